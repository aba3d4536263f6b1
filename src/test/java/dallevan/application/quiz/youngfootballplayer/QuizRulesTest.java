/*
 * Checks the rules behind a round: the quiz bank loaded into SQLite, how DataManagerImpl picks
 * batches, how ResultActivity scores a round and keeps the best score and play count, the player
 * level drawn from the average, and that review rows drop what a reused row view showed. Rounds
 * are built from AnswerVM objects made by answer and fed through result.
 */
package dallevan.application.quiz.youngfootballplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import dallevan.application.quiz.youngfootballplayer.data.DataManagerImpl;
import dallevan.application.quiz.youngfootballplayer.model.Choice;
import dallevan.application.quiz.youngfootballplayer.model.Quiz;
import dallevan.application.quiz.youngfootballplayer.viewmodel.AnswerVM;

/** The quiz bank, the batches, the result's best score and the player level. */
public class QuizRulesTest extends QuizTestBase {

    /**
     * Returns the first column of the first row, so it also serves single-value queries that are
     * not counts.
     */
    private static int count(SQLiteDatabase db, String sql) {
        Cursor c = db.rawQuery(sql, null);
        c.moveToFirst();
        int count = c.getInt(0);
        c.close();
        return count;
    }

    @Test
    public void quizBankParsesIntoTheDatabaseWithItsChoices() {
        SQLiteDatabase db = new DataManagerImpl(app()).getDb();
        assertEquals(66, count(db, "select count(*) from QUIZ"));
        assertEquals(66 * 4, count(db, "select count(*) from CHOICE"));
        // Quizzes whose choices' correct flags sum to exactly 1 are left out; any other quiz is
        // counted.
        assertEquals("quizzes without exactly one correct choice", 0, count(db, "select count(*) from QUIZ where _id not in "
                + "(select quizId from CHOICE group by quizId having sum(correct) = 1)"));
        assertEquals(7, count(db, "select count(*) from QUIZ where photo <> ''"));
        // Reads an id, not a count: quiz 1's correct choice Uruguay must be CHOICE row 10.
        assertEquals(10, count(db, "select _id from CHOICE where content = 'Uruguay' and correct = 1 and quizId = 1"));
    }

    @Test
    public void batchesExcludePlayedQuizzesAndPutTheLeastKnownFirst() {
        DataManagerImpl dataManager = new DataManagerImpl(app());
        List<Quiz> first = dataManager.getPlayQuizzes(30, 4, null);
        // The first batch is passed as already played, so the second must avoid it.
        List<Quiz> second = dataManager.getPlayQuizzes(30, 4, first);
        Set<Long> ids = new HashSet<Long>();
        for (Quiz quiz : first) {
            ids.add(quiz.getId());
        }
        for (Quiz quiz : second) {
            assertTrue("played again: " + quiz.getId(), ids.add(quiz.getId()));
            assertEquals(4, quiz.getChoices().size());
        }
        // Two disjoint batches of 30 give 60 distinct ids.
        assertEquals(60, ids.size());

        Quiz known = first.get(0);
        Quiz missed = first.get(1);
        dataManager.storeAnwser(answer(known, true));
        dataManager.storeAnwser(answer(known, true));
        dataManager.storeAnwser(answer(missed, false));
        // With no exclusions all 66 come back: the 64 never answered first, then the missed one,
        // then the one answered correctly twice.
        List<Quiz> all = dataManager.getPlayQuizzes(66, 4, null);
        assertEquals(missed.getId(), all.get(64).getId());
        assertEquals(known.getId(), all.get(65).getId());
    }

    @Test
    public void aRoundNoBetterThanTheBestLeavesTheBannerHidden() {
        app().setBestScore(20);
        // Two first-pick hits score 20, equal to the best, so it is not a new best.
        ResultActivity result = result(answer(new Quiz(), true), answer(new Quiz(), true));
        assertEquals("20", text(result, R.id.tv_total_score));
        assertEquals(View.GONE, result.findViewById(R.id.rl_new_best_score).getVisibility());
        assertEquals(20, app().getBestScore());

        result = result(answer(new Quiz(), false, true), answer(new Quiz(), false, false));
        // -5 is below the best of 20, so neither the banner nor its separator shows and the best
        // stays.
        assertEquals("-5", text(result, R.id.tv_total_score));
        assertEquals(View.GONE, result.findViewById(R.id.vw_seperator_new_best_score).getVisibility());
        assertEquals(20, app().getBestScore());
    }

