/*
 * Runs Android animations on views: some fixed multi-stage routines, some small scale, translate
 * and fade helpers, and a data-driven sequencer for several independent components. The sequencer
 * reads animProps[component][step], an array of properties played together. prepareSeqAnimation
 * starts step 0 of a component, and a listener from getAnim on that step's lead animator builds
 * and starts each later step when the lead ends. The per-component arrays flags, animObjs, animSet
 * and anims are shared by these methods. loadNoOfAnimComp(count) must size them before
 * prepareSeqAnimation or cancelSeqAnim use a component index, because anims starts as an empty
 * list.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l10.t04.sc01;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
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

import app.gdx.helpers.ViewHelper;

import java.util.ArrayList;

public class ViewAnimation{
	/**
	 * Indexed component, then step, then the properties of that step; element 0 of each step array
	 * is the lead animator, whose duration and delay decide when the next step begins.
	 */
	public ArrayList<ArrayList<AnimationProperty[]>> animProps=null;
	public ObjectAnimator animObj1;
	public ObjectAnimator rotate;
	public ObjectAnimator rotate2;
	public ObjectAnimator translateBack;
	public ObjectAnimator translateOriginal;
	public ObjectAnimator translateFinal;
	public ObjectAnimator transX;
	public ObjectAnimator transY;
	public ObjectAnimator transX2;
	public ObjectAnimator translateFinal1;
	public ObjectAnimator translateFinal2;
	public ObjectAnimator scaleDownY1;
	public ObjectAnimator scaleDownY;
	public ObjectAnimator scaleDownY2;
	public ObjectAnimator scaleDownY3;
	public ObjectAnimator object;
	public AnimatorSet animset;
	public AnimatorSet animset2;
	public AnimatorSet scaleDown;
	/**
	 * Per component, the AnimatorSet for the current step, or null when that step has a single
	 * property and only the lead animator runs.
	 */
	public AnimatorSet[] animSet=new AnimatorSet[2] ;
	/**
	 * Per component, the non-lead animators of the current step, kept so they can be stopped when
	 * the step advances or is cancelled.
	 */
	public ArrayList<ArrayList<ObjectAnimator>> anims=new ArrayList<ArrayList<ObjectAnimator>>();
	/**
	 * Per component, true while its sequence may advance; cancelSeqAnim clears it.
	 */
	public boolean[] flags=new boolean[2];
	public ObjectAnimator[] animObjs=new ObjectAnimator[2];
	public ViewAnimation(ArrayList<ArrayList<AnimationProperty[]>> animProps) {
		super();
		this.animProps = animProps;
		
	}
	
	
	
	public ViewAnimation() {
		super();
	}



	/**
	 * Only the rotation stored in object is started here; the chain transX, then scaleDown, then
	 * animset2 runs once transX is started, because each listener starts the next stage.
	 */
	public void floatAnimation(final View view,float rot_to,
			final float trans_to,final float trans2,float trans3, float trans4, float trans5,
			float trans6,float trans7,int delay){
		// The pivot sits at the view's left edge, 100 px down, so the -80 degree rotation swings
		// the view about that point.
		view.setPivotX(0);
		view.setPivotY(100);
		rotate = ObjectAnimator.ofFloat(view, "rotation", 0,-80f);
		rotate.setDuration(800);
		object = ObjectAnimator.ofFloat(view, "rotation", 0,-80f);
		object.start();
		object.addListener(new Animator.AnimatorListener() {
			
			@Override
			public void onAnimationStart(Animator animation) {
				
			}
			
			@Override
			public void onAnimationRepeat(Animator animation) {
				
			}
			
			@Override
			public void onAnimationEnd(Animator animation) {
				// Replaces the field, so later reads of object get this translation animator
				// rather than the finished rotation.
				object = ObjectAnimator.ofFloat(view, "translationX", 0,trans_to);
				object.start();
			}
			
			@Override
			public void onAnimationCancel(Animator animation) {
				
			}
		});
		scaleDown = new AnimatorSet();
		transX= ObjectAnimator.ofFloat(view, "translationX", 0,trans_to);
		transX.setStartDelay(100);
		transX.setDuration(500);
		transY = ObjectAnimator.ofFloat(view, "translationY", 0,trans4);
		transY.setDuration(500);
		transX2= ObjectAnimator.ofFloat(view, "translationX", trans_to,trans2);
		transX2.setDuration(500);
		// All three start together; rotate lasts 800 ms against 500 ms for both translations, so
		// scaleDown ends, and animset2 begins, after 800 ms.
		scaleDown.play(rotate).with(transY).with(transX2);
		rotate2 = ObjectAnimator.ofFloat(view, "rotation", -80f,-90f);
		rotate2.setDuration(100);
		translateBack = ObjectAnimator.ofFloat(view, "translationY", trans4,trans5);
		translateBack.setDuration(300);
		translateOriginal = ObjectAnimator.ofFloat(view, "translationY", trans5,trans6);
		translateOriginal.setDuration(500);
		translateOriginal.setStartDelay(300);
		translateFinal = ObjectAnimator.ofFloat(view, "translationY", trans6,trans7);
		translateFinal.setDuration(400);
		translateFinal.setStartDelay(800);
		translateFinal1 = ObjectAnimator.ofFloat(view, "translationY", trans7,trans6);
		translateFinal1.setDuration(700);
		translateFinal1.setStartDelay(1200);
		translateFinal2 = ObjectAnimator.ofFloat(view, "translationY", trans6,trans7);
		translateFinal2.setDuration(700);
		translateFinal2.setStartDelay(1900);
		animset2 = new AnimatorSet();
		// Every member starts together, and the start delays put the translationY moves back to
		// back: trans4 to trans5 over 0 to 300 ms, then to trans6 by 800, trans7 by 1200, trans6
		// by 1900 and trans7 by 2600, while rotate2 turns -80 to -90 in the first 100 ms.
		animset2.play(translateBack).with(rotate2).with(translateOriginal).with(translateFinal).
		with(translateFinal1).with(translateFinal2);
		transX.addListener(new Animator.AnimatorListener() {
			
			@Override
			public void onAnimationStart(Animator animation) {
				
			}
			
			@Override
			public void onAnimationRepeat(Animator animation) {
				
			}
			
			@Override
			public void onAnimationEnd(Animator animation) {
				
				scaleDown.start();
				
			}
			
			@Override
			public void onAnimationCancel(Animator animation) {
				
			}
		});
		scaleDown.addListener(new Animator.AnimatorListener() {
			
			@Override
			public void onAnimationStart(Animator animation) {
				
			}
			
			@Override
			public void onAnimationRepeat(Animator animation) {
				
			}
			
			@Override
			public void onAnimationEnd(Animator animation) {
				
				animset2.start();
				
			}
			
			@Override
			public void onAnimationCancel(Animator animation) {
				
			}
		});
		
	
		
	}
	
	/**
	 * These locals shadow the fields of the same names, so only animset is stored; the four 500 ms
	 * steps offset by 0, 500, 1000 and 1500 ms take scaleY through scale, scale1, scale2, scale3
	 * and scale4 over 2000 ms after delay.
	 */
	public void waterAnimation(View view,
			float scale,float scale1,float scale2,float scale3,float scale4,int delay) {
			ObjectAnimator scaleDownY = ObjectAnimator.ofFloat(view, "scaleY",scale,scale1);
			scaleDownY.setDuration(500);
			ObjectAnimator scaleDownY1 = ObjectAnimator.ofFloat(view, "scaleY",scale1,scale2);
			scaleDownY1.setDuration(500);
			scaleDownY1.setStartDelay(500);
			ObjectAnimator scaleDownY2 = ObjectAnimator.ofFloat(view, "scaleY",scale2,scale3);
			scaleDownY2.setDuration(500);
			scaleDownY2.setStartDelay(1000);
			ObjectAnimator scaleDownY3 = ObjectAnimator.ofFloat(view, "scaleY",scale3,scale4);
			scaleDownY3.setDuration(500);
			scaleDownY3.setStartDelay(1500);
			animset = new AnimatorSet();
			animset.play(scaleDownY).with(scaleDownY1).with(scaleDownY2).with(scaleDownY3);
			animset.setStartDelay(delay);
			animset.start();
		}

		/**
		 * Both axes share the same from and to values, but Y reaches scaleFinal in 100 ms while X
		 * takes 500 ms.
		 */
		public void scaleObject(View view,float scaleValue,float scaleFinal) {
			ObjectAnimator scaleDownY = ObjectAnimator.ofFloat(view, "scaleY", scaleValue,scaleFinal); 
			ObjectAnimator scaleDownX = ObjectAnimator.ofFloat(view, "scaleX",scaleValue, scaleFinal);
			scaleDownX.setDuration(500);
			scaleDownY.setDuration(100);
			AnimatorSet scaleDown2 = new AnimatorSet();
			scaleDown2.play(scaleDownY).with(scaleDownX);
			scaleDown2.start();
		}
		/**
		 * X runs delta_value to transVal2 and Y runs delta_value2 to transVal21, both in 50 ms.
		 */
		public void transObject(View view,float delta_value,float transVal2,float delta_value2,float transVal21) {
			ObjectAnimator transY = ObjectAnimator.ofFloat(view, "translationY",delta_value2, transVal21);
			ObjectAnimator transX = ObjectAnimator.ofFloat(view, "translationX",delta_value, transVal2);
			transX.setDuration(50);
			transY.setDuration(50);
			AnimatorSet scaleDown2 = new AnimatorSet();
			scaleDown2.play(transX).with(transY);
			scaleDown2.start();
		}
		
		/**
		 * View-animation fade plus slide: the helper-built alpha animation and a
		 * TranslateAnimation are combined into one AnimationSet, which is started with the given
		 * duration and start offset.
		 */
		public void alphaTrans(View view,float alphaval,float alphaval2,float delta_value,float transval,
				float delta_value2, float transval2, int duration,
				int iStartOffset) {
				AlphaAnimation anim = null;
				anim = ViewHelper.createViewAlphaAnimation(view, 1,alphaval,alphaval2);
										
				anim.setDuration(duration);
				anim.setStartOffset(iStartOffset);
				anim.setFillAfter(true);
				

				TranslateAnimation alpha = null;

				alpha = new TranslateAnimation(delta_value,	transval, delta_value2, transval2);
				alpha.setDuration(duration);
				AnimationSet set = ViewHelper.createAnimationSet(alpha, iStartOffset, true, true);
				ViewHelper.addTwoAndFill(set, anim, alpha, true);

				// Made visible before starting, since a view animation on an invisible or gone
				// view would not be seen.
				view.setVisibility(View.VISIBLE);
				view.startAnimation(set);
				
		}

	/**
	 * Translation only; fillAfter keeps the view drawn at the end offset once the animation
	 * finishes.
	 */
	public void alphaTrans(View view, float delta_value, float transval,
			float delta_value2, float transval2, int duration,
			int iStartOffset) {
		TranslateAnimation alpha = new TranslateAnimation(delta_value, transval, delta_value2, transval2);
		alpha.setDuration(duration);
		alpha.setStartOffset(iStartOffset);
		alpha.setFillAfter(true);
		view.startAnimation(alpha);
	}
	
	/**
	 * Fill handling and starting on the view are left to ViewHelper.setAnimationFillAndStart.
	 */
	public void alpha(View view, float from, float to, int duration, int iStartOffset) {
		AlphaAnimation clockwise = new AlphaAnimation(from, to);
		clockwise.setDuration(duration);
		clockwise.setStartOffset(iStartOffset);
		ViewHelper.setAnimationFillAndStart(clockwise, true, view, 0, clockwise);
	}

	/**
	 * Builds step 0 for component idx; for example, a step of three properties gives a lead
	 * animator plus two in anims[idx], all started together in animSet[idx].
	 */
	public void prepareSeqAnimation(final View view, final int idx) {
		flags[idx] = true;
		animObjs[idx] = ObjectAnimator.ofFloat(view, animProps.get(idx).get(0)[0].type,
				new float[]{animProps.get(idx).get(0)[0].from, animProps.get(idx).get(0)[0].to});
		setInterpolator(animObjs[idx], animProps.get(idx).get(0)[0].interpType);
		animObjs[idx].setDuration(animProps.get(idx).get(0)[0].duration);
		animObjs[idx].setStartDelay(animProps.get(idx).get(0)[0].delay);
		// Cleared so that a single-property step starts the lead alone instead of a set left from
		// an earlier run.
		animSet[idx] = null;
		
		if(animProps.get(idx).get(0).length>1){
			animSet[idx] = new AnimatorSet();
			AnimatorSet.Builder builder = animSet[idx].play(animObjs[idx]);
			for(int i=1;i<animProps.get(idx).get(0).length;i++){									
				ObjectAnimator oAnim = ObjectAnimator.ofFloat(view, animProps.get(idx).get(0)[i].type,					
						new float[]{animProps.get(idx).get(0)[i].from, animProps.get(idx).get(0)[i].to});
				setInterpolator(oAnim, animProps.get(idx).get(0)[i].interpType);
				oAnim.setDuration(animProps.get(idx).get(0)[i].duration);
				oAnim.setStartDelay(animProps.get(idx).get(0)[i].delay);
				anims.get(idx).add(oAnim);													
				if(i == (animProps.get(idx).get(0).length-1)){
					builder.with(oAnim);
					String msg = "animationend together"+i;
				}
				else{
					String msg = "animationstart together"+i;
					builder = builder.with(oAnim);
				}
			}
		}
		
		// The listener goes on the lead only, so step 1 begins when the lead ends, even if a
		// longer companion animator is still running.
		if(1 < animProps.get(idx).size()){
			animObjs[idx].addListener(getAnim(view, 1,idx));
		}
		if(flags[idx]){
			if (animSet[idx] != null) {
				animSet[idx].start();
			} else {
				animObjs[idx].start();
			}
		}
		
	}
	/**
	 * Here idx is the step to build and animObjIdx the component. With three steps, step 0's end
	 * builds step 1 and chains a listener for step 2; step 2 gets none, and the sequence stops
	 * after it.
	 */
	public Animator.AnimatorListener getAnim(final View view,final int idx,final int animObjIdx){
		
		String msg = "idx:"+idx+" "+animObjIdx;
		
		
		return new Animator.AnimatorListener() {

			@Override
			public void onAnimationStart(Animator arg0) {
			}
			@Override
			public void onAnimationRepeat(Animator arg0) {
			}
			@Override
			public void onAnimationEnd(Animator arg0) {
				
				animObjs[animObjIdx] = ObjectAnimator.ofFloat(view, animProps.get(animObjIdx).get(idx)[0].type,
						new float[]{animProps.get(animObjIdx).get(idx)[0].from, animProps.get(animObjIdx).get(idx)[0].to});
				// Stays in effect when interpType is outside 0 to 4, since setInterpolator then
				// returns without changing it.
				animObjs[animObjIdx].setInterpolator(new LinearInterpolator());
				
				setInterpolator(animObjs[animObjIdx], animProps.get(animObjIdx).get(idx)[0].interpType);
				animObjs[animObjIdx].setDuration(animProps.get(animObjIdx).get(idx)[0].duration);
				animObjs[animObjIdx].setStartDelay(animProps.get(animObjIdx).get(idx)[0].delay);
				animSet[animObjIdx] = null;
				
				// Stops the previous step's companions, which may still be running if they outlast
				// their lead, so they do not keep writing the same properties.
				for (ObjectAnimator anim : anims.get(animObjIdx)) {
					anim.cancel();
					anim.end();
				}
				
				anims.get(animObjIdx).clear();
				
				
				if(animProps.get(animObjIdx).get(idx).length > 1){
					animSet[animObjIdx] = new AnimatorSet();
					AnimatorSet.Builder builder = animSet[animObjIdx].play(animObjs[animObjIdx]);
					for(int i=1;i<animProps.get(animObjIdx).get(idx).length;i++){									
						ObjectAnimator oAnim = ObjectAnimator.ofFloat(view, animProps.get(animObjIdx).get(idx)[i].type,					
								new float[]{animProps.get(animObjIdx).get(idx)[i].from, animProps.get(animObjIdx).get(idx)[i].to});
						setInterpolator(oAnim, animProps.get(animObjIdx).get(idx)[i].interpType);
						oAnim.setDuration(animProps.get(animObjIdx).get(idx)[i].duration);
						oAnim.setStartDelay(animProps.get(animObjIdx).get(idx)[i].delay);
						anims.get(animObjIdx).add(oAnim);													
						if(i == (animProps.get(animObjIdx).get(idx).length-1)){
							builder.with(oAnim);
							String logMsg = "animationend together"+i;
						}
						else{
							String logMsg = "animationstart together"+i;
							builder = builder.with(oAnim);
						}
					}
				}
																					
				ViewHelper.newStringBuilder("animProps.size():").append(animProps.get(animObjIdx).size()).append(" -- ")
						.append(idx+1).toString();
				// Chains the following step, if any, onto the new lead.
				if(idx + 1 < animProps.get(animObjIdx).size()){
					animObjs[animObjIdx].addListener(getAnim(view, idx+1, animObjIdx));
				}
				// cancelSeqAnim clears the flag and removes this listener before calling cancel(),
				// so the next step is neither built nor started from there.
				if(flags[animObjIdx]){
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
	
	/**
	 * Maps a numeric type to an interpolator; CycleInterpolator(2) repeats the motion for two
	 * cycles.
	 */
	public void setInterpolator(ObjectAnimator oAnim, int interpType){
		BaseInterpolator inter = null;
		switch(interpType){
		case 0://linear
			inter = new LinearInterpolator();
			break;
		case 1://cycle
			inter = new CycleInterpolator(2);
			break;
		case 2://bounce
			inter = new BounceInterpolator();
			break;
		case 3://acceleratedecelerate
			inter = new AccelerateDecelerateInterpolator();
			break;
		case 4://decelerate
			inter = new DecelerateInterpolator();
			break;
		default:
			// unknown type: keep the current interpolator
			return;
		}
		oAnim.setInterpolator(inter);
	}
	
	/**
	 * Replaces every per-component array, so references to animators still running are dropped
	 * without stopping them; use cancelSeqAnim first to stop a running sequence.
	 */
	public void loadNoOfAnimComp(int count){
		animSet=new AnimatorSet[count] ;
		animObjs=new ObjectAnimator[count];
		flags=new boolean[count];
		anims = new ArrayList<ArrayList<ObjectAnimator>>();
		for(int i=0 ; i<count ; i++)
			anims.add(new ArrayList<ObjectAnimator>());
	}
	
	/**
	 * A null lead means the component was never started or was already cancelled, which makes
	 * repeat calls do nothing.
	 */
	public void cancelSeqAnim(int idx){
		if(animObjs[idx] != null){
			flags[idx] = false;
			animObjs[idx].removeAllListeners();
			// The lead and every companion are cancelled and ended, so each stops now rather than
			// running to its end.
			animObjs[idx].cancel();
			animObjs[idx].end();
			animObjs[idx] = null;
			for(ObjectAnimator anim: anims.get(idx)){
				anim.cancel();
				anim.end();
			}
			anims.get(idx).clear();
		}
	}

}
