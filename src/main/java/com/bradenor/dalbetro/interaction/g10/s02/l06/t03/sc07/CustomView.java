/*
 * Runs an interactive lesson screen built from one inflated layout: three round topic buttons
 * (blood vessels, platelets, lymph fluid), three matching tab buttons, and five vessel buttons
 * that reveal detail text when tapped. The constructor binds and hides the views, disables every
 * button and plays an intro clip whose completion unlocks the three topic buttons. Every click
 * goes to onClick, which resets shared state through defaultStructure or defaultStructureTap and
 * then starts animations through animSet. Which buttons become tappable next is decided in
 * animSet's end handler by the numeric code each call passes, so that code, not the calling case,
 * drives the sequence. Five guard fields, each bumped once per vessel, let check unlock the
 * platelets and lymph tabs after all five vessels are opened.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l06.t03.sc07;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

/**
 * Handles clicks for all eleven buttons registered in loadContainer; Android delivers no clicks to
 * a disabled view, so the setEnabled calls throughout decide which case of onClick can run.
 */
public class CustomView extends DisposableRelativeLayout implements View.OnClickListener{

	public RelativeLayout rootContainer;
	public TextView textViewVeinsTap;
	public TextView textViewVenulesTap;
	public TextView textViewCapillariesTap;
	public TextView textViewArteryTap;
	public TextView textViewArteriolesTap;
	/**
	 * HTML snippets for the vessel, platelet and lymph text views; the <br /> tags become line
	 * breaks once loadContainer passes them through Html.fromHtml.
	 */
	public String S1,S2,S3,S4,S5, P2, L1, L2;
	public TextView textViewBloodPlateletsExplanation2;
	public TextView textViewLymphFluidExplanation;
	public TextView textViewLymphFluidExplanation2;
	public TextView textViewLymphFluidBullet;
	public TextView textViewLymphFluidBullet2;

	public RelativeLayout relativeLayoutLine1Veins22;
	public RelativeLayout relativeLayoutLine1Veins2;
	public RelativeLayout relativeLayoutLine1Veins;
	public TextView textViewVeinsBulletTap;

	public RelativeLayout relativeLayoutLine3Venules2;

	public RelativeLayout relativeLayoutViewBloodVessels1;
	public RelativeLayout relativeLayoutViewBloodVessels2;
	public RelativeLayout relativeLayoutViewBloodPletelets1;
	public RelativeLayout relativeLayoutViewBloodPletelets2;
	public RelativeLayout relativeLayoutViewLymphFluid;
	public RelativeLayout relativeLayoutScroll;
	public RelativeLayout relativeLayoutBloodVessels;
	public RelativeLayout relativeLayoutBloodPlatelets;
	public RelativeLayout relativeLayoutLymphFluid;
	public RelativeLayout relativeLayoutBloodVesselsTap;
	public RelativeLayout relativeLayoutBloodPlateletsTap;
	public RelativeLayout relativeLayoutLymphFluidTap;
	public TextView textViewVenulesBulletTap;
	public TextView textViewCapillariesBulletTap;
	public TextView textViewArteriolesBulletTap;
	public TextView textViewArteryBulletTap;
	public RelativeLayout relativeLayoutLine2Arterioles2;
	public RelativeLayout relativeLayoutLineArtery2;
	public RelativeLayout relativeLayoutLineArtery22;

	public RelativeLayout relativeLayoutArtery;
	public RelativeLayout relativeLayoutArterioles;
	public RelativeLayout relativeLayoutCapillaries;
	public RelativeLayout relativeLayoutVenules;
	public RelativeLayout relativeLayoutVeins;
	public RelativeLayout relativeLayoutVeins12;
	public RelativeLayout relativeLayoutVeins2;
	public RelativeLayout relativeLayoutVenules2;
	public RelativeLayout relativeLayoutCapillaries2;
	public RelativeLayout relativeLayoutArtery2;
	public RelativeLayout relativeLayoutArterioles2;
	public RelativeLayout relativeLayoutLine2Capillaries2;
	public RelativeLayout relativeLayoutLine3Capillaries2;
	public RelativeLayout relativeLayoutLine1Capillaries2;

	public RelativeLayout relativeLayoutLine1Venules2;
	public RelativeLayout relativeLayoutLineArterioles2;

	public RelativeLayout relativeLayoutLine2Veins2;
	public ImageView imageViewDropArtery2;
	public ImageView imageViewDropArterioles2;
	public ImageView imageViewDropCapillaries2;
	public ImageView imageViewDropVenules2;
	public ImageView imageViewDropVeins2;


