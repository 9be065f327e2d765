/*
 * Shows three images and thirteen captions that appear on a fixed timeline. The constructor
 * inflates the layout, finds the views, loads the image bitmaps, hides and positions the captions,
 * then schedules every animation in one pass. Captions come in two groups, one starting near x
 * 70–155 dp and one at 720 dp. One caption from each group appears every 200 ms from 1000 to 2000
 * ms, and a last caption rises in at 4500 ms. Every AnimatorSet is kept in runningAnimators, and
 * the destroy listener cancels them all before views are disposed; the narration is a single clip.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l06.t02.sc10;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.util.ArrayList;
import java.util.List;

public class CustomView10 extends DisposableRelativeLayout{

	/**
	 * Holds every AnimatorSet the helpers create, so the destroy listener can cancel the ones
	 * still running or delayed.
	 */
	private final List<AnimatorSet> runningAnimators = new ArrayList<AnimatorSet>();

	public LayoutInflater inflator;
	public RelativeLayout rootcontainer;

	public ImageView centerImgVwsc10;
	public ImageView lefthandImgVwsc10;
	public ImageView righthandImgVwsc10;
	public TextView relativeTxtVw;
	public TextView burnsTxtVw;
	public TextView easyTxtVw;
	public TextView lowTxtVw;
	public TextView theirTxtVw;
	public TextView easytransportTxtVw;
	public TextView easyAvailableTxtVw;
	public TextView ExpensiveTxtVw;
	public TextView producesTxtVw;
	public TextView QuicklyTxtVw;
	public TextView exhaustibleTxtVw;
	public TextView leadsTxtVw;
	public TextView causesTxtVw;

	/**
	 * Bitmaps are set first, captions are hidden and placed next, and the animations are scheduled
	 * last. This way each caption starts transparent before any delayed animator runs, and the
	 * timeline counts from this constructor.
	 */
	public CustomView10(Context context) {
		super(context);
		inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootcontainer = (RelativeLayout)inflator.inflate(R.layout.cbse_g08_s02_l06_t02_sc10, null);
		this.addView(rootcontainer);

		centerImgVwsc10 = (ImageView)rootcontainer.findViewById(R.id.ivcenterCOMT2sc10);
		lefthandImgVwsc10 = (ImageView)rootcontainer.findViewById(R.id.ivthumbgreenCOMT2sc10);
		righthandImgVwsc10 = (ImageView)rootcontainer.findViewById(R.id.ivthumbredeCOMT2sc10);
		relativeTxtVw = (TextView)rootcontainer.findViewById(R.id.tvRelativelysc10);
		burnsTxtVw = (TextView)rootcontainer.findViewById(R.id.tvBurnssc10);
		easyTxtVw = (TextView)rootcontainer.findViewById(R.id.tvEasysc10);
		lowTxtVw = (TextView)rootcontainer.findViewById(R.id.tvLowsc10);
		theirTxtVw = (TextView)rootcontainer.findViewById(R.id.tvtheirsc10);
		easytransportTxtVw = (TextView)rootcontainer.findViewById(R.id.tvEasytransportsc10);
		easyAvailableTxtVw = (TextView)rootcontainer.findViewById(R.id.tvEasyavailablesc10);
		ExpensiveTxtVw = (TextView)rootcontainer.findViewById(R.id.tvExpensivesc10);
		producesTxtVw = (TextView)rootcontainer.findViewById(R.id.tvProducessc10);
		QuicklyTxtVw = (TextView)rootcontainer.findViewById(R.id.tvQuicklysc10);
		exhaustibleTxtVw = (TextView)rootcontainer.findViewById(R.id.tvExhuastiblesc10);
		leadsTxtVw = (TextView)rootcontainer.findViewById(R.id.tvLeadssc10);
		causesTxtVw = (TextView)rootcontainer.findViewById(R.id.tvCausessc10);


		centerImgVwsc10.setImageBitmap(ResourceUtil.getPngBitmap("t2_10_01"));
		lefthandImgVwsc10.setImageBitmap(ResourceUtil.getPngBitmap("t2_10_02"));
		righthandImgVwsc10.setImageBitmap(ResourceUtil.getPngBitmap("t2_10_03"));

		setAlphaAndPositions();
		startScreenAnimation();

		// Cancelling the listed sets here stops captions whose delays, up to 4500 ms, have not yet
		// passed when the screen goes away.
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
		ResourceUtil.playAudio("cbse_g08_s02_l06_t02_10");
	}

	/**
	 * Twelve captions get a starting x and alpha 0, so none shows until its fade begins.
	 */
	private void setAlphaAndPositions() {

		relativeTxtVw.setX(ResourceUtil.getDpAsPixelX(120));
		burnsTxtVw.setX(ResourceUtil.getDpAsPixelX(150));
		easyTxtVw.setX(ResourceUtil.getDpAsPixelX(155));
		lowTxtVw.setX(ResourceUtil.getDpAsPixelX(70));
		easytransportTxtVw.setX(ResourceUtil.getDpAsPixelX(125));
		easyAvailableTxtVw.setX(ResourceUtil.getDpAsPixelX(130));
		ExpensiveTxtVw.setX(ResourceUtil.getDpAsPixelX(720));
		producesTxtVw.setX(ResourceUtil.getDpAsPixelX(720));
		QuicklyTxtVw.setX(ResourceUtil.getDpAsPixelX(720));
		exhaustibleTxtVw.setX(ResourceUtil.getDpAsPixelX(720));
		leadsTxtVw.setX(ResourceUtil.getDpAsPixelX(720));
		causesTxtVw.setX(ResourceUtil.getDpAsPixelX(720));
		// theirTxtVw is handled differently: it is not faded, and it is moved to the same y value
		// its upward slide starts from.
		theirTxtVw.setY(ResourceUtil.getDpAsPixelX(720));

		relativeTxtVw.setAlpha(0);
		burnsTxtVw.setAlpha(0);
		easyTxtVw.setAlpha(0);
		lowTxtVw.setAlpha(0);
		easytransportTxtVw.setAlpha(0);
		easyAvailableTxtVw.setAlpha(0);
		ExpensiveTxtVw.setAlpha(0);
		producesTxtVw.setAlpha(0);
		QuicklyTxtVw.setAlpha(0);
		exhaustibleTxtVw.setAlpha(0);
		leadsTxtVw.setAlpha(0);
		causesTxtVw.setAlpha(0);

	

	}
	/**
	 * Each caption gets a 100 ms fade and a 500 ms slide with the same delay, so it is fully
	 * opaque while still moving; for causesTxtVw, the fade runs 2000–2100 ms and the slide 720→700
	 * dp runs 2000–2500 ms. The low-x group moves right by 15 dp (easyAvailableTxtVw by 20), and
	 * the 720 group moves left by 20. Only the delays set the order on screen: easytransportTxtVw
	 * (1800 ms) is listed after easyAvailableTxtVw (2000 ms) yet appears first.
	 */
	private void startScreenAnimation() {

		runAnimationFade(relativeTxtVw, 0, 1, 100, 1000);
		runAnimationTrans(relativeTxtVw, "x", 500, 1000, ResourceUtil.getDpAsPixelX(130), ResourceUtil.getDpAsPixelX(145));
		runAnimationFade(burnsTxtVw, 0, 1, 100, 1200);
		runAnimationTrans(burnsTxtVw, "x", 500, 1200, ResourceUtil.getDpAsPixelX(125), ResourceUtil.getDpAsPixelX(140));
		runAnimationFade(easyTxtVw, 0, 1, 100, 1400);
		runAnimationTrans(easyTxtVw, "x", 500, 1400, ResourceUtil.getDpAsPixelX(155), ResourceUtil.getDpAsPixelX(170));
		runAnimationFade(lowTxtVw, 0, 1, 100, 1600);
		runAnimationTrans(lowTxtVw, "x", 500, 1600, ResourceUtil.getDpAsPixelX(70), ResourceUtil.getDpAsPixelX(85));
		runAnimationFade(easyAvailableTxtVw, 0, 1, 100, 2000);
		runAnimationTrans(easyAvailableTxtVw, "x", 500, 2000, ResourceUtil.getDpAsPixelX(130), ResourceUtil.getDpAsPixelX(150));
		runAnimationFade(easytransportTxtVw, 0, 1, 100, 1800);
		runAnimationTrans(easytransportTxtVw, "x", 500, 1800, ResourceUtil.getDpAsPixelX(125), ResourceUtil.getDpAsPixelX(140));
		runAnimationFade(ExpensiveTxtVw, 0, 1, 100, 1000);
		runAnimationTrans(ExpensiveTxtVw, "x", 500, 1000, ResourceUtil.getDpAsPixelX(720), ResourceUtil.getDpAsPixelX(700));
		runAnimationFade(producesTxtVw, 0, 1, 100, 1200);
		runAnimationTrans(producesTxtVw, "x", 500, 1200, ResourceUtil.getDpAsPixelX(720), ResourceUtil.getDpAsPixelX(700));
		runAnimationFade(QuicklyTxtVw, 0, 1, 100, 1400);
		runAnimationTrans(QuicklyTxtVw, "x", 500, 1400, ResourceUtil.getDpAsPixelX(720), ResourceUtil.getDpAsPixelX(700));
		runAnimationFade(exhaustibleTxtVw, 0, 1, 100, 1600);
		runAnimationTrans(exhaustibleTxtVw, "x", 500, 1600, ResourceUtil.getDpAsPixelX(720), ResourceUtil.getDpAsPixelX(700));
		runAnimationFade(leadsTxtVw, 0, 1, 100, 1800);
		runAnimationTrans(leadsTxtVw, "x", 500, 1800, ResourceUtil.getDpAsPixelX(720), ResourceUtil.getDpAsPixelX(700));
		runAnimationFade(causesTxtVw, 0, 1, 100, 2000);
		runAnimationTrans(causesTxtVw, "x", 500, 2000, ResourceUtil.getDpAsPixelX(720), ResourceUtil.getDpAsPixelX(700));
		// Starts at 4500 ms, well after every other caption finishes at 2500 ms, and moves y from
		// 720 to 450 with no fade of its own.
		runAnimationTrans(theirTxtVw, "y", 500, 4500, ResourceUtil.getDpAsPixelX(720), ResourceUtil.getDpAsPixelX(450));


	}

	/**
	 * Animates alpha from start to end after offset ms, with the default interpolator; the set is
	 * listed before start() so that it can be cancelled.
	 */
	public void runAnimationFade(View v, float start, float end, int duration, int offset) {
		AnimatorSet mAnimationSet =new AnimatorSet();
		runningAnimators.add(mAnimationSet);
		mAnimationSet.play(ObjectAnimator.ofFloat(v, "alpha", start, end));
		mAnimationSet.setDuration(duration);
		mAnimationSet.setStartDelay(offset);
		mAnimationSet.start();
	}
	/**
	 * Unlike the fade helper, this one applies an OvershootInterpolator, so the view passes its
	 * end value and then settles back onto it; a 720→700 slide, for example, briefly goes below
	 * 700 before returning.
	 */
	public void runAnimationTrans(View view, String key, int duration, int startDelay, float start, float end) {
		AnimatorSet mAnimationSet = new AnimatorSet();
		runningAnimators.add(mAnimationSet);

		mAnimationSet.play(ObjectAnimator.ofFloat(view, key, start, end));
		mAnimationSet.setDuration(duration);
		mAnimationSet.setStartDelay(startDelay);
		mAnimationSet.setInterpolator(new OvershootInterpolator());
		mAnimationSet.start();

	}
}
