/*
 * Builds a three-question quiz screen. The constructor inflates the layout, fills in
 * HTML-formatted question and worked-example text, and starts a timed run of fades and slides that
 * ends with the first question panel appearing. Each question's answer listeners are attached only
 * when a fade ends in runAnimationFade, so no answer can be tapped before its panel is shown.
 * Tapping an answer records the pick in that question's flags and arms submit; submit colours the
 * result, detaches that question's listeners and arms next. The next handler cross-fades to the
 * following question and bottle label, and the end of the next button's fade arms the following
 * question's answers; the third question has no next step.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l03.t04.sc07;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

/**
 * Holds every view and answer flag in public fields, which the constructor, the two animation
 * helpers and the click listener fields below all share.
 */
public class CustomViewT3_3_2 extends DisposableRelativeLayout{
	public RelativeLayout question1REL, question2REL, question3REL;
	public RelativeLayout GreenAreaTxtRelT3_3_1, centerRElT3_3_2;
	/**
	 * Answer options, submit and next buttons for each question; each one responds to taps only
	 * while the flow below has a listener attached to it.
	 */
	public TextView question1TxtVw, question2TxtVw, question3TxtVw, NoofmolesxTxtVwT3_3_2, noofparticlesTxtVwT3_3_2,
			 molesofHTxtVwT3_3_2, hclmoleculesTxtVwT3_3_2, numberTxtVwT3_3_2, point5molesTxtVwT3_3_2,
			 thatscorrectTxtVwT3_3_2;
	public TextView q1ans1TxtVwT3_3_2, q1ans2TxtVwT3_3_2, q1ans3TxtVwT3_3_2, q1ans4TxtVwT3_3_2, 
			submitq1TxVwT3_3_2, nextq1TxtVwT3_3_2,
			q2ans1TxtVwT3_3_2, q2ans2TxtVwT3_3_2, q2ans3TxtVwT3_3_2, q2ans4TxtVwT3_3_2, 
			submitq2TxVwT3_3_2, nextq2TxtVwT3_3_2,
			q3ans1TxtVwT3_3_2, q3ans2TxtVwT3_3_2, q3ans3TxtVwT3_3_2, q3ans4TxtVwT3_3_2,
			submitq3TxVwT3_3_2;
	
	public ImageView bottleImgVwT3_3_2;
	public TextView bottleTxtVw, bottle2TxtVw, bottle3TxtVw;
	
	public ImageView tapImgVw,na2co3ImgVw, cuso4ImgVw, bottleImgVw;
	public TextView cuso4q2TxtVwT3_3_2, na2co3q3TxtVwT3_3_2;
	
	/**
	 * Set to true only by the handler of each question's right option (option 2 for questions 1
	 * and 2, option 3 for question 3) and to false by the other three, so after any tap it tells
	 * whether the current pick is right. Submit reads it to decide whether to show the
	 * confirmation text.
	 */
	public boolean correctq1T3_3_2 = false, correctq2T3_3_2 = false, correctq3T3_3_2 = false;
	
	public RelativeLayout rootcontainer;
	/**
	 * One flag per option per question; each answer handler sets its own flag and clears the other
	 * three, so at most one flag per question is true. Submit reads them to colour a wrong pick.
	 */
	public boolean q1a1, q1a2, q1a3, q1a4, q2a1, q2a2, q2a3, q2a4, q3a1, q3a2, q3a3, q3a4;
	
