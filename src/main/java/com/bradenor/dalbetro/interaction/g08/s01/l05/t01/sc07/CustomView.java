/*
 * Runs one interactive bar-graph exercise. The learner first types the Y-axis unit on an on-screen
 * keypad, then drags bars on a grid to match a data table, and finally presses Check to have each
 * bar marked right or wrong. The constructor fixes one of three variants from screenNo. SCNO1 and
 * SCNO2 show fruit counts in one value column with four bars. SCNO3 shows cricket-team percentages
 * in two columns with eight bars in pairs. The touch listeners share state: barTouchArea holds
 * each bar's x and top y, shapeCoords holds the corners of the bar being dragged, selVwId holds
 * the dragged bar's view id (1000 plus its index), and result marks use ids 1500 plus the index.
 * initTouchArea, which a valid unit triggers, must run before dragging or checking, because both
 * read barTouchArea.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l05.t01.sc07;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.AnimResourceUtil;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.CanvasResourceUtil;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.MathsResourceUtil;

/**
 * Holds the inflated screen as its only child and wires every control inside it through the inner
 * touch listeners.
 */
public class CustomView extends DisposableRelativeLayout {

	/**
	 * Pixel y of the grid baseline (BLOCK_SIZE * 8), measured from the top of the canvas. Bars
	 * grow upward from it, so a smaller y means a taller bar.
	 */
	public int initYPos;
	/**
	 * Side of one grid cell in pixels. Bar positions, snapping and expected answers are all
	 * multiples of it.
	 */
	public final int BLOCK_SIZE = ResourceUtil.getDpAsPixelX(40);

	public int edtDefColor, highltColor, correctColor, incorrectColor,
			barColor1, barColor2;

	/**
	 * isShowAns becomes true once the answer panel has been built, so it is built only once.
	 * isValidateUnit is true after an accepted unit and decides how closing the instruction and
	 * resetting behave.
	 */
	public boolean isShowAns, isValidateUnit;
	public RelativeLayout keypadLayout, overlayLayout, showAnsLayout,
			canvasLayout, graphArea, rootContainer;
	public LinearLayout instLayout, bottomPanel;
	public TextView[][] txtVwTable;
	public TextView txtVwHint, txtVwInst, txtVwReset, txtVwShowAns;
	public EditText edtTxtUnit;
	public ImageView imgVwCheck, imgVwCloseInst, imgVwCloseAns, imgVwHint,
			imgVwHint2, imgVwBkSp, imgVwEnter;

	/**
	 * Digit keys 0 to 9, stored in the same order as their digits.
	 */
	public TextView[] keypadTxtVw;
	public CanvasResourceUtil canvasObj;
	public MathsResourceUtil mathUtilObj;
	public Context ctx;
	/**
	 * Copy of the unit field's text, taken after each keypad or field touch and emptied by
	 * resetEditText.
	 */
	public String modStr;
	/**
	 * endX and endY hold the touch point snapped down to a cell edge. cursorPos is the insertion
	 * point that the keypad edits. selVwId is -1 when no bar is being dragged.
	 */
	public int endX, endY, cursorPos, selVwId, screenNo;
	/**
	 * One row per bar: {left x, top y}. The top y starts at initYPos, meaning zero height. A bar
	 * judged correct gets -2 * BLOCK_SIZE, which takes it out of the hit test and marks it as
	 * already correct.
	 */
	public int[][] barTouchArea;
	/**
	 * Corners of the bar polygon as {x, y}: 0 is bottom-left, 1 is bottom-right, 2 is top-right
	 * and 3 is top-left.
	 */
	public Integer[][] shapeCoords;

	/**
	 * Compared with screenNo to pick data, colours, audio, images and the expected answers.
	 */
	public final int SCNO1 = 107, SCNO2 = 108, SCNO3 = 110;

	/**
	 * Order matters here. ctx and screenNo must be set before declareParams reads them.
	 * declareParams must fill the view fields and colours before initValues and animateScreen use
	 * them.
	 */
	public CustomView(Context context, int screenNo) {
		super(context);

		// inflate the screen layout whose root is a RelativeLayout
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(context.LAYOUT_INFLATER_SERVICE);
		// Inflating with a null parent means the XML root's own layout params are not applied. The
		// root then receives addView's default params.
		rootContainer = (RelativeLayout) inflater.inflate(
				R.layout.cbse_g08_s01_l05_t01_sc07, null);
		addView(rootContainer);
		ResourceUtil.forceGcAndNotify();

		this.ctx = context;
		this.screenNo = screenNo;

		declareParams();
		initValues();
		animateScreen();
		disposeMediaPlayer();

	}

	/**
	 * Releases nothing right away. It only registers a callback, so disposeAll and the
	 * media-player release happen when ResourceUtil reports that the screen is destroyed.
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
	 * Fades the header panels, the graph and the Check button in, one after another, when the
	 * screen opens.
	 */
	private void animateScreen() {
		// call to AnimResourceUtil
		AnimResourceUtil.transFadeView(findViewById(R.id.topPanel), 0.0f, 1.0f,
				0, -90, 0, 0, 450, 500, false);
		AnimResourceUtil.transFadeView(findViewById(R.id.subPanel), 0.0f, 1.0f,
				0, -60, 0, 0, 300, 1000, false);
		AnimResourceUtil.fadeView(findViewById(R.id.graphLayout), 0.0f, 1.0f,
				500, 1500);

		AnimResourceUtil.fadeView(imgVwCheck, 0.0f, 1.0f, 500, 1500);
	}

