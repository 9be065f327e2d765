/*
 * Builds one narrated screen as a RelativeLayout: it inflates a layout, binds its views, animates
 * the first group of views and starts the first audio clip. Each clip's OnCompletionListener
 * starts the next clip and schedules the next group of animations by start offsets counted from
 * that moment. The chain runs mPlayer1, mPlayer2, mPlayer3, mPlayer4 and ends there, since the
 * last clip gets no listener. The helpers overwrite shared animation fields on every call, and a
 * destroy listener cancels whatever those fields hold.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l08.t02.sc09;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomViewScreen9 extends RelativeLayout {

	public TextView orgTxtVw, unicellTxtVw, multicellTxtVw, eukarTxtVw,
			prokarTxtVw, withNucTxtVw, withoutNucTxtVw;
	public ImageView uniCellImgVw, multiCellImgVw, eukar1ImgVw, eukar2ImgVw,
			eukar3ImgVw, prokar1ImgVw, eukarCell1ImgVw, eukarCell2ImgVw,
			line1, line2, line3, line4;
	public RelativeLayout eukarCellLayout, eukarImgLayout;
	public String mPlayer1, mPlayer2, mPlayer3, mPlayer4;
	/**
	 * Replaced on every helper call, so each holds only the most recently created animation of its
	 * kind.
	 */
	public Animation scaleAnim, transAnim, fadeAnim;
	public AnimationSet transFadeSet, positiveEffectSet;

	public Context context;
	public final RelativeLayout rootContainer;

	public CustomViewScreen9(Context context) {
		super(context);
		this.context = context;

		final LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) inflater.inflate(
				R.layout.cbse_g08_s02_l08_t02_sc09, null);
		addView(rootContainer);
		// Must follow addView, since findViewById searches this view's children and the inflated
		// views are reachable only once rootContainer is attached.
		declareParams();
		// Offsets rise by 500 ms and each run lasts 500 ms, so each view starts as the previous
		// one finishes: orgTxtVw at 1000 ms through multiCellImgVw at 4000.
		transFadeView(orgTxtVw, 0, 0, -30, 0, 1000, 500);
		scaleView(line1, 0, 1, 0, 1, 60, -25, 1500, 500);
		transFadeView(unicellTxtVw, 20, 0, 0, 0, 2000, 500);
		transFadeView(uniCellImgVw, 0, 0, -40, 0, 2500, 500);
		scaleView(line2, 0, 1, 0, 1, 5, -25, 3000, 500);
		transFadeView(multicellTxtVw, -20, 0, 0, 0, 3500, 500);
		transFadeView(multiCellImgVw, 0, 0, -40, 0, 4000, 500);

		ResourceUtil.forceGcAndNotify();
		// mCoLLs1 is already non-null here because field initializers run before the constructor
		// body, right after super(context).
		playAudio();
	}

	private void declareParams() {
		orgTxtVw = (TextView) findViewById(R.id.textViewOrg);
		unicellTxtVw = (TextView) findViewById(R.id.textViewUniCell);
		multicellTxtVw = (TextView) findViewById(R.id.textViewMultiCell);
		eukarTxtVw = (TextView) findViewById(R.id.textViewEukar);
		prokarTxtVw = (TextView) findViewById(R.id.textViewProkar);
		withNucTxtVw = (TextView) findViewById(R.id.textViewWithNucleus);
		withoutNucTxtVw = (TextView) findViewById(R.id.textViewWithoutNucleus);

		uniCellImgVw = (ImageView) findViewById(R.id.imageViewUniCell);
		multiCellImgVw = (ImageView) findViewById(R.id.imageViewMultiCell);
		uniCellImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_06_19"));
		eukar1ImgVw = (ImageView) ViewHelper.setImageAndFindView("t1_06_08",
				multiCellImgVw, this, R.id.imageViewEukar1);
		eukar2ImgVw = (ImageView) findViewById(R.id.imageViewEukar2);
		eukar3ImgVw = (ImageView) findViewById(R.id.imageViewEukar3);
		prokar1ImgVw = (ImageView) findViewById(R.id.imageViewProkar1);

		eukarCellLayout = (RelativeLayout) findViewById(R.id.eukarCellLayout);
		eukarImgLayout = (RelativeLayout) findViewById(R.id.eukarImgLayout);

		eukarCell1ImgVw = (ImageView) findViewById(R.id.imageViewEukarCell1);
		eukarCell2ImgVw = (ImageView) findViewById(R.id.imageViewEukarCell2);
		eukarCell1ImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_03_01"));
		eukarCell2ImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_05_01"));
		eukar1ImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_09_01"));
		eukar2ImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_09_02"));
		eukar3ImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_09_03"));

		line1 = (ImageView) ViewHelper.setImageAndFindView("t2_10_01",
				prokar1ImgVw, this, R.id.imageViewLine1);
		line2 = (ImageView) findViewById(R.id.imageViewLine2);
		line3 = (ImageView) findViewById(R.id.imageViewLine3);
		line4 = (ImageView) findViewById(R.id.imageViewLine4);
		line3.setImageBitmap(ResourceUtil.getPngBitmap("t2_09_05"));
		line4.setImageBitmap(ResourceUtil.getPngBitmap("t2_09_05"));

		mPlayer1 = "cbse_g08_s02_l08_t02_f9a01";
		mPlayer2 = "cbse_g08_s02_l08_t02_f9a";
		mPlayer3 = "cbse_g08_s02_l08_t02_f9b";
		mPlayer4 = "cbse_g08_s02_l08_t02_f9c";
	}

	/**
	 * Last stage: plays mPlayer4 without a listener, so nothing follows; prokar1ImgVw slides in
	 * from 100 px right at 2000 ms and prokarTxtVw pulses at 9000 ms.
	 */
	OnCompletionListener mCoLLs3 = new OnCompletionListener() {
		@Override
		public void onCompletion(MediaPlayer mp) {
			ResourceUtil.releaseMediaPlayer();
			ResourceUtil.playAudio(mPlayer4);
			transFadeView(line4, 30, 0, 0, 0, 500, 500);
			transFadeView(prokar1ImgVw, 100, 0, 0, 0, 2000, 500);
			animatePostiveEffect(prokarTxtVw, 9000, 60, 15);

			withoutNucTxtVw.setVisibility(View.VISIBLE);
			transFadeView(withoutNucTxtVw, 0, 0, 20, 0, 3500, 300);
		}
	};

	/**
	 * Third stage: eukar3ImgVw, eukar2ImgVw and eukar1ImgVw slide in from 100 px left in that
	 * order at 1500, 2500 and 3500 ms, the two layouts swap at 4500 ms and withNucTxtVw fades in
	 * at 5500 ms.
	 */
	OnCompletionListener mCoLLs2 = new OnCompletionListener() {
		@Override
		public void onCompletion(MediaPlayer mp) {
			ResourceUtil.releaseMediaPlayer();
			ResourceUtil.playAudio(mPlayer3, mCoLLs3);
			transFadeView(line3, -30, 0, 0, 0, 500, 500);
			transFadeView(eukar3ImgVw, -100, 0, 0, 0, 1500, 500);
			transFadeView(eukar2ImgVw, -100, 0, 0, 0, 2500, 500);
			transFadeView(eukar1ImgVw, -100, 0, 0, 0, 3500, 500);
			animatePostiveEffect(eukarTxtVw, 9500, 60, 15);

			withNucTxtVw.setVisibility(View.VISIBLE);
			crossFadeLayouts(eukarImgLayout, eukarCellLayout, 800, 4500);
			transFadeView(withNucTxtVw, 0, 0, 20, 0, 5500, 300);
		}
	};

	/**
	 * Second stage: regrows line1 and line2 and brings in eukarTxtVw and prokarTxtVw, while the
	 * four views of the first stage are hidden.
	 */
	OnCompletionListener mCoLLs1 = new OnCompletionListener() {
		@Override
		public void onCompletion(MediaPlayer mp) {
			ResourceUtil.releaseMediaPlayer();
			ResourceUtil.playAudio(mPlayer2, mCoLLs2);

			scaleView(line1, 0, 1, 0, 1, 60, -25, 4500, 500);
			transFadeView(eukarTxtVw, 20, 0, 0, 0, 5000, 500);
			scaleView(line2, 0, 1, 0, 1, 5, -25, 5700, 500);
			transFadeView(prokarTxtVw, -20, 0, 0, 0, 6200, 500);

			unicellTxtVw.setVisibility(View.INVISIBLE);
			multicellTxtVw.setVisibility(View.INVISIBLE);
			uniCellImgVw.setVisibility(View.INVISIBLE);
			multiCellImgVw.setVisibility(View.INVISIBLE);

			// These fades set no fill-after, so after 500 ms each view rests at the INVISIBLE
			// state set above.
			fadeView(unicellTxtVw, 1, 0, 0, 500);
			fadeView(multicellTxtVw, 1, 0, 0, 500);
			fadeView(uniCellImgVw, 1, 0, 0, 500);
			fadeView(multiCellImgVw, 1, 0, 0, 500);
		}
	};

	private void playAudio() {
		ResourceUtil.playAudio(mPlayer1, mCoLLs1);
	}

	/**
	 * Pivot arguments are in dp and converted to absolute pixels; scaling 0 to 1 on both axes
	 * grows a line out of that pivot, and fill-after keeps it at full size.
	 */
	private void scaleView(View v, int fx, int tx, int fy, int ty, int pxd,
			int pyd, int so, int dur) {
		scaleAnim = new ScaleAnimation(fx, tx, fy, ty,
				ResourceUtil.getDpAsPixelX(pxd), ResourceUtil.getDpAsPixelX(pyd));
		scaleAnim.setDuration(dur);
		scaleAnim.setStartOffset(so);
		scaleAnim.setFillAfter(true);

		v.startAnimation(scaleAnim);
	}

	private void fadeView(View v, int fa, int ta, int so, int dur) {
		fadeAnim = new AlphaAnimation(fa, ta);
		fadeAnim.setStartOffset(so);
		fadeAnim.setDuration(dur);
		v.startAnimation(fadeAnim);
	}

	/**
	 * TranslateAnimation takes pixel deltas, so with fwy = -30 orgTxtVw starts 30 px above its
	 * place and slides down while fading in. The translation waits so ms itself; the fade gets the
	 * same so through offsetAndCreateSet.
	 */
	private void transFadeView(View v, int fwx, int twx, int fwy, int twy,
			int so, int dur) {
		transAnim = new TranslateAnimation(fwx, twx, fwy, twy);
		transAnim.setDuration(dur);
		transAnim.setStartOffset(so);

		fadeAnim = new AlphaAnimation(0.0F, 1.0F);
		fadeAnim.setDuration(dur);

		transFadeSet = ViewHelper.offsetAndCreateSet(fadeAnim, so, false);
		transFadeSet.addAnimation(transAnim);
		transFadeSet.addAnimation(fadeAnim);
		transFadeSet.setFillAfter(true);

		v.startAnimation(transFadeSet);
	}

	/**
	 * A pulse: shrink to 0.9 over 250 ms from so, scale by 1.3 over 500 ms from so + 250, then a
	 * 0.85 step passed so + 750. The set composes the scales, so the view ends at 0.9 × 1.3 × 0.85
	 * = 0.9945 of its size. The pivot is in raw pixels, unlike scaleView.
	 */
	private void animatePostiveEffect(View v, int so, int pixelX, int pixelY) {

		ScaleAnimation positveEffect_1 = new ScaleAnimation(1f, .9f, 1f, .9f,
				pixelX, pixelY);
		positveEffect_1.setDuration(250);
		positveEffect_1.setStartOffset(so);
		positveEffect_1.setFillAfter(true);

		ScaleAnimation positveEffect_2 = new ScaleAnimation(1f, 1.3f, 1f, 1.3f,
				pixelX, pixelY);
		positveEffect_2.setDuration(500);
		positveEffect_2.setStartOffset(so + 250);
		positveEffect_2.setFillAfter(true);

		ScaleAnimation positveEffect_3 = new ScaleAnimation(1f, .85f, 1f, .85f,
				pixelX, pixelY);
		positveEffect_3.setDuration(250);
		positiveEffectSet = ViewHelper.createAnimationSet(positveEffect_3,
				so + 750, true, false);

		positiveEffectSet.addAnimation(positveEffect_1);
		positiveEffectSet.addAnimation(positveEffect_2);
		positiveEffectSet.addAnimation(positveEffect_3);
		positiveEffectSet.setFillAfter(true);

		v.startAnimation(positiveEffectSet);
	}

	// call this function whenever you want to cross fade the layouts
	private void crossFadeLayouts(View visibleLayout, View invisibleLayout,
			int duration, int startOffset) {

		// Duration comes before startOffset here, the reverse of the other helpers; with 800 and
		// 4500 both fades run from 4500 to 5300 ms, while visibility is switched at once.
		Animation fadeOut = new AlphaAnimation(1.0f, 0.0f);
		fadeOut.setDuration(duration);
		fadeOut.setStartOffset(startOffset);
		visibleLayout.startAnimation(fadeOut);
		visibleLayout.setVisibility(View.INVISIBLE);

		Animation fadeIn = new AlphaAnimation(0.0f, 1.0f);
		fadeIn.setDuration(duration);
		fadeIn.setStartOffset(startOffset);
		invisibleLayout.startAnimation(fadeIn);
		invisibleLayout.setVisibility(View.VISIBLE);
	}

	@SuppressWarnings("unused")
	private void clearScreen() {

	}

}