	public LayoutInflater inflator;
	public CustomViewT3_3_2(Context context) {
		super(context);


		inflator = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// With a null parent, the layout_ attributes on the XML root are not applied; addView then
		// gives the inflated tree default layout parameters for this layout.
		rootcontainer = (RelativeLayout) inflator.inflate(
				R.layout.cbse_g09_s02_l03_t3_3_2, null);
		this.addView(rootcontainer);
		
		// Each cast assumes the layout gives that id the matching widget type; a missing id
		// returns null and fails later at the first call on the field.
		question1REL = (RelativeLayout)rootcontainer.findViewById(R.id.relq1T3_3_2);
		question2REL = (RelativeLayout)rootcontainer.findViewById(R.id.relq2T3_3_2);
		question3REL = (RelativeLayout)rootcontainer.findViewById(R.id.relq3T3_3_2);  
		centerRElT3_3_2= (RelativeLayout)rootcontainer.findViewById(R.id.relcenterT3_3_2);
		
		question1TxtVw = (TextView)rootcontainer.findViewById(R.id.tvq1T3_3_2);

		question2TxtVw = (TextView)rootcontainer.findViewById(R.id.tvq2T3_3_2);

		question3TxtVw = (TextView)rootcontainer.findViewById(R.id.tvq3T3_3_2);
		
		// Html.fromHtml renders the sup and sub tags, with small nested inside, so exponents and
		// subscripts show raised or lowered and shrunk.
		question1TxtVw.setText(Html.fromHtml("Number of moles of hydrogen atoms in 12.044 x 10<sup><small><small>23</small></small></sup> of Water (H<sub><small>2</small></sub>O) "));

		question2TxtVw.setText(Html.fromHtml("Number of moles of hydrogen atoms in 6.022 x 10<sup><small><small>22</small></small></sup> of H<sub><small>2</small></sub>SO<sub><small>4</small></sub>"));

		question3TxtVw .setText(Html.fromHtml("Number of moles of hydrogen atoms in 6.022 x 10<sup><small><small>23</small></small></sup> of Glucose (C<sub><small>6</small></sub>H<sub><small>12</small></sub>O<sub><small>6</small></sub>) ")); 

		
		NoofmolesxTxtVwT3_3_2 = (TextView)rootcontainer.findViewById(R.id.tvNoofmolesT3_3_2);

		noofparticlesTxtVwT3_3_2 = (TextView)rootcontainer.findViewById(R.id.tvnoofparticlesT3_3_2);

		molesofHTxtVwT3_3_2 = (TextView)rootcontainer.findViewById(R.id.tvmolesofHT3_3_2);

		hclmoleculesTxtVwT3_3_2 = (TextView)rootcontainer.findViewById(R.id.tvhclmoleculesT3_3_2); 

		numberTxtVwT3_3_2 = (TextView)rootcontainer.findViewById(R.id.tvnumberT3_3_2);

		point5molesTxtVwT3_3_2 = (TextView)rootcontainer.findViewById(R.id.tvpoint5molesT3_3_2);
		
		thatscorrectTxtVwT3_3_2 = (TextView) rootcontainer.findViewById(R.id.tvthatscorrectT3_3_2);

		// Worked example shown before the questions: 3.011 x 10^23 HCl molecules with one hydrogen
		// each, divided by 6.022 x 10^23, gives 3.011 / 6.022 = 0.5.
		molesofHTxtVwT3_3_2.setText(Html.fromHtml(" Number of moles of hydrogen in 3.011 x 10<sup><small><small>23</small></small></sup> molecules of HCl"));
		numberTxtVwT3_3_2.setText(Html.fromHtml("= (3.011 x 10<sup><small><small>23</small></small></sup>) x 1 / (6.022 x 10<sup><small><small>23</small></small></sup>) "));
		
		q1ans1TxtVwT3_3_2 = (TextView)rootcontainer.findViewById(R.id.tvq1ans1T3_3_2);
		q1ans2TxtVwT3_3_2 = (TextView)rootcontainer.findViewById(R.id.tvq1ans2T3_3_2);
		q1ans3TxtVwT3_3_2 = (TextView)rootcontainer.findViewById(R.id.tvq1ans3T3_3_2);
		q1ans4TxtVwT3_3_2 = (TextView)rootcontainer.findViewById(R.id.tvq1ans4T3_3_2);
		submitq1TxVwT3_3_2 = (TextView)rootcontainer.findViewById(R.id.tvsubmitq1T3_3_2);
		nextq1TxtVwT3_3_2 = (TextView)rootcontainer.findViewById(R.id.tvnextq1T3_3_2);
		
		q2ans1TxtVwT3_3_2 = (TextView)rootcontainer.findViewById(R.id.tvq2ans1T3_3_2);
		q2ans2TxtVwT3_3_2 = (TextView)rootcontainer.findViewById(R.id.tvq2ans2T3_3_2);
		q2ans3TxtVwT3_3_2 = (TextView)rootcontainer.findViewById(R.id.tvq2ans3T3_3_2);
		q2ans4TxtVwT3_3_2 = (TextView)rootcontainer.findViewById(R.id.tvq2ans4T3_3_2);
		submitq2TxVwT3_3_2 = (TextView)rootcontainer.findViewById(R.id.tvsubmitq2T3_3_2);
		nextq2TxtVwT3_3_2 = (TextView)rootcontainer.findViewById(R.id.tvnextq2T3_3_2);
		
		q3ans1TxtVwT3_3_2 = (TextView)rootcontainer.findViewById(R.id.tvq3ans1T3_3_2);
		q3ans2TxtVwT3_3_2 = (TextView)rootcontainer.findViewById(R.id.tvq3ans2T3_3_2);
		q3ans3TxtVwT3_3_2 = (TextView)rootcontainer.findViewById(R.id.tvq3ans3T3_3_2);
		q3ans4TxtVwT3_3_2 = (TextView)rootcontainer.findViewById(R.id.tvq3ans4T3_3_2);
		submitq3TxVwT3_3_2 = (TextView)rootcontainer.findViewById(R.id.tvsubmitq3T3_3_2);
		
		bottleImgVwT3_3_2 = (ImageView)rootcontainer.findViewById(R.id.ivbottleT3_3_2);
		bottleTxtVw = (TextView)rootcontainer.findViewById(R.id.tvbottleT3_3_2);
		bottle2TxtVw = (TextView)rootcontainer.findViewById(R.id.tv2bottleT3_3_2);
		bottle3TxtVw = (TextView)rootcontainer.findViewById(R.id.tv3bottleT3_3_2);
		
		// Entrance sequence using 500 ms fades with delays stepping up from 1000 to 2500 ms. The
		// bottle is in by 1500 ms, the label rows and example rows follow in two groups, and
		// question 1 starts last and finishes at 3000 ms. Every call passes visVal 1, so each view
		// is made visible at alpha 0 first.
		runAnimationFade(bottleImgVwT3_3_2, 0.0f, 1.0f, 500, 1000, 1);
		runAnimationFade(NoofmolesxTxtVwT3_3_2, 0.0f, 1.0f, 500, 1500, 1);
		// Each slide shares its fade's duration and delay, so the two run as one motion. The x
		// property is an absolute position in the parent, so the view ends at the
		// getDpAsPixelX(10) or getDpAsPixelX(70) position wherever the layout first placed it.
		runAnimationTrans(NoofmolesxTxtVwT3_3_2, "x", 500, 1500,  ResourceUtil.getDpAsPixelX(0) ,  ResourceUtil.getDpAsPixelX(10));
		runAnimationFade(noofparticlesTxtVwT3_3_2, 0.0f, 1.0f, 500, 1500, 1);
		runAnimationTrans(noofparticlesTxtVwT3_3_2, "x", 500, 1500,  ResourceUtil.getDpAsPixelX(60) ,  ResourceUtil.getDpAsPixelX(70));
		runAnimationFade(molesofHTxtVwT3_3_2, 0.0f, 1.0f, 500, 2000, 1);
		runAnimationTrans(molesofHTxtVwT3_3_2, "x", 500, 2000,  ResourceUtil.getDpAsPixelX(0) ,  ResourceUtil.getDpAsPixelX(10));
		runAnimationFade(hclmoleculesTxtVwT3_3_2, 0.0f, 1.0f, 500, 2000, 1);
		runAnimationTrans(hclmoleculesTxtVwT3_3_2, "x", 500, 2000,  ResourceUtil.getDpAsPixelX(60) ,  ResourceUtil.getDpAsPixelX(70));
		runAnimationFade(numberTxtVwT3_3_2, 0.0f, 1.0f, 500, 2000, 1);
		runAnimationTrans(numberTxtVwT3_3_2, "x", 500, 2000,  ResourceUtil.getDpAsPixelX(60) ,  ResourceUtil.getDpAsPixelX(70));
		runAnimationFade(point5molesTxtVwT3_3_2, 0.0f, 1.0f, 500, 2000, 1);
		runAnimationTrans(point5molesTxtVwT3_3_2, "x", 500, 2000,  ResourceUtil.getDpAsPixelX(60) ,  ResourceUtil.getDpAsPixelX(70));
		// Question 1's answers get their listeners only when this fade ends (see onAnimationEnd),
		// about 3000 ms after construction.
		runAnimationFade(question1REL, 0.0f, 1.0f, 500, 2500, 1);
		
		bottleTxtVw.setText(Html.fromHtml("Water H<sub><small>2</small></sub>O"));
		
		ResourceUtil.playAudio("cbse_g09_s02_l03_sct3_3_2"); 
		ResourceUtil.forceGcAndNotify();
		
	}

