/*
 * Runs a two-tab statistics exercise built from one inflated layout. On the Mode tab the learner
 * taps row icons to draw tally marks and checks them against ansArr, then types a frequency and a
 * mode on an on-screen keypad. On the Mean tab the learner picks the mean formula from two
 * spinners, then fills nine boxes over three checked rounds. Each tab keeps its progress in
 * boolean phase flags, and its Check and Show Answer handlers act on the first flag that is set
 * and then advance it. One keypad serves both tabs: every phase change, closed feedback panel or
 * tab switch rebuilds the KeyboardClass bindings against a single EditText, using enabledBox and
 * clickValueMode or clickValueMean to pick it.
 */
package com.bradenor.dalbetro.interaction.g07.s01.l03.t01.sc35;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.store.AppUtils;
import app.ui.draw.LayoutViewFactory;
import app.ui.draw.DrawUtils;
import app.core.ResourceUtil;
import app.quiz.assessment.AnimationHelper;
import app.quiz.assessment.DisposableRelativeLayout;
import app.gdx.helpers.ViewHelper;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.interaction.g07.s01.l03.t01.sc28.KeyboardClass;

/**
 * Also serves as the touch listener for every answer box on both tabs, so onTouch decides which
 * box the keypad writes to.
 */
public class CustomView extends DisposableRelativeLayout implements View.OnTouchListener {

	/**
	 * Two boxes in modeValeids order: index 0 is the mode box, checked against modeAnswer; index 1
	 * is the frequency box, checked against frequencyAnswer and filled first.
	 */
	public EditText[] modeValue;
	public TextView frequencyArrow, modeArrow, dataValueText, frequencyResult, modeResult, checkMode, showAnsMode,
			meanTab, modeTab, checkMean, showAnsMean, reset;
	public Spinner spinnerNumerator, spinnerDenominator;
	public RelativeLayout frequencyResultback, moderesultBack;
	public int tapColor, highltColor;

	/**
	 * Becomes true once Show Answer has redrawn the tally rows, so a repeat press in the graph
	 * phase does not redraw them.
	 */
	public boolean isShowAns;
	public Typeface font;

	/**
	 * Parallel per-row arrays with five entries each: the tap icon, the layout holding that row's
	 * marks, the mark count and the text that shows it.
	 */
	public ImageView imgVwIcon[];
	public RelativeLayout contentLayouts[], editTextMeanBack[];
	/**
	 * insertLine and contentLayoutRemoval raise and lower a row's count together with its number
	 * of marks, so each count matches its row's child count while the learner edits.
	 */
	public int sumArr[];
	public TextView txtVwSum[];
	public String statsnumber;
	/**
	 * Expected mark count per tally row. evaluateResponse reads one entry for each of the five
	 * rows, and generateShowAns draws ansArr[i] marks in row i.
	 */
	public int ansArr[];
	/**
	 * Values written into the data table, one per tableValues id, so there can be at most five.
	 */
	public int numbers[];
	public String quesTxt;
	/**
	 * modeAnswer and frequencyAnswer are compared with the box text by exact string equality, so
	 * extra spaces or another number format count as wrong.
	 */
	public String headerText, modeAnswer, frequencyAnswer;
	public LayoutViewFactory canvasObj;
	public DrawUtils mathUtilObj;

	public AnimationHelper viewAnimation = new AnimationHelper();

	/**
	 * Box most recently touched through onTouch.
	 */
	public EditText enterValue;
	/**
	 * Box that disableEnableKeyBoard binds the keys to. hideFeedback and the tab handlers set it
	 * before calling that method.
	 */
	public EditText enabledBox;

	/**
	 * A single shared instance handles the tab headers and Mean's Check and Show Answer. Mode's
	 * Check, Reset and Show Answer each get a new instance once the intro audio ends.
	 */
	public ToolsTouchListener tools;
	public Context ctx;
	public int lineColor;
	public ScrollView verticalScrollViewMode, verticalScrollViewMean;

	public LinearLayout bottomPanel, answersLayoutMean, answersLayoutMode;
	public CardView keypadCard;
	/**
	 * Whether the keypad is shown when its tab is reopened. Each flag turns true when its tab's
	 * typing phase starts and false once that tab's last answer is settled.
	 */
	public boolean keyMode = false, keyMean = false;
	public EditText editTextMean[];
	public TextView keboard_key[];
	/**
	 * Phase flags. Mode tab: graphClick, then frequencyClick, then modeClick. Mean tab:
	 * meanFormula, then meanEval1, meanEval2, meanEval3. The dispatch methods test them in that
	 * order and act on the first one that is true.
	 */
	public boolean graphClick = true, modeClick = false, frequencyClick = false, meanFormClick = false, meanFormula = true, meanEval1 =
			false, meanEval2 = false, meanEval3 = false;
	/**
	 * Thirteen keypad ids; keboard_key is filled in the same order, so index 10 is the dot, 11 the
	 * minus that showMode gives the custom font, and 12 delete.
	 */
	public int keyboardId[] = { R.id.textView0, R.id.textView1, R.id.textView2, R.id.textView3, R.id.textView4, R.id.textView5,
			R.id.textView6, R.id.textView7, R.id.textView8, R.id.textView9, R.id.textViewDot, R.id.textViewMinus,
			R.id.textViewDel

	};
	/**
	 * Items shown by both spinners. Index 0 is the placeholder, and the expected pair is index 2
	 * as numerator over index 1 as denominator.
	 */
	public String meanFormulaText[] = { "Select", "Number of values", "Sum of all values", "Product of value" };

	public String val[] = { "Select", "6th", "7th", "8th", "9th" };
	/**
	 * Expected text for editTextMean by index: 0 to 4 are the numerator boxes, 5 the denominator
	 * total, 6 and 7 the second round, and 8 the final answer. Each is compared by exact string
	 * equality.
	 */
	public String meanvalueArray[] = { "2", "3", "750", "830", "3", "17", "1500", "3320", "12230" };

	/**
	 * evaluateMeanFormula compares the spinners' selected item text with these two strings. On
	 * success the strings also replace the spinners as plain text.
	 */
	public String spinnerNumeratorText = meanFormulaText[2], spinnerDenominatorText = meanFormulaText[1];
	/**
	 * Record how far each tab has got, so its tab handler can pick enabledBox. For Mode, 0 means
	 * the frequency box and 1 the mode box. For Mean, 0 means box 0, 1 means box 6 and 2 means box
	 * 8.
	 */
	public int clickValueMode = 0, clickValueMean = 0;

	/**
	 * numbers fills the data table and ansArr sets the tally targets. modeAns and frequencyAns are
	 * the exact strings the two Mode boxes must match.
	 */
	public CustomView(Context context, String header, String number, int numbers[], int ansArray[], String ques,
			String modeAns, String frequencyAns) {
		super(context);

		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The inflated layout is added as a child, so the findViewById calls below search inside
		// it.
		addView((RelativeLayout) inflater.inflate(R.layout.cbse_g07_s01_l03_t01_sc35, null));

		ResourceUtil.forceGcAndNotify();

		// The arguments are stored before declareParams runs, because it reads numbers,
		// headerText, statsnumber and quesTxt while filling the layout.
		ctx = context;
		statsnumber = number;
		this.numbers = numbers;
		ansArr = ansArray;
		quesTxt = ques;
		headerText = header;
		modeAnswer = modeAns;
		frequencyAnswer = frequencyAns;

		//declarations
		declareParams();

		// animate Scene
		animateScreen();
		//Mediaplayer release
		disposeMediaPlayer();

	}

	/**
	 * The header and then the graph layout are animated in, each on its own timing; the tab
	 * content stays hidden until a phase reveals it.
	 */
	private void animateScreen() {
		// Header 
		AppUtils.slideFadeViewDp(findViewById(R.id.topPanel), 0f, 1f, 0, -90, 0, 0, 450, 500, false);

		//Graphlayout
		AppUtils.fadeView(findViewById(R.id.graphLayout), 0f, 1f, 500, 1000);

	}

	/**
	 * Enables every key and gives each one a new KeyboardClass bound to the given box, replacing
	 * earlier bindings. enabledBox is left unchanged, so a later disableEnableKeyBoard call
	 * rebinds to whatever enabledBox still holds.
	 */
	private void callEnterValueInEditText(EditText enterValue) {
		for (int i = 0; i < keyboardId.length; i++) {
			keboard_key[i].setEnabled(true);
			keboard_key[i].setOnTouchListener(new KeyboardClass(keboard_key, enterValue, ctx));

		}
	}

	/**
	 * Puts both tabs in their unselected look and hides both content layouts; the tab handler then
	 * restores only the chosen tab. The argument is not read.
	 */
	private void changeColor(View v) {
		//for mean disabled
		ViewHelper.setChildVisibility(this, R.id.modeParentLayout, View.INVISIBLE, R.id.meanParentLayout, View.INVISIBLE);
		modeTab.setTextColor(Color.parseColor("#ffffff"));
		meanTab.setTextColor(Color.parseColor("#ffffff"));
		findViewById(R.id.modeTabSelected).setBackgroundColor(Color.parseColor("#757575"));
		findViewById(R.id.meanTabSelected).setBackgroundColor(Color.parseColor("#757575"));

	}

