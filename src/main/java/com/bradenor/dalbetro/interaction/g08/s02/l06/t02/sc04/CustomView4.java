/*
 * Builds and drives an animated lesson screen that compares fuel characteristics. The constructor
 * inflates the layout, hides and positions views, plays an intro animation and narration, and
 * attaches click listeners to the five characteristic tabs only once that narration ends. Each tab
 * listener locks all tabs, plays one or two chained audio clips, highlights itself and resets the
 * shared detail panels through clearAfterClick (first click only) and setAlphaOfViews. It then
 * fills in images and texts and schedules delayed fades and slides; when its audio finishes,
 * EnableTabs unlocks every tab except the one just shown. Boolean fields carry one-time and
 * per-tab state between these calls, and every AnimatorSet is recorded so the screen-destroy
 * listener can cancel it.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l06.t02.sc04;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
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

import java.util.ArrayList;
import java.util.List;

/**
 * All views come from one inflated layout added as this view's single child; the public view
 * fields, listeners and flags are shared by every tab handler below.
 */
public class CustomView4 extends DisposableRelativeLayout{

	/**
	 * Every AnimatorSet started by runAnimationFade or runAnimationTrans is appended here and kept
	 * until the screen-destroy listener cancels and clears them all, so the list grows with each
	 * tab click.
	 */
	private final List<AnimatorSet> runningAnimators = new ArrayList<AnimatorSet>();

	public RelativeLayout rootcontainer;
	public LayoutInflater inflator;
	public TextView characteristicTxtVwsc04,charShadTxtVwsc04,lowIgnitionTxtvwsc04,produceTxtVwsc04,leavesTxtVwsc04,burnsTxtVwsc04,readilyTxtVwsc04,redThreeTopTxtVwsc04,redTwoTopTxtVwsc04,redOneTopTxtVwsc04,redThreeBotTxtVwsc04,redTwoBotTxtVwsc04,redOneBotTxtVwsc04,greenThreeBotTxtVwsc04,greenOneBotTxtVwsc04,greenTwoBotTxtVwsc04,greenThreeTopTxtVwsc04,greenTwoTopTxtVwsc04,greenOneTopTxtVwsc04,greenOneCenterTxtVwsc04,greenTwoCenterTxtVwsc04,purpleTxtVwsc04,purpleReadOneTxtVwsc04,purpleReadTwoTxtVwsc04,lpgTxtVwsc03;
	public ImageView woodImgVwsc04,charcoalImgVwsc04,keroseneImgVwsc04,petrolImgVwsc04,cngImgVwsc04,lpgImgVwsc04,redTopBlurbImgVw,greenTopBlurbImgVw,greenBotBlurbImgVw,redBotBlurbImgVw,centerGreenBlurbImgVwsc04,leftImgVwsc04,rightImgVwsc04,leftProduceImgVwsc04,fireKeroseneImgVw,firePetrolImgVw;
	public RelativeLayout greenTopRELsc04,greenCenterRELsc04,redbotRELSC04,greenbotRELSC04,redTopRELSC04,ontapLayout;
	public ImageView iconRedBotImgVw,iconGreenBotImgVw,iconRedTopImgVw,iconGreenTopImgVw,iconGreenCenterImgVw;
	/**
	 * clearedAnimBool limits clearAfterClick to one run, and setAlphaValBool limits the first
	 * block of setAlphaOfViews to the constructor call. taplayoutBool and taplayoutBoolPoduce
	 * record that a side-panel tab or the produce tab has been shown. MagAnim stays true until the
	 * burns animation runs, and purpleAnimRead is a one-shot switch from the readily tab to
	 * tapAnimation.
	 */
	public boolean clearedAnimBool = false,tapAnimBool = false,taplayoutBool = false,reAnimReqBool = false,taplayoutBoolPoduce = false,setAlphaValBool = false,MagAnim = true,purpleAnimRead =false;
	
