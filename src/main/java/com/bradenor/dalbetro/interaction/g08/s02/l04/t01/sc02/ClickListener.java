/*
 * Runs the element taps of a hardness lesson. A tap dims the chosen image, swaps the tap prompt
 * for a video, plays an audio clip and sets or schedules header and body text. The two counters
 * start at the values passed in and are set to 2 after the first metal tap or the first non-metal
 * tap. So the first element tapped in each group takes the longer branch, and later taps take the
 * shorter one. Images 3 to 6 are locked during a tap and unlocked when its video ends, and the
 * shared state array records which elements were tapped.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l04.t01.sc02;

import android.content.Context;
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
	public RelativeLayout[] relative;
	public TextView[] text;
	public ImageView[] image;
	/**
	 * Each counter picks a branch in the element methods: 1 picks the first-tap branch and 2 the
	 * repeat branch, while any other value runs neither.
	 */
	public int checkValMetal, checkValNonmetal;
	public VideoView video;
	/**
	 * This is the caller's own array object, so entries cleared here are visible to it; index 0 is
	 * iron, 1 copper, 2 sulphur and 3 carbon.
	 */
	public boolean[] state;
	public Context mContext;
	public boolean ironFirst;

	public ViewAnimation viewAnimation = new ViewAnimation();

	public ClickListener(DisposableRelativeLayout msView,
			RelativeLayout[] relative, TextView[] text, ImageView[] image,
			VideoView video, boolean[] state, int checkValMetal,
			int checkValNonmetal, Context context) {

		mContext = context;
		this.msView = msView;
		this.relative = relative;
		this.image = image;
		this.text = text;
		this.video = video;
		this.state = state;
		this.checkValMetal = checkValMetal;
		this.checkValNonmetal = checkValNonmetal;

		// The header starts on the hardness title before any tap.
		this.text[0].setText(R.string.hardness);
		
		this.text[1] = text[1];
		

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.iron: {
			text[2].clearAnimation();
			text[2].setVisibility(View.INVISIBLE);
			image[3].setAlpha(0.5f);
			ResourceUtil.playSfxSound();
			image[7].setVisibility(View.INVISIBLE);
			video.setVisibility(View.VISIBLE);
			playVideo("cbse_g08_s02_l04_t01_sc02_iron");
			// This runs before the counter is set to 2, so the first metal tapped still sees 1:
			// tapping copper and then iron gives copper the first-tap branch and iron the repeat
			// branch.
			iron();
			// This blocks all four element images until the video's completion handler in
			// playVideo makes them clickable again.
			disableClick();
			checkValMetal = 2;

		}

			// Metal cases return here, so the shared lines after the switch run only for sulphur
			// and carbon.
			return;
		case R.id.copper: {
			text[2].clearAnimation();
			text[2].setVisibility(View.INVISIBLE);
			image[4].setAlpha(0.5f);
			ResourceUtil.playSfxSound();
			image[7].setVisibility(View.INVISIBLE);
			video.setVisibility(View.VISIBLE);
			playVideo("cbse_g08_s02_l04_t01_sc02_copper");
			copper();
			disableClick();
			checkValMetal = 2;

		}

			return;
		case R.id.sulphur: {
			text[2].clearAnimation();
			text[2].setVisibility(View.INVISIBLE);
			image[5].setAlpha(0.5f);
			ResourceUtil.playSfxSound();
			image[7].setVisibility(View.INVISIBLE);
			video.setVisibility(View.VISIBLE);
			playVideo("cbse_g08_s02_l04_t01_sc02_sulphur");
			sulphur();

		}
			break;
		case R.id.carbon: {
			text[2].clearAnimation();
			text[2].setVisibility(View.INVISIBLE);
			image[6].setAlpha(0.5f);
			ResourceUtil.playSfxSound();
			image[7].setVisibility(View.INVISIBLE);
			video.setVisibility(View.VISIBLE);
			playVideo("cbse_g08_s02_l04_t01_sc02_carbon");
			carbon();

		}
			break;
		default:
			// A click on any other view changes nothing, including the counters.
			return;
		}
		// Only sulphur and carbon reach this point, and the counter is set after the element
		// method, as in the metal cases.
		disableClick();
		checkValNonmetal = 2;
	}

	/**
	 * Iron clears its state entry, then branches on the metal counter. The first-tap branch fills
	 * header and body with hardness, malleability and ductility text at 60, 9200 and 12800 ms. The
	 * repeat branch sets its hardness text once and afterwards changes only the header.
	 */
	private void iron() {
		state[0] = false;

		if (checkValMetal == 1) {
			ironFirst = true;
			String str1 = ViewHelper.newBuilderWithString("check1  ")
					.append(text[1].getText().toString()).toString();

			playAudio("cbse_g08_s02_l04_t01_sc02_ironfirst");
			// All delays count from this call rather than from each other, so the updates land
			// about 9.1 s and then 3.6 s apart.
			msView.postThreadDelayed(new Runnable() {

				@Override
				public void run() {

					text[0].setText(R.string.hardness);
					text[1].setText(R.string.ironHardness);
					String str2 = "check2  " + text[1].getText().toString();
					
				}
			}, 60);

			msView.postThreadDelayed(new Runnable() {

				@Override
				public void run() {
					text[0].setText(R.string.malleability);
					text[1].setText(R.string.ironMalleability);
				}
			}, 9200);

			msView.postThreadDelayed(new Runnable() {

				@Override
				public void run() {
					text[0].setText(R.string.ductility);
					text[1].setText(R.string.ironDuctility);
				}
			}, 12800);

		}
		if (checkValMetal == 2) {
			playAudio("cbse_g08_s02_l04_t01_sc02_ironSingle");

			msView.postThreadDelayed(new Runnable() {

				@Override
				public void run() {
					text[0].setText(R.string.hardness);
					text[1].setText(R.string.ironHardSingle);
				}
			}, 60);

			msView.postThreadDelayed(new Runnable() {

				@Override
				public void run() {
					text[0].setText(R.string.malleability);

				}
			}, 9200);

			msView.postThreadDelayed(new Runnable() {

				@Override
				public void run() {
					text[0].setText(R.string.ductility);
				}
			}, 12800);

		}

	}

	/**
	 * Copper follows iron's plan, but its first-tap branch leaves the header alone at 60 ms, and
	 * its repeat branch sets the hardness text at once rather than after 60 ms.
	 */
	private void copper() {
		state[1] = false;
		if (checkValMetal == 1) {

			playAudio("cbse_g08_s02_l04_t01_sc02_copperfirst");
			msView.postThreadDelayed(new Runnable() {

				@Override
				public void run() {
					text[1].setText(R.string.copperHardness);
				}
			}, 60);

			msView.postThreadDelayed(new Runnable() {

				@Override
				public void run() {
					text[0].setText(R.string.malleability);
					text[1].setText(R.string.copperMalleability);
				}
			}, 9200);

			msView.postThreadDelayed(new Runnable() {

				@Override
				public void run() {
					text[0].setText(R.string.ductility);
					text[1].setText(R.string.copperDuctility);
				}
			}, 12800);

		}
		if (checkValMetal == 2) {
			playAudio("cbse_g08_s02_l04_t01_sc02_coppersecond");
			text[0].setText(R.string.hardness);
			text[1].setText(R.string.copperHardSingle);
			msView.postThreadDelayed(new Runnable() {

				@Override
				public void run() {
					text[0].setText(R.string.malleability);

				}
			}, 9200);

			msView.postThreadDelayed(new Runnable() {

				@Override
				public void run() {
					text[0].setText(R.string.ductility);
				}
			}, 12800);
		}

	}

	/**
	 * Non-metals show one hardness text at once with no timed follow-ups; the counter only chooses
	 * which clip and body text are used.
	 */
	private void sulphur() {
		state[2] = false;
		if (checkValNonmetal == 1) {

			playAudio("cbse_g08_s02_l04_t01_sc02_sulphurfirst");

			text[0].setText(R.string.hardness);
			text[1].setText(R.string.sulphurBrittle);

		}
		if (checkValNonmetal == 2) {
			playAudio("cbse_g08_s02_l04_t01_sc02_sulphursecond");

			text[0].setText(R.string.hardness);
			text[1].setText(R.string.sulphurHardSingle);
		}

	}

	/**
	 * Carbon mirrors sulphur, using carbon's clips and texts and state index 3.
	 */
	private void carbon() {
		state[3] = false;
		if (checkValNonmetal == 1) {

			playAudio("cbse_g08_s02_l04_t01_sc02_carbonfirst");

			text[0].setText(R.string.hardness);
			text[1].setText(R.string.carbonBrittle);

		}
		if (checkValNonmetal == 2) {
			playAudio("cbse_g08_s02_l04_t01_sc02_carbonsecond");

			text[0].setText(R.string.hardness);
			text[1].setText(R.string.carbonHardSingle);

		}

	}

	/**
	 * Only images 3 to 6, the four elements, are blocked here.
	 */
	private void disableClick() {

		image[3].setClickable(false);
		image[4].setClickable(false);
		image[5].setClickable(false);
		image[6].setClickable(false);

	}

	/**
	 * The clip starts once prepared and its player is released when it finishes. The timed text
	 * updates are posted separately and do not wait for playback.
	 */
	public void playAudio(String sound) {
		ResourceUtil.playAudio(sound, new MediaPlayer.OnPreparedListener() {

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

	/**
	 * When the clip finishes, images 3 to 6 become clickable again, which ends the lock set by
	 * disableClick.
	 */
	public void playVideo(String videoName) {
		ResourceUtil.playVideo(video, videoName,
				new MediaPlayer.OnCompletionListener() {

					@Override
					public void onCompletion(MediaPlayer mp) {
						ViewHelper
								.newBuilderWithString("video completed")
								.append(state[0]).toString();
						for (int i = 3; i < 7; i++)
							image[i].setClickable(true);
					}
				});
	}
}
