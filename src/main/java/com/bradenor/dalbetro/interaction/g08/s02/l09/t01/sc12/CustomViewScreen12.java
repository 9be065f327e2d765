/*
 * Builds a tap-to-reveal screen with four egg images. The first voice-over plays on construction,
 * and taps are ignored until its completion listener sets touchable. Tapping an egg plays a sound
 * effect, hides that image, shows its second image, fades in its label and increments count. When
 * count reaches four, the second voice-over plays and text cross-fades into text1. The heading
 * text slides upward by a converted 200 dp.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l09.t01.sc12;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomViewScreen12 extends RelativeLayout implements View.OnClickListener {

	public final RelativeLayout rootContainer;
	/**
	 * Holds the application context, not the Activity passed in.
	 */
	public static Context context;
	public TextView text,text1;
	public TextView turtleTxt,ostrichTxt,chickenTxt,snakeTxt;
	public ImageView turtleEggImg, ostrichEggImg,chickenEggImg,snakeEggImg;
	public ImageView turtleEggImg2, ostrichEggImg2,chickenEggImg2,snakeEggImg2;
	
	/**
	 * Number of eggs revealed so far; four means the screen is complete.
	 */
	public int count=0;
	/**
	 * Index 0 plays at construction and index 1 plays when all four eggs are revealed.
	 */
	public  static String [] audioFileIds={
		"cbse_g08_s02_l09_t01_sc12_vo1",
		"cbse_g08_s02_l09_t01_sc12_vo2",
	};
	/**
	 * False until the first voice-over finishes, so early taps do nothing.
	 */
	public  boolean touchable=false;

	public CustomViewScreen12(Context context) {
		super(context);
		
		CustomViewScreen12.context=context.getApplicationContext();
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) inflater.inflate(
				R.layout.cbse_g08_s02_l09_t01_sc12, null);
		addView(rootContainer);
		
		text=(TextView) findViewById(R.id.textView1);
		text1=(TextView) findViewById(R.id.textView2);
		
		turtleTxt=(TextView) findViewById(R.id.txtTurtle);
		ostrichTxt=(TextView) findViewById(R.id.txtOstrich);
		chickenTxt=(TextView) findViewById(R.id.txtChicken);
		snakeTxt=(TextView) findViewById(R.id.txtSnake);
		
		turtleEggImg=(ImageView) findViewById(R.id.TurtleEggImg);
		ostrichEggImg=(ImageView) findViewById(R.id.OstrichEggImg);
		chickenEggImg=(ImageView) findViewById(R.id.ChickenEggImg);
		snakeEggImg=(ImageView) findViewById(R.id.SnakeEggImg);
		
		turtleEggImg2=(ImageView) findViewById(R.id.TurtleEggImg2);
		ostrichEggImg2=(ImageView) findViewById(R.id.OstrichEggImg2);
		chickenEggImg2=(ImageView) findViewById(R.id.ChickenEggImg2);
		snakeEggImg2=(ImageView) findViewById(R.id.SnakeEggImg2);
		
		turtleEggImg.setImageBitmap(ResourceUtil.getPngBitmap("t1_12_01"));
		ostrichEggImg.setImageBitmap(ResourceUtil.getPngBitmap("t1_12_02"));
		chickenEggImg.setImageBitmap(ResourceUtil.getPngBitmap("t1_12_03"));
		snakeEggImg.setImageBitmap(ResourceUtil.getPngBitmap("t1_12_04"));
		
		turtleEggImg2.setImageBitmap(ResourceUtil.getPngBitmap("t1_12_05"));
		ostrichEggImg2.setImageBitmap(ResourceUtil.getPngBitmap("t1_12_06"));
		chickenEggImg2.setImageBitmap(ResourceUtil.getPngBitmap("t1_12_07"));
		snakeEggImg2.setImageBitmap(ResourceUtil.getPngBitmap("t1_12_08"));
		
		turtleEggImg.setOnClickListener(this);
		ostrichEggImg.setOnClickListener(this);
		chickenEggImg.setOnClickListener(this);
		snakeEggImg.setOnClickListener(this);
		
		// Moves text from offset (0, 0) to (0, -200 dp converted) over 500 ms, with 6000 passed to
		// the helper as the start time.
		transFadeView(text, 0, 0, 0, ResourceUtil.getPixelsForDpX(-200), 6000, 500);
		
		ResourceUtil.forceGcAndNotify();

		MediaPlayer.OnCompletionListener cListener = new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer mp) {
				// Enables taps only after the intro audio has played to the end.
				touchable=true;
				
			}
		};
		ResourceUtil.playAudio(audioFileIds[0], cListener);

	}

	

	/**
	 * Plays the track without a completion listener; idx must be 0 or 1.
	 */
	public static void setAudioHandler(final int idx) {
		ResourceUtil.playAudio(audioFileIds[idx]);
	}
	/**
	 * Wraps a single TranslateAnimation in a set built by ViewHelper and starts it on the view.
	 */
	private void transFadeView(View view, int startX, int endX, int startY,
			int endY, int startTime, int animationDuration) {
		TranslateAnimation animate = new TranslateAnimation(startX, endX,
				startY, endY);
		animate.setDuration(animationDuration);
		AnimationSet set = ViewHelper.translateAnimationSet(animate, startTime, false,
				animate);
		// Keeps the view at its end position after the animation, instead of snapping back.
		set.setFillAfter(true);
		view.startAnimation(set);
	}

	

	@Override
	public void onClick(View v) {
		
		if(touchable)
		{
			switch (v.getId()) 
			{
			// Each egg case does the same thing: swap the image pair, fade the matching label from
			// 0 to 1 over 700 ms, and count the reveal.
			case R.id.TurtleEggImg:
			{
			
				ResourceUtil.playSfxSound();
				turtleEggImg.setVisibility(View.GONE);
				turtleEggImg2.setVisibility(View.VISIBLE);
				ObjectAnimator alpha;
				alpha = ObjectAnimator.ofFloat(turtleTxt, "alpha", new float[] {0.0f,1.0f});
				alpha.setDuration(700);
				alpha.start();
				count++;
				break;
			}
			case R.id.OstrichEggImg:
			{
				ResourceUtil.playSfxSound();
				ostrichEggImg.setVisibility(View.GONE);
				ostrichEggImg2.setVisibility(View.VISIBLE);
				ObjectAnimator alpha;
				count++;
				alpha = ObjectAnimator.ofFloat(ostrichTxt, "alpha", new float[] {0.0f,1.0f});
				alpha.setDuration(700);
				alpha.start();
				break;
			}
			case R.id.ChickenEggImg:
			{
				ResourceUtil.playSfxSound();
				chickenEggImg.setVisibility(View.GONE);
				chickenEggImg2.setVisibility(View.VISIBLE);
				count++;
				ObjectAnimator alpha;
				alpha = ObjectAnimator.ofFloat(chickenTxt, "alpha", new float[] {0.0f,1.0f});
				alpha.setDuration(700);
				alpha.start();
				break;
			}
			case R.id.SnakeEggImg:
			{
				ResourceUtil.playSfxSound();
				snakeEggImg.setVisibility(View.GONE);
				snakeEggImg2.setVisibility(View.VISIBLE);
				ObjectAnimator alpha;
				alpha = ObjectAnimator.ofFloat(snakeTxt, "alpha", new float[] {0.0f,1.0f});
				alpha.setDuration(700);
				alpha.start();
				count++;
				break;
			}
			default:
				break;
			}
		}
		// Checked after the switch, so it fires on the click that brings count to four.
		if(count>=4)
		{
			playAssociatedComponents(1);
			ViewHelper.playFloatWithDuration(text, "alpha", new float[] {1.0f,0.0f}, 1000);
			ViewHelper.playFloatWithDuration(text1, "alpha", new float[] {0f,1f}, 1000);
		}
	}
	
	/**
	 * Maps 0 and 1 to the two voice-over tracks; any other value plays nothing.
	 */
	public void playAssociatedComponents(final int screenPlayCtr) {
		switch (screenPlayCtr) {
		case 0:
			setAudioHandler(0);
			break;
		case 1:
			setAudioHandler(1);
			break;
		}
	}
}
