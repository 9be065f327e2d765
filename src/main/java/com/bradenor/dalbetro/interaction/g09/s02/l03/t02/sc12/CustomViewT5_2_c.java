/*
 * Runs a seven-field answer exercise with its own on-screen keyboard in place of the system one.
 * The constructor inflates the layout, looks up the fields, labels and keys, starts the intro
 * animations and plays an audio clip. When the clip finishes, the fields get touch handlers that
 * pick the target field (modEditTxt) and reveal the keypad. Every key or button then goes through
 * clickListener.onClick, which edits the target through appendText or delText, recolours the
 * labels of filled fields and shows the submit button once all seven are filled. Submitting
 * compares each field exactly against strCorr, and Try Again reopens only the wrong fields.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l03.t02.sc12;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

/**
 * Adds the inflated layout as its one child, so every findViewById here searches that tree.
 */
public class CustomViewT5_2_c extends DisposableRelativeLayout {

	/**
	 * editTxt, txtView, editTxtId, txtId and strCorr are parallel: index i holds one field, its
	 * label and its expected answer, all with seven entries.
	 */
	public EditText[] editTxt;
	public TextView[] txtView;
	public int[] editTxtId, txtId;

	public TextView AlTxtVwT5_2c, PoTxtVwT5_2c, CoTxtVwT5_2c, CuTxtVwT5_2c,
			B1TxtVwT5_2c, B2TxtVwT5_2c, SoTxtVwT5_2c;
	public TextView Header;

	public RelativeLayout backRel, backRelCAPS, enterRel, enterRelCAPS,
			capOffRel, capOnRel, doneRel;

	public ImageView shadow;

	public RelativeLayout keypadLayout, keypadLayoutCaps;

	public LinearLayout customKeyBoard, customKeyBoardCAPS;

	/**
	 * Letter keys in the same q-w-e-r-t-y row order as keyboardStrArray and keyboardStrArrayCaps,
	 * so a key found at index n types the string at index n.
	 */
	public TextView[] keyboardTxtArray, keyboardTxtArrayCap;

	public RelativeLayout welldoneT5_2c, checkCAPSRelT5_2c, checkRelT5_2c,
			rootContainer, centerRel, editTxtREl;

	public TextView submitBtn, tryAgainTxtVw, continueBtn;

	public String[] keyboardStrArray, keyboardStrArrayCaps;

	/**
	 * Expected answers, compared case-sensitively, so "co" in the third field does not count as
	 * "Co".
	 */
	public String[] strCorr;

	/**
	 * counter only grows, once for each filled field on every click, and nothing reads it for a
	 * decision; counterAll counts the matches on submit and is reset only by Try Again.
	 */
	public int counter, counterAll;

	public Intent myintent;

	public LayoutInflater inflator;

	public ImageView backT5_2c, welldoneImgVwT5_2c, capT5_2c, caplowT5_2c,
			backspace, backspace1, checkCAPST5_2c, checkT5_2c;

	/**
	 * Field that key presses edit; it is first set by the touch handler installed after the audio
	 * ends, and onClick dereferences it, so a field must be touched before any key is used.
	 */
	public EditText modEditTxt;
	/**
	 * Text of modEditTxt as of the last edit; it drives the two-character limit on typing.
	 */
	public String modStr;
	public Context context;

	/**
	 * Inserts text at cursorPos and returns the new cursor, which is always one past the old one,
	 * so it suits one-character keys: "C" with cursor 1 plus "o" gives "Co" and returns 2. A
	 * cursor past the end of the text makes substring throw.
	 */
	public static int appendText(EditText et, String text, int cursorPos) {

		int cp = cursorPos;
		String oldText = et.getText().toString();
		String preString = oldText.substring(0, cp);
		String postString;
		StringBuilder sb;
		CharSequence newStr;
		// The second branch handles a cursor at the end of the text, where there is no tail to
		// keep.
		if (cursorPos < oldText.length()) {
			postString = oldText.substring(cp, oldText.length());
			sb = new StringBuilder();
			sb.append(preString);
			sb.append(text);
			sb.append(postString);
			newStr = sb.toString();
		} else {
			sb = new StringBuilder();
			sb.append(preString);
			sb.append(text);
			newStr = sb.toString();
		}
		int nLength = newStr.length();
		// The cursor is advanced by one whatever the length of the inserted text.
		cp++;
		et.setText(newStr);
		et.setSelection(cp);
		return cp;
	}

