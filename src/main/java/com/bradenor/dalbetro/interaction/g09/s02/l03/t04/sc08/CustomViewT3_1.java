/*
 * Builds an animated chart screen. The constructor inflates a layout into this view and looks up
 * its rows and labels. It then schedules every reveal at once through delayed animators, so they
 * play as a fixed timeline measured from construction: the molar mass panel fades in and slides
 * down, then the chart background appears, then three header labels together, then four rows in
 * turn. Audio starts in the same constructor, so sound and motion begin together. The animation
 * helpers keep no state and work on any view passed in.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l03.t04.sc08;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomViewT3_1 extends DisposableRelativeLayout {

	public LayoutInflater inflator;
	public RelativeLayout rootcontainer, molarMassRel;
	public LinearLayout chartBackLin, lin1, lin2, lin3, lin4;

	public TextView particleNameTxtVw, molecularMassTxtVw, molarMassTxtVw, hydrogenatomTxtVw, u1TxtVw, g1TxtVw, carbonAtomTxtVw,
			u12TxtVw, g12TxtVw, oxygenmoleculeTxtVw, u32TxtVw, g32TxtVw, sodiumionsTxtVw, u23TxtVw, g23TxtVw;

	public ImageView tapImgVw;

	public CustomViewT3_1(Context context) {
		super(context);

		// The inflater comes from the given context, so the layout is built with that context's
		// resources and theme.
		inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// With a null parent the root's own layout_ attributes are not applied, and addView then
		// gives it default layout parameters.
		rootcontainer = (RelativeLayout) inflator.inflate(R.layout.cbse_g09_s02_l03_t3_1, null);
		this.addView(rootcontainer);

		// Each lookup searches the inflated root. An id missing from that layout yields null, and
		// the animation calls below would then fail on it.
		molarMassRel = (RelativeLayout) rootcontainer.findViewById(R.id.relMolarmass);
		chartBackLin = (LinearLayout) rootcontainer.findViewById(R.id.linchartBack);

		lin1 = (LinearLayout) rootcontainer.findViewById(R.id.lin1);
		lin2 = (LinearLayout) rootcontainer.findViewById(R.id.lin2);
		lin3 = (LinearLayout) rootcontainer.findViewById(R.id.lin3);
		lin4 = (LinearLayout) rootcontainer.findViewById(R.id.lin4);

		particleNameTxtVw = (TextView) rootcontainer.findViewById(R.id.tvParticle);
		molecularMassTxtVw = (TextView) rootcontainer.findViewById(R.id.tvMolecular);
		molarMassTxtVw = (TextView) rootcontainer.findViewById(R.id.tvMolarmass);
		hydrogenatomTxtVw = (TextView) rootcontainer.findViewById(R.id.tvHydrogenatom);
		u1TxtVw = (TextView) rootcontainer.findViewById(R.id.tv1u);
		g1TxtVw = (TextView) rootcontainer.findViewById(R.id.tvParticle);

		carbonAtomTxtVw = (TextView) rootcontainer.findViewById(R.id.tvCarbonatom);
		u12TxtVw = (TextView) rootcontainer.findViewById(R.id.tv12u);
		g12TxtVw = (TextView) rootcontainer.findViewById(R.id.tvParticle);

		oxygenmoleculeTxtVw = (TextView) rootcontainer.findViewById(R.id.tvOxygenatoms);
		u32TxtVw = (TextView) rootcontainer.findViewById(R.id.tv32u);
		g32TxtVw = (TextView) rootcontainer.findViewById(R.id.tv32g);

		sodiumionsTxtVw = (TextView) rootcontainer.findViewById(R.id.tvSodiumIons);
		u23TxtVw = (TextView) rootcontainer.findViewById(R.id.tv23u);
		g23TxtVw = (TextView) rootcontainer.findViewById(R.id.tv23g);

		// The timeline is in milliseconds and each step lasts 500. The molar mass panel fades from
		// 500 to 1000, the chart background from 1500 to 2000, and the three headers together from
		// 2500 to 3000.
		runAnimationFade(molarMassRel, 0.0f, 1.0f, 500,
				500, 1);

		// Animates "y" from 60 dp to 70 dp in pixels, a 10 dp downward slide in parent
		// coordinates, in step with the fade above. Both ends use the X-axis conversion.
		runAnimationTrans(molarMassRel, "y", 500, 500,
				ResourceUtil.getDpAsPixelX(60), ResourceUtil.getDpAsPixelX(70));

		runAnimationFade(chartBackLin, 0.0f, 1.0f, 500,
				1500, 1);

		runAnimationFade(particleNameTxtVw, 0.0f, 1.0f, 500,
				2500, 1);

		runAnimationFade(molecularMassTxtVw, 0.0f, 1.0f, 500,
				2500, 1);

		runAnimationFade(molarMassTxtVw, 0.0f, 1.0f, 500,
				2500, 1);

		// The rows start 200 ms apart but each fade lasts 500 ms, so neighbouring rows overlap and
		// the last one ends at 4300 ms.
		runAnimationFade(lin1, 0.0f, 1.0f, 500,
				3200, 1);
		runAnimationFade(lin2, 0.0f, 1.0f, 500,
				3400, 1);
		runAnimationFade(lin3, 0.0f, 1.0f, 500,
				3600, 1);
		runAnimationFade(lin4, 0.0f, 1.0f, 500,
				3800, 1);

		// The narration starts right after the animators are scheduled, so it runs alongside the
		// whole timeline.
		ResourceUtil.playAudio("cbse_g09_s02_l03_sct3_1");
		ResourceUtil.forceGcAndNotify();

	}

	/**
	 * 
	 * Method for triggering fade anim
	 * 
	 * @param targetView
	 *            of animation
	 * @param fromAlpha
	 *            starting alpha value
	 * @param toAlpha
	 *            ending alpha value
	 * @param duration
	 *            of anim
	 * @param startDelay
	 *            for anim
	 * @param makeVisible
	 *            for visibility
	 */
	public void runAnimationFade(View targetView, float fromAlpha, float toAlpha, int duration,
			int startDelay, int makeVisible) {

		// Setting VISIBLE with alpha 0 right away keeps the view hidden through the start delay
		// and lets a view hidden in the layout appear. Any other makeVisible value leaves
		// visibility and current alpha unchanged.
		if (makeVisible == 1) {
			targetView.setVisibility(View.VISIBLE);
			targetView.setAlpha(0.0f);
		}

		AnimatorSet animationSet = new AnimatorSet();
		float runScale = fromAlpha;

		// The animator starts from fromAlpha, not the view's current alpha. The set's duration and
		// delay apply to this single child animator.
		animationSet.play(ObjectAnimator.ofFloat(targetView, "alpha", runScale, toAlpha));
		animationSet.setDuration(duration);
		animationSet.setStartDelay(startDelay);
		animationSet.start();
	}

	/**
	 * Animates the float property named by transType, which needs a matching setter on the view,
	 * such as "y" for setY. Both end values are pixels.
	 */
	public void runAnimationTrans(View targetView, String transType, int duration, int startDelay,
			float startYPoint, float endYPoint) {
		AnimatorSet animationSet = new AnimatorSet();
		float actual = startYPoint;

		animationSet.play(ObjectAnimator.ofFloat(targetView, transType, actual, endYPoint));
		animationSet.setDuration(duration);
		animationSet.setStartDelay(startDelay);
		animationSet.start();
	}

	/* TO RUN ANIMATIONS */
	public void runAnimationVISIBLE(View animView, float fromAlpha, float toAlpha, int duration,
			int startDelay) {
		// Uses the older view Animation API, which changes only how the view is drawn, not its
		// alpha property or visibility. setFillAfter keeps the final alpha on screen after it ends
		// instead of snapping back.
		AlphaAnimation objAnimation;
		objAnimation = new AlphaAnimation(fromAlpha, toAlpha);
		objAnimation.setDuration(duration);
		objAnimation.setStartOffset(startDelay);
		objAnimation.setFillAfter(true);
		animView.startAnimation(objAnimation);
	}

}
