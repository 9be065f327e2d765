/*
 * Runs one bar-graph exercise screen in two variants picked by screenNo: it fills a data table,
 * axis labels and a grid, then asks for the Y-axis unit through an on-screen keypad. When the unit
 * matches (25 on the first variant, 1 on the second), validateUnit draws the Y-axis scale, builds
 * one touch record per bar and enables the canvas. On the canvas, CanvasTouchListener lets each
 * bar be dragged to a height snapped to whole blocks. The check button runs evaluateResponse,
 * which compares each bar's stored top with fixed targets and places a mark on it, while reset and
 * show-answer rebuild or overlay the screen. All listeners share the view fields, barTouchArea and
 * the flags isValidateUnit and isShowAns.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l05.t01.sc18;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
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

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.AnimResourceUtil;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.CanvasResourceUtil;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.MathsResourceUtil;

/**
 * Assigns its own view ids at runtime: 101 for the Y-axis scale, 1000 plus index for bars and 1500
 * plus index for result marks. findViewById relies on these not clashing with layout ids.
 */
public class CustomView extends DisposableRelativeLayout{

	public CanvasResourceUtil canvasObj;
	public MathsResourceUtil mathUtilObj;

	/**
	 * Four corner points of the bar being dragged. Points 0 and 1 are set on touch at the baseline
	 * initYPos, and points 2 and 3 at the snapped drag height.
	 */
	public Integer[][] shapeCoords;
	/**
	 * One [x, y] record per bar, built by initTouchArea. x is the bar's left edge and y its
	 * current top in canvas pixels, starting at the baseline. evaluateResponse sets y to -2 *
	 * blckSize once a bar is judged right.
	 */
	public int[][] barTouchArea;
	/**
	 * Data table cells as [row][column]. Row 0 holds the headings, and column 0 of each later row
	 * is tinted with the colour of the bar it describes.
	 */
	public TextView[][] txtVwTable;
	public ImageView[] imgVwDimens;
	public ImageView imgVwCloseInst, imgVwCloseAns, imgVwCheck, imgVwBkSp, imgVwEnter, imgVwHint;
	public TextView[] keypadTxtVw, txtVwDimens;
	public EditText edtTxtUnit;
	public TextView txtVwHint, txtVwInst, txtVwReset, txtVwShowAns;

	public LinearLayout instLayout, bottomPanel;
	public RelativeLayout showAnsLayout, keypadLayout;
	public RelativeLayout graphArea, canvasLayout, overlayLayout, rootContainer;

	/**
	 * selVwId is the dragged bar's view id (1000 plus its index), or -1 when a touch hit no bar.
	 * blckSize is one grid block in pixels, initYPos the graph baseline, and cursorPos the
	 * keypad's insertion point in edtTxtUnit.
	 */
	public int selVwId, endX, endY, blckSize, initYPos, cursorPos;
	public int edtDefColor, highltColor, correctColor, incorrectColor;
	/**
	 * Bar colours by bar index. Bar i, legend swatch i and table row i + 1 all use entry i, so
	 * they match.
	 */
	public int[] barColors = new int[] {	Color.parseColor("#BC4AD9"),
											Color.parseColor("#0FAAFD"),
											Color.parseColor("#259B24"),
											Color.parseColor("#FFAA1C"),
											Color.parseColor("#3870F1"),
											Color.parseColor("#FF5722"),
											Color.parseColor("#009688"),
											Color.parseColor("#7E57C2")
										};

	public int screenNo;
	public String modStr;
	/**
	 * isShowAns lets the show-answer content be built only once. isValidateUnit records that the
	 * right unit was entered, and it decides what closing the instruction panel does.
	 */
	public boolean isShowAns, isValidateUnit;

	/**
	 * Sizes, data sets and targets branch on screenNo == SCNO1, with the second variant usually in
	 * the else branch.
	 */
	public final int SCNO1 = 118, SCNO2 = 119;

	public Context ctx;

	public CustomView(Context context, int screenNo) {
		super(context);
		rootContainer = (RelativeLayout) ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
							.inflate(R.layout.cbse_g08_s01_l05_t01_sc18, null);
		addView(rootContainer);
		// Runs right after the layout is inflated and before any lookups.
		ResourceUtil.forceGcAndNotify();

		this.ctx = context;
		this.screenNo = screenNo;
		// declareParams must run before initValues, because initValues reads blckSize and the
		// table and legend views that declareParams looks up.
		declareParams();
		initValues();
		animateScreen();
		// Registers a screen-destroy callback that disposes this layout and releases the media
		// player when the screen goes away.
		disposeMediaPlayer();
	}

	/**
	 * Staggers the entry animations of the header panels, the graph and the check button.
	 */
	private void animateScreen() {
		AnimResourceUtil.transFadeView(findViewById(R.id.topPanel), 0, 1, 0, -90, 0, 0, 450, 500, false);
		AnimResourceUtil.transFadeView(findViewById(R.id.subPanel), 0, 1, 0, -60, 0, 0, 300, 1000, false);
		AnimResourceUtil.fadeView(findViewById(R.id.graphLayout), 0, 1, 500, 1500);
		AnimResourceUtil.fadeView(imgVwCheck, 0, 1, 500, 1500);
	}

