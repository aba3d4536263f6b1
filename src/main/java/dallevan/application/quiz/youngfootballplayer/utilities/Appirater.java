/*
 * Decides at each app launch whether to show a rate-the-app dialog, and records what the player
 * picks in it. appLaunched keeps a launch count and a first-launch time in the preferences that
 * WorldCupApp gives, then compares them with thresholds read as text from string resources. The
 * three buttons that showRateDialog wires write the flags that later calls to appLaunched read, so
 * each choice in the dialog steers every later launch.
 */
package dallevan.application.quiz.youngfootballplayer.utilities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import dallevan.application.quiz.youngfootballplayer.R;
import dallevan.application.quiz.youngfootballplayer.WorldCupApp;

/**
 * Asks the player to rate the app once it has been launched often enough over enough days. The
 * counts are kept in the app's own preferences.
 */
public class Appirater {

	/**
	 * 86,400,000 ms; being a long, it makes each days-times-DAY_IN_MILLIS product a long, so the
	 * int threshold cannot overflow.
	 */
	private static final long DAY_IN_MILLIS = 24L * 60 * 60 * 1000;

	/**
	 * Counts this launch and shows the rate dialog when the launches and days are reached and no
	 * reminder is pending. Test mode shows it at every launch.
	 */
	public static void appLaunched(Context context, WorldCupApp app) {
		SharedPreferences prefs = app.getMySharedPreferences();
		// Test mode skips the stored flags and the counting, so nothing is written to the
		// preferences on this path.
		if (Boolean.parseBoolean(context.getString(R.string.test_mode))) {
			showRateDialog(context, prefs);
			return;
		}
		// Checked before counting, so after Rate or No thanks the launches are no longer counted.
		if (prefs.getBoolean(Constants.PREFS_RATE_DONT_SHOW, false)) {
			return;
		}

		long now = System.currentTimeMillis();
		long launchCount = prefs.getLong(Constants.PREFS_RATE_LAUNCH_COUNT, 0) + 1;
		long firstLaunch = prefs.getLong(Constants.PREFS_RATE_FIRST_LAUNCH, 0);
		// 0 means no first launch is recorded yet; the first counted launch fixes the start of the
		// day window.
		if (firstLaunch == 0) {
			firstLaunch = now;
		}
		// Written before the check, so the count grows whether or not the dialog shows; commit
		// writes synchronously.
		prefs.edit().putLong(Constants.PREFS_RATE_LAUNCH_COUNT, launchCount).putLong(Constants.PREFS_RATE_FIRST_LAUNCH, firstLaunch).commit();

		long remindLater = prefs.getLong(Constants.PREFS_RATE_REMIND_LATER, 0);
		// With the 5 launches, 3 days and 2 reminder days the tests use, launch 7 three days after
		// the first passes all three tests; after Later the first two stay true, so only the two
		// days since remindLater gate it.
		if (launchCount >= getInt(context, R.string.launches_until_prompt)
				&& now >= firstLaunch + getInt(context, R.string.days_until_prompt) * DAY_IN_MILLIS
				&& (remindLater == 0 || now >= remindLater + getInt(context, R.string.days_before_reminding) * DAY_IN_MILLIS)) {
			showRateDialog(context, prefs);
		}
	}

	private static int getInt(Context context, int resId) {
		// The thresholds are stored as strings; a non-numeric one makes parseInt throw
		// NumberFormatException out of appLaunched.
		return Integer.parseInt(context.getString(resId));
	}

	private static void showRateDialog(final Context context, final SharedPreferences prefs) {
		final Dialog dialog = new Dialog(context);
		dialog.setTitle(context.getString(R.string.rate_title));
		dialog.setContentView(R.layout.appirater);

		TextView message = (TextView) dialog.findViewById(R.id.message);
		message.setText(context.getString(R.string.rate_message));

		Button rate = (Button) dialog.findViewById(R.id.rate);
		rate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				prefs.edit().putBoolean(Constants.PREFS_RATE_DONT_SHOW, true).commit();
				context.startActivity(new Intent(Intent.ACTION_VIEW,
						Uri.parse(String.format(context.getString(R.string.market_url), context.getPackageName()))));
				dialog.dismiss();
			}
		});

		Button rateLater = (Button) dialog.findViewById(R.id.rateLater);
		rateLater.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only starts the reminder window; launches keep being counted and the prompt can
				// return.
				prefs.edit().putLong(Constants.PREFS_RATE_REMIND_LATER, System.currentTimeMillis()).commit();
				dialog.dismiss();
			}
		});

		Button cancel = (Button) dialog.findViewById(R.id.cancel);
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				prefs.edit().putBoolean(Constants.PREFS_RATE_DONT_SHOW, true).commit();
				dialog.dismiss();
			}
		});

		dialog.show();
	}
}