	// visVal: 1 shows the view before fading, 2 hides it when done,
	// 3 and 4 hide it and enable the answers of question 2 or 3
	public void runAnimationFade(final View view, float startval, float endval,
			int duration, int startdelay, final int visVal) {

		// Only visVal 1 prepares the view. Setting it visible with alpha 0 keeps a GONE or
		// INVISIBLE view from showing at full opacity during the start delay.
		if (visVal == 1) {
			view.setVisibility(View.VISIBLE);
			view.setAlpha(0);
		}

		// Each call builds and starts its own AnimatorSet, which drives the view's alpha from
		// startval to endval after startdelay ms.
		AnimatorSet as1 = new AnimatorSet();
		as1.play(ObjectAnimator.ofFloat(view, "alpha", startval, endval));
		as1.setDuration(duration);
		as1.setStartDelay(startdelay);
		as1.start();

		// The listener is added after start(). Every call in this class passes a delay of at least
		// 500 ms, so it is in place before the end callback fires.
		as1.addListener(new Animator.AnimatorListener() {

			@Override
			public void onAnimationStart(Animator animation) {
			}

			@Override
			public void onAnimationRepeat(Animator animation) {

			}

			@Override
			public void onAnimationEnd(Animator animation) {

				// This check uses the view id, not visVal: question 1's answers are armed whenever
				// a fade of its panel ends, and the constructor's fade-in at 2500 ms is what first
				// triggers it.
				if (view.getId() == R.id.relq1T3_3_2) {
					q1ans1TxtVwT3_3_2.setOnClickListener(q1ans1TxtVwT3_3_2Click);
					q1ans2TxtVwT3_3_2.setOnClickListener(q1ans2TxtVwT3_3_2Click);
					q1ans3TxtVwT3_3_2.setOnClickListener(q1ans3TxtVwT3_3_2Click);
					q1ans4TxtVwT3_3_2.setOnClickListener(q1ans4TxtVwT3_3_2Click);
				}
				
				// visVal 2 removes the now transparent view from layout, so it takes no space and
				// gets no taps.
				if (visVal == 2) {
					view.setVisibility(View.GONE);

				}
				
				// Only the question 1 next handler passes visVal 3, on its own button. Hiding the
				// button and arming question 2's answers in the same callback makes them tappable
				// once the cross-fade has ended, 2500 ms after the tap.
				if (visVal == 3) {
					view.setVisibility(View.GONE);
					q2ans1TxtVwT3_3_2.setOnClickListener(q2ans1TxtVwT3_3_2Click);
					q2ans2TxtVwT3_3_2.setOnClickListener(q2ans2TxtVwT3_3_2Click);
					q2ans3TxtVwT3_3_2.setOnClickListener(q2ans3TxtVwT3_3_2Click);
					q2ans4TxtVwT3_3_2.setOnClickListener(q2ans4TxtVwT3_3_2Click);
					
				}

				// visVal 4 does the same for question 3 and is passed only by the question 2 next
				// handler.
				if(visVal ==4){
					view.setVisibility(View.GONE);
					q3ans1TxtVwT3_3_2.setOnClickListener(q3ans1TxtVwT3_3_2Click);
					q3ans2TxtVwT3_3_2.setOnClickListener(q3ans2TxtVwT3_3_2Click);
					q3ans3TxtVwT3_3_2.setOnClickListener(q3ans3TxtVwT3_3_2Click);
					q3ans4TxtVwT3_3_2.setOnClickListener(q3ans4TxtVwT3_3_2Click);
					
				}
			}

			@Override
			public void onAnimationCancel(Animator animation) {

			}
		});
	}

	
	
