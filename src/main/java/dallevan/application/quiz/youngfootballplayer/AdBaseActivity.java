package dallevan.application.quiz.youngfootballplayer;

import android.app.Activity;
import android.os.Bundle;

/**
 * Base of the screens with an ad frame: sets the layout that the subclass gives.
 */
public abstract class AdBaseActivity extends Activity {

	protected abstract int getContentViewId();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(getContentViewId());
	}
}
