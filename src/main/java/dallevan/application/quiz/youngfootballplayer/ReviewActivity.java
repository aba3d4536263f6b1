/*
 * Lists every answer of the last round, read straight from the app object's shared list, so the
 * player can see which choices were picked and whether they were right. onCreate hands that list
 * to an ArrayAdapter subclass. Its getView fills a reused or freshly inflated item_play row with
 * the question, an optional asset photo and up to CHOICE_LIMIT coloured choice buttons. The back
 * button only finishes the screen.
 */
package dallevan.application.quiz.youngfootballplayer;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import info.hoang8f.widget.FButton;

import java.io.IOException;
import java.util.List;

import dallevan.application.quiz.youngfootballplayer.model.Choice;
import dallevan.application.quiz.youngfootballplayer.utilities.Constants;
import dallevan.application.quiz.youngfootballplayer.viewmodel.AnswerVM;

public class ReviewActivity extends AdBaseListActivity {

    /**
     * Button ids indexed by choice position; getView reads CHOICE_LIMIT entries from this array,
     * so it needs at least that many.
     */
    private Integer[] btnQuizAnswerIds = {
            R.id.btn_quiz_answer_1, R.id.btn_quiz_answer_2,
            R.id.btn_quiz_answer_3, R.id.btn_quiz_answer_4};

    private WorldCupApp app;
    private ReviewAdapter adapter;
    private Button btnBack;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_review;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        app = (WorldCupApp) getApplication();

        adapter = new ReviewAdapter(this, app.getAnswers());
        setListAdapter(adapter);

        btnBack = (Button) findViewById(R.id.btn_back);

        btnBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private class ReviewAdapter extends ArrayAdapter<AnswerVM> {

        /**
         * Activity context kept for loading photos from assets.
         */
        private Context context;

        public ReviewAdapter(Context context, List<AnswerVM> answers) {
            super(context, R.layout.item_play, answers);
            this.context = context;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            AnswerVM answer = getItem(position);

            View view = convertView;
            // A recycled row arrives as convertView and is refilled in full below; a new row is
            // inflated only when none is passed in.
            if (view == null) {
                LayoutInflater inflater = (LayoutInflater) ReviewActivity.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = inflater.inflate(R.layout.item_play, parent, false);
            }

            TextView tvQuizQuestion = (TextView) view.findViewById(R.id.tv_quiz_question);
            ImageView ivQuizPhoto = (ImageView) view.findViewById(R.id.iv_quiz_photo_play);
            FButton[] btnQuizAnswers = new FButton[Constants.CHOICE_LIMIT];

            tvQuizQuestion.setText(answer.getQuiz().getQuestion());

            try {
                // A null or empty photo name hides the image, and so does a load failure.
                // Visibility is set on every path, so a reused row never keeps the previous
                // question's photo.
                if (answer.getQuiz().getPhoto() != null && answer.getQuiz().getPhoto().length() > 0) {
                    ivQuizPhoto.setVisibility(View.VISIBLE);
                    // The bitmap is decoded from assets again each time the row is bound.
                    ivQuizPhoto.setImageBitmap(Constants.getBitmapFromAsset(context, answer.getQuiz().getPhoto()));
                } else {
                    ivQuizPhoto.setVisibility(View.GONE);
                }
            } catch (IOException e) {
                ivQuizPhoto.setVisibility(View.GONE);
                Log.e(PlayActivity.class.getName(), "Error while loading image from assets: " + answer.getQuiz().getPhoto(), e);
            }

            // Choices past the fourth are ignored, and buttons with no matching choice are hidden,
            // so a recycled row shows none of the previous question's choices.
            for (int i = 0; i < Constants.CHOICE_LIMIT; i++) {
                btnQuizAnswers[i] = (FButton) view.findViewById(btnQuizAnswerIds[i]);
                if (answer.getQuiz().getChoices().size() > i) {
                    Choice choice = answer.getQuiz().getChoices().get(i);
                    btnQuizAnswers[i].setVisibility(View.VISIBLE);
                    btnQuizAnswers[i].setText(choice.getContent());

                    // Chosen choices show blue when correct and orange when wrong, with white
                    // text. Every unchosen choice, correct or not, is yellow with black text.
                    if (choice.isChosen()) {
                        if (choice.isCorrect()) {
                            btnQuizAnswers[i].setButtonColor(getResources().getColor(R.color.button_answer_blue));
                        } else {
                            btnQuizAnswers[i].setButtonColor(getResources().getColor(R.color.button_answer_orange));
                        }

                        btnQuizAnswers[i].setTextColor(getResources().getColor(R.color.white));
                    } else {
                        btnQuizAnswers[i].setButtonColor(getResources().getColor(R.color.button_answer_yellow));
                        btnQuizAnswers[i].setTextColor(getResources().getColor(R.color.black));
                    }
                } else {
                    btnQuizAnswers[i].setVisibility(View.GONE);
                }
            }

            return view;
        }
    }
}
