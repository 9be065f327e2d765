/*
 * Plays looping animation sequences on views, one sequence per index. animProps.get(index) lists
 * the steps in order, and each step is an array of properties run together on one view.
 * prepareSeqAnimation builds and starts step 0. The listener from getAnim is attached to each
 * step's first animator; when that animator ends, it builds and starts the following step,
 * wrapping to step 0 after the last. The per-index slots of flags, animObjs, animSet and anims
 * hold the running state, which cancelSeqAnim clears to stop the loop.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l11.t02.sc09;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.BaseInterpolator;
import android.view.animation.BounceInterpolator;
import android.view.animation.CycleInterpolator;
import android.view.animation.LinearInterpolator;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;


import java.util.ArrayList;

public class ViewAnimation {
	/**
	 * Per index, the animator for property [0] of the current step; only this animator carries the
	 * listener that advances the sequence.
	 */
	public ObjectAnimator[] animObjs = new ObjectAnimator[2];
	/**
	 * True while the sequence at that index may keep advancing; prepareSeqAnimation sets it.
	 */
	public boolean[] flags = new boolean[2];
	/**
	 * Per index, the set that plays a multi-property step together, or null when the step has a
	 * single property.
	 */
	public AnimatorSet[] animSet = new AnimatorSet[2];
	/**
	 * Per index, the animators for properties [1] and up of the current step, kept so they can be
	 * cancelled.
	 */
	public ArrayList<ArrayList<ObjectAnimator>> anims = new ArrayList<ArrayList<ObjectAnimator>>();
	public ArrayList<ArrayList<AnimationProperty[]>> animProps = null;


	/**
	 * The arrays start with two slots but anims is empty; call loadNoOfAnimComp before
	 * prepareSeqAnimation, because onAnimationEnd reads anims.get(animIndex) without a size check.
	 */
	public ViewAnimation(){
	}

	public ViewAnimation(ArrayList<ArrayList<AnimationProperty[]>> animProps2) {
		animProps = animProps2;
	}

	/**
	 * The flag is cleared first so that a pending onAnimationEnd neither builds nor starts the
	 * next step. index must be below the array length.
	 */
	public void cancelSeqAnim(int index) {
		flags[index] = false;
		if(animObjs[index] != null)
		{
			animObjs[index].cancel();
			animObjs[index].end();
			animObjs[index] = null;
		}
		if(anims.size() > 0) {
			for(ObjectAnimator anim : anims.get(index)) {
				if(anim != null) {
					anim.cancel();
					anim.end();
				}
			}
		}
		if(anims.size() > 0) {
			anims.get(index).clear();
		}
	}

	// Listener that, when a step ends, builds the next step of the sequence (wrapping to the first) and starts it.
	public Animator.AnimatorListener getAnim(final View view,final int propIndex,final int animIndex) { 
		final String s= "idx:" + propIndex + " " + animIndex;
		return (new Animator.AnimatorListener() {

			@Override
			public void onAnimationStart(Animator animation) {
			}

			@Override
			public void onAnimationRepeat(Animator animation) {
			}

			@Override
			public void onAnimationCancel(Animator animation) {
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				if(!flags[animIndex]) {
					return;
				}
				// Builds the step at propIndex; its property [0] becomes the new main animator,
				// replacing the one that just ended.
				animObjs[animIndex] = ObjectAnimator.ofFloat(view, animProps.get(animIndex).get(propIndex)[0].type , new float[]{animProps.get(animIndex).get(propIndex)[0].from, animProps.get(animIndex).get(propIndex)[0].to});
				// Linear is the fallback, and setInterpolator replaces it only for interpType 0 to
				// 3.
				animObjs[animIndex].setInterpolator(new LinearInterpolator());
				setInterpolator(animObjs[animIndex], animProps.get(animIndex).get(propIndex)[0].interpType);
				animObjs[animIndex].setDuration(animProps.get(animIndex).get(propIndex)[0].duration);
				animObjs[animIndex].setStartDelay(animProps.get(animIndex).get(propIndex)[0].delay);
				// Reset so that a one-property step starts animObjs alone rather than the previous
				// step's set.
				animSet[animIndex] = null;
				// The previous step's extra animators are stopped and dropped before this step's
				// are added.
				for(ObjectAnimator obj : anims.get(animIndex)) {
					
						obj.cancel();
						obj.end();
				}
				anims.get(animIndex).clear();
					if(animProps.get(animIndex).get(propIndex).length > 1)
					{
					animSet[animIndex] = new AnimatorSet();
					// Each extra property is joined with with(), so all of them start with
					// property [0], each after its own start delay.
					AnimatorSet.Builder builder = animSet[animIndex].play(animObjs[animIndex]);
						for(int i=1;i<animProps.get(animIndex).get(propIndex).length;i++)
						{
							ObjectAnimator anim = ObjectAnimator.ofFloat(view, animProps.get(animIndex).get(propIndex)[i].type , new float[]{animProps.get(animIndex).get(propIndex)[i].from, animProps.get(animIndex).get(propIndex)[i].to});
							setInterpolator(anim, animProps.get(animIndex).get(propIndex)[i].interpType);
							anim.setDuration(animProps.get(animIndex).get(propIndex)[i].duration);
							anim.setStartDelay(animProps.get(animIndex).get(propIndex)[i].delay);
							anims.get(animIndex).add(anim);
							if(i==animProps.get(animIndex).get(propIndex).length -1) {
								builder.with(anim);
								String s = "animationend together" + i;
							}
							else {
								String s = "animationstart together" + i;
								builder.with(anim);
							}
							
						}
						
					}
					String s28 = "animProps.size():" + animProps.get(animIndex).size() + " -- " + (propIndex + 1);
						// Example with two steps: when step 0 ends, getAnim(view, 1, ...) is
						// attached; when step 1 ends, 2 is not below 2, so step 0 comes next, and
						// the loop repeats until the flag is cleared.
						if((propIndex+1)< animProps.get(animIndex).size())
						{
							animObjs[animIndex].addListener(getAnim(view, propIndex+1,animIndex));
						}
						else
						{
							animObjs[animIndex].addListener(getAnim(view, 0,animIndex));
						}
							// After cancelSeqAnim the flag is false, so the loop stops before
							// the next step is built.
							if(flags[animIndex])
							{
							if(animSet[animIndex] != null) {
								animSet[animIndex].start();
							}
							else {
							animObjs[animIndex].start();
							}
							}
						}
		});
		
	}
	
