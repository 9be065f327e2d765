/*
 * Plays looping sequences of float property animations on views, one sequence per slot index. For
 * each slot, animProps holds a list of steps, and each step is an array of AnimationProperty whose
 * animators start together. prepareSeqAnimation builds and starts step 0. A getAnim listener on
 * each step's first animator builds the next step when that animator ends, chains a new listener
 * and wraps back to step 0 after the last, so a sequence of two or more steps loops until
 * cancelSeqAnim clears the slot's flag. loadNoOfAnimComp must run first to size the per-slot
 * arrays and create each slot's companion list.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l11.t02.sc10;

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
	public ArrayList<ArrayList<AnimationProperty[]>> animProps = null;
	public AnimatorSet[] animSet = new AnimatorSet[2];
	public boolean flags[] = new boolean[2];
	/**
	 * The chain listener sits on this first animator alone, so the next step starts when it ends,
	 * whatever the durations of the step's companion animators.
	 */
	public ObjectAnimator animObjs[] = new ObjectAnimator[2];
	/**
	 * Holds the current step's other animators per slot so they can be stopped; it has no per-slot
	 * lists until loadNoOfAnimComp runs.
	 */
	public ArrayList<ArrayList<ObjectAnimator>> anims = new ArrayList<ArrayList<ObjectAnimator>>();

	public ViewAnimation() {

	}

	public ViewAnimation(ArrayList<ArrayList<AnimationProperty[]>> animProps) {
		this.animProps = animProps;

	}

	/**
	 * Needs a non-empty step 0 for the slot; with a single step no listener is attached, so that
	 * step plays once.
	 */
	public void prepareSeqAnimation(final View view, final int animObjIdx) {
		flags[animObjIdx] = true;
		animObjs[animObjIdx] = ObjectAnimator.ofFloat(view,
				animProps.get(animObjIdx).get(0)[0].type, new float[] {
						animProps.get(animObjIdx).get(0)[0].from,
						animProps.get(animObjIdx).get(0)[0].to });

		setInterpolator(animObjs[animObjIdx], animProps.get(animObjIdx).get(0)[0].interpType);

		animObjs[animObjIdx].setDuration(animProps.get(animObjIdx).get(0)[0].duration);
		animObjs[animObjIdx].setStartDelay(animProps.get(animObjIdx).get(0)[0].delay);

		// Check if the animation is together
		animSet[animObjIdx] = null;
		// A multi-property step becomes a set: play() anchors the first animator and with() adds
		// each companion, so all start together, each after its own delay.
		if (animProps.get(animObjIdx).get(0).length > 1) {
			animSet[animObjIdx] = new AnimatorSet();
			AnimatorSet.Builder builder = animSet[animObjIdx].play(animObjs[animObjIdx]);

			for (int i = 1; i < animProps.get(animObjIdx).get(0).length; i++) {
				ObjectAnimator anim = ObjectAnimator.ofFloat(view,
						animProps.get(animObjIdx).get(0)[i].type, new float[] {
								animProps.get(animObjIdx).get(0)[i].from,
								animProps.get(animObjIdx).get(0)[i].to });
				setInterpolator(anim, animProps.get(animObjIdx).get(0)[i].interpType);
				anim.setDuration(animProps.get(animObjIdx).get(0)[i].duration);
				anim.setStartDelay(animProps.get(animObjIdx).get(0)[i].delay);
				anims.get(animObjIdx).add(anim);
				if (i == animProps.get(animObjIdx).get(0).length - 1) {
					builder.with(anim);
					String endString = "animationend together" + i;

				}

				else {
					String startString = "animationstart together" + i;

					builder.with(anim);

				}
			}
		}

		if ((1) < animProps.get(animObjIdx).size()) {
			animObjs[animObjIdx].addListener(getAnim(view, 1, animObjIdx));
		}
		// The set already contains the first animator through play(), so starting the set starts
		// that animator too; the animator is started alone only when there is no set.
		if (flags[animObjIdx])
			if (animSet[animObjIdx] != null)
				animSet[animObjIdx].start();
			else
				animObjs[animObjIdx].start();
	}

	/**
	 * The flag is cleared before cancel()/end() on purpose. Those calls fire the end listener,
	 * which then neither builds nor starts the next step.
	 */
	public void cancelSeqAnim(int animObjIdx) {
		flags[animObjIdx] = false;
		if (animObjs[animObjIdx] != null) {
			animObjs[animObjIdx].cancel();
			animObjs[animObjIdx].end();
			animObjs[animObjIdx] = null;
		}

		// The size check lets this run on an instance that never had loadNoOfAnimComp called.
		if (anims.size() > 0) {
			for (ObjectAnimator anim : anims.get(animObjIdx)) {
				if (anim != null) {
					anim.cancel();
					anim.end();
				}
			}
		}
		if (anims.size() > 0)
			anims.get(animObjIdx).clear();
	}

	/**
	 * Example: with 12 steps, the listener for idx 11 chains getAnim(view, 0, animObjIdx), so step
	 * 0 follows step 11 and the loop continues.
	 */
	public Animator.AnimatorListener getAnim(final View view, final int idx,
			final int animObjIdx) {

		String Str2 = "idx:" + idx + " " + animObjIdx;

		return new Animator.AnimatorListener() {

			@Override
			public void onAnimationCancel(Animator animation) {

			}

			@Override
			public void onAnimationEnd(Animator animation) {
				if (!flags[animObjIdx]) {
					return;
				}
				animObjs[animObjIdx] = ObjectAnimator.ofFloat(view, animProps
						.get(animObjIdx).get(idx)[0].type, new float[] {
						animProps.get(animObjIdx).get(idx)[0].from,
						animProps.get(animObjIdx).get(idx)[0].to });

				// Linear is set first so that an interpType outside 0–3, which setInterpolator
				// ignores, still gives a linear curve.
				animObjs[animObjIdx].setInterpolator(new LinearInterpolator());
				setInterpolator(animObjs[animObjIdx], animProps.get(animObjIdx).get(idx)[0].interpType);
				animObjs[animObjIdx]
						.setDuration(animProps.get(animObjIdx).get(idx)[0].duration);
				animObjs[animObjIdx].setStartDelay(animProps
						.get(animObjIdx).get(idx)[0].delay);

				animSet[animObjIdx] = null;


				// The previous step's companions are stopped and dropped before new ones are
				// built, so anims holds only the current step's animators; there is no size check
				// here, so the slot's list must exist.
				for (ObjectAnimator anim : anims
						.get(animObjIdx)) {
					anim.cancel();
					anim.end();
				}
				anims.get(animObjIdx).clear();

				if (animProps.get(animObjIdx).get(idx).length > 1) {
					animSet[animObjIdx] = new AnimatorSet();
					AnimatorSet.Builder builder = animSet[animObjIdx]
							.play(animObjs[animObjIdx]);

					for (int i = 1; i < animProps.get(animObjIdx).get(idx).length; i++) {
						ObjectAnimator anim = ObjectAnimator.ofFloat(view,
								animProps.get(animObjIdx).get(idx)[i].type,
								new float[] {
										animProps.get(animObjIdx).get(idx)[i].from,
										animProps.get(animObjIdx).get(idx)[i].to });
						setInterpolator(anim, animProps.get(animObjIdx).get(idx)[i].interpType);
						anim.setDuration(animProps.get(animObjIdx).get(idx)[i].duration);
						anim.setStartDelay(animProps.get(animObjIdx).get(idx)[i].delay);
						anims.get(animObjIdx).add(anim);
						if (i == animProps.get(animObjIdx).get(idx).length - 1) {
							builder.with(anim);
							String endString = "animationend together" + i;

						}

						else {
							String startString = "animationstart together"
									+ i;

							builder.with(anim);

						}
					}
				}


				String Str1 = "animProps.size():"
						+ animProps.get(animObjIdx).size() + " -- "
						+ (idx + 1);

				if (idx + 1 < animProps.get(animObjIdx).size()) {
					animObjs[animObjIdx].addListener(getAnim(view, idx + 1, animObjIdx));

				} else {
					animObjs[animObjIdx].addListener(getAnim(view, 0, animObjIdx));

				}

				if (flags[animObjIdx]) {
					if (animSet[animObjIdx] != null)
						animSet[animObjIdx].start();
					else
						animObjs[animObjIdx].start();
				}
			}

			@Override
			public void onAnimationRepeat(Animator animation) {

			}

			@Override
			public void onAnimationStart(Animator animation) {

			}
		};

	}

	/**
	 * Replaces all per-slot state for noOfComp slots; animators started earlier are no longer
	 * reachable through this object, so cancel them first.
	 */
	public void loadNoOfAnimComp(int noOfComp) {
		animSet = new AnimatorSet[noOfComp];
		animObjs = new ObjectAnimator[noOfComp];
		flags = new boolean[noOfComp];
		anims = new ArrayList<ArrayList<ObjectAnimator>>();
		for (int i = 0; i < noOfComp; i++) {
			anims.add(new ArrayList<ObjectAnimator>());
		}
	}

	/**
	 * Maps 0 to linear, 1 to two sine cycles that end back at the start value, 2 to bounce and 3
	 * to accelerate-decelerate; any other code returns and leaves the animator's interpolator
	 * unchanged.
	 */
	public void setInterpolator(ObjectAnimator objectAnimator, int idx)
	  	{
	  		BaseInterpolator interpolator = null;
	  		switch (idx) {
				case 0:
			  	{
				interpolator = new LinearInterpolator();
				break;
			  	}
				case 1:
			  	{
				interpolator = new CycleInterpolator(2);
				break;
			  	}
				case 2:
			  	{
				interpolator = new BounceInterpolator();
				break;
			  	}
				case 3:
			  	{
				interpolator = new AccelerateDecelerateInterpolator();
				break;
			  	}
				default:
				return;
			}
	  		objectAnimator.setInterpolator(interpolator);
	  	}

}
