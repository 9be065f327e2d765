/*
 * Animation helpers in which every call takes a start offset, so a screen can schedule a whole
 * timeline at once. Scale and translate hand their offset to ViewHelper, while the fade sets it
 * directly with setStartOffset. Every method marks the view visible at call time, before the
 * delayed animation begins.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l10.t02.sc10;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import app.gdx.helpers.ViewHelper;

public class ViewAnimation 
{

    public void scaleObject(final View view,float fromX,float toX, float fromY,float toY,int duration,int startOffset){
        ScaleAnimation scale1 = new ScaleAnimation(fromX, toX, fromY, toY);
        scale1.setDuration(duration);
        ViewHelper.offsetAndCreateSet(scale1,startOffset,true);
        view.setVisibility(View.VISIBLE);
        view.startAnimation(scale1);
    }
    public void scaleanimation(final View view,float fromX,float toX, float fromY,float toY,int duration,int startOffset){
        // Pivots on the bottom-right corner (RELATIVE_TO_SELF 1.0), while scaleObject uses the
        // default top-left pivot.
        ScaleAnimation scale = new ScaleAnimation(fromX, toX, fromY, toY,Animation.RELATIVE_TO_SELF,1.0f, Animation.RELATIVE_TO_SELF, 1.0f);
        scale.setDuration(duration);
        ViewHelper.offsetAndCreateSet(scale,startOffset,true);
        view.setVisibility(View.VISIBLE);
        view.startAnimation(scale);
    }
    public void transanimation(final View view,float fromX,float toX, float fromY,float toY,int duration,int startOffset){
        TranslateAnimation trans = new TranslateAnimation(fromX, toX, fromY, toY);
        trans.setDuration(duration);
        ViewHelper.setTranslateAnimationOffset(trans,startOffset,true);
        view.setVisibility(View.VISIBLE);
        view.startAnimation(trans);
    }
    public void alphaanimation(final View view,int duration,float a1,float a2,int visible,int startOffset)
    //1 for visibile 2 for invisible
    {
        AlphaAnimation fade = new AlphaAnimation(a1, a2);

        fade.setDuration(duration);
        // With no fill-after, the view shows at its own alpha once the fade ends; flag values
        // other than 1 or 2 leave visibility as is.
        fade.setStartOffset(startOffset);
        if(visible == 1){
            view.setVisibility(View.VISIBLE);
        }else if(visible == 2){
            view.setVisibility(View.INVISIBLE);
        }
        view.startAnimation(fade);
        
    }
}