	/**
	 * Removes the newest mark of row ctr and lowers its count; on an empty row the count stays at
	 * 0. The row's parent turns white in both cases, clearing any green or red left by Check.
	 */
	private void contentLayoutRemoval(int ctr) {
		RelativeLayout rl = contentLayouts[ctr];
		if (rl.getChildCount() > 0) {
			rl.removeViewAt(rl.getChildCount() - 1);
			sumArr[ctr]--;
			txtVwSum[ctr].setText(String.valueOf(sumArr[ctr]));
		}
		View v = (View) rl.getParent();
		v.setBackgroundColor(Color.WHITE);
	}

	/**
	 * Looks up every view, fills the table and texts, styles the boxes and buttons, and binds the
	 * keypad to the frequency box. The order matters: keboard_key and modeValue must exist before
	 * the keypad loop and the enabledBox assignment, and the row arrays before the audio callback
	 * uses them.
	 */
	private void declareParams() {
		// Answer layouts
		answersLayoutMean = (LinearLayout) findViewById(R.id.answersLayoutMean);
		answersLayoutMode = (LinearLayout) findViewById(R.id.answersLayoutMode);

		//font
		font = Typeface.createFromAsset(getContext().getAssets(), "font/desyrel.ttf");

		//Keypad card
		keypadCard = (CardView) findViewById(R.id.keypadCard);

		// canvasObj is the drawing helper insertMarker uses to add each tally line.
		canvasObj = LayoutViewFactory.getInstance(ctx);
		mathUtilObj = DrawUtils.getInstance();

		int[] txtVwSumIds = new int[] { R.id.textViewSum1, R.id.textViewSum2, R.id.textViewSum3, R.id.textViewSum4,
				R.id.textViewSum5 };
		int[] imgVwIcons = new int[] { R.id.imageViewIcon1, R.id.imageViewIcon2, R.id.imageViewIcon3,
				R.id.imageViewIcon4, R.id.imageViewIcon5 };
		int[] contents = new int[] { R.id.contentLayout1, R.id.contentLayout2, R.id.contentLayout3,
				R.id.contentLayout4, R.id.contentLayout5 };

		verticalScrollViewMode = (ScrollView) findViewById(R.id.verticalScrollViewMode);
		verticalScrollViewMean = (ScrollView) findViewById(R.id.verticalScrollViewMean);

		//keyboard ids 
		keboard_key = new TextView[keyboardId.length];
		// keboard_key[i] pairs with keyboardId[i], which fixes the key positions used elsewhere.
		for (int i = 0; i < keboard_key.length; i++) {
			keboard_key[i] = (TextView) findViewById(keyboardId[i]);

		}

		spinnerNumerator = (Spinner) findViewById(R.id.spinnerNumerator);
		spinnerDenominator = (Spinner) findViewById(R.id.spinnerDenominator);

		// One adapter serves both spinners, so they list the same items, and each starts on
		// position 0, the placeholder.
		ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(ctx,
				android.R.layout.simple_spinner_dropdown_item, meanFormulaText);
		spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinnerNumerator.setAdapter(spinnerArrayAdapter);
		spinnerDenominator.setAdapter(spinnerArrayAdapter);

		modeResult = (TextView) findViewById(R.id.modeResult);
		frequencyResult = (TextView) findViewById(R.id.frequencyResult);
		frequencyResultback = (RelativeLayout) findViewById(R.id.frequencyResultBack);
		frequencyArrow = (TextView) findViewById(R.id.frequencyArrow);

		ResourceUtil.setBackgroundCompat(findViewById(R.id.keyboardLayout),
				ResourceUtil.createColorStateDrawable("#f5f5f5", "#f5f5f5", 8f));


		int tableValues[] = { R.id.textViewTable21, R.id.textViewTable31, R.id.textViewTable41, R.id.textViewTable51,
				R.id.textViewTable61 };
		int modeValeids[] = { R.id.modeValue, R.id.frequencyValue };
		//table values data
		for (int i = 0; i < numbers.length; i++) {
			((TextView) findViewById(tableValues[i])).setText(ViewHelper.newBuilderWithString("").
					append(numbers[i]).toString());
		}
		modeValue = new EditText[modeValeids.length];

		for (int i = 0; i < modeValeids.length; i++) {
			ViewHelper.buildStringInt(" outside ",i);
			//mode values
			modeValue[i] = (EditText) findViewById(modeValeids[i]);

			// TYPE_NULL keeps the system soft keyboard from taking input, so text reaches the box
			// only through the on-screen keypad.
			modeValue[i].setInputType(InputType.TYPE_NULL);
			modeValue[i].requestFocus();
			// Touches go to onTouch, which highlights the box and points the keypad at it.
			modeValue[i].setOnTouchListener(this);

			ResourceUtil.setBackgroundCompat(modeValue[i],
					ResourceUtil.createColorStateDrawable("#ffffff", "#ffffff", 2f));
			// The 'unchecked' tag lets setFocusToEditIext grey the box again when another box is
			// touched. A correct answer switches the tag to 'checked' so the box keeps its green.
			modeValue[i].setTag("unchecked");
		}

		ResourceUtil.setBackgroundCompat(
				ViewHelper.setStateBackgroundAndFindView("#BDBDBD", "#BDBDBD", 2f, findViewById(R.id.frequencyValueBack),
						this, R.id.modeValueBack),ResourceUtil.createColorStateDrawable("#BDBDBD", "#BDBDBD", 2f));

		//expandable edit text frequency from key board
		enabledBox = modeValue[1];
		//bottompenal measures
		bottomPanel = (LinearLayout) findViewById(R.id.bottomPanel);
		//data table data text
		dataValueText = (TextView) findViewById(R.id.dataValueText);
		TextView questTxt = (TextView) findViewById(R.id.TextView01);
		questTxt.setText(headerText);
		dataValueText.setText(statsnumber);

		moderesultBack = (RelativeLayout) findViewById(R.id.moderesultBack);
		modeArrow = (TextView) findViewById(R.id.modeArrow);

		// k rises in step with i, so both index the same row.
		int k = 0;

		sumArr = new int[5];
		txtVwSum = new TextView[txtVwSumIds.length];
		imgVwIcon = new ImageView[imgVwIcons.length];
		contentLayouts = new RelativeLayout[contents.length];

		for (int i = 0; i < txtVwSumIds.length; i++) {
			txtVwSum[k] = (TextView) findViewById(txtVwSumIds[i]);
			imgVwIcon[k] = (ImageView) findViewById(imgVwIcons[i]);
			contentLayouts[k] = (RelativeLayout) findViewById(contents[i]);
			sumArr[i] = 0;
			txtVwSum[k].setText("0");

			k = k + 1;
		}

		checkMode = (TextView) findViewById(R.id.checkMode);
		reset = (TextView) findViewById(R.id.reset);
		showAnsMode = (TextView) findViewById(R.id.showAnsMode);

		//tabs
		modeTab = (TextView) findViewById(R.id.modeTab);

		meanTab = (TextView) findViewById(R.id.meanTab);
		checkMean = (TextView) findViewById(R.id.checkMean);
		showAnsMean = (TextView) findViewById(R.id.showAnsMean);
		/**
		 * Question text
		 */
		TextView quesTextView = (TextView) findViewById(R.id.textViewQuesTxt);
		quesTextView.setText(quesTxt);

		
		/**
		 * Paint initialization
		 * */
		lineColor = ctx.getResources().getColor(R.color.l05_textcolor);
		highltColor = ctx.getResources().getColor(R.color.l03_hlcolor);
		tapColor = ctx.getResources().getColor(R.color.l03_tapColor);

		// Reset starts disabled and dimmed. In the graph phase, evaluateResponse enables it only
		// when at least one row is wrong.
		reset.setEnabled(false);
		reset.setAlpha(0.6f);
		isShowAns = false;

		// Only the two tab headers get a listener here. checkMean and showAnsMean get theirs when
		// the Mean tab is opened, so they do nothing before then.
		tools = new ToolsTouchListener();
		meanTab.setOnClickListener(tools);
		modeTab.setOnClickListener(tools);

		// background colors reset
		ResourceUtil.setBackgroundCompat(reset,
				ResourceUtil.createColorStateDrawable("#8C9EFF", "#FFFFFF", 90f));
		//check in mode
		ResourceUtil.setBackgroundCompat(checkMode,
				ResourceUtil.createColorStateDrawable("#8C9EFF", "#FF9800", 90f));
		//show ans in mode
		ResourceUtil.setBackgroundCompat(showAnsMode,
				ResourceUtil.createColorStateDrawable("#8C9EFF", "#FFFFFF", 90f));
		//check in MEAN
		ResourceUtil.setBackgroundCompat(checkMean,
				ResourceUtil.createColorStateDrawable("#8C9EFF", "#FF9800", 90f));
		//show ans in mean
		ResourceUtil.setBackgroundCompat(showAnsMean,
				ResourceUtil.createColorStateDrawable("#8C9EFF", "#FFFFFF", 90f));

		// mode tab selected
		modeTab.setTextColor(Color.parseColor("#FFD54F"));
		// The Mode tab starts selected; the Mean tab keeps the default look until changeColor and
		// its handler run.
		findViewById(R.id.modeTabSelected).setBackgroundColor(Color.parseColor("#FFD54F"));

		//keyboard call for mode
		for (int i = 0; i < keyboardId.length; i++) {
			// The keypad starts on the frequency box, which matches clickValueMode 0.
			keboard_key[i].setOnTouchListener(new KeyboardClass(keboard_key, modeValue[1], ctx));
		}

		// MEAN
		int[] meanvalueIds = { R.id.meanValue1, R.id.meanValue2, R.id.meanValue3, R.id.meanValue4, R.id.meanValue5,
				R.id.total, R.id.meanValue6, R.id.meanValue7, R.id.meanValue8 };
		int[] meanvalueBackIds = { R.id.meanValueBack1, R.id.meanValueBack2, R.id.meanValueBack3, R.id.meanValueBack4,
				R.id.meanValueBack5, R.id.denominatorTotalBack, R.id.meanValueBack6, R.id.meanValueBack7,
				R.id.meanValueBack8 };

		editTextMean = new EditText[meanvalueIds.length];
		editTextMeanBack = new RelativeLayout[meanvalueBackIds.length];

		for (int i = 0; i < editTextMeanBack.length; i++) {
			editTextMeanBack[i] = (RelativeLayout) findViewById(meanvalueBackIds[i]);
			ResourceUtil.setBackgroundCompat(editTextMeanBack[i],
					ResourceUtil.createColorStateDrawable("#BDBDBD", "#BDBDBD", 2f));
			// Same tag rule as the Mode boxes: 'unchecked' backs are greyed again on any box
			// touch.
			editTextMeanBack[i].setTag("unchecked");

		}

		for (int i = 0; i < editTextMean.length; i++) {
			editTextMean[i] = (EditText) findViewById(meanvalueIds[i]);
			ResourceUtil.setBackgroundCompat(editTextMean[i],
					ResourceUtil.createColorStateDrawable("#ffffff", "#ffffff", 2f));
			editTextMean[i].setInputType(InputType.TYPE_NULL);
			editTextMean[i].requestFocus();
			//adding cursor to view
			editTextMean[i].setRawInputType(InputType.TYPE_CLASS_TEXT);
			editTextMean[i].setTextIsSelectable(true);
			// Every Mean box routes touches to onTouch, as the Mode boxes do.
			editTextMean[i].setOnTouchListener(this);
		}

		//audio play
		ResourceUtil.playAudio("cbse_g07_s01_l03_t01_sc28",new MediaPlayer.OnCompletionListener() {
			
			@Override
			public void onCompletion(MediaPlayer mp) {

				for (int i = 0; i < txtVwSumIds.length; i++) {
					imgVwIcon[i].setOnClickListener(new IconsTouchListener());
					contentLayouts[i].setOnClickListener(new IconsTouchListener());
				}
				checkMode.setOnClickListener(new ToolsTouchListener());
				reset.setOnClickListener(new ToolsTouchListener());
				showAnsMode.setOnClickListener(new ToolsTouchListener());
			}
		});
		
	}

