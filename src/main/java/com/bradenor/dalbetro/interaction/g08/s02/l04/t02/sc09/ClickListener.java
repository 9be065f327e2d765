/*
 * Handles taps on the two reaction buttons, image[3] and image[4], for the screen whose CustomView
 * builds it and shares its view and drawable arrays. A tap hides both covers and the solution
 * label, and locks both buttons. It also dims the tapped button, shows its cover, plays a sound
 * and narration, and starts a timed crossfade between image[8] and image[9]. When that narration
 * ends, or a video started through playVideo ends, both buttons become clickable again. Delayed
 * steps run through msView.postThreadDelayed.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l04.t02.sc09;

import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class ClickListener implements View.OnClickListener {
	public RelativeLayout[] relative;
	public ImageView[] image;
	public TextView[] text;
	public VideoView video;
	public Drawable[] drawable;
	
	public DisposableRelativeLayout msView;
	public ViewAnimation viewAnimation = new ViewAnimation();
	public boolean[] state = { true, true };
	public int checkValMetal, checkValNonmetal;

	/**
	 * The fields keep the array references given here, so a change made through either this class
	 * or CustomView shows up in both.
	 */
	public ClickListener(DisposableRelativeLayout msView, RelativeLayout[] relative, TextView[] text, ImageView[] image, VideoView video, Drawable[] drawable) {
		this.msView = msView;
		this.relative = relative;
		this.image = image;
		this.text = text;
		this.video = video;
		this.drawable = drawable;
	}

	@Override
	public void onClick(View view) {
		int viewId = view.getId();
		switch (viewId) {
			case R.id.ironCopper :
				hide();
				disable();
				
				// clearAnimation cancels a label fade still pending from an earlier tap; without
				// it, that pending fade would draw the label again while it runs, despite the
				// INVISIBLE below.
				text[5].clearAnimation();
				image[10].clearAnimation();
				text[5].setVisibility(View.INVISIBLE);
				image[10].setVisibility(View.INVISIBLE);
			   
				image[3].setAlpha(0.5f);
				image[5].setVisibility(View.VISIBLE);
				text[2].clearAnimation();
				text[2].setVisibility(View.INVISIBLE);
				ResourceUtil.playSfxSound();
				playAudio("cbse_g08_s02_l04_t02_sc09_coppersilver");
				ironCopper();

				break;

			case R.id.copperSilver :
				hide();
				disable();
				image[4].setAlpha(0.5f);
				image[6].setVisibility(View.VISIBLE);
				text[2].clearAnimation();
				text[2].setVisibility(View.INVISIBLE);
				
				text[5].clearAnimation();
				image[10].clearAnimation();
				text[5].setVisibility(View.INVISIBLE);
				image[10].setVisibility(View.INVISIBLE);
			
				ResourceUtil.playSfxSound();
				playAudio("cbse_g08_s02_l04_t02_sc09_silvernitrate");
				copperSilver();

				break;
			default :
		}

	}

	/**
	 * Unlike CustomView's version, this completion does not chain clips; it only unlocks the two
	 * buttons that disable() locked.
	 */
	public void playAudio(String str) {
		ResourceUtil.playAudio(str, new MediaPlayer.OnPreparedListener() {
			@Override
			public void onPrepared(MediaPlayer mp) {
				mp.start();
			}
		}, new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				mp.release();
				image[3].setClickable(true);
				image[4].setClickable(true);
			}
		});
	}

	public void playVideo(String path) {
		ResourceUtil.playVideo(video, path, new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer mp) {
				image[3].setClickable(true);
				image[4].setClickable(true);

			}
		});

	}

	/**
	 * setClickable(false) keeps the listener attached but blocks clicks until playAudio or
	 * playVideo completes.
	 */
	private void disable() {
		image[3].setClickable(false);
		image[4].setClickable(false);
	}
	private void hide(){
		image[5].setVisibility(View.INVISIBLE);
		image[6].setVisibility(View.INVISIBLE);
	}

	/**
	 * Timeline from the tap: image[8] starts with drawable[3]; at 6000 ms it fades out as
	 * image[9], showing drawable[4], fades in; at 13000 ms image[8] switches to drawable[5] and
	 * fades back in; at 20000 ms the solution label and the arrow appear.
	 */
	private void ironCopper() {

		state[0] = false;
		text[1].setText(R.string.ironCopperText);
		text[5].setText("Iron sulphate");
		image[8].setVisibility(View.VISIBLE);
		image[8].setBackground(drawable[3]);
		image[9].setBackground(drawable[4]);
		
		viewAnimation.alphaanimation(image[8], 800, 1, 0, 2, 6000);
		viewAnimation.alphaanimation(image[9], 800, 0, 1, 1, 6000);

		viewAnimation.alphaanimation(text[5], 800, 0, 1, 1, 20000);
		viewAnimation.alphaanimation(image[10], 800, 0, 1, 1, 20000);
		
		msView.postThreadDelayed(new Runnable() {
			@Override
			public void run() {
				image[8].setBackground(drawable[5]);
				viewAnimation.alphaanimation(image[9], 800, 1, 0, 2, 0);
				viewAnimation.alphaanimation(image[8], 800, 0, 1, 1, 0);
			}
		}, 13000);

	}

	/**
	 * Same pattern with one more stage: drawable[0] gives way to drawable[1] at 5000 ms, image[8]
	 * returns with drawable[2] at 11200 ms, image[9] returns with drawable[6] at 16500 ms, and the
	 * label and arrow appear at 19000 ms.
	 */
	private void copperSilver() {
		
		state[1] = false;
		text[1].setText(R.string.copperSilverText);
		text[5].setText("Copper nitrate");
		image[8].setVisibility(View.VISIBLE );
		image[8].setBackground(drawable[0]);
		image[9].setBackground(drawable[1]);
			
		viewAnimation.alphaanimation(image[8], 800, 1, 0, 2, 5000);
		viewAnimation.alphaanimation(image[9], 800, 0, 1, 1, 5000);
		msView.postThreadDelayed(new Runnable() {
			@Override
			public void run() {
				image[8].setBackground(drawable[2]);
				viewAnimation.alphaanimation(image[9], 800, 1, 0, 2, 0);
				viewAnimation.alphaanimation(image[8], 800, 0, 1, 1, 0);
			}
		}, 11200);

		msView.postThreadDelayed(new Runnable() {
			@Override
			public void run() {
				image[9].setBackground(drawable[6]);
				viewAnimation.alphaanimation(image[8], 800, 1, 0, 2, 0);
				viewAnimation.alphaanimation(image[9], 800, 0, 1, 1, 0);
			}
		}, 16500);

		

		viewAnimation.alphaanimation(text[5], 800, 0, 1, 1, 19000);
		viewAnimation.alphaanimation(image[10], 800, 0, 1, 1, 19000);
	}

}
