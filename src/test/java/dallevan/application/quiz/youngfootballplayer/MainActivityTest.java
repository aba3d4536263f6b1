/*
 * Checks the start screen: the stored best score, the screens its buttons open, and the top world
 * and country scores it loads from the server and keeps in the app.
 */
package dallevan.application.quiz.youngfootballplayer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;

import dallevan.application.quiz.youngfootballplayer.web.HighScoreRequest;

public class MainActivityTest extends QuizTestBase {

    @Test
    public void showsStoredBestScoreAndOpensTheScreens() throws Exception {
        app().setBestScore(120);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertEquals("120", text(main, R.id.tv_best_score));

        main.findViewById(R.id.btn_play).performClick();
        assertEquals(PlayActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.btn_submit_score).performClick();
        Intent submit = shadowOf(main).getNextStartedActivity();
        assertEquals(HighScoreActivity.class.getName(), submit.getComponent().getClassName());
        // Only the submit-score button sets this extra; the high-score button's intent lacks it.
        assertEquals(true, submit.getBooleanExtra("EXTRA_SUBMIT_SCORE", false));
        main.findViewById(R.id.btn_high_score).performClick();
        Intent highScore = shadowOf(main).getNextStartedActivity();
        assertEquals(HighScoreActivity.class.getName(), highScore.getComponent().getClassName());
        assertEquals(false, highScore.hasExtra("EXTRA_SUBMIT_SCORE"));
    }

    @Test
    public void showsAndStoresTopScoresFromTheServer() throws Exception {
        HighScoreRequest.submitHighScore("Ana", 300, app().getCountry());
        HighScoreRequest.submitHighScore("Bruno", 500, "Brazil");
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Bruno's 500 is the world top; Ana's 300 is the top in the app's country, since
                // Bruno is in Brazil.
                return text(main, R.id.tv_top_world).equals("500");
            }
        });
        assertEquals("300", text(main, R.id.tv_top_country));
        // The loaded tops are also stored in the app, which the second screen below depends on.
        assertEquals(500, app().getTopWorld());
        assertEquals(300, app().getTopCountry());

        // Shown again from the stored values when the screen resumes, even with the server gone.
        stopServer();
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Read without waiting and with the server stopped, so these come from the stored values.
        assertEquals("500", text(again, R.id.tv_top_world));
        assertEquals("300", text(again, R.id.tv_top_country));
    }
}
