/*
 * Builds a three-frame animated lesson screen and runs it on a fixed timeline that starts when the
 * view is constructed. The constructor inflates the layout, looks up each child view, and calls
 * setAlphaOfViews to hide frames 2 and 3 and place views at their starting positions. It then
 * schedules every fade, slide and scale with a start delay measured from construction. It also
 * chains four narration clips and loads bitmaps. A screen-destroy listener releases the shared
 * media player and calls disposeAll. Timings of the animations and the audio are independent, so
 * changing one does not move the other.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l15.t02.sc16;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomViewNPsc16 extends DisposableRelativeLayout {

	public LayoutInflater inflator;
	/**
	 * The three frames are shown one after another: frame 1 first, frame 2 from 9000 ms, and frame
	 * 3 from 17000 ms, each crossfading over 500 ms.
	 */
	public RelativeLayout rootcontainer, frame1RElsc16, frame2RElsc16, frame3RElsc16;

	public TextView anTxtVw, pinkTxtVw;

	public ImageView earthImgVw;

	public TextView somethingTxtVw, chargedObjTxtVw, ObjThatTxtVw;

	public ImageView rectCenterImgVw, arrowLeftImgVw, arrowRightImgVw, leftBoxImgVw,
			rightBoxImgVw;

	public TextView humanBodyTxtVw, anelctricalTxtVw;

	public ImageView humanImgVw, arrowBlueImgVw, arrowBlueTwoImgVw;

	public MediaPlayer mp;

	public CustomViewNPsc16(Context context) {
		super(context);
		inflator = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The layout is inflated without a parent and then attached with addView, so this view
		// becomes its root's only container.
		rootcontainer = (RelativeLayout) inflator.inflate(
				R.layout.cbse_g08_s02_l15_t02_sc16, null);
		addView(rootcontainer);

		frame1RElsc16 = (RelativeLayout) rootcontainer
				.findViewById(R.id.relframeOnesc16NPT2);
		frame2RElsc16 = (RelativeLayout) rootcontainer
				.findViewById(R.id.relframeTwosc16NPT2);
		frame3RElsc16 = (RelativeLayout) rootcontainer
				.findViewById(R.id.relframethreesc16NPT2);

		anTxtVw = (TextView) frame1RElsc16.findViewById(R.id.tvansc16npt2);
		pinkTxtVw = (TextView) frame1RElsc16.findViewById(R.id.tvPinkEarth);
		earthImgVw = (ImageView) frame1RElsc16.findViewById(R.id.ivearthsc16npt2);

		somethingTxtVw = (TextView) frame2RElsc16
				.findViewById(R.id.tvsomesc16npt2);
		chargedObjTxtVw = (TextView) frame2RElsc16
				.findViewById(R.id.tvchargedobjsc16npt2);
		ObjThatTxtVw = (TextView) frame2RElsc16
				.findViewById(R.id.tvobjthatsc16npt2);
		rectCenterImgVw = (ImageView) frame2RElsc16
				.findViewById(R.id.ivrectcentersc16npt2);
		arrowLeftImgVw = (ImageView) frame2RElsc16
				.findViewById(R.id.ivarrowleftsc16npt2);
		arrowRightImgVw = (ImageView) frame2RElsc16
				.findViewById(R.id.ivarrowrightsc16npt2);
		leftBoxImgVw = (ImageView) frame2RElsc16
				.findViewById(R.id.ivleftboxsc16npt2);
		rightBoxImgVw = (ImageView) frame2RElsc16
				.findViewById(R.id.ivrightboxsc16npt2);

		humanBodyTxtVw = (TextView) frame3RElsc16
				.findViewById(R.id.tvhumanbodysc16npt2);
		anelctricalTxtVw = (TextView) frame3RElsc16
				.findViewById(R.id.tvaneclectricsc16npt2);
		humanImgVw = (ImageView) frame3RElsc16
				.findViewById(R.id.ivpersonsc16npt2);
		arrowBlueImgVw = (ImageView) frame3RElsc16
				.findViewById(R.id.ivarrowbluesc16npt2);
		arrowBlueTwoImgVw = (ImageView) frame3RElsc16
				.findViewById(R.id.ivarrowbluetwosc16npt2);

		// This must run before the animations are scheduled, so that frames 2 and 3 and their
		// children are already transparent while they wait for their delayed fades.
		setAlphaOfViews();

		// 2000 1500
		runAnimationTrans(anTxtVw, "Y", 500, 1500,
				ResourceUtil.getPixelsForDpX(-200),
				ResourceUtil.getPixelsForDpX(10));
		// The earth image grows from zero size starting at 2000 ms, after the opening text has
		// finished sliding down from -200 to 10 between 1500 and 2000 ms.
		ZoomInOutAnEXPAND(earthImgVw, 2000, 220, 220);
		// 5000
		runAnimationFade(pinkTxtVw, 0, 1, 500, 5000);
		// 9000
		runAnimationFade(frame1RElsc16, 1, 0, 500, 9000);
		// Frame 1 fades out while frame 2 fades in over the same 500 ms starting at 9000 ms, so
		// the two frames crossfade in place.
		runAnimationFade(frame2RElsc16, 0, 1, 500, 9000);

		// 13000
		runAnimationFade(leftBoxImgVw, 0, 1, 500, 13000);
		// The right box appears 2000 ms after the left box, matching the 13000/15000 ms stagger of
		// the two captions below.
		runAnimationFade(rightBoxImgVw, 0, 1, 500, 15000);

		runAnimationFade(chargedObjTxtVw, 0, 1, 500, 13000);
		// Each caption fades in while rising 20 units at the same moment, for example from 340 to
		// 320, so it drifts upward into place.
		runAnimationTrans(chargedObjTxtVw, "Y", 500, 13000,
				ResourceUtil.getPixelsForDpX(340),
				ResourceUtil.getPixelsForDpX(320));

		runAnimationFade(ObjThatTxtVw, 0, 1, 500, 15000);
		runAnimationTrans(ObjThatTxtVw, "Y", 500, 15000,
				ResourceUtil.getPixelsForDpX(400),
				ResourceUtil.getPixelsForDpX(380));

		// 11000
		runAnimationFade(rectCenterImgVw, 0, 1, 500, 11000);
		runAnimationFade(somethingTxtVw, 0, 1, 500, 11000);
		// 12000
		runAnimationFade(arrowLeftImgVw, 0, 1, 500, 12000);
		// At 12000 ms the two arrows fade in while moving apart: the left arrow goes from 308 to
		// 295 and the right arrow from 585 to 595.
		runAnimationTrans(arrowLeftImgVw, "x", 500, 12000,
				ResourceUtil.getDpAsPixelX(308),
				ResourceUtil.getDpAsPixelX(295));
		runAnimationFade(arrowRightImgVw, 0, 1, 500, 12000);
		runAnimationTrans(arrowRightImgVw, "x", 500, 12000,
				ResourceUtil.getDpAsPixelX(585),
				ResourceUtil.getDpAsPixelX(595));
		// 14000
		runAnimationTrans(arrowLeftImgVw, "x", 500, 14000,
				ResourceUtil.getDpAsPixelX(295),
				ResourceUtil.getDpAsPixelX(245));
		// Together with the left-arrow call just above, the 14000 ms step moves the arrows, the
		// rectangle and its text 50 units left, for example the right arrow from 595 to 545 and
		// the rectangle from 355 to 305.
		runAnimationTrans(arrowRightImgVw, "x", 500, 14000,
				ResourceUtil.getDpAsPixelX(595),
				ResourceUtil.getDpAsPixelX(545));
		runAnimationTrans(rectCenterImgVw, "x", 500, 14000,
				ResourceUtil.getDpAsPixelX(355),
				ResourceUtil.getDpAsPixelX(305));
		runAnimationTrans(somethingTxtVw, "x", 500, 14000,
				ResourceUtil.getDpAsPixelX(380),
				ResourceUtil.getDpAsPixelX(330));

		// 17000
		runAnimationFade(frame2RElsc16, 1, 0, 500, 17000);
		// This is the second crossfade, from frame 2 to frame 3 at 17000 ms; it uses the same
		// pattern as at 9000 ms.
		runAnimationFade(frame3RElsc16, 0, 1, 500, 17000);

		// 18000 27000 30000 32500
		runAnimationFade(humanImgVw, 0, 1, 1000, 18000);
		// 27000
		runAnimationFade(arrowBlueImgVw, 0, 1, 1000, 27000);
		// The first blue arrow drops from -20 to 0 as it fades in at 27000 ms, and then fades out
		// again at 30000 ms. Two fade animators therefore act on the same view at different
		// delays.
		runAnimationTrans(arrowBlueImgVw, "Y", 500, 27000,
				ResourceUtil.getPixelsForDpX(-20),
				ResourceUtil.getPixelsForDpX(0));
		// 30000
		runAnimationFade(arrowBlueImgVw, 1, 0, 1000, 30000);
		// 32500
		runAnimationFade(arrowBlueTwoImgVw, 0, 1, 1000, 32500);
		runAnimationTrans(arrowBlueTwoImgVw, "Y", 500, 32500,
				ResourceUtil.getPixelsForDpX(40),
				ResourceUtil.getPixelsForDpX(0));

		// The body caption fades in over 1000 ms but slides from 10 to 30 in only 500 ms, so it
		// reaches its position before it is fully opaque.
		runAnimationFade(humanBodyTxtVw, 0, 1, 1000, 18000);
		runAnimationTrans(humanBodyTxtVw, "X", 500, 18000,
				ResourceUtil.getDpAsPixelX(10),
				ResourceUtil.getDpAsPixelX(30));

		runAnimationFade(anelctricalTxtVw, 0, 1, 1000, 24000);
		runAnimationTrans(anelctricalTxtVw, "X", 500, 24000,
				ResourceUtil.getDpAsPixelX(640),
				ResourceUtil.getDpAsPixelX(620));
		
		// The four narration clips play back to back, because each one is started from the
		// previous clip's completion listener; the last listener does nothing.
		ResourceUtil.playAudio("cbse_g08_s02_l15_t02_15a", new MediaPlayer.OnCompletionListener() {
									
									@Override
									public void onCompletion(MediaPlayer arg0) {
										ResourceUtil.playAudio("cbse_g08_s02_l15_t02_15b", new MediaPlayer.OnCompletionListener() {
											
											@Override
											public void onCompletion(MediaPlayer arg0) {
												ResourceUtil.playAudio("cbse_g08_s02_l15_t02_15c", new MediaPlayer.OnCompletionListener() {
													
													@Override
													public void onCompletion(MediaPlayer arg0) {
														ResourceUtil.playAudio("cbse_g08_s02_l15_t02_15d", new MediaPlayer.OnCompletionListener() {
															
															@Override
															public void onCompletion(MediaPlayer arg0) {
																
															}
														});
													}
												});
												
											}
										});
										
									}
								});


		// Bitmaps are set after the animations have been scheduled. The images that have delayed
		// fades are still transparent, so loading them here is not visible.
		setResourcesOfViews();

		// When the screen is destroyed, the shared media player is released and disposeAll runs,
		// so no narration or pending work outlives this view.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			@Override
			public void onScreenDestroy() {
				ResourceUtil.releaseMediaPlayer();
				disposeAll();
			}
		});
		ResourceUtil.forceGcAndNotify();
	}

	/**
	 * The frame containers are set to 0 alpha, and each of their children is set to 0 as well.
	 * Each child therefore needs its own fade animation, not only its frame's.
	 */
	private void setAlphaOfViews() {
		frame2RElsc16.setAlpha(0f);
		frame3RElsc16.setAlpha(0f);

		// the helper sets the child's alpha and returns the next index
		for (int x = 0; x < frame2RElsc16.getChildCount(); x = ViewHelper.setChildAlpha(frame2RElsc16, x, 0f, x, 1)) {
		}
		for (int y = 0; y < frame3RElsc16.getChildCount(); y = ViewHelper.setChildAlpha(frame3RElsc16, y, 0f, y, 1)) {
		}

		// The opening text and the two frame-2 captions are placed at exactly the values their
		// delayed slides start from, for example -200 for anTxtVw, so they do not jump when the
		// animator starts.
		anTxtVw.setY(ResourceUtil.getPixelsForDpX(-200));
		chargedObjTxtVw.setY(ResourceUtil.getPixelsForDpX(340));
		ObjThatTxtVw.setY(ResourceUtil.getPixelsForDpX(400));
		arrowBlueImgVw.setY(ResourceUtil.getPixelsForDpX(-10));
		arrowBlueTwoImgVw.setY(ResourceUtil.getPixelsForDpX(20));
		arrowLeftImgVw.setX(ResourceUtil.getPixelsForDpX(258));
		arrowRightImgVw.setX(ResourceUtil.getPixelsForDpX(535));
		anelctricalTxtVw.setX(ResourceUtil.getPixelsForDpX(640));
		humanBodyTxtVw.setX(ResourceUtil.getPixelsForDpX(10));

		// The pink text is a child of frame 1, so the child loop does not hide it; it is hidden
		// here until its fade at 5000 ms.
		pinkTxtVw.setAlpha(0);
	}

	/**
	 * Both red arrows share one bitmap name, and both blue arrows share another.
	 */
	private void setResourcesOfViews() {
		earthImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_14_01"));
		arrowLeftImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_15_02"));
		arrowRightImgVw.setImageBitmap(ResourceUtil
				.getPngBitmap("t2_15_02"));
		rectCenterImgVw.setImageBitmap(ResourceUtil
				.getPngBitmap("t2_15_03"));
		humanImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_15_04"));
		arrowBlueImgVw.setImageBitmap(ResourceUtil
				.getPngBitmap("t2_15_05"));
		arrowBlueTwoImgVw.setImageBitmap(ResourceUtil
				.getPngBitmap("t2_15_05"));

	}

	
	/**
	 * The view scales from 0 to 1 on both axes over 1000 ms. The delay is not set here but passed
	 * to ViewHelper along with true.
	 */
	public void ZoomInOutAnEXPAND(View imageView, int delay, int x, int y) {

		// x and y are absolute pivot coordinates in pixels from the view's top-left; the
		// constructor passes 220, 220.
		ScaleAnimation scale = new ScaleAnimation(0f, 1, 0f, 1f, x, y);
		scale.setDuration(1000);

		ViewHelper.scaleAnimationOffsetFill(scale, delay, true);

		imageView.startAnimation(scale);
	}

	/**
	 * Each call builds and starts its own AnimatorSet on the alpha property, so calls with
	 * different delays on one view run independently.
	 */
	public void runAnimationFade(final View view, float initial, float fin,
			int duration, int delay) {
		AnimatorSet animatorSet = new AnimatorSet();

		animatorSet.play(ObjectAnimator.ofFloat(view, "alpha", initial, fin));
		animatorSet.setDuration(duration);
		animatorSet.setStartDelay(delay);
		animatorSet.start();
	}

	/**
	 * componentType is the animated property name, such as "X", "x" or "Y"; initial and fin are
	 * the pixel positions it moves between after the delay.
	 */
	public void runAnimationTrans(final View view, String componentType,
			int duration, int delay, float initial, float fin) {
		AnimatorSet animatorSet = new AnimatorSet();
		animatorSet.play(ObjectAnimator.ofFloat(view, componentType, initial,
				fin));
		animatorSet.setDuration(duration);
		animatorSet.setStartDelay(delay);
		animatorSet.start();
	}

}
