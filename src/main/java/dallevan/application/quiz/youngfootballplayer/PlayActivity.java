/*
 * Runs one timed quiz round: onCreate loads a first batch of quizzes, wires the answer buttons,
 * shows the first quiz and starts a countdown. Each tap goes through triggerAnswer, which colours
 * the button, adds seconds for a correct answer and allows one wrong try before locking the quiz.
 * After a short delay the answer is saved to the application and the data manager, and
 * buildNextQuiz advances the shared index, fetching another batch when the list runs out. When
 * time runs out the activity closes and opens the result screen.
 */
package dallevan.application.quiz.youngfootballplayer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import info.hoang8f.widget.FButton;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import dallevan.application.quiz.youngfootballplayer.data.DataManager;
import dallevan.application.quiz.youngfootballplayer.data.DataManagerImpl;
import dallevan.application.quiz.youngfootballplayer.model.Choice;
import dallevan.application.quiz.youngfootballplayer.model.Quiz;
import dallevan.application.quiz.youngfootballplayer.utilities.Constants;
import dallevan.application.quiz.youngfootballplayer.viewmodel.AnswerVM;

public class PlayActivity extends Activity {
    private ProgressBar pbProgressBar;
    private TextView tvProgressCount;
    private ImageView ivQuizPhoto;
    private TextView tvQuizQuestion;
    /**
     * CHOICE_LIMIT must not exceed the four IDs in btnQuizAnswerIds, since onCreate looks up one
     * ID for each slot.
     */
    private FButton[] btnQuizAnswers = new FButton[Constants.CHOICE_LIMIT];
    private Integer[] btnQuizAnswerIds = new Integer[]{R.id.btn_quiz_answer_1,
            R.id.btn_quiz_answer_2, R.id.btn_quiz_answer_3, R.id.btn_quiz_answer_4};
    private List<Quiz> quizzes = new ArrayList<Quiz>();
    private DataManager dataManager;
    /**
     * Index of the next quiz to show; buildNextQuiz reads it and then increments it, so while quiz
     * k is on screen it holds k+1.
     */
    private int no = 0;

    private Quiz currentQuiz = null;
    /**
     * Null until the player picks a wrong choice on the current quiz; it decides whether a tap is
     * a first or a second try.
     */
    private Choice firstWrongChoice = null;

