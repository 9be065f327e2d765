/*
 * Runs a three-frame timed sequence from its constructor, with no user input. Frame one scales in
 * three circles with sliding labels, lifts them at 5 s, and brings in a caption and a bottom
 * arrow. At 8.5 s it cross-fades to frame two, whose text slides up. At 17 s frame two cross-fades
 * to frame three, which fades in three arrows and labels, and a last text block rises at 25 s.
 * Every step is a delayed animation scheduled at construction, and one narration clip plays. A
 * screen-destroy listener calls disposeAll and releases the player.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l05.t01.sc05;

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

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView5 extends DisposableRelativeLayout{

	public LayoutInflater inflator;
	public RelativeLayout rootcontainer;
	
	public RelativeLayout frame1REL;
	public RelativeLayout frame2REL;

	public RelativeLayout frame3REL;
	
	
	public RelativeLayout coalCIRCLEREL;
	public RelativeLayout petroleumCIRCLEREL;
	public RelativeLayout naturalGasCIRCLEREL;
	
	public RelativeLayout fossilTxtREL;
	public RelativeLayout fossilfuelTxtREL;
	
	
	
	public TextView coalTxtVwsc05;
	public TextView petroleumTxtVwsc05;
	public TextView naturalgasTxtVwsc05;
	
	public TextView fossilfuelstxtVwsc05;
	public TextView formationTxtVwsc05;
	
	public TextView coalTxtVw;
	public TextView naturalGasTXtVw;
	public TextView petroleumTxtVw;
	
	public ImageView arrowBotImgVw;
	public ImageView frame2BackImgVw;
	public ImageView frame3BackImgVw;
	public ImageView arrowcoalImgVw;
	public ImageView arrownaturalGasImgVw;
	public ImageView arrowpetroleumImgVw;
	public ImageView coalImgVwsc05;
	public ImageView petroleumImgVwsc05;
	public ImageView naturalgasImgVwsc05;
	
	
	/**
	 * Each runScaleCircle call overwrites these, so they hold only the last circle's animations.
	 */
	public ScaleAnimation scaleCNPsc03;
	public TranslateAnimation transCNPsc03;
	
	public AnimationSet animSetCNPsc03;
	public CustomView5(Context context) {
		super(context);
		inflator = (LayoutInflater) context
		.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		
		// Inflated without a parent and then added to this layout, so every lookup below searches
		// rootcontainer.
		rootcontainer = (RelativeLayout) inflator.inflate(
				R.layout.cbse_g08_s02_l05_t01_sc05, null);
		addView(rootcontainer);
		
		
		frame1REL =(RelativeLayout) rootcontainer
				.findViewById(R.id.relframe1sc05);
		frame2REL =(RelativeLayout) rootcontainer
				.findViewById(R.id.relframe2sc05);
		frame3REL =(RelativeLayout) rootcontainer
				.findViewById(R.id.relframe3sc05);
		
		coalCIRCLEREL =(RelativeLayout) rootcontainer
				.findViewById(R.id.relcoalcnpSC05);
		petroleumCIRCLEREL =(RelativeLayout) rootcontainer
				.findViewById(R.id.relPetroleumcnpSC05);
		naturalGasCIRCLEREL =(RelativeLayout) rootcontainer
				.findViewById(R.id.relnaturalgascnpSC05);
		
		fossilTxtREL =(RelativeLayout) rootcontainer
				.findViewById(R.id.relfossilframe2CNPsc05);
		// Parked at 1100, the start value of its later slide, so the block stays out of place and
		// does not jump when the slide begins.
		fossilTxtREL.setY(ResourceUtil.getPixelsForDpX(1100));
		fossilfuelTxtREL =(RelativeLayout) rootcontainer
				.findViewById(R.id.relfossilfuelframe3CNPsc05);
		fossilfuelTxtREL.setY(ResourceUtil.getPixelsForDpX(1100));
		
		
		coalTxtVwsc05 =(TextView) rootcontainer
				.findViewById(R.id.txtvTextCoalCNPsc05);
		
		petroleumTxtVwsc05 =(TextView) rootcontainer
				.findViewById(R.id.txtvPetroleumCNPsc05);
		naturalgasTxtVwsc05 =(TextView) rootcontainer
				.findViewById(R.id.txtvnaturalgasCNPsc05);
		
		fossilfuelstxtVwsc05 =(TextView) rootcontainer
				.findViewById(R.id.tvFossilsFuelsCNPsc05);
		formationTxtVwsc05 =(TextView) rootcontainer
				.findViewById(R.id.tvformationCNPsc05);
		
		coalTxtVw =(TextView) rootcontainer
				.findViewById(R.id.tvcoalCNPsc05);
		naturalGasTXtVw =(TextView) rootcontainer
				.findViewById(R.id.tvnaturalgasCNPsc05);
		petroleumTxtVw =(TextView) rootcontainer
				.findViewById(R.id.tvpetroleumCNPsc05);
		
		arrowBotImgVw =(ImageView) rootcontainer
				.findViewById(R.id.ivarrowbotcnpSC05);
		arrowBotImgVw.setAlpha(0f);
		
		frame2BackImgVw =(ImageView) rootcontainer
				.findViewById(R.id.ivframe2cnpSC05);
		frame3BackImgVw =(ImageView) rootcontainer
				.findViewById(R.id.ivframe3cnpSC05);
		arrowcoalImgVw =(ImageView) rootcontainer
				.findViewById(R.id.ivarrowcoalcnpSC05);
		arrownaturalGasImgVw =(ImageView) rootcontainer
				.findViewById(R.id.ivarrowNaturalgascnpSC05);
		arrowpetroleumImgVw =(ImageView) rootcontainer
				.findViewById(R.id.ivarrowPetroleumcnpSC05);
		coalImgVwsc05 =(ImageView) rootcontainer
				.findViewById(R.id.ivcoalcnpSC05);
		petroleumImgVwsc05 =(ImageView) rootcontainer
				.findViewById(R.id.ivPetroleumcnpSC05);
		naturalgasImgVwsc05 =(ImageView) rootcontainer
				.findViewById(R.id.ivnaturalgascnpSC05);
		
		coalImgVwsc05.setImageBitmap(ResourceUtil
				.getPngBitmap("t1_05_01"));
		petroleumImgVwsc05.setImageBitmap(ResourceUtil
				.getPngBitmap("t1_05_02"));
		naturalgasImgVwsc05.setImageBitmap(ResourceUtil
				.getPngBitmap("t1_05_03"));
		frame2BackImgVw.setImageBitmap(ResourceUtil
				.getPngBitmap("t1_05_05"));
		frame3BackImgVw.setImageBitmap(ResourceUtil
				.getPngBitmap("t1_05_06"));
		arrowcoalImgVw.setImageBitmap(ResourceUtil
				.getPngBitmap("t1_05_07"));
		
		arrownaturalGasImgVw.setImageBitmap(ResourceUtil
				.getPngBitmap("t1_05_08"));
		arrowpetroleumImgVw.setImageBitmap(ResourceUtil
				.getPngBitmap("t1_05_10"));
		
		arrowBotImgVw.setImageBitmap(ResourceUtil
				.getPngBitmap("t1_05_04"));
		
		// Parked in the same way as the two text blocks above. Its slide to 494 starts at 5.2 s.
		fossilfuelstxtVwsc05.setY(ResourceUtil.getPixelsForDpX(1100));
		
		
		// Frame one shows from the start. Frames two and three are switched to VISIBLE below but
		// at alpha 0, so the fades alone decide which frame shows.
		frame1REL.setVisibility(View.VISIBLE);
		
		
		// Labels, arrows and frame-three texts start transparent so they stay hidden during their
		// fade delays.
		coalTxtVwsc05.setAlpha(0);
		petroleumTxtVwsc05.setAlpha(0);
		naturalgasTxtVwsc05.setAlpha(0);
		
		
		arrowcoalImgVw.setAlpha(0f);
		arrownaturalGasImgVw.setAlpha(0f);
		arrowpetroleumImgVw.setAlpha(0f);
		
		coalTxtVw.setAlpha(0);
		naturalGasTXtVw.setAlpha(0);
		petroleumTxtVw.setAlpha(0);
		
		// Circles scale in 150 ms apart. The labels below fade and slide right by about 27 to 35
		// units, with delays of 1000, 1100 and 1300 ms.
		runScaleCircle(coalCIRCLEREL,1000);
		runScaleCircle(petroleumCIRCLEREL,1150);
		runScaleCircle(naturalGasCIRCLEREL,1300);
		
		runAnimationFade(coalTxtVwsc05, 0, 1, 500, 1000);
		runAnimationTrans(coalTxtVwsc05, "x", 500, 1000,
				ResourceUtil.getDpAsPixelX(120), ResourceUtil.getDpAsPixelX(155));
		
		runAnimationFade(petroleumTxtVwsc05, 0, 1, 500, 1100);
		runAnimationTrans(petroleumTxtVwsc05, "x", 500, 1100,
				ResourceUtil.getDpAsPixelX(400), ResourceUtil.getDpAsPixelX(427));
		
		runAnimationFade(naturalgasTxtVwsc05, 0, 1, 500, 1300);
		runAnimationTrans(naturalgasTxtVwsc05, "x", 500, 1300,
				ResourceUtil.getDpAsPixelX(700), ResourceUtil.getDpAsPixelX(727));
		
		// The caption rises from its parked 1100 to 494 starting at 5.2 s. That is 200 ms after
		// the circles begin lifting, and at the same moment as the bottom arrow's fade-in.
		runAnimationTrans(fossilfuelstxtVwsc05, "y", 500, 5200,
				ResourceUtil.getPixelsForDpX(1100),ResourceUtil.getPixelsForDpX(494));
		
		// At 5 s each circle rises from 145 to 120 and each label from 435 to 405. The y animator
		// moves the real position, while the fill-after frame from runScaleCircle keeps the circle
		// drawn at full size.
		runAnimationTrans(coalCIRCLEREL, "y", 500, 5000,
				ResourceUtil.getPixelsForDpX(145), ResourceUtil.getPixelsForDpX(120));
		
		// A label's y lift and its earlier x slide animate different properties, so neither
		// overrides the other.
		runAnimationTrans(coalTxtVwsc05, "y", 500, 5000,
				ResourceUtil.getPixelsForDpX(435), ResourceUtil.getPixelsForDpX(405));
		
		
		
		runAnimationTrans(petroleumCIRCLEREL, "y", 500, 5000,
				ResourceUtil.getPixelsForDpX(145), ResourceUtil.getPixelsForDpX(120));
		
		runAnimationTrans(petroleumTxtVwsc05, "y", 500, 5000,
				ResourceUtil.getPixelsForDpX(435), ResourceUtil.getPixelsForDpX(405));
		
		
		runAnimationTrans(naturalGasCIRCLEREL, "y", 500, 5000,
				ResourceUtil.getPixelsForDpX(145), ResourceUtil.getPixelsForDpX(120));
		
		runAnimationTrans(naturalgasTxtVwsc05, "y", 500, 5000,
				ResourceUtil.getPixelsForDpX(435), ResourceUtil.getPixelsForDpX(405));
		
		runAnimationFade(arrowBotImgVw, 0, 1, 500, 5200);
		// Frame one fades out over the same 500 ms that frame two fades in, which gives a
		// cross-fade at 8.5 s.
		runAnimationFade(frame1REL, 1, 0, 500, 8500);
		
		frame2REL.setVisibility(View.VISIBLE);
		frame2REL.setAlpha(0);
		runAnimationFade(frame2REL, 0, 1, 500, 8500);
		// Starts 300 ms into frame two's fade and lifts its text block from 1100 to 420.
		runAnimationTrans(fossilTxtREL, "y", 500, 8800,
				ResourceUtil.getPixelsForDpX(1100), ResourceUtil.getPixelsForDpX(420));
		
		
		// Frame three is visible but transparent until the cross-fade at 17 s. Its arrows and
		// labels follow at 17.5 s, once that fade ends.
		frame3REL.setVisibility(View.VISIBLE);
		frame3REL.setAlpha(0);
		runAnimationFade(frame2REL, 1, 0, 500, 17000);
		runAnimationFade(frame3REL, 0, 1, 500, 17000);
		runAnimationFade(arrowcoalImgVw, 0, 1, 500, 17500);
		
		runAnimationFade(arrownaturalGasImgVw, 0, 1, 500, 17500);
		runAnimationFade(arrowpetroleumImgVw, 0, 1, 500, 17500);
		
		runAnimationFade(coalTxtVw, 0, 1, 500, 17500);
		runAnimationFade(petroleumTxtVw, 0, 1, 500, 17500);
		runAnimationFade(naturalGasTXtVw, 0, 1, 500, 17500);
		
		
		// Last scheduled step: at 25 s the parked block rises from 1100 to 410.
		runAnimationTrans(fossilfuelTxtREL, "y", 500, 25000,
				ResourceUtil.getPixelsForDpX(1100), ResourceUtil.getPixelsForDpX(410));
		
		
		// Lets the host screen tear this view down by calling disposeAll and then releasing
		// ResourceUtil's media player.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});

		ResourceUtil.forceGcAndNotify();
		
		
		// A single clip plays with no completion listener, so no follow-on audio starts from this
		// view.
		ResourceUtil.playAudio("cbse_g08_s02_l05_t01_5a_01");
	}
	/**
	 * Each call builds and starts its own AnimatorSet for alpha and keeps no reference, so nothing
	 * here can stop it later.
	 */
	public void runAnimationFade(View viewRef, float from, float to,
			int duration, int offSet) {

		AnimatorSet set = new AnimatorSet();
		set.play(ObjectAnimator.ofFloat(viewRef, "alpha", from, to));

		set.setDuration(duration);
		set.setStartDelay(offSet);
		set.start();
	}

	/**
	 * Animates the absolute position named by axis ("x" or "y") between the two values, with the
	 * same delay and duration handling as the fade.
	 */
	public void runAnimationTrans(View viewRef, String axis, int duration,
			int offSet, float from, float to) {
		AnimatorSet set = new AnimatorSet();
		set.play(ObjectAnimator.ofFloat(viewRef, axis, from, to));

		set.setDuration(duration);
		set.setStartDelay(offSet);
		set.start();
	}
	/**
	 * Scales viewRef from zero to full size over 300 ms after offSet ms, while sliding it 100 px
	 * from right and below into place. The pivot is half the view's current left and top offsets.
	 * Fill-after keeps the final frame drawn, and the view's x and y properties are left
	 * unchanged.
	 */
	public void runScaleCircle(View viewRef, int offSet){
    	
    	
		scaleCNPsc03 = new ScaleAnimation(0f, 1f, 0f, 1f,
				viewRef.getLeft() / 2, viewRef.getTop() / 2);
		transCNPsc03 = new TranslateAnimation(100f, 0f, 100f, 0f);

		transCNPsc03.setInterpolator(new AccelerateInterpolator());
		scaleCNPsc03.setInterpolator(new AccelerateInterpolator());
		animSetCNPsc03 = new AnimationSet(true);
		animSetCNPsc03.setDuration(300);
		animSetCNPsc03.setStartOffset(offSet);
		animSetCNPsc03.setFillAfter(true);
		animSetCNPsc03.addAnimation(scaleCNPsc03);
		animSetCNPsc03.addAnimation(transCNPsc03);
		viewRef.startAnimation(animSetCNPsc03);
	}
}
