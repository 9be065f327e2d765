/*
 * Shows six tappable tiles, each with an image and an HTML caption for one mole of that item, plus
 * fixed text about Avogadro's constant. The constructor inflates the layout, loads the images and
 * texts, tints two circle backgrounds and wires one click listener per tile. Each listener calls
 * setMoleTextVisible with its tile's number. That method slides the matching caption up into view
 * and slides the other five down and hides them. runAnimationTransObj performs every slide and
 * tracks the running set for each view in runningAnims, so a new tap replaces any slide still
 * running on the same caption.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l03.t04.sc01;

import android.animation.Animator;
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

import java.util.HashMap;
import java.util.Map;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomViewT3_3b extends DisposableRelativeLayout{
	public LayoutInflater inflator;
	public RelativeLayout rootcontainer;
	public TextView onemoleTxtVw;
	public ImageView tapImgVw;
	public TextView LetsTxtVw;
	public RelativeLayout orangeRel,peasRel,mustardRel,hydrogenRel,waterRel,sodiumRel;
	public ImageView orangeImgVw,peasImgVw,mustardImgVw, hydrogenImgVw,sodiumImgVw, waterImgVw;
	public TextView mole1OrangeTxtVw,mole1PeasTxtVw,mole1mustardTxtVw,mole1hydrogenTxtVw, molesodiumTxtVw,molewaterTxtVw ;
	public TextView circlegreent3_3_bTxtVw,circlegreyt3_3_bTxtVw;
	public TextView theNumberTxtVw;
	/**
	 * Holds the latest AnimatorSet started for each caption view. runAnimationTransObj cancels the
	 * stored set before starting a new one, so two slides never drive the same view's y at once.
	 */
	private final Map<View, AnimatorSet> runningAnims = new HashMap<View, AnimatorSet>();

	public CustomViewT3_3b(Context context) {
		super(context);

		inflator=(LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootcontainer=(RelativeLayout) inflator.inflate(R.layout.cbse_g09_s02_l03_t3_3b, null);
		addView(rootcontainer);

		// These tiles take the clicks; each is tied to one caption through the number its listener
		// passes.
		orangeRel = (RelativeLayout) rootcontainer.findViewById(R.id.relorange);
		peasRel = (RelativeLayout) rootcontainer.findViewById(R.id.relpeas);
		mustardRel = (RelativeLayout) rootcontainer.findViewById(R.id.relmustard);
		hydrogenRel = (RelativeLayout) rootcontainer.findViewById(R.id.relredhydrogen);
		waterRel = (RelativeLayout) rootcontainer.findViewById(R.id.relredwater);
		sodiumRel = (RelativeLayout) rootcontainer.findViewById(R.id.relredsodium);
		orangeImgVw = (ImageView) rootcontainer.findViewById(R.id.ivorange);
		peasImgVw = (ImageView) rootcontainer.findViewById(R.id.ivpeas);
		mustardImgVw = (ImageView) rootcontainer.findViewById(R.id.ivmustard);
		hydrogenImgVw = (ImageView) rootcontainer.findViewById(R.id.ivredhydrogen);
		waterImgVw = (ImageView) rootcontainer.findViewById(R.id.ivredwater);
		sodiumImgVw = (ImageView) rootcontainer.findViewById(R.id.ivsodium);

		// Images are loaded by name through ResourceUtil, and the numbered names pair with the
		// tiles in the order of the lookups above.
		orangeImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t3_3a1"));
		peasImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t3_3a2"));
		mustardImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t3_3a3"));
		hydrogenImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t3_3a4"));
		waterImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t3_3a5"));
		sodiumImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t3_3a6"));


		// Each caption has two lines, the item and then its count with a superscript exponent.
		// These are the views that setMoleTextVisible slides in and out.
		mole1OrangeTxtVw = (TextView) rootcontainer.findViewById(R.id.tv1moleoforange);
		mole1OrangeTxtVw.setText(Html.fromHtml("1 'mole' of orange <br/>"
				+ "= 6.022 x " + "10<sup><small>23</small></sup> oranges "));
		mole1PeasTxtVw = (TextView) rootcontainer.findViewById(R.id.tv1moleofpea);
		mole1PeasTxtVw.setText(Html.fromHtml("1 'mole' of pea <br/>"
				+ "= 6.022 x " + "10<sup><small>23</small></sup> peas"));
		mole1mustardTxtVw = (TextView) rootcontainer.findViewById(R.id.tv1moleofmustard);
		mole1mustardTxtVw.setText(Html.fromHtml("1 'mole' of mustard seed <br/>"
				+ "= 6.022 x " + "10<sup><small>23</small></sup> mustard seeds"));
		mole1hydrogenTxtVw = (TextView) rootcontainer.findViewById(R.id.tv1moleofhydrogen);
		mole1hydrogenTxtVw.setText(Html.fromHtml("1 'mole' of hydrogen atom" + "<br/>" 
				+ "= 6.022 x " + "10<sup><small>23</small></sup> hydrogen atoms"));
		molesodiumTxtVw = (TextView) rootcontainer.findViewById(R.id.tv1moleofsodium);
		molesodiumTxtVw.setText(Html.fromHtml("1 'mole' of sodium ion" + "<br/>" 
				+ "= 6.022 x " + "10<sup><small>23</small></sup> sodium ions"));
		molewaterTxtVw = (TextView) rootcontainer.findViewById(R.id.tv1moleofwater);
		molewaterTxtVw.setText(Html.fromHtml("1 'mole' of water molecule" + "<br/>" 
				+ "= 6.022 x " + "10<sup><small>23</small></sup> water molecules"));
		circlegreent3_3_bTxtVw = (TextView) rootcontainer.findViewById(R.id.tvcirclegreent3_3b);
		circlegreyt3_3_bTxtVw = (TextView) rootcontainer.findViewById(R.id.tvcirclegreyt3_3b);
		((GradientDrawable) circlegreent3_3_bTxtVw.getBackground()).setColor(Color.parseColor("#007378"));
		((GradientDrawable) circlegreyt3_3_bTxtVw.getBackground()).setColor(Color.parseColor("#838383"));
		theNumberTxtVw = (TextView) rootcontainer.findViewById(R.id.tvTheNumber);
		onemoleTxtVw = (TextView) rootcontainer.findViewById(R.id.tv1mole);

		theNumberTxtVw.setText(Html.fromHtml("The term 'mole' is a constant number having value " + "\" 6.022 x 10<sup><small><small>23</small></small></sup>\""+". It is known as  Avogadro's constant."));
		onemoleTxtVw.setText(Html.fromHtml("1 'mole' of any substance = 6.022 x " + "10<sup><small><small>23</small></small></sup> units of that substance."));

		// The tile numbers are orange 1, peas 2, mustard 3, hydrogen 4, water 5 and sodium 6, and
		// setMoleTextVisible must use the same mapping.
		orangeRel.setOnClickListener(orangeRelClick );
		peasRel.setOnClickListener(peasRelClick);
		mustardRel.setOnClickListener(mustardRelClick);
		hydrogenRel.setOnClickListener(hydrogenRelClick);
		waterRel.setOnClickListener(waterRelClick);
		sodiumRel.setOnClickListener(sodiumRelClick);

		ResourceUtil.playAudio("cbse_g09_s02_l03_3_3_b");
		ResourceUtil.forceGcAndNotify();
	}

	/**
	 * These listeners are field initialisers, which run before the constructor body, so they
	 * already exist when the constructor registers them.
	 */
	public OnClickListener orangeRelClick = new OnClickListener() {

		@Override
		public void onClick(View v) {
			setMoleTextVisible(1);
		}
	};
	public OnClickListener peasRelClick = new OnClickListener() {

		@Override
		public void onClick(View v) {
			setMoleTextVisible(2);			
		}
	};
	public OnClickListener mustardRelClick = new OnClickListener() {

		@Override
		public void onClick(View v) {
			setMoleTextVisible(3);
		}
	};
	public OnClickListener hydrogenRelClick = new OnClickListener() {

		@Override
		public void onClick(View v) {
			setMoleTextVisible(4);
		}
	};

	public OnClickListener waterRelClick = new OnClickListener() {

		@Override
		public void onClick(View v) {
			setMoleTextVisible(5);
		}
	};
	public OnClickListener sodiumRelClick = new OnClickListener() {

		@Override
		public void onClick(View v) {
			setMoleTextVisible(6);
		}
	};

	/**
	 * Slides one view's named float property from start to end. With vis 1 the view is made
	 * visible before the slide; with vis 2 it is hidden when the slide ends; any other value
	 * changes no visibility. The view's previous set is first taken out of runningAnims and
	 * cancelled, so a quick second tap stops the earlier slide before this one starts from its own
	 * start value.
	 */
	public void runAnimationTransObj(View view, String parent,int duration, int delay, float start, float end, int vis)
	{
		AnimatorSet previous = runningAnims.remove(view);
		if(previous != null) previous.cancel();
		if(vis == 1) view.setVisibility(TextView.VISIBLE);
		AnimatorSet animset=new AnimatorSet();
		// The new set is stored before it starts, so the next call for this view finds it and can
		// cancel it.
		runningAnims.put(view, animset);
		ObjectAnimator anim1=ObjectAnimator.ofFloat(view, parent, start,end);
		animset.play(anim1);
		animset.setDuration(duration);
		animset.setStartDelay(delay);	
		animset.start();
		// The listener captures view and vis, so neither parameter may be reassigned in this
		// method.
		animset.addListener(new Animator.AnimatorListener() {
			@Override
			public void onAnimationStart(Animator animation) {
			}

			@Override
			public void onAnimationRepeat(Animator animation) {}
			@Override
			public void onAnimationEnd(Animator animation) {
				if(vis == 2) view.setVisibility(TextView.INVISIBLE);
			}
			@Override
			public void onAnimationCancel(Animator animation) {}
		});


	}

	/**
	 * For the given tile number, slides that tile's caption from the y for 200 up to the y for 122
	 * and shows it. Every other caption slides from 122 down to 200 and is hidden when its slide
	 * ends. All slides last 100 ms after a 100 ms delay. For example, val 3 shows
	 * mole1mustardTxtVw and sends the other five down. A val outside 1 to 6 hides all six
	 * captions.
	 */
	public void setMoleTextVisible(int val){

		if(val == 1)
		{
			runAnimationTransObj(mole1OrangeTxtVw, "y", 100, 100, ResourceUtil.getPixelsForDpX(200),ResourceUtil.getPixelsForDpX(122), 1);	
		}
		else
		{
			runAnimationTransObj(mole1OrangeTxtVw, "y", 100, 100, ResourceUtil.getPixelsForDpX(122),ResourceUtil.getPixelsForDpX(200), 2);	
		}

		if(val == 2)
		{
			runAnimationTransObj(mole1PeasTxtVw, "y", 100, 100, ResourceUtil.getPixelsForDpX(200),ResourceUtil.getPixelsForDpX(122), 1);			
		}
		else
		{
			runAnimationTransObj(mole1PeasTxtVw, "y", 100, 100, ResourceUtil.getPixelsForDpX(122),ResourceUtil.getPixelsForDpX(200), 2);			
		}
		if(val == 3)
		{
			runAnimationTransObj(mole1mustardTxtVw, "y", 100, 100, ResourceUtil.getPixelsForDpX(200),ResourceUtil.getPixelsForDpX(122), 1);		
		}
		else
		{
			runAnimationTransObj(mole1mustardTxtVw, "y", 100, 100, ResourceUtil.getPixelsForDpX(122),ResourceUtil.getPixelsForDpX(200), 2);		
		}
		if(val == 4)
		{
			runAnimationTransObj(mole1hydrogenTxtVw, "y", 100, 100, ResourceUtil.getPixelsForDpX(200),ResourceUtil.getPixelsForDpX(122), 1);	
		}
		else
		{
			runAnimationTransObj(mole1hydrogenTxtVw, "y", 100, 100, ResourceUtil.getPixelsForDpX(122),ResourceUtil.getPixelsForDpX(200), 2);	
		}
		// Number 5 maps to water and 6 to sodium, which matches the listeners rather than the
		// order in which the two caption fields are declared.
		if(val == 5)
		{
			runAnimationTransObj(molewaterTxtVw, "y", 100, 100, ResourceUtil.getPixelsForDpX(200),ResourceUtil.getPixelsForDpX(122), 1);	
		}
		else
		{
			runAnimationTransObj(molewaterTxtVw, "y", 100, 100, ResourceUtil.getPixelsForDpX(122),ResourceUtil.getPixelsForDpX(200), 2);	
		}
		if(val == 6)
		{
			runAnimationTransObj(molesodiumTxtVw, "y", 100, 100, ResourceUtil.getPixelsForDpX(200),ResourceUtil.getPixelsForDpX(122), 1);	
		}
		else
		{
			runAnimationTransObj(molesodiumTxtVw, "y", 100, 100, ResourceUtil.getPixelsForDpX(122),ResourceUtil.getPixelsForDpX(200), 2);	
		}


	}
}
