/*
 * Helpers that animate a view: two methods fade and slide it together through an AnimationSet, and
 * a third animates a named property via ViewHelper. Each method makes the view visible before
 * starting the animation, so a hidden view is shown while it plays.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l06.t02.sc03;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

import app.gdx.helpers.ViewHelper;

public class ViewAnimation {

	/**
	 * Fade and slide use separate timings: the fade uses time and offset, the slide uses transTime
	 * and transOffset; fill-after keeps the final alpha.
	 */
	public void alphaTrans(View mTextArrow, float startAlpha, float endAlpha, float startX, float endX, float startY, float endY, int time, int offset, int transTime, int transOffset){
		AlphaAnimation mAlpha = new AlphaAnimation(startAlpha, endAlpha);
		mAlpha.setDuration(time);
		mAlpha.setStartOffset(offset);
		mAlpha.setFillAfter(true);

		TranslateAnimation mTranslate = new TranslateAnimation(startX, endX, startY, endY);
		mTranslate.setDuration(transTime);		
		AnimationSet mAnimSet = ViewHelper.alphaOffsetAnimationSet(mTranslate,transOffset,true,true);

		ViewHelper.addTwoAndFill(mAnimSet,mAlpha,mTranslate,true);
		mTextArrow.setVisibility(View.VISIBLE);
		mTextArrow.startAnimation(mAnimSet);
	}


/**
 * Same as alphaTrans, except that one duration and one start offset drive both the fade and the
 * slide.
 */
public void textAnimation(View view,float startAlpha, float endAlpha, float startX, float endX, float startY, float endY, int time, int offset){
    AlphaAnimation mAlpha = new AlphaAnimation(startAlpha, endAlpha);
    mAlpha.setDuration(time);
    mAlpha.setStartOffset(offset);
    mAlpha.setFillAfter(true);

    TranslateAnimation mTranslate = new TranslateAnimation(startX, endX, startY, endY);
    mTranslate.setDuration(time);
    AnimationSet mAnimSet = ViewHelper.alphaOffsetAnimationSet(mTranslate, offset, true, true);

    ViewHelper.addTwoAndFill(mAnimSet, mAlpha, mTranslate, true);
    view.setVisibility(View.VISIBLE);
    view.startAnimation(mAnimSet);
    mAnimSet.setAnimationListener(new Animation.AnimationListener(){

        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {

        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    });
}

/**
 * Animates the named property from x1 to x2 through ViewHelper, using fixed timing arguments.
 */
public void transObject(View view,float x1,float x2,String propertyName){
	ViewHelper.playFloatWithDelay(view, propertyName, new float[]{x1, x2}, 500, 500);
}

}