	/**
	 * Looks up every control, sizes and colours the table and legend, and attaches the touch
	 * listeners. It leaves the start state in which the canvas and check button stay disabled
	 * until a unit is accepted.
	 */
	private void declareParams() {
		canvasObj = CanvasResourceUtil.getInstance(ctx);
		mathUtilObj = MathsResourceUtil.getInstance();

		// table textView ids
		int[][] txtVwTableIds = new int[][] {
            { R.id.textViewTable11, R.id.textViewTable12 },
            { R.id.textViewTable21, R.id.textViewTable22 },
            { R.id.textViewTable31, R.id.textViewTable32 },
            { R.id.textViewTable41, R.id.textViewTable42 },
            { R.id.textViewTable51, R.id.textViewTable52 },
            { R.id.textViewTable61, R.id.textViewTable62 },
            { R.id.textViewTable71, R.id.textViewTable72 },
            { R.id.textViewTable81, R.id.textViewTable82 },
            { R.id.textViewTable91, R.id.textViewTable92 }};

		// dimension array ids
		int[] dimenImgVIds = { R.id.imageViewDimen1, R.id.imageViewDimen2,
				R.id.imageViewDimen3, R.id.imageViewDimen4, R.id.imageViewDimen5, R.id.imageViewDimen6,
				R.id.imageViewDimen7, R.id.imageViewDimen8 },
		dimenTxtVIds = { R.id.textViewDimen1, R.id.textViewDimen2,
				R.id.textViewDimen3, R.id.textViewDimen4, R.id.textViewDimen5, R.id.textViewDimen6, R.id.textViewDimen7,
				R.id.textViewDimen8 };

		// reference of controls
		bottomPanel = (LinearLayout) findViewById(R.id.bottomPanel);
		instLayout = (LinearLayout) findViewById(R.id.instLayout);

		keypadLayout = (RelativeLayout) findViewById(R.id.keypadLayout);
		showAnsLayout = (RelativeLayout) findViewById(R.id.showAnsLayout);

		graphArea = (RelativeLayout) findViewById(R.id.graphArea);
		canvasLayout = (RelativeLayout) findViewById(R.id.canvasLayout);
		overlayLayout = (RelativeLayout) findViewById(R.id.overlayLayout);

		// Table rows are 50dp tall on the first variant and 42dp on the second, which shows up to
		// nine rows. All cells share the single params object built here.
		int hgt = screenNo == SCNO1 ? 50 : 42;
		LinearLayout.LayoutParams llParams = new LinearLayout.LayoutParams(ResourceUtil.getDpAsPixelX(160), ResourceUtil.getDpAsPixelX(hgt));
		llParams.setMargins(0, 1, 0, 0);

		txtVwTable = new TextView[txtVwTableIds.length][2];
		txtVwDimens = new TextView[dimenTxtVIds.length];
		imgVwDimens = new ImageView[dimenImgVIds.length];

		// [LOOP]: For textViews
		for (int idx1 = 0; idx1 < txtVwTableIds.length; idx1++) {
			for (int idx2 = 0; idx2 < txtVwTableIds[0].length; idx2++) {
				// return new table record with assign id
				txtVwTable[idx1][idx2] = (TextView) findViewById(txtVwTableIds[idx1][idx2]);
				// set layout and size of added table record
				txtVwTable[idx1][idx2].setLayoutParams(llParams);
				ResourceUtil.setScaledTextSize(txtVwTable[idx1][idx2], 16);
				// The first variant has a heading plus four data rows, so rows 5 to 8 are hidden.
				if (screenNo == SCNO1) {
					if (idx1 > 4) {
						txtVwTable[idx1][idx2].setVisibility(View.GONE);
					}
				}
			}

			// set bar color for table 1st column
			if (idx1 > 0) {
				// Row idx1 describes bar idx1 - 1, hence the offset. Row 0 is the heading and
				// keeps its own look.
				txtVwTable[idx1][0].setBackgroundColor(barColors[idx1 - 1]);
				txtVwTable[idx1][0].setTextColor(Color.WHITE);
			}

			// There are eight legend entries against nine table rows, so the last row index gets
			// none.
			if (idx1 < txtVwDimens.length) {
				txtVwDimens[idx1] = (TextView) findViewById(dimenTxtVIds[idx1]);
				imgVwDimens[idx1] = (ImageView) findViewById(dimenImgVIds[idx1]);
				imgVwDimens[idx1].setBackgroundColor(barColors[idx1]);
			}
		} // [END LOOP]

		// keypad textView ids
		int[] keypadTxtVIds = { R.id.textViewKey0, R.id.textViewKey1,
				R.id.textViewKey2, R.id.textViewKey3, R.id.textViewKey4,
				R.id.textViewKey5, R.id.textViewKey6, R.id.textViewKey7,
				R.id.textViewKey8, R.id.textViewKey9 };

		keypadTxtVw = new TextView[keypadTxtVIds.length];
		for (int idx = 0; idx < keypadTxtVIds.length; idx++) {
			keypadTxtVw[idx] = (TextView) findViewById(keypadTxtVIds[idx]);
			// Every digit key gets its own listener instance, but all of them write into
			// edtTxtUnit through the shared cursorPos.
			keypadTxtVw[idx].setOnTouchListener(new KeypadTouchListener());
		}

		// reference of controls
		imgVwCheck = (ImageView) findViewById(R.id.imageViewCheck);
		imgVwCloseInst = (ImageView) findViewById(R.id.imageViewCloseInst);
		imgVwBkSp = (ImageView) findViewById(R.id.imageViewBckSp);
		imgVwEnter = (ImageView) findViewById(R.id.imageViewEnter);
		imgVwHint = (ImageView) findViewById(R.id.imageViewHint);
		imgVwCloseAns = (ImageView) findViewById(R.id.imageViewCloseAns);
		txtVwReset = (TextView) findViewById(R.id.textViewReset);
		txtVwShowAns = (TextView) findViewById(R.id.textViewShowAns);
		txtVwInst = (TextView) findViewById(R.id.textViewInst);
		txtVwHint = (TextView) findViewById(R.id.textViewHint);
		edtTxtUnit = (EditText) findViewById(R.id.editTextUnit);

		// load edittext default color
		edtDefColor = ctx.getResources().getColor(R.color.l05_edtcolor);
		highltColor = ctx.getResources().getColor(R.color.l05_hlcolor);
		correctColor = ctx.getResources().getColor(R.color.l05_correct);
		incorrectColor = ctx.getResources().getColor(R.color.l05_incorrect);

		// set listener to control
		canvasLayout.setOnTouchListener(new CanvasTouchListener());
		imgVwCheck.setOnTouchListener(new ToolsTouchListener());
		txtVwReset.setOnTouchListener(new ToolsTouchListener());
		txtVwShowAns.setOnTouchListener(new ToolsTouchListener());
		imgVwCloseInst.setOnTouchListener(new ToolsTouchListener());
		imgVwCloseAns.setOnTouchListener(new ToolsTouchListener());
		// The overlay's id matches no case in ToolsTouchListener, so the overlay only consumes
		// touches by returning true.
		overlayLayout.setOnTouchListener(new ToolsTouchListener());

		imgVwBkSp.setOnTouchListener(new KeypadTouchListener());
		imgVwEnter.setOnTouchListener(new KeypadTouchListener());
		// Unit-field touches go to a listener that hides the soft keyboard, so digits come only
		// from the on-screen keypad.
		edtTxtUnit.setOnTouchListener(new EditTextTouchListener());

		findViewById(R.id.ImageViewShadowUp).setVisibility(View.GONE);
		// A disabled view does not pass touches to its OnTouchListener, so bars cannot be touched
		// before barTouchArea exists. validateUnit enables the canvas after building it.
		canvasLayout.setEnabled(false);
		edtTxtUnit.setLongClickable(false);
		imgVwCheck.setEnabled(false);

		// declare objects and variables
		shapeCoords = new Integer[4][2];
		isShowAns = false;
		isValidateUnit = false;

		// One block is 80dp on the first variant and 40dp on the second. Bar widths, drag
		// snapping, targets and the grid all scale from this value.
		blckSize = ResourceUtil.getDpAsPixelX(screenNo == SCNO1 ? 80 : 40);

		mathUtilObj.fillRoundRectStroked(txtVwReset, Color.TRANSPARENT, highltColor, 1, 16);
		mathUtilObj.fillRoundRectStroked(txtVwShowAns, Color.TRANSPARENT, highltColor, 1, 16);
		mathUtilObj.fillRoundRectStroked(edtTxtUnit, Color.WHITE, edtDefColor, 2, 4);
		mathUtilObj.fillRoundRectBgColor(txtVwHint, ctx.getResources().getColor(R.color.l05_textcolor), ((float) 4));

		ResourceUtil.playAudio("cbse_g08_s01_l05_t01_sc18");
	}

