/*
 * Runs a two-step grouped frequency table exercise: the learner first picks class limits from
 * drop-down spinners, then taps row icons to add tally marks and taps rows to remove them. The
 * constructor inflates the layout and then calls declareParams, initValues and animateScreen.
 * declareParams wires the five table rows and the tool buttons; initValues loads the question
 * text, table cells and expected answers for screenNo. ToolsClickListener routes the Check button
 * to evaluateDropDowns while isStep1 is true and to evaluateResponse after it. Closing the
 * response panel after a fully correct first step clears isStep1 and enables the rows. The shared
 * arrays sumArr, respArr and spnrArrStep1 carry results between these handlers, and resetScreen
 * returns everything to step one.
 */
package com.bradenor.dalbetro.interaction.g09.s01.l14.t01.sc05;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.gdx.helpers.ViewHelper;
import app.store.AppUtils;
import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;
import app.ui.draw.DrawUtils;
import app.ui.draw.LayoutViewFactory;
import app.ui.draw.TouchFeedbackListener;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Keeps all state in public fields; the table rows, indexed 0 to 4, share the parallel arrays
 * txtVwSum, imgVwIcon, contentLayouts, sumArr and respArr, so an index means the same row in each.
 */
public class CustomView extends DisposableRelativeLayout {
	// Stroke width of the tally marks
	public final int	STROKESIZE	= ResourceUtil.getDpAsPixelX(2);
	
	// UI Object Declaration
	public RelativeLayout	rootContainer;
	/**
	 * Shared factory whose addLine draws each tally stroke into a row's content layout in
	 * insertMarker.
	 */
	public LayoutViewFactory		canvasObj;
	/**
	 * Shared helper used for fonts, stroked button backgrounds and for scaling raw point and size
	 * values to the screen.
	 */
	public DrawUtils		mathUtilObj;
	public LinearLayout	respLayout, bottomPanel;
	public RelativeLayout	showAnsLayout, hintLayout;
	
	/**
	 * Reset and Show Answer buttons, both routed through ToolsClickListener.
	 */
	public TextView		txtVwShowAns, txtVwReset;
	public ImageView		imgVwCheck, imgVwCloseResp, imgVwInfoBtn, imgVwCloseAns, imgVwShowAns;
	
	/**
	 * For each cell index i in the class-limit column, initValues sets either txtVwTableCol1[i]
	 * (fixed text) or spnrTableCol1[i] (input), never both; the other entry stays null.
	 */
	public TextView[]		txtVwHeaders, txtVwTableCol1, txtVwSum;
	/**
	 * Holds the input spinners, indexed like spnrAnsArr and isInputSpnr; slots for fixed cells
	 * stay null, which is why resetScreen and the close handler check for null.
	 */
	public Spinner[]		spnrTableCol1;
	
	// //////////////////////////////////////////////////////////////////[Graph Elements Declaration]/////////////////////////////////////////////////////////////////////
	public ImageView[]			imgVwIcon;
	/**
	 * Each row layout holds one child view per drawn tally stroke, so getChildCount() is the mark
	 * count that evaluateResponse compares and contentLayoutRemoval trims.
	 */
	public RelativeLayout[]	contentLayouts;
	
	// Misc Object Declaration
	public Context			ctx;
	/**
	 * Bitmap name shown in the show-answer panel, chosen per screen in initValues.
	 */
	public String			ansImage;
	
	/**
	 * sumArr is the count shown in each row's frequency cell; spnrAnsArr is the expected selected
	 * position per class-limit cell, with -1 marking a fixed cell that is not checked;
	 * tallymarksAnsArr is the expected mark count per row.
	 */
	public int[]			sumArr, spnrAnsArr, tallymarksAnsArr;
	/**
	 * respArr keeps the per-row result of the last evaluateResponse, and spnrArrStep1 keeps the
	 * per-cell result of the last evaluateDropDowns; the close-response handler reads them to
	 * unlock only the wrong inputs.
	 */
	public boolean[]		isInputSpnr, respArr, spnrArrStep1;
	/**
	 * isStep1 chooses which evaluation Check runs; isCorrectSpinners decides whether closing the
	 * response moves the screen to step two.
	 */
	public boolean			isStep1, isCorrectSpinners;
	
	// Field Items
	public int				screenNo, val1;
	
	/**
	 * screenNo must be stored before declareParams, which reads it for header height;
	 * declareParams must run before initValues, which uses the headers, rows and helpers that it
	 * creates.
	 */
	public CustomView(Context context, int screenNo) {
		super(context);
		// Inflated with no root and then added as this layout's only child, so every findViewById
		// below searches the inflated tree.
		rootContainer = (RelativeLayout) ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.cbse_g09_s01_l14_t01_sc05, null);
		addView(rootContainer);
		ResourceUtil.forceGcAndNotify();
		
		// Copy the passed Parameters
		ctx = context;
		// Screen numbers 105, 106, 109 and 110 select data in initValues and returnSpinnerOptions;
		// 109 and 110 also use taller headers and a four-row table.
		this.screenNo = screenNo;
		
