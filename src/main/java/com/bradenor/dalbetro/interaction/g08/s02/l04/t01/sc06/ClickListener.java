/*
 * Handles taps on the four sample images of the conductivity screen. Each tap dims and locks that
 * sample, shows images 7 and 8 with the right backdrop and sample picture, updates the header and
 * description text and plays narration. The two counters start at the values CustomView passes in
 * and become 2 after the first metal or non-metal tap, so each group plays its "first" clip once
 * and "second" clips after that. While narration plays all four samples are unclickable, and the
 * completion callback in playAudio turns them back on.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l04.t01.sc06;

import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class ClickListener implements View.OnClickListener {
	public DisposableRelativeLayout msView;
	public RelativeLayout[] relative;
	public ImageView[] image;
	public TextView[] text;
	public Drawable[] drawable;
	/**
	 * Shared with the creating view; onClick and the helpers clear index 0 for iron, 1 for copper,
	 * 2 for sulphur and 3 for carbon.
	 */
	public boolean[] state;
	/**
	 * A value of 1 means no sample of that group has been tapped yet; the "second" branch runs
	 * only when the value equals 2.
	 */
	public int checkValMetal, checkValNonmetal;
	public ViewAnimation viewAnimation = new ViewAnimation();

	public ClickListener(DisposableRelativeLayout msView,
			RelativeLayout[] relative, TextView[] text, ImageView[] image,
			boolean[] state, int checkValMetal, int checkValNonmetal,
			Drawable[] drawable) {

		this.msView = msView;
		this.relative = relative;
		this.image = image;
		this.text = text;
		this.state = state;
		this.checkValMetal = checkValMetal;
		this.checkValNonmetal = checkValNonmetal;
		this.drawable = drawable;
		// The header is set at construction so it already shows before any tap.
		this.text[0].setText(R.string.elecconductivity);

	}

	@Override
	public void onClick(View v) {
		// Image indices follow CustomView's id table: 3 is iron, 4 copper, 5 sulphur and 6 carbon.
		switch (v.getId()) {

		case R.id.iron: {

			image[3].setClickable(false);
			image[3].setAlpha(0.5f);
			ResourceUtil.playSfxSound();
			position1();
			iron();
			// Example: tapping iron first, with checkValMetal at 1, hides the tap hint, fills the
			// full description and plays the first clip. The counter then becomes 2, so a later
			// copper tap takes its equals-2 branch and shows the single-line text.
			if (checkValMetal == 1) {
				text[2].clearAnimation();
				text[2].setVisibility(View.INVISIBLE);
				text[0].setText(R.string.elecconductivity);
				text[1].setText(R.string.ironelecConductivity);
				playAudio("cbse_g08_s02_l04_t01_sc06_ironfirst");
			}
			if (checkValMetal == 2) {
				playAudio("cbse_g08_s02_l04_t01_sc06_ironsecond");
				text[1].setText(R.string.ironelecConductivitySingle);
			}
			// Locks all four samples right after playback is requested; they unlock only when that
			// clip completes.
			disableClick();
			checkValMetal = 2;
			break;
		}
		case R.id.copper: {
			image[4].setClickable(false);
			image[4].setAlpha(0.5f);
			ResourceUtil.playSfxSound();
			position1();
			copper();
			if (checkValMetal == 1) {
				playAudio("cbse_g08_s02_l04_t01_sc06_copperfirst");
				text[2].clearAnimation();
				text[2].setVisibility(View.INVISIBLE);
				text[0].setText(R.string.elecconductivity);
				text[1].setText(R.string.copperelecConductivity);
			}

			if (checkValMetal == 2) {
				playAudio("cbse_g08_s02_l04_t01_sc06_coppersecond");
				text[1].setText(R.string.copperelecConductivitySingle);
			}

			disableClick();
			checkValMetal = 2;
			break;
		}

		case R.id.carbon: {

			image[6].setAlpha(0.5f);
			image[6].setClickable(false);
			ResourceUtil.playSfxSound();
			position2();
			carbon();
			// Carbon's state flag is cleared here, not inside carbon().
			state[3] = false;
			if (checkValNonmetal == 1) {
				text[2].clearAnimation();
				text[2].setVisibility(View.INVISIBLE);
				playAudio("cbse_g08_s02_l04_t01_sc06_carbonfirst");
				text[0].setText(R.string.elecconductivity);
				text[1].setText(R.string.carbonelecConductivity);

			}
			if (checkValNonmetal == 2) {
				playAudio("cbse_g08_s02_l04_t01_sc06_carbonsecond");
				text[0].setText(R.string.elecconductivity);
				text[1].setText(R.string.carbonelecConductivitySingle);
			}
			checkValNonmetal = 2;
			disableClick();
			break;
		}

		case R.id.sulphur: {

			image[5].setAlpha(0.5f);
			image[5].setClickable(false);
			ResourceUtil.playSfxSound();
			position2();
			sulphur();
			if (checkValNonmetal == 1) {
				text[2].clearAnimation();
				text[2].setVisibility(View.INVISIBLE);

				playAudio("cbse_g08_s02_l04_t01_sc06_sulphurfirst");
				text[0].setText(R.string.elecconductivity);

				text[1].setText(R.string.sulphurelecConductivity);
			}
			if (checkValNonmetal == 2) {
				playAudio("cbse_g08_s02_l04_t01_sc06_sulphursecond");
				text[0].setText(R.string.elecconductivity);
				text[1].setText(R.string.sulphurelecConductivitySingle);
			}
			checkValNonmetal = 2;
			disableClick();
			break;
		}
		}

	}

	/**
	 * Starts the clip once it is prepared. On completion it releases the player and makes images 3
	 * to 6 clickable again, including the one dimmed by the tap, whose alpha stays at 0.5.
	 */
	public void playAudio(String audioFrag) {
		ResourceUtil.playAudio(audioFrag,
				new MediaPlayer.OnPreparedListener() {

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
						image[5].setClickable(true);
						image[6].setClickable(true);

					}
				});
	}

	/**
	 * Shows images 7 and 8, with drawable[5] behind image 7 for metal taps; position2 uses
	 * drawable[4] for non-metal taps.
	 */
	private void position1() {
		image[7].setVisibility(View.VISIBLE);
		image[8].setVisibility(View.VISIBLE);
		ResourceUtil.setBackgroundCompat(image[7], drawable[5]);
	}

	private void position2() {
		image[7].setVisibility(View.VISIBLE);
		image[8].setVisibility(View.VISIBLE);
		ResourceUtil.setBackgroundCompat(image[7], drawable[4]);

	}

	/**
	 * Each sample helper puts that sample's picture (drawable 0 to 3) on image 8 and clears its
	 * state flag; carbon() leaves the flag to onClick.
	 */
	private void iron() {
		state[0] = false;
		ResourceUtil.setBackgroundCompat(image[8], drawable[0]);

	}

	private void copper() {
		state[1] = false;
		ResourceUtil.setBackgroundCompat(image[8], drawable[1]);

	}

	private void sulphur() {
		state[2] = false;
		ResourceUtil.setBackgroundCompat(image[8], drawable[2]);

	}

	private void carbon() {
		ResourceUtil.setBackgroundCompat(image[8], drawable[3]);

	}

	private void disableClick() {
		image[3].setClickable(false);
		image[4].setClickable(false);
		image[5].setClickable(false);
		image[6].setClickable(false);
	}

}
