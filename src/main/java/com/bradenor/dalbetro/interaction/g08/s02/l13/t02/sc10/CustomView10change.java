/*
 * Builds a screen from an inflated layout, then plays one audio clip and runs a timed set of
 * animations that reveal its content. The constructor looks up two frame containers, two images
 * and two labels. It sets their starting position and alpha and registers a screen-destroy
 * listener that releases the media player. It then starts the audio and calls endAnimation.
 * endAnimation launches every animation at once, and their start delays alone decide the order:
 * the text panel slides first, and the labels and images brighten later.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l13.t02.sc10;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView10change extends DisposableRelativeLayout {

	public LayoutInflater mInflater;
	public Context context;
	public RelativeLayout rootContainer;
	public Runnable frame2Runnable;

	
	public ImageView earplugsImgVw;
	public ImageView earmuffsImgVw;
	public TextView EarMuffTxtVw;
	public TextView EarplugsTxtVw;
	public RelativeLayout frame2sc10,frame3txtsc10;
	public int counter=10;
	public static String[] audioFileIds = { "cbse_g08_s02_l13_t02_sc09_9","cbse_g08_s02_l13_t02_sc09_9a" };
	public Handler frame2Handler = new Handler();

	public CustomView10change(Context context) {
		super(context);
		this.context = context;
		mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		rootContainer = (RelativeLayout) mInflater.inflate(R.layout.cbse_g08_s02_l13_t02_sc10changed, null);
		addView(rootContainer);
		frame2sc10=(RelativeLayout)rootContainer.findViewById(R.id.relsc10frame2);
		frame3txtsc10=(RelativeLayout)rootContainer.findViewById(R.id.reltxtsc10);
		earplugsImgVw=(ImageView)rootContainer.findViewById(R.id.ivEarPlugs222sc10);
		earmuffsImgVw=(ImageView)rootContainer.findViewById(R.id.ivEamuffs222sc10);
		EarMuffTxtVw=(TextView)rootContainer.findViewById(R.id.txtvEamuffs222sc10c);
		EarplugsTxtVw=(TextView)rootContainer.findViewById(R.id.txtvEarPlugs222sc10);
		
		
		// Moves the text panel to the same 1000 dp position that endAnimation slides it from, so
		// it does not jump when the slide starts.
		frame3txtsc10.setY(ResourceUtil.getPixelsForDpX(1000));
		earplugsImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_09b_02"));
		earmuffsImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_09b_01"));
		// Images start half transparent and labels fully transparent, matching the start values of
		// the fades in endAnimation.
		earmuffsImgVw.setAlpha(0.5f);
		earplugsImgVw.setAlpha(0.5f);
		EarMuffTxtVw.setAlpha(0.0f);
		EarplugsTxtVw.setAlpha(0.0f);
		
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			
			@Override
			public void onScreenDestroy() {
				ResourceUtil.releaseMediaPlayer();
				
			}
		});
		
		ResourceUtil.forceGcAndNotify();
		ResourceUtil.playAudio("cbse_g08_s02_l13_t02_sc09_9a");
		endAnimation();
	
	}
	public void endAnimation()
	{
		// The panel slides from 1000 dp to 450 dp over 500 ms after a 2500 ms delay, finishing at
		// 3000 ms. The fades below begin at 4500 ms.
		runAnimationTrans(frame3txtsc10, "y", 500, 2500,  ResourceUtil.getPixelsForDpX(1000), ResourceUtil.getPixelsForDpX(450));
		runAnimationFade(EarMuffTxtVw, 0.0f, 1.0f, 500, 4500);
		runAnimationFade(EarplugsTxtVw, 0.0f, 1.0f, 500, 4500);
		runAnimationFade(earmuffsImgVw, 0.5f, 1f, 500, 4500);
		runAnimationFade(earplugsImgVw, 0.5f, 1f, 500, 4500);
	}
	public void runAnimationFade(View v, final float Initvalue, final float newValue, final int duration,
			final int startDelay) {

		// Each call builds its own AnimatorSet, so calls on different views run side by side. The
		// set's duration applies to the animator it plays.
		AnimatorSet animI = new AnimatorSet();
		ObjectAnimator oI = ObjectAnimator.ofFloat(v, "alpha", Initvalue,
				newValue);
		animI.play(oI);
		animI.setDuration(duration);
		animI.setStartDelay(startDelay);
		animI.start();

	}

	public void runAnimationTrans(View v, final String xORy,
			final int duration, final int startDelay, final float InitValue,
			final float newValue) {
		// xORy names the float property ObjectAnimator drives, such as "x" or "y". Both values are
		// pixel positions.
		AnimatorSet animTrans = new AnimatorSet();
		ObjectAnimator oa1 = ObjectAnimator.ofFloat(v, xORy, InitValue,
				newValue);
		animTrans.play(oa1);
		animTrans.setDuration(duration);
		animTrans.setStartDelay(startDelay);
		animTrans.start();

	}


}
