/*
 * Main menu that shows the player's best score and the top world and country values, and launches
 * the game and high-score screens. On creation it starts a background request for the global
 * summary for the app's country. bindResult copies the summary into the shared WorldCupApp state
 * and the labels. onResume redraws all three labels from that app state, so returning from another
 * screen shows the last values stored there.
 */
package dallevan.application.quiz.youngfootballplayer;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import dallevan.application.quiz.youngfootballplayer.data.DataManager;
import dallevan.application.quiz.youngfootballplayer.data.DataManagerImpl;
import dallevan.application.quiz.youngfootballplayer.utilities.Appirater;
import dallevan.application.quiz.youngfootballplayer.utilities.Constants;
import dallevan.application.quiz.youngfootballplayer.viewmodel.HighScoreVM;
import dallevan.application.quiz.youngfootballplayer.web.HighScoreRequest;

public class MainActivity extends AdBaseActivity {

	private TextView tvBestScore;
	private TextView tvTopWorld;
	private TextView tvTopCountry;
	private Button btnPlay;
	private Button btnSubmitScore;
	private Button btnHighScore;

	private WorldCupApp app;
	private DataManager dataManager;

	@SuppressWarnings("deprecation")
	@Override
	protected int getContentViewId() {
		return R.layout.activity_main;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		dataManager = new DataManagerImpl(this);

		app = ((WorldCupApp) getApplication());

		Appirater.appLaunched(this, app);

		tvBestScore = (TextView) findViewById(R.id.tv_best_score);
		tvTopCountry = (TextView) findViewById(R.id.tv_top_country);
		tvTopWorld = (TextView) findViewById(R.id.tv_top_world);
		btnPlay = (Button) findViewById(R.id.btn_play);
		btnSubmitScore = (Button) findViewById(R.id.btn_submit_score);
		btnHighScore = (Button) findViewById(R.id.btn_high_score);

		btnPlay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent runGame = new Intent(MainActivity.this, PlayActivity.class);
				startActivity(runGame);
			}
		});

		// The extra makes HighScoreActivity submit the best score, or ask for a name first,
		// instead of only listing scores.
		btnSubmitScore.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent runGame = new Intent(MainActivity.this, HighScoreActivity.class);
				runGame.putExtra(Constants.EXTRA_SUBMIT_SCORE, true);
				startActivity(runGame);
			}
		});

		btnHighScore.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent runGame = new Intent(MainActivity.this, HighScoreActivity.class);
				startActivity(runGame);
			}
		});

		new HighScoreRequestTask().execute();
	}

	/**
	 * A null summary, meaning the request failed, leaves both the labels and the app values
	 * unchanged. The values are stored on the app before the labels are set, so onResume shows
	 * them later. Any exception in these steps is caught and dropped.
	 */
	private void bindResult(HighScoreVM highScore) {
		if (highScore == null) {
			return;
		}
		try {
			app.setTopWorld(highScore.getTopWorld());
			app.setTopCountry(highScore.getTopCountry());
			tvTopCountry.setText(String.valueOf(highScore.getTopCountry()));
			tvTopWorld.setText(String.valueOf(highScore.getTopWorld()));
		} catch (Exception e) {

		}
	}

	/**
	 * Runs after onCreate and again on every return to this screen, picking up a new best score
	 * from a finished game.
	 */
	@Override
	protected void onResume() {
		super.onResume();

		tvBestScore.setText(String.valueOf(app.getBestScore()));
		tvTopCountry.setText(String.valueOf(app.getTopCountry()));
		tvTopWorld.setText(String.valueOf(app.getTopWorld()));
	}

	/**
	 * Fetches the top world and country values for the app's country. Any exception is logged and
	 * yields null, which bindResult ignores.
	 */
	private class HighScoreRequestTask extends AsyncTask<Void, Integer, HighScoreVM> {
		@Override
		protected HighScoreVM doInBackground(Void... params) {
			HighScoreVM result = null;
			try {
				result = HighScoreRequest.requestGlobalHighScore(app.getCountry());
			} catch (Exception e) {
				Log.e(MainActivity.class.getName(), "Error while requesting global high scores.", e);
			}
			return result;
		}

		@Override
		protected void onPostExecute(HighScoreVM result) {
			bindResult(result);
		}
	}

}
