/*
 * Plays view animations: one-shot fades, slides and scales, and chained sequences of
 * ObjectAnimator steps read from nested AnimationProperty lists. In a sequence,
 * animProps.get(c).get(s) holds the properties that run together at step s of component c.
 * prepareSeqAnimation starts step 0, and the first animator of each step carries a listener from
 * getAnim that builds and starts the next step when it ends. Each component's state sits at the
 * same index of animObjs, animSet, flags and anims, and these four are sized together by
 * loadNoOfAnimComp.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l06.t03.sc08;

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

import app.gdx.helpers.ViewHelper;

import java.util.ArrayList;

public class ViewAnimation {
	/**
	 * The sequence methods read this list, so they need the constructor that takes it; the no-arg
	 * form only suits the one-shot methods.
	 */
	public ArrayList<ArrayList<AnimationProperty[]>> animProps = null;
	/**
	 * For each component, the extra animators of the step now running, kept so they can be
	 * cancelled; the initializer block makes two empty lists to match the default size of 2.
	 */
	public ArrayList<ArrayList<ObjectAnimator>> anims=new ArrayList<ArrayList<ObjectAnimator>>();
	{
		anims.add(new ArrayList<ObjectAnimator>());
		anims.add(new ArrayList<ObjectAnimator>());
	}
	public AnimatorSet[] animSet=new AnimatorSet[2];
	/**
	 * True while a component's sequence may keep going; a chained step is built but not started
	 * when its flag is false.
	 */
	public boolean[] flags=new boolean[2];
	public ObjectAnimator animObj1, scaleDownY, scaleDownY1, scaleDownY2, scaleDownY3;
	public ObjectAnimator[] animObjs=new ObjectAnimator[2];

	public ViewAnimation() {

	}

	public ViewAnimation(ArrayList<ArrayList<AnimationProperty[]>> animProps) {
		this.animProps = animProps;		
	}	

	/*
	 * loading no of ArrayLists<ArrayLists<ObjectAnimator>> which can be used simultaneously
	 */
	public void loadNoOfAnimComp(int n)
	{
		// Reallocates all four per-component structures together so their lengths stay equal;
		// component indexes must then be below n.
		animSet=new AnimatorSet[n];
		animObjs=new ObjectAnimator[n];
		flags=new boolean[n];
		anims=new ArrayList<ArrayList<ObjectAnimator>>();
		for(int i=0;i<n;i++)
		{
			anims.add(new ArrayList<ObjectAnimator>());
		}
	}
	/*
	 * start sequential animation for the index of ArrayList<ArrayList<ObjectAnimator>> 
	 */
	public void prepareSeqAnimation(final View view, final int idx)
	{
		// Set first so the step built below starts at the end of the method.
		flags[idx]=true;
		animObjs[idx] = ObjectAnimator.ofFloat(view,
				animProps.get(idx).get(0)[0].type,
				new float[] {animProps.get(idx).get(0)[0].from, animProps.get(idx).get(0)[0].to});
		setInterpolator(animObjs[idx], animProps.get(idx).get(0)[0].interpType);
		animObjs[idx].setDuration(animProps.get(idx).get(0)[0].duration);
		animObjs[idx].setStartDelay(animProps.get(idx).get(0)[0].delay);
		animSet[idx] = null;
		// With more than one property, the first animator anchors an AnimatorSet and each further
		// one is joined with with(), so all play at once; in a four-property step, one goes in
		// animObjs and three go into anims.
		if (animProps.get(idx).get(0).length > 1) {
			animSet[idx] = new AnimatorSet();
			AnimatorSet.Builder builder = animSet[idx].play(animObjs[idx]);

			for (int j = 1; j < animProps.get(idx).get(0).length; j++) {
				ObjectAnimator animObj = ObjectAnimator.ofFloat(view,
						animProps.get(idx).get(0)[j].type,
						new float[] {animProps.get(idx).get(0)[j].from, animProps.get(idx).get(0)[j].to});
				setInterpolator(animObj, animProps.get(idx).get(0)[j].interpType);
				animObj.setDuration(animProps.get(idx).get(0)[j].duration);
				animObj.setStartDelay(animProps.get(idx).get(0)[j].delay);
				anims.get(idx).add(animObj);

				// Both branches join the animator the same way, since with() returns the same
				// builder.
				if (j == animProps.get(idx).get(0).length - 1) {
					builder.with(animObj);                          
					String msg="animationend together"+j;

				} else {
					String msg="animationstart together"+j;
					builder = builder.with(animObj);

				}  
			}                   
		}

		// Only the first animator gets the chaining listener; arguments are the next step (1) and
		// then the component.
		if (1 < animProps.get(idx).size()) {
			animObjs[idx].addListener(getAnim(view, 1, idx));
		}

		if (flags[idx]) {
			if (animSet[idx] != null) {
				animSet[idx].start();
			} else {
				animObjs[idx].start();
			}
		}
	}

	/*
	 * cancel sequential animation which is running
	 */
	public void cancelSeqAnim(int idx)
	{
		// Cleared before cancelling because cancel() also fires onAnimationEnd, and with the flag
		// false the chained listener builds the next step but does not start it. animObjs[idx]
		// must be set, so prepareSeqAnimation has to run first.
		flags[idx]=false;
		ObjectAnimator current = animObjs[idx];
		current.cancel();
		current.end();
		animObjs[idx]=null;
		for(ObjectAnimator anim: anims.get(idx)){
			anim.cancel();
			anim.end();
		}
		anims.get(idx).clear();
	}
	
	/*
	 * to get animationListener for any sequential animation
	 */
	public Animator.AnimatorListener getAnim(final View view, final int idx, final int animObjIdx) {
		final String str="idx:"+idx+" "+animObjIdx;
		return new Animator.AnimatorListener() {

			@Override
			public void onAnimationStart(Animator arg0) {
				
			}

			@Override
			public void onAnimationRepeat(Animator arg0) {
				
			}

			@Override
			public void onAnimationEnd(Animator arg0) {
				// Replaces the component's first animator with the one for step idx.
				animObjs[animObjIdx] = ObjectAnimator.ofFloat(view,
						animProps.get(animObjIdx).get(idx)[0].type,
						new float[] {animProps.get(animObjIdx).get(idx)[0].from, animProps.get(animObjIdx).get(idx)[0].to});
				animObjs[animObjIdx].setInterpolator(new LinearInterpolator());

				setInterpolator(animObjs[animObjIdx], animProps.get(animObjIdx).get(idx)[0].interpType);
				animObjs[animObjIdx].setDuration(animProps.get(animObjIdx).get(idx)[0].duration);
				animObjs[animObjIdx].setStartDelay(animProps.get(animObjIdx).get(idx)[0].delay);

				animSet[animObjIdx] = null;
				// The previous step's extra animators are stopped and removed before new ones are
				// added, so anims holds only the current step.
				for(ObjectAnimator anim: anims.get(animObjIdx)){
					anim.cancel();
					anim.end();
				}
				anims.get(animObjIdx).clear();
				if (animProps.get(animObjIdx).get(idx).length > 1) {
					animSet[animObjIdx] = new AnimatorSet();
					AnimatorSet.Builder builder = animSet[animObjIdx].play(animObjs[animObjIdx]);

					for (int j = 1; j < animProps.get(animObjIdx).get(idx).length; j++) {
						ObjectAnimator animObj = ObjectAnimator.ofFloat(view,
								animProps.get(animObjIdx).get(idx)[j].type,
								new float[] {animProps.get(animObjIdx).get(idx)[j].from, animProps.get(animObjIdx).get(idx)[j].to});
						setInterpolator(animObj, animProps.get(animObjIdx).get(idx)[j].interpType);
						animObj.setDuration(animProps.get(animObjIdx).get(idx)[j].duration);
						animObj.setStartDelay(animProps.get(animObjIdx).get(idx)[j].delay);
						anims.get(animObjIdx).add(animObj);

						if (j == animProps.get(animObjIdx).get(idx).length - 1) {
							builder.with(animObj);
							String msg="animationend together"+j;
						} else {
							String msg="animationstart together"+j;
							builder = builder.with(animObj);
						}
					}                   
				}
				String msg=("animProps.size():"+animProps.get(animObjIdx).size()+" -- "+(idx+1));
				// Chains on while steps remain: with four steps, step 3 gets no listener because 3
				// + 1 is not below 4, and the sequence ends there.
				if ((idx + 1) < animProps.get(animObjIdx).size()) {
					animObjs[animObjIdx].addListener(getAnim(view, idx + 1, animObjIdx));
				}
				if (flags[animObjIdx]) {
					if (animSet[animObjIdx] != null) {
						animSet[animObjIdx].start();
					} else {
						animObjs[animObjIdx].start();
					}
				}
			}

			@Override
			public void onAnimationCancel(Animator arg0) {
				
			}
		};
	}

	/**************************************** set interpolator ******************************/
	public void setInterpolator(ObjectAnimator animObj, int interpType) {
		BaseInterpolator interpolator = null;

		// Codes 0 to 4 pick linear, two-cycle repeat, bounce, accelerate-then-decelerate and
		// decelerate.
		switch (interpType) {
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

		case 4:
			interpolator = new DecelerateInterpolator();
			break;

		default:
			// unknown type: keep the animator's current interpolator
			return;
		}
		animObj.setInterpolator(interpolator);
	}


	/**
	 * Combines a fade (alphaDelay is its start offset) with a translation whose delay is passed to
	 * ViewHelper; for example, fromX 960 dp and toX 0 slides a view in from the right.
	 */
	public void alphaTrans(View view, float fromAlpha, float toAlpha,
			float fromX, float toX, float fromY, float toY, int alphaTime,
			int alphaDelay, int transTime, int transDelay) {

		AlphaAnimation fadeIn = new AlphaAnimation(fromAlpha, toAlpha);
		fadeIn.setDuration(alphaTime);
		fadeIn.setStartOffset(alphaDelay);
		fadeIn.setFillAfter(true);

		TranslateAnimation translateAnimation = new TranslateAnimation(fromX, toX, fromY, toY);
		translateAnimation.setDuration(transTime);

		AnimationSet animationSet = ViewHelper.createAnimationSet(translateAnimation, transDelay, true, true);
		ViewHelper.addTwoAndFill(animationSet, fadeIn, translateAnimation, true);

		// Made visible first so hidden views can show their fade; because the fade fills after,
		// fading to 0 leaves the view visible but transparent.
		view.setVisibility(View.VISIBLE);
		view.startAnimation(animationSet);
	}

	/******* scaling object ******/
	public void scaleObject(View view,float fromScale, float toScale){
		// Both axes use the same range, but Y finishes in 100 ms and X in 500 ms, played together.
		ObjectAnimator scaleDownX = ObjectAnimator.ofFloat(view, "scaleX",fromScale,  toScale);
		ObjectAnimator scaleDownY = ObjectAnimator.ofFloat(view, "scaleY",fromScale,  toScale);
		scaleDownX.setDuration(500);
		scaleDownY.setDuration(100);
		AnimatorSet scaleDown = new AnimatorSet();
		scaleDown.play(scaleDownY).with(scaleDownX);
		scaleDown.start();
	}

	/*****************************************************************************************/
	/***************** scale animation when inflate ******************/
	public void scaleAnimationInflate(View view,float fromX, float toX, float fromY,float toY, float pivotX, float pivotY, int duration, int delay){
		// Pivots are fractions of the view's own size, so 0.5 and 0.5 scale about its centre.
		ScaleAnimation setInflate = new ScaleAnimation(fromX, toX, fromY,
				toY, Animation.RELATIVE_TO_SELF, pivotX,
				Animation.RELATIVE_TO_SELF,pivotY);

		setInflate.setDuration(duration);
		setInflate.setStartOffset(delay);
		setInflate.setFillAfter(true);
		view.startAnimation(setInflate);
	}

	/************ chained vertical scaling through scaleY1..scaleY6 ************/
	public void scaleAnimationRelease(final View view,float fromX, float toX, float scaleY1, float scaleY2,
			float scaleY3, float scaleY4, float scaleY5, float scaleY6, float pivotX,float pivotY, int duration, int delay){
		// Six Y values make five segments; with 1, 70, 50, 60, 50, 20 they go 1→70, 70→50, 50→60,
		// 60→50 and 50→20, each lasting duration.
		final ScaleAnimation setRelease1 = new ScaleAnimation(fromX, toX, scaleY1,scaleY2, Animation.RELATIVE_TO_SELF, pivotX,Animation.RELATIVE_TO_SELF, pivotY);
		final ScaleAnimation setRelease2 = new ScaleAnimation(fromX, toX, scaleY2,scaleY3, Animation.RELATIVE_TO_SELF, pivotX,Animation.RELATIVE_TO_SELF, pivotY);
		final ScaleAnimation setRelease3 = new ScaleAnimation(fromX, toX, scaleY3,scaleY4, Animation.RELATIVE_TO_SELF, pivotX,Animation.RELATIVE_TO_SELF, pivotY);
		final ScaleAnimation setRelease4 = new ScaleAnimation(fromX, toX, scaleY4,scaleY5, Animation.RELATIVE_TO_SELF, pivotX,Animation.RELATIVE_TO_SELF, pivotY);
		final ScaleAnimation setRelease5 = new ScaleAnimation(fromX, toX, scaleY5,scaleY6, Animation.RELATIVE_TO_SELF, pivotX,Animation.RELATIVE_TO_SELF, pivotY);

		setRelease2.setDuration(duration);
		setRelease2.setFillAfter(true);
		setRelease3.setDuration(duration);
		setRelease3.setFillAfter(true);
		setRelease4.setDuration(duration);
		setRelease4.setFillAfter(true);
		setRelease5.setDuration(duration);
		setRelease5.setFillAfter(true);
		// Only the first segment has a start offset; each later one starts as soon as the one
		// before ends.
		setRelease1.setDuration(duration);
		setRelease1.setStartOffset(delay);
		setRelease1.setFillAfter(true);
		view.startAnimation(setRelease1);

		// Each end listener starts the next segment, and setRelease5 has none, so the chain stops
		// after five segments.
		setRelease1.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationEnd(Animation animation) {
				view.startAnimation(setRelease2);
			}
			@Override
			public void onAnimationRepeat(Animation animation) {}
			@Override
			public void onAnimationStart(Animation animation) {}
		});

		setRelease2.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationEnd(Animation animation) {		        
				view.startAnimation(setRelease3);
			}
			@Override
			public void onAnimationRepeat(Animation animation) {}
			@Override
			public void onAnimationStart(Animation animation) {}
		});

		setRelease3.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationEnd(Animation animation) {
				view.startAnimation(setRelease4);
			}
			@Override
			public void onAnimationRepeat(Animation animation) {}
			@Override
			public void onAnimationStart(Animation animation) {}
		});

		setRelease4.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationEnd(Animation animation) {
				view.startAnimation(setRelease5);
			}
			@Override
			public void onAnimationRepeat(Animation animation) {}
			@Override
			public void onAnimationStart(Animation animation) {}
		});
	}

}
