/*
 * Runs one fill-in exercise screen in which the learner types the digits of a decimal expansion
 * into eight one-character boxes using an on-screen keypad, can drag a marker left across a block
 * grid to draw a bar, and then presses check. The constructor inflates the layout and wires views
 * and listeners. It builds the keypad and sets the question and answer image for screenNo. The
 * listeners share and change modEditText, modStr, cursorPos, markerMinPos and markerMaxPos. Keypad
 * digits fill the focused box and move focus right, pushing markerMaxPos out, while backspace
 * steps focus back. Dragging sets markerMinPos. Check tests that the boxes are contiguous and then
 * compares the digits and the bar span with the values for the screen.
 */
package com.bradenor.dalbetro.interaction.g09.s01.l01.t02.sc03;

import android.content.Context;
import android.graphics.Color;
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

import androidx.core.content.ContextCompat;

import app.core.ResourceUtil;
import app.ui.draw.DrawUtils;
import app.ui.draw.LayoutViewFactory;
import app.ui.draw.TouchFeedbackListener;
import app.quiz.assessment.DisposableRelativeLayout;
import app.store.AppUtils;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout {
	public Context ctx;
	public RelativeLayout rootContainer, barLayout, feedbackLayout, keypadLayout, dialogLayout, showAnsLayout;
	/**
	 * markerMinPos and markerMaxPos are pixel x offsets on the BLOCK_SIZE grid (box i sits at i *
	 * BLOCK_SIZE). The bar runs from markerMaxPos left to markerMinPos, and the drag code keeps
	 * markerMinPos <= markerMaxPos. cursorPos is the caret index inside modEditText.
	 */
	public int cursorPos, markerMinPos, markerMaxPos, textColor, edtTxtDefColor, edtTxtHlColor, screenNo;
	public LinearLayout respLayout, bottomPanel;
	public String modStr, ansImage;
	public ImageView imgVwCloseResp, imgVwCloseAns, imgVwMarker, imgVwCheck, imgVwBkSp, imgVwShowAns;
	public TextView[] keypadTxtVw;
	public TextView txtVwDialogBtnYes, txtVwDialogBtnNo, txtVwReset, txtVwShowAns;
	public EditText[] editTextInput;
	public EditText modEditText;
	public boolean isCreateBar;
	public DrawUtils mathUtilObj;
	public LayoutViewFactory canvasObj;
	public final float DULL_ALPHA = 0.4f;
	public final int STROKE_WIDTH = ResourceUtil.getDpAsPixelX(4), BLOCK_SIZE = ResourceUtil.getDpAsPixelX(50);

	public CustomView(Context context, int screenNo) {
		super(context);
		this.ctx = context;

		LayoutInflater layoutInflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		rootContainer = (RelativeLayout) layoutInflater.inflate(R.layout.cbse_g09_s01_l01_t02_sc02, null);
		addView(rootContainer);
		ResourceUtil.forceGcAndNotify();

		this.screenNo = screenNo;

		// declareParams must run first, because it creates mathUtilObj and editTextInput, which
		// initKaypad and initValues both use.
		declareParams();
		initKaypad();
		initValues();
		animateScreen();
		ResourceUtil.playAudio("cbse_g09_s01_l01_t02_sc02");
	}

	private void animateScreen() {
		AppUtils.slideFadeViewDp(findViewById(R.id.topPanel), 0, 1, 0, -90, 0, 0, 450, 500, false);
		AppUtils.slideFadeViewDp(findViewById(R.id.sidePanel), 0, 1, 206, 0, 0, 0, 300, 1000, false);
		AppUtils.fadeView(findViewById(R.id.contentLayout), 0, 1, 500, 1500);
		AppUtils.fadeView(imgVwCheck, 0, 1, 500, 1500);
	}

	/**
	 * Called after a digit lands in the focused box. It moves focus to the next box, enables it,
	 * and puts the caret at the end of that box's text. For the box with id editTextInput8 (index
	 * 7), focus stays where it is. offsetWidth is the x offset of the box that was just filled:
	 * editTextInput3 (index 2) gives 2 * BLOCK_SIZE.
	 */
	private void changeInputFocus() {
		int temp = modEditText.getId();
		int offsetWidth = 0;

		switch (temp) {
		case R.id.editTextInput1:	offsetWidth = BLOCK_SIZE * 0; modEditText = editTextInput[1]; break;
		case R.id.editTextInput2:	offsetWidth = BLOCK_SIZE * 1; modEditText = editTextInput[2]; break;
		case R.id.editTextInput3:	offsetWidth = BLOCK_SIZE * 2; modEditText = editTextInput[3]; break;
		case R.id.editTextInput4:	offsetWidth = BLOCK_SIZE * 3; modEditText = editTextInput[4]; break;
		case R.id.editTextInput5:	offsetWidth = BLOCK_SIZE * 4; modEditText = editTextInput[5]; break;
		case R.id.editTextInput6:	offsetWidth = BLOCK_SIZE * 5; modEditText = editTextInput[6]; break;
		case R.id.editTextInput7:	offsetWidth = BLOCK_SIZE * 6; modEditText = editTextInput[7]; break;
		case R.id.editTextInput8:	offsetWidth = BLOCK_SIZE * 7; break;
		}

		modEditText.setEnabled(true);
		modEditText.setAlpha(1.0f);
		modEditText.requestFocus();

		modStr = modEditText.getText().toString();
		cursorPos = modStr.length();

		// markerMaxPos only grows here, so it tracks the rightmost box filled so far. If it is
		// already 3 * BLOCK_SIZE, refilling box index 1 leaves it at 3 * BLOCK_SIZE.
		markerMaxPos = offsetWidth >= markerMaxPos ? offsetWidth : markerMaxPos;
		// Collapsing the marker to zero width discards any bar, so the drawn line is cleared below
		// to match.
		markerMinPos = markerMaxPos;

		imgVwMarker.setX(markerMinPos);
		barLayout.removeAllViews();
	}

	/**
	 * Snaps a touch x down to the grid, then clamps it. With blockSize 100 and maxWidth 300: x =
	 * 275 gives 200, x = -30 gives 0 (Java's -30 % 100 is -30), and x = 650 gives 400. The caller
	 * keeps only results that are no greater than maxWidth.
	 */
	private int restrictVal(int valToRestrict, int blockSize, int maxWidth) {
		valToRestrict -= valToRestrict % blockSize;

		if (valToRestrict <= 0) {
			valToRestrict = 0;
		} else if (valToRestrict >= maxWidth + BLOCK_SIZE) {
			valToRestrict = maxWidth + BLOCK_SIZE;
		}

		return valToRestrict;
	}

	/**
	 * Each case lists the expected text of all eight boxes in order, and markerPos gives the
	 * required bar span as {min, max}. Screen 202 expects no bar, so it skips the span test and
	 * instead requires a collapsed marker.
	 */
	private void evaluateResponse() {
		String[] itemsCorrect = new String[0];
		int[] markerPos = { 0, 0 };
		boolean checkMarkerPos = true, isCorrect = false;

		switch (screenNo) {
		case 202:
			itemsCorrect = new String[] { "0", "3", "7", "5", "", "", "", "" };
			checkMarkerPos = false;
			break;
		case 204:
			itemsCorrect = new String[] { "0", "2", "7", "", "", "", "", "" };
			markerPos = new int[] { 0, BLOCK_SIZE * 2 };
			break;
		case 205:
			itemsCorrect = new String[] { "1", "8", "5", "7", "1", "4", "2", "" };
			markerPos = new int[] { 0, BLOCK_SIZE * 6 };
			break;
		case 206:
			itemsCorrect = new String[] { "0", "7", "6", "", "", "", "", "" };
			markerPos = new int[] { BLOCK_SIZE * 1, BLOCK_SIZE * 2 };
			break;
		}

		// Check edit text response
		for (int i = 0; i < editTextInput.length; i++) {
			String itemTemp = editTextInput[i].getText().toString();
			// Box 0 also accepts empty, so a leading 0 can be left out. A single mismatch breaks
			// the loop with isCorrect false.
			if (itemTemp.equals(itemsCorrect[i]) || (i == 0 && itemTemp.equals(""))) {
				isCorrect = true ;
			} else {
				isCorrect = false;
				break;
			}
		}
		
		// Second pass for screen 202, which also accepts "0" in boxes whose expected value is
		// empty. For example, "0","3","7","5","0" followed by empties passes.
		if (screenNo == 202 && !isCorrect) {
			isCorrect = evaluateScreen202(itemsCorrect);
		}
		
		// Check marker pos
		if (checkMarkerPos) {
			// Digits and the exact span must both match. For screen 206, markerMinPos must be
			// BLOCK_SIZE and markerMaxPos must be 2 * BLOCK_SIZE.
			if (!isCorrect || markerMinPos != markerPos[0] || markerMaxPos != markerPos[1]) {
				isCorrect = false;
			} else {
				isCorrect = true;
			}
		} else {
			// A bar of any width makes the answer wrong on the no-bar screen.
			if (!isCorrect || markerMinPos != markerMaxPos) {
				isCorrect = false;
			} else {
				isCorrect = true;
			}
		}

		// Disable all input if crt ans
		if (isCorrect) {
			// Passing false dims and disables the boxes but keeps their text, so the correct
			// answer stays visible.
			enableDisableInput(false);
		}
		
		dispBottomPanel(isCorrect, isCorrect ? ctx.getString(R.string.checkCorrectA) : ctx.getString(R.string.checkIncorrect));
	}
	
	private boolean evaluateScreen202(String[] itemsCorrect) {
		for (int i = 0; i < editTextInput.length; i++) {
			String itemTemp = editTextInput[i].getText().toString();
			if (itemTemp.equals(itemsCorrect[i]) || (i == 0 && itemTemp.equals("")) || (itemsCorrect[i].equals("") && itemTemp.equals("0"))) {
				
			} else {
				return false;
			}
		}
		return true;
	}

	/**
	 * The close button is hidden when the answer is correct, so that feedback stays up until
	 * reset. When the answer is wrong, closing the feedback re-enables check.
	 */
	private void dispBottomPanel(boolean isCorrect, String strFeedback) {
		((TextView) findViewById(R.id.textViewResp)).setText(strFeedback);

		findViewById(R.id.respLayout).setBackgroundColor(
				ContextCompat.getColor(ctx, isCorrect ? R.color.correct_color : R.color.incorrect_color));
		imgVwCloseResp.setVisibility(isCorrect ? View.GONE : View.VISIBLE);

		AppUtils.fadeView(feedbackLayout, 0, 1, 300, 0);
		AppUtils.slideFadeViewDp(bottomPanel, 0, 1, 0, 50, 0, 0, 300, 0, false);
	}

	/**
	 * Every box is disabled and dimmed first. When isEnable is true, the boxes are also cleared,
	 * and only boxes 0 and 1 come back, which matches the starting state set in declareParams. The
	 * keypad loop stops one short, so the last key ("-") is left as it is.
	 */
	private void enableDisableInput(boolean isEnable) {
		// Disable all the input
		for (EditText item : editTextInput) {
			item.setEnabled(false);
			item.setAlpha(DULL_ALPHA);

			if (isEnable)
				item.setText("");
		}

		for (int i = 0; i < keypadTxtVw.length - 1; i++) {
			keypadTxtVw[i].setEnabled(isEnable);
			keypadTxtVw[i].setAlpha(isEnable ? 1 : DULL_ALPHA);
		}

		// Enable or disable back space
		imgVwBkSp.setEnabled(isEnable);
		imgVwBkSp.setAlpha(isEnable ? 1 : DULL_ALPHA);

		// Enable input text 1 and 2
		if (isEnable) {
			editTextInput[0].setEnabled(true);
			editTextInput[0].setAlpha(1.0f);
			editTextInput[1].setEnabled(true);
			editTextInput[1].setAlpha(1.0f);
		}
	}
	
	/**
	 * keypadName and keypadId are parallel arrays, and each key's label is the text that
	 * KeypadClickListener inserts. Keys from index 3 onward get an 8dp top margin.
	 */
	private void initKaypad() {
		Context context = ctx;
		String[] keypadName = { "0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "-" };
		int[] keypadId = { R.id.textViewKey0, R.id.textViewKey1, R.id.textViewKey2, R.id.textViewKey3, R.id.textViewKey4,
				R.id.textViewKey5, R.id.textViewKey6, R.id.textViewKey7, R.id.textViewKey8, R.id.textViewKey9,
				R.id.textViewKeyMinus };
		LinearLayout.LayoutParams keypadParams;

		keypadTxtVw = new TextView[keypadId.length];
		int tempWH = ResourceUtil.getDpAsPixelX(48), tempPad = ResourceUtil.getDpAsPixelX(8);

		for (int i = 0; i < keypadId.length; i++) {
			keypadTxtVw[i] = defineAndSetTVListener(keypadId[i], 5, true);

			keypadParams = new LinearLayout.LayoutParams(tempWH, tempWH);
			if (i > 2)
				keypadParams.setMargins(0, tempPad, 0, 0);

			keypadTxtVw[i].setLayoutParams(keypadParams);
			keypadTxtVw[i].setGravity(Gravity.CENTER);
			keypadTxtVw[i].setBackgroundResource(R.drawable.key_default);
			mathUtilObj.applyFontToView(context, keypadTxtVw[i], keypadName[i], 21, 'R', true);
		}
	}

	// Question text and answer image for the current screen
	private void initValues() {
		// Screen 202, and any screenNo not listed, uses 3/8.
		String strFraction = "3/8.";

		switch (screenNo) {
		case 202:
			ansImage = "t2_02_01";
			break;
		case 204:
			ansImage = "t2_04_01";
			strFraction = "3/11.";
			break;
		case 205:
			ansImage = "t2_05_01";
			strFraction = "13/7.";
			break;
		case 206:
			ansImage = "t2_06_01";
			strFraction = "23/30.";
			break;
		}

		mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewQues), "Find the decimal expansion of " + strFraction, 22, 'R', false);
		mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewInst1), "You may drag ", 18, 'I', false);
		mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewInst2), " to the left to draw a bar.", 18, 'I', false);
	}
	
	/**
	 * Check is enabled exactly when at least one box holds text. The keypad listener runs this
	 * after every key, and reset runs it too.
	 */
	private void isAllEditTextEmpty() {

		boolean isEmpty = true;
		// Check if all para input is empty
		for (int i = 0; i < editTextInput.length; i++) {

			if (editTextInput[i].getText().toString().equals(""))
				continue;
			else {
				isEmpty = false;
				break;
			}
		}
		
		if(isEmpty)
		{
			imgVwCheck.setEnabled(false);
			imgVwCheck.setImageResource(R.drawable.check_disable);
		}
		else
		{
			imgVwCheck.setEnabled(true);
			imgVwCheck.setImageResource(R.drawable.check_default);
		}
	}
	
	/**
	 * Boxes 0 and 1 start enabled, and the rest are dimmed until changeInputFocus reaches them.
	 * Initial focus is box 1, not box 0; box 0 can only be targeted by touching it.
	 */
	private void declareParams() {
		// temp obj
		canvasObj = LayoutViewFactory.getInstance(ctx);
		mathUtilObj = DrawUtils.getInstance();

		// panel
		bottomPanel = (LinearLayout) findViewById(R.id.bottomPanel);
		respLayout = (LinearLayout) findViewById(R.id.instLayout);
		keypadLayout = (RelativeLayout) findViewById(R.id.keypadLayout);
		showAnsLayout = (RelativeLayout) findViewById(R.id.showAnsLayout);
		barLayout = (RelativeLayout) findViewById(R.id.barLayout);
		feedbackLayout = (RelativeLayout) findViewById(R.id.feedbackLayout);
		dialogLayout = (RelativeLayout) findViewById(R.id.dialogLayout);

		// canvas touch
		findViewById(R.id.canvasLayout).setOnTouchListener(new CanvasTouchListener());

		// Img
		imgVwCloseResp = defineAndSetIVListener(R.id.imageViewCloseResp, 3, false);
		imgVwCloseAns = defineAndSetIVListener(R.id.imageViewCloseAns, 3, false);
		imgVwBkSp = defineAndSetIVListener(R.id.imageViewBckSp, 5, true);
		
		int strokeWidth = ResourceUtil.getDpAsPixelX(1);
		float cornerRadius = ResourceUtil.getDpAsPixelX(16);

		// Res colors
		textColor = ContextCompat.getColor(ctx, R.color.text_color);
		edtTxtDefColor = Color.parseColor("#A7A7A7");
		edtTxtHlColor = ContextCompat.getColor(ctx, R.color.highlight_color);

		// Marker obj
		imgVwMarker = (ImageView) findViewById(R.id.imageViewMarker);

		// Check button
		imgVwCheck = defineAndSetIVListener(R.id.imageViewCheck, 2, false);
		imgVwCheck.setImageResource(R.drawable.check_disable);
		imgVwCheck.setEnabled(false);

		// Dialog obj
		txtVwDialogBtnYes = defineAndSetTVListener(R.id.textViewDialogBtnYes, 8, false);
		txtVwDialogBtnNo = defineAndSetTVListener(R.id.textViewDialogBtnNo, 8, false);

		// Text view button Reset
		txtVwReset = defineAndSetTVListener(R.id.textViewReset, 1, false);

		// Show ans
		txtVwShowAns = defineAndSetTVListener(R.id.textViewShowAns, 1, false);

		mathUtilObj.setStrokedBackground(txtVwReset, Color.WHITE, Color.parseColor("#D4D4D4"), strokeWidth, cornerRadius);
		mathUtilObj.setStrokedBackground(txtVwShowAns, Color.WHITE, Color.parseColor("#D4D4D4"), strokeWidth, cornerRadius);

		String strTemp = "";
		
		// Create edit text param obj
		int[] editTextId = { R.id.editTextInput1, R.id.editTextInput2, R.id.editTextInput3, R.id.editTextInput4,
				R.id.editTextInput5,R.id.editTextInput6,R.id.editTextInput7 ,R.id.editTextInput8 };

		editTextInput = new EditText[editTextId.length];

		for (int i = 0; i < editTextId.length; i++) {
			editTextInput[i] = (EditText) findViewById(editTextId[i]);
			editTextInput[i].setOnTouchListener(new EditTextTouchListener());

			mathUtilObj.setStrokedBackground(editTextInput[i], Color.WHITE, edtTxtDefColor, 2, 2.0f);

			if (i > 1) {
				editTextInput[i].setEnabled(false);
				editTextInput[i].setAlpha(DULL_ALPHA);
			}
		}

		modEditText = editTextInput[1];
		modEditText.requestFocus();

		cursorPos = 0;
		markerMaxPos = 0;
		
		// Android's View.setOnClickListener marks the view clickable even when the listener is
		// null. This lets the overlay and the image views take taps that would otherwise reach the
		// views below them.
		feedbackLayout.setOnClickListener(null);

		// Show ans
		imgVwShowAns = (ImageView) findViewById(R.id.imageViewShowAns);
		imgVwShowAns.setOnClickListener(null);

		// Ans box border
		mathUtilObj.setRoundedBackground(findViewById(R.id.instLayout),
				ContextCompat.getColor(ctx, R.color.screeninst_color), 4.0f);

		// textview dialog
		strTemp = ctx.getResources().getString(R.string.dialog_message);
		mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewDialogHdr), strTemp, 20, 'R', false);
		strTemp = ctx.getResources().getString(R.string.dialog_txtyes);
		mathUtilObj.applyFontToView(ctx, txtVwDialogBtnYes, strTemp, 20, 'R', false);
		strTemp = ctx.getResources().getString(R.string.dialog_txtno);
		mathUtilObj.applyFontToView(ctx, txtVwDialogBtnNo, strTemp, 20, 'R', false);

		findViewById(R.id.imageViewDialogBg).setOnClickListener(null);
	}
	
	/**
	 * touchType is passed through to TouchFeedbackListener. isKeypad routes clicks either to the
	 * keypad or to the tools handler.
	 */
	private ImageView defineAndSetIVListener(int id, int touchType, boolean isKeypad) {
		ImageView imgVw = (ImageView) findViewById(id);
		imgVw.setOnTouchListener(new TouchFeedbackListener(touchType));
		imgVw.setOnClickListener(isKeypad ? new KeypadClickListener() : new ToolsClickListener());

		return imgVw;
	}

	private TextView defineAndSetTVListener(int id, int touchType, boolean isKeypad) {
		TextView textviewTemp = (TextView) findViewById(id);
		textviewTemp.setOnTouchListener(new TouchFeedbackListener(touchType));
		textviewTemp.setOnClickListener(isKeypad ? new KeypadClickListener() : new ToolsClickListener());

		return textviewTemp;
	}
	
	/**
	 * Runs after a backspace. It finds the focused box among indexes 1 to 7 and does nothing if
	 * focus is on box 0. Trace with "0","3","7" and focus on box 2: deleting the 7 empties it.
	 * Boxes 2 onward are then all empty, so isLast is true. The backward scan finds "3" at index
	 * 1, which moves focus there. Because isReset is true, the marker also collapses to BLOCK_SIZE
	 * and the bar is removed.
	 */
	private void moveToPreviousIfLastInput(boolean isReset) {
		boolean isLast = true;
		int editTextCount = -1;
		for (int i = 1; i < editTextInput.length; i++) {
			if (modEditText == editTextInput[i]) {
				editTextCount = i;
				break;
			}
		}
		
		if(editTextCount!= -1)
		{
			for (int i = editTextCount; i < editTextInput.length; i++) {

				if (!editTextInput[i].getText().toString().equals("")) {
					isLast = false;
					break;
				} 
			}
			
			int markerPos = 0;
			for (int i = editTextCount; i >= 1; i--) {

				if (!editTextInput[i].getText().toString().equals("")) {
					markerPos = i * BLOCK_SIZE;
					break;
				} 
			}

			// markerPos stays 0 when no box from 1 up to the current one has text, which sends
			// focus to box 0.
			modEditText = editTextInput[markerPos / BLOCK_SIZE];
			modEditText.requestFocus();

			modStr = modEditText.getText().toString();
			cursorPos = modStr.length();

			// The marker is pulled back only when the deletion emptied the box and no later box
			// still holds text.
			if (isReset && isLast) {
				markerMaxPos = markerPos;
				markerMinPos = markerMaxPos;
				
				imgVwMarker.setX(markerMinPos);

				barLayout.removeAllViews();
			}
		}
	}
	
	// Check whether the entered num is valid or not
	private boolean isValidNumber() {
		// Returns true both when every box is empty and when every box is filled.
		boolean wasEmpty = false;

		// From box 1 on, the filled boxes must be contiguous: after the first empty box, every
		// later one must be empty. "0","3","","5" fails. Box 0 is not checked.
		for (int i = 1; i < editTextInput.length; i++) {
			String tempAns = editTextInput[i].getText().toString();

			if (wasEmpty) {
				if (tempAns.equals(""))
					continue;
				else
					return false;
			}

			if (tempAns.equals("")) {
				wasEmpty = true;
			}
		}
		return true;
	}

	// Reset entire screen
	private void resetScreen() {
		// Returns the screen to its starting state: marker at 0, focus on box 1, boxes cleared,
		// and only boxes 0 and 1 enabled. isAllEditTextEmpty then disables check, because all
		// boxes are now empty.
		barLayout.removeAllViews();

		imgVwMarker.setX(0);
		modEditText = editTextInput[1];
		modEditText.requestFocus();
		modStr = "";
		cursorPos = 0;
		markerMaxPos = 0;

		enableDisableInput(true);
		isAllEditTextEmpty();
		
		// The feedback panel is animated out only if it is showing, so a reset made while it is
		// closed does not replay the hide animation.
		if (feedbackLayout.getVisibility() == View.VISIBLE) {
			AppUtils.fadeView(feedbackLayout, 1, 0, 300, 0);
			AppUtils.slideFadeViewDp(bottomPanel, 1, 0, 0, 0, 0, 50, 300, 0, false);
		}
	}

	/**
	 * A drag draws the bar only if it starts horizontally on the marker image. Returning true
	 * keeps the canvas receiving the MOVE events that follow.
	 */
	class CanvasTouchListener implements View.OnTouchListener {
		public CanvasTouchListener() {
		}

		@Override
		public boolean onTouch(View view, MotionEvent event) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				isCreateBar = event.getX() >= imgVwMarker.getX()
						&& event.getX() < imgVwMarker.getX() + imgVwMarker.getWidth();

				break;

			case MotionEvent.ACTION_MOVE:
				if (isCreateBar) {
					// The snapped x becomes the bar's left end only when it does not pass
					// markerMaxPos, which stops the bar from extending right of the last filled
					// box.
					int newMinMarkerPos = restrictVal((int) event.getX(), BLOCK_SIZE, markerMaxPos);

					if (newMinMarkerPos <= markerMaxPos) {
						barLayout.removeAllViews();
						markerMinPos = newMinMarkerPos;
						// The line runs from markerMaxPos to markerMinPos at y = STROKE_WIDTH / 2,
						// so the whole stroke fits inside barLayout's top edge.
						canvasObj.addLineWithId(ctx, barLayout, Color.WHITE, new int[][] { { markerMaxPos, STROKE_WIDTH / 2 },
								{ markerMinPos, STROKE_WIDTH / 2 } }, Color.BLACK, STROKE_WIDTH);
						imgVwMarker.setX(markerMinPos);
					}
				}
				break;
			}
			return true;
		}
	}

	class EditTextTouchListener implements View.OnTouchListener {
		public EditTextTouchListener() {
		}

		/**
		 * Android calls this only for enabled boxes, so dimmed boxes ignore touches. Returning
		 * true skips the EditText's own touch handling, and the soft keyboard is hidden so that
		 * text comes only from the on-screen keypad.
		 */
		@Override
		public boolean onTouch(View view, MotionEvent event) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				view.requestFocus();

				InputMethodManager imm = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
		        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

				mathUtilObj.setStrokedBackground(view, Color.WHITE, edtTxtHlColor, 2, 4.0f);	
				
				break;

			case MotionEvent.ACTION_UP:
				mathUtilObj.setStrokedBackground(view, Color.WHITE, edtTxtDefColor, 2, 4.0f);

				// The touched box becomes the keypad target with its caret at the end.
				// markerMaxPos is not changed here.
				modEditText = (EditText) view;
				modStr = modEditText.getText().toString();
				cursorPos = modStr.length();

				modEditText.setSelection(cursorPos);

				break;
			}
			return true;
		}
	}

	class KeypadClickListener implements View.OnClickListener {
		public KeypadClickListener() {
		}

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.imageViewBckSp:
				// True when the box holds exactly one character, meaning it will be empty after
				// the delete. This lets moveToPreviousIfLastInput pull the marker back.
				boolean isLenZero = modEditText.getText().toString().length() == 1 ? true: false;
				
				cursorPos = mathUtilObj.deleteCharAt(modEditText, cursorPos);
				modStr = modEditText.getText().toString();

				moveToPreviousIfLastInput(isLenZero);

				break;
			default:
				// A digit is written only if the target box is empty, which keeps one character
				// per box. After that, focus moves on to the next box.
				if (modEditText.getText().toString().length() < 1) {
					cursorPos = mathUtilObj.insertTextAt(modEditText, ((TextView) v).getText().toString(), cursorPos);
					modStr = modEditText.getText().toString();
					
					changeInputFocus();
				}
				break;
			}
			
			isAllEditTextEmpty();
		}
	}

	/**
	 * Each button disables itself and enables its counterpart, so a second tap during an animation
	 * does nothing.
	 */
	class ToolsClickListener implements View.OnClickListener {
		public ToolsClickListener() {
		}

		@Override
		public void onClick(View v) {
			int temp;
			switch (v.getId()) {
			case R.id.textViewShowAns:
				txtVwShowAns.setEnabled(false);
				AppUtils.scaleFadeViewDp(showAnsLayout, 480, 270, 0, 1, 500);
				imgVwShowAns.setImageBitmap(ResourceUtil.getPngBitmap(ansImage));
				// The answer image is 960dp wide. Its height is 1400dp for screen 205 and 540dp
				// for every other screen.
				temp = ResourceUtil.getDpAsPixelX(screenNo == 205 ? 1400 : 540);
				imgVwShowAns.setLayoutParams(new LinearLayout.LayoutParams(
						ResourceUtil.getDpAsPixelX(960), temp));

				imgVwCloseAns.setEnabled(true);
				break;

			case R.id.imageViewCloseAns:
				AppUtils.scaleFadeViewDp(showAnsLayout, 480, 270, 1, 0, 500);
				txtVwShowAns.setEnabled(true);

				imgVwCloseAns.setEnabled(false);
				break;

			case R.id.imageViewCheck:
				imgVwCheck.setEnabled(false);
				imgVwCloseResp.setEnabled(true);
				// An invalid entry shows a message and returns before grading. Check stays
				// disabled until the response panel is closed.
				if (!isValidNumber()){
					dispBottomPanel(false, "The number that you have entered is invalid");
					return;
				}
					
				evaluateResponse();

				break;

			case R.id.imageViewCloseResp:
				AppUtils.slideFadeViewDp(bottomPanel, 1, 0, 0, 0, 0, 50, 300, 0, false);
				AppUtils.fadeView(feedbackLayout, 1, 0, 300, 0);

				imgVwCheck.setEnabled(true);
				imgVwCloseResp.setEnabled(false);
				break;

			// Dialog buttons
			case R.id.textViewDialogBtnYes:
				txtVwReset.setEnabled(true);
				txtVwDialogBtnYes.setEnabled(false);
				AppUtils.fadeView(dialogLayout, 1, 0, 150, 0);

				resetScreen();
				break;

			case R.id.textViewDialogBtnNo:
				txtVwReset.setEnabled(true);
				txtVwDialogBtnNo.setEnabled(false);
				AppUtils.fadeView(dialogLayout, 1, 0, 150, 0);
				break;

			// Reset opens a confirm dialog. Yes calls resetScreen, and both Yes and No fade the
			// dialog and re-enable reset.
			case R.id.textViewReset:
				txtVwReset.setEnabled(false);
				txtVwDialogBtnYes.setEnabled(true);
				txtVwDialogBtnNo.setEnabled(true);
				AppUtils.fadeView(dialogLayout, 0, 1, 150, 0);
				break;
			}
		}
	}
}
