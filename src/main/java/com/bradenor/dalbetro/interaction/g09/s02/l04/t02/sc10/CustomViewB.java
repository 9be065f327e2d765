/*
 * Builds one screen of an element-structure exercise as a RelativeLayout. A flippable card shows
 * an element's number, symbol, name and mass on one face and a structure image on the other, next
 * to eight input fields filled through an on-screen keypad. After the fields comes a three-option
 * question, and submitting colours each field and the chosen option by comparing them with answer
 * arrays in CustomView_main. onClick drives the whole flow, and the keypad depends on shared
 * state: modEditTxt, modStr and cursorPos must first be set by a field click before key, enter or
 * back presses act on them. Progress comes from the static CustomView_main.counter and
 * screenCounter, and the next-button path replaces this layout with the view that ViewGenerator
 * returns.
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
 * Also acts as the single click listener for every interactive child, and onClick tells them apart
 * by identity, type and id.
 */
public class CustomViewB extends DisposableRelativeLayout implements View.OnClickListener {

	public Context ctx;
	public ScreenBrowseActivity screenBrowseCtx;

	public LayoutInflater mInflater;
	public RelativeLayout rootContainer;

	public TextView Ques2_txt;
	public EditText modEditTxt;
	public String modStr;
	public int cursorPos;
	public View optionClicked;
	public View focussedVw;
	/**
	 * The three slots follow relLayIds: 0 is the front card face, 1 is the back face that holds
	 * the structure image, and 2 is the edit area.
	 */
	public RelativeLayout[] relLay;
	public int[] relLayIds = { R.id.card1, R.id.card2, R.id.editLay1 };

	/**
	 * Order matters: index 0–2 are the proton, neutron and electron fields, which get the image
	 * background and the focus highlight, and index 3–7 are compared against the K, L, M, N and
	 * valency answer arrays at submit.
	 */
	public int[] edtTxtIds = { R.id.edtTxt_protons, R.id.edtTxt_neutons, R.id.edtTxt_electons, R.id.edtTxt_K, R.id.edtTxt_L,
			R.id.edtTxt_M, R.id.edtTxt_N, R.id.edtTxt_valency };
	public EditText[] edtTxts;
	public int[] KeyboardTxtIds = { R.id.textView1, R.id.textView2, R.id.textView3, R.id.textView4, R.id.textView5,
			R.id.textView6, R.id.textView7, R.id.textView8, R.id.textView9, R.id.textView0 };
	public TextView[] keyboardTxtArray;
	public LinearLayout quesLay2;
	public TextView option1, option2;
	public RelativeLayout option3;
	public TextView continueBtn;
	public RelativeLayout submitLay, nextBtnLay;

	public LinearLayout keypadLayout;
	public String[] typedEditText;

	/**
	 * Inflates the layout and styles it, then wires listeners in an order that depends on
	 * CustomView_main.counter, and shows screen index 0.
	 */
	public CustomViewB(ScreenBrowseActivity context) {
		super(context);
		ctx = context;

		mInflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) mInflater.inflate(R.layout.cbse_g09_s02_l04_t02_sc02b, null);
		screenBrowseCtx = context;
		this.addView(rootContainer);

		((ScreenBrowseActivity) ctx).appPrefs.setMySwar(false);

		Ques2_txt = (TextView) findViewById(R.id.Ques2_txt);

		relLay = new RelativeLayout[relLayIds.length];
		for (int i = 0; i < relLayIds.length; i++) {
			relLay[i] = (RelativeLayout) findViewById(relLayIds[i]);
			// Each card gets its own pressed/normal colour pair, taken from CustomView_main.colors
			// at the same index.
			relLay[i].setBackground(ResourceUtil.createColorStateDrawable("#5e085c", CustomView_main.colors[i], 4));
		}

		// This runs before setScreen, which removes every child of relLay[1], so the ImageView
		// read here is the one from the inflated layout.
		quesLay2 = (LinearLayout) ViewHelper.setImageAndFindView("t2_02_b0_beryllium", (ImageView) relLay[1].getChildAt(0), this,
				R.id.questionLay2);
		quesLay2.setBackground(ResourceUtil.createColorStateDrawable("#5e085c", "#006064", 4));

