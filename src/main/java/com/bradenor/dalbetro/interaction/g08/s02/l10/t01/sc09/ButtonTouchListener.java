/*
 * Drives a five-topic interaction screen by reacting to clicks on five known view ids. Each click
 * plays a tap sound and starts that topic's voice-over, and the five text tabs are made
 * unclickable until the audio's completion callback re-enables them. The handler then resets all
 * tab backgrounds, hides every topic panel, highlights the chosen tab and shows its panel. Finally
 * it schedules that panel's image animations through a shared ViewAnimation instance. The caller's
 * image, text and relative arrays are shared by all methods, which index them at fixed positions.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l10.t01.sc09;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.media.MediaPlayer;
import android.util.StateSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class ButtonTouchListener implements View.OnClickListener {

	/**
	 * The constructor replaces these default arrays. The indices used below need image to hold at
	 * least 41 entries (up to image[40]), text at least 5 and relative at least 7 (relative[1] to
	 * relative[6]).
	 */
	public ImageView image[] = new ImageView[40 + 2];
	public TextView text[] = new TextView[4 + 2];
	public RelativeLayout relative[] = new RelativeLayout[5+2];

	public ViewAnimation viewAnimation = new ViewAnimation();

	/**
	 * Stores the caller's array references, so views the caller puts into those arrays later are
	 * seen here.
	 */
	public ButtonTouchListener(ImageView image[], TextView text[], RelativeLayout relative[]) {
		this.image = image;
		this.relative = relative;
		this.text = text;

	}

	@Override
	public void onClick(View v) {

		// Ids not listed match no case and the click does nothing. The topic map is sensitive to
		// text[0]/relative[2], identity to text[1]/relative[3], uncertain to text[2]/relative[4],
		// mood to text[3]/relative[5] and feeling to text[4]/relative[6].
		switch (v.getId()) {

		case R.id.sensitive: {
			ResourceUtil.playSfxSound();
			playAudio("cbse_g08_s02_l10_t01_vo7a2");
			sensitive();
		}
			break;

		case R.id.identity:
			ResourceUtil.playSfxSound();
			playAudio("cbse_g08_s02_l10_t01_vo7b");
			identity();
			break;
		case R.id.uncertain:
			ResourceUtil.playSfxSound();
			playAudio("cbse_g08_s02_l10_t01_vo7c");
			uncertain();
			break;
		case R.id.mood:
			ResourceUtil.playSfxSound();
			playAudio("cbse_g08_s02_l10_t01_vo7e");
			mood();
			break;
		case R.id.feeling:
			ResourceUtil.playSfxSound();
			playAudio("cbse_g08_s02_l10_t01_vo7f");
			feeling();
			break;



		}

	}

	private void feeling() {

		// setColor paints all five tabs #333333, so the chosen tab must be painted #4994b4 after
		// it or the highlight is lost. hideLayout likewise clears the previously shown panel
		// before this one is made visible.
		setColor();
		hideLayout();
		text[4].setBackgroundColor(Color.parseColor("#4994b4"));
		relative[6].setVisibility(View.VISIBLE);
		// This is the only anmationSet call that passes a second image. Every uncertain() call
		// passes null there.
		viewAnimation.anmationSet(image[25], image[26], 1500, 1, 500);
		viewAnimation.alphaanimation(image[27], 500, 0f, 1f, 1, 3500);
		viewAnimation.heartAnimation(image[28],200, 4000);
		viewAnimation.heartAnimation(image[30],300, 4000);
		viewAnimation.heartAnimation(image[31],300, 4200);
		viewAnimation.heartAnimation(image[32],300, 4400);
		viewAnimation.heartAnimation(image[38],300, 4100);
		viewAnimation.heartAnimation(image[33],300, 4200);
		viewAnimation.heartAnimation(image[34],300, 4300);
		viewAnimation.heartAnimation(image[35],300, 4100);
		viewAnimation.heartAnimation(image[36],300, 4400);
		viewAnimation.heartAnimation(image[29],300, 4100);
		viewAnimation.heartAnimation(image[37],300, 4100);
		viewAnimation.alphaanimation(image[39], 400, 0f, 1f,1, 3800);
		viewAnimation.alphaanimation(image[40], 200, 0f, 1f,1, 3800);

	}

	private void mood() {

		setColor();
		hideLayout();
		text[3].setBackgroundColor(Color.parseColor("#4994b4"));
		relative[5].setVisibility(View.VISIBLE);
		viewAnimation.alphaanimation(image[22], 1000, 0f, 1f, 1, 300);
		viewAnimation.alphaanimation(image[23],1000, 0f, 1f, 1, 1100);
		viewAnimation.alphaanimation(image[24], 1000, 0f, 1f, 1, 1800);

	}

	private void setClickable(boolean c) {
		// Touches text[0] to text[4] only, matching the five topic tabs, so text must hold at
		// least five entries.
		for (int i = 0; i < 5; i++) {
			text[i].setClickable(c);
		}
	}

	private void uncertain() {

		setColor();
		hideLayout();
		text[2].setBackgroundColor(Color.parseColor("#4994b4"));
		relative[4].setVisibility(View.VISIBLE);

		viewAnimation.alphaanimation(image[14], 1000, 0f, 1f, 1, 1000);
		viewAnimation.alphaanimation(image[21], 1000, 0f, 1f, 1, 500);
		// The last arguments (1500, 2500, 2900, 4100, 3300, 3700) are not in call order, so any
		// sequencing they produce follows those numbers rather than the order of these lines.
		viewAnimation.anmationSet(image[15], null, 800, 2, 1500);
		viewAnimation.anmationSet(image[17], null, 800, 2, 2500);
		viewAnimation.anmationSet(image[19], null, 800, 2, 2900);
		viewAnimation.anmationSet(image[18], null, 800, 2, 4100);
		viewAnimation.anmationSet(image[20], null, 800, 2, 3300);
		viewAnimation.anmationSet(image[16], null, 800, 2, 3700);

	}

	private void identity() {

		setColor();
		hideLayout();
		text[1].setBackgroundColor(Color.parseColor("#4994b4"));
		relative[3].setVisibility(View.VISIBLE);

		viewAnimation.alphaanimation(image[11], 800, 0f, 1f, 1, 500);
		viewAnimation.alphaanimation(image[7], 800, 0f, 1f, 1, 1100);
		viewAnimation.alphaanimation(image[8], 800, 0f, 1f, 1, 1500);
		viewAnimation.alphaanimation(image[9], 800, 0f, 1f, 1, 2000);
		viewAnimation.alphaanimation(image[10], 800, 0f, 1f, 1, 2400);
		viewAnimation.alphaanimation(image[13], 800, 0f, 1f, 1, 2800);
		viewAnimation.alphaanimation(image[12], 800, 0f, 1f, 1, 3200);

	}

	public void sensitive() {

		setColor();
		hideLayout();
		text[0].setBackgroundColor(Color.parseColor("#4994b4"));
		relative[2].setVisibility(View.VISIBLE);

		viewAnimation.alphaanimation(image[4], 2000, 0f, 1f, 1, 600);
		viewAnimation.alphaanimation(image[5], 1800, 0f, 1f, 1, 1600);
		viewAnimation.alphaanimation(image[6], 1800, 0f, 1f, 1, 1600);

	}

	public void playAudio(String s) {
		// Disabling the tabs before the audio starts keeps a second tap from starting another
		// topic mid voice-over. They become clickable again only when the completion callback
		// runs.
		setClickable(false);
		ResourceUtil.playAudio(s, new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer mp) {
				setClickable(true);
			}
		});
	}

	/**
	 * Builds a two-state oval background: bgColor when pressed and totalCount otherwise. setColor
	 * swaps each drawable's three-colour gradient for a single solid colour, and Color.parseColor
	 * throws IllegalArgumentException on a malformed colour string.
	 */
	public StateListDrawable convertColorIntoBitmap(String bgColor, String totalCount) {

		int[] colors = { Color.BLUE, Color.rgb(255, 0, 0), Color.BLUE };
		GradientDrawable pressStatus = new GradientDrawable(GradientDrawable.Orientation.TL_BR, colors);
		ViewHelper.configureGradient(pressStatus, GradientDrawable.OVAL, 140f, 0.0f, 0.45f);
		pressStatus.setColor(Color.parseColor(bgColor));

		int[] colors1 = { Color.BLUE, Color.rgb(255, 0, 0), Color.BLUE };
		GradientDrawable defaultStatus = new GradientDrawable(GradientDrawable.Orientation.TL_BR, colors1);
		ViewHelper.configureGradient(defaultStatus, GradientDrawable.OVAL, 140f, 0.0f, 0.45f);
		defaultStatus.setColor(Color.parseColor(totalCount));

		StateListDrawable states = new StateListDrawable();
		// StateListDrawable uses the first state that matches, and WILD_CARD matches everything,
		// so the pressed state must be added first or it would never show.
		states.addState(new int[] { android.R.attr.state_pressed }, pressStatus);
		states.addState(StateSet.WILD_CARD, defaultStatus);
		return states;

	}

	public void hideLayout() {
		// relative[0] is never changed here, so only the six topic panels are hidden.
		relative[1].setVisibility(View.INVISIBLE);
		relative[2].setVisibility(View.INVISIBLE);
		relative[3].setVisibility(View.INVISIBLE);
		relative[4].setVisibility(View.INVISIBLE);
		relative[5].setVisibility(View.INVISIBLE);
		relative[6].setVisibility(View.INVISIBLE);

	}

	public void setColor() {
		text[0].setBackgroundColor(Color.parseColor("#333333"));
		text[1].setBackgroundColor(Color.parseColor("#333333"));
		text[2].setBackgroundColor(Color.parseColor("#333333"));
		text[3].setBackgroundColor(Color.parseColor("#333333"));
		text[4].setBackgroundColor(Color.parseColor("#333333"));

	}

	public void animationSet(View v) {
	}

}
