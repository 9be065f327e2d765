/*
 * Runs a nine-question fill-in quiz screen. Nine "Fact N" buttons on the left fade in one after
 * another, and tapping one opens its question with three or four option buttons. After that,
 * navigation moves to the nine matching right-side fact buttons. All state lives in fields of this
 * one view: factvalue4 holds the open question, touch and touch1..touch9 the chosen option views,
 * choseOptionList their text, and a1..a9 whether each question was submitted. onClick routes every
 * tap: left facts go through voStr and fact_ColorListener, right-side facts through rightSideFact
 * or, once submitted, retainFactStr, options through OptionListener, and Submit through submitStr,
 * which colours the expected and chosen options and shows an explanation.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l04.t05.sc02;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.media.MediaPlayer;
import android.text.Html;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Acts as the click listener for every button wired in loadContainer, and relies on the inherited
 * disposeAll, which the screen-destroy callback set in the constructor invokes.
 */
public class CustomView extends DisposableRelativeLayout implements View.OnClickListener {

	public Context ctx;
	public RelativeLayout rootContainer;

	public RelativeLayout Shadow_Submit, Question_Layout, Rel_Explanation_allExcept1, OptionLayout;

	public RelativeLayout Explanation_YellowMark_Option1, Explanation_YellowMark_Option9;

	public TextView txtExplanation_allExcept1;

	public TextView CH3COOH, C2H5COOH, C3H7COOH, C4H9COOH, ConcSulphuricacid, CrossMark_Fact1, CrossMark_Fact9;

	public TextView Text_Explanation_YellowMark_Option1;

	public TextView Rightside_Fact_1, Rightside_Fact_2, Rightside_Fact_3, Rightside_Fact_4, Rightside_Fact_5,
			Rightside_Fact_6, Rightside_Fact_7, Rightside_Fact_8, Rightside_Fact_9, shadowF21;

	public LinearLayout Linear_Explanation1, Linear_factLay;

	public TextView alpha_Lay, YellowCircle_Option1, txtQuestion, Shadow_Option_3, Option_3, Option_1,
			Option_2, Option_4, Submit;
	public TextView Fact_1, Fact_2, Fact_3, Fact_4, Fact_5,
			Fact_6, Fact_7, Fact_8, Fact_9;

	/**
	 * Right-side fact view currently highlighted; rightSideFact paints it #ffffff when another
	 * right-side fact is opened, then stores the newly opened one here.
	 */
	public TextView preSelected = null;
	/**
	 * Number of the question on screen, 1 to 9, or 0 before any fact is opened. It selects the
	 * option map, the choseOptionList slot (factvalue4 - 1), the touchN and aN fields, and the
	 * option treated as expected. onClick sets it before calling any handler, so every handler
	 * reads the tapped question's number.
	 */
	public int factvalue4 = 0;
	// becomes 1 once the intro audio has been started
	public int k = 0;

	/**
	 * Last option view tapped, whatever the question. Option_1..Option_4 are reused for every
	 * question, so it may point at the very view tapped next, which OptionListener has to handle.
	 */
	public TextView touch = null;
	/**
	 * Per-question submitted flags: aN becomes 1 on Submit for question N and nothing shown resets
	 * it. Later taps on Rightside_Fact_N therefore replay the result through retainFactStr instead
	 * of reopening the question.
	 */
	public int a1 = 0, a2 = 0, a3 = 0,
			a4 = 0, a5 = 0, a6 = 0, a7 = 0,
			a8 = 0, a9 = 0;
	/**
	 * Option view chosen for each question, kept so retainFactStr can recolour that same view when
	 * an answered question is reopened.
	 */
	public TextView touch1 = null, touch2 = null, touch3 = null, touch4 = null,
			touch5 = null, touch6 = null, touch7 = null, touch8 = null,
			touch9 = null;

	/**
	 * One span-styled "Fact N" label per question, each set on both the left and the right-side
	 * view of that number.
	 */
	public SpannableString fact1, fact2, fact3, fact4, fact5, fact6, fact7, fact8, fact9;
	/**
	 * Option_QuestionN maps keys 1 to 4 to the labels of Option_1 to Option_4 for question N.
	 * Question maps 1..9 to HTML question text, and Explanation maps question numbers to HTML
	 * explanation text.
	 */
	public HashMap<Integer, String> Option_Question1, Option_Question2, Option_Question3,
			Option_Question4, Option_Question5, Option_Question6, Option_Question7,
			Option_Question8, Option_Question9, Question, Explanation;

	/**
	 * Text of the option chosen for each question, at index question number - 1.
	 */
	public ArrayList<String> choseOptionList;

