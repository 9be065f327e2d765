/*
 * Static helpers that run the screen's view and property animations: pop-in scaling, repeating
 * blinks, fades, rotations, translations and mixes of these. Each method builds its animations
 * from the caller's duration and start offset in milliseconds. Most methods then hand the pieces
 * to ViewHelper, which puts them into a set and starts them on the view. blinkEffect and
 * transBlinkEffect repeat by calling themselves from an end listener until a counter reaches the
 * repeat count. The class has no fields, so calls share no state.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l04.t02.sc02;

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

public class Animations{	

	 /**
	  * Pops the view in with a bouncing scale effect.
	  * @param vw view to animate
	  * @param offset start delay in milliseconds
	  */
	  public static void animatePopOutEffect(final View vw, int offset)
	    {
	        //grow animation from scale 0 to 1.1
	        final ScaleAnimation scaleAnim = new ScaleAnimation(0f, 1.1f, 0f, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
	        // The grow runs for 500 ms after the caller's offset, and fill-after keeps the 1.1
	        // scale once it ends.
	        scaleAnim.setDuration(500);
	        scaleAnim.setStartOffset(offset);
	        scaleAnim.setFillAfter(true);
	        //shrink animation from scale 1 to 0.85
	        final ScaleAnimation scaleHalfAnim = new ScaleAnimation(1f, 0.85f, 1f, 0.85f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
	        scaleHalfAnim.setDuration(250);
	        // The shrink is delayed by 500 + offset so it begins as the grow finishes; with offset
	        // 200 the grow runs from 200 to 700 ms and the shrink from 700 to 950 ms.
	        final AnimationSet notesAnimationSet = ViewHelper.alphaOffsetAnimationSet(
            scaleHalfAnim,500+offset, true, false); 
	        
	        ViewHelper.addTwoAndStart(notesAnimationSet, scaleAnim, scaleHalfAnim, vw, notesAnimationSet);
	    }
	    
		/**
		 * Fades the view in, then out, as one round; each round's end starts the next until ctrVal
		 * reaches repeatCount. Starting at ctrVal 0 with repeatCount 3 gives rounds 0, 1, 2 and 3,
		 * so four blinks in all.
		 */
		public static void blinkEffect(final View animVw, int offset, final int ctrVal,final int repeatCount, 
				final int duration, final int blinkDelay){
			final AlphaAnimation anim = new AlphaAnimation (0f ,1f);	
			anim.setDuration(duration);
			final AlphaAnimation fadeOutAnim=ViewHelper.offsetAndCreateAlpha(anim, offset,1f ,0f);
			fadeOutAnim.setDuration(duration);
			// The fade-out's offset is replaced with offset + blinkDelay. With offset 0, duration
			// 300 and blinkDelay 500, the fade-in runs from 0 to 300 ms and the fade-out from 500
			// to 800 ms, so a blinkDelay shorter than duration makes them overlap.
			fadeOutAnim.setStartOffset(offset+blinkDelay);
			// This is decided once, when the round is built, so the last round's listener does
			// nothing when it ends.
			final boolean enableListener = ctrVal < repeatCount;
			final Animation.AnimationListener animationListener =  new Animation.AnimationListener() {		 		
				@Override
				public void onAnimationStart(Animation arg0) {}
				@Override
				public void onAnimationRepeat(Animation arg0) {}			 
				@Override
				public void onAnimationEnd(Animation arg0) {					
					if(enableListener == true){
						// Rounds after the first ignore the caller's offset and wait a fixed 400
						// ms.
						blinkEffect(animVw,400,ctrVal +1, repeatCount, duration, blinkDelay);
					}
				}
			};
			AnimationSet blinkAnimSet = ViewHelper.setListenerAndCreateSet(fadeOutAnim, 
					animationListener, false, anim, fadeOutAnim);			
			
			animVw.startAnimation(blinkAnimSet );
		}
		/**
		 * The alpha values are ints, so only 0 and 1 are meaningful. Visibility is set as soon as
		 * the animation starts, not when it ends: VISIBLE for endAlpha 1 and INVISIBLE for
		 * anything else.
		 */
		public static void fadeView(final View view, int startAlpha, int endAlpha, int duration, int offset ){
			AlphaAnimation alphaAnim = new AlphaAnimation(startAlpha, endAlpha);
			alphaAnim.setDuration(duration);
			alphaAnim.setStartOffset(offset);
			view.startAnimation(alphaAnim);
			view.setVisibility(( endAlpha==1 )? View.VISIBLE : View.INVISIBLE);
		}

		 /**
		  * Uses property animators, so the view's rotationX and alpha keep their end values after
		  * the animation, unlike the view animations in the other methods.
		  */
		 public static void rotateFadeObject( View ObjectVw, int X, int endX, float pointX, float pointY,
				   int intialAlpha, int endAlpha, int duration, int offset  ){
			 
			    ObjectAnimator rotObjAn = ObjectAnimator.ofFloat(ObjectVw,"rotationX", X,  endX);
				ViewHelper.setInterpolatorObject(rotObjAn);
			    
				ObjectAnimator alphaObj = ObjectAnimator.ofFloat(ObjectVw,"alpha", intialAlpha,endAlpha );
				
				final AnimatorSet set=new AnimatorSet();
				// Both animators share the set's duration and start delay, so the tilt and the
				// fade begin and end together.
				set.playTogether(rotObjAn, alphaObj);
			    set.setDuration(duration);
			    set.setStartDelay(offset);
			    set.start();
			    
		   }
		 
		 /**
		  * Rotates about a pivot given as fractions of the view's own size, where 0.5 is the
		  * centre, while translating by the given pixel deltas over the same time span.
		  */
		 public static void rotateTrans(final View rotVw, float startRot, float endRot, float pivX, float pivY,
					int iniX, int endX, int iniY, int endY ,int duration, int offset ){
			 
				final TranslateAnimation transAnim=new TranslateAnimation(iniX, endX,iniY,endY);
				transAnim.setDuration(duration);
				transAnim.setStartOffset(offset);
				
				RotateAnimation rotAnim=new RotateAnimation(startRot, endRot,RotateAnimation.RELATIVE_TO_SELF,
						pivX, RotateAnimation.RELATIVE_TO_SELF, pivY);
				rotAnim.setDuration(duration);
				rotAnim.setStartOffset(offset);
				
				 final boolean transoffset=true;
				 
				 ViewHelper.createAnimationSet(true, rotAnim, transAnim, 
						transoffset, rotVw); 
		 }
		 
		 /**
		  * Scales between the given x and y factors about a relative pivot while fading alpha from
		  * si to ei. The alpha ends are ints, so only full-opacity and fully-transparent ends are
		  * possible.
		  */
		 public static void scaleFade(View view, float ioX, float eoX, float ioY,float eoY,
				 float xPivotPercent, float yPivotPercent, int si, int ei, int duration, int offset){
			 
			 ScaleAnimation scaleAnim = new ScaleAnimation(ioX, eoX, ioY, eoY,
					 Animation.RELATIVE_TO_SELF, xPivotPercent, Animation.RELATIVE_TO_SELF, yPivotPercent);
			 AlphaAnimation alphaAnim = new AlphaAnimation(si, ei);
			 AnimationSet scaleFadeSet = new AnimationSet(true);
			 
			 // A duration set on an AnimationSet is pushed down to its children, so both the alpha
			 // and the scale take this value.
			 scaleFadeSet.setDuration( duration );
			 ViewHelper.addAnimationWithOffset(scaleFadeSet, offset, true, alphaAnim);
	     	 scaleFadeSet.addAnimation(scaleAnim);
				
			 view.startAnimation(scaleFadeSet);
		 }
		 
		 /**
		  * Fill-after keeps the view drawn at the end point, but a view animation does not move
		  * its layout position or touch area.
		  */
		 public static void trans(View rotVw, int iniX, int endX, int iniY, int endY, int duration, int offset ){
				
				final TranslateAnimation tranObj=new TranslateAnimation(iniX, endX,iniY,endY);
				tranObj.setStartOffset(offset);
				tranObj.setDuration(duration);
				tranObj.setFillAfter(true);	
				rotVw.startAnimation(tranObj);
			}
		
		  /**
		   * A blink that also travels: the view moves from the start point to the end point while
		   * fading in, then moves back while fading out. Repeats are chained through the end
		   * listener exactly as in blinkEffect.
		   */
		  public static void transBlinkEffect( final View animVw, int iniX, int endX, 
				  int iniY, int endY, int offset, final int ctrVal,final int repeatCount, 
					final int duration, final int blinkDelay){
		    	final AlphaAnimation anim = new AlphaAnimation (0f ,1f);	
				anim.setDuration(duration);
				final AlphaAnimation fadeOutAnim=ViewHelper.offsetAndCreateAlpha(anim, offset,1f ,0f);
				fadeOutAnim.setDuration(duration);
				fadeOutAnim.setStartOffset(offset+blinkDelay);
				
				final TranslateAnimation translateAnim=new TranslateAnimation
						(iniX, endX,iniY,endY);
				translateAnim.setDuration(duration);
				translateAnim.setStartOffset(offset);
				
				// The return trip is timed with the fade-out, at offset + blinkDelay, so the view
				// heads back as it disappears.
				final TranslateAnimation transRevAnim=new TranslateAnimation
						(endX, iniX,endY,iniY);
				transRevAnim.setDuration(duration);
				transRevAnim.setStartOffset(offset+blinkDelay);
				
				final boolean enableListener = ctrVal < repeatCount;
				final Animation.AnimationListener animationListener =  new Animation.AnimationListener() {		 		
					@Override
					public void onAnimationStart(Animation arg0) {}
					@Override
					public void onAnimationRepeat(Animation arg0) {}			 
					@Override
					public void onAnimationEnd(Animation arg0) {					
						if(enableListener == true){
							transBlinkEffect(animVw, iniX, endX, iniY, endY, 
									400,ctrVal +1, repeatCount, duration,blinkDelay);
						}
					}
				};
				// The fade-in and the forward move form the first set, which carries the listener
				// that chains the next round.
				AnimationSet blinkAnimSet = ViewHelper.setListenerAndCreateSet(fadeOutAnim, 
						animationListener, false, anim, translateAnim);
				
				// The fade-out and the return move are passed to the helper along with that set.
				ViewHelper.addTwoAndStart(blinkAnimSet, fadeOutAnim,
						transRevAnim, animVw, blinkAnimSet);
		    }
		    
		    public static void transFadeView( View view, float ioX, float eoX, int iniX, int iniY, int endX, int endY,
		    		int duration, int offset, boolean fill  ){
		    	
		    	 AlphaAnimation alphaAnim = new AlphaAnimation(ioX, eoX);
		    	 alphaAnim.setDuration(duration);
		    	 alphaAnim.setStartOffset(offset);
		    	 
				 TranslateAnimation transAnim = new TranslateAnimation(iniX, endX,iniY,endY);
				 transAnim.setDuration(duration);
				 transAnim.setStartOffset(offset);
				 
				 // The alpha ends are floats here, so partial opacity is possible, unlike
				 // fadeView.
				 AnimationSet alphaTransSet = ViewHelper.createAnimationSet(false, transAnim, alphaAnim);
				 
				 if( fill == true ) 
					 alphaTransSet.setFillAfter(true);
				 view.startAnimation(alphaTransSet);
				 
				 // Visibility changes only when eoX is exactly 1 or 0; for an end such as 0.5 the
				 // current visibility is left as it is.
				 if( eoX == 1 ){
		        	  view.setVisibility(View.VISIBLE);
		          }
		          else 
		          if( eoX == 0 )
		        	  view.setVisibility(View.INVISIBLE);
		    }
}