		option1 = (TextView) findViewById(R.id.option1);
		option2 = (TextView) findViewById(R.id.option2);
		option3 = (RelativeLayout) findViewById(R.id.option3);
		continueBtn = (TextView) findViewById(R.id.continueBtn);
		submitLay = (RelativeLayout) findViewById(R.id.submitLay);
		nextBtnLay = (RelativeLayout) findViewById(R.id.nextBtnLay);
		nextBtnLay.setBackground(ResourceUtil.createColorStateDrawable("#e0e599", "#c0ca33", 0));
		option1.setBackground(ResourceUtil.createColorStateDrawable("#d6d6d6", "#ffffff", 4));
		option2.setBackground(ResourceUtil.createColorStateDrawable("#d6d6d6", "#ffffff", 4));
		option3.setBackground(ResourceUtil.createColorStateDrawable("#d6d6d6", "#ffffff", 4));
		// These tags identify the options at submit time, where they are compared with
		// correctOptionsTag and used by findViewWithTag to find the right answer.
		option1.setTag(1);
		option2.setTag(2);
		option3.setTag(3);
		continueBtn.setBackground(ResourceUtil.createColorStateDrawable("#338083", "#006064", 4));

		keypadLayout = (LinearLayout) findViewById(R.id.keypadLayout);
		keypadLayout.setBackground(ResourceUtil.createColorStateDrawable("#50707b", "#50707b", 4));
		for (int i = 0; i < keypadLayout.getChildCount() - 1; i++) {
			keypadLayout.getChildAt(i).setBackground(ResourceUtil.createColorStateDrawable("#1abc9c", "#cfd8dc", 4));

		}
		keypadLayout = (LinearLayout) findViewById(R.id.keypadLayout);
		keypadLayout.setBackground(ResourceUtil.createColorStateDrawable("#50707b", "#50707b", 4));

		keyboardTxtArray = new TextView[KeyboardTxtIds.length];
		// Only the first ten children get a slot in keyboardTxtArray, but every child gets the key
		// background and this click listener.
		for (int i = 0; i < keypadLayout.getChildCount(); i++) {
			if (i < KeyboardTxtIds.length) {
				keyboardTxtArray[i] = (TextView) findViewById(KeyboardTxtIds[i]);
			}
			keypadLayout.getChildAt(i).setBackground(ResourceUtil.createColorStateDrawable("#1abc9c", "#cfd8dc", 4));
			keypadLayout.getChildAt(i).setOnClickListener(this);
		}

		edtTxts = new EditText[edtTxtIds.length];
		for (int i = 0; i < edtTxtIds.length; i++) {
			edtTxts[i] = (EditText) findViewById(edtTxtIds[i]);
			// Fields start unfocusable and get no listeners, so they can't be edited until one of
			// the counter branches below enables them.
			edtTxts[i].setFocusable(false);
		}

		// With counter at 1 the inputs wait for the audio and the counter then moves on, with
		// counter above 1 they are enabled at once, and with counter below 1 neither branch runs
		// and fields and cards stay inert.
		if (CustomView_main.counter == 1) {
			// Inputs become active only once the intro audio has finished
			ResourceUtil.playAudio("cbse_g09_s02_l04_2_02_b_74", new MediaPlayer.OnCompletionListener() {

				@Override
				public void onCompletion(MediaPlayer arg0) {
					for (int i = 0; i < edtTxtIds.length; i++) {
						edtTxts[i].setOnClickListener(CustomViewB.this);
						edtTxts[i].setOnTouchListener(new MyTouchListenerEditText());
						edtTxts[i].setFocusableInTouchMode(true);
					}
					relLay[0].setOnClickListener(CustomViewB.this);
					relLay[1].setOnClickListener(CustomViewB.this);

					CustomView_main.counter++;
				}
			});
		} else if (CustomView_main.counter > 1) {
			for (int i = 0; i < edtTxtIds.length; i++) {
				edtTxts[i].setOnClickListener(CustomViewB.this);
				edtTxts[i].setOnTouchListener(new MyTouchListenerEditText());
				edtTxts[i].setFocusableInTouchMode(true);
			}
			relLay[0].setOnClickListener(CustomViewB.this);
			relLay[1].setOnClickListener(CustomViewB.this);
		}