	/**
	 * Removes the character before the cursor and returns the cursor moved back by one. For "Co":
	 * cursor 2 gives "C" and 1, cursor 1 gives "o" and 0, and cursor 0 leaves the text as it is
	 * and returns 0.
	 */
	public static int delText(EditText et, int cursorPos) {
		int cp = cursorPos;
		String text = et.getText().toString();
		String preString = null;
		String postString = null;

		// At cursor 0 there is nothing before the cursor, so the text is set back unchanged.
		if (cp == 0) {
			preString = text.substring(0, text.length());
		} else if (cp < text.length()) {
			preString = text.substring(0, cp - 1);
			postString = text.substring(cp, text.length());
			text = preString + postString;
		} else {
			preString = text.substring(0, cp - 1);
			text = preString;
		}

		if (cp > 0) {
			cp--;
		}
		et.setText(text.toString());
		et.setSelection(cp);

		return cp;
	}

	/**
	 * Static, so it is shared by every instance; touch handlers set it from the touched field and
	 * onClick resyncs it with modEditTxt after each click.
	 */
	public static int cursorPos = 0;

	public CustomViewT5_2_c(Context context) {
		super(context);
		keyboardStrArray = new String[] { "q", "w", "e", "r", "t", "y", "u",
				"i", "o", "p", "a", "s", "d", "f", "g", "h", "j", "k", "l",
				"z", "x", "c", "v", "b", "n", "m" };
		keyboardStrArrayCaps = new String[] { "Q", "W", "E", "R", "T", "Y", "U",
				"I", "O", "P", "A", "S", "D", "F", "G", "H", "J", "K", "L",
				"Z", "X", "C", "V", "B", "N", "M" };
		// Field ids in the same order as txtId and strCorr; the comparison depends on this order.
		editTxtId = new int[] { R.id.etAluminium, R.id.etPotassium,
				R.id.etCobalt, R.id.etCopper, R.id.etBarium, R.id.etBoron,
				R.id.etSodium };

		txtId = new int[] { R.id.tvAlT5_2c, R.id.tvPoT5_2c, R.id.tvCOT5_2c,
				R.id.tvCuT5_2c, R.id.tvBT5_2c, R.id.tvB1T5_2c, R.id.tvSoT5_2c };

		strCorr = new String[] { "Al", "K", "Co", "Cu", "Ba", "B", "Na" };

		counter = 0;
		counterAll = 0;

		inflator = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) inflator.inflate(
				R.layout.cbse_g09_s02_l03_t01_t5_2_c, null);
		this.addView(rootContainer);

		centerRel = (RelativeLayout) rootContainer
				.findViewById(R.id.relcenterT5_2c);
		editTxtREl = (RelativeLayout) rootContainer
				.findViewById(R.id.releditTextsT5_2c);

		welldoneT5_2c = (RelativeLayout) rootContainer
				.findViewById(R.id.relwelldoneT5_2c);
		checkCAPSRelT5_2c = (RelativeLayout) rootContainer
				.findViewById(R.id.relcheckCAPST5_2c);
		checkRelT5_2c = (RelativeLayout) rootContainer
				.findViewById(R.id.relcheckT5_2c);

		((GradientDrawable) checkCAPSRelT5_2c.getBackground())
				.setColor(android.graphics.Color.parseColor("#4db7ad"));
		((GradientDrawable) checkRelT5_2c.getBackground())
				.setColor(android.graphics.Color.parseColor("#4db7ad"));

