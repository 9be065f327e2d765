/*
 * Builds a screen from an inflated layout, colors and animates its tabs and table, and connects
 * one shared ClickListener to the clickable views. The text and textId arrays are parallel: entry
 * i of text is the view found by textId[i], so both need 17 entries. Index 3 is the current tab
 * and is disabled, and indices 4 to 6 are the info tabs that ClickListener toggles. Indices 9 to
 * 16 are marker lines with red shape backgrounds. When the screen is destroyed, the registered
 * listener disposes the layout and releases the media player.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l06.t02.sc04;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

@SuppressLint("NewApi")
public class CustomView extends DisposableRelativeLayout
{
	public RelativeLayout rootContainer;
	public TextView text[] = new TextView[17];

	public int[] textId =
	{ R.id.text1, R.id.skeletalClick, R.id.smoothClick, R.id.cardiacClick,
			R.id.StructureClick, R.id.FunctionClick, R.id.locationClick,
			R.id.tableShadow, R.id.tableShadowVer, R.id.nucLine, R.id.nucLine1,
			R.id.nucLine2, R.id.nucLine3, R.id.nucLine4, R.id.striationLine,
			R.id.striationLine2, R.id.discLine2 };

	@SuppressWarnings("deprecation")
	public CustomView(final Context context)
	{
		super(context);
		LayoutInflater layoutInflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// With a null parent, the layout root's own layout_* attributes are not applied, and
		// addView gives it default parameters.
		rootContainer = (RelativeLayout) layoutInflator.inflate(R.layout.cbse_g09_s02_l06_t01_sc13, null);
		addView(rootContainer);

		for (int i = 0; i < text.length; i++)
		{
			text[i] = (TextView) findViewById(textId[i]);
			// Indices 9 to 16 must have GradientDrawable backgrounds in the layout, or the cast
			// throws ClassCastException.
			if (i > 8 && i < 17)
			{
				GradientDrawable shape = (GradientDrawable) text[i].getBackground();
				shape.setColor(Color.RED);
				shape.setStroke(1, Color.WHITE);
			}
		}
		RelativeLayout cardac_bottom = (RelativeLayout) findViewById(R.id.cardiacBottomLay);
		LinearLayout table = (LinearLayout) findViewById(R.id.table);
		text[3].setBackground(ResourceUtil.createColorStateDrawable("#146cf1",
				"#146cf1", 0));
		text[2].setBackground(ResourceUtil.createColorStateDrawable("#3399ff",
				"#78909c", 0));
		text[1].setBackground(ResourceUtil.createColorStateDrawable("#3399ff",
				"#78909c", 0));
		text[4].setBackground(ResourceUtil.createColorStateDrawable("#3399ff",
				"#aa00ff", 0));
		text[5].setBackground(ResourceUtil.createColorStateDrawable("#3399ff",
				"#aa00ff", 0));
		text[6].setBackground(ResourceUtil.createColorStateDrawable("#3399ff",
				"#aa00ff", 0));

		// The bottom layout fades in over 800 ms after a 600 ms delay. The table does the same
		// while sliding from 200 pixels to the right into its place. The two shadow views follow
		// below with a 1200 ms delay.
		alphaTrans(cardac_bottom, 0f, 1f, 0f, 0f, 0f, 0f, 800, 600, 800, 600);
		alphaTrans(table, 0f, 1f, 200f, 0f, 0f, 0f, 800, 600, 800, 600);

		alphaTrans(text[7], 0f, 1f, 0f, 0f, 0f, 0f, 800, 1200, 800, 1200);
		alphaTrans(text[8], 0f, 1f, 0f, 0f, 0f, 0f, 800, 1200, 800, 1200);

		// Building the listener already selects the structure tab and fills text[0].
		ClickListener clicklistener = new ClickListener(this, text, context);
		// Indices 1 to 8 get the listener, and that includes index 4, which the listener had just
		// cleared.
		for (int i = 1; i < 9; i++)
		{
			text[i].setOnClickListener(clicklistener);

		}

		text[3].setEnabled(false);
		// Clears the listener on the structure tab again so the selected tab stays unclickable,
		// matching what structure did.
		text[4].setOnClickListener(null);
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener()
		{

			@Override
			public void onScreenDestroy()
			{
				disposeAll();
				ResourceUtil.releaseMediaPlayer();

			}
		});
		ResourceUtil.forceGcAndNotify();
	}

	/**
	 * Runs a fade and a translation together on one view. The fade takes its duration, start
	 * offset and fill-after directly, while translateOffset is handed to
	 * ViewHelper.createAnimationSet. Deltas are in pixels. The view is made visible before the
	 * animation starts so the fade can be seen.
	 */
	public void alphaTrans(View targetView, float fromAlpha, float toAlpha,
			float fromXDelta, float toXDelta, float fromYDelta, float toYDelta,
			int alphaDuration, int alphaOffset, int translateDuration,
			int translateOffset)
	{
		AlphaAnimation alphaAnimation = new AlphaAnimation(fromAlpha, toAlpha);
		alphaAnimation.setDuration(alphaDuration);
		alphaAnimation.setStartOffset(alphaOffset);
		alphaAnimation.setFillAfter(true);

		TranslateAnimation translateAnimation = new TranslateAnimation(
				fromXDelta, toXDelta, fromYDelta, toYDelta);
		translateAnimation.setDuration(translateDuration);

		AnimationSet animationSet = ViewHelper
				.createAnimationSet(translateAnimation,
						translateOffset, true, true);
		ViewHelper.addTwoAndFill(animationSet, alphaAnimation,
				translateAnimation, true);
		targetView.setVisibility(View.VISIBLE);
		targetView.startAnimation(animationSet);
	}

	/**
	 * Plays the named clip through ResourceUtil, and its completion callback does nothing.
	 */
	public void playAudio(String audioName)
	{
		ResourceUtil.playAudio(audioName, new MediaPlayer.OnCompletionListener()
		{

			@Override
			public void onCompletion(MediaPlayer mp)
			{

			}
		});

	}
}
