/*
 * Keeps the state the quiz screens share: the current round's answers in memory, and the player's
 * statistics and registration in a private SharedPreferences file. Every getter opens the
 * preferences file by name and reads one key with a default. Every setter writes one key and
 * commits it synchronously, so values survive restarts and a later read sees the write. The nested
 * enum maps stored ordinals and average scores to player levels.
 */
package dallevan.application.quiz.youngfootballplayer;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import java.util.ArrayList;
import java.util.List;

import dallevan.application.quiz.youngfootballplayer.utilities.Constants;
import dallevan.application.quiz.youngfootballplayer.viewmodel.AnswerVM;

public class WorldCupApp extends Application {

    /**
     * Held only in memory and handed out as this same list by getAnswers, so screens reading it
     * see every add and clear.
     */
    private List<AnswerVM> answers = new ArrayList<AnswerVM>();

    public int getBestScore() {
        SharedPreferences preferences = getMySharedPreferences();
        return preferences.getInt(Constants.PREFS_BEST_SCORE, 0);
    }

    public void setBestScore(int newBestScore) {
        SharedPreferences settings = getMySharedPreferences();
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(Constants.PREFS_BEST_SCORE, newBestScore);

        // commit writes to disk on the calling thread before returning; its success flag is
        // ignored here and in every other setter.
        editor.commit();
    }

    public int getTopCountry() {
        SharedPreferences preferences = getMySharedPreferences();
        return preferences.getInt(Constants.PREFS_TOP_COUNTRY, 0);
    }

    public void setTopCountry(int topCountry) {
        SharedPreferences settings = getMySharedPreferences();
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(Constants.PREFS_TOP_COUNTRY, topCountry);

        editor.commit();
    }

    public int getTopWorld() {
        SharedPreferences preferences = getMySharedPreferences();
        return preferences.getInt(Constants.PREFS_TOP_WORLD, 0);
    }

    public void setTopWorld(int topWorld) {
        SharedPreferences settings = getMySharedPreferences();
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(Constants.PREFS_TOP_WORLD, topWorld);

        editor.commit();
    }

    public int getSubmitBestScore() {
        SharedPreferences preferences = getMySharedPreferences();
        // Defaults to -1 rather than 0, so the never-submitted state differs from a submitted
        // score of 0.
        return preferences.getInt(Constants.PREFS_SUBMIT_BEST_SCORE, -1);
    }

    public void setSubmitBestScore(int score) {
        SharedPreferences settings = getMySharedPreferences();
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(Constants.PREFS_SUBMIT_BEST_SCORE, score);

        editor.commit();
    }

    public int getAverageScore() {
        SharedPreferences preferences = getMySharedPreferences();
        return preferences.getInt(Constants.PREFS_AVERAGE_SCORE, 0);
    }

    public void setAverageScore(int averageScore) {
        SharedPreferences settings = getMySharedPreferences();
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(Constants.PREFS_AVERAGE_SCORE, averageScore);

        editor.commit();
    }

    public int getPlayTimes() {
        SharedPreferences preferences = getMySharedPreferences();
        return preferences.getInt(Constants.PREFS_PLAY_TIMES, 0);
    }

    public void setPlayTimes(int times) {
        SharedPreferences settings = getMySharedPreferences();
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(Constants.PREFS_PLAY_TIMES, times);

        editor.commit();
    }

    public PlayerLevel getPlayerLevel() {
        SharedPreferences preferences = getMySharedPreferences();
        // Levels are stored by ordinal, so reordering the enum constants would change what saved
        // values mean; BEGINNER is the default.
        return PlayerLevel.getLevel(preferences.getInt(Constants.PREFS_PLAYER_LEVEL, PlayerLevel.BEGINNER.ordinal()));
    }

    public void setPlayerLevel(PlayerLevel level) {
        SharedPreferences settings = getMySharedPreferences();
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(Constants.PREFS_PLAYER_LEVEL, level.ordinal());

        editor.commit();
    }

    public Integer getRegisteredUserId() {
        SharedPreferences preferences = getMySharedPreferences();
        int userId = preferences.getInt(Constants.PREFS_USER_ID, 0);
        // The id is stored as an int with 0 as default, so only a positive id counts as registered
        // and anything else returns null.
        return userId > 0 ? Integer.valueOf(userId) : null;
    }

    public void setUserId(Integer userId) {
        SharedPreferences settings = getMySharedPreferences();
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(Constants.PREFS_USER_ID, userId);

        editor.commit();
    }

    public String getUsername() {
        SharedPreferences preferences = getMySharedPreferences();
        // Falls back to Constants.ANONYMOUS when no name has been saved.
        return preferences.getString(Constants.PREFS_USER_NAME, Constants.ANONYMOUS);
    }

    public void setUsername(String username) {
        SharedPreferences settings = getMySharedPreferences();
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(Constants.PREFS_USER_NAME, username);

        editor.commit();
    }

    public String getCountry() {
        Configuration config = getResources().getConfiguration();
        // Country name of the configuration's locale, written in the language of the default
        // locale.
        return config.locale.getDisplayCountry();
    }

    public SharedPreferences getMySharedPreferences() {
        return getSharedPreferences(Constants.SHARE_PREFS_FILE, Context.MODE_PRIVATE);
    }

    /**
     * Empties the shared list in place, so any reference obtained earlier from getAnswers sees it
     * empty too.
     */
    public void clearAnwsers() {
        answers.clear();
    }

    public void addAnswer(AnswerVM answer) {
        answers.add(answer);
    }

    public List<AnswerVM> getAnswers() {
        return answers;
    }

    /**
     * Each constant carries the label that toString returns.
     */
    public static enum PlayerLevel {
        BEGINNER("Beginner"),
        INTERMEDIATE("Intermediate"),
        PRO("Pro"),
        EXPERT("Expert");

        private String level;

        private PlayerLevel(String level) {
            this.level = level;
        }

        @Override
        public String toString() {
            return level;
        }

        public static PlayerLevel getLevel(int i) {
            // Reverse of ordinal(): any value that matches no later level, such as a negative
            // number, falls back to BEGINNER.
            return i == INTERMEDIATE.ordinal() ? INTERMEDIATE : (i == PRO.ordinal() ? PRO : (i == EXPERT.ordinal() ? EXPERT : BEGINNER));
        }

        public static PlayerLevel getLevelByAvgScore(int avgScore) {
            // Half-open ranges: below 50 is BEGINNER, 50 to 99 INTERMEDIATE, 100 to 199 PRO, and
            // 200 and up EXPERT. So 75 gives INTERMEDIATE and 200 gives EXPERT.
            return avgScore < 50 ? BEGINNER : (avgScore < 100 ? INTERMEDIATE : (avgScore < 200 ? PRO : EXPERT));
        }
    }
}
