/*
 * Inflates a lesson layout into this view, loads two bitmaps, and then starts a fixed timeline
 * whose delays all count from construction. A label slides up at 2 s, an arrow and a label fade in
 * at 4 s, and another label fades in at 7 s. After scheduling the timeline, the constructor
 * registers cleanup for when the screen is destroyed and starts the narration.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l05.t02.sc05;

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

public class CustomView5 extends DisposableRelativeLayout
{
	public LayoutInflater inflator;
	public RelativeLayout rootcontainer;
	public ImageView arrow1ImgVwsc04, backImgVwsc04;
	public TextView oilTxtVwsc04, lighterTxtVwsc04, organicTxtvwsc04;
	public ScaleAnimation scaleCNPsc04;
	public TranslateAnimation transCNPsc04;
	public AnimationSet animSetCNPsc04;
	
	
	public CustomView5(Context context)
	{
		super(context);

		inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		rootcontainer= (RelativeLayout) inflator.inflate(R.layout.cbse_g08_s02_l05_t02_sc02_four_a, null);
		
		addView(rootcontainer);
		
		arrow1ImgVwsc04 = (ImageView) rootcontainer.findViewById(R.id.ivarrowsc04T2CnP);
		backImgVwsc04 = (ImageView) rootcontainer.findViewById(R.id.ivbacksc04T2CnP);
		
		arrow1ImgVwsc04.setImageBitmap(ResourceUtil.getPngBitmap("t2_02_07a"));
		backImgVwsc04.setImageBitmap(ResourceUtil.getPngBitmap("t2_02_07"));
		
		oilTxtVwsc04 = (TextView) rootcontainer.findViewById(R.id.tvOilandsc04T2CnP);
		lighterTxtVwsc04 = (TextView) rootcontainer.findViewById(R.id.tvlighterthensc04T2CnP);
		organicTxtvwsc04 = (TextView) rootcontainer.findViewById(R.id.tvTheorganicT2sc04CnP);
		

		// These views start fully transparent so they stay hidden through the delays before their
		// fades.
		oilTxtVwsc04.setAlpha(0);
		lighterTxtVwsc04.setAlpha(0);
		arrow1ImgVwsc04.setAlpha(0);
		
		// The label is parked far below its final spot so it stays out of view until its slide
		// starts at 2000 ms.
		organicTxtvwsc04.setY(ResourceUtil.getPixelsForDpX(1000));
		

		// Over 500 ms, starting at 2000 ms, y moves from the 1000 dp pixel value to the 460 dp
		// one, so the slide ends at 2500 ms.
		runAnimationTrans(organicTxtvwsc04, "y", 500, 2000, ResourceUtil.getPixelsForDpX(1000), ResourceUtil.getPixelsForDpX(460));


		
		runAnimationFade(oilTxtVwsc04, 0f, 1f, 500, 4000);
		runAnimationFade(arrow1ImgVwsc04, 0f, 1f, 500, 4000);
		

		
		runAnimationFade(lighterTxtVwsc04, 0f, 1f, 500, 7000);
		
		
		
		
		/******* Disposing Off Activity Code **********/

		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			@Override
			public void onScreenDestroy() {
				// Inherited disposal runs first, then the media player used by playAudio is
				// released.
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});

		// Disposing Off Activity Code call
		ResourceUtil.forceGcAndNotify();
		
		ResourceUtil.playAudio("cbse_g08_s02_l05_t02_2d");
		
	}
	
	/**
	 * Alpha moves from start to end over duration ms, after offset ms of delay; for example, (0,
	 * 1, 500, 4000) runs from 4.0 s to 4.5 s.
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
	 * Animates the property named by the string, which ObjectAnimator maps to a setter ("y" calls
	 * setY), between two pixel values; it uses the same delay rule as the fade.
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