		backspace = (ImageView) rootContainer
				.findViewById(R.id.ivbackspaceCAPST5_2c);
		backspace1 = (ImageView) rootContainer
				.findViewById(R.id.ivbackspaceT5_2c);
		capT5_2c = (ImageView) rootContainer.findViewById(R.id.tvcapT5_2c);
		checkCAPST5_2c = (ImageView) rootContainer
				.findViewById(R.id.ivcheckCAPST5_2c);
		caplowT5_2c = (ImageView) rootContainer.findViewById(R.id.tvcaplowT5_2c);
		checkT5_2c = (ImageView) rootContainer.findViewById(R.id.ivcheckT5_2c);

		ViewHelper.animateFloatAndShow(
				findViewById(R.id.Header), "translationY", new float[] {
						0f, ResourceUtil.getDpAsPixelX(-100) }, 0, 500L, 4000L);
		ViewHelper.animateFloatAndShow(
				findViewById(R.id.shadow), "translationY", new float[] {
						0f, ResourceUtil.getDpAsPixelX(-100) }, 0, 500L, 4000L);

		backspace.setImageBitmap(ResourceUtil.getPngBitmap(
				"backspace"));
		backspace1.setImageBitmap(ResourceUtil.getPngBitmap(
				"backspace"));
		capT5_2c.setImageBitmap(ResourceUtil.getPngBitmap(
				"sift_green"));
		checkCAPST5_2c.setImageBitmap(ResourceUtil.getPngBitmap(
				"checkmark"));
		caplowT5_2c.setImageBitmap(ResourceUtil.getPngBitmap(
				"shift_gray"));
		this.context = context;

		editTxt = new EditText[7];
		txtView = new TextView[7];

		AlTxtVwT5_2c = (TextView) rootContainer.findViewById(R.id.tvAlT5_2c);
		PoTxtVwT5_2c = (TextView) rootContainer.findViewById(R.id.tvPoT5_2c);
		CoTxtVwT5_2c = (TextView) rootContainer.findViewById(R.id.tvCOT5_2c);
		CuTxtVwT5_2c = (TextView) rootContainer.findViewById(R.id.tvCuT5_2c);
		B1TxtVwT5_2c = (TextView) rootContainer.findViewById(R.id.tvBT5_2c);
		B2TxtVwT5_2c = (TextView) rootContainer.findViewById(R.id.tvB1T5_2c);
		SoTxtVwT5_2c = (TextView) rootContainer.findViewById(R.id.tvSoT5_2c);
		submitBtn = (TextView) rootContainer.findViewById(R.id.tvSubmitT5_2c);
		tryAgainTxtVw = (TextView) rootContainer
				.findViewById(R.id.tvTryAgainT5_2c);

		// For each field: colour every label, hide the system keyboard and install a touch handler
		// that only records the cursor position.
		for (int i = 0; i < editTxtId.length; i++) {
			editTxt[i] = (EditText) findViewById(editTxtId[i]);
			for (int j = 0; j < txtId.length;) {
				txtView[j] = (TextView) findViewById(txtId[j]);
				// colours the label and returns the next index
				j = ViewHelper.setTextBackgroundColorSum("#4c004a", txtView[j], j,
						1);
			}

			final InputMethodManager imm = (InputMethodManager) context
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			// The system keyboard is hidden because input comes from the custom key views.
			imm.hideSoftInputFromWindow(editTxt[i].getWindowToken(), 0);

			editTxt[i].setOnTouchListener(new OnTouchListener() {

				@Override
				public boolean onTouch(View arg0, MotionEvent arg1) {

					EditText edtSelected = (EditText) arg0;
					cursorPos = edtSelected.getSelectionStart();

					final InputMethodManager imm = (InputMethodManager) context
							.getSystemService(Context.INPUT_METHOD_SERVICE);

					// Returning true consumes the touch, so the field's own touch handling does
					// not run and the system keyboard is not brought up by it.
					return true;
				}
			});

		}
		keyboardTxtArray = new TextView[26];
		keyboardTxtArrayCap = new TextView[26];

