/*
 * Builds an interactive screen of six equation-balancing questions. For each question the learner
 * picks a coefficient for four formulas from dropdowns, and the screen shows the resulting atom
 * counts on each side. Each selection listener stores its coefficient in one of four shared
 * counters, rewrites the left or right count views from that formula's make-up, and calls
 * Calculate. Calculate colors each element pair by whether the two sides match. When the counters
 * equal the question's expected set, it reveals the balanced equation, locks that question's
 * dropdowns and fades in its next button. The next button's click is armed only when that fade
 * ends; clicking it shows the following question, zeroes the counters, attaches that question's
 * listeners and shows its hint button.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l01.t02.sc07;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

/**
 * Keeps every view of all six questions in fields, so the anonymous listeners, Calculate and the
 * next-button handlers can all read and recolor them. The only state that passes between questions
 * is held in these fields.
 */
public class CustomViewT1_03ChemicalL2nw extends DisposableRelativeLayout {
	/**
	 * Containers for questions one to six. The next-button handlers fade each one in with the
	 * reveal mode of runAnimationFade.
	 */
	public RelativeLayout q1rel, q2rel, q3rel, q4rel, q5rel, q6rel;
	/**
	 * Per-element count views. The L views hold the reactant-side count and the R views the
	 * product-side count. Calculate compares each L view's text with its matching R view to pick
	 * the pass or fail color.
	 */
	public TextView ansq1TxtVw, ansq2TxtVw, ansq3TxtVw, ansq4TxtVw,
			ansq5TxtVw, ansq6TxtVw, OxygenLq1T1_03TxtVw,
			HydrogenLq1T1_03TxtVw, CarbonLq1T1_03TxtVw, OxygenRq1T1_03TxtVw,
			HydrogenRq1T1_03TxtVw, CarbonRq1T1_03TxtVw, HydrogenLq2T1_03TxtVw,
			CarbonLq2T1_03TxtVw, OxygenLq2T1_03TxtVw, OxygenRq2T1_03TxtVw,
			HydrogenRq2T1_03TxtVw, CarbonRq2T1_03TxtVw,
			NitrogenLq3T1_03TxtVw, HydrogenLq3T1_03TxtVw,
			OxygenLq3T1_03TxtVw, OxygenRq3T1_03TxtVw,
			HydrogenRq3T1_03TxtVw, NitrogenRq3T1_03TxtVw,
			OxygenLq4T1_03TxtVw, HydrogenLq4T1_03TxtVw,
			CarbonLq4T1_03TxtVw, OxygenRq4T1_03TxtVw,
			HydrogenRq4T1_03TxtVw, CarbonRq4T1_03TxtVw, CarbonLq5T1_03TxtVw,
			OxygenLq5T1_03TxtVw, IronLq5T1_03TxtVw, OxygenRq5T1_03TxtVw,
			IronRq5T1_03TxtVw, CarbonRq5T1_03TxtVw, OxygenLq6T1_03TxtVw,
			HydrogenLq6T1_03TxtVw, IronLq6T1_03TxtVw,
			SulphurLq6T1_03TxtVw, OxygenRq6T1_03TxtVw,
			HydrogenRq6T1_03TxtVw, IronRq6T1_03TxtVw,
			SulphurRq6T1_03TxtVw;

	public ImageView homeImgVw;
	/**
	 * One dropdown per formula, four per question. Every dropdown uses the shared adapter of a
	 * blank entry followed by 1 to 7. A dropdown's selection listener is what writes the counters
	 * and the element views.
	 */
	public Spinner spinnerCo2q1, spinnerH2Oq1, spinnerC6H12O6q1, spinnerO2q1,
			spinnerC3H8q2L2, spinnerH2Oq2L2, spinnerO2q2L2, spinnerCO2q2L2,
			spinnerNH3q3L2, spinnerNO2q3L2, spinnerH2Oq3L2, spinnerO2q3L2,
			spinnerC2H2q4L2, spinnerH2Oq4L2, spinnerCo2q4L2, spinnerO2q4L2,
			spinnerCq5L2, spinnerFe2O3q5L2, spinnerO2q5L2, spinnerFeq5L2,
			spinnerFeOH3q6, spinnerFE2SO4q6, spinnerH2SO4q6, spinnerH2Oq6;
	/**
	 * Round buttons: home, one hint per question, and next buttons one to five, which lead to
	 * questions two to six. Question six has no next button.
	 */
	public RelativeLayout circlehome1T1_03L2, circlehint1Rel, circlehint2Rel,
			circlehint3Rel, circlehint4Rel, circlehint5Rel, circlehint6Rel,
			circlenext1Rel, circlenext2Rel, circlenext3Rel, circlenext4Rel,
			circlenext5Rel;

	/**
	 * Formula labels. The constructor fills them with HTML so the digits render as small
	 * subscripts.
	 */
	public TextView tvCO2textq1T1_03L2, tvO2textq1T1_03L2, tvH2Otextq1T1_03L2,
			tvO2textq2T1_03L2, tvC3H8textq2T1_03L2, tvH2ORq2T1_03L2,
			tvCO2textq2T1_03L2, tvNH3q3T1_03L2, tvNO2Rq3T1_03L2,
			tvO2textq3T1_03L2, tvH2OtextRq3T1_03L2, tvO2textq4T1_03L2,
			tvH2Otextq4T1_03L2, tvCO2textq4T1_03L2, tvCO2textq5T1_03L2,
			tvFe2O3textq5T1_03L2, tvFeOH3q6T1_03L2, tvH2SO4textq6T1_03L2,
			tvFe2SO4Rq6T1_03L2, tvH2OtextRq6T1_03L2, tvC2H2q4T1_03L2;
	public TextView tvC6H12O6Rq1T1_03L2;

	/**
	 * Coefficients of the question being answered, in the order of its four dropdowns. Calculate
	 * compares them with that question's expected tuple. Every next click zeroes all four, so
	 * values from a solved question never take part in the next question's check.
	 */
	public int numSelected1 = 0, numSelected2 = 0, numSelected3 = 0,
			numSelected4 = 0;
	/**
	 * Calculate sets condQ1done to true only inside the branch where the coefficients match, and
	 * reads it right after that branch to trigger the solved-state effects. Each listener sets it
	 * back to false once Calculate returns, so the true value never carries into the next
	 * selection.
	 */
	public boolean condQ1done, q1a, q1b, q1c, q1d = false;
	public String MycolorRed = "#d81a60", MycolorGreen = "#1c5e20",
			MycolorRedsub = "#ec407a", MycolorGreensub = "#66bb6a";
	/**
	 * These two flags make a listener write the combined oxygen or hydrogen sum of both formulas
	 * on a side instead of only its own formula's share. Listeners set them on first use and never
	 * clear them between questions, so later questions usually take the combined branch.
	 */
	public boolean prevClicked, prevClicked1;
	/**
	 * Inflater taken from the context's system service, used once to build rootContainer.
	 */
	public LayoutInflater inflator;
	/**
	 * Root of the inflated layout. Every findViewById in the constructor searches this view.
	 */
	public RelativeLayout rootContainer;