	private void disposeMediaPlayer() {
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			@Override
			public void onScreenDestroy() {
				// Runs only when the screen is destroyed, not at registration.
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
	}

	/**
	 * Serves the check, reset, show-answer and two close buttons. ACTION_DOWN swaps in pressed
	 * images and ACTION_UP performs the action. Returning true for every event lets each view
	 * receive the whole gesture.
	 */
	class ToolsTouchListener implements View.OnTouchListener {
		@Override
		public boolean onTouch(View v, MotionEvent me) {

			if (me.getAction() == MotionEvent.ACTION_DOWN) {

				String imgName;
				switch (v.getId()) {

				case R.id.imageViewCloseAns:
					imgName = "t1_03_31";
					imgVwCloseAns.setImageBitmap(ResourceUtil.getPngBitmap(imgName));
					break;

				case R.id.imageViewCheck:
					imgName = "t1_03_19";
					imgVwCheck.setImageBitmap(ResourceUtil.getPngBitmap(imgName));
					break;

				case R.id.textViewReset:
				// Reset and show-answer share the pressed look. The first press of either also
				// builds the answer content, so it is ready before the panel opens.
				case R.id.textViewShowAns:
					mathUtilObj.fillRoundRectStroked(v, Color.TRANSPARENT, highltColor, 2, 16);
					if (!isShowAns) {
						generateShowAns();
					}
					break;

				case R.id.imageViewCloseInst:
					imgName = "t1_03_29";
					imgVwCloseInst.setImageBitmap(ResourceUtil.getPngBitmap(imgName));
					break;
				}

			} else if (me.getAction() == MotionEvent.ACTION_UP) {
				String imgName;
				int pixValue;
				switch (v.getId()) {
				case R.id.imageViewCheck:
					imgName = "t1_03_18";
					imgVwCheck.setImageBitmap(ResourceUtil.getPngBitmap(imgName));
					// The check button is disabled before evaluating, so a repeated tap cannot
					// evaluate again. It is enabled again by closing a wrong-result message or by
					// a new unit validation.
					imgVwCheck.setEnabled(false);
					evaluateResponse();
					break;

				case R.id.textViewReset:
					mathUtilObj.fillRoundRectStroked(v, Color.TRANSPARENT, highltColor, 1, 16);
					resetScreen();
					break;

				case R.id.textViewShowAns:
					mathUtilObj.fillRoundRectStroked(v, Color.TRANSPARENT, highltColor, 1, 16);
					// Opening the answer panel disables the canvas, so bars cannot be dragged
					// underneath it.
					AnimResourceUtil.scaleFadeView(showAnsLayout, 480, 270, 0, 1, 500);
					txtVwShowAns.setEnabled(false);
					imgVwCloseAns.setEnabled(true);

					canvasLayout.setEnabled(false);
					showAnsLayout.setEnabled(true);
					showAnsLayout.setClickable(true);
					break;

				case R.id.imageViewCloseAns:
					imgName = "t1_03_30";
					imgVwCloseAns.setImageBitmap(ResourceUtil.getPngBitmap(imgName));

					AnimResourceUtil.scaleFadeView(showAnsLayout, 480, 270, 1, 0, 500);
					txtVwShowAns.setEnabled(true);
					imgVwCloseAns.setEnabled(false);

					// The canvas is re-enabled only while no instruction panel is showing. After a
					// correct check the result panel stays up, so the canvas stays locked.
					if (instLayout.getVisibility() != View.VISIBLE) {
						canvasLayout.setEnabled(true);
						showAnsLayout.setEnabled(false);
						showAnsLayout.setClickable(false);
					}
					break;

				case R.id.imageViewCloseInst:
					pixValue = 50;
					imgName = "t1_03_28";
					imgVwCloseInst.setImageBitmap(ResourceUtil.getPngBitmap(imgName));

					// Before the unit is accepted, the panel is the wrong-unit message: closing it
					// slides it up, brings the keypad back and clears the field for another try.
					// After acceptance it is the check result, so it slides down, removes the
					// overlay and re-enables checking.
					if (!isValidateUnit) {
						AnimResourceUtil.transFadeView(instLayout, 1, 0, 0, 0, 0, -pixValue, 300, 0, false);
						AnimResourceUtil.fadeView(keypadLayout, 0, 1, 300, 0);

						imgVwCloseInst.setEnabled(false);
						resetEditText();
					} else {
						AnimResourceUtil.transFadeView(instLayout, 1, 0, 0, 0, 0, pixValue, 300, 0, false);
						AnimResourceUtil.fadeView(overlayLayout, 1, 0, 300, 0);
						imgVwCheck.setEnabled(true);
					}
					break;
				}
			}
			return true;
		}
	}

	/**
	 * Marks every bar right or wrong and shows a coloured result message. It leaves the canvas
	 * enabled only when at least one bar is wrong.
	 */
	private void evaluateResponse() {
		boolean isWrong = false;
		int[] endCoord = null;
		int fixGraphOffset = 0;

		// On the first variant, marks are shifted by 20dp on both X and Y.
		if (screenNo == SCNO1) {
			fixGraphOffset = ResourceUtil.getDpAsPixelX(20);
		}
		// Targets are the expected top Y of each bar. Example for the first variant: the baseline
		// is 4 blocks, and data 75, 50, 25, 100 at 25 per unit need heights 3, 2, 1, 4, giving
		// tops of 1, 2, 3 and 0 blocks.
		if (screenNo == SCNO1) {
			endCoord = new int[] { blckSize, blckSize * 2, blckSize * 3, 0 };
		} else if (screenNo == SCNO2) {
			// Second variant: the baseline is 8 blocks, and data 2, 1, 3, 1, 3, 7, 5, 4 at 1 per
			// unit give tops of 6, 7, 5, 7, 5, 1, 3 and 4 blocks.
			endCoord = new int[] { blckSize * 6, blckSize * 7, blckSize * 5, blckSize * 7,
					blckSize * 5, blckSize, blckSize * 3, blckSize * 4 };
		}

		// [LOOP]: To check the response
		for (int idx = 0; idx < endCoord.length; idx++) {

			String imgName;
			// A bar counts as right when its top equals the target or it was already judged right.
			// Storing -2 * blckSize keeps it right on later checks and keeps its mark when
			// findTouchShape clears the others.
			if (barTouchArea[idx][1] == endCoord[idx] || barTouchArea[idx][1] <= -blckSize) {
				barTouchArea[idx][1] = blckSize * -2;
				imgName = "t1_11_03";
			} else {
				imgName = "t1_11_04";
				isWrong = true;
			}

			// Any mark from an earlier check is removed before a new one is added under the same
			// id 1500 + idx.
			if (findViewById(1500 + idx) != null) {
				canvasLayout.removeView(findViewById(1500 + idx));
			}
			ImageView imgVw = new ImageView(ctx);
			imgVw.setImageBitmap(ResourceUtil.getPngBitmap(imgName));

			// The mark sits one block above the bar's top. When that Y is negative, as for a bar
			// stored at -2 * blckSize or drawn to the very top, the mark is placed from the target
			// instead: at the target itself when the target is 0, otherwise one block above it.
			float floatX = barTouchArea[idx][0] + fixGraphOffset;
			float floatY = barTouchArea[idx][1] - blckSize + fixGraphOffset;
			if (floatY < 0 && endCoord[idx] == 0) {
				floatY = endCoord[idx] + fixGraphOffset;
			} else if (floatY < 0 && endCoord[idx] != 0) {
				floatY = endCoord[idx] - blckSize + fixGraphOffset;
			}

			imgVw.setX(floatX);
			imgVw.setY(floatY);
			imgVw.setId(idx + 1500);

			RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(ResourceUtil.getDpAsPixelX(40), ResourceUtil.getDpAsPixelX(40));
			canvasLayout.addView(imgVw, rlp);

		} // [END LOOP]

		// set instruction msg as per result
		int colorID = isWrong ? incorrectColor : correctColor;
		bottomPanel.setBackgroundColor(colorID);
		String msg = isWrong ? ctx.getString(R.string.l05_incorrect_text) 
				: ctx.getString(R.string.l05_correct_text);
		txtVwInst.setText(msg);
		imgVwCloseInst.setVisibility(isWrong ? View.VISIBLE : View.GONE);

		AnimResourceUtil.fadeView(overlayLayout, 0, 1, 300, 0);
		AnimResourceUtil.transFadeView(instLayout, 0, 1, 0, 50, 0, 0, 300, 0, false);
		// Only a wrong answer leaves bars draggable. A fully right graph stays locked until reset.
		canvasLayout.setEnabled(isWrong);

		// set instruction Layout position
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		// The result message is pinned to the bottom, while validateUnit pins the wrong-unit
		// message to the top. The two shadow images are swapped to match.
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		instLayout.setLayoutParams(params);

		findViewById(R.id.ImageViewShadowUp).setVisibility(View.VISIBLE);
		findViewById(R.id.ImageViewShadowDown).setVisibility(View.GONE);
	}

	/**
	 * Finds the bar whose touch area holds (x, y) and seeds the drag. selVwId becomes 1000 plus
	 * the bar's index, and points 0 and 1 take the bar's left and right edges on the baseline.
	 */
	private void findTouchShape(int x, int y) {
		// fade out hint coz on first touch
		if (txtVwHint.getVisibility() == View.VISIBLE) {
			AnimResourceUtil.fadeView(txtVwHint, 1, 0, 300, 0);
			AnimResourceUtil.fadeView(imgVwHint, 1, 0, 300, 0);
		}

		// Stays -1 when no bar is hit, which makes ACTION_MOVE ignore the gesture.
		selVwId = -1;
		// [LOOP]: find touched bar
		for (int idx = 0; idx < barTouchArea.length; idx++) {
			if (mathUtilObj.isInside(barTouchArea[idx], x, y, blckSize, 40)) {

				selVwId = 1000 + idx;
				// top-left shape coord
				shapeCoords[0][0] = barTouchArea[idx][0];
				shapeCoords[0][1] = initYPos;
				// ToP-right shape coord
				shapeCoords[1][0] = barTouchArea[idx][0] + blckSize;
				shapeCoords[1][1] = initYPos;
				break;
			}
		} // [END LOOP]

		// remove result marks of bars still on the graph
		for (int idx = 0; idx < barTouchArea.length; idx++) {
			// Marks are removed only for bars whose stored top is above -blckSize. Bars judged
			// right, stored at -2 * blckSize, keep their marks.
			if (barTouchArea[idx][1] > -blckSize) {
				if (findViewById(1500 + idx) != null) {
					canvasLayout.removeView(findViewById(1500 + idx));
				}
			}
		}
	}

	/**
	 * Drags the selected bar. ACTION_DOWN picks the bar, and each ACTION_MOVE redraws it from the
	 * baseline to the snapped finger height and stores that height in barTouchArea.
	 */
	class CanvasTouchListener implements View.OnTouchListener {
		@Override
		public boolean onTouch(View v, MotionEvent me) {
			if (me.getAction() == MotionEvent.ACTION_DOWN) {
				findTouchShape((int) me.getX(), (int) me.getY());
			} else if (me.getAction() == MotionEvent.ACTION_MOVE) {
				if (selVwId != -1) {
					// end pt shape coord
					endX = (int) me.getX() - ((int) me.getX() % blckSize);
					// Both coordinates snap down to a block boundary: with blckSize 80, y = 173
					// gives 173 - 13 = 160. Java's % keeps the sign, so a negative y snaps toward
					// zero and is then clamped to 0 below.
					endY = (int) me.getY() - ((int) me.getY() % blckSize);
					// The previous shape is removed so each move draws the bar once, under the
					// same id selVwId.
					canvasLayout.removeView(findViewById(selVwId));

					// graphHeight equals the baseline initYPos, which is 4 or 8 blocks.
					int graphHeight = 0;
					if (screenNo == SCNO1) {
						graphHeight = blckSize * 4;
					} else {
						graphHeight = blckSize * 8;
					}

					if (endY < 0) {
						endY = 0;
					}

					// Above the baseline, points 2 and 3 take the snapped Y and the shape is
					// redrawn in the bar's colour. At or below the baseline nothing is redrawn and
					// the record is set to the baseline, which leaves the bar empty.
					if (endY < graphHeight) {
						// bottom-right shape coord
						shapeCoords[2][0] = shapeCoords[1][0];
						shapeCoords[2][1] = endY;
						// bottom-left shape coord
						shapeCoords[3][0] = shapeCoords[0][0];
						shapeCoords[3][1] = endY;
						// update barTouchArea to 'endY'
						barTouchArea[selVwId - 1000][1] = endY;
						canvasObj.createAndReturnShape(ctx, canvasLayout, shapeCoords,
								barColors[selVwId - 1000], barColors[selVwId - 1000], 255).setId(selVwId);
					} else {
						barTouchArea[selVwId - 1000][1] = graphHeight;
					}
				}
			}
			return true;
		}
	}

	class EditTextTouchListener implements View.OnTouchListener {
		@Override
		public boolean onTouch(View v, MotionEvent me) {
			EditText edtTxt = (EditText) v;

			if (me.getAction() == MotionEvent.ACTION_DOWN) {
				// Focus is taken and the soft keyboard hidden, so input comes only from the keypad
				// views.
				v.requestFocus();
				// inputMethodManager for keyboard
				InputMethodManager imm = (InputMethodManager) ctx.getSystemService(
						Context.INPUT_METHOD_SERVICE);
				//hide keyboard
				imm.hideSoftInputFromWindow(edtTxt.getWindowToken(), 0);

				// highlight edittext
				mathUtilObj.fillRoundRectStroked(v, Color.WHITE, highltColor, 2, 4);

			} else if (me.getAction() == MotionEvent.ACTION_UP) {
				mathUtilObj.fillRoundRectStroked(v, Color.WHITE, edtDefColor, 2, 4);

				// The caret position where the touch lifts becomes the keypad's insertion point.
				cursorPos = ((EditText) v).getSelectionStart();
				if (keypadLayout.getVisibility() == View.INVISIBLE) {
					AnimResourceUtil.fadeView(keypadLayout, 0, 1, 300, 0);
				}
				// The typed text is cached in the field modStr, which the keypad refreshes after
				// each edit.
				modStr = edtTxtUnit.getText().toString();
				imgVwEnter.setEnabled(true);
			}
			return true;
		}
	}

	/**
	 * Shared by the ten digit keys, backspace and enter. ACTION_DOWN sets a pressed background,
	 * and ACTION_UP edits edtTxtUnit at cursorPos through mathUtilObj, which returns the new
	 * cursor position.
	 */
	class KeypadTouchListener implements View.OnTouchListener {
		@Override
		public boolean onTouch(View v, MotionEvent me) {
			Bitmap bmp;
			String imgName;

			if (me.getAction() == MotionEvent.ACTION_DOWN) {
				// Views are matched by reference here but by id on ACTION_UP.
				if (v == imgVwEnter) {
					imgName = "t1_03_41";
				} else if (v == imgVwBkSp) {
					imgName = "t1_03_35";
				} else {
					imgName = "t1_03_39";
				}

				bmp = ResourceUtil.getPngBitmap(imgName);
				v.setBackground(new BitmapDrawable(ctx.getResources(), bmp));
			} else if (me.getAction() == MotionEvent.ACTION_UP) {

				switch (v.getId()) {
				case R.id.imageViewBckSp:
					imgName = "t1_03_34";
					bmp = ResourceUtil.getPngBitmap(imgName);
					v.setBackground(new BitmapDrawable(ctx.getResources(), bmp));
					// The cursor returned by delText is kept for the next key.
					cursorPos = mathUtilObj.delText(edtTxtUnit, cursorPos);
					break;

				case R.id.imageViewEnter:
					imgName = "t1_03_40";
					bmp = ResourceUtil.getPngBitmap(imgName);
					v.setBackground(new BitmapDrawable(ctx.getResources(), bmp));
					// Enter returns at once, so modStr is not refreshed below for this key.
					validateUnit();
					return true;

				default:
					imgName = "t1_03_38";
					bmp = ResourceUtil.getPngBitmap(imgName);
					v.setBackground(new BitmapDrawable(ctx.getResources(), bmp));

					// Input is capped at three characters, or four if it holds a point. A digit
					// pressed at the cap is ignored after its background is restored.
					int maxLength = 3;
					// This local copy shadows the field modStr. The field is refreshed only after
					// the switch.
					String modStr = edtTxtUnit.getText().toString();
					if (modStr.contains(".")) {
						maxLength = 4;
					}

					if (modStr.length() >= maxLength) {
						return true;
					}
					cursorPos = mathUtilObj.appendText(edtTxtUnit, ((TextView) v).getText().toString(), cursorPos);
					break;
				}

				modStr = edtTxtUnit.getText().toString();
			}
			return true;
		}
	}

	/**
	 * Builds the answer panel and sets isShowAns so later presses skip this. It sizes the panel
	 * per variant, turns the current data table into an image, loads the variant's graph image and
	 * sets the unit caption.
	 */
	private void generateShowAns() {
		isShowAns = true;
		canvasLayout.setEnabled(false);

		RelativeLayout showAnsTable = (RelativeLayout) findViewById(R.id.showAnsTable);
		int hgt = screenNo == SCNO1 ? 460 : 520;
		int wdt = screenNo == SCNO1 ? 820 : 900;

		RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(ResourceUtil.getDpAsPixelX(wdt), ResourceUtil.getDpAsPixelX(hgt));
		rlp.addRule(RelativeLayout.CENTER_IN_PARENT);
		showAnsTable.setLayoutParams(rlp);

		ImageView imgVwTableSA = (ImageView) findViewById(R.id.ivTableShowAns);
		ImageView imgVwGraphSA = (ImageView) findViewById(R.id.ivGraphShowAns);

		// The snapshot is taken at the first press, so the panel shows the table as it was at that
		// moment.
		mathUtilObj.createSnapShot(findViewById(R.id.tableLayout), imgVwTableSA);
		String imgName = screenNo == SCNO1 ? "t1_19_01" : "t1_20_01";
		TextView txtVw = ViewHelper.setImageAndFindText(imgName, imgVwGraphSA, this, R.id.textViewShowAnsUnit);

		if (screenNo == SCNO1) {
			txtVw.setText("One unit on Y-axis = 25 children");
			imgVwTableSA.setY(ResourceUtil.getDpAsPixelX(96));
		} else {
			txtVw.setText("One unit on Y-axis = 1 student(s)");
		}
	}

	/**
	 * Returns to the unit-entry state: overlay and keypad back, instruction and hint hidden,
	 * Y-axis scale removed, check disabled, and bars and marks cleared.
	 */
	private void resetScreen() {
		if (overlayLayout.getVisibility() == View.INVISIBLE) {
			AnimResourceUtil.fadeView(overlayLayout, 0, 1, 500, 0);
		}
		if (keypadLayout.getVisibility() == View.INVISIBLE) {
			AnimResourceUtil.fadeView(keypadLayout, 0, 1, 500, 0);
		}

		if (instLayout.getVisibility() == View.VISIBLE) {
			AnimResourceUtil.transFadeView(instLayout, 1, 0, 0, 0, 0, 50, 300, 0, false);
		}

		if (imgVwHint.getVisibility() == View.VISIBLE) {
			AnimResourceUtil.fadeView(imgVwHint, 1, 0, 300, 0);
			AnimResourceUtil.fadeView(txtVwHint, 1, 0, 300, 0);
		}

		isValidateUnit = false;
		// Removes the Y-axis scale that insertVerticalText drew under id 101.
		graphArea.removeView(findViewById(101));
		imgVwCheck.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_17"));
		imgVwCheck.setEnabled(false);
		imgVwCloseInst.setEnabled(true);
		imgVwCloseInst.setVisibility(View.VISIBLE);

		canvasLayout.removeAllViews();
		canvasLayout.setEnabled(false);
		// Rebuilding barTouchArea drops every stored top, including the -2 * blckSize records of
		// bars judged right.
		initTouchArea();
		resetEditText();
	}

	/**
	 * Reads the typed unit. A correct value unlocks graphing, and any other non-empty value shows
	 * feedback at the top and hides the keypad.
	 */
	private void validateUnit() {
		edtTxtUnit.setEnabled(false);
		imgVwCloseInst.setEnabled(true);
		imgVwEnter.setEnabled(false);
		String modStr = edtTxtUnit.getText().toString();
		// An empty field maps to -1, which skips the check and only re-enables the field and enter
		// key.
		int value = modStr.equals("") ? -1 : Integer.parseInt(modStr);

		if (value != -1) {
			// The expected unit is 25 on the first variant and 1 on the second, matching the unit
			// captions set in generateShowAns.
			if (value == (screenNo == SCNO1 ? 25 : 1)) {
				AnimResourceUtil.fadeView(overlayLayout, 1, 0, 500, 0);
				AnimResourceUtil.fadeView(keypadLayout, 1, 0, 500, 0);
				// The hint is faded in only if it is not already showing.
				if (txtVwHint.getVisibility() == View.INVISIBLE) {
					AnimResourceUtil.fadeView(txtVwHint, 0, 1, 300, 300);
					AnimResourceUtil.fadeView(imgVwHint, 0, 1, 300, 300);
				}

				// load new img in buttons
				imgVwCheck.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_18"));
				imgVwCheck.setEnabled(true);

				// Order matters: the scale is drawn and the touch records are built before the
				// canvas is enabled, so the first touch finds barTouchArea filled.
				insertVerticalText();
				initTouchArea();
				canvasLayout.setEnabled(true);
				isValidateUnit = true;

			} else {
				int color = ctx.getResources().getColor(R.color.l05_feedback);
				// A value of 0 gets its own message, and every other wrong value shares the
				// general one.
				String msg = value == 0 ? ctx.getString(R.string.l05_t1sc03_inst2)
						: ctx.getString(R.string.l05_t1sc03_inst);

				// set instruction messages on screen
				txtVwInst.setText(msg);
				bottomPanel.setBackgroundColor(color);

				// animate instructionLayout from Y axis
				AnimResourceUtil.transFadeView(instLayout, 0, 1, 0, -50, 0, 0, 300, 0, false);
				AnimResourceUtil.fadeView(keypadLayout, 1, 0, 300, 0);

				// The field border takes the feedback colour to flag the rejected entry.
				mathUtilObj.fillRoundRectStroked(edtTxtUnit, Color.WHITE, color, 2, 4);
				findViewById(R.id.ImageViewShadowUp).setVisibility(View.GONE);
				findViewById(R.id.ImageViewShadowDown).setVisibility(View.VISIBLE);

				// set instruction Layout position
				RelativeLayout.LayoutParams params = ViewHelper.createRelativeLayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.ALIGN_PARENT_TOP);
				instLayout.setLayoutParams(params);
			}
		} else {
			edtTxtUnit.setEnabled(true);
			imgVwEnter.setEnabled(true);
		}
	}

