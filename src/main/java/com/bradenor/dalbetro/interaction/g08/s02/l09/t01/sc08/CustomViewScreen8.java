/*
 * Builds a screen that inflates its layout into itself and looks up two images, three labels and
 * eight arrow views. One Handler drives the screen: the voice-over starts 250 ms after
 * construction, and a timed reveal runs at 2500 ms. The reveal fades each label from alpha 0 to 1.
 * At the same offset it scales a matching left and right arrow out from zero width, and two
 * vertical arrows grow downward just after the last pair. The Handler and both Runnables are
 * public so a destroy listener can cancel whatever has not yet run.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l09.t01.sc08;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomViewScreen8 extends RelativeLayout{

	public final RelativeLayout rootContainer;
	public Context context;
	public ImageView SideImg,frontImg;
	/**
	 * Voice-over ids indexed by currentTrack; this class never changes currentTrack, so only the
	 * first entry is played.
	 */
	public String audioFileIds[]= {"cbse_g08_s02_l09_t01_sc08_vo"};
	public int currentTrack =0;
	public TextView ovaryText, oviductText, uterusText,leftArrow3, RightArrow3,
	leftArrow2, RightArrow2,leftArrow1, RightArrow1,leftVertical, RightVertical;
	
	/**
	 * Bound to the thread that constructs the view, so both posted Runnables run on that thread;
	 * the destroy listener removes them from this Handler.
	 */
	public Handler handlerBtn = new Handler();
	public Runnable btnAnimation, btnAudio;
	public RelativeLayout greyLay;
	
	public CustomViewScreen8(Context context) {
	super(context);
	
	this.context=context;
	LayoutInflater li = (LayoutInflater) context
			.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	rootContainer = (RelativeLayout) li.inflate(
			R.layout.cbse_g08_s02_l09_t01_sc08, null);
	// The layout is inflated without a parent, so it must be added here before the findViewById
	// lookups below, which search only this view's own subtree.
	addView(rootContainer);
	
	frontImg = (ImageView)findViewById(R.id.frontImg);
	SideImg = (ImageView) ViewHelper.setImageAndFindView("t1_08_01", frontImg, this, R.id.SideImg);
	ovaryText = (TextView) ViewHelper.setImageAndFindView("t1_08_02", SideImg, this, R.id.txt_Ovary);
    oviductText= (TextView)findViewById(R.id.txt_Oviduct);
    uterusText = (TextView)findViewById(R.id.txt_Uterus);
    
    leftArrow3=(TextView)findViewById(R.id.leftArrow3);
    RightArrow3=(TextView)findViewById(R.id.RightArrow3);
    leftArrow2=(TextView)findViewById(R.id.leftArrow2);
    RightArrow2=(TextView)findViewById(R.id.RightArrow2);
    leftArrow1=(TextView)findViewById(R.id.leftArrow1);
    RightArrow1=(TextView)findViewById(R.id.RightArrow1);
    leftVertical=(TextView)findViewById(R.id.leftVerticalArrow);
    RightVertical=(TextView)findViewById(R.id.RightVerticalArrow);
    
    
    greyLay=(RelativeLayout)findViewById(R.id.GreyLay);
    btnAnimation = new Runnable() {
		@Override
		public void run() {
				Animation();
				
		}
	};
	// Offsets inside Animation count from when it runs, so the oviduct fade, for example, starts
	// at 2500 + 6500 = 9000 ms after construction and ends at 9500 ms.
	handlerBtn.postDelayed(btnAnimation, 2500);
	ResourceUtil.forceGcAndNotify();
	
	btnAudio = new Runnable() {
		@Override
		public void run() {
			playAudio();
		}
	};
	handlerBtn.postDelayed(btnAudio, 250);
	
}

/**
 * Label fades and arrow scales share offsets: the uterus label with the third arrow pair at 3500
 * ms, the ovary label with the second pair at 4500 ms, the oviduct label with the first pair at
 * 6500 ms, and the vertical arrows at 6700 ms.
 */
