/*
 * Runs one quiz screen about an element: the learner fills eight fields through an on-screen
 * keypad, then picks one of three options and submits. The constructor inflates the layout, wires
 * the controls to the single onClick dispatcher and fills the card through setScreen from the
 * static tables in CustomView_main, indexed by screen number. onClick keeps editing state shared
 * across clicks: the target field modEditTxt, its caret cursorPos and its text modStr. appendText
 * and delText rewrite that field. Submitting colours each field and the chosen option green or red
 * against the answer tables, and the next button swaps in a new view.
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

/**
 * <p>
 * <b>CustomViewNa</b> extends <code>DisposableRelativeLayout</code> and is part
 * of <code>ScreenBrowseActivity</code>.
 * </p>
 * 
 **/

public class CustomViewNa extends DisposableRelativeLayout implements
		View.OnClickListener {

	/**
	 * Text of the field being edited, refreshed after each keypad edit; a digit key appends only
	 * while this is shorter than two characters.
	 */
	public String modStr;

	public RelativeLayout[] relLay;

	/**
	 * Card layouts looked up in this order; index i also picks the background colour
	 * CustomView_main.colors[i], so that array needs at least three entries. Entries 0 and 1 are
	 * the two faces that flipCard swaps.
	 */
	public int relLayIds[] = { R.id.card1, R.id.card2, R.id.editLay1 };

	/**
	 * Order matters: on submit position j is compared with the j-th answer table (protonNo,
	 * neutronNo, electronNo, K_No, L_No, M_No, N_No, valency_No), and only positions 0 to 2 get
	 * the bitmap background and the teal highlight.
	 */
	public int edtTxtIds[] = { R.id.edtTxt_protons, R.id.edtTxt_neutons,
			R.id.edtTxt_electons, R.id.edtTxt_K, R.id.edtTxt_L, R.id.edtTxt_M,
			R.id.edtTxt_N, R.id.edtTxt_valency };

	/**
	 * Digit keys; a click on one appends that key's own text, so its label decides what is typed.
	 */
	public int KeyboardTxtIds[] = { R.id.textView1, R.id.textView2,
			R.id.textView3, R.id.textView4, R.id.textView5, R.id.textView6,
			R.id.textView7, R.id.textView8, R.id.textView9, R.id.textView0 };

	public Context ctx;
	public RelativeLayout rootContainer;
	public LayoutInflater mInflater;

	public LinearLayout quesLay2, keypadLayout;
	public TextView Ques2_txt;
	public TextView option1, option2, continueBtn;
	public RelativeLayout option3, submitLay, nextBtnLay;

	public ScreenBrowseActivity screenBrowseCtx;

	/**
	 * Caret position inside modEditTxt, passed into appendText and delText and replaced by what
	 * they return.
	 */
	public int cursorPos;
	public EditText[] edtTxts;
	public EditText modEditTxt;
	public TextView[] keyboardTxtArray;

	public String typedEditText[];

	/**
	 * focussedVw is the view highlighted after Enter; optionClicked is the last option tapped and
	 * is read by the submit branch.
	 */
	public View focussedVw, optionClicked;

	public CustomViewNa(ScreenBrowseActivity context) {
		super(context);
		ctx = context;

		mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) mInflater
				.inflate(R.layout.cbse_g09_s02_l04_t02_sc02b, null);
		addView(rootContainer);

		screenBrowseCtx = context;
		context.appPrefs.setMySwar(false);

		Ques2_txt = (TextView) findViewById(R.id.Ques2_txt);

		relLay = new RelativeLayout[relLayIds.length];

		for (int i = 0; i < relLayIds.length; i++) {
			relLay[i] = (RelativeLayout) findViewById(relLayIds[i]);
			relLay[i].setBackground(ResourceUtil.createColorStateDrawable(
					"#5e085c", CustomView_main.colors[i], 4.0F));

		}

		// Second question panel; setScreen hides it and the continue button shows it.
		quesLay2 = (LinearLayout) ViewHelper.setImageAndFindView(
				"t2_02_b0_beryllium", (ImageView) relLay[1].getChildAt(0),
				this, R.id.questionLay2);
		quesLay2.setBackground(ResourceUtil.createColorStateDrawable(
				"#5e085c", "#006064", 4.0F));

		option1 = (TextView) findViewById(R.id.option1);
		option2 = (TextView) findViewById(R.id.option2);
		option3 = (RelativeLayout) findViewById(R.id.option3);
		continueBtn = (TextView) findViewById(R.id.continueBtn);
		submitLay = (RelativeLayout) findViewById(R.id.submitLay);
		nextBtnLay = (RelativeLayout) findViewById(R.id.nextBtnLay);
		nextBtnLay.setBackground(ResourceUtil.createColorStateDrawable(
				"#e0e599", "#c0ca33", 0.0F));

		option1.setBackground(ResourceUtil.createColorStateDrawable(
				"#d6d6d6", "#ffffff", 4.0F));
		option2.setBackground(ResourceUtil.createColorStateDrawable(
				"#d6d6d6", "#ffffff", 4.0F));
		option3.setBackground(ResourceUtil.createColorStateDrawable(
				"#d6d6d6", "#ffffff", 4.0F));
		// Tags 1, 2 and 3 identify the options: submit compares the chosen option's tag with
		// correctOptionsTag and finds the correct one with findViewWithTag, so these values must
		// match that table.
		option1.setTag(1);
		option2.setTag(2);
		option3.setTag(3);
		continueBtn.setBackground(ResourceUtil.createColorStateDrawable(
				"#338083", "#006064", 4.0F));

		keypadLayout = (LinearLayout) findViewById(R.id.keypadLayout);
		keypadLayout.setBackground(ResourceUtil.createColorStateDrawable(
				"#50707b", "#50707b", 4.0F));
		// Styles every keypad child except the last; the loop below then styles all of them again.
		for (int i = 0; i < keypadLayout.getChildCount()-1; i++) {
			keypadLayout.getChildAt(i).setBackground(
					ResourceUtil.createColorStateDrawable(
							"#1abc9c", "#cfd8dc", 4.0F));

		}

		keypadLayout = (LinearLayout) findViewById(R.id.keypadLayout);
		keypadLayout.setBackground(ResourceUtil.createColorStateDrawable(
				"#50707b", "#50707b", 4.0F));
		keyboardTxtArray = new TextView[KeyboardTxtIds.length];
		// Only the first ten children are mapped to digit ids, but every child gets this listener;
		// onClick tells the non-digit keys apart by their view id in its switch.
		for (int i = 0; i < keypadLayout.getChildCount(); i++) {

			if (i < KeyboardTxtIds.length)
				keyboardTxtArray[i] = (TextView) findViewById(KeyboardTxtIds[i]);
			keypadLayout.getChildAt(i).setBackground(
					ResourceUtil.createColorStateDrawable(
							"#1abc9c", "#cfd8dc", 4.0F));
			keypadLayout.getChildAt(i).setOnClickListener(this);
		}

		edtTxts = new EditText[edtTxtIds.length];

		// Fields start unfocusable and without listeners, so no input is possible until one of the
		// branches below wires them.
		for (int i = 0; i < edtTxtIds.length; i++) {
			edtTxts[i] = (EditText) findViewById(edtTxtIds[i]);
			edtTxts[i].setFocusable(false);
		}
		// On the first visit (counter 1) fields and cards stay inert until the narration clip
		// finishes, and the completion callback raises counter by one so later constructions wire
		// them at once. With counter below 1 neither branch runs and the fields stay inert.
		if (CustomView_main.counter == 1) {
			ResourceUtil.playAudio("cbse_g09_s02_l04_2_02_b_74",
					new MediaPlayer.OnCompletionListener() {
						@Override
						public void onCompletion(MediaPlayer mediaPlayer) {
							for (int i = 0; i < edtTxtIds.length; i++) {
								edtTxts[i].setOnClickListener(CustomViewNa.this);
								edtTxts[i]
										.setOnTouchListener(new MyTouchListenerEditText());
								edtTxts[i].setFocusableInTouchMode(true);
							}
							relLay[0].setOnClickListener(CustomViewNa.this);
							relLay[1].setOnClickListener(CustomViewNa.this);
							CustomView_main.counter++;

						}
					});
		} else if (CustomView_main.counter > 1) {
			for (int i = 0; i < edtTxtIds.length; i++) {
				edtTxts[i].setOnClickListener(this);
				edtTxts[i].setOnTouchListener(new MyTouchListenerEditText());
				edtTxts[i].setFocusableInTouchMode(true);
			}
			relLay[0].setOnClickListener(this);
			relLay[1].setOnClickListener(this);
		}

		continueBtn.setOnClickListener(this);
		option1.setOnClickListener(this);
		option2.setOnClickListener(this);
		option3.setOnClickListener(this);
		submitLay.setOnClickListener(this);
		// setOnClickListener makes a view clickable, so this call must come after it; submit stays
		// off until an option is picked.
		submitLay.setClickable(false);
		nextBtnLay.setOnClickListener(this);
		// setScreen is given index 4, and screenCounter is then left at 5; the submit branch
		// indexes the answer and option tables with that value and compares it with 9.
		CustomView_main.screenCounter = 4;
		setScreen(CustomView_main.screenCounter);
		CustomView_main.screenCounter += 1;
		// When the host screen is torn down, this view's resources and the shared media player are
		// released.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

			@Override
			public void onScreenDestroy() {
				CustomViewNa.this.disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});

		ResourceUtil.forceGcAndNotify();
	}

	/**
	 * Runs a 700 ms flip on the parent container, so both faces turn together while FlipAnimation
	 * swaps which one is visible.
	 */
	private void flipCard(View fromView, View toView, View motherView) {

		Animation animation = new FlipAnimation(fromView, toView);
		animation.setDuration(700L);
		motherView.startAnimation(animation);

	}

	/**
	 * Rotates its target about the vertical axis through its centre and, from the halfway point
	 * on, hides fromView and shows toView.
	 */
	public class FlipAnimation extends Animation {
		public Camera camera;

		public View fromView;
		public View toView;

		public float centerX;
		public float centerY;

		/**
		 * When true the angle's sign is inverted, which reverses the turning direction.
		 */
		public boolean forward = true;

		public FlipAnimation(View fromView, View toView) {
			this.fromView = fromView;
			this.toView = toView;

			ViewHelper.configureAnimation(this, 700L, false);
		}

		@Override
		public void initialize(int width, int height, int parentWidth,
				int parentHeight) {
			super.initialize(width, height, parentWidth, parentHeight);
			// Integer division: a width of 301 gives a pivot of 150.
			centerX = width / 2;
			centerY = height / 2;
			camera = new Camera();
		}

		@Override
		public void applyTransformation(float interpolatedTime, Transformation t) {

			double angle = 3.141592653589793;
			float degrees = (float) ViewHelper.proportionDouble(interpolatedTime,
					interpolatedTime, angle, 180.0, angle);

			// Past the midpoint the back side is shown, so swap the views
			if (interpolatedTime >= 0.5f) {

				// With an angle past 90, for example 135, this yields -45, so the newly shown face
				// is drawn facing forward rather than mirrored.
				degrees -= 180.f;

				fromView.setVisibility(View.INVISIBLE);
				toView.setVisibility(View.VISIBLE);

			}

			if (forward)
				degrees = -degrees;

			final Matrix matrix = t.getMatrix();

			// save and restore keep one frame's rotation from piling onto the next on the shared
			// Camera; getMatrix writes the rotation into the transformation's matrix.
			camera.save();
			camera.rotateY(degrees);
			camera.getMatrix(matrix);
			camera.restore();

			// Moving the pivot to the origin before the rotation and back after it makes the turn
			// happen about the view's centre instead of its top-left corner.
			matrix.preTranslate(-centerX, -centerY);
			matrix.postTranslate(centerX, centerY);
		}
	}

	/**
	 * Touch handler for the fields: on press it focuses the field and hides the system keyboard,
	 * since digits come from the on-screen keypad.
	 */
	class MyTouchListenerEditText implements View.OnTouchListener {

		@Override
		public boolean onTouch(View v, MotionEvent event) {

			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				v.requestFocus();
				InputMethodManager imm = (InputMethodManager) ctx
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
			}
			// Returning false lets the EditText process the touch itself, so the click still
			// reaches onClick.
			return false;
		}
	}

	/**
	 * Resets the screen for entry i: it hides the keypad, flips back to the front card, dims
	 * submit, clears and re-enables the fields, restores the option styles, and fills the texts
	 * and structure image from the CustomView_main tables at index i. Every table must therefore
	 * hold an entry at i.
	 */
	private void setScreen(int i) {

		if (keypadLayout.getVisibility() == View.VISIBLE)
			Animations.fadeView(keypadLayout, 1, 0, 200, 300);
		keypadLayout.setVisibility(View.INVISIBLE);
		keypadLayout.clearAnimation();

		// If the back face is showing, flip back to the front.
		if (relLay[0].getVisibility() == View.INVISIBLE)
			flipCard(relLay[1], relLay[0], findViewById(R.id.flipCard));

		submitLay.setVisibility(View.VISIBLE);
		submitLay.setClickable(false);
		submitLay.getChildAt(0).setAlpha(0.5f);
		nextBtnLay.setVisibility(View.GONE);
		findViewById(R.id.blankSpace).setVisibility(View.VISIBLE);
		quesLay2.setVisibility(View.GONE);
		// Fields 0 to 2 get the bitmap background, the rest plain white.
		for (int j = 0; j < edtTxts.length; j++) {
			edtTxts[j].getText().clear();
			edtTxts[j].setEnabled(true);
			if (j < 3) {
				edtTxts[j].setBackground(new BitmapDrawable(getResources(),
						ResourceUtil.getPngBitmap("t2_02_b04")));
			} else
				edtTxts[j].setBackgroundColor(Color.parseColor("#ffffff"));
		}
		option1.setBackground(ResourceUtil.createColorStateDrawable(
				"#d6d6d6", "#ffffff", 4.0F));
		option2.setBackground(ResourceUtil.createColorStateDrawable(
				"#d6d6d6", "#ffffff", 4.0F));
		option3.setBackground(ResourceUtil.createColorStateDrawable(
				"#d6d6d6", "#ffffff", 4.0F));
		option1.setClickable(true);
		option2.setClickable(true);
		option3.setClickable(true);
		((TextView) findViewById(R.id.atomicNo))
				.setText(CustomView_main.atomicNoStr[i]);
		((TextView) findViewById(R.id.symbolicTxt))
				.setText(CustomView_main.symbolicTxtStr[i]);
		((TextView) findViewById(R.id.elementName))
				.setText(CustomView_main.elementNameStr[i]);
		((TextView) findViewById(R.id.massNo))
				.setText(CustomView_main.massNoStr[i]);

		
		ImageView elementStructure = new ImageView(ctx);
		// Width and height come from elementDimens[i][0] and [1] in dp, converted to pixels by two
		// different ResourceUtil helpers.
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
				ResourceUtil.getDpAsPixelX(CustomView_main.elementDimens[i][0]),
				ResourceUtil.getPixelsForDpX(CustomView_main.elementDimens[i][1]));
		lp.addRule(RelativeLayout.CENTER_IN_PARENT);
		elementStructure.setLayoutParams(lp);
		elementStructure.setImageBitmap(ResourceUtil
				.getPngBitmap(CustomView_main.elementStructureStr[i]));
		// The back card is emptied before the structure image is added, so repeated calls do not
		// stack images.
		if (relLay[1] != null){
			relLay[1].removeAllViews();}
			relLay[1].addView(elementStructure);
		
		Ques2_txt.setText(CustomView_main.Ques2_txtStr[i]);
		option1.setText(CustomView_main.option1Str[i]);
		option2.setText(CustomView_main.option2Str[i]);
		((TextView) option3.getChildAt(0))
				.setText(CustomView_main.option3Str[i]);

	}

	/**
	 * Inserts lastTxt at cursorPos, writes the text back, moves the caret one place right and
	 * returns the new position. Example: text "5" with caret 0 and lastTxt "3" gives "35" and
	 * returns 1. cursorPos must lie between 0 and the text length, or substring throws.
	 */
	public int appendText(EditText etx, String lastTxt, int cursorPos) {
		String tmpStr = etx.getText().toString();
		String strR;

		if (cursorPos < tmpStr.length())
			strR = tmpStr.substring(0, cursorPos) + lastTxt
					+ tmpStr.substring(cursorPos, tmpStr.length());
		else
			strR = tmpStr.substring(0, cursorPos) + lastTxt;

		etx.setText(strR);
		cursorPos++;
		etx.setSelection(cursorPos);

		return cursorPos;
	}

	/**
	 * Works like backspace: removes the character before cursorPos and returns the caret moved one
	 * place left; at position 0 the text is kept and 0 is returned. Example: "47" with caret 2
	 * becomes "4" and returns 1; with caret 1 it becomes "7" and returns 0.
	 */
	public int delText(EditText etx, int cursorPos) {
		String tmpStr = etx.getText().toString();
		String strR;

		if (cursorPos == 0)
			strR = tmpStr.substring(0, tmpStr.length());
		else if (cursorPos < tmpStr.length())
			strR = tmpStr.substring(0, cursorPos - 1)
					+ tmpStr.substring(cursorPos, tmpStr.length());
		else
			strR = tmpStr.substring(0, cursorPos - 1);

		if (cursorPos > 0)
			cursorPos--;
		etx.setText(strR.toString());
		etx.setSelection(cursorPos);
		return cursorPos;
	}

	/**
	 * Single dispatcher for the controls. The type checks run first and update the editing state,
	 * then the option block, then a switch on the view id. One click can pass through several of
	 * these: a tap on one of the first three fields runs the EditText branch and also its case
	 * below.
	 */
	@Override
	public void onClick(View v) {
		InputMethodManager imm = (InputMethodManager) ctx
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

		// EditText is a subclass of TextView, so this test must come before the keypad branch, or
		// taps on fields would be treated as key presses.
		if (v instanceof EditText) {

			for (int i = 0; i < edtTxtIds.length; i++) {
				if (v == edtTxts[i]) {
					edtTxts[0].setBackground(new BitmapDrawable(getResources(),
							ResourceUtil.getPngBitmap("t2_02_b04")));
					edtTxts[1].setBackground(new BitmapDrawable(getResources(),
							ResourceUtil.getPngBitmap("t2_02_b04")));
					edtTxts[2].setBackground(new BitmapDrawable(getResources(),
							ResourceUtil.getPngBitmap("t2_02_b04")));
					findViewById(R.id.blankSpace).setVisibility(View.VISIBLE);
					if (relLay[0].getVisibility() == View.INVISIBLE)
						flipCard(relLay[1], relLay[0],
								findViewById(R.id.flipCard));
					// The tapped field becomes the keypad's target, with the caret at its current
					// selection.
					modEditTxt = (EditText) v;
					cursorPos = modEditTxt.getSelectionStart();

					if (keypadLayout.getVisibility() == View.INVISIBLE)
						Animations.fadeView(keypadLayout, 0, 1, 200, 0);

					modStr = modEditTxt.getText().toString();

				}
			}
		} else {
			// The pressed view is matched against the ten digit keys; option1 and option2 are
			// TextViews too and land here, but match none.
			if (v instanceof TextView) {
				for (int i = 0; i < keyboardTxtArray.length; i++) {
					if (v == keyboardTxtArray[i]) {

						// Each field takes at most two digits
						if (modStr.length() < 2) {

							cursorPos = appendText(
									modEditTxt,
									keyboardTxtArray[i].getText().toString(),
									cursorPos);
							modStr = modEditTxt.getText().toString();
						}
						break;
					}
				}
			}

		}

		// Picking an option resets all three styles, marks the picked one amber and enables
		// submit.
		if (v == option1 || v == option2 || v == option3) {
			option1.setBackground(ResourceUtil.createColorStateDrawable(
					"#d6d6d6", "#ffffff", 4.0F));
			option2.setBackground(ResourceUtil.createColorStateDrawable(
					"#d6d6d6", "#ffffff", 4.0F));
			option3.setBackground(ResourceUtil.createColorStateDrawable(
					"#d6d6d6", "#ffffff", 4.0F));
			v.setBackgroundColor(Color.parseColor("#f9a825"));

			submitLay.setBackground(ResourceUtil.createColorStateDrawable(
					"#e0e599", "#c0ca33", 0.0F));

			submitLay.setClickable(true);
			submitLay.getChildAt(0).setAlpha(1f);

			optionClicked = new View(ctx);
			optionClicked = v;
			optionClicked.setTag(v.getTag());

		}

		switch (v.getId()) {

		case R.id.card1:
			flipCard(relLay[0], relLay[1], findViewById(R.id.flipCard));
			break;

		case R.id.card2:
			flipCard(relLay[1], relLay[0], findViewById(R.id.flipCard));
			break;

		// Locks the options and hides the keypad. While screenCounter is below 9 it swaps submit
		// for the next button; otherwise submit stays dimmed and disabled.
		case R.id.submitLay:
			option1.setClickable(false);
			option2.setClickable(false);
			option3.setClickable(false);
			if (keypadLayout.getVisibility() == View.VISIBLE)
				Animations.fadeView(keypadLayout, 1, 0, 200, 300);
			keypadLayout.setVisibility(View.INVISIBLE);
			keypadLayout.clearAnimation();
			submitLay.getChildAt(0).setAlpha(1f);
			if (CustomView_main.screenCounter < 9) {
				submitLay.setVisibility(View.GONE);
				nextBtnLay.setVisibility(View.VISIBLE);

			} else {
				submitLay.setEnabled(false);
				submitLay.getChildAt(0).setAlpha(0.5f);
				submitLay.setAlpha(0.5f);
				nextBtnLay.setClickable(false);
			}

			// Each field's text is compared with the entry at screenCounter in its answer table:
			// green #72d447 on a match, red #f76f6c otherwise. The whole check is skipped when
			// screenCounter is not below protonNo.length.
			typedEditText = new String[edtTxtIds.length];
			for (int i = 0; i < edtTxtIds.length; i++) {
				typedEditText[i] = edtTxts[i].getText().toString();
			}

			if (CustomView_main.screenCounter < CustomView_main.protonNo.length) {

				if (typedEditText[0]
						.equals(CustomView_main.protonNo[CustomView_main.screenCounter])) {
					edtTxts[0].setBackgroundColor(Color.parseColor("#72d447"));

				} else {
					edtTxts[0].setBackgroundColor(Color.parseColor("#f76f6c"));

				}
				if (typedEditText[1]
						.equalsIgnoreCase(CustomView_main.neutronNo[CustomView_main.screenCounter])) {
					edtTxts[1].setBackgroundColor(Color.parseColor("#72d447"));
				} else {
					edtTxts[1].setBackgroundColor(Color.parseColor("#f76f6c"));

				}
				if (typedEditText[2]
						.equalsIgnoreCase(CustomView_main.electronNo[CustomView_main.screenCounter])) {
					edtTxts[2].setBackgroundColor(Color.parseColor("#72d447"));
				} else {
					edtTxts[2].setBackgroundColor(Color.parseColor("#f76f6c"));

				}
				if (typedEditText[3]
						.equalsIgnoreCase(CustomView_main.K_No[CustomView_main.screenCounter])) {
					edtTxts[3].setBackgroundColor(Color.parseColor("#72d447"));
				} else {
					edtTxts[3].setBackgroundColor(Color.parseColor("#f76f6c"));

				}
				if (typedEditText[4]
						.equalsIgnoreCase(CustomView_main.L_No[CustomView_main.screenCounter])) {
					edtTxts[4].setBackgroundColor(Color.parseColor("#72d447"));
				} else {
					edtTxts[4].setBackgroundColor(Color.parseColor("#f76f6c"));

				}
				if (typedEditText[5]
						.equalsIgnoreCase(CustomView_main.M_No[CustomView_main.screenCounter])) {
					edtTxts[5].setBackgroundColor(Color.parseColor("#72d447"));
				} else {
					edtTxts[5].setBackgroundColor(Color.parseColor("#f76f6c"));

				}
				if (typedEditText[6]
						.equalsIgnoreCase(CustomView_main.N_No[CustomView_main.screenCounter])) {
					edtTxts[6].setBackgroundColor(Color.parseColor("#72d447"));
				} else {
					edtTxts[6].setBackgroundColor(Color.parseColor("#f76f6c"));

				}
				if (typedEditText[7]
						.equalsIgnoreCase(CustomView_main.valency_No[CustomView_main.screenCounter])) {
					edtTxts[7].setBackgroundColor(Color.parseColor("#72d447"));
				} else {
					edtTxts[7].setBackgroundColor(Color.parseColor("#f76f6c"));

				}

			}
			// optionClicked is set here, because submit becomes clickable only after an option
			// click. On a wrong pick the chosen option turns red, and the option whose tag matches
			// correctOptionsTag is found and turned green.
			if (optionClicked.getTag().equals(
					CustomView_main.correctOptionsTag[CustomView_main.screenCounter])) {

				optionClicked.setBackground(ResourceUtil
						.createColorStateDrawable("#72d447", "#72d447",
								4.0F));

			} else {
				optionClicked.setBackground(ResourceUtil
						.createColorStateDrawable("#f76f6c", "#f76f6c",
								4.0F));
				v = findViewWithTag(CustomView_main.correctOptionsTag[CustomView_main.screenCounter]);
				v.setBackgroundColor(Color.parseColor("#72d447"));

			}

			break;

		// Highlights the tapped field among the first three and puts the bitmap back on the other
		// two.
		case R.id.edtTxt_protons:

			edtTxts[1].setBackground(new BitmapDrawable(getResources(),
					ResourceUtil.getPngBitmap("t2_02_b04")));
			edtTxts[2].setBackground(new BitmapDrawable(getResources(),
					ResourceUtil.getPngBitmap("t2_02_b04")));
			v.setBackgroundColor(Color.parseColor("#1abc9c"));
			break;

		case R.id.edtTxt_neutons:
			edtTxts[0].setBackground(new BitmapDrawable(getResources(),
					ResourceUtil.getPngBitmap("t2_02_b04")));
			edtTxts[2].setBackground(new BitmapDrawable(getResources(),
					ResourceUtil.getPngBitmap("t2_02_b04")));
			v.setBackgroundColor(Color.parseColor("#1abc9c"));

			break;

		case R.id.edtTxt_electons:
			edtTxts[0].setBackground(new BitmapDrawable(getResources(),
					ResourceUtil.getPngBitmap("t2_02_b04")));
			edtTxts[1].setBackground(new BitmapDrawable(getResources(),
					ResourceUtil.getPngBitmap("t2_02_b04")));
			v.setBackgroundColor(Color.parseColor("#1abc9c"));

			break;

		// Backspace on the current target; modEditTxt must already be set by a field tap or by
		// Enter.
		case R.id.backRL:

			cursorPos = delText(modEditTxt, cursorPos);
			modStr = modEditTxt.getText().toString();
			break;

		case R.id.enterRL:
			// Move input to the field after the focused one; past the last, close the keypad
			focussedVw = new View(ctx);
			// Example: with field 2 focused the target becomes field 3, but since 3 is not below
			// 3, focussedVw stays the detached placeholder and none of the first three is
			// highlighted. With field 7 focused the index reaches 8 and the else branch wraps to
			// field 0. If no field has focus, the target stays as it was.
			for (int i = 0; i < edtTxts.length; i++) {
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
						// Continue appears only when all eight fields are non-empty.
						int count = 0;
						for (EditText view : edtTxts) {
							if (ViewHelper.editTextLength(view) > 0) {
								count++;
							}
						}
						if (count == edtTxts.length) {

							continueBtn.setVisibility(View.VISIBLE);
						}
					}
					break;
				}
			}

			edtTxts[0].setBackground(new BitmapDrawable(getResources(),
					ResourceUtil.getPngBitmap("t2_02_b04")));
			edtTxts[1].setBackground(new BitmapDrawable(getResources(),
					ResourceUtil.getPngBitmap("t2_02_b04")));
			edtTxts[2].setBackground(new BitmapDrawable(getResources(),
					ResourceUtil.getPngBitmap("t2_02_b04")));
			focussedVw.setBackgroundColor(Color.parseColor("#1abc9c"));

			// Focus moves to the new target, and the caret and modStr follow it so the next keys
			// edit that field.
			modEditTxt.requestFocus();
			cursorPos = modEditTxt.getSelectionStart();
			modStr = modEditTxt.getText().toString();
			break;

		// Ends entry: shows the second question with its options, locks the fields and hides the
		// keypad.
		case R.id.continueBtn:
			continueBtn.setVisibility(View.INVISIBLE);
			findViewById(R.id.blankSpace).setVisibility(View.GONE);
			quesLay2.setVisibility(View.VISIBLE);

			for (int i = 0; i < edtTxtIds.length; i++) {
				edtTxts[i].setEnabled(false);
			}
			Animations.fadeView(keypadLayout, 1, 0, 200, 300);
			keypadLayout.setVisibility(View.INVISIBLE);
			keypadLayout.clearAnimation();

			break;

		// Replaces this layout's children with the view ViewGenerator builds for the host
		// activity.
		case R.id.nextBtnLay:

			View view = new ViewGenerator().getView(screenBrowseCtx);
			removeAllViews();
			addView(view);

			break;

		default:
			break;
		}
	}
}