	public HorizontalScrollView scrollView;
	/**
	 * One guard per vessel, each with its own start value; a vessel case runs only while its guard
	 * equals that value and then adds one. For example, veins goes from 1 to 2 on the first veins
	 * tap, and later veins taps skip the block until the blood vessels tab sets it back to 1.
	 * check looks for each start value plus one.
	 */
	public int veins=1, Venules=2, Capillaries=3,Arterioles=4, Artery=5;
	/**
	 * Counts every tap on a vessel button, including repeats that a guard stops. The blood
	 * vessels tab sets it back to 0.
	 */
	public int onclick=0;
	/**
	 * Plays the tap sound before dispatching, so it sounds for every click that reaches here,
	 * including vessel taps that their guard then ignores.
	 */
	@Override
	public void onClick(View view) {

		int id = view.getId();
		ResourceUtil.playSfxSound();
		switch(id){
		//for blood vessels tap
		case R.id.relativeLayoutVeins2:
			onclick++;
			ViewHelper.newBuilderWithString("venis").append(veins).toString();
			if(veins==1){
				relativeLayoutVeins2.setEnabled(true);
				// defaultStructureTap hides the vessel panel and locks the tabs, so the panel must
				// be made visible again after this call, as the lines below do.
				defaultStructureTap();
				relativeLayoutVenules2.setEnabled(false);
				relativeLayoutCapillaries2.setEnabled(false);
				relativeLayoutArterioles2.setEnabled(false);
				relativeLayoutArtery2.setEnabled(false);
				// Pink fill with zero corner radius marks the blood vessels tab as current;
				// defaultStructureTap has just painted every tab purple.
				ResourceUtil.setBackgroundCompat(relativeLayoutBloodVesselsTap, ResourceUtil.createColorStateDrawable("#10F6FE", "#ff4081", 0));
				relativeLayoutViewBloodVessels2.setVisibility(View.VISIBLE);

				// Moves the veins button from a downward offset of 110 dp, where the blood vessels
				// views park it, back to its layout position at full alpha and scale; code 171 has
				// no case in animSet's end handler, so it changes no buttons.
				animSet(relativeLayoutVeins2, 171, 0, 0, ResourceUtil.getDpAsPixelX(110), 0, 1, 1, 1, 1, 1, 1, 300, 500);
				relativeLayoutLine1Veins2.setAlpha(0);
				// Stretches the veins line vertically from 1 to 2.088 times its height around its
				// bottom-right corner, starting after 500 ms and lasting 300 ms; fillAfter keeps
				// it stretched until the blood vessels tab scales it back.
				scaleView(relativeLayoutLine1Veins22, 1777, 1, 1, 1, 2.088f,1,1,300,500);
				// Zeroing alpha first keeps the bullet and text hidden through the 500 ms delay
				// before they fade and grow from 0 to 1.
				textViewVeinsBulletTap.setAlpha(0);
				textViewVeinsTap.setAlpha(0);
				animSet(textViewVeinsBulletTap, 174, 0, 0,0,0,1,1,0,1,0,1, 300,500);
				// Code 175 is the one whose end re-enables the other four vessels and calls check;
				// the 174 call beside it has no end action.
				animSet(textViewVeinsTap, 175, 0, 0,0,0,1,1,0,1,0,1, 300,500);
				// Keeps the veins button locked once opened; the end handler for 175 also leaves
				// it disabled.
				relativeLayoutVeins2.setEnabled(false);
				// Advances the guard from 1 to 2, which both stops a repeat opening and marks
				// veins as seen for check.
				veins++;
			}
			break;

		case R.id.relativeLayoutVenules2:
			String s = "Venules" + Venules;
			onclick++;
			if(Venules == 2 ){
				relativeLayoutVenules2.setEnabled(false);
				defaultStructureTap();
				relativeLayoutVeins2.setEnabled(false);
				relativeLayoutCapillaries2.setEnabled(false);
				relativeLayoutArterioles2.setEnabled(false);
				relativeLayoutArtery2.setEnabled(false);
				ResourceUtil.setBackgroundCompat(relativeLayoutBloodVesselsTap, ResourceUtil.createColorStateDrawable("#10F6FE", "#ff4081", 0));
				relativeLayoutViewBloodVessels2.setVisibility(View.VISIBLE);

				// Slides the venules button from 51 dp right of its layout position into place;
				// code 81 has no end action.
				animSet(relativeLayoutVenules2, 81, ResourceUtil.getDpAsPixelX(51), 0, 0, 0,1,1,1,1,1,1, 300,500);
				// These two views are looked up again by id here, reassigning the fields that
				// loadContainer set from the same ids.
				relativeLayoutLine3Venules2 = (RelativeLayout)findViewById(R.id.relativeLayoutLine3Venules2);
				textViewVenulesBulletTap = (TextView) findViewById(R.id.textViewVenulesBulletTap);
				relativeLayoutLine3Venules2.setAlpha(0);
				animSet(relativeLayoutLine3Venules2, 183, 0, 0, 0, 0,1,1,1,1,1,1, 300,500);
				textViewVenulesBulletTap.setAlpha(0);
				textViewVenulesTap.setAlpha(0);
				animSet(textViewVenulesBulletTap, 184,0, 0,0,0,1,1,0,1,0,1,300,500);
				// Code 185 drives the follow-up: the other four vessels unlock and check runs.
				animSet(textViewVenulesTap, 185,0, 0,0,0,1,1,0,1,0,1,300,500);
				relativeLayoutVenules2.setEnabled(false);

				Venules++;
			}
			break;
		case R.id.relativeLayoutArterioles2:
			onclick++;
			ViewHelper.newBuilderWithString("Arterioles").append(Arterioles).toString();
			if(Arterioles == 4 ){
				relativeLayoutArterioles2.setEnabled(false);
				relativeLayoutVenules2.setEnabled(false);
				relativeLayoutCapillaries2.setEnabled(false);
				relativeLayoutArtery2.setEnabled(false);
				relativeLayoutVeins2.setEnabled(false);
				defaultStructureTap();
				ResourceUtil.setBackgroundCompat(relativeLayoutBloodVesselsTap, ResourceUtil.createColorStateDrawable("#10F6FE", "#ff4081", 0));
				relativeLayoutViewBloodVessels2.setVisibility(View.VISIBLE);
				// Arterioles travel from 114 dp left of their layout position (a negative offset)
				// into place; code 205 on the text below triggers the follow-up.
				animSet(relativeLayoutArterioles2, 201, ResourceUtil.getDpAsPixelX(-114), 0, 0, 0,1,1,1,1,1,1, 300,500);
				relativeLayoutLine2Arterioles2.setAlpha(0);
				animSet(relativeLayoutLine2Arterioles2, 203, 0, 0, 0, 0,1,1,1,1,1,1, 300,500);
				textViewArteriolesBulletTap.setAlpha(0);
				textViewArteriolesTap.setAlpha(0);
				animSet(textViewArteriolesBulletTap, 204,0, 0,0,0,1,1,0,1,0,1,300,500);
				animSet(textViewArteriolesTap, 205,0, 0,0,0,1,1,0,1,0,1,300,500);
				relativeLayoutArterioles2.setEnabled(false);

				Arterioles++;
			}
			break;
		case R.id.relativeLayoutCapillaries2:
			onclick++;
			ViewHelper.newBuilderWithString("Capillaries").append(Capillaries).toString();
			if(Capillaries == 3 ){
				relativeLayoutCapillaries2.setEnabled(false);
				relativeLayoutVenules2.setEnabled(false);
				defaultStructureTap();
				relativeLayoutVeins2.setEnabled(false);
				relativeLayoutArterioles2.setEnabled(false);
				relativeLayoutArtery2.setEnabled(false);
				ResourceUtil.setBackgroundCompat(relativeLayoutBloodVesselsTap, ResourceUtil.createColorStateDrawable("#10F6FE", "#ff4081", 0));
				relativeLayoutViewBloodVessels2.setVisibility(View.VISIBLE);

				// Capillaries move only 8 dp and, unlike the other vessels, animate no connector
				// line, just the bullet and text; code 165 below triggers the follow-up.
				animSet(relativeLayoutCapillaries2, 61, ResourceUtil.getDpAsPixelX(8) , 0, 0, 0,1,1,1,1,1,1, 300,500);
				textViewCapillariesBulletTap.setAlpha(0);
				textViewCapillariesTap.setAlpha(0);
				animSet(textViewCapillariesBulletTap, 164,0, 0,0,0,1,1,0,1,0,1,300,500);
				animSet(textViewCapillariesTap, 165,0, 0,0,0,1,1,0,1,0,1,300,500);
				relativeLayoutCapillaries2.setEnabled(false);

				Capillaries++;
			}
			break;

		case R.id.relativeLayoutArtery2:
			onclick++;
			if(Artery == 5 ){
				relativeLayoutArtery2.setEnabled(false);
				relativeLayoutVeins2.setEnabled(false);
				defaultStructureTap();
				relativeLayoutVenules2.setEnabled(false);
				relativeLayoutCapillaries2.setEnabled(false);
				relativeLayoutArterioles2.setEnabled(false);
				ResourceUtil.setBackgroundCompat(relativeLayoutBloodVesselsTap, ResourceUtil.createColorStateDrawable("#10F6FE", "#ff4081", 0));
				relativeLayoutViewBloodVessels2.setVisibility(View.VISIBLE);

				// The artery rises from a 70 dp downward offset into place; its connector line is
				// then stretched 1.741935 times vertically, and code 225 on its text runs the
				// follow-up.
				animSet(relativeLayoutArtery2, 221, 0, 0, ResourceUtil.getDpAsPixelX(70), 0,1,1,1,1,1,1, 300,500);
				relativeLayoutLineArtery2.setAlpha(0);
				scaleView(relativeLayoutLineArtery22, 11, 1f,1f, 1f,1.741935F,1,1,300,500);
				textViewArteryBulletTap.setAlpha(0);
				textViewArteryTap.setAlpha(0);
				animSet(textViewArteryBulletTap, 224,0, 0,0,0,1,1,0,1,0,1, 300,500);
				animSet(textViewArteryTap, 225,0, 0,0,0,1,1,0,1,0,1, 300,500);
				relativeLayoutArtery2.setEnabled(false);

				Artery++;
			}
			break;

		// Lymph fluid topic button: defaultStructure hides all three topic buttons and slides in
		// the tabs, then this case highlights the lymph button (142 dp corner radius) and the
		// lymph tab.
		case R.id.relativeLayoutLymphFluid:
			defaultStructure();
			ResourceUtil.setBackgroundCompat(relativeLayoutLymphFluid, ResourceUtil.createColorStateDrawable("#10F6FE", "#ff4081",ResourceUtil.getDpAsPixelX(142)));
			ResourceUtil.setBackgroundCompat(relativeLayoutLymphFluidTap, ResourceUtil.createColorStateDrawable("#10F6FE", "#ff4081", 0));
			animSet(relativeLayoutViewLymphFluid, 570, 0, 0,0,0,0,1,1,1,1,1, 300,500);
			// The first explanation and bullet rise 190 dp into place while fading in, starting
			// after 1000 ms, and the second pair follows at 1400 ms; code 503 on the bullet
			// enables the platelets and vessels tabs when its scale ends.
			animSet(textViewLymphFluidExplanation, 509, 0, 0,ResourceUtil.getDpAsPixelX(190),0,0,1,1,1,1,1, 500,1000);
			animSet(textViewLymphFluidBullet, 503, 0, 0,ResourceUtil.getDpAsPixelX(190),0,0,1,1,1,1,1, 500,1000);
			// Zeroed so the second bullet starts hidden before its delayed fade-in.
			textViewLymphFluidBullet2.setAlpha(0);
			animSet(textViewLymphFluidBullet2, 1503,0,0,ResourceUtil.getDpAsPixelX(190), 0, 0,1,1,1,1,1, 500,1400);
			animSet(textViewLymphFluidExplanation2,1506,0,0,ResourceUtil.getDpAsPixelX(190), 0, 0,1,1,1,1,1, 500,1400);
			break;

		// Blood vessels topic button: parks all five vessel buttons at their offset positions,
		// holding each still because the from and to values are equal; for example, venules stay
		// 51 dp right and arterioles 114 dp left.
		case R.id.relativeLayoutBloodVessels:
			defaultStructure();
			ResourceUtil.setBackgroundCompat(relativeLayoutBloodVessels, ResourceUtil.createColorStateDrawable("#10F6FE", "#ff4081",ResourceUtil.getDpAsPixelX(142)));
			ResourceUtil.setBackgroundCompat(relativeLayoutBloodVesselsTap, ResourceUtil.createColorStateDrawable("#10F6FE", "#ff4081", 0));
			relativeLayoutViewBloodVessels2.setVisibility(View.VISIBLE);

			relativeLayoutVeins2.setAlpha(0);
			animSet(relativeLayoutVeins2, 71, 0, 0, ResourceUtil.getDpAsPixelX(110), ResourceUtil.getDpAsPixelX(110),1,1,1,1,1,1, 300,500);
			animSet(relativeLayoutVenules2, 71, ResourceUtil.getDpAsPixelX(51), ResourceUtil.getDpAsPixelX(51), 0,0,1,1,1,1,1,1, 300,500);
			animSet(relativeLayoutCapillaries2, 71, ResourceUtil.getDpAsPixelX(8), ResourceUtil.getDpAsPixelX(8), 0,0,1,1,1,1,1,1, 300,500);
			animSet(relativeLayoutArterioles2, 71, ResourceUtil.getDpAsPixelX(-114), ResourceUtil.getDpAsPixelX(-114) , 0, 0,1,1,1,1,1,1, 300,500);
			// Code 66 on the artery plays the second narration clip when its scale ends; that clip
			// uses audio id 2, so its completion enables nothing.
			animSet(relativeLayoutArtery2, 66, 0, 0, ResourceUtil.getDpAsPixelX(70), ResourceUtil.getDpAsPixelX(70),1,1,1,1,1,1, 300,500);
			// Code 3440 on the panel enables the five vessel buttons and locks every topic button
			// and tab when its animation ends.
			animSet(relativeLayoutViewBloodVessels2, 3440, 0, 0, 0, 0,0,1,1,1,1,1, 300,500);
			break;

		// Platelets topic button: shows both platelet panels and the scroll container, then runs
		// the scroll tour below; code 910 enables the lymph and vessels tabs when the container's
		// animation ends.
		case R.id.relativeLayoutBloodPlatelets:
			defaultStructure();
			ResourceUtil.setBackgroundCompat(relativeLayoutBloodPlatelets, ResourceUtil.createColorStateDrawable("#10F6FE", "#ff4081",ResourceUtil.getDpAsPixelX(142)));
			ResourceUtil.setBackgroundCompat(relativeLayoutBloodPlateletsTap, ResourceUtil.createColorStateDrawable("#10F6FE", "#ff4081", 0));
			relativeLayoutViewBloodPletelets1.setVisibility(View.VISIBLE);
			relativeLayoutViewBloodPletelets2.setVisibility(View.VISIBLE);

			animSet(relativeLayoutScroll, 910, 0,0, 0,0,0,1,1,1,1,1, 300,500);
			scrollView.setVisibility(View.VISIBLE);
			// post defers the scroll to a later turn of the UI thread, after the visibility change
			// above.
			scrollView.post(new Runnable() {
				@Override
				public void run() {
					// Waits 500 ms, then scrolls right from 0 to 800 dp over 2000 ms; the first
					// argument 2 makes scroolToTop scroll back to 0 afterwards.
					scroolToTop(2, 0, ResourceUtil.getDpAsPixelX(800), 0, 2000,500);
				}
			});
			break;

		// Blood vessels tab, which also restarts the vessel walkthrough: stretched lines are
		// scaled back, every detail text is hidden, the vessels are parked at their offsets and
		// the guards are reset below.
		case R.id.relativeLayoutBloodVesselsTap:
			defaultStructureTap();
			// A zero-duration scale from 2.088 back to 1 undoes the veins line stretch at once;
			// the artery line below does the same from 1.741935.
			scaleView(relativeLayoutLine1Veins22, 11, 1f,1f, 2.088F,1f,1,1,0,0);
			scaleView(relativeLayoutLineArtery22, 11, 1f,1f, 1.741935F,1f,1,1,0,0);
			relativeLayoutViewBloodVessels2.setAlpha(0);
			textViewVeinsBulletTap.setAlpha(0);
			textViewVeinsTap.setAlpha(0);
			relativeLayoutLine1Veins2.setAlpha(0);
			relativeLayoutVeins2.setAlpha(0);
			relativeLayoutLineArtery2.setAlpha(0);
			textViewArteryBulletTap.setAlpha(0);
			textViewArteryTap.setAlpha(0);
			relativeLayoutLine3Venules2.setAlpha(0);
			textViewVenulesBulletTap.setAlpha(0);
			textViewVenulesTap.setAlpha(0);
			relativeLayoutLine2Arterioles2.setAlpha(0);
			textViewArteriolesBulletTap.setAlpha(0);
			textViewArteriolesTap.setAlpha(0);
			textViewCapillariesBulletTap.setAlpha(0);
			textViewCapillariesTap.setAlpha(0);

			ResourceUtil.setBackgroundCompat(relativeLayoutBloodVesselsTap, ResourceUtil.createColorStateDrawable("#10F6FE", "#ff4081", 0));
			animSet(relativeLayoutVeins2, 71, 0, 0, ResourceUtil.getDpAsPixelX(110), ResourceUtil.getDpAsPixelX(110),1,1,1,1,1,1, 300,500);
			// The veins line animates over 1000 ms after a 600 ms delay, later than the 500 ms
			// delay of the vessels.
			animSet(relativeLayoutLine1Veins22, 71, 0, 0, 0, 0,1,1,1,1,1,1, 1000,600);
			animSet(relativeLayoutVenules2, 71, ResourceUtil.getDpAsPixelX(51), ResourceUtil.getDpAsPixelX(51), 0, 0,1,1,1,1,1,1, 300,500);
			animSet(relativeLayoutCapillaries2, 71, ResourceUtil.getDpAsPixelX(8), ResourceUtil.getDpAsPixelX(8), 0,0,1,1,1,1,1,1, 300,500);
			animSet(relativeLayoutArterioles2, 71, ResourceUtil.getDpAsPixelX(-114), ResourceUtil.getDpAsPixelX(-114), 0 , 0,1,1,1,1,1,1, 300,500);
			animSet(relativeLayoutArtery2, 71, 0, 0, ResourceUtil.getDpAsPixelX(70), ResourceUtil.getDpAsPixelX(70),1,1,1,1,1,1, 300,500);
			animSet(relativeLayoutLineArtery22, 71, 0, 0, 0, 0,1,1,1,1,1,1, 300,600);
			// Code 700 enables the five vessel buttons and locks the three tabs when this panel's
			// animation ends.
			animSet(relativeLayoutViewBloodVessels2, 700, 0, 0, 0, 0,0,1,1,1,1,1, 300,500);
			// Restores the guards and the tap count, so all five vessels can be opened again and
			// check() can pass anew.
			veins=1; Venules=2;Capillaries=3;Arterioles=4; Artery=5;
			onclick=0;
			break;

		// Platelets tab: same panels and scroll tour as the platelets topic button, but with code
		// 803, which the end handler treats like 910.
		case R.id.relativeLayoutBloodPlateletsTap:
			defaultStructureTap();
			ResourceUtil.setBackgroundCompat(relativeLayoutBloodPlateletsTap, ResourceUtil.createColorStateDrawable("#10F6FE", "#ff4081", 0));
			relativeLayoutViewBloodPletelets1.setVisibility(View.VISIBLE);
			relativeLayoutViewBloodPletelets2.setVisibility(View.VISIBLE);

			scrollView.setVisibility(View.VISIBLE);
			scrollView.post(new Runnable() {
				@Override
				public void run() {
					scroolToTop(2, 0, ResourceUtil.getDpAsPixelX(800), 0, 2000,500);
				}
			});
			animSet(relativeLayoutScroll,803, 0,0, 0,0,0,1,1,1,1,1, 300,500);
			break;

		// Lymph fluid tab: every lymph view is zeroed first so each replays its fade, and the
		// second pair now starts at 1500 ms instead of 1400.
		case R.id.relativeLayoutLymphFluidTap:
			defaultStructureTap();
			relativeLayoutViewLymphFluid.setAlpha(0);
			textViewLymphFluidBullet.setAlpha(0);
			textViewLymphFluidExplanation.setAlpha(0);
			textViewLymphFluidBullet2.setAlpha(0);
			textViewLymphFluidExplanation2.setAlpha(0);

			ResourceUtil.setBackgroundCompat(relativeLayoutLymphFluidTap, ResourceUtil.createColorStateDrawable("#10F6FE", "#ff4081", 0));
			animSet(relativeLayoutViewLymphFluid, 50, 0, 0, 0, 0,0,1,1,1,1,1, 300,500);
			animSet(textViewLymphFluidExplanation, 59, 0, 0,ResourceUtil.getDpAsPixelX(190),0,0,1,1,1,1,1, 500,1000);
			// Both bullets use code 53, so the tab enabling for 53 (handled like 503) runs once
			// per bullet, twice in all.
			animSet(textViewLymphFluidBullet, 53, 0, 0,ResourceUtil.getDpAsPixelX(190),0,0,1,1,1,1,1, 500,1000);
			animSet(textViewLymphFluidExplanation2, 59,0,0,ResourceUtil.getDpAsPixelX(190), 0, 0,1,1,1,1,1, 500,1500);
			animSet(textViewLymphFluidBullet2, 53,0,0,ResourceUtil.getDpAsPixelX(190), 0, 0,1,1,1,1,1, 500,1500);
			break;
		}
	}

