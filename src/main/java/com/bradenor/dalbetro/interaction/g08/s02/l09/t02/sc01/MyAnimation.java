/*
 * Helper methods that each start a one-off animation on a view passed in by the caller. They cover
 * a zoom pulse around the view's center, alpha and single-property tweens, a combined X/Y move,
 * and an alpha view animation that holds its end state. No state is kept between calls. Each
 * method builds and starts its own animation object and returns at once, so the animation plays on
 * the view after the call.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l09.t02.sc01;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

public class MyAnimation {
	/**
	 * The view grows to 120% around its center over 500 ms, starting after offset ms. When that
	 * ends, the listener starts a second animation that shrinks it from 120% back to 100% over
	 * 1000 ms.
	 */
	public void ZoomInOutAnimation(final View v, int offset) {

		final ScaleAnimation scale = new ScaleAnimation(1.0f, 1.2f, 1.0f, 1.2f,Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
		v.startAnimation(scale);
		scale.setDuration(500);
		scale.setStartOffset(offset);
		scale.setAnimationListener(new Animation.AnimationListener() {

			public void onAnimationStart(Animation animation) {

			}

			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				ScaleAnimation scale1 = new ScaleAnimation(1.2f, 1.0f, 1.2f, 1.0f,Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
				v.startAnimation(scale1);
				scale1.setDuration(1000);
			}
		});
	}

	public void runAnimationFade(View v, float startVlue, float endvalue,  int duration, int ofset ) {
		AnimatorSet set = new AnimatorSet();
		// This changes the view's real alpha property, so after the set finishes the view stays at
		// endvalue. For example, 0f to 1f fades the view in.
		set.play(ObjectAnimator.ofFloat(v, "alpha", startVlue,endvalue ));
		set.setDuration(duration);
		set.setStartDelay(ofset);
		set.start();
	}
	
	public void runAnimationTrans(View v,  String translate, int duration, int ofset,float startVlue, float endvalue ) {
		 AnimatorSet set = new AnimatorSet();
		 // The translate argument is a property name that ObjectAnimator resolves to a setter by
		 // reflection. For example, "translationX" becomes setTranslationX. Duration and delay are
		 // in milliseconds.
		 set.play(ObjectAnimator.ofFloat(v, translate, startVlue, endvalue));
		 set.setDuration(duration);
		 set.setStartDelay(ofset);
		 set.start();
	}
	public void runAnimationTransLateXY(ImageView v,float sTvx,float eNdx,float sTvy,float eNdy,int ofset,int duration) {
		 AnimatorSet set = new AnimatorSet();
		 ObjectAnimator trsx=null,trsy=null;
		 // "X" and "Y" resolve to setX and setY, which are absolute positions inside the parent.
		 // play(...).with(...) starts both animators together, so the view moves in a straight
		 // diagonal line.
		 trsx=ObjectAnimator.ofFloat(v, "X", sTvx, eNdx);
		 trsy=ObjectAnimator.ofFloat(v, "Y", sTvy, eNdy);
		 set.play(trsx).with(trsy);
		 set.setDuration(duration);
		 set.setStartDelay(ofset);
		 set.start();
	}
	
	public void runAnimationvISIBLE(View img, float startvalue,float endvalue,    int duration, int ofset ) {
		 AlphaAnimation myAnim1 = new AlphaAnimation(startvalue, endvalue);
		 myAnim1.setDuration(duration);
		 myAnim1.setStartOffset(ofset);
		 // AlphaAnimation only changes how the view is drawn, not its alpha property. Fill-after
		 // keeps the final alpha drawn once the animation ends.
		 myAnim1.setFillAfter(true);
		 img.startAnimation(myAnim1);
	}
}
