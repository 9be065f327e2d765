/*
 * Builds a screen of six labelled topic tiles, each made of a text view, a container and an image.
 * The tiles start half transparent and are lit one after another. The constructor inflates the
 * layout, loads each image and schedules, for every tile, a fade to full opacity plus a short
 * grow-and-shrink pulse, with offsets from 3000 to 7200 ms. It then registers a cleanup hook and
 * plays an intro clip; when that clip completes, the follow-up clip in audioFileIds starts through
 * playAssociatedComponents(0). runAnimationTrans and runScaleCircle are helpers that start
 * property and view animations on any view passed in.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l05.t01.sc01;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView1b extends DisposableRelativeLayout {
	/**
	 * Holds the follow-up clip; its single entry means index 0 is the only valid index for
	 * setAudioHandler.
	 */
	public static String audioFileIds[] = { "cbse_g08_s02_l05_t01_1b"};
	public LayoutInflater inflator;
	public RelativeLayout rootcontainer;

	/**
	 * Each topic has a text view, a container and an image, looked up by id from the inflated
	 * layout; a missing id would leave the field null and fail at the first call on it.
	 */
	public TextView airTxtVw,waterTxtVw,sunlightTxtvw,mineralstxtVw,plasticsTxtvw,paperTxtVw;
	
	public RelativeLayout airREL,waterREL,sunlightREL,mineralsREL,paperREL,plasticsREL;
	public ImageView airImgVw,waterImgvw,sunlightImgVw,plasticImgVw,paperImgVw,mineralImgVw;
	
	/**
	 * These three fields are overwritten by every runScaleCircle call, so they only ever reference
	 * the animations of the most recent call.
	 */
	public ScaleAnimation scaleCNPsc01;
	public TranslateAnimation transCNPsc01;
	public AnimationSet animSetCNPsc01;
	public CustomView1b(Context context) {
		super(context);
		
		inflator = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The layout is inflated with no parent and then attached through addView, so this view
		// becomes the direct parent of the whole layout.
		rootcontainer = (RelativeLayout) inflator.inflate(
				R.layout.cbse_g08_s02_l05_t01_sc01, null);
		addView(rootcontainer);
		
		
		airTxtVw=(TextView)rootcontainer.findViewById(R.id.tvAirCNPsc01);
		waterTxtVw=(TextView)rootcontainer.findViewById(R.id.tvWaterCNPsc01);
		sunlightTxtvw=(TextView)rootcontainer.findViewById(R.id.tvSunlightCNPsc01);
		mineralstxtVw=(TextView)rootcontainer.findViewById(R.id.tvMineralsCNPsc01);
		plasticsTxtvw=(TextView)rootcontainer.findViewById(R.id.tvPlasticsCNPsc01);
		paperTxtVw=(TextView)rootcontainer.findViewById(R.id.tvPaperCNPsc01);
		
		airREL=(RelativeLayout)rootcontainer.findViewById(R.id.relAIRcnpSC01);
		waterREL=(RelativeLayout)rootcontainer.findViewById(R.id.relWATERcnpSC01);
		sunlightREL=(RelativeLayout)rootcontainer.findViewById(R.id.relsunlightCNPsc01);
		mineralsREL=(RelativeLayout)rootcontainer.findViewById(R.id.relmineralCNPsc01);
		paperREL=(RelativeLayout)rootcontainer.findViewById(R.id.relpaperCNPsc01);
		plasticsREL=(RelativeLayout)rootcontainer.findViewById(R.id.relplasticCNPsc01);
		
		airImgVw=(ImageView)rootcontainer.findViewById(R.id.ivairCNPsc01);
		waterImgvw=(ImageView)rootcontainer.findViewById(R.id.ivwaterCNPsc01);
		sunlightImgVw=(ImageView)rootcontainer.findViewById(R.id.ivsunlightCNPsc01);
		plasticImgVw=(ImageView)rootcontainer.findViewById(R.id.ivplasticCNPsc01);
		paperImgVw=(ImageView)rootcontainer.findViewById(R.id.ivpaperCNPsc01);
		mineralImgVw=(ImageView)rootcontainer.findViewById(R.id.ivmineralCNPsc01);
		
		
		//Loading image in ImageView
		airImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_01_03"));
		waterImgvw.setImageBitmap(ResourceUtil.getPngBitmap("t1_01_01"));
		sunlightImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_01_02"));
		plasticImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_01_06"));
		paperImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_01_05"));
		mineralImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_01_04"));
		
		
		// The starting alpha of 0.5 matches the from value passed to runAnimationFade below, so
		// the fade continues from the visible state with no jump.
		waterTxtVw.setAlpha(0.5f);
		sunlightTxtvw.setAlpha(0.5f);
		mineralstxtVw.setAlpha(0.5f);
		plasticsTxtvw.setAlpha(0.5f);
		paperTxtVw.setAlpha(0.5f);
		airTxtVw.setAlpha(0.5f);
		
		airREL.setAlpha(0.5f);
		waterREL.setAlpha(0.5f);
		sunlightREL.setAlpha(0.5f);
		plasticsREL.setAlpha(0.5f);
		paperREL.setAlpha(0.5f);
		mineralsREL.setAlpha(0.5f);
		
		// The text and container of each tile share one offset so they light up together. Air
		// starts at 3000 ms, fades to full alpha by 3100 ms, grows until 3500 ms and shrinks back
		// by 4000 ms. The fade is a property animation and the pulse is a view animation, so the
		// two run at the same time.
		runAnimationFade(airREL, 0.5f, 1.0f, 100, 3000);
		ZoomInOutAnimation(airREL, 3000);
		runAnimationFade(airTxtVw, 0.5f, 1.0f, 100, 3000);
		ZoomInOutAnimation(airTxtVw, 3000);
		
		runAnimationFade(waterREL, 0.5f, 1.0f, 100, 4000);
		ZoomInOutAnimation(waterREL, 4000);
		runAnimationFade(waterTxtVw, 0.5f, 1.0f, 100, 4000);
		ZoomInOutAnimation(waterTxtVw, 4000);
		
		runAnimationFade(sunlightREL, 0.5f, 1.0f, 100, 5000);
		ZoomInOutAnimation(sunlightREL, 5000);
		runAnimationFade(sunlightTxtvw, 0.5f, 1.0f, 100, 5000);
		ZoomInOutAnimation(sunlightTxtvw, 5000);
		
		runAnimationFade(plasticsREL, 0.5f, 1.0f, 100, 5800);
		ZoomInOutAnimation(plasticsREL, 5800);
		runAnimationFade(plasticsTxtvw, 0.5f, 1.0f, 100, 5800);
		ZoomInOutAnimation(plasticsTxtvw, 5800);
		
		runAnimationFade(paperREL, 0.5f, 1.0f, 100, 6500);
		ZoomInOutAnimation(paperREL, 6500);
		runAnimationFade(paperTxtVw, 0.5f, 1.0f, 100, 6500);
		ZoomInOutAnimation(paperTxtVw, 6500);
		
		runAnimationFade(mineralsREL, 0.5f, 1.0f, 100, 7200);
		ZoomInOutAnimation(mineralsREL, 7200);
		runAnimationFade(mineralstxtVw, 0.5f, 1.0f, 100, 7200);
		ZoomInOutAnimation(mineralstxtVw, 7200);
		

		// When the screen is destroyed, disposeAll runs first and then the shared media player is
		// released.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

			@Override
			public void onScreenDestroy() {

				disposeAll();
				ResourceUtil.releaseMediaPlayer();

			}
		});

		ResourceUtil.forceGcAndNotify();
		// The intro clip plays first; its completion callback starts audioFileIds[0], so the two
		// clips never overlap.
		ResourceUtil.playAudio("cbse_g08_s02_l05_t01_1a",
				new MediaPlayer.OnCompletionListener() {

					@Override
					public void onCompletion(MediaPlayer arg0) {
						playAssociatedComponents(0);
					}
				});
	}
	/**
	 * Static, so it works without an instance. Any index other than 0 throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static void setAudioHandler(int index) {
		ResourceUtil.playAudio(audioFileIds[index]);
	}
	/**
	 * Only key 0 does anything; every other key is ignored.
	 */
	public void playAssociatedComponents(int key) {
		if (key == 0) {
			setAudioHandler(0);
		}
	}
	/**
	 * Scales the view from 1 to 1.1 around its centre (pivot 0.5 relative to itself) over 500 ms
	 * after a delay of time ms. The listener then starts the reverse scale, so one call gives a
	 * pulse of about one second.
	 */
	public void ZoomInOutAnimation(final View view, final int time) {
		ScaleAnimation scale = new ScaleAnimation(1, 1.1f, 1, 1.1f, ScaleAnimation.RELATIVE_TO_SELF,
				0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
		view.startAnimation(scale);
		scale.setDuration(500);
		scale.setStartOffset(time);
		scale.setInterpolator(new AccelerateDecelerateInterpolator());
		scale.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				
				// Starting the shrink from 1.1 continues from the end of the grow. Because it has
				// no start offset, it begins right away.
				ScaleAnimation scale = new ScaleAnimation(1.1f, 1, 1.1f, 1, ScaleAnimation.RELATIVE_TO_SELF,
						0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
				view.startAnimation(scale);
				scale.setDuration(500);
			}
		});
	}
	/**
	 * Animates the alpha property from from to to over interval ms, starting after start ms.
	 */
	public void runAnimationFade(View v, float from, float to, int interval,
			int start) {
		AnimatorSet anim = new AnimatorSet();
		anim.play(ObjectAnimator.ofFloat(v, "alpha", from, to));
		anim.setDuration(interval);
		anim.setStartDelay(start);
		anim.start();
	}

	/**
	 * Animates the named float property (for example "y") from from to to over duration ms, after
	 * startOffset ms. The default interpolator is used.
	 */
	public void runAnimationTrans(View v, String trans, int duration,
			int startOffset, float from, float to) {
		AnimatorSet anim = new AnimatorSet();
		anim.play(ObjectAnimator.ofFloat(v, trans, from, to));
		anim.setDuration(duration);
		anim.setStartDelay(startOffset);
		anim.start();
	}
	public void runScaleCircle(View v, int time) {

		// The pivot is given in absolute pixels as half the view's left and top, which are 0 until
		// the view has been laid out.
		scaleCNPsc01 = new ScaleAnimation(0, 1, 0, 1, v.getLeft() / 2,
				(v.getTop() / 2));
		transCNPsc01 = new TranslateAnimation(100, 0, 100, 0);

		transCNPsc01.setInterpolator(new AccelerateInterpolator());
		scaleCNPsc01.setInterpolator(new AccelerateInterpolator());

		// Both animations run for 300 ms after time ms; with fill after, the view keeps its final
		// full size and zero offset once the animation ends.
		animSetCNPsc01 = new AnimationSet(true);
		animSetCNPsc01.setDuration(300);
		animSetCNPsc01.setStartOffset(time);
		animSetCNPsc01.setFillAfter(true);
		animSetCNPsc01.addAnimation(scaleCNPsc01);
		animSetCNPsc01.addAnimation(transCNPsc01);
		v.startAnimation(animSetCNPsc01);
	}

	
}
