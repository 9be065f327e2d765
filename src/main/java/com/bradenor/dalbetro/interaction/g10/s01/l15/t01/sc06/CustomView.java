/*
 * Runs a card-drawing probability experiment on a 52-card deck. The user picks suits and card
 * values, enters a trial count on an on-screen keypad, and Go draws random cards and compares the
 * experimental hit rate with the theoretical one. Suit and value choices live in selSuitArr and
 * selCardArr, and setInputProb combines them into inputCasesArr, a suit-major table where index =
 * suit * 13 + value index. findInputCases reads that table, so setInputProb must have run first;
 * it does so when a suit is toggled or the value panel is closed. IconsTouchListener drives the
 * Start, Go and Try Again flow, and the other listeners feed the selection and keypad state.
 */
package com.bradenor.dalbetro.interaction.g10.s01.l15.t01.sc06;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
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
import app.quiz.assessment.DisposableRelativeLayout;
import app.gdx.helpers.ViewHelper;

import com.bradenor.dalbetro.cbse.g08.s02.R;

/**
 * Screen view that owns every widget reference and all experiment state as fields. The listeners
 * below are inner classes that read and write those fields directly.
 */
public class CustomView extends DisposableRelativeLayout {

	/**
	 * Kept for inflating, loading fonts, creating bitmap drawables and reaching system services
	 * after construction.
	 */
	public Context ctx = null;

	/**
	 * The order of calls matters. declareParams sets mathUtilObj, canvasObj, trialNoLayout and the
	 * option views, and initKaypad, initGrid and setTextFonts all use them. initGrid(13) draws an
	 * empty 13-row results grid before any trials exist.
	 */
	public CustomView(Context ctx) {
		super(ctx);
		this.ctx = ctx;
		LayoutInflater inflater = (LayoutInflater) ctx
				.getSystemService(ctx.LAYOUT_INFLATER_SERVICE);
		// Inflated with no parent and then added as this view's only direct child, so the
		// findViewById calls below search inside it.
		rootContainer = (RelativeLayout) inflater.inflate(
				R.layout.cbse_g10_s01_l15_t01_sc03, null);
		this.addView(rootContainer);
		declareParams();
		initKaypad();
		initGrid(13);
		setTextFonts();
		ResourceUtil.playAudio("cbse_g10_s01_l15_1_03a");
		ResourceUtil.forceGcAndNotify();
	}

