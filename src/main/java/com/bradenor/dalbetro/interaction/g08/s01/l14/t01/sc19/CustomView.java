/*
 * Runs one exercise screen in which the learner factorises p²q²r² − 64 by picking one of four
 * algebraic identities and typing the values of a and b on a custom on-screen keypad. The
 * constructor inflates the layout, then loadContainer styles the labels with italic and
 * superscript spans, wires the touch listeners and calls initKeyboard to build the keys and point
 * input at the first field. Each key writes into whichever EditText modEditTxt holds, at
 * cursorPos. checkIdentity and showNextStep both finish the first row the same way: they lock the
 * fields, grow the answer row and set current_row to 2. The chosen identity, the target field and
 * the message box state live in fields that every listener reads and writes.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l14.t01.sc19;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.store.AppUtils;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.CustomTypefaceSpan;

/**
 * Holds the screen's widgets in public fields filled by loadContainer; the listeners are inner
 * classes, so they read and change these fields directly rather than passing state around.
 */
public class CustomView extends DisposableRelativeLayout {

	public Context context;
	public RelativeLayout rootContainer;
	/**
	 * radioOn marks the chosen identity row; radioOff is restored whenever that choice is cleared
	 * or replaced.
	 */
	public BitmapDrawable radioOn, radioOff;
	/**
	 * Radio ImageView of the chosen identity row; null means nothing is chosen, and
	 * RuleTouchListener uses that to unlock the fields on the first choice only.
	 */
	public ImageView selRuleimgView = null;
	/**
	 * Cross and tick markers, applied as backgrounds on the result ImageViews before they are
	 * faded in.
	 */
	public BitmapDrawable crossImg, tickImg;

	/**
	 * Normal and pressed images of the message close button, swapped by CloseMsgTouchListener on
	 * up and down.
	 */
	public BitmapDrawable msgCloseNBtn, msgCloseDownBtn;
	/**
	 * initialHeight is copied from actualHeight when a HeightAnimation is initialised; neither
	 * value feeds the height that animation computes.
	 */
	public int  initialHeight, actualHeight;
	public ScrollView myScrollView;
	/**
	 * keypadtoplayout is clickable at start and again after the first row is done, and is made
	 * non-clickable when the first identity is chosen.
	 */
	public RelativeLayout keypadtoplayout, keypadLayout,upperlayout;
	public LinearLayout keypadCol1, keypadCol2, keypadCol3, keypadCol4;

	/**
	 * Static, so shared by every instance: the italic typeface loaded in loadContainer is
	 * reassigned by each new view.
	 */
	public static Typeface myTypeface;
	/**
	 * Last one-letter span built by setSpannable; formatExpression reads it right after each call.
	 */
	public static Spannable spanChar;

	public TextView toptxtview;

	public RelativeLayout apb2layout;
	/**
	 * selWrngimgView is the result marker of the chosen identity row, or the identity-3 marker
	 * after showNextStep; it is faded in by checkIdentity and faded out on the next identity tap.
	 */
	public ImageView apb2imgview, apb2wrngimgView, selWrngimgView = null;
	public TextView apb2txtview;

	public RelativeLayout amb2layout;
	public ImageView amb2imgview, amb2wrngimgView;
	public TextView amb2txtview;

	public RelativeLayout apbamblayout;
	public ImageView apbambimgview, apbambwrngimgView;
	public TextView apbambtxtview, xabtxtview;

	public RelativeLayout xablayout;
	public ImageView xabimgview, xabwrngimgView;

	/**
	 * modEditTxt is the field the keypad writes to; it is only ever set to one of the two row
	 * fields.
	 */
	public EditText row1aedittext, row1bedittext, modEditTxt;

	public ImageView row1aeditwrngimgView, row1beditwrngimgView;

	/**
	 * firstExpimgview is a TextView that shows the highlighted expression, while firstexpimgview,
	 * differing only in case, is the ImageView drawn as its pink highlight box.
	 */
	public TextView firstExpimgview, row1Hinttxtview, thirdrowAnstextview;
	public ImageView firstexpimgview;
	public TextView rowthirdidentityTxt;
	public RelativeLayout thirdrowlayout, thirdrowlayoutdown, msglayout;

	public TextView row1atxtview, row1btxtview, msgtxtview;
	public Button welldoneclosemsgbtn, checkBtn, showAnsBtn;
	/**
	 * Fill of the expression highlight box.
	 */
	public int highlightColor = Color.parseColor("#F1BECF");
	public int highlighBoxRound = ResourceUtil.getDpAsPixelX(4), textRound = ResourceUtil
			.getDpAsPixelX(16), textBackColor = Color.parseColor("#8f8f8f");
	/**
	 * Fill, normal stroke and pressed stroke colours of the two input fields.
	 */
	public int etTxtNormClr = Color.parseColor("#FFFFFF"), etTxtNormStrkClr = Color.parseColor("#616161"), etTxtDownClr = Color
			.parseColor("#278df3");
	/**
	 * Mirrors the text of modEditTxt and is refreshed after every key; the keypad checks its
	 * length and sign against the input limit.
	 */
	public String modStr = "";

	/**
	 * 1 while the learner works on a and b, 2 once the row is answered correctly or revealed; most
	 * grading and marker logic runs only for 1.
	 */
	public int current_row = 1;

	/**
	 * 0 means no identity chosen; 1 to 4 match the four rows in RuleTouchListener, and only 3 (the
	 * difference-of-squares row) is graded as correct.
	 */
	public int selectedIdentity = 0;
	/**
	 * Insertion index in modEditTxt used by the keypad; static, so shared across instances.
	 */
	public static int cursorPos;

