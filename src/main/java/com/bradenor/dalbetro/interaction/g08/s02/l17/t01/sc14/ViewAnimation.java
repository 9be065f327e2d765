/*
 * Stateless helpers that start view animations. alphaanimation fades a view and shows or hides it
 * based on a flag. scaleObject scales it and holds the final frame. transanimation moves it, with
 * the start offset set through ViewHelper. Each helper sets the view's visibility first.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l17.t01.sc14;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import app.gdx.helpers.ViewHelper;

public class ViewAnimation {
	
	// in: 1 shows the view, 2 hides it
	public void alphaanimation(View v,int duration,float from,float to,int in,int offset){
		AlphaAnimation alpha = new AlphaAnimation(from, to);
		alpha.setDuration(duration);
		alpha.setStartOffset(offset);
		if(in==1){	
			v.setVisibility(View.VISIBLE);
		}
		else if(in==2){
			v.setVisibility(View.INVISIBLE);
		}
		v.startAnimation(alpha);
	}
	
	public void scaleObject(View view,float fromx,float tox,float fromy,float toy,float pivotx,float pivoty,int duration,int offset){
		// In this constructor the pivots are absolute pixel coordinates inside the view, not
		// fractions of its size.
		ScaleAnimation scale = new ScaleAnimation(fromx,tox,fromy,toy,pivotx,pivoty);
		scale.setDuration(duration);
		scale.setStartOffset(offset);
		scale.setFillAfter(true);
		
		view.setVisibility(View.VISIBLE);
		view.startAnimation(scale);
	}
	
	public void transanimation(View v, float fromx, float tox,float fromy,float toy,int duration,int offset){
		TranslateAnimation tans = new TranslateAnimation(fromx, tox, fromy, toy);		
		tans.setDuration(duration);			
		ViewHelper.setTranslateOffset(tans,offset,true);
		// Made visible first, so a hidden panel can slide into view.
		v.setVisibility(View.VISIBLE);
		v.startAnimation(tans);		
	}
	
	
}