	/**
	 * Plays a named clip through ResourceUtil; on completion the player handed to the listener is
	 * released, and only audioId 1 unlocks the three topic buttons. The constructor's intro passes
	 * 1, and code 66 plays a second clip with 2.
	 */
	public void playAudio(final int audioId, String fileName) {
		ResourceUtil.playAudio(fileName,new MediaPlayer.OnCompletionListener(){

			@Override
			public void onCompletion(MediaPlayer mp) {
				mp.release();

				if(audioId == 1){
					relativeLayoutBloodVessels.setEnabled(true);
					relativeLayoutBloodPlatelets.setEnabled(true);
					relativeLayoutLymphFluid.setEnabled(true);
				}
			}
		});
	}

	/**
	 * Resets the tab row and panels before a tab or vessel case shows its own content: all tabs
	 * are disabled and painted purple, and the panels are cleared of any view animation and then
	 * hidden. The first vessel panel is cleared but not hidden. Callers must show what they need
	 * afterwards, and tabs come back only through animSet end handlers.
	 */
	public void defaultStructureTap() {
		relativeLayoutBloodVesselsTap.setEnabled(false);
		relativeLayoutBloodPlateletsTap.setEnabled(false);
		relativeLayoutLymphFluidTap.setEnabled(false);
		ResourceUtil.setBackgroundCompat(relativeLayoutBloodVesselsTap, ResourceUtil.createColorStateDrawable("#10F6FE", "#7c4dff", 0));
		ResourceUtil.setBackgroundCompat(relativeLayoutBloodPlateletsTap, ResourceUtil.createColorStateDrawable("#10F6FE", "#7c4dff", 0));
		ResourceUtil.setBackgroundCompat(relativeLayoutLymphFluidTap, ResourceUtil.createColorStateDrawable("#10F6FE", "#7c4dff", 0));

		relativeLayoutViewBloodVessels1.clearAnimation();
		relativeLayoutViewBloodVessels2.clearAnimation();
		relativeLayoutViewBloodPletelets1.clearAnimation();
		relativeLayoutViewBloodPletelets2.clearAnimation();
		relativeLayoutViewLymphFluid.clearAnimation();
		relativeLayoutViewBloodVessels2.setVisibility(View.INVISIBLE);
		relativeLayoutViewBloodPletelets1.setVisibility(View.INVISIBLE);
		relativeLayoutViewBloodPletelets2.setVisibility(View.INVISIBLE);
		relativeLayoutViewLymphFluid.setVisibility(View.INVISIBLE);
	}

