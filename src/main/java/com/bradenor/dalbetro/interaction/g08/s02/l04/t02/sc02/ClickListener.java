/*
 * Handles taps on four element images: each tap hides the previous result labels, dims the tapped
 * image, plays a sound effect and a first narration clip, then runs a timed sequence of
 * cross-fades and label fades for that element. Clicks on image[3] to image[6] are turned off as
 * soon as a known tap is handled and are turned back on only from the narration chain. In that
 * chain flag is 1 after the tap, each finished clip increments it, the element's boolean picks one
 * follow-up clip and is then cleared, and the second completion reaches 3. Timed steps are posted
 * on msView with millisecond delays, and each element routine sets its own slot of the shared
 * state array to false.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l04.t02.sc02;

import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

/**
 * The arrays are used by reference from the caller, and the fixed indices below must exist: image
 * up to 14, text up to 8, drawable up to 18 and state up to 3.
 */
public class ClickListener implements View.OnClickListener {

	public int soundId;
	public SoundPool soundPoolClick;
	public int volume_level;
	public DisposableRelativeLayout msView;
	public RelativeLayout[] relative;
	public ImageView[] image;
	public TextView[] text;
	public VideoView video;
	public boolean[] state;
	/**
	 * Doubled on every metal tap (iron, copper) or non-metal tap (sulphur, carbon), so a starting
	 * value of 1 becomes 2, then 4; a starting value of 0 stays 0.
	 */
	public int checkValMetal, checkValNonmetal;
	public Drawable[] drawable;
	/**
	 * One instance drives every fade started by this listener.
	 */
	public ViewAnimation viewAnimation = new ViewAnimation();

	public ClickListener(DisposableRelativeLayout msView, RelativeLayout[] relative,
			TextView[] text, ImageView[] image, VideoView video,
			boolean[] state, int checkValMetal, int checkValNonmetal,
			Drawable[] drawable) {
		this.msView = msView;
		this.relative = relative;
		this.image = image;
		this.text = text;
		this.video = video;
		this.state = state;
		this.checkValMetal = checkValMetal;
		this.checkValNonmetal = checkValNonmetal;
		this.drawable = drawable;
	}

	/**
	 * Narration progress for the current tap: 1 after the tap, 2 after the first clip, 3 after the
	 * second; only 3 re-enables clicks.
	 */
	public int flag = 0;
	/**
	 * Marks the tapped element until its follow-up clip has started; hide() clears all four, so at
	 * most one is set at a time.
	 */
	public boolean copper, carbon, sulphur, iron;

	@Override
	public void onClick(View v) {

		switch (v.getId()) {

		case R.id.iron:

			// Each case first stops and hides the labels text[7] and text[8] and the marker
			// image[14], so results from an earlier element don't stay on screen.
			text[8].clearAnimation();
			text[7].clearAnimation();
			image[14].clearAnimation();

			image[14].setVisibility(View.INVISIBLE);
			text[8].setVisibility(View.INVISIBLE);
			text[7].setVisibility(View.INVISIBLE);

			// Reset to 1 before playAudio, so the completion count for this tap starts from a
			// known value.
			flag = 1;
			hide();
			// Set after hide(), which would otherwise clear it.
			iron = true;
			playAudio("cbse_g08_s02_l04_t02_sc02_iron1");
			image[3].setAlpha(0.5f);
			text[2].clearAnimation();
			text[2].setVisibility(View.INVISIBLE);
			ResourceUtil.playSfxSound();

			displayIronImages();
			disableClick();
			// Metal taps return here and skip the shared tail, which doubles the non-metal counter
			// instead.
			checkValMetal = checkValMetal + checkValMetal;
			return;

		case R.id.copper:

			text[8].clearAnimation();
			text[7].clearAnimation();
			image[14].clearAnimation();

			image[14].setVisibility(View.INVISIBLE);
			text[8].setVisibility(View.INVISIBLE);
			text[7].setVisibility(View.INVISIBLE);

			flag = 1;
			hide();
			image[4].setAlpha(0.5f);
			text[2].clearAnimation();
			text[2].setVisibility(View.INVISIBLE);
			ResourceUtil.playSfxSound();
			// The copper tap is wired to the sodium clips, sodium() and state[1].
			playAudio("cbse_g08_s02_l04_t02_sc02_sodium1");
			sodium();
			disableClick();
			// This only has to be set before the first clip's completion handler calls
			// playSecondAudio.
			copper = true;
			checkValMetal = checkValMetal + checkValMetal;
			return;

		case R.id.sulphur:

			text[8].clearAnimation();
			text[7].clearAnimation();
			image[14].clearAnimation();

			image[14].setVisibility(View.INVISIBLE);
			text[8].setVisibility(View.INVISIBLE);
			text[7].setVisibility(View.INVISIBLE);

			flag = 1;
			hide();
			image[5].setAlpha(0.5f);
			text[2].clearAnimation();
			text[2].setVisibility(View.INVISIBLE);
			sulphur = true;
			ResourceUtil.playSfxSound();
			playAudio("cbse_g08_s02_l04_t02_sc02_sulphur1");
			sulphur();

			// Non-metal taps fall through to the shared tail below, which turns clicks off and
			// doubles checkValNonmetal.
			break;

		case R.id.carbon:

			text[8].clearAnimation();
			text[7].clearAnimation();
			image[14].clearAnimation();

			image[14].setVisibility(View.INVISIBLE);
			text[8].setVisibility(View.INVISIBLE);
			text[7].setVisibility(View.INVISIBLE);

			flag = 1;
			hide();
			image[6].setAlpha(0.5f);
			ResourceUtil.playSfxSound();
			playAudio("cbse_g08_s02_l04_t02_sc02_carbon1");

			text[2].clearAnimation();
			text[2].setVisibility(View.INVISIBLE);
			carbon();
			carbon = true;
			break;

		default:
			// Unknown ids change nothing, including flag and click state.
			return;

		}
		disableClick();
		checkValNonmetal = checkValNonmetal + checkValNonmetal;
	}

