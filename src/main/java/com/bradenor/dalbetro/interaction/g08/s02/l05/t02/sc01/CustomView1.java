/*
 * Builds a timed intro screen in which three circles, each with an image and a label, appear one
 * after another beneath a heading that drops in. The constructor inflates the layout, looks up
 * views, loads bitmaps, hides the labels and then schedules every animation at once. Each
 * animation waits out its own fixed delay, so together they play as one timeline counted from
 * construction. Property animators change the views' real alpha or position, while runScaleCircle
 * uses view Animations that only change how the view is drawn. A destroy listener disposes views
 * and releases the media player. playAssociatedComponents(0) plays the one clip in audioFileIds.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l05.t02.sc01;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView1 extends DisposableRelativeLayout{

	public LayoutInflater inflator;
	public RelativeLayout rootcontainer;
	public TextView coalTxtVwsc01;
	public TextView petroleumTxtVwsc01;
	public TextView naturalgasTxtVwsc01;
	public TextView fossilfuelstxtVwsc01;
	public RelativeLayout coalCIRCLEREL01;
	public RelativeLayout petroleumCIRCLEREL01;
	public RelativeLayout naturalGasCIRCLEREL01;
	public ImageView coalImgVwsc01;
	public ImageView petroleumImgVwsc01;
	public ImageView naturalgasImgVwsc01;
	/**
	 * The three animation fields are overwritten by each runScaleCircle call, so they only ever
	 * hold the objects from the latest call.
	 */
	public ScaleAnimation scaleCNPt2sc01;
	public TranslateAnimation transCNPt2sc01;
	public ImageView frame2BackImgVw;
	public MediaPlayer mp;
	public AnimationSet animSetCNPt2sc01;
	/**
	 * Indexed by setAudioHandler; only index 0 exists, so any other index throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static String audioFileIds[]={"cbse_g08_s02_l05_t02_2a"};
	
	public CustomView1(Context context) {
		super(context);
		inflator = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootcontainer = (RelativeLayout) inflator.inflate(
				R.layout.cbse_g08_s02_l05_t02_sc01, null);
		this.addView(rootcontainer);
		
		coalTxtVwsc01=(TextView)rootcontainer.findViewById(R.id.txtvTextCoalCNPt2sc01);
		petroleumTxtVwsc01=(TextView)rootcontainer.findViewById(R.id.txtvPetroleumCNPt2sc01);
		naturalgasTxtVwsc01=(TextView)rootcontainer.findViewById(R.id.txtvnaturalgasCNPt2sc01);
		fossilfuelstxtVwsc01=(TextView)rootcontainer.findViewById(R.id.tvFossilsFuelsCNPt2sc01);
		coalCIRCLEREL01=(RelativeLayout)rootcontainer.findViewById(R.id.relcoalcnpt2SC01);
		petroleumCIRCLEREL01=(RelativeLayout)rootcontainer.findViewById(R.id.relPetroleumcnpt2SC01);
		naturalGasCIRCLEREL01=(RelativeLayout)rootcontainer.findViewById(R.id.relnaturalgascnpt2SC01);
		coalImgVwsc01=(ImageView)rootcontainer.findViewById(R.id.ivcoalcnpt2SC01);
		petroleumImgVwsc01=(ImageView)rootcontainer.findViewById(R.id.ivPetroleumcnpt2SC01);
		naturalgasImgVwsc01=(ImageView)rootcontainer.findViewById(R.id.ivnaturalgascnpt2SC01);
		coalImgVwsc01.setImageBitmap(ResourceUtil.getPngBitmap("t1_05_01"));
		petroleumImgVwsc01.setImageBitmap(ResourceUtil.getPngBitmap("t1_05_02"));
		naturalgasImgVwsc01.setImageBitmap(ResourceUtil.getPngBitmap("t1_05_03"));
	 // Labels start fully transparent so their fade-ins from 0 begin without a visible flash.
	 coalTxtVwsc01.setAlpha(0.0F);
	 petroleumTxtVwsc01.setAlpha(0.0F);
	 naturalgasTxtVwsc01.setAlpha(0.0F);
	 // The heading starts above its place and slides down in y to 22 dp-derived pixels at 1200 ms.
	 fossilfuelstxtVwsc01.setY(ResourceUtil.getPixelsForDpX(-100));
	 
	// Timeline: the coal circle pops in at 500 ms and slides along x at 6000 ms, just before the
	// petroleum circle at 6150 ms and the natural gas circle at 6800 ms.
	runScaleCircle(coalCIRCLEREL01, 500);  
	runAnimationTrans(coalCIRCLEREL01,"x",500,6000,ResourceUtil.getDpAsPixelX(360),ResourceUtil.getPixelsForDpX(ResourceUtil.getDpAsPixelX(55)));   
	runAnimationTrans(coalTxtVwsc01, "x", 500, 6000,ResourceUtil.getDpAsPixelX( 455),ResourceUtil.getDpAsPixelX(155)); 
   	
	/**
	 * Petroleum circle
	 */
	runScaleCircle(petroleumCIRCLEREL01, 6150);
	/**
	 * natural circle
	 */
	runScaleCircle(naturalGasCIRCLEREL01, 6800);
	/**
	 * text of coal fading in
	 */
	runAnimationFade(coalTxtVwsc01, 0.0f, 1.0f, 500,500);
	// The coal label's x is animated twice: 445 to 455 from 500 ms, then 455 to 155 from 6000 ms.
	// The second run starts where the first ended, so the label does not jump.
	runAnimationTrans(coalTxtVwsc01,"x",500,500,ResourceUtil.getDpAsPixelX(445),ResourceUtil.getDpAsPixelX(455));
	runAnimationFade(petroleumTxtVwsc01, 0.0f, 1.0f, 500, 6100);
	runAnimationTrans(petroleumTxtVwsc01,"x",500,6100,ResourceUtil.getDpAsPixelX(400), ResourceUtil.getDpAsPixelX(427));
	runAnimationFade(naturalgasTxtVwsc01, 0.0f, 1.0f, 500, 6800);
	runAnimationTrans(naturalgasTxtVwsc01,"x",500, 6800, ResourceUtil.getDpAsPixelX(700),ResourceUtil.getDpAsPixelX(727));
	runAnimationTrans(fossilfuelstxtVwsc01,"y",500, 1200, ResourceUtil.getPixelsForDpX(-100), ResourceUtil.getPixelsForDpX(22));
	
	// At 9000 ms, after the other two circles are shown, the coal circle and its label dim to 0.2
	// alpha.
	runAnimationFade(coalCIRCLEREL01, 1f, 0.2f, 500, 9000);
	runAnimationFade(coalTxtVwsc01, 1f, 0.2f, 500, 9000);
	ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
		
		@Override
		public void onScreenDestroy() {
			disposeAll();
			ResourceUtil.releaseMediaPlayer();
		}
	});
	ResourceUtil.forceGcAndNotify();
	ResourceUtil.playAudio("cbse_g08_s02_l05_t02_1");
	}
	
	/**
	 * Static, so it can play a clip by index without an instance.
	 */
	public static void setAudioHandler(final int audioIndex) {
		ResourceUtil.playAudio(audioFileIds[audioIndex]);
	}

	/**
	 * Any index other than 0 is ignored.
	 */
	public void playAssociatedComponents(final int index) {
		if(index==0)
			setAudioHandler(0);
	}
	
	/**
	 * Animates the real alpha property, so the value persists after the end. The delay counts from
	 * start(), which here is construction time.
	 */
	public void runAnimationFade(View v,float f1, float f2, int duration,
			int delay) {
		final AnimatorSet mAnimSet = new AnimatorSet();
		final ObjectAnimator anim = ObjectAnimator.ofFloat(v, "alpha", f1, f2);
		mAnimSet.play(anim);
		mAnimSet.setDuration(duration);
		mAnimSet.setStartDelay(delay);
		mAnimSet.start();
	}

	/**
	 * prop names a float view property such as "x" or "y". f1 and f2 are absolute positions in
	 * pixels, not offsets.
	 */
	public void runAnimationTrans(View v,String prop, int duration, int delay,
			float f1, float f2) {
		final AnimatorSet mAnimSet = new AnimatorSet();
		final ObjectAnimator anim = ObjectAnimator.ofFloat(v, prop, f1, f2);
		mAnimSet.play(anim);
		mAnimSet.setDuration(duration);
		mAnimSet.setStartDelay(delay);
		mAnimSet.start();
	}

	/**
	 * Pops v in over 300 ms after offset by scaling from 0 to 1 while it slides in from a (100,
	 * 100) pixel offset. fillAfter keeps the final frame. The pivot comes from getLeft and getTop,
	 * which are 0 before layout, so when called from the constructor the pivot is (10, 0).
	 */
	public void runScaleCircle(View v, int offset) {
		scaleCNPt2sc01 = new ScaleAnimation(0,1, 0,1, 10+v.getLeft()/2, v.getTop()/2);
		transCNPt2sc01 = new TranslateAnimation(100,0f,100,0f);
		transCNPt2sc01.setInterpolator(new AccelerateInterpolator());
		scaleCNPt2sc01.setInterpolator(new AccelerateInterpolator());
		animSetCNPt2sc01 = new AnimationSet(true);
		animSetCNPt2sc01.setDuration(300);
		animSetCNPt2sc01.setStartOffset(offset);
		animSetCNPt2sc01.setFillAfter(true);
		animSetCNPt2sc01.addAnimation(scaleCNPt2sc01);
		animSetCNPt2sc01.addAnimation(transCNPt2sc01);
		v.startAnimation(animSetCNPt2sc01);
	}
}
