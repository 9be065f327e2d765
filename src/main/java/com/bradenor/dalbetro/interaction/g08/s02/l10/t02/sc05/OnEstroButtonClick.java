/*
 * Click handler that switches the panel to its estrogen content. It zeroes the clip counter,
 * recolors both buttons, and rewrites, shows or hides a fixed set of text and image views. It then
 * schedules a timed run of fades, pulses and slides through ViewAnimation. Narration is a chain of
 * three clips, and the shared field first counts finished clips. Only the third completion
 * re-enables button[0]. onClick runs EstroText and EstroImage before startAnimation because the
 * animations reveal views those two methods have just filled.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l10.t02.sc05;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.media.MediaPlayer;
import android.util.StateSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class OnEstroButtonClick implements View.OnClickListener {
	public DisposableRelativeLayout msView;
	public RelativeLayout[] relativeLayout;
	public TextView[] text;
	public ImageView[] image;
	public Drawable[] drawable;
	public Button[] button;
	public ViewAnimation viewanimation = new ViewAnimation();
	/**
	 * Counts finished narration clips in playAudio's completion listener. onClick zeroes it so the
	 * chain starts from the first clip again.
	 */
	public int first = 0;

	public OnEstroButtonClick(DisposableRelativeLayout view,
			RelativeLayout[] relativeLayout, ImageView[] image, TextView[] text,
			Drawable[] drawable, Button[] button) {
		this.msView = view;
		this.relativeLayout = relativeLayout;
		this.text = text;
		this.image = image;
		this.drawable = drawable;
		this.button = button;

	}

	/**
	 * Shows image[9] in place of image[8] and loads drawables 16–21 into image[10]–image[15].
	 * image[15] stays invisible until its pulse at 29500 ms, because scaleupdown sets its view
	 * VISIBLE.
	 */
	private void EstroImage() {
		image[9].setVisibility(View.VISIBLE);
		image[8].setVisibility(View.GONE);
		image[15].setVisibility(View.INVISIBLE);
		image[8].setBackground(null);
		ResourceUtil.setBackgroundCompat(image[9], drawable[9]);
		ResourceUtil.setBackgroundCompat(image[10], drawable[16]);
		ResourceUtil.setBackgroundCompat(image[11], drawable[17]);
		ResourceUtil.setBackgroundCompat(image[12], drawable[18]);
		ResourceUtil.setBackgroundCompat(image[13], drawable[19]);
		ResourceUtil.setBackgroundCompat(image[14], drawable[20]);
		ResourceUtil.setBackgroundCompat(image[15], drawable[21]);

	}

	/**
	 * Fills labels 10, 21, 22 and 25–32 with female-side strings, and empties and hides labels
	 * 12–20, 23 and 24 so they show nothing. text[36] and text[37] are hidden here and appear only
	 * when startAnimation fades them in.
	 */
	private void EstroText() {
		text[27].setVisibility(View.VISIBLE);
		text[7].clearAnimation();
		text[7].setVisibility(View.GONE);
		text[7].setText(" ");
		text[36].setText("45");
		text[27].setText("estrogen");
		text[10].setText(R.string.ovaries);
		text[28].setText(R.string.breastTextfemale);
		text[29].setText(R.string.hipTextfemale);
		text[30].setText(R.string.eggsTextfemale);
		text[31].setText(R.string.cycleTextfemale);
		text[32].setText(R.string.estrogen);
		text[25].setText(R.string.slowfemale);
		text[26].setText(R.string.meno);
		text[21].setText(R.string.femaleText1);
		text[22].setText(R.string.femaleText2);
		text[36].setVisibility(View.INVISIBLE);
		text[31].setVisibility(View.VISIBLE);
		text[32].setVisibility(View.VISIBLE);
		text[26].setVisibility(View.VISIBLE);
		text[21].setVisibility(View.VISIBLE);
		text[22].setVisibility(View.VISIBLE);
		text[37].setVisibility(View.INVISIBLE);
		text[12].setVisibility(View.INVISIBLE);
		text[13].setVisibility(View.INVISIBLE);
		text[14].setVisibility(View.INVISIBLE);
		text[15].setVisibility(View.INVISIBLE);
		text[12].setText("");
		text[13].setText("");
		text[14].setText("");
		text[15].setText("");
		text[16].setVisibility(View.INVISIBLE);
		text[17].setVisibility(View.INVISIBLE);
		text[18].setVisibility(View.INVISIBLE);
		text[19].setVisibility(View.INVISIBLE);
		text[20].setVisibility(View.INVISIBLE);
		text[23].setVisibility(View.INVISIBLE);
		text[24].setVisibility(View.INVISIBLE);
		text[16].setText("");
		text[17].setText("");
		text[18].setText("");
		text[19].setText("");
		text[20].setText("");
		text[23].setText("");
		text[24].setText("");
	}

	/**
	 * Every step is timed from the click. The first clip is posted after 500 ms, and each other
	 * step is an animation with its own start offset in ms. For example, text[8] fades from 0 to 1
	 * over 500 ms starting at 1900 ms, so it is fully shown at 2400 ms.
	 */
	private void startAnimation() {
		msView.postThreadDelayed(new Runnable() {
			@Override
			public void run() {
				playAudio("cbse_g08_s02_l10_t02_f05b1");
			}
		}, 500);
		viewanimation.alphaanimation(text[8], 500, 0, 1, 1, 1900);
		viewanimation.alphaanimation(text[9], 500, 0, 1, 1, 1920);
		viewanimation.alphaanimation(text[11], 500, 0, 1, 1, 7600);
		viewanimation.alphaanimation(text[1], 500, 0, 1, 1, 3000);
		viewanimation.alphaanimation(text[2], 500, 0, 1, 1, 3000);
		viewanimation.alphaanimation(text[4], 500, 0, 1, 1, 5000);
		viewanimation.alphaanimation(text[10], 500, 0, 1, 1, 7500);
		viewanimation.alphaanimation(text[6], 500, 0, 1, 1, 11800);
		viewanimation.alphaanimation(text[27], 500, 0, 1, 1, 11800);
		viewanimation.alphaanimation(text[33], 500, 0, 1, 1, 12600);
		viewanimation.alphaanimation(text[34], 500, 0, 1, 1, 13800);
		viewanimation.alphaanimation(text[35], 500, 0, 1, 1, 15500);
		viewanimation.scaleupdown(image[3], 1900);
		viewanimation.scaleupdown(image[9], 7100);
		// This is posted rather than given a 9400 ms offset because starting a second animation on
		// image[9] now would replace the 7100 ms pulse. By 9400 ms that pulse has ended, so the
		// image pulses twice.
		msView.postThreadDelayed(new Runnable() {
			@Override
			public void run() {
				viewanimation.scaleupdown(image[9], 0);
			}
		}, 9400);
		// Each label slides in from 500 dp to the right of its laid-out spot over 500 ms.
		// text[28], for example, lands at 18300 ms.
		viewanimation.transanimation(text[28], ResourceUtil.getDpAsPixelX(500), 0, 0, 0,
				500, 17800);
		viewanimation.transanimation(text[29], ResourceUtil.getDpAsPixelX(500), 0, 0, 0,
				500, 19000);
		viewanimation.transanimation(text[30], ResourceUtil.getDpAsPixelX(500), 0, 0, 0,
				500, 20000);
		viewanimation.transanimation(text[31], ResourceUtil.getDpAsPixelX(500), 0, 0, 0,
				500, 22000);
		// This is posted for the same reason. The fade-in from onClick is still attached to
		// relativeLayout[1], and a 26000 ms animation started now would replace it. Flag 2 hides
		// the panel, and relativeLayout[2] fades in from 26500 ms.
		msView.postThreadDelayed(new Runnable() {
			@Override
			public void run() {
				viewanimation.alphaanimation(relativeLayout[1], 400, 1, 0, 2, 10);
			}
		}, 26000);
		viewanimation.alphaanimation(relativeLayout[2], 1000, 0, 1, 1, 26500);
		viewanimation.scaleupdown(image[15], 29500);
		viewanimation.alphaanimation(text[36], 1000, 0, 1, 1, 29500);
		// Slides up from 200 dp below into place, finishing at 32500 ms.
		viewanimation.transanimation(text[21], 0, 0, ResourceUtil.getDpAsPixelX(200), 0,
				500, 32000);
		viewanimation.alphaanimation(text[37], 800, 0, 1, 1, 32500);
		viewanimation
				.transanimation(text[22], 0, 0, ResourceUtil.getDpAsPixelX(200), 0, 500, 34000);
		viewanimation.scaleupdown(text[26], 36000);
	}

	/**
	 * Builds a two-state background: the pressed state gets a radial drawable filled with the
	 * pressed color, and every other state gets the normal one. Both strings go through
	 * Color.parseColor, which throws IllegalArgumentException for text it cannot parse.
	 */
	public StateListDrawable convertColorIntoBitmap(String pressed, String normal) {

		int[] initialRedBlueColor = new int[] { 0xFF0000FF, Color.rgb(255, 0, 0),
				0xFF0000FF };
		GradientDrawable gradientDrawableStateListSelected = new GradientDrawable(
				GradientDrawable.Orientation.TL_BR, initialRedBlueColor);
		gradientDrawableStateListSelected.setGradientType(GradientDrawable.RADIAL_GRADIENT);

		gradientDrawableStateListSelected.setColor(Color.parseColor(pressed));

		GradientDrawable gradientDrawableStateListNormal = new GradientDrawable(
				GradientDrawable.Orientation.TL_BR, initialRedBlueColor);
		gradientDrawableStateListNormal.setGradientType(GradientDrawable.RADIAL_GRADIENT);
		gradientDrawableStateListNormal.setColor(Color.parseColor(normal));

		StateListDrawable listDrawable = new StateListDrawable();
		listDrawable.addState(new int[] { android.R.attr.state_pressed },
				gradientDrawableStateListSelected);

		// The wildcard entry is added after the pressed entry because a StateListDrawable uses the
		// first state that matches, and the wildcard matches a pressed state too.
		listDrawable.addState(StateSet.WILD_CARD, gradientDrawableStateListNormal);
		return listDrawable;
	}

	@Override
	public void onClick(View arg0) {
		// The counter is zeroed before the chain restarts, so a second click counts from the first
		// clip again.
		first = 0;
		msView.disposeAll();
		ResourceUtil.playSfxSound();

		text[37].setBackgroundColor(Color.parseColor("#ff00ff"));
		// Marks button[1] as the active choice in blue and button[0] in grey.
		button[0].setBackgroundColor(Color.parseColor("#949481"));
		button[1].setBackgroundColor(Color.parseColor("#007fff"));
		// Fades relativeLayout[1] in over 300 ms after a 10 ms offset. This is the animation that
		// the 26000 ms post in startAnimation must not replace.
		viewanimation.alphaanimation(relativeLayout[1], 300, 0, 1, 1, 10);
		image[0].setVisibility(View.GONE);
		EstroText();
		EstroImage();
		startAnimation();

	}

	/**
	 * Plays a clip, and on each completion advances first. A count of 1 plays the second clip and
	 * 2 plays the third. At 3, button[0] is enabled and set to full opacity, and any later count
	 * does nothing.
	 */
	public void playAudio(String audioName) {
		ResourceUtil.playAudio(audioName, new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer arg0) {
				first++;
				if (first == 1) {
					playAudio("cbse_g08_s02_l10_t02_f05b2");
				} else if (first == 2) {
					playAudio("cbse_g08_s02_l10_t02_f05b3");
				} else if (first == 3) {
					button[0].setEnabled(true);
					button[0].setAlpha(1);

				}

			}
		});

	}
}
