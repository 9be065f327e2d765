/*
 * Builds and runs one animated screen about the outer, middle and inner ear, driven by a timer.
 * The constructor inflates the layout and loads every picture. It hides most views at alpha 0,
 * then sets up a fixed intro timeline of fades and wave movements through MyAnimationSc10 while
 * narration tracks play one after another. After 19 seconds a Handler attaches touch listeners to
 * three green border images. Releasing one of them disables all three, darkens a matching overlay,
 * plays that part's track and runs its wave and pop-up sequence. A later post lets a tap on the
 * overlay close the pop-up and re-enable the borders a second later. A screen-destroy callback
 * releases audio, removes pending posts and clears the wave animations.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l13.t01.sc10;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

/**
 * RelativeLayout that adds the inflated screen as a child. Views, runnables and flags are kept in
 * fields so that the touch listeners, click listeners and destroy callback can all reach them.
 */
public class CustomViewsc10 extends RelativeLayout {
	public LayoutInflater mInflator;
	public RelativeLayout rootContainer;
	/**
	 * Base time unit in ms for most durations and offsets: time / 10 is 100, time * 5 is 5000,
	 * time * 11 is 11000. Literal offsets such as 6500, 11500 or 12500 do not scale with it, so
	 * changing this value alone reorders steps that are meant to alternate.
	 */
	public int time = 1000;

	/**
	 * Wave images plus the borders around each ear part. The plain borders are the intro outlines;
	 * the green ones take the taps.
	 */
	public ImageView soundFlow2Sc10ImgVw, soundFlow3Sc10ImgVw,
			soundFlow4Sc10ImgVw, soundFlow5Sc10ImgVw, soundFlow6Sc10ImgVw,
			soundFlow7Sc10ImgVw, soundFlow21Sc10ImgVw, soundFlow31Sc10ImgVw,
			soundFlow41Sc10ImgVw, soundFlow51Sc10ImgVw, soundFlow61Sc10ImgVw,
			soundFlow71Sc10ImgVw, soundSourcSc10, earDrumGREEN1ImgVw,
			borderOuterearImgVw, borderOuterearGreenImgVw,
			borderMiddleearImgVw, borderInnerearImgVw, borderMiddleearGreenImgVw,
			borderInnerearGreenImgVw;
	/**
	 * One dark overlay per ear part. It is shown at 0.8 alpha behind that part's pop-up and later
	 * acts as the tap target that closes it.
	 */
	public RelativeLayout blackBGOUTEREAR, blackBGINNEREAR, blackBGMIDDLEEAR;
	/**
	 * Posts every delayed step of the screen. The destroy callback removes the pending runnables
	 * before nulling this field.
	 */
	public Handler vibAnimCancelHandler;
	public ImageView faceImgVw, earImgVw, arrowImgVw, pathImgVw;
	public TextView OutereartxtVw, tabOutereartxtVw, middleearTxtVw,
			tabmiddleearTxtVw, innerearTxtVw, tabinnerearTxtVw;

	public ImageView OEPOPUP1, OEPOPUP2, OEPOPUP3, lineimgVw, lineimgDrumVw,
			lineimgNerveVw;
	public TextView earCanaltxtVw, earDrumTxtVw, earNerveTxtVw,translateTxtVw,electricalSignalTxtVw;
	public ImageView MEPOPUP, MEPOPUP1, MEdrumBACKImgVw, MEdrumImgVw,
			MEdrum1ImgVw, MEdrumgreen2ImgVw, MEdrumgreen3ImgVw,
			MEdrumgreen1ImgVw;
	public ImageView INEPOPUP111, arrow9ImgVw, INEPOPUPGREEN,
			earDrumGREEN2ImgVw, earDrumGREEN3ImgVw;
	public static MediaPlayer mp;
	public Animation animVib;
	/**
	 * Every fade, move, rotation and scale in this class goes through this helper.
	 */
	public MyAnimationSc10 animAcess;
	/**
	 * Each field holds the most recent runnable of its kind so the destroy callback can remove it
	 * from the handler. A new tap replaces the reference, so only the latest post of each kind can
	 * be removed.
	 */
	public Runnable OuterEarAnimRunnbale, OEAnimrunnable, animME, middleEarPopupAnimrunnable, IEAnimrunnable,
			POPUPOUTERAnimrunnable, POPUPmiddleAnimrunnable, POPUPinnerAnimrunnable;
	/**
	 * The three Tabbool flags are set on a border release and read only by the check that follows
	 * in the same listener.
	 */
	public boolean OuterEarTabbool, MiddleEarTabbool, InnerearTabbool, outEAR, midEAR,
			inEAR;
 /**
  * Narration track ids, played in array order by playAudio; each starts when the previous one
  * completes.
  */
 public static	String	audioFileIds[] = { "cbse_g08_s02_l13_t01_sc10_10a",
			"cbse_g08_s02_l13_t01_sc10_10b",
			"cbse_g08_s02_l13_t01_sc10_10c",
			"cbse_g08_s02_l13_t01_sc10_10d", };
 
 /**
  * Part track ids, indexed by playAssociatedComponents1: 0 outer ear, 1 middle ear, 2 inner ear.
  */
 public static	String	audioFileIds1[] = { "cbse_g08_s02_l13_t01_sc10_10e",
		 "cbse_g08_s02_l13_t01_sc10_10f",
		 "cbse_g08_s02_l13_t01_sc10_10g",
 };