		keyboardTxtArray[0] = (TextView) findViewById(R.id.tvqT5_2c);
		keyboardTxtArray[1] = (TextView) findViewById(R.id.tvwT5_2c);
		keyboardTxtArray[2] = (TextView) findViewById(R.id.tveT5_2c);
		keyboardTxtArray[3] = (TextView) findViewById(R.id.tvrT5_2c);
		keyboardTxtArray[4] = (TextView) findViewById(R.id.tvtT5_2c);
		keyboardTxtArray[5] = (TextView) findViewById(R.id.tvyT5_2c);
		keyboardTxtArray[6] = (TextView) findViewById(R.id.tvuT5_2c);
		keyboardTxtArray[7] = (TextView) findViewById(R.id.tviT5_2c);
		keyboardTxtArray[8] = (TextView) findViewById(R.id.tvoT5_2c);
		keyboardTxtArray[9] = (TextView) findViewById(R.id.tvpT5_2c);
		keyboardTxtArray[10] = (TextView) findViewById(R.id.tvaT5_2c);
		keyboardTxtArray[11] = (TextView) findViewById(R.id.tvsT5_2c);
		keyboardTxtArray[12] = (TextView) findViewById(R.id.tvdT5_2c);
		keyboardTxtArray[13] = (TextView) findViewById(R.id.tvfT5_2c);
		keyboardTxtArray[14] = (TextView) findViewById(R.id.tvgT5_2c);
		keyboardTxtArray[15] = (TextView) findViewById(R.id.tvhT5_2c);
		keyboardTxtArray[16] = (TextView) findViewById(R.id.tvjT5_2c);
		keyboardTxtArray[17] = (TextView) findViewById(R.id.tvkT5_2c);
		keyboardTxtArray[18] = (TextView) findViewById(R.id.tvlT5_2c);
		keyboardTxtArray[19] = (TextView) findViewById(R.id.tvzT5_2c);
		keyboardTxtArray[20] = (TextView) findViewById(R.id.tvxT5_2c);
		keyboardTxtArray[21] = (TextView) findViewById(R.id.tvcT5_2c);
		keyboardTxtArray[22] = (TextView) findViewById(R.id.tvvT5_2c);
		keyboardTxtArray[23] = (TextView) findViewById(R.id.tvbT5_2c);
		keyboardTxtArray[24] = (TextView) findViewById(R.id.tvnT5_2c);
		keyboardTxtArray[25] = (TextView) findViewById(R.id.tvmT5_2c);

		keyboardTxtArrayCap[0] = (TextView) findViewById(R.id.tvQT5_2c);
		keyboardTxtArrayCap[1] = (TextView) findViewById(R.id.tvWT5_2c);
		keyboardTxtArrayCap[2] = (TextView) findViewById(R.id.tvET5_2c);
		keyboardTxtArrayCap[3] = (TextView) findViewById(R.id.tvRT5_2c);
		keyboardTxtArrayCap[4] = (TextView) findViewById(R.id.tvTT5_2c);
		keyboardTxtArrayCap[5] = (TextView) findViewById(R.id.tvYT5_2c);
		keyboardTxtArrayCap[6] = (TextView) findViewById(R.id.tvUT5_2c);
		keyboardTxtArrayCap[7] = (TextView) findViewById(R.id.tvIT5_2c);
		keyboardTxtArrayCap[8] = (TextView) findViewById(R.id.tvOT5_2c);
		keyboardTxtArrayCap[9] = (TextView) findViewById(R.id.tvPT5_2c);
		keyboardTxtArrayCap[10] = (TextView) findViewById(R.id.tvAT5_2c);
		keyboardTxtArrayCap[11] = (TextView) findViewById(R.id.tvST5_2c);
		keyboardTxtArrayCap[12] = (TextView) findViewById(R.id.tvDT5_2c);
		keyboardTxtArrayCap[13] = (TextView) findViewById(R.id.tvFT5_2c);
		keyboardTxtArrayCap[14] = (TextView) findViewById(R.id.tvGT5_2c);
		keyboardTxtArrayCap[15] = (TextView) findViewById(R.id.tvHT5_2c);
		keyboardTxtArrayCap[16] = (TextView) findViewById(R.id.tvJT5_2c);
		keyboardTxtArrayCap[17] = (TextView) findViewById(R.id.tvKT5_2c);
		keyboardTxtArrayCap[18] = (TextView) findViewById(R.id.tvLT5_2c);
		keyboardTxtArrayCap[19] = (TextView) findViewById(R.id.tvZT5_2c);
		keyboardTxtArrayCap[20] = (TextView) findViewById(R.id.tvXT5_2c);
		keyboardTxtArrayCap[21] = (TextView) findViewById(R.id.tvCT5_2c);
		keyboardTxtArrayCap[22] = (TextView) findViewById(R.id.tvVT5_2c);
		keyboardTxtArrayCap[23] = (TextView) findViewById(R.id.tvBBT5_2c);
		keyboardTxtArrayCap[24] = (TextView) findViewById(R.id.tvNT5_2c);
		keyboardTxtArrayCap[25] = (TextView) findViewById(R.id.tvMT5_2c);

