/*
 * Runs a fingerprint-scan prank. Holding a finger on the scanner image plays a sound, vibrates,
 * sweeps a scan line and moves a needle. If the scan-line animation ends while the finger is still
 * down, a fake two-second calculation runs and a popup shows a random lie or truth. The touch
 * handlers set check and checkStatus, which onAnimationEnd reads to decide whether to show a
 * result. animate loops every 160 ms on handler, reading roundsLeft, ticksLeft, needleRunning and
 * needleStep. Those fields are set by the touch and animation callbacks. onDestroy ends the loop
 * and releases the player.
 */
package com.norbera.lie.detector.test.checker.prank;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Random;

public class LieScanningActivity extends Activity implements OnClickListener  {
	ImageView scanner, ScanLine, PrintIcon, left_dim, right_dim, thermometer,
			info,ivCancel,ivResult;
	RelativeLayout popup_Layout,truth_lie_layout,center_layout ; 
	SeekBar seek;
	boolean check_Popup = false;
	/**
	 * Record which dim button the current result lit: red for lie, green for truth. Closing the
	 * popup uses them to dim that button again.
	 */
	boolean redBool = false, greenBool = false;
	Boolean checkStatus = true;
	Boolean check = false;
	/**
	 * Needle loop counters: each tick lowers ticksLeft, a negative ticksLeft refills to 20 and
	 * uses up one round, and a negative roundsLeft stops the needle. needleStep rises by 8 per
	 * tick and selects the image.
	 */
	int roundsLeft=0,ticksLeft = 0,needleStep=0,randomResult;
	double counter,checker;
	private MediaPlayer mediaPlayer;
	private Boolean needleRunning = true;
	private Handler handler = new Handler();
	Vibrator vib;
	private ProgressDialog dialog;
	private AdView adview;
	private InterstitialAd interstitial;  
	
	private Boolean touch_check = true;
	private LinearLayout adLayout;
	
