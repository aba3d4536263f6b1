/*
 * Stand-in for the quiz high-score server, which can't be had here: a small working replacement,
 * written from the app's calls in HighScoreRequest. It keeps its players in memory and answers
 * add, update, list and high-score on 127.0.0.1; the app parameter is ignored.
 */
package quizserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class HighScoreServer {

    private static class Player {
        int id;
        String name;
        String country;
        int bestScore;
    }

    private final HttpServer server;
    private final List<Player> players = new ArrayList<Player>();
    private final Gson gson = new Gson();

    /** Starts on the given port of 127.0.0.1; 0 takes a free one. */
    public HighScoreServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/quiz-server/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String call = exchange.getRequestURI().getPath().substring("/quiz-server/".length());
                Map<String, String> params = parseQuery(exchange.getRequestURI().getRawQuery());
                String body;
                int status = 200;
                try {
                    body = answer(call, params);
                } catch (RuntimeException e) {
                    status = 400;
                    body = String.valueOf(e.getMessage());
                }
                byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(status, bytes.length);
                OutputStream out = exchange.getResponseBody();
                out.write(bytes);
                out.close();
            }
        });
        server.start();
    }

    /** The base address the app's setting takes. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/quiz-server/";
    }

    public void stop() {
        server.stop(0);
    }

    /** Forgets every player. */
    public synchronized void reset() {
        players.clear();
    }

    private synchronized String answer(String call, Map<String, String> params) {
        if (call.equals("add")) {
            Player player = new Player();
            player.id = players.size() + 1;
            player.name = params.get("name");
            player.country = params.get("country");
            player.bestScore = Integer.parseInt(params.get("bestScore"));
            players.add(player);
            return String.valueOf(player.id);
        } else if (call.equals("update")) {
            Player player = find(Integer.parseInt(params.get("id")));
            player.bestScore = Integer.parseInt(params.get("bestScore"));
            return String.valueOf(player.id);
        } else if (call.equals("list")) {
            List<Player> ranking = ranking(params.get("country"));
            int limit = Integer.parseInt(params.get("limit"));
            List<Map<String, Object>> result = new ArrayList<Map<String, Object>>();
            for (int i = 0; i < ranking.size() && i < limit; i++) {
                result.add(entry(ranking.get(i), i + 1));
            }
            String id = params.get("id");
            if (id != null && id.length() > 0) {
                Player me = find(Integer.parseInt(id));
                int index = ranking.indexOf(me);
                if (index >= 0) {
                    result.add(entry(me, index + 1));
                }
            }
            return gson.toJson(result);
        } else if (call.equals("high-score")) {
            Map<String, Integer> result = new LinkedHashMap<String, Integer>();
            result.put("topCountry", top(ranking(params.get("country"))));
            result.put("topWorld", top(ranking(null)));
            return gson.toJson(result);
        }
        throw new IllegalArgumentException("unknown call " + call);
    }

    private Player find(int id) {
        for (Player player : players) {
            if (player.id == id) {
                return player;
            }
        }
        throw new IllegalArgumentException("no player " + id);
    }

    /** Players of the country, or of the world when none is given, best first. */
    private List<Player> ranking(String country) {
        List<Player> ranking = new ArrayList<Player>();
        for (Player player : players) {
            if (country == null || country.length() == 0 || country.equals(player.country)) {
                ranking.add(player);
            }
        }
        Collections.sort(ranking, new Comparator<Player>() {
            @Override
            public int compare(Player a, Player b) {
                return a.bestScore != b.bestScore ? b.bestScore - a.bestScore : a.id - b.id;
            }
        });
        return ranking;
    }

    private static int top(List<Player> ranking) {
        return ranking.isEmpty() ? 0 : ranking.get(0).bestScore;
    }

    private static Map<String, Object> entry(Player player, int position) {
        Map<String, Object> entry = new LinkedHashMap<String, Object>();
        entry.put("id", player.id);
        entry.put("position", position);
        entry.put("name", player.name);
        entry.put("score", player.bestScore);
        entry.put("country", player.country);
        return entry;
    }

    private static Map<String, String> parseQuery(String query) {
        Map<String, String> params = new HashMap<String, String>();
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return params;
    }
}
