/*
 * Shows the splash layout for about three seconds on a background thread, then starts the next
 * screen by its action string and closes itself.
 */
package com.norbera.lie.detector.test.checker.prank;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

public class Splash extends Activity 
{
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.splash);
		Thread logoTimer = new Thread() 
		{
			@Override
			public void run() 
			{
				try 
				{
					int logoTimer = 0;
					// Sleeps in 100 ms steps, so thirty steps make the 3000 ms wait.
					while (logoTimer < 3000) 
					{

						sleep(100);
						logoTimer = logoTimer + 100;
					}
					startActivity(new Intent("com.lie.detector.checker.prank.CLEARSCREEN"));
				} 
				catch (InterruptedException e) 
				{

					e.printStackTrace();
				} 
				
				finally 
				{
					// Runs even when the sleep is interrupted, so the splash always closes, though
					// the next screen is then not started.
					finish();
				}
			}
		};
		logoTimer.start();
	}

}
