/*
 * Builds a screen where the user types an area value on an on-screen keypad and checks it against
 * a fixed answer. The constructor inflates the layout and draws a grid, an arc and two radius
 * lines on a canvas layer. It then builds the keypad and starts an intro audio; when the audio
 * completes, the upper layer fades out and the keypad cover is hidden. Keypad keys edit the field
 * held in modEditTxt at cursorPos, keeping modStr in step. The Enter key and the check button both
 * call showAns, which shows a right or wrong message and locks input until reset or the close
 * button restores it.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l11.t01.sc04;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.store.AppUtils;
import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.interaction.g08.s01.l11.t01.sc02Common.DrawLine;
import com.bradenor.dalbetro.interaction.g08.s01.l11.t01.sc02Common.DrawMyArc;
import com.bradenor.dalbetro.interaction.g08.s01.l11.t01.sc02Common.DrawMyGrid;
import com.bradenor.dalbetro.interaction.g08.s01.l11.t01.sc02Common.HintDialogClass;

/**
 * Also registered as the click listener of the message close button, so onClick handles only that
 * id.
 */
public class CustomView extends DisposableRelativeLayout implements View.OnClickListener {

	public RelativeLayout toplayout, upperlayout;
	public RelativeLayout welldonealtmsglayout;
	public RelativeLayout rootContainer;
	public TextView welldonemsgtxtview;
	public Button welldoneclosemsgbtn;
	public RelativeLayout bottombarlayout;
	public Button checkbtn, resetbtn, showAnsbtn, hintbtn;
	public RelativeLayout canvasbacklayout;
	public RelativeLayout canvaslinelayout;
	public RelativeLayout canvascirclelayout;
	public RelativeLayout canvasnumberlayout;
	public View myGridView;
	public RelativeLayout keypadLayout, keypadtopLayout;
	public LinearLayout keypadCol1, keypadCol2, keypadCol3;
	/**
	 * Static, so one insertion index is shared by every CustomView instance; keypad edits read it
	 * and store back the index returned by ResourceUtil.
	 */
	public static int cursorPos;
	public EditText modEditTxt, areaedittext;
	/**
	 * Copy of the target field's text, refreshed after each keypad key-up; the keypad's length
	 * limit and single-decimal check read this copy, not the field.
	 */
	public String modStr = "";
	/**
	 * Expected answer; showAns accepts values from 20.9 to 21.5.
	 */
	public final double shape2Ans = 21.20;
	public Context context;
	/**
	 * Centre of the arc and of both radius lines, as x then y in pixels; both coordinates are
	 * converted with the X-axis dp helper.
	 */
	public int arcInitPt[] = new int[] {
		ResourceUtil.getDpAsPixelX(441), ResourceUtil.getDpAsPixelX(295)
	};
	public int msgCorrectColor = Color.parseColor("#0E9D58");
	public int msgWrongColor = Color.parseColor("#D8195F");

	public int corRadius = ResourceUtil.getDpAsPixelX(16);
	/**
	 * Alpha byte 00, so the reset and show-answer buttons get a transparent fill and only their
	 * stroke shows.
	 */
	public int hintbgColor = Color.parseColor("#00000000");

	/**
	 * Button outline colour: stroke width 1 at rest, 2 while pressed.
	 */
	public int resetstrokeColor = Color.parseColor("#42A5F5");

