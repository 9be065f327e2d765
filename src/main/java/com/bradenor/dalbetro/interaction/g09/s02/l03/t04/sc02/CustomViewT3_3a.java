/*
 * Builds a fixed, timed intro for one lesson screen. The constructor inflates a layout, fills one
 * label with HTML text and tints two circle backgrounds. It then schedules a staggered cascade of
 * fade-and-slide animations. Each of eight views gets a pair of calls with one shared start delay,
 * so its fade and its downward slide run together over 500 ms; the delays step by 500 ms from 1000
 * to 4500. The two helpers each build and start a one-animator set and keep no reference to it, so
 * nothing here cancels these animations later.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l03.t04.sc02;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomViewT3_3a extends DisposableRelativeLayout {

	public LayoutInflater inflator;
	public RelativeLayout rootcontainer, onemoleREL;
	public TextView onemoleTxtVw, justLikeTxtVw, apairTxtVw, adozenTxtVw,
	         afortnightTxtVw, acenturyTxtVw, agrossTxtVw, atomsTxtVw,
	         circlegreenTxtVw, circlegreyTxtVw, sixtxtvw;
	public ImageView tapImgVw;

	public CustomViewT3_3a(Context context) {
		super(context);

		inflator = (LayoutInflater)context
		        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflating with a null parent and then adding the result to this view makes rootcontainer
		// this layout's child, and every lookup below searches rootcontainer rather than this
		// view.
		rootcontainer = (RelativeLayout)inflator.inflate(
		        R.layout.cbse_g09_s02_l03_t3_3a, null);
		addView(rootcontainer);

		onemoleREL = (RelativeLayout)rootcontainer
		        .findViewById(R.id.rel1moleT3_3a);
		onemoleTxtVw = (TextView)rootcontainer.findViewById(R.id.tv1mole);
		sixtxtvw = (TextView)rootcontainer.findViewById(R.id.tv6022);
		sixtxtvw.setText(Html.fromHtml("=<b> </b>6.022 x 10<sup><small>"
		        + "<small>" + "23" + "</small>" + "</small></sub>"));

		justLikeTxtVw = (TextView)rootcontainer.findViewById(R.id.tvJustlike);
		apairTxtVw = (TextView)rootcontainer.findViewById(R.id.tvApair);
		adozenTxtVw = (TextView)rootcontainer.findViewById(R.id.tvAdozen);
		afortnightTxtVw = (TextView)rootcontainer
		        .findViewById(R.id.tvAfortnight);
		acenturyTxtVw = (TextView)rootcontainer.findViewById(R.id.tvAcentury);
		agrossTxtVw = (TextView)rootcontainer.findViewById(R.id.tvAgross);
		atomsTxtVw = (TextView)rootcontainer.findViewById(R.id.tvAtomsareT3_3a);
		circlegreenTxtVw = (TextView)rootcontainer
		        .findViewById(R.id.tvcirclegreen);
		circlegreyTxtVw = (TextView)rootcontainer
		        .findViewById(R.id.tvcirclegrey);

		// The cast requires both circle labels to have a GradientDrawable background, and the
		// colour is set on that drawable rather than on the view.
		GradientDrawable containerShape = (GradientDrawable)circlegreenTxtVw
		        .getBackground();
		containerShape.setColor(Color.parseColor("#838383"));

		containerShape = (GradientDrawable)circlegreyTxtVw.getBackground();
		containerShape.setColor(Color.parseColor("#007378"));

		// A view's fade and slide share one duration and one delay, so they run in step. For this
		// first label, alpha goes from 0 to 1 while y goes from 0 to 20 dp (through
		// ResourceUtil.getPixelsForDpX), both starting 1 s after construction and ending at 1.5 s.
		runAnimationFade(justLikeTxtVw, 0, 1, 500, 1000, 1);
		runAnimationTransObj(justLikeTxtVw, "y", 500, 1000,
		        ResourceUtil.getPixelsForDpX(0),
		        ResourceUtil.getPixelsForDpX(20));

		// Each later label starts 500 ms after the previous one and sits 40 to 60 dp lower in the
		// layout, so the lines appear one under another.
		runAnimationFade(apairTxtVw, 0, 1, 500, 1500, 1);
		runAnimationTransObj(apairTxtVw, "y", 500, 1500,
		        ResourceUtil.getPixelsForDpX(30),
		        ResourceUtil.getPixelsForDpX(50));

		runAnimationFade(adozenTxtVw, 0, 1, 500, 2000, 1);
		runAnimationTransObj(adozenTxtVw, "y", 500, 2000,
		        ResourceUtil.getPixelsForDpX(90),
		        ResourceUtil.getPixelsForDpX(110));

		runAnimationFade(afortnightTxtVw, 0, 1, 500, 2500,
		        1);
		runAnimationTransObj(afortnightTxtVw, "y", 500,
		        2500, ResourceUtil.getPixelsForDpX(150),
		        ResourceUtil.getPixelsForDpX(170));

		runAnimationFade(acenturyTxtVw, 0, 1, 500, 3000, 1);
		runAnimationTransObj(acenturyTxtVw, "y", 500, 3000,
		        ResourceUtil.getPixelsForDpX(210),
		        ResourceUtil.getPixelsForDpX(230));

		runAnimationFade(agrossTxtVw, 0, 1, 500, 3500, 1);
		runAnimationTransObj(agrossTxtVw, "y", 500, 3500,
		        ResourceUtil.getPixelsForDpX(270),
		        ResourceUtil.getPixelsForDpX(290));

		// This slide covers only 10 dp (370 to 380), where the labels above move 20 dp.
		runAnimationFade(atomsTxtVw, 0, 1, 500, 4000, 1);
		runAnimationTransObj(atomsTxtVw, "y", 500, 4000,
		        ResourceUtil.getPixelsForDpX(370),
		        ResourceUtil.getPixelsForDpX(380));

		// The container is scheduled last, at 4.5 s, so the whole cascade ends at 5 s.
		runAnimationFade(onemoleREL, 0, 1, 500, 4500, 1);
		runAnimationTransObj(onemoleREL, "y", 500, 4500,
		        ResourceUtil.getPixelsForDpX(390),
		        ResourceUtil.getPixelsForDpX(410));

		ResourceUtil.forceGcAndNotify();
	}

	/**
	 * With visVal 1, the view is made visible at alpha 0 before the delayed fade is set up. It
	 * then stays transparent until the fade runs, even if the layout had it hidden or opaque. Any
	 * other visVal leaves visibility and alpha unchanged.
	 */
	public void runAnimationFade(View view, float from, float to, int duration,
	        int startDelay, int visVal) {
		if (visVal == 1) {
			view.setVisibility(View.VISIBLE);
			view.setAlpha(0);
		}
		AnimatorSet fadeInAnimation = new AnimatorSet();
		fadeInAnimation
		        .play(ObjectAnimator.ofFloat(view, "alpha", from, to));
		fadeInAnimation.setDuration(duration);
		fadeInAnimation.setStartDelay(startDelay);
		fadeInAnimation.start();
	}

	/**
	 * transType names the float property to animate, for example "y", the view's absolute position
	 * in pixels inside its parent; from and to are in that property's unit.
	 */
	public void runAnimationTransObj(View view, String transType, int duration,
	        int startDelay, float from, float to) {
		AnimatorSet fadeInAnimation = new AnimatorSet();
		fadeInAnimation.play(ObjectAnimator.ofFloat(view, transType, from, to));
		fadeInAnimation.setDuration(duration);
		fadeInAnimation.setStartDelay(startDelay);
		fadeInAnimation.start();
	}
}