	/**
	 * Switches from the topic buttons to the tabs: disables and hides all three topic buttons,
	 * repaints topic buttons and tabs purple, then slides each tab in from 50 dp right while
	 * fading it from 0 to 1. Codes 10 to 12 have no end action, so the tabs stay disabled until a
	 * later end handler enables them.
	 */
	public void defaultStructure() {
		relativeLayoutBloodPlatelets.setEnabled(false);
		relativeLayoutLymphFluid.setEnabled(false);
		relativeLayoutBloodVessels.setEnabled(false);

		ResourceUtil.setBackgroundCompat(relativeLayoutBloodPlatelets, ResourceUtil.createColorStateDrawable("#10F6FE", "#7c4dff",ResourceUtil.getDpAsPixelX(142)));
		ResourceUtil.setBackgroundCompat(relativeLayoutLymphFluid, ResourceUtil.createColorStateDrawable("#10F6FE", "#7c4dff",ResourceUtil.getDpAsPixelX(142)));
		ResourceUtil.setBackgroundCompat(relativeLayoutBloodVessels, ResourceUtil.createColorStateDrawable("#10F6FE", "#7c4dff",ResourceUtil.getDpAsPixelX(142)));
		ResourceUtil.setBackgroundCompat(relativeLayoutBloodVesselsTap, ResourceUtil.createColorStateDrawable("#10F6FE", "#7c4dff", 0));
		ResourceUtil.setBackgroundCompat(relativeLayoutBloodPlateletsTap, ResourceUtil.createColorStateDrawable("#10F6FE", "#7c4dff", 0));
		ResourceUtil.setBackgroundCompat(relativeLayoutLymphFluidTap, ResourceUtil.createColorStateDrawable("#10F6FE", "#7c4dff", 0));

		relativeLayoutBloodVessels.setVisibility(View.INVISIBLE);
		relativeLayoutBloodPlatelets.setVisibility(View.INVISIBLE);
		relativeLayoutLymphFluid.setVisibility(View.INVISIBLE);

		animSet(relativeLayoutBloodVesselsTap, 10, ResourceUtil.getDpAsPixelX(50), 0, 0, 0,0,1,1,1,1,1, 500,500);
		animSet(relativeLayoutBloodPlateletsTap, 11, ResourceUtil.getDpAsPixelX(50), 0, 0, 0,0,1,1,1,1,1, 500,500);
		animSet(relativeLayoutLymphFluidTap, 12, ResourceUtil.getDpAsPixelX(50), 0, 0, 0,0,1,1,1,1,1, 500,500);

	}

