/*
 * Runs one quiz screen for a single element, given the activity that hosts it. The screen shows
 * the element's card (atomic number, symbol, name, mass number and a structure picture), takes
 * eight numbers typed on an on-screen digit keypad, then takes a choice among three options. The
 * constructor inflates and styles the layout, wires click listeners (at once, or only after an
 * intro clip ends), fills the screen through setScreen and moves CustomView_main.screenCounter on.
 * onClick is the single dispatcher. It shares modEditTxt, cursorPos and modStr with appendText and
 * delText to track the active field, and it grades fields and option on submit against
 * CustomView_main arrays indexed by screenCounter. FlipAnimation turns the card container about
 * its vertical axis and swaps which face is visible halfway through.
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
 * Acts as the click listener for every wired view, so onClick must tell its sources apart by type,
 * identity and id.
 */
public class CustomViewC extends DisposableRelativeLayout implements View.OnClickListener {

	public Context ctx;
	public LayoutInflater mInflater;
	public RelativeLayout rootContainer;
	public EditText modEditTxt;
	/**
	 * Text of the active field, refreshed after every key press so the two-digit limit in onClick
	 * sees the current length.
	 */
	public String modStr;
	/**
	 * Insertion index inside modEditTxt; appendText and delText take it and return the updated
	 * value.
	 */
	public int cursorPos;
	public View focussedVw;
	public RelativeLayout[] relLay;
	public EditText[] edtTxts;
	/**
	 * The first two entries are the card faces that flipCard swaps; entry i is styled with
	 * CustomView_main.colors[i], so that array needs at least three entries.
	 */
	public int[] relLayIds = new int[] { R.id.card1, R.id.card2, R.id.editLay1 };
	public TextView option1, option2, Ques2_txt;
	public RelativeLayout option3, nextBtnLay, submitLay;
	public View optionClicked;
	public TextView continueBtn;
	public LinearLayout keypadLayout, quesLay2;
	/**
	 * Order matters: indexes 0 to 2 get the picture background and their own highlight cases, 3 to
	 * 7 get a plain background, and on submit index i is compared with protonNo, neutronNo,
	 * electronNo, K_No, L_No, M_No, N_No and valency_No in that order.
	 */
	public int[] edtTxtIds = new int[] { R.id.edtTxt_protons, R.id.edtTxt_neutons,
			R.id.edtTxt_electons, R.id.edtTxt_K, R.id.edtTxt_L,
			R.id.edtTxt_M, R.id.edtTxt_N, R.id.edtTxt_valency };

	/**
	 * keyboardTxtArray[i] is filled from these ids in this order, so a digit key is recognised by
	 * the view it is, not by its text.
	 */
	public int[] KeyboardTxtIds = new int[] { R.id.textView1, R.id.textView2,
			R.id.textView3, R.id.textView4, R.id.textView5, R.id.textView6,
			R.id.textView7, R.id.textView8, R.id.textView9, R.id.textView0 };

	public TextView[] keyboardTxtArray;
	public ScreenBrowseActivity screenBrowseCtx;
	/**
	 * Snapshot of all eight fields taken when submit is pressed, used only for grading.
	 */
	public String[] typedEditText;

	public CustomViewC(ScreenBrowseActivity context) {
		super(context);
		ctx = context;
		mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) mInflater.inflate(
				R.layout.cbse_g09_s02_l04_t02_sc02b, null);
		addView(rootContainer);

		this.screenBrowseCtx = context;
		screenBrowseCtx.appPrefs.setMySwar(false);
		Ques2_txt = (TextView) findViewById(R.id.Ques2_txt);

		relLay = new RelativeLayout[relLayIds.length];

		// Each container gets a state drawable whose second colour comes from
		// CustomView_main.colors at the same index.
		for (int i = 0; i < relLayIds.length; i++) {
			relLay[i] = (RelativeLayout) findViewById(relLayIds[i]);
			relLay[i].setBackground(ResourceUtil.createColorStateDrawable(
					"#5e085c", CustomView_main.colors[i], 4));

		}

