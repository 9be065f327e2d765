/*
 * Builds a screen that inflates a layout, puts a picture into its image view and runs two timed
 * property animations. One second after the view is built, the steps text drops from above into
 * place while the second frame fades in from transparent. It registers a destroy handler that
 * disposes images and releases the media player, asks for garbage collection, then starts a
 * narration clip.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l05.t02.sc13;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

/**
 * The Class CustomView13.
 */
public class CustomView13 extends DisposableRelativeLayout
{
	/** The inflator. */
	public LayoutInflater inflator;
	
	/** The rootcontainer. */
	public RelativeLayout rootcontainer;
	/** The tv steps. */
	public TextView StepsTxtVw;
	public ImageView PreserveplanetImgVwsc08;
			
	public RelativeLayout frame1REL , frame2REL;
	public TextView EnergyTxtvw;
	public AnimationSet animSetCNPsc01;
	public TranslateAnimation transCNPsc01;

	/**
	 * Instantiates a new custom view.
	 *
	 * @param context the context
	 */
	public CustomView13(Context context)
	{
		super(context);

		inflator = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootcontainer = (RelativeLayout)inflator.inflate(R.layout.cbse_g08_s02_l05_t02_sc08,null);
		addView(rootcontainer);
		
		frame1REL = (RelativeLayout) rootcontainer.findViewById(R.id.relframe1sc08CNOT2);
		frame2REL = (RelativeLayout) rootcontainer.findViewById(R.id.relframe2sc08CNOT2);
		// Made visible but fully transparent, so the delayed alpha animation below is what reveals
		// it.
		frame2REL.setVisibility(View.VISIBLE);
		frame2REL.setAlpha(0.f);
		
		StepsTxtVw = (TextView) rootcontainer.findViewById(R.id.tvStepssc08);
		PreserveplanetImgVwsc08 = (ImageView) rootcontainer.findViewById(R.id.ivPreservePlanetSC08);
 
		PreserveplanetImgVwsc08.setImageBitmap(ResourceUtil.getPngBitmap("t2_08_06"));
		
		// The text is placed at -100 dp, converted to pixels, so it waits off its resting spot
		// through the 1000 ms delay. It then slides to 10 dp over 500 ms.
		StepsTxtVw.setY(ResourceUtil.getPixelsForDpX(-100));
		runAnimationTrans(StepsTxtVw, "y", 500, 1000, ResourceUtil.getPixelsForDpX(-100), ResourceUtil.getPixelsForDpX(10));
		frame1REL.setAlpha(0.f);
		runAnimationFade(frame2REL, 0.f, 1.f, 500, 1000);
		
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener()
		{
			@Override
			public void onScreenDestroy()
			{
				disposeAll();	// All images should be disposed explicitly by calling this method
				ResourceUtil.releaseMediaPlayer();
			}
		});
		ResourceUtil.forceGcAndNotify();
		
		ResourceUtil.playAudio("cbse_g08_s02_l05_t02_8b");
	}

	/**
	 * Animates the view's alpha property from f1 to f2. The start delay runs before the duration,
	 * so (500, 1000) finishes about 1.5 s after the call.
	 */
	public void runAnimationFade(View target, float f1, float f2, int duration, int startDelay) 
	{
		AnimatorSet fade = new AnimatorSet();

		fade.play(ObjectAnimator.ofFloat(target, "alpha", f1, f2));

		fade.setDuration(duration);
		fade.setStartDelay(startDelay);
		fade.start();
	}
	/**
	 * TransDir names the float property to animate, such as "y"; ObjectAnimator sets it through
	 * the view's matching setter on each frame.
	 */
	public void runAnimationTrans(View target,String TransDir , int duration, int startDelay, float f1, float f2)
	{
		AnimatorSet trans = new AnimatorSet();

		trans.play(ObjectAnimator.ofFloat(target, TransDir , f1, f2));

		trans.setDuration(duration);
		trans.setStartDelay(startDelay);
		trans.start();
	}
	
	/**
	 * Scales the view from zero to full size about a pixel pivot at half its left offset plus 10
	 * and half its top offset. At the same time it slides in from 100 px right and below. The
	 * set's 300 ms duration applies to both animations.
	 */
	public void runScaleCircle(View view1, int fadein) 
	{
		ScaleAnimation scale = new ScaleAnimation(0, 1, 0, 1, (view1.getLeft() / 2) + 10, view1.getTop() / 2);
		TranslateAnimation translateXAnimation = new TranslateAnimation(100, 0, 100, 0);
		translateXAnimation.setInterpolator(new AccelerateInterpolator());
		scale.setInterpolator(new AccelerateInterpolator());
		AnimationSet animationSet = new AnimationSet(true);
		animationSet.setDuration(300);
		ViewHelper.addAnimationWithOffset(animationSet, fadein, true, scale);
		animationSet.addAnimation(translateXAnimation);
		view1.startAnimation(animationSet);
	}

}