	/**
	 * Clears the field, caret and cached text and restores the default border, ready for a new
	 * unit attempt.
	 */
	private void resetEditText() {
		edtTxtUnit.setText("");
		edtTxtUnit.setEnabled(true);
		edtTxtUnit.requestFocus();
		imgVwEnter.setEnabled(true);
		cursorPos = 0;
		modStr = "";
		mathUtilObj.fillRoundRectStroked(edtTxtUnit, Color.WHITE, edtDefColor, 2, 4);
	}

	/**
	 * Places one touch record per bar at the baseline. X positions step by 40dp: every other step
	 * on the first variant (1, 3, 5, 7 times 40dp), where a block is 80dp, and every step on the
	 * second, where a block is 40dp.
	 */
	private void initTouchArea() {
		int coordInc = ResourceUtil.getDpAsPixelX(40);
		initYPos = screenNo == SCNO1 ? blckSize * 4 : blckSize * 8;

		int[] graphXValCoord;
		if (screenNo == SCNO1) {
			graphXValCoord = new int[] { coordInc, coordInc * 3, coordInc * 5, coordInc * 7 };
		} else {
			graphXValCoord = new int[] { coordInc, coordInc * 2, coordInc * 3, coordInc * 4,
					coordInc * 5, coordInc * 6, coordInc * 7, coordInc * 8 };
		}

		barTouchArea = new int[graphXValCoord.length][2];

		for (int idx = 0; idx < graphXValCoord.length; idx++) {
			barTouchArea[idx][0] = graphXValCoord[idx];
			barTouchArea[idx][1] = initYPos;
		}

		// The hint image is set over the first bar and its Y is computed from the image's current
		// height.
		imgVwHint.setImageBitmap(ResourceUtil.getPngBitmap("t1_19_02"));

		// The hint is moved a quarter block right on the first variant and lifted so that its
		// bottom sits 6dp below the baseline.
		float floatX = screenNo == SCNO1 ? graphXValCoord[0] + (blckSize / 4) : graphXValCoord[0];
		imgVwHint.setX(floatX);

		float floatY = (initYPos - imgVwHint.getHeight()) + ResourceUtil.getDpAsPixelX(6);
		imgVwHint.setY(floatY);
	}

