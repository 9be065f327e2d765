/*
 * Runs an interactive exercise screen where the learner works through an expression one row at a
 * time by choosing which of seven identity rules applies to each step. Touching a rule panel
 * records the choice in shared fields (selectedIdentity, the selected panel and its cross image).
 * The check button passes that choice to checkIdentity, which compares it with the expected rule
 * for current_row: rule 5 for row 1, and rule 7 for rows 2 and 3. A correct choice, or a tap on
 * the show-answer button, grows the next row's layout and fades its content in. A wrong choice
 * shows a sliding message and marks the chosen panel with a red outline and a cross. The intro
 * audio plays on construction, and finishing the third row hides both buttons.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l12.t01.sc15;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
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
 * The inflated layout is the only child of this view. All lookups by id go through this view, so
 * they search that layout.
 */
public class CustomView extends DisposableRelativeLayout {

	public RelativeLayout rootContainer;
	public Context context;
	/**
	 * Normal rule panel look: white fill with a light grey 1px border, drawn square because
	 * drawRectWithStroke is given round 0.
	 */
	public int ruleBackColor = Color.parseColor("#FFFFFF");
	public int ruleStrokeColor = Color.parseColor("#EEEEEE");
	/**
	 * Fill and border colour of a rule panel while a finger is down on it.
	 */
	public int ruleTDownColor = Color.parseColor("#2DEAFF");
	/**
	 * Fill of the most recently released rule panel until a check or show-answer clears it.
	 */
	public int ruleSelColor = Color.parseColor("#D4D4D4");

	public int textBackColor = Color.parseColor("#8f8f8f");
	public int highlightColor = Color.parseColor("#F1BECF");

	/**
	 * Corner radii in pixels, converted from dp once when the view is built; 16dp is used for
	 * buttons and hint boxes, and 4dp for the highlight boxes.
	 */
	public int textRound = ResourceUtil.getDpAsPixelX(16);
	public int highlighBoxRound = ResourceUtil.getDpAsPixelX(4);

	/**
	 * Last rule panel released. On the next ACTION_DOWN on a different panel, it is redrawn in the
	 * normal look, so only one panel looks selected at a time.
	 */
	public View panalPreSel = null;

	/**
	 * Cross image of the current choice. checkRule fades it out before replacing it, and it is
	 * cleared once a row is completed.
	 */
	public View panalwrngcrossSel = null;
	public View panalbutsel = null;
	/**
	 * Row whose identity is being asked for, from 1 to 3. It becomes 4 after the third row opens,
	 * and then neither checkIdentity nor showNextStep has a branch that matches.
	 */
	public int current_row = 1;

	public TextView textView1, row1HintTxtView, row2HintTxtView, row3HintTxtView;
	public RelativeLayout upperlayout, secondrowlayout, thirdrowlayout, fourthrowlayout, msglayout, secondrowlayoutdown,
			thirdrowlayoutdown, fourthrowlayoutdown;
	public ImageView row1HImg, row2HImg, row3HImg;
	public ImageView firstExpimgview, secidImgview, secExpimgview, thirdidImgview, thirdExpimgview, fourthExpImgview,
			fourthidImgview;

	public ImageView amnIntoRuleImgview, amnDevideRuleImgview, ampowernruleImgview, ambIntoruleImgview,
			ambdevideruleImgview, a0ruleImgview, aminusmruleImgview;

	public ImageView amnIntowrngimgView, amnDevidewrngimgView, ampowernwrngimgView, abmintowrngimgView,
			abmdevidewrngimgView, a0wrngimgView, aminusmwrngimgView;

	public TextView msgtxtview;

	/**
	 * ruleSelBut and rulewrngBtn always point to the same views as panalbutsel and
	 * panalwrngcrossSel. The check button uses them for the red outline and the cross on a wrong
	 * answer.
	 */
	public View ruleSelBut, rulewrngBtn;
	public BitmapDrawable crossBitmap;
	public Button showAnsBtn, checkBtn;
	/**
	 * 0 means no rule chosen. Values 1 to 7 follow the order of the rule panels in checkRule, so
	 * amnIntoRuleImgview is 1 and aminusmruleImgview is 7.
	 */
	public int selectedIdentity = 0;

	public ScrollView stepScrollView;
	/**
	 * actualHeight is copied into initialHeight when a height animation initialises. Neither value
	 * is read by the animation itself.
	 */
	public int actualHeight, initialHeight;

