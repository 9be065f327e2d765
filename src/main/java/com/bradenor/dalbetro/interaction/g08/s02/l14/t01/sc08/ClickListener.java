/*
 * Runs a touch-driven demo on four cover views, image[10] to image[13]. Releasing a cover resets
 * the shared scene and runs that cover's scenario, which changes the panel, compass needle,
 * bubbles and circuit picture. It then plays that cover's narration. All changes go through the
 * image array that CustomView fills, where each index has a fixed role, and through one
 * ViewAnimation helper. Every scenario starts with msView.disposeAll() and clearAnimation(), so
 * switching covers always begins from the same cover state. The first scenario to run, whichever
 * it is, also slides in the table and side texts once, tracked by the first field.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l14.t01.sc08;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class ClickListener implements View.OnTouchListener
{
	public ViewAnimation viewAnimation = new ViewAnimation();

	public RelativeLayout[] relative;
	public TextView[] text;
	/**
	 * Same array CustomView filled, in its imageId order: 0–7 and 19–26 are the two bubble groups,
	 * 8 and 18 the circuit images, 9 the compass needle, 10–13 the touchable covers and 14–17 the
	 * panels shown under each cover.
	 */
	public ImageView[] image;
	public LinearLayout table;
	public Drawable[] drawable;
	public Context mContext;
	public DisposableRelativeLayout msView;
	
	/**
	 * Holds 1 until any scenario runs, then 2, so the one-time slide-in of the table and texts
	 * plays only once.
	 */
	public int first=1;

	public ClickListener(DisposableRelativeLayout msView,
							RelativeLayout[] relative,
							TextView[] text, 
							ImageView[] image,
							LinearLayout table,
							Drawable[] drawable,
							Context context)
	{
		this.mContext = context;
		this.msView = msView;
		this.relative = relative;
		this.image = image;
		this.text = text;
		this.table = table;
		this.drawable = drawable;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) 
	{

		// Returning true for every action keeps this view as the touch target, so ACTION_UP is
		// delivered after ACTION_DOWN; other actions change nothing here.
		switch (event.getAction()) 
		{

			case MotionEvent.ACTION_DOWN:
			{
				// Press feedback: the cover is dimmed to 60% and tinted.
				v.setAlpha(0.6f);
				v.setBackgroundColor(Color.parseColor("#67b9e8"));
				break;
			}
			// On release, the cover ids pick a scenario; any other view only gets the highlight
			// below.
			case MotionEvent.ACTION_UP:
			{
				switch (v.getId()) 
				{
					
					case R.id.sulphuricCover:
					{
						// Near-zero alpha rather than INVISIBLE keeps the cover drawn and able to
						// receive touches.
						v.setAlpha(0.002f);
						ResourceUtil.playSfxSound();
						// The scenario must run before the listener is removed, because its
						// clearAnimation() reattaches this listener to all four covers; the null
						// that follows leaves only the pressed cover inert until another cover is
						// chosen.
						sulphuricVideo();
						ResourceUtil.playAudio("cbse_g08_s02_l14_t01_f08a");
						
						image[10].setOnTouchListener(null);
						break;
					}
					
					case R.id.waterCover:
					{
						v.setAlpha(0.002f);
						ResourceUtil.playSfxSound();
						waterVideo();
						ResourceUtil.playAudio("cbse_g08_s02_l14_t01_f08b");
						
						image[11].setOnTouchListener(null);
						break;
					}
					
					case R.id.sodiumCover:
					{
						v.setAlpha(0.002f);
						ResourceUtil.playSfxSound();
						sodiumVideo();
						ResourceUtil.playAudio("cbse_g08_s02_l14_t01_f08c");
						
						image[12].setOnTouchListener(null);
						break;
					}
					
					case R.id.copperCover:
					{
						ResourceUtil.playSfxSound();
						copperVideo();
						ResourceUtil.playAudio("cbse_g08_s02_l14_t01_f08d");
						
						image[13].setOnTouchListener(null);
						break;
					}
					
				}
				// The released view keeps the pressed highlight
				v.setAlpha(0.6f);
				v.setBackgroundColor(Color.parseColor("#67b9e8"));
				break;
			}
		}
		return true;
	}

	/**
	 * Resets all four covers to near-invisible, stops their animations, makes all four touchable
	 * again and hides the four panels 14–17, so only the next scenario's panel shows.
	 */
	private void clearAnimation() 
	{
		
		image[10].setAlpha(0.002f);
		image[11].setAlpha(0.002f);
		image[12].setAlpha(0.002f);
		image[13].setAlpha(0.002f);
		
		image[10].clearAnimation();
		image[11].clearAnimation();
		image[12].clearAnimation();
		image[13].clearAnimation();
		
		image[10].setOnTouchListener(this);
		image[11].setOnTouchListener(this);
		image[12].setOnTouchListener(this);
		image[13].setOnTouchListener(this);
	
		image[14].setVisibility(View.INVISIBLE);
		image[15].setVisibility(View.INVISIBLE);
		image[16].setVisibility(View.INVISIBLE);
		image[17].setVisibility(View.INVISIBLE);
	
	}
	/**
	 * Stops the first bubble group, starts a 100 ms fade from 1 to 0 with visibility code 2, then
	 * marks each view INVISIBLE.
	 */
	private void clearBubbles() 
	{
		
		image[0].clearAnimation();
		image[1].clearAnimation();
		image[2].clearAnimation();
		image[3].clearAnimation();
		image[4].clearAnimation();
		image[5].clearAnimation();
		image[6].clearAnimation();
		image[7].clearAnimation();
		
		
		viewAnimation.alphaanimation(image[0], 100, 1.0f, 0.0f, 2, 0);
		viewAnimation.alphaanimation(image[1], 100, 1.0f, 0.0f, 2, 0);
		viewAnimation.alphaanimation(image[2], 100, 1.0f, 0.0f, 2, 0);
		viewAnimation.alphaanimation(image[3], 100, 1.0f, 0.0f, 2, 0);
		viewAnimation.alphaanimation(image[4], 100, 1.0f, 0.0f, 2, 0);
		viewAnimation.alphaanimation(image[5], 100, 1.0f, 0.0f, 2, 0);
		viewAnimation.alphaanimation(image[6], 100, 1.0f, 0.0f, 2, 0);
		viewAnimation.alphaanimation(image[7], 100, 1.0f, 0.0f, 2, 0);
		
		image[0].setVisibility(View.INVISIBLE);
		image[1].setVisibility(View.INVISIBLE);
		image[2].setVisibility(View.INVISIBLE);
		image[3].setVisibility(View.INVISIBLE);
		image[4].setVisibility(View.INVISIBLE);
		image[5].setVisibility(View.INVISIBLE);
		image[6].setVisibility(View.INVISIBLE);
		image[7].setVisibility(View.INVISIBLE);
	}

	/**
	 * Starts the looping bubble effect on group 0–7; fade durations of 300–500 ms and start
	 * offsets of 50–530 ms stagger the bubbles.
	 */
	public void bubblesNegative() 
	{
		viewAnimation.bubbleAnimation(image[0], 400, 50, 1);
		viewAnimation.bubbleAnimation(image[1], 300, 50, 1);
		viewAnimation.bubbleAnimation(image[2], 500, 50, 1);
		viewAnimation.bubbleAnimation(image[3], 360, 400, 1);
		viewAnimation.bubbleAnimation(image[4], 320, 350, 1);
		viewAnimation.bubbleAnimation(image[5], 480, 530, 1);
		viewAnimation.bubbleAnimation(image[6], 300, 50, 1);
		viewAnimation.bubbleAnimation(image[7], 480, 400, 1);
		
	}

	/**
	 * Uses the same timings as bubblesNegative on group 19–26, so the two groups pulse in step
	 * when started together.
	 */
	public void bubblesPositive() 
	{
		viewAnimation.bubbleAnimation(image[19], 400, 50, 1);
		viewAnimation.bubbleAnimation(image[20], 300, 50, 1);
		viewAnimation.bubbleAnimation(image[21], 500, 50, 1);
		viewAnimation.bubbleAnimation(image[22], 360, 400, 1);
		viewAnimation.bubbleAnimation(image[23], 320, 350, 1);
		viewAnimation.bubbleAnimation(image[24], 480, 530, 1);
		viewAnimation.bubbleAnimation(image[25], 300, 50, 1);
		viewAnimation.bubbleAnimation(image[26], 480, 400, 1);
	}

	/**
	 * Shows panel 14, the circuit and the needle, swings the needle to 40 degrees and runs both
	 * bubble groups; image[18] is hidden in case a copper run revealed it.
	 */
	private void sulphuricVideo() 
	{
		msView.disposeAll();
		clearAnimation();
		
		image[14].setVisibility(View.VISIBLE);
		image[8].setVisibility(View.VISIBLE);
		image[14].setBackgroundColor(Color.parseColor("#000000"));
		image[18].clearAnimation();
		image[9].setVisibility(View.VISIBLE);
		image[18].setVisibility(View.INVISIBLE);
		
		arrowComapssDirection(1);
		
		// Alpha is set back to 1 because the other scenarios zero it; the bubble fades multiply
		// with this view alpha.
		for (int i = 0; i < 8; i++) 
		{
			image[i].setAlpha(1);
		}
		for (int i = 19; i < 27; i++) 
		{
			image[i].setAlpha(1);
		}
		
		bubblesNegative();
		bubblesPositive();

		// One-time intro: slides the table 240 dp right, brings text[0] in from 500 px to the
		// right and text[1] from 200 px to the left over 800 ms, and fades the circuit in over 1.5
		// s. The same block sits in every scenario, so whichever runs first plays it.
		if(first==1){
			first=2;	
				viewAnimation.Translate(table);
			viewAnimation.alphaTrans(text[0], 1, 1, 500, 0, 0, 0,
					0, 0, 800, Animation.ABSOLUTE);
			viewAnimation.alphaTrans(text[1], 1, 1, -200, 0, 0, 0,
					0, 0, 800, Animation.ABSOLUTE);
			viewAnimation.alphaanimation(image[8], 1500, 0, 1, 1, 0);
		}

		// drawable[i] is the bitmap loaded from CustomView's string[i]; the circuit shows index 1
		// in this scenario.
		image[8].setBackground(drawable[1]);

	}

	 /**
	  * Rotates the needle image[9] from start to end degrees about its centre in 200 ms. fillAfter
	  * holds the end angle, and tension 6 makes it pull back before start and overshoot end before
	  * settling. Each call begins at start, so a needle left at 40 snaps to 0 first.
	  */
	 private void arrowComapssRotation(int start,int end,boolean direction){
		 
		 RotateAnimation rotate2=new RotateAnimation(start, end, Animation.RELATIVE_TO_SELF, 0.5f,
				 				Animation.RELATIVE_TO_SELF, 0.5f);
		 rotate2.setDuration(200);
		 rotate2.setFillAfter(true);
		 rotate2.setInterpolator(new AnticipateOvershootInterpolator(6));	
		 image[9].startAnimation(rotate2);
		 
	 }

	/**
	 * Shows panel 15 with the needle held at 0 degrees and both bubble groups stopped, hidden and
	 * zeroed, then fades its own cover in over 100 ms.
	 */
	private void waterVideo() 
	{
		msView.disposeAll();
		clearAnimation();
		
		arrowComapssDirection(2);
		
		image[8].setVisibility(View.VISIBLE);
		image[9].setVisibility(View.VISIBLE);
		image[15].setVisibility(View.VISIBLE);
		image[15].setBackgroundColor(Color.parseColor("#000000"));
		image[18].clearAnimation();
		image[18].setVisibility(View.INVISIBLE);
		
		for (int i = 0; i < 8; i++) 
		{
			image[i].clearAnimation();
			image[i].setVisibility(View.INVISIBLE);
			image[i].setAlpha(0);
		}
		for (int i = 19; i < 27; i++) 
		{
			image[i].clearAnimation();
			image[i].setVisibility(View.INVISIBLE);
			image[i].setAlpha(0);
		}

		if(first==1){
			first=2;
			viewAnimation.Translate(table);
			viewAnimation.alphaTrans(text[0], 1, 1, 500, 0, 0, 0,
					0, 0, 800, Animation.ABSOLUTE);
			viewAnimation.alphaTrans(text[1], 1, 1, -200, 0, 0, 0,
					0, 0, 800, Animation.ABSOLUTE);
			viewAnimation.alphaanimation(image[8], 1500, 0, 1, 1, 0);
		}
		
		image[8].setBackground(drawable[1]);
		viewAnimation.alphaanimation(image[11], 100, 0, 1, 1, 0);
	}
	/**
	 * Like the sulphuric scenario, but uses panel 16 and runs only the second bubble group
	 * (19–26); group 0–7 is stopped and zeroed.
	 */
	private void sodiumVideo() 
	{
		msView.disposeAll();
		clearAnimation();
		
		arrowComapssDirection(3);
		image[16].setVisibility(View.VISIBLE);
		image[16].setBackgroundColor(Color.parseColor("#000000"));
		image[18].clearAnimation();
		image[9].setVisibility(View.VISIBLE);
		image[18].setVisibility(View.INVISIBLE);
		image[8].setVisibility(View.VISIBLE);
		for (int i = 0; i < 8; i++) 
		{
			image[i].clearAnimation();
			image[i].setVisibility(View.INVISIBLE);
			image[i].setAlpha(0);
		}
		for (int i = 19; i < 27; i++) 
		{
			image[i].setAlpha(1);
		}
				
		bubblesPositive();
		
		if(first == 1){			
			first = 2;
		
				viewAnimation.Translate(table);
				
				
			viewAnimation.alphaTrans(text[0], 1, 1, 500, 0, 0, 0,
					0, 0, 800, Animation.ABSOLUTE);
			viewAnimation.alphaTrans(text[1], 1, 1, -200, 0, 0, 0,
					0, 0, 800, Animation.ABSOLUTE);
			viewAnimation.alphaanimation(image[8], 1500, 0, 1, 1, 0);
		}

		image[8].setBackground(drawable[1]);
		viewAnimation.alphaanimation(image[12], 100, 0, 1, 1, 0);
	}

	/**
	 * Starts like sodium, with panel 17 and the circuit on drawable[5], then schedules two steps
	 * through msView. At 7 s the circuit switches to drawable[3] and all bubbles stop and hide. At
	 * 14 s image[18] shows drawable[4] and fades in over 2 s while the circuit fades out.
	 */
	private void copperVideo(){
		
		msView.disposeAll();
		clearAnimation();
		
		arrowComapssDirection(4);
		image[17].setVisibility(View.VISIBLE);
		image[9].setVisibility(View.VISIBLE);
		image[17].setBackgroundColor(Color.parseColor("#000000"));
		
		for (int i = 0; i < 8; i++) 
		{
			
			image[i].clearAnimation();
			image[i].setVisibility(View.INVISIBLE);
			image[i].setAlpha(0);
		}
		for (int i = 19; i < 27; i++) 
		{
			image[i].setAlpha(1);
		}
		
		bubblesPositive();
		
		if(first == 1){
			first = 2;
			
			viewAnimation.Translate(table);
			viewAnimation.alphaTrans(text[0], 1, 1, 500, 0, 0, 0,
					0, 0, 800, Animation.ABSOLUTE);
			viewAnimation.alphaTrans(text[1], 1, 1, -200, 0, 0, 0,
					0, 0, 800, Animation.ABSOLUTE);
			viewAnimation.alphaanimation(image[8], 1500, 0, 1, 1, 0);	
		}


		image[8].setBackground(drawable[5]);
		viewAnimation.alphaanimation(image[13], 100, 0, 1, 1, 0);

		image[0].setVisibility(View.INVISIBLE);

		// Both delays are counted from this call, so the second task runs 7 s after the first.
		msView.postThreadDelayed(new Runnable() 
		{
			
			@Override
			public void run() 
			{
				image[8].setBackground(drawable[3]);
				
				for (int i = 0; i < 8; i++) 
				{
					image[i].clearAnimation();
					image[i].setVisibility(View.INVISIBLE);
					image[i].setAlpha(0);
				}
				for (int i = 19; i < 27; i++) 
				{	
					image[i].clearAnimation();
					image[i].setVisibility(View.INVISIBLE);
					image[i].setAlpha(0);
				}
			}
		}, 7000);
		
		msView.postThreadDelayed(new Runnable() 
		{
			
			@Override
			public void run() 
			{
				image[18].setVisibility(View.VISIBLE);
				image[18].setBackground(drawable[4]);
				
				// Visibility code 2 hides the circuit as its fade-out starts; code 1 makes
				// image[18] visible for its fade-in.
				viewAnimation.alphaanimation(image[8], 2000, 1, 0, 2, 0);	
				viewAnimation.alphaanimation(image[18], 2000, 0, 1, 1, 0);	
			}
		}, 14000);
	}	
	
	/**
	 * Resets the covers and panels as at the start of a scenario, without running one.
	 */
	private void copperVideoSec()
	{
		msView.disposeAll();
		clearAnimation();
	}
	
	/**
	 * Maps a scenario number to a needle move: 1, 3 and 4 swing from 0 to 40 degrees, and 2
	 * rotates from 0 to 0, which settles the needle at rest; other numbers do nothing.
	 */
	private void arrowComapssDirection(int direction){
		
		switch (direction) {
		case 1:	
			arrowComapssRotation(0, 40, true);
			break;
			
		case 2:
			arrowComapssRotation(0, 0, false);
			break;
		
		case 3:
			arrowComapssRotation(0, 40, true);
			break;
		
		case 4:
			arrowComapssRotation(0, 40, true);
			break;

		default:
			break;
		}		
	}	
}
