/*
 * Checks the high-score screen and score submission against the high-score server, which the tests
 * also reach through HighScoreRequest to seed entries and to read the stored table back. Each test
 * seeds names and scores, sets the app's user id and best scores, opens HighScoreActivity from a
 * button on MainActivity, and waits until the list adapter holds the expected number of rows
 * before reading those rows through the adapter. Own-row styling, the pinned own-row panel and the
 * Submit button all depend on the user id and best scores stored in the app.
 */
package dallevan.application.quiz.youngfootballplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Typeface;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import dallevan.application.quiz.youngfootballplayer.model.BestScore;
import dallevan.application.quiz.youngfootballplayer.model.Quiz;
import dallevan.application.quiz.youngfootballplayer.utilities.Constants;
import dallevan.application.quiz.youngfootballplayer.web.HighScoreRequest;

/** High scores and score submission against the stand-in server. */
public class HighScoreTest extends QuizTestBase {

    private static ListAdapter table(HighScoreActivity activity) {
        return ((ListView) activity.findViewById(R.id.list_high_score)).getAdapter();
    }

    private static View row(HighScoreActivity activity, int position) {
        // Builds a fresh row view from the adapter, so the check does not depend on which rows the
        // ListView has laid out.
        return table(activity).getView(position, null, (ListView) activity.findViewById(R.id.list_high_score));
    }

