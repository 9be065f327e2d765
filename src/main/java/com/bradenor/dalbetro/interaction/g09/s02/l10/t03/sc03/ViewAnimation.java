/*
 * Drives Android view animations in two styles: one-off helpers that build and start tweens from
 * their arguments, and a table-driven sequencer. For sequences, animProps holds a list of steps
 * for each sequence index, and each step is an array of AnimationProperty values played together.
 * prepareSeqAnimation starts step 0, and each step's lead animator gets a listener from getAnim
 * that builds and starts the next step when the lead ends. The per-sequence arrays animObjs,
 * animSet, anims and flags are state shared by these methods and cancelSeqAnim. loadNoOfAnimComp
 * has to size them before sequences are prepared.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l10.t03.sc03;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.BaseInterpolator;
import android.view.animation.BounceInterpolator;
import android.view.animation.CycleInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;

import java.util.ArrayList;

public class ViewAnimation {

	/**
	 * animset belongs to waterAnimation, and scaleDown and animset2 belong to floatAnimation.
	 * animSet holds, per sequence index, the set of the step now playing, or null when that step
	 * has a single property.
	 */
	public AnimatorSet animset, scaleDown, animset2, animSet[] = new AnimatorSet[2];
	/**
	 * Most of these are written by floatAnimation and kept as fields because its listeners read
	 * them when earlier stages end. animObjs holds each sequence's current lead animator.
	 */
	public ObjectAnimator animObj1, object, scaleDownY, scaleDownY1, scaleDownY2, scaleDownY3,
			rotate, transX, transX2, transY, rotate2, translateBack,
			translateOriginal, translateFinal, translateFinal1, translateFinal2,
			animObjs[] = new ObjectAnimator[2];
	/**
	 * Indexed as animProps.get(sequence).get(step)[property]; element 0 of each step is the lead,
	 * and its end advances the sequence.
	 */
	public ArrayList<ArrayList<AnimationProperty[]>> animProps = null;
	/**
	 * Holds the non-lead animators of each sequence's current step, so they can be stopped when
	 * the next step is built or the sequence is cancelled. It starts empty, so loadNoOfAnimComp
	 * has to fill it before multi-property steps run.
	 */
	public ArrayList<ArrayList<ObjectAnimator>> anims = new ArrayList<ArrayList<ObjectAnimator>>();
	/**
	 * True while a sequence may keep starting steps; cancelSeqAnim clears it.
	 */
	public boolean flags[] = new boolean[2];

	public ViewAnimation(ArrayList<ArrayList<AnimationProperty[]>> animProps){
		this.animProps = animProps;
	}

	/**
	 * Leaves animProps null, so only the methods that take their values as parameters apply.
	 */
	public ViewAnimation(){

	}

	public void alphaTrans(View mAttachedView, float alphaFrom, float alphaTo, float transFromX, float transToX,
			float transFromY, float transToY, int duration, int delay) {

		// Alpha and translation share duration and delay. The set is started after the view is
		// made visible so the fade shows from its first frame.
		AlphaAnimation alpha = ViewHelper.createViewAlphaAnimation(mAttachedView, 1.0f, alphaFrom, alphaTo);
		alpha.setDuration(duration);
		alpha.setStartOffset(delay);
		alpha.setFillAfter(true);
		TranslateAnimation trans = new TranslateAnimation(transFromX, transToX, transFromY, transToY);
		trans.setDuration (duration);
		AnimationSet as = ViewHelper.createAnimationSet(trans, delay, true,
				true);
		ViewHelper.addTwoAndFill(as, alpha, trans, true);
		mAttachedView.setVisibility(View.VISIBLE);
		mAttachedView.startAnimation(as);
	}

	public void alpha(View view, float fromAlpha, float toAlpha, int duration, int delay) {
		AlphaAnimation alpha = new AlphaAnimation(fromAlpha,
				toAlpha);
		alpha.setDuration(duration);
		alpha.setStartOffset(delay);
		ViewHelper.setAnimationFillAndStart(alpha,true, view, 0, alpha);
	}

	/**
	 * Despite the shared name, this overload applies only the translation. Fill-after keeps the
	 * view drawn at the end offset once it finishes.
	 */
	public void alphaTrans(View mAttachedView, float transFromX,
			float transToX, float transFromY, float transToY,  int duration, int delay) {
		TranslateAnimation trans = new TranslateAnimation(transFromX, transToX, transFromY, transToY);
		trans.setDuration (duration);
		trans.setStartOffset(delay);
		trans.setFillAfter(true);
		mAttachedView.startAnimation(trans);
	}

	public void transObject(View view,float fromValueX,float toValueX,float fromValueY,float toValueY ){

		// The first animator moves translationX and the second moves translationY, each over 1 ms,
		// so the view jumps to the target offset almost at once.
		ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(view,"translationX",fromValueX,toValueX);
		ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(view,"translationY",fromValueY,toValueY);
		scaleXAnim.setDuration(1);
		scaleYAnim.setDuration(1);

		AnimatorSet animSet= new AnimatorSet();
		animSet.play(scaleYAnim).with(scaleXAnim);
		animSet.start();
	}

	public void floatAnimation(final View view,final float rotationFromValue,final float rotationToValue , float roationToValue2,float transtionYFrom,float transitionYTo ,float transitionToValue, float transtionYFrom1,float transtionTo2,int runDelay) {

		// A pivot at x 0 and y 100 px makes the rotation swing around the view's left edge.
		view.setPivotX(0);
		view.setPivotY(100f);

		rotate = ObjectAnimator.ofFloat(view,"rotation",0,-80);
		rotate.setDuration(800);

		// This rotation starts at once with the default duration. Its end handler swaps in transX,
		// which is assigned further down; this works because the end callback runs in a later
		// frame, after this method has returned.
		object = ObjectAnimator.ofFloat(view, "rotation", 0, -80);
		object.start();

		object.addListener(new Animator.AnimatorListener() {
			@Override
			public void onAnimationStart(Animator animation) {
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				object = transX;
				object.start();
			}

			@Override
			public void onAnimationCancel(Animator animation) {
			}

			@Override
			public void onAnimationRepeat(Animator animation) {
			}
		});

		// This stage follows transX: rotate (800 ms), transY and transX2 (500 ms each) run
		// together, so the stage lasts 800 ms.
		scaleDown = new AnimatorSet();
		transX = ObjectAnimator.ofFloat(view, "translationX", 0, rotationToValue);
		transX.setStartDelay(100);
		transX.setDuration(500);

		transY = ObjectAnimator.ofFloat(view, "translationY", 0, transitionYTo);
		transY.setDuration(500);

		transX2 = ObjectAnimator.ofFloat(view, "translationX", rotationToValue, roationToValue2);
		transX2.setDuration(500);
		scaleDown.play(rotate).with(transY).with(transX2);


		rotate2 = ObjectAnimator.ofFloat(view, "rotation", -80, -90);
		rotate2.setDuration(100);

		translateBack = ObjectAnimator.ofFloat(view, "translationY", transitionYTo, transitionToValue);
		translateBack.setDuration(300);

		translateOriginal = ObjectAnimator.ofFloat(view, "translationY", transitionToValue, transtionYFrom1);
		translateOriginal.setDuration(500);
		translateOriginal.setStartDelay(300);

		translateFinal = ObjectAnimator.ofFloat(view, "translationY", transtionYFrom1, transtionTo2);
		translateFinal.setDuration(400);
		translateFinal.setStartDelay(800);

		translateFinal1 = ObjectAnimator.ofFloat(view, "translationY", transtionTo2, transtionYFrom1);
		translateFinal1.setDuration(700);
		translateFinal1.setStartDelay(1200);

		translateFinal2 = ObjectAnimator.ofFloat(view, "translationY", transtionYFrom1, transtionTo2);
		translateFinal2.setDuration(700);
		translateFinal2.setStartDelay(1900);

		// Start delays chain the translationY moves inside one set: translateBack runs 0–300 ms,
		// translateOriginal 300–800, translateFinal 800–1200, translateFinal1 1200–1900 and
		// translateFinal2 1900–2600, while rotate2 finishes the tilt to -90 in the first 100 ms.
		animset2 = new AnimatorSet();
		animset2.play(translateBack).with(rotate2).with(translateOriginal).with(translateFinal).with(translateFinal1).with(translateFinal2);

		// The listeners link the stages in order: object, then transX, then scaleDown, then
		// animset2.
		transX.addListener(new Animator.AnimatorListener() {
			@Override
			public void onAnimationStart(Animator animation) {
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				scaleDown.start();
			}

			@Override
			public void onAnimationCancel(Animator animation) {
			}

			@Override
			public void onAnimationRepeat(Animator animation) {
			}
		});

		scaleDown.addListener(new Animator.AnimatorListener() {
			@Override
			public void onAnimationStart(Animator animation) {
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				animset2.start();
			}

			@Override
			public void onAnimationCancel(Animator animation) {
			}

			@Override
			public void onAnimationRepeat(Animator animation) {
			}
		});
	}

	/**
	 * Four 500 ms scaleY steps with delays of 0, 500, 1000 and 1500 ms run back to back in one
	 * set. They take scaleY from fromValue through toValue, toValue1 and toValue2 to toValue3 over
	 * 2000 ms, after runDelay.
	 */
	public void waterAnimation(View view,float fromValue,float toValue,float toValue1,float toValue2,float toValue3,int runDelay){


		ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(view,"scaleY",fromValue,toValue);
		scaleYAnim.setDuration(500);

		ObjectAnimator scaleYAnim2 = ObjectAnimator.ofFloat(view,"scaleY",toValue,toValue1);
		scaleYAnim2.setDuration(500);
		scaleYAnim2.setStartDelay(500);


		ObjectAnimator scaleYAnim3 = ObjectAnimator.ofFloat(view,"scaleY",toValue1,toValue2);
		scaleYAnim3.setDuration(500);
		scaleYAnim3.setStartDelay(1000);


		ObjectAnimator scaleYAnim4 = ObjectAnimator.ofFloat(view,"scaleY",toValue2,toValue3);
		scaleYAnim4.setDuration(500);
		scaleYAnim4.setStartDelay(1500);


		animset= new AnimatorSet();
		animset.play(scaleYAnim).with(scaleYAnim2).with(scaleYAnim3).with(scaleYAnim4);
		animset.setStartDelay(runDelay);
		animset.start();
	}

	public void scaleObject(final RelativeLayout parentLayout, final View view, float inScale, float fnlValue, int duration){

		Rect rect = new Rect();
		rect.contains(200,100,800,400);
		Bitmap bmp = ResourceUtil.getPngBitmap("T3_1_1b");
		BitmapDrawable bmpDrawable = new BitmapDrawable(bmp);

		// Both axes scale from inScale to fnlValue over the same duration, so the view keeps its
		// aspect ratio. The parent is invalidated at start and end so it redraws around the
		// changed bounds.
		ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(view,"scaleX",inScale,fnlValue);
		ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(view,"scaleY",inScale,fnlValue);
		scaleXAnim.setDuration(duration);
		scaleYAnim.setDuration(duration);

		AnimatorSet animSet= new AnimatorSet();
		animSet.play(scaleXAnim).with(scaleYAnim);
		animSet.addListener(new Animator.AnimatorListener() {
			@Override
			public void onAnimationStart(Animator animation) {
				parentLayout.invalidate();
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				parentLayout.invalidate();
			}

			@Override
			public void onAnimationCancel(Animator animation) {

			}

			@Override
			public void onAnimationRepeat(Animator animation) {
				parentLayout.invalidate();
				ResourceUtil.setBackgroundCompat(view,bmpDrawable);
			}
		});
		animSet.start();
	}

	/**
	 * Replaces the per-sequence arrays and lists with noOfComp slots, dropping references to any
	 * running sequence. Call it before prepareSeqAnimation so every index used has a slot and an
	 * empty extras list.
	 */
	public void loadNoOfAnimComp(final int noOfComp) {
		animSet = new AnimatorSet[noOfComp];
		animObjs = new ObjectAnimator[noOfComp];
		flags = new boolean[noOfComp];
		anims = new ArrayList<ArrayList<ObjectAnimator>>();
		for (int i = 0; i < noOfComp; i ++)
			anims.add(new ArrayList<ObjectAnimator>());
	}

	// 0 linear, 1 cycle, 2 bounce, 3 accelerate-decelerate, 4 decelerate; other values leave the animator unchanged
	public void setInterpolator(ObjectAnimator animObj, int type)
	{
		BaseInterpolator interpolator = null;
		switch (type)
		{
			case 0:
				interpolator = new LinearInterpolator();
				break;
			case 1:
				// CycleInterpolator(2) runs two sine cycles, so the property swings out and back
				// and ends at its from value.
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
				return;
		}
		animObj.setInterpolator(interpolator);
	}

	/**
	 * Builds the listener that, when the previous step's lead ends, sets up step idx of sequence
	 * animObjIdx. Example with three steps: prepareSeqAnimation plays step 0 with getAnim(1)
	 * attached; its end builds step 1 with getAnim(2); step 2 gets no listener, so the sequence
	 * stops after it.
	 */
	public Animator.AnimatorListener getAnim(final View view, final int idx, final int animObjIdx) {
		String a = "idx:"+idx + " " + animObjIdx;
		Animator.AnimatorListener listener = new Animator.AnimatorListener() {

			@Override
			public void onAnimationStart(Animator animation) {
			}

			@Override
			public void onAnimationRepeat(Animator animation) {
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				animObjs[animObjIdx] = ObjectAnimator.ofFloat(view, animProps.get(animObjIdx).get(idx)[0].type,
						animProps.get(animObjIdx).get(idx)[0].from,
						animProps.get(animObjIdx).get(idx)[0].to);
				// Linear is the fallback, kept when interpType falls outside 0 to 4 and
				// setInterpolator returns early.
				animObjs[animObjIdx].setInterpolator(new LinearInterpolator());
				setInterpolator(animObjs[animObjIdx], animProps.get(animObjIdx).get(idx)[0].interpType);
				animObjs[animObjIdx].setDuration(animProps.get(animObjIdx).get(idx)[0].duration);
				animObjs[animObjIdx].setStartDelay(animProps.get(animObjIdx).get(idx)[0].delay);
				animSet[animObjIdx] = null;
				// The previous step's extras are stopped and forgotten before this step's extras
				// replace them, since only the lead's end advances the sequence.
				for(ObjectAnimator anim : anims.get(animObjIdx)) {
					anim.cancel();
					anim.end();
				}
				anims.get(animObjIdx).clear();

				// With more than one property, all of them start together in an AnimatorSet; with
				// one, the lead plays alone and animSet stays null.
				if (animProps.get(animObjIdx).get(idx).length > 1) {
					animSet[animObjIdx] = new AnimatorSet();
					AnimatorSet.Builder builder = animSet[animObjIdx].play(animObjs[animObjIdx]);
					for (int i = 1; i < animProps.get(animObjIdx).get(idx).length; i ++) {
						ObjectAnimator anim =ObjectAnimator.ofFloat(view, animProps.get(animObjIdx).get(idx)[i].type,
								animProps.get(animObjIdx).get(idx)[i].from,
								animProps.get(animObjIdx).get(idx)[i].to);
						setInterpolator(anim, animProps.get(animObjIdx).get(idx)[i].interpType);
						anim.setDuration(animProps.get(animObjIdx).get(idx)[i].duration);
						anim.setStartDelay(animProps.get(animObjIdx).get(idx)[i].delay);
						anims.get(animObjIdx).add(anim);
						if (i == animProps.get(animObjIdx).get(idx).length - 1) {
							String b = "animationend together" + i;
							builder = builder.with(anim);
						} else {
							String b = "animationstart together" + i;
							builder = builder.with(anim);
						}
					}
				}


				String b = ViewHelper.newBuilderWithString("animProps.size():").append(animProps.get(animObjIdx).size()).append(" -- ").append(idx + 1).toString();
				// Only a non-final step chains the next one, and nothing starts once cancelSeqAnim
				// has cleared the flag.
				if (idx + 1 < animProps.get(animObjIdx).size())
					animObjs[animObjIdx].addListener(getAnim(view, idx + 1, animObjIdx));
				if (flags[animObjIdx]) {
					if (animSet[animObjIdx] != null)
						animSet[animObjIdx].start();
					else {
						animObjs[animObjIdx].start();
					}
				}
			}

			@Override
			public void onAnimationCancel(Animator animation) {
			}
		};
		return listener;
	}
	// animObjIdx is used in case of multiple sequentialanimations exist in vicinity
	public void prepareSeqAnimation(final View view, final int animObjIdx) {
		// Setting the flag first lets later steps start, and the check below then passes in this
		// call.
		flags[animObjIdx] = true;
		animObjs[animObjIdx] = ObjectAnimator.ofFloat(view,
				animProps.get(animObjIdx).get(0)[0].type, animProps.get(animObjIdx).get(0)[0].from,
				animProps.get(animObjIdx).get(0)[0].to);
		setInterpolator(animObjs[animObjIdx], animProps.get(animObjIdx).get(0)[0].interpType);

		animObjs[animObjIdx].setDuration(animProps.get(animObjIdx).get(0)[0].duration);
		animObjs[animObjIdx].setStartDelay(animProps.get(animObjIdx).get(0)[0].delay);
		animSet[animObjIdx] = null;
		if (animProps.get(animObjIdx).get(0).length > 1) {
			animSet[animObjIdx] = new AnimatorSet();
			AnimatorSet.Builder builder = animSet[animObjIdx].play(animObjs[animObjIdx]);
			for (int i = 1; i < animProps.get(animObjIdx).get(0).length; i ++) {
				ObjectAnimator anim = ObjectAnimator.ofFloat(view, animProps.get(animObjIdx).get(0)[i].type,
						animProps.get(animObjIdx).get(0)[i].from,
						animProps.get(animObjIdx).get(0)[i].to);
				setInterpolator(anim, animProps.get(animObjIdx).get(0)[i].interpType);
				anim.setDuration(animProps.get(animObjIdx).get(0)[i].duration);
				anim.setStartDelay(animProps.get(animObjIdx).get(0)[i].delay);
				anims.get(animObjIdx).add(anim);
				if (i == animProps.get(animObjIdx).get(0).length - 1) {
					String b = "animationend together" + i;
					builder = builder.with(anim);
				} else {
					String b = "animationstart together" + i;
					builder = builder.with(anim);
				}
			}
		}

		// Step 1 is chained to step 0 only when the sequence has more than one step.
		if (1 < animProps.get(animObjIdx).size())
			animObjs[animObjIdx].addListener(getAnim(view, 1, animObjIdx));
		if (flags[animObjIdx]) {
			if (animSet[animObjIdx] != null) {
				animSet[animObjIdx].start();
			} else {
				animObjs[animObjIdx].start();
			}
		}

	}
	/**
	 * Expects a lead animator for animObjIdx, as left by prepareSeqAnimation or a later step,
	 * since it is dereferenced at once.
	 */
	public void cancelSeqAnim(int animObjIdx) {
		// The flag is cleared and the lead's listeners removed before cancel because cancel and
		// end invoke onAnimationEnd, which would otherwise prepare and start the next step.
		flags[animObjIdx] = false;
		animObjs[animObjIdx].removeAllListeners();
		animObjs[animObjIdx].cancel();
		animObjs[animObjIdx].end();
		animObjs[animObjIdx] = null;
		// The current step's extras are stopped too, and the list is emptied so a later prepare
		// starts with none left over.
		for(ObjectAnimator anim : anims.get(animObjIdx)) {
			anim.cancel();
			anim.end();
		}
		anims.get(animObjIdx).clear();

	}
}