	/**
	 * Burns tab: unlike the other side-panel tabs it shows the red top and green bottom panels,
	 * with green top and red bottom set GONE, and animates them through tapAnimationMagTab instead
	 * of tapAnimation.
	 */
	public OnClickListener BURNSCLICK = new OnClickListener() {

		@Override
		public void onClick(View v) {
			
			// Tabs are locked first so a second click cannot start another narration; only the
			// completion callback of the last chained clip unlocks them.
			disableTabs();
			
			ResourceUtil.playSfxSound();

			ResourceUtil.playAudio("cbse_g08_s02_l06_t02_4b1",
					new OnCompletionListener() {

						@Override
						public void onCompletion(MediaPlayer mp) {

							// The second clip starts from the first clip's completion callback, so
							// EnableTabs runs only after both clips have played; until then every
							// tab stays locked.
							ResourceUtil.playAudio(
									"cbse_g08_s02_l06_t02_4b2",
									new OnCompletionListener() {

										@Override
										public void onCompletion(MediaPlayer mp) {
											// Passing the burns tab re-enables the other four tabs
											// but leaves this one without a listener while its
											// content is on screen.
											EnableTabs(burnsTxtVwsc04);

										}
									});

						}
					});

			// The clicked tab gets a solid fill and the other four get the border drawable, so
			// exactly one tab looks selected.
			produceTxtVwsc04.setBackgroundResource(R.drawable.border_white_sc04comt2);
			lowIgnitionTxtvwsc04.setBackgroundResource(R.drawable.border_white_sc04comt2);
			readilyTxtVwsc04.setBackgroundResource(R.drawable.border_white_sc04comt2);
			burnsTxtVwsc04.setBackgroundColor(Color.parseColor("#2793ff"));
			leavesTxtVwsc04.setBackgroundResource(R.drawable.border_white_sc04comt2);
			
			// clearedAnimBool is false only before the first tab click, so the fade-out of the six
			// fuel images and the one-time position reset happen once per screen.
			if(!clearedAnimBool)
			{
				clearAfterClick();
			}
			// Must run after clearAfterClick, because it zeroes the alpha of every panel, the
			// purple text and both side images. Running second, its 30 dp purple Y overrides the
			// -10 dp that clearAfterClick sets, so each tab animation starts from the same state.
			setAlphaOfViews();
			// The tap layout only needs showing once; taplayoutBool is set true further down.
			if(!taplayoutBool)
			ontapLayout.setVisibility(View.VISIBLE);
			
			// Burns uses the single purple line, so the two readily lines are hidden and made
			// transparent.
			purpleTxtVwsc04.setVisibility(View.VISIBLE);
			purpleReadOneTxtVwsc04.setVisibility(View.GONE);purpleReadOneTxtVwsc04.setAlpha(0);
			purpleReadTwoTxtVwsc04.setVisibility(View.GONE);purpleReadTwoTxtVwsc04.setAlpha(0);
			
			greenTopRELsc04.setVisibility(View.GONE);
			greenbotRELSC04.setVisibility(View.VISIBLE);
			// Alpha 0 keeps the visible panels transparent until tapAnimationMagTab fades them in.
			greenbotRELSC04.setAlpha(0);
			redTopRELSC04.setVisibility(View.VISIBLE);
			redTopRELSC04.setAlpha(0);
			redbotRELSC04.setVisibility(View.GONE);
			
			
			taplayoutBool = true;
			
			leftImgVwsc04.setImageBitmap(ResourceUtil.getPngBitmap("t2_04_32"));
			rightImgVwsc04.setImageBitmap(ResourceUtil.getPngBitmap("t2_04_33"));
			greenOneBotTxtVwsc04.setText("Coal");
			greenTwoBotTxtVwsc04.setText("Burns at moderate rate");
			greenThreeBotTxtVwsc04.setText("for much longer time");
			purpleTxtVwsc04.setText("Good fuels burn at a moderate rate - neither too slowly nor too fast.");
			redOneTopTxtVwsc04.setText("Magnesium");
			redTwoTopTxtVwsc04.setText("Burns vigourously");
			redThreeTopTxtVwsc04.setText("only for short duration");
			// Delays count from this click: left image at 1 s, red top panel at 3 s, right image
			// at 14 s, green bottom panel at 17 s and purple line at 18 s, each lasting 500 ms.
			tapAnimationMagTab();
		}
	};
	
	/**
	 * Low ignition tab: a single narration clip, the green top and red bottom panels, and
	 * tapAnimation with its own delays.
	 */
	public OnClickListener LOWCLICK = new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			ResourceUtil.playSfxSound();
			disableTabs();
			// There is only one clip here, so its completion unlocks the tabs directly.
			ResourceUtil.playAudio("cbse_g08_s02_l06_t02_4a",
					new OnCompletionListener() {

						@Override
						public void onCompletion(MediaPlayer mp) {
							EnableTabs(lowIgnitionTxtvwsc04);
						}
					});

			produceTxtVwsc04.setBackgroundResource(R.drawable.border_white_sc04comt2);
			lowIgnitionTxtvwsc04.setBackgroundColor(Color.parseColor("#2793ff"));
			readilyTxtVwsc04.setBackgroundResource(R.drawable.border_white_sc04comt2);
			burnsTxtVwsc04.setBackgroundResource(R.drawable.border_white_sc04comt2);
			leavesTxtVwsc04.setBackgroundResource(R.drawable.border_white_sc04comt2);
			
			if(!clearedAnimBool)
			{
				clearAfterClick();
			}
			setAlphaOfViews();
			if(!taplayoutBool)
			ontapLayout.setVisibility(View.VISIBLE);
			
			purpleTxtVwsc04.setVisibility(View.VISIBLE);purpleTxtVwsc04.setAlpha(0);
			purpleReadOneTxtVwsc04.setVisibility(View.GONE);purpleReadOneTxtVwsc04.setAlpha(0);
			purpleReadTwoTxtVwsc04.setVisibility(View.GONE);purpleReadTwoTxtVwsc04.setAlpha(0);
			
			// Uses the same two panels as the readily and leaves tabs. greenCenterRELsc04 is not
			// hidden here; it stays unseen only because setAlphaOfViews zeroed its alpha.
			greenTopRELsc04.setVisibility(View.VISIBLE);
			greenTopRELsc04.setAlpha(0);
			redbotRELSC04.setVisibility(View.VISIBLE);
			redbotRELSC04.setAlpha(0);
			greenbotRELSC04.setVisibility(View.GONE);
			redTopRELSC04.setVisibility(View.GONE);
			
			
			taplayoutBool = true;
			
