/*
 * Runs a three-step algebra exercise on one inflated layout, with all input going through a custom
 * on-screen keypad instead of the soft keyboard. First the learner types the four terms of an
 * expression. Next they split each term into factors. Last they enter each term's coefficient, or
 * pick a radio when it has none. Three touch listener classes route input: field taps choose the
 * target field modEdtTxt, keypad taps edit it, and tool taps (check, show answer, add factor,
 * radio, close toast) drive evaluation. The current step is read from whether layoutRow2 and
 * layoutRow3 are visible, and answer lists built when one step passes feed the next, so the steps
 * must run in order.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l09.t01.sc02;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.AnimResourceUtil;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.CustomTypefaceSpan;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.MathsResourceUtil;

import java.util.ArrayList;

public class CustomView extends DisposableRelativeLayout {
	public RelativeLayout rootContainer;
	public LinearLayout layoutRow1;
	public LinearLayout layoutRow2;
	public LinearLayout layoutRow3;
	public RelativeLayout layoutRow4;

	/**
	 * One field per term for step 1; index i is the row that all later per-row arrays share.
	 */
	public EditText[] edtTxtTermArr;

	public EditText[] edtTxtCoeffArr;
	/**
	 * Up to four factor fields per term row for step 2, indexed [row][slot].
	 */
	public EditText[][] edtTxtFactorArr;

	/**
	 * Two labels per row; each gets the row's accepted term appended once step 1 matches it.
	 */
	public TextView[][] txtVwTermArr;
	public TextView[] keypadTxtVw;

	public TextView txtVwExpr;

	public TextView txtVwShowAns;
	public TextView txtVwCheck;
	public TextView txtVwCloseToast;

	public ImageView imgVwBkSp;

	public ImageView[] imgVwFactorArr;

	/**
	 * Radio images for step 3; radioSelArr holds their state, and toggleRadio keeps the two in
	 * step.
	 */
	public ImageView[] imgVwRadioArr;
	
	public RelativeLayout keypadLayout;

	/**
	 * radioBlockArr are the blocks outlined in red after a wrong coefficient; layoutRadioArr are
	 * the tappable radio areas.
	 */
	public LinearLayout[] radioBlockArr;
	public LinearLayout[] layoutRadioArr;

	public Typeface font;

	public ScrollView scrollVw;

	public RelativeLayout toastLayout;
	public LinearLayout toastPopup;

	public Context ctx;
	public int screenNo;

	/**
	 * The field that keypad presses edit, and the caret within it; both change when a field is
	 * tapped or when edtTxtRequestFocus moves focus.
	 */
	public EditText modEdtTxt;
	public String modStr;
	public int cursorPos;
	/**
	 * Highest text length the keypad allows in modEdtTxt; each step sets it when it starts.
	 */
	public int maxDigits;

	/**
	 * Terms not yet matched in step 1. Entries are removed as fields match, so a term typed into
	 * two fields matches only once.
	 */
	public ArrayList<String> ansListStep1;
	/**
	 * Per-row lists of factors still to be matched in step 2; built once when step 1 passes and
	 * shrunk as factors match.
	 */
	public ArrayList<ArrayList<String>> ansListStep2;

	/**
	 * Expected factors and coefficient per row, ordered by the rows as the learner filled them,
	 * not by the expression.
	 */
	public String[][] ansArrStep2;
	public String[] ansArrStep3;

	/**
	 * The terms in expression order, never shrunk; used to map a typed term back to its index in
	 * the answer tables.
	 */
	public ArrayList<String> orgListStep1;

	/**
	 * Radio state per row; true means the learner says the coefficient is empty.
	 */
	public boolean[] radioSelArr;

	public int correctColor;
	public int incorrectColor;
	public int checkStrokeColor;
	public int showAnsStrokeColor;

	/**
	 * isStep3 makes keypad input clear the row's radio. isStroked and isStrokedStep3 tell
	 * removeStroke whether a red outline may need clearing.
	 */
	public boolean isStep3;
	public boolean isStroked;
	public boolean isStrokedStep3;

	/**
	 * Scratch span that setSpannable rebuilds for each variable letter and the formatters insert
	 * right away.
	 */
	public Spannable spanChar;

	public MathsResourceUtil mathUtilObj;

	/**
	 * Alpha given to fields and radios once they are accepted and disabled.
	 */
	public final float DULL_ALPHA = 0.66f;

	public CustomView(Context ctx, int screenNo) {
		
		super(ctx);
		rootContainer = (RelativeLayout) ((LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.cbse_g08_s01_l09_t01_sc02, null);
		// The layout must be attached before declareParams, because its findViewById calls search
		// this view's children.
		addView(rootContainer);
		ResourceUtil.forceGcAndNotify();

		// ctx and screenNo are set before declareParams and initValues, which read them;
		// initValues also needs txtVwExpr, which declareParams looks up.
		this.ctx = ctx;
		this.screenNo = screenNo;
		declareParams();
		initValues();
		// Registers cleanup that runs when the screen is destroyed.
		disposeMediaPlayer();
		
	}

	/**
	 * Slides animVwBefore (layoutRow4 in both calls) from fromY dp to toY dp over 500 ms after
	 * startOffset, keeping animVwAfter hidden meanwhile. When it lands, the new row fades in, the
	 * scroll view moves down and focus goes to modEdtTxt, which callers set right after this call.
	 * The scroll target uses integer division: for fromY -403 it is height minus -100, that is
	 * height + 100.
	 */
	private void animateViewDown(final View animVwBefore, final View animVwAfter, final int fromY, int toY, int startOffset) {
		TranslateAnimation ta = new TranslateAnimation(0, 0, ResourceUtil.getDpAsPixelX(fromY), ResourceUtil.getDpAsPixelX(toY));
		ta.setDuration(500);
		ta.setStartOffset(startOffset);
		// Fill-after holds the end frame; clearing the animation at the end leaves the view where
		// it is, because toY is 0 in both calls.
		ta.setFillAfter(true);

		animVwAfter.setVisibility(View.INVISIBLE);
		ta.setAnimationListener(new Animation.AnimationListener() {
			public void onAnimationStart(Animation animation) {

			}

			public void onAnimationRepeat(Animation animation) {
			}

			public void onAnimationEnd(Animation animation) {
				AnimResourceUtil.fadeView(animVwAfter, 0f, 1f, 500, 0);
				scrollVw.smoothScrollTo(0, scrollVw.getHeight() - (fromY / 4));
				animVwBefore.clearAnimation();
				modEdtTxt.requestFocus();
			}
		});
		animVwBefore.startAnimation(ta);
	}

	/**
	 * Fades layoutRow4 out once step 3 passes, then sets it GONE so it takes no space, and scrolls
	 * down.
	 */
	private void animateViewFade(int startOffset) {
		AlphaAnimation aa = ViewHelper.createAlphaAnimation(1f, 0f, 500);
		aa.setStartOffset(startOffset);
		aa.setAnimationListener(new Animation.AnimationListener() {
			public void onAnimationStart(Animation animation) {

			}

			public void onAnimationRepeat(Animation animation) {

			}

			public void onAnimationEnd(Animation animation) {
				scrollVw.smoothScrollTo(0, scrollVw.getHeight() + 250);
				layoutRow4.setVisibility(View.GONE);
			}
		});
		layoutRow4.startAnimation(aa);

	}

	/**
	 * Looks up every view, wires the listeners, draws the rounded outlined backgrounds and sets
	 * the step-1 input state; the last step starts the screen's audio.
	 */
	private void declareParams() {

		mathUtilObj = MathsResourceUtil.getInstance();
		
		font = Typeface.createFromAsset(ctx.getAssets(), "fonts/Dustismo_Roman_Italic.ttf");

		toastPopup = (LinearLayout) findViewById(R.id.toastPopup);

		layoutRow1 = (LinearLayout) findViewById(R.id.layoutRow1);
		layoutRow2 = (LinearLayout) findViewById(R.id.layoutRow2);
		layoutRow3 = (LinearLayout) findViewById(R.id.layoutRow3);
		layoutRow4 = (RelativeLayout) findViewById(R.id.layoutRow4);

		toastLayout = (RelativeLayout) findViewById(R.id.toastLayout);
		keypadLayout = (RelativeLayout) findViewById(R.id.keypadLayout);
		scrollVw = (ScrollView) findViewById(R.id.scrollView1);
		txtVwExpr = (TextView) findViewById(R.id.textViewExpr);
		txtVwShowAns = (TextView) findViewById(R.id.textViewShowAns);
		txtVwCheck = (TextView) findViewById(R.id.textViewCheck);
		txtVwCloseToast = (TextView) findViewById(R.id.textViewCloseToast);

		imgVwBkSp = (ImageView) findViewById(R.id.imageViewBckSp);

		final int[] termEdtTxtArrIds = { R.id.editTextTerm1, R.id.editTextTerm2, R.id.editTextTerm3, R.id.editTextTerm4 };
		final int[] coeffEdtTxtArrIds = { R.id.editTextCoeff1, R.id.editTextCoeff2, R.id.editTextCoeff3, R.id.editTextCoeff4 };
		final int[][] factorEdtTxtArrIds = {
				{ R.id.editTextFactor11, R.id.editTextFactor12, R.id.editTextFactor13, R.id.editTextFactor14 },
				{ R.id.editTextFactor21, R.id.editTextFactor22, R.id.editTextFactor23, R.id.editTextFactor24 },
				{ R.id.editTextFactor31, R.id.editTextFactor32, R.id.editTextFactor33, R.id.editTextFactor34 },
				{ R.id.editTextFactor41, R.id.editTextFactor42, R.id.editTextFactor43, R.id.editTextFactor44 } };
		// The factor grid takes its width from the first row; every row here has four ids.
		edtTxtTermArr = new EditText[termEdtTxtArrIds.length];
		edtTxtCoeffArr = new EditText[coeffEdtTxtArrIds.length];
		edtTxtFactorArr = new EditText[factorEdtTxtArrIds.length][factorEdtTxtArrIds[0].length];
		for (int i = 0; i < termEdtTxtArrIds.length; i++) {
			edtTxtTermArr[i] = (EditText) findViewById(termEdtTxtArrIds[i]);
			edtTxtCoeffArr[i] = (EditText) findViewById(coeffEdtTxtArrIds[i]);

			// Fields get no suggestions and no long press, and their touch listener hides the soft
			// keyboard, so only the keypad edits them.
			edtTxtTermArr[i].setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
			edtTxtCoeffArr[i].setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);

			edtTxtTermArr[i].setOnTouchListener(new EditTextTouchListener());
			edtTxtTermArr[i].setLongClickable(false);
			edtTxtCoeffArr[i].setOnTouchListener(new EditTextTouchListener());
			edtTxtCoeffArr[i].setLongClickable(false);
			for (int j = 0; j < factorEdtTxtArrIds[i].length; j++) {
				edtTxtFactorArr[i][j] = (EditText) findViewById(factorEdtTxtArrIds[i][j]);

				edtTxtFactorArr[i][j].setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
				edtTxtFactorArr[i][j].setOnTouchListener(new EditTextTouchListener());
				edtTxtFactorArr[i][j].setLongClickable(false);

				// Grey outline for an untouched field; removeStroke and generateAns restore this
				// same style after a red error outline.
				mathUtilObj.fillRoundRectStroked(edtTxtFactorArr[i][j], Color.WHITE, Color.parseColor("#CECEBF"), 1, 4);
			}
			mathUtilObj.fillRoundRectStroked(edtTxtTermArr[i], Color.WHITE, Color.parseColor("#CECEBF"), 1, 4);
			mathUtilObj.fillRoundRectStroked(edtTxtCoeffArr[i], Color.WHITE, Color.parseColor("#CECEBF"), 1, 4);
		}

		final int[] factorImgVwArrIds = { R.id.imageViewFactor1, R.id.imageViewFactor2, R.id.imageViewFactor3, R.id.imageViewFactor4 };
		final int[] radioImgVwArrIds = { R.id.imageViewRadio1, R.id.imageViewRadio2, R.id.imageViewRadio3, R.id.imageViewRadio4 };
		final int[] radioLayoutArrIds = { R.id.layoutRadio1, R.id.layoutRadio2, R.id.layoutRadio3, R.id.layoutRadio4 };
		final int[] radioBlockArrIds = { R.id.radioBlock1, R.id.radioBlock2, R.id.radioBlock3, R.id.radioBlock4 };
		imgVwFactorArr = new ImageView[factorImgVwArrIds.length];
		imgVwRadioArr = new ImageView[radioImgVwArrIds.length];
		layoutRadioArr = new LinearLayout[radioLayoutArrIds.length];
		radioBlockArr = new LinearLayout[radioBlockArrIds.length];
		for (int i = 0; i < radioLayoutArrIds.length; i++) {
			imgVwFactorArr[i] = (ImageView) findViewById(factorImgVwArrIds[i]);
			layoutRadioArr[i] = (LinearLayout) findViewById(radioLayoutArrIds[i]);
			imgVwRadioArr[i] = (ImageView) findViewById(radioImgVwArrIds[i]);
			radioBlockArr[i] = (LinearLayout) findViewById(radioBlockArrIds[i]);

			// Add-factor buttons and radio areas go to ToolsTouchListener, which acts on their ids
			// in its ACTION_DOWN and ACTION_UP switches.
			imgVwFactorArr[i].setOnTouchListener(new ToolsTouchListener());
			layoutRadioArr[i].setOnTouchListener(new ToolsTouchListener());

			mathUtilObj.fillRoundRectStroked(imgVwFactorArr[i], Color.parseColor("#F3F3F3"), Color.parseColor("#D5D5CC"), 1, 4);
		}

		final int[][] termTxtVwIds = { { R.id.textViewTerm11, R.id.textViewTerm12 }, { R.id.textViewTerm21, R.id.textViewTerm22 },
				{ R.id.textViewTerm31, R.id.textViewTerm32 }, { R.id.textViewTerm41, R.id.textViewTerm42 } };
		txtVwTermArr = new TextView[termTxtVwIds.length][2];
		for (int i = 0; i < termTxtVwIds.length; i++) {
			txtVwTermArr[i][0] = (TextView) findViewById(termTxtVwIds[i][0]);
			txtVwTermArr[i][1] = (TextView) findViewById(termTxtVwIds[i][1]);
		}

		final int[] keypadTxtVwIds = { R.id.textViewKey0, R.id.textViewKey1, R.id.textViewKey2, R.id.textViewKey3, R.id.textViewKey4, R.id.textViewKey5,
				R.id.textViewKey6, R.id.textViewKey7, R.id.textViewKey8, R.id.textViewKey9, R.id.textViewKeyMinus, R.id.textViewKeyX, R.id.textViewKeyY,
				R.id.textViewKeyZ };
		keypadTxtVw = new TextView[keypadTxtVwIds.length];
		for (int i = 0; i < keypadTxtVwIds.length; i++) {
			keypadTxtVw[i] = (TextView) findViewById(keypadTxtVwIds[i]);
			keypadTxtVw[i].setOnTouchListener(new KeypadTouchListener());
			// the x, y and z keys get the variable font
			if (i > 10) {
				formatExpression(keypadTxtVw[i]);
			}
		}

		imgVwBkSp.setOnTouchListener(new KeypadTouchListener());
		txtVwCheck.setOnTouchListener(new ToolsTouchListener());
		txtVwShowAns.setOnTouchListener(new ToolsTouchListener());
		txtVwCloseToast.setOnTouchListener(new ToolsTouchListener());

		radioSelArr = new boolean[] { false, false, false, false, false };

		correctColor = ctx.getResources().getColor(R.color.l09_correct);
		incorrectColor = ctx.getResources().getColor(R.color.l09_incorrect);

		checkStrokeColor = Color.parseColor("#368139");
		showAnsStrokeColor = Color.parseColor("#D4D4D4");

		mathUtilObj.fillRoundRectStroked(txtVwCloseToast, Color.TRANSPARENT, ctx.getResources().getColor(R.color.l09_hlcolor), 1, 16);
		mathUtilObj.fillRoundRectStroked(txtVwShowAns, Color.WHITE, showAnsStrokeColor, ResourceUtil.getDpAsPixelX(2), 16);
		mathUtilObj.fillRoundRectStroked(txtVwCheck, Color.parseColor("#43A047"), checkStrokeColor, ResourceUtil.getDpAsPixelX(2), 16);

		// Step 1 starts in the first term field with an empty caret position and a four-character
		// limit.
		modEdtTxt = edtTxtTermArr[0];
		cursorPos = 0;
		maxDigits = 4;

		isStroked = false;
		isStrokedStep3 = false;
		
		ResourceUtil.playAudio("cbse_g08_s01_l09_t01_sc02");
	}

	// Reveals the next hidden factor field of the tapped term, hiding the add button once all are shown
	private void displayEdtTxt(int tapPos) {
		// Restores the released add-button image that ACTION_DOWN swapped out.
		imgVwFactorArr[tapPos].setImageBitmap(ResourceUtil.getPngBitmap("t1_02_02"));

		int j = 0;
		for (j = 0; j < edtTxtFactorArr[tapPos].length; j++) {
			if (edtTxtFactorArr[tapPos][j].getVisibility() != View.VISIBLE) {
				edtTxtFactorArr[tapPos][j].setVisibility(View.VISIBLE);
				edtTxtRequestFocus(edtTxtFactorArr[tapPos][j]);
				break;
			}
		}

		// j equals the row length only when no hidden field was found. The button therefore
		// disappears on the tap after the fourth field is already visible, not on the tap that
		// reveals it.
		if (j == edtTxtFactorArr[tapPos].length)
			imgVwFactorArr[tapPos].setVisibility(View.GONE);
	}

	/**
	 * On screen destroy this layout is disposed and the shared media player released.
	 */
	private void disposeMediaPlayer() {
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

			@Override
			public void onScreenDestroy() {
				CustomView.this.disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
	}

	/**
	 * Makes the given field the keypad target and puts the caret at its end, so the next key press
	 * appends.
	 */
	private void edtTxtRequestFocus(EditText edtTxtObj) {
		modEdtTxt = edtTxtObj;
		modEdtTxt.requestFocus();

		cursorPos = modEdtTxt.getText().length();
		modEdtTxt.setSelection(cursorPos);
	}

	/**
	 * Disables every key and backspace and dims the keypad to 30 percent; fillAfter keeps it dim,
	 * and nothing here turns it back on.
	 */
	private void enableDisableKeypad() {
		for (int i = 0; i < keypadTxtVw.length; i++)
			keypadTxtVw[i].setEnabled(false);
		imgVwBkSp.setEnabled(false);
		keypadLayout.setAlpha(1f);

		AlphaAnimation aa = new AlphaAnimation(1f, 0.3f);
		aa.setDuration(500);
		aa.setStartOffset(0);
		aa.setFillAfter(true);
		keypadLayout.startAnimation(aa);
	}

	/**
	 * Step 1 check: each field's plain text is matched against the terms still unmatched, since
	 * the letter spans do not change toString. A match locks the field, looks up that term's
	 * factors by its expression index and appends the term to the row's labels. Example on screen
	 * 102: if field 0 holds "6y", index is 2 and ansArrStep2[0] becomes 2, 3, y.
	 */
	private void evaluateAnsStep1() {
		for (int i = 0; i < edtTxtTermArr.length; i++) {
			String edtTxtStr = edtTxtTermArr[i].getText().toString();

			if (ansListStep1.contains(edtTxtStr)) {
				// remove takes one occurrence, so if "5xy" is typed in two fields only the first
				// locks.
				ansListStep1.remove(edtTxtStr);

				int index = orgListStep1.indexOf(edtTxtStr);
				ansArrStep2[i] = returnAnsArrStep2(index);

				edtTxtTermArr[i].setEnabled(false);
				edtTxtTermArr[i].setAlpha(DULL_ALPHA);
				txtVwTermArr[i][0].setText(txtVwTermArr[i][0].getText() + edtTxtStr);
				txtVwTermArr[i][1].setText(txtVwTermArr[i][1].getText() + edtTxtStr);
				formatExpression(txtVwTermArr[i][0]);
				formatExpression(txtVwTermArr[i][1]);
			} else if (edtTxtTermArr[i].isEnabled()) {
				isStroked = true;

				mathUtilObj.fillRoundRectStroked(edtTxtTermArr[i], Color.WHITE, incorrectColor, 2, 4);
				edtTxtRequestFocus(edtTxtTermArr[i]);
			}
			validateEditTextStr(edtTxtTermArr[i]);
		}

		// The ansListStep2 emptiness test makes sure the step-2 lists are built only once, even if
		// this runs again.
		if (ansListStep1.size() == 0 && ansListStep2.isEmpty()) {
			isStroked = false;
			// Step 2 starts: row 2 slides in, and factor fields take at most two characters.
			animateViewDown(layoutRow4, layoutRow2, -403, 0, 300);

			modEdtTxt = edtTxtFactorArr[0][0];
			cursorPos = 0;
			maxDigits = 2;

			// Copies each row's expected factors into a mutable list and picks the row's
			// coefficient by the same expression index, keeping every table aligned with the rows
			// as typed.
			for (int i = 0; i < ansArrStep2.length; i++) {
				ArrayList<String> ansList = new ArrayList<String>();
				for (int j = 0; j < ansArrStep2[i].length; j++)
					ansList.add(ansArrStep2[i][j]);
				ansListStep2.add(ansList);

				ansArrStep3[i] = returnAnsArrStep3()[orgListStep1.indexOf(edtTxtTermArr[i].getText().toString())];
			}
		}
	}

	/**
	 * Step 2 check: each nonblank factor that matches one still in its row's list is removed from
	 * the list and locked. Other enabled fields, blank ones included, are outlined red. Because
	 * removal takes one occurrence, the factors -1, 2, 2, 5 let two fields holding 2 both match.
	 */
	private void evaluateAnsStep2() {
		for (int i = 0; i < edtTxtFactorArr.length; i++) {
			ArrayList<String> ansList = ansListStep2.get(i);
			for (int j = 0; j < edtTxtFactorArr[i].length; j++) {
				String edtTxtStr = edtTxtFactorArr[i][j].getText().toString();
				if ((edtTxtStr.trim().equals("") == false) && ansList.contains(edtTxtStr)) {
					ansList.remove(edtTxtStr);
					edtTxtFactorArr[i][j].setEnabled(false);
					edtTxtFactorArr[i][j].setAlpha(DULL_ALPHA);
				} else if (edtTxtFactorArr[i][j].isEnabled()) {
					isStroked = true;

					mathUtilObj.fillRoundRectStroked(edtTxtFactorArr[i][j], Color.WHITE, incorrectColor, 2, 4);
					if (edtTxtFactorArr[i][j].getVisibility() == View.VISIBLE)
						edtTxtRequestFocus(edtTxtFactorArr[i][j]);
				}
				validateEditTextStr(edtTxtFactorArr[i][j]);
			}
		}

		// A row passes when its list is empty and no enabled field still holds text; a passing row
		// hides its blank fields and its add button. Example: a 5xy row holding 5, x, y and an
		// extra 7 empties its list, but the enabled 7 blocks progress. A row with factors left
		// gets a red outline on its add button.
		boolean flagNext = true;
		for (int i = 0; i < ansListStep2.size(); i++) {
			if ((ansListStep2.get(i)).size() == 0) {
				imgVwFactorArr[i].setVisibility(View.INVISIBLE);
				for (int j = 0; j < edtTxtFactorArr[i].length; j++) {
					String edtTxtStr = edtTxtFactorArr[i][j].getText().toString();

					if (edtTxtStr.equals("")) {
						edtTxtFactorArr[i][j].setVisibility(View.GONE);
					} else if ((edtTxtStr.equals("") == false) && edtTxtFactorArr[i][j].isEnabled())
						flagNext = false;
				}
			} else {
				mathUtilObj.fillRoundRectStroked(imgVwFactorArr[i], Color.parseColor("#F3F3F3"), incorrectColor, 1, 4);
				flagNext = false;
			}
		}

		// Step 3 begins with coefficient fields limited to three characters and the caret at the
		// end of the first one.
		if (flagNext) {
			isStep3 = true;
			isStroked = false;
			maxDigits = 3;
			animateViewDown(layoutRow4, layoutRow3, -479, 0, 300);

			modEdtTxt = edtTxtCoeffArr[0];
			cursorPos = modEdtTxt.getText().length();
		}
	}

	/**
	 * Step 3 check. isStrokedStep3 is set first so that later key presses and radio taps clear the
	 * red block outlines. When all four rows pass, layoutRow4 fades, the radios lock and the
	 * keypad shuts. Example on screen 102: the "-20" row expects "", so it passes only with an
	 * empty field and its radio chosen.
	 */
	private void evaluateAnsStep3() {
		isStrokedStep3 = true;

		int countCorrect = 0;
		for (int i = 0; i < edtTxtCoeffArr.length; i++) {
			String coeffStr = edtTxtCoeffArr[i].getText().toString();
			// correct when the typed coefficient matches, or when the radio is chosen for an empty answer
			if (((coeffStr.equals("") == false) && coeffStr.equals(ansArrStep3[i]) && radioSelArr[i] == false)
					|| ((coeffStr.equals("") && radioSelArr[i]) && ansArrStep3[i].equals(""))) {
				edtTxtCoeffArr[i].setEnabled(false);
				layoutRadioArr[i].setEnabled(false);
				edtTxtCoeffArr[i].setAlpha(DULL_ALPHA);
				layoutRadioArr[i].setAlpha(DULL_ALPHA);
				countCorrect++;
			} else {
				mathUtilObj.fillRoundRectStroked(radioBlockArr[i], Color.TRANSPARENT, incorrectColor, 2, 0);
				edtTxtRequestFocus(edtTxtCoeffArr[i]);
			}
			validateEditTextStr(edtTxtCoeffArr[i]);
		}
		if (countCorrect == edtTxtCoeffArr.length) {
			animateViewFade(200);

			for (int i = 0; i < layoutRadioArr.length; i++)
				layoutRadioArr[i].setEnabled(false);

			enableDisableKeypad();
			isStrokedStep3 = false;
		}
	}

	// Replaces each variable letter with a span in the variable font
	private SpannableStringBuilder formatExpression(String modStr) {
		// Each replacement swaps one character for one, so index i stays aligned with modStr while
		// the loop walks it.
		SpannableStringBuilder expr = new SpannableStringBuilder(modStr);
		for (int i = 0; i < modStr.length(); i++) {
			String str = null;
			switch (expr.charAt(i)) {
				case 'x' :
					str = "x";
					break;
				case 'y' :
					str = "y";
					break;
				case 'z' :
					str = "z";
					break;
				case 'a' :
					str = "a";
					break;
				case 'b' :
					str = "b";
					break;
				default :
					continue;
			}
			setSpannable(str);
			expr.replace(i, i + 1, spanChar);
		}
		return expr;
	}

	/**
	 * Applies the same letter styling in place to a TextView's current text.
	 */
	private void formatExpression(TextView txtVwObj) {
		String modStr = txtVwObj.getText().toString();
		SpannableStringBuilder expr = new SpannableStringBuilder(modStr);
		for (int i = 0; i < modStr.length(); i++) {
			String str = null;
			switch (expr.charAt(i)) {
				case 'x' :
					str = "x";
					break;
				case 'y' :
					str = "y";
					break;
				case 'z' :
					str = "z";
					break;
				case 'a' :
					str = "a";
					break;
				case 'b' :
					str = "b";
					break;
				default :
					continue;
			}
			setSpannable(str);
			expr.replace(i, i + 1, spanChar);
		}
		txtVwObj.setText(expr);
	}

	// Fills in the answers of the current step and evaluates them
	private void generateAns() {

		// The step is picked the same way as on the check button. In step 1 the still-unmatched
		// terms go into the enabled fields in order; the counts agree because each locked field
		// removed one term.
		if (layoutRow2.getVisibility() != View.VISIBLE) {
			int j = 0;
			for (int i = 0; i < edtTxtTermArr.length; i++) {
				mathUtilObj.fillRoundRectStroked(edtTxtTermArr[i], Color.WHITE, Color.parseColor("#CECEBF"), 1, 4);
				if (edtTxtTermArr[i].isEnabled())
					edtTxtTermArr[i].setText(formatExpression(ansListStep1.get(j++)));
			}
			evaluateAnsStep1();
		} else if (layoutRow3.getVisibility() != View.VISIBLE) {
			// Each enabled factor field takes the next unmatched factor. Leftover fields get an
			// empty string and are hidden, so the check that follows sees a passing row.
			for (int i = 0; i < edtTxtFactorArr.length; i++) {
				ArrayList<String> ansList = ansListStep2.get(i);
				int j = 0, m = 0;
				for (; j < edtTxtFactorArr[i].length; j++) {
					if (edtTxtFactorArr[i][j].isEnabled()) {
						String edtTxtStr = "";
						if (ansList.size() > m)
							edtTxtStr = ansList.get(m++);
						mathUtilObj.fillRoundRectStroked(edtTxtFactorArr[i][j], Color.WHITE, Color.parseColor("#CECEBF"), 1, 4);
						edtTxtFactorArr[i][j].setText(formatExpression(edtTxtStr));
						edtTxtFactorArr[i][j].setVisibility(edtTxtStr.equals("") ? View.GONE : View.VISIBLE);
					}
				}
				imgVwFactorArr[i].setVisibility(View.GONE);
			}
			evaluateAnsStep2();

		} else {
			// The radio is set exactly when the expected coefficient is empty, which matches the
			// second branch of the step-3 test.
			for (int i = 0; i < ansArrStep3.length; i++) {
				radioBlockArr[i].setBackground(null);
				edtTxtCoeffArr[i].setText(ansArrStep3[i]);
				if (ansArrStep3[i].equals("")) {
					radioSelArr[i] = true;
					imgVwRadioArr[i].setImageBitmap(ResourceUtil.getPngBitmap("t4_04_06"));
				} else {
					radioSelArr[i] = false;
					imgVwRadioArr[i].setImageBitmap(ResourceUtil.getPngBitmap("t4_04_05"));
				}
			}
			evaluateAnsStep3();
		}
	}

	/**
	 * screenNo picks one of three expressions (102, 103 or 104); its terms seed both the shrinking
	 * match list and the fixed-order list.
	 */
	private void initValues() {
		ansListStep1 = new ArrayList<String>();
		orgListStep1 = new ArrayList<String>();
		ansListStep2 = new ArrayList<ArrayList<String>>();
		ansArrStep2 = new String[4][];
		ansArrStep3 = new String[4];
		String[] ansArr = null;

		switch (screenNo) {
			case 102 :
				txtVwExpr.setText("5xy + 55x + 6y - 20");
				ansArr = new String[] { "5xy", "55x", "6y", "-20" };
				break;
			case 103 :
				txtVwExpr.setText("13x - 7y + 6z + xyz");
				ansArr = new String[] { "13x", "-7y", "6z", "xyz" };
				break;
			case 104 :
				txtVwExpr.setText("19x + 17xy - 22y + 9");
				ansArr = new String[] { "19x", "17xy", "-22y", "9" };
				break;
		}
		for (int i = 0; i < ansArr.length; i++) {
			ansListStep1.add(ansArr[i]);
			orgListStep1.add(ansArr[i]);
		}
		// Styles the variable letters of the displayed expression.
		formatExpression(txtVwExpr);
	}

	/**
	 * Resets the red outline on the current field if a step-1 or step-2 error was shown. In step 3
	 * it removes the red block around the current coefficient's row.
	 */
	private void removeStroke() {
		if (isStroked)
			mathUtilObj.fillRoundRectStroked(modEdtTxt, Color.WHITE, Color.parseColor("#CECEBF"), 1, 4);

		if (isStrokedStep3 && modEdtTxt != null) {
			switch (modEdtTxt.getId()) {
				case R.id.editTextCoeff1 :
					radioBlockArr[0].setBackground(null);
					break;
				case R.id.editTextCoeff2 :
					radioBlockArr[1].setBackground(null);
					break;
				case R.id.editTextCoeff3 :
					radioBlockArr[2].setBackground(null);
					break;
				case R.id.editTextCoeff4 :
					radioBlockArr[3].setBackground(null);
					break;
			}
		}
	}

	/**
	 * Expected factors for a term, given its index in orgListStep1 on the current screen. Their
	 * order does not matter, since step 2 matches them as a multiset. Returns null for a screen or
	 * index outside the table.
	 */
	private String[] returnAnsArrStep2(int index) {
		if (screenNo == 102) {
			if (index == 0)
				return new String[] { "5", "x", "y" };
			else if (index == 1)
				return new String[] { "5", "11", "x" };
			else if (index == 2)
				return new String[] { "2", "3", "y" };
			else if (index == 3)
				return new String[] { "-1", "2", "2", "5" };
		} else if (screenNo == 103) {
			if (index == 0)
				return new String[] { "13", "x" };
			else if (index == 1)
				return new String[] { "-1", "7", "y" };
			else if (index == 2)
				return new String[] { "2", "3", "z" };
			else if (index == 3)
				return new String[] { "x", "y", "z" };
		} else if (screenNo == 104) {
			if (index == 0)
				return new String[] { "19", "x" };
			else if (index == 1)
				return new String[] { "17", "x", "y" };
			else if (index == 2)
				return new String[] { "-1", "2", "11", "y" };
			else if (index == 3)
				return new String[] { "3", "3" };
		}
		return null;
	}

	/**
	 * Expected coefficients in expression order; an empty string means no typed coefficient, which
	 * is answered with the radio.
	 */
	private String[] returnAnsArrStep3() {
		if (screenNo == 102)
			return new String[] { "5", "55", "6", "" };
		else if (screenNo == 103)
			return new String[] { "13", "-7", "6", "1" };
		else if (screenNo == 104)
			return new String[] { "19", "17", "-22", "" };
		return null;
	}

	/**
	 * Wraps one letter in a span that uses the loaded italic font.
	 */
	private void setSpannable(String var) {
		spanChar = new SpannableString(var);
		spanChar.setSpan(new CustomTypefaceSpan("sans-serif", font), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
	}

	/**
	 * Sets a row's radio. Choosing it empties the coefficient field, because an empty field is
	 * what the radio answer needs. It also clears the row's red block once step-3 checks have run.
	 */
	private void toggleRadio(int i, boolean flag) {

		radioSelArr[i] = flag;
		if (flag)
			edtTxtCoeffArr[i].setText("");

		if (isStrokedStep3)
			radioBlockArr[i].setBackground(null);
		imgVwRadioArr[i].setImageBitmap(ResourceUtil.getPngBitmap(radioSelArr[i] ? "t4_04_06" : "t4_04_05"));
	}

	// Shows the toast when a field holds only a minus sign
	private void validateEditTextStr(EditText CurEdtTxt) {
		// The toast is started only if it is not already showing.
		if (ViewHelper.equalsEditTextString(CurEdtTxt, "-") && toastLayout.getVisibility() != View.VISIBLE) {
			AnimResourceUtil.transFadeView(toastPopup, 0f, 1f, 0, 60, 0, 300, 200, 0, false);
			AnimResourceUtil.fadeView(toastLayout, 0, 1, 0, 200);
		}
	}
	
	class EditTextTouchListener implements OnTouchListener {

		public EditTextTouchListener() {

		}

		/**
		 * Returning true consumes the touch, so the EditText's own touch handling does not run.
		 * ACTION_DOWN focuses the field and hides any soft keyboard; ACTION_UP makes it the keypad
		 * target, with cursorPos taken from its current selection start.
		 */
		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN :
					v.requestFocus();
					((InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(), 0);
					break;

				case MotionEvent.ACTION_UP :
					cursorPos = ((EditText) v).getSelectionStart();
					modEdtTxt = (EditText) v;
					modStr = modEdtTxt.getText().toString();
					break;
			}
			return true;
		}
	}

	class KeypadTouchListener implements OnTouchListener {

		public KeypadTouchListener() {

		}

		/**
		 * On release, a key clears error outlines, then either inserts its label at cursorPos or
		 * deletes before it through mathUtilObj, which returns the new caret. The field is then
		 * restyled and the caret put back, because setText drops the old selection.
		 */
		public boolean onTouch(View v, MotionEvent event) {

			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				BitmapDrawable hlBd = new BitmapDrawable(ctx.getResources(), ResourceUtil.getPngBitmap("t4_02_11"));
				v.setBackground(hlBd);
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				removeStroke();

				BitmapDrawable bd = new BitmapDrawable(ctx.getResources(), ResourceUtil.getPngBitmap("t4_02_10"));
				v.setBackground(bd);

				if (v.getId() != R.id.imageViewBckSp) {
					if (modEdtTxt == null || !modEdtTxt.isEnabled())
						return true;

					// Key presses are ignored once the field's text length reaches
					// maxDigits. Each step sets that limit: 4 for terms, 2 for factors, 3 for
					// coefficients.
					if (ViewHelper.editTextLength(modEdtTxt) >= maxDigits)
						return true;

					// typing a coefficient clears its radio choice
					if (isStep3) {
						// Any field other than the first three coefficient fields maps to row 3.
						if (modEdtTxt == edtTxtCoeffArr[0])
							toggleRadio(0, false);
						else if (modEdtTxt == edtTxtCoeffArr[1])
							toggleRadio(1, false);
						else if (modEdtTxt == edtTxtCoeffArr[2])
							toggleRadio(2, false);
						else
							toggleRadio(3, false);
					}

					// The key's own label, a digit, a minus sign or a letter, is the text
					// inserted.
					cursorPos = mathUtilObj.appendText(modEdtTxt, ((TextView) v).getText().toString(), cursorPos);
				} else {
					if (modEdtTxt == null || !modEdtTxt.isEnabled())
						return true;

					cursorPos = mathUtilObj.delText(modEdtTxt, cursorPos);
				}
				modStr = modEdtTxt.getText().toString();
				modEdtTxt.setText(formatExpression(modStr));
				modEdtTxt.setSelection(cursorPos);
			}
			return true;
		}
	}

	class ToolsTouchListener implements OnTouchListener {

		public ToolsTouchListener() {

		}

		/**
		 * ACTION_DOWN only changes how the control looks, except for radios, which toggle on
		 * press; ACTION_UP carries out the action.
		 */
		public boolean onTouch(View v, MotionEvent event) {

			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				switch (v.getId()) {
					case R.id.imageViewFactor1 :
						imgVwFactorArr[0].setImageBitmap(ResourceUtil.getPngBitmap("t1_02_03"));
						break;
					case R.id.imageViewFactor2 :
						imgVwFactorArr[1].setImageBitmap(ResourceUtil.getPngBitmap("t1_02_03"));
						break;
					case R.id.imageViewFactor3 :
						imgVwFactorArr[2].setImageBitmap(ResourceUtil.getPngBitmap("t1_02_03"));
						break;
					case R.id.imageViewFactor4 :
						imgVwFactorArr[3].setImageBitmap(ResourceUtil.getPngBitmap("t1_02_03"));
						break;
					case R.id.layoutRadio1 :
						toggleRadio(0, true);
						break;
					case R.id.layoutRadio2 :
						toggleRadio(1, true);
						break;
					case R.id.layoutRadio3 :
						toggleRadio(2, true);
						break;
					case R.id.layoutRadio4 :
						toggleRadio(3, true);
						break;
					case R.id.textViewCloseToast :
						mathUtilObj.fillRoundRectStroked(txtVwCloseToast, Color.TRANSPARENT, ctx.getResources().getColor(R.color.l09_hlcolor), 2, 16);
						break;
					case R.id.textViewCheck :
						txtVwCheck.setTextColor(Color.WHITE);
						mathUtilObj.fillRoundRectStroked(txtVwCheck, Color.parseColor("#317534"), Color.parseColor("#275E2A"), ResourceUtil.getDpAsPixelX(2), 16);
						break;
					case R.id.textViewShowAns :
						txtVwShowAns.setTextColor(Color.WHITE);
						mathUtilObj.fillRoundRectStroked(txtVwShowAns, Color.parseColor("#42A5F5"), showAnsStrokeColor, ResourceUtil.getDpAsPixelX(2), 16);
						break;
				}

			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				switch (v.getId()) {
					case R.id.imageViewFactor1 :
						displayEdtTxt(0);
						break;
					case R.id.imageViewFactor2 :
						displayEdtTxt(1);
						break;
					case R.id.imageViewFactor3 :
						displayEdtTxt(2);
						break;
					case R.id.imageViewFactor4 :
						displayEdtTxt(3);
						break;
					case R.id.textViewCloseToast :
						mathUtilObj.fillRoundRectStroked(txtVwCloseToast, Color.TRANSPARENT, ctx.getResources().getColor(R.color.l09_hlcolor), 1, 16);
						AnimResourceUtil.transFadeView(toastPopup, 1f, 0f, 0, 0, 0, 60, 200, 0, false);
						AnimResourceUtil.fadeView(toastLayout, 1f, 0f, 300, 200);
						break;
					case R.id.textViewCheck :
						txtVwCheck.setTextColor(Color.WHITE);
						mathUtilObj.fillRoundRectStroked(txtVwCheck, Color.parseColor("#43A047"), checkStrokeColor, ResourceUtil.getDpAsPixelX(2), 16);
						// Row 2 hidden means step 1, row 3 hidden means step 2, and otherwise it
						// is step 3.
						if (layoutRow2.getVisibility() != View.VISIBLE)
							evaluateAnsStep1();
						else if (layoutRow3.getVisibility() != View.VISIBLE)
							evaluateAnsStep2();
						else
							evaluateAnsStep3();
						break;
					case R.id.textViewShowAns :
						txtVwShowAns.setTextColor(Color.parseColor("#383838"));
						mathUtilObj.fillRoundRectStroked(txtVwShowAns, Color.WHITE, showAnsStrokeColor, ResourceUtil.getDpAsPixelX(2), 16);
						generateAns();
						break;
				}
			}
			return true;
		}
	}
}