	public CustomView(Context context){
		super(context);
		this.context = context;
		LayoutInflater mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) mInflater.inflate(
				R.layout.cbse_g08_s01_l11_t01_sc02, null);
		// Must be added before loadContainer, because loadContainer looks views up with this
		// view's findViewById, which searches only attached children.
		this.addView(rootContainer);
		loadContainer();
		// Delay 0, so the audio is posted at once; its completion handler uses upperlayout and
		// keypadtopLayout, which loadContainer has already set.
		playMyAudio(1, "cbse_g08_s01_l11_01_sc02_2a", 0);
		ResourceUtil.forceGcAndNotify();
		// When the screen is destroyed, views are disposed and the shared media player is
		// released.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			
			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
	}

	/**
	 * Fades from fAlpha to tAlpha and translates from (xFrom, yFrom) to (xTo, yTo) with the same
	 * duration and start delay. setFillAfter keeps the final alpha. showAns passes yFrom = 60dp
	 * (374 - 314) and yTo = 0, so the message slides up 60dp while fading in.
	 */
	private void animSet(View v, float fAlpha, float tAlpha, int duration,
			int delay, float xFrom, float xTo, float yFrom, float yTo) {
		AlphaAnimation alphaAnim = ViewHelper.clearAndCreateAlpha(v, fAlpha,
				tAlpha);
		alphaAnim.setDuration(duration);
		alphaAnim.setStartOffset(delay);
		alphaAnim.setFillAfter(true);
		TranslateAnimation translateAnim = new TranslateAnimation(xFrom, xTo,
				yFrom, yTo);
		translateAnim.setDuration(duration);
		AnimationSet animSet = ViewHelper.alphaOffsetAnimationSet(
				translateAnim, delay, true, true);
		ViewHelper.fillAndAddTwo(animSet, true, alphaAnim, translateAnim);
		v.startAnimation(animSet);
	}

	/**
	 * key is both the view id and the selector: 1000 to 1009 for digits and 1010 for the decimal
	 * point, which gets text size 36 instead of 22.
	 */
	private void createKey(LinearLayout parentLayout, int key, int dim,
			int txtColor, String txt) {
		LinearLayout.LayoutParams cell = null;
		TextView kbKey;
		// Ids 1000, 1001 and 1002 are the first keys placed in columns 1, 2 and 3, so only the top
		// row gets a 10dp top margin; all other keys get 9dp.
		int top = ResourceUtil.getDpAsPixelX(key < 1003 ? 10 : 9);
		cell = new LinearLayout.LayoutParams(dim, dim);
		cell.setMargins(0, top, 0, 0);
		kbKey = new TextView(context);
		ViewHelper.setTextColorAndId(kbKey, txt, txtColor, key);
		ResourceUtil
				.setScaledTextSize(kbKey,
						ResourceUtil.getTextSizeForResolution(key == 1010 ? 36
								: 22));
		kbKey.setGravity(Gravity.CENTER);
		ResourceUtil.setBackgroundCompat(
			kbKey,
			new BitmapDrawable(getResources(), ResourceUtil
					.getPngBitmap("t1_11_14")));
		// Each key gets its own listener instance, which picks its action from the view id.
		kbKey.setOnTouchListener(new KeypadTouchListener());
		parentLayout.addView(kbKey, cell);
	}

	private void drawRoundcornerRect(View v, int bg, int dim, int strkwidth,
			int strkcolor) {
		GradientDrawable myGrad = ViewHelper.createGradientDrawable(bg, 0);
		myGrad.setCornerRadius(dim);
		myGrad.setStroke(strkwidth, strkcolor);
		ResourceUtil.setBackgroundCompat(v, myGrad);
	}

	class EditTextClickListener implements OnClickListener {

		@Override
		public void onClick(View v) {

			InputMethodManager imm = (InputMethodManager) getContext()
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
			EditText editTxt = (EditText) v;
			cursorPos = editTxt.getSelectionStart();
			if (keypadtopLayout.getVisibility() == View.VISIBLE) {
				keypadtopLayout.setVisibility(View.INVISIBLE);
				keypadtopLayout.setClickable(false);
			}
			modEditTxt = editTxt;
			modStr = modEditTxt.getText().toString();

		}

	}

	/**
	 * Makes the touched field the keypad's target and keeps the system keyboard hidden, because
	 * only the custom keypad edits the text.
	 */
	class EditTextTouchListener implements OnTouchListener {

		@Override
		public boolean onTouch(View v, MotionEvent event) {

			switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					v.requestFocus();
					InputMethodManager imm = (InputMethodManager) getContext()
							.getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
					ResourceUtil.setBackgroundCompat(v, new BitmapDrawable(
							getResources(), ResourceUtil
									.getPngBitmap("t1_02_09")));

					break;
				case MotionEvent.ACTION_UP:
					ResourceUtil.setBackgroundCompat(v, new BitmapDrawable(
							getResources(), ResourceUtil
									.getPngBitmap("t1_02_18")));
					if (keypadtopLayout.getVisibility() == View.VISIBLE) {
						keypadtopLayout.setVisibility(View.INVISIBLE);
						keypadtopLayout.setClickable(false);
					}
					modEditTxt = (EditText) v;
					modStr = modEditTxt.getText().toString();
					// The cursor always moves to the end of the text, wherever the field was
					// touched.
					cursorPos = modStr.length();

					break;
			}
			// Consuming every event stops the EditText's own touch handling, so it neither moves
			// the selection nor opens the system keyboard.
			return true;
		}
	}

	/**
	 * Press feedback comes from the outline width: 2 while down and 1 after release; the action
	 * runs on release only.
	 */
	class MyButtonTouchListener implements OnTouchListener {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction()) {
				case MotionEvent.ACTION_UP:
					drawRoundcornerRect(v, hintbgColor, corRadius, 1,
							resetstrokeColor);
					// Reset undoes everything showAns changed: it clears the text and the cursor,
					// hides the message, shows the check button, re-enables the field and removes
					// the keypad cover.
					if (v == resetbtn) {
						areaedittext.setText("");
						modStr = "";
						cursorPos = 0;
						if (welldonealtmsglayout.getVisibility() == View.VISIBLE) {
							ResourceUtil.animateScaleFade(
									welldonealtmsglayout,
									ResourceUtil.getDpAsPixelX(854 - 374),
									ResourceUtil.getDpAsPixelX(54), 1, 0, 200,
									0);
						}
						if (checkbtn.getVisibility() == View.INVISIBLE) {
							checkbtn.setVisibility(View.VISIBLE);
						}
						ResourceUtil
								.setBackgroundCompat(
										areaedittext,
										new BitmapDrawable(
												getResources(),
												ResourceUtil
														.getPngBitmap("t1_02_18")));
						areaedittext.setEnabled(true);
						if (keypadtopLayout.getVisibility() == View.VISIBLE) {
							keypadtopLayout.setVisibility(View.INVISIBLE);
							keypadtopLayout.setClickable(false);
						}
					} else if (v == showAnsbtn) {
						// Casts the context to an Activity; ViewGenerator builds this view with a
						// ScreenBrowseActivity, so the cast holds on that path.
						Activity activity = (Activity) CustomView.this
								.getContext();
						HintDialogClass hintImage = new HintDialogClass(
								activity, "t1_02_22");
						hintImage.show();
					}
					break;
				case MotionEvent.ACTION_DOWN:
					drawRoundcornerRect(v, hintbgColor, corRadius, 2,
							resetstrokeColor);
					break;
			}
			return true;
		}
	}

	private void initKeyboard() {
		// Column choice by index: 0, 3, 6 and 9 go to column 1, 1, 4 and 7 to column 2, and 2, 5
		// and 8 to column 3. The decimal point is then appended to column 2.
		for (int i = 0; i < 10; i++) {
			LinearLayout parentLayout = keypadCol1;
			if (i == 1 || i == 4 || i == 7)
				parentLayout = keypadCol2;
			else if (i == 2 || i == 5 || i == 8)
				parentLayout = keypadCol3;
			createKey(parentLayout, 1000 + i,
					ResourceUtil.getDpAsPixelX(49), Color
							.parseColor("#383838"), i
							+ "");
		}
		createKey(keypadCol2, 1010, ResourceUtil.getDpAsPixelX(49), Color
				.parseColor("#383838"), ".");
		ImageView backSpace = (ImageView) findViewById(R.id.imageViewBckSp);
		// Removing and re-adding the backspace view moves it to the end of column 3, below the
		// generated keys 2, 5 and 8.
		keypadCol3.removeView(backSpace);
		keypadCol3.addView(backSpace);
		backSpace.setOnTouchListener(new KeypadTouchListener());
		ImageView modEnterImageView = (ImageView) ViewHelper.setDrawableAndFindView(backSpace,
				new BitmapDrawable(getResources(), ResourceUtil
						.getPngBitmap("t1_11_14")), "t1_11_08", CustomView.this,
				R.id.imageViewEnter);
		modEnterImageView.setOnTouchListener(new KeypadTouchListener());

		ResourceUtil
				.setBackgroundCompat(
						modEnterImageView,
						new BitmapDrawable(getResources(), ResourceUtil
								.getPngBitmap("t1_02_27")));
		modEnterImageView.setImageBitmap(ResourceUtil
				.getPngBitmap("t1_02_29"));
		// Starts with areaedittext as the target, with an empty modStr, so typing works before the
		// field is touched.
		areaedittext.requestFocus();
		modEditTxt = areaedittext;
		modStr = "";
		cursorPos = modEditTxt.getSelectionStart();
	}

	/**
	 * Key-down swaps in a pressed image; the Enter key has its own image. Key-up restores the
	 * image and then acts on the view id.
	 */
	class KeypadTouchListener implements OnTouchListener {

		@Override
		public boolean onTouch(View v, MotionEvent event) {

			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				String img = v.getId() == R.id.imageViewEnter ? "t1_02_28"
						: "t1_11_15";
				ResourceUtil.setBackgroundCompat(v, new BitmapDrawable(
						getResources(), ResourceUtil
								.getPngBitmap(img)));

			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				int keyId = v.getId();
				switch (keyId) {
					case R.id.imageViewBckSp:
						ResourceUtil.setBackgroundCompat(v,
								new BitmapDrawable(getResources(),
										ResourceUtil
												.getPngBitmap("t1_11_14")));
						// ResourceUtil.deleteCharAt edits the field and returns the new cursor
						// index, which is stored back so the next key edits at the right place.
						cursorPos = ResourceUtil.deleteCharAt(modEditTxt,
								cursorPos);
						break;
					case R.id.imageViewEnter:
						ResourceUtil
								.setBackgroundCompat(
										v,
										new BitmapDrawable(
												getResources(),
												ResourceUtil
														.getPngBitmap("t1_02_27")));
						// Returns before modStr is refreshed; showAns reads the field but does not
						// change its text.
						showAns();
						return true;
					default:
						ResourceUtil
								.setBackgroundCompat(
										v,
										new BitmapDrawable(
												getResources(),
												ResourceUtil
														.getPngBitmap("t1_11_14")));
						// two characters without a decimal point, five with one
						int len = modStr.contains(".") == true || keyId == 1010 ? 5
								: 2;
						// Example: modStr "21" followed by 5 gives a limit of 2 and length 2, so
						// the key is ignored. Then "." gives a limit of 5, so "21." is inserted,
						// and 2 and 0 make "21.20". A second "." is dropped by the contains check.
						if (modStr.length() < len) {
							if (keyId == 1010) {
								if (!modStr.contains("."))
									cursorPos = ResourceUtil.insertTextAt(modEditTxt, ".", cursorPos);
							} else
								cursorPos = ResourceUtil.insertTextAt(modEditTxt, (keyId % 1000)
										+ "", cursorPos);
						}
						break;
				}
				// Resyncs after each key so the next length check sees the current text.
				modStr = modEditTxt.getText().toString();
			}
			return true;
		}

	}

	/**
	 * Finds the views, sets their backgrounds and wires the listeners, then draws the canvas.
	 * initKeyboard runs last because it uses the keypad columns and areaedittext found above.
	 */
	private void loadContainer() {
		toplayout = (RelativeLayout) findViewById(R.id.toplayout);
		ResourceUtil.setBackgroundCompat(toplayout, new BitmapDrawable(
				getResources(), ResourceUtil.getPngBitmap("t1_02_02")));

		bottombarlayout = (RelativeLayout) findViewById(R.id.bottombarlayout);
		ResourceUtil.setBackgroundCompat(bottombarlayout, new BitmapDrawable(
				getResources(), ResourceUtil.getPngBitmap("t1_02_03")));

		canvasbacklayout = (RelativeLayout) findViewById(R.id.canvasbacklayout);
		canvaslinelayout = (RelativeLayout) findViewById(R.id.canvaslinelayout);
		canvascirclelayout = (RelativeLayout) findViewById(R.id.canvascirclelayout);
		canvasnumberlayout = (RelativeLayout) findViewById(R.id.canvasnumberlayout);

		//My Keyboard
		keypadLayout = (RelativeLayout) findViewById(R.id.keypadLayout);
		ResourceUtil.setBackgroundCompat(keypadLayout, new BitmapDrawable(
				getResources(), ResourceUtil.getPngBitmap("t1_11_07")));

		keypadtopLayout = (RelativeLayout) findViewById(R.id.keypadtopLayout);
		// Made clickable here; the intro audio's completion makes it non-clickable and invisible.
		keypadtopLayout.setClickable(true);

		checkbtn = (Button) findViewById(R.id.checkbtn);
		ResourceUtil.setBackgroundCompat(checkbtn, new BitmapDrawable(
				getResources(), ResourceUtil.getPngBitmap("t1_03_03")));
		// The check button uses a different listener from reset and show-answer: it swaps bitmaps
		// and calls showAns.
		checkbtn.setOnTouchListener(new buttonTouchListener());

		resetbtn = (Button) findViewById(R.id.resetbtn);
		drawRoundcornerRect(resetbtn, hintbgColor, corRadius, 1,
				resetstrokeColor);
		resetbtn.setOnTouchListener(new MyButtonTouchListener());

		showAnsbtn = (Button) findViewById(R.id.showAnsbtn);
		drawRoundcornerRect(showAnsbtn, hintbgColor, corRadius, 1,
				resetstrokeColor);
		showAnsbtn.setOnTouchListener(new MyButtonTouchListener());

		hintbtn = (Button) findViewById(R.id.hintbtn);
		hintbtn.setVisibility(View.INVISIBLE);

		welldonealtmsglayout = (RelativeLayout) findViewById(R.id.welldonealtmsglayout);
		welldonemsgtxtview = (TextView) findViewById(R.id.welldonemsgtxtview);
		welldoneclosemsgbtn = (Button) findViewById(R.id.welldoneclosemsgbtn);
		welldoneclosemsgbtn.setOnClickListener(this);

		ResourceUtil
				.setBackgroundCompat(
						welldonealtmsglayout,
						new BitmapDrawable(getResources(), ResourceUtil
								.getPngBitmap("t1_02_12")));
		ResourceUtil
				.setBackgroundCompat(
						welldoneclosemsgbtn,
						new BitmapDrawable(getResources(), ResourceUtil
								.getPngBitmap("t1_02_11")));

		upperlayout = (RelativeLayout) findViewById(R.id.upperlayout);
		upperlayout.setClickable(true);

		areaedittext = (EditText) findViewById(R.id.areaedittext);
		ResourceUtil.setBackgroundCompat(areaedittext, new BitmapDrawable(
				getResources(), ResourceUtil.getPngBitmap("t1_02_18")));
		areaedittext.setOnTouchListener(new EditTextTouchListener());
		areaedittext.setLongClickable(false);

		keypadCol1 = (LinearLayout) findViewById(R.id.keypadCol1);
		keypadCol2 = (LinearLayout) findViewById(R.id.keypadCol2);
		keypadCol3 = (LinearLayout) findViewById(R.id.keypadCol3);

		// Radius 148dp, shared by the arc and both lines so the lines end on the arc.
		int arcRadius = ResourceUtil.getDpAsPixelX(148);
		DrawMyGrid myGridlView = new DrawMyGrid(CustomView.this.getContext());
		canvaslinelayout.addView(myGridlView);
		myGridView = new DrawMyArc((context), Color.parseColor("#FFECB3"), Color
				.parseColor("#cacaca"), arcInitPt, arcRadius, 0, 270, 130);
		canvaslinelayout.addView(myGridView);
		// First line runs from (cx, cy - r) down to the centre (cx, cy), a vertical radius; the
		// next runs from the centre right to (cx + r, cy).
		DrawLine line = new DrawLine((context), arcInitPt[0], arcInitPt[1]
				- arcRadius, arcInitPt[0], arcInitPt[1], Color
				.parseColor("#cacaca"), 1);
		canvaslinelayout.addView(line);
		line = new DrawLine((context), arcInitPt[0], arcInitPt[1], arcInitPt[0]
				+ arcRadius, arcInitPt[1], Color.parseColor("#cacaca"),
				1);
		canvaslinelayout.addView(line);
		initKeyboard();
	}

	/**
	 * Waits delay ms, then plays arg2. On completion the player is released, upperlayout fades out
	 * over 100 ms with fill-after and stops being clickable, and the keypad cover is hidden. The
	 * show parameter is not read.
	 */
	private void playMyAudio(final int show, final String arg2, int delay) {
		postThreadDelayed(new Runnable() {
			@Override public void run() {
				MediaPlayer.OnCompletionListener onCompleteListener = new MediaPlayer.OnCompletionListener() {
					@Override
					public void onCompletion(MediaPlayer mp) {
						mp.release();
						AlphaAnimation a = new AlphaAnimation(1.0f, 0.0f);
						a.setDuration(100);
						a.setStartOffset(0);
						a.setFillAfter(true);
						upperlayout.startAnimation(a);
						upperlayout.setClickable(false);

						keypadtopLayout.setVisibility(View.INVISIBLE);
						keypadtopLayout.setClickable(false);
				
					}
				};
				ResourceUtil.playAudio(arg2, onCompleteListener);
			}
		},delay);
	}

	/**
	 * Shows a correct or incorrect message and then, in both cases, covers the keypad, hides the
	 * check button and disables the field. Input is locked until reset or the close button. The
	 * message slides in only if it was invisible, so checking again does not replay it.
	 */
	private void showAns() {

		String sAns = areaedittext.getText().toString();
		if (sAns.length() <= 0 || sAns.equalsIgnoreCase(".")) {
			AppUtils.showToast(CustomView.this.getContext(),
					"Please enter a valid number.",2,true);
			return;
		}
		// Empty text and a lone "." are turned away above because Double.parseDouble throws on
		// them. The window is 20.9 to 21.5: 20.9 and 21.5 pass, 21.6 fails. Text ending in "."
		// fails even though "21." parses as 21.
		double fAns = Double.parseDouble(sAns);
		// accept answers within 0.3 of the expected area
		if (fAns >= shape2Ans - 0.3 && fAns <= shape2Ans + 0.3 && !sAns.endsWith(".")) {
			ResourceUtil
					.setBackgroundCompat(
							areaedittext,
							new BitmapDrawable(CustomView.this.getResources(),
									ResourceUtil
											.getPngBitmap("t1_02_10")));

			// On a correct answer the close button is hidden and disabled, so only reset clears
			// the message and unlocks input.
			if (welldoneclosemsgbtn.getVisibility() == View.VISIBLE) {
				welldoneclosemsgbtn.setVisibility(View.INVISIBLE);
				welldoneclosemsgbtn.setEnabled(false);
			}
			welldoneclosemsgbtn.setEnabled(false);
			welldonemsgtxtview
					.setText("Well Done! You have correctly calculated "
							+ "the area of this shape.");
			welldonemsgtxtview.setBackgroundColor(Color
					.parseColor("#0f9c59"));
			if (welldonealtmsglayout.getVisibility() == View.INVISIBLE) {
				animSet(welldonealtmsglayout, 0f, 1f, 200, 0, 0, 0, ResourceUtil.getDpAsPixelX(374
						- 314), 0);
				welldonealtmsglayout.setVisibility(View.VISIBLE);
			}
		} else {
			// On a wrong answer the close button is shown and enabled so the user can dismiss the
			// message and retry.
			if (welldoneclosemsgbtn.getVisibility() == View.INVISIBLE) {
				welldoneclosemsgbtn.setVisibility(View.VISIBLE);
			}
			welldoneclosemsgbtn.setEnabled(true);
			welldonemsgtxtview.setText("That is incorrect.");
			welldonemsgtxtview.setBackgroundColor(Color
					.parseColor("#f44639"));
			if (welldonealtmsglayout.getVisibility() == View.INVISIBLE) {
				animSet(welldonealtmsglayout, 0f, 1f, 200, 0, 0, 0, ResourceUtil.getDpAsPixelX(374
						- 314), 0);
				welldonealtmsglayout.setVisibility(View.VISIBLE);
			}
		}
		if (keypadtopLayout.getVisibility() == View.INVISIBLE) {
			keypadtopLayout.setVisibility(View.VISIBLE);
			keypadtopLayout.setClickable(true);
		}
		if (checkbtn.getVisibility() == View.VISIBLE) {
			checkbtn.setVisibility(View.INVISIBLE);
		}
		areaedittext.setEnabled(false);
	}

	/**
	 * The close button reverses the lock from showAns: it hides the message with the same
	 * scale-fade as reset, removes the keypad cover and re-enables checking. The typed text is
	 * kept.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		  
			case R.id.welldoneclosemsgbtn:
				if (welldonealtmsglayout.getVisibility() == View.VISIBLE) {
					ResourceUtil.animateScaleFade(welldonealtmsglayout, ResourceUtil.getDpAsPixelX(854 - 374),
							ResourceUtil.getDpAsPixelX(54), 1, 0, 200, 0);
				}
				if (keypadtopLayout.getVisibility() == View.VISIBLE) {
					keypadtopLayout.setVisibility(View.INVISIBLE);
					keypadtopLayout.setClickable(false);
				}
				if (checkbtn.getVisibility() == View.INVISIBLE) {
					checkbtn.setVisibility(View.VISIBLE);
				}
				areaedittext.setEnabled(true);
				break;
		}
	}

	/**
	 * Returning false leaves the event unconsumed, so the button's own touch handling still runs
	 * after the bitmap swap and the check.
	 */
	class buttonTouchListener implements OnTouchListener {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					ResourceUtil.setBackgroundCompat(v, new BitmapDrawable(
							getResources(), ResourceUtil
									.getPngBitmap("t1_03_04")));
					break;
				case MotionEvent.ACTION_UP:
					ResourceUtil.setBackgroundCompat(v, new BitmapDrawable(
							getResources(), ResourceUtil
									.getPngBitmap("t1_03_03")));
					showAns();
					break;
			}
			return false;
		}
	}
}
