/*
 * Runs view animations: helpers start a single fade, scale or property animation, and a sequence
 * mechanism plays the steps in animProps one after another. In each step the first property
 * becomes the primary animator in animObjs, and any further properties join it in an AnimatorSet.
 * A listener on the primary animator builds and starts the next step when it ends. flags gates
 * this chain, and cancelSeqAnim clears it.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l11.t02.sc04;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.BounceInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;

import app.gdx.helpers.ViewHelper;

import java.util.ArrayList;

public class ViewAnimation {
	/**
	 * Indexed as [sequence][step][property]. It stays null with the no-argument constructor, and
	 * the sequence methods read it without a check.
	 */
	public ArrayList<ArrayList<AnimationProperty[]>> animProps = null;

	public ViewAnimation(){
		
	}
	
	/**
	 * Per sequence, holds the extra animators of the current step, so they can be stopped when the
	 * next step begins or the sequence is cancelled.
	 */
	public ArrayList<ArrayList<ObjectAnimator>> anims = new ArrayList<ArrayList<ObjectAnimator>>();
	
	/**
	 * Per sequence: the current step's set (null for a single-property step), whether chaining may
	 * continue, and the primary animator. Sized for two unless loadNoOfAnimComp resizes them.
	 */
	public AnimatorSet[] animSet = new AnimatorSet[2];
	public boolean[] flags = new boolean[2];
	public ObjectAnimator [] animObjs = new ObjectAnimator[2];
	{
		for (int i = 0; i < animObjs.length; i++) {
			anims.add(new ArrayList<ObjectAnimator>());
		}
	}
	public ViewAnimation(ArrayList<ArrayList<AnimationProperty[]>> arr){
			this.animProps = arr;
	}
	

	public void alpha(final View view,float from, float to, int duration,int delay){
		
		AlphaAnimation alpha = new AlphaAnimation(from, to);
		
		alpha.setDuration(duration);
		alpha.setStartOffset(delay);
		
		ViewHelper.setAnimationFillAndStart(alpha, true, view, 0, alpha);
	}
	
	public void scaleObject(final View v,float from, float to,int duration){
		
		ObjectAnimator scaleX = ObjectAnimator.ofFloat(v, "scaleY", from,to);
		v.setPivotX(0);
		scaleX.setDuration(duration);
		
		scaleX.start();
	}

	public void scaleAnimation(final View v,float from, float to,float px,float py ,int duration,int delay){
		// The pivots are fractions of the view's own size, so px 0.5 and py 0.5 scale about its
		// centre.
		ScaleAnimation scale = new ScaleAnimation(from, to, from, to, Animation.RELATIVE_TO_SELF, px, Animation.RELATIVE_TO_SELF, py);

		scale.setStartOffset(delay);
		scale.setDuration(duration);
		
		v.setVisibility(View.VISIBLE);
		v.startAnimation(scale);
	}
	
	
	/**
	 * animtype names any float property, such as translationX or rotation; the view is made
	 * visible before it animates.
	 */
	public void transObject(final View v,float from, float to,String animtype,int duration,int delay){
		
		ObjectAnimator object = ObjectAnimator.ofFloat(v, animtype, from, to);
		v.setVisibility(View.VISIBLE);

		object.setDuration(duration);
		object.setStartDelay(delay);
		object.start();
	}
	
	/**
	 * Replaces all four per-sequence arrays with fresh ones of the given size. Call it before
	 * prepareSeqAnimation: animators already in the old arrays are dropped, not cancelled.
	 */
	public void loadNoOfAnimComp(int noOfAnim) {
		animSet = new AnimatorSet[noOfAnim];
		animObjs = new ObjectAnimator[noOfAnim];
		flags = new boolean[noOfAnim];
		anims = new ArrayList<ArrayList<ObjectAnimator>>();
		for (int i = 0; i < noOfAnim; i++) {
			anims.add(new ArrayList<ObjectAnimator>());
		}
	}

	/**
	 * Example: with step 0 holding one translationX and step 1 holding rotation, translationX and
	 * translationY, step 0 runs as a lone animator, and its end listener starts step 1 as a
	 * three-animator set.
	 */
	public void prepareSeqAnimation(final View v, final int index) {

		flags[index] = true;
		animSet[index] = null;
		animObjs[index] = ObjectAnimator.ofFloat(v, animProps.get(index).get(0)[0].type, animProps.get(index).get(0)[0].from, animProps.get(index).get(0)[0].to);
		
		setInterpolator(animObjs[index], animProps.get(index).get(0)[0].interpType);
		animObjs[index].setDuration(animProps.get(index).get(0)[0].duration);
		animObjs[index].setStartDelay(animProps.get(index).get(0)[0].delay);

		if (animProps.get(index).get(0).length > 1) {
			animSet[index] = new AnimatorSet();

			// Builder.with adds each extra animator alongside the primary one, so all properties
			// of the step start together, each after its own delay.
			AnimatorSet.Builder builder = animSet[index].play(animObjs[index]);
			for (int j = 1; j < animProps.get(index).get(0).length; j++) {
				ObjectAnimator anim = ObjectAnimator.ofFloat(v, animProps.get(index).get(0)[j].type,
						animProps.get(index).get(0)[j].from,
						animProps.get(index).get(0)[j].to);

				setInterpolator(anim, animProps.get(index).get(0)[j].interpType);
				anim.setDuration(animProps.get(index).get(0)[j].duration);
				anim.setStartDelay(animProps.get(index).get(0)[j].delay);
				anims.get(index).add(anim);

				if (j == animProps.get(index).get(0).length - 1) {
					builder.with(anim);
					
					String value = "animationend together";
					value += j;
					
				} else {
					String value = "animationstart together";
					value += j;
					builder = builder.with(anim);
					
				}
			}
		}

		// Only the primary animator drives the chain: the next step begins when it ends, and any
		// extras of this step still running are then stopped.
		if (1 < animProps.get(index).size()) {

			animObjs[index].addListener(getAnim(v, 1, index));
		}
		if (flags[index]) {

			if (animSet[index] != null) {
				animSet[index].start();
			} else {
				animObjs[index].start();
			}
		}

	}
	
	public Animator.AnimatorListener getAnim(final View v, final int idx,
			final int animObjIdx) {
		
		String value = "idx:";
		value += idx;
		value += " ";
		value += animObjIdx;
		
		return new Animator.AnimatorListener() {

			@Override
			public void onAnimationStart(Animator animation) {

			}

			@Override
			public void onAnimationRepeat(Animator animation) {

			}

			@Override
			public void onAnimationEnd(Animator animation) {

				if (!flags[animObjIdx]) {
					return;
				}
				// Build the next step of the sequence and chain the one after it
				animObjs[animObjIdx] = ObjectAnimator.ofFloat(v, animProps.get(animObjIdx).get(idx)[0].type, animProps.get(
								animObjIdx).get(idx)[0].from, animProps.get(animObjIdx).get(idx)[0].to);
				// Linear is set first, so interpolator types other than 0 and 1 end up linear
				// here, unlike in the first step, where they keep the animator's default.
				animObjs[animObjIdx].setInterpolator(new LinearInterpolator());
				setInterpolator(animObjs[animObjIdx], animProps.get(animObjIdx).get(idx)[0].interpType);
				animObjs[animObjIdx].setDuration(animProps.get(animObjIdx).get(idx)[0].duration);
				animObjs[animObjIdx].setStartDelay(animProps.get(animObjIdx).get(idx)[0].delay);
				
				animSet[animObjIdx] = null;
				// The previous step's extra animators are stopped and forgotten before this step's
				// extras go into the same list.
				for (ObjectAnimator anim1 : anims.get(animObjIdx)) {
					anim1.cancel();
					anim1.end();
					
				}
				anims.get(animObjIdx).clear();
				if (animProps.get(animObjIdx).get(idx).length > 1) {
					animSet[animObjIdx] = new AnimatorSet();

					AnimatorSet.Builder temp = animSet[animObjIdx].play(animObjs[animObjIdx]);

					for (int j = 1; j < animProps.get(animObjIdx).get(idx).length; j++) {
						ObjectAnimator anim = ObjectAnimator.ofFloat(v, animProps.get(animObjIdx).get(idx)[j].type,
								animProps.get(animObjIdx).get(idx)[j].from,
								animProps.get(animObjIdx).get(idx)[j].to);
						setInterpolator(anim, animProps.get(animObjIdx).get(idx)[j].interpType);
						anim.setDuration(animProps.get(animObjIdx).get(idx)[j].duration);
						anim.setStartDelay(animProps.get(animObjIdx).get(idx)[j].delay);
						anims.get(animObjIdx).add(anim);

						if (j == animProps.get(animObjIdx).get(idx).length - 1) {
							temp.with(anim);
							String value = "animationend together";
							value += j;
							
						} else {
							String value = "animationstart together";
							value += j;
							
							temp = temp.with(anim);
						}
					}
				}
				String value = "animProps.size():" + animProps.get(animObjIdx).size()  + " -- " + (idx + 1);
				
				// Each new primary animator gets a fresh listener for the following step, so the
				// last step gets none and the sequence stops there.
				if (idx + 1 < animProps.get(animObjIdx).size()) {
					animObjs[animObjIdx].addListener(getAnim(v, idx + 1, animObjIdx));
				}
				// cancel() also fires onAnimationEnd; cancelSeqAnim clears the flag first, so the
				// next step is neither built nor started.
				if (flags[animObjIdx]) {
					if (animSet[animObjIdx] != null) {
						animSet[animObjIdx].start();
					} else {
						animObjs[animObjIdx].start();
					}
				}

			}

			@Override
			public void onAnimationCancel(Animator animation) {

			}
		};
	}
	
	/**
	 * Needs a prior prepareSeqAnimation for this index, since animObjs[index] is dereferenced and
	 * then nulled; a second call in a row throws a NullPointerException.
	 */
	public void cancelSeqAnim(int index) {
		flags[index] = false;
		animObjs[index].cancel();
		animObjs[index].end();
		animObjs[index] = null;
		for (ObjectAnimator anim1 : anims.get(index)) {
			anim1.cancel();
			anim1.end();
		}
		anims.get(index).clear();
	}
	// 0 selects a linear interpolator, 1 a bounce interpolator; other values leave it unchanged
	public void setInterpolator(ObjectAnimator anim, int type) {
		switch (type) {
		case 0:

			anim.setInterpolator(new LinearInterpolator());
			break;
		case 1:
			

			anim.setInterpolator(new BounceInterpolator());
			break;
		}
	}
}