	public CustomView(Context context) {
		super(context);

		this.context = context;

		// simple inflate of the resources
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated without a parent, so the root's own layout attributes are dropped and addView
		// gives it this layout's default params.
		rootContainer = (RelativeLayout) inflater.inflate(R.layout.cbse_g08_s01_l14_t01_sc18,
				null);
		addView(rootContainer);

		// load the screen relative LayoutParams
		loadContainer();

		// Calling custom function for audio at the init of screen
		playMyAudio(1, "cbse_g08_s01_l14_01_sc18_18", 0);
		// With the views built, a collection is forced and a destroy hook is registered so the
		// views are disposed and the media player released when the screen closes.
		ResourceUtil.forceGcAndNotify();
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});

	}

	/**
	 * Fades a view between two alphas while translating it by the given deltas, both after
	 * startOffset. The message box uses it to rise 90dp while appearing and sink 90dp while
	 * vanishing. Visibility changes only when the translate ends, so getVisibility checks during
	 * the 500 ms run still see the old state.
	 */
	private void animSet(final View view, float fromAlpha, float toAlpha,
			int duration, int startOffset, float fromXDelta, float toXDelta,
			float fromYDelta, float toYDelta) {

		AlphaAnimation alphaAnim = ViewHelper.clearAndCreateAlpha(view,
				fromAlpha, toAlpha);
		alphaAnim.setDuration(duration);
		alphaAnim.setStartOffset(startOffset);
		alphaAnim.setFillAfter(true);
		TranslateAnimation transAnim = new TranslateAnimation(fromXDelta,
				toXDelta, fromYDelta, toYDelta);
		transAnim.setDuration(duration);
		AnimationSet animSet = ViewHelper.translateOffsetAnimationSet(
				transAnim, startOffset, true, true);
		ViewHelper.fillAndAddTwo(animSet, true, alphaAnim, transAnim);
		view.startAnimation(animSet);
		transAnim.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// Only a target of exactly 1 ends VISIBLE; any other target ends INVISIBLE, which
				// the callers' INVISIBLE checks depend on.
				if (toAlpha == 1.0f)
					view.setVisibility(View.VISIBLE);
				else
					view.setVisibility(View.INVISIBLE);
			}

		});

	}

	// check for identity
	private boolean checkIdentity() {

		// Grades the first row. It returns true only when identity 3 is chosen and the fields hold
		// pqr and 8, case ignored, since p²q²r² − 64 = (pqr)² − 8². Otherwise it marks each part
		// right or wrong and shows a message. With current_row at 2 and an identity chosen, no
		// branch runs and false is returned.
		boolean success = false;

		// For any one of the identity, user must have to select from the given
		// check box or radio button

		if (selectedIdentity == 0) {

			msgtxtview.setText("You have not selected any identity.");

			if (msglayout.getVisibility() == View.INVISIBLE) {

				// Slides the message up from 90dp below while fading it in, only when hidden, so
				// repeated taps do not restart the animation.
				animSet(msglayout, 0f, 1f, 500, 0, 0, 0, ResourceUtil.getDpAsPixelX(90), 0);

			}

		} else if (current_row == 1) {

			Editable edittxt_a = row1aedittext.getText(), edittxt_b = row1bedittext
					.getText();

			String str_a = edittxt_a.toString();
			String str_b = edittxt_b.toString();

			// Check for edit text a and b are correct and as per the selected
			// identity
			if (selectedIdentity == 3 && str_a.equalsIgnoreCase("pqr")
					&& str_b.equalsIgnoreCase("8")) {
				success = true;

				// Animation for the PART B of screen
				HeightAnimation heightAnim = new HeightAnimation(thirdrowlayout, ResourceUtil.getDpAsPixelX(120), 500);
				// Grows the answer row from 0 to 120dp over 500 ms; HeightAnimation disables both
				// buttons while it runs.
				thirdrowlayout.startAnimation(heightAnim);

				// The hint is hidden. The lower part then fades in after 400 ms over 500 ms. Its
				// id 12 makes fadeInAnim fade out and disable the outline and both buttons at
				// about 900 ms. HeightAnimation re-enables the buttons at 500 ms, so they end
				// disabled.
				row1Hinttxtview.setVisibility(View.INVISIBLE);

				// Making PART B visible
				fadeInAnim(12, thirdrowlayoutdown, 0, 1, 500, 400);

				// Backgrounds are set before fading so each marker appears already showing a tick.
				ResourceUtil.setBackgroundCompat(row1aeditwrngimgView, tickImg);
				ResourceUtil.setBackgroundCompat(row1beditwrngimgView, tickImg);

				// Only hidden markers are faded in; fading a visible one would flash it from alpha
				// 0.
				if (row1aeditwrngimgView.getVisibility() == View.INVISIBLE) {

					fadeInAnim(-1, row1aeditwrngimgView, 0, 1, 100, 0);
					row1aeditwrngimgView.setFocusable(false);

				}
				if (row1beditwrngimgView.getVisibility() == View.INVISIBLE) {

					fadeInAnim(-1, row1beditwrngimgView, 0, 1, 100, 0);
					row1beditwrngimgView.setFocusable(false);
				}

				// Locks both fields for touch and focus; the keypad also refuses input here
				// because it checks modEditTxt.isEnabled().
				row1aedittext.setEnabled(false);
				row1bedittext.setEnabled(false);
				row1aedittext.setFocusable(false);
				row1bedittext.setFocusable(false);
				row1aedittext.setFocusableInTouchMode(false);
				row1bedittext.setFocusableInTouchMode(false);
				row1aedittext.setClickable(false);
				row1bedittext.setClickable(false);
				// Moves on to row 2 and clears the choice, so a later check reports that no
				// identity is chosen.
				current_row = 2;
				selectedIdentity = 0;

			} else {

				// Identity 3 with wrong values still gets a tick on the identity row; any other
				// choice gets a cross.
				if (selectedIdentity == 3)
					ResourceUtil.setBackgroundCompat(selWrngimgView, tickImg);
				else
					ResourceUtil.setBackgroundCompat(selWrngimgView, crossImg);
				// fadein animation for the seledted wrong identity
				fadeInAnim(-1, selWrngimgView, 0, 1, 100, 0);

				// Each still-open field is graded on its own. A right value gets a tick and is
				// locked, so it stays done on the next try. A wrong non-empty value gets a cross.
				// An empty field gets no marker.
				if (row1aedittext.isEnabled()) {

					if (str_a.equalsIgnoreCase("pqr")) {
						ResourceUtil.setBackgroundCompat(row1aeditwrngimgView,	tickImg);
						fadeInAnim(-1, row1aeditwrngimgView, 0, 1, 100, 0);
						row1aedittext.setEnabled(false);
						row1aedittext.setFocusable(false);
						row1aedittext.setFocusableInTouchMode(false);
						row1aedittext.setClickable(false);
					} else if (str_a.length() > 0) {
						ResourceUtil.setBackgroundCompat(row1aeditwrngimgView, crossImg);
						fadeInAnim(-1, row1aeditwrngimgView, 0, 1, 100, 0);
					}

				}
				if (row1bedittext.isEnabled()) {

					if (str_b.equalsIgnoreCase("8")) {
						ResourceUtil.setBackgroundCompat(row1beditwrngimgView,	tickImg);
						fadeInAnim(-1, row1beditwrngimgView, 0, 1, 100, 0);
						row1bedittext.setEnabled(false);
						row1bedittext.setFocusable(false);
						row1bedittext.setFocusableInTouchMode(false);
						row1bedittext.setClickable(false);
					} else if (str_b.length() > 0) {
						ResourceUtil.setBackgroundCompat(row1beditwrngimgView, crossImg);
						fadeInAnim(-1, row1beditwrngimgView, 0, 1, 100, 0);
					}
				}

				// Default wrong-answer message, replaced just below for the case of a right
				// identity with both fields empty.
				msgtxtview.setText("This is not correct.");

				if (selectedIdentity == 3 && str_a.equals("")
						&& str_b.equals("")) {

					msgtxtview
							.setText("You have not entered the values of the variables of the identity.");
				}

				// Shown only if hidden, same as the no-identity case above.
				if (msglayout.getVisibility() == View.INVISIBLE) {

					// Error Message animation
					animSet(msglayout, 0f, 1f, 500, 0, 0, 0,ResourceUtil.getDpAsPixelX(90), 0);

				}
				// Points the keypad at the first field still open, with the cursor at its end; for
				// example, once a is locked as pqr, input goes to b.
				if (row1aedittext.isEnabled()) {
					row1aedittext.requestFocus();
					modEditTxt = row1aedittext;
					modStr = modEditTxt.getText().toString();
					cursorPos = modStr.length();
				} else if (row1bedittext.isEnabled()) {
					row1bedittext.requestFocus();
					modEditTxt = row1bedittext;
					modStr = modEditTxt.getText().toString();
					cursorPos = modStr.length();
				}
			}
		}
		// Success clears the radio and makes keypadtoplayout clickable again, as it was at start.
		if (success) {
			// Reset the radio button of the selected identity
			if (selRuleimgView != null)
				ResourceUtil.setBackgroundCompat(selRuleimgView, radioOff);
			keypadtoplayout.setClickable(true);
			selRuleimgView = null;
		}
		return success;
	}

	// function to create a key pad and set the text for each of the keys
	private void createKey(LinearLayout parentLayout, int id_offset,
			int keySize, int textColor, final String keyTxt,
			boolean is_spannable) {
		// Key ids start at 1000 and are read back by KeypadTouchListener as id % 1000. Ids below
		// 1003 get a 10dp top margin and all others 9dp; for example, key 2 (1002) gets 10dp and
		// key 3 (1003) gets 9dp.
		int vMargin = 0;
		if (id_offset < 1003) {
			vMargin = 10;
		} else {
			vMargin = 9;
		}

		vMargin = ResourceUtil.getDpAsPixelX(vMargin);

		LinearLayout.LayoutParams params_key = new LinearLayout.LayoutParams(keySize, keySize);
		params_key.setMargins(0, vMargin, 0, 0);
		// createing the element
		TextView key = new TextView(context);

		// Local span, separate from the static spanChar field, so building keys leaves
		// formatExpression's span untouched.
		Spannable spanChar = null;

		if (is_spannable) {
			spanChar = new SpannableString(keyTxt);
			// Only index 0 to 1 is styled, which covers the whole one-letter key text.
			spanChar.setSpan(new CustomTypefaceSpan("sans-serif", myTypeface),
					0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

			key.setText(spanChar);

		} else {

			key.setText(keyTxt);
		}
		key.setTextColor(textColor);
		key.setId(id_offset);
		key.setGravity(Gravity.CENTER);
		// The minus key (1012) gets base size 36 and every other key 22, before scaling for
		// resolution.
		int text_size_val = ResourceUtil.getTextSizeForResolution(id_offset == 1012 ? 36 : 22);
		ResourceUtil.setScaledTextSize(key, text_size_val);
		// Every key starts with the same background, which KeypadTouchListener also restores on
		// release.
		Bitmap img = ResourceUtil.getPngBitmap("t1_16_01");

		ResourceUtil.setBackgroundCompat(key, new BitmapDrawable(getResources(), img));

		// setting the on click listener
		key.setOnTouchListener(new KeypadTouchListener());

		// Each key is a square keySize pixels wide and high.
		parentLayout.addView(key, params_key);

	}

	// custom listener to the keypad
	class KeypadTouchListener implements OnTouchListener {

		/**
		 * On ACTION_DOWN the key shows its pressed image. On ACTION_UP it restores the image and
		 * performs the key (backspace, enter, or insert) on modEditTxt. It then reformats the
		 * field and moves the selection to the end. Returns true, so the key views get no further
		 * touch handling.
		 */
		@Override
		public boolean onTouch(View view, MotionEvent event) {

			// setting keypad press effect
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				// change the image bg to keypad press effect
				Bitmap img;
				String img_res_name;
				// Enter has its own pressed image; every other key shares one.
				if (view.getId() == R.id.imageViewEnter)
					img_res_name = "t1_16_10";
				else
					img_res_name = "t1_16_02";
				img = ResourceUtil.getPngBitmap(img_res_name);
				ResourceUtil.setBackgroundCompat(view, new BitmapDrawable(getResources(), img));
			} else if (event.getAction() == MotionEvent.ACTION_UP) {

				// Any key release hides an open message box first.
				if (msglayout.getVisibility() == View.VISIBLE) {
					animSet(msglayout, 1f, 0f, 500, 0, 0, 0, 0, ResourceUtil.getDpAsPixelX(90));
				}
				int view_id = view.getId();
				// ResourceUtil.deleteCharAt returns the new cursor position, which is kept for the
				// next key.
				if (view_id == R.id.imageViewBckSp) {
					// change the image bg to normal press effect
					ResourceUtil.setBackgroundCompat(view, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_16_01")));

					// For any one the edit text either a or b is enabled.
					if (modEditTxt.isEnabled()) {

						// removing the char a the cursor position
						cursorPos = ResourceUtil.deleteCharAt(modEditTxt, cursorPos);
						modStr = modEditTxt.getText().toString();

						// The below code is added for changing the symbol into
						// wrong as soon as the value is deleted in edit text

						if (current_row == 1) {
							// Editing a marked field hides its marker with a 1 ms fade. Locked
							// fields never reach here because of the isEnabled check.
							if (modEditTxt == row1aedittext) {

								if (row1aeditwrngimgView.getVisibility() == View.VISIBLE) {
									fadeInAnim(-1, row1aeditwrngimgView, 1, 0, 1, 0);
								}
							} else if (modEditTxt == row1bedittext) {

								if (row1beditwrngimgView.getVisibility() == View.VISIBLE) {
									fadeInAnim(-1, row1beditwrngimgView, 1, 0, 1, 0);
								}
							}
						}

					}

				} else if (view_id == R.id.imageViewEnter) {

					// change the image bg to normal press effect
					ResourceUtil.setBackgroundCompat(view, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_16_09")));

					// Enter on a non-empty a moves to b if b is still open, or grades at once if b
					// is locked; enter on an empty a does nothing. Enter on b always grades.
					if (modEditTxt == row1aedittext) {
						if (row1aedittext.getText().toString().length() > 0) {
							// Focus the second edit text
							if (row1bedittext.isEnabled()) {
								row1bedittext.requestFocus();
								modEditTxt = row1bedittext;
								// The cursor follows b's current selection rather than its end.
								cursorPos = row1bedittext.getSelectionStart();
								modStr = modEditTxt.getText().toString();
							} else {

								// calling the check function
								checkIdentity();
							}

						}

					} else if (modEditTxt == row1bedittext) {
						// Calling the check function
						checkIdentity();
					} else {

						// Message box with advice
						AppUtils.showToast(getContext(),
								"Please enter all the value!", 2, true);

					}
				} else {
					// change the image bg to normal press effect
					ResourceUtil.setBackgroundCompat(view, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_16_01")));

					// Maps the key id back to its text. 1000 to 1009 give the digits 0 to 9, 1010
					// gives p, 1011 q, 1012 - and 1013 r. For example, 1012 % 1000 = 12 becomes
					// "-".
					String imgId = view.getId() % 1000 + "";
					// added to support add and substract symbol
					if (imgId.equals("12")) {
						imgId = "-";
					} else if (imgId.equals("10")) {
						imgId = "p";
					} else if (imgId.equals("11")) {
						imgId = "q";
					} else if (imgId.equals("13")) {
						imgId = "r";
					}

					// At most 3 characters, or 4 once the text contains a sign. For example, "-12"
					// can take one more digit, but "pqr" takes none.
					int allowed_length = 3;
					// calculate the length including sign element for text
					// inserted inot edit text
					if (modStr.contains("-") || modStr.contains("+")) {
						allowed_length = 4;
					}

					// A locked field takes no keys.
					if (modEditTxt.isEnabled() && modStr.length() < allowed_length) {
						// inserting a number at cursor position
						cursorPos = ResourceUtil.insertTextAt(modEditTxt, imgId, cursorPos);
					}

					// Update the modification string
					modStr = modEditTxt.getText().toString();

				}

				// Reformatting after every key keeps typed letters italic; since formatExpression
				// replaces the text, the selection is put back at the end.
				formatExpression(modEditTxt);
				modEditTxt.setSelection(modEditTxt.getText().length());
			}

			return true;
		}

	}

	// function for fading the wrong symbols
	private void fadeInAnim(int interact_id, final View view, int from_alpha,
			final int to_alpha, int duration, int offset) {
		// Fades a view from from_alpha to to_alpha (0 or 1) after offset ms and sets its final
		// visibility at the end. An interact_id of -1 means nothing follows. 12 means the answer
		// row has appeared, so the outline view and both buttons are faded out and disabled.
		AlphaAnimation anim = new AlphaAnimation(from_alpha, to_alpha);
		anim.setDuration(duration);
		anim.setStartOffset(offset);
		// Fill-after keeps the final alpha; without it the view would snap back to its original
		// alpha.
		anim.setFillAfter(true);
		view.startAnimation(anim);
		anim.setAnimationListener(new Animation.AnimationListener() {

			public void onAnimationStart(Animation a) {
			}

			public void onAnimationRepeat(Animation a) {
			}

			public void onAnimationEnd(Animation a) {

				if (to_alpha == 1)
					view.setVisibility(View.VISIBLE);
				else {
					// A faded-out view ends INVISIBLE, so later checks for INVISIBLE in this class
					// match it.
					view.setVisibility(View.INVISIBLE);
				}

				if (interact_id == 12) {
					View v1 = findViewById(R.id.outlineImgview);
					fadeInAnim(-1, v1, 1, 0, 100, 0);

					fadeInAnim(-1, showAnsBtn, 1, 0, 100, 0);
					fadeInAnim(-1, checkBtn, 1, 0, 100, 0);

					// Disabled as well as faded, so the hidden buttons cannot still be pressed.
					showAnsBtn.setEnabled(false);
					checkBtn.setEnabled(false);
				}

			}

		});

	}

	// Animation for incresing the height of RelativeLayout after answer check
	// is complete
	class HeightAnimation extends Animation implements
			Animation.AnimationListener {

		/**
		 * Grows ril1 from 0 to layHeight pixels in a straight line. It serves as its own listener,
		 * locking the buttons while it runs and scrolling to the bottom afterwards.
		 */
		public RelativeLayout ril1;
		public int layHeight, duration;

		public HeightAnimation(RelativeLayout view, int height, int duration) {
			this.ril1 = view;
			this.layHeight = height;
			this.duration = duration;
		}

		@Override
		public void applyTransformation(float interpolatedTime, Transformation t) {

			// Height is interpolatedTime times the target, so growth starts from 0, not from the
			// current height; for example, a 360 px target at t = 0.25 gives 90 px.
			int newHeight = (int) (layHeight * interpolatedTime);
			// The cast requires ril1's parent to be a LinearLayout; with any other parent it
			// throws ClassCastException.
			LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) ril1
					.getLayoutParams();
			p.height = newHeight;
			ril1.setLayoutParams(p);
			ril1.requestLayout();
		}

		@Override
		public void initialize(int width, int height, int parentWidth,
				int parentHeight) {
			// Duration, fill-after, linear timing and the listener are applied here, when the
			// animation is attached and started, not in the constructor.
			super.initialize(width, height, parentWidth, parentHeight);
			initialHeight = actualHeight;
			setDuration(duration);
			setFillAfter(true);
			setInterpolator(new LinearInterpolator());
			setAnimationListener(this);

		}

		@Override
		public boolean willChangeBounds() {
			// Tells the framework the view's bounds change on every frame, so layout follows the
			// new height.
			return true;
		}

		@Override
		public void onAnimationStart(Animation arg0) {
			// Both buttons are locked while the row grows.
			showAnsBtn.setEnabled(false);
			checkBtn.setEnabled(false);
		}

		@Override
		public void onAnimationEnd(Animation arg0) {

			showAnsBtn.setEnabled(true);
			checkBtn.setEnabled(true);
			// The scroll is posted so it runs after the layout pass that applies the final height;
			// smoothScrollTo keeps the target within the scrollable range.
			myScrollView.post(new Runnable() {
				// smooth scrolling to bottom after the part b is visible
				@Override
				public void run() {
					myScrollView.smoothScrollTo(0, myScrollView.getBottom());
				}
			});
		}

		@Override
		public void onAnimationRepeat(Animation arg0) {

		}
	};

	// Wraps a single character in the italic typeface span
	public static void setSpannable(String spanchar){
		// Overwrites the shared static spanChar; only the first character gets the italic span,
		// and every caller passes a single letter.
		spanChar = new SpannableString(spanchar);
		spanChar.setSpan(new CustomTypefaceSpan("sans-serif", myTypeface), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
	}

	private void drawRoundRect(View view, int bgColor, int borderRad) {
		// Solid fill with rounded corners; the helper's second colour is transparent.
		GradientDrawable gD = ViewHelper.createGradientDrawable(bgColor, Color.TRANSPARENT);
		gD.setCornerRadius(borderRad);
		ResourceUtil.setBackgroundCompat(view, gD);
	}

	private void drawRectWithStroke(View view, int bgColor, int strokeColor,
			int strokeWidth, int borderRad) {
		// Same as drawRoundRect plus a border; a radius of 0 or less leaves square corners.
		GradientDrawable gD = ViewHelper.createGradientDrawable(bgColor, Color.TRANSPARENT);
		if (borderRad > 0)
			gD.setCornerRadius(borderRad);
		gD.setStroke(strokeWidth, strokeColor);
		ResourceUtil.setBackgroundCompat(view, gD);
	}

	// custom listener to the EditText
	class MyEditTouchListener implements OnTouchListener {
		/**
		 * Turns a tap on a field into a keypad target without the system keyboard. ACTION_DOWN
		 * focuses the field, hides the soft keyboard and draws the blue border. ACTION_UP restores
		 * the border, hides the message and both markers, and records the field and cursor.
		 * Returns true, so the EditText's own touch handling does not run.
		 */
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			int action = event.getAction();
			if (action == MotionEvent.ACTION_DOWN) {
				v.requestFocus();
				((InputMethodManager) getContext().getSystemService(
						Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
						v.getWindowToken(), 0);

				drawRectWithStroke(v, Color.parseColor("#FFFFFF"), etTxtDownClr, 1, highlighBoxRound);

			} else if (action == MotionEvent.ACTION_UP) {

				if (v != null) {

					// code to overcome simultaneous click for numpad and
					// EditText
					drawRectWithStroke(v, Color.parseColor("#FFFFFF"), etTxtDownClr, 1, highlighBoxRound);
					// The pressed border is drawn and then at once replaced by the normal one, so
					// the field always ends with its normal border.
					drawRectWithStroke(v, etTxtNormClr, etTxtNormStrkClr, 1, highlighBoxRound);

					if (msglayout.getVisibility() == View.VISIBLE) {
						animSet(msglayout, 1f, 0f, 500, 0, 0, 0, 0,ResourceUtil.getDpAsPixelX(90));

					}

					// The cast holds because this listener is only attached to the two row fields.
					EditText tmpEdit = (EditText) v;
					cursorPos = tmpEdit.getSelectionStart();
					modEditTxt = tmpEdit;
					modStr = modEditTxt.getText().toString();
					// Both fields' markers are hidden, not only the tapped field's.
					if (row1aeditwrngimgView.getVisibility() == View.VISIBLE) {
						fadeInAnim(-1, row1aeditwrngimgView, 1, 0, 1, 0);
					}
					if (row1beditwrngimgView.getVisibility() == View.VISIBLE) {
						fadeInAnim(-1, row1beditwrngimgView, 1, 0, 1, 0);
					}
				}
			}
			return true;
		}
	}

	// to close the message layout after the answer is wrong
	class CloseMsgTouchListener implements OnTouchListener {
		/**
		 * Pressed image on down; on up, the normal image returns and an open message closes.
		 * Returns true, so the button's own handling does not run.
		 */
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			int action = event.getAction();
			if (action == MotionEvent.ACTION_DOWN) {

				ResourceUtil.setBackgroundCompat(v, msgCloseDownBtn);

			} else if (action == MotionEvent.ACTION_UP) {

				ResourceUtil.setBackgroundCompat(v, msgCloseNBtn);
				if (msglayout.getVisibility() == View.VISIBLE) {
					// animation for msg layout
					animSet(msglayout, 1f, 0f, 500, 0, 0, 0, 0, ResourceUtil.getDpAsPixelX(90));
				}
			}

			return true;
		}
	}

	// listener for the check and show answer buttons
	class MyButtonTouchListener implements OnTouchListener {
		/**
		 * Returns false, so the Button's own pressed and click handling still runs after these
		 * background changes. Release on show-answer reveals the answer; release on any other view
		 * with this listener (only checkBtn here) grades the row.
		 */
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			int action = event.getAction();

			if (action == MotionEvent.ACTION_DOWN) {

				if (v == showAnsBtn) {
					showAnsBtn	.setTextColor(Color.parseColor("#FFFFFF"));

					// Pressed show-answer turns blue with white text; release restores white with
					// dark text.
					drawRoundRect(v, Color.parseColor("#42A5F5"), textRound);
				} else {
					// Pressed check button turns a darker green; release restores the normal
					// green.
					drawRectWithStroke(v, Color.parseColor("#317534"), Color.parseColor("#275E2A"), 2, textRound);
				}
			} else if (action == MotionEvent.ACTION_UP) {
				if (v == showAnsBtn) {
					showAnsBtn	.setTextColor(Color.parseColor("#383838"));
					drawRoundRect(v, Color.parseColor("#FFFFFF"), textRound);
					showNextStep();
				} else {
					drawRectWithStroke(v, Color.parseColor("#43A047"),
							Color.parseColor("#368139"), 2, textRound);
					checkIdentity();
				}
			}
			return false;
		}

	}

	// function to show the nextstep
	private void showNextStep() {

		// msg animation
		if (msglayout.getVisibility() == View.VISIBLE) {
			// Reveals the answer. It hides the message. In row 1 it also clears the markers, ticks
			// identity 3, grows the answer row, and writes pqr and 8 into locked fields. The
			// identity choice is reset on every call, even in row 2.
			animSet(msglayout, 1f, 0f, 500, 0, 0, 0, 0, ResourceUtil.getDpAsPixelX(90));

		}
		// Move to Step 2 for Show the solution PART
		if (current_row == 1) {
			if (row1aeditwrngimgView.getVisibility() == View.VISIBLE) {
				fadeInAnim(-1, row1aeditwrngimgView, 1, 0, 1, 0);
			}
			if (row1beditwrngimgView.getVisibility() == View.VISIBLE) {
				fadeInAnim(-1, row1beditwrngimgView, 1, 0, 1, 0);
			}

			// The else-if chain hides only the first visible marker among identities 1, 2 and 4.
			if (apb2wrngimgView.getVisibility() == View.VISIBLE) {
				fadeInAnim(-1, apb2wrngimgView, 1, 0, 100, 0);
			} else if (amb2wrngimgView.getVisibility() == View.VISIBLE) {
				fadeInAnim(-1, amb2wrngimgView, 1, 0, 100, 0);
			} else if (xabwrngimgView.getVisibility() == View.VISIBLE) {
				fadeInAnim(-1, xabwrngimgView, 1, 0, 100, 0);
			}
			// Tick is set before the fade; pointing selWrngimgView at it lets the next identity
			// tap fade it out.
			ResourceUtil.setBackgroundCompat(apbambwrngimgView, tickImg);

			if (apbambwrngimgView.getVisibility() == View.INVISIBLE) {

				fadeInAnim(-1, apbambwrngimgView, 0, 1, 100, 0);
				selWrngimgView = apbambwrngimgView;

			}

			HeightAnimation heightAnim = new HeightAnimation(thirdrowlayout,
					ResourceUtil.getDpAsPixelX(120), 500);
			thirdrowlayout.startAnimation(heightAnim);

			fadeInAnim(12, thirdrowlayoutdown, 0, 1, 500, 400);
			row1Hinttxtview.setVisibility(View.INVISIBLE);
			// Text is set before formatExpression, so p, q and r of pqr come out italic.
			row1aedittext.setText("pqr");
			row1bedittext.setText("8");

			formatExpression(row1aedittext);
			formatExpression(row1bedittext);
			row1aedittext.setEnabled(false);
			row1bedittext.setEnabled(false);
			row1aedittext.setFocusable(false);
			row1bedittext.setFocusable(false);
			row1aedittext.setFocusableInTouchMode(false);
			row1bedittext.setFocusableInTouchMode(false);
			row1aedittext.setClickable(false);
			row1bedittext.setClickable(false);

			current_row = 2;

		}
		// Reset the radio button of the selected identity
		if (selRuleimgView != null)
			ResourceUtil.setBackgroundCompat(selRuleimgView, radioOff);

		// Same reset as a successful check, so later identity taps start a fresh choice.
		keypadtoplayout.setClickable(true);
		selRuleimgView = null;
		selectedIdentity = 0;
	}

	// custom listener to the identities
	class RuleTouchListener implements OnTouchListener {
		/**
		 * Picks an identity. ACTION_DOWN turns the old radio off. ACTION_UP hides the message and
		 * the previous marker, unlocks the fields on the first choice, then marks the tapped row
		 * and stores its number. Returns false for every event, so the row layouts' own handling
		 * still runs.
		 */
		@Override
		public boolean onTouch(View view, MotionEvent event) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				if (selRuleimgView != null)
					ResourceUtil.setBackgroundCompat(selRuleimgView, radioOff);

			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				if (msglayout.getVisibility() == View.VISIBLE) {
					animSet(msglayout, 1f, 0f, 500, 0, 0, 0, 0, ResourceUtil.getDpAsPixelX(90));

				}
				if (selWrngimgView != null
						&& selWrngimgView.getVisibility() == View.VISIBLE) {
					fadeInAnim(-1, selWrngimgView, 1, 0, 100, 0);

				}
				// Only when nothing was chosen. After a wrong check, selRuleimgView is still set,
				// so a field locked as correct is not reopened here.
				if (selRuleimgView == null) {
					keypadtoplayout.setClickable(false);

					if (current_row == 1) {
						// Both fields go from 40% to full alpha and are enabled.
						row1aedittext.setAlpha(1f);
						row1aedittext.setEnabled(true);
						row1bedittext.setAlpha(1f);
						row1bedittext.setEnabled(true);
					}

				}
				// Each row sets the radio on and records its radio, marker and number: 1, 2, 3 or
				// 4 in layout order.
				if (view == apb2layout) {

					ResourceUtil.setBackgroundCompat(apb2imgview, radioOn);
					selRuleimgView = apb2imgview;
					selWrngimgView = apb2wrngimgView;
					selectedIdentity = 1;

				} else if (view == amb2layout) {
					ResourceUtil.setBackgroundCompat(amb2imgview, radioOn);
					selRuleimgView = amb2imgview;
					selWrngimgView = amb2wrngimgView;
					selectedIdentity = 2;

				} else if (view == apbamblayout) {
					ResourceUtil.setBackgroundCompat(apbambimgview, radioOn);
					selRuleimgView = apbambimgview;
					selWrngimgView = apbambwrngimgView;
					selectedIdentity = 3;

				} else if (view == xablayout) {

					ResourceUtil.setBackgroundCompat(xabimgview, radioOn);
					selRuleimgView = xabimgview;
					selWrngimgView = xabwrngimgView;
					selectedIdentity = 4;

				} else
					return false;

			}
			return false;
		}
	}

	private void loadContainer() {
		// Background images for three decorative views, loaded by name through ResourceUtil.
		ResourceUtil.setBackgroundCompat(findViewById(R.id.imageView1), new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_16_08")));
		ResourceUtil.setBackgroundCompat(findViewById(R.id.imageView2), new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_16_08")));
		ResourceUtil.setBackgroundCompat(findViewById(R.id.imageView3), new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_16_08")));

		// Shared drawables are created once here and reused as backgrounds throughout the screen.
		radioOn = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_16_11"));
		radioOff = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_16_12"));

		crossImg = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_16_05"));
		tickImg = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_16_06"));

		// Starts clickable; RuleTouchListener clears this on the first identity choice.
		keypadtoplayout = (RelativeLayout) findViewById(R.id.keypadtoplayout);
		keypadtoplayout.setClickable(true);
		keypadLayout = (RelativeLayout) findViewById(R.id.keypadLayout);
		ResourceUtil.setBackgroundCompat(keypadLayout, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_16_13")));

		keypadCol1 = (LinearLayout) findViewById(R.id.keypadCol1);
		keypadCol2 = (LinearLayout) findViewById(R.id.keypadCol2);
		keypadCol3 = (LinearLayout) findViewById(R.id.keypadCol3);
		keypadCol4 = (LinearLayout) findViewById(R.id.keypadCol4);

		// Loaded before any span below is built, since each italic span takes this typeface.
		myTypeface = Typeface.createFromAsset(
				getResources().getAssets() ,
				"font/Dustismo_Roman_Italic.ttf");

		// TOp expression.
		Spannable span1 = new SpannableString("Factorise p2q2r2 - 64");

		// In "Factorise p2q2r2 - 64", p, q and r sit at 10, 12 and 14 and get the italic typeface.
		// Each following 2, at 11, 13 and 15, is raised and shrunk to 75%.
		span1.setSpan(ViewHelper.setSuperscriptSpan(span1, new CustomTypefaceSpan("sans-serif", myTypeface), 10, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE), 11, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		span1.setSpan(new RelativeSizeSpan(0.75f), 11, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		span1.setSpan(ViewHelper.setSuperscriptSpan(span1, new CustomTypefaceSpan("sans-serif", myTypeface), 12, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE), 13, 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		span1.setSpan(new RelativeSizeSpan(0.75f), 13, 14,  Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		span1.setSpan(ViewHelper.setSuperscriptSpan(span1, new CustomTypefaceSpan("sans-serif", myTypeface), 14, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE), 15, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		ViewHelper.setRelativeSizeSpan(0.75f, span1, 15, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		toptxtview = (TextView) findViewById(R.id.toptxtview);
		// Each setTextAndMakeSpannable call receives a view with the span built just before, plus
		// the next string, and its result is styled next. In "(a + b)2 = a2 + 2ab + b2", a is at
		// 1, b at 5, squares at 7, 12 and 23, ab at 17 to 19 and the last b at 22.
		Spannable span2 = ViewHelper.setTextAndMakeSpannable(toptxtview, span1, "(a + b)2 = a2 + 2ab + b2");
		span2.setSpan(new CustomTypefaceSpan("sans-serif", myTypeface), 1, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		span2.setSpan(ViewHelper.setSuperscriptSpan(span2, new CustomTypefaceSpan("sans-serif", myTypeface), 5, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE), 7, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		span2.setSpan(new RelativeSizeSpan(0.75f), 7, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		span2.setSpan(ViewHelper.setSuperscriptSpan(span2, new CustomTypefaceSpan("sans-serif", myTypeface), 11, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE), 12, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		span2.setSpan(new RelativeSizeSpan(0.75f),12,13,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		span2.setSpan(new CustomTypefaceSpan("sans-serif", myTypeface), 17, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		span2.setSpan(ViewHelper.setSuperscriptSpan(span2, new CustomTypefaceSpan("sans-serif", myTypeface), 22, 23, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE), 23, 24, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		ViewHelper.setRelativeSizeSpan(0.75f, span2, 23, 24, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


		apb2layout = (RelativeLayout) findViewById(R.id.apb2layout);
		// Each identity row gets its own RuleTouchListener, which tells rows apart by comparing
		// the touched view.
		apb2layout.setOnTouchListener(new RuleTouchListener());

		apb2imgview = (ImageView) findViewById(R.id.apb2imgview);
		ResourceUtil.setBackgroundCompat(apb2imgview, radioOff);

		apb2txtview = (TextView) findViewById(R.id.apb2txtview);

		// Same index pattern as span2, since "(a - b)2 = a2 - 2ab + b2" has the same length and
		// layout.
		Spannable span4 = ViewHelper.setTextAndMakeSpannable(apb2txtview, span2, "(a - b)2 = a2 - 2ab + b2");
		span4.setSpan(new CustomTypefaceSpan("sans-serif", myTypeface), 1, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		span4.setSpan(ViewHelper.setSuperscriptSpan(span4, new CustomTypefaceSpan("sans-serif", myTypeface), 5, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE), 7, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		span4.setSpan(new RelativeSizeSpan(0.75f), 7, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		span4.setSpan(ViewHelper.setSuperscriptSpan(span4, new CustomTypefaceSpan("sans-serif", myTypeface), 11, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE), 12, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		span4.setSpan(new RelativeSizeSpan(0.75f), 12, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		span4.setSpan(new CustomTypefaceSpan("sans-serif",myTypeface), 17, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		span4.setSpan(ViewHelper.setSuperscriptSpan(span4, new CustomTypefaceSpan("sans-serif", myTypeface), 22, 23, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE), 23, 24, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		ViewHelper.setRelativeSizeSpan(0.75f, span4, 23, 24, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


		amb2layout = (RelativeLayout) findViewById(R.id.amb2layout);
		amb2layout.setOnTouchListener(new RuleTouchListener());

		amb2imgview = (ImageView) findViewById(R.id.amb2imgview);
		ResourceUtil.setBackgroundCompat(amb2imgview, radioOff);

		amb2txtview = (TextView) findViewById(R.id.amb2txtview);

		// In "(a + b) (a - b) = a2 - b2" the letters at 1, 5, 9 and 13 are italic, and the squares
		// at 19 and 24 are raised.
		Spannable span5 = ViewHelper.setTextAndMakeSpannable(amb2txtview, span4, "(a + b) (a - b) = a2 - b2");
		span5.setSpan(new CustomTypefaceSpan("sans-serif", myTypeface), 1, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		span5.setSpan(new CustomTypefaceSpan("sans-serif", myTypeface), 5, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		span5.setSpan(new CustomTypefaceSpan("sans-serif", myTypeface), 9, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		span5.setSpan(new CustomTypefaceSpan("sans-serif", myTypeface), 13, 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		span5.setSpan(ViewHelper.setSuperscriptSpan(span5, new CustomTypefaceSpan("sans-serif", myTypeface), 18, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE), 19, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		span5.setSpan(new RelativeSizeSpan(0.75f), 19, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		span5.setSpan(ViewHelper.setSuperscriptSpan(span5, new CustomTypefaceSpan("sans-serif", myTypeface), 23, 24, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE), 24, 25, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		ViewHelper.setRelativeSizeSpan(0.75f, span5, 24, 25, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


		apbamblayout = (RelativeLayout) findViewById(R.id.apbamblayout);
		apbamblayout.setOnTouchListener(new RuleTouchListener());

		apbambimgview = (ImageView) findViewById(R.id.apbambimgview);
		ResourceUtil.setBackgroundCompat(apbambimgview, radioOff);


		apbambtxtview = (TextView) findViewById(R.id.apbambtxtview);

		// In "(x + a) (x + b) = x2 + (a + b)x + ab" the letters and "ab" at 34 to 36 are italic;
		// only the square at 19 is raised.
		Spannable span6 = ViewHelper.setTextAndMakeSpannable(apbambtxtview, span5, "(x + a) (x + b) = x2 + (a + b)x + ab");
		span6.setSpan(new CustomTypefaceSpan("sans-serif", myTypeface), 1, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		span6.setSpan(new CustomTypefaceSpan("sans-serif", myTypeface), 5, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		span6.setSpan(new CustomTypefaceSpan("sans-serif", myTypeface), 9, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		span6.setSpan(new CustomTypefaceSpan("sans-serif", myTypeface), 13, 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		span6.setSpan(ViewHelper.setSuperscriptSpan(span6, new CustomTypefaceSpan("sans-serif", myTypeface), 18, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE), 19, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		span6.setSpan(new RelativeSizeSpan(0.75f), 19, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		span6.setSpan(new CustomTypefaceSpan("sans-serif", myTypeface), 24, 25, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		span6.setSpan(new CustomTypefaceSpan("sans-serif", myTypeface), 28, 29, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		span6.setSpan(new CustomTypefaceSpan("sans-serif", myTypeface), 30, 31, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		span6.setSpan(new CustomTypefaceSpan("sans-serif", myTypeface), 34, 36, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


		xablayout = (RelativeLayout) findViewById(R.id.xablayout);
		xablayout.setOnTouchListener(new RuleTouchListener());

		xabimgview = (ImageView) findViewById(R.id.xabimgview);
		ResourceUtil.setBackgroundCompat(xabimgview, radioOff);

		xabtxtview = (TextView) findViewById(R.id.xabtxtview);
		// The last identity span is set directly, with no further spannable to build.
		xabtxtview.setText(span6);

		checkBtn = (Button) findViewById(R.id.checkBtn);
		// Normal green look of the check button, which MyButtonTouchListener restores on release.
		drawRectWithStroke(checkBtn, Color.parseColor("#43A047"), Color.parseColor("#368139"), 2, textRound);
		checkBtn.setOnTouchListener(new MyButtonTouchListener());

		showAnsBtn = (Button) findViewById(R.id.showAnsBtn);
		drawRoundRect(showAnsBtn, Color.parseColor("#FFFFFF"), textRound);
		showAnsBtn.setOnTouchListener(new MyButtonTouchListener());

		Spannable a_b_span = new SpannableString(
				"First select an identity to simplify the highlighted terms and then enter the values of variables a and b.");

		// Italicises the letters a (98) and b (104) near the end of the hint.
		a_b_span.setSpan(new CustomTypefaceSpan("sans-serif", myTypeface), 104, 105, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		a_b_span.setSpan(new CustomTypefaceSpan("sans-serif", myTypeface), 98, 99, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		row1Hinttxtview = (TextView) findViewById(R.id.textView3);
		row1Hinttxtview.setText(a_b_span);

		drawRoundRect(row1Hinttxtview, textBackColor, textRound);

		// firstExpSpan
		Spannable span3 = new SpannableString("p2q2r2 - 64");
		// Same pattern as the title without "Factorise ": p, q and r at 0, 2 and 4, each with its
		// square raised after it.
		span3.setSpan(ViewHelper.setSuperscriptSpan(span3, new CustomTypefaceSpan("sans-serif", myTypeface), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE), 1, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		span3.setSpan(new RelativeSizeSpan(0.75f), 1, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		span3.setSpan(ViewHelper.setSuperscriptSpan(span3, new CustomTypefaceSpan("sans-serif", myTypeface), 2, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE), 3, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		span3.setSpan(new RelativeSizeSpan(0.75f), 3, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		span3.setSpan(ViewHelper.setSuperscriptSpan(span3, new CustomTypefaceSpan("sans-serif", myTypeface), 4, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE), 5, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		ViewHelper.setRelativeSizeSpan(0.75f, span3, 5, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


		firstExpimgview = (TextView) findViewById(R.id.firstExpimgview);
		firstExpimgview.setText(span3);

		firstexpimgview = (ImageView) findViewById(R.id.firstexpimgview);
		// Pink rounded box drawn behind the expression to highlight it.
		drawRoundRect(firstexpimgview, highlightColor, highlighBoxRound);


		Spannable span7 = new SpannableString("a = ");

		// Only the variable letter, index 0, is italic.
		span7.setSpan(new CustomTypefaceSpan("sans-serif", myTypeface), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		row1atxtview = (TextView) findViewById(R.id.row1atxtview);

		Spannable span8 = ViewHelper.setTextAndMakeSpannable(row1atxtview, span7, "b = ");
		span8.setSpan(new CustomTypefaceSpan("sans-serif", myTypeface), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		row1btxtview = (TextView) findViewById(R.id.row1btxtview);
		// row1btxtview receives span8 directly, since no further span follows.
		row1btxtview.setText(span8);


		// Both fields start dimmed to 40% and are made fully opaque, and enabled, on the first
		// identity choice.
		row1aedittext = (EditText) findViewById(R.id.row1aedittext);
		row1aedittext.setAlpha(0.4f);
		drawRectWithStroke(row1aedittext, etTxtNormClr, etTxtNormStrkClr, 1,highlighBoxRound);
		row1aedittext.setOnTouchListener(new MyEditTouchListener());
		row1aedittext.setLongClickable(false);
		// Long clicks are off on both fields.
		row1aedittext.setOnClickListener(new EditTextClickListener());

		row1bedittext = (EditText) findViewById(R.id.row1bedittext);
		drawRectWithStroke(row1bedittext, etTxtNormClr, etTxtNormStrkClr, 1,highlighBoxRound);
		row1bedittext.setAlpha(0.4f);
		row1bedittext.setOnTouchListener(new MyEditTouchListener());
		row1bedittext.setOnClickListener(new EditTextClickListener());
		row1bedittext.setLongClickable(false);

		row1aeditwrngimgView = (ImageView) findViewById(R.id.row1aeditwrngimgView);
		row1beditwrngimgView = (ImageView) findViewById(R.id.row1beditwrngimgView);

		msglayout = (RelativeLayout) findViewById(R.id.msglayout);
		// Message box background; msgtxtview inside it carries the texts set by checkIdentity.
		ResourceUtil.setBackgroundCompat(msglayout, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_13_11")));
		msgtxtview = (TextView) findViewById(R.id.msgtxtview);

		welldoneclosemsgbtn = (Button) findViewById(R.id.welldoneclosemsgbtn);
		// Close button starts with its normal image and swaps images on press through
		// CloseMsgTouchListener.
		welldoneclosemsgbtn.setOnTouchListener(new CloseMsgTouchListener());
		msgCloseDownBtn = new BitmapDrawable(getResources(), ResourceUtil
				.getPngBitmap("t1_16_16"));
		msgCloseNBtn = new BitmapDrawable(getResources(), ResourceUtil
				.getPngBitmap("t1_16_15"));
		ResourceUtil.setBackgroundCompat(welldoneclosemsgbtn, msgCloseNBtn);

		// For Keypad value insertion
		myScrollView = (ScrollView) findViewById(R.id.myScrollView);
		myScrollView.setVerticalScrollBarEnabled(true);
		// The scroll view takes focus itself before its children, and is made focusable in touch
		// mode so it can.
		myScrollView
				.setDescendantFocusability(ScrollView.FOCUS_BEFORE_DESCENDANTS);
		myScrollView.setFocusable(true);
		myScrollView.setFocusableInTouchMode(true);
		myScrollView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {

				// Pulls focus onto the scroll view on any touch, and returns false so the touch
				// still scrolls.
				v.requestFocusFromTouch();

				return false;
			}
		});

		// added for animation on the click of view which are initially set as
		// invisible
		apb2wrngimgView = (ImageView) findViewById(R.id.apb2wrngimgView);
		// Result markers of the four identity rows, faded in and out by checkIdentity,
		// showNextStep and RuleTouchListener.
		amb2wrngimgView = (ImageView) findViewById(R.id.amb2wrngimgView);
		apbambwrngimgView = (ImageView) findViewById(R.id.apbambwrngimgView);
		xabwrngimgView = (ImageView) findViewById(R.id.xabwrngimgView);

		thirdrowlayout = (RelativeLayout) findViewById(R.id.thirdrowlayout);
		thirdrowlayoutdown = (RelativeLayout) findViewById(R.id.thirdrowlayoutdown);
		thirdrowAnstextview = (TextView) findViewById(R.id.thirdrowAnstextview);


		Spannable span9 = new SpannableString("= (pqr + 8) (pqr - 8)");

		// In "= (pqr + 8) (pqr - 8)" the two pqr runs, 3 to 6 and 13 to 16, are italic.
		span9.setSpan(new CustomTypefaceSpan("sans-serif", myTypeface), 3, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		span9.setSpan(new CustomTypefaceSpan("sans-serif", myTypeface), 13, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		thirdrowAnstextview.setText(span9);
		thirdrowAnstextview.setText(span9);


		rowthirdidentityTxt = (TextView) findViewById(R.id.rowthirdidentityTxt);

		// The identity text is appended as span5, keeping its italic and superscript spans between
		// the plain words.
		rowthirdidentityTxt.setText("Using the identity  ");
		rowthirdidentityTxt.append(span5);
		rowthirdidentityTxt.append("  we get,");

		upperlayout	= (RelativeLayout) findViewById(R.id.upperlayout);

		// Clickable until the opening audio ends, when playMyAudio fades it out and clears this.
		upperlayout.setClickable(true);

		// init keypad
		initKeyboard();

	}

	// initialize the keyboard
	private void initKeyboard() {

		// Spreads digits 0 to 9 over four columns: i = 0, 4 and 8 go to column 1; 1, 5 and 9 to
		// column 2; 2 and 6 to column 3; 3 and 7 to column 4.
		for (int i = 0; i < 10; i++) {
			LinearLayout parentLayout = keypadCol1;

			if (i == 1 || i == 5 || i == 9)
				parentLayout = keypadCol2;
			else if (i == 2 || i == 6)
				parentLayout = keypadCol3;
			else if (i == 3 || i == 7)
				parentLayout = keypadCol4;
			createKey(parentLayout, i + 1000,
					ResourceUtil.getDpAsPixelX(49), Color.parseColor("#383838"), i
							+ "", false);
		}
		// Letter keys use the italic span; the sign keys are plain text.
		createKey(keypadCol1, 1010, ResourceUtil.getDpAsPixelX(49),
				Color.parseColor("#383838"), "p", true);
		createKey(keypadCol2, 1011, ResourceUtil.getDpAsPixelX(49),
				Color.parseColor("#383838"), "q", true);

		createKey(keypadCol3, 1012, ResourceUtil.getDpAsPixelX(49),
				Color.parseColor("#383838"), "-", false);
		createKey(keypadCol3, 1013, ResourceUtil.getDpAsPixelX(49),
				Color.parseColor("#383838"), "r", true);
		createKey(keypadCol4, 1014, ResourceUtil.getDpAsPixelX(49),
				Color.parseColor("#383838"), "+", false);

		// Moving the backspace key to the end of the last column
		ImageView tmpLay = (ImageView) findViewById(R.id.imageViewBckSp);

		// Removing and re-adding places backspace last in column 4, below the keys just created.
		keypadCol4.removeView(tmpLay);
		keypadCol4.addView(tmpLay);
		tmpLay.setOnTouchListener(new KeypadTouchListener());

		// For Keypad enter and backspace button
		ImageView enterbtn = (ImageView) ViewHelper
				.setDrawableAndFindView(
						tmpLay,
						new BitmapDrawable(getResources(), ResourceUtil
								.getPngBitmap("t1_16_01")), "t1_16_03", this, R.id.imageViewEnter);

		// Enter shares the keypad listener, which tells it apart by R.id.imageViewEnter.
		enterbtn.setOnTouchListener(new KeypadTouchListener());

		ResourceUtil.setBackgroundCompat(enterbtn, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_16_09")));

		enterbtn.setImageBitmap(ResourceUtil
				.getPngBitmap("t1_16_04"));

		// Deactivation the change sign in keypad while using with identity
		findViewById(1014).setEnabled(false);
		// The + key, id 1014, is dimmed and disabled.
		findViewById(1014).setAlpha(0.4f);

		// Input starts in field a, with modStr empty and the cursor taken from a's selection.
		row1aedittext.requestFocus();
		modEditTxt = row1aedittext;
		cursorPos = modEditTxt.getSelectionStart();
		modStr = "";
	}

	// listener for EditText click
	class EditTextClickListener implements OnClickListener {
		@Override
		public void onClick(View view) {
			// Same target switch as MyEditTouchListener's ACTION_UP step, without the border or
			// marker changes, for clicks that reach the field.
			view.requestFocus();
			((InputMethodManager) getContext().getSystemService(
					Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
					view.getWindowToken(), 0);
			EditText tmpEdit = (EditText) view;
			cursorPos = tmpEdit.getSelectionStart();
			modEditTxt = tmpEdit;
			modStr = modEditTxt.getText().toString();
		}
	}

	// Playing Audio and animation for the popup
	private void playMyAudio(final int audioId, final String audioPath,
			int delayPeriod) {

		// Runs after delayPeriod ms through postThreadDelayed. The player is released on
		// completion, and for audio id 1 the upper layout fades out over 100 ms and stops being
		// clickable.
		postThreadDelayed(new Runnable() {
			public void run() {
				MediaPlayer.OnCompletionListener audioListener = new MediaPlayer.OnCompletionListener() {
					public void onCompletion(MediaPlayer mp) {
						mp.release();
						if (audioId == 1) {
							AlphaAnimation remove = ViewHelper.createAlphaAnimation(1f, 0f, 100);
							remove.setStartOffset(0);
							remove.setFillAfter(true);

							upperlayout.startAnimation(remove);
							upperlayout.setClickable(false);
						}
					}
				};
				// The completion listener above runs once playback finishes.
				ResourceUtil.playAudio(audioPath, audioListener);
			}
		}, delayPeriod);

	}

	// applies the italic typeface to the variable letters of the EditText

	public static void formatExpression(EditText txtToFormat) {

		// String to format
		String exp = txtToFormat.getText().toString();

		// Rebuilds the field text with each variable letter (p, q, r, a, b, x, y, z) replaced by
		// itself in the italic span; every other character is skipped by continue. Each
		// replacement swaps one character for one, so indices stay aligned with exp; for example,
		// "pqr" gets three spans and "-8" none.
		SpannableStringBuilder builder = new SpannableStringBuilder(exp);
		char tmpChar;
		// Go through each String character and process them
		for (int i = 0; i < exp.length(); i++) {
			tmpChar = builder.charAt(i);
			switch (tmpChar) {
			case 'p':
				// setSpannable overwrites the static spanChar that the replace below reads, so
				// nothing may run between them.
				setSpannable("p");
				break;
			case 'q':
				setSpannable("q");
				break;
			case 'r':
				setSpannable("r");
				break;
			case 'a':
				setSpannable("a");
				break;
			case 'b':
				setSpannable("b");
				break;
			case 'x':
				setSpannable("x");
				break;
			case 'y':
				setSpannable("y");
				break;
			case 'z':
				setSpannable("z");
				break;

			default:
				continue;
			}
			// use spannable replace
			builder.replace(i, i + 1, spanChar);
		}
		// Replaces the field text, so callers position the selection afterwards.
		txtToFormat.setText(builder);
	}

}