	/**
	 * Draws the Y-axis scale as one canvas text view with id 101, one label per grid line.
	 */
	private void insertVerticalText() {
		int inc = screenNo == SCNO1 ? 25 : 1;
		int maxCount = screenNo == SCNO1 ? 5 : 9;

		String[] arrTxt = new String[maxCount];
		Integer[][] verArrowCoord = new Integer[arrTxt.length][2];

		// [LOOP]: to compute division for calibration
		for (int idx = 0; idx < arrTxt.length; idx++) {
			// Labels run top-down from the highest value: 100, 75, 50, 25, 0 on the first variant,
			// and 8 down to 0 on the second.
			int value = (arrTxt.length - 1 - idx) * inc;
			arrTxt[idx] = String.valueOf(value);
			// set X coord of label
			verArrowCoord[idx][0] = value < 9 ? ResourceUtil
					.getDpAsPixelX(12)
					: value < 99 ? ResourceUtil
							.getDpAsPixelX(6) : 0;
			// set Y coord of label
			verArrowCoord[idx][1] = ViewHelper.getDpPlusOffset(12, blckSize * idx);
		}

		// The id 101 lets resetScreen find and remove the scale.
		canvasObj.createText(ctx, graphArea, verArrowCoord, arrTxt, 0xff).setId(101);
	}