	/**
	 * Drags the two range markers in range mode. Each marker's x snaps down to a multiple of
	 * BLOCK_SIZE and is clamped to 0..13 * BLOCK_SIZE. The cards between the markers become
	 * selected: with BLOCK_SIZE 100 px and markers at 200 and 500, the cards at indices 2, 3 and 4
	 * (values 3 to 5) are selected. Returning true keeps the move events coming after the down
	 * event.
	 */
	class CanvasTouchListener implements OnTouchListener {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				// A marker can be grabbed only in range mode (selNoType 1). Otherwise selVwId is
				// -1 and the move events are ignored.
				selVwId = selNoType == 1 ? isMarkerTouched(event.getX(), event.getY()) : -1;
			} else if (event.getAction() == MotionEvent.ACTION_MOVE
					&& selVwId != -1) {
				float x = event.getX();
				// Snaps to the column's left edge. For example, 237 with BLOCK_SIZE 100 gives 237
				// - 37 = 200. A negative x gives a negative remainder, so subtracting it moves x
				// up to 0.
				x -= event.getX() % BLOCK_SIZE;
				if (x < 0)
					x = 0;
				else if (x > BLOCK_SIZE * 13)
					x = BLOCK_SIZE * 13;
				// The strict comparisons keep marker 0 at least one block left of marker 1, so the
				// range always covers at least one card.
				if ((selVwId == 0 && x < xvalMarker[1])
						|| (selVwId == 1 && x > xvalMarker[0])) {
					// STOKE CARD AS START END
					xvalMarker[selVwId] = x;
					imgVwMarker[selVwId].setX(xvalMarker[selVwId]);
					// Clears all cards first so cards outside the new range lose their highlight.
					// The range is then repainted disabled, so the cards don't respond to taps
					// while the markers decide the selection.
					selectUnselectAllCards(false, -1, -1, false);
					selectUnselectAllCards(true, (int) (xvalMarker[0] / BLOCK_SIZE),
							(int) (xvalMarker[1] / BLOCK_SIZE), false);
				}
			}
			return true;
		}
	}

	/**
	 * Hit-tests a BLOCK_SIZE square at each marker's x and the shared yvalMarker. Marker 0 is
	 * checked first, so it wins if the squares overlap. Returns -1 for a miss.
	 */
	private int isMarkerTouched(float xe, float ye) {
		if (xe >= xvalMarker[0] && xe < xvalMarker[0] + BLOCK_SIZE
				&& ye >= yvalMarker && ye < yvalMarker + BLOCK_SIZE)
			return 0;
		if (xe >= xvalMarker[1] && xe < xvalMarker[1] + BLOCK_SIZE
				&& ye >= yvalMarker && ye < yvalMarker + BLOCK_SIZE)
			return 1;
		return -1;
	}

	/**
	 * Switches the value-selection mode: 0 picks single cards, 1 picks a range with markers, 2
	 * picks all values. Every mode starts from an empty selection. Only mode 0 leaves the cards
	 * enabled for tapping. The chosen option is shown checked and disabled so it can't be picked
	 * again. enableDisableDone then enables Done only if the mode left something selected: nothing
	 * in mode 0, Ace only in mode 1, and all 13 cards in mode 2.
	 */
	private void checkUncheckNumber(int id) {
		selectUnselectAllCards(false, -1, -1, id == 0 ? true : false);
		minCardRange = -1;
		maxCardRange = -1;
		selNoType = id;
		imgVwMarker[0].setVisibility(selNoType == 1 ? View.VISIBLE : View.INVISIBLE);
		imgVwMarker[1].setVisibility(selNoType == 1 ? View.VISIBLE : View.INVISIBLE);
		for (int index = 0; index < imgVwSelOptionArr.length; index++) {
			imgVwSelOptionArr[index]
					.setImageBitmap(ResourceUtil
							.getPngBitmap("t1_07_10"));
			imgVwSelOptionArr[index].setEnabled(true);
			txtVwSelOptionArr[index].setEnabled(true);
		}
		// All options were reset to the unchecked image above, so only the chosen one ends up
		// checked.
		imgVwSelOptionArr[selNoType]
				.setImageBitmap(ResourceUtil.getPngBitmap("t1_07_11"));
		imgVwSelOptionArr[selNoType].setEnabled(false);
		txtVwSelOptionArr[selNoType].setEnabled(false);
		// instText is indexed by the same mode number as the option arrays.
		txtVwInstTxt.setText(instText[selNoType]);
		if (selNoType == 2) {
			selectUnselectAllCards(true, -1, -1, true);
		}
		// The markers start one block apart, so only the first card (Ace, index 0, end exclusive
		// at 1) is selected. This matches where declareParams first placed them.
		if (selNoType == 1) {
			xvalMarker[0] = 0;
			imgVwMarker[0].setX(xvalMarker[0]);
			xvalMarker[1] = BLOCK_SIZE;
			imgVwMarker[1].setX(xvalMarker[1]);
			selectUnselectAllCards(true, 0, 1, false);
		}
		enableDisableDone();
	}

	/**
	 * Toggles a suit but refuses to clear the last selected one, so at least one suit always stays
	 * selected. With only suit 0 on, tapping suit 0 changes nothing and tapping suit 1 turns it
	 * on. The favourable-case table is rebuilt even when nothing changed.
	 */
	private void checkUncheckSuit(int id) {
		if (!isOneSuitSelected() || !selSuitArr[id]) {
			selSuitArr[id] ^= true;
			imgVwSelSuitArr[id]
					.setImageBitmap(ResourceUtil
							.getPngBitmap(selSuitArr[id] ? "t1_07_09"
									: "t1_07_08"));
		}
		setInputProb();
	}
	
	/**
	 * Looks up the views, attaches listeners and sets the initial state. Suit 0 is selected, no
	 * cards are selected, the mode is 0, and Done, Go and Try Again start disabled. The range
	 * markers start hidden at x = 0 and x = BLOCK_SIZE.
	 */
	private void declareParams() {
		canvasObj = LayoutViewFactory.getInstance(ctx);
		mathUtilObj = DrawUtils.getInstance();
		selSuitArr = new boolean[] { true, false, false, false };
		keypadPanel = (RelativeLayout) findViewById(R.id.keypadPanel);
		selNoLayout = (RelativeLayout) findViewById(R.id.selectNoLayout);
		trialNoLayout = (RelativeLayout) findViewById(R.id.trialNoLayout);
		outcomeNoLayout = (RelativeLayout) findViewById(R.id.outcomeNoLayout);
		cardNoLayout = (RelativeLayout) findViewById(R.id.cardNumbersLayout);
		// Tapping the card-number strip opens the value-selection panel (see ToolsClickListener).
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
		// These marker positions match the Ace-only range that checkUncheckNumber(1) sets.
		xvalMarker = new float[] { 0, BLOCK_SIZE };
		yvalMarker = ResourceUtil.getDpAsPixelX(16);
		imgVwMarker = new ImageView[] {
				(ImageView) findViewById(R.id.imageViewMarker1),
				(ImageView) findViewById(R.id.imageViewMarker2) };
		for (int index = 0; index < imgVwMarker.length; index++) {
			imgVwMarker[index].setVisibility(View.INVISIBLE);
			imgVwMarker[index].setX(xvalMarker[index]);
			imgVwMarker[index].setY(yvalMarker);
		}
		int[] suitArr = new int[] { R.id.imageViewSuit1, R.id.imageViewSuit2,
				R.id.imageViewSuit3, R.id.imageViewSuit4 };
		imgVwSelSuitArr = new ImageView[suitArr.length];
		for (int index = 0; index < suitArr.length; index++) {
			imgVwSelSuitArr[index] = (ImageView) findViewById(suitArr[index]);
			imgVwSelSuitArr[index].setOnClickListener(new ToolsClickListener());
		}
		int[] txtVwArr = new int[] { R.id.textViewSelOption1,
				R.id.textViewSelOption2, R.id.textViewSelOption3 };
		int[] imgArr = new int[] { R.id.imageViewSelOption1,
				R.id.imageViewSelOption2, R.id.imageViewSelOption3 };
		txtVwSelOptionArr = new TextView[txtVwArr.length];
		imgVwSelOptionArr = new ImageView[imgArr.length];
		for (int index = 0; index < txtVwArr.length; index++) {
			txtVwSelOptionArr[index] = (TextView) findViewById(txtVwArr[index]);
			txtVwSelOptionArr[index]
					.setOnClickListener(new ToolsClickListener());
			imgVwSelOptionArr[index] = (ImageView) findViewById(imgArr[index]);
			imgVwSelOptionArr[index]
					.setOnClickListener(new ToolsClickListener());
		}
		int[] txtCardNoArr = new int[] { R.id.textViewCardNo1,
				R.id.textViewCardNo2, R.id.textViewCardNo3, R.id.textViewCardNo4,
				R.id.textViewCardNo5, R.id.textViewCardNo6, R.id.textViewCardNo7,
				R.id.textViewCardNo8, R.id.textViewCardNo9, R.id.textViewCardNo10,
				R.id.textViewCardNo11, R.id.textViewCardNo12, R.id.textViewCardNo13 };
		int[] txtCardArr = new int[] { R.id.textViewSelCard1, R.id.textViewSelCard2,
				R.id.textViewSelCard3, R.id.textViewSelCard4, R.id.textViewSelCard5,
				R.id.textViewSelCard6, R.id.textViewSelCard7, R.id.textViewSelCard8,
				R.id.textViewSelCard9, R.id.textViewSelCard10, R.id.textViewSelCard11,
				R.id.textViewSelCard12, R.id.textViewSelCard13 };
		// Card label at index i stands for value i + 1, the same mapping that returnCardValue uses
		// for drawn cards.
		String cardValue[] = new String[] { "A", "2", "3", "4", "5", "6", "7",
				"8", "9", "10", "J", "Q", "K" };
		txtVwSelCardArr = new TextView[txtCardArr.length];
		selCardArr = new boolean[txtCardArr.length];
		txtVwCardNoArr = new TextView[txtCardNoArr.length];
		lineColor = Color.parseColor("#BDBDBD");
		cardBgColor = Color.parseColor("#FAFBFC");
		cardHlColor = Color.parseColor("#C8E6C9");
		cardStrokeColor = Color.parseColor("#E0E1E0");
		textColor = androidx.core.content.ContextCompat.getColor(ctx, R.color.text_color);
		for (int index = 0; index < txtCardArr.length; index++) {
			txtVwSelCardArr[index] = (TextView) findViewById(txtCardArr[index]);
			txtVwCardNoArr[index] = (TextView) findViewById(txtCardNoArr[index]);
			mathUtilObj.setStrokedBackground(txtVwSelCardArr[index],
					cardBgColor, cardStrokeColor, 1, 2);
			mathUtilObj.applyFontToView(ctx, txtVwSelCardArr[index],
					cardValue[index], 24, 'B', true);
			// The strip label for the last card (K) gets no text here. selectUnselectAllCards and
			// cardsTouchOutput give that position its own background images.
			if (index < txtCardArr.length - 1)
				mathUtilObj.applyFontToView(ctx, txtVwCardNoArr[index],
						cardValue[index], 14, 'B', true);
			txtVwSelCardArr[index].setOnTouchListener(new IconsTouchListener());
			selCardArr[index] = false;
		}
		txtVwInstTxt = (TextView) findViewById(R.id.textViewSelNo2);
		// Backspace and Enter are image keys routed to KeypadClickListener, like the digit keys
		// that initKaypad builds.
		imgVwBkSp = defineAndSetIVListener(R.id.imageViewBckSp, 5, true);
		imgVwEnter = defineAndSetIVListener(R.id.imageViewEnter, 6, true);
		selNoType = 0;
		minCardRange = -1;
		maxCardRange = -1;
		edtTxtDefColor = Color.parseColor("#A7A7A7");
		edtTxtHlColor = androidx.core.content.ContextCompat.getColor(ctx, R.color.highlight_color);
		fontTypeFace = mathUtilObj.loadFont(ctx, true, 'R');
		mathUtilObj.setStrokedBackground(edtTxtNoTrials, Color.WHITE,
				edtTxtDefColor, 2, 2);
		mathUtilObj.setRoundedBackground(txtVwSelDone,
				Color.parseColor("#42BD41"), 32);
	}


	/**
	 * Finds an ImageView, attaches touch feedback through ViewHelper, and routes clicks to the
	 * keypad or tools listener depending on isKey.
	 */
	private ImageView defineAndSetIVListener(int viewId, int key, boolean isKey) {
		ImageView returnObj = (ImageView) findViewById(viewId);
		ViewHelper.setTouchFeedback(key, returnObj);
		returnObj
				.setOnClickListener(isKey ? new KeypadClickListener()
						: new ToolsClickListener());
		return returnObj;
	}

	/**
	 * TextView counterpart of defineAndSetIVListener. It uses TouchFeedbackListener directly as
	 * the touch listener. The digit keys are built with it.
	 */
	private TextView defineAndSetTVListener(int viewId, int key, boolean isKey) {
		TextView returnObj = (TextView) findViewById(viewId);
		returnObj.setOnTouchListener(new TouchFeedbackListener(key));
		returnObj
				.setOnClickListener(isKey ? new KeypadClickListener()
						: new ToolsClickListener());
		return returnObj;
	}

	/**
	 * Done is enabled and fully opaque only while at least one card value is selected. Otherwise
	 * it is dimmed to DULL_ALPHA.
	 */
	private void enableDisableDone() {
		boolean atLeastOneSelected = false;
		for (int index = 0; index < selCardArr.length; index++) {
			if (selCardArr[index]) {
				atLeastOneSelected = true;
				break;
			}
		}
		txtVwSelDone.setEnabled(atLeastOneSelected);
		txtVwSelDone.setAlpha(atLeastOneSelected ? 1 : DULL_ALPHA);
	}

	/**
	 * Locks or unlocks every input while results are shown. The three layout columns are dimmed to
	 * 0.6 alpha when locked.
	 */
	private void enableDisableView(boolean enable) {
		edtTxtNoTrials.setEnabled(enable);
		for (int index = 0; index < imgVwSelOptionArr.length; index++) {
			imgVwSelOptionArr[index].setEnabled(enable);
			txtVwSelOptionArr[index].setEnabled(enable);
		}
		// All card views, Ace through King, are toggled.
		for (int index = 0; index < txtVwSelCardArr.length; index++) {
			txtVwSelCardArr[index].setEnabled(enable);
		}
		for (ImageView imgVw : imgVwSelSuitArr) {
			imgVw.setEnabled(enable);
		}
		cardNoLayout.setEnabled(enable);
		findViewById(R.id.layoutCol1).setAlpha(enable ? 1 : 0.6f);
		findViewById(R.id.layoutCol2).setAlpha(enable ? 1 : 0.6f);
		findViewById(R.id.layoutCol3).setAlpha(!enable ? 0.6f : 1);
	}

	/**
	 * Go needs at least one selected card and a trial count that is neither empty nor "0". Suits
	 * need no check because at least one is always selected. The image is swapped along with the
	 * enabled state.
	 */
	private void enableGoButton() {
		boolean atLeastOneSelCard = false;
		for (boolean bool : selCardArr) {
			if (bool) {
				atLeastOneSelCard = true;
			}
		}
		String str = edtTxtNoTrials.getText().toString();
		atLeastOneSelCard = !str.equals("") && !str.equals("0")
				&& atLeastOneSelCard;
		if (atLeastOneSelCard) {
			imgVwGo.setImageBitmap(ResourceUtil
					.getPngBitmap("t1_07_15"));
			imgVwGo.setEnabled(true);
		} else {
			imgVwGo.setImageBitmap(ResourceUtil
					.getPngBitmap("t1_07_17"));
			imgVwGo.setEnabled(false);
		}
	}

	/**
	 * Try Again fades in over 200 ms after a 2000 ms delay. It is enabled only when the animation
	 * ends, so touches during the delay and fade are not acted on.
	 */
	private void fadeInResetButton() {
		AlphaAnimation anim = ViewHelper.createAlphaAnimation(0, 1, 200);
		anim.setStartOffset(2000);
		anim.setAnimationListener(new Animation.AnimationListener() {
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
		imgVwTryAgain.startAnimation(anim);
		imgVwTryAgain.setVisibility(View.VISIBLE);
	}

	/**
	 * Draws one card per trial. Math.random() * 52 truncates to a card index 0 to 51 (random is
	 * below 1, so 52 is never reached). A trial is a hit if that index is favourable in
	 * inputCasesArr. For example, with only suit 0 and Ace selected, index 0 hits and index 13
	 * (Ace of suit 1) misses. The keypad caps input at three digits, so there are at most 999
	 * trials.
	 */
	private void findInputCases() {
		if (!ViewHelper.equalsEditTextObject(edtTxtNoTrials, "")) {
			int numTrials = ViewHelper.parseEditTextInt(edtTxtNoTrials);
			outputValueArr = new int[numTrials];
			// Zero trials leaves the output texts and list untouched.
			if (numTrials > 0) {
				outputCases = new boolean[numTrials];
				int totalSuccess = 0;
				for (int index = 0; index < numTrials; index++) {
					outputValueArr[index] = (int) (Math.random() * 52);
					outputCases[index] = inputCasesArr[outputValueArr[index]];
					if (outputCases[index])
						totalSuccess++;
				}
				populateOutputText(numTrials, totalSuccess);
				populateOutputList();
			}
		}
	}

	/**
	 * Sizes the trial and outcome columns to height rows of 28 dp and draws a separator at each
	 * row top, shifted up 4 dp. Row 0's line therefore sits at y = -4 dp, and row r's line at r *
	 * 28 dp - 4 dp.
	 */
	private void initGrid(int height) {
		int SIZE = ResourceUtil.getDpAsPixelX(28), width1 = ResourceUtil
				.getDpAsPixelX(80), width2 = ResourceUtil.getDpAsPixelX(132), y;
		int yOffset = ResourceUtil.getDpAsPixelX(4);
		trialNoLayout.setLayoutParams(new LinearLayout.LayoutParams(width1,
				height * SIZE));
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width2, height
				* SIZE);
		params.setMargins(ResourceUtil.getDpAsPixelX(1), 0, 0, 0);
		outcomeNoLayout.setLayoutParams(params);
		for (int index = 0; index < height; index++) {
			y = index * SIZE - yOffset;
			canvasObj.addLine(ctx, trialNoLayout,
					new int[][] { { 0, y }, { width1, y } }, lineColor, 1);
			canvasObj.addLine(ctx, outcomeNoLayout,
					new int[][] { { 0, y }, { width2, y } }, lineColor, 1);
		}
	}

	/**
	 * Builds an 11-key pad of 48 dp squares. Keys after index 2 get an 8 dp top margin.
	 */
	private void initKaypad() {
		int[] txtViewArr = new int[] { R.id.textViewKey0, R.id.textViewKey1,
				R.id.textViewKey2, R.id.textViewKey3, R.id.textViewKey4,
				R.id.textViewKey5, R.id.textViewKey6, R.id.textViewKey7,
				R.id.textViewKey8, R.id.textViewKey9, R.id.textViewKeyMinus };
		String txtArr[] = new String[] { "0", "1", "2", "3", "4", "5", "6",
				"7", "8", "9", "-" };
		keypadTxtVw = new TextView[txtViewArr.length];
		int SIZE = ResourceUtil.getDpAsPixelX(48);
		int yOffset = ResourceUtil.getDpAsPixelX(8);
		for (int index = 0; index < txtViewArr.length; index++) {
			keypadTxtVw[index] = defineAndSetTVListener(txtViewArr[index],
					5, true);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(SIZE, SIZE);
			if (index > 2)
				params.setMargins(0, yOffset, 0, 0);
			keypadTxtVw[index].setLayoutParams(params);
			mathUtilObj.applyFontToView(ctx, keypadTxtVw[index], txtArr[index],
					21, 'R', true);
		}
		// The "0" key starts disabled because the field starts empty. KeypadClickListener
		// re-enables it once the field has text, so the count can't begin with 0 from the keypad
		// on an empty field.
		keypadTxtVw[0].setEnabled(false);
		keypadTxtVw[0].setAlpha(DULL_ALPHA);
		keypadTxtVw[txtViewArr.length - 1].setEnabled(false);
		keypadTxtVw[txtViewArr.length - 1].setAlpha(DULL_ALPHA);
	}

	/**
	 * Redraws the results list: one row per trial with its number and the drawn card. Index 27,
	 * for example, gives value 27 % 13 + 1 = 2 and suit 27 / 13 = 2. Two text layers share the
	 * same positions. Each row's text goes into one layer and the other gets an empty string.
	 */
	private void populateOutputList() {
		String trial[], outcome[], noOutcome[];
		Integer[][] trialSymobPos, outcomeSymbPos, noOutcomeSymPos;
		// Removing all views also removes the grid lines, so initGrid runs again below with the
		// real row count.
		trialNoLayout.removeAllViews();
		outcomeNoLayout.removeAllViews();
		int SIZE = ResourceUtil.getDpAsPixelX(28), X = ResourceUtil
				.getDpAsPixelX(36), Y = ResourceUtil.getDpAsPixelX(16), y, width1 = ResourceUtil
				.getDpAsPixelX(80), width2 = ResourceUtil.getDpAsPixelX(132), yOffset = ResourceUtil
				.getDpAsPixelX(6);
		trial = new String[outputCases.length];
		trialSymobPos = new Integer[outputCases.length][2];
		outcome = new String[outputCases.length];
		noOutcome = new String[outputCases.length];
		outcomeSymbPos = new Integer[outputCases.length][2];
		noOutcomeSymPos = new Integer[outputCases.length][2];
		char suitChar[] = new char[] { (char) 9830, (char) 9829, (char) 9824,
				(char) 9827 };
		int hlCardLnClr = Color.parseColor("#C8E6C9");
		for (int index = 0; index < outputCases.length; index++) {
			trial[index] = String.valueOf(index + 1);
			trialSymobPos[index] = new Integer[] { X, index * SIZE + Y };
			int cVal = (outputValueArr[index] % 13) + 1;
			boolean lessThanTen = cVal < 10;
			// The first two suits go to the red text layer, the others to the default one
			if (outputValueArr[index] / 13 < 2) {
				// Values below 10 get one extra space so one-character labels line up with "10".
				outcome[index] = returnCardValue(cVal)
						+ (lessThanTen ? " " : "") + "  "
						+ suitChar[outputValueArr[index] / 13];
				noOutcome[index] = "";
			} else {
				noOutcome[index] = returnCardValue(cVal)
						+ (lessThanTen ? " " : "") + "  "
						+ suitChar[outputValueArr[index] / 13];
				outcome[index] = "";
			}
			outcomeSymbPos[index] = new Integer[] { X, index * SIZE + Y };
			noOutcomeSymPos[index] = new Integer[] { X, index * SIZE + Y };
			y = trialSymobPos[index][1] - yOffset;
			// A hit row gets a 28 dp-thick band at y = row * 28 dp + 10 dp. That is midway between
			// the row's grid line at row * 28 dp - 4 dp and the next one at row * 28 dp + 24 dp.
			// The bands are added before initGrid's lines.
			if (outputCases[index]) {
				canvasObj.addLine(ctx, trialNoLayout, new int[][] { { 0, y },
						{ width1, y } }, hlCardLnClr, SIZE);
				canvasObj.addLine(ctx, outcomeNoLayout, new int[][] { { 0, y },
						{ width2, y } }, hlCardLnClr, SIZE); 
			}
		}
		initGrid(outputCases.length);
		int txtSize = ResourceUtil.getDpAsPixelX(18);
		canvasObj
				.addTextShapeFont(ctx, trialNoLayout, 101, trialSymobPos,
						trial, textColor, txtSize, 200, fontTypeFace);
		canvasObj.addTextShapeFont(ctx, outcomeNoLayout, 102, outcomeSymbPos,
				outcome, textColor, txtSize, 200, fontTypeFace).setColor(
				Color.parseColor("#C32127"));
		canvasObj.addTextShapeFont(ctx, outcomeNoLayout, 103, noOutcomeSymPos,
				noOutcome, textColor, txtSize, 200, fontTypeFace);
	}

	/**
	 * Fills in the trial count, hits, misses and experimental probability (hits / trials to 2
	 * decimals). For example, 10 trials with 3 hits gives 0.3 formatted by formatDecimals. The
	 * only caller passes numTrials > 0.
	 */
	private void populateOutputText(int numTrials, int totalSuccess) {
		mathUtilObj.applyFontToView(ctx,
				(TextView) findViewById(R.id.textViewContent108),
				String.valueOf(numTrials), 20, 'R', false);
		mathUtilObj.applyFontToView(ctx,
				(TextView) findViewById(R.id.textViewContent109),
				String.valueOf(totalSuccess), 20, 'R', false);
		mathUtilObj.applyFontToView(ctx,
				(TextView) findViewById(R.id.textViewContent110),
				String.valueOf(numTrials - totalSuccess), 20, 'R', false);
		String str = mathUtilObj.formatDecimals(totalSuccess
				/ (float) numTrials, 2);
		mathUtilObj.applyFontToView(ctx,
				(TextView) findViewById(R.id.textViewContent111), str, 20, 'R',
				false);
	}

	/**
	 * Returns the screen to its pre-trial state: an empty count, an empty 13-row grid, only suit 0
	 * selected, mode 0 with no cards, and cleared result and theoretical texts.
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
		// Suit 0 is turned on first so that turning the others off is never blocked by the
		// last-suit guard. For example, {1, 3} becomes {0, 1, 3}, then {0, 3}, then {0}.
		if (!selSuitArr[0])
			checkUncheckSuit(0);
		if (selSuitArr[1])
			checkUncheckSuit(1);
		if (selSuitArr[2])
			checkUncheckSuit(2);
		if (selSuitArr[3])
			checkUncheckSuit(3);
		checkUncheckNumber(0);
		// Also re-enables the cards for mode-0 tapping.
		selectUnselectAllCards(false, -1, -1, true);
		((TextView) findViewById(R.id.textViewContent108)).setText("");
		((TextView) findViewById(R.id.textViewContent109)).setText("");
		((TextView) findViewById(R.id.textViewContent110)).setText("");
		((TextView) findViewById(R.id.textViewContent111)).setText("");
		((TextView) findViewById(R.id.textViewContent206)).setText("");
		((TextView) findViewById(R.id.textViewContent209)).setText("");
	}

	/**
	 * Maps 1 to A and 11 to 13 to J, Q and K. Any other value is printed as its number.
	 */
	private String returnCardValue(int val) {
		switch (val) {
		case 1:
			return "A";
		case 11:
			return "J";
		case 12:
			return "Q";
		case 13:
			return "K";
		default:
			return String.valueOf(val);
		}
	}

	/**
	 * Matches by reference against the 13 card views and returns -1 for any other view. The only
	 * caller reaches it just for card views, which are the only IconsTouchListener views without
	 * their own case.
	 */
	private int returnSelectedCardPos(TextView txtVw) {
		for (int index = 0; index < txtVwSelCardArr.length; index++) {
			if (txtVw == txtVwSelCardArr[index]) {
				return index;
			}
		}
		return -1;
	}

	/**
	 * Paints cards from start to end (end exclusive) as selected or not, sets their enabled state,
	 * and records the result in selCardArr. -1 for start means 0, and -1 for end means all 13. It
	 * does not rebuild inputCasesArr or update Done.
	 */
	private void selectUnselectAllCards(boolean select, int start, int end,
			boolean enable) {
		start = start == -1 ? 0 : start;
		end = end == -1 ? txtVwSelCardArr.length : end;
		for (int index = start; index < end; index++) {
			txtVwSelCardArr[index].setEnabled(enable);
			mathUtilObj.setStrokedBackground(txtVwSelCardArr[index],
					select ? cardHlColor : cardBgColor, cardStrokeColor, 1, 2);
			txtVwCardNoArr[index]
					.setBackground(new BitmapDrawable(ctx.getResources(),
							select ? ResourceUtil
									.getPngBitmap("t1_07_26")
									: ResourceUtil
											.getPngBitmap("t1_07_25")));
			// The last strip position overrides the background just set with its own pair of
			// images.
			if (index == selCardArr.length - 1) {
				txtVwCardNoArr[index]
						.setBackground(new BitmapDrawable(ctx.getResources(),
								select ? ResourceUtil
										.getPngBitmap("t1_07_24")
										: ResourceUtil
												.getPngBitmap("t1_07_23")));
			}
			selCardArr[index] = select ? true : false;
		}
	}

	/**
	 * Rebuilds the 52-entry favourable table suit-major from the suit and value flags. For
	 * example, suit 1 with card index 0 sets entry 13. The count of favourable entries over 52 is
	 * shown as the theoretical probability. For example, one suit with 4 values gives 4 / 52,
	 * formatted to 2 decimals. With a count of zero the previous texts are left in place.
	 */
	private void setInputProb() {
		inputCasesArr = new boolean[selSuitArr.length * selCardArr.length];
		int count = 0, index = 0;
		for (boolean stVal : selSuitArr) {
			for (boolean edVal : selCardArr) {
				inputCasesArr[index] = stVal && edVal;
				if (inputCasesArr[index])
					count++;
				index++;
			}
		}
		if (count > 0) {
			mathUtilObj.applyFontToView(ctx,
					(TextView) findViewById(R.id.textViewContent206),
					String.valueOf(count), 20, 'B', false);
			mathUtilObj.applyFontToView(ctx,
					(TextView) findViewById(R.id.textViewContent207), " 52 ",
					20, 'B', false);
			String str = mathUtilObj.formatDecimals(
					count / (float) inputCasesArr.length, 2);
			mathUtilObj.applyFontToView(ctx,
					(TextView) findViewById(R.id.textViewContent209), str, 20,
					'B', false);
		}
	}

	/**
	 * Sets every static label's text, size and weight. Row labels go to the left of the results
	 * and the value-panel option labels go to their views.
	 */
	private void setTextFonts() {
		// Theory
		mathUtilObj.applyFontToView(ctx,
				(TextView) findViewById(R.id.textViewInfoHdr), "Playing cards",
				18, 'R', false);
		mathUtilObj.applyFontToView(ctx,
				(TextView) findViewById(R.id.textViewInfoTxt), "INFORMATION",
				24, 'B', false);
		mathUtilObj.applyFontToView(ctx,
				(TextView) findViewById(R.id.textViewSuit), "Select Suit(s):",
				18, 'B', false);
		mathUtilObj.applyFontToView(ctx,
				(TextView) findViewById(R.id.textViewNumber),
				"Select Number(s):", 18, 'B', false);
		mathUtilObj.applyFontToView(ctx,
				(TextView) findViewById(R.id.textViewTrial),
				"Set No. of trials:", 18, 'B', false);
		mathUtilObj.applyFontToView(ctx,
				(TextView) findViewById(R.id.textViewTrialHdr), "Trial", 18,
				'B', false);
		mathUtilObj.applyFontToView(ctx,
				(TextView) findViewById(R.id.textViewOutcomeHdr), "Outcome",
				18, 'B', false);
		// The header width of 80 dp matches the trial column width set in initGrid, so the header
		// lines up with the rows.
		findViewById(R.id.textViewTrialHdr).setLayoutParams(
				new LinearLayout.LayoutParams(ResourceUtil
						.getDpAsPixelX(80), LayoutParams.MATCH_PARENT));
		// Content
		mathUtilObj.applyFontToView(ctx,
				(TextView) findViewById(R.id.textViewContent101),
				"No. of\ntrials", 18, 'B', false);
		mathUtilObj.applyFontToView(ctx,
				(TextView) findViewById(R.id.textViewContent102),
				"No. of times\nevent occured", 18, 'B', false);
		mathUtilObj.applyFontToView(ctx,
				(TextView) findViewById(R.id.textViewContent103),
				"No. of times\nevent did not\noccur", 18, 'B', false);
		mathUtilObj.applyFontToView(ctx,
				(TextView) findViewById(R.id.textViewContent104),
				"Experimental\nProbability", 18, 'B', false);
		mathUtilObj.applyFontToView(ctx,
				(TextView) findViewById(R.id.textViewContent105), "  =  ", 18,
				'B', false);
		mathUtilObj.applyFontToView(ctx,
				(TextView) findViewById(R.id.textViewContent106),
				" No. of trials in which \nevent occured", 18, 'R', false);
		mathUtilObj.applyFontToView(ctx,
				(TextView) findViewById(R.id.textViewContent107),
				"Total no. of trials", 18, 'R', false);
		// Probability
		mathUtilObj.applyFontToView(ctx,
				(TextView) findViewById(R.id.textViewContent201),
				"Theoretical\nProbability", 18, 'B', false);
		mathUtilObj.applyFontToView(ctx,
				(TextView) findViewById(R.id.textViewContent202), " =  ", 18,
				'B', false);
		mathUtilObj.applyFontToView(ctx,
				(TextView) findViewById(R.id.textViewContent203),
				" No. of favourable outcomes (x) ", 18, 'R', false);
		mathUtilObj.applyFontToView(ctx,
				(TextView) findViewById(R.id.textViewContent204),
				"Total no. of cards (52)", 18, 'R', false);
		mathUtilObj.applyFontToView(ctx,
				(TextView) findViewById(R.id.textViewContent205), "  =  ", 18,
				'B', false);
		mathUtilObj.applyFontToView(ctx,
				(TextView) findViewById(R.id.textViewContent206), " ", 18, 'B',
				false);
		mathUtilObj.applyFontToView(ctx,
				(TextView) findViewById(R.id.textViewContent207), " 52 ", 18,
				'B', false);
		mathUtilObj.applyFontToView(ctx,
				(TextView) findViewById(R.id.textViewContent208), "  =  ", 18,
				'B', false);
		// Select No
		mathUtilObj.applyFontToView(ctx,
				(TextView) findViewById(R.id.textViewSelNo1),
				"Select Number(s):", 24, 'B', false);
		mathUtilObj.applyFontToView(ctx, txtVwSelOptionArr[0],
				"Select value(s)", 22, 'R', false);
		mathUtilObj.applyFontToView(ctx, txtVwSelOptionArr[1],
				"A range of values", 22, 'R', false);
		mathUtilObj.applyFontToView(ctx, txtVwSelOptionArr[2],
				"All values", 22, 'R', false);
		mathUtilObj.applyFontToView(ctx, txtVwSelDone, "DONE", 22, 'R', false);
		// One instruction per value-selection mode, indexed by selNoType. Mode 2 shows only
		// whitespace.
		instText = new String[] {
				"Tap a card to select or deselect it."
						+ "You may select more than one card\n ."
						+ "",
				"Set the range by dragging the anchors." + "",
				" \n "
						+ "" };
		mathUtilObj.applyFontToView(ctx, txtVwInstTxt, instText[0], 18, 'R',
				false);
	}

	/**
	 * Makes the trial field editable only through the custom keypad. Returning true consumes every
	 * touch, and the soft keyboard is hidden on press. On release it records the cursor position
	 * where keypad input will be inserted.
	 */
	class EditTextTouchListener implements OnTouchListener {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			ResourceUtil.releaseMediaPlayer();
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				v.requestFocus();
				((InputMethodManager) ctx
						.getSystemService(Context.INPUT_METHOD_SERVICE))
						.hideSoftInputFromWindow(v.getWindowToken(), 0);
				mathUtilObj.setStrokedBackground(v, Color.WHITE, edtTxtHlColor,
						2, 4);
				// The keypad fades in only if it is not already showing, so repeated taps don't
				// restart the fade.
				if (keypadPanel.getVisibility() != View.VISIBLE) {
					AppUtils.fadeView(keypadPanel, 0, 1, 300, View.VISIBLE);
				}
				break;
			case MotionEvent.ACTION_UP:
				mathUtilObj.setStrokedBackground(v, Color.WHITE, edtTxtDefColor,
						2, 4);
				cursorPos = ((EditText) v).getSelectionStart();
				modStr = edtTxtNoTrials.getText().toString();
				imgVwEnter.setEnabled(true);
				break;
			default:
				break;
			}
			return true;
		}
	}

	/**
	 * Applies keypad presses to the trial field at cursorPos. Backspace and insert return the new
	 * cursor. Enter hides the keypad and re-evaluates Go. Digits are accepted only while the field
	 * has fewer than 3 characters, which caps trials at 999.
	 */
	class KeypadClickListener implements View.OnClickListener {
		@Override
		public void onClick(View view) {
			switch (view.getId()) {
			case R.id.imageViewBckSp:
				cursorPos = mathUtilObj.deleteCharAt(edtTxtNoTrials, cursorPos);
				modStr = edtTxtNoTrials.getText().toString();
				break;
			case R.id.imageViewEnter:
				AppUtils.fadeView(keypadPanel, 1, 0, 300, View.VISIBLE);
				enableGoButton();
				break;
			default:
				if (ViewHelper.editTextLength(edtTxtNoTrials) < 3) {
					cursorPos = mathUtilObj.insertTextAt(edtTxtNoTrials,
							((TextView) (view)).getText().toString(), cursorPos);
					modStr = edtTxtNoTrials.getText().toString();
				}
				break;
			}
			// The "0" key is enabled only when the field already has text.
			if (ViewHelper.editTextLength(edtTxtNoTrials) > 0) {
				keypadTxtVw[0].setEnabled(true);
				keypadTxtVw[0].setAlpha(1);
			} else {
				keypadTxtVw[0].setEnabled(false);
				keypadTxtVw[0].setAlpha(DULL_ALPHA);
			}
		}
	}

	/**
	 * Handles a card tap. In mode 0 it toggles the card and its strip marker. In mode 1 the first
	 * tap sets the range start. Tapping the start moves it right by one, tapping the end moves the
	 * end left by one, and any other tap sets the end. In mode 2 it only refreshes Done.
	 */
	private void cardsTouchOutput(View v) {
		int index = returnSelectedCardPos((TextView) v);
		if (selNoType == 0) {
			selCardArr[index] ^= true;
			mathUtilObj.setStrokedBackground(v,
					selCardArr[index] ? cardHlColor : cardBgColor,
					cardStrokeColor, 1, 2);
			txtVwCardNoArr[index].setBackground(new BitmapDrawable(ctx
					.getResources(),
					selCardArr[index] ? ResourceUtil
							.getPngBitmap("t1_07_26") : ResourceUtil
							.getPngBitmap("t1_07_25")));
			if (index == selCardArr.length - 1) {
				txtVwCardNoArr[index]
						.setBackground(new BitmapDrawable(ctx.getResources(),
								selCardArr[index] ? ResourceUtil
										.getPngBitmap("t1_07_24")
										: ResourceUtil
												.getPngBitmap("t1_07_23")));
			}
		} else if (selNoType == 1) {
			selectUnselectAllCards(false, -1, -1, false);
			if (minCardRange == -1) {
				minCardRange = index;
			} else {
				if (minCardRange == index) {
					minCardRange += 1;
				} else if (maxCardRange == index) {
					maxCardRange -= 1;
				} else {
					maxCardRange = index;
				}
			}
			if (minCardRange != -1 && maxCardRange != -1) {
				if (maxCardRange < minCardRange) {
					// Swaps the two bounds without a temporary. For example, min 7 and max 3
					// become min 10, then max 10 - 3 = 7, then min 10 - 7 = 3.
					minCardRange += maxCardRange;
					maxCardRange = minCardRange - maxCardRange;
					minCardRange -= maxCardRange;
				}
				// max + 1 because selectUnselectAllCards treats end as exclusive, so both tapped
				// cards are included.
				selectUnselectAllCards(true, minCardRange, maxCardRange + 1,
						false);
			} else if (minCardRange != -1) {
				mathUtilObj.setStrokedBackground(txtVwSelCardArr[minCardRange],
						cardHlColor, cardStrokeColor, 1, 2);
			} else {
				maxCardRange = -1;
				selectUnselectAllCards(false, minCardRange, maxCardRange + 1,
						false);
			}
		}
		enableDisableDone();
	}

	/**
	 * True only when exactly one of the four suits is selected. checkUncheckSuit uses it to
	 * protect the last one.
	 */
	public boolean isOneSuitSelected() {
		int count = 0;
		for (boolean s : selSuitArr) {
			if (s) {
				count++;
			}
		}
		return count == 1;
	}

	/**
	 * Routes clicks to modes 0 to 2 for the three options and suits 0 to 3 for the suit icons. A
	 * tap on the card-number strip opens the value panel and disables the strip so it can't reopen
	 * while the panel is open.
	 */
	class ToolsClickListener implements View.OnClickListener {
		@Override
		public void onClick(View view) {
			ResourceUtil.releaseMediaPlayer();
			switch (view.getId()) {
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
			case R.id.cardNumbersLayout:
				cardNoLayout.setEnabled(false);
				txtVwSelDone.setEnabled(true);
				if (selNoLayout.getVisibility() != VISIBLE) {
					imgVwSelNoBg.setEnabled(true);
					AppUtils.fadeView(selNoLayout, 0, 1, 300, 0);
				}
				break;
			}
		}
	}

	/**
	 * Drives the press/release flow. On press, buttons show their pressed image, cards go to
	 * cardsTouchOutput, and the panel background closes the value panel and rebuilds the table. On
	 * release: Done closes the panel, Start swaps the info and activity layouts, Go runs the
	 * trials and locks inputs, and Try Again resets and unlocks everything.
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
				// Darker green while pressed. The normal green is restored on release.
				case R.id.textViewSelDone:
					mathUtilObj.setRoundedBackground(txtVwSelDone,
							Color.parseColor("#259B24"), 32);
					break;
				case R.id.layoutSelNoBg:
					break;
				// Touching the panel's backdrop closes it without Done and still recomputes the
				// theoretical probability. The panel layout's own touches hit the empty case above
				// instead.
				case R.id.imageViewSelNoBg: {
					AppUtils.fadeView(selNoLayout, 1, 0, 300, 0);
					cardNoLayout.setEnabled(true);
					imgVwSelNoBg.setEnabled(false);
					setInputProb();
					return true;
				}
				default:
					cardsTouchOutput(v);
					break;
				}
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				switch (v.getId()) {
				case R.id.textViewSelDone:
					cardNoLayout.setEnabled(true);
					txtVwSelDone.setEnabled(false);
					mathUtilObj.setRoundedBackground(txtVwSelDone,
							Color.parseColor("#42BD41"), 32);
					AppUtils.fadeView(selNoLayout, 1, 0, 300, 0);
					enableGoButton();
					setInputProb();
					break;
				case R.id.imageViewStart:
					imgVwStart.setImageBitmap(ResourceUtil
							.getPngBitmap("t1_07_12"));
					imgVwStart.setEnabled(false);
					AppUtils.fadeView(findViewById(R.id.infoLayout), 1, 0, 300,
							0);
					AppUtils.fadeView(findViewById(R.id.activityLayout), 0, 1,
							300, 0);
					ResourceUtil.playAudio("cbse_g10_s01_l15_1_03b");
					break;
				case R.id.imageViewGo:
					imgVwGo.setImageBitmap(ResourceUtil
							.getPngBitmap("t1_07_15"));
					imgVwGo.setVisibility(View.INVISIBLE);
					// findInputCases runs before the inputs are locked. It reads the trial field,
					// which enableDisableView then disables.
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
				}
			}			
			return true;
		}
	}
	
	public RelativeLayout rootContainer, selNoLayout, trialNoLayout, outcomeNoLayout;
	public EditText edtTxtNoTrials;
	public TextView txtVwSelDone, txtVwInstTxt, txtVwSelCardArr[], txtVwSelOptionArr[],
			txtVwCardNoArr[], keypadTxtVw[];
	public ImageView imgVwStart, imgVwGo, imgVwTryAgain, imgVwMarker[],
			imgVwSelOptionArr[], imgVwSelSuitArr[], imgVwSelNoBg, imgVwEnter,
			imgVwBkSp;
	public RelativeLayout keypadPanel, cardNoLayout;
	public Typeface fontTypeFace;
	/**
	 * Marker left edges in pixels, always multiples of BLOCK_SIZE. Both markers share the fixed y
	 * of 16 dp.
	 */
	public float xvalMarker[], yvalMarker;
	/**
	 * selNoType is the value mode (0 single, 1 range, 2 all). The range bounds are card indices,
	 * and -1 means not set yet.
	 */
	public int maxCardRange, minCardRange, selNoType;
	public int cardHlColor, cardStrokeColor, cardBgColor, lineColor, textColor;

	public boolean selSuitArr[], selCardArr[];
	public int edtTxtHlColor, edtTxtDefColor;
	public String instText[];
	public LayoutViewFactory canvasObj;
	public DrawUtils mathUtilObj;
	/**
	 * cursorPos is the insertion index in the trial field. outputValueArr holds the drawn card
	 * indices 0 to 51. selVwId is the marker being dragged, or -1.
	 */
	public int cursorPos, outputValueArr[], selVwId;
	public String modStr;
	public final float DULL_ALPHA = 0.4f;
	/**
	 * outputCases holds the hit flags per trial. inputCasesArr holds the 52 suit-major favourable
	 * flags from setInputProb.
	 */
	public boolean outputCases[], inputCasesArr[];
	/**
	 * Width of one card column in pixels, equal to 50 dp. It is the snap step for the markers and
	 * converts between marker x and card index.
	 */
	public final int BLOCK_SIZE = ResourceUtil.getDpAsPixelX(50);
}
