/*
 * Scores the round held in the app object's answer list, shows the per-category breakdown, and for
 * a fresh round updates the stored best score, running average, play count and player level.
 * onCreate binds the views and buttons and then calls processResult. processResult counts the
 * answers and fills the texts, and only for a new round does it write the statistics through
 * WorldCupApp. A new best score is shown in its hidden panel and is sent from a background task
 * when a user id is registered. A level change is announced with a toast.
 */
package dallevan.application.quiz.youngfootballplayer;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

import dallevan.application.quiz.youngfootballplayer.utilities.Constants;
import dallevan.application.quiz.youngfootballplayer.viewmodel.AnswerVM;
import dallevan.application.quiz.youngfootballplayer.web.HighScoreRequest;

public class ResultActivity extends AdBaseActivity {

    private WorldCupApp app;
    private TextView tv1stChoiceCorrect, tv2ndChoiceCorrect, tvWrong, tvTotalScore, tvNewBestScore;
    private Button btnPlay, btnReview, btnSubmitScore, btnHighScore;
    private RelativeLayout rlNewBestScore;
    private View vwSeperatorNewBestScore;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        app = (WorldCupApp) getApplication();

        tv1stChoiceCorrect = (TextView) findViewById(R.id.tv_1st_choice_correct);
        tv2ndChoiceCorrect = (TextView) findViewById(R.id.tv_2nd_choice_correct);
        tvWrong = (TextView) findViewById(R.id.tv_wrong);
        tvTotalScore = (TextView) findViewById(R.id.tv_total_score);
        btnPlay = (Button) findViewById(R.id.btn_play);
        btnReview = (Button) findViewById(R.id.btn_review);
        btnSubmitScore = (Button) findViewById(R.id.btn_submit_score);
        btnHighScore = (Button) findViewById(R.id.btn_high_score);
        vwSeperatorNewBestScore = findViewById(R.id.vw_seperator_new_best_score);
        rlNewBestScore = (RelativeLayout) findViewById(R.id.rl_new_best_score);
        tvNewBestScore = (TextView) findViewById(R.id.tv_new_best_score);

