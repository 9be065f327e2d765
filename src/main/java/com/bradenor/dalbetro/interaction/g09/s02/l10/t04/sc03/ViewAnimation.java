/*
 * Runs Android view animations in two styles: one-shot view Animations (alpha, translate, scale)
 * that keep their end state through fill-after, and property ObjectAnimators grouped in
 * AnimatorSets. floatAnimation links three stages through end listeners, and the fields it assigns
 * hold the animators of its latest call. The sequence engine keeps per-slot state in flags,
 * animObjs, animSet and anims, and plays the steps listed in animProps for each slot, one step
 * after another. prepareSeqAnimation starts step 0, each step's main animator ends by building and
 * starting the next step through getAnim, and cancelSeqAnim stops a slot. loadNoOfAnimComp must
 * run before either, because anims starts empty and the arrays hold only two slots.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l10.t04.sc03;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.BaseInterpolator;
import android.view.animation.BounceInterpolator;
import android.view.animation.CycleInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import java.util.ArrayList;

public class ViewAnimation {

	public AnimatorSet animset,animset2,scaleDown;
	public ObjectAnimator transY,transX,animObj1,object,transX2, rotate, rotate2, translateBack, translateOriginal, translateFinal,
			translateFinal1,translateFinal2,scaleDownY,scaleDownY1,scaleDownY2,scaleDownY3;

	/**
	 * Outer index is the animated slot, the middle list holds its steps in order, and each inner
	 * array holds the animators of one step; entry 0 is the step's main animator and later entries
	 * play with it.
	 */
	public ArrayList<ArrayList<AnimationProperty[]>> animProps = null;

	public ViewAnimation()
	{
		
	}
	
	/**
	 * Fill-after keeps the final alpha once the animation ends; the view is made visible first so
	 * a hidden view can fade in.
	 */
	public void alpha(View v,float fromAlpha,float toAlpha,int duration,int startOffset){
		AlphaAnimation alpha = new AlphaAnimation(fromAlpha, toAlpha);
		alpha.setDuration(duration); 
		alpha.setStartOffset(startOffset);
		alpha.setFillAfter(true);
		v.setVisibility(View.VISIBLE);
		v.startAnimation(alpha);
	}
	public void alphaTrans(View v,float fromAlpha,float toAlpha,float fromX,float toX,float fromY,float toY,int duration,int startOffset){
		// Property alpha is reset to 1 so the animation's alpha range is not scaled down by an
		// alpha left over from earlier code.
		v.setAlpha(1.0f);
		AlphaAnimation alpha = new AlphaAnimation(fromAlpha, toAlpha);
		alpha.setDuration(duration); 
		alpha.setStartOffset(startOffset);
		alpha.setFillAfter(true);
		
		TranslateAnimation animate = new TranslateAnimation(fromX,toX,fromY,toY);
		animate.setDuration(duration);
		animate.setStartOffset(startOffset);
		animate.setFillAfter(true);
		// Passing true makes the alpha and the translation share one interpolator, so both move in
		// step.
		AnimationSet as = new AnimationSet(true);
		
		as.addAnimation(alpha);
		as.addAnimation(animate);
		as.setFillAfter(true);
		v.setVisibility(View.VISIBLE);
		v.startAnimation(as);
	}
	
	/**
	 * Unlike the other overload, this one does not change visibility or alpha; it only translates.
	 */
	public void alphaTrans(View v,float fromX,float toX,float fromY,float toY,int duration,int startOffset){
		TranslateAnimation translate = new TranslateAnimation(fromX, toX, fromY, toY);
		translate.setDuration(duration);
		translate.setStartOffset(startOffset);
		translate.setFillAfter(true);
		v.startAnimation(translate);	
	}
	
	/**
	 * Replaces all per-slot state with fresh structures holding size slots, dropping references to
	 * any animators still running; anims gets one empty list per slot, which the sequence methods
	 * need.
	 */
	public void loadNoOfAnimComp(int size){
		animSet = new AnimatorSet[size];
		animObjs = new ObjectAnimator[size];
		flags = new boolean[size];
		anims = new ArrayList<>();
		for(int i=0;i<size;i++)
			anims.add(new ArrayList<ObjectAnimator>());
	}

	public ViewAnimation(ArrayList<ArrayList<AnimationProperty[]>> props)
	{
		animProps = props;
	}
	
	public void scaleObject(final View v,float fromXScale,float toXScale,float fromYScale,float toYScale,int pivotX,int pivotY,int noOfTimes,int startOffset)
	{
		// Pivots are fractions of the view's own size, so the int pivot values 0 and 1 mean the
		// left/top and right/bottom edges; noOfTimes is used as the duration in milliseconds.
		ScaleAnimation scaleAnimation=new ScaleAnimation(fromXScale,toXScale,fromYScale,toYScale,Animation.RELATIVE_TO_SELF,pivotX,Animation.RELATIVE_TO_SELF,pivotY);
		scaleAnimation.setDuration(noOfTimes);
		scaleAnimation.setStartOffset(startOffset);
		v.setVisibility(View.VISIBLE);
		v.startAnimation(scaleAnimation);
	}
	
	public void waterAnimation(final View v,float yFactor,float yFactor1,float yFactor2,float yFactor3,float yFactor4,int offset)
	{
		// Four 500 ms segments with start delays of 0, 500, 1000 and 1500 play "with" each other
		// yet run back to back, for 2000 ms after offset; for example 1, 0.8, 1.1, 0.9, 1
		// squeezes, swells and settles the height.
		ObjectAnimator sanime0 = ObjectAnimator.ofFloat(v, "scaleY", yFactor,yFactor1);			
		sanime0.setDuration(500);
		ObjectAnimator sanime1 = ObjectAnimator.ofFloat(v, "scaleY", yFactor1,yFactor2);			
		sanime1.setDuration(500);
		sanime1.setStartDelay(500);
		ObjectAnimator sanime2 = ObjectAnimator.ofFloat(v, "scaleY", yFactor2,yFactor3);			
		sanime2.setDuration(500);
		sanime2.setStartDelay(1000);
		ObjectAnimator sanime3 = ObjectAnimator.ofFloat(v, "scaleY", yFactor3,yFactor4);			
		sanime3.setDuration(500);
		sanime3.setStartDelay(1500);
		animset = new AnimatorSet();
		animset.play(sanime0).with(sanime1).with(sanime2).with(sanime3);
		animset.setStartDelay(offset);
		animset.start();	

	}
	public void transObject(final View v,float fromXDelta,float toXDelta,float fromYDelta,float toYDelta)
	{
		ObjectAnimator upanime = ObjectAnimator.ofFloat(v, "translationX", fromXDelta, toXDelta);

		ObjectAnimator Yanime = ObjectAnimator.ofFloat(v, "translationY", fromYDelta, toYDelta);

		// 50 ms makes the move nearly instant, with both axes moving together.
		upanime.setDuration(50);
		Yanime.setDuration(50);
		AnimatorSet movingUpanime = new AnimatorSet();
		movingUpanime.play(upanime).with(Yanime);
		movingUpanime.start();
	}
	
	public void floatAnimation(final View v,float fromXDelta, float toXDelta, float toXPos, float toYDelta, float toYDelta2, float toYDelta3, float toYDelta4, float toYDelta5,int offset)
	{	
		// Rotation pivots about the left edge, 100 px down from the top.
		v.setPivotX(0);
		v.setPivotY(100);
		rotate = ObjectAnimator.ofFloat(v,
				"rotation", 0.0f, -80f);
		rotate.setDuration(800);

		// Starts right away at the default 300 ms duration; its end listener then slides X from 0
		// to toXDelta.
		object = ObjectAnimator.ofFloat(v, "rotation", 0.0f, -80f);
		object.start();
		object.addListener(new Animator.AnimatorListener() {
			@Override
			public void onAnimationStart(Animator arg0) {
			}

			@Override
			public void onAnimationRepeat(Animator arg0) {
			}

			@Override
			public void onAnimationEnd(Animator arg0) {
				object = ObjectAnimator.ofFloat(v, "translationX",0,toXDelta);
				object.start();
			}

			@Override
			public void onAnimationCancel(Animator arg0) {
			}
		});
		scaleDown = new AnimatorSet();
		transX = ObjectAnimator.ofFloat(v, "translationX",0, toXDelta);
		transX.setStartDelay(100);
		transX.setDuration(500);
		transY = ObjectAnimator.ofFloat(v, "translationY",0, toYDelta2);
		transY.setDuration(500);
		
		transX2 = ObjectAnimator.ofFloat(v, "translationX",
				toXDelta, toXPos);
		transX2.setDuration(500);
		
		// rotate runs 800 ms while transY and transX2 each run 500 ms.
		scaleDown
				.play(rotate)
				.with(transY).with(transX2);
		
		rotate2 = ObjectAnimator.ofFloat(v,
				"rotation", -80f, -90f);
		rotate2.setDuration(100);
		translateBack = ObjectAnimator.ofFloat(v, "translationY",toYDelta2, toYDelta3);
		translateBack.setDuration(300);
		translateOriginal = ObjectAnimator.ofFloat(v, "translationY", toYDelta3, toYDelta4);
		translateOriginal.setDuration(500);
		translateOriginal.setStartDelay(300);
		translateFinal = ObjectAnimator.ofFloat(v, "translationY", toYDelta4, toYDelta5);
		translateFinal.setDuration(400);
		translateFinal.setStartDelay(800);
		
		translateFinal1 = ObjectAnimator.ofFloat(v, "translationY", toYDelta5, toYDelta4);
		translateFinal1.setDuration(700);
		translateFinal1.setStartDelay(1200);
		
		translateFinal2 = ObjectAnimator.ofFloat(v, "translationY", toYDelta4, toYDelta5);
		translateFinal2.setDuration(700);
		translateFinal2.setStartDelay(1900);
				// Start delays chain the Y moves: toYDelta2 to 3 (0-300 ms), to 4 (300-800), to 5
				// (800-1200), back to 4 (1200-1900), and to 5 again (1900-2600); rotate2 turns
				// from -80 to -90 degrees in the first 100 ms.
				animset2 = new AnimatorSet();
		animset2
				.play(translateBack)
				.with(rotate2)
				.with(translateOriginal)
				.with(translateFinal)
				.with(translateFinal1)
				.with(translateFinal2);

		// The end of transX starts scaleDown, and scaleDown's end then starts animset2.
		transX.addListener(new Animator.AnimatorListener() {
			@Override
			public void onAnimationStart(Animator arg0) {
			}

			@Override
			public void onAnimationRepeat(Animator arg0) {
			}

			@Override
			public void onAnimationEnd(Animator arg0) {
				scaleDown.start();
			}

			@Override
			public void onAnimationCancel(Animator arg0) {
			}
		});
		scaleDown.addListener(new Animator.AnimatorListener() {
			@Override
			public void onAnimationStart(Animator arg0) {
			}

			@Override
			public void onAnimationRepeat(Animator arg0) {
			}

			@Override
			public void onAnimationEnd(Animator arg0) {
				animset2.start();
			}

			@Override
			public void onAnimationCancel(Animator arg0) {
			}
		});
	}
	
	/**
	 * Defaults give two slots; flags[i] stays true while slot i may start its next step.
	 */
	public boolean[] flags = new boolean[2];
	public AnimatorSet animSet[] = new AnimatorSet[2];
	public ArrayList<ArrayList<ObjectAnimator>> anims = new ArrayList<>();
	public ObjectAnimator[] animObjs = new ObjectAnimator[2] ;
	
	/**
	 * Does nothing unless the slot has a main animator; companions are cancelled and then ended,
	 * and ValueAnimator.end assigns each its end value.
	 */
	public void cancelSeqAnim(int idx){
		if(animObjs[idx] != null){
			// Clear the flag and detach the step listener before cancel/end, so neither call
			// builds or starts the next step.
			flags[idx] = false;
			animObjs[idx].removeAllListeners();
			animObjs[idx].cancel();
			animObjs[idx].end();
			animObjs[idx] = null;
			for(ObjectAnimator anim : anims.get(idx)){
				anim.cancel();
				anim.end();
			}
			anims.get(idx).clear();
		}
	}
	
	/**
	 * Builds and starts step 0 for the slot from animProps; steps 0 and 1 must exist at that
	 * index.
	 */
	public void prepareSeqAnimation(final View v,final int animObjIdx){
		
		
		flags[animObjIdx] = true;
		animObjs[animObjIdx] = ObjectAnimator.ofFloat(v, animProps
				.get(animObjIdx).get(0)[0].type, animProps.get(animObjIdx)
				.get(0)[0].from, animProps.get(animObjIdx).get(0)[0].to);
		setInterpolator(animObjs[animObjIdx],
				animProps.get(animObjIdx).get(0)[0].interpType); // add interpolator
		animObjs[animObjIdx].setDuration(animProps.get(animObjIdx).get(0)[0].duration);
		animObjs[animObjIdx].setStartDelay(animProps.get(animObjIdx).get(0)[0].delay);
		// Cleared so a step with a single entry starts animObjs directly rather than a set left
		// over from earlier.
		animSet[animObjIdx] = null;
		if(animProps.get(animObjIdx).get(0).length > 1){
			animSet[animObjIdx] = new AnimatorSet();
			// Every other entry plays with the main animator, and each one's own start delay
			// staggers it within the step.
			AnimatorSet.Builder builder = animSet[animObjIdx].play(animObjs[animObjIdx]);
			for(int j=1;j<animProps.get(animObjIdx).get(0).length;j++){
				ObjectAnimator anim = ObjectAnimator.ofFloat(v, animProps
						.get(animObjIdx).get(0)[j].type, animProps.get(animObjIdx)
						.get(0)[j].from, animProps.get(animObjIdx).get(0)[j].to);
				setInterpolator(anim,
						animProps.get(animObjIdx).get(0)[j].interpType); // add interpolator
				anim.setDuration(animProps.get(animObjIdx).get(0)[j].duration);
				anim.setStartDelay(animProps.get(animObjIdx).get(0)[j].delay);
				anims.get(animObjIdx).add(anim);
				if (j == animProps.get(animObjIdx).get(0).length - 1) {
					builder.with(anim);
					String str = "animationend together" + j;
				} else {
					String str = "animationstart together" + j;
					builder = builder.with(anim);
				}
			} 
		}
		// The next step hangs off the main animator alone, so it begins when entry 0 ends, even
		// while companions still run; for steps of sizes [2, 1], the single companion is ended
		// when step 1 is built.
		if (1< animProps.get(animObjIdx).size()) {
			animObjs[animObjIdx].addListener(getAnim(v,1,animObjIdx));
		}
		// Starting the set also starts the main animator inside it, so only one of the two is
		// started.
		if(flags[animObjIdx]){
			if(animSet[animObjIdx]!=null)
				animSet[animObjIdx].start();
			else
				animObjs[animObjIdx].start();
		}
	}
	
	
	// animObjIdx = index of the animated object whose sequence is running (multiple objects)
	public Animator.AnimatorListener getAnim(final View v,final int idx,final int animObjIdx){
		String str="idx:"+idx+" "+animObjIdx;
		
		
		// On the previous main animator's end, builds step idx in the same way as
		// prepareSeqAnimation and chains a listener for idx + 1, so each listener links one step.
		return new Animator.AnimatorListener() {
			
			@Override
			public void onAnimationStart(Animator arg0) {
				
			}
			
			@Override
			public void onAnimationRepeat(Animator arg0) {
				
			}
			
			@Override
			public void onAnimationEnd(Animator arg0) {
				// Replaces the slot's main animator, so cancelSeqAnim always acts on the step that
				// is running.
				animObjs[animObjIdx] = ObjectAnimator.ofFloat(v,
						animProps.get(animObjIdx).get(idx)[0].type, animProps
								.get(animObjIdx).get(idx)[0].from, animProps
								.get(animObjIdx).get(idx)[0].to);
				// Linear is set first, so an unknown interpType leaves linear here, whereas in
				// step 0 it leaves the animator's default.
				animObjs[animObjIdx].setInterpolator(new LinearInterpolator());
				setInterpolator(animObjs[animObjIdx], 
						animProps.get(animObjIdx).get(idx)[0].interpType);
				animObjs[animObjIdx].setDuration(animProps.get(animObjIdx).get(idx)[0].duration);
				animObjs[animObjIdx].setStartDelay(animProps.get(animObjIdx).get(idx)[0].delay);
				animSet[animObjIdx] = null;
				// The previous step's companions are finished at their end values before this
				// step's companions are added.
				for(ObjectAnimator anim : anims.get(animObjIdx)){
					anim.cancel();
					anim.end();
				}
				anims.get(animObjIdx).clear();
				if(animProps.get(animObjIdx).get(idx).length > 1){
					animSet[animObjIdx] = new AnimatorSet();
					AnimatorSet.Builder builder = animSet[animObjIdx].play(animObjs[animObjIdx]);
					for(int j=1;j<animProps.get(animObjIdx).get(idx).length;j++){
						ObjectAnimator anim = ObjectAnimator.ofFloat(v,
								animProps.get(animObjIdx).get(idx)[j].type, animProps
										.get(animObjIdx).get(idx)[j].from, animProps
										.get(animObjIdx).get(idx)[j].to);
						setInterpolator(anim, 
								animProps.get(animObjIdx).get(idx)[j].interpType); 
						anim.setDuration(animProps.get(animObjIdx).get(idx)[j].duration);
						anim.setStartDelay(animProps.get(animObjIdx).get(idx)[j].delay);
						anims.get(animObjIdx).add(anim);
						if (j == animProps.get(animObjIdx).get(idx).length - 1) {
							builder.with(anim);
							String info = "animationend together" + j;
						} else {
							String info = "animationstart together" + j;
							builder = builder.with(anim);
						}
					}
				}
				String sizeInfo = "animProps.size():" + animProps.get(animObjIdx).size() + " -- "
						+ (idx + 1);
				// The last step gets no listener, so the sequence stops after it.
				if (idx + 1 < animProps.get(animObjIdx).size()) {
					animObjs[animObjIdx].addListener(getAnim(v,idx + 1,animObjIdx));
				}
				// When the flag is false the step is built but never started.
				if(flags[animObjIdx]){
					if(animSet[animObjIdx]!=null)
						animSet[animObjIdx].start();
					else
						animObjs[animObjIdx].start();
				}
			}
			
			@Override
			public void onAnimationCancel(Animator arg0) {
				
			}
		};
	}
	
	/**
	 * Maps 0 to linear, 1 to a two-cycle sine that swings out and back twice over the duration, 2
	 * to bounce, 3 to accelerate-decelerate and 4 to decelerate.
	 */
	public void setInterpolator(ObjectAnimator anim,int interpType){
		BaseInterpolator interp;
		switch(interpType){
			case 0:
				interp = new LinearInterpolator();
				break;
			case 1:
				interp = new CycleInterpolator(2.0f);
				break;
			case 2:
				interp = new BounceInterpolator();
				break;
			case 3:
				interp = new AccelerateDecelerateInterpolator();
				break;
			case 4:
				interp = new DecelerateInterpolator();
				break;
			default:
				// unknown type keeps the animator's current interpolator
				return;
		}
		anim.setInterpolator(interp);
	}
	
}
