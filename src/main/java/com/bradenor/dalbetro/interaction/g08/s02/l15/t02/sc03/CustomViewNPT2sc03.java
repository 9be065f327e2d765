/*
 * Builds one lesson screen from an inflated layout and plays a fixed, timed sequence on it: three
 * object images pop in with their labels, a title slides in and away, the current images give way
 * to charge images, and three coloured result boxes rise into place, while three audio clips play
 * one after another. Every animation is scheduled in the constructor with its own start delay, so
 * each delay counts from construction, not from the other animations or the audio. Two helpers
 * wrap property animators for fades and moves, and a third starts a view-based scale-in. A
 * screen-destroy listener releases the media player and calls disposeAll.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l15.t02.sc03;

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

public class CustomViewNPT2sc03 extends DisposableRelativeLayout {

	public MediaPlayer mp;
	public LayoutInflater inflator;
	public RelativeLayout mainframeREl;
	public TextView ObJectATxtVw, ObJectBTxtVw, ObJectCTxtVw, allObjTxtVw,
			theseTxtVw, equalNoTxtVw, morePosTxtVw, moreNegTxtVw,
			BlueNeutralBackTxtVw, BlueNeutralTxtVw, GreenPositiveBackTxtVw,
			GreenPositiveTxtVw, RedNegativeBackTxtVw, RedNegativeTxtVw;
	public ImageView ObJectAImgVw, ObJectBImgVw, ObJectCImgVw,
			ObJectACurrImgVw, ObJectBCurrImgVw, ObJectCCurrImgVw,
			ObJectAChargeImgVw, ObJectBChargeImgVw, ObJectCChargeImgVw;

	public RelativeLayout rootcontainer;

	public CustomViewNPT2sc03(Context context) {
		super(context);
		inflator = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The layout is inflated with no parent and then added, so its root layout params aren't
		// applied from a parent; every lookup below searches this root.
		rootcontainer = (RelativeLayout) inflator.inflate(
				R.layout.cbse_g08_s02_l15_t02_sc03, null);
		addView(rootcontainer);

		mainframeREl = (RelativeLayout) rootcontainer
				.findViewById(R.id.relMainsc03NPT2);
		ObJectATxtVw = (TextView) rootcontainer.findViewById(R.id.tvObjectA);
		ObJectBTxtVw = (TextView) rootcontainer.findViewById(R.id.tvObjectB);
		ObJectCTxtVw = (TextView) rootcontainer.findViewById(R.id.tvObjectC);
		allObjTxtVw = (TextView) rootcontainer.findViewById(R.id.tvAll);
		theseTxtVw = (TextView) rootcontainer.findViewById(R.id.tvthese);
		equalNoTxtVw = (TextView) rootcontainer.findViewById(R.id.tvEqualNo);
		morePosTxtVw = (TextView) rootcontainer.findViewById(R.id.tvMorePositive);
		moreNegTxtVw = (TextView) rootcontainer.findViewById(R.id.tvMoreNegative);
		BlueNeutralBackTxtVw = (TextView) rootcontainer.findViewById(R.id.tvBlueNeutralback);
		BlueNeutralTxtVw = (TextView) rootcontainer.findViewById(R.id.tvBlueNeutral);
		GreenPositiveBackTxtVw = (TextView) rootcontainer.findViewById(R.id.tvGreenPositiveback);
		GreenPositiveTxtVw = (TextView) rootcontainer.findViewById(R.id.tvGreenPositive);
		RedNegativeBackTxtVw = (TextView) rootcontainer.findViewById(R.id.tvRedNegativeback);
		RedNegativeTxtVw = (TextView) rootcontainer.findViewById(R.id.tvRedNegative);
		ObJectAImgVw = (ImageView) rootcontainer.findViewById(R.id.ivObjectA);
		ObJectBImgVw = (ImageView) rootcontainer.findViewById(R.id.ivObjectB);
		ObJectCImgVw = (ImageView) rootcontainer.findViewById(R.id.ivObjectC);
		ObJectACurrImgVw = (ImageView) rootcontainer.findViewById(R.id.ivobjectACurr);
		ObJectBCurrImgVw = (ImageView) rootcontainer.findViewById(R.id.ivobjectBCurr);
		ObJectCCurrImgVw = (ImageView) rootcontainer.findViewById(R.id.ivobjectCCurr);
		ObJectAChargeImgVw = (ImageView) rootcontainer.findViewById(R.id.ivchargeACurr);
		ObJectBChargeImgVw = (ImageView) rootcontainer.findViewById(R.id.ivchargeBCurr);
		ObJectCChargeImgVw = (ImageView) rootcontainer.findViewById(R.id.ivchargeCCurr);

		// Objects A and B keep the images the layout gives them; only C, the three current images
		// (all one bitmap) and three separate charge images are set here.
		ObJectCImgVw.setImageBitmap(ResourceUtil
				.getPngBitmap("t2_03_02"));
		ObJectACurrImgVw.setImageBitmap(ResourceUtil
				.getPngBitmap("t2_03_01"));
		ObJectBCurrImgVw.setImageBitmap(ResourceUtil
				.getPngBitmap("t2_03_01"));
		ObJectCCurrImgVw.setImageBitmap(ResourceUtil
				.getPngBitmap("t2_03_01"));
		ObJectAChargeImgVw.setImageBitmap(ResourceUtil
				.getPngBitmap("t2_03_06"));
		ObJectBChargeImgVw.setImageBitmap(ResourceUtil
				.getPngBitmap("t2_03_07"));
		ObJectCChargeImgVw.setImageBitmap(ResourceUtil
				.getPngBitmap("t2_03_08"));

		// The loop moves i to whatever setChildAlpha returns, so it stops only once that value
		// reaches the child count; children before index 3 are never passed to it.
		for (int i = 3; i < mainframeREl.getChildCount(); i = ViewHelper
				.setChildAlpha(mainframeREl, i, 0, i, 1))
			;
		// The result-box views start 500 dp down, the same value their moves begin from later, so
		// they don't jump when a move starts.
		BlueNeutralTxtVw.setY(ResourceUtil.getPixelsForDpX(500));
		BlueNeutralBackTxtVw.setY(ResourceUtil.getPixelsForDpX(500));
		GreenPositiveBackTxtVw.setY(ResourceUtil.getPixelsForDpX(500));
		GreenPositiveTxtVw.setY(ResourceUtil.getPixelsForDpX(500));
		RedNegativeBackTxtVw.setY(ResourceUtil.getPixelsForDpX(500));
		// Each front box gets a drawable from createColorStateDrawable, with one colour given for
		// both states; the back views keep their layout background.
		RedNegativeTxtVw.setBackground(ResourceUtil.createColorStateDrawable("#c62827",
				"#c62827", 5f));
		BlueNeutralTxtVw.setBackground(ResourceUtil.createColorStateDrawable("#1a77d4",
				"#1a77d4", 5f));
		GreenPositiveTxtVw.setBackground(ResourceUtil.createColorStateDrawable(
				"#398e3d", "#398e3d", 5f));
		RedNegativeTxtVw.setY(ResourceUtil.getPixelsForDpX(500));
		// Animation codes
		
		ResourceUtil.playAudio("cbse_g08_s02_l15_t02_3a",new MediaPlayer.OnCompletionListener() {
			
			@Override
			public void onCompletion(MediaPlayer arg0) {
				// The clips form a chain: each next one starts only from the previous clip's
				// completion callback, so audio timing is independent of the fixed animation
				// delays below.
				ResourceUtil.playAudio("cbse_g08_s02_l15_t02_3b_01",new MediaPlayer.OnCompletionListener() {
					
					@Override
					public void onCompletion(MediaPlayer arg0) {
						// The last clip has no listener, so the chain ends here.
						ResourceUtil.playAudio("cbse_g08_s02_l15_t02_3c_01");
					}
				});
				}
		});
		// Objects A, B and C appear 400 ms apart, at 1000, 1400 and 1800 ms: each image scales in
		// while its label fades in over 500 ms and rises from 320 dp to 300 dp.
		ZoomInOutAnEXPAND1(ObJectAImgVw, 1000, 80, 80);
		runAnimationFade(ObJectATxtVw, 0f, 1f, 500, 1000);
		runAnimationTrans(ObJectATxtVw, "y", 500, 1000,
				ResourceUtil.getPixelsForDpX(320), ResourceUtil.getPixelsForDpX(300));

		ZoomInOutAnEXPAND1(ObJectBImgVw, 1400, 80, 80);
		runAnimationFade(ObJectBTxtVw, 0f, 1f, 500, 1400);
		runAnimationTrans(
				ObJectBTxtVw,
				"y",
				500,
				1400,
				ResourceUtil.getPixelsForDpX(320),
				ResourceUtil.getPixelsForDpX(300));

		ZoomInOutAnEXPAND1(ObJectCImgVw, 1800, 80, 80);
		runAnimationFade(ObJectCTxtVw, 0f, 1f, 500, 1800);
		runAnimationTrans(
				ObJectCTxtVw,
				"y",
				500,
				1800,
				ResourceUtil.getPixelsForDpX(320),
				ResourceUtil.getPixelsForDpX(300));
		
		// Animation title
		runAnimationFade(allObjTxtVw, 0f, 1F, 500, 5000);
		runAnimationTrans(allObjTxtVw, "y", 500, 5000,
				ResourceUtil.getPixelsForDpX(400), ResourceUtil.getPixelsForDpX(350));

		// At 8000 ms the title moves from 350 dp to 700 dp; it is never faded out, so it keeps
		// full alpha at its new place.
		runAnimationTrans(allObjTxtVw, "y", 500, 8000,
				ResourceUtil.getPixelsForDpX(350), ResourceUtil.getPixelsForDpX(700));
		
		//Animation currents
		runAnimationFade(ObJectACurrImgVw, 0f, 1f, 500, 7000);
		runAnimationFade(ObJectBCurrImgVw, 0f, 1f, 500, 7000);
		runAnimationFade(ObJectCCurrImgVw, 0f, 1f, 500, 7000);
		
		//Animation Current and charges
		runAnimationFade(ObJectACurrImgVw, 1f, 0f, 500, 10000);
		runAnimationFade(ObJectBCurrImgVw, 1f, 0f, 500, 10000);
		runAnimationFade(ObJectCCurrImgVw, 1f, 0f, 500, 10000);
		
		runAnimationFade(ObJectAChargeImgVw, 0f, 1f, 500, 10000);
		runAnimationFade(ObJectBChargeImgVw, 0f, 1f, 500, 10000);
		runAnimationFade(ObJectCChargeImgVw, 0f, 1f, 500, 10000);
		
		// The label fades in at 13000 ms and out at 16000 ms; its move isn't reversed, so it ends
		// at 350 dp with zero alpha.
		runAnimationFade(theseTxtVw, 0f, 1F, 500, 13000);
		runAnimationTrans(theseTxtVw, "y", 500, 13000,
				ResourceUtil.getPixelsForDpX(400), ResourceUtil.getPixelsForDpX(350));

		runAnimationFade(theseTxtVw, 1f, 0F, 500, 16000);
		
		// Delays from here are written as offsets from 17000 ms: the equal-number label shows at
		// 17000 ms and the blue boxes at 4000 + 17000 = 21000 ms.
		runAnimationFade(equalNoTxtVw, 0f, 1F, 500, 0000+ 17000);
		runAnimationFade(BlueNeutralBackTxtVw, 0f, 1F, 500, 4000+17000);
		runAnimationFade(BlueNeutralTxtVw, 0f, 1F, 500, 4000+17000);
		// The back view stops at 414 dp and the front view at 420 dp, so the back sits 6 dp higher
		// behind the front; both start from the 500 dp set in the constructor.
		runAnimationTrans(BlueNeutralBackTxtVw, "y", 500, 4000+17000,
				ResourceUtil.getPixelsForDpX(500), ResourceUtil.getPixelsForDpX(414));
		runAnimationTrans(BlueNeutralTxtVw, "y", 500, 4000+17000,
				ResourceUtil.getPixelsForDpX(500), ResourceUtil.getPixelsForDpX(420));
		// The positive and negative rows follow the same pattern with a 3000 ms gap: label at
		// 23500 ms, green boxes at 26500 ms; label at 31500 ms, red boxes at 34500 ms.
		runAnimationFade(morePosTxtVw, 0f, 1F, 500, 23500);
		runAnimationFade(GreenPositiveBackTxtVw, 0f, 1F, 500, 26500);
		runAnimationFade(GreenPositiveTxtVw, 0f, 1F, 500, 26500);
		runAnimationTrans(GreenPositiveBackTxtVw, "y", 500, 26500,
				ResourceUtil.getPixelsForDpX(500), ResourceUtil.getPixelsForDpX(414));
		runAnimationTrans(GreenPositiveTxtVw, "y", 500, 26500,
				ResourceUtil.getPixelsForDpX(500), ResourceUtil.getPixelsForDpX(420));
		runAnimationFade(moreNegTxtVw, 0f, 1F, 500, 31500);
		runAnimationFade(RedNegativeBackTxtVw, 0f, 1F, 500, 34500);
		runAnimationFade(RedNegativeTxtVw, 0f, 1F, 500, 34500);
		runAnimationTrans(RedNegativeBackTxtVw, "y", 500, 34500,
				ResourceUtil.getPixelsForDpX(500), ResourceUtil.getPixelsForDpX(414));
		runAnimationTrans(RedNegativeTxtVw, "y", 500, 34500,
				ResourceUtil.getPixelsForDpX(500), ResourceUtil.getPixelsForDpX(420));
		// When the screen is destroyed, the shared media player is released and the inherited
		// disposeAll runs.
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
	 * This constructor takes px and py as absolute pivot coordinates in pixels, so 80 and 80 grow
	 * the view from a point 80 px right and 80 px down from its top-left corner. The scale runs
	 * from zero to full size after delay milliseconds, with 400 ms and true given to
	 * ViewHelper.configureAnimation.
	 */
	public void ZoomInOutAnEXPAND1(View targetObj, int delay, int px, int py) {
		ScaleAnimation scaleAnimation = new ScaleAnimation(0, 1.0f, 0, 1.0f,
				px, py);
		ViewHelper.configureAnimation(scaleAnimation, 400L, true);
		scaleAnimation.setStartOffset(delay);
		targetObj.startAnimation(scaleAnimation);
	}

	/**
	 * An ObjectAnimator on "alpha" changes the view's real alpha property, so the end value stays
	 * after the fade. Until the start delay passes, the view keeps its current alpha.
	 */
	public void runAnimationFade(final View target, float startAlp,
			float endAlpha, int duraAnime, int durDelay) {
		AnimatorSet ans = new AnimatorSet();
		ans.play(ObjectAnimator
				.ofFloat(target, "alpha", new float[] { startAlp, endAlpha }));
		ans.setDuration(duraAnime);
		ans.setStartDelay(durDelay);
		ans.start();
	}

	/**
	 * The view is made visible at once, even before the delay runs out. type names the animated
	 * property, such as "y", and startAlp and endAlpha are its start and end values, here in
	 * pixels.
	 */
	public void runAnimationTrans(final View target, String type,
			int duraAnime, int durDelay, float startAlp, float endAlpha) {
		target.setVisibility(View.VISIBLE);
		AnimatorSet ans = new AnimatorSet();
		ans.play(ObjectAnimator.ofFloat(target, type, new float[] { startAlp,
				endAlpha }));
		ans.setDuration(duraAnime);
		ans.setStartDelay(durDelay);
		ans.start();
	}
	
}
