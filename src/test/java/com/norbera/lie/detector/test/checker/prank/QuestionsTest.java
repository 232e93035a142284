/*
 * Robolectric tests of the questions screen. Each test drives a freshly built MainActivity by
 * clicks, and result reads which drawable resource is behind ivLieTruth's background. The tests
 * use the activity's questions array and its ran1 field to fix the expected text and the answer.
 */
package com.norbera.lie.detector.test.checker.prank;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QuestionsTest {
	/**
	 * JUnit creates a new instance for each test, so no test sees another test's taps.
	 */
	private final MainActivity screen = Robolectric.buildActivity(MainActivity.class).setup().get();

	private void tap(int id) {
		screen.findViewById(id).performClick();
	}

	private int result() {
		return shadowOf(screen.findViewById(R.id.ivLieTruth).getBackground()).getCreatedFromResId();
	}

	@Test
	public void nextWalksAllTenQuestionsThenWraps() {
		TextView question = screen.findViewById(R.id.tvQuestion);
		// With shown running from 0 to 11, shown % 10 gives 0 to 9 and then 0 and 1, so the last
		// two checks prove that next wraps back after the tenth question.
		for (int shown = 0; shown <= 11; shown++) {
			assertEquals(screen.questions[shown % 10], question.getText().toString());
			tap(R.id.next_btn);
		}
	}

	@Test
	public void onlyTheFirstAnswerPerQuestionPaintsAResult() {
		// nextInt(3) gives 0, so each answer's result is 1: green on YES, red on NO.
		screen.ran1 = new Random() {
			@Override
			public int nextInt(int bound) {
				return 0;
			}
		};
		assertEquals(R.drawable.grey_result, result());
		tap(R.id.ivYes);
		assertEquals(R.drawable.green_result, result());
		tap(R.id.ivNo);
		tap(R.id.ivYes);
		assertEquals(R.drawable.green_result, result());

		tap(R.id.next_btn);
		assertEquals(R.drawable.grey_result, result());
		tap(R.id.ivNo);
		assertEquals(R.drawable.red_result, result());
		tap(R.id.ivYes);
		assertEquals(R.drawable.red_result, result());
	}
}
