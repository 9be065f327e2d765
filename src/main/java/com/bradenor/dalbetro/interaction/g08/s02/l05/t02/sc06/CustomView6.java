/*
 * Inflates a lesson layout into this view, loads four bitmaps, hides six views, and then starts a
 * timeline whose delays count from construction. Two arrows and two labels fade in at 1 s, the
 * layers label slides up from below at 2 s, and a third arrow and the oilfield label fade in at 9
 * s. Cleanup for screen destruction is registered, and the narration starts last.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l05.t02.sc06;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView6 extends DisposableRelativeLayout
{
	public LayoutInflater inflator;
	public RelativeLayout rootcontainer;
	public ScaleAnimation scaleCNPsc01;
	public TranslateAnimation transCNPsc05;
	public AnimationSet animSetCNPsc05;
	
	public ImageView arrow1ImgVw,arrow2Imgvw,arrow3ImgVw,backsc05ImgVw;
	public TextView ImpermeableTxtVw,PermeableTxtVw,OilflieldTxtvw,ImpermeableLayerstxtVw;
	
	public CustomView6(Context context)
	{
		super(context);
		
		inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		rootcontainer= (RelativeLayout) inflator.inflate(R.layout.cbse_g08_s02_l05_t02_sc02_five_a, null);
		
		addView(rootcontainer);
		
		arrow1ImgVw = (ImageView) rootcontainer.findViewById(R.id.ivarrow1T2sc05CnP);
		arrow2Imgvw = (ImageView) rootcontainer.findViewById(R.id.ivarrow2T2sc05CnP);
		arrow3ImgVw = (ImageView) rootcontainer.findViewById(R.id.ivarrow3T2sc05CnP);
		backsc05ImgVw = (ImageView) rootcontainer.findViewById(R.id.ivbacksc05T2CnP);
		
		
		arrow1ImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_02_08a"));
		arrow2Imgvw.setImageBitmap(ResourceUtil.getPngBitmap("t2_02_08b"));
		arrow3ImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_02_08c"));
		backsc05ImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_02_08"));
		
	
		
		ImpermeableTxtVw = (TextView) rootcontainer.findViewById(R.id.tvImpermeablerocksc02T2CnP);
		PermeableTxtVw = (TextView) rootcontainer.findViewById(R.id.tvpermeablesc02T2CnP);
		OilflieldTxtvw = (TextView) rootcontainer.findViewById(R.id.tvOilfieldsc05T2CnP);
		
		ImpermeableLayerstxtVw = (TextView) rootcontainer.findViewById(R.id.tvImpermeablelayersT2sc02CnP);
	
		// The labels are hidden first so they stay invisible through the delays before their
		// fades.
		ImpermeableTxtVw.setAlpha(0);
		PermeableTxtVw.setAlpha(0);
		OilflieldTxtvw.setAlpha(0);
		
		
		
		// The label is placed far below its resting point so it stays out of view until its slide
		// begins at 2000 ms.
		ImpermeableLayerstxtVw.setY(ResourceUtil.getPixelsForDpX(1000));
		
		arrow1ImgVw.setAlpha(0);
		arrow2Imgvw.setAlpha(0);
		arrow3ImgVw.setAlpha(0);
		
		// These four fades share the same duration and delay, so they run together from 1.0 s to
		// 1.5 s.
		runAnimationFade(arrow1ImgVw, 0f, 1f, 500, 1000);
		runAnimationFade(arrow2Imgvw, 0f, 1f, 500, 1000);
		
		runAnimationFade(ImpermeableTxtVw,0f, 1f, 500, 1000);
		runAnimationFade(PermeableTxtVw,0f, 1f, 500, 1000);
		
		// y moves up from the 1000 dp pixel value to the 460 dp one between 2.0 s and 2.5 s.
		runAnimationTrans(ImpermeableLayerstxtVw, "y", 500, 2000, ResourceUtil.getPixelsForDpX(1000), ResourceUtil.getPixelsForDpX(460));
		
		// This is the last group, with a 9000 ms delay: this arrow and the oilfield label finish
		// fading in at 9.5 s.
		runAnimationFade(arrow3ImgVw,0f, 1f, 500, 9000);
		
		runAnimationFade(OilflieldTxtvw,0f, 1f, 500, 9000);
	
	/******* Disposing Off Activity Code **********/
	
	ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
		@Override
		public void onScreenDestroy() {
			// Inherited disposal runs first, then the media player used by playAudio is released.
			disposeAll();
			ResourceUtil.releaseMediaPlayer();
		}
	});

	// Disposing Off Activity Code call
	ResourceUtil.forceGcAndNotify();
	
	ResourceUtil.playAudio("cbse_g08_s02_l05_t02_2e");
}

	/**
	 * Alpha moves from start to end over duration ms after offset ms of delay; the animator is
	 * started but not kept, so it cannot be cancelled from here.
	 */
	public void runAnimationFade(final View view, float start, float end, int duration, int offset)
	{
		AnimatorSet animSet = new AnimatorSet();
		animSet.play(ObjectAnimator.ofFloat(view, "alpha", start, end));
		animSet.setDuration(duration);
		animSet.setStartDelay(offset);
		animSet.start();
	}
	
	/**
	 * Animates the property the string names, through its setter ("y" maps to setY), between two
	 * pixel values, using the same delay rule.
	 */
	public void runAnimationTrans(final View view, final String property, int duration, int startoffSet, float startValue, float endValule)
	{
		AnimatorSet animSet = new AnimatorSet();
		animSet.play(ObjectAnimator.ofFloat(view, property, startValue,endValule));
		animSet.setDuration(duration);	
		animSet.setStartDelay(startoffSet);
		animSet.start();
	}
}
