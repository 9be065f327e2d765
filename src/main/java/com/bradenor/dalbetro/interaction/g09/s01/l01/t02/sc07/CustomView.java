/*
 * Builds an interactive screen where a learner types a recurring decimal one character per field
 * using an on-screen keypad, drags a bar over the repeating digits, and gets a step-by-step
 * conversion to p/q form. Typing moves focus forward and pushes a marker to the right edge of the
 * last decimal digit. Dragging left from the marker sets where the bar starts. Both ends are pixel
 * offsets in whole BLOCK_SIZE steps, and evaluateBarPos turns them back into field indices to
 * split the digits into a fixed part and a repeating block. generateSolution then writes the
 * worked steps into the answer panel. modEditText, cursorPos and the marker offsets are shared by
 * all the listeners and must stay consistent with one another.
 */
package com.bradenor.dalbetro.interaction.g09.s01.l01.t02.sc07;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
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

import androidx.core.content.ContextCompat;

import app.store.AppUtils;
import app.ui.draw.LayoutViewFactory;
import app.ui.draw.DrawUtils;
import app.ui.draw.TouchFeedbackListener;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;
import app.gdx.helpers.ViewHelper;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Hosts the inflated layout as its only child and keeps all interaction state in public fields
 * that the inner listeners read and write.
 */
public class CustomView extends DisposableRelativeLayout{

	public Context ctx;
	public LayoutViewFactory canvasObj;
	public DrawUtils mathUtilObj;
	public RelativeLayout rootContainer;

	//declarables
	public EditText[] editTextInput;
	/**
	 * Field that currently receives keypad input. It starts at editTextInput[2], the first digit
	 * after the point, because evaluateBarPos inserts the point just before index 2.
	 */
	public EditText modEditText;
	/**
	 * Keys in the order 0 to 9 and then minus. enableDisableInput relies on minus being the last
	 * entry.
	 */
	public TextView[] keypadTxtVw;

	public ImageView imgVwMarker, imgVwBkSp, imgVwCloseResp, imgVwCloseAns, imgVwCheck;
	public LinearLayout bottomPanel, respLayout;
	public RelativeLayout feedbackLayout, dialogLayout, keypadLayout, barLayout, showAnsLayout;
	public TextView txtVwReset, txtVwDialogBtnYes, txtVwDialogBtnNo;

	//variables
	public String modStr;
	/**
	 * cursorPos is the insertion index inside modEditText. It is moved to the end of the text
	 * whenever the target field changes.
	 */
	public int cursorPos, edtTxtDefColor, edtTxtHlColor, textColor;
	/**
	 * Pixel x offsets in multiples of BLOCK_SIZE, measured from the first decimal field.
	 * markerMaxPos is the right edge of the furthest decimal digit typed, and markerMinPos is the
	 * left end of the dragged bar; equal values mean there is no bar. For example, with three
	 * decimals typed the max is 3 × BLOCK_SIZE, and a bar over the last two sets the min to
	 * BLOCK_SIZE.
	 */
	public int markerMinPos, markerMaxPos;
	/**
	 * isCreateBar holds only while a drag that began on the marker is in progress. isSolGenerated
	 * stops generateSolution from running again until resetScreen clears it.
	 */
	public boolean isCreateBar, isSolGenerated;
	//end declarables

	//constants
	public final float DULL_ALPHA = 0.4F;

	/**
	 * BLOCK_SIZE is 50 dp in pixels, the step that maps marker x offsets to field indices.
	 * STROKE_WIDTH is the thickness of the drawn bar.
	 */
	public final int 
	STROKE_WIDTH = ResourceUtil.getDpAsPixelX(4),
	BLOCK_SIZE = ResourceUtil.getDpAsPixelX(50); 
	//end constants

	public CustomView(Context context) {
		super(context);

		ctx = context;

		LayoutInflater inflaterObj = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated without a parent and then added as the only child, so every findViewById call
		// below searches this inflated tree.
		rootContainer = (RelativeLayout) inflaterObj.inflate(R.layout.cbse_g09_s01_l01_t02_sc07, null);
		addView(rootContainer);

		ResourceUtil.forceGcAndNotify();

		// declareParams must run first, because initKaypad uses mathUtilObj, which is set there.
		declareParams();
		initKaypad();
		initValues();

		animateScreen();
		ResourceUtil.playAudio("cbse_g09_s01_l01_t02_sc07");
	}	

	private void animateScreen() {

		AppUtils.slideFadeViewDp(findViewById(R.id.topPanel), 0.0F, 1.0F, 0, 
				-90, 0, 0, 450, 500, false);
		AppUtils.slideFadeViewDp(findViewById(R.id.sidePanel), 0.0F, 1.0F, 206, 
				0, 0, 0, 300, 1000, false);
		AppUtils.fadeView(findViewById(R.id.contentLayout), 0.0F, 1.0F, 500, 1500);
		AppUtils.fadeView(imgVwCheck, 0.0F, 1.0F, 500, 1500);		
	}

