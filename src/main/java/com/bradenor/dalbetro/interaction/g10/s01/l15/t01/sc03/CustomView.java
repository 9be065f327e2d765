/*
 * Runs a playing-card probability activity. The learner picks suits and card values and sets a
 * trial count on an in-app keypad. The view then draws that many random cards from a 52-card deck,
 * lists each outcome, and sets the experimental probability beside the theoretical one. Selection
 * state lives in boolean arrays for the four suits and thirteen values, and setInputProb combines
 * them into 52 suit-major flags that findInputCases reads when Go is released. checkUncheckNumber
 * sets how values are chosen: by tapping single cards, by dragging two range markers on the
 * canvas, or by taking all values, and Try Again calls resetInput to restore the starting
 * selections.
 */
package com.bradenor.dalbetro.interaction.g10.s01.l15.t01.sc03;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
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

public class CustomView extends DisposableRelativeLayout {
	public RelativeLayout rootContainer;
	public Context ctx = null;
	public LayoutViewFactory canvasObj;
	public DrawUtils mathUtilObj;

	/**
	 * txtVwSelCardArr holds the thirteen card faces, Ace at index 0 through King at 12;
	 * txtVwCardNoArr holds the matching number badges, whose background image shows whether the
	 * card is selected.
	 */
	public TextView[] txtVwSelCardArr, txtVwCardNoArr, txtVwSelOptionArr;
	public ImageView[] imgVwSelSuitArr, imgVwSelOptionArr, imgVwMarker;
	public TextView txtVwSelDone, txtVwInstTxt;
	public EditText edtTxtNoTrials;
	public ImageView imgVwSelNoBg, imgVwStart, imgVwTryAgain, imgVwGo,
			imgVwBkSp, imgVwEnter;
	public RelativeLayout selNoLayout, trialNoLayout, outcomeNoLayout,
			cardNoLayout, keypadPanel;

	public Typeface fontTypeFace;

	/**
	 * selSuitArr has four entries and selCardArr thirteen; inputCasesArr is their 52-entry
	 * suit-major product built by setInputProb, and outputCases records per trial whether the
	 * drawn card was in that set.
	 */
	public boolean[] selSuitArr, selCardArr, inputCasesArr, outputCases;
	/**
	 * selNoType is the value-selection mode, 0 for tapping single cards, 1 for a range, 2 for all
	 * values; minCardRange and maxCardRange are card indices where -1 means unset.
	 */
	public int lineColor, cardBgColor, cardHlColor, cardStrokeColor, selNoType,
			edtTxtDefColor, edtTxtHlColor, textColor, minCardRange,
			maxCardRange;
	/**
	 * Each trial's drawn card as an index 0 to 51, decoded as suit = index / 13 and value = index
	 * % 13 + 1.
	 */
	public int[] outputValueArr;
	/**
	 * Left and right marker x positions, kept at multiples of BLOCK_SIZE; the selected range is
	 * cards from xvalMarker[0] / BLOCK_SIZE up to, but not including, xvalMarker[1] / BLOCK_SIZE.
	 */
	public float[] xvalMarker;
	public float yvalMarker;
	/**
	 * Index of the marker being dragged, or -1 when none is held.
	 */
	public int selVwId;

	public String[] instText;
	/**
	 * cursorPos is the insertion point the keypad edits in edtTxtNoTrials; modStr mirrors the
	 * field's text after each edit.
	 */
	public int cursorPos;
	public String modStr;

	public TextView[] keypadTxtVw;

	public final float DULL_ALPHA = 0.4f;
	/**
	 * Width of one card column on the canvas; marker snapping and the x-to-card-index conversion
	 * both divide by it.
	 */
	public final int BLOCK_SIZE = ResourceUtil.getDpAsPixelX(50);

	/**
	 * declareParams must run first because initKaypad, initGrid and setTextFonts use the views,
	 * colours and helpers it sets; initGrid(13) draws an empty 13-row outcome table before any
	 * trial.
	 */
	public CustomView(Context context) {
		super(context);
		ctx = context;
		rootContainer = (RelativeLayout) ((LayoutInflater) ctx
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.cbse_g10_s01_l15_t01_sc03, null);
		addView(rootContainer);
		declareParams();
		initKaypad();
		initGrid(13);
		setTextFonts();
		ResourceUtil.playAudio("cbse_g10_s01_l15_1_03a");
		ResourceUtil.forceGcAndNotify();
	}

	/**
	 * Reached on ACTION_DOWN of a card face. In mode 0 it flips that card's flag and restyles its
	 * face and badge, and the King, the last index, uses its own pair of badge images. In mode 1
	 * taps move the range ends. Other modes change no selection, and Done's enabled state is
	 * refreshed at the end in every case.
	 */
	private void cardsTouchOutput(View v) {
		int pos = returnSelectedCardPos((TextView) v);
		if (selNoType == 0) {
			selCardArr[pos] = !selCardArr[pos];
			mathUtilObj.setStrokedBackground(v,
					selCardArr[pos] ? cardHlColor : cardBgColor, cardStrokeColor,
							1, 2.0f);
			txtVwCardNoArr[pos].setBackground(new BitmapDrawable(ctx
					.getResources(), ResourceUtil
					.getPngBitmap(selCardArr[pos] ? "t1_07_26"
							: "t1_07_25")));
			if (pos == selCardArr.length - 1) { // King
				txtVwCardNoArr[pos].setBackground(new BitmapDrawable(ctx
						.getResources(), ResourceUtil
						.getPngBitmap(selCardArr[pos] ? "t1_07_24"
								: "t1_07_23")));
			}
		} else if (selNoType == 1) {
			// Clears every card, then moves one end: the first tap sets min, a tap on min or max
			// shrinks the range by one from that side, and any other tap sets max. E.g. with min 5
			// and max unset, tapping 2 sets max 2, the swap gives min 2 and max 5, and cards 2 to
			// 5 are selected because the upper bound passed is exclusive.
			selectUnselectAllCards(false, -1, -1, false);
			if (minCardRange == -1)
				minCardRange = pos;
			else if (minCardRange == pos)
				minCardRange++;
			else if (maxCardRange == pos)
				maxCardRange--;
			else
				maxCardRange = pos;

			if (minCardRange != -1 && maxCardRange != -1) {
				if (maxCardRange < minCardRange) {
					int temp = minCardRange;
					minCardRange = maxCardRange;
					maxCardRange = temp;
				}
				selectUnselectAllCards(true, minCardRange, maxCardRange + 1,
						false);
			} else {
				// With only min set, just that face is highlighted; selCardArr stays all false
				// from the clear above, so enableDisableDone leaves Done disabled.
				if (minCardRange != -1) {
					mathUtilObj.setStrokedBackground(
							txtVwSelCardArr[minCardRange], cardHlColor,
							cardStrokeColor, 1, 2.0f);
				} else {
					maxCardRange = -1;
					selectUnselectAllCards(false, minCardRange,
							maxCardRange + 1, false);
				}
			}
		}
		enableDisableDone();
	}

