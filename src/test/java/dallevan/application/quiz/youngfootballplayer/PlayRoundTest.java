/*
 * Plays one whole round on Robolectric's main looper: answers on PlayActivity are picked by
 * matching button text against the quiz database, and the looper is advanced for the pause after
 * each answer and for the round timer. ResultActivity is then built from the intent PlayActivity
 * started, and ReviewActivity from the result screen's review button. The db field is set at the
 * start of the test and read by the helpers to find right and wrong choices, the photo and the
 * stored answer counts.
 */
package dallevan.application.quiz.youngfootballplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import info.hoang8f.widget.FButton;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import dallevan.application.quiz.youngfootballplayer.data.DataManagerImpl;

/** Start screen, Play, a whole timed round, the result and the review. */
public class PlayRoundTest extends QuizTestBase {

    private static final int[] ANSWER_IDS = {R.id.btn_quiz_answer_1, R.id.btn_quiz_answer_2,
            R.id.btn_quiz_answer_3, R.id.btn_quiz_answer_4};

    /**
     * Set in the test before any helper below runs; the helpers cannot query without it.
     */
    private SQLiteDatabase db;

    private int color(int id) {
        return app().getResources().getColor(id);
    }

    private String question(View root) {
        return text(root, R.id.tv_quiz_question);
    }

    /** The quiz's button showing its correct choice (wanted true) or its n-th wrong one. */
    private FButton button(View root, boolean correct, int n) {
        // Finds the quiz by its question text; the correct flag is stored as 1 or 0.
        Cursor c = db.rawQuery("select c.content from CHOICE c join QUIZ q on c.quizId = q._id "
                + "where q.question = ? and c.correct = ?", new String[] {question(root), correct ? "1" : "0"});
        // n picks among the rows returned: with wrong choices, 0 and 1 give two different ones for
        // the same question.
        c.moveToPosition(n);
        String content = c.getString(0);
        c.close();
        // The button is found by its text, so the choice's place among the four buttons does not
        // matter.
        for (int id : ANSWER_IDS) {
            FButton button = (FButton) root.findViewById(id);
            if (button.getText().toString().equals(content)) {
                return button;
            }
        }
        throw new AssertionError("no button for " + content);
    }

    private int[] answerCounts(String question) {
        Cursor c = db.rawQuery("select a.correctTimes, a.wrongTimes from ANSWER a join QUIZ q on a.quizId = q._id "
                + "where q.question = ?", new String[] {question});
        assertTrue(question, c.moveToFirst());
        int[] counts = {c.getInt(0), c.getInt(1)};
        c.close();
        return counts;
    }

    private void assertPhotoShownWhenTheQuizHasOne(Activity play) {
        Cursor c = db.rawQuery("select photo from QUIZ where question = ?", new String[] {question(play.getWindow().getDecorView())});
        c.moveToFirst();
        // An empty photo column means the quiz has no photo, so the image must be hidden.
        boolean hasPhoto = c.getString(0).length() > 0;
        c.close();
        ImageView photo = (ImageView) play.findViewById(R.id.iv_quiz_photo_play);
        assertEquals(hasPhoto, photo.getVisibility() == View.VISIBLE);
        if (hasPhoto) {
            assertNotNull(photo.getDrawable());
        }
    }

