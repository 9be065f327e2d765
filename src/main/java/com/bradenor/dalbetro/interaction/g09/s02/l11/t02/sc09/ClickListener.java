/*
 * Drives the selector buttons and three looping animations for one screen. The constructor resets
 * every selector to its default look and marks one as selected. It then calls parabolic(), where
 * each prepare method wraps a single entry of the supplied aims list in a fresh ViewAnimation, and
 * prepareSeqAnimation runs it on a view at slot 0. onClick handles the five selector layouts: it
 * calls disposeAll on the host layout and plays a sound. Every selector except parabolicClick also
 * asks ResourceUtil for a state.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l11.t02.sc09;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.util.ArrayList;

public class ClickListener implements View.OnClickListener {
	public DisposableRelativeLayout msView;
	public Context context;
	public ViewAnimation viewAnimation;
	public TextView[] text;
	public ImageView[] image;
	public RelativeLayout[] relative;
	public Drawable[] drawable;
	/**
	 * Per-view step lists indexed by role: 0 for the image animated in parabolic(), 1 for text[0]
	 * and 2 for text[1], so it needs at least three entries.
	 */
	public ArrayList<ArrayList<AnimationProperty[]>> aims=null;
	/** Every sequence animator the prepare methods made, for the screen's destroy listener to cancel. */
	public ArrayList<ViewAnimation> seqAnims = new ArrayList<ViewAnimation>();
	
	/**
	 * Instantiates a new click listener.
	 *
	 * @param context
	 *            the context
	 * @param msView
	 *            the ms view
	 * @param text
	 *            the text
	 * @param image
	 *            the image
	 * @param relative
	 *            the relative
	 * @param drawable
	 *            the drawable
	 * @param clickVal
	 *            the click val
	 * @param aims
	 *            the aims
	 */
	public ClickListener(Context context, DisposableRelativeLayout msView, TextView[] text, ImageView[] image,
			RelativeLayout[] relative, Drawable[] drawable, boolean[] clickVal,
			ArrayList<ArrayList<AnimationProperty[]>> aims) {
		this.msView = msView;
		this.context = context;
		this.text = text;
		this.image = image;
		this.clickVal = clickVal;
		this.relative = relative;
		this.drawable = drawable;
		this.aims = aims;
		// Placeholder only: parabolic() below replaces this field three times, and the last value
		// is the animator built by preparePotentialAnim.
		viewAnimation = new ViewAnimation();
		// Reset every selector first so setCheckedState can overwrite the defaults for the
		// preselected one; reversing these two calls would undo the highlight.
		defaultColor();
		setCheckedState(3, 3, 5, 1);
		parabolic();
	}

	private void defaultColor() {
		// Indices 2 to 6 are the five clickable layouts; each gets the default color-state
		// background and is re-enabled, in case an earlier selection disabled it.
		for (int i = 2; i < 7; i++) {
			ResourceUtil.setBackgroundCompat(relative[i],
					ResourceUtil.createColorStateDrawable("#67defc", "#ffffff", 0));
			relative[i].setEnabled(true);

		}
		for (int i = 4; i < 9; i++) {
			// Image slots 4 to 8 take drawables 5 to 9, offset by one, which leaves drawable 1 for
			// the selected look passed to setCheckedState.
			ResourceUtil.setBackgroundCompat(image[i], drawable[i + 1]);
		}
		for (int i = 2; i < 7; i++) {
			text[i].setTextColor(Color.BLACK);
		}
	}

	/**
	 * Blinks v without end: it fades from-to over 100 ms after a 1000 ms offset, then back over
	 * 100 ms, and each animation's end starts the other; fill-after holds each end value between
	 * runs.
	 */
	public void alpha(final View v, float from, float to, int offset, int duration) {
		final AlphaAnimation alpha;
		AlphaAnimation alpha1;
		alpha = new AlphaAnimation(from, to);
		alpha.setDuration(100);
		alpha.setStartOffset(1000);
		alpha.setFillAfter(true);
		alpha1 = new AlphaAnimation(to, from);
		alpha1.setDuration(100);
		alpha1.setFillAfter(true);
		// Made visible first so the fade can be seen even if the view was hidden.
		v.setVisibility(View.VISIBLE);
		v.startAnimation(alpha);
		alpha.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				v.startAnimation(alpha1);
			}
		});
		alpha1.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				v.startAnimation(alpha);
			}
		});
	}

	public boolean clickVal[];

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.TrampolineClick:
			msView.disposeAll();
			ResourceUtil.playSfxSound();
			// Only the Trampoline case disables its own layout, relative[2], so it stops taking
			// clicks.
			relative[2].setEnabled(false);
			ResourceUtil.requestStateX(1);
			break;
		// The parabolic selector requests no state; it is the one the constructor preselects with
		// setCheckedState(3, 3, 5, 1).
		case R.id.parabolicClick:
			msView.disposeAll();
			ResourceUtil.playSfxSound();
			break;
		case R.id.slopeClick:
			msView.disposeAll();
			ResourceUtil.playSfxSound();
			ResourceUtil.requestStateW(3);
			break;
		case R.id.seesawClick:
			msView.disposeAll();
			ResourceUtil.playSfxSound();
			ResourceUtil.requestStateW(2);
			break;
		case R.id.swingClick:
			// Here the state request comes before disposeAll, the reverse of the slope and seesaw
			// cases.
			ResourceUtil.requestStateW(1);
			msView.disposeAll();
			ResourceUtil.playSfxSound();
			break;

		default:
			break;
		}
	}

	/**
	 * Each prepare call replaces viewAnimation, so each prepareSeqAnimation must directly follow
	 * its own prepare call; swapping them would run one view's steps on another view.
	 */
	public void parabolic() {
		relative[7].setVisibility(View.VISIBLE);
		prepareParabolicAnim();
		viewAnimation.prepareSeqAnimation(image[0], 0);
		prepareKineticAnim();
		viewAnimation.prepareSeqAnimation(text[0], 0);
		preparePotentialAnim();
		viewAnimation.prepareSeqAnimation(text[1], 0);

	}

	/**
	 * Copies one entry of aims into a new single-entry list so the new ViewAnimation sees it at
	 * index 0, matching the slot 0 used in parabolic(); adding it to seqAnims lets teardown cancel
	 * it.
	 */
	public void prepareKineticAnim() {
		ArrayList<ArrayList<AnimationProperty[]>> aims = new ArrayList<ArrayList<AnimationProperty[]>>();
		aims.add(this.aims.get(1));
		viewAnimation = new ViewAnimation(aims);
		viewAnimation.loadNoOfAnimComp(1);
		seqAnims.add(viewAnimation);
	}

	/**
	 * Same shape as prepareKineticAnim, but for entry 0, the image's steps.
	 */
	public void prepareParabolicAnim() {
		ArrayList<ArrayList<AnimationProperty[]>> aims = new ArrayList<ArrayList<AnimationProperty[]>>();
		aims.add(this.aims.get(0));
		viewAnimation = new ViewAnimation(aims);
		viewAnimation.loadNoOfAnimComp(1);
		seqAnims.add(viewAnimation);
	}

	/**
	 * Same again for entry 2; after the three prepare calls, seqAnims holds three animators.
	 */
	public void preparePotentialAnim() {
		ArrayList<ArrayList<AnimationProperty[]>> aims = new ArrayList<ArrayList<AnimationProperty[]>>();
		aims.add(this.aims.get(2));
		viewAnimation = new ViewAnimation(aims);
		viewAnimation.loadNoOfAnimComp(1);
		seqAnims.add(viewAnimation);
	}

	/**
	 * Sets the checked state.
	 *
	 * @param relPos
	 *            the rel pos
	 * @param txtPos
	 *            the txt pos
	 * @param imgPos
	 *            the img pos
	 * @param drPos
	 *            the dr pos
	 */
	public void setCheckedState(int relPos, int txtPos, int imgPos, int drPos) {
		// Example from the constructor, (3, 3, 5, 1): layout 3 gets a color-state background with
		// the same color twice, and text 3 turns white. Image 5 shows drawable 1 in place of its
		// default drawable 6, and layout 3 is disabled, so it stops taking clicks.
		ResourceUtil.setBackgroundCompat(relative[relPos],
				ResourceUtil.createColorStateDrawable("#ff3d00", "#ff3d00", 0));
		text[txtPos].setTextColor(Color.WHITE);
		ResourceUtil.setBackgroundCompat(image[imgPos], drawable[drPos]);
		relative[relPos].setEnabled(false);

	}
}