	/**
	 * Steps image[12] and image[13] through drawable[14] to drawable[18] as alternating layers.
	 * Each new background goes on whichever layer the previous step faded out: 12 at 11200, 13 at
	 * 17200 and 12 again at 20700.
	 */
	private void sodium() {
		state[1] = false;
		image[12].setVisibility(View.VISIBLE);

		image[12].setBackground(drawable[14]);
		image[13].setBackground(drawable[15]);
		viewAnimation.alphaanimation(image[12], 800, 1.0f, 0, 2, 4600);
		viewAnimation.alphaanimation(image[13], 800, 0, 1.0f, 1, 4600);
		text[1].setText(R.string.sodiumOxygen);

		// Each getXYByDp result holds two values read by index. Index 0 positions text[7] and the
		// first marker spot, and index 1 positions text[8] and the second spot, so boatSrcXY holds
		// both x values and boatLocXY both y values.
		final int[] textLocFlameX = ResourceUtil.getXYByDp(230, 160);
		final int[] textLocFlameY = ResourceUtil.getXYByDp(130, 120);
		final int[] boatSrcXY = ResourceUtil.getXYByDp(300, 230);
		final int[] boatLocXY = ResourceUtil.getXYByDp(150, 140);

		text[7].setX(textLocFlameX[0]);
		text[7].setY(textLocFlameY[0]);
		text[7].setText("Sodium peroxide");

		text[8].setX(textLocFlameX[1]);
		text[8].setY(textLocFlameY[1]);

		image[14].setX(boatSrcXY[0]);
		image[14].setY(boatLocXY[0]);
		// The marker fades in with text[7] at 13000, both fade out at 16000, and at 22000 the
		// marker moves to the second spot and fades in with text[8].
		viewAnimation.alphaanimation(image[14], 800, 0, 1.0f, 1, 13000);

		msView.postThreadDelayed(new Runnable() {

			@Override
			public void run() {
				image[14].setX(boatSrcXY[1]);
				image[14].setY(boatLocXY[1]);
				viewAnimation.alphaanimation(image[14], 800, 0, 1.0f, 1, 0);
			}
		}, 22000);

		text[8].setText("Red litmus paper turns blue");

		viewAnimation.alphaanimation(text[7], 800, 0, 1.0f, 1, 13000);
		viewAnimation.alphaanimation(text[8], 800, 0, 1.0f, 1, 22000);

		msView.postThreadDelayed(new Runnable() {

			@Override
			public void run() {
				viewAnimation.alphaanimation(text[7], 800, 1.0f, 0, 2, 0);
				viewAnimation.alphaanimation(image[14], 800, 1.0f, 0, 2, 0);
			}
		}, 16000);

		msView.postThreadDelayed(new Runnable() {

			@Override
			public void run() {
				image[12].setBackground(drawable[16]);
				viewAnimation.alphaanimation(image[13], 800, 1.0f, 0, 2, 0);
				viewAnimation.alphaanimation(image[12], 800, 0, 1.0f, 1, 0);
			}
		}, 11200);

		msView.postThreadDelayed(new Runnable() {

			@Override
			public void run() {
				image[13].setBackground(drawable[17]);
				viewAnimation.alphaanimation(image[12], 800, 1.0f, 0, 2, 0);
				viewAnimation.alphaanimation(image[13], 800, 0, 1.0f, 1, 0);
			}
		}, 17200);

		msView.postThreadDelayed(new Runnable() {

			@Override
			public void run() {
				// The litmus caption replaces the oxygen caption on the same step that brings in
				// the last image.
				text[1].setText(R.string.sodiumLitmus);
				image[12].setBackground(drawable[18]);
				viewAnimation.alphaanimation(image[13], 800, 1.0f, 0, 2, 0);
				viewAnimation.alphaanimation(image[12], 800, 0, 1.0f, 1, 0);
			}
		}, 20700);

	}