	/**
	 * Looks up every view, attaches the touch listeners, loads the colours and starts the screen's
	 * audio. It creates no graph content; initValues does that.
	 */
	private void declareParams() {
		// object of MathResources Util and CanvasResourceUtil
		canvasObj = CanvasResourceUtil.getInstance(ctx);
		mathUtilObj = MathsResourceUtil.getInstance();

		// int for looping
		int i;

		// Five table rows by three columns of cell ids. Row 0 is the header row, because
		// initValues writes labels[0] and the column titles into it.
		int[][] gIds = new int[][] { { R.id.textViewTable11,
				R.id.textViewTable12, R.id.textViewTable13 },
				{ R.id.textViewTable21, R.id.textViewTable22,
						R.id.textViewTable23 },
				{ R.id.textViewTable31, R.id.textViewTable32,
						R.id.textViewTable33 },
				{ R.id.textViewTable41, R.id.textViewTable42,
						R.id.textViewTable43 },
				{ R.id.textViewTable51, R.id.textViewTable52,
						R.id.textViewTable53 }, };

		// sub screen id
		bottomPanel = (LinearLayout) findViewById(R.id.bottomPanel);
		instLayout = (LinearLayout) findViewById(R.id.instLayout);
		keypadLayout = (RelativeLayout) findViewById(R.id.keypadLayout);
		showAnsLayout = (RelativeLayout) findViewById(R.id.showAnsLayout);
		graphArea = (RelativeLayout) findViewById(R.id.graphArea);
		canvasLayout = (RelativeLayout) findViewById(R.id.canvasLayout);
		overlayLayout = (RelativeLayout) findViewById(R.id.overlayLayout);

		txtVwTable = new TextView[gIds.length][3];
		for (i = 0; i < gIds.length; i++) {
			txtVwTable[i][0] = (TextView) findViewById(gIds[i][0]);
			txtVwTable[i][1] = (TextView) findViewById(gIds[i][1]);
			txtVwTable[i][2] = (TextView) findViewById(gIds[i][2]);
		}
		int[] keypadIds = { R.id.textViewKey0, R.id.textViewKey1,
				R.id.textViewKey2, R.id.textViewKey3, R.id.textViewKey4,
				R.id.textViewKey5, R.id.textViewKey6, R.id.textViewKey7,
				R.id.textViewKey8, R.id.textViewKey9, };
		keypadTxtVw = new TextView[keypadIds.length];
		for (i = 0; i < keypadIds.length; i++) {
			keypadTxtVw[i] = (TextView) findViewById(keypadIds[i]);
			keypadTxtVw[i].setOnTouchListener(new KeypadTouchListener());
		}

		imgVwCheck = (ImageView) findViewById(R.id.imageViewCheck);
		imgVwCloseInst = (ImageView) findViewById(R.id.imageViewCloseInst);
		imgVwBkSp = (ImageView) findViewById(R.id.imageViewBckSp);
		imgVwEnter = (ImageView) findViewById(R.id.imageViewEnter);
		imgVwCloseAns = (ImageView) findViewById(R.id.imageViewCloseAns);
		imgVwHint = (ImageView) findViewById(R.id.imageViewHint);
		imgVwHint2 = (ImageView) findViewById(R.id.imageViewHint2);

		txtVwReset = (TextView) findViewById(R.id.textViewReset);
		txtVwShowAns = (TextView) findViewById(R.id.textViewShowAns);
		txtVwInst = (TextView) findViewById(R.id.textViewInst);
		txtVwHint = (TextView) findViewById(R.id.textViewHint);
		edtTxtUnit = (EditText) findViewById(R.id.editTextUnit);

		edtDefColor = ctx.getResources().getColor(R.color.l05_edtcolor);
		highltColor = ctx.getResources().getColor(R.color.l05_hlcolor);
		correctColor = ctx.getResources().getColor(R.color.l05_correct);
		incorrectColor = ctx.getResources().getColor(R.color.l05_incorrect);
		// The first bar colour depends on the variant: SCNO1 gets one colour and the other screens
		// another. The second colour is only used by SCNO3's paired bars.
		barColor1 = (screenNo == SCNO1) ? ctx.getResources().getColor(
				R.color.l05_barcolor1) : ctx.getResources().getColor(
				R.color.l05_barcolor2);
		barColor2 = ctx.getResources().getColor(R.color.l05_barcolor3);

		// setting onTouchLissteners to canvasLayout, imageViewCheck,
		// TextViewReset,TextViewShowAns,ImageViewCloseInst,ImageViewCloseAns,
		// overlayLayout, imageViewBackSpace and imageViewEnter
		canvasLayout.setOnTouchListener(new canvasTouchListener());
		imgVwCheck.setOnTouchListener(new ToolsTouchListener());
		txtVwReset.setOnTouchListener(new ToolsTouchListener());
		txtVwShowAns.setOnTouchListener(new ToolsTouchListener());
		imgVwCloseInst.setOnTouchListener(new ToolsTouchListener());
		imgVwCloseAns.setOnTouchListener(new ToolsTouchListener());
		overlayLayout.setOnTouchListener(new ToolsTouchListener());
		imgVwBkSp.setOnTouchListener(new KeypadTouchListener());
		imgVwEnter.setOnTouchListener(new KeypadTouchListener());
		edtTxtUnit.setOnTouchListener(new EditTextTouchListener());

		// A disabled view does not deliver touches to its OnTouchListener. This keeps the canvas
		// and the Check button inert until validateUnit accepts a unit.
		canvasLayout.setEnabled(false);
		edtTxtUnit.setLongClickable(false);
		imgVwCheck.setEnabled(false);

		// variable declaration and object initialization
		shapeCoords = new Integer[4][2];
		isShowAns = false;
		isValidateUnit = false;

		mathUtilObj.fillRoundRectStroked(txtVwReset, 0, highltColor, 1, 16);
		mathUtilObj.fillRoundRectStroked(txtVwShowAns, 0, highltColor, 1, 16);
		mathUtilObj.fillRoundRectStroked(edtTxtUnit, -1, edtDefColor, 2, 04);
		mathUtilObj.fillRoundRectBgColor(txtVwHint,
				ctx.getResources().getColor(R.color.l05_textcolor), 04);

		// Screens SCNO1 and SCNO2 share one audio clip, and SCNO3 plays its own.
		ResourceUtil
				.playAudio((screenNo != SCNO3) ? "cbse_g08_s01_l05_t01_sc07"
						: "cbse_g08_s01_l05_t01_sc10");
	}

