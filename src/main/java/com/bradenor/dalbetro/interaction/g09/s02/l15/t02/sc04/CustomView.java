/*
 * Builds an animated screen that reveals a heading, five line views and three labels in a timed
 * sequence, then lets the learner pick one label to move to another state. The constructor
 * inflates the layout, looks up eight text views by id, gives the first three rounded backgrounds,
 * and schedules ViewAnimation calls with rising start offsets. Taps stay off until the narration
 * clip finishes. At that point the completion callback in playAudio calls enableTap, and onTouch
 * then restyles the labels and passes 1, 2 or 3 to ResourceUtil.requestStateW.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l15.t02.sc04;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout implements View.OnTouchListener{
	public RelativeLayout rootContainer;
	public ViewAnimation viewAnimation = new ViewAnimation();
	public TextView[] text = new TextView[8];
	/**
	 * Ids are read into text in this order, so indexes 0 to 2 are the three tappable labels and 3
	 * to 7 are the views animated around them; reordering this array changes what every index
	 * below touches.
	 */
	public int textId[] = { R.id.skeletalClick, R.id.smoothClick,R.id.cardiacClick, R.id.smoothLine, R.id.equatorLine,R.id.skeletalLine,R.id.smoothLine2,R.id.cardiacLine };
	public RelativeLayout header,scroll;
	public boolean first = true;
	
	public CustomView(Context context) {
		super(context);
		rootContainer=(RelativeLayout) ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.cbse_g09_s02_l15_t01_sc08, null);
		addView(rootContainer);
		
		// The lookups run after addView, so they search the inflated layout; both arrays have
		// eight entries, so each id is read.
		for (int i = 0; i < text.length; i++) {
			text[i] = (TextView) findViewById(textId[i]);
		}
		
		RelativeLayout dragLayout = (RelativeLayout)findViewById(R.id.epiTissueHeading);
		
		ResourceUtil.setBackgroundCompat(text[0],
				ResourceUtil.createRoundedDrawable("#111fc0", 6));
		ResourceUtil.setBackgroundCompat(text[1],
				ResourceUtil.createRoundedDrawable("#7b2e00", 6));
		ResourceUtil.setBackgroundCompat(text[2],
				ResourceUtil.createRoundedDrawable("#f56f0c", 6));
		ResourceUtil.setBackgroundCompat(dragLayout,
				ResourceUtil.createColorStateDrawable("#9e003a", "#9e003a", 6));

		// Fades the heading in and slides it vertically from -100 dp, converted to pixels, down to
		// 0, with both parts lasting 500 ms after a 500 ms delay.
		viewAnimation.alphaTrans(dragLayout, 0, 1, 0, 0, ResourceUtil.getDpAsPixelX(-100), 0, 500, 500, 500, 500);
		
		// text[3] and text[4] start together at 1000 ms, and each later call starts 500 ms after
		// the one before, ending with text[2] at 4000 ms.
		viewAnimation.scaleObject(text[3], 1, 1, 0.0f, 0.5f, 0.0f, 0.0f, 500, 1000);
		viewAnimation.scaleObject(text[4], 0, 1, 1.0f, 1.0f, 0.0f, 0.0f, 500, 1000);
		viewAnimation.scaleObject(text[5], 1, 1, 0.0f, 1.0f, 0.0f, 0.0f, 500, 1500);
		viewAnimation.alphaTrans(text[0], 0, 1, 0, 0, 0, 0, 500, 2000, 500, 2000);
		viewAnimation.scaleObject(text[6], 1, 1, 0.0f, 1.0f, 0.0f, 0.0f, 500, 2500);
		viewAnimation.alphaTrans(text[1], 0, 1, 0, 0, 0, 0, 500, 3000, 500, 3000);
		viewAnimation.scaleObject(text[7], 1, 1, 0.0f, 1.0f, 0.0f, 0.0f, 500, 3500);
		viewAnimation.alphaTrans(text[2], 0, 1, 0, 0, 0, 0, 500, 4000, 500, 4000);
		

		// Registered before the audio starts, so leaving the screen at any point disposes the
		// views and releases the media player.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
		playAudio("cbse_g09_s02_l15_1_04_03_55");
		ResourceUtil.forceGcAndNotify();
	}
	
	/**
	 * Only the three label views get this listener; the other five views never receive touch
	 * handling here.
	 */
	public void enableTap(){
		
			text[0].setOnTouchListener(this);
			text[1].setOnTouchListener(this);
			text[2].setOnTouchListener(this);
			
	}
	@Override
	public boolean onTouch(View view, MotionEvent event) {
		Integer temp = 0;
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Pressed feedback is applied to the touched view only.
			ResourceUtil.setBackgroundCompat(view,
					ResourceUtil.createRoundedDrawable("#65b7e7", 6));
			break;
		case MotionEvent.ACTION_UP:
			// On release the touched label is dimmed to 0.4 alpha and all three labels get fresh
			// backgrounds, which replaces the pressed background set on ACTION_DOWN.
			view.setAlpha(0.4f);
			ResourceUtil.setBackgroundCompat(text[0], ResourceUtil.createRoundedDrawable("#0996f0", 6));
			ResourceUtil.setBackgroundCompat(text[1], ResourceUtil.createRoundedDrawable("#471b02", 6));
			ResourceUtil.setBackgroundCompat(text[2], ResourceUtil.createRoundedDrawable("#9a3306", 6));
			
			// Maps the label id to a state number: skeletalClick gives 1, smoothClick 2,
			// cardiacClick 3, and any other id returns before requestStateW. Example: releasing on
			// text[1] sends 2.
			switch (view.getId()) {
			case R.id.skeletalClick:
				temp = 1;
				break;
			case R.id.smoothClick:
				temp = 2;
				break;
			case R.id.cardiacClick:
				temp = 3;
				break;
			default:
				return true;
			}
			ResourceUtil.requestStateW(temp);
			break;
		}
		// Returning true for every action keeps the view receiving the rest of the gesture, so
		// ACTION_UP follows ACTION_DOWN.
		return true;
	}
	
	/**
	 * The completion callback is what turns on the label taps, so the labels ignore touches until
	 * this clip ends.
	 */
	public void playAudio(String audioFilename) {
		ResourceUtil.playAudio(audioFilename, new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer mp) {
				enableTap();
			}
		});
	}
}