	/**
	 * Inflates the layout, adds it under this view and only then calls loadContainer, because
	 * findViewById searches the children added here.
	 */
	public CustomView(Context context) {
		super(context);

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// With a null parent the inflater does not turn the root's layout_ attributes into layout
		// params; addView then gives the root default ones.
		rootContainer = (RelativeLayout) inflater.inflate(
				R.layout.activity_cbse_g10_s02_l06_t3_2_1, null);
		addView(rootContainer);
		loadContainer();
		ResourceUtil.forceGcAndNotify();
		// On screen teardown, disposes through the inherited disposeAll and releases the media
		// player held by ResourceUtil.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
	}

	/**
	 * Binds every view by id, fills the texts, registers this as click listener, disables every
	 * button and hides the animated views, then starts the intro: audio plus a fade-in of the
	 * three topic buttons. Every id used here must exist in the inflated layout, or findViewById
	 * returns null and the first call on that field throws.
	 */
	private void loadContainer(){
		textViewVeinsTap = (TextView)findViewById(R.id.textViewVeinsTap);
		textViewVenulesTap = (TextView)findViewById(R.id.textViewVenulesTap);
		textViewCapillariesTap = (TextView)findViewById(R.id.textViewCapillariesTap);
		textViewArteryTap = (TextView)findViewById(R.id.textViewArteryTap);
		textViewArteriolesTap = (TextView)findViewById(R.id.textViewArteriolesTap);

		textViewBloodPlateletsExplanation2 = (TextView)findViewById(R.id.textViewBloodPlateletsExplanation2);

		textViewLymphFluidExplanation=(TextView)findViewById(R.id.textViewLymphFluidExplanation);
		textViewLymphFluidExplanation2=(TextView)findViewById(R.id.textViewLymphFluidExplanation2);
		textViewLymphFluidBullet= (TextView)findViewById(R.id.textViewLymphFluidBullet);
		textViewLymphFluidBullet2= (TextView)findViewById(R.id.textViewLymphFluidBullet2);



		//for veins
		relativeLayoutLine1Veins22 = (RelativeLayout)findViewById(R.id.relativeLayoutLine1Veins22);
		relativeLayoutLine1Veins2 = (RelativeLayout)findViewById(R.id.relativeLayoutLine1Veins2);
		textViewVeinsBulletTap = (TextView)findViewById(R.id.textViewVeinsBulletTap);

		//for venules
		relativeLayoutLine3Venules2 = (RelativeLayout)findViewById(R.id.relativeLayoutLine3Venules2);
		textViewVenulesBulletTap = (TextView)findViewById(R.id.textViewVenulesBulletTap);

		//for capillaries
		textViewCapillariesBulletTap = (TextView)findViewById(R.id.textViewCapillariesBulletTap);

		//for arterioles
		textViewArteriolesBulletTap = (TextView)findViewById(R.id.textViewArteriolesBulletTap);
		relativeLayoutLine2Arterioles2  = (RelativeLayout)findViewById(R.id.relativeLayoutLine2Arterioles2);

		//for artery
		relativeLayoutLineArtery2  = (RelativeLayout)findViewById(R.id.relativeLayoutLineArtery2);
		relativeLayoutLineArtery22 = (RelativeLayout)findViewById(R.id.relativeLayoutLineArtery22);
		textViewArteryBulletTap = (TextView)findViewById(R.id.textViewArteryBulletTap);


		relativeLayoutScroll = (RelativeLayout)findViewById(R.id.relativeLayoutScroll);
		relativeLayoutLine1Veins = (RelativeLayout)findViewById(R.id.relativeLayoutLine1Veins);
		relativeLayoutViewBloodVessels1 = (RelativeLayout)findViewById(R.id.relativeLayoutViewBloodVessels1);
		relativeLayoutViewBloodVessels2 = (RelativeLayout)findViewById(R.id.relativeLayoutViewBloodVessels2);
		relativeLayoutViewBloodPletelets1 = (RelativeLayout)findViewById(R.id.relativeLayoutViewBloodPletelets1);
		relativeLayoutViewBloodPletelets2 = (RelativeLayout)findViewById(R.id.relativeLayoutViewBloodPletelets2);
		relativeLayoutViewLymphFluid = (RelativeLayout)findViewById(R.id.relativeLayoutViewLymphFluid);
		relativeLayoutBloodVessels = (RelativeLayout)findViewById(R.id.relativeLayoutBloodVessels);
		relativeLayoutBloodPlatelets = (RelativeLayout)findViewById(R.id.relativeLayoutBloodPlatelets);
		relativeLayoutLymphFluid = (RelativeLayout)findViewById(R.id.relativeLayoutLymphFluid);
		relativeLayoutBloodVesselsTap = (RelativeLayout)findViewById(R.id.relativeLayoutBloodVesselsTap);
		relativeLayoutBloodPlateletsTap = (RelativeLayout)findViewById(R.id.relativeLayoutBloodPlateletsTap);
		relativeLayoutLymphFluidTap = (RelativeLayout)findViewById(R.id.relativeLayoutLymphFluidTap);

		relativeLayoutArtery = (RelativeLayout)findViewById(R.id.relativeLayoutArtery);
		relativeLayoutArterioles = (RelativeLayout)findViewById(R.id.relativeLayoutArterioles);
		relativeLayoutCapillaries = (RelativeLayout)findViewById(R.id.relativeLayoutCapillaries);
		relativeLayoutVenules = (RelativeLayout)findViewById(R.id.relativeLayoutVenules);
		relativeLayoutVeins = (RelativeLayout)findViewById(R.id.relativeLayoutVeins);

		relativeLayoutVeins2 = (RelativeLayout)findViewById(R.id.relativeLayoutVeins2);
		relativeLayoutVenules2 = (RelativeLayout)findViewById(R.id.relativeLayoutVenules2);
		relativeLayoutCapillaries2 = (RelativeLayout)findViewById(R.id.relativeLayoutCapillaries2);
		relativeLayoutArtery2 = (RelativeLayout)findViewById(R.id.relativeLayoutArtery2);
		relativeLayoutArterioles2 = (RelativeLayout)findViewById(R.id.relativeLayoutArterioles2);

		scrollView = (HorizontalScrollView) findViewById(R.id.scrollView);
		// The scroll view stays hidden until a platelets button shows it.
		scrollView.setVisibility(View.INVISIBLE);


		S1 = "Carry blood back to the heart<br /><br />Have thin, elastic muscular walls<br />because blood enters the heart<br />with low pressure.";
		S2 = "Small veins<br /><br />Collect blood from capillaries<br />and transfer it into veins ";
		S3 = "Tiny exchange vessels<br />connecting arterioles to<br />venules<br /><br />Have thin walls which allow<br />nutrients from the blood to<br />pass into the body tissues";
		S4 = "Carry blood from the heart<br /><br />Have thick, elastic muscular<br /> walls because blood comes out <br />from the heart with high pressure.";
		S5 = "Smallest arteries in the body<br /><br />Control and deliver blood to<br />capillaries";
		P2 = "The platelets stick to the damaged blood vessels walls, and thromboplastin is liberated from the<br />injured tissue. Thromboplastin, in turn, activates other clotting factors in the blood. Along with calcium<br />ions and other factors, thromboplastin converts the blood protein prothrombin into thrombin. Thrombin<br />then catalyzes the conversion of its blood protein fibrinogen into a protein called fibrin, which forms a<br />patchwork mesh at the injury site.As blood cells are trapped in the mesh, a blood clot forms. ";
		L1 = "It is the watery fluid derived from<br />plasma, proteins and blood cells<br />that escape into the intercellular<br />spaces through small pores in the capillaries.";
		L2 = "It carries absorbed and digested fat<br />from the intestine and drains<br />excess fluid back into the blood.";

		textViewVeinsTap.setText(Html.fromHtml(S1));
		textViewVenulesTap.setText(Html.fromHtml(S2));
		textViewCapillariesTap.setText(Html.fromHtml(S3));
		textViewArteryTap.setText(Html.fromHtml(S4));
		textViewArteriolesTap.setText(Html.fromHtml(S5));

		textViewBloodPlateletsExplanation2.setText(Html.fromHtml(P2));

		textViewLymphFluidExplanation.setText(Html.fromHtml(L1));
		textViewLymphFluidExplanation2.setText(Html.fromHtml(L2));

		// set onclick listeners
		relativeLayoutBloodVessels.setOnClickListener(this);
		relativeLayoutBloodPlatelets.setOnClickListener(this);
		relativeLayoutLymphFluid.setOnClickListener(this);
		relativeLayoutBloodVesselsTap.setOnClickListener(this);
		relativeLayoutBloodPlateletsTap.setOnClickListener(this);
		relativeLayoutLymphFluidTap.setOnClickListener(this);

		relativeLayoutArtery2.setOnClickListener(this);
		relativeLayoutArterioles2.setOnClickListener(this);
		relativeLayoutCapillaries2.setOnClickListener(this);
		relativeLayoutVenules2.setOnClickListener(this);
		relativeLayoutVeins2.setOnClickListener(this);
		// Every button starts disabled; the topic buttons are first enabled when the intro clip
		// finishes, and the others only through animSet end handlers.
		relativeLayoutBloodVessels.setEnabled(false);
		relativeLayoutBloodPlatelets.setEnabled(false);
		relativeLayoutLymphFluid.setEnabled(false);
		relativeLayoutBloodVesselsTap.setEnabled(false);
		relativeLayoutBloodPlateletsTap.setEnabled(false);
		relativeLayoutLymphFluidTap.setEnabled(false);
		relativeLayoutArtery2.setEnabled(false);
		relativeLayoutArterioles2.setEnabled(false);
		relativeLayoutCapillaries2.setEnabled(false);
		relativeLayoutVenules2.setEnabled(false);
		relativeLayoutVeins2.setEnabled(false);


		// Starting at alpha 0 lets the later animSet fade-ins show these views only when their
		// turn comes.
		relativeLayoutBloodVesselsTap.setAlpha(0);
		relativeLayoutBloodPlateletsTap.setAlpha(0);
		relativeLayoutLymphFluidTap.setAlpha(0);

		relativeLayoutBloodVessels.setAlpha(0);
		relativeLayoutBloodPlatelets.setAlpha(0);
		relativeLayoutLymphFluid.setAlpha(0);
		relativeLayoutViewBloodVessels1.setAlpha(0);
		relativeLayoutViewBloodVessels2.setAlpha(0);
		relativeLayoutViewLymphFluid.setAlpha(0);

		relativeLayoutScroll.setAlpha(0);


		textViewLymphFluidExplanation.setAlpha(0);
		textViewLymphFluidExplanation2.setAlpha(0);
		textViewLymphFluidBullet.setAlpha(0);
		textViewLymphFluidBullet2.setAlpha(0);

		drawCircle(relativeLayoutBloodVessels, "#7C4DFF", 2, 2, "#7C4DFF");
		drawCircle(relativeLayoutBloodPlatelets, "#7C4DFF", 2, 2, "#7C4DFF");
		drawCircle(relativeLayoutLymphFluid, "#7C4DFF", 2, 2, "#7C4DFF");
		ResourceUtil.setBackgroundCompat(relativeLayoutBloodPlatelets,ResourceUtil.createColorStateDrawable("#10F6FE", "#7c4dff",ResourceUtil.getDpAsPixelX(142)));
		ResourceUtil.setBackgroundCompat(relativeLayoutLymphFluid,ResourceUtil.createColorStateDrawable("#10F6FE","#7c4dff",ResourceUtil.getDpAsPixelX(142)));
		ResourceUtil.setBackgroundCompat(relativeLayoutBloodVessels,ResourceUtil.createColorStateDrawable("#10F6FE","#7c4dff",ResourceUtil.getDpAsPixelX(142)));
		ResourceUtil.setBackgroundCompat(relativeLayoutBloodVesselsTap,ResourceUtil.createColorStateDrawable("#10F6FE","#7c4dff",0));
		ResourceUtil.setBackgroundCompat(relativeLayoutBloodPlateletsTap,ResourceUtil.createColorStateDrawable("#10F6FE","#7c4dff",0));
		ResourceUtil.setBackgroundCompat(relativeLayoutLymphFluidTap,ResourceUtil.createColorStateDrawable("#10F6FE","#7c4dff",0));

		// Until this clip completes, no button can be tapped.
		playAudio(1,"cbse_g10_s02_l06_t03_2_1a");

		// The three topic buttons fade and grow from 0 to full size after 500 ms; codes 100 to 102
		// have no end action.
		animSet(relativeLayoutBloodVessels, 100, 0, 0, 0, 0,0,1,0,1,0,1, 300,500);
		animSet(relativeLayoutBloodPlatelets, 101, 0, 0, 0, 0,0,1,0,1,0,1, 300,500);
		animSet(relativeLayoutLymphFluid, 102, 0, 0, 0, 0,0,1,0,1,0,1, 300,500);
		relativeLayoutScroll.setAlpha(0);

	}

