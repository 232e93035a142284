/*
 * Runs a random lie-detector prank screen that shows one of ten fixed questions; a tap on the yes
 * or no image paints the result lamp green or red at random, once per question. Next advances the
 * question index, wraps it after the last question, greys the lamp again and re-arms the answer
 * images through the shared checkStatus flag. A banner ad is built in code at startup and placed
 * into the adLayout container.
 */
package com.norbera.lie.detector.test.checker.prank;

import android.app.Activity;
import android.app.ProgressDialog;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import java.util.Random;

public class MainActivity extends Activity 
{

	TextView tvQuestion;
	/**
	 * Next compares questionIndex against the fixed bound 9, so this array must keep at least ten
	 * entries.
	 */
	String[] questions = new String[] {
			"Have you ever stolen anything ? ",
			"Have you ever told lie ?",
			"Do you bath everyday ?",
			"Do you use deodorant ? ",
			"Have you ever been in love ?",
			"Have you ever been punished ?",
			"Are you beautifull ?",
			"Have you ever cheated ?",
			"Are you friendless ?",
			"Have you ever drunk ?" 	 };
	ImageView iv_LieTruth;
	ImageView ivYES, ivNO, ivImg;
	/**
	 * Index into questions of the question on screen; it stays within 0 to 9 because Next resets
	 * it to 0 once it reaches 9.
	 */
	int questionIndex;
	ImageView next_btn;
	
	RelativeLayout imgLayout;
	/**
	 * Shared by the yes, no and Next handlers: true lets one answer tap draw a result, that tap
	 * sets it false, and only Next sets it true again, so further taps on either answer image
	 * leave the lamp as it is.
	 */
	Boolean checkStatus=true;
	Boolean touch_check=true;
	Boolean check=false;
	
	int count=0;
	int ms=0;
	int count1=0;
	/**
	 * One generator, created in onCreate and reused by both answer handlers.
	 */
	Random ran1;
	/**
	 * Holds the last draw, which is 1, 2 or 3 because both handlers add one to nextInt(3).
	 */
	int result;
	private Boolean myBoolean = true;
	private StartAppAd startAppAd = new StartAppAd(this);

	Button Ok_img;
	Button ok_btn;
	ImageView PrintIcon;
	ImageView ScanLine;
	ImageView info;
	ImageView scanner;
	ImageView thermometer;
	RelativeLayout lieImg_layout;
	SeekBar seek;
	Vibrator vib;
	double checker;
	double counter;

	//----------------banners-----------------------------
	private LinearLayout adLayout;
	private AdView adview;
	private ProgressDialog dialog;
	private MediaPlayer mediaPlayer;
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		// Android requires title removal to be requested before setContentView below, or it
		// throws; the fullscreen flag also hides the status bar.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
		setContentView(R.layout.activity_main);
		
		
		ran1=new Random();
		//-------------------banners ------------------
				
				adview = new AdView(this);
				adview.setAdSize(AdSize.BANNER);
				adview.setAdUnitId(getString(R.string.adMobBanner));

				adLayout = (LinearLayout) findViewById(R.id.adLayout);
				adLayout.addView(adview);
				adview.loadAd(new AdRequest.Builder().build());
		iv_LieTruth = (ImageView) findViewById ( R.id.ivLieTruth );
		next_btn=(ImageView)findViewById(R.id.next_btn);
		tvQuestion = (TextView) findViewById ( R.id.tvQuestion );
		ivYES = (ImageView) findViewById( R.id.ivYes );
		ivNO = (ImageView) findViewById( R.id.ivNo );
		imgLayout=(RelativeLayout)findViewById(R.id.img_layout);
		ivImg = (ImageView) findViewById ( R.id.ivLieImg );
		questionIndex=0;
		// Grey marks the lamp as not yet answered; each answer handler replaces it with red or
		// green.
		iv_LieTruth.setBackgroundResource(R.drawable.grey_result);
		// Next moves questionIndex on before it shows the question.
		tvQuestion.setText(questions[questionIndex]);
		next_btn.setOnClickListener(new View.OnClickListener() 
		{
			
			@Override
			public void onClick(View v) 
			{
				touch_check=true;
				// Re-arms the answer images so that the new question can get exactly one result.
				checkStatus=true;
				// After the tenth question (index 9) the next tap wraps back to question 0.
				if(questionIndex>=9)
				{
					questionIndex=0;
					tvQuestion.setText(questions[questionIndex]);
					iv_LieTruth.setBackgroundResource(R.drawable.grey_result);
				}
				else 
				{
					questionIndex++;
					tvQuestion.setText(questions[questionIndex]);
					iv_LieTruth.setBackgroundResource(R.drawable.grey_result);
				}
				
			}
		});
		ivYES.setOnClickListener(new View.OnClickListener() 
		{
		@Override
		public void onClick(View v) 
		{
			if(checkStatus)
			{
				
				// nextInt(3) returns 0 to 2, so result is 1, 2 or 3; for a yes, 1 and 3 show green
				// and 2 shows red, which makes green come up about two times in three.
				result=ran1.nextInt(3)+1;
				
				if(result==0)
				{
					iv_LieTruth.setBackgroundResource(R.drawable.red_result);
				}
				if(result==1)
				{
					iv_LieTruth.setBackgroundResource(R.drawable.green_result);
				}
				if(result==2)
				{
					iv_LieTruth.setBackgroundResource(R.drawable.red_result);
				}
				if(result==3)
				{
					iv_LieTruth.setBackgroundResource(R.drawable.green_result);
				}
				if(result==4)
				{
					iv_LieTruth.setBackgroundResource(R.drawable.red_result);
				}
			
			// Locks both answer images until Next is tapped.
			checkStatus=false;
			}
			else
			{
			checkStatus=false;	
			}
		}
			});
		
		ivNO.setOnClickListener(new View.OnClickListener() 
		{
			
			@Override
			public void onClick(View v) 
			{
				if(checkStatus)
				{
					
					// Makes the same draw as the yes handler with the colours swapped: 1 and 3
					// show red and 2 shows green, so a no reads as red about two times in three.
					result=ran1.nextInt(3)+1;
					
					if(result==1)
					{
						iv_LieTruth.setBackgroundResource(R.drawable.red_result);
					}
					if(result==2)
					{
						iv_LieTruth.setBackgroundResource(R.drawable.green_result);
					}
					if(result==3)
					{
						iv_LieTruth.setBackgroundResource(R.drawable.red_result);
					}
					if(result==4)
					{
						iv_LieTruth.setBackgroundResource(R.drawable.green_result);
					}
				
				checkStatus=false;
				}
				else
				{
				checkStatus=false;	
				}
				
			}
		});
	
		
		
	}
	


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		// Returning true lets the inflated menu be shown.
		return true;
	}

}
