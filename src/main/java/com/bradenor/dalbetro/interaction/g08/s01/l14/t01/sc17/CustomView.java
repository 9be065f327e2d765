/*
 * Runs a two-step factorisation exercise for (p + q)2 - 4pq. The learner picks one of four
 * identity rows, types the values of a and b on a built-in keypad, and checks them; a correct
 * check expands the next worked row. The constructor inflates the layout, builds every formatted
 * formula and the keypad through loadContainer and initKeyboard, then plays an audio prompt. Touch
 * listeners share mutable state with checkIdentity and showNextStep: current_row (1, 2, then 3),
 * selectedIdentity, the selected radio and marker views, and the keypad target modEditTxt with its
 * cursorPos and modStr. The message panel and the answer markers are shown and hidden only through
 * animSet and fadeInAnim, whose end callbacks set visibility.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l14.t01.sc17;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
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
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.CustomTypefaceSpan;

/**
 * Extends DisposableRelativeLayout, whose postThreadDelayed and disposeAll are used below; the
 * inflated layout is added as a child of this view.
 */
public class CustomView extends DisposableRelativeLayout {

	public Context context;
	/**
	 * Static, so it is shared by every instance and by the static formatExpression, which reads
	 * it. It is loaded in loadContainer, so formatExpression must not run before one instance has
	 * been built.
	 */
	public static Typeface myTypeface;
	public RelativeLayout rootContainer;
	public RelativeLayout upperlayout, amb2layout, apbamblayout, apb2layout,
			xablayout, msglayout, secondrowlayout, secondrowlayoutdown,
			thirdrowlayout, thirdrowlayoutdown, keypadtoplayout, keypadLayout;
	public ScrollView myScrollView;
	public LinearLayout keypadCol2, keypadCol1, keypadCol3, keypadCol4;
	public TextView toptxtview, apb2txtview, amb2txtview, apbambtxtview, xabtxtview,
			msgtxtview, firstExpimgview, secondExptxtview, secondrowAnstextview,
			thirdrowAnstextview, row1Hinttxtview, row2hinttext, row1atxtview,
			row1btxtview, row2atxtview, row2btxtview, row2identityTxt,
			rowthirdidentityTxt;
	public Button checkBtn, showAnsBtn, welldoneclosemsgbtn;
	public EditText row1aedittext, row1bedittext, row2aedittext, row2bedittext, modEditTxt;
	public ImageView apb2imgview, amb2imgview, apbambimgview, xabimgview, secondexpimgview,
			row1beditwrngimgView, row1aeditwrngimgView, row2beditwrngimgView,
			row2aeditwrngimgView, amb2wrngimgView, xabwrngimgView,
			apbambwrngimgView, apb2wrngimgView, firstexpimgview;
	/**
	 * radioOn and radioOff mark the selected and unselected identity. tickImg and crossImg go
	 * behind the marker views to show right or wrong. The last two are the close button's pressed
	 * and normal backgrounds.
	 */
	public BitmapDrawable radioOn, radioOff, crossImg, tickImg, msgCloseDownBtn,
			msgCloseNBtn;
	/**
	 * The radio image and answer marker of the identity row picked last. A null selRuleimgView
	 * means no identity is picked for the current row; RuleTouchListener uses this to enable that
	 * row's fields on the first pick.
	 */
	public ImageView selRuleimgView = null, selWrngimgView = null;
	/**
	 * highlightColor fills the boxes behind the highlighted terms. highlighBoxRound (4 dp) rounds
	 * those boxes and the input fields, and textRound (16 dp) rounds the buttons and hint bubbles.
	 */
	public int highlightColor = Color.parseColor("#F1BECF"), highlighBoxRound = 
			ResourceUtil.getDpAsPixelX(4);
	public int textRound = ResourceUtil.getDpAsPixelX(16),
			textBackColor = Color.parseColor("#8f8f8f");
	/**
	 * Normal fill and border of an input field, and its border while pressed.
	 */
	public int etTxtNormClr = Color.parseColor("#FFFFFF"), etTxtNormStrkClr = Color
			.parseColor("#616161"), etTxtDownClr = Color.parseColor("#278df3");
	/**
	 * Where the next keypad character is inserted into modEditTxt; static, so all instances share
	 * it.
	 */
	public static int cursorPos;
	/**
	 * Scratch value written by setSpannable and read at once by formatExpression; static and
	 * shared.
	 */
	public static Spannable spanChar;
	public int actualHeight, initialHeight;
	/**
	 * Text of modEditTxt as of the last time it was read; the keypad checks input length against
	 * it rather than against the live field.
	 */
	public String modStr = "";
	/**
	 * current_row is 1 while the first step is open, 2 for the second, and 3 when both are done.
	 * selectedIdentity is 0 for none, else 1 to 4 for the rows (a + b)2, (a - b)2, (a + b)(a - b)
	 * and (x + a)(x + b).
	 */
	public int current_row = 1, selectedIdentity = 0;

