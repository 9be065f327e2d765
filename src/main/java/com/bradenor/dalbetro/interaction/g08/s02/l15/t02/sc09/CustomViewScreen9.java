/*
 * Runs a timed two-phase view animation with three chained narration clips. The constructor
 * attaches a layout, slides and fades in its parts, and loops circuit-flow frames. Ten seconds
 * later a posted task swaps to charge-flow frames and new captions. Each clip's completion plays
 * the next using the shared index i. Leaving the screen releases the player and disposes the view.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l15.t02.sc09;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomViewScreen9 extends DisposableRelativeLayout {

	public LayoutInflater mInflater;
	public RelativeLayout rootContainer, belowLay;
	public ImageView circuitFlow, chargeFlow;
	public TextView txtLabel, OST;

	public String[] currentFlowImg = { "t2_09_02", "t2_09_03", "t2_09_04", "t2_09_05" };
	public String[] chargeFlowImg = { "t2_09_06", "t2_09_07", "t2_09_08" };

	public String audioName[] = { "cbse_g08_s02_l15_t02_sc09_vo1", "cbse_g08_s02_l15_t02_sc09_vo2",
			"cbse_g08_s02_l15_t02_sc09_vo3" };
	/**
	 * Index of the playing narration clip; it reaches 3 after the last clip, and playback then
	 * stops.
	 */
	public int i = 0;

	public CustomViewScreen9(Context context) {
		super(context);

		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) mInflater.inflate(R.layout.cbse_g08_s02_l15_t02_sc09, null);

		addView(rootContainer);

		belowLay = (RelativeLayout) rootContainer.findViewById(R.id.belowLay);
		circuitFlow = (ImageView) rootContainer.findViewById(R.id.circuitFlow);
		chargeFlow = (ImageView) rootContainer.findViewById(R.id.chargeFlow);
		txtLabel = (TextView) rootContainer.findViewById(R.id.txtLabel);
		OST = (TextView) rootContainer.findViewById(R.id.OST);

		// The lower panel slides up from 140 dp below its place while fading in, over 200 ms
		// starting 3 s after construction.
		transFade(belowLay, 0f, 1f, 0, 0, ResourceUtil.getPixelsForDpX(140), 0, 200, 3000);
		fade(txtLabel, 0, 1, 300, 6500);
		doBlinking(circuitFlow, currentFlowImg);

		// At 10 s this runs on the UI thread; circuitFlow's animation is cleared and the view
		// hidden before the charge frames begin.
		postDelayed(new Runnable() {

			@Override
			public void run() {
				circuitFlow.clearAnimation();
				circuitFlow.setVisibility(View.GONE);
				doBlinking(chargeFlow, chargeFlowImg);
				txtLabel.setText("Flow of negatively charged particles");
				OST.setText("Electricity = moving charges");
				// fade first clears txtLabel's earlier animation, so the label drops to alpha 0
				// and fades back in at about 15 s; OST appears at about 24 s.
				fade(txtLabel, 0, 1, 300, 5000);
				fade(OST, 0, 1, 300, 14000);
			}
		}, 10000);

		ResourceUtil.forceGcAndNotify();
		playAudio(audioName[i]);
		
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			
			@Override
			public void onScreenDestroy() {
				ResourceUtil.releaseMediaPlayer();
				disposeAll();
			}
		});
	}

	/**
	 * Loops the images at 150 ms a frame, so the four circuit images take 600 ms a cycle; this
	 * loop's i is local and leaves the field i untouched.
	 */
	private void doBlinking(View imgID, String[] imgArray) {
		AnimationDrawable frameAnimation = new AnimationDrawable();

		for (int i = 0; i < imgArray.length; i++) {
			Bitmap bmp = ResourceUtil.getPngBitmap(imgArray[i]);
			frameAnimation.addFrame(new BitmapDrawable(getResources(), bmp), 150);
		}
		frameAnimation.setOneShot(false);

		imgID.setBackground(frameAnimation);

		frameAnimation.start();
	}

	private void playAudio(String fileName) {
		ResourceUtil.playAudio(fileName, new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer mp) {
				// The index advances before the check so the three clips each play once, in order.
				i++;
				if (i < audioName.length)
					playAudio(audioName[i]);
			}
		});
	}

	/**
	 * startAnimTime is passed as the starting alpha; fill-after keeps the end alpha once the
	 * animation stops.
	 */
	public void fade(View imageView, int startAnimTime, float setEndAlpha, int animDuration, int actionDelay) {

		imageView.clearAnimation();

		AlphaAnimation startAnimationFading = new AlphaAnimation(startAnimTime, setEndAlpha);
		startAnimationFading.setStartOffset(actionDelay);
		startAnimationFading.setDuration(animDuration);
		startAnimationFading.setFillAfter(true);
		imageView.startAnimation(startAnimationFading);
	}

	public void transFade(View imgID, float fadeFrom, float fadeTo, int slideFromX, int slideToX, int slideFromY,
			int slideToY, int duration, int startOffset) {
		TranslateAnimation translateAnim = new TranslateAnimation(slideFromX, slideToX, slideFromY, slideToY);
		AnimationSet animSet = ViewHelper.createAnimationSet(true, new AlphaAnimation(fadeFrom, fadeTo),
				translateAnim);
		// Duration and offset are set on the whole set, so the fade and the slide run together.
		animSet.setStartOffset(startOffset);
		animSet.setDuration(duration);
		animSet.setFillAfter(true);

		imgID.startAnimation(animSet);
	}
}
