/*
 * Runs a fake recording prank. The record button toggles between recording and stopped; stopping
 * plays a closing animation, and five seconds later a random lie or truth image appears. The field
 * check holds the toggle state. resultRunnable is shared by onClick and onKeyDown: starting a new
 * recording or pressing a volume key removes the pending result so it cannot overwrite the image
 * shown. A banner ad loads in onCreate, the info icon opens a dismissible popup, and the back key
 * returns to StartActivity.
 */
package com.norbera.lie.detector.test.checker.prank;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.Random;

public class CustomizeQuestionActivity extends Activity implements OnClickListener {
	RelativeLayout popup_Layout,center_layout,truth_lie_layout; 
	ImageView ivInfo,ivRecordBtn,ivlietruth2,ivMusicAnim,ivLightAnim,ivCancel,ivTruthLie,ivLieTruth_final; 
	AnimationDrawable recordingAnimation,lightAnimation,lieFinalAnim,truthFinalAnim;
	/**
	 * check is the record toggle: 1 means the next press starts recording, 0 means it stops
	 * recording. randomResult keeps the last draw made by the result runnable.
	 */
	int check = 1,randomResult;
	AdView adview;
	Runnable resultRunnable;
	Dialog dialog1;
	Handler h;
	
	LinearLayout adLayout;
	
	boolean checklie = true;
	boolean checkClick = true;
	/**
	 * Created with the activity on the main thread, so the delayed result runs on the UI thread
	 * and may change views directly.
	 */
	Handler handler = new Handler();
	boolean backpressCheck = false;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.abc);
		
		adview = new AdView(this);
		adview.setAdSize(AdSize.BANNER);
		adview.setAdUnitId(getString(R.string.adMobBanner));
		adLayout = (LinearLayout) findViewById(R.id.adLayout);
		adLayout.addView(adview);	
		
		adview.loadAd(new AdRequest.Builder().build());
		
		ivRecordBtn = (ImageView) findViewById(R.id.ivRecordAnim);
		ivRecordBtn.setBackgroundResource(R.drawable.record_start);
		ivMusicAnim =(ImageView)findViewById(R.id.ivMusicAnim);
		ivLightAnim =(ImageView)findViewById(R.id.ivLightAnim);
		 ivTruthLie =(ImageView)findViewById(R.id.ivLieTruth);
		 ivlietruth2 =(ImageView)findViewById(R.id.ivLieTruth2);
		ivInfo = (ImageView) findViewById(R.id.ivinfo);
		ivInfo.setOnClickListener(this);
		ivMusicAnim.setBackgroundResource(R.drawable.recording_anim);
		// The background has to be set to the animation resource before getBackground can be cast
		// to AnimationDrawable.
		recordingAnimation = (AnimationDrawable) ivMusicAnim.getBackground();
		
		ivLightAnim.setBackgroundResource(R.drawable.light_anim);
		lightAnimation = (AnimationDrawable) ivLightAnim.getBackground();
		
		ivTruthLie.setBackgroundResource(R.drawable.final_lietruth_anim);
		lieFinalAnim =(AnimationDrawable) ivTruthLie.getBackground();
		
		Toast.makeText(CustomizeQuestionActivity.this, "Please record question by pressing record Button ",
				Toast.LENGTH_LONG).show();

		
		ivRecordBtn.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.ivinfo:

		dialog1 = new Dialog(CustomizeQuestionActivity.this);
			dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog1.setContentView(R.layout.info_popup);
			dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
			ivCancel = (ImageView) dialog1.findViewById(R.id.ivCancel);
			ivCancel.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Reads the dialog1 field, so it dismisses the popup built most recently.
					dialog1.dismiss();
					
				}
			});
			 
			dialog1.show();
			break;

		case R.id.ivRecordAnim:
         
			if (check == 1) {
				ivRecordBtn.setBackgroundResource(R.drawable.record_stop);
				recordingAnimation.start(); 
				lightAnimation.start();
				lieFinalAnim.stop();		
				// Drops a result still pending from the previous stop, so it cannot replace the
				// image during the new recording.
				handler.removeCallbacks(resultRunnable);
				
				check = 0;
				
			} else if (check == 0) {
				ivRecordBtn.setBackgroundResource(R.drawable.record_start);
				recordingAnimation.stop();
				lightAnimation.stop();
		
				ivTruthLie.setBackgroundResource(R.drawable.final_lietruth_anim);
				// lieFinalAnim is read again from the view so that later stop calls, in the
				// runnable and in onKeyDown, act on the drawable now shown.
				lieFinalAnim =(AnimationDrawable) ivTruthLie.getBackground();
				lieFinalAnim.start();
				
				// After 5 seconds stop the animation and show a random result
				resultRunnable = new Runnable() {    
					
					public void run() {
						
						lieFinalAnim.stop();
						 Random ran = new Random(); 
						 // nextInt(2) yields 0 or 1: 0 shows the lie image and 1 shows the truth
						 // image.
						 randomResult = ran.nextInt(2); 
						 
						 if(randomResult == 0)
						 ivTruthLie.setBackgroundResource(R.drawable.lie_final);
						 
						 if(randomResult == 1)
							 ivTruthLie.setBackgroundResource(R.drawable.truth_final);
						 if(randomResult == 2)
						 ivTruthLie.setBackgroundResource(R.drawable.lie_final);
						
					}
				};
				
				// For example, start, stop, then start again within 5000 ms: the second start
				// removes this runnable, so no result appears.
				handler.postDelayed(resultRunnable, 5000);
				
				
				check = 1;
			}
		}

	}

	@Override
	public void onBackPressed() {
			
		super.onBackPressed();
		backpressCheck=true;
		
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		// Volume down forces the lie image and volume up the truth image. Each drops a result
		// still pending from resultRunnable, so it cannot replace this image when it fires.
		if(keyCode == KeyEvent.KEYCODE_VOLUME_DOWN)
		{
			handler.removeCallbacks(resultRunnable);
			lieFinalAnim.stop();	
			ivTruthLie.setBackgroundResource(R.drawable.lie_final);
		}
		
		if(keyCode == KeyEvent.KEYCODE_VOLUME_UP)
		{
			handler.removeCallbacks(resultRunnable);
			lieFinalAnim.stop();	
			ivTruthLie.setBackgroundResource(R.drawable.truth_final);
		}
		
		if(keyCode == KeyEvent.KEYCODE_BACK)
		{
			// Back finishes this screen and opens StartActivity instead of using the default back
			// handling.
			Intent i= new Intent(this, StartActivity.class);
			 finish();
			 startActivity(i);
		}
		// Returning true consumes every key, so the volume keys here only switch the result.
		return true;
		
	}
	
	

}