		// Built here but not read anywhere else in this class.
		myintent = new Intent(context, CustomViewT5_2_c.class);
		myintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

		backRel = (RelativeLayout) findViewById(R.id.relbackT5_2c);
		backRelCAPS = (RelativeLayout) findViewById(R.id.relbackCAPST5_2c);
		enterRel = (RelativeLayout) findViewById(R.id.relnextcircleT5_2c);
		enterRelCAPS = (RelativeLayout) findViewById(R.id.relnextcircleCAPST5_2c);
		capOffRel = (RelativeLayout) findViewById(R.id.relarrGreyT5_2c);
		capOnRel = (RelativeLayout) findViewById(R.id.relarrblueT5_2c);
		doneRel = (RelativeLayout) findViewById(R.id.relcheckT5_2c);

		backT5_2c = (ImageView) rootContainer.findViewById(R.id.ivbackT5_2c);
		welldoneImgVwT5_2c = (ImageView) rootContainer
				.findViewById(R.id.ivwelldoneT5_2c);

		backT5_2c.setImageBitmap(ResourceUtil.getPngBitmap(
				"t1_01_04"));

		// keypadLayoutCaps is found by the same id that keypadLayout's helper call is given, so
		// the fades on both fields act on that view.
		keypadLayout = (RelativeLayout) ViewHelper.setImageAndFindView(
				"t5_2a5", welldoneImgVwT5_2c, this, (R.id.keypadLayoutT5_2c));
		keypadLayoutCaps = (RelativeLayout) findViewById(R.id.keypadLayoutT5_2c);

		customKeyBoard = (LinearLayout) findViewById(R.id.customKeyBoard);
		customKeyBoardCAPS = (LinearLayout) findViewById(R.id.customKeyBoardCaps);

		// Each key gets its own clickListener instance, but all of them read and write the outer
		// view's fields, so the state is shared.
		for (int i = 0; i < keyboardTxtArray.length; i++) {
			keyboardTxtArray[i].setOnClickListener(new clickListener());
		}
		for (int i = 0; i < keyboardTxtArrayCap.length; i++) {
			keyboardTxtArrayCap[i].setOnClickListener(new clickListener());
		}
		backRel.setOnClickListener(new clickListener());
		backRelCAPS.setOnClickListener(new clickListener());
		enterRel.setOnClickListener(new clickListener());
		enterRelCAPS.setOnClickListener(new clickListener());
		capOffRel.setOnClickListener(new clickListener());
		capOnRel.setOnClickListener(new clickListener());
		// submitBtn gets no listener here; onClick attaches one once all seven fields are filled.
		tryAgainTxtVw.setOnClickListener(new clickListener());

		// Slides the centre panel along x from 320dp to 60dp over 1000 ms after a 500 ms delay,
		// while the field panel fades in over 500 ms after 1500 ms.
		runAnimationTrans(centerRel, "x", 1000, 500, ResourceUtil.getDpAsPixelX(320), ResourceUtil.getDpAsPixelX(60));
		runAnimationFade(editTxtREl, 0f, 1f, 500, 1500, 1);
		centerRel.requestFocus();

