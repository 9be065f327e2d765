/*
 * Runs a four-step animated walk-through of molecular mass for carbon dioxide, methane, ammonia
 * and glucose. Each compound has its own panel in one inflated layout. Every visible change goes
 * through runAnimationFade, which schedules an alpha fade with a delay counted from the call. Its
 * visVal code decides whether the view is shown first, hidden afterwards, or whether the next
 * step's button is armed when the fade ends. Control runs as a chain: the constructor arms only
 * the first Calculate button, and the end of its sequence calls NextFromCtoMClick, whose click
 * swaps panels and calls CalculateMethane, and so on through ammonia to glucose, where the chain
 * stops. Separately, an icon pair fades a periodic table panel in and out at any time, and the
 * instruction overlay fades away when tapped.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l03.t03.sc04;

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

/**
 * Holds its content as one child inflated in the constructor. Views are kept in fields so that
 * listeners attached later in the chain can reach them.
 */
public class CustomViewT23a2 extends DisposableRelativeLayout {
	public Context context;
	public RelativeLayout rootContainer;
	public LayoutInflater mInflater;
	/**
	 * One panel per compound. A Next click fades the current panel to alpha 0 with visVal 0, which
	 * leaves it VISIBLE, so the outgoing panel is hidden by alpha rather than by visibility.
	 */
	public RelativeLayout frame1CarbonRel, frame2MethaneRel, frame3AmmoniaRel,
			frame4GlucoseRel;
	public TextView numcarbon1pinkTxtVw, numcarbon1TxtVw,
			tvtxt2carbonTxtVw, atomiccarbon12upinkTxtVw, atomiccarbon12uTxtVw,
			numcarbon2pinkTxtVw, numcarbon2TxtVw, atomiccarbon16pinkTxtVw,
			atomiccarbon16TxtVw, txt1carbonpinkTxtVw, txt1carbonTxtVw,
			txt3carbonpinkTxtVw, txt3carbonTxtVw, txt24pinkTxtVw,
			tvMethaneTxtVw;
	public boolean clickedbool, correctbool;
	public RelativeLayout instructionLayRel;
	public TextView txt24TxtVw, tvtxt1upinkTxtVw,
			tvtxt1uTxtVw, carbonTxtVw, headercarbonTxtVw,
			molecularmassCarbonTxtVw, tvtxt242TxtVw, tvtxt16uTxtVw,
			headermethaneTxtVw, molecularmassammoniaTxtVw,
			tvmolecularmassglucoseTxtVw, tvheaderglucoseTxtVw,
			tvglucoseTxtVw, tvmolecularmassMethaneTxtVw,
			tvheaderammoniaTxtVw, tvammoniaTxtVw;
	public RelativeLayout periodicTable;
	public ImageView popupIcon;
	public ImageView popupClose;
	/**
	 * Next and Calculate buttons for each step, plus the text pieces that the methane, ammonia and
	 * glucose Calculate sequences reveal.
	 */
	public TextView next1CtoMTxtVw, next2MtoATxtVw, next3AtoGTxtVw,
			calculate1TxtVw, calculate2TxtVw, calculate3TxtVw,
			calculate4TxtVw, numMethane1TxtVw, atomicMethane12uTxtVw,
			numMethane2TxtVw, atomicMethane16TxtVw, txt1MethaneTxtVw,
			txt21MethaneTxtVw, txt3MethaneTxtVw, txtMethaneTxtVw,
			txtxMethaneTxtVw, txt1uMethaneTxtVw, txt16uMethaneTxtVw,
			numammonia1TxtVw, atomicammonia12uTxtVw, numammonia2TxtVw,
			atomicammonia16TxtVw, txt1ammoniaTxtVw, txt2ammoniaTxtVw,
			txt3ammoniaTxtVw, txt1part2ammoniaTxtVw, txt2part2ammoniaTxtVw,
			txt3upart2ammoniaTxtVw, txt16uammoniaTxtVw, numglucose1txtVw,
			atomicglucose12uTxtVw, numglucose2TxtVw, atomicglucose16TxtVw,
			num4glucose2TxtVw, atomic4glucose16TxtVw, txt1glucoseTxtVw,
			txt1xglucoseTxtVw, txt2glucoseTxtVw, txtglucoseTxtVw,
			txtxglucoseTxtVw, txt1uglucoseTxtVw, txtglucos4txtVw,
			txtxglucos4TxtVw, txt1uglucose4TxtVw, txt16uglucoseTxtVw;