    private void pause300ms() {
        // Advances the main looper's clock by 300 ms, enough for the next question to show, as the
        // question checks after each call confirm.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    @Test
    public void playsATimedRoundThenShowsTheResultAndTheReview() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        db = new DataManagerImpl(main).getDb();
        main.findViewById(R.id.btn_play).performClick();
        ActivityController<PlayActivity> playController =
                Robolectric.buildActivity(PlayActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        PlayActivity play = playController.get();
        View screen = play.getWindow().getDecorView();
        // The round timer starts at 60 seconds.
        assertEquals("60", text(play, R.id.progress_count));

        // A correct first pick turns blue.
        String q1 = question(screen);
        assertPhotoShownWhenTheQuizHasOne(play);
        FButton right = button(screen, true, 0);
        right.performClick();
        assertEquals(color(R.color.button_answer_blue), right.getButtonColor());
        pause300ms();

        // A wrong pick turns orange and leaves a second try.
        String q2 = question(screen);
        assertFalse(q1.equals(q2));
        assertPhotoShownWhenTheQuizHasOne(play);
        FButton wrong = button(screen, false, 0);
        wrong.performClick();
        assertEquals(color(R.color.button_answer_orange), wrong.getButtonColor());
        // After one wrong pick the question stays for a second try.
        assertEquals(q2, question(screen));
        button(screen, true, 0).performClick();
        pause300ms();

        // Two wrong picks end the question.
        String q3 = question(screen);
        button(screen, false, 0).performClick();
        button(screen, false, 1).performClick();
        pause300ms();
        // Two wrong picks move on without a correct one.
        assertFalse(q3.equals(question(screen)));

        // The 60 seconds, plus one for the correct first pick, run out.
        Intent result = null;
        // Advances one second at a time until the result intent appears, at most 70 seconds
        // against the 61 expected.
        for (int second = 0; result == null && second < 70; second++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            result = shadowOf(play).getNextStartedActivity();
        }
        assertTrue(play.isFinishing());
        // Ends PlayActivity's lifecycle before the result screen is built from the intent it
        // started.
        playController.pause().stop().destroy();
        ResultActivity resultActivity = Robolectric.buildActivity(ResultActivity.class, result).setup().get();

        assertEquals("1 x 10 = 10", text(resultActivity, R.id.tv_1st_choice_correct));
        assertEquals("1 x 5 = 5", text(resultActivity, R.id.tv_2nd_choice_correct));
        assertEquals("1 x -10 = -10", text(resultActivity, R.id.tv_wrong));
        // 10 for the first-pick hit, 5 for the second-try hit and -10 for the miss: 10 + 5 - 10 =
        // 5.
        assertEquals("5", text(resultActivity, R.id.tv_total_score));
        assertEquals(View.VISIBLE, resultActivity.findViewById(R.id.rl_new_best_score).getVisibility());
        assertEquals("5", text(resultActivity, R.id.tv_new_best_score));
        // 5 becomes the stored best score.
        assertEquals(5, app().getBestScore());
        assertEquals(1, app().getPlayTimes());
        assertEquals(1, answerCounts(q1)[0]);
        assertEquals(1, answerCounts(q2)[0]);
        // q1 and q2 count as correct, the second try included; q3 counts as wrong.
        assertEquals(1, answerCounts(q3)[1]);

        // The review colours chosen correct blue, chosen wrong orange and the rest yellow.
        resultActivity.findViewById(R.id.btn_review).performClick();
        ReviewActivity review = next(resultActivity, ReviewActivity.class);
        ListView list = review.getListView();
        assertEquals(3, list.getAdapter().getCount());
        // Per row, {blue, orange}: q1 one blue; q2 its correct choice blue and its wrong first
        // pick orange; q3 its two wrong picks orange; the rest of the four buttons yellow.
        int[][] expected = {{1, 0}, {1, 1}, {0, 2}};
        for (int i = 0; i < 3; i++) {
            View row = list.getAdapter().getView(i, null, list);
            Map<Integer, Integer> colours = new HashMap<Integer, Integer>();
            for (int id : ANSWER_IDS) {
                int colour = ((FButton) row.findViewById(id)).getButtonColor();
                colours.put(colour, colours.getOrDefault(colour, 0) + 1);
            }
            assertEquals("blue in row " + i, expected[i][0], (int) colours.getOrDefault(color(R.color.button_answer_blue), 0));
            assertEquals("orange in row " + i, expected[i][1], (int) colours.getOrDefault(color(R.color.button_answer_orange), 0));
            assertEquals("yellow in row " + i, 4 - expected[i][0] - expected[i][1],
                    (int) colours.getOrDefault(color(R.color.button_answer_yellow), 0));
        }
        assertEquals(q1, question(list.getAdapter().getView(0, null, list)));
        review.findViewById(R.id.btn_back).performClick();
        assertTrue(review.isFinishing());
    }
}
