/*
 * Shows the online high-score table, lets the player switch between world and country rankings,
 * and submits the player's best score. Either the request task or the submit task fetches the list
 * from HighScoreRequest in the background and hands it to bindResult. Both tasks share one
 * progress dialog, and both read and write shared player state on the WorldCupApp instance (user
 * id, username, best and last submitted score, country). A player without a user id is first asked
 * for a name in a popup. The first submission sends that name and stores the id the server
 * returns.
 */
package dallevan.application.quiz.youngfootballplayer;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import java.util.List;

import dallevan.application.quiz.youngfootballplayer.model.BestScore;
import dallevan.application.quiz.youngfootballplayer.utilities.Constants;
import dallevan.application.quiz.youngfootballplayer.utilities.Utilities;
import dallevan.application.quiz.youngfootballplayer.web.HighScoreRequest;

public class HighScoreActivity extends AdBaseActivity {

    /**
     * Shared by both tasks: onPreExecute closes any dialog still open, progress phase 1 shows it,
     * and phase 2 closes it.
     */
    private ProgressDialog progressDialog;
    private LayoutInflater inflater;

    /**
     * Application-wide player state. The tasks read it from their background threads, and the
     * submit task writes the new user id and submitted score back to it.
     */
    private WorldCupApp app;

    // Popup Username
    private View dialogView;
    /**
     * Built lazily on the first showUsernameDialog call and reused afterwards, so the views below
     * stay null until then.
     */
    private Dialog dialog;
    private EditText edtUsername;
    private Button btnOK;
    private Button btnCancel;

    // High Score List
    private ToggleButton tbWorldHighScore;
    private ToggleButton tbCountryHighScore;
    private ListView listHighScore;
    private LinearLayout llMyHighScore;
    private TextView tvMyPos;
    private TextView tvMyName;
    private TextView tvMyScore;
    private TextView tvMyCountry;
    private LinearLayout llMyBestScore;
    private TextView tvMyBestScore;
    private Button btnSubmit;
    private Button btnBack;

    /**
     * Replaced with a new adapter on every successful bindResult rather than updated in place.
     */
    private ArrayAdapter<BestScore> highScoreAdapter;

    @SuppressWarnings("deprecation")
    @Override
    protected int getContentViewId() {
        return R.layout.activity_high_score;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);

        app = ((WorldCupApp) getApplication());

        tbWorldHighScore = (ToggleButton) findViewById(R.id.tb_world_high_score);
        tbCountryHighScore = (ToggleButton) findViewById(R.id.tb_country_high_score);
        listHighScore = (ListView) findViewById(R.id.list_high_score);
        llMyHighScore = (LinearLayout) findViewById(R.id.ll_my_high_score);
        tvMyPos = (TextView) findViewById(R.id.tv_my_pos);
        tvMyName = (TextView) findViewById(R.id.tv_my_name);
        tvMyScore = (TextView) findViewById(R.id.tv_my_score);
        tvMyCountry = (TextView) findViewById(R.id.tv_my_country);
        llMyBestScore = (LinearLayout) findViewById(R.id.ll_my_best_score);
        tvMyBestScore = (TextView) findViewById(R.id.tv_my_best_score);
        btnSubmit = (Button) findViewById(R.id.btn_submit);
        btnBack = (Button) findViewById(R.id.btn_back);

