/*
 * Runs a two-question multiple-choice screen that works out masses from chemical equations, with a
 * worked explanation panel and a periodic-table popup. The constructor inflates the layout, caches
 * views into arrays whose indexes match the parallel text arrays, loads question one through
 * reset, draws four circles and starts audio. Clicks unlock the controls in a fixed order:
 * choosing an option enables submit, submit grades and enables show-answer, show-answer reveals
 * the explanation and enables next, and next loads question two. The choice is graded by comparing
 * the shared clickedOption and correctAnswer references.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l03.t04.sc12;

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

import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

/**
 * Screen 3 Custom View
 */
public class Atom_Molecule_CustomViewT3Screen1d extends DisposableRelativeLayout implements View.OnClickListener {
	/**
	 * Indexes match both explainationTxts arrays, which have nine entries each; reset writes entry
	 * i into the view with id i.
	 */
	public int[] explainationTxtsId = {R.id.leftBox1,R.id.compoundName1,R.id.molecularMass1,R.id.compoundName2,R.id.molecularMass2,R.id.leftBox5,R.id.leftBox6,R.id.column2Txt1,R.id.column2Txt3};
	/**
	 * Indexes 0 to 3 are the answer choices, 4 is submit, 5 is show-answer and 6 is next, so loops
	 * bounded by length minus 3 touch only the choices.
	 */
	public int[] optionsId = {R.id.option1,R.id.option2,R.id.option3,R.id.option4,R.id.submitTV,R.id.showAnswer,R.id.nextBtn};
	/**
	 * Matched by index with the three entries of each questionsNStatements array.
	 */
	public int[] qTxtIds = {R.id.qTxt1,R.id.qTxt2,R.id.qTxt3};

	public String[] questions1Statements =
		{
			"A sculptor needs 100g of quicklime (CaO) to make a small showpiece of plaster of Paris. All he has is sea-shells which can be converted to quicklime by burning.",
			"The chemical reaction of burning seashells (calcium carbonate) is given as:<br>CaCO<sub><small>3</small></sub> -> CaO + CO<sub><small>2</small></sub>",
			"What quantity of sea-shells should he burn to get 100g of CaO?"
		};

	public String[] questions2Statements =
		{
			"A car runs for 100 km using 5.6 kg of natural gas (methane).",
			"The chemical reaction for burning of methane is given as:<br/>CH<sub><small>4</small></sub> + 2O<small><sub>2</small></sub> = CO<sub><small>2</small></sub> + 2H<small><sub>2</small></sub>O",
			"How many grams of CO<sub><small>2</small></sub> does a car release when it travels for 5 km?"
		};

	/**
	 * The correct choice is index 3, since 100 g × 100 g / 56 g gives 178.57 g, which rounds to
	 * 179 g.
	 */
	public String[] optionTxts1 =
		{
			"120 g of sea-shells",
			"100 g of sea-shells",
			"200 g of sea-shells",
			"179 g of sea-shells"
		};

	/**
	 * The correct choice is index 2: 5600 g / 100 km is 56 g per km, so 5 km burns 280 g of CH4,
	 * and 280 × 44 / 16 gives 770 g of CO2.
	 */
	public String[] optionTxts2 =
		{
			"560 g of CO<sub><small>2</small></sub>",
			"440 g of CO<sub><small>2</small></sub>",
			"770 g of CO<sub><small>2</small></sub>",
			"200 g of CO<sub><small>2</small></sub>"
		};

	public String[] explainationTxts1 =
		{
			"When 1 formula unit of CaCO<small><sub>3</small></sub> is burnt, we get<br/>1 formula unit of CaO + 1 formula unit of CO<sub><small>2</small></sub>",
			"CaCO<sub><small><small>3</small></small></sub>",
			"100g",
			"CaO",
			"56g",
			"How many (m) grams of CaCO<small><sub>3</small></sub> ->"+"<br/>100g of CaO 100 g of<br/>CaCO<sub><small>3</small></sub>  ->  56g of CaO",
			"m/ 100g of CaCO<sub><small>3</small></sub> = 100 g/56g of CaO<br/>m= (100g x100g)/ 56g\n= 178.57 g",
			"179g",
			"CaCO<sub><small><small>3</small></small></sub>"
		};