	AdRequest adRequest;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.lie_scanning);
		
		interstitial = new InterstitialAd(LieScanningActivity.this);
		interstitial.setAdUnitId(getString(R.string.adMobInters));
		
		adRequest = new AdRequest.Builder().build();
		interstitial.loadAd(adRequest);
	
		adview = new AdView(this);
		adview.setAdSize(AdSize.BANNER);
		adview.setAdUnitId(getString(R.string.adMobBanner));
		adLayout = (LinearLayout) findViewById(R.id.adLayout);
		adLayout.addView(adview);			
		adview.loadAd(new AdRequest.Builder().build());
		
		
		ScanLine = (ImageView) findViewById(R.id.scan_line);
		PrintIcon = (ImageView) findViewById(R.id.print_icon);
		scanner = (ImageView) findViewById(R.id.scanner);
		thermometer = (ImageView) findViewById(R.id.seekbarImg1);
		left_dim = (ImageView) findViewById(R.id.left_dim_btn);
		right_dim = (ImageView) findViewById(R.id.right_dim_btn);

		left_dim.setBackgroundResource(R.drawable.dimbutton);
		right_dim.setBackgroundResource(R.drawable.dimbutton);
		// With roundsLeft and ticksLeft at 0, the first tick refills ticksLeft and leaves
		// roundsLeft at -1, and the second tick stops the needle. On launch the needle therefore
		// shows needle_03 once (16 + 8 = 24) and then waits for a touch.
		needleStep = 16;
		animate();
		
		
		final Animation anim1 = AnimationUtils.loadAnimation(this,
				R.drawable.move_anim);
		anim1.setAnimationListener(new AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
				
				// Restarts the needle sweep. roundsLeft 4 with ticksLeft 0 keeps it running for about
				// 86 ticks of 160 ms, roughly 13.8 s, before needleRunning turns false.
				roundsLeft=4;
				ticksLeft = 0;
				needleRunning = true;
				
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
				Toast.makeText(getApplicationContext(), "Repeat Method",
						Toast.LENGTH_SHORT).show();
				Log.e("Repeat Method","Repeat Method");

				
			}

			@Override
			public void onAnimationEnd(Animation animation) {
		Log.e("Animation End","Animation End");
				
				// The completion listener clears mediaPlayer when the sound ends first.
				if (mediaPlayer != null) mediaPlayer.stop();
				// Press keeps check false and lift sets it true. An end reached with the finger
				// still down therefore turns checkStatus true, while an end caused by lifting
				// early leaves it false and shows no result.
				if (!check) {
					checkStatus = true;

				}
		
				if (checkStatus == true) {

					scanner.setImageResource(R.drawable.box_green);

					Vibrator vib = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
					vib.vibrate(100);
					
					// Each scan that finishes with the finger down runs a new CalculatingTask and
					// opens its own result popup.
					new CalculatingTask().execute();
				}
				
				
				counter = 0;

			}
		});

		scanner.setOnTouchListener(new OnTouchListener() {
			@SuppressLint("ClickableViewAccessibility")
			@Override
			public boolean onTouch(View v, MotionEvent event) {

				 // Returning true keeps the touch stream, so this listener also receives ACTION_UP
				 // for the same press.
				 if(touch_check==true)
					{
				scanner.setImageResource(R.drawable.box_green);
				PrintIcon.setVisibility(View.VISIBLE);

				ScanLine.bringToFront();

				switch (event.getAction()) {

				case MotionEvent.ACTION_DOWN:

					PrintIcon.setImageResource(R.drawable.finger_green);
					playSound(R.raw.sound);
					vib = (Vibrator) getSystemService(VIBRATOR_SERVICE);
					// The pattern starts at once and gives five 500 ms pulses separated by 110 ms
					// pauses, 2940 ms in all. The -1 means it does not repeat.
					vib.vibrate(new long[] { 0, 500, 110, 500, 110, 500, 110,
							500, 110, 500 }, -1);
					
				

					// Starting anim1 calls onAnimationStart, which resets the rounds and restarts
					// the needle.
					ScanLine.startAnimation(anim1);

					check = false;
					checkStatus = false;

					break;

				case MotionEvent.ACTION_UP:
					Log.e("Action up","Action up");

					checkStatus = false;
					if (mediaPlayer != null) mediaPlayer.stop();
					// Pauses only the needle updates. The animate loop keeps reposting itself.
					needleRunning = false;
					
					// Resets the needle so the next press sweeps from needle_01: after n ticks
					// needleStep is 8n, and images change only up to n = 14.
					needleStep=0;

					vib.cancel();
					scanner.setImageResource(R.drawable.box_red);

					PrintIcon.setImageResource(R.drawable.finger_red);
					
						
					if (!checkStatus) {
						check = true;

					}
					scanner.setImageResource(R.drawable.box_red);

					PrintIcon.setImageResource(R.drawable.finger_red);
					

					// Clearing the animation stops the scan line. Because check is already true,
					// the end callback shows no result.
					ScanLine.clearAnimation();
					
					
					
					break;

				default:
					break;

					}
				return true;
				 }
				return false;

			}
		});

	}

	@Override
	public void onClick(View v) {

	}

	// Steps the needle image every 160 ms while scanning is active
	private void animate() {
		
		// Each call posts itself again until onDestroy removes it. needleRunning only pauses the
		// needle updates.
		
		handler.postDelayed(
				
				new Runnable() {  
					
					public void run() {
			    		if (needleRunning)
						{
				ticksLeft--;
				// roundsLeft is checked before the refill, so the tick that takes it to -1 still
				// moves the needle and the next tick stops it.
				if(roundsLeft<0){
					needleRunning = false;
				}
				else
				{
				if(ticksLeft < 0)
				{
					ticksLeft=20;
					roundsLeft--;
					 
					 
				}
				// Steps 8 through 112 map to images rising from 01 to 05, falling to 01, rising to
				// 05 and ending at 04. Higher steps keep the last image. For example, step 40
				// shows needle_05.
				needleStep+=8;
				
					if(needleStep==8)
					{
						thermometer.setImageResource(R.drawable.needle_01);
					}
					else if(needleStep==16)
					{
						thermometer.setImageResource(R.drawable.needle_02);
					}
					else if(needleStep==24)
					{
						thermometer.setImageResource(R.drawable.needle_03);
					}
					else if(needleStep==32)
					{
						thermometer.setImageResource(R.drawable.needle_04);
					}
					else if(needleStep==40)
					{
						thermometer.setImageResource(R.drawable.needle_05);
					}
					else if(needleStep==48)
					{
						thermometer.setImageResource(R.drawable.needle_04);
					}
					else if(needleStep==56)
					{
						thermometer.setImageResource(R.drawable.needle_03);
					}
					else if(needleStep==64)
					{
						thermometer.setImageResource(R.drawable.needle_02);
					}
					else if(needleStep==72)
					{
						thermometer.setImageResource(R.drawable.needle_01);
					}
					else if(needleStep==80)
					{
						thermometer.setImageResource(R.drawable.needle_02);
					}
					else if(needleStep==88)
					{
						thermometer.setImageResource(R.drawable.needle_03);
					}
					else if(needleStep==96)
					{
						thermometer.setImageResource(R.drawable.needle_04);
					}
					else if(needleStep==104)
					{
						thermometer.setImageResource(R.drawable.needle_05);
					}
					else if(needleStep==112)
					{
						thermometer.setImageResource(R.drawable.needle_04);
					}
					
				
				}
						} 
			    		animate();
				}
        }, 160);	
	}
	@Override
	protected void onStart() {
		super.onStart();
		
		  // Runs each time the screen becomes visible, so the scanner and finger always start red.
		  scanner.setImageResource(R.drawable.box_red);
			PrintIcon.setImageResource(R.drawable.finger_red);
	
	}
		 public void playSound(int sound)
		   {
		   	try
			{
				// Releases the previous player before a new one replaces the field, so repeated
				// presses do not leave players open.
				if (mediaPlayer != null) mediaPlayer.release();
				 // create returns a prepared player, so start follows directly. The completion
				 // listener releases it and clears the field; a player stopped early is released
				 // by the next press or onDestroy. Any exception is swallowed and leaves no sound.
				 mediaPlayer = MediaPlayer.create(LieScanningActivity.this, sound);
				
				mediaPlayer.seekTo(0);
				
				mediaPlayer.start();
				
			
				mediaPlayer
				.setOnCompletionListener(new OnCompletionListener() {

					@Override
					public void onCompletion(MediaPlayer mp) {
						mp.stop();
						mp.release();
						mediaPlayer = null;
						
					}
				});
	    
			}
			catch (Exception e)
			{
			}
		
		   
		   }
		 
		 
		 
		@Override
		protected void onDestroy() {
			super.onDestroy();
			// Passing null removes every pending post on handler, including the self-reposting
			// animate runnable, which would otherwise keep running after the screen closes.
			handler.removeCallbacksAndMessages(null);
			if (mediaPlayer != null) mediaPlayer.release();
		}

		@Override
		public void onBackPressed() {
			   super.onBackPressed();
				  
		  }
			
		/**
		 * onPreExecute shows the progress dialog and the interstitial on the UI thread.
		 * doInBackground sleeps 2000 ms off the main thread. onPostExecute returns to the UI
		 * thread, dismisses the progress dialog and builds the result popup.
		 */
		private class CalculatingTask extends AsyncTask<Void, Void, Void> {
			Dialog dialog1;
			
	
			@Override
			protected void onPreExecute() {
				// ProgressDialog.show displays the dialog and stores it in the outer field dialog,
				// which onPostExecute later dismisses.
				dialog = ProgressDialog.show(LieScanningActivity.this, "",
						"Calculating ...", true);
				dialog.show();
			displayInterstitial();

			}
	
			@Override
			protected Void doInBackground(Void... params) {
	
				try {
					Thread.sleep(2000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				return null;
			}
	
			@Override
			protected void onPostExecute(Void result) {
				dialog.dismiss();
	
				dialog1 = new Dialog(LieScanningActivity.this);
				dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog1.setContentView(R.layout.main_dialog);
				dialog1.getWindow().setBackgroundDrawable(
						new ColorDrawable(android.graphics.Color.TRANSPARENT));
			
				ivCancel = (ImageView)dialog1.findViewById(R.id.ivCancel);
				truth_lie_layout = (RelativeLayout)dialog1.findViewById(R.id.truth_lie_layout);
				ivResult = (ImageView)dialog1.findViewById(R.id.ivResult);
				center_layout = (RelativeLayout)dialog1.findViewById(R.id.center_layout);
				 Random ran = new Random(); 
				 // nextInt(2) yields 0 or 1. A 0 shows the lie popup and lights the red button; a
				 // 1 shows the truth popup and lights the green button. The needle is set to
				 // needle_03 in both cases.
				 randomResult = ran.nextInt(2); 
				 if(randomResult == 0)
				 {
					 center_layout.setBackgroundResource(R.drawable.lie_popup);
					 right_dim.setBackgroundResource(R.drawable.redbutton);
					 left_dim.setBackgroundResource(R.drawable.dimbutton);
					 thermometer.setImageResource(R.drawable.needle_03);
					 redBool = true;
					 greenBool = false;
			  		
				 }
				 if(randomResult == 1)
				 {
					 center_layout.setBackgroundResource(R.drawable.truth_popup);
					 left_dim.setBackgroundResource(R.drawable.greenbutton);
					 right_dim.setBackgroundResource(R.drawable.dimbutton);
					 thermometer.setImageResource(R.drawable.needle_03);
					 redBool = false;
					 greenBool = true;
					
			  	 }
				 
				 if(randomResult == 2)
				 {
					 center_layout.setBackgroundResource(R.drawable.lie_popup);
					 right_dim.setBackgroundResource(R.drawable.redbutton);
					 left_dim.setBackgroundResource(R.drawable.dimbutton);
					 thermometer.setImageResource(R.drawable.needle_03);
					 redBool = true;
					 greenBool = false;
			  		
				 }
				 if(randomResult == 3)
				 {
					 center_layout.setBackgroundResource(R.drawable.lie_popup);
					 right_dim.setBackgroundResource(R.drawable.redbutton);
					 left_dim.setBackgroundResource(R.drawable.dimbutton);
					 thermometer.setImageResource(R.drawable.needle_03);
					 redBool = true;
					 greenBool = false;
			  		
				 }
				 if(randomResult == 4)
				 {
					 center_layout.setBackgroundResource(R.drawable.truth_popup);
					 left_dim.setBackgroundResource(R.drawable.greenbutton);
					 right_dim.setBackgroundResource(R.drawable.dimbutton);
					 thermometer.setImageResource(R.drawable.needle_03);
					 redBool = false;
					 greenBool = true;
					
			  	 }
				// Closing through the cancel image dismisses the popup, dims whichever button is
				// lit and clears its flag.
				ivCancel.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						
						dialog1.dismiss();	
						if(redBool)
						{
							right_dim.setBackgroundResource(R.drawable.dimbutton);
							redBool=false;
						}
						if(greenBool)
						{
							left_dim.setBackgroundResource(R.drawable.dimbutton);
							greenBool=false;
						}
						
					}
				});
				dialog1.show();
				check_Popup = true;
				// Covers a back press or an outside touch, which cancel the dialog without the
				// cancel image. The same button reset runs here.
				dialog1.setOnCancelListener(new OnCancelListener() {
					
					@Override
					public void onCancel(DialogInterface dialog) {
							dialog.dismiss();	
							if(redBool)
							{
								right_dim.setBackgroundResource(R.drawable.dimbutton);
								redBool=false;
							}
							if(greenBool)
							{
								left_dim.setBackgroundResource(R.drawable.dimbutton);
								greenBool=false;
							}
						
					}
				});
				}
	
		}
		/**
		 * Shows the interstitial if an ad has loaded; otherwise it requests a new ad before
		 * calling show.
		 */
		public void displayInterstitial() {
	         if (interstitial.isLoaded())
	         {
	        	 interstitial.show();
	        }
	         else
	         {
	        	 Log.e("THis Else", "Not loaded Add");
	        	  adRequest = new AdRequest.Builder().build();
	     		interstitial.loadAd(adRequest);
	      		interstitial.show();
	         }
	     
		
		}

}