	/**
	 * All setup happens here, in this order. The constructor binds views, fills the formula labels
	 * and dropdowns, attaches only question one's listeners, locks every dropdown, starts the
	 * intro audio, prewrites the answer texts, wires the first hint, and registers the teardown
	 * callback.
	 */
	public CustomViewT1_03ChemicalL2nw(Context context) {
		super(context);
		inflator = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The layout is inflated with a null parent and then added with addView. Because of that,
		// its root layout parameters from XML are not applied against this view.
		rootContainer = (RelativeLayout) inflator.inflate(
				R.layout.cbse_g10_s02_l01_t01_03level2, null);
		addView(rootContainer);
		{
			// The home and next ids resolve to RelativeLayout, so the casts assume those layout
			// entries are RelativeLayouts. A mismatch would throw ClassCastException here during
			// construction.
			circlehome1T1_03L2 = (RelativeLayout) rootContainer.findViewById(R.id.relcirclehome1T1_03L2);
			circlenext1Rel = (RelativeLayout) rootContainer
					.findViewById(R.id.tvcirclenext1T1_03L2);
			circlenext2Rel = (RelativeLayout) rootContainer
					.findViewById(R.id.tvcirclenext2T1_03L2);
			circlenext3Rel = (RelativeLayout) rootContainer
					.findViewById(R.id.tvcirclenext3T1_03L2);
			circlenext4Rel = (RelativeLayout) rootContainer
					.findViewById(R.id.tvcirclenext4T1_03L2);
			circlenext5Rel = (RelativeLayout) rootContainer
					.findViewById(R.id.tvcirclenext5T1_03L2);
			circlehint1Rel = (RelativeLayout) rootContainer
					.findViewById(R.id.tvcirclehint1T1_03L2);
			circlehint2Rel = (RelativeLayout) rootContainer
					.findViewById(R.id.tvcirclehint2T1_03L2);
			circlehint3Rel = (RelativeLayout) rootContainer
					.findViewById(R.id.tvcirclehint3T1_03L2);
			circlehint4Rel = (RelativeLayout) rootContainer
					.findViewById(R.id.tvcirclehint4T1_03L2);
			circlehint5Rel = (RelativeLayout) rootContainer
					.findViewById(R.id.tvcirclehint5T1_03L2);
			circlehint6Rel = (RelativeLayout) rootContainer
					.findViewById(R.id.tvcirclehint6T1_03L2);

			// The question containers are kept so the next-button handlers can fade each in when
			// its turn comes.
			q1rel = (RelativeLayout) rootContainer
					.findViewById(R.id.relquestion1T1_03L2);
			q2rel = (RelativeLayout) rootContainer
					.findViewById(R.id.relquestion2T1_03L2);
			q3rel = (RelativeLayout) rootContainer
					.findViewById(R.id.relquestion3T1_03L2);
			q4rel = (RelativeLayout) rootContainer
					.findViewById(R.id.relquestion4T1_03L2);
			q5rel = (RelativeLayout) rootContainer
					.findViewById(R.id.relquestion5T1_03L2);
			q6rel = (RelativeLayout) rootContainer
					.findViewById(R.id.relquestion6T1_03L2);

			// These answer views are filled with the balanced equations further down. A hint click
			// or the fade-in after a correct answer makes them visible.
			ansq1TxtVw = (TextView) rootContainer.findViewById(R.id.tvansq1T1_03L2);
			ansq2TxtVw = (TextView) rootContainer.findViewById(R.id.tvansq2T1_03L2);
			ansq3TxtVw = (TextView) rootContainer.findViewById(R.id.tvansq3T1_03L2);
			ansq4TxtVw = (TextView) rootContainer.findViewById(R.id.tvansq4T1_03L2);
			ansq5TxtVw = (TextView) rootContainer.findViewById(R.id.tvansq5T1_03L2);
			ansq6TxtVw = (TextView) rootContainer.findViewById(R.id.tvansq6T1_03L2);

			// Index 0 is the blank entry. Every listener ignores position 0, so an untouched
			// dropdown changes nothing. The entries 1 to 7 cover every coefficient in the expected
			// tuples; the largest is 7 in question three.
			String[] values = { "", "1", "2", "3", "4", "5", "6", "7" };
			// One adapter instance backs all 24 dropdowns. Each row is drawn with the given item
			// layout.
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(context,
					R.layout.cbse_g10_s02_l04_t3_01_03_a_txtvw, values);

			// question1
			tvO2textq1T1_03L2 = (TextView) rootContainer.findViewById(R.id.tvO2textq1T1_03L2);
			// The nested small tags shrink the subscript digit twice, so a formula like O with
			// subscript 2 reads at label size with a smaller index.
			tvO2textq1T1_03L2.setText(Html.fromHtml("O<sub><small><small>2</small></small></sub>"));
			tvH2Otextq1T1_03L2 = (TextView) rootContainer.findViewById(R.id.tvH2Otextq1T1_03L2);
			tvH2Otextq1T1_03L2.setText(Html.fromHtml("H<sub><small><small>2</small></small></sub>O"));
			tvCO2textq1T1_03L2 = (TextView) rootContainer.findViewById(R.id.tvCO2textq1T1_03L2);
			tvCO2textq1T1_03L2.setText(Html.fromHtml("CO<sub><small><small>2</small></small></sub>"));
			tvC6H12O6Rq1T1_03L2 = (TextView) rootContainer.findViewById(R.id.tvC6H12O6Rq1T1_03L2);
			// Glucose label with three subscripts (6, 12 and 6). These are the same multipliers
			// the question-one listener uses for carbon, hydrogen and oxygen on the product side.
			tvC6H12O6Rq1T1_03L2.setText(Html.fromHtml("C<sub><small><small>6</small></small></sub>H<sub><small><small>12</small></small></sub>O<sub><small><small>6</small></small></sub>"));

			// Question one's count views. The oxygen-left lookup runs twice with the same id, so
			// the field ends up bound to the same view either way.
			OxygenLq1T1_03TxtVw = (TextView) rootContainer.findViewById(R.id.tvOxygenLq1T1_03L2);
			HydrogenLq1T1_03TxtVw = (TextView) rootContainer.findViewById(R.id.tvHydrogenLq1T1_03L2);
			CarbonLq1T1_03TxtVw = (TextView) rootContainer.findViewById(R.id.tvCarbonLq1T1_03L2);
			OxygenLq1T1_03TxtVw = (TextView) rootContainer.findViewById(R.id.tvOxygenLq1T1_03L2);
			OxygenRq1T1_03TxtVw = (TextView) rootContainer.findViewById(R.id.tvOxygenRq1T1_03L2);
			HydrogenRq1T1_03TxtVw = (TextView) rootContainer.findViewById(R.id.tvHydrogenRq1T1_03L2);
			CarbonRq1T1_03TxtVw = (TextView) rootContainer.findViewById(R.id.tvCarbonRq1T1_03L2);

			spinnerCo2q1 = (Spinner) rootContainer.findViewById(R.id.spinnerCo2q1L2);
			// Only question 1's spinners get the 56-unit dropdown width, scaled by ResourceUtil for
			// the screen.
			spinnerCo2q1.setDropDownWidth(ResourceUtil.getPixelsForResolution(56));
			spinnerH2Oq1 = (Spinner) rootContainer.findViewById(R.id.spinnerH2Oq1L2);
			spinnerH2Oq1.setDropDownWidth(ResourceUtil.getPixelsForResolution(56));
			spinnerC6H12O6q1 = (Spinner) rootContainer.findViewById(R.id.spinnerC6H12O6q1);
			spinnerC6H12O6q1.setDropDownWidth(ResourceUtil.getPixelsForResolution(56));
			spinnerO2q1 = (Spinner) rootContainer.findViewById(R.id.spinnerO2q1);
			spinnerO2q1.setDropDownWidth(ResourceUtil.getPixelsForResolution(56));
			// All four question-one dropdowns share the adapter and so offer the same
			// blank-plus-1-to-7 list.
			spinnerCo2q1.setAdapter(adapter);
			spinnerH2Oq1.setAdapter(adapter);
			spinnerC6H12O6q1.setAdapter(adapter);
			spinnerO2q1.setAdapter(adapter);
			{
				// newDrawable() gives a fresh instance built from the spinner's background state,
				// and the black SRC_ATOP filter is applied to that instance. Each of the four
				// question-1 spinners gets its own tinted instance.
				Drawable spi = spinnerO2q1.getBackground().getConstantState().newDrawable();
				spi.setColorFilter(Color.parseColor("#000000"),PorterDuff.Mode.SRC_ATOP);
				spinnerO2q1.setBackground(spi);
				// Each call to tintedBackground builds a separate drawable, so the three dropdowns
				// do not share one tinted background instance.
				spinnerCo2q1.setBackground(tintedBackground(spinnerCo2q1));
				spinnerH2Oq1.setBackground(tintedBackground(spinnerH2Oq1));
				spinnerC6H12O6q1.setBackground(tintedBackground(spinnerC6H12O6q1));
				spinnerO2q1.setBackground(spi);
			}

			// question2
			tvC3H8textq2T1_03L2 = (TextView) rootContainer.findViewById(R.id.tvC3H8textq2T1_03L2);
			// Question two's labels, propane and oxygen on the left and water and carbon dioxide
			// on the right, are filled now. They are set up front even though the question is
			// shown only after next button one is clicked.
			tvC3H8textq2T1_03L2.setText(Html.fromHtml("C<sub><small><small>3</small></small></sub>H<sub><small><small>8</small></small></sub>"));
			tvO2textq2T1_03L2 = (TextView) rootContainer.findViewById(R.id.tvO2textq2T1_03L2);
			tvO2textq2T1_03L2.setText(Html.fromHtml("O<sub><small><small>2</small></small></sub>"));
			tvH2ORq2T1_03L2 = (TextView) rootContainer.findViewById(R.id.tvH2ORq2T1_03L2);
			tvH2ORq2T1_03L2.setText(Html.fromHtml("H<sub><small><small>2</small></small></sub>O"));
			tvCO2textq2T1_03L2 = (TextView) rootContainer.findViewById(R.id.tvCO2textq2T1_03L2);
			tvCO2textq2T1_03L2.setText(Html.fromHtml("CO<sub><small><small>2</small></small></sub>"));

			HydrogenLq2T1_03TxtVw = (TextView) rootContainer.findViewById(R.id.tvHydrogenLq2T1_03L2);
			CarbonLq2T1_03TxtVw = (TextView) rootContainer.findViewById(R.id.tvCarbonLq2T1_03L2);
			OxygenLq2T1_03TxtVw = (TextView) rootContainer.findViewById(R.id.tvOxygenLq2T1_03L2);
			OxygenRq2T1_03TxtVw = (TextView) rootContainer.findViewById(R.id.tvOxygenRq2T1_03L2);
			HydrogenRq2T1_03TxtVw = (TextView) rootContainer.findViewById(R.id.tvHydrogenRq2T1_03L2);
			CarbonRq2T1_03TxtVw = (TextView) rootContainer.findViewById(R.id.tvCarbonRq2T1_03L2);

			// Question two's dropdowns get their adapter now, but their selection listeners are
			// attached only in nextOneClick. Choices made before that click do not reach the
			// counters.
			spinnerC3H8q2L2 = (Spinner) rootContainer.findViewById(R.id.spinnerC3H8q2L2);
			spinnerO2q2L2 = (Spinner) rootContainer.findViewById(R.id.spinnerO2q2L2);
			spinnerH2Oq2L2 = (Spinner) rootContainer.findViewById(R.id.spinnerH2Oq2L2);
			spinnerCO2q2L2 = (Spinner) rootContainer.findViewById(R.id.spinnerCO2q2l2);
			spinnerC3H8q2L2.setAdapter(adapter);
			spinnerO2q2L2.setAdapter(adapter);
			spinnerH2Oq2L2.setAdapter(adapter);
			spinnerCO2q2L2.setAdapter(adapter);

			// question3
			tvNH3q3T1_03L2 = (TextView) rootContainer.findViewById(R.id.tvNH3q3T1_03L2);
			// Question three pairs ammonia and oxygen against nitrogen dioxide and water. Its
			// count views track nitrogen, hydrogen and oxygen.
			tvNH3q3T1_03L2.setText(Html.fromHtml("NH<sub><small><small>3</small></small></sub>"));
			tvO2textq3T1_03L2 = (TextView) rootContainer.findViewById(R.id.tvO2textq3T1_03L2);
			tvO2textq3T1_03L2.setText(Html.fromHtml("O<sub><small><small>2</small></small></sub>"));
			tvNO2Rq3T1_03L2 = (TextView) rootContainer.findViewById(R.id.tvNO2Rq3T1_03L2);
			tvNO2Rq3T1_03L2.setText(Html.fromHtml("NO<sub><small><small>2</small></small></sub>"));
			tvH2OtextRq3T1_03L2 = (TextView) rootContainer.findViewById(R.id.tvH2OtextRq3T1_03L2);
			tvH2OtextRq3T1_03L2.setText(Html.fromHtml("H<sub><small><small>2</small></small></sub>O"));

			HydrogenLq3T1_03TxtVw = (TextView) rootContainer.findViewById(R.id.tvHydrogenLq3T1_03L2);
			NitrogenLq3T1_03TxtVw = (TextView) rootContainer.findViewById(R.id.tvNitrogenLq3T1_03L2);
			OxygenLq3T1_03TxtVw = (TextView) rootContainer.findViewById(R.id.tvOxygenLq3T1_03L2);
			OxygenRq3T1_03TxtVw = (TextView) rootContainer.findViewById(R.id.tvOxygenRq3T1_03L2);
			HydrogenRq3T1_03TxtVw = (TextView) rootContainer.findViewById(R.id.tvHydrogenRq3T1_03L2);
			NitrogenRq3T1_03TxtVw = (TextView) rootContainer.findViewById(R.id.tvNitrogenRq3T1_03L2);

			// As with question two, these dropdowns are only bound and filled here. nextTwoClick
			// attaches their listeners.
			spinnerNH3q3L2 = (Spinner) rootContainer.findViewById(R.id.spinnerNH3q3L2);
			spinnerO2q3L2 = (Spinner) rootContainer.findViewById(R.id.spinnerO2q3l2);
			spinnerNO2q3L2 = (Spinner) rootContainer.findViewById(R.id.spinnerNO2q3);
			spinnerH2Oq3L2 = (Spinner) rootContainer.findViewById(R.id.spinnerH2Oq3);
			spinnerNH3q3L2.setAdapter(adapter);
			spinnerO2q3L2.setAdapter(adapter);
			spinnerNO2q3L2.setAdapter(adapter);
			spinnerH2Oq3L2.setAdapter(adapter);

			// question4
			tvO2textq4T1_03L2 = (TextView) rootContainer.findViewById(R.id.tvO2textq4T1_03L2);
			tvO2textq4T1_03L2.setText(Html.fromHtml("O<sub><small><small>2</small></small></sub>"));
			tvH2Otextq4T1_03L2 = (TextView) rootContainer.findViewById(R.id.tvH2Otextq4T1_03L2);
			tvH2Otextq4T1_03L2.setText(Html.fromHtml("H<sub><small><small>2</small></small></sub>O"));
			tvCO2textq4T1_03L2 = (TextView) rootContainer.findViewById(R.id.tvCO2textq4T1_03L2);
			tvCO2textq4T1_03L2.setText(Html.fromHtml("CO<sub><small><small>2</small></small></sub>"));
			tvC2H2q4T1_03L2 = (TextView) rootContainer.findViewById(R.id.tvC2H2q4T1_03L2);
			tvC2H2q4T1_03L2.setText(Html.fromHtml("C<sub><small><small>2</small></small></sub>H<sub><small><small>2</small></small></sub>"));

			OxygenLq4T1_03TxtVw = (TextView) rootContainer.findViewById(R.id.tvOxygenLq4T1_03L2);
			HydrogenLq4T1_03TxtVw = (TextView) rootContainer.findViewById(R.id.tvHydrogenLq4T1_03L2);
			CarbonLq4T1_03TxtVw = (TextView) rootContainer.findViewById(R.id.tvCarbonLq4T1_03L2);
			OxygenLq4T1_03TxtVw = (TextView) rootContainer.findViewById(R.id.tvOxygenLq4T1_03L2);
			OxygenRq4T1_03TxtVw = (TextView) rootContainer.findViewById(R.id.tvOxygenRq4T1_03L2);
			HydrogenRq4T1_03TxtVw = (TextView) rootContainer.findViewById(R.id.tvHydrogenRq4T1_03L2);
			CarbonRq4T1_03TxtVw = (TextView) rootContainer.findViewById(R.id.tvCarbonRq4T1_03L2);

			spinnerCo2q4L2 = (Spinner) rootContainer.findViewById(R.id.spinnerCo2q4L2);
			spinnerH2Oq4L2 = (Spinner) rootContainer.findViewById(R.id.spinnerH2Oq4L2);
			spinnerC2H2q4L2 = (Spinner) rootContainer.findViewById(R.id.spinnerC2H2q4L2);
			spinnerO2q4L2 = (Spinner) rootContainer.findViewById(R.id.spinnerO2q4L2);
			spinnerCo2q4L2.setAdapter(adapter);
			spinnerH2Oq4L2.setAdapter(adapter);
			spinnerC2H2q4L2.setAdapter(adapter);
			spinnerO2q4L2.setAdapter(adapter);

			// question5
			tvFe2O3textq5T1_03L2 = (TextView) rootContainer.findViewById(R.id.tvFe2O3textq5T1_03L2);
			// Question five shows labels only for the iron oxide and carbon dioxide formulas. Its
			// carbon and iron dropdowns have no formula label set here.
			tvFe2O3textq5T1_03L2.setText(Html.fromHtml("Fe<sub><small><small>2</small></small></sub>O<sub><small><small>3</small></small></sub>"));
			tvCO2textq5T1_03L2 = (TextView) rootContainer.findViewById(R.id.tvCO2textq5T1_03L2);
			tvCO2textq5T1_03L2.setText(Html.fromHtml("CO<sub><small><small>2</small></small></sub>"));

			OxygenLq5T1_03TxtVw = (TextView) rootContainer.findViewById(R.id.tvOxygenLq5T1_03L2);
			IronLq5T1_03TxtVw = (TextView) rootContainer.findViewById(R.id.tvIronLq5T1_03L2);
			CarbonLq5T1_03TxtVw = (TextView) rootContainer.findViewById(R.id.tvCarbonLq5T1_03L2);
			OxygenLq5T1_03TxtVw = (TextView) rootContainer.findViewById(R.id.tvOxygenLq5T1_03L2);
			OxygenRq5T1_03TxtVw = (TextView) rootContainer.findViewById(R.id.tvOxygenRq5T1_03L2);
			IronRq5T1_03TxtVw = (TextView) rootContainer.findViewById(R.id.tvIronRq5T1_03L2);
			CarbonRq5T1_03TxtVw = (TextView) rootContainer.findViewById(R.id.tvCarbonRq5T1_03L2);

			spinnerFe2O3q5L2 = (Spinner) rootContainer.findViewById(R.id.spinnerFe2O3q5L2);
			spinnerCq5L2 = (Spinner) rootContainer.findViewById(R.id.spinnerCq5L2);
			spinnerFeq5L2 = (Spinner) rootContainer.findViewById(R.id.spinnerFeq5L2);
			spinnerO2q5L2 = (Spinner) rootContainer.findViewById(R.id.spinnerO2q5L2);
			spinnerFe2O3q5L2.setAdapter(adapter);
			spinnerCq5L2.setAdapter(adapter);
			spinnerFeq5L2.setAdapter(adapter);
			spinnerO2q5L2.setAdapter(adapter);

			// question6
			tvFeOH3q6T1_03L2 = (TextView) rootContainer.findViewById(R.id.tvFeOH3q6T1_03L2);
			// The parentheses stay in plain text and only the trailing 3 is subscripted, giving
			// the hydroxide group times three.
			tvFeOH3q6T1_03L2.setText(Html.fromHtml("Fe(OH)<sub><small><small>3</small></small></sub>"));
			tvH2SO4textq6T1_03L2 = (TextView) rootContainer.findViewById(R.id.tvH2SO4textq6T1_03L2);
			tvH2SO4textq6T1_03L2.setText(Html.fromHtml("H<sub><small><small>2</small></small></sub>SO<sub><small><small>4</small></small></sub>"));
			tvFe2SO4Rq6T1_03L2 = (TextView) rootContainer.findViewById(R.id.tvFe2SO4Rq6T1_03L2);
			// Both the 2 after Fe and the 3 after the sulfate bracket are subscripted. These match
			// the two-times iron and three-times sulfur counts the question-six listener writes.
			tvFe2SO4Rq6T1_03L2.setText(Html.fromHtml("Fe<sub><small><small>2</small></small></sub>(SO<sub><small><small>4</small></small></sub>)<sub><small><small>3</small></small></sub>"));
			tvH2OtextRq6T1_03L2 = (TextView) rootContainer.findViewById(R.id.tvH2OtextRq6T1_03L2);
			tvH2OtextRq6T1_03L2.setText(Html.fromHtml("H<sub><small><small>2</small></small></sub>O"));

			OxygenLq6T1_03TxtVw = (TextView) rootContainer.findViewById(R.id.tvOxygenLq6T1_03L2);
			IronLq6T1_03TxtVw = (TextView) rootContainer.findViewById(R.id.tvIronLq6T1_03L2);
			HydrogenLq6T1_03TxtVw = (TextView) rootContainer.findViewById(R.id.tvHydrogenLq6T1_03L2);
			SulphurLq6T1_03TxtVw = (TextView) rootContainer.findViewById(R.id.tvSulphurLq6T1_03L2);
			OxygenRq6T1_03TxtVw = (TextView) rootContainer.findViewById(R.id.tvOxygenRq6T1_03L2);
			IronRq6T1_03TxtVw = (TextView) rootContainer.findViewById(R.id.tvIronRq6T1_03L2);
			HydrogenRq6T1_03TxtVw = (TextView) rootContainer.findViewById(R.id.tvHydrogenRq6T1_03L2);
			SulphurRq6T1_03TxtVw = (TextView) rootContainer.findViewById(R.id.tvSulphurRq6T1_03L2);

			// Question six's dropdowns. nextFiveClick attaches their listeners; no next button
			// follows this question.
			spinnerFeOH3q6 = (Spinner) rootContainer.findViewById(R.id.spinnerFeOH3q6);
			spinnerH2SO4q6 = (Spinner) rootContainer.findViewById(R.id.spinnerH2SO4q6);
			spinnerFE2SO4q6 = (Spinner) rootContainer.findViewById(R.id.spinnerFE2SO4q6);
			spinnerH2Oq6 = (Spinner) rootContainer.findViewById(R.id.spinnerH2Oq6);
			spinnerFeOH3q6.setAdapter(adapter);
			spinnerH2SO4q6.setAdapter(adapter);
			spinnerFE2SO4q6.setAdapter(adapter);
			spinnerH2Oq6.setAdapter(adapter);

			// spinner method calling for q1
			q1spinnerCo2q1L2();
			q1spinnerH2Oq1L2();
			q1spinnerC6H12O6q1L2();
			q1spinnerO2q1L2();
			
			// Home button. Its click passes state 2 to ResourceUtil.requestStateX, and this class
			// does nothing else on that click.
			circlehome1T1_03L2.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					ResourceUtil.requestStateX(2);
				}
			});
			
			
			// Locks all 24 dropdowns before the intro audio starts, so no answer can be chosen
			// while it plays.
			setSpinnerenableDisable(1);
			// When the intro clip completes, the callback unlocks every dropdown of every question
			// at once. This includes dropdowns whose questions have not been revealed and whose
			// listeners are not yet attached.
			ResourceUtil.playAudio("cbse_g10_s02_l01_t1_03", new MediaPlayer.OnCompletionListener() {
				
				@Override
				public void onCompletion(MediaPlayer mp) {
					setSpinnerenableDisable(2);
				}
			});

			// EquationText
			ansq1TxtVw.setText(Html.fromHtml("6CO<sub><small><small>2</small></small></sub>  + 6H<sub><small><small>2</small></small></sub>O -> C<sub><small><small>6</small></small></sub>H<sub><small><small>12</small></small></sub>O<sub><small><small>6</small></small></sub> + 6O<sub><small><small>2</small></small></sub> "));
			ansq2TxtVw.setText(Html.fromHtml("C<sub><small><small>3</small></small></sub>H<sub><small><small>8</small></small></sub>+5O<sub><small><small>2</small></small></sub>--> 4H<sub><small><small>2</small></small></sub>O + 3CO<sub><small><small>2</small></small></sub> "));
			ansq3TxtVw.setText(Html.fromHtml("4NH<sub><small><small>3</small></small></sub>+7O<sub><small><small>2</small></small></sub>--> 4NO<sub><small><small>2</small></small></sub> + 6H<sub><small><small>2</small></small></sub>O"));
			ansq4TxtVw.setText(Html.fromHtml("4CO<sub><small><small>2</small></small></sub>  + 2H<sub><small><small>2</small></small></sub>O -> 2C<sub><small><small>2</small></small></sub>H<sub><small><small>2</small></small></sub> + 5O<sub><small><small>2</small></small></sub>"));
			ansq5TxtVw.setText(Html.fromHtml("2Fe<sub><small><small>2</small></small></sub>O<sub><small><small>3</small></small></sub>  + 3C  -> 4Fe + 3CO<sub><small><small>2</small></small></sub>"));
			ansq6TxtVw.setText(Html.fromHtml("2Fe(OH)<sub><small><small>3</small></small></sub>   + 3H<sub><small><small>2</small></small></sub>SO<sub><small><small>4</small></small></sub>  -> Fe<sub><small><small>2</small></small></sub>(SO<sub><small><small>4</small></small></sub>)<sub><small><small>3</small></small></sub>   + 6H<sub><small><small>2</small></small></sub>O"));

			// hint click for question1

			circlehint1Rel.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {
					// Question one's hint reveals the answer equation at once and removes the hint
					// button. Calculate hides the hint button too when the question is solved, so
					// it can be dismissed by either path.
					ansq1TxtVw.setVisibility(View.VISIBLE);
					circlehint1Rel.setVisibility(View.GONE);
				}
			});

			
			// Teardown callback. When the screen is destroyed it disposes the views through the
			// base class's disposeAll and releases the media player that ResourceUtil started for
			// the intro audio.
			ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
				
				@Override
				public void onScreenDestroy() {
					disposeAll();
					ResourceUtil.releaseMediaPlayer();
				}
			});
			ResourceUtil.forceGcAndNotify();
			
		}
	}
	/**
	 * Returns a new drawable built from the dropdown's background constant state, with a black
	 * SRC_ATOP color filter. The filter applies only to the new instance, so the dropdown's look
	 * changes only when the caller passes the result to setBackground.
	 */
	private Drawable tintedBackground(Spinner spinner) {
		Drawable d = spinner.getBackground().getConstantState().newDrawable();
		d.setColorFilter(Color.parseColor("#000000"), PorterDuff.Mode.SRC_ATOP);
		return d;
	}

	/**
	 * Grades the question given by spinnerId (1 to 6); any other id matches no branch and nothing
	 * changes. First, for each element of that question, it colors the L and R count views with
	 * the pass color if their texts are equal and the fail color if not. A pair is skipped only
	 * when both sides read 0. Then it checks the four coefficients against the expected tuple. On
	 * a match it colors every pair as passed, sets condQ1done, rewrites the answer, and runs the
	 * solved-state effects.
	 */
	private void Calculate(int num1, int num2, int num3, int num4,
			int spinnerId) {

		String result = "num1 num2 num3 num4 " + num1 + " " + num2 + " " + num3
				+ " " + num4;

		String result1 = "q1a a1b q1c q1d " + q1a + " " + q1b + " " + q1c + " "
				+ q1d;

		{
			if (spinnerId == 1) {
				// C
				if (!ViewHelper.equalsTextViewIgnoreCase(CarbonLq1T1_03TxtVw, "0") || !ViewHelper.equalsTextViewIgnoreCase(CarbonRq1T1_03TxtVw, "0")){
					// The guard above runs the comparison unless both sides read 0. A pair where
					// only one side has a count, such as carbon 6 on the left while the right
					// still shows 0, gets the fail color.
					final String value = CarbonLq1T1_03TxtVw.getText().toString();
					if (ViewHelper.equalsTextViewString(CarbonRq1T1_03TxtVw, value)) {
						CarbonLq1T1_03TxtVw.setBackgroundColor(Color
								.parseColor("#679f38"));
						CarbonRq1T1_03TxtVw.setBackgroundColor(Color
								.parseColor("#679f38"));

					} else {
						CarbonLq1T1_03TxtVw.setBackgroundColor(Color
								.parseColor("#f40056"));
						CarbonRq1T1_03TxtVw.setBackgroundColor(Color
								.parseColor("#f40056"));
					}
				}

				// o
				if ( !ViewHelper.equalsTextViewIgnoreCase(OxygenLq1T1_03TxtVw, "0") || !ViewHelper.equalsTextViewIgnoreCase(OxygenRq1T1_03TxtVw, "0")){
					// The comparison is on the raw text of the two views. For example, after
					// choosing 6 carbon dioxide and 6 water, oxygen-left reads 18; once glucose is
					// 1 and oxygen is 6, oxygen-right reads 6 + 12 = 18, and the pair passes.
					final String value1 = OxygenLq1T1_03TxtVw.getText()
							.toString();
					if (ViewHelper.equalsTextViewString(OxygenRq1T1_03TxtVw, value1)) {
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
				}

				// h
				if (!ViewHelper.equalsTextViewIgnoreCase(HydrogenLq1T1_03TxtVw, "0") || !ViewHelper.equalsTextViewIgnoreCase(HydrogenRq1T1_03TxtVw, "0")){
					final String value2 = HydrogenLq1T1_03TxtVw.getText()
							.toString();
					if (ViewHelper.equalsTextViewString(HydrogenRq1T1_03TxtVw,value2)) {
						HydrogenLq1T1_03TxtVw.setBackgroundColor(Color
								.parseColor("#679f38"));
						HydrogenRq1T1_03TxtVw.setBackgroundColor(Color
								.parseColor("#679f38"));
					} else {
						HydrogenLq1T1_03TxtVw.setBackgroundColor(Color
								.parseColor("#f40056"));
						HydrogenRq1T1_03TxtVw.setBackgroundColor(Color
								.parseColor("#f40056"));
					}
				}

				// correct
				if (num1 == 6 && num2 == 6 && num3 == 1 && num4 == 6) {
					// Reached only for the tuple (6, 6, 1, 6), in dropdown order CO2, H2O,
					// glucose, O2. The count pairs already match by then, and this block sets all
					// six views to the pass color regardless.
					CarbonLq1T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#679f38"));
					OxygenLq1T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#679f38"));
					HydrogenLq1T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#679f38"));
					OxygenRq1T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#679f38"));
					HydrogenRq1T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#679f38"));
					CarbonRq1T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#679f38"));

					// Clears the per-dropdown touched flags as part of recording the solve.
					q1d = false;
					q1c = false;
					q1b = false;
					q1a = false;
					// Setting the flag here is what lets the block just below run the solved-state
					// effects within this same call.
					condQ1done = true;

					// Writes the same equation the constructor set, so the answer view holds the
					// balanced form before it fades in.
					ansq1TxtVw.setText(Html.fromHtml("6CO<sub><small><small>2</small></small></sub>  + 6H<sub><small><small>2</small></small></sub>O -> C<sub><small><small>6</small></small></sub>H<sub><small><small>12</small></small></sub>O<sub><small><small>6</small></small></sub> + 6O<sub><small><small>2</small></small></sub> "));

				}

				// enable disable next anim
				if (condQ1done == true) {
					// Fades next button one from half to full opacity. Mode 3 makes
					// runAnimationFade call nextOneClick when the fade ends, so the button only
					// responds to clicks after it has fully appeared.
					runAnimationFade(circlenext1Rel, 0.5f, 1f, 200, 200, 3);
					// Mode 1 first makes the answer view visible at alpha 0 and then fades it to
					// full. This works even if the view was hidden before.
					runAnimationFade(ansq1TxtVw, 0f, 1f, 200, 200, 1);
					circlehint1Rel.setVisibility(View.GONE);
					// Locks all four question-one dropdowns so the solved tuple can no longer
					// change and call Calculate again.
					spinnerCo2q1.setEnabled(false);
					spinnerH2Oq1.setEnabled(false);
					spinnerO2q1.setEnabled(false);
					spinnerC6H12O6q1.setEnabled(false);
				}
			}
			// question2
			if (spinnerId == 2) {
				// C
				if (!ViewHelper.equalsTextViewIgnoreCase(CarbonLq2T1_03TxtVw, "0") || ! ViewHelper.equalsTextViewIgnoreCase(CarbonRq2T1_03TxtVw, "0")){
					// Question two's carbon pair. Choosing propane 1 sets carbon-left to 3, and
					// choosing CO2 3 sets carbon-right to 3, so this pair passes.
					final String value = CarbonLq2T1_03TxtVw.getText().toString();
					if (ViewHelper.equalsTextViewString(CarbonRq2T1_03TxtVw, value)) {
						CarbonLq2T1_03TxtVw.setBackgroundColor(Color
								.parseColor("#679f38"));
						CarbonRq2T1_03TxtVw.setBackgroundColor(Color
								.parseColor("#679f38"));
					} else {
						CarbonLq2T1_03TxtVw.setBackgroundColor(Color
								.parseColor("#f40056"));
						CarbonRq2T1_03TxtVw.setBackgroundColor(Color
								.parseColor("#f40056"));
					}
				}
				// o
				if (! ViewHelper.equalsTextViewIgnoreCase(OxygenLq2T1_03TxtVw, "0") || !ViewHelper.equalsTextViewIgnoreCase(OxygenRq2T1_03TxtVw, "0")){
					final String value1 = OxygenLq2T1_03TxtVw.getText()
							.toString();
					if (ViewHelper.equalsTextViewString(OxygenRq2T1_03TxtVw, value1)) {
						OxygenLq2T1_03TxtVw.setBackgroundColor(Color
								.parseColor("#679f38"));
						OxygenRq2T1_03TxtVw.setBackgroundColor(Color
								.parseColor("#679f38"));

					} else {
						OxygenLq2T1_03TxtVw.setBackgroundColor(Color
								.parseColor("#f40056"));
						OxygenRq2T1_03TxtVw.setBackgroundColor(Color
								.parseColor("#f40056"));
					}
				}
				// H
				if (! ViewHelper.equalsTextViewIgnoreCase(HydrogenLq2T1_03TxtVw, "0") || !ViewHelper.equalsTextViewIgnoreCase(HydrogenRq2T1_03TxtVw, "0")){
					final String value2 = HydrogenLq2T1_03TxtVw.getText()
							.toString();
					if ( ViewHelper.equalsTextViewString(HydrogenRq2T1_03TxtVw, value2)) {
						HydrogenLq2T1_03TxtVw.setBackgroundColor(Color
								.parseColor("#679f38"));
						HydrogenRq2T1_03TxtVw.setBackgroundColor(Color
								.parseColor("#679f38"));
					} else {
						HydrogenLq2T1_03TxtVw.setBackgroundColor(Color
								.parseColor("#f40056"));
						HydrogenRq2T1_03TxtVw.setBackgroundColor(Color
								.parseColor("#f40056"));
					}
				}

				// correct
				if (num1 == 1 && num2 == 5 && num3 == 4 && num4 == 3) {

					// Reached for (1, 5, 4, 3), in order propane, oxygen, water, carbon dioxide.
					// Traced: carbon 3 against 3, hydrogen 8 against 8, oxygen 10 against 4 + 6 =
					// 10.
					CarbonLq2T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#679f38"));
					OxygenLq2T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#679f38"));
					CarbonRq2T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#679f38"));
					OxygenRq2T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#679f38"));
					HydrogenLq2T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#679f38"));
					HydrogenRq2T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#679f38"));

					q1d = false;
					q1c = false;
					q1b = false;
					q1a = false;
					condQ1done = true;
					ansq2TxtVw
							.setText(Html
									.fromHtml("C<sub><small><small>3</small></small></sub>H<sub><small><small>8</small></small></sub>+5O<sub><small><small>2</small></small></sub>--> 4H<sub><small><small>2</small></small></sub>O + 3CO<sub><small><small>2</small></small></sub> "));
				}

				// enableanim

				if (condQ1done == true) {
					// Mode 4 arms nextTwoClick at the end of the fade, which is how question three
					// becomes reachable.
					runAnimationFade(circlenext2Rel,0.5f, 1f, 200, 200, 4);
					runAnimationFade(ansq2TxtVw, 0f, 1f, 200, 200, 1);

					circlehint2Rel.setVisibility(View.GONE);
					spinnerC3H8q2L2.setEnabled(false);
					spinnerO2q2L2.setEnabled(false);
					spinnerH2Oq2L2.setEnabled(false);
					spinnerCO2q2L2.setEnabled(false);
				}
			}
			// question3
			if (spinnerId == 3) {
				// n
				if (!ViewHelper.equalsTextViewIgnoreCase(NitrogenLq3T1_03TxtVw, "0") || !ViewHelper.equalsTextViewIgnoreCase(NitrogenRq3T1_03TxtVw, "0")){
					// Question three's nitrogen pair compares the ammonia coefficient with the
					// nitrogen dioxide coefficient, because each formula carries one nitrogen.
					final String value = NitrogenLq3T1_03TxtVw.getText()
							.toString();
					if (ViewHelper.equalsTextViewString(NitrogenRq3T1_03TxtVw, value)){
						NitrogenLq3T1_03TxtVw.setBackgroundColor(Color
								.parseColor("#679f38"));
						NitrogenRq3T1_03TxtVw.setBackgroundColor(Color
								.parseColor("#679f38"));
					} else {
						NitrogenLq3T1_03TxtVw.setBackgroundColor(Color
								.parseColor("#f40056"));
						NitrogenRq3T1_03TxtVw.setBackgroundColor(Color
								.parseColor("#f40056"));
					}
				}

				// o
				if (!ViewHelper.equalsTextViewIgnoreCase(OxygenLq3T1_03TxtVw, "0") || !ViewHelper.equalsTextViewIgnoreCase(OxygenRq3T1_03TxtVw, "0")){
					final String value1 = OxygenLq3T1_03TxtVw.getText()
							.toString();
					if (ViewHelper.equalsTextViewString(OxygenRq3T1_03TxtVw, value1)) {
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
				}
				// H
				if (! ViewHelper.equalsTextViewIgnoreCase(HydrogenLq3T1_03TxtVw, "0") || !ViewHelper.equalsTextViewIgnoreCase(HydrogenRq3T1_03TxtVw, "0")){
					final String value2 = HydrogenLq3T1_03TxtVw.getText()
							.toString();
					if ( ViewHelper.equalsTextViewString(HydrogenRq3T1_03TxtVw, value2)) {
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
				}
				// correct
				if (num1 == 4 && num2 == 7 && num3 == 4 && num4 == 6) {

					// Reached for (4, 7, 4, 6), in order ammonia, oxygen, nitrogen dioxide, water.
					// Traced: nitrogen 4 against 4, hydrogen 12 against 12, oxygen 14 against 8 +
					// 6 = 14.
					NitrogenLq3T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#679f38"));
					OxygenLq3T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#679f38"));
					NitrogenRq3T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#679f38"));
					OxygenRq3T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#679f38"));
					HydrogenRq3T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#679f38"));
					HydrogenLq3T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#679f38"));

					q1d = false;
					q1c = false;
					q1b = false;
					q1a = false;
					condQ1done = true;
					ansq3TxtVw
							.setText(Html
									.fromHtml("4NH<sub><small><small>3</small></small></sub>+7O<sub><small><small>2</small></small></sub>--> 4NO<sub><small><small>2</small></small></sub> + 6H<sub><small><small>2</small></small></sub>O"));

				}

				// enable disable
				if (condQ1done == true) {
					// Mode 5 arms nextThreeClick when this fade ends.
					runAnimationFade(circlenext3Rel, 0.5f, 1f, 200, 200,5);
					circlehint3Rel.setVisibility(View.GONE);
					runAnimationFade(ansq3TxtVw, 0f, 1f, 200, 200, 1);
					spinnerNH3q3L2.setEnabled(false);
					spinnerO2q3L2.setEnabled(false);
					spinnerNO2q3L2.setEnabled(false);
					spinnerH2Oq3L2.setEnabled(false);
				}

			}

			// question4
			if (spinnerId == 4) {
				// c
				if (!ViewHelper.equalsTextViewIgnoreCase(CarbonLq4T1_03TxtVw, "0") || !ViewHelper.equalsTextViewIgnoreCase(CarbonRq4T1_03TxtVw, "0")){
					// Question four's carbon pair. Carbon-left is the carbon dioxide coefficient,
					// and carbon-right is twice the acetylene coefficient.
					final String value = CarbonLq4T1_03TxtVw.getText()
							.toString();
					if (ViewHelper.equalsTextViewString(CarbonRq4T1_03TxtVw, value)) {
						CarbonLq4T1_03TxtVw.setBackgroundColor(Color
								.parseColor("#679f38"));
						CarbonRq4T1_03TxtVw.setBackgroundColor(Color
								.parseColor("#679f38"));
					} else {
						CarbonLq4T1_03TxtVw.setBackgroundColor(Color
								.parseColor("#f40056"));
						CarbonRq4T1_03TxtVw.setBackgroundColor(Color
								.parseColor("#f40056"));
					}
				}
				// o
				if (!ViewHelper.equalsTextViewIgnoreCase(OxygenLq4T1_03TxtVw, "0") || !ViewHelper.equalsTextViewIgnoreCase(OxygenRq4T1_03TxtVw, "0")){
					final String value1 = OxygenLq4T1_03TxtVw.getText()
							.toString();
					if (ViewHelper.equalsTextViewString(OxygenRq4T1_03TxtVw, value1)) {
						OxygenLq4T1_03TxtVw.setBackgroundColor(Color
								.parseColor("#679f38"));
						OxygenRq4T1_03TxtVw.setBackgroundColor(Color
								.parseColor("#679f38"));

					} else {
						OxygenLq4T1_03TxtVw.setBackgroundColor(Color
								.parseColor("#f40056"));
						OxygenRq4T1_03TxtVw.setBackgroundColor(Color
								.parseColor("#f40056"));
					}
				}

				// H
				if (!ViewHelper.equalsTextViewIgnoreCase(HydrogenLq4T1_03TxtVw, "0") || !ViewHelper.equalsTextViewIgnoreCase(HydrogenRq4T1_03TxtVw, "0")){
					final String value2 = HydrogenLq4T1_03TxtVw.getText()
							.toString();
					if (ViewHelper.equalsTextViewString(HydrogenRq4T1_03TxtVw, value2)){
						HydrogenLq4T1_03TxtVw.setBackgroundColor(Color
								.parseColor("#679f38"));
						HydrogenRq4T1_03TxtVw.setBackgroundColor(Color
								.parseColor("#679f38"));
					} else {
						HydrogenLq4T1_03TxtVw.setBackgroundColor(Color
								.parseColor("#f40056"));
						HydrogenRq4T1_03TxtVw.setBackgroundColor(Color
								.parseColor("#f40056"));
					}
				}

				// correct
				if (num1 == 4 && num2 == 2 && num3 == 2 && num4 == 5) {

					// Reached for (4, 2, 2, 5), in order carbon dioxide, water, acetylene, oxygen.
					// Traced: carbon 4 against 4, hydrogen 4 against 4, oxygen 8 + 2 = 10 against
					// 10.
					CarbonLq4T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#679f38"));
					OxygenLq4T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#679f38"));
					CarbonRq4T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#679f38"));
					OxygenRq4T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#679f38"));
					HydrogenRq4T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#679f38"));
					HydrogenLq4T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#679f38"));

					q1d = false;
					q1c = false;
					q1b = false;
					q1a = false;
					condQ1done = true;
					ansq4TxtVw
							.setText(Html
									.fromHtml("4CO<sub><small><small>2</small></small></sub>  + 2H<sub><small><small>2</small></small></sub>O -> 2C<sub><small><small>2</small></small></sub>H<sub><small><small>2</small></small></sub> + 5O<sub><small><small>2</small></small></sub>"));
				}

				// enable disable
				if (condQ1done == true) {
					// Mode 6 arms nextFourClick when the fade ends.
					runAnimationFade(circlenext4Rel, 0.5f, 1f, 200, 200, 6);
					runAnimationFade(ansq4TxtVw, 0f, 1f, 200, 200, 1);
					circlehint4Rel.setVisibility(View.GONE);
					spinnerCo2q4L2.setEnabled(false);
					spinnerH2Oq4L2.setEnabled(false);
					spinnerO2q4L2.setEnabled(false);
					spinnerC2H2q4L2.setEnabled(false);
				}

			}

			// question5
			if (spinnerId == 5) {
				// c
				if (!ViewHelper.equalsTextViewIgnoreCase(CarbonLq5T1_03TxtVw, "0") || !ViewHelper.equalsTextViewIgnoreCase(CarbonRq5T1_03TxtVw, "0")){
					// In question five, carbon-left comes from the second dropdown and
					// carbon-right from the fourth. The fourth dropdown's listener writes carbon
					// and oxygen counts on the right.
					final String value = CarbonLq5T1_03TxtVw.getText()
							.toString();
					if (ViewHelper.equalsTextViewString(CarbonRq5T1_03TxtVw, value)){
						CarbonLq5T1_03TxtVw.setBackgroundColor(Color
								.parseColor("#679f38"));
						CarbonRq5T1_03TxtVw.setBackgroundColor(Color
								.parseColor("#679f38"));
					} else {
						CarbonLq5T1_03TxtVw.setBackgroundColor(Color
								.parseColor("#f40056"));
						CarbonRq5T1_03TxtVw.setBackgroundColor(Color
								.parseColor("#f40056"));
					}
				}

				// o
				if (!ViewHelper.equalsTextViewIgnoreCase(OxygenLq5T1_03TxtVw, "0") || !ViewHelper.equalsTextViewIgnoreCase(OxygenRq5T1_03TxtVw, "0")){
					final String value1 = OxygenLq5T1_03TxtVw.getText()
							.toString();
					if (ViewHelper.equalsTextViewString(OxygenRq5T1_03TxtVw, value1)) {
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
				}

				// Fe
				if (!ViewHelper.equalsTextViewIgnoreCase(IronLq5T1_03TxtVw, "0") || !ViewHelper.equalsTextViewIgnoreCase(IronRq5T1_03TxtVw, "0")){
					final String value2 = IronLq5T1_03TxtVw.getText()
							.toString();
					if (ViewHelper.equalsTextViewString(IronRq5T1_03TxtVw, value2)) {
						IronLq5T1_03TxtVw.setBackgroundColor(Color
								.parseColor("#679f38"));
						IronRq5T1_03TxtVw.setBackgroundColor(Color
								.parseColor("#679f38"));
					} else {
						IronLq5T1_03TxtVw.setBackgroundColor(Color
								.parseColor("#f40056"));
						IronRq5T1_03TxtVw.setBackgroundColor(Color
								.parseColor("#f40056"));
					}
				}

				// correct
				if (num1 == 2 && num2 == 3 && num3 == 4 && num4 == 3) {

					// Reached for (2, 3, 4, 3), in dropdown order Fe2O3, C, Fe, and the fourth
					// dropdown. Traced: iron 4 against 4, oxygen 6 against 6, carbon 3 against 3.
					CarbonLq5T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#679f38"));
					OxygenLq5T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#679f38"));
					CarbonRq5T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#679f38"));
					OxygenRq5T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#679f38"));
					IronRq5T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#679f38"));
					IronLq5T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#679f38"));

					q1d = false;
					q1c = false;
					q1b = false;
					q1a = false;
					condQ1done = true;
					ansq5TxtVw
							.setText(Html
									.fromHtml("2Fe<sub><small><small>2</small></small></sub>O<sub><small><small>3</small></small></sub>  + 3C  -> 4Fe + 3CO<sub><small><small>2</small></small></sub>"));

				}

				// enabledisable & anim
				if (condQ1done == true) {
					// Mode 7 arms nextFiveClick, the last next button, when the fade ends.
					runAnimationFade(circlenext5Rel, 0.5f, 1f, 200, 200, 7);
					runAnimationFade(ansq5TxtVw, 0f, 1f, 200, 200, 1);
					spinnerFe2O3q5L2.setEnabled(false);
					spinnerCq5L2.setEnabled(false);
					spinnerFeq5L2.setEnabled(false);
					spinnerO2q5L2.setEnabled(false);
					circlehint5Rel.setVisibility(View.GONE);
				}

			}

			// question6
			if (spinnerId == 6) {

				// o
				if (! ViewHelper.equalsTextViewIgnoreCase(OxygenLq6T1_03TxtVw, "0") || !ViewHelper.equalsTextViewIgnoreCase(OxygenRq6T1_03TxtVw, "0")){
					// Question six checks four elements instead of three, so it has one more pair
					// block (sulphur) than the other questions.
					final String value1 = OxygenLq6T1_03TxtVw.getText()
							.toString();
					if (ViewHelper.equalsTextViewString(OxygenRq6T1_03TxtVw, value1)) {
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
				}

				// Fe
				if ( !ViewHelper.equalsTextViewIgnoreCase(IronLq6T1_03TxtVw, "0") ||  !ViewHelper.equalsTextViewIgnoreCase(IronRq6T1_03TxtVw, "0")){
					final String value2 = IronLq6T1_03TxtVw.getText()
							.toString();
					if (ViewHelper.equalsTextViewString(IronRq6T1_03TxtVw, value2)) {
						IronLq6T1_03TxtVw.setBackgroundColor(Color
								.parseColor("#679f38"));
						IronRq6T1_03TxtVw.setBackgroundColor(Color
								.parseColor("#679f38"));
					} else {
						IronLq6T1_03TxtVw.setBackgroundColor(Color
								.parseColor("#f40056"));
						IronRq6T1_03TxtVw.setBackgroundColor(Color
								.parseColor("#f40056"));
					}
				}

				// H
				if (! ViewHelper.equalsTextViewIgnoreCase(HydrogenLq6T1_03TxtVw, "0") || !ViewHelper.equalsTextViewIgnoreCase(HydrogenRq6T1_03TxtVw, "0")){
					final String value3 = HydrogenLq6T1_03TxtVw.getText()
							.toString();
					if ( ViewHelper.equalsTextViewString(HydrogenRq6T1_03TxtVw, value3)) {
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
				}

				// s
				if (!ViewHelper.equalsTextViewIgnoreCase(SulphurLq6T1_03TxtVw, "0") || !ViewHelper.equalsTextViewIgnoreCase(SulphurRq6T1_03TxtVw, "0")){
					// The sulphur pair compares the sulphuric acid coefficient on the left with
					// three times the sulfate coefficient on the right.
					final String value4 = SulphurLq6T1_03TxtVw.getText()
							.toString();
					if (ViewHelper.equalsTextViewString(SulphurRq6T1_03TxtVw, value4)) {
						SulphurLq6T1_03TxtVw.setBackgroundColor(Color
								.parseColor("#679f38"));
						SulphurRq6T1_03TxtVw.setBackgroundColor(Color
								.parseColor("#679f38"));
					} else {
						SulphurLq6T1_03TxtVw.setBackgroundColor(Color
								.parseColor("#f40056"));
						SulphurRq6T1_03TxtVw.setBackgroundColor(Color
								.parseColor("#f40056"));
					}
				}
				// correct
				if (num1 == 2 && num2 == 3 && num3 == 1 && num4 == 6) {

					// Reached for (2, 3, 1, 6), in order hydroxide, sulphuric acid, sulfate,
					// water. Traced with the combined branches: iron 2 against 2, sulphur 3
					// against 3, hydrogen 6 + 6 = 12 against 12, oxygen 6 + 12 = 18 against 12 + 6
					// = 18.
					HydrogenLq6T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#679f38"));
					OxygenLq6T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#679f38"));
					HydrogenRq6T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#679f38"));
					OxygenRq6T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#679f38"));
					IronRq6T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#679f38"));
					IronLq6T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#679f38"));
					SulphurRq6T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#679f38"));
					SulphurLq6T1_03TxtVw.setBackgroundColor(Color
							.parseColor("#679f38"));

					q1d = false;
					q1c = false;
					q1b = false;
					q1a = false;
					condQ1done = true;

					ansq6TxtVw
							.setText(Html
									.fromHtml("2Fe(OH)<sub><small><small>3</small></small></sub>   + 3H<sub><small><small>2</small></small></sub>SO<sub><small><small>4</small></small></sub>  -> Fe<sub><small><small>2</small></small></sub>(SO<sub><small><small>4</small></small></sub>)<sub><small><small>3</small></small></sub>   + 6H<sub><small><small>2</small></small></sub>O"));
				}
				// enabledisable
				if (condQ1done == true) {
					// The final question fades no next button, so the screen's flow ends once this
					// answer is shown and its dropdowns are locked.
					circlehint6Rel.setVisibility(View.GONE);
					runAnimationFade(ansq6TxtVw, 0f, 1f, 200, 200, 1);
					spinnerFeOH3q6.setEnabled(false);
					spinnerH2SO4q6.setEnabled(false);
					spinnerFE2SO4q6.setEnabled(false);
					spinnerH2Oq6.setEnabled(false);
				}
			}

		}
	}
	/**
	 * Called from nextOneClick. It makes question two's hint button visible and gives it a
	 * one-time reveal. A click shows the prewritten answer and hides the button.
	 */
	private void hint2Click() {
		// The hint button is shown here rather than at construction, so it appears together with
		// its question.
		circlehint2Rel.setVisibility(View.VISIBLE);
		circlehint2Rel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// This only changes visibility. The answer view keeps the alpha left by any
				// earlier fade.
				ansq2TxtVw.setVisibility(View.VISIBLE);
				circlehint2Rel.setVisibility(View.GONE);
			}
		});
	}

	/**
	 * Same pattern for question three, called from nextTwoClick.
	 */
	private void hint3Click() {
		circlehint3Rel.setVisibility(View.VISIBLE);
		circlehint3Rel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				ansq3TxtVw.setVisibility(View.VISIBLE);
				circlehint3Rel.setVisibility(View.GONE);
			}
		});
	}

	private void hint4Click() {
		circlehint4Rel.setVisibility(View.VISIBLE);
		circlehint4Rel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				ansq4TxtVw.setVisibility(View.VISIBLE);
				circlehint4Rel.setVisibility(View.GONE);
			}
		});

	}

	private void hint5Click() {
		circlehint5Rel.setVisibility(View.VISIBLE);
		circlehint5Rel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				ansq5TxtVw.setVisibility(View.VISIBLE);
				circlehint5Rel.setVisibility(View.GONE);
			}
		});

	}

	private void hint6Click() {
		circlehint6Rel.setVisibility(View.VISIBLE);
		circlehint6Rel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				ansq6TxtVw.setVisibility(View.VISIBLE);
				circlehint6Rel.setVisibility(View.GONE);
			}
		});

	}
	// nextfive function
	private void nextFiveClick() {
		// Attached only when next button five's fade-in ends (mode 7). Its click moves from
		// question five to question six.
		circlenext5Rel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Fades the next button out with mode 2, so it becomes GONE at the end of the fade
				// and cannot be clicked again.
				runAnimationFade(circlenext5Rel, 1f, 0f, 200, 200, 2);
				// Mode 1 makes question six's container visible at alpha 0 before it fades in.
				runAnimationFade(q6rel,0f, 1f, 200, 200, 1);
				// The previous answer fades out and is removed from layout at the end of the fade,
				// which clears the area for the new question.
				runAnimationFade(ansq5TxtVw, 1f, 0f, 200, 200, 2);

				// Zeroes all four counters before the new listeners run. Otherwise Calculate would
				// compare question five's coefficients with question six's tuple.
				numSelected1 = numSelected2 = numSelected3 = numSelected4 = 0;

				// Question six's dropdowns start reporting selections only once these listeners
				// are attached.
				q6spinnerFeOH3q6();
				q6spinnerH2SO4q6();
				q6spinnerFE2SO4q6();
				q6spinnerH2Oq6();

				// hint 6 butt click function
				hint6Click();
			}
		});
	}

	// next four function
	private void nextFourClick() {
		// Armed at the end of mode 6 and leads from question four to question five. The steps are
		// the same as in nextFiveClick.
		circlenext4Rel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				runAnimationFade(circlenext4Rel, 1f, 0f, 200, 200, 2);
				runAnimationFade(q5rel,0f, 1f, 200, 200, 1);
				runAnimationFade(ansq4TxtVw, 1f, 0f, 200, 200, 2);

				numSelected1 = numSelected2 = numSelected3 = numSelected4 = 0;

				q5spinnerFe2O3q5L2();
				q5spinnerCq5L2();
				q5spinnerFeq5L2();
				q5spinnerO2q5L2();

				// hint 5 butt click function
				hint5Click();
			}
		});
	}

	// next three function
	private void nextThreeClick() {
		// Armed at the end of mode 5 and leads from question three to question four.
		circlenext3Rel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				runAnimationFade(circlenext3Rel, 1f, 0f, 200, 200, 2);
				runAnimationFade(q4rel,0f, 1f, 200, 200, 1);
				runAnimationFade(ansq3TxtVw, 1f, 0f, 200, 200, 2);

				numSelected1 = numSelected2 = numSelected3 = numSelected4 = 0;

				q4spinnerCo2q4L2();
				q4spinnerH2Oq4L2();
				q4spinnerC2H2q4L2();
				q4spinnerO2q4L2();

				// hint 4 butt click function
				hint4Click();
			}
		});
	}

	// next two function
	private void nextTwoClick() {
		// Armed at the end of mode 4 and leads from question two to question three.
		circlenext2Rel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				runAnimationFade(circlenext2Rel, 1f, 0f, 200, 200, 2);
				runAnimationFade(q3rel,0f, 1f, 200, 200, 1);
				runAnimationFade(ansq2TxtVw, 1f, 0f, 200, 200, 2);

				numSelected1 = numSelected2 = numSelected3 = numSelected4 = 0;

				// spinner method for q3
				q3spinnerNH3q3L2();
				q3spinnerO2q3L2();
				q3spinnerNO2q3L2();
				q3spinnerH2Oq3L2();

				// hint 3 butt click function
				hint3Click();
			}
		});
	}

	// next one function
	private void nextOneClick() {
		// Armed at the end of mode 3, which Calculate starts once question one is solved. This is
		// the only way question two's listeners get attached.
		circlenext1Rel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// The fade takes 200 ms after a 200 ms delay, so question two's container and the
				// button's removal finish about 400 ms after the click.
				runAnimationFade(circlenext1Rel, 1f, 0f, 200, 200, 2);
				runAnimationFade(q2rel,0f, 1f, 200, 200, 1);
				runAnimationFade(ansq1TxtVw, 1f, 0f, 200, 200, 2);

				// Resets the counters that question one's listeners filled, so question two's
				// Calculate calls start from zeros.
				numSelected1 = numSelected2 = numSelected3 = numSelected4 = 0;

				// spinner method for q2
				q2spinnerC3H8q2L2();
				// The four question-two listeners are attached together, and then hint2Click shows
				// the hint button.
				q2spinnerO2q2L2();
				q2spinnerH2Oq2L2();
				q2spinnerCO2L2();

				// hint 2 butt click function
				hint2Click();
			}
		});
	}
	// spinner methods for q6
	private void q6spinnerFeOH3q6() {
		// Ferric hydroxide dropdown. Its coefficient goes into counter 1. It sets iron-left
		// directly and rewrites oxygen-left and hydrogen-left from both left-side formulas.
		spinnerFeOH3q6.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View container,
					int position, long id) {
				// Position 0 is the blank entry. Skipping it also ignores the callback a Spinner
				// makes for its first selection, so a dropdown that was never touched does not
				// grade the question.
				if (position != 0) {
					// The value read from the dropdown becomes this formula's coefficient. Other
					// listeners use it as counter 1 until the next question clears it.
					numSelected1 = ViewHelper.parseSpinnerInt(spinnerFeOH3q6);

					IronLq6T1_03TxtVw.setText(String.valueOf(numSelected1));
					if (prevClicked == true) {
						// Combined left oxygen: three per hydroxide plus four per sulphuric acid.
						// For 2 and 3 this gives 6 + 12 = 18.
						OxygenLq6T1_03TxtVw.setText(String.valueOf(numSelected1 * 3
								+ numSelected2 * 4));
					} else {
						OxygenLq6T1_03TxtVw.setText(String.valueOf(numSelected1 * 3));
					}
					if (prevClicked1 == true) {

						// Combined left hydrogen: three per hydroxide plus two per sulphuric acid.
						// For 2 and 3 this gives 6 + 6 = 12.
						HydrogenLq6T1_03TxtVw.setText(String.valueOf(numSelected1 * 3
								+ numSelected2 * 2));
					} else {
						HydrogenLq6T1_03TxtVw.setText(String.valueOf(numSelected1 * 3));

					}
					// Marks this dropdown as touched. Calculate clears all four marks on a solve.
					q1a = true;
					Calculate(numSelected1, numSelected2, numSelected3,
							numSelected4, 6);
					// Set back to false after grading, so the next selection starts with the
					// solved flag off.
					condQ1done = false;
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
	}

	private void q6spinnerH2SO4q6() {
		spinnerH2SO4q6.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View container,
					int position, long id) {
				if (position != 0) {
					// Sulphuric acid dropdown, counter 2. Sulphur-left is the coefficient itself,
					// because each formula holds one sulphur.
					numSelected2 = ViewHelper.parseSpinnerInt(spinnerH2SO4q6);
					SulphurLq6T1_03TxtVw.setText(String.valueOf(numSelected2));

					if (prevClicked == true) {
						OxygenLq6T1_03TxtVw.setText(String.valueOf(numSelected1 * 3
								+ numSelected2 * 4));
					} else {
						OxygenLq6T1_03TxtVw.setText(String.valueOf(numSelected2 * 2));
					}
					if (prevClicked1 == true) {

						HydrogenLq6T1_03TxtVw.setText(String.valueOf(numSelected1 * 3
								+ numSelected2 * 2));
					} else {
						HydrogenLq6T1_03TxtVw
								.setText(String.valueOf(numSelected2 * 2));

					}
					q1b = true;
					Calculate(numSelected1, numSelected2, numSelected3,numSelected4, 6);
					condQ1done = false;
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
	}

	private void q6spinnerFE2SO4q6() {
		spinnerFE2SO4q6.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View container,
					int position, long id) {
				if (position != 0) {
					// Ferric sulfate dropdown, counter 3. It writes both iron-right and
					// sulphur-right, since this formula is the only product holding those
					// elements.
					numSelected3 = ViewHelper.parseSpinnerInt(spinnerFE2SO4q6);
					// Three sulfate groups per formula, so coefficient 1 gives sulphur-right 3.
					// The next line's times two gives iron-right 2.
					SulphurRq6T1_03TxtVw.setText(String.valueOf(numSelected3*3));
					IronRq6T1_03TxtVw.setText(String.valueOf(numSelected3*2));
					if (prevClicked == true) {
						OxygenRq6T1_03TxtVw.setText(String.valueOf(numSelected3
								* 12 + numSelected4));
					} else {
						OxygenRq6T1_03TxtVw
								.setText(String.valueOf(numSelected2 * 12));
					}
					q1c = true;
					Calculate(numSelected1, numSelected2, numSelected3,
							numSelected4, 6);
					condQ1done = false;
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
	}

	private void q6spinnerH2Oq6() {
		spinnerH2Oq6.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View container,
					int position, long id) {
				if (position != 0) {
					// Water dropdown for question six, counter 4. Hydrogen-right is two per water,
					// so 6 waters give 12.
					numSelected4 = ViewHelper.parseSpinnerInt(spinnerH2Oq6);
					HydrogenRq6T1_03TxtVw.setText(String.valueOf(numSelected4*2));
					if (prevClicked == true) {
						OxygenRq6T1_03TxtVw.setText(String.valueOf(numSelected3
								* 12 + numSelected4));
					} else {
						OxygenRq6T1_03TxtVw
								.setText(String.valueOf(numSelected4 * 12));
					}
					q1d = true;
					Calculate(numSelected1, numSelected2, numSelected3,
							numSelected4, 6);
					condQ1done = false;
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
	}

	// spinner methods for q1
	private void q1spinnerCo2q1L2() {
		// Carbon dioxide dropdown of question one, counter 1. Carbon-left is the coefficient.
		// Oxygen-left is two per CO2, plus one per water once prevClicked is set.
		spinnerCo2q1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View container,
					int position, long id) {
				// Ignores the blank first entry, so only a real coefficient from 1 to 7 reaches
				// the counters.
				if (position != 0) {
					numSelected1 = ViewHelper.parseSpinnerInt(spinnerCo2q1);
					CarbonLq1T1_03TxtVw.setText(String.valueOf(numSelected1));
					if (prevClicked == true) {
						// Combined left oxygen for question one. For 6 CO2 and 6 H2O this gives 12
						// + 6 = 18.
						OxygenLq1T1_03TxtVw.setText(String.valueOf(numSelected1 * 2
								+ numSelected2));
					} else {
						OxygenLq1T1_03TxtVw.setText(String.valueOf(numSelected1 * 2));
						// After the first left-side pick, every later pick on either left dropdown
						// writes the combined sum instead of a single formula's share.
						prevClicked = true;
					}
					q1a = true;
					Calculate(numSelected1, numSelected2, numSelected3,
							numSelected4, 1);
					condQ1done = false;
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
	}

	private void q1spinnerH2Oq1L2() {
		spinnerH2Oq1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View container,
					int position, long id) {
				if (position != 0) {
					numSelected2 = ViewHelper.parseSpinnerInt(spinnerH2Oq1);
					// Water gives two hydrogen each, so 6 waters set hydrogen-left to 12. That
					// matches glucose's 12 on the right when its coefficient is 1.
					HydrogenLq1T1_03TxtVw.setText(String.valueOf(numSelected2 * 2));

					if (prevClicked == true) {
						OxygenLq1T1_03TxtVw.setText(String.valueOf(numSelected1 * 2
								+ numSelected2));
					} else {
						OxygenLq1T1_03TxtVw.setText(String.valueOf(numSelected2));
						prevClicked = true;
					}
					q1b = true;
					Calculate(numSelected1, numSelected2, numSelected3,
							numSelected4, 1);
					condQ1done = false;
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
	}

	private void q1spinnerC6H12O6q1L2() {
		spinnerC6H12O6q1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View container,
					int position, long id) {
				if (position != 0) {
					// Glucose dropdown, counter 3. It writes hydrogen, carbon and oxygen on the
					// right from the 6, 12 and 6 atoms of one formula.
					numSelected3 = ViewHelper.parseSpinnerInt(spinnerC6H12O6q1);
					HydrogenRq1T1_03TxtVw.setText(String.valueOf(numSelected3 * 12));
					CarbonRq1T1_03TxtVw.setText(String.valueOf(numSelected3 * 6));

					if (prevClicked1 == true) {
						// Combined right oxygen: six per glucose plus two per O2. For 1 and 6 this
						// gives 6 + 12 = 18.
						OxygenRq1T1_03TxtVw.setText(String.valueOf(numSelected3 * 6
								+ numSelected4*2));
					} else {
						OxygenRq1T1_03TxtVw.setText(String.valueOf(numSelected3 * 6));
						prevClicked1 = true;
					}
					q1c = true;
					Calculate(numSelected1, numSelected2, numSelected3,
							numSelected4, 1);
					condQ1done = false;
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
	}

	private void q1spinnerO2q1L2() {
		spinnerO2q1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View container,
					int position, long id) {
				if (position != 0) {
					numSelected4 = ViewHelper.parseSpinnerInt(spinnerO2q1);
					if (prevClicked1 == true) {
						// Oxygen dropdown of question one, counter 4. It contributes only to
						// oxygen-right, using the same combined sum as the glucose listener.
						OxygenRq1T1_03TxtVw.setText(String.valueOf(numSelected3 * 6
								+ numSelected4*2));
					} else {
						OxygenRq1T1_03TxtVw.setText(String.valueOf(numSelected4*2));
						prevClicked1 = true;
					}
					q1d = true;
					Calculate(numSelected1, numSelected2, numSelected3,
							numSelected4, 1);
					condQ1done = false;
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
	}

	// spinners method for q2

	private void q2spinnerC3H8q2L2() {
		// Propane dropdown of question two, counter 1. It is the only left-side source of carbon
		// and hydrogen, at three and eight per formula.
		spinnerC3H8q2L2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View container,
					int position, long id) {
				if (position != 0) {
					numSelected1 = ViewHelper.parseSpinnerInt(spinnerC3H8q2L2);
					// With a coefficient of 1, carbon-left reads 3 and hydrogen-left reads 8.
					CarbonLq2T1_03TxtVw.setText(String.valueOf(numSelected1 * 3));
					HydrogenLq2T1_03TxtVw.setText(String.valueOf(numSelected1 * 8));

					q1a = true;
					Calculate(numSelected1, numSelected2, numSelected3,
							numSelected4, 2);
					condQ1done = false;

				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
	}

	private void q2spinnerO2q2L2() {
		spinnerO2q2L2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View container,
					int position, long id) {
				if (position != 0) {
					// Oxygen dropdown of question two, counter 2. Oxygen-left is two per O2, so 5
					// gives 10.
					numSelected2 = ViewHelper.parseSpinnerInt(spinnerO2q2L2);
					OxygenLq2T1_03TxtVw.setText(String.valueOf(numSelected2 * 2));

					q1b = true;
					Calculate(numSelected1, numSelected2, numSelected3,
							numSelected4, 2);
					condQ1done = false;

				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
	}

	private void q2spinnerH2Oq2L2() {
		spinnerH2Oq2L2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View container,
					int position, long id) {
				if (position != 0) {
					// Water dropdown of question two, counter 3. Hydrogen-right is two per water,
					// so 4 gives 8, matching propane's 8.
					numSelected3 = ViewHelper.parseSpinnerInt(spinnerH2Oq2L2);
					// In the combined branch, oxygen-right adds one per water and two per CO2: 4 +
					// 6 = 10.
					HydrogenRq2T1_03TxtVw.setText(String.valueOf(numSelected3 * 2));
					if (prevClicked1 == true) {
						OxygenRq2T1_03TxtVw.setText(String.valueOf(numSelected3
								+ numSelected4 * 2));
					} else {
						OxygenRq2T1_03TxtVw.setText(String.valueOf(numSelected3));
						prevClicked1 = false;
					}
					q1c = true;
					Calculate(numSelected1, numSelected2, numSelected3,
							numSelected4, 2);
					condQ1done = false;

				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
	}

	private void q2spinnerCO2L2() {
		spinnerCO2q2L2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View container,
					int position, long id) {
				if (position != 0) {
					// Carbon dioxide dropdown of question two, counter 4. Carbon-right equals the
					// coefficient, so 3 matches propane's 3.
					numSelected4 = ViewHelper.parseSpinnerInt(spinnerCO2q2L2);
					CarbonRq2T1_03TxtVw.setText(String.valueOf(numSelected4));
					if (prevClicked1 == true) {
						OxygenRq2T1_03TxtVw.setText(String.valueOf(numSelected3
								+ numSelected4 * 2));
					} else {
						OxygenRq2T1_03TxtVw.setText(String.valueOf(numSelected4 * 2));
						prevClicked1 = false;
					}
					q1d = true;
					Calculate(numSelected1, numSelected2, numSelected3,
							numSelected4, 2);
					condQ1done = false;

				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
	}

	// spinner mehtod for q3

	private void q3spinnerNH3q3L2() {
		// Ammonia dropdown of question three, counter 1. Nitrogen-left is the coefficient and
		// hydrogen-left is three times it, so 4 gives 4 and 12.
		spinnerNH3q3L2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View container,
					int position, long id) {
				if (position != 0) {
					numSelected1 = ViewHelper.parseSpinnerInt(spinnerNH3q3L2);
					NitrogenLq3T1_03TxtVw.setText(String.valueOf(numSelected1));
					HydrogenLq3T1_03TxtVw.setText(String.valueOf(numSelected1 * 3));

					q1a = true;
					Calculate(numSelected1, numSelected2, numSelected3,
							numSelected4, 3);
					condQ1done = false;

				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
	}

	private void q3spinnerO2q3L2() {
		spinnerO2q3L2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View container,
					int position, long id) {
				if (position != 0) {
					// Oxygen dropdown of question three, counter 2. Oxygen-left is two per O2, so
					// 7 gives 14.
					numSelected2 = ViewHelper.parseSpinnerInt(spinnerO2q3L2);
					OxygenLq3T1_03TxtVw.setText(String.valueOf(numSelected2 * 2));

					q1b = true;
					Calculate(numSelected1, numSelected2, numSelected3,
							numSelected4, 3);
					condQ1done = false;

				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
	}

	private void q3spinnerNO2q3L2() {
		spinnerNO2q3L2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View container,
					int position, long id) {
				if (position != 0) {
					// Nitrogen dioxide dropdown, counter 3. Nitrogen-right is the coefficient, so
					// 4 matches ammonia's 4.
					numSelected3 = ViewHelper.parseSpinnerInt(spinnerNO2q3L2);
					NitrogenRq3T1_03TxtVw.setText(String.valueOf(numSelected3));
					if (prevClicked1 == true) {
						OxygenRq3T1_03TxtVw.setText(String.valueOf(numSelected3 * 2
								+ numSelected4));
					} else {
						OxygenRq3T1_03TxtVw.setText(String.valueOf(numSelected4));
						prevClicked = true;
					}
					q1c = true;
					Calculate(numSelected1, numSelected2, numSelected3,
							numSelected4, 3);
					condQ1done = false;

				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
	}

	private void q3spinnerH2Oq3L2() {
		spinnerH2Oq3L2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View container,
					int position, long id) {
				if (position != 0) {
					numSelected4 = ViewHelper.parseSpinnerInt(spinnerH2Oq3L2);
					// Water dropdown of question three, counter 4. Hydrogen-right is two per
					// water, so 6 gives 12 against ammonia's 12.
					HydrogenRq3T1_03TxtVw.setText(String.valueOf(numSelected4 * 2));
					if (prevClicked1 == true) {
						OxygenRq3T1_03TxtVw.setText(String.valueOf(numSelected3 * 2
								+ numSelected4));
					} else {
						OxygenRq3T1_03TxtVw.setText(String.valueOf(numSelected4));
						prevClicked = true;
					}
					q1d = true;
					Calculate(numSelected1, numSelected2, numSelected3,
							numSelected4, 3);
					condQ1done = false;

				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
	}

	// spinner methods for q4
	private void q4spinnerCo2q4L2() {
		// Carbon dioxide dropdown of question four, counter 1. Carbon-left is the coefficient. The
		// combined branch writes oxygen-left as two per CO2 plus one per water.
		spinnerCo2q4L2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View container,
					int position, long id) {
				if (position != 0) {
					numSelected1 = ViewHelper.parseSpinnerInt(spinnerCo2q4L2);
					// With 4 CO2, carbon-left reads 4. Acetylene at 2 gives carbon-right 4, so the
					// pair passes.
					CarbonLq4T1_03TxtVw.setText(String.valueOf(numSelected1));
					if (prevClicked == true) {
						OxygenLq4T1_03TxtVw.setText(String.valueOf(numSelected1 * 2
								+ numSelected2));
					} else {
						OxygenLq4T1_03TxtVw.setText(String.valueOf(numSelected1 * 2));
						prevClicked = true;
					}
					q1a = true;
					Calculate(numSelected1, numSelected2, numSelected3,
							numSelected4, 4);
					condQ1done = false;
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
	}

	private void q4spinnerH2Oq4L2() {
		spinnerH2Oq4L2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View container,
					int position, long id) {
				if (position != 0) {
					numSelected2 = ViewHelper.parseSpinnerInt(spinnerH2Oq4L2);
					// Water dropdown of question four, counter 2. Hydrogen-left is two per water,
					// so 2 gives 4.
					HydrogenLq4T1_03TxtVw.setText(String.valueOf(numSelected2 * 2));

					if (prevClicked == true) {
						OxygenLq4T1_03TxtVw.setText(String.valueOf(numSelected1 * 2
								+ numSelected2));
					} else {
						OxygenLq4T1_03TxtVw.setText(String.valueOf(numSelected1 * 2));
						prevClicked = true;
					}
					q1b = true;
					Calculate(numSelected1, numSelected2, numSelected3,
							numSelected4, 4);
					condQ1done = false;
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
	}

	private void q4spinnerC2H2q4L2() {
		spinnerC2H2q4L2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View container,
					int position, long id) {
				if (position != 0) {
					// Acetylene dropdown, counter 3. Each formula holds two carbon and two
					// hydrogen, so a coefficient of 2 writes 4 to both right-side views.
					numSelected3 = ViewHelper.parseSpinnerInt(spinnerC2H2q4L2);
					HydrogenRq4T1_03TxtVw.setText(String.valueOf(numSelected3 * 2));
					CarbonRq4T1_03TxtVw.setText(String.valueOf(numSelected3 * 2));

					q1c = true;
					Calculate(numSelected1, numSelected2, numSelected3,
							numSelected4, 4);
					condQ1done = false;
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
	}

	private void q4spinnerO2q4L2() {
		spinnerO2q4L2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View container,
					int position, long id) {
				if (position != 0) {
					numSelected4 = ViewHelper.parseSpinnerInt(spinnerO2q4L2);
					// Oxygen dropdown of question four, counter 4. Oxygen-right is two per O2, so
					// 5 gives 10 against the left's 8 + 2.
					OxygenRq4T1_03TxtVw.setText(String.valueOf(numSelected4 * 2));

					q1d = true;
					Calculate(numSelected1, numSelected2, numSelected3,
							numSelected4, 4);
					condQ1done = false;
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
	}

	// spinner methods for q5
	private void q5spinnerCq5L2() {
		// Second dropdown of question five, counter 2. Carbon-left is the coefficient, so 3 gives
		// 3.
		spinnerCq5L2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View container,
					int position, long id) {
				if (position != 0) {
					numSelected2 = ViewHelper.parseSpinnerInt(spinnerCq5L2);
					CarbonLq5T1_03TxtVw.setText(String.valueOf(numSelected2));

					q1b = true;
					Calculate(numSelected1, numSelected2, numSelected3,
							numSelected4, 5);
					condQ1done = false;
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
	}

	private void q5spinnerFe2O3q5L2() {
		// Iron oxide dropdown, counter 1. It writes both left-side element views, because no other
		// left dropdown touches iron or oxygen.
		spinnerFe2O3q5L2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View container,
					int position, long id) {
				if (position != 0) {
					numSelected1 = ViewHelper.parseSpinnerInt(spinnerFe2O3q5L2);
					// Two iron and three oxygen per formula, so a coefficient of 2 gives iron-left
					// 4 and oxygen-left 6.
					IronLq5T1_03TxtVw.setText(String.valueOf(numSelected1 * 2));
					OxygenLq5T1_03TxtVw.setText(String.valueOf(numSelected1 * 3));

					q1a = true;
					Calculate(numSelected1, numSelected2, numSelected3,
							numSelected4, 5);
					condQ1done = false;
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
	}

	private void q5spinnerFeq5L2() {
		spinnerFeq5L2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View container,
					int position, long id) {
				if (position != 0) {
					// Iron dropdown, counter 3. Iron-right is the coefficient, so 4 matches the
					// left's 4.
					numSelected3 = ViewHelper.parseSpinnerInt(spinnerFeq5L2);
					IronRq5T1_03TxtVw.setText(String.valueOf(numSelected3));

					q1c = true;
					Calculate(numSelected1, numSelected2, numSelected3,
							numSelected4, 5);
					condQ1done = false;
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
	}

	private void q5spinnerO2q5L2() {
		spinnerO2q5L2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View container,
					int position, long id) {
				if (position != 0) {
					// Fourth dropdown of question five, counter 4. It writes carbon-right at one
					// per unit and oxygen-right at two per unit, so 3 gives 3 and 6.
					numSelected4 = ViewHelper.parseSpinnerInt(spinnerO2q5L2);
					CarbonRq5T1_03TxtVw.setText(String.valueOf(numSelected4));
					OxygenRq5T1_03TxtVw.setText(String.valueOf(numSelected4 * 2));

					q1d = true;
					Calculate(numSelected1, numSelected2, numSelected3,numSelected4, 5);
					condQ1done = false;
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
	}

	/**
	 * Fades a view's alpha from from to to after startDelay, and visVal picks an extra effect.
	 * Mode 1 shows the view at alpha 0 first. Mode 2 sets it GONE when the fade ends. Modes 3 to 7
	 * arm next buttons one to five when the fade ends. Any other value fades only.
	 */
	public void runAnimationFade(final View btnPressed, float from , float to, int duration, int startDelay, final int visVal) {

		// Reveal mode sets alpha to 0 before the animator starts. A view that was GONE therefore
		// appears faded out and not at its old opacity.
		if(visVal == 1){
			btnPressed.setVisibility(View.VISIBLE);
			btnPressed.setAlpha(0);
		}

		
		// A single alpha animator inside an AnimatorSet. The duration and start delay set on the
		// set apply to that one child.
		AnimatorSet scaleDown = new AnimatorSet();
		ObjectAnimator fadeanim1 = ObjectAnimator.ofFloat(btnPressed, "alpha",from, to);
		scaleDown.play(fadeanim1);
		scaleDown.setDuration(duration);
		// Both callers pass 200 ms here, so the fade runs from 200 to 400 ms after the call.
		scaleDown.setStartDelay(startDelay);
		scaleDown.start();

		// The listener is added after start(). The set's end arrives on a later animation frame,
		// after the start delay and duration, so this listener still receives onAnimationEnd.
		scaleDown.addListener(new Animator.AnimatorListener() {

			@Override
			public void onAnimationStart(Animator animation) {
			}

			@Override
			public void onAnimationRepeat(Animator animation) {
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				// The mode values run in order: 3 arms next button one (question two), up to 7,
				// which arms next button five (question six). Each arm happens only once that
				// button's fade-in has finished.
				if (visVal == 3) {
					// question2 starts
					nextOneClick();
				}

				if (visVal == 4) {
					// question3 starts
					nextTwoClick();
				}

				if (visVal == 5) {
					// question4 starts
					nextThreeClick();
				}

				if (visVal == 6) {
					// question5 starts
					nextFourClick();
				}
				if (visVal == 7) {
					// question6 starts
					nextFiveClick();
				}

				// Hide mode runs after the fade reaches its target. A faded-out next button or
				// answer becomes GONE and stops taking clicks and layout space.
				if(visVal == 2){
					btnPressed.setVisibility(View.GONE);
				}
			}

			@Override
			public void onAnimationCancel(Animator animation) {
			}
		});

	}

/**
 * Sets the enabled state of all 24 dropdowns at once: 1 disables them all and 2 enables them all.
 * Any other value leaves every dropdown unchanged. The constructor calls it with 1 before the
 * intro audio and with 2 when the audio completes.
 */
public void setSpinnerenableDisable(int val){
		
		// Used to lock the whole screen during the intro audio.
		if(val == 1){
			spinnerCo2q1.setEnabled(false);
			spinnerCo2q1.setEnabled(false);
			spinnerH2Oq1.setEnabled(false);
			spinnerO2q1.setEnabled(false);
			spinnerC6H12O6q1.setEnabled(false);
			spinnerC3H8q2L2.setEnabled(false);
			spinnerO2q2L2.setEnabled(false);
			spinnerH2Oq2L2.setEnabled(false);
			spinnerCO2q2L2.setEnabled(false);
			spinnerNH3q3L2.setEnabled(false);
			spinnerO2q3L2.setEnabled(false);
			spinnerNO2q3L2.setEnabled(false);
			spinnerH2Oq3L2.setEnabled(false);
			spinnerCo2q4L2.setEnabled(false);
			spinnerH2Oq4L2.setEnabled(false);
			spinnerO2q4L2.setEnabled(false);
			spinnerC2H2q4L2.setEnabled(false);
			spinnerFe2O3q5L2.setEnabled(false);
			spinnerCq5L2.setEnabled(false);
			spinnerFeq5L2.setEnabled(false);
			spinnerO2q5L2.setEnabled(false);
			spinnerFeOH3q6.setEnabled(false);
			spinnerH2SO4q6.setEnabled(false);
			spinnerFE2SO4q6.setEnabled(false);
			spinnerH2Oq6.setEnabled(false);
		} else if(val == 2){
			// Unlocks every question's dropdowns together. This includes questions whose
			// containers have not yet been faded in.
			spinnerCo2q1.setEnabled(true);
			spinnerCo2q1.setEnabled(true);
			spinnerH2Oq1.setEnabled(true);
			spinnerO2q1.setEnabled(true);
			spinnerC6H12O6q1.setEnabled(true);
			spinnerC3H8q2L2.setEnabled(true);
			spinnerO2q2L2.setEnabled(true);
			spinnerH2Oq2L2.setEnabled(true);
			spinnerCO2q2L2.setEnabled(true);
			spinnerNH3q3L2.setEnabled(true);
			spinnerO2q3L2.setEnabled(true);
			spinnerNO2q3L2.setEnabled(true);
			spinnerH2Oq3L2.setEnabled(true);
			spinnerCo2q4L2.setEnabled(true);
			spinnerH2Oq4L2.setEnabled(true);
			spinnerO2q4L2.setEnabled(true);
			spinnerC2H2q4L2.setEnabled(true);
			spinnerFe2O3q5L2.setEnabled(true);
			spinnerCq5L2.setEnabled(true);
			spinnerFeq5L2.setEnabled(true);
			spinnerO2q5L2.setEnabled(true);
			spinnerFeOH3q6.setEnabled(true);
			spinnerH2SO4q6.setEnabled(true);
			spinnerFE2SO4q6.setEnabled(true);
			spinnerH2Oq6.setEnabled(true);
		}
	}
}
