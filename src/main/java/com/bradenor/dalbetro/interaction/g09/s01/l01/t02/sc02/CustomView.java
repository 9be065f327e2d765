/*
 * Runs an exercise screen that asks for the decimal expansion of a fraction picked by screenNo.
 * The constructor inflates the layout, wires the views, builds the on-screen keypad and sets the
 * question text. Keypad clicks type one character into the focused box of an eight-box row (index
 * 0 before the point, 1 to 7 after). Each entry moves focus right and pushes the marker's right
 * limit to the filled block, and dragging the marker left draws a bar back from that limit. Check
 * compares boxes and bar with per-screen answers; all steps share modEditText, cursorPos and the
 * marker fields.
 */
package com.bradenor.dalbetro.interaction.g09.s01.l01.t02.sc02;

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

import app.store.AppUtils;
import app.ui.draw.LayoutViewFactory;
import app.ui.draw.DrawUtils;
import app.ui.draw.TouchFeedbackListener;
import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout
{

	public RelativeLayout	rootContainer, showAnsLayout, barLayout, feedbackLayout, dialogLayout, keypadLayout;
	public LinearLayout	bottomPanel, respLayout;
	public TextView[]		keypadTxtVw;
	public ImageView		imgVwCloseAns, imgVwCloseResp, imgVwBkSp, imgVwMarker, imgVwCheck, imgVwShowAns;
	public TextView		txtVwDialogBtnYes, txtVwDialogBtnNo, txtVwReset, txtVwShowAns;

	public LayoutViewFactory	canvasObj;
	public DrawUtils				mathUtilObj;

	public EditText[]		editTextInput;
	public EditText		modEditText;
	public int				edtTxtDefColor, edtTxtHlColor;

	public Context			ctx;
	public int 			textColor;
	public int				screenNo;
	/**
	 * Alpha given to inputs and keys while they are disabled; enabling them sets alpha back to 1.
	 */
	public final float DULL_ALPHA = 0.4f;
	public String			modStr, ansImage;

	/**
	 * Marker values are x offsets in pixels inside the canvas. markerMaxPos is the right end set
	 * by filled inputs, markerMinPos is the left end chosen by dragging, and equal values mean no
	 * bar is drawn.
	 */
	public int				cursorPos, markerMaxPos, markerMinPos;

	/**
	 * Set on touch-down only when the press falls within the marker's horizontal span, so a drag
	 * that starts elsewhere draws nothing.
	 */
	public boolean			isCreateBar;
	public final int		STROKE_WIDTH	= ResourceUtil.getDpAsPixelX(4);
	/**
	 * Pixel width of one input block; marker positions are multiples of it, so a position divided
	 * by BLOCK_SIZE gives an input index.
	 */
	public final int		BLOCK_SIZE		= ResourceUtil.getDpAsPixelX(50);

	/**
	 * Makes the touched input the target of later keypad clicks and puts its cursor at the end of
	 * its text.
	 */
	class EditTextTouchListener implements OnTouchListener
	{
		@Override
		public boolean onTouch(View v, MotionEvent event)
		{
			switch(event.getAction())
			{
			case MotionEvent.ACTION_DOWN:
				v.requestFocus();
				InputMethodManager imm = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
				// The soft keyboard is hidden so that text only arrives through the custom keypad.
				imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
				mathUtilObj.setBorderBackground(v, Color.WHITE, edtTxtHlColor, 2, 4.0f);
				break;

			case MotionEvent.ACTION_UP:
				mathUtilObj.setBorderBackground(v, Color.WHITE, edtTxtDefColor, 2, 4.0f);
				modEditText = (EditText) v;
				modStr = modEditText.getText().toString();
				cursorPos = modStr.length();
				modEditText.setSelection(cursorPos);
				break;
			}
			// Returning true consumes every touch, so the EditText's own touch handling never
			// runs.
			return true;
		}
	}

	/**
	 * Lets the user drag the marker left to draw a bar that ends at markerMaxPos.
	 */
	class CanvasTouchListener implements OnTouchListener
	{

		@Override
		public boolean onTouch(View v, MotionEvent e)
		{
			switch(e.getAction())
			{
			case MotionEvent.ACTION_DOWN:
				isCreateBar = false;
				if(e.getX() >= imgVwMarker.getX() && e.getX() < imgVwMarker.getX() + imgVwMarker.getWidth())
				{
					isCreateBar = true;
				}

				break;
			case MotionEvent.ACTION_MOVE:
				if(isCreateBar)
				{
					// Snaps the touch x to a block boundary; with BLOCK_SIZE 100 and markerMaxPos
					// 300, x 257 gives 200 and the bar spans 200 to 300, while x 450 clamps to 400
					// and the check below drops it.
					int pos = restrictVal((int) e.getX(), BLOCK_SIZE, markerMaxPos);
					if(pos <= markerMaxPos)
					{
						// Old lines are removed first so only one bar is shown at a time.
						barLayout.removeAllViews();
						markerMinPos = pos;
						canvasObj.addLineWithId(ctx, barLayout, Color.WHITE, new int[][]{
							{ markerMaxPos, STROKE_WIDTH / 2 },
							{ markerMinPos, STROKE_WIDTH / 2 }
						},
								Color.BLACK,
								STROKE_WIDTH);
						imgVwMarker.setX(markerMinPos);
					}
				}

				break;
			}
			return true;
		}
	}

	/**
	 * Backspace deletes at the cursor and may move focus back; any other key inserts its own label
	 * text.
	 */
	class KeypadClickListener implements OnClickListener
	{
		@Override
		public void onClick(View v)
		{
			int vid = v.getId();
			switch(vid)
			{
			case R.id.imageViewBckSp:
				// Measured before the deletion, so it is true only when this click empties a box
				// that held one character.
				boolean singleChar = ViewHelper.editTextLength(modEditText) == 1 ? true : false;
				cursorPos = mathUtilObj.deleteCharAt(modEditText, cursorPos);
				modStr = modEditText.getText().toString();
				moveToPreviousIfLastInput(singleChar);
				break;

			default:
				// Insertion happens only into an empty box, so each box holds at most one
				// character.
				if(ViewHelper.editTextLength(modEditText) < 1)
				{
					String keyPressed = ((TextView) v).getText().toString();
					cursorPos = mathUtilObj.insertTextAt(modEditText, keyPressed, cursorPos);
					modStr = modEditText.getText().toString();
					changeInputFocus();
				}
				break;
			}
			// Runs after every key so the check button's state follows the inputs.
			isAllEditTextEmpty();
		}
	}

	/**
	 * Moves focus back to the nearest filled box at or left of the current one. Only indices 1 and
	 * up are searched, so the box at index 0 leaves state unchanged. Example: current index 3 was
	 * just emptied, 1 and 2 are filled, and 4 to 7 are empty. Then isAllEmpty is true, maxPos is
	 * 2*BLOCK_SIZE and focus goes to index 2. If no box from the current one back to 1 is filled,
	 * maxPos stays 0 and focus lands on index 0. The marker is reset and the bar cleared only when
	 * isClearMarker is set and nothing follows.
	 */
	private void moveToPreviousIfLastInput(boolean isClearMarker)
	{
		int editTextIndex = -1;
		for(int i = 1; i < editTextInput.length; i++)
		{
			if(modEditText == editTextInput[i])
			{
				editTextIndex = i;
				break;
			}
		}
		if(editTextIndex != -1)
		{
			boolean isAllEmpty = true;
			int j;
			for(j = editTextIndex; j < editTextInput.length; j++)
			{
				if(ViewHelper.equalsEditTextObject(editTextInput[j], ""))
				{
					continue;
				}
				else
				{
					isAllEmpty = false;
					break;
				}
			}

			int maxPos = 0;
			for(j = editTextIndex; j >= 1; j--)
			{
				if(ViewHelper.equalsEditTextObject(editTextInput[j], ""))
				{
					continue;
				}
				else
				{
					maxPos = j * BLOCK_SIZE;
					break;
				}
			}

			modEditText = editTextInput[maxPos / BLOCK_SIZE];
			modEditText.requestFocus();
			modStr = modEditText.getText().toString();
			cursorPos = modStr.length();
			if(isClearMarker && isAllEmpty)
			{
				markerMaxPos = maxPos;
				markerMinPos = markerMaxPos;
				imgVwMarker.setX(markerMinPos);
				barLayout.removeAllViews();
			}
		}
	}

	/**
	 * Handles the reset dialog, check, feedback close and show-answer buttons, enabling each
	 * button's counterpart so every action can run only once until it is undone.
	 */
	class ToolsClickListener implements OnClickListener
	{
		@Override
		public void onClick(View v)
		{
			int vid = v.getId();
			switch(vid)
			{
			case R.id.textViewReset:
				txtVwReset.setEnabled(false);
				txtVwDialogBtnYes.setEnabled(true);
				txtVwDialogBtnNo.setEnabled(true);
				AppUtils.fadeView(dialogLayout, 0f, 1f, 150, 0);

				break;

			case R.id.imageViewCheck:
				imgVwCheck.setEnabled(false);
				imgVwCloseResp.setEnabled(true);
				// For an invalid digit sequence, feedback is shown and evaluation is skipped;
				// check stays disabled until the close button re-enables it.
				String msg = null;
				if(!isValidNumber())
				{
					msg = "The number that you have entered is invalid";
					dispBottomPanel(false, msg);
					return;
				}
				evaluateResponse();
				break;

			case R.id.imageViewCloseAns:
				imgVwCloseAns.setEnabled(false);
				AppUtils.scaleFadeViewDp(showAnsLayout, 480, 270, 1, 0, 500);
				txtVwShowAns.setEnabled(true);
				break;

			case R.id.imageViewCloseResp:
				imgVwCloseResp.setEnabled(false);
				AppUtils.slideFadeViewDp(bottomPanel, 1f, 0f, 0, 0, 0, 50, 300, 0, false);
				AppUtils.fadeView(feedbackLayout, 1f, 0f, 300, 0);
				imgVwCheck.setEnabled(true);
				break;

			case R.id.textViewShowAns:
				txtVwShowAns.setEnabled(false);
				AppUtils.scaleFadeViewDp(showAnsLayout, 480, 270, 0, 1, 500);
				imgVwShowAns.setImageBitmap(ResourceUtil.getPngBitmap(ansImage));
				// Screen 205 gets a taller answer image area than the others.
				int height = ResourceUtil.getDpAsPixelX(screenNo == 205 ? 1400: 540);
				imgVwShowAns.setLayoutParams(new LinearLayout.LayoutParams(ResourceUtil.getDpAsPixelX(960), height));
				imgVwCloseAns.setEnabled(true);
				break;

			case R.id.textViewDialogBtnNo:
				txtVwReset.setEnabled(true);
				txtVwDialogBtnNo.setEnabled(false);
				AppUtils.fadeView(dialogLayout, 1f, 0f, 150, 0);
				break;

			case R.id.textViewDialogBtnYes:
				txtVwReset.setEnabled(true);
				txtVwDialogBtnYes.setEnabled(false);
				AppUtils.fadeView(dialogLayout, 1f, 0f, 150, 0);
				resetScreen();
				break;
			}
		}
	}

	/**
	 * Clears the bar and all inputs and refocuses index 1. It fades the feedback away only if it
	 * is visible, so it does not replay a hide animation.
	 */
	private void resetScreen()
	{
		barLayout.removeAllViews();
		imgVwMarker.setX(0);

		modEditText = editTextInput[1];
		modEditText.requestFocus();
		modStr = "";
		cursorPos = 0;
		markerMaxPos = 0;

		enableDisableInput(true);

		// With all inputs cleared this disables the check button again.
		isAllEditTextEmpty();

		if(feedbackLayout.getVisibility() == View.VISIBLE)
		{
			AppUtils.fadeView(feedbackLayout, 1f, 0f, 300, 0);
			AppUtils.slideFadeViewDp(bottomPanel, 1f, 0f, 0, 0, 0, 50, 300, 0, false);
		}
	}

	/**
	 * Every input is first disabled and dimmed; with flag true their text is also cleared, then
	 * only indices 0 and 1 are enabled. Later inputs become enabled one by one as changeInputFocus
	 * reaches them.
	 */
	private void enableDisableInput(boolean flag)
	{
		for(EditText edt: editTextInput)
		{
			edt.setEnabled(false);
			edt.setAlpha(DULL_ALPHA);
			if(flag)
			{
				edt.setText("");
			}
		}
		// the last key (minus) is left untouched
		for(int i = 0; i < keypadTxtVw.length - 1; i++)
		{
			keypadTxtVw[i].setEnabled(flag);
			keypadTxtVw[i].setAlpha(flag ? 1f : DULL_ALPHA);
		}
		imgVwBkSp.setEnabled(flag);
		imgVwBkSp.setAlpha(flag ? 1f : DULL_ALPHA);

		if(flag)
		{
			editTextInput[0].setEnabled(true);
			editTextInput[0].setAlpha(1f);
			editTextInput[1].setEnabled(true);
			editTextInput[1].setAlpha(1f);
		}
	}

	/**
	 * Shows feedback text on a correct or incorrect background colour.
	 */
	private void dispBottomPanel(boolean isCorrect, String strResp)
	{
		TextView textViewResp = (TextView) findViewById(R.id.textViewResp);
		textViewResp.setText(strResp);
		findViewById(R.id.respLayout).setBackgroundColor(androidx.core.content.ContextCompat.getColor(ctx, isCorrect ? R.color.correct_color
				: R.color.incorrect_color));
		// The close button is hidden for a correct answer, so check, already disabled by the
		// click, stays off until reset.
		imgVwCloseResp.setVisibility(isCorrect ? View.GONE : View.VISIBLE);
		AppUtils.fadeView(feedbackLayout, 0f, 1f, 300, 0);
		AppUtils.slideFadeViewDp(bottomPanel, 0f, 1f, 0, 50, 0, 0, 300, 0, false);
	}

	/**
	 * Picks the expected box contents and bar extent for screenNo, then compares them with the
	 * inputs. Box 0 may also be left empty. On a correct answer, input is locked.
	 */
	private void evaluateResponse()
	{
		boolean isCorrect = true;

		String[] ansArray = new String[0];
		int[] markerPos = new int[]{ 0, 0 };
		boolean isDefMarker = true;
		switch (screenNo)
		{
			case 202:
				ansArray = new String[]{
					"0",
					"3",
					"7",
					"5",
					"",
					"",
					"",
					""
				};
				// This screen expects no bar, so the check further down requires markerMinPos to
				// equal markerMaxPos.
				isDefMarker = false;
				break;

			case 204:
				ansArray = new String[]{
					"0",
					"2",
					"7",
					"",
					"",
					"",
					"",
					""
				};
				// The expected bar spans from 0 to 2*BLOCK_SIZE, and both ends must match exactly.
				markerPos = new int[]{ 0, BLOCK_SIZE * 2 };
				break;

			case 205:
				ansArray = new String[]{
					"1",
					"8",
					"5",
					"7",
					"1",
					"4",
					"2",
					""
				};
				markerPos = new int[]{ 0, BLOCK_SIZE * 6 };
				break;

			case 206:
				ansArray = new String[]{
					"0",
					"7",
					"6",
					"",
					"",
					"",
					"",
					""
				};
				markerPos = new int[]{ BLOCK_SIZE, BLOCK_SIZE * 2 };
				break;
		}

		// The first mismatch ends the loop; an empty box 0 is not a mismatch.
		for(int i = 0; i < editTextInput.length; i++)
		{
			String edtTextStr = editTextInput[i].getText().toString();
			if(edtTextStr.equals(ansArray[i]))
			{
				continue;
			}
			else if(i == 0 && edtTextStr.equals(""))
			{
				continue;
			}
			else
			{
				isCorrect = false;
				break;
			}
		}

		// a terminating decimal may also be entered with trailing zeros
		if(screenNo == 202 && !isCorrect)
		{
			isCorrect = true;
			// This second pass also accepts an empty whole part, and "0" where no digit is expected.
			for(int i = 0; i < editTextInput.length; i++)
			{
				String edtTextStr = editTextInput[i].getText().toString();
				if(edtTextStr.equals(ansArray[i]) || (i == 0 && edtTextStr.equals("")) || (ansArray[i].equals("") && edtTextStr.equals("0")))
				{
					continue;
				}
				else
				{
					isCorrect = false;
					break;
				}
			}
		}

		// For a screen without a bar, any drawn bar makes the answer wrong even when every digit
		// matches.
		if(!isDefMarker && markerMinPos != markerMaxPos)
		{
			isCorrect = false;
		}
		if(isDefMarker && (markerMinPos != markerPos[0] || markerMaxPos != markerPos[1]))
		{
			isCorrect = false;
		}

		if(isCorrect)
		{
			// A correct answer disables inputs and digit keys; text is kept because the flag is
			// false.
			enableDisableInput(false);
		}

		String msg;
		msg = ctx.getString(isCorrect ? R.string.checkCorrectA : R.string.checkIncorrect);
		dispBottomPanel(isCorrect, msg);
	}

	/**
	 * The root layout is added before declareParams so its findViewById calls find the inflated
	 * views.
	 */
	public CustomView(Context ctx, int screenNo)
	{
		super(ctx);
		this.ctx = ctx;
		LayoutInflater vi = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) vi.inflate(R.layout.cbse_g09_s01_l01_t02_sc02,
				null);
		addView(rootContainer);
		ResourceUtil.forceGcAndNotify();
		this.screenNo = screenNo;

		// The order matters: declareParams creates mathUtilObj, which initKaypad and initValues
		// use to set fonts.
		declareParams();
		initKaypad();
		initValues();
		animateScreen();
		ResourceUtil.playAudio("cbse_g09_s01_l01_t02_sc02");
	}

	private void animateScreen()
	{
		AppUtils.slideFadeViewDp(findViewById(R.id.topPanel), 0, 1f, 0, -90, 0, 0, 450, 500, false);
		AppUtils.slideFadeViewDp(findViewById(R.id.sidePanel), 0, 1f, 206, 0, 0, 0, 300, 1000, false);
		AppUtils.fadeView(findViewById(R.id.contentLayout), 0f, 1f, 500, 1500);
		AppUtils.fadeView(imgVwCheck, 0f, 1f, 500, 1500);
	}

	/**
	 * Enables the check button and shows its active image when at least one input holds text; if
	 * all are empty it is disabled.
	 */
	private void isAllEditTextEmpty()
	{
		boolean isAllEditTextEmpty = true;
		for(int i = 0; i < editTextInput.length; i++)
		{
			if(!ViewHelper.equalsEditTextObject(editTextInput[i], ""))
			{
				isAllEditTextEmpty = false;
				break;
			}
		}
		imgVwCheck.setEnabled(isAllEditTextEmpty ? false : true);
		imgVwCheck.setImageResource(isAllEditTextEmpty ? R.drawable.check_disable : R.drawable.check_default);
	}

	// decimal digits must be contiguous: no filled input may follow an empty one
	private boolean isValidNumber()
	{
		boolean isEmpty = false;
		// Starts at index 1, so the whole part is not checked for gaps.
		for(int i = 1; i < editTextInput.length; i++)
		{
			String inpStr = editTextInput[i].getText().toString();
			if(isEmpty == true && !inpStr.equals(""))
			{
				return false;
			}
			if(inpStr.equals(""))
			{
				isEmpty = true;
			}
		}
		return true;
	}

	// moves focus to the next input and extends the marker up to the filled block
	private void changeInputFocus()
	{
		int nxtBlkNo = 0;

		switch (modEditText.getId())
		{
			case R.id.editTextInput1:
				nxtBlkNo = 0;
				modEditText = editTextInput[1];
				break;

			case R.id.editTextInput2:
				nxtBlkNo = 1;
				modEditText = editTextInput[2];
				break;

			case R.id.editTextInput3:
				nxtBlkNo = 2;
				modEditText = editTextInput[3];
				break;

			case R.id.editTextInput4:
				nxtBlkNo = 3;
				modEditText = editTextInput[4];
				break;

			case R.id.editTextInput5:
				nxtBlkNo = 4;
				modEditText = editTextInput[5];
				break;

			case R.id.editTextInput6:
				nxtBlkNo = 5;
				modEditText = editTextInput[6];
				break;

			case R.id.editTextInput7:
				nxtBlkNo = 6;
				modEditText = editTextInput[7];
				break;

			// The last box has no successor, so focus stays on it.
			case R.id.editTextInput8:
				nxtBlkNo = 7;
				break;
		}
		modEditText.setEnabled(true);
		modEditText.setAlpha(1f);
		modEditText.requestFocus();
		modStr = modEditText.getText().toString();
		cursorPos = modStr.length();
		// Filling box index 3 gives maxFill 3*BLOCK_SIZE; markerMaxPos only grows here, so
		// refilling an earlier box keeps a larger limit.
		int maxFill = BLOCK_SIZE * nxtBlkNo;
		if(maxFill >= markerMaxPos)
		{
			markerMaxPos = maxFill;
		}
		// Any drawn bar is discarded and the marker jumps to the new right limit.
		markerMinPos = markerMaxPos;
		imgVwMarker.setX(markerMinPos);
		barLayout.removeAllViews();
	}

	/**
	 * Looks up the layout's views, attaches listeners and brings inputs, marker and check button
	 * to their starting state.
	 */
	private void declareParams()
	{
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
		imgVwCloseAns = defineAndSetIVListener(R.id.imageViewCloseAns, 3, false);
		imgVwBkSp = defineAndSetIVListener(R.id.imageViewBckSp, 5, true);

		// This local shadows the field of the same name and sets a thinner border for the reset
		// and show-answer buttons.
		final int STROKE_WIDTH = ResourceUtil.getDpAsPixelX(1);
		int SPACING = ResourceUtil.getDpAsPixelX(16);
		textColor = androidx.core.content.ContextCompat.getColor(ctx, R.color.text_color);
		edtTxtDefColor = Color.parseColor("#A7A7A7");
		edtTxtHlColor = androidx.core.content.ContextCompat.getColor(ctx, R.color.highlight_color);

		imgVwMarker = (ImageView) findViewById(R.id.imageViewMarker);

		imgVwCheck = defineAndSetIVListener(R.id.imageViewCheck, 2, false);
		imgVwCheck.setImageResource(R.drawable.check_disable);
		imgVwCheck.setEnabled(false);

		txtVwDialogBtnYes = defineAndSetTVListener(R.id.textViewDialogBtnYes, 8, false);
		txtVwDialogBtnNo = defineAndSetTVListener(R.id.textViewDialogBtnNo, 8, false);
		txtVwReset = defineAndSetTVListener(R.id.textViewReset, 1, false);
		txtVwShowAns = defineAndSetTVListener(R.id.textViewShowAns, 1, false);

		mathUtilObj.setBorderBackground(txtVwReset, Color.WHITE, Color.parseColor("#D4D4D4"), STROKE_WIDTH, SPACING);
		mathUtilObj.setBorderBackground(txtVwShowAns, Color.WHITE, Color.parseColor("#D4D4D4"), STROKE_WIDTH, SPACING);

		int[] editTextInputIds = {
				R.id.editTextInput1,
				R.id.editTextInput2,
				R.id.editTextInput3,
				R.id.editTextInput4,
				R.id.editTextInput5,
				R.id.editTextInput6,
				R.id.editTextInput7,
				R.id.editTextInput8
		};
		editTextInput = new EditText[editTextInputIds.length];
		for(int i = 0; i < editTextInputIds.length; i++)
		{
			editTextInput[i] = (EditText) findViewById(editTextInputIds[i]);
			editTextInput[i].setOnTouchListener(new EditTextTouchListener());
			mathUtilObj.setBorderBackground(editTextInput[i], Color.WHITE, edtTxtDefColor, 2, 2f);
			// Only boxes 0 and 1 start enabled; later boxes are unlocked as focus advances.
			if(i > 1)
			{
				editTextInput[i].setEnabled(false);
				editTextInput[i].setAlpha(DULL_ALPHA);
			}
		}
		modEditText = editTextInput[1];
		modEditText.requestFocus();
		cursorPos = 0;
		markerMaxPos = 0;

		// A null click listener still makes these views clickable, so they take taps that would
		// otherwise reach the views beneath.
		feedbackLayout.setOnClickListener(null);
		imgVwShowAns = (ImageView) findViewById(R.id.imageViewShowAns);
		imgVwShowAns.setOnClickListener(null);

		int respColor = androidx.core.content.ContextCompat.getColor(ctx, R.color.screeninst_color);
		mathUtilObj.setRoundedBackground(findViewById(R.id.instLayout), respColor, 4f);

		mathUtilObj.applyFontToView(ctx,
				(TextView) findViewById(R.id.textViewDialogHdr),
				ctx.getResources().getString(R.string.dialog_message),
				20,
				'R',
				false);
		mathUtilObj.applyFontToView(ctx,
				txtVwDialogBtnYes,
				ctx.getResources().getString(R.string.dialog_txtyes),
				20,
				'R',
				false);
		mathUtilObj.applyFontToView(ctx,
				txtVwDialogBtnNo,
				ctx.getResources().getString(R.string.dialog_txtno),
				20,
				'R',
				false);
		findViewById(R.id.imageViewDialogBg).setOnClickListener(null);
	}

	private ImageView defineAndSetIVListener(int vid, int filter, boolean isKeypad)
	{
		ImageView imgView = (ImageView) findViewById(vid);
		ViewHelper.setTouchFeedback(filter, imgView);
		// Keypad views get KeypadClickListener and all other views get ToolsClickListener.
		OnClickListener listenerObj = (isKeypad ? new KeypadClickListener() : new ToolsClickListener());
		imgView.setOnClickListener(listenerObj);
		return imgView;
	}

	private TextView defineAndSetTVListener(int vid, int filter, boolean isKeypad)
	{
		TextView txtView = (TextView) findViewById(vid);
		txtView.setOnTouchListener(new TouchFeedbackListener(filter));
		OnClickListener listenerObj = (isKeypad ? new KeypadClickListener() : new ToolsClickListener());
		txtView.setOnClickListener(listenerObj);
		return txtView;
	}

	/**
	 * Builds the eleven keys in id order, so keypadTxtVw holds digits 0 to 9 and then minus as its
	 * last entry.
	 */
	private void initKaypad()
	{
		int[] txtViewIds = {
				R.id.textViewKey0,
				R.id.textViewKey1,
				R.id.textViewKey2,
				R.id.textViewKey3,
				R.id.textViewKey4,
				R.id.textViewKey5,
				R.id.textViewKey6,
				R.id.textViewKey7,
				R.id.textViewKey8,
				R.id.textViewKey9,
				R.id.textViewKeyMinus
		};
		String[] keyStr = {
				"0",
				"1",
				"2",
				"3",
				"4",
				"5",
				"6",
				"7",
				"8",
				"9",
				"-"
		};
		keypadTxtVw = new TextView[txtViewIds.length];
		final int KEY_DIM = ResourceUtil.getDpAsPixelX(48);
		final int KEY_MRGN = ResourceUtil.getDpAsPixelX(8);
		for(int i = 0; i < txtViewIds.length; i++)
		{
			keypadTxtVw[i] = defineAndSetTVListener(txtViewIds[i], 5, true);
			LinearLayout.LayoutParams aParams = new LinearLayout.LayoutParams(KEY_DIM, KEY_DIM);
			// The first three keys have no top margin; every later key gets KEY_MRGN above it.
			if(i > 2)
			{
				aParams.setMargins(0, KEY_MRGN, 0, 0);
			}
			keypadTxtVw[i].setLayoutParams(aParams);
			keypadTxtVw[i].setGravity(Gravity.CENTER);
			keypadTxtVw[i].setBackgroundResource(R.drawable.key_default);
			mathUtilObj.applyFontToView(ctx, keypadTxtVw[i], keyStr[i], 21, 'R', true);
		}
	}

	private void initValues()
	{
		// Keeps this question text and a null ansImage if screenNo matches no case.
		String qNo = "3/8.";
		switch (screenNo)
		{
			case 202:
				qNo = "3/8.";
				ansImage = "t2_02_01";
				break;

			case 204:
				qNo = "3/11.";
				ansImage = "t2_04_01";
				break;

			case 205:
				qNo = "13/7.";
				ansImage = "t2_05_01";
				break;

			case 206:
				qNo = "23/30.";
				ansImage = "t2_06_01";
				break;
		}
		String instStr = ViewHelper.concatStrings("Find the decimal expansion of ", qNo);
		mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewQues), instStr, 22, 'R', false);
		mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewInst1), "You may drag ", 18, 'I', false);
		mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewInst2), " to the left to draw a bar.", 18, 'I', false);
	}

	// snaps the value down to the interval grid and clamps it to [0, top + BLOCK_SIZE]
	private int restrictVal(int val, int interval, int top)
	{
		// Example: val 257 and interval 100 give 257 - 57 = 200; a negative val such as -30 gives
		// -30 - (-30) = 0.
		int restrictTo = val - (val % interval);
		restrictTo = restrictTo <= 0 ? 0 : restrictTo >= top + BLOCK_SIZE ? top + BLOCK_SIZE : restrictTo;
		return restrictTo;
	}

}
