/*
 * Sets up a two-column drag-and-drop sorting screen. The constructor inflates the layout and
 * resolves every view through parallel id arrays. It then passes the resulting view arrays, the
 * answer-store arrays and the click state to one TouchListener. Touch handling is attached to the
 * ten draggable texts only after the intro audio finishes, so nothing can be dragged while it
 * plays. A screen-destroy hook disposes the layout and releases the shared media player.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l04.t02.sc05;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout{
	/**
	 * Ids of the two drop columns; the constructor looks these up as LinearLayouts.
	 */
	public int[] droprelativeId = { R.id.xylem, R.id.phloem};
	/**
	 * Five rows of the bottom tray, looked up into bottomDragLay in the same order.
	 */
	public int[] bottomLayId = { R.id.dragTextLay1,R.id.dragTextLay2 ,R.id.dragTextLay3,R.id.dragTextLay4, R.id.dragTextLay5};	
	
	/**
	 * Five-entry records of the text the learner placed in each column. They are handed to
	 * TouchListener so that later stages can read them back.
	 */
	public String ionicTextStored[] = new String[5],covalentTextStored[]=new String[5];
	/**
	 * Six slot views per column, filled from dropTextMixedId and dropTextInterId index by index.
	 * Each id array must have at least as many entries as its view array.
	 */
	public TextView[] dropTextIonic = new TextView[6],
					   dropTextCovalent = new TextView[6];

	 public RelativeLayout[] bottomDragLay = new RelativeLayout[5];
	
	public RelativeLayout bottomLay;  
	public RelativeLayout rootContainer;
	public int[] dropTextMixedId = { R.id.droptext11,R.id.droptext12 ,R.id.droptext13,R.id.droptext14, R.id.droptext15, R.id.droptext16};
	public int[] dropTextInterId = { R.id.droptext21,R.id.droptext22 ,R.id.droptext23,R.id.droptext24, R.id.droptext25, R.id.droptext26};
	
	/**
	 * Eleven ids: entries 0 to 9 are the draggable statements and entry 10 is the action button
	 * that gets the colour-state background.
	 */
	public int[] dragTextId = { R.id.text1, R.id.text2,R.id.text3,R.id.text4, R.id.text5,R.id.text6, R.id.text7,R.id.text8, R.id.text9,R.id.text10,R.id.wellTryText};
	public TextView[] dragText = new TextView[11];
	public int[] dragTextRightId = {};
	public TouchListener longTouch; 
	/**
	 * Two-step state for the action button, shared by reference with TouchListener.
	 */
	public boolean[] click = {false,false};
	public CustomView(final Context context) {
		super(context);		
		
		final  LayoutInflater mLayoutInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		
		// The layout is inflated without a parent and then added to this view, so findViewById
		// below searches inside it.
		rootContainer = (RelativeLayout) mLayoutInflater .inflate(
				R.layout.cbse_g10_s02_l04_t01_sc06, null);
	
		addView(rootContainer);

		
		LinearLayout[] dropRelative = new LinearLayout[2];
		for (int i = 0; i < dropRelative.length; i++) {
			dropRelative[i] = (LinearLayout) findViewById(droprelativeId[i]);			
		}
		
		bottomLay = (RelativeLayout)findViewById(R.id.dragTextLay);
		for(int k = 0; k < bottomDragLay.length; k++){			
			bottomDragLay[k] = (RelativeLayout)findViewById(bottomLayId[k]);			
		}
		
		for(int k = 0; k < dropTextIonic.length; k++){
			dropTextIonic[k] = (TextView)findViewById(dropTextMixedId[k]);
		}
		
		for(int k = 0; k < dropTextCovalent.length; k++){
			dropTextCovalent[k] = (TextView)findViewById(dropTextInterId[k]);
		}
		
		for(int k = 0; k < dragText.length; k++){
			dragText[k] = (TextView)findViewById(dragTextId[k]);
		}
	
		// Gives the button at index 10 a colour-state drawable built from two colours and a zero
		// corner value.
		ResourceUtil.setBackgroundCompat(dragText[10], ResourceUtil.createColorStateDrawable("#7fd4ff", "#fff59c", 0.0f));
		// Every array is passed by reference, so TouchListener and this view see the same state.
		longTouch = new TouchListener(this,dragText,dropTextIonic,dropTextCovalent,dropRelative,bottomLay,bottomDragLay,click,ionicTextStored,covalentTextStored,context);
		
		// On screen destroy, the views are disposed before the shared media player is released.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener()
		 {


			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
				
			}
		});
	

		// Starting the audio is the only path that enables dragging, through its completion
		// callback below.
		playAudio("cbse_g10_s02_l04_t00_sct2_03");
		ResourceUtil.forceGcAndNotify();
		
		
	}
	
	public void playAudio(String url) {
		ResourceUtil.playAudio(url,new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(final MediaPlayer mp) {
					// Only indices 0 to 9 get the listener, so the button at index 10 never
					// becomes draggable.
					for (int i = 0; i < 10; i++) {
						dragText[i].setOnTouchListener(longTouch);
					}
				}
			
		});
	}
	
	
	/**
	 * Slides the view from fromXDelta to toXDelta after startOffset ms over duration ms, and keeps
	 * it at the end position. Example: (v, 0, 200, 0, 0, 500, 100) waits 100 ms, slides 0→200 over
	 * 500 ms, then returns 200→0 over 400 ms.
	 */
	public void translate(final View view,final float fromXDelta, final float toXDelta,
			final float fromYDelta,final float toYDelta,int duration,int startOffset) {

		final TranslateAnimation translateAnimation = new TranslateAnimation(fromXDelta,toXDelta,
				fromYDelta, toYDelta);
		translateAnimation.setDuration(duration);
		translateAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
		translateAnimation.setStartOffset(startOffset);
		translateAnimation.setFillAfter(true);
		view.startAnimation(translateAnimation);
    /* at the end of one animation it will render another animation */
		
		translateAnimation.setAnimationListener(new Animation.AnimationListener() {

		@Override
			public void onAnimationStart(Animation animation) {
				
			}
		@Override
			public void onAnimationRepeat(Animation animation) {

			}
		@Override
			public void onAnimationEnd(Animation animation) {
				
				// The second leg moves X back to 0 over a fixed 400 ms while replaying the same Y
				// range.
				final TranslateAnimation translateAnimation1 = new TranslateAnimation(toXDelta,0,fromYDelta, toYDelta);
				translateAnimation1.setDuration(400);
				translateAnimation1.setFillAfter(true);
				view.startAnimation(translateAnimation1);
				
			}
		});

	}  
	
}