	/**
	 * Fills the variant's axis labels and data, positions the X-axis labels, legend, table and
	 * unit captions, and sizes and draws the grid.
	 */
	private void initValues() {
		// temp storage variables
		String[] axisLabel, dataTable;
		if (screenNo == SCNO1) {
			axisLabel = new String[] { "Age Groups (years)", "10-11", "11-12", "12-13", "13-14" };
		} else {
			axisLabel = new String[] { "Height (inches)", "50-52", "52-54", "54-56", "56-58",
					"58-60", "60-62", "62-64", "64-66" };
		}

		if (screenNo == SCNO1) {
			dataTable = new String[] { "Number of Children", "75", "50", "25", "100"};
		} else {
			dataTable = new String[] {"Number of Students", "2", "1", "3", "1", "3", "7", "5", "4"};
		}

		// initialize fields
		int[] txtVuXValArr = { R.id.textViewXVal1, R.id.textViewXVal2, R.id.textViewXVal3,
				R.id.textViewXVal4, R.id.textViewXVal5, R.id.textViewXVal6, R.id.textViewXVal7, R.id.textViewXVal8 };
		TextView[] txtVwXVal = new TextView[txtVuXValArr.length];

		// [LOOP]: to setText in each textView
		for (int idx = 0; idx < txtVuXValArr.length; idx++) {
			txtVwXVal[idx] = (TextView) findViewById(txtVuXValArr[idx]);

			int width = screenNo == SCNO1 ? blckSize : ResourceUtil.getDpAsPixelX(56);
			int height = screenNo == SCNO1 ? blckSize : ResourceUtil.getDpAsPixelX(64);
			RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(width, height);

			int fixOffset = screenNo == SCNO1 ? 0 : ResourceUtil
					.getDpAsPixelX(10);
			int fixMargintop = screenNo == SCNO1 ? ResourceUtil
					.getDpAsPixelX(12) : ResourceUtil
					.getDpAsPixelX(6);
			int fixMarginLeft = screenNo == SCNO1 ? blckSize / 2
					: blckSize;

			// Label idx moves one block per step from a start margin of half a block (first
			// variant) or one block (second). The second variant's rotated labels are pulled back
			// by 10dp.
			rlp.setMargins(blckSize * idx + fixMarginLeft - fixOffset, fixMargintop, 0, 0);
			txtVwXVal[idx].setLayoutParams(rlp);

			// set texts in arrays
			if (idx < dataTable.length - 1) {
				// Only the first dataTable.length - 1 label views get text, which is 4 on the
				// first variant and 8 on the second. Element 0 of both arrays is a heading, hence
				// idx + 1.
				txtVwXVal[idx].setText(axisLabel[idx + 1]);
				ResourceUtil.setScaledTextSize(txtVwXVal[idx], 16);
				txtVwDimens[idx].setText(axisLabel[idx + 1]);

			} else {
				// Unused X labels are removed from the layout, while unused legend entries become
				// invisible and keep their space.
				txtVwXVal[idx].setVisibility(View.GONE);
				txtVwDimens[idx].setVisibility(View.INVISIBLE);
				imgVwDimens[idx].setVisibility(View.INVISIBLE);
			}

			// rotate textView vertically on the second screen
			if (screenNo == SCNO2) {
				// Rotated labels suit the second variant's narrower 40dp blocks.
				txtVwXVal[idx].setRotation(-90);
			}
		} // [END LOOP]

		// position the x-axis value layout
		RelativeLayout.LayoutParams params = ViewHelper
				.createRelativeLayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
						RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.ALIGN_PARENT_BOTTOM);
		params.setMargins(ResourceUtil.getDpAsPixelX(40), 0, 0,
				ResourceUtil.getDpAsPixelX(screenNo == SCNO1 ? -24 : -14));
		findViewById(R.id.xValLayout).setLayoutParams(params);

