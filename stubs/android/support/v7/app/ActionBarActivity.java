// Stand-in for the old Android support library's ActionBarActivity, which no registry here serves:
// getSupportActionBar() hands on to the platform's own action bar.
package android.support.v7.app;

import android.app.ActionBar;
import android.app.Activity;

public class ActionBarActivity extends Activity {
	/**
	 * Returns the platform ActionBar, not the support library's own ActionBar class.
	 */
	public ActionBar getSupportActionBar() {
		return getActionBar();
	}
}
