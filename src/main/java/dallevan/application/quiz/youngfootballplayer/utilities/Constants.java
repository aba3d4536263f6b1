/*
 * Gathers app-wide values: the choice limit, play counts and timings, score values, the
 * shared-preference file and key names, a network error message, an ad unit id and where quiz
 * photos live in the assets. getBitmapFromAsset joins the image folder, a photo name and the
 * extension to load a quiz photo.
 */
package dallevan.application.quiz.youngfootballplayer.utilities;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

public class Constants {
	
	public static final int CHOICE_LIMIT = 4;
	
	public static final String ANONYMOUS = "Anonymous";
	public static final String EXTRA_SUBMIT_SCORE = "EXTRA_SUBMIT_SCORE";
	
	public static final String UTF_8_ENCODE = "utf-8";
	
	public static final int MINIMUM_PLAY_TIMES = 3;
	public static final int QUIZ_BATCH = 30;
	public static final int PLAY_IN_SECONDS = 60;
	public static final int PLAY_MAX_SECONDS = 3600; // 1 hour
	
	public static final int FIRST_CHOICE_CORRECT_SCORE = 10;
	public static final int WRONG_SCORE = -10;
	public static final int ADDED_SECOND_1ST_CORRECT = 1;
	public static final int ADDED_SECOND_2ND_CORRECT = 0;
	public static final int SECOND_CHOICE_CORRECT_SCORE = 5;
	
	public static final String SHARE_PREFS_FILE = "PREFS_WORLD_CUP_QUIZ";
	public static final String PREFS_USER_NAME = "PREFS_USER_NAME";
	public static final String PREFS_USER_ID = "PREFS_USER_ID";
	public static final String PREFS_PLAYER_LEVEL = "PREFS_PLAYER_LEVEL";
	public static final String PREFS_BEST_SCORE = "PREFS_BEST_SCORE";
	public static final String PREFS_AVERAGE_SCORE = "PREFS_AVERAGE_SCORE";
	public static final String PREFS_PLAY_TIMES = "PREFS_PLAY_TIMES";
	public static final String PREFS_TOP_WORLD = "PREFS_TOP_WORLD";
	public static final String PREFS_TOP_COUNTRY = "PREFS_TOP_COUNTRY";
	public static final String PREFS_SUBMIT_BEST_SCORE = "PREFS_SUBMIT_BEST_SCORE";
	public static final String PREFS_RATE_LAUNCH_COUNT = "PREFS_RATE_LAUNCH_COUNT";
	public static final String PREFS_RATE_FIRST_LAUNCH = "PREFS_RATE_FIRST_LAUNCH";
	public static final String PREFS_RATE_REMIND_LATER = "PREFS_RATE_REMIND_LATER";
	public static final String PREFS_RATE_DONT_SHOW = "PREFS_RATE_DONT_SHOW";
	
	public static final String NETWORK_CONNECTION_ERROR = "Connection Failed. Please try again later.";
	
	public static final String ADD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
	
	public static final String ASSETS_IMAGE_FOLDER = "image/";
	public static final String ASSETS_IMAGE_EXTENSION = ".jpg";
	
	/**
	 * Opens image/<photoName>.jpg from the assets, so "p12" becomes "image/p12.jpg". A missing
	 * file makes open throw IOException to the caller, and a file that cannot be decoded yields
	 * null from decodeStream.
	 */
	public static Bitmap getBitmapFromAsset(Context context, String photoName) throws IOException {
		AssetManager assetManager = context.getAssets();
		InputStream istr = assetManager.open(ASSETS_IMAGE_FOLDER + photoName + ASSETS_IMAGE_EXTENSION);
		// The stream is closed in finally whether or not decoding succeeds.
		try {
			return BitmapFactory.decodeStream(istr);
		} finally {
			istr.close();
		}
	}
}