public void loadNoOfAnimComp(int size) {
		// Replaces all per-index state with size slots and gives each slot an empty anims list.
		animSet = new AnimatorSet[size];
	    animObjs = new ObjectAnimator[size];
	    flags = new boolean[size];
		anims = new ArrayList<ArrayList<ObjectAnimator>>();
		for(int i=0;i<size;i++) {
			anims.add(new ArrayList<ObjectAnimator>());
		} 
	}
	
	/**
	 * Maps interpType: 0 linear, 1 two cycles of CycleInterpolator, 2 bounce, 3
	 * accelerate-decelerate; any other value leaves the animator's interpolator as it was.
	 */
	public void setInterpolator(ObjectAnimator objectAnimator, int intType) {
		BaseInterpolator interpolator = null;
		switch(intType)
		{
		case 0:
			interpolator = new LinearInterpolator();
			break;
		case 1:
			interpolator = new CycleInterpolator(2);
			break;
		case 2:
			interpolator = new BounceInterpolator(); 
			break;
		case 3:
			interpolator = new AccelerateDecelerateInterpolator();
			break;
		}
		if(interpolator != null)
		{
			objectAnimator.setInterpolator(interpolator);
			
		}
	}
	/**
	 * Starts the sequence at animIndex from step 0, without the linear fallback that
	 * onAnimationEnd sets. With a single step no listener is attached, so that step plays once.
	 */
	public void prepareSeqAnimation(final View view, final int animIndex) {
		flags[animIndex] = true;
		animObjs[animIndex] = ObjectAnimator.ofFloat(view, animProps.get(animIndex).get(0)[0].type , new float[]{animProps.get(animIndex).get(0)[0].from, animProps.get(animIndex).get(0)[0].to});
		setInterpolator(animObjs[animIndex], animProps.get(animIndex).get(0)[0].interpType);
		animObjs[animIndex].setDuration(animProps.get(animIndex).get(0)[0].duration);
		animObjs[animIndex].setStartDelay(animProps.get(animIndex).get(0)[0].delay);
		animSet[animIndex] = null;
		if(animProps.get(animIndex).get(0).length > 1)
		{
			animSet[animIndex]  = new AnimatorSet();
			AnimatorSet.Builder builder = animSet[animIndex].play(animObjs[animIndex]);
			for(int i=1;i<animProps.get(animIndex).get(0).length;i++)
			{
				ObjectAnimator anim = ObjectAnimator.ofFloat(view, animProps.get(animIndex).get(0)[i].type , new float[]{animProps.get(animIndex).get(0)[i].from, animProps.get(animIndex).get(0)[i].to});
				setInterpolator(anim, animProps.get(animIndex).get(0)[i].interpType);
				anim.setDuration(animProps.get(animIndex).get(0)[i].duration);
				anim.setStartDelay(animProps.get(animIndex).get(0)[i].delay);
				anims.get(animIndex).add(anim);
				
				if(i==animProps.get(animIndex).get(0).length -1) {
					builder.with(anim);
					String s = "animationend together" + i;
				}
				else {
					String s = "animationstart together" + i;
					builder.with(anim);
				}
				
						
			}
		}
		if(1 < animProps.get(animIndex).size())
		{
			animObjs[animIndex].addListener(getAnim(view, 1,animIndex));
		}
			if(flags[animIndex])
			{
			if(animSet[animIndex] != null) {
				animSet[animIndex].start();
			}
			else {
				animObjs[animIndex].start();
			}
			}
			
		
	}
}
