/*
 * Handles the buttons of an experiment screen using view arrays supplied by its owner. Each of
 * three experiment buttons stops pending work and plays a click sound. It then shows that
 * experiment's panels and animations, schedules narration 800 ms later and disables the three text
 * buttons. The first field decides what happens when a narration clip finishes. With 1, it makes
 * relative[15] clickable, which leads to experiment1_2. With 2, it plays a follow-up clip.
 * Touching image[0] resets the screen by hiding the panels and enabling the buttons again.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l15.t02.sc17;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class ClickListener implements View.OnClickListener {
	
	/**
	 * The arrays are stored by reference, so the indexes used below must match how the owner
	 * filled them.
	 */
	public DisposableRelativeLayout msView;
	public Context mContext;
	public ImageView[] image;
	public RelativeLayout[] relative;
	public TextView[] text;
	public ImageView[] arrow;
	public ViewAnimation viewAnimation = new ViewAnimation();

	/**
	 * first holds 0 until a click sets it; playAudio reads it when a clip completes.
	 */
	public int first;

	public ClickListener(final DisposableRelativeLayout msview, final RelativeLayout[] relative, final TextView[] text,
			final ImageView[] image, final Context mContext) {

		this.mContext = mContext;
		this.msView = msview;
		this.relative = relative;
		this.image = image;
		this.text = text;

		// image[1] is shown only while image[0] is held down. Releasing it performs the reset.
		image[0]
				.setOnTouchListener(new View.OnTouchListener() {
					
					@Override
					public boolean onTouch(View arg0, MotionEvent ev) {
						switch (ev.getAction()) {
						case MotionEvent.ACTION_DOWN:
							image[1].setVisibility(View.VISIBLE);
							break;

						case MotionEvent.ACTION_UP:
							// Pending work and audio are stopped before the panels are hidden and
							// the buttons re-enabled, so nothing scheduled reappears after the
							// reset.
							msView.disposeAll();
							ResourceUtil.releaseMediaPlayer();
							ResourceUtil.playSfxSound();
							clearAnimation();
							disableButtons(2);
							image[1].setVisibility(View.INVISIBLE);
							break;
						}
						// Returning true consumes every touch event on image[0], so it gets no
						// separate click handling.
						return true;
					}
				});
	}

	/**
	 * 1 disables the three text buttons and 2 enables them; any other value changes nothing.
	 */
	private void disableButtons(int ac) {
		if(ac == 1){
			text[0].setEnabled(false);
			text[1].setEnabled(false);
			text[2].setEnabled(false);

		}else if(ac == 2){
			text[0].setEnabled(true);
			text[2].setEnabled(true);
			text[1].setEnabled(true);
		}
	}

	private void experiment1() {
		relative[3].setVisibility(View.VISIBLE);
		relative[4].setVisibility(View.VISIBLE);
		
		// The three panels get the same arguments except for 0, 200 and 400 in two slots, which
		// staggers them.
		viewAnimation.alphaTrans(relative[9],1.0f, 1.0f, 0.0f, 0.0f, ResourceUtil.getDpAsPixelX(-500), 0f, 500, 0, 500,0);
		viewAnimation.alphaTrans(relative[10],1.0f, 1.0f, 0.0f, 0.0f, ResourceUtil.getDpAsPixelX(-500), 0f, 500, 200, 500,200);
		viewAnimation.alphaTrans(relative[11],1.0f, 1.0f, 0.0f, 0.0f, ResourceUtil.getDpAsPixelX(-500), 0f, 500, 400, 500,400);
		
		viewAnimation.alphaanimation(image[2], 500, 0f, 1f, 1, 1000);
		
		text[4].setText("Experiment 1");
		
		viewAnimation.alphaanimation(image[3], 500, 0f, 1f, 1, 5000);
		viewAnimation.alphaanimation(image[4], 500, 0f, 1f, 1, 10000);
		
		viewAnimation.alphaTrans(text[5],1.0f, 1.0f, 0.0f, 0.0f, ResourceUtil.getDpAsPixelX(500), 0f, 500, 1400, 1000,12500);
		viewAnimation.alphaTrans(text[6],1.0f, 1.0f, 0.0f, 0.0f, ResourceUtil.getDpAsPixelX(500), 0f, 500, 1400, 1000,6000);
		viewAnimation.alphaTrans(text[7],1.0f, 1.0f, 0.0f, 0.0f, ResourceUtil.getDpAsPixelX(500), 0f, 500, 1400, 1000,10500);
		
		// relative[15] is animated last in experiment 1; once the first clip ends with first set
		// to 1, it also receives the click listener.
		viewAnimation.alphaTrans(relative[15],1.0f, 1.0f, 0.0f, 0.0f, ResourceUtil.getDpAsPixelX(500), 0f, 500, 1400, 1000,15500);

	}
	
	private void experiment1_2() {
		first = 2;
		// The listener is removed first so that relative[15] cannot start this step again while it
		// runs.
		relative[15].setOnClickListener(null);
		relative[8].setVisibility(View.VISIBLE);
		relative[7].setVisibility(View.INVISIBLE);
		// first is 2 here, so when this clip finishes, playAudio's listener plays the f06a3 clip.
		playAudio("cbse_g08_s02_l15_t02_f06a2");
		
		viewAnimation.alphaTrans(relative[12],1.0f, 1.0f, 0.0f, 0.0f, ResourceUtil.getDpAsPixelX(-500), 0f, 500, 0, 500,0);
		viewAnimation.alphaTrans(relative[13],1.0f, 1.0f, 0.0f, 0.0f, ResourceUtil.getDpAsPixelX(-500), 0f, 500, 200, 500,200);
		viewAnimation.alphaTrans(relative[14],1.0f, 1.0f, 0.0f, 0.0f, ResourceUtil.getDpAsPixelX(-500), 0f, 500, 400, 500,400);
		
		viewAnimation.alphaanimation(image[5], 500, 0f, 1f, 1, 1000);
		
		text[4].setText("Experiment 1");
		
		viewAnimation.alphaanimation(image[6], 500, 0f, 1f, 1, 5000);
		viewAnimation.alphaanimation(image[7], 500, 0f, 1f, 1, 10000);
		
		viewAnimation.alphaTrans(text[8],1.0f, 1.0f, 0.0f, 0.0f, ResourceUtil.getDpAsPixelX(500), 0f, 500, 1400, 1000,2000);
		viewAnimation.alphaTrans(text[9],1.0f, 1.0f, 0.0f, 0.0f, ResourceUtil.getDpAsPixelX(500), 0f, 500, 1400, 1000,7000);
		viewAnimation.alphaTrans(text[10],1.0f, 1.0f, 0.0f, 0.0f, ResourceUtil.getDpAsPixelX(500), 0f, 500, 1400, 1000,10500);
		
		viewAnimation.alphaTrans(relative[15],1.0f, 1.0f, 0.0f, 0.0f,0f, ResourceUtil.getDpAsPixelX(500), 500, 1400, 100,0);
	}

	/**
	 * Experiment 2 shows relative[3] and relative[5]; experiments 1 and 3 use [4] and [6] with
	 * [3], and clearAnimation hides all four.
	 */
	private void experiment2() {
		relative[3].setVisibility(View.VISIBLE);
		relative[5].setVisibility(View.VISIBLE);
		
		viewAnimation.alphaanimation(image[8], 500, 0f, 1f, 1, 1000);
		viewAnimation.alphaanimation(text[11], 500, 0f, 1f, 1, 2000);
		
		viewAnimation.alphaTrans(text[12],1.0f, 1.0f, 0.0f, 0.0f, ResourceUtil.getDpAsPixelX(500), 0f, 500, 1400, 1000,3600);
		
	}

	private void experiment3() {
		relative[3].setVisibility(View.VISIBLE);
		relative[6].setVisibility(View.VISIBLE);
		viewAnimation.alphaanimation(image[9], 500, 0f, 1f, 1, 1000);
		viewAnimation.alphaanimation(text[13], 500, 0f, 1f, 1, 2000);
		
		viewAnimation.alphaTrans(text[14],1.0f, 1.0f, 0.0f, 0.0f, ResourceUtil.getDpAsPixelX(500), 0f, 500, 1400, 1000,4000);
		
	}

	public void clearAnimation() {

		relative[3].setVisibility(View.INVISIBLE);
		relative[4].setVisibility(View.INVISIBLE);
		relative[5].setVisibility(View.INVISIBLE);
		relative[6].setVisibility(View.INVISIBLE);
		
	}
	
	/**
	 * click is called only from playAudio's completion listener when first is 1.
	 */
	public void click(){
		relative[15].setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {

		// Cases are chosen by view ID. Any other ID does nothing.
		switch (v.getId()) {
		
		case R.id.experiment1Click:
			msView.disposeAll();
			ResourceUtil.playSfxSound();
			first = 1;
			// Narration starts 800 ms later through the owning view, so disposeAll on that view
			// can cancel it.
			msView.postThreadDelayed(new Runnable() {
				
				@Override
				public void run() {
					playAudio("cbse_g08_s02_l15_t02_f06a1");
				}
			}, 800);
			
			experiment1();
			disableButtons(1);
			break;
		case R.id.experiment2Click:
			msView.disposeAll();
			ResourceUtil.playSfxSound();
			first = 2;
			msView.postThreadDelayed(new Runnable() {
				
				@Override
				public void run() {
					ResourceUtil.playAudio("cbse_g08_s02_l15_t02_f06b");
				}
			}, 800);
			
			experiment2();
			disableButtons(1);
			break;
		case R.id.experiment3Click:
			msView.disposeAll();
			ResourceUtil.playSfxSound();
			// Setting first to 0 means playAudio's listener takes no action for experiment 3. That
			// case plays its clip through ResourceUtil directly anyway.
			first = 0;
			msView.postThreadDelayed(new Runnable() {
				
				@Override
				public void run() {
					ResourceUtil.playAudio("cbse_g08_s02_l15_t02_f06c");
				}
			}, 800);
			
			experiment3();
			disableButtons(1);
			break;
			
		case R.id.combTap:
			msView.disposeAll();
			ResourceUtil.playSfxSound();
			// experiment1_2 sets first to 2 right away, so 2 is the value in effect when its clip
			// finishes.
			first = 0;
			experiment1_2();
			break;
		}
	}
	
	/**
	 * The completion listener reads first when the clip ends, not when playback starts, so a click
	 * in between changes the outcome.
	 */
	public void playAudio(String sre) {

		ResourceUtil.playAudio(sre, new MediaPlayer.OnCompletionListener() {
			
			@Override
			public void onCompletion(MediaPlayer arg0) {
				if(first == 1){
					click();
				}else if (first == 2) {
					ResourceUtil.playAudio("cbse_g08_s02_l15_t02_f06a3");
				}
			}
		});

	}
}
