/*
 * Runs an animated diagram screen. On construction it inflates a layout, fades and slides in an
 * earth, three sun images and their labels, and starts an intro audio clip whose completion
 * enables touch on the three suns. Pressing a sun slides its explanation panel in and the
 * previously shown panel out, and explanationLay tracks which panel is showing. Releasing a sun
 * disables all three suns, resets the other suns' and the earth's images, hides the other
 * diagrams' lines, and starts a chain of ScaleAnimations in scaleView. Each step's end listener
 * starts the next step by its pos code, and the last step re-enables the suns other than the one
 * just shown. A screen destroy listener disposes the views and releases the media player.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l11.t03.sc07;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout implements View.OnClickListener {

	/**
	 * explanationLay holds the explanation panel that is currently slid in; it stays null until
	 * the first press, so the first press has no panel to slide out.
	 */
	public RelativeLayout rootContainer, explanationLay = null;
	public TextView textViewSunset, textViewMidday, textViewSunrise, textViewSunrise11, textViewSunset11;
	public ImageView imageViewEarth, imageViewSunset, imageViewSunset11, imgDottedLineSunset, imgLine1Sunset, imgLine2Sunset,
			imgLine3Sunset, imageViewMan, imageViewMidday, imgLineMidday, imageViewSunrise, imgDottedLineSunrise,
			imgLine1Sunrise, imgLine2Sunrise, imgLine3Sunrise, imageViewSunrise11;
	public RelativeLayout ExplanationText_Sunset, ExplanationText_Midday, ExplanationText_Sunrise;

	public CustomView(Context context) {
		super(context);
		LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) layoutInflater.inflate(
				R.layout.activity_cbse_g10_s02_l11_t3_1_2, null);
		// The inflated tree must be added before loadContainer runs, because findViewById on this
		// view searches only its attached children; without this step every lookup there would
		// return null.
		this.addView(rootContainer);
		ResourceUtil.forceGcAndNotify();
		// This is registered before loadContainer starts the intro audio, so the hook that
		// releases the media player is already in place when playback begins.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

			@Override
			public void onScreenDestroy() {
				CustomView.this.disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});

		loadContainer();
	}

	private void loadContainer() {

		ExplanationText_Sunset = (RelativeLayout) findViewById(R.id.ExplanationText_Sunset);
		ExplanationText_Midday = (RelativeLayout) findViewById(R.id.ExplanationText_Midday);
		ExplanationText_Sunrise = (RelativeLayout) findViewById(R.id.ExplanationText_Sunrise);

		textViewSunset = (TextView) findViewById(R.id.textViewSunset);
		textViewMidday = (TextView) findViewById(R.id.textViewMidday);
		textViewSunrise = (TextView) findViewById(R.id.textViewSunrise);
		textViewSunrise11 = (TextView) findViewById(R.id.textViewSunrise11);
		textViewSunset11 = (TextView) findViewById(R.id.textViewSunset11);

		imageViewEarth = (ImageView) findViewById(R.id.imageViewEarth);
		imageViewSunset = (ImageView) findViewById(R.id.imageViewSunset);
		imageViewSunset11 = (ImageView) findViewById(R.id.imageViewSunset11);
		imgDottedLineSunset = (ImageView) findViewById(R.id.imgDottedLineSunset);

		imgLine1Sunset = (ImageView) findViewById(R.id.imgLine1Sunset);
		imgLine2Sunset = (ImageView) findViewById(R.id.imgLine2Sunset);
		imgLine3Sunset = (ImageView) findViewById(R.id.imgLine3Sunset);
		imageViewMan = (ImageView) findViewById(R.id.imageViewMan);
		imageViewMidday = (ImageView) findViewById(R.id.imageViewMidday);
		imgLineMidday = (ImageView) findViewById(R.id.imgLineMidday);
		imageViewSunrise = (ImageView) findViewById(R.id.imageViewSunrise);
		imgDottedLineSunrise = (ImageView) findViewById(R.id.imgDottedLineSunrise);
		imgLine1Sunrise = (ImageView) findViewById(R.id.imgLine1Sunrise);
		imgLine2Sunrise = (ImageView) findViewById(R.id.imgLine2Sunrise);
		imgLine3Sunrise = (ImageView) findViewById(R.id.imgLine3Sunrise);
		imageViewSunrise11 = (ImageView) findViewById(R.id.imageViewSunrise11);

		// Each sun gets its own CustomTouchListener instance, but all of them share state through
		// the outer fields such as explanationLay.
		imageViewSunrise.setOnTouchListener(new CustomTouchListener());
		imageViewMidday.setOnTouchListener(new CustomTouchListener());
		imageViewSunset.setOnTouchListener(new CustomTouchListener());
		imageViewSunset.setOnClickListener(this);

		// All three suns start disabled. Android does not deliver touches to the OnTouchListener
		// of a disabled view, so nothing can be pressed until audio id 1 completes in playAudio.
		imageViewSunrise.setEnabled(false);
		imageViewMidday.setEnabled(false);
		imageViewSunset.setEnabled(false);

		// Alpha 0 hides these views so that animSet can fade them in.
		imageViewSunrise.setAlpha(0);
		textViewSunrise.setAlpha(0);
		imageViewSunset.setAlpha(0);
		imageViewEarth.setAlpha(0);
		textViewSunset.setAlpha(0);
		imageViewMan.setAlpha(0);
		imageViewMidday.setAlpha(0);
		textViewMidday.setAlpha(0);

		// For example, the earth fades from 0 to 1 and moves on Y from the pixel value for 200 dp
		// to 0, over 500 ms after a 500 ms delay, while its scale stays at 1.
		animSet(imageViewEarth, 121, 0, 0, ResourceUtil.getPixelsForDpX(200), 0, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 500, 500);
		// The suns grow on both axes from scale 0 to 1 while fading in, over 500 ms after a 1000
		// ms delay, so they appear once the earth has settled; the labels and the man only fade.
		animSet(imageViewSunrise, 100, 0, 0, 0, 0, 0, 1.0f, 0.0f, 1.0f, 0.0f, 1.0f, 500, 1000);
		animSet(imageViewMidday, 100, 0, 0, 0, 0, 0, 1.0f, 0.0f, 1.0f, 0.0f, 1.0f, 500, 1000);
		animSet(imageViewSunset, 100, 0, 0, 0, 0, 0, 1.0f, 0.0f, 1.0f, 0.0f, 1.0f, 500, 1000);
		animSet(textViewSunset, 100, 0, 0, 0, 0, 0, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 500, 1000);
		animSet(textViewMidday, 100, 0, 0, 0, 0, 0, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 500, 1000);
		animSet(textViewSunrise, 101, 0, 0, 0, 0, 0, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 500, 1000);
		animSet(imageViewMan, 121, 0, 0, 0, 0, 0, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 500, 1000);

		// Each explanation panel gets a background built from the same colour string for both
		// states.
		ResourceUtil.setBackgroundCompat(ExplanationText_Midday, ResourceUtil.createColorStateDrawable("#40000000", "#40000000", 6));
		ResourceUtil.setBackgroundCompat(ExplanationText_Sunrise, ResourceUtil.createColorStateDrawable("#40000000", "#40000000", 6));
		ResourceUtil.setBackgroundCompat(ExplanationText_Sunset, ResourceUtil.createColorStateDrawable("#40000000", "#40000000", 6));
		// Audio id 1 is the only id whose completion handler acts: it enables the three suns.
		playAudio(1, "cbse_g10_s02_l11_t03_1_2a");
	}

	/**
	 * Animates v from a1 to a2 in alpha, y1 to y2 in translationY, x1 to x2 in translationX, s1 to
	 * s2 in scaleX and s3 to s4 in scaleY, all with the same duration and start delay in ms, then
	 * hands the five animators to ViewHelper.playTogetherAndShow with VISIBLE. animId reaches only
	 * the scaleX end listener, where 101 is the sole case and it has an empty body, so ids such as
	 * 210 or 2160 behave the same.
	 */
	public void animSet(final View v, final int animId, int x1, int x2, int y1, int y2, float a1, float a2, float s1,
			float s2, float s3, float s4, int time, int delay) {

		ObjectAnimator alpha = ObjectAnimator.ofFloat(v, "alpha", a1, a2);
		alpha.setDuration(time);
		alpha.setStartDelay(delay);
		alpha.start();

		ObjectAnimator translateY = ViewHelper.playFloatReturn(v, "translationY", new float[] { y1, y2 }, time, delay);
		ObjectAnimator translateX = ViewHelper.playFloatReturn(v, "translationX", new float[] { x1, x2 }, time, delay);

		ObjectAnimator scaleX = ViewHelper.playFloatReturn(v, "scaleX", new float[] { s1, s2 }, time, delay);
		scaleX.addListener(new Animator.AnimatorListener() {

			@Override
			public void onAnimationCancel(Animator arg0) {
			}

			@Override
			public void onAnimationEnd(Animator arg0) {
				switch (animId) {
				case 101:
					break;

				}
			}

			@Override
			public void onAnimationRepeat(Animator arg0) {
			}

			@Override
			public void onAnimationStart(Animator arg0) {
			}
		});
		ObjectAnimator scaleY = ViewHelper.playFloatReturn(v, "scaleY", new float[] { s3, s4 }, time, delay);

		AnimatorSet set = new AnimatorSet();

		ViewHelper.playTogetherAndShow(set, new Animator[] {
				alpha, translateY, translateX, scaleX, scaleY
		}, v, View.VISIBLE);

	}

	/**
	 * Replaces v's background with a rectangle filled with color, corners rounded by r pixels and
	 * a stroke size pixels wide in colorBor. Both colours go through Color.parseColor, which
	 * throws IllegalArgumentException on an unknown string.
	 */
	public void drawRectangle(View v, String color, int r, int size, String colorBor) {
		GradientDrawable drawable = new GradientDrawable();
		drawable.setShape(GradientDrawable.RECTANGLE);
		drawable.setColor(Color.parseColor(color));
		drawable.setCornerRadius(r);
		drawable.setStroke(size, Color.parseColor(colorBor));
		v.setBackgroundDrawable(drawable);
	}

	/**
	 * Handles press and release on the three suns. Each branch compares the view with one sun
	 * field, so any other view does nothing but is still consumed.
	 */
	@SuppressWarnings("deprecation")
	private class CustomTouchListener implements View.OnTouchListener {

		@Override
		public boolean onTouch(View view, MotionEvent event) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				if (view == imageViewSunset) {
					// The new panel slides from the 150 dp offset to 0 after 800 ms, while the old
					// panel slides from 0 to that offset and fades from 1 to 0 after 200 ms. This
					// way the old panel leaves before the new one arrives.
					animSet(ExplanationText_Sunset, 210, 0, 0, ResourceUtil.getPixelsForDpX(150), 0, 0, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 600, 800);
					if (explanationLay != null) {
						animSet(explanationLay, 210, 0, 0, 0, ResourceUtil.getPixelsForDpX(150), 1.0f, 0, 1, 1, 1, 1, 600, 200);
					}
					// The panel is recorded after the slide-out call, so the next press removes
					// this panel.
					explanationLay = ExplanationText_Sunset;
					ResourceUtil.setBackgroundCompat(view, new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t3_1_2g")));
				}
				if (view == imageViewSunrise) {
					animSet(ExplanationText_Sunrise, 210, 0, 0,ResourceUtil.getPixelsForDpX(150), 0, 0,1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 600, 800);
					if (explanationLay != null) {
						animSet(explanationLay, 210, 0,0, 0,ResourceUtil.getPixelsForDpX(150), 1.0f,0,1, 1, 1, 1, 600, 200);
					}
					explanationLay = ExplanationText_Sunrise;
					ResourceUtil.setBackgroundCompat(view, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_1_2g")));
				}
				if (view == imageViewMidday) {
					animSet(ExplanationText_Midday, 2160, 0, 0, ResourceUtil.getPixelsForDpX(150), 0, 0,1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 600, 800);
					if (explanationLay != null) {
						animSet(explanationLay, 2160, 0, 0, 0,ResourceUtil.getPixelsForDpX(150), 1.0f, 0,1, 1, 1, 1, 600, 200);
					}
					explanationLay = ExplanationText_Midday;
					ResourceUtil.setBackgroundCompat(view, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_1_2g")));
				}
				break;
			case MotionEvent.ACTION_MOVE:

				break;
			case MotionEvent.ACTION_UP:
				// Releasing a sun disables all three until its line chain ends, so no other chain
				// can start on top of this one.
				if (view == imageViewSunset) {
					imageViewSunset.setEnabled(false);
					imageViewSunrise.setEnabled(false);
					imageViewMidday.setEnabled(false);

					
					// The other two suns return to the t3_1_2a image and their lines and labels
					// are hidden, so only one diagram shows at a time.
					ResourceUtil.setBackgroundCompat(
							imageViewSunrise,
							new BitmapDrawable(getResources(),
									ResourceUtil.getPngBitmap("t3_1_2a")));
					ResourceUtil.setBackgroundCompat(
							imageViewMidday,
							new BitmapDrawable(getResources(),
									ResourceUtil.getPngBitmap("t3_1_2a")));
					imgLine1Sunrise.setAlpha(0);
					imgLine2Sunrise.setAlpha(0);
					imgLine3Sunrise.setAlpha(0);
					imgDottedLineSunrise.setAlpha(0);
					imageViewSunrise11.setAlpha(0);
					imgLineMidday.setAlpha(0);
					textViewSunrise11.setAlpha(0);
					
					ResourceUtil.setBackgroundCompat(
							imageViewEarth,
							
							new BitmapDrawable(getResources(),
									ResourceUtil.getPngBitmap("t3_1_2e")));
					ResourceUtil.setBackgroundCompat(
							view,
							new BitmapDrawable(getResources(),
									ResourceUtil.getPngBitmap("t3_1_2f")));
					
					// Starts the sunset chain at pos 22. With pivot x 0, the line grows on X from
					// 0 to 1 out of its left edge after 500 ms.
					drawRectangle(imgLine3Sunset, "#ffffff", 0, 2, "#ffffff");
					imgLine3Sunset.setAlpha(1);
					scaleView(imgLine3Sunset, 22, 0f, 1f, 1f, 1, 0, 0.0f, 500, 500);
				}
				
				if (view == imageViewSunrise) {
					imageViewSunset.setEnabled(false);
					imageViewSunrise.setEnabled(false);
					imageViewMidday.setEnabled(false);
					ResourceUtil.setBackgroundCompat(
							imageViewSunset,
							new BitmapDrawable(getResources(),
									ResourceUtil.getPngBitmap("t3_1_2a")));
					ResourceUtil.setBackgroundCompat(
							imageViewMidday,
							new BitmapDrawable(getResources(),
									ResourceUtil.getPngBitmap("t3_1_2a")));
					
					imgLine1Sunset.setAlpha(0);
					imgLine2Sunset.setAlpha(0);
					imgLine3Sunset.setAlpha(0);
					imgDottedLineSunset.setAlpha(0);
					imageViewSunset11.setAlpha(0);
					imgLineMidday.setAlpha(0);
					textViewSunset11.setAlpha(0);
					
					ResourceUtil.setBackgroundCompat(
							imageViewEarth,
							new BitmapDrawable(getResources(),
									ResourceUtil.getPngBitmap("t3_1_2e")));
					ResourceUtil.setBackgroundCompat(
							view,
							new BitmapDrawable(getResources(),
									ResourceUtil.getPngBitmap("t3_1_2f")));
					
					// The sunrise chain starts at pos 32 with pivot x 1, so its first line grows
					// from its right edge.
					imgLine3Sunrise.setAlpha(1);
					scaleView(imgLine3Sunrise, 32, 0f, 1f, 1f, 1, 1, 0.0f, 500, 500);
				}
				if (view == imageViewMidday) {
					imageViewSunset.setEnabled(false);
					imageViewSunrise.setEnabled(false);
					imageViewMidday.setEnabled(false);
					
					ResourceUtil.setBackgroundCompat(
							imageViewSunset,
							new BitmapDrawable(getResources(),
									ResourceUtil.getPngBitmap("t3_1_2a")));
					ResourceUtil.setBackgroundCompat(
							imageViewSunrise,
							new BitmapDrawable(getResources(),
									ResourceUtil.getPngBitmap("t3_1_2a")));
					
					imgLine1Sunset.setAlpha(0);
					imgLine2Sunset.setAlpha(0);
					imgLine3Sunset.setAlpha(0);
					imgDottedLineSunset.setAlpha(0);
					imageViewSunset11.setAlpha(0);
					imgLine1Sunrise.setAlpha(0);
					imgLine2Sunrise.setAlpha(0);
					imgLine3Sunrise.setAlpha(0);
					imgDottedLineSunrise.setAlpha(0);
					imageViewSunrise11.setAlpha(0);
					textViewSunset11.setAlpha(0);
					textViewSunrise11.setAlpha(0);
					// Midday sets the earth to t3_1_2d, while the other two suns set it to
					// t3_1_2e.
					ResourceUtil.setBackgroundCompat(
							imageViewEarth,
							new BitmapDrawable(getResources(),
									ResourceUtil.getPngBitmap("t3_1_2d")));
					ResourceUtil.setBackgroundCompat(
							view,
							new BitmapDrawable(getResources(),
									ResourceUtil.getPngBitmap("t3_1_2f")));
					// Midday has a single step, pos 42, whose end re-enables the other two suns.
					imgLineMidday.setAlpha(1);
					scaleView(imgLineMidday, 42, 0, 1, 1, 1, 1, 0f, 500, 500);
				}
				break;
			}
			// Returning true consumes ACTION_DOWN, which is what lets this listener receive the
			// matching ACTION_UP for the same view.
			return true;
		}
	}

	/**
	 * Plays the shared sound effect for any click; then the midday or sunrise id gives
	 * imageViewSunrise a colour-state background.
	 */
	@Override
	public void onClick(View v) {
		int id = v.getId();

		ResourceUtil.playSfxSound();
		switch (id) {
		case R.id.imageViewMidday:
		case R.id.imageViewSunrise:

			ResourceUtil.setBackgroundCompat(imageViewSunrise, ResourceUtil.createColorStateDrawable("#10F6FE", "#69C6B0;", 0));
			break;

		default:
			break;
		}

	}

	/**
	 * Plays fileName through ResourceUtil and, on completion, acts by audioId. Only 1 is handled,
	 * and it enables the three suns; other ids finish without effect.
	 */
	public void playAudio(final int audioId, String fileName) {
		ResourceUtil.playAudio(fileName, new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer mp) {
				switch (audioId) {
				case 1:
					imageViewSunrise.setEnabled(true);
					imageViewMidday.setEnabled(true);
					imageViewSunset.setEnabled(true);
					break;

				}

			}
		});
	}

	/**
	 * Starts a ScaleAnimation on v from fx to fx1 on X and from fy to fy1 on Y. The pivot type 1
	 * is Animation.RELATIVE_TO_SELF, so rx and ry are fractions of v's own size. setFillAfter
	 * keeps the final scale, so drawn lines stay drawn. pos names this step of the chain, and the
	 * end listener uses it to start the next step.
	 */
	public void scaleView(final View v, final int pos, float fx, float fx1, float fy, float fy1, float rx, float ry, int time, int delay) {

		Animation anim1 = null;

		anim1 = new ScaleAnimation(fx, fx1, fy, fy1, 1, rx, 1, ry);
		anim1.setStartOffset(delay);
		anim1.setDuration(time);
		anim1.setFillAfter(true);

		// Makes v visible before animating, whatever visibility the layout gave it.
		v.setVisibility(View.VISIBLE);
		v.startAnimation(anim1);

		// Each finished step starts the next line of the diagram
		anim1.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationEnd(Animation animation) {
				if (pos == 22) {
					drawRectangle(imgLine2Sunset, "#ffffff", 0, 2, "#ffffff");
					imgLine2Sunset.setAlpha(1);
					scaleView(imgLine2Sunset, 23, 0f, 1f, 1f, 1, 0, 0.0f, 500, 200);
				}
				if (pos == 23) {
					imgLine1Sunset.setAlpha(1);
					scaleView(imgLine1Sunset, 24, 0f, 1f, 1f, 1, 0, 0.0f, 500, 200);
				}
				if (pos == 24) {
					imgDottedLineSunset.setAlpha(1);
					scaleView(imgDottedLineSunset, 25, 0f, 1f, 1f, 1, 1, 0.0f, 500, 200);
				}
				// Both pos-26 animations end with no matching branch, and the label starts 500 ms
				// after the image. Sunset stays disabled while sunrise and midday open, so the
				// same diagram cannot be replayed right away.
				if (pos == 25) {
					imageViewSunset11.setAlpha(1);
					scaleView(imageViewSunset11, 26, 1f, 1f, 1f, 1, 0, 0.0f, 500, 200);
					textViewSunset11.setAlpha(1);
					scaleView(textViewSunset11, 26, 1f, 1f, 1f, 1, 0, 0.0f, 500, 700);
					imageViewSunset.setEnabled(false);
					imageViewSunrise.setEnabled(true);
					imageViewMidday.setEnabled(true);
				}
				// The sunrise chain runs 32, 33, 34 and then 36, skipping 35.
				if (pos == 32) {
					imgLine2Sunrise.setAlpha(1);
					scaleView(imgLine2Sunrise, 33, 0f, 1f, 1f, 1, 1, 0.0f, 500, 200);
				}
				if (pos == 33) {
					imgLine1Sunrise.setAlpha(1);
					scaleView(imgLine1Sunrise, 34, 0f, 1f, 1f, 1, 1, 0.0f, 500, 200);
				}
				// The dotted sunrise line also scales on Y from 0 and pivots at its top-left
				// corner (0, 0), so it grows out from that corner on both axes.
				if (pos == 34) {
					imgDottedLineSunrise.setAlpha(1);
					scaleView(imgDottedLineSunrise, 36, 0f, 1f, 0f, 1, 0, 0.0f, 500, 200);
				}
				// This ends the sunrise chain: the image and label appear and only sunrise stays
				// disabled; pos 37 has no branch.
				if (pos == 36) {
					imageViewSunrise11.setAlpha(1);
					textViewSunrise11.setAlpha(1);
					scaleView(imageViewSunrise11, 37, 1f, 1, 1f, 1, 0, 0.0f, 500, 200);
					scaleView(textViewSunrise11, 37, 1f, 1, 1f, 1, 0, 0.0f, 500, 700);
					imageViewSunset.setEnabled(true);
					imageViewSunrise.setEnabled(false);
					imageViewMidday.setEnabled(true);
				}
				if (pos == 42) {
					imageViewSunset.setEnabled(true);
					imageViewSunrise.setEnabled(true);
					imageViewMidday.setEnabled(false);
				}

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationStart(Animation animation) {

			}
		});

	}
}
