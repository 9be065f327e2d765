/*
 * Builds a matching screen from a layout and hands all its views to a TouchListener. It inflates
 * the layout and looks up the five bottom tray containers, the eleven texts and the two drop
 * columns with six rows each. The heading and its shadow fade out while an instruction clip plays.
 * Touch handling is attached only when that clip completes, so nothing can be dragged before then.
 * When the screen is destroyed, it disposes its views and releases the media player.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l15.t02.sc01;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout{
	/**
	 * Tray containers, one per item pair. DragListener removes one from bottomLay on each drop,
	 * and restartScreen re-inserts all five at positions 0 to 4.
	 */
	public RelativeLayout[] bottomDragLay = new RelativeLayout[5];
	public RelativeLayout rootContainer;
	public RelativeLayout bottomLay;
	public int[] bottomLayId = new int[]{R.id.dragTextLay1,R.id.dragTextLay2,R.id.dragTextLay3,R.id.dragTextLay4,R.id.dragTextLay5};
	public int[] dragTextRightId = new int[0];
	/**
	 * Eleven ids: indices 0 to 9 are the draggable items. Index 10 is the result text that
	 * DragListener reuses for its Well Done or Try Again message.
	 */
	public int[] dragTextId = new int[]{R.id.text1,R.id.text2,R.id.text3,R.id.text4,R.id.text5,R.id.text6,R.id.text7,R.id.text8,R.id.text9,
			R.id.text10,R.id.wellTryText};
	public TextView[] dragText = new TextView[11];
	public TouchListener longTouch;
	public CustomView(Context context) {
		super(context);
		LayoutInflater mInflater = (LayoutInflater)context.getSystemService(
	            Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) mInflater.inflate(R.layout.cbse_g09_s02_l15_t01_sc06, null);
		addView(rootContainer);
		
		final View heading = findViewById(R.id.heading);
		// The heading and its shadow each get their own animation object with the same timing:
		// fully visible for 1500 ms, then fading to transparent over 500 ms.
		AlphaAnimation fadeAnimation = new AlphaAnimation(1, 0);
		fadeAnimation.setDuration(500);
		fadeAnimation.setStartOffset(1500);
		ViewHelper.setAnimationFillAndStart(fadeAnimation, true, heading, 0, fadeAnimation);  
		
		final View headingshadow = findViewById(R.id.headingshadow);
		AlphaAnimation fadeAnimation2 = new AlphaAnimation(1, 0);
		fadeAnimation2.setDuration(500);
		fadeAnimation2.setStartOffset(1500);
		ViewHelper.setAnimationFillAndStart(fadeAnimation2, true, headingshadow, 0, fadeAnimation2);
		
		LinearLayout[] dropRelative = new LinearLayout[2];
		int[] dropRelativeIds = {R.id.xylem,R.id.phloem};

		TextView[] dropTextMixed = new TextView[6];
		TextView[] dropTextInter = new TextView[6];
		int[] mixedDropIds = {R.id.droptext11,R.id.droptext12,R.id.droptext13,R.id.droptext14,R.id.droptext15,R.id.droptext16};
		int[] interDropIds = {R.id.droptext21,R.id.droptext22,R.id.droptext23,R.id.droptext24,R.id.droptext25,R.id.droptext26};
		
		for(int i=0;i<dropRelative.length;i++) {
			dropRelative[i] =(LinearLayout) findViewById(dropRelativeIds[i]);
		}
		bottomLay = (RelativeLayout) findViewById(R.id.dragTextLay);
		for(int i=0;i<bottomDragLay.length;i++) {
			bottomDragLay[i] = (RelativeLayout) findViewById(bottomLayId[i]);
		}
		
		for(int i=0;i<dropTextMixed.length;i++) {
			dropTextMixed[i] =(TextView) findViewById(mixedDropIds[i]);
		}
			
		for(int i=0;i<dropTextInter.length;i++) {
			dropTextInter[i] =(TextView) findViewById(interDropIds[i]);
		}
		
		for(int i=0;i<dragText.length;i++) {
			dragText[i] = (TextView) findViewById(dragTextId[i]);
		}
		
		// Created before the audio starts because the completion callback in playAudio attaches
		// this same listener instance to the items.
		longTouch = new TouchListener(this, dragText, dropTextMixed, dropTextInter, dropRelative, bottomLay, bottomDragLay, context);
		
		playAudio("cbse_g09_s02_l15_1_04_01_71");
		
		// On teardown the views are disposed and the shared player is released, so audio does not
		// outlive this screen.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			
			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});

		ResourceUtil.forceGcAndNotify();
	}
	
	public void playAudio(String filename) {
		ResourceUtil.playAudio(filename, new MediaPlayer.OnCompletionListener() {
			
			@Override
			public void onCompletion(MediaPlayer mp) {
				// dragging is enabled once the instruction audio has finished
				for(int i=0;i<dragText.length-1;i++) {
					dragText[i].setOnTouchListener(longTouch);
				}
			}
		});
	}
	
	/**
	 * Eases the view from (fromX, fromY) to (toX, toY) after transOffset ms and holds the end
	 * position. Then a fixed 400 ms slide runs from toX back to X 0 over the same Y span. Example:
	 * (v, 0, 200, 0, 50, 300, 100) waits 100 ms and moves 200 px right and 50 px down in 300 ms,
	 * then goes from x 200 to 0 while y again runs 0 to 50.
	 */
	public void translate(final View view, final float fromX, final float toX, final float fromY, final float toY, int transDuration, int transOffset) {
		TranslateAnimation translateAnimation = new TranslateAnimation(fromX,toX,fromY, toY);  
		translateAnimation.setDuration(transDuration);
		translateAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
		translateAnimation.setStartOffset(transOffset);
		translateAnimation.setFillAfter(true);
		view.startAnimation(translateAnimation);
		translateAnimation.setAnimationListener(new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
				
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				TranslateAnimation translateAnimation = new TranslateAnimation(toX, 0, fromY,toY);  
				translateAnimation.setDuration(400);
				translateAnimation.setFillAfter(true);
				view.startAnimation(translateAnimation);
			}
		});
	}
}
