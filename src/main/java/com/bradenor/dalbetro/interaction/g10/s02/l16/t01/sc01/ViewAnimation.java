/*
 * Runs looping, step-by-step property animations on views, with one independent sequence per
 * component index. For each index, animProps holds a list of steps, and each step is an array of
 * AnimationProperty entries played together. prepareSeqAnimation builds and starts step 0. The
 * listener from getAnim sits on each step's first animator; when that animator ends, it builds the
 * next step and wraps back to step 0 after the last. flags, animObjs, animSet and anims are
 * per-index state shared by these calls, and cancelSeqAnim halts a sequence by clearing its flag.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l16.t01.sc01;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.BounceInterpolator;
import android.view.animation.CycleInterpolator;
import android.view.animation.LinearInterpolator;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

import java.util.ArrayList;

public class ViewAnimation {
	/**
	 * Indexed as animProps.get(component).get(step)[parallel]; entry 0 of each step is the
	 * animator whose end drives the chain.
	 */
	public ArrayList<ArrayList<AnimationProperty[]>> animProps = null;
	
	/**
	 * The default arrays cover two components; loadNoOfAnimComp replaces them, along with anims,
	 * for any other count.
	 */
	public AnimatorSet[] animSet = new AnimatorSet[2];
	/**
	 * True while a component's sequence may keep starting steps; it is checked right before each
	 * start.
	 */
	public boolean[] flags = new boolean[2];
	/**
	 * Holds the current step's first animator per component, the one that carries the chaining
	 * listener.
	 */
	public ObjectAnimator[] animObjs = new ObjectAnimator[2];
	
	public ViewAnimation() {
	}
	
	/**
	 * Holds the current step's extra parallel animators per component. It starts with no inner
	 * lists, so loadNoOfAnimComp must run before any index is used here.
	 */
	public ArrayList<ArrayList<ObjectAnimator>> anims = new ArrayList<ArrayList<ObjectAnimator>>();
	
	public ViewAnimation(ArrayList<ArrayList<AnimationProperty[]>> animProps) {
		this.animProps = animProps;
	}
	
	/**
	 * Requires animObjIdx to be within the sized state and at least one step in animProps for it.
	 * With a single step, no listener is attached and that step plays once.
	 */
	public void prepareSeqAnimation(final View v, final int animObjIdx) {

		flags[animObjIdx] = true;
		animObjs[animObjIdx] = ObjectAnimator.ofFloat(v, animProps.get(animObjIdx).get(0)[0].type, new float[]{animProps.get(animObjIdx).get(0)[0].from, animProps.get(animObjIdx).get(0)[0].to});
		setInterpolator(animObjs[animObjIdx], animProps.get(animObjIdx).get(0)[0].interpType);
		animObjs[animObjIdx].setDuration(animProps.get(animObjIdx).get(0)[0].duration);
		animObjs[animObjIdx].setStartDelay(animProps.get(animObjIdx).get(0)[0].delay);
		// Null marks a single-animator step, and the start below picks the set or the lone
		// animator from this.
		animSet[animObjIdx] = null;

		//Parallel Animations
		if(animProps.get(animObjIdx).get(0).length>1){
			animSet[animObjIdx] = new AnimatorSet();
			// Every other entry is joined with the first so all start together, each still
			// applying its own delay and duration.
			AnimatorSet.Builder builder = animSet[animObjIdx].play(animObjs[animObjIdx]);
			for(int i=1; i<animProps.get(animObjIdx).get(0).length; i++){
				ObjectAnimator anim = ObjectAnimator.ofFloat(v, animProps.get(animObjIdx).get(0)[i].type, new float[]{animProps.get(animObjIdx).get(0)[i].from, animProps.get(animObjIdx).get(0)[i].to});
				setInterpolator(anim, animProps.get(animObjIdx).get(0)[i].interpType);
				anim.setDuration(animProps.get(animObjIdx).get(0)[i].duration);
				anim.setStartDelay(animProps.get(animObjIdx).get(0)[i].delay);

				anims.get(animObjIdx).add(anim);
				if(i == animProps.get(animObjIdx).get(0).length-1){
					builder.with(anim);
					String label = "animationend together" + i;
				}
				else{
					String label = "animationstart together" + i;
					builder.with(anim);
				}
			}
		}
		
		// The listener sits on the first animator only, so the next step begins when it ends, even
		// if parallel entries run longer.
		if(1 <  animProps.get(animObjIdx).size())
			animObjs[animObjIdx].addListener(getAnim(v, 1 , animObjIdx));
		
		
		if(flags[animObjIdx]){
			if(animSet[animObjIdx] != null)
				animSet[animObjIdx].start();
			else
				animObjs[animObjIdx].start();
		}

	}
	
	public void cancelSeqAnim(int animObjIdx) {
		// The flag is cleared before cancel, so the end callback that cancel and end fire builds
		// the next step but does not start it.
		flags[animObjIdx] = false;
		ObjectAnimator current = animObjs[animObjIdx];
		current.cancel();
		current.end();
		animObjs[animObjIdx] = null;

		// Stops any parallel animators of the current step and empties the list for the next run.
		if (anims.get(animObjIdx).size() > 0) {
			for (ObjectAnimator anim : anims.get(animObjIdx)) {
				anim.cancel();
				anim.end();
			}
			anims.get(animObjIdx).clear();
		}
	}

	// Listener that builds and starts step idx of the sequence once the current step ends,
	// then chains the following step (or restarts from step 0 after the last one).
	public Animator.AnimatorListener getAnim(final View v, final int idx , final int animObjIdx) {
		final String s = "idx:" + idx + " " + animObjIdx;
		return new Animator.AnimatorListener() {

					@Override
					public void onAnimationStart(Animator animation) {
					}

					@Override
					public void onAnimationRepeat(Animator animation) {
					}

					@Override
					public void onAnimationEnd(Animator animation) {						

						// Replaces the animator that just ended with one built from entry 0 of
						// step idx.
						animObjs[animObjIdx] = ObjectAnimator.ofFloat(v,animProps.get(animObjIdx).get(idx)[0].type, new float[]{animProps.get(animObjIdx).get(idx)[0].from,animProps.get(animObjIdx).get(idx)[0].to});
						// Linear stays as the fallback, because setInterpolator changes nothing
						// when interpType is outside 0 to 3.
						animObjs[animObjIdx].setInterpolator(new LinearInterpolator());
						setInterpolator(animObjs[animObjIdx],animProps.get(animObjIdx).get(idx)[0].interpType);
						animObjs[animObjIdx].setDuration(animProps.get(animObjIdx).get(idx)[0].duration);
						animObjs[animObjIdx].setStartDelay(animProps.get(animObjIdx).get(idx)[0].delay);
						animSet[animObjIdx] = null;
						
						// Stops the previous step's parallel animators before this step adds its
						// own.
						if(anims.get(animObjIdx).size()>0){
							for(ObjectAnimator anim: anims.get(animObjIdx)){
								anim.cancel();
								anim.end();
							}
							anims.get(animObjIdx).clear();
						}
						//Parallel Animations
						if(animProps.get(animObjIdx).get(idx).length>1){
							animSet[animObjIdx] = new AnimatorSet();
							AnimatorSet.Builder builder = animSet[animObjIdx].play(animObjs[animObjIdx]);
							
							for(int i=1; i<animProps.get(animObjIdx).get(idx).length; i++){

								ObjectAnimator anim = ObjectAnimator.ofFloat(v, animProps.get(animObjIdx).get(idx)[i].type, new float[]{animProps.get(animObjIdx).get(idx)[i].from, animProps.get(animObjIdx).get(idx)[i].to});
								setInterpolator(anim, animProps.get(animObjIdx).get(idx)[i].interpType);
								anim.setDuration(animProps.get(animObjIdx).get(idx)[i].duration);
								anim.setStartDelay(animProps.get(animObjIdx).get(idx)[i].delay);

								anims.get(animObjIdx).add(anim);
								if(i == animProps.get(animObjIdx).get(idx).length-1){
									builder.with(anim);
									String label = "animationend together" + i;
								}
								else{
									String label = "animationstart together" + i;
									builder.with(anim);
								}
							}
						}
						
						String sizeInfo = "animProps.size():" + animProps.get(animObjIdx).size() + " -- " + (idx+1);
						
						// Example: with three steps, prepare attaches idx 1, which attaches 2;
						// step 2 attaches 0, since 3 is not below 3. The sequence therefore loops
						// until the flag is cleared.
						if( idx+1 < animProps.get(animObjIdx).size() )
							animObjs[animObjIdx].addListener(getAnim(v, idx+1, animObjIdx));
						else
							animObjs[animObjIdx].addListener(getAnim(v, 0, animObjIdx));
						if(flags[animObjIdx]){

							if(animSet[animObjIdx] != null)
								animSet[animObjIdx].start();
							else
								animObjs[animObjIdx].start();
						}
						
					}

					@Override
					public void onAnimationCancel(Animator animation) {
					}
				};
	}
	/**
	 * Sizes all per-index state for noOfAnimComp components, dropping references to any earlier
	 * animators; call it before prepareSeqAnimation.
	 */
	public void loadNoOfAnimComp(int noOfAnimComp){
		animSet = new AnimatorSet[noOfAnimComp];
		animObjs = new ObjectAnimator[noOfAnimComp];
		flags = new boolean[noOfAnimComp];
		
		anims = new ArrayList<ArrayList<ObjectAnimator>>();
		for(int i = 0 ;i < noOfAnimComp; i++)
			anims.add(new ArrayList<ObjectAnimator>());
	}
	
	/**
	 * Maps 0 to linear, 1 to a sine cycle repeated twice, 2 to bounce and 3 to
	 * accelerate-decelerate; other values leave the interpolator unchanged.
	 */
	public void setInterpolator(ObjectAnimator obj, int interpType) {
		switch (interpType) {
		case 0:
			obj.setInterpolator(new LinearInterpolator());
			break;

		case 1:
			obj.setInterpolator(new CycleInterpolator(2));
			break;

		case 2:
			obj.setInterpolator(new BounceInterpolator());
			break;

		case 3:
			obj.setInterpolator(new AccelerateDecelerateInterpolator());
			break;

		}
	}

}
