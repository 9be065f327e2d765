/*
 * Builds one quiz screen. The learner reads an element card, types particle and shell counts into
 * eight fields with an in-layout number keypad, then picks one of three options and submits. The
 * constructor inflates and styles the layout, wires the listeners and calls setScreen, which loads
 * the element data from CustomView_main's static arrays at one index. Every tap goes through
 * onClick, which tracks the field being edited in modEditTxt, modStr and cursorPos and changes it
 * through appendText and delText. Submit colours each field and the chosen option green or red
 * against CustomView_main's answers at screenCounter. Next swaps this whole layout for a view from
 * ViewGenerator, and the static counter and screenCounter are shared with other screens.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l04.t02.sc10;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;
import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomViewO extends DisposableRelativeLayout implements View.OnClickListener {
	public LayoutInflater mInflater;
	public ScreenBrowseActivity screenBrowseCtx;
	public Context ctx;

	public RelativeLayout rootContainer;
	public RelativeLayout[] relLay;
	/**
	 * Index 0 and 1 are the two faces of the flip card and index 2 is the input panel; setScreen,
	 * onClick and the flip code rely on this order.
	 */
	public int[] relLayIds = { R.id.card1, R.id.card2, R.id.editLay1 };

	public TextView Ques2_txt;
	public TextView option1, option2;
	public RelativeLayout option3;
	public TextView continueBtn;

	public LinearLayout keypadLayout;
	/**
	 * Order matters: indices 0 to 2 are the three particle counts, which get the image background
	 * and the teal focus highlight, 3 to 6 are the four shell fields and 7 is valency; submit
	 * checks each index against its own answer array.
	 */
	public int[] edtTxtIds = { R.id.edtTxt_protons, R.id.edtTxt_neutons, R.id.edtTxt_electons,
			R.id.edtTxt_K, R.id.edtTxt_L, R.id.edtTxt_M, R.id.edtTxt_N, R.id.edtTxt_valency };
	/**
	 * Ten digit keys; keyboardTxtArray is filled from these in the same order, and onClick appends
	 * a key's displayed text, not its index.
	 */
	public int[] KeyboardTxtIds = { R.id.textView1, R.id.textView2, R.id.textView3, R.id.textView4,
			R.id.textView5, R.id.textView6, R.id.textView7, R.id.textView8, R.id.textView9,
			R.id.textView0 };
	public TextView[] keyboardTxtArray;
	public EditText[] edtTxts;
	/**
	 * The field the keypad writes into, its text as last read, and the caret index passed to
	 * appendText and delText; all three stay unset until a field is tapped or Enter is pressed.
	 */
	public EditText modEditTxt;
	public String modStr;
	public int cursorPos;
	public View focussedVw;

	public RelativeLayout nextBtnLay;
	public RelativeLayout submitLay;

	/**
	 * The most recently chosen option; submit reads its tag, and submitLay becomes clickable only
	 * once an option has been chosen.
	 */
	public View optionClicked = null;
	public String[] typedEditText;
	public LinearLayout quesLay2;

	/**
	 * On touch down, gives the tapped field focus and hides the system keyboard, so only the
	 * in-layout keypad is used; returning false lets the field go on to handle the touch and raise
	 * its click.
	 */
	class MyTouchListenerEditText implements View.OnTouchListener {
		public MyTouchListenerEditText() {
		}

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				v.requestFocus();
				InputMethodManager imm = (InputMethodManager) ctx
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
			}
			return false;
		}
	}

	public CustomViewO(final ScreenBrowseActivity _ctx) {
		super(_ctx);
		ctx = _ctx;
		mInflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) mInflater.inflate(
				R.layout.cbse_g09_s02_l04_t02_sc02b, null);
		// Every later findViewById call resolves within this inflated tree.
		addView(rootContainer);

		screenBrowseCtx = _ctx;
		screenBrowseCtx.appPrefs.setMySwar(false);
		Ques2_txt = (TextView) findViewById(R.id.Ques2_txt);

		relLay = new RelativeLayout[relLayIds.length];
		// Each of the three panels gets a drawable built from a fixed colour and its own entry of
		// CustomView_main.colors, so colors needs at least three entries.
		for (int k = 0; k < relLayIds.length; k++) {
			relLay[k] = (RelativeLayout) findViewById(relLayIds[k]);
			relLay[k].setBackground(ResourceUtil.createColorStateDrawable("#5e085c",
					CustomView_main.colors[k], 4.0f));
		}

		quesLay2 = (LinearLayout) ViewHelper.setImageAndFindView("t2_02_b0_beryllium",
				(ImageView) ((ViewGroup) relLay[1]).getChildAt(0), this, R.id.questionLay2);

		quesLay2.setBackground(ResourceUtil.createColorStateDrawable("#5e085c", "#006064", 4.0f));

		option1 = (TextView) findViewById(R.id.option1);
		option2 = (TextView) findViewById(R.id.option2);
		option3 = (RelativeLayout) findViewById(R.id.option3);
		continueBtn = (TextView) findViewById(R.id.continueBtn);
		submitLay = (RelativeLayout) findViewById(R.id.submitLay);
		nextBtnLay = (RelativeLayout) findViewById(R.id.nextBtnLay);

		nextBtnLay.setBackground(ResourceUtil.createColorStateDrawable("#e0e599", "#c0ca33", 0));
		option1.setBackground(ResourceUtil.createColorStateDrawable("#d6d6d6", "#ffffff", 4f));
		option2.setBackground(ResourceUtil.createColorStateDrawable("#d6d6d6", "#ffffff", 4f));
		option3.setBackground(ResourceUtil.createColorStateDrawable("#d6d6d6", "#ffffff", 4f));
		// The tags 1, 2 and 3 are compared against correctOptionsTag on submit and are what
		// findViewWithTag uses to locate the correct option.
		option1.setTag(1);
		option2.setTag(2);
		option3.setTag(3);

		continueBtn.setBackground(ResourceUtil.createColorStateDrawable("#338083", "#006064", 4f));

		keypadLayout = (LinearLayout) findViewById(R.id.keypadLayout);
		keypadLayout.setBackground(ResourceUtil.createColorStateDrawable("#50707b", "#50707b",
				4.0f));
		// Styles every keypad child except the last; the next loop restyles all of them, so this
		// result is overwritten.
		for (int p = 0; p < keypadLayout.getChildCount() - 1; p++) {
			((ViewGroup) keypadLayout).getChildAt(p).setBackground(
					ResourceUtil.createColorStateDrawable("#1abc9c", "#cfd8dc", 4f));
		}

		keypadLayout = (LinearLayout) findViewById(R.id.keypadLayout);
		keypadLayout.setBackground(ResourceUtil.createColorStateDrawable("#50707b", "#50707b",
				4.0f));
		keyboardTxtArray = new TextView[KeyboardTxtIds.length];
		// Only the first ten children get an entry in keyboardTxtArray, looked up by id; any later
		// children get only the background and this listener.
		for (int p = 0; p < keypadLayout.getChildCount(); p++) {
			if (p < KeyboardTxtIds.length)
				keyboardTxtArray[p] = (TextView) findViewById(KeyboardTxtIds[p]);
			((ViewGroup) keypadLayout).getChildAt(p).setBackground(
					ResourceUtil.createColorStateDrawable("#1abc9c", "#cfd8dc", 4f));
			((ViewGroup) keypadLayout).getChildAt(p).setOnClickListener(this);
		}
		edtTxts = new EditText[edtTxtIds.length];
		for (int k = 0; k < edtTxtIds.length; k++) {
			edtTxts[k] = (EditText) findViewById(edtTxtIds[k]);
			// Fields start unfocusable, so no typing is possible until the branch below makes them
			// focusable in touch mode.
			edtTxts[k].setFocusable(false);
		}

		// The shared counter decides when input opens. At 1 the intro clip plays first, the
		// listeners go on only when it ends, and counter is then raised so later screens skip the
		// clip. Above 1 they go on at once. At 0 or below the fields and cards get no listener
		// here.
		if (CustomView_main.counter == 1) {
			ResourceUtil.playAudio("cbse_g09_s02_l04_2_02_b_74",
					new MediaPlayer.OnCompletionListener() {

						@Override
						public void onCompletion(MediaPlayer mp) {

							for (int k = 0; k < edtTxtIds.length; k++) {
								edtTxts[k].setOnClickListener(CustomViewO.this);
								edtTxts[k].setOnTouchListener(new MyTouchListenerEditText());
								edtTxts[k].setFocusableInTouchMode(true);
							}
							relLay[0].setOnClickListener(CustomViewO.this);
							relLay[1].setOnClickListener(CustomViewO.this);
							CustomView_main.counter++;
						}
					});
		} else if (CustomView_main.counter > 1) {
			for (int k = 0; k < edtTxtIds.length; k++) {
				edtTxts[k].setOnClickListener(CustomViewO.this);
				edtTxts[k].setOnTouchListener(new MyTouchListenerEditText());
				edtTxts[k].setFocusableInTouchMode(true);
			}
			relLay[0].setOnClickListener(CustomViewO.this);
			relLay[1].setOnClickListener(CustomViewO.this);
		}

		continueBtn.setOnClickListener(this);
		option1.setOnClickListener(this);
		option2.setOnClickListener(this);
		option3.setOnClickListener(this);
		submitLay.setOnClickListener(this);
		// Must come after setOnClickListener, which makes the view clickable again; submit stays
		// off until an option is chosen.
		submitLay.setClickable(false);

		nextBtnLay.setOnClickListener(this);

		// Loads the data at index 3 and leaves screenCounter at 4. Submit checks the answers, and
		// the limit for the next button, at that index 4.
		CustomView_main.screenCounter = 3;
		setScreen(CustomView_main.screenCounter);
		CustomView_main.screenCounter++;

		// On screen teardown, frees this layout's resources and the shared media player.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});

		ResourceUtil.forceGcAndNotify();
	}

	/**
	 * Resets the screen to its starting state and fills it for index number: keypad hidden, first
	 * card face up, fields cleared and enabled, options unselected. Every CustomView_main array
	 * read here must have an entry at number.
	 */
	private void setScreen(int number) {
		if (keypadLayout.getVisibility() == View.VISIBLE) {
			Animations.fadeView(keypadLayout, 1, 0, 200, 300);
		}
		keypadLayout.setVisibility(View.INVISIBLE);
		keypadLayout.clearAnimation();
		// A hidden first card means the second card is showing, so it flips back before new data
		// loads.
		if (relLay[0].getVisibility() == View.INVISIBLE)
			flipCard(relLay[1], relLay[0], findViewById(R.id.flipCard));

		// Submit is shown at half opacity and is not clickable until an option is picked.
		submitLay.setVisibility(View.VISIBLE);
		submitLay.setClickable(false);
		((ViewGroup) submitLay).getChildAt(0).setAlpha(0.5f);
		nextBtnLay.setVisibility(View.GONE);
		findViewById(R.id.blankSpace).setVisibility(View.VISIBLE);

		// The option question stays hidden until Continue is pressed.
		quesLay2.setVisibility(View.GONE);
		for (int k = 0; k < edtTxts.length; k++) {
			edtTxts[k].getText().clear();
			edtTxts[k].setEnabled(true);
			// Only the three particle fields use the image background, and it is also the
			// unselected look that onClick restores; the other five fields are plain white.
			if (k < 3)
				edtTxts[k].setBackground(new BitmapDrawable(getResources(), ResourceUtil
						.getPngBitmap("t2_02_b04")));
			else
				edtTxts[k].setBackgroundColor(Color.parseColor("#ffffff"));
		}

		option1.setBackground(ResourceUtil.createColorStateDrawable("#d6d6d6", "#ffffff", 4f));
		option2.setBackground(ResourceUtil.createColorStateDrawable("#d6d6d6", "#ffffff", 4f));
		option3.setBackground(ResourceUtil.createColorStateDrawable("#d6d6d6", "#ffffff", 4f));
		option1.setClickable(true);
		option2.setClickable(true);
		option3.setClickable(true);

		/*
		 * For Atomic Details
		 */
		((TextView) findViewById(R.id.atomicNo)).setText(CustomView_main.atomicNoStr[number]);
		((TextView) findViewById(R.id.symbolicTxt)).setText(CustomView_main.symbolicTxtStr[number]);
		((TextView) findViewById(R.id.elementName)).setText(CustomView_main.elementNameStr[number]);
		((TextView) findViewById(R.id.massNo)).setText(CustomView_main.massNoStr[number]);

		ImageView imgView = new ImageView(ctx);
		// Width and height come from elementDimens[number][0] and [1], converted through two
		// different ResourceUtil calls.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ResourceUtil
				.getDpAsPixelX(CustomView_main.elementDimens[number][0]), ResourceUtil
				.getPixelsForDpX(CustomView_main.elementDimens[number][1]));
		params.addRule(RelativeLayout.CENTER_IN_PARENT);
		imgView.setLayoutParams(params);
		imgView.setImageBitmap(ResourceUtil
				.getPngBitmap(CustomView_main.elementStructureStr[number]));
		// Clears the second card so that each call shows only the one new structure image.
		if (relLay[1] != null)
			relLay[1].removeAllViews();
		relLay[1].addView(imgView);

		Ques2_txt.setText(CustomView_main.Ques2_txtStr[number]);
		option1.setText(CustomView_main.option1Str[number]);
		option2.setText(CustomView_main.option2Str[number]);
		((TextView) ((ViewGroup) option3).getChildAt(0))
				.setText(CustomView_main.option3Str[number]);

	}

	/**
	 * It takes the number and edittext and append the number into it
	 * 
	 * @param editTxt
	 *            ,num,cursorpos
	 * @return int
	 */
	public int appendText(EditText editTxt, String num, int cursorPos) {
		// Inserts num at cursorPos, or appends it when cursorPos is at the end, and places the
		// caret just after it. cursorPos must lie in 0..length, or substring throws. Example: text
		// "5", cursorPos 0 and num "3" give "35" and return 1.
		String str = editTxt.getText().toString();
		String rightStr;
		if (cursorPos < str.length()) {
			rightStr = str.substring(0, cursorPos) + num
					+ str.substring(cursorPos, str.length());
		} else {
			rightStr = str.substring(0, cursorPos) + num;
		}
		int cp = rightStr.length();
		// The returned caret is always cursorPos + 1, one place past the inserted digit.
		cp = cursorPos + 1;
		editTxt.setText(rightStr);
		editTxt.setSelection(cp);
		return cp;

	}

	/**
	 * Delete a character from the editText according to the cursorPos
	 * 
	 * @param editTxt
	 *            and cursorPos
	 * @return int
	 */
	public int delText(EditText editTxt, int cursorPos) {
		// Removes the character before the caret and returns the caret moved back by one; at caret
		// 0 nothing changes. The last branch takes the caret to be at the end. Example: "35" with
		// caret 2 gives "3" and 1, and with caret 1 gives "5" and 0.
		String str = editTxt.getText().toString();
		String rightStr;
		int cp;
		if (cursorPos == 0) {
			rightStr = str.substring(0, str.length());
			cp = cursorPos;
		} else if (cursorPos < str.length()) {
			rightStr = str.substring(0, cursorPos - 1) + str.substring(cursorPos, str.length());
			cp = cursorPos;
		} else {
			rightStr = str.substring(0, cursorPos - 1);
			cp = cursorPos;
		}

		// Guarded so that a caret at 0 stays at 0 instead of going negative.
		if (cp > 0)
			cp -= 1;
		editTxt.setText(rightStr.toString());
		editTxt.setSelection(cp);
		return cp;
	}

	/**
	 * Runs a 700 ms flip on target: target is the view that rotates, while from and to only have
	 * their visibility switched at the midpoint.
	 */
	private void flipCard(View from, View to, View target) {
		Animation flipAnim = new FlipAnimation(from, to);
		flipAnim.setDuration(700);

		target.startAnimation(flipAnim);
	}

	public class FlipAnimation extends Animation {
		public Camera camera;

		public View fromView;
		public View toView;

		public float centerX;
		public float centerY;

		public boolean forward = true;

		public FlipAnimation(View fromView, View toView) {
			this.fromView = fromView;
			this.toView = toView;

			ViewHelper.configureAnimation(this, 700, false);
		}

		@Override
		public void initialize(int width, int height, int parentWidth, int parentHeight) {
			super.initialize(width, height, parentWidth, parentHeight);
			// The rotation pivots at the view's centre, computed with integer division before it
			// is widened to float.
			centerX = width / 2;
			centerY = height / 2;
			// A fresh Camera for each run gives every flip its own 3D state.
			camera = new Camera();
		}

		@Override
		public void applyTransformation(float interpolatedTime, Transformation t) {
			// Angle of the rotation around the y-axis at the given time, in degrees.
			float degrees = (float) ViewHelper.proportionDouble(interpolatedTime, interpolatedTime,
					Math.PI, 180.0, Math.PI);

			// From the midpoint on, 180 degrees is taken off the angle and the from view is hidden
			// while the to view is shown, so the second half of the turn displays the other view.
			if (interpolatedTime >= 0.5f) {
				degrees -= 180.f;

				fromView.setVisibility(View.INVISIBLE);
				toView.setVisibility(View.VISIBLE);
			}

			// While forward is true, the angle is negated, which reverses the direction of the
			// turn.
			if (forward) {
				degrees = -degrees;
			}

			final Matrix matrix = t.getMatrix();

			// Save and restore leave the camera unrotated after each frame, so each frame applies
			// an absolute angle instead of adding to the previous one.
			camera.save();
			camera.rotateY(degrees);
			camera.getMatrix(matrix);
			camera.restore();

			// Moves the pivot to the centre by shifting the centre to the origin, rotating, then
			// shifting back; without this the view would turn about its left edge.
			matrix.preTranslate(-centerX, -centerY);
			matrix.postTranslate(centerX, centerY);
		}
	}

	/**
	 * Listens the events of edittext,keyboard,options etc
	 * 
	 * @param view
	 */
	@Override
	public void onClick(View view) {
		// Hides the system keyboard on every tap, since input comes from the in-layout keypad.
		InputMethodManager imm = (InputMethodManager) ctx
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

		// EditText is tested before TextView because EditText extends TextView; in the other
		// order, taps on a field would be taken for key presses.
		if (view instanceof EditText) {

			for (int k = 0; k < edtTxtIds.length; k++) {
				// Makes the tapped field the target of keypad input: resets the three
				// particle-field backgrounds, shows the first card again, reads the caret and
				// fades the keypad in. The switch below then highlights the tapped field if it is
				// one of the first three.
				if (view == edtTxts[k]) {
					edtTxts[0].setBackground(new BitmapDrawable(getResources(), ResourceUtil
							.getPngBitmap("t2_02_b04")));
					edtTxts[1].setBackground(new BitmapDrawable(getResources(), ResourceUtil
							.getPngBitmap("t2_02_b04")));
					edtTxts[2].setBackground(new BitmapDrawable(getResources(), ResourceUtil
							.getPngBitmap("t2_02_b04")));
					findViewById(R.id.blankSpace).setVisibility(View.VISIBLE);

					if (relLay[0].getVisibility() == View.INVISIBLE)
						flipCard(relLay[1], relLay[0], findViewById(R.id.flipCard));

					modEditTxt = (EditText) view;
					cursorPos = modEditTxt.getSelectionStart();
					if (keypadLayout.getVisibility() == View.INVISIBLE) {
						Animations.fadeView(keypadLayout, 0, 1, 200, 0);
					}
					modEditTxt = (EditText) view;
					modStr = modEditTxt.getText().toString();
				}

			}

		} else if (view instanceof TextView) {
			int i = 0;

			// A digit is appended at the caret only while the field holds fewer than two
			// characters, so each answer has at most two digits. This needs modEditTxt and modStr
			// to have been set by an earlier field tap or Enter.
			for (i = 0; i < keyboardTxtArray.length; i++) {
				if (view == keyboardTxtArray[i]) {
					if (modStr.length() < 2) {
						cursorPos = appendText(modEditTxt,
								keyboardTxtArray[i].getText().toString(), cursorPos);
						modStr = modEditTxt.getText().toString();
					}
					break;
				}
			}
		}

		/*
		 * Options click
		 */
		if (view == option1 || view == option2 || view == option3) {
			// Selecting an option clears all three option looks, marks the chosen one amber and
			// turns submit on at full opacity.
			option1.setBackground(ResourceUtil.createColorStateDrawable("#d6d6d6", "#ffffff", 4f));
			option2.setBackground(ResourceUtil.createColorStateDrawable("#d6d6d6", "#ffffff", 4f));
			option3.setBackground(ResourceUtil.createColorStateDrawable("#d6d6d6", "#ffffff", 4f));
			view.setBackgroundColor(Color.parseColor("#f9a825"));
			submitLay.setBackground(ResourceUtil.createColorStateDrawable("#e0e599", "#c0ca33", 0));
			submitLay.setClickable(true);
			((ViewGroup) submitLay).getChildAt(0).setAlpha(1f);
			optionClicked = new View(ctx);
			optionClicked = view;
			optionClicked.setTag(view.getTag());
		}
		// Runs after the branches above, so a tap on a field goes through both the field branch
		// and its id case here.
		switch (view.getId()) {

		// Tapping either card flips to the other one.
		case R.id.card1:
			flipCard(relLay[0], relLay[1], findViewById(R.id.flipCard));
			break;
		case R.id.card2:
			flipCard(relLay[1], relLay[0], findViewById(R.id.flipCard));
			break;

		case R.id.enterRL:
			// A detached placeholder: when the next field is not one of the first three, the
			// highlight below lands on this view and nothing on screen changes.
			focussedVw = new View(ctx);

			// Move to the next field after the focused one; after the last one hide the keypad
			for (int i = 0; i < edtTxts.length; i++) {
				// Example: focus on field 0 moves input to field 1 and highlights it, and focus on
				// field 2 moves input to field 3 with no highlight. Focus on field 7 wraps to
				// field 0, hides the keypad and shows Continue only if all eight fields hold text.
				// Focus does not move until after the loop, so only one field matches.
				if (edtTxts[i].hasFocus()) {
					i++;
					if (i < edtTxts.length) {
						if (i < 3)
							focussedVw = edtTxts[i];
						modEditTxt = edtTxts[i];

					} else {
						modEditTxt = edtTxts[0];
						Animations.fadeView(keypadLayout, 1, 0, 200, 300);
						keypadLayout.setVisibility(View.INVISIBLE);
						keypadLayout.clearAnimation();
						int count = 0;
						for (EditText v : edtTxts) {
							if (ViewHelper.editTextLength(v) > 0)
								count++;

						}
						if (count == edtTxts.length)
							continueBtn.setVisibility(View.VISIBLE);
					}
				}

			}
			edtTxts[0].setBackground(new BitmapDrawable(getResources(), ResourceUtil
					.getPngBitmap("t2_02_b04")));
			edtTxts[1].setBackground(new BitmapDrawable(getResources(), ResourceUtil
					.getPngBitmap("t2_02_b04")));
			edtTxts[2].setBackground(new BitmapDrawable(getResources(), ResourceUtil
					.getPngBitmap("t2_02_b04")));
			focussedVw.setBackgroundColor(Color.parseColor("#1abc9c"));
			// Moves focus and reloads the caret and text, so the next key presses go to the new
			// field.
			modEditTxt.requestFocus();
			cursorPos = modEditTxt.getSelectionStart();
			modStr = modEditTxt.getText().toString();
			break;
		case R.id.backRL:
			// Needs a current field, set by an earlier field tap or Enter.
			cursorPos = delText(modEditTxt, cursorPos);
			modStr = modEditTxt.getText().toString();
			break;

		// Highlights the tapped particle field and resets the other two; the three cases differ
		// only in which two are reset.
		case R.id.edtTxt_protons:
			edtTxts[1].setBackground(new BitmapDrawable(getResources(), ResourceUtil
					.getPngBitmap("t2_02_b04")));
			edtTxts[2].setBackground(new BitmapDrawable(getResources(), ResourceUtil
					.getPngBitmap("t2_02_b04")));
			view.setBackgroundColor(Color.parseColor("#1abc9c"));
			break;
		case R.id.edtTxt_neutons:
			edtTxts[0].setBackground(new BitmapDrawable(getResources(), ResourceUtil
					.getPngBitmap("t2_02_b04")));
			edtTxts[2].setBackground(new BitmapDrawable(getResources(), ResourceUtil
					.getPngBitmap("t2_02_b04")));
			view.setBackgroundColor(Color.parseColor("#1abc9c"));
			break;
		case R.id.edtTxt_electons:
			edtTxts[0].setBackground(new BitmapDrawable(getResources(), ResourceUtil
					.getPngBitmap("t2_02_b04")));
			edtTxts[1].setBackground(new BitmapDrawable(getResources(), ResourceUtil
					.getPngBitmap("t2_02_b04")));
			view.setBackgroundColor(Color.parseColor("#1abc9c"));
			break;

		case R.id.continueBtn:
			// Locks all fields, hides the keypad and reveals the option question in place of the
			// blank spacer.
			continueBtn.setVisibility(View.INVISIBLE);
			findViewById(R.id.blankSpace).setVisibility(View.GONE);
			quesLay2.setVisibility(View.VISIBLE);
			for (int k = 0; k < edtTxtIds.length; k++) {
				edtTxts[k].setEnabled(false);
			}

			Animations.fadeView(keypadLayout, 1, 0, 200, 300);
			keypadLayout.setVisibility(View.INVISIBLE);
			keypadLayout.clearAnimation();
			break;

		// Locks the options. Then it either swaps submit for the next button or, when
		// screenCounter is 9 or more, dims submit and leaves next unclickable.
		case R.id.submitLay:
			option1.setClickable(false);
			option2.setClickable(false);
			option3.setClickable(false);
			if (keypadLayout.getVisibility() == View.VISIBLE) {
				Animations.fadeView(keypadLayout, 1, 0, 200, 300);
			}
			keypadLayout.setVisibility(View.INVISIBLE);
			keypadLayout.clearAnimation();
			((ViewGroup) submitLay).getChildAt(0).setAlpha(1f);
			if (CustomView_main.screenCounter < 9) {
				submitLay.setVisibility(View.GONE);
				nextBtnLay.setVisibility(View.VISIBLE);
			} else {
				submitLay.setEnabled(false);
				((ViewGroup) submitLay).getChildAt(0).setAlpha(0.5f);
				submitLay.setAlpha(0.5f);
				nextBtnLay.setClickable(false);
			}

			// A snapshot of all eight fields, in edtTxtIds order, for the checks below.
			typedEditText = new String[edtTxtIds.length];
			for (int k = 0; k < edtTxtIds.length; k++) {
				typedEditText[k] = edtTxts[k].getText().toString();
			}

			/*
			 * EditText checking
			 */
			if (CustomView_main.screenCounter < CustomView_main.protonNo.length) {

				// Each field turns green when its text matches the answer string at screenCounter
				// and red otherwise. Only protons compare case-sensitively, which gives the same
				// result for digit strings. All eight checks are skipped when screenCounter is
				// past the end of protonNo.
				if (typedEditText[0].equals(CustomView_main.protonNo[CustomView_main.screenCounter])) {
					edtTxts[0].setBackgroundColor(Color.parseColor("#72d447"));
				} else
					edtTxts[0].setBackgroundColor(Color.parseColor("#f76f6c"));

				if (typedEditText[1].equalsIgnoreCase(CustomView_main.neutronNo[CustomView_main.screenCounter])) {
					edtTxts[1].setBackgroundColor(Color.parseColor("#72d447"));
				} else
					edtTxts[1].setBackgroundColor(Color.parseColor("#f76f6c"));

				if (typedEditText[2]
						.equalsIgnoreCase(CustomView_main.electronNo[CustomView_main.screenCounter])) {
					edtTxts[2].setBackgroundColor(Color.parseColor("#72d447"));
				} else
					edtTxts[2].setBackgroundColor(Color.parseColor("#f76f6c"));

				if (typedEditText[3].equalsIgnoreCase(CustomView_main.K_No[CustomView_main.screenCounter])) {
					edtTxts[3].setBackgroundColor(Color.parseColor("#72d447"));
				} else
					edtTxts[3].setBackgroundColor(Color.parseColor("#f76f6c"));

				if (typedEditText[4].equalsIgnoreCase(CustomView_main.L_No[CustomView_main.screenCounter])) {
					edtTxts[4].setBackgroundColor(Color.parseColor("#72d447"));
				} else
					edtTxts[4].setBackgroundColor(Color.parseColor("#f76f6c"));

				if (typedEditText[5].equalsIgnoreCase(CustomView_main.M_No[CustomView_main.screenCounter])) {
					edtTxts[5].setBackgroundColor(Color.parseColor("#72d447"));
				} else
					edtTxts[5].setBackgroundColor(Color.parseColor("#f76f6c"));

				if (typedEditText[6].equalsIgnoreCase(CustomView_main.N_No[CustomView_main.screenCounter])) {
					edtTxts[6].setBackgroundColor(Color.parseColor("#72d447"));
				} else
					edtTxts[6].setBackgroundColor(Color.parseColor("#f76f6c"));

				if (typedEditText[7]
						.equalsIgnoreCase(CustomView_main.valency_No[CustomView_main.screenCounter])) {
					edtTxts[7].setBackgroundColor(Color.parseColor("#72d447"));
				} else
					edtTxts[7].setBackgroundColor(Color.parseColor("#f76f6c"));
			}

			/*
			 * Options tag checking
			 */
			if (optionClicked.getTag().equals(
					CustomView_main.correctOptionsTag[CustomView_main.screenCounter])) {
				// Compares the chosen option's tag with correctOptionsTag at screenCounter. On a
				// miss, the chosen option turns red, and the option carrying the correct tag is
				// found with findViewWithTag and turned green.
				optionClicked.setBackground(ResourceUtil.createColorStateDrawable("#72d447",
						"#72d447", 4f));
			} else {
				optionClicked.setBackground(ResourceUtil.createColorStateDrawable("#f76f6c",
						"#f76f6c", 4f));
				view = findViewWithTag(
						CustomView_main.correctOptionsTag[CustomView_main.screenCounter]);
				view.setBackgroundColor(Color.parseColor("#72d447"));
			}
			break;

		case R.id.nextBtnLay:

			// Replaces the entire content of this layout, the inflated screen included, with the
			// view ViewGenerator builds for the activity.
			View pager = new ViewGenerator().getView(screenBrowseCtx);
			removeAllViews();
			addView(pager);
			break;
		}
	}
}
