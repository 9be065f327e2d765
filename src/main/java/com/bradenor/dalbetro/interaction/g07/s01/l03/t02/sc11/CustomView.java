/*
 * An interactive bar-graph exercise in which the learner first types the value of one Y-axis unit
 * on an on-screen keypad, then drags bars up to the data values shown in a table and presses
 * check. The constructor inflates the layout, `declareParams` wires views, colours and touch
 * listeners, `initValues` fills labels, table and grid for the current screen number, and the
 * entrance animation follows. `validateUnit` gates the drawing stage: once a unit is accepted it
 * writes the axis labels and resets `barTouchArea`, and the canvas listener then resizes bars in
 * that array. `evaluateResponse` compares each stored bar top with the expected tops and places
 * marks. The listeners share state through fields such as `barTouchArea`, `selVwId`,
 * `shapeCoords`, `cursorPos` and `isValidateUnit`, and Reset returns everything to the unit-entry
 * stage.
 */
package com.bradenor.dalbetro.interaction.g07.s01.l03.t02.sc11;

import android.content.Context;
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

import app.gdx.helpers.ViewHelper;
import app.store.AppUtils;
import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;
import app.ui.draw.DrawUtils;
import app.ui.draw.LayoutViewFactory;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout {
	public RelativeLayout rootContainer;
	public LayoutViewFactory canvasObj;
	public DrawUtils mathUtilObj;
	public Context ctx;
	/**
	 * Screen numbers that select the data set, the expected bar tops, the hint and answer images
	 * and the audio.
	 */
	public final int SCNO1 = 107, SCNO2 = 108, SCNO3 = 110;
	/**
	 * One grid cell in pixels. Every bar position and top is a multiple of it, and the baseline of
	 * the 8-block-high grid is at `BLOCK_SIZE * 8`.
	 */
	public final int BLOCK_SIZE = ResourceUtil.getDpAsPixelX(40);
	public RelativeLayout graphArea, canvasLayout, keypadLayout, showAnsLayout, overlayLayout;
	public LinearLayout instLayout, bottomPanel;
	public TextView[] keypadTxtVw;
	public TextView[][] txtVwTable;
	public TextView txtVwInst, txtVwReset, txtVwShowAns, txtVwHint;
	public ImageView imgVwCheck, imgVwCloseInst, imgVwCloseAns, imgVwEnter, imgVwBkSp, imgVwHint, imgVwHint2;
	/**
	 * `selVwId` is `1000 + i` for the bar being dragged, or -1 if none is selected. `cursorPos` is
	 * the caret index that keypad edits use and update. `initYPos` is the bar baseline.
	 */
	public int edtDefColor, screenNo, highltColor, cursorPos, selVwId, initYPos, endX, endY;
	public EditText edtTxtUnit;
	public int correctColor, incorrectColor, barColor1, barColor2;
	public String modStr;
	/**
	 * The four corners of the bar being drawn: entries 0 and 1 are bottom left and bottom right on
	 * the baseline, and entries 2 and 3 are top right and top left at the dragged height.
	 */
	public Integer[][] shapeCoords;
	/**
	 * One entry per bar: `[0]` is its left x and `[1]` its current top y. A top of `BLOCK_SIZE *
	 * 8` means zero height, and `-2 * BLOCK_SIZE` marks a bar that `evaluateResponse` accepted.
	 */
	public int[][] barTouchArea;
	/**
	 * `isShowAns` makes the show-answer panel build only once. `isValidateUnit` records whether a
	 * unit was accepted, which decides how closing the instruction panel and Reset behave.
	 */
	public boolean isShowAns, isValidateUnit;

	public CustomView(Context context, int screenNo) {
		super(context);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) inflater.inflate(R.layout.cbse_g08_s01_l05_t01_sc07, null);
		addView(rootContainer);
		ResourceUtil.forceGcAndNotify();
		this.ctx = context;
		this.screenNo = screenNo;
		// `declareParams` must run before `initValues`, since `initValues` reads `txtVwTable`, the
		// bar colours and `edtTxtUnit`, which are assigned there.
		declareParams();
		initValues();
		animateScreen();
		disposeMediaPlayer();
	}

	/**
	 * Entrance animation: the two header panels slide and fade in, then the graph and the check
	 * button fade in, with the delay arguments staggering them.
	 */
	private void animateScreen() {
		AppUtils.slideFadeViewDp(findViewById(R.id.topPanel), 0f, 1f, 0, -90, 0, 0, 450, 500, false);
		AppUtils.slideFadeViewDp(findViewById(R.id.subPanel), 0f, 1f, 0, -60, 0, 0, 300, 1000, false);
		AppUtils.fadeView(findViewById(R.id.graphLayout), 0f, 1f, 500, 1500);
		AppUtils.fadeView(imgVwCheck, 0f, 1f, 500, 1500);
	}

	private void declareParams() {
		canvasObj = LayoutViewFactory.getInstance(ctx);
		mathUtilObj = DrawUtils.getInstance();
		final TextView xValFake1 = (TextView) findViewById(R.id.textViewTable82);
		final TextView yValFake1 = (TextView) findViewById(R.id.textViewTable81);
		final TextView xValFake2 = (TextView) findViewById(R.id.textViewXVal7);

		xValFake1.setVisibility(View.VISIBLE);
		yValFake1.setVisibility(View.VISIBLE);
		xValFake2.setVisibility(View.VISIBLE);

		// Row 0 holds the headers and each later row one category. The columns are label, first
		// series and second series; the second series is filled only on SCNO3.
		final int table[][] = { { R.id.textViewTable11, R.id.textViewTable12, R.id.textViewTable13 },
				{ R.id.textViewTable21, R.id.textViewTable22, R.id.textViewTable23 },
				{ R.id.textViewTable31, R.id.textViewTable32, R.id.textViewTable33 },
				{ R.id.textViewTable41, R.id.textViewTable42, R.id.textViewTable43 },
				{ R.id.textViewTable51, R.id.textViewTable52, R.id.textViewTable53 },
				{ R.id.textViewTable61, R.id.textViewTable62, R.id.textViewTable63 },
				{ R.id.textViewTable71, R.id.textViewTable72, R.id.textViewTable73 },
				{ R.id.textViewTable81, R.id.textViewTable82, R.id.textViewTable33 } };

		bottomPanel = (LinearLayout) findViewById(R.id.bottomPanel);
		instLayout = (LinearLayout) findViewById(R.id.instLayout);
		keypadLayout = (RelativeLayout) findViewById(R.id.keypadLayout);
		showAnsLayout = (RelativeLayout) findViewById(R.id.showAnsLayout);
		graphArea = (RelativeLayout) findViewById(R.id.graphArea);
		canvasLayout = (RelativeLayout) findViewById(R.id.canvasLayout);
		overlayLayout = (RelativeLayout) findViewById(R.id.overlayLayout);

		txtVwTable = new TextView[table.length][3];
		for (int i = 0; i < table.length; i++) {
			txtVwTable[i][0] = (TextView) findViewById(table[i][0]);
			txtVwTable[i][1] = (TextView) findViewById(table[i][1]);
			txtVwTable[i][2] = (TextView) findViewById(table[i][2]);
		}

		final int keypadId[] = { R.id.textViewKey0, R.id.textViewKey1, R.id.textViewKey2, R.id.textViewKey3,
				R.id.textViewKey4, R.id.textViewKey5, R.id.textViewKey6, R.id.textViewKey7, R.id.textViewKey8,
				R.id.textViewKey9 };

		keypadTxtVw = new TextView[keypadId.length];
		for (int i = 0; i < keypadId.length; i++) {
			keypadTxtVw[i] = (TextView) findViewById(keypadId[i]);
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
		barColor1 = (screenNo == SCNO1) ? ctx.getResources().getColor(R.color.l05_barcolor1)
				: ctx.getResources().getColor(R.color.l05_barcolor2);
		barColor2 = ctx.getResources().getColor(R.color.l05_barcolor3);

		// Android calls an `OnTouchListener` only while its view is enabled, so the
		// `setEnabled(false)` below keeps the bars fixed until a unit is accepted.
		canvasLayout.setOnTouchListener(new canvasTouchListener());

		imgVwCheck.setOnTouchListener(new ToolsTouchListener());
		txtVwReset.setOnTouchListener(new ToolsTouchListener());
		txtVwShowAns.setOnTouchListener(new ToolsTouchListener());
		imgVwCloseInst.setOnTouchListener(new ToolsTouchListener());
		imgVwCloseAns.setOnTouchListener(new ToolsTouchListener());
		// No case in `ToolsTouchListener` matches the overlay's id. While the overlay is visible,
		// the listener's `true` result simply consumes touches that land on it.
		overlayLayout.setOnTouchListener(new ToolsTouchListener());

		imgVwBkSp.setOnTouchListener(new KeypadTouchListener());
		imgVwEnter.setOnTouchListener(new KeypadTouchListener());
		edtTxtUnit.setOnTouchListener(new EditTextTouchListener());

		// Starting state: dragging and checking stay off until `validateUnit` accepts a unit.
		canvasLayout.setEnabled(false);
		edtTxtUnit.setLongClickable(false);
		imgVwCheck.setEnabled(false);
		shapeCoords = new Integer[4][2];
		isShowAns = false;
		isValidateUnit = false;
		mathUtilObj.setStrokedBackground(txtVwReset, Color.TRANSPARENT, highltColor, 1, 16f);
		mathUtilObj.setStrokedBackground(txtVwShowAns, Color.TRANSPARENT, highltColor, 1, 16f);
		mathUtilObj.setStrokedBackground(edtTxtUnit, Color.WHITE, edtDefColor, 2, 4f);
		mathUtilObj.setRoundedBackground(txtVwHint, ctx.getResources().getColor(R.color.l05_textcolor), 4f);

		TextView txtVw = (TextView) findViewById(R.id.textViewTable12);
		int width = ResourceUtil.getDpAsPixelX(80);
		int height = ResourceUtil.getDpAsPixelX(150);

		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, height);
		layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, width);
		txtVw.setLayoutParams(layoutParams);

		// SCNO3 plays its own narration, and both other screens share one clip.
		ResourceUtil.playAudio((screenNo == SCNO3) ? "cbse_g07_s01_l03_t03_sc18" : "cbse_g07_s01_l03_t02_sc07");
	}

	private void disposeMediaPlayer() {
		// On screen destruction, `disposeAll` runs first and then the media player is released.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
	}

	/**
	 * Grades the bars, drops a right or wrong mark image above each one, and shows the matching
	 * feedback panel.
	 */
	private void evaluateResponse() {
		boolean reEvaluate = false;
		// Expected top position of each bar on the current screen
		int[] correctHt;
		// Expected top is `BLOCK_SIZE * (8 - value / unit)`. For example, SCNO1 with unit 5 and
		// first value 40 gives 8 - 8 = 0, and the next value 10 gives 8 - 2 = 6 blocks.
		if (screenNo == SCNO1) {
			correctHt = (ViewHelper.equalsEditTextString(edtTxtUnit, "5"))
					? new int[] { 0, BLOCK_SIZE * 6, BLOCK_SIZE * 3, BLOCK_SIZE * 2, BLOCK_SIZE * 5, BLOCK_SIZE,
							BLOCK_SIZE * 4 }
					: new int[] { BLOCK_SIZE * 4, BLOCK_SIZE * 6, BLOCK_SIZE * 5, BLOCK_SIZE * 7 };
		} else if (screenNo == SCNO2) {
			correctHt = new int[] { BLOCK_SIZE * 3, BLOCK_SIZE * 2, BLOCK_SIZE * 5, BLOCK_SIZE * 5 };
		} else if (screenNo == SCNO3) {
			correctHt = new int[] { 0, BLOCK_SIZE * 4, BLOCK_SIZE * 5, BLOCK_SIZE * 3, BLOCK_SIZE, 0, BLOCK_SIZE * 3,
					BLOCK_SIZE * 2 };
		} else {
			correctHt = null;
		}
		String imgStr;
		// Only as many bars as `correctHt` has entries are graded and marked.
		for (int i = 0; i < correctHt.length; i++) {
			// A bar already marked correct holds `-2 * BLOCK_SIZE`, which fails the `>
			// -BLOCK_SIZE` test, so it stays correct on later checks. Any other top that differs
			// from the expected one counts as wrong.
			if (barTouchArea[i][1] != correctHt[i] && barTouchArea[i][1] > -BLOCK_SIZE) {
				imgStr = "t1_11_04";
				reEvaluate = true;
			} else {
				// Mark the bar as correctly placed
				barTouchArea[i][1] = -2 * BLOCK_SIZE;
				imgStr = "t1_11_03";
			}
			final ImageView iv = new ImageView(ctx);
			iv.setImageBitmap(ResourceUtil.getPngBitmap(imgStr));
			iv.setX(barTouchArea[i][0]);
			int ht = 0;
			// The mark sits one block above the bar top. With a 40 px block, a bar top of 200
			// gives y 160, and an accepted bar with expected top 120 (now stored as -80) gives 80.
			// A bar at the top of the grid clamps the mark to y 0.
			if (barTouchArea[i][1] - BLOCK_SIZE < 0 && correctHt[i] == 0) {
				ht = correctHt[i];
			} else if (barTouchArea[i][1] - BLOCK_SIZE < 0 && correctHt[i] != 0) {
				ht = correctHt[i] - BLOCK_SIZE;
			} else {
				ht = barTouchArea[i][1] - BLOCK_SIZE;
			}
			iv.setY(ht);
			// The id `1500 + i` lets `findTouchShape` find and remove this mark when the bar is
			// touched again.
			iv.setId(1500 + i);
			canvasLayout.addView(iv, new RelativeLayout.LayoutParams(ResourceUtil.getDpAsPixelX(40),
					ResourceUtil.getDpAsPixelX(40)));
		}

		int col;
		String txt;
		if (reEvaluate) {
			col = incorrectColor;
			txt = ctx.getString(R.string.l05_incorrect_text);
		} else {
			col = correctColor;
			txt = ctx.getString(R.string.l05_correct_text);
		}
		bottomPanel.setBackgroundColor(col);
		txtVwInst.setText(txt);
		// Only wrong answers get a close button and a re-enabled canvas so the learner can retry.
		// After an all-correct check the panel stays up and dragging stays off.
		imgVwCloseInst.setVisibility((reEvaluate) ? View.VISIBLE : View.GONE);
		AppUtils.fadeView(overlayLayout, 0F, 1F, 300, 0);
		AppUtils.slideFadeViewDp(instLayout, 0f, 1f, 0, 50, 0, 0, 300, 0, false);
		canvasLayout.setEnabled((reEvaluate) ? true : false);

		RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		relativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		// Bottom-aligned here. `resetScreen` and the close handler slide it downward (+50)
		// whenever a unit has been accepted.
		instLayout.setLayoutParams(relativeLayoutParams);

		findViewById(R.id.ImageViewShadowUp).setVisibility(View.VISIBLE);
		findViewById(R.id.ImageViewShadowDown).setVisibility(View.GONE);
	}

	class canvasTouchListener implements View.OnTouchListener {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				findTouchShape((int) event.getX(), (int) event.getY());
			} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
				// If the down event hit no bar, `selVwId` is -1 and moves are ignored.
				if (selVwId != -1) {
					// Snap the dragged bar top to the grid
					endX = (int) event.getX() - (int) event.getX() % BLOCK_SIZE;
					// With a 40 px block, y 133 snaps to 120. Java's remainder keeps the sign, so
					// y -50 becomes -40 and is clamped to 0 next.
					endY = (int) event.getY() - (int) event.getY() % BLOCK_SIZE;

					// The old polygon, which has the same id, is removed before the redraw so each
					// bar keeps a single view.
					canvasLayout.removeView(findViewById(selVwId));
					if (endY < 0)
						endY = 0;
					// A drag to or below the baseline draws nothing and stores the baseline, so
					// the bar reads as zero height.
					if (endY < BLOCK_SIZE * 8) {
						shapeCoords[2][0] = shapeCoords[1][0];
						shapeCoords[2][1] = endY;
						shapeCoords[3][0] = shapeCoords[0][0];
						shapeCoords[3][1] = endY;
						barTouchArea[selVwId - 1000][1] = endY;
						// `selVwId` is odd for the second bar of each SCNO3 pair, which uses the
						// second-series colour shown in the legend.
						int color = (screenNo == SCNO3 && selVwId % 2 != 0) ? barColor2 : barColor1;
						View shapeVw = canvasObj.addPolygonStyled(ctx, canvasLayout, shapeCoords, color, color, 255);
						shapeVw.setId(selVwId);
					} else {
						barTouchArea[selVwId - 1000][1] = BLOCK_SIZE * 8;
					}
				}
			}
			// Returning true for every event keeps the later MOVE events of the gesture coming to
			// this listener.
			return true;
		}
	}

	/**
	 * Called on each touch-down on the canvas. It hides the hint, picks the bar to drag and sets
	 * up its base corners.
	 */
	private void findTouchShape(int x, int y) {
		if (txtVwHint.getVisibility() == View.VISIBLE) {
			AppUtils.fadeView(txtVwHint, 1f, 0f, 300, 0);
			AppUtils.fadeView(imgVwHint, 1f, 0f, 300, 0);
			if (screenNo == SCNO3)
				AppUtils.fadeView(imgVwHint2, 1f, 0f, 300, 0);
		}
		// Cleared first, so a touch that misses every bar leaves nothing selected.
		selVwId = -1;
		if (barTouchArea != null) {
			// Select the first bar under the touch point
			for (int i = 0; i < barTouchArea.length; i++) {
				if (mathUtilObj.isNear(barTouchArea[i], x, y, BLOCK_SIZE, BLOCK_SIZE)) {
					selVwId = 1000 + i;
					// The base corners sit on the baseline at the bar's left and right edges, and
					// the move handler supplies the top corners.
					shapeCoords[0][0] = barTouchArea[i][0];
					shapeCoords[0][1] = initYPos;
					shapeCoords[1][0] = barTouchArea[i][0] + BLOCK_SIZE;
					shapeCoords[1][1] = initYPos;
					break;
				}
			}
			// Remove evaluation marks of bars not yet marked correct
			for (int j = 0; j < barTouchArea.length; j++) {
				if (barTouchArea[j][1] >= 0) {
					if (findViewById(1500 + j) != null) {
						canvasLayout.removeView(findViewById(1500 + j));
					}
				}
			}
		}
	}

	class EditTextTouchListener implements View.OnTouchListener {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// The soft keyboard is hidden because digits come from the custom keypad. The
				// highlighted border marks the field as pressed.
				v.requestFocus();
				InputMethodManager imm = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
				mathUtilObj.setStrokedBackground(v, Color.WHITE, highltColor, 2, 4f);
				break;
			case MotionEvent.ACTION_UP:
				mathUtilObj.setStrokedBackground(v, Color.WHITE, edtDefColor, 2, 4f);
				// The caret moves to the touched character, and later keypad edits insert or
				// delete at `cursorPos`.
				cursorPos = ((EditText) v).getOffsetForPosition(event.getX(), event.getY());
				((EditText) v).setSelection(cursorPos);
				if (keypadLayout.getVisibility() == View.INVISIBLE)
					AppUtils.fadeView(keypadLayout, 0f, 1f, 300, 0);
				modStr = edtTxtUnit.getText().toString();
				imgVwEnter.setEnabled(true);
				break;
			}
			return true;
		}
	}

	class KeypadTouchListener implements View.OnTouchListener {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				String imgStr;
				// The pressed-state image depends on the key kind, and ACTION_UP restores the
				// normal image.
				if (v == imgVwEnter) {
					imgStr = "t1_03_41";
				} else if (v == imgVwBkSp) {
					imgStr = "t1_03_35";
				} else {
					imgStr = "t1_03_39";
				}
				v.setBackground(new BitmapDrawable(ctx.getResources(), ResourceUtil.getPngBitmap(imgStr)));
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				switch (v.getId()) {
				case R.id.imageViewBckSp:
					v.setBackground(new BitmapDrawable(ctx.getResources(),
							ResourceUtil.getPngBitmap("t1_03_34")));
					// `deleteCharAt` returns the new caret position, which is stored for the next
					// edit.
					cursorPos = mathUtilObj.deleteCharAt(edtTxtUnit, cursorPos);
					break;
				case R.id.imageViewEnter:
					v.setBackground(new BitmapDrawable(ctx.getResources(),
							ResourceUtil.getPngBitmap("t1_03_40")));
					validateUnit();
					// Returns early and skips the `modStr` update. `validateUnit` disables the
					// field anyway.
					return true;
				default:
					v.setBackground(new BitmapDrawable(ctx.getResources(),
							ResourceUtil.getPngBitmap("t1_03_38")));
					String editTxt = edtTxtUnit.getText().toString();
					// Input is capped at 3 characters, or 4 if it contains a dot. For example,
					// with "123" entered, a further digit press does nothing.
					int len = (editTxt.contains(".")) ? 4 : 3;
					if (editTxt.length() >= len)
						return true;
					// `insertTextAt` inserts the key's label at the caret and returns the advanced
					// caret.
					cursorPos = mathUtilObj.insertTextAt(edtTxtUnit, ((TextView) v).getText().toString(), cursorPos);
					break;
				}
				// `modStr` mirrors the field text after each edit.
				modStr = edtTxtUnit.getText().toString();
			}
			return true;
		}
	}

	class ToolsTouchListener implements View.OnTouchListener {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				String img;
				switch (v.getId()) {
				case R.id.imageViewCheck:
					img = "t1_03_19";
					imgVwCheck.setImageBitmap(ResourceUtil.getPngBitmap(img));
					break;
				case R.id.imageViewCloseAns:
					img = "t1_03_31";
					imgVwCloseAns.setImageBitmap(ResourceUtil.getPngBitmap(img));
					break;
				case R.id.imageViewCloseInst:
					img = "t1_03_29";
					imgVwCloseInst.setImageBitmap(ResourceUtil.getPngBitmap(img));
					break;
				case R.id.textViewReset:
				// Reset and Show Answer share the pressed stroke. Whichever is pressed first also
				// builds the answer panel, and `isShowAns` stops it being rebuilt.
				case R.id.textViewShowAns:
					mathUtilObj.setStrokedBackground(v, Color.TRANSPARENT, highltColor, 2, 16f);
					if (!isShowAns)
						generateShowAns();
					break;
				}
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				switch (v.getId()) {
				case R.id.imageViewCheck:
					imgVwCheck.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_18"));
					// Disabled before grading, so further taps cannot add more marks while
					// feedback shows. Closing the feedback re-enables it.
					imgVwCheck.setEnabled(false);
					evaluateResponse();
					break;
				case R.id.imageViewCloseInst:
					imgVwCloseInst.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_28"));
					// Before a unit is accepted, this panel is the wrong-unit message, so closing
					// it reopens the keypad and clears the field. Afterwards it is grading
					// feedback, so closing it lifts the overlay and allows another check.
					if (!isValidateUnit) {
						AppUtils.slideFadeViewDp(instLayout, 1f, 0f, 0, 0, 0, -50, 300, 0, false);
						AppUtils.fadeView(keypadLayout, 0f, 1f, 300, 0);
						imgVwCloseInst.setEnabled(false);
						resetEditText();
					} else {
						AppUtils.slideFadeViewDp(instLayout, 1f, 0f, 0, 0, 0, 50, 300, 0, false);
						AppUtils.fadeView(overlayLayout, 1f, 0f, 300, 0);
						imgVwCheck.setEnabled(true);
					}
					break;
				case R.id.imageViewCloseAns:
					imgVwCloseAns.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_30"));
					AppUtils.scaleFadeViewDp(showAnsLayout, 480, 270, 1, 0, 500);
					txtVwShowAns.setEnabled(true);
					imgVwCloseAns.setEnabled(false);
					// The canvas is unlocked only when no instruction panel is showing, so closing
					// the answer during feedback keeps drags off.
					if (instLayout.getVisibility() != View.VISIBLE) {
						canvasLayout.setEnabled(true);
						showAnsLayout.setEnabled(false);
						showAnsLayout.setClickable(false);
					}
					break;
				case R.id.textViewReset:
					mathUtilObj.setStrokedBackground(v, Color.TRANSPARENT, highltColor, 1, 16f);
					resetScreen();
					break;
				case R.id.textViewShowAns:
					mathUtilObj.setStrokedBackground(v, Color.TRANSPARENT, highltColor, 1, 16f);
					AppUtils.scaleFadeViewDp(showAnsLayout, 480, 270, 0, 1, 500);
					txtVwShowAns.setEnabled(false);
					imgVwCloseAns.setEnabled(true);
					// Dragging is locked while the answer panel is open and restored by its close
					// button.
					canvasLayout.setEnabled(false);
					showAnsLayout.setEnabled(true);
					showAnsLayout.setClickable(true);
					break;
				}
			}
			return true;
		}
	}

	/**
	 * Handles Enter on the keypad. It locks the field, then either opens the graphing stage or
	 * shows a wrong-unit message whose close button clears the field.
	 */
	private void validateUnit() {
		edtTxtUnit.setEnabled(false);
		imgVwCloseInst.setEnabled(true);
		imgVwEnter.setEnabled(false);
		String enteredTxt = edtTxtUnit.getText().toString();
		// Empty input re-enables the field and Enter, so nothing changes.
		if (!enteredTxt.equals("")) {
			// "5" is accepted on SCNO1, and "10" on the other screens. "20" is also accepted on
			// SCNO1, and evaluateResponse then uses its second expected-height table.
			if ((screenNo == SCNO1 && (enteredTxt.equals("5") || enteredTxt.equals("20")))
					|| (screenNo != SCNO1 && enteredTxt.equals("10"))) {
				AppUtils.fadeView(overlayLayout, 1f, 0f, 500, 0);
				AppUtils.fadeView(keypadLayout, 1f, 0f, 500, 0);
				if (txtVwHint.getVisibility() == View.INVISIBLE) {
					AppUtils.fadeView(txtVwHint, 0f, 1f, 300, 300);
					AppUtils.fadeView(imgVwHint, 0f, 1f, 300, 300);
					if (screenNo == SCNO3)
						AppUtils.fadeView(imgVwHint2, 0f, 1f, 300, 300);
				}
				imgVwCheck.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_18"));
				imgVwCheck.setEnabled(true);
				// `insertVerticalText` reads the accepted unit from the field. `initTouchArea`
				// then puts every bar back at zero height before dragging is allowed.
				insertVerticalText();
				initTouchArea();
				canvasLayout.setEnabled(true);
				isValidateUnit = true;
			} else {
				int col = ctx.getResources().getColor(R.color.l05_feedback);
				txtVwInst.setText(ctx.getString(R.string.l05_t1sc03_inst));
				bottomPanel.setBackgroundColor(col);
				AppUtils.slideFadeViewDp(instLayout, 0f, 1f, 0, -50, 0, 0, 300, 0, false);
				AppUtils.fadeView(keypadLayout, 1f, 0f, 300, 0);
				mathUtilObj.setStrokedBackground(edtTxtUnit, Color.WHITE, col, 2, 4f);
				ViewHelper.setVisibilityWithId(imgVwCloseInst, 0, this, R.id.ImageViewShadowUp, 8);
				findViewById(R.id.ImageViewShadowDown).setVisibility(View.VISIBLE);

				RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
				// Top-aligned for this message, which is why its close handler slides it upward
				// (-50).
				relativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
				instLayout.setLayoutParams(relativeLayoutParams);
			}
		} else {
			imgVwEnter.setEnabled(true);
			edtTxtUnit.setEnabled(true);
		}
	}

	/**
	 * Clears the field and caret, and re-enables typing and Enter with the default border.
	 */
	private void resetEditText() {
		edtTxtUnit.setText("");
		edtTxtUnit.setEnabled(true);
		edtTxtUnit.requestFocus();
		imgVwEnter.setEnabled(true);
		cursorPos = 0;
		modStr = "";
		mathUtilObj.setStrokedBackground(edtTxtUnit, Color.WHITE, edtDefColor, 2, 4f);
	}

	/**
	 * Fills the category labels, data table, legend, axis titles and grid for the current screen.
	 */
	private void initValues() {
		int[] gridDim;
		String xVal[] = (screenNo == SCNO3)
				? new String[] { "Cricket teams", "India", "Pakistan", "Australia", "England" }
				: new String[] { "Days", "Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday" };
		String firstYVal[] = (screenNo == SCNO1)
				? new String[] { "Number of \nChocolates Sold", "40", "10", "25", "30", "15", "35", "20" }
				: ((screenNo == SCNO2) ? new String[] { "Class 8", "50", "60", "30", "30" }
						: new String[] { "2013-14", "80%", "30%", "70%", "50%" });
		String secondYVal[] = new String[] { "2014-15", "40%", "50%", "80%", "60%" };
		int xValTextId[] = { R.id.textViewXVal1, R.id.textViewXVal2, R.id.textViewXVal3, R.id.textViewXVal4,
				R.id.textViewXVal5, R.id.textViewXVal6, R.id.textViewXVal7 };
		TextView xValTxtVw[] = new TextView[xValTextId.length];
		// Both lengths bound the loop. SCNO3 has four teams, so only the first four of the seven
		// label views get text.
		for (int i = 0; i < xValTxtVw.length && i + 1 < xVal.length; i++) {
			xValTxtVw[i] = (TextView) findViewById(xValTextId[i]);
			xValTxtVw[i].setText(xVal[i + 1]);
			ResourceUtil.setScaledTextSize(xValTxtVw[i], 16);
			int width = (i == 3) ? ResourceUtil.getDpAsPixelX(90) : BLOCK_SIZE * 2;
			int padding = (i == 0) ? ResourceUtil.getDpAsPixelX(18)
					: (i == 3 || i == 4 || i == 5 || i == 6) ? ResourceUtil.getDpAsPixelX(-4) : 0;
			xValTxtVw[i].setLayoutParams(returnLayoutParams(width, padding));
		}
		RelativeLayout.LayoutParams relativeLayoutParams = ViewHelper.createRelativeLayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.ALIGN_PARENT_RIGHT);
		relativeLayoutParams.setMargins(0, ResourceUtil.getDpAsPixelX(12), ResourceUtil.getDpAsPixelX((screenNo == SCNO3) ? 42 : 24), 0);
		findViewById(R.id.dimensLayout).setLayoutParams(relativeLayoutParams);
		ImageView dimenImgVw1 = (ImageView) findViewById(R.id.imageViewDimen1);
		ImageView dimenImgVw2 = (ImageView) findViewById(R.id.imageViewDimen2);
		TextView dimenTxtVw1 = (TextView) findViewById(R.id.textViewDimen1);
		TextView dimenTxtVw2 = (TextView) findViewById(R.id.textViewDimen2);
		dimenImgVw1.setBackgroundColor(barColor1);
		dimenImgVw2.setBackgroundColor(barColor2);
		dimenTxtVw1.setText((screenNo == SCNO1) ? "Number of Chocolates Sold" : ((screenNo == SCNO2) ? "Class 8" : "2013-14"));
		dimenTxtVw2.setText("2014-15");
		if (screenNo != SCNO3) {
			findViewById(R.id.column3).setVisibility(View.GONE);
			dimenImgVw2.setVisibility(View.INVISIBLE);
			dimenTxtVw2.setVisibility(View.INVISIBLE);
		}
		int width = ResourceUtil.getDpAsPixelX((screenNo == SCNO3) ? 124 : 112);
		View cl1 = findViewById(R.id.column1);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		cl1.setLayoutParams(layoutParams);

		((TextView) findViewById(R.id.textViewUnit)).setText((screenNo == SCNO3) ? "%" : "chocolates");
		((TextView) findViewById(R.id.textViewUnitX)).setText((screenNo == SCNO3) ? "Cricket teams" : "Days");
		((TextView) findViewById(R.id.textViewUnitY))
				.setText((screenNo == SCNO3) ? "Percentage(%)" : "Number of chocolates sold");
		findViewById(R.id.textViewUnitY).setX(-ResourceUtil.getDpAsPixelX((screenNo == SCNO3) ? 36 : 68));
		if (screenNo == SCNO3) {
			txtVwTable[0][1].setBackgroundColor(barColor1);
			txtVwTable[0][2].setBackgroundColor(barColor2);
			((TextView) findViewById(R.id.textViewQues))
					.setText(ctx.getString(R.string.l05_t1sc10_header));
			((TextView) findViewById(R.id.textViewStep))
					.setText(ctx.getString(R.string.l05_t1sc10_subheader));
		}
		// Rows are bounded by the data length, so SCNO2 fills the header row plus four days.
		for (int i = 0; i < txtVwTable.length && i < firstYVal.length; i++) {
			txtVwTable[i][0].setText(xVal[i]);
			txtVwTable[i][1].setText(firstYVal[i]);
			if (screenNo == SCNO3)
				txtVwTable[i][2].setText(secondYVal[i]);
		}

		gridDim = (screenNo == SCNO3) ? new int[] { 9, 11 } : new int[] { 9, 15 };
		RelativeLayout gridLayout = (RelativeLayout) findViewById(R.id.gridLayout);
		// The grid area is 14 blocks wide and 8 high. The extra pixel and the `BLOCK_SIZE - 1`
		// margin leave room for the edge lines.
		RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(BLOCK_SIZE * 14 + 1, BLOCK_SIZE * 8 + 1);
		rl.setMargins(BLOCK_SIZE - 1, ResourceUtil.getDpAsPixelX(6), 0, 0);
		gridLayout.setLayoutParams(rl);
		canvasObj.addSizedCircle(ctx, gridLayout, 255, BLOCK_SIZE, gridDim);
		edtTxtUnit.requestFocus();
	}

	private LinearLayout.LayoutParams returnLayoutParams(int width, int padding) {
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.setMargins(padding, 0, 0, 0);
		return layoutParams;
	}

	/**
	 * Puts every bar back on the baseline with zero height and positions the hint image over a
	 * starting bar.
	 */
	private void initTouchArea() {
		initYPos = BLOCK_SIZE * 8;
		// SCNO3 bars come in adjacent pairs, one per series for each team. The other screens space
		// single bars two blocks apart.
		int[] Xpos = (screenNo == SCNO3)
				? new int[] { BLOCK_SIZE, BLOCK_SIZE * 2, BLOCK_SIZE * 4, BLOCK_SIZE * 5, BLOCK_SIZE * 7, BLOCK_SIZE * 8,
						BLOCK_SIZE * 10, BLOCK_SIZE * 11 }
				: new int[] { BLOCK_SIZE * 2, BLOCK_SIZE * 4, BLOCK_SIZE * 6, BLOCK_SIZE * 8, BLOCK_SIZE * 10,
						BLOCK_SIZE * 12, BLOCK_SIZE * 14 };

		// Each entry holds a bar's x position and its current top
		barTouchArea = new int[Xpos.length][2];
		for (int i = 0; i < Xpos.length; i++) {
			barTouchArea[i][0] = Xpos[i];
			barTouchArea[i][1] = initYPos;
		}

		String imgStr = (screenNo == SCNO1) ? "t1_07_02" : ((screenNo == SCNO2) ? "t1_08_02" : "t1_10_02");
		imgVwHint.setImageBitmap(ResourceUtil.getPngBitmap(imgStr));
		// The hint stands on the baseline above the first bar. On SCNO3 it goes on the second bar
		// and `imgVwHint2` on the first.
		imgVwHint.setX((screenNo == SCNO3) ? Xpos[1] : Xpos[0]);
		imgVwHint.setY(initYPos - imgVwHint.getHeight() + ResourceUtil.getDpAsPixelX(6));
		if (screenNo == SCNO3) {
			imgVwHint2.setImageBitmap(ResourceUtil.getPngBitmap("t1_08_02"));
			imgVwHint2.setX(Xpos[0]);
			imgVwHint2.setY(initYPos - imgVwHint2.getHeight() + ResourceUtil.getDpAsPixelX(6));
		}
	}

	/**
	 * Writes the nine Y-axis labels, from 8 times the unit at the top down to 0. With unit 5, the
	 * labels are 40, 35, …, 0, one per block row.
	 */
	private void insertVerticalText() {
		String str[] = new String[9];
		Integer grpIndex[][] = new Integer[9][2];
		int val = ViewHelper.parseEditTextInt(edtTxtUnit);
		for (int i = 0; i < 9; i++) {
			str[i] = String.valueOf((9 - 1 - i) * val);
			// Right-aligns the labels: one-digit numbers shift 12dp, two-digit numbers 6dp, and
			// longer numbers not at all.
			int pos = (Integer.parseInt(str[i]) < 10) ? ResourceUtil.getDpAsPixelX(12)
					: (Integer.parseInt(str[i]) < 100) ? ResourceUtil.getDpAsPixelX(6) : 0;
			grpIndex[i][0] = pos;
			grpIndex[i][1] = ViewHelper.getDpPlusOffset(12, BLOCK_SIZE * i);
		}
		View v = canvasObj.addTextBox(ctx, graphArea, grpIndex, str, ctx.getResources().getColor(R.color.l05_textcolor), 16);
		// The id 101 lets `resetScreen` remove these labels.
		v.setId(101);
	}

	/**
	 * Builds the answer panel: a snapshot of the data table, a per-screen answer graph image and a
	 * unit caption.
	 */
	private void generateShowAns() {
		isShowAns = true;
		canvasLayout.setEnabled(false);
		RelativeLayout showAnsTableLayout = (RelativeLayout) findViewById(R.id.showAnsTable);
		int w = (screenNo == SCNO3) ? 890 : 960;
		RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams(ResourceUtil.getDpAsPixelX(w),
				ResourceUtil.getDpAsPixelX(540));
		relativeLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		showAnsTableLayout.setLayoutParams(relativeLayoutParams);

		ImageView showAnsTableImgVw = (ImageView) findViewById(R.id.ivTableShowAns);
		ImageView showAnsGraphImgVw = (ImageView) findViewById(R.id.ivGraphShowAns);
		// The table is copied as it looks when this first runs, and later presses reuse this
		// image.
		mathUtilObj.copyViewToImage(findViewById(R.id.tableLayout), showAnsTableImgVw);
		RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		rl.setMargins(ResourceUtil.getDpAsPixelX(30), ResourceUtil.getDpAsPixelX(90), 0, 0);
		showAnsTableImgVw.setLayoutParams(rl);
		// Design sizes that `scaleAll` converts for the current screen.
		int[] dim = (screenNo == SCNO3) ? new int[] { 502, 396 } : new int[] { 680, 460 };
		dim = mathUtilObj.scaleAll(dim);
		String imgStr = (screenNo == SCNO1) ? "t2_11"
				: ((screenNo == SCNO2) ? "t1_08_01" : "t1_10_01");
		showAnsGraphImgVw.setImageBitmap(ResourceUtil.getPngBitmap(imgStr));
		rl = new RelativeLayout.LayoutParams(dim[0], dim[1]);
		rl.setMargins(ResourceUtil.getDpAsPixelX((screenNo == SCNO3) ? 350 : 260), ResourceUtil.getDpAsPixelX(65), 0, 0);
		showAnsGraphImgVw.setLayoutParams(rl);

		TextView showAnsTextVw = (TextView) findViewById(R.id.textViewShowAnsUnit);
		showAnsTextVw.setText("One unit on Y-axis = 5 chocolates");
		rl = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		rl.setMargins(ResourceUtil.getDpAsPixelX(30), ResourceUtil.getDpAsPixelX(56), 0, 0);
		showAnsTextVw.setLayoutParams(rl);
	}

	/**
	 * Returns to the unit-entry stage: keypad and overlay shown, hints hidden, bars, marks and
	 * axis labels removed, and the field cleared.
	 */
	private void resetScreen() {
		if (overlayLayout.getVisibility() == View.INVISIBLE)
			AppUtils.fadeView(overlayLayout, 0f, 1f, 500, 0);
		AppUtils.fadeView(keypadLayout, 0f, 1f, 500, 0);
		if (instLayout.getVisibility() == View.VISIBLE) {
			// The panel slides out the way it came in: downward after a unit was accepted
			// (bottom-aligned), upward after a wrong-unit message (top-aligned).
			int up = (isValidateUnit) ? 50 : -50;
			AppUtils.slideFadeViewDp(instLayout, 1f, 0f, 0, 0, 0, up, 300, 0, false);
		}
		if (imgVwHint.getVisibility() == View.VISIBLE) {
			AppUtils.fadeView(imgVwHint, 1f, 0f, 300, 0);
			AppUtils.fadeView(txtVwHint, 1f, 0f, 500, 0);
			if (screenNo == SCNO3)
				AppUtils.fadeView(imgVwHint2, 1f, 0f, 500, 0);
		}
		isValidateUnit = false;
		imgVwCheck.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_17"));
		imgVwCheck.setEnabled(false);
		imgVwCloseInst.setVisibility(View.VISIBLE);
		imgVwCloseInst.setEnabled(true);
		// This removes every bar polygon and every mark, including those already marked correct.
		canvasLayout.removeAllViews();
		canvasLayout.setEnabled(false);
		graphArea.removeView(findViewById(101));
		initTouchArea();
		resetEditText();
	}
}
