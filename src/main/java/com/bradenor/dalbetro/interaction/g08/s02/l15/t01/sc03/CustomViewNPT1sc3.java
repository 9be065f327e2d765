/*
 * Builds one narrated, animated screen inside a DisposableRelativeLayout. The constructor inflates
 * a layout, binds its images and labels, and starts an intro clip with a timed intro animation.
 * When that clip ends, it arms three tappable panels. Each panel listener disarms all panels,
 * plays its own clip and schedules its images, lines and texts to appear at fixed delays counted
 * from the tap. When that clip ends, only the panels whose ...ClickBool flag is still false are
 * re-armed, so each panel plays once and only one clip runs at a time. The run* helpers and
 * SCaleAnimLine do the fading, sliding and growing, and a screen-destroy callback releases the
 * views and the media player.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l15.t01.sc03;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomViewNPT1sc3 extends DisposableRelativeLayout {

	public TextView lowerTwoTxtVw;
	public MediaPlayer mp;
	public LayoutInflater mInflater;
	public RelativeLayout rootContainer;

	public ImageView earthImgVw, earthcenterImgVw, crustImgVw, mantleImgVw, coreImgVw;
	public TextView lineOceanicTxtVw, oceanicTxtVw, oceanicOneTxtVw, oceanicTwoTxtVw, crustoneTxtTxtVw, crusttwoTxtTxtVw,
			lineContinentalcTxtVw, continentalTxtVw, continentalOneTxtVw, continentalTwoTxtVw, whyTxtVw, lineUpperTxtVw,
			upperTextVw, upperOneTxtVw, mantleoneTextTxtVw, mantletwoTextTxtVw, lineLowerTxtVw, lowerTextVw, lowerOneTxtVw,
			lineOuterTxtVw, OuterTxtVw, OuterOneTxtVw, OuterTwoTxtVw, coreTxtTxtVw, lineInnerTxtVw, innerTxtVw,
			innerOneTxtVw, innerTwoTxtVw, innerThreeTxtVw, circleBlueTxtVw, OneTxtVw, crustTxtVw,
			circleBrownTxtVw, twoTxtVw, mantleTxtVw, circleOrangeTxtVw, ThreeTxtVw, coreTxtVw, dotLinecrustTxtVw,
			dotLinemantleTxtVw;
	/**
	 * Tappable panels. Their click listeners are attached only after the intro clip ends, and are
	 * then removed and re-attached by the tap handlers and setclickableFalse.
	 */
	public RelativeLayout crustREl, mantleREl, coreREl;

	public CustomViewNPT1sc3(Context context) {
		super(context);
		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// With a null parent, the layout_* attributes of the inflated root are not applied; the
		// root gets RelativeLayout's default params when it is added below.
		rootContainer = (RelativeLayout) mInflater.inflate(R.layout.cbse_g08_s02_l15_t01_sc03_new, null);

		earthImgVw = (ImageView) rootContainer.findViewById(R.id.ivearth);
		earthcenterImgVw = (ImageView) rootContainer.findViewById(R.id.ivearthcenter);
		crustImgVw = (ImageView) rootContainer.findViewById(R.id.ivearthcrust);
		mantleImgVw = (ImageView) rootContainer.findViewById(R.id.ivearthmantle);
		coreImgVw = (ImageView) rootContainer.findViewById(R.id.ivearthcore);

		lineOceanicTxtVw = (TextView) rootContainer.findViewById(R.id.tvlineOceanic);
		oceanicTxtVw = (TextView) rootContainer.findViewById(R.id.tvOceanic);
		oceanicOneTxtVw = (TextView) rootContainer.findViewById(R.id.tvoceaniconetext);
		oceanicTwoTxtVw = (TextView) rootContainer.findViewById(R.id.tvoceanictwotext);
		crustoneTxtTxtVw = (TextView) rootContainer.findViewById(R.id.tvcrustonetext);
		crusttwoTxtTxtVw = (TextView) rootContainer.findViewById(R.id.tvcrusttwotext);

		lineContinentalcTxtVw = (TextView) rootContainer.findViewById(R.id.tvlinecontinental);
		continentalTxtVw = (TextView) rootContainer.findViewById(R.id.tvcontinental);
		continentalOneTxtVw = (TextView) rootContainer.findViewById(R.id.tvcontinentalonetext);
		continentalTwoTxtVw = (TextView) rootContainer.findViewById(R.id.tvcontinentaltwotext);

		whyTxtVw = (TextView) rootContainer.findViewById(R.id.tvWhy);

		lineUpperTxtVw = (TextView) rootContainer.findViewById(R.id.tvlineUppermantle);
		upperTextVw = (TextView) rootContainer.findViewById(R.id.tvuppermantle);
		upperOneTxtVw = (TextView) rootContainer.findViewById(R.id.tvupperonetext);
		mantleoneTextTxtVw = (TextView) rootContainer.findViewById(R.id.tvmantleonetext);
		mantletwoTextTxtVw = (TextView) rootContainer.findViewById(R.id.tvmantletwotext);

		lineLowerTxtVw = (TextView) rootContainer.findViewById(R.id.tvlineLowermantle);
		lowerTextVw = (TextView) rootContainer.findViewById(R.id.tvlowermantle);
		lowerOneTxtVw = (TextView) rootContainer.findViewById(R.id.tvloweronetext);

		lineOuterTxtVw = (TextView) rootContainer.findViewById(R.id.tvlineOuter);
		OuterTxtVw = (TextView) rootContainer.findViewById(R.id.tvoutercore);
		OuterOneTxtVw = (TextView) rootContainer.findViewById(R.id.tvouteronetext);
		OuterTwoTxtVw = (TextView) rootContainer.findViewById(R.id.tvoutertwotext);

		coreTxtTxtVw = (TextView) rootContainer.findViewById(R.id.tvcoretext);

		lineInnerTxtVw = (TextView) rootContainer.findViewById(R.id.tvlineinnercore);
		innerTxtVw = (TextView) rootContainer.findViewById(R.id.tvinnercore);
		innerOneTxtVw = (TextView) rootContainer.findViewById(R.id.tvinneronetext);
		innerTwoTxtVw = (TextView) rootContainer.findViewById(R.id.tvinnertwotext);
		innerThreeTxtVw = (TextView) rootContainer.findViewById(R.id.tvinnerthreetext);

		circleBlueTxtVw = (TextView) rootContainer.findViewById(R.id.tvcircleblue);
		OneTxtVw = (TextView) rootContainer.findViewById(R.id.tv1);
		crustTxtVw = (TextView) rootContainer.findViewById(R.id.tvcrust);

		circleBrownTxtVw = (TextView) rootContainer.findViewById(R.id.tvcirclebrown);
		twoTxtVw = (TextView) rootContainer.findViewById(R.id.tv2);
		mantleTxtVw = (TextView) rootContainer.findViewById(R.id.tvmantle);

		circleOrangeTxtVw = (TextView) rootContainer.findViewById(R.id.tvcircleorange);
		ThreeTxtVw = (TextView) rootContainer.findViewById(R.id.tv3);
		coreTxtVw = (TextView) rootContainer.findViewById(R.id.tvcore);

		dotLinecrustTxtVw = (TextView) rootContainer.findViewById(R.id.tvdotlinecrust);
		dotLinemantleTxtVw = (TextView) rootContainer.findViewById(R.id.tvdotlinematle);

		crustREl = (RelativeLayout) rootContainer.findViewById(R.id.relcrust);
		mantleREl = (RelativeLayout) rootContainer.findViewById(R.id.relmantle);
		coreREl = (RelativeLayout) rootContainer.findViewById(R.id.relcore);
		addView(rootContainer);

		earthImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_01"));
		earthcenterImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_02"));
		crustImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_03"));
		mantleImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_04"));
		coreImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_05"));

		oceanicTxtVw.setBackground(ResourceUtil.createColorStateDrawable("#0287d0", "#0287d0", 5));
		continentalTxtVw.setBackground(ResourceUtil.createColorStateDrawable("#63bc66", "#63bc66", 5));
		upperTextVw.setBackground(ResourceUtil.createColorStateDrawable("#8d6e63", "#8d6e63", 5));
		lowerTextVw.setBackground(ResourceUtil.createColorStateDrawable("#bcaaa4", "#bcaaa4", 5));
		OuterTxtVw.setBackground(ResourceUtil.createColorStateDrawable("#ff7043", "#ff7043", 5));
		innerTxtVw.setBackground(ResourceUtil.createColorStateDrawable("#e64a19", "#e64a19", 5));

		String str5 = "Average temperature: 5000 - 6000 \u2103";

		innerTwoTxtVw.setText(str5);

		// the three layers become tappable once the intro narration has finished
		ResourceUtil.playAudio("cbse_g08_s02_l15_t01_sc03_3a_01",
				new MediaPlayer.OnCompletionListener() {

					@Override
					public void onCompletion(MediaPlayer arg0) {
						// Only this first arming calls setClickable(true). Later re-arming relies
						// on Android's setOnClickListener, which itself makes the view clickable.
						crustREl.setClickable(true);
						crustREl.setOnClickListener(crustRElClickListener);

						mantleREl.setClickable(true);
						mantleREl.setOnClickListener(mantleRElClickListener);

						coreREl.setClickable(true);
						coreREl.setOnClickListener(coreRElClickListener);

					}
				});

		// Intro timeline from construction: whyTxtVw grows around pixel pivot (190, 20) from 1.5 s
		// to 2 s. It keeps full alpha (val is false) until its fade starts at 5.5 s, and is gone
		// by 6 s. At 5.5 s the three circles grow while their numbers and the centre image fade
		// in; at 6 s the panel labels and dotted lines follow.
		runScale(whyTxtVw, 1500, 500, 190, 20);
		runAnimationFade(whyTxtVw, 1f, 0f, 500, 5500, false);
		runScale(circleBlueTxtVw, 5500, 500, 20, 20);
		runAnimationFade(OneTxtVw, 0f, 1f, 500, 5500, true);
		runAnimationFade(crustTxtVw, 0f, 1f, 500, 6000, true);

		runScale(circleBrownTxtVw, 5500, 500, 20, 20);
		runAnimationFade(twoTxtVw, 0f, 1f, 500, 5500, true);
		runAnimationFade(mantleTxtVw, 0f, 1f, 500, 6000, true);

		runScale(circleOrangeTxtVw, 5500, 500, 20, 20);
		runAnimationFade(ThreeTxtVw, 0f, 1f, 500, 5500, true);
		runAnimationFade(coreTxtVw, 0f, 1f, 500, 6000, true);

		runAnimationFade(dotLinecrustTxtVw, 0f, 1f, 500, 6000, true);
		runAnimationFade(dotLinemantleTxtVw, 0f, 1f, 500, 6000, true);
		runAnimationFade(earthcenterImgVw, 0f, 1f, 500, 5500, true);

		// Registered last in the constructor. On screen destroy it runs the inherited disposeAll
		// and then asks ResourceUtil to release its media player.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.OnScreenDestroyListener() {

			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
		ResourceUtil.forceGcAndNotify();
	}

	/**
	 * Mantle panel handler. The tap time is 0 for every delay below, because all animations are
	 * started together inside onClick.
	 */
	public OnClickListener mantleRElClickListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			// Marks the mantle as done, so a later crust or core clip will not re-attach this
			// listener when it finishes.
			mantleClickBool = true;
			// Blocks taps on all three panels while this clip and its animations run.
			setclickableFalse();
			ResourceUtil.playSfxSound();
			ResourceUtil.playAudio("cbse_g08_s02_l15_t01_sc03_3c",
					new MediaPlayer.OnCompletionListener() {

						@Override
						public void onCompletion(MediaPlayer arg0) {
							// Re-arms only the panels not yet tapped. If all three flags are true,
							// nothing is re-armed and the screen stays idle.
							if (!crustClickBool) {
								crustREl.setOnClickListener(crustRElClickListener);
							}
							if (!coreClickBool) {
								coreREl.setOnClickListener(coreRElClickListener);
							}
						}
					});
			circleBrownTxtVw
					.setBackgroundResource(R.drawable.circle_brown_nptapstate);
			// Mantle timeline: the image shows at 1 s, the first text at 3 s and the second at 7
			// s. Each text fades and slides over the same 500 ms, so it moves horizontally while
			// appearing.
			runAnimationFade(mantleImgVw, 0f, 1f, 500, 1000, true);
			runAnimationFade(mantleoneTextTxtVw, 0f, 1f, 500, 3000, true);

			runAnimationTrans(mantleoneTextTxtVw, "x", 500, 3000,
					ResourceUtil.getDpAsPixelX(20), ResourceUtil.getDpAsPixelX(10),
					ResourceUtil.getPixelsForDpX(0), ResourceUtil.getDpAsPixelX(0));

			runAnimationFade(mantletwoTextTxtVw, 0f, 1f, 500, 7000, true);
			runAnimationTrans(mantletwoTextTxtVw, "x", 500, 7000,
					ResourceUtil.getDpAsPixelX(20), ResourceUtil.getDpAsPixelX(10),
					ResourceUtil.getPixelsForDpX(0), ResourceUtil.getDpAsPixelX(0));

			// The upper line grows from 11 s to 11.5 s, and its label starts fading at 11.2 s
			// while the line is still growing. Its description slides in at 13 s, then the lower
			// line follows the same pattern from 14 s.
			SCaleAnimLine(lineUpperTxtVw, 11000, 0, 0);
			runAnimationFade(upperTextVw, 0f, 1f, 500, 11200, true);
			runAnimationFade(upperOneTxtVw, 0f, 1f, 500, 13000, true);
			runAnimationTrans(upperOneTxtVw, "x", 500, 13000,
					ResourceUtil.getDpAsPixelX(25), ResourceUtil.getDpAsPixelX(10),
					ResourceUtil.getPixelsForDpX(0), ResourceUtil.getDpAsPixelX(0));

			SCaleAnimLine(lineLowerTxtVw, 14000, 0, 0);
			runAnimationFade(lowerTextVw, 0f, 1f, 500, 14200, true);
			runAnimationFade(lowerOneTxtVw, 0f, 1f, 500, 15000, true);
			runAnimationTrans(lowerOneTxtVw, "x", 500, 15000,
					ResourceUtil.getDpAsPixelX(25), ResourceUtil.getDpAsPixelX(10),
					ResourceUtil.getPixelsForDpX(0), ResourceUtil.getDpAsPixelX(0));

		}
	};

	/**
	 * Grows a view horizontally from zero to full width over 500 ms, starting after sec ms, with
	 * the vertical scale fixed at 1. The pivot (x, y) is in pixels; every caller passes (0, 0), so
	 * growth starts at the left edge. Because fill is not enabled, the zero-width first frame is
	 * applied during the offset, so setting alpha to 1 right away does not reveal the line early.
	 * setFillAfter keeps it at full width once the animation ends.
	 */
	public void SCaleAnimLine(View view, int sec, int x, int y) {
		view.setAlpha(1f);
		ScaleAnimation scale = new ScaleAnimation(0, 1, 1, 1, x, y);
		scale.setDuration(500);
		scale.setFillAfter(true);
		scale.setStartOffset(sec);
		view.startAnimation(scale);
	}

	/**
	 * Core panel handler. Unlike the other two, its completion callback chains a follow-up clip
	 * while re-arming the remaining panels.
	 */
	public OnClickListener coreRElClickListener = new OnClickListener() {

		@Override
		public void onClick(View v) {

			coreClickBool = true;
			setclickableFalse();
			ResourceUtil.playSfxSound();
			circleOrangeTxtVw
					.setBackgroundResource(R.drawable.circle_orange_nptapstate);
			ResourceUtil.playAudio("cbse_g08_s02_l15_t01_sc03_3d", new MediaPlayer.OnCompletionListener() {

				@Override
				public void onCompletion(MediaPlayer arg0) {
					ResourceUtil.playAudio("cbse_g08_s02_l15_t01_sc03_3e");
					if (!mantleClickBool) {
						mantleREl.setOnClickListener(mantleRElClickListener);
					}
					if (!crustClickBool) {
						crustREl.setOnClickListener(crustRElClickListener);
					}
				}
			});

			// Core timeline: the image shows at 1 s and its text at 1.5 s. The outer line grows at
			// 2 s with its label at 2.2 s. OuterTwoTxtVw appears at 5 s, before OuterOneTxtVw at 7
			// s.
			runAnimationFade(coreImgVw, 0f, 1f, 500, 1000, true);
			runAnimationFade(coreTxtTxtVw, 0f, 1f, 500, 1500, true);

			runAnimationTrans(coreTxtTxtVw, "x", 500, 1500,
					ResourceUtil.getDpAsPixelX(28), ResourceUtil.getDpAsPixelX(18),
					ResourceUtil.getPixelsForDpX(0), ResourceUtil.getDpAsPixelX(0));

			SCaleAnimLine(lineOuterTxtVw, 2000, 0, 0);
			runAnimationFade(OuterTxtVw, 0f, 1f, 500, 2200, true);
			runAnimationFade(OuterOneTxtVw, 0f, 1f, 500, 7000, true);
			runAnimationFade(OuterTwoTxtVw, 0f, 1f, 500, 5000, true);
			runAnimationTrans(OuterOneTxtVw, "x", 500, 7000,
					ResourceUtil.getDpAsPixelX(25), ResourceUtil.getDpAsPixelX(11),
					ResourceUtil.getPixelsForDpX(0), ResourceUtil.getDpAsPixelX(0));
			runAnimationTrans(OuterTwoTxtVw, "x", 500, 5000,
					ResourceUtil.getDpAsPixelX(25), ResourceUtil.getDpAsPixelX(11),
					ResourceUtil.getPixelsForDpX(0), ResourceUtil.getDpAsPixelX(0));

			// The inner line grows at 12 s, its label appears at 12.2 s and its first text at 14
			// s. At 20 s two texts fade in together, but only innerTwoTxtVw also slides;
			// innerThreeTxtVw just fades.
			SCaleAnimLine(lineInnerTxtVw, 12000, 0, 0);
			runAnimationFade(innerTxtVw, 0f, 1f, 500, 12200, true);
			runAnimationFade(innerOneTxtVw, 0f, 1f, 500, 14000, true);
			runAnimationFade(innerTwoTxtVw, 0f, 1f, 500, 20000, true);
			runAnimationFade(innerThreeTxtVw, 0f, 1f, 500, 20000, true);

			runAnimationTrans(innerOneTxtVw, "x", 500, 14000,
					ResourceUtil.getDpAsPixelX(25), ResourceUtil.getDpAsPixelX(11),
					ResourceUtil.getPixelsForDpX(0), ResourceUtil.getDpAsPixelX(0));
			runAnimationTrans(innerTwoTxtVw, "x", 500, 20000,
					ResourceUtil.getDpAsPixelX(25), ResourceUtil.getDpAsPixelX(11),
					ResourceUtil.getPixelsForDpX(0), ResourceUtil.getDpAsPixelX(0));

		}
	};


	/**
	 * Crust panel handler. It uses the same flag, disarm and re-arm pattern as the mantle handler,
	 * with the longest timeline of the three.
	 */
	public OnClickListener crustRElClickListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			crustClickBool = true;
			setclickableFalse();
			ResourceUtil.playSfxSound();
			circleBlueTxtVw
					.setBackgroundResource(R.drawable.circle_blue_nptapstate);

			ResourceUtil.playAudio("cbse_g08_s02_l15_t01_sc03_3b", new MediaPlayer.OnCompletionListener() {

				@Override
				public void onCompletion(MediaPlayer arg0) {
					if (!mantleClickBool) {
						mantleREl.setOnClickListener(mantleRElClickListener);
					}
					if (!coreClickBool) {
						coreREl.setOnClickListener(coreRElClickListener);
					}
				}
			});
			// Crust timeline: the image shows at 1 s, and the two crust texts slide in from a
			// larger 45 dp offset at 6 s and 7 s. The oceanic line grows at 16 s with its texts at
			// 20 s, and the continental line grows at 22 s.
			runAnimationFade(crustImgVw, 0f, 1f, 500, 1000, true);

			SCaleAnimLine(lineOceanicTxtVw, 16000, 0, 0);
			runAnimationFade(oceanicTxtVw, 0f, 1f, 500, 16200, true);
			runAnimationFade(oceanicOneTxtVw, 0f, 1f, 500, 20000, true);
			runAnimationFade(oceanicTwoTxtVw, 0f, 1f, 500, 20000, true);
			runAnimationTrans(oceanicOneTxtVw, "x", 500, 20000,
					ResourceUtil.getDpAsPixelX(25), ResourceUtil.getDpAsPixelX(10),
					ResourceUtil.getPixelsForDpX(0), ResourceUtil.getDpAsPixelX(0));
			runAnimationTrans(oceanicTwoTxtVw, "x", 500, 20000,
					ResourceUtil.getDpAsPixelX(25), ResourceUtil.getDpAsPixelX(10),
					ResourceUtil.getPixelsForDpX(0), ResourceUtil.getDpAsPixelX(0));

			runAnimationFade(crustoneTxtTxtVw, 0f, 1f, 500, 6000, true);
			runAnimationTrans(crustoneTxtTxtVw, "x", 500, 6000,
					ResourceUtil.getDpAsPixelX(45), ResourceUtil.getDpAsPixelX(10),
					ResourceUtil.getPixelsForDpX(0), ResourceUtil.getDpAsPixelX(0));

			runAnimationFade(crusttwoTxtTxtVw, 0f, 1f, 500, 7000, true);
			runAnimationTrans(crusttwoTxtTxtVw, "x", 500, 7000,
					ResourceUtil.getDpAsPixelX(45), ResourceUtil.getDpAsPixelX(10),
					ResourceUtil.getPixelsForDpX(0), ResourceUtil.getDpAsPixelX(0));

			SCaleAnimLine(lineContinentalcTxtVw, 22000, 0, 0);
			runAnimationFade(continentalTxtVw, 0f, 1f, 500, 22200, true);
			// These texts start fading at 24.5 s, while their slides below start at 25 s, as the
			// fade finishes.
			runAnimationFade(continentalOneTxtVw, 0f, 1f, 500, 24500, true);
			runAnimationFade(continentalTwoTxtVw, 0f, 1f, 500, 24500, true);
			runAnimationTrans(continentalOneTxtVw, "x", 500, 25000,
					ResourceUtil.getDpAsPixelX(25), ResourceUtil.getDpAsPixelX(10),
					ResourceUtil.getPixelsForDpX(0), ResourceUtil.getDpAsPixelX(0));
			runAnimationTrans(continentalTwoTxtVw, "x", 500, 25000,
					ResourceUtil.getDpAsPixelX(25), ResourceUtil.getDpAsPixelX(10),
					ResourceUtil.getPixelsForDpX(0), ResourceUtil.getDpAsPixelX(0));

		}
	};

	/**
	 * Android's setOnClickListener sets clickable to true even when given null. The listeners
	 * therefore have to be cleared first and clickable turned off afterwards; in the reverse order
	 * the panels would stay clickable.
	 */
	public void setclickableFalse() {

		mantleREl.setOnClickListener(null);
		coreREl.setOnClickListener(null);
		crustREl.setOnClickListener(null);
		mantleREl.setClickable(false);
		coreREl.setClickable(false);
		crustREl.setClickable(false);

	}

	public boolean crustclick = false;
	public boolean mantleclick = false;
	public boolean coreclick = false;
	/**
	 * Set when a panel is tapped and never reset, so each panel's sequence runs at most once per
	 * instance. The completion callbacks read these flags to decide which panels to re-arm.
	 */
	public boolean crustClickBool = false;
	public boolean mantleClickBool = false;
	public boolean coreClickBool = false;

	/**
	 * Makes the view visible, then animates its "alpha" property from prev to next after
	 * startOfSet ms. An ObjectAnimator does not apply its start value during the delay, so
	 * val=true zeroes alpha at once to keep the view hidden until then. For example, (view, 0, 1,
	 * 500, 6000, true) keeps a view hidden for 6 s and fully shows it at 6.5 s.
	 */
	public void runAnimationFade(View view, float prev, float next,
			int durationTime, int startOfSet, boolean val) {
		view.setVisibility(View.VISIBLE);
		if (val)
			view.setAlpha(0f);
		AnimatorSet set = new AnimatorSet();
		// A property animator is used here because a view holds only one view Animation. This lets
		// a fade run alongside the TranslateAnimation or ScaleAnimation started on the same view.
		set.play(ObjectAnimator.ofFloat(view, "alpha", prev, next));
		set.setDuration(durationTime);
		set.setStartDelay(startOfSet);
		set.start();
	}

	/**
	 * Slides the view by pixel deltas relative to its layout position: horizontally from fromX to
	 * toX and vertically from fromY to toY, with every caller passing 0 for both vertical values.
	 * startAnimation replaces any view Animation already running on v.
	 */
	public void runAnimationTrans(View v, String axis, int duration,
			int delay, float fromX, float toX, float fromY, float toY) {
		final TranslateAnimation animation = new TranslateAnimation(fromX, toX,
				fromY, toY);
		animation.setDuration(duration);
		ViewHelper.setAnimationStartOffset(animation, delay, true);
		v.startAnimation(animation);
	}

	/**
	 * Makes the view visible and scales it from nothing to full size in both axes around the pixel
	 * pivot (px, py). The duration is set on the sharing AnimationSet and passes to its child, and
	 * the delay is applied through ViewHelper.
	 */
	public void runScale(View view, int delay, int duration, int px, int py) {
		view.setVisibility(View.VISIBLE);
		ScaleAnimation scaleAnim = new ScaleAnimation(0f, 1f, 0f, 1f, px, py);
		AnimationSet scaleAn = new AnimationSet(true);
		scaleAn.setDuration(duration);
		ViewHelper.addAnimationWithOffset(scaleAn, delay, true, scaleAnim);
		view.startAnimation(scaleAn);
	}

}