	/**
	 * Registers teardown for screen destruction: disposeAll, then release of the shared media
	 * player. evaluateFrequency registers another such listener that also clears this view's
	 * animation.
	 */
	private void disposeMediaPlayer() {
	
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			
			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
	}

	/**
	 * Toggles the icon and the content layout of all five rows, so with false both adding and
	 * removing marks stop.
	 */
	private void enableDisableIcons(boolean value) {

		for (int i = 0; i < imgVwIcon.length; i++) {
			imgVwIcon[i].setEnabled(value);
			contentLayouts[i].setEnabled(value);
		}
	}

	/**
	 * Sets the enabled state of one row's icon and gives the row's content layout a new
	 * IconsTouchListener. The layout's own enabled state is not changed.
	 */
	private void enableDisableRowIcons(boolean value, int index) {
		imgVwIcon[index].setEnabled(value);
		contentLayouts[index].setOnClickListener(new IconsTouchListener());
	}

	// checks the number of marks in every row against the answer
	private void evaluateResponse() {

		// errorFlag records whether any row's mark count differs from its ansArr entry.
		boolean errorFlag = false;

		// Loops over the five rows, so ansArr needs at least five entries. Example: with ansArr[0]
		// = 3 and three marks in row 0, that row turns green and its icon is disabled; with
		// ansArr[1] = 5 and four marks, row 1 turns red.
		for (int i = 0; i < contentLayouts.length; i++) {

			if (contentLayouts[i].getChildCount() == ansArr[i]) {

				enableDisableRowIcons(false, i);

				View parentView = (View) contentLayouts[i].getParent();
				ViewHelper.setViewBackgroundFromResource(ctx,
						R.color.l05_correctfill, parentView);

			} else {
				errorFlag = true;

				View parentView = (View) contentLayouts[i].getParent();
				ViewHelper.setViewBackgroundFromResource(ctx,
						R.color.l05_incorrectfill, parentView);
			}
		}

		// Any wrong row keeps the graph phase open and enables Reset, whose resetScreen clears
		// every row, correct ones included. With no wrong row, showMode opens the frequency step
		// after 1000 ms.
		if (errorFlag) {
			reset.setAlpha(1f);
			reset.setEnabled(true);
		} else {
			postThreadDelayed(new Runnable() {

				@Override
				public void run() {
					showMode();

				}
			}, 1000);
		}
	}

	// showing the answer generally called on show Answers
	private void generateShowAns() {
		// buttons in tab FREQUENCY observation
		ResourceUtil.setBackgroundCompat(checkMode,
				ResourceUtil.createColorStateDrawable("#8C9EFF", "#FF9800", 180f));
		// Check is redrawn with the larger corner value, and Reset is disabled because the drawn
		// answer replaces the learner's marks.
		reset.setEnabled(false);

		// Each row is cleared and redrawn with marks numbered 1 to ansArr[i], so the fifth and
		// tenth come out slanted; the row text shows ansArr[i].
		for (int i = 0; i < ansArr.length; i++) {
			contentLayouts[i].removeAllViews();
			for (int j = 0; j < ansArr[i]; j++) {
				insertMarker(contentLayouts[i], j + 1);
			}
			View parentView = (View) contentLayouts[i].getParent();
			ViewHelper.setViewBackgroundFromResource(ctx,
					R.color.lttheme_textbg, parentView);
			txtVwSum[i].setText(String.valueOf(ansArr[i]));
		}
		// calling Delayed thread
		postThreadDelayed(new Runnable() {

			@Override
			public void run() {

				// calling mode tab
				CustomView.this.showMode();

			}
		}, 1000);

	}

	// inserting a tally mark into the row
	private void insertLine(int rowId, View icon) {

		ImageView imgVw, imgVw1;
		imgVw1 = (ImageView) findViewById(R.id.imageViewIconHl);
		// The highlight image moves to the tapped row: y = (rowId + 1) × (50 dp in pixels) + 8, so
		// row 2 sits at 3 × 50 dp + 8. It then fades from 1 to 0.
		float val = ResourceUtil.getPixelsForDpX(50);
		imgVw1.setY((rowId + 1) * val + 8);
		AppUtils.fadeView(imgVw1, 1, 0, 300, 0);
		imgVw = (ImageView) icon;
		imgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_15_01"));
		
		ResourceUtil.playAudio("cbse_g08_s01_l05_sfx_01");
		imgVwIcon[rowId].setImageBitmap(ResourceUtil.getPngBitmap("t1_15_01"));
		// A row holds at most ten marks; further taps still play the sound and swap the icon but
		// add nothing. sumArr is raised first, so insertMarker gets the new mark's 1-based
		// position.
		if (contentLayouts[rowId].getChildCount() < 10) {
			sumArr[rowId]++;
			txtVwSum[rowId].setText(String.valueOf(sumArr[rowId]));
			insertMarker(contentLayouts[rowId], this.sumArr[rowId]);
		}
		// Clears any check colour from this row, since its count has changed.
		View parentView = (View) contentLayouts[rowId].getParent();
		parentView.setBackgroundColor(Color.WHITE);
	}

	// Inserting marker for line over the number
	private void insertMarker(RelativeLayout content, int noLines) {
		// the fifth and tenth marks are drawn slanted across the four before them
		int startX;
		// Worked x positions before the +2 offset: mark 3 is vertical at 24; marks 1 to 4 sit at 8
		// to 32 and mark 5 runs from 8 to 32 across them; marks 6 to 9 sit at 48 to 72 and mark 10
		// runs from 48 to 72. Each line spans y 0 to 32 in lineColor.
		int endX;
		if (noLines == 5) {
			startX = 8;
			endX = 32;
		} else if (noLines == 10) {
			startX = 48;
			endX = 72;
		} else {
			startX = 8 * noLines;
			endX = 8 * noLines;
		}

		canvasObj.addLine(ctx, content, new int[][] { { startX + 2, 0 }, { endX + 2, 32 } },
				lineColor, 2);
	}

