/*
 * Runs looping sequences of property animations on views, one sequence per component index.
 * animProps holds, for each component, a list of steps, and each step is an array of
 * AnimationProperty values that play together. The first entry of a step becomes the lead animator
 * kept in animObjs; the rest join it through an AnimatorSet and are kept in anims so they can be
 * stopped later. prepareSeqAnimation starts step 0, and an end listener from getAnim on each lead
 * animator builds and starts the next step, wrapping to step 0 after the last. loadNoOfAnimComp
 * must size the arrays and lists before a sequence is prepared, and cancelSeqAnim clears the flag
 * that every listener from getAnim checks.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l11.t02.sc11;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.BounceInterpolator;
import android.view.animation.CycleInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;

import app.gdx.helpers.ViewHelper;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

import java.util.ArrayList;

public class ViewAnimation {
	/**
	 * Indexed as [component][step][property]; null until the second constructor supplies it, and
	 * prepareSeqAnimation needs it set.
	 */
	public ArrayList<ArrayList<AnimationProperty[]>> animProps = null;
	/**
	 * Per component, the non-lead animators of the step now running; the default outer list is
	 * empty, so loadNoOfAnimComp must add one list per component before a step with more than one
	 * property is built.
	 */
	public ArrayList<ArrayList<ObjectAnimator>> anims = new ArrayList<ArrayList<ObjectAnimator>>();
	/**
	 * Per component, the set playing the current step, or null when the step has one property and
	 * the lead animator runs alone.
	 */
	public AnimatorSet[] animSet = new AnimatorSet[2];
	public boolean[] flags = new boolean[2];
	/**
	 * Per component, the lead animator of the current step; the next step is chained from its end,
	 * not from the end of the whole set.
	 */
	public ObjectAnimator[] animObjs = new ObjectAnimator[2];

	public ViewAnimation() {

	}

	public ViewAnimation(ArrayList<ArrayList<AnimationProperty[]>> animProps) {
		this.animProps = animProps;
	}

	/**
	 * Builds and starts step 0 for one component. Each property gets its own interpolator,
	 * duration and start delay, so properties in one step can still start or finish at different
	 * times.
	 */
	public void prepareSeqAnimation(final View view, int animObjIdx) {
		flags[animObjIdx] = true;
		animObjs[animObjIdx] = ObjectAnimator.ofFloat(view, animProps
				.get(animObjIdx).get(0)[0].type, animProps.get(animObjIdx)
				.get(0)[0].from, animProps.get(animObjIdx).get(0)[0].to);
		setInterpolator(animObjs[animObjIdx], animProps.get(animObjIdx).get(0)[0].interpType);
		animObjs[animObjIdx].setDuration(animProps.get(animObjIdx).get(0)[0].duration);
		animObjs[animObjIdx].setStartDelay(animProps.get(animObjIdx).get(0)[0].delay);
		animSet[animObjIdx] = null;
		if (animProps.get(animObjIdx).get(0).length > 1) {
			animSet[animObjIdx] = new AnimatorSet();
			AnimatorSet.Builder builder = animSet[animObjIdx].play(animObjs[animObjIdx]);
			for (int i = 1; i < animProps.get(animObjIdx).get(0).length; i++) {
				ObjectAnimator temp = ObjectAnimator.ofFloat(view,
						animProps.get(animObjIdx).get(0)[i].type, animProps
								.get(animObjIdx).get(0)[i].from, animProps
								.get(animObjIdx).get(0)[i].to);
				setInterpolator(temp, animProps.get(animObjIdx).get(0)[i].interpType);
				temp.setDuration(animProps.get(animObjIdx).get(0)[i].duration);
				temp.setStartDelay(animProps.get(animObjIdx).get(0)[i].delay);
				// Recorded so cancelSeqAnim and the next step can stop it; get throws if
				// loadNoOfAnimComp has not created a list for this index.
				anims.get(animObjIdx).add(temp);
				if(i == (animProps.get(animObjIdx).get(0).length - 1)) {
					String tag = "animationend together"+i;
					builder.with(temp);
				}
				else {
					String tag = "animationstart together"+i;
					builder.with(temp);
				}
			}
		}
		// Only a sequence with a second step gets a listener, so a single-step sequence plays once
		// and stops; with three steps the chain runs 0, 1, 2, 0, 1 and so on.
		if (1 < animProps.get(animObjIdx).size()) {
			animObjs[animObjIdx].addListener(getAnim(view,
					1, animObjIdx));
		}
		if (flags[animObjIdx]) {
			if (animSet[animObjIdx] != null)
				animSet[animObjIdx].start();
			else
				animObjs[animObjIdx].start();
		}
	}

	/**
	 * Clearing the flag first means an end listener that is still pending neither builds nor
	 * starts its step.
	 */
	public void cancelSeqAnim(int animObjIdx) {
		flags[animObjIdx] = false;
		if (animObjs[animObjIdx] != null) {
			animObjs[animObjIdx].cancel();
			animObjs[animObjIdx].end();
			animObjs[animObjIdx] = null;
		}
		// The size check covers an instance whose lists were never created, such as a
		// default-constructed one that was never prepared.
		if (anims.size() > 0) {
			for (ObjectAnimator anim : anims.get(animObjIdx)) {
				if(anim != null) {
					anim.cancel();
					anim.end();
				}
			}
		}
		if (anims.size() > 0)
			anims.get(animObjIdx).clear();
	}

	/**
	 * Replaces the per-component arrays with num entries each and gives every component an empty
	 * list; the old arrays are dropped without stopping what they hold, so call it before
	 * prepareSeqAnimation rather than while a sequence runs.
	 */
	public void loadNoOfAnimComp(int num) {
		animSet = new AnimatorSet[num];
		animObjs = new ObjectAnimator[num];
		flags = new boolean[num];
		anims = new ArrayList<ArrayList<ObjectAnimator>>();
		for (int i = 0; i < num; i++)
			anims.add(new ArrayList<ObjectAnimator>());
	}

	/**
	 * Returns the end listener that advances component animObjIdx to step idx; each listener
	 * handles one step and attaches a fresh listener for the step after it, so the chain needs no
	 * counter.
	 */
	public Animator.AnimatorListener getAnim(final View view, final int idx,
			final int animObjIdx) {
		String tag = "idx:" + idx + " " + animObjIdx;
		Animator.AnimatorListener listener = new Animator.AnimatorListener() {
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
				animObjs[animObjIdx] = ViewAnimation.this.animObjs[animObjIdx] = ObjectAnimator.ofFloat(
						view, animProps.get(animObjIdx).get(idx)[0].type,
						animProps.get(animObjIdx).get(idx)[0].from,
						animProps.get(animObjIdx).get(idx)[0].to);
				
				// A linear default that setInterpolator replaces for interpType 0 to 3 and keeps
				// for any other value.
				animObjs[animObjIdx].setInterpolator(new LinearInterpolator());
				
				// setting time of animation Object
				setInterpolator(ViewAnimation.this.animObjs[animObjIdx], animProps.get(animObjIdx).get(idx)[0].interpType);
				ViewAnimation.this.animObjs[animObjIdx].setDuration(animProps.get(animObjIdx).get(idx)[0].duration);
				ViewAnimation.this.animObjs[animObjIdx].setStartDelay(animProps.get(animObjIdx).get(idx)[0].delay);
				animSet[animObjIdx] = null;
				// The previous step's extra animators are stopped once its lead ends, so one that
				// would run longer than the lead is cut off before the new step begins.
				for (ObjectAnimator anim : anims.get(animObjIdx)) {
					anim.cancel();
					anim.end();
				}
				anims.get(animObjIdx).clear();
				if (animProps.get(animObjIdx).get(idx).length > 1) {
					animSet[animObjIdx] = new AnimatorSet();
					AnimatorSet.Builder builder = animSet[animObjIdx].play(animObjs[animObjIdx]);
					for (int i = 1; i < animProps.get(animObjIdx).get(idx).length; i++) {
						ObjectAnimator temp = ObjectAnimator.ofFloat(view,
								animProps.get(animObjIdx).get(idx)[i].type,
								animProps.get(animObjIdx).get(idx)[i].from,
								animProps.get(animObjIdx).get(idx)[i].to);
						setInterpolator(temp, animProps.get(animObjIdx).get(idx)[i].interpType);
						temp.setDuration(animProps.get(animObjIdx).get(idx)[i].duration);
						temp.setStartDelay(animProps.get(animObjIdx).get(idx)[i].delay);
						anims.get(animObjIdx).add(temp);
						if(i == (animProps.get(animObjIdx).get(idx).length - 1)) {
							String stepTag = "animationend together"+i;
							builder.with(temp);
						}
						else {
							String stepTag = "animationstart together"+i;
							builder.with(temp);
						}
					}
				}
				ViewHelper.newStringBuilder("animProps.size():").append(animProps.get(animObjIdx).size())
						.append(" -- ").append(idx + 1).toString();
				// after the last step the sequence starts again from the first one
				animObjs[animObjIdx].addListener(getAnim(
								view,
								idx + 1 < animProps.get(animObjIdx)
										.size() ? idx + 1 : 0,
								animObjIdx));
				if (flags[animObjIdx]) {
					if (animSet[animObjIdx] != null)
						animSet[animObjIdx].start();
					else
						animObjs[animObjIdx].start();
				}
			}

			@Override
			public void onAnimationCancel(Animator animation) {

			}
		};

		return listener;
	}
	
	/**
	 * Plays a framework view animation, not a property animation, scaling between whole-number
	 * factors about the view's top-left corner after offSet milliseconds.
	 */
	public void scaleAnim(View view, int fromX, int toX, int fromY, int toY, int duration, int offSet) {
		ScaleAnimation scale = new ScaleAnimation(fromX, toX, fromY, toY);
		scale.setDuration(duration);
		scale.setStartOffset(offSet);
		view.startAnimation(scale);
	}

	/**
	 * Maps interpType to an interpolator: 0 linear, 1 a sine cycle repeated twice, 2 bounce, 3
	 * accelerate then decelerate; other values leave the animator's interpolator unchanged. A
	 * type-1 property ends where the cycle began, at its from value rather than its to value.
	 */
	public void setInterpolator(ObjectAnimator animObj, int type) {
		android.view.animation.Interpolator  interObj = null;
		switch(type) {
		case 0:
			interObj = new LinearInterpolator();
			break;
		case 1:
			interObj = new CycleInterpolator(2);
			break;
		case 2:
			interObj = new BounceInterpolator();
			break;
		case 3:
			interObj = new AccelerateDecelerateInterpolator();
			break;
		}
		if(interObj != null) {
			animObj.setInterpolator(interObj);
		}
	}
}