	/**
	 * Runs after a key fills modEditText. It moves input to the next field, enables that field,
	 * and pushes the marker to the right edge of the digit just typed. pos is that edge: filling
	 * index 2 gives BLOCK_SIZE, index 4 gives 3 × BLOCK_SIZE, and the fields at indices 0 and 1
	 * give 0.
	 */
	private void changeInputFocus() {

		int pos = 0;

		switch(modEditText.getId()) {

		case R.id.editTextInput2: {

			modEditText = editTextInput[2];
			break;
		}
		case R.id.editTextInput3: {

			pos = BLOCK_SIZE;
			modEditText = editTextInput[3];
			break;
		}
		case R.id.editTextInput4: {

			pos = BLOCK_SIZE * 2;
			modEditText = editTextInput[4];
			break;
		}
		case R.id.editTextInput5: {

			pos = BLOCK_SIZE * 3;
			modEditText = editTextInput[5];
			break;
		}
		case R.id.editTextInput6: {

			pos = BLOCK_SIZE * 4;
			modEditText = editTextInput[6];
			break;
		}
		case R.id.editTextInput7: {

			pos = BLOCK_SIZE * 5;
			modEditText = editTextInput[7];
			break;
		}
		case R.id.editTextInput8: {

			pos = BLOCK_SIZE * 6;
			modEditText = editTextInput[8];
			break;
		}
		// Last field: there is no next field, so modEditText stays where it is and only the marker
		// advances.
		case R.id.editTextInput9: {

			pos = BLOCK_SIZE * 7;
			break;
		}
		case R.id.editTextInput1: {

			modEditText = editTextInput[1];
			break;
		}
		}

		modEditText.setEnabled(true);
		modEditText.setAlpha(1.0F);

		modEditText.requestFocus();

		modStr = modEditText.getText().toString();
		cursorPos = modStr.length();

		// The marker only moves right here, so refilling an earlier field after later ones have
		// been filled never pulls it back.
		markerMaxPos = pos >= markerMaxPos ? 
				pos : markerMaxPos;

		// Typing cancels any bar: its start is reset to the marker and the drawn line is removed.
		markerMinPos = markerMaxPos;
		imgVwMarker.setX(markerMinPos);

		barLayout.removeAllViews();
	}

	@SuppressLint("ClickableViewAccessibility")
	private void declareParams() {

		canvasObj = LayoutViewFactory.getInstance(ctx);
		mathUtilObj = DrawUtils.getInstance();

		bottomPanel = (LinearLayout) findViewById(R.id.bottomPanel);
		respLayout = (LinearLayout) findViewById(R.id.instLayout);

		keypadLayout = (RelativeLayout) findViewById(R.id.keypadLayout);
		showAnsLayout = (RelativeLayout) findViewById(R.id.showAnsLayout);
		barLayout = (RelativeLayout) findViewById(R.id.barLayout);
		feedbackLayout = (RelativeLayout) findViewById(R.id.feedbackLayout);
		dialogLayout = (RelativeLayout) findViewById(R.id.dialogLayout);
		findViewById(R.id.canvasLayout).setOnTouchListener(new CanvasTouchListener());

		imgVwCloseResp = defineAndSetIVListener(R.id.imageViewCloseResp, 3, false);
		imgVwCloseAns = defineAndSetIVListener(R.id.imageViewCloseAns, 9, false);
		imgVwBkSp = defineAndSetIVListener(R.id.imageViewBckSp, 5, true);

		int strokeWidth = ResourceUtil.getDpAsPixelX(1);
		int radius = ResourceUtil.getDpAsPixelX(16);

		textColor = ContextCompat.getColor(ctx, R.color.text_color);
		edtTxtDefColor = Color.parseColor("#A7A7A7");
		edtTxtHlColor = ContextCompat.getColor(ctx, R.color.highlight_color);

		imgVwMarker = (ImageView) findViewById(R.id.imageViewMarker);
		imgVwCheck = defineAndSetIVListener(R.id.imageViewCheck, 2, false);
		imgVwCheck.setImageBitmap(ResourceUtil.getPngBitmap("t1_07_15"));
		// Swaps the check image on press and release. Returning false leaves the event unconsumed,
		// so the click listener still fires and runs the evaluation.
		imgVwCheck.setOnTouchListener(new OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {

				if(event.getAction() == MotionEvent.ACTION_DOWN)
					imgVwCheck.setImageBitmap(ResourceUtil.getPngBitmap("t1_07_16"));
				else if(event.getAction() == MotionEvent.ACTION_UP)
					imgVwCheck.setImageBitmap(ResourceUtil.getPngBitmap("t1_07_15"));
				else
					return false;

				return false;
			}
		});

		txtVwDialogBtnYes = defineAndSetTVListener(R.id.textViewDialogBtnYes, 8, false);
		txtVwDialogBtnNo = defineAndSetTVListener(R.id.textViewDialogBtnNo, 8, false);
		txtVwReset = defineAndSetTVListener(R.id.textViewReset, 1, false);
		mathUtilObj.setStrokedBackground(txtVwReset, -1, Color.parseColor("#D4D4D4"), strokeWidth, radius);

