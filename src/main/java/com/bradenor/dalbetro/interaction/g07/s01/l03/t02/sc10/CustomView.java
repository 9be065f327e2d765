/*
 * Builds an interactive bar-graph exercise screen whose data table, colours, axis labels, audio
 * and answer key vary with one of three screen numbers. The learner first types a Y-axis unit on
 * an on-screen keypad. validateUnit accepts it, labels the axis and creates barTouchArea, and only
 * then can bars be dragged on canvasLayout. Each drag snaps the bar top to a BLOCK_SIZE grid and
 * records it in barTouchArea, and evaluateResponse compares those tops with a per-screen solution,
 * places marker images and shows feedback. The touch listeners share state through fields such as
 * selVwId, shapeCoords, cursorPos, isValidateUnit and isShowAns, and reset and show-answer work on
 * that same state.
 */
package com.bradenor.dalbetro.interaction.g07.s01.l03.t02.sc10;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.Html;
import android.view.Gravity;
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
import app.store.AppUtils;
import app.ui.draw.DrawUtils;
import app.ui.draw.LayoutViewFactory;

import com.bradenor.dalbetro.cbse.g08.s02.R;

@SuppressLint("ClickableViewAccessibility") 
public class CustomView extends DisposableRelativeLayout {

	/**
	 * Screen numbers compared against screenNo to pick the data set, colours, labels, audio, bar
	 * positions and solution; a value matching none of them takes none of the per-screen branches.
	 */
	public final int SCNO1 = 107, SCNO2 = 108, SCNO3 = 110;

	/**
	 * selVwId is the view id of the bar being dragged, or -1 when the last touch hit none;
	 * initYPos is the bar baseline eight blocks down; cursorPos is the keypad insertion offset in
	 * edtTxtUnit; endX and endY hold the grid-snapped drag point.
	 */
	public int screenNo, initYPos, cursorPos, selVwId, endX, endY;
	public int edtDefColor, highltColor, correctColor, incorrectColor, barColor1, barColor2;
	/**
	 * One row per bar: [0] is its left x and [1] its top y in canvas pixels; it stays null until
	 * initTouchArea runs, and a top of -2*BLOCK_SIZE marks a bar already judged correct.
	 */
	public int[][] barTouchArea;

	public String modStr;

	/**
	 * Side length in pixels of one grid cell; bar positions, drag snapping, label spacing and
	 * solutions are all multiples of it.
	 */
	public final int BLOCK_SIZE = ResourceUtil.getDpAsPixelX(40);

	public ImageView imgVwCheck, imgVwCloseInst, imgVwBkSp, imgVwEnter, imgVwHint, imgVwHint2, imgVwCloseAns;
	public TextView txtVwReset, txtVwShowAns, txtVwInst, txtVwHint;
	public TextView[][] txtVwTable;
	public TextView[] keypadTxtVw;
	public EditText edtTxtUnit;
	public LinearLayout instLayout, bottomPanel;
	public RelativeLayout keypadLayout, showAnsLayout, graphArea, canvasLayout, overlayLayout;
	/**
	 * Four polygon corners for the bar being dragged: rows 0 and 1 are the bottom corners set when
	 * a bar is picked, rows 2 and 3 the top corners updated while moving.
	 */
	public Integer[][] shapeCoords;

	public Context ctx;
	public DrawUtils mathUtilObj;

	public LayoutViewFactory canvasObj;
	public RelativeLayout rootContainer;

	/**
	 * isShowAns makes the answer panel be built only once; isValidateUnit records whether an
	 * accepted unit is in place, which decides how the instruction panel closes.
	 */
	public boolean isShowAns, isValidateUnit;

	@SuppressLint("InflateParams") 
	public CustomView(Context context, int screenNo) {
		super(context);

		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) inflater.inflate(R.layout.cbse_g08_s01_l05_t01_sc07, null);
		this.addView(rootContainer);

		ResourceUtil.forceGcAndNotify();
		this.ctx = context;
		this.screenNo = screenNo;

