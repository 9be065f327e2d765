/*
 * Wraps Android view animations into one-call helpers that CustomView uses to fade, slide and
 * scale its views. alphaTrans, the nine-argument scaleObject and scaleTranslateObject each build
 * their animations, set the view visible and start them on it, so a view hidden beforehand shows
 * for the animation. The five-argument scaleObject instead hands a scaleX property animation to
 * ViewHelper.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l01.t02.sc06;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import app.gdx.helpers.ViewHelper;

public class ViewAnimation {

	/**
	 * Combines a fade with a translate into one set. The four floats reach TranslateAnimation as
	 * fromX, toX, fromY, toY, so alphaTrans(v, 0, 1, 0, 0, 100, 0, ...) holds X at 0 and moves Y
	 * from 100 to 0.
	 */
	public void alphaTrans(View view, float alphaFrom, float alphaTo,
			float sx, float sy, float dx, float dy, int alphaTransDuration,
			int alphaTransOffset, int translateDuration,
			int tranlateOffset) {

		AlphaAnimation alphaview = ViewHelper.createViewAlphaAnimation(view,
				1, alphaFrom, alphaTo);
		alphaview.setDuration(alphaTransDuration);
		alphaview.setStartOffset(alphaTransOffset);
		// Fill-after keeps the final alpha once the fade ends instead of snapping back.
		alphaview.setFillAfter(true);

		TranslateAnimation anim = new TranslateAnimation(sx, sy, dx, dy);
		anim.setDuration(translateDuration);

		AnimationSet offsetset = ViewHelper.createAnimationSet(anim,
				tranlateOffset, true, true);


		ViewHelper.addTwoAndFill(offsetset, alphaview, anim, true);

		view.setVisibility(View.VISIBLE);
		view.startAnimation(offsetset);

	}

		public void scaleObject(View view, float scalefromX, float scaletoX,float scalefromY, float scaletoY,float axisX,float axisY,int duration,int offset) {

	    // Pivot values are fractions of the view's own size, so axisX 0 and axisY 1 put the pivot
	    // at the left, bottom corner.
	    ScaleAnimation scaleLollyPops = new ScaleAnimation(scalefromX, scaletoX, scalefromY,scaletoY, Animation.RELATIVE_TO_SELF,
	    		axisX, Animation.RELATIVE_TO_SELF, axisY);
	    
	    
	    scaleLollyPops.setDuration(duration);
		scaleLollyPops.setStartOffset(offset);
		scaleLollyPops.setFillAfter(true);
		view.setVisibility(View.VISIBLE);
		view.startAnimation(scaleLollyPops);
	}

		/**
		 * Animates only scaleX, from scaleFrom to scaleTo over duration ms after offset ms.
		 */
		public void scaleObject(View view, float scaleFrom, float scaleTo, int duration, int offset) {

			ViewHelper.playFloatWithDelay(view, "scaleX", new float[] {scaleFrom,scaleTo,scaleTo } , duration, offset);

	}
		
		/**
		 * Runs scale, translate and fade together over the same duration and offset; x1, y1, x2,
		 * y2 reach TranslateAnimation as fromX, toX, fromY, toY.
		 */
		public void scaleTranslateObject(View view,float x1,float y1,float x2,float y2,float scaleFromX,float scaleToX,float scaleFromY,
				float scaleToY,float pivotX,float pivotY,float alpha1,float alpha2,int duration,int offset) {
			
			ScaleAnimation scale = new ScaleAnimation(scaleFromX, scaleToX, scaleFromY,scaleToY, Animation.RELATIVE_TO_SELF,pivotX, Animation.RELATIVE_TO_SELF, pivotY);
			
			scale.setDuration(duration);
			scale.setStartOffset(offset);
			scale.setInterpolator(new AccelerateDecelerateInterpolator());
			
			TranslateAnimation anim = new TranslateAnimation(x1,y1,x2,y2);
			anim.setDuration(duration);
			anim.setStartOffset(offset);
			anim.setFillAfter(true);
			
			 AlphaAnimation alphaAnim = ViewHelper.createAlphaAnimation(alpha1, alpha2, duration);

			    AnimationSet animSet = ViewHelper.alphaOffsetAnimationSet(alphaAnim, offset, true, true);
			    animSet.addAnimation(anim);
			    animSet.addAnimation(scale);
			    animSet.addAnimation(alphaAnim);
			    animSet.setFillAfter(true);
			    view.setVisibility(View.VISIBLE);
			    view.startAnimation(animSet);
			
			}

}