	/**
	 * Runs the check for the current Mean phase. Flags are tested in phase order and the first
	 * true one wins; once the last round has passed, none is set and nothing happens.
	 */
	private void meanTabCheckClick() {

		if (meanFormula) {

			evaluateMeanFormula();

		} else if (meanEval1) {
			evaluateMean1();
		} else if (meanEval2) {
			evaluateMean2();
		} else if (meanEval3) {
			evaluateMean3();
		}

	}

	/**
	 * Fills the current Mean phase with its answer. Feedback panels are closed first so their
	 * disabled boxes and keypad come back. For round one the panels are closed against box 6,
	 * which is the next round's box. Rounds two and three open no panel, so nothing is closed
	 * there.
	 */
	private void meanTabShowAnsClick() {
		if (meanFormula) {

			// show answer of mean formula
			hideFeedback((RelativeLayout) findViewById(R.id.meanFeedbackFrm), editTextMean[0]);
			showMeanFormula();

		} else if (meanEval1) {

			hideFeedback((RelativeLayout) findViewById(R.id.meanFeedbackNumerator), editTextMean[6]);
			hideFeedback((RelativeLayout) findViewById(R.id.meanFeedbackDenominator), editTextMean[6]);
			showMean1();
		} else if (meanEval2) {

			showMean2();
		} else if (meanEval3) {

			showMean3();
		}

	}

	/**
	 * In the graph phase, Check is disabled and the icons are locked until resetScreen or a
	 * passing check brings them back. In later phases Reset is hidden after the check.
	 */
	private void modeTabCheckClick() {
		if (graphClick) {// called in draw Graph" phase

			checkMode.setEnabled(false);
			evaluateResponse();
			enableDisableIcons(false);// disabling the icons after clicking on checkbutton
			
		} else {
			if (frequencyClick) {
				evaluateFrequency();
			} else if (modeClick) {
				evaluateMode();
			} else {
				// Nothing is left to check once the mode is settled; Reset visibility is left as
				// it is.
				return;
			}
			reset.setVisibility(View.INVISIBLE);// visibility to invisible after clicking check
		}
	}

	/**
	 * In the graph phase, this jumps the flags straight to the frequency step without waiting for
	 * showMode's delay. Check stays disabled until a showMode call enables it.
	 */
	private void modeTabShowAnsClick() {

		// calling show answer on generate the  graph
		if (graphClick) {
			showAnsMode.setEnabled(false);
			if (!isShowAns) {
				generateShowAns();
			}
			enableDisableIcons(false);

			graphClick = false;
			modeClick = false;
			checkMode.setEnabled(false);
			frequencyClick = true;
			isShowAns = true;
		} else {
			if (frequencyClick) {
				// The panel is closed against the mode box, so the keypad ends up bound to
				// modeValue[0], the box of the next step.
				hideFeedback((RelativeLayout) findViewById(R.id.frequencyfeedback), modeValue[0]);
				showAnswerFrequency();

			} else if (modeClick) {
				hideFeedback((RelativeLayout) findViewById(R.id.modefeedback), modeValue[0]);
				showAnswerMode();

			} else {
				return;
			}
			reset.setVisibility(View.INVISIBLE);
		}

	}

	/**
	 * Returns to an empty graph phase: button backgrounds are restored, every row is emptied with
	 * its count at zero, and the icons and Check are enabled again. Reset itself is made fully
	 * opaque and is not disabled here.
	 */
	private void resetScreen() {
	
		ResourceUtil.setBackgroundCompat(
				checkMode, ResourceUtil.createColorStateDrawable("#8C9EFF", "#FF9800", 90f));
		ResourceUtil.setBackgroundCompat(
				reset, ResourceUtil.createColorStateDrawable("#8C9EFF", "#FFFFFF", 90f));
		ResourceUtil.setBackgroundCompat(
				showAnsMode, ResourceUtil.createColorStateDrawable("#8C9EFF", "#FFFFFF", 90f));

		// resetting the background and rem all the icons and zeroing down the
		// sum
		for (int i = 0; i < contentLayouts.length; i++) {
			View parentView = (View) contentLayouts[i].getParent();
			parentView.setBackgroundColor(Color.WHITE);
			contentLayouts[i].removeAllViews();
			sumArr[i] = 0;
			txtVwSum[i].setText("0");

		}

		reset.setAlpha(1f);
		enableDisableIcons(true);
		checkMode.setEnabled(true);

	}

	/**
	 * Greys every box still tagged 'unchecked' on both tabs before onTouch highlights the new one,
	 * so 'checked' boxes keep their green. Mean boxes are recoloured through their back layouts
	 * and Mode boxes through their parents. Every box must carry a tag; declareParams sets them.
	 */
	private void setFocusToEditIext() {

		for (int i = 0; i < editTextMeanBack.length; i++) {
			if (editTextMeanBack[i].getTag().equals("unchecked")) {
				ResourceUtil.setBackgroundCompat(editTextMeanBack[i], ResourceUtil.createColorStateDrawable("#BDBDBD", "#BDBDBD", 2f));
			}
		}
		for (int i = 0; i < modeValue.length; i++) {
			if (modeValue[i].getTag().equals("unchecked")) {
				ResourceUtil.setBackgroundCompat((View) modeValue[i].getParent(), ResourceUtil.createColorStateDrawable("#BDBDBD","#BDBDBD", 2f));

			}
		}

	}

	/**
	 * Opens the frequency step. The Mode boxes get a visible cursor, graphClick gives way to
	 * frequencyClick, and keyMode turns on. answersLayoutMode slides from 0 to 100 dp, the mode
	 * layout and keypad fade in, and the keypad is bound to the frequency box.
	 */
	private void showMode() {

		//refreshing the Mode data
		for (int i = 0; i < modeValue.length; i++) {
			modeValue[i].setInputType(InputType.TYPE_NULL);
			modeValue[i].setRawInputType(InputType.TYPE_CLASS_TEXT);
			modeValue[i].setTextIsSelectable(true);

		}
		((TextView) findViewById(keyboardId[11])).setTypeface(font);

		reset.setVisibility(View.INVISIBLE);
		showAnsMode.setEnabled(true);
		checkMode.setEnabled(true);
		keyMode = true;
		graphClick = false;
		frequencyClick = true;
		findViewById(R.id.modeLayout).setVisibility(View.VISIBLE);
		// Reset is hidden at once, faded, and hidden again after the delayed scroll, so it stays
		// out of reach once the graph phase is over.
		viewAnimation.animateAlpha(reset, 1f, 0f, 500, 0);
		viewAnimation.animateFloatProperty(answersLayoutMode, 0f, ResourceUtil.getDpAsPixelX(100), "translationY", 500,
				1200);
		viewAnimation.animateAlpha(findViewById(R.id.modeLayout), 0f, 1f, 500, 1700);
		viewAnimation.animateAlpha(keypadCard, 0f, 1f, 500, 1700);
		postThreadDelayed(new Runnable() {

			@Override
			public void run() {

				verticalScrollViewMode.fullScroll(ScrollView.FOCUS_DOWN);
				reset.setAlpha(0f);
				reset.setVisibility(View.INVISIBLE);
			}
		}, 1000);
		
		//call for mode value enter from keyboard
		callEnterValueInEditText(modeValue[1]);
	}

	/**
	 * Enables or disables all keys and always rebinds them to enabledBox, so callers must set
	 * enabledBox first. With false the keys are disabled but stay bound.
	 */
	public void disableEnableKeyBoard(boolean value) {
		for (int i = 0; i < keboard_key.length; i++) {
			String message = "value: " + value;
			keboard_key[i].setEnabled(value);
			keboard_key[i].setOnTouchListener(new KeyboardClass(keboard_key, enabledBox, ctx));

		}
	}