	// to handle checkBoxes for the number to be selected for the event
	private void checkUncheckNumber(int num) {
		// Clears every card; the card faces stay enabled for taps only when num is 0, the
		// single-card mode.
		selectUnselectAllCards(false, -1, -1, num == 0);
		minCardRange = -1;
		maxCardRange = -1;
		selNoType = num;
		imgVwMarker[0].setVisibility(num == 1 ? View.VISIBLE : View.INVISIBLE);
		imgVwMarker[1].setVisibility(num == 1 ? View.VISIBLE : View.INVISIBLE);
		for (int i = 0; i < imgVwSelOptionArr.length; i++) {
			imgVwSelOptionArr[i].setImageBitmap(ResourceUtil
					.getPngBitmap("t1_07_10"));
			imgVwSelOptionArr[i].setEnabled(true);
			txtVwSelOptionArr[i].setEnabled(true);
		}
		// The chosen option gets the checked image and is disabled, so tapping it again does
		// nothing, while the other two stay enabled.
		imgVwSelOptionArr[num].setImageBitmap(ResourceUtil
				.getPngBitmap("t1_07_11"));
		imgVwSelOptionArr[num].setEnabled(false);
		txtVwSelOptionArr[num].setEnabled(false);
		txtVwInstTxt.setText(instText[num]);

		// All-values mode selects all thirteen cards and leaves them enabled.
		if (selNoType == 2) {
			selectUnselectAllCards(true, -1, -1, true);
		}

		// Range mode puts the markers at 0 and BLOCK_SIZE, which selects only the Ace (range 0 up
		// to 1).
		if (selNoType == 1) {
			imgVwMarker[0].setX(xvalMarker[0] = 0);
			imgVwMarker[1].setX(xvalMarker[1] = BLOCK_SIZE);
			selectUnselectAllCards(true, 0, 1, false);
		}

		enableDisableDone();
	}

	/**
	 * A suit flips unless it is the only one selected, so the selected count never drops from one
	 * to zero; the theoretical probability is then recomputed.
	 */
	private void checkUncheckSuit(int index) {
		if (!isOneSuitSelected() || !selSuitArr[index]) {
			selSuitArr[index] = !selSuitArr[index];
			imgVwSelSuitArr[index].setImageBitmap(ResourceUtil
					.getPngBitmap(selSuitArr[index] ? "t1_07_09"
							: "t1_07_08"));
		}
		setInputProb();
	}

