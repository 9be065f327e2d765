/*
 * Runs a four-step exercise that finds the mean of ten given observations. The learner tallies how
 * often each value occurs, enters each value times its count, enters the two totals, and then
 * divides them. The constructor builds step 1. Check grades the current step through the
 * `evaluate*` methods, and a full pass reveals the next arrow. That arrow's click calls the next
 * `generateStep*` method, which advances `currentStep`. Finished steps are copied into
 * `imgVwSnapShots`, so tapping a step number can swap an earlier image in place of the live step.
 * The final solution view stacks all four snapshots. Typing always goes through the on-screen
 * keypad into `modEditText` at `cursorPos`.
 */
package com.bradenor.dalbetro.interaction.g09.s01.l14.t03.sc04;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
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

/**
 * Inflates the exercise layout into itself, and keeps every widget and all progress state in
 * public fields.
 */
public class CustomView extends DisposableRelativeLayout {

	public TextView txtVwStepNo[], txtVwStepHeader, txtVwShowAns, txtVwCheck,
			keypadTxtVw[], txtVwSum[], txtVwTable[], txtVwOutputStep4;
	public ImageView imgVwNext, imgVwBkSp, imgVwViewSol;
	public LinearLayout stepLayout, bottomBtnsLayout, layoutStep4;
	public EditText edtTxtStep3[], edtTxtCol5[], edtTxtStep4[], modEditText;
	/**
	 * `currentStep` is the step being worked on (1 to 4). `curViewStep` is the step whose content
	 * a step-number tap last displayed. `prevStep` is -1 until a step number is tapped after a
	 * step starts.
	 */
	public int currentStep, prevStep, curViewStep;
	public RelativeLayout keypadLayout, buttonsPanel;
	public RelativeLayout rootContainer, contentLayouts[];
	public LayoutViewFactory canvasObj;
	public DrawUtils mathUtilObj;
	/**
	 * One dp in pixels, set in `generateStep1`. It is later used for the table margins in
	 * `generateStep2` and `defineTableTxtVw`.
	 */
	public int val1;
	public Context ctx;
	/**
	 * `ansArr` holds the expected tally count per table row. `sumArr` holds the count currently
	 * shown in each row's sum cell.
	 */
	public int[] ansArr, sumArr;
	public boolean respArr[];

	public String modStr;
	/**
	 * `cursorPos` is the keypad's insertion index inside `modEditText`, and is kept in step with
	 * `modStr` after each key press.
	 */
	public int cursorPos, edtTxtDefColor, edtTxtHlColor, incorectColor;

	public ImageView imgVwSnapShots[], imgVwIcon[];
	/**
	 * Stroke width for the tally lines, 2 dp converted to pixels.
	 */
	public final int STROKESIZE = ResourceUtil.getDpAsPixelX(2);

	public CustomView(Context context) {
		super(context);

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) inflater.inflate(
				R.layout.cbse_g09_s01_l14_t03_sc04, null);
		this.addView(rootContainer);

		// `ctx` must be assigned before `declareParams`. The order of the three calls below
		// matters: `declareParams` creates `mathUtilObj`, which `initKeypad` uses, and
		// `initKeypad` creates `keypadTxtVw`, which every later `enableDisableKeypad` call walks.
		ResourceUtil.forceGcAndNotify();

		ctx = context;

		declareParams();

		initKeypad();

