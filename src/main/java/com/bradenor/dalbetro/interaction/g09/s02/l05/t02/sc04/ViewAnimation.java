/*
 * Starts one-shot view animations. Each method builds alpha, translate, rotate or scale animations
 * from its arguments and starts them on the given view at once. No state is shared between calls,
 * so one instance can drive many views. All timing comes from the durations and start offsets
 * passed in, with ViewHelper assembling the animation sets.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l05.t02.sc04;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import app.gdx.helpers.ViewHelper;

public class ViewAnimation {
	public void alphaTrans(View view, float alphaFrom, float alphaTo, 
			float fromXDelta, float toXDelta, float fromYDelta, float toYDelta, 
			int alphaDuration, int alphaOffset, int transDuration, int transOffset){
		AlphaAnimation alpha = new AlphaAnimation(alphaFrom, alphaTo);
		alpha.setDuration(alphaDuration);
		alpha.setStartOffset(alphaOffset);
		alpha.setFillAfter(true);
		
		// Deltas are pixel offsets from the laid-out position: fromYDelta -100 with toYDelta 0
		// drops the view into place from 100 pixels above. trans gets only a duration here, and
		// transOffset is handed to ViewHelper along with it.
		TranslateAnimation trans = new TranslateAnimation(fromXDelta, toXDelta, fromYDelta, toYDelta);
		trans.setDuration(transDuration);
		
		AnimationSet animSet = ViewHelper.createAnimationSet(trans, transOffset,
                true, true);
		ViewHelper.addTwoAndFill(animSet, alpha, 
				trans, true);
		view.setVisibility(View.VISIBLE);
		view.startAnimation(animSet);
	}
	
	public void alphaanimation(View view, int duration, float alpha, float alphasec,int visibles , int alphaOffset){
		AlphaAnimation animation = new AlphaAnimation(alpha,alphasec);
		animation.setDuration(duration);
		animation.setStartOffset(alphaOffset);
		// visibles 1 shows the view and 2 hides it; any other value leaves visibility as it is.
		// Without fill-after, the view returns to its own alpha when the fade ends.
		if(visibles==1)
		view.setVisibility(View.VISIBLE);
		else if(visibles==2)
		view.setVisibility(View.INVISIBLE);
		view.startAnimation(animation);
	}
	public void rotation(View object,float fromDegree, float toDegree,int duration, int start ){
		// Pivots at half the width and half the height of the view itself, so it spins about its
		// center; fill-after keeps the end angle.
		RotateAnimation rotation = new RotateAnimation(fromDegree, toDegree, Animation.RELATIVE_TO_SELF,  0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		rotation.setDuration(duration);
		rotation.setFillAfter(true);
		rotation.setFillAfter(true);
		
		TranslateAnimation translatation = new TranslateAnimation(0,50,0,0);
		
		translatation.setDuration(duration);
		
		AnimationSet aset = ViewHelper.translateAnimationSet(translatation, start, true, translatation);
	
		aset.addAnimation(rotation);
		aset.setFillAfter(true);
		object.setVisibility(View.VISIBLE);
		
		// only the rotation is started, the prepared set is left unused
		object.startAnimation(rotation);
	}
	public void scaleObject(View object, float fromAphaDelta, float toAlphaDelta,float fromXDelta, float toXDelta, float fromYDelta, float toYDelta,float px, float py, int duration, int start){
		// fromXDelta through toYDelta are passed as scale factors, where 1 is natural size, and px
		// and py as pivot fractions of the view's size. Only scale gets the offset and easing
		// directly; start reaches the alpha through the helper.
		ScaleAnimation scale = new ScaleAnimation(fromXDelta, toXDelta,fromYDelta, toYDelta,Animation.RELATIVE_TO_SELF,  px, Animation.RELATIVE_TO_SELF, py);
		scale.setDuration(duration);
		scale.setStartOffset(start);
		scale.setInterpolator(new AccelerateDecelerateInterpolator());
		AlphaAnimation alpha = new AlphaAnimation(fromAphaDelta, toAlphaDelta);
		alpha.setDuration(duration);
		AnimationSet set = ViewHelper.alphaOffsetAnimationSet(alpha, start, true,
                true);
		ViewHelper.addTwoAndFill(set, alpha,
                scale, true);
		object.setVisibility(View.VISIBLE);
		
		object.startAnimation(set);
	}

}