	/**
	 * Animates whatever float property is named by direction (the callers pass x) from startval to
	 * endval. It has no listener, so it changes neither visibility nor click handling.
	 */
	public void runAnimationTrans(final View view, String direction,
			int duration, int startdelay, float startval, float endval) {

		AnimatorSet as1 = new AnimatorSet(); 
		as1.play(ObjectAnimator.ofFloat(view, direction, startval, endval));
		as1.setDuration(duration);
		as1.setStartDelay(startdelay);
		as1.start();

		
	}
	
	/**
	 * The picked option takes the highlight colour and the other three the base colour, so only
	 * one looks chosen. Option 1 is wrong, so the correct flag is cleared.
	 */
	public OnClickListener q1ans1TxtVwT3_3_2Click = new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			
			q1ans1TxtVwT3_3_2.setBackgroundColor(Color.parseColor("#390037"));
			q1ans2TxtVwT3_3_2.setBackgroundColor(Color.parseColor("#9c2162"));
			q1ans3TxtVwT3_3_2.setBackgroundColor(Color.parseColor("#9c2162"));
			q1ans4TxtVwT3_3_2.setBackgroundColor(Color.parseColor("#9c2162"));
			
			correctq1T3_3_2 = false;
			// Until some answer is tapped, submit has no listener and does nothing; later picks
			// just set the same listener again.
			submitq1TxVwT3_3_2.setOnClickListener(submitq1TxVwT3_3_2Click);
			