		generateStep1();

	}

	/**
	 * Removes the most recent tally line from row `ind` and lowers that row's displayed count. An
	 * empty row is left as is. Either way, the row's highlight colour is reset to white.
	 */
	private void contentLayoutRemoval(int ind) {
		if (contentLayouts[ind].getChildCount() > 0) {
			contentLayouts[ind]
					.removeViewAt(contentLayouts[ind].getChildCount() - 1);
			sumArr[ind]--;
			txtVwSum[ind].setText(String.valueOf(sumArr[ind]));
		}
		((View) contentLayouts[ind].getParent()).setBackgroundColor(Color.WHITE);
	}

	/**
	 * Looks up the shared widgets and writes the question text. Only step number 1 is made
	 * visible; the rest are revealed one at a time by the next-arrow handler. Also wires the
	 * show-answer and check buttons.
	 */
	private void declareParams() {
		canvasObj = LayoutViewFactory.getInstance(ctx);
		mathUtilObj = DrawUtils.getInstance();
		TextView txtVw;

		stepLayout = (LinearLayout) findViewById(R.id.stepLayout);
		keypadLayout = (RelativeLayout) findViewById(R.id.keypadLayout);
		buttonsPanel = (RelativeLayout) findViewById(R.id.buttonsPanel);

		bottomBtnsLayout = (LinearLayout) findViewById(R.id.bottomButtonsLayout);
		layoutStep4 = (LinearLayout) findViewById(R.id.layoutStep4);

		int imgVwId[] = { R.id.snapshotStep1, R.id.snapshotStep2,
				R.id.snapshotStep3, R.id.snapshotStep4 };
		// Snapshot slots indexed by step minus one. Steps 1 to 3 are filled as each is finished,
		// and step 4 is filled in `generateSolution`.
		imgVwSnapShots = new ImageView[] { (ImageView) findViewById(imgVwId[0]),// 0
				(ImageView) findViewById(imgVwId[1]),// 1
				(ImageView) findViewById(imgVwId[2]),// 2
				(ImageView) findViewById(imgVwId[3]) // 3
		};

		txtVw = (TextView) findViewById(R.id.textViewQues);
		mathUtilObj.applyFontToView(ctx, txtVw, "Compute the mean of the observations.", 22, 'R',
				false);
		txtVw = (TextView) findViewById(R.id.textViewData);
		mathUtilObj.applyFontToView(ctx, txtVw, "Data: ", 22, 'B', false);
		txtVw = (TextView) findViewById(R.id.textViewQuesData);
		mathUtilObj.applyFontToView(ctx, txtVw, "50, 55, 50, 55, 30, 45, 50, 50, 50, 45", 22, 'R',
				true);

		txtVw = (TextView) findViewById(R.id.textViewStep);
		mathUtilObj.applyFontToView(ctx, txtVw, "STEPS:", 24, 'R', false);

		int txtVwStepId[] = { R.id.textViewStep1, R.id.textViewStep2,
				R.id.textViewStep3, R.id.textViewStep4 };
		txtVwStepNo = new TextView[txtVwStepId.length];
		for (int i = 0; i < txtVwStepId.length; i++) {
			txtVwStepNo[i] = (TextView) findViewById(txtVwStepId[i]);
			mathUtilObj.applyFontToView(ctx, txtVwStepNo[i], String.valueOf(i + 1), 20, 'R', true);
			txtVwStepNo[i].setOnClickListener(new ToolsClickListener());
			txtVwStepNo[i].setOnTouchListener(new ToolsTouchEffectListener());
			if (i > 0)
				txtVwStepNo[i].setVisibility(View.INVISIBLE);
		}
		cursorPos = 0;
		prevStep = -1;

		txtVwStepHeader = (TextView) findViewById(R.id.textViewHeaderStep1);

		txtVwCheck = (TextView) findViewById(R.id.textViewCheck);

		txtVwShowAns = (TextView) findViewById(R.id.textViewShowAns);

		imgVwNext = (ImageView) findViewById(R.id.imageViewNext);
		imgVwNext.setOnClickListener(new ToolsClickListener());
		imgVwNext.setOnTouchListener(new ToolsTouchEffectListener());

		imgVwViewSol = (ImageView) findViewById(R.id.imageViewViewSol);
		imgVwViewSol.setOnClickListener(new ToolsClickListener());
		imgVwViewSol.setOnTouchListener(new ToolsTouchEffectListener());

		incorectColor = ContextCompat.getColor(ctx, R.color.incorrect_color);

		int strokeSize = ResourceUtil.getDpAsPixelX(1);
		int btnCornerRadius = ResourceUtil.getDpAsPixelX(16);
		// Show-answer and check buttons both go to `ToolsClickListener`, where their ids are
		// matched before its default case.
		txtVw = defineAndSetTVListener(R.id.textViewShowAns, 1, false);
		mathUtilObj.setStrokedBackground(txtVw, Color.WHITE, Color.parseColor("#D4D4D4"),
				strokeSize, btnCornerRadius);
		txtVw = defineAndSetTVListener(R.id.textViewCheck, 7, false);
		mathUtilObj.setRoundedBackground(txtVw, Color.parseColor("#FF5722"), btnCornerRadius);

		ResourceUtil.playAudio("cbse_g09_s01_l14_t03_sc02");

	}

	/**
	 * When `listenerType` is true, clicks go to the keypad handler; otherwise they go to the
	 * navigation/tools handler.
	 */
	private ImageView defineAndSetIVListener(int resId, int pos,
			boolean listenerType) {
		ImageView imgVw = (ImageView) findViewById(resId);
		ViewHelper.setTouchFeedback(pos, imgVw);
		imgVw.setOnClickListener(listenerType ? new KeypadClickListener()
				: new ToolsClickListener());
		return imgVw;
	}

	private TextView defineAndSetTVListener(int resId, int tvClickType,
			boolean listenerType) {
		TextView txtVw = (TextView) findViewById(resId);
		txtVw.setOnTouchListener(new TouchFeedbackListener(tvClickType));
		txtVw.setOnClickListener(listenerType ? new KeypadClickListener()
				: new ToolsClickListener());
		return txtVw;
	}

	/**
	 * Gives a table cell a bottom margin of `val1`, and a left margin of `val1` only when it is a
	 * table-column cell. `val1` must be set before this is called, as `generateStep1` does.
	 */
	private TextView defineTableTxtVw(int resId, int height, int bgColor,
			int textColor, boolean isTableTxtVw) {
		TextView txtVw = (TextView) findViewById(resId);
		txtVw.setLayoutParams(retViewParams(LayoutParams.MATCH_PARENT, height,
				isTableTxtVw ? val1 : 0, 0, 0, val1));
		txtVw.setBackgroundColor(bgColor);
		txtVw.setTextColor(textColor);
		txtVw.setGravity(Gravity.CENTER);
		return txtVw;
	}

	/**
	 * Re-enabling keeps any key dimmed to 0.4 alpha disabled, since a key is enabled only if its
	 * alpha is exactly 1. This keeps the minus key off, and keeps the 0 key off while the field is
	 * empty.
	 */
	private void enableDisableKeypad(boolean status) {
		keypadLayout.setAlpha(status ? 1.0f : 0.4f);
		for (int i = 0; i < keypadTxtVw.length; i++)
			keypadTxtVw[i].setEnabled(status && keypadTxtVw[i].getAlpha() == 1f);
	}

	/**
	 * Applies to all four step numbers, including ones not yet visible.
	 */
	private void enableDisablePageNo(boolean status) {
		for (int i = 0; i < txtVwStepNo.length; i++) {
			txtVwStepNo[i].setEnabled(status);
			txtVwStepNo[i].setAlpha(status ? 1.0f : 0.4f);
		}
	}

	private void enableDisableRowIcons(boolean status, int index) {
		imgVwIcon[index].setEnabled(status);
		contentLayouts[index].setEnabled(status);
	}

	/**
	 * Compares each field's text exactly with the answer at the same index, so `ansStrArr` must be
	 * at least as long as `editTextArr`. Correct fields are locked and drawn green; wrong ones
	 * stay editable with the incorrect-colour border. Returns true only if every field matched.
	 */
	private boolean evaluateEditText(EditText editTextArr[], String ansStrArr[]) {
		boolean correctFlag = true;
		for (int i = 0; i < editTextArr.length; i++) {
			if (editTextArr[i].getText().toString().equals(ansStrArr[i])) {
				editTextArr[i].setEnabled(false);
				mathUtilObj.setStrokedBackground(editTextArr[i], Color.parseColor("#C8E6C9"),
						Color.parseColor("#C8E6C9"), 1, 1.0f);
			}
			else {
				mathUtilObj.setStrokedBackground(editTextArr[i], Color.WHITE, incorectColor, 1, 1.0f);
				correctFlag = false;
			}
		}
		return correctFlag;
	}

	/**
	 * Expected products of value and frequency: 30×1=30, 45×2=90, 50×5=250, 55×2=110. On full
	 * success, the finished table is copied into snapshot slot 1.
	 */
	private void evaluateEdtTxtStep2() {
		String ansStrArr[] = { "30", "90", "250", "110" };
		if (evaluateEditText(edtTxtCol5, ansStrArr)) {
			enableDisablePageNo(false);

			enableDisableKeypad(false);

			AppUtils.fadeView(bottomBtnsLayout, 1.0f, 0.0f, 300, 0);
			AppUtils.fadeView(imgVwNext, 0.0f, 1.0f, 300, 0);
			mathUtilObj.copyViewToImage(stepLayout, imgVwSnapShots[1]);
		}
	}

	/**
	 * Expected totals: frequencies 1+2+5+2=10 and products 30+90+250+110=480. On full success,
	 * snapshot slot 2 is filled.
	 */
	private void evaluateEdtTxtStep3() {
		String ansStrArr[] = { "10", "480" };
		if (evaluateEditText(edtTxtStep3, ansStrArr)) {
			enableDisablePageNo(false);

			enableDisableKeypad(false);

			AppUtils.fadeView(bottomBtnsLayout, 1.0f, 0.0f, 300, 0);
			AppUtils.fadeView(imgVwNext, 0.0f, 1.0f, 300, 0);
			mathUtilObj.copyViewToImage(stepLayout, imgVwSnapShots[2]);
		}
	}

	/**
	 * Expects the fraction 480 over 10. On success, the "= 48" result is shown and the
	 * view-solution button replaces the check buttons.
	 */
	private void evaluateEdtTxtStep4() {
		String ansStrArr[] = { "480", "10" };
		if (evaluateEditText(edtTxtStep4, ansStrArr)) {
			enableDisablePageNo(false);

			txtVwOutputStep4.setVisibility(View.VISIBLE);
			AppUtils.fadeView(txtVwOutputStep4, 0.0f, 1.0f, 300, 0);

			enableDisableKeypad(false);

			AppUtils.fadeView(bottomBtnsLayout, 1.0f, 0.0f, 300, 0);
			AppUtils.fadeView(imgVwViewSol, 0.0f, 1.0f, 300, 0);
		}
	}

	/**
	 * A row is correct when its number of tally lines equals `ansArr`. Correct rows have their
	 * icon and row area disabled, so they can no longer change. Every row is coloured green or
	 * red; the running flag is cleared by any wrong row, but the loop still visits the rest.
	 */
	private void evaluateTallyMarks() {
		boolean flag = true;
		for (int i = 0; i < ansArr.length; i++) {
			respArr[i] = contentLayouts[i].getChildCount() == ansArr[i];

			if (respArr[i])
				enableDisableRowIcons(false, i);
			((View) contentLayouts[i].getParent()).setBackgroundColor(Color
					.parseColor(respArr[i] ? "#C8E6C9" : "#FFCDD2"));
			flag = flag ? respArr[i] : false;
		}
		if (flag) {
			enableDisablePageNo(false);

			AppUtils.fadeView(bottomBtnsLayout, 1.0f, 0.0f, 300, 0);
			AppUtils.fadeView(imgVwNext, 0.0f, 1.0f, 300, 0);
		}
	}

	/**
	 * Fills in the correct answer for the current step, then runs that step's normal check, so the
	 * same success transition follows.
	 */
	private void generateAns() {
		String ansStrArr[] = null;
		switch (currentStep) {
		case 1:
			for (int i = 0; i < ansArr.length; i++) {
				// Clears the row and its count before redrawing, so the final count equals
				// `ansArr[i]`. For example, row 3 ends with five lines, the fifth drawn as the
				// slant. `false` skips the icon highlight effect.
				contentLayouts[i].removeAllViews();
				sumArr[i] = 0;
				for (int j = 0; j < ansArr[i]; j++)
					insertLine(i, false);
			}
			evaluateTallyMarks();

			break;

		case 2:
			ansStrArr = new String[] { "30", "90", "250", "110" };
			for (int i = 0; i < edtTxtCol5.length; i++)
				edtTxtCol5[i].setText(ansStrArr[i]);
			evaluateEdtTxtStep2();
			break;

		case 3:
			ansStrArr = new String[] { "10", "480" };
			for (int i = 0; i < edtTxtStep3.length; i++)
				edtTxtStep3[i].setText(ansStrArr[i]);
			evaluateEdtTxtStep3();
			break;

		case 4:
			ansStrArr = new String[] { "480", "10" };
			for (int i = 0; i < edtTxtStep4.length; i++)
				edtTxtStep4[i].setText(ansStrArr[i]);
			evaluateEdtTxtStep4();
			break;
		}
	}

	/**
	 * Fills the last snapshot, hides the step area and side panel, and moves all four snapshots
	 * into `solContentLayout` in step order.
	 */
	private void generateSolution() {
		mathUtilObj.copyViewToImage(layoutStep4, imgVwSnapShots[3]);

		AppUtils.fadeView(findViewById(R.id.solutionLayout), 0f, 1.0f, 300, 0);
		AppUtils.fadeView(findViewById(R.id.stepsContentLayout), 1.0f, 0f, 300, 0);
		AppUtils.fadeView(findViewById(R.id.sidePanel), 1.0f, 0f, 300, 0);

		int margin = ResourceUtil.getDpAsPixelX(16);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		params.setMargins(0, margin, 0, 0);
		params.gravity = Gravity.CENTER;

		LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		params1.setMargins(0, margin, 0, margin);
		params1.gravity = Gravity.CENTER;

		// All four snapshots are removed through the first snapshot's parent. A view must be
		// detached before `addView` accepts it into the solution layout.
		RelativeLayout parentLayout = (RelativeLayout) imgVwSnapShots[0]
				.getParent();
		LinearLayout solLayout = (LinearLayout) findViewById(R.id.solContentLayout);
		solLayout.setPadding(0, 0, 0, margin);
		for (int i = 0; i < imgVwSnapShots.length; i++) {
			parentLayout.removeView(imgVwSnapShots[i]);
			// The first three snapshots get both top and bottom margins; the last gets only a top
			// margin, since the layout's bottom padding supplies the rest.
			solLayout.addView(imgVwSnapShots[i],
					i < imgVwSnapShots.length - 1 ? params1 : params);
			imgVwSnapShots[i].setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Builds the tally table. Its rows are the values 30, 45, 50 and 55, each with an add icon, a
	 * tally area and a sum cell. The product column stays hidden until step 2.
	 */
	private void generateStep1() {
		prevStep = -1;
		currentStep = 1;

		TextView txtVw;
		ImageView imgVw;

		int txtVwTableId[] = { R.id.textViewTable11, R.id.textViewTable21,
				R.id.textViewTable31, R.id.textViewTable41 };
		int txtVwSumId[] = { R.id.textViewSum1, R.id.textViewSum2,
				R.id.textViewSum3, R.id.textViewSum4 };
		int imgVwIconId[] = { R.id.imageViewIcon1, R.id.imageViewIcon2,
				R.id.imageViewIcon3, R.id.imageViewIcon4 };
		int contentLayId[] = { R.id.contentLayout1, R.id.contentLayout2,
				R.id.contentLayout3, R.id.contentLayout4 };

		findViewById(R.id.layoutColumn5).setVisibility(View.GONE);

		int height1 = ResourceUtil.getDpAsPixelX(40);
		int height2 = ResourceUtil.getDpAsPixelX(48);
		int iconSize = ResourceUtil.getDpAsPixelX(40);
		int padding = ResourceUtil.getDpAsPixelX(4);
		// Must be set before the loop, because `defineTableTxtVw` reads it for the cell margins.
		val1 = ResourceUtil.getDpAsPixelX(1);

		int headerColor = ContextCompat.getColor(ctx, R.color.table_headercolor);
		String tableTxtVwStrArr[] = { "30", "45", "50", "55" };

		// Frequencies of 30, 45, 50 and 55 in the data: 30 occurs once, 45 twice, 50 five times
		// and 55 twice, for ten observations.
		ansArr = new int[] { 1, 2, 5, 2 };
		sumArr = new int[txtVwSumId.length];
		respArr = new boolean[txtVwSumId.length];
		txtVwSum = new TextView[txtVwSumId.length];
		imgVwIcon = new ImageView[imgVwIconId.length];
		txtVwTable = new TextView[txtVwTableId.length];
		contentLayouts = new RelativeLayout[contentLayId.length];
		for (int i = 0; i < txtVwSumId.length; i++) {
			sumArr[i] = 0;
			respArr[i] = false;
			txtVwTable[i] = defineTableTxtVw(txtVwTableId[i], height2,
					Color.WHITE, Color.BLACK, true);
			txtVwSum[i] = defineTableTxtVw(txtVwSumId[i], height2, Color.WHITE,
					Color.BLACK, false);

			imgVwIcon[i] = (ImageView) findViewById(imgVwIconId[i]);
			// The first icon sits below the header row (header height plus padding). Each later
			// icon only clears the gap after the row above it.
			imgVwIcon[i]
					.setLayoutParams(retViewParams(
							iconSize,
							iconSize,
							0,
							i == 0 ? height1 + padding : (padding * 2) + val1, 0,
							0));
			imgVwIcon[i].setImageBitmap(ResourceUtil
					.getPngBitmap("t1_02_05"));

			imgVwIcon[i].setOnTouchListener(new IconsTouchListener());

			contentLayouts[i] = (RelativeLayout) findViewById(contentLayId[i]);
			// The same listener serves both: touching an icon adds a line, and touching a row's
			// tally area removes one.
			contentLayouts[i].setOnTouchListener(new IconsTouchListener());

			mathUtilObj.applyFontToView(ctx, txtVwTable[i], tableTxtVwStrArr[i], 18, 'R', false);
			mathUtilObj.applyFontToView(ctx, txtVwSum[i], String.valueOf(sumArr[i]), 18, 'R',
					false);
		}

		mathUtilObj.applyFontToView(ctx, txtVwStepHeader,
				"Step 1: Enter the frequency of each observation.", 18, 'B', false);

		txtVw = (TextView) findViewById(R.id.textViewHeader2);
		txtVw.setLayoutParams(retViewParams(LayoutParams.MATCH_PARENT, height1, 0,
				val1, 0, 0));
		txtVw.setBackgroundColor(headerColor);
		txtVw.setTextColor(Color.WHITE);
		mathUtilObj.applyFontToView(ctx, txtVw, "Tally Marks", 18, 'R', false);

		imgVw = (ImageView) findViewById(R.id.imageViewHeader1);
		imgVw.setLayoutParams(retViewParams(LayoutParams.MATCH_PARENT, height1, 0,
				val1, 0, 0));
		imgVw.setBackgroundColor(headerColor);
		imgVw.setImageBitmap(ResourceUtil.getPngBitmap("t3_04_11"));
		imgVw.setScaleType(ScaleType.CENTER);

		imgVw = (ImageView) findViewById(R.id.imageViewHeader3);
		imgVw.setLayoutParams(retViewParams(LayoutParams.MATCH_PARENT, height1, 0,
				val1, 0, 0));
		imgVw.setBackgroundColor(headerColor);
		imgVw.setImageBitmap(ResourceUtil.getPngBitmap("t3_04_12"));
		imgVw.setScaleType(ScaleType.CENTER);

	}

	/**
	 * Must copy `stepLayout` into snapshot 0 before the tally columns are hidden below, so the
	 * image keeps the completed step-1 table.
	 */
	private void generateStep2() {
		prevStep = -1;
		currentStep = 2;

		mathUtilObj.copyViewToImage(stepLayout, imgVwSnapShots[0]);

		AppUtils.fadeView(imgVwSnapShots[0], 1.0f, 0.0f, 300, 0);
		AppUtils.fadeView(stepLayout, 0.0f, 1.0f, 300, 0);
		AppUtils.fadeView(bottomBtnsLayout, 0.0f, 1.0f, 300, 0);
		AppUtils.fadeView(imgVwNext, 1.0f, 0.0f, 300, 0);

		findViewById(R.id.layoutColumn2).setVisibility(View.GONE);
		findViewById(R.id.layoutColumn3).setVisibility(View.GONE);
		findViewById(R.id.layoutColumn5).setVisibility(View.VISIBLE);

		ImageView imgVw;

		int height1 = ResourceUtil.getDpAsPixelX(40);
		int headerColor = ContextCompat.getColor(ctx, R.color.table_headercolor);

		txtVwStepHeader
				.setText("Step 2: Multiply each observation with its frequency and enter the product.");

		imgVw = (ImageView) findViewById(R.id.imageViewHeader4);
		imgVw.setLayoutParams(retViewParams(LayoutParams.MATCH_PARENT, height1, 0,
				val1, 0, 0));
		imgVw.setBackgroundColor(headerColor);
		imgVw.setImageBitmap(ResourceUtil.getPngBitmap("t3_04_17"));
		imgVw.setScaleType(ScaleType.CENTER);

		edtTxtDefColor = Color.parseColor("#A7A7A7");
		edtTxtHlColor = ContextCompat.getColor(ctx, R.color.highlight_color);

		int[] edtTxtId = new int[] { R.id.editTextRow1, R.id.editTextRow2,
				R.id.editTextRow3, R.id.editTextRow4 };
		edtTxtCol5 = initEditText(edtTxtId);

		// The 0 key is turned off again because the first product field starts empty, and
		// `enableDisableKeypad` then keeps it off through the alpha check.
		enableDisableKeypad(true);
		keypadTxtVw[0].setEnabled(false);
		keypadTxtVw[0].setAlpha(0.4f);
		setEnabledEditText(edtTxtCol5[0]);
	}

	/**
	 * Reuses the same `stepLayout`, showing the total row and the two step-3 fields under the
	 * product column. The product fields lose their borders, as they are now read-only results.
	 */
	private void generateStep3() {
		prevStep = -1;
		currentStep = 3;

		TextView txtVw;
		AppUtils.fadeView(imgVwSnapShots[1], 1.0f, 0.0f, 300, 0);
		AppUtils.fadeView(stepLayout, 0.0f, 1.0f, 300, 0);
		AppUtils.fadeView(bottomBtnsLayout, 0.0f, 1.0f, 300, 0);
		AppUtils.fadeView(imgVwNext, 1.0f, 0.0f, 300, 0);

		findViewById(R.id.textViewTable51).setVisibility(View.VISIBLE);
		findViewById(R.id.layoutStep31).setVisibility(View.VISIBLE);
		findViewById(R.id.layoutStep32).setVisibility(View.VISIBLE);

		enableDisableKeypad(true);
		keypadTxtVw[0].setEnabled(false);
		keypadTxtVw[0].setAlpha(0.4f);

		txtVw = (TextView) findViewById(R.id.textViewEquals31);
		mathUtilObj.applyFontToView(ctx, txtVw, " = ", 22, 'R', false);
		txtVw = (TextView) findViewById(R.id.textViewEquals32);
		mathUtilObj.applyFontToView(ctx, txtVw, " = ", 22, 'R', false);

		for (int i = 0; i < edtTxtCol5.length; i++)
			edtTxtCol5[i].setBackgroundColor(Color.TRANSPARENT);

		txtVwStepHeader.setText("Step 3: Enter the values of ");

		txtVw = (TextView) findViewById(R.id.textViewHeaderStep2);
		mathUtilObj.applyFontToView(ctx, txtVw, " and ", 18, 'B', false);
		ViewHelper.setChildVisibility(this, R.id.textViewHeaderStep2, View.VISIBLE,
				R.id.imageViewHeaderStep1, View.VISIBLE);
		findViewById(R.id.imageViewHeaderStep2).setVisibility(View.VISIBLE);

		int[] edtTxtId = new int[] { R.id.editTextStep31, R.id.editTextStep32 };
		edtTxtStep3 = initEditText(edtTxtId);

		setEnabledEditText(edtTxtStep3[0]);

	}

	/**
	 * Step 4 replaces `stepLayout` with `layoutStep4`. The live view for this step is therefore
	 * `layoutStep4`, which the step-number handler substitutes when step 4 is involved.
	 */
	private void generateStep4() {
		prevStep = -1;
		currentStep = 4;

		TextView txtVw;

		// Scrolls the content back to the top so the new step-4 layout is in view.
		findViewById(R.id.contentScrollVw).setScrollY(0);

		AppUtils.fadeView(imgVwSnapShots[2], 1.0f, 0.0f, 300, 0);
		AppUtils.fadeView(stepLayout, 0.0f, 1.0f, 300, 0);
		AppUtils.fadeView(bottomBtnsLayout, 0.0f, 1.0f, 300, 0);
		AppUtils.fadeView(imgVwNext, 1.0f, 0.0f, 300, 0);

		enableDisableKeypad(true);
		keypadTxtVw[0].setEnabled(false);
		keypadTxtVw[0].setAlpha(0.4f);

		AppUtils.fadeView(layoutStep4, 0.0f, 1.0f, 300, 0);
		AppUtils.fadeView(findViewById(R.id.stepLayout), 1.0f, 0.0f, 300, 0);
		findViewById(R.id.stepLayout).setVisibility(View.GONE);
		findViewById(R.id.textViewHeaderStep2).setVisibility(View.GONE);
		ViewHelper.setChildVisibility(this, R.id.imageViewHeaderStep1, View.GONE,
				R.id.imageViewHeaderStep2, View.GONE);

		txtVwOutputStep4 = (TextView) findViewById(R.id.textViewOutputStep4);
		// Re-fetched here, since this step later fades the view-solution button in.
		imgVwViewSol = (ImageView) findViewById(R.id.imageViewViewSol);

		txtVw = (TextView) findViewById(R.id.textViewMean);
		mathUtilObj.applyFontToView(ctx, txtVw, "Mean ", 22, 'R', false);
		txtVw = (TextView) findViewById(R.id.textViewEquals41);
		mathUtilObj.applyFontToView(ctx, txtVw, " = ", 22, 'R', false);
		mathUtilObj.applyFontToView(ctx, txtVwOutputStep4, " = 48", 22, 'R', false);

		for (int i = 0; i < edtTxtCol5.length; i++)
			edtTxtCol5[i].setBackgroundColor(Color.TRANSPARENT);

		txtVw = (TextView) findViewById(R.id.textViewHeaderStep4);
		mathUtilObj.applyFontToView(ctx, txtVw,
				"Step 4: Find the mean of the observations.", 18, 'B', false);

		int[] edtTxtId = new int[] { R.id.editTextStep41, R.id.editTextStep42 };
		edtTxtStep4 = initEditText(edtTxtId);

		setEnabledEditText(edtTxtStep4[0]);

	}

	/**
	 * Wires each field to the keypad-only touch handler and gives it the default grey border.
	 */
	private EditText[] initEditText(int edtTxtIdArr[]) {
		EditText tempEdtTxtArr[] = new EditText[edtTxtIdArr.length];
		for (int i = 0; i < edtTxtIdArr.length; i++) {
			tempEdtTxtArr[i] = (EditText) findViewById(edtTxtIdArr[i]);
			tempEdtTxtArr[i].setOnTouchListener(new EditTextTouchListener());
			mathUtilObj.applyFont(ctx, tempEdtTxtArr[i], 18, 'R', true);
			mathUtilObj.setStrokedBackground(tempEdtTxtArr[i], Color.WHITE, edtTxtDefColor, 1, 1.0f);
		}
		return tempEdtTxtArr;
	}

	/**
	 * Builds the keypad. Index 0 is the 0 key and the last index is the minus key. Both start
	 * dimmed and disabled, and the whole keypad starts disabled until step 2.
	 */
	private void initKeypad() {
		int txtVwKeyId[] = { R.id.textViewKey0, R.id.textViewKey1,
				R.id.textViewKey2, R.id.textViewKey3, R.id.textViewKey4,
				R.id.textViewKey5, R.id.textViewKey6, R.id.textViewKey7,
				R.id.textViewKey8, R.id.textViewKey9, R.id.textViewKeyMinus, };

		String numStrArr[] = { "0", "1", "2", "3", "4", "5", "6", "7", "8", "9",
				"-" };

		keypadTxtVw = new TextView[txtVwKeyId.length];

		int height = ResourceUtil.getDpAsPixelX(48);
		int margin = ResourceUtil.getDpAsPixelX(8);

		for (int i = 0; i < txtVwKeyId.length; i++) {
			keypadTxtVw[i] = defineAndSetTVListener(txtVwKeyId[i], 5, true);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(height,
					height);
			// Keys from index 3 on get an 8 dp top margin; the first three get none.
			if (i > 2)
				params.setMargins(0, margin, 0, 0);
			keypadTxtVw[i].setLayoutParams(params);
			mathUtilObj.applyFontToView(ctx, keypadTxtVw[i], numStrArr[i], 21, 'B', true);
			keypadTxtVw[i].setBackgroundResource(R.drawable.key_default);
			keypadTxtVw[i].setTextColor(Color.BLACK);

			if (i == 0 || i == txtVwKeyId.length - 1) {
				keypadTxtVw[i].setEnabled(false);
				keypadTxtVw[i].setAlpha(0.4f);
			}
		}

		imgVwBkSp = defineAndSetIVListener(R.id.imageViewBckSp, 5, true);

		enableDisableKeypad(false);

	}

	/**
	 * Adds one tally line to row `index`, capped at ten lines per row. With `segueMode` true (a
	 * user tap), a highlight image is moved over the row and the icon bitmap is restored. For row
	 * 2, the highlight's y is 49·2+44 = 142 dp, converted to pixels.
	 */
	private void insertLine(int index, boolean segueMode) {

		if (segueMode) {
			ImageView imgVwIconHl = (ImageView) findViewById(R.id.imageViewIconHl);
			int offsetY = ResourceUtil.getPixelsForDpX(44);
			imgVwIconHl.setY(ResourceUtil.getPixelsForDpX(49) * index + offsetY);

			imgVwIcon[index].setImageBitmap(ResourceUtil
					.getPngBitmap("t1_02_05"));

			AppUtils.fadeView(imgVwIconHl, 1.0f, 0.0f, 300, 0);
		}

		if (contentLayouts[index].getChildCount() < 10) {
			sumArr[index]++;
			txtVwSum[index].setText(String.valueOf(sumArr[index]));
			// The new count doubles as the marker number, so the line's shape depends on its
			// position within the row.
			insertMarker(contentLayouts[index], sumArr[index]);
		}
		((View) contentLayouts[index].getParent()).setBackgroundColor(Color.WHITE);
	}

	/**
	 * Places one stroke for tally position 1 to 10. Positions 1–4 are vertical at x = 8·n: 8, 16,
	 * 24, 32. Position 5 slants from x 8 to 34. Positions 6–9 sit at 48 to 72, and 10 slants from
	 * 48 to 74. All strokes run from y 2 to 34, get a +2 x offset, and pass through `scalePoints`
	 * before drawing.
	 */
	private void insertMarker(RelativeLayout layout, int markerNo) {
		int markerWd = 8;
		// every fifth mark is a slanted stroke across the four before it
		int slantWd = 26;

		int startX = (markerNo == 5 || markerNo == 10) ? (markerNo == 5 ? markerWd
				: markerWd * 6)
				: (markerNo * markerWd);
		int endX = (markerNo == 5 || markerNo == 10) ? (markerNo == 5 ? markerWd
				+ slantWd : (markerWd * 6) + slantWd) : (markerNo * markerWd);
		int startY = 2;
		int endY = (markerWd * 4) + 2;

		int coOrdArr[][] = { { startX + 2, startY }, { endX + 2, endY } };
		int[][] path = mathUtilObj.scalePoints(coOrdArr);
		canvasObj.addLine(ctx, layout, path, Color.BLACK, STROKESIZE);
	}

	/**
	 * Builds centred `LinearLayout` parameters with explicit size and margins, used for the table
	 * cells and headers.
	 */
	private LinearLayout.LayoutParams retViewParams(int width, int height,
			int marginLeft, int marginTop, int marginRight, int marginBottom) {
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width,
				height);
		params.setMargins(marginLeft, marginTop, marginRight, marginBottom);
		params.gravity = Gravity.CENTER;
		return params;
	}

	/**
	 * Makes `currentEdtTxt` the keypad's target and puts the cursor at the end of its text, or at
	 * 0 when it is empty.
	 */
	private void setEnabledEditText(EditText currentEdtTxt) {

		modEditText = currentEdtTxt;

		modEditText.requestFocus();
		modStr = modEditText.getText().toString();
		if (modStr.equals("")) {
			cursorPos = 0;
		}
		else {
			cursorPos = modStr.length();
			modEditText.setSelection(cursorPos);
		}
	}

	/**
	 * Turns a touch on a field into selecting it for the keypad. Returning true means the field's
	 * own touch handling does not run, and the system soft keyboard is hidden on press.
	 */
	class EditTextTouchListener implements OnTouchListener {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				v.requestFocus();
				InputMethodManager imm = (InputMethodManager) ctx
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
				mathUtilObj.setStrokedBackground(v, Color.WHITE, edtTxtHlColor, 2, 1.0f);
				break;

			case MotionEvent.ACTION_UP:
				mathUtilObj.setStrokedBackground(v, Color.WHITE, edtTxtDefColor, 1, 1.0f);

				if (keypadLayout.getVisibility() == View.INVISIBLE)
					AppUtils.fadeView(keypadLayout, 0.0f, 1.0f, 300, 0);

				setEnabledEditText((EditText) v);
				// The 0 key is allowed only once the field has text, so an answer cannot start
				// with 0.
				keypadTxtVw[0].setEnabled(ViewHelper.editTextLength(modEditText) > 0);
				keypadTxtVw[0].setAlpha(ViewHelper
						.editTextLength(modEditText) > 0 ? 1.0f : 0.4f);
				break;
			}
			return true;
		}

	}

	/**
	 * On press, an add icon switches bitmap. On release, an icon adds a line to its row, and a
	 * tally area removes that row's last line. Disabling a row after a correct check does not stop
	 * this listener, which keeps handling the touches itself.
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
					((ImageView) v).setImageBitmap(ResourceUtil
							.getPngBitmap("t1_02_06"));
					break;
				}

			}
			else if (event.getAction() == MotionEvent.ACTION_UP) {
				switch (v.getId()) {
				case R.id.imageViewIcon1:
					insertLine(0, true);
					break;
				case R.id.imageViewIcon2:
					insertLine(1, true);
					break;
				case R.id.imageViewIcon3:
					insertLine(2, true);
					break;
				case R.id.imageViewIcon4:
					insertLine(3, true);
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

				}
			}
			return true;
		}

	}

	/**
	 * Handles keypad presses for `modEditText`, ignoring them when no field is selected or the
	 * field is locked after a correct answer.
	 */
	class KeypadClickListener implements OnClickListener {

		@Override
		public void onClick(View v) {
			if (modEditText == null || !modEditText.isEnabled())
				return;
			if (v.getId() != R.id.imageViewBckSp) {
				String tempStr = modEditText.getText().toString();
				// Text is capped at three characters, or four if it contains a decimal point. A
				// key that would go over the cap is ignored.
				int val = tempStr.contains(".") ? 4 : 3;
				if (tempStr.length() < val) {
					cursorPos = mathUtilObj.insertTextAt(modEditText, ((TextView) v)
							.getText().toString(), cursorPos);
					modStr = modEditText.getText().toString();
				}
			}
			else {
				cursorPos = mathUtilObj.deleteCharAt(modEditText, cursorPos);
				modStr = modEditText.getText().toString();
			}
			keypadTxtVw[0].setEnabled(ViewHelper
					.editTextLength(modEditText) > 0);
			keypadTxtVw[0].setAlpha(ViewHelper
					.editTextLength(modEditText) > 0 ? 1.0f : 0.4f);
		}

	}

	/**
	 * Routes the next arrow, view-solution button, step numbers, show-answer and check buttons by
	 * view id.
	 */
	class ToolsClickListener implements OnClickListener {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.imageViewViewSol:
				generateSolution();
				break;
			case R.id.imageViewNext:
				enableDisablePageNo(true);
				switch (currentStep) {
				case 1:
					generateStep2();
					break;
				case 2:
					generateStep3();
					break;
				case 3:
					generateStep4();
					break;
				}
				// `currentStep` has already advanced here. After moving from step 2 to 3, for
				// example, number 3 becomes visible and disabled, and number 2 becomes tappable.
				txtVwStepNo[currentStep - 1].setVisibility(View.VISIBLE);
				txtVwStepNo[currentStep - 2]
						.setBackground(new BitmapDrawable(ctx.getResources(),
								ResourceUtil.getPngBitmap("t3_04_08")));
				txtVwStepNo[currentStep - 2].setEnabled(true);
				txtVwStepNo[currentStep - 1].setEnabled(false);
				break;

			default:
				// a step number was tapped: show that step's content instead of the previous one
				prevStep = prevStep == -1 ? currentStep : curViewStep;

				txtVwStepNo[prevStep - 1].setEnabled(true);
				txtVwStepNo[prevStep - 1]
						.setBackground(new BitmapDrawable(ctx.getResources(),
								ResourceUtil.getPngBitmap("t3_04_08")));
				v.setEnabled(false);
				v.setBackground(new BitmapDrawable(ctx.getResources(), ResourceUtil
						.getPngBitmap("t3_04_06")));

				// Defaults to 1 if the view is none of the four step numbers.
				curViewStep = 1;
				if (v == txtVwStepNo[0])
					curViewStep = 1;
				else if (v == txtVwStepNo[1])
					curViewStep = 2;
				else if (v == txtVwStepNo[2])
					curViewStep = 3;
				else if (v == txtVwStepNo[3])
					curViewStep = 4;

				ViewHelper.newBuilderWithString("ToolsClickListener > prevStep : ")
						.append(prevStep).append(" -- currentStep : ")
						.append(currentStep).append(" -- curViewStep : ")
						.append(curViewStep).toString();

				// `vw2` is the view being hidden and `vw3` the view being shown. For example, on
				// step 3, tapping 1 hides `stepLayout` and shows snapshot 0. Tapping 3 next sets
				// `prevStep` to 1, so snapshot 0 is hidden and `stepLayout` is shown again.
				View vw1 = (LinearLayout) findViewById(R.id.stepLayout);
				View vw2 = prevStep == currentStep ? vw1
						: imgVwSnapShots[prevStep - 1];
				View vw3 = curViewStep == currentStep ? vw1
						: imgVwSnapShots[curViewStep - 1];

				vw2 = prevStep == 4 ? layoutStep4 : vw2;
				vw3 = curViewStep == 4 ? layoutStep4 : vw3;

				vw3.setVisibility(View.VISIBLE);
				vw2.setVisibility(View.GONE);

				// Typing and checking are allowed only while the live step is shown.
				enableDisableKeypad(curViewStep == currentStep);

				bottomBtnsLayout
						.setVisibility(curViewStep != currentStep ? View.GONE
								: View.VISIBLE);

				break;

			case R.id.textViewShowAns:
				generateAns();
				break;

			case R.id.textViewCheck:
				switch (currentStep) {
				case 1:
					evaluateTallyMarks();
					break;
				case 2:
					evaluateEdtTxtStep2();
					break;
				case 3:
					evaluateEdtTxtStep3();
					break;
				case 4:
					evaluateEdtTxtStep4();
					break;
				}
				break;
			}
		}

	}

	/**
	 * Swaps images or colours on press and release for the next and view-solution buttons and the
	 * step numbers. It always returns false, so the click listener still receives the tap.
	 */
	class ToolsTouchEffectListener implements OnTouchListener {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				if (v == imgVwNext
						|| v == imgVwViewSol) {
					((ImageView) v).setImageBitmap(ResourceUtil
							.getPngBitmap(v == imgVwNext ? "t3_04_14"
									: "t3_04_16"));
					return false;
				}
				((TextView) v).setTextColor(Color.parseColor("#388E3C"));
				v.setBackground(new BitmapDrawable(ctx.getResources(), ResourceUtil
						.getPngBitmap("t3_04_07")));
			}
			else if (event.getAction() == MotionEvent.ACTION_UP) {
				if (v == imgVwNext
						|| v == imgVwViewSol) {
					((ImageView) v).setImageBitmap(ResourceUtil
							.getPngBitmap(v == imgVwNext ? "t3_04_13"
									: "t3_04_15"));
					return false;
				}
				((TextView) v).setTextColor(Color.WHITE);
				v.setBackground(new BitmapDrawable(ctx.getResources(), ResourceUtil
						.getPngBitmap("t3_04_08")));
			}
			else
				return false;

			return false;
		}

	}
}
