/*
 * Builds a timed screen inside this layout, inflating one layout and adding it as the root. It
 * colours the rounded panels and arrows, slide-fades selected detail texts, and then on timers
 * recolours the mental texts, arrow and last panel between 7 and 10 seconds. At 12 seconds the
 * root fades out. At 12.2 seconds the root is replaced by a second inflated layout, which fades in
 * and is handed with msView to CustomViewScreen7b. All of this is scheduled from the constructor,
 * which also starts the voice-over.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l10.t01.sc09;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.StateSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomViewScreen7 extends DisposableRelativeLayout{

	/**
	 * Static, so it holds the application context of the most recently built screen.
	 */
	public static Context context;
	public LayoutInflater minflator;
	public RelativeLayout rootContainer;
	public TextView ostDetais[];

	public DisposableRelativeLayout msView;

	public TextView mentalTxts, mentalTxts1;
	public ImageView mentalArrow, primaryArrow, secondaryArrow, leftArrow, rightArrow;

	public RelativeLayout roundedRectangleArray[];

	/**
	 * Six panel ids. The last one is coloured differently from the other five and later recoloured
	 * by the 10000 ms callback.
	 */
	public int[] layoutIds = { R.id.ppLay1, R.id.ppLay2, R.id.ppLay3, R.id.ppLay4, R.id.ppLay5, R.id.ppLay6 };

	/**
	 * Twenty-two text ids in groups: 0-5 primary, 6-8 secondary left, 9-11 secondary middle, 12-15
	 * secondary right and 16-21 mental.
	 */
	public int[] textIds = { R.id.primaryLeftOSTa, R.id.primaryLeftOSTb, R.id.primaryLeftOSTc, R.id.primaryRightOSTa,
			R.id.primaryRightOSTb, R.id.primaryRightOSTc,

			R.id.secondaryLeftOSTa, R.id.secondaryLeftOSTb, R.id.secondaryLeftOSTc,

			R.id.secondaryMiddleOSTa, R.id.secondaryMiddleOSTb, R.id.secondaryMiddleOSTc,

			R.id.secondaryRightOSTa, R.id.secondaryRightOSTb, R.id.secondaryRightOSTc, R.id.secondaryRightOSTd,

			R.id.mentalOSTa, R.id.mentalOSTb, R.id.mentalOSTc, R.id.mentalOSTd, R.id.mentalOSTe, R.id.mentalOSTf };

	public CustomViewScreen7(Context ctx) {
		super(ctx);
		context = ctx.getApplicationContext();
		minflator = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) minflator.inflate(R.layout.cbse_g08_s02_l10_t01_sc03, null);
		// The root must be added before the findViewById calls below, since they search this
		// layout's children.
		this.addView(rootContainer);

		//backGroundLayout
		((RelativeLayout) rootContainer.findViewById(R.id.categoriesLayout)).setBackgroundColor(Color.parseColor("#383838"));

		// Not added to the view tree here. It is only passed on to CustomViewScreen7b after the
		// layout swap.
		msView = new DisposableRelativeLayout(ctx);

		mentalArrow = (ImageView) findViewById(R.id.mentalArrow);
		mentalTxts1 = (TextView) findViewById(R.id.mentalTxts1);
		mentalTxts = (TextView) findViewById(R.id.mentalTxts);
		
		// Sized 6 to match layoutIds.length.
		roundedRectangleArray = new RelativeLayout[6];
		for (int i = 0; i < layoutIds.length; i++) {
			roundedRectangleArray[i] = (RelativeLayout) findViewById(layoutIds[i]);
		}
		// Panels 0 to 4 get #1C8268 for both states. Panel 5 gets #EEEEEE until the 10000 ms
		// callback turns it #1DE9B6.
		for (int i = 0; i < layoutIds.length; i++) {
			if (i < layoutIds.length - 1) {
				roundedRectangleArray[i].setBackground(convertColorIntoBitmap("#1C8268", "#1C8268"));

			}
			mentalArrow.setImageBitmap(ResourceUtil.getPngBitmap("arrow_gray"));
			roundedRectangleArray[layoutIds.length-1].setBackground(convertColorIntoBitmap("#EEEEEE", "#EEEEEE"));
		}

		leftArrow = (ImageView) findViewById(R.id.leftArrow);
		rightArrow = (ImageView) findViewById(R.id.rightArrow);

		leftArrow.setImageBitmap(ResourceUtil.getPngBitmap("arrow_gray"));
		rightArrow.setImageBitmap(ResourceUtil.getPngBitmap("arrow_gray"));

		// Positions are given in dp and converted to pixels for the current screen.
		leftArrow.setX(ResourceUtil.getDpAsPixelX(114));
		rightArrow.setX(ResourceUtil.getDpAsPixelX(569));

		primaryArrow = (ImageView) findViewById(R.id.primaryArrow);
		secondaryArrow = (ImageView) ViewHelper.setImageAndFindView("arrow_gray", primaryArrow, this,
				R.id.secondaryArrow);
		secondaryArrow.setImageBitmap(ResourceUtil.getPngBitmap("arrow_gray"));

		// ost_Details
		ostDetais = new TextView[22];
		// Worked cases: i=18 is at least 16, so it is hidden. i=10 falls in 9 to 11 and is left as
		// is. i=7 or i=13 is at least 6, so it slides in. i=3 matches no branch and is left as is.
		for (int i = 0; i < textIds.length; i++) {
			ostDetais[i] = (TextView) findViewById(textIds[i]);
			if (i >= 16) {
				ostDetais[i].setVisibility(View.INVISIBLE);
			} else {
				if (i > 8 && i < 12) {

				} else {
					if (i >= 6) {
						// Slides down from 10 px above to its place over 400 ms while fading in,
						// starting after a 4000 ms offset.
						transFadeView(ostDetais[i], -10, 0, 0, 1, 400, 4000);
					}

				}
			}

		}

		//Mental Ost 
		postDelayed(new Runnable() {

			@Override
			public void run() {
				// First step of the 7000, 8000, 9000, 10000 ms sequence: text, second text, arrow,
				// then last panel.
				mentalTxts.setTextColor(Color.parseColor("#1DE9B6"));
			}
		}, 7000);

		postDelayed(new Runnable() {

			@Override
			public void run() {
				mentalTxts1.setTextColor(Color.parseColor("#1DE9B6"));
			}
		}, 8000);

		postDelayed(new Runnable() {

			@Override
			public void run() {
				mentalArrow.setImageBitmap(ResourceUtil.getPngBitmap("arrow_orange"));
			}
		}, 9000);

		postDelayed(new Runnable() {

			@Override
			public void run() {
				roundedRectangleArray[layoutIds.length-1].setBackground(convertColorIntoBitmap("#1DE9B6", "#1DE9B6"));

				}
		}, 10000);

		// Fade out to alpha 0.1 over 200 ms. The swap below is scheduled for when this fade ends.
		postThreadDelayed(new Runnable() {

			@Override
			public void run() {
				fade(rootContainer, R.layout.cbse_g08_s02_l10_t01_sc03, 1.0f, 0.1f, 200, 0, false);
			}
		}, 12000);

		postThreadDelayed(new Runnable() {

			@Override
			public void run() {

				// The new layout replaces the old root and becomes rootContainer. The earlier view
				// fields still refer to views of the removed layout.
				removeView(rootContainer);
				rootContainer = (RelativeLayout) minflator.inflate(R.layout.cbse_g08_s02_l10_t01_sc07, null);
				addView(rootContainer);

				// Starts the new layout at alpha 0.1, matching where the outgoing fade stopped,
				// and brings it to full over 500 ms.
				fade(rootContainer, R.layout.cbse_g08_s02_l10_t01_sc03, 0.1f, 1f, 500, 0, true);

				new CustomViewScreen7b(rootContainer, msView);
			}
		}, 12200);

		ResourceUtil.forceGcAndNotify();
		ResourceUtil.playAudio("cbse_g08_s02_l10_t01_vo7");

	}

	private void fade(final RelativeLayout rlayout, int id, float from, float to, int duration, int delay,
			final boolean atEnd) {
		// Animates the view's alpha property from 'from' to 'to' after 'delay' ms.
		ObjectAnimator fadeAnim = ObjectAnimator.ofFloat(rlayout, "alpha", from, to);
		fadeAnim.setStartDelay(delay);
		fadeAnim.setDuration(duration);
		fadeAnim.start();

		fadeAnim.addListener(new Animator.AnimatorListener() {

			@Override
			public void onAnimationStart(Animator animation) {

			}

			@Override
			public void onAnimationRepeat(Animator animation) {

			}

			@Override
			public void onAnimationEnd(Animator animation) {
				if (atEnd) {
				}

			}

			@Override
			public void onAnimationCancel(Animator animation) {

			}
		});
	}

	private void transFadeView(View view, int yFrom, int yTo, int alphaFrom, int alphaTo, int duration, int offset) {

		// The y values are pixel offsets. setFillAfter keeps the view at yTo once the animation
		// ends.
		TranslateAnimation transAnim = new TranslateAnimation(0, 0, yFrom, yTo);
		transAnim.setDuration(duration);
		transAnim.setStartOffset(offset);
		transAnim.setFillAfter(true);

		AlphaAnimation alphaAnim = new AlphaAnimation(alphaFrom, alphaTo);
		// The fade always lasts 200 ms, whatever the translate duration.
		alphaAnim.setDuration(200);

		final AnimationSet animationSet = ViewHelper.alphaOffsetAnimationSet(alphaAnim, offset, true, false);
		ViewHelper.addTwoAndStart(animationSet, transAnim, alphaAnim, view, animationSet);

	}

	/**
	 * Same two-state oval background as ButtonTouchListener's version, but both states also get
	 * corner radius 4. ViewHelper.setCornerRadiiDrawable supplies the StateListDrawable that is
	 * filled and returned.
	 */
	public StateListDrawable convertColorIntoBitmap(String bgColor, String totalCount) {

		int[] colors = { Color.BLUE, Color.rgb(255, 0, 0), Color.BLUE };
		GradientDrawable pressStatus = new GradientDrawable(GradientDrawable.Orientation.TL_BR, colors);
		ViewHelper.configureGradient(pressStatus, GradientDrawable.OVAL, 140f, 0.0f, 0.45f);
		pressStatus.setColor(Color.parseColor(bgColor));
		float rad = 4;
		pressStatus.setCornerRadii(new float[] { rad, rad, rad, rad, rad, rad, rad, rad, rad });

		int[] colors1 = { Color.BLUE, Color.rgb(255, 0, 0), Color.BLUE };
		GradientDrawable defaultStatus = new GradientDrawable(GradientDrawable.Orientation.TL_BR, colors1);
		ViewHelper.configureGradient(defaultStatus, GradientDrawable.OVAL, 140f, 0.0f, 0.45f);
		defaultStatus.setColor(Color.parseColor(totalCount));
		StateListDrawable states = ViewHelper.setCornerRadiiDrawable(defaultStatus, new float[] { rad, rad, rad, rad,
				rad, rad, rad, rad, rad });

		// Pressed must be added before WILD_CARD, since the first matching state wins.
		states.addState(new int[] { android.R.attr.state_pressed }, pressStatus);
		states.addState(StateSet.WILD_CARD, defaultStatus);
		return states;

	}

}
