/*
 * Runs the app as a user would first see it and prints what each screen shows, following the chain
 * of screens as each one starts the next, until a screen starts none.
 */
package com.misavio.mobiletracker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's start in Robolectric, its host here: runs the launcher activity and follows each screen it starts. */
@RunWith(RobolectricTestRunner.class)
public class Launch {
	@Test
	public void start() throws Exception {
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		// The launcher query is limited to this package, and the first match is taken.
		ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0).get(0);
		// Setting the class name makes the intent explicit, which the loop below needs to load the
		// activity class by name.
		Intent next = main.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name);
		while (next != null) {
			Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
			// The wait and the idle let a screen run work posted to the main looper, such as
			// starting its successor, before the check for a started activity.
			Thread.sleep(1500);
			shadowOf(Looper.getMainLooper()).idle();
			System.out.println("== " + screen.getClass().getSimpleName());
			print(screen.getWindow().getDecorView());
			// This takes the oldest started intent not yet taken and returns null once none is
			// left, which ends the loop.
			next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		}
	}

	/**
	 * Walks the view tree depth-first in child order. It prints a TextProgressBar's text and
	 * progress as "text 100/100", and a text view's text or, when that is empty, its hint in
	 * brackets.
	 */
	private static void print(View view) {
		if (view instanceof TextProgressBar) {
			TextProgressBar bar = (TextProgressBar) view;
			System.out.println("   " + bar.getText() + " " + bar.getProgress() + "/" + bar.getMax());
		} else if (view instanceof TextView) {
			TextView text = (TextView) view;
			System.out.println("   " + (text.getText().length() > 0 ? text.getText() : "[" + text.getHint() + "]"));
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
		}
	}
}
