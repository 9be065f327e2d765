/*
 * Runs a six-question exercise on balancing chemical equations inside one inflated layout. Each
 * question has a row of spinners offering the coefficients 1 to 7, and each pick updates the
 * labels that count each element on each side. Every spinner handler stores its pick in a shared
 * slot (numSelected1 to numSelected4) and calls Calculate with the question number. Calculate
 * colours each matching or mismatching pair of labels and, for an accepted set of coefficients,
 * reveals the answer, locks the question's spinners and fades in its next button. That button gets
 * its click listener only when the fade ends; a click then opens the following question, zeroes
 * the shared slots and attaches that question's spinner and hint listeners.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l01.t02.sc06;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import app.tracking.DebugLog;
import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

/**
 * Every view reference is a public field that the constructor fills in. The handlers and Calculate
 * read these fields directly without null checks, so each field must be assigned before any
 * listener that uses it can fire.
 */
public class CustomView extends DisposableRelativeLayout {

	/**
	 * Kept from the constructor, where it is only used to inflate rootContainer.
	 */
	public LayoutInflater inflator;

	public CustomView(Context context) {
		super(context);

		// The layout is inflated with no parent and then added to this view on the next line.
		// Every findViewById call below therefore searches inside rootContainer.
		inflator=(LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer=(RelativeLayout) inflator.inflate(R.layout.cbse_g10_s02_l01_t01_03level1,null);
		addView(rootContainer);
		// Next buttons 1 to 5 each lead from one question to the next; question 6 has no next
		// button. Their click listeners are not set here. nextOneClick to nextFiveClick attach
		// them once Calculate's fade-in of each button has finished.
		circlenext3Rel=(RelativeLayout) rootContainer.findViewById(R.id.tvcirclenext3T1_03);
		circlenext4Rel=(RelativeLayout) rootContainer.findViewById(R.id.tvcirclenext4T1_03);
		circlenext5Rel=(RelativeLayout) rootContainer.findViewById(R.id.tvcirclenext5T1_03);
		circlenext2Rel=(RelativeLayout) rootContainer.findViewById(R.id.tvcirclenext2T1_03);
		circlenext1Rel=(RelativeLayout) rootContainer.findViewById(R.id.tvcirclenext1T1_03);
		// One hint button per question. Only hint 1 gets its listener in this constructor. Hints 2
		// to 6 are made visible and wired by hint2Click to hint6Click when the next-button handler
		// opens the matching question.
		circlehint1Rel=(RelativeLayout) rootContainer.findViewById(R.id.tvcirclehint1T1_03);
		circlehint2Rel=(RelativeLayout) rootContainer.findViewById(R.id.tvcirclehint2T1_03);
		circlehint3Rel=(RelativeLayout) rootContainer.findViewById(R.id.tvcirclehint3T1_03);
		circlehint4Rel=(RelativeLayout) rootContainer.findViewById(R.id.tvcirclehint4T1_03);
		circlehint5Rel=(RelativeLayout) rootContainer.findViewById(R.id.tvcirclehint5T1_03);
		circlehint6Rel=(RelativeLayout) rootContainer.findViewById(R.id.tvcirclehint6T1_03);
		
		// The home button; its click listener is set further down in this constructor.
		circlehomeRel = (RelativeLayout) rootContainer.findViewById(R.id.relcirclehome1T1_03L1);
		
		// The question containers. The next-button handlers fade in q2rel to q6rel one at a time
		// with visVal 1, which first makes the container visible at alpha 0.
		q1rel = (RelativeLayout) rootContainer.findViewById(R.id.relquestion1T1_03);
		q2rel = (RelativeLayout) rootContainer.findViewById(R.id.relquestion2T1_03);
		q3rel = (RelativeLayout) rootContainer.findViewById(R.id.relquestion3T1_03);
		q4rel = (RelativeLayout) rootContainer.findViewById(R.id.relquestion4T1_03);
		q5rel = (RelativeLayout) rootContainer.findViewById(R.id.relquestion5T1_03);
		q6rel = (RelativeLayout) rootContainer.findViewById(R.id.relquestion6T1_03);
		
		// Each answer label gets its formatted equation now. It is shown later, either by its hint
		// button or by Calculate after a correct set, and the next-button handlers fade it out
		// again.
		ansq1TxtVw=(TextView) rootContainer.findViewById(R.id.tvansq1T1_03);
		// Html.fromHtml turns the markup into styled text. The sub tag lowers each subscript
		// digit, and the two nested small tags shrink it twice.
		ansq1TxtVw.setText(Html.fromHtml(" N<sub><small><small>2</small></small></sub>"+" + "+"O<sub><small><small>2</small></small></sub>"+" ->  "+
		                      "2NO"));
		
		ansq2TxtVw=(TextView) rootContainer.findViewById(R.id.tvansq2T1_03);
		ansq2TxtVw.setText(Html.fromHtml("3Sr"+" + "+"N<sub><small><small>2</small></small></sub>"+" -> "+
	                      "Sr<sub><small><small>3</small></small></sub>N<sub><small><small>2</small></small></sub>"));
		
		ansq3TxtVw=(TextView) rootContainer.findViewById(R.id.tvansq3T1_03);
		ansq3TxtVw.setText(Html.fromHtml(" 2H<sub><small><small>2</small></small></sub>S"+" + "+"SO<sub><small><small>2</small></small></sub>"+" -> "+
	                      "2H<sub><small><small>2</small></small></sub>O + 3S"));
		
		ansq4TxtVw=(TextView) rootContainer.findViewById(R.id.tvansq4T1_03);
		ansq4TxtVw.setText(Html.fromHtml("TiCl<sub><small><small>4</small></small></sub>"+" " +""+" + 2Mg "+" -> "+
	                      "2MgCl<sub><small><small>2</small></small></sub>"+" + Ti"));
		
		ansq5TxtVw=(TextView) rootContainer.findViewById(R.id.tvansq5T1_03);
		
		ansq6TxtVw=(TextView) rootContainer.findViewById(R.id.tvansq6T1_03);
		
		ansq5TxtVw.setText(Html.fromHtml("2HNO<sub><small><small>3</small></small></sub>"+" + Ca(OH)<sub><small><small>2</small></small></sub>"+" -> Ca(NO<sub><small><small>3</small></small></sub>)<sub><small><small>2</small></small></sub>"+
                                              " + 2H<sub><small><small>2</small></small></sub>O"));
		ansq6TxtVw.setText(Html.fromHtml("H<sub><small><small>3</small></small></sub>BO<sub><small><small>3</small></small></sub>"+" + 3K"+" -> 3KOH + B"));
		
		// One adapter backs all 22 spinners. Position 0 holds the entry before "1", and every
		// selection handler ignores position 0. As a result, a stored count is 1 to 7 once a
		// number has been picked and stays 0 until then.
		String constnum[]={"","1","2","3","4","5","6","7"};
		adapterNumm=new ArrayAdapter<String>(context, R.layout.cbse_g10_s02_l04_t3_01_03_a_txtvw, constnum);
		
		// The count labels come in pairs for each element. The Lq labels are filled from the
		// spinners of the left-hand formulas and the Rq labels from the right-hand ones. Calculate
		// compares each Lq label with its Rq partner.
		NitrogenLq1T1_03TxtVw=(TextView) rootContainer.findViewById(R.id.tvNitrogenLq1T1_03);
		OxygenLq1T1_03TxtVw=(TextView) rootContainer.findViewById(R.id.tvOxygenLq1T1_03);
		NitrogenRq1T1_03TxtVw=(TextView) rootContainer.findViewById(R.id.tvNitrogenRq1T1_03);
		OxygenRq1T1_03TxtVw=(TextView) rootContainer.findViewById(R.id.tvOxygenRq1T1_03);
		// In question 1, spinnerN1q1 writes numSelected1, spinnerO1q1 writes numSelected2 and
		// spinnerNOq1 writes numSelected3.
		spinnerN1q1=(Spinner) rootContainer.findViewById(R.id.spinnerN1q1);
		spinnerO1q1=(Spinner) rootContainer.findViewById(R.id.spinnerO1q1);
		spinnerNOq1=(Spinner) rootContainer.findViewById(R.id.spinnerNOq1);
		Nitrogentextq1T1_03=(TextView) rootContainer.findViewById(R.id.tvNitrogentextq1T1_03);
		// The formula captions next to the spinners use the same subscript markup as the answer
		// labels.
		Nitrogentextq1T1_03.setText(Html.fromHtml("N<sub><small><small>2</small></small></sub>"));
		OxyGentextq1T1_03=(TextView) rootContainer.findViewById(R.id.tvOxyGentextq1T1_03);
		OxyGentextq1T1_03.setText(Html.fromHtml("O<sub><small><small>2</small></small></sub>"));
		
		// Each spinner below gets its own tinted copy of this drawable as its background.
		Drawable spinner_drawable = spinnerN1q1.getBackground().getConstantState().newDrawable();
		// The black SRC_ATOP filter is put on the template. tintedCopy then puts the same filter
		// on each copy it makes, so every spinner background carries the filter in its own
		// instance.
		spinner_drawable.setColorFilter(Color.parseColor("#000000"), PorterDuff.Mode.SRC_ATOP);
		
		// Each spinner gets a separate Drawable from tintedCopy rather than the shared template. A
		// Drawable reports to a single callback view, so sharing one instance across backgrounds
		// would tie it to only one of the spinners.
		spinnerN1q1.setBackground(tintedCopy(spinner_drawable));
		spinnerO1q1.setBackground(tintedCopy(spinner_drawable));
		spinnerNOq1.setBackground(tintedCopy(spinner_drawable));
		
		// The same adapter object is reused, so every spinner of question 1 offers the same eight
		// entries.
		spinnerN1q1.setAdapter(adapterNumm);
		spinnerO1q1.setAdapter(adapterNumm);
		spinnerNOq1.setAdapter(adapterNumm);
		
		// All 22 spinners get the same dropdown width, which ResourceUtil computes from the value
		// 56.
		spinnerNOq1.setDropDownWidth(ResourceUtil.getPixelsForResolution(56));
		spinnerO1q1.setDropDownWidth(ResourceUtil.getPixelsForResolution(56));
		spinnerN1q1.setDropDownWidth(ResourceUtil.getPixelsForResolution(56));
		
		//spinner nitrogen question number 2
		
		tvNitrogentextq2T1_03=(TextView) rootContainer.findViewById(R.id.tvNitrogentextq2T1_03);
		// Question 2 repeats question 1's setup for the strontium equation. Its spinners receive
		// selection listeners only when next button 1 is clicked.
		tvNitrogentextq2T1_03.setText(Html.fromHtml("N<sub><small><small>2</small></small></sub>"));
		tvSr3N2Rq2T1_03=(TextView) rootContainer.findViewById(R.id.tvSr3N2Rq2T1_03);
		tvSr3N2Rq2T1_03.setText(Html.fromHtml("Sr<sub><small><small>3</small></small></sub>N<sub><small><small>2</small></small></sub>"));
		NitrogenLq2T1_03TxtVw=(TextView) rootContainer.findViewById(R.id.tvNitrogenLq2T1_03);
		StrontiumLq2T1_03TxtVw=(TextView) rootContainer.findViewById(R.id.tvStrontiumLq2T1_03);
		NitrogenRq2T1_03TxtVw=(TextView) rootContainer.findViewById(R.id.tvNitrogenRq2T1_03);
		StrontiumRq2T1_03TxtVw=(TextView) rootContainer.findViewById(R.id.tvStrontiumRq2T1_03);
		
		// In question 2, spinnerSrq2 writes numSelected1, spinnerNq2 writes numSelected2 and
		// spinnerSrNq2 writes numSelected3. Calculate tests the set in that order.
		spinnerNq2=(Spinner) rootContainer.findViewById(R.id.spinnerNq2);
		spinnerSrq2=(Spinner) rootContainer.findViewById(R.id.spinnerSrq2);
		spinnerSrNq2=(Spinner) rootContainer.findViewById(R.id.spinnerSrNq2);
		
		spinnerNq2.setAdapter(adapterNumm);
		spinnerSrq2.setAdapter(adapterNumm);
		spinnerSrNq2.setAdapter(adapterNumm);
		
		spinnerNq2.setBackground(tintedCopy(spinner_drawable));
		spinnerSrq2.setBackground(tintedCopy(spinner_drawable));
		spinnerSrNq2.setBackground(tintedCopy(spinner_drawable));
		
		spinnerNq2.setDropDownWidth(ResourceUtil.getPixelsForResolution(56));
		spinnerSrq2.setDropDownWidth(ResourceUtil.getPixelsForResolution(56));
		spinnerSrNq2.setDropDownWidth(ResourceUtil.getPixelsForResolution(56));
		
		// spinner  H2S question 3
		
		tvH2Sq3T1_03=(TextView) rootContainer.findViewById(R.id.tvH2Sq3T1_03);
		// Question 3 has four spinners, so it uses all four shared slots, numSelected1 to
		// numSelected4.
		tvH2Sq3T1_03.setText(Html.fromHtml("H<sub><small><small>2</small></small></sub>S"));
		tvSO2textq3T1_03=(TextView) rootContainer.findViewById(R.id.tvSO2textq3T1_03);
		tvSO2textq3T1_03.setText(Html.fromHtml("SO<sub><small><small>2</small></small></sub>"));
		tvH2ORq3T1_03=(TextView) rootContainer.findViewById(R.id.tvH2ORq3T1_03);
		tvH2ORq3T1_03.setText(Html.fromHtml("H<sub><small><small>2</small></small></sub>O"));
		HydrogenLq3T1_03TxtVw=(TextView) rootContainer.findViewById(R.id.tvHydrogenLq3T1_03);
		HydrogenRq3T1_03TxtVw=(TextView) rootContainer.findViewById(R.id.tvHydrogenRq3T1_03);
		SulphurLq3T1_03TxtVw=(TextView) rootContainer.findViewById(R.id.tvSulphurLq3T1_03);
		SulphurRq3T1_03TxtVw=(TextView) rootContainer.findViewById(R.id.tvSulphurRq3T1_03);
		OxygenLq3T1_03TxtVw=(TextView) rootContainer.findViewById(R.id.tvOxygenLq3T1_03);
		OxygenRq3T1_03TxtVw=(TextView) rootContainer.findViewById(R.id.tvOxygenRq3T1_03);
		
		// In question 3, the H2S spinner writes numSelected1, SO2 writes numSelected2, H2O writes
		// numSelected3 and S writes numSelected4.
		spinnerH2Sq3=(Spinner) rootContainer.findViewById(R.id.spinnerH2Sq3); 
		spinnerSO2q3=(Spinner) rootContainer.findViewById(R.id.spinnerSO2q3);
		spinnerH2Oq3=(Spinner) rootContainer.findViewById(R.id.spinnerH2Oq3);
		spinnerSq3=(Spinner) rootContainer.findViewById(R.id.spinnerSq3);
		
		spinnerH2Sq3.setAdapter(adapterNumm);
		spinnerSO2q3.setAdapter(adapterNumm);
		spinnerH2Oq3.setAdapter(adapterNumm);
		spinnerSq3.setAdapter(adapterNumm);
		
		spinnerH2Sq3.setBackground(tintedCopy(spinner_drawable));
		spinnerSO2q3.setBackground(tintedCopy(spinner_drawable));
		spinnerH2Oq3.setBackground(tintedCopy(spinner_drawable));
		spinnerSq3.setBackground(tintedCopy(spinner_drawable));
		
		spinnerH2Sq3.setDropDownWidth(ResourceUtil.getPixelsForResolution(56));
		spinnerSO2q3.setDropDownWidth(ResourceUtil.getPixelsForResolution(56));
		spinnerH2Oq3.setDropDownWidth(ResourceUtil.getPixelsForResolution(56));
		spinnerSq3.setDropDownWidth(ResourceUtil.getPixelsForResolution(56));
		
		// spinner  TitaniumCl question number 4
		
		tvTiCl4q4T1_03=(TextView) rootContainer.findViewById(R.id.tvTiCl4q4T1_03);
		// Question 4 follows the same pattern with three element pairs: titanium, chlorine and
		// magnesium.
		tvTiCl4q4T1_03.setText(Html.fromHtml("TiCl<sub><small><small>4</small></small></sub>"));
		tvMgCl2Rq4T1_03=(TextView) rootContainer.findViewById(R.id.tvMgCl2Rq4T1_03);
		tvMgCl2Rq4T1_03.setText(Html.fromHtml("MgCl<sub><small><small>2</small></small></sub>"));
		TitaniumLq4T1_03TxtVw=(TextView) rootContainer.findViewById(R.id.tvTitaniumLq4T1_03);
		TitaniumRq4T1_03TxtVw=(TextView) rootContainer.findViewById(R.id.tvTitaniumRq4T1_03);
		ChlorineLq4T1_03TxtVw=(TextView) rootContainer.findViewById(R.id.tvChlorineLq4T1_03);
		ChlorineRq4T1_03TxtVw=(TextView) rootContainer.findViewById(R.id.tvChlorineRq4T1_03);
		MagnesiumLq4T1_03TxtVw=(TextView) rootContainer.findViewById(R.id.tvMagnesiumLq4T1_03);
		MagnesiumRq4T1_03TxtVw=(TextView) rootContainer.findViewById(R.id.tvMagnesiumRq4T1_03);
		
		// In question 4, TiCl4 writes numSelected1, Mg writes numSelected2, MgCl2 writes
		// numSelected3 and Ti writes numSelected4.
		spinnerTiClq4=(Spinner) rootContainer.findViewById(R.id.spinnerTiClq4);
		spinnerMgq4=(Spinner) rootContainer.findViewById(R.id.spinnerMgq4);
		spinnerMgCl2q4=(Spinner) rootContainer.findViewById(R.id.spinnerMgCl2q4);
		spinnerTiq4=(Spinner) rootContainer.findViewById(R.id.spinnerTiq4);
		
		spinnerTiClq4.setAdapter(adapterNumm);
		spinnerMgq4.setAdapter(adapterNumm);
		spinnerMgCl2q4.setAdapter(adapterNumm);
		spinnerTiq4.setAdapter(adapterNumm);
		
		spinnerTiClq4.setBackground(tintedCopy(spinner_drawable));
		spinnerMgq4.setBackground(tintedCopy(spinner_drawable));
		spinnerMgCl2q4.setBackground(tintedCopy(spinner_drawable));
		spinnerTiq4.setBackground(tintedCopy(spinner_drawable));
		
		spinnerTiClq4.setDropDownWidth(ResourceUtil.getPixelsForResolution(56));
		spinnerMgq4.setDropDownWidth(ResourceUtil.getPixelsForResolution(56));
		spinnerMgCl2q4.setDropDownWidth(ResourceUtil.getPixelsForResolution(56));
		spinnerTiq4.setDropDownWidth(ResourceUtil.getPixelsForResolution(56));

		// spinner  HNO3 question number 5
		
		tvHNO3q5T1_03=(TextView) rootContainer.findViewById(R.id.tvHNO3q5T1_03);
		// Question 5 has four formula captions and four element pairs: hydrogen, calcium, oxygen
		// and nitrogen.
		tvHNO3q5T1_03.setText(Html.fromHtml("HNO<sub><small><small>3</small></small></sub>"));
		tvCaOHtextq5T1_03=(TextView) rootContainer.findViewById(R.id.tvCaOHtextq5T1_03);
		tvCaOHtextq5T1_03.setText(Html.fromHtml("Ca(OH)<sub><small><small>2</small></small></sub>"));
		tvCaNO3Rq5T1_03=(TextView) rootContainer.findViewById(R.id.tvCaNO3Rq5T1_03);
		tvCaNO3Rq5T1_03.setText(Html.fromHtml("Ca(NO<sub><small><small>3</small></small></sub>)<sub><small><small>2</small></small></sub>"));
		tvH2OtextRq5T1_03=(TextView) rootContainer.findViewById(R.id.tvH2OtextRq5T1_03);
		tvH2OtextRq5T1_03.setText(Html.fromHtml("H<sub><small><small>2</small></small></sub>O"));
		
		HydrogenLq5T1_03TxtVw=(TextView) rootContainer.findViewById(R.id.tvHydrogenLq5T1_03);
		HydrogenRq5T1_03TxtVw=(TextView) rootContainer.findViewById(R.id.tvHydrogenRq5T1_03);
		CalciumLq5T1_03TxtVw=(TextView) rootContainer.findViewById(R.id.tvCalciumLq5T1_03);
		CalciumRq5T1_03TxtVw=(TextView) rootContainer.findViewById(R.id.tvCalciumRq5T1_03);
		OxygenLq5T1_03TxtVw=(TextView) rootContainer.findViewById(R.id.tvOxygenLq5T1_03);
		OxygenRq5T1_03TxtVw=(TextView) rootContainer.findViewById(R.id.tvOxygenRq5T1_03);
		NitrogenLq5T1_03TxtVw=(TextView) rootContainer.findViewById(R.id.tvNitrogenLq5T1_03);
		NitrogenRq5T1_03TxtVw=(TextView) rootContainer.findViewById(R.id.tvNitrogenRq5T1_03);

		// In question 5, HNO3 writes numSelected1, Ca(OH)2 writes numSelected2, Ca(NO3)2 writes
		// numSelected3 and H2O writes numSelected4.
		spinnerHNO3q5=(Spinner) rootContainer.findViewById(R.id.spinnerHNO3q5);
		spinnerCaOHq5=(Spinner) rootContainer.findViewById(R.id.spinnerCaOHq5);
		spinnerCaNO3q5=(Spinner) rootContainer.findViewById(R.id.spinnerCaNO3q5);
		spinnerH2Oq5=(Spinner) rootContainer.findViewById(R.id.spinnerH2Oq5);
		
		spinnerHNO3q5.setAdapter(adapterNumm);
		spinnerCaOHq5.setAdapter(adapterNumm);
		spinnerCaNO3q5.setAdapter(adapterNumm);
		spinnerH2Oq5.setAdapter(adapterNumm);
		
		spinnerHNO3q5.setBackground(tintedCopy(spinner_drawable));
		spinnerCaOHq5.setBackground(tintedCopy(spinner_drawable));
		spinnerCaNO3q5.setBackground(tintedCopy(spinner_drawable));
		spinnerH2Oq5.setBackground(tintedCopy(spinner_drawable));
		
		spinnerHNO3q5.setDropDownWidth(ResourceUtil.getPixelsForResolution(56));
		spinnerCaOHq5.setDropDownWidth(ResourceUtil.getPixelsForResolution(56));
		spinnerCaNO3q5.setDropDownWidth(ResourceUtil.getPixelsForResolution(56));
		spinnerH2Oq5.setDropDownWidth(ResourceUtil.getPixelsForResolution(56));
		
		
		// spinner  H3BO3 question number 6
		
		tvH3BO3q6T1_03=(TextView) rootContainer.findViewById(R.id.tvH3BO3q6T1_03);
		// Question 6 compares four element pairs: hydrogen, boron, potassium and oxygen.
		tvH3BO3q6T1_03.setText(Html.fromHtml("H<sub><small><small>3</small></small></sub>BO<sub><small><small>3</small></small></sub>"));
		HydrogenLq6T1_03TxtVw=(TextView) rootContainer.findViewById(R.id.tvHydrogenLq6T1_03);
		HydrogenRq6T1_03TxtVw=(TextView) rootContainer.findViewById(R.id.tvHydrogenRq6T1_03);
		BoronLq6T1_03TxtVw=(TextView) rootContainer.findViewById(R.id.tvBoronLq6T1_03);
		BoronRq6T1_03TxtVw=(TextView) rootContainer.findViewById(R.id.tvBoronRq6T1_03);
		PotassiumLq6T1_03TxtVw=(TextView) rootContainer.findViewById(R.id.tvPotassiumLq6T1_03);
		PotassiumRq6T1_03TxtVw=(TextView) rootContainer.findViewById(R.id.tvPotassiumRq6T1_03);
		OxygenLq6T1_03TxtVw=(TextView) rootContainer.findViewById(R.id.tvOxygenLq6T1_03);
		OxygenRq6T1_03TxtVw=(TextView) rootContainer.findViewById(R.id.tvOxygenRq6T1_03);
		
		// In question 6, H3BO3 writes numSelected1, K writes numSelected2, KOH writes numSelected3
		// and B writes numSelected4.
		spinnerH3BO3q6=(Spinner) rootContainer.findViewById(R.id.spinnerH3BO3q6);
		spinnerKq6=(Spinner) rootContainer.findViewById(R.id.spinnerKq6);
		spinnerKOHq6=(Spinner) rootContainer.findViewById(R.id.spinnerKOHq6);
		spinnerBq6=(Spinner) rootContainer.findViewById(R.id.spinnerBq6);
		
		spinnerH3BO3q6.setAdapter(adapterNumm);
		spinnerKq6.setAdapter(adapterNumm);
		spinnerKOHq6.setAdapter(adapterNumm);
		spinnerBq6.setAdapter(adapterNumm);
		
		spinnerH3BO3q6.setBackground(tintedCopy(spinner_drawable));
		spinnerKq6.setBackground(tintedCopy(spinner_drawable));
		spinnerKOHq6.setBackground(tintedCopy(spinner_drawable));
		spinnerBq6.setBackground(tintedCopy(spinner_drawable));
		
		spinnerH3BO3q6.setDropDownWidth(ResourceUtil.getPixelsForResolution(56));
		spinnerKq6.setDropDownWidth(ResourceUtil.getPixelsForResolution(56));
		spinnerKOHq6.setDropDownWidth(ResourceUtil.getPixelsForResolution(56));
		spinnerBq6.setDropDownWidth(ResourceUtil.getPixelsForResolution(56));
		
		/*
		 * 
		 * Spinners
		 */
		q1spinnerN1q1();
		// Together with q1spinnerN1q1 just before them, these calls attach question 1's three
		// handlers at construction. Questions 2 to 6 get their handlers only from the next-button
		// clicks, so a pick on their spinners before that updates nothing.
		q1spinnerNOq1();
		q1spinnerO1q1();
		// Case 1 disables all 22 spinners before the audio starts, so nothing can be picked during
		// playback.
		setSpinnerenableDisable(1);	
		
		// The home button has no effect on this view's own state. It only passes state 1 to
		// ResourceUtil.requestStateX; cleanup is left to the screen-destroy listener registered
		// below.
		circlehomeRel.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				ResourceUtil.requestStateX(1);		
				
			}
		});		
		
		// spinners become usable once the intro audio has finished
		ResourceUtil.playAudio("cbse_g10_s02_l01_t1_03", new MediaPlayer.OnCompletionListener() {
			
			@Override
			public void onCompletion(MediaPlayer mp) {
				
				// Case 2 re-enables all 22 spinners together, including those of questions that
				// are not yet visible.
				setSpinnerenableDisable(2);		
			}
		});
		
		
		// Hint 1's listener is attached here and its visibility is left as the layout sets it.
		// Hints 2 to 6 are explicitly made visible by their hintNClick methods.
		circlehint1Rel.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				ansq1TxtVw.setVisibility(VISIBLE);
				circlehint1Rel.setVisibility(GONE);
				// A click replaces the question 1 answer with the spaced " --> " form that
				// Calculate also writes for this equation, then shows the label.
				ansq1TxtVw.setText(Html.fromHtml("N<sub><small><small>2</small></small></sub>"+"  +  "+"O<sub><small><small>2</small></small></sub>"+
						"  --> "+"2NO"));
				
			}
		});
		// When the screen is destroyed, disposeAll from DisposableRelativeLayout runs first and
		// the shared media player is released afterwards.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			
			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}});
		ResourceUtil.forceGcAndNotify();
		
	}
	
	/**
	 * The home button, next buttons 1 to 5 and the inflated root, all found through rootContainer.
	 */
	public RelativeLayout circlehomeRel,circlenext1Rel,circlenext2Rel,circlenext3Rel,circlenext4Rel,circlenext5Rel,rootContainer;
	/**
	 * The six hint buttons. Each one hides itself when clicked or when its question is solved.
	 */
	public RelativeLayout circlehint1Rel,circlehint2Rel,circlehint3Rel,circlehint4Rel,circlehint5Rel,circlehint6Rel;
	/**
	 * The containers for questions 1 to 6; questions 2 to 6 are faded in by the next-button
	 * handlers.
	 */
	public RelativeLayout q1rel,q2rel,q3rel,q4rel,q5rel,q6rel;
	/**
	 * The answer labels, indexed by question and revealed by a hint click or by a solved question.
	 */
	public TextView ansq1TxtVw,ansq2TxtVw,ansq3TxtVw,ansq4TxtVw,ansq5TxtVw,ansq6TxtVw;
	public TextView ansq7TxtVw;
	public ImageView homeT1_03ImgVw;
	
	/**
	 * Question 1's element count labels, compared in pairs by Calculate with rel 1.
	 */
	public TextView NitrogenLq1T1_03TxtVw,OxygenLq1T1_03TxtVw,NitrogenRq1T1_03TxtVw,OxygenRq1T1_03TxtVw;
	public Spinner spinnerN1q1,spinnerO1q1,spinnerNOq1;
	public TextView Nitrogentextq1T1_03,OxyGentextq1T1_03;
	
	/**
	 * The single adapter shared by every spinner in the view.
	 */
	public ArrayAdapter<String> adapterNumm;
	
	/**
	 * Only runAnimationFade's end callback calls this, for visVal 3. Next button 1 therefore
	 * responds to clicks only after its fade from 0.5 to 1 has finished. A repeat call replaces
	 * the existing listener rather than adding a second one.
	 */
	private void nextOneClick() {
		circlenext1Rel.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// visVal 2 sets the next button and the old answer to GONE once their fades end.
				// visVal 1 makes q2rel visible at alpha 0 before its 200 ms delayed fade-in.
				runAnimationFade(circlenext1Rel, 1f, 0f, 200, 200, 2);
				runAnimationFade(q2rel, 0f, 1f, 200, 200, 1);
				
				runAnimationFade(ansq1TxtVw, 1f, 0f, 200, 200, 2);
				
				// The shared slots and flags are cleared before question 2's handlers are
				// attached, so question 2's first Calculate sees 0 for every unpicked spinner
				// instead of question 1's values. numSelected4 is not cleared here because
				// questions 1 and 2 never write it.
				numSelected3=0; numSelected2=0;
				numSelected1=0;
				q1a=false; q1b=false; q1c=false;
				// Attaching the handlers is what makes question 2's spinners do anything. The
				// spinners themselves were already enabled when the audio finished.
				q2spinnerN1q2();
				q2spinnerSrNq2();
				q2spinnerSrq2();
				// Shows hint button 2 and gives it its click listener.
				hint2Click();
				
			}
		});
		
	}
	
	/**
	 * Same steps as nextOneClick, run for next button 2 and question 3.
	 */
	private void nextTwoClick() {
		circlenext2Rel.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				runAnimationFade(circlenext2Rel, 1f, 0f, 200, 200, 2);
				runAnimationFade(q3rel, 0f, 1f, 200, 200, 1);
				
				runAnimationFade(ansq2TxtVw, 1f, 0f, 200, 200, 2);
				
				// This reset includes numSelected4 because question 3 is the first question to use
				// a fourth spinner.
				numSelected4 = 0;
				numSelected3=0; numSelected2=0;
				numSelected1=0;
				q1a=false; q1b=false; q1c=false;
				q3spinnerH2Sq3();
				q3spinnerSO2q3();
				q3spinner2H2Oq3();
				q3spinnerSq3();
				
				hint3Click();
				
			}
		});
		
	}
	
	/**
	 * Same steps as nextOneClick, run for next button 3 and question 4.
	 */
	private void nextThreeClick() {
		circlenext3Rel.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				runAnimationFade(circlenext3Rel, 1f, 0f, 200, 200, 2);
				runAnimationFade(q4rel, 0f, 1f, 200, 200, 1);
				
				runAnimationFade(ansq3TxtVw, 1f, 0f, 200, 200, 2);
				
				numSelected4 = 0;
				numSelected3=0; numSelected2=0;
				numSelected1=0;
				// q1d is cleared along with the other flags because questions 3 to 6 set it.
				q1a=false; q1b=false; q1c=false; q1d=false;
				
				q4spinnerTiClq4();
				q4spinnerMgq4();
				q4spinnerMgCl2q4();
				q4spinnerTiq4();
				hint4Click();
			}
		});		
	}
	
	/**
	 * Same steps as nextOneClick, run for next button 4 and question 5. The prevClicked and
	 * prevClicked1 fields that the question 5 handlers read are not reset here.
	 */
	private void nextFourClick() {
		circlenext4Rel.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				runAnimationFade(circlenext4Rel, 1f, 0f, 200, 200, 2);
				runAnimationFade(q5rel, 0f, 1f, 200, 200, 1);
				runAnimationFade(ansq4TxtVw, 1f, 0f, 200, 200, 2);
				
				numSelected4 = 0;
				numSelected3=0; numSelected2=0;
				numSelected1=0;
				q1a=false; q1b=false; q1c=false; q1d=false;
				q5spinnerHNO3q5();
				q5spinnerCaOHq5();
				q5spinnerCaNO3q5();
				q5spinnerH2Oq5();
				hint5Click();
				
			}
		});		
	}
	
	
	/**
	 * Same steps as nextOneClick, run for next button 5 and question 6, which is the last
	 * question.
	 */
	private void nextFiveClick() {
		circlenext5Rel.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				runAnimationFade(circlenext5Rel, 1f, 0f, 200, 200, 2);
				runAnimationFade(q6rel, 0f, 1f, 200, 200, 1);
				
				runAnimationFade(ansq5TxtVw, 1f, 0f, 200, 200, 2);
				
				numSelected4 = 0;
				numSelected3=0; numSelected2=0;
				numSelected1=0;
				q1a=false; q1b=false; q1c=false; q1d=false;
				// Attaches the four question 6 handlers. Their Calculate calls use rel 6, which
				// has no next-button step.
				q6spinnerH3BO3q6();
				q6spinnerKq6();
				q6spinnerKOHq6();
				q6spinnerBq6();
				hint6Click();				
				
			}
		});		
	}
	
	
	/**
	 * Makes hint button 2 visible and wires it. A click reveals answer 2 and hides the button, so
	 * the hint can be used only once for this question.
	 */
	private void hint2Click(){
		circlehint2Rel.setVisibility(VISIBLE);
		circlehint2Rel.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ansq2TxtVw.setVisibility(VISIBLE);
				circlehint2Rel.setVisibility(GONE);
				
			}
		});	
		
	}

	/**
	 * Same as hint2Click for question 3. Calculate also hides this button when question 3 is
	 * solved.
	 */
	private void hint3Click(){
		circlehint3Rel.setVisibility(VISIBLE);
		circlehint3Rel.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ansq3TxtVw.setVisibility(VISIBLE);
				circlehint3Rel.setVisibility(GONE);				 
				
				
			}
		});	
		
	}
	
	/**
	 * Same as hint2Click for question 4.
	 */
	private void hint4Click(){
		circlehint4Rel.setVisibility(VISIBLE);
		circlehint4Rel.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ansq4TxtVw.setVisibility(VISIBLE);
				circlehint4Rel.setVisibility(GONE);				 
				
				
			}
		});	
		
	}
	
	/**
	 * Same as hint2Click for question 5.
	 */
	private void hint5Click(){
		circlehint5Rel.setVisibility(VISIBLE);
		circlehint5Rel.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ansq5TxtVw.setVisibility(VISIBLE);
				circlehint5Rel.setVisibility(GONE);				 
				
				
			}
		});	
		
	}
	
	/**
	 * Same as hint2Click for question 6, the last hint.
	 */
	private void hint6Click(){
		circlehint6Rel.setVisibility(VISIBLE);
		circlehint6Rel.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ansq6TxtVw.setVisibility(VISIBLE);
				circlehint6Rel.setVisibility(GONE);				 
				
				
			}
		});	
		
	}

	/**
	 * Creates a new Drawable from the source's constant state, and mutate() lets the colour filter
	 * stay on this instance without changing state shared with other drawables built from the same
	 * constant state. SRC_ATOP draws "#000000" only over the drawable's opaque pixels, so its
	 * outline shape is kept.
	 */
	private Drawable tintedCopy(Drawable source) {
		Drawable copy = source.getConstantState().newDrawable().mutate();
		copy.setColorFilter(Color.parseColor("#000000"), PorterDuff.Mode.SRC_ATOP);
		return copy;
	}

	/**
	 * The view's background must be a GradientDrawable, or the cast throws ClassCastException. The
	 * colour must be a string Color.parseColor accepts, such as "#rrggbb", or it throws
	 * IllegalArgumentException. The new fill is applied to that background object itself.
	 */
	private void setCircleColor(View viewChange,String color) {
		GradientDrawable drawable = (GradientDrawable) viewChange
				.getBackground();
		drawable.setColor(Color.parseColor(color));
	}
	
	// visVal: 1 shows the view first, 2 hides it at the end, 3-7 arm the matching "next" button
	public void runAnimationFade(View v, float fl1, float fl2,
			int duration, int delayStart, final int visVal) {
		// Only visVal 1 changes visibility before the animation starts. Setting alpha to 0 keeps
		// the view from showing at full opacity during the start delay.
		if (visVal == 1) {
			v.setVisibility(View.VISIBLE);
			v.setAlpha(0);
		}
		// The set plays one alpha animation from fl1 to fl2: it waits delayStart ms, then runs for
		// duration ms. Every call in this class passes 200 and 200, so each fade finishes about
		// 400 ms after the call.
		AnimatorSet leftToRight = new AnimatorSet();

		ObjectAnimator fadeIn = ObjectAnimator.ofFloat(v, "alpha", fl1, fl2);
		leftToRight.play(fadeIn);

		leftToRight.setDuration(duration);
		leftToRight.setStartDelay(delayStart);
		leftToRight.start();

		// The listener is added after start() and acts only at the end, when the view has reached
		// fl2. The start, repeat and cancel callbacks do nothing.
		leftToRight.addListener(new Animator.AnimatorListener() {

			@Override
			public void onAnimationStart(Animator animation) {
			}

			@Override
			public void onAnimationRepeat(Animator animation) {
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				// Calculate passes 3 to 7 for questions 1 to 5. Each value attaches the click
				// listener of the next button that has just faded in. Question 6 passes none of
				// these values.
				if (visVal == 3)
					nextOneClick();
				if (visVal == 4)
					nextTwoClick();
				if (visVal == 5)
					nextThreeClick();
				if (visVal == 6)
					nextFourClick();
				if (visVal == 7)
					nextFiveClick();
				if (visVal == 2) {
					// GONE is set only after the fade-out ends, so the view stays in the layout
					// while it fades. It keeps alpha 0 afterwards, and a later visVal 1 call sets
					// alpha 0 again itself.
					v.setVisibility(View.GONE);
				}
			}

			@Override
			public void onAnimationCancel(Animator animation) {
			}
		});
	}
	
	/*
	 * 
	 * FOR QUESTION 2
	 */
	
	public TextView tvNitrogentextq2T1_03,tvSr3N2Rq2T1_03,NitrogenLq2T1_03TxtVw,StrontiumLq2T1_03TxtVw,NitrogenRq2T1_03TxtVw,StrontiumRq2T1_03TxtVw;
	/**
	 * Question 2's three spinners. Calculate reads the labels above and the shared slots these
	 * spinners write.
	 */
	public Spinner spinnerNq2,spinnerSrq2,spinnerSrNq2;	
	
	/**
	 * Handler for question 2's nitrogen spinner. It stores the pick in numSelected2 and passes
	 * that count, the factor 2 and the left nitrogen label to ViewHelper.setTextProduct.
	 */
	private void q2spinnerN1q2(){
		spinnerNq2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {			

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				// Android reports an initial selection when a spinner is first laid out, and this
				// guard also skips any return to position 0. Neither case changes the stored
				// counts, the labels or the colours.
				if(position != 0){
				numSelected2=ViewHelper.parseSpinnerInt(spinnerNq2);
				ViewHelper.setTextProduct(numSelected2, 2, NitrogenLq2T1_03TxtVw);
				q1b=true;
				Calculate(numSelected1, numSelected2, numSelected3, numSelected4, 2);
				// Calculate has already acted on any success before this point. Clearing
				// condQ1done afterwards means the next pick's Calculate call starts from false and
				// reaches the success step only if it finds a complete accepted set again.
				condQ1done=false;						
				}
				
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {				
			}
		});

	}
	
	/**
	 * Handler for question 2's strontium spinner. It stores the count in numSelected1 and writes
	 * it as plain digits into the left strontium label.
	 */
	private void q2spinnerSrq2(){
		spinnerSrq2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {			

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				if(position != 0){
				
					numSelected1=ViewHelper.parseSpinnerInt(spinnerSrq2);
				StrontiumLq2T1_03TxtVw.setText(String.valueOf(numSelected1));
				
				q1a=true;
				Calculate(numSelected1, numSelected2, numSelected3, numSelected4, 2);
				condQ1done=false;							
				}
				
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {				
			}
		});

	}
	
	/**
	 * One pick on the Sr3N2 spinner fills two right-side labels: strontium through setTextProduct
	 * with factor 3, and nitrogen through setTextProduct with factor 2.
	 */
	private void q2spinnerSrNq2(){
		spinnerSrNq2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {			

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				
				if(position != 0){
				numSelected3=ViewHelper.parseSpinnerInt(spinnerSrNq2);
				ViewHelper.setTextProduct(numSelected3, 3, StrontiumRq2T1_03TxtVw);
				ViewHelper.setTextProduct(numSelected3, 2, NitrogenRq2T1_03TxtVw);				
				q1c=true;
				Calculate(numSelected1, numSelected2, numSelected3, numSelected4, 2);
				condQ1done=false;						
				}
				
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {				
			}
		});

	}
	
	/*
	 * 
	 * FOR QUESTION 3
	 */
	
	public TextView tvH2Sq3T1_03,tvSO2textq3T1_03,tvH2ORq3T1_03,HydrogenLq3T1_03TxtVw,HydrogenRq3T1_03TxtVw,SulphurLq3T1_03TxtVw,SulphurRq3T1_03TxtVw,OxygenLq3T1_03TxtVw,OxygenRq3T1_03TxtVw;
	public Spinner spinnerH2Sq3,spinnerSO2q3,spinnerH2Oq3,spinnerSq3;	
	
	/**
	 * Shared by the question 3 and question 5 handlers and only ever assigned true. Before its
	 * first true, the sulphur and oxygen labels show a single count; after that they show the
	 * summed form.
	 */
	public boolean prevClicked;
	/**
	 * Handler for the H2S spinner. It stores numSelected1 and passes it with factor 2 to
	 * setTextProduct for the left hydrogen label.
	 */
	private void q3spinnerH2Sq3(){
		spinnerH2Sq3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {			

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				if(position != 0){
				numSelected1=ViewHelper.parseSpinnerInt(spinnerH2Sq3);
				ViewHelper.newBuilderWithString("numSelected1=").append(numSelected1).toString();
				ViewHelper.setTextProduct(numSelected1, 2, HydrogenLq3T1_03TxtVw);
				// Left sulphur comes from both left-hand formulas. For example, picking H2S 2
				// first shows "2" and sets prevClicked; then picking SO2 1 shows 2+1 = "3", which
				// matches S = 3 in the accepted set (2, 1, 2, 3).
				if(prevClicked)
					SulphurLq3T1_03TxtVw.setText(String.valueOf(numSelected1+numSelected2));
				else{
					SulphurLq3T1_03TxtVw.setText(String.valueOf(numSelected1));
					prevClicked = true;
				}
				q1a=true;
				Calculate(numSelected1, numSelected2, numSelected3, numSelected4, 3);
				condQ1done=false;					
				}
				
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {				
			}
		});

	}
	
	/**
	 * Handler for the SO2 spinner. It stores numSelected2, updates left sulphur with the same rule
	 * as the H2S handler, and passes the count with factor 2 for left oxygen.
	 */
	private void q3spinnerSO2q3(){
		spinnerSO2q3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {			

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				if(position != 0){
				
				numSelected2=ViewHelper.parseSpinnerInt(spinnerSO2q3);
				// Since the next-button click zeroed numSelected1, SO2 picked first gives the same
				// value on either branch, for example 0+1 = 1.
				if(prevClicked)
					SulphurLq3T1_03TxtVw.setText(String.valueOf(numSelected1+numSelected2));
				else{
					SulphurLq3T1_03TxtVw.setText(String.valueOf(numSelected2));
					prevClicked = true;
				}
				
				ViewHelper.setTextProduct(numSelected2, 2, OxygenLq3T1_03TxtVw);
				q1b=true;
				
				Calculate(numSelected1, numSelected2, numSelected3, numSelected4, 3);
				condQ1done=false;	
				}
				
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {				
			}
		});

	}
	
	/**
	 * Handler for the H2O spinner. It stores numSelected3, passes it with factor 2 for right
	 * hydrogen, and copies the selected item's text straight into right oxygen.
	 */
	private void q3spinner2H2Oq3(){
		spinnerH2Oq3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {			

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				if(position != 0){
				numSelected3=ViewHelper.parseSpinnerInt(spinnerH2Oq3);
				ViewHelper.setTextProduct(numSelected3, 2, HydrogenRq3T1_03TxtVw);
				OxygenRq3T1_03TxtVw.setText(spinnerH2Oq3.getSelectedItem().toString());
				q1c=true;
				Calculate(numSelected1, numSelected2, numSelected3, numSelected4, 3);
				condQ1done=false;	
				}
				
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {				
			}
		});

	}
	
	/**
	 * Handler for the S spinner. It stores numSelected4 and copies its text into right sulphur; no
	 * other label depends on this spinner.
	 */
	private void q3spinnerSq3(){
		spinnerSq3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {			

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				if(position != 0){
				numSelected4=ViewHelper.parseSpinnerInt(spinnerSq3);
				SulphurRq3T1_03TxtVw.setText(spinnerSq3.getSelectedItem().toString());
				q1d=true;
				Calculate(numSelected1, numSelected2, numSelected3, numSelected4, 3);
				condQ1done=false;	
				}
				
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {				
			}
		});

	}
	
	/*
	 * 
	 * FOR QUESTION 4
	 */
	
	public TextView tvTiCl4q4T1_03,tvMgCl2Rq4T1_03,TitaniumLq4T1_03TxtVw,TitaniumRq4T1_03TxtVw,ChlorineLq4T1_03TxtVw,ChlorineRq4T1_03TxtVw,MagnesiumLq4T1_03TxtVw,MagnesiumRq4T1_03TxtVw;
	public Spinner spinnerTiClq4,spinnerMgq4,spinnerMgCl2q4,spinnerTiq4;	
	
	/**
	 * Handler for the TiCl4 spinner. It stores numSelected1, copies the text into left titanium,
	 * and passes the count with factor 4 for left chlorine.
	 */
	private void q4spinnerTiClq4(){
		spinnerTiClq4.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {			

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				if(position != 0){
				numSelected1=ViewHelper.parseSpinnerInt(spinnerTiClq4);
				TitaniumLq4T1_03TxtVw.setText(spinnerTiClq4.getSelectedItem().toString());
				ViewHelper.setTextProduct(numSelected1, 4, ChlorineLq4T1_03TxtVw);
				q1a=true;
				Calculate(numSelected1, numSelected2, numSelected3, numSelected4, 4);
				condQ1done=false;					
				}
				
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {				
			}
		});

	}
	
	/**
	 * Handler for the Mg spinner. It stores numSelected2 and copies the text into left magnesium.
	 */
	private void q4spinnerMgq4(){
		spinnerMgq4.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {			

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				if(position != 0){
				
				numSelected2=ViewHelper.parseSpinnerInt(spinnerMgq4);
				MagnesiumLq4T1_03TxtVw.setText(spinnerMgq4.getSelectedItem().toString());
				q1b=true;
				Calculate(numSelected1, numSelected2, numSelected3, numSelected4, 4);
				condQ1done=false;	
				}
				
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {				
			}
		});

	}
	
	/**
	 * Handler for the MgCl2 spinner. It stores numSelected3, copies the text into right magnesium,
	 * and passes the count with factor 2 for right chlorine.
	 */
	private void q4spinnerMgCl2q4(){
		spinnerMgCl2q4.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {			

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				if(position != 0){
				numSelected3=ViewHelper.parseSpinnerInt(spinnerMgCl2q4);
				MagnesiumRq4T1_03TxtVw.setText(spinnerMgCl2q4.getSelectedItem().toString());
				ViewHelper.setTextProduct(numSelected3, 2, ChlorineRq4T1_03TxtVw);
				q1c=true;
				Calculate(numSelected1, numSelected2, numSelected3, numSelected4, 4);
				condQ1done=false;	
				}
				
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {				
			}
		});

	}
	
	/**
	 * Handler for the Ti spinner. It stores numSelected4 and copies the text into right titanium.
	 */
	private void q4spinnerTiq4(){
		spinnerTiq4.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {	

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				if(position != 0){
				numSelected4=ViewHelper.parseSpinnerInt(spinnerTiq4);
				TitaniumRq4T1_03TxtVw.setText(spinnerTiq4.getSelectedItem().toString());
				
				q1d=true;
				Calculate(numSelected1, numSelected2, numSelected3, numSelected4, 4);
				condQ1done=false;	
				}
				
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {				
			}
		});

	}
	
	/*
	 * 
	 * FOR QUESTION 5
	 */
	
	public TextView tvHNO3q5T1_03,tvCaOHtextq5T1_03,tvCaNO3Rq5T1_03,tvH2OtextRq5T1_03,HydrogenLq5T1_03TxtVw,HydrogenRq5T1_03TxtVw,CalciumLq5T1_03TxtVw,CalciumRq5T1_03TxtVw,OxygenLq5T1_03TxtVw,OxygenRq5T1_03TxtVw,NitrogenLq5T1_03TxtVw,NitrogenRq5T1_03TxtVw;
	public Spinner spinnerHNO3q5,spinnerCaOHq5,spinnerCaNO3q5,spinnerH2Oq5;	
	
	/**
	 * Used only for left hydrogen in question 5 and only ever assigned true. Before it is set, the
	 * first hydrogen-changing pick writes a single-formula value; afterwards left hydrogen becomes
	 * numSelected1 + 2*numSelected2.
	 */
	public boolean prevClicked1;
	/**
	 * Handler for the HNO3 spinner. It stores numSelected1 and writes it as plain digits for left
	 * nitrogen, then updates left oxygen and left hydrogen from both left-hand formulas.
	 */
	private void q5spinnerHNO3q5(){
		spinnerHNO3q5.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {	

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				if(position != 0){
					numSelected1=ViewHelper.parseSpinnerInt(spinnerHNO3q5);
					NitrogenLq5T1_03TxtVw.setText(String.valueOf(numSelected1));
					
					// Left oxygen is 3*numSelected1 + 2*numSelected2. For example, HNO3 2 and
					// Ca(OH)2 1 give 3*2 + 2*1 = 8.
					if(prevClicked)
						OxygenLq5T1_03TxtVw.setText(String.valueOf(3*numSelected1+2*numSelected2));
					else{
						OxygenLq5T1_03TxtVw.setText(spinnerHNO3q5.getSelectedItem().toString());
						prevClicked = true;
					}
					
					// Left hydrogen is numSelected1 + 2*numSelected2. For example, HNO3 2 and
					// Ca(OH)2 1 give 2 + 2*1 = 4, which the H2O pick of 2 matches on the right.
					if(prevClicked1)
						HydrogenLq5T1_03TxtVw.setText(String.valueOf(numSelected1+2*numSelected2));
					else{
						HydrogenLq5T1_03TxtVw.setText(spinnerHNO3q5.getSelectedItem().toString());
						prevClicked1 = true;
					}
					
					q1a=true;
					Calculate(numSelected1, numSelected2, numSelected3, numSelected4, 5);
					condQ1done=false;	
					
				}
				
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {				
			}
		});

	}
	
	/**
	 * Handler for the Ca(OH)2 spinner. It stores numSelected2, copies the text into left calcium,
	 * and recomputes left oxygen and left hydrogen with the same sums as the HNO3 handler.
	 */
	private void q5spinnerCaOHq5(){
		spinnerCaOHq5.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {			

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				if(position != 0){
					numSelected2=ViewHelper.parseSpinnerInt(spinnerCaOHq5);
					CalciumLq5T1_03TxtVw.setText(spinnerCaOHq5.getSelectedItem().toString());
					
					if(prevClicked)
						OxygenLq5T1_03TxtVw.setText(String.valueOf(3*numSelected1+2*numSelected2));
					else{
						// On the single-formula branch the count is passed with factor 2, the same
						// factor this spinner contributes to both sums.
						ViewHelper.setTextProduct(numSelected2, 2, OxygenLq5T1_03TxtVw);
						prevClicked = true;
					}
					
					if(prevClicked1)
						HydrogenLq5T1_03TxtVw.setText(String.valueOf(numSelected1+2*numSelected2));
					else{
						ViewHelper.setTextProduct(numSelected2, 2, HydrogenLq5T1_03TxtVw);
						prevClicked1 = true;
					}
						
					
					q1b=true;
					Calculate(numSelected1, numSelected2, numSelected3, numSelected4, 5);
					condQ1done=false;					
					
				}
				
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {				
			}
		});

	}
	
	/**
	 * Handler for the Ca(NO3)2 spinner. It stores numSelected3, writes it as plain digits for
	 * right calcium, and passes it with factor 2 for right nitrogen.
	 */
	private void q5spinnerCaNO3q5(){
		spinnerCaNO3q5.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {			

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				if(position != 0){
					numSelected3=ViewHelper.parseSpinnerInt(spinnerCaNO3q5);
					CalciumRq5T1_03TxtVw.setText(String.valueOf(numSelected3));
					
					ViewHelper.setTextProduct(numSelected3, 2, NitrogenRq5T1_03TxtVw);
					
					// Right oxygen is 6*numSelected3 + numSelected4. For example, Ca(NO3)2 1 and
					// H2O 2 give 6 + 2 = 8, equal to the left oxygen of the accepted set (2, 1, 1,
					// 2).
					if(prevClicked)
						OxygenRq5T1_03TxtVw.setText(String.valueOf(6*numSelected3+numSelected4));
						else{
							OxygenRq5T1_03TxtVw.setText(spinnerH2Oq5.getSelectedItem().toString());
							prevClicked = true;
						}
					
					
					q1c=true;
					Calculate(numSelected1, numSelected2, numSelected3, numSelected4, 5);
					condQ1done=false;					
					
				}
				
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {				
			}
		});

	}
	
	/**
	 * Handler for the H2O spinner in question 5. It stores numSelected4, passes it with factor 2
	 * for right hydrogen, and recomputes right oxygen with the same sum as the Ca(NO3)2 handler.
	 */
	private void q5spinnerH2Oq5(){
		spinnerH2Oq5.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {			

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				if(position != 0){
					numSelected4=ViewHelper.parseSpinnerInt(spinnerH2Oq5);
					
					ViewHelper.setTextProduct(numSelected4, 2, HydrogenRq5T1_03TxtVw);
					
					if(prevClicked)
						OxygenRq5T1_03TxtVw.setText(String.valueOf(6*numSelected3+numSelected4));
					else{
						OxygenRq5T1_03TxtVw.setText(spinnerH2Oq5.getSelectedItem().toString());
						prevClicked = true;
					}
					
					
					q1d=true;
					Calculate(numSelected1, numSelected2, numSelected3, numSelected4, 5);
					condQ1done=false;					
					
				}
				
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {				
			}
		});

	}	
	
	/*
	 * 
	 * For Question 6
	 * 
	 */
	
	public TextView tvH3BO3q6T1_03,HydrogenLq6T1_03TxtVw,HydrogenRq6T1_03TxtVw,BoronLq6T1_03TxtVw,BoronRq6T1_03TxtVw,PotassiumLq6T1_03TxtVw,PotassiumRq6T1_03TxtVw,OxygenLq6T1_03TxtVw,OxygenRq6T1_03TxtVw;
	public Spinner spinnerH3BO3q6,spinnerKq6,spinnerKOHq6,spinnerBq6;
	
	/**
	 * Handler for the H3BO3 spinner. It stores numSelected1, copies the text into left boron, and
	 * passes the count with factor 3 for both left hydrogen and left oxygen.
	 */
	private void q6spinnerH3BO3q6(){
		spinnerH3BO3q6.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {			

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				if(position != 0){
				
					numSelected1=ViewHelper.parseSpinnerInt(spinnerH3BO3q6);
					ViewHelper.setTextProduct(numSelected1, 3, HydrogenLq6T1_03TxtVw);
					
					BoronLq6T1_03TxtVw.setText(spinnerH3BO3q6.getSelectedItem().toString());
					ViewHelper.setTextProduct(numSelected1, 3, OxygenLq6T1_03TxtVw);
					
					q1a=true;
					Calculate(numSelected1, numSelected2, numSelected3, numSelected4, 6);
					condQ1done=false;					
					
				}
				
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {				
			}
		});

	}
	
	/**
	 * Handler for the K spinner. It stores numSelected2 and copies its text into left potassium.
	 */
	private void q6spinnerKq6(){
		spinnerKq6.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {			

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				if(position != 0){
				
					numSelected2=ViewHelper.parseSpinnerInt(spinnerKq6);
					PotassiumLq6T1_03TxtVw.setText(String.valueOf(spinnerKq6.getSelectedItem().toString()));
					q1b=true;
					Calculate(numSelected1, numSelected2, numSelected3, numSelected4, 6);
					condQ1done=false;					
					
				}
				
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {				
			}
		});

	}
	
	/**
	 * Handler for the KOH spinner. One pick writes the same selected text to right hydrogen, right
	 * potassium and right oxygen, because each KOH unit holds one of each.
	 */
	private void q6spinnerKOHq6(){
		spinnerKOHq6.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {			

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				if(position != 0){
				
					numSelected3=ViewHelper.parseSpinnerInt(spinnerKOHq6);
					HydrogenRq6T1_03TxtVw.setText(String.valueOf(spinnerKOHq6.getSelectedItem().toString()));
					PotassiumRq6T1_03TxtVw.setText(String.valueOf(spinnerKOHq6.getSelectedItem().toString()));
					OxygenRq6T1_03TxtVw.setText(String.valueOf(spinnerKOHq6.getSelectedItem().toString()));
					q1c=true;
					Calculate(numSelected1, numSelected2, numSelected3, numSelected4, 6);
					condQ1done=false;					
					
				}
				
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {				
			}
		});

	}
	
	/**
	 * Handler for the B spinner. It stores numSelected4 and copies its text into right boron.
	 */
	private void q6spinnerBq6(){
		spinnerBq6.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {			

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				if(position != 0){
				
					numSelected4=ViewHelper.parseSpinnerInt(spinnerBq6);
					BoronRq6T1_03TxtVw.setText(String.valueOf(spinnerBq6.getSelectedItem().toString()));
					q1d=true;
					Calculate(numSelected1, numSelected2, numSelected3, numSelected4, 6);
					condQ1done=false;					
					
				}
				
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {				
			}
		});

	}
	
		
	/*
	 * 
	 * BASIC FUNCTIONS
	 * 
	 */
	
	private void q1spinnerN1q1(){
		// Handler for question 1's N2 spinner. On every selection, position 0 included, it centres
		// the displayed text first. That cast needs the view returned by parent.getChildAt(0), the
		// shown item, to be a TextView.
		spinnerN1q1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {			

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				((TextView) parent.getChildAt(0)).setGravity(Gravity.CENTER);
				if(position != 0){				
				numSelected1=ViewHelper.parseSpinnerInt(spinnerN1q1);
				// Stores the pick in numSelected1 and passes it with factor 2 for left nitrogen.
				ViewHelper.setTextProduct(numSelected1, 2, NitrogenLq1T1_03TxtVw);
				
				q1a=true;
				Calculate(numSelected1, numSelected2, numSelected3, numSelected4, 1);
				condQ1done=false;					
				}
				
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {				
			}
		});

	}
	
	/**
	 * Handler for question 1's O2 spinner. It centres the displayed text, stores numSelected2 and
	 * passes the count with factor 2 for left oxygen.
	 */
	private void q1spinnerO1q1(){
		spinnerO1q1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {			

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				((TextView) parent.getChildAt(0)).setGravity(Gravity.CENTER);
				if(position != 0){
				
				numSelected2=ViewHelper.parseSpinnerInt(spinnerO1q1);
				ViewHelper.setTextProduct(numSelected2, 2, OxygenLq1T1_03TxtVw);
				q1b=true;
				Calculate(numSelected1, numSelected2, numSelected3, numSelected4, 1);
				condQ1done=false;	
				}
				
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {				
			}
		});

	}
	
	/**
	 * Handler for the NO spinner. Because each NO unit holds one nitrogen and one oxygen, one pick
	 * writes the same text to both right labels before the count is parsed into numSelected3.
	 */
	private void q1spinnerNOq1(){
		spinnerNOq1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {	

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				((TextView) parent.getChildAt(0)).setGravity(Gravity.CENTER);
				if(position != 0){
				OxygenRq1T1_03TxtVw.setText(spinnerNOq1.getSelectedItem().toString());
				NitrogenRq1T1_03TxtVw.setText(spinnerNOq1.getSelectedItem().toString());
				numSelected3=ViewHelper.parseSpinnerInt(spinnerNOq1);
				q1c=true;
				Calculate(numSelected1, numSelected2, numSelected3, numSelected4, 1);
				condQ1done=false;	
				
				}
				
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {				
			}
		});

	}
	
	/**
	 * Each handler sets one of these flags to true for the spinner it serves. Calculate clears
	 * them on an accepted set, and the next-button handlers clear them before opening a question.
	 */
	public boolean q1a=false, q1b=false, q1c=false,q1d=false,q1e=false;
	/**
	 * The shared slots for the current question, filled in the per-question order listed in the
	 * constructor. They start at 0 and are zeroed by each next-button click. Because the slots are
	 * shared, a question's handlers must not be attached until the previous question's values have
	 * been cleared.
	 */
	public int numSelected1 = 0,numSelected2 = 0, numSelected3 = 0, numSelected4 = 0;
	public int firstq1a = 0, firstq1b = 0, firstq1c = 0;
	/**
	 * Calculate sets this to true for an accepted set and reads it within the same call. The
	 * calling handler then clears it, so it is true only during that one Calculate call.
	 */
	public boolean condQ1done;

	/**
	 * rel selects the question, 1 to 6; any other value matches no branch and changes nothing. The
	 * per-element colouring reads the label texts the handlers just wrote, while the accepted-set
	 * checks read num1 to num4.
	 */
	private void Calculate(int num1, int num2, int num3, int num4, int rel) {
		// colours each element count green when both sides match, red otherwise; a correct set locks the question
		ViewHelper.createBuilderMixedFive("num1 num2 num3 ", num1, " ", num2, " ").append(num3).toString();
		DebugLog.log();
		String flags = "q1a1 q1b q1c " + q1a + " " + q1b + " " + q1c;
		DebugLog.log();

		if (rel == 1) {

			// This pair is skipped only while ViewHelper reports both oxygen labels as "0".
			// Otherwise both labels get "#679f38" when their texts match and "#f40056" when they
			// do not.
			if (!ViewHelper.equalsTextViewIgnoreCase(OxygenLq1T1_03TxtVw, "0")||!ViewHelper.equalsTextViewIgnoreCase(OxygenRq1T1_03TxtVw, "0"))
				if (ViewHelper.equalsTextViewString(OxygenRq1T1_03TxtVw,
						OxygenLq1T1_03TxtVw.getText().toString())) {
					OxygenLq1T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#679f38"));
					OxygenRq1T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#679f38"));
				} else {
					OxygenLq1T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#f40056"));
					OxygenRq1T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#f40056"));
				}

			if (!ViewHelper.equalsTextViewIgnoreCase(NitrogenLq1T1_03TxtVw, "0") || !ViewHelper.equalsTextViewIgnoreCase(NitrogenRq1T1_03TxtVw, "0"))
				if (ViewHelper.equalsTextViewString(NitrogenRq1T1_03TxtVw,
						NitrogenLq1T1_03TxtVw.getText().toString())) {
					NitrogenLq1T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#679f38"));
					NitrogenRq1T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#679f38"));
				} else {
					NitrogenLq1T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#f40056"));
					NitrogenRq1T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#f40056"));
				}

			// Question 1 accepts (N2, O2, NO) = (1, 1, 2), (2, 2, 4) or (3, 3, 6). A match paints
			// all four labels "#679f38", overriding the pair colours set just above. Any other
			// combination leaves condQ1done false.
			if (num1 == 1) {
				if (num2 == 1 && num3 == 2) {
					NitrogenLq1T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#679f38"));
					OxygenLq1T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#679f38"));
					OxygenRq1T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#679f38"));
					NitrogenRq1T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#679f38"));
					String message = "num1 num2 num3 " + num1 + " " + num2 + " " + num3;
					DebugLog.log();

					q1a = false;
					q1b = false;
					q1c = false;
					condQ1done = true;
					// Only the (1, 1, 2) branch rewrites answer 1, using the same spaced form as
					// the hint 1 click.
					ansq1TxtVw.setText(Html.fromHtml("N<sub><small><small>2</small></small></sub>"+"  +  "+"O<sub><small><small>2</small></small></sub>"+
							"  --> "+"2NO"));

				}
			} else if (num1 == 2) {
				if (num2 == 2 && num3 == 4) {
					NitrogenLq1T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#679f38"));
					OxygenLq1T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#679f38"));
					OxygenRq1T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#679f38"));
					NitrogenRq1T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#679f38"));
					String message = "num1 num2 num3 " + num1 + " " + num2 + " " + num3;
					DebugLog.log();

					q1a = false;
					q1b = false;
					q1c = false;
					condQ1done = true;
					
				}
			} else if (num1 == 3) {
				if (num2 == 3 && num3 == 6) {
					NitrogenLq1T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#679f38"));
					OxygenLq1T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#679f38"));
					OxygenRq1T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#679f38"));
					NitrogenRq1T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#679f38"));
					String message = "num1 num2 num3 " + num1 + " " + num2 + " " + num3;
					DebugLog.log();

					q1a = false;
					q1b = false;
					q1c = false;
					condQ1done = true;
				}
			}

			// For an accepted set, next button 1 fades from 0.5 to 1 with visVal 3, so it gets its
			// click listener when the fade ends. Answer 1 fades in, hint 1 is hidden, and the
			// three spinners are disabled so the solved picks can no longer change.
			if (condQ1done) {

				runAnimationFade(circlenext1Rel, 0.5f, 1.0f, 200, 200, 3);
				circlehint1Rel.setVisibility(View.GONE);
				runAnimationFade(ansq1TxtVw, 0f, 1f, 200, 200, 1);
				
				circlehint1Rel.setVisibility(View.GONE);
				
				spinnerN1q1.setEnabled(false);
				spinnerO1q1.setEnabled(false);
				spinnerNOq1.setEnabled(false);				
				
			}
		}

		if (rel == 2) {
			
			// The strontium pair and then the nitrogen pair are coloured with the same rule as in
			// question 1.
			if (!ViewHelper.equalsTextViewIgnoreCase(StrontiumLq2T1_03TxtVw, "0")||!ViewHelper.equalsTextViewIgnoreCase(StrontiumRq2T1_03TxtVw, "0"))
				if (ViewHelper.equalsTextViewString(StrontiumRq2T1_03TxtVw,
						StrontiumLq2T1_03TxtVw.getText().toString())) {
					StrontiumLq2T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#679f38"));
					StrontiumRq2T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#679f38"));
				} else {
					StrontiumLq2T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#f40056"));
					StrontiumRq2T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#f40056"));
				}

			if (!ViewHelper.equalsTextViewIgnoreCase(NitrogenLq2T1_03TxtVw, "0") || !ViewHelper.equalsTextViewIgnoreCase(NitrogenRq2T1_03TxtVw, "0"))
				if (ViewHelper.equalsTextViewString(NitrogenRq2T1_03TxtVw,
						NitrogenLq2T1_03TxtVw.getText().toString())) {
					NitrogenLq2T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#679f38"));
					NitrogenRq2T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#679f38"));
				} else {
					NitrogenLq2T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#f40056"));
					NitrogenRq2T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#f40056"));
				}
			
			
			// With num1 as the Sr spinner, question 2 accepts (Sr, N2, Sr3N2) = (3, 1, 1) or (6,
			// 2, 2).
			if (num1 == 3) {
				if (num2 == 1 && num3 == 1) {
					NitrogenLq2T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#679f38"));
					StrontiumLq2T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#679f38"));
					StrontiumRq2T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#679f38"));
					NitrogenRq2T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#679f38"));
					String message = "num1 num2 num3 " + num1 + " " + num2 + " " + num3;
					DebugLog.log();

					q1a = false;
					q1b = false;
					q1c = false;
					condQ1done = true;
					ansq1TxtVw.setText(Html.fromHtml("3Sr<sub><small></small></sub>"+"  +  "+"O<sub><small></small></sub>"+
							"  --> "+"2NO"));

				}
			}
			
			if (num1 == 6) {
				if (num2 == 2 && num3 == 2) {
					NitrogenLq2T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#679f38"));
					StrontiumLq2T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#679f38"));
					StrontiumRq2T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#679f38"));
					NitrogenRq2T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#679f38"));
					String message = "2num1 num2 num3 " + num1 + " " + num2 + " " + num3;
					DebugLog.log();

					q1a = false;
					q1b = false;
					q1c = false;
					condQ1done = true;
				}
			}
			
			// Same success steps as question 1, with visVal 4 so that next button 2 gets its click
			// listener.
			if (condQ1done) {

				runAnimationFade(circlenext2Rel, 0.5f, 1.0f, 200, 200, 4);
				runAnimationFade(ansq2TxtVw, 0f, 1f, 200, 200, 1);
				
				
				circlehint2Rel.setVisibility(View.GONE);

				
				spinnerSrq2.setEnabled(false);
				spinnerNq2.setEnabled(false);
				spinnerSrNq2.setEnabled(false);				
				
			}
		}
		if (rel == 3) {
			
			// Question 3 colours three pairs: hydrogen, sulphur and oxygen.
			if (!ViewHelper.equalsTextViewIgnoreCase(HydrogenLq3T1_03TxtVw, "0")||!ViewHelper.equalsTextViewIgnoreCase(HydrogenRq3T1_03TxtVw, "0"))
				if (ViewHelper.equalsTextViewString(HydrogenRq3T1_03TxtVw,
						HydrogenLq3T1_03TxtVw.getText().toString())) {
					HydrogenLq3T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#679f38"));
					HydrogenRq3T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#679f38"));
				} else {
					HydrogenLq3T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#f40056"));
					HydrogenRq3T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#f40056"));
				}
			
			if (!ViewHelper.equalsTextViewIgnoreCase(SulphurLq3T1_03TxtVw, "0") || !ViewHelper.equalsTextViewIgnoreCase(SulphurRq3T1_03TxtVw, "0"))
				if (ViewHelper.equalsTextViewString(SulphurRq3T1_03TxtVw,
						SulphurLq3T1_03TxtVw.getText().toString())) {
					SulphurLq3T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#679f38"));
					SulphurRq3T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#679f38"));
				} else {
					SulphurLq3T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#f40056"));
					SulphurRq3T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#f40056"));
				}
			
			if (!ViewHelper.equalsTextViewIgnoreCase(OxygenLq3T1_03TxtVw, "0") || !ViewHelper.equalsTextViewIgnoreCase(OxygenRq3T1_03TxtVw, "0"))
				if (ViewHelper.equalsTextViewString(OxygenRq3T1_03TxtVw,
						OxygenLq3T1_03TxtVw.getText().toString())) {
					OxygenLq3T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#679f38"));
					OxygenRq3T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#679f38"));
				} else {
					OxygenLq3T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#f40056"));
					OxygenRq3T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#f40056"));
				}

			// Question 3 accepts (H2S, SO2, H2O, S) = (2, 1, 2, 3) or (4, 2, 4, 6). For example,
			// for (2, 1, 2, 3), left sulphur shows the sum 2+1 = 3 and right sulphur shows "3", so
			// that pair matches as well.
			if (num1 == 2) {
				if (num2 == 1 && num3 == 2 && num4==3) {
					HydrogenLq3T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#679f38"));
					SulphurLq3T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#679f38"));
					
					OxygenLq3T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#679f38"));
					
					HydrogenRq3T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#679f38"));
					SulphurRq3T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#679f38"));
					OxygenRq3T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#679f38"));
					
					String message = "num1 num2 num3 " + num1 + " " + num2 + " " + num3;
					DebugLog.log();

					q1a = false;
					q1b = false;
					q1c = false;
					q1d = false;
					condQ1done = true;
					ansq1TxtVw.setText(Html.fromHtml("2H<sub><small>2</small></sub>S"+"  +  "+"SO<sub><small>2</small></sub>"+
							"  --> "+"H<sub><small>2</small></sub>O"+"  + s"));
				}
			} else if (num1 == 4) {
				if (num2 == 2 && num3 == 4 && num4 == 6) {
					HydrogenLq3T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#679f38"));					
					SulphurLq3T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#679f38"));					
								
					OxygenLq3T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#679f38"));					

					HydrogenRq3T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#679f38"));					
					SulphurRq3T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#679f38"));					
					OxygenRq3T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#679f38"));
					
					String message = "num1 num2 num3 " + num1 + " " + num2 + " " + num3;
					DebugLog.log();

					q1a = false;
					q1b = false;
					q1c = false;
					q1d = false;
					condQ1done = true;
					ansq1TxtVw.setText(Html.fromHtml("2H<sub><small>2</small></sub>S"+"  +  "+"SO<sub><small>2</small></sub>"+
							"  --> "+"H<sub><small>2</small></sub>O"+"  + s"));
				}
			} 			
						
			// Same success steps as question 1, with visVal 5 and four spinners to disable.
			if (condQ1done) {

				runAnimationFade(circlenext3Rel, 0.5f, 1.0f, 200, 200, 5);
				runAnimationFade(ansq3TxtVw, 0f, 1f, 200, 200, 1);
				
				
				circlehint3Rel.setVisibility(View.GONE);

				
				spinnerH2Sq3.setEnabled(false);
				spinnerSO2q3.setEnabled(false);
				spinnerH2Oq3.setEnabled(false);
				spinnerSq3.setEnabled(false);				
				
			}	
			
		}

		if (rel == 4) {
			
			// Question 4 colours the titanium, chlorine and magnesium pairs.
			if (!ViewHelper.equalsTextViewIgnoreCase(TitaniumLq4T1_03TxtVw, "0")||!ViewHelper.equalsTextViewIgnoreCase(TitaniumRq4T1_03TxtVw, "0"))
				if (ViewHelper.equalsTextViewString(TitaniumRq4T1_03TxtVw,
						TitaniumLq4T1_03TxtVw.getText().toString())) {
					TitaniumLq4T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#679f38"));
					TitaniumRq4T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#679f38"));
				} else {
					TitaniumLq4T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#f40056"));
					TitaniumRq4T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#f40056"));
				}
			
			if (!ViewHelper.equalsTextViewIgnoreCase(ChlorineLq4T1_03TxtVw, "0") || !ViewHelper.equalsTextViewIgnoreCase(ChlorineRq4T1_03TxtVw, "0"))
				if (ViewHelper.equalsTextViewString(ChlorineRq4T1_03TxtVw,
						ChlorineLq4T1_03TxtVw.getText().toString())) {
					ChlorineLq4T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#679f38"));
					ChlorineRq4T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#679f38"));
				} else {
					ChlorineLq4T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#f40056"));
					ChlorineRq4T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#f40056"));
				}
			
				
			if (!ViewHelper.equalsTextViewIgnoreCase(MagnesiumLq4T1_03TxtVw, "0") || !ViewHelper.equalsTextViewIgnoreCase(MagnesiumRq4T1_03TxtVw, "0"))
				if (ViewHelper.equalsTextViewString(MagnesiumRq4T1_03TxtVw,
						MagnesiumLq4T1_03TxtVw.getText().toString())) {
					MagnesiumLq4T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#679f38"));
					MagnesiumRq4T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#679f38"));
				} else {
					MagnesiumLq4T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#f40056"));
					MagnesiumRq4T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#f40056"));
				}

			// Question 4 accepts (TiCl4, Mg, MgCl2, Ti) = (1, 2, 2, 1), (2, 4, 4, 2) or (3, 6, 6,
			// 3), the first set and its double and triple.
			if (num1 == 1) {
				if (num2 == 2 && num3 == 2 && num4==1) {
					TitaniumLq4T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#679f38"));
							ChlorineLq4T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#679f38"));
					
					MagnesiumLq4T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#679f38"));
					
					TitaniumRq4T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#679f38"));
					
					ChlorineRq4T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#679f38"));
					
					MagnesiumRq4T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#679f38"));					
					
					
					String message = "num1 num2 num3 " + num1 + " " + num2 + " " + num3;
					DebugLog.log();

					q1a = false;
					q1b = false;
					q1c = false;
					q1d = false;
					condQ1done = true;
					// Each accepted branch rewrites answer 4 with the same text the constructor
					// gave it.
					ansq4TxtVw.setText(Html.fromHtml("TiCl<sub><small><small>4</small></small></sub>"+" " +""+" + 2Mg "+" -> "+
		                      "2MgCl<sub><small><small>2</small></small></sub>"+" + Ti"));
				}
			} else if (num1 == 2) {
				if (num2 == 4 && num3 == 4 && num4 == 2) {
					TitaniumLq4T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#679f38"));
							ChlorineLq4T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#679f38"));
					
					MagnesiumLq4T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#679f38"));					
										
					TitaniumRq4T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#679f38"));					
					
					ChlorineRq4T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#679f38"));					
					
					MagnesiumRq4T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#679f38"));				
					
					String message = "num1 num2 num3 " + num1 + " " + num2 + " " + num3;
					DebugLog.log();

					q1a = false;
					q1b = false;
					q1c = false;
					q1d = false;
					condQ1done = true;
					ansq4TxtVw.setText(Html.fromHtml("TiCl<sub><small><small>4</small></small></sub>"+" " +""+" + 2Mg "+" -> "+
		                      "2MgCl<sub><small><small>2</small></small></sub>"+" + Ti"));
				}
			} else if (num1 == 3) {
				if (num2 == 6 && num3 == 6 && num4 == 3) {
					TitaniumLq4T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#679f38"));
							ChlorineLq4T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#679f38"));
					
					MagnesiumLq4T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#679f38"));					
					
					TitaniumRq4T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#679f38"));					
					
					ChlorineRq4T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#679f38"));					
					
					MagnesiumRq4T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#679f38"));				
					
					String message = "num1 num2 num3 " + num1 + " " + num2 + " " + num3;
					DebugLog.log();

					q1a = false;
					q1b = false;
					q1c = false;
					q1d = false;
					condQ1done = true;
					ansq4TxtVw.setText(Html.fromHtml("TiCl<sub><small><small>4</small></small></sub>"+" " +""+" + 2Mg "+" -> "+
		                      "2MgCl<sub><small><small>2</small></small></sub>"+" + Ti"));
				}
			} 

			// Same success steps as question 1, with visVal 6 so that next button 4 gets its click
			// listener.
			if (condQ1done) {

				runAnimationFade(circlenext4Rel, 0.5f, 1.0f, 200, 200, 6);
				runAnimationFade(ansq4TxtVw, 0f, 1f, 200, 200, 1);
				
				
				circlehint4Rel.setVisibility(View.GONE);
				
				
				spinnerTiq4.setEnabled(false);
				spinnerMgq4.setEnabled(false);
				spinnerMgCl2q4.setEnabled(false);
				spinnerTiClq4.setEnabled(false);
				
				
			}
			
		}
		
		if (rel == 5) {
			
			// Question 5 colours four pairs: hydrogen, nitrogen, calcium and oxygen.
			if (!ViewHelper.equalsTextViewIgnoreCase(HydrogenLq5T1_03TxtVw, "0")||!ViewHelper.equalsTextViewIgnoreCase(HydrogenRq5T1_03TxtVw, "0"))
				if (ViewHelper.equalsTextViewString(HydrogenRq5T1_03TxtVw,
						HydrogenLq5T1_03TxtVw.getText().toString())) {
					HydrogenLq5T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#679f38"));
					HydrogenRq5T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#679f38"));
				} else {
					HydrogenLq5T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#f40056"));
					HydrogenRq5T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#f40056"));
				}			
			
			if (!ViewHelper.equalsTextViewIgnoreCase(NitrogenLq5T1_03TxtVw, "0")||!ViewHelper.equalsTextViewIgnoreCase(NitrogenRq5T1_03TxtVw, "0"))
				if (ViewHelper.equalsTextViewString(NitrogenRq5T1_03TxtVw,
						NitrogenLq5T1_03TxtVw.getText().toString())) {
					NitrogenLq5T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#679f38"));
					NitrogenRq5T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#679f38"));
				} else {
					NitrogenLq5T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#f40056"));
					NitrogenRq5T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#f40056"));
				}
			
			
			ViewHelper.newBuilderWithString("in calculateq5=Left").append(CalciumLq5T1_03TxtVw.getText().toString()).toString();
			DebugLog.log();
			
			
			String Textcalc1="in calculateq5=Right"+CalciumRq5T1_03TxtVw.getText().toString();
			DebugLog.log();
			
			// Calcium is compared as the digits copied from the Ca(OH)2 and Ca(NO3)2 spinners, for
			// example "1" against "1" in the set (2, 1, 1, 2).
			if (!ViewHelper.equalsTextViewIgnoreCase(CalciumLq5T1_03TxtVw, "0")||!ViewHelper.equalsTextViewIgnoreCase(CalciumRq5T1_03TxtVw, "0"))
				if (ViewHelper.equalsTextViewString(CalciumRq5T1_03TxtVw,
						CalciumLq5T1_03TxtVw.getText().toString())) {
					CalciumLq5T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#679f38"));
					CalciumRq5T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#679f38"));
				} else {
					CalciumLq5T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#f40056"));
					CalciumRq5T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#f40056"));
				}
			
			if (!ViewHelper.equalsTextViewIgnoreCase(OxygenLq5T1_03TxtVw, "0")||!ViewHelper.equalsTextViewIgnoreCase(OxygenRq5T1_03TxtVw, "0"))
				if (ViewHelper.equalsTextViewString(OxygenRq5T1_03TxtVw,
						OxygenLq5T1_03TxtVw.getText().toString())) {
					OxygenLq5T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#679f38"));
					OxygenRq5T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#679f38"));
				} else {
					OxygenLq5T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#f40056"));
					OxygenRq5T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#f40056"));
				}

			// Question 5 accepts (HNO3, Ca(OH)2, Ca(NO3)2, H2O) = (2, 1, 1, 2), (4, 2, 2, 4) or
			// (6, 3, 3, 6). For (2, 1, 1, 2), oxygen is 3*2 + 2*1 = 8 on the left and 6*1 + 2 = 8
			// on the right.
			if (num1 == 2) {
				if (num2 == 1 && num3 == 1 && num4==2) {
					
					HydrogenLq5T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#679f38"));
					
					NitrogenLq5T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#679f38"));
					OxygenLq5T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#679f38"));					
					CalciumLq5T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#679f38"));
					HydrogenRq5T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#679f38"));					
					NitrogenRq5T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#679f38"));
					OxygenRq5T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#679f38"));
					CalciumRq5T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#679f38"));
					
					
					
					String message = "num1 num2 num3 " + num1 + " " + num2 + " " + num3;
					DebugLog.log();

					q1a = false;
					q1b = false;
					q1c = false;
					q1d = false;
					q1e = false;
					condQ1done = true;
					
				}
			} else if (num1 == 4) {
				if (num2 == 2 && num3 == 2 && num4 == 4) {
					HydrogenLq5T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#679f38"));
					
					NitrogenLq5T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#679f38"));
					OxygenLq5T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#679f38"));					
					CalciumLq5T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#679f38"));
					HydrogenRq5T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#679f38"));					
					NitrogenRq5T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#679f38"));
					OxygenRq5T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#679f38"));
					CalciumRq5T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#679f38"));
					
					
					
					String message = "num1 num2 num3 " + num1 + " " + num2 + " " + num3;
					DebugLog.log();

					q1a = false;
					q1b = false;
					q1c = false;
					q1d = false;
					q1e = false;
					condQ1done = true;
					
				}
			} else if (num1 == 6) {
				if (num2 == 3 && num3 == 3 && num4 == 6) {
					HydrogenLq5T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#679f38"));
					
					NitrogenLq5T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#679f38"));
					OxygenLq5T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#679f38"));					
					CalciumLq5T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#679f38"));
					HydrogenRq5T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#679f38"));					
					NitrogenRq5T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#679f38"));
					OxygenRq5T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#679f38"));
					CalciumRq5T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#679f38"));
					
					
					
					String message = "num1 num2 num3 " + num1 + " " + num2 + " " + num3;
					DebugLog.log();

					q1a = false;
					q1b = false;
					q1c = false;
					q1d = false;
					q1e = false;
					condQ1done = true;
					
				}
			} 

			// Same success steps as question 1, with visVal 7 so that next button 5 gets its click
			// listener.
			if (condQ1done) {

				runAnimationFade(circlenext5Rel, 0.5f, 1.0f, 200, 200, 7);
				runAnimationFade(ansq5TxtVw, 0f, 1f, 200, 200, 1);
				
				spinnerHNO3q5.setEnabled(false);
				circlehint5Rel.setVisibility(View.GONE);
								
				spinnerCaOHq5.setEnabled(false);
				
				spinnerCaNO3q5.setEnabled(false);
				
				spinnerH2Oq5.setEnabled(false);
				
				
			}
			
		}
		
		if (rel == 6) {

			// Question 6 colours four pairs: oxygen, hydrogen, boron and potassium.
			if (!ViewHelper.equalsTextViewIgnoreCase(OxygenLq6T1_03TxtVw, "0")
					|| !ViewHelper.equalsTextViewIgnoreCase(OxygenRq6T1_03TxtVw, "0"))
				if (ViewHelper.equalsTextViewString(OxygenRq6T1_03TxtVw,
						OxygenLq6T1_03TxtVw.getText().toString())) {
					OxygenLq6T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#679f38"));
					OxygenRq6T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#679f38"));
				} else {
					OxygenLq6T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#f40056"));
					OxygenRq6T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#f40056"));
				}
			
			if (!ViewHelper.equalsTextViewIgnoreCase(HydrogenLq6T1_03TxtVw, "0")
					|| !ViewHelper.equalsTextViewIgnoreCase(HydrogenRq6T1_03TxtVw, "0"))
				if (ViewHelper.equalsTextViewString(HydrogenRq6T1_03TxtVw,
						HydrogenLq6T1_03TxtVw.getText().toString())) {
					HydrogenLq6T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#679f38"));
					HydrogenRq6T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#679f38"));
				} else {
					HydrogenLq6T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#f40056"));
					HydrogenRq6T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#f40056"));
				}

			if (!ViewHelper.equalsTextViewIgnoreCase(BoronLq6T1_03TxtVw, "0")
					|| !ViewHelper.equalsTextViewIgnoreCase(BoronRq6T1_03TxtVw, "0"))
				if (ViewHelper.equalsTextViewString(BoronRq6T1_03TxtVw,
						BoronLq6T1_03TxtVw.getText().toString())) {
					BoronLq6T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#679f38"));
					BoronRq6T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#679f38"));
				} else {
					BoronLq6T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#f40056"));
					BoronRq6T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#f40056"));
				}
			
			if (!ViewHelper.equalsTextViewIgnoreCase(PotassiumLq6T1_03TxtVw, "0")
					|| !ViewHelper.equalsTextViewIgnoreCase(PotassiumRq6T1_03TxtVw, "0"))
				if (ViewHelper.equalsTextViewString(PotassiumRq6T1_03TxtVw,
						PotassiumLq6T1_03TxtVw.getText().toString())) {
					PotassiumLq6T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#679f38"));
					PotassiumRq6T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#679f38"));
				} else {
					PotassiumLq6T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#f40056"));
					PotassiumRq6T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#f40056"));
				}

			// Question 6 accepts (H3BO3, K, KOH, B) = (1, 3, 3, 1) or (2, 6, 6, 2). For example,
			// for (1, 3, 3, 1), left potassium shows "3" and KOH 3 writes "3" to right potassium.
			if (num1 == 1) {
				if (num2 == 3 && num3 == 3 && num4 == 1) {
					HydrogenLq6T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#679f38"));
					BoronLq6T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#679f38"));
					OxygenLq6T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#679f38"));
					PotassiumLq6T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#679f38"));

					HydrogenRq6T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#679f38"));
					
					BoronRq6T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#679f38"));
					OxygenRq6T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#679f38"));
					PotassiumRq6T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#679f38"));

					String message = "num1 num2 num3 " + num1 + " " + num2 + " " + num3 + " " + num4;
					DebugLog.log();

					q1a = false;
					q1b = false;
					q1c = false;
					q1d = false;
					condQ1done = true;

					
				}
			} else if (num1 == 2) {
				if (num2 == 6 && num3 == 6 && num4 == 2) {
					HydrogenLq6T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#679f38"));
					BoronLq6T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#679f38"));
					OxygenLq6T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#679f38"));
					PotassiumLq6T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#679f38"));
					
					HydrogenRq6T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#679f38"));
					
					BoronRq6T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#679f38"));
					OxygenRq6T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#679f38"));
					PotassiumRq6T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#679f38"));
					
					
					String message = "num1 num2 num3 " + num1 + " " + num2 + " " + num3 + " " + num4;
					DebugLog.log();

					q1a = false;
					q1b = false;
					q1c = false;
					q1d = false;
					condQ1done = true;

					
				}
			}			
			
			// Question 6 is the last. An accepted set reveals answer 6, hides hint 6 and locks the
			// four spinners, but no next-button fade starts.
			if (condQ1done) {
				
				runAnimationFade(ansq6TxtVw, 0f, 1f, 200, 200, 1);
				circlehint6Rel.setVisibility(View.GONE);
				spinnerH3BO3q6.setEnabled(false);
				spinnerKq6.setEnabled(false);				
				spinnerKOHq6.setEnabled(false);
				spinnerBq6.setEnabled(false);			
				
				
			}
		}		
	}
	
	/**
	 * Case 1 disables and case 2 enables all 22 spinners, across every question at once. Any other
	 * value does nothing. Case 2 also re-enables spinners that Calculate locked after a solved
	 * question.
	 */
	public void setSpinnerenableDisable(int val) {
		switch (val) {
		case 1:
			spinnerN1q1.setEnabled(false);
			spinnerO1q1.setEnabled(false);
			spinnerNOq1.setEnabled(false);
			spinnerNq2.setEnabled(false);
			spinnerSrq2.setEnabled(false);
			spinnerSrNq2.setEnabled(false);
			spinnerH2Sq3.setEnabled(false); 
			spinnerSO2q3.setEnabled(false);
			spinnerH2Oq3.setEnabled(false);
			spinnerSq3.setEnabled(false);
			spinnerTiClq4.setEnabled(false);
			spinnerMgq4.setEnabled(false);
			spinnerMgCl2q4.setEnabled(false);
			spinnerTiq4.setEnabled(false);
			spinnerHNO3q5.setEnabled(false);
			spinnerCaOHq5.setEnabled(false);
			spinnerCaNO3q5.setEnabled(false);
			spinnerH2Oq5.setEnabled(false);
			spinnerH3BO3q6.setEnabled(false);
			spinnerKq6.setEnabled(false);				
			spinnerKOHq6.setEnabled(false);
			spinnerBq6.setEnabled(false);
			break;
		case 2:
			spinnerN1q1.setEnabled(true);
			spinnerO1q1.setEnabled(true);
			spinnerNOq1.setEnabled(true);
			spinnerNq2.setEnabled(true);
			spinnerSrq2.setEnabled(true);
			spinnerSrNq2.setEnabled(true);
			spinnerH2Sq3.setEnabled(true); 
			spinnerSO2q3.setEnabled(true);
			spinnerH2Oq3.setEnabled(true);
			spinnerSq3.setEnabled(true);
			spinnerTiClq4.setEnabled(true);
			spinnerMgq4.setEnabled(true);
			spinnerMgCl2q4.setEnabled(true);
			spinnerTiq4.setEnabled(true);
			spinnerHNO3q5.setEnabled(true);
			spinnerCaOHq5.setEnabled(true);
			spinnerCaNO3q5.setEnabled(true);
			spinnerH2Oq5.setEnabled(true);
			spinnerH3BO3q6.setEnabled(true);
			spinnerKq6.setEnabled(true);				
			spinnerKOHq6.setEnabled(true);
			spinnerBq6.setEnabled(true);
			break;
		default:
			break;
		}
	}
	

}