	/**
	 * Hides image[7] to image[10] on every known tap.
	 */
	private void hide() {
		image[7].setVisibility(View.INVISIBLE);
		image[8].setVisibility(View.INVISIBLE);
		image[9].setVisibility(View.INVISIBLE);
		image[10].setVisibility(View.INVISIBLE);

		// Clearing all four here is why each case sets its own boolean only after calling hide().
		iron = copper = sulphur = carbon = false;

	}

	private void sulphur() {

		state[2] = false;
		// Same layout as sodium(): X arrays hold both labels' x values and Y arrays both y values.
		// Here the marker spots are (190,120) and then (110,30) in dp.
		final int[] textLocFlameX = ResourceUtil.getXYByDp(90, 10);
		final int[] textLocFlameY = ResourceUtil.getXYByDp(100, 140);
		final int[] boatSrcXY = ResourceUtil.getXYByDp(190, 110);
		final int[] boatLocXY = ResourceUtil.getXYByDp(120, 30);

		text[7].setX(textLocFlameX[0]);
		text[7].setY(textLocFlameY[0]);
		text[7].setText("Sulphur dioxide and sulphur trioxide");

		text[8].setX(textLocFlameX[1]);
		text[8].setY(textLocFlameY[1]);
		text[8].setText("Blue litmus paper turns red");

		image[14].setX(boatSrcXY[0]);
		image[14].setY(boatLocXY[0]);

		// The marker and text[7] fade in at 11500 and out at 15000; the marker reappears at its
		// second spot with text[8] at 19000.
		viewAnimation.alphaanimation(image[14], 800, 0, 1.0f, 1, 11500);
		msView.postThreadDelayed(new Runnable() {

			@Override
			public void run() {
				image[14].setX(boatSrcXY[1]);
				image[14].setY(boatLocXY[1]);
				viewAnimation.alphaanimation(image[14], 800, 0, 1.0f, 1, 0);
			}
		}, 19000);

		viewAnimation.alphaanimation(text[7], 800, 0, 1.0f, 1, 11500);
		viewAnimation.alphaanimation(text[8], 800, 0, 1.0f, 1, 19000);
		msView.postThreadDelayed(new Runnable() {

			@Override
			public void run() {
				viewAnimation.alphaanimation(text[7], 800, 1.0f, 0, 2, 0);
				viewAnimation.alphaanimation(image[14], 800, 1.0f, 0, 2, 0);
			}
		}, 15000);

		image[12].setVisibility(View.VISIBLE);
		image[12].setBackground(drawable[4]);
		image[13].setBackground(drawable[5]);
		// The layers go drawable[4], then [5], then [6] on image[12] at 15000, then [7] on
		// image[13] at 19000.
		viewAnimation.alphaanimation(image[12], 800, 1.0f, 0, 2, 4400);
		viewAnimation.alphaanimation(image[13], 800, 0, 1.0f, 1, 4400);
		text[1].setText(R.string.sulphurOxygen);
		msView.postThreadDelayed(new Runnable() {

			@Override
			public void run() {
				image[12].setBackground(drawable[6]);
				viewAnimation.alphaanimation(image[13], 800, 1.0f, 0, 2, 0);
				viewAnimation.alphaanimation(image[12], 800, 0, 1.0f, 1, 0);

			}
		}, 15000);

		msView.postThreadDelayed(new Runnable() {

			@Override
			public void run() {
				image[13].setBackground(drawable[7]);
				text[1].setText(R.string.ironLitmus);
				viewAnimation.alphaanimation(image[12], 800, 1.0f, 0, 2, 0);
				viewAnimation.alphaanimation(image[13], 800, 0, 1.0f, 1, 0);
				text[1].setText(R.string.sulphurLitmus);
			}
		}, 19000);
	}

