/*
 * Sends each of the three home-screen buttons to its own screen: onCreate makes the activity the
 * click listener for btnQuestions, btnScan and btnRecord, and onClick maps the clicked view's id
 * to MainActivity, LieScanningActivity or CustomizeQuestionActivity.
 */
package com.norbera.lie.detector.test.checker.prank;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * Home screen, opened by the splash's CLEARSCREEN action: one button for each mode.
 */
public class StartActivity extends Activity implements OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.start);
		findViewById(R.id.btnQuestions).setOnClickListener(this);
		findViewById(R.id.btnScan).setOnClickListener(this);
		findViewById(R.id.btnRecord).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// An id outside the three cases starts nothing, and since finish is never called, the home
		// screen stays below each mode it opens.
		switch (v.getId()) {

		case R.id.btnQuestions:
			startActivity(new Intent(this, MainActivity.class));
			break;

		case R.id.btnScan:
			startActivity(new Intent(this, LieScanningActivity.class));
			break;

		case R.id.btnRecord:
			startActivity(new Intent(this, CustomizeQuestionActivity.class));
			break;
		}
	}
}
