/*
 * Starts view animations or a property animator on a view, making the view visible first so that
 * the first frame shows. The view-animation methods keep their end frame with fill-after, while
 * the five-argument scaleObject changes the view's real scaleX.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l02.t03.sc09;

import android.animation.ObjectAnimator;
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
	 * sx and ex are the alpha start and end, sy and ey the x translation, and sa and ea the y
	 * translation, in pixels. As DragListener calls it, 0,1,0,0,50dp,0 with 500 ms for each part
	 * fades the view in while it rises 50 dp into place, with x unchanged.
	 */
	public void alphaTrans(View obj,float sx, float ex,float sy, float ey,float sa, float ea,int timealpha,int alphadelay,int timetrans,int transdelay){
		 AlphaAnimation alphaAnim=ViewHelper.createViewAlphaAnimation(obj, 1,sx,ex);
		 alphaAnim.setDuration(timealpha);
		 alphaAnim.setStartOffset(alphadelay);
		 alphaAnim.setFillAfter(true);
		 
		 TranslateAnimation Tranx=new TranslateAnimation(sy,ey,sa,ea);
		 Tranx.setDuration(timetrans);
		 
		 AnimationSet Animset=ViewHelper.createAnimationSet(Tranx, transdelay,true,true);
		 ViewHelper.addTwoAndFill(Animset, alphaAnim, Tranx, true);
		
		 obj.setVisibility(View.VISIBLE);
		 obj.startAnimation(Animset);
		 
		}


   public void scaleObject(View obj, float fstartX, float fendX, float fstartY, float fendY, float PivotX, float PivotY, int duration, int delay)
	 {
		 // Pivots are fractions of the view's own size, so 0.5 and 0.5 scale it around its centre.
		 ScaleAnimation scaleAnim=new ScaleAnimation(fstartX,fendX,fstartY,fendY,ScaleAnimation.RELATIVE_TO_SELF,PivotX,ScaleAnimation.RELATIVE_TO_SELF,PivotY);
		 scaleAnim.setDuration(duration);
		 scaleAnim.setStartOffset(delay);
		 scaleAnim.setFillAfter(true);
		 obj.setVisibility(View.VISIBLE);
		 obj.startAnimation(scaleAnim);
	 }
   
   /**
    * Animates the view's actual scaleX property, so the end scale stays after the animator stops
    * without any fill setting.
    */
   public void scaleObject(View obj, float fstartX, float fendX, int duration, int delay)
	 {
		 // Only scaleX changes, over the given duration after the given delay. The repeated fendX
		 // keyframe holds the end scale for the second half.
		 ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(obj, "scaleX", fstartX, fendX, fendX);
		 scaleXAnim.setDuration(duration);
		 scaleXAnim.setStartDelay(delay);
		 obj.setVisibility(View.VISIBLE);
		 scaleXAnim.start();
	 }
   
   /**
    * Tsx and Ex set the x translation, Sy and Ey the y translation, startX to endY the scale
    * factors, and alphstart and alphend the alpha. All three share duration and delay, and only
    * the scale eases with accelerate-decelerate.
    */
   public void scaleTranslateObject(View obj, float Tsx,float Ex,float Sy, float Ey,float startX, float endX, float startY, float endY, float PivotX, float PivotY, float alphstart, float alphend, int duration, int delay){
		
	  ScaleAnimation scale = new ScaleAnimation(startX,endX,startY,endY,
				Animation.RELATIVE_TO_SELF,PivotX,
				Animation.RELATIVE_TO_SELF,PivotY);
	  	scale.setDuration(duration);
		scale.setStartOffset(delay);
		scale.setInterpolator(new AccelerateDecelerateInterpolator());
		
		
		TranslateAnimation Trans=new TranslateAnimation(Tsx,Ex,Sy,Ey);
		Trans.setDuration(duration);
		Trans.setStartOffset(delay);
		Trans.setFillAfter(true);
		
		AlphaAnimation alpha=ViewHelper.createAlphaAnimation(alphstart, alphend, duration);
		AnimationSet animationSet=ViewHelper.alphaOffsetAnimationSet(alpha, delay, true, true);
		animationSet.addAnimation(Trans);
		animationSet.addAnimation(scale);
		animationSet.addAnimation(alpha);
	 	animationSet.setFillAfter(true);
	 	obj.setVisibility(View.VISIBLE);
		
		obj.startAnimation(animationSet);
		
	
	}

}
