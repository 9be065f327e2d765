/*
 * Handles taps on the four element images by dimming the tapped one, playing its sound, video and
 * narration, and setting the captions. Iron and copper share checkValMetal, and sulphur and carbon
 * share checkValNonmetal. Each counter starts at the value given to the constructor and becomes 2
 * after a tap in its group, which switches later taps to the repeat narration. Every handled tap
 * makes all four images unclickable until the video completes.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l04.t01.sc08;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class ClickListener implements View.OnClickListener {
	public RelativeLayout[] relative;
	public TextView[] text;
	public ViewAnimation viewAnimation = new ViewAnimation();
	public ImageView[] image;
	public VideoView video;
	public boolean[] state;
	public int checkValMetal, checkValNonmetal;
	public DisposableRelativeLayout msView;

	public ClickListener(DisposableRelativeLayout view,
			RelativeLayout[] relative, TextView[] text, ImageView[] image,
			VideoView video, boolean[] state, int checkValMetal,
			int checkValNonmetal) {
		this.msView = view;
		this.relative = relative;
		this.image = image;
		this.text = text;
		this.state = state;
		this.video = video;
		this.checkValMetal = checkValMetal;
		this.checkValNonmetal = checkValNonmetal;
		text[0].setText(R.string.heatconductivity);
	}

	@Override
	public void onClick(View v) {

		// Iron and copper return from their own case, while sulphur and carbon break out to the
		// shared tail that locks the images and sets the nonmetal counter; any other id changes
		// nothing.
		switch (v.getId()) {
		case R.id.iron:
			// image[3] to image[6] are iron, copper, sulphur and carbon; image[7] is hidden on any
			// element tap.
			image[7].setVisibility(View.INVISIBLE);
			image[3].setAlpha(0.5f);
			ResourceUtil.playSfxSound();
			video.setVisibility(View.VISIBLE);
			playVideo("cbse_g08_s02_l04_t01_sc08_iron");
			// The element method runs before the counter becomes 2, so with a starting value of 1,
			// tapping iron gives ironfirst audio and the full caption, and then tapping copper
			// gives coppersecond and the Single caption.
			iron();
			disableClick();
			checkValMetal = 2;
			return;
		case R.id.copper:
			image[7].setVisibility(View.INVISIBLE);
			image[4].setAlpha(0.5f);
			ResourceUtil.playSfxSound();
			video.setVisibility(View.VISIBLE);
			playVideo("cbse_g08_s02_l04_t01_sc08_copper");
			copper();
			disableClick();
			checkValMetal = 2;
			return;
		case R.id.sulphur:
			image[7].setVisibility(View.INVISIBLE);
			image[5].setAlpha(0.5f);
			ResourceUtil.playSfxSound();
			video.setVisibility(View.VISIBLE);
			playVideo("cbse_g08_s02_l04_t01_sc08_sulphur");
			sulphur();
			break;
		case R.id.carbon:
			image[7].setVisibility(View.INVISIBLE);
			image[6].setAlpha(0.5f);
			ResourceUtil.playSfxSound();
			video.setVisibility(View.VISIBLE);
			playVideo("cbse_g08_s02_l04_t01_sc08_carbon");
			carbon();
			break;
		default:
			return;
		}
		disableClick();
		checkValNonmetal = 2;
	}

	/**
	 * Clears state[0] and picks narration by checkValMetal. A value of 1 also hides text[2] and
	 * restores the header, 2 changes only the body text, and any other value only clears the flag.
	 */
	private void iron() {

		state[0] = false;
		if (checkValMetal == 1) {
			text[2].clearAnimation();
			text[2].setVisibility(View.INVISIBLE);
			text[0].setText(R.string.heatconductivity);
			text[1].setText(R.string.ironheatConductivity);
			playAudio("cbse_g08_s02_l04_t01_sc08_ironfirst");

		}
		if (checkValMetal == 2) {
			playAudio("cbse_g08_s02_l04_t01_sc08_ironsecond");
			text[1].setText(R.string.ironheatConductivitySingle);
		}

	}

	private void copper() {

		state[1] = false;
		if (checkValMetal == 1) {
			text[2].clearAnimation();
			text[2].setVisibility(View.INVISIBLE);
			playAudio("cbse_g08_s02_l04_t01_sc08_copperfirst");
			text[0].setText(R.string.heatconductivity);
			text[1].setText(R.string.copperheatConductivity);
		}
		if (checkValMetal == 2) {
			playAudio("cbse_g08_s02_l04_t01_sc08_coppersecond");
			text[1].setText(R.string.copperheatConductivitySingle);
		}

	}

	/**
	 * Follows the same scheme as iron() for state[2] and checkValNonmetal, but the repeat branch
	 * also resets the header.
	 */
	private void sulphur() {

		state[2] = false;
		if (checkValNonmetal == 1) {
			text[2].clearAnimation();
			text[2].setVisibility(View.INVISIBLE);
			playAudio("cbse_g08_s02_l04_t01_sc08_sulphurfirst");
			text[0].setText(R.string.heatconductivity);
			text[1].setText(R.string.sulphurheatConductivity);
		}
		if (checkValNonmetal == 2) {
			playAudio("cbse_g08_s02_l04_t01_sc08_sulphursecond");
			text[0].setText(R.string.heatconductivity);
			text[1].setText(R.string.sulphurheatConductivitySingle);
		}

	}

	private void carbon() {
		state[3] = false;

		if (checkValNonmetal == 1) {
			text[2].clearAnimation();
			text[2].setVisibility(View.INVISIBLE);
			playAudio("cbse_g08_s02_l04_t01_sc08_carbonfirst");
			text[0].setText(R.string.heatconductivity);
			text[1].setText(R.string.carbonheatConductivity);
		}
		if (checkValNonmetal == 2) {
			playAudio("cbse_g08_s02_l04_t01_sc08_carbonsecond");
			text[0].setText(R.string.heatconductivity);
			text[1].setText(R.string.carbonheatConductivitySingle);
		}

	}

	/**
	 * Only clickability changes and the listeners stay attached, so the completion callback in
	 * playVideo can re-enable the same images.
	 */
	private void disableClick() {
		image[3].setClickable(false);
		image[4].setClickable(false);
		image[5].setClickable(false);
		image[6].setClickable(false);

	}

	/**
	 * When the clip ends, images 3 to 6 become clickable again, which lifts the lock set by
	 * disableClick.
	 */
	public void playVideo(String key) {
		ResourceUtil.playVideo(video, key,
				new MediaPlayer.OnCompletionListener() {

					@Override
					public void onCompletion(MediaPlayer mp) {
						ViewHelper.newBuilderWithString("video completed")
								.append(state[0]).toString();
						for (int i = 3; i < 7; i++) {
							image[i].setClickable(true);
						}

					}
				});
	}

	/**
	 * Starts playback as soon as the clip is prepared and releases that player on completion.
	 */
	public void playAudio(String key) {
		ResourceUtil.playAudio(key,
				new MediaPlayer.OnPreparedListener() {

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

}
