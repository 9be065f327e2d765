/*
 * Provides two view animations. alphaTrans fades and moves a view at once: it builds an
 * AlphaAnimation and a TranslateAnimation, combines them in an AnimationSet through ViewHelper,
 * and makes the view visible before starting the set so a hidden view appears. transObject slides
 * a view along X from value to target.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l02.t01.sc02;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

import app.gdx.helpers.ViewHelper;

public class ViewAnimation {
	
	public void alphaTrans(View view,float alphaFrom,float alphaTo,float xFrom,float xTo,float yFrom,float yTo,int alphaTime,int alphaWait,int transTime,int transWait)
	{
        AlphaAnimation aa = new AlphaAnimation(alphaFrom, alphaTo);
        aa.setDuration(alphaTime);
        aa.setStartOffset(alphaWait);
        aa.setFillAfter(true);

        TranslateAnimation ta = new TranslateAnimation(
                xFrom, xTo, yFrom, yTo);
        ta.setDuration(transTime);

        AnimationSet set = ViewHelper.createAnimationSet(ta, transWait,  true, true);
        ViewHelper.addTwoAndFill(set, aa, ta, true);

        view.setVisibility(View.VISIBLE);
        view.startAnimation(set);
	}
	
	public void transObject(View view,float value,float target)
	{
		ViewHelper.playFloatWithDelay(view, "translationX", new float[]{value,target}, 500,500);
	}
}
