/*
 * Helpers around Android view animations; each method sets the view's visibility and starts one
 * animation on it. Scale and translate use an ease-in-out interpolator and keep their end state
 * through setFillAfter. The fade has no fill-after, so when it ends the view shows at its own
 * alpha.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l10.t02.sc09;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

public class ViewAnimation 
{
    /**
     * Pulses the view to 120% and back: the first 500 ms scale grows it, and its end listener
     * starts a second 500 ms scale from 1.2 back to 1. With no pivot given, scaling is about the
     * view's top-left corner.
     */
    public void scaleObject(final View view){
        ScaleAnimation scale1 = new ScaleAnimation(1, 1.2f, 1, 1.2f);
        scale1.setDuration(500);
        scale1.setInterpolator(new AccelerateDecelerateInterpolator());
        scale1.setFillAfter(true);
        view.setVisibility(View.VISIBLE);
        view.startAnimation(scale1);
        scale1.setAnimationListener(new Animation.AnimationListener() {
            
            @Override
            public void onAnimationStart(Animation animation) {
                
            }
            
            @Override
            public void onAnimationRepeat(Animation animation) {
                
            }
            
            @Override
            public void onAnimationEnd(Animation animation) {
                ScaleAnimation scale2 = new ScaleAnimation(1.2f, 1,1.2f, 1);
                scale2.setDuration(500);
                scale2.setInterpolator(new AccelerateDecelerateInterpolator());
                scale2.setFillAfter(true);
                view.setVisibility(View.VISIBLE);
                view.startAnimation(scale2);
            }
        });
    }

    public void scaleanimation(final View view,float fromX,float toX, float fromY,float toY,int duration){
        // RELATIVE_TO_SELF 1.0 on both axes makes the view scale about its bottom-right corner.
        ScaleAnimation scale = new ScaleAnimation(fromX, toX, fromY, toY,Animation.RELATIVE_TO_SELF,1.0f, Animation.RELATIVE_TO_SELF, 1.0f);
        scale.setDuration(duration);
        scale.setInterpolator(new AccelerateDecelerateInterpolator());
        scale.setFillAfter(true);
        view.setVisibility(View.VISIBLE);
        view.startAnimation(scale);
    }
    public void transanimation(final View view,float fromX,float toX, float fromY,float toY,int duration){
        // Values are pixel offsets from the view's laid-out position; its real bounds and touch
        // area do not move.
        TranslateAnimation trans = new TranslateAnimation(fromX, toX, fromY, toY);
        trans.setDuration(duration);
        trans.setInterpolator(new AccelerateDecelerateInterpolator());
        trans.setFillAfter(true);

        view.setVisibility(View.VISIBLE);
        view.startAnimation(trans);
    }
    public void alphaanimation(final View view,int duration,float a1,float a2,int visible)
    //1 for visibile 2 for invisible
    {
        AlphaAnimation fade = new AlphaAnimation(a1, a2);

        fade.setDuration(duration);
        // Any flag other than 1 or 2 leaves visibility untouched.
        if(visible == 1){
            view.setVisibility(View.VISIBLE);
        }else if(visible == 2){
            view.setVisibility(View.INVISIBLE);
        }
        view.startAnimation(fade);
        
    }
}