	/**
	 * Runs the longest sequence: drawable[8] to drawable[13] on alternating layers at 5000, 10700,
	 * 16500, 22000 and 26200, with the litmus caption on the last step.
	 */
	private void carbon() {

		state[3] = false;

		image[12].setVisibility(View.VISIBLE);
		image[12].setBackground(drawable[8]);
		image[13].setBackground(drawable[9]);
		viewAnimation.alphaanimation(image[12], 800, 1.0f, 0, 2, 5000);
		viewAnimation.alphaanimation(image[13], 800, 0, 1.0f, 1, 5000);
		text[1].setText(R.string.carbonOxygen);

		final int[] textLocFlameX = ResourceUtil.getXYByDp(160, 20);
		final int[] textLocFlameY = ResourceUtil.getXYByDp(110, 10);
		final int[] boatSrcXY = ResourceUtil.getXYByDp(220, 80);
		final int[] boatLocXY = ResourceUtil.getXYByDp(130, 30);

		text[7].setX(textLocFlameX[0]);
		text[7].setY(textLocFlameY[0]);
		text[7].setText("Carbon dioxide");

		text[8].setX(textLocFlameX[1]);
		text[8].setY(textLocFlameY[1]);

		image[14].setX(boatSrcXY[0]);
		image[14].setY(boatLocXY[0]);
		// The marker fades in at 13600, fades out with text[7] at 16800, and reappears at its
		// second spot with text[8] at 26200.
		viewAnimation.alphaanimation(image[14], 800, 0, 1.0f, 1, 13600);
		msView.postThreadDelayed(new Runnable() {

			@Override
			public void run() {
				image[14].setX(boatSrcXY[1]);
				image[14].setY(boatLocXY[1]);
				viewAnimation.alphaanimation(image[14], 800, 0, 1.0f, 1, 0);
			}
		}, 26200);

		text[8].setText("Blue litmus paper turns red");

		viewAnimation.alphaanimation(text[7], 800, 0, 1.0f, 1, 13600);
		viewAnimation.alphaanimation(text[8], 800, 0, 1.0f, 1, 26200);
		msView.postThreadDelayed(new Runnable() {

			@Override
			public void run() {
				viewAnimation.alphaanimation(text[7], 800, 1.0f, 0, 2, 0);
				viewAnimation.alphaanimation(image[14], 800, 1.0f, 0, 2, 0);
			}
		}, 16800);

		msView.postThreadDelayed(new Runnable() {

			@Override
			public void run() {
				image[12].setBackground(drawable[10]);
				viewAnimation.alphaanimation(image[13], 800, 1.0f, 0, 2, 0);
				viewAnimation.alphaanimation(image[12], 800, 0, 1.0f, 1, 0);
			}
		}, 10700);

		msView.postThreadDelayed(new Runnable() {

			@Override
			public void run() {
				image[13].setBackground(drawable[11]);
				viewAnimation.alphaanimation(image[12], 800, 1.0f, 0, 2, 0);
				viewAnimation.alphaanimation(image[13], 800, 0, 1.0f, 1, 0);
			}
		}, 16500);

		msView.postThreadDelayed(new Runnable() {

			@Override
			public void run() {
				image[12].setBackground(drawable[12]);
				viewAnimation.alphaanimation(image[13], 800, 1.0f, 0, 2, 0);
				viewAnimation.alphaanimation(image[12], 800, 0, 1.0f, 1, 0);
			}
		}, 22000);

		msView.postThreadDelayed(new Runnable() {

			@Override
			public void run() {

				text[1].setText(R.string.carbonLitmus);
				image[13].setBackground(drawable[13]);
				viewAnimation.alphaanimation(image[12], 800, 1.0f, 0, 2, 0);
				viewAnimation.alphaanimation(image[13], 800, 0, 1.0f, 1, 0);
			}
		}, 26200);
	}
	private void iron() {

	}

