/*
 * Robolectric tests of how the app starts and of the home screen. The first test follows the real
 * launch path. It asks the package manager for the launcher intent, builds the activity that
 * intent names, and waits for it to finish. It then checks that the next started intent carries
 * the CLEARSCREEN action and resolves to StartActivity, and prints each button label. The second
 * test clicks each home button in turn, checks that the started intent resolves to the matching
 * mode and that the mode builds without finishing.
 */
package com.norbera.lie.detector.test.checker.prank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

	@Test
	@SuppressWarnings("unchecked")
	public void launcherEntryRunsSplashIntoHome() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		PackageManager pm = app.getPackageManager();
		Intent launch = pm.getLaunchIntentForPackage(app.getPackageName());
		// The entry class is read from the manifest's launcher intent, so the test builds whatever
		// activity the launcher would open.
		Class<? extends Activity> entry = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
		Activity splash = Robolectric.buildActivity(entry, launch).setup().get();

		// The splash finishes right after it starts CLEARSCREEN, so waiting for the finish waits for both.
		for (int waited = 0; !splash.isFinishing() && waited < 6000; waited += 100) {
			Thread.sleep(100);
		}
		// The loop ends either on the finish or after 60 sleeps of 100 ms, about six seconds; in
		// the second case this assert fails.
		assertTrue(splash.isFinishing());
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertNotNull("the splash opened nothing", next);
		assertEquals("com.lie.detector.checker.prank.CLEARSCREEN", next.getAction());
		// Resolving through the package manager checks that the manifest routes the action to
		// StartActivity, not only that the splash sent it.
		String home = pm.resolveActivity(next, 0).activityInfo.name;
		assertEquals(StartActivity.class.getName(), home);

		Activity shown = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(home), next).setup().get();
		for (int id : new int[] { R.id.btnQuestions, R.id.btnScan, R.id.btnRecord }) {
			// The labels are only printed; no assertion is made on the text.
			System.out.println("home screen button: " + ((Button) shown.findViewById(id)).getText());
		}
	}

	@Test
	@SuppressWarnings("unchecked")
	public void homeOpensEachMode() {
		Activity home = Robolectric.buildActivity(StartActivity.class).setup().get();
		int[] buttons = { R.id.btnQuestions, R.id.btnScan, R.id.btnRecord };
		Class<?>[] modes = { MainActivity.class, LieScanningActivity.class, CustomizeQuestionActivity.class };
		for (int i = 0; i < buttons.length; i++) {
			home.findViewById(buttons[i]).performClick();
			// getNextStartedActivity removes the intent it returns, so each round sees only the
			// intent its own click started.
			Intent opened = shadowOf(home).getNextStartedActivity();
			assertEquals(modes[i].getName(), home.getPackageManager().resolveActivity(opened, 0).activityInfo.name);
			Activity mode = Robolectric.buildActivity((Class<? extends Activity>) modes[i], opened).setup().get();
			assertFalse(mode.isFinishing());
		}
	}
}