			leftImgVwsc04.setImageBitmap(ResourceUtil.getPngBitmap("t2_04_30"));
			rightImgVwsc04.setImageBitmap(ResourceUtil.getPngBitmap("t2_04_31"));
			greenOneTopTxtVwsc04.setText("Kerosene");
			greenTwoTopTxtVwsc04.setText("Low ignition temperature");
			greenThreeTopTxtVwsc04.setText("Catches fire quickly");
			purpleTxtVwsc04.setText("Should have a relatively low ignition temperature");
			redOneBotTxtVwsc04.setText("Wood");
			redTwoBotTxtVwsc04.setText("Higher ignition temperature");
			redThreeBotTxtVwsc04.setText("Catches fire slowly");
			// Delays in ms: purple line at 2 s, left image at 6 s, right image at 8 s, green top
			// panel at 10 s and red bottom panel at 15 s. The fourth value (4000) is read only
			// when purpleAnimRead is true, and it is false on this path.
			tapAnimation(10000, 15000, 2000, 4000,6000,8000);
		}
	};
	
	/**
	 * Readily tab: the only tab that splits the purple text over two lines instead of one,
	 * switched on through purpleAnimRead just before tapAnimation.
	 */
	public OnClickListener READILYCLICK = new OnClickListener() {

		@Override
		public void onClick(View v) {
			ResourceUtil.playSfxSound();
			disableTabs();
			ResourceUtil.playAudio("cbse_g08_s02_l06_t02_4c1",
					new OnCompletionListener() {

						@Override
						public void onCompletion(MediaPlayer mp) {

							ResourceUtil.playAudio(
									"cbse_g08_s02_l06_t02_4c2",
									new OnCompletionListener() {

										@Override
										public void onCompletion(MediaPlayer mp) {

											EnableTabs(readilyTxtVwsc04);
										}
									});

						}
					});

			

			produceTxtVwsc04.setBackgroundResource(R.drawable.border_white_sc04comt2);
			lowIgnitionTxtvwsc04.setBackgroundResource(R.drawable.border_white_sc04comt2);
			readilyTxtVwsc04.setBackgroundColor(Color.parseColor("#2793ff"));
			burnsTxtVwsc04.setBackgroundResource(R.drawable.border_white_sc04comt2);
			leavesTxtVwsc04.setBackgroundResource(R.drawable.border_white_sc04comt2);
			
			if(!clearedAnimBool)
			{
				clearAfterClick();
			}
			setAlphaOfViews();
			if(!taplayoutBool)
			ontapLayout.setVisibility(View.VISIBLE);
			
			// The single purple view is GONE, and both read lines are made visible but
			// transparent, ready for the second branch of tapAnimation.
			purpleTxtVwsc04.setVisibility(View.GONE);purpleTxtVwsc04.setAlpha(0);
			purpleReadOneTxtVwsc04.setVisibility(View.VISIBLE);purpleReadOneTxtVwsc04.setAlpha(0);
			purpleReadTwoTxtVwsc04.setVisibility(View.VISIBLE);purpleReadTwoTxtVwsc04.setAlpha(0);
			
			greenTopRELsc04.setVisibility(View.VISIBLE);greenTopRELsc04.setAlpha(0);
			redbotRELSC04.setVisibility(View.VISIBLE);redbotRELSC04.setAlpha(0);
			greenbotRELSC04.setVisibility(View.GONE);
			redTopRELSC04.setVisibility(View.GONE);
			
			
			taplayoutBool = true;
			greenTopRELsc04.setAlpha(0);
			redbotRELSC04.setAlpha(0);
			
			leftImgVwsc04.setImageBitmap(ResourceUtil.getPngBitmap("t2_04_34"));
			rightImgVwsc04.setImageBitmap(ResourceUtil.getPngBitmap("t2_04_33"));
			ontapLayout.setVisibility(View.VISIBLE);
			greenOneTopTxtVwsc04.setText("Petrol, LPG");
			greenTwoTopTxtVwsc04.setText("Readily available and safe to");
			greenThreeTopTxtVwsc04.setText("handle, transport and store");
			purpleTxtVwsc04.setText("One which is readily available, safe to handle, transport and store");
			redOneBotTxtVwsc04.setText("Coal");
			redTwoBotTxtVwsc04.setText("Cheap and not as efficient");
			redThreeBotTxtVwsc04.setText("as some other fuel");
			// Must be set immediately before tapAnimation, which reads it and resets it to false
			// so the next tab falls back to the single purple line.
			purpleAnimRead = true;
			// Trace: first read line at 2 s, left image at 9.5 s, green top at 11 s, second read
			// line at 14 s, right image at 17 s and red bottom at 19 s, each 500 ms long.
			tapAnimation(11000, 19000, 2000, 14000,9500,17000);
		}
	};

	/**
	 * Leaves tab: the same green top and red bottom layout as the low ignition tab, with a
	 * two-clip narration.
	 */
	public OnClickListener LEAVESCLICK = new OnClickListener() {


		@Override
		public void onClick(View v) {
			ResourceUtil.playSfxSound();
			disableTabs();
			ResourceUtil.playAudio("cbse_g08_s02_l06_t02_4d1",
					new OnCompletionListener() {

						@Override
						public void onCompletion(MediaPlayer mp) {

							ResourceUtil.playAudio(
									"cbse_g08_s02_l06_t02_4d2",
									new OnCompletionListener() {

										@Override
										public void onCompletion(MediaPlayer mp) {
											EnableTabs(leavesTxtVwsc04);
										}
									});

						}
					});
			

			produceTxtVwsc04.setBackgroundResource(R.drawable.border_white_sc04comt2);
			lowIgnitionTxtvwsc04.setBackgroundResource(R.drawable.border_white_sc04comt2);
			readilyTxtVwsc04.setBackgroundResource(R.drawable.border_white_sc04comt2);
			burnsTxtVwsc04.setBackgroundResource(R.drawable.border_white_sc04comt2);
			leavesTxtVwsc04.setBackgroundColor(Color.parseColor("#2793ff"));
			
			if(!clearedAnimBool)
			{
				clearAfterClick();
			}
			setAlphaOfViews();
			if(!taplayoutBool)
			ontapLayout.setVisibility(View.VISIBLE);
			
			greenTopRELsc04.setVisibility(View.VISIBLE);
			purpleTxtVwsc04.setVisibility(View.VISIBLE);
			purpleReadOneTxtVwsc04.setVisibility(View.GONE);purpleReadOneTxtVwsc04.setAlpha(0);
			purpleReadTwoTxtVwsc04.setVisibility(View.GONE);purpleReadTwoTxtVwsc04.setAlpha(0);
			greenTopRELsc04.setAlpha(0);
			redbotRELSC04.setVisibility(View.VISIBLE);redbotRELSC04.setAlpha(0);
			greenbotRELSC04.setVisibility(View.GONE);
			redTopRELSC04.setVisibility(View.GONE);
			
			
			taplayoutBool = true;
			
			leftImgVwsc04.setImageBitmap(ResourceUtil.getPngBitmap("t2_04_35"));
			rightImgVwsc04.setImageBitmap(ResourceUtil.getPngBitmap("t2_04_36"));
			greenOneTopTxtVwsc04.setText("CNG");
			greenTwoTopTxtVwsc04.setText("Releases only carbon dioxide");
			greenThreeTopTxtVwsc04.setText("and water");
			purpleTxtVwsc04.setText("Should not release harmful gases and leave behind little or no residue when burnt");
			redOneBotTxtVwsc04.setText("Petrol, Diesel");
			redTwoBotTxtVwsc04.setText("Emit harmful fumes upon");
			redThreeBotTxtVwsc04.setText("burning");
			// Trace: purple line at 2 s, left image at 9 s, green top at 12 s, right image at 15 s
			// and red bottom at 20 s. The 3000 value is not read because purpleAnimRead is false.
			tapAnimation(12000, 20000, 2000, 3000,9000,15000);
		}
	};

	/**
	 * Produce tab: hides all four side panels and uses the centre panel with its own left image
	 * instead of the left and right pair. leftImgVwsc04 and rightImgVwsc04 keep their visibility
	 * but stay transparent from setAlphaOfViews.
	 */
	public OnClickListener PRODUCECLICK = new OnClickListener() {

		@Override
		public void onClick(View v) {
			ResourceUtil.playSfxSound();
			disableTabs();
			ResourceUtil.playAudio("cbse_g08_s02_l06_t02_4e",
					new OnCompletionListener() {

						@Override
						public void onCompletion(MediaPlayer mp) {
							EnableTabs(produceTxtVwsc04);
						}
					});
			
			produceTxtVwsc04.setBackgroundColor(Color.parseColor("#2793ff"));
			lowIgnitionTxtvwsc04.setBackgroundResource(R.drawable.border_white_sc04comt2);
			readilyTxtVwsc04.setBackgroundResource(R.drawable.border_white_sc04comt2);
			burnsTxtVwsc04.setBackgroundResource(R.drawable.border_white_sc04comt2);
			leavesTxtVwsc04.setBackgroundResource(R.drawable.border_white_sc04comt2);
			
			if(!clearedAnimBool)
			{
				clearAfterClick();
			}
			setAlphaOfViews();
			
			if(!taplayoutBool)
			ontapLayout.setVisibility(View.VISIBLE);
			
			// Set after this click's clearAfterClick has already run, so the flag affects only a
			// later call of that method.
			taplayoutBoolPoduce = true;
			
			purpleTxtVwsc04.setVisibility(View.VISIBLE);
			purpleReadOneTxtVwsc04.setVisibility(View.GONE);purpleReadOneTxtVwsc04.setAlpha(0);
			purpleReadTwoTxtVwsc04.setVisibility(View.GONE);purpleReadTwoTxtVwsc04.setAlpha(0);
			greenCenterRELsc04.setVisibility(View.VISIBLE);greenCenterRELsc04.setAlpha(0);
			
			greenTopRELsc04.setVisibility(View.GONE);
			redbotRELSC04.setVisibility(View.GONE);
			greenbotRELSC04.setVisibility(View.GONE);
			redTopRELSC04.setVisibility(View.GONE);
			

			
			leftProduceImgVwsc04.setImageBitmap(ResourceUtil.getPngBitmap("t2_04_37"));
			greenOneCenterTxtVwsc04.setText("Petrol, Kerosene and\nLPG");
			greenTwoCenterTxtVwsc04.setText("Release large quantities of heat");
			purpleTxtVwsc04.setText("Releases a lot of heat when burnt");
			// Trace: purple line at 2 s, produce image at 4 s, then the centre panel at 6 s,
			// sliding from 460 to 480 dp.
			tapAnimationProduceTab();
			
			
			
		}

	};

	
	/**
	 * Runs on the first tab click only. It fades the six fuel images from 1 to 0 over 300 ms after
	 * a 300 ms delay, then resets positions and clears view animations on the tap panels.
	 */
	private void clearAfterClick(){
		runAnimationFade(woodImgVwsc04, 1, 0,300,300);
		runAnimationFade(charcoalImgVwsc04, 1, 0,300,300);
		runAnimationFade(keroseneImgVwsc04, 1, 0,300,300);
		runAnimationFade(petrolImgVwsc04, 1, 0,300,300);
		runAnimationFade(cngImgVwsc04, 1, 0,300,300);
		runAnimationFade(lpgImgVwsc04, 1, 0,300,300);
		
		
		
		if(!reAnimReqBool)// reset the tap layout positions only once
		{
			reAnimReqBool = true;
			// clearAnimation removes legacy View animations, such as those started by
			// runScaleCircle; property animators from runAnimationFade and runAnimationTrans are
			// not affected by it.
			leftImgVwsc04.clearAnimation();
			rightImgVwsc04.clearAnimation();
			greenTopRELsc04.clearAnimation();
			redbotRELSC04.clearAnimation();
			purpleTxtVwsc04.clearAnimation();
		
			// Positions are absolute pixels converted from dp: green top at 210 and red bottom at
			// 290. tapAnimation later animates X from 220 and 300 dp, overwriting these when each
			// delayed animation begins.
			greenTopRELsc04.setX(ResourceUtil.getDpAsPixelX(210));
			redbotRELSC04.setX(ResourceUtil.getDpAsPixelX(290));
			purpleTxtVwsc04.setY(ResourceUtil.getPixelsForDpX(-10));
			// The read lines keep this -10 dp Y while transparent, until tapAnimation moves them
			// starting from 30 dp.
			purpleReadOneTxtVwsc04.setY(ResourceUtil.getPixelsForDpX(-10));
			purpleReadTwoTxtVwsc04.setY(ResourceUtil.getPixelsForDpX(-10));
		}

		// MagAnim is still true on this one call, because tapAnimationMagTab, which clears it,
		// only runs after clearAfterClick.
		if(MagAnim)
		{
			greenbotRELSC04.clearAnimation();
			redTopRELSC04.clearAnimation();
			redTopRELSC04.setX(ResourceUtil.getDpAsPixelX(210));
		}
		
		if(taplayoutBoolPoduce)
		{
			leftProduceImgVwsc04.setAlpha(0);
			leftProduceImgVwsc04.clearAnimation();
			greenCenterRELsc04.clearAnimation();
			greenCenterRELsc04.setAlpha(0);
		}
		
		// Set last; it closes the gate checked by every tab listener, so later clicks skip the
		// fuel-image fade-out.
		clearedAnimBool = true;
		
	}
	
	/**
	 * Puts the shared views into their hidden start state. The guarded block runs only on the
	 * first call, from the constructor, and hides the fuel images and lifts the heading to -100
	 * dp, where startScreenAnimation starts them from. The rest runs on every call and is what
	 * each tab click relies on.
	 */
	private void setAlphaOfViews()
	{
		if(!setAlphaValBool)
		{
			woodImgVwsc04.setAlpha(0);charcoalImgVwsc04.setAlpha(0);keroseneImgVwsc04.setAlpha(0);petrolImgVwsc04.setAlpha(0);cngImgVwsc04.setAlpha(0);lpgImgVwsc04.setAlpha(0);
			characteristicTxtVwsc04.setY(ResourceUtil.getPixelsForDpX(-100));
			charShadTxtVwsc04.setY(ResourceUtil.getPixelsForDpX(-100));
			
		}
		
		greenbotRELSC04.setAlpha(0);
		greenTopRELsc04.setAlpha(0);
		greenCenterRELsc04.setAlpha(0);
		redbotRELSC04.setAlpha(0);
		redTopRELSC04.setAlpha(0);
		purpleTxtVwsc04.setAlpha(0);
		leftImgVwsc04.setAlpha(0);
		rightImgVwsc04.setAlpha(0);
		// 30 dp matches the start value of every purple Y slide, so the line does not jump when
		// its delayed animation begins.
		purpleTxtVwsc04.setY(ResourceUtil.getDpAsPixelX(30));
		
		setAlphaValBool = true;
		leftProduceImgVwsc04.setAlpha(0);
		// 460 dp is the centre panel's starting X in tapAnimationProduceTab.
		greenCenterRELsc04.setX(ResourceUtil.getDpAsPixelX(460));
		
	}
	
	
	/**
	 * Intro sequence in ms from construction: heading and shadow slide from -100 to 0 dp at 1000,
	 * and the fuel images fade in over 300 ms at 1000, 1100 and so on up to 1500. The five tabs
	 * then slide up from 100 to 10 dp at 3000, 3200 and so on up to 3800.
	 */
	private void startScreenAnimation()
	{
		runAnimationTrans(characteristicTxtVwsc04, "Y", 500, 1000, ResourceUtil.getPixelsForDpX(-100), ResourceUtil.getPixelsForDpX(0));
		runAnimationTrans(charShadTxtVwsc04, "Y", 500, 1000, ResourceUtil.getPixelsForDpX(-100), ResourceUtil.getPixelsForDpX(0));
		runAnimationFade(woodImgVwsc04, 0, 1, 300, 1000);
		runAnimationFade(charcoalImgVwsc04, 0, 1, 300, 1100);
		runAnimationFade(keroseneImgVwsc04, 0, 1, 300, 1200);
		runAnimationFade(petrolImgVwsc04, 0, 1, 300, 1300);
		runAnimationFade(cngImgVwsc04, 0, 1, 300, 1400);
		runAnimationFade(lpgImgVwsc04, 0, 1, 300, 1500);
		runAnimationTrans(lowIgnitionTxtvwsc04, "Y", 500, 3000, ResourceUtil.getPixelsForDpX(100), ResourceUtil.getPixelsForDpX(10));
		runAnimationTrans(burnsTxtVwsc04, "Y", 500, 3200, ResourceUtil.getPixelsForDpX(100), ResourceUtil.getPixelsForDpX(10));
		runAnimationTrans(readilyTxtVwsc04, "Y", 500, 3400, ResourceUtil.getPixelsForDpX(100), ResourceUtil.getPixelsForDpX(10));
		runAnimationTrans(leavesTxtVwsc04, "Y", 500, 3600, ResourceUtil.getPixelsForDpX(100), ResourceUtil.getPixelsForDpX(10));
		runAnimationTrans(produceTxtVwsc04, "Y", 500, 3800, ResourceUtil.getPixelsForDpX(100), ResourceUtil.getPixelsForDpX(10));
	}
	
	
	/**
	 * Schedules the green top and red bottom layout used by the low ignition, readily and leaves
	 * tabs. Parameters are start delays in ms: 1 green top panel, 2 red bottom panel, 3 first
	 * purple line, 4 second purple line, 5 left image, 6 right image. Each effect lasts 500 ms,
	 * and the panels slide 20 dp inward (220 to 240, 300 to 280 dp) while fading in.
	 */
	private void tapAnimation(int timeDuration1,int timeDuration2,int timeDuration3,int timeDuration4,int timeDuration5,int timeDuration6)
	{
		runAnimationFade(greenTopRELsc04,0,1,500,timeDuration1);
		runAnimationTrans(greenTopRELsc04, "X", 500, timeDuration1, ResourceUtil.getDpAsPixelX(220), ResourceUtil.getDpAsPixelX(240));		
		runAnimationFade(redbotRELSC04,0,1,500,timeDuration2);
		runAnimationTrans(redbotRELSC04, "X", 500, timeDuration2, ResourceUtil.getDpAsPixelX(300), ResourceUtil.getDpAsPixelX(280));
		
		runAnimationFade(leftImgVwsc04, 0, 1, 500, timeDuration5);
		runAnimationFade(rightImgVwsc04, 0, 1, 500, timeDuration6);
		
		
		// purpleAnimRead chooses one purple line or two staggered lines; it is reset inside, so
		// the choice applies to this call only.
		if(!purpleAnimRead)
		{
			runAnimationFade(purpleTxtVwsc04,0,1,500,timeDuration3);
			runAnimationTrans(purpleTxtVwsc04, "Y", 500, timeDuration3, ResourceUtil.getPixelsForDpX(30), ResourceUtil.getPixelsForDpX(50));
		}
		else{

			runAnimationFade(purpleReadOneTxtVwsc04,0,1,500,timeDuration3);
			runAnimationTrans(purpleReadOneTxtVwsc04, "Y", 500, timeDuration3, ResourceUtil.getPixelsForDpX(30), ResourceUtil.getPixelsForDpX(50));
			runAnimationFade(purpleReadTwoTxtVwsc04,0,1,500,timeDuration4);
			runAnimationTrans(purpleReadTwoTxtVwsc04, "Y", 500, timeDuration4, ResourceUtil.getPixelsForDpX(30), ResourceUtil.getPixelsForDpX(50));
			purpleAnimRead = false;
		}
		
	}
	

	/**
	 * Burns-tab counterpart of tapAnimation, with fixed delays and the red top and green bottom
	 * panels. Clearing MagAnim records that it has run, and the MagAnim branch of clearAfterClick
	 * reads that flag.
	 */
	private void tapAnimationMagTab()
	{
		runAnimationFade(redTopRELSC04,0,1,500,3000);
		runAnimationTrans(redTopRELSC04, "X", 500, 3000, ResourceUtil.getDpAsPixelX(220), ResourceUtil.getDpAsPixelX(240));		
		runAnimationFade(greenbotRELSC04,0,1,500,17000);
		runAnimationTrans(greenbotRELSC04, "X", 500, 17000, ResourceUtil.getDpAsPixelX(300), ResourceUtil.getDpAsPixelX(280));
		runAnimationFade(purpleTxtVwsc04,0,1,500,18000);
		runAnimationTrans(purpleTxtVwsc04, "Y", 500,18000, ResourceUtil.getPixelsForDpX(30), ResourceUtil.getPixelsForDpX(50));
		runAnimationFade(leftImgVwsc04, 0, 1, 500, 1000);
		runAnimationFade(rightImgVwsc04, 0, 1, 500, 14000);
		MagAnim = false;
	}
	/**
	 * Produce-tab animation: a centre panel, one image and the purple line, all fading in over 500
	 * ms.
	 */
	private void tapAnimationProduceTab()
	{
		runAnimationFade(greenCenterRELsc04,0,1,500,6000);
		runAnimationTrans(greenCenterRELsc04, "X", 500, 6000, ResourceUtil.getDpAsPixelX(460), ResourceUtil.getDpAsPixelX(480));		
		runAnimationFade(purpleTxtVwsc04,0,1,500,2000);
		runAnimationTrans(purpleTxtVwsc04, "Y", 500, 2000, ResourceUtil.getPixelsForDpX(30), ResourceUtil.getPixelsForDpX(50));
		runAnimationFade(leftProduceImgVwsc04, 0, 1, 500, 4000);
		
	}
	
	/**
	 * Inflating with a null parent means the layout root's own layout_* attributes are not
	 * applied; addView later gives it this layout's default params.
	 */
	public CustomView4(Context context) {
		super(context);
		
		inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootcontainer = (RelativeLayout) inflator.inflate(R.layout.cbse_g08_s02_l06_t02_sc04, null);
		
		ontapLayout = (RelativeLayout) rootcontainer.findViewById(R.id.relontap);
		
		// Panel parts are looked up inside ontapLayout; the text views below are searched from the
		// root, which also finds views nested inside ontapLayout.
		iconGreenCenterImgVw = (ImageView) ontapLayout .findViewById(R.id.ivgreeniconCentersc04part);
		iconGreenTopImgVw = (ImageView) ontapLayout.findViewById(R.id.ivgreenTopiconsc04part);
		iconGreenBotImgVw = (ImageView) ontapLayout.findViewById(R.id.ivGREENboticonsc04part);
		iconRedBotImgVw = (ImageView) ontapLayout.findViewById(R.id.ivredBoticonsc04part);
		iconRedTopImgVw = (ImageView) ontapLayout.findViewById(R.id.ivREDTOPiconsc04part);
		
		leftImgVwsc04 = (ImageView) ontapLayout.findViewById(R.id.ivLEFTCOMT2sc04part);
		leftProduceImgVwsc04 = (ImageView) ontapLayout.findViewById(R.id.ivLeftProduce);
		rightImgVwsc04 = (ImageView) ontapLayout.findViewById(R.id.ivRIGHTCOMT2sc04part);

		greenTopRELsc04 = (RelativeLayout) ontapLayout.findViewById(R.id.relGREENtopCOMT2sc04part);
		redbotRELSC04 = (RelativeLayout) ontapLayout.findViewById(R.id.relREDbotCOMT2sc04part);
		greenbotRELSC04 = (RelativeLayout) ontapLayout.findViewById(R.id.relGREENbotCOMT2sc04part);
		redTopRELSC04 = (RelativeLayout) ontapLayout.findViewById(R.id.relREDTOPCOMT2sc04part);
		greenCenterRELsc04 = (RelativeLayout) ontapLayout.findViewById(R.id.relGREENCenterCOMT2sc04part);
		
		centerGreenBlurbImgVwsc04 = (ImageView) ontapLayout .findViewById(R.id.ivgreenAreaCentersc04part);
		redBotBlurbImgVw = (ImageView) ontapLayout.findViewById(R.id.ivredBotCOMT2sc04part);
		greenBotBlurbImgVw = (ImageView) ontapLayout.findViewById(R.id.ivGREENbotCOMT2sc04part);
		redTopBlurbImgVw = (ImageView) ontapLayout.findViewById(R.id.ivREDTOPAreasc04part);
		greenTopBlurbImgVw = (ImageView) ontapLayout.findViewById(R.id.ivgreenTopAreasc04part);
		
		woodImgVwsc04 = (ImageView) rootcontainer.findViewById(R.id.ivwoodCOMT2sc04);
		charcoalImgVwsc04 = (ImageView) rootcontainer.findViewById(R.id.ivCharcoalCOMT2sc04);
		keroseneImgVwsc04 = (ImageView) rootcontainer.findViewById(R.id.ivKeroseneCOMT2sc04);
		petrolImgVwsc04 = (ImageView) rootcontainer.findViewById(R.id.ivPetrolCOMT2sc04);
		cngImgVwsc04 = (ImageView) rootcontainer.findViewById(R.id.ivCNGCOMT2sc04);
		lpgImgVwsc04 = (ImageView) rootcontainer.findViewById(R.id.ivLPGCOMT2sc04);
		
		charShadTxtVwsc04 = (TextView) rootcontainer.findViewById(R.id.tvcharshadowsc04);
		characteristicTxtVwsc04 = (TextView) rootcontainer.findViewById(R.id.tvcharacteristicssc04);
		lowIgnitionTxtvwsc04 = (TextView) rootcontainer.findViewById(R.id.tvlowignitionsc04); 
		burnsTxtVwsc04 = (TextView) rootcontainer.findViewById(R.id.tvBurnssc04);
		readilyTxtVwsc04 = (TextView) rootcontainer.findViewById(R.id.tvReadilysc04);
		leavesTxtVwsc04 = (TextView) rootcontainer.findViewById(R.id.tvLeavessc04);
		produceTxtVwsc04 = (TextView) rootcontainer.findViewById(R.id.tvProducesc04);
		
		greenOneTopTxtVwsc04 = (TextView) rootcontainer.findViewById(R.id.tvgreenTopAAAsc04part);
		greenTwoTopTxtVwsc04 = (TextView) rootcontainer.findViewById(R.id.tvgreenTopBBBsc04part);
		greenThreeTopTxtVwsc04 = (TextView) rootcontainer.findViewById(R.id.tvgreenTopcccsc04part);
		greenOneBotTxtVwsc04 = (TextView) rootcontainer.findViewById(R.id.tvGREENbotAAAsc04part);
		greenTwoBotTxtVwsc04 = (TextView) rootcontainer.findViewById(R.id.tvGREENbotBBBsc04part);
		greenThreeBotTxtVwsc04 = (TextView) rootcontainer.findViewById(R.id.tvGREENbotcccsc04part);
		greenOneCenterTxtVwsc04 = (TextView) rootcontainer.findViewById(R.id.tvgreenAAACentersc04part);
		greenTwoCenterTxtVwsc04 = (TextView) rootcontainer.findViewById(R.id.tvgreenBBBCentersc04part);
		
		redOneBotTxtVwsc04 = (TextView) rootcontainer.findViewById(R.id.tvredBotAAAsc04part);
		redTwoBotTxtVwsc04 = (TextView) rootcontainer.findViewById(R.id.tvredBotBBBsc04part);
		redThreeBotTxtVwsc04 = (TextView) rootcontainer.findViewById(R.id.tvredBotcccsc04part);
		redOneTopTxtVwsc04 = (TextView) rootcontainer.findViewById(R.id.tvREDTOPAAAsc04part);
		redTwoTopTxtVwsc04 = (TextView) rootcontainer.findViewById(R.id.tvREDTOPBBBsc04part);
		redThreeTopTxtVwsc04 = (TextView) rootcontainer.findViewById(R.id.tvREDTOPcccsc04part);
		purpleTxtVwsc04 = (TextView) rootcontainer.findViewById(R.id.tvpurplesc04);
		purpleReadOneTxtVwsc04 = (TextView) rootcontainer.findViewById(R.id.tvpurpleReadOnesc04);
		purpleReadTwoTxtVwsc04 = (TextView) rootcontainer.findViewById(R.id.tvpurpleReadTwosc04);

		
		// Bitmaps are loaded by name through ResourceUtil.getPngBitmap. The same name feeds the
		// three green icons, and another single name feeds both the top and centre green blurbs.
		woodImgVwsc04.setImageBitmap(ResourceUtil.getPngBitmap("t2_04_22"));
		charcoalImgVwsc04.setImageBitmap(ResourceUtil.getPngBitmap("t2_04_23"));
		keroseneImgVwsc04.setImageBitmap(ResourceUtil.getPngBitmap("t2_04_24"));
		petrolImgVwsc04.setImageBitmap(ResourceUtil.getPngBitmap("t2_04_25"));
		cngImgVwsc04.setImageBitmap(ResourceUtil.getPngBitmap("t2_04_28"));
		lpgImgVwsc04.setImageBitmap(ResourceUtil.getPngBitmap("t2_04_27"));
		
		iconGreenTopImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_04_38"));
		iconRedBotImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_04_39"));
		iconGreenCenterImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_04_38"));
		
		centerGreenBlurbImgVwsc04.setImageBitmap(ResourceUtil.getPngBitmap("t2_04_09"));
		redBotBlurbImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_04_10"));
		greenBotBlurbImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_04_41"));
		redTopBlurbImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_04_40"));
		greenTopBlurbImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_04_09"));
		
		iconRedTopImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_04_39"));
		iconGreenBotImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_04_38"));
		
		
		addView(rootcontainer);
		
		// Tabs begin lowered by 100 dp so startScreenAnimation can slide them up to 10 dp.
		lowIgnitionTxtvwsc04.setY(ResourceUtil.getDpAsPixelX(100));
		burnsTxtVwsc04.setY(ResourceUtil.getDpAsPixelX(100));
		readilyTxtVwsc04.setY(ResourceUtil.getDpAsPixelX(100));
		leavesTxtVwsc04.setY(ResourceUtil.getDpAsPixelX(100));
		produceTxtVwsc04.setY(ResourceUtil.getDpAsPixelX(100));
		
		// This first call takes the one-time branch that hides the fuel images and heading, so the
		// intro animation can reveal them.
		setAlphaOfViews();
		
		startScreenAnimation();
		
		// On destroy, every recorded AnimatorSet is cancelled before the views are disposed and
		// the media player is released, so pending delayed animations do not start afterwards.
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
		
		
		// Tabs get their listeners only when the intro narration completes, so no tab reacts to
		// clicks during the intro.
		ResourceUtil.playAudio("cbse_g08_s02_l06_t02_4", new OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer mp) {
				
				lowIgnitionTxtvwsc04.setOnClickListener(LOWCLICK);
				burnsTxtVwsc04.setOnClickListener(BURNSCLICK);
				readilyTxtVwsc04.setOnClickListener(READILYCLICK);
				leavesTxtVwsc04.setOnClickListener(LEAVESCLICK);
				produceTxtVwsc04.setOnClickListener(PRODUCECLICK);

			}
		});
		
		
	}
	
	/**
	 * Called from the last narration callback of each tab. It restores all five listeners, then
	 * removes the one on cmt2Clicked, so the showing tab cannot be clicked again until another is
	 * chosen; cmt2Clicked must not be null.
	 */
	public void EnableTabs(TextView cmt2Clicked){
		
		lowIgnitionTxtvwsc04.setOnClickListener(LOWCLICK);
		burnsTxtVwsc04.setOnClickListener(BURNSCLICK);
		readilyTxtVwsc04.setOnClickListener(READILYCLICK);
		leavesTxtVwsc04.setOnClickListener(LEAVESCLICK);
		produceTxtVwsc04.setOnClickListener(PRODUCECLICK);
		
		cmt2Clicked.setOnClickListener(null);
	}
	
	/**
	 * Called at the start of each tab click, so clicks made during narration do nothing.
	 */
	public void disableTabs(){
		lowIgnitionTxtvwsc04.setOnClickListener(null);
		burnsTxtVwsc04.setOnClickListener(null);
		readilyTxtVwsc04.setOnClickListener(null);
		leavesTxtVwsc04.setOnClickListener(null);
		produceTxtVwsc04.setOnClickListener(null);
	
	}
	
	/**
	 * Animates the view's alpha from start to end over duration ms after delay ms. The explicit
	 * start value is applied only once the delay has elapsed, which is why callers zero the alpha
	 * beforehand.
	 */
	public void runAnimationFade(View viewToBeRun, float start, float end, int duration, int delay)
	{
		AnimatorSet animX = new AnimatorSet();
		runningAnimators.add(animX);
		animX.play(ObjectAnimator.ofFloat(viewToBeRun, "alpha", start, end));
		animX.setDuration(duration);
		animX.setStartDelay(delay);
		animX.start();		
	}
	
	/**
	 * type is a property name such as "X" or "Y", which ObjectAnimator resolves to the view's setX
	 * or setY. start and end are absolute pixel positions, not offsets, and ViewHelper starts the
	 * set after the delay.
	 */
	public void runAnimationTrans(View viewToBeRun, String type, int duration, int delay, float start, float end )
	{
		AnimatorSet animX = new AnimatorSet();
		runningAnimators.add(animX);
		animX.play(ObjectAnimator.ofFloat(viewToBeRun, type, start, end));
		animX.setDuration(duration);
		ViewHelper.startDelayedWithInterpolator(animX, (long) delay);		
	}
	
	/**
	 * Uses legacy view animations, so this set is not added to runningAnimators and is not
	 * cancelled by the destroy listener. The view grows from zero to full size around the pixel
	 * pivot while moving in from 100 pixels right and below, over 800 ms; the scale part is added
	 * through ViewHelper with the delay.
	 */
	public void runScaleCircle(View viewToBeScaled,int delay,int pivX,int pivY)
	{
		ScaleAnimation scaleAnim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, pivX, pivY);
		TranslateAnimation translateAnim = new TranslateAnimation(100, 0, 100, 0);

		AnimationSet set = new AnimationSet(true);
		set.setDuration(800);
		ViewHelper.addAnimationWithOffset(set, delay, true, scaleAnim);
		set.addAnimation(translateAnim);
		viewToBeScaled.startAnimation(set);

	}

}
