/*
 * Talks to the quiz score server using GET requests only: it fetches a leaderboard list, fetches
 * the country and world figures, adds a score and updates one. Text arguments are URL-encoded,
 * each URL is built from a template over SERVER, and the reply goes through HttpRequestUtil and a
 * shared Gson.
 */
package dallevan.application.quiz.youngfootballplayer.web;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.List;

import dallevan.application.quiz.youngfootballplayer.model.BestScore;
import dallevan.application.quiz.youngfootballplayer.utilities.Constants;
import dallevan.application.quiz.youngfootballplayer.viewmodel.HighScoreVM;

import org.apache.http.client.ClientProtocolException;

public class HighScoreRequest {
	/**
	 * The quiz.server system property overrides this base. The templates below read it once at
	 * class load, so later changes to the property are ignored.
	 */
	public static final String SERVER = System.getProperty("quiz.server", "http://203.0.113.10:8080/quiz-server/");
	public static final String APP = "1";
	private static final String LIST_URL = SERVER + "list?id=%s&country=%s&limit=%s&app="
			+ APP;
	private static final String HIGH_SCORE_URL = SERVER
			+ "high-score?country=%s&app=" + APP;
	private static final String ADD_URL = SERVER
			+ "add?name=%s&bestScore=%s&country=%s&app=" + APP;
	private static final String UPDATE_URL = SERVER
			+ "update?id=%s&bestScore=%s&app=" + APP;

	public static final int HIGH_SCORE_LIMIT = 45;
	private static Gson gson = new GsonBuilder().create();

	public static List<BestScore> requestHighScore(Integer id, String country)
			throws ClientProtocolException, IOException {
		// A null id or country is still sent, as an empty parameter.
		country = country != null ? URLEncoder.encode(country, Constants.UTF_8_ENCODE) : null;
		String jsonStr = HttpRequestUtil.getStringFromGetUrl(String.format(LIST_URL, id == null ? "" : id,
				country == null ? "" : country, HIGH_SCORE_LIMIT));
		// The anonymous TypeToken keeps the generic type, so Gson builds BestScore objects.
		Type listType = new TypeToken<List<BestScore>>() {
		}.getType();
		List<BestScore> data = gson.fromJson(jsonStr, listType);
		return data;
	}

	public static HighScoreVM requestGlobalHighScore(String country)
			throws ClientProtocolException, IOException {
		country = country != null ? URLEncoder.encode(country, Constants.UTF_8_ENCODE) : "";
		String jsonStr = HttpRequestUtil.getStringFromGetUrl(String.format(HIGH_SCORE_URL,
				country));
		return gson.fromJson(jsonStr, HighScoreVM.class);
	}

	public static int submitHighScore(String name, int bestScore, String country)
			throws ClientProtocolException, IOException {
		name = name != null ? URLEncoder.encode(name, Constants.UTF_8_ENCODE) : null;
		country = country != null ? URLEncoder.encode(country, Constants.UTF_8_ENCODE) : "";
		String strId = HttpRequestUtil.getStringFromGetUrl(String.format(ADD_URL, name, bestScore,
				country));
		// The reply body is the new entry's id as text. A non-numeric reply throws
		// NumberFormatException.
		return Integer.parseInt(strId);
	}

	/**
	 * The reply is ignored, and the given id is returned unchanged.
	 */
	public static int submitHighScore(int id, int bestScore)
			throws ClientProtocolException, IOException {
		HttpRequestUtil.getStringFromGetUrl(String.format(UPDATE_URL, id, bestScore));
		return id;
	}
}
