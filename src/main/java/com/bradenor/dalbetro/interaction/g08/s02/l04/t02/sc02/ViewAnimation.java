/*
 * Wraps three Android animations for the screen: a timed alpha fade with an optional visibility
 * switch, a 1.0 to 1.2 scale-up, and a delayed vertical slide done with a property animator.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l04.t02.sc02;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import app.gdx.helpers.ViewHelper;

public class ViewAnimation {
	
	 /**
	  * The x flag is applied at once, before the start offset: 1 shows the view, 2 hides it, and
	  * any other value leaves visibility as it is. fillAfter keeps its default, so the alpha is
	  * not kept after the fade ends and the flag decides the final state. For example, a 1 to 0
	  * fade with x of 2 ends hidden.
	  */
	 public void alphaanimation(View view,int dur,float start,float end, int x,int startoffset) {
		 AlphaAnimation scaleanimation = new AlphaAnimation(start, end);
			scaleanimation.setDuration(dur);
			scaleanimation.setStartOffset(startoffset);
			if(x==1){
			view.setVisibility(view.VISIBLE);}else if(x==2)
			{
				view.setVisibility(view.INVISIBLE);
			}
			view.startAnimation(scaleanimation);
			
		}
	 /**
	  * Grows the view by 20 percent on both axes from its top-left corner, the default pivot,
	  * starting after p ms. The 600 ms duration is set through ViewHelper.
	  */
	 public void scaleObject(View view,int p) {
			ScaleAnimation scaleIn=new ScaleAnimation(1.0f,1.2f,1,1.2f);
			ViewHelper.setScaleAnimationDuration(scaleIn,600);
			scaleIn.setStartOffset(p);
			ScaleAnimation scaleOut=new ScaleAnimation(1.2f,1,1.2f,1);
			scaleOut.setDuration(600);
			scaleOut.setInterpolator(new AccelerateDecelerateInterpolator());
			TranslateAnimation ta = new TranslateAnimation(0.0f, 0.0f, 0.0f, -40.0f);
	        ta.setDuration(400);

			AnimationSet as = new AnimationSet(true); 
				as.addAnimation(scaleIn);
				as.addAnimation(ta);

			view.startAnimation(scaleIn);
		}
	 /**
	  * Moves translationY from 0 to toYDelta over duration ms after startdel ms. The view is made
	  * visible before the delay starts.
	  */
	 public void transanimation(View view, float fromXDelta, float toXDelta, float fromYDelta, float toYDelta, int duration,int startdel) {
		 	// translationY is a real property, so unlike the alpha fade the view stays shifted by
		 	// toYDelta after the animation ends.
		 	ObjectAnimator anim=ObjectAnimator.ofFloat(view,"translationY",0,toYDelta);
			 anim.setDuration(duration);
			anim.setStartDelay(startdel);
			 view.setVisibility(View.VISIBLE);
			 anim.start();
			}


}