		// set unit
		((TextView) findViewById(R.id.textViewUnit)).setText(screenNo == SCNO1 ? "children" : "student(s)");
		((TextView) findViewById(R.id.textViewUnitX)).setText(axisLabel[0]);
		((TextView) findViewById(R.id.textViewUnitY)).setText(dataTable[0]);
		findViewById(R.id.textViewUnitY).setX(ResourceUtil
				.getDpAsPixelX(-48));

		// [LOOP]: set data
		for (int idx = 0; idx < axisLabel.length; idx++) {

			// add rows as per length of 'axisLabel' array
			txtVwTable[idx][0].setText(axisLabel[idx]);
			// Rows are filled for every axis label, 5 or 9 of them, which matches the rows left
			// visible in declareParams.
			txtVwTable[idx][1].setText(dataTable[idx]);
		}
		// show table heading
		if (screenNo == SCNO1) {
			TextView txtVw = (TextView) findViewById(R.id.textViewTableHeading);
			txtVw.setVisibility(View.VISIBLE);
			mathUtilObj.fillRoundRectBgColor(txtVw, Color.parseColor("#815DBB"), ResourceUtil
					.getDpAsPixelX(4));
		}

		// create grid
		int[] maxCount = screenNo == SCNO1 ? new int[] { 5, 4 } : new int[] { 9, 8 };
		RelativeLayout gridLayout = (RelativeLayout) findViewById(R.id.gridLayout);