	//EVALUATION MODE TAB
	public void evaluateFrequency() {
		// Checks the frequency box against frequencyAnswer by exact text. On a match the box is
		// locked and tagged, modeClick replaces frequencyClick, answersLayoutMode slides from 100
		// to 170 dp, the mode row fades in, and the keys are bound to modeValue[0].
		showAnsMode.setEnabled(true);
		checkMode.setEnabled(true);

		if (modeValue[1].getText().toString().equals(frequencyAnswer)) {
			modeValue[1].setEnabled(false);
			modeValue[1].setFocusable(false);
			modeValue[1].setTag("checked");

			modeClick = true;
			frequencyResult.setTextColor(Color.WHITE);
			findViewById(R.id.frequencyResultBack).setBackgroundColor(Color.parseColor("#00B44B"));
			ResourceUtil.setBackgroundCompat(
					frequencyResultback, ResourceUtil.createColorStateDrawable("#00B44B","#00B44B", 10f));
			ResourceUtil.setBackgroundCompat(frequencyArrow,
					ResourceUtil.createColorStateDrawable("#00B44B", "#00B44B", 0f));
			frequencyClick = false;
			findViewById(R.id.frequencyValueBack).setBackgroundColor(Color.parseColor("#00B44B"));
			viewAnimation.animateFloatProperty(answersLayoutMode, ResourceUtil.getDpAsPixelX(100),
					ResourceUtil.getDpAsPixelX(170), "translationY", 500, 1200);
			viewAnimation.animateAlpha(findViewById(R.id.modeLay),0f,1f, 500, 1700);

			//keyboard focus is to mode layout
			modeValue[0].requestFocus();

			// The keys are rebound directly, without changing enabledBox. clickValueMode 1 makes a
			// later Mode tab switch point enabledBox at the mode box.
			for (int i = 0; i < keyboardId.length; i++) {
				keboard_key[i].setOnTouchListener(new KeyboardClass(keboard_key, modeValue[0], ctx));
			}
			postThreadDelayed(new Runnable() {

				@Override
				public void run() {

					verticalScrollViewMode.fullScroll(ScrollView.FOCUS_DOWN);
					reset.setAlpha(0f);
					reset.setVisibility(View.INVISIBLE);
				}
			}, 1000);
			//answer click true
			clickValueMode = 1;
		} else {

			// On a mismatch the hint panel fades in, and the box, Check and keypad stay disabled
			// until the panel is tapped. The tap greys the box, and hideFeedback re-enables it and
			// binds the keypad back to it.
			viewAnimation.animateAlpha(findViewById(R.id.frequencyfeedback), 0f, 1, 500, 500);
			frequencyResult.setTextColor(Color.WHITE);
			frequencyResult.setText(getContext().getString(R.string.hintFrequency));

			ResourceUtil.setBackgroundCompat(findViewById(R.id.frequencyValueBack),ResourceUtil.createColorStateDrawable("#E13400", "#E13400", 2f));
			ResourceUtil.setBackgroundCompat(frequencyResultback,
					ResourceUtil.createColorStateDrawable("#E13400", "#E13400", 2f));

			checkMode.setEnabled(false);
			modeValue[1].setEnabled(false);
			disableEnableKeyBoard(false);

			findViewById(R.id.frequencyfeedback).setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {

					ResourceUtil.setBackgroundCompat(findViewById(R.id.frequencyValueBack),ResourceUtil.createColorStateDrawable("#BDBDBD", "#BDBDBD",2f ));
					CustomView.this.hideFeedback((RelativeLayout) findViewById(R.id.frequencyfeedback), modeValue[1]);

					checkMode.setEnabled(true);
					modeValue[1].setEnabled(true);
				}
			});
		}
		// This listener is registered on every call, whichever branch ran.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			
			@Override
			public void onScreenDestroy() {
				disposeAll();
				clearAnimation();
				ResourceUtil.releaseMediaPlayer();
			}
		});

		
	}

	//EVALUATION MEAN TAB
	public void evaluateMean1() {

		// Round one checks boxes 0 to 5. mean counts wrong boxes among all six; weightedSum counts
		// wrong boxes among 0 to 4 only. Example: with box 2 and box 5 wrong, mean is 2 and
		// weightedSum is 1, so both the denominator and numerator panels open.
		int mean = 0;
		int weightedSum = 0;

		for (int i = 0; i < 6; i++) {

			if (editTextMean[i].getText().toString().equals(meanvalueArray[i])) {

				ResourceUtil.setBackgroundCompat(editTextMeanBack[i],ResourceUtil.createColorStateDrawable("#00B44B", "#00B44B", 2f));

			} else {
				// answer not correct
				ResourceUtil.setBackgroundCompat(editTextMeanBack[i],ResourceUtil.createColorStateDrawable("#E13400","#E13400", 2f));
				String message = "else value:- " + editTextMean[i].getText().toString();

				mean++;
			}
			if (i < 5) {
				if (editTextMean[i].getText().toString().equals(meanvalueArray[i])) {
					weightedSum = weightedSum + 0;
				} else {
					weightedSum++;
				}
			}
		}
		// All six are right: they are locked and tagged 'checked' so touches elsewhere keep them
		// green. The answer layout slides from 210 to 340 dp, and the keypad moves to box 6 with
		// clickValueMean set to 1.
		if (mean == 0) {

			meanEval1 = false;
			meanEval2 = true;
			for (int i = 0; i < 6; i++) {
				editTextMean[i].setEnabled(false);
				editTextMeanBack[i].setTag("checked");
				editTextMean[i].setFocusable(false);

			}
			viewAnimation.animateFloatProperty(findViewById(R.id.answersLayoutMean),
					ResourceUtil.getDpAsPixelX(210), ResourceUtil.getDpAsPixelX(340), "translationY",
					500, 1400);
			viewAnimation.animateAlpha(findViewById(R.id.meanEvaluationLay2), 0f, 1f, 500, 1900);
			postThreadDelayed(new Runnable() {

				@Override
				public void run() {

					verticalScrollViewMean.fullScroll(ScrollView.FOCUS_DOWN);
				}
			}, 1000);

			//entering value from key board
			editTextMean[6].setRawInputType(InputType.TYPE_CLASS_TEXT);
			editTextMean[6].requestFocus();
			editTextMean[6].setTextIsSelectable(true);
			callEnterValueInEditText(editTextMean[6]);
			clickValueMean = 1;

		} else {
			// A wrong box 5 opens the denominator panel. The weightedSum test below runs on its
			// own, so both panels can show at once.
			if (!editTextMean[5].getText().toString().equals(meanvalueArray[5])) {

				viewAnimation.animateAlpha(findViewById(R.id.meanFeedbackDenominator), 0f, 1f, 500, 500);
				((TextView) findViewById(R.id.meanFeedbackTextDenom)).setText(getContext().getString(R.string.feedback_mean_denom_sc35));
				ResourceUtil.setBackgroundCompat(	findViewById(R.id.meanfeedbackBackDenom),ResourceUtil.createColorStateDrawable("#E13400", "#E13400", 2f));

				checkMean.setEnabled(false);
				editTextMean[5].setEnabled(false);
				disableEnableKeyBoard(false);

				findViewById(R.id.meanFeedbackDenominator).setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {

						// The loop body is empty: i is assigned the return value of the ViewHelper
						// call, which is handed each back in turn.
						for (int i = 0; i < 6; i = ViewHelper.setBackgroundStateSum("#BDBDBD", "#BDBDBD", 2f,
								editTextMeanBack[i], i, 1)) {
						}
						// Both panels are hidden whichever one was tapped, and the keypad is
						// rebound to box 0 before all six boxes are enabled again.
						hideFeedback((RelativeLayout) findViewById(R.id.meanFeedbackDenominator),
								editTextMean[0]);
						hideFeedback((RelativeLayout) findViewById(R.id.meanFeedbackNumerator), editTextMean[0]);
						for (int i = 0; i < 6; i++) {
							editTextMean[i].setEnabled(true);
						}

						checkMean.setEnabled(true);

					}
				});
			}
			if (weightedSum > 0) {

				viewAnimation.animateAlpha(findViewById(R.id.meanFeedbackNumerator), 0f, 1f, 500, 500);
				((TextView) findViewById(R.id.meanFeedbackTextNum)).setText(getContext().getString(R.string.feedback_mean_num_sc35));
				ResourceUtil.setBackgroundCompat(findViewById(R.id.meanFeedbackNumerator),ResourceUtil.createColorStateDrawable("#E13400", "#E13400", 2f));

				// Only boxes 0 to 4 are disabled here; box 5 is disabled by the denominator branch
				// when it is wrong.
				for (int i = 0; i < 5; i++) {
					editTextMean[i].setEnabled(false);
				}

				checkMean.setEnabled(false);
				disableEnableKeyBoard(false);

				findViewById(R.id.meanFeedbackNumerator).setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {

						for (int i = 0; i < 6; i = ViewHelper.setBackgroundStateSum("#BDBDBD", "#BDBDBD", 2f,
								editTextMeanBack[i], i, 1)) {
						}
						CustomView.this.hideFeedback((RelativeLayout) findViewById(R.id.meanFeedbackDenominator),
								editTextMean[0]);
						CustomView.this.hideFeedback((RelativeLayout) findViewById(R.id.meanFeedbackNumerator),
								editTextMean[0]);
						for (int i = 0; i < 6; i++) {
							editTextMean[i].setEnabled(true);
						}
						checkMean.setEnabled(true);

					}
				});
			}
		}
	}

	/**
	 * Round two checks boxes 6 and 7. clickValueMean is set to 2 only when the round passes, so
	 * reopening the Mean tab targets box 8 only after that. A wrong value only turns its box red;
	 * no feedback panel opens.
	 */
	public void evaluateMean2() {

		// status drops to 0 if box 6 or box 7 differs, but the loop still colours both boxes.
		int status = 1;
		for (int i = 6; i < 8; i++) {
			if (editTextMean[i].getText().toString().equals(meanvalueArray[i])) {

				ResourceUtil.setBackgroundCompat(editTextMeanBack[i],
						ResourceUtil.createColorStateDrawable("#00B44B", "#00B44B", 2f));

			} else {

				ResourceUtil.setBackgroundCompat(editTextMeanBack[i],
						ResourceUtil.createColorStateDrawable("#E13400", "#E13400", 2f));
				String message = "else value:- " + editTextMean[i].getText().toString();

				status = 0;
			}
		}

		if (status == 1) {
			meanEval2 = false;
			meanEval3 = true;
			clickValueMean = 2;
			// As in round one's feedback handlers, the loop update is the ViewHelper call, and its
			// result becomes the next i; the body locks each box and tags it 'checked'.
			for (int i = 6; i < 8; i = ViewHelper.setBackgroundStateSum("#00B44B", "#00B44B", 2f,
					editTextMeanBack[i], i, 1)) {
				editTextMean[i].setEnabled(false);
				editTextMeanBack[i].setTag("checked");
				editTextMean[i].setFocusable(false);

			}
			// entering value from screen keyboard
			editTextMean[8].requestFocus();
			callEnterValueInEditText(editTextMean[8]);

			viewAnimation.animateFloatProperty(findViewById(R.id.answersLayoutMean),
					ResourceUtil.getDpAsPixelX(340), ResourceUtil.getDpAsPixelX(480), "translationY",
					500, 1300);
			viewAnimation.animateAlpha(findViewById(R.id.meanEvaluationLay3), 0f, 1f, 500, 800);

			postThreadDelayed(new Runnable() {

				@Override
				public void run() {

					verticalScrollViewMean.fullScroll(ScrollView.FOCUS_DOWN);
				}
			}, 1300);

		}
	}

	/**
	 * Final round: box 8 is checked against meanvalueArray[8]. On a match keyMean turns off, so
	 * reopening the Mean tab hides the keypad, and the answer layout and keypad fade out as
	 * meanAnswerLay fades in. A mismatch only reddens the box, and the keypad stays on box 8.
	 */
	public void evaluateMean3() {
		
		// evaluating the entered value with the key value
		if (editTextMean[8].getText().toString().equals(meanvalueArray[8])) {

			keyMean = false;
			meanEval3 = false;
			disableEnableKeyBoard(false);
			editTextMean[8].setEnabled(false);
			ResourceUtil.setBackgroundCompat(editTextMeanBack[8],
					ResourceUtil.createColorStateDrawable("#00B44B", "#00B44B", 2f));
			viewAnimation.animateAlpha(findViewById(R.id.answersLayoutMean), 1f, 0f, 500, 1000);

			viewAnimation.animateAlpha(findViewById(R.id.meanAnswerLay), 0f, 1f, 500, 1000);
			viewAnimation.animateAlpha(findViewById(R.id.keypadCard), 1f, 0f, 500, 1000);

			postThreadDelayed(new Runnable() {

				@Override
				public void run() {

					verticalScrollViewMean.fullScroll(ScrollView.FOCUS_DOWN);
				}
			}, 1000);
			
		} else {
			// answer not correct
			ResourceUtil.setBackgroundCompat(editTextMeanBack[8],ResourceUtil.createColorStateDrawable("#E13400", "#E13400", 2f));

		}

	}

	/**
	 * Both spinners must match their expected text at once to pass, so one wrong pick fails the
	 * whole step.
	 */
	public void evaluateMeanFormula() {

		showAnsMean.setEnabled(true);
		checkMean.setEnabled(true);

		// spinner evaluation

		//check the right answer 
		if (spinnerNumerator.getSelectedItem().toString().equals(spinnerNumeratorText)
				&& spinnerDenominator.getSelectedItem().toString().equals(spinnerDenominatorText)) {
			meanFormula = false;
			meanEval1 = true;
			spinnerNumerator.setEnabled(false);
			spinnerDenominator.setEnabled(false);
			// Reapplies the input types and touch listener to all nine boxes before round one
			// begins.
			for (int i = 0; i < editTextMean.length; i++) {
				editTextMean[i].setInputType(InputType.TYPE_NULL);
				editTextMean[i].setRawInputType(InputType.TYPE_CLASS_TEXT);
				editTextMean[i].setOnTouchListener(this);
			}
			ResourceUtil.setBackgroundCompat(ViewHelper.setStateBackgroundAndFindView("#00B44B", "#00B44B", 2f,
					ViewHelper.setStateBackgroundAndFindView("#ffffff", "#ffffff", 2f,
							ViewHelper.setStateBackgroundAndFindView("#00B44B", "#00B44B", 2f, 
									findViewById(R.id.spinnerNumeratorBack), this, R.id.spinnerNumeratorBack2), this,
							R.id.spinnerDenominatorBack), this, R.id.spinnerDenominatorBack2),
					ResourceUtil.createColorStateDrawable("#ffffff", "#ffffff", 2f));

			viewAnimation.animateFloatProperty(answersLayoutMean, ResourceUtil.getDpAsPixelX(0),
					ResourceUtil.getDpAsPixelX(210), "translationY", 500, 1200);
			viewAnimation.animateAlpha(findViewById(R.id.meanEvaluationLay1), 0f, 1f, 500, 1700);
			viewAnimation.animateAlpha(keypadCard, 0f, 1f, 500, 1700);
			// keyMean turns on, so leaving and reopening the tab keeps the keypad visible.
			keypadCard.setVisibility(View.VISIBLE);
			keyMean = true;
			// The spinners are swapped for text views that show the expected choices.
			spinnerNumerator.setVisibility(View.GONE);
			spinnerDenominator.setVisibility(View.GONE);
			findViewById(R.id.spinnerNumeratorValue).setVisibility(View.VISIBLE);
			findViewById(R.id.spinnerDenominatorValue).setVisibility(View.VISIBLE);
			((TextView) findViewById(R.id.spinnerNumeratorValue)).setText(spinnerNumeratorText);
			((TextView) findViewById(R.id.spinnerDenominatorValue)).setText(spinnerDenominatorText);
			postThreadDelayed(new Runnable() {

				@Override
				public void run() {

					verticalScrollViewMean.fullScroll(ScrollView.FOCUS_DOWN);
				}
			}, 1000);

			editTextMean[0].requestFocus();
			editTextMean[0].setCursorVisible(true);
			callEnterValueInEditText(editTextMean[0]);
		} else {

			// On failure each spinner back is coloured on its own, green if that pick is right and
			// red if not, while the inner backs turn white.
			if (spinnerNumerator.getSelectedItem().toString().equals(spinnerNumeratorText)) {
				ResourceUtil.setBackgroundCompat(findViewById(R.id.spinnerNumeratorBack),ResourceUtil.createColorStateDrawable("#00B44B",
						"#00B44B", 2f));
			} else {
				ResourceUtil.setBackgroundCompat(findViewById(R.id.spinnerNumeratorBack),ResourceUtil.createColorStateDrawable("#E13400",
						"#E13400", 2f));
			}
			ResourceUtil.setBackgroundCompat(
					findViewById(R.id.spinnerNumeratorBack2), ResourceUtil.createColorStateDrawable("#ffffff", "#ffffff", 2f));
			if (spinnerDenominator.getSelectedItem().toString().equals(spinnerDenominatorText)) {
				ResourceUtil.setBackgroundCompat(findViewById(R.id.spinnerDenominatorBack),ResourceUtil.createColorStateDrawable("#00B44B",
						"#00B44B", 2f));
			} else {
				ResourceUtil.setBackgroundCompat(findViewById(R.id.spinnerDenominatorBack),ResourceUtil.createColorStateDrawable("#E13400", 
								"#E13400", 2f));
			}
			ResourceUtil.setBackgroundCompat(
					findViewById(R.id.spinnerDenominatorBack2), ResourceUtil.createColorStateDrawable("#ffffff", "#ffffff", 2f));

			viewAnimation.animateAlpha(findViewById(R.id.meanFeedbackFrm), 0f, 1f, 500, 500);
			ResourceUtil.setBackgroundCompat(
					findViewById(R.id.meanFeedbackFrm),ResourceUtil.createColorStateDrawable("#E13400", "#E13400", 2f));

			// The spinners, Check and keypad stay disabled until the feedback panel is tapped.
			checkMean.setEnabled(false);
			spinnerNumerator.setEnabled(false);
			spinnerDenominator.setEnabled(false);
			disableEnableKeyBoard(false);

			findViewById(R.id.meanFeedbackFrm).setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {

					//back color 
					ResourceUtil.setBackgroundCompat(
							findViewById(R.id.spinnerNumeratorBack), 
							ResourceUtil.createColorStateDrawable("#BDBDBD",
							"#BDBDBD", 2f));
					ResourceUtil.setBackgroundCompat(
							findViewById(R.id.spinnerNumeratorBack2), 
							ResourceUtil.createColorStateDrawable("#ffffff", "#ffffff", 2f));
					ResourceUtil.setBackgroundCompat(
							findViewById(R.id.spinnerDenominatorBack), 
							ResourceUtil.createColorStateDrawable("#BDBDBD", "#BDBDBD", 2f));
					ResourceUtil.setBackgroundCompat(
							findViewById(R.id.spinnerDenominatorBack2), 
							ResourceUtil.createColorStateDrawable("#ffffff", "#ffffff", 2f));

					// Closing the panel rebinds the keypad to box 0.
					hideFeedback((RelativeLayout) findViewById(R.id.meanFeedbackFrm), editTextMean[0]);

					spinnerNumerator.setEnabled(true);
					spinnerDenominator.setEnabled(true);
					checkMean.setEnabled(true);

				}
			});

		}

	}

	/**
	 * Checks the mode box against modeAnswer by exact text. A match ends the Mode tab: the box is
	 * locked and tagged, the conclusion fades in, and the keypad and answer layout fade out with
	 * the keys disabled.
	 */
	public void evaluateMode() {

		showAnsMode.setEnabled(true);

		checkMode.setEnabled(true);
		// keyMode is cleared only on a correct answer, so reopening the Mode tab after that keeps
		// the keypad hidden.

		if (modeValue[0].getText().toString().equals(modeAnswer)) {
			modeValue[0].setEnabled(false);
			modeValue[0].setTag("checked");
			modeClick = false;
			keyMode = false;
			meanFormClick = true;
			modeResult.setTextColor(Color.WHITE);
			ResourceUtil.setBackgroundCompat(
					findViewById(R.id.modeValueBack), 
					ResourceUtil.createColorStateDrawable("#00B44B","#00B44B", 2f));

			viewAnimation.animateAlpha(findViewById(R.id.conclusionMode), 0f, 1f, 500, 1000);
			viewAnimation.animateAlpha(keypadCard, 1f, 0f, 500, 500);
			viewAnimation.animateAlpha(answersLayoutMode, 1f, 0f, 500, 500);
			disableEnableKeyBoard(false);
		} else {

			// A mismatch works like evaluateFrequency's: the hint panel shows, the backs turn red,
			// and the box, Check and keypad are disabled until the panel is tapped.
			viewAnimation.animateAlpha(findViewById(R.id.modefeedback), 0f, 1f, 500, 500);
			modeResult.setTextColor(Color.WHITE);
			modeResult.setText(getContext().getString(R.string.hintMode));


			ResourceUtil.setBackgroundCompat(findViewById(R.id.modeValueBack),
					ResourceUtil.createColorStateDrawable("#E13400","#E13400", 2f));
			ResourceUtil.setBackgroundCompat(moderesultBack,
					ResourceUtil.createColorStateDrawable("#E13400","#E13400", 2f));

			checkMode.setEnabled(false);
			modeValue[0].setEnabled(false);
			disableEnableKeyBoard(false);

			findViewById(R.id.modefeedback).setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {

					ResourceUtil.setBackgroundCompat(findViewById(R.id.modeValueBack),
							ResourceUtil.createColorStateDrawable("#BDBDBD","#BDBDBD", 2f));
					CustomView.this.hideFeedback((RelativeLayout) findViewById(R.id.modefeedback), modeValue[0]);

					checkMode.setEnabled(true);
					modeValue[0].requestFocus();
					modeValue[0].setEnabled(true);
				}
			});
		}

	}

	/**
	 * hiding a feedback layout and returning focus to the edit text
	 * 
	 * @param frmfeedback
	 * @param editTextModeVal
	 */
	public void hideFeedback(RelativeLayout frmfeedback, EditText editTextModeVal) {
		this.disposeAll();
		frmfeedback.clearAnimation();
		frmfeedback.setVisibility(View.INVISIBLE);
		editTextModeVal.setEnabled(true);
		editTextModeVal.requestFocus();
		editTextModeVal.setCursorVisible(true);
		// The keypad is re-enabled against the box passed in.
		enabledBox = editTextModeVal;
		disableEnableKeyBoard(true);

	}

	// Get the selected answer
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Handles each motion event on any answer box, not only the first touch. It greys the
		// other unchecked boxes, turns this box's parent blue and binds the keys to it. The cast
		// assumes the listener is set only on EditTexts. Returning true consumes the event, so the
		// EditText's own touch handling does not run.
		setFocusToEditIext();
		enterValue = (EditText) v;
		//edit text get the focus
		enterValue.requestFocus();
	
		ResourceUtil.setBackgroundCompat((View) v.getParent(),ResourceUtil.createColorStateDrawable("#03649c", "#03649c", 2f));
		callEnterValueInEditText(enterValue);
		return true;
	}

	/**
	 * Fills the frequency box with frequencyAnswer and moves on as a correct evaluateFrequency
	 * does: modeClick turns on, the keys go to modeValue[0], the layout slides from 100 to 170 dp
	 * and the mode row appears.
	 */
	public void showAnswerFrequency() {
		modeValue[1].setFocusable(false);
		modeValue[1].setEnabled(false);
		modeValue[1].setTag("checked");
		modeValue[1].setText(frequencyAnswer);
		checkMode.setEnabled(true);

		frequencyResult.setTextColor(Color.WHITE);

		// clickValueMode 1 makes a tab switch keep the mode box as the keypad target.
		clickValueMode = 1;

		frequencyClick = false;
		modeClick = true;
		modeValue[1].setEnabled(false);
		modeValue[0].requestFocus();
		for (int i = 0; i < keyboardId.length; i++) {
			keboard_key[i].setOnTouchListener(new KeyboardClass(keboard_key, modeValue[0], ctx));
		}
		ResourceUtil.setBackgroundCompat(
				findViewById(R.id.frequencyValueBack),ResourceUtil.createColorStateDrawable("#00B44B", "#00B44B", 2f));

		viewAnimation.animateFloatProperty(answersLayoutMode, ResourceUtil.getDpAsPixelX(100),
				ResourceUtil.getDpAsPixelX(170), "translationY", 500, 1200);
		viewAnimation.animateAlpha(findViewById(R.id.modeLay),0f, 1f, 500, 1700);
		
		postThreadDelayed(new Runnable() {

			@Override
			public void run() {

				verticalScrollViewMode.fullScroll(ScrollView.FOCUS_DOWN);

			}
		}, 1000);

	}

	/**
	 * Writes modeAnswer into the mode box and ends the Mode tab as a correct evaluateMode does;
	 * keyMode false keeps the keypad hidden when the tab is reopened.
	 */
	public void showAnswerMode() {


		disableEnableKeyBoard(false);

		modeValue[0].setEnabled(false);
		meanFormClick = true;
		modeClick = false;

		modeValue[0].setText(modeAnswer);
		
		modeValue[0].setTag("checked");
		modeResult.setTextColor(Color.WHITE);
		
		viewAnimation.animateAlpha(findViewById(R.id.conclusionMode), 0f, 1f, 500, 1000);
		ResourceUtil.setBackgroundCompat(findViewById(R.id.modeValueBack),ResourceUtil.createColorStateDrawable("#00B44B", "#00B44B", 2f));

		viewAnimation.animateAlpha(keypadCard, 1f, 0f, 500, 500);
		viewAnimation.animateAlpha(answersLayoutMode, 1f, 0f, 500, 500);

		keyMode = false;
	}


	/**
	 * Reveals round one: boxes 0 to 5 get their expected text, turn green, and are locked and
	 * tagged 'checked'. Round two then opens with the keypad on box 6 and clickValueMean set to 1.
	 */
	@SuppressWarnings("deprecation")
	public void showMean1() {

		checkMean.setEnabled(true);
		meanEval1 = false;
		meanEval2 = true;
		clickValueMean = 1;
		for (int i = 0; i < 6; i++) {
			ResourceUtil.setBackgroundCompat(editTextMeanBack[i],ResourceUtil.createColorStateDrawable("#00B44B", "#00B44B", 2f));
			editTextMean[i].setEnabled(false);
			editTextMean[i].setFocusable(false);
			editTextMean[i].setText(meanvalueArray[i]);
			editTextMeanBack[i].setTag("checked");

		}
		viewAnimation.animateFloatProperty(findViewById(R.id.answersLayoutMean),
				ResourceUtil.getDpAsPixelX(210), ResourceUtil.getDpAsPixelX(340), "translationY",
				500, 1400);
		viewAnimation.animateAlpha(findViewById(R.id.meanEvaluationLay2), 0f, 1f, 500, 1900);
		postThreadDelayed(new Runnable() {

			@Override
			public void run() {

				verticalScrollViewMean.fullScroll(ScrollView.FOCUS_DOWN);
			}
		}, 1000);

		editTextMean[6].requestFocus();
		editTextMean[6].setTextIsSelectable(true);
		editTextMean[6].setFocusable(true);
		callEnterValueInEditText(editTextMean[6]);
	}

	/**
	 * Fills boxes 6 and 7 and opens the final round. Box 8 is bound to the keypad at once but only
	 * gets focus after the 1300 ms scroll.
	 */
	@SuppressWarnings("deprecation")
	public void showMean2() {
		checkMean.setEnabled(true);
		meanEval2 = false;
		meanEval3 = true;
		clickValueMean = 2;
		for (int i = 6; i < 8; i++) {
			ResourceUtil.setBackgroundCompat(editTextMeanBack[i],ResourceUtil.createColorStateDrawable("#00B44B", "#00B44B", 2f));
			editTextMean[i].setEnabled(false);
			
			editTextMeanBack[i].setTag("checked");
			editTextMean[i].setText(meanvalueArray[i]);
			editTextMean[i].setFocusable(false);

		}
		callEnterValueInEditText(editTextMean[8]);

		viewAnimation.animateFloatProperty(findViewById(R.id.answersLayoutMean),
				ResourceUtil.getDpAsPixelX(340), ResourceUtil.getDpAsPixelX(480), "translationY",
				500, 1300);
		viewAnimation.animateAlpha(findViewById(R.id.meanEvaluationLay3), 0f, 1f, 500, 800);

		postThreadDelayed(new Runnable() {
			
			@Override
			public void run() {
				verticalScrollViewMean.fullScroll(ScrollView.FOCUS_DOWN);
				editTextMean[8].requestFocus();
				
			}
		}, 1300);
		
	}

	/**
	 * Writes the final value into box 8 and closes the Mean tab as a correct evaluateMean3 does,
	 * leaving keyMean false.
	 */
	public void showMean3() {

		keyMean = false;
		meanEval3 = false;
		editTextMean[8].setText(meanvalueArray[8]);
		ResourceUtil.setBackgroundCompat(editTextMeanBack[8],ResourceUtil.createColorStateDrawable("#00B44B", "#00B44B", 2f));
		editTextMean[8].setEnabled(false);
		disableEnableKeyBoard(false);

		viewAnimation.animateAlpha(findViewById(R.id.meanAnswerLay), 0f, 1f, 500, 1000);
		viewAnimation.animateAlpha(findViewById(R.id.answersLayoutMean), 1f, 0f, 500, 1000);
		viewAnimation.animateAlpha(findViewById(R.id.keypadCard), 1f, 0f, 500, 1000);
		postThreadDelayed(new Runnable() {

			@Override
			public void run() {

				verticalScrollViewMean.fullScroll(ScrollView.FOCUS_DOWN);
			}
		}, 1000);

	}

	/**
	 * Shows the expected formula and enters round one directly with the keypad on box 0, repeating
	 * evaluateMeanFormula's success path without testing the spinners.
	 */
	public void showMeanFormula() {

		checkMean.setEnabled(true);
		meanFormula = false;
		meanEval1 = true;
		keyMean = true;
		spinnerNumerator.setVisibility(View.GONE);
		spinnerDenominator.setVisibility(View.GONE);
		findViewById(R.id.spinnerNumeratorValue).setVisibility(View.VISIBLE);
		findViewById(R.id.spinnerDenominatorValue).setVisibility(View.VISIBLE);
		((TextView) findViewById(R.id.spinnerNumeratorValue)).setText(spinnerNumeratorText);
		((TextView) findViewById(R.id.spinnerDenominatorValue)).setText(spinnerDenominatorText);

		ResourceUtil.setBackgroundCompat(ViewHelper.setStateBackgroundAndFindView("#00B44B", "#00B44B", 2f,
				ViewHelper.setStateBackgroundAndFindView("#ffffff", "#ffffff", 2f,
						ViewHelper.setStateBackgroundAndFindView(
								"#00B44B", "#00B44B", 2f, findViewById(R.id.spinnerNumeratorBack), this,
								R.id.spinnerNumeratorBack2), this,
						R.id.spinnerDenominatorBack), this, R.id.spinnerDenominatorBack2),ResourceUtil.createColorStateDrawable("#ffffff", "#ffffff", 2f));

		viewAnimation.animateFloatProperty(answersLayoutMean, ResourceUtil.getDpAsPixelX(0),
				ResourceUtil.getDpAsPixelX(210), "translationY", 500, 1200);
		viewAnimation.animateAlpha(findViewById(R.id.meanEvaluationLay1), 0f, 1f, 500, 1700);
		viewAnimation.animateAlpha(keypadCard, 0f, 1f, 500, 1000);
		keypadCard.setVisibility(View.VISIBLE);

		postThreadDelayed(new Runnable() {

			@Override
			public void run() {

				verticalScrollViewMean.fullScroll(ScrollView.FOCUS_DOWN);
			}
		}, 1000);
		for (int i = 0; i < editTextMean.length; i++) {
			editTextMean[i].setOnTouchListener(this);
		}

		editTextMean[0].requestFocus();
		editTextMean[0].setTextIsSelectable(true);
		callEnterValueInEditText(editTextMean[0]);

	}

	//ICONS Touch-listener
	class IconsTouchListener implements OnClickListener {

		public IconsTouchListener() {
		}

		@Override
		public void onClick(View v) {

			View sender = v;

			// Maps the tapped view's id to a row index. An icon adds a mark to that row through
			// insertLine, and a content layout removes the row's last mark through
			// contentLayoutRemoval.
			switch (v.getId()) {
			case R.id.imageViewIcon1:
				insertLine(0, sender);

				break;
			case R.id.imageViewIcon2:
				insertLine(1, sender);

				break;
			case R.id.imageViewIcon3:
				insertLine(2, sender);

				break;
			case R.id.imageViewIcon4:
				insertLine(3, sender);

				break;
			case R.id.imageViewIcon5:

				insertLine(4, sender);
				break;
			case R.id.imageViewIcon6:
				insertLine(5, sender);
				break;
			case R.id.imageViewIcon7:
				insertLine(6, sender);
				break;
			case R.id.imageViewIcon8:
				insertLine(7, sender);
				break;

			//  THE CONTENT LAYOUTS CLICKS ARE MENTIONED BELOW
			case R.id.contentLayout1:
				contentLayoutRemoval(0);
				break;
			case R.id.contentLayout2:
				contentLayoutRemoval(1);
				break;
			case R.id.contentLayout3:
				contentLayoutRemoval(2);

				break;
			case R.id.contentLayout4:
				contentLayoutRemoval(3);

				break;
			case R.id.contentLayout5:
				contentLayoutRemoval(4);
				break;
			case R.id.contentLayout6:
				contentLayoutRemoval(5);
				break;
			case R.id.contentLayout7:
				contentLayoutRemoval(6);
				break;
			case R.id.contentLayout8:
				contentLayoutRemoval(7);
				break;
			default:
				break;
			}// switch

		}// onClick

	}

	//TOOLS Touch-listener
	class ToolsTouchListener implements OnClickListener {

		public ToolsTouchListener() {
		}

		@Override
		public void onClick(View v) {

			// Routes button and tab taps by view id; the Check and Show Answer cases pass control
			// to the dispatch methods for the current phase.
			switch (v.getId()) {

			case R.id.reset:
				resetScreen();
				break;
			//mode tab
			case R.id.checkMode:
				modeTabCheckClick();
				break;
			case R.id.showAnsMode:
				modeTabShowAnsClick();
				break;
			case R.id.modeTab:
				changeColor(v);
				findViewById(R.id.modeParentLayout).setVisibility(View.VISIBLE);
				modeTab.setTextColor(Color.parseColor("#FFD54F"));
				ViewHelper.setBackgroundColorAndCreateBuilder("#FFD54F", (TextView) findViewById(R.id.modeTabSelected),"keyMode: ").append(keyMode).toString();
			
				// clickValueMode picks the box the keypad returns to: 0 the frequency box, 1 the
				// mode box. Any other value leaves enabledBox as it was.
				if (clickValueMode == 0) {
					enabledBox = modeValue[1];
				} else if (clickValueMode == 1) {
					enabledBox = modeValue[0];
				}
				// keyMode decides whether the keypad is shown and usable on this tab; in both
				// cases the keys are rebound to enabledBox.
				if (keyMode) {
					keypadCard.clearAnimation();
					disableEnableKeyBoard(true);
					keypadCard.setVisibility(View.VISIBLE);
				} else {
					keypadCard.clearAnimation();
					disableEnableKeyBoard(false);
					keypadCard.setVisibility(View.INVISIBLE);
				}

				break;
			//mean tab
			case R.id.checkMean:
				meanTabCheckClick();
				break;
			case R.id.showAnsMean:
				meanTabShowAnsClick();
				break;
			case R.id.meanTab:

				// Mean's Check and Show Answer get the shared listener here, again each time the
				// tab is opened.
				checkMean.setOnClickListener(tools);
				showAnsMean.setOnClickListener(tools);
				changeColor(v);
				findViewById(R.id.meanParentLayout).setVisibility(View.VISIBLE);
				meanTab.setTextColor(Color.parseColor("#FFD54F"));
				findViewById(R.id.meanTabSelected).setBackgroundColor(Color.parseColor("#FFD54F"));

				// clickValueMean picks the keypad target: 0 box 0, 1 box 6, 2 box 8.
				if (clickValueMean == 0) {
					enabledBox = editTextMean[0];
				} else if (clickValueMean == 1) {
					enabledBox = editTextMean[6];
				} else if (clickValueMean == 2) {
					enabledBox = editTextMean[8];
				}
				// keyMean decides the keypad's visibility and state for the Mean tab in the same
				// way as keyMode does for Mode.
				if (keyMean) {
					keypadCard.clearAnimation();
					disableEnableKeyBoard(true);
					keypadCard.setVisibility(View.VISIBLE);
				} else {
					keypadCard.clearAnimation();
					disableEnableKeyBoard(false);
					keypadCard.setVisibility(View.INVISIBLE);
				}
				break;

			default:
				break;

			}

		}

	}
}