	/**
	 * Animates scrollX from onXScrollpoint to pixelX and scrollY to pixelY together after
	 * startDelay; scrollY gets a single value, so it starts from the current scroll. The first
	 * argument chains a second leg: 2 or 22 posts a return call with 3, and 3 ends the chain.
	 * Example: (2, 0, 800 dp, 0, 2000, 500) scrolls from 0 to 800 dp, then (3, 800 dp, 0, 0, 2000,
	 * 100) scrolls back to 0.
	 */
	public void scroolToTop(final int onXstrt_Ystrt_1X2, int onXScrollpoint, int pixelX,int pixelY, int duration, int startDelay) {

		ObjectAnimator xTrans = ObjectAnimator.ofInt(scrollView ,"scrollX" ,onXScrollpoint, pixelX);
		ObjectAnimator yTrans = ObjectAnimator.ofInt(scrollView ,"scrollY" ,pixelY);

		AnimatorSet s = new AnimatorSet();
		s.setDuration(duration);
		s.setStartDelay(startDelay);
		s.playTogether(xTrans, yTrans);
		s.addListener(new Animator.AnimatorListener() {

			@Override
			public void onAnimationStart(Animator arg0) {

			}

			@Override
			public void onAnimationRepeat(Animator arg0) {

			}

			@Override
			public void onAnimationEnd(Animator arg0) {
				ViewHelper.newBuilderWithString("").append(onXstrt_Ystrt_1X2).toString();
				// Posting instead of calling directly starts the return leg outside this
				// animator's end callback.
				if (onXstrt_Ystrt_1X2 == 2) {
					ViewHelper.newBuilderWithString("").append(onXstrt_Ystrt_1X2).toString();
					scrollView.post(new Runnable() {

						@Override
						public void run() {
							scroolToTop(3, ResourceUtil.getDpAsPixelX(800), 0, 0, 2000,100);
						}
					});

				}

				// 22 takes the same return leg as 2; the calls in onClick pass 2.
				if (onXstrt_Ystrt_1X2 == 22) {
					ViewHelper.newBuilderWithString("").append(onXstrt_Ystrt_1X2).toString();
					scrollView.post(new Runnable() {

						@Override
						public void run() {
							scroolToTop(3, ResourceUtil.getDpAsPixelX(800), 0, 0, 2000,100);
						}
					});


				}
			}

			@Override
			public void onAnimationCancel(Animator arg0) {

			}
		});

		s.start();
	}