	/**
	 * Fills the table, the X-axis labels, the legend, the axis titles and the grid for the current
	 * variant. labels[0] and valList1[0] are header cells, and entries 1 to 4 are the four
	 * categories.
	 */
	private void initValues() {
		String[] labels, valList1;
		
		if (screenNo != SCNO3) {
			labels = new String[] {"Fruit","Apple", "Grapes", "Strawberry","Pineapple" };
		} else {
			labels = new String[] {"Cricket teams","India", "Pakistan", "Australia","England"};
		}
		if (screenNo == SCNO1) {
			valList1 = new String[] { "Class 7", "80", "40", "60", "20", };
		} else if (screenNo == SCNO2) {
			valList1 = new String[] { "Class 8", "50", "60", "30", "30", };
		} else {
			valList1 = new String[] { "2013-14", "80%", "30%", "70%", "50%", };
		}
		// The second data column, written only on SCNO3 where column 3 stays visible.
		String[] valList2 = { "2014-15", "40%", "50%", "80%", "60%", };
		int[] xValIds = { R.id.textViewXVal1, R.id.textViewXVal2,
				R.id.textViewXVal3, R.id.textViewXVal4 };

		TextView[] txtVwXArr = new TextView[xValIds.length];

		// Initializing value to text view
		for (int i = 0; i < txtVwXArr.length; i++) {
			txtVwXArr[i] = (TextView) findViewById(xValIds[i]);
			txtVwXArr[i].setText(labels[i + 1]);
			ResourceUtil.setScaledTextSize(txtVwXArr[i], 16);
			LinearLayout.LayoutParams lParam = (screenNo != SCNO3) ? returnLayoutParams(
					BLOCK_SIZE * 2, (i != 0) ? ((i != 1) ? BLOCK_SIZE / 6
							: 0) : BLOCK_SIZE / 2) : returnLayoutParams(
					(i != 3) ? BLOCK_SIZE * 2 : BLOCK_SIZE * 3, (i != 0) ? ((i != 3) ? BLOCK_SIZE
							: BLOCK_SIZE / 2)
							: 0);
			txtVwXArr[i].setLayoutParams(lParam);
		}

		RelativeLayout.LayoutParams params = ViewHelper.createRelativeLayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.ALIGN_PARENT_RIGHT);
		params.setMargins(0, ResourceUtil.getDpAsPixelX(12), ResourceUtil
				.getDpAsPixelX((screenNo == SCNO3) ? 42 : 24), 0);
		findViewById(R.id.dimensLayout).setLayoutParams(params);
		ImageView imgVwDimen1 = (ImageView) findViewById(R.id.imageViewDimen1);
		ImageView imgVwDimen2 = (ImageView) findViewById(R.id.imageViewDimen2);
		TextView txtVwDimen1 = (TextView) findViewById(R.id.textViewDimen1);
		TextView txtVwDimen2 = (TextView) findViewById(R.id.textViewDimen2);

		imgVwDimen1.setBackgroundColor(barColor1);
		imgVwDimen2.setBackgroundColor(barColor2);
		txtVwDimen1.setText((screenNo == SCNO1) ? "Class 7" : (screenNo == SCNO2) ? "Class 8"
				: "2013-14");
		txtVwDimen2.setText("2014-15");
		// The two-column parts (column 3 and the second legend entry) are hidden everywhere except
		// SCNO3. INVISIBLE keeps the legend's spacing, while GONE drops the column from the table.
		if (screenNo != SCNO3) {
			findViewById(R.id.column3).setVisibility(View.GONE);
			imgVwDimen2.setVisibility(View.INVISIBLE);
			txtVwDimen2.setVisibility(View.INVISIBLE);
		}

		findViewById(R.id.column1).setLayoutParams(
				new LinearLayout.LayoutParams((screenNo == SCNO3) ? ResourceUtil
						.getDpAsPixelX(124) : ResourceUtil.getDpAsPixelX(102),
						LinearLayout.LayoutParams.WRAP_CONTENT));
		((TextView) findViewById(R.id.textViewUnit))
				.setText((screenNo == SCNO3) ? "%" : "children");
		((TextView) findViewById(R.id.textViewUnitX))
				.setText((screenNo == SCNO3) ? "Cricket teams"
						: "Favourite fruits");
		((TextView) findViewById(R.id.textViewUnitY))
				.setText((screenNo == SCNO3) ? "Percentage(%)"
						: "Number of children");
		// A negative x pulls the Y-axis title left of its container: 36 dp on SCNO3 and 48 dp
		// otherwise.
		findViewById(R.id.textViewUnitY).setX(
				-ResourceUtil
						.getDpAsPixelX((screenNo == SCNO3) ? 36 : 48));

		// On SCNO3 the two value-column headers are coloured to act as a legend, and the question
		// texts are replaced.
		if (screenNo == SCNO3) {
			txtVwTable[0][1].setBackgroundColor(barColor1);
			txtVwTable[0][2].setBackgroundColor(barColor2);
			((TextView) findViewById(R.id.textViewQues)).setText(ctx
					.getString(R.string.l05_t1sc10_header));
			((TextView) findViewById(R.id.textViewStep)).setText(ctx
					.getString(R.string.l05_t1sc10_subheader));
		}
		for (int i = 0; i < txtVwTable.length; i++) {
			txtVwTable[i][0].setText(labels[i]);
			txtVwTable[i][1].setText(valList1[i]);
			if (screenNo == SCNO3) {
				txtVwTable[i][2].setText(valList2[i]);
			}
		}

