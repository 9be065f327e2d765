/*
 * Lets a learner enter a recurring decimal digit by digit, then shows the worked steps that turn
 * it into a reduced fraction p/q. Nine EditText boxes hold the digits: the first two come before
 * the decimal point and the rest after it. Digits go in through an on-screen keypad, and the soft
 * keyboard is kept hidden. A marker follows the end of the typed decimals, and dragging it left on
 * the canvas draws a bar over the repeating digits, stored as the pixel range markerMinPos to
 * markerMaxPos. The Check button reads the boxes and that range in evaluateBarPos, and then either
 * reports an invalid or terminating entry or calls generateSolution to fill the answer panel.
 */
package com.bradenor.dalbetro.interaction.g09.s01.l01.t02.sc10;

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

import app.gdx.helpers.ViewHelper;
import app.store.AppUtils;
import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;
import app.ui.draw.DrawUtils;
import app.ui.draw.LayoutViewFactory;
import app.ui.draw.TouchFeedbackListener;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class CustomView extends DisposableRelativeLayout {
	public RelativeLayout rootContainer;
	public LinearLayout bottomPanel, respLayout;
	public RelativeLayout keypadLayout, showAnsLayout, barLayout, feedbackLayout, dialogLayout;
	public ImageView imgVwCloseResp, imgVwCloseAns, imgVwBkSp, imgVwMarker, imgVwCheck;
	public TextView[] keypadTxtVw;
	public TextView txtVwDialogBtnYes, txtVwDialogBtnNo, txtVwReset;

	/**
	 * Boxes are kept in on-screen order; index 2 is the first digit after the decimal point, and
	 * modEditText is the box the keypad writes into next.
	 */
	public EditText[] editTextInput;
	public EditText modEditText;
	public String modStr;
	/**
	 * Both marker positions are multiples of BLOCK_SIZE, so dividing by it gives a count of
	 * decimal boxes; markerMaxPos 3×BLOCK_SIZE means three decimals typed, and markerMinPos
	 * BLOCK_SIZE then bars the last two.
	 */
	public int cursorPos, edtTxtDefColor, edtTxtHlColor, textColor, markerMaxPos, markerMinPos;
	/**
	 * isCreateBar holds only while a drag that began on the marker is in progress; isSolGenerated
	 * keeps the answer text from being rebuilt until resetScreen clears it.
	 */
	public boolean isCreateBar, isSolGenerated;

	public LayoutViewFactory canvasObj;
	public DrawUtils mathUtilObj;

	public Context ctx;

	public final float DULL_ALPHA = 0.4f;
	public final int STROKE_WIDTH =  ResourceUtil.getDpAsPixelX(4);
	/**
	 * BLOCK_SIZE is the horizontal step between digit boxes, used to turn marker x positions into
	 * box indices and back.
	 */
	public final int BLOCK_SIZE = ResourceUtil.getDpAsPixelX(50);

	public CustomView(Context context) {
		super(context);
		ctx = context;

		LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) layoutInflater.inflate(R.layout.cbse_g09_s01_l01_t02_sc07, null);
		addView(rootContainer);
		ResourceUtil.forceGcAndNotify();

		// The order matters: declareParams creates mathUtilObj, imgVwCheck and the other views
		// that initKaypad, initValues and animateScreen then use.
		declareParams();
		initKaypad();
		initValues();
		animateScreen();

		ResourceUtil.playAudio("cbse_g09_s01_l01_t02_sc07");
	}
	
	private void animateScreen(){
		AppUtils.slideFadeViewDp(findViewById(R.id.topPanel), 0, 1, 0, -90, 0, 0, 450, 500, false);
		AppUtils.slideFadeViewDp(findViewById(R.id.sidePanel), 0, 1, 206, 0, 0, 0, 300, 1000, false);
		AppUtils.fadeView(findViewById(R.id.contentLayout), 0, 1, 500, 1500);
		AppUtils.fadeView(imgVwCheck, 0, 1, 500, 1500);
	}

	/**
	 * Runs after a digit lands in an empty box. It moves input to the next box, enables it, and
	 * places the marker after the last decimal typed. Filling editTextInput3 puts the marker at
	 * BLOCK_SIZE and filling editTextInput4 puts it at 2×BLOCK_SIZE, while the two boxes before
	 * the point leave it at 0.
	 */
	private void changeInputFocus(){
		int activeEditText = modEditText.getId();
		int curMarkerX = 0;

		switch (activeEditText) {
		case R.id.editTextInput1:
			curMarkerX += 0;
			modEditText = editTextInput[1];
			break;
		case R.id.editTextInput2:
			curMarkerX += 0;
			modEditText = editTextInput[2];
			break;
		case R.id.editTextInput3:
			curMarkerX += BLOCK_SIZE;
			modEditText = editTextInput[3];
			break;
		case R.id.editTextInput4:
			curMarkerX += BLOCK_SIZE * 2;
			modEditText = editTextInput[4];
			break;
		case R.id.editTextInput5:
			curMarkerX += BLOCK_SIZE * 3;
			modEditText = editTextInput[5];
			break;
		case R.id.editTextInput6:
			curMarkerX += BLOCK_SIZE * 4;
			modEditText = editTextInput[6];
			break;
		case R.id.editTextInput7:
			curMarkerX += BLOCK_SIZE * 5;
			modEditText = editTextInput[7];
			break;
		case R.id.editTextInput8:
			curMarkerX += BLOCK_SIZE * 6;
			modEditText = editTextInput[8];
			break;
		// The last box has no successor, so focus stays on it.
		case R.id.editTextInput9:
			curMarkerX += BLOCK_SIZE * 7;
			break;
		}

		modEditText.setEnabled(true);
		modEditText.setAlpha(1);

		modEditText.requestFocus();
		modStr = modEditText.getText().toString();
		cursorPos = modStr.length();

		// The marker only moves right here, so refilling an earlier box never pulls it back;
		// setting min equal to max and clearing barLayout drops any bar drawn before.
		markerMaxPos = (curMarkerX >= markerMaxPos) ? curMarkerX : markerMaxPos;
		markerMinPos = markerMaxPos;
		imgVwMarker.setX(markerMaxPos);

		barLayout.removeAllViews();
	}

	/**
	 * Only the first three boxes start enabled: the two before the point and the first one after
	 * it. Focus starts on that first decimal box.
	 */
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

		// This local STROKE_WIDTH shadows the field, so the Reset border uses 1 dp while the bar
		// line drawn in CanvasTouchListener uses the 4 dp field.
		int STROKE_WIDTH = ResourceUtil.getDpAsPixelX(1);
		int CORNER_RADIUS = ResourceUtil.getDpAsPixelX(16);
		textColor = ContextCompat.getColor(ctx, R.color.text_color);
		edtTxtDefColor = Color.parseColor("#A7A7A7");
		edtTxtHlColor = ContextCompat.getColor(ctx, R.color.highlight_color);

		imgVwMarker = (ImageView) findViewById(R.id.imageViewMarker);

		imgVwCheck = defineAndSetIVListener(R.id.imageViewCheck, 2, false);
		imgVwCheck.setImageBitmap(ResourceUtil.getPngBitmap("t1_07_15"));
		// Swaps the Check image while it is pressed; returning false leaves the event to the view,
		// so its click listener still fires.
		imgVwCheck.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				ImageView imgVw = (ImageView) v;

				if (event.getAction() == MotionEvent.ACTION_DOWN)
					imgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_07_16"));
				else if (event.getAction() == MotionEvent.ACTION_UP)
					imgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_07_15"));
				else
					return false;

				return false;
			}
		});

		txtVwDialogBtnYes = defineAndSetTVListener(R.id.textViewDialogBtnYes, 8, false);
		txtVwDialogBtnNo = defineAndSetTVListener(R.id.textViewDialogBtnNo, 8, false);

		txtVwReset = defineAndSetTVListener(R.id.textViewReset, 1, false);
		mathUtilObj.setStrokedBackground(txtVwReset, Color.WHITE, Color.parseColor("#D4D4D4"), STROKE_WIDTH, CORNER_RADIUS);

		int[] editTextId = { R.id.editTextInput1, R.id.editTextInput2, R.id.editTextInput3,
				R.id.editTextInput4, R.id.editTextInput5, R.id.editTextInput6,
				R.id.editTextInput7, R.id.editTextInput8, R.id.editTextInput9 };

		editTextInput = new EditText[editTextId.length];

		for (int i = 0; i < editTextId.length; i++) {
			editTextInput[i] = (EditText) findViewById(editTextId[i]);
			editTextInput[i].setOnTouchListener(new EditTextTouchListener());
			mathUtilObj.setStrokedBackground(editTextInput[i], Color.WHITE, edtTxtDefColor, 2, 2);

			// Boxes from index 3 on stay dimmed and disabled until changeInputFocus reaches them.
			if (i > 2) {
				editTextInput[i].setEnabled(false);
				editTextInput[i].setAlpha(DULL_ALPHA);
			}
		}

		modEditText = editTextInput[2];
		modEditText.requestFocus();

		// markerMinPos is not set here and starts at the int default 0.
		cursorPos = markerMaxPos = 0;
		isSolGenerated = false;

		// Setting a null click listener still makes these overlays clickable, so taps on them do
		// not fall through to the views beneath.
		feedbackLayout.setOnClickListener(null);
		showAnsLayout.setOnClickListener(null);

		int instLayoutColor = ContextCompat.getColor(ctx, R.color.screeninst_color);
		mathUtilObj.setRoundedBackground(findViewById(R.id.instLayout), instLayoutColor, 4);

		mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewDialogHdr), ctx.getResources().getString(R.string.dialog_message), 20, 'R', false);
		mathUtilObj.applyFontToView(ctx, txtVwDialogBtnYes, ctx.getResources().getString(R.string.dialog_txtyes), 20, 'R', false);
		mathUtilObj.applyFontToView(ctx, txtVwDialogBtnNo, ctx.getResources().getString(R.string.dialog_txtno), 20, 'R', false);
		findViewById(R.id.imageViewDialogBg).setOnClickListener(null);
	}

	/**
	 * Sends clicks to KeypadClickListener when isKey is set, otherwise to ToolsClickListener,
	 * which dispatches on the view id.
	 */
	private ImageView defineAndSetIVListener(int id, int btnId, boolean isKey) {
		ImageView imgVw = (ImageView) findViewById(id);
		ViewHelper.setTouchFeedback(btnId, imgVw);
		imgVw.setOnClickListener(isKey ? new KeypadClickListener() : new ToolsClickListener());

		return imgVw;
	}

	private TextView defineAndSetTVListener(int id, int btnId, boolean isKey) {
		TextView txtVw = (TextView) findViewById(id);
		txtVw.setOnTouchListener(new TouchFeedbackListener(btnId));
		txtVw.setOnClickListener(isKey ? new KeypadClickListener() : new ToolsClickListener());

		return txtVw;
	}

	/**
	 * Passing false dims and disables every box, the keypad and backspace while the answer is
	 * shown. Passing true also empties every box and re-enables the keypad and the first three
	 * boxes, which is the start state.
	 */
	private void enableDisableInput(boolean isReset) {
		for (EditText editTxtObj : editTextInput) {
			editTxtObj.setEnabled(false);
			editTxtObj.setAlpha(DULL_ALPHA);
			if(isReset)
				editTxtObj.setText("");
		}

		// The loop stops before the last key, the minus key, so this method never changes that
		// key's state.
		for (int i = 0; i < keypadTxtVw.length - 1; i++) {
			keypadTxtVw[i].setEnabled(isReset);
			keypadTxtVw[i].setAlpha(isReset ? 1f : DULL_ALPHA);
		}

		imgVwBkSp.setEnabled(isReset);
		imgVwBkSp.setAlpha(isReset ? 1f : DULL_ALPHA);

		if(isReset){
			for (int i = 0; i < 3; i++) {
				editTextInput[i].setEnabled(true);
				editTextInput[i].setAlpha(1);
			}
		}
	}

	/**
	 * Needs both a drawn bar and a well-formed entry before anything is shown. On success it locks
	 * input, opens the answer panel and splits the boxes into a non-repeating string (with the
	 * point) and a repeating string. On failure it shows a red feedback message instead.
	 */
	private void evaluateBarPos(){
		// A bar exists only when a drag has moved markerMinPos left of markerMaxPos.
		boolean isValidRepeating = !(markerMaxPos == markerMinPos);
		boolean isValidNumber = isValidNumber();

		// validate number for terminating
		boolean mainCondition = isValidRepeating && isValidNumber;

		if(mainCondition){
			enableDisableInput(false);
			AppUtils.scaleFadeViewDp(showAnsLayout, 480, 270, 0, 1, 500);

			String tempNonRepeatStr = "";
			String tempRepeatStr = "";

			// Example: boxes 1 to 3 hold 1, 2, 3 with markerMaxPos 2×BLOCK_SIZE and markerMinPos
			// BLOCK_SIZE. Boxes below index 3 build "1.2" (box 0 adds nothing), box 3 builds "3",
			// and box 4 stops the loop.
			for (int i = 0; i < editTextInput.length; i++) {
				if (i == 2)
					tempNonRepeatStr = ViewHelper.concatStrings(tempNonRepeatStr, ".");

				// markerMinPos/BLOCK_SIZE + 2 is the index of the first barred box, and
				// markerMaxPos/BLOCK_SIZE + 2 is one past the last typed decimal.
				if (i < markerMinPos/BLOCK_SIZE + 2){
					tempNonRepeatStr = ViewHelper.newBuilderWithString(tempNonRepeatStr)
							.append(editTextInput[i].getText().toString()).toString();
				}
				else if (i >= markerMinPos/BLOCK_SIZE + 2 && i < markerMaxPos/BLOCK_SIZE + 2) {
					tempRepeatStr = ViewHelper.newBuilderWithString(tempRepeatStr)
							.append(editTextInput[i].getText().toString()).toString();
				}
				else
					break;
			}

			// After the first check, later checks reuse the answer text already built.
			if(!isSolGenerated){
				generateSolution(tempNonRepeatStr, tempRepeatStr);
			}

			imgVwCloseAns.setEnabled(true);
		}
		else{
			findViewById(R.id.respLayout).setBackgroundColor(ContextCompat.getColor(ctx, R.color.incorrect_color));

			// Well-formed digits without a bar count as a terminating number; any gap in the boxes
			// is reported as invalid.
			String msgString = isValidNumber ? "The number that you have entered is a terminating number" 
				: "The number that you have entered is invalid";

			((TextView) findViewById(R.id.textViewResp)).setText(msgString);
			imgVwCloseResp.setVisibility(VISIBLE);

			AppUtils.fadeView(feedbackLayout, 0, 1, 300, 0);
			AppUtils.slideFadeViewDp(bottomPanel, 0, 1, 0, 50, 0, 0, 300, 0, false);
		}
	}

	/**
	 * Writes out the standard method. It sets x equal to the value, multiplies by 10^n where n is
	 * the repeat length, subtracts equation (1), and solves for x as a fraction reduced by
	 * returnRationalAns. The arithmetic runs on doubles, and the fraction comes from the rounded,
	 * trimmed difference.
	 */
	private void generateSolution(String nrStr, String rStr){
		isSolGenerated = true;
		// With no digit before the bar anywhere, nrStr is only ".", which would not parse, so it
		// becomes "0.".
		nrStr = nrStr.equals(".") ? "0." : nrStr;

		// The shown value writes the repeating digits twice: nrStr "1.2" with rStr "3" gives
		// 1.233.
		double constNum = Double.parseDouble(nrStr + rStr + rStr);
		String constNumStr = new BigDecimal(nrStr + rStr + rStr).toPlainString();
		String tempStr = "Express " + constNumStr + "... = " + nrStr;
		mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewLine11), tempStr, 22, 'R', false);
		mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewLine12), rStr, 22, 'R', false);
		mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewLine13), " in the form ", 22, 'R', false);
		mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewLine14), ", where p and q are integers and q ≠ 0.", 22, 'R', false);
		TextView step2Txt = (TextView) findViewById(R.id.textViewLine21);

		String sb = ViewHelper.concatStrings("Step 1: Multiplying equation by ", "10<sup><small>n</small></sup>");
		// The font is applied with empty text first, and the text is then replaced by rendered
		// HTML so the 10^n superscript displays.
		mathUtilObj.applyFontToView(ctx, step2Txt, "", 22, 'R', false);
		step2Txt.setText(Html.fromHtml(sb));

		tempStr = "Let x = " + constNumStr + "...\t\t\t\t\t\t...(1)";
		mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewLine31), tempStr, 22, 'R', false);

		TextView step3Txt = (TextView) findViewById(R.id.textViewLine41);

		sb = ViewHelper.newBuilderWithThreeStrings("Multiply equation (1) by ", "10<sup><small>n</small></sup>", "; n is the number of digits repeating in the decimal.<br>In this case, n = ")
				.append(rStr.length()).append("<br>").append("10<sup><small>n</small></sup>")
				.append(" × x = ").append("10<sup><small>n</small></sup>").append(" × ").append(constNumStr).append("...").toString();
		mathUtilObj.applyFontToView(ctx, step3Txt, "", 22, 'R', false);
		step3Txt.setText(Html.fromHtml(sb));

		// At most seven boxes follow the point, so n is at most 7 and 10^7 still fits an int.
		int powerOfTen = (int) Math.pow(10, rStr.length());
		StringBuilder elStr = rStr.length() == 7 ? new StringBuilder()
			: ViewHelper.newBuilderWithString(rStr);
		// x2 parses nrStr followed by what appendTwoStrings builds from elStr and two more copies
		// of rStr; for a seven-digit repeat elStr starts empty. temp is the right-hand side of
		// equation (2).
		double x2 = Double.parseDouble(nrStr + ViewHelper.appendTwoStrings(elStr, rStr, rStr));

		double temp = powerOfTen * x2;
		// The precision is the digits after the point in nrStr, plus n for repeats longer than
		// four digits or 2n otherwise; "1.2" with "3" gives 1 + 2 = 3. Both values are cut to that
		// scale with RoundingMode.DOWN for display.
		int decimalPrecision = nrStr.length() - nrStr.indexOf(".") - 1 + (rStr.length() > 4 ? rStr.length() : rStr.length() * 2);
		String tempValStr = BigDecimal.valueOf(temp).setScale(decimalPrecision, RoundingMode.DOWN).toPlainString();
		String constValStr = BigDecimal.valueOf(constNum).setScale(decimalPrecision, RoundingMode.DOWN).toPlainString();

		tempStr = powerOfTen + "x = " + tempValStr + "...\t\t\t\t\t\t...(2)";
		mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewLine51), tempStr, 22, 'R', false);
		mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewLine61), "Step 2: Subtracting from original equation", 22, 'R', false);
		mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewLine71), "Subtracting equation (1) from equation (2).", 22, 'R', false);

		tempStr = powerOfTen + "x = " + tempValStr + "...\n-1x = -" + constValStr + "...";
		double numberDiff = temp - constNum;

		String diffLogStr = "numberDiff 1 : " + numberDiff;

		// Locale.US fixes '.' as the separator, so indexOf(".") and Double.valueOf below work
		// under any device locale; seven decimals absorb the noise of the double subtraction.
		DecimalFormat df = new DecimalFormat("#0.0000000", DecimalFormatSymbols.getInstance(Locale.US));
		String resStr = df.format(numberDiff);

		ViewHelper.logValue("numberDiffStr : ", resStr);

		// Strip trailing zeros but keep at least one digit after the point
		if (resStr.endsWith("0")) {
			// "11.1000000" trims to "11.1", while a whole number such as "9.0000000" stops at
			// "9.0" because the while condition ends there.
			while (!resStr.endsWith(".0")) {
				int tmpLen = resStr.length() - 1;
				resStr = resStr.substring(0, tmpLen);

				if (resStr.endsWith("0"))
					continue;
				else
					break;
			}
		}

		String diffLineStr = ViewHelper.newBuilderWithString(" ").append(powerOfTen - 1).append("x = ").append(resStr).toString();
		mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewLine81), tempStr, 22, 'R', false);
		mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewLine91), diffLineStr, 22, 'R', false);
		mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewLine101), "Step 3: Expressing in fraction form", 22, 'R', false);

		// A trimmed result ending in ".0" is treated as the integer temp1 and shown without
		// decimals, so "9.0" becomes "9" and the scaling rows below are hidden.
		int temp1 = (int) Math.round(numberDiff);
		int temp4 = 1;
		numberDiff = resStr.endsWith(".0") ? temp1 : numberDiff;
		resStr = numberDiff == temp1 ? String.valueOf(temp1) : resStr;

		// Sol. Section 3 starts
		mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewStep3Txt1), "x = ", 22, 'R', false);
		mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewStep3Txt2), resStr, 22, 'R', false);
		mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewStep3Txt3), String.valueOf(powerOfTen - 1), 22, 'R', false);

		// This counts the digits after the point, which is 1 for "11.1"; for an integer resStr
		// there is no point, but temp4 is then 1, so the count goes unused.
		int precision3 = resStr.length() - 1 - resStr.indexOf(".");
		String step3Txt2 = "";
		temp4 = numberDiff == temp1 ? 1 : (int) Math.pow(10, precision3);
		double tl = Double.valueOf(resStr);
		// Math.round absorbs floating error when scaling: 11.1 × 10 gives 111.
		int numerator = (int) Math.round(tl * temp4);

		if (numberDiff == temp1) {
			ViewHelper.setChildVisibility(this, R.id.layoutStep32, View.GONE, R.id.layoutStep33, View.GONE);
		} else {
			// Both parts are multiplied by temp4 to clear the decimal: 11.1 over 9 is shown as 111
			// over 90.
			step3Txt2 = ViewHelper.concatThreeStrings("Multiplying both the numerator and denominator by ",
				precision3 == 1 ? "10" : ViewHelper.concatStringIntString("10<sup><small>", precision3, "</small></sup>"),
				" to express the number in the ");
			step3Txt = (TextView) findViewById(R.id.textViewStep3Txt4);
			mathUtilObj.applyFontToView(ctx, step3Txt, "", 22, 'R', false);
			step3Txt.setText(Html.fromHtml(step3Txt2));
			mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewStep3Txt5), "form:", 22, 'R', false);

			resStr = String.valueOf(temp4 * (powerOfTen - 1));
			mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewStep3Txt6), "x = ", 22, 'R', false);
			mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewStep3Txt7), String.valueOf(numerator), 22, 'R', false);
			mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewStep3Txt8), resStr, 22, 'R', false);
			ViewHelper.setChildVisibility(this, R.id.layoutStep32, View.VISIBLE, R.id.layoutStep33, View.VISIBLE);
		}

		// The reduction rows appear only when removing common factors changed the numerator; 111
		// over 90 becomes 37 over 30, so they are shown.
		int[] numArr = returnRationalAns(numerator, temp4 * (powerOfTen - 1));
		findViewById(R.id.textViewStep3Txt9).setVisibility(numerator == numArr[0] ? View.GONE : View.VISIBLE);
		findViewById(R.id.textViewStep3Txt10).setVisibility(numerator == numArr[0] ? View.GONE : View.VISIBLE);
		findViewById(R.id.textViewStep3Txt11).setVisibility(numerator == numArr[0] ? View.GONE : View.VISIBLE);
		findViewById(R.id.textViewStep3Txt12).setVisibility(numerator == numArr[0] ? View.GONE : View.VISIBLE);

		if (numerator != numArr[0]) {
			mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewStep3Txt9), "Reducing the fraction to lowest terms:", 22, 'R', false);
			mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewStep3Txt10), "x = ", 22, 'R', false);
			mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewStep3Txt11), String.valueOf(numArr[0]), 22, 'R', false);
			mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewStep3Txt12), String.valueOf(numArr[1]), 22, 'R', false);
		}
	}

	/**
	 * Keys are built in the order 0 to 9, then minus, and keypadTxtVw keeps that order, which
	 * enableDisableInput relies on to skip the last key. Each key writes its label into the active
	 * box through KeypadClickListener.
	 */
	private void initKaypad() {
		int[] kpBtnIds = { R.id.textViewKey0, R.id.textViewKey1, R.id.textViewKey2,
				R.id.textViewKey3, R.id.textViewKey4, R.id.textViewKey5,
				R.id.textViewKey6, R.id.textViewKey7, R.id.textViewKey8,
				R.id.textViewKey9, R.id.textViewKeyMinus };

			String[] kpScrTxt = { "0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "-" };

		keypadTxtVw = new TextView[kpBtnIds.length];
		int BUTTON_SIZE = ResourceUtil.getDpAsPixelX(48);
		int BUTTON_SPACING = ResourceUtil.getDpAsPixelX(8);
		TextView txtVw;

		for (int i = 0; i < kpBtnIds.length; i++) {
			txtVw = defineAndSetTVListener(kpBtnIds[i], 5, true);
			keypadTxtVw[i] = txtVw;

			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				BUTTON_SIZE, BUTTON_SIZE);

			// Keys after the first three get a top margin.
			if (i > 2) {
				params.setMargins(0, BUTTON_SPACING, 0, 0);
			}

			keypadTxtVw[i].setLayoutParams(params);
			keypadTxtVw[i].setGravity(Gravity.CENTER);
			keypadTxtVw[i].setBackgroundResource(R.drawable.key_default);

			mathUtilObj.applyFontToView(ctx, keypadTxtVw[i], kpScrTxt[i], 21, 'R', true);
		}
	}

	private void initValues() {
		String txString;

		txString = "Enter a non-terminating recurring decimal number to convert it\n"
			+ "into its p by q form.";
		mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewQues), txString, 22, 'R', false);

		mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewInst1), "You may drag ", 18, 'I', false);
		mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewInst2), " to the left to draw a bar.", 18, 'I', false);
	}

	/**
	 * Decimal boxes must be filled without gaps: once an empty box is met from index 2 on, any
	 * later filled box makes the entry invalid.
	 */
	private boolean isValidNumber(){
		boolean hasReachBlankSection = false;

		for(int i = 2; i < editTextInput.length; i++){
			String tempStr = editTextInput[i].getText().toString();

			if(hasReachBlankSection && !tempStr.equals("")){
				return false;
			}

			hasReachBlankSection = hasReachBlankSection || tempStr.equals("");
		}

		// Before the point, a digit in the first box with the second box empty is rejected.
		return ViewHelper.equalsEditTextObject(editTextInput[0], "") || !ViewHelper.equalsEditTextObject(editTextInput[1], "");
	}

	/**
	 * After a backspace, this focuses the last filled box at or before the active one, or box 1 if
	 * none is filled. When updateMarker is set and no box from the active one on holds a digit, it
	 * also pulls the marker back and clears the bar. Box 0 is not searched, so nothing happens
	 * while it is active.
	 */
	private void moveToPreviousIfLastInput(boolean updateMarker){
		int editTxtIndex = -1;

		for (int i = 1; i < editTextInput.length; i++) {
			if(modEditText == editTextInput[i]){
				editTxtIndex = i;
				break;
			}
		}

		if(editTxtIndex != -1){
			boolean isFirstOnly = true;

			for(int i = editTxtIndex; i < editTextInput.length; i++){
				if(!ViewHelper.equalsEditTextObject(editTextInput[i], "")){
					isFirstOnly = false;
					break;
				}
			}

			int updatedMarkXPos = 0;

			for(int i = editTxtIndex; i >= 1; i--){
				if(!ViewHelper.equalsEditTextObject(editTextInput[i], "")){
					// Box i maps to marker x (i-1)×BLOCK_SIZE, matching changeInputFocus. Example:
					// with boxes 1 to 4 filled, emptying box 4 finds box 3, giving 2×BLOCK_SIZE
					// and focus on box 3.
					updatedMarkXPos = (i-1) * BLOCK_SIZE;
					break;
				}
			}

			// If no filled box is found, updatedMarkXPos stays 0 and focus lands on box 1.
			modEditText = editTextInput[1 + (updatedMarkXPos/BLOCK_SIZE)];
			modEditText.requestFocus();

			modStr = modEditText.getText().toString();
			cursorPos = modStr.length();

			// The marker moves back only when the deletion emptied the box and nothing to its
			// right holds a digit.
			if(updateMarker && isFirstOnly){
				markerMaxPos = updatedMarkXPos;
				markerMinPos = markerMaxPos;
				imgVwMarker.setX(markerMaxPos);

				barLayout.removeAllViews();
			}
		}
	}

	/**
	 * Returns to the state declareParams set up: bar cleared, marker at 0, focus on the first
	 * decimal box, every box emptied, the first three enabled, and the Check button active again.
	 */
	private void resetScreen() {
		barLayout.removeAllViews();
		imgVwMarker.setX(0);

		modEditText = editTextInput[2];
		modEditText.requestFocus();

		modStr = "";
		cursorPos = markerMaxPos = markerMinPos = 0;
		isSolGenerated = false;

		imgVwCheck.setEnabled(true);
		enableDisableInput(true);

		// The feedback panel is faded out only when it is visible.
		if (feedbackLayout.getVisibility() == View.VISIBLE) {
			AppUtils.fadeView(feedbackLayout, 1, 0, 300, 0);
			AppUtils.slideFadeViewDp(bottomPanel, 1, 0, 0, 0, 0, 50, 300, 0, false);
		}
	}

	// Snaps the position to the block grid and clamps it to at most one block past maxX
	private int restrictVal(int tempXPos, int baseVar, int maxX) {
		// With baseVar 50 and maxX 100, x 137 snaps to 100, x 190 snaps to 150 and is clamped
		// there, and any x below 50 gives 0.
		int tx = (tempXPos/baseVar) * baseVar;

		if (tx <= 0)
			tx = 0;
		else if (tx >= maxX + BLOCK_SIZE)
			tx = maxX + BLOCK_SIZE;

		return tx;
	}

	/**
	 * Reduces nume/denom by trial division and returns {numerator, denominator}; 111 and 90 give
	 * {37, 30}. A zero in either input returns {0, 0}.
	 */
	public int[] returnRationalAns(int nume, int denom) {
		int setNumAnsArr[] = new int[2];
		int numar = nume;
		int dnumar = denom;
		int limit = Math.abs(denom) / 2 + 1;

		// limit comes from the original denominator, and since denom only shrinks, it still covers
		// every factor left.
		for (int i = 2; i <= limit; i++) {
			if (nume % i == 0 && denom % i == 0) {
				nume /= i;
				denom /= i;
				// Resetting i to 1 restarts the search at 2 after each division, so repeated
				// factors such as 2×2 are removed.
				i = 1;
			}
		}

		numar = (nume != 0 && denom != 0) ? nume : 0;
		dnumar = (nume != 0 && denom != 0) ? denom : 0;

		setNumAnsArr[0] = numar;
		setNumAnsArr[1] = dnumar;
		return setNumAnsArr;
	}

	/**
	 * Lets the learner drag the marker left to lay the repeating bar over the last typed decimals.
	 */
	class CanvasTouchListener implements View.OnTouchListener {

		@Override
		public boolean onTouch(View v, MotionEvent event) {

			int action = event.getAction();

			switch (action) {

				case MotionEvent.ACTION_DOWN:

					// A drag starts only when the press lands within the marker's horizontal span;
					// after a drag the marker sits at markerMinPos, so the next drag starts from
					// the bar's left end.
					isCreateBar = (event.getX() >= imgVwMarker.getX()) && (event.getX() < imgVwMarker.getX() + imgVwMarker.getWidth());
					break;

				case MotionEvent.ACTION_MOVE:

					if (isCreateBar) {
						int tempXPos = (int) event.getX();
						// Positions right of markerMaxPos are ignored, so the bar always ends at
						// the last typed digit; dragging back to markerMaxPos leaves min equal to
						// max, which means no bar.
						tempXPos = restrictVal(tempXPos, BLOCK_SIZE, markerMaxPos);

						if (tempXPos <= markerMaxPos) {
							barLayout.removeAllViews();
							markerMinPos = tempXPos;

							// The bar is redrawn on each move as one line between the two
							// positions, at y STROKE_WIDTH/2.
							canvasObj.addLineWithId(ctx, barLayout, -1, new int[][] {
								new int[] { markerMaxPos, STROKE_WIDTH / 2 },
								new int[] { markerMinPos, STROKE_WIDTH / 2 } }, Color.BLACK, STROKE_WIDTH);

                            imgVwMarker.setX(markerMinPos);
            			}
					}
					break;
			}

			// Returning true consumes the press, which Android needs before it delivers the
			// following MOVE events.
			return true;
		}
	}

	/**
	 * Lets a tap choose which box the keypad writes into, with the border highlighted while
	 * pressed.
	 */
	class EditTextTouchListener implements View.OnTouchListener {

		@Override
		public boolean onTouch(View v, MotionEvent event) {

			int action = event.getAction();
			InputMethodManager imm = null;

			switch (action) {

				case MotionEvent.ACTION_DOWN:
					// The soft keyboard is hidden because digits come only from the on-screen
					// keypad.
					v.requestFocus();
					imm = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

					mathUtilObj.setStrokedBackground(v, Color.WHITE, edtTxtHlColor, 2, 4);
					break;

				case MotionEvent.ACTION_UP:

					mathUtilObj.setStrokedBackground(v, Color.WHITE, edtTxtDefColor, 2, 4);
					// On release the touched box becomes the active box, with the cursor at its
					// end.
					modEditText = (EditText) v;
					modStr = modEditText.getText().toString();
					cursorPos = modStr.length();

					modEditText.setSelection(cursorPos);
					break;
			}

			// Returning true keeps the EditText's own touch handling from running.
			return true;
		}
	}

	/**
	 * Digit keys fill the active box and advance; backspace deletes and may step back.
	 */
	class KeypadClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {

			if (v.getId() != R.id.imageViewBckSp) {

				// Each box takes one character, so key presses on a filled box are ignored.
				if (ViewHelper.editTextLength(modEditText) < 1) {
					cursorPos = mathUtilObj.insertTextAt(modEditText, ((TextView) v).getText().toString(), cursorPos);
					modStr = modEditText.getText().toString();
					changeInputFocus();
				} 
				
			} else {
				// This records whether the deletion empties the box, which decides whether the
				// marker moves back.
				boolean isLastInput = ViewHelper.editTextLength(modEditText) == 1;
				cursorPos = mathUtilObj.deleteCharAt(modEditText, cursorPos);
				modStr = modEditText.getText().toString();
				moveToPreviousIfLastInput(isLastInput);
			}
		}
	}

	/**
	 * Handles Check, closing the panels, and the reset confirmation dialog, telling them apart by
	 * view id.
	 */
	class ToolsClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {

			switch (v.getId()) {

				case R.id.imageViewCheck:
					// Check stays disabled until the feedback or answer panel is closed.
					imgVwCheck.setEnabled(false);
					imgVwCloseResp.setEnabled(true);
					findViewById(R.id.scrollViewAns).setScrollY(0);

					evaluateBarPos();
					break;

				case R.id.imageViewCloseAns:

					AppUtils.scaleFadeViewDp(showAnsLayout, 480, 270, 1, 0, 500);
					imgVwCloseAns.setEnabled(false);
					imgVwCheck.setEnabled(true);
					break;

				case R.id.imageViewCloseResp:

					AppUtils.slideFadeViewDp(bottomPanel, 1, 0, 0, 0, 0, 50, 300, 0, false);
					AppUtils.fadeView(feedbackLayout, 1, 0, 300, 0);

					imgVwCheck.setEnabled(true);
					imgVwCloseResp.setEnabled(false);
					break;

				// Each dialog button disables itself once pressed, and Reset re-enables both when
				// it opens the dialog again.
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

				case R.id.textViewReset:
					txtVwReset.setEnabled(false);
					AppUtils.fadeView(dialogLayout, 0, 1, 150, 0);
					txtVwDialogBtnYes.setEnabled(true);
					txtVwDialogBtnNo.setEnabled(true);

					break;
			}
		}
	}
}
