/*
 * Shows six yes/no questions as pairs of tappable text views, records which answer of each pair is
 * chosen, and colours the choices when the user asks for a check. The constructor inflates the
 * layout, looks up the views, starts the header and shadow animations, tints three circle badges
 * and attaches one listener to each answer view. Each answer listener updates the shared y/n flags
 * and the counter of answered pairs, and enables the check view when that counter reaches 6. The
 * check listener reads the flags, paints each chosen answer with one of two marking colours and
 * removes every listener, which ends the interaction.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l03.t04.sc04;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomViewT3_2b extends DisposableRelativeLayout{

	public LayoutInflater inflator;
	/**
	 * Inflated layout root that holds every child view; it is added to this layout before any
	 * lookup, so later findViewById calls on this view can reach the header and shadow inside it.
	 */
	public RelativeLayout rootcontainer;
	public TextView IdentifyTxtVw;
	public ImageView tapImgVw;
	
	/**
	 * Number of questions that have an answer chosen, from 0 to 6. It always equals the number of
	 * pairs where exactly one of yN/nN is true, because a handler decrements only when switching
	 * away from the other answer and increments only when its own flag was not already set.
	 */
	public int counter = 0;
	// y = "yes" chosen, n = "no" chosen, for each of the six questions
	public boolean y1, n1, y2, n2, y3, n3, y4, 
	n4, y5, n5, y6, n6;
	/**
	 * Two answer views for each question, in yes/no order for questions 1 to 6, then the check
	 * view and three circle badges; all are assigned in the constructor and are null before it
	 * runs.
	 */
	public TextView EvenwithansYes1TxtVwT3_2b, EvenwithansNo1TxtVwT3_2b, AstheansYes2YTxtVwT3_2b, AstheansNo2TxtVwT3_2b,
	WithsmallerYes3TxtVwT3_2b, WithsmallerNo3TxtVwT3_2b, WithbiggeransYesTxtVw4T3_2b,  WithbiggeransNo4TxtVwT3_2b,
	WithtinyansYes5TxtVwT3_2b, WithtinyansNoq5TxtVwT3_2b, QuantityansYesTxtVw6T3_2b, QuantityansNo6TxtVwT3_2b, CheckAnsTxtVwT3_2b, circlegreenT3_2bTxtVw, circlegreyT3_2bTxtVw,
	circlegrey2T3_2bTxtVw;

	/**
	 * Selects yes for question 1. Trace: with counter at 0 and nothing chosen, this adds 1; a
	 * later tap on no subtracts 1 for y1 and adds 1 for n1, so the count stays at 1.
	 */
	public OnClickListener EvenwithansYes1TxtVwT3_2bClick = new OnClickListener() {

		@Override
		public void onClick(View v) {
			EvenwithansYes1TxtVwT3_2b.setBackgroundColor(Color.parseColor("#3f2723"));
			EvenwithansNo1TxtVwT3_2b.setBackgroundColor(Color.parseColor("#536e79"));
			// Detaching the pressed view's own listener and reattaching the opposite one lets the
			// user switch answers, while a second tap on the chosen answer does nothing.
			EvenwithansYes1TxtVwT3_2b.setOnClickListener(null);
			EvenwithansNo1TxtVwT3_2b.setOnClickListener(EvenwithansNo1TxtVwT3_2bClick);
			// When switching from no, the earlier answer leaves the count before this one is
			// added, so each question adds at most 1.
			if(n1){
				counter--;
			}
			n1 = false;
			if(!y1){
				counter++;
			}
			y1 = true;
			// The check view is enabled only at exactly 6, so every question needs an answer
			// first. A switch on a complete set leaves counter at 6 and simply repeats these two
			// calls.
			if(counter == 6){
				CheckAnsTxtVwT3_2b.setAlpha(1);
				CheckAnsTxtVwT3_2b.setOnClickListener(CheckAnsTxtVwT3_2bClick);
			}
		}
	};
	
	/**
	 * Mirror of the yes handler for question 1: selects no, gives the yes view back its neutral
	 * colour and listener, and moves the count from y1 to n1.
	 */
	public OnClickListener EvenwithansNo1TxtVwT3_2bClick = new OnClickListener() {

		@Override
		public void onClick(View v) {
			EvenwithansNo1TxtVwT3_2b.setBackgroundColor(Color.parseColor("#3f2723"));
			EvenwithansYes1TxtVwT3_2b.setBackgroundColor(Color.parseColor("#536d7a"));
			EvenwithansYes1TxtVwT3_2b.setOnClickListener(EvenwithansYes1TxtVwT3_2bClick);
			EvenwithansNo1TxtVwT3_2b.setOnClickListener(null);
			if(y1){
				counter--;
			}
			y1 = false;
			if(!n1){
				counter++;
			}
			n1 = true;
			if(counter == 6){
				CheckAnsTxtVwT3_2b.setAlpha(1);
				CheckAnsTxtVwT3_2b.setOnClickListener(CheckAnsTxtVwT3_2bClick);
			}
		}
	};
	
	
	/**
	 * Question 2 uses the same select, swap-listener and recount steps as question 1, with y2 and
	 * n2.
	 */
	public OnClickListener AstheansYes2YTxtVwT3_2bClick = new OnClickListener() {

		@Override
		public void onClick(View v) {
			AstheansYes2YTxtVwT3_2b.setBackgroundColor(Color.parseColor("#3f2723"));
			AstheansNo2TxtVwT3_2b.setBackgroundColor(Color.parseColor("#536e79"));
			AstheansYes2YTxtVwT3_2b.setOnClickListener(null);
			AstheansNo2TxtVwT3_2b.setOnClickListener(AstheansNo2TxtVwT3_2bClick);
			if(n2){
				counter--;
			}
			n2 = false;
			if(!y2){
				counter++;
			}
			y2 = true;
			if(counter == 6){
				CheckAnsTxtVwT3_2b.setAlpha(1);
				CheckAnsTxtVwT3_2b.setOnClickListener(CheckAnsTxtVwT3_2bClick);
			}
		}
	};
	
	/**
	 * Moves question 2's single counted answer from y2 to n2, so counter does not change on a
	 * switch.
	 */
	public OnClickListener AstheansNo2TxtVwT3_2bClick = new OnClickListener() {

		@Override
		public void onClick(View v) {
			AstheansNo2TxtVwT3_2b.setBackgroundColor(Color.parseColor("#3f2723"));
			AstheansYes2YTxtVwT3_2b.setBackgroundColor(Color.parseColor("#536d7a"));
			AstheansYes2YTxtVwT3_2b.setOnClickListener(AstheansYes2YTxtVwT3_2bClick);
			AstheansNo2TxtVwT3_2b.setOnClickListener(null);
			if(y2){
				counter--;
			}
			y2 = false;
			if(!n2){
				counter++;
			}
			n2 = true;
			if(counter == 6){
				CheckAnsTxtVwT3_2b.setAlpha(1);
				CheckAnsTxtVwT3_2b.setOnClickListener(CheckAnsTxtVwT3_2bClick);
			}
		}
	};
	
	
	/**
	 * Question 3 yes; the guards on n3 and y3 keep repeated or alternating taps from pushing
	 * counter past 6 or below 0.
	 */
	public OnClickListener WithsmallerYes3TxtVwT3_2bClick = new OnClickListener() {

		@Override
		public void onClick(View v) {
			WithsmallerYes3TxtVwT3_2b.setBackgroundColor(Color.parseColor("#3f2723"));
			WithsmallerNo3TxtVwT3_2b.setBackgroundColor(Color.parseColor("#536e79"));
			WithsmallerYes3TxtVwT3_2b.setOnClickListener(null);
			WithsmallerNo3TxtVwT3_2b.setOnClickListener(WithsmallerNo3TxtVwT3_2bClick);
			if(n3){
				counter--;
			}
			n3 = false;
			if(!y3){
				counter++;
			}
			y3 = true;
			if(counter == 6){
				CheckAnsTxtVwT3_2b.setAlpha(1);
				CheckAnsTxtVwT3_2b.setOnClickListener(CheckAnsTxtVwT3_2bClick);
			}
		}
	};
	
	/**
	 * Question 3 no. Trace from 5 answered with y3 set: subtract 1 to 4, add 1 to 5, so the check
	 * view stays disabled.
	 */
	public OnClickListener WithsmallerNo3TxtVwT3_2bClick = new OnClickListener() {

		@Override
		public void onClick(View v) {
			WithsmallerNo3TxtVwT3_2b.setBackgroundColor(Color.parseColor("#3f2723"));
			WithsmallerYes3TxtVwT3_2b.setBackgroundColor(Color.parseColor("#536d7a"));
			WithsmallerYes3TxtVwT3_2b.setOnClickListener(WithsmallerYes3TxtVwT3_2bClick);
			WithsmallerNo3TxtVwT3_2b.setOnClickListener(null);
			if(y3){
				counter--;
			}
			y3 = false;
			if(!n3){
				counter++;
			}
			n3 = true;
			
			if(counter == 6){
				CheckAnsTxtVwT3_2b.setAlpha(1);
				CheckAnsTxtVwT3_2b.setOnClickListener(CheckAnsTxtVwT3_2bClick);
			}
		}
	};
	
	
	/**
	 * Question 4 yes, with the same recount rules and y4/n4 as its flags.
	 */
	public OnClickListener WithbiggeransYesTxtVw4T3_2bClick = new OnClickListener() {

		@Override
		public void onClick(View v) {
			WithbiggeransYesTxtVw4T3_2b.setBackgroundColor(Color.parseColor("#3f2723"));
			WithbiggeransNo4TxtVwT3_2b.setBackgroundColor(Color.parseColor("#536e79"));
			WithbiggeransYesTxtVw4T3_2b.setOnClickListener(null);
			WithbiggeransNo4TxtVwT3_2b.setOnClickListener(WithbiggeransNo4TxtVwT3_2bClick);
			if(n4){
				counter--;
			}
			n4 = false;
			if(!y4){
				counter++;
			}
			y4 = true;
			if(counter == 6){
				CheckAnsTxtVwT3_2b.setAlpha(1);
				CheckAnsTxtVwT3_2b.setOnClickListener(CheckAnsTxtVwT3_2bClick);
			}
		}
	};
	
	/**
	 * Question 4 no; it restores the yes view's listener so the answer can be changed back.
	 */
	public OnClickListener WithbiggeransNo4TxtVwT3_2bClick = new OnClickListener() {

		@Override
		public void onClick(View v) {
			WithbiggeransNo4TxtVwT3_2b.setBackgroundColor(Color.parseColor("#3f2723"));
			WithbiggeransYesTxtVw4T3_2b.setBackgroundColor(Color.parseColor("#536d7a"));
			WithbiggeransYesTxtVw4T3_2b.setOnClickListener(WithbiggeransYesTxtVw4T3_2bClick);
			WithbiggeransNo4TxtVwT3_2b.setOnClickListener(null);
			if(y4){
				counter--;
			}
			y4 = false;
			if(!n4){
				counter++;
			}
			n4 = true;
			if(counter == 6){
				CheckAnsTxtVwT3_2b.setAlpha(1);
				CheckAnsTxtVwT3_2b.setOnClickListener(CheckAnsTxtVwT3_2bClick);
			}
		}
	};

	/**
	 * Question 5 yes; the opposite view is WithtinyansNoq5TxtVwT3_2b, so it keeps that field's
	 * spelling.
	 */
	public OnClickListener WithtinyansYes5TxtVwT3_2bClick = new OnClickListener() {

		@Override
		public void onClick(View v) {
			WithtinyansYes5TxtVwT3_2b.setBackgroundColor(Color.parseColor("#3f2723"));
			WithtinyansNoq5TxtVwT3_2b.setBackgroundColor(Color.parseColor("#536e79"));
			WithtinyansYes5TxtVwT3_2b.setOnClickListener(null);
			WithtinyansNoq5TxtVwT3_2b.setOnClickListener(WithtinyansNoq5TxtVwT3_2bClick);
			if(n5){
				counter--;
			}
			n5 = false;
			if(!y5){
				counter++;
			}
			y5 = true;
			if(counter == 6){
				CheckAnsTxtVwT3_2b.setAlpha(1);
				CheckAnsTxtVwT3_2b.setOnClickListener(CheckAnsTxtVwT3_2bClick);
			}
		}
	};
	
	/**
	 * Question 5 no, keeping y5 and n5 mutually exclusive.
	 */
	public OnClickListener WithtinyansNoq5TxtVwT3_2bClick = new OnClickListener() {

		@Override
		public void onClick(View v) {
			WithtinyansNoq5TxtVwT3_2b.setBackgroundColor(Color.parseColor("#3f2723"));
			WithtinyansYes5TxtVwT3_2b.setBackgroundColor(Color.parseColor("#536d7a"));
			WithtinyansYes5TxtVwT3_2b.setOnClickListener(WithtinyansYes5TxtVwT3_2bClick);
			WithtinyansNoq5TxtVwT3_2b.setOnClickListener(null);
			if(y5){
				counter--;
			}
			y5 = false;
			if(!n5){
				counter++;
			}
			n5 = true;
			if(counter == 6){
				CheckAnsTxtVwT3_2b.setAlpha(1);
				CheckAnsTxtVwT3_2b.setOnClickListener(CheckAnsTxtVwT3_2bClick);
			}
		}
	};

	
	/**
	 * Question 6 yes. If the other five are answered and this is the first answer here, counter
	 * goes from 5 to 6 and the check view is enabled.
	 */
	public OnClickListener QuantityansYesTxtVw6T3_2bClick = new OnClickListener() {

		@Override
		public void onClick(View v) {
			QuantityansYesTxtVw6T3_2b.setBackgroundColor(Color.parseColor("#3f2723"));
			QuantityansNo6TxtVwT3_2b.setBackgroundColor(Color.parseColor("#536e79"));
			QuantityansYesTxtVw6T3_2b.setOnClickListener(null);
			QuantityansNo6TxtVwT3_2b.setOnClickListener(QuantityansNo6TxtVwT3_2bClick);
			if(n6){
				counter--;
			}
			n6 = false;
			if(!y6){
				counter++;
			}
			y6 = true;
			if(counter == 6){
				CheckAnsTxtVwT3_2b.setAlpha(1);
				CheckAnsTxtVwT3_2b.setOnClickListener(CheckAnsTxtVwT3_2bClick);
			}
		}
	};
	
	/**
	 * Question 6 no, the last pair sharing the counter and the check-enable step.
	 */
	public OnClickListener QuantityansNo6TxtVwT3_2bClick = new OnClickListener() {

		@Override
		public void onClick(View v) {
			QuantityansNo6TxtVwT3_2b.setBackgroundColor(Color.parseColor("#3f2723"));
			QuantityansYesTxtVw6T3_2b.setBackgroundColor(Color.parseColor("#536d7a"));
			QuantityansYesTxtVw6T3_2b.setOnClickListener(QuantityansYesTxtVw6T3_2bClick);
			QuantityansNo6TxtVwT3_2b.setOnClickListener(null);
			if(y6){
				counter--;
			}
			y6 = false;
			if(!n6){
				counter++;
			}
			n6 = true;
			if(counter == 6){
				CheckAnsTxtVwT3_2b.setAlpha(1);
				CheckAnsTxtVwT3_2b.setOnClickListener(CheckAnsTxtVwT3_2bClick);
			}
		}
	};
	/**
	 * Attached only when counter reaches 6, so every pair has exactly one flag set when it runs.
	 * For each question it paints the chosen view with a marking colour and the other with the
	 * neutral colour; because yN and nN are never both true, only one branch per pair runs.
	 */
	public OnClickListener CheckAnsTxtVwT3_2bClick = new OnClickListener() {
		
		@Override
		public void onClick(View v) {
		
			// Question 1 gives "#e43632" to yes and "#1a5f20" to no. Questions 4 and 5 use the
			// same mapping, while 2, 3 and 6 reverse it, so changing which answer gets which
			// colour means editing these pairs.
			if(y1){
				EvenwithansYes1TxtVwT3_2b.setBackgroundColor(Color.parseColor("#e43632"));
				EvenwithansNo1TxtVwT3_2b.setBackgroundColor(Color.parseColor("#536d7a"));
			}
			if(n1){
				EvenwithansYes1TxtVwT3_2b.setBackgroundColor(Color.parseColor("#536d7a"));
				EvenwithansNo1TxtVwT3_2b.setBackgroundColor(Color.parseColor("#1a5f20"));
			}
			
			if(y2){
				AstheansYes2YTxtVwT3_2b.setBackgroundColor(Color.parseColor("#1a5f20"));
				AstheansNo2TxtVwT3_2b.setBackgroundColor(Color.parseColor("#536d7a"));
			}
			if(n2){
				AstheansYes2YTxtVwT3_2b.setBackgroundColor(Color.parseColor("#536d7a"));
				AstheansNo2TxtVwT3_2b.setBackgroundColor(Color.parseColor("#e43632"));
			}
			
			if(y3){
				WithsmallerYes3TxtVwT3_2b.setBackgroundColor(Color.parseColor("#1a5f20"));
				WithsmallerNo3TxtVwT3_2b.setBackgroundColor(Color.parseColor("#536d7a"));
			}
			if(n3){
				WithsmallerYes3TxtVwT3_2b.setBackgroundColor(Color.parseColor("#536d7a"));
				WithsmallerNo3TxtVwT3_2b.setBackgroundColor(Color.parseColor("#e43632"));
			}

			if(y4){
				WithbiggeransNo4TxtVwT3_2b.setBackgroundColor(Color.parseColor("#536d7a"));
				WithbiggeransYesTxtVw4T3_2b.setBackgroundColor(Color.parseColor("#e43632"));
			}
			if(n4){
				WithbiggeransNo4TxtVwT3_2b.setBackgroundColor(Color.parseColor("#1a5f20"));
				WithbiggeransYesTxtVw4T3_2b.setBackgroundColor(Color.parseColor("#536d7a"));
			}
			
			if(y5){
				WithtinyansNoq5TxtVwT3_2b.setBackgroundColor(Color.parseColor("#536d7a"));
				WithtinyansYes5TxtVwT3_2b.setBackgroundColor(Color.parseColor("#e43632"));
			}
			if(n5){
				WithtinyansNoq5TxtVwT3_2b.setBackgroundColor(Color.parseColor("#1a5f20"));
				WithtinyansYes5TxtVwT3_2b.setBackgroundColor(Color.parseColor("#536d7a"));
			}
			
			if(y6){
				QuantityansYesTxtVw6T3_2b.setBackgroundColor(Color.parseColor("#1a5f20"));
				QuantityansNo6TxtVwT3_2b.setBackgroundColor(Color.parseColor("#536d7a"));
			}
			if(n6){
				QuantityansYesTxtVw6T3_2b.setBackgroundColor(Color.parseColor("#536d7a"));
				QuantityansNo6TxtVwT3_2b.setBackgroundColor(Color.parseColor("#e43632"));
			}
			
			// Removing every listener, including the check view's own, freezes the result. Nothing
			// here reattaches them, so this instance cannot be answered again.
			EvenwithansYes1TxtVwT3_2b.setOnClickListener(null);
			EvenwithansNo1TxtVwT3_2b.setOnClickListener(null);
			AstheansYes2YTxtVwT3_2b.setOnClickListener(null);
			AstheansNo2TxtVwT3_2b.setOnClickListener(null);
			WithsmallerYes3TxtVwT3_2b.setOnClickListener(null);
			WithsmallerNo3TxtVwT3_2b.setOnClickListener(null);
			WithbiggeransYesTxtVw4T3_2b.setOnClickListener(null);
			WithbiggeransNo4TxtVwT3_2b.setOnClickListener(null);
			WithtinyansYes5TxtVwT3_2b.setOnClickListener(null);
			WithtinyansNoq5TxtVwT3_2b.setOnClickListener(null);
			QuantityansYesTxtVw6T3_2b.setOnClickListener(null);
			QuantityansNo6TxtVwT3_2b.setOnClickListener(null);
			CheckAnsTxtVwT3_2b.setOnClickListener(null);
			// Half alpha shows the check view as inactive again, matching its detached listener.
			CheckAnsTxtVwT3_2b.setAlpha(0.5f);
		}
	};

	/**
	 * Builds the screen in a fixed order: the views must be looked up before the badge tints and
	 * the listener wiring use them.
	 */
	public CustomViewT3_2b(Context context) {
		super(context);
		inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflating with a null parent and then adding the result makes rootcontainer a child of
		// this layout. That must happen before the findViewById calls below on this view.
		rootcontainer = (RelativeLayout)inflator.inflate(R.layout.cbse_g09_s02_l03_t3_2b, null);
		addView(rootcontainer);

		EvenwithansYes1TxtVwT3_2b = (TextView)rootcontainer.findViewById(R.id.tvEvenwithansYes1T3_2b);
		EvenwithansNo1TxtVwT3_2b = (TextView)rootcontainer.findViewById(R.id.tvEvenwithansNo1T3_2b);
		AstheansYes2YTxtVwT3_2b = (TextView)rootcontainer.findViewById(R.id.tvAstheansYes2T3_2b);
		AstheansNo2TxtVwT3_2b = (TextView)rootcontainer.findViewById(R.id.tvAstheansNo2T3_2b);
		WithsmallerYes3TxtVwT3_2b = (TextView)rootcontainer.findViewById(R.id.tvWithsmalleransYes3T3_2b);
		WithsmallerNo3TxtVwT3_2b = (TextView)rootcontainer.findViewById(R.id.tvWithsmalleransNo3T3_2b);
		WithbiggeransYesTxtVw4T3_2b = (TextView)rootcontainer.findViewById(R.id.tvWithbiggeransYes4T3_2b);
		WithbiggeransNo4TxtVwT3_2b = (TextView)rootcontainer.findViewById(R.id.tvWithbiggeransNo4T3_2b);
		WithtinyansYes5TxtVwT3_2b = (TextView)rootcontainer.findViewById(R.id.tvWithtinyansYes5T3_2b);
		WithtinyansNoq5TxtVwT3_2b = (TextView)rootcontainer.findViewById(R.id.tvWithtinyansNoq5T3_2b);
		QuantityansYesTxtVw6T3_2b = (TextView)rootcontainer.findViewById(R.id.tvQuantityansYes6T3_2b);
		QuantityansNo6TxtVwT3_2b = (TextView)rootcontainer.findViewById(R.id.tvQuantityansNo6T3_2b);
		CheckAnsTxtVwT3_2b = (TextView)rootcontainer.findViewById(R.id.tvCheckAnsscreenT3_2b);
		circlegreenT3_2bTxtVw = (TextView)rootcontainer.findViewById(R.id.tvcirclegreent3_2b);
		circlegreyT3_2bTxtVw = (TextView)rootcontainer.findViewById(R.id.tvcirclegreyt3_2b);
		circlegrey2T3_2bTxtVw = (TextView)rootcontainer.findViewById(R.id.tvcirclegrey2t3_2b);

		// Animates the header's translationY from 0 to the pixel value of -100 dp and passes 0,
		// 500 and 4000 to the helper; the shadow gets identical arguments so both move together.
		ViewHelper.animateFloatAndShow(
						findViewById(R.id.Header),//finding header object
						"translationY",//y axis transition
						new float[] {
								0.0f,
								ResourceUtil.getDpAsPixelX(-100)
						},
						0,
						500,
						4000);

		ViewHelper.animateFloatAndShow(
						findViewById(R.id.shadow),
						"translationY",//y axis transition
						new float[] {
								0.0f,
								ResourceUtil.getDpAsPixelX(-100)
						},
						0,
						500,
						4000);
		
		// The cast needs each circle's background to be a GradientDrawable, otherwise a
		// ClassCastException is thrown here; setColor then replaces its fill.
		final GradientDrawable backgroundgreen = (GradientDrawable) circlegreenT3_2bTxtVw.getBackground();
		backgroundgreen.setColor(Color.parseColor("#075346"));
			
		final GradientDrawable backgroundgrey = (GradientDrawable) circlegreyT3_2bTxtVw.getBackground();
		backgroundgrey.setColor(Color.parseColor("#838383"));
			
		final GradientDrawable backgroundgrey2 = (GradientDrawable) circlegrey2T3_2bTxtVw.getBackground();
		backgroundgrey2.setColor(Color.parseColor("#838383"));
		
		// Listeners are attached while every flag is false and counter is 0, so the first tap on
		// any answer counts it once. The check view gets no listener here; an answer handler
		// attaches it when all six are answered.
		EvenwithansYes1TxtVwT3_2b.setOnClickListener(EvenwithansYes1TxtVwT3_2bClick);
		EvenwithansNo1TxtVwT3_2b.setOnClickListener(EvenwithansNo1TxtVwT3_2bClick);
		AstheansYes2YTxtVwT3_2b.setOnClickListener(AstheansYes2YTxtVwT3_2bClick);
		AstheansNo2TxtVwT3_2b.setOnClickListener(AstheansNo2TxtVwT3_2bClick);
		WithsmallerYes3TxtVwT3_2b.setOnClickListener(WithsmallerYes3TxtVwT3_2bClick);
		WithsmallerNo3TxtVwT3_2b.setOnClickListener(WithsmallerNo3TxtVwT3_2bClick);
		WithbiggeransYesTxtVw4T3_2b.setOnClickListener(WithbiggeransYesTxtVw4T3_2bClick);
		WithbiggeransNo4TxtVwT3_2b.setOnClickListener(WithbiggeransNo4TxtVwT3_2bClick);
		WithtinyansYes5TxtVwT3_2b.setOnClickListener(WithtinyansYes5TxtVwT3_2bClick);
		WithtinyansNoq5TxtVwT3_2b.setOnClickListener(WithtinyansNoq5TxtVwT3_2bClick);
		QuantityansYesTxtVw6T3_2b.setOnClickListener(QuantityansYesTxtVw6T3_2bClick);
		QuantityansNo6TxtVwT3_2b.setOnClickListener(QuantityansNo6TxtVwT3_2bClick);
		
		// These two helper calls run last, after every view, colour and listener is in place.
		ResourceUtil.forceGcAndNotify();

		ResourceUtil.playAudio("cbse_g09_s02_l03_sct3_2b");
	}
}
