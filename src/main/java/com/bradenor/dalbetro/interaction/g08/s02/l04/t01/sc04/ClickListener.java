/*
 * Handles taps on the four element images (image[3] to image[6]). Each tap dims the tapped image,
 * hides image[7], plays a sound effect and the element's video, and then updates the caption text
 * and narration. Iron and copper share checkValMetal, and sulphur and carbon share
 * checkValNonmetal. So the first tap in each pair gets the "first" text and audio, and later taps
 * get the "Single" text and "second" audio. All four images stop taking clicks until the video
 * finishes, when playVideo's completion callback makes them clickable again. The view and state
 * arrays are the ones CustomView owns, so writes to them are shared with it.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l04.t01.sc04;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class ClickListener implements View.OnClickListener {

	public DisposableRelativeLayout msView;
	public RelativeLayout relative[];
	public TextView text[];
	public ImageView image[];
	public VideoView video;

	/**
	 * One flag per element, indexed 0 iron, 1 copper, 2 sulphur, 3 carbon; each element's helper
	 * sets its flag false when it is tapped.
	 */
	public boolean state[];

	// 1 until the first metal / non-metal has been tapped, 2 afterwards
	public int checkValMetal, checkValNonmetal;

	public ViewAnimation viewAnimation = new ViewAnimation();

	public ClickListener(DisposableRelativeLayout msView,
			RelativeLayout[] relative, TextView[] text, ImageView[] image,
			VideoView video, boolean[] state, int checkValMetal,
			int checkValNonmetal) {
		super();
		this.msView = msView;
		this.relative = relative;
		this.image = image;
		this.text = text;
		this.video = video;
		this.state = state;
		// The counters arrive as ints, so this listener keeps its own copies, and later taps never
		// change CustomView's fields.
		this.checkValMetal = checkValMetal;
		this.checkValNonmetal = checkValNonmetal;

		text[0].setText(R.string.sonority);
	}

	@Override
	public void onClick(View v) {
		// Iron and copper return early after doing their own disableClick and metal counter
		// update. Sulphur and carbon break out to the shared tail below, which does the same for
		// the non-metal counter. Any other id returns with nothing changed.
		switch (v.getId()) {
		case R.id.iron:
			image[7].setVisibility(View.INVISIBLE);
			image[3].setAlpha(0.5f);
			ResourceUtil.playSfxSound();
			video.setVisibility(View.VISIBLE);
			playVideo("cbse_g08_s02_l04_t01_sc04_iron");
			// The counter is raised to 2 only after iron() runs, so the first metal tap still sees
			// 1. For example, tapping iron first shows ironSonor with "ironfirst", and a later
			// copper tap then sees 2 and shows copperSonorSingle with "coppersecond".
			iron();
			disableClick();
			checkValMetal=2;

			return;
		case R.id.copper:
			image[7].setVisibility(View.INVISIBLE);
			image[4].setAlpha(0.5f);
			ResourceUtil.playSfxSound();
			video.setVisibility(View.VISIBLE);
			playVideo("cbse_g08_s02_l04_t01_sc04_copper");
			copper();
			disableClick();
			checkValMetal=2;

			return;
		case R.id.sulphur:
			image[7].setVisibility(View.INVISIBLE);
			image[5].setAlpha(0.5f);
			ResourceUtil.playSfxSound();
			video.setVisibility(View.VISIBLE);
			playVideo("cbse_g08_s02_l04_t01_sc04_sulphur");
			sulphur();

			break;
		case R.id.carbon:
			image[7].setVisibility(View.INVISIBLE);
			image[6].setAlpha(0.5f);
			ResourceUtil.playSfxSound();
			video.setVisibility(View.VISIBLE);
			playVideo("cbse_g08_s02_l04_t01_sc04_carbon");
			carbon();

			break;
		default:
			return;

		}
		// Reached only by the sulphur and carbon cases.
		disableClick();
		checkValNonmetal=2;

	}

	/**
	 * Turns off clicks on all four element images until playVideo's completion listener turns them
	 * back on, so no element can be tapped while a video runs.
	 */
	private void disableClick() {
		image[3].setClickable(false);
		image[4].setClickable(false);
		image[5].setClickable(false);
		image[6].setClickable(false);
	}

	private void carbon() {

		state[3] = false;
		// First tap of a non-metal: stops and hides the tap prompt text[2] and sets both header
		// and caption.
		if(checkValNonmetal==1){
			text[2].clearAnimation();
			text[2].setVisibility(View.INVISIBLE);
			playAudio("cbse_g08_s02_l04_t01_sc04_carbonfirst");
			text[0].setText(R.string.sonority);
			text[1].setText(R.string.carbonSonor);
			
		}
		// Later taps keep the header and only swap the caption to the Single string.
		if(checkValNonmetal==2){
			playAudio("cbse_g08_s02_l04_t01_sc04_carbonsecond");
			text[1].setText(R.string.carbonSonorSingle);
			
		}

	}

	private void sulphur() {

		state[2] = false;
		if(checkValNonmetal==1){
			ViewHelper.newStringBuilder("check value1").append(checkValNonmetal).toString();
			text[2].clearAnimation();
			text[2].setVisibility(View.INVISIBLE);
			playAudio("cbse_g08_s02_l04_t01_sc04_sulphurfirst");
			text[0].setText(R.string.sonority);
			text[1].setText(R.string.sulphurSonor);
		}
		if(checkValNonmetal==2){
			ViewHelper.newStringBuilder("check value2").append(checkValNonmetal).toString();
			text[1].setText(R.string.sulphurSonorSingle);
			playAudio("cbse_g08_s02_l04_t01_sc04_sulphursecond");
		}

	}

	private void copper() {

		state[1] = false;
		if(checkValMetal==1){
			text[2].clearAnimation();
			text[2].setVisibility(View.INVISIBLE);
			playAudio("cbse_g08_s02_l04_t01_sc04_copperfirst");
			text[0].setText(R.string.sonority);
			text[1].setText(R.string.copperSonor);
		}
		if(checkValMetal==2){
			playAudio("cbse_g08_s02_l04_t01_sc04_coppersecond");
			text[1].setText(R.string.copperSonorSingle);
		}

	}

	private void iron() {

		state[0] = false;
		if(checkValMetal==1){
			text[2].clearAnimation();
			text[2].setVisibility(View.INVISIBLE);
			text[0].setText(R.string.sonority);
			text[1].setText(R.string.ironSonor);
			playAudio("cbse_g08_s02_l04_t01_sc04_ironfirst");
		}
		if(checkValMetal==2){
			text[1].setText(R.string.ironSonorSingle);
			playAudio("cbse_g08_s02_l04_t01_sc04_ironsecond");
		}


	}

	/**
	 * Narration: starts the clip once it is prepared and releases the player when it ends.
	 */
	public void playAudio(String soundName) {
		ResourceUtil.playAudio(soundName, new MediaPlayer.OnPreparedListener() {

			@Override
			public void onPrepared(MediaPlayer mp) {
				mp.start();
			}
		}, new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer mp) {

				mp.release();
			}
		});
	}

	public void playVideo(String videoName) {
		// Shows the clip in the shared VideoView; on completion it re-enables clicks on image[3]
		// to image[6], undoing disableClick.
		ResourceUtil.playVideo(video, videoName,
				new MediaPlayer.OnCompletionListener() {

					@Override
					public void onCompletion(MediaPlayer mp) {
						ViewHelper.newStringBuilder("video completed").append(state[0]).toString();
						for (int i = 3; i < 7; i++) {
							image[i].setClickable(true);
						}

					}
				});

	}

}
