package dallevan.application.quiz.youngfootballplayer;

import android.app.ListActivity;
import android.os.Bundle;

/**
 * List screens' counterpart of AdBaseActivity: sets the layout that the subclass gives.
 */
public abstract class AdBaseListActivity extends ListActivity {

	protected abstract int getContentViewId();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(getContentViewId());
	}
}