    private static void waitForTable(final HighScoreActivity activity, final int rows) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The adapter is null until the screen sets it, hence the null check before
                // counting.
                return table(activity) != null && table(activity).getCount() == rows;
            }
        });
    }

    /** Opens the high-score screen from the start screen's button. */
    private static HighScoreActivity openFromStart(int button) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(button).performClick();
        return next(main, HighScoreActivity.class);
    }

    private static int scoreOnServer(String name) throws Exception {
        // The null arguments fetch the whole table; -1 tells the caller the name is not on it.
        for (BestScore bestScore : HighScoreRequest.requestHighScore(null, null)) {
            if (bestScore.getName().equals(name)) {
                return bestScore.getScore();
            }
        }
        return -1;
    }

    @Test
    public void worldTableInOrderWithOwnRowBoldAndCountryToggle() throws Exception {
        String country = app().getCountry();
        HighScoreRequest.submitHighScore("Ana", 300, country);
        HighScoreRequest.submitHighScore("Bruno", 500, "Brazil");
        // The id the server returns marks Carla as the player's own entry.
        int me = HighScoreRequest.submitHighScore("Carla", 400, country);
        app().setUserId(me);
        app().setBestScore(400);
        // With the best score already submitted, the Submit button is expected hidden below.
        app().setSubmitBestScore(400);

        HighScoreActivity activity = openFromStart(R.id.btn_high_score);
        waitForTable(activity, 3);
        // Ordered by score, 500, 400 and 300; only Carla's row, index 1, must be bold.
        String[] names = {"Bruno", "Carla", "Ana"};
        for (int i = 0; i < 3; i++) {
            View row = row(activity, i);
            assertEquals(String.valueOf(i + 1), text(row, R.id.tv_pos));
            assertEquals(names[i], text(row, R.id.tv_name));
            Typeface typeface = ((TextView) row.findViewById(R.id.tv_name)).getTypeface();
            assertEquals(names[i], i == 1, typeface != null && typeface.getStyle() == Typeface.BOLD);
        }
        // The player's entry is inside the list, so the pinned own-row panel stays hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.ll_my_high_score).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.btn_submit).getVisibility());

        ToggleButton countryToggle = (ToggleButton) activity.findViewById(R.id.tb_country_high_score);
        countryToggle.performClick();
        assertFalse(((ToggleButton) activity.findViewById(R.id.tb_world_high_score)).isChecked());
        // Only Ana and Carla share the app's country, Carla first with 400.
        waitForTable(activity, 2);
        assertEquals("Carla", text(row(activity, 0), R.id.tv_name));
        assertEquals(country, text(row(activity, 1), R.id.tv_country));

        // The checked toggle stays checked when clicked again.
        countryToggle.performClick();
        assertTrue(countryToggle.isChecked());
    }

    @Test
    public void ownRowIsPinnedOutsideTheTop45() throws Exception {
        // Scores 100 to 145 plus the player's 10 make 47 entries, so the player ranks 47th,
        // outside the 45 rows shown.
        for (int i = 0; i < 46; i++) {
            HighScoreRequest.submitHighScore("Player " + i, 100 + i, "Brazil");
        }
        app().setUserId(HighScoreRequest.submitHighScore("Me", 10, app().getCountry()));

        HighScoreActivity activity = openFromStart(R.id.btn_high_score);
        waitForTable(activity, 45);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_my_high_score).getVisibility());
        assertEquals("47", text(activity, R.id.tv_my_pos));
        assertEquals("Me", text(activity, R.id.tv_my_name));
        assertEquals("10", text(activity, R.id.tv_my_score));
        // Player 45 scored 145, the highest.
        assertEquals("Player 45", text(row(activity, 0), R.id.tv_name));
    }

    @Test
    public void resultSendsANewBestScoreWhenThePlayerHasAnId() throws Exception {
        app().setUserId(HighScoreRequest.submitHighScore("Ana", 0, app().getCountry()));
        // One correct first pick scores 10, which beats the 0 registered with the id.
        result(answer(new Quiz(), true));
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return app().getSubmitBestScore() == 10;
            }
        });
        assertEquals(10, scoreOnServer("Ana"));
    }

    @Test
    public void submitRegistersANameThenUpdatesTheScore() throws Exception {
        app().setBestScore(50);
        HighScoreActivity activity = openFromStart(R.id.btn_submit_score);
        Dialog dialog = null;
        // Several dialogs can have been shown; the one holding the name field is the submit
        // dialog.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown.findViewById(R.id.edt_username) != null) {
                dialog = shown;
            }
        }
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.btn_cancel).performClick();
        assertFalse(dialog.isShowing());
        // After Cancel, Submit shows the same dialog object again.
        activity.findViewById(R.id.btn_submit).performClick();
        assertTrue(dialog.isShowing());

        EditText name = (EditText) dialog.findViewById(R.id.edt_username);
        name.setText("   ");
        dialog.findViewById(R.id.btn_ok).performClick();
        // A name of only spaces keeps the dialog open and registers nothing.
        assertTrue("a blank name is ignored", dialog.isShowing());
        name.setText("Dana Silva");
        dialog.findViewById(R.id.btn_ok).performClick();
        assertFalse(dialog.isShowing());

        waitForTable(activity, 1);
        assertEquals("Dana Silva", text(row(activity, 0), R.id.tv_name));
        assertEquals("50", text(row(activity, 0), R.id.tv_score));
        // The first entry on an empty table gets id 1.
        assertEquals(Integer.valueOf(1), app().getRegisteredUserId());
        assertEquals(50, app().getSubmitBestScore());
        assertEquals(View.GONE, activity.findViewById(R.id.btn_submit).getVisibility());

        // With an id, a better score is pending until Submit sends it.
        app().setBestScore(80);
        final HighScoreActivity again = openFromStart(R.id.btn_high_score);
        waitForTable(again, 1);
        // 80 beats the submitted 50, so the screen shows it as a best waiting to be sent.
        assertEquals("80", text(again, R.id.tv_my_best_score));
        again.findViewById(R.id.btn_submit).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return again.findViewById(R.id.btn_submit).getVisibility() == View.GONE;
            }
        });
        assertEquals(80, scoreOnServer("Dana Silva"));
        List<BestScore> all = HighScoreRequest.requestHighScore(null, null);
        // The update replaced Dana Silva's score instead of adding a second entry.
        assertEquals(1, all.size());
    }

    @Test
    public void unreachableServerShowsAToastAndTheScreenStaysUsable() throws Exception {
        // With the server down, loading the table fails into the error toast.
        stopServer();
        HighScoreActivity activity = openFromStart(R.id.btn_high_score);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return Constants.NETWORK_CONNECTION_ERROR.equals(ShadowToast.getTextOfLatestToast());
            }
        });
        // No dialog may be left showing after the failure.
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        activity.findViewById(R.id.btn_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