	/**
	 * The iron sequence shows only text[8] and one marker spot, so text[7] stays hidden from
	 * onClick. The marker is not faded out or moved again.
	 */
	private void displayIronImages() {

		state[0] = false;
		image[12].setVisibility(View.VISIBLE);
		image[12].setBackground(drawable[0]);
		image[13].setBackground(drawable[1]);
		// drawable[0] gives way to [1] at 4000, image[12] takes [2] at 7000, and image[13] takes
		// [3] at 13000 along with the litmus caption.
		viewAnimation.alphaanimation(image[12], 800, 1.0f, 0, 2, 4000);
		viewAnimation.alphaanimation(image[13], 800, 0, 1.0f, 1, 4000);
		text[1].setText(R.string.ironOxygen);

		text[8].setX(ResourceUtil.getDpAsPixelX(20));
		text[8].setY(ResourceUtil.getDpAsPixelX(80));

		image[14].setX(ResourceUtil.getDpAsPixelX(120));
		image[14].setY(ResourceUtil.getDpAsPixelX(100));
		viewAnimation.alphaanimation(image[14], 800, 0, 1.0f, 1, 13200);

		text[8].setText("Red litmus paper turns blue");

		viewAnimation.alphaanimation(text[8], 800, 0, 1.0f, 1, 13200);

		msView.postThreadDelayed(new Runnable() {

			@Override
			public void run() {

				image[12].setBackground(drawable[2]);
				viewAnimation.alphaanimation(image[13], 800, 1.0f, 0, 2, 0);
				viewAnimation.alphaanimation(image[12], 800, 0, 1.0f, 1, 0);
			}
		}, 7000);

		msView.postThreadDelayed(new Runnable() {

			@Override
			public void run() {

				image[13].setBackground(drawable[3]);
				text[1].setText(R.string.ironLitmus);
				viewAnimation.alphaanimation(image[12], 800, 1.0f, 0, 2, 0);
				viewAnimation.alphaanimation(image[13], 800, 0, 1.0f, 1, 0);
			}
		}, 13000);

	}

	/**
	 * Covers image[3] to image[6], the four images that the cases dim with alpha 0.5.
	 */
	private void enableClick() {
		for (int i = 3; i < 7; i++) {
			image[i].setClickable(true);
		}

	}

	private void disableClick() {
		for (int i = 3; i < 7; i++) {
			image[i].setClickable(false);
		}

	}

	/**
	 * Starts the clip once it is prepared. On completion it frees the player, moves the narration
	 * chain on and may re-enable clicks.
	 */
	public void playAudio(String rawAudName) {

		ResourceUtil.playAudio(rawAudName,
				new MediaPlayer.OnPreparedListener() {

					@Override
					public void onPrepared(MediaPlayer mp) {
						mp.start();
					}
				}, new MediaPlayer.OnCompletionListener() {
					@Override
					public void onCompletion(MediaPlayer mp) {
						// Freed before chaining, so each clip uses its own player.
						mp.release();
						// flag starts at 1 on click; clicks come back once both clips have finished
						flag++;
						playSecondAudio();
						if (flag == 3)
							enableClick();
					}
				});
	}

	/**
	 * Plays the follow-up clip for whichever element is marked, in the order iron, sulphur,
	 * copper, carbon, then clears that mark. With every mark cleared the next completion plays
	 * nothing, so flag reaches 3.
	 */
	public void playSecondAudio() {
		if (iron) {
			playAudio("cbse_g08_s02_l04_t02_sc02_iron2");
			iron = false;
		} else if (sulphur) {
			playAudio("cbse_g08_s02_l04_t02_sc02_sulphur2");
			sulphur = false;
		} else if (copper) {
			playAudio("cbse_g08_s02_l04_t02_sc02_sodium2");
			copper = false;
		} else if (carbon) {
			playAudio("cbse_g08_s02_l04_t02_sc02_carbon2");
			carbon = false;
		}
	}
}