        // The two toggles act as a radio pair. Checking one unchecks the other and reloads the
        // list for the new scope. Clicking the one already checked re-checks it, so neither is
        // ever left unselected by a click.
        tbWorldHighScore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tbWorldHighScore.isChecked()) {
                    tbCountryHighScore.setChecked(false);
                    new HighScoreRequestTask().execute();
                } else {
                    tbWorldHighScore.setChecked(true);
                }
            }
        });

        tbCountryHighScore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tbCountryHighScore.isChecked()) {
                    tbWorldHighScore.setChecked(false);
                    new HighScoreRequestTask().execute();
                } else {
                    tbCountryHighScore.setChecked(true);
                }
            }
        });

        // A player who already has a user id submits straight away. Otherwise the name popup is
        // shown, and its OK button starts the submit task.
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (app.getRegisteredUserId() != null) {
                    new HighScoreSubmitTask().execute();
                } else {
                    showUsernameDialog();
                }
            }
        });

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Opened with the submit extra, a registered player submits at once, and the submit task
        // also reloads the list. An unregistered player gets the list loaded, and is asked for a
        // name only if there is an unsubmitted improvement (for example best 15 against submitted
        // 10). Without the extra, the screen only loads the list.
        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.containsKey(Constants.EXTRA_SUBMIT_SCORE)) {
            if (app.getRegisteredUserId() != null) {
                new HighScoreSubmitTask().execute();
            } else {
                new HighScoreRequestTask().execute();
                if (app.getSubmitBestScore() < app.getBestScore()) {
                    showUsernameDialog();
                }
            }
        } else {
            new HighScoreRequestTask().execute();
        }
    }

    /**
     * Null selects the world ranking. The app's country is passed only when the world toggle is
     * unchecked.
     */
    private String getCurrentCountry() {
        return tbWorldHighScore.isChecked() ? null : app.getCountry();
    }

    /**
     * Inflates and wires the popup only once. Later calls just clear the previous name before
     * showing it again.
     */
    private void showUsernameDialog() {
        if (dialog == null) {
            dialogView = inflater.inflate(R.layout.popup_username, (ViewGroup) findViewById(R.id.ll_popup_username));
            dialog = new Dialog(HighScoreActivity.this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setTitle(getString(R.string.enter_username));
            dialog.setContentView(dialogView);
            edtUsername = (EditText) dialogView.findViewById(R.id.edt_username);
            btnOK = (Button) dialogView.findViewById(R.id.btn_ok);
            btnCancel = (Button) dialogView.findViewById(R.id.btn_cancel);
            // Forces the soft keyboard open as soon as the name field gains focus inside the
            // dialog window.
            edtUsername.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                    }
                }
            });
            btnOK.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String username = edtUsername.getText().toString();
                    // Blank or whitespace-only input is ignored and the dialog stays open. A
                    // non-blank name is stored as typed, without trimming.
                    if (username != null && username.trim().length() > 0) {
                        app.setUsername(username);
                        // The name is saved on the app before the task starts, because the task's
                        // background step reads it from there.
                        new HighScoreSubmitTask().execute();
                        dialog.dismiss();
                    }
                }
            });
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        } else {
            edtUsername.setText("");
        }
        dialog.show();
    }

    /**
     * Fetches the ranking for the current player id (possibly null) and the selected scope. Any
     * exception becomes a null result, which shows a network error toast instead of changing the
     * list.
     */
    private class HighScoreRequestTask extends AsyncTask<Void, Integer, List<BestScore>> {
        @Override
        protected void onPreExecute() {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }

        @SuppressWarnings("deprecation")
        @Override
        protected void onProgressUpdate(Integer... values) {
            // The progress values are phases, not percentages: 1 opens the spinner dialog, with
            // its content replaced by a bare ProgressBar, and 2 closes it. The phase number is
            // then passed to setProgress as is.
            int currentProgress = values[0];
            if (currentProgress == 1 && !progressDialog.isShowing()) {
                progressDialog.show();
                progressDialog.setContentView(new ProgressBar(HighScoreActivity.this));
            } else if (currentProgress == 2 && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressDialog.setProgress(values[0]);
        }

        @Override
        protected List<BestScore> doInBackground(Void... params) {
            List<BestScore> result = null;
            try {
                // Phase 2 is published on both the success and the exception path, so the spinner
                // closes even when the request fails.
                publishProgress(1);
                result = HighScoreRequest.requestHighScore(app.getRegisteredUserId(), getCurrentCountry());
                publishProgress(2);
            } catch (Exception e) {
                Log.e(MainActivity.class.getName(), "Error while requesting high scores.", e);
                publishProgress(2);
            }
            return result;
        }

        @Override
        protected void onPostExecute(List<BestScore> result) {
            if (result == null) {
                Utilities.showNetworkConnectionErrorToaster(HighScoreActivity.this);
            } else {
                bindResult(result);
            }
        }
    }

    /**
     * Submits the best score, then fetches the ranking in the same background run so the list
     * reflects the new entry. It follows the same phase and error handling as the request task.
     */
    private class HighScoreSubmitTask extends AsyncTask<Void, Integer, List<BestScore>> {
        @Override
        protected void onPreExecute() {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }

        @SuppressWarnings("deprecation")
        @Override
        protected void onProgressUpdate(Integer... values) {
            int currentProgress = values[0];
            if (currentProgress == 1 && !progressDialog.isShowing()) {
                progressDialog.show();
                progressDialog.setContentView(new ProgressBar(HighScoreActivity.this));
            } else if (currentProgress == 2 && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressDialog.setProgress(values[0]);
        }

        @Override
        protected List<BestScore> doInBackground(Void... params) {
            List<BestScore> result = null;
            try {
                publishProgress(1);
                Integer userId = app.getRegisteredUserId();
                // First submission: sends the name, best score and country, and stores the
                // returned id through app.setUserId. A known player sends only the id and score.
                if (userId == null) {
                    userId = HighScoreRequest.submitHighScore(app.getUsername(), app.getBestScore(), app.getCountry());
                    app.setUserId(userId);
                } else {
                    HighScoreRequest.submitHighScore(userId.intValue(), app.getBestScore());
                }
                // Reached only if the submission did not throw. Recording the submitted score here
                // is what makes bindResult hide the submit button afterwards.
                app.setSubmitBestScore(app.getBestScore());
                // Uses the local id, so a player who has just registered is identified in this
                // request with the id received a moment ago.
                result = HighScoreRequest.requestHighScore(userId, getCurrentCountry());
                publishProgress(2);
            } catch (Exception e) {
                Log.e(MainActivity.class.getName(), "Error while submitting high scores.", e);
                publishProgress(2);
            }
            return result;
        }

        @Override
        protected void onPostExecute(List<BestScore> result) {
            if (result == null) {
                Utilities.showNetworkConnectionErrorToaster(HighScoreActivity.this);
            } else {
                bindResult(result);
            }
        }
    }

    /**
     * An empty list returns early and leaves the previous adapter and footer untouched. Otherwise
     * the last entry is taken to be the player's own row only when its id equals the registered
     * id; it is then removed from the list and may be shown in the separate footer. For any other
     * id, the last entry stays in the list.
     */
    private void bindResult(List<BestScore> result) {
        if (result.size() == 0) {
            return;
        }
        BestScore myBestScore = result.get(result.size() - 1);
        if (app.getRegisteredUserId() == null || !app.getRegisteredUserId().equals(myBestScore.getId())) {
            myBestScore = null;
        } else {
            result.remove(result.size() - 1);
        }

        highScoreAdapter = new HighScoreAdapter(this, result, app.getRegisteredUserId());
        listHighScore.setAdapter(highScoreAdapter);

        // The footer appears only for an own row ranked beyond HIGH_SCORE_LIMIT. A position at or
        // below the limit, or no own row, hides it.
        if (myBestScore == null || myBestScore.getPosition() <= HighScoreRequest.HIGH_SCORE_LIMIT) {
            llMyHighScore.setVisibility(View.GONE);
        } else {
            llMyHighScore.setVisibility(View.VISIBLE);
            tvMyPos.setText(String.valueOf(myBestScore.getPosition()));
            tvMyName.setText(myBestScore.getName());
            tvMyScore.setText(String.valueOf(myBestScore.getScore()));
            tvMyCountry.setText(myBestScore.getCountry());
        }

        // A best score above the last submitted one (e.g. 15 vs 10) shows the pending score and
        // the submit button. An equal or lower best score hides both.
        if (app.getSubmitBestScore() < app.getBestScore()) {
            llMyBestScore.setVisibility(View.VISIBLE);
            tvMyBestScore.setText(String.valueOf(app.getBestScore()));
            btnSubmit.setVisibility(View.VISIBLE);
        } else {
            llMyBestScore.setVisibility(View.GONE);
            btnSubmit.setVisibility(View.GONE);
        }
    }

    /**
     * Renders ranking rows with alternating backgrounds, and shows the row whose id equals the
     * given user id in bold with wider text.
     */
    private class HighScoreAdapter extends ArrayAdapter<BestScore> {
        private Context context;
        private Integer userId;

        public HighScoreAdapter(Context context, List<BestScore> values, Integer userId) {
            super(context, R.layout.item_high_score, values);
            this.context = context;
            this.userId = userId;
        }

        @SuppressWarnings("deprecation")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView;

            LinearLayout llHighScore = null;
            TextView tvPos = null;
            TextView tvName = null;
            TextView tvScore = null;
            TextView tvCountry = null;

            // New rows cache their child views in a ViewHolder set as the tag. Recycled rows read
            // the views back from the tag instead of searching the layout again.
            if (view == null) {
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = inflater.inflate(R.layout.item_high_score, parent, false);
                llHighScore = (LinearLayout) view.findViewById(R.id.ll_high_score);
                tvPos = (TextView) view.findViewById(R.id.tv_pos);
                tvName = (TextView) view.findViewById(R.id.tv_name);
                tvScore = (TextView) view.findViewById(R.id.tv_score);
                tvCountry = (TextView) view.findViewById(R.id.tv_country);
                view.setTag(new ViewHolder(llHighScore, tvPos, tvName, tvScore, tvCountry));
            } else {
                ViewHolder holder = (ViewHolder) view.getTag();
                llHighScore = holder.getLlHighScore();
                tvPos = holder.getTvPos();
                tvName = holder.getTvName();
                tvScore = holder.getTvScore();
                tvCountry = holder.getTvCountry();
            }

            BestScore item = getItem(position);
            // The colour comes from the list index, not the ranking position, so the stripes
            // alternate even when positions skip or repeat.
            if (position % 2 == 0) {
                llHighScore.setBackgroundColor(getResources().getColor(R.color.grid_green_even));
            } else {
                llHighScore.setBackgroundColor(getResources().getColor(R.color.grid_green_odd));
            }
            tvPos.setText(String.valueOf(item.getPosition()));
            tvName.setText(item.getName());
            tvScore.setText(String.valueOf(item.getScore()));
            tvCountry.setText(item.getCountry());

            // Both branches set the typeface and scale on every call, because a recycled row may
            // still carry the bold styling from the player's own row.
            if (userId == null || item.getId().intValue() != userId.intValue()) {
                tvPos.setTypeface(null, Typeface.NORMAL);
                tvPos.setTextScaleX(1.25f);
                tvName.setTypeface(null, Typeface.NORMAL);
                tvName.setTextScaleX(1.25f);
                tvScore.setTypeface(null, Typeface.NORMAL);
                tvScore.setTextScaleX(1.25f);
                tvCountry.setTypeface(null, Typeface.NORMAL);
                tvCountry.setTextScaleX(1.25f);
            } else {
                tvPos.setTypeface(null, Typeface.BOLD);
                tvPos.setTextScaleX(1.5f);
                tvName.setTypeface(null, Typeface.BOLD);
                tvName.setTextScaleX(1.5f);
                tvScore.setTypeface(null, Typeface.BOLD);
                tvScore.setTextScaleX(1.5f);
                tvCountry.setTypeface(null, Typeface.BOLD);
                tvCountry.setTextScaleX(1.5f);
            }

            return view;
        }

        /**
         * Holds the five views of one row layout, created once per inflated row and reused
         * whenever that row is recycled.
         */
        private class ViewHolder {
            private LinearLayout llHighScore = null;
            TextView tvPos = null;
            TextView tvName = null;
            TextView tvScore = null;
            TextView tvCountry = null;

            ViewHolder(LinearLayout llHighScore, TextView tvPos, TextView tvName, TextView tvScore, TextView tvCountry) {
                setLlHighScore(llHighScore);
                setTvPos(tvPos);
                setTvName(tvName);
                setTvScore(tvScore);
                setTvCountry(tvCountry);
            }

            public TextView getTvPos() {
                return tvPos;
            }

            public void setTvPos(TextView tvPos) {
                this.tvPos = tvPos;
            }

            public TextView getTvName() {
                return tvName;
            }

            public void setTvName(TextView tvName) {
                this.tvName = tvName;
            }

            public TextView getTvScore() {
                return tvScore;
            }

            public void setTvScore(TextView tvScore) {
                this.tvScore = tvScore;
            }

            public TextView getTvCountry() {
                return tvCountry;
            }

            public void setTvCountry(TextView tvCountry) {
                this.tvCountry = tvCountry;
            }

            public LinearLayout getLlHighScore() {
                return llHighScore;
            }

            public void setLlHighScore(LinearLayout llHighScore) {
                this.llHighScore = llHighScore;
            }
        }
    }

}