	/**
	 * Unlocks the platelets and lymph tabs only when all five vessel guards have advanced at the
	 * moment a vessel end handler calls this. The blood vessels tab is not unlocked here.
	 */
	public void check(){
		// Example: after veins, venules, capillaries and arterioles are opened, Artery is still 5,
		// so nothing unlocks until the artery's end handler calls this again.
		if(veins==2 && Venules==3 && Capillaries==4 && Arterioles==5 && Artery==6){
			relativeLayoutBloodPlateletsTap.setEnabled(true);
			relativeLayoutLymphFluidTap.setEnabled(true);
		}
	}
	
	/**
	 * Runs a legacy view ScaleAnimation, not a property animator, with pivots given as fractions
	 * of the view's own size, so 1,1 keeps the bottom-right corner fixed. fillAfter holds the
	 * final scale after the end, and clearAnimation on the view drops it. The view is made visible
	 * and opaque before the animation starts.
	 */
	public void scaleView(View v, final int animationType, float startScaleX, float endScaleX,float startScaleY, float endScaleY,float pivotXValue, float pivotYValue,int duration,int offset) {
		float fromX = startScaleX;
		float toX = endScaleX;
		float fromY = startScaleY;
		float toY = endScaleY;
		float pivotX =  pivotXValue;
		float pivotY = pivotYValue;
		Animation anim = new ScaleAnimation(fromX, toX, fromY, toY, Animation.RELATIVE_TO_SELF, pivotX, Animation.RELATIVE_TO_SELF, pivotY);
		anim.setStartOffset(offset);
		anim.setDuration(duration);
		anim.setFillAfter(true);

		v.setVisibility(View.VISIBLE);
		v.setAlpha(1);
		v.startAnimation(anim);

		// The listener is attached after startAnimation and still receives the end, since the
		// animation runs on later frames; its switch takes no action for any code.
		anim.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				switch (animationType) {
				case 11:
					break;
				default:
					break;
				}
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}
		});
	}


	/**
	 * Gives the view an oval GradientDrawable with a solid fill and a stroke of the given width in
	 * pixels; both colors go through Color.parseColor, which throws IllegalArgumentException on an
	 * unknown color string.
	 */
	public void drawCircle(View view, String fill, int radius, int stroke, String color){
		GradientDrawable shape = new GradientDrawable();
		shape.setShape(GradientDrawable.OVAL);
		shape.setColor(Color.parseColor(fill));
		shape.setCornerRadius(radius);
		shape.setStroke(stroke, Color.parseColor(color));
		// setBackgroundDrawable is deprecated but still replaces the view's background.
		view.setBackgroundDrawable(shape);
	}

	/**
	 * Animates alpha, translation and scale of one view together: xFrom to xTo and yfrom to yTo
	 * are pixel translations, while fromX, toX, fromY and toY are scale factors, and duration and
	 * startOffset apply to every part. The end listener sits only on the scaleX animator, so each
	 * call reacts once, when scale X ends, by switching on animationType; codes without a case do
	 * nothing.
	 */
	@SuppressWarnings("deprecation")
	public void animSet(final View view,final int animationType,int xFrom,  int xTo, int yfrom, int yTo,float fromAlpha, float toAlpha,float fromX, float toX,float fromY, float toY, int duration, int startOffset ){

		//alpha animation
		ObjectAnimator ObjectAnimatorXfadeIn = ObjectAnimator.ofFloat(view, "alpha", fromAlpha, toAlpha);
		ObjectAnimatorXfadeIn.setDuration((long)duration);
		ObjectAnimatorXfadeIn.setStartDelay((long)startOffset);
		ObjectAnimatorXfadeIn.start();

		// y translation animation
		ObjectAnimator ObjectAnimatorYTrans = ViewHelper.playFloatReturn(view,
				"translationY", new float[] { yfrom, yTo },(long) duration,(long) startOffset);

		ObjectAnimator ObjectAnimatorXTrans = ViewHelper.playFloatReturn(view,
				"translationX", new float[] { xFrom, xTo },(long) duration,(long) startOffset);

		// The end handler hangs on this animator alone, so changing its duration or delay shifts
		// when buttons unlock.
		ObjectAnimator ObjectAnimatorXscale = ViewHelper.playFloatReturn(view, "scaleX", new float[]{fromX,toX},(long)duration,(long)startOffset);
		ObjectAnimatorXscale.addListener(new Animator.AnimatorListener() {
			@Override
			public void onAnimationStart(android.animation.Animator animation) {

			}

			@Override
			public void onAnimationRepeat(android.animation.Animator animation) {
			}

			@Override
			public void onAnimationEnd(android.animation.Animator animation) {
				// enables or disables the controls according to the finished animation
				switch (animationType) {
				// The artery settling in the blood vessels view triggers the second narration
				// clip.
				case 66:
					playAudio(2,"cbse_g10_s02_l06_t03_2_1b");	
					break;
				// Blood vessels tab finished: vessels become tappable while the tabs stay locked
				// until check opens two of them.
				case 700: //bloodvesselstapClick
					relativeLayoutVeins2.setEnabled(true);
					relativeLayoutVenules2.setEnabled(true);
					relativeLayoutCapillaries2.setEnabled(true);
					relativeLayoutArterioles2.setEnabled(true);
					relativeLayoutArtery2.setEnabled(true);
					relativeLayoutBloodVesselsTap.setEnabled(false);
					relativeLayoutBloodPlateletsTap.setEnabled(false);
					relativeLayoutLymphFluidTap.setEnabled(false);
					break;
				// Platelets shown: its own tab is locked, the lymph and vessels tabs open, and the
				// topic buttons stay locked.
				case 803:
				case 910:
					relativeLayoutBloodVessels.setEnabled(false);
					relativeLayoutBloodPlatelets.setEnabled(false);
					relativeLayoutLymphFluid.setEnabled(false);
					relativeLayoutBloodPlateletsTap.setEnabled(false);
					relativeLayoutLymphFluidTap.setEnabled(true);
					relativeLayoutBloodVesselsTap.setEnabled(true);
					break;
				// Lymph shown: the lymph tab is locked and the platelets and vessels tabs open.
				case 503: 
				case 53:
					relativeLayoutBloodVessels.setEnabled(false);
					relativeLayoutBloodPlatelets.setEnabled(false);
					relativeLayoutLymphFluid.setEnabled(false);
					relativeLayoutLymphFluidTap.setEnabled(false);
					relativeLayoutBloodPlateletsTap.setEnabled(true);
					relativeLayoutBloodVesselsTap.setEnabled(true);
					break;
				// First blood vessels view: all five vessels unlock, and every topic button and
				// tab stays locked until check opens the platelets and lymph tabs.
				case 3440:
					ViewHelper.newBuilderWithString("A").append(Arterioles).toString();
					relativeLayoutVeins2.setEnabled(true);
					relativeLayoutVenules2.setEnabled(true);
					relativeLayoutCapillaries2.setEnabled(true);
					relativeLayoutArterioles2.setEnabled(true);
					relativeLayoutArtery2.setEnabled(true);
					relativeLayoutBloodVessels.setEnabled(false);
					relativeLayoutBloodPlatelets.setEnabled(false);
					relativeLayoutLymphFluid.setEnabled(false);
					relativeLayoutBloodVesselsTap.setEnabled(false);
					relativeLayoutBloodPlateletsTap.setEnabled(false);
					relativeLayoutLymphFluidTap.setEnabled(false);
					break;
				// A vessel finished opening: it stays locked, the other four unlock, the vessels
				// tab stays locked, and check may open the other two tabs. Tapping an already
				// opened vessel again still reaches onClick, but its guard skips the block.
				case 175: //Veins2Click
					relativeLayoutVeins2.setEnabled(false);
					relativeLayoutVenules2.setEnabled(true);
					relativeLayoutCapillaries2.setEnabled(true);
					relativeLayoutArterioles2.setEnabled(true);
					relativeLayoutArtery2.setEnabled(true);
					relativeLayoutBloodVesselsTap.setEnabled(false);
					check();
					break;
				case 185: //Venules2Click
					relativeLayoutVeins2.setEnabled(true);
					relativeLayoutVenules2.setEnabled(false);
					relativeLayoutCapillaries2.setEnabled(true);
					relativeLayoutArterioles2.setEnabled(true);
					relativeLayoutArtery2.setEnabled(true);
					relativeLayoutBloodVesselsTap.setEnabled(false);
					check();
					break;
				case 165: //Capillaries2Click
					relativeLayoutVeins2.setEnabled(true);
					relativeLayoutVenules2.setEnabled(true);
					relativeLayoutCapillaries2.setEnabled(false);
					relativeLayoutArterioles2.setEnabled(true);
					relativeLayoutArtery2.setEnabled(true);
					relativeLayoutBloodVesselsTap.setEnabled(false);
					check();
					break;
				case 205: //Arterioles2Click
					relativeLayoutVeins2.setEnabled(true);
					relativeLayoutVenules2.setEnabled(true);
					relativeLayoutCapillaries2.setEnabled(true);
					relativeLayoutArterioles2.setEnabled(false);
					relativeLayoutArtery2.setEnabled(true);
					relativeLayoutBloodVesselsTap.setEnabled(false);
					check();
					break;
				case 225: //Artery2Click
					relativeLayoutVeins2.setEnabled(true);
					relativeLayoutVenules2.setEnabled(true);
					relativeLayoutCapillaries2.setEnabled(true);
					relativeLayoutArterioles2.setEnabled(true);
					relativeLayoutArtery2.setEnabled(false);
					relativeLayoutBloodVesselsTap.setEnabled(false);
					check();
					break;
				}


			}

			@Override
			public void onAnimationCancel(android.animation.Animator animation) {

			}
		});

		ObjectAnimator ObjectAnimatorYscale = ViewHelper.playFloatReturn(view, "scaleY", new float[]{fromY,toY},(long)duration,(long)startOffset);

		AnimatorSet animatorset = new AnimatorSet();
		// Hands all five animators, including the alpha one already started above, to ViewHelper
		// together with View.VISIBLE.
		ViewHelper.playTogetherAndShow(animatorset, new Animator[]{
				ObjectAnimatorXfadeIn, ObjectAnimatorYTrans,ObjectAnimatorXTrans,ObjectAnimatorXscale,ObjectAnimatorYscale},view, View.VISIBLE);
	}


}
