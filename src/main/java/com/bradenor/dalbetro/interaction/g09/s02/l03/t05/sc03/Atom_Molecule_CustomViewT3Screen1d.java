/*
 * Runs a two-question multiple-choice quiz on reaction masses. The constructor inflates the
 * layout, looks up the option, question and explanation TextViews by id, and fills them for the
 * first question through reset. onClick drives the flow: picking an option highlights it and
 * enables submit. Submit colours the right and wrong picks and shows the verdict, show-answer
 * reveals the explanation, and next loads the second question through reset. The options array
 * holds the four answers at indexes 0–3 and the submit, show-answer and next buttons at indexes
 * 4–6. reset and onClick share correctAnswer and clickedOption.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l03.t05.sc03;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class Atom_Molecule_CustomViewT3Screen1d extends DisposableRelativeLayout implements View.OnClickListener {
	public RelativeLayout rootContainer, nextBtn;
	public Context ctx;
	public TextView qTxt2;
	public TextView q1Txt2;
	/**
	 * options is filled in the same order as optionsId, so indexes 4–6 are the buttons.
	 */
	public TextView[] options;

	public String[] optionTxts1, optionTxts2;
	public String[] questions1Statements, questions2Statements;
	public TextView correctAnswer, clickedOption, answerText;
	/**
	 * The three ids match, in order, the three entries of each questions array.
	 */
	public int[] qTxtIds = { R.id.qTxt1, R.id.qTxt2, R.id.qTxt3 };
	public TextView[] qTxt;
	public String[] explainationTxts1, explainationTxts2;
	/**
	 * These nine ids match, in order, the nine strings in explainationTxts1 and explainationTxts2.
	 */
	public int[] explainationTxtsId = { R.id.leftBox1, R.id.compoundName1, R.id.molecularMass1, R.id.compoundName2, 
			R.id.molecularMass2, R.id.leftBox5, R.id.leftBox6, R.id.column2Txt1, R.id.column2Txt3 };
	public TextView[] explainatinLayTxt;
	public RelativeLayout showAnswerLay;
	public ImageView atomst3_1_1ImgVw;

	// The last three entries are the submit, show-answer and next buttons
	public int optionsId[] = {
			 R.id.option1,
			 R.id.option2,
			 R.id.option3,
			 R.id.option4,
			 R.id.submitTV,
			 R.id.showAnswer,
			 R.id.nextBtn
			 };

	public Atom_Molecule_CustomViewT3Screen1d(Context ctx) {

		super(ctx);

		questions1Statements = new String[] { "A sculptor needs 100g of quicklime (CaO) to make a small showpiece of plaster of Paris. All he has is sea-shells which can be converted to quicklime by burning.",
				"The chemical reaction of burning" + " seashells (calcium carbonate) is given as:" + "\n" + "CaCO<sub><small>3</small></sub> -> CaO + CO<sub><small>2</small></sub>",
				"What quantity of sea-shells should he should burn to get 100g of CaO?" };
		questions2Statements = new String[] { "A car runs for 100 km in 5.6 kg of natural gas (methane).",
				"The chemical reaction of burning of methane) is given as:<br/>CH<sub><small>4</small></sub> + 2O<small><sub>2</small></sub> = CO2 + 2H<small><sub>2</small></sub>O",
				"How many grams of CO2 does a car release when it travels for 5 km?" };
		// The constructor marks index 3 correct: 100 × 100 / 56 = 178.57, which rounds to 179 g.
		optionTxts1 = new String[] { "120 g of sea-shells", "100 g of sea-shells", "200 g of sea-shells", "179 g of sea-shells" };
		optionTxts2 = new String[] { "560 g of CO2", "440 g of CO2", "770 g of CO<sub><small>2</small></sub>", "200 g of CO<sub><small>2</small></sub>" };
		
		explainationTxts1 = new String[] { "When 1 formula unit of CaCO<small><sub>3</small></sub> is burnt, we get<br/>1 formula unit of CaO + 1 formula unit of CO<sub><small>2</small></sub>",
				"CaCO<sub><small><small>3</small></small></sub>",
				"100g",
				"CaO" ,
				"56g",
				"How many (m) grams of CaCO<small><sub>3</small></sub> -><br/>100g of CaO 100 g of<br/>CaCO<sub><small>3</small></sub>  ->  56g of CaO",
				"m/ 100g of CaCO<sub><small>3</small></sub> = 100 g/56g of CaO<br/>m= (100g x100g)/ 56g\n= 178.57 g",
				"179g",
				"CaCO<sub><small><small>3</small></small></sub>"};

		// Per these strings, 5600 g / 100 km = 56 g per km, so 5 km takes 280 g. Then 280 × 44 /
		// 16 = 770 g, which is the third option.
		explainationTxts2 = new String[] { "100 km -> 5.6kg or 5600g<br/>->   1km -> 56g,<br/>->   5km -> 280g"	, 
				"CH4" , "16g" ,"CO<sub><small>2</small></sub>" ,"44g", 
			  "How many (m) grams of CO<sub><small>2</small></sub> -> 280 g of CH<sub><small>4</small></sub><br/>44g of CO<sub><small>2</small></sub>  ->  16g of CH<sub><small>4</small></sub>",
				"m/ 44g of CO2 = 280 g/16g of CH<sub><small>4</small></sub><br/>m =(280g x44g)/ 16g<br  />= 770g",
				"770g" ,
				"CO<sub><small>2</small></sub>"};

		this.ctx = ctx;

		// The layout is inflated with no parent and then added with default layout params.
		rootContainer = (RelativeLayout) ((LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.cbse_g09_s02_l03_t03_sc01d, null);
		addView(rootContainer);

		showAnswerLay = (RelativeLayout) findViewById(R.id.showAnswerLay);

		// clickedOption starts as a placeholder outside the layout. Submit has no listener until
		// an option is picked, so this placeholder is never judged.
		clickedOption = new TextView(this.ctx);
		options = new TextView[optionsId.length];
		for (int i = 0; i < optionsId.length; i++) {
			options[i] = (TextView) findViewById(optionsId[i]);
			// Only the four answers listen at first. The submit, show-answer and next buttons get
			// their listeners later, in onClick.
			if (i < optionsId.length - 3)
				options[i].setOnClickListener(this);
		}

		// leftBox6 and leftBox5 are also in explainationTxtsId, so the texts set below overwrite
		// what reset wrote for them. reset must therefore run before those setText calls.
		qTxt2 = (TextView) rootContainer.findViewById(R.id.leftBox6);
		q1Txt2 = (TextView) rootContainer.findViewById(R.id.leftBox5);
		atomst3_1_1ImgVw = (ImageView) rootContainer
				.findViewById(R.id.ivatomst3_1_1);

		qTxt = new TextView[qTxtIds.length];
		for (int i = 0; i < qTxtIds.length; i++) {
			qTxt[i] = (TextView) findViewById(qTxtIds[i]);
		}

		explainatinLayTxt = new TextView[explainationTxtsId.length];
		for (int i = 0; i < explainationTxtsId.length; i++) {
			explainatinLayTxt[i] = (TextView) findViewById(explainationTxtsId[i]);
		}

		answerText = (TextView) findViewById(R.id.answerText);

		// reset needs options, qTxt, explainatinLayTxt and showAnswerLay to be looked up first.
		reset(questions1Statements, optionTxts1, options[3], explainationTxts1);

		// Four filled circles of radius 10 are placed 40 px apart along y = 520, and the last one
		// is drawn in a different colour.
		createCircle(ctx, (RelativeLayout) findViewById(R.id.mainLay), Color.parseColor("#828282"), new int[] { 430, 520 }, 10, 255, 2, true);
		createCircle(ctx, (RelativeLayout) findViewById(R.id.mainLay), Color.parseColor("#828282"), new int[] { 470, 520 }, 10, 255, 2, true);
		createCircle(ctx, (RelativeLayout) findViewById(R.id.mainLay), Color.parseColor("#828282"), new int[] { 510, 520 }, 10, 255, 2, true);
		createCircle(ctx, (RelativeLayout) findViewById(R.id.mainLay), Color.parseColor("#006064"), new int[] { 550, 520 }, 10, 255, 2, true);

		nextBtn = (RelativeLayout) rootContainer.findViewById(R.id.rightBox3);
		qTxt2.setText(Html.fromHtml(
				"m/ 100g of CaCO<sub><small>3</small></sub> = 100 g/56g of CaO m<br/>= (100g x100g)/ 56g<br/>= 178.57 g"));
		q1Txt2.setText(Html.fromHtml("How many (m) grams of CaCO<small><sub>3</small></sub> ->100g of CaO<br/>100 g of CaCO<sub><small>3</small></sub>  ->  56g of CaO"));

		ResourceUtil.forceGcAndNotify();
	}

	/**
	 * Each array must have at least as many entries as the views it fills: 4 options, 3 questions
	 * and 9 explanation strings. A shorter array throws ArrayIndexOutOfBoundsException.
	 */
	private void reset(String[] questions1, String[] optionTxts1, TextView correctAnswer, String[] explbaList) {

		showAnswerLay.setVisibility(View.INVISIBLE);
		for (int i = 0; i < optionsId.length - 3; i++) {
			options[i].setClickable(true);
			options[i].setText(Html.fromHtml(optionTxts1[i]));

		}

		for (int i = 0; i < qTxtIds.length; i++) {
			qTxt[i].setText(Html.fromHtml(questions1[i]));
		}

		for (int i = 0; i < explainationTxtsId.length; i++) {
			explainatinLayTxt[i].setText(Html.fromHtml(explbaList[i]));
		}
		this.correctAnswer = correctAnswer;

		// The second question is the last one, so the next button is disabled
		if (questions1.equals(questions2Statements)) {
			// Arrays use reference equality, so only the questions2Statements array itself reaches
			// this branch. The button's parent is dimmed as well as the button being disabled.
			View btnOuter = (View) options[6].getParent();
			btnOuter.setAlpha(0.5f);
			options[6].setEnabled(false);

		}

	}

	/**
	 * The circle is added to the given layout. The caller may keep the returned view, though the
	 * constructor does not.
	 */
	public DrawComponents createCircle(Context ctx, RelativeLayout relativeLayout, int colorId, int[] startLocs, int radius, int alpha, int strokeWidth, boolean fill) {
		DrawComponents dc = new DrawComponents(ctx, colorId, startLocs, radius, alpha, strokeWidth, fill, "circle");
		relativeLayout.addView(dc);
		return dc;
	}

	public class DrawComponents extends View {

		public Paint circlePaint;
		public String type;
		public int[] arcStartPt;
		public int radius;

		public DrawComponents(Context context, int color, int[] arcStartPt, int radius, int alpha, int strokeWidth, boolean fill, String type) {
			super(context);
			this.circlePaint = new Paint();
			circlePaint.setColor(color);
			circlePaint.setAntiAlias(true);
			this.type = type;
			this.arcStartPt = arcStartPt;
			this.radius = radius;
			// Alpha is applied only to filled circles, and stroke width only to outlined ones.
			if (fill) {
				circlePaint.setStyle(Paint.Style.FILL);
				circlePaint.setAlpha(alpha);
			} else {
				circlePaint.setStyle(Paint.Style.STROKE);
				circlePaint.setStrokeWidth(strokeWidth);
			}
			this.arcStartPt = arcStartPt;
			this.radius = radius;

		}

		@Override
		public void onDraw(Canvas canvas) {
			super.onDraw(canvas);
			// Only the "circle" type draws anything. Any other type leaves the view blank.
			if (type.equals("circle")) {
				canvas.drawCircle(arcStartPt[0], arcStartPt[1], radius, circlePaint);
			}

		}
	}

	@Override
	public void onClick(View v) {
		// This loop runs for every click, buttons included, and resets the unpicked answers to the
		// default colour. It runs before the submit branch, so the result colours set there are
		// not overwritten.
		for (int i = 0; i < optionsId.length - 3; i++) {
			if (options[i] == v) {
				v.setBackgroundColor(Color.parseColor("#390038"));
				options[4].setAlpha(1f);
				options[4].setOnClickListener(this);
				clickedOption = (TextView) v;
				clickedOption.setId(v.getId());

			} else
				options[i].setBackgroundColor(Color.parseColor("#880e4f"));

		}

		if (v.getId() == R.id.submitTV) {
			options[5].setOnClickListener(this);
			options[5].setBackground(ResourceUtil.createColorStateDrawable("#16a085", "#1abc9c", 0.0f));
			options[4].setAlpha(0.5f);
			options[4].setClickable(false);
			correctAnswer.setBackgroundColor(Color.parseColor("#1b5e20"));
			showAnswerLay.setVisibility(View.VISIBLE);
			for (int i = 0; i < optionsId.length - 3; i++) {
				options[i].setClickable(false);
			}
			// A right pick turns green through correctAnswer. A wrong pick turns red while the
			// correct one shows green.
			if (clickedOption != correctAnswer) {
				clickedOption.setBackgroundColor(Color.parseColor("#ff0c0c"));
				answerText.setText("That's incorrect!");

			} else {
				answerText.setText("That's correct!");

			}

		}
		if (v.getId() == R.id.showAnswer) {
			findViewById(R.id.explainLay).setVisibility(View.VISIBLE);
			// The next button listens only after the answer has been shown.
			options[6].setOnClickListener(this);
			options[6].setBackground(ResourceUtil.createColorStateDrawable("#4fc3f7", "#d81b60", 0.0f));

		}

		if (v.getId() == R.id.nextBtn) {
			findViewById(R.id.explainLay).setVisibility(View.GONE);
			// The second question treats options[2] ("770 g") as correct. reset() then disables
			// the next button, since it gets this same array.
			reset(questions2Statements, optionTxts2, options[2], explainationTxts2);
			nextBtn.setVisibility(View.INVISIBLE);
			// The name becomes "t3_1_1a4".
			atomst3_1_1ImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t3_1_1a" + 4));

		}

	}
}