	/**
	 * Looks up the views, attaches listeners and sets the starting state: suit 0 selected, no
	 * cards, mode 0, Done and Go disabled, markers hidden at 0 and BLOCK_SIZE.
	 */
	private void declareParams() {
		canvasObj = LayoutViewFactory.getInstance(ctx);
		mathUtilObj = DrawUtils.getInstance();

		// Only the first suit starts selected, which is the state resetInput restores.
		selSuitArr = new boolean[] { true, false, false, false };

		keypadPanel = (RelativeLayout) findViewById(R.id.keypadPanel);

		selNoLayout = (RelativeLayout) findViewById(R.id.selectNoLayout);
		trialNoLayout = (RelativeLayout) findViewById(R.id.trialNoLayout);
		outcomeNoLayout = (RelativeLayout) findViewById(R.id.outcomeNoLayout);
		cardNoLayout = (RelativeLayout) findViewById(R.id.cardNumbersLayout);
		cardNoLayout.setOnClickListener(new ToolsClickListener());

		imgVwSelNoBg = (ImageView) findViewById(R.id.imageViewSelNoBg);
		imgVwSelNoBg.setOnTouchListener(new IconsTouchListener());
		findViewById(R.id.layoutSelNoBg).setOnTouchListener(
				new IconsTouchListener());

		txtVwSelDone = (TextView) findViewById(R.id.textViewSelDone);
		txtVwSelDone.setOnTouchListener(new IconsTouchListener());
		txtVwSelDone.setEnabled(false);
		txtVwSelDone.setAlpha(DULL_ALPHA);

		edtTxtNoTrials = (EditText) findViewById(R.id.editTextNoTrials);
		edtTxtNoTrials.setOnTouchListener(new EditTextTouchListener());

		imgVwStart = (ImageView) findViewById(R.id.imageViewStart);
		imgVwStart.setOnTouchListener(new IconsTouchListener());

		imgVwGo = (ImageView) findViewById(R.id.imageViewGo);
		imgVwGo.setOnTouchListener(new IconsTouchListener());
		imgVwGo.setEnabled(false);

		imgVwTryAgain = (ImageView) findViewById(R.id.imageViewTryAgain);
		imgVwTryAgain.setOnTouchListener(new IconsTouchListener());
		imgVwTryAgain.setEnabled(false);

		findViewById(R.id.canvasLayout).setOnTouchListener(
				new CanvasTouchListener());

		// initialization markers
		xvalMarker = new float[] { 0, BLOCK_SIZE };
		// Shared y of both markers, also the top edge of their hit boxes in isMarkerTouched.
		yvalMarker = ResourceUtil.getDpAsPixelX(16);

		imgVwMarker = new ImageView[] {
				(ImageView) findViewById(R.id.imageViewMarker1),
				(ImageView) findViewById(R.id.imageViewMarker2) };
		for (int i = 0; i < imgVwMarker.length; i++) {
			imgVwMarker[i].setVisibility(View.INVISIBLE);
			imgVwMarker[i].setX(xvalMarker[i]);
			imgVwMarker[i].setY(yvalMarker);
		}

		// ImageViews for the suit selection icons
		int tempIds[] = new int[] { R.id.imageViewSuit1, R.id.imageViewSuit2,
				R.id.imageViewSuit3, R.id.imageViewSuit4 };
		imgVwSelSuitArr = new ImageView[tempIds.length];
		for (int i = 0; i < tempIds.length; i++) {
			imgVwSelSuitArr[i] = (ImageView) findViewById(tempIds[i]);
			imgVwSelSuitArr[i].setOnClickListener(new ToolsClickListener());
		}

		// TextViews and their associated image selection icons
		int tempIdsTvw[] = new int[] { R.id.textViewSelOption1,
				R.id.textViewSelOption2, R.id.textViewSelOption3 };
		int tempIdsIvw[] = new int[] { R.id.imageViewSelOption1,
				R.id.imageViewSelOption2, R.id.imageViewSelOption3 };
		txtVwSelOptionArr = new TextView[tempIdsTvw.length];
		imgVwSelOptionArr = new ImageView[tempIdsIvw.length];
		for (int i = 0; i < tempIdsTvw.length; i++) {
			txtVwSelOptionArr[i] = (TextView) findViewById(tempIdsTvw[i]);
			txtVwSelOptionArr[i].setOnClickListener(new ToolsClickListener());
			imgVwSelOptionArr[i] = (ImageView) findViewById(tempIdsIvw[i]);
			imgVwSelOptionArr[i].setOnClickListener(new ToolsClickListener());
		}

		// Cards initiation
		int tempCardNoId[] = new int[] { R.id.textViewCardNo1,
				R.id.textViewCardNo2, R.id.textViewCardNo3, R.id.textViewCardNo4,
				R.id.textViewCardNo5, R.id.textViewCardNo6, R.id.textViewCardNo7,
				R.id.textViewCardNo8, R.id.textViewCardNo9, R.id.textViewCardNo10,
				R.id.textViewCardNo11, R.id.textViewCardNo12, R.id.textViewCardNo13, };
		int tempCardsId[] = new int[] { R.id.textViewSelCard1,
				R.id.textViewSelCard2, R.id.textViewSelCard3, R.id.textViewSelCard4,
				R.id.textViewSelCard5, R.id.textViewSelCard6, R.id.textViewSelCard7,
				R.id.textViewSelCard8, R.id.textViewSelCard9, R.id.textViewSelCard10,
				R.id.textViewSelCard11, R.id.textViewSelCard12, R.id.textViewSelCard13, };
		// Labels are index-aligned with tempCardsId, so index i is the card of value i + 1.
		String tempTxt[] = { "A", "2", "3", "4", "5", "6", "7", "8", "9", "10", "J",
				"Q", "K" };

		txtVwSelCardArr = new TextView[tempCardsId.length];
		selCardArr = new boolean[tempCardsId.length];
		txtVwCardNoArr = new TextView[tempCardNoId.length];
		lineColor = Color.parseColor("#BDBDBD");
		cardBgColor = Color.parseColor("#FAFBFC");
		cardHlColor = Color.parseColor("#C8E6C9");
		cardStrokeColor = Color.parseColor("#E0E1E0");
		textColor = ContextCompat.getColor(ctx, R.color.text_color);
		for (int i = 0; i < tempCardsId.length; i++) {
			txtVwSelCardArr[i] = (TextView) findViewById(tempCardsId[i]);
			txtVwCardNoArr[i] = (TextView) findViewById(tempCardNoId[i]);

			mathUtilObj.setStrokedBackground(txtVwSelCardArr[i], cardBgColor,
					cardStrokeColor, 1, 2.0f);
			mathUtilObj.applyFontToView(ctx, txtVwSelCardArr[i],
					tempTxt[i], 24, 'B', true);
			// The King's badge gets no text here; it is shown through its own background images.
			if (i < tempCardsId.length - 1) {
				mathUtilObj.applyFontToView(ctx, txtVwCardNoArr[i],
						tempTxt[i], 14, 'B', true);
			}

			txtVwSelCardArr[i].setOnTouchListener(new IconsTouchListener());
			selCardArr[i] = false;
		}
		txtVwInstTxt = (TextView) findViewById(R.id.textViewSelNo2);
		// Tags 5 and 6 go to ViewHelper.setTouchFeedback; both buttons use KeypadClickListener.
		imgVwBkSp = defineAndSetIVListener(R.id.imageViewBckSp, 5, true);
		imgVwEnter = defineAndSetIVListener(R.id.imageViewEnter, 6, true);

		selNoType = 0;
		minCardRange = -1;
		maxCardRange = -1;
		edtTxtDefColor = Color.parseColor("#A7A7A7");
		edtTxtHlColor = ContextCompat.getColor(ctx, R.color.highlight_color);
		fontTypeFace = mathUtilObj.loadFont(ctx, true, 'R');
		mathUtilObj
		.setStrokedBackground(edtTxtNoTrials, Color.WHITE, edtTxtDefColor,
				2, 2.0f);
		mathUtilObj.setRoundedBackground(txtVwSelDone,
				Color.parseColor("#42BD41"), 32.0f);
	}

	/**
	 * Finds an image view, sets touch feedback with the given tag, and attaches
	 * KeypadClickListener when isKeypadOrNot is true, otherwise ToolsClickListener.
	 */
	private ImageView defineAndSetIVListener(int id, int tag,
			boolean isKeypadOrNot) {
		ImageView imgVw = (ImageView) findViewById(id);
		ViewHelper.setTouchFeedback(tag, imgVw);
		imgVw.setOnClickListener(isKeypadOrNot ? new KeypadClickListener()
		: new ToolsClickListener());
		return imgVw;
	}

	/**
	 * Same as defineAndSetIVListener, but for text views, with feedback from a
	 * TouchFeedbackListener set as the touch listener.
	 */
	private TextView defineAndSetTVListener(int id, int tag,
			boolean isKeypadOrNot) {
		TextView txtVw = (TextView) findViewById(id);
		txtVw.setOnTouchListener(new TouchFeedbackListener(tag));
		txtVw.setOnClickListener(isKeypadOrNot ? new KeypadClickListener()
		: new ToolsClickListener());
		return txtVw;
	}

