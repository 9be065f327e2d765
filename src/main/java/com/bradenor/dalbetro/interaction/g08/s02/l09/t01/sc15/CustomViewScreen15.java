/*
 * Builds a screen that shows two groups of four picture layouts, each group with a heading and a
 * detail text, revealed by a timed animation script. The constructor inflates and places the
 * views, then posts two runnables on handlerBtn. At 200 ms btnAudio starts the voice-over chain
 * and animOvi, and at 14000 ms btnThread runs animVivi. Every animation is timed by a start offset
 * counted from when its anim method runs. ScreenDestroyHandler also reads the public handler and
 * runnable fields.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l09.t01.sc15;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomViewScreen15 extends RelativeLayout {

	public Context context;
	public String[] audioFileIds ={
			"cbse_g08_s02_l09_t01_sc15_vo1",
			"cbse_g08_s02_l09_t01_sc15_vo2",
	};
	/**
	 * Index of the next voice-over to play. It advances after each completion and is never reset,
	 * so it stays at 2 once both tracks have finished.
	 */
	public int currentTrack = 0;
	public final RelativeLayout rootContainer;
	public AnimationSet positiveEffectSet;
	public TextView oviHeadingTxt,viviHeadingTxt,oviDetailTxt,viviDetailTxt;
	public RelativeLayout  innerLeftLay, innerRightLay;

	public ImageView turtleImg,penguinImg,elephantImg,fishImg,henImg,dogImg,humanImg,frogImg;
	public RelativeLayout turtleLayout,penguinLayout,elephantLayout,fishLayout,henLayout,humanLayout,dogLayout,frogLayout;

	/**
	 * Built without a Looper argument, so it posts to the thread that constructs the screen; both
	 * delays below count from construction.
	 */
	public  Handler handlerBtn = new Handler();
	public Runnable btnThread,btnAudio;

	public RelativeLayout[] oviArray = new RelativeLayout[4];
	public RelativeLayout[] viviArray = new RelativeLayout[4];

	public int i =0 , j =0;
	
	public CustomViewScreen15(Context context) {
		super(context);
		this.context=context;
		LayoutInflater mInflater=(LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) mInflater.inflate(R.layout.cbse_g08_s02_l09_t01_sc15, null);
		addView(rootContainer);

		innerLeftLay = (RelativeLayout) findViewById(R.id.innerLeftLay);
		innerRightLay = (RelativeLayout) findViewById(R.id.innerRightLay);

		viviHeadingTxt =(TextView)findViewById(R.id.ViviparousTxt);
		oviHeadingTxt =(TextView)findViewById(R.id.OviparousTxt);

		viviDetailTxt =(TextView)findViewById(R.id.ViviDetailTxt);
		oviDetailTxt =(TextView)findViewById(R.id.OviDetailTxt);

		viviHeadingTxt.setX(ResourceUtil.getDpAsPixelX(150));
		viviHeadingTxt.setY(ResourceUtil.getPixelsForDpX(0));

		oviHeadingTxt.setX(ResourceUtil.getDpAsPixelX(150));
		oviHeadingTxt.setY(ResourceUtil.getPixelsForDpX(0));

		viviDetailTxt.setX(ResourceUtil.getDpAsPixelX(-120));
		viviDetailTxt.setY(ResourceUtil.getPixelsForDpX(465));

		oviDetailTxt.setX(ResourceUtil.getDpAsPixelX(-40));
		oviDetailTxt.setY(ResourceUtil.getPixelsForDpX(465));

		turtleImg = (ImageView) findViewById(R.id.imgTurtle);
		henImg = (ImageView) findViewById(R.id.imgHen);
		frogImg = (ImageView) findViewById(R.id.imgFrog);
		fishImg = (ImageView) findViewById(R.id.imgfish);

		turtleImg.setImageBitmap(ResourceUtil.getPngBitmap("t1_15_02"));
		henImg.setImageBitmap(ResourceUtil.getPngBitmap("t1_15_03"));
		frogImg.setImageBitmap(ResourceUtil.getPngBitmap("t1_15_07"));

		penguinImg = (ImageView) ViewHelper.setImageAndFindView("t1_15_01",fishImg,this,R.id.imgPenguin);
		elephantImg = (ImageView) findViewById(R.id.imgElephant);
		humanImg = (ImageView) findViewById(R.id.imgHuman);
		dogImg = (ImageView) findViewById(R.id.imgDog);

		penguinImg.setImageBitmap(ResourceUtil.getPngBitmap("t1_15_04"));
		elephantImg.setImageBitmap(ResourceUtil.getPngBitmap("t1_15_08"));
		humanImg.setImageBitmap(ResourceUtil.getPngBitmap("t1_15_10"));

		turtleLayout	= (RelativeLayout) ViewHelper.setImageAndFindView("t1_15_09",dogImg,this,R.id.turtleLayout);
		henLayout	= (RelativeLayout) findViewById(R.id.henLayout);
		frogLayout	= (RelativeLayout) findViewById(R.id.frogLayout);
		fishLayout	= (RelativeLayout) findViewById(R.id.fishLayout);

		penguinLayout	= (RelativeLayout) findViewById(R.id.penguinLayout);
		elephantLayout	= (RelativeLayout) findViewById(R.id.elephantLayout);
		humanLayout	= (RelativeLayout) findViewById(R.id.humanLayout);
		dogLayout	= (RelativeLayout) findViewById(R.id.dogLayout);

		oviArray[0] =turtleLayout;
		oviArray[1] =henLayout;
		oviArray[2] =fishLayout;
		oviArray[3] =frogLayout;

		viviArray[0] =penguinLayout;
		viviArray[1] =elephantLayout;
		viviArray[2] =dogLayout;
		viviArray[3] =humanLayout;

		btnThread = new Runnable() {

			@Override
			public void run() {
				animVivi();
			}
		};
		// animOvi starts at 200 ms and its last fade ends 9000 + 500 ms later, at 9700 ms, well
		// before this 14000 ms post.
		handlerBtn.postDelayed(btnThread,14000);
		ResourceUtil.forceGcAndNotify();
		btnAudio = new Runnable() {

			@Override
			public void run() {
				playAudio();
				animOvi();
			}
		};
		handlerBtn.postDelayed(btnAudio,200);


	}

	/**
	 * Shows the left side, then pops in four layouts one second apart (1000 to 4000 ms), the
	 * heading at 6000 ms and the detail text at 9000 ms.
	 */
	private void animOvi(){

		oviHeadingTxt.setVisibility(View.VISIBLE);
		oviDetailTxt.setVisibility(View.VISIBLE);
		innerLeftLay.setVisibility(View.VISIBLE);

		animatePopOutEffect(turtleLayout,1000);
		animatePopOutEffect(henLayout,2000);
		animatePopOutEffect(frogLayout,3000);
		animatePopOutEffect(fishLayout,4000);
		transFadeView(oviHeadingTxt,0,0,0,ResourceUtil.getPixelsForDpX(20),6000,500);
		// Slides up from 50 px below into place while fading in.
		transFadeView(oviDetailTxt,0,0,50,0,9000,500);

	}

	/**
	 * The heading comes first at +2000, the pop-ins at +3000 to +6000 and the detail at +9000, so
	 * the last fade ends 14000 + 9500 = 23500 ms after construction.
	 */
	private void animVivi(){
		viviHeadingTxt.setVisibility(View.VISIBLE);
		viviDetailTxt.setVisibility(View.VISIBLE);
		innerRightLay.setVisibility(View.VISIBLE);

		transFadeView(viviHeadingTxt,0,0,0,ResourceUtil.getPixelsForDpX(20),2000,500);
		animatePopOutEffect(penguinLayout,3000);
		animatePopOutEffect(elephantLayout,4000);
		animatePopOutEffect(humanLayout,5000);
		animatePopOutEffect(dogLayout,6000);
		transFadeView(viviDetailTxt,0,0,50,0,9000,500);

	}

	/**
	 * A 500 ms grow from scale 0 to 1.1 starts at delay and is held after it ends, paired with a
	 * 250 ms shrink from 1 to 0.85. Both pivot on the absolute point (93, 88) in the view's own
	 * pixels.
	 */
	private void animatePopOutEffect(View view, int delay) {
		final ScaleAnimation positiveEffectScale = new ScaleAnimation(0f, 1.1f,
				0f, 1.1f, 93,88);
		positiveEffectScale.setDuration(500);
		positiveEffectScale.setStartOffset(delay);
		positiveEffectScale.setFillAfter(true);



		final ScaleAnimation bounceScale = new ScaleAnimation(1f, .85f, 1f,
				.85f, 93, 88);
		bounceScale.setDuration(250);

		// delay + 500 is when the grow step ends, so for turtleLayout it is 1000 + 500 = 1500 ms;
		// it is passed to createAnimationSet with bounceScale.
		positiveEffectSet = ViewHelper.createAnimationSet(bounceScale, delay+500, true,
				false);
		positiveEffectSet.addAnimation(positiveEffectScale);
		positiveEffectSet.addAnimation(bounceScale);
		view.startAnimation(positiveEffectSet);
	}
	
	/**
	 * Plays audioFileIds[currentTrack]. On completion it releases the player, advances
	 * currentTrack and calls itself until the index reaches the array length, so with two ids it
	 * plays vo1 then vo2 and stops. currentTrack must be below the length when this is called, or
	 * the array access throws.
	 */
	private void playAudio() {
		MediaPlayer.OnCompletionListener onCompletionListener = new MediaPlayer.OnCompletionListener() {
			
			@Override
			public void onCompletion(MediaPlayer mp) {				
				ResourceUtil.releaseMediaPlayer();
				currentTrack++;
				if (currentTrack < audioFileIds.length)
					playAudio();						
			}
		};
		ResourceUtil.playAudio(audioFileIds[currentTrack], onCompletionListener);
	}
	
	/**
	 * Pairs a translation from (startX, startY) to (toX, toY), in pixels offset from the laid-out
	 * position, with a 0 to 1 fade. Both share one offset and duration, so the move and the fade
	 * start and end together.
	 */
	private void transFadeView(View view, int startX, int toX, int startY, int toY,
			int startOffset, int duration) {
		TranslateAnimation trans = new TranslateAnimation(startX, toX, startY,
				toY);
		trans.setDuration(duration);
		trans.setStartOffset(startOffset);

		AlphaAnimation fade = new AlphaAnimation(0.0f, 1.0f);
		fade.setDuration(duration);
		fade.setStartOffset(startOffset);
		ViewHelper.createAnimationSet(false,trans, fade,true, view);
	}
}
