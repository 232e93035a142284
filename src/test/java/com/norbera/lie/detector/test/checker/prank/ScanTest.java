/*
 * Robolectric tests of the scan screen. Holding the scanner plays a sound and vibrates, shows a
 * Calculating progress dialog, and then shows a lie or truth popup that lights one side button.
 * openScan builds the activity for each test, gives the sound resource a length, and collects each
 * MediaPlayer created afterwards so that player() returns the newest. holdToTheEnd drives the
 * whole hold and checks each stage. The tests then close the popup by X or back, lift early,
 * shorten the sound, or leave the screen and check that every player is released and nothing stays
 * scheduled on the main looper.
 */
package com.norbera.lie.detector.test.checker.prank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class ScanTest {
	private ActivityController<LieScanningActivity> controller;
	private LieScanningActivity scan;
	private ImageView scanner;
	private final List<MediaPlayer> players = new ArrayList<>();
	private View left, right;

	@Before
	public void openScan() {
		controller = Robolectric.buildActivity(LieScanningActivity.class).setup();
		scan = controller.get();
		soundLasts(4000);
		// The listener is set after setup, so only players created by later touches are collected;
		// player() fails with an index error if none exists yet.
		ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> players.add(mediaPlayer));
		scanner = scan.findViewById(R.id.scanner);
		left = scan.findViewById(R.id.left_dim_btn);
		right = scan.findViewById(R.id.right_dim_btn);
	}

	/** The host's part: Robolectric plays no file, it is told how long the sound lasts. */
	private void soundLasts(int millis) {
		// The length is keyed by the resource URI of R.raw.sound, so it applies only if the
		// activity opens the sound by that URI. aSoundShorterThanTheScanEndsAndTheLiftStillWorks
		// calls this again to replace the 4000 ms.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + scan.getPackageName() + "/" + R.raw.sound),
				new ShadowMediaPlayer.MediaInfo(millis, 0));
	}

	/** The player that the latest press created. */
	private MediaPlayer player() {
		return players.get(players.size() - 1);
	}

	private void touch(int action) {
		// Time 0 and point (10, 10) are fixed, so DOWN and UP always land on the same spot and
		// only the action differs.
		scanner.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10, 10, 0));
	}

	private static int image(ImageView view) {
		return shadowOf(view.getDrawable()).getCreatedFromResId();
	}

	private static int background(View view) {
		return shadowOf(view.getBackground()).getCreatedFromResId();
	}

	private Vibrator vibrator() {
		return (Vibrator) scan.getSystemService(Context.VIBRATOR_SERVICE);
	}

	private void assertClosedAndDimmed(Dialog result) {
		assertFalse(result.isShowing());
		assertEquals(R.drawable.dimbutton, background(left));
		assertEquals(R.drawable.dimbutton, background(right));
	}

	/** Holds the scanner to the end of the scan and returns the result dialog, checked. */
	private Dialog holdToTheEnd() throws InterruptedException {
		touch(MotionEvent.ACTION_DOWN);
		assertEquals(R.drawable.box_green, image(scanner));
		assertEquals(R.drawable.finger_green, image((ImageView) scan.findViewById(R.id.print_icon)));
		assertTrue(player().isPlaying());
		assertTrue(shadowOf(vibrator()).isVibrating());

		// idle runs the tasks already due without moving the clock, which is enough for the
		// progress dialog to show and the sound to stop.
		shadowOf(Looper.getMainLooper()).idle();
		Dialog progress = ShadowDialog.getLatestDialog();
		assertTrue(progress instanceof ProgressDialog && progress.isShowing());
		assertEquals("Calculating ...", shadowOf((ProgressDialog) progress).getMessage());
		assertFalse(player().isPlaying());

		// The loop sleeps in real time and idles after each sleep, so work that reaches the main
		// looper later can run. It gives up after 50 rounds, about five seconds, and the asserts
		// below then fail.
		for (int waited = 0; ShadowDialog.getLatestDialog() == progress && waited < 5000; waited += 100) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
		Dialog result = ShadowDialog.getLatestDialog();
		assertTrue(result.isShowing());
		assertFalse(progress.isShowing());
		// The result is random, so the branch takes its expectations from the popup shown: lie
		// lights the right button red, truth lights the left one green.
		if (background(result.findViewById(R.id.center_layout)) == R.drawable.lie_popup) {
			assertEquals(R.drawable.redbutton, background(right));
			assertEquals(R.drawable.dimbutton, background(left));
		} else {
			assertEquals(R.drawable.truth_popup, background(result.findViewById(R.id.center_layout)));
			assertEquals(R.drawable.greenbutton, background(left));
			assertEquals(R.drawable.dimbutton, background(right));
		}
		return result;
	}

	@Test
	public void holdToTheEndShowsAResultThatXOrBackDims() throws Exception {
		Dialog result = holdToTheEnd();
		result.findViewById(R.id.ivCancel).performClick();
		assertClosedAndDimmed(result);

		// The finger is still down from the first hold; lifting it first lets the next DOWN start
		// a new scan.
		touch(MotionEvent.ACTION_UP);
		result = holdToTheEnd();
		result.onBackPressed();
		// Idling lets any work the back press posted to the main looper run before the checks.
		shadowOf(Looper.getMainLooper()).idle();
		assertClosedAndDimmed(result);
	}

	@Test
	public void liftingEarlyStopsTheScanWithoutAResult() {
		touch(MotionEvent.ACTION_DOWN);
		touch(MotionEvent.ACTION_UP);
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals(R.drawable.box_red, image(scanner));
		assertEquals(R.drawable.finger_red, image((ImageView) scan.findViewById(R.id.print_icon)));
		assertFalse(player().isPlaying());
		assertFalse(shadowOf(vibrator()).isVibrating());
		// Null means no dialog at all was shown, not even the progress dialog.
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void aSoundShorterThanTheScanEndsAndTheLiftStillWorks() throws Exception {
		soundLasts(2000);
		holdToTheEnd().findViewById(R.id.ivCancel).performClick();
		touch(MotionEvent.ACTION_UP);
		// The sound has already ended at 2000 ms, before the scan, yet lifting still turns the box
		// red.
		assertEquals(R.drawable.box_red, image(scanner));
	}

	@Test
	public void leavingReleasesEveryPlayerAndStopsTheNeedle() {
		touch(MotionEvent.ACTION_DOWN);
		touch(MotionEvent.ACTION_UP);
		touch(MotionEvent.ACTION_DOWN);
		touch(MotionEvent.ACTION_UP);
		scan.onBackPressed();
		// END is the state a MediaPlayer enters on release, so the loop checks that pausing,
		// stopping and destroying released the players from both presses.
		controller.pause().stop().destroy();
		for (MediaPlayer created : players) {
			assertEquals(ShadowMediaPlayer.State.END, shadowOf(created).getState());
		}
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		// After one second of idling, a next task time of zero means nothing is left queued, which
		// shows that the needle's updates have stopped.
		assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
	}
}