private void Animation() {
	  
	playFloatWithDelay(uterusText, "alpha",
			new float[] { 0.0f,1.0f }, 500,3500);
	
	playFloatWithDelay(ovaryText, "alpha",
			new float[] { 0.0f,1.0f }, 500,4500);

	final ObjectAnimator ScreenOvidyctText = ObjectAnimator.ofFloat(
			oviductText, "alpha", 0.0f,1.0f);
	ScreenOvidyctText.setDuration(500);
	ScreenOvidyctText.setStartDelay(6500);
	ScreenOvidyctText.start();
	
	
	// Scales X from 0 to 1 with Y fixed, pivoting on the right edge and vertical centre, so left
	// arrows grow leftward; the right-arrow animations pivot on the left edge and grow rightward.
	final ScaleAnimation ScreenLeftArrow3 = new ScaleAnimation(0.0f, 1.0f, 1.0f, 1.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f);		
	ScreenLeftArrow3.setDuration(400);
	ScreenLeftArrow3.setStartOffset(3500);
	ScreenLeftArrow3.setFillAfter(true);
	
	final ScaleAnimation ScreenRightArrow3 = new ScaleAnimation(0.0f, 1.0f, 1.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f);		
	ScreenRightArrow3.setDuration(400);
	ScreenRightArrow3.setStartOffset(3500);
	ScreenRightArrow3.setFillAfter(true);
	
	
	final ScaleAnimation ScreenLeftArrow2 = new ScaleAnimation(0.0f, 1.0f, 1.0f, 1.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f);		
	ScreenLeftArrow2.setDuration(400);
	ScreenLeftArrow2.setStartOffset(4500);
	ScreenLeftArrow2.setFillAfter(true);
		
	final ScaleAnimation ScreenRightArrow2 = new ScaleAnimation(0.0f, 1.0f, 1.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f);		
	ScreenRightArrow2.setDuration(400);
	ScreenRightArrow2.setStartOffset(4500);
	ScreenRightArrow2.setFillAfter(true);
	
	
	final ScaleAnimation ScreenLeftArrow1 = new ScaleAnimation(0.0f, 1.0f, 1.0f, 1.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f);		
	ScreenLeftArrow1.setDuration(400);
	ScreenLeftArrow1.setStartOffset(6500);
	ScreenLeftArrow1.setFillAfter(true);
		
	final ScaleAnimation ScreenRightArrow1 = new ScaleAnimation(0.0f, 1.0f, 1.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f);		
	ScreenRightArrow1.setDuration(400);
	ScreenRightArrow1.setStartOffset(6500);
	ScreenRightArrow1.setFillAfter(true);
	
	// Scales Y from 0 to 1 about the top edge, so the vertical arrows grow downward.
	final ScaleAnimation ScreenLeftVertical = new ScaleAnimation(1.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.0f);		
	ScreenLeftVertical.setDuration(400);
	ScreenLeftVertical.setStartOffset(6700);
	ScreenLeftVertical.setFillAfter(true);
		
	final ScaleAnimation ScreenRightVerticalArrow = new ScaleAnimation(1.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.0f);		
	ScreenRightVerticalArrow.setDuration(400);
	ScreenRightVerticalArrow.setStartOffset(6700);
	ScreenRightVerticalArrow.setFillAfter(true);
	
	
	// Arrows become opaque at once, but the scale animations started below hold each arrow at zero
	// size until its start offset passes, so the arrows still appear in sequence.
	leftArrow3.setAlpha(1.0f);
	RightArrow3.setAlpha(1.0f);
	leftArrow2.setAlpha(1.0f);
	RightArrow2.setAlpha(1.0f);
	leftArrow1.setAlpha(1.0f);
	RightArrow1.setAlpha(1.0f);
	leftVertical.setAlpha(1.0f);
	RightVertical.setAlpha(1.0f);
	
	leftArrow3.startAnimation(ScreenLeftArrow3);
	leftArrow2.startAnimation(ScreenLeftArrow2);
	leftArrow1.startAnimation(ScreenLeftArrow1);
	leftVertical.startAnimation(ScreenLeftVertical);
	
	RightArrow3.startAnimation(ScreenRightArrow3);
	RightArrow2.startAnimation(ScreenRightArrow2);
	RightArrow1.startAnimation(ScreenRightArrow1);
	RightVertical.startAnimation(ScreenRightVerticalArrow);
	
}

private void playFloatWithDelay(android.view.View target, String property, float[] values, long duration, long delay) {
	ViewHelper.playFloatWithDelay(target, property, values, duration, delay);
}

/**
 * Plays the audioFileIds entry selected by currentTrack; btnAudio calls this on the Handler.
 */
private void playAudio() {
	
	ResourceUtil.playAudio(audioFileIds[currentTrack]);
	
	}

}
