/*
 * Shows six labelled image groups that pop in one after another, each label fading in while
 * sliding sideways. The constructor inflates the layout, finds each group, image and label, loads
 * the images, hides the labels, and schedules the pop-ins and label animations with start delays
 * from 3000 to 3750 ms. It registers a screen-destroy listener that disposes the view and releases
 * the media player. It then plays an opening clip whose completion calls
 * playAssociatedComponents(0) to play the clip named in audioFileIds.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l05.t01.sc01;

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

public class CustomView1 extends DisposableRelativeLayout {
	public RelativeLayout rootcontainer;
	public LayoutInflater inflator;

	public TextView sunlightTxtvw, mineralstxtVw, plasticsTxtvw, paperTxtVw,
			airTxtVw, waterTxtVw;
	public RelativeLayout airREL, waterREL, sunlightREL, mineralsREL,
			paperREL, plasticsREL;
	public ImageView airImgVw, waterImgvw, sunlightImgVw, plasticImgVw,
			paperImgVw, mineralImgVw;

	// animation
	public AnimationSet animSetCNPsc01;
	/**
	 * Reassigned on every runScaleCircle call, so after the constructor these hold only the
	 * animations of the last group scheduled.
	 */
	public ScaleAnimation scaleCNPsc01;
	public TranslateAnimation transCNPsc01;

	// Audio
	public static String[] audioFileIds = { "cbse_g08_s02_l05_t01_1b" };

	/**
	 * The constructor starts all of the screen's animations and audio, so playback begins as soon
	 * as the view is created.
	 */
	@SuppressWarnings("deprecation")
	public CustomView1(Context context) {

		super(context);
		// get the inflater

		inflator = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		rootcontainer = (RelativeLayout) inflator.inflate(
				R.layout.cbse_g08_s02_l05_t01_sc01, null);
		addView(rootcontainer);

		airTxtVw = (TextView) rootcontainer.findViewById(R.id.tvAirCNPsc01);
		waterTxtVw = (TextView) rootcontainer.findViewById(R.id.tvWaterCNPsc01);
		sunlightTxtvw = (TextView) rootcontainer
				.findViewById(R.id.tvSunlightCNPsc01);
		mineralstxtVw = (TextView) rootcontainer
				.findViewById(R.id.tvMineralsCNPsc01);
		plasticsTxtvw = (TextView) rootcontainer
				.findViewById(R.id.tvPlasticsCNPsc01);
		paperTxtVw = (TextView) rootcontainer.findViewById(R.id.tvPaperCNPsc01);

		airREL = (RelativeLayout) rootcontainer.findViewById(R.id.relAIRcnpSC01);
		waterREL = (RelativeLayout) rootcontainer
				.findViewById(R.id.relWATERcnpSC01);
		sunlightREL = (RelativeLayout) rootcontainer
				.findViewById(R.id.relsunlightCNPsc01);
		mineralsREL = (RelativeLayout) rootcontainer
				.findViewById(R.id.relmineralCNPsc01);
		paperREL = (RelativeLayout) rootcontainer
				.findViewById(R.id.relpaperCNPsc01);
		plasticsREL = (RelativeLayout) rootcontainer
				.findViewById(R.id.relplasticCNPsc01);

		airImgVw = (ImageView) rootcontainer.findViewById(R.id.ivairCNPsc01);
		waterImgvw = (ImageView) rootcontainer.findViewById(R.id.ivwaterCNPsc01);
		sunlightImgVw = (ImageView) rootcontainer
				.findViewById(R.id.ivsunlightCNPsc01);
		plasticImgVw = (ImageView) rootcontainer
				.findViewById(R.id.ivplasticCNPsc01);
		paperImgVw = (ImageView) rootcontainer.findViewById(R.id.ivpaperCNPsc01);
		mineralImgVw = (ImageView) rootcontainer
				.findViewById(R.id.ivmineralCNPsc01);

		airImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_01_03"));
		waterImgvw
				.setImageBitmap(ResourceUtil.getPngBitmap("t1_01_01"));
		sunlightImgVw.setImageBitmap(ResourceUtil
				.getPngBitmap("t1_01_02"));
		plasticImgVw
				.setImageBitmap(ResourceUtil.getPngBitmap("t1_01_06"));
		paperImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_01_05"));
		mineralImgVw
				.setImageBitmap(ResourceUtil.getPngBitmap("t1_01_04"));

		// Labels start fully transparent so they stay hidden through their start delays until
		// runAnimationFade raises them to 1.
		airTxtVw.setAlpha(0);
		waterTxtVw.setAlpha(0);
		sunlightTxtvw.setAlpha(0);
		mineralstxtVw.setAlpha(0);
		plasticsTxtvw.setAlpha(0);
		paperTxtVw.setAlpha(0);

		airTxtVw.setAlpha(0);

		// Groups appear 150 ms apart by offset, not by call order: air 3000, water 3150, sunlight
		// 3300, paper 3450, plastics 3600, minerals 3750.
		runScaleCircle(airREL, 3000);
		runScaleCircle(waterREL, 3150);
		runScaleCircle(sunlightREL, 3300);
		runScaleCircle(plasticsREL, 3600);
		runScaleCircle(paperREL, 3450);
		runScaleCircle(mineralsREL, 3750);

		// Each label fades and slides at its group's offset; for example, the air label's x goes
		// from getDpAsPixelX(200) to getDpAsPixelX(212) over 500 ms, starting at 3000 ms.
		runAnimationFade(airTxtVw, 0, 1, 500, 3000);
		runAnimationTrans(airTxtVw, "x", 500, 3000, ResourceUtil.getDpAsPixelX(200),
				ResourceUtil.getDpAsPixelX(200 + 12));
		runAnimationFade(waterTxtVw, 0, 1, 500, 3150);
		runAnimationTrans(waterTxtVw, "x", 500, 3150, ResourceUtil.getDpAsPixelX(440),
				ResourceUtil.getDpAsPixelX(440 + 10));
		runAnimationFade(sunlightTxtvw, 0, 1, 500, 3300);
		runAnimationTrans(sunlightTxtvw, "x", 500, 3300, ResourceUtil.getDpAsPixelX(670),
				ResourceUtil.getDpAsPixelX(670 + 15));
		runAnimationFade(plasticsTxtvw, 0, 1, 500, 3600);
		runAnimationTrans(plasticsTxtvw, "x", 500, 3600, ResourceUtil.getDpAsPixelX(440),
				ResourceUtil.getDpAsPixelX(440 + 10));
		runAnimationFade(paperTxtVw, 0, 1, 500, 3450);
		runAnimationTrans(paperTxtVw, "x", 500, 3450, ResourceUtil.getDpAsPixelX(180),
				ResourceUtil.getDpAsPixelX(180 + 10));
		runAnimationFade(mineralstxtVw, 0, 1, 500, 3750);
		runAnimationTrans(mineralstxtVw, "x", 500, 3750, ResourceUtil.getDpAsPixelX(675),
				ResourceUtil.getDpAsPixelX(675 + 10));

		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

			@Override
			public void onScreenDestroy() {
				CustomView1.this.disposeAll();

				ResourceUtil.releaseMediaPlayer();
			}
		});
		ResourceUtil.forceGcAndNotify();

		// The follow-up clip starts only after this opening clip completes.
		ResourceUtil.playAudio("cbse_g08_s02_l05_t01_1a",
				new MediaPlayer.OnCompletionListener() {

					@Override
					public void onCompletion(MediaPlayer mediaPlayer) {

						playAssociatedComponents(0);

					}
				});
	}

	/**
	 * position indexes audioFileIds, which holds one name, so only 0 is valid and any other value
	 * throws ArrayIndexOutOfBoundsException.
	 */
	public static void setAudioHandler(int position) {
		ResourceUtil.playAudio(audioFileIds[position]);
	}

	/**
	 * Only pivot 0 has a case; any other value matches nothing and plays nothing.
	 */
	public void playAssociatedComponents(int pivot) {

		switch (pivot) {

		case 0:
			setAudioHandler(0);
			break;
		}

	}

	public void runAnimationFade(View rel, float start, float end,
			int duration, int startofset)

	{
		AnimatorSet animSet = new AnimatorSet();

		animSet.play(ObjectAnimator.ofFloat(rel, "alpha", start, end));

		animSet.setDuration(duration);
		animSet.setStartDelay(startofset);

		animSet.start();
	}

	public void runAnimationTrans(View rel, String direction, int duration,
			int startofset, float end1, float end2)

	{

		AnimatorSet animSet = new AnimatorSet();
		// direction names the property to animate, such as "x", so end1 and end2 are absolute
		// pixel values set on the view, not offsets.
		animSet.play(ObjectAnimator.ofFloat(rel, direction, end1, end2));
		animSet.setDuration(duration);
		animSet.setStartDelay(startofset);

		animSet.start();
	}

	public void runScaleCircle(View rel, int ofset)

	{

		// The pivot is half the view's left and top as read now; called from the constructor
		// before layout, both are 0, so scaling pivots at the top-left corner.
		scaleCNPsc01 = new ScaleAnimation(0, 1, 0, 1, rel.getLeft() / 2,
				rel.getTop() / 2);
		// Starts 100 px right of and below the view's position and moves into place while the
		// scale grows from 0 to 1.
		transCNPsc01 = new TranslateAnimation(100, 0, 100, 0);
		transCNPsc01.setInterpolator(new AccelerateInterpolator());
		scaleCNPsc01.setInterpolator(new AccelerateInterpolator());

		animSetCNPsc01 = new AnimationSet(true);
		// The set's 300 ms duration and its offset apply to both children, and fill-after keeps
		// the end state, full size with no offset, once the set finishes.
		animSetCNPsc01.setDuration(300);
		animSetCNPsc01.setStartOffset(ofset);
		animSetCNPsc01.setFillAfter(true);
		animSetCNPsc01.addAnimation(scaleCNPsc01);
		animSetCNPsc01.addAnimation(transCNPsc01);

		rel.startAnimation(animSetCNPsc01);
	}
}