	/**
	 * Done is enabled at full opacity when at least one card is selected, otherwise disabled and
	 * dimmed to DULL_ALPHA.
	 */
	private void enableDisableDone() {
		boolean flag = false;
		for (int i = 0; i < selCardArr.length; i++) {
			if (selCardArr[i]) {
				flag = true;
				break;
			}
		}
		txtVwSelDone.setEnabled(flag);
		txtVwSelDone.setAlpha(flag ? 1.0f : DULL_ALPHA);
	}

	/**
	 * Locks or unlocks every selection input while a run's results are shown; the three columns
	 * dim to 0.6 when locked.
	 */
	private void enableDisableView(boolean isEnabled) {
		edtTxtNoTrials.setEnabled(isEnabled);

		for (int i = 0; i < imgVwSelOptionArr.length; i++) {
			imgVwSelOptionArr[i].setEnabled(isEnabled);
			txtVwSelOptionArr[i].setEnabled(isEnabled);
		}

		// All card views, Ace through King, are toggled.
		for (int i = 0; i < txtVwSelCardArr.length; i++) {
			txtVwSelCardArr[i].setEnabled(isEnabled);
		}

		for (ImageView imgVw : imgVwSelSuitArr) {
			imgVw.setEnabled(isEnabled);
		}

		cardNoLayout.setEnabled(isEnabled);

		findViewById(R.id.layoutCol1).setAlpha(isEnabled ? 1.0f : 0.6f);
		findViewById(R.id.layoutCol2).setAlpha(isEnabled ? 1.0f : 0.6f);
		findViewById(R.id.layoutCol3).setAlpha(isEnabled ? 1.0f : 0.6f);
	}

	/**
	 * Go is enabled only when a card is selected and the trial text is neither empty nor exactly
	 * "0"; its image swaps to match. Called on Enter and on Done release.
	 */
	private void enableGoButton() {
		boolean flag = false;
		for (boolean selCard : selCardArr) {
			if (selCard) {
				flag = true;
			}
		}
		String noOftrials = edtTxtNoTrials.getText().toString();
		flag = flag && !noOftrials.equals("") && !noOftrials.equals("0");

		if (flag) {
			imgVwGo.setImageBitmap(ResourceUtil.getPngBitmap("t1_07_15"));
			imgVwGo.setEnabled(true);
		} else {
			imgVwGo.setImageBitmap(ResourceUtil.getPngBitmap("t1_07_17"));
			imgVwGo.setEnabled(false);
		}
	}