		ResourceUtil.playAudio("cbse_g09_s02_l03_5_2_c_31_01",
				new MediaPlayer.OnCompletionListener() {

					// After the clip ends, the lookups are redone and each field's touch handler
					// is replaced with one that also picks the target field and reveals the
					// keypad.
					@Override
					public void onCompletion(MediaPlayer mp) {
						for (int i = 0; i < editTxtId.length; i++) {
							editTxt[i] = (EditText) findViewById(editTxtId[i]);
							for (int j = 0; j < txtId.length;) {
								txtView[j] = (TextView) findViewById(txtId[j]);
								j = ViewHelper.setTextBackgroundColorSum("#4c004a",
										txtView[j], j, 1);
							}

							final InputMethodManager imm = (InputMethodManager) context
									.getSystemService(Context.INPUT_METHOD_SERVICE);
							imm.hideSoftInputFromWindow(
									editTxt[i].getWindowToken(), 0);

							editTxt[i].setOnTouchListener(new OnTouchListener() {

								@Override
								public boolean onTouch(View arg0, MotionEvent arg1) {

									EditText edtSelected = (EditText) arg0;
									cursorPos = edtSelected.getSelectionStart();

									final InputMethodManager imm = (InputMethodManager) context
											.getSystemService(Context.INPUT_METHOD_SERVICE);
									// Apart from hiding the system keyboard for each field, the
									// loop body does not depend on i, so running it seven times
									// has the same effect as running it once.
									for (int i = 0; i < editTxtId.length; i++) {
										imm.hideSoftInputFromWindow(
												editTxt[i].getWindowToken(), 0);
										cursorPos = edtSelected.getSelectionStart();

										// The keypad and back image fade in only on the first
										// touch, and only while the keypad is GONE; firstclickbool
										// keeps later touches from fading them in again.
										if (keypadLayout.getVisibility() == View.GONE && !firstclickbool) {
											runAnimationFade(keypadLayout, 0f, 1f, 500, 500, 1);
											runAnimationFade(backT5_2c, 0f, 1f, 500, 500, 1);
											firstclickbool = true;
										}

										modEditTxt = edtSelected;
										modEditTxt.setFocusableInTouchMode(true);
										modEditTxt.setFocusable(true);
										modEditTxt.requestFocus();

										modStr = modEditTxt.getText().toString();

									}

									return true;
								}
							});

						}

					}
				});
		ResourceUtil.forceGcAndNotify();
	}

	/**
	 * submitbool stops the submit button from being faded in and given a new listener on every
	 * click while all fields stay filled; only Try Again clears it. firstclickbool makes the
	 * keypad reveal happen once.
	 */
	public boolean submitbool, firstclickbool;

	class clickListener implements OnClickListener {

		public clickListener() {
		}

		/**
		 * Each branch below matches one kind of view, and the shared tail after them recounts the
		 * filled fields and resyncs the cursor for every click, whatever was pressed.
		 */
		public void onClick(View v) {
			v.requestFocus();
			final InputMethodManager imm = (InputMethodManager) context
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

			// The backspace key exists once on each keyboard layout, lower and upper case, and
			// both act the same way.
			if (v == backRel) {

				cursorPos = delText(modEditTxt, cursorPos);
				modStr = modEditTxt.getText().toString();
			}
			if (v == backRelCAPS) {
				cursorPos = delText(modEditTxt, cursorPos);
				modStr = modEditTxt.getText().toString();
			}
			// Submit and Try Again are TextViews too, but they match no key, so the two loops
			// below leave them alone.
			if (v instanceof TextView) {
				for (int n = 0; n < keyboardTxtArray.length; n++) {
					if (v == keyboardTxtArray[n]) {

						// Typing stops at two characters per field: with "C" one more key is
						// accepted to give "Co", and after that further keys do nothing.
						if (modStr.length() < 2) {
							cursorPos = appendText(modEditTxt,
									keyboardStrArray[n], cursorPos);
							modStr = modEditTxt.getText().toString();

						}
						break;
					}
				}
				for (int n = 0; n < keyboardTxtArrayCap.length; n++) {
					if (v == keyboardTxtArrayCap[n]) {

						if (modStr.length() < 2) {
							cursorPos = appendText(modEditTxt,
									keyboardStrArrayCaps[n], cursorPos);
							modStr = modEditTxt.getText().toString();

						}
						break;
					}
				}
			}

			// Moves the target to the field after the focused one; on the last field the target
			// stays. The new field gets focus from the requestFocus at the end of onClick.
			if (v == enterRel) {
				for (int i = 0; i < editTxt.length; i++) {
					if (editTxt[i].hasFocus()) {
						// Adding one here together with the loop step skips the next field's focus
						// check, which is not needed once a match is found.
						i = i + 1;
						if (i < editTxt.length)
							modEditTxt = editTxt[i];
					}
				}
			}
			if (v == enterRelCAPS) {
				for (int i = 0; i < editTxt.length; i++) {
					if (editTxt[i].hasFocus()) {
						i = i + 1;
						if (i < editTxt.length)
							modEditTxt = editTxt[i];
					}

				}
			}

			// Shift swaps which of the two keyboard layouts is shown.
			if (v == capOffRel) {
				customKeyBoard.setVisibility(View.GONE);
				customKeyBoardCAPS.setVisibility(View.VISIBLE);
			}
			if (v == capOnRel) {
				customKeyBoard.setVisibility(View.VISIBLE);
				customKeyBoardCAPS.setVisibility(View.GONE);
			}
			// Locks every field and marks it white if it matches its answer, red otherwise.
			// counterAll is only reset by Try Again, so the well-done branch needs exactly seven
			// matches from this submit.
			if (v == submitBtn) {
				for (int i = 0; i < editTxt.length; i++) {

					editTxt[i].setEnabled(false);
					// With all seven correct, the well-done banner turns green and fades in;
					// otherwise it turns red and Try Again fades in. Either way submit and the
					// keypad fade out and become GONE.
					if (("" + editTxt[i].getText().toString())
							.equals(ViewHelper.newBuilderWithString("").append(strCorr[i]).toString())) {
						editTxt[i].setBackgroundColor(Color.WHITE);
						counterAll++;
					} else {
						editTxt[i].setBackgroundColor(Color.RED);
					}
				}
				if (counterAll == editTxt.length) {
					runAnimationFade(welldoneT5_2c, 0f, 1f, 500, 500, 1);
					runAnimationFade(welldoneImgVwT5_2c, 0f, 1f, 500, 500, 1);
					runAnimationFade(submitBtn, 1f, 0f, 500, 500, 3);

					ViewHelper.newBuilderWithString("counterAllif").append(counterAll).toString();
					welldoneT5_2c.setBackgroundColor(Color
							.parseColor("#00a650"));

				} else {
					ViewHelper.newBuilderWithString("counterAllelse").append(counterAll).toString();
					welldoneT5_2c.setBackgroundColor(Color
							.parseColor("#e63935"));
					runAnimationFade(welldoneT5_2c, 0f, 1f, 500, 500, 1);
					runAnimationFade(welldoneImgVwT5_2c, 1f, 0f, 500, 500, 3);
					runAnimationFade(submitBtn, 1f, 0f, 500, 500, 3);
					runAnimationFade(tryAgainTxtVw, 0f, 1f, 500, 500, 1);
				}
				runAnimationFade(keypadLayout, 1f, 0f, 500, 500, 3);
				runAnimationFade(keypadLayoutCaps, 1f, 0f, 500, 500, 3);
			}
			// Correct fields stay locked from the submit and turn white; wrong ones are cleared,
			// re-enabled and get their label colour back, so only they need answering again.
			if (v == tryAgainTxtVw) {
				counter = 0;
				runAnimationFade(welldoneT5_2c, 1f, 0f, 500, 500, 3);
				runAnimationFade(tryAgainTxtVw, 1f, 0f, 500, 500, 3);

				runAnimationFade(keypadLayout, 0f, 1f, 500, 500, 1);

				counter = 0;
				counterAll = 0;
				submitbool = false;
				for (int i = 0; i < editTxt.length; i++) {
					if (ViewHelper.newBuilderWithString("").append(editTxt[i].getText().toString()).toString()
							.equals(ViewHelper.newBuilderWithString("").append(strCorr[i]).toString())) {
						editTxt[i].setBackgroundColor(Color.WHITE);
					} else {

						editTxt[i].getText().clear();
						editTxt[i].setEnabled(true);
						editTxt[i].setBackgroundColor(Color.WHITE);
						txtView[i].setBackgroundColor(Color
								.parseColor("#4c004a"));
					}
				}
			}

			// A label turns pink once its field has any text; the existing colour stays when the
			// field is emptied.
			for (int i = 0; i < editTxt.length;) {
				if (ViewHelper.editTextLength(editTxt[i]) > 0) {
					counter++;

					ViewHelper.newBuilderWithString("counter1=").append(editTxt[i].getText().toString().length())
							.toString();
					String counterStr = "counter1=" + counter;
					txtView[i].setBackgroundColor(Color.parseColor("#ec407a"));

				}
				// returns the next index
				i = ViewHelper.appendIntAndSum(ViewHelper.newBuilderWithString("counter="), counter, i,
						1);
			}
			// Submit fades in only when all seven fields are non-empty, and only once for each
			// round because of submitbool.
			if (ViewHelper.editTextLength(editTxt[0]) > 0 && ViewHelper.editTextLength(editTxt[1]) > 0
					&& ViewHelper.editTextLength(editTxt[2]) > 0
					&& ViewHelper.editTextLength(editTxt[3]) > 0
					&& ViewHelper.editTextLength(editTxt[4]) > 0
					&& ViewHelper.editTextLength(editTxt[5]) > 0
					&& ViewHelper.editTextLength(editTxt[6]) > 0
					) {

				if (!submitbool) {
					runAnimationFade(submitBtn, 0f, 1f, 500, 500, 1);
					submitBtn.setOnClickListener(new clickListener());
				}
				submitbool = true;
			}

			// Refocusing the target and rereading its cursor and text means the next key inserts
			// where that field's cursor is and checks that field's length, which matters after
			// Enter changes the target.
			modEditTxt.requestFocus();
			cursorPos = modEditTxt.getSelectionStart();
			modStr = modEditTxt.getText().toString();
		}
	}

	/**
	 * Fades v's alpha from alp1 to alp2. With visVal 1 the view is made visible at alpha 0 before
	 * the delay so it does not show at full opacity while waiting, and with visVal 3 it becomes
	 * GONE when the fade ends. Any other visVal changes only alpha.
	 */
	public void runAnimationFade(final View v, final float alp1,
			final float alp2, int duration, int startDelay, final int visVal) {
		if (visVal == 1) {
			v.setVisibility(View.VISIBLE);
			v.setAlpha(0f);
		}
		AnimatorSet animation;
		animation = new AnimatorSet();
		animation.play(ObjectAnimator.ofFloat(v, "alpha", alp1, alp2));
		animation.setDuration(duration);
		animation.setStartDelay(startDelay);
		animation.start();

		animation.addListener(new Animator.AnimatorListener() {

			@Override
			public void onAnimationStart(Animator arg0) {

			}

			@Override
			public void onAnimationRepeat(Animator animation) {

			}

			@Override
			public void onAnimationEnd(Animator animation) {
				// The end callback sets the final visibility so that a view faded to 0 with visVal
				// 3 no longer takes space or touches.
				if (visVal == 1) {
					v.setVisibility(View.VISIBLE);
				}
				if (visVal == 3) {
					v.setVisibility(View.GONE);
				}
			}

			@Override
			public void onAnimationCancel(Animator animation) {

			}
		});
	}

	/**
	 * Animates any float property named by str from alp1 to alp2, after startDelay and over
	 * duration milliseconds. Unlike runAnimationFade it never changes visibility.
	 */
	public void runAnimationTrans(final View v, String str, int duration,
			int startDelay, float alp1, float alp2) {
		AnimatorSet animation;
		animation = new AnimatorSet();
		animation.play(ObjectAnimator.ofFloat(v, str, alp1, alp2));
		animation.setDuration(duration);
		animation.setStartDelay(startDelay);
		animation.start();

	}

}
