/*
 * Builds one interactive bar-graph exercise: the learner types a Y-axis scale on an on-screen
 * keypad, then drags four bars to heights on a grid, and each bar is marked right or wrong. The
 * constructor inflates the layout and runs setup in a fixed order. After that, inner listener
 * classes drive everything. The keypad listener edits the unit field and calls validateUnit, the
 * canvas listener redraws the dragged bar, and the tools listener handles check, close, reset and
 * show-answer. The screen number picks the data table, the expected scale and the target bar
 * heights, and state shared across these paths lives in public fields.
 */
package com.bradenor.dalbetro.interaction.g09.s01.l14.t02.sc03;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.store.AppUtils;
import app.ui.draw.LayoutViewFactory;
import app.ui.draw.DrawUtils;
import app.ui.draw.TouchFeedbackListener;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;
import app.gdx.helpers.ViewHelper;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout {
	public RelativeLayout rootContainer,keypadLayout, showAnsLayout, overlayLayout, canvasLayout, graphLayout;
	public ImageView imgVwEnter, imgVwBkSp, imgVwCloseInst, imgVwCloseAns, imgVwHint, imgVwCheck, imgVwShowAns;
	public TextView[] keypadTxtVw;
	public EditText edtTxtUnit;
	public LinearLayout bottomPanel, instLayout, layoutColumn1, layoutColumn2, layoutTableHeader;
	public LayoutViewFactory canvasObj;
	public Context ctx;
	public DrawUtils mathUtilObj;
	public TextView txtVwReset, txtVwShowAns, txtVwInst, txtVwHint;
	public int textColor, edtTxtDefColor, edtTxtHlColor, cursorPos, endY, initYPos, selVwId, screenNo;
	public int[] barColors;
	/**
	 * One row per bar as {left x, top y} in canvas pixels; a top of initYPos means zero height,
	 * and -1 marks a bar already judged correct, which locks it against further dragging.
	 */
	public int[][] barTouchArea;
	/**
	 * True once the entered scale matched; it tells the close and reset handlers whether the
	 * instruction panel sits at the top (scale error) or the bottom (check result).
	 */
	public boolean isValidateUnit;
	public String modStr, ansImage;
	public String[][] initGraphVals;
	/**
	 * Four corners of the bar being dragged: [0] bottom-left, [1] bottom-right (set when the touch
	 * starts), [2] top-right and [3] top-left (set on each move).
	 */
	public Integer[][] shapeCoords;

	/**
	 * Valid screen numbers passed to the constructor; each selects a data set in initValues,
	 * evaluateResponse and validateUnit.
	 */
	public final int SCNO1 = 202, SCNO2 = 203, SCNO3 = 204;
	
	/**
	 * Side of one grid cell; the plot is 9 cells wide and 6 tall, and bar heights are multiples of
	 * it.
	 */
	public final int BLOCK_SIZE = ResourceUtil.getDpAsPixelX(50);
	public final int STROKESIZE = ResourceUtil.getDpAsPixelX(2);
	public final int TEXT_SIZE = ResourceUtil.getDpAsPixelX(18);

	public CustomView(Context context, int screenNumber) {
		super(context);
		LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) inflater.inflate(R.layout.cbse_g09_s01_l14_t02_sc02, null);
		addView(rootContainer);
		ResourceUtil.forceGcAndNotify();

		this.ctx = context;
		this.screenNo = screenNumber;

		// Order matters: declareParams looks up the views and helpers that initKaypad and
		// initValues use, and initValues needs screenNo set just above.
		declareParams();
		initKaypad();
		initValues();
		animateScreen();
	}

	private void animateScreen() {
		// Staggered entry animation: the top and sub panels slide in first, then the graph and
		// check button fade in.
		AppUtils.slideFadeViewDp(findViewById(R.id.topPanel), 0.0f, 1.0f, 0, -90, 0, 0, 450, 500, false);
		AppUtils.slideFadeViewDp(findViewById(R.id.subPanel), 0.0f, 1.0f, 0, -60, 0, 0, 300, 1000, false);
		AppUtils.fadeView(findViewById(R.id.graphPanel), 0.0f, 1.0f, 500, 1500);
		AppUtils.fadeView(imgVwCheck, 0.0f, 1.0f, 500, 1500);
	}

	private void declareParams() {
		canvasObj = LayoutViewFactory.getInstance(ctx);
		mathUtilObj = DrawUtils.getInstance();

		bottomPanel = (LinearLayout) findViewById(R.id.bottomPanel);
		instLayout= (LinearLayout) findViewById(R.id.instLayout);
		keypadLayout = (RelativeLayout) findViewById(R.id.keypadLayout);
		showAnsLayout = (RelativeLayout) findViewById(R.id.showAnsLayout);
		graphLayout = (RelativeLayout) findViewById(R.id.graphLayout);
		layoutColumn1 = (LinearLayout) findViewById(R.id.layoutColumn1);
		layoutColumn2 = (LinearLayout) findViewById(R.id.layoutColumn2);
		layoutTableHeader = (LinearLayout) findViewById(R.id.layoutTableHeader);

		overlayLayout = (RelativeLayout) findViewById(R.id.overlayLayout);
		// Setting even a null click listener makes the overlay clickable, so while visible it
		// swallows touches meant for the views beneath it.
		overlayLayout.setOnClickListener(null);
		canvasLayout = (RelativeLayout) findViewById(R.id.canvasLayout);
		canvasLayout.setOnTouchListener(new CanvasTouchListener());

		imgVwCheck = defineAndSetIVListener(R.id.imageViewCheck, 2, false);
		imgVwCloseInst = defineAndSetIVListener(R.id.imageViewCloseInst, 3, false);
		imgVwCloseAns = defineAndSetIVListener(R.id.imageViewCloseAns, 3, false);
		imgVwBkSp = defineAndSetIVListener(R.id.imageViewBckSp, 5, true);
		imgVwEnter = defineAndSetIVListener(R.id.imageViewEnter, 6, true);

		// The check button stays disabled until the first touch on the canvas (see
		// findTouchShape).
		imgVwCheck.setImageResource(R.drawable.check_disable);
		imgVwCheck.setEnabled(false);

		int trSize1 = ResourceUtil.getDpAsPixelX(1);
		int trSize16 = ResourceUtil.getDpAsPixelX(16);
		barColors = new int[] {
			Color.parseColor("#455EDE"),
			Color.parseColor("#03A9F4"),
			Color.parseColor("#009688"),
			Color.parseColor("#FF9800")
		};
		textColor = ContextCompat.getColor(ctx, R.color.text_color);
		edtTxtDefColor = Color.parseColor("#A7A7A7");
		edtTxtHlColor = ContextCompat.getColor(ctx, R.color.highlight_color);
		
		txtVwReset = defineAndSetTVListener(R.id.textViewReset, 1, false);
		txtVwShowAns = defineAndSetTVListener(R.id.textViewShowAns, 1, false);
		mathUtilObj.setStrokedBackground(txtVwReset, Color.WHITE, Color.parseColor("#D4D4D4"), trSize1, trSize16);
		mathUtilObj.setStrokedBackground(txtVwShowAns, Color.WHITE, Color.parseColor("#D4D4D4"), trSize1, trSize16);

		imgVwHint = (ImageView) findViewById(R.id.imageViewHint);
		txtVwInst = (TextView) findViewById(R.id.textViewInst);
		txtVwHint = (TextView) findViewById(R.id.textViewHint);
		mathUtilObj.setRoundedBackground(txtVwHint, ContextCompat.getColor(ctx, R.color.screeninst_color), 4.0f);
		mathUtilObj.applyFontToView(ctx, txtVwHint, "Press and hold, and drag your finger up/down to draw.", 18, 'I', false);

		edtTxtUnit = (EditText) findViewById(R.id.editTextUnit);
		// The field is filled only from the custom keypad; its touch listener suppresses the soft
		// keyboard.
		edtTxtUnit.setOnTouchListener(new EditTextTouchListener());
		mathUtilObj.setStrokedBackground(edtTxtUnit, Color.WHITE, edtTxtDefColor, 2, 2.0f);

		imgVwShowAns = (ImageView) findViewById(R.id.imageViewShowAns);
		// Same clickable trick as the overlay, so taps on the answer image don't reach the graph
		// behind it.
		imgVwShowAns.setOnClickListener(null);

		initGraphVals = new String[][] {
			{"1", "2", "3", "4", "5", "6", "7", "8"},
			{"1", "2", "3", "4", "5", "6"}
		};
		shapeCoords = new Integer[4][2];
		isValidateUnit = false;

		ResourceUtil.playAudio("cbse_g09_s01_l14_t02_sc02");
	}

	/**
	 * Looks up an image button and gives it touch feedback; isBound routes its clicks to the
	 * keypad listener when true and to the tools listener otherwise.
	 */
	private ImageView defineAndSetIVListener(int viewId, int imgId, boolean isBound) {
		ImageView imgVw = (ImageView) findViewById(viewId);
		ViewHelper.setTouchFeedback(imgId, imgVw);
		imgVw.setOnClickListener(isBound ? new KeypadClickListener() : new ToolsClickListener());
		return imgVw;
	}

	/**
	 * TextView counterpart of defineAndSetIVListener, used for the keypad keys and the reset and
	 * show-answer buttons.
	 */
	private TextView defineAndSetTVListener(int viewId, int imgId, boolean isBound) {
		TextView txtVw = (TextView) findViewById(viewId);
		txtVw.setOnTouchListener(new TouchFeedbackListener(imgId));
		txtVw.setOnClickListener(isBound ? new KeypadClickListener() : new ToolsClickListener());
		return txtVw;
	}

	/**
	 * Handles bar dragging; it returns true for every event, which keeps the following move events
	 * flowing after the down event.
	 */
	class CanvasTouchListener implements View.OnTouchListener {
		@SuppressWarnings("deprecation")
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				// Picks the bar under the finger, or -1, and fills the bottom corners of
				// shapeCoords for the moves that follow.
				selVwId = findTouchShape((int)event.getX(), (int)event.getY());
			}
			if (event.getAction() == MotionEvent.ACTION_MOVE) {
				if (selVwId != -1) {
					// Snap the bar top to the grid
					endY = (int) (event.getY() - ((int)event.getY() % BLOCK_SIZE));
					// The bar's old polygon is removed before anything else, so a move below the
					// baseline leaves the bar empty rather than stale.
					canvasLayout.removeView(findViewById(selVwId));
	
					// Touches above the grid clamp to the top; with a 100px block, a y of -130
					// snaps to -100 and is then raised to 0.
					endY = (endY < 0) ? 0 : endY;
					// A bar top inside the grid draws a new polygon with the same view id and the
					// bar's colour.
					if (endY < BLOCK_SIZE*6) {
						shapeCoords[2][0] = shapeCoords[1][0];
						shapeCoords[2][1] = endY;
						shapeCoords[3][0] = shapeCoords[0][0];
						shapeCoords[3][1] = endY;
	
						barTouchArea[selVwId-1000][1] = endY;
						int color = barColors[selVwId-1000];
						canvasObj.addPolygonStyled(ctx, canvasLayout, shapeCoords, color, color, 255).setId(selVwId);
					} else {
						// Dragging to or below the baseline resets the bar to zero height, drawing
						// nothing.
						barTouchArea[selVwId-1000][1] = BLOCK_SIZE*6;
					}
					return true;
				}
			}
			return true;
		}
	}

	/**
	 * Turns a tap on the unit field into keypad input: a down highlights the border and hides the
	 * soft keyboard, and an up restores the border, records the caret, and shows the keypad if it
	 * was hidden.
	 */
	class EditTextTouchListener implements View.OnTouchListener {
		@SuppressWarnings("deprecation")
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch(event.getAction()){
			case MotionEvent.ACTION_DOWN:
				v.requestFocus();
				InputMethodManager imm = (InputMethodManager)ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
				// Returning true below consumes the event, so the field's own touch handling
				// doesn't run and the system keyboard stays hidden.
				imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
				mathUtilObj.setStrokedBackground(v, Color.WHITE, edtTxtHlColor, 2, 4.0f);
				break;
			case MotionEvent.ACTION_UP:
				mathUtilObj.setStrokedBackground(v, Color.WHITE, edtTxtDefColor, 2, 4.0f);
				// The caret position is kept in cursorPos so the keypad's insert and delete calls
				// act at the spot the learner tapped.
				cursorPos = ((EditText)v).getSelectionStart();
				if (keypadLayout.getVisibility() == View.INVISIBLE) {
					AppUtils.fadeView(keypadLayout, 0.0f, 1.0f, 300, 0);
				}
				modStr = edtTxtUnit.getText().toString();
				imgVwEnter.setEnabled(true);
				break;
			}
			return true;
		}
	}

	/**
	 * Enter validates a non-empty entry, backspace deletes at the caret, and any other key inserts
	 * its own label at the caret.
	 */
	class KeypadClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			switch(v.getId())
			{
			case R.id.imageViewEnter:
				if (!ViewHelper.equalsTextViewString(edtTxtUnit, "")) {
					validateUnit();
				}
				break;
			case R.id.imageViewBckSp:
				cursorPos = mathUtilObj.deleteCharAt(edtTxtUnit, cursorPos);
				modStr = edtTxtUnit.getText().toString();
				break;
			default:
				// Entries are capped at 3 characters, or 4 when the text holds a decimal point;
				// for example, with "45" one more digit fits, and after "450" further keys are
				// ignored.
				int maxLength = (edtTxtUnit.getText().toString().contains(".")) ? 4 : 3;
				if (edtTxtUnit.getText().toString().length() < maxLength) {
					cursorPos = mathUtilObj.insertTextAt(edtTxtUnit, ((TextView)v).getText().toString(), cursorPos);
					modStr = edtTxtUnit.getText().toString();
				}
				break;
			}

			// The "0" key is enabled only once the field is non-empty, which keeps an entry from
			// starting with zero.
			keypadTxtVw[0].setEnabled(ViewHelper.editTextLength(edtTxtUnit) > 0);
			keypadTxtVw[0].setAlpha((ViewHelper.editTextLength(edtTxtUnit) > 0) ? 1.0f : 0.4f);
		}
	}

	/**
	 * Handles the check, close-instruction, close-answer, reset and show-answer buttons.
	 */
	class ToolsClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.imageViewCheck:
				// The check button is disabled before grading so it can't be pressed again until
				// the result panel is closed.
				imgVwCheck.setEnabled(false);
				evaluateResponse();
				break;
			case R.id.imageViewCloseInst:
				// If the scale was never accepted, the panel shows a scale error: it slides back
				// up and the keypad and a cleared field return. Otherwise it shows a check result:
				// it slides down and hides the overlay so the bars can be adjusted.
				if (!isValidateUnit) {
					AppUtils.slideFadeViewDp(instLayout, 1.0f, 0.0f, 0, 0, 0, -50, 300, 0, false);
					AppUtils.fadeView(keypadLayout, 0.0f, 1.0f, 300, 0);
					imgVwCloseInst.setEnabled(false);
					resetEditText();
				} else {
					AppUtils.slideFadeViewDp(instLayout, 1.0f, 0.0f, 0, 0, 0, 50, 300, 0, false);
					AppUtils.fadeView(overlayLayout, 1.0f, 0.0f, 300, 0);
					imgVwCheck.setEnabled(true);
				}
				break;
			case R.id.imageViewCloseAns:
				AppUtils.scaleFadeViewDp(showAnsLayout, 480, 270, 1, 0, 500);
				txtVwShowAns.setEnabled(true);
				imgVwCloseAns.setEnabled(false);
				// The canvas is re-enabled only when no instruction panel is still covering the
				// task.
				if (instLayout.getVisibility() != View.VISIBLE) {
					canvasLayout.setEnabled(true);
				}
				showAnsLayout.setClickable(false);
				break;
			case R.id.textViewReset:
				resetScreen();
				break;
			case R.id.textViewShowAns:
				AppUtils.scaleFadeViewDp(showAnsLayout, 480, 270, 0, 1, 500);
				imgVwShowAns.setImageBitmap(ResourceUtil.getPngBitmap(ansImage));
				imgVwCloseAns.setEnabled(true);
				showAnsLayout.setClickable(true);
				break;
			}
		}
	}

	/**
	 * Builds the 11 keys (digits 0–9 and minus) as 48dp squares. Every key after the first three
	 * gets a top margin, and the "0" and minus keys start disabled at 40% opacity.
	 */
	private void initKaypad() {
		int[] keypadIds = {
			R.id.textViewKey0, R.id.textViewKey1, R.id.textViewKey2,
			R.id.textViewKey3, R.id.textViewKey4, R.id.textViewKey5,
			R.id.textViewKey6, R.id.textViewKey7, R.id.textViewKey8,
			R.id.textViewKey9, R.id.textViewKeyMinus
		};
		String[] keypadTxt = new String[] {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "-"};
		keypadTxtVw = new TextView[keypadIds.length];

		int keySize = ResourceUtil.getDpAsPixelX(48);
		int mrgnTop = ResourceUtil.getDpAsPixelX(8);
		for (int id = 0; id < keypadIds.length; id++) {
			keypadTxtVw[id] = defineAndSetTVListener(keypadIds[id], 5, true);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(keySize, keySize);
			if (id > 2) {
				params.setMargins(0, mrgnTop, 0, 0);
			}
			keypadTxtVw[id].setLayoutParams(params);
			mathUtilObj.applyFontToView(ctx, keypadTxtVw[id], keypadTxt[id], 21, 'R', true);

			if (id == 0 || id == keypadIds.length - 1) {
				keypadTxtVw[id].setEnabled(false);
				keypadTxtVw[id].setAlpha(0.4f);
			}
		}
	}

	/**
	 * Puts the four bars at x = 1, 3, 5 and 7 blocks, one block wide with a gap between them, all
	 * with zero height at the baseline, and places the hint image above the first bar.
	 */
	private void initTouchArea() {
		initYPos = BLOCK_SIZE*6;

		int[] initXPos = new int[] {BLOCK_SIZE, BLOCK_SIZE*3, BLOCK_SIZE*5, BLOCK_SIZE*7};
		barTouchArea = new int[initXPos.length][2];
		for (int id = 0; id < initXPos.length; id++) {
			barTouchArea[id][0] = initXPos[id];
			barTouchArea[id][1] = initYPos;
		}

		imgVwHint.setImageBitmap(ResourceUtil.getPngBitmap("t2_08_01"));
		imgVwHint.setX(initXPos[0]);
		imgVwHint.setY(initYPos - imgVwHint.getHeight() + ResourceUtil.getDpAsPixelX(6));
	}

	/**
	 * Fills the per-screen question and table, sizes the plot area, draws the grid and axes, and
	 * labels the Y axis with 0–6 until a scale is accepted.
	 */
	private void initValues() {
		String[][] tableValues = null;
		String ansFormat = "";
		String txtVwTableHeader = "";
		ansImage = "";
		
		switch (screenNo) {
		case SCNO1:
			ansFormat = "fruits";
			txtVwTableHeader = "Choice of fruit for a group of children:";
			tableValues = new String[][] {{"Fruits", "Mangoes", "Grapes", "Bananas", "Oranges"}, {"Number of\nChildren", "18", "12", "24", "36"}};
			ansImage = "t2_02_01";
			TextView txtVwUnitYTemp = ((TextView)findViewById(R.id.textViewUnitY));
			// The Y-axis caption is moved left by one block (by two-thirds of a block on the third
			// screen).
			txtVwUnitYTemp.setX((int)txtVwUnitYTemp.getX() - BLOCK_SIZE);
			break;
		case SCNO2:
			ansFormat = "employees";
			txtVwTableHeader = "Employee strength of a company across four\nyears:";
			tableValues = new String[][] {{"Years", "2012", "2013", "2014", "2015"}, {"Employee\nStrength", "135", "135", "180", "225"}};
			ansImage = "t2_03_01";
			TextView txtVwUnitYTemp2 = ((TextView)findViewById(R.id.textViewUnitY));
			txtVwUnitYTemp2.setX((int)txtVwUnitYTemp2.getX() - BLOCK_SIZE);
			break;
		case SCNO3:
			ansFormat = "percent";
			txtVwTableHeader = "Annual results of class 9:";
			tableValues = new String[][] {{"Sections", "Section A", "Section B", "Section C", "Section D"}, {"Pass\nPercentage", "100", "50", "100", "75"}};
			ansImage = "t2_04_01";
			TextView txtVwUnitYTemp3 = ((TextView)findViewById(R.id.textViewUnitY));
			txtVwUnitYTemp3.setX((int)txtVwUnitYTemp3.getX() - BLOCK_SIZE + BLOCK_SIZE/3);
			break;
		}

		int[] txtVwXValId = new int[] {R.id.textViewXVal1, R.id.textViewXVal2, R.id.textViewXVal3, R.id.textViewXVal4};
		for (int i = 0; i < txtVwXValId.length; i++) {
			mathUtilObj.applyFontToView(ctx, (TextView)findViewById(txtVwXValId[i]), tableValues[0][i+1], 18, 'R', false);
		}

		mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewQues), "Make a bar graph to depict this data.", 20, 'B', false);
		mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewUnit1), "One unit of Y-axis = ", 22, 'R', false);
		mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewUnit2), ansFormat, 22, 'R', false);
		mathUtilObj.applyFontToView(ctx, (TextView)findViewById(R.id.textViewUnitX), tableValues[0][0], 18, 'R', true);
		mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewUnitY), tableValues[1][0].replace("\n", " "), 18, 'R', true);
		mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewTableHeader), txtVwTableHeader, 18, 'R', false);

		int trSize1 = ResourceUtil.getDpAsPixelX(1);
		// The plot container is 9 × 6 blocks plus one pixel, so the last grid line fits.
		RelativeLayout.LayoutParams axesParams = new RelativeLayout.LayoutParams(BLOCK_SIZE*9 + trSize1, BLOCK_SIZE*6 + trSize1);
		axesParams.setMargins(ResourceUtil.getDpAsPixelX(80), ResourceUtil.getDpAsPixelX(72), 0, 0);
		((View) canvasLayout.getParent()).setLayoutParams(axesParams);
		canvasObj.addSizedCircle(ctx, (RelativeLayout) findViewById(R.id.gridLayout), 180, BLOCK_SIZE, new int[] {6, 9});

		int w = ResourceUtil.getDpAsPixelX(138), h1 = ResourceUtil.getDpAsPixelX(48), h2 = ResourceUtil.getDpAsPixelX(38);
		int bckClr = ContextCompat.getColor(ctx, R.color.table_headercolor);
		ViewHelper.setLinearLayoutSize(w, ViewGroup.LayoutParams.WRAP_CONTENT, layoutColumn1);
		ViewHelper.setLinearLayoutSize(w, ViewGroup.LayoutParams.WRAP_CONTENT, layoutColumn2);
		ViewHelper.setLinearLayoutSize(ViewGroup.LayoutParams.WRAP_CONTENT, h1, layoutTableHeader);
		// A two-cell header row holds the category title and the value title; each later row adds
		// a category to column 1 and its value to column 2. The one-pixel margins leave gaps
		// between cells.
		insertTextView(layoutTableHeader, w+trSize1, ViewGroup.LayoutParams.MATCH_PARENT, 0, 0, bckClr, Color.WHITE, tableValues[0][0], true);
		insertTextView(layoutTableHeader, w, ViewGroup.LayoutParams.MATCH_PARENT, trSize1, 0, bckClr, Color.WHITE, tableValues[1][0], true);

		for (int i = 1; i < tableValues[0].length; i++) {
			insertTextView(layoutColumn1, ViewGroup.LayoutParams.MATCH_PARENT, h2, 0, trSize1, Color.WHITE, Color.BLACK, tableValues[0][i], false);
			insertTextView(layoutColumn2, ViewGroup.LayoutParams.MATCH_PARENT, h2, trSize1, trSize1, Color.WHITE, Color.BLACK, tableValues[1][i], false);
		}

		edtTxtUnit.requestFocus();
		// Initial axis labels use a scale of 1; validateUnit redraws them with the accepted scale.
		insertVerticalText(graphLayout, 1);

		RelativeLayout canvasLayout = (RelativeLayout) findViewById(R.id.canvasAxesLayout);
		// Axis endpoints are given in unscaled design units and converted by scalePoints before
		// drawing.
		canvasObj.addLine(ctx, canvasLayout, mathUtilObj.scalePoints(new int[][] {{79, 36}, {79, 372}}), ContextCompat.getColor(ctx, R.color.gridaxes_color), STROKESIZE);
		canvasObj.addLine(ctx, canvasLayout, mathUtilObj.scalePoints(new int[][] {{80, 371}, {560, 371}}), ContextCompat.getColor(ctx, R.color.gridaxes_color), STROKESIZE);
	}

	/**
	 * Creates a centred, coloured TextView with a left margin of lSpace and a bottom margin of
	 * bSpace, and appends it to the given layout; header cells use the 'B' font and body cells
	 * 'R'.
	 */
	private TextView insertTextView(LinearLayout parentParam, int w, int h, int lSpace, int bSpace, int txtBckClr, int txtClr, String text, boolean isBold) {
		TextView txtVw = new TextView(ctx);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((w == ViewGroup.LayoutParams.MATCH_PARENT) ? ViewGroup.LayoutParams.MATCH_PARENT : w, h);
		params.setMargins(lSpace, 0, 0, bSpace);
		txtVw.setLayoutParams(params);
		txtVw.setBackgroundColor(txtBckClr);
		txtVw.setTextColor(txtClr);
		txtVw.setGravity(Gravity.CENTER);

		if (isBold) {
			mathUtilObj.applyFontToView(ctx, txtVw, text, 16, 'B', false);
		} else {
			mathUtilObj.applyFontToView(ctx, txtVw, text, 16, 'R', true);
		}
		parentParam.addView(txtVw);
		return txtVw;
	}

	/**
	 * Draws the seven Y-axis labels, top to bottom, as multiples of mulValue; for example, a scale
	 * of 6 gives 36, 30, 24, 18, 12, 6, 0.
	 */
	private void insertVerticalText(RelativeLayout parentLounge, int mulValue) {
		// The previous label shape (view id 101) is removed first, so redrawing with a new scale
		// doesn't stack labels.
		parentLounge.removeView(findViewById(101));
		int valW = ResourceUtil.getDpAsPixelX(46), valH = ResourceUtil.getDpAsPixelX(78), pxVal = ResourceUtil.getDpAsPixelX(8);
		// Indexed by label length: 1-digit labels shift right by the scaled 12, 2-digit by 6 and
		// 3-digit by 0, which right-aligns the numbers; index 0 goes unused.
		int[] scaleVal = mathUtilObj.scaleAll(new int[] {18, 12, 6, 0});
		String[] axisValue = new String[7];
		Integer[][] coordinates = new Integer[7][2];
		for (int i = 0; i <= 6; i++) {
			axisValue[i] = String.valueOf((6-i)*mulValue);
			coordinates[i][0] = scaleVal[axisValue[i].length()] + valW;
			coordinates[i][1] = ViewHelper.multiplyAddInteger(BLOCK_SIZE, i, valH);
		}
		// The bottom "0" label is nudged 8dp right and down.
		coordinates[6][0] = ViewHelper.integerAddition(coordinates[6][0], pxVal);
		coordinates[6][1] = ViewHelper.integerAddition(coordinates[6][1], pxVal);
		canvasObj.addTextShapeFont(ctx, parentLounge, 101, coordinates, axisValue, textColor, TEXT_SIZE, 255, mathUtilObj.loadFont(ctx, true, 'R'));
	}
	
	// Returns the view id (bar index + 1000) of the touched bar, or -1
	private int findTouchShape(int X, int Y) {
		// The first canvas touch hides the drag hint and enables the check button.
		if (txtVwHint.getVisibility() == View.VISIBLE) {
			AppUtils.fadeView(txtVwHint, 1.0f, 0.0f, 300, 0);
			AppUtils.fadeView(imgVwHint, 1.0f, 0.0f, 300, 0);

			imgVwCheck.setImageResource(R.drawable.check_default);
			imgVwCheck.setEnabled(true);
		}

		if (barTouchArea != null) {
			for (int i = 0; i < barTouchArea.length; i++) {
				// Bars already judged correct (top -1) are skipped and can't be picked up.
				if (barTouchArea[i][1] != -1) {
					if (mathUtilObj.isNear(barTouchArea[i], X, Y, BLOCK_SIZE, BLOCK_SIZE)) {
						shapeCoords[0][0] = barTouchArea[i][0]; shapeCoords[0][1] = initYPos;
						shapeCoords[1][0] = barTouchArea[i][0] + BLOCK_SIZE; shapeCoords[1][1] = initYPos;
						// Picking up a bar removes its right/wrong marker, since the old verdict
						// no longer applies.
						canvasLayout.removeView(findViewById(i+1500));
						return i + 1000;
					}
				}
			}
		}
		return -1;
	}

	/**
	 * Compares each bar top with the expected top, (6 − value ÷ scale) × block. For screen one
	 * with scale 6, 18 fruits is 3 blocks tall, so its top is at 3 × block.
	 */
	private void evaluateResponse() {
		int[] correctAns = null;
		switch (screenNo) {
		case SCNO1: correctAns = new int[] {3*BLOCK_SIZE, 4*BLOCK_SIZE, 2*BLOCK_SIZE, 0}; break;
		case SCNO2: correctAns = new int[] {3*BLOCK_SIZE, 3*BLOCK_SIZE, 2*BLOCK_SIZE, 1*BLOCK_SIZE}; break;
		case SCNO3: correctAns = new int[] {2*BLOCK_SIZE, 4*BLOCK_SIZE, 2*BLOCK_SIZE, 3*BLOCK_SIZE}; break;
		}

		boolean temp, temp1, error = false;
		int drawSize = ResourceUtil.getDpAsPixelX(28), correction = ResourceUtil.getDpAsPixelX(11);
		for (int i = 0; i < correctAns.length; i++) {
			// temp is true only for an unlocked bar at the wrong height; error collects whether
			// any bar was wrong.
			temp1 = barTouchArea[i][1] != correctAns[i];
			temp = (barTouchArea[i][1] != -1 && temp1);
			error = (temp || error) ? true : false;

			if (barTouchArea[i][1] != -1) {
				// Right/wrong marker above the bar, with view id 1500 + bar index
				ImageView imgVw = new ImageView(ctx);
				imgVw.setImageBitmap(ResourceUtil.getPngBitmap(temp ? "t2_08_20" : "t2_08_21"));

				imgVw.setX(barTouchArea[i][0] + correction);
				int topCorrect = barTouchArea[i][1] - BLOCK_SIZE;
				// A marker that would sit above the grid is pinned to y = 0; for example, a
				// full-height bar with top 0 gives −block, which becomes 0.
				topCorrect = (topCorrect < 0 && correctAns[i] == 0) ? correctAns[i] : ((topCorrect < 0 && correctAns[i] != 0) ? 0 : topCorrect);
				canvasLayout.removeView(findViewById(i+1500));
				imgVw.setY(topCorrect + correction);

				imgVw.setId(i+1500);
				canvasLayout.addView(imgVw, new RelativeLayout.LayoutParams(drawSize, drawSize));

				// A correct bar is locked by setting its top to -1. Later checks skip it but keep
				// its marker, so a fully correct graph needs every bar right once.
				if (!temp) {
					barTouchArea[i][1] = -1;
				}
			}
		}
		// The result panel turns red or green. Its close button appears only on error, so a fully
		// correct graph ends the task.
		bottomPanel.setBackgroundColor(ContextCompat.getColor(ctx, (error) ? R.color.incorrect_color : R.color.correct_color));
		txtVwInst.setText(ctx.getString((error) ? R.string.checkIncorrect : R.string.checkCorrectA));
		imgVwCloseInst.setVisibility((error) ? View.VISIBLE : View.GONE);

		AppUtils.fadeView(overlayLayout, 0f, 1f, 300, 0);
		AppUtils.slideFadeViewDp(instLayout, 0.0f, 1.0f, 0, 50, 0, 0, 300, 0, false);
		// The canvas stays enabled, and so keeps taking drags, only when something was wrong.
		canvasLayout.setEnabled(error);
		RelativeLayout.LayoutParams instLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		instLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		// The result panel is aligned to the bottom; the close and reset handlers rely on this
		// when they slide it downward.
		instLayout.setLayoutParams(instLayoutParams);
		findViewById(R.id.ImageViewShadowUp).setVisibility(View.VISIBLE);
		findViewById(R.id.ImageViewShadowDown).setVisibility(View.GONE);
	}

	/**
	 * Clears the unit field and caret state and re-enables entry. The "0" key is disabled again
	 * because the field is empty.
	 */
	private void resetEditText() {
		edtTxtUnit.setText("");
		edtTxtUnit.setEnabled(true);
		edtTxtUnit.requestFocus();
		imgVwEnter.setEnabled(true);
		cursorPos = 0;
		modStr = "";

		mathUtilObj.setStrokedBackground(edtTxtUnit, Color.WHITE, edtTxtDefColor, 2, 2.0f);
		keypadTxtVw[0].setEnabled(false);
		keypadTxtVw[0].setAlpha(0.4f);
	}

	/**
	 * Returns the screen to the scale-entry step: overlay and keypad shown, instruction and hint
	 * hidden, check disabled, bars removed and reset to zero height.
	 */
	private void resetScreen() {
		if (overlayLayout.getVisibility() == View.INVISIBLE) {
			AppUtils.fadeView(overlayLayout, 0.0f, 1.0f, 300, 0);
		}

		if (keypadLayout.getVisibility() == View.INVISIBLE) {
			AppUtils.fadeView(keypadLayout, 0.0f, 1.0f, 300, 0);
		}

		if (instLayout.getVisibility() == View.VISIBLE) {
			// isValidateUnit is read here to pick the slide direction before it's cleared below;
			// reversing the order would slide a top-aligned panel the wrong way.
			AppUtils.slideFadeViewDp(instLayout, 1.0f, 0.0f, 0, 0, 0, (isValidateUnit) ? 50 : -50, 300, 0, false);
		}

		if (imgVwHint.getVisibility() == View.VISIBLE) {
			AppUtils.fadeView(imgVwHint, 1.0f, 0.0f, 300, 0);
			AppUtils.fadeView(txtVwHint, 1.0f, 0.0f, 300, 0);
		}

		isValidateUnit = false;
		imgVwCheck.setImageResource(R.drawable.check_disable);
		imgVwCheck.setEnabled(false);

		imgVwCloseInst.setVisibility(View.VISIBLE);
		imgVwCloseInst.setEnabled(true);

		// This clears every bar polygon and marker, since all of them live in canvasLayout.
		canvasLayout.removeAllViews();
		canvasLayout.setEnabled(false);
		initTouchArea();
		resetEditText();
	}
	
	/**
	 * Locks the field and Enter, then compares the text with the expected scale for the screen;
	 * only an exact string match passes.
	 */
	private void validateUnit() {
		edtTxtUnit.setEnabled(false);
		imgVwCloseInst.setEnabled(true);
		imgVwEnter.setEnabled(false);

		String enteredUnit = edtTxtUnit.getText().toString();
		// Each expected scale makes the largest value exactly 6 blocks: 36 ÷ 6, 225 ÷ 45 (5
		// blocks), and 100 ÷ 25 (4 blocks).
		String validVal = (screenNo == SCNO1) ? "6" : ((screenNo == SCNO2) ? "45" : "25");
		AppUtils.fadeView(keypadLayout, 1.0f, 0.0f, 300, 0);
		// A wrong scale shows an orange message panel aligned to the top. The keypad is already
		// fading out, so the learner must close the message to retry.
		if (!enteredUnit.equals(validVal)) {
			int errorClr = Color.parseColor("#FF6F00");
			txtVwInst.setText("You will not be able to show all the values properly with the chosen scale.");
			bottomPanel.setBackgroundColor(errorClr);

			AppUtils.slideFadeViewDp(instLayout, 0.0f, 1.0f, 0, -50, 0, 0, 300, 0, false);
			mathUtilObj.setStrokedBackground(edtTxtUnit, Color.WHITE, errorClr, 2, 2.0f);

			ViewHelper.setVisibilityAndChildVisibility(imgVwCloseInst, 0, this, R.id.ImageViewShadowUp, View.GONE);
			findViewById(R.id.ImageViewShadowDown).setVisibility(View.VISIBLE);

			RelativeLayout.LayoutParams instLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			instLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			instLayout.setLayoutParams(instLayoutParams);
		} else {
			AppUtils.fadeView(overlayLayout, 1.0f, 0.0f, 300, 0);
			if (txtVwHint.getVisibility() == View.INVISIBLE) {
				AppUtils.fadeView(txtVwHint, 0.0f, 1.0f, 300, 300);
				AppUtils.fadeView(imgVwHint, 0.0f, 1.0f, 300, 300);
			}
			initTouchArea();
			canvasLayout.setEnabled(true);
			isValidateUnit = true;

			mathUtilObj.setStrokedBackground(edtTxtUnit, Color.parseColor("#D4D4D4"), Color.parseColor("#D4D4D4"), 2, 2.0f);
			// The axis is relabelled with the accepted scale, so the grid reads in the table's
			// units.
			insertVerticalText(graphLayout, ViewHelper.parseEditTextInt(edtTxtUnit));
		}
	}
}