	/**
	 * Try Again fades in over 200 ms after a 2000 ms offset and is enabled only in onAnimationEnd,
	 * so it stays disabled until the fade finishes.
	 */
	private void fadeInResetButton() {
		Animation fadeInAnim = ViewHelper.createAlphaAnimation(0, 1, 200);
		fadeInAnim.setStartOffset(2000);

		fadeInAnim.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				imgVwTryAgain.setEnabled(true);
			}
		});

		imgVwTryAgain.startAnimation(fadeInAnim);
		imgVwTryAgain.setVisibility(View.VISIBLE);
	}

	/**
	 * An empty field does nothing. Each trial casts Math.random() * 52 to an int index 0 to 51 and
	 * looks it up in inputCasesArr as set by the last setInputProb call; e.g. 10 trials with 3
	 * hits leads to populateOutputText(10, 3). A parsed 0 leaves outputValueArr empty and draws
	 * nothing.
	 */
	private void findInputCases() {
		if (!ViewHelper.equalsEditTextString(edtTxtNoTrials, "")) {
			int noTrails = ViewHelper.parseEditTextInt(edtTxtNoTrials);
			outputValueArr = new int[noTrails];
			if (noTrails > 0) {
				outputCases = new boolean[noTrails];
				int yes = 0;
				for (int i = 0; i < noTrails; i++) {
					outputValueArr[i] = (int) (Math.random() * 52);
					outputCases[i] = inputCasesArr[outputValueArr[i]];
					if (outputCases[i]) {
						yes++;
					}
				}
				populateOutputText(noTrails, yes);
				populateOutputList();
			}
		}
	}

	/**
	 * Sizes both columns to rows times the row height and draws one horizontal rule per row,
	 * shifted up by subPixel; used with 13 for the empty table and with the trial count after a
	 * run.
	 */
	private void initGrid(int rows) {
		int vDial = ResourceUtil.getDpAsPixelX(28);
		int trialNoW = ResourceUtil.getDpAsPixelX(80);
		int outcomeNoW = ResourceUtil.getDpAsPixelX(132);
		int subPixel = ResourceUtil.getDpAsPixelX(4);
		trialNoLayout.setLayoutParams(new LinearLayout.LayoutParams(trialNoW, rows * vDial));
		LinearLayout.LayoutParams outcomeNoLayoutParam = new LinearLayout.LayoutParams(outcomeNoW, rows
				* vDial);
		outcomeNoLayoutParam.setMargins(ResourceUtil.getDpAsPixelX(1), 0, 0, 0);
		outcomeNoLayout.setLayoutParams(outcomeNoLayoutParam);

		for (int i = 0; i < rows; i++) {
			canvasObj.addLine(ctx, trialNoLayout, new int[][] { // horizontal
					// line
					{ 0, i * vDial - subPixel },
					{ trialNoW, i * vDial - subPixel } }, lineColor, 1);
			canvasObj.addLine(ctx, outcomeNoLayout, new int[][] { // horizontal line
					{ 0, i * vDial - subPixel },
					{ outcomeNoW, i * vDial - subPixel } }, lineColor, 1);
		}
	}

	/**
	 * Key index equals the digit for 0 to 9, and index 10 is minus. Keys from index 3 on get a top
	 * margin. The 0 key starts disabled, and only KeypadClickListener and resetInput change it.
	 * Minus is disabled here and nothing in this class enables it.
	 */
	private void initKaypad() {
		int tempKeypadId[] = new int[] { R.id.textViewKey0, R.id.textViewKey1,
				R.id.textViewKey2, R.id.textViewKey3, R.id.textViewKey4,
				R.id.textViewKey5, R.id.textViewKey6, R.id.textViewKey7,
				R.id.textViewKey8, R.id.textViewKey9, R.id.textViewKeyMinus, };
		String tempKeyTxt[] = { "0", "1", "2", "3", "4", "5", "6", "7", "8", "9",
				"-", };
		keypadTxtVw = new TextView[tempKeypadId.length];
		int wh = ResourceUtil.getDpAsPixelX(48);
		int vMar = ResourceUtil.getDpAsPixelX(8);
		for (int i = 0; i < keypadTxtVw.length; i++) {
			keypadTxtVw[i] = defineAndSetTVListener(tempKeypadId[i], 5, true);
			LinearLayout.LayoutParams keyboardParams = new LinearLayout.LayoutParams(
					wh, wh);
			if (i > 2) {
				keyboardParams.setMargins(0, vMar, 0, 0);
			}
			keypadTxtVw[i].setLayoutParams(keyboardParams);
			mathUtilObj.applyFontToView(ctx, keypadTxtVw[i],
					tempKeyTxt[i], 21, 'R', true);
		}
		keypadTxtVw[0].setEnabled(false);
		keypadTxtVw[0].setAlpha(DULL_ALPHA);
		keypadTxtVw[tempKeypadId.length - 1].setEnabled(false);
		keypadTxtVw[tempKeypadId.length - 1].setAlpha(DULL_ALPHA);
	}

	/**
	 * Each marker's hit box is a BLOCK_SIZE square at (xvalMarker[i], yvalMarker). Marker 0 is
	 * tested first, and because the markers stay at least BLOCK_SIZE apart the boxes never
	 * overlap.
	 */
	private int isMarkerTouched(float x, float y) {
		if (x >= xvalMarker[0] && x < xvalMarker[0] + BLOCK_SIZE
				&& y >= yvalMarker && y < yvalMarker + BLOCK_SIZE) {
			return 0;
		} else if (x >= xvalMarker[1] && x < xvalMarker[1] + BLOCK_SIZE
				&& y >= yvalMarker && y < yvalMarker + BLOCK_SIZE) {
			return 1;
		} else {
			return -1;
		}
	}

	/**
	 * Rebuilds the outcome table. It clears both columns, computes each row's position and label,
	 * adds a highlight band for each hit, and redraws the grid for the trial count. It then adds
	 * three text shapes: trial numbers, red-suit outcomes recoloured, and the remaining outcomes
	 * in the text colour.
	 */
	private void populateOutputList() {
		trialNoLayout.removeAllViews();
		outcomeNoLayout.removeAllViews();
		int vDial = ResourceUtil.getDpAsPixelX(28);
		int txtX = ResourceUtil.getDpAsPixelX(36);
		int topPad = ResourceUtil.getDpAsPixelX(16);
		int trialNoW = ResourceUtil.getDpAsPixelX(80);
		int outcomeNoW = ResourceUtil.getDpAsPixelX(132);
		int subPixel = ResourceUtil.getDpAsPixelX(6);

		String trialNoTxt[] = new String[outputCases.length];
		Integer trialNoPos[][] = new Integer[outputCases.length][2];
		String outcomeNoTxt[] = new String[outputCases.length];
		String outcomeNoEmptyTxt[] = new String[outputCases.length];
		Integer outcomeNoPos[][] = new Integer[outputCases.length][2];
		Integer outcomeNoEmptyPos[][] = new Integer[outputCases.length][2];
		String outputSymb[] = { String.valueOf('\u2666'),
				String.valueOf('\u2665'), String.valueOf('\u2660'),
				String.valueOf('\u2663') };

		int highLightColor = Color.parseColor("#C8E6C9");

		for (int i = 0; i < outputCases.length; i++) {
			trialNoTxt[i] = String.valueOf(i + 1);

			// Trial numbers
			trialNoPos[i] = new Integer[] { txtX, i * vDial + topPad };

			// Outcome cards
			int cardNo = outputValueArr[i] % 13 + 1;
			// E.g. index 27 gives value 27 % 13 + 1 = 2 and suit 27 / 13 = 2, so the label is "2"
			// plus padding plus outputSymb[2], placed in the non-red list; suits 0 and 1 go to
			// outcomeNoTxt.
			int suitIndex = outputValueArr[i] / 13;
			// Values below 10 get one extra space; 10 to 13 get none.
			String space = cardNo < 10 ? " " : "";
			if (suitIndex < 2) { // red suits
				outcomeNoTxt[i] = returnCardValue(cardNo) + space + "  "
						+ outputSymb[suitIndex];
				outcomeNoEmptyTxt[i] = "";
			} else {
				outcomeNoEmptyTxt[i] = returnCardValue(cardNo) + space + "  "
						+ outputSymb[suitIndex];
				outcomeNoTxt[i] = "";
			}

			// Both outcome lists share the same positions; each row has text in only one of them
			// and an empty string in the other.
			outcomeNoPos[i] = new Integer[] { txtX, i * vDial + topPad };
			outcomeNoEmptyPos[i] = new Integer[] { txtX, i * vDial + topPad };

			// highlights
			int yPos = trialNoPos[i][1] - subPixel;
			if (outputCases[i]) {
				canvasObj.addLine(ctx, trialNoLayout, new int[][] { // horizontal
						// line
						{ 0, yPos }, { trialNoW, yPos } }, highLightColor,
						vDial);
				canvasObj.addLine(ctx, outcomeNoLayout, new int[][] { // horizontal
						// line
						{ 0, yPos }, { outcomeNoW, yPos } },
						highLightColor, vDial);
			}
		}

		// Reinitializing grid since number of trial_ids vary
		initGrid(outputCases.length);

		// Trial numbers use id 101, red outcomes 102 with their colour set after creation, and the
		// other outcomes 103.
		int txtSize = ResourceUtil.getDpAsPixelX(18);
		canvasObj.addTextShapeFont(ctx, trialNoLayout, 101, trialNoPos,
				trialNoTxt, textColor, txtSize, 200, fontTypeFace);
		canvasObj.addTextShapeFont(ctx, outcomeNoLayout, 102, outcomeNoPos,
				outcomeNoTxt, textColor, txtSize, 200, fontTypeFace).setColor(Color.parseColor("#C32127"));
		canvasObj.addTextShapeFont(ctx, outcomeNoLayout, 103, outcomeNoEmptyPos,
				outcomeNoEmptyTxt, textColor, txtSize, 200, fontTypeFace);
	}

	// to initialize the outcomes field
	private void populateOutputText(int noOfTrials, int noOfYes) {
		// Fills trials, hits, misses and hits / trials in float division; e.g. 10 and 3 give 7 and
		// 0.3 formatted to two decimals. The caller only gets here with noOfTrials above 0.
		mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewContent108), String.valueOf(noOfTrials), 20, 'R', false);
		mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewContent109), String.valueOf(noOfYes), 20, 'R', false);
		mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewContent110), String.valueOf((noOfTrials - noOfYes)), 20, 'R', false);
		String expInProb = mathUtilObj.formatDecimals(noOfYes / ((float) noOfTrials), 2);
		mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewContent111), expInProb, 20, 'R', false);
	}

	/**
	 * Restores the starting state: empty trial field with the 0 key dimmed, the 13-row empty grid,
	 * only suit 0 selected, mode 0 with no cards selected, and blank result fields.
	 */
	private void resetInput() {
		edtTxtNoTrials.setText("");
		edtTxtNoTrials.requestFocus();
		imgVwEnter.setEnabled(true);
		imgVwGo.setEnabled(false);

		trialNoLayout.removeAllViews();
		outcomeNoLayout.removeAllViews();

		cursorPos = 0;
		modStr = "";

		keypadTxtVw[0].setEnabled(false);
		keypadTxtVw[0].setAlpha(DULL_ALPHA);

		initGrid(13);

		// Suit 0 is turned on before suits 1 to 3 are turned off, because checkUncheckSuit refuses
		// to clear the only selected suit; e.g. with just suit 2 selected, clearing it first would
		// be refused. Each call also reruns setInputProb.
		if (!selSuitArr[0]) {
			checkUncheckSuit(0);
		}
		if (selSuitArr[1]) {
			checkUncheckSuit(1);
		}
		if (selSuitArr[2]) {
			checkUncheckSuit(2);
		}
		if (selSuitArr[3]) {
			checkUncheckSuit(3);
		}
		checkUncheckNumber(0);
		// After mode 0 is set, every card is cleared and left enabled for tapping.
		selectUnselectAllCards(false, -1, -1, true);

		((TextView) findViewById(R.id.textViewContent108)).setText("");
		((TextView) findViewById(R.id.textViewContent109)).setText("");
		((TextView) findViewById(R.id.textViewContent110)).setText("");
		((TextView) findViewById(R.id.textViewContent111)).setText("");
		((TextView) findViewById(R.id.textViewContent206)).setText("");
		((TextView) findViewById(R.id.textViewContent209)).setText("");
	}

	/**
	 * Maps 1, 11, 12 and 13 to A, J, Q and K; 2 to 10 become their digits.
	 */
	private String returnCardValue(int cardNo) {
		switch (cardNo) {
		case 1:
			return "A";
		case 11:
			return "J";
		case 12:
			return "Q";
		case 13:
			return "K";
		default:
			return String.valueOf(cardNo);
		}
	}

	/**
	 * Matches by reference against the card faces and returns -1 for any other view; only card
	 * faces reach it, through IconsTouchListener's default case.
	 */
	private int returnSelectedCardPos(TextView selCardTxtVw) {
		for (int i = 0; i < txtVwSelCardArr.length; i++) {
			if (selCardTxtVw == txtVwSelCardArr[i])
				return i;
		}
		return -1;
	}

	/**
	 * Applies the selection and enabled state to cards in [i, j), where -1 means 0 for i and 13
	 * for j; e.g. (true, 2, 6, false) selects cards 2 to 5 and disables them.
	 */
	private void selectUnselectAllCards(boolean isSelected, int i, int j,
			boolean allUnselCards) {
		// allUnselCards : enabled state given to the card views in the range
		int min = (i == -1 ? 0 : i);
		int max = (j == -1 ? txtVwSelCardArr.length : j);
		for (int k = min; k < max; k++) {
			txtVwSelCardArr[k].setEnabled(allUnselCards);
			mathUtilObj
			.setStrokedBackground(txtVwSelCardArr[k],
					isSelected ? cardHlColor : cardBgColor,
							cardStrokeColor, 1, 2.0f);
			txtVwCardNoArr[k].setBackground(new BitmapDrawable(ctx.getResources(),
					ResourceUtil.getPngBitmap(isSelected ? "t1_07_26"
							: "t1_07_25")));
			if (k == selCardArr.length - 1) { // King
				txtVwCardNoArr[k].setBackground(new BitmapDrawable(ctx
						.getResources(), ResourceUtil
						.getPngBitmap(isSelected ? "t1_07_24"
								: "t1_07_23")));
			}
			selCardArr[k] = isSelected;
		}
	}

	/**
	 * Builds 52 flags with index k = suit * 13 + card, the same layout the draws decode. E.g. one
	 * suit and three cards give 3 hits, so 3 / 52 ≈ 0.0577 before formatting. With 0 hits the
	 * count and probability fields keep their previous text.
	 */
	private void setInputProb() {
		inputCasesArr = new boolean[selSuitArr.length * selCardArr.length];
		int k = 0, yes = 0;
		for (boolean suit : selSuitArr) {
			for (boolean card : selCardArr) {
				inputCasesArr[k] = suit && card;
				if (inputCasesArr[k])
					yes++;
				k++;
			}
		}
		if (yes > 0) {
			mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewContent206), String.valueOf(yes), 20, 'B', false);
			mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewContent207), " 52 ", 20, 'B', false);
			String thrProb = mathUtilObj.formatDecimals(yes / 52.0f, 2);
			mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewContent209), thrProb, 20, 'B', false);

		}
	}

	/**
	 * Sets the static labels and the per-mode instruction strings, which checkUncheckNumber
	 * indexes by mode; instText[0] is shown first.
	 */
	private void setTextFonts() {
		mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewInfoHdr), "Playing cards", 18, 'R', false);
		mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewInfoTxt),
				"INFORMATION", 24, 'B', false);
		mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewSuit),
				"Select Suit(s):", 18, 'B', false);
		mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewNumber),
				"Select Number(s):", 18, 'B', false);
		mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewTrial),
				"Set No. of trials:", 18, 'B', false);

		mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewTrialHdr), "Trial",
				18, 'B', false);
		mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewOutcomeHdr), "Outcome",
				18, 'B', false);
		findViewById(R.id.textViewTrialHdr).setLayoutParams(
				new LinearLayout.LayoutParams(ResourceUtil.getDpAsPixelX(80),
						ViewGroup.LayoutParams.MATCH_PARENT));

		mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewContent101),
				"No. of\ntrials", 18, 'B', false);
		mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewContent102),
				"No. of times\nevent occured", 18, 'B', false);
		mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewContent103),
				"No. of times\nevent did not\noccur", 18, 'B', false);
		mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewContent104),
				"Experimental\nProbability", 18, 'B', false);
		mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewContent105),
				"  =  ", 18, 'B', false);
		mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewContent106),
				" No. of trials in which \nevent occured", 18, 'R', false);
		mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewContent107),
				"Total no. of trials", 18, 'R', false);

		mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewContent201),
				"Theoretical\nProbability", 18, 'B', false);
		mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewContent202),
				" =  ", 18, 'B', false);
		mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewContent203),
				" No. of favourable outcomes (x) ", 18, 'R', false);
		mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewContent204),
				"Total no. of cards (52)", 18, 'R', false);
		mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewContent205),
				"  =  ", 18, 'B', false);
		mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewContent206),
				" ", 18, 'B', false);
		mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewContent207),
				" 52 ", 18, 'B', false);
		mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewContent208),
				"  =  ", 18, 'B', false);

		mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewSelNo1),
				"Select Number(s):", 24, 'B', false);

		mathUtilObj.applyFontToView(ctx, txtVwSelOptionArr[0],
				"Select value(s)", 22, 'R', false);
		mathUtilObj.applyFontToView(ctx, txtVwSelOptionArr[1],
				"A range of values", 22, 'R', false);
		mathUtilObj.applyFontToView(ctx, txtVwSelOptionArr[2],
				"All values", 22, 'R', false);

		mathUtilObj.applyFontToView(ctx, txtVwSelDone, "DONE", 22, 'R',
				false);

		instText = new String[3];
		instText[0] = "Tap a card to select or deselect it.You may select more than one card"
				+ "\n .";
		instText[1] = "Set the range by dragging the anchors.";
		instText[2] = " \n ";
		mathUtilObj.applyFontToView(ctx, txtVwInstTxt, instText[0],
				18, 'R', false);
	}

	// true when exactly one suit is selected
	public boolean isOneSuitSelected() {
		boolean flag = false;
		boolean[] tempArr = selSuitArr;
		int count = 0;
		for (boolean bol : tempArr) {
			if (bol) {
				count++;
			}
		}

		if (count == 1) {
			flag = true;
		}

		return flag;
	}

	/**
	 * Drags the range markers on the canvas and reselects the cards between them after each
	 * accepted move; it always returns true, so the whole gesture stays here.
	 */
	class CanvasTouchListener implements OnTouchListener {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				// Only ACTION_DOWN picks the marker, and only in range mode, where the markers show.
				// A value of -1 means no marker, and later moves are ignored until the next down.
				selVwId = selNoType == 1 ? isMarkerTouched(event.getX(), event.getY()) : -1;
			} else if (event.getAction() == MotionEvent.ACTION_MOVE && selVwId != -1) {
				float xval = event.getX();
				// Snaps down to a column edge; e.g. if BLOCK_SIZE were 50, x = 137 becomes 137 -
				// 37 = 100. The clamp then holds it between 0 and 13 columns.
				xval = xval - event.getX() % BLOCK_SIZE;
				xval = xval < 0 ? 0 : (xval > (BLOCK_SIZE * 13) ? BLOCK_SIZE * 13
						: xval);
				// The left marker must stay strictly left of the right one and vice versa; a move
				// that would meet or cross is ignored.
				if ((selVwId == 0 && xval < xvalMarker[1])
						|| (selVwId == 1 && xval > xvalMarker[0])) {
					xvalMarker[selVwId] = xval;
					imgVwMarker[selVwId].setX(xvalMarker[selVwId]);
					// Clears all cards, then selects from the left marker's column up to, but not
					// including, the right marker's column.
					selectUnselectAllCards(false, -1, -1, false);
					selectUnselectAllCards(true,
							(int) (xvalMarker[0] / BLOCK_SIZE),
							(int) (xvalMarker[1] / BLOCK_SIZE), false);
				}
			}
			return true;
		}
	}

	/**
	 * Focuses and highlights the trial field on down and shows the in-app keypad; on up it
	 * restores the border and records the cursor and text for the keypad.
	 */
	class EditTextTouchListener implements OnTouchListener {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			ResourceUtil.releaseMediaPlayer();
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				v.requestFocus();
				InputMethodManager imm = (InputMethodManager) ctx
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				// The system soft keyboard is hidden, since the in-app keypad does the typing.
				imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
				mathUtilObj.setStrokedBackground(v, Color.WHITE, edtTxtHlColor, 2,
						4.0f);
				if(keypadPanel.getVisibility() != View.VISIBLE) {
					AppUtils.fadeView(keypadPanel, 0.0f, 1.0f, 300, 0);
				}
				break;
			case MotionEvent.ACTION_UP:
				mathUtilObj.setStrokedBackground(v, Color.WHITE, edtTxtDefColor, 2,
						4.0f);
				// The keypad inserts and deletes at this saved position.
				cursorPos = ((EditText) v).getSelectionStart();
				modStr = edtTxtNoTrials.getText().toString();
				imgVwEnter.setEnabled(true);
				break;
			}
			return true;
		}
	}

	/**
	 * Backspace deletes at the cursor, Enter hides the keypad and rechecks Go, and every other key
	 * inserts its label; afterwards the 0 key is enabled only when the field has text.
	 */
	class KeypadClickListener implements OnClickListener {
		@Override
		public void onClick(View v) {
			int vID = v.getId();
			switch (vID) {
			case R.id.imageViewBckSp:
				cursorPos = mathUtilObj.deleteCharAt(edtTxtNoTrials, cursorPos);
				modStr = edtTxtNoTrials.getText().toString();
				break;
			case R.id.imageViewEnter:
				AppUtils.fadeView(keypadPanel, 1.0f, 0.0f, 300, 0);
				enableGoButton();
				break;
			default:
				int txtLength = ViewHelper.editTextLength(edtTxtNoTrials);
				// At most three characters, so a run has at most 999 trials.
				if (txtLength < 3) {
					cursorPos = mathUtilObj.insertTextAt(edtTxtNoTrials,
							((TextView) v).getText().toString(), cursorPos);
					modStr = edtTxtNoTrials.getText().toString();
				}
				break;
			}

			// With an empty field the 0 key is disabled, so 0 cannot be typed as the first
			// character of an empty field.
			if (ViewHelper.editTextLength(edtTxtNoTrials) > 0) {
				keypadTxtVw[0].setEnabled(true);
				keypadTxtVw[0].setAlpha(1.0f);
			} else {
				keypadTxtVw[0].setEnabled(false);
				keypadTxtVw[0].setAlpha(DULL_ALPHA);
			}
		}
	}

	/**
	 * Shows pressed images on ACTION_DOWN and acts on ACTION_UP; card faces act on ACTION_DOWN
	 * through cardsTouchOutput.
	 */
	class IconsTouchListener implements OnTouchListener {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				switch (v.getId()) {
				case R.id.imageViewStart:
					ResourceUtil.releaseMediaPlayer();
					imgVwStart.setImageBitmap(ResourceUtil
							.getPngBitmap("t1_07_13"));
					break;
				case R.id.imageViewGo:
					imgVwGo.setImageBitmap(ResourceUtil
							.getPngBitmap("t1_07_16"));
					break;
				case R.id.imageViewTryAgain:
					imgVwTryAgain.setImageBitmap(ResourceUtil
							.getPngBitmap("t1_07_19"));
					break;
				case R.id.imageViewSelNoBg:
					// Tapping the panel background closes it and recomputes the
					// probabilities.
					AppUtils.fadeView(selNoLayout, 1.0f, 0.0f, 300, 0);
					cardNoLayout.setEnabled(true);
					imgVwSelNoBg.setEnabled(false);
					setInputProb();
					break;
				// Touches here are consumed with no action.
				case R.id.layoutSelNoBg:
					break;
				case R.id.textViewSelDone:
					mathUtilObj.setRoundedBackground(txtVwSelDone,
							Color.parseColor("#259B24"), 32.0f);
					break;
				// Only card faces reach this case, since every other view given this listener has
				// its own case.
				default:
					cardsTouchOutput(v);
					break;
				}
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				switch (v.getId()) {
				case R.id.imageViewStart:
					imgVwStart.setImageBitmap(ResourceUtil
							.getPngBitmap("t1_07_12"));
					imgVwStart.setEnabled(false);
					AppUtils.fadeView(findViewById(R.id.infoLayout), 1.0f, 0.0f,
							300, 0);
					AppUtils.fadeView(findViewById(R.id.activityLayout), 0.0f,
							1.0f, 300, 0);
					ResourceUtil.playAudio("cbse_g10_s01_l15_1_03b");
					break;
				// Runs the trials, locks the inputs and schedules the Try Again fade; Go stays
				// hidden until Try Again is released.
				case R.id.imageViewGo:
					imgVwGo.setImageBitmap(ResourceUtil
							.getPngBitmap("t1_07_15"));
					imgVwGo.setVisibility(View.INVISIBLE);
					findInputCases();
					edtTxtNoTrials.setEnabled(false);
					enableDisableView(false);
					fadeInResetButton();
					break;
				case R.id.imageViewTryAgain:
					imgVwTryAgain.setImageBitmap(ResourceUtil
							.getPngBitmap("t1_07_18"));
					imgVwTryAgain.setVisibility(View.INVISIBLE);
					imgVwTryAgain.setEnabled(false);
					imgVwGo.setImageBitmap(ResourceUtil
							.getPngBitmap("t1_07_17"));
					imgVwGo.setVisibility(View.VISIBLE);
					resetInput();
					enableDisableView(true);
					break;
				case R.id.textViewSelDone:
					cardNoLayout.setEnabled(true);
					txtVwSelDone.setEnabled(false);
					mathUtilObj.setRoundedBackground(txtVwSelDone,
							Color.parseColor("#42BD41"), 32.0f);
					AppUtils.fadeView(selNoLayout, 1.0f, 0.0f, 300, 0);
					enableGoButton();
					// Probabilities are recomputed here, on a background tap that closes the
					// panel, and on suit changes; card taps alone do not update them.
					setInputProb();
					break;
				default:
					break;
				}
			}
			return true;
		}
	}

	/**
	 * Stops any playing audio, then routes clicks to the number panel, the suit toggles and the
	 * three value-mode options.
	 */
	class ToolsClickListener implements OnClickListener {
		@Override
		public void onClick(View v) {
			ResourceUtil.releaseMediaPlayer();
			switch (v.getId()) {
			// Opens the number panel and disables the opener while the panel is open; the fade
			// runs only if the panel is not already visible.
			case R.id.cardNumbersLayout:
				cardNoLayout.setEnabled(false);
				txtVwSelDone.setEnabled(true);
				if (selNoLayout.getVisibility() != View.VISIBLE) {
					imgVwSelNoBg.setEnabled(true);
					AppUtils.fadeView(selNoLayout, 0.0f, 1.0f, 300, 0);
				}
				break;
			case R.id.imageViewSuit1:
				checkUncheckSuit(0);
				break;
			case R.id.imageViewSuit2:
				checkUncheckSuit(1);
				break;
			case R.id.imageViewSuit3:
				checkUncheckSuit(2);
				break;
			case R.id.imageViewSuit4:
				checkUncheckSuit(3);
				break;
			case R.id.textViewSelOption1:
			case R.id.imageViewSelOption1:
				checkUncheckNumber(0);
				break;
			case R.id.textViewSelOption2:
			case R.id.imageViewSelOption2:
				checkUncheckNumber(1);
				break;
			case R.id.textViewSelOption3:
			case R.id.imageViewSelOption3:
				checkUncheckNumber(2);
				break;
			default:
				break;
			}
		}
	}
}
