/*
 * Animation helpers for this screen that each start one animation on a view the caller passes in.
 * The zoom method pulses the view around its center using two chained ScaleAnimations. The fade
 * and move methods animate real view properties through an AnimatorSet with a start delay. The
 * last method uses an AlphaAnimation that keeps its final state on screen. No fields exist, so
 * calls do not affect one another except through the view they target.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l09.t02.sc03;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

public class MyAnimation {
	 /**
	  * The first scale runs from 100% to 120% in 500 ms after offset ms. Its end listener then
	  * starts the 1000 ms return to 100%, so one pulse lasts about 1.5 s after the offset.
	  */
	 public void ZoomInOutAnimation(final View v, int offset) {
			
			final ScaleAnimation scale=new ScaleAnimation(1.0f,1.2f,1.0f,1.2f, Animation.RELATIVE_TO_SELF,.5f, Animation.RELATIVE_TO_SELF,.5f);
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
						
						ScaleAnimation scale1=new ScaleAnimation(1.2f, 1.0f, 1.2f, 1.0f, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
				        v.startAnimation(scale1);
				        scale1.setDuration(1000);
						
					}
				});
		}  
	 
	 
		public void runAnimationFade(View v, float sTvalue,float eNdvalue, int duration,int ofset) {
			AnimatorSet set = new AnimatorSet();
			float start=sTvalue;
			float end=eNdvalue;
			// Because the alpha property itself is animated, the view keeps the end alpha after
			// the animation. For example, 1f to 0f leaves it invisible but still laid out.
			set.play(ObjectAnimator.ofFloat(v, "alpha",start,end));
		    set.setDuration(duration);
		    set.setStartDelay(ofset);
		    set.start();
		   
		}

		public void runAnimationTrans(View v,String pro, int duration, int ofset,float sTvalue,float eNdvalue) {
			 AnimatorSet set = new AnimatorSet();
			 // pro names any float property with a matching setter, such as "translationY" or
			 // "rotation". The values are in that property's own units.
			 set.play(ObjectAnimator.ofFloat(v,pro ,sTvalue,eNdvalue));
			 set.setDuration(duration);
			 set.setStartDelay(ofset);
			 set.start();
		}
		
	
		public void runAnimationTransLateXY(ImageView v,float sTvx,float eNdx,float sTvy,float eNdy,int ofset,int duration)  
		{
			 AnimatorSet set = new AnimatorSet();
			 ObjectAnimator trsx=null,trsy=null;
			 trsx=ObjectAnimator.ofFloat(v, "X", sTvx, eNdx);
			 trsy=ObjectAnimator.ofFloat(v, "Y", sTvy, eNdy);
			 // X and Y animate together under the set's shared duration, so the path is straight
			 // from (sTvx, sTvy) to (eNdx, eNdy).
			 set.play(trsx).with(trsy);
			 set.setDuration(duration);
			 set.setStartDelay(ofset);
			 set.start(); 
		}
		
		
	   
	
		public void runAnimationvISIBLE(View img, float sTvalue,float eNdvalue,int duration,int ofset)  
		{
			 AlphaAnimation myAnim1 = new AlphaAnimation(sTvalue, eNdvalue);
			 myAnim1.setDuration(duration);
			 myAnim1.setStartOffset(ofset);
			 // Without fill-after, the view would be drawn at its normal alpha again once the
			 // AlphaAnimation ends.
			 myAnim1.setFillAfter(true);
			 img.startAnimation(myAnim1);
		}
		
}