	/**
	 * Creating the view also starts the screen. The intro timeline, the 19 s post that enables the
	 * borders and the first narration track are all set off before the constructor returns.
	 */
	public CustomViewsc10(Context context) {
		super(context);
		mInflator = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated without a parent, then added as a child of this layout.
		rootContainer = (RelativeLayout) mInflator.inflate(
				R.layout.cbse_g08_s02_l13_t01_sc10, null);
		addView(rootContainer);
		soundFlow2Sc10ImgVw = (ImageView) rootContainer
				.findViewById(R.id.ivSflow2ASC10);
		soundFlow3Sc10ImgVw = (ImageView) rootContainer
				.findViewById(R.id.ivSflow3ASC10);
		soundFlow4Sc10ImgVw = (ImageView) rootContainer
				.findViewById(R.id.ivSflow4ASC10);
		soundFlow5Sc10ImgVw = (ImageView) rootContainer
				.findViewById(R.id.ivSflow5ASC10);
		soundFlow6Sc10ImgVw = (ImageView) rootContainer
				.findViewById(R.id.ivSflow6SC10);
		soundFlow7Sc10ImgVw = (ImageView) rootContainer
				.findViewById(R.id.ivSflow7SC10);
		// All twelve wave images get the same bitmap; only the timings in the start*Animation
		// methods tell them apart.
		soundFlow2Sc10ImgVw.setImageBitmap(ResourceUtil
				.getPngBitmap("t1_10_03"));
		soundFlow3Sc10ImgVw.setImageBitmap(ResourceUtil
				.getPngBitmap("t1_10_03"));
		soundFlow4Sc10ImgVw.setImageBitmap(ResourceUtil
				.getPngBitmap("t1_10_03"));
		soundFlow5Sc10ImgVw.setImageBitmap(ResourceUtil
				.getPngBitmap("t1_10_03"));
		soundFlow6Sc10ImgVw.setImageBitmap(ResourceUtil
				.getPngBitmap("t1_10_03"));
		soundFlow7Sc10ImgVw.setImageBitmap(ResourceUtil
				.getPngBitmap("t1_10_03"));

		soundFlow21Sc10ImgVw = (ImageView) rootContainer
				.findViewById(R.id.ivSflow21SC10);
		soundFlow31Sc10ImgVw = (ImageView) rootContainer
				.findViewById(R.id.ivSflow31SC10);
		soundFlow41Sc10ImgVw = (ImageView) rootContainer
				.findViewById(R.id.ivSflow41SC10);
		soundFlow51Sc10ImgVw = (ImageView) rootContainer
				.findViewById(R.id.ivSflow51SC10);
		soundFlow61Sc10ImgVw = (ImageView) rootContainer
				.findViewById(R.id.ivSflow61SC10);
		soundFlow71Sc10ImgVw = (ImageView) rootContainer
				.findViewById(R.id.ivSflow71SC10);
		soundFlow21Sc10ImgVw.setImageBitmap(ResourceUtil
				.getPngBitmap("t1_10_03"));
		soundFlow31Sc10ImgVw.setImageBitmap(ResourceUtil
				.getPngBitmap("t1_10_03"));
		soundFlow41Sc10ImgVw.setImageBitmap(ResourceUtil
				.getPngBitmap("t1_10_03"));
		soundFlow51Sc10ImgVw.setImageBitmap(ResourceUtil
				.getPngBitmap("t1_10_03"));
		soundFlow61Sc10ImgVw.setImageBitmap(ResourceUtil
				.getPngBitmap("t1_10_03"));
		soundFlow71Sc10ImgVw.setImageBitmap(ResourceUtil
				.getPngBitmap("t1_10_03"));

		// Waves start invisible; each wave animation fades its image in and out itself.
		soundFlow2Sc10ImgVw.setAlpha(0f);
		soundFlow3Sc10ImgVw.setAlpha(0f);
		soundFlow4Sc10ImgVw.setAlpha(0f);
		soundFlow5Sc10ImgVw.setAlpha(0f);
		soundFlow6Sc10ImgVw.setAlpha(0f);
		soundFlow7Sc10ImgVw.setAlpha(0f);
		soundFlow21Sc10ImgVw.setAlpha(0f);
		soundFlow31Sc10ImgVw.setAlpha(0f);
		soundFlow41Sc10ImgVw.setAlpha(0f);
		soundFlow51Sc10ImgVw.setAlpha(0f);
		soundFlow61Sc10ImgVw.setAlpha(0f);
		soundFlow71Sc10ImgVw.setAlpha(0f);

		// Source picture; it is faded in and out both in the intro and in each part's sequence.
		soundSourcSc10 = (ImageView) rootContainer
				.findViewById(R.id.ivsoundSourceSC10);
		soundSourcSc10.setImageBitmap(ResourceUtil
				.getPngBitmap("t1_06_01"));
		earDrumGREEN1ImgVw = (ImageView) rootContainer
				.findViewById(R.id.ivearDGreen1);
		borderOuterearImgVw = (ImageView) rootContainer
				.findViewById(R.id.ivOEBordersc10);
		borderOuterearGreenImgVw = (ImageView) rootContainer
				.findViewById(R.id.ivOEBorGreen1sc10);
		borderMiddleearImgVw = (ImageView) rootContainer
				.findViewById(R.id.ivMEBordersc10);
		borderInnerearImgVw = (ImageView) rootContainer
				.findViewById(R.id.ivIEBordersc10);
		borderMiddleearGreenImgVw = (ImageView) rootContainer
				.findViewById(R.id.ivOEBorGren21sc10);
		borderInnerearGreenImgVw = (ImageView) rootContainer
				.findViewById(R.id.ivOEBorGrn3sc10);
		blackBGOUTEREAR = (RelativeLayout) rootContainer
				.findViewById(R.id.ivBackGOUTEREAR);
		blackBGINNEREAR = (RelativeLayout) rootContainer
				.findViewById(R.id.ivBackGINNEREAR);
		blackBGMIDDLEEAR = (RelativeLayout) rootContainer
				.findViewById(R.id.ivBackGMIDDLEEAR);

		// Each overlay is set to GONE only when the layout marks it clickable; otherwise it keeps
		// the visibility from the layout until a border release makes it visible.
		if (blackBGOUTEREAR.isClickable()) {
			blackBGOUTEREAR.setVisibility(RelativeLayout.GONE);
		}
		if (blackBGMIDDLEEAR.isClickable()) {
			blackBGMIDDLEEAR.setVisibility(RelativeLayout.GONE);
		}
		if (blackBGINNEREAR.isClickable()) {
			blackBGINNEREAR.setVisibility(RelativeLayout.GONE);
		}
		// Outlines stay hidden until the intro fades them in at offsets 11000, 12000 and 13000.
		// Green borders stay at 0 until a touch down fades one in.
		borderOuterearImgVw.setAlpha(0f);
		borderMiddleearImgVw.setAlpha(0f);
		borderInnerearImgVw.setAlpha(0f);
		borderOuterearGreenImgVw.setAlpha(0f);
		borderMiddleearGreenImgVw.setAlpha(0f);
		borderInnerearGreenImgVw.setAlpha(0f);
		// Created before any post, since OuterEarAnimRunnbale is posted on it a few lines below.
		vibAnimCancelHandler = new Handler();
		faceImgVw = (ImageView) rootContainer.findViewById(R.id.ivFACEsc10);
		earImgVw = (ImageView) rootContainer.findViewById(R.id.ivEARsc10);
		OutereartxtVw = (TextView) rootContainer
				.findViewById(R.id.tvOuterEarSc10);
		tabOutereartxtVw = (TextView) rootContainer.findViewById(R.id.tvOESc10);
		middleearTxtVw = (TextView) rootContainer
				.findViewById(R.id.tvMiddleEarSc10);
		tabmiddleearTxtVw = (TextView) rootContainer.findViewById(R.id.tvMEsc10);
		innerearTxtVw = (TextView) rootContainer
				.findViewById(R.id.tvInnerEarSc10);
		tabinnerearTxtVw = (TextView) rootContainer
				.findViewById(R.id.tvIEsc10);
		
		faceImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_10_01"));
		earImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_10_05"));
		borderOuterearImgVw.setImageBitmap(ResourceUtil
				.getPngBitmap("t1_10_06"));
		borderMiddleearImgVw.setImageBitmap(ResourceUtil
				.getPngBitmap("t1_10_07"));
		borderInnerearImgVw.setImageBitmap(ResourceUtil
				.getPngBitmap("t1_10_08"));
		earDrumGREEN1ImgVw.setImageBitmap(ResourceUtil
				.getPngBitmap("t1_10_15"));
		borderOuterearGreenImgVw.setImageBitmap(ResourceUtil
				.getPngBitmap("t1_10_09"));
		borderInnerearGreenImgVw.setImageBitmap(ResourceUtil
				.getPngBitmap("t1_10_11"));
		borderMiddleearGreenImgVw.setImageBitmap(ResourceUtil
				.getPngBitmap("t1_10_10"));
		
		// Part title labels stay hidden; each fades in only while its pop-up is open and fades out
		// when the overlay is tapped.
		tabOutereartxtVw.setAlpha(0f);
		tabmiddleearTxtVw.setAlpha(0f);
		tabinnerearTxtVw.setAlpha(0f);
		
		
		OEPOPUP1 = (ImageView) rootContainer
				.findViewById(R.id.ivOEPOPUPAA111sc10);
		OEPOPUP2 = (ImageView) rootContainer
				.findViewById(R.id.ivOEPOPUPBB111sc10);
		OEPOPUP3 = (ImageView) rootContainer
				.findViewById(R.id.ivOEPOPUPCC111sc10);
		// Outer-ear pop-up pictures, faded in one after another on an outer release at offsets
		// 100, 2600 and 11000.
		OEPOPUP1.setImageBitmap(ResourceUtil.getPngBitmap("t1_10_22"));
		OEPOPUP2.setImageBitmap(ResourceUtil.getPngBitmap("t1_10_23"));
		OEPOPUP3.setImageBitmap(ResourceUtil.getPngBitmap("t1_10_24"));
		OEPOPUP1.setAlpha(0f);
		OEPOPUP2.setAlpha(0f);
		OEPOPUP3.setAlpha(0f);
		lineimgVw = (ImageView) rootContainer.findViewById(R.id.ivLinesc10);
		lineimgDrumVw = (ImageView) rootContainer
				.findViewById(R.id.ivLineDRUMsc10);
		lineimgNerveVw = (ImageView) rootContainer
				.findViewById(R.id.ivLineNERVEsc10);
		earCanaltxtVw = (TextView) rootContainer.findViewById(R.id.tvEarCanal);
		earDrumTxtVw = (TextView) rootContainer.findViewById(R.id.tvMEEarDrum);
		earNerveTxtVw = (TextView) rootContainer
				.findViewById(R.id.tvIENerveCell);
		translateTxtVw = (TextView) rootContainer
				.findViewById(R.id.tvIEtranslate);
		electricalSignalTxtVw = (TextView) rootContainer
				.findViewById(R.id.tvIEelectricalSignal);
		// Caption lines and captions for all three parts stay hidden until a part's sequence fades
		// them in.
		lineimgVw.setAlpha(0f);
		earCanaltxtVw.setAlpha(0f);
		lineimgDrumVw.setAlpha(0f);
		earNerveTxtVw.setAlpha(0f);
		earDrumTxtVw.setAlpha(0f);
		lineimgNerveVw.setAlpha(0f);
		translateTxtVw.setAlpha(0f);
		electricalSignalTxtVw.setAlpha(0f);
		
		// Middle-ear pop-up pictures, faded in at offset 500 on a middle release.
		MEPOPUP = (ImageView) rootContainer.findViewById(R.id.ivMEPOPUPsc10);
		MEPOPUP.setImageBitmap(ResourceUtil.getPngBitmap("t1_10_28"));
		MEPOPUP1 = (ImageView) rootContainer.findViewById(R.id.ivMEPOPUP1sc10);
		MEPOPUP1.setImageBitmap(ResourceUtil.getPngBitmap("t1_10_13"));
		MEPOPUP.setAlpha(0f);
		MEPOPUP1.setAlpha(0f);
		MEdrumBACKImgVw = (ImageView) rootContainer
				.findViewById(R.id.ivMEearDrumbacksc10);
		MEdrumImgVw = (ImageView) rootContainer
				.findViewById(R.id.ivMEearDrumsc10);
		MEdrum1ImgVw = (ImageView) rootContainer
				.findViewById(R.id.ivMEearDrum11sc10);
		MEdrumgreen2ImgVw = (ImageView) rootContainer
				.findViewById(R.id.ivMEearDrumgreen11sc10);
		MEdrumgreen3ImgVw = (ImageView) rootContainer
				.findViewById(R.id.ivMEearDrumgreen2sc10);
		MEdrumgreen1ImgVw = (ImageView) rootContainer
				.findViewById(R.id.ivMEearDrumgreensc10);

		MEdrumImgVw.setImageBitmap(ResourceUtil
				.getPngBitmap("t1_10_18"));
		MEdrum1ImgVw.setImageBitmap(ResourceUtil
				.getPngBitmap("t1_10_19"));
		MEdrumgreen1ImgVw.setImageBitmap(ResourceUtil
				.getPngBitmap("t1_10_15"));
		MEdrumgreen3ImgVw.setImageBitmap(ResourceUtil
				.getPngBitmap("t1_10_17"));
		MEdrumgreen2ImgVw.setImageBitmap(ResourceUtil
				.getPngBitmap("t1_10_16"));
		MEdrumBACKImgVw.setImageBitmap(ResourceUtil
				.getPngBitmap("t1_10_34"));
		

		// Drum pieces stay hidden until a middle release; animME later rotates, moves or scales
		// four of them.
		MEdrumBACKImgVw.setAlpha(0f);
		MEdrum1ImgVw.setAlpha(0f);
		MEdrumImgVw.setAlpha(0f);
		MEdrumgreen1ImgVw.setAlpha(0f);
		MEdrumgreen2ImgVw.setAlpha(0f);
		MEdrumgreen3ImgVw.setAlpha(0f);
		INEPOPUP111 = (ImageView) rootContainer
				.findViewById(R.id.iviNEPOPUP111sc10);
		arrow9ImgVw = (ImageView) rootContainer
				.findViewById(R.id.iviNEPOPUPARROWJUSTsc10);
		
		// Arrow for the inner-ear pop-up, faded in at 9700 together with the electrical-signal
		// caption.
		arrow9ImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_10_arrow"));
		
		arrow9ImgVw.setAlpha(0f);
	
		INEPOPUPGREEN = (ImageView) rootContainer
				.findViewById(R.id.iviNEPOPUPsc10);
		INEPOPUPGREEN.setImageBitmap(ResourceUtil
				.getPngBitmap("t1_10_27"));
		INEPOPUP111.setImageBitmap(ResourceUtil.getPngBitmap("t1_10_21"));
		INEPOPUP111.setAlpha(0f);
		INEPOPUPGREEN.setAlpha(0f);

		// Part labels, source and ear start hidden; the intro timeline below brings them in.
		OutereartxtVw.setAlpha(0f);
		middleearTxtVw.setAlpha(0f);
		innerearTxtVw.setAlpha(0f);
		soundSourcSc10.setAlpha(0f);
		earImgVw.setAlpha(0f);
		// set green point clicklistener
		animAcess = new MyAnimationSc10();
		// Attaches the same three touch listeners as setTABSactive. It is posted at 19000, later
		// than the last intro offset of 13500, so no part can be opened while the intro is still
		// running.
		OuterEarAnimRunnbale = new Runnable() {

			@Override
			public void run() {

				borderOuterearGreenImgVw
						.setOnTouchListener(OuterGREENcLICKLISTENER);
				borderMiddleearGreenImgVw
						.setOnTouchListener(MiddleGREENcLICKLISTENER);
				borderInnerearGreenImgVw
						.setOnTouchListener(InnerGREENcLICKLISTENER);



			}
		};
		vibAnimCancelHandler.postDelayed(OuterEarAnimRunnbale, 19000);

		// for animation
		animAcess.startScaleFace(faceImgVw);
		// Intro waves start at 5000, the same offset at which the ear and source fade in. The last
		// wave fades out at 6600.
		startSoundAnimation(5000);
		animAcess.runAnimationFade(earImgVw, 0f, 1f, time, time * 5);
		animAcess.runAnimationFade(soundSourcSc10, 0f, 1f, time, time * 5);
		// The source fades out from 6500, just before the last intro wave ends at 6600.
		animAcess.runAnimationFade(soundSourcSc10, 1f, 0f, time, 6500);
		// Outlines and labels alternate every 500 ms: outer at 11000 and 11500, middle at 12000
		// and 12500, inner at 13000 and 13500.
		animAcess.runAnimationFade(borderOuterearImgVw, 0f, 1f, time,
				time * 11);
		animAcess.runAnimationFade(OutereartxtVw, 0f, 1f, time, 11500);
		animAcess.runAnimationFade(borderMiddleearImgVw, 0f, 1f, time,
				time * 12);
		animAcess.runAnimationFade(middleearTxtVw, 0f, 1f, time, 12500);
		animAcess.runAnimationFade(borderInnerearImgVw, 0f, 1f, time,
				time * 13);
		animAcess.runAnimationFade(innerearTxtVw, 0f, 1f, time, 13500);

		// Cleanup for when the screen is destroyed: stops audio, drops pending handler posts and
		// clears the wave animations.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

			@Override
			public void onScreenDestroy() {

				// clean up everything here
				// mediaplayer
				ResourceUtil.releaseMediaPlayer();

				// Pending posts are removed while the handler is still referenced; it is nulled a
				// few lines below.
				vibAnimCancelHandler.removeCallbacks(OuterEarAnimRunnbale);
				vibAnimCancelHandler.removeCallbacks(OEAnimrunnable);
				vibAnimCancelHandler.removeCallbacks(animME);
				vibAnimCancelHandler
						.removeCallbacks(middleEarPopupAnimrunnable);
				vibAnimCancelHandler.removeCallbacks(IEAnimrunnable);
				vibAnimCancelHandler.removeCallbacks(POPUPOUTERAnimrunnable);
				vibAnimCancelHandler.removeCallbacks(POPUPmiddleAnimrunnable);
				vibAnimCancelHandler.removeCallbacks(POPUPinnerAnimrunnable);

				Thread tOuterEarAnimRunnbale = new Thread(OuterEarAnimRunnbale);
				tOuterEarAnimRunnbale.interrupt();
				Thread tOEAnimrunnable = new Thread(OEAnimrunnable);
				tOEAnimrunnable.interrupt();
				Thread tanimME = new Thread(animME);
				tanimME.interrupt();
				Thread tmiddleEarPopupAnimrunnable = new Thread(
						middleEarPopupAnimrunnable);
				tmiddleEarPopupAnimrunnable.interrupt();
				Thread tIEAnimrunnable = new Thread(IEAnimrunnable);
				tIEAnimrunnable.interrupt();
				Thread tPOPUPOUTERAnimrunnable = new Thread(
						POPUPOUTERAnimrunnable);
				tPOPUPOUTERAnimrunnable.interrupt();
				Thread tPOPUPmiddleAnimrunnable = new Thread(
						POPUPmiddleAnimrunnable);
				tPOPUPmiddleAnimrunnable.interrupt();
				Thread tPOPUPinnerAnimrunnable = new Thread(
						POPUPinnerAnimrunnable);
				tPOPUPinnerAnimrunnable.interrupt();

				
				// Drops this view's references to the handler and every delayed runnable.
				vibAnimCancelHandler = null;
				OuterEarAnimRunnbale = null;
				OEAnimrunnable = null;
				animME = null;
				middleEarPopupAnimrunnable = null;
				IEAnimrunnable = null;
				POPUPOUTERAnimrunnable = null;
				POPUPmiddleAnimrunnable = null;
				POPUPinnerAnimrunnable = null;

				// animation
				soundFlow2Sc10ImgVw.clearAnimation();
				// Only the wave images have their animations cleared here; other views keep
				// theirs.
				soundFlow3Sc10ImgVw.clearAnimation();
				soundFlow4Sc10ImgVw.clearAnimation();
				soundFlow5Sc10ImgVw.clearAnimation();
				soundFlow6Sc10ImgVw.clearAnimation();
				soundFlow7Sc10ImgVw.clearAnimation();
				soundFlow21Sc10ImgVw.clearAnimation();
				soundFlow31Sc10ImgVw.clearAnimation();
				soundFlow41Sc10ImgVw.clearAnimation();
				soundFlow51Sc10ImgVw.clearAnimation();
				soundFlow61Sc10ImgVw.clearAnimation();
				soundFlow71Sc10ImgVw.clearAnimation();

			}
		});
		ResourceUtil.forceGcAndNotify();
		// Starts the narration chain. currentTrack is already 0 here, because field initialisers
		// run before the constructor body.
		playAudio();

	}

	// plays the narration tracks one after another
	private void playAudio() {
		// On each completion the player is released and the index advances. Trace: tracks 0 to 3
		// play in turn; after track 3 ends currentTrack becomes 4, which fails 4 < 4, so the chain
		// stops.
		MediaPlayer.OnCompletionListener listener = new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer arg0) {
				ResourceUtil.releaseMediaPlayer();
				currentTrack++;
				if (currentTrack < audioFileIds.length) {
					CustomViewsc10.this.playAudio();
				}
			}
		};
		// currentTrack is within 0 to 3 here: the constructor starts at 0 and the completion check
		// guards every later call.
		ResourceUtil.playAudio(audioFileIds[currentTrack], listener);
	}
	/**
	 * Plays one part track by index. Valid indices are 0 to 2, the length of audioFileIds1;
	 * playAssociatedComponents1 only ever passes those.
	 */
	public static void setAudioHandler1(int i) {
		ResourceUtil.playAudio(audioFileIds1[i]);
	}

	/**
	 * Index of the narration track now playing. It is only ever incremented, never reset.
	 */
	public int currentTrack = 0;

	// sound waves travelling from the source into the ear
	private void startSoundAnimation(int timel) {
		// Four waves (2 to 5) start 300 ms apart, each with a 100 ms fade-in, an 800 ms move from
		// 0 to 400 dp and scale values 20 and 30. With timel 5000 they start at 5000, 5300, 5600
		// and 5900.
		animAcess.runAnimationFade(soundFlow2Sc10ImgVw, 0f, 1f, time / 10,
				timel);
		animAcess.runAnimationTransWithScale(soundFlow2Sc10ImgVw, 800,
				timel, ResourceUtil.getDpAsPixelX(0), ResourceUtil.getDpAsPixelX(400),
				ResourceUtil.getPixelsForDpX(20), ResourceUtil
						.getPixelsForDpX(30));
		// Wave 2 fades out 800 ms after it starts; waves 3 to 5 fade out 700 ms after theirs, at
		// +1000, +1300 and +1600.
		animAcess.runAnimationFade(soundFlow2Sc10ImgVw, 1f, 0f, time / 10, timel
				+ 800);

		animAcess.runAnimationFade(soundFlow3Sc10ImgVw, 0f, 1f, time / 10,
				timel + 300);
		animAcess.runAnimationTransWithScale(soundFlow3Sc10ImgVw, 800,
				timel + 300,  ResourceUtil.getDpAsPixelX(0), ResourceUtil.getDpAsPixelX(400),
				ResourceUtil.getPixelsForDpX(20), ResourceUtil
						.getPixelsForDpX(30));
		animAcess
				.runAnimationFade(soundFlow3Sc10ImgVw, 1f, 0f, time / 10, timel
						+ time * 1);

		animAcess.runAnimationFade(soundFlow4Sc10ImgVw, 0f, 1f, time / 10, timel
				+ 600);
		animAcess.runAnimationTransWithScale(soundFlow4Sc10ImgVw, 800,
				timel + 600,  ResourceUtil.getDpAsPixelX(0), ResourceUtil.getDpAsPixelX(400),
				ResourceUtil.getPixelsForDpX(20), ResourceUtil
						.getPixelsForDpX(30));
		animAcess
				.runAnimationFade(soundFlow4Sc10ImgVw, 1f, 0f, time / 10, timel
						+ 1300);

		animAcess.runAnimationFade(soundFlow5Sc10ImgVw, 0f, 1f, time / 10, timel
				+ 900);
		animAcess.runAnimationTransWithScale(soundFlow5Sc10ImgVw, 800,
				timel + 900, ResourceUtil.getDpAsPixelX(0), ResourceUtil.getDpAsPixelX(400),
				ResourceUtil.getPixelsForDpX(20), ResourceUtil
						.getPixelsForDpX(30));
		animAcess
				.runAnimationFade(soundFlow5Sc10ImgVw, 1f, 0f, time / 10, timel
						+ 1600);

	}

	// sound waves travelling up to the inner ear
	private void startSoundAnimationINNEREAR(int timel) {
		// Inner-ear version: ten waves (2 to 7, then 21 to 51) start 300 ms apart and move from 0
		// to 635 dp with scale values 15 and 40. Waves 2 to 41 each fade out 700 ms after
		// starting.
		animAcess.runAnimationFade(soundFlow2Sc10ImgVw, 0f, 1f, time / 10,
				timel);
		animAcess.runAnimationTransWithScale(soundFlow2Sc10ImgVw, 800,
				timel, ResourceUtil.getDpAsPixelX(0), ResourceUtil.getDpAsPixelX(635),
				ResourceUtil.getPixelsForDpX(15), ResourceUtil
						.getPixelsForDpX(40));
		animAcess.runAnimationFade(soundFlow2Sc10ImgVw, 1f, 0f, time / 10, timel
				+ 700);

		animAcess.runAnimationFade(soundFlow3Sc10ImgVw, 0f, 1f, time / 10,
				timel + 300);
		animAcess.runAnimationTransWithScale(soundFlow3Sc10ImgVw, 800,
				timel + 300, ResourceUtil.getDpAsPixelX(0), ResourceUtil.getDpAsPixelX(635),
				ResourceUtil.getPixelsForDpX(15), ResourceUtil
						.getPixelsForDpX(40));
		animAcess
				.runAnimationFade(soundFlow3Sc10ImgVw, 1f, 0f, time / 10, timel
						+ time * 1);

		animAcess.runAnimationFade(soundFlow4Sc10ImgVw, 0f, 1f, time / 10, timel
				+ 600);
		animAcess.runAnimationTransWithScale(soundFlow4Sc10ImgVw, 800,
				timel + 600, ResourceUtil.getDpAsPixelX(0), ResourceUtil.getDpAsPixelX(635),
				ResourceUtil.getPixelsForDpX(15), ResourceUtil
						.getPixelsForDpX(40));
		animAcess
				.runAnimationFade(soundFlow4Sc10ImgVw, 1f, 0f, time / 10, timel
						+ 1300);

		animAcess.runAnimationFade(soundFlow5Sc10ImgVw, 0f, 1f, time / 10, timel
				+ 900);
		animAcess.runAnimationTransWithScale(soundFlow5Sc10ImgVw, 800,
				timel + 900, ResourceUtil.getDpAsPixelX(0), ResourceUtil.getDpAsPixelX(635),
				ResourceUtil.getPixelsForDpX(15), ResourceUtil
						.getPixelsForDpX(40));
		animAcess
				.runAnimationFade(soundFlow5Sc10ImgVw, 1f, 0f, time / 10, timel
						+ 1600);

		animAcess.runAnimationFade(soundFlow6Sc10ImgVw, 0f, 1f, time / 10,
				timel + 1200);
		animAcess.runAnimationTransWithScale(soundFlow6Sc10ImgVw, 800,
				timel + 1200, ResourceUtil.getDpAsPixelX(0), ResourceUtil.getDpAsPixelX(635),
				ResourceUtil.getPixelsForDpX(15), ResourceUtil
						.getPixelsForDpX(40));
		animAcess
				.runAnimationFade(soundFlow6Sc10ImgVw, 1f, 0f, time / 10, timel
						+ 1900);

		animAcess.runAnimationFade(soundFlow7Sc10ImgVw, 0f, 1f, time / 10,
				timel + 1500);
		animAcess.runAnimationTransWithScale(soundFlow7Sc10ImgVw, 800,
				timel + 1500,ResourceUtil.getDpAsPixelX(0), ResourceUtil.getDpAsPixelX(635),
				ResourceUtil.getPixelsForDpX(15), ResourceUtil
						.getPixelsForDpX(40));
		animAcess
				.runAnimationFade(soundFlow7Sc10ImgVw, 1f, 0f, time / 10, timel
						+ 2200);

		
		// The second wave set continues the same 300 ms stagger from +1800, so the run reads as
		// one stream of ten waves.
		animAcess.runAnimationFade(soundFlow21Sc10ImgVw, 0f, 1f, time / 10,
				timel + 1800);
		animAcess.runAnimationTransWithScale(soundFlow21Sc10ImgVw, 800,
				timel + 1800, ResourceUtil.getDpAsPixelX(0), ResourceUtil.getDpAsPixelX(635),
				ResourceUtil.getPixelsForDpX(15), ResourceUtil
						.getPixelsForDpX(40));
		animAcess.runAnimationFade(soundFlow21Sc10ImgVw, 1f, 0f, time / 10,
				timel + 2500);

		animAcess.runAnimationFade(soundFlow31Sc10ImgVw, 0f, 1f, time / 10,
				timel + 2100);
		animAcess.runAnimationTransWithScale(soundFlow31Sc10ImgVw, 800,
				timel + 2100, ResourceUtil.getDpAsPixelX(0), ResourceUtil.getDpAsPixelX(635),
				ResourceUtil.getPixelsForDpX(15), ResourceUtil
						.getPixelsForDpX(40));
		animAcess.runAnimationFade(soundFlow31Sc10ImgVw, 1f, 0f, time / 10,
				timel + 2800);
		
		animAcess.runAnimationFade(soundFlow41Sc10ImgVw, 0f, 1f, time / 10,
				timel + 2400);
		animAcess.runAnimationTransWithScale(soundFlow41Sc10ImgVw, 800,
				timel + 2400, ResourceUtil.getDpAsPixelX(0), ResourceUtil.getDpAsPixelX(635),
				ResourceUtil.getPixelsForDpX(15), ResourceUtil
						.getPixelsForDpX(40));
		animAcess.runAnimationFade(soundFlow41Sc10ImgVw, 1f, 0f, time / 10,
				timel + 3100);
		
		animAcess.runAnimationFade(soundFlow51Sc10ImgVw, 0f, 1f, time / 10,
				timel + 2700);
		animAcess.runAnimationTransWithScale(soundFlow51Sc10ImgVw, 800,
				timel + 2700, ResourceUtil.getDpAsPixelX(0), ResourceUtil.getDpAsPixelX(635),
				ResourceUtil.getPixelsForDpX(15), ResourceUtil
						.getPixelsForDpX(40));
		// The last wave fades out 900 ms after its start at +2700. With timel 6000 the stream runs
		// from 6000 to 9600.
		animAcess.runAnimationFade(soundFlow51Sc10ImgVw, 1f, 0f, time / 10,
				timel + 3600);
	}

	// sound waves travelling up to the middle ear
	private void startSoundAnimationMIDDLEEAR(int timel) {
		// Middle-ear version: four waves 300 ms apart travel from 0 to 430 dp with scale values 15
		// and 40, fading out at +700, +1000, +1300 and +1600.
		animAcess.runAnimationFade(soundFlow2Sc10ImgVw, 0f, 1f, time / 10,
				timel);
		animAcess.runAnimationTransWithScale(soundFlow2Sc10ImgVw, 800,
				timel, ResourceUtil.getDpAsPixelX(0), ResourceUtil.getDpAsPixelX(430),
				ResourceUtil.getPixelsForDpX(15), ResourceUtil
						.getPixelsForDpX(40));
		animAcess.runAnimationFade(soundFlow2Sc10ImgVw, 1f, 0f, time / 10, timel
				+ 700);

		animAcess.runAnimationFade(soundFlow3Sc10ImgVw, 0f, 1f, time / 10,
				timel + 300);
		// Only this wave passes 700 rather than 800 as its second argument.
		animAcess.runAnimationTransWithScale(soundFlow3Sc10ImgVw, 700,
				timel + 300, ResourceUtil.getDpAsPixelX(0), ResourceUtil.getDpAsPixelX(430),
				ResourceUtil.getPixelsForDpX(15), ResourceUtil
						.getPixelsForDpX(40));
		animAcess
				.runAnimationFade(soundFlow3Sc10ImgVw, 1f, 0f, time / 10, timel
						+ time * 1);

		animAcess.runAnimationFade(soundFlow4Sc10ImgVw, 0f, 1f, time / 10, timel
				+ 600);
		animAcess.runAnimationTransWithScale(soundFlow4Sc10ImgVw, 800,
				timel + 600, ResourceUtil.getDpAsPixelX(0), ResourceUtil.getDpAsPixelX(430),
				ResourceUtil.getPixelsForDpX(15), ResourceUtil
						.getPixelsForDpX(40));
		animAcess
				.runAnimationFade(soundFlow4Sc10ImgVw, 1f, 0f, time / 10, timel
						+ 1300);

		animAcess.runAnimationFade(soundFlow5Sc10ImgVw, 0f, 1f, time / 10, timel
				+ 900);
		animAcess.runAnimationTransWithScale(soundFlow5Sc10ImgVw, 800,
				timel + 900, ResourceUtil.getDpAsPixelX(0), ResourceUtil.getDpAsPixelX(430),
				ResourceUtil.getPixelsForDpX(15), ResourceUtil
						.getPixelsForDpX(40));
		animAcess
				.runAnimationFade(soundFlow5Sc10ImgVw, 1f, 0f, time / 10, timel
						+ 1600);

	}

	// sound waves travelling up to the outer ear
	private void startSoundAnimationOUTEREAR(int timel) {
		// Outer-ear version: four waves 300 ms apart travel from 0 to 350 dp, the shortest of the
		// three paths, fading out 700 ms after each start.
		animAcess.runAnimationFade(soundFlow2Sc10ImgVw, 0f, 1f, time / 10,
				timel);
		animAcess.runAnimationTransWithScale(soundFlow2Sc10ImgVw, 800,
				timel, ResourceUtil.getDpAsPixelX(0), ResourceUtil.getDpAsPixelX(350),
				ResourceUtil.getPixelsForDpX(15), ResourceUtil
						.getPixelsForDpX(40));
		animAcess.runAnimationFade(soundFlow2Sc10ImgVw, 1f, 0f, time / 10, timel
				+ 700);

		animAcess.runAnimationFade(soundFlow3Sc10ImgVw, 0f, 1f, time / 10,
				timel + 300);
		animAcess.runAnimationTransWithScale(soundFlow3Sc10ImgVw, 800,
				timel + 300, ResourceUtil.getDpAsPixelX(0), ResourceUtil.getDpAsPixelX(350),
				ResourceUtil.getPixelsForDpX(15), ResourceUtil
						.getPixelsForDpX(40));
		animAcess
				.runAnimationFade(soundFlow3Sc10ImgVw, 1f, 0f, time / 10, timel
						+ time * 1);

		animAcess.runAnimationFade(soundFlow4Sc10ImgVw, 0f, 1f, time / 10, timel
				+ 600);
		animAcess.runAnimationTransWithScale(soundFlow4Sc10ImgVw, 800,
				timel + 600, 0f, ResourceUtil.getDpAsPixelX(350),
				ResourceUtil.getPixelsForDpX(15), ResourceUtil
						.getPixelsForDpX(40));
		animAcess
				.runAnimationFade(soundFlow4Sc10ImgVw, 1f, 0f, time / 10, timel
						+ 1300);

		animAcess.runAnimationFade(soundFlow5Sc10ImgVw, 0f, 1f, time / 10, timel
				+ 900);
		animAcess.runAnimationTransWithScale(soundFlow5Sc10ImgVw, 800,
				timel + 900, ResourceUtil.getDpAsPixelX(0), ResourceUtil.getDpAsPixelX(350),
				ResourceUtil.getPixelsForDpX(15), ResourceUtil
						.getPixelsForDpX(40));
		animAcess
				.runAnimationFade(soundFlow5Sc10ImgVw, 1f, 0f, time / 10, timel
						+ 1600);

	}

	/**
	 * Cancels the view's running animation. The middle overlay's close handler calls it before
	 * fading the drum pieces, so the motion started by animME does not keep running on them.
	 */
	public void clearAnimationVibration(ImageView imgVW) {
		imgVW.clearAnimation();

	}

	/**
	 * Maps a part index to its track: 0 outer, 1 middle, 2 inner. Any other index does nothing.
	 */
	public void playAssociatedComponents1(int index) {
		switch (index) {
		case 0:
			// Outer ear
			setAudioHandler1(0);
			break;
		case 1:
			// middle ear
			setAudioHandler1(1);
			break;
		case 2:
			// inner ear
			setAudioHandler1(2);
			break;

		default:
			break;
		}

	}

	/**
	 * Re-attaches the three part listeners. Called one second after an overlay closes a pop-up.
	 */
	public void setTABSactive() {
		borderOuterearGreenImgVw.setOnTouchListener(OuterGREENcLICKLISTENER);
		borderMiddleearGreenImgVw.setOnTouchListener(MiddleGREENcLICKLISTENER);
		borderInnerearGreenImgVw.setOnTouchListener(InnerGREENcLICKLISTENER);
	}

	/**
	 * Detaches the part listeners so that no other part can be opened while one sequence runs.
	 */
	public void setTABSinactive() {

		borderOuterearGreenImgVw.setOnTouchListener(null);
		borderMiddleearGreenImgVw.setOnTouchListener(null);
		borderInnerearGreenImgVw.setOnTouchListener(null);
	}

	/**
	 * Outer-ear border. A press gives feedback; a release plays the outer sequence and, 16 s
	 * later, lets a tap on the dark overlay close it.
	 */
	public OnTouchListener OuterGREENcLICKLISTENER = new OnTouchListener() {

		@Override
		public boolean onTouch(View v, MotionEvent event) {

			// Only ACTION_DOWN and ACTION_UP act; other actions such as moves fall through. true
			// is returned for every event so the view keeps getting the rest of the gesture.
			switch (event.getAction()) {

			case MotionEvent.ACTION_DOWN:

				// Press feedback: the green border fades in and a sound effect plays.
				animAcess.runAnimationFade(borderOuterearGreenImgVw, 0f, 1f,
						300, 100);
				ResourceUtil.playSfxSound();
				break;

			case MotionEvent.ACTION_UP:

				
				// Release: the part track starts first, then the borders and any overlay click
				// listeners are cleared. Until the delayed runnable sets them again, nothing can
				// interrupt this sequence.
				playAssociatedComponents1(0);
				OuterEarTabbool = true;
				setTABSinactive();
				blackBGMIDDLEEAR.setOnClickListener(null);
				blackBGINNEREAR.setOnClickListener(null);
				blackBGOUTEREAR.setOnClickListener(null);
				
				
				// Part labels are hidden at once so they do not show through the darkened overlay.
				OutereartxtVw.setAlpha(0f);
				middleearTxtVw.setAlpha(0f);
				innerearTxtVw.setAlpha(0f);

				// The overlay is made visible at alpha 0 before fading to 0.8, so it does not
				// flash at full opacity.
				blackBGOUTEREAR.setVisibility(RelativeLayout.VISIBLE);
				blackBGOUTEREAR.setAlpha(0f);
				animAcess.runAnimationFade(blackBGOUTEREAR, 0.0f, 0.8f, 300,
						100);
				// Outer waves start at 5000. The source is moved and shown from 5000 to 6600 to
				// match.
				startSoundAnimationOUTEREAR(time * 5);
				animAcess.runAnimationFade(borderOuterearGreenImgVw, 1.0f,
						0.0f, 300, 100);
				// Moves the source to a fixed vertical position computed from 235 dp. Each part
				// sequence sets this same position.
				soundSourcSc10.setY((ResourceUtil.getPixelsForDpX(235)));
				animAcess.runAnimationFade(soundSourcSc10, 0f, 1f, time,
						5000);
				animAcess.runAnimationFade(tabOutereartxtVw, 0f, 1f, time,
						500);
				// Outer pop-up pictures appear at offsets 100, 2600 and 11000.
				animAcess.runAnimationFade(OEPOPUP1, 0f, 1f,
						time / 10, 100);
				animAcess.runAnimationFade(OEPOPUP2, 0f, 1f, time / 5,
						2600);
				animAcess.runAnimationFade(OEPOPUP3, 0f, 1f,
						time / 10, time * 11);
				// Outlines fade out so that only the pop-up and the darkened overlay stay in
				// focus.
				animAcess.runAnimationFade(borderMiddleearImgVw, 1f,
						0f, time / 10, 500);
				animAcess.runAnimationFade(borderInnerearImgVw, 1f, 0f,
						time / 10, 500);
				animAcess.runAnimationFade(borderOuterearImgVw, 1f, 0f,
						time / 10, time / 10);
				animAcess.runAnimationFade(soundSourcSc10, 1f, 0f,
						time, 6600);
				// The ear-canal line and caption appear at 12500, after the third pop-up picture.
				animAcess.runAnimationFade(lineimgVw, 0f, 1f, time, 12500);
				animAcess.runAnimationFade(earCanaltxtVw, 0f, 1f, time,
						12500);

				// OuterEarTabbool was set true above, so this runnable is always posted. At 16000
				// it detaches the borders again and makes a tap on the overlay close the outer
				// pop-up.
				if (OuterEarTabbool) {
					OEAnimrunnable = new Runnable() {

						@Override
						public void run() {
							setTABSinactive();
							blackBGOUTEREAR
									.setOnClickListener(POPUPouterCLICKLISTENER);

						}
					};
					vibAnimCancelHandler.postDelayed(OEAnimrunnable, 16000);
				}

				break;

			}

			return true;
		}
	};
	/**
	 * Middle-ear border. A release shows the drum pictures and waves, starts the drum motion at
	 * 6000 and enables the overlay close tap at 11000.
	 */
	public OnTouchListener MiddleGREENcLICKLISTENER = new OnTouchListener() {

		@Override
		public boolean onTouch(View v, MotionEvent event) {

			switch (event.getAction()) {

			case MotionEvent.ACTION_DOWN:
				// Press feedback, the same as for the outer border.
				animAcess.runAnimationFade(borderMiddleearGreenImgVw, 0f,
						1f, 300, 100);
				ResourceUtil.playSfxSound();
				break;

			case MotionEvent.ACTION_UP:
				// Plays track 1 and detaches all three borders before any animation is set up.
				playAssociatedComponents1(1);
				setTABSinactive();
				MiddleEarTabbool = true;

				OutereartxtVw.setAlpha(0f);
				middleearTxtVw.setAlpha(0f);
				innerearTxtVw.setAlpha(0f);

				blackBGMIDDLEEAR.setVisibility(RelativeLayout.VISIBLE);
				blackBGMIDDLEEAR.setAlpha(0f);
				animAcess.runAnimationFade(blackBGMIDDLEEAR, 0.0f, 0.8f,
						300, 100);
				animAcess.runAnimationFade(borderMiddleearGreenImgVw, 1.0f,
						0.0f, 300, 100);
				// Pop-ups, front drum and green pieces appear at 500. The drum back appears at
				// 600, and the second drum picture appears with time / 1 (1000) and offset 2500.
				animAcess.runAnimationFade(MEPOPUP, 0f, 1f, time / 10,
						500);
				animAcess.runAnimationFade(MEPOPUP1, 0f, 1f,
						time / 10, 500);
				animAcess
						.runAnimationFade(MEdrumImgVw, 0f, 1f, time / 10, 500);
				animAcess.runAnimationFade(MEdrum1ImgVw, 0f, 1f, time / 1,
						2500);

				// Clears all overlay click listeners so that no overlay can close a pop-up until
				// the delayed runnable below sets one.
				blackBGMIDDLEEAR.setOnClickListener(null);
				blackBGINNEREAR.setOnClickListener(null);
				blackBGOUTEREAR.setOnClickListener(null);

				// Waves start at 6000 towards 430 dp; the source is shown from 6000 and faded out
				// from 7500.
				startSoundAnimationMIDDLEEAR(time * 6);
				soundSourcSc10.setY((ResourceUtil.getPixelsForDpX(235)));
				animAcess.runAnimationFade(soundSourcSc10, 0f, 1f, time,
						time * 6);
				animAcess.runAnimationFade(tabmiddleearTxtVw, 0f, 1f, time,
						500);
				animAcess.runAnimationFade(MEdrumBACKImgVw, 0f, 1f,
						time / 10, 600);
				animAcess.runAnimationFade(MEdrumgreen1ImgVw, 0f, 1f,
						time / 10, 500);
				animAcess.runAnimationFade(MEdrumgreen2ImgVw, 0f, 1f,
						time / 10, 500);
				animAcess.runAnimationFade(MEdrumgreen3ImgVw, 0f, 1f,
						time / 10, 500);

				animAcess.runAnimationFade(borderMiddleearImgVw, 1f, 0f,
						time / 10, 500);
				animAcess.runAnimationFade(borderInnerearImgVw, 1f, 0f,
						time / 10, 500);
				animAcess.runAnimationFade(borderOuterearImgVw, 1f, 0f,
						time / 10, 500);

				// animate the drawables green drum
				animME = new Runnable() {

					@Override
					public void run() {

						// Pivots come from each image's size when the runnable runs: a 200 × 100
						// px drum turns about (100, 50). The two green pieces pivot 10 raw pixels
						// below their centre, with opposite signs (15 and -15).
						animAcess.RotationAnimation(0, 7, 600,
								MEdrumImgVw, time * 1, MEdrumImgVw.getWidth()/2,
								MEdrumImgVw.getHeight()/2);
						animAcess.RotationAnimation(0, 15, time / 2,
								MEdrumgreen1ImgVw, 1300,
								MEdrumgreen1ImgVw.getWidth()/2,
								MEdrumgreen1ImgVw.getHeight()/2+10);
						animAcess.RotationAnimation(0, -15, time / 2,
								MEdrumgreen2ImgVw, 1500,
								MEdrumgreen2ImgVw.getWidth()/2,
								MEdrumgreen2ImgVw.getHeight()/2+10);
						// The second green piece also moves, by values derived from 10 dp, with
						// duration 300 and offset 1500.
						animAcess.TransLateAnimation(ResourceUtil.getDpAsPixelX(0),ResourceUtil.getDpAsPixelX(10), ResourceUtil.getPixelsForDpX(0),ResourceUtil.getPixelsForDpX(10),
								300, MEdrumgreen2ImgVw,1500);
						animAcess.ScaleTo(MEdrumgreen3ImgVw, 300, 1500);
								
					}
				};
				// Drum motion starts at 6000, together with the middle waves.
				vibAnimCancelHandler.postDelayed(animME, 6000);
				// Drum line and caption appear at 5000.
				animAcess.runAnimationFade(lineimgDrumVw, 0f, 1f, time,
						5000);
				animAcess.runAnimationFade(earDrumTxtVw, 0f, 1f, time,
						5000);

				animAcess
						.runAnimationFade(soundSourcSc10, 1f, 0f, time, 7500);
				blackBGINNEREAR.setOnClickListener(null);
				blackBGOUTEREAR.setOnClickListener(null);
				// MiddleEarTabbool was just set, so this is always posted. After 11000 a tap on
				// the middle overlay closes the pop-up.
				if (MiddleEarTabbool) {
					middleEarPopupAnimrunnable = new Runnable() {

						@Override
						public void run() {
							setTABSinactive();
							blackBGMIDDLEEAR
									.setOnClickListener(POPUPmiddleCLICKLISTENER);
						}
					};
					vibAnimCancelHandler.postDelayed(
							middleEarPopupAnimrunnable, 11000);
				}

				midEAR = true;

				break;

			}

			return true;
		}
	};
	/**
	 * Inner-ear border. A release shows the nerve captions, then ten waves from 6000, then the
	 * arrow and electrical-signal caption at 9700. The overlay close tap is enabled at 21000.
	 */
	public OnTouchListener InnerGREENcLICKLISTENER = new OnTouchListener() {

		@Override
		public boolean onTouch(View v, MotionEvent event) {

			switch (event.getAction()) {

			case MotionEvent.ACTION_DOWN:

				// Press feedback, the same as the other two borders.
				animAcess.runAnimationFade(borderInnerearGreenImgVw, 0f,
						1f, 300, 100);
				ResourceUtil.playSfxSound();
				break;

			case MotionEvent.ACTION_UP:

				// Borders are detached and overlay listeners cleared before the inner track
				// starts, so this sequence cannot be interrupted.
				setTABSinactive();
				playAssociatedComponents1(2);
				blackBGMIDDLEEAR.setOnClickListener(null);
				blackBGINNEREAR.setOnClickListener(null);
				blackBGOUTEREAR.setOnClickListener(null);
				InnerearTabbool = true;

				OutereartxtVw.setAlpha(0f);
				middleearTxtVw.setAlpha(0f);
				innerearTxtVw.setAlpha(0f);

				// The inner overlay is shown at alpha 0 and faded to 0.8, like the other two
				// overlays.
				blackBGINNEREAR.setVisibility(RelativeLayout.VISIBLE);
				blackBGINNEREAR.setAlpha(0f);
				animAcess.runAnimationFade(blackBGINNEREAR, 0.0f, 0.8f, 300,
						100);
				animAcess.runAnimationFade(borderInnerearGreenImgVw, 1.0f,
						0.0f, 300, 100);
				soundSourcSc10.setY((ResourceUtil.getPixelsForDpX(235)));
				animAcess.runAnimationFade(tabinnerearTxtVw, 0f, 1f, time,
						500);
				// Inner pop-up pictures appear at 500 while the outlines fade out.
				animAcess.runAnimationFade(INEPOPUPGREEN, 0f, 1f, time / 10,
						500);
				animAcess.runAnimationFade(INEPOPUP111, 0f, 1f, time / 10, 500);
				animAcess.runAnimationFade(borderMiddleearImgVw, 1f, 0f,
						time / 10, 500);
				animAcess.runAnimationFade(borderInnerearImgVw, 1f, 0f,
						time / 10, 500);
				animAcess.runAnimationFade(borderOuterearImgVw, 1f, 0f,
						time / 10, time / 10);
				// Arrow and electrical-signal caption appear at 9700, just after the last inner
				// wave ends at 9600.
				animAcess.runAnimationFade(arrow9ImgVw, 0f, 1f, time,
						9700);
				animAcess.runAnimationFade(electricalSignalTxtVw, 0f, 1f,
						time, 9700);
				animAcess.runAnimationFade(soundSourcSc10, 0f, 1f, time,
						5000);
				// Nerve line, nerve caption and translate caption appear at 800 and fade out again
				// from 7000, before the arrow appears.
				animAcess
						.runAnimationFade(lineimgNerveVw, 0f, 1f, time, 800);
				animAcess
						.runAnimationFade(earNerveTxtVw, 0f, 1f, time, 800);
				animAcess
				.runAnimationFade(translateTxtVw, 0f, 1f, time, 800);
				animAcess
				.runAnimationFade(lineimgNerveVw, 1f, 0f, time, 7000);
		animAcess
				.runAnimationFade(earNerveTxtVw, 1f, 0f, time, 7000);
		animAcess
		.runAnimationFade(translateTxtVw, 1f, 0f, time, 7000);

				// Ten waves start at 6000 towards 635 dp; the source is shown from 5000 and faded
				// out from 9000.
				startSoundAnimationINNEREAR(time * 6);
				animAcess.runAnimationFade(soundSourcSc10, 1f, 0f, time,
						time * 9);
				blackBGMIDDLEEAR.setOnClickListener(null);
				blackBGOUTEREAR.setOnClickListener(null);
				// InnerearTabbool was just set, so this is always posted. After 21000 a tap on the
				// inner overlay closes the pop-up.
				if (InnerearTabbool) {
					IEAnimrunnable = new Runnable() {

						@Override
						public void run() {
							setTABSinactive();
							blackBGINNEREAR
									.setOnClickListener(POPUPinnerCLICKLISTENER);

						}
					};
					vibAnimCancelHandler.postDelayed(IEAnimrunnable, 21000);
				}

				outEAR = true;

				break;

			}

			return true;
		}
	};

	/**
	 * Closes the outer pop-up. It hides the overlay, fades out the title and pictures, brings back
	 * the outlines at 500 and the labels at once, and re-enables the borders after 1000 ms.
	 */
	public OnClickListener POPUPouterCLICKLISTENER = new OnClickListener() {

		@Override
		public void onClick(View v) {

			blackBGOUTEREAR.setVisibility(RelativeLayout.GONE);
			animAcess.runAnimationFade(blackBGOUTEREAR, 0.8f, 0.0f, time / 10,
					200);

			animAcess.runAnimationFade(tabOutereartxtVw, 1f, 0f, time / 10,
					200);
			animAcess.runAnimationFade(OEPOPUP1, 1f, 0f,
					time / 10, 200);
			animAcess.runAnimationFade(OEPOPUP2, 1f, 0f,
					time / 10, 200);
			animAcess.runAnimationFade(OEPOPUP3, 1f, 0f,
					time / 10, 200);
			animAcess.runAnimationFade(borderMiddleearImgVw, 0f, 1f,
					time / 10, 500);
			animAcess.runAnimationFade(borderInnerearImgVw, 0f, 1f,
					time / 10, 500);
			animAcess.runAnimationFade(borderOuterearImgVw, 0f, 1f,
					time / 10, 500);
			// The caption and labels are set directly, not faded, so they are right even if fades
			// are still pending.
			lineimgVw.setAlpha(0.0f);
			earCanaltxtVw.setAlpha(0.0f);
			OutereartxtVw.setAlpha(1.0f);
			middleearTxtVw.setAlpha(1f);
			innerearTxtVw.setAlpha(1f);
			// Clearing its own listener makes a second tap on the overlay do nothing.
			blackBGOUTEREAR.setOnClickListener(null);
			POPUPOUTERAnimrunnable = new Runnable() {

				@Override
				public void run() {
					setTABSactive();

				}
			};
			// Borders come back at 1000 ms, after the 200 and 500 ms restore fades have been
			// started.
			vibAnimCancelHandler.postDelayed(POPUPOUTERAnimrunnable, 1000);

		}
	};
	/**
	 * Closes the middle pop-up. It hides the overlay, stops and fades out the drum pieces,
	 * restores the outlines and labels, and re-enables the borders after 1000 ms.
	 */
	public View.OnClickListener POPUPmiddleCLICKLISTENER = new OnClickListener() {

		@Override
		public void onClick(View v) {

			blackBGMIDDLEEAR.setVisibility(RelativeLayout.GONE);

			animAcess.runAnimationFade(MEPOPUP, 1f, 0f,
					time / 10, 200);
			animAcess.runAnimationFade(MEPOPUP1, 1f, 0f, time / 10,
					200);
			// The drum line and caption fade with time / 20 (50) and offset 100, and are also set
			// to alpha 0 directly below.
			animAcess.runAnimationFade(lineimgDrumVw, 1f, 0f, time / 20,
					100);
			animAcess.runAnimationFade(earDrumTxtVw, 1f, 0f, time / 20, 100);
			animAcess.runAnimationFade(tabmiddleearTxtVw, 1f, 0f, time / 10,
					200);
			animAcess.runAnimationFade(MEdrumBACKImgVw, 1f, 0f,
					time / 10, 200);

			animAcess.runAnimationFade(borderMiddleearImgVw, 0f, 1f,
					time / 10, 500);
			animAcess.runAnimationFade(borderInnerearImgVw, 0f, 1f,
					time / 10, 500);
			animAcess.runAnimationFade(borderOuterearImgVw, 0f, 1f,
					time / 10, 500);
			lineimgDrumVw.setAlpha(0f);
			earDrumTxtVw.setAlpha(0f);
			OutereartxtVw.setAlpha(1f);
			middleearTxtVw.setAlpha(1f);
			innerearTxtVw.setAlpha(1f);

			// Each drum piece's running animation is cleared first, so the following fade-outs act
			// on pieces that have stopped moving.
			clearAnimationVibration(MEdrumImgVw);
			clearAnimationVibration(MEdrumgreen1ImgVw);
			clearAnimationVibration(MEdrumgreen2ImgVw);
			clearAnimationVibration(MEdrumgreen3ImgVw);

			animAcess.runAnimationFade(MEdrumImgVw, 1f, 0f,
					time / 10, 100);
			animAcess
					.runAnimationFade(MEdrum1ImgVw, 1f, 0f, time / 10, 100);
			animAcess.runAnimationFade(MEdrumgreen1ImgVw, 1f, 0f,
					time / 10, 100);
			animAcess.runAnimationFade(MEdrumgreen2ImgVw, 1f, 0f,
					time / 10, 100);

			animAcess.runAnimationFade(MEdrumgreen3ImgVw, 1f, 0f,
					time / 10, 100);

			
			blackBGMIDDLEEAR.setOnTouchListener(null);
			POPUPmiddleAnimrunnable = new Runnable() {

				@Override
				public void run() {
					setTABSactive();

				}
			};
			// Re-enables the borders 1000 ms after the close, as the other two close handlers do.
			vibAnimCancelHandler.postDelayed(POPUPmiddleAnimrunnable, 1000);

		}
		
	};
	/**
	 * Closes the inner pop-up. It hides the overlay, fades out the pictures, arrow, captions and
	 * title, restores the outlines and labels, and re-enables the borders after 1000 ms.
	 */
	public View.OnClickListener POPUPinnerCLICKLISTENER = new OnClickListener() {

		@Override
		public void onClick(View v) {

			blackBGINNEREAR.setVisibility(RelativeLayout.GONE);
			animAcess.runAnimationFade(blackBGINNEREAR, 0.8f, 0.0f, time / 10,
					100);

			animAcess.runAnimationFade(INEPOPUPGREEN, 1f, 0f,
					time / 10, 100);
			animAcess.runAnimationFade(INEPOPUP111, 1f, 0f, time / 10,
					100);
			animAcess.runAnimationFade(arrow9ImgVw, 1f, 0f, time / 10, 100);
			
			animAcess.runAnimationFade(electricalSignalTxtVw, 1f, 0f, time / 10, 100);
			
			animAcess.runAnimationFade(tabinnerearTxtVw, 1f, 0f, time / 10,
					200);

			animAcess.runAnimationFade(borderMiddleearImgVw, 0f, 1f,
					time / 10, 500);
			animAcess.runAnimationFade(borderInnerearImgVw, 0f, 1f,
					time / 10, 500);
			animAcess.runAnimationFade(borderOuterearImgVw, 0f, 1f,
					time / 10, 500);
			// translateTxtVw is not reset here; the inner sequence already fades it out from
			// offset 7000.
			lineimgNerveVw.setAlpha(0f);
			earNerveTxtVw.setAlpha(0f);
			OutereartxtVw.setAlpha(1f);
			middleearTxtVw.setAlpha(1f);
			innerearTxtVw.setAlpha(1f);
			blackBGINNEREAR.setOnTouchListener(null);
			POPUPinnerAnimrunnable = new Runnable() {

				@Override
				public void run() {
					setTABSactive();

				}
			};
			// Borders return 1000 ms after the inner pop-up closes.
			vibAnimCancelHandler.postDelayed(POPUPinnerAnimrunnable, 1000);
		}
	};

}
