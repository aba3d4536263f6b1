package dallevan.application.quiz.youngfootballplayer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.io.IOException;
import java.net.URI;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import dallevan.application.quiz.youngfootballplayer.model.Choice;
import dallevan.application.quiz.youngfootballplayer.model.Quiz;
import dallevan.application.quiz.youngfootballplayer.viewmodel.AnswerVM;

import quizserver.HighScoreServer;

/**
 * Starts the stand-in high-score server, points the app's setting at it, and helps to follow the
 * app from one screen to the next.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class QuizTestBase {

    /** One server per class loader: HighScoreRequest reads the setting once. */
    private static HighScoreServer server;
    private static int port;

    @Before
    public void startServer() throws IOException {
        if (server == null) {
            server = new HighScoreServer(port);
            port = URI.create(server.url()).getPort();
            System.setProperty("quiz.server", server.url());
        }
        server.reset();
    }

    /** Stops the server; the next test starts it again at the same address. */
    protected static void stopServer() {
        server.stop();
        server = null;
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    protected static WorldCupApp app() {
        return (WorldCupApp) RuntimeEnvironment.getApplication();
    }

    protected static AnswerVM answer(Quiz quiz, boolean... picks) {
        AnswerVM answer = new AnswerVM();
        answer.setQuiz(quiz);
        answer.setFirstChoice(new Choice(1, "first", picks[0], quiz.getId()));
        if (picks.length > 1) {
            answer.setSecondChoice(new Choice(2, "second", picks[1], quiz.getId()));
        }
        return answer;
    }

    /** Plays a round of the given answers and opens the result. */
    protected static ResultActivity result(AnswerVM... answers) {
        app().clearAnwsers();
        for (AnswerVM answer : answers) {
            app().addAnswer(answer);
        }
        return Robolectric.buildActivity(ResultActivity.class).setup().get();
    }

    /** Runs the main looper, letting background tasks work, until the condition holds. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(10);
        }
        fail("condition not met in time");
    }

    /** Opens the activity that the given one started last, as the system would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from, Class<T> expected) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return ((ActivityController<T>) Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(expected), intent)).setup().get();
    }
}