		// Initialize All the ui components
		declareParams();
		initValues();
		animateScreen();
	}
	
	// *** All the animations for the entire screen should be controlled from this method ***//
	private void animateScreen() {
		// Entrance animations; the views fade from alpha 0 to 1, and the hint layout uses a larger
		// final timing value than the graph and Check button.
		AppUtils.slideFadeViewDp(findViewById(R.id.topPanel), 0.0f, 1.0f, 0, -90, 0, 0, 450, 300, false);
		AppUtils.fadeView(findViewById(R.id.graphLayout), 0.0f, 1.0f, 500, 600);
		AppUtils.fadeView(imgVwCheck, 0.0f, 1.0f, 500, 600);
		AppUtils.fadeView(hintLayout, 0.0f, 1.0f, 500, 900);
	}
	
	/**
	 * Removes the most recent tally stroke, since insertMarker always appends; for example a row
	 * with 3 marks drops its third stroke and sumArr goes from 3 to 2. An empty row is left at 0,
	 * but its highlight background is still cleared.
	 */
	private void contentLayoutRemoval(int i) {
		if (contentLayouts[i].getChildCount() > 0) {
			// Remove the marking line from the ContentLayout and decrement the sumArr value and reset the text of the sum field
			contentLayouts[i].removeViewAt(contentLayouts[i].getChildCount() - 1);
			sumArr[i]--;
			txtVwSum[i].setText(String.valueOf(sumArr[i]));
		}
		// Reset the row background to white
		((View) contentLayouts[i].getParent()).setBackgroundColor(Color.WHITE);
	}
	
	/**
	 * Binds the rows and buttons. The five entries in each id array fix the row count, and the
	 * final playAudio call starts the screen's narration once the views are set up.
	 */
	private void declareParams() {
		// Misc Object assignments
		canvasObj = LayoutViewFactory.getInstance(ctx);
		mathUtilObj = DrawUtils.getInstance();
		
		bottomPanel = (LinearLayout) findViewById(R.id.bottomPanel);
		respLayout = (LinearLayout) findViewById(R.id.respLayout);
		
		showAnsLayout = (RelativeLayout) findViewById(R.id.showAnsLayout);
		hintLayout = (RelativeLayout) findViewById(R.id.hintLayout);
		
		int headerColor = ContextCompat.getColor(ctx, R.color.table_headercolor);
		
		// heightVal declaration
		int heightVal = ResourceUtil.getDpAsPixelX((screenNo == 109 || screenNo == 110) ? 60 : 40);
		int widthVal = ResourceUtil.getDpAsPixelX(48);
		int iconVal = ResourceUtil.getDpAsPixelX(40);
		int paddingVal = ResourceUtil.getDpAsPixelX(4);
		// A 1 dp top margin used as the gap between stacked table cells.
		val1 = ResourceUtil.getDpAsPixelX(1);
		
		int[] sumIdArray = { R.id.textViewSum1, R.id.textViewSum2, R.id.textViewSum3, R.id.textViewSum4, R.id.textViewSum5 };
		int[] iconIdArray = { R.id.imageViewIcon1, R.id.imageViewIcon2, R.id.imageViewIcon3, R.id.imageViewIcon4, R.id.imageViewIcon5 };
		int[] contentLayoutIdArray = { R.id.contentLayout1, R.id.contentLayout2, R.id.contentLayout3, R.id.contentLayout4, R.id.contentLayout5 };
		int[] dashIdArray = { R.id.textViewDash1, R.id.textViewDash2, R.id.textViewDash3, R.id.textViewDash4, R.id.textViewDash5 };
		
		// Starts in step one, so the first Check runs evaluateDropDowns.
		isStep1 = true;
		
		sumArr = new int[sumIdArray.length];
		respArr = new boolean[sumIdArray.length];
		
		// Initialize all the Ui elements declared above + Table Ui elements
		txtVwSum = new TextView[sumIdArray.length];
		imgVwIcon = new ImageView[iconIdArray.length];
		contentLayouts = new RelativeLayout[contentLayoutIdArray.length];
		
		for (int i = 0; i < sumIdArray.length; i++) {
			sumArr[i] = 0;
			respArr[i] = false;
			
			mathUtilObj.applyFontToView(ctx, (TextView) findViewById(dashIdArray[i]), " - ", 20, 'R', false);
			
			// The 48 dp value is passed as defineTableTxtVw's height argument, so each frequency
			// cell is 48 dp tall and matches its parent's width.
			txtVwSum[i] = defineTableTxtVw(sumIdArray[i], widthVal, Color.WHITE, Color.BLACK, true);
			mathUtilObj.applyFontToView(ctx, txtVwSum[i], String.valueOf(sumArr[i]), 18, 'R', false);
			
			contentLayouts[i] = (RelativeLayout) findViewById(contentLayoutIdArray[i]);
			// Rows also get IconsTouchListener; releasing a touch on a row removes its last tally
			// mark.
			contentLayouts[i].setOnTouchListener(new IconsTouchListener());
			
			imgVwIcon[i] = (ImageView) findViewById(iconIdArray[i]);
			// The first icon's top margin clears the header (40 + 4 = 44 dp, or 60 + 4 = 64 dp on
			// screens 109 and 110). Each later icon gets 2 × 4 + 1 = 9 dp, so icon tops are 40 + 9
			// = 49 dp apart, which matches the spacing insertLine uses for the highlight.
			imgVwIcon[i].setLayoutParams(retLinearLayoutParams(iconVal, iconVal, 0, i == 0 ? heightVal + paddingVal : 2 * paddingVal + val1, 0, 0));
			imgVwIcon[i].setImageBitmap(ResourceUtil.getPngBitmap("t1_05_05"));
			imgVwIcon[i].setOnTouchListener(new IconsTouchListener());
			// Icons stay disabled until the close handler unlocks them after a correct step one.
			imgVwIcon[i].setEnabled(false);
		}
		
		// Columns are the class interval (text set from tableData[0]), tally marks and frequency.
		txtVwHeaders = new TextView[3];
		txtVwHeaders[0] = defineTableTxtVw(R.id.textViewHeader1, heightVal, headerColor, Color.WHITE, true);
		txtVwHeaders[1] = defineTableTxtVw(R.id.textViewHeader2, heightVal, headerColor, Color.WHITE, true);
		txtVwHeaders[2] = defineTableTxtVw(R.id.textViewHeader3, heightVal, headerColor, Color.WHITE, true);
		
		// Listeners
		imgVwCheck = defineAndSetIVListener(R.id.imageViewCheck, 2);
		imgVwCloseResp = defineAndSetIVListener(R.id.imageViewCloseResp, 3);
		imgVwCloseAns = defineAndSetIVListener(R.id.imageViewCloseAns, 3);
		
		imgVwInfoBtn = (ImageView) findViewById(R.id.imageViewInfoBtn);
		ViewHelper.setTouchFeedback(4, imgVwInfoBtn);
		imgVwInfoBtn.setOnClickListener(new ToolsClickListener());
		
		imgVwShowAns = (ImageView) findViewById(R.id.imageViewShowAns);
		// The answer image only displays ansImage; it is closed with imgVwCloseAns.
		imgVwShowAns.setOnClickListener(null);
		
		// Tapping the hint backdrop dismisses the hint (see the imageViewHintBg case).
		findViewById(R.id.imageViewHintBg).setOnClickListener(new ToolsClickListener());
		
		final int strokeSize = ResourceUtil.getDpAsPixelX(1);
		final int buttonRoundedCorners = ResourceUtil.getDpAsPixelX(16);
		txtVwReset = defineAndSetTVListener(R.id.textViewReset, 1);
		txtVwShowAns = defineAndSetTVListener(R.id.textViewShowAns, 1);
		
		// Set the layout backgrounds of Reset TextView and Show TextView
		mathUtilObj.setStrokedBackground(txtVwReset, Color.WHITE, Color.parseColor("#D4D4D4"), strokeSize, buttonRoundedCorners);
		mathUtilObj.setStrokedBackground(txtVwShowAns, Color.WHITE, Color.parseColor("#D4D4D4"), strokeSize, buttonRoundedCorners);
		
		ResourceUtil.playAudio("cbse_g09_s01_l14_t01_sc05");
	}
	
	// Defines the Listeners (ImageViews)
	private ImageView defineAndSetIVListener(int id, int reqTouchMode) {
		ImageView localIV = (ImageView) findViewById(id);
		localIV.setOnTouchListener(new TouchFeedbackListener(reqTouchMode));
		localIV.setOnClickListener(new ToolsClickListener());
		return localIV;
	}
	
	// Defines the Listeners (TextViews)
	private TextView defineAndSetTVListener(int id, int reqTouchMode) {
		TextView localTV = (TextView) findViewById(id);
		localTV.setOnTouchListener(new TouchFeedbackListener(reqTouchMode));
		localTV.setOnClickListener(new ToolsClickListener());
		return localTV;
	}
	
	// Generic Method to define or identify all the Table Textviews
	private TextView defineTableTxtVw(int id, int heightVal, int bgColor, int textColor, boolean isLinearP) {
		TextView txtVw = (TextView) findViewById(id);
		txtVw.setLayoutParams(isLinearP ? retLinearLayoutParams(LayoutParams.MATCH_PARENT, heightVal, 0, val1, 0, 0) : retRelativeLayoutParams(LayoutParams.MATCH_PARENT, heightVal, 0, val1, 0, 0));
		txtVw.setBackgroundColor(bgColor);
		txtVw.setTextColor(textColor);
		txtVw.setGravity(Gravity.CENTER);
		return txtVw;
	}
	
	/**
	 * Toggles both ways of editing a row: the icon adds marks and the row layout removes them.
	 * Android calls an OnTouchListener only on an enabled view, so disabling both blocks edits.
	 */
	private void enableDisableRowIcons(boolean isResponse, int i) {
		imgVwIcon[i].setEnabled(isResponse);
		contentLayouts[i].setEnabled(isResponse);
	}
	
	// Drop Down evaluations that are applicable for Step-1 and its evaluation
	private void evaluateDropDowns() {
		// Secondary Params
		isCorrectSpinners = true;
		boolean isCorrectSpnrTmp;
		// Sized to the spinner array (ten cells) so the close handler can index it like
		// spnrTableCol1.
		spnrArrStep1 = new boolean[spnrTableCol1.length];
		
		// For Step-1->Specify the Class Limits
		for (int i = 0; i < spnrAnsArr.length; i++) {
			// ignore the Editable Textviews
			isCorrectSpnrTmp = true;
			
			if (spnrAnsArr[i] != -1) {
				// With the default spinner background, position 0 counts as correct only when
				// spnrAnsArr[i] is 0.
				isCorrectSpnrTmp = spnrTableCol1[i].getSelectedItemPosition() == spnrAnsArr[i] ? true : false;
				// One wrong spinner makes the whole step wrong; once false, the flag stays false
				// for the rest of the loop.
				isCorrectSpinners = !isCorrectSpnrTmp ? false : isCorrectSpinners;
				spnrTableCol1[i].setBackground(new BitmapDrawable(ctx.getResources(), ResourceUtil.getPngBitmap(isCorrectSpnrTmp ? "t2_08_07" : "t2_08_06")));
				spnrTableCol1[i].setEnabled(false);
			}
			
			// Assigned the requested AnsArr values and their basic match
			spnrArrStep1[i] = isCorrectSpnrTmp;
		}
		
		((TextView) findViewById(R.id.textViewResp)).setText(isCorrectSpinners ? "Well done! Now enter the frequencies." : "One or more values of class limits are incorrect.");
		// *** Set the background of the response views ***//
		int correctColor = ContextCompat.getColor(ctx, R.color.correct_color);
		int incorrectColor = ContextCompat.getColor(ctx, R.color.incorrect_color);
		respLayout.setBackgroundColor(!isCorrectSpinners ? incorrectColor : correctColor);
		
		// Slides in the response panel; the learner must close it to re-enable Check and continue.
		AppUtils.slideFadeViewDp(bottomPanel, 0.0f, 1.0f, 0, 150, 0, 0, 300, 0, false);
	}
	
	// Response Evaluation (Checks with Certain Cases if all the rows match and provides a response accordingly)
	private void evaluateResponse() {
		// Secondary Param Declaration
		boolean isCorrectResp = true;
		int correctColor = Color.parseColor("#C8E6C9");
		int incorrectColor = Color.parseColor("#FFCDD2");
		
		for (int i = 0; i < tallymarksAnsArr.length; i++) {
			// Compare the tally marks of each row with the expected count
			respArr[i] = contentLayouts[i].getChildCount() == tallymarksAnsArr[i];
			enableDisableRowIcons(false, i);
			((View) contentLayouts[i].getParent()).setBackgroundColor(respArr[i] ? correctColor : incorrectColor);
			// Combines the row results with AND: after a wrong row, the overall result stays
			// false.
			isCorrectResp = !isCorrectResp ? false : respArr[i];
		}
		
		int correctColr = ContextCompat.getColor(ctx, R.color.correct_color);
		int incorrectColr = ContextCompat.getColor(ctx, R.color.incorrect_color);
		
		findViewById(R.id.respLayout).setBackgroundColor(isCorrectResp ? correctColr : incorrectColr);
		((TextView) findViewById(R.id.textViewResp)).setText(isCorrectResp ? ctx.getString(R.string.checkCorrectA) : ctx.getString(R.string.checkIncorrect));
		// A fully correct answer hides the close button, so the rows stay locked and Reset is the
		// remaining way back.
		imgVwCloseResp.setVisibility(isCorrectResp ? View.GONE : View.VISIBLE);
		
		AppUtils.fadeView(hintLayout, 0.0f, 1.0f, 300, 0);
		AppUtils.slideFadeViewDp(bottomPanel, 0.0f, 1.0f, 0, 50, 0, 0, 300, 0, false);
	}
	
	/**
	 * Builds the adapter from a list copy of the options, gives the spinner the default skin and
	 * sizes it 84 × 36 after scaleAll, with a 16 dp left margin and centred in its parent.
	 */
	private Spinner initSpinner(final int spinnerId, final String[] spinnerOptions, final String drawableName) {
		final Spinner spinner = (Spinner) findViewById(spinnerId);
		ArrayList<String> spinnerOptionsArrayList = new ArrayList<String>();
		spinnerOptionsArrayList.addAll(Arrays.asList(spinnerOptions));
		
		int[] dimen = mathUtilObj.scaleAll(new int[] { 84, 36 });
		
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(ctx, R.layout.graph_spinner_layout, spinnerOptionsArrayList);
		spinner.setBackground(new BitmapDrawable(ctx.getResources(), ResourceUtil.getPngBitmap(drawableName)));
		spinner.setAdapter(adapter);
		spinner.setEnabled(true);
		spinner.setLayoutParams(retRelativeLayoutParams(dimen[0], dimen[1], ResourceUtil.getDpAsPixelX(16), 0, 0, 0));
		
		return spinner;
	}
	
	/**
	 * Loads per-screen data. tableData[0] is the first header and tableData[i + 1] is the text of
	 * fixed cell i. The cell index is i = 2 × (row − 1) + (column − 1); for example spinnerRow32
	 * is index 5. txt3 is the raw data list the learner groups.
	 */
	private void initValues() {
		// Secondary Param Declaration
		String txt1, txt2 = "", txt3 = "";
		ImageView view1 = (ImageView) findViewById(R.id.hintImage1);
		ImageView view2 = (ImageView) findViewById(R.id.hintImage3);
		
		String[] tableData = null;
		
		switch (screenNo) {
		case 105:
			txt1 = "Enter the class limits and frequencies.";
			txt2 = "Weights of 30 students in kg:";
			// Different Hardcoded Values
			tableData = new String[] { "Weights (in kg)",
					"\t50",
					"59\t\t",
					"\t60",
					"69\t\t",
					"",
					"",
					"",
					"",
					"",
					"" };
			// For each cell, a spinner (true) has a spnrAnsArr entry of 0 or more and a fixed cell
			// (false) has -1; the two arrays are read together in initValues and
			// evaluateDropDowns.
			isInputSpnr = new boolean[] { false, false, false, false, true, true, true, true, true, true };
			spnrAnsArr = new int[] { -1, -1, -1, -1, 1, 0, 2, 1, 2, 0 };
			// One expected tally count per row, compared with each row's child count in
			// evaluateResponse.
			tallymarksAnsArr = new int[] { 8, 9, 7, 4, 2 };
			ansImage = "t1_05_06";
			txt3 = "56, 53, 62, 86, 91, 55, 65, 69, 70, 72, 77, 84, 81, 57, 60, \n66, 58, 52, 73, 76, 78, 61, 64, 55, 54, 64, 73, 81, 92, 66";
			break;
		case 106:
			txt1 = "Enter the class limits and frequencies.";
			txt2 = "Marks scored by 20 students in a test:";
			// Different Hardcoded Values
			tableData = new String[] { "Marks",
					"\t50",
					"59\t\t",
					"",
					"",
					"",
					"",
					"",
					"",
					"",
					"" };
			isInputSpnr = new boolean[] { false, false, true, true, true, true, true, true, true, true };
			spnrAnsArr = new int[] { -1, -1, 2, 2, 1, 1, 0, 1, 0, 2 };
			tallymarksAnsArr = new int[] { 4, 1, 6, 4, 5 };
			ansImage = "t1_06_01";
			txt3 = "56, 57, 65, 87, 95, 97, 76, 81, 93, 72, \n79, 84, 50, 52, 98, 75, 76, 71, 86, 90";
			break;
		case 109:
			txt1 = "Create a continuous grouped frequency distribution\ntable with a class size of 10.";
			txt2 = "Distance covered by a car everyday over a period of 10 days:";
			// Different Hardcoded Values
			tableData = new String[] { "Distance Covered\nper Day (in km)",
					"",
					"",
					"",
					"59.5",
					"",
					"",
					"69.5",
					"" };
			// Screens 109 and 110 use four rows, so cells 8 and 9 are never built (see the loop
			// bound below).
			isInputSpnr = new boolean[] { true, true, true, false, true, true, false, true, false, false };
			spnrAnsArr = new int[] { 0, 2, 1, -1, 1, 2, -1, 2, -1, -1 };
			tallymarksAnsArr = new int[] { 2, 1, 5, 2 };
			ansImage = "t1_09_01";
			view1.setX(view1.getX() - ResourceUtil.getDpAsPixelX(72));
			view2.setY(view2.getX() + ResourceUtil.getDpAsPixelX(24));
			txt3 = "40, 42, 65, 75.6, 64, 56, 65.5, 65.5, 69, 79.5";
			break;
		case 110:
			txt1 = "Create a continuous grouped frequency distribution\ntable with a class size of 0.1.";
			txt2 = "Weights of 15 mangoes:";
			// Different Hardcoded Values
			tableData = new String[] { "Weights of Mangoes\n(in kg)",
					"0.15",
					"",
					"",
					"",
					"",
					"0.45",
					"",
					"" };
			isInputSpnr = new boolean[] { false, true, true, true, true, false, true, true, false, false };
			spnrAnsArr = new int[] { -1, 2, 0, 1, 2, -1, 1, 2 };
			tallymarksAnsArr = new int[] { 3, 2, 2, 3 };
			ansImage = "t1_10_01";
			view2.setY(view2.getX() + ResourceUtil.getDpAsPixelX(24));
			txt3 = "0.20, 0.21, 0.22, 0.25, 0.30, 0.35, 0.44, 0.45, 0.46, 0.48";
			break;
		default:
			txt1 = "Enter the class limits and frequencies.";
			break;
		}
		
		mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewQues), txt1, 20, 'B', false);
		
		// Screen 102 places the table higher, at 132 dp; every other screen uses 162 dp.
		findViewById(R.id.tableLayout).setY(ResourceUtil.getDpAsPixelX((screenNo == 102) ? 132 : 162));
		
		// Initialize all the table spinners
		final int[] spinnerTVArray = { R.id.textViewRow11, R.id.textViewRow12, R.id.textViewRow21, R.id.textViewRow22, R.id.textViewRow31, R.id.textViewRow32, R.id.textViewRow41, R.id.textViewRow42, R.id.textViewRow51, R.id.textViewRow52 };
		final int[] spinnerIdArray = { R.id.spinnerRow11, R.id.spinnerRow12, R.id.spinnerRow21, R.id.spinnerRow22, R.id.spinnerRow31, R.id.spinnerRow32, R.id.spinnerRow41, R.id.spinnerRow42, R.id.spinnerRow51, R.id.spinnerRow52 };
		
		int heightVal = ResourceUtil.getDpAsPixelX(48);
		
		txtVwTableCol1 = new TextView[spinnerTVArray.length];
		spnrTableCol1 = new Spinner[spinnerIdArray.length];
		
		String[][] spinnerOptionArray = returnSpinnerOptions();
		
		for (int i = 0; i < txtVwTableCol1.length; i++) {
			// tableData holds one header plus one entry per cell, so length − 1 cells get built:
			// all ten on screens 105 and 106 (11 entries) and cells 0 to 7 on screens 109 and 110
			// (9 entries). Both arrays stay null at the skipped indexes.
			if (i < tableData.length - 1) {
				if (isInputSpnr[i]) {
					// The w & h params are initialized while defining the spinners
					spnrTableCol1[i] = initSpinner(spinnerIdArray[i], spinnerOptionArray[i], "t2_08_05");
				} else {
					txtVwTableCol1[i] = defineTableTxtVw(spinnerTVArray[i], heightVal, Color.WHITE, Color.BLACK, false);
					mathUtilObj.applyFontToView(ctx, txtVwTableCol1[i], tableData[i + 1], 18, 'R', false);
				}
			}
		}
		
		// Hides the unused fifth row, including its frequency cell, icon and row layout, on the
		// four-row screens.
		if (screenNo == 109 || screenNo == 110) {
			txtVwSum[txtVwSum.length - 1].setVisibility(View.GONE);
			ViewHelper.setVisibilityWithId(imgVwIcon[imgVwIcon.length - 1], View.GONE, this, R.id.tableLayoutRow5, View.GONE);
			((View) contentLayouts[contentLayouts.length - 1].getParent()).setVisibility(View.GONE);
		}
		
		mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewQuesTxt1), txt2, 20, 'B', false);
		mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewQuesTxt2), txt3, 18, 'R', false);
		
		mathUtilObj.applyFontToView(ctx, txtVwHeaders[0], tableData[0], 18, 'R', false);
		mathUtilObj.applyFontToView(ctx, txtVwHeaders[1], "Tally Marks", 18, 'R', false);
		mathUtilObj.applyFontToView(ctx, txtVwHeaders[2], "Frequency", 18, 'R', false);
	}
	
	/**
	 * Moves the highlight to row i at margin1 + i × 49 dp, for example 44 + 2 × 49 = 142 dp for
	 * row 2 on screen 105, and then fades it out. The margins mirror the icon margins set in
	 * declareParams.
	 */
	private void insertLine(int i) {
		ImageView view = (ImageView) findViewById(R.id.imageViewIconHl);
		
		// Positional Values
		int margin1 = ResourceUtil.getPixelsForDpX((screenNo == 109 || screenNo == 110) ? 64 : 44);
		int spacingVal = ResourceUtil.getPixelsForDpX(49);
		
		view.setY(margin1 + (i * spacingVal));
		
		imgVwIcon[i].setImageBitmap(ResourceUtil.getPngBitmap("t1_02_05"));
		
		// Caps each row at ten strokes (two tally groups). A tap on a full row still changes the
		// icon and clears the row tint, but adds no stroke.
		if (contentLayouts[i].getChildCount() < 10) {
			sumArr[i]++;
			txtVwSum[i].setText(String.valueOf(sumArr[i]));
			insertMarker(contentLayouts[i], sumArr[i]);
		}
		
		// Fade out the Highlighter imageView
		AppUtils.fadeView(view, 1.0f, 0.0f, 300, 0);
		((View) contentLayouts[i].getParent()).setBackgroundColor(Color.WHITE);
	}
	
	/**
	 * Draws stroke number sum, 1 to 10, in unscaled units: strokes 1–4 and 6–9 are vertical at x =
	 * 8 × sum + 2 from y 2 to 34, for example sum 3 gives (26,2)→(26,34). Stroke 5 runs from x 10
	 * to 36 and stroke 10 from x 50 to 76, crossing their groups. scalePoints then converts the
	 * points before drawing.
	 */
	private void insertMarker(RelativeLayout contentLayout, int sum) {
		// Marks 5 and 10 are diagonal strokes across their group of four; all others are vertical
		int leftMargin = (sum != 5 && sum != 10) ? sum * 8 : ((sum == 5) ? 8 : 48);
		int rightp = (sum != 5 && sum != 10) ? sum * 8 : ((sum == 5) ? 34 : 74);
		
		int[][] linePoints = { { 2 + leftMargin, 2 }, { 2 + rightp, 34 } };
		linePoints = mathUtilObj.scalePoints(linePoints);
		
		canvasObj.addLine(ctx, contentLayout, linePoints, Color.BLACK, STROKESIZE);
	}
	
	/**
	 * Returns the screen to step one: it clears every row's strokes, count and tint, locks the
	 * rows, and puts every spinner back at position 0, enabled with the default skin. The close
	 * and Check buttons are restored, and the hint and response panels are animated out only if
	 * they are visible.
	 */
	private void resetScreen() {
		isStep1 = true;
		
		for (int i = 0; i < contentLayouts.length; i++) {
			((View) contentLayouts[i].getParent()).setBackgroundColor(Color.WHITE);
			contentLayouts[i].removeAllViews();
			
			enableDisableRowIcons(false, i);
			imgVwIcon[i].setImageBitmap(ResourceUtil.getPngBitmap("t1_05_05"));
			sumArr[i] = 0;
			txtVwSum[i].setText(String.valueOf(sumArr[i]));
		}
		
		// Reset the Spinners
		for (int i = 0; i < spnrTableCol1.length; i++) {
			// Fixed text cells have no spinner at this index.
			if (spnrTableCol1[i] != null) {
				spnrTableCol1[i].setSelection(0);
				spnrTableCol1[i].setEnabled(true);
				spnrTableCol1[i].setBackground(new BitmapDrawable(ctx.getResources(), ResourceUtil.getPngBitmap("t2_08_05")));
			}
		}
		
		imgVwCloseResp.setVisibility(View.VISIBLE);
		
		imgVwCheck.setImageResource(R.drawable.check_default);
		imgVwCheck.setEnabled(true);
		
		if (hintLayout.getVisibility() == View.VISIBLE) {
			AppUtils.fadeView(hintLayout, 1.0f, 0.0f, 300, 0);
		}
		
		if (bottomPanel.getVisibility() == View.VISIBLE) {
			AppUtils.slideFadeViewDp(bottomPanel, 1.0f, 0.0f, 0, 0, 0, 50, 300, 0, false);
		}
	}
	
	/**
	 * NOTE: Return an linear layout params with all the parameters
	 * */
	private LinearLayout.LayoutParams retLinearLayoutParams(int widthVal, int heightVal, int leftMargin, int topMargin, int rightMargin, int bottomMargin) {
		LinearLayout.LayoutParams rllp = new LinearLayout.LayoutParams(widthVal, heightVal);
		rllp.setMargins(leftMargin, topMargin, rightMargin, bottomMargin);
		rllp.gravity = Gravity.CENTER;
		return rllp;
	}
	
	/**
	 * NOTE: Return an relative layout params with all the parameters
	 * */
	private RelativeLayout.LayoutParams retRelativeLayoutParams(int widthVal, int heightVal, int leftMargin, int topMargin, int rightMargin, int bottomMargin) {
		RelativeLayout.LayoutParams rllp = new RelativeLayout.LayoutParams(widthVal, heightVal);
		rllp.setMargins(leftMargin, topMargin, rightMargin, bottomMargin);
		rllp.addRule(RelativeLayout.CENTER_IN_PARENT);
		return rllp;
	}
	
	/**
	 * Icons show a pressed image on ACTION_DOWN and add a mark on ACTION_UP; row layouts remove a
	 * mark on ACTION_UP. Returning true consumes ACTION_DOWN, which Android requires before it
	 * delivers the rest of the gesture, including ACTION_UP, to this view.
	 */
	class IconsTouchListener implements OnTouchListener {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				switch (v.getId()) {
				case R.id.imageViewIcon1:
				case R.id.imageViewIcon2:
				case R.id.imageViewIcon3:
				case R.id.imageViewIcon4:
				case R.id.imageViewIcon5:
				case R.id.imageViewIcon6:
					((ImageView) v).setImageBitmap(ResourceUtil.getPngBitmap("t1_02_06"));
					break;
				default:
					break;
				}
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				switch (v.getId()) {
				case R.id.imageViewIcon1:
					insertLine(0);
					break;
				case R.id.imageViewIcon2:
					insertLine(1);
					break;
				case R.id.imageViewIcon3:
					insertLine(2);
					break;
				case R.id.imageViewIcon4:
					insertLine(3);
					break;
				case R.id.imageViewIcon5:
					insertLine(4);
					break;
				case R.id.imageViewIcon6:
					insertLine(5);
					break;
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
				default:
					break;
				}
			}
			// Consumes every event, so these views get no separate click handling.
			return true;
		}
	};
	
	/**
	 * Handles clicks on every tool button by view id; the Check and close-response cases together
	 * form the step one → step two state machine.
	 */
	class ToolsClickListener implements OnClickListener {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			// Bottom Tools Panel
			case R.id.imageViewCheck:
				imgVwCheck.setImageResource(R.drawable.check_disable);
				imgVwCheck.setEnabled(false);
				
				// Check locks itself until the response is closed, so each answer is evaluated
				// only once.
				if (isStep1) {
					evaluateDropDowns();
				} else {
					evaluateResponse();
				}
				
				break;
			case R.id.imageViewCloseResp:
				AppUtils.slideFadeViewDp(bottomPanel, 1.0f, 0.0f, 0, 0, 0, 50, 300, 0, false);
				AppUtils.fadeView(hintLayout, 1.0f, 0.0f, 300, 0);
				
				imgVwCheck.setImageResource(R.drawable.check_default);
				imgVwCheck.setEnabled(true);
				
				// After a wrong step one, only the wrong spinners are unlocked. After a correct
				// step one, all rows are unlocked and isStep1 is cleared, so the next Check
				// evaluates the tally marks.
				if (isStep1) {
					if (!isCorrectSpinners) {
						for (int i = 0; i < spnrArrStep1.length; i++) {
							if (!spnrArrStep1[i]) {
								if (spnrTableCol1[i] != null) {
									spnrTableCol1[i].setEnabled(true);
									spnrTableCol1[i].setBackground(new BitmapDrawable(ctx.getResources(), ResourceUtil.getPngBitmap("t2_08_05")));
								}
							}
						}
					} else {
						// *** For Step->2
						for (ImageView imgVw : imgVwIcon) {
							imgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_02_05"));
							imgVw.setEnabled(true);
						}
						for (RelativeLayout contentLayout : contentLayouts) {
							contentLayout.setEnabled(true);
						}
						isStep1 = false;
					}
				} else {
					// In step two, only rows that were wrong are unlocked; correct rows stay
					// locked.
					for (int i = 0; i < respArr.length; i++) {
						// Reset the Params accordingly
						imgVwIcon[i].setEnabled(respArr[i] == true ? false : true);
						contentLayouts[i].setEnabled(respArr[i] == true ? false : true);
					}
				}
				break;
			// Opens the answer panel with the screen's image, and disables Show Answer until the
			// panel is closed, so it cannot be opened twice.
			case R.id.textViewShowAns:
				AppUtils.scaleFadeViewDp(showAnsLayout, 480, 270, 0, 1, 500);
				imgVwShowAns.setImageBitmap(ResourceUtil.getPngBitmap(ansImage));
				imgVwCloseAns.setEnabled(true);
				txtVwShowAns.setEnabled(false);
				break;
			case R.id.textViewReset:
				resetScreen();
				break;
			// Shows the hint over a backdrop and enables the backdrop so that tapping it closes
			// the hint.
			case R.id.imageViewInfoBtn:
				AppUtils.fadeView(findViewById(R.id.imageViewHintBg), 0.0f, 1.0f, 300, 0);
				AppUtils.fadeView(hintLayout, 0.0f, 1.0f, 300, 0);
				findViewById(R.id.imageViewHintBg).setEnabled(true);
				break;
			case R.id.imageViewCloseAns:
				AppUtils.scaleFadeViewDp(showAnsLayout, 480, 270, 1, 0, 500);
				txtVwShowAns.setEnabled(true);
				imgVwCloseAns.setEnabled(false);
				break;
			case R.id.imageViewHintBg:
				AppUtils.fadeView(findViewById(R.id.imageViewHintBg), 1.0f, 0.0f, 300, 0);
				AppUtils.fadeView(hintLayout, 1.0f, 0.0f, 300, 0);
				findViewById(R.id.imageViewHintBg).setEnabled(false);
				break;
			default:
				break;
			}
		}
	};
	
	// Return the spinner options
	private String[][] returnSpinnerOptions() {
		switch (screenNo) {
		case 105:
			return new String[][] {
					{ "NA", "NA", "NA" },
					{ "NA", "NA", "NA" },
					{ "NA", "NA", "NA" },
					{ "NA", "NA", "NA" },
					{ "69", "70", "71" },
					{ "79", "80", "81" },
					{ "77", "78", "80" },
					{ "88", "89", "91" },
					{ "87", "89", "90" },
					{ "99", "100", "101" } };
		case 106:
			return new String[][] {
					{ "NA", "NA", "NA" },
					{ "NA", "NA", "NA" },
					{ "58", "59", "60" },
					{ "67", "68", "69" },
					{ "69", "70", "72" },
					{ "78", "79", "81" },
					{ "80", "81", "82" },
					{ "88", "89", "90" },
					{ "90", "91", "92" },
					{ "97", "98", "99" } };
		case 109:
			return new String[][] {
					{ "39.5", "40", "41.5" },
					{ "48", "48.5", "49.5" },
					{ "48.5", "49.5", "50.5" },
					{ "NA", "NA", "NA" },
					{ "58.5", "59.5", "60.5" },
					{ "67", "67.5", "69.5" },
					{ "NA", "NA", "NA" },
					{ "78.5", "79", "79.5" },
					{ "NA", "NA", "NA" },
					{ "NA", "NA", "NA" } };
		case 110:
			return new String[][] {
					{ "NA", "NA", "NA" },
					{ "0.21", "0.22", "0.25" },
					{ "0.25", "0.27", "0.29" },
					{ "0.31", "0.35", "0.39" },
					{ "0.33", "0.34", "0.35" },
					{ "NA", "NA", "NA" },
					{ "0.43", "0.45", "0.47" },
					{ "0.5", "0.53", "0.55" },
					{ "NA", "NA", "NA" },
					{ "NA", "NA", "NA" } };
		default:
			return null;
		}
	}
	
}