		continueBtn.setOnClickListener(this);

		option1.setOnClickListener(this);
		option2.setOnClickListener(this);
		option3.setOnClickListener(this);
		submitLay.setOnClickListener(this);
		submitLay.setClickable(false);
		nextBtnLay.setOnClickListener(this);

		// setScreen reads index 0, and then the shared counter is left at 1, which is the value
		// the submit branch uses to index the answer arrays and to test against 9.
		CustomView_main.screenCounter = 0;
		setScreen(CustomView_main.screenCounter);
		CustomView_main.screenCounter++;

		ResourceUtil.forceGcAndNotify();
		// When the screen is torn down the view's resources and the shared media player are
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
	 * The animation runs on the shared parent, and FlipAnimation swaps the two views' visibility
	 * halfway through.
	 */
	private void flipCard(View from, View to, View parent) {
		FlipAnimation flipAnimation = new FlipAnimation(from, to);
		flipAnimation.setDuration((long) 700);
		parent.startAnimation(flipAnimation);
	}

	/**
	 * Resets the screen for data index screenCounter: it hides the keypad, turns back to the front
	 * card, dims and locks submit, clears and re-enables all fields, and refills texts and the
	 * structure image from CustomView_main's arrays.
	 */
	private void setScreen(int screenCounter) {
		if (keypadLayout.getVisibility() == View.VISIBLE) {
			Animations.fadeView(keypadLayout, 1, 0, 200, 300);
		}

		keypadLayout.setVisibility(View.INVISIBLE);
		keypadLayout.clearAnimation();

		// relLay[0] being INVISIBLE means the back face is showing, so it is flipped back to the
		// front.
		if (relLay[0].getVisibility() == View.INVISIBLE) {
			flipCard(relLay[1], relLay[0], findViewById(R.id.flipCard));
		}
		submitLay.setVisibility(View.VISIBLE);
		submitLay.setClickable(false);
		submitLay.getChildAt(0).setAlpha(0.5f);
		nextBtnLay.setVisibility(View.GONE);
		findViewById(R.id.blankSpace).setVisibility(View.VISIBLE);
		quesLay2.setVisibility(View.GONE);
		for (int i = 0; i < edtTxts.length; i++) {
			edtTxts[i].getText().clear();
			edtTxts[i].setEnabled(true);
			if (i < 3) {
				edtTxts[i].setBackground(new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_02_b04")));

			} else {
				edtTxts[i].setBackgroundColor(Color.parseColor("#ffffff"));
			}

		}
		
		option1.setBackground(ResourceUtil.createColorStateDrawable("#d6d6d6", "#ffffff", 4));
		option2.setBackground(ResourceUtil.createColorStateDrawable("#d6d6d6", "#ffffff", 4));
		option3.setBackground(ResourceUtil.createColorStateDrawable("#d6d6d6", "#ffffff", 4));
		option1.setClickable(true);
		option2.setClickable(true);
		option3.setClickable(true);

		((TextView) findViewById(R.id.atomicNo)).setText(CustomView_main.atomicNoStr[screenCounter]);

		((TextView) findViewById(R.id.symbolicTxt)).setText(CustomView_main.symbolicTxtStr[screenCounter]);

		((TextView) findViewById(R.id.elementName)).setText(CustomView_main.elementNameStr[screenCounter]);

		((TextView) findViewById(R.id.massNo)).setText(CustomView_main.massNoStr[screenCounter]);

		// The structure image is built fresh each time, sized from elementDimens[screenCounter][0]
		// (width) and [1] (height), and centred in the back card.
		ImageView structElementVw = new ImageView(ctx);
		android.widget.RelativeLayout.LayoutParams structElementRL = new RelativeLayout.LayoutParams(
				ResourceUtil.getDpAsPixelX(CustomView_main.elementDimens[screenCounter][0]),
				ResourceUtil.getPixelsForDpX(CustomView_main.elementDimens[screenCounter][1]));
		structElementRL.addRule(RelativeLayout.CENTER_IN_PARENT);
		structElementVw.setLayoutParams(structElementRL);

		structElementVw.setImageBitmap(ResourceUtil.getPngBitmap(CustomView_main.elementStructureStr[screenCounter]));
		if (relLay[1] != null)
			relLay[1].removeAllViews();
		relLay[1].addView(structElementVw);
		Ques2_txt.setText(CustomView_main.Ques2_txtStr[screenCounter]);

		option1.setText(CustomView_main.option1Str[screenCounter]);
		option2.setText(CustomView_main.option2Str[screenCounter]);
		((TextView) (option3.getChildAt(0))).setText(CustomView_main.option3Str[screenCounter]);
	}

	/**
	 * On touch-down the field takes focus while the system soft keyboard stays hidden, so input
	 * comes only from the custom keypad; returning false lets the click still reach onClick.
	 */
	class MyTouchListenerEditText implements View.OnTouchListener {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				v.requestFocus();
				InputMethodManager imm = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
			}
			return false;
		}
	}

	/**
	 * Inserts textToAppend at cursorPos, writes the text back, moves the caret one place and
	 * returns the new position. For example "14" with cursor 1 and "7" gives "174" and returns 2.
	 * The caret moves by one, so it only lands after the inserted text for one-character keys.
	 */
	public int appendText(EditText editText, String textToAppend, int cursorPos) {
		String edtString = editText.getText().toString();
		String textAfterText2;

		if (cursorPos < edtString.length()) {
			String textBeforeText2 = edtString.substring(0, cursorPos);
			textAfterText2 = edtString.substring(cursorPos, edtString.length());

			edtString = textBeforeText2 + textToAppend + textAfterText2;
		} else {
			// Here cursorPos is at least the length, and when it equals the length this substring
			// is the whole string.
			edtString = edtString.substring(0, cursorPos);
			edtString += textToAppend;
		}

		int edtStringLen = edtString.length();
		cursorPos++;
		editText.setText(edtString);
		editText.setSelection(cursorPos);

		return cursorPos;

	}

	/**
	 * Deletes the character before cursorPos and returns the caret moved back one place. For
	 * example "14" with cursor 1 becomes "4" and returns 0, while cursor 0 leaves the text
	 * unchanged and returns 0.
	 */
	public int delText(EditText editText, int cursorPos) {
		String ModifiedText;
		String edtString = editText.getText().toString();

		if (cursorPos == 0) {
			ModifiedText = edtString.substring(0, edtString.length());

		} else {
			if (cursorPos < edtString.length()) {
				ModifiedText = edtString.substring(0, cursorPos - 1) + edtString.substring(cursorPos, edtString.length());
			} else {
				ModifiedText = edtString.substring(0, cursorPos - 1);
			}

		}
		if (cursorPos > 0) {
			cursorPos--;
		}
		editText.setText(ModifiedText.toString());
		editText.setSelection(cursorPos);

		return cursorPos;
	}

	@Override
	public void onClick(View view) {
		// The soft keyboard is hidden on every click, whatever the view.
		InputMethodManager imm = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
		// EditText is a subclass of TextView, so this check has to come before the TextView branch
		// or field clicks would be treated as key presses.
		if (view instanceof EditText) {
			for (int i = 0; i < edtTxtIds.length; i++) {
				if (view == edtTxts[i]) {
					edtTxts[0].setBackground(new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_02_b04")));
					edtTxts[1].setBackground(new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_02_b04")));
					edtTxts[2].setBackground(new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_02_b04")));

					findViewById(R.id.blankSpace).setVisibility(View.VISIBLE);

					if (relLay[0].getVisibility() == View.INVISIBLE) {
						flipCard(relLay[1], relLay[0], findViewById(R.id.flipCard));
					}
					// The clicked field becomes the keypad target, and the caret and text are
					// copied so key and back presses can edit it.
					modEditTxt = (EditText) view;

					cursorPos = modEditTxt.getSelectionStart();

					if (keypadLayout.getVisibility() == View.INVISIBLE) {
						Animations.fadeView(keypadLayout, 0, 1, 200, 0);
					}

					modEditTxt = (EditText) view;
					modStr = modEditTxt.getText().toString();
					break;
				}
			}
		} else if (view instanceof TextView) {
			for (int i = 0; i < keyboardTxtArray.length; i++) {
				if (view == keyboardTxtArray[i]) {
					// Keypad input is capped at two characters per field: with modStr "1",
					// pressing "4" gives "14", and any further key is ignored until a back press
					// shortens it.
					if (modStr.length() < 2) {
						String keyboardInputTxt = keyboardTxtArray[i].getText().toString();
						int cursorPosAfterAppend = appendText(modEditTxt, keyboardInputTxt, cursorPos);
						cursorPos = cursorPosAfterAppend;
						modStr = modEditTxt.getText().toString();
					}
					break;
				}
			}
		}
		// Picking an option resets all three, highlights the choice and unlocks submit, and
		// optionClicked keeps the choice for grading.
		if (view == option1 || view == option2 || view == option3) {
			option1.setBackground(ResourceUtil.createColorStateDrawable("#d6d6d6", "#ffffff", 4));
			option2.setBackground(ResourceUtil.createColorStateDrawable("#d6d6d6", "#ffffff", 4));
			option3.setBackground(ResourceUtil.createColorStateDrawable("#d6d6d6", "#ffffff", 4));

			view.setBackgroundColor(Color.parseColor("#f9a825"));
			submitLay.setBackground(ResourceUtil.createColorStateDrawable("#e0e599", "#c0ca33", 0));
			submitLay.setClickable(true);
			submitLay.getChildAt(0).setAlpha(1f);
			optionClicked = new View(ctx);
			optionClicked = view;
			optionClicked.setTag(view.getTag());
		}
		switch (view.getId()) {
		// Runs after the EditText branch reset the first three backgrounds, so only the tapped
		// field of those three ends up highlighted.
		case R.id.edtTxt_protons:
			edtTxts[1].setBackground(new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_02_b04")));
			edtTxts[2].setBackground(new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_02_b04")));
			view.setBackgroundColor(Color.parseColor("#1abc9c"));
			break;
		case R.id.edtTxt_neutons:
			edtTxts[0].setBackground(new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_02_b04")));
			edtTxts[2].setBackground(new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_02_b04")));
			view.setBackgroundColor(Color.parseColor("#1abc9c"));
			break;
		case R.id.edtTxt_electons:
			edtTxts[0].setBackground(new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_02_b04")));
			edtTxts[1].setBackground(new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_02_b04")));
			view.setBackgroundColor(Color.parseColor("#1abc9c"));
			break;
		// Enter moves to the field after the focused one. If focus was on index 2 the next is
		// index 3, but focussedVw stays the detached placeholder because only indexes below 3 are
		// highlighted.
		case R.id.enterRL:
			// Move focus to the next input; after the last one hide the keypad
			focussedVw = new View(ctx);
			for (int i = 0; i < edtTxts.length; i++) {
				if (edtTxts[i].hasFocus()) {
					i++;
					if (i < edtTxts.length) {
						if (i < 3) {
							focussedVw = edtTxts[i];
						}
						modEditTxt = edtTxts[i];
					} else {
						modEditTxt = edtTxts[0];
						Animations.fadeView(keypadLayout, 1, 0, 200, 300);
						keypadLayout.setVisibility(View.INVISIBLE);
						keypadLayout.clearAnimation();
						int isEdtBxFilled = 0;
						for (EditText edt : edtTxts) {
							if (ViewHelper.editTextLength(edt) > 0) {
								isEdtBxFilled++;
							}
						}
						if (isEdtBxFilled == edtTxts.length) {
							continueBtn.setVisibility(View.VISIBLE);
						}
					}
				}
			}
			edtTxts[0].setBackground(new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_02_b04")));
			edtTxts[1].setBackground(new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_02_b04")));
			edtTxts[2].setBackground(new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_02_b04")));
			focussedVw.setBackgroundColor(Color.parseColor("#1abc9c"));

			// The target field takes focus, so the next enter press finds the new position, and
			// the caret and text are re-read for further keys.
			modEditTxt.requestFocus();

			cursorPos = modEditTxt.getSelectionStart();
			modStr = modEditTxt.getText().toString();
			break;
		case R.id.backRL:
			// Back deletes before the stored caret and refreshes the cached text, which keeps the
			// two-character cap in line with the field.
			cursorPos = delText(modEditTxt, cursorPos);

			modStr = modEditTxt.getText().toString();

			break;
		case R.id.card1:
			flipCard(relLay[0], relLay[1], findViewById(R.id.flipCard));
			break;
		case R.id.card2:
			flipCard(relLay[1], relLay[0], findViewById(R.id.flipCard));
			break;

		// Continue locks all eight fields and swaps the blank spacer for the option question, and
		// hides the keypad.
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

		// Submit locks the options, then either offers next (shared screenCounter below 9) or dims
		// the controls in place, and then grades the fields and the choice.
		case R.id.submitLay:
			option1.setClickable(false);
			option2.setClickable(false);
			option3.setClickable(false);
			if (keypadLayout.getVisibility() == View.VISIBLE) {
				Animations.fadeView(keypadLayout, 1, 0, 200, 300);
			}
			keypadLayout.setVisibility(View.INVISIBLE);
			keypadLayout.clearAnimation();
			submitLay.getChildAt(0).setAlpha(1f);
			if (CustomView_main.screenCounter < 9) {
				submitLay.setVisibility(View.GONE);
				nextBtnLay.setVisibility(View.VISIBLE);
			} else {
				submitLay.setEnabled(false);
				submitLay.getChildAt(0).setAlpha(.5f);
				submitLay.setAlpha(.5f);
				nextBtnLay.setClickable(false);
			}

			// A snapshot of every field's text, indexed like edtTxts, so the comparisons below
			// line up with the answer arrays.
			typedEditText = new String[edtTxtIds.length];
			for (int i = 0; i < edtTxtIds.length; i++) {
				typedEditText[i] = edtTxts[i].getText().toString();
			}

			if (CustomView_main.screenCounter < CustomView_main.protonNo.length) {
				// Protons compare case-sensitively and the other seven fields ignore case, and
				// each field gets one colour on a match and another on a mismatch.
				if (typedEditText[0].equals(CustomView_main.protonNo[CustomView_main.screenCounter])) {
					edtTxts[0].setBackgroundColor(Color.parseColor("#72d447"));
				} else {
					edtTxts[0].setBackgroundColor(Color.parseColor("#f76f6c"));
				}

				if (typedEditText[1].equalsIgnoreCase(CustomView_main.neutronNo[CustomView_main.screenCounter])) {
					edtTxts[1].setBackgroundColor(Color.parseColor("#72d447"));
				} else {
					edtTxts[1].setBackgroundColor(Color.parseColor("#f76f6c"));
				}

				if (typedEditText[2].equalsIgnoreCase(CustomView_main.electronNo[CustomView_main.screenCounter])) {
					edtTxts[2].setBackgroundColor(Color.parseColor("#72d447"));
				} else {
					edtTxts[2].setBackgroundColor(Color.parseColor("#f76f6c"));
				}

				if (typedEditText[3].equalsIgnoreCase(CustomView_main.K_No[CustomView_main.screenCounter])) {
					edtTxts[3].setBackgroundColor(Color.parseColor("#72d447"));
				} else {
					edtTxts[3].setBackgroundColor(Color.parseColor("#f76f6c"));
				}

				if (typedEditText[4].equalsIgnoreCase(CustomView_main.L_No[CustomView_main.screenCounter])) {
					edtTxts[4].setBackgroundColor(Color.parseColor("#72d447"));
				} else {
					edtTxts[4].setBackgroundColor(Color.parseColor("#f76f6c"));
				}

				if (typedEditText[5].equalsIgnoreCase(CustomView_main.M_No[CustomView_main.screenCounter])) {
					edtTxts[5].setBackgroundColor(Color.parseColor("#72d447"));
				} else {
					edtTxts[5].setBackgroundColor(Color.parseColor("#f76f6c"));
				}

				if (typedEditText[6].equalsIgnoreCase(CustomView_main.N_No[CustomView_main.screenCounter])) {
					edtTxts[6].setBackgroundColor(Color.parseColor("#72d447"));
				} else {
					edtTxts[6].setBackgroundColor(Color.parseColor("#f76f6c"));
				}

				if (typedEditText[7].equalsIgnoreCase(CustomView_main.valency_No[CustomView_main.screenCounter])) {
					edtTxts[7].setBackgroundColor(Color.parseColor("#72d447"));
				} else {
					edtTxts[7].setBackgroundColor(Color.parseColor("#f76f6c"));
				}

			}
			// optionClicked holds the tag of the chosen option (1, 2 or 3), compared with the
			// answer for the current shared screenCounter.
			if (optionClicked.getTag().equals(CustomView_main.correctOptionsTag[CustomView_main.screenCounter])) {
				optionClicked.setBackground(ResourceUtil.createColorStateDrawable("#72d447", "#72d447", 4));
			} else {
				optionClicked.setBackground(ResourceUtil.createColorStateDrawable("#f76f6c", "#f76f6c", 4));

				// Highlight the correct option
				view = findViewWithTag(CustomView_main.correctOptionsTag[CustomView_main.screenCounter]);
				view.setBackgroundColor(Color.parseColor("#72d447"));
			}
			break;

		case R.id.nextBtnLay:
			 // This whole layout is replaced by the view ViewGenerator builds for the activity.
			 ViewGenerator vw = new ViewGenerator();
			 View v = 	vw.getView(screenBrowseCtx);
             removeAllViews();
			this.addView(v);
			break;

		}

	}

	/**
	 * Rotates a view about its vertical centre line and swaps which of two views is visible at the
	 * midpoint, so a card appears to turn over.
	 */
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

			// The centre is stored so applyTransformation can rotate around the middle of the view
			// instead of its left edge, and integer division rounds it down, so a width of 301
			// gives 150.
			centerX = width / 2;
			centerY = height / 2;
			camera = new Camera();
		}

		@Override
		public void applyTransformation(float interpolatedTime, Transformation t) {
			// The rotation angle for this frame comes from ViewHelper.proportionDouble applied to
			// the interpolated time.
			double degrees = ViewHelper.proportionDouble(interpolatedTime, interpolatedTime, (Math.PI), 180.0, (Math.PI));
			float degreesF = (float) degrees;

			// Past the halfway point the second view is shown
			if (interpolatedTime >= 0.5f) {
				// In the second half the angle is shifted back by 180 degrees and fromView is
				// swapped for toView, so from here on the incoming view is the one being turned.
				degreesF -= 180.f;

				fromView.setVisibility(View.INVISIBLE);
				toView.setVisibility(View.VISIBLE);
			}

			// When forward is set the angle is negated, which reverses the direction of the turn.
			if (forward) {
				degreesF = -degreesF;
			}

			Matrix matrix = t.getMatrix();

			// save and restore leave the Camera without rotation after each frame, so angles from
			// one frame don't pile up on the next.
			camera.save();
			camera.rotateY(degreesF);
			camera.getMatrix(matrix);
			camera.restore();

			// Moving the pivot to the origin before the rotation and back after it keeps the turn
			// centred on the view.
			matrix.preTranslate(-centerX, -centerY);
			matrix.postTranslate(centerX, centerY);
		}
	}
}
