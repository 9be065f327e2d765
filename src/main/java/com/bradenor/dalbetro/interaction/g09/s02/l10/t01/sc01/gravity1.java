/*
 * Shows three coloured circles that grow in, then lets the user pick one to open a detail panel
 * whose two image panels fade in at a sideways offset and slide into place. The constructor hides
 * and disables everything, then starts the grow animations and the audio. A circle click needs
 * both the last grow animation to end, which enables the circles, and the audio to finish, which
 * attaches the listeners. onClick then runs a circle stage, each branch guarded to run once, and a
 * repeatable tappable stage that resets the panel with defautStructure. fadeAnimation records its
 * animators in runningAnimators so that reset can cancel pending slides.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l10.t01.sc01;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class gravity1 extends DisposableRelativeLayout implements View.OnClickListener {

	/**
	 * Views looked up once in the constructor; the ImageView... fields are typed as
	 * RelativeLayout, so each of those ids must be a RelativeLayout in the inflated layout or the
	 * casts throw ClassCastException.
	 */
	public RelativeLayout relativeLayoutHeaderRectangle, relativeLayoutWalking, relativeLayoutExercising, relativeLayoutDrinking, view5, relativeLayoutTappableAll,
			relativeLayoutTappableHeaderRectangleLastScreen,relativeLayoutTappableWalking,relativeLayoutTappableExercising,relativeLayoutTappableDrinking,ImageViewWalkingTapWithGravity,ImageViewWalkingTapWithoutGravity,ImageViewExercisingTapWithGravity,
			ImageViewExercisingTapWithoutGravity,ImageViewSleepingTapWithGravity,ImageViewSleepingTapWithoutGravity,ImageViewDrinkingTapWithGravity,ImageViewDrinkingTapWithoutGravity;
	public TextView textViewWalking, textViewExercising, textViewDrinking;
	/**
	 * walking, exercising and drinking act as one-shot guards: each circle branch in onClick runs
	 * only while its field still holds its start value (1, 2 or 4) and then increments it, e.g.
	 * walking goes 1 → 2, so a later walking click skips the branch.
	 */
	public int walking = 1, exercising = 2, sleeping = 3, drinking = 4,whichClick=0,walkingTap=11,exercisingTap=12,sleepingTap=13,drinkingTap=14,stage;
	/**
	 * Per-view list of the AnimatorSet and three animators each fadeAnimation call creates;
	 * entries pile up across calls and leave only through cancelAnimators.
	 */
	private final Map<View, List<Animator>> runningAnimators = new HashMap<View, List<Animator>>();

	public gravity1(Context context) {
		super(context);
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The inflated tree is added to this layout, which is why the findViewById calls below can
		// find its ids.
		addView((RelativeLayout) inflater.inflate(R.layout.cbse_g09_s02_10_t01_sc_gravity1, null));
		// Import Controls

		relativeLayoutHeaderRectangle = (RelativeLayout) findViewById(R.id.relativelayoutHeaderRectangle);

		relativeLayoutWalking = (RelativeLayout) findViewById(R.id.relativelayoutWalking);

		relativeLayoutExercising = (RelativeLayout) findViewById(R.id.relativelayoutExercising);

		relativeLayoutDrinking = (RelativeLayout) findViewById(R.id.relativelayoutDrinking);

		view5=(RelativeLayout)findViewById(R.id.view5);

		relativeLayoutTappableAll=(RelativeLayout)findViewById(R.id.relativelayoutTappableAll);

		relativeLayoutTappableWalking=(RelativeLayout)findViewById(R.id.relativelayoutTappableWalking);

		relativeLayoutTappableExercising=(RelativeLayout)findViewById(R.id.relativelayoutTappableExercising);

		relativeLayoutTappableDrinking=(RelativeLayout)findViewById(R.id.relativelayoutTappableDrinking);

		relativeLayoutTappableHeaderRectangleLastScreen=(RelativeLayout)findViewById(R.id.relativelayoutTappableHeaderRectangle1);

		ImageViewWalkingTapWithGravity=(RelativeLayout)findViewById(R.id.imageViewWalkingTapWithGravity);

		ImageViewWalkingTapWithoutGravity=(RelativeLayout)findViewById(R.id.imageViewWalkingTapWithoutGravity);

		ImageViewExercisingTapWithGravity=(RelativeLayout)findViewById(R.id.imageViewExercisingTapWithGravity);

		ImageViewExercisingTapWithoutGravity=(RelativeLayout)findViewById(R.id.imageViewExercisingTapWithoutGravity);

		ImageViewSleepingTapWithGravity=(RelativeLayout)findViewById(R.id.imageViewSleepingTapWithGravity);

		ImageViewSleepingTapWithoutGravity=(RelativeLayout)findViewById(R.id.imageViewSleepingTapWithoutGravity);

		ImageViewDrinkingTapWithGravity=(RelativeLayout)findViewById(R.id.imageViewDrinkingTapWithGravity);

		ImageViewDrinkingTapWithoutGravity=(RelativeLayout)findViewById(R.id.imageViewDrinkingTapWithoutGravity);

		textViewWalking = (TextView) findViewById(R.id.textViewWalking);

		textViewExercising = (TextView) findViewById(R.id.textViewExercising);

		textViewDrinking = (TextView) findViewById(R.id.textViewDrinking);

		//EXPLAINATION screen

		view5.setVisibility(View.VISIBLE);

		//Setting initial alpha

		relativeLayoutWalking.setAlpha(0);
		relativeLayoutExercising.setAlpha(0);
		relativeLayoutDrinking.setAlpha(0);
		textViewWalking.setAlpha(0);
		textViewExercising.setAlpha(0);
		textViewDrinking.setAlpha(0);
		// Starts transparent; the first circle click fades it 0 → 1.
		relativeLayoutTappableAll.setAlpha(0);

		//setting background color for circles

		drawCircle(relativeLayoutWalking,"#8db800" ,4,10,"#8db800");
		drawCircle(relativeLayoutExercising, "#f57c00",4,10,"#f57c00");
		drawCircle(relativeLayoutDrinking,"#56baff",4,10,"#56baff");

		//setting background color and state listener for "Tappable part" circle

		ResourceUtil.setBackgroundCompat(relativeLayoutTappableWalking,ResourceUtil.createColorStateDrawable("#11E2DD","#1D1D1D", 0));
		ResourceUtil.setBackgroundCompat(relativeLayoutTappableExercising,ResourceUtil.createColorStateDrawable("#11E2DD","#262626", 0));
		ResourceUtil.setBackgroundCompat(relativeLayoutTappableDrinking,ResourceUtil.createColorStateDrawable("#11E2DD","#4C4A4A", 0));

		//Disabling all circles until audio ended

		relativeLayoutWalking.setEnabled(false);
		relativeLayoutExercising.setEnabled(false);
		relativeLayoutDrinking.setEnabled(false);
		relativeLayoutTappableWalking.setEnabled(false);
		relativeLayoutTappableExercising.setEnabled(false);
		relativeLayoutTappableDrinking.setEnabled(false);

		//Starting Animations


		animSet(relativeLayoutWalking, 100,0, 0, 0, 0, 1, 1, 0,
				1, 0, 1, 500,500);

		// Same arguments as the walking call: no translation, alpha held at 1 → 1, scale 0 → 1
		// over 500 ms after a 500 ms delay, so each view grows from a point; id 100 has no end
		// effect.
		animSet(relativeLayoutExercising, 100,0, 0, 0, 0, 1, 1, 0,
				1, 0, 1,500, 500);

		animSet(relativeLayoutDrinking, 100,0, 0, 0, 0, 1, 1, 0,
				1, 0, 1, 500,500);

		animSet(textViewWalking, 100,0, 0, 0, 0, 1, 1, 0,
				1, 0, 1, 500,500);

		animSet(textViewExercising, 100,0, 0, 0, 0, 1, 1, 0,
				1, 0, 1,500, 500);

		// Only this call uses id 14060, so its end is what enables the circles; it shares the
		// other calls' timing, so all six finish together at about 1000 ms.
		animSet(textViewDrinking, 14060,0, 0, 0, 0, 1, 1, 0,
				1, 0, 1, 500,500);


		// Completion of this clip is what attaches the click listeners through callClick; until
		// then taps reach no onClick even if the circles are enabled.
		playAudio("cbse_g09_s02_l10_sc01");

		ResourceUtil.forceGcAndNotify();
	}

	/**
	 * Runs alpha, translation and scale animators together, each going from the first to the
	 * second value of its pair over duration ms after startDelay ms. The end listener only acts
	 * for animationId 14060, where it shows view5 and enables the three circles. These animators
	 * are not stored in runningAnimators, so cancelAnimators cannot stop them.
	 */
	public void animSet(View view, final int animationId,int tx1, int tx2 ,
						int ty1,int ty2, float alpha1, float alpha2,
						float scaleX1, float scaleX2,float scaleY1, float scaleY2,
						int duration, int startDelay){
		ObjectAnimator alpha = ObjectAnimator.ofFloat(view, "alpha",alpha1, alpha2);
		alpha.setDuration(duration);
		alpha.setStartDelay(startDelay);
		alpha.start();
		ObjectAnimator translateY = ViewHelper.createAnimator(view, "translationY",new float[]{ty1,ty2}, duration, startDelay);
		ObjectAnimator translateX = ViewHelper.createAnimator(view, "translationX",new float[]{tx1,tx2},duration, startDelay);
		ObjectAnimator scaleX = ViewHelper.createAnimator(view, "scaleX",new float[]{scaleX1,scaleX2}, duration, startDelay);
		ObjectAnimator scaleY =ViewHelper.createAnimator(view, "scaleY",new float[]{scaleY1,scaleY2}, duration, startDelay);

		AnimatorSet set = new AnimatorSet();
		set.playTogether(alpha,translateY,translateX,scaleX, scaleY);
		set.start();

		// Added after start(), yet still called: the set cannot end within this call, so
		// onAnimationEnd reaches the listener.
		set.addListener(new Animator.AnimatorListener() {
			@Override
			public void onAnimationStart(Animator animator) {

			}

			@Override
			public void onAnimationEnd(Animator animator) {
				if(animationId==14060)
				{
					view5.setVisibility(View.VISIBLE);
					relativeLayoutWalking.setEnabled(true);
					relativeLayoutExercising.setEnabled(true);
					relativeLayoutDrinking.setEnabled(true);
				}


			}

			@Override
			public void onAnimationCancel(Animator animator) {

			}

			@Override
			public void onAnimationRepeat(Animator animator) {

			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

			case R.id.relativelayoutWalking:

				relativeLayoutWalking.setEnabled(true);

				// First walking click only: the branch bumps walking to 2 at its end.
				if (walking == 1) {

					//disabling clicks

					relativeLayoutDrinking.setEnabled(false);
					relativeLayoutExercising.setEnabled(false);
					relativeLayoutTappableWalking.setEnabled(false);
					relativeLayoutTappableDrinking.setEnabled(false);
					relativeLayoutTappableExercising.setEnabled(false);

					// setting colors
					relativeLayoutHeaderRectangle.setBackgroundColor(Color.parseColor("#8db800"));
					textViewWalking.setTextColor(Color.parseColor("#8db800"));



					//fade animations
					fadeAnimation(relativeLayoutWalking,1000,0,0,0,0,1,1,0, 0);
					fadeAnimation(textViewWalking,1000,0,0,0,0,1,1,0, 0);
					// Duration 0 with alpha 1 → 0.35 dims the unchosen circles and labels at once,
					// while the chosen circle and label (1 → 1) stay fully opaque.
					fadeAnimation(relativeLayoutExercising,1000,0,0,0,0,1,.35f,0, 0);
					fadeAnimation(relativeLayoutDrinking,1000,0,0,0,0,1,.35f,0, 0);
					fadeAnimation(textViewExercising,1000,0,0,0,0,1,.35f,0, 0);
					fadeAnimation(textViewDrinking,1000,0,0,0,0,1,.35f,0, 0);

					//fading out the background
					fadeAnimation(view5,1001, 0, 0, 0, 0, 1, 0,500, 1000);

					relativeLayoutWalking.setEnabled(false);

					//Explaination screen
					relativeLayoutTappableAll.setVisibility(View.VISIBLE);
					// The panel fades 0 → 1 over 500 ms from 1000 ms, the same window in which
					// view5 fades 1 → 0, so the two cross-fade.
					fadeAnimation(relativeLayoutTappableAll,1001,0,0, 0, 0, 0 ,1,500, 1000);

					//setting images alpha = 0
					ImageViewDrinkingTapWithGravity.setAlpha(0);
					ImageViewSleepingTapWithGravity.setAlpha(0);
					ImageViewExercisingTapWithGravity.setAlpha(0);
					ImageViewWalkingTapWithGravity.setAlpha(0);
					ImageViewWalkingTapWithoutGravity.setAlpha(0);
					//making images invisible
					ImageViewDrinkingTapWithoutGravity.setVisibility(View.INVISIBLE);
					ImageViewSleepingTapWithoutGravity.setVisibility(View.INVISIBLE);
					ImageViewExercisingTapWithoutGravity.setVisibility(View.INVISIBLE);

					// Two-step slide: this call holds translationX at the 240 offset while alpha
					// rises 0 → 1 during 1000–1500 ms; the next holds alpha at 1 and moves 240 → 0
					// during 2000–2500 ms. The without-gravity image repeats this from a 480
					// offset, covering twice the distance in the same 500 ms.
					fadeAnimation(ImageViewWalkingTapWithGravity,1001,ResourceUtil.getDpAsPixelX(240),ResourceUtil.getDpAsPixelX(240),0,0,0,1,500,1000);
					fadeAnimation(ImageViewWalkingTapWithGravity,1001,ResourceUtil.getDpAsPixelX(240),0, 0, 0, 1,1,500, 2000);

					fadeAnimation(ImageViewWalkingTapWithoutGravity,1001,ResourceUtil.getDpAsPixelX(480),ResourceUtil.getDpAsPixelX(480),0,0,0,1,500,1000);
					fadeAnimation(ImageViewWalkingTapWithoutGravity,1001,ResourceUtil.getDpAsPixelX(480),0, 0, 0, 1,1,500, 2000);


					relativeLayoutTappableHeaderRectangleLastScreen.setBackgroundColor(Color.parseColor("#8db800"));
					// Replaces the colour-state background from the constructor with a plain
					// colour; defautStructure puts a state drawable back on the next tappable
					// click.
					relativeLayoutTappableWalking.setBackgroundColor(Color.parseColor("#72922F"));


					relativeLayoutWalking.setEnabled(false);
					relativeLayoutDrinking.setEnabled(false);
					relativeLayoutExercising.setEnabled(false);
					// Here the tappables are enabled at once, unlike the tappable cases, which
					// wait for a slide to end.
					relativeLayoutTappableWalking.setEnabled(true);
					relativeLayoutTappableDrinking.setEnabled(true);
					relativeLayoutTappableExercising.setEnabled(true);
					walking++;

				}
				break;
			case R.id.relativelayoutExercising:
				if (exercising == 2) {
					//disabling clicks
					relativeLayoutDrinking.setEnabled(false);
					relativeLayoutWalking.setEnabled(false);
					relativeLayoutTappableWalking.setEnabled(false);
					relativeLayoutTappableDrinking.setEnabled(false);
					relativeLayoutTappableExercising.setEnabled(false);

					// setting colors
					relativeLayoutHeaderRectangle.setBackgroundColor(Color.parseColor("#f57c00"));
					textViewExercising.setTextColor(Color.parseColor("#f57c00"));


					//fade animations
					fadeAnimation(relativeLayoutExercising,1,0,0,0,0,1,1,0, 0);
					fadeAnimation(textViewExercising,0,0,0,0,0,1,1,0, 0);
					fadeAnimation(relativeLayoutWalking,2,0,0,0,0,1,.35f,0, 0);
					fadeAnimation(relativeLayoutDrinking,3,0,0,0,0,1,.35f,0, 0);
					fadeAnimation(textViewWalking,4,0,0,0,0,1,.35f,0, 0);
					fadeAnimation(textViewDrinking,6,0,0,0,0,1,.35f,0, 0);

					//fading out the background
					fadeAnimation(view5,1001, 0, 0, 0, 0, 1, 0,500, 1000);

					relativeLayoutExercising.setEnabled(false);
					//Explaination screen
					relativeLayoutTappableAll.setVisibility(View.VISIBLE);
					ImageViewExercisingTapWithoutGravity.setVisibility(View.VISIBLE);
					ImageViewExercisingTapWithGravity.setVisibility(View.VISIBLE);

					fadeAnimation(relativeLayoutTappableAll,1001,0,0, 0, 0, 0 ,1,500, 1000);

					//setting images alpha = 0
					ImageViewDrinkingTapWithGravity.setAlpha(0);
					ImageViewSleepingTapWithGravity.setAlpha(0);
					ImageViewWalkingTapWithGravity.setAlpha(0);
					ImageViewExercisingTapWithGravity.setAlpha(0);
					// Both exercising images were made visible above but now sit at alpha 0, so
					// they only appear through the fades below.
					ImageViewExercisingTapWithoutGravity.setAlpha(0);
					//making images invisible
					ImageViewDrinkingTapWithoutGravity.setVisibility(View.INVISIBLE);
					ImageViewSleepingTapWithoutGravity.setVisibility(View.INVISIBLE);
					ImageViewWalkingTapWithoutGravity.setVisibility(View.INVISIBLE);



					fadeAnimation(ImageViewExercisingTapWithGravity,1001,ResourceUtil.getDpAsPixelX(240),ResourceUtil.getDpAsPixelX(240),0,0,0,1,500,1000);
					fadeAnimation(ImageViewExercisingTapWithGravity,1001,ResourceUtil.getDpAsPixelX(240),0, 0, 0, 1,1,500, 2000);

					fadeAnimation(ImageViewExercisingTapWithoutGravity,1001,ResourceUtil.getDpAsPixelX(480),ResourceUtil.getDpAsPixelX(480),0,0,0,1,500,1000);
					fadeAnimation(ImageViewExercisingTapWithoutGravity,1001,ResourceUtil.getDpAsPixelX(480),0, 0, 0, 1,1,500, 2000);


					relativeLayoutTappableHeaderRectangleLastScreen.setBackgroundColor(Color.parseColor("#FF762C"));
					relativeLayoutTappableExercising.setBackgroundColor(Color.parseColor("#F68C46"));


					relativeLayoutExercising.setEnabled(false);
					relativeLayoutTappableWalking.setEnabled(true);
					relativeLayoutTappableDrinking.setEnabled(true);
					relativeLayoutTappableExercising.setEnabled(true);
					// exercising goes 2 → 3, so this branch can't run again.
					exercising++;


				}
				break;
			case R.id.relativelayoutDrinking:
				// drinking starts at 4 and goes to 5 at the end of this branch.
				if (drinking == 4) {
					//disabling clicks
					relativeLayoutWalking.setEnabled(false);
					relativeLayoutExercising.setEnabled(false);
					relativeLayoutTappableWalking.setEnabled(false);
					relativeLayoutTappableDrinking.setEnabled(false);
					relativeLayoutTappableExercising.setEnabled(false);

					// setting colors
					relativeLayoutHeaderRectangle.setBackgroundColor(Color.parseColor("#56baff"));
					textViewDrinking.setTextColor(Color.parseColor("#56baff"));

					//fade animations

					fadeAnimation(relativeLayoutDrinking,1,0,0,0,0,1,1,0, 0);
					fadeAnimation(textViewDrinking,0,0,0,0,0,1,1,0, 0);
					// Id 7 matches no end check, so these calls only dim.
					fadeAnimation(relativeLayoutWalking,7,0,0,0,0,1,.35f,0, 0);
					fadeAnimation(relativeLayoutExercising,7,0,0,0,0,1,.35f,0, 0);
					fadeAnimation(textViewWalking,7,0,0,0,0,1,.35f,0, 0);
					fadeAnimation(textViewExercising,7,0,0,0,0,1,.35f,0, 0);

					//fading out the background
					fadeAnimation(view5,1001, 0, 0, 0, 0, 1, 0,500, 1000);

					relativeLayoutDrinking.setEnabled(false);

					//Explaination screen
					relativeLayoutTappableAll.setVisibility(View.VISIBLE);
					fadeAnimation(relativeLayoutTappableAll,1001,0,0, 0, 0, 0 ,1,500, 1000);

					//setting images alpha = 0
					ImageViewWalkingTapWithGravity.setAlpha(0);
					ImageViewSleepingTapWithGravity.setAlpha(0);
					ImageViewExercisingTapWithGravity.setAlpha(0);
					ImageViewDrinkingTapWithGravity.setAlpha(0);
					ImageViewDrinkingTapWithoutGravity.setAlpha(0);
					//making images invisible
					ImageViewWalkingTapWithoutGravity.setVisibility(View.INVISIBLE);
					ImageViewSleepingTapWithoutGravity.setVisibility(View.INVISIBLE);
					ImageViewExercisingTapWithoutGravity.setVisibility(View.INVISIBLE);

					fadeAnimation(ImageViewDrinkingTapWithGravity,1001,ResourceUtil.getDpAsPixelX(240),ResourceUtil.getDpAsPixelX(240),0,0,0,1,500,1000);
					fadeAnimation(ImageViewDrinkingTapWithGravity,1001,ResourceUtil.getDpAsPixelX(240),0, 0, 0, 1,1,500, 2000);

					fadeAnimation(ImageViewDrinkingTapWithoutGravity,1001,ResourceUtil.getDpAsPixelX(480),ResourceUtil.getDpAsPixelX(480),0,0,0,1,500,1000);
					fadeAnimation(ImageViewDrinkingTapWithoutGravity,1001,ResourceUtil.getDpAsPixelX(480),0, 0, 0, 1,1,500, 2000);


					relativeLayoutTappableHeaderRectangleLastScreen.setBackgroundColor(Color.parseColor("#23BCFA"));
					relativeLayoutTappableDrinking.setBackgroundColor(Color.parseColor("#74CFF5"));

					relativeLayoutWalking.setEnabled(false);
					relativeLayoutDrinking.setEnabled(false);
					relativeLayoutExercising.setEnabled(false);
					relativeLayoutTappableWalking.setEnabled(true);
					relativeLayoutTappableDrinking.setEnabled(true);
					relativeLayoutTappableExercising.setEnabled(true);
					drinking++;

				}
				break;

			// Disabling all tappables first keeps a second tap from arriving mid-reset;
			// defautStructure then cancels every image's pending animators, and the cancelled flag
			// keeps their end listeners from re-enabling anything.
			case R.id.relativelayoutTappableWalking:
				relativeLayoutTappableWalking.setEnabled(false);
				relativeLayoutTappableExercising.setEnabled(false);
				relativeLayoutTappableDrinking.setEnabled(false);
				//to auto reset colors
				defautStructure();
				// Hidden outright rather than faded, since the panel replaces it immediately.
				view5.setVisibility(View.INVISIBLE);
				relativeLayoutTappableAll.setVisibility(View.VISIBLE);
				relativeLayoutTappableHeaderRectangleLastScreen.setBackgroundColor(Color.parseColor("#8db800"));
				ResourceUtil.setBackgroundCompat(relativeLayoutTappableWalking,ResourceUtil.createColorStateDrawable("#11E2DD","#72922F", 0));

				//setting images alpha = 0
				ImageViewWalkingTapWithGravity.setAlpha(0);
				ImageViewWalkingTapWithoutGravity.setAlpha(0);
				//sliding images in
				fadeAnimation(ImageViewWalkingTapWithGravity,1001,ResourceUtil.getDpAsPixelX(240), ResourceUtil.getDpAsPixelX(240),0,0,0,1,500,500);
				fadeAnimation(ImageViewWalkingTapWithGravity,1001,ResourceUtil.getDpAsPixelX(240),0, 0, 0, 1,1,500, 1500);

				fadeAnimation(ImageViewWalkingTapWithoutGravity,1001, ResourceUtil.getDpAsPixelX(480), ResourceUtil.getDpAsPixelX(480),0,0,0,1,500,500);
				// Id 1400 marks the last step: when this slide ends uncancelled, about 2000 ms
				// after the tap (1500 delay plus 500 duration), the exercising and drinking
				// tappables are enabled. Walking stays disabled, so the same choice can't be
				// replayed until another one has been tapped.
				fadeAnimation(ImageViewWalkingTapWithoutGravity,1400,ResourceUtil.getDpAsPixelX(480),0, 0, 0, 1,1,500, 1500);

				break;

			case R.id.relativelayoutTappableExercising:
				relativeLayoutTappableWalking.setEnabled(false);
				relativeLayoutTappableExercising.setEnabled(false);
				relativeLayoutTappableDrinking.setEnabled(false);
				//to auto reset colors
				defautStructure();
				view5.setVisibility(View.INVISIBLE);
				relativeLayoutTappableAll.setVisibility(View.VISIBLE);
				relativeLayoutTappableHeaderRectangleLastScreen.setBackgroundColor(Color.parseColor("#f57c00"));

				// setting background and state listener
				ResourceUtil.setBackgroundCompat(relativeLayoutTappableExercising,ResourceUtil.createColorStateDrawable("#11E2DD","#F78E42", 0));

				//setting images alpha = 0
				ImageViewExercisingTapWithGravity.setAlpha(0);
				ImageViewExercisingTapWithoutGravity.setAlpha(0);
				//sliding images in
				fadeAnimation(ImageViewExercisingTapWithGravity,1001,ResourceUtil.getDpAsPixelX(240), ResourceUtil.getDpAsPixelX(240),0,0,0,1,500,500);
				fadeAnimation(ImageViewExercisingTapWithGravity,1001,ResourceUtil.getDpAsPixelX(240),0, 0, 0, 1,1,500, 1500);

				fadeAnimation(ImageViewExercisingTapWithoutGravity,1001, ResourceUtil.getDpAsPixelX(480), ResourceUtil.getDpAsPixelX(480),0,0,0,1,500,500);
				// Id 1401 re-enables the drinking and walking tappables when this slide ends
				// uncancelled.
				fadeAnimation(ImageViewExercisingTapWithoutGravity,1401,ResourceUtil.getDpAsPixelX(480),0, 0, 0, 1,1,500, 1500);

				break;

			case R.id.relativelayoutTappableDrinking:
				// Calls defautStructure before disabling, unlike the other tappable cases; the
				// outcome is the same because defautStructure disables all three as well.
				defautStructure();
				relativeLayoutTappableWalking.setEnabled(false);
				relativeLayoutTappableExercising.setEnabled(false);
				relativeLayoutTappableDrinking.setEnabled(false);
				view5.setVisibility(View.INVISIBLE);
				relativeLayoutTappableAll.setVisibility(View.VISIBLE);

				relativeLayoutTappableHeaderRectangleLastScreen.setBackgroundColor(Color.parseColor("#23BAF7"));
				// setting background and state listener
				ResourceUtil.setBackgroundCompat(relativeLayoutTappableDrinking,ResourceUtil.createColorStateDrawable("#11E2DD","#76CFF3", 0));

				ImageViewDrinkingTapWithGravity.setAlpha(0);
				ImageViewDrinkingTapWithoutGravity.setAlpha(0);
				//sliding images in
				fadeAnimation(ImageViewDrinkingTapWithGravity,1001,ResourceUtil.getDpAsPixelX(240), ResourceUtil.getDpAsPixelX(240),0,0,0,1,500,500);
				fadeAnimation(ImageViewDrinkingTapWithGravity,1001,ResourceUtil.getDpAsPixelX(240),0, 0, 0, 1,1,500, 1500);

				fadeAnimation(ImageViewDrinkingTapWithoutGravity,1001, ResourceUtil.getDpAsPixelX(480), ResourceUtil.getDpAsPixelX(480),0,0,0,1,500,500);
				// Id 1403 re-enables the exercising and walking tappables when this slide ends
				// uncancelled.
				fadeAnimation(ImageViewDrinkingTapWithoutGravity,1403,ResourceUtil.getDpAsPixelX(480),0, 0, 0, 1,1,500, 1500);

				break;

			default:
				break;
		}
	}

	/**
	 * Fades alpha and moves translation X and Y from the first to the second value of each pair
	 * over duration ms after startDelay ms, without scaling. It files the set and its three
	 * animators under the view in runningAnimators, then passes them to
	 * ViewHelper.playTogetherAndShow. Only the translationX end decides follow-up work, keyed on
	 * animationId.
	 */
	public void fadeAnimation(View view, final int animationId, int tx1, int tx2, int ty1, int ty2, float alpha1,
							  float alpha2, int duration, int startDelay) {

		ObjectAnimator alpha = ObjectAnimator.ofFloat(view, "alpha", alpha1, alpha2);
		alpha.setDuration(duration);
		alpha.setStartDelay(startDelay);
		alpha.start();
		ObjectAnimator translateY = ViewHelper.createAnimator(view, "translationY",new float[]{ty1,ty2}, duration, startDelay);
		ObjectAnimator translateX = ViewHelper.createAnimator(view, "translationX",new float[]{tx1,tx2},duration, startDelay);

		// re-enables the tappable circles once the slide-in has finished
		translateX.addListener(new Animator.AnimatorListener() {
			// Android calls onAnimationEnd after onAnimationCancel when an animator is cancelled,
			// so this flag stops a slide cancelled by cancelAnimators from re-enabling tappables
			// as if it had finished.
			private boolean cancelled;
			@Override
			public void onAnimationStart(Animator animator) {

			}

			@Override
			public void onAnimationEnd(Animator animator) {
				if (cancelled) return;
				// Each id enables the tappables other than the one whose case used it: 1400 gives
				// exercising and drinking, 1401 gives drinking and walking, 1403 gives exercising
				// and walking, and 1402 enables all three.
				if(animationId==1400)
				{
					relativeLayoutTappableExercising.setEnabled(true);
					relativeLayoutTappableDrinking.setEnabled(true);
				}
				if(animationId==1401)
				{
					relativeLayoutTappableDrinking.setEnabled(true);
					relativeLayoutTappableWalking.setEnabled(true);
				}
				if(animationId==1402)
				{
					relativeLayoutTappableExercising.setEnabled(true);
					relativeLayoutTappableDrinking.setEnabled(true);
					relativeLayoutTappableWalking.setEnabled(true);
				}
				if(animationId==1403)
				{
					relativeLayoutTappableExercising.setEnabled(true);
					relativeLayoutTappableWalking.setEnabled(true);
				}
			}

			@Override
			public void onAnimationCancel(Animator animator) {
				cancelled = true;
			}

			@Override
			public void onAnimationRepeat(Animator animator) {

			}
		});

		AnimatorSet set = new AnimatorSet();
		// The list is created on a view's first call and appended to on every later one, so a view
		// animated twice holds both sets until cancelAnimators removes them.
		List<Animator> list = runningAnimators.get(view);
		if (list == null) {
			list = new ArrayList<Animator>();
			runningAnimators.put(view, list);
		}
		list.add(set);
		list.add(alpha);
		list.add(translateY);
		list.add(translateX);
		ViewHelper.playTogetherAndShow(set, new Animator[]{alpha,translateY,translateX}, view, 0);
	}


	/**
	 * Gives the view an oval GradientDrawable filled with color and outlined by a stroke that many
	 * pixels wide in strokeColor; Color.parseColor throws IllegalArgumentException for a colour
	 * string it can't parse.
	 */
	public void drawCircle(View view, String color, int corner, int stroke, String strokeColor){
		GradientDrawable gd = new GradientDrawable();
		gd.setShape(GradientDrawable.OVAL);
		gd.setColor(Color.parseColor(color));
		gd.setCornerRadius(corner);
		gd.setStroke(stroke, Color.parseColor(strokeColor));
		view.setBackgroundDrawable(gd);

	}

	/**
	 * Attaches this class as the listener of the three circles and three tappables. It is called
	 * from the audio's completion callback, so no click reaches onClick before that, and calling
	 * it again only sets the same listener.
	 */
	public void callClick(){

		relativeLayoutWalking.setOnClickListener(this);
		relativeLayoutExercising.setOnClickListener(this);
		relativeLayoutDrinking.setOnClickListener(this);
		relativeLayoutTappableWalking.setOnClickListener(this);
		relativeLayoutTappableExercising.setOnClickListener(this);
		relativeLayoutTappableDrinking.setOnClickListener(this);
	}

	/**
	 * Returns the panel to a blank state before a tappable case draws its own: it disables the
	 * tappables, restores their colour-state backgrounds, cancels still-running fades and slides
	 * on all eight images, and hides them. Cancelling first matters, because a pending slide would
	 * otherwise keep running on a hidden image and, on ending, re-enable tappables during the
	 * reset.
	 */
	public void defautStructure(){
		relativeLayoutTappableExercising.setEnabled(false);
		relativeLayoutTappableDrinking.setEnabled(false);
		relativeLayoutTappableWalking.setEnabled(false);

		ResourceUtil.setBackgroundCompat(relativeLayoutTappableWalking,ResourceUtil.createColorStateDrawable("#11E2DD","#1D1D1D", 0));
		ResourceUtil.setBackgroundCompat(relativeLayoutTappableExercising,ResourceUtil.createColorStateDrawable("#11E2DD","#202020", 0));
		ResourceUtil.setBackgroundCompat(relativeLayoutTappableDrinking,ResourceUtil.createColorStateDrawable("#11E2DD","#3C3B3B", 0));

		cancelAnimators(ImageViewWalkingTapWithGravity);
		cancelAnimators(ImageViewExercisingTapWithGravity);
		cancelAnimators(ImageViewSleepingTapWithGravity);
		cancelAnimators(ImageViewDrinkingTapWithGravity);
		cancelAnimators(ImageViewExercisingTapWithoutGravity);
		cancelAnimators(ImageViewWalkingTapWithoutGravity);
		cancelAnimators(ImageViewSleepingTapWithoutGravity);
		cancelAnimators(ImageViewDrinkingTapWithoutGravity);

		ImageViewWalkingTapWithGravity.setVisibility(View.INVISIBLE);
		ImageViewExercisingTapWithGravity.setVisibility(View.INVISIBLE);
		ImageViewSleepingTapWithGravity.setVisibility(View.INVISIBLE);
		ImageViewDrinkingTapWithGravity.setVisibility(View.INVISIBLE);
		ImageViewExercisingTapWithoutGravity.setVisibility(View.INVISIBLE);
		ImageViewWalkingTapWithoutGravity.setVisibility(View.INVISIBLE);
		ImageViewSleepingTapWithoutGravity.setVisibility(View.INVISIBLE);
		ImageViewDrinkingTapWithoutGravity.setVisibility(View.INVISIBLE);

	}

	/**
	 * Clears any view Animation, then takes the view's list out of runningAnimators and cancels
	 * each entry; a view with no list is only cleared. Because the list is removed, a second call
	 * has nothing to cancel.
	 */
	private void cancelAnimators(View view) {
		view.clearAnimation();
		List<Animator> list = runningAnimators.remove(view);
		if (list != null) {
			for (Animator animator : list) {
				animator.cancel();
			}
		}
	}

	/**
	 * Plays the named clip through ResourceUtil.playAudio and runs callClick on completion; no
	 * other shown path calls callClick, so if the clip never completes the screen stays
	 * untappable.
	 */
	public void playAudio(String path){
		ResourceUtil.playAudio(path, new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer m) {

				callClick();
			}
		});

	}
}
