/*
 * Runs property-animation sequences on views, with one independent sequence per track index.
 * animProps holds, for each track, an ordered list of steps. Each step is an array of properties:
 * the first entry becomes the track's main animator, and the rest join it in an AnimatorSet.
 * prepareSeqAnimation starts step 0 and attaches a getAnim listener to the main animator. That
 * listener builds and starts the next step when the main animator ends, until the steps run out or
 * the track's flag is cleared. cancelSeqAnim stops a track, and alpha and trans are standalone
 * view-animation helpers.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l11.t02.sc07;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.BaseInterpolator;
import android.view.animation.BounceInterpolator;
import android.view.animation.CycleInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;

import app.gdx.helpers.ViewHelper;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

import java.util.ArrayList;

public class ViewAnimation {

	/**
	 * Indexed as animProps.get(track).get(step)[property]; it stays null unless the second
	 * constructor supplies it, and both sequence methods dereference it.
	 */
	public ArrayList<ArrayList<AnimationProperty[]>> animProps = null;

	/**
	 * For each track, the current step's companion animators (property entries 1 and later);
	 * loadNoOfAnimComp must fill it with one list per track before a multi-property step is built.
	 */
	public ArrayList<ArrayList<ObjectAnimator>> anims = new ArrayList<ArrayList<ObjectAnimator>>();
	/**
	 * For each track, the set that wraps the current step when it has more than one property,
	 * otherwise null.
	 */
	public AnimatorSet animSet[] = new AnimatorSet[2];

	/**
	 * For each track, true while its sequence may keep advancing; it starts with 2 slots and is
	 * resized by loadNoOfAnimComp.
	 */
	public boolean flags[] = new boolean[2];
	/**
	 * For each track, the current step's main animator; the next step is chained from this
	 * animator's end, not from the set's end.
	 */
	public ObjectAnimator animObjs[] = new ObjectAnimator[2];

	public ViewAnimation() {

	}

	public ViewAnimation(ArrayList<ArrayList<AnimationProperty[]>> animProps) {

		this.animProps = animProps;

	}

	/**
	 * Plays a view-animation fade from one alpha to another, starting after delay ms; fill and
	 * start are handed to ViewHelper.
	 */
	public void alpha(View view, float from, float to, int duration,
			int delay) {

		AlphaAnimation alpha = new AlphaAnimation(from, to);
		alpha.setDuration(duration);
		alpha.setStartOffset(delay);
		ViewHelper.setAnimationFillAndStart(alpha, true, view, 0, alpha);

	}

	/**
	 * The flag is cleared first so that any later onAnimationEnd in this chain neither builds
	 * nor starts the next step.
	 */
	public void cancelSeqAnim(int animObjIdx) {

		flags[animObjIdx] = false;

		if (animObjs[animObjIdx] != null) {

			// Stops the current main animator and drops the reference, so a repeated call skips
			// this block.
			animObjs[animObjIdx].cancel();
			animObjs[animObjIdx].end();
			animObjs[animObjIdx] = null;

		}

		// Skipped when anims was never loaded; after loadNoOfAnimComp, the track's companion
		// animators are stopped and the list is emptied.
		if (anims.size() > 0) {

			for (ObjectAnimator h : anims.get(animObjIdx)) {

				if (h != null) {

					h.cancel();
					h.end();

				}

			}

		}

		if (anims.size() > 0)
			anims.get(animObjIdx).clear();

	}

	/**
	 * Returns the listener that moves track animObjIdx on to step idx when the previous main
	 * animator ends: it rebuilds the step from animProps, stops the old step's companions and
	 * starts the new step. Example: with steps [A] and [B, C] on track 0, the end of A plays B
	 * with C in a new set, and since idx + 1 is 2, not below 2, no further listener is added.
	 */
	public Animator.AnimatorListener getAnim(final View view, final int idx,
			final int animObjIdx) {

		String str = "idx:" + idx + " " + animObjIdx;

		return new Animator.AnimatorListener() {

			@Override
			public void onAnimationStart(Animator arg0) {

			}

			@Override
			public void onAnimationRepeat(Animator arg0) {

			}

			@Override
			public void onAnimationEnd(Animator arg0) {
				// A cancelled track must not build the next step; cancelSeqAnim clears this flag
				// before ending the animator, and that end event arrives here.
				if (!flags[animObjIdx]) {
					return;
				}

				animObjs[animObjIdx] = ObjectAnimator
						.ofFloat(
								view,
								animProps.get(animObjIdx).get(idx)[0].type,
								new float[] {
										animProps.get(animObjIdx).get(idx)[0].from,
										animProps.get(animObjIdx).get(idx)[0].to });

				// Linear is set first, so an interpType outside 0 to 3, which setInterpolator
				// ignores, still gives this step a linear timing.
				animObjs[animObjIdx]
						.setInterpolator(new LinearInterpolator());

				setInterpolator(animObjs[animObjIdx], animProps
						.get(animObjIdx).get(idx)[0].interpType);

				animObjs[animObjIdx]
						.setDuration(animProps.get(animObjIdx).get(idx)[0].duration);

				animObjs[animObjIdx].setStartDelay(animProps
						.get(animObjIdx).get(idx)[0].delay);

				// Reset so that a one-property step starts its lone animator rather than a set
				// left over from the previous step.
				animSet[animObjIdx] = null;

				// The companions of the step that just ended are stopped and removed before this
				// step's companions are added, so the list holds only the current step's
				// animators.
				for (ObjectAnimator h : anims.get(animObjIdx)) {

					h.cancel();
					h.end();

				}

				anims.get(animObjIdx).clear();

				if (animProps.get(animObjIdx).get(idx).length > 1) {

					animSet[animObjIdx] = new AnimatorSet();
					AnimatorSet.Builder animSetBuilder = animSet[animObjIdx]
							.play(animObjs[animObjIdx]);

					for (int cnt = 1; cnt < animProps.get(animObjIdx)
							.get(idx).length; cnt++) {

						ObjectAnimator anim = ObjectAnimator
								.ofFloat(
										view,
										animProps.get(animObjIdx).get(idx)[cnt].type,
										new float[] {
												animProps.get(animObjIdx).get(
														idx)[cnt].from,
												animProps.get(animObjIdx).get(
														idx)[cnt].to });

						setInterpolator(anim, animProps.get(animObjIdx).get(
								idx)[cnt].interpType);

						anim.setDuration(animProps.get(animObjIdx).get(idx)[cnt].duration);

						anim.setStartDelay(animProps.get(animObjIdx).get(
								idx)[cnt].delay);

						anims.get(animObjIdx).add(anim);

						if (cnt == animProps.get(animObjIdx).get(idx).length - 1) {

							animSetBuilder.with(anim);

							String str = "animationend together" + cnt;

						} else {

							String str = "animationstart together" + cnt;

							animSetBuilder.with(anim);

						}

					}

				}

				String str = "animProps.size():"
						+ animProps.get(animObjIdx).size() + " -- " + (idx + 1);

				// The listener is attached only to the main animator; the last step gets none, so
				// the sequence ends there.
				if (idx + 1 < animProps.get(animObjIdx).size())
					animObjs[animObjIdx].addListener(getAnim(view,
							idx + 1, animObjIdx));

				// START SEQUENTIAL ANIMATION HERE

				if (flags[animObjIdx]) {

					// When a set exists, starting it also starts the main animator it plays.
					if (animSet[animObjIdx] != null)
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
	 * Replaces every per-track array and list with fresh ones sized for noOfAnims tracks; call it
	 * before prepareSeqAnimation, because anims starts out empty.
	 */
	public void loadNoOfAnimComp(int noOfAnims) {

		animSet = new AnimatorSet[noOfAnims];
		animObjs = new ObjectAnimator[noOfAnims];
		flags = new boolean[noOfAnims];

		anims = new ArrayList<ArrayList<ObjectAnimator>>();

		for (int cnt = 0; cnt < noOfAnims; cnt++)
			anims.add(new ArrayList<ObjectAnimator>());

	}

	/**
	 * Starts track animObjIdx at step 0, building the step the same way getAnim does; requires
	 * animProps and the loadNoOfAnimComp sizes to cover animObjIdx.
	 */
	public void prepareSeqAnimation(View view, int animObjIdx) {

		flags[animObjIdx] = true;

		animObjs[animObjIdx] = ObjectAnimator.ofFloat(view,
				animProps.get(animObjIdx).get(0)[0].type, new float[] {
						animProps.get(animObjIdx).get(0)[0].from,
						animProps.get(animObjIdx).get(0)[0].to });

		// No linear default is set here, so an unknown interpType leaves step 0 with the
		// animator's own interpolator, unlike later steps.
		setInterpolator(animObjs[animObjIdx], animProps.get(animObjIdx)
				.get(0)[0].interpType);

		animObjs[animObjIdx]
				.setDuration(animProps.get(animObjIdx).get(0)[0].duration);

		animObjs[animObjIdx].setStartDelay(animProps.get(animObjIdx).get(
				0)[0].delay);

		animSet[animObjIdx] = null;
		if (animProps.get(animObjIdx).get(0).length > 1) {

			animSet[animObjIdx] = new AnimatorSet();
			AnimatorSet.Builder animSetBuilder = animSet[animObjIdx]
					.play(animObjs[animObjIdx]);

			for (int cnt = 1; cnt < animProps.get(animObjIdx).get(0).length; cnt++) {

				ObjectAnimator anim = ObjectAnimator.ofFloat(view,
						animProps.get(animObjIdx).get(0)[cnt].type,
						new float[] {
								animProps.get(animObjIdx).get(0)[cnt].from,
								animProps.get(animObjIdx).get(0)[cnt].to });

				setInterpolator(anim, animProps.get(animObjIdx).get(
						0)[cnt].interpType);

				anim.setDuration(animProps.get(animObjIdx).get(
						0)[cnt].duration);

				anim.setStartDelay(animProps.get(animObjIdx).get(0)[cnt].delay);

				anims.get(animObjIdx).add(anim);

				if (cnt == animProps.get(animObjIdx).get(0).length - 1) {

					animSetBuilder.with(anim);

					String str8 = "animationend together" + cnt;

				} else {

					String str8 = "animationstart together" + cnt;

					animSetBuilder.with(anim);

				}

			}

		}

		// Step 1 is reached only through the listener; with a single step, the sequence ends after
		// this start.
		if (1 < animProps.get(animObjIdx).size()) {

			animObjs[animObjIdx].addListener(getAnim(view, 1, animObjIdx));

		}

		// START SEQUENTIAL ANIMATION HERE

		if (flags[animObjIdx]) {

			if (animSet[animObjIdx] != null)
				animSet[animObjIdx].start();
			else
				animObjs[animObjIdx].start();

		}

	}

	/**
	 * Maps codes 0 to 3 to linear, a two-cycle CycleInterpolator, bounce and
	 * accelerate-decelerate; any other code returns without touching the animator.
	 */
	public void setInterpolator(ObjectAnimator animObji, int interpType) {

		BaseInterpolator baseInterpolator = null;

		switch (interpType) {

		case 0: // LINEAR

			baseInterpolator = new LinearInterpolator();

			break;

		case 1: // CYCLIC

			baseInterpolator = new CycleInterpolator(2);

			break;

		case 2: // BOUNCE

			baseInterpolator = new BounceInterpolator();

			break;

		case 3: // ACCEL_DACCEL

			baseInterpolator = new AccelerateDecelerateInterpolator();

			break;

		default:

			return;

		}

		animObji.setInterpolator(baseInterpolator);

	}

	/**
	 * Moves the view from (x, y) to (x1, y1) over duration ms after delay ms; the view is made
	 * visible first and keeps its end position through fill-after.
	 */
	public void trans(View v, float x, float x1, float y, float y1,
			int duration, int delay) {

		TranslateAnimation trans = new TranslateAnimation(x, x1, y, y1);
		trans.setDuration(duration);
		trans.setStartOffset(delay);
		trans.setFillAfter(true);
		v.setVisibility(View.VISIBLE);
		v.startAnimation(trans);

	}

}
