/*
 * Builds an interactive screen from an inflated layout where two buttons alternate between a
 * heating and a cooling state. The heat button stays disabled until the narration started in the
 * constructor completes. After that, each press disables the pressed button and enables the other.
 * Each state fades image[0] and image[1] in opposite directions and swaps the background of
 * image[2]. Heating also staggers in the beakers, the caption and image[3]. onProgressChanged
 * repeats these effects for progress values 0 and 1, and a screen destroy listener ties cleanup of
 * the views and media player to the screen ending.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l01.t01.sc01;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import app.quiz.assessment.AnimationHelper;
import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout implements
		SeekBar.OnSeekBarChangeListener, View.OnClickListener {
	/**
	 * Filled in the constructor from id[i] at each index, so id needs at least as many entries as
	 * image, and its order decides which view each index refers to.
	 */
	public ImageView[] image = new ImageView[4];
	public int id[] = { R.id.ice, R.id.water, R.id.heatCool, R.id.waterParticles };
	public AnimationHelper viewAnimation = new AnimationHelper();
	public RelativeLayout rootContainer;
	public SeekBar seekBar;
	public TextView bottomText;
	public TextView heatClick, coolClick, heatClick1, coolClick1;
	public ImageView beaker1,beaker2;
	public CustomView(Context context) {
		super(context);
		LayoutInflater factory = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) factory.inflate(
				R.layout.cbse_g09_s02_l01_t01_sc01, null);
		// The inflated tree must be attached before the findViewById calls below, since they
		// search this view's children.
		addView(rootContainer); 

		for (int i = 0; i < image.length; i++) {
			image[i] = (ImageView) findViewById(id[i]);
		}
		seekBar = (SeekBar) findViewById(R.id.seekLine);
		bottomText = (TextView) findViewById(R.id.bottomText);
		heatClick = (TextView) findViewById(R.id.heatClick);
		coolClick = (TextView) findViewById(R.id.coolClick);
		heatClick1 = (TextView) findViewById(R.id.heatClick1);
		coolClick1 = (TextView) findViewById(R.id.coolClick1);
		// Alpha 0.4 marks a button as unavailable; the click handlers swap 0.4 and 1 between the
		// two buttons together with their enabled states.
		coolClick1.setAlpha(0.4f);
		RelativeLayout head = (RelativeLayout) findViewById(R.id.header);
		beaker1 = (ImageView) findViewById(R.id.beaker);
		beaker2 = (ImageView) findViewById(R.id.beakerBoil);

		// the heat button is enabled once the narration has finished
		playAudio("cbse_g09_s02_l01_t01_sc01"); 
		
		heatClick1.setBackground(ResourceUtil.createColorStateDrawable("#00adef", "#9a33cc", 6));
		coolClick1.setBackground(ResourceUtil.createColorStateDrawable("#00adef", "#9a33cc", 6));
		
		heatClick1.setOnClickListener(this);
		coolClick1.setOnClickListener(this);
		// Both start disabled; the narration's completion callback enables only heat, so cool
		// becomes usable only after a heat press.
		heatClick1.setEnabled(false);
		coolClick1.setEnabled(false);
		viewAnimation.animateAlphaTranslateDelayed(head, 0f, 1f, 0f, 0f,ResourceUtil.getDpAsPixelX(-100) , 0f, 500, 200, 500, 200);
		// Disposing this view and releasing the shared media player are tied to the screen's
		// destruction rather than to this view's detachment.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			
			@Override
			public void onScreenDestroy() {
				CustomView.this.disposeAll();
				ResourceUtil.releaseMediaPlayer();
				
			}
		});
		ResourceUtil.forceGcAndNotify();
	}
	class DrawView extends View
	{
		public Paint paint = new Paint(); 
		 
		public DrawView(Context context) 
		{ 
			super(context); 
			paint.setColor(Color.parseColor("#4fe7ff")); 
		    paint.setStrokeWidth(2f);
		} 
		  
		@Override 
		public void onDraw(Canvas canvas)
		{ 
		  super.onDraw(canvas);
		  canvas.drawLine(ResourceUtil.getDpAsPixelX(14), ResourceUtil.getDpAsPixelX(17), ResourceUtil.getDpAsPixelX(282), ResourceUtil.getDpAsPixelX(17), paint);
		  // Besides the horizontal line at 17 dp from x 14 to 282 dp, the loop draws two
		  // verticals: at x 15 dp and at 15 + 268 = 283 dp, each running from y 58 to y 2 in raw
		  // pixels.
		  float x = ResourceUtil.getDpAsPixelX(15);
		  for(int i = 0;i<2;i++)
		  {
			  canvas.drawLine(x,58,x,2, paint);
			  x +=ResourceUtil.getDpAsPixelX(268);
		  }

		} 
		
		
		
	}

	
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.heatClick1:
			// Stopping fades still running from a cooling step keeps them from competing with the
			// new ones.
			image[1].clearAnimation();
			image[0].clearAnimation();

			image[0].setVisibility(View.INVISIBLE);
			heatClick1.setEnabled(false);
			coolClick1.setEnabled(true);
			heatClick1.setAlpha(0.4f);
			coolClick1.setAlpha(1f);
			viewAnimation.animateAlphaScale(image[1], 1f, 1f, 0f, 1f, 1, 1,
					0f, 1f, 3000, 200);
			viewAnimation.animateAlphaScale(image[0], 1f, 1f, 1f, 0f, 1, 1,
					1f, 0f, 3000, 200);

			bottomText
					.setText("Ice melts into water which boils into water vapour with increase in temperature.");
			ResourceUtil.setBackgroundCompat(image[2], new BitmapDrawable(
					getResources(), ResourceUtil.getPngBitmap("T1_1_g")));
			// The later numbers in these four calls rise from 3500 to 4000 to 8000, so the beakers
			// crossfade first, then the caption slides in from 100 dp, then image[3] fades in.
			viewAnimation.animateAlphaTranslateDelayed(beaker1, 1f, 0f, 0f, 0f, 0f,0f, 1000, 3500, 1000, 3500);
			viewAnimation.animateAlphaTranslateDelayed(beaker2, 0f, 1f, 0f, 0f, 0f,0f, 1000, 3500, 1000, 3500);
			viewAnimation.animateAlphaTranslateDelayed(bottomText, 0f, 1f, 0f, 0f, ResourceUtil.getDpAsPixelX(100),0f, 1000, 4000, 1000, 4000);
			viewAnimation.animateAlphaTranslateDelayed(image[3], 0f, 1f, 0f, 0f, 0f,0f, 1000, 8000, 1000, 8000);

			// 9500 is larger than every delay passed above, so the caption switches to the
			// molecules text last.
			postThreadDelayed(new Runnable() {
				
				@Override
				public void run() {
					bottomText.setText(" If we zoom inside the water or ice, we find that matter is made up of tiny particles called molecules.");
				}
			}, 9500);
			break;

		case R.id.coolClick1:
			image[1].clearAnimation();
			image[3].clearAnimation();
			// Clearing the animations before hiding bottomText and image[3] stops a pending
			// delayed fade-in from making them visible again.
			bottomText.clearAnimation();
			// The short values 100 and 0 make the beaker swap back almost at once, unlike the
			// delayed swap on heating.
			viewAnimation.animateAlphaTranslateDelayed(beaker2, 1f, 0f, 0f, 0f, 0f,0f, 100, 0, 100, 0);
			viewAnimation.animateAlphaTranslateDelayed(beaker1, 0f, 1f, 0f, 0f, 0f,0f, 100, 0, 100, 0);
			viewAnimation.animateAlphaScale(image[0], 1f, 1f, 0f, 1f, 1, 1,
					0f, 1f, 3000, 200);
			viewAnimation.animateAlphaScale(image[1], 1f, 1f, 1f, 0f, 1, 1,
					1f, 0f, 3000, 200);
			ResourceUtil.setBackgroundCompat(image[2], new BitmapDrawable(
					getResources(), ResourceUtil.getPngBitmap("T1_1_j")));
			bottomText.setVisibility(INVISIBLE);
			image[3].setVisibility(INVISIBLE);
			heatClick1.setAlpha(1f);
			coolClick1.setAlpha(0.4f);
			heatClick1.setEnabled(true);
			coolClick1.setEnabled(false);
			break;
		}

	}

	@Override
	@SuppressLint("NewApi")
	@TargetApi(16)
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		// Reads the bar's own progress instead of the progress argument; any value other than 0 or
		// 1 matches no case and changes nothing.
		int mProgress = seekBar.getProgress();
		switch (mProgress) {
		case 0:
			image[1].clearAnimation();
			image[3].clearAnimation();
			bottomText.clearAnimation();
			viewAnimation.animateAlphaTranslateDelayed(image[0], 0f, 1f, 0f, 0f, 0f,0f, 1500, 200, 1500, 200);
			viewAnimation.animateAlphaTranslateDelayed(image[1], 1f, 0f, 0f, 0f, 0f,0f, 1500, 200, 1500, 200);
			// setBackground requires API 16, which the TargetApi and SuppressLint annotations on
			// this method account for; onClick uses setBackgroundCompat instead.
			image[2].setBackground(new BitmapDrawable(getResources(),
					ResourceUtil.getPngBitmap("T1_1_j")));
			bottomText.setVisibility(INVISIBLE);
			image[3].setVisibility(INVISIBLE);

			break;
		// Repeats the heating effects of onClick but leaves the buttons and beakers as they are,
		// and fades image[3] in with 9500 instead of 8000.
		case 1:
			image[1].clearAnimation();
			image[0].clearAnimation();
			image[0].setVisibility(View.INVISIBLE);

			viewAnimation.animateAlphaScale(image[1], 1f, 1f, 0f, 1f, 1, 1,
					0f, 1f, 3000, 200);
			viewAnimation.animateAlphaScale(image[0], 1f, 1f, 1f, 0f, 1, 1,
					1f, 0f, 3000, 200);


			bottomText
					.setText("Ice melts into water which boils into water vapour with increase in temperature");
			image[2].setBackground(new BitmapDrawable(getResources(),
					ResourceUtil.getPngBitmap("T1_1_g")));

			viewAnimation.animateAlphaTranslateDelayed(bottomText, 0f, 1f, 0f, 0f, ResourceUtil.getDpAsPixelX(100),0f, 1000, 4000, 1000, 4000);
			viewAnimation.animateAlphaTranslateDelayed(image[3], 0f, 1f, 0f, 0f, 0f,0f, 1000, 9500, 1000, 9500);

			postThreadDelayed(new Runnable() {

				@Override
				public void run() {
					bottomText
							.setText("If we zoom inside the water or ice, we find that matter is made up of tiny particles called molecules.");
				}
			}, 9500);
			break;
		}

	}

	/**
	 * Required by OnSeekBarChangeListener; touch start and stop need no action here.
	 */
	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {

	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {

	}

	public void seekBarListner() {
	}
	public void playAudio(String audioName) {
		ResourceUtil.playAudio(audioName, new MediaPlayer.OnCompletionListener() {
			
			@Override
			public void onCompletion(MediaPlayer mp) {
				// Runs when the narration completes; before the first cool press, this is the only
				// place heat becomes enabled.
				heatClick1.setEnabled(true);
				
			}
		});
		
		

	}
}