    private CountDownTimer timer;
    /**
     * Remaining seconds, lowered by each timer tick and raised by correct answers, both on the
     * main thread.
     */
    private int secondLeft;
    private WorldCupApp app;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play);
        this.dataManager = new DataManagerImpl(this);
        this.app = (WorldCupApp)this.getApplication();
        // Answers from an earlier round are cleared so the result screen sees only this round.
        this.app.clearAnwsers();
        this.quizzes.addAll(dataManager.getPlayQuizzes(Constants.QUIZ_BATCH, Constants.CHOICE_LIMIT, null));

        pbProgressBar = (ProgressBar) findViewById(R.id.progress_bar);
        tvProgressCount = (TextView) findViewById(R.id.progress_count);
        tvQuizQuestion = (TextView) findViewById(R.id.tv_quiz_question);
        ivQuizPhoto = (ImageView) findViewById(R.id.iv_quiz_photo_play);

        for (int i = 0; i < Constants.CHOICE_LIMIT; i++) {
            btnQuizAnswers[i] = (FButton) findViewById(btnQuizAnswerIds[i]);
            btnQuizAnswers[i].setCornerRadius(0);
            // The tag holds the slot index, which the listener reads back to pick the choice at
            // the same position.
            btnQuizAnswers[i].setTag(i);
            btnQuizAnswers[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int i = (Integer) v.getTag();
                    triggerAnswer(v, i);
                }
            });
        }
        this.buildNextQuiz();
        this.setCountDown();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops ticks from touching views or starting the result screen after this
        // screen is gone.
        this.timer.cancel();
        super.onDestroy();
    }

    private void setCountDown() {
        pbProgressBar.setMax(Constants.PLAY_IN_SECONDS);
        pbProgressBar.setProgress(Constants.PLAY_IN_SECONDS);
        tvProgressCount.setText(String.valueOf(Constants.PLAY_IN_SECONDS));

        this.secondLeft = Constants.PLAY_IN_SECONDS;
        // The timer only caps the round at PLAY_MAX_SECONDS; the real end comes from secondLeft,
        // which bonuses can raise above PLAY_IN_SECONDS.
        this.timer = new CountDownTimer(Constants.PLAY_MAX_SECONDS * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // the value before decrementing is the one shown
                int current = secondLeft--;
                // With secondLeft at 2, ticks show 2, 1 and 0, and the fourth tick gets -1 and
                // ends the round.
                if (current < 0) {
                    finishPlaying();
                } else {
                    // Bonuses can push the count above the bar's maximum, so the bar is capped
                    // while the text shows the full count.
                    pbProgressBar.setProgress(Math.min(current, Constants.PLAY_IN_SECONDS));
                    tvProgressCount.setText(String.valueOf(current));
                }
            }

            @Override
            public void onFinish() {
                finishPlaying();
            }
        };
        this.timer.start();
    }
    private void finishPlaying(){
        // Finishing first keeps this round off the back stack, so Back from the result screen does
        // not return to it.
        this.finish();
        Intent intent = new Intent(PlayActivity.this, ResultActivity.class);
        startActivity(intent);
    }
    private void buildNextQuiz() {
        // When every loaded quiz has been shown, another batch is appended so quizzes.get(no)
        // stays in range.
        if (no == quizzes.size()) {
            quizzes.addAll(dataManager.getPlayQuizzes(Constants.QUIZ_BATCH, Constants.CHOICE_LIMIT, quizzes));
        }

        this.currentQuiz = quizzes.get(no++);

        // Reset so the first tap on the new quiz counts as a first try.
        this.firstWrongChoice = null;
        tvQuizQuestion.setText(this.currentQuiz.getQuestion());
        try {
            // A null or empty photo name hides the image; a failed asset load also hides it and
            // logs the error.
            if(this.currentQuiz.getPhoto() != null && this.currentQuiz.getPhoto().length() > 0){
                ivQuizPhoto.setVisibility(View.VISIBLE);
                ivQuizPhoto.setImageBitmap(Constants.getBitmapFromAsset(this, this.currentQuiz.getPhoto()));
            }
            else{
                ivQuizPhoto.setVisibility(View.GONE);
            }
        } catch (IOException e) {
            ivQuizPhoto.setVisibility(View.GONE);
            Log.e(PlayActivity.class.getName(), "Error while loading image from assets: " + this.currentQuiz.getPhoto(), e);
        }
        for (int i = 0; i < Constants.CHOICE_LIMIT; i++) {
            // A quiz with fewer choices than slots leaves the extra buttons disabled and blank;
            // with 3 choices, slot 3 is off.
            if (this.currentQuiz.getChoices().size() <= i) {
                this.btnQuizAnswers[i].setEnabled(false);
                this.btnQuizAnswers[i].setText("");
            }
            else{
                this.btnQuizAnswers[i].setEnabled(true);
                // Restores the shadow and yellow colour that triggerAnswer changed on the previous
                // quiz.
                this.btnQuizAnswers[i].setShadowHeight(4);
                this.btnQuizAnswers[i].setButtonColor(getResources().getColor(R.color.button_answer_yellow));
                this.btnQuizAnswers[i].setText(this.currentQuiz.getChoices().get(i).getContent());
            }
            btnQuizAnswers[i].setTextColor(getResources().getColor(R.color.black));
        }
    }

    protected void triggerAnswer(View view, int i) {
        final Choice choice = this.currentQuiz.getChoices().get(i);
        FButton btnView = (FButton)view;
        choice.setChosen(true);
        btnView.setShadowHeight(0);
        btnView.setTextColor(getResources().getColor(R.color.white));
        if (choice.isCorrect()) {
            btnView.setButtonColor(getResources().getColor(R.color.button_answer_blue));
            if(this.firstWrongChoice == null){
                // A correct first try earns ADDED_SECOND_1ST_CORRECT; a correct answer after one
                // wrong try earns ADDED_SECOND_2ND_CORRECT.
                secondLeft += Constants.ADDED_SECOND_1ST_CORRECT;
            }else{
                secondLeft += Constants.ADDED_SECOND_2ND_CORRECT;
            }
        } else {
            btnView.setButtonColor(getResources().getColor(R.color.button_answer_orange));
            if(this.firstWrongChoice == null){
                this.firstWrongChoice = choice;
                // A first wrong answer keeps the buttons live for a second try and records nothing
                // yet.
                return;
            }else if(this.firstWrongChoice.equals(choice)){
                btnView.setEnabled(false);
                return;
            }
        }

        // Reached on a correct answer or a second, different wrong answer; locking every button
        // blocks taps during the delay.
        for (int j = 0; j < Constants.CHOICE_LIMIT; j++) {
            btnQuizAnswers[j].setEnabled(false);
        }

        Handler handler = new Handler(Looper.getMainLooper());
        // The 300 ms delay keeps the coloured button on screen before the next quiz replaces it.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
               final AnswerVM answer = new AnswerVM();
                answer.setQuiz(currentQuiz);
                // With no earlier wrong try, the tap is the only choice; otherwise the wrong try
                // is stored first and this tap second.
                if(PlayActivity.this.firstWrongChoice == null){
                    answer.setFirstChoice(choice);
                }
                else{
                    answer.setFirstChoice(PlayActivity.this.firstWrongChoice);
                    answer.setSecondChoice(choice);
                }
                app.addAnswer(answer);

                PlayActivity.this.buildNextQuiz();
                // Storing is posted as its own main-thread message, so it runs after the next quiz
                // has been built and shown.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dataManager.storeAnwser(answer);
                    }
                }, 0);
            }
        }, 300);
    }
}