	public CustomView(Context ctx) {
		super(ctx);
		this.ctx = ctx;

		LayoutInflater factory = (LayoutInflater) this.ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// With a null root the inflated layout's own layout_ attributes are not applied; addView
		// then gives it default layout parameters from this RelativeLayout.
		rootContainer = (RelativeLayout) factory.inflate(R.layout.activity_cbse_g10_s02_l04_t4_02_02, null);
		this.addView(rootContainer);

		// Must run after addView, because findViewById searches this view's children, which exist
		// only once the inflated tree is attached.
		loadContainer();
		ResourceUtil.forceGcAndNotify();
		// When the screen is destroyed, the listener disposes this view's resources and releases
		// the media player held by ResourceUtil.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

			@Override
			public void onScreenDestroy() {
				CustomView.this.disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});

	}

	/**
	 * Binds every view field, fills the labels and text maps, schedules the opening fade-in of the
	 * left facts, registers click handling and sets the starting enabled states.
	 */
	private void loadContainer() {

		Shadow_Submit = (RelativeLayout) findViewById(R.id.Shadow_Submit);
		Question_Layout = (RelativeLayout) findViewById(R.id.Question_Layout);
		Rel_Explanation_allExcept1 = (RelativeLayout) findViewById(R.id.Rel_Explanation_allExcept1);
		OptionLayout = (RelativeLayout) findViewById(R.id.OptionLayout);
		Explanation_YellowMark_Option1 = (RelativeLayout) findViewById(R.id.Explanation_YellowMark_Option1);
		Explanation_YellowMark_Option9 = (RelativeLayout) findViewById(R.id.Explanation_YellowMark_Option9);
		txtExplanation_allExcept1 = (TextView) findViewById(R.id.txtExplanation_allExcept1);
		CH3COOH = (TextView) findViewById(R.id.CH3COOH);
		C2H5COOH = (TextView) findViewById(R.id.C2H5COOH);
		C3H7COOH = (TextView) findViewById(R.id.C3H7COOH);
		C4H9COOH = (TextView) findViewById(R.id.C4H9COOH);
		ConcSulphuricacid = (TextView) findViewById(R.id.ConcSulphuricacid);
		CrossMark_Fact1 = (TextView) findViewById(R.id.CrossMark_Fact1);
		CrossMark_Fact9 = (TextView) findViewById(R.id.CrossMark_Fact9);
		Text_Explanation_YellowMark_Option1 = (TextView) findViewById(R.id.Text_Explanation_YellowMark_Option1);
		Rightside_Fact_1 = (TextView) findViewById(R.id.Rightside_Fact_1);
		Rightside_Fact_2 = (TextView) findViewById(R.id.Rightside_Fact_2);
		Rightside_Fact_3 = (TextView) findViewById(R.id.Rightside_Fact_3);
		Rightside_Fact_4 = (TextView) findViewById(R.id.Rightside_Fact_4);
		Rightside_Fact_5 = (TextView) findViewById(R.id.Rightside_Fact_5);
		Rightside_Fact_6 = (TextView) findViewById(R.id.Rightside_Fact_6);
		Rightside_Fact_7 = (TextView) findViewById(R.id.Rightside_Fact_7);
		Rightside_Fact_8 = (TextView) findViewById(R.id.Rightside_Fact_8);
		Rightside_Fact_9 = (TextView) findViewById(R.id.Rightside_Fact_9);
		shadowF21 = (TextView) findViewById(R.id.shadowF21);
		alpha_Lay = (TextView) findViewById(R.id.alpha_Lay);
		Linear_Explanation1 = (LinearLayout) findViewById(R.id.Linear_Explanation1);
		Linear_factLay = (LinearLayout) findViewById(R.id.Linear_factLay);
		YellowCircle_Option1 = (TextView) findViewById(R.id.YellowCircle_Option1);
		txtQuestion = (TextView) findViewById(R.id.txtQuestion);
		Shadow_Option_3 = (TextView) findViewById(R.id.Shadow_Option_3);
		Option_3 = (TextView) findViewById(R.id.Option_3);
		Option_1 = (TextView) findViewById(R.id.Option_1);
		Option_2 = (TextView) findViewById(R.id.Option_2);
		Option_4 = (TextView) findViewById(R.id.Option_4);
		Submit = (TextView) findViewById(R.id.Submit);

		Fact_1 = (TextView) findViewById(R.id.Fact_1);
		Fact_2 = (TextView) findViewById(R.id.Fact_2);
		Fact_3 = (TextView) findViewById(R.id.Fact_3);
		Fact_4 = (TextView) findViewById(R.id.Fact_4);
		Fact_5 = (TextView) findViewById(R.id.Fact_5);
		Fact_6 = (TextView) findViewById(R.id.Fact_6);
		Fact_7 = (TextView) findViewById(R.id.Fact_7);
		Fact_8 = (TextView) findViewById(R.id.Fact_8);
		Fact_9 = (TextView) findViewById(R.id.Fact_9);

		// Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE. The span covers indices 0 to 3, the word
		// "Fact", shrinking it to 67% while the number keeps full size: "Fact 1" shows a small
		// "Fact" and a normal " 1".
		fact1 = new SpannableString("Fact 1");
		fact1.setSpan(new RelativeSizeSpan(0.67f), 0, 4, 33); // 0.67f is the
																// size, 0 is
																// the start
																// index, and 4
																// is the end
																// index for the
																// substring
		fact2 = new SpannableString("Fact 2");
		fact2.setSpan(new RelativeSizeSpan(0.67f), 0, 4, 33);
		fact3 = new SpannableString("Fact 3");
		fact3.setSpan(new RelativeSizeSpan(0.67f), 0, 4, 33);
		fact4 = new SpannableString("Fact 4");
		fact4.setSpan(new RelativeSizeSpan(0.67f), 0, 4, 33);
		fact5 = new SpannableString("Fact 5");
		fact5.setSpan(new RelativeSizeSpan(0.67f), 0, 4, 33);
		fact6 = new SpannableString("Fact 6");
		fact6.setSpan(new RelativeSizeSpan(0.67f), 0, 4, 33);
		fact7 = new SpannableString("Fact 7");
		fact7.setSpan(new RelativeSizeSpan(0.67f), 0, 4, 33);
		fact8 = new SpannableString("Fact 8");
		fact8.setSpan(new RelativeSizeSpan(0.67f), 0, 4, 33);
		fact9 = new SpannableString("Fact 9");
		// fact9 gets its span through ViewHelper, with the same size, range and flag values as the
		// other eight.
		ViewHelper.setRelativeSizeSpan(0.67f, fact9, 0, 4, 33);

		// The same SpannableString instance is shown by the right-side view and by the left view
		// of the same number.
		Rightside_Fact_1.setText(fact1);
		Rightside_Fact_2.setText(fact2);
		Rightside_Fact_3.setText(fact3);
		Rightside_Fact_4.setText(fact4);
		Rightside_Fact_5.setText(fact5);
		Rightside_Fact_6.setText(fact6);
		Rightside_Fact_7.setText(fact7);
		Rightside_Fact_8.setText(fact8);
		Rightside_Fact_9.setText(fact9);

		Fact_1.setText(fact1);
		Fact_2.setText(fact2);
		Fact_3.setText(fact3);
		Fact_4.setText(fact4);
		Fact_5.setText(fact5);
		Fact_6.setText(fact6);
		Fact_7.setText(fact7);
		Fact_8.setText(fact8);
		Fact_9.setText(fact9);

		// Nine slots are added so indices 0 to 8 exist before OptionListener writes them and
		// retainFactStr reads them by question number - 1; get on a slot never written returns the
		// empty string.
		choseOptionList = new ArrayList<String>();
		choseOptionList.add("");// 0
		choseOptionList.add("");// 1
		choseOptionList.add("");// 2
		choseOptionList.add("");// 3
		choseOptionList.add("");// 4
		choseOptionList.add("");// 5
		choseOptionList.add("");// 6
		choseOptionList.add("");// 7
		choseOptionList.add("");// 8

		ViewHelper.addObjectToList(choseOptionList, new StringBuilder().append("testuser"));

		Text_Explanation_YellowMark_Option1
				.setText("IUPAC is the acronym for International Union of Pure and\n Applied Chemistry."
						+ "It is the organisation that gives chemical names\n" + "to compounds. The names given by IUPAC are globally accepted.");

		// Html.fromHtml renders the sub and small tags, so each formula's digits appear as reduced
		// subscripts.
		CH3COOH.setText(Html.fromHtml("CH<sub><small><small>3</small></small><sup></small></small></small></small>COOH"));
		C2H5COOH.setText(Html.fromHtml("C<sub><small><small>2</small></small><sup></small></small></small></small>H<sub><small><small>5</small></small><sup></small></small></small></small>COOH"));
		C3H7COOH.setText(Html.fromHtml("C<sub><small><small>3</small></small><sup></small></small></small></small>H<sub><small><small>7</small></small><sup></small></small></small></small>COOH"));
		C4H9COOH.setText(Html.fromHtml("C<sub><small><small>4</small></small><sup></small></small></small></small>H<sub><small><small>9</small></small><sup></small></small></small></small>COOH"));

		// OPTIONS MAP
		Option_Question1 = new HashMap<Integer, String>();
		// Keys 1 to 4 become the labels of Option_1 to Option_4. Key 3 is read only for questions
		// 4, 5, 6, 7 and 9, whose Option_3 is shown.
		Option_Question1.put(1, "acetic acid");
		Option_Question1.put(2, "propionic acid");

		// Each later options map comes from ViewHelper.copyMapWithEntry, given the previous map,
		// key 4 and a text. The put calls that follow replace keys 1 and 2, and 3 where given, in
		// the returned map. No put writes key 4 of an options map, so key 4 is whatever the helper
		// leaves there.
		Option_Question2 = ViewHelper.copyMapWithEntry(Option_Question1, 4, "valeric acid");
		Option_Question2.put(1, "vegetable oil");
		Option_Question2.put(2, "vinegar");

		Option_Question3 = ViewHelper.copyMapWithEntry(Option_Question2, 4, "lime juice");
		Option_Question3.put(1, "low melting point");
		Option_Question3.put(2, "smell");

		Option_Question4 = ViewHelper.copyMapWithEntry(Option_Question3, 4, "ice like texture");
		Option_Question4.put(1, "weak, also weak");
		Option_Question4.put(2, "weak, strong");
		Option_Question4.put(3, "strong, weak");

		Option_Question5 = ViewHelper.copyMapWithEntry(Option_Question4, 4, "strong, also strong");
		Option_Question5.put(1, "another carboxylic acid");
		Option_Question5.put(2, "alkane");
		Option_Question5.put(3, "alcohol");

		Option_Question6 = ViewHelper.copyMapWithEntry(Option_Question5, 4, "aldehyde");
		Option_Question6.put(1, "Antiseptic and perfumes");
		Option_Question6.put(2, "Perfumes and flavouring agent");
		Option_Question6.put(3, "Flavouring agent and fermenting agent");

		Option_Question7 = ViewHelper.copyMapWithEntry(Option_Question6, 4, "Fermenting agent and antiseptic");
		Option_Question7.put(1, "carboxylic acid");
		Option_Question7.put(2, "ketone");
		Option_Question7.put(3, "alcohol");

		Option_Question8 = ViewHelper.copyMapWithEntry(Option_Question7, 4, "aldehyde");
		Option_Question8.put(1, "another acid");
		Option_Question8.put(2, "base");

		Option_Question9 = ViewHelper.copyMapWithEntry(Option_Question8, 4, "salt");
		Option_Question9.put(1, "Alcohol, carbon dioxide and water");
		Option_Question9.put(2, "Carbon dioxide, water and salt");
		Option_Question9.put(3, "Water, salt and alcohol");

		// Question MAP
		Question = ViewHelper.copyMapWithEntry(Option_Question9, 4, "Salt, alcohol and carbon dioxide");
		// This put replaces whatever key 4 the helper call above left in Question, so keys 1 to 9
		// all hold question text.
		Question.put(1, "Ethanoic acid is commonly known as ____________.");
		Question.put(2, "In your kitchen, a solution of ethanoic acid in water is known as ___________.");
		Question.put(3, "Ethanoic acid is also known as glacial acetic acid, due to its ______________ .");
		Question.put(
				4,
				"Mineral acids like HCl and H<sub><small><small>2</small></small><sup></small></small></small></small>SO<sub><small><small>4</small></small><sup></small></small></small></small> which are ionic compounds are _________ acids."
						+ "<br>Carboxylic acids like ethanoic acid which are covalent compounds are __________ acids.");
		Question.put(5, "Ethanoic acid reacts with _________ in the presence of the catalyst" + "<br>concentrated sulphuric acid to give ester.");
		Question.put(6, "Which of the following are applications of an ester?");
		Question.put(7, "Ester reacts with sodium hydroxide to give ___________ .");
		Question.put(8, "Ethanoic acid  reacts with a base, like NaOH to give __________ .");
		Question.put(9, "Which of the following are formed when ethanoic acid reacts with carbonates and hydrocarbonates?");

		// Explanation MAP
		Explanation = new HashMap<Integer, String>();
		// There is no key 1 and key 6 is empty. submitStr and retainFactStr show
		// Linear_Explanation1 for question 1 and skip the panel for question 6, so only keys 2 to
		// 5 and 7 to 9 reach txtExplanation_allExcept1.
		Explanation.put(
				2,
				"Vinegar is a solution of 5-8% of ethanoic acid in water. It is a transparent <br>liquid used to make sauces and Chinese food.");
		Explanation.put(
				3,
				"Pure ethanoic acid melts at 290K. In colder regions, 290K is only a little colder than <br>room temperature, so it often freezes during winters. Hence the name glacial acetic acid.");
		Explanation.put(4, "Ionic bonds are stronger than covalent bonds. Hence, mineral acids are" + "<br>stronger acids than carboxylic acids.");
		Explanation.put(
				5,
				"In the presence of concentrated sulphuric acid, ethanoic acid and an alcohol react to<br>give a sweet smelling ester. The reaction is:<br>"
						+ "<br><br> CH<sub><small><small>3</small></small><sup></small></small></small></small>COOH + C<sub><small><small>2</small></small><sup></small></small></small></small>H<sub><small><small>5</small></small><sup></small></small></small></small>OH    --------------------→   CH<sub><small><small>3</small></small><sup></small></small></small></small>COOC<sub><small><small>2</small></small><sup></small></small></small></small>H<sub><small><small>5</small></small><sup></small></small></small></small> + H<sub><small><small>2</small></small><sup></small></small></small></small>O");
		Explanation.put(6, "");
		Explanation.put(
				7,
				"When treated with an alkali base sodium hydroxide, ester gives alcohol. This reaction is called saponification and is used in the manufacture of soap. The reaction is:"
						+ "<br><br><br> CH<sub><small><small>3</small></small><sup></small></small></small></small>COOC<sub><small><small>2</small></small><sup></small></small></small></small>H<sub><small><small>5</small></small><sup></small></small></small></small> + NaOH → C<sub><small><small>2</small></small><sup></small></small></small></small>H<sub><small><small>5</small></small><sup></small></small></small></small>OH + CH<sub><small><small>3</small></small><sup></small></small></small></small>COONa");
		Explanation.put(
				8,
				"CH<sub><small><small>3</small></small><sup></small></small></small></small>COOH + NaOH → CH<sub><small><small>3</small></small><sup></small></small></small></small>COONa + H<sub><small><small>2</small></small><sup></small></small></small></small>O"
						+ "<br><br><br>This reaction is similar to the reaction between a mineral acid and a base."
						+ " <br><br><br>HCl + NaOH → NaCl + H<sub><small><small>2</small></small><sup></small></small></small></small>O");
		Explanation.put(
				9,
				"The reaction between ethanoic acid and a carbonate or a hydrocarbonate leads to the<br> formation of a salt, water and carbon dioxide. The reactions are:<br>"
						+ "<br> 2CH<sub><small><small>3</small></small><sup></small></small></small></small>COOH + Na<sub><small><small>2</small></small><sup></small></small></small></small>CO<sub><small><small>3</small></small><sup></small></small></small></small> → 2CH<sub><small><small>3</small></small><sup></small></small></small></small>COONa + CO<sub><small><small>2</small></small><sup></small></small></small></small> + H<sub><small><small>2</small></small><sup></small></small></small></small>O<br><br>"
						+ "CH<sub><small><small>3</small></small><sup></small></small></small></small>COOH + NaHCO<sub><small><small>3</small></small><sup></small></small></small></small> → CH<sub><small><small>3</small></small><sup></small></small></small></small>COONa + CO<sub><small><small>2</small></small><sup></small></small></small></small> + H<sub><small><small>2</small></small><sup></small></small></small></small>O");

		// Submit and its shadow get their drawables up front. OptionListener reapplies the same
		// ones, and the Submit branch of onClick swaps Submit to the #3669FF/#00b0ff drawable.
		ResourceUtil.setBackgroundCompat(Shadow_Submit, ResourceUtil.createColorStateDrawable("#40000000", "#40000000", 80));
		ResourceUtil.setBackgroundCompat(Submit, ResourceUtil.createColorStateDrawable("#3e42eb", "#3e42eb", 80));

		// Each left fact fades from alpha 0 to 1 with no movement or scaling, and the delays
		// stagger the reveal. For example, Fact_1 starts at 800 ms and is opaque at 900 ms, while
		// Fact_9 starts at 1900 ms and ends at 2050 ms. The r value 1 has no effect in animSet.
		animSet(Fact_1, 1, 0, 0, 0, 0, 0f, 1f, 1f, 1f, 1f, 1f, 100, 800);
		animSet(Fact_5, 1, 0, 0, 0, 0, 0f, 1f, 1f, 1f, 1f, 1f, 200, 900);
		animSet(Fact_7, 1, 0, 0, 0, 0, 0f, 1f, 1f, 1f, 1f, 1f, 100, 1100);
		animSet(Fact_2, 1, 0, 0, 0, 0, 0f, 1f, 1f, 1f, 1f, 1f, 200, 1200);
		animSet(Fact_6, 1, 0, 0, 0, 0, 0f, 1f, 1f, 1f, 1f, 1f, 100, 1400);
		animSet(Fact_8, 1, 0, 0, 0, 0, 0f, 1f, 1f, 1f, 1f, 1f, 200, 1500);
		animSet(Fact_3, 1, 0, 0, 0, 0, 0f, 1f, 1f, 1f, 1f, 1f, 100, 1700);
		animSet(Fact_4, 1, 0, 0, 0, 0, 0f, 1f, 1f, 1f, 1f, 1f, 200, 1700);
		animSet(Fact_9, 1, 0, 0, 0, 0, 0f, 1f, 1f, 1f, 1f, 1f, 150, 1900);

		// ------------------------------------------onclick
		// listeners-----------------------------------//

		Fact_1.setOnClickListener(this);
		Fact_2.setOnClickListener(this);
		Fact_3.setOnClickListener(this);
		Fact_4.setOnClickListener(this);
		Fact_5.setOnClickListener(this);
		Fact_6.setOnClickListener(this);
		Fact_7.setOnClickListener(this);
		Fact_8.setOnClickListener(this);
		Fact_9.setOnClickListener(this);

		// Right-side facts are left enabled here, so they can be tapped before any left fact. With
		// k still 0, rightSideFact then keeps the options disabled.
		Rightside_Fact_1.setOnClickListener(this);
		Rightside_Fact_2.setOnClickListener(this);
		Rightside_Fact_3.setOnClickListener(this);
		Rightside_Fact_4.setOnClickListener(this);
		Rightside_Fact_5.setOnClickListener(this);
		Rightside_Fact_6.setOnClickListener(this);
		Rightside_Fact_7.setOnClickListener(this);
		Rightside_Fact_8.setOnClickListener(this);
		Rightside_Fact_9.setOnClickListener(this);
		Submit.setOnClickListener(this);

		Option_1.setOnClickListener(this);
		Option_2.setOnClickListener(this);
		Option_3.setOnClickListener(this);
		Option_4.setOnClickListener(this);
		YellowCircle_Option1.setOnClickListener(this);
		CrossMark_Fact1.setOnClickListener(this);
		CrossMark_Fact9.setOnClickListener(this);

		// Options, Submit, the yellow circle and both cross marks start disabled. The options are
		// first enabled by the audio completion callback in voStr, or by rightSideFact once k is
		// 1.
		Submit.setEnabled(false);
		Option_1.setEnabled(false);
		Option_2.setEnabled(false);

		Option_3.setEnabled(false);
		Option_4.setEnabled(false);
		YellowCircle_Option1.setEnabled(false);
		CrossMark_Fact1.setEnabled(false);
		CrossMark_Fact9.setEnabled(false);
		Submit.setEnabled(false);

		Shadow_Submit.setVisibility(View.INVISIBLE);
	}

	/**
	 * Handles a tap on one of the four options: highlights it, restores the previously tapped one,
	 * locks the right-side facts, records the choice for the open question and enables Submit.
	 */
	@SuppressWarnings("deprecation")
	public void OptionListener(TextView view) {
		// Option_3 is INVISIBLE for three-option questions; this check keeps such a view from
		// being recorded as a choice.
		if (view.getVisibility() == View.VISIBLE) {

			ResourceUtil.setBackgroundCompat(view, ResourceUtil.createColorStateDrawable("#3669FF", "#00b0ff", 0));

			// The previous choice goes back to #ba68c8, the unselected colour rightSideFact also
			// uses. Because the option views are shared across questions, touch can equal view;
			// the next check then repaints the tapped view that this step just reset.
			if (touch != null) {
				ResourceUtil.setBackgroundCompat(touch, ResourceUtil.createColorStateDrawable("#ba68c8", "#ba68c8", 0));
			}
			if (touch == view) {
				ResourceUtil.setBackgroundCompat(view, ResourceUtil.createColorStateDrawable("#3669FF", "#00b0ff", 0));
			}

			// Options stay enabled so the pick can be changed before submitting, except while k is
			// 0.
			Option_1.setEnabled(true);
			Option_2.setEnabled(true);
			Option_3.setEnabled(true);
			Option_4.setEnabled(true);

			if (k == 0) {
				Option_1.setEnabled(false);
				Option_2.setEnabled(false);
				Option_3.setEnabled(false);
				Option_4.setEnabled(false);
			}

			// Right-side facts stay locked from the first pick until submitStr re-enables the
			// others, so the learner must submit before switching question.
			Rightside_Fact_1.setEnabled(false);
			Rightside_Fact_2.setEnabled(false);
			Rightside_Fact_3.setEnabled(false);
			Rightside_Fact_4.setEnabled(false);
			Rightside_Fact_5.setEnabled(false);
			Rightside_Fact_6.setEnabled(false);
			Rightside_Fact_7.setEnabled(false);
			Rightside_Fact_8.setEnabled(false);
			Rightside_Fact_9.setEnabled(false);
			touch = view;

			// The pick is filed under the open question: ViewHelper.setTextInList gets the view
			// and index factvalue4 - 1, and the view goes into touchN. For example, factvalue4 = 3
			// writes index 2 and touch3.
			if (factvalue4 == 1) {
				ViewHelper.setTextInList(touch, choseOptionList, 0);
				touch1 = view;
			} else if (factvalue4 == 2) {
				ViewHelper.setTextInList(touch, choseOptionList, 1);
				touch2 = view;
			} else if (factvalue4 == 3) {
				ViewHelper.setTextInList(touch, choseOptionList, 2);
				touch3 = view;
			} else if (factvalue4 == 4) {
				ViewHelper.setTextInList(touch, choseOptionList, 3);
				touch4 = view;
			} else if (factvalue4 == 5) {
				ViewHelper.setTextInList(touch, choseOptionList, 4);
				touch5 = view;
			} else if (factvalue4 == 6) {
				ViewHelper.setTextInList(touch, choseOptionList, 5);
				touch6 = view;
			} else if (factvalue4 == 7) {
				ViewHelper.setTextInList(touch, choseOptionList, 6);
				touch7 = view;
			} else if (factvalue4 == 8) {
				ViewHelper.setTextInList(touch, choseOptionList, 7);
				touch8 = view;
			} else if (factvalue4 == 9) {
				ViewHelper.setTextInList(touch, choseOptionList, 8);
				touch9 = view;
			}

			ResourceUtil.setBackgroundCompat(Shadow_Submit, ResourceUtil.createColorStateDrawable("#40000000", "#40000000", 80));
			ResourceUtil.setBackgroundCompat(Submit, ResourceUtil.createColorStateDrawable("#3e42eb", "#3e42eb", 80));

			// Submit becomes usable only after a pick; the Submit branch of onClick disables it
			// again.
			Submit.setEnabled(true);
			Shadow_Submit.setVisibility(View.VISIBLE);

		}
	}

	/**
	 * Opens a question from a left fact tap. view is the left fact and preSelected is the
	 * right-side fact of the same number; both are highlighted, and hashText supplies the option
	 * labels. It is called only from onClick after voStr, and it disables all nine left facts, so
	 * nothing shown can run it twice.
	 */
	public void fact_ColorListener(TextView view, TextView preSelected, int facttextValue, HashMap<Integer, String> hashText) {

		ResourceUtil.setBackgroundCompat(view, ResourceUtil.createColorStateDrawable("#3669FF", "#00b0ff", 0));
		ResourceUtil.setBackgroundCompat(preSelected, ResourceUtil.createColorStateDrawable("#3669FF", "#00b0ff", 0));

		// The question panel fades in over 500 ms after a 500 ms delay. The fact column and
		// shadowF21 fade in at the same time while sliding from the horizontal offset
		// ResourceUtil.getDpAsPixelX(100) to 0.
		animSet(Question_Layout, 2, 0, 0, 0, 0, 0f, 1f, 1f, 1f, 1f, 1f, 500, 500);

		animSet(Linear_factLay, 2, ResourceUtil.getDpAsPixelX(100), 0, 0, 0, 0f, 1f, 1f, 1f, 1f, 1f, 500, 500);
		animSet(shadowF21, 2, ResourceUtil.getDpAsPixelX(100), 0, 0, 0, 0f, 1f, 1f, 1f, 1f, 1f, 500, 500);

	 	txtQuestion.setText(Html.fromHtml(Question.get(facttextValue)));
		String textFact = (txtQuestion.getText().toString());
		textFact += "       " + Html.fromHtml((Question.get(4)).toString());

		// The option count follows factvalue4: questions 1, 2, 3 and 8 show Option_1, Option_2 and
		// Option_4 with Option_3 and its shadow hidden; the rest show all four.
		if (factvalue4 == 1 || factvalue4 == 2 || factvalue4 == 3 || factvalue4 == 8) {
			Option_1.setText(ViewHelper.newBuilderWithString("").append(hashText.get(1)).toString());
			Option_2.setText(ViewHelper.newBuilderWithString("").append(hashText.get(2)).toString());
			Option_4.setText(ViewHelper.newBuilderWithString("").append(hashText.get(4)).toString());
			Option_3.setVisibility(View.INVISIBLE);
			Shadow_Option_3.setVisibility(View.INVISIBLE);

		} else if (factvalue4 == 4 || factvalue4 == 5 || factvalue4 == 6 || factvalue4 == 7 || factvalue4 == 9) {
			Option_1.setText(ViewHelper.newBuilderWithString("").append(hashText.get(1)).toString());
			Option_2.setText(ViewHelper.newBuilderWithString("").append(hashText.get(2)).toString());
			Option_3.setText(ViewHelper.newBuilderWithString("").append(hashText.get(3)).toString());
			Option_4.setText(ViewHelper.newBuilderWithString("").append(hashText.get(4)).toString());
			Option_3.setVisibility(View.VISIBLE);
			Shadow_Option_3.setVisibility(View.VISIBLE);

		}

		view.setEnabled(false);
		Fact_1.setEnabled(false);
		Fact_2.setEnabled(false);
		Fact_3.setEnabled(false);
		Fact_4.setEnabled(false);
		Fact_5.setEnabled(false);
		Fact_6.setEnabled(false);
		Fact_7.setEnabled(false);
		Fact_8.setEnabled(false);
		Fact_9.setEnabled(false);
		// Stored as the highlighted right-side fact so rightSideFact can paint it #ffffff when
		// another question is opened.
		this.preSelected = preSelected;

		// voStr has already set k to 1 here, so a visible Option_3 is enabled. onClick disables it
		// again right after for questions 4 to 7 and 9, leaving all options to the audio
		// completion callback.
		if (Option_3.getVisibility() == View.VISIBLE) {
			if (k == 1) {
				Option_3.setEnabled(true);
			} else {
				Option_3.setEnabled(false);
			}
		}

		// Keeps every option locked if this runs while k is still 0.
		if (k == 0) {
			Option_1.setEnabled(false);
			Option_2.setEnabled(false);
			Option_4.setEnabled(false);
			Option_3.setEnabled(false);
		}
	}

	/**
	 * Every tap first plays the effect sound. The switch then maps the view id to its handler,
	 * setting factvalue4 beforehand so the handler reads the tapped question's number.
	 */
	@Override
	public void onClick(View v) {
		int id = v.getId();
		ResourceUtil.playSfxSound();
		switch (id) {
		// voStr locks the options and, on the first call, starts the intro audio;
		// fact_ColorListener then opens question 1.
		case R.id.Fact_1:
			voStr();
			factvalue4 = 1;
			fact_ColorListener(Fact_1, Rightside_Fact_1, 1, Option_Question1);
			break;

		case R.id.Fact_2:
			voStr();
			factvalue4 = 2;
			fact_ColorListener(Fact_2, Rightside_Fact_2, 2, Option_Question2);
			break;

		case R.id.Fact_3:
			voStr();
			factvalue4 = 3;
			fact_ColorListener(Fact_3, Rightside_Fact_3, 3, Option_Question3);
			break;

		case R.id.Fact_4:
			voStr();
			factvalue4 = 4;
			fact_ColorListener(Fact_4, Rightside_Fact_4, 4, Option_Question4);
			// Undoes the Option_3 enabling done in fact_ColorListener, so this question's options
			// wait for the audio completion callback like the others.
			Option_3.setEnabled(false);
			break;

		case R.id.Fact_5:
			voStr();
			factvalue4 = 5;
			fact_ColorListener(Fact_5, Rightside_Fact_5, 5, Option_Question5);
			Option_3.setEnabled(false);
			break;

		case R.id.Fact_6:
			voStr();
			factvalue4 = 6;
			fact_ColorListener(Fact_6, Rightside_Fact_6, 6, Option_Question6);
			Option_3.setEnabled(false);
			break;

		case R.id.Fact_7:
			voStr();
			factvalue4 = 7;
			fact_ColorListener(Fact_7, Rightside_Fact_7, 7, Option_Question7);
			Option_3.setEnabled(false);
			break;

		case R.id.Fact_8:
			voStr();
			factvalue4 = 8;
			fact_ColorListener(Fact_8, Rightside_Fact_8, 8, Option_Question8);
			break;

		case R.id.Fact_9:
			voStr();
			factvalue4 = 9;
			fact_ColorListener(Fact_9, Rightside_Fact_9, 9, Option_Question9);
			Option_3.setEnabled(false);
			break;

		// An unanswered question (a1 == 0) is reopened for answering; an answered one is redrawn
		// with its result. preSelected here is the field, that is, the right-side fact shown until
		// now.
		case R.id.Rightside_Fact_1:
			factvalue4 = 1;
			if (a1 == 0) {
				rightSideFact(preSelected, Rightside_Fact_1, 1, Option_Question1);

			} else {
				// The Option argument is the expected option and must match the one the Submit
				// branch passes to submitStr. Questions 1 and 3 use Option_1; 2, 6 and 9 use
				// Option_2; 4, 5 and 7 use Option_3; 8 uses Option_4.
				retainFactStr(preSelected, Rightside_Fact_1, 1, Option_Question1, 1, Option_1, touch1);
			}
			break;

		case R.id.Rightside_Fact_2:
			factvalue4 = 2;
			if (a2 == 0) {
				rightSideFact(preSelected, Rightside_Fact_2, 2, Option_Question2);

			} else {
				retainFactStr(preSelected, Rightside_Fact_2, 2, Option_Question2, 2, Option_2, touch2);
			}
			break;

		case R.id.Rightside_Fact_3:
			factvalue4 = 3;
			if (a3 == 0) {
				rightSideFact(preSelected, Rightside_Fact_3, 3, Option_Question3);
			} else {
				retainFactStr(preSelected, Rightside_Fact_3, 3, Option_Question3, 3, Option_1, touch3);
			}
			break;

		case R.id.Rightside_Fact_4:
			factvalue4 = 4;
			if (a4 == 0) {
				rightSideFact(preSelected, Rightside_Fact_4, 4, Option_Question4);
			} else {
				retainFactStr(preSelected, Rightside_Fact_4, 4, Option_Question4, 4, Option_3, touch4);
			}
			break;

		case R.id.Rightside_Fact_5:
			factvalue4 = 5;
			if (a5 == 0) {
				rightSideFact(preSelected, Rightside_Fact_5, 5, Option_Question5);
			} else {
				retainFactStr(preSelected, Rightside_Fact_5, 5, Option_Question5, 5, Option_3, touch5);
			}
			break;

		case R.id.Rightside_Fact_6:
			factvalue4 = 6;
			if (a6 == 0) {
				rightSideFact(preSelected, Rightside_Fact_6, 6, Option_Question6);
			} else {
				retainFactStr(preSelected, Rightside_Fact_6, 6, Option_Question6, 6, Option_2, touch6);
			}
			break;

		case R.id.Rightside_Fact_7:
			factvalue4 = 7;
			if (a7 == 0) {
				rightSideFact(preSelected, Rightside_Fact_7, 7, Option_Question7);
			} else {
				retainFactStr(preSelected, Rightside_Fact_7, 7, Option_Question7, 7, Option_3, touch7);
			}
			break;

		case R.id.Rightside_Fact_8:
			factvalue4 = 8;
			if (a8 == 0) {
				rightSideFact(preSelected, Rightside_Fact_8, 8, Option_Question8);
			} else {
				retainFactStr(preSelected, Rightside_Fact_8, 8, Option_Question8, 8, Option_4, touch8);
			}
			break;

		case R.id.Rightside_Fact_9:
			factvalue4 = 9;
			if (a9 == 0) {
				rightSideFact(preSelected, Rightside_Fact_9, 9, Option_Question9);
			} else {
				retainFactStr(preSelected, Rightside_Fact_9, 9, Option_Question9, 9, Option_2, touch9);
			}
			break;

		case R.id.Option_1:
			OptionListener(Option_1);
			break;
		case R.id.Option_2:
			OptionListener(Option_2);
			break;
		case R.id.Option_3:
			OptionListener(Option_3);
			break;
		case R.id.Option_4:
			OptionListener(Option_4);
			break;

		// Submit locks itself, swaps its drawable and hides its shadow. It then passes the open
		// question and its expected option to submitStr and marks the question answered, so the
		// next tap on its right-side fact goes to retainFactStr.
		case R.id.Submit:
			Submit.setEnabled(false);
			ResourceUtil.setBackgroundCompat(Submit, ResourceUtil.createColorStateDrawable("#3669FF", "#00b0ff", 0));
			Shadow_Submit.setVisibility(View.INVISIBLE);
			if (factvalue4 == 1) {
				submitStr(1, Option_1, 1);
				a1 = 1;

			} else if (factvalue4 == 2) {
				submitStr(2, Option_2, 2);
				a2 = 1;

			} else if (factvalue4 == 3) {
				submitStr(3, Option_1, 3);
				a3 = 1;

			} else if (factvalue4 == 4) {
				submitStr(4, Option_3, 4);
				a4 = 1;

			} else if (factvalue4 == 5) {
				submitStr(5, Option_3, 5);
				a5 = 1;

			} else if (factvalue4 == 6) {
				submitStr(6, Option_2, 6);
				a6 = 1;

			} else if (factvalue4 == 7) {
				submitStr(7, Option_3, 7);
				a7 = 1;

			} else if (factvalue4 == 8) {
				submitStr(8, Option_4, 8);
				a8 = 1;

			} else if (factvalue4 == 9) {
				submitStr(9, Option_2, 9);
				a9 = 1;

			}
			break;

		// The circle is enabled only after questions 1 and 9, so factvalue4 is one of those here.
		// Navigation and the circle are locked while the overlay is open.
		case R.id.YellowCircle_Option1:

			Rightside_Fact_1.setEnabled(false);
			Rightside_Fact_2.setEnabled(false);
			Rightside_Fact_3.setEnabled(false);
			Rightside_Fact_4.setEnabled(false);
			Rightside_Fact_5.setEnabled(false);
			Rightside_Fact_6.setEnabled(false);
			Rightside_Fact_7.setEnabled(false);
			Rightside_Fact_8.setEnabled(false);
			Rightside_Fact_9.setEnabled(false);
			YellowCircle_Option1.setEnabled(false);
			// alpha_Lay and the chosen panel run from alpha 1 to 1 with no movement, so they
			// appear without a fade. Only the matching cross mark is enabled to close them.
			animSet(alpha_Lay, 12, 0, 0, 0, 0, 1f, 1f, 1f, 1f, 1f, 1f, 500, 500);
			if (factvalue4 == 1) {
				animSet(Explanation_YellowMark_Option1, 12, 0, 0, 0, 0, 1f, 1f, 1f, 1f, 1f, 1f, 500, 500);
			} else if (factvalue4 == 9) {
				animSet(Explanation_YellowMark_Option9, 12, 0, 0, 0, 0, 1f, 1f, 1f, 1f, 1f, 1f, 500, 500);
			}

			if (factvalue4 == 1) {
				CrossMark_Fact1.setEnabled(true);
			} else if (factvalue4 == 9) {
				CrossMark_Fact9.setEnabled(true);
			}

			break;

		// Closing fades the panel and alpha_Lay from 1 to 0. Only alpha_Lay's call passes r = 222,
		// so when it ends, 1000 ms after the tap, the circle and all nine right-side facts are
		// enabled again, including the open question's.
		case R.id.CrossMark_Fact1:
			CrossMark_Fact1.setEnabled(false);
			animSet(Explanation_YellowMark_Option1, 12, 0, 0, 0, 0, 1f, 0f, 1f, 1f, 1f, 1f, 500, 500);
			animSet(alpha_Lay, 222, 0, 0, 0, 0, 1f, 0f, 1f, 1f, 1f, 1f, 500, 500);

			break;

		case R.id.CrossMark_Fact9:
			CrossMark_Fact9.setEnabled(false);
			animSet(Explanation_YellowMark_Option9, 12, 0, 0, 0, 0, 1f, 0f, 1f, 1f, 1f, 1f, 500, 500);
			animSet(alpha_Lay, 222, 0, 0, 0, 0, 1f, 0f, 1f, 1f, 1f, 1f, 500, 500);
			break;

		default:
			break;
		}
	}

	/**
	 * Locks all four options. The first time it runs, it plays the intro audio, whose completion
	 * callback enables them. k flips to 1 at once rather than on completion, so later calls only
	 * lock the options.
	 */
	public void voStr() {
		Option_1.setEnabled(false);
		Option_2.setEnabled(false);
		Option_3.setEnabled(false);
		Option_4.setEnabled(false);

		if (k == 0) {
			ResourceUtil.playAudio("cbse_g10_s02_l04_t4_01_01_b", new MediaPlayer.OnCompletionListener() {

				@Override
				public void onCompletion(MediaPlayer mp) {
					// The callback releases the MediaPlayer it receives, then enables all four
					// options, Option_3 included even when it is hidden.
					mp.release();
					Option_1.setEnabled(true);
					Option_2.setEnabled(true);
					Option_3.setEnabled(true);
					Option_4.setEnabled(true);
				}
			});

			k = 1;
		}

	}

	/**
	 * Shows the result of a submit. The factvalue4 parameter hides the field, so the field is read
	 * as this.factvalue4; Option is the expected option and value the Explanation key. Each call
	 * in onClick passes the field's own value, so the colouring branch runs on every submit.
	 */
	public void submitStr(int factvalue4, TextView Option, int value) {
		Option_1.setEnabled(false);
		Option_2.setEnabled(false);
		Option_3.setEnabled(false);
		Option_4.setEnabled(false);
		// The shared explanation panel starts transparent. animSet later fades it to 1 for the
		// questions that show it; for questions 1 and 6 it stays at alpha 0.
		Rel_Explanation_allExcept1.setAlpha(0);

		// If the tapped option is the expected one, it alone turns #227b00. Otherwise the expected
		// option turns #227b00 and the tapped one #ed145b; for example, question 3 answered with
		// Option_2 gives Option_1 #227b00 and Option_2 #ed145b.
		if (this.factvalue4 == factvalue4) {
			if (touch == Option) {
				ResourceUtil.setBackgroundCompat(touch, ResourceUtil.createColorStateDrawable("#227b00", "#227b00", 0));
			} else {
				ResourceUtil.setBackgroundCompat(Option, ResourceUtil.createColorStateDrawable("#227b00", "#227b00", 0));
				ResourceUtil.setBackgroundCompat(touch, ResourceUtil.createColorStateDrawable("#ed145b", "#ed145b", 0));
			}
		}
		// ConcSulphuricacid is visible only while question 5's result is shown.
		if (this.factvalue4 == 5) {
			ConcSulphuricacid.setVisibility(View.VISIBLE);
		} else {
			ConcSulphuricacid.setVisibility(View.INVISIBLE);
		}
		// Question 1 gets Linear_Explanation1 and the yellow circle, question 9 the circle plus
		// the shared panel, question 6 nothing, and the rest the shared panel with
		// Explanation[value]. Each fades in over 500 ms after a 500 ms delay, and the circle is
		// enabled only for 1 and 9.
		if (this.factvalue4 == 1) {
			animSet(Linear_Explanation1,2, 0, 0, 0, 0, 0f, 1f, 1f, 1f, 1f, 1f, 500, 500);
			animSet(YellowCircle_Option1, 2,0, 0, 0, 0, 0f, 1f, 1f, 1f, 1f, 1f, 500, 500);
			YellowCircle_Option1.setEnabled(true);
		}else if(this.factvalue4==9){
			animSet(YellowCircle_Option1, 2,0, 0, 0, 0, 0f, 1f, 1f, 1f, 1f, 1f, 500, 500);
			txtExplanation_allExcept1.setText(Html.fromHtml(Explanation.get(value)));
			String textexplnation = " textexplnation " + Explanation.get(factvalue4 + " " + factvalue4);
			animSet(Rel_Explanation_allExcept1, 12,0, 0, 0, 0, 0f, 1f, 1f, 1f, 1f, 1f, 500, 500);
			YellowCircle_Option1.setEnabled(true);
		}
		else if (this.factvalue4 != 6) {
			txtExplanation_allExcept1.setText(Html.fromHtml(Explanation.get(value)));
			String textexplnation = " textexplnation " + Explanation.get(factvalue4 + " " + factvalue4);
			animSet(Rel_Explanation_allExcept1, 12,0, 0, 0, 0, 0f, 1f, 1f, 1f, 1f, 1f, 500, 500);
		}

		// Every right-side fact except the answered question's is enabled again, ending the lock
		// set in OptionListener.
		if (this.factvalue4 == 1) {
			Rightside_Fact_1.setEnabled(false);
			Rightside_Fact_2.setEnabled(true);
			Rightside_Fact_3.setEnabled(true);
			Rightside_Fact_4.setEnabled(true);
			Rightside_Fact_5.setEnabled(true);
			Rightside_Fact_6.setEnabled(true);
			Rightside_Fact_7.setEnabled(true);
			Rightside_Fact_8.setEnabled(true);
			Rightside_Fact_9.setEnabled(true);
		} else if (this.factvalue4 == 2) {
			Rightside_Fact_2.setEnabled(false);
			Rightside_Fact_1.setEnabled(true);
			Rightside_Fact_3.setEnabled(true);
			Rightside_Fact_4.setEnabled(true);
			Rightside_Fact_5.setEnabled(true);
			Rightside_Fact_6.setEnabled(true);
			Rightside_Fact_7.setEnabled(true);
			Rightside_Fact_8.setEnabled(true);
			Rightside_Fact_9.setEnabled(true);
		} else if (this.factvalue4 == 3) {
			Rightside_Fact_3.setEnabled(false);
			Rightside_Fact_1.setEnabled(true);
			Rightside_Fact_2.setEnabled(true);
			Rightside_Fact_4.setEnabled(true);
			Rightside_Fact_5.setEnabled(true);
			Rightside_Fact_6.setEnabled(true);
			Rightside_Fact_7.setEnabled(true);
			Rightside_Fact_8.setEnabled(true);
			Rightside_Fact_9.setEnabled(true);
		} else if (this.factvalue4 == 4) {
			Rightside_Fact_4.setEnabled(false);
			Rightside_Fact_1.setEnabled(true);
			Rightside_Fact_2.setEnabled(true);
			Rightside_Fact_3.setEnabled(true);
			Rightside_Fact_5.setEnabled(true);
			Rightside_Fact_6.setEnabled(true);
			Rightside_Fact_7.setEnabled(true);
			Rightside_Fact_8.setEnabled(true);
			Rightside_Fact_9.setEnabled(true);
		} else if (this.factvalue4 == 5) {
			Rightside_Fact_5.setEnabled(false);
			Rightside_Fact_1.setEnabled(true);
			Rightside_Fact_2.setEnabled(true);
			Rightside_Fact_3.setEnabled(true);
			Rightside_Fact_4.setEnabled(true);
			Rightside_Fact_6.setEnabled(true);
			Rightside_Fact_7.setEnabled(true);
			Rightside_Fact_8.setEnabled(true);
			Rightside_Fact_9.setEnabled(true);
		} else if (this.factvalue4 == 6) {
			Rightside_Fact_6.setEnabled(false);
			Rightside_Fact_1.setEnabled(true);
			Rightside_Fact_2.setEnabled(true);
			Rightside_Fact_3.setEnabled(true);
			Rightside_Fact_4.setEnabled(true);
			Rightside_Fact_5.setEnabled(true);
			Rightside_Fact_7.setEnabled(true);
			Rightside_Fact_8.setEnabled(true);
			Rightside_Fact_9.setEnabled(true);
		} else if (this.factvalue4 == 7) {
			Rightside_Fact_7.setEnabled(false);
			Rightside_Fact_1.setEnabled(true);
			Rightside_Fact_2.setEnabled(true);
			Rightside_Fact_3.setEnabled(true);
			Rightside_Fact_4.setEnabled(true);
			Rightside_Fact_5.setEnabled(true);
			Rightside_Fact_6.setEnabled(true);
			Rightside_Fact_8.setEnabled(true);
			Rightside_Fact_9.setEnabled(true);
		} else if (this.factvalue4 == 8) {
			Rightside_Fact_8.setEnabled(false);
			Rightside_Fact_1.setEnabled(true);
			Rightside_Fact_2.setEnabled(true);
			Rightside_Fact_3.setEnabled(true);
			Rightside_Fact_4.setEnabled(true);
			Rightside_Fact_5.setEnabled(true);
			Rightside_Fact_6.setEnabled(true);
			Rightside_Fact_7.setEnabled(true);
			Rightside_Fact_9.setEnabled(true);
		} else if (this.factvalue4 == 9) {
			Rightside_Fact_9.setEnabled(false);
			Rightside_Fact_1.setEnabled(true);
			Rightside_Fact_2.setEnabled(true);
			Rightside_Fact_3.setEnabled(true);
			Rightside_Fact_4.setEnabled(true);
			Rightside_Fact_5.setEnabled(true);
			Rightside_Fact_6.setEnabled(true);
			Rightside_Fact_7.setEnabled(true);
			Rightside_Fact_8.setEnabled(true);
		}

	}

	/**
	 * Redraws an answered question when its right-side fact is tapped again. preSelected is the
	 * previously highlighted fact and preSelected1 the tapped one; exp is the question and
	 * Explanation key, and submitvalue is the question number from the caller. Option is the
	 * expected option and touch is the view chosen for that question.
	 */
	public void retainFactStr(TextView preSelected, TextView preSelected1, int exp, HashMap<Integer, String> Option_Question, int submitvalue, TextView Option,
			TextView touch) {
		rightSideFact(preSelected, preSelected1, exp, Option_Question);

		// rightSideFact has just enabled the options; they are locked again so an answered
		// question cannot be changed.
		Option_1.setEnabled(false);
		Option_2.setEnabled(false);
		Option_3.setEnabled(false);
		Option_4.setEnabled(false);
		// The saved text in slot factvalue4 - 1 is compared with the expected option's label,
		// which rightSideFact has just set from this question's map. For example, for question 8
		// choseOptionList.get(7) is compared with Option_4's text.
		String selectionStr = (Option.getText().toString());

		String exactStr = "";
		if (factvalue4 == submitvalue) {

			if (factvalue4 == 1) {
				exactStr = choseOptionList.get(0);

			} else if (factvalue4 == 2) {
				exactStr = choseOptionList.get(1);

			} else if (factvalue4 == 3) {
				exactStr = choseOptionList.get(2);

			} else if (factvalue4 == 4) {
				exactStr = choseOptionList.get(3);

			} else if (factvalue4 == 5) {
				exactStr = choseOptionList.get(4);

			} else if (factvalue4 == 6) {
				exactStr = choseOptionList.get(5);

			} else if (factvalue4 == 7) {
				exactStr = choseOptionList.get(6);

			} else if (factvalue4 == 8) {
				exactStr = choseOptionList.get(7);

			} else if (factvalue4 == 9) {
				exactStr = choseOptionList.get(8);
			}

			// A match colours the chosen view #227b00; a mismatch colours the expected option
			// #227b00 and the chosen view #ed145b, the same scheme as submitStr.
			if (exactStr.equals(selectionStr)) {
				ResourceUtil.setBackgroundCompat(touch, ResourceUtil.createColorStateDrawable("#227b00", "#227b00", 0));

			} else {
				ResourceUtil.setBackgroundCompat(Option, ResourceUtil.createColorStateDrawable("#227b00", "#227b00", 0));
				ResourceUtil.setBackgroundCompat(touch, ResourceUtil.createColorStateDrawable("#ed145b", "#ed145b", 0));
			}

		}
		if (factvalue4 == 5) {
			ConcSulphuricacid.setVisibility(View.VISIBLE);
		} else {
			ConcSulphuricacid.setVisibility(View.INVISIBLE);
		}
		// Unlike submitStr, nothing is animated here: alpha and visibility are set directly, so
		// the result appears at once.
		Rel_Explanation_allExcept1.setAlpha(1);
		if (factvalue4 == 1) {
			Linear_Explanation1.setVisibility(View.VISIBLE);
			YellowCircle_Option1.setVisibility(View.VISIBLE);
			YellowCircle_Option1.setAlpha(1);

		}else if(factvalue4==9){
			YellowCircle_Option1.setAlpha(1);
			YellowCircle_Option1.setVisibility(View.VISIBLE);
			txtExplanation_allExcept1.setText(Html.fromHtml(Explanation.get(exp)));
			String textexplnation = " textexplnation " + Explanation.get(submitvalue + " " + submitvalue);
			Rel_Explanation_allExcept1.setVisibility(View.VISIBLE);
		}

		else if (factvalue4 != 6) {
			txtExplanation_allExcept1.setText(Html.fromHtml(Explanation.get(exp)));
			String textexplnation = " textexplnation " + Explanation.get(submitvalue + " " + submitvalue);
			Rel_Explanation_allExcept1.setVisibility(View.VISIBLE);
		}
		// All nine right-side facts end up enabled, including the one just tapped, so tapping it
		// again redraws the same result.
		Rightside_Fact_1.setEnabled(true);
		Rightside_Fact_2.setEnabled(true);
		Rightside_Fact_3.setEnabled(true);
		Rightside_Fact_4.setEnabled(true);
		Rightside_Fact_5.setEnabled(true);
		Rightside_Fact_6.setEnabled(true);
		Rightside_Fact_7.setEnabled(true);
		Rightside_Fact_8.setEnabled(true);
		Rightside_Fact_9.setEnabled(true);
		Shadow_Submit.setVisibility(View.INVISIBLE);
	}

	/**
	 * Shows a question for answering from the right-side column. The tapped fact is highlighted
	 * and disabled, the previous one is painted #ffffff, and option colours, explanations and the
	 * yellow circle are reset. The labels come from hashText, and the options are enabled unless k
	 * is 0, that is, before any left fact has been opened.
	 */
	public void rightSideFact(TextView preSelected, TextView preSelected1, int facttextValue, HashMap<Integer, String> hashText) {

		// All facts are enabled first so the one just left becomes tappable; the tapped one is
		// disabled next.
		Rightside_Fact_1.setEnabled(true);
		Rightside_Fact_2.setEnabled(true);
		Rightside_Fact_3.setEnabled(true);
		Rightside_Fact_4.setEnabled(true);
		Rightside_Fact_5.setEnabled(true);
		Rightside_Fact_6.setEnabled(true);
		Rightside_Fact_7.setEnabled(true);
		Rightside_Fact_8.setEnabled(true);
		Rightside_Fact_9.setEnabled(true);

		preSelected1.setEnabled(false);
		ResourceUtil.setBackgroundCompat(preSelected1, ResourceUtil.createColorStateDrawable("#3669FF", "#00b0ff", 0));
		ResourceUtil.setBackgroundCompat(preSelected, ResourceUtil.createColorStateDrawable("#ffffff", "#ffffff", 0));
		// Every option returns to #ba68c8, clearing the #227b00/#ed145b colours left by a previous
		// result.
		ResourceUtil.setBackgroundCompat(Option_1, ResourceUtil.createColorStateDrawable("#ba68c8", "#ba68c8", 0));
		ResourceUtil.setBackgroundCompat(Option_2, ResourceUtil.createColorStateDrawable("#ba68c8", "#ba68c8", 0));
		ResourceUtil.setBackgroundCompat(Option_3, ResourceUtil.createColorStateDrawable("#ba68c8", "#ba68c8", 0));
		ResourceUtil.setBackgroundCompat(Option_4, ResourceUtil.createColorStateDrawable("#ba68c8", "#ba68c8", 0));

		Rel_Explanation_allExcept1.setVisibility(View.INVISIBLE);
		Linear_Explanation1.setVisibility(View.INVISIBLE);
		YellowCircle_Option1.setVisibility(View.INVISIBLE);
		// Alpha 0 lets submitStr's 0-to-1 fade of the circle start from transparent; retainFactStr
		// sets it back to 1 when redrawing.
		YellowCircle_Option1.setAlpha(0);

		// factvalue4 was set by onClick before this call, so it picks three or four options
		// exactly as in fact_ColorListener.
		txtQuestion.setText(Html.fromHtml(Question.get(facttextValue)));
		if (factvalue4 == 1 || factvalue4 == 2 || factvalue4 == 3 || factvalue4 == 8) {
			Option_1.setText(ViewHelper.newBuilderWithString("").append(hashText.get(1)).toString());
			Option_2.setText(ViewHelper.newBuilderWithString("").append(hashText.get(2)).toString());
			Option_4.setText(ViewHelper.newBuilderWithString("").append(hashText.get(4)).toString());
			Option_3.setVisibility(View.INVISIBLE);
			Shadow_Option_3.setVisibility(View.INVISIBLE);

		} else if (factvalue4 == 4 || factvalue4 == 5 || factvalue4 == 6 || factvalue4 == 7 || factvalue4 == 9) {
			Option_1.setText(ViewHelper.newBuilderWithString("").append(hashText.get(1)).toString());
			Option_2.setText(ViewHelper.newBuilderWithString("").append(hashText.get(2)).toString());
			Option_3.setText(ViewHelper.newBuilderWithString("").append(hashText.get(3)).toString());
			Option_4.setText(ViewHelper.newBuilderWithString("").append(hashText.get(4)).toString());
			Shadow_Option_3.setVisibility(View.VISIBLE);
			Option_3.setVisibility(View.VISIBLE);
		}
		this.preSelected = preSelected1;

		// Option_3 is enabled only when the question shows it.
		if (Option_3.getVisibility() == View.VISIBLE) {
			Option_3.setEnabled(true);
		}
		Option_1.setEnabled(true);
		Option_2.setEnabled(true);
		Option_4.setEnabled(true);
		if (k == 0) {
			Option_1.setEnabled(false);
			Option_2.setEnabled(false);
			Option_4.setEnabled(false);
			Option_3.setEnabled(false);
		}
	}

	/**
	 * Runs five property animators on vw, each lasting dur ms after delay ms: alpha a to b,
	 * translationX f to t, translationY f1 to t1, scaleX x to x1, and scaleY y to y1. The argument
	 * order pairs f/t with X but f1/t1 with Y. r matters only in the end listener.
	 */
	public void animSet(final View vw, final int r, int f, int t, int f1, int t1,
			float a, float b, float x, float x1, float y, float y1, int dur,
			int delay) {
		// This alpha animator is started here and is also handed to the AnimatorSet below along
		// with the other four.
		ObjectAnimator animAlpha = ObjectAnimator.ofFloat(vw, "alpha", a, b);
		animAlpha.setDuration(dur);
		animAlpha.setStartDelay(delay);
		animAlpha.start();
		// The translation and scale animators come from ViewHelper.playFloatReturn, given a
		// two-value float array, the duration and the delay.
		ObjectAnimator anim1 = ViewHelper.playFloatReturn(vw, "translationY",
				new float[] { f1, t1 }, dur, delay);

		ObjectAnimator anim = ViewHelper.playFloatReturn(vw, "translationX",
				new float[] { f, t }, dur, delay);

		ObjectAnimator anim2 = ViewHelper.playFloatReturn(vw, "scaleX",
				new float[] { x, x1 }, dur, delay);

		ObjectAnimator anim3 = ViewHelper.playFloatReturn(vw, "scaleY",
				new float[] { y, y1 }, dur, delay);


		// The listener sits on the scaleY animator. Since all five share dur and delay, its end
		// comes delay + dur after the call, for example 500 + 500 = 1000 ms.
		anim3.addListener(new Animator.AnimatorListener() {

			@Override
			public void onAnimationStart(Animator animation) {

			}

			@Override
			public void onAnimationRepeat(Animator animation) {
			}

			@Override
			public void onAnimationEnd(Animator animation) {


				// Only r == 222, passed when an overlay is closed with a cross mark, re-enables
				// the yellow circle and every right-side fact.
				if (r == 222) {
					YellowCircle_Option1.setEnabled(true);
					Rightside_Fact_1.setEnabled(true);
					Rightside_Fact_2.setEnabled(true);
					Rightside_Fact_3.setEnabled(true);
					Rightside_Fact_4.setEnabled(true);
					Rightside_Fact_5.setEnabled(true);
					Rightside_Fact_6.setEnabled(true);
					Rightside_Fact_7.setEnabled(true);
					Rightside_Fact_8.setEnabled(true);
					Rightside_Fact_9.setEnabled(true);
				}
				if (r == 2) {
				}

			}

			@Override
			public void onAnimationCancel(Animator animation) {
			}
		});

		AnimatorSet set = new AnimatorSet();

		// ViewHelper.playTogetherAndShow receives the set, all five animators, the view and
		// View.VISIBLE.
		ViewHelper.playTogetherAndShow(set, new Animator[]{animAlpha, anim1, anim, anim2, anim3}, vw, View.VISIBLE);

	}

	/**
	 * Scales view with a ScaleAnimation from startSacle to endScale horizontally and from
	 * startSacleh to endScaleh vertically. It pivots at fractions px and py of the view's own
	 * size; off is the start offset and dur the length, both in ms.
	 */
	public void scaleView(View view, int r, float startSacle, float endScale,
			float startSacleh, float endScaleh, float px, float py, int dur,
			int off) {
		Animation anim = new ScaleAnimation(startSacle, endScale, startSacleh,
				endScaleh, ScaleAnimation.RELATIVE_TO_SELF, px,
				ScaleAnimation.RELATIVE_TO_SELF, py);

		anim.setStartOffset(off);
		anim.setDuration(dur);
		// setFillAfter keeps the final scale once the animation ends, and the view is made visible
		// and opaque before it starts.
		anim.setFillAfter(true);
		view.setVisibility(View.VISIBLE);
		view.setAlpha(1);
		view.startAnimation(anim);
		anim.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				if (r == 222) {

				}
			}
		});
	}
}