		RelativeLayout graphLayout;
		// Passed to createGrid. The second number is 11 on SCNO3, one wider grid for eight bars,
		// and 9 elsewhere.
		int[] gGridSz = (screenNo == SCNO3) ? new int[] { 9, 11 } : new int[] {
				9, 9 };
		graphLayout = (RelativeLayout) findViewById(R.id.gridLayout);
		// The grid covers 11 by 8 cells plus one pixel in each direction, matching the 8-cell
		// height that initYPos uses as the baseline.
		RelativeLayout.LayoutParams lParams = new RelativeLayout.LayoutParams(
				BLOCK_SIZE * 11 + 1, BLOCK_SIZE * 8 + 1);
		lParams.setMargins(BLOCK_SIZE - 1, ResourceUtil.getDpAsPixelX(6), 0, 0);
		graphLayout.setLayoutParams(lParams);
		canvasObj.createGrid(ctx, graphLayout, 128, BLOCK_SIZE, gGridSz);
		edtTxtUnit.requestFocus();
	}

	/**
	 * Draws the nine Y-axis values from 8 * unit down to 0 at one-block steps. With unit 10 they
	 * are "80", "70" ... "0", and with unit 20 they run from "160" to "0". The view gets id 101 so
	 * resetScreen can find and remove it.
	 */
	private void insertVerticalText() {
		String[] verValList = new String[9];
		Integer[][] verValPos = new Integer[verValList.length][2];
		// Only called after validateUnit has matched the text to "10" or "20", so parsing has a
		// numeric value to work with.
		int unitVal = ViewHelper.parseEditTextInt(edtTxtUnit);

		for (int i = 0; i < verValList.length; i++) {
			verValList[i] = String.valueOf((8 - i) * unitVal);

			// set offset X of veritcal text values
			verValPos[i][0] = (Integer.parseInt(verValList[i]) < 10) ? ResourceUtil
					.getDpAsPixelX(12) : (Integer.parseInt(verValList[i]) < 100) ? ResourceUtil
					.getDpAsPixelX(06) : 0;
			verValPos[i][1] = ViewHelper.integerOffsetDivide(12, BLOCK_SIZE * i);
		}

		canvasObj.createText(ctx, graphArea, verValPos, verValList,
				ctx.getResources().getColor(R.color.l05_textcolor), 16)
				.setId(101);
	}

	/**
	 * Returns the unit field to its first state: empty, enabled, focused, default border, cursor
	 * at 0, and Enter re-enabled.
	 */
	private void resetEditText() {
		edtTxtUnit.setText("");
		edtTxtUnit.setEnabled(true);
		edtTxtUnit.requestFocus();
		imgVwEnter.setEnabled(true);
		cursorPos = 0;
		modStr = "";
		mathUtilObj.fillRoundRectStroked(edtTxtUnit, -1, edtDefColor, 2, 04);
	}

	/**
	 * Accepts "10" on every screen, and also "20" on SCNO1. An accepted unit hides the keypad and
	 * overlay, shows the hints, draws the Y-axis labels, sets up the bars and unlocks the canvas.
	 * A wrong unit shows feedback at the top and tints the field's border.
	 */
	private void validateUnit() {
		// Input is locked before judging. The empty-text branch unlocks it again, so pressing
		// Enter on an empty field has no other effect.
		edtTxtUnit.setEnabled(false);
		imgVwCloseInst.setEnabled(true);
		imgVwEnter.setEnabled(false);

		String st = edtTxtUnit.getText().toString();
		if (!st.equals("")) {
			if (st.equals("10")
					|| ((screenNo == SCNO1) && (st.equals("20")))) {
				AnimResourceUtil.fadeView(overlayLayout, 1.0f, 0.0f, 500, 0);
				AnimResourceUtil.fadeView(keypadLayout, 1.0f, 0.0f, 500, 0);
				// Fades the hints in only when they are hidden, so a repeated call does not
				// restart a visible animation.
				if (txtVwHint.getVisibility() == View.INVISIBLE) {
					AnimResourceUtil.fadeView(txtVwHint, 0.0f, 1.0f, 300, 300);
					AnimResourceUtil.fadeView(imgVwHint, 0.0f, 1.0f, 300, 300);
					if (screenNo == SCNO3) {
						AnimResourceUtil.fadeView(imgVwHint2, 0.0f, 1.0f, 300,
								300);
					}
				}
				imgVwCheck.setImageBitmap(ResourceUtil
						.getPngBitmap("t1_03_18"));
				imgVwCheck.setEnabled(true);
				insertVerticalText();
				initTouchArea();
				canvasLayout.setEnabled(true);
				isValidateUnit = true;
			} else {
				int color = ctx.getResources().getColor(R.color.l05_feedback);
				txtVwInst.setText(ctx.getString(R.string.l05_t1sc03_inst));
				bottomPanel.setBackgroundColor(color);
				AnimResourceUtil.transFadeView(instLayout, 0.0f, 1.0f, 0, -50,
						0, 0, 300, 0, false);
				AnimResourceUtil.fadeView(keypadLayout, 1.0f, 0.0f, 300, 0);

				mathUtilObj.fillRoundRectStroked(edtTxtUnit, -1, color, 2, 04);
				ViewHelper.setVisibilityWithChild(imgVwCloseInst, View.VISIBLE,
						this, R.id.ImageViewShadowUp, View.GONE);
				findViewById(R.id.ImageViewShadowDown).setVisibility(
						View.VISIBLE);
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.MATCH_PARENT,
						RelativeLayout.LayoutParams.WRAP_CONTENT);
				params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
				instLayout.setLayoutParams(params);
			}
		} else {
			imgVwEnter.setEnabled(true);
			edtTxtUnit.setEnabled(true);
		}
	}

	/**
	 * Places every bar at zero height, its top at the baseline. Outside SCNO3 there are four bars
	 * at x = 2B, 4B, 6B and 8B. On SCNO3 there are eight bars at 1B/2B, 4B/5B, 7B/8B and 10B/11B,
	 * giving each team two touching bars. Afterwards it places the hint images.
	 */
	private void initTouchArea() {
		initYPos = BLOCK_SIZE * 8;

		int[] xPosArr = (screenNo == SCNO3) ? new int[] { BLOCK_SIZE,
				BLOCK_SIZE * 2, BLOCK_SIZE * 4, BLOCK_SIZE * 5,
				BLOCK_SIZE * 7, BLOCK_SIZE * 8, BLOCK_SIZE * 10,
				BLOCK_SIZE * 11 } : new int[] { BLOCK_SIZE * 2,
				BLOCK_SIZE * 4, BLOCK_SIZE * 6, BLOCK_SIZE * 8 };
		barTouchArea = new int[xPosArr.length][2];

		for (int i = 0; i < xPosArr.length; i++) {
			barTouchArea[i][0] = xPosArr[i];
			barTouchArea[i][1] = initYPos;

		}
		String imgToSet = (screenNo == SCNO1) ? "t1_07_02"
				: (screenNo == SCNO2) ? "t1_08_02" : "t1_10_02";
		imgVwHint.setImageBitmap(ResourceUtil.getPngBitmap(imgToSet));
		// The hint image stands over the second bar on SCNO3 and over the first bar elsewhere.
		// SCNO3's second hint stands over bar 0. Each is raised by its own height from the
		// baseline and lowered 6 dp.
		imgVwHint.setX((screenNo == SCNO3) ? xPosArr[1] : xPosArr[0]);
		imgVwHint.setY(initYPos - imgVwHint.getHeight()
				+ ResourceUtil.getDpAsPixelX(06));
		if (screenNo == SCNO3) {
			imgVwHint2.setImageBitmap(ResourceUtil
					.getPngBitmap("t1_08_02"));
			imgVwHint2.setX(xPosArr[0]);
			imgVwHint2.setY(initYPos - imgVwHint2.getHeight()
					+ ResourceUtil.getDpAsPixelX(06));
		}
	}

	/**
	 * Returns the screen to the unit-entry step: overlay and keypad shown, feedback and hints
	 * faded out, bars, marks and Y labels removed, bar tops back at the baseline, and the field
	 * cleared. isShowAns is left as it is, so the answer panel is not rebuilt.
	 */
	private void resetScreen() {
		if (overlayLayout.getVisibility() == View.INVISIBLE) {
			AnimResourceUtil.fadeView(overlayLayout, 0.0f, 1.0f, 500, 0);
			AnimResourceUtil.fadeView(keypadLayout, 0.0f, 1.0f, 500, 0);
		}
		// isValidateUnit is still the old value at this point. After a check the panel sits at the
		// bottom and slides down (50); after a bad unit it sits at the top and slides up (-50).
		// The flag must be cleared only after this.
		if (instLayout.getVisibility() == View.VISIBLE) {
			AnimResourceUtil.transFadeView(instLayout, 1.0f, 0.0f, 0, 0, 0,
					(isValidateUnit) ? 50 : -50, 300, 0, false);
		}
		if (imgVwHint.getVisibility() == View.VISIBLE) {
			AnimResourceUtil.fadeView(imgVwHint, 1.0f, 0.0f, 300, 0);
			AnimResourceUtil.fadeView(txtVwHint, 1.0f, 0.0f, 500, 0);
			if (screenNo == SCNO3) {
				AnimResourceUtil.fadeView(imgVwHint2, 1.0f, 0.0f, 500, 0);
			}
		}
		isValidateUnit = false;

		imgVwCheck.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_17"));
		imgVwCheck.setEnabled(false);
		imgVwCloseInst.setVisibility(View.VISIBLE);
		imgVwCloseInst.setEnabled(true);

		// Clears every bar and result mark on the canvas. The Y-axis labels live in graphArea and
		// are removed by their id, 101.
		canvasLayout.removeAllViews();
		canvasLayout.setEnabled(false);
		graphArea.removeView(findViewById(101));

		initTouchArea();
		resetEditText();
	}

	/**
	 * Lays out the answer panel: a snapshot of the data table on the left and the variant's
	 * prepared graph image on the right, with the unit text below. ToolsTouchListener calls it on
	 * the first press of Reset or Show Answer. Revealing the panel is left to the Show Answer
	 * release.
	 */
	private void generateShowAns() {
		isShowAns = true;
		canvasLayout.setEnabled(false);

		RelativeLayout tableLayout = (RelativeLayout) findViewById(R.id.showAnsTable);
		int tableWidth = ResourceUtil.getDpAsPixelX((screenNo != SCNO3) ? 770 : 890);
		RelativeLayout.LayoutParams tableParams = new RelativeLayout.LayoutParams(
				tableWidth, ResourceUtil.getDpAsPixelX(480));
		tableParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		tableLayout.setLayoutParams(tableParams);
		ImageView ivTableSA = (ImageView) findViewById(R.id.ivTableShowAns);
		ImageView ivGraphSA = (ImageView) findViewById(R.id.ivGraphShowAns);

		// call to create screenshot showAnswer table using MathUtilResourcUtil.
		mathUtilObj.createSnapShot(findViewById(R.id.tableLayout), ivTableSA);

		// showAnswer layout positioning
		RelativeLayout.LayoutParams lParams = ViewHelper.createRelativeLayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.CENTER_VERTICAL);
		lParams.setMargins(
				ResourceUtil.getDpAsPixelX((screenNo != SCNO3) ? 40 : 20), 0, 0,
				0);
		ivTableSA.setLayoutParams(lParams);

		int[] svGraphDim = (screenNo != SCNO3) ? new int[] { 420, 394 }
				: new int[] { 502, 396 };
		// The dp-like width and height pairs go through mathUtilObj.returnIntArr before they are
		// used as the graph image's layout size.
		svGraphDim = mathUtilObj.returnIntArr(svGraphDim);

		String imgToSet = (screenNo == SCNO1) ? "t1_07_01"
				: (screenNo == SCNO2) ? ("t1_08_01") : ("t1_10_01");

		ivGraphSA.setImageBitmap(ResourceUtil.getPngBitmap(imgToSet));
		RelativeLayout.LayoutParams lParamsGraph = new RelativeLayout.LayoutParams(
				svGraphDim[0], svGraphDim[1]);
		lParamsGraph.setMargins((screenNo != SCNO3) ? ResourceUtil
				.getDpAsPixelX(300) : ResourceUtil.getDpAsPixelX(350),
				ResourceUtil.getDpAsPixelX(48), 0, 0);
		ivGraphSA.setLayoutParams(lParamsGraph);

		// unit of the Y-axis shown in the show-answer panel
		TextView txtVwShowAnsUnit = (TextView) findViewById(R.id.textViewShowAnsUnit);
		if (screenNo != SCNO3) {
			txtVwShowAnsUnit.setText("One unit on Y-axis = 10 children");
		} else {
			txtVwShowAnsUnit.setText("One unit on Y-axis = 10%");
			txtVwShowAnsUnit.setX(ResourceUtil.getDpAsPixelX(28));
		}
	}

	/**
	 * Builds LinearLayout params with the given width, content height and only a left margin.
	 */
	private LinearLayout.LayoutParams returnLayoutParams(int wOfParam,
			int leftMar) {
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				wOfParam, LinearLayout.LayoutParams.WRAP_CONTENT);
		params.setMargins(leftMar, 0, 0, 0);
		return params;
	}

	/**
	 * testCrd holds the expected top y of each bar, computed as (8 - value / unit) * B. For
	 * example, on SCNO1 with unit 10 the values 80, 40, 60 and 20 give 0, 4B, 2B and 6B. With unit
	 * 20 they give 4B, 6B, 5B and 7B. On SCNO2, 50, 60, 30 and 30 give 3B, 2B, 5B and 5B. On SCNO3
	 * each team's pair follows the same rule on the percentages.
	 */
	private void evaluateResponse() {
		Integer[] testCrd = null;
		if (screenNo == SCNO1) {
			testCrd = (ViewHelper.equalsEditTextString(edtTxtUnit, "10")) ? testCrd = new Integer[] {
					0, BLOCK_SIZE * 4, BLOCK_SIZE * 2, BLOCK_SIZE * 6, }
					: new Integer[] { BLOCK_SIZE * 4, BLOCK_SIZE * 6,
							BLOCK_SIZE * 5, BLOCK_SIZE * 7, };
		} else if (screenNo == SCNO2) {
			testCrd = new Integer[] { BLOCK_SIZE * 3, BLOCK_SIZE * 2,
					BLOCK_SIZE * 5, BLOCK_SIZE * 5, };
		} else if (screenNo == SCNO3) {
			testCrd = new Integer[] { 0, BLOCK_SIZE * 4, BLOCK_SIZE * 5,
					BLOCK_SIZE * 3, BLOCK_SIZE, 0, BLOCK_SIZE * 3,
					BLOCK_SIZE * 2, };
		}
		boolean isIncorrect = false;
		// A bar is wrong when its top differs from the expected value, unless it is already at or
		// below -B (a bar judged correct earlier). Correct bars are moved to -2B. That keeps them
		// correct on later checks and keeps findTouchShape from selecting them again.
		for (int i = 0; i < testCrd.length; i++) {
			String rImgPath = "t1_11_03";
			if ((barTouchArea[i][1] != testCrd[i])
					&& (barTouchArea[i][1] > -BLOCK_SIZE)) {
				rImgPath = "t1_11_04";
				isIncorrect = true;
			} else {
				barTouchArea[i][1] = -BLOCK_SIZE * 2;
			}
			ImageView rVw = new ImageView(ctx);
			rVw.setImageBitmap(ResourceUtil.getPngBitmap(rImgPath));
			rVw.setX(barTouchArea[i][0]);

			// The mark sits one block above the bar's top. If that would be negative (a top-row
			// bar, or a correct bar stored at -2B), the expected top is used instead. That is 0
			// when the expected top is 0, or one block above it otherwise. For example, a correct
			// bar expecting 4B gives tempY = -3B, so the mark goes to 3B.
			int tempY = barTouchArea[i][1] - BLOCK_SIZE;
			if ((tempY < 0) && (testCrd[i] == 0)) {
				tempY = testCrd[i];
			} else if ((tempY < 0) && (testCrd[i] != 0)) {
				tempY = testCrd[i] - BLOCK_SIZE;
			}
			rVw.setY((tempY));
			// Each bar has one mark with id 1500 + index. An old mark is removed before the new
			// one is added under the same id.
			if (findViewById(i + 1500) != null) {
				canvasLayout.removeView(findViewById(i + 1500));
			}
			rVw.setId(i + 1500);
			canvasLayout.addView(rVw, new RelativeLayout.LayoutParams(
					ResourceUtil.getDpAsPixelX(40), ResourceUtil
							.getDpAsPixelX(40)));
		}
		// The whole attempt is wrong if any bar is wrong. Feedback then appears at the bottom with
		// a Close button and the canvas stays draggable. If every bar is right, Close is hidden
		// and the canvas is locked.
		int setColor = (isIncorrect) ? incorrectColor : correctColor;
		bottomPanel.setBackgroundColor(setColor);
		String rtTxt = (isIncorrect) ? ctx.getString(R.string.l05_incorrect_text)
				: ctx.getString(R.string.l05_correct_text);
		txtVwInst.setText(rtTxt);
		imgVwCloseInst.setVisibility((isIncorrect) ? View.VISIBLE : View.GONE);
		AnimResourceUtil.fadeView(overlayLayout, 0.0f, 1.0f, 300, 0);
		AnimResourceUtil.transFadeView(instLayout, 0.0f, 1.0f, 0, 50, 0, 0,
				300, 0, false);
		canvasLayout.setEnabled(isIncorrect);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		instLayout.setLayoutParams(params);
		findViewById(R.id.ImageViewShadowUp).setVisibility(View.VISIBLE);
		findViewById(R.id.ImageViewShadowDown).setVisibility(View.GONE);
	}

	/**
	 * On touch down it selects the bar under the finger. While moving, it redraws that bar from
	 * the baseline up to the touched row. It returns true so that the move events keep arriving.
	 */
	class canvasTouchListener implements OnTouchListener {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				findTouchShape((int) event.getX(), (int) event.getY());
			} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
				if (selVwId != -1) {
					// Snaps down to a cell edge. With B = 40, a touch at y = 173 gives 173 - 13 =
					// 160, so the top of the bar lands on row 4.
					endX = (int) event.getX() - (int) event.getX() % BLOCK_SIZE;
					endY = (int) event.getY() - (int) event.getY() % BLOCK_SIZE;
					// The old shape is removed before the height is checked. A drag at or below
					// the baseline therefore leaves no shape and stores the baseline, meaning zero
					// height.
					canvasLayout.removeView(findViewById(selVwId));
					if (endY < 0) {
						endY = 0;
					}
					// redraw the selected bar up to the touched grid row
					if (endY < BLOCK_SIZE * 8) {
						shapeCoords[2][0] = shapeCoords[1][0];
						shapeCoords[2][1] = endY;
						shapeCoords[3][0] = shapeCoords[0][0];
						shapeCoords[3][1] = endY;
						barTouchArea[selVwId - 1000][1] = endY;
						// Outside SCNO3 every bar uses barColor1. On SCNO3 bar ids are 1000 +
						// index, so even indices (each pair's first bar) use barColor1 and odd
						// indices use barColor2.
						int setColor = ((screenNo != SCNO3) || (selVwId % 2 == 0)) ? barColor1
								: barColor2;
						canvasObj.createAndReturnShape(ctx, canvasLayout,
								shapeCoords, setColor, setColor, 255)
								.setId(selVwId);
					} else {
						barTouchArea[selVwId - 1000][1] = BLOCK_SIZE * 8;
					}
				}
			}
			return true;
		}
	}

	/**
	 * Hides any visible hint, then picks the first bar whose BLOCK_SIZE square, anchored at its
	 * stored top point, contains the touch. Its bottom corners are put on the baseline for the
	 * drag. If no bar matches, selVwId stays -1 and later moves are ignored.
	 */
	private void findTouchShape(int x, int y) {
		if (txtVwHint.getVisibility() == View.VISIBLE) {
			AnimResourceUtil.fadeView(txtVwHint, 1.0f, 0.0f, 300, 0);
			AnimResourceUtil.fadeView(imgVwHint, 1.0f, 0.0f, 300, 0);
			if (screenNo == SCNO3) {
				AnimResourceUtil.fadeView(imgVwHint2, 1.0f, 0.0f, 300, 0);
			}
		}
		selVwId = -1;
		int blckSz = BLOCK_SIZE;
		int i = 0;
		if (barTouchArea != null) {
			while (i < barTouchArea.length) {
				if (mathUtilObj.isInside(barTouchArea[i], x, y, blckSz,
						blckSz)) {
					selVwId = i + 1000;
					shapeCoords[0][0] = barTouchArea[i][0];
					shapeCoords[0][1] = initYPos;
					shapeCoords[1][0] = barTouchArea[i][0] + BLOCK_SIZE;
					shapeCoords[1][1] = initYPos;
					break;
				}
				i++;
			}
			// remove the result marks of bars whose height is still positive
			for (int j = 0; j < barTouchArea.length; j++) {
				if (barTouchArea[j][1] > 0) {
					if (findViewById(j + 1500) != null) {
						canvasLayout.removeView(findViewById(j + 1500));
					}
				}
			}
		}
	}

	/**
	 * Shared by the Check, Reset, Show Answer and both Close buttons. On touch down it shows the
	 * pressed state; on release it carries out the action.
	 */
	class ToolsTouchListener implements OnTouchListener {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			String path;
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				ImageView vwRef;
				switch (v.getId()) {
				case R.id.imageViewCheck:
					path = "t1_03_19";
					vwRef = imgVwCheck;
					break;
				case R.id.imageViewCloseInst:
					path = "t1_03_29";
					vwRef = imgVwCloseInst;
					break;
				case R.id.imageViewCloseAns:
					path = "t1_03_31";
					vwRef = imgVwCloseAns;
					break;
				case R.id.textViewReset:
				// Reset and Show Answer get a thicker border while pressed. Their first press also
				// builds the answer panel. They return early because they have no pressed image to
				// set.
				case R.id.textViewShowAns:
					mathUtilObj.fillRoundRectStroked(v, 0, highltColor, 2, 16);
					if (!isShowAns) {
						generateShowAns();
					}
					return true;
				default:
					return true;
				}
				vwRef.setImageBitmap(ResourceUtil.getPngBitmap(path));
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				switch (v.getId()) {
				// Check is locked while its result is shown. Closing the feedback unlocks it
				// again, but only after the unit was accepted.
				case R.id.imageViewCheck:
					imgVwCheck.setImageBitmap(ResourceUtil
							.getPngBitmap("t1_03_18"));
					imgVwCheck.setEnabled(false);
					evaluateResponse();
					break;
				case R.id.imageViewCloseInst:
					imgVwCloseInst.setImageBitmap(ResourceUtil
							.getPngBitmap("t1_03_28"));
					// After a wrong unit, closing slides the top panel up, brings the keypad back
					// and clears the field. After a check, it slides the bottom panel down and
					// lifts the overlay for another try.
					if (!isValidateUnit) {
						AnimResourceUtil.transFadeView(instLayout, 1.0f, 0.0f,
								0, 0, 0, -50, 300, 0, false);
						AnimResourceUtil.fadeView(keypadLayout, 0.0f, 1.0f,
								300, 0);
						imgVwCloseInst.setEnabled(false);
						resetEditText();
					} else {
						AnimResourceUtil.transFadeView(instLayout, 1.0f, 0.0f,
								0, 0, 0, 50, 300, 0, false);
						AnimResourceUtil.fadeView(overlayLayout, 1.0f, 0.0f,
								300, 0);
						imgVwCheck.setEnabled(true);
					}
					break;
				case R.id.textViewReset:
					mathUtilObj
							.fillRoundRectStroked(v, 0, highltColor, 1, 16);
					resetScreen();
					break;
				case R.id.textViewShowAns:
					mathUtilObj
							.fillRoundRectStroked(v, 0, highltColor, 1, 16);
					// Shows the answer panel, which generateShowAns has already built on press,
					// and locks the canvas and the Show Answer button while it is open.
					AnimResourceUtil.scaleFadeView(showAnsLayout, 480, 270, 0,
							1, 500);
					txtVwShowAns.setEnabled(false);
					imgVwCloseAns.setEnabled(true);
					canvasLayout.setEnabled(false);
					showAnsLayout.setEnabled(true);
					showAnsLayout.setClickable(true);
					break;
				case R.id.imageViewCloseAns:
					imgVwCloseAns.setImageBitmap(ResourceUtil
							.getPngBitmap("t1_03_30"));
					AnimResourceUtil.scaleFadeView(showAnsLayout, 480, 270, 1,
							0, 500);
					txtVwShowAns.setEnabled(true);
					imgVwCloseAns.setEnabled(false);
					// The canvas is unlocked again only when no feedback panel is open. Otherwise
					// it stays locked until that panel is closed.
					if (instLayout.getVisibility() != View.VISIBLE) {
						canvasLayout.setEnabled(true);
						showAnsLayout.setEnabled(false);
						showAnsLayout.setClickable(false);
					}
				}
			}
			return true;
		}
	}

	/**
	 * Handles the digit keys, Backspace and Enter. On touch down each key shows its pressed image.
	 * On release, digits are inserted at cursorPos, Backspace deletes, and Enter submits.
	 */
	class KeypadTouchListener implements OnTouchListener {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			String imgPath;
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				imgPath = (v == imgVwEnter) ? "t1_03_41"
						: (v == imgVwBkSp) ? "t1_03_35" : "t1_03_39";
				v.setBackground(new BitmapDrawable(ctx.getResources(),
						ResourceUtil.getPngBitmap(imgPath)));
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				String str = "";
				int lCnt = 3;
				// Enter returns before modStr is updated, because validateUnit may change the
				// screen entirely.
				switch (v.getId()) {
				case R.id.imageViewBckSp:
					imgPath = "t1_03_34";
					v.setBackground(new BitmapDrawable(ctx.getResources(),
							ResourceUtil.getPngBitmap(imgPath)));
					cursorPos = mathUtilObj.delText(edtTxtUnit, cursorPos);
					break;
				case R.id.imageViewEnter:
					imgPath = "t1_03_40";
					v.setBackground(new BitmapDrawable(ctx.getResources(),
							ResourceUtil.getPngBitmap(imgPath)));
					validateUnit();
					return true;
				default:
					imgPath = "t1_03_38";
					v.setBackground(new BitmapDrawable(ctx.getResources(),
							ResourceUtil.getPngBitmap(imgPath)));
					str = edtTxtUnit.getText().toString();
					// Allows at most 3 characters, or 4 when the text holds a point. For example,
					// "10" accepts a third digit, but "100" ignores any further key.
					lCnt = (str.contains(".")) ? 4 : 3;
					if (str.length() >= lCnt) {
						return true;
					}
					cursorPos = mathUtilObj.appendText(edtTxtUnit,
							((TextView) v).getText().toString(), cursorPos);
					break;
				}
				modStr = edtTxtUnit.getText().toString();
			}
			return true;
		}
	}

	/**
	 * Focuses the field on touch down and hides the system keyboard, so only the custom keypad
	 * edits it. On release it records the caret position, so keypad input goes where the learner
	 * tapped, and shows the keypad again.
	 */
	class EditTextTouchListener implements OnTouchListener {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				v.requestFocus();
				InputMethodManager imm = (InputMethodManager) ctx
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
				mathUtilObj.fillRoundRectStroked(v, -1, highltColor, 2, 04);
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				mathUtilObj.fillRoundRectStroked(v, -1, edtDefColor, 2, 04);
				cursorPos = ((EditText) v).getSelectionStart();
				if (keypadLayout.getVisibility() == View.INVISIBLE) {
					AnimResourceUtil.fadeView(keypadLayout, 0.0f, 1.0f, 300, 0);
				}
				modStr = edtTxtUnit.getText().toString();
				imgVwEnter.setEnabled(true);
			}
			return true;
		}
	}

}
