/*
 * Builds a two-part animated worked example: a carbon dioxide molar-mass panel followed by a
 * methane molecular-mass panel, each revealed step by step through timed alpha fades. The
 * constructor inflates the layout, looks up the views, sets subscripted formula labels, and wires
 * the periodic-table popup and the first Calculate button. Every timed step goes through
 * runAnimationFade, whose visVal argument also drives the flow. The last fade of the first
 * sequence (10) installs the Next handler, and Next's fade of the second Calculate button (11)
 * installs that button's handler, so each button responds only after the animation before it has
 * ended.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l03.t04.sc12;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomViewT3_1_1_a extends DisposableRelativeLayout{
	public Context context;
	public LayoutInflater mInflater;

	public RelativeLayout rootContainer, frame1carbonRel, frame2MethaneRel, periodicTable;
	
	public TextView Methane1t3_1_1aTxtxVw,headercarbonTxtVw,molecularmassTxtVwT3_1_1a,atomiccarbon12gTxtVwT3_1_1a,numcarbon2TxtVwT3_1_1a,atomiccarbon16gT3_1_1a,tvtxt1carbonTxtVwT3_1_1a,
			tvtxt2carbonTxtVwT3_1_1a,molecularmassMethaneTxtVw,tvtxt3carbonTxtVwT3_1_1a,tvtxt1part2TxtVwT3_1_1a,tvtxt2part2TxtVwT3_1_1a,tvtxt3part2T3_1_1a,tvtxt16uTxtVwT3_1_1a,tvMethaneTxtVw,tvnumcarbon1T3_1_1aTxtVw,
			tvatomiccarbon12gT3_1_1aTxtVw, tvnumcarbon2T3_1_1aTxtVw,numMethane1t3_1_1aTxtVw, massMethane12uTxtVw,numMethane2t3_1_1aTxtVw,massMethane1gt3_1_1aTxtVw,txt1Methanet3_1_1aTxtVw,txt2Methanet3_1_1aTxtVw, tvtxt3Methanet3_1_1aTxtVw,txtMethanet3_1_1aTxtVw,txtxMethanet3_1_1aTxtVw,txt3uMethanet3_1_1aTxtVw,
			txt16uMethanet3_1_1aTxtVw , calculate1TxtVw, calculate2TxtVw, next1TxtVw, numcarbon1TxtVwT3_1_1a;
	public TextView tvheadermethaneTxtVw;
	public ImageView popupIcont3_1_1aImgVw, popupCloset3_1_1aImgVw;
	
	
	public TextView q1TxtVwT3_1_2,q1ans1TxtVwT3_1_2,q1ans2TxtVwT3_1_2,q1ans3TxtVwT3_1_2,thatscorrectTxtVwT3_1_2,
	continueTxtVwT3_1_2,submitTxtVwT3_1_2;
	public boolean clickedbool;
	public boolean correctbool;

	public CustomViewT3_1_1_a(Context context) {
		super(context);
		this.context = context;
		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated with a null parent, so the XML root's layout_ attributes are ignored and
		// addView attaches it with this layout's default parameters; every lookup below searches
		// this root.
		rootContainer = (RelativeLayout) mInflater.inflate(R.layout.cbse_g09_s02_l03_t3_01_01_a, null);
		addView(rootContainer);

		frame1carbonRel = (RelativeLayout) rootContainer.findViewById(R.id.relmaincarbont3_1_1_a);
		frame2MethaneRel = (RelativeLayout) rootContainer.findViewById(R.id.relmainmethanet3_1_1_a);
	
		
		molecularmassMethaneTxtVw = (TextView) rootContainer.findViewById(R.id.tvmolecularmassMethanet3_1_1a);
		// Html.fromHtml turns the sub and small tags into spans, so the 4 renders as a subscript,
		// and the nested small shrinks it twice.
		molecularmassMethaneTxtVw.setText(Html.fromHtml("Molecular mass <br/>of CH<sub><small><small>4</small></small></sub>"));
		
		// Uses the same id as numMethane1t3_1_1aTxtVw below, so both fields hold the same view;
		// the methane sequence animates it through the latter.
		Methane1t3_1_1aTxtxVw= (TextView) rootContainer.findViewById(R.id.tvnumMethane1t3_1_1a);
		headercarbonTxtVw = (TextView) rootContainer.findViewById(R.id.tvheadercarbonT3_1_1a);
		headercarbonTxtVw.setText(Html.fromHtml("Carbon Dioxide(CO<sub><small>2</small></sub>)"));
		molecularmassTxtVwT3_1_1a = (TextView) rootContainer.findViewById(R.id.tvmolecularmassT3_1_1a);
		molecularmassTxtVwT3_1_1a.setText(Html.fromHtml("Molar mass <br/>of CO<sub><small>2</small></sub>"));
		
		// Uses the same id as tvnumcarbon1T3_1_1aTxtVw below, so both fields hold the same view;
		// the click sequence animates it through the latter.
		numcarbon1TxtVwT3_1_1a = (TextView) rootContainer.findViewById(R.id.tvnumcarbon1T3_1_1a);
		atomiccarbon12gTxtVwT3_1_1a = (TextView) rootContainer.findViewById(R.id.tvatomiccarbon12gT3_1_1a);
		numcarbon2TxtVwT3_1_1a = (TextView) rootContainer.findViewById(R.id.tvnumcarbon2T3_1_1a);
		atomiccarbon16gT3_1_1a = (TextView) rootContainer.findViewById(R.id.tvatomiccarbon16gT3_1_1a);
		tvtxt1carbonTxtVwT3_1_1a = (TextView) rootContainer.findViewById(R.id.tvtxt1carbonT3_1_1a);
		tvtxt2carbonTxtVwT3_1_1a = (TextView) rootContainer.findViewById(R.id.tvtxt2carbonT3_1_1a);
		tvtxt3carbonTxtVwT3_1_1a = (TextView) rootContainer.findViewById(R.id.tvtxt3carbonT3_1_1a);
		tvtxt1part2TxtVwT3_1_1a = (TextView) rootContainer.findViewById(R.id.tvtxt1part2T3_1_1a);
		tvtxt2part2TxtVwT3_1_1a = (TextView) rootContainer.findViewById(R.id.tvtxt2part2T3_1_1a);
		tvtxt3part2T3_1_1a = (TextView) rootContainer.findViewById(R.id.tvtxt3part2T3_1_1a);
		tvtxt16uTxtVwT3_1_1a = (TextView) rootContainer.findViewById(R.id.tvtxt16uT3_1_1a);
		
		
		periodicTable = (RelativeLayout) rootContainer.findViewById(R.id.periodicTablet3_1_1a);
		
		popupIcont3_1_1aImgVw = (ImageView) rootContainer.findViewById(R.id.popupIcont3_1_1a);
		popupCloset3_1_1aImgVw =(ImageView) rootContainer.findViewById(R.id.popupCloset3_1_1a);
	
		tvheadermethaneTxtVw = (TextView) rootContainer.findViewById(R.id.tvheadermethane);
		tvheadermethaneTxtVw.setText(Html.fromHtml("Methane CH<sub><small><small>4</small></small></sub>"));
		
		tvMethaneTxtVw = (TextView) rootContainer.findViewById(R.id.tvMethanet3_01_01a);
		tvMethaneTxtVw.setText(Html.fromHtml("CH<sub><small><small>4</small></small></sub>"));
				
		tvnumcarbon1T3_1_1aTxtVw = (TextView) rootContainer.findViewById(R.id.tvnumcarbon1T3_1_1a);
		tvatomiccarbon12gT3_1_1aTxtVw = (TextView) rootContainer.findViewById(R.id.tvatomiccarbon12gT3_1_1a);
		tvnumcarbon2T3_1_1aTxtVw = (TextView) rootContainer.findViewById(R.id.tvnumcarbon2T3_1_1a);
		
		
		numMethane1t3_1_1aTxtVw = (TextView) rootContainer.findViewById(R.id.tvnumMethane1t3_1_1a);
		massMethane12uTxtVw = (TextView) rootContainer.findViewById(R.id.tvmassMethane12u);
		
		numMethane2t3_1_1aTxtVw = (TextView) rootContainer.findViewById(R.id.tvnumMethane2t3_1_1a);
		massMethane1gt3_1_1aTxtVw = (TextView) rootContainer.findViewById(R.id.tvmassMethane1gt3_1_1a);
		txt1Methanet3_1_1aTxtVw = (TextView) rootContainer.findViewById(R.id.tvtxt1Methanet3_1_1a);
		txt2Methanet3_1_1aTxtVw = (TextView) rootContainer.findViewById(R.id.tvtxt2Methanet3_1_1a);
		tvtxt3Methanet3_1_1aTxtVw = (TextView) rootContainer.findViewById(R.id.tvtxt3Methanet3_1_1a);
		txtMethanet3_1_1aTxtVw =  (TextView) rootContainer.findViewById(R.id.tvtxtMethanet3_1_1a);
		txtxMethanet3_1_1aTxtVw = (TextView) rootContainer.findViewById(R.id.tvtxtxMethanet3_1_1a);
		txt3uMethanet3_1_1aTxtVw = (TextView) rootContainer.findViewById(R.id.tvtxt3uMethanet3_1_1a);
		txt16uMethanet3_1_1aTxtVw = (TextView) rootContainer.findViewById(R.id.tvtxt16uMethanet3_1_1a);
		
		calculate1TxtVw = (TextView) rootContainer.findViewById(R.id.tvCalculate1T3_1_1a);
		calculate2TxtVw= (TextView) rootContainer.findViewById(R.id.tvCalculate2T3_1_1a);
	
		
		next1TxtVw = (TextView) rootContainer.findViewById(R.id.tvNext1T3_1_1_a);

		
		
	
		// The icons swap at once, while the table fades in over 200 ms after a 200 ms delay;
		// visVal 1 makes it visible at alpha 0 first.
		popupIcont3_1_1aImgVw.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
			
				runAnimationFade(periodicTable, 0.0f, 1.0f,200,200,1);
				popupIcont3_1_1aImgVw.setVisibility(View.GONE);
				popupCloset3_1_1aImgVw.setVisibility(View.VISIBLE);
			}
		});
		
		// visVal 2 is not acted on by runAnimationFade, so the table keeps its visibility and
		// simply ends at alpha 0.
		popupCloset3_1_1aImgVw.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
			
				runAnimationFade(periodicTable, 1.0f, 0.0f,200,200,2);
				popupCloset3_1_1aImgVw.setVisibility(View.GONE);
				popupIcont3_1_1aImgVw.setVisibility(View.VISIBLE);
			}
		});
		
		
		
		
		// Only the first Calculate handler is wired here; the Next and second Calculate handlers
		// are attached later from animation-end callbacks.
		calculate1Click();
	
		ResourceUtil.forceGcAndNotify();
	}
	
	public void calculate1Click(){
		calculate1TxtVw.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
			
				// Hiding the button at once means a second tap cannot start an overlapping copy of
				// the sequence.
				calculate1TxtVw.setVisibility(GONE);
				
				// Each fade-out/fade-in pair blinks the view: 1 to 0 from 2000 to 2500 ms, then 0
				// to 1 from 2500 to 3000 ms. All delays count from this tap, because every
				// animator is started now.
				runAnimationFade(tvnumcarbon1T3_1_1aTxtVw, 1.0f , 0.0f,500,2000,0);
				runAnimationFade(tvnumcarbon1T3_1_1aTxtVw, 0.0f , 1.0f,500,2500,0);
				// visVal 1 sets these labels visible at alpha 0 before fading, so they appear from
				// nothing whatever their layout visibility.
				runAnimationFade(tvtxt1carbonTxtVwT3_1_1a, 0.0f, 1.0f, 500, 2200, 1);
				runAnimationFade(tvtxt2carbonTxtVwT3_1_1a, 0.0f, 1.0f, 500, 2700, 1);
				
				runAnimationFade(atomiccarbon12gTxtVwT3_1_1a, 1.0f , 0.0f,500,3500,0);
				runAnimationFade(atomiccarbon12gTxtVwT3_1_1a, 0.0f , 1.0f,500,4000,0);
				
				runAnimationFade(tvtxt3carbonTxtVwT3_1_1a, 0.0f, 1.0f, 500, 4200, 1);
				
				runAnimationFade(numcarbon2TxtVwT3_1_1a, 1.0f , 0.0f,500,4500,0);
				runAnimationFade(numcarbon2TxtVwT3_1_1a, 0.0f , 1.0f,500,5000,0);
				
				runAnimationFade(tvtxt1part2TxtVwT3_1_1a, 0.0f, 1.0f, 500, 5300, 1);
				runAnimationFade(tvtxt2part2TxtVwT3_1_1a, 0.0f, 1.0f, 500, 5500, 1);
				
				runAnimationFade(atomiccarbon16gT3_1_1a, 1.0f , 0.0f,500,5500,0);
				runAnimationFade(atomiccarbon16gT3_1_1a, 0.0f , 1.0f,500,6000,0);
				
				runAnimationFade(tvtxt3part2T3_1_1a, 0.0f, 1.0f, 500, 6200, 1);
				
				runAnimationFade(tvtxt16uTxtVwT3_1_1a, 0.0f, 1.0f, 500, 6200, 1);
				
				// Last step, running from 7000 to 7500 ms; visVal 10 calls next1Click when it
				// ends, and that call is what sets the Next button visible and clickable.
				runAnimationFade(next1TxtVw,  0.0f, 1.0f, 500, 7000,10);
			}
		});
		
	}
	
	
	/**
	 * Called only when the Calculate-2 fade ends (visVal 11), so this button has no handler until
	 * Next's transition has finished.
	 */
	public void calculate2Click(){
		calculate2TxtVw.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
			
				calculate2TxtVw.setVisibility(GONE);
				
				runAnimationFade(numMethane1t3_1_1aTxtVw, 1.0f , 0.0f,500,2000,0);
				runAnimationFade(numMethane1t3_1_1aTxtVw, 0.0f , 1.0f,500,2500,0);
				
				runAnimationFade(txt1Methanet3_1_1aTxtVw, 0.0f, 1.0f, 500, 2200, 1);
				runAnimationFade(txt2Methanet3_1_1aTxtVw, 0.0f, 1.0f, 500, 2700, 1);
				
				// This view only fades in, with visVal 0, so its visibility is not changed here;
				// the fade shows only if the layout already displays it.
				runAnimationFade(massMethane12uTxtVw, 0.0f , 1.0f,500,3500,0);
		
				runAnimationFade(tvtxt3Methanet3_1_1aTxtVw, 0.0f, 1.0f, 500, 4000, 1);
				
				runAnimationFade(numMethane2t3_1_1aTxtVw, 1.0f , 0.0f,500,4000,0);
				runAnimationFade(numMethane2t3_1_1aTxtVw, 0.0f , 1.0f,500,4500,0);
				
				runAnimationFade(txtMethanet3_1_1aTxtVw, 0.0f, 1.0f, 500, 4700, 1);
				runAnimationFade(txtxMethanet3_1_1aTxtVw, 0.0f, 1.0f, 500, 5000, 1);
			
				runAnimationFade(massMethane1gt3_1_1aTxtVw, 1.0f , 0.0f,500,5500,0);
				runAnimationFade(massMethane1gt3_1_1aTxtVw, 0.0f , 1.0f,500,6000,0);
				
				runAnimationFade(txt3uMethanet3_1_1aTxtVw, 0.0f, 1.0f, 500, 6500, 1);
				// Final methane step, ending at 7500 ms; nothing is chained after it.
				runAnimationFade(txt16uMethanet3_1_1aTxtVw, 0.0f, 1.0f, 500, 7000, 1);
				
			}
		});
		
	}
	
	/**
	 * Reached from the end of the first sequence; a later call would replace the earlier listener,
	 * since setOnClickListener keeps only one.
	 */
	public void next1Click(){
		next1TxtVw.setVisibility(VISIBLE);
		next1TxtVw.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
			
				next1TxtVw.setVisibility(GONE);
				
				// Both frames cross-fade in the same 500 ms window after a 500 ms delay; the
				// carbon frame uses visVal 0, so it stays in the layout at alpha 0.
				runAnimationFade(frame1carbonRel, 1.0f, 0.0f, 500, 500,0);
				runAnimationFade(frame2MethaneRel, 0.0f, 1.0f, 500, 500,1);
				
				// visVal 11 installs the Calculate-2 handler when this fade ends, 1000 ms after
				// the Next tap.
				runAnimationFade(calculate2TxtVw, 0.0f, 1.0f,500,500,11);
			
			}
		});
		
	}
	
	// visVal 1 makes the view visible before fading; 10 and 11 enable the next step once the fade ends
	public void runAnimationFade(View view, float a, float b, int duration,int delay, final int visVal) {
		// Without the reset, the view would show at its old alpha during the start delay; every
		// visVal 1 caller here also starts its fade from 0.
		if (visVal == 1) {
			view.setVisibility(VISIBLE);
			view.setAlpha(0.0f);
		}

		// Each call builds its own set and nothing cancels earlier ones, so two fades on one view
		// run independently and rely on their delays not overlapping.
		AnimatorSet set = new AnimatorSet();
		set.play(ObjectAnimator.ofFloat(view, "alpha", a, b));
		set.setDuration(duration);
		set.setStartDelay(delay);
		set.start();

		// The listener is added after start(), but the end callback still arrives because each
		// caller passes a delay of at least 200 ms.
		set.addListener(new Animator.AnimatorListener() {
			public void onAnimationStart(Animator animation) {

			}

			// onAnimationEnd also runs after a cancel, so a cancelled 10 or 11 fade still installs
			// its handler; other values do nothing here.
			public void onAnimationEnd(Animator animation) {
				if (visVal == 10) {
					next1Click();
				}
				if(visVal ==11){
					calculate2Click();
				}
			}

			public void onAnimationCancel(Animator animation) {

			}

			public void onAnimationRepeat(Animator animation) {

			}

		});

	}
	
	
	
	
}
