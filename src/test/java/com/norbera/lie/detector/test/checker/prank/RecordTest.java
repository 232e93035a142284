/*
 * Robolectric tests of the record screen. recordThenStop clicks ivRecordAnim twice and checks that
 * the button image and both animations switch on and then off. Stopping shows the running
 * animation in ivLieTruth, and the activity's handler later runs resultRunnable to show a lie or
 * truth image. waitFiveSeconds moves the main looper's clock past that delay instead of sleeping.
 * A volume key pressed during the wait sets the result at once and cancels the pending runnable.
 */
package com.norbera.lie.detector.test.checker.prank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.KeyEvent;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RecordTest {
	private final CustomizeQuestionActivity record = Robolectric.buildActivity(CustomizeQuestionActivity.class).setup().get();

	private int background(int id) {
		return shadowOf(record.findViewById(id).getBackground()).getCreatedFromResId();
	}

	private void recordThenStop() {
		record.findViewById(R.id.ivRecordAnim).performClick();
		assertEquals(R.drawable.record_stop, background(R.id.ivRecordAnim));
		assertTrue(record.recordingAnimation.isRunning() && record.lightAnimation.isRunning());
		record.findViewById(R.id.ivRecordAnim).performClick();
		assertEquals(R.drawable.record_start, background(R.id.ivRecordAnim));
		assertFalse(record.recordingAnimation.isRunning() || record.lightAnimation.isRunning());
	}

	private void waitFiveSeconds() {
		// 5100 ms is just past the five seconds the result takes, so the posted runnable has run
		// when this returns.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5100));
	}

	private void press(int keyCode) {
		record.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
	}

	@Test
	public void stopShowsALieOrTruthFiveSecondsLater() {
		// The toast is expected from setup alone, before any click.
		assertTrue(ShadowToast.getTextOfLatestToast().contains("record"));
		recordThenStop();
		assertEquals(R.drawable.final_lietruth_anim, background(R.id.ivLieTruth));
		waitFiveSeconds();
		int result = background(R.id.ivLieTruth);
		assertTrue(result == R.drawable.lie_final || result == R.drawable.truth_final);
		// A second wait must leave the image unchanged, so the result is drawn once and not drawn
		// again.
		waitFiveSeconds();
		assertEquals(result, background(R.id.ivLieTruth));
	}

	@Test
	public void volumeKeysForceTheResultDuringTheWait() {
		int[][] keys = { { KeyEvent.KEYCODE_VOLUME_DOWN, R.drawable.lie_final },
				{ KeyEvent.KEYCODE_VOLUME_UP, R.drawable.truth_final } };
		// Both rounds run on the same activity, so the second round also shows that a new
		// recording works after a forced result.
		for (int[] key : keys) {
			recordThenStop();
			press(key[0]);
			assertEquals(key[1], background(R.id.ivLieTruth));
			// With the runnable removed, the timed result can't overwrite the forced one, which
			// the wait below confirms.
			assertFalse(record.handler.hasCallbacks(record.resultRunnable));
			waitFiveSeconds();
			assertEquals(key[1], background(R.id.ivLieTruth));
		}
	}

	@Test
	public void infoPopupOpensAndItsXClosesIt() {
		record.findViewById(R.id.ivinfo).performClick();
		Dialog info = ShadowDialog.getLatestDialog();
		assertTrue(info.isShowing());
		info.findViewById(R.id.ivCancel).performClick();
		assertFalse(info.isShowing());
	}

	@Test
	public void backGoesHome() {
		press(KeyEvent.KEYCODE_BACK);
		assertTrue(record.isFinishing());
		assertEquals(StartActivity.class.getName(), shadowOf(record).getNextStartedActivity().getComponent().getClassName());
	}
}
