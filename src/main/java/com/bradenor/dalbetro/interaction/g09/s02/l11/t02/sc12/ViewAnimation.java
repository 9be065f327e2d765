/*
 * Runs looping sequences of property animations on views, one sequence per channel index. Per
 * channel, animProps lists steps, each an array of specs whose element 0 drives the primary
 * ObjectAnimator and whose other elements join it in an AnimatorSet. prepareSeqAnimation starts
 * step 0; a getAnim listener on each primary animator builds and starts the next step, wrapping
 * back to step 0. cancelSeqAnim clears the channel flag that the listener checks, which ends the
 * loop.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l11.t02.sc12;

import android.view.View;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

import java.util.ArrayList;

public class ViewAnimation {
	/**
	 * Must be set, by the second constructor or directly, before any step is built; it is indexed
	 * by channel, then by step.
	 */
	public ArrayList<ArrayList<AnimationProperty[]>> animProps = null;

	public ViewAnimation() {

	}

	/**
	 * Resizes all per-channel state to num channels; this is needed before using channel index 2
	 * or higher, as the defaults hold only 0 and 1.
	 */
	public void loadNoOfAnimComp(int num) {
		animSet = new AnimatorSet[num];
		animObjs = new ObjectAnimator[num];
		flags = new boolean[num];

		anims = new ArrayList<ArrayList<ObjectAnimator>>();
		for (int i = 0; i < num; i++)
			anims.add(new ArrayList<ObjectAnimator>());
	}

	public ViewAnimation(ArrayList<ArrayList<AnimationProperty[]>> animProps) {
		this.animProps = animProps;

	}

	/**
	 * Per channel, the current step's extra animators (spec elements 1 and up), kept so they can
	 * be stopped when the step changes or the channel is cancelled.
	 */
	public ArrayList<ArrayList<ObjectAnimator>> anims = new ArrayList<ArrayList<ObjectAnimator>>();
	{
		anims.add(new ArrayList<ObjectAnimator>());
		anims.add(new ArrayList<ObjectAnimator>());
	}

	/**
	 * Per channel: the step's set (null for one-element steps), whether the loop may go on, and
	 * the step's primary animator.
	 */
	public AnimatorSet[] animSet = new AnimatorSet[2];
	public boolean[] flags = new boolean[2];
	public ObjectAnimator[] animObjs = new ObjectAnimator[2];

	/**
	 * Ids 0 to 3 give linear, two-cycle sine, bounce and accelerate-decelerate; any other id
	 * returns and leaves objAnim's interpolator unchanged.
	 */
	public void setInterpolator(ObjectAnimator objAnim, int id) {
		android.view.animation.Interpolator interp = null;
		switch (id) {
		case 0:
			interp = new android.view.animation.LinearInterpolator();
			break;

		case 1:
			interp = new android.view.animation.CycleInterpolator(2);
			break;
			
		case 2:
			interp = new android.view.animation.BounceInterpolator();
			break;
			
		case 3:
			interp = new android.view.animation.AccelerateDecelerateInterpolator();
			break;

		default:
			return;
		}
		objAnim.setInterpolator(interp);
	}

	public void scaleObject(View v, float from, float to, int dur, int st) {
		// Create an ObjectAnimator for the View's Y scale property.
		ObjectAnimator objectAnimAlpha = ObjectAnimator.ofFloat(v,
				"scaleY", from, to);

		v.setPivotX(1);

		objectAnimAlpha.setDuration(dur);
		objectAnimAlpha.setStartDelay(st);

		objectAnimAlpha.start();
	}

	/**
	 * A one-element step starts its primary animator alone; a longer step starts a set playing all
	 * its animators at once, each with its own duration and delay.
	 */
	public void prepareSeqAnimation(final View view, final int animObjId) {

		flags[animObjId] = true;

		animObjs[animObjId] = ObjectAnimator.ofFloat(view,
				animProps.get(animObjId).get(0)[0].type,
				new float[] { animProps.get(animObjId).get(0)[0].from,
						animProps.get(animObjId).get(0)[0].to });
		setInterpolator(animObjs[animObjId],
				animProps.get(animObjId).get(0)[0].interpType);
		animObjs[animObjId].setDuration(animProps.get(animObjId).get(0)[0].duration);
		animObjs[animObjId].setStartDelay(animProps.get(animObjId).get(0)[0].delay);

		animSet[animObjId] = null;
		if (animProps.get(animObjId).get(0).length > 1) {
			animSet[animObjId] = new AnimatorSet();
			AnimatorSet.Builder bui = animSet[animObjId].play(animObjs[animObjId]);
			for (int i = 1; i < animProps.get(animObjId).get(0).length; i++) {
				ObjectAnimator temp = ObjectAnimator.ofFloat(view, animProps.get(animObjId).get(0)[i].type,
								new float[] {
										animProps.get(animObjId).get(0)[i].from,
										animProps.get(animObjId).get(0)[i].to });
				setInterpolator(temp,
						animProps.get(animObjId).get(0)[i].interpType);
				temp.setDuration(animProps.get(animObjId).get(0)[i].duration);
				temp.setStartDelay(animProps.get(animObjId).get(0)[i].delay);
				anims.get(animObjId).add(temp);
				if (i == animProps.get(animObjId).get(0).length - 1)
				{
					bui.with(temp);
					String tag = "animationend together" + i;
				}
				else
				{
					String tag = "animationstart together" + i;
					bui.with(temp);
				}

			}
		}

		// The next step is chained to the primary animator's end, not the set's; with only one
		// step, no listener is added and the sequence plays once.
		if (1 < animProps.get(animObjId).size()) {
			animObjs[animObjId].addListener(getAnim(view, 1, animObjId));
		}

		if (flags[animObjId]) {
			if (animSet[animObjId] != null) {
				animSet[animObjId].start();
			} else {
				animObjs[animObjId].start();
			}
		}

	}

	/**
	 * Example with three steps: step 0 ends and builds step 1, which chains to 2, and step 2
	 * chains back to 0, so the cycle repeats until the flag is cleared.
	 */
	public Animator.AnimatorListener getAnim(
			final View view, final int idx, final int animObjId) {

		String tag = "idx:" + idx + " " + animObjId;

		return new Animator.AnimatorListener() {

			@Override
			public void onAnimationStart(Animator paramAnimator) {

			}

			@Override
			public void onAnimationRepeat(Animator paramAnimator) {

			}

			@Override
			public void onAnimationEnd(Animator paramAnimator) {
				// The cancel and end calls in cancelSeqAnim arrive here too; the cleared flag
				// makes them return before building anything.
				if (!flags[animObjId]) {
					return;
				}

				animObjs[animObjId] = ObjectAnimator.ofFloat(view,
						animProps.get(animObjId).get(idx)[0].type,
						new float[] { animProps.get(animObjId).get(idx)[0].from,
								animProps.get(animObjId).get(idx)[0].to });

				// Linear is set first so that an interpType outside 0 to 3, which setInterpolator
				// ignores, still leaves this step linear.
				animObjs[animObjId].setInterpolator(new android.view.animation.LinearInterpolator());
				setInterpolator(animObjs[animObjId],
						animProps.get(animObjId).get(idx)[0].interpType);
				animObjs[animObjId].setDuration(animProps.get(animObjId).get(idx)[0].duration);
				animObjs[animObjId].setStartDelay(animProps.get(animObjId).get(idx)[0].delay);

				animSet[animObjId] = null;
				// The previous step's leftover extra animators are stopped and dropped before this
				// step's are added.
				for (ObjectAnimator obj : anims.get(animObjId)) {
					obj.cancel();
					obj.end();
				}
				anims.get(animObjId).clear();
				if (animProps.get(animObjId).get(idx).length > 1) {
					animSet[animObjId] = new AnimatorSet();
					AnimatorSet.Builder bui = animSet[animObjId].play(animObjs[animObjId]);
					for (int i = 1; i < animProps.get(animObjId).get(idx).length; i++) {
						ObjectAnimator temp = ObjectAnimator.ofFloat(
								view,
								animProps.get(animObjId).get(idx)[i].type,
								new float[] {
										animProps.get(animObjId).get(idx)[i].from,
										animProps.get(animObjId).get(idx)[i].to });
						setInterpolator(temp,
								animProps.get(animObjId).get(idx)[i].interpType);
						temp.setDuration(animProps.get(animObjId).get(idx)[i].duration);
						temp.setStartDelay(animProps.get(animObjId).get(idx)[i].delay);
						anims.get(animObjId).add(temp);
						if (i == animProps.get(animObjId).get(idx).length - 1)
						{
							bui.with(temp);
							String stepTag = "animationend together" + i;
						}
						else
						{
							String stepTag = "animationstart together" + i;
							bui.with(temp);
						}
						
						
					}
				}
				String sizeTag = "animProps.size():"
						+ animProps.get(animObjId).size() + " -- " + (idx + 1);

				// in order to make it in a cyclic order
				if ((idx + 1) < animProps.get(animObjId).size()) {
					animObjs[animObjId].addListener(getAnim(view, idx + 1, animObjId));
				} else
					animObjs[animObjId].addListener(getAnim(view, 0, animObjId));

				// After cancelSeqAnim clears the flag, no step is built or started, and the loop
				// ends.
				if (flags[animObjId]) {
					if (animSet[animObjId] != null) {
						animSet[animObjId].start();
					} else {
						
						animObjs[animObjId].start();
					}
				}
			}

			@Override
			public void onAnimationCancel(Animator paramAnimator) {

			}
		};

	}

	/**
	 * The flag is cleared first because cancel and end fire the chained end callback, which must
	 * find it false.
	 */
	public void cancelSeqAnim(int animObjId) {
		flags[animObjId] = false;
		if (animObjs[animObjId] != null) {
			animObjs[animObjId].cancel();
			animObjs[animObjId].end();
			animObjs[animObjId] = null;
		}

		// anims is public and may be replaced with an empty list; this check avoids indexing into
		// an empty list.
		if (anims.size() > 0) {
			for (ObjectAnimator obj : anims.get(animObjId)) {
				if (obj != null) {
					obj.cancel();
					obj.end();
				}
			}
		}

		if (anims.size() > 0)
			anims.get(animObjId).clear();
	}

}