		// calculate width/height as per multiplier
		int graphWidth = screenNo == SCNO1 ? (blckSize * 5) + 1 : (blckSize * 11) + 1;
		// The grid spans 5 by 4 blocks on the first variant and 11 by 8 on the second, plus one
		// pixel. The first variant's width is then replaced by computeGridOffset.
		int graphHeight = screenNo == SCNO1 ? (blckSize * 4) + 1 : (blckSize * 8) + 1;

		if (screenNo == SCNO1) {
			int widthPercent = ViewHelper.computeGridOffset(blckSize, 2, graphWidth - 1, 1);
			graphWidth = widthPercent;
		}

		RelativeLayout.LayoutParams graphLP = new RelativeLayout.LayoutParams(graphWidth, graphHeight);
		// The grid's left margin, half a block or one block less a pixel, matches the start margin
		// of the X labels above.
		int fixgap = screenNo == SCNO1 ? blckSize / 2 : blckSize;
		graphLP.setMargins(fixgap - 1, ResourceUtil
				.getDpAsPixelX(6), 0, 0);
		gridLayout.setLayoutParams(graphLP);

		// maxCount holds the grid line counts, {5, 4} or {9, 8}, and blckSize the spacing.
		canvasObj
				.createGrid(ctx, gridLayout, ResourceUtil.getDpAsPixelX(128), blckSize, maxCount);
		edtTxtUnit.requestFocus();
	}

}