	public CustomView(Context context) {

		super(context);
		this.context = context;

		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		int resId = R.layout.cbse_g08_s01_l12_t02_sc07;

		// The layout is inflated without a parent and then added to this view, so the fields below
		// can only be bound after addView.
		rootContainer = (RelativeLayout) inflater.inflate(resId, null);
		this.addView(rootContainer);
		// Must run after addView, because every findViewById in loadContainer depends on
		// rootContainer being attached.
		loadContainer();

		// Step 1 audio starts with no delay. When it completes, upperlayout fades out and stops
		// being clickable.
		playMyAudio(1, "cbse_g08_s01_l12_02_sc03_3", 0);

		ResourceUtil.forceGcAndNotify();

		// On screen destroy, this view's resources are disposed and the shared media player is
		// released.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			@Override
			public void onScreenDestroy() {

				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});

	}

	private void loadContainer() {

		// One cross drawable is shared by all seven wrong-answer image views, which all get the
		// same bitmap.
		crossBitmap = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_08_19"));

		textView1 = (TextView) findViewById(R.id.textView1);
		Typeface normal = Typeface.createFromAsset(getResources().getAssets(), "font/Dustismo_Roman_Italic.ttf");

		// Span indices are character offsets into this sentence. 0 to 35 covers "Find the value of
		// this expression. " including its trailing space. 54 to 55 is the letter a, and 60 to 61
		// is the letter b, which get the italic asset font. Everything from 35 to the end is
		// white.
		Spannable wordToSpan = new SpannableString(
				"Find the value of this expression. In the identities, a and b represent non-zero integers.");
		wordToSpan.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, 35,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		wordToSpan.setSpan(new CustomTypefaceSpan("sans-serif", normal), 54, 55,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		wordToSpan.setSpan(new CustomTypefaceSpan("sans-serif", normal), 60, 61,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		wordToSpan.setSpan(new ForegroundColorSpan(Color.WHITE), 35, wordToSpan.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		textView1.setText(wordToSpan);

		ResourceUtil.setBackgroundCompat(findViewById(R.id.amnIntoRuleTextImgview),
				new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_08_01")));
		ResourceUtil.setBackgroundCompat(findViewById(R.id.amnDevideRuleTextImgview),
				new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_08_02")));
		ResourceUtil.setBackgroundCompat(findViewById(R.id.ampowernruleTextImgview),
				new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_08_03")));
		ResourceUtil.setBackgroundCompat(findViewById(R.id.ambIntoruleTextImgview),
				new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_08_04")));
		ResourceUtil.setBackgroundCompat(findViewById(R.id.ambdevideruleTextImgview),
				new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_08_05")));
		ResourceUtil.setBackgroundCompat(findViewById(R.id.a0ruleTextImgview),
				new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_08_06")));
		ResourceUtil.setBackgroundCompat(findViewById(R.id.aminusmruleTextImgview),
				new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_08_07")));

		// Each rule panel starts in the normal look and gets its own listener instance. All
		// listener instances share the selection fields of this view.
		amnIntoRuleImgview = (ImageView) findViewById(R.id.amnIntoRuleImgview);
		drawRectWithStroke(amnIntoRuleImgview, ruleBackColor, ruleStrokeColor, 1, 0);
		amnIntoRuleImgview.setOnTouchListener(new RuleButtonTouchListener());

		amnDevideRuleImgview = (ImageView) findViewById(R.id.amnDevideRuleImgview);
		drawRectWithStroke(amnDevideRuleImgview, ruleBackColor, ruleStrokeColor, 1, 0);
		amnDevideRuleImgview.setOnTouchListener(new RuleButtonTouchListener());

		ampowernruleImgview = (ImageView) findViewById(R.id.ampowernruleImgview);
		drawRectWithStroke(ampowernruleImgview, ruleBackColor, ruleStrokeColor, 1, 0);
		ampowernruleImgview.setOnTouchListener(new RuleButtonTouchListener());

		ambIntoruleImgview = (ImageView) findViewById(R.id.ambIntoruleImgview);
		drawRectWithStroke(ambIntoruleImgview, ruleBackColor, ruleStrokeColor, 1, 0);
		ambIntoruleImgview.setOnTouchListener(new RuleButtonTouchListener());

		ambdevideruleImgview = (ImageView) findViewById(R.id.ambdevideruleImgview);
		drawRectWithStroke(ambdevideruleImgview, ruleBackColor, ruleStrokeColor, 1, 0);
		ambdevideruleImgview.setOnTouchListener(new RuleButtonTouchListener());

		a0ruleImgview = (ImageView) findViewById(R.id.a0ruleImgview);
		drawRectWithStroke(a0ruleImgview, ruleBackColor, ruleStrokeColor, 1, 0);
		a0ruleImgview.setOnTouchListener(new RuleButtonTouchListener());

		aminusmruleImgview = (ImageView) findViewById(R.id.aminusmruleImgview);
		drawRectWithStroke(aminusmruleImgview, ruleBackColor, ruleStrokeColor, 1, 0);
		aminusmruleImgview.setOnTouchListener(new RuleButtonTouchListener());

		secondrowlayout = (RelativeLayout) findViewById(R.id.secondrowlayout);

		thirdrowlayout = (RelativeLayout) findViewById(R.id.thirdrowlayout);

		fourthrowlayout = (RelativeLayout) findViewById(R.id.fourthrowlayout);

		checkBtn = (Button) findViewById(R.id.checkBtn);
		// The check button keeps the same green fill and darker green 2px border used when a press
		// is released in MyButtonTouchListener. Pressing swaps in darker shades.
		drawRectWithStroke(checkBtn, Color.parseColor("#43A047"), Color.parseColor("#368139"), 2, textRound);
		checkBtn.setOnTouchListener(new MyButtonTouchListener());

		showAnsBtn = (Button) findViewById(R.id.showAnsBtn);
		drawRoundRect(showAnsBtn, Color.parseColor("#FFFFFF"), textRound);
		showAnsBtn.setOnTouchListener(new MyButtonTouchListener());

		// Hint text views are bound by generic ids; row1 to row3 hints are textView3 to textView5,
		// and each is hidden once its row is completed.
		row1HintTxtView = (TextView) findViewById(R.id.textView3);
		drawRoundRect(row1HintTxtView, textBackColor, textRound);
		row2HintTxtView = (TextView) findViewById(R.id.textView4);
		drawRoundRect(row2HintTxtView, textBackColor, textRound);

		row1HImg = (ImageView) findViewById(R.id.imageView2);
		drawRoundRect(row1HImg, highlightColor, highlighBoxRound);

		firstExpimgview = (ImageView) findViewById(R.id.firstExpimgview);
		ResourceUtil.setBackgroundCompat(firstExpimgview, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_07_01")));
		secidImgview = (ImageView) findViewById(R.id.secidImgview);
		ResourceUtil.setBackgroundCompat(secidImgview, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_07_03")));
		secExpimgview = (ImageView) findViewById(R.id.secExpimgview);
		ResourceUtil.setBackgroundCompat(secExpimgview, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_07_02")));

		row2HImg = (ImageView) findViewById(R.id.imageView3);
		drawRoundRect(row2HImg, highlightColor, highlighBoxRound);

		thirdidImgview = (ImageView) findViewById(R.id.thirdidImgview);
		ResourceUtil.setBackgroundCompat(thirdidImgview, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_07_04")));
		thirdExpimgview = (ImageView) findViewById(R.id.thirdExpimgview);
		ResourceUtil.setBackgroundCompat(thirdExpimgview, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_07_05")));

		row3HintTxtView = (TextView) findViewById(R.id.textView5);
		drawRoundRect(row3HintTxtView, textBackColor, textRound);
		row3HImg = (ImageView) findViewById(R.id.imageView4);
		drawRoundRect(row3HImg, highlightColor, highlighBoxRound);

		fourthidImgview = (ImageView) findViewById(R.id.fourthidImgview);
		// fourthidImgview reuses the same bitmap name as thirdidImgview, so rows 3 and 4 show the
		// same image.
		ResourceUtil.setBackgroundCompat(fourthidImgview, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_07_04")));

		fourthExpImgview = (ImageView) findViewById(R.id.fourthExpimgview);
		ResourceUtil.setBackgroundCompat(fourthExpImgview, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_07_06")));

		amnIntowrngimgView = (ImageView) findViewById(R.id.amnIntowrngimgView);
		ResourceUtil.setBackgroundCompat(amnIntowrngimgView, crossBitmap);

		amnDevidewrngimgView = (ImageView) findViewById(R.id.amnDevidewrngimgView);
		ResourceUtil.setBackgroundCompat(amnDevidewrngimgView, crossBitmap);

		ampowernwrngimgView = (ImageView) findViewById(R.id.ampowernwrngimgView);
		ResourceUtil.setBackgroundCompat(ampowernwrngimgView, crossBitmap);

		abmintowrngimgView = (ImageView) findViewById(R.id.abmintowrngimgView);
		ResourceUtil.setBackgroundCompat(abmintowrngimgView, crossBitmap);

		abmdevidewrngimgView = (ImageView) findViewById(R.id.abmdevidewrngimgView);
		ResourceUtil.setBackgroundCompat(abmdevidewrngimgView, crossBitmap);

		a0wrngimgView = (ImageView) findViewById(R.id.a0wrngimgView);
		ResourceUtil.setBackgroundCompat(a0wrngimgView, crossBitmap);

		aminusmwrngimgView = (ImageView) findViewById(R.id.aminusmwrngimgView);
		ResourceUtil.setBackgroundCompat(aminusmwrngimgView, crossBitmap);

		ResourceUtil.setBackgroundCompat(findViewById(R.id.imageView1),
				new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_18_12")));

		// The message panel only shows text from checkIdentity. Its visibility decides whether
		// animSet slides it in or out.
		msglayout = (RelativeLayout) findViewById(R.id.msglayout);
		ResourceUtil.setBackgroundCompat(msglayout, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_13_11")));

		msgtxtview = (TextView) findViewById(R.id.msgtxtview);

		stepScrollView = (ScrollView) findViewById(R.id.scrollView1);

		secondrowlayoutdown = (RelativeLayout) findViewById(R.id.secondrowlayoutdown);

		thirdrowlayoutdown = (RelativeLayout) findViewById(R.id.thirdrowlayoutdown);

		fourthrowlayoutdown = (RelativeLayout) findViewById(R.id.fourthrowlayoutdown);
		upperlayout = (RelativeLayout) findViewById(R.id.upperlayout);
		// upperlayout stays clickable until the intro audio completes in playMyAudio.
		upperlayout.setClickable(true);

	}

	/**
	 * Fills the view's background with a rounded shape of one colour. The second argument passed
	 * to the helper is transparent.
	 */
	private void drawRoundRect(View view, int backColor, int round) {
		GradientDrawable drawable = ViewHelper.createGradientDrawable(backColor, Color.TRANSPARENT);

		drawable.setCornerRadius(round);
		ResourceUtil.setBackgroundCompat(view, drawable);
	}

	/**
	 * Like drawRoundRect but with a border of the given width and colour. A round of 0 or less
	 * leaves the radius unset, so the rule panels stay square while the check button gets 16dp
	 * corners.
	 */
	private void drawRectWithStroke(View view, int backColor, int strokeColor, int stroke, int round) {
		GradientDrawable drawable = ViewHelper.createGradientDrawable(backColor, Color.TRANSPARENT);

		if (round > 0) {
			drawable.setCornerRadius(round);
		}
		drawable.setStroke(stroke, strokeColor);
		ResourceUtil.setBackgroundCompat(view, drawable);
	}

	/**
	 * Handles the press look of a rule panel. The choice is only recorded on ACTION_UP, so a drag
	 * that never lifts on the panel leaves the old choice in place.
	 */
	class RuleButtonTouchListener implements OnTouchListener {

		@Override
		public boolean onTouch(View view, MotionEvent event) {
			int action = event.getAction();
			switch (action) {
			case MotionEvent.ACTION_DOWN: {

				// Comparing with the view skips the reset when the same panel is pressed again, so
				// its selected look is not lost before being redrawn.
				if (panalPreSel != null && panalPreSel != view) {
					drawRectWithStroke(panalPreSel, ruleBackColor, ruleStrokeColor, 1, 0);
				}
				drawRectWithStroke(view, ruleTDownColor, ruleTDownColor, 1, 0);
				break;
			}
			case MotionEvent.ACTION_UP: {
				drawRectWithStroke(view, ruleSelColor, ruleStrokeColor, 1, 0);
				panalPreSel = view;
				// checkRule runs after panalPreSel is updated, so the next press on another panel
				// will restore this one's normal look.
				checkRule(view);

				break;
			}
			}
			// Returning true consumes ACTION_DOWN, which is needed for this listener to get the
			// matching ACTION_UP.
			return true;

		}

	}

	/**
	 * Records which identity the touched panel stands for. Any message still showing slides down
	 * 90dp while fading out, and the previous cross fades out over 100ms. A view that matches none
	 * of the seven panels changes nothing except the sound and the message.
	 */
	private void checkRule(View view) {
		ResourceUtil.playSfxSound();
		// The message is dismissed on each new choice, so an old error message is never shown with
		// a new selection.
		if (msglayout.getVisibility() == RelativeLayout.VISIBLE) {
			animSet(msglayout, 1, 0, 500, 0, 0, 0, 0, ResourceUtil.getDpAsPixelX(90));

		}
		if (view == amnIntoRuleImgview) {
			panalbutsel = amnIntoRuleImgview;
			if (panalwrngcrossSel != null && panalwrngcrossSel.getVisibility() == RelativeLayout.VISIBLE) {
				fadeInAnim(-1, panalwrngcrossSel, 1, 0, 100, 0);
			}
			panalwrngcrossSel = amnIntowrngimgView;
			ruleSelBut = amnIntoRuleImgview;
			rulewrngBtn = amnIntowrngimgView;
			selectedIdentity = 1;
		} else if (view == amnDevideRuleImgview) {
			panalbutsel = amnDevideRuleImgview;
			if (panalwrngcrossSel != null && panalwrngcrossSel.getVisibility() == RelativeLayout.VISIBLE) {
				fadeInAnim(-1, panalwrngcrossSel, 1, 0, 100, 0);
			}
			panalwrngcrossSel = amnDevidewrngimgView;
			ruleSelBut = amnDevideRuleImgview;
			rulewrngBtn = amnDevidewrngimgView;
			selectedIdentity = 2;
		} else if (view == ampowernruleImgview) {
			panalbutsel = ampowernruleImgview;
			if (panalwrngcrossSel != null && panalwrngcrossSel.getVisibility() == RelativeLayout.VISIBLE) {
				fadeInAnim(-1, panalwrngcrossSel, 1, 0, 100, 0);
			}
			panalwrngcrossSel = ampowernwrngimgView;
			ruleSelBut = ampowernruleImgview;
			rulewrngBtn = ampowernwrngimgView;
			selectedIdentity = 3;
		} else if (view == ambIntoruleImgview) {
			panalbutsel = ambIntoruleImgview;
			if (panalwrngcrossSel != null && panalwrngcrossSel.getVisibility() == RelativeLayout.VISIBLE) {
				fadeInAnim(-1, panalwrngcrossSel, 1, 0, 100, 0);
			}
			panalwrngcrossSel = abmintowrngimgView;
			ruleSelBut = ambIntoruleImgview;
			rulewrngBtn = abmintowrngimgView;
			selectedIdentity = 4;
		} else if (view == ambdevideruleImgview) {
			panalbutsel = ambdevideruleImgview;
			if (panalwrngcrossSel != null && panalwrngcrossSel.getVisibility() == RelativeLayout.VISIBLE) {
				fadeInAnim(-1, panalwrngcrossSel, 1, 0, 100, 0);
			}
			panalwrngcrossSel = abmdevidewrngimgView;
			ruleSelBut = ambdevideruleImgview;
			rulewrngBtn = abmdevidewrngimgView;
			selectedIdentity = 5;
		} else if (view == a0ruleImgview) {
			panalbutsel = a0ruleImgview;
			if (panalwrngcrossSel != null && panalwrngcrossSel.getVisibility() == RelativeLayout.VISIBLE) {
				fadeInAnim(-1, panalwrngcrossSel, 1, 0, 100, 0);
			}
			panalwrngcrossSel = a0wrngimgView;
			ruleSelBut = a0ruleImgview;
			rulewrngBtn = a0wrngimgView;
			selectedIdentity = 6;
		} else if (view == aminusmruleImgview) {
			panalbutsel = aminusmruleImgview;
			if (panalwrngcrossSel != null && panalwrngcrossSel.getVisibility() == RelativeLayout.VISIBLE) {
				fadeInAnim(-1, panalwrngcrossSel, 1, 0, 100, 0);
			}
			panalwrngcrossSel = aminusmwrngimgView;
			ruleSelBut = aminusmruleImgview;
			rulewrngBtn = aminusmwrngimgView;
			selectedIdentity = 7;
		}

	}

	/**
	 * Shared by the show-answer and check buttons; the view argument decides which one is handled.
	 * Both redraw a pressed look on down and restore their normal look on up before acting.
	 */
	class MyButtonTouchListener implements OnTouchListener {

		@Override
		public boolean onTouch(View view, MotionEvent event) {
			int action = event.getAction();
			switch (action) {
			case MotionEvent.ACTION_DOWN: {

				if (view == showAnsBtn) {
					showAnsBtn.setTextColor(Color.parseColor("#FFFFFF"));
					drawRoundRect(view, Color.parseColor("#42A5F5"), textRound);
				} else {
					drawRectWithStroke(view, Color.parseColor("#317534"), Color.parseColor("#275E2A"), 2, textRound);
				}
				break;
			}
			case MotionEvent.ACTION_UP: {

				if (view == showAnsBtn) {
					showAnsBtn.setTextColor(Color.parseColor("#383838"));
					drawRoundRect(view, Color.parseColor("#FFFFFF"), textRound);
					// Show-answer advances the row without checking the choice and then clears the
					// selection, the same way a correct check does.
					showNextStep();
				} else {
					drawRectWithStroke(view, Color.parseColor("#43A047"), Color.parseColor("#368139"), 2, textRound);

					// On success the selected panel returns to the normal look, its cross fades
					// out, and every selection field is reset. The next row therefore starts with
					// nothing chosen.
					if (checkIdentity()) {
						if (panalbutsel != null) {
							drawRectWithStroke(panalbutsel, ruleBackColor, ruleStrokeColor, 1, 0);
						}
						panalbutsel = null;
						if (panalwrngcrossSel != null && panalwrngcrossSel.getVisibility() == RelativeLayout.VISIBLE) {
							fadeInAnim(-1, panalwrngcrossSel, 1, 0, 100, 0);
						}
						panalwrngcrossSel = null;
						selectedIdentity = 0;
						ruleSelBut = null;
						rulewrngBtn = null;

					} else if (ruleSelBut != null) {
						drawRectWithStroke(ruleSelBut, Color.parseColor("#00000000"), Color.parseColor("#F44336"), 2,
								0);
						fadeInAnim(-1, rulewrngBtn, 0, 1, 200, 0);
					}
				}
				break;
			}
			}
			// Returning false leaves the event unconsumed, so the button's own touch handling
			// still runs after this listener.
			return false;
		}

	}

	/**
	 * Returns true only when the choice matches the current row. On a match it opens the next row
	 * and moves current_row on by one. On any mismatch, or when nothing is chosen, it sets the
	 * message text and slides the message in if it is hidden. For example, at row 1 with
	 * selectedIdentity 7 the message gets the extra reminder about integers, while
	 * selectedIdentity 5 opens the second row at 224dp.
	 */
	private boolean checkIdentity() {
		if (selectedIdentity != 0) {
			if (current_row == 1) {

				if (selectedIdentity == 5) {
					LayoutHeightAnimation heightAnimation = new LayoutHeightAnimation(secondrowlayout,
							ResourceUtil.getDpAsPixelX(224));
					secondrowlayout.startAnimation(heightAnimation);
					// The row's content fades in over 500ms after a 400ms delay, so it appears
					// while or after the 300ms height animation runs.
					fadeInAnim(11, secondrowlayoutdown, 0, 1, 500, 400);
					row1HintTxtView.setVisibility(RelativeLayout.INVISIBLE);
					current_row = 2;
					// Resetting here as well as in the caller means the next row starts with no
					// identity chosen.
					selectedIdentity = 0;
					return true;
				} else {
					msgtxtview.setText("That is incorrect. Tap the correct identity.");
					if (selectedIdentity == 7) {
						msgtxtview.append("Remember that a and b represent integers.");
					}
					// The message only animates in from INVISIBLE. If it is already visible, only
					// its text changes, so it does not slide in a second time.
					if (msglayout.getVisibility() == RelativeLayout.INVISIBLE) {
						animSet(msglayout, 0, 1, 500, 0, 0, 0, ResourceUtil.getDpAsPixelX(90), 0);
					}
				}
			} else if (current_row == 2) {

				if (selectedIdentity == 7) {
					LayoutHeightAnimation heightAnimation = new LayoutHeightAnimation(thirdrowlayout,
							ResourceUtil.getDpAsPixelX(230));
					thirdrowlayout.startAnimation(heightAnimation);
					fadeInAnim(11, thirdrowlayoutdown, 0, 1, 500, 400);
					row2HintTxtView.setVisibility(RelativeLayout.INVISIBLE);

					current_row = 3;
					selectedIdentity = 0;
					return true;
				} else {
					msgtxtview.setText("That is incorrect. Tap the correct identity.");
					if (msglayout.getVisibility() == RelativeLayout.INVISIBLE) {
						animSet(msglayout, 0, 1, 500, 0, 0, 0, ResourceUtil.getDpAsPixelX(90), 0);
					}
				}
			} else if (current_row == 3) {

				if (selectedIdentity == 7) {
					LayoutHeightAnimation heightAnimation = new LayoutHeightAnimation(fourthrowlayout,
							ResourceUtil.getDpAsPixelX(140));
					fourthrowlayout.startAnimation(heightAnimation);
					// Passing 12 marks the last row: when this fade ends, the outline and both
					// buttons fade out and are disabled.
					fadeInAnim(12, fourthrowlayoutdown, 0, 1, 500, 400);
					row3HintTxtView.setVisibility(RelativeLayout.INVISIBLE);

					current_row = 4;
					selectedIdentity = 0;
					return true;
				} else {
					msgtxtview.setText("That is incorrect. Tap the correct identity.");
					if (msglayout.getVisibility() == RelativeLayout.INVISIBLE) {
						animSet(msglayout, 0, 1, 500, 0, 0, 0, ResourceUtil.getDpAsPixelX(90), 0);
					}
				}
			}

		} else {
			msgtxtview.setText("You have not selected any identity.");
			if (msglayout.getVisibility() == RelativeLayout.INVISIBLE) {
				animSet(msglayout, 0, 1, 500, 0, 0, 0, ResourceUtil.getDpAsPixelX(90), 0);
			}
		}
		return false;
	}

	/**
	 * Fades the view from alpha from to alpha to while translating it from (fromx, fromy) to (tox,
	 * toy), both over duration. Callers slide the message up from 90dp below with to 1, or down by
	 * 90dp with to 0.
	 */
	private void animSet(final View view, final float from, final float to, int duration, int startoffset, float fromx,
			float tox, float fromy, float toy) {
		AlphaAnimation alb = ViewHelper.clearAndCreateAlpha(view, from, to);
		alb.setDuration(duration);
		alb.setStartOffset(startoffset);
		alb.setFillAfter(true);

		TranslateAnimation tranAnim = new TranslateAnimation(fromx, tox, fromy, toy);
		tranAnim.setDuration(duration);
		AnimationSet set = ViewHelper.translateOffsetAnimationSet(tranAnim, startoffset, true, true);

		ViewHelper.fillAndAddTwo(set, true, alb, tranAnim);
		view.startAnimation(set);
		// The listener is added to the translate part. When it ends, the view is set VISIBLE only
		// if to is 1 and INVISIBLE otherwise, which is what checkIdentity and checkRule test
		// before animating the message again.
		tranAnim.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				view.setVisibility(to == 1 ? RelativeLayout.VISIBLE : RelativeLayout.INVISIBLE);
			}
		});

	}

	/**
	 * Opens the next row with the same height, fade and hint steps as a correct check, but without
	 * looking at selectedIdentity. At row 4 nothing opens, although the message is still dismissed
	 * and the selection still reset.
	 */
	private void showNextStep() {

		if (msglayout.getVisibility() == RelativeLayout.VISIBLE) {
			animSet(msglayout, 1, 0, 500, 0, 0, 0, 0, ResourceUtil.getDpAsPixelX(90));

		}

		if (current_row == 1) {
			// Each row uses its own target height: 224dp for the second row, 230dp for the third
			// and 140dp for the fourth.
			LayoutHeightAnimation heightAnimation = new LayoutHeightAnimation(secondrowlayout, ResourceUtil.getDpAsPixelX(224));
			secondrowlayout.startAnimation(heightAnimation);
			fadeInAnim(11, secondrowlayoutdown, 0, 1, 500, 400);

			row1HintTxtView.setVisibility(RelativeLayout.INVISIBLE);

			current_row = 2;
		} else if (current_row == 2) {
			LayoutHeightAnimation heightAnimation = new LayoutHeightAnimation(thirdrowlayout, ResourceUtil.getDpAsPixelX(230));
			thirdrowlayout.startAnimation(heightAnimation);
			fadeInAnim(11, thirdrowlayoutdown, 0, 1, 500, 400);

			row2HintTxtView.setVisibility(RelativeLayout.INVISIBLE);

			current_row = 3;
		} else if (current_row == 3) {
			LayoutHeightAnimation heightAnimation = new LayoutHeightAnimation(fourthrowlayout, ResourceUtil.getDpAsPixelX(140));
			fourthrowlayout.startAnimation(heightAnimation);
			fadeInAnim(12, fourthrowlayoutdown, 0, 1, 500, 400);

			row3HintTxtView.setVisibility(RelativeLayout.INVISIBLE);

			current_row = 4;
		}

		// This reset matches the success branch of the check button, so both paths leave the
		// panels and crosses in the same state.
		if (panalbutsel != null) {
			drawRectWithStroke(panalbutsel, ruleBackColor, ruleStrokeColor, 1, 0);
		}
		panalbutsel = null;
		if (panalwrngcrossSel != null && panalwrngcrossSel.getVisibility() == RelativeLayout.VISIBLE) {
			fadeInAnim(-1, panalwrngcrossSel, 1, 0, 100, 0);
		}
		panalwrngcrossSel = null;
		selectedIdentity = 0;
		ruleSelBut = null;
		rulewrngBtn = null;
	}

	// Grows a row layout's height from 0 to layHeight
	class LayoutHeightAnimation extends Animation implements AnimationListener {

		public RelativeLayout ril1;
		public int layHeight;

		public LayoutHeightAnimation(RelativeLayout ril1, int layHeight) {
			this.ril1 = ril1;
			this.layHeight = layHeight;
		}

		@Override
		public void initialize(int width, int height, int parentWidth, int parentHeight) {
			super.initialize(width, height, parentWidth, parentHeight);
			initialHeight = actualHeight;
			setDuration(300);
			setFillAfter(true);
			setInterpolator(new LinearInterpolator());
			// The animation listens to itself, so both buttons are disabled for the whole growth
			// and a second tap cannot start another row mid-animation.
			setAnimationListener(this);

		}

		@Override
		public void applyTransformation(float interpolatedTime, Transformation t) {
			int newHeight = (int) (layHeight * interpolatedTime);
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ril1.getLayoutParams();

			params.height = newHeight;
			ril1.setLayoutParams(params);
			ril1.requestLayout();
		}

		@Override
		public boolean willChangeBounds() {
			// Returning true tells the framework that this animation changes the view's bounds,
			// since it resizes the layout on each frame.
			return true;
		}

		@Override
		public void onAnimationStart(Animation animation) {
			showAnsBtn.setEnabled(false);
			checkBtn.setEnabled(false);
		}

		@Override
		public void onAnimationEnd(Animation animation) {
			showAnsBtn.setEnabled(true);
			checkBtn.setEnabled(true);
			// The scroll is posted so it runs after the layout pass started by the final height.
			// Otherwise the child's bottom would not yet include the new row.
			stepScrollView.post(new Runnable() {
				@Override
				public void run() {
					stepScrollView.scrollTo(0, stepScrollView.getChildAt(0).getBottom());
				}
			});
		}

		@Override
		public void onAnimationRepeat(Animation animation) {

		}

	}

	/**
	 * Fades a view between alpha 0 and 1. When the fade ends, the view is set VISIBLE for to 1 and
	 * otherwise ends as GONE. The first argument is only a marker: 12 triggers the end-of-exercise
	 * cleanup, and any other value such as -1, 1 or 11 has no extra effect.
	 */
	private void fadeInAnim(final int visibility, final View view, final int from, final int to, int duration,
			int startOffset) {
		AlphaAnimation alb = new AlphaAnimation(from, to);
		alb.setDuration(duration);
		alb.setStartOffset(startOffset);
		alb.setFillAfter(true);
		// The listener is attached after the animation starts. It still gets onAnimationEnd,
		// because the end is reported on a later frame.
		view.startAnimation(alb);
		alb.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				if (to == 1) {
					view.setVisibility(RelativeLayout.VISIBLE);
				} else {
					view.setVisibility(RelativeLayout.INVISIBLE);
					view.setVisibility(RelativeLayout.GONE);
				}
				// 12 marks the last row: hide the outline and both buttons
				if (visibility == 12) {
					fadeInAnim(-1, findViewById(R.id.outlineImgview), 1, 0, 100, 0);
					fadeInAnim(-1, showAnsBtn, 1, 0, 100, 0);
					fadeInAnim(-1, checkBtn, 1, 0, 100, 0);
					showAnsBtn.setEnabled(false);
					checkBtn.setEnabled(false);
				}

			}
		});

	}

	/**
	 * Plays the named audio after startOffset milliseconds through the shared player helper. The
	 * completion callback releases the player passed to it, and for step 1 it also removes the
	 * upperlayout cover so the screen below can be used.
	 */
	private void playMyAudio(final int step, final String audioUrl, int startOffset) {
		postThreadDelayed(new Runnable() {
			@Override
			public void run() {
				MediaPlayer.OnCompletionListener audioCompletionListener = new MediaPlayer.OnCompletionListener() {
					@Override
					public void onCompletion(MediaPlayer mp) {
						mp.release();
						if (step == 1) {
							fadeInAnim(1, upperlayout, 1, 0, 100, 0);
							upperlayout.setClickable(false);
						}

					}
				};
				ResourceUtil.playAudio(audioUrl, audioCompletionListener);
			}
		}, startOffset);
	}

}
