/*
 * Builds one interactive exercise screen. The learner drags a marker along a two-colored line to a
 * snapped position, then types two single answers on a custom keypad, and each correct step
 * reveals the next row. Which step is active is read from view visibility: the first of
 * layoutRow2, layoutRow3 and layoutRow5 that is still GONE. Check runs evaluateResponse, and Show
 * Answer runs generateAns, which fills in the expected value and then checks it. modEdtTxt and
 * cursorPos are the shared target of every keypad press. declareParams must run before initValues,
 * which uses the helpers, views and colors it sets.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l07.t02.sc09;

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
	public RelativeLayout rootContainer;

	public LinearLayout layoutRow2, layoutRow3;
	public RelativeLayout layoutRow4;
	public LinearLayout layoutRow5;
	public ScrollView scrollVw;
	public RelativeLayout canvasLayout, keypadLayout, layoutLineRow1;

	public TextView txtVwShowAns, txtVwCheck;
	public TextView txtVwAns1, txtVwAns2;
	public ImageView imgVwEnter, imgVwBkSp;
	public ImageView imgVwMarker, imgVwLine;
	public TextView[] keypadTxtVw;

	/**
	 * txtVwInput is a 3x5 grid of digit boxes. edtTxtInput is 2x2: only [0][1] and [1][0] take
	 * typed answers, and the diagonal cells are disabled display cells.
	 */
	public TextView[][] txtVwInput;
	public EditText[][] edtTxtInput;
	/**
	 * cursorPos is the insertion index inside modEdtTxt and is updated by every append or delete;
	 * startX and endX are canvas x coordinates of the current drag.
	 */
	public int cursorPos, startX, endX;

	public int lineColor1, lineColor2;
	public int corctColor, incorctColor;

	public int number;
	public int[] numberArr;

	public MathsResourceUtil mathUtilObj;
	public CanvasResourceUtil canvasObj;

	/**
	 * True only between an ACTION_DOWN that lands on the marker and the next ACTION_UP, so moves
	 * that start elsewhere do not drag.
	 */
	public boolean enableLine;
	/**
	 * Pixel x and y of the line row's origin; every marker position and snap band is measured from
	 * linePos[0].
	 */
	public int[] linePos;

	/**
	 * The answer field that keypad presses edit; it stays null until the first correct step or a
	 * tap on an editable field sets it.
	 */
	public EditText modEdtTxt;
	public String modStr;
	public int screenNo;

	/**
	 * LINE_WIDTH is nine blocks (432dp = 9 × 48dp), so marker positions are counted in whole
	 * BLOCK_SIZE steps along the line.
	 */
	public final int STROKE_WIDTH = ResourceUtil.getDpAsPixelX(16);
	public final int LINE_WIDTH = ResourceUtil.getDpAsPixelX(432);
	public final int BLOCK_SIZE = ResourceUtil.getDpAsPixelX(48);

	public CustomView(Context context,int screenNo) {
		super(context);
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) inflater.inflate(
				R.layout.cbse_g08_s01_l07_t02_sc09, null);
		addView(rootContainer);
		ResourceUtil.forceGcAndNotify();
		this.screenNo=screenNo;

		ctx = context;
		declareParams();
		initValues();

		// On screen teardown, releases this view's resources and the shared media player.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
	}

	/**
	 * Slides animVwBefore by the given dp offsets. The newly shown row is set INVISIBLE rather
	 * than GONE right away, so the next evaluateResponse call already treats this step as done.
	 * When the slide ends, the new row fades in, the view scrolls to the bottom and focus moves to
	 * modEdtTxt.
	 */
	private void animateViewDown(final View animVwBefore,
			final View animVwAfter, int startY, int endY, int startDelay) {
		final TranslateAnimation anim = new TranslateAnimation(0, 0,
				ResourceUtil.getDpAsPixelX(startY),
				ResourceUtil.getDpAsPixelX(endY));
		anim.setDuration(500);
		anim.setStartOffset(startDelay);
		anim.setFillAfter(true);
		animVwAfter.setVisibility(View.INVISIBLE);

		anim.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation arg0) {
			}

			@Override
			public void onAnimationRepeat(Animation arg0) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				AnimResourceUtil.fadeView(animVwAfter, 0, 1, 500, 0);
				scrollVw.smoothScrollTo(0, scrollVw.getHeight());

				// Clearing the animation drops the fill-after transform, so the view returns to
				// its laid-out position.
				animVwBefore.clearAnimation();
				// modEdtTxt is read only here, after the start delay plus 500 ms, so callers may
				// assign it after calling this method.
				modEdtTxt.requestFocus();
			}
		});
		animVwBefore.startAnimation(anim);
	}

	/**
	 * Fades layoutRow4 out after startDelay ms, then removes it from layout with GONE and brings
	 * layoutRow5 in with a translate-fade.
	 */
	private void animateViewFade(int startDelay) {
		final AlphaAnimation fadeOut = ViewHelper.createAlphaAnimation(1f, 0f,
				500L);
		fadeOut.setStartOffset(startDelay);

		fadeOut.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation arg0) {
			}

			@Override
			public void onAnimationRepeat(Animation arg0) {
			}

			@Override
			public void onAnimationEnd(Animation arg0) {
				scrollVw.smoothScrollTo(0, scrollVw.getHeight());
				layoutRow4.setVisibility(View.GONE);
				AnimResourceUtil.transFadeView(layoutRow5, 0f, 1f, 0, 30, 0, 0,
						100, 0, false);
			}
		});
		layoutRow4.startAnimation(fadeOut);
	}

	private void declareParams() {
		mathUtilObj = MathsResourceUtil.getInstance();
		canvasObj = CanvasResourceUtil.getInstance(ctx);

		layoutRow2 = (LinearLayout) findViewById(R.id.layoutRow2);
		layoutRow3 = (LinearLayout) findViewById(R.id.layoutRow3);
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

		// Index i of keypadArr is the key for digit i; what gets appended on a press is the key's
		// own text.
		int[] keypadArr = { R.id.textViewKey0, R.id.textViewKey1,
				R.id.textViewKey2, R.id.textViewKey3, R.id.textViewKey4,
				R.id.textViewKey5, R.id.textViewKey6, R.id.textViewKey7,
				R.id.textViewKey8, R.id.textViewKey9 };
		keypadTxtVw = new TextView[keypadArr.length];
		for (int i = 0; i < keypadArr.length; i++) {
			keypadTxtVw[i] = (TextView) findViewById(keypadArr[i]);
			keypadTxtVw[i].setOnTouchListener(new KeypadTouchListener());
		}
		imgVwBkSp.setOnTouchListener(new KeypadTouchListener());
		imgVwEnter.setOnTouchListener(new KeypadTouchListener());

		canvasLayout.setOnTouchListener(new CanvasTouchListener());
		txtVwShowAns.setOnTouchListener(new ToolsTouchListener());
		txtVwCheck.setOnTouchListener(new ToolsTouchListener());

		// Android delivers touches to an OnTouchListener only while its view is enabled, so
		// disabling the keypad here keeps KeypadTouchListener from running before modEdtTxt has a
		// target.
		enableDisableKeypad(false);

		lineColor1 = Color.parseColor("#DB1C61");
		lineColor2 = Color.parseColor("#8B67CF");

		corctColor = ctx.getResources().getColor(R.color.l07_correct);
		incorctColor = ctx.getResources().getColor(R.color.l07_incorrect);

		mathUtilObj.fillRoundRectBgColor(txtVwShowAns, 0xFFFFFFFF, 18f);
		mathUtilObj.fillRoundRectStroked(txtVwCheck, Color.parseColor("#43A047"),
				Color.parseColor("#368139"), 1, 18f);

		ResourceUtil.playAudio("cbse_g08_s01_l07_t02_sc09");
	}

	/**
	 * Enables or disables all ten digit keys plus backspace and enter together, dimming them to
	 * 30% alpha when disabled.
	 */
	private void enableDisableKeypad(boolean isEnable) {
		float alpha = 1f;
		if (!isEnable)
			alpha = 0.3f;

		for (int i = 0; i < keypadTxtVw.length; i++) {
			keypadTxtVw[i].setEnabled(isEnable);
			keypadTxtVw[i].setAlpha(alpha);
		}
		imgVwBkSp.setEnabled(isEnable);
		imgVwBkSp.setAlpha(alpha);
		imgVwEnter.setEnabled(isEnable);
		imgVwEnter.setAlpha(alpha);
	}
	
	/**
	 * Checks only the active step. Step one passes when the marker's x equals linePos[0] + 3
	 * blocks; otherwise both line segments turn the incorrect color and the marker stays movable.
	 * Steps two and three compare the typed text with this screenNo's answer. On a match they lock
	 * the field and advance; otherwise they outline the field in the incorrect color.
	 */
	private void evaluateResponse() {
		if (layoutRow2.getVisibility() == View.GONE) {
			// The cast truncates the float x; the comparison holds because the marker is only ever
			// set to whole-pixel values built from linePos and BLOCK_SIZE.
			int markerPos = (int) imgVwMarker.getX();
			if (markerPos == (linePos[0] + BLOCK_SIZE * 3)) {
				animateViewDown(layoutRow4, layoutRow2, -197, 0, 200);
				canvasLayout.setVisibility(View.INVISIBLE);

				// The keypad is first enabled here, together with pointing modEdtTxt at the first
				// answer field.
				enableDisableKeypad(true);
				modEdtTxt = edtTxtInput[0][1];
				cursorPos = 0;
				modEdtTxt.requestFocus();
			} else {
				DrawLine line1 = (DrawLine) findViewById(1001);
				DrawLine line2 = (DrawLine) findViewById(1002);
				line1.setColors(incorctColor);
				line2.setColors(incorctColor);
			}
		} else if (layoutRow3.getVisibility() == View.GONE) {
			// Screen 209 expects 4 and any other screen expects 5; generateAns uses the same rule
			// and must be kept in step.
			String ans1=screenNo==209?"4":"5";
			if (ViewHelper.equalsEditTextString(edtTxtInput[0][1],
					ans1)) {
				animateViewDown(layoutRow4, layoutRow3, -197, 0, 200);

				modEdtTxt = edtTxtInput[1][0];
				cursorPos = 0;
				mathUtilObj.fillRoundRectStroked(edtTxtInput[0][1], Color.WHITE,
						corctColor, 2, 4f);
				edtTxtInput[0][1].setEnabled(false);
				// Copies the accepted value into the disabled diagonal cell of the second row.
				edtTxtInput[1][1].setText(ans1);
			} else {
				mathUtilObj.fillRoundRectStroked(edtTxtInput[0][1], Color.WHITE,
						incorctColor, 2, 4f);
			}
		} else if (layoutRow5.getVisibility() == View.GONE) {
			String ans2=screenNo==209?"3":"4";
			
			if (ViewHelper.equalsEditTextString(edtTxtInput[1][0], ans2)) {
				animateViewFade(200);

				mathUtilObj.fillRoundRectStroked(edtTxtInput[1][0], Color.WHITE,
						corctColor, 2, 4f);
				edtTxtInput[1][0].setEnabled(false);
				// This is the last step: the keypad goes back to disabled, so further presses do
				// nothing.
				enableDisableKeypad(false);
			} else {
				mathUtilObj.fillRoundRectStroked(edtTxtInput[1][0], Color.WHITE,
						incorctColor, 2, 4f);
			}
		}
	}

	/**
	 * Fills in the answer for the active step, then calls evaluateResponse so the screen advances
	 * as if the learner had entered it. For step one it redraws the correct split: segment 1002
	 * runs from 0 to 3 blocks and segment 1001 from 4 blocks to the end, with the marker in the
	 * one-block gap.
	 */
	private void generateAns() {
		if (layoutRow2.getVisibility() == View.GONE) {
			// The old segments are removed first so that only one view carries each id that
			// findViewById(1001) and findViewById(1002) later look up.
			layoutLineRow1.removeView(findViewById(1001));
			layoutLineRow1.removeView(findViewById(1002));

			canvasObj.createLine(ctx, layoutLineRow1, 1001, new int[][] {
					{ BLOCK_SIZE * 4, 0 }, { LINE_WIDTH, 0 } }, lineColor1,
					STROKE_WIDTH);
			canvasObj.createLine(ctx, layoutLineRow1, 1002, new int[][] { { 0, 0 },
					{ BLOCK_SIZE * 3, 0 } }, lineColor2, STROKE_WIDTH);
			imgVwMarker.setX(linePos[0] + BLOCK_SIZE * 3);
		} else if (layoutRow3.getVisibility() == View.GONE) {
			String ans1=screenNo==209?"4":"5";
			edtTxtInput[0][1].setText(ans1);
		} else if (layoutRow5.getVisibility() == View.GONE) {
			String ans2=screenNo==209?"3":"4";

			edtTxtInput[1][0].setText(ans2);
		}
		evaluateResponse();
	}

	private void initValues() {
		// Screen 209 uses 39304 with digits 3,9,3,0,4, and any other screen uses 91125; numberArr
		// must hold the digits of number in order, because each grid row shows them one per box.
		number = screenNo==209?39304:91125;
		numberArr =screenNo==209?new int[] { 3, 9, 3, 0, 4 }: new int[] { 9, 1, 1, 2, 5 };
		
		
		TextView txtVwQues = (TextView) findViewById(R.id.textViewQues);
		txtVwQues.setText(txtVwQues.getText() + String.valueOf(number));

		int[][] inputArr = {
				{ R.id.txtVwInputNo11, R.id.txtVwInputNo12, R.id.txtVwInputNo13,
						R.id.txtVwInputNo14, R.id.txtVwInputNo15 },
				{ R.id.txtVwInputNo21, R.id.txtVwInputNo22, R.id.txtVwInputNo23,
						R.id.txtVwInputNo24, R.id.txtVwInputNo25 },
				{ R.id.txtVwInputNo31, R.id.txtVwInputNo32, R.id.txtVwInputNo33,
						R.id.txtVwInputNo34, R.id.txtVwInputNo35 } };
		txtVwInput = new TextView[inputArr.length][inputArr[0].length];
		for (int i = 0; i < inputArr.length; i++) {
			for (int j = 0; j < inputArr[i].length; j++) {
				txtVwInput[i][j] = (TextView) findViewById(inputArr[i][j]);
				mathUtilObj.fillRoundRectBgColor(txtVwInput[i][j], Color.WHITE, 4f);
				// Every row shows the same digits, indexed by column j, so numberArr needs at
				// least five entries.
				txtVwInput[i][j].setText(String.valueOf(numberArr[j]));
			}
		}

		int inputArr2[][] = { { R.id.editTextInput11, R.id.editTextInput12 },
				{ R.id.editTextInput21, R.id.editTextInput22 } };
		edtTxtInput = new EditText[inputArr2.length][inputArr2[0].length];
		for (int i = 0; i < inputArr2.length; i++) {
			for (int j = 0; j < inputArr2[i].length; j++) {
				edtTxtInput[i][j] = (EditText) findViewById(inputArr2[i][j]);
				// Off-diagonal cells are the editable answer fields with a blue outline; diagonal
				// cells are disabled grey boxes, and evaluateResponse later fills [1][1].
				if (i != j)
					mathUtilObj.fillRoundRectStroked(edtTxtInput[i][j], Color.WHITE,
							Color.parseColor("#2196F3"), 2, 4f);
				else {
					edtTxtInput[i][j].setEnabled(false);
					mathUtilObj.fillRoundRectBgColor(edtTxtInput[i][j],
							Color.parseColor("#D4D4D4"), 4f);
				}
				edtTxtInput[i][j].setOnTouchListener(new EditTextTouchListener());
				edtTxtInput[i][j].setLongClickable(false);
			}
		}

		txtVwAns1.setText(String.valueOf(number));
		String ans2=screenNo==209?"34":"45";
		txtVwAns2.setText(ans2);

		linePos = new int[] { ResourceUtil.getDpAsPixelX(152),
				ResourceUtil.getDpAsPixelX(144) };
		// Starts the marker at block 7 of 9 (linePos[0] + 432dp − 96dp = +336dp) and one block
		// above the line.
		imgVwMarker.setX(linePos[0] + LINE_WIDTH - BLOCK_SIZE * 2);
		imgVwMarker.setY(linePos[1] - BLOCK_SIZE);

		// Initial split: 1002 covers blocks 0 to 7 and 1001 covers blocks 8 to 9, leaving the
		// marker's one-block gap between them.
		canvasObj.createLine(ctx, layoutLineRow1, 1001,
				new int[][] { { BLOCK_SIZE * 8, 0 }, { BLOCK_SIZE * 9, 0 } },
				lineColor1, STROKE_WIDTH);
		canvasObj.createLine(ctx, layoutLineRow1, 1002, new int[][] { { 0, 0 },
				{ BLOCK_SIZE * 7, 0 } }, lineColor2, STROKE_WIDTH);
	}

	/**
	 * Swaps each key to a pressed image on ACTION_DOWN and back on ACTION_UP, and edits modEdtTxt
	 * only on ACTION_UP.
	 */
	class KeypadTouchListener implements OnTouchListener {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			int action = event.getAction();
			if (action == MotionEvent.ACTION_DOWN) {
				String filename = "t1_03_39";
				if (v == imgVwEnter) {
					filename = "t1_03_41";
				} else if (v == imgVwBkSp) {
					filename = "t1_03_35";
				}
				v.setBackground(new BitmapDrawable(ctx.getResources(),
						ResourceUtil.getPngBitmap(filename)));
			} else if (action == MotionEvent.ACTION_UP) {
				switch (v.getId()) {
					case R.id.imageViewBckSp:
						v.setBackground(new BitmapDrawable(ctx.getResources(),
								ResourceUtil.getPngBitmap("t1_03_34")));
						/**
						 * Deletes a single character at the cursor position.
						 * */
						cursorPos = mathUtilObj.delText(modEdtTxt, cursorPos);
						break;
					case R.id.imageViewEnter:
						v.setBackground(new BitmapDrawable(ctx.getResources(),
								ResourceUtil.getPngBitmap("t1_03_40")));
						// Enter only restores its image; it returns before modStr is refreshed and
						// does not edit or check anything.
						return true;
					default:
						v.setBackground(new BitmapDrawable(ctx.getResources(),
								ResourceUtil.getPngBitmap("t1_03_38")));
						// Caps each answer field at two characters; a further digit press only
						// restores the key image.
						if (ViewHelper.editTextLength(modEdtTxt) >= 2) {
							return true;
						}
						cursorPos = mathUtilObj.appendText(modEdtTxt,
								((TextView) v).getText().toString(), cursorPos);
				}
				// modStr mirrors the field text after every backspace or digit press.
				modStr = modEdtTxt.getText().toString();
			}
			return true;
		}
	}

	/**
	 * Tapping an answer field makes it the keypad target instead of opening the system keyboard.
	 */
	class EditTextTouchListener implements OnTouchListener {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			int action = event.getAction();
			if (action == MotionEvent.ACTION_UP) {
				// The touch is consumed by returning true, so the EditText's own touch handling
				// does not run, and the cursor index read here is the selection the field already
				// holds.
				cursorPos = ((EditText) v).getSelectionStart();
				// Shows the keypad with a scale-fade only when it is INVISIBLE.
				if (keypadLayout.getVisibility() == View.INVISIBLE)
					AnimResourceUtil.scaleFadeView(keypadLayout, 192, 312, 0,
							1, 200);

				modEdtTxt = (EditText) v;
				modStr = modEdtTxt.getText().toString();
			} else if (action == MotionEvent.ACTION_DOWN) {
				v.requestFocus();
				InputMethodManager imm = (InputMethodManager) ctx
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				// Hides any soft keyboard so that only the custom keypad is used for input.
				imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
			}
			return true;
		}
	}

	/**
	 * Drags the marker along the line. A press from marker x − 24dp to marker x + 72dp arms the
	 * drag, each move snaps to a permitted position and redraws both segments, and release disarms
	 * it.
	 */
	class CanvasTouchListener implements OnTouchListener {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			int action = event.getAction();
			if (action == MotionEvent.ACTION_DOWN) {
				startX = (int) (event.getX());
				if (startX > imgVwMarker.getX() - BLOCK_SIZE / 2
						&& startX <= (imgVwMarker.getX() + BLOCK_SIZE + BLOCK_SIZE / 2)) {
					enableLine = true;
				}
			} else if (action == MotionEvent.ACTION_MOVE) {
				if (enableLine) {
					endX = (int) event.getX();
					endX = returnEndPoint(endX);

					// -1 means the finger is outside every snap band, so the marker and lines stay
					// as they were.
					if (endX != -1) {
						imgVwMarker.setX(endX);

						layoutLineRow1.removeView(findViewById(1001));
						layoutLineRow1.removeView(findViewById(1002));

						// Converts to an offset from the line's start: segment 1002 runs up to the
						// marker, and 1001 resumes one block after it. For example, a snap to
						// linePos[0] + 5 blocks gives 1002 over 0–240dp and 1001 over 288–432dp.
						endX -= linePos[0];
						canvasObj.createLine(ctx, layoutLineRow1, 1001,
								new int[][] { { endX + BLOCK_SIZE, 0 },
										{ LINE_WIDTH, 0 } }, lineColor1,
								STROKE_WIDTH);
						canvasObj.createLine(ctx, layoutLineRow1, 1002,
								new int[][] { { 0, 0 }, { endX, 0 } },
								lineColor2, STROKE_WIDTH);
					}
				}
			} else if (action == MotionEvent.ACTION_UP) {
				enableLine = false;
			}
			return true;
		}
	}

	/**
	 * Gives Show Answer and Check a pressed look on ACTION_DOWN, restores it on ACTION_UP, and
	 * runs the action only on ACTION_UP.
	 */
	class ToolsTouchListener implements OnTouchListener {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			int action = event.getAction();
			if (action == MotionEvent.ACTION_DOWN) {
				if (v == txtVwShowAns) {
					txtVwShowAns.setTextColor(Color.WHITE);
					mathUtilObj.fillRoundRectBgColor(txtVwShowAns,
							Color.parseColor("#42A5F5"), 16f);
				} else if (v == txtVwCheck) {
					txtVwCheck.setTextColor(Color.WHITE);
					mathUtilObj.fillRoundRectStroked(txtVwCheck,
							Color.parseColor("#317534"),
							Color.parseColor("#275E2A"), 1, 16f);
				}
			} else if (action == MotionEvent.ACTION_UP) {
				if (v == txtVwShowAns) {
					txtVwShowAns.setTextColor(Color.parseColor("#383838"));
					mathUtilObj.fillRoundRectBgColor(txtVwShowAns,
							0xFFFFFFFF, 16f);
					generateAns();
				} else if (v == txtVwCheck) {
					txtVwCheck.setTextColor(Color.WHITE);
					mathUtilObj.fillRoundRectStroked(txtVwCheck,
							Color.parseColor("#43A047"),
							Color.parseColor("#368139"), 1, 16f);
					evaluateResponse();
				}
			}

			return true;
		}
	}

	/**
	 * Snaps a raw x to the marker positions at blocks 7, 5, 3 or 1 past linePos[0], or returns -1.
	 * Each band is the block just after a position, except block 7, whose band reaches to half a
	 * block before the line end. With 48dp blocks, x = linePos[0] + 170dp lies in (144, 192] and
	 * snaps to 144dp, while x = linePos[0] + 200dp is in no band and gives -1.
	 */
	private int returnEndPoint(int x) {
		int no = -1;
		if (x > linePos[0] + BLOCK_SIZE * 7
				&& x <= (linePos[0] + LINE_WIDTH - BLOCK_SIZE / 2))
			no = linePos[0] + BLOCK_SIZE * 7;
		else if (x > linePos[0] + BLOCK_SIZE * 5
				&& x <= (linePos[0] + BLOCK_SIZE * 6))
			no = linePos[0] + BLOCK_SIZE * 5;
		else if (x > linePos[0] + BLOCK_SIZE * 3
				&& x <= (linePos[0] + BLOCK_SIZE * 4))
			no = linePos[0] + BLOCK_SIZE * 3;
		else if (x > linePos[0] + BLOCK_SIZE
				&& x <= (linePos[0] + BLOCK_SIZE * 2))
			no = linePos[0] + BLOCK_SIZE;
		return no;
	}
}
