/*
 * Builds a screen that inflates one layout, tints two circle backgrounds and then reveals eight
 * views one after another, each fading in while sliding down. The constructor does all the work.
 * It looks up the views, sets the HTML text and schedules every animation with its own start
 * delay. Last, it calls ResourceUtil to play audio and for a collection pass. The two helper
 * methods each start an independent AnimatorSet on one view and share no state, so they can be
 * called in any order.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l03.t04.sc01;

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

public class CustomViewT3_3a extends DisposableRelativeLayout{

	public LayoutInflater inflator;
	/**
	 * Holds the inflated layout; every view lookup below searches inside it rather than in this
	 * layout itself.
	 */
	public RelativeLayout rootcontainer;
	public RelativeLayout onemoleREL;
	public TextView onemoleTxtVw, sixtxtvw;
	public ImageView tapImgVw;
	public TextView justLikeTxtVw;
	public TextView apairTxtVw;
	public TextView adozenTxtVw;
	public TextView afortnightTxtVw;
	public TextView acenturyTxtVw;
	public TextView agrossTxtVw;
	public TextView atomsTxtVw;
	public TextView circlegreenTxtVw;
	public TextView circlegreyTxtVw;

	public CustomViewT3_3a(Context context) {
		super(context);

		inflator=(LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// With a null parent the root element's layout_ attributes are not applied, and addView
		// then attaches the root with default layout parameters.
		rootcontainer=(RelativeLayout) inflator.inflate(R.layout.cbse_g09_s02_l03_t3_3a, null);
		addView(rootcontainer);

		onemoleREL = (RelativeLayout) rootcontainer.findViewById(R.id.rel1moleT3_3a);
		onemoleTxtVw = (TextView) rootcontainer.findViewById(R.id.tv1mole);
		sixtxtvw = (TextView) rootcontainer.findViewById(R.id.tv6022);	
		// Html.fromHtml renders the exponent as a superscript, and the nested small tags shrink it
		// further.
		sixtxtvw.setText(Html.fromHtml("=<b> </b>6.022 x 10<sup><small><small>23</small></small></sub>"));

		justLikeTxtVw = (TextView) rootcontainer.findViewById(R.id.tvJustlike);	
		apairTxtVw = (TextView) rootcontainer.findViewById(R.id.tvApair);	
		adozenTxtVw = (TextView) rootcontainer.findViewById(R.id.tvAdozen);	
		afortnightTxtVw = (TextView) rootcontainer.findViewById(R.id.tvAfortnight);	
		acenturyTxtVw = (TextView) rootcontainer.findViewById(R.id.tvAcentury);	
		agrossTxtVw = (TextView) rootcontainer.findViewById(R.id.tvAgross);	
		atomsTxtVw = (TextView) rootcontainer.findViewById(R.id.tvAtomsareT3_3a);	
		circlegreenTxtVw = (TextView) rootcontainer.findViewById(R.id.tvcirclegreen);
		circlegreyTxtVw = (TextView) rootcontainer.findViewById(R.id.tvcirclegrey);
		
		((GradientDrawable) circlegreenTxtVw.getBackground()).setColor(Color.parseColor("#007378"));
		((GradientDrawable) circlegreyTxtVw.getBackground()).setColor(Color.parseColor("#838383"));

		// Each view starts 500 ms after the previous one (1000, 1500 and so on up to 4500 ms). Its
		// fade and its slide share the same delay and 500 ms duration, so they run together. For
		// example, apairTxtVw fades in and moves y from the pixel value for 30 to the value for 50
		// between 1500 and 2000 ms.
		runAnimationFade(justLikeTxtVw, 0.0f, 1.0f, 500, 1000, 1);
		runAnimationTransObj(justLikeTxtVw, "y", 500, 1000, ResourceUtil.getPixelsForDpX(0), ResourceUtil.getPixelsForDpX(20));

		runAnimationFade(apairTxtVw, 0.0f, 1.0f, 500, 1500, 1);
		runAnimationTransObj(apairTxtVw, "y", 500, 1500, ResourceUtil.getPixelsForDpX(30), ResourceUtil.getPixelsForDpX(50));

		runAnimationFade(adozenTxtVw, 0.0f, 1.0f, 500, 2000, 1);
		runAnimationTransObj(adozenTxtVw, "y", 500, 2000, ResourceUtil.getPixelsForDpX(90), ResourceUtil.getPixelsForDpX(110));

		runAnimationFade(afortnightTxtVw, 0.0f, 1.0f, 500, 2500, 1);
		runAnimationTransObj(afortnightTxtVw, "y", 500, 2500, ResourceUtil.getPixelsForDpX(150), ResourceUtil.getPixelsForDpX(170));

		runAnimationFade(acenturyTxtVw, 0.0f, 1.0f, 500, 3000, 1);
		runAnimationTransObj(acenturyTxtVw, "y", 500, 3000, ResourceUtil.getPixelsForDpX(210), ResourceUtil.getPixelsForDpX(230));

		runAnimationFade(agrossTxtVw, 0.0f, 1.0f, 500, 3500, 1);
		runAnimationTransObj(agrossTxtVw, "y", 500, 3500, ResourceUtil.getPixelsForDpX(270), ResourceUtil.getPixelsForDpX(290));

		// This step moves only 10 units (370 to 380), while the other views move 20.
		runAnimationFade(atomsTxtVw, 0.0f, 1.0f, 500, 4000, 1);
		runAnimationTransObj(atomsTxtVw, "y", 500, 4000, ResourceUtil.getPixelsForDpX(370), ResourceUtil.getPixelsForDpX(380));

		runAnimationFade(onemoleREL, 0.0f, 1.0f, 500, 4500, 1);
		runAnimationTransObj(onemoleREL, "y", 500, 4500, ResourceUtil.getPixelsForDpX(390), ResourceUtil.getPixelsForDpX(410));


		ResourceUtil.playAudio("cbse_g09_s02_l03_sc3_3_a");
		ResourceUtil.forceGcAndNotify();
	}

	/**
	 * Animates alpha from start to end after delay ms. With set equal to 1, the view is made
	 * visible at alpha 0 straight away, so it is shown but transparent during the start delay. Any
	 * other set value leaves visibility and alpha as they are.
	 */
	public void runAnimationFade(View view, float start, float end, int duration, int delay, int set)
	{
		if(set ==1)
		{
			view.setVisibility(View.VISIBLE);
			view.setAlpha(0f);
		}
		AnimatorSet animset=new AnimatorSet();
		ObjectAnimator anim1=ObjectAnimator.ofFloat(view, "alpha", start,end);
		animset.play(anim1);
		animset.setDuration(duration);
		animset.setStartDelay(delay);
		animset.start();
	}

	/**
	 * Animates the named float property (always "y" here) from start to end after delay ms. It
	 * changes no visibility, so each view relies on the fade call made just before it to become
	 * visible. The set it builds is not kept, so it cannot be cancelled later through this class.
	 */
	public void runAnimationTransObj(View view, String parent,int duration, int delay, float start, float end)
	{
		AnimatorSet animset=new AnimatorSet();
		ObjectAnimator anim1=ObjectAnimator.ofFloat(view, parent, start,end);
		animset.play(anim1);
		animset.setDuration(duration);
		animset.setStartDelay(delay);	
		animset.start();


	}
}