	/**
	 * Inflates the layout, caches the child views, writes chemical formulas as HTML so their
	 * digits render as subscripts, and arms the popup, instruction and first Calculate listeners.
	 * The other Calculate and Next buttons get listeners only when the chain reaches them.
	 */
	public CustomViewT23a2(final Context context) {
		super(context);
		this.context = context;
		mInflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated without a parent and then attached with addView, so every later findViewById
		// searches this tree.
		rootContainer = (RelativeLayout) mInflater.inflate(
				R.layout.cbse_g09_s02_l03_t2_sc_3a2,
				null);
		addView(rootContainer);
		frame1CarbonRel = (RelativeLayout) rootContainer
				.findViewById(R.id.relmaincarbon);
		frame2MethaneRel = (RelativeLayout) rootContainer
				.findViewById(R.id.relmainmethane);
		frame3AmmoniaRel = (RelativeLayout) rootContainer
				.findViewById(R.id.relmainammonia);
		frame4GlucoseRel = (RelativeLayout) rootContainer
				.findViewById(R.id.relmainglucose);
		numcarbon1pinkTxtVw = (TextView) rootContainer
				.findViewById(R.id.tvnumcarbon1pink);
		numcarbon1TxtVw = (TextView) rootContainer
				.findViewById(R.id.tvnumcarbon1);
		tvtxt2carbonTxtVw = (TextView) rootContainer
				.findViewById(R.id.tvtxt2carbon);
		atomiccarbon12upinkTxtVw = (TextView) rootContainer
				.findViewById(R.id.tvatomiccarbon12upink);
		atomiccarbon12uTxtVw = (TextView) rootContainer
				.findViewById(R.id.tvatomiccarbon12u);
		numcarbon2pinkTxtVw = (TextView) rootContainer
				.findViewById(R.id.tvnumcarbon2pink);
		numcarbon2TxtVw = (TextView) rootContainer
				.findViewById(R.id.tvnumcarbon2);
		atomiccarbon16pinkTxtVw = (TextView) rootContainer
				.findViewById(R.id.tvatomiccarbon16pink);
		atomiccarbon16TxtVw = (TextView) rootContainer
				.findViewById(R.id.tvatomiccarbon16);
		txt1carbonpinkTxtVw = (TextView) rootContainer
				.findViewById(R.id.tvtxt1carbonpink);
		txt1carbonTxtVw = (TextView) rootContainer
				.findViewById(R.id.tvtxt1carbon);
		txt3carbonpinkTxtVw = (TextView) rootContainer
				.findViewById(R.id.tvtxt3carbonpink);
		txt3carbonTxtVw = (TextView) rootContainer
				.findViewById(R.id.tvtxt3carbon);
		txt24pinkTxtVw = (TextView) rootContainer
				.findViewById(R.id.tvtxt24pink);
		tvMethaneTxtVw = (TextView) rootContainer
				.findViewById(R.id.tvMethane);
		// Two nested small tags inside sub shrink the subscript digit more than sub alone would.
		// The same markup is used for every formula below.
		tvMethaneTxtVw.setText(Html.fromHtml("CH<sub><small><small>4</small></small></sub>"));
		instructionLayRel = (RelativeLayout) rootContainer
				.findViewById(R.id.instructionLayt23a2);
		txt24TxtVw = (TextView) rootContainer.findViewById(R.id.tvtxt24);
		tvtxt1upinkTxtVw = (TextView) rootContainer
				.findViewById(R.id.tvtxt1upink);
		tvtxt1uTxtVw = (TextView) rootContainer
				.findViewById(R.id.tvtxt1u);
		carbonTxtVw = (TextView) rootContainer
				.findViewById(R.id.tvcarbonT23a2);
		carbonTxtVw.setText(Html.fromHtml("CO<sub><small><small>2</small></small></sub>"));
		headercarbonTxtVw = (TextView) rootContainer
				.findViewById(R.id.tvheadercarbonT23a2);
		headercarbonTxtVw
				.setText(Html.fromHtml("Carbon Dioxide CO<sub><small><small>2</small></small></sub>"));
		molecularmassCarbonTxtVw = (TextView) rootContainer
				.findViewById(R.id.tvmolecularmassCarbon);
		// The br tag puts the formula on a second line under the label.
		molecularmassCarbonTxtVw
				.setText(Html
						.fromHtml("Molecular mass <br/>of CO<sub><small><small>2</small></small></sub>"));
		tvtxt242TxtVw = (TextView) rootContainer.findViewById(R.id.tvtxt242);
		tvtxt16uTxtVw = (TextView) rootContainer
				.findViewById(R.id.tvtxt16u);
		headermethaneTxtVw = (TextView) rootContainer
				.findViewById(R.id.tvheadermethane);
		headermethaneTxtVw
				.setText(Html.fromHtml("Methane (CH<sub><small><small>4</small></small></sub>)"));
		molecularmassammoniaTxtVw = (TextView) rootContainer
				.findViewById(R.id.tvmolecularmassammonia);
		molecularmassammoniaTxtVw
				.setText(Html.fromHtml("Molecular mass <br/>of NH<sub><small><small>3</small></small></sub>"));
		tvmolecularmassglucoseTxtVw = (TextView) rootContainer
				.findViewById(R.id.tvmolecularmassglucose);
		tvmolecularmassglucoseTxtVw
				.setText(Html
						.fromHtml("Molecular mass <br/>of C<sub><small><small>6</small></small></sub>H<sub><small><small>12</small></small></sub>O<sub><small><small>6</small></small></sub>"));
		tvheaderglucoseTxtVw = (TextView) rootContainer
				.findViewById(R.id.tvheaderglucose);
		tvheaderglucoseTxtVw
				.setText(Html.fromHtml("Glucose C<sub><small><small>6</small></small></sub>H<sub><small><small>12</small></small></sub>O<sub><small><small>6</small></small></sub>"));
		tvglucoseTxtVw = (TextView) rootContainer
				.findViewById(R.id.tvglucose);
		tvglucoseTxtVw
				.setText(Html.fromHtml("C<sub><small><small>6</small></small></sub>H<sub><small><small>12</small></small></sub>O<sub><small><small>6</small></small></sub>"));
		tvmolecularmassMethaneTxtVw = (TextView) rootContainer
				.findViewById(R.id.tvmolecularmassMethane);
		tvmolecularmassMethaneTxtVw
				.setText(Html
						.fromHtml("Molecular mass <br/>of CH<sub><small><small>4</small></small></sub>"));
		tvheaderammoniaTxtVw = (TextView) rootContainer
				.findViewById(R.id.tvheaderammonia);
		tvheaderammoniaTxtVw
				.setText(Html
						.fromHtml("Ammonia (NH<sub><small><small>3</small></small></sub>)"));
		tvammoniaTxtVw = (TextView) rootContainer
				.findViewById(R.id.tvammonia);
		tvammoniaTxtVw.setText(Html
				.fromHtml("NH<sub><small><small>3</small></small></sub>"));

		periodicTable = (RelativeLayout) rootContainer
				.findViewById(R.id.periodicTable);
		popupIcon = (ImageView) rootContainer.findViewById(R.id.popupIcon);
		// The icon and the close button get the same bitmap, so only which of the two is VISIBLE
		// tells the user whether a tap opens or closes the table.
		popupIcon
				.setImageBitmap(ResourceUtil
						.getPngBitmap("t2_3a"));
		popupClose = (ImageView) rootContainer
				.findViewById(R.id.popupClose);
		popupClose
				.setImageBitmap(ResourceUtil
						.getPngBitmap("t2_3a"));
		next1CtoMTxtVw = (TextView) rootContainer.findViewById(R.id.tvNext1);
		next2MtoATxtVw = (TextView) rootContainer.findViewById(R.id.tvNext2);
		next3AtoGTxtVw = (TextView) rootContainer.findViewById(R.id.tvNext3);

		calculate1TxtVw = (TextView) rootContainer
				.findViewById(R.id.tvCalculate1);
		calculate2TxtVw = (TextView) rootContainer
				.findViewById(R.id.tvCalculate2);
		calculate3TxtVw = (TextView) rootContainer
				.findViewById(R.id.tvCalculate3);
		calculate4TxtVw = (TextView) rootContainer
				.findViewById(R.id.tvCalculate4);
		numMethane1TxtVw = (TextView) rootContainer.findViewById(R.id.tvnumMethane1);
		atomicMethane12uTxtVw = (TextView) rootContainer.findViewById(R.id.tvatomicMethane12u);
		numMethane2TxtVw = (TextView) rootContainer.findViewById(R.id.tvnumMethane2);
		atomicMethane16TxtVw = (TextView) rootContainer.findViewById(R.id.tvatomicMethane16);
		txt1MethaneTxtVw = (TextView) rootContainer.findViewById(R.id.tvtxt1Methane);
		txt21MethaneTxtVw = (TextView) rootContainer.findViewById(R.id.tvtxt21Methane);
		txt3MethaneTxtVw = (TextView) rootContainer.findViewById(R.id.tvtxt3Methane);
		txtMethaneTxtVw = (TextView) rootContainer.findViewById(R.id.tvtxtMethane);
		txtxMethaneTxtVw = (TextView) rootContainer.findViewById(R.id.tvtxtxMethane);
		txt1uMethaneTxtVw = (TextView) rootContainer.findViewById(R.id.tvtxt1uMethane);
		txt16uMethaneTxtVw = (TextView) rootContainer.findViewById(R.id.tvtxt16uMethane);
		numammonia1TxtVw = (TextView) rootContainer.findViewById(R.id.tvnumammonia1);
		atomicammonia12uTxtVw = (TextView) rootContainer.findViewById(R.id.tvatomicammonia12u);
		numammonia2TxtVw = (TextView) rootContainer.findViewById(R.id.tvnumammonia2);
		atomicammonia16TxtVw = (TextView) rootContainer.findViewById(R.id.tvatomicammonia16);
		txt1ammoniaTxtVw = (TextView) rootContainer.findViewById(R.id.tvtxt1ammonia);
		txt2ammoniaTxtVw = (TextView) rootContainer.findViewById(R.id.tvtxt2ammonia);
		txt3ammoniaTxtVw = (TextView) rootContainer.findViewById(R.id.tvtxt3ammonia);
		txt1part2ammoniaTxtVw = (TextView) rootContainer.findViewById(R.id.tvtxt1part2ammonia);
		txt2part2ammoniaTxtVw = (TextView) rootContainer.findViewById(R.id.tvtxt2part2ammonia);
		txt3upart2ammoniaTxtVw = (TextView) rootContainer.findViewById(R.id.tvtxt3upart2ammonia);
		txt16uammoniaTxtVw = (TextView) rootContainer.findViewById(R.id.tvtxt16uammonia);
		numglucose1txtVw = (TextView) rootContainer.findViewById(R.id.tvnumglucose1);
		atomicglucose12uTxtVw = (TextView) rootContainer.findViewById(R.id.tvatomicglucose12u);
		numglucose2TxtVw = (TextView) rootContainer.findViewById(R.id.tvnumglucose2);
		atomicglucose16TxtVw = (TextView) rootContainer.findViewById(R.id.tvatomicglucose16);
		num4glucose2TxtVw = (TextView) rootContainer.findViewById(R.id.tvnum4glucose2);
		atomic4glucose16TxtVw = (TextView) rootContainer.findViewById(R.id.tvatomic4glucose16);
		txt1glucoseTxtVw = (TextView) rootContainer.findViewById(R.id.tvtxt1glucose);
		txt1xglucoseTxtVw = (TextView) rootContainer.findViewById(R.id.tvtxt1xglucose);
		txt2glucoseTxtVw = (TextView) rootContainer.findViewById(R.id.tvtxt2glucose);
		txtglucoseTxtVw = (TextView) rootContainer.findViewById(R.id.tvtxtglucose);
		txtxglucoseTxtVw = (TextView) rootContainer.findViewById(R.id.tvtxtxglucose);
		txt1uglucoseTxtVw = (TextView) rootContainer.findViewById(R.id.tvtxt1uglucose);
		txtglucos4txtVw = (TextView) rootContainer.findViewById(R.id.tvtxtglucos4);
		txtxglucos4TxtVw = (TextView) rootContainer.findViewById(R.id.tvtxtxglucos4);
		txt1uglucose4TxtVw = (TextView) rootContainer.findViewById(R.id.tvtxt1uglucose4);
		txt16uglucoseTxtVw = (TextView) rootContainer.findViewById(R.id.tvtxt16uglucose);

		// Opens the periodic table with visVal 1, which sets it VISIBLE at alpha 0 at once and
		// fades it in from 200 ms to 400 ms. The icon is swapped for the close button immediately,
		// not when the fade ends.
		popupIcon.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				runAnimationFade(periodicTable, 0, 1, 200, 200, 1);
				popupIcon.setVisibility(View.GONE);
				popupClose.setVisibility(View.VISIBLE);
			}
		});
		// Closes the table with visVal 2, so it goes GONE when the fade ends at about 400 ms.
		// Swapping the buttons here is what runAnimationFade checks, because popupClose becomes
		// VISIBLE again only if the icon is tapped during that window.
		popupClose.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				runAnimationFade(periodicTable, 1, 0, 200, 200, 2);
				popupClose.setVisibility(View.GONE);
				popupIcon.setVisibility(View.VISIBLE);
			}
		});

		// Carbon dioxide sequence. Every delay counts from this click, not from the previous fade.
		// A pair such as 1 to 0 at 1000 ms for 500 ms, then 0 to 1 at 1500 ms, makes the number
		// blink: out over 1000 to 1500 ms and back over 1500 to 2000 ms. Fades with visVal 1
		// reveal new text.
		calculate1TxtVw.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Hiding the button stops a second tap from scheduling the whole sequence again on
				// top of the first.
				calculate1TxtVw.setVisibility(View.GONE);
				runAnimationFade(numcarbon1TxtVw, 1, 0, 500, 1000, 0);
				runAnimationFade(numcarbon1TxtVw, 0, 1, 500, 1500, 0);
				runAnimationFade(txt1carbonTxtVw, 0, 1, 1000, 1500, 1);
				runAnimationFade(tvtxt2carbonTxtVw, 0, 1, 1000, 2500, 1);
				runAnimationFade(atomiccarbon12uTxtVw, 1, 0, 500, 3000, 0);
				runAnimationFade(atomiccarbon12uTxtVw, 0, 1, 500, 3500, 0);
				runAnimationFade(txt3carbonTxtVw, 0, 1, 1000, 4000, 1);
				runAnimationFade(numcarbon2TxtVw, 1, 0, 500, 5000, 0);
				runAnimationFade(numcarbon2TxtVw, 0, 1, 500, 5500, 0);
				runAnimationFade(txt24TxtVw, 0, 1, 1000, 6000, 1);
				runAnimationFade(tvtxt242TxtVw, 0, 1, 1000, 6500, 1);
				runAnimationFade(atomiccarbon16TxtVw, 1, 0, 500, 7500, 0);
				runAnimationFade(atomiccarbon16TxtVw, 0, 1, 500, 8000, 0);
				runAnimationFade(tvtxt1uTxtVw, 0, 1, 1000, 9000, 1);
				// visVal 10 arms the carbon-to-methane Next button when this last fade ends, at
				// 9500 + 1000 = 10500 ms after the click.
				runAnimationFade(tvtxt16uTxtVw, 0, 1, 1000, 9500, 10);
			}
		});
		
		// The overlay fades out after 200 ms. With visVal 2 it is then set GONE, because the
		// periodic-table exception does not apply to it.
		instructionLayRel.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				runAnimationFade(instructionLayRel, 1, 0, 200, 200, 2);
			}
		});
		
		
		
		ResourceUtil.forceGcAndNotify();
	}
	
	/**
	 * Called from the methane-to-ammonia Next click. It fades the ammonia Calculate button in
	 * after 500 ms and attaches its listener. The listener's sequence uses the same
	 * blink-and-reveal timing as carbon dioxide.
	 */
	public void CalculateAmmonia()
	{
		runAnimationFade(calculate3TxtVw, 0, 1, 500, 500, 1);
		calculate3TxtVw.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Hidden on click so the ammonia sequence can only be scheduled once.
				calculate3TxtVw.setVisibility(View.GONE);
				runAnimationFade(numammonia1TxtVw, 1, 0, 500, 1000, 0);
				runAnimationFade(numammonia1TxtVw, 0, 1, 500, 1500, 0);
				runAnimationFade(txt1ammoniaTxtVw, 0, 1, 1000, 1500, 1);
				runAnimationFade(txt2ammoniaTxtVw, 0, 1, 1000, 2500, 1);
				runAnimationFade(atomicammonia12uTxtVw, 1, 0, 500, 3000, 0);
				runAnimationFade(atomicammonia12uTxtVw, 0, 1, 500, 3500, 0);
				runAnimationFade(txt3ammoniaTxtVw, 0, 1, 1000, 4000, 1);
				runAnimationFade(numammonia2TxtVw, 1, 0, 500, 5000, 0);
				runAnimationFade(numammonia2TxtVw, 0, 1, 500, 5500, 0);
				runAnimationFade(txt1part2ammoniaTxtVw, 0, 1, 1000, 6000, 1);
				runAnimationFade(txt2part2ammoniaTxtVw, 0, 1, 1000, 6500, 1);
				runAnimationFade(atomicammonia16TxtVw, 1, 0, 500, 7500, 0);
				runAnimationFade(atomicammonia16TxtVw, 0, 1, 500, 8000, 0);
				runAnimationFade(txt3upart2ammoniaTxtVw, 0, 1, 500, 9000, 1);
				runAnimationFade(txt16uammoniaTxtVw, 0, 1, 500, 9500, 1);
				// The ammonia-to-glucose Next button is itself faded in here. visVal 12 sets it to
				// alpha 0 now, so it stays unseen through the 9500 ms delay, and arms its listener
				// when the fade ends at 10000 ms.
				runAnimationFade(next3AtoGTxtVw, 0, 1, 500, 9500, 12);

			}
		});
	}
	
	/**
	 * Called from the ammonia-to-glucose Next click, which has already made calculate4 VISIBLE at
	 * alpha 0 and scheduled its fade-in. Setting VISIBLE again here leaves that alpha untouched.
	 */
	public void CalculateGlucose()
	{
		calculate4TxtVw.setVisibility(View.VISIBLE);
		calculate4TxtVw.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				calculate4TxtVw.setVisibility(View.GONE);
				// Same pattern as carbon dioxide, plus a third blink pair: num4glucose2 at 9500 ms
				// and atomic4glucose16 at 11500 ms, each followed by its reveal.
				runAnimationFade(numglucose1txtVw, 1, 0, 500, 1000, 0);
				runAnimationFade(numglucose1txtVw, 0, 1, 500, 1500, 0);
				runAnimationFade(txt1glucoseTxtVw, 0, 1, 1000, 1500, 1);
				runAnimationFade(txt1xglucoseTxtVw, 0, 1, 1000, 2500, 1);
				runAnimationFade(atomicglucose12uTxtVw, 1, 0, 500, 3000, 0);
				runAnimationFade(atomicglucose12uTxtVw, 0, 1, 500, 3500, 0);
				runAnimationFade(txt2glucoseTxtVw, 0, 1, 1000, 4000, 1);
				runAnimationFade(numglucose2TxtVw, 1, 0, 500, 5000, 0);
				runAnimationFade(numglucose2TxtVw, 0, 1, 500, 5500, 0);
				runAnimationFade(txtglucoseTxtVw, 0, 1, 1000, 6000, 1);
				runAnimationFade(txtxglucoseTxtVw, 0, 1, 1000, 6500, 1);
				runAnimationFade(atomicglucose16TxtVw, 1, 0, 500, 7500, 0);
				runAnimationFade(atomicglucose16TxtVw, 0, 1, 500, 8000, 0);
				runAnimationFade(txt1uglucoseTxtVw, 0, 1, 1000, 9000, 1);
				runAnimationFade(num4glucose2TxtVw, 1, 0, 500, 9500, 0);
				runAnimationFade(num4glucose2TxtVw, 0, 1, 500, 10000, 0);
				runAnimationFade(txtglucos4txtVw, 0, 1, 1000, 10500, 1);
				runAnimationFade(txtxglucos4TxtVw, 0, 1, 1000, 10500, 1);
				runAnimationFade(atomic4glucose16TxtVw, 1, 0, 500, 11500, 0);
				runAnimationFade(atomic4glucose16TxtVw, 0, 1, 500, 12000, 0);
				runAnimationFade(txt1uglucose4TxtVw, 0, 1, 1000, 12500, 1);
				// The glucose sequence ends at 12500 + 1000 = 13500 ms, and every fade here uses
				// visVal 0 or 1, so nothing further is armed and the chain stops.
				runAnimationFade(txt16uglucoseTxtVw, 0, 1, 1000, 12500, 1);
			}
		});
	}
	
	/**
	 * Called from the carbon-to-methane Next click, which has already started fading calculate2
	 * in. This method only attaches the listener.
	 */
	public void CalculateMethane()
	{
		calculate2TxtVw.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				calculate2TxtVw.setVisibility(View.GONE);
				runAnimationFade(numMethane1TxtVw, 1, 0, 500, 1000, 0);
				runAnimationFade(numMethane1TxtVw, 0, 1, 500, 1500, 0);
				// Listed before txt1Methane but starts later, at 2800 ms against 2500 ms. Because
				// each delay counts from the click, call order does not decide display order.
				runAnimationFade(txt21MethaneTxtVw, 0, 1, 500, 2800, 1);
				runAnimationFade(txt1MethaneTxtVw, 0, 1, 1000, 2500, 1);
				runAnimationFade(atomicMethane12uTxtVw, 1, 0, 500, 3000, 0);
				runAnimationFade(atomicMethane12uTxtVw, 0, 1, 500, 3500, 0);
				runAnimationFade(txt3MethaneTxtVw, 0, 1, 1000, 4000, 1);
				runAnimationFade(numMethane2TxtVw, 1, 0, 500, 5000, 0);
				runAnimationFade(numMethane2TxtVw, 0, 1, 500, 5500, 0);
				runAnimationFade(txtMethaneTxtVw, 0, 1, 1000, 6000, 1);
				runAnimationFade(txtxMethaneTxtVw, 0, 1, 1000, 6500, 1);
				runAnimationFade(atomicMethane16TxtVw, 1, 0, 500, 7500, 0);
				runAnimationFade(atomicMethane16TxtVw, 0, 1, 500, 8000, 0);
				runAnimationFade(txt1uMethaneTxtVw, 0, 1, 1000, 8500, 1);
				runAnimationFade(txt16uMethaneTxtVw, 0, 1, 1000, 9000, 1);
				// Fades in the methane-to-ammonia Next button from 9000 ms to 9500 ms, after which
				// visVal 11 arms its listener.
				runAnimationFade(next2MtoATxtVw, 0, 1, 500, 9000, 11);
			}
		});
	}
	/**
	 * Final swap, from ammonia to glucose. The ammonia panel stays VISIBLE at alpha 0, the glucose
	 * panel and calculate4 fade in, and CalculateGlucose then arms calculate4.
	 */
	public void NextFromAtoGClick() {
		next3AtoGTxtVw.setVisibility(View.VISIBLE);
		next3AtoGTxtVw.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				runAnimationFade(frame3AmmoniaRel, 1, 0, 500, 500, 0);
				runAnimationFade(frame4GlucoseRel, 0, 1, 500, 500, 1);
				runAnimationFade(calculate4TxtVw, 0, 1, 500, 500, 1);
				CalculateGlucose();
			}
		});
	}
	
	/**
	 * Called when the carbon dioxide sequence's last fade ends. Unlike the later Next buttons,
	 * which their sequences have already faded in, next1 is made VISIBLE here directly without a
	 * fade.
	 */
	public void NextFromCtoMClick() {
		next1CtoMTxtVw.setVisibility(View.VISIBLE);
		next1CtoMTxtVw.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Both fades start 500 ms after the click and last 500 ms, so the panels
				// cross-fade. The incoming panel and its Calculate button are set VISIBLE at alpha
				// 0 before their delay.
				runAnimationFade(frame1CarbonRel, 1, 0, 500, 500, 0);
				runAnimationFade(frame2MethaneRel, 0, 1, 500, 500, 1);
				runAnimationFade(calculate2TxtVw, 0, 1, 500, 500, 1);
				CalculateMethane();
			}
		});
	}
	/**
	 * Same panel swap as NextFromCtoMClick, moving from methane to ammonia. CalculateAmmonia then
	 * attaches calculate3's listener.
	 */
	public void NextFromMtoAClick() {
		next2MtoATxtVw.setVisibility(View.VISIBLE);
		next2MtoATxtVw.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				runAnimationFade(frame2MethaneRel, 1, 0, 500, 500, 0);
				runAnimationFade(frame3AmmoniaRel, 0, 1, 500, 500, 1);
				runAnimationFade(calculate3TxtVw, 0, 1, 500, 500, 1);
				CalculateAmmonia();
			}
		});
	}

	// visVal 1, 10, 11, 12 show the view before fading; at the end 10, 11, 12
	// enable the next step's button and 2 hides the view.
	public void runAnimationFade(final View view, float alpha1, final float alpha2, int duration, int startTime, final int visVal) {
		// The view is pre-shown at alpha 0 when the call is made, before the start delay. A view
		// revealed late in a sequence therefore stays invisible until its turn, while with visVal
		// 0 the view keeps its current state until the animator runs.
		if(visVal==1 || visVal==10 || visVal==11 || visVal==12){
			view.setVisibility(View.VISIBLE);
			view.setAlpha(0.0f);
		}
		// Each call builds its own AnimatorSet, and nothing cancels earlier fades on the same
		// view. A blink pair works because the second fade starts at the very moment the first
		// ends, for example 1000 + 500 = 1500 ms.
		AnimatorSet set = new AnimatorSet();
		// The property name alpha makes ObjectAnimator call setAlpha on the view on each frame,
		// between alpha1 and alpha2.
		set.play(ObjectAnimator.ofFloat(view, "alpha", alpha1, alpha2));
		set.setDuration(duration);
		set.setStartDelay(startTime);
		set.start();
		set.addListener(new Animator.AnimatorListener() {

			@Override
			public void onAnimationStart(Animator animation) {
			}

			@Override
			public void onAnimationRepeat(Animator animation) {
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				// Because arming happens on end rather than at call time, the next step's button
				// gets no listener until the current sequence's last fade has finished.
				if(visVal==10){
					NextFromCtoMClick();
				}
				if(visVal==11){
					NextFromMtoAClick();
				}
				if(visVal==12){
					NextFromAtoGClick();
				}
				// A close that ends after the table was reopened must not hide it again.
				if(visVal==2 && !(view==periodicTable && popupClose.getVisibility()==View.VISIBLE))
				{
					view.setVisibility(View.GONE);
				}
			}

			@Override
			public void onAnimationCancel(Animator animation) {
			}
		});
	}

}
