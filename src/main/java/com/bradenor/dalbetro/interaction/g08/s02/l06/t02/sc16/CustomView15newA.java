/*
 * Builds a timed, narrated animation screen. The constructor inflates one layout, looks up its
 * views, loads their bitmaps and puts each view into a hidden or off-screen starting state. It
 * then schedules every step of the sequence in one pass as delayed animations, timed from
 * construction and running from about 0 to 52.5 seconds. Alpha fades and x/y moves use
 * AnimatorSets kept in runningAnimators, while the line collapse and the fire shrink use view
 * Animations. A screen-destroy listener registered with ResourceUtil cancels the tracked sets,
 * calls disposeAll and releases the media player, while three audio clips play back to back
 * alongside the visuals.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l06.t02.sc16;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;
import com.bradenor.dalbetro.cbse.g08.s02.R;

/**
 * A DisposableRelativeLayout that hosts the inflated screen layout. Every view field is filled
 * once in the constructor and then read by the setup methods and the animation helpers.
 */
public class CustomView15newA extends DisposableRelativeLayout
{
	public LayoutInflater inflator;

	public RelativeLayout rootcontainer,frame1REL,frame2REL,relCircleOrangesc15a,relTrianglesc15a,relFiresc15a,relTextsc15a,
		frame2RightPartAREL,frame2RightPartBBBREL;

	public ImageView backRelsc15aa;

	public Handler beepHandler;

	public Runnable runnable;

	/**
	 * Every AnimatorSet started by runAnimationFade and runAnimationTrans is added here. It stays
	 * in the list until the destroy listener cancels the sets and clears it, so the list grows by
	 * one entry for each such call in startScreenAnimation.
	 */
	private final List<AnimatorSet> runningAnimators = new ArrayList<AnimatorSet>();

	public RelativeLayout triangleRELsc15a,squareRedRELsc15a,circleBlueRELsc15a,starYellowRELsc15a,hexaGreyRELsc15a,rectOneClassBRELsc15a,
		rectTwoClassBRELsc15a,rectThreeClassBRELsc15a;

	public TextView steamtxtsc15a,OillowtxtVwsc15a;

	public ImageView triangleOneF1ImgVwsc15,triangleTwoF1ImgVwsc15,rectdotImgVwsc15a,fireImgvwsc15a,fumeImgvwsc15a,thermometerImgVwsc15a,
		fireSmokeImgvwsc15a,fireExtinGiusherImgvwsc15a,correctImgVwsc15a,greenCircleImgvwsc15a,triangleImgVwsc15,wrongRedsc15a,
		redCircLeImgVwsc15a,blueCircLeImgVwsc15a,wrongBluesc15a,wrongYellowsc15a,wrongGreysc15a,starImgVwsc15a,hexaImgVwsc15a,
		yellowCircleImgVw15a,greyCircleImgvwsc15a,arrowOnesc15a,arrowTwosc15a,rectOneImgVwsc15,rectTwoImgVwsc15,
		rectThreeImgVwsc15,classBFireRightImgVwsc15,classBFireTwoRightImgVwsc15,fireArrowImgVwsc15a,fireArrowTwoImgVwsc15a,
		activeAImgVw,activeBImgVw,activeCImgVw;

	public TextView LineOneTxtVwsc15a,LineTwoTxtVwsc15a,LineThreeTxtVwsc15a,IgnitionTxTVwsc15aa,fuelbotTxtVwsc15a,
		fuelbotblackTxtVwsc15a,heatTxtVwsc15a,classBwaterTxtVwsc15a,classAwaterTxtVwsc15a,classCwaterTxtVwsc15a,ifwaterTxtVwsc15a,
		oilTxtVwsc15a,waterTxtVwsc15a,canCauseTxtVwsc15;