			q1a1 = true;
			q1a2 = false;
			q1a3 = false;
			q1a4 = false;
		}
	};
	
	/**
	 * Option 2 is question 1's right answer, and this is the only handler that sets
	 * correctq1T3_3_2 to true.
	 */
	public OnClickListener q1ans2TxtVwT3_3_2Click = new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			
			q1ans2TxtVwT3_3_2.setBackgroundColor(Color.parseColor("#390037"));
			q1ans1TxtVwT3_3_2.setBackgroundColor(Color.parseColor("#9c2162"));
			q1ans3TxtVwT3_3_2.setBackgroundColor(Color.parseColor("#9c2162"));
			q1ans4TxtVwT3_3_2.setBackgroundColor(Color.parseColor("#9c2162"));
			
			correctq1T3_3_2 = true;
			submitq1TxVwT3_3_2.setOnClickListener(submitq1TxVwT3_3_2Click);
			
			q1a2 = true;
			q1a1 = false;
			q1a3 = false;
			q1a4 = false;
			
		}
	};
	
	/**
	 * Same as option 1, with option 3 as the pick; the correct flag is cleared.
	 */
	public OnClickListener q1ans3TxtVwT3_3_2Click = new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			
			q1ans3TxtVwT3_3_2.setBackgroundColor(Color.parseColor("#390037"));
			q1ans2TxtVwT3_3_2.setBackgroundColor(Color.parseColor("#9c2162"));
			q1ans1TxtVwT3_3_2.setBackgroundColor(Color.parseColor("#9c2162"));
			q1ans4TxtVwT3_3_2.setBackgroundColor(Color.parseColor("#9c2162"));
			
			correctq1T3_3_2 = false;
			submitq1TxVwT3_3_2.setOnClickListener(submitq1TxVwT3_3_2Click);
			
			q1a3 = true;
			q1a2 = false;
			q1a1 = false;
			q1a4 = false;
		}
	};
	
	/**
	 * Same as option 1, with option 4 as the pick; the correct flag is cleared.
	 */
	public OnClickListener q1ans4TxtVwT3_3_2Click = new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			
			q1ans4TxtVwT3_3_2.setBackgroundColor(Color.parseColor("#390037"));
			q1ans2TxtVwT3_3_2.setBackgroundColor(Color.parseColor("#9c2162"));
			q1ans3TxtVwT3_3_2.setBackgroundColor(Color.parseColor("#9c2162"));
			q1ans1TxtVwT3_3_2.setBackgroundColor(Color.parseColor("#9c2162"));
			
			correctq1T3_3_2 = false;
			submitq1TxVwT3_3_2.setOnClickListener(submitq1TxVwT3_3_2Click);
			
			q1a4 = true;
			q1a2 = false;
			q1a3 = false;
			q1a1 = false;
		}
	};
	

    
	
	/**
	 * Grades question 1. It first paints option 2, the right answer, in the right-answer colour
	 * and resets the rest, then paints only a wrong pick in the wrong-answer colour. For example,
	 * picking option 3 leaves option 2 marked right and option 3 marked wrong; picking option 2
	 * shows only the right-answer colour.
	 */
	public OnClickListener submitq1TxVwT3_3_2Click = new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			q1ans2TxtVwT3_3_2.setBackgroundColor(Color.parseColor("#1c5e20"));
			q1ans1TxtVwT3_3_2.setBackgroundColor(Color.parseColor("#9c2162"));
			q1ans3TxtVwT3_3_2.setBackgroundColor(Color.parseColor("#9c2162"));
			q1ans4TxtVwT3_3_2.setBackgroundColor(Color.parseColor("#9c2162"));
			
			if(q1a1){
				q1ans1TxtVwT3_3_2.setBackgroundColor(Color.parseColor("#c62f24"));
			}
			
			if(q1a3){
				q1ans3TxtVwT3_3_2.setBackgroundColor(Color.parseColor("#c62f24"));
			}
			
			if(q1a4){
				q1ans4TxtVwT3_3_2.setBackgroundColor(Color.parseColor("#c62f24"));
			}
			// Detaching every listener for this question locks the choice and keeps submit from
			// grading twice.
			q1ans1TxtVwT3_3_2.setOnClickListener(null);
			q1ans2TxtVwT3_3_2.setOnClickListener(null);
			q1ans3TxtVwT3_3_2.setOnClickListener(null);
			q1ans4TxtVwT3_3_2.setOnClickListener(null);
			submitq1TxVwT3_3_2.setOnClickListener(null);
			// visVal 0 fades submit out but leaves it VISIBLE and in layout, while next fades in
			// over the same 500 ms slot.
			runAnimationFade(submitq1TxVwT3_3_2, 1.0f, 0.0f, 500, 500, 0);
			runAnimationFade(nextq1TxtVwT3_3_2, 0.0f, 1.0f, 500, 500, 1);
			// The confirmation text appears only for a right pick; a wrong pick shows nothing
			// extra.
			if(correctq1T3_3_2){
				runAnimationFade(thatscorrectTxtVwT3_3_2, 0.0f, 1.0f, 500, 500, 1);
			}
			// Next is armed at once, while it is still fading in from alpha 0.
			nextq1TxtVwT3_3_2.setOnClickListener(nextq1TxtVwT3_3_2Click);
		}
	};
	
	/**
	 * Moves from question 1 to question 2. Panels and bottle labels cross-fade after a 2000 ms
	 * delay, with visVal 2 on the outgoing views and 1 on the incoming ones.
	 */
	public OnClickListener nextq1TxtVwT3_3_2Click = new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			nextq1TxtVwT3_3_2.setBackgroundColor(Color.parseColor("#000000"));
			runAnimationFade(question1REL, 1.0f, 0.0f, 500, 2000, 2);
			runAnimationFade(question2REL, 0.0f, 1.0f, 500, 2000, 1);
			runAnimationFade(bottleTxtVw, 1.0f, 0.0f, 500, 2000, 2);
			runAnimationFade(bottle2TxtVw, 0.0f, 1.0f, 500, 2000, 1);
			bottle2TxtVw.setText(Html.fromHtml("Sulphuric acid <br/>H<sub><small>2</small></sub>SO<sub><small>4</small></sub>"));
			if(correctq1T3_3_2){
				// Clears the confirmation at 500 ms, well before the new panel appears. visVal 0
				// leaves it VISIBLE at alpha 0, so a later fade with visVal 1 can show it again.
				runAnimationFade(thatscorrectTxtVwT3_3_2, 1.0f, 0.0f, 500, 500, 0);
			}
			// The end of this fade, with visVal 3, is where question 2's answers get their
			// listeners.
			runAnimationFade(nextq1TxtVwT3_3_2, 1.0f, 0.0f, 500, 2000, 3);
			// Removing the listener at once stops a second tap from starting the transition again.
			nextq1TxtVwT3_3_2.setOnClickListener(null);
		}
	};
	
	
	
	
	
	/**
	 * Question 2's handlers mirror question 1's, using correctq2T3_3_2 and the q2 flags. Option 1
	 * is wrong, so the flag is cleared.
	 */
	public OnClickListener q2ans1TxtVwT3_3_2Click = new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			
			q2ans1TxtVwT3_3_2.setBackgroundColor(Color.parseColor("#390037"));
			q2ans2TxtVwT3_3_2.setBackgroundColor(Color.parseColor("#9c2162"));
			q2ans3TxtVwT3_3_2.setBackgroundColor(Color.parseColor("#9c2162"));
			q2ans4TxtVwT3_3_2.setBackgroundColor(Color.parseColor("#9c2162"));
			
			submitq2TxVwT3_3_2.setOnClickListener(submitq2TxVwT3_3_2Click);
			

			correctq2T3_3_2 = false;
			q2a1 = true;
			q2a2 = false;
			q2a3 = false;
			q2a4 = false;
		}
	};
	
	/**
	 * Option 2 is again the right answer; this is the only handler that sets correctq2T3_3_2 to
	 * true.
	 */
	public OnClickListener q2ans2TxtVwT3_3_2Click = new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			
			q2ans2TxtVwT3_3_2.setBackgroundColor(Color.parseColor("#390037"));
			q2ans1TxtVwT3_3_2.setBackgroundColor(Color.parseColor("#9c2162"));
			q2ans3TxtVwT3_3_2.setBackgroundColor(Color.parseColor("#9c2162"));
			q2ans4TxtVwT3_3_2.setBackgroundColor(Color.parseColor("#9c2162"));
			
			submitq2TxVwT3_3_2.setOnClickListener(submitq2TxVwT3_3_2Click);
			

			correctq2T3_3_2 = true;
			q2a2 = true;
			q2a1 = false;
			q2a3 = false;
			q2a4 = false;
			
		}
	};
	
	/**
	 * Same pattern with option 3 as the pick; the correct flag is cleared.
	 */
	public OnClickListener q2ans3TxtVwT3_3_2Click = new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			
			q2ans3TxtVwT3_3_2.setBackgroundColor(Color.parseColor("#390037"));
			q2ans2TxtVwT3_3_2.setBackgroundColor(Color.parseColor("#9c2162"));
			q2ans1TxtVwT3_3_2.setBackgroundColor(Color.parseColor("#9c2162"));
			q2ans4TxtVwT3_3_2.setBackgroundColor(Color.parseColor("#9c2162"));
			
			submitq2TxVwT3_3_2.setOnClickListener(submitq2TxVwT3_3_2Click);
			

			correctq2T3_3_2 = false;
			q2a3 = true;
			q2a2 = false;
			q2a1 = false;
			q2a4 = false;
			
		}
	};
	
	/**
	 * Same pattern with option 4 as the pick; the correct flag is cleared.
	 */
	public OnClickListener q2ans4TxtVwT3_3_2Click = new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			
			q2ans4TxtVwT3_3_2.setBackgroundColor(Color.parseColor("#390037"));
			q2ans2TxtVwT3_3_2.setBackgroundColor(Color.parseColor("#9c2162"));
			q2ans3TxtVwT3_3_2.setBackgroundColor(Color.parseColor("#9c2162"));
			q2ans1TxtVwT3_3_2.setBackgroundColor(Color.parseColor("#9c2162"));
			
			submitq2TxVwT3_3_2.setOnClickListener(submitq2TxVwT3_3_2Click);
			

			correctq2T3_3_2 = false;
			q2a4 = true;
			q2a2 = false;
			q2a3 = false;
			q2a1 = false;
			
		}
	};
	
	/**
	 * Grades question 2 the same way as question 1, with option 2 painted as right and any wrong
	 * pick painted as wrong.
	 */
	public OnClickListener submitq2TxVwT3_3_2Click = new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			
			q2ans2TxtVwT3_3_2.setBackgroundColor(Color.parseColor("#1c5e20"));
			q2ans1TxtVwT3_3_2.setBackgroundColor(Color.parseColor("#9c2162"));
			q2ans3TxtVwT3_3_2.setBackgroundColor(Color.parseColor("#9c2162"));
			q2ans4TxtVwT3_3_2.setBackgroundColor(Color.parseColor("#9c2162"));
			
			if(q2a1){
				q2ans1TxtVwT3_3_2.setBackgroundColor(Color.parseColor("#c62f24"));
			}
			
			if(q2a3){
				q2ans3TxtVwT3_3_2.setBackgroundColor(Color.parseColor("#c62f24"));
			}
			if(q2a4){
				q2ans4TxtVwT3_3_2.setBackgroundColor(Color.parseColor("#c62f24"));
			}
			
			
			
			q2ans1TxtVwT3_3_2.setOnClickListener(null);
			q2ans2TxtVwT3_3_2.setOnClickListener(null);
			q2ans3TxtVwT3_3_2.setOnClickListener(null);
			q2ans4TxtVwT3_3_2.setOnClickListener(null);
			submitq2TxVwT3_3_2.setOnClickListener(null);
			runAnimationFade(submitq2TxVwT3_3_2, 1.0f, 0.0f, 500, 500, 0);
			runAnimationFade(nextq2TxtVwT3_3_2, 0.0f, 1.0f, 500, 500, 1);
			
			if(correctq2T3_3_2){
			runAnimationFade(thatscorrectTxtVwT3_3_2, 0.0f, 1.0f, 500, 500, 1);
			}
			
			nextq2TxtVwT3_3_2.setOnClickListener(nextq2TxtVwT3_3_2Click);
			
		}
	};
	
	/**
	 * Moves from question 2 to question 3 with the same 2000 ms cross-fade. visVal 4 on the
	 * button's fade arms question 3's answers when that fade ends.
	 */
	public OnClickListener nextq2TxtVwT3_3_2Click = new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			
			nextq2TxtVwT3_3_2.setBackgroundColor(Color.parseColor("#000000"));
			
			runAnimationFade(question2REL, 1.0f, 0.0f, 500, 2000, 2);
			runAnimationFade(question3REL, 0.0f, 1.0f, 500, 2000, 1);
			runAnimationFade(bottle2TxtVw, 1.0f, 0.0f, 500, 2000, 2);
			runAnimationFade(bottle3TxtVw, 0.0f, 1.0f, 500, 2000, 1);
			bottle3TxtVw.setText(Html.fromHtml("Glucose"+" <br/>C<sub><small>6</small></sub>H<sub><small>12</small></sub>O<sub><small>6</small></sub>"));
			
			// Clears the confirmation from question 2 with visVal 0, so question 3's submit can
			// fade it in again.
			if(correctq2T3_3_2){
				runAnimationFade(thatscorrectTxtVwT3_3_2, 1.0f, 0.0f, 500, 500, 0);
			}
			
			runAnimationFade(nextq2TxtVwT3_3_2, 1.0f, 0.0f, 500, 2000, 4);
			nextq2TxtVwT3_3_2.setOnClickListener(null);
		}
	};
	
	
	/**
	 * Question 3's handlers follow the same pattern. Here option 3 is the right one, so option 1's
	 * handler clears correctq3T3_3_2.
	 */
	public OnClickListener q3ans1TxtVwT3_3_2Click = new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			
				
			q3ans1TxtVwT3_3_2.setBackgroundColor(Color.parseColor("#390037"));
			q3ans2TxtVwT3_3_2.setBackgroundColor(Color.parseColor("#9c2162"));
			q3ans3TxtVwT3_3_2.setBackgroundColor(Color.parseColor("#9c2162"));
			q3ans4TxtVwT3_3_2.setBackgroundColor(Color.parseColor("#9c2162"));
			
				correctq3T3_3_2 = false;
				submitq3TxVwT3_3_2.setOnClickListener(submitq3TxVwT3_3_2Click);
				
			
			
			
				q3a1 = true;
				q3a2 = false;
				q3a3 = false;
				q3a4 = false;
			
		}
	};
	
	/**
	 * Option 2 is wrong for question 3, so the correct flag is cleared.
	 */
	public OnClickListener q3ans2TxtVwT3_3_2Click = new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			
			q3ans2TxtVwT3_3_2.setBackgroundColor(Color.parseColor("#390037"));
			q3ans1TxtVwT3_3_2.setBackgroundColor(Color.parseColor("#9c2162"));
			q3ans3TxtVwT3_3_2.setBackgroundColor(Color.parseColor("#9c2162"));
			q3ans4TxtVwT3_3_2.setBackgroundColor(Color.parseColor("#9c2162"));
			
			correctq3T3_3_2 = false;
			submitq3TxVwT3_3_2.setOnClickListener(submitq3TxVwT3_3_2Click);
			
			q3a2 = true;
			q3a1 = false;
			q3a3 = false;
			q3a4 = false;
		}
	};
	
	/**
	 * This is the only handler that sets correctq3T3_3_2 to true.
	 */
	public OnClickListener q3ans3TxtVwT3_3_2Click = new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			
			q3ans3TxtVwT3_3_2.setBackgroundColor(Color.parseColor("#390037"));
			q3ans2TxtVwT3_3_2.setBackgroundColor(Color.parseColor("#9c2162"));
			q3ans1TxtVwT3_3_2.setBackgroundColor(Color.parseColor("#9c2162"));
			q3ans4TxtVwT3_3_2.setBackgroundColor(Color.parseColor("#9c2162"));
			
			correctq3T3_3_2 = true;
			submitq3TxVwT3_3_2.setOnClickListener(submitq3TxVwT3_3_2Click);
			
			q3a3 = true;
			q3a2 = false;
			q3a1 = false;
			q3a4 = false;
			
		}
	};
	
	/**
	 * Option 4 is wrong for question 3, so the correct flag is cleared.
	 */
	public OnClickListener q3ans4TxtVwT3_3_2Click = new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			
			q3ans4TxtVwT3_3_2.setBackgroundColor(Color.parseColor("#390037"));
			q3ans2TxtVwT3_3_2.setBackgroundColor(Color.parseColor("#9c2162"));
			q3ans3TxtVwT3_3_2.setBackgroundColor(Color.parseColor("#9c2162"));
			q3ans1TxtVwT3_3_2.setBackgroundColor(Color.parseColor("#9c2162"));
			
			correctq3T3_3_2 = false;
			submitq3TxVwT3_3_2.setOnClickListener(submitq3TxVwT3_3_2Click);
			
			q3a4 = true;
			q3a2 = false;
			q3a3 = false;
			q3a1 = false;
			
		}
	};
	
	/**
	 * Grades the last question. Option 3 is painted as right and a wrong pick, if any, as wrong;
	 * no next button is armed, so the sequence stops here.
	 */
	public OnClickListener submitq3TxVwT3_3_2Click = new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			
			q3ans3TxtVwT3_3_2.setBackgroundColor(Color.parseColor("#1c5e20"));
			q3ans2TxtVwT3_3_2.setBackgroundColor(Color.parseColor("#9c2162"));
			q3ans1TxtVwT3_3_2.setBackgroundColor(Color.parseColor("#9c2162"));
			q3ans4TxtVwT3_3_2.setBackgroundColor(Color.parseColor("#9c2162"));
			
			if(q3a1){
				q3ans1TxtVwT3_3_2.setBackgroundColor(Color.parseColor("#c62f24"));
			}
			
			if(q3a2){
				q3ans2TxtVwT3_3_2.setBackgroundColor(Color.parseColor("#c62f24"));
			}
			
			if(q3a4){
				q3ans4TxtVwT3_3_2.setBackgroundColor(Color.parseColor("#c62f24"));
			}
			
			q3ans1TxtVwT3_3_2.setOnClickListener(null);
			q3ans2TxtVwT3_3_2.setOnClickListener(null);
			q3ans3TxtVwT3_3_2.setOnClickListener(null);
			q3ans4TxtVwT3_3_2.setOnClickListener(null);
			submitq3TxVwT3_3_2.setOnClickListener(null);
			// visVal 2 here removes submit from layout after it fades, where questions 1 and 2
			// passed 0 and kept it VISIBLE.
			runAnimationFade(submitq3TxVwT3_3_2, 1.0f, 0.0f, 500, 500, 2);
			if(correctq3T3_3_2){
				runAnimationFade(thatscorrectTxtVwT3_3_2, 0.0f, 1.0f, 500, 500, 1);
			}
			
		}
	};
	
	

}