        btnPlay.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Finishing first drops this screen from the back stack, so leaving the new round
                // does not come back to an old result.
                finish();
                Intent playIntent = new Intent(ResultActivity.this, PlayActivity.class);
                startActivity(playIntent);
            }
        });

        btnReview.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent reviewIntent = new Intent(ResultActivity.this, ReviewActivity.class);
                startActivity(reviewIntent);
            }
        });

        btnSubmitScore.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent submitScoreIntent = new Intent(ResultActivity.this, HighScoreActivity.class);
                // This extra flag is the only difference from the high score button, which opens
                // the same screen without it.
                submitScoreIntent.putExtra(Constants.EXTRA_SUBMIT_SCORE, true);
                startActivity(submitScoreIntent);
            }
        });

        btnHighScore.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent highScoreIntent = new Intent(ResultActivity.this, HighScoreActivity.class);
                startActivity(highScoreIntent);
            }
        });

        // A recreated screen, after a rotation say, shows the round again without storing it twice.
        processResult(savedInstanceState == null);
    }

    /**
     * newRound is false when the activity is recreated; in that case only the texts are refilled
     * and no statistic is written.
     */
    private void processResult(boolean newRound) {
        int firstCorrectNo = 0, secondCorrectNo = 0, wrongNo = 0;
        List<AnswerVM> answers = app.getAnswers();

        // Each answer lands in exactly one bucket. A correct first choice wins, otherwise a
        // correct second choice counts, and anything else, including an answer with no choice at
        // all, counts as wrong.
        for (AnswerVM answerVM : answers) {
            if (answerVM.getFirstChoice() != null && answerVM.getFirstChoice().isCorrect()) {
                firstCorrectNo++;
            } else if (answerVM.getSecondChoice() != null && answerVM.getSecondChoice().isCorrect()) {
                secondCorrectNo++;
            } else {
                wrongNo++;
            }
        }

        // Each bucket's count times its per-question score, summed; the same products appear in
        // the three breakdown texts.
        int totalScore = Constants.FIRST_CHOICE_CORRECT_SCORE * firstCorrectNo
                + Constants.SECOND_CHOICE_CORRECT_SCORE * secondCorrectNo + Constants.WRONG_SCORE * wrongNo;
        tv1stChoiceCorrect.setText(buildTextScore(firstCorrectNo, Constants.FIRST_CHOICE_CORRECT_SCORE));
        tv2ndChoiceCorrect.setText(buildTextScore(secondCorrectNo, Constants.SECOND_CHOICE_CORRECT_SCORE));
        tvWrong.setText(buildTextScore(wrongNo, Constants.WRONG_SCORE));
        tvTotalScore.setText(String.valueOf(totalScore));
        if (!newRound) {
            return;
        }

        // All reads happen before any write, so playTimes and the old average below are the values
        // from before this round.
        int bestScore = app.getBestScore();
        int playTimes = app.getPlayTimes();
        // Running mean in integer arithmetic, truncated: an old average of 70 over 2 rounds plus a
        // score of 81 gives (140 + 81) / 3 = 73. The new level is then taken from this new
        // average.
        int avgScore = (app.getAverageScore() * playTimes + totalScore) / (playTimes + 1);
        WorldCupApp.PlayerLevel level = app.getPlayerLevel();
        WorldCupApp.PlayerLevel newLevel = WorldCupApp.PlayerLevel.getLevelByAvgScore(avgScore);
        // Only a strictly higher score counts; equalling the best changes nothing and submits
        // nothing.
        if (totalScore > bestScore) {
            app.setBestScore(totalScore);
            showNewBestScore(totalScore);

            // The task reads the best score back from preferences, which setBestScore above has
            // already committed.
            new HighScoreSubmitTask().execute();
        }

        // These two writes happen whether or not the best score changed.
        app.setAverageScore(avgScore);
        app.setPlayTimes(playTimes + 1);

        // The check uses the count from before this round, so the level can first move only once
        // at least MINIMUM_PLAY_TIMES earlier rounds are stored. Until then the old level stays,
        // even if the average points elsewhere.
        if (playTimes >= Constants.MINIMUM_PLAY_TIMES && newLevel.ordinal() != level.ordinal()) {
            app.setPlayerLevel(newLevel);
            showNewPlayerLevel(level, newLevel);
        }
    }

    private void showNewBestScore(int bestScore) {
        vwSeperatorNewBestScore.setVisibility(View.VISIBLE);
        rlNewBestScore.setVisibility(View.VISIBLE);
        tvNewBestScore.setText(String.valueOf(bestScore));
    }

    private void showNewPlayerLevel(WorldCupApp.PlayerLevel level, WorldCupApp.PlayerLevel newLevel) {
        // Levels print through their toString, for example "Player level: Beginner ->
        // Intermediate".
        Toast.makeText(this, "Player level: " + level + " -> " + newLevel, Toast.LENGTH_LONG).show();
    }

    /**
     * Formats one breakdown line as count, per-question score and product, so 3 and 10 give "3 x
     * 10 = 30".
     */
    private String buildTextScore(int correctNo, int scoreEachQuiz) {
        StringBuffer builder = new StringBuffer().append(correctNo).append(" x ")
                .append(scoreEachQuiz).append(" = ").append(correctNo * scoreEachQuiz);
        return builder.toString();
    }

    /**
     * Runs the high score submission off the main thread; it takes no input and returns nothing,
     * reading everything from the app object.
     */
    private class HighScoreSubmitTask extends AsyncTask<Void, Integer, Void> {

        @Override
        protected Void doInBackground(Void... arg0) {
            try {
                // Without a positive stored user id nothing is sent or recorded.
                Integer userId = app.getRegisteredUserId();
                if (userId != null) {
                    HighScoreRequest.submitHighScore(userId, app.getBestScore());
                    // Recorded only after submitHighScore returns normally. Any exception skips
                    // this line and is just logged, so the submitted score keeps its earlier
                    // value.
                    app.setSubmitBestScore(app.getBestScore());
                }
            } catch (Exception e) {
                Log.e(MainActivity.class.getName(), "Error while submitting high scores.", e);
            }

            return null;
        }
    }
}