		declareParams();
		initValues();
		animateScreen();
		disposeMediaPlayer();
	}

	/**
	 * Registers a screen-destroy callback that disposes this layout's resources and releases the
	 * shared media player.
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
	 * Runs the entry animations for the top and sub panels, the graph and the check button through
	 * AppUtils.
	 */
	private void animateScreen() {
		AppUtils.fadeTranslateView(findViewById(R.id.topPanel), 0f, 1f, 0, -90, 0, 0, 450,
				500, false);
		AppUtils.fadeTranslateView(findViewById(R.id.subPanel), 0f, 1f, 0, -60, 0, 0, 300, 1000, false);
		AppUtils.fadeView(findViewById(R.id.graphLayout), 0f, 1f, 500, 1500);
		AppUtils.fadeView(imgVwCheck, 0f, 1f, 500, 1500);
	}

	/**
	 * Looks up the child views, loads colours, attaches the touch listeners and sets the starting
	 * enabled states, then starts the narration audio for this screen.
	 */
	private void declareParams() {
		canvasObj = LayoutViewFactory.getInstance(ctx);
		mathUtilObj = DrawUtils.getInstance();

		// Resource ids of the seven-row, three-column data table; row 0 is the header row.
		int[][] tableVwArr = { { R.id.textViewTable11, R.id.textViewTable12, R.id.textViewTable13 },
				{ R.id.textViewTable21, R.id.textViewTable22, R.id.textViewTable23 },
				{ R.id.textViewTable31, R.id.textViewTable32, R.id.textViewTable33 },
				{ R.id.textViewTable41, R.id.textViewTable42, R.id.textViewTable43 },
				{ R.id.textViewTable51, R.id.textViewTable52, R.id.textViewTable53 },
				{ R.id.textViewTable61, R.id.textViewTable62, R.id.textViewTable63 },
				{ R.id.textViewTable71, R.id.textViewTable72, R.id.textViewTable73 } } ;

		bottomPanel = (LinearLayout) findViewById(R.id.bottomPanel);
		instLayout = (LinearLayout) findViewById(R.id.instLayout);
		keypadLayout = (RelativeLayout) findViewById(R.id.keypadLayout);
		showAnsLayout = (RelativeLayout) findViewById(R.id.showAnsLayout);
		graphArea = (RelativeLayout) findViewById(R.id.graphArea);
		canvasLayout = (RelativeLayout) findViewById(R.id.canvasLayout);
		overlayLayout = (RelativeLayout) findViewById(R.id.overlayLayout);

		txtVwTable = new TextView[tableVwArr.length][3];
		for (int i = 0; i < tableVwArr.length; i++) {
			txtVwTable[i][0] = (TextView) findViewById(tableVwArr[i][0]);
			txtVwTable[i][1] = (TextView) findViewById(tableVwArr[i][1]);
			txtVwTable[i][2] = (TextView) findViewById(tableVwArr[i][2]);
		}

		// Index matches the digit, so keypadTxtVw[i] is the key for i; the keypad listener inserts
		// each key's own text, not its index.
		int[] keypadIdArr = { R.id.textViewKey0, R.id.textViewKey1, R.id.textViewKey2, R.id.textViewKey3,
				R.id.textViewKey4, R.id.textViewKey5, R.id.textViewKey6, R.id.textViewKey7, R.id.textViewKey8,
				R.id.textViewKey9 };

		keypadTxtVw = new TextView[keypadIdArr.length];
		for (int i = 0; i < keypadIdArr.length; i++) {
			keypadTxtVw[i] = (TextView) findViewById(keypadIdArr[i]);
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
		highltColor = ctx.getResources().getColor(R.color.l03_hlcolor);
		correctColor = ctx.getResources().getColor(R.color.l05_correct);
		incorrectColor = ctx.getResources().getColor(R.color.l05_incorrect);
		// Only the first screen has its own first bar colour; barColor2 is the second series
		// colour, which only the third screen draws.
		barColor1 = (screenNo == SCNO1) ? ctx.getResources().getColor(R.color.l05_barcolor1)
				: ctx.getResources().getColor(R.color.l05_barcolor2);
		barColor2 = ctx.getResources().getColor(R.color.l05_barcolor3);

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

		// Drawing and checking stay disabled until validateUnit accepts a unit; long click is
		// turned off on the unit field, whose input comes from the custom keypad.
		canvasLayout.setEnabled(false);
		edtTxtUnit.setLongClickable(false);
		imgVwCheck.setEnabled(false);

		shapeCoords = new Integer[4][2];
		isShowAns = false;
		isValidateUnit = false;

		mathUtilObj.setBorderBackground(txtVwReset, 0, highltColor, 1, 16.0F);
		mathUtilObj.setBorderBackground(txtVwShowAns, 0, highltColor, 1, 16.0F);
		mathUtilObj.setBorderBackground(edtTxtUnit, Color.WHITE, edtDefColor, 2, 4.0F);
		mathUtilObj.setRoundedBackground(txtVwHint, ctx.getResources().getColor(R.color.l05_textcolor), 4.0F);

		// The third screen plays a different narration track from the other two.
		String mediaName = (screenNo==SCNO3)?"cbse_g07_s01_l03_t03_sc18":"cbse_g07_s01_l03_t02_sc07";
		ResourceUtil.playAudio(mediaName);
	}

	private void initValues() {
		// Index 0 of each array is a table header and the rest are rows; the temperatures contain
		// HTML character entities, so they go through Html.fromHtml.
		String[] cityNameArr = { "Cities", "Delhi", "Chandigarh", "Mumbai", "Bengaluru", "Chennai", "Hyderabad" };
		String[] tempValArr = { "Recorded\nTemperature", "8 &#x2103;", "4 &#x2103;", "24 &#x2103;", "16 &#x2103;",
				"28 &#x2103;", "20 &#x2103;" };
		String[] percentValArr = { "2014-15", "40%", "50%", "80%", "60%" };

		int[] xValTxtVwId = { R.id.textViewXVal1, R.id.textViewXVal2, R.id.textViewXVal3, R.id.textViewXVal4,
				R.id.textViewXVal5, R.id.textViewXVal6 } ;
		TextView[] xTxtArr = new TextView[xValTxtVwId.length];
		// Each x-axis label takes a city from index 1 onward; the second label gets a fixed 90dp
		// width and the others two blocks, with per-index left margins.
		for (int i = 0; i < xTxtArr.length; i++) {
			xTxtArr[i] = (TextView) findViewById(xValTxtVwId[i]);
			xTxtArr[i].setText(cityNameArr[i + 1]);

			ResourceUtil.setScaledTextSize(xTxtArr[i], 16);
			xTxtArr[i].setGravity(Gravity.CENTER);
			xTxtArr[i].setLayoutParams(returnLayoutParams(
					(i == 1) ? ResourceUtil.getDpAsPixelX(90) : BLOCK_SIZE * 2,
					(i == 0) ? ResourceUtil.getDpAsPixelX(18) : (i == 1) ? ResourceUtil.getDpAsPixelX(-4)
							: (i == 5 || i == 2) ? ResourceUtil.getDpAsPixelX(-2) : 0));
		}

		// Moves the legend to the top-right corner, with a wider right margin on the third screen.
		LayoutParams params = ViewHelper.createRelativeLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
				RelativeLayout.ALIGN_PARENT_RIGHT);
		params.setMargins(0, ResourceUtil.getDpAsPixelX(12), ResourceUtil.getDpAsPixelX((screenNo == SCNO3) ? 42 : 24), 0);
		findViewById(R.id.dimensLayout).setLayoutParams(params);

		ImageView dimenImgVwArr[] = new ImageView[2];
		dimenImgVwArr[0] = (ImageView) findViewById(R.id.imageViewDimen1);
		dimenImgVwArr[1] = (ImageView) findViewById(R.id.imageViewDimen2);
		TextView dimenTxtVwArr[] = new TextView[2];
		dimenTxtVwArr[0] = (TextView) findViewById(R.id.textViewDimen1);
		dimenTxtVwArr[1] = (TextView) findViewById(R.id.textViewDimen2);

		dimenImgVwArr[0].setBackgroundColor(barColor1);
		dimenImgVwArr[1].setBackgroundColor(barColor2);
		dimenTxtVwArr[0].setText((screenNo == SCNO1) ? "Recorded Temperature"
				: (screenNo == SCNO2) ? "Class 8" : "2013-14");
		dimenTxtVwArr[1].setText("2014-15");

		// Screens other than the third have one data series, so the third table column is removed
		// with GONE while the second legend entry is made INVISIBLE, keeping its space in the
		// legend.
		if (screenNo != SCNO3) {
			findViewById(R.id.column3).setVisibility(View.GONE);
			dimenImgVwArr[1].setVisibility(View.INVISIBLE);
			dimenTxtVwArr[1].setVisibility(View.INVISIBLE);
		}

		findViewById(R.id.column1)
				.setLayoutParams(new LinearLayout.LayoutParams(ResourceUtil.getDpAsPixelX((screenNo == SCNO3) ? 124 : 112),
						LayoutParams.WRAP_CONTENT));

		// Unit text, x-axis title and y-axis title, each switched between the percentage data of
		// the third screen and the temperature data of the others.
		String[] unitTxtArr = { (screenNo == SCNO3) ? "%" : " &#x2103;", ((screenNo == SCNO3) ? "Cricket teams" : "Cities"),
				(screenNo == SCNO3) ? "Percentage(%)" : "Recorded temperature(in &#x2103;)" } ;
		TextView unitTxtVwArr[] = new TextView[3];
		unitTxtVwArr[0] = (TextView) findViewById(R.id.textViewUnit);
		unitTxtVwArr[1] = (TextView) ViewHelper.setHtmlTextAndFindView(unitTxtArr[0], unitTxtVwArr[0], this, R.id.textViewUnitX);
		unitTxtVwArr[1].setText(unitTxtArr[1]);
		unitTxtVwArr[2] = (TextView) findViewById(R.id.textViewUnitY);
		(ViewHelper.setHtmlTextAndFindView(unitTxtArr[2], unitTxtVwArr[2], this, R.id.textViewUnitY))
				.setX(-ResourceUtil.getDpAsPixelX((screenNo == SCNO3) ? 36 : 72));

		// On the third screen the two data column headers take the two bar colours, tying each
		// column to its series.
		if (screenNo == SCNO3) {
			txtVwTable[0][1].setBackgroundColor(barColor1);
			txtVwTable[0][2].setBackgroundColor(barColor2);
			((TextView) findViewById(R.id.textViewQues)).setText(ctx.getString(R.string.l05_t1sc10_header));
			((TextView) findViewById(R.id.textViewStep)).setText(ctx.getString(R.string.l05_t1sc10_subheader));
		}

		for (int i = 0; i < txtVwTable.length; i++) {
			txtVwTable[i][0].setText(cityNameArr[i]);
			txtVwTable[i][1].setText(Html.fromHtml(tempValArr[i]));
			// The percentage column has fewer values than the table has rows
			if (screenNo == SCNO3 && i < percentValArr.length) {
				txtVwTable[i][2].setText(percentValArr[i]);
			}
		}

		int[] axisValArr = (screenNo == SCNO3) ? new int[] { 9, 11 } : new int[] { 9, 14 } ;
		RelativeLayout gridLayout = (RelativeLayout) findViewById(R.id.gridLayout);
		// The grid is 13 blocks wide and 8 high plus one pixel each way, with a left margin of one
		// block less a pixel.
		gridLayout.setLayoutParams(new RelativeLayout.LayoutParams(BLOCK_SIZE * 13 + 1, BLOCK_SIZE * 8 + 1));
		((MarginLayoutParams) gridLayout.getLayoutParams()).setMargins(BLOCK_SIZE - 1, ResourceUtil.getDpAsPixelX(6), 0, 0);
		canvasObj.addSizedCircle(ctx, gridLayout, 255, BLOCK_SIZE, axisValArr);

		edtTxtUnit.requestFocus();
	}

	/**
	 * Builds LinearLayout parameters with a fixed width, wrapped height and only a left margin.
	 */
	private LinearLayout.LayoutParams returnLayoutParams(int value, int margin) {
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(value, LayoutParams.WRAP_CONTENT);
		params.setMargins(margin, 0, 0, 0);
		return params;
	}

	/**
	 * ACTION_DOWN swaps in another image or a thicker border, ACTION_UP restores it and performs
	 * the action; every event is consumed so the view keeps receiving the rest of the gesture.
	 */
	class ToolsTouchListener implements View.OnTouchListener {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				switch (v.getId()) {
				case R.id.imageViewCheck:
					imgVwCheck.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_19"));
					break;
				case R.id.textViewShowAns:
				case R.id.textViewReset:
					mathUtilObj.setBorderBackground(v, 0, highltColor, 2, 16.0F);
					// The answer panel is built the first time either button is pressed and never
					// rebuilt, since generateShowAns sets isShowAns.
					if (!isShowAns)
						generateShowAns();
					break;
				case R.id.imageViewCloseInst:
					imgVwCloseInst.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_29"));
					break;
				case R.id.imageViewCloseAns:
					imgVwCloseAns.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_31"));
					break;
				default:
					break;
				}
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				switch (v.getId()) {
				case R.id.imageViewCheck:
					imgVwCheck.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_18"));
					imgVwCheck.setEnabled(false);
					// The check button is disabled before evaluation; closing the resulting
					// feedback panel with the close button re-enables it.
					evaluateResponse();
					break;
				case R.id.imageViewCloseInst:
					imgVwCloseInst.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_28"));
					// Without an accepted unit this panel is the wrong-unit message from
					// validateUnit, so closing it returns to unit entry with a cleared field;
					// otherwise it is check feedback, and closing it fades the overlay and allows
					// another check.
					if (!isValidateUnit) {
						AppUtils.fadeTranslateView(instLayout, 1f, 0f, 0, 0, 0, -50, 300, 0, false);
						AppUtils.fadeView(keypadLayout, 0f, 1f, 300, 0);
						imgVwCloseInst.setEnabled(false);
						resetEditText();
					} else {
						AppUtils.fadeTranslateView(instLayout, 1f, 0f, 0, 0, 0, 50, 300, 0, false);
						AppUtils.fadeView(overlayLayout, 1f, 0f, 300, 0);
						imgVwCheck.setEnabled(true);
					}

					break;
				case R.id.textViewShowAns:
					mathUtilObj.setBorderBackground(v, 0, highltColor, 1, 16.0F);
					// Opens the answer panel and disables drawing while it is shown.
					AppUtils.scaleView(showAnsLayout, 480, 270, 0, 1, 500);
					txtVwShowAns.setEnabled(false);
					imgVwCloseAns.setEnabled(true);
					canvasLayout.setEnabled(false);
					showAnsLayout.setEnabled(true);
					showAnsLayout.setClickable(true);
					break;
				case R.id.textViewReset:
					mathUtilObj.setBorderBackground(v, 0, highltColor, 1, 16.0F);
					resetScreen();
					break;
				case R.id.imageViewCloseAns:
					imgVwCloseAns.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_30"));
					AppUtils.scaleView(showAnsLayout, 480, 270, 1, 0, 500);
					txtVwShowAns.setEnabled(true);
					imgVwCloseAns.setEnabled(false);
					// Drawing is re-enabled only when no instruction panel is showing, so an open
					// feedback panel still keeps the canvas disabled.
					if (instLayout.getVisibility() != View.VISIBLE) {
						canvasLayout.setEnabled(true);
						showAnsLayout.setEnabled(false);
						showAnsLayout.setClickable(false);
					}
					break;
				default:
					break;
				}
			}

			return true;
		}
	}

	/**
	 * Moves focus and the caret into the unit field while keeping the system keyboard hidden,
	 * since digits come from the custom keypad.
	 */
	class EditTextTouchListener implements View.OnTouchListener {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				v.requestFocus();
				((InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE))
						.hideSoftInputFromWindow(v.getWindowToken(), 0);
				mathUtilObj.setBorderBackground(v, Color.WHITE, highltColor, 2, 4.0F);
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				mathUtilObj.setBorderBackground(v, Color.WHITE, edtDefColor, 2, 4.0F);
				// getOffsetForPosition maps the lift point to a character offset, which becomes
				// the keypad insertion point.
				cursorPos = ((EditText) v).getOffsetForPosition(event.getX(), event.getY());
				((EditText) v).setSelection(cursorPos);
				// Brings the keypad back if an earlier step faded it out.
				if (keypadLayout.getVisibility() == View.INVISIBLE)
					AppUtils.fadeView(keypadLayout, 0f, 1f, 300, 0);
				modStr = edtTxtUnit.getText().toString();
				imgVwEnter.setEnabled(true);
			}

			return true;
		}
	}

	/**
	 * Handles digit keys, backspace and enter; on ACTION_DOWN the key image is chosen by comparing
	 * the view with the two image keys, any other view being a digit key.
	 */
	class KeypadTouchListener implements View.OnTouchListener {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				String mediaStr = (v == imgVwEnter) ? "t1_03_41" : (v == imgVwBkSp) ? "t1_03_35" : "t1_03_39";
				v.setBackground(new BitmapDrawable(ctx.getResources(), ResourceUtil.getPngBitmap(mediaStr)));
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				switch (v.getId()) {
				case R.id.imageViewBckSp:
					v.setBackground(new BitmapDrawable(ctx.getResources(), ResourceUtil.getPngBitmap("t1_03_34")));
					// deleteCharAt and insertTextAt return the new caret offset, which is kept in
					// cursorPos for the next key.
					cursorPos = mathUtilObj.deleteCharAt(edtTxtUnit, cursorPos);
					break;
				case R.id.imageViewEnter:
					v.setBackground(new BitmapDrawable(ctx.getResources(), ResourceUtil.getPngBitmap("t1_03_40")));
					validateUnit();
					return true;
				default:
					v.setBackground(new BitmapDrawable(ctx.getResources(), ResourceUtil.getPngBitmap("t1_03_38")));
					String str = edtTxtUnit.getText().toString();
					// Caps input at three characters, or four when a decimal point is present;
					// with "12" the digit is inserted, with "123" the key is ignored and the early
					// return also skips updating modStr.
					if (str.length() < (str.contains(".") ? 4 : 3)) {
						cursorPos = mathUtilObj.insertTextAt(edtTxtUnit, ((TextView) v).getText().toString(), cursorPos);
					} else {
						return true;
					}
					break;
				}

				modStr = edtTxtUnit.getText().toString();
			}

			return true;
		}
	}

	/**
	 * Disables the field and enter key before judging the typed unit; empty input just re-enables
	 * them, so enter on an empty field changes nothing.
	 */
	private void validateUnit() {
		edtTxtUnit.setEnabled(false);
		imgVwCloseInst.setEnabled(true);
		imgVwEnter.setEnabled(false);

		String eval = edtTxtUnit.getText().toString();

		if (!eval.equals("")) {
			// Only "4" is accepted, and on the first screen also "20"; evaluateResponse later
			// reads the same text to pick the first screen's solution.
			if (eval.equals("4") || (screenNo == SCNO1 && eval.equals("20"))) {
				AppUtils.fadeView(overlayLayout, 1f, 0f, 500, 0);
				AppUtils.fadeView(keypadLayout, 1f, 0f, 500, 0);

				// Hints fade in only while still invisible, so showing hints are not faded in
				// again.
				if (txtVwHint.getVisibility() == View.INVISIBLE) {
					AppUtils.fadeView(txtVwHint, 0f, 1f, 300, 300);
					AppUtils.fadeView(imgVwHint, 0f, 1f, 300, 300);
					if (screenNo == SCNO3) {
						AppUtils.fadeView(imgVwHint2, 0f, 1f, 300, 300);
					}
				}

				imgVwCheck.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_18"));
				imgVwCheck.setEnabled(true);
				// The axis labels read the accepted unit, and initTouchArea puts every bar at the
				// baseline before drawing is enabled.
				insertVerticalText();
				initTouchArea();
				canvasLayout.setEnabled(true);
				isValidateUnit = true;
			} else {
				// Wrong unit: shows the message panel at the top in the feedback colour, hides the
				// keypad and outlines the field in the same colour; isValidateUnit stays false, so
				// the close button leads back to unit entry.
				int color = ctx.getResources().getColor(R.color.l05_feedback);

				txtVwInst.setText(ctx.getString(R.string.l05_t1sc03_inst));
				bottomPanel.setBackgroundColor(color);
				AppUtils.fadeTranslateView(instLayout, 0f, 1f, 0, -50, 0, 0, 300, 0, false);
				AppUtils.fadeView(keypadLayout, 1f, 0f, 300, 0);
				mathUtilObj.setBorderBackground(edtTxtUnit, Color.WHITE, color, 2, 4.0F);

				ViewHelper.setVisibilityAndChildVisibility(imgVwCloseInst, View.VISIBLE, this, R.id.ImageViewShadowUp, View.GONE);
				findViewById(R.id.ImageViewShadowDown).setVisibility(View.VISIBLE);

				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
						LayoutParams.WRAP_CONTENT);
				params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
				instLayout.setLayoutParams(params);

			}
		} else {
			imgVwEnter.setEnabled(true);
			edtTxtUnit.setEnabled(true);
		}
	}

	/**
	 * ACTION_DOWN picks a bar and ACTION_MOVE redraws it with its top at the finger's snapped y
	 * position.
	 */
	class canvasTouchListener implements View.OnTouchListener {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				findTouchShape((int) event.getX(), (int) event.getY());
			} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
				if (selVwId != -1) {
					// Rounds down to a grid line: with a 40 px block, y 133 gives 120; y -5 gives
					// 0, and y -45 gives -40, which the clamp below raises to 0.
					endX = (((int) event.getX()) - (((int) event.getX()) % BLOCK_SIZE));
					endY = (((int) event.getY()) - (((int) event.getY()) % BLOCK_SIZE));

					// The old polygon is removed by id before a new one with the same id is added,
					// so each bar has one shape at a time.
					canvasLayout.removeView(findViewById(selVwId));

					if (endY < 0) {
						endY = 0;
					}

					// Above the baseline the bar is redrawn from its bottom corners to the new
					// top; at or below it the bar stays removed and its top is recorded as the
					// baseline, a zero-height bar.
					if (endY < BLOCK_SIZE * 8) {
						shapeCoords[2][0] = shapeCoords[1][0];
						shapeCoords[2][1] = endY;
						shapeCoords[3][0] = shapeCoords[0][0];
						shapeCoords[3][1] = endY;

						// Bar ids start at 1000, so subtracting it gives the barTouchArea row.
						barTouchArea[selVwId-1000][1] = endY;

						// On the third screen odd-indexed bars, the second of each adjacent pair,
						// take the second series colour.
						int color = (screenNo==SCNO3 && selVwId%2!=0) ? barColor2  : barColor1;
						canvasObj.addPolygonStyled(ctx, canvasLayout, shapeCoords, color, color, 255)
								.setId(selVwId);
					} else {
						barTouchArea[selVwId-1000][1] = BLOCK_SIZE * 8;
					}
				}
			}

			return true;
		}

	}

	/**
	 * Runs on every canvas ACTION_DOWN with the touch point; hides any showing hint, selects the
	 * first bar for which isNear reports a hit, and clears stale result markers.
	 */
	private void findTouchShape(int i, int j) {
		if (txtVwHint.getVisibility() == View.VISIBLE) {
			AppUtils.fadeView(txtVwHint, 1f, 0f, 300, 0);
			AppUtils.fadeView(imgVwHint, 1f, 0f, 300, 0);
			if (screenNo == SCNO3) {
				AppUtils.fadeView(imgVwHint2, 1f, 0f, 300, 0);
			}
		}
		
		// Reset so that a touch missing every bar leaves ACTION_MOVE with nothing to drag.
		selVwId = -1;

		// Bars use view ids from 1000, result markers from 1500
		if (barTouchArea != null) {
			for (int k = 0; k < barTouchArea.length; k++) {
				if (mathUtilObj.isNear(barTouchArea[k], i, j, BLOCK_SIZE, BLOCK_SIZE)) {
					selVwId = k + 1000;

					// Fixes the bar's bottom edge, one block wide, at the baseline; the move
					// handler adds the top corners.
					shapeCoords[0][0] = barTouchArea[k][0];
					shapeCoords[0][1] = initYPos;
					shapeCoords[1][0] = barTouchArea[k][0] + BLOCK_SIZE;
					shapeCoords[1][1] = initYPos;
					break;
				}
			}
			// Runs whether or not a bar was hit and removes markers of bars still in play; a bar
			// locked as correct has a negative top, so its marker stays.
			for (int k = 0; k < barTouchArea.length; k++) {
				if (barTouchArea[k][1]>=0 && findViewById(k+1500)!=null) {
					canvasLayout.removeView(findViewById(k + 1500));
				}
			}
		}
	}

	/**
	 * Writes nine y-axis labels as one text box with id 101, which resetScreen removes by that id.
	 */
	private void insertVerticalText() {
		String[] dataValArr = new String[9];
		Integer[][] startPosArr = new Integer[9][2];
		int yAxisVal = ViewHelper.parseEditTextInt(edtTxtUnit);

		for (int i = 0; i < 9; i++) {
			// With unit 4 the values run 32, 28, 24 down to 0; values under 10 are indented 12dp
			// and those under 100 6dp, and each row sits one block below the last.
			dataValArr[i] = String.valueOf((8 - i) * yAxisVal);
			startPosArr[i][0] = (Integer
					.parseInt(dataValArr[i]) < 10) ? ResourceUtil.getDpAsPixelX(12)
							: (Integer.parseInt(dataValArr[i]) < 100) ? ResourceUtil.getDpAsPixelX(6) : 0;
			startPosArr[i][1] = ViewHelper.getDpPlusOffset(12, BLOCK_SIZE * i);
		}

		canvasObj.addTextBox(ctx, graphArea, startPosArr, dataValArr, ctx.getResources().getColor(R.color.l05_textcolor), 16)
				.setId(101);
	}

	/**
	 * Puts every bar at zero height, each row holding its column's left x and a top on the
	 * baseline; the third screen has four pairs of adjacent columns, the others six columns two
	 * blocks apart.
	 */
	private void initTouchArea() {
		initYPos = BLOCK_SIZE * 8;

		int[] xValArr = (screenNo == SCNO3)
				? new int[] { BLOCK_SIZE, BLOCK_SIZE * 2, BLOCK_SIZE * 4, BLOCK_SIZE * 5, BLOCK_SIZE * 7,
					BLOCK_SIZE * 8, BLOCK_SIZE * 10, BLOCK_SIZE * 11 }
				: new int[] { BLOCK_SIZE * 2, BLOCK_SIZE * 4, BLOCK_SIZE * 6, BLOCK_SIZE * 8, BLOCK_SIZE * 10,
					BLOCK_SIZE * 12 };

		barTouchArea = new int[xValArr.length][2];
		for (int i = 0; i < xValArr.length; i++) {
			barTouchArea[i][0] = xValArr[i];
			barTouchArea[i][1] = initYPos;
		}

		String mediaStr = (screenNo == SCNO1) ? "t1_07_02" : (screenNo == SCNO2) ? "t1_08_02" : "t1_10_02";
		imgVwHint.setImageBitmap(ResourceUtil.getPngBitmap(mediaStr));
		// Hint images sit with their bottom edge near the baseline over the first bar, or on the
		// third screen over the second bar with the second hint over the first.
		imgVwHint.setX((screenNo == SCNO3) ? xValArr[1] : xValArr[0]);
		imgVwHint.setY(initYPos - imgVwHint.getHeight() + ResourceUtil.getDpAsPixelX(6));

		if (screenNo == SCNO3) {
			imgVwHint2.setImageBitmap(ResourceUtil.getPngBitmap("t1_08_02"));
			imgVwHint2.setX(xValArr[0]);
			imgVwHint2.setY(initYPos - imgVwHint2.getHeight() + ResourceUtil.getDpAsPixelX(6));
		}
	}

	/**
	 * Builds the show-answer panel: sizes its container, copies the live table view into an image,
	 * and places a graph image and a fixed one-unit caption.
	 */
	private void generateShowAns() {
		isShowAns = true;
		canvasLayout.setEnabled(false);

		RelativeLayout showAnsTable = (RelativeLayout) findViewById(R.id.showAnsTable);
		RelativeLayout.LayoutParams layParams = new RelativeLayout.LayoutParams(
				ResourceUtil.getDpAsPixelX((screenNo == SCNO3) ? 890 : 960), ResourceUtil.getDpAsPixelX(540));
		layParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		showAnsTable.setLayoutParams(layParams);

		// Showing Table image
		ImageView tableImgVw = (ImageView) findViewById(R.id.ivTableShowAns);
		ImageView graphImgVw = (ImageView) findViewById(R.id.ivGraphShowAns);
		// Snapshot of the table as it is displayed when the panel is first built.
		mathUtilObj.copyViewToImage(findViewById(R.id.tableLayout), tableImgVw);

		LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.setMargins((screenNo == SCNO3) ? ResourceUtil.getDpAsPixelX(20) : ResourceUtil.getDpAsPixelX(30), ResourceUtil.getDpAsPixelX(120), 0, 0);
		tableImgVw.setLayoutParams(params);

		// The graph size starts as a base pixel pair and goes through scaleAll before use as
		// layout size.
		int[] imgSize = (screenNo == SCNO3) ? new int[] { 502, 396 } : new int[] { 631, 457 } ;
		imgSize = mathUtilObj.scaleAll(imgSize);
		String mediaName = (screenNo == SCNO1) ? "t2_10" : (screenNo == SCNO2) ? "t1_08_01" : "t1_10_01";
		graphImgVw.setImageBitmap(ResourceUtil.getPngBitmap(mediaName));

		params = new LayoutParams(imgSize[0], imgSize[1]);
		params.setMargins(ResourceUtil.getDpAsPixelX((screenNo == SCNO3) ? 350 : 305), ResourceUtil.getDpAsPixelX(60), 0, 0);
		graphImgVw.setLayoutParams(params);

		// One Unit
		TextView oneUnitTxtVw = (TextView) findViewById(R.id.textViewShowAnsUnit);
		oneUnitTxtVw.setText(Html.fromHtml("One unit on Y-axis = 4 &#x2103;"));
		params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.setMargins(ResourceUtil.getDpAsPixelX(30), ResourceUtil.getDpAsPixelX(86), 0, 0);
		oneUnitTxtVw.setLayoutParams(params);
	}

	/**
	 * Returns to unit entry: the overlay and keypad come back, open panels and hints fade out, the
	 * canvas loses bars, markers and axis labels, and initTouchArea puts every bar back at the
	 * baseline, which also clears tops locked as correct.
	 */
	private void resetScreen() {
		if (overlayLayout.getVisibility() == View.INVISIBLE)
			AppUtils.fadeView(overlayLayout, 0f, 1f, 500, 0);
		AppUtils.fadeView(keypadLayout, 0f, 1f, 500, 0);
		if (instLayout.getVisibility() == View.VISIBLE) {
			AppUtils.fadeTranslateView(instLayout, 1f, 0f, 0, 0, 0, ((isValidateUnit) ? 50 : -50), 300, 0, false);
		}
		if (imgVwHint.getVisibility() == View.VISIBLE) {
			AppUtils.fadeView(imgVwHint, 1f, 0f, 300, 0);
			AppUtils.fadeView(txtVwHint, 1f, 0f, 500, 0);
			if (screenNo == SCNO3) {
				AppUtils.fadeView(imgVwHint2, 1f, 0f, 500, 0);
			}
		}

		// Cleared so a later close of the instruction panel takes the unit-entry path.
		isValidateUnit = false;

		imgVwCheck.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_17"));
		imgVwCheck.setEnabled(false);
		imgVwCloseInst.setVisibility(View.VISIBLE);
		imgVwCloseInst.setEnabled(true);
		canvasLayout.removeAllViews();
		canvasLayout.setEnabled(false);
		graphArea.removeView(findViewById(101));

		initTouchArea();
		resetEditText();
	}

	/**
	 * Empties the unit field and returns cursorPos and modStr to the start, so the next key
	 * inserts at offset 0.
	 */
	private void resetEditText() {
		edtTxtUnit.setText("");
		edtTxtUnit.setEnabled(true);
		edtTxtUnit.requestFocus();
		imgVwEnter.setEnabled(true);

		cursorPos = 0;
		modStr = "";
		mathUtilObj.setBorderBackground(edtTxtUnit, Color.WHITE, edtDefColor, 2, 4.0F);
	}

	/**
	 * Compares each bar top with the screen's solution, places a marker for each checked bar and
	 * shows the result panel at the bottom.
	 */
	private void evaluateResponse() {
		int[] solSet = null;

		// Solutions are bar tops in canvas pixels: on the first screen with unit 4, Delhi's 8 is
		// two blocks high, so its top is 6*BLOCK_SIZE; where an array is shorter than the bar
		// count, only that many leading bars are checked.
		if (screenNo == SCNO1) {
			solSet = (edtTxtUnit.getText().toString().equals("4"))
					? new int[] { BLOCK_SIZE * 6, BLOCK_SIZE * 7, BLOCK_SIZE * 2, BLOCK_SIZE * 4, BLOCK_SIZE, BLOCK_SIZE * 3 }
					: new int[] { BLOCK_SIZE * 4, BLOCK_SIZE * 6, BLOCK_SIZE * 5, BLOCK_SIZE * 7 };
		} else if (screenNo == SCNO2) {
			solSet = new int[] { BLOCK_SIZE * 3, BLOCK_SIZE * 2, BLOCK_SIZE * 5, BLOCK_SIZE * 5 };
		} else if (screenNo == SCNO3) {
			solSet = new int[] { 0, BLOCK_SIZE * 4, BLOCK_SIZE * 5, BLOCK_SIZE * 3, BLOCK_SIZE, 0, BLOCK_SIZE * 3,
					BLOCK_SIZE * 2 };
		}

		boolean isIncorrect = false;
		String mediaStr;
		int y;

		for (int i = 0; i < solSet.length; i++) {
			// A bar counts as correct when its top matches or an earlier check locked it; a
			// correct bar is locked at -2*BLOCK_SIZE, so later checks keep accepting it and
			// findTouchShape keeps its marker.
			if (barTouchArea[i][1]!=solSet[i] && barTouchArea[i][1]>-BLOCK_SIZE) {
				isIncorrect = true;
				mediaStr = "t1_11_04";
			} else {
				barTouchArea[i][1] = -BLOCK_SIZE*2;
				mediaStr = "t1_11_03";
			}

			ImageView imgVw = new ImageView(ctx);
			imgVw.setImageBitmap(ResourceUtil.getPngBitmap(mediaStr));
			imgVw.setX(barTouchArea[i][0]);
			// Marker goes one block above the bar top; for a locked bar the top comes from the
			// solution instead, so a solution of 2*BLOCK_SIZE gives BLOCK_SIZE and a zero solution
			// gives 0.
			y = (barTouchArea[i][1]-BLOCK_SIZE<0 && solSet[i]==0) ? solSet[i] : 
				(barTouchArea[i][1]-BLOCK_SIZE<0 && solSet[i]!=0) ? solSet[i]-BLOCK_SIZE : 
					barTouchArea[i][1]-BLOCK_SIZE;
			imgVw.setY(y);
			// Marker ids follow the bars from 1500 so findTouchShape can find and remove them.
			imgVw.setId(i + 1500);
			canvasLayout.addView(imgVw, new RelativeLayout.LayoutParams(ResourceUtil.getDpAsPixelX(40), ResourceUtil.getDpAsPixelX(40)));
		}

		int color = isIncorrect ? incorrectColor : correctColor;
		bottomPanel.setBackgroundColor(color);
		String inst = isIncorrect ? ctx.getString(R.string.l05_incorrect_text) : ctx.getString(R.string.l05_correct_text);
		txtVwInst.setText(inst);
		imgVwCloseInst.setVisibility(isIncorrect ? View.VISIBLE : View.GONE);

		AppUtils.fadeView(overlayLayout, 0f, 1f, 300, 0);
		AppUtils.fadeTranslateView(instLayout, 0f, 1f, 0, 50, 0, 0, 300, 0, false);

		// After a correct answer the canvas stays disabled and the close button is hidden; after a
		// wrong one both allow another attempt.
		canvasLayout.setEnabled(isIncorrect);
		RelativeLayout.LayoutParams layParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		layParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		instLayout.setLayoutParams(layParams);

		// Bottom placement shows the opposite shadow from the top-placed wrong-unit panel in
		// validateUnit.
		findViewById(R.id.ImageViewShadowUp).setVisibility(View.VISIBLE);
		findViewById(R.id.ImageViewShadowDown).setVisibility(View.GONE);
	}

}
