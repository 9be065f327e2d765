/*
 * Runs a three-step exercise on a fixed seven-digit number. First the learner drags a marker along
 * a two-coloured line to split the digits, then types one digit, then types two more. A Check
 * button checks each step, and a Show Answer button fills it in. The current step is never stored:
 * evaluateResponse and generateAns work it out by testing, in order, whether layoutRow2,
 * layoutRow3 or layoutRow5 is still GONE. Typing goes through an on-screen keypad that writes into
 * modEdtTxt at cursorPos, and the keypad, field-touch and checking code all share and update that
 * state.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l07.t02.sc11;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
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
import com.bradenor.dalbetro.interaction.g08.s01.CanvasClasses.DrawLine;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.AnimResourceUtil;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.CanvasResourceUtil;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.MathsResourceUtil;

public class CustomView extends DisposableRelativeLayout {

	public Context ctx;
	public MathsResourceUtil mathUtilObj;
	public CanvasResourceUtil canvasObj;
	public RelativeLayout rootContainer;
	/**
	 * Pixel sizes converted from dp. LINE_WIDTH is 13 blocks in dp (624 / 48), and the
	 * line-drawing code always leaves a one-block gap where the marker sits.
	 */
	public final int STROKE_WIDTH = ResourceUtil.getDpAsPixelX(16),LINE_WIDTH = ResourceUtil.getDpAsPixelX(624),BLOCK_SIZE = ResourceUtil.getDpAsPixelX(48);

	public RelativeLayout layoutRow2,layoutRow3,layoutRow4,keypadLayout,canvasLayout,layoutLineRow1;
	public LinearLayout layoutRow5;
	public ScrollView scrollVw;
	public TextView[] keypadTxtVw;
	public TextView txtVwShowAns,txtVwCheck,txtVwAns1,txtVwAns2;
	public TextView[][] txtVwInput;
	public EditText[][] edtTxtInput;
	public ImageView imgVwMarker, imgVwBkSp, imgVwEnter, imgVwLine;

	/**
	 * Origin of the line row in pixels. Index 0 converts between marker x and layoutLineRow1
	 * coordinates, and index 1 places the marker one block above it.
	 */
	public int[] linePos;
	public int startX, endX; 
	/**
	 * Set on ACTION_DOWN near the marker and cleared on ACTION_UP. Only while it is true do moves
	 * drag the marker.
	 */
	public boolean enableLine;

	public String modStr;
	/**
	 * The field the keypad writes into, and the insert position inside it. Field taps, the Enter
	 * key, step transitions and failed step-three checks all reassign them.
	 */
	public EditText modEdtTxt;
	public int cursorPos,number,corctColor,incorctColor;
	public int[] numberArr;

	public int lineColor1, lineColor2;

	/**
	 * Inflates the screen layout into this view, then looks up views, then fills values. ctx must
	 * be assigned before declareParams, because CanvasResourceUtil.getInstance and the colour
	 * lookups use it, and declareParams must run before initValues, which uses mathUtilObj and
	 * canvasObj.
	 */
	public CustomView(Context context) {
		super(context);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) inflater.inflate(R.layout.cbse_g08_s01_l07_t02_sc11, null);
		addView(rootContainer);ResourceUtil.forceGcAndNotify();
		this.ctx = context;
		declareParams();
		initValues();

		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			
			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
	}

	private void declareParams() {
		mathUtilObj = MathsResourceUtil.getInstance();
		canvasObj = CanvasResourceUtil.getInstance(ctx);

		layoutRow2 = (RelativeLayout) findViewById(R.id.layoutRow2);
		layoutRow3 = (RelativeLayout) findViewById(R.id.layoutRow3);
		layoutRow5 = (LinearLayout) findViewById(R.id.layoutRow5);
		layoutRow4 = (RelativeLayout) findViewById(R.id.layoutRow4);
		keypadLayout = (RelativeLayout) findViewById(R.id.keypadLayout);
		canvasLayout = (RelativeLayout) findViewById(R.id.canvasLayout);
		layoutLineRow1 = (RelativeLayout) findViewById(R.id.layoutLineRow1);
		scrollVw = (ScrollView) findViewById(R.id.scrollView1);

		txtVwShowAns = (TextView) findViewById(R.id.textViewShowAns);
		txtVwCheck = (TextView) findViewById(R.id.textViewCheck);
		txtVwAns1 = (TextView) findViewById(R.id.textViewAns1);
		txtVwAns2 = (TextView) findViewById(R.id.textViewAns2);
		imgVwBkSp = (ImageView) findViewById(R.id.imageViewBckSp);
		imgVwEnter = (ImageView) findViewById(R.id.imageViewEnter);
		imgVwLine = (ImageView) findViewById(R.id.imageViewLine);
		imgVwMarker = (ImageView) findViewById(R.id.imageViewMarker);

		// declare keypad textView
		final int[] TXT_VW_DIG = { R.id.textViewKey0, R.id.textViewKey1, R.id.textViewKey2, R.id.textViewKey3, R.id.textViewKey4,
			R.id.textViewKey5, R.id.textViewKey6, R.id.textViewKey7, R.id.textViewKey8, R.id.textViewKey9 };
		keypadTxtVw = new TextView[TXT_VW_DIG.length];
		for (int i = 0; i < TXT_VW_DIG.length; i++) {
			keypadTxtVw[i] = (TextView) findViewById(TXT_VW_DIG[i]);
			keypadTxtVw[i].setOnTouchListener(new KeypadTouchListener());
		}
		imgVwBkSp.setOnTouchListener(new KeypadTouchListener());
		imgVwEnter.setOnTouchListener(new KeypadTouchListener());

		canvasLayout.setOnTouchListener(new CanvasTouchListener());

		txtVwShowAns.setOnTouchListener(new ToolsTouchListener());
		txtVwCheck.setOnTouchListener(new ToolsTouchListener());

		// Android does not call the touch listener of a disabled view. The keypad therefore stays
		// inert, with modEdtTxt still unset, until step one passes.
		enableDisableKeypad(false);

		lineColor1 = Color.parseColor("#DB1C61");
		lineColor2 = Color.parseColor("#8B67CF");

		corctColor = ctx.getResources().getColor(R.color.l07_correct);
		incorctColor = ctx.getResources().getColor(R.color.l07_incorrect);

		mathUtilObj.fillRoundRectBgColor(txtVwShowAns, -1, 18);
		mathUtilObj.fillRoundRectStroked(txtVwCheck, Color.parseColor("#43A047"), Color.parseColor("#368139"), 1, 18);

		ResourceUtil.playAudio("cbse_g08_s01_l07_t02_sc09");
	}

	/**
	 * Fills the three seven-cell digit rows, styles the answer fields and draws the starting line
	 * split. numberArr must match the digits of number index by index, since column j of every row
	 * shows numberArr[j].
	 */
	private void initValues() {
		number = 1295029;
		numberArr = new int[] {1, 2, 9, 5, 0, 2, 9};

		final int[][] TXT_VW_INPUT = { { R.id.txtVwInputNo11, R.id.txtVwInputNo12, R.id.txtVwInputNo13, R.id.txtVwInputNo14,
			R.id.txtVwInputNo15, R.id.txtVwInputNo16, R.id.txtVwInputNo17 },
			{ R.id.txtVwInputNo21, R.id.txtVwInputNo22, R.id.txtVwInputNo23, R.id.txtVwInputNo24, R.id.txtVwInputNo25,
				R.id.txtVwInputNo26, R.id.txtVwInputNo27 },
				{ R.id.txtVwInputNo31, R.id.txtVwInputNo32, R.id.txtVwInputNo33, R.id.txtVwInputNo34, R.id.txtVwInputNo35,
					R.id.txtVwInputNo36, R.id.txtVwInputNo37 } };
		txtVwInput = new TextView[TXT_VW_INPUT.length][TXT_VW_INPUT[0].length];
		for (int i = 0; i < TXT_VW_INPUT.length; i++) {
			for (int j = 0; j < TXT_VW_INPUT[i].length; j++) {
				txtVwInput[i][j] = (TextView) findViewById(TXT_VW_INPUT[i][j]);
				mathUtilObj.fillRoundRectBgColor(txtVwInput[i][j], -1, 4);
				txtVwInput[i][j].setText(String.valueOf(numberArr[j]));
			}
		}

		final int[][] INPUT_IDS = { { R.id.editTextInput11, R.id.editTextInput12, R.id.editTextInput13 },
			{ R.id.editTextInput21, R.id.editTextInput22, R.id.editTextInput23 } };
		edtTxtInput = new EditText[INPUT_IDS.length][INPUT_IDS[0].length];
		for (int i = 0; i < INPUT_IDS.length; i++) {
			for (int j = 0; j < INPUT_IDS[i].length; j++) {
				edtTxtInput[i][j] = (EditText) findViewById(INPUT_IDS[i][j]);
				// Only fields [0][2], [1][0] and [1][1] are editable with a blue stroke; with i ==
				// 1, j <= i means columns 0 and 1. The others are greyed and disabled, and [1][2]
				// is filled by code in step two.
				if (i==0&&j==2 || i==1&&j<=i) mathUtilObj.fillRoundRectStroked(edtTxtInput[i][j], -1, Color.parseColor("#2196F3"), 2, 4);
				else {
					edtTxtInput[i][j].setEnabled(false);
					mathUtilObj.fillRoundRectBgColor(edtTxtInput[i][j], Color.parseColor("#D4D4D4"), 4);
				}
				// The listener is attached to disabled fields too, but it fires only while a field
				// is enabled.
				edtTxtInput[i][j].setOnTouchListener(new EditTextTouchListener());
				edtTxtInput[i][j].setLongClickable(false);
			}
		}

		txtVwAns1.setText(String.valueOf(number));
		txtVwAns2.setText(String.valueOf(109));

		linePos = new int[] { ResourceUtil.getDpAsPixelX(48), ResourceUtil.getDpAsPixelX(144) };
		// The marker starts 11 blocks into the line (LINE_WIDTH minus two blocks), in the gap left
		// by the two lines drawn below.
		imgVwMarker.setX(linePos[0] + LINE_WIDTH - 2 * BLOCK_SIZE);
		imgVwMarker.setY(linePos[1] - BLOCK_SIZE);

		// Fixed ids 1001 and 1002 let later code find, remove and recolour the lines. Coordinates
		// are relative to layoutLineRow1: 1002 spans blocks 0 to 11 and 1001 spans blocks 12 to
		// 13.
		canvasObj.createLine(ctx, layoutLineRow1, 1001, new int[][] { {12 * BLOCK_SIZE, 0}, {13 * BLOCK_SIZE, 0}}, lineColor1, 
				STROKE_WIDTH);
		canvasObj.createLine(ctx, layoutLineRow1, 1002, new int[][] { { 0, 0 }, { 11 * BLOCK_SIZE, 0 } }, lineColor2, STROKE_WIDTH);
	}

	private void enableDisableKeypad(boolean enable) {// enable or disable keypad textView
		float layoutAlpha = 1f;
		if (!enable)
			layoutAlpha = .3f;
		for (int i = 0; i < keypadTxtVw.length; i++) {
			keypadTxtVw[i].setEnabled(enable);
			keypadTxtVw[i].setAlpha(layoutAlpha);
		}
		imgVwBkSp.setEnabled(enable);
		imgVwBkSp.setAlpha(layoutAlpha);
		imgVwEnter.setEnabled(enable);
		imgVwEnter.setAlpha(layoutAlpha);
	}
	
	/**
	 * Shows a pressed style on ACTION_DOWN and acts on ACTION_UP: Show Answer calls generateAns
	 * and Check calls evaluateResponse. Returning true keeps the gesture, so that ACTION_UP
	 * arrives.
	 */
	class ToolsTouchListener implements OnTouchListener {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				if (v == txtVwShowAns) {
					txtVwShowAns.setTextColor(Color.WHITE);
					mathUtilObj.fillRoundRectBgColor(txtVwShowAns, Color.parseColor("#42A5F5"), 16);
				}else if (v == txtVwCheck) {
					txtVwCheck.setTextColor(Color.WHITE);
					mathUtilObj.fillRoundRectStroked(txtVwCheck, Color.parseColor("#317534"), Color.parseColor("#275E2A"), 1, 16);
				}
			}else if (event.getAction() == MotionEvent.ACTION_UP) {
				if (v == txtVwShowAns) {
					txtVwShowAns.setTextColor(Color.parseColor("#383838"));
					mathUtilObj.fillRoundRectBgColor(txtVwShowAns, -1, 16);
					generateAns();
				}else if (v == txtVwCheck) {
					txtVwCheck.setTextColor(Color.WHITE);
					mathUtilObj.fillRoundRectStroked(txtVwCheck, Color.parseColor("#43A047"), Color.parseColor("#368139"), 1, 16);
					evaluateResponse();
				}
			}
			return true;
		}
	}

	/**
	 * Slides animVwBefore over 500 ms after offset ms, while animVwAfter stays INVISIBLE. At the
	 * end it fades animVwAfter in, scrolls to the bottom, clears animVwBefore's fill-after
	 * transform and focuses modEdtTxt. Because modEdtTxt is read only then, callers may assign it
	 * after this call, as evaluateResponse does.
	 */
	private void animateViewDown(final View animVwBefore, final View animVwAfter, int yStart, int yDestination, int offset) {
		TranslateAnimation translate = new TranslateAnimation(0, 0, ResourceUtil.getDpAsPixelX(yStart), ResourceUtil.getDpAsPixelX(yDestination));
		translate.setDuration(500);
		translate.setStartOffset(offset);
		translate.setFillAfter(true);
		animVwAfter.setVisibility(View.INVISIBLE);
		translate.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {}
			@Override
			public void onAnimationRepeat(Animation animation) {}
			@Override
			public void onAnimationEnd(Animation animation) {
				AnimResourceUtil.fadeView(animVwAfter, 0, 1, 500, 0);
				scrollVw.smoothScrollTo(0, scrollVw.getHeight());
				animVwBefore.clearAnimation();
				modEdtTxt.requestFocus();
			}
		});
		animVwBefore.startAnimation(translate);
	}

	/**
	 * Fades layoutRow4 out over 500 ms after offset ms. It then sets layoutRow4 to GONE so it
	 * leaves the layout, and brings layoutRow5 in.
	 */
	private void animateViewFade(int offset) {
		AlphaAnimation fade = ViewHelper.createAlphaAnimation(1, 0, 500);
		fade.setStartOffset(offset);
		fade.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {}
			@Override
			public void onAnimationRepeat(Animation animation) {}
			@Override
			public void onAnimationEnd(Animation animation) {
				scrollVw.smoothScrollTo(0, scrollVw.getHeight());
				layoutRow4.setVisibility(View.GONE);
				AnimResourceUtil.transFadeView(layoutRow5, 0, 1, 0, 30, 0, 0, 100, 0, false);
			}
		});
		layoutRow4.startAnimation(fade);
	}
	
	/**
	 * A drag starts only if ACTION_DOWN lands between half a block left of the marker's x and one
	 * and a half blocks right of it. Each move snaps x through returnEndPoint. On a valid slot the
	 * marker moves and both lines are rebuilt around it; otherwise nothing changes.
	 */
	class CanvasTouchListener implements OnTouchListener {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				startX = (int) event.getX();
				if (startX > imgVwMarker.getX()-BLOCK_SIZE/2 && startX<=imgVwMarker.getX()+BLOCK_SIZE+BLOCK_SIZE/2) {
					enableLine = true;
				}
			}else if (event.getAction() == MotionEvent.ACTION_MOVE) {
				if (enableLine){
					endX = (int) event.getX();
					endX = returnEndPoint(endX);
					if (endX!=-1) {
						imgVwMarker.setX(endX);
						// Removing each id before recreating it keeps one view per id, so
						// findViewById and the DrawLine casts in evaluateResponse reach the
						// current line.
						layoutLineRow1.removeView(findViewById(1001));
						layoutLineRow1.removeView(findViewById(1002));
						// Converts to layoutLineRow1 coordinates. For example, a marker at
						// linePos[0] plus 7 blocks gives endX = 7 blocks, so 1002 spans 0 to 7
						// blocks and 1001 spans 8 blocks to LINE_WIDTH.
						endX = endX - linePos[0];
						canvasObj.createLine(ctx, layoutLineRow1, 1001, new int[][] { { endX+BLOCK_SIZE, 0 }, { LINE_WIDTH, 0 } }, lineColor1, STROKE_WIDTH);
						canvasObj.createLine(ctx, layoutLineRow1, 1002, new int[][] { { 0, 0 }, { endX, 0 } }, lineColor2, STROKE_WIDTH);
					}
				}
			}else if (event.getAction() == MotionEvent.ACTION_UP) {
				enableLine = false;
			}
			return true;
		}
	}

	/**
	 * Snaps x to marker positions at odd block offsets 1, 3, 5, 7, 9 or 11 from linePos[0]. Each
	 * slot accepts x in the block just right of it, and slot 11 accepts up to half a block before
	 * the line end; any other x gives -1. Example with BLOCK_SIZE 48 and linePos[0] 48: x = 400
	 * lies in (384, 432], so it returns 384, which is block 7.
	 */
	private int returnEndPoint(int x) {
		if (x>linePos[0]+BLOCK_SIZE*11 && x<=linePos[0]+LINE_WIDTH-BLOCK_SIZE/2) return linePos[0]+BLOCK_SIZE*11;
		else if (x>linePos[0]+BLOCK_SIZE*9 && x<=linePos[0]+BLOCK_SIZE*10) return linePos[0]+BLOCK_SIZE*9;
		else if (x>linePos[0]+BLOCK_SIZE*7 && x<=linePos[0]+BLOCK_SIZE*8) return linePos[0]+BLOCK_SIZE*7;
		else if (x>linePos[0]+BLOCK_SIZE*5 && x<=linePos[0]+BLOCK_SIZE*6) return linePos[0]+BLOCK_SIZE*5;
		else if (x>linePos[0]+BLOCK_SIZE*3 && x<=linePos[0]+BLOCK_SIZE*4) return linePos[0]+BLOCK_SIZE*3;
		else if (x>linePos[0]+BLOCK_SIZE && x<=linePos[0]+BLOCK_SIZE*2) return linePos[0]+BLOCK_SIZE;
		else return -1;
	}

	/**
	 * Fills in the correct answer for the current step, using the same GONE test order as
	 * evaluateResponse, then checks it so the step advances. Step one gets the block-7 split that
	 * evaluateResponse requires.
	 */
	private void generateAns() {
		if (layoutRow2.getVisibility() == View.GONE) {
			layoutLineRow1.removeView(findViewById(1001));
			layoutLineRow1.removeView(findViewById(1002));
			canvasObj.createLine(ctx, layoutLineRow1, 1001, new int[][] { { 8*BLOCK_SIZE, 0 }, { LINE_WIDTH, 0 } }, lineColor1, STROKE_WIDTH);
			canvasObj.createLine(ctx, layoutLineRow1, 1002, new int[][] { { 0, 0 }, { BLOCK_SIZE*7, 0 } }, lineColor2, STROKE_WIDTH);
			imgVwMarker.setX(linePos[0] + BLOCK_SIZE*7);
		}else if (layoutRow3.getVisibility() == View.GONE) {
			edtTxtInput[0][2].setText("9");
		}else if (layoutRow5.getVisibility() == View.GONE) {
			edtTxtInput[1][0].setText("1");
			edtTxtInput[1][1].setText("0");
		}
		evaluateResponse();
	}

	private void evaluateResponse() {
		if (layoutRow2.getVisibility() == View.GONE) {	// first step		
			// getX is a float, but the marker is only placed at whole-pixel sums, so the cast
			// comparison is exact. On failure both lines turn incorctColor, and the next drag
			// rebuilds them in the normal colours.
			if ((int) imgVwMarker.getX() == linePos[0]+BLOCK_SIZE*7) {
				animateViewDown(layoutRow4, layoutRow2, -197, 0, 200);
				// An INVISIBLE canvas receives no touches, so the marker can no longer move. The
				// keypad is enabled with edtTxtInput[0][2] as its target at position 0.
				canvasLayout.setVisibility(View.INVISIBLE);
				enableDisableKeypad(true);
				modEdtTxt = edtTxtInput[0][2];
				cursorPos = 0;
				modEdtTxt.requestFocus();
			}else {
				((DrawLine) findViewById(1001)).setColors(incorctColor);
				((DrawLine) findViewById(1002)).setColors(incorctColor);
			}
		}else if (layoutRow3.getVisibility() == View.GONE) {		// second step
			// On success the checked field is locked with the correct stroke, the disabled field
			// [1][2] gets its digit by code, and [1][0] becomes the target. On failure only the
			// stroke changes, and the field stays editable.
			boolean isCorrect = ViewHelper.equalsEditTextString(edtTxtInput[0][2], "9");
			if (isCorrect) {
				animateViewDown(layoutRow4, layoutRow3, -197, 0, 200);
				modEdtTxt = edtTxtInput[1][0];
				cursorPos = 0;
				mathUtilObj.fillRoundRectStroked(edtTxtInput[0][2], -1, corctColor, 2, 4);
				edtTxtInput[0][2].setEnabled(false);
				edtTxtInput[1][2].setText("9");
			}else {
				mathUtilObj.fillRoundRectStroked(edtTxtInput[0][2], -1, incorctColor, 2, 4);
			}
		}else if (layoutRow5.getVisibility() == View.GONE) {		// third step
			// Both fields are checked before the && so each one gets its colour. If both are
			// wrong, [1][1] ends up as modEdtTxt because it is checked last.
			boolean isCorrect1 = evaluateTextStep3(edtTxtInput[1][0], "1");
			boolean isCorrect2 = evaluateTextStep3(edtTxtInput[1][1], "0");
			if (isCorrect1 && isCorrect2) {
				animateViewFade(200);
				enableDisableKeypad(false);
			}
		}
	}

	/**
	 * A correct field is locked. A wrong one becomes the keypad target with the cursor at its end,
	 * so new digits append.
	 */
	private boolean evaluateTextStep3(EditText edtTxt, String check) {
		boolean isCorrect = false;
		if (ViewHelper.equalsEditTextString(edtTxt, check)) {
			isCorrect = true;
			mathUtilObj.fillRoundRectStroked(edtTxt, -1, corctColor, 2, 4);
			edtTxt.setEnabled(false);
		}else {
			isCorrect = false;
			mathUtilObj.fillRoundRectStroked(edtTxt, -1, incorctColor, 2, 4);
			modEdtTxt = edtTxt;
			modEdtTxt.requestFocus();
			cursorPos = ViewHelper.editTextLength(modEdtTxt);
		}
		return isCorrect;
	}

	/**
	 * Shows a pressed image chosen by key type on ACTION_DOWN. On ACTION_UP it restores the image
	 * and edits modEdtTxt: backspace deletes at cursorPos, and a digit key inserts its own label
	 * text, with MathsResourceUtil returning the new cursor position.
	 */
	class KeypadTouchListener implements OnTouchListener {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				String filePath = "";
				if (v == imgVwEnter) {
					filePath = "t1_03_41";
				}else if (v == imgVwBkSp) {
					filePath = "t1_03_35";
				}else {
					filePath = "t1_03_39";
				}
				v.setBackground(new BitmapDrawable(ctx.getResources(), ResourceUtil.getPngBitmap(filePath)));
			}else if (event.getAction() == MotionEvent.ACTION_UP) {
				switch (v.getId()) {
				case R.id.imageViewBckSp:
					v.setBackground(new BitmapDrawable(ctx.getResources(), ResourceUtil.getPngBitmap("t1_03_34")));
					cursorPos = mathUtilObj.delText(modEdtTxt, cursorPos);
					break;
				case R.id.imageViewEnter:
					v.setBackground(new BitmapDrawable(ctx.getResources(), ResourceUtil.getPngBitmap("t1_03_40")));
					// Enter only toggles between [1][0] and [1][1]; when neither has focus it does
					// nothing. It always returns early, refreshing modStr itself only after
					// switching fields.
					if (edtTxtInput[1][0].hasFocus()) {
						modEdtTxt = edtTxtInput[1][1];
						modEdtTxt.requestFocus();
					}else if (edtTxtInput[1][1].hasFocus()) {
						modEdtTxt = edtTxtInput[1][0];
						modEdtTxt.requestFocus();
					}else return true;
					modStr = modEdtTxt.getText().toString();
					cursorPos = 0;
					return true;
				default:
					v.setBackground(new BitmapDrawable(ctx.getResources(), ResourceUtil.getPngBitmap("t1_03_38")));
					// Fields hold at most two characters. A third digit is ignored, and the
					// listener returns before modStr is refreshed.
					if (ViewHelper.editTextLength(modEdtTxt)<2) {
						cursorPos = mathUtilObj.appendText(modEdtTxt, ((TextView)v).getText().toString(), cursorPos);
					}else {
						return true;
					}
				}
				modStr = modEdtTxt.getText().toString();
			}
			return true;
		}
	}

	/**
	 * Returning true stops the EditText's own touch handling, so a tap neither moves the caret nor
	 * starts a selection, and cursorPos takes the field's existing selection. The soft keyboard is
	 * hidden on ACTION_DOWN. On ACTION_UP the field becomes the keypad target, and keypadLayout is
	 * scaled in if still INVISIBLE.
	 */
	class EditTextTouchListener implements OnTouchListener {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				v.requestFocus();
				// keep the soft keyboard hidden; input comes from the on-screen keypad
				InputMethodManager imm = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
				break;
			case MotionEvent.ACTION_UP:
				modEdtTxt = (EditText) v;
				cursorPos = modEdtTxt.getSelectionStart();
				if (keypadLayout.getVisibility()==View.INVISIBLE) {
					AnimResourceUtil.scaleFadeView(keypadLayout, 192, 312, 0, 1, 200);
				}
				modStr = modEdtTxt.getText().toString();		
			}
			return true;
		}
	}
}
