/*
 * Groups animation routines that run straight away on the view passed in. alphaTrans and the first
 * scaleObject build view AnimationSets, bubbleAnimation loops a fade-in and a fall by having each
 * animation's end listener start the other, and doBlinking installs a looping frame-by-frame
 * background. fishAnimation1 and fishAnimation2 move a view back and forth with ObjectAnimators
 * and flip it around the Y axis at each turn. The fish animators live in fields so their listeners
 * can start each other, and both fish methods write the same rotation1 and rotation2 flags.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l06.t01.sc07;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;

public class ViewAnimation {

	public boolean animation;
	public Bitmap bmpFish1;
	public Bitmap bmpFish2;
	/**
	 * doBlinking reads resources from this to wrap frame bitmaps as drawables, so it must be set
	 * before blinking starts.
	 */
	public Context context;
	public boolean flipvalue = false;
	public ViewAnimation(Context _context) {
		bmpFish1 = ResourceUtil.getPngBitmap("T1a4");
		bmpFish2 = ResourceUtil.getPngBitmap("T1a5");
		context = _context;
	}
	/**
	 * The listeners read these fields when a leg ends, so a later fishAnimation call that replaces
	 * them also changes which animator an already running loop starts next.
	 */
	public ObjectAnimator fish1anim1, fish1anim2;
	public ObjectAnimator fish2anim1, fish2anim2;
	/**
	 * rotation1 becomes true after an outward leg ends and rotation2 after a return leg; both fish
	 * methods set them, so they reflect whichever leg finished last.
	 */
	public boolean rotation1, rotation2;
	public void alphaTrans(final View v, float alphascr1, float alphascr2,
			float prvTransX, float currTransX, float prvTransY,
			float currTransY, int transDuration, int transOffset,
			int fadeDurationOut, int fadeDurationIN){
		AlphaAnimation alphanimation = ViewHelper.createViewAlphaAnimation(v,1f,alphascr1,alphascr2);
		alphanimation.setDuration(transDuration);
		alphanimation.setStartOffset(transOffset);
		alphanimation.setFillAfter(true);
				
		AlphaAnimation alphaanimation1 = ViewHelper.createAlphaAnimation(alphascr2, alphascr1, transDuration);
		// The fade back starts 200 ms before fadeDurationOut plus transDuration; with 1000 and 500
		// it begins at 1300 ms and ends at 1800 ms.
		alphaanimation1.setStartOffset(fadeDurationOut + transDuration - 200);
		alphaanimation1.setFillAfter(true);

		
		TranslateAnimation transAnim = new TranslateAnimation(prvTransX, currTransX, prvTransY, currTransY);
		transAnim.setDuration(fadeDurationOut);
		
		AnimationSet set = ViewHelper.createAnimationSet(transAnim, fadeDurationIN, true, true);
					
		// An AnimationSet runs its children together from the set's start, so the order they are
		// added in does not sequence them; only each child's own start offset does.
		set.addAnimation(alphanimation);
		set.addAnimation(transAnim);
		set.addAnimation(alphaanimation1);
		// Fill-after keeps the final alpha and position once the set ends instead of snapping the
		// view back.
		set.setFillAfter(true);
		
		v.setVisibility(View.VISIBLE);
		v.startAnimation(set);
	}
	
	/**
	 * Scales relative to the view's own size, so px and py are fractions of its width and height
	 * (0.5 and 0.5 is the centre), with an ease-in-out curve.
	 */
	public void scaleObject(final View v, float alphascr1, float alphascr2,
			float prevscaleX, float currentX, float prevscaleY,
			float currscaleY, float px, float py,
			int transDuration, int transOffset){
		ScaleAnimation scaleanim = new ScaleAnimation(prevscaleX, currentX, prevscaleY, currscaleY, Animation.RELATIVE_TO_SELF, px,Animation.RELATIVE_TO_SELF, py);
			scaleanim.setDuration(transDuration);
			scaleanim.setStartOffset(transOffset);
			scaleanim.setInterpolator(new AccelerateDecelerateInterpolator());
		AlphaAnimation alphanimation = new AlphaAnimation(alphascr1,alphascr2);
		alphanimation.setDuration(transDuration);

		AnimationSet alphaSet = ViewHelper.createAnimationSet(alphanimation, transOffset, true, true);
		ViewHelper.addTwoAndFill(alphaSet, alphanimation, scaleanim, true);

			v.setVisibility(View.VISIBLE);
			v.startAnimation(alphaSet);
	}
		
	/**
	 * Fades the view in, moves it by currTransY over a fixed 5000 ms, then fades it in again, and
	 * this repeats because each end listener starts the other animation.
	 */
	public void bubbleAnimation(final View v, float prvTransY, float currTransY,
			int transDuration, int transOffset) {
		AlphaAnimation alphaBubAnim = new AlphaAnimation(0.0f, 1.0f);
		alphaBubAnim.setDuration(transDuration);
		// The offset stays on this animation, so every pass of the loop waits transOffset again
		// before fading in.
		alphaBubAnim.setStartOffset(transOffset);
		
		// Both ends are measured from the layout position, so each pass starts from the same place
		// rather than from where the last one ended.
		final TranslateAnimation transAnimBub = new TranslateAnimation(0f, 0f, 0f, currTransY);
		transAnimBub.setDuration(5000);	
		v.setVisibility(View.INVISIBLE);
		
		alphaBubAnim
				.setAnimationListener(new Animation.AnimationListener() {

					@Override
					public void onAnimationStart(Animation arg0) {

					}

					@Override
					public void onAnimationRepeat(Animation arg0) {

					}

					@Override
					public void onAnimationEnd(Animation arg0) {
						v.startAnimation(transAnimBub);
					}
				});
		transAnimBub.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation arg0) {

			}

			@Override
			public void onAnimationRepeat(Animation arg0) {

			}

			@Override
			public void onAnimationEnd(Animation arg0) {
				v.startAnimation(alphaBubAnim);
			}
		});
		v.startAnimation(alphaBubAnim);

	}
