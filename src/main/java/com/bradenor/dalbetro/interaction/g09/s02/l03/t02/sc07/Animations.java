/*
 * Static helpers that start tween animations on a given View, combining alpha, scale, rotate and
 * translate with a shared duration and start delay. Most methods build the tweens here and pass
 * them to ViewHelper to group and start; rotateFadeObject uses property animators instead.
 * blinkEffect and transBlinkEffect repeat: each run's end callback calls the same method again
 * with counter raised by one. No state is kept between calls.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l03.t02.sc07;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import app.gdx.helpers.ViewHelper;

public class Animations {
  
  /**
   * sa0 grows v from nothing to 110% about its centre over 500 ms, and sa1 then scales it from
   * 100% to 85% over 250 ms. The parameter duration is used as a start delay, not a length:
   * duration 200 makes sa0 run from 200 to 700 ms, and 700 is the offset handed on for sa1's set.
   */
  public static void animatePopOutEffect(View v,int duration)
  {
    ScaleAnimation sa0 = new ScaleAnimation(0,1.1f,0,1.1f,Animation.RELATIVE_TO_SELF, 0.5f,Animation.RELATIVE_TO_SELF, 0.5f);
    sa0.setDuration(500);
    sa0.setStartOffset(duration);
    sa0.setFillAfter(true);
    ScaleAnimation sa1 = new ScaleAnimation(1f,0.85f,1f,0.85f,Animation.RELATIVE_TO_SELF, 0.5f,Animation.RELATIVE_TO_SELF, 0.5f);
    sa1.setDuration(250);

    AnimationSet as = ViewHelper.scaleOffsetAnimationSet(sa1, duration+500, true, false);
    ViewHelper.addTwoAndStart(as,sa0, sa1, v ,as);
    
  }
  
  /**
   * aa0 fades animVw in and aa1 fades it out, starting at startOff+delay, so delay sets how long
   * the view stays shown. Each repeat passes startOff 400 and counter+1, and the run whose counter
   * equals max does not repeat. So counter 0 with max 2 gives three blinks, and a counter above
   * max gives one.
   */
  public static void blinkEffect(final View animVw,int startOff,int counter,int max,int transitionDur,int delay)
  {
    AlphaAnimation aa0 = new AlphaAnimation(0, 1);
    aa0.setDuration(transitionDur);

    final AlphaAnimation aa1 = ViewHelper.offsetAndCreateAlpha(aa0, startOff, 1, 0);
    aa1.setDuration(transitionDur);
    aa1.setStartOffset(startOff+delay);
    final int nextCount = counter+1;
    final boolean enableListener =counter<max ;
    animVw.startAnimation(ViewHelper.setListenerAndCreateSet(aa1, new Animation.AnimationListener() {
      
      @Override
      public void onAnimationStart(Animation animation) {
        
      }
      
      @Override
      public void onAnimationRepeat(Animation animation) {
        
      }
      
      @Override
      public void onAnimationEnd(Animation animation) {
        if(enableListener){
          blinkEffect(animVw, 400, nextCount,max,transitionDur,delay);
        }
        
      }
    }, false, aa0,aa1));
    
  }
  
  /**
   * Fade View
   * @param animVw View to animate
   * @param from Opacity
   * @param to Opacity
   * @param transitionDur Duration
   * @param delay Time delay
   */
  public static void fadeView(View animVw,int from,int to,int transitionDur,int delay)
  {
    AlphaAnimation aa0 = new AlphaAnimation(from, to);
    aa0.setDuration(transitionDur);
    aa0.setStartOffset(delay);
    animVw.startAnimation(aa0);
    // Visibility is set when the animation starts, not when it ends: to 1 gives VISIBLE, and any
    // other value gives INVISIBLE.
    animVw.setVisibility(to==1?View.VISIBLE:View.INVISIBLE);
  }
  
  /**
   * @param fromR  Rotation Value
   * @param fromA  Alpha Value
   */
  public static void rotateFadeObject(View animVw,int fromR,int toR, float RotationInX,float RotationInY, int fromA,int toA,int dur,int delay)
  {
    // rotationX turns the view about its horizontal axis while the alpha property, which runs from
    // 0 to 1, fades it. Both int ranges become floats, and playTogether with one duration and
    // delay on the set keeps them in step.
    ObjectAnimator animation = ObjectAnimator.ofFloat(animVw, "rotationX", fromR, toR);
    ViewHelper.setInterpolatorObject(animation);
    ObjectAnimator alpha = ObjectAnimator.ofFloat(animVw, "alpha", fromA, toA);
    AnimatorSet set = new AnimatorSet();
    set.playTogether(animation, alpha);
    set.setDuration(dur);
    set.setStartDelay(delay);
    set.start();
  }
  
  public static void rotateTrans(View animVw,float fromR,float toR,float RotationInX,float RotationInY,int fromXDelta,int toXDelta,int fromYDelta,int toYDelta,int transitionDur,int delay)
  {
    
    TranslateAnimation ta = new TranslateAnimation(fromXDelta, toXDelta, fromYDelta, toYDelta);
    ta.setDuration(transitionDur);
    ta.setStartOffset(delay);
    
    // The pivots are fractions of the view's own size, so 0.5f, 0.5f turns it about its centre.
    RotateAnimation ra = new RotateAnimation(fromR, toR, Animation.RELATIVE_TO_SELF, RotationInX ,Animation.RELATIVE_TO_SELF, RotationInY);
    ra.setDuration(transitionDur);
    ra.setStartOffset(delay);
    ViewHelper.createAnimationSet(true, ra, ta, true, animVw);
    
  }
  
  public static void scaleFade(View v,float fromScaleXFactor,float toScaleXFactor,float fromScaleYFactor,float toScaleYFactor,float pivotX,float pivotY,int fromOpacity,int toOpacity,int transitionDur,int delay)
  { 
    ScaleAnimation sa0 = new ScaleAnimation(fromScaleXFactor,toScaleXFactor,fromScaleYFactor,toScaleYFactor,Animation.RELATIVE_TO_SELF, pivotX,Animation.RELATIVE_TO_SELF, pivotY);
   
    AlphaAnimation aa0= new AlphaAnimation(fromOpacity, toOpacity);
    AnimationSet as = new AnimationSet(true);
    // The duration set on the AnimationSet applies to its children, so sa0 and aa0 need none of
    // their own. A pivotX of 0 grows from the left edge and 1 from the right.
    as.setDuration(transitionDur);
    ViewHelper.addAnimationWithOffset(as, delay, true, aa0);
    as.addAnimation(sa0);
    v.startAnimation(as);
  }
  
  public static void trans(View v,int fromXDelta,int toXDelta,int fromYDelta,int toYDelta,int transitionDur,int delay)
  {
    TranslateAnimation ta = new TranslateAnimation(fromXDelta, toXDelta, fromYDelta, toYDelta);
    ta.setStartOffset(delay);
    ta.setDuration(transitionDur);
    // setFillAfter keeps the view drawn at the end offset, but as with any view animation its
    // layout position and touch area do not move.
    ta.setFillAfter(true);
    v.startAnimation(ta);
  }
  
  /**
   * View blinks and moves at the same time, repeating while counter is below max
   */
  public static void transBlinkEffect(final View animVw,final int fromXDelta,final int toXDelta,final int fromYDelta,final int toYDelta,int startOff,int counter,int max,final int transitionDur,int delay)
  {
    // In one cycle aa0 fades in while ta0 moves from the from deltas to the to deltas, both at
    // startOff. Then aa1 fades out while ta1 moves back at startOff+delay, so the view ends each
    // cycle where it began.
    AlphaAnimation aa0 = new AlphaAnimation(0, 1);
    aa0.setDuration(transitionDur);

    final AlphaAnimation aa1 = ViewHelper.offsetAndCreateAlpha(aa0, startOff, 1, 0);
    aa1.setDuration(transitionDur);
    aa1.setStartOffset(startOff+delay);
    final TranslateAnimation ta0 = new TranslateAnimation(fromXDelta, toXDelta, fromYDelta, toYDelta);
    ta0.setDuration(transitionDur);
    ta0.setStartOffset(startOff);
    
    final TranslateAnimation ta1 = new TranslateAnimation(toXDelta, fromXDelta, toYDelta, fromYDelta);
    ta1.setDuration(transitionDur);
    ta1.setStartOffset(startOff+delay);

    final int nextCount = counter+1;
    final boolean enableListener =counter<max ;
    // The listener and the first half go into one set, and the return half is added before the set
    // starts. Repeats follow the counter rule of blinkEffect.
    final AnimationSet as = ViewHelper.setListenerAndCreateSet(aa1, new Animation.AnimationListener() {
      
      @Override
      public void onAnimationStart(Animation animation) {
        
      }
      
      @Override
      public void onAnimationRepeat(Animation animation) {
        
      }
      
      @Override
      public void onAnimationEnd(Animation animation) {
        if(enableListener){
          transBlinkEffect(animVw, fromXDelta, toXDelta, fromYDelta, toYDelta, 400, nextCount,max,transitionDur,delay);
        }
        
      }
    }, false, aa0,ta0);
    ViewHelper.addTwoAndStart(as,aa1, ta1, animVw ,as);
  }
  
  /**
   * @param animVw View to animate
   * @param reset Keep the final state once the animation ends
   */
  public static void transFadeView(View animVw,float startAlpha,float endAlpha,int fromXDelta,int fromYDelta, int toXDelta,int toYDelta,int transitionDur,int delay,boolean reset)
  {
    AlphaAnimation aa0 = new AlphaAnimation(startAlpha, endAlpha);
    aa0.setDuration(transitionDur);
    aa0.setStartOffset(delay);
    
    // The parameters come as fromX, fromY, toX, toY but are passed in TranslateAnimation's order.
    // For example, the arrow call with 0, -20dp, 0, 0 slides it down 20 dp into place.
    TranslateAnimation ta0 = new TranslateAnimation(fromXDelta, toXDelta, fromYDelta, toYDelta);
    ta0.setDuration(transitionDur);
    ta0.setStartOffset(delay);
    
    AnimationSet as = ViewHelper.createAnimationSet(false, ta0, aa0);
    // With reset true the end alpha and offset are kept. With false the view snaps back to its
    // layout state when the animation ends.
    if(reset){as.setFillAfter(true);}
    animVw.startAnimation(as);
    // Only an endAlpha of exactly 1 or 0 changes visibility, and it does so at start time.
    if(endAlpha==1)
      animVw.setVisibility(View.VISIBLE);
    else if(endAlpha==0)
      animVw.setVisibility(View.INVISIBLE);
  }

}
