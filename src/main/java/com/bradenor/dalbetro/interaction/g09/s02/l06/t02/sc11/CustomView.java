/*
 * Shows an animated diagram of a heading, two labeled boxes and connector lines, then plays
 * narration. Once the audio completes, both boxes get a touch listener that consumes their
 * touches. The order in which elements appear is set by the animation calls, and a destroy hook
 * disposes views and releases the media player.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l06.t02.sc11;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.AnimationHelper;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;
import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout implements View.OnTouchListener{
	public RelativeLayout rootContainer;
	public RelativeLayout scroll;
	public RelativeLayout header;
	public AnimationHelper viewAnimation = new AnimationHelper();
	public TextView[] text = new TextView[8];
	/**
	 * Index order matters: 0 and 1 are the two boxes that enableClick wires, 2 to 4 are the left
	 * lines and arrow, and 5 to 7 are the right ones.
	 */
	public int[] textId = new int[]{R.id.nerveClick,R.id.neurolgiaClick,R.id.leftLine,R.id.leftLine2,R.id.leftLineArrow,R.id.rightLine,R.id.rightLine2,R.id.rightLineArrow};

	public CustomView(Context context) {
		super(context);

		LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) li.inflate(R.layout.cbse_g09_s02_l06_t01_sc16, null);
		
		this.addView(rootContainer);

		for(int i=0;i<text.length;i++){
			text[i] = (TextView) findViewById(textId[i]);
		}

		RelativeLayout heading = (RelativeLayout) findViewById(R.id.epiTissueHeading);
		
		text[0].setBackground(ResourceUtil.createRoundedDrawable("#5d1990",6));
		text[1].setBackground(ResourceUtil.createRoundedDrawable("#3ab54a",6));
		heading.setBackground(ResourceUtil.createColorStateDrawable("#7b2e00","#7b2e00",6));

		ResourceUtil.forceGcAndNotify();
		String s="";
		// The cast needs the Context to be a ScreenBrowseActivity, as ViewGenerator passes; any
		// other Context throws ClassCastException.
		s+=" shared prefs"+((ScreenBrowseActivity)context).appPrefs.toString();
		// The final argument grows from 1000 to 7100 across these calls. The heading comes first,
		// then the left line parts, arrow and first box, then the same on the right ending with
		// the second box.
		viewAnimation.animateAlphaTranslateDelayed(heading, 0f, 1f, 0f, 0f, ResourceUtil.getDpAsPixelX(-100), 0f, 500, 1000, 500, 1000);

		viewAnimation.animateScaleVisible(text[2], 0f, 1f, 1f, 1f, 1f, 0f, 500, 4000);
		viewAnimation.animateScaleVisible(text[3], 1f, 1f, 0f, 1f, 0f, 0f, 500, 4500);
		viewAnimation.animateAlphaTranslateDelayed(text[4], 0f, 1f, 0f, 0f, 0f, 0f, 100, 5000,100, 5000);
		viewAnimation.animateAlphaTranslateDelayed(text[0], 0f, 1f, 0f, 0f, ResourceUtil.getDpAsPixelX(100), 0f, 500, 5100, 500, 5100);
		
		viewAnimation.animateScaleVisible(text[5], 0f, 1f, 1f, 1f, 0f, 0f, 500, 6000);
		viewAnimation.animateScaleVisible(text[6], 1f, 1f, 0f, 1f, 0f, 0f, 500, 6500);
		viewAnimation.animateAlphaTranslateDelayed(text[7], 0f, 1f, 0f, 0f, 0f, 0f, 100, 7000,100, 7000);
		viewAnimation.animateAlphaTranslateDelayed(text[1], 0f, 1f, 0f, 0f, ResourceUtil.getDpAsPixelX(100), 0f, 500, 7100, 500, 7100);

	

		playAudio("cbse_g09_s02_l06_t01_sc16");


		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

			@Override
			public void onScreenDestroy() {

				CustomView.this.disposeAll();
				ResourceUtil.releaseMediaPlayer();

			}
		});
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Returning true consumes every touch on the boxes, so no click or other handler receives
		// them.
		return true;
	
	}
	public void enableClick(){
		text[0].setOnTouchListener(this);
		text[1].setOnTouchListener(this);
	}
	
	/**
	 * Completion attaches the box listeners, so the boxes have none until the narration finishes.
	 */
	public void playAudio(String audioFile){
		ResourceUtil.playAudio(audioFile, new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer poMp) {
				enableClick();
			}
		});
	}
}