/**
 * id 1 uses the fish1, fish3 and fish5 frames and id 2 uses fish2, fish4 and fish6, at 200 ms each
 * for a 600 ms cycle; any other id leaves the drawable with no frames. Each call builds new
 * drawables and replaces the background.
 */
public void doBlinking(View Imageview, int id)
    {
	Imageview.setVisibility(View.VISIBLE);
          AnimationDrawable frameAnimation = new AnimationDrawable();
          if(id == 1)
          {
			  frameAnimation.addFrame(new BitmapDrawable(context.getResources(),ResourceUtil.getPngBitmap("fish1")), 200);
			  frameAnimation.addFrame(new BitmapDrawable(context.getResources(),ResourceUtil.getPngBitmap("fish3")), 200);
			  frameAnimation.addFrame(new BitmapDrawable(context.getResources(),ResourceUtil.getPngBitmap("fish5")), 200);

          }
          else if ( id == 2)
          {
			  frameAnimation.addFrame(new BitmapDrawable(context.getResources(),ResourceUtil.getPngBitmap("fish2")), 200);
			  frameAnimation.addFrame(new BitmapDrawable(context.getResources(),ResourceUtil.getPngBitmap("fish4")), 200);
			  frameAnimation.addFrame(new BitmapDrawable(context.getResources(),ResourceUtil.getPngBitmap("fish6")), 200);

          }
          
       
        frameAnimation.setOneShot(false);

        Imageview.setBackground(frameAnimation);

       // Start the animation (looped playback).
        frameAnimation.start();
    }

	/**
	 * timer is passed to doBlinking as the frame-set id, and transDuration is the travel distance
	 * for translationX in pixels; check false starts blinking now. With animstop false the
	 * movement animators are built and wired but never started, though both flips still run.
	 */
	public void fishAnimation1(final View v, View v1, int timer, int transDuration,boolean check, boolean animstop){	
		if(check==false){
			doBlinking(v,timer);
		}
		fish1anim1 = ObjectAnimator.ofFloat(v, "translationX", 0,transDuration);			
		fish1anim2 = ObjectAnimator.ofFloat(v, "translationX", transDuration,0);
		
		fish1anim1.setDuration(1400);
		fish1anim1.setStartDelay(800);
		fish1anim2.setStartDelay(800);
		fish1anim2.setDuration(1400);
		

		final ObjectAnimator rotate1 = ObjectAnimator.ofFloat(v, "rotationY",0f,180f);
		rotate1.setDuration(100);
		// Both flips start at once on the same property; the listeners keep and replay them at
		// each turn.
		rotate1.start();

		final ObjectAnimator rotate2 = ObjectAnimator.ofFloat(v, "rotationY",180f,0f);
		rotate2.setDuration(100);
		rotate2.start();
		// These replace the 1400 ms set above, so each leg lasts 1000 ms after its 800 ms delay,
		// and one out-and-back cycle takes 3600 ms.
		fish1anim1.setDuration(1000);
		fish1anim2.setDuration(1000);
		
		v.setVisibility(View.VISIBLE);
		
		fish1anim1.addListener(new Animator.AnimatorListener() {
			
			@Override
			public void onAnimationStart(Animator animation) {
				
			}
			
			@Override
			public void onAnimationRepeat(Animator animation) {
				
			}
			
			@Override
			public void onAnimationEnd(Animator animation) {
				// At the far end the view restarts blinking, heads back and turns to 180 degrees.
				if(animstop){
					doBlinking(v,timer);
					fish1anim2.start();	
					rotate1.start();
				}
				rotation1 = true;
				rotation2 = false;					
			}
			
			@Override
			public void onAnimationCancel(Animator animation) {
				
			}
		});
		
		fish1anim2.addListener(new Animator.AnimatorListener() {
			
			@Override
			public void onAnimationStart(Animator animation) {
				
			}
			
			@Override
			public void onAnimationRepeat(Animator animation) {
				
			}
			
			@Override
			public void onAnimationEnd(Animator animation) {	
				// At the start point the view goes out again and turns back to 0 degrees. animstop
				// is fixed when the method is called, and an Animator's cancel also calls
				// onAnimationEnd, so with animstop true a cancelled leg still starts the next one.
				if(animstop){
					fish1anim1.start();	
					rotate2.start();
				}
				rotation1 = false;
				rotation2 = true;	
			}
			
			@Override
			public void onAnimationCancel(Animator animation) {
				
			}
		});
		if(animstop)
			fish1anim1.start();	
	}
	
	/**
	 * Runs the same loop as fishAnimation1 but keeps its animators in the fish2 fields, so two
	 * views can move at once; it shares the rotation flags.
	 */
	public void fishAnimation2(final View v, View v1, int timer, int transDuration,boolean check, boolean animstop){	
		if(check==false){
			doBlinking(v, timer);
		}
		fish2anim1 = ObjectAnimator.ofFloat(v, "translationX", 0,transDuration);			
		fish2anim2 = ObjectAnimator.ofFloat(v, "translationX", transDuration,0);		
		fish2anim1.setDuration(1400);
		fish2anim1.setStartDelay(800);
		fish2anim2.setStartDelay(800);
		fish2anim2.setDuration(1400);

		final ObjectAnimator rotate1 = ObjectAnimator.ofFloat(v, "rotationY",0f,180f);
		rotate1.setDuration(100);
		rotate1.start();

		final ObjectAnimator rotate2 = ObjectAnimator.ofFloat(v, "rotationY",180f,0f);
		rotate2.setDuration(100);
		rotate2.start();
		fish2anim1.setDuration(1000);
		fish2anim2.setDuration(1000);
		
		v.setVisibility(View.VISIBLE);
		
		fish2anim1.addListener(new Animator.AnimatorListener() {
			
			@Override
			public void onAnimationStart(Animator animation) {
				
			}
			
			@Override
			public void onAnimationRepeat(Animator animation) {
				
			}
			
			@Override
			public void onAnimationEnd(Animator animation) {
				if(animstop){
					doBlinking(v, timer);
					fish2anim2.start();	
					rotate1.start();
				}
				rotation1 = true;
				rotation2 = false;					
			}
			
			@Override
			public void onAnimationCancel(Animator animation) {
				
			}
		});
		
		fish2anim2.addListener(new Animator.AnimatorListener() {
			
			@Override
			public void onAnimationStart(Animator animation) {
				
			}
			
			@Override
			public void onAnimationRepeat(Animator animation) {
				
			}
			
			@Override
			public void onAnimationEnd(Animator animation) {
				if(animstop){
					fish2anim1.start();	
					rotate2.start();
				}
				rotation1 = false;
				rotation2 = true;	
			}
			
			@Override
			public void onAnimationCancel(Animator animation) {
				
			}
		});
		if(animstop)
			fish2anim1.start();
	}
	
	/**
	 * Changes only scaleX, from alphascr1 to alphascr2, over 1000 ms; the pivot sits 1 pixel from
	 * the left edge, so the view stretches rightward from almost its left side.
	 */
	public void scaleObject(final View v, float alphascr1, float alphascr2,
			int timer, int transDuration) {
		ObjectAnimator scale = ObjectAnimator.ofFloat(v, "scaleX", alphascr1,alphascr2);
		v.setPivotX(1f);
		scale.setDuration(1000);
		scale.start();
	}

	
}
