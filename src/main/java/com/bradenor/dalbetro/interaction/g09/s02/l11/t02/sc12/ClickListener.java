/*
 * Drives the screen's five option tiles and its three looping animations. The constructor gives
 * the tiles their unselected look, marks the slope tile as selected and disabled, then starts the
 * wheel and the two scaled text sequences through slope(). Each prepare method wraps one sequence
 * from aims in its own single-component ViewAnimation, swaps it into viewAnimation for the
 * prepareSeqAnimation call that follows, and records it in seqAnims. A click on another tile
 * releases the screen's resources and passes a state number to ResourceUtil.requestStateW.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l11.t02.sc12;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.util.ArrayList;

public class ClickListener implements View.OnClickListener {
	public DisposableRelativeLayout msView;
	public TextView[] text;
	public boolean[] clickVal;
	public ImageView[] image;
	public RelativeLayout[] relative;
	public Drawable[] drawable;
	/**
	 * Read by the prepare methods as 0 wheel, 1 kinetic, 2 potential.
	 */
	public ArrayList<ArrayList<AnimationProperty[]>> aims = null;
	/**
	 * Holds only the most recently prepared animator; seqAnims keeps all of them.
	 */
	public ViewAnimation viewAnimation;
	/** Every sequence animator the prepare methods made, for the screen's destroy listener to cancel. */
	public ArrayList<ViewAnimation> seqAnims = new ArrayList<ViewAnimation>();
	public Context context;

	public ClickListener(Context context, DisposableRelativeLayout msView, TextView[] text, ImageView[] image,
			RelativeLayout[] relative, Drawable[] drawable, boolean[] clickVal, ArrayList<ArrayList<AnimationProperty[]>> aims) {
		this.msView = msView;
		this.context = context;
		this.text = text;
		this.image = image;
		this.clickVal = clickVal;
		this.relative = relative;
		this.drawable = drawable;
		this.aims = aims;
		viewAnimation = new ViewAnimation();
		// defaultColor must run first: it resets tiles 2 to 6, and setCheckedState then overrides
		// tile 5, the slope tile in CustomView's id arrays, with its text 5 and image 7.
		defaultColor();
		setCheckedState(5, 5, 7, 3);
		slope();
	}

	/**
	 * Unselected look for the tiles at relative 2 to 6: color-state background, enabled, black
	 * text. Images 4 to 8 take drawables 5 to 9, one index ahead, so image 4 gets drawable 5.
	 */
	private void defaultColor() {
		for (int i = 2; i < 7; i++) {
			ResourceUtil.setBackgroundCompat(relative[i], ResourceUtil.createColorStateDrawable("#67defc", "#ffffff", 0));
			relative[i].setEnabled(true);
		}
		for (int i = 4, j = 5; i < 9 && j<10; i++, j++) {
			ResourceUtil.setBackgroundCompat(image[i], drawable[j]);
		}
		for (int i = 2; i < 7; i++) {
			text[i].setTextColor(Color.BLACK);
		}
	}
	
	/**
	 * Blinks a view with no stop of its own: alpha waits 1000 ms and fades to alphaTo, its end
	 * starts alpha1 fading back over 100 ms, and alpha1's end restarts alpha, which waits 1000 ms
	 * again.
	 */
	public void alpha(final View viewToAnimate, float alphaFrom, float alphaTo, int selectedidx, int idxToIncrease) {
		final AlphaAnimation alpha = ViewHelper.createAlphaAnimation(alphaFrom, alphaTo, 100);
		alpha.setStartOffset(1000);
		alpha.setFillAfter(true);
		final AlphaAnimation alpha1 = new AlphaAnimation(alphaTo, alphaFrom);
		alpha1.setDuration(100);
		alpha1.setFillAfter(true);
		viewToAnimate.setVisibility(View.VISIBLE);
		viewToAnimate.startAnimation(alpha);
		alpha.setAnimationListener(new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
				
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				viewToAnimate.startAnimation(alpha1);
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
				viewToAnimate.startAnimation(alpha);
			}
		});
	}


	@Override
	public void onClick(View v) {
		// Stays null for ids without a case, so no state is requested.
		Integer i = null;
		switch (v.getId()) {
		// Each handled tile disposes the screen's content and releases the media player before
		// choosing its state: seesaw 1, swing 2, parabolic 3, trampoline 4. The slope tile shares
		// this listener but has no case, and setCheckedState leaves it disabled.
		case R.id.seesawClick: {
			msView.disposeAll();
			ResourceUtil.releaseMediaPlayer();
			i = (Integer) 1;
			break;
		}
		case R.id.TrampolineClick: {
			msView.disposeAll();
			ResourceUtil.releaseMediaPlayer();
			// relative[2] is the trampoline tile itself, so it cannot be clicked again.
			relative[2].setEnabled(false);
			i = (Integer) 4;
			break;
		}
		case R.id.swingClick: {
			msView.disposeAll();
			ResourceUtil.releaseMediaPlayer();
			i = (Integer) 2;
			break;
		}
		case R.id.parabolicClick: {
			msView.disposeAll();
			ResourceUtil.releaseMediaPlayer();
			i = (Integer) 3;
			break;
		}
		default:

			break;
		}
		if (i != null)
			ResourceUtil.requestStateW(i);
	}

	/**
	 * Wraps aims entry 1 as component 0 of a new animator; the field swap makes the next
	 * prepareSeqAnimation(…, 0) run this sequence.
	 */
	public void prepareKineticAnim() {
		ArrayList<ArrayList<AnimationProperty[]>> animArr = new ArrayList<ArrayList<AnimationProperty[]>>();
		animArr.add(aims.get(1));
		viewAnimation = new ViewAnimation(animArr);
		viewAnimation.loadNoOfAnimComp(1);
		seqAnims.add(viewAnimation);
	}

	/**
	 * As prepareKineticAnim, for aims entry 2.
	 */
	public void preparePotentialAnim() {
		ArrayList<ArrayList<AnimationProperty[]>> animArr = new ArrayList<ArrayList<AnimationProperty[]>>();
		animArr.add(aims.get(2));
		viewAnimation = new ViewAnimation(animArr);
		viewAnimation.loadNoOfAnimComp(1);
		seqAnims.add(viewAnimation);
	}
	
	/**
	 * As prepareKineticAnim, for aims entry 0.
	 */
	public void prepareWheelAnim() {
		ArrayList<ArrayList<AnimationProperty[]>> animArr = new ArrayList<ArrayList<AnimationProperty[]>>();
		animArr.add(aims.get(0));
		viewAnimation = new ViewAnimation(animArr);
		viewAnimation.loadNoOfAnimComp(1);
		seqAnims.add(viewAnimation);
	}

	/**
	 * Shows relative[7], then starts the wheel on image[2], kinetic on text[0] and potential on
	 * text[1]. Each prepare call must come right before its start call because it replaces
	 * viewAnimation; afterwards the field holds only the potential animator.
	 */
	public void slope() {
		relative[7].setVisibility(View.VISIBLE);
		prepareWheelAnim();
		viewAnimation.prepareSeqAnimation(image[2], 0);
		prepareKineticAnim();
		viewAnimation.prepareSeqAnimation(text[0], 0);
		preparePotentialAnim();
		viewAnimation.prepareSeqAnimation(text[1], 0);
	}

	/**
	 * Selected look: one color for both background states, white text, the selected image, and
	 * disabled so the tile ignores further clicks.
	 */
	public void setCheckedState(int index, int text_tag, int image_tag,
			int drawableTag) {
		ResourceUtil.setBackgroundCompat(relative[index], ResourceUtil.createColorStateDrawable("#ff3d00", "#ff3d00", 0));
		text[text_tag].setTextColor(Color.WHITE);
		ResourceUtil.setBackgroundCompat(image[image_tag], drawable[drawableTag]);
		relative[index].setEnabled(false);
	}
}
