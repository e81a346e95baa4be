/*
 * Drives each screen under Robolectric by typing into fields and clicking buttons, then checks the
 * stored preferences, field errors, dialogs, sent SMS and the next activity started. Preferences
 * are read and written through the same "onexmobile" file the screens use.
 */
package com.misavio.mobiletracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.telephony.SmsManager;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSmsManager;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
	/**
	 * One application object serves the helpers that touch preferences and the started-activity
	 * queue.
	 */
	private final Application app = RuntimeEnvironment.getApplication();

	@Test
	public void splashFillsItsBarThenStartsSplashActivity() throws Exception {
		Splash splash = open(Splash.class);
		// The splash bar fills over time, so the test waits and then runs pending looper work
		// before reading it.
		Thread.sleep(1500);
		shadowOf(Looper.getMainLooper()).idle();
		TextProgressBar bar = splash.findViewById(R.id.progressBarWithText);
		assertEquals("loading...", bar.getText());
		assertEquals(100, bar.getProgress());
		assertNext(SplashActivity.class);
	}

	@Test
	public void firstRunGoesToHelpAndLaterOnesToLogin() {
		open(SplashActivity.class);
		assertNext(Help1Activity.class);
		// The first open finds no password and goes to help; once one is stored, the same screen
		// goes to login.
		store("getpwd", "abc");
		open(SplashActivity.class);
		assertNext(LoginActivity.class);
	}

	@Test
	public void helpLeadsToSignUp() {
		Help1Activity help = open(Help1Activity.class);
		click(help, R.id.next1);
		assertNext(NewuserActivity.class);
	}

	@Test
	public void signUpRefusesBadPasswordsThenStoresOneAndAsksForTheContact() {
		NewuserActivity signup = open(NewuserActivity.class);
		// Each refusal covers one rule: empty, 2 letters is under 3, 9 letters is over 8, and
		// "abc" against "abd" fails the match.
		assertRefused(signup, "", "", R.id.enterpwd, "Please enter password");
		assertRefused(signup, "ab", "ab", R.id.enterpwd, "Enter minimum 3 letters");
		assertRefused(signup, "abcdefghi", "abcdefghi", R.id.enterpwd, "Enter only 8 letters");
		assertRefused(signup, "abc", "abd", R.id.reenterpwd, "Please enter same password");
		// None of the refusals stored anything.
		assertNull(stored("getpwd"));
		type(signup, R.id.enterpwd, "abc");
		type(signup, R.id.reenterpwd, "abc");
		click(signup, R.id.setbtn1);
		assertEquals("abc", stored("getpwd"));
		assertEquals("Signup Completed", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
		clickOk();
		assertNext(ContactActivity.class);
	}

	@Test
	public void contactNumberIsStoredThenOptionsFollow() {
		ContactActivity contact = open(ContactActivity.class);
		click(contact, R.id.savemob1);
		assertEquals("Please enter mobile number", error(contact, R.id.mob1));
		// A null next activity shows that the empty number did not move on.
		assertNull(shadowOf(app).getNextStartedActivity());
		type(contact, R.id.mob1, "5551234567");
		click(contact, R.id.savemob1);
		assertEquals("5551234567", stored("mob1Key"));
		assertNext(OptionsActivity.class);
	}

	@Test
	public void loginChecksThePasswordAndOffersRecovery() {
		store("getpwd", "abc");
		LoginActivity login = open(LoginActivity.class);
		type(login, R.id.loginpwd, "abd");
		click(login, R.id.loginhome1);
		assertEquals("Please enter correct password", error(login, R.id.loginpwd));
		assertNull(shadowOf(app).getNextStartedActivity());
		type(login, R.id.loginpwd, "abc");
		click(login, R.id.loginhome1);
		assertNext(OptionsActivity.class);
		// The login screen stays live after starting options, so its other button can still be
		// clicked.
		click(login, R.id.forgothome1);
		assertNext(RecoverypwdActivity.class);
	}

	@Test
	public void optionsLeadToPasswordChangeAndContact() {
		OptionsActivity options = open(OptionsActivity.class);
		click(options, R.id.changepwd);
		assertNext(PasswordChangeActivity.class);
		click(options, R.id.changecontact);
		assertNext(ContactActivity.class);
	}

	@Test
	public void passwordChangeChecksTheOldOneThenStoresTheNew() {
		store("getpwd", "abc");
		PasswordChangeActivity change = open(PasswordChangeActivity.class);
		changePassword(change, "abd", "xyz", "xyz");
		assertEquals("Please enter correct old password", error(change, R.id.edit1));
		changePassword(change, "abc", "abc", "abc");
		// Reusing the old password is refused with this exact message, including its double space,
		// and nothing is stored or shown.
		assertEquals("Old & new  passwords are matched.", error(change, R.id.edit2));
		assertEquals("abc", stored("getpwd"));
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		changePassword(change, "abc", "xyz", "xyz");
		assertEquals("xyz", stored("getpwd"));
		clickOk();
		assertNext(OptionsActivity.class);
	}

	@Test
	public void recoverySendsThePasswordBySmsToTheContact() {
		store("getpwd", "abc");
		store("mob1Key", "5551234567");
		RecoverypwdActivity recovery = open(RecoverypwdActivity.class);
		click(recovery, R.id.smssend);
		// The test expects a dialog before the SMS is sent and another after it, each closed with
		// its positive button.
		clickOk();
		ShadowSmsManager.TextSmsParams sms = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
		assertEquals("5551234567", sms.getDestinationAddress());
		assertEquals("Your password for Mobile Tracker : abc", sms.getText());
		clickOk();
		assertNext(LoginActivity.class);
	}

	@Test
	public void recoveryWithoutAContactSaysSo() {
		store("getpwd", "abc");
		RecoverypwdActivity recovery = open(RecoverypwdActivity.class);
		click(recovery, R.id.smssend);
		clickOk();
		// Without a stored contact the dialog message reports it instead of sending.
		assertEquals("Sorry, No contacts found in your account.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
	}

	private static <T extends Activity> T open(Class<T> screen) {
		// setup() takes the activity through creation, start and resume so its views and listeners
		// are ready.
		return Robolectric.buildActivity(screen).setup().get();
	}

	private void store(String key, String value) {
		// commit() writes at once, so a screen opened afterwards reads the value.
		app.getSharedPreferences("onexmobile", Context.MODE_PRIVATE).edit().putString(key, value).commit();
	}

	private String stored(String key) {
		// A missing key gives null, which is what the assertNull checks rely on.
		return app.getSharedPreferences("onexmobile", Context.MODE_PRIVATE).getString(key, null);
	}

	private void assertNext(Class<? extends Activity> screen) {
		// This takes the next started intent off the queue; if none was started it fails with a
		// NullPointerException instead of an assertion message.
		assertEquals(screen.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
	}

	private static void type(Activity screen, int field, String text) {
		((EditText) screen.findViewById(field)).setText(text);
	}

	private static void click(Activity screen, int button) {
		screen.findViewById(button).performClick();
		// Idling lets dialogs and other work posted by the click finish before anything is
		// checked.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void clickOk() {
		// Clicks the positive button of the most recent dialog, so the order of dialogs decides
		// which one is answered.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static String error(Activity screen, int field) {
		CharSequence error = ((TextView) screen.findViewById(field)).getError();
		// A field with no error gives null, so a comparison can tell "no error" from an error
		// text.
		return error == null ? null : error.toString();
	}

	private static void assertRefused(NewuserActivity signup, String password, String again, int field, String error) {
		// Both password fields are set before each click, so an earlier attempt leaves no text
		// behind.
		type(signup, R.id.enterpwd, password);
		type(signup, R.id.reenterpwd, again);
		click(signup, R.id.setbtn1);
		assertEquals(error, error(signup, field));
	}

	private static void changePassword(PasswordChangeActivity change, String old, String password, String again) {
		// Fills the old, new and repeated password fields in that order, then clicks save.
		type(change, R.id.edit1, old);
		type(change, R.id.edit2, password);
		type(change, R.id.edit3, again);
		click(change, R.id.setbuttonchangepwd);
	}
}
