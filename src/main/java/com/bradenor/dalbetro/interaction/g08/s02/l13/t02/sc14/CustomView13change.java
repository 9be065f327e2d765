/*
 * Builds an interactive screen. A header bar, a side panel and five text labels slide in, three
 * dotted lines fade in, and an intro clip plays before any of four animal tabs respond. The
 * constructor does all the setup, and the intro clip's completion callback calls Enabletabs to
 * attach the click listeners. Each tab handler draws its coloured line, dims its icon, and
 * detaches every tab listener while its own clip plays. When that clip completes, it re-attaches
 * only the tabs whose flag is still false. The four boolean flags are the shared state that stops
 * a tapped tab from being armed again.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l13.t02.sc14;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView13change extends DisposableRelativeLayout {

	public RelativeLayout rootContainer;
	public LayoutInflater mInflater;
	public Context context;

	public RelativeLayout topWhiteREL, leftGreenREL, elephantREL, humanREL, dogREL,
			batREL;

	public ImageView lineGreenImgVw, lineRedImgVw, lineBlueImgVw, linePinkImgVw,
			dogwhiteImgVw, humanwhiteImgVw, elephantwhiteImgVw, batwhiteImgVw;

	public TextView zeroHzTxtVw, tweentyHzTxtVw, tweentyThHzTxtVw, fourtyThHzTxtVw,
			sixteenThHzTxtVw, audibleSoundTxtVw, ultraSoundTxtVw,
			infraSoundTxtVw;

	public ImageView dotLine1ImgVw,dotLine2ImgVw,dotLine3ImgVw;

	public MyAnimationFinal animAccess;

	public AnimatorSet animTrans12, animI12;

	public CustomView13change(Context context) {
		super(context);
		this.context = context;
		mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// The layout is inflated with no parent, so its root takes default parameters from the
		// addView call below rather than its own layout_ attributes.
		rootContainer = (RelativeLayout) mInflater.inflate(
				R.layout.cbse_g08_s02_l13_t02_sc13changed, null);

		addView(rootContainer);

		topWhiteREL = (RelativeLayout) rootContainer
				.findViewById(R.id.relTOPGRAYc13);
		leftGreenREL = (RelativeLayout) rootContainer
				.findViewById(R.id.relgreensc13);
		elephantREL = (RelativeLayout) rootContainer
				.findViewById(R.id.relELEPHNATsc13);
		humanREL = (RelativeLayout) rootContainer
				.findViewById(R.id.relHumansc13);
		dogREL = (RelativeLayout) rootContainer.findViewById(R.id.relDOGsc13);
		batREL = (RelativeLayout) rootContainer.findViewById(R.id.relBATsc13);

		lineGreenImgVw = (ImageView) rootContainer
				.findViewById(R.id.ivLINEGREENSC13);
		lineRedImgVw = (ImageView) rootContainer
				.findViewById(R.id.ivLINEREDSC13);
		lineBlueImgVw = (ImageView) rootContainer
				.findViewById(R.id.ivLINEBLUEC13);
		linePinkImgVw = (ImageView) rootContainer
				.findViewById(R.id.ivLINEPINKSC13);
		dogwhiteImgVw = (ImageView) rootContainer.findViewById(R.id.ivDOGsc13);
		humanwhiteImgVw = (ImageView) rootContainer
				.findViewById(R.id.ivhumansc13);
		elephantwhiteImgVw = (ImageView) rootContainer
				.findViewById(R.id.ivELEPHNATsc13);
		batwhiteImgVw = (ImageView) rootContainer
				.findViewById(R.id.ivbatsc13);

		dogwhiteImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_13_03"));
		humanwhiteImgVw.setImageBitmap(ResourceUtil
				.getPngBitmap("t2_13_02"));
		elephantwhiteImgVw.setImageBitmap(ResourceUtil
				.getPngBitmap("t2_13_01"));

		zeroHzTxtVw = (TextView) rootContainer.findViewById(R.id.txtv0hzsc13);
		tweentyHzTxtVw = (TextView) rootContainer
				.findViewById(R.id.txtv20hzsc13);
		tweentyThHzTxtVw = (TextView) rootContainer
				.findViewById(R.id.txtv20thhzsc13);
		fourtyThHzTxtVw = (TextView) rootContainer
				.findViewById(R.id.txtv40thhzsc13);
		sixteenThHzTxtVw = (TextView) rootContainer
				.findViewById(R.id.txtv16thhzsc13);

		batwhiteImgVw.setImageBitmap(ResourceUtil
				.getPngBitmap("t2_13_04"));
		
		dotLine1ImgVw=(ImageView)rootContainer.findViewById(R.id.ivDOTLINE1sc13);
		dotLine2ImgVw=(ImageView)rootContainer.findViewById(R.id.ivDOTLINE2sc13);
		dotLine3ImgVw=(ImageView)rootContainer.findViewById(R.id.ivDOTLINE3sc13);
		
		dotLine1ImgVw.setImageBitmap(ResourceUtil
				.getPngBitmap("t2_13_doted_line"));
		dotLine2ImgVw.setImageBitmap(ResourceUtil
				.getPngBitmap("t2_13_doted_line"));
		dotLine3ImgVw.setImageBitmap(ResourceUtil
				.getPngBitmap("t2_13_doted_line"));

		// The labels and the top bar start at y = -200 dp, off the top edge. These are the start
		// values of the translation animators below, so the views sit at that start point during
		// the 1000 ms delay instead of showing at their final spots.
		zeroHzTxtVw.setY(ResourceUtil.getPixelsForDpX(-200));
		tweentyHzTxtVw.setY(ResourceUtil.getPixelsForDpX(-200));
		tweentyThHzTxtVw.setY(ResourceUtil.getPixelsForDpX(-200));
		fourtyThHzTxtVw.setY(ResourceUtil.getPixelsForDpX(-200));
		sixteenThHzTxtVw.setY(ResourceUtil.getPixelsForDpX(-200));

		// The side panel starts 200 dp off the left edge and later slides in along x.
		leftGreenREL.setX(ResourceUtil.getDpAsPixelX(-200));
		topWhiteREL.setY(ResourceUtil.getPixelsForDpX(-200));
		
		// The coloured lines stay invisible until their tab is tapped, because ScaleAnimLine sets
		// them back to full opacity.
		lineGreenImgVw.setAlpha(0.0f);
		lineBlueImgVw.setAlpha(0.0f);
		linePinkImgVw.setAlpha(0.0f);
		lineRedImgVw.setAlpha(0.0f);
		
		// The dotted lines stay hidden until the fade that starts at 2000 ms.
		dotLine1ImgVw.setAlpha(0.0f);
		dotLine2ImgVw.setAlpha(0.0f);
		dotLine3ImgVw.setAlpha(0.0f);

		// The header bar moves from -200 dp to 0 over 500 ms after a 1000 ms delay, so it settles
		// at 1500 ms after construction.
		runAnimationTrans(topWhiteREL, "y", 500, 1000,
				ResourceUtil.getPixelsForDpX(-200),
				ResourceUtil.getPixelsForDpX(0));

		// All five labels use the same timing and come to rest at 65 dp, so they arrive together
		// with the header bar.
		runAnimationTrans(zeroHzTxtVw, "y", 500, 1000,
				ResourceUtil.getPixelsForDpX(-200),
				ResourceUtil.getPixelsForDpX(65));

		runAnimationTrans(tweentyHzTxtVw, "y", 500, 1000,
				ResourceUtil.getPixelsForDpX(-200),
				ResourceUtil.getPixelsForDpX(65));

		runAnimationTrans(tweentyThHzTxtVw, "y", 500, 1000,
				ResourceUtil.getPixelsForDpX(-200),
				ResourceUtil.getPixelsForDpX(65));

		runAnimationTrans(fourtyThHzTxtVw, "y", 500, 1000,
				ResourceUtil.getPixelsForDpX(-200),
				ResourceUtil.getPixelsForDpX(65));

		runAnimationTrans(sixteenThHzTxtVw, "y", 500, 1000,
				ResourceUtil.getPixelsForDpX(-200),
				ResourceUtil.getPixelsForDpX(65));
		

		// The side panel slides from -200 dp to 0 on the same 1000 ms delay and 500 ms duration as
		// the header.
		runAnimationTrans(leftGreenREL, "x", 500, 1000,
				ResourceUtil.getDpAsPixelX(-200), ResourceUtil.getDpAsPixelX(0));
		
		// The dotted lines fade from 0 to 1 between 2000 and 2500 ms, which begins only after the
		// slide-ins finish at 1500 ms.
		runAnimationFade(dotLine1ImgVw, 0.0f, 1.0f, 500, 2000);
		runAnimationFade(dotLine2ImgVw, 0.0f, 1.0f, 500, 2000);
		runAnimationFade(dotLine3ImgVw, 0.0f, 1.0f, 500, 2000);

		/*
		 * Listen for screen destroy to release resources
		 */
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			@Override
			public void onScreenDestroy() {

				// Views are disposed before both media players are released when the screen is
				// destroyed.
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
				ResourceUtil.releaseBgMediaPlayer();
			}
		});

		ResourceUtil.forceGcAndNotify();

		// Sound on; enable the tabs once the audio completes

		ResourceUtil.playAudio("cbse_g08_s02_l13_t02_sc13_13",
				new MediaPlayer.OnCompletionListener() {

					@Override
					public void onCompletion(MediaPlayer mp) {
						// This is the only call to Enabletabs, so if the intro clip never reports
						// completion, no tab ever gets a listener.
						Enabletabs();
					}
				});

	}

	/**
	 * Attaches all four tab listeners without checking the flags, which is correct only for the
	 * first arming after the intro clip.
	 */
	public void Enabletabs() {

		humanREL.setOnClickListener(humanClick);
		elephantREL.setOnClickListener(elephantClick);
		dogREL.setOnClickListener(dogClick);
		batREL.setOnClickListener(batClick);

	}

	/**
	 * Human click.
	 */
	public View.OnClickListener humanClick = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {

			// Show Number Line
			
			ResourceUtil.playSfxSound();

			ScaleAnimLine(lineGreenImgVw);
			
			// The flag is set before the clip starts because the completion callback reads it.
			// Since this flag is now true, the human tab's own listener is never re-attached.
			humanClickable = true;
			humanwhiteImgVw.setAlpha(0.4f);
			// All tabs are detached, so taps made while this clip plays do nothing.
			disabletabs();
			// Play Audio
			// on audio completion enable the other tabs

			ResourceUtil.playAudio("cbse_g08_s02_l13_t02_sc13_Human",
					new MediaPlayer.OnCompletionListener() {

						@Override
						public void onCompletion(MediaPlayer mp) {

							// Only tabs not yet tapped are re-armed. For example, after human and
							// then elephant, this callback restores only the bat and dog
							// listeners.
							if (batclickable == false) {
								batREL.setOnClickListener(batClick);
							}

							if (elephantClickable == false) {
								elephantREL.setOnClickListener(elephantClick);
							}

							if (dogClickable == false) {
								dogREL.setOnClickListener(dogClick);
							}

						}
					});

		}
	};
	
	/**
	 * A flag that is true means its tab has been tapped. Nothing resets the flags, so each tab can
	 * fire at most once during the view's lifetime.
	 */
	public boolean dogClickable = false;
	public boolean humanClickable = false;
	public boolean batclickable = false;
	public boolean elephantClickable = false;

	/**
	 * Elephant click.
	 */
	public View.OnClickListener elephantClick = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			ResourceUtil.playSfxSound();

			ScaleAnimLine(lineRedImgVw);
			elephantClickable = true;

			elephantwhiteImgVw.setAlpha(0.4f);
			disabletabs();
			// Play Audio
			// on audio completion enable the other tabs
			ResourceUtil.playAudio("cbse_g08_s02_l13_t02_sc13_Elephant",
					new MediaPlayer.OnCompletionListener() {

						@Override
						public void onCompletion(MediaPlayer mp) {

							if (batclickable == false) {
								batREL.setOnClickListener(batClick);
							}

							if (humanClickable == false) {
								humanREL.setOnClickListener(humanClick);
							}

							if (dogClickable == false) {
								dogREL.setOnClickListener(dogClick);
							}

						}
					});

		}
	};

	public View.OnClickListener dogClick = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			ResourceUtil.playSfxSound();

			ScaleAnimLine(linePinkImgVw);
			dogClickable = true;
			disabletabs();
			dogwhiteImgVw.setAlpha(0.4f);

			// Play Audio
			// on audio completion enable the other tabs
			ResourceUtil.playAudio("cbse_g08_s02_l13_t02_sc13_Dog",
					new MediaPlayer.OnCompletionListener() {

						@Override
						public void onCompletion(MediaPlayer mp) {

							if (elephantClickable == false) {
								elephantREL.setOnClickListener(elephantClick);
							}

							if (humanClickable == false) {
								humanREL.setOnClickListener(humanClick);
							}

							if (batclickable == false) {
								batREL.setOnClickListener(batClick);
							}
						}
					});

		}
	};

	public View.OnClickListener batClick = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			ResourceUtil.playSfxSound();

			ScaleAnimLine(lineBlueImgVw);
			batclickable = true;
			disabletabs();
			batwhiteImgVw.setAlpha(0.4f);
			// Play Audio
			// on audio completion enable the other tabs

			ResourceUtil.playAudio("cbse_g08_s02_l13_t02_sc13_Bat",
					new MediaPlayer.OnCompletionListener() {

						@Override
						public void onCompletion(MediaPlayer mp) {

							if (elephantClickable == false) {
								elephantREL.setOnClickListener(elephantClick);
							}
							if (humanClickable == false) {
								humanREL.setOnClickListener(humanClick);
							}

							if (dogClickable == false) {
								dogREL.setOnClickListener(dogClick);
							}

						}
					});

		}
	};
	
	
	/**
	 * Makes the view opaque and then stretches it in x from zero to full width while y stays at
	 * scale 1. With no pivot given, it grows from the left edge. It waits 1000 ms, then runs 500
	 * ms with an accelerating pace, and fillAfter keeps the full-width result on screen.
	 */
	public void ScaleAnimLine(View AnimhideView) {

		AnimhideView.setAlpha(1.0f);

		ScaleAnimation scale = new ScaleAnimation(0, 1, 1, 1);
		scale.setDuration(500);
		scale.setFillAfter(true);
		scale.setStartOffset(1000);
		scale.setInterpolator(new AccelerateInterpolator());
		AnimhideView.startAnimation(scale);

	}
	
	/**
	 * Clears every tab's listener. The tab handlers call this while a clip plays, and their
	 * completion callbacks re-attach the tabs that are still unused.
	 */
	public void disabletabs() {

		humanREL.setOnClickListener(null);
		elephantREL.setOnClickListener(null);
		dogREL.setOnClickListener(null);
		batREL.setOnClickListener(null);

	}
	
	/**
	 * Wraps a single alpha ObjectAnimator in a set. Durations are in ms, so the arguments (0, 1,
	 * 500, 2000) reach full opacity at 2500 ms.
	 */
	public void runAnimationFade(View vv, float start, float end, int duration,
			int offset) {

		AnimatorSet animSet;

		animSet = new AnimatorSet();

		animSet.play(ObjectAnimator.ofFloat(vv, "alpha", start, end));
		animSet.setDuration(duration);
		animSet.setStartDelay(offset);
		animSet.start();

	}
	
	/**
	 * The property name is passed to ObjectAnimator, so it must name a float setter on the view,
	 * such as "x" for setX or "y" for setY. The start and end values are in pixels.
	 */
	public void runAnimationTrans(View vv, String property, int duration, int offset,
			float start, float end) {

		AnimatorSet animSet;

		animSet = new AnimatorSet();

		animSet.play(ObjectAnimator.ofFloat(vv, property, start, end));
		animSet.setDuration(duration);
		animSet.setStartDelay(offset);
		animSet.start();

	}

}
