/*
 * Builds a timed slide-in screen. The constructor inflates one layout, looks up its frames and
 * images, hides or parks some of them and loads their bitmaps. It then schedules every animation
 * at once with fixed start delays, so the whole timeline is measured from construction. Each
 * animation set goes into runningAnimators, which the screen-destroy listener empties after
 * cancelling every set. Narration plays in two parts, chained through a completion callback. In
 * this class only runAnimationFade and runAnimationTrans create animators, and both add the set to
 * the shared list before it is started or handed off.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l06.t02.sc08;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.util.ArrayList;
import java.util.List;

public class Customview8 extends DisposableRelativeLayout{

	/**
	 * Holds every AnimatorSet the two helpers create, so the destroy listener can cancel sets that
	 * are still running or still waiting out their delay. Only the helpers append to it, and only
	 * the listener clears it.
	 */
	private final List<AnimatorSet> runningAnimators = new ArrayList<AnimatorSet>();
	public LayoutInflater inflator;
	public RelativeLayout rootContainer;
	public RelativeLayout frame1BACKRELsc08;
	public RelativeLayout frame2BACKRELsc08;

	public RelativeLayout circleframe3RELsc08;
	public RelativeLayout circleframe4RELsc08;

	public RelativeLayout frame1RELsc08;
	public RelativeLayout frame2RELsc08;
	public RelativeLayout frame3RELsc08;
	public RelativeLayout frame4RELsc08;

	public RelativeLayout circleCNGRElsc08;
	public RelativeLayout circleMiningRELsc08;
	public RelativeLayout circleExtractionRELsc08;
	public TextView carbondioxideTxtVwsc07;
	public TextView wasteProdTxtVwsc07;

	public ImageView cowdungImgVwsc08;
	public ImageView firewoodImgVwsc08;
	public ImageView coalImgVwsc08;
	public ImageView petroleumImgVwsc08;
	public ImageView cngImgVwsc08;
	public ImageView miningImgVwsc08;
	public ImageView extractionImgVwsc08;

	public ImageView arrowFRAME1ImgVwsc08;
	public ImageView arrowFRAME2ImgVwsc08;
	public ImageView arrowFRAME3ImgVwsc08;
	public ImageView arrowFRAME4ImgVwsc08;


	/**
	 * The order of steps matters. Views must be looked up before setViewsPosition changes them.
	 * setViewsPosition must run before startScreenAnimation, so that frames 3 and 4 wait at 1200
	 * dp and the back frames stay transparent until their delayed animators begin.
	 */
	public Customview8(Context context) {
		super(context);
		inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// With a null parent, the layout attributes of the XML root are not applied; addView below
		// attaches the root with default parameters.
		rootContainer = (RelativeLayout)inflator.inflate(R.layout.cbse_g08_s02_l06_t02_sc08, null);
		this.addView(rootContainer);

		frame1BACKRELsc08 = (RelativeLayout)rootContainer.findViewById(R.id.relframe1backsc08);
		frame2BACKRELsc08 = (RelativeLayout)rootContainer.findViewById(R.id.relframe2backsc08);
		frame1RELsc08 = (RelativeLayout)rootContainer.findViewById(R.id.relframe1sc08);
		frame2RELsc08 = (RelativeLayout)rootContainer.findViewById(R.id.relframe2sc08);
		frame3RELsc08 = (RelativeLayout)rootContainer.findViewById(R.id.relframe3sc08);
		frame4RELsc08 = (RelativeLayout)rootContainer.findViewById(R.id.relframe4sc08);
		circleframe3RELsc08 = (RelativeLayout)rootContainer.findViewById(R.id.relframe3sc08);
		circleframe4RELsc08 = (RelativeLayout)rootContainer.findViewById(R.id.relframe4sc08);
		cowdungImgVwsc08 = (ImageView)rootContainer.findViewById(R.id.ivcowdungCOMT2sc08);
		firewoodImgVwsc08 = (ImageView)rootContainer.findViewById(R.id.ivFirewoodCOMT2sc08);
		coalImgVwsc08 = (ImageView)rootContainer.findViewById(R.id.ivCoalCOMT2sc08);
		petroleumImgVwsc08 = (ImageView)rootContainer.findViewById(R.id.ivPetroleumCOMT2sc08);
		cngImgVwsc08 = (ImageView)rootContainer.findViewById(R.id.ivCNGCOMT2sc08);
		miningImgVwsc08 = (ImageView)rootContainer.findViewById(R.id.ivMININGCOMT2sc08);
		extractionImgVwsc08 = (ImageView)rootContainer.findViewById(R.id.ivExtractionCOMT2sc08);
		arrowFRAME1ImgVwsc08 = (ImageView)rootContainer.findViewById(R.id.ivarrowframe1COMT2sc08);
		arrowFRAME2ImgVwsc08 = (ImageView)rootContainer.findViewById(R.id.ivarrowframe2COMT2sc08);
		arrowFRAME3ImgVwsc08 = (ImageView)rootContainer.findViewById(R.id.ivarrowframe3COMT2sc08);
		arrowFRAME4ImgVwsc08 = (ImageView)rootContainer.findViewById(R.id.ivarrowframe4COMT2sc08);

		setViewsPosition();
		assignResources();
		startScreenAnimation();

		// The listener is registered after the animations are scheduled. Leaving the screen then
		// cancels every queued set, including the 8000 ms second phase, before disposeAll runs and
		// the media player is released.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

			@Override
			public void onScreenDestroy() {
				for (AnimatorSet set : runningAnimators) set.cancel();
				runningAnimators.clear();
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
		ResourceUtil.forceGcAndNotify();
		// the second narration starts once the first one has finished
		ResourceUtil.playAudio("cbse_g08_s02_l06_t02_8a", new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer mp) {
				ResourceUtil.playAudio("cbse_g08_s02_l06_t02_8b");
			}
		});
	}

		/**
		 * Arrows 1 to 3 share bitmap t2_08_01; only the fourth arrow uses a different image.
		 */
		private void assignResources() {
			cowdungImgVwsc08.setImageBitmap(ResourceUtil.getPngBitmap("t2_08_03"));
			firewoodImgVwsc08.setImageBitmap(ResourceUtil.getPngBitmap("t2_08_02"));
			coalImgVwsc08.setImageBitmap(ResourceUtil.getPngBitmap("t2_08_04"));
			petroleumImgVwsc08.setImageBitmap(ResourceUtil.getPngBitmap("t2_08_05"));
			cngImgVwsc08.setImageBitmap(ResourceUtil.getPngBitmap("t2_08_06"));
			miningImgVwsc08.setImageBitmap(ResourceUtil.getPngBitmap("t2_08_07"));
			extractionImgVwsc08.setImageBitmap(ResourceUtil.getPngBitmap("t2_08_08"));
			arrowFRAME1ImgVwsc08.setImageBitmap(ResourceUtil.getPngBitmap("t2_08_01"));
			arrowFRAME2ImgVwsc08.setImageBitmap(ResourceUtil.getPngBitmap("t2_08_01"));
			arrowFRAME3ImgVwsc08.setImageBitmap(ResourceUtil.getPngBitmap("t2_08_01"));
			arrowFRAME4ImgVwsc08.setImageBitmap(ResourceUtil.getPngBitmap("t2_08_09"));
			
		}
		/**
		 * The back frames are made VISIBLE but at alpha 0, so the fade in startScreenAnimation is
		 * what reveals them. Frames 3 and 4 are placed at x = 1200 dp, the same start value their
		 * slide animations use, so they do not jump when the animator begins.
		 */
		private void setViewsPosition() {
			
			frame1BACKRELsc08.setVisibility(View.VISIBLE);
			frame1BACKRELsc08.setAlpha(0);
			frame2BACKRELsc08.setAlpha(0);
			frame2BACKRELsc08.setVisibility(View.VISIBLE);

			frame3RELsc08.setX(ResourceUtil.getDpAsPixelX(1200));
			frame4RELsc08.setX(ResourceUtil.getDpAsPixelX(1200));

			
		}
		/**
		 * There are two phases, each lasting 500 ms. At 2900 ms frame1 slides 100→0 dp, frame2
		 * 620→360 and frame3 1200→720, and both back frames fade in; all of this ends at 3400 ms.
		 * At 8000 ms frames 2 and 3 shift left by 120 and 240 dp and frame4 enters 1200→720,
		 * ending at 8500 ms. Each second-phase start value equals that view's first-phase end
		 * value, so nothing jumps between phases.
		 */
		private void startScreenAnimation() {
			
			int animationDuration = 500;
			int startDelay1 = 2900;
			int startDelay2 = 8000;
			runAnimationTrans(frame1RELsc08, "x", animationDuration, startDelay1, ResourceUtil.getDpAsPixelX(100), ResourceUtil.getDpAsPixelX(0));
			runAnimationTrans(frame2RELsc08, "x", animationDuration, startDelay1, ResourceUtil.getDpAsPixelX(620), ResourceUtil.getDpAsPixelX(360));
			
			
			runAnimationFade(frame1BACKRELsc08, 0, 1, animationDuration, startDelay1);
			runAnimationFade(frame2BACKRELsc08, 0, 1, animationDuration, startDelay1);
			
			
			runAnimationTrans(frame3RELsc08, "x", animationDuration, startDelay1, ResourceUtil.getDpAsPixelX(1200), ResourceUtil.getDpAsPixelX(720));
			
			
			
			runAnimationTrans(frame2RELsc08, "x", animationDuration, startDelay2, ResourceUtil.getDpAsPixelX(360), ResourceUtil.getDpAsPixelX(240));
			runAnimationTrans(frame3RELsc08, "x", animationDuration, startDelay2, ResourceUtil.getDpAsPixelX(720), ResourceUtil.getDpAsPixelX(480));
			// Frame4 has no first phase and waits at its parked 1200 dp; it ends at 720, the slot
			// frame3 leaves as frame3 moves on to 480.
			runAnimationTrans(frame4RELsc08, "x", animationDuration, startDelay2, ResourceUtil.getDpAsPixelX(1200), ResourceUtil.getDpAsPixelX(720));
		}

	
		/**
		 * Animates alpha from start to end after offset ms. The set is added to the list before
		 * start(), so a screen destroy can cancel it even while its delay is still pending.
		 */
		public void runAnimationFade(View v, float start, float end, int duration, int offset){
			AnimatorSet mAnimationSet =new AnimatorSet();
			runningAnimators.add(mAnimationSet);
			mAnimationSet.play(ObjectAnimator.ofFloat(v, "alpha", start, end));
			mAnimationSet.setDuration(duration);
			mAnimationSet.setStartDelay(offset);
			mAnimationSet.start();
		}
		/**
		 * Tweens the float property named by key (here always x) from start to end in pixels.
		 * Instead of starting the set itself, it passes the set and its delay to
		 * ViewHelper.startDelayedWithInterpolator, so the timing and easing of the start are
		 * decided there.
		 */
		public void runAnimationTrans(View view, String key, int duration, int startDelay, float start, float end){
			 AnimatorSet mAnimationSet = new AnimatorSet();
			 runningAnimators.add(mAnimationSet);
			 mAnimationSet.play(ObjectAnimator.ofFloat(view, key, start, end));
			 mAnimationSet.setDuration(duration);
			 ViewHelper.startDelayedWithInterpolator(mAnimationSet, startDelay);
		    }
}