	public String[] explainationTxts2 =
		{
			"100 km -> 5.6kg or 5600g<br/>->   1km -> 56g,<br/>->   5km -> 280g",
			"CH<sub><small>4</small></sub>",
			"16g",
			"CO<sub><small>2</small></sub>",
			"44g",
			"How many (m) grams of CO<sub><small>2</small></sub> ->"+" 280g of CH<sub><small>4</small></sub><br/>44g of CO<sub><small>2</small></sub>  ->  16g of CH<sub><small>4</small></sub>",
			"m/ 44g of CO<sub><small>2</small></sub> = 280g/ 16g of CH<sub><small>4</small></sub><br/>m =(280g x 44g)/ 16g" +
			"<br  />= 770g",
			"770g",
			"CO<sub><small><small>2</small></small></sub>"
		};

	/** The qtxt. */
	public TextView[] qTxt;

	/** The explainaton txt. */
	public TextView[] explainatinLayTxt;

	/** The next btn. */
	public RelativeLayout nextBtn;

	/**
	 * These are the same views as explanation entries 6 and 5, so writes through either reference
	 * replace each other's text.
	 */
	public TextView qTxt2,q1Txt2;

	public ImageView atomst3_1_1ImgVw,explainationImg;
	public TextView answerText;
	public ImageView popupIcon, popupClose;
	/** The show answer lay. */
	public RelativeLayout showAnswerLay;

	/** The correct answer. */
	public TextView correctAnswer;
	public TextView resultTxt;

	/** The options. */
	public TextView options[];

	/** The ctx. */
	public Context ctx;