	public CustomView(Context context) {
		super(context);
		this.context = context;

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated without a parent, then added to this view.
		rootContainer = (RelativeLayout) inflater.inflate(
				R.layout.cbse_g08_s01_l14_t01_sc16, null);
		this.addView(rootContainer);
		// loadContainer must run before playMyAudio's completion callback, since that callback
		// uses upperlayout, which loadContainer assigns.
		loadContainer();
		// Step 1 with no delay: when the clip finishes, upperlayout fades out and stops taking
		// clicks.
		playMyAudio(1, "cbse_g08_s01_l14_01_sc18_18", 0);
		
		ResourceUtil.forceGcAndNotify();
		// When the screen is destroyed, the views are disposed and the shared media player is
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
	 * Posts playback after delay ms. The completion listener releases the player it is handed. For
	 * stepId 1 it also fades upperlayout from full to no opacity over 100 ms, keeps that end state
	 * with setFillAfter, and clears the clickable flag that loadContainer set.
	 */
	private void playMyAudio(int stepId, String splSrcStr, int delay) {
		// The parameters are copied to final locals so the anonymous classes can read them.
		final String audioPath = splSrcStr;
		final int myStepId = stepId;
		postThreadDelayed(new Runnable() {

			@Override
			public void run() {
				ResourceUtil.playAudio(audioPath, new MediaPlayer.OnCompletionListener() {

					@Override
					public void onCompletion(MediaPlayer mp) {
						mp.release();
						if (myStepId == 1) {
							AlphaAnimation alpha1 = ViewHelper
									.createAlphaAnimation(1f, 0f, 100);
							alpha1.setStartOffset(0);
							alpha1.setFillAfter(true);
							upperlayout.startAnimation(alpha1);
							upperlayout.setClickable(false);
						}
					}
				});
			}

		}, delay);
	}
	
	/**
	 * Binds every view from the inflated layout, sets backgrounds, builds the spanned formula
	 * texts and wires the listeners. It ends with initKeyboard, which relies on the fields and
	 * edit texts assigned here.
	 */
	private void loadContainer() {

		ResourceUtil.setBackgroundCompat(findViewById(R.id.imageView1),
				new BitmapDrawable(getResources(), ResourceUtil
						.getPngBitmap("t1_16_08")));

		ResourceUtil.setBackgroundCompat(findViewById(R.id.imageView2),
				new BitmapDrawable(getResources(), ResourceUtil
						.getPngBitmap("t1_16_08")));

		ResourceUtil.setBackgroundCompat(findViewById(R.id.imageView3),
				new BitmapDrawable(getResources(), ResourceUtil
						.getPngBitmap("t1_16_08")));

		// One manager is reused to hide the soft keyboard for each input field, since values are
		// typed on the built-in keypad.
		InputMethodManager imm = (InputMethodManager) getContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE);

		radioOn = new BitmapDrawable(getResources(), ResourceUtil
				.getPngBitmap("t1_16_11"));
		radioOff = new BitmapDrawable(getResources(), ResourceUtil
				.getPngBitmap("t1_16_12"));

		crossImg = new BitmapDrawable(getResources(), ResourceUtil
				.getPngBitmap("t1_16_05"));
		tickImg = new BitmapDrawable(getResources(), ResourceUtil
				.getPngBitmap("t1_16_06"));

		// Starts clickable. RuleTouchListener clears that on the first identity pick, and a solved
		// or revealed row sets it again.
		keypadtoplayout = (RelativeLayout) findViewById(R.id.keypadtoplayout);
		keypadtoplayout.setClickable(true);
		keypadLayout = (RelativeLayout) findViewById(R.id.keypadLayout);
		ResourceUtil.setBackgroundCompat(keypadLayout, new BitmapDrawable(getResources(), ResourceUtil
				.getPngBitmap("t1_16_13")));
		keypadCol1 = (LinearLayout) findViewById(R.id.keypadCol1);
		keypadCol2 = (LinearLayout) findViewById(R.id.keypadCol2);
		keypadCol3 = (LinearLayout) findViewById(R.id.keypadCol3);
		keypadCol4 = (LinearLayout) findViewById(R.id.keypadCol4);

		// Loaded before any span is built; every CustomTypefaceSpan here and in createKey and
		// setSpannable uses it.
		myTypeface = Typeface.createFromAsset(getResources().getAssets(),
				"font/Dustismo_Roman_Italic.ttf");

		// Indexes in "Factorise (p + q)2 - 4pq": 11 is p, 15 is q, 17 is the exponent 2, and 22 to
		// 24 is pq. Only the letters get the custom typeface.
		Spannable charSeq = new SpannableString("Factorise (p + q)2 - 4pq");
		charSeq.setSpan(new CustomTypefaceSpan("sans-serif", myTypeface), 11,
				12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		// setSuperscriptSpan receives a typeface span over 15–16 (the q), and its result is placed
		// on 17–18, the 2 after the bracket.
		charSeq.setSpan(ViewHelper.setSuperscriptSpan(charSeq,
				new CustomTypefaceSpan("sans-serif", myTypeface), 15, 16,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE), 17, 18,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		// Shrinks the exponent to three quarters of the text size.
		charSeq.setSpan(new RelativeSizeSpan(0.75f), 17, 18,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		// Runs to the end of the text, so it covers both letters of the trailing pq.
		charSeq.setSpan(new CustomTypefaceSpan("sans-serif", myTypeface), 22,
				charSeq.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		// each call shows the previous text and returns the next one to format
		toptxtview = (TextView) findViewById(R.id.toptxtview);
		// In "(a + b)2 = a2 + 2ab + b2", 1 and 5 are a and b; 7, 12 and 23 are exponents; 11 and
		// 22 are the squared letters; 17–19 is ab.
		charSeq = ViewHelper.setTextAndMakeSpannable(toptxtview, charSeq,
				"(a + b)2 = a2 + 2ab + b2");
		charSeq.setSpan(new CustomTypefaceSpan("sans-serif", myTypeface), 1, 2,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		charSeq.setSpan(ViewHelper.setSuperscriptSpan(charSeq,
				new CustomTypefaceSpan("sans-serif", myTypeface), 5, 6,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE), 7, 8,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		charSeq.setSpan(new RelativeSizeSpan(0.75f), 7, 8,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		charSeq.setSpan(ViewHelper.setSuperscriptSpan(charSeq,
				new CustomTypefaceSpan("sans-serif", myTypeface), 11, 12,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE), 12, 13,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		charSeq.setSpan(new RelativeSizeSpan(0.75f), 12, 13,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		charSeq.setSpan(new CustomTypefaceSpan("sans-serif", myTypeface), 17,
				19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		charSeq.setSpan(ViewHelper.setSuperscriptSpan(charSeq,
				new CustomTypefaceSpan("sans-serif", myTypeface), 22, 23,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE), 23, 24,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		ViewHelper.setRelativeSizeSpan(0.75f, charSeq, 23, 24,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		// Kept for row2identityTxt, which appends it after "Using the identity".
		Spannable apb2Seq = charSeq;

		// apb2
		apb2layout = (RelativeLayout) findViewById(R.id.apb2layout);
		// Each of the four identity rows gets its own RuleTouchListener, which tells them apart by
		// the touched view.
		apb2layout.setOnTouchListener(new RuleTouchListener());
		apb2imgview = (ImageView) findViewById(R.id.apb2imgview);
		// Every radio starts off; RuleTouchListener switches one on.
		ResourceUtil.setBackgroundCompat(apb2imgview, radioOff);
		apb2txtview = (TextView) findViewById(R.id.apb2txtview);
		// Shows (a + b)2 here and returns (a - b)2. That string has the same character positions,
		// so the same offsets follow.
		charSeq = ViewHelper.setTextAndMakeSpannable(apb2txtview, charSeq,
				"(a - b)2 = a2 - 2ab + b2");
		charSeq.setSpan(new CustomTypefaceSpan("sans-serif", myTypeface), 1, 2,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		charSeq.setSpan(ViewHelper.setSuperscriptSpan(charSeq,
				new CustomTypefaceSpan("sans-serif", myTypeface), 5, 6,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE), 7, 8,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		charSeq.setSpan(new RelativeSizeSpan(0.75f), 7, 8,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		charSeq.setSpan(ViewHelper.setSuperscriptSpan(charSeq,
				new CustomTypefaceSpan("sans-serif", myTypeface), 11, 12,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE), 12, 13,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		charSeq.setSpan(new RelativeSizeSpan(0.75f), 12, 13,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		charSeq.setSpan(new CustomTypefaceSpan("sans-serif", myTypeface), 17,
				19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		charSeq.setSpan(ViewHelper.setSuperscriptSpan(charSeq,
				new CustomTypefaceSpan("sans-serif", myTypeface), 22, 23,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE), 23, 24,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		ViewHelper.setRelativeSizeSpan(0.75f, charSeq, 23, 24,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		// Kept for rowthirdidentityTxt.
		Spannable amb2Seq = charSeq;

		// amb2
		amb2layout = (RelativeLayout) findViewById(R.id.amb2layout);
		amb2layout.setOnTouchListener(new RuleTouchListener());
		amb2imgview = (ImageView) findViewById(R.id.amb2imgview);
		ResourceUtil.setBackgroundCompat(amb2imgview, radioOff);
		amb2txtview = (TextView) findViewById(R.id.amb2txtview);
		// Shows (a - b)2 and returns "(a + b) (a - b) = a2 - b2". In it, 1, 5, 9 and 13 are the
		// letters inside the brackets, 18 and 23 are the squared letters, and 19 and 24 are their
		// exponents.
		charSeq = ViewHelper.setTextAndMakeSpannable(amb2txtview, charSeq,
				"(a + b) (a - b) = a2 - b2");
		charSeq.setSpan(new CustomTypefaceSpan("sans-serif", myTypeface), 1, 2,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		charSeq.setSpan(new CustomTypefaceSpan("sans-serif", myTypeface), 5, 6,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		charSeq.setSpan(new CustomTypefaceSpan("sans-serif", myTypeface), 9,
				10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		charSeq.setSpan(new CustomTypefaceSpan("sans-serif", myTypeface), 13,
				14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		charSeq.setSpan(ViewHelper.setSuperscriptSpan(charSeq,
				new CustomTypefaceSpan("sans-serif", myTypeface), 18, 19,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE), 19, 20,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		charSeq.setSpan(new RelativeSizeSpan(0.75f), 19, 20,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		charSeq.setSpan(ViewHelper.setSuperscriptSpan(charSeq,
				new CustomTypefaceSpan("sans-serif", myTypeface), 23, 24,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE), 24, 25,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		ViewHelper.setRelativeSizeSpan(0.75f, charSeq, 24, 25,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		// apbamb
		apbamblayout = (RelativeLayout) findViewById(R.id.apbamblayout);
		apbamblayout.setOnTouchListener(new RuleTouchListener());
		apbambimgview = (ImageView) findViewById(R.id.apbambimgview);
		ResourceUtil.setBackgroundCompat(apbambimgview, radioOff);
		apbambtxtview = (TextView) findViewById(R.id.apbambtxtview);
		// Shows (a + b)(a - b) and returns "(x + a) (x + b) = x2 + (a + b)x + ab". In it, 1, 5, 9
		// and 13 are the bracket letters, 18 is x with exponent 19, 24 is a, and the b, x and ab
		// are marked below.
		charSeq = ViewHelper.setTextAndMakeSpannable(apbambtxtview, charSeq,
				"(x + a) (x + b) = x2 + (a + b)x + ab");
		charSeq.setSpan(new CustomTypefaceSpan("sans-serif", myTypeface), 1, 2,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		charSeq.setSpan(new CustomTypefaceSpan("sans-serif", myTypeface), 5, 6,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		charSeq.setSpan(new CustomTypefaceSpan("sans-serif", myTypeface), 9,
				10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		charSeq.setSpan(new CustomTypefaceSpan("sans-serif", myTypeface), 13,
				14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		charSeq.setSpan(ViewHelper.setSuperscriptSpan(charSeq,
				new CustomTypefaceSpan("sans-serif", myTypeface), 18, 19,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE), 19, 20,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		charSeq.setSpan(new RelativeSizeSpan(0.75f), 19, 20,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		charSeq.setSpan(new CustomTypefaceSpan("sans-serif", myTypeface), 24,
				25, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		charSeq.setSpan(new CustomTypefaceSpan("sans-serif", myTypeface), 28,
				29, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // b
		charSeq.setSpan(new CustomTypefaceSpan("sans-serif", myTypeface), 30,
				31, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // x
		charSeq.setSpan(new CustomTypefaceSpan("sans-serif", myTypeface), 34,
				36, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // ab

		// xab
		xablayout = (RelativeLayout) findViewById(R.id.xablayout);
		xablayout.setOnTouchListener(new RuleTouchListener());
		xabimgview = (ImageView) findViewById(R.id.xabimgview);
		ResourceUtil.setBackgroundCompat(xabimgview, radioOff);
		xabtxtview = (TextView) findViewById(R.id.xabtxtview);
		// The last formatted string is set directly, since no further text needs preparing.
		xabtxtview.setText(charSeq);

		checkBtn = (Button) findViewById(R.id.checkBtn);
		// Green fill with a darker green border 2 px wide; MyButtonTouchListener swaps in darker
		// shades while pressed.
		drawRectWithStroke(checkBtn, Color.parseColor("#43A047"),
				Color.parseColor("#368139"), 2, textRound);
		checkBtn.setOnTouchListener(new MyButtonTouchListener());
        
		showAnsBtn = (Button) findViewById(R.id.showAnsBtn);
        // White rounded box; the same listener turns it blue with white text while pressed.
        drawRoundRect(showAnsBtn, Color.parseColor("#FFFFFF"), textRound);
        showAnsBtn.setOnTouchListener(new MyButtonTouchListener());
        
		// Offsets 98 and 104 are the a and b at the end of the sentence.
		charSeq = new SpannableString("First select an identity to simplify the highlighted terms and then enter the values of variables a and b.");
		charSeq.setSpan(new CustomTypefaceSpan("sans-serif", myTypeface), 104,
				105, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		charSeq.setSpan(new CustomTypefaceSpan("sans-serif", myTypeface), 98,
				99, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		// Reused for row2hinttext.
		Spannable hintSeq = charSeq;
		row1Hinttxtview = (TextView) findViewById(R.id.textView3);
		row1Hinttxtview.setText(charSeq);
		drawRoundRect(row1Hinttxtview, textBackColor, textRound);
		
		// In "(p + q)2 - 4pq", 1 is p, 5 is q, 7 is the exponent, and 12–14 is pq.
		charSeq = new SpannableString("(p + q)2 - 4pq");
		charSeq.setSpan(new CustomTypefaceSpan("sans-serif", myTypeface), 1, 2,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		charSeq.setSpan(ViewHelper.setSuperscriptSpan(charSeq,
				new CustomTypefaceSpan("sans-serif", myTypeface), 5, 6,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE), 7, 8,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		charSeq.setSpan(new RelativeSizeSpan(0.75f), 7, 8,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		charSeq.setSpan(new CustomTypefaceSpan("sans-serif", myTypeface), 12,
				14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		firstExpimgview = (TextView) findViewById(R.id.firstExpimgview);
		firstExpimgview.setText(charSeq);

		firstexpimgview = (ImageView) findViewById(R.id.firstexpimgview);
		// Highlight box behind the expression the first step works on.
		drawRoundRect(firstexpimgview, highlightColor, highlighBoxRound);

		// Only the letter at 0 is styled. aLabelSeq and bLabelSeq are reused for the second row's
		// labels.
		charSeq = new SpannableString("a = ");
		charSeq.setSpan(new CustomTypefaceSpan("sans-serif", myTypeface), 0, 1,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		Spannable aLabelSeq = charSeq;
		row1atxtview = (TextView) findViewById(R.id.row1atxtview);
		charSeq = ViewHelper.setTextAndMakeSpannable(row1atxtview, charSeq,
				"b = ");
		charSeq.setSpan(new CustomTypefaceSpan("sans-serif", myTypeface), 0, 1,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		Spannable bLabelSeq = charSeq;
		row1btxtview = (TextView) findViewById(R.id.row1btxtview);
		row1btxtview.setText(charSeq);

		row1aedittext = (EditText) findViewById(R.id.row1aedittext);
		imm.hideSoftInputFromWindow(row1aedittext.getWindowToken(), 0);
		// Dimmed until an identity is picked; RuleTouchListener sets alpha back to 1 and enables
		// the row.
		row1aedittext.setAlpha(0.4f);
		drawRectWithStroke(row1aedittext, etTxtNormClr, etTxtNormStrkClr, 1,
				highlighBoxRound);
		// The touch, focus and click listeners each point the keypad at this field. Long click is
		// off, so no text-selection menu opens.
		row1aedittext.setOnTouchListener(new MyEditTouchListener());
		row1aedittext.setOnFocusChangeListener(new EditTextFocusChangeListner());
		row1aedittext.setLongClickable(false);
		row1aedittext.setOnClickListener(new EditTextClickListener());

		row1bedittext = (EditText) findViewById(R.id.row1bedittext);
		imm.hideSoftInputFromWindow(row1bedittext.getWindowToken(), 0);
		drawRectWithStroke(row1bedittext, etTxtNormClr, etTxtNormStrkClr, 1,
				highlighBoxRound);
		row1bedittext.setAlpha(0.4f);
		row1bedittext.setOnTouchListener(new MyEditTouchListener());
		row1bedittext.setOnFocusChangeListener(new EditTextFocusChangeListner());
		row1bedittext.setOnClickListener(new EditTextClickListener());
		row1bedittext.setLongClickable(false);

		row1aeditwrngimgView = (ImageView) findViewById(R.id.row1aeditwrngimgView);
		row1beditwrngimgView = (ImageView) findViewById(R.id.row1beditwrngimgView);

		// Feedback panel for checkIdentity; it slides in and out only through animSet.
		msglayout = (RelativeLayout) findViewById(R.id.msglayout);
		ResourceUtil.setBackgroundCompat(msglayout, new BitmapDrawable(getResources(), ResourceUtil
				.getPngBitmap("t2_13_11")));
		msgtxtview = (TextView) findViewById(R.id.msgtxtview);
		welldoneclosemsgbtn = (Button) findViewById(R.id.welldoneclosemsgbtn);
		// CloseMsgTouchListener swaps msgCloseDownBtn and msgCloseNBtn on press and release and
		// hides the panel.
		welldoneclosemsgbtn.setOnTouchListener(new CloseMsgTouchListener());
		msgCloseDownBtn = new BitmapDrawable(getResources(), ResourceUtil
				.getPngBitmap("t1_16_16"));
		msgCloseNBtn = new BitmapDrawable(getResources(), ResourceUtil
				.getPngBitmap("t1_16_15"));

		ResourceUtil.setBackgroundCompat(welldoneclosemsgbtn, msgCloseNBtn);


		myScrollView = (ScrollView) findViewById(R.id.myScrollView);
		myScrollView.setVerticalScrollBarEnabled(true);
		// The scroll view takes focus before its children, so a tap on it can pull focus away from
		// an input field.
		myScrollView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
		myScrollView.setFocusable(true);
		myScrollView.setFocusableInTouchMode(true);
		// Takes focus on every touch and returns false, so normal scrolling still runs.
		myScrollView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				v.requestFocusFromTouch();
				return false;
			}
		});

		// Only these two markers get an image here; every marker gets tickImg or crossImg when
		// checkIdentity or showNextStep shows it.
		apb2wrngimgView = (ImageView) findViewById(R.id.apb2wrngimgView);
		ResourceUtil.setBackgroundCompat(apb2wrngimgView, new BitmapDrawable(getResources(),
				ResourceUtil.getPngBitmap("t1_16_05")));

		amb2wrngimgView = (ImageView) findViewById(R.id.amb2wrngimgView);
		ResourceUtil.setBackgroundCompat(amb2wrngimgView, new BitmapDrawable(getResources(),
				ResourceUtil.getPngBitmap("t1_16_05")));

		apbambwrngimgView = (ImageView) findViewById(R.id.apbambwrngimgView);
		xabwrngimgView = (ImageView) findViewById(R.id.xabwrngimgView);

		// Collapsed second step; LayoutHeightAnimation grows it to 366 dp when row 1 is solved.
		secondrowlayout = (RelativeLayout) findViewById(R.id.secondrowlayout);

		secondrowlayoutdown = (RelativeLayout) findViewById(R.id.secondrowlayoutdown);
		// In "p2 + 2pq + q2 - 4pq", the exponents are at 1 and 12 after p at 0 and q at 11, and pq
		// is at 6–8 and 17–19.
		charSeq = new SpannableString("p2 + 2pq + q2 - 4pq");
		charSeq.setSpan(ViewHelper.setSuperscriptSpan(charSeq,
				new CustomTypefaceSpan("sans-serif", myTypeface), 0, 1,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE), 1, 2,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		charSeq.setSpan(new RelativeSizeSpan(0.75f), 1, 2,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		charSeq.setSpan(new CustomTypefaceSpan("sans-serif", myTypeface), 6, 8,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		charSeq.setSpan(ViewHelper.setSuperscriptSpan(charSeq,
				new CustomTypefaceSpan("sans-serif", myTypeface), 11, 12,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE), 12, 13,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		charSeq.setSpan(new RelativeSizeSpan(0.75f), 12, 13,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		charSeq.setSpan(new CustomTypefaceSpan("sans-serif", myTypeface), 17,
				19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		secondrowAnstextview = (TextView) findViewById(R.id.secondrowAnstextview);
		secondrowAnstextview.setText(charSeq);

		row2hinttext = (TextView) findViewById(R.id.row2hinttext);
		drawRoundRect(row2hinttext, textBackColor, textRound);
		row2hinttext.setText(hintSeq);

		secondexpimgview = (ImageView) findViewById(R.id.secondexpimgview);
		drawRoundRect(secondexpimgview, highlightColor, highlighBoxRound);

		// In "= p2 - 2pq + q2", p is at 2 with exponent 3, pq is at 8–10, and q is at 13 with
		// exponent 14.
		charSeq = new SpannableString("= p2 - 2pq + q2");
		charSeq.setSpan(ViewHelper.setSuperscriptSpan(charSeq,
				new CustomTypefaceSpan("sans-serif", myTypeface), 2, 3,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE), 3, 4,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		charSeq.setSpan(new RelativeSizeSpan(0.75f), 3, 4,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		charSeq.setSpan(new CustomTypefaceSpan("sans-serif", myTypeface), 8, 10,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		charSeq.setSpan(ViewHelper.setSuperscriptSpan(charSeq,
				new CustomTypefaceSpan("sans-serif", myTypeface), 13, 14,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE), 14, 15,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		ViewHelper.setRelativeSizeSpan(0.75f, charSeq, 14, 15,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		secondExptxtview = (TextView) findViewById(R.id.secondExptxtview);
		secondExptxtview.setText(charSeq);

		row2atxtview = (TextView) findViewById(R.id.row2atxtview);
		// The labels reuse the spans built for row 1.
		row2atxtview.setText(aLabelSeq);
		row2btxtview = (TextView) findViewById(R.id.row2btxtview);
		row2btxtview.setText(bLabelSeq);

		row2aedittext = (EditText) findViewById(R.id.row2aedittext);
		imm.hideSoftInputFromWindow(row2aedittext.getWindowToken(), 0);
		row2aedittext.setAlpha(0.4f);
		drawRectWithStroke(row2aedittext, etTxtNormClr, etTxtNormStrkClr, 1,
				highlighBoxRound);
		row2aedittext.setOnTouchListener(new MyEditTouchListener());
		row2aedittext.setOnFocusChangeListener(new EditTextFocusChangeListner());
		row2aedittext.setLongClickable(false);
		row2aedittext.setOnClickListener(new EditTextClickListener());

		row2bedittext = (EditText) findViewById(R.id.row2bedittext);
		imm.hideSoftInputFromWindow(row2bedittext.getWindowToken(), 0);
		row2bedittext.setAlpha(0.4f);
		drawRectWithStroke(row2bedittext, etTxtNormClr, etTxtNormStrkClr, 1,
				highlighBoxRound);
		row2bedittext.setOnTouchListener(new MyEditTouchListener());
		row2bedittext.setOnFocusChangeListener(new EditTextFocusChangeListner());
		row2bedittext.setLongClickable(false);
		row2bedittext.setOnClickListener(new EditTextClickListener());

		row2aeditwrngimgView = (ImageView) findViewById(R.id.row2aeditwrngimgView);
		row2beditwrngimgView = (ImageView) findViewById(R.id.row2beditwrngimgView);

		// Collapsed third step, grown to 130 dp when row 2 is solved.
		thirdrowlayout = (RelativeLayout) findViewById(R.id.thirdrowlayout);

		thirdrowlayoutdown = (RelativeLayout) findViewById(R.id.thirdrowlayoutdown);
		thirdrowAnstextview = (TextView) findViewById(R.id.thirdrowAnstextview);
		// In "= (p - q)2", p is at 3, q at 7, and the exponent at 9.
		charSeq = new SpannableString("= (p - q)2");
		charSeq.setSpan(new CustomTypefaceSpan("sans-serif", myTypeface), 3, 4,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		charSeq.setSpan(ViewHelper.setSuperscriptSpan(charSeq,
				new CustomTypefaceSpan("sans-serif", myTypeface), 7, 8,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE), 9, 10,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		ViewHelper.setRelativeSizeSpan(0.75f, charSeq, 9, 10,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		thirdrowAnstextview.setText(charSeq);

		row2identityTxt = (TextView) findViewById(R.id.row2identityTxt);
		// setText followed by append keeps the spans of apb2Seq inside the sentence.
		row2identityTxt.setText("Using the identity  ");
		row2identityTxt.append(apb2Seq);
		row2identityTxt.append("  we get,");
		
		rowthirdidentityTxt = (TextView) findViewById(R.id.rowthirdidentityTxt);
		rowthirdidentityTxt.setText("Using the identity  ");
		rowthirdidentityTxt.append(amb2Seq);
		rowthirdidentityTxt.append("  we get,");

		// Made clickable so it takes taps until the opening audio ends and playMyAudio clears it.
		upperlayout = (RelativeLayout) findViewById(R.id.upperlayout);

		upperlayout.setClickable(true);
		
		// Runs last because it focuses row1aedittext and reads its selection.
		initKeyboard();
	}

	/**
	 * Builds keys 1000–1009 for the digits and 1010–1014 for p, q, -, r and +. It then moves the
	 * backspace view to the end of the fourth column, sets up the enter view, and points the
	 * keypad at row1aedittext.
	 */
	private void initKeyboard() {

		int k = 1000;
		// Column per digit, traced: 0, 4 and 8 go to column 1; 1, 5 and 9 to column 2; 2 and 6 to
		// column 3; 3 and 7 to column 4. The id k + i lets KeypadTouchListener recover the digit
		// with id % 1000.
		for (int i = 0; i < 10; i++) {
			LinearLayout innerCol = keypadCol1;
			if (i == 1 || i == 5 || i == 9) {
				innerCol = keypadCol2;
			} else if (i == 2 || i == 6) {
				innerCol = keypadCol3;
			} else if (i == 3 || i == 7) {
				innerCol = keypadCol4;
			}
			String charValue = String.valueOf(i);

			createKey(innerCol, k + i,
					ResourceUtil.getDpAsPixelX(49),
					Color.parseColor("#383838"), charValue, false);
		}
		createKey(keypadCol1, 1010,
				ResourceUtil.getDpAsPixelX(49),
				Color.parseColor("#383838"), "p", true);
		createKey(keypadCol2, 1011,
				ResourceUtil.getDpAsPixelX(49),
				Color.parseColor("#383838"), "q", true);
		createKey(keypadCol3, 1012,
				ResourceUtil.getDpAsPixelX(49),
				Color.parseColor("#383838"), "-", false);
		createKey(keypadCol3, 1013,
				ResourceUtil.getDpAsPixelX(49),
				Color.parseColor("#383838"), "r", true);
		createKey(keypadCol4, 1014,
				ResourceUtil.getDpAsPixelX(49),
				Color.parseColor("#383838"), "+", false);

		ImageView backspace = (ImageView) findViewById(R.id.imageViewBckSp);
		// Removing and re-adding puts backspace after the keys created above, as the last child of
		// column 4.
		keypadCol4.removeView(backspace);
		keypadCol4.addView(backspace);
		backspace.setOnTouchListener(new KeypadTouchListener());

		// The enter view is obtained through ViewHelper from the backspace view and its id, then
		// given its own background and image.
		ImageView enter = (ImageView) ViewHelper.setDrawableAndFindView(backspace, new BitmapDrawable(getResources(),
				ResourceUtil.getPngBitmap("t1_16_01")),
		 "t1_16_03",this,R.id.imageViewEnter);
		enter.setOnTouchListener(new KeypadTouchListener());
		ResourceUtil.setBackgroundCompat(enter, new BitmapDrawable(getResources(),
				ResourceUtil.getPngBitmap("t1_16_09")));
		enter.setImageBitmap(ResourceUtil.getPngBitmap("t1_16_04"));
		// The + key (1014) starts disabled and dimmed to 0.4 alpha.
		findViewById(1014).setEnabled(false);
		findViewById(1014).setAlpha(0.4f);

		// The keypad writes into row1aedittext until a touch, focus change or checkIdentity moves
		// modEditTxt.
		row1aedittext.requestFocus();
		modEditTxt = row1aedittext;
		cursorPos = modEditTxt.getSelectionStart();
		// modStr is reset to empty rather than read from the field.
		modStr = "";
	}

	/**
	 * Keys 1000–1002 get a 10 dp top margin and all others 9 dp. The - key (1012) uses text size
	 * 36 against 22 for the rest. With isSpan only the first character gets myTypeface, which
	 * covers the one-letter keys that pass it.
	 */
	private void createKey(LinearLayout secCol, int id, int keySize, int color,
			String text, boolean isSpan) {
		int margin = ResourceUtil.getDpAsPixelX((id < 1003) ? 10 : 9);
		LinearLayout.LayoutParams keyParams = new LinearLayout.LayoutParams(
				keySize, keySize);
		keyParams.setMargins(0, margin, 0, 0);
		TextView key = new TextView(context);
		if (isSpan) {
			SpannableString ss = new SpannableString(text);
			ss.setSpan(new CustomTypefaceSpan("sans-serif", myTypeface), 0, 1,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			key.setText(ss);
		} else {
			key.setText(text);
		}

		key.setTextColor(color);
		key.setId(id);
		key.setGravity(Gravity.CENTER);
		ResourceUtil.setScaledTextSize(key,
				ResourceUtil.getTextSizeForResolution(id == 1012 ? 36 : 22));
		ResourceUtil.setBackgroundCompat(key, new BitmapDrawable(getResources(),
				ResourceUtil.getPngBitmap("t1_16_01")));
		key.setOnTouchListener(new KeypadTouchListener());
		secCol.addView(key, keyParams);
	}

	/**
	 * On press a key shows a pressed background (a different one for enter). On release it
	 * restores that background, hides the message panel, then backspaces, moves to the next field
	 * or checks, or inserts a character. Every release ends by re-spanning the target field with
	 * formatExpression and putting the selection at its end. Returning true keeps the key's own
	 * touch handling from running.
	 */
	class KeypadTouchListener implements View.OnTouchListener {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				String imgStr = "t1_16_02";
				if (v.getId() == R.id.imageViewEnter)
					imgStr = "t1_16_10";
				BitmapDrawable downDrawable = new BitmapDrawable(getResources(),
						ResourceUtil.getPngBitmap(imgStr));
				ResourceUtil.setBackgroundCompat(v, downDrawable);
			} else if (event.getAction() == MotionEvent.ACTION_UP) {

				// Any key release dismisses an open message.
				if (msglayout.getVisibility() == VISIBLE) {
					animSet(msglayout, 1f, 0f, 500, 0, 0f, 0f, 0, ResourceUtil.getDpAsPixelX(90));
				}
				int btnId = v.getId();
				int minlen = 1;
				if (btnId == R.id.imageViewBckSp) {
					ResourceUtil.setBackgroundCompat(v, new BitmapDrawable(getResources(),
							ResourceUtil.getPngBitmap("t1_16_01")));

					// Deletes at cursorPos in the current target and takes the new position from
					// deleteCharAt; a disabled, already locked field is left alone.
					if (modEditTxt.isEnabled()) {
						cursorPos = ResourceUtil.deleteCharAt(modEditTxt, cursorPos);
						modStr = modEditTxt.getText().toString();

						// Editing a field hides its marker within 1 ms, so an old tick or cross
						// does not stay beside changed text.
						if (current_row == 1) {

							if (modEditTxt == row1aedittext) {
								if (row1aeditwrngimgView.getVisibility() == VISIBLE) {
									fadeInAnim(-1, row1aeditwrngimgView, 1, 0, 1, 0);
								}
							} else if (modEditTxt == row1bedittext) {
								if (row1beditwrngimgView.getVisibility() == VISIBLE) {
									fadeInAnim(-1, row1beditwrngimgView, 1, 0, 1, 0);
								}
							}
						} else if (current_row == 2) {
							if (modEditTxt == row2aedittext) {
								if (row2aeditwrngimgView.getVisibility() == VISIBLE) {
									fadeInAnim(-1, row2aeditwrngimgView, 1, 0, 1, 0);
								}
							} else if (modEditTxt == row2bedittext) {
								if (row2beditwrngimgView.getVisibility() == VISIBLE) {
									fadeInAnim(-1, row2beditwrngimgView, 1, 0, 1, 0);
								}
							}
						}
					}

				} else if (btnId == R.id.imageViewEnter) {
					ResourceUtil.setBackgroundCompat(v, new BitmapDrawable(getResources(),
							ResourceUtil.getPngBitmap("t1_16_09")));

					// Enter on a filled a field jumps to the b field while b is still enabled; if
					// b was already locked as correct, it checks instead. Enter on an empty a
					// field does nothing, and enter on a b field always checks.
					if (modEditTxt == row1aedittext) {
						if (row1aedittext.getText().toString().length() > 0) {
							if (row1bedittext.isEnabled()) {
								row1bedittext.requestFocus();
								modEditTxt = row1bedittext;
								cursorPos = row1bedittext.getSelectionStart();
								modStr = modEditTxt.getText().toString();
							} else {
								checkIdentity();
							}
						}
					} else if (modEditTxt == row1bedittext) {
						checkIdentity();
					} else if (modEditTxt == row2aedittext) {
						if (row2aedittext.getText().toString().length() > 0) {
							if (row2bedittext.isEnabled()) {
								row2bedittext.requestFocus();
								modEditTxt = row2bedittext;
								cursorPos = row2bedittext.getSelectionStart();
								modStr = modEditTxt.getText().toString();
							} else {
								checkIdentity();
							}
						}
					} else if (modEditTxt == row2bedittext) {
						checkIdentity();
					}
				} else {
					ResourceUtil.setBackgroundCompat(v, new BitmapDrawable(getResources(),
							ResourceUtil.getPngBitmap("t1_16_01")));

					// Length rule: a field holds one character, or two once it holds a sign.
					// Traced: "" takes "p"; "p" refuses more; "-" takes "q" to make "-q"; "-q"
					// refuses more.
					if (modStr.contains("-") || modStr.contains("+")) {
						minlen = 2;
					}
					// When the field is full, the tap only refreshes modStr from it.
					if (modStr.length() >= minlen) {
						modStr = modEditTxt.getText().toString();
					} else {
						// Defaults to "-" for key 1012 and "+" otherwise; each branch below then
						// sets its own character.
						String charValue = (btnId == 1012) ? "-" : "+";

						if (btnId == 1010) {
							charValue = "p";
							cursorPos = ResourceUtil.insertTextAt(modEditTxt, charValue, cursorPos);
						} else if (btnId == 1011) {
							charValue = "q";
							cursorPos = ResourceUtil.insertTextAt(modEditTxt, charValue, cursorPos);
						} else if (btnId == 1012) {
							cursorPos = ResourceUtil.insertTextAt(modEditTxt, charValue, cursorPos);
						} else if (btnId == 1013) {
							charValue = "r";
							cursorPos = ResourceUtil.insertTextAt(modEditTxt, charValue, cursorPos);
						} else {
							// For digit keys, id % 1000 gives the digit; for example 1007 gives
							// "7".
							charValue = String.valueOf(btnId % 1000);
							cursorPos = ResourceUtil.insertTextAt(modEditTxt, charValue, cursorPos);
						}
						modStr = modEditTxt.getText().toString();
					}
				}
				// Rebuilds the field text with letter spans; the selection is set afterwards so
				// the caret sits at the end of the new text.
				formatExpression(modEditTxt);
				modEditTxt.setSelection(modEditTxt.getText().length());
			}
			return true;
		}
	}

	/**
	 * Acts as a radio group over the four identity rows. A press clears the previous radio. A
	 * release hides the message and the previous marker, enables the current row's fields on the
	 * first pick, then records the row's radio, marker and number in selRuleimgView,
	 * selWrngimgView and selectedIdentity. Returning false lets the row's own touch handling run
	 * too.
	 */
	class RuleTouchListener implements View.OnTouchListener {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				if (selRuleimgView != null) {
					ResourceUtil.setBackgroundCompat(selRuleimgView, radioOff);
				}
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				if (msglayout.getVisibility() == VISIBLE) {
					animSet(msglayout, 1f, 0f, 500, 0, 0f, 0f, 0, ResourceUtil.getDpAsPixelX(90));
				}

				if (selWrngimgView != null && selWrngimgView.getVisibility() == VISIBLE) {
					fadeInAnim(-1, selWrngimgView, 1, 0, 100, 0);
				}

				// Only on the first pick since the row opened; checkIdentity and showNextStep set
				// selRuleimgView back to null when a row is finished. When current_row is 3, no
				// fields are enabled.
				if (selRuleimgView == null) {
					keypadtoplayout.setClickable(false);

					if (current_row == 1) {
						row1aedittext.setAlpha(1f);
						row1aedittext.setEnabled(true);
						row1bedittext.setAlpha(1f);
						row1bedittext.setEnabled(true);

					} else if (current_row == 2) {
						row2aedittext.setAlpha(1f);
						row2aedittext.setEnabled(true);
						row2bedittext.setAlpha(1f);
						row2bedittext.setEnabled(true);
					}
				}
				if (v == apb2layout) {
					ResourceUtil.setBackgroundCompat(apb2imgview, radioOn);
					selRuleimgView = apb2imgview;
					selWrngimgView = apb2wrngimgView;
					selectedIdentity = 1;
				} else if (v == amb2layout) {
					ResourceUtil.setBackgroundCompat(amb2imgview, radioOn);
					selRuleimgView = amb2imgview;
					selWrngimgView = amb2wrngimgView;
					selectedIdentity = 2;
				} else if (v == apbamblayout) {
					ResourceUtil.setBackgroundCompat(apbambimgview, radioOn);
					selRuleimgView = apbambimgview;
					selWrngimgView = apbambwrngimgView;
					selectedIdentity = 3;
				} else if (v == xablayout) {
					ResourceUtil.setBackgroundCompat(xabimgview, radioOn);
					selRuleimgView = xabimgview;
					selWrngimgView = xabwrngimgView;
					selectedIdentity = 4;
				} else {
					// A view that is not one of the four rows leaves the selection unchanged.
					return false;
				}

			}
			return false;
		}

	}

	/**
	 * Shared by both buttons: a press darkens and a release restores the colours. Releasing
	 * showAnsBtn reveals the answer through showNextStep, and releasing any other button runs
	 * checkIdentity.
	 */
	class MyButtonTouchListener implements View.OnTouchListener {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				if (v == showAnsBtn) {
					showAnsBtn.setTextColor(Color.parseColor("#FFFFFF"));
					drawRoundRect(v, Color.parseColor("#42A5F5"), textRound);
				} else {
					drawRectWithStroke(v, Color.parseColor("#317534"), Color.parseColor("#275E2A"), 2, textRound);
				}
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				if (v == showAnsBtn) {
					showAnsBtn.setTextColor(Color.parseColor("#383838"));
					drawRoundRect(v, Color.parseColor("#FFFFFF"), textRound);
					showNextStep();
				} else {
					drawRectWithStroke(v, Color.parseColor("#43A047"), Color.parseColor("#368139"), 2, textRound);
					checkIdentity();
				}

			}
			return false;
		}
	}

	/**
	 * The click, focus and touch listeners all retarget the same way: hide the soft keyboard and
	 * point modEditTxt, cursorPos and modStr at this field, so keypad keys edit it.
	 */
	class EditTextClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			v.requestFocus();
			InputMethodManager imm = (InputMethodManager) getContext()
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
			EditText edtTxt = (EditText) v;
			cursorPos = edtTxt.getSelectionStart();
			modEditTxt = edtTxt;
			modStr = modEditTxt.getText().toString();
		}
	}

	class EditTextFocusChangeListner implements View.OnFocusChangeListener {

		@Override
		public void onFocusChange(View v, boolean hasFocus) {
			// Only gaining focus retargets; losing focus leaves the keypad on the field.
			if (hasFocus && v != null) {
				InputMethodManager imm = (InputMethodManager) getContext()
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
				EditText edtTxt = (EditText) v;
				cursorPos = edtTxt.getSelectionStart();
				modEditTxt = edtTxt;
				modStr = modEditTxt.getText().toString();
			}

		}
	}

	/**
	 * Stops the ScrollView from intercepting the gesture until release, so a touch on a field is
	 * not taken as a scroll. On release it drops the pressed border, hides the message, retargets
	 * the keypad and fades out all four field markers in 1 ms. Returning true keeps the field's
	 * own touch handling from running, so focus and the target are set here.
	 */
	class MyEditTouchListener implements View.OnTouchListener {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			v.getParent().requestDisallowInterceptTouchEvent(true);

			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				v.requestFocus();
				InputMethodManager imm = (InputMethodManager) getContext()
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

				drawRectWithStroke(v, Color.parseColor("#FFFFFF"),
						etTxtDownClr, 1, highlighBoxRound);
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				// The pressed border is drawn and at once replaced by the normal one.
				drawRectWithStroke(v, Color.parseColor("#FFFFFF"),
						etTxtDownClr, 1, highlighBoxRound);
				drawRectWithStroke(v, etTxtNormClr, etTxtNormStrkClr, 1,
						highlighBoxRound);
				// Lets the ScrollView intercept again once the finger lifts.
				v.getParent().requestDisallowInterceptTouchEvent(false);

				if (msglayout.getVisibility() == VISIBLE) {
					animSet(msglayout, 1f, 0f, 500, 0, 0f, 0f, 0, ResourceUtil.getDpAsPixelX(90));
				}
				EditText edtTxt = (EditText) v;
				cursorPos = edtTxt.getSelectionStart();
				modEditTxt = edtTxt;
				modStr = modEditTxt.getText().toString();
				if (row1aeditwrngimgView.getVisibility() == VISIBLE) {
					fadeInAnim(-1, row1aeditwrngimgView, 1, 0, 1, 0);
				}
				if (row1beditwrngimgView.getVisibility() == VISIBLE) {
					fadeInAnim(-1, row1beditwrngimgView, 1, 0, 1, 0);
				}
				if (row2aeditwrngimgView.getVisibility() == VISIBLE) {
					fadeInAnim(-1, row2aeditwrngimgView, 1, 0, 1, 0);
				}
				if (row2beditwrngimgView.getVisibility() == VISIBLE) {
					fadeInAnim(-1, row2beditwrngimgView, 1, 0, 1, 0);
				}

			}
			return true;
		}
	}

	/**
	 * Rounds the corners only when radius is above 0, and always sets the stroke. A new drawable
	 * is built on each call, so repeated presses replace the background rather than modify it.
	 */
	private void drawRectWithStroke(View view, int fillColor,
			int strokeColor, int strokeWidth, int radius) {
		GradientDrawable roundRect = ViewHelper.createGradientDrawable(fillColor, 0);
		if (radius > 0) {
			roundRect.setCornerRadius(radius);
		}
		roundRect.setStroke(strokeWidth, strokeColor);
		ResourceUtil.setBackgroundCompat(view, roundRect);
	}
	
	private void drawRoundRect(View view, int fillColor, int radius) {
        GradientDrawable roundRect = ViewHelper.createGradientDrawable(fillColor, 0);
        roundRect.setCornerRadius(radius);
        ResourceUtil.setBackgroundCompat(view, roundRect);
    }

	/**
	 * Checks the current row, which needs the right identity and both a and b. It returns true
	 * only when the row is solved, which expands the next step, locks the row and advances
	 * current_row; otherwise it marks what is right or wrong and shows a message. With nothing
	 * picked it shows a message and returns false; at row 3 with an identity picked it changes
	 * nothing and returns false.
	 */
	private boolean checkIdentity() {
		View usedView;
		boolean bool = false;
		if (this.selectedIdentity == 0) {
			msgtxtview.setText("You have not selected any identity.");
			if (msglayout.getVisibility() == INVISIBLE) {
				animSet(msglayout, 0f, 1f, 500, 0, 0f, 0f, ResourceUtil.getDpAsPixelX(90), 0);
			}
			return false;
		}
		if (this.current_row == 1) {

			String row1aTxt = row1aedittext.getText().toString();
			String row1bTxt = row1bedittext.getText().toString();
			// Row 1 is solved only by identity 1, (a + b)2, with a = p and b = q in either case.
			// For example "P" and "q" pass, while "q" and "p" fail.
			if (this.selectedIdentity == 1 && row1aTxt.equalsIgnoreCase("p") && row1bTxt.equalsIgnoreCase("q")) {
				// Grows the second step to 366 dp over 600 ms while its lower part fades in after
				// 400 ms.
				LayoutHeightAnimation anim = new LayoutHeightAnimation(this.secondrowlayout, ResourceUtil.getDpAsPixelX(366));
				secondrowlayout.startAnimation(anim);
				// Event 11 gets no extra end handling in fadeInAnim; only 12 does.
				fadeInAnim(11, this.secondrowlayoutdown, 0, 1, 500, 400);
				row1Hinttxtview.setVisibility(INVISIBLE);
				ResourceUtil.setBackgroundCompat(row1aeditwrngimgView, tickImg);
				ResourceUtil.setBackgroundCompat(row1beditwrngimgView, tickImg);
				// Markers fade in only if not already visible, so a tick shown by an earlier
				// partial check is not animated twice.
				if (row1aeditwrngimgView.getVisibility() != VISIBLE) {
					fadeInAnim(-1, row1aeditwrngimgView, 0, 1, 100, 0);
					row1aeditwrngimgView.clearFocus();
				}
				if (row1beditwrngimgView.getVisibility() != VISIBLE) {
					fadeInAnim(-1, row1beditwrngimgView, 0, 1, 100, 0);
					row1beditwrngimgView.clearFocus();
					row1beditwrngimgView.setFocusable(false);
					
				}
				// Locking the fields in all four ways keeps them from being focused or typed into
				// again.
				row1aedittext.setEnabled(false);
				row1bedittext.setEnabled(false);
				row1aedittext.setFocusable(false);
				row1bedittext.setFocusable(false);
				row1aedittext.setFocusableInTouchMode(false);
				row1bedittext.setFocusableInTouchMode(false);
				row1aedittext.setClickable(false);
				row1bedittext.setClickable(false);
				
				// The keypad moves to row 2's a field, and selectedIdentity goes back to 0, so the
				// second step needs a new pick.
				row2aedittext.requestFocus();
				modEditTxt = row2aedittext;
				cursorPos = modEditTxt.getSelectionStart();
				modStr = modEditTxt.getText().toString();
				current_row = 2;
				bool = true;
				selectedIdentity = 0;
			} else {
				// The picked identity's marker gets tickImg when it is the right identity even
				// though the values failed, and crossImg otherwise.
				if (selectedIdentity == 1) {
					usedView = selWrngimgView;
					ResourceUtil.setBackgroundCompat(usedView, tickImg);
				} else {
					usedView = selWrngimgView;
					ResourceUtil.setBackgroundCompat(usedView, crossImg);
				}
				fadeInAnim(-1, selWrngimgView, 0, 1, 100, 0);
				// Each still-enabled field is judged on its own: a correct value gets a tick and
				// is locked, a wrong non-empty value gets a cross, and an empty one gets nothing.
				if (row1aedittext.isEnabled()) {
					if (row1aTxt.equalsIgnoreCase("p")) {
						ResourceUtil.setBackgroundCompat(row1aeditwrngimgView, tickImg);
						fadeInAnim(-1, row1aeditwrngimgView, 0, 1, 100, 0);
						row1aedittext.setEnabled(false);
						row1aedittext.setFocusable(false);
						row1aedittext.setFocusableInTouchMode(false);
						row1aedittext.setClickable(false);
					} else if (row1aTxt.length() > 0) {
						ResourceUtil.setBackgroundCompat(row1aeditwrngimgView, crossImg);
						fadeInAnim(-1, row1aeditwrngimgView, 0, 1, 100, 0);
					}
				}
				if (row1bedittext.isEnabled()) {
					if (row1bTxt.equalsIgnoreCase("q")) {
						ResourceUtil.setBackgroundCompat(row1beditwrngimgView, tickImg);
						fadeInAnim(-1, row1beditwrngimgView, 0, 1, 100, 0);
						row1bedittext.setEnabled(false);
						row1bedittext.setFocusable(false);
						row1bedittext.setFocusableInTouchMode(false);
						row1bedittext.setClickable(false);
					} else {
						if (row1bTxt.length() > 0) {
							ResourceUtil.setBackgroundCompat(row1beditwrngimgView, crossImg);
							fadeInAnim(-1, row1beditwrngimgView, 0, 1, 100, 0);
						}
					}
				}
				// The generic message is replaced only when the right identity is picked and both
				// fields are empty.
				msgtxtview.setText("This is not correct.");
				if (selectedIdentity == 1 && row1aTxt.equals("") && row1bTxt.equals("")) {
					msgtxtview.setText("You have not entered the values of the variables of the identity.");
				}

				// Slides the panel up from 90 dp below while fading it in; skipped if the last
				// finished animation left it visible.
				if (msglayout.getVisibility() == INVISIBLE) {
					animSet(msglayout, 0f, 1f, 500, 0, 0f, 0f, ResourceUtil.getDpAsPixelX(90), 0);
				}
				// The keypad goes to the first field still open, with the cursor at the end of its
				// text.
				if (row1aedittext.isEnabled()) {
					row1aedittext.requestFocus();
					modEditTxt = row1aedittext;
					modStr = modEditTxt.getText().toString();
					cursorPos = modStr.length();
				} else if (this.row1bedittext.isEnabled()) {
					row1bedittext.requestFocus();
					modEditTxt = row1bedittext;
					modStr = modEditTxt.getText().toString();
					cursorPos = modStr.length();
				}
			}
		} else if (this.current_row == 2) {

			String row2aTxt = row2aedittext.getText().toString();
			String row2bTxt = row2bedittext.getText().toString();
			// Row 2 needs identity 2, (a - b)2, since p2 - 2pq + q2 is its expansion with a = p
			// and b = q.
			if (this.selectedIdentity == 2 && row2aTxt.equalsIgnoreCase("p")
					&& row2bTxt.equalsIgnoreCase("q")) {
				// Grows the third step to 130 dp; event 12 makes the fade's end hide the outline
				// view and both buttons.
				LayoutHeightAnimation anim = new LayoutHeightAnimation(
						this.thirdrowlayout, ResourceUtil.getDpAsPixelX(130));
				this.thirdrowlayout.startAnimation(anim);
				fadeInAnim(12, this.thirdrowlayoutdown, 0, 1, 500, 400);
				row2hinttext.setVisibility(INVISIBLE);
				ResourceUtil.setBackgroundCompat(row2aeditwrngimgView, tickImg);
				ResourceUtil.setBackgroundCompat(row2beditwrngimgView, tickImg);
				if (row2aeditwrngimgView.getVisibility() != VISIBLE) {
					fadeInAnim(-1, row2aeditwrngimgView, 0, 1, 100, 0);
					row2aeditwrngimgView.setFocusable(false);
				}
				if (row2beditwrngimgView.getVisibility() != VISIBLE) {
					fadeInAnim(-1, row2beditwrngimgView, 0, 1, 100, 0);
					row2beditwrngimgView.setFocusable(false);
				}
				row2aedittext.setEnabled(false);
				row2bedittext.setEnabled(false);
				row2aedittext.setFocusable(false);
				row2bedittext.setFocusable(false);
				row2aedittext.setFocusableInTouchMode(false);
				row2bedittext.setFocusableInTouchMode(false);
				row2aedittext.setClickable(false);
				row2bedittext.setClickable(false);
				
				// After row 2 nothing is left to solve, and the keypad target is not moved.
				this.current_row = 3;
				
				bool = true;
				this.selectedIdentity = 0;
			} else {
				// Same marking as for row 1, with identity 2 as the right one.
				if (this.selectedIdentity == 2) {
					usedView = selWrngimgView;
					ResourceUtil.setBackgroundCompat(usedView, tickImg);
				} else {
					usedView = selWrngimgView;
					ResourceUtil.setBackgroundCompat(usedView, crossImg);
				}
				fadeInAnim(-1, selWrngimgView, 0, 1, 100, 0);
				if (row2aedittext.isEnabled()) {
					if (row2aTxt.equalsIgnoreCase("p")) {
						ResourceUtil.setBackgroundCompat(row2aeditwrngimgView, tickImg);
						fadeInAnim(-1, row2aeditwrngimgView, 0, 1, 100, 0);
						row2aedittext.setEnabled(false);
						row2aedittext.setFocusable(false);
						row2aedittext.setFocusableInTouchMode(false);
						row2aedittext.setClickable(false);
					} else if (row2aTxt.length() > 0) {
						ResourceUtil.setBackgroundCompat(row2aeditwrngimgView, crossImg);
						fadeInAnim(-1, row2aeditwrngimgView, 0, 1, 100, 0);
					}
				}
				if (row2bedittext.isEnabled()) {
					if (row2bTxt.equalsIgnoreCase("q")) {
						ResourceUtil.setBackgroundCompat(row2beditwrngimgView, tickImg);
						fadeInAnim(-1, row2beditwrngimgView, 0, 1, 100, 0);
						row2bedittext.setEnabled(false);
						row2bedittext.setFocusable(false);
						row2bedittext.setFocusableInTouchMode(false);
						row2bedittext.setClickable(false);
					} else {
						if (row2bTxt.length() > 0) {
							ResourceUtil.setBackgroundCompat(row2beditwrngimgView, crossImg);
							fadeInAnim(-1, row2beditwrngimgView, 0, 1, 100, 0);
						}
					}
				}
				msgtxtview.setText("This is not correct.");
				if (this.selectedIdentity == 2 && row2aTxt.equals("") && row2bTxt.equals("")) {
					msgtxtview.setText("You have not entered the values of the variables of the identity.");
				}

				if (msglayout.getVisibility() == INVISIBLE) {
					animSet(msglayout, 0f, 1f, 500, 0, 0f, 0f, ResourceUtil.getDpAsPixelX(90), 0);
				}
				if (row2aedittext.isEnabled()) {
					row2aedittext.requestFocus();
					modEditTxt = row2aedittext;
					modStr = modEditTxt.getText().toString();
					cursorPos = modStr.length();
				} else if (row2bedittext.isEnabled()) {
					row2bedittext.requestFocus();
					modEditTxt = row2bedittext;
					modStr = modEditTxt.getText().toString();
					cursorPos = modStr.length();
				}
			}

		}
		// Only a solved row clears the radio and selection view and makes keypadtoplayout
		// clickable again; a failed check leaves the pick in place for a retry.
		if (bool) {
			if (selRuleimgView != null) {
				ResourceUtil.setBackgroundCompat(selRuleimgView, radioOff);
			}
			keypadtoplayout.setClickable(true);
			selRuleimgView = null;
		}

		return bool;
	}
	
	/**
	 * Runs an alpha from f1 to f2 together with a vertical move from fy1 to fy2, both over dur ms
	 * after offset; every caller passes 0 for fx1 and fx2. Visibility is set only when the move
	 * ends: VISIBLE if f2 is 1, else INVISIBLE. Callers show the panel with 0 to 1 from 90 dp to
	 * 0, hide it with 1 to 0 from 0 to 90 dp, and test the visibility left by the last finished
	 * animation.
	 */
	private void animSet(View v, float f1, float f2, int dur, int offset,
            float fx1, float fx2, float fy1, float fy2) {
        AlphaAnimation alpha = ViewHelper.clearAndCreateAlpha(v, f1, f2);
        alpha.setDuration(dur);
        alpha.setStartOffset(offset);
        alpha.setFillAfter(true);

        // The four-float constructor takes absolute pixel deltas, which is why callers convert 90
        // dp to pixels.
        TranslateAnimation translate = new TranslateAnimation(fx1, fx2, fy1, fy2);
        translate.setDuration(dur);
        // ViewHelper builds the set around the translate, and then both the alpha and the
        // translate are added to it.
        AnimationSet animSet = ViewHelper.translateOffsetAnimationSet(translate, offset, true, true);
        ViewHelper.fillAndAddTwo(animSet, true, alpha, translate);

        v.startAnimation(animSet);
        // The listener is attached right after start and still fires, since the animation runs on
        // later frames.
        translate.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                v.setVisibility(f2 == 1f ? VISIBLE : INVISIBLE);

            }
        });
    }
	
	/**
	 * Grows a layout's height linearly from 0 to layHeight over 600 ms and keeps the end state.
	 * Both buttons are disabled while it runs and re-enabled at the end, after which the scroll
	 * view scrolls to show the new step.
	 */
	class LayoutHeightAnimation extends Animation implements Animation.AnimationListener {

		public RelativeLayout ril1;

		public int layHeight;

		public LayoutHeightAnimation(RelativeLayout relativeLayout, int newHeight) {
			ril1 = relativeLayout;
			layHeight = newHeight;

		}

		@Override
		public void applyTransformation(float interpolatedTime,
				Transformation t) {

			// With layHeight at 366 dp in pixels, the height halfway through is half of that. Each
			// frame sets the height from 0 upward, not from the layout's previous height.
			int newHeight = (int) (layHeight * interpolatedTime);
			// The cast needs the target's parent to be a LinearLayout; otherwise it throws
			// ClassCastException.
			LinearLayout.LayoutParams linlayParam = (LinearLayout.LayoutParams) ril1
					.getLayoutParams();
			linlayParam.height = newHeight;
			ril1.setLayoutParams(linlayParam);

			ril1.requestLayout();
		}

		@Override
		public void initialize(int width, int height, int parentWidth,
				int parentHeight) {
			super.initialize(width, height, parentWidth, parentHeight);
			initialHeight = actualHeight;

			// Duration, fill and interpolator are set in initialize, which runs before the first
			// frame, so callers only pass the layout and target height.
			setDuration(600);
			setFillAfter(true);
			setInterpolator(new LinearInterpolator());
			setAnimationListener(this);

		}

		@Override
		public boolean willChangeBounds() {
			return true;
		}

		@Override
		public void onAnimationEnd(Animation arg0) {
			showAnsBtn.setEnabled(true);
			checkBtn.setEnabled(true);
			
			// Posted so the scroll runs after the layout pass that applies the new height.
			myScrollView.post(new Runnable() {
				@Override
				public void run() {
					myScrollView.smoothScrollTo(0, myScrollView.getBottom());
				}
			});

		}

		@Override
		public void onAnimationRepeat(Animation arg0) {
		}

		@Override
		public void onAnimationStart(Animation arg0) {
			// The buttons stay disabled until the growth ends, so neither a check nor show-answer
			// runs mid-growth.
			showAnsBtn.setEnabled(false);
			checkBtn.setEnabled(false);

		}
	}
	
	/**
	 * Fades v from f1 to f2 (0 or 1) over dur ms after offset and keeps the end alpha. At the end,
	 * an f2 of 1 makes v VISIBLE; otherwise v ends GONE. Event 12 also fades out outlineImgview
	 * and both buttons and disables the buttons; other ids, including -1 and 11, add nothing.
	 */
	private void fadeInAnim(final int eventID, final View v, final int f1,
			final int f2, int dur, int offset) {
		AlphaAnimation alphaAnim = new AlphaAnimation(f1, f2);
		alphaAnim.setDuration(dur);
		alphaAnim.setStartOffset(offset);
		alphaAnim.setFillAfter(true);
		v.startAnimation(alphaAnim);
		alphaAnim.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				
				// Setting INVISIBLE then GONE leaves the view GONE, so it takes no layout space
				// and every VISIBLE check treats it as hidden.
				if (f2 == 1)
					v.setVisibility(VISIBLE);
				else {
					v.setVisibility(INVISIBLE);
					v.setVisibility(GONE);
				}
				// With its 400 ms offset and 500 ms duration, this fade ends after the 600 ms
				// height animation has re-enabled the buttons, so this disable comes last and both
				// buttons stay off once the exercise is done.
				if (eventID == 12) {
					View t = findViewById(R.id.outlineImgview);
					fadeInAnim(-1, t, 1, 0, 100, 0);
					fadeInAnim(-1, showAnsBtn, 1, 0, 100, 0);
					fadeInAnim(-1, checkBtn, 1, 0, 100, 0);
					showAnsBtn.setEnabled(false);
					checkBtn.setEnabled(false);

				}

			}
		});

	}

	/**
	 * Reveals the answer to the current row without checking. It hides the message and the row's
	 * field markers, hides a visible wrong-identity marker, ticks the right identity, expands the
	 * next step, fills p and q into the fields, locks them and advances current_row. It then
	 * clears the pick as a successful checkIdentity does; at row 3 only that clearing happens.
	 */
	private void showNextStep() {
		if (msglayout.getVisibility() == VISIBLE) {
			animSet(msglayout, 1f, 0f, 500, 0, 0f, 0f, 0, ResourceUtil.getDpAsPixelX(90));
		}

		if (current_row == 1) {
			if (row1aeditwrngimgView.getVisibility() == VISIBLE) {
				fadeInAnim(-1, row1aeditwrngimgView, 1, 0, 1, 0);
			}
			if (row1beditwrngimgView.getVisibility() == VISIBLE) {
				fadeInAnim(-1, row1beditwrngimgView, 1, 0, 1, 0);
			}

			// The else-if chain hides only the first visible wrong-identity marker it finds.
			if (amb2wrngimgView.getVisibility() == VISIBLE) {
				fadeInAnim(-1, amb2wrngimgView, 1, 0, 100, 0);
			} else if (apbambwrngimgView.getVisibility() == VISIBLE) {
				fadeInAnim(-1, apbambwrngimgView, 1, 0, 100, 0);
			} else if (xabwrngimgView.getVisibility() == VISIBLE) {
				fadeInAnim(-1, xabwrngimgView, 1, 0, 100, 0);
			}

			ResourceUtil.setBackgroundCompat(apb2wrngimgView, tickImg);
			// selWrngimgView is pointed at this marker only when the marker was hidden before.
			if (apb2wrngimgView.getVisibility() != VISIBLE) {
				fadeInAnim(-1, apb2wrngimgView, 0, 1, 100, 0);
				selWrngimgView = apb2wrngimgView;
			}

			LayoutHeightAnimation anim = new LayoutHeightAnimation(
					this.secondrowlayout, ResourceUtil.getDpAsPixelX(366));
			this.secondrowlayout.startAnimation(anim);
			fadeInAnim(11, this.secondrowlayoutdown, 0, 1, 500, 400);
			row1Hinttxtview.setVisibility(INVISIBLE);

			// The fields are filled with the answers and re-spanned, so the letters look the same
			// as typed ones.
			row1aedittext.setText("p");
			row1bedittext.setText("q");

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
			
			// The keypad target moves to row 2's a field, but focus is not requested here.
			modEditTxt=row2aedittext;
			
			cursorPos=modEditTxt.getSelectionStart();
			
			modStr=modEditTxt.getText().toString();
			
			current_row = 2;
		} else if (current_row == 2) {

			if (row2aeditwrngimgView.getVisibility() == VISIBLE) {
				fadeInAnim(-1, row2aeditwrngimgView, 1, 0, 1, 0);
			}
			if (row2beditwrngimgView.getVisibility() == VISIBLE) {
				fadeInAnim(-1, row2beditwrngimgView, 1, 0, 1, 0);
			}

			if (apb2wrngimgView.getVisibility() == VISIBLE) {
				fadeInAnim(-1, apb2wrngimgView, 1, 0, 100, 0);
			} else if (apbambwrngimgView.getVisibility() == VISIBLE) {
				fadeInAnim(-1, apbambwrngimgView, 1, 0, 100, 0);
			} else if (xabwrngimgView.getVisibility() == VISIBLE) {
				fadeInAnim(-1, xabwrngimgView, 1, 0, 100, 0);
			}

			ResourceUtil.setBackgroundCompat(amb2wrngimgView, tickImg);
			if (amb2wrngimgView.getVisibility() != VISIBLE) {
				fadeInAnim(-1, amb2wrngimgView, 0, 1, 100, 0);
				selWrngimgView = amb2wrngimgView;
			}

			LayoutHeightAnimation anim = new LayoutHeightAnimation(
					this.thirdrowlayout, ResourceUtil.getDpAsPixelX(130));
			this.thirdrowlayout.startAnimation(anim);
			fadeInAnim(12, this.thirdrowlayoutdown, 0, 1, 500, 400);
			row2hinttext.setVisibility(INVISIBLE);

			row2aedittext.setText("p");
			row2bedittext.setText("q");

			formatExpression(row2aedittext);
			formatExpression(row2bedittext);

			row2aedittext.setEnabled(false);
			row2bedittext.setEnabled(false);
			row2aedittext.setFocusable(false);
			row2bedittext.setFocusable(false);
			row2aedittext.setFocusableInTouchMode(false);
			row2bedittext.setFocusableInTouchMode(false);
			row2aedittext.setClickable(false);
			row2bedittext.setClickable(false);
			
			current_row = 3;
		}
		
		if (selRuleimgView != null) {
            ResourceUtil.setBackgroundCompat(selRuleimgView, radioOff);
        }
        keypadtoplayout.setClickable(true);
        selRuleimgView = null;
        selectedIdentity = 0;
	}

	/**
	 * Swaps to the pressed background on press and back on release, then hides the panel if
	 * visible. Returns true so the button handles the whole gesture here.
	 */
	class CloseMsgTouchListener implements View.OnTouchListener {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				ResourceUtil.setBackgroundCompat(v, msgCloseDownBtn);
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				ResourceUtil.setBackgroundCompat(v, msgCloseNBtn);
				if (msglayout.getVisibility() == VISIBLE) {
					animSet(msglayout, 1f, 0f, 500, 0, 0f, 0f, 0, ResourceUtil.getDpAsPixelX(90));
					
				}
			}
			return true;
		}
	}

	/**
	 * Rewrites the field text so each p, q, r, x, y, z, a and b carries myTypeface, leaving other
	 * characters as they are. Each letter is replaced by a span-wrapped copy of itself, one
	 * character for one, so loop indexes stay aligned with txtData. setText replaces the field's
	 * text and its caret position, so callers that need the caret in a set place set the selection
	 * afterwards.
	 */
	public static void formatExpression(EditText editTxt) {
		String txtData = editTxt.getText().toString();
		SpannableStringBuilder scBuild = new SpannableStringBuilder(txtData);
		String strCh = "";
		for (int i = 0; i < txtData.length(); i++) {
			switch (scBuild.charAt(i)) {
			case 'p':
				strCh = "p";
				break;
			case 'q':
				strCh = "q";
				break;
			case 'r':
				strCh = "r";
				break;
			case 'x':
				strCh = "x";
				break;
			case 'y':
				strCh = "y";
				break;
			case 'z':
				strCh = "z";
				break;
			case 'a':
				strCh = "a";
				break;
			case 'b':
				strCh = "b";
				break;
			default:
				continue;
			}
			// setSpannable leaves the span-wrapped letter in the static spanChar, which the next
			// line reads, so the two calls must stay together.
			setSpannable(strCh);
			scBuild.replace(i, i + 1, spanChar);
		}
		editTxt.setText(scBuild);
	}

	/**
	 * Builds a one-character SpannableString with myTypeface over its first character and stores
	 * it in the static spanChar instead of returning it.
	 */
	public static void setSpannable(String str) {
		spanChar = new SpannableString(str);
		spanChar.setSpan(
				new CustomTypefaceSpan("sans-serif", myTypeface), 0, 1,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
	}

}