		quesLay2 = (LinearLayout) ViewHelper.setImageAndFindView(
				"t2_02_b0_beryllium", (ImageView) relLay[1].getChildAt(0),
				this, R.id.questionLay2);
		quesLay2.setBackground(ResourceUtil.createColorStateDrawable("#5e085c",
				"#006064", 4));

		option1 = (TextView) findViewById(R.id.option1);
		option2 = (TextView) findViewById(R.id.option2);
		option3 = (RelativeLayout) findViewById(R.id.option3);
		continueBtn = (TextView) findViewById(R.id.continueBtn);
		submitLay = (RelativeLayout) findViewById(R.id.submitLay);
		nextBtnLay = (RelativeLayout) findViewById(R.id.nextBtnLay);
		nextBtnLay.setBackground(ResourceUtil.createColorStateDrawable("#e0e599",
				"#c0ca33", 0));

		option1.setBackground(ResourceUtil.createColorStateDrawable("#d6d6d6",
				"#ffffff", 4));
		option2.setBackground(ResourceUtil.createColorStateDrawable("#d6d6d6",
				"#ffffff", 4));
		option3.setBackground(ResourceUtil.createColorStateDrawable("#d6d6d6",
				"#ffffff", 4));

		// These tags identify the options: submit compares the chosen view's tag with
		// correctOptionsTag, and findViewWithTag uses the same value to mark the right option, so
		// each tag must be unique in this layout.
		option1.setTag(1);
		option2.setTag(2);
		option3.setTag(3);

		continueBtn.setBackground(ResourceUtil.createColorStateDrawable(
				"#338083", "#006064", 4));

		keypadLayout = (LinearLayout) findViewById(R.id.keypadLayout);
		keypadLayout
				.setBackground(ResourceUtil.createColorStateDrawable("#50707b",
						"#50707b", 4));
		for (int i = 0; i < keypadLayout.getChildCount() - 1; i++) {
			keypadLayout.getChildAt(i).setBackground(
					ResourceUtil.createColorStateDrawable("#1abc9c", "#cfd8dc", 4));

		}

		keypadLayout = (LinearLayout) findViewById(R.id.keypadLayout);
		keypadLayout
				.setBackground(ResourceUtil.createColorStateDrawable("#50707b",
						"#50707b", 4));
		// Keypad children beyond the ten digit ids are not stored in the array (the i < length
		// guard keeps the index in range), but they still get this listener, which is how the
		// backRL and enterRL cases in onClick are reached.
		keyboardTxtArray = new TextView[KeyboardTxtIds.length];
		for (int i = 0; i < keypadLayout.getChildCount(); i++) {
			if (i < KeyboardTxtIds.length)
				keyboardTxtArray[i] = (TextView) findViewById(KeyboardTxtIds[i]);
			keypadLayout.getChildAt(i).setBackground(
					ResourceUtil.createColorStateDrawable("#1abc9c", "#cfd8dc", 4));
			keypadLayout.getChildAt(i).setOnClickListener(this);

		}

		edtTxts = new EditText[edtTxtIds.length];
		// Fields start unfocusable so no system keyboard can open; focus in touch mode is switched
		// on only when their listeners are attached below.
		for (int i = 0; i < edtTxtIds.length; i++) {
			edtTxts[i] = (EditText) findViewById(edtTxtIds[i]);
			edtTxts[i].setFocusable(false);
		}

