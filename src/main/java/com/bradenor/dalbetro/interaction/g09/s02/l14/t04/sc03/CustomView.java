/*
 * Builds a screen showing the photosynthesis and respiration cycle. It inflates the layout, fades
 * the heading and shadow after five seconds, loads twelve views by id into text, colours them and
 * sets their labels, then plays narration. Once the narration completes, callClick registers this
 * view as the click listener of the photosynthesis and respiration buttons. onClick then grows the
 * chosen cycle's circle layout in from zero scale, hides the other circle, and swaps which of the
 * two buttons is enabled. When the screen is destroyed, the view is disposed and the media player
 * released.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l14.t04.sc03;

import android.content.Context;
import android.media.MediaPlayer;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout implements View.OnClickListener {

	public RelativeLayout rootContainer;
	public ViewAnimation viewAnimation = new ViewAnimation();
	public RelativeLayout photosynthesisCircleLay, respirationCircleLay, tapLay;
	/**
	 * Each text[i] is the view with id textid[i]. Indices 0–3 are label boxes, 4 and 5 are the
	 * photosynthesis and respiration buttons, and 6–11 are the shadow and circle views. The loop
	 * runs over text.length, so textid needs at least 12 entries.
	 */
	public TextView[] text = new TextView[12];
	public int[] textid = { R.id.oxygen, R.id.organic, R.id.h2o, R.id.co2,
			R.id.photosynthesis, R.id.respiration, R.id.shadow,
			R.id.respirationCircle, R.id.respirationCircleShadow,
			R.id.photosynthesisCircle, R.id.photosynthesisCircleShadow,
			R.id.respirationCircle };

	public CustomView(Context ctx) {
		super(ctx);

		LayoutInflater inflater = (LayoutInflater) ctx
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) inflater.inflate(
				R.layout.cbse_g09_s02_l14_t01_sc10, null);
		addView(rootContainer);

		// Heading Animation

		View heading = findViewById(R.id.heading);

		// Both heading animations fade out over 500 ms after a 5000 ms offset, so the heading and
		// shadow disappear together.
		AlphaAnimation alphaAnimation1 = new AlphaAnimation(1.0f, 0.0f);
		alphaAnimation1.setDuration(500);
		alphaAnimation1.setStartOffset(5000);

		ViewHelper.setAnimationFillAndStart(alphaAnimation1, true, heading, 0,
				alphaAnimation1);

		// Heading Shadow Animation
		View headingShadow;
		headingShadow = findViewById(R.id.headingshadow);

		AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
		alphaAnimation.setDuration(500);
		alphaAnimation.setStartOffset(5000);

		ViewHelper.setAnimationFillAndStart(alphaAnimation, true, headingShadow, 0,
				alphaAnimation);

		
		for(int i = 0; i < text.length; i ++) {
			text[i] = (TextView) findViewById(textid [i]);
			
			// The first four views are the label boxes. They get the same brown for both states,
			// so they show no pressed change.
			if(i < 4) {
				ResourceUtil.setBackgroundCompat(
						text[i], ResourceUtil.createColorStateDrawable("#6d4c41",
								"#6d4c41", 6));
			}
		}
		
		// The photosynthesis button gets a purple pair, "#9345fd" then "#6200eb". The next call
		// receives text[5] and the id of the photosynthesis circle layout, and its result is cast
		// to photosynthesisCircleLay.
		ResourceUtil.setBackgroundCompat(
				text[4], ResourceUtil.createColorStateDrawable("#9345fd",
						"#6200eb", 6));
		photosynthesisCircleLay = (RelativeLayout) ViewHelper.setBackgroundAndFindView("#9345fd",
				"#6200eb", 6, text[5], this, R.id.photosynthesisCircleLay);
		respirationCircleLay = (RelativeLayout) findViewById(R.id.respirationCircleLay);
		tapLay = (RelativeLayout) findViewById(R.id.tapLay);
		
		ResourceUtil.setBackgroundCompat(
				text[6], ResourceUtil.createColorStateDrawable("#000000",
						"#000000", 6));
		// Radius 180 rounds the circle views and their shadows, while the boxes and tapLay use
		// radius 6.
		ResourceUtil.setBackgroundCompat(
				text[8], ResourceUtil.createColorStateDrawable("#000000",
						"#000000", 180));
		ResourceUtil.setBackgroundCompat(
				text[10], ResourceUtil.createColorStateDrawable("#000000",
						"#000000", 180));
		ResourceUtil.setBackgroundCompat(
				tapLay, ResourceUtil.createColorStateDrawable("#ffffff",
						"#ffffff", 6));
		ResourceUtil.setBackgroundCompat(
				text[7], ResourceUtil.createColorStateDrawable("#652d90",
						"#652d90", 180));
		ResourceUtil.setBackgroundCompat(
				text[9], ResourceUtil.createColorStateDrawable("#652d90",
						"#652d90", 180));
		
		// Html.fromHtml renders the sub and small tags, so the 2 in O2, H2O and CO2 appears as a
		// subscript.
		text[0].setText(Html.fromHtml("Atmospheric Oxygen (O<sub><small>2</small></sub>)"));
		text[1].setText("Glucose and other" +
				" \norganic molecules");
		text[2].setText(Html.fromHtml("H<sub><small>2</small></sub>O"));
		text[3].setText(Html.fromHtml("CO<sub><small>2</small></sub>"));
		
		text[11].setText(Html.fromHtml("Organic molecules " + " <br>" +
				"like glucose are" + " <br>" +
				"burnt in presence of " + " <br>" +
				"oxygen. CO<sub><small>2</small></sub> " +
				"and " + " <br>" +
				"H<sub><small>2</small></sub>O are released in " + " <br>" +
				"the process."));
		

		// The narration starts at once. Its completion triggers callClick, so taps before then do
		// nothing.
		playAudio("cbse_g09_s02_l14_3_02_60");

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
	 * Registers this view as the listener of only the two cycle buttons, text[4] and text[5].
	 */
	public void callClick() {
		text[4].setOnClickListener(this);
		text[5].setOnClickListener(this);
	}

	/**
	 * Makes text[6] clickable and fully opaque.
	 */
	public void enableClick() {
		text[6].setOnClickListener(this);
		text[6].setAlpha(1);
	}

	@Override
	public void onClick(View v) {

		// The two cases mirror each other. Each disposes running work, plays a sound, turns the
		// tapped button pink and disables it so it cannot restart its own reveal, and restores and
		// re-enables the other button. The other circle is hidden, and the chosen circle scales
		// from 0 to 1 around its centre (pivot 0.5, 0.5) while fading in, with no translation,
		// over 500 ms after a 200 ms offset.
		switch (v.getId()) {

		case R.id.respiration:
			disposeAll();

			ResourceUtil.playSfxSound();
			// The circle's animation uses fill-after, so it is cleared first. Otherwise the held
			// animation keeps drawing the view and INVISIBLE would not hide it.
			photosynthesisCircleLay.clearAnimation();
			photosynthesisCircleLay.setVisibility(View.INVISIBLE);
			ResourceUtil.setBackgroundCompat(text[5],
					ResourceUtil.createColorStateDrawable("#d72070", "#d72070", 6));
			ResourceUtil.setBackgroundCompat(
					text[4], ResourceUtil.createColorStateDrawable("#9345fd",
							"#6200eb", 6));
			text[4].setEnabled(true);
			text[5].setEnabled(false);
			viewAnimation.scaleTranslateObject(
					respirationCircleLay,
					0,
					0,
					0,
					0,
					0,
					1,
					0,
					1,
					0.5f,
					0.5f,
					0,
					1,
					500, 200);

			break;

		case R.id.photosynthesis:
			disposeAll();

			ResourceUtil.playSfxSound();
			ResourceUtil.setBackgroundCompat(text[4],
					ResourceUtil.createColorStateDrawable("#d72070", "#d72070", 6));
			ResourceUtil.setBackgroundCompat(
					text[5], ResourceUtil.createColorStateDrawable("#9345fd",
							"#6200eb", 6));
			text[4].setEnabled(false);
			text[5].setEnabled(true);
			respirationCircleLay.clearAnimation();
			respirationCircleLay.setVisibility(View.INVISIBLE);

			viewAnimation.scaleTranslateObject(
					photosynthesisCircleLay,
					0,
					0,
					0,
					0,
					0,
					1,
					0,
					1,
					0.5f,
					0.5f,
					0,
					1,
					500, 200);

			break;
		}
	}

	/**
	 * Wires the narration's completion to callClick, so the cycle buttons respond only after the
	 * audio ends.
	 */
	public void playAudio(String a) {
		ResourceUtil.playAudio(a, new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer mp) {
				callClick();
			}
		});

	}

}