    @Test
    public void aRecreatedResultScoresTheRoundOnce() {
        app().clearAnwsers();
        app().addAnswer(answer(new Quiz(), true));
        ActivityController<ResultActivity> controller = Robolectric.buildActivity(ResultActivity.class).setup();
        // Recreating the screen must not score the round again or count a second play.
        controller.recreate();
        assertEquals(1, app().getPlayTimes());
        assertEquals("10", text(controller.get(), R.id.tv_total_score));
    }

    @Test
    public void theLevelFollowsTheAverageFromTheFourthRoundOn() {
        // Six first-pick hits make a round worth 60.
        AnswerVM[] sixty = new AnswerVM[6];
        for (int i = 0; i < 6; i++) {
            sixty[i] = answer(new Quiz(), true);
        }
        for (int round = 1; round <= 3; round++) {
            result(sixty);
            assertEquals(WorldCupApp.PlayerLevel.BEGINNER, app().getPlayerLevel());
            // Through round 3 the level stays Beginner with no toast, even with an average of 60.
            assertNull(ShadowToast.getLatestToast());
        }
        assertEquals(60, app().getAverageScore());

        result(sixty);
        // From round 4 on, the average of 60 sets Intermediate and a toast reports the change.
        assertEquals(WorldCupApp.PlayerLevel.INTERMEDIATE, app().getPlayerLevel());
        assertEquals("Player level: Beginner -> Intermediate", ShadowToast.getTextOfLatestToast());

        assertEquals(WorldCupApp.PlayerLevel.BEGINNER, WorldCupApp.PlayerLevel.getLevelByAvgScore(49));
        assertEquals(WorldCupApp.PlayerLevel.INTERMEDIATE, WorldCupApp.PlayerLevel.getLevelByAvgScore(99));
        assertEquals(WorldCupApp.PlayerLevel.PRO, WorldCupApp.PlayerLevel.getLevelByAvgScore(100));
        assertEquals(WorldCupApp.PlayerLevel.PRO, WorldCupApp.PlayerLevel.getLevelByAvgScore(199));
        assertEquals(WorldCupApp.PlayerLevel.EXPERT, WorldCupApp.PlayerLevel.getLevelByAvgScore(200));
    }

    @Test
    public void reviewRowsShowOnlyTheirOwnPhotoAndChoicesWhenRecycled() {
        List<Quiz> quizzes = new DataManagerImpl(app()).getPlayQuizzes(66, 4, null);
        // A two-choice quiz without a photo follows 66 four-choice quizzes, so its row reuses a
        // view that showed four choices.
        Quiz twoChoices = new Quiz();
        twoChoices.setPhoto("");
        twoChoices.getChoices().add(new Choice(1, "yes", true, 0));
        twoChoices.getChoices().add(new Choice(2, "no", false, 0));
        quizzes.add(twoChoices);
        List<AnswerVM> answers = new ArrayList<AnswerVM>();
        for (Quiz quiz : quizzes) {
            answers.add(answer(quiz, true));
        }
        result(answers.toArray(new AnswerVM[0])).findViewById(R.id.btn_review).performClick();
        ListView list = Robolectric.buildActivity(ReviewActivity.class).setup().get().getListView();
        View row = null;
        for (int i = 0; i < quizzes.size(); i++) {
            // Passing the previous row back in as the convertView makes the adapter reuse it.
            row = list.getAdapter().getView(i, row, list);
            View photo = row.findViewById(R.id.iv_quiz_photo_play);
            assertEquals(quizzes.get(i).getPhoto(), quizzes.get(i).getPhoto().length() > 0, photo.getVisibility() == View.VISIBLE);
        }
        assertEquals("no", text(row, R.id.btn_quiz_answer_2));
        // The buttons left over from the previous quiz must be hidden.
        assertEquals(View.GONE, row.findViewById(R.id.btn_quiz_answer_3).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.btn_quiz_answer_4).getVisibility());
    }
}
