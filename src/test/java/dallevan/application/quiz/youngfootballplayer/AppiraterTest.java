/*
 * Drives Appirater through repeated MainActivity launches and checks when the rate dialog appears
 * and how its buttons stop or delay it. Elapsed days are faked by moving the stored timestamps
 * back instead of moving the clock, and dialogs are counted through Robolectric's record of shown
 * dialogs.
 */
package dallevan.application.quiz.youngfootballplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import dallevan.application.quiz.youngfootballplayer.utilities.Constants;

/** The rate prompt, as MainActivity shows it at each launch (5 launches over 3 days, then 2 days). */
public class AppiraterTest extends QuizTestBase {

    private MainActivity launch() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Moves the stored dates back, as if the days had passed. */
    private void daysPass(int days) {
        SharedPreferences prefs = app().getMySharedPreferences();
        SharedPreferences.Editor editor = prefs.edit();
        // Moving the stored times back has the same effect as the clock moving forward, since
        // Appirater compares them with the current time.
        for (String key : new String[] {Constants.PREFS_RATE_FIRST_LAUNCH, Constants.PREFS_RATE_REMIND_LATER}) {
            // Unset keys are skipped: a remind-later of 0 means no reminder, and shifting it would
            // turn it into a nonzero time in the past.
            if (prefs.contains(key)) {
                editor.putLong(key, prefs.getLong(key, 0) - days * 24L * 60 * 60 * 1000);
            }
        }
        editor.commit();
    }

    private int shownDialogs() {
        // Counts every dialog shown so far in the test, dismissed ones included, so a count that
        // stays put means no new prompt.
        return ShadowDialog.getShownDialogs().size();
    }

    @Test
    public void promptsAfterLaunchesAndDaysAndRateOpensTheStore() {
        for (int i = 0; i < 5; i++) {
            launch();
        }
        // The count reaches 5, but no day has passed since the first launch.
        assertEquals("five launches on the first day", 0, shownDialogs());
        daysPass(2);
        launch();
        // Launch 6 comes two days after the first, still short of three.
        assertEquals("two days", 0, shownDialogs());

        daysPass(1);
        MainActivity main = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.rate).performClick();
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=dallevan.application.quiz.youngfootballplayer", store.getDataString());

        daysPass(30);
        launch();
        // Rate set the don't-show flag, so thirty days later the count stays at 1.
        assertEquals(1, shownDialogs());
    }

    @Test
    public void laterAsksAgainAfterSomeDaysAndNoThanksNeverAgain() {
        for (int i = 0; i < 4; i++) {
            launch();
        }
        daysPass(3);
        launch();
        // Launch 5 three days after the first meets both thresholds.
        assertEquals(1, shownDialogs());
        ShadowDialog.getLatestDialog().findViewById(R.id.rateLater).performClick();

        daysPass(1);
        launch();
        // Later stored the current time; one day is short of the two-day reminder gap.
        assertEquals("one day after Later", 1, shownDialogs());
        daysPass(1);
        launch();
        assertEquals("two days after Later", 2, shownDialogs());

        ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();
        daysPass(30);
        launch();
        // No thanks sets the same flag as Rate, so no prompt returns.
        assertEquals(2, shownDialogs());
    }
}
