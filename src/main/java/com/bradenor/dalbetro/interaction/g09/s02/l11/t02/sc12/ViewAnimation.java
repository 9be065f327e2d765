package com.bradenor.dalbetro.interaction.g09.s02.l11.t02.sc12;

import android.animation.ObjectAnimator;
import android.view.View;

import c.k.a.a_2;
import c.k.a.d_2;
import c.k.a.j_2;

import java.util.ArrayList;

/**
 * Runs looping chains of animation steps for each component index. animProps.get(id) lists the
 * steps; in each step array, entry 0 drives animObjs[id] and any further entries join a set with
 * it.
 */
public class ViewAnimation {
	public ArrayList<ArrayList<AnimationProperty[]>> animProps = null;

	public ViewAnimation() {

	}

	/**
	 * The field defaults hold only two components. Call this before using ids of 2 or more. It
	 * replaces the arrays and lists, so earlier per-id state is dropped.
	 */
	public void loadNoOfAnimComp(int num) {
		animSet = new d_2[num];
		animObjs = new j_2[num];
		flags = new boolean[num];

		anims = new ArrayList<ArrayList<j_2>>();
		for (int i = 0; i < num; i++)
			anims.add(new ArrayList<j_2>());
	}

	public ViewAnimation(ArrayList<ArrayList<AnimationProperty[]>> animProps) {
		this.animProps = animProps;

	}

	public ArrayList<ArrayList<j_2>> anims = new ArrayList<ArrayList<j_2>>();

	public d_2[] animSet = new d_2[2];
	public boolean[] flags = new boolean[2];
	public j_2[] animObjs = new j_2[2];

