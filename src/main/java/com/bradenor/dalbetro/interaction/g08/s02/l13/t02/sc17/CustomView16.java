/*
 * Builds an animated screen by inflating a layout, loading bitmaps from ResourceUtil into its
 * image views, and scheduling every animation from the constructor with fixed delays. The two face
 * images fade in from 1 s, and at 10 s the container flipREL16 turns so that FaceBBBImgVw14 is
 * hidden and FaceImgVw14 shown at the midpoint. Five circle panels then pop in one at a time
 * between 15 s and 26 s. The animation helpers store what they create in fields that
 * clearMyAnimation later cancels. The constructor also registers screen-destroy cleanup and starts
 * a chain of two audio clips.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l13.t02.sc17;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView16 extends DisposableRelativeLayout {

	public Context context;
	public RelativeLayout rootContainer,relmain,circleHealthREL,circleHearingREL,circleHyperREL,circleLackREL,
							circleAnxietyREL,flipREL16;
	public ImageView hypertensionsc16,anxietysc16,sleepsc16,hearingsc16,stethescope,FaceImgVw14,FaceBBBImgVw14;
	public TextView HyperTxtVwsc16,AnxietyTxtVwsc16,LackTxtVwsc16,HearingTxtVwsc16,OtherHealthTxtVwsc16;
	/**
	 * Holds the flip started by flipCard so clearMyAnimation can cancel it.
	 */
	public FlipAnimation flipAnimation;
	/**
	 * scaleC, trans and anim16 are replaced on every runScaleCircle call, so after the constructor
	 * they hold the animations of the last call, the one for circleHyperREL.
	 */
	public ScaleAnimation scaleC;
	public LayoutInflater mInflater;
	public TranslateAnimation trans;
	public AnimationSet anim16;
	public Animation scaleOut;

	/**
	 * Each helper call replaces these, so only the most recent fade set and translate set stay
	 * reachable.
	 */
	public AnimatorSet animI16,animTrans16;
	public CustomView16(Context context) {
		super(context);

		this.context=context;
		mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated without a parent, so the XML root's layout_ attributes are not applied; addView
		// then attaches it with default parameters.
		rootContainer = (RelativeLayout) mInflater.inflate(
				R.layout.cbse_g08_s02_l13_t02_sc16a, null);

		addView(rootContainer);

		relmain=(RelativeLayout) rootContainer.findViewById(R.id.relMAINsc16);
		
		ResourceUtil.setBackgroundCompat(relmain, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_16_01")));
		
		circleHealthREL=(RelativeLayout) rootContainer.findViewById(R.id.relHEALTHSC16);
		circleHearingREL=(RelativeLayout) rootContainer.findViewById(R.id.relHEARINGC16);
		circleHyperREL=(RelativeLayout) rootContainer.findViewById(R.id.relHYPERTENSIONC16);
		circleLackREL=(RelativeLayout) rootContainer.findViewById(R.id.relLACKofSLEEPC16);
		circleAnxietyREL=(RelativeLayout) rootContainer.findViewById(R.id.relAnxietyC16);
		flipREL16=(RelativeLayout) rootContainer.findViewById(R.id.relflipsc16);
		
		//--------------images-----------//
		hypertensionsc16=(ImageView) rootContainer.findViewById(R.id.ivSHYPERTENSIONsc16);
		hypertensionsc16.setImageBitmap(ResourceUtil.getPngBitmap("t2_16_05"));
		
		anxietysc16=(ImageView) rootContainer.findViewById(R.id.ivSAnxietysc16);
		anxietysc16.setImageBitmap(ResourceUtil.getPngBitmap("t2_16_06"));
		
		sleepsc16=(ImageView) rootContainer.findViewById(R.id.ivSleepsc16);
		sleepsc16.setImageBitmap(ResourceUtil.getPngBitmap("t2_16_09"));
		
		hearingsc16=(ImageView) rootContainer.findViewById(R.id.ivSHEARINGsc16);
		hearingsc16.setImageBitmap(ResourceUtil.getPngBitmap("t2_16_07"));
		
		stethescope=(ImageView) rootContainer.findViewById(R.id.ivSTHESSCOPEsc16);
		stethescope.setImageBitmap(ResourceUtil.getPngBitmap("t2_16_08"));
		
		FaceImgVw14=(ImageView) rootContainer.findViewById(R.id.ivcenterfaceAsc16);
		 FaceImgVw14.setImageBitmap(ResourceUtil.getPngBitmap("t2_16_03"));
		 
			FaceBBBImgVw14=(ImageView) rootContainer.findViewById(R.id.ivcenterfaceBsc16);
			FaceBBBImgVw14.setImageBitmap(ResourceUtil.getPngBitmap("t2_16_04"));
			
			// Both faces start fully transparent so the fades below bring them in from nothing
			// after their 1 s delay.
			FaceImgVw14.setAlpha(0f);
			FaceBBBImgVw14.setAlpha(0f);
	
			// Set up before the fades but held back by a 10 s start offset, so the faces have
			// finished fading in (at 1.5 s) long before the container turns.
			flipCard(FaceBBBImgVw14,FaceImgVw14,flipREL16);
			
			runAnimationFade(FaceImgVw14, 0f, 1f, 500, 1000);
			runAnimationFade(FaceBBBImgVw14, 0f, 1f, 500, 1000);
			
			// The second argument is the start offset, so the on-screen order is hearing (15 s),
			// lack (20 s), anxiety (21 s), hyper (22 s) and health (26 s), not the call order; the
			// pivots are pixel offsets from each panel's top-left.
			runScaleCircle(circleHealthREL, 26000,circleHealthREL.getWidth()+50,circleHealthREL.getHeight() / 2);
			
			runScaleCircle(circleHearingREL, 15000,circleHearingREL.getWidth()/2,circleHearingREL.getHeight()+60);
			runScaleCircle(circleLackREL, 20000,circleLackREL.getWidth()-120,circleLackREL.getHeight() / 2);
			runScaleCircle(circleAnxietyREL, 21000,circleAnxietyREL.getWidth()/2-80,circleAnxietyREL.getHeight()-80);
			runScaleCircle(circleHyperREL, 22000,circleHyperREL.getWidth()+40,circleHyperREL.getHeight()-80);
			
			//---------screen and memory handling--------------------//
			

			ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
				
				@Override
				public void onScreenDestroy() {
					// Runs when the screen is torn down: calls the inherited disposeAll and then
					// the two ResourceUtil player releases.
					disposeAll();
					ResourceUtil.releaseMediaPlayer();
					ResourceUtil.releaseBgMediaPlayer();
					
				}
			});
			ResourceUtil.forceGcAndNotify();
			
		//--------------audio part-------------------------//
			ResourceUtil.playAudio("cbse_g08_s02_l13_t02_sc06_16d_sfx",
					new MediaPlayer.OnCompletionListener() {

						@Override
						public void onCompletion(MediaPlayer mp) {
							// The second clip starts only after the first has completed, so the
							// two play back to back and never overlap.
							ResourceUtil.playAudio("cbse_g08_s02_l13_t02_sc16_16a_01") ;

						}
					}) ;

		}
	/**
	 * The animation runs on v1, not on fv or tv: the container rotates while the two views only
	 * swap visibility at the midpoint. The offset and duration are set after construction, so they
	 * override whatever the constructor configured.
	 */
	private void flipCard(View fv,View tv,View v1) {
		flipAnimation = new FlipAnimation( fv,tv);
		flipAnimation.setStartOffset(10000);
		flipAnimation.setDuration(700);

		v1.startAnimation(flipAnimation);
	}
	/**
	 * Cancels only what the fields currently hold: the flip, plus the last circle's scale,
	 * translate and set. The fade and translate AnimatorSets are not touched.
	 */
	public void clearMyAnimation(){
	 	flipAnimation.cancel();
	 	trans.cancel();
	 	scaleC.cancel();
	 	anim16.cancel();
	 }
	

	
	
	/**
	 * Drives the alpha property from f1 to f2. For example, (0, 1, 500, 1000) waits 1 s and then
	 * fades in over 0.5 s.
	 */
	public void runAnimationFade(View view,float f1,float f2,int animationDuration,int startDelay){
		animI16 = new AnimatorSet();		

		ObjectAnimator animationFly1 = ObjectAnimator
				.ofFloat(view, "alpha", f1,
						f2);

		animI16.play(animationFly1);
		animI16.setDuration(animationDuration);
		animI16.setStartDelay(startDelay);
		animI16.start();
}

	/**
	 * The String parameter trans names the property that ObjectAnimator animates, such as "y", and
	 * hides the field of the same name inside this method.
	 */
	public void runAnimationTrans(View view,String trans,int animationDuration,int startDelay,float pos1,float pos2){
		animTrans16 = new AnimatorSet();		

		ObjectAnimator animationFly1 = ObjectAnimator
				.ofFloat(view, trans, pos1,
					pos2);

		animTrans16.play(animationFly1);
		animTrans16.setDuration(animationDuration);
		animTrans16.setStartDelay(startDelay);
		animTrans16.start();
}
	public void runScaleCircle(View v,int Offset,int pivot1,int pivot2){
		// This constructor takes absolute pivots, so pivot1 and pivot2 are pixel positions; the
		// view grows from scale 0 to full size about that point.
		scaleC = new ScaleAnimation(0f, 1f, 0f, 1f, pivot1, pivot2);

		// Shifts from 100 px right and down back to the laid-out position while scaling, so the
		// circle seems to grow in from its lower right.
		trans = new TranslateAnimation(100, 0, 100, 0);
		// Passing true makes both children use the set's interpolator, and the duration and start
		// offset set on the set are applied to both children.
		anim16 = new AnimationSet(true);
		anim16.setDuration(200);
		anim16.setStartOffset(Offset);
		anim16.setFillAfter(true);
		anim16.addAnimation(scaleC);
		anim16.addAnimation(trans);
	
		v.startAnimation(anim16);
		
	}
}
