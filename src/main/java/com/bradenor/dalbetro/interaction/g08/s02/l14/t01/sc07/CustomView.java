/*
 * Builds one screen as a view: it inflates a layout, finds eleven labels and nine row containers
 * by id, gives some of them rounded solid backgrounds, and schedules staggered entrances for all
 * of them from the constructor. Three narration clips play in a chain, stepped by the first
 * counter in the completion callback. A screen-destroy listener disposes the views and releases
 * the media player.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l14.t01.sc07;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.media.MediaPlayer;
import android.util.StateSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

@SuppressWarnings("deprecation")
public class CustomView extends DisposableRelativeLayout {
	public LinearLayout parent;
	/**
	 * Must stay as long as textId, because the lookup loop runs to text.length and indexes textId
	 * with it.
	 */
	public TextView text[] = new TextView[11];
	public int textId[] = { R.id.conductors, R.id.nonconductors, R.id.sulphuric,
			R.id.sodium, R.id.copper, R.id.honey, R.id.water, R.id.lime,
			R.id.vinegar, R.id.milk, R.id.oil };
	public RelativeLayout relative[] = new RelativeLayout[9];
	public int relativeId[] = { R.id.sulphuricParent, R.id.sodiumParent,
			R.id.copperParent, R.id.honeyParent, R.id.waterParent,
			R.id.limeParent, R.id.vinegarParent, R.id.milkParent,
			R.id.oilParent, };
	/**
	 * Narration step: 1 during the first clip, 2 during the second, 3 once the third has started.
	 */
	public int first = 1;
	public boolean active;

	public CustomView(Context context) {
		super(context);
		LayoutInflater linf = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		RelativeLayout relative2 = (RelativeLayout) linf.inflate(
				R.layout.cbse_g08_s02_l14_t01_sc07, null);
		addView(relative2);
		playAudio("cbse_g08_s02_l14_t01_f07a");
		// Lookups run after addView, because findViewById searches this view's children and finds
		// nothing before the inflated layout is attached.
		for (int i = 0; i < text.length; i++) {
			text[i] = (TextView) findViewById(textId[i]);
		}
		for (int i = 0; i < relative.length; i++) {
			relative[i] = (RelativeLayout) findViewById(relativeId[i]);
		}
		parent = (LinearLayout) findViewById(R.id.parent);
		// Radii are four x,y pairs ordered top-left, top-right, bottom-right, bottom-left, so
		// 6,6,6,6,0,0,0,0 rounds only the top corners and 0,0,0,0,6,6,6,6 only the bottom; equal
		// colors mean pressing changes nothing.
		text[0].setBackground(convertColorIntoBitmap("#e65100", "#e65100", 6,
				6, 6, 6, 0, 0, 0, 0));
		text[1].setBackground(convertColorIntoBitmap("#775647", "#775647", 6,
				6, 6, 6, 0, 0, 0, 0));
		relative[6].setBackground(convertColorIntoBitmap("#ebeff2", "#ebeff2",
				0, 0, 0, 0, 6, 6, 6, 6));
		relative[8].setBackground(convertColorIntoBitmap("#ebeff2", "#ebeff2",
				0, 0, 0, 0, 6, 6, 6, 6));
		parent.setBackground(convertColorIntoBitmap("#000000", "#000000", 6, 6,
				6, 6, 6, 6, 6, 6));
		// Each call fades from 0 to 1 over 500 ms and slides up from getDpAsPixelX(80) pixels
		// below to its place. Offsets: headers at 100 and 300 ms, then two groups start together
		// at 700 ms, stepping by 200 ms, indices 0, 1, 2, 5, 6 reaching 1500 and 3, 4, 7, 8
		// reaching 1300.
		alphaTrans(text[0], 0, 1, 0, 0, ResourceUtil.getDpAsPixelX(80), 0, 500,
				100, 500, 100);
		alphaTrans(text[1], 0, 1, 0, 0, ResourceUtil.getDpAsPixelX(80), 0, 500,
				300, 500, 300);
		alphaTrans(relative[0], 0, 1, 0, 0, ResourceUtil.getDpAsPixelX(80), 0,
				500, 700, 500, 700);
		alphaTrans(relative[1], 0, 1, 0, 0, ResourceUtil.getDpAsPixelX(80), 0,
				500, 900, 500, 900);
		alphaTrans(relative[2], 0, 1, 0, 0, ResourceUtil.getDpAsPixelX(80), 0,
				500, 1100, 500, 1100);
		alphaTrans(relative[5], 0, 1, 0, 0, ResourceUtil.getDpAsPixelX(80), 0,
				500, 1300, 500, 1300);
		alphaTrans(relative[6], 0, 1, 0, 0, ResourceUtil.getDpAsPixelX(80), 0,
				500, 1500, 500, 1500);
		alphaTrans(relative[3], 0, 1, 0, 0, ResourceUtil.getDpAsPixelX(80), 0,
				500, 700, 500, 700);
		alphaTrans(relative[4], 0, 1, 0, 0, ResourceUtil.getDpAsPixelX(80), 0,
				500, 900, 500, 900);
		alphaTrans(relative[7], 0, 1, 0, 0, ResourceUtil.getDpAsPixelX(80), 0,
				500, 1100, 500, 1100);
		alphaTrans(relative[8], 0, 1, 0, 0, ResourceUtil.getDpAsPixelX(80), 0,
				500, 1300, 500, 1300);
		// All offsets here are zero, so these labels only fade in, over 1200 ms each, starting
		// from 2400 ms to 20800 ms.
		alphaTrans(text[2], 0, 1, 0, 0, 0, 0, 1200, 2400, 1200, 2400);
		alphaTrans(text[3], 0, 1, 0, 0, 0, 0, 1200, 3000, 1200, 3000);
		alphaTrans(text[4], 0, 1, 0, 0, 0, 0, 1200, 4600, 1200, 4600);
		alphaTrans(text[5], 0, 1, 0, 0, 0, 0, 1200, 10000, 1200, 10000);
		alphaTrans(text[6], 0, 1, 0, 0, 0, 0, 1200, 10800, 1200, 10800);
		alphaTrans(text[7], 0, 1, 0, 0, 0, 0, 1200, 17000, 1200, 17000);
		alphaTrans(text[8], 0, 1, 0, 0, 0, 0, 1200, 17800, 1200, 17800);
		alphaTrans(text[9], 0, 1, 0, 0, 0, 0, 1200, 20000, 1200, 20000);
		alphaTrans(text[10], 0, 1, 0, 0, 0, 0, 1200, 20800, 1200, 20800);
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
	 * Returns a state list holding a pressed and a default GradientDrawable; each starts as a
	 * blue-red-blue gradient, but setColor turns it into the single parsed color, and parseColor
	 * throws IllegalArgumentException on an unreadable string.
	 */
	public static StateListDrawable convertColorIntoBitmap(
			String bgcolor_pressed, String bgcolor, float cornerRadius1,
			float cornerRadius2, float cornerRadius3, float cornerRadius4,
			float cornerRadius5, float cornerRadius6, float cornerRadius7,
			float cornerRadius8) {
		int[] newarr = new int[3];
		newarr[0] = Color.BLUE;
		newarr[1] = Color.rgb(255, 0, 0);
		newarr[2] = Color.BLUE;
		GradientDrawable gpressed = new GradientDrawable(
				GradientDrawable.Orientation.TL_BR, newarr);
		ViewHelper.configureGradient(gpressed, 1, 140f, 0f, 0.45f);

		gpressed.setColor(Color.parseColor(bgcolor_pressed));
		gpressed.setCornerRadii(new float[] { cornerRadius1, cornerRadius2,
				cornerRadius3, cornerRadius4, cornerRadius5, cornerRadius6,
				cornerRadius7, cornerRadius8 });
		GradientDrawable g = new GradientDrawable(
				GradientDrawable.Orientation.TL_BR, newarr);
		ViewHelper.configureGradient(g, 1, 140f, 0f, 0.45f);
		g.setColor(Color.parseColor(bgcolor));
		StateListDrawable d = ViewHelper.setCornerRadiiDrawable(g,
				new float[] { cornerRadius1, cornerRadius2, cornerRadius3,
						cornerRadius4, cornerRadius5, cornerRadius6,
						cornerRadius7, cornerRadius8 });
		// Pressed goes in before the wild card, because a StateListDrawable uses the first
		// matching entry and the wild card matches every state.
		d.addState(new int[] { android.R.attr.state_pressed }, gpressed);
		d.addState(StateSet.WILD_CARD, g);
		return d;
	}

	/**
	 * Fades f to t1 and slides x t2 to t3, y t4 to t5; the view is visible from when the animation
	 * is started, not from when its offset ends.
	 */
	public void alphaTrans(View v, float f, float t1, float t2, float t3,
			float t4, float t5, int time, int delay, int time2, int delay2) {
		AlphaAnimation alpha = new AlphaAnimation(f, t1);
		alpha.setDuration(time);
		alpha.setStartOffset(delay);
		TranslateAnimation translate = new TranslateAnimation(t2, t3, t4, t5);

		translate.setDuration(time2);
		AnimationSet animationSet = ViewHelper.translateAnimationSet(
				translate, delay2, true, alpha);
		animationSet.addAnimation(translate);
		v.setVisibility(View.VISIBLE);
		v.startAnimation(animationSet);
	}

	public void playAudio(final String audiofile) {
		ResourceUtil.playAudio(audiofile, new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer mp) {
				// Chain the narration clips: f07a -> f07b -> f07c
				if (first == 1) {
					first = 2;
					playAudio("cbse_g08_s02_l14_t01_f07b");
				} else if (first == 2) {
					first = 3;
					playAudio("cbse_g08_s02_l14_t01_f07c");
				}
			}
		});
	}

}
