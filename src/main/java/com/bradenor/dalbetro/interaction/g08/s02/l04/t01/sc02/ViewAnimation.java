package com.bradenor.dalbetro.interaction.g08.s02.l04.t01.sc02;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import app.gdx.helpers.ViewHelper;

public class ViewAnimation {


	// visibility: 1 shows the view, 2 hides it, any other value leaves it as is
	public void alphaanimation(View view, int animatetime, float fromAlpha,
			float toAlpha, int visibility, int startOffset) {

		// No fill-after is set, so alpha falls back to the view's own value after the run; the
		// visibility flag decides the end state.
		AlphaAnimation anim = new AlphaAnimation(fromAlpha, toAlpha);
		anim.setDuration(animatetime);
		anim.setStartOffset(startOffset);
		if (visibility == 1)
			view.setVisibility(View.VISIBLE);
		else if (visibility == 2)
			view.setVisibility(View.INVISIBLE);
		view.startAnimation(anim);

	}

	public void scaleObject(View v, int startTime) {

		int toScale = 20;
		int duration = 600;
		// toScale 20 gives a factor of 1 + 20 * 0.01 = 1.2, that is 20% larger.
		ScaleAnimation scale = new ScaleAnimation(1, 1 + (toScale * .01f), 1,
				1 + (toScale * .01f));
		ViewHelper.setScaleAnimationDuration(scale, duration);
		scale.setStartOffset(startTime);

		// In a set the scales multiply, so the way back is relative to the grown size.
		ScaleAnimation scale2 = new ScaleAnimation(1, 1 / (1 + (toScale * .01f)),
				1, 1 / (1 + (toScale * .01f)));
		scale2.setDuration(duration);
		scale2.setInterpolator(new AccelerateDecelerateInterpolator());
		scale2.setStartOffset(startTime + duration);

		TranslateAnimation trans = new TranslateAnimation(0, 0, 0, -40);
		trans.setDuration(400);

		AnimationSet set = new AnimationSet(true);
		set.addAnimation(scale);
		set.addAnimation(trans);
		set.addAnimation(scale2);

		v.startAnimation(set);

	}

	public void transanimation(View view, float x, float y, float z,
			float height, int duration, int offset) {

		// Moves the view down by height pixels over duration ms, starting after offset ms. The view
		// becomes visible at once, before the delay ends.
		ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view,
				"translationY", 0, height);
		objectAnimator.setDuration(duration);
		objectAnimator.setStartDelay(offset);
		view.setVisibility(View.VISIBLE);
		objectAnimator.start();
	}
	
	
}
