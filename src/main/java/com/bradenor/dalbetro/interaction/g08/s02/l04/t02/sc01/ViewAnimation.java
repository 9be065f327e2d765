/*
 * Wraps Android view animations in one-call helpers: alpha fades, fixed scale-up or scale-down
 * steps, pivoted scaling, and property-based translation through ObjectAnimator. Each method
 * builds and starts its animation at once with its own delay, and the class keeps no state between
 * calls.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l04.t02.sc01;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;

import app.gdx.helpers.ViewHelper;

public class ViewAnimation {
	
	/**
	 * A visibility of 1 makes the view visible and 2 hides it before starting; any other value
	 * leaves it unchanged. Without fillAfter, the view returns to its own alpha when the fade
	 * ends.
	 */
	public void alphaanimation(View v,int duration,float fromAlpha,float toAlpha,int visibility,int startTime){
		AlphaAnimation alpha=new AlphaAnimation(fromAlpha, toAlpha);
		alpha.setDuration(duration);
		alpha.setStartOffset(startTime);			
			if(visibility==1)
				v.setVisibility(View.VISIBLE);
			else if(visibility==2)
				v.setVisibility(View.INVISIBLE);
			v.startAnimation(alpha);
	}
	/**
	 * wait picks the step: 1 grows the view to 1.5x and holds it, 2 shrinks it from 1.5x back to
	 * normal size, and any other value starts nothing. y is the start offset in ms.
	 */
	public void scaleObject(View v, int y, int wait) {

		ScaleAnimation scale1 = new ScaleAnimation(1.0f, 1.5f, 1.0f,1.5f, 1.0f, 1.0f);
		ViewHelper.setScaleAnimationDuration(scale1, 500);
		scale1.setStartOffset(y);
		scale1.setFillAfter(true);
		ScaleAnimation scale = new ScaleAnimation(1.5f, 1.0f, 1.5f, 1.0f, 1.0f, 1.0f);
		scale.setDuration(500);
		scale.setInterpolator(new AccelerateDecelerateInterpolator());
		scale.setStartOffset(y);

		if (wait == 1)
			v.startAnimation(scale1);
		if (wait == 2)
			v.startAnimation(scale);

	}
	/**
	 * Pivots are fractions of the view's own size; for example, (0, 1) fixes the left edge.
	 * fillAfter keeps the final scale, and y is the start offset in ms.
	 */
	public void scaleanimation(View v, float fromX,float toX,float fromY,float toY,float widthPivot,float heightPivot,int duration,int y){
		ScaleAnimation scale = new ScaleAnimation(fromX, toX, fromY, toY,
				ScaleAnimation.RELATIVE_TO_SELF, widthPivot,
				ScaleAnimation.RELATIVE_TO_SELF, heightPivot);
		scale.setDuration(duration);
		scale.setStartOffset(y);
		scale.setFillAfter(true);
		v.setVisibility(View.VISIBLE);
		v.startAnimation(scale);
	}
	/**
	 * str names the property to animate from x to r over y ms, starting after a delay of wait ms.
	 * The view must have a matching float setter for that property.
	 */
	public void transObject(View v, float x, float r, String str,int y, int wait) {

		ObjectAnimator o = ObjectAnimator.ofFloat(v, str, x,r).setDuration(y);
		o.setInterpolator(new AccelerateInterpolator());
		o.setStartDelay(wait);
		o.start();
	}
	
	/**
	 * Moves translationX from x1 to x2 and translationY from y1 to y2 linearly over y ms, starting
	 * after wait ms.
	 */
	public void transXY(View v, int y, float x1, float x2, float y1, float y2,
			int wait) {
		ObjectAnimator o1 = ObjectAnimator.ofFloat(v, "translationX", x1, x2)
				.setDuration(y);
		o1.setInterpolator(new LinearInterpolator());
		o1.setStartDelay(wait);
		o1.start();
		ObjectAnimator o2 = ObjectAnimator.ofFloat(v, "translationY", y1, y2)
				.setDuration(y);
		o2.setStartDelay(wait);
		o2.setInterpolator(new LinearInterpolator());
		o2.start();

		AnimatorSet set = new AnimatorSet();
		set.playTogether(o1, o2);
		set.start();

	}
}
