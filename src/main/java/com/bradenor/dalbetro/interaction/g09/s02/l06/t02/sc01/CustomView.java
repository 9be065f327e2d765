/*
 * Inflates a screen layout, reveals a heading, three choice labels and five line views at
 * staggered times, and plays two narration clips one after the other. The three labels become
 * tappable only after the second clip ends. Releasing a touch on one stops the animations, plays a
 * sound and requests screen 1, 2 or 3. counter carries the audio sequence across the completion
 * callbacks, and a screen-destroy listener releases the animations and the media player.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l06.t02.sc01;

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

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout implements View.OnTouchListener{

	public RelativeLayout rootContainer;

	public RelativeLayout scroll, header;
	public AnimationHelper viewAnimation = new AnimationHelper();
	/**
	 * text and textId are parallel, so text[i] is found by textId[i]; indexes 0 to 2 are the
	 * tappable labels that get coloured backgrounds.
	 */
	public TextView[] text = new TextView[8];
	public int textId[] = 
		{R.id.skeletalClick, R.id.smoothClick, R.id.cardiacClick, R.id.smoothLine, R.id.equatorLine, R.id.skeletalLine, R.id.smoothLine2, R.id.cardiacLine};
	
	/**
	 * Counts finished clips: at 0 the second clip is played, at 1 taps are enabled, and later
	 * completions only increment it.
	 */
	public int counter = 0;
	public CustomView(final Context context) {
		super(context);
		LayoutInflater layoutInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) layoutInflater.inflate(
				R.layout.cbse_g09_s02_l06_t01_sc12, null);
	
		addView(rootContainer);
		// These lookups work only after addView, since findViewById searches this layout's
		// children.
		for (int i = 0; i < text.length; i++) {
			text[i] = (TextView) findViewById(textId[i]);
		}
		RelativeLayout header = (RelativeLayout) findViewById(R.id.epiTissueHeading);
		
		text[0].setBackground(ResourceUtil.createRoundedDrawable("#0996f0", 6));
		text[1].setBackground(ResourceUtil.createRoundedDrawable("#471b02", 6));
		text[2].setBackground(ResourceUtil.createRoundedDrawable("#9a3306", 6));
		viewAnimation.animateAlphaTranslateDelayed(header, 0, 1, 0,0, ResourceUtil.getDpAsPixelX(-100), 0, 500, 1000, 500, 1000);
		viewAnimation.animateScaleVisible(text[3], 1, 1, 0,1, 0, 0, 500, 7000);
		viewAnimation.animateScaleVisible(text[4], 0, 1, 1,1, 0, 0, 500, 7000);
		viewAnimation.animateScaleVisible(text[5], 1, 1, 0,1, 0, 0, 500, 9000);
		viewAnimation.animateAlphaTranslateDelayed(text[0], 0, 1, 0,0, ResourceUtil.getDpAsPixelX(100), 0, 500, 9500, 500, 9500);
		viewAnimation.animateScaleVisible(text[6], 1, 1, 0,1, 0, 0, 500, 10500);
		viewAnimation.animateAlphaTranslateDelayed(text[1], 0, 1, 0,0, ResourceUtil.getDpAsPixelX(100), 0, 500, 11000, 500, 11000);
		viewAnimation.animateScaleVisible(text[7], 1, 1, 0,1, 0, 0, 500, 12000);
		viewAnimation.animateAlphaTranslateDelayed(text[2], 0, 1, 0,0, ResourceUtil.getDpAsPixelX(100), 0, 500, 12500, 500, 12500);
		header.setBackground(ResourceUtil.createColorStateDrawable("#7b2e00", "#7b2e00", 6));
		
		playAudio("cbse_g09_s02_l06_t01_sc12a");
		
		// When the screen is destroyed, its animations are disposed and the shared media player is
		// released.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
		ResourceUtil.forceGcAndNotify();
	}
	

	/**
	 * Only the audio completion at counter 1 calls this, so the labels ignore touches while
	 * narration plays.
	 */
	public void enableTap() {
		text[0].setOnTouchListener(this);
		text[1].setOnTouchListener(this);
		text[2].setOnTouchListener(this);
	}
	/**
	 * Returning true for every event keeps the gesture coming through ACTION_UP; a press shows a
	 * light highlight that lasts until release.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			v.setBackground(ResourceUtil.createRoundedDrawable("#65b7e7", 6));
			break;
		case MotionEvent.ACTION_UP:

			// On release the touched label is dimmed and all three labels get their normal colours
			// back, which clears the highlight.
			v.setAlpha(0.4f);
			text[0].setBackground(ResourceUtil.createRoundedDrawable("#0996f0", 6));
			text[1].setBackground(ResourceUtil.createRoundedDrawable("#471b02", 6));
			text[2].setBackground(ResourceUtil.createRoundedDrawable("#9a3306", 6));
			// This stays null only on the default path, and that path returns before
			// requestStateW, so a null screen number is never requested.
			Integer screenNumber = null;
			switch (v.getId()) {	
			case R.id.skeletalClick:
				disposeAll();
				ResourceUtil.playSfxSound();
				screenNumber = 1;
				break;

			case R.id.smoothClick:
				disposeAll();
				ResourceUtil.playSfxSound();

				screenNumber = 2;
				break;
			case R.id.cardiacClick:
				disposeAll();
				ResourceUtil.playSfxSound();

				screenNumber = 3;
				break;
			default:
				return true;
			}
			ResourceUtil.requestStateW(screenNumber);
			break;
		}
		return true;
	}
	


	/**
	 * Each call plays one clip with a new listener. The first clip's completion calls this again
	 * for the second, so counter goes from 0 to 1 after the first clip and from 1 to 2 after the
	 * second, when taps are enabled.
	 */
	public void playAudio(String audioFile) {
		MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer arg0) {
				if (counter == 0){
					playAudio("cbse_g09_s02_l06_t01_sc12b");
				}else if(counter == 1){
					enableTap();
				}
				
				counter++;
			}
		};
		 ResourceUtil.playAudio(audioFile, completionListener);
	}
	
	

	
}
