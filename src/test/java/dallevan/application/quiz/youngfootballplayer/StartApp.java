/*
 * Launches whichever activity the package's launch intent names, with full Robolectric setup, then
 * waits until the app's shared preferences hold the PREFS_TOP_WORLD key before printing each
 * visible TextView that has an id under the content view, depth first, as its resource entry name
 * and text.
 */
package dallevan.application.quiz.youngfootballplayer;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The README's start command: launches the app as the launcher would, against the stand-in
 * high-score server, and prints what the start screen shows. Not part of the test run.
 */
public class StartApp extends QuizTestBase {

    @Test
    public void start() throws Exception {
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        final Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        // waitFor idles the main looper between checks and fails the test after 1000 rounds with
        // 10 ms sleeps, roughly ten seconds, if the key never appears.
        waitFor(new java.util.concurrent.Callable<Boolean>() {
            @Override
            public Boolean call() {
                return app().getMySharedPreferences().contains("PREFS_TOP_WORLD");
            }
        });
        System.out.println("== " + activity.getClass().getSimpleName() + " (" + app().getString(R.string.app_name) + ")");
        print(activity.getWindow().getDecorView().findViewById(android.R.id.content));
    }

    private static void print(View view) {
        // Views without an id are skipped, since getResourceEntryName cannot resolve NO_ID.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE && view.getId() != View.NO_ID) {
            System.out.println(view.getResources().getResourceEntryName(view.getId()) + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
