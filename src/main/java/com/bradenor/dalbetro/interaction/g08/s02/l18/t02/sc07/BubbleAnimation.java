package com.bradenor.dalbetro.interaction.g08.s02.l18.t02.sc07;

import android.content.Context;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

import app.core.ResourceUtil;

/**
 * Rising bubbles: each variant moves a view up from its place while it fades out, a few times over.
 * The variants differ in height, sideways drift and pace so that the bubbles do not move together.
 */
public class BubbleAnimation {
	public static final int REPEATS = 4;
	public Context context;

	public BubbleAnimation(Context context) {
		this.context = context;
	}

	/** Starts a looping rise of riseDp (drifting driftDp sideways) over duration ms, after offset ms. */
	public void rise(View view, int riseDp, int driftDp, int duration, int offset) {
		AnimationSet set = new AnimationSet(true);
		TranslateAnimation move = new TranslateAnimation(0, ResourceUtil.getDpAsPixelX(driftDp), 0,
				-ResourceUtil.getDpAsPixelY(riseDp));
		move.setRepeatCount(REPEATS);
		AlphaAnimation fade = new AlphaAnimation(1f, 0f);
		fade.setRepeatCount(REPEATS);
		set.addAnimation(move);
		set.addAnimation(fade);
		set.setDuration(duration);
		set.setStartOffset(offset);
		view.setVisibility(View.VISIBLE);
		view.startAnimation(set);
	}

	public void bubbleAnimation(View view) { rise(view, 120, 0, 2500, 0); }
	public void bubble4Animation(View view) { rise(view, 160, 10, 3000, 200); }
	public void bubble5Animation(View view) { rise(view, 180, -10, 3200, 400); }
	public void bubble6Animation(View view) { rise(view, 200, 15, 3400, 600); }
	public void bubble7Animation(View view) { rise(view, 220, -15, 3600, 800); }
	public void bubble8Animation(View view) { rise(view, 240, 20, 3800, 300); }
	public void bubble9Animation(View view) { rise(view, 260, -20, 4000, 500); }
	public void bubble10Animation(View view) { rise(view, 280, 25, 4200, 700); }
}