	/**
	 * Ids 0 to 3 choose an interpolator. Any other id returns early and leaves the animator's
	 * interpolator as it was.
	 */
	public void setInterpolator(j_2 objAnim, int id) {
		android.view.animation.Interpolator interp = null;
		switch (id) {
		case 0:
			interp = new android.view.animation.LinearInterpolator();
			break;

		case 1:
			// The argument 2 makes the value run two full cycles within one duration.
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
		objAnim.a(interp);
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
	 * Starts step 0 of component animObjId. Step 0 must have at least one entry. The flag is set
	 * first because cancelSeqAnim clears it to stop the chain.
	 */
	public void prepareSeqAnimation(final View view, final int animObjId) {

		flags[animObjId] = true;

		animObjs[animObjId] = j_2.a(view,
				animProps.get(animObjId).get(0)[0].type,
				new float[] { animProps.get(animObjId).get(0)[0].from,
						animProps.get(animObjId).get(0)[0].to });
		setInterpolator(animObjs[animObjId],
				animProps.get(animObjId).get(0)[0].interpType);
		animObjs[animObjId].b_8(animProps.get(animObjId).get(0)[0].duration);
		animObjs[animObjId].t = animProps.get(animObjId).get(0)[0].delay;

		// With several entries, the step plays as a set built on the first animator, and the set
		// is started instead. The extra animators are kept in anims so a later step or a cancel
		// can stop them.
		if (animProps.get(animObjId).get(0).length > 1) {
			animSet[animObjId] = new d_2();
			d_2.b_2 bui = animSet[animObjId].a(animObjs[animObjId]);
			for (int i = 1; i < animProps.get(animObjId).get(0).length; i++) {
				j_2 temp = j_2
						.a(view, animProps.get(animObjId).get(0)[i].type,
								new float[] {
										animProps.get(animObjId).get(0)[i].from,
										animProps.get(animObjId).get(0)[i].to });
				setInterpolator(temp,
						animProps.get(animObjId).get(0)[i].interpType);
				temp.b_8(animProps.get(animObjId).get(0)[i].duration);
				temp.t = animProps.get(animObjId).get(0)[i].delay;
				anims.get(animObjId).add(temp);
				if (i == animProps.get(animObjId).get(0).length - 1)
				{
					bui.a(temp);
					String tag = "animationend together" + i;
				}
				else
				{
					String tag = "animationstart together" + i;
					bui.a(temp);
				}

			}
		}

		// The end listener goes only on the first animator of the step. With a single step,
		// nothing follows and the step plays once.
		if (1 < animProps.get(animObjId).size()) {
			animObjs[animObjId].a(getAnim(view, 1, animObjId));
		}

		if (flags[animObjId]) {
			if (animSet[animObjId] != null) {
				animSet[animObjId].a();
			} else {
				animObjs[animObjId].a();
			}
		}

	}

	/**
	 * On end, this builds step idx and points the next listener at idx + 1, wrapping to 0. With 3
	 * steps the order is 0, 1, 2, 0, 1, 2 and so on, until the flag is cleared.
	 */
	public a_2.a_3 getAnim(
			final View view, final int idx, final int animObjId) {

		String tag = "idx:" + idx + " " + animObjId;

		return new a_2.a_3() {

			@Override
			public void onAnimationStart(a_2 paramAnimator) {

			}

			@Override
			public void onAnimationRepeat(a_2 paramAnimator) {

			}

			@Override
			public void onAnimationEnd(a_2 paramAnimator) {

				animObjs[animObjId] = j_2.a(view,
						animProps.get(animObjId).get(idx)[0].type,
						new float[] { animProps.get(animObjId).get(idx)[0].from,
								animProps.get(animObjId).get(idx)[0].to });

				animObjs[animObjId].a(new android.view.animation.LinearInterpolator());
				setInterpolator(animObjs[animObjId],
						animProps.get(animObjId).get(idx)[0].interpType);
				animObjs[animObjId].b_8(animProps.get(animObjId).get(idx)[0].duration);
				animObjs[animObjId].t = animProps.get(animObjId).get(idx)[0].delay;

				// The previous step's set and extra animators are dropped before the next step is
				// built, so the two never overlap.
				animSet[animObjId] = null;
				for (j_2 obj : anims.get(animObjId)) {
					obj.cancel();
					obj.b();
				}
				anims.get(animObjId).clear();
				if (animProps.get(animObjId).get(idx).length > 1) {
					animSet[animObjId] = new d_2();
					d_2.b_2 bui = animSet[animObjId].a(animObjs[animObjId]);
					for (int i = 1; i < animProps.get(animObjId).get(idx).length; i++) {
						j_2 temp = j_2.a(
								view,
								animProps.get(animObjId).get(idx)[i].type,
								new float[] {
										animProps.get(animObjId).get(idx)[i].from,
										animProps.get(animObjId).get(idx)[i].to });
						setInterpolator(temp,
								animProps.get(animObjId).get(idx)[i].interpType);
						temp.b_8(animProps.get(animObjId).get(idx)[i].duration);
						temp.t = animProps.get(animObjId).get(idx)[i].delay;
						anims.get(animObjId).add(temp);
						if (i == animProps.get(animObjId).get(idx).length - 1)
						{
							bui.a(temp);
							String stepTag = "animationend together" + i;
						}
						else
						{
							String stepTag = "animationstart together" + i;
							bui.a(temp);
						}
						
						
					}
				}
				String sizeTag = "animProps.size():"
						+ animProps.get(animObjId).size() + " -- " + (idx + 1);

				// in order to make it in a cyclic order
				if ((idx + 1) < animProps.get(animObjId).size()) {
					animObjs[animObjId].a(getAnim(view, idx + 1, animObjId));
				} else
					animObjs[animObjId].a(getAnim(view, 0, animObjId));

				// After cancelSeqAnim clears the flag, this step is still built but never started,
				// and the loop ends.
				if (flags[animObjId]) {
					if (animSet[animObjId] != null) {
						animSet[animObjId].a();
					} else {
						
						animObjs[animObjId].a();
					}
				}
			}

			@Override
			public void onAnimationCancel(a_2 paramAnimator) {

			}
		};

	}

	/**
	 * Clears the flag before cancelling, so any end callback that fires does not start another
	 * step.
	 */
	public void cancelSeqAnim(int animObjId) {
		flags[animObjId] = false;
		if (animObjs[animObjId] != null) {
			animObjs[animObjId].cancel();
			animObjs[animObjId].b();
			animObjs[animObjId] = null;
		}

		// anims is empty until loadNoOfAnimComp runs; this check avoids indexing into an empty
		// list.
		if (anims.size() > 0) {
			for (j_2 obj : anims.get(animObjId)) {
				if (obj != null) {
					obj.cancel();
					obj.b();
				}
			}
		}

		if (anims.size() > 0)
			anims.get(animObjId).clear();
	}

}