	public Atom_Molecule_CustomViewT3Screen1d(Context context) {
		super(context);
		this.ctx = context;

		/** Inflate the layout and with this view */
		rootContainer = (RelativeLayout) ((LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.cbse_g09_s02_l03_t03_sc01d, null);
		addView(rootContainer);

		popupIcon = (ImageView)findViewById(R.id.popupIcon);
		popupClose = (ImageView)findViewById(R.id.popupClose);
		popupIcon.setOnClickListener(this);
		popupClose.setOnClickListener(this);

		resultTxt = (TextView) findViewById(R.id.resultTxt);
		showAnswerLay = (RelativeLayout) findViewById(R.id.showAnswerLay);
		// Placeholder that is not in the layout, so it can never equal correctAnswer until a real
		// choice has been clicked.
		clickedOption = new TextView(ctx);

		options = new TextView[optionsId.length];
		for (int i = 0; i < optionsId.length; i++) {
			options[i] = (TextView) findViewById(optionsId[i]);
			// Submit, show-answer and next get no listener yet; onClick adds one to each at the
			// point where that step becomes allowed.
			if (i < optionsId.length - 3) {
				options[i].setOnClickListener(this);
			}
		}

		qTxt2 = (TextView) rootContainer.findViewById(R.id.leftBox6);
		q1Txt2 = (TextView) rootContainer.findViewById(R.id.leftBox5);

		//Question image
		atomst3_1_1ImgVw = (ImageView) rootContainer.findViewById(R.id.ivatomst3_1_1);
		atomst3_1_1ImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t3_1_1a"));

		//Explaination imageView
		explainationImg = (ImageView) rootContainer.findViewById(R.id.explainationImg);
		explainationImg.setImageBitmap(ResourceUtil.getPngBitmap("t3_1_1a"));

		qTxt = new TextView[qTxtIds.length];
		for (int i = 0; i < qTxtIds.length; i++) {
			qTxt[i] = (TextView) findViewById(qTxtIds[i]);
		}

		explainatinLayTxt = new TextView[explainationTxtsId.length];
		for (int i = 0; i < explainationTxtsId.length; i++) {
			explainatinLayTxt[i] = (TextView) findViewById(explainationTxtsId[i]);
		}

		answerText = (TextView) findViewById(R.id.answerText);
		// Starts on question one with option index 3 as the correct answer; reset must run after
		// every array above is filled.
		reset(questions1Statements, optionTxts1, options[3],explainationTxts1);

		// The four circles sit 40 dp apart at the same height, and the last uses a different
		// colour.
		createCircle(context, (RelativeLayout) findViewById(R.id.mainLay),
					 Color.parseColor("#828282"), new int[] { ResourceUtil.getDpAsPixelX(430), ResourceUtil.getPixelsForDpX(520) }, 10, 255, 2, true);
		createCircle(context, (RelativeLayout) findViewById(R.id.mainLay),
					 Color.parseColor("#828282"), new int[] { ResourceUtil.getDpAsPixelX(470), ResourceUtil.getPixelsForDpX(520) }, 10, 255, 2, true);
		createCircle(context, (RelativeLayout) findViewById(R.id.mainLay),
					 Color.parseColor("#828282"), new int[] { ResourceUtil.getDpAsPixelX(510), ResourceUtil.getPixelsForDpX(520) }, 10, 255, 2, true);
		createCircle(context, (RelativeLayout) findViewById(R.id.mainLay),
					 Color.parseColor("#006064"), new int[] { ResourceUtil.getDpAsPixelX(550), ResourceUtil.getPixelsForDpX(520) }, 10, 255, 2, true);

		nextBtn = (RelativeLayout) rootContainer.findViewById(R.id.rightBox3);
		// Runs after reset, so this replaces the text reset gave explanation entries 6 and 5 for
		// question one.
		qTxt2.setText(Html.fromHtml("m/ 100g of CaCO<sub><small>3</small></sub> = 100 g/56g of CaO<br/>" +
									"m = (100g x100g)/ 56g" +
									"<br/>= 178.57 g"));
		q1Txt2.setText(Html.fromHtml("How many (m) grams of CaCO<small><sub>3</small></sub> ->"+"100g of CaO<br/>100 g of CaCO<sub><small>3</small></sub>  ->  56g of CaO"));

		// Releasing the player first means any earlier playback stops before this clip starts.
		ResourceUtil.releaseMediaPlayer();
		ResourceUtil.playAudio("cbse_g09_s02_l03_sct3_1_1b");
	}

	/**
	 * Puts one question on screen: it hides the result panel, unlocks and relabels the four
	 * choices, fills the statement and explanation texts, and stores which choice view counts as
	 * correct.
	 */
	@SuppressWarnings("deprecation")
	private void reset(String[] statementTxts, String[] optionsTxts,
					   TextView correctAnswer, String[] explainaTxts) {
		showAnswerLay.setVisibility(View.INVISIBLE);

		for (int i = 0; i < optionsId.length - 3; i++) {
			options[i].setClickable(true);
			options[i].setText(Html.fromHtml(optionsTxts[i]));
		}

		for (int i = 0; i < qTxtIds.length; i++) {
			qTxt[i].setText(Html.fromHtml(statementTxts[i]));
		}

		for (int i = 0; i < explainationTxtsId.length; i++) {
			explainatinLayTxt[i].setText(Html.fromHtml(explainaTxts[i]));
		}

		this.correctAnswer = correctAnswer;
		// The check compares references, so only the questions2Statements field itself, and not a
		// copy with equal contents, fades and disables next.
		if (statementTxts == questions2Statements) {
			((View)options[6].getParent()).setAlpha(0.5f);
			options[6].setEnabled(false);
		}
	}
	/**
	 * Adds the circle to the given container and returns it so the caller can keep a reference.
	 */
	public DrawComponents createCircle(Context context, RelativeLayout rootViewContainer, int color,
									   int[] startXY, int radius, int alpha, int StrokeWidth, boolean fill) {
		DrawComponents drawCirc = new DrawComponents(context, color, startXY,
													 radius, alpha, StrokeWidth, fill, "circle");
		rootViewContainer.addView(drawCirc);

		return drawCirc;
	}

	/**
	 * Draws a filled or stroked circle.
	 */
	public class DrawComponents extends View {

		/** The circle paint. */
		public Paint circlePaint = new Paint();

		/** The start x y. */
		public int arcStartPt[];

		/** The radius. */
		public int radius;

		/** The type. */
		public String type;

		/**
		 * Alpha is applied only to filled circles and stroke width only to outlined ones.
		 */
		public DrawComponents(Context context, int color, int[] startXY,
							  int radius, int alpha, int StrokeWidth, boolean fill, String type) {
			super(context);
			circlePaint.setColor(color);
			circlePaint.setAntiAlias(true);
			this.type = type;
			this.arcStartPt = startXY;
			this.radius = radius;
			if (fill) {
				circlePaint.setStyle(Paint.Style.FILL);
				circlePaint.setAlpha(alpha);
			} else {
				circlePaint.setStyle(Paint.Style.STROKE);
				circlePaint.setStrokeWidth(StrokeWidth);
			}
			arcStartPt = startXY;
			this.radius = radius;
		}// Constructor End

		/**
		 * Draws only when type is exactly "circle", using the stored centre array and radius.
		 */
		@Override
		public void onDraw(Canvas canvas) {
			super.onDraw(canvas);
			if (type.equals("circle"))
				canvas.drawCircle(arcStartPt[0], arcStartPt[1], radius,
								  circlePaint);
		}
	}
	/** The root container. */
	public RelativeLayout rootContainer;

	public TextView clickedOption;

	/**
	 * Popup clicks fall through to the option loop below, so they also reset the choice colours.
	 */
	@Override
	@SuppressWarnings("deprecation")
	public void onClick(View v) {
		// Visibility 0 is View.VISIBLE and 4 is View.INVISIBLE, so the icon shows the periodic
		// table with its close button and the close button hides both.
		if (v.getId() == R.id.popupIcon) {
			ViewHelper.setChildVisibility(this, R.id.periodicTable,0,R.id.popupClose,0);
		} else if (v.getId() == R.id.popupClose) {
			ViewHelper.setChildVisibility(this, R.id.periodicTable,4,R.id.popupClose,4);
		}
		
		// Runs for every click, popups and buttons included. A tap on any other view except
		// show-answer resets all four choices to the default colour, which also clears the
		// previous question's result
		// colours when next is pressed.
		for (int i = 0; i < optionsId.length-3; i++) {
			// A tapped choice gets the highlight colour and becomes clickedOption, and submit is
			// made opaque and given its listener only at this point.
			if (options[i] == v) {
				v.setBackgroundColor(Color.parseColor("#390038"));
				options[4].setAlpha(1);
				options[4].setOnClickListener(this);
				clickedOption = (TextView) v;
				clickedOption.setId(((TextView)v).getId());
			} else if (v.getId() != R.id.showAnswer) {
				options[i].setBackgroundColor(Color.parseColor("#880e4f"));
			}
		}

		// Grading locks all four choices and submit, marks the right answer green and unlocks
		// show-answer. For example, picking option index 1 on question one leaves that choice red
		// and option index 3 green.
		if (v.getId() == R.id.submitTV) {
			options[5].setOnClickListener(this);
			options[5].setBackground(ResourceUtil.createColorStateDrawable("#16a085", "#1abc9c", 0));
			options[4].setAlpha(0.5f);
			options[4].setClickable(false);
			correctAnswer.setBackgroundColor(Color.parseColor("#1b5e20"));
			showAnswerLay.setVisibility(View.VISIBLE);
			for (int i = 0; i < optionsId.length - 3; i++) {
				options[i].setClickable(false);
			}
			// Identity comparison: any choice view other than the stored correctAnswer counts as
			// wrong.
			if (clickedOption != correctAnswer) {
				clickedOption.setBackgroundColor(Color.parseColor("#ff0c0c"));
				answerText.setText("That's incorrect!");
			} else {
				answerText.setText("That's correct!");
			}
		}

		// The explanation panel stays visible until next hides it with GONE.
		if (v.getId() == R.id.showAnswer) {
			findViewById(R.id.explainLay).setVisibility(View.VISIBLE);
			options[6].setOnClickListener(this);
			options[6].setBackground(ResourceUtil.createColorStateDrawable("#4fc3f7", "#d81b60",0));

		}

		// Loads question two with option index 2 as correct, and reset then fades and disables
		// next, so the screen cannot advance past question two.
		if (v.getId() == R.id.nextBtn ) {
			findViewById(R.id.explainLay).setVisibility(View.GONE);
			reset(questions2Statements, optionTxts2, options[2],explainationTxts2);
			resultTxt.setText(("is released"));
			nextBtn.setVisibility(View.INVISIBLE);
			atomst3_1_1ImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t3_1_1a4"));
			explainationImg.setImageBitmap(ResourceUtil.getPngBitmap("t3_1_1a4"));
		}
	}
}