		// When counter is 1, the intro audio plays first and fields and cards become interactive
		// only on completion; the counter is then raised so later constructions wire them at once.
		// A counter below 1 leaves them unwired.
		if (CustomView_main.counter == 1) {
			final String strSong = "cbse_g09_s02_l04_2_02_b_74";
			ResourceUtil.playAudio(strSong, new MediaPlayer.OnCompletionListener() {

				@Override
				public void onCompletion(MediaPlayer mp) {
					for (int i = 0; i < edtTxtIds.length; i++) {
						edtTxts[i].setOnClickListener(CustomViewC.this);
						edtTxts[i].setOnTouchListener(new MyTouchListenerEditText());
						edtTxts[i].setFocusableInTouchMode(true);
					}
					relLay[0].setOnClickListener(CustomViewC.this);
					relLay[1].setOnClickListener(CustomViewC.this);
					CustomView_main.counter += 1;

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
		submitLay.setClickable(false);

		nextBtnLay.setOnClickListener(this);

		// The screen always starts at index 1, and the counter is left at 2 for the rest of this
		// view's life; submit and grading read that value.
		CustomView_main.screenCounter = 1;
		setScreen(CustomView_main.screenCounter);
		CustomView_main.screenCounter++;

		// Registered so that view resources and the shared media player are released when the
		// screen is destroyed.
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
	 * The animation runs on freezeView, the common container, while FlipAnimation toggles the
	 * visibility of the two faces it is given.
	 */
	private void flipCard(View view, View view2, View freezeView) {
		FlipAnimation rotationAnimation = new FlipAnimation(view, view2);
		rotationAnimation.setDuration(700);

		freezeView.startAnimation(rotationAnimation);
	}

	/**
	 * Returns the screen to its unanswered state for the given data index: keypad hidden, first
	 * card face showing, fields cleared, options reset and submit dimmed and unclickable until an
	 * option is chosen.
	 */
	private void setScreen(int index) {
		if (keypadLayout.getVisibility() == View.VISIBLE) {
			Animations.fadeView(keypadLayout, 1, 0, 200, 300);
		}
		keypadLayout.setVisibility(View.INVISIBLE);
		keypadLayout.clearAnimation();
		// An invisible first face means the second face is showing, so the card is flipped back.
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
			// Re-enabling is needed because the continue case disables every field.
			edtTxts[i].setEnabled(true);
            if (i < 3) {
                edtTxts[i].setBackground(new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_02_b04")));
            } else {
                edtTxts[i].setBackgroundColor(Color.parseColor("#ffffff"));
            }
		}

		option1.setBackground(ResourceUtil.createColorStateDrawable("#d6d6d6",
				"#ffffff", 4));
		option2.setBackground(ResourceUtil.createColorStateDrawable("#d6d6d6",
				"#ffffff", 4));
		option3.setBackground(ResourceUtil.createColorStateDrawable("#d6d6d6",
				"#ffffff", 4));

		option1.setClickable(true);
		option2.setClickable(true);
		option3.setClickable(true);

		TextView tempAtomicTxt = (TextView) findViewById(R.id.atomicNo);
		// Each card text comes from the CustomView_main array of the same name at index, so all
		// these arrays must have an entry there.
		tempAtomicTxt.setText(CustomView_main.atomicNoStr[index]);

		tempAtomicTxt = (TextView) findViewById(R.id.symbolicTxt);
		tempAtomicTxt.setText(CustomView_main.symbolicTxtStr[index]);

		tempAtomicTxt = (TextView) findViewById(R.id.elementName);
		tempAtomicTxt.setText(CustomView_main.elementNameStr[index]);

		tempAtomicTxt = (TextView) findViewById(R.id.massNo);
		tempAtomicTxt.setText(CustomView_main.massNoStr[index]);

        // Builds the structure picture sized from elementDimens[index] (width from [0], height
        // from [1]), centred, and puts it in the second card face in place of whatever that face
        // held before.
        ImageView imgVw = new ImageView(ctx);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                ResourceUtil.getDpAsPixelX(CustomView_main.elementDimens[index][0]),
                ResourceUtil.getPixelsForDpX(CustomView_main.elementDimens[index][1]));
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        imgVw.setLayoutParams(lp);
        imgVw.setImageBitmap(ResourceUtil.getPngBitmap(CustomView_main.elementStructureStr[index]));
        if (relLay[1] != null) {
            relLay[1].removeAllViews();
        }
        relLay[1].addView(imgVw);

		Ques2_txt.setText(CustomView_main.Ques2_txtStr[index]);
		option1.setText(CustomView_main.option1Str[index]);
		option2.setText(CustomView_main.option2Str[index]);
		// The third option is a layout, so its text lives in its first child view.
		TextView text = (TextView) option3.getChildAt(0);
		text.setText(CustomView_main.option3Str[index]);
	}

	class MyTouchListenerEditText implements View.OnTouchListener {
		/**
		 * On touch down, the field gets focus and the soft keyboard is hidden; returning false
		 * lets the field still handle the touch, so cursor placement and the click to onClick
		 * still happen.
		 */
		public boolean onTouch(View v, MotionEvent event) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				v.requestFocus();
				InputMethodManager inputmgr = (InputMethodManager) ctx
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				inputmgr.hideSoftInputFromWindow(v.getWindowToken(), 0);
			}
			return false;
		}
	}

	/**
	 * Inserts str at cursor and returns cursor + 1, which also becomes the field's selection.
	 * Example: text "7", cursor 0, str "3" gives "37" and returns 1; with cursor 1 it gives "73"
	 * and returns 2. The cursor must lie within 0 and the text length, or substring throws.
	 */
	public int appendText(EditText modEtxt, String str, int cursor) {
		String modStr = modEtxt.getText().toString();

		if (cursor < modStr.length()) {
			str = modStr.substring(0, cursor) + str
					+ modStr.substring(cursor, modStr.length());
		} else {
			str = modStr.substring(0, cursor) + str;
		}
		cursor++;

		modEtxt.setText(str);
		modEtxt.setSelection(cursor);

		return cursor;
	}

	/**
	 * Removes the character before cursor and returns the moved cursor. Example: "37" with cursor
	 * 1 gives "7" and 0; with cursor 2 it gives "3" and 1. At cursor 0 the text is set back
	 * unchanged and the cursor stays 0.
	 */
	public int delText(EditText modEtxt, int cursor) {
		String modStr = modEtxt.getText().toString();
		if (cursor == 0) {
			modStr = modStr.substring(0, modStr.length());
		} else if (cursor < modStr.length()) {
			modStr = modStr.substring(0, cursor - 1)
					+ modStr.substring(cursor, modStr.length());
		} else {
			modStr = modStr.substring(0, cursor - 1);
		}
		if (cursor > 0) {
			cursor--;
		}
		modEtxt.setText(modStr.toString());
		modEtxt.setSelection(cursor);
		return cursor;
	}

	@Override
	public void onClick(View v) {

		// Every click first closes any soft keyboard, so only the custom keypad edits the fields.
		InputMethodManager inputmgr = (InputMethodManager) ctx
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		inputmgr.hideSoftInputFromWindow(v.getWindowToken(), 0);

		// EditText is tested before TextView because EditText is a TextView subclass; in the other
		// order, field taps would fall into the keypad branch.
		if (v instanceof EditText) {
			for (int i = 0; i < edtTxtIds.length; i++) {
				if (v == edtTxts[i]) {
					edtTxts[0].setBackground(new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_02_b04")));
					edtTxts[1].setBackground(new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_02_b04")));
					edtTxts[2].setBackground(new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_02_b04")));
					findViewById(R.id.blankSpace).setVisibility(View.VISIBLE);

					if (relLay[0].getVisibility() == View.INVISIBLE) {
						flipCard(relLay[1], relLay[0],
								findViewById(R.id.flipCard));
					}
					// The tapped field becomes the target of keypad input, starting at its current
					// selection, and the keypad fades in if hidden.
					modEditTxt = (EditText) v;
					cursorPos = modEditTxt.getSelectionStart();
					if (keypadLayout.getVisibility() == View.INVISIBLE) {
						Animations.fadeView(keypadLayout, 0, 1, 200, 0);
					}
					modEditTxt = (EditText) v;
					modStr = modEditTxt.getText().toString();
				}
			}
		} else if (v instanceof TextView) {

			for (int i = 0; i < keyboardTxtArray.length; i++) {

				if (v == keyboardTxtArray[i]) {

					// Caps each field at two characters: a third digit is ignored but still ends
					// the search.
					if (modStr.length() < 2) {
						cursorPos = appendText(modEditTxt,
								keyboardTxtArray[i].getText().toString(),
								cursorPos);
						modStr = (modEditTxt.getText().toString());
					}
					break;
				}
			}
		}

		// Choosing an option clears the other highlights, marks this one, makes submit clickable
		// at full opacity and keeps the choice in optionClicked for grading.
		if (v == option1 || v == option2 || v == option3) {

			option1.setBackground(ResourceUtil.createColorStateDrawable("#d6d6d6",
					"#ffffff", 4));
			option2.setBackground(ResourceUtil.createColorStateDrawable("#d6d6d6",
					"#ffffff", 4));
			option3.setBackground(ResourceUtil.createColorStateDrawable("#d6d6d6",
					"#ffffff", 4));

			v.setBackgroundColor(Color.parseColor("#f9a825"));

			submitLay.setBackground(ResourceUtil.createColorStateDrawable(
					"#e0e599", "#c0ca33", 0));
			submitLay.setClickable(true);
			submitLay.getChildAt(0).setAlpha(1.0f);
			optionClicked = new View(ctx);
			optionClicked = v;

			optionClicked.setTag(v.getTag());
		}

		// This switch runs after the branches above, so a field tap gets both the shared handling
		// and its own case below.
		switch (v.getId()) {
		case R.id.nextBtnLay:
			// Next replaces all of this view's children with the view ViewGenerator builds for the
			// activity.
			ViewGenerator gen = new ViewGenerator();
			View view = gen.getView(screenBrowseCtx);
			CustomViewC.this.removeAllViews();
			CustomViewC.this.addView(view);
			break;

		case R.id.backRL:
			cursorPos = delText(modEditTxt, cursorPos);
			modStr = (modEditTxt.getText().toString());
			break;

		case R.id.enterRL:
			// Move input to the field after the focused one; after the last field, hide the keypad
			CustomViewC.this.focussedVw = new View(ctx);
			for (int i = 0; i < edtTxts.length; i++) {
				if (edtTxts[i].hasFocus()) {
					// j is the index of the field after the focused one.
					int j = ++i;
					if (j < edtTxts.length) {
						// Only the first three fields are assigned to focussedVw; for later fields
						// it stays the detached View made above, so the highlight call below shows
						// nothing.
						if (j < 3) {
							focussedVw = edtTxts[j];
						}
						modEditTxt = edtTxts[j];
					} else {
						// After the last field, input returns to the first field, the keypad hides
						// and the filled fields are counted.
						modEditTxt = edtTxts[0];
						Animations.fadeView(keypadLayout, 1, 0, 200, 300);
						keypadLayout.setVisibility(View.INVISIBLE);
						keypadLayout.clearAnimation();
						int mCount = 0;

						for (EditText ed : edtTxts) {
							// A field counts when it has text and ViewHelper.parseEditTextInt
							// returns zero or more for it.
							if (ed.getText().length() > 0 && ViewHelper.parseEditTextInt(ed) >= 0)
								mCount += 1;
						}

						// Continue appears only when every field holds a number, zero included.
						if (mCount == edtTxts.length) {
							continueBtn.setVisibility(View.VISIBLE);
						}

					}
				}
			}

            // The three picture backgrounds are reset before focussedVw is highlighted, so the new
            // highlight is not overwritten.
            edtTxts[0].setBackground(new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_02_b04")));
            edtTxts[1].setBackground(new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_02_b04")));
            edtTxts[2].setBackground(new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_02_b04")));
			CustomViewC.this.focussedVw.setBackgroundColor(Color
					.parseColor("#1abc9c"));
			// Focus is moved so that the next enter press finds this field through hasFocus;
			// cursorPos and modStr are reloaded for it.
			modEditTxt.requestFocus();
			cursorPos = modEditTxt.getSelectionStart();
			modStr = (modEditTxt.getText().toString());
			break;

		case R.id.continueBtn:
			// Continue locks all fields, shows the second question in place of the blank space and
			// hides the keypad.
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

		case R.id.edtTxt_protons:
            // Among the first three fields only the tapped one is highlighted; the other two go
            // back to the picture background.
            edtTxts[1].setBackground(new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_02_b04")));
            edtTxts[2].setBackground(new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_02_b04")));
			v.setBackgroundColor(Color.parseColor("#1abc9c"));
			break;
		case R.id.edtTxt_neutons:
            edtTxts[0].setBackground(new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_02_b04")));
            edtTxts[2].setBackground(new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_02_b04")));
			v.setBackgroundColor(Color.parseColor("#1abc9c"));
			break;
		case R.id.edtTxt_electons:
            edtTxts[0].setBackground(new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_02_b04")));
            edtTxts[1].setBackground(new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_02_b04")));
			v.setBackgroundColor(Color.parseColor("#1abc9c"));

			break;

		// Tapping either face flips to the other; the animation swaps their visibility.
		case R.id.card1:
			flipCard(relLay[0], relLay[1], findViewById(R.id.flipCard));

			break;
		case R.id.card2:
			flipCard(relLay[1], relLay[0], findViewById(R.id.flipCard));
			break;

		case R.id.submitLay:
			option1.setClickable(false);
			option2.setClickable(false);
			option3.setClickable(false);

			if (keypadLayout.getVisibility() == View.VISIBLE) {
				Animations.fadeView(keypadLayout, 1, 0, 200, 300);
			}
			keypadLayout.setVisibility(View.INVISIBLE);
			keypadLayout.clearAnimation();

			submitLay.getChildAt(0).setAlpha(1.0f);

			// While screenCounter is below 9, Next takes submit's place; from 9 on, submit is
			// dimmed and disabled and Next stays hidden and unclickable.
			if (CustomView_main.screenCounter < 9) {
				submitLay.setVisibility(View.GONE);
				nextBtnLay.setVisibility(View.VISIBLE);
			} else {
				submitLay.setEnabled(false);
				submitLay.getChildAt(0).setAlpha(0.5f);
				submitLay.setAlpha(0.5f);
				nextBtnLay.setClickable(false);
			}

			typedEditText = new String[edtTxtIds.length];
			for (int i = 0; i < edtTxtIds.length; i++) {
				typedEditText[i] = edtTxts[i].getText().toString();
			}

			// Guarded by protonNo's length only, so the other answer arrays must be at least as
			// long. Each field gets the match colour (#72d447) or the mismatch colour (#f76f6c).
			// Example: "4" typed where the stored value is "4" matches, while an empty field never
			// matches a non-empty value.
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

			// optionClicked is never null here, because submit becomes clickable only after an
			// option is chosen. The Integer tag equals the stored value only if correctOptionsTag
			// holds Integer values. On a miss, the chosen option gets the mismatch colour and the
			// option carrying the right tag gets the match colour.
			if (optionClicked.getTag().equals(
					CustomView_main.correctOptionsTag[CustomView_main.screenCounter])) {

				optionClicked.setBackground(ResourceUtil
						.createColorStateDrawable("#72d447", "#72d447", 4));
			} else {

				optionClicked.setBackground(ResourceUtil
						.createColorStateDrawable("#f76f6c", "#f76f6c", 4));

				findViewWithTag(
						CustomView_main.correctOptionsTag[CustomView_main.screenCounter])
						.setBackgroundColor(Color.parseColor("#72d447"));
			}
			break;

		}
	}

	/**
	 * Turns a view about its vertical axis through its centre; fromView is hidden and toView shown
	 * once the midpoint is reached.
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
		public void applyTransformation(float interpolatedTime, Transformation t) {
			float degree = (float) ViewHelper.proportionDouble(interpolatedTime, interpolatedTime,
					Math.PI, 180.0, Math.PI);

			// From the midpoint on, 180 degrees are taken off the angle and the faces swap, so the
			// second half shows the new face.
			if (interpolatedTime >= 0.5f) {
				degree -= 180.f;

				fromView.setVisibility(View.INVISIBLE);
				toView.setVisibility(View.VISIBLE);
			}

			// forward is true unless changed, so the angle is negated and sets the turning
			// direction.
			if (forward) {
				degree = -degree;
			}

			final Matrix matrix = t.getMatrix();

			// save and restore keep each frame's rotation from adding to the camera's earlier
			// state.
			camera.save();
			camera.rotateY(degree);
			camera.getMatrix(matrix);
			camera.restore();

			// Moving the origin to the centre before rotating and back afterwards makes the turn
			// pivot on the view's centre instead of its top-left corner.
			matrix.preTranslate(-centerX, -centerY);
			matrix.postTranslate(centerX, centerY);
		}

		@Override
		public void initialize(int width, int height, int parentWidth,
				int parentHeight) {
			super.initialize(width, height, parentWidth, parentHeight);
			// Integer division happens before the float conversion, so a width of 301 gives 150.
			// The camera is created here, which applyTransformation relies on; Animation calls
			// initialize before any transformation.
			centerX = width / 2;
			centerY = height / 2;
			camera = new Camera();
		}
	}
}
