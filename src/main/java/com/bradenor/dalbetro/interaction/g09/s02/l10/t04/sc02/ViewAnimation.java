/*
 * Helpers that make a view visible and then animate it: a fade with a scale, a fade with a slide,
 * and a property-animator slide along x. Visibility is set before each start so that a hidden view
 * can appear.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l10.t04.sc02;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import app.gdx.helpers.ViewHelper;

public class ViewAnimation {
	
	public void alphaScaleanimation(final View view ,float fromx,float tox,float fromy,float toy,int pivX,int pivY,float from ,float to,int duration ,int offset) { 
		AlphaAnimation anime = new AlphaAnimation(from, to); 
        anime.setDuration(duration); 
        anime.setStartOffset(offset); 
        anime.setFillAfter(true);

		// The pivots are relative to the view's own size, so 0 is its left or top edge and 1 is
		// its right or bottom edge. Because they are ints, only whole multiples of the size can be
		// given.
		ScaleAnimation sanim=new ScaleAnimation(fromx,tox,fromy,toy,ScaleAnimation.RELATIVE_TO_SELF,pivX,ScaleAnimation.RELATIVE_TO_SELF,pivY);
		sanim.setDuration(duration); 
		sanim.setStartOffset(offset);
		sanim.setInterpolator(new AccelerateDecelerateInterpolator());
		
		// With shareInterpolator set to true, the set's interpolator is applied to both children.
		// fillAfter on the set keeps the final alpha and scale.
		AnimationSet set=new AnimationSet(true);
		set.addAnimation(sanim);
		set.addAnimation(anime);
		set.setFillAfter(true);
		
		view.setVisibility(View.VISIBLE); 
		view.startAnimation(set);
	}

	public void alphaTrans(final View view ,float from ,float to,float fromDelX,float toDelX,float fromDelY,float toDelY ,int aduration ,int aoffset,int tduration,int interType) { 
		AlphaAnimation anime = new AlphaAnimation(from, to); 
        anime.setDuration(aduration); 
        anime.setStartOffset(aoffset); 
        anime.setFillAfter(true);

		// The deltas are absolute pixels. The slide has its own duration but, unlike the fade, no
		// start offset.
		TranslateAnimation tanim= new TranslateAnimation(fromDelX,toDelX,fromDelY,toDelY);
        tanim.setDuration(tduration);
		AnimationSet set =ViewHelper.createAnimationSet(tanim,interType, true,true);
		ViewHelper.addTwoAndFill(set, anime,tanim, true);
		
		view.setVisibility(View.VISIBLE); 
		view.startAnimation(set);
	}
	
	public void transObject(final View view,float x1,float x2){
		ViewHelper.animateFloatAndShow(view, "translationX", new float[] { x1,x2 }, 0,500, 50);	
	}
	
}
