/*
 * Runs an interactive screen about sources of waste: the background zooms in and an intro clip
 * plays, then four labelled buttons pop in, and tapping one opens a shared information panel
 * filled with that source's images, heading, pollutants and effects text, plus its own narration.
 * Touches are ignored until a narration clip has finished, because the completion listener in
 * playAudio is the only place that sets Active. Four flags lock every button while the panel is
 * open, and tapping the panel clears them and hides it. All audio goes through setAudioHandler,
 * which cancels any pending or playing clip before queueing the next, and a destroy listener
 * cancels timers and audio.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l18.t02.sc01;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends RelativeLayout implements View.OnTouchListener {
	public Context context;
	public RelativeLayout rootContainer,backgroundImage,information;
	public LayoutInflater mInflater;
	public AlphaAnimation alpha, alpha2;
	public RelativeLayout indicator;
	public ImageView headingImage,backinformationImage;
	public TextView effectsHeading,pollutantsHeading,effects,pollutants,heading,houseWaste,farmingWaste,bathWaste,industryWaste;
	/**
	 * Each of ind, bath, farm and house blocks taps on its own button while true. All four are set
	 * and cleared together, so any open panel locks every button. inform is false while a panel is
	 * open and becomes true once hideinformation has run. Active starts false and gates every
	 * touch.
	 */
	public boolean  ind,bath,farm,house,inform,Active,hide;
	public Animation rightin;
	public Animation rightout;
	public Animation leftin;
	public Animation leftout;
	/**
	 * Used by setAudioHandler for the delayed narration; it is created with the view, so it posts
	 * to the looper of the thread that builds the view.
	 */
	public  Handler  handler = new Handler();
	public  Thread thread = null;
	public Runnable audioThread = null;
	public TranslateAnimation transAnim;
	public TranslateAnimation transRight;
	public TranslateAnimation transLeft;
	public AnimationSet animationSet;
	public  int index = 1;
	/**
	 * Schedules the button pop-ins; the destroy listener clears all its messages and then nulls
	 * it.
	 */
	public  Handler handlerLeft;

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	public CustomView(Context context) {
		super(context);
		this.context=context;

		mInflater= (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout)mInflater.inflate 
				(R.layout.cbse_g08_s02_l18_t02_sc01,null);
		addView(rootContainer);

		// The intro clip starts 800 ms from now, and its completion is what first lets touches
		// through.
		setAudioHandler("cbse_g08_s02_l18_t02_f01");

		backgroundImage= (RelativeLayout)rootContainer.findViewById(R.id.backgroundImage);
		information= (RelativeLayout)rootContainer.findViewById(R.id.information);
		houseWaste= (TextView)rootContainer.findViewById(R.id.houseWaste);
		industryWaste= (TextView)rootContainer.findViewById(R.id.indWaste);
		bathWaste= (TextView)rootContainer.findViewById(R.id.bathingWaste);
		farmingWaste= (TextView)rootContainer.findViewById(R.id.farmingWaste);
		heading= (TextView)rootContainer.findViewById(R.id.heading);
		effects= (TextView)rootContainer.findViewById(R.id.effectsDetail);
		pollutants= (TextView)rootContainer.findViewById(R.id.pollutantDetails);
		effectsHeading= (TextView)rootContainer.findViewById(R.id.effects);
		pollutantsHeading= (TextView)rootContainer.findViewById(R.id.pollutant);
		backinformationImage= (ImageView)rootContainer.findViewById(R.id.backinformationImage);
		headingImage= (ImageView)rootContainer.findViewById(R.id.headingImage);
	
		//Loading all Images which is required at first
		ResourceUtil.setBackgroundCompat(houseWaste, new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t2_01_06")));
		ResourceUtil.setBackgroundCompat(industryWaste, new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t2_01_06")));
		ResourceUtil.setBackgroundCompat(bathWaste, new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t2_01_06")));
		ResourceUtil.setBackgroundCompat(farmingWaste, new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t2_01_06")));
		ResourceUtil.setBackgroundCompat(backgroundImage, new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t2_01_01")));
		
		//Setting Touch Function
		houseWaste.setOnTouchListener(this);
		industryWaste.setOnTouchListener(this);
		bathWaste.setOnTouchListener(this);
		farmingWaste.setOnTouchListener(this);
		information.setOnTouchListener(this);

		//Background Image Animation
		ScaleAnimation scaleBackgroundImg_0 = new ScaleAnimation(1.2f, 1, 1.2f, 1,Animation.RELATIVE_TO_SELF, 0.5f,Animation.RELATIVE_TO_SELF, 0.5f);
		scaleBackgroundImg_0.setDuration(1600);
		backgroundImage.setVisibility(View.VISIBLE);
		backgroundImage.startAnimation(scaleBackgroundImg_0);

		handlerLeft = new Handler();
		//Pop in the waste buttons one after another
		handlerLeft.postDelayed(new Runnable() {
			@Override
			public void run() {
			
				ScaleAnimation scale_0 = new ScaleAnimation(0, 1.2f, 0, 1.2f,Animation.RELATIVE_TO_SELF, 0.5f,Animation.RELATIVE_TO_SELF, 0.5f);
				scale_0.setDuration(200);
				industryWaste.setVisibility(View.VISIBLE);
				industryWaste.startAnimation(scale_0);
			}
		},7000);
		handlerLeft.postDelayed(new Runnable() {
			@Override
			public void run() {
			
				ScaleAnimation scale_0 = new ScaleAnimation(0, 1.2f, 0, 1.2f,Animation.RELATIVE_TO_SELF, 0.5f,Animation.RELATIVE_TO_SELF, 0.5f);
				scale_0.setDuration(200);
				houseWaste.setVisibility(View.VISIBLE);
				houseWaste.startAnimation(scale_0);
			}
		},7300);
		handlerLeft.postDelayed(new Runnable() {
			@Override
			public void run() {
			
				ScaleAnimation scale_0 = new ScaleAnimation(0, 1.2f, 0, 1.2f,Animation.RELATIVE_TO_SELF, 0.5f,Animation.RELATIVE_TO_SELF, 0.5f);
				scale_0.setDuration(200);
				bathWaste.setVisibility(View.VISIBLE);
				bathWaste.startAnimation(scale_0);
			}
		},7600);
		
		handlerLeft.postDelayed(new Runnable() {
			@Override
			public void run() {
			
				ScaleAnimation scale_0 = new ScaleAnimation(0, 1.2f, 0, 1.2f,Animation.RELATIVE_TO_SELF, 0.5f,Animation.RELATIVE_TO_SELF, 0.5f);
				scale_0.setDuration(200);
				farmingWaste.setVisibility(View.VISIBLE);
				farmingWaste.startAnimation(scale_0);
			}
		},7900);
		
		// On teardown, cancels queued narration and every pending pop-in and releases the player,
		// so none of them runs after the screen is gone.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			
			@Override
			public void onScreenDestroy() {
				handler.removeCallbacks(audioThread);
				handlerLeft.removeCallbacksAndMessages(null);
				handlerLeft = null;
				alpha = null;
				alpha2 = null;
				ResourceUtil.releaseMediaPlayer();
				animationSet = null;
				rightin = null;
				rightout = null;
				leftin = null;
				leftout = null;
				transAnim = null;
				transRight = null;
				transLeft = null;
			}
		});
		ResourceUtil.forceGcAndNotify();
	}

	//Shows the information panel and dims the background
	public void backInformation() {
		hide = true;
		backinformationImage.setVisibility(View.VISIBLE);
		headingImage.setVisibility(View.VISIBLE);
		heading.setVisibility(View.VISIBLE);
		pollutants.setVisibility(View.VISIBLE);
		effects.setVisibility(View.VISIBLE);
		pollutantsHeading.setVisibility(View.VISIBLE);
		effectsHeading.setVisibility(View.VISIBLE);
		// Drops the background and all four buttons to 20% opacity so the panel stands out;
		// hideinformation restores them to 1.0.
		backgroundImage.setAlpha(0.2f);
		farmingWaste.setAlpha(0.2f);
		bathWaste.setAlpha(0.2f);
		houseWaste.setAlpha(0.2f);
		industryWaste.setAlpha(0.2f);
		// The panel grows from nothing to 120% in 500 ms, then the listener settles it back to
		// 100% over another 500 ms, giving a one-second pop.
		ScaleAnimation scale=new ScaleAnimation(0,1.2f,0,1.2f,Animation.RELATIVE_TO_SELF, 0.5f,Animation.RELATIVE_TO_SELF, 0.5f);
		information.setVisibility(View.VISIBLE);
		scale.setDuration(500);
		information.startAnimation(scale);
		// The listener is attached after startAnimation but still fires, since the animation only
		// runs on later frames.
		scale.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				ScaleAnimation scale2=new ScaleAnimation(1.2f,1,1.2f,1,Animation.RELATIVE_TO_SELF, 0.5f,Animation.RELATIVE_TO_SELF, 0.5f);
				scale2.setDuration(500);
				information.startAnimation(scale2);
			}
		});
		animationSet = new AnimationSet(true);
		animationSet.addAnimation(scale);
	}

	//Reverse Animation (Hide Animation)
	public void hideinformation() {
		// Does its work only while a panel is open (inform false); repeat calls do nothing until a
		// button opens the panel again.
		if(inform==false)
		{
			// Stops this source's narration, whether it is playing or still queued, before hiding
			// the panel.
			ResourceUtil.releaseMediaPlayer();
			handler.removeCallbacks(audioThread);
			ScaleAnimation scale=new ScaleAnimation(1.2f,0,1.2f,0, Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
			scale.setDuration(800);
			information.startAnimation(scale);
			information.setVisibility(View.INVISIBLE);
			backinformationImage.setVisibility(View.INVISIBLE);
			headingImage.setVisibility(View.INVISIBLE);
			heading.setVisibility(View.INVISIBLE);
			pollutantsHeading.setVisibility(View.INVISIBLE);
			pollutants.setVisibility(View.INVISIBLE);
			effectsHeading.setVisibility(View.INVISIBLE);
			effects.setVisibility(View.INVISIBLE);
			backgroundImage.setAlpha(1.0f);
			farmingWaste.setAlpha(1.0f);
			bathWaste.setAlpha(1.0f);
			houseWaste.setAlpha(1.0f);
			industryWaste.setAlpha(1.0f);
			hide=false;
			inform=true;
		}

	}

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Until the first narration clip completes, Active stays false and every touch is ignored;
		// nothing in this class sets it back to false.
		if(Active)
		
		{
			// Each button case returns early when its flag is set and otherwise breaks, so no case
			// falls through into the next.
			switch (v.getId()) 
			{
			case R.id.houseWaste:
				if(house)
				{
					return false;
				}
				else
				{
				// Opens the panel, queues this source's clip and fills in its images and text; the
				// other three button cases follow the same steps with their own assets.
				backInformation();
				setAudioHandler("cbse_g08_s02_l18_t02_f01c");
				ResourceUtil.setBackgroundCompat(backinformationImage, new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t2_01_05")));
				ResourceUtil.setBackgroundCompat(headingImage, new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t2_01_09")));	
				heading.setText("Household waste");
				pollutants.setText(R.string.householdPollutant);
				effects.setText(R.string.householdEffects);
				// Locks all four buttons until the panel is tapped, and inform false arms
				// hideinformation.
				ind=true;
				bath=true;
				house=true;
				farm=true;
				inform=false;
				break;
			 	}

			case R.id.indWaste:
				if(ind)
				{
					return false;
				}
				else
				{
				setAudioHandler("cbse_g08_s02_l18_t02_f01a");
				backInformation();
				ResourceUtil.setBackgroundCompat(backinformationImage, new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t2_01_02")));
				ResourceUtil.setBackgroundCompat(headingImage, new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t2_01_07")));	
				heading.setText("Industrial waste");
				pollutants.setText(R.string.indPollutant);
				effects.setText(R.string.indEffects);
				ind=true;
				bath=true;
				house=true;
				farm=true;
				inform=false;
				break;
				}
			case R.id.bathingWaste:
				if(bath)
				{
					return false;
				}
				else
				{
				backInformation();
				setAudioHandler("cbse_g08_s02_l18_t02_f01b");
				ResourceUtil.setBackgroundCompat(backinformationImage, new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t2_01_03")));
				ResourceUtil.setBackgroundCompat(headingImage, new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t2_01_08")));	
				heading.setText("Bathing ghat");
				pollutants.setText(R.string.bathPollutant);
				effects.setText(R.string.bathEffects);
				ind=true;
				bath=true;
				house=true;
				farm=true;
				inform=false;
				break;
				}
			case R.id.farmingWaste:
				if(farm)
				{
					return false;
				}
				else
				{
				setAudioHandler("cbse_g08_s02_l18_t02_f01d");
				backInformation();
				ResourceUtil.setBackgroundCompat(backinformationImage, new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t2_01_04")));
				ResourceUtil.setBackgroundCompat(headingImage, new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t2_01_10")));	
				heading.setText("Farming waste");
				pollutants.setText(R.string.farmPollutant);
				effects.setText(R.string.farmEffects);
				ind=true;
				bath=true;
				house=true;
				farm=true;
				inform=false;
				break;
				}
			// Tapping the panel unlocks the buttons and hides it; hideinformation skips its work
			// if the panel is already hidden.
			case R.id.information:
				house=false;
				ind=false;
				bath=false;
				farm=false;
				hideinformation();
				break;
			}
		
		}
		// Always returns false, so the touch is never consumed here.
		return false;
	}	

	/**
	 * Starts the clip as soon as its player is prepared. On completion it releases that player and
	 * sets Active, which is the only place touches become enabled.
	 */
	public void playAudio(final String fileName)
	{
		ResourceUtil.playAudio(fileName,
				new MediaPlayer.OnPreparedListener() {

					@Override
					public void onPrepared(MediaPlayer mediaPlayer) {
						mediaPlayer.start();

					}
				}, new MediaPlayer.OnCompletionListener() {

					@Override
					public void onCompletion(MediaPlayer mp) {
						mp.release();
						Active=true;
					}
				});
	}

	/**
	 * Replaces whatever narration is current: it releases the playing player, cancels the queued
	 * runnable and posts a new one 800 ms out. For example, calling it at 0 ms and again at 300 ms
	 * plays only the second clip, starting at 1100 ms.
	 */
	public void setAudioHandler(final String str){
		ResourceUtil.releaseMediaPlayer();
		handler.removeCallbacks(audioThread);
		audioThread = new Runnable() {
			public void run() {
				playAudio(str);
			}
		};
		handler.postDelayed(audioThread, 800);
	}
}
