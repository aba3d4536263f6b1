/*
 * Shows the shared network-failure message as a long toast in the given context.
 */
package dallevan.application.quiz.youngfootballplayer.utilities;

import android.content.Context;
import android.widget.Toast;

public class Utilities {
	
	public static void showNetworkConnectionErrorToaster(Context context) {
		Toast.makeText(context, Constants.NETWORK_CONNECTION_ERROR, Toast.LENGTH_LONG).show();
	}
}