	/**
	 * context must be a ScreenBrowseActivity, because the constructor casts it to reach appPrefs,
	 * and any other Context throws ClassCastException. The three setup calls must keep their
	 * order: first the bitmaps, then the hidden starting state, then the scheduled animations
	 * whose start values assume that state.
	 */
	public CustomView15newA(Context context)
		{
			super(context);

			inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			// Because the layout is inflated with a null root, the layout_ attributes of its root
			// element are not applied. addView then gives it this layout's default layout params.
			rootcontainer = (RelativeLayout) inflator.inflate(R.layout.cbse_g08_s02_l06_t02_sc15anew, null);
			addView(rootcontainer);

			frame1REL = (RelativeLayout) rootcontainer.findViewById(R.id.relframe1sc15anew);
			frame2REL = (RelativeLayout) rootcontainer.findViewById(R.id.relframe2sc15anew);

			backRelsc15aa = (ImageView) rootcontainer.findViewById(R.id.ivBackgroundCOMT2sc15anew);
			relTrianglesc15a = (RelativeLayout) rootcontainer.findViewById(R.id.relTriangleCOMT2sc15anew);
			relFiresc15a = (RelativeLayout) rootcontainer.findViewById(R.id.relFire222COMT2sc15anew);
			relTextsc15a = (RelativeLayout) rootcontainer.findViewById(R.id.relTextCOMT2sc15anew);

			// Lookups on frame2REL search only that subtree. An id that is moved outside it in the
			// layout comes back null here and fails later with a NullPointerException when it is
			// animated or styled.
			frame2RightPartAREL = (RelativeLayout) frame2REL.findViewById(R.id.relframe2RightPartAsc15anew);
			frame2RightPartBBBREL = (RelativeLayout) frame2REL.findViewById(R.id.relframe2Right2sc15anew);
		
			/*Handler initialization here*/
			beepHandler = new Handler();

			triangleRELsc15a = (RelativeLayout) frame2REL.findViewById(R.id.reltriGreenCOMT2sc15anew);
			squareRedRELsc15a = (RelativeLayout) frame2REL.findViewById(R.id.relsquareRedCOMT2sc15anew);
			circleBlueRELsc15a = (RelativeLayout) frame2REL.findViewById(R.id.relcircleBlueCOMT2sc15anew);
			starYellowRELsc15a = (RelativeLayout) frame2REL.findViewById(R.id.relstarYellowCOMT2sc15anew);
			hexaGreyRELsc15a = (RelativeLayout) frame2REL.findViewById(R.id.relhexaGreyCOMT2sc15anew);

			rectOneClassBRELsc15a = (RelativeLayout) frame2REL.findViewById(R.id.relrectBfireCOMT2sc15anew);
			rectTwoClassBRELsc15a = (RelativeLayout) frame2REL.findViewById(R.id.relrectBfireTwoCOMT2sc15anew);
			rectThreeClassBRELsc15a = (RelativeLayout) frame2REL.findViewById(R.id.relrectBfireThreeCOMT2sc15anew);

			steamtxtsc15a = (TextView) frame2REL.findViewById(R.id.tvsteamdischargesc15anew);
			OillowtxtVwsc15a = (TextView) frame2REL.findViewById(R.id.tvOilsc15anew);

			triangleOneF1ImgVwsc15 = (ImageView) rootcontainer.findViewById(R.id.ivTrianleOneCOMT2sc15anew);
			triangleTwoF1ImgVwsc15 = (ImageView) rootcontainer.findViewById(R.id.ivTrianleTwoCOMT2sc15anew);
			rectdotImgVwsc15a = (ImageView) rootcontainer.findViewById(R.id.ivrectdotsCOMT2sc15anew);

			fireImgvwsc15a = (ImageView) rootcontainer.findViewById(R.id.ivfireCOMT2sc15anew);
			fumeImgvwsc15a = (ImageView) rootcontainer.findViewById(R.id.ivfumeCOMT2sc15anew);
			thermometerImgVwsc15a = (ImageView) rootcontainer.findViewById(R.id.ivThermometerCOMT2sc15anew);
			fireSmokeImgvwsc15a = (ImageView) rootcontainer.findViewById(R.id.ivfiresmokeCOMT2sc15anew);
			fireExtinGiusherImgvwsc15a = (ImageView) rootcontainer.findViewById(R.id.ivfireextinguisher15anew);

			correctImgVwsc15a = (ImageView) frame2REL.findViewById(R.id.ivrightgreen15anew);
			greenCircleImgvwsc15a = (ImageView) frame2REL.findViewById(R.id.ivgreen15anew);
			triangleImgVwsc15 = (ImageView) frame2REL.findViewById(R.id.ivtrigreen15anew);
			wrongRedsc15a = (ImageView) frame2REL.findViewById(R.id.ivwrongred15anew);
			redCircLeImgVwsc15a = (ImageView) frame2REL.findViewById(R.id.ivRed15anew);
			blueCircLeImgVwsc15a = (ImageView) frame2REL.findViewById(R.id.ivBlue15anew);
			wrongBluesc15a = (ImageView) frame2REL.findViewById(R.id.ivwrongblue15anew);
			wrongYellowsc15a = (ImageView) frame2REL.findViewById(R.id.ivwrongYellow15anew);
			wrongGreysc15a = (ImageView) frame2REL.findViewById(R.id.ivwrongGrey15anew);
			starImgVwsc15a = (ImageView) frame2REL.findViewById(R.id.ivstar15anew);
			hexaImgVwsc15a = (ImageView) frame2REL.findViewById(R.id.ivhexa15anew);
			yellowCircleImgVw15a = (ImageView) frame2REL.findViewById(R.id.ivYellow15anew);
			greyCircleImgvwsc15a = (ImageView) frame2REL.findViewById(R.id.ivGrey15anew);

			arrowOnesc15a = (ImageView) rootcontainer.findViewById(R.id.ivclassbarrowone15anew);
			arrowTwosc15a = (ImageView) rootcontainer.findViewById(R.id.ivclassbarrowtwo15anew);
			rectOneImgVwsc15 = (ImageView) frame2REL.findViewById(R.id.ivclassbrect15anew);
			rectTwoImgVwsc15 = (ImageView) frame2REL.findViewById(R.id.ivclassbrectTwo15anew);
			rectThreeImgVwsc15 = (ImageView) frame2REL.findViewById(R.id.ivclassbrectThree15anew);
			classBFireRightImgVwsc15 = (ImageView) frame2REL.findViewById(R.id.ivclassbfire15anew);
			classBFireTwoRightImgVwsc15 = (ImageView) frame2REL.findViewById(R.id.ivclasscfire15anew);
			fireArrowImgVwsc15a = (ImageView) frame2REL.findViewById(R.id.ivclasscfirearrowOne15anew);
			fireArrowTwoImgVwsc15a = (ImageView) frame2REL.findViewById(R.id.ivclasscfirearrowTwo15anew);

			activeAImgVw = (ImageView) frame2REL.findViewById(R.id.relLEFTPART11backsc15anew);
			activeBImgVw = (ImageView) frame2REL.findViewById(R.id.relLEFTPART22backsc15anew);
			activeCImgVw = (ImageView) frame2REL.findViewById(R.id.relLEFTPART33backsc15anew);

			LineOneTxtVwsc15a = (TextView) rootcontainer.findViewById(R.id.tvLineOne15anew);
			LineTwoTxtVwsc15a = (TextView) rootcontainer.findViewById(R.id.tvLineTwo15anew);
			LineThreeTxtVwsc15a = (TextView) rootcontainer.findViewById(R.id.tvLineThree15anew);
			IgnitionTxTVwsc15aa = (TextView) rootcontainer.findViewById(R.id.tvIgnition15anew);
			fuelbotTxtVwsc15a = (TextView) rootcontainer.findViewById(R.id.tvfuelsc15anew);
			fuelbotblackTxtVwsc15a = (TextView) rootcontainer.findViewById(R.id.tvfuelblacksc15anew);
			heatTxtVwsc15a = (TextView) rootcontainer.findViewById(R.id.tvheatsc15anew);

			classBwaterTxtVwsc15a = (TextView) frame2REL.findViewById(R.id.tvwaterclassbbb15anew);
			classAwaterTxtVwsc15a = (TextView) frame2REL.findViewById(R.id.tvwaterclassA15anew);
			ifwaterTxtVwsc15a = (TextView) frame2REL.findViewById(R.id.tvifwaterc15anew);
			oilTxtVwsc15a = (TextView) frame2REL.findViewById(R.id.tvoilrightsc15anew);
			waterTxtVwsc15a = (TextView) frame2REL.findViewById(R.id.tvwater15anew);
			canCauseTxtVwsc15 = (TextView) frame2REL.findViewById(R.id.tvcancausesc15anew);

			setResources();
			setAlphaAndPositions();
			startScreenAnimation();

			ResourceUtil.setPendingStateW(-1);
			ResourceUtil.setPendingStateX(1);
			((ScreenBrowseActivity)context).appPrefs.setMySwar(false);
			// On destroy, the pending sets are cancelled before disposeAll, so no set still
			// waiting out its start delay can start afterwards. Clearing the list then drops the
			// references. The view Animations started by SCaleAnimLine and runScaleDown are not in
			// this list.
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
			// Each clip starts in the previous clip's completion callback, so the order is 15a1,
			// then 15a1a, then 15a1b. The last call passes no listener and ends the chain. The
			// audio and the animation timeline run independently and neither waits for the other.
			ResourceUtil.playAudio("cbse_g08_s02_l06_t02_15a1", new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {
					ResourceUtil.playAudio("cbse_g08_s02_l06_t02_15a1a", new MediaPlayer.OnCompletionListener() {
						@Override
						public void onCompletion(MediaPlayer mp) {
							ResourceUtil.playAudio("cbse_g08_s02_l06_t02_15a1b");
						}
					});
				}
			});
		}

	/**
	 * Sets the starting state that the explicit from-values in startScreenAnimation assume. Each
	 * view that later fades in starts at alpha 0, and each view that later slides in is parked at
	 * that slide's start coordinate. If one of these values changes, the matching from-value must
	 * change too, or the view jumps when its animator starts.
	 */
	private void setAlphaAndPositions()
		{
			heatTxtVwsc15a.setBackground(ResourceUtil.createColorStateDrawable("#5f3485","#5f3485",5));
			OillowtxtVwsc15a.setBackground(ResourceUtil.createColorStateDrawable("#5f3485","#5f3485",5));
			steamtxtsc15a.setBackground(ResourceUtil.createColorStateDrawable("#5f3485","#5f3485",5));
			canCauseTxtVwsc15.setBackground(ResourceUtil.createColorStateDrawable("#5f3485","#5f3485",5));

			fireExtinGiusherImgvwsc15a.setAlpha(0f);
			fuelbotblackTxtVwsc15a.setAlpha(0f);
			fumeImgvwsc15a.setAlpha(0f);
			fireSmokeImgvwsc15a.setAlpha(0f);
			activeAImgVw.setAlpha(0f);
			activeBImgVw.setAlpha(0f);
			activeCImgVw.setAlpha(0f);
			frame2RightPartBBBREL.setAlpha(0f);

			//set positions and hidden
			frame2REL.setY(ResourceUtil.getPixelsForDpX(600));
			// These Y values equal the from-values used later. frame2REL parks at
			// getPixelsForDpX(600) and slides to 0 at 16000 ms. classBwater and heat park at -200
			// and drop in at 21500 ms and 13500 ms.
			classBwaterTxtVwsc15a.setY(ResourceUtil.getPixelsForDpX(-200));
			canCauseTxtVwsc15.setY(ResourceUtil.getPixelsForDpX(600));

			correctImgVwsc15a.setAlpha(0f);
			wrongRedsc15a.setAlpha(0f);
			wrongBluesc15a.setAlpha(0f);
			wrongYellowsc15a.setAlpha(0f);
			wrongGreysc15a.setAlpha(0f);

			rectOneClassBRELsc15a.setAlpha(0f);
			rectTwoClassBRELsc15a.setAlpha(0f);
			rectThreeClassBRELsc15a.setAlpha(0f);

			arrowOnesc15a.setAlpha(0f);
			arrowTwosc15a.setAlpha(0f);

			ifwaterTxtVwsc15a.setAlpha(0f);
			classAwaterTxtVwsc15a.setAlpha(0f);

			oilTxtVwsc15a.setAlpha(0f);
			waterTxtVwsc15a.setAlpha(0f);
			// steamtxt and OillowtxtVw take turns in the same strip, and both start below it at
			// 600. See the steps at 31000 ms and 34000 ms.
			steamtxtsc15a.setY(ResourceUtil.getPixelsForDpX(600));
			OillowtxtVwsc15a.setY(ResourceUtil.getPixelsForDpX(600));

			classBFireTwoRightImgVwsc15.setAlpha(0f);

			fireArrowImgVwsc15a.setAlpha(0f);
			fireArrowTwoImgVwsc15a.setAlpha(0f);

			heatTxtVwsc15a.setY(ResourceUtil.getPixelsForDpX(-200));

			// Only the second triangle starts hidden, and the pair cross-fade at 8000 ms.
			triangleTwoF1ImgVwsc15.setAlpha(0f);

		}

	/**
	 * Loads each image by name through ResourceUtil.getPngBitmap. Names repeat where views share
	 * art: t2_15_18 serves all four wrong marks, t2_15_25 both arrows and t2_15_29 both fire
	 * arrows.
	 */
	private void setResources()
		{
			thermometerImgVwsc15a.setImageBitmap(ResourceUtil.getPngBitmap("t2_15_06"));
			triangleOneF1ImgVwsc15.setImageBitmap(ResourceUtil.getPngBitmap("t2_15_04"));
			triangleTwoF1ImgVwsc15.setImageBitmap(ResourceUtil.getPngBitmap("t2_15_09"));

			rectdotImgVwsc15a.setImageBitmap(ResourceUtil.getPngBitmap("t2_15_05"));

			fireImgvwsc15a.setImageBitmap(ResourceUtil.getPngBitmap("t2_15_07"));
			fireSmokeImgvwsc15a.setImageBitmap(ResourceUtil.getPngBitmap("t2_15_08"));
			fumeImgvwsc15a.setImageBitmap(ResourceUtil.getPngBitmap("t2_15_10"));
			fireExtinGiusherImgvwsc15a.setImageBitmap(ResourceUtil.getPngBitmap("t2_15_53"));

			correctImgVwsc15a.setImageBitmap(ResourceUtil.getPngBitmap("t2_15_17"));
		
			greenCircleImgvwsc15a.setImageBitmap(ResourceUtil.getPngBitmap("t2_15_11"));
			triangleImgVwsc15.setImageBitmap(ResourceUtil.getPngBitmap("t2_15_12"));

			wrongRedsc15a.setImageBitmap(ResourceUtil.getPngBitmap("t2_15_18"));
			redCircLeImgVwsc15a.setImageBitmap(ResourceUtil.getPngBitmap("t2_15_19"));
			blueCircLeImgVwsc15a.setImageBitmap(ResourceUtil.getPngBitmap("t2_15_20"));
			wrongBluesc15a.setImageBitmap(ResourceUtil.getPngBitmap("t2_15_18"));
			wrongYellowsc15a.setImageBitmap(ResourceUtil.getPngBitmap("t2_15_18"));
			wrongGreysc15a.setImageBitmap(ResourceUtil.getPngBitmap("t2_15_18"));
		
			starImgVwsc15a.setImageBitmap(ResourceUtil.getPngBitmap("t2_15_14"));
			hexaImgVwsc15a.setImageBitmap(ResourceUtil.getPngBitmap("t2_15_15"));
			yellowCircleImgVw15a.setImageBitmap(ResourceUtil.getPngBitmap("t2_15_21"));
			greyCircleImgvwsc15a.setImageBitmap(ResourceUtil.getPngBitmap("t2_15_22"));

			arrowOnesc15a.setImageBitmap(ResourceUtil.getPngBitmap("t2_15_25"));
			arrowTwosc15a.setImageBitmap(ResourceUtil.getPngBitmap("t2_15_25"));
			rectOneImgVwsc15.setImageBitmap(ResourceUtil.getPngBitmap("t2_15_24"));
			rectTwoImgVwsc15.setImageBitmap(ResourceUtil.getPngBitmap("t2_15_26"));
			rectThreeImgVwsc15.setImageBitmap(ResourceUtil.getPngBitmap("t2_15_27"));
			classBFireRightImgVwsc15.setImageBitmap(ResourceUtil.getPngBitmap("t2_15_28"));
			classBFireTwoRightImgVwsc15.setImageBitmap(ResourceUtil.getPngBitmap("t2_15_30"));
			fireArrowImgVwsc15a.setImageBitmap(ResourceUtil.getPngBitmap("t2_15_29"));
			fireArrowTwoImgVwsc15a.setImageBitmap(ResourceUtil.getPngBitmap("t2_15_29"));

		}

	/**
	 * All animations are scheduled in this single pass. Each delay is counted in milliseconds from
	 * this call, not from the previous step, so the source order does not set the play order. For
	 * example, classBwater returns at 45500 although that line is written after steps at 46000.
	 */
	private void startScreenAnimation()
		{
			//start animation
			runAnimationFade(fumeImgvwsc15a,0f,1f,1000,2000);
			// This runs from the constructor before any layout pass, so getWidth and getHeight
			// still return 0. The pivot passed is therefore (50, 200).
			runScaleDown(fireImgvwsc15a,5000,fireImgvwsc15a.getWidth()+50,fireImgvwsc15a.getHeight()+200);

			// Both fades run for 1000 ms from 8000, so the first triangle reaches 0 just as the
			// second reaches 1, at 9000 ms.
			runAnimationFade(triangleOneF1ImgVwsc15,1f,0f,1000,8000);
			runAnimationFade(triangleTwoF1ImgVwsc15, 0f, 1f,1000, 8000);

			// At 13500 the fire scene swaps. Fire and fume fade out, fuelbot gives way to
			// fuelbotblack and the smoke image fades in, all over 1000 ms.
			runAnimationFade(fireImgvwsc15a,1f,0f,1000,13500);
			runAnimationFade(fumeImgvwsc15a,1f,0f,1000,13500);
			runAnimationFade(fuelbotTxtVwsc15a,1f,0f,1000,13500);
			runAnimationFade(fuelbotblackTxtVwsc15a,0f,1f,1000,13500);
			runAnimationFade(fireSmokeImgvwsc15a,0f,1f,1000,13500);

			// LineOne collapses from 100 ms to 8850 ms, and LineTwo from 5500 ms to 12500 ms.
			SCaleAnimLine(LineOneTxtVwsc15a,100,8750);
			SCaleAnimLine(LineTwoTxtVwsc15a,5500,7000);

			runAnimationTrans(heatTxtVwsc15a,"y",500,13500,ResourceUtil.getPixelsForDpX(-200),ResourceUtil.getPixelsForDpX(50));

			// frame2REL slides up from 600 to 0 over 500 ms starting at 16000, the same moment
			// activeA begins to fade in.
			runAnimationTrans(frame2REL,"y",500,16000,ResourceUtil.getPixelsForDpX(600),ResourceUtil.getPixelsForDpX(0));

			runAnimationFade(activeAImgVw,0f,1f,500,16000);
			// The five shape rows move x from getDpAsPixelX(120) to getDpAsPixelX(90) together.
			// Since x is an absolute position within the parent, every row ends at the same x
			// wherever the layout first placed it.
			runAnimationTrans(triangleRELsc15a,"x",500,17500,ResourceUtil.getDpAsPixelX(120),ResourceUtil.getDpAsPixelX(90));
			runAnimationTrans(squareRedRELsc15a,"x",500,17500,ResourceUtil.getDpAsPixelX(120),ResourceUtil.getDpAsPixelX(90));
			runAnimationTrans(circleBlueRELsc15a,"x",500,17500,ResourceUtil.getDpAsPixelX(120),ResourceUtil.getDpAsPixelX(90));
			runAnimationTrans(starYellowRELsc15a,"x",500,17500,ResourceUtil.getDpAsPixelX(120),ResourceUtil.getDpAsPixelX(90));
			runAnimationTrans(hexaGreyRELsc15a,"x",500,17500,ResourceUtil.getDpAsPixelX(120),ResourceUtil.getDpAsPixelX(90));

			runAnimationFade(fireExtinGiusherImgvwsc15a,0f,1f,500,16200);
			// The correct mark and the four wrong marks fade in at 18000, which is exactly when
			// the shape slides started at 17500 finish.
			runAnimationFade(correctImgVwsc15a,0f,1f,500,18000);
			runAnimationFade(wrongBluesc15a,0f,1f,500,18000);
			runAnimationFade(wrongGreysc15a,0f,1f,500,18000);
			runAnimationFade(wrongRedsc15a,0f,1f,500,18000);
			runAnimationFade(wrongYellowsc15a,0f,1f,500,18000);

			runAnimationTrans(classBwaterTxtVwsc15a,"y",500,21500,ResourceUtil.getPixelsForDpX(-200),ResourceUtil.getPixelsForDpX(20));

			runAnimationFade(ifwaterTxtVwsc15a,0f,1f,500,22200);
			// The extinguisher, shown since 16200, fades out from 21500 to 22000, before ifwater
			// appears at 22200.
			runAnimationFade(fireExtinGiusherImgvwsc15a,1f,0f,500,21500);

			runAnimationFade(activeAImgVw,1f,0f,500,22200);
			runAnimationFade(activeBImgVw,0f,1f,500,22200);

			runAnimationFade(rectOneClassBRELsc15a,0f,1f,500,22000);
			// rectOne moves in two legs: 265 to 123 at 28000, then 123 to 16 at 30000. Each leg's
			// from-value equals the previous leg's to-value, so there is no jump. The first leg
			// ends at 28500, before the second starts.
			runAnimationTrans(rectOneClassBRELsc15a,"x",500,28000,ResourceUtil.getDpAsPixelX(265),ResourceUtil.getDpAsPixelX(123));
			runAnimationFade(arrowOnesc15a,0f,1f,500,28200);
			runAnimationFade(rectTwoClassBRELsc15a,0f,1f,500,28500);

			runAnimationTrans(rectOneClassBRELsc15a,"x",500,30000,ResourceUtil.getDpAsPixelX(123),ResourceUtil.getDpAsPixelX(16));
			runAnimationTrans(rectTwoClassBRELsc15a,"x",500,30000,ResourceUtil.getDpAsPixelX(377),ResourceUtil.getDpAsPixelX(265));
			runAnimationTrans(arrowOnesc15a,"x",500,30000,ResourceUtil.getDpAsPixelX(342),ResourceUtil.getDpAsPixelX(242));

			runAnimationFade(arrowTwosc15a,0f,1f,500,30200);
			runAnimationFade(rectThreeClassBRELsc15a,0f,1f,500,31000);

			// steamtxt rises from 600 to 440 at 31000, then leaves downward at 34000 as
			// OillowtxtVw rises from 840 to 440 in its place. Each move names its own start value,
			// so the second steamtxt move starts at 430 wherever the first one left it.
			runAnimationTrans(steamtxtsc15a,"y",500,31000,ResourceUtil.getPixelsForDpX(600),ResourceUtil.getPixelsForDpX(440));

			runAnimationFade(frame2RightPartAREL,1f,0f,500,34000);

			runAnimationTrans(steamtxtsc15a,"y",500,34000,ResourceUtil.getPixelsForDpX(430),ResourceUtil.getPixelsForDpX(840));
			runAnimationTrans(OillowtxtVwsc15a,"y",500,34000,ResourceUtil.getPixelsForDpX(840),ResourceUtil.getPixelsForDpX(440));

			// At 34000, right part A fades out while right part B, which has been hidden since
			// setup, fades in over the same 500 ms.
			runAnimationFade(frame2RightPartBBBREL,0f,1f,500,34000);
			runAnimationFade(classBFireRightImgVwsc15,1f,0f,500,46000);

			// The active marker moves through A, B and C: A changes to B at 22200, and B changes
			// to C here at 46200.
			runAnimationFade(activeBImgVw,1f,0f,500,46200);
			runAnimationFade(activeCImgVw,0f,1f,500,46200);
	
			// The oil and water labels stay fully visible from 35500 until their fade-outs begin
			// at 46000 and 46100.
			runAnimationFade(oilTxtVwsc15a,0f,1f,500,35000);
			runAnimationFade(waterTxtVwsc15a,0f,1f,500,35000);
			runAnimationFade(oilTxtVwsc15a,1f,0f,500,46000);
			runAnimationFade(waterTxtVwsc15a,1f,0f,500,46100);

			// classBFireTwo and classAwater fade in over 800 ms from 46200. Meanwhile classBwater
			// slides back up to -200 and OillowtxtVw drops from 430 to 600.
			runAnimationFade(classBFireTwoRightImgVwsc15,0f,1f,800,46200);
			runAnimationFade(classAwaterTxtVwsc15a,0f,1f,800,46200);
			runAnimationTrans(classBwaterTxtVwsc15a,"y",500,45500,ResourceUtil.getPixelsForDpX(20),ResourceUtil.getPixelsForDpX(-200));
			runAnimationTrans(OillowtxtVwsc15a,"y",500,46000,ResourceUtil.getPixelsForDpX(430),ResourceUtil.getPixelsForDpX(600));

			// Final step, at 52000: canCause rises from 600 to 460, and both fire arrows fade in
			// while moving y from 250 to 260. The timeline ends at 52500.
			runAnimationTrans(canCauseTxtVwsc15,"y",500,52000,ResourceUtil.getPixelsForDpX(600),ResourceUtil.getPixelsForDpX(460));
			runAnimationFade(fireArrowImgVwsc15a,0f,1f,500,52000);
			runAnimationFade(fireArrowTwoImgVwsc15a,0f,1f,500,52000);
			runAnimationTrans(fireArrowImgVwsc15a,"y",500,52000,ResourceUtil.getPixelsForDpX(250),ResourceUtil.getPixelsForDpX(260));
			runAnimationTrans(fireArrowTwoImgVwsc15a,"y",500,52000,ResourceUtil.getPixelsForDpX(250),ResourceUtil.getPixelsForDpX(260));
	
		}


	//custom animations start here

	public void SCaleAnimLine(View v,int offSet,int Duration)
		{
			// Alpha is forced to 1, so the line stays visible through the whole collapse even if
			// it was hidden before.
			v.setAlpha(1f);
			// Only the vertical scale changes, from 1 to 0, so the line shrinks to nothing in
			// height over Duration ms. setFillAfter keeps it collapsed after the end instead of
			// restoring it. The start offset delays the beginning, so LineTwo, given 5500, starts
			// 5.5 s after startAnimation.
			ScaleAnimation anim1 = new ScaleAnimation(1.0f, 1.0f, 1.0f, 0.0f,v.getWidth(),v.getWidth(),v.getHeight(),80f);
			anim1.setDuration(Duration);
			anim1.setFillAfter(true);
			anim1.setStartOffset(offSet);
			v.startAnimation(anim1);

		}
	/**
	 * Fades alpha from value1 to value2 over DURATION ms, starting delay ms after this call. The
	 * set is kept in runningAnimators so it can be cancelled when the screen is destroyed.
	 */
	public void runAnimationFade(View v, float value1, float value2,int DURATION,int delay)
		{		
			AnimatorSet set = new AnimatorSet();
			// Alpha runs from value1 as given, not from the view's current alpha. Two fades on one
			// view, such as in at 16000 and out at 22200, therefore each use their own start
			// value.
			set.play(ObjectAnimator.ofFloat(v, "alpha",value1, value2));
			runningAnimators.add(set);
			// A duration set on the AnimatorSet overrides the duration of its child animator.
			set.setDuration(DURATION);
			set.setStartDelay(delay);
			set.start();
		}



	/**
	 * Scheduled the same way as runAnimationFade, but on a named float property. The callers pass
	 * "x" or "y", which ObjectAnimator drives through setX or setY, placing the view at absolute
	 * coordinates within its parent.
	 */
	public void runAnimationTrans(View v, String direction, int DURATION, int delay, float from, float to)
		{
			AnimatorSet set = new AnimatorSet();
			set.play(ObjectAnimator.ofFloat(v,direction,from, to));
			runningAnimators.add(set);
			set.setDuration(DURATION);
			set.setStartDelay(delay);
			set.start();
		}

	/**
	 * Grows the view from zero to full size around the pixel point (width, height) while sliding
	 * it in from 100 pixels right and down. The 800 ms duration set on the AnimationSet is pushed
	 * down to both child animations. The delay is handed to ViewHelper.addAnimationWithOffset
	 * together with the scale, and the translate is added directly.
	 */
	public void runScaleCircle(View v, int delay, int width, int height)
		{
			ScaleAnimation anim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f,width,height);
			TranslateAnimation  trans = new  TranslateAnimation(100,0,100,0);
			// Passing true makes both children share the set's interpolator.
			AnimationSet animSet = new AnimationSet(true);
			animSet.setDuration(800);
			ViewHelper.addAnimationWithOffset(animSet, delay, true, anim);
			animSet.addAnimation(trans);
			v.startAnimation(animSet);

		}

	public void runScaleDown(View v, int delay, int width, int height)
		{
			// Shrinks the view to 70% around the pixel point (width, height). No setFillAfter is
			// set, so the view returns to full size once the 800 ms are over.
			ScaleAnimation anim = new ScaleAnimation(1f, 0.7f, 1f, 0.7f,width,height);
			// The translate eases from half the view's size to zero offset. When called before
			// layout, as from startScreenAnimation, both halves are 0, so both offsets are 0.
			TranslateAnimation  trans = new  TranslateAnimation(v.getWidth()/2,0,v.getHeight()/2,0);

			AnimationSet animSet = new AnimationSet(true);
			animSet.setDuration(800);
			ViewHelper.addAnimationWithOffset(animSet, delay, true, anim);
			animSet.addAnimation(trans);
			v.startAnimation(animSet);

		}

}