		int listDefEdtTxt[] = new int[] {R.id.editTextInput1, R.id.editTextInput2, R.id.editTextInput3, 
				R.id.editTextInput4, R.id.editTextInput5, R.id.editTextInput6, 
				R.id.editTextInput7, R.id.editTextInput8, R.id.editTextInput9};

		editTextInput = new EditText[listDefEdtTxt.length];

		for (int i = 0; i < listDefEdtTxt.length; i++) {

			editTextInput[i] = (EditText) findViewById(listDefEdtTxt[i]);
			editTextInput[i].setOnTouchListener(new EditTextTouchListener());
			mathUtilObj.setStrokedBackground(editTextInput[i], -1, edtTxtDefColor, 2, 2F);

			if(i > 2) {

				editTextInput[i].setEnabled(false);
				editTextInput[i].setAlpha(DULL_ALPHA);
			}
		}

		modEditText = editTextInput[2];
		modEditText.requestFocus();

		cursorPos = 0;
		markerMaxPos = 0;

		isSolGenerated = false;
		// Setting a click listener, even a null one, makes a view clickable, so these overlays
		// absorb taps instead of passing them to the views behind them.
		feedbackLayout.setOnClickListener(null);
		showAnsLayout.setOnClickListener(null);

		int colorResp = ContextCompat.getColor(ctx, R.color.screeninst_color);
		mathUtilObj.setRoundedBackground(findViewById(R.id.instLayout), colorResp, 4F);

		mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewDialogHdr), 
				ctx.getResources().getString(R.string.dialog_message), 20, 'R', false);
		mathUtilObj.applyFontToView(ctx, txtVwDialogBtnYes, ctx.getResources().getString(R.string.dialog_txtyes), 20, 'R', false);
		mathUtilObj.applyFontToView(ctx, txtVwDialogBtnNo, ctx.getResources().getString(R.string.dialog_txtno), 20, 'R', false);

		// The same absorbing behaviour keeps taps on the dialog backdrop from reaching the screen
		// underneath.
		findViewById(R.id.imageViewDialogBg).setOnClickListener(null);
	}


	/**
	 * Both helpers look up a view by id, attach touch feedback keyed by the given number, and send
	 * clicks to KeypadClickListener when the flag is set, otherwise to ToolsClickListener.
	 */
	private ImageView defineAndSetIVListener(int resId, int iconeKey, boolean isKbdListener) {

		ImageView imgVwTemp = (ImageView) findViewById(resId);
		ViewHelper.setTouchFeedback(iconeKey, imgVwTemp);
		imgVwTemp.setOnClickListener(isKbdListener ? new KeypadClickListener() : new ToolsClickListener());

		return imgVwTemp;
	}

	private TextView defineAndSetTVListener(int resId, int tvKey, boolean isKbdListener) {

		TextView txtVwTemp = (TextView) findViewById(resId);
		txtVwTemp.setOnTouchListener(new TouchFeedbackListener(tvKey));
		txtVwTemp.setOnClickListener(isKbdListener ? new KeypadClickListener() : new ToolsClickListener());

		return txtVwTemp;
	}

	/**
	 * With false, locks every field, the digit keys and backspace; this is used once an answer is
	 * shown. With true, it also clears every field and re-enables only indices 0 to 2, which
	 * matches the starting state.
	 */
	private void enableDisableInput(boolean rSetScreen ) {

		for(EditText edtTxt : editTextInput) {
			edtTxt.setEnabled(false);
			edtTxt.setAlpha(DULL_ALPHA);

			if(rSetScreen) edtTxt.setText("");
		}

		// Stops before the last key, the minus key, so that key's enabled state and alpha are left
		// unchanged.
		for(int i=0; i<keypadTxtVw.length-1; i++) {

			keypadTxtVw[i].setEnabled(rSetScreen);
			keypadTxtVw[i].setAlpha(rSetScreen ? 1.0F : DULL_ALPHA);
		}	

		imgVwBkSp.setEnabled(rSetScreen);
		imgVwBkSp.setAlpha(rSetScreen ? 1.0F : DULL_ALPHA);

		if(rSetScreen) {

			for(int i=0; i<3; i++) {

				editTextInput[i].setEnabled(true);
				editTextInput[i].setAlpha(1.0F);
			}
		}	
	}

	/**
	 * Runs when the check button is pressed. If a bar is drawn and the entry is valid, the digits
	 * are split and the answer panel is shown. Otherwise a feedback message names the failed test,
	 * and the invalid-number message takes precedence over the no-bar one.
	 */
	private void evaluateBarPos() {

		boolean flag1 = markerMaxPos != markerMinPos ? true : false;
		boolean flag2 = isValidNumber() ? true : false;

		if(flag1 && flag2) {

			enableDisableInput(false);
			AppUtils.scaleFadeViewDp(showAnsLayout, 480, 270, 0, 1, 500);

			String perStr = "", recStr = "";

			// The fields map to the number as index 0, index 1, the point, then index 2 onward.
			// Example: with 0, 1, 2, 3 typed at indices 1 to 4, min at BLOCK_SIZE and max at 3 ×
			// BLOCK_SIZE, perStr takes indices up to 2 and becomes 0.1. recStr takes indices 3 and
			// 4 and becomes 23, and index 5 ends the loop.
			for(int i=0; i<editTextInput.length; i++) {

				// The point is appended before index 2 is classified, so perStr gets it even when
				// the bar starts at the first decimal. In that case perStr is just "0." or ".".
				if(i == 2) perStr = ViewHelper.concatStrings(perStr, ".");

				if(i < (markerMinPos / BLOCK_SIZE) + 2) {

					perStr = ViewHelper.newBuilderWithString(perStr).
							append(editTextInput[i].getText().toString()).toString();
				} else if(i >= (markerMinPos / BLOCK_SIZE) + 2
						&& i < (markerMaxPos / BLOCK_SIZE) + 2) {

					recStr = ViewHelper.newBuilderWithString(recStr).
							append(editTextInput[i].getText().toString()).toString();
				} else
					break;
			}
			
			// All input stays locked after the first evaluation until a reset, so a repeated check
			// can show the answer already built without rebuilding it.
			if(!isSolGenerated) generateSolution(perStr, recStr);
			
			imgVwCloseAns.setEnabled(true);
			
		} else {

			int resColor;
			String resStr;

			if(!flag2) {
				
				resColor = R.color.incorrect_color;
				resStr = "The number that you have entered is invalid";
			} else {
				
				resColor = R.color.incorrect_color;
				resStr = "The number that you have entered is a terminating number";
			} 

			findViewById(R.id.respLayout).setBackgroundColor(ContextCompat.getColor(ctx, resColor));
			((TextView) findViewById(R.id.textViewResp)).setText(resStr);
			imgVwCloseResp.setVisibility(View.VISIBLE);

			AppUtils.fadeView(feedbackLayout, 0.0F, 1.0F, 300, 0);
			AppUtils.slideFadeViewDp(bottomPanel, 0.0F, 1.0F, 0, 
					50, 0, 0, 300, 0, false);
		}		
	}

	/**
	 * Fills the answer panel using the usual method: let x be the number, multiply by 10^n where n
	 * is the repeating length, subtract, and reduce. Traced for perStr 0.1 and recStr 23: x =
	 * 0.12323..., 100x = 12.32323..., 99x = 12.2, x = 122/990, which reduces to 61/495.
	 */
	private void generateSolution(String perStr, String recStr) {

		isSolGenerated = true;

		// perStr is "." only when both fields before the point are empty. The leading zero makes
		// the string parseable and readable.
		String ansStr = (perStr.equals(".")) ? "0." : perStr;
		// Shows the repeating block twice after the fixed part, for example 0.12323 for 0.1 and
		// 23.
		double baseNum = Double.parseDouble(ansStr + recStr + recStr);
		String baseNumStr = new BigDecimal(ansStr + recStr + recStr).toPlainString();
		String qtn = "Express " + baseNumStr + "... = " + ansStr;

		mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewLine11), qtn, 22, 'R', false);
		mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewLine12), recStr, 22, 'R', false);
		mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewLine13), " in the form ", 22, 'R', false);
		mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewLine14), 
				", where p and q are integers and q \u2260 0.", 22, 'R', false);		

		TextView tempTxtVw = (TextView) findViewById(R.id.textViewLine21);
		qtn = ViewHelper.concatStrings("Step 1: Multiplying equation by ", "10<sup><small>n</small></sup>");
		mathUtilObj.applyFontToView(ctx, tempTxtVw, "", 22, 'R', false);
		tempTxtVw.setText(Html.fromHtml(qtn));

		qtn = "Let x = " + baseNumStr + "...\t\t\t\t\t\t...(1)";
		mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewLine31), qtn, 22, 'R', false);

		tempTxtVw = (TextView) findViewById(R.id.textViewLine41);
		qtn = ViewHelper.createBuilderThreeStrings("Multiply equation (1) by ", "10<sup><small>n</small></sup>", 
				"; n is the number of digits repeating in the decimal.<br>In this case, n = "
						).append(recStr.length()).append("<br>").append(
								"10<sup><small>n</small></sup>").append(" \u00d7 x = ").append("10<sup><small>n</small></sup>").append(
										" \u00d7 ").append(baseNumStr).append("...").toString();

		mathUtilObj.applyFontToView(ctx, tempTxtVw, "", 22, 'R', false);
		tempTxtVw.setText(Html.fromHtml(qtn));

		// 10^n, where n is the repeating length. There are only seven decimal fields, so n is at
		// most 7 and the result fits in an int.
		int multiplier = (int)(Math.pow(10, recStr.length()));
		String recStrTemp = "";

		// Builds a longer expansion for equation (2): three copies of the block, or two when the
		// block fills all seven decimal fields.
		if(recStr.length() == 7) recStrTemp = ViewHelper.appendTwoStrings(new StringBuilder(), recStr, recStr);
		else recStrTemp = ViewHelper.appendTwoStrings(ViewHelper.newBuilderWithString(recStr), recStr, recStr);

		double qtnEq1 = Double.parseDouble(ansStr + recStrTemp);
		double numberMult = multiplier * qtnEq1;

		// g is the number of decimals shown in the truncated values: the fixed decimal digits plus
		// the block length, doubled when the block has four or fewer digits. For 0.1 and 23 it is
		// 1 + 4 = 5.
		int g = (ansStr.length() - ansStr.indexOf(".") - 1) + (recStr.length() > 4 ?
				recStr.length() : recStr.length() * 2);
		// RoundingMode.DOWN cuts off extra digits instead of rounding them, so 0.12323 and
		// 12.32323 are displayed for the example.
		String perStrTemp = BigDecimal.valueOf(baseNum).setScale(g, RoundingMode.DOWN).toPlainString();
		String numberMultStr = BigDecimal.valueOf( numberMult).setScale(g, RoundingMode.DOWN).toPlainString();
		qtn = multiplier + "x = " + numberMultStr + "...\t\t\t\t\t\t...(2)";
		mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewLine51), qtn, 22, 'R', false);
		mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewLine61), "Step 2: Subtracting from original equation", 22, 'R', false);
		mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewLine71), "Subtracting equation (1) from equation (2).", 22, 'R', false);
		qtn = multiplier + "x = " + numberMultStr + "..." +
				"\n" + "-1x = -" + perStrTemp + "...";

		// Difference of the two doubles, which stands for (10^n − 1)x. For the example, 12.32323 −
		// 0.12323 is about 12.2.
		double numberDiff = numberMult - baseNum;
		// Locale.US forces "." as the separator, which the indexOf(".") and Double.valueOf calls
		// below depend on. The seven fixed places turn 12.2 into 12.2000000 before trailing zeros
		// are stripped.
		DecimalFormat df = new DecimalFormat("#0.0000000", DecimalFormatSymbols.getInstance(Locale.US));
		String numberDiffStr = df.format(numberDiff);

		ViewHelper.logDebugPair("numberDiffStr : ", numberDiffStr);

		// strip trailing zeros but keep at least one decimal digit
		while (numberDiffStr.endsWith("0") && !numberDiffStr.endsWith(".0")) {
			numberDiffStr = numberDiffStr.substring(0, numberDiffStr.length() - 1);
		}

		mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewLine81), qtn, 22, 'R', false);
		qtn = ViewHelper.newBuilderWithString(" ").append(multiplier - 1).append("x = ").append(numberDiffStr).toString();
		mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewLine91), qtn, 22, 'R', false);
		mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewLine101), "Step 3: Expressing in fraction form", 22, 'R', false);

		String fractionPart,  decimalPart = null;
		String xStr = "x" + " = ";

		// When the stripped string is a whole number such as 3.0 (from 3.33 − 0.33 for 0.333...),
		// numberDiff is snapped to the int and the string becomes 3. The comparisons below then
		// take the whole-number path.
		int numberDiffInt = (int) Math.round(numberDiff);
		if(numberDiffStr.endsWith(".0")) numberDiff = numberDiffInt;
		numberDiffStr = (numberDiffInt == numberDiff) ? 
				String.valueOf(numberDiffInt) : numberDiffStr;

				mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewStep3Txt1), xStr, 22, 'R', false);
				mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewStep3Txt2), numberDiffStr, 22, 'R', false);
				mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewStep3Txt3), String.valueOf(multiplier-1), 22, 'R', false);

				// Number of digits after the point: 1 for 12.2. For a whole-number string indexOf
				// returns -1, but scale is then fixed at 1, so this count is not used.
				fractionPart = String.valueOf(numberDiffStr.length() - 1 - numberDiffStr.indexOf("."));
				int scale = (numberDiffInt == numberDiff) ? 
						1 : (int)(Math.pow(10, Double.parseDouble(fractionPart)));

						// Clears the decimal from the numerator: 12.2 × 10 = 122, over a
						// denominator of 10 × 99 = 990.
						int numerator = (int) Math.round(Double.valueOf(numberDiffStr) * scale);

						// A whole-number difference already gives an integer fraction, so the rows
						// that explain scaling up are hidden.
						if(numberDiffInt == numberDiff)
							ViewHelper.setChildVisibility(this, R.id.layoutStep32, View.GONE, R.id.layoutStep33, View.GONE);
						else {

							decimalPart = "Multiplying both the numerator and denominator by ";
							decimalPart = ViewHelper.concatThreeStrings(decimalPart, (Integer.parseInt(fractionPart) == 1) ? 
									"10" : ViewHelper.concatStringIntString("10<sup><small>", Integer.parseInt(fractionPart), "</small></sup>")
									, " to express the number in the ");

							tempTxtVw = (TextView) findViewById(R.id.textViewStep3Txt4);
							mathUtilObj.applyFontToView(ctx, tempTxtVw, "", 22, 'R', false);
							tempTxtVw.setText(Html.fromHtml(decimalPart));

							mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewStep3Txt5), "form:", 22, 'R', false);
							decimalPart = String.valueOf((scale * (multiplier-1)));
							mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewStep3Txt6), xStr, 22, 'R', false);
							mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewStep3Txt7), String.valueOf(numerator), 22, 'R', false);
							mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewStep3Txt8), decimalPart, 22, 'R', false);
							ViewHelper.setChildVisibility(this, R.id.layoutStep32, View.VISIBLE, R.id.layoutStep33, View.VISIBLE);
						}

						// Reduces numerator over scale × (10^n − 1). If the numerator comes back
						// unchanged, the fraction was already in lowest terms (or was zero), and
						// the reduction rows are hidden.
						int[] rationalAns = returnRationalAns(numerator, scale * (multiplier-1));
						findViewById(R.id.textViewStep3Txt9).setVisibility((numerator == rationalAns[0]) ? View.GONE : View.VISIBLE);
						findViewById(R.id.textViewStep3Txt10).setVisibility((numerator == rationalAns[0]) ? View.GONE : View.VISIBLE);
						findViewById(R.id.textViewStep3Txt11).setVisibility((numerator == rationalAns[0]) ? View.GONE : View.VISIBLE);
						findViewById(R.id.textViewStep3Txt12).setVisibility((numerator != rationalAns[0]) ? View.VISIBLE : View.GONE);

						if(numerator != rationalAns[0]) {

							decimalPart = "Reducing the fraction to lowest terms:";

							mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewStep3Txt9), decimalPart, 22, 'R', false);
							mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewStep3Txt10), xStr, 22, 'R', false);
							mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewStep3Txt11), String.valueOf(rationalAns[0]), 22, 'R', false);
							mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewStep3Txt12), String.valueOf(rationalAns[1]), 22, 'R', false);
						}		
	}

	/**
	 * Binds the eleven keys to KeypadClickListener, gives them 48 dp square sizes with a top
	 * margin from the fourth key onward, and writes each label from keyVal. The order of keyVal
	 * must match keypadListId.
	 */
	private void initKaypad() {

		int keypadListId[] = new int[] {R.id.textViewKey0, R.id.textViewKey1, R.id.textViewKey2, R.id.textViewKey3,
				R.id.textViewKey4, R.id.textViewKey5, R.id.textViewKey6, R.id.textViewKey7,
				R.id.textViewKey8, R.id.textViewKey9, R.id.textViewKeyMinus};

		String[] keyVal = new String[] {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "-"};
		keypadTxtVw = new TextView[keypadListId.length];

		int keyMinSize = ResourceUtil.getDpAsPixelX(48);
		int margin = ResourceUtil.getDpAsPixelX(8);

		for (int i = 0; i < keypadListId.length; i++) {

			keypadTxtVw[i] = defineAndSetTVListener(keypadListId[i], 5, true);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(keyMinSize, keyMinSize);
			if(i > 2) params.setMargins(0, margin, 0, 0);
			keypadTxtVw[i].setLayoutParams(params);
			keypadTxtVw[i].setGravity(Gravity.CENTER);
			keypadTxtVw[i].setBackgroundResource(R.drawable.key_default);
			mathUtilObj.applyFontToView(ctx, keypadTxtVw[i], keyVal[i], 21, 'R', true);
		}
	}

	/**
	 * Writes the question and the two halves of the drag instruction into fixed text views.
	 */
	private void initValues() {

		mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewQues), 
				"Enter a non-terminating recurring decimal number to convert it" +
						"\ninto its p by q form.", 22, 'R', false);

		mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewInst1),
				"You may drag ", 18, 'I', false);

		mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewInst2),
				" to the left to draw a bar.", 18, 'I', false);
	}

	/**
	 * Valid when the decimal digits are contiguous from index 2 and, if index 0 holds anything,
	 * index 1 is also filled. For example, 1, 2, empty, 4 across indices 2 to 5 fails the first
	 * test.
	 */
	private boolean isValidNumber() {

		boolean isBarFound = false;

		// once a decimal place is empty, no later decimal place may be filled
		for(int i=2; i<editTextInput.length; i++) {

			String editStr = editTextInput[i].getText().toString();

			if (isBarFound && !editStr.equals("")) {
				return false;
			} else {
				if (editStr.equals(""))
					isBarFound = true;
			}
		}

		// Index 0 filled while index 1 is empty is the only case this check rejects.
		if (ViewHelper.equalsTextViewString(editTextInput[0], "")
				|| !ViewHelper.equalsTextViewString(editTextInput[1], "")) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Runs after a backspace. It moves input to the nearest non-empty field at or before the
	 * current one, or to index 1 if there is none. If the deletion emptied the field and nothing
	 * after it holds a digit, it also pulls the marker back. When the target is at index 0 nothing
	 * matches, so nothing changes.
	 */
	private void moveToPreviousIfLastInput(boolean isLastInput) {

		int validPos = -1;

		for(int i=1; i<editTextInput.length; i++) {

			if(modEditText == editTextInput[i]) {

				validPos = i;
				break;
			}
		}

		if(validPos != -1) {

			boolean eraseBar = false;
			int basePos = 0;

			// eraseBar becomes true only if every field from the current one to the end is empty.
			for(int i=validPos; i<editTextInput.length; i++) {
				if(!ViewHelper.equalsTextViewString(editTextInput[i], "")) {
					break;
				} else
					if(i == editTextInput.length-1) eraseBar = true;
			}

			for(int i=validPos; i>=1; i--) {

				if(!ViewHelper.equalsTextViewString(editTextInput[i], "")) {

					// basePos is the marker offset for field i: 0 for index 1, BLOCK_SIZE for
					// index 2, and so on. Example: with digits at indices 2 to 4, deleting the
					// digit at 4 leaves index 3 as the nearest filled field, so basePos is 2 ×
					// BLOCK_SIZE.
					basePos = (i-1) * BLOCK_SIZE;
					break;
				}
			}

			// Converts basePos back to the field index found above, or to index 1 when no filled
			// field was found.
			modEditText = editTextInput[(basePos / BLOCK_SIZE) + 1];
			modEditText.requestFocus();

			modStr = modEditText.getText().toString();
			cursorPos = modStr.length();

			if(isLastInput && eraseBar) {

				markerMaxPos = basePos;
				markerMinPos = markerMaxPos;
				imgVwMarker.setX(markerMinPos);
				barLayout.removeAllViews();
			}	
		}
	}

	/**
	 * Restores the starting state: empty fields, focus on index 2, marker and bar cleared, check
	 * enabled. It also hides the feedback panel if it is showing.
	 */
	private void resetScreen() {

		barLayout.removeAllViews();
		imgVwMarker.setX(0);
		modEditText = editTextInput[2];
		modEditText.requestFocus();
		modStr = "";

		cursorPos = 0;
		markerMaxPos = 0;
		markerMinPos = 0;
		isSolGenerated = false;

		imgVwCheck.setEnabled(true);
		enableDisableInput(true);

		if(feedbackLayout.getVisibility() == View.VISIBLE) {

			AppUtils.fadeView(feedbackLayout, 1.0F, 0.0F, 300, 0);
			AppUtils.slideFadeViewDp(bottomPanel, 1.0F, 0.0F, 0, 
					0, 0, 50, 300, 0, false);
		}
	}

	/**
	 * Snaps number down to a multiple of offset and clamps it to the range 0 to threshold +
	 * BLOCK_SIZE. With a 100 px block and a threshold of 300, x 257 becomes 200, x 460 becomes
	 * 400, and a negative x becomes 0. The caller then drops any result above its threshold.
	 */
	private int restrictVal(int number, int offset, int threshold) {

		int mod = number - (number % offset);
		mod = mod <= 0 ? 0 : (mod  >= threshold + BLOCK_SIZE ? threshold + BLOCK_SIZE : mod);
		return mod;
	}

	/**
	 * Reduces a fraction by trial division. Each time both parts share a divisor i, both are
	 * divided and the search starts again. The loop bound comes from the original denominator.
	 * 122/990 becomes 61/495 and 3/9 becomes 1/3. A zero numerator or denominator gives {0, 0}.
	 */
	public int[] returnRationalAns(int numerator, int denominator) {

		boolean isPrime = false;
		int funcRes, total = Math.abs(denominator);

		for (int i = 2; i <= (total / 2) + 1; i++) {
			isPrime = ((numerator % i == 0) && (denominator % i == 0)) ? true : false;

			if(isPrime) {
				numerator = numerator / i;
				denominator = denominator / i;
				// Set to 1 so the loop increment restarts the search at 2, which catches repeated
				// factors such as the two 2s in 4.
				i = 1;
			}
		}

		funcRes = (numerator == 0 || denominator == 0) ? 0 : 1;
		int tempIntArr[] = new int[] {(funcRes == 0) ? 0 : numerator, (funcRes == 0) ? 0 : denominator };

		return tempIntArr;
	}

	/**
	 * Lets the learner drag the bar leftward from the marker. A drag counts only if it starts
	 * inside the marker's horizontal span. Each move snaps x to a block boundary and redraws a
	 * single line from markerMaxPos to the new start.
	 */
	class CanvasTouchListener implements OnTouchListener {

		public boolean onTouch(View v, MotionEvent event) {

			switch(event.getAction()) {

			case MotionEvent.ACTION_DOWN: {

				isCreateBar = !((event.getX() < imgVwMarker.getX()) || 
						(event.getX() >= imgVwMarker.getX() + imgVwMarker.getWidth()));

				break;
			}
			case MotionEvent.ACTION_MOVE: {

				if(isCreateBar) {

					int mod = restrictVal((int) event.getX(), BLOCK_SIZE, markerMaxPos);

					// Offsets past markerMaxPos are ignored, so the bar never extends to the right
					// of the last typed digit.
					if(mod <= markerMaxPos) {

						barLayout.removeAllViews();
						markerMinPos = mod;

						int[][] lineAxis = new int[][] {new int[] {markerMaxPos, STROKE_WIDTH/2}, 
							new int[] {markerMinPos, STROKE_WIDTH/2}};

							canvasObj.addLineWithId(ctx, barLayout, -1, lineAxis, Color.BLACK, STROKE_WIDTH);
							imgVwMarker.setX(markerMinPos);
					}
				}

				break;
			}
			}

			// Consuming every event, including ACTION_DOWN, is what keeps the later ACTION_MOVE
			// events arriving at this listener.
			return true;
		}		
	}

	/**
	 * Makes a touched field the keypad target. The soft keyboard is hidden on press because input
	 * comes from the on-screen keypad. The highlight lasts from press to release, when the target,
	 * text and cursor switch to the touched field. Returning true keeps the EditText's own touch
	 * handling from running.
	 */
	class EditTextTouchListener implements OnTouchListener {

		public boolean onTouch(View v, MotionEvent event) {

			switch(event.getAction()) {

			case MotionEvent.ACTION_DOWN: {

				v.requestFocus();

				InputMethodManager imm = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

				mathUtilObj.setStrokedBackground(v, -1, edtTxtHlColor, 2, 4F);
				break;
			}
			case MotionEvent.ACTION_UP: {

				mathUtilObj.setStrokedBackground(v, -1, edtTxtDefColor, 2, 4F);
				modEditText = (EditText) v;
				modStr = modEditText.getText().toString();
				cursorPos = modStr.length();
				modEditText.setSelection(cursorPos);

				break;
			}
			}

			return true;
		}		
	}

	/**
	 * Handles the buttons outside the keypad. Most cases disable the button just pressed and
	 * enable the control that closes what it opened.
	 */
	class ToolsClickListener implements OnClickListener {

		public void onClick(View v) {

			switch(v.getId()) {

			case R.id.textViewReset: {

				txtVwReset.setEnabled(false);
				txtVwDialogBtnYes.setEnabled(true);
				txtVwDialogBtnNo.setEnabled(true);
				AppUtils.fadeView(dialogLayout, 0.0F, 1.0F, 150, 0);
				break;
			}
			case R.id.textViewDialogBtnNo: {

				txtVwReset.setEnabled(true);
				txtVwDialogBtnNo.setEnabled(false);
				AppUtils.fadeView(dialogLayout, 1.0F, 0F, 150, 0);
				break;
			}
			case R.id.textViewDialogBtnYes: {

				txtVwReset.setEnabled(true);
				txtVwDialogBtnYes.setEnabled(false);
				AppUtils.fadeView(dialogLayout, 1.0F, 0F, 150, 0);

				resetScreen();
				break;
			}
			case R.id.imageViewCheck: {

				imgVwCheck.setEnabled(false);
				imgVwCloseResp.setEnabled(true);

				// Scrolls the answer panel to its top before any new content is shown.
				findViewById(R.id.scrollViewAns).setScrollY(0);
				evaluateBarPos();
				break;
			}
			case R.id.imageViewCloseResp: {

				AppUtils.slideFadeViewDp(bottomPanel, 1.0F, 0.0F, 0, 
						0, 0, 50, 300, 0, false);
				AppUtils.fadeView(feedbackLayout, 1.0F, 0.0F, 300, 0);

				imgVwCheck.setEnabled(true);
				imgVwCloseResp.setEnabled(false);
				break;
			}
			case R.id.imageViewCloseAns: {

				int w = 480, h = 270;
				AppUtils.scaleFadeViewDp(showAnsLayout, w, h, 1, 0, 500);
				imgVwCloseAns.setEnabled(false);
				imgVwCheck.setEnabled(true);

				break;
			}
			}
		}		
	}

	class KeypadClickListener implements OnClickListener {

		public void onClick(View v) {

			// Backspace deletes at cursorPos, and moveToPreviousIfLastInput then moves focus back.
			// eraseBar records whether this deletion empties the field.
			if(v.getId() == R.id.imageViewBckSp) {

				boolean eraseBar = false;

				if(ViewHelper.editTextLength(modEditText) == 1) eraseBar = true;
				else eraseBar = false;

				cursorPos = mathUtilObj.deleteCharAt(modEditText, cursorPos);
				modStr = modEditText.getText().toString();

				moveToPreviousIfLastInput(eraseBar);

			} else {

				// Any other key is inserted only into an empty field, which keeps one character
				// per field, and focus then advances through changeInputFocus.
				if(ViewHelper.editTextLength(modEditText) < 1) {

					cursorPos = mathUtilObj.insertTextAt(modEditText, 
							((TextView) v).getText().toString(), cursorPos);

					modStr = modEditText.getText().toString();
					changeInputFocus();
				}
			}
		}		
	}
}
