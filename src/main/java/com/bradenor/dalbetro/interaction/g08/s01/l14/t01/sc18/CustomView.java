/*
 * Runs a one-screen exercise that factorises p4 - 81 in two rows. For each row the learner picks
 * one of four identity radio rows, then types a, b and, in row 1, an exponent on a custom
 * on-screen keypad; every field touch hides the soft keyboard. All listeners share two kinds of
 * state: the keypad target (modEditTxt, cursorPos, modStr) and the progress (current_row,
 * selectedIdentity, selRuleimgView, selWrngimgView). checkIdentity or showNextStep moves
 * current_row from 1 to 2 to 3, locking the finished row and growing the next with
 * HeightAnimation. Wrong input gets per-field tick or cross marks and a message panel that animSet
 * slides in, and most later touches slide back out.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l14.t01.sc18;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.text.style.SuperscriptSpan;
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
import app.store.AppUtils;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.CustomTypefaceSpan;

public class CustomView extends DisposableRelativeLayout {
	public Context context;
	public RelativeLayout upperlayout;
	public RelativeLayout rootContainer, keypadLayout, keypadtoplayout;
	public ImageView 
			  row1aeditwrngimgView, row1beditwrngimgView, row1apowereditwrngimgView,
			  row2aeditwrngimgView, row2beditwrngimgView;
	public ImageView firstexpimgview, secondexpimgview;

	public ImageView selRuleimgView = null, selWrngimgView = null;

	public ImageView apb2imgview, apb2wrngimgView, 
			  amb2imgview, amb2wrngimgView,
			  apbambimgview, apbambwrngimgView,
			  xabimgview,xabwrngimgView;
	public TextView firstExpimgview;
	public TextView secondExptxtview;
	public EditText row1aedittext, row1bedittext, row1apoweredittext, row2aedittext,
			row2bedittext;
	public Button welldoneclosemsgbtn, checkBtn, showAnsBtn;
	public TextView msgtxtview;
	public ScrollView myScrollView;
	public LinearLayout keypadCol1, keypadCol2, keypadCol3, keypadCol4;
	/**
	 * Colours and radii for drawn backgrounds: highlightColor fills the boxes behind the
	 * highlighted expressions, textRound (16dp) rounds buttons and hint bubbles, highlighBoxRound
	 * (4dp) rounds edit fields, and the etTxt colours are the edit-field fill, normal stroke and
	 * pressed stroke.
	 */
	public int highlightColor = Color.parseColor("#F1BECF"), highlighBoxRound = ResourceUtil.getDpAsPixelX(4),
			textRound = ResourceUtil.getDpAsPixelX(16),
			textBackColor = Color.parseColor("#8f8f8f"),
			etTxtNormClr = Color.parseColor("#FFFFFF"),
			etTxtNormStrkClr = Color.parseColor("#616161"),etTxtDownClr = Color.parseColor("#278df3");
	
	/**
	 * Keypad target state shared by every listener: modEditTxt is the field keys write into,
	 * cursorPos its insertion index, and modStr a snapshot of its text used for the length limit.
	 * Any code that moves the keypad to another field sets all three together.
	 */
	public String modStr = "";
	public static int cursorPos;
	public EditText modEditTxt;
	public BitmapDrawable msgCloseNBtn, msgCloseDownBtn, radioOn, radioOff,crossImg,tickImg;
	public RelativeLayout xablayout, apb2layout, amb2layout, apbamblayout, msglayout,
			secondrowlayout, secondrowlayoutdown, thirdrowlayout, thirdrowlayoutdown;
	public TextView apb2txtview, amb2txtview, xabtxtview, apbambtxtview;
	public TextView toptxtview;
	public int actualHeight;
	public int initialHeight;
	/**
	 * Static because the static formatExpression and setSpannable read it; it is loaded in
	 * loadContainer, so those methods need this view built first.
	 */
	public static Typeface myTypeface;
	public TextView row1Hinttxtview,row1atxtview, row1btxtview, row2hinttext , row2atxtview, row2btxtview;
	public TextView rowthirdidentityTxt, row2identityTxt;
	/**
	 * Active factorisation step: 1 for the p4 - 81 row, 2 for the p2 - 9 row, 3 once both are
	 * done, when the row switches in checkIdentity and showNextStep match no case.
	 */
	public int current_row = 1;
	public TextView thirdrowAnstextview, secondrowAnstextview;
	public CustomView(Context context) {
		super(context);
		this.context = context;

		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated with a null parent, so the XML root's layout_ attributes are dropped and
		// addView gives it default layout params.
		rootContainer = (RelativeLayout) inflater.inflate(R.layout.cbse_g08_s01_l14_t01_sc17, null);
		addView(rootContainer);
		// Runs before the audio is scheduled because the audio's completion callback fades
		// upperlayout, which loadContainer looks up.
		loadContainer();

		// Condition 1 makes the completion callback fade out upperlayout and clear its clickable
		// flag; delay 0 posts the playback at once.
		playMyAudio(1, "cbse_g08_s01_l14_01_sc18_18", 0);
		ResourceUtil.forceGcAndNotify();
		// When the screen is destroyed the view's resources are disposed and the shared media
		// player is released.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});

	}

	/**
	 * Fades and slides a view together. Every caller passes msglayout: in, from 90dp below (starty
	 * 90dp to 0) with alpha 0 to 1, or out by the reverse. Visibility follows endalpha only once
	 * the slide ends, so the getVisibility checks before each call see VISIBLE only after a
	 * finished slide-in.
	 */
	private void animSet(final View view, float startalpha, final float endalpha, int duration, int delay,
			float startxValue, float endxValue, float starty, float endy) {

		AlphaAnimation alpha = ViewHelper.clearAndCreateAlpha(view, startalpha, endalpha);
		alpha.setDuration(duration);
		alpha.setStartOffset(delay);
		alpha.setFillAfter(true);

		TranslateAnimation translate = new TranslateAnimation(startxValue, endxValue, starty, endy);
		translate.setDuration(duration);
		AnimationSet animationSet = ViewHelper.translateOffsetAnimationSet(translate, delay, true, true);
		ViewHelper.fillAndAddTwo(animationSet, true, alpha, translate);
		view.startAnimation(animationSet);

		// The listener sits on the translate, so visibility changes when the slide finishes;
		// fill-after holds the alpha at its end value meanwhile.
		translate.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				view.setVisibility(endalpha == 1 ? View.VISIBLE : View.INVISIBLE);
			}
		});
	}

	/**
	 * Grades the active row, returning true only when it passes. Row 1 passes with identity 3, a =
	 * p, exponent 2 and b = 9, giving p4 - 81 = (p2)2 - 92; row 2 with identity 3, a = p and b =
	 * 3, giving p2 - 9 = (p + 3)(p - 3). Matching ignores case but needs exact strings, so "-9"
	 * fails. With no identity picked only a message is shown; with current_row 3 nothing happens
	 * and false is returned.
	 */
	private boolean checkIdentity() {
		boolean	enableNext = false;		
		if(selectedIdentity != 0){
			switch(current_row){
				
			case 1:
				String row1editString1=row1aedittext.getText().toString();
				String row1apoweredittextedittextString2=row1apoweredittext.getText().toString();
				String row1beditString3=row1bedittext.getText().toString();				
				if (selectedIdentity == 3&&row1editString1.equalsIgnoreCase("p")&&row1beditString3.equalsIgnoreCase("9")&&row1apoweredittextedittextString2.equalsIgnoreCase("2")) {
					//This is Correct.			
					HeightAnimation anim = new HeightAnimation(secondrowlayout, ResourceUtil.getDpAsPixelX(364), 600);
					// Grows secondrowlayout from 0 to 364dp over 600ms; the fade of
					// secondrowlayoutdown waits 600ms so it starts when the growth ends and
					// finishes at 1100ms.
					secondrowlayout.startAnimation(anim);
					fadeInAnim(11, secondrowlayoutdown, 0, 1, 500, 600);
					
					row1Hinttxtview.setVisibility(View.INVISIBLE);
					
					// The a and b marks take the tick image, and each is faded in only if it is
					// not already showing, since a field that was right on an earlier try already
					// shows its tick.
					ResourceUtil.setBackgroundCompat(row1aeditwrngimgView, tickImg);
					ResourceUtil.setBackgroundCompat(row1beditwrngimgView, tickImg);
					if(row1aeditwrngimgView.getVisibility()==View.INVISIBLE){
						fadeInAnim(-1, row1aeditwrngimgView, 0, 1, 100,0);
						row1aeditwrngimgView.clearFocus();
					}
					if(row1beditwrngimgView.getVisibility()==View.INVISIBLE){
						fadeInAnim(-1, row1beditwrngimgView, 0, 1, 100, 0);
						row1beditwrngimgView.clearFocus();row1beditwrngimgView.setFocusable(false);
					}
						
					// Locking takes four calls per field: disabled stops backspace and the Enter
					// routing, which test isEnabled, while not focusable and not clickable keep
					// later touches from landing on the field.
					row1aedittext.setEnabled(false);
					row1bedittext.setEnabled(false);
					row1apoweredittext.setEnabled(false);
					row1aedittext.setFocusable(false);
					row1bedittext.setFocusable(false);
					row1apoweredittext.setFocusable(false);
					
					row1aedittext.setFocusableInTouchMode(false);
					row1bedittext.setFocusableInTouchMode(false);
					row1apoweredittext.setFocusableInTouchMode(false);
					
					row1aedittext.setClickable(false);
					row1bedittext.setClickable(false);
					row1apoweredittext.setClickable(false);
					
					// Hands the keypad to row2aedittext and advances the row; the three keypad
					// target fields change together with the focus.
					row2aedittext.requestFocus();
					
					modEditTxt = row2aedittext;
					cursorPos = row2aedittext.getSelectionStart();
					modStr = row2aedittext.getText().toString();
					current_row = 2;
					
					enableNext = true;
					// Clearing selectedIdentity forces a fresh identity pick for row 2; the block
					// after the switch also turns the radio off and nulls selRuleimgView, so the
					// next RuleTouchListener pick enables the row-2 fields.
					selectedIdentity = 0;
				} else {
//					identity is wrong
					ResourceUtil.setBackgroundCompat(selWrngimgView, selectedIdentity == 3 ? tickImg : crossImg);
					fadeInAnim(-1, selWrngimgView, 0, 1, 100, 0);
					
					// Each still-enabled field is graded on its own: a right value gets a tick and
					// is locked so later tries keep it, a wrong non-empty value gets a cross and
					// stays editable, an empty one gets no mark. Example: a = p, exponent 3, b
					// empty locks a, crosses the exponent and leaves b unmarked.
					if (row1aedittext.isEnabled()) {
						if (row1editString1.equalsIgnoreCase("p")) {
							ResourceUtil.setBackgroundCompat(row1aeditwrngimgView, tickImg);
							fadeInAnim(-1, row1aeditwrngimgView, 0, 1, 100,0);
							row1aedittext.setEnabled(false);
							row1aedittext.setFocusable(false);
							row1aedittext.setFocusableInTouchMode(false);
							row1aedittext.setClickable(false);
						} else if(row1editString1.length()>0) {
							ResourceUtil.setBackgroundCompat(row1aeditwrngimgView, crossImg);
							fadeInAnim(-1, row1aeditwrngimgView, 0, 1, 100,0);
						}
					}
					
					if(row1bedittext.isEnabled()){
						if(row1beditString3.equalsIgnoreCase("9")){
							ResourceUtil.setBackgroundCompat(row1beditwrngimgView, tickImg);
							fadeInAnim(-1, row1beditwrngimgView, 0, 1, 100,0);
							row1bedittext.setEnabled(false);
							row1bedittext.setFocusable(false);
							row1bedittext.setFocusableInTouchMode(false);
							row1bedittext.setClickable(false);
						}else if(row1beditString3.length()>0){
							ResourceUtil.setBackgroundCompat(row1beditwrngimgView, crossImg);
							fadeInAnim(-1, row1beditwrngimgView, 0, 1, 100,0);
						}
					}	
					
					if(row1apoweredittext.isEnabled()){
						if(row1apoweredittextedittextString2.equalsIgnoreCase("2")){
							ResourceUtil.setBackgroundCompat(row1apowereditwrngimgView, tickImg);
							fadeInAnim(-1, row1apowereditwrngimgView, 0, 1, 100,0);
							row1apoweredittext.setEnabled(false);
							row1apoweredittext.setFocusable(false);
							row1apoweredittext.setFocusableInTouchMode(false);
							row1apoweredittext.setClickable(false);
						}else if(row1apoweredittextedittextString2.length()>0){
							ResourceUtil.setBackgroundCompat(row1apowereditwrngimgView, crossImg);
							fadeInAnim(-1, row1apowereditwrngimgView, 0, 1, 100,0);
						}
					}
					// The default message is replaced only when identity 3 was chosen and all
					// three fields are empty; a wrong identity keeps "This is not correct." even
					// with empty fields.
					msgtxtview.setText("This is not correct.");
					
					if(selectedIdentity == 3){
						if( (row1editString1.equals("")&& row1beditString3.equals("")&&row1apoweredittextedittextString2.equals("")))
							msgtxtview.setText("You have not entered the values of the variables of the identity.");	
					}
					
					// Slides the panel in only when it is hidden, so repeated checks do not
					// restart the animation.
					if(msglayout.getVisibility() == View.INVISIBLE){
						animSet(msglayout, 0, 1, 500, 0, 0, 0, ResourceUtil.getDpAsPixelX(90), 0);
					}
					
					// Focus returns to the first field still open, in the order a, exponent, b,
					// with the cursor at the end of its text.
					if(row1aedittext.isEnabled()){
						row1aedittext.requestFocus();
						modEditTxt = row1aedittext;
						modStr = row1aedittext.getText().toString();
						cursorPos = modStr.length();
						ViewHelper.newBuilderWithString("").append(cursorPos).append(" ")
								.append(row2aedittext.getSelectionStart()).toString();
					}else if(row1apoweredittext.isEnabled()){
						row1apoweredittext.requestFocus();
						modEditTxt = row1apoweredittext;
						modStr = row1apoweredittext.getText().toString();
						cursorPos = modStr.length();
					}else if(row1bedittext.isEnabled()){
						row1bedittext.requestFocus();
						modEditTxt = row1bedittext;
						modStr = row1bedittext.getText().toString();
						cursorPos = modStr.length();
					}
					
				}
				break;
			// Same grading as row 1 with two fields; passing reveals the final row.
			case 2:
				String row2aedittextString = row2aedittext.getText().toString();
				String row2beditString = row2bedittext.getText().toString();
								
				if (selectedIdentity == 3 && row2aedittextString.equalsIgnoreCase("p")&&row2beditString.equalsIgnoreCase("3")) {
					//This is Correct.			
					HeightAnimation anim = new HeightAnimation(thirdrowlayout, ResourceUtil.getDpAsPixelX(120), 500);
					// Grows thirdrowlayout to 120dp over 500ms. The stage-12 fade starts at 400ms
					// and ends at 900ms, after the growth has ended at 500ms and re-enabled both
					// buttons, so stage 12's hiding and disabling of them comes last and stays.
					thirdrowlayout.startAnimation(anim);
					fadeInAnim(12, thirdrowlayoutdown, 0, 1, 500, 400);
					
					row2hinttext.setVisibility(View.INVISIBLE);
					
					ResourceUtil.setBackgroundCompat(row2aeditwrngimgView, tickImg);
					ResourceUtil.setBackgroundCompat(row2beditwrngimgView, tickImg);
					if(row2aeditwrngimgView.getVisibility()==View.INVISIBLE){
						fadeInAnim(-1, row2aeditwrngimgView, 0, 1, 100,0);
						row2aeditwrngimgView.setFocusable(false);
					}
					if(row2beditwrngimgView.getVisibility()==View.INVISIBLE){
						fadeInAnim(-1, row2beditwrngimgView, 0, 1, 100,0);row2beditwrngimgView.setFocusable(false);
					}
						
					row2aedittext.setEnabled(false);row2bedittext.setEnabled(false);
					row2aedittext.setFocusable(false); row2bedittext.setFocusable(false);
						
					row2aedittext.setFocusableInTouchMode(false); row2bedittext.setFocusableInTouchMode(false);					
					row2aedittext.setClickable(false);row2bedittext.setClickable(false);
									
					// No field takes focus here because the final row has no input; modEditTxt is
					// left as it was.
					current_row = 3;
					enableNext = true;
					selectedIdentity = 0;
				}else{
//					identity is wrong
					ResourceUtil.setBackgroundCompat(selWrngimgView, selectedIdentity == 3 ? tickImg : crossImg);
					fadeInAnim(-1, selWrngimgView, 0, 1, 100,0);
					
					if (row2aedittext.isEnabled()) {
						if (row2aedittextString.equalsIgnoreCase("p")) {
							ResourceUtil.setBackgroundCompat(row2aeditwrngimgView, tickImg);
							fadeInAnim(-1, row2aeditwrngimgView, 0, 1, 100,0);
							row2aedittext.setEnabled(false);
							row2aedittext.setFocusable(false);
							row2aedittext.setFocusableInTouchMode(false);
							row2aedittext.setClickable(false);
						} else if(row2aedittextString.length()>0) {
							ResourceUtil.setBackgroundCompat(row2aeditwrngimgView, crossImg);
							fadeInAnim(-1, row2aeditwrngimgView, 0, 1, 100,0);
						}
					}
					if(row2bedittext.isEnabled()){
						if(row2beditString.equalsIgnoreCase("3")){
							ResourceUtil.setBackgroundCompat(row2beditwrngimgView, tickImg);
							fadeInAnim(-1, row2beditwrngimgView, 0, 1, 100,0);
							row2bedittext.setEnabled(false);
							row2bedittext.setFocusable(false);
							row2bedittext.setFocusableInTouchMode(false);
							row2bedittext.setClickable(false);
						}else if(row2beditString.length()>0){
							ResourceUtil.setBackgroundCompat(row2beditwrngimgView, crossImg);
							fadeInAnim(-1, row2beditwrngimgView, 0, 1, 100,0);
						}
					}
					
					msgtxtview.setText("This is not correct.");
					
					if(selectedIdentity == 3){						
						if(row2aedittextString.equals("")&& row2beditString.equals("")){
							msgtxtview.setText("You have not entered the values of the variables of the identity.");	
						}
					}
					
					if(msglayout.getVisibility() == View.INVISIBLE){
						animSet(msglayout, 0, 1, 500, 0, 0, 0, ResourceUtil.getDpAsPixelX(90), 0);
					}
					
					if(row2aedittext.isEnabled()){
						row2aedittext.requestFocus();
						modEditTxt = row2aedittext;
						modStr = row2aedittext.getText().toString();
						cursorPos = modStr.length();
					}else if(row2bedittext.isEnabled()){
						row2bedittext.requestFocus();
						modEditTxt = row2bedittext;
						modStr = row2bedittext.getText().toString();
						cursorPos = modStr.length();
					}
					
				}		
				break;
			}
		}else{
			msgtxtview.setText("You have not selected any identity.");
			if(msglayout.getVisibility() == View.INVISIBLE){
				animSet(msglayout, 0, 1, 500, 0, 0, 0, ResourceUtil.getDpAsPixelX(90), 0);
			}
		}
		
		// After a pass the radio is cleared and keypadtoplayout made clickable again, the same
		// state as at start before any identity is picked.
		if(enableNext){
			if(selRuleimgView!=null)
				ResourceUtil.setBackgroundCompat(selRuleimgView, radioOff);
			keypadtoplayout.setClickable(true);
			selRuleimgView=null;
		}
		return enableNext;
	}

	/**
	 * Adds one square key, a TextView of KeyWidth pixels per side, to a keypad column. Ids 1000 to
	 * 1002 get a 10dp top margin and later ids 9dp; only id 1012, the minus key, uses text size
	 * 36, the rest 22. With changeFont only the first character takes the custom typeface, which
	 * covers the one-letter keys p, q and r.
	 */
	private void createKey(LinearLayout lin, int id, int KeyWidth,
			int keyTxtColor, String keyText, boolean changeFont) {
		int top = 0;
		if (id < 1003) {
			top = ResourceUtil.getDpAsPixelX(10);
		} else {
			top = ResourceUtil.getDpAsPixelX(9);
		}
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				KeyWidth, KeyWidth);
		layoutParams.setMargins(0, top, 0, 0);
		TextView textView = new TextView(context);
		if (changeFont) {
			Spannable spannable = new SpannableString(keyText);
			spannable.setSpan(new CustomTypefaceSpan("sans-serif", myTypeface),
					0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

			textView.setText(spannable);
		} else {
			textView.setText(keyText);
		}

		textView.setTextColor(keyTxtColor);
		textView.setId(id);

		textView.setGravity(Gravity.CENTER);

		int size = 36;
		if (id != 1012)
			size = 22;

		int Responsive = ResourceUtil.getTextSizeForResolution(size);
		ResourceUtil.setScaledTextSize(textView, Responsive);

		// Each key gets its own drawable of the normal key image; KeypadTouchListener swaps in the
		// pressed image on down and restores this one on up.
		Bitmap imageRight = ResourceUtil.getPngBitmap("t1_16_01");
		BitmapDrawable d = new BitmapDrawable(getResources(), imageRight);
		ResourceUtil.setBackgroundCompat(textView, d);
		textView.setOnTouchListener(new KeypadTouchListener());
		lin.addView(textView, layoutParams);
	}

	/**
	 * Replaces the view's background with a fill colour and a stroke of strokeThickness pixels,
	 * rounding the corners only when round is positive.
	 */
	private void drawRectWithStroke(View view, int INIT_COLOR_BORDER, int BORDER_COLOR, int strokeThickness, int round) {
		GradientDrawable drawable = ViewHelper.createGradientDrawable(INIT_COLOR_BORDER, 0);
		if (round > 0)
			drawable.setCornerRadius(round);
		drawable.setStroke(strokeThickness, BORDER_COLOR);
		ResourceUtil.setBackgroundCompat(view, drawable);
	}

	/**
	 * Same as drawRectWithStroke without a stroke; the radius is applied even when it is 0.
	 */
	private void drawRoundRect(View view, int INIT_COLOR_BORDER, int round) {
		GradientDrawable drawable = ViewHelper.createGradientDrawable(INIT_COLOR_BORDER, 0);
		drawable.setCornerRadius(round);
		ResourceUtil.setBackgroundCompat(view, drawable);
	}

	/**
	 * Fade-outs end with the view INVISIBLE, so checks elsewhere that compare against INVISIBLE
	 * match a view that was faded out. Stage 12 also hides the outline
	 * and both buttons once the last row appears. Stage 11 and -1 add nothing.
	 */
	private void fadeInAnim(final int stage, final View view, int startvalue, final int endvalue, int duration,
			int startOffset) {
		// Alpha runs from startvalue to endvalue and holds its end value; callers pass 1ms to
		// clear marks at once and 100ms to show them.
		AlphaAnimation alpha = new AlphaAnimation(startvalue, endvalue);
		alpha.setDuration(duration);
		alpha.setStartOffset(startOffset);
		alpha.setFillAfter(true);

		view.startAnimation(alpha);

		alpha.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// Visibility changes only when the fade ends, so a getVisibility check made while
				// a fade runs still sees the old state.
				if (endvalue == 1) {
					view.setVisibility(View.VISIBLE);
				} else {
					view.setVisibility(View.INVISIBLE);
				}
				if (stage == 12) {
					fadeInAnim(-1, findViewById(R.id.outlineImgview), 1, 0, 100,0);
					fadeInAnim(-1, showAnsBtn, 1, 0, 100, 0);
					fadeInAnim(-1, checkBtn, 1, 0, 100, 0);
					showAnsBtn.setEnabled(false);
					checkBtn.setEnabled(false);
				}
			}
		});
	}

	/**
	 * Puts the field's letters a, b, p, q, r, x, y and z in the custom typeface by replacing each
	 * with the one-character spannable that setSpannable builds; other characters are skipped.
	 * Each replacement swaps one character for one, so the loop index stays aligned: "-p" keeps
	 * length 2 and only index 1 changes.
	 */
	public static void formatExpression(EditText end) {
		String msg = end.getText().toString();
		SpannableStringBuilder str = new SpannableStringBuilder(msg);

		for (int a = 0; a < msg.length(); a++) {
			char charAt = str.charAt(a);
			switch (charAt) {
			case 'a':
				setSpannable("a");
				break;
			case 'b':
				setSpannable("b");
				break;
			case 'p':
				setSpannable("p");
				break;
			case 'q':
				setSpannable("q");
				break;
			case 'r':
				setSpannable("r");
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

			// Reads the spanChar that setSpannable has just stored, so the two calls stay paired
			// in this order.
			str.replace(a, a + 1, spanChar); // replace char a with spannable char
		}

		end.setText(str);
	}

	/**
	 * Builds the 15 keypad keys, wires the backspace and Enter images and points the keypad at
	 * row1aedittext. Digits fill four columns by index: 0, 4, 8 in column 1; 1, 5, 9 in column 2;
	 * 2, 6 in column 3; 3, 7 in column 4. Each key id is 1000 plus its digit, and
	 * KeypadTouchListener reverses that with id % 1000, so 1007 types "7".
	 */
	private void initKeyboard() {
		for (int a = 0; a < 10; a++) {
			LinearLayout lin = keypadCol1;
			switch (a) {
			case 1: case 5: case 9:
				lin = keypadCol2;
				break;
			case 2: case 6:
				lin = keypadCol3;
				break;
			case 3:case 7:
				lin = keypadCol4;
				break;
			}
			
			createKey(lin, a +1000, ResourceUtil.getDpAsPixelX(49),
					Color.parseColor("#383838"), String.valueOf(a ), false);
		}
		
		// Letter and sign keys continue the ids: 1010 p, 1011 q, 1012 minus, 1013 r, 1014 plus, so
		// once backspace joins column 4 every column holds four keys.
		createKey(keypadCol1, 1000 + 10, ResourceUtil.getDpAsPixelX(49),Color.parseColor("#383838"), "p", true);
		
		createKey(keypadCol2, 1000 + 11, ResourceUtil.getDpAsPixelX(49),Color.parseColor("#383838"), "q", true);
		
		createKey(keypadCol3,1000+12, ResourceUtil.getDpAsPixelX(49),Color.parseColor("#383838"), '-'+"", false);
		
		createKey(keypadCol3,1000+13, ResourceUtil.getDpAsPixelX(49),Color.parseColor("#383838"), "r", true);
		
		createKey(keypadCol4,1000+14, ResourceUtil.getDpAsPixelX(49),Color.parseColor("#383838"), '+'+"", false);
		
		ImageView deleteButton = (ImageView) findViewById(R.id.imageViewBckSp);
		deleteButton.setOnTouchListener(new KeypadTouchListener());	
		// Removing and re-adding the backspace image moves it to the end of column 4, below the
		// plus key.
		keypadCol4.removeView(deleteButton);
		keypadCol4.addView(deleteButton);//setOrder
		
		// The Enter image gets its own backgrounds, t1_16_09 normally and t1_16_10 while pressed,
		// unlike the digit and letter keys.
		ImageView enterlayout = (ImageView) ViewHelper.setDrawableAndFindView(deleteButton, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_16_01")), "t1_16_03", this, R.id.imageViewEnter);
		enterlayout.setOnTouchListener(new KeypadTouchListener());	
		ResourceUtil.setBackgroundCompat(enterlayout, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_16_09")));
		enterlayout.setImageBitmap(ResourceUtil.getPngBitmap("t1_16_04"));
		// The plus key is disabled and dimmed; Android does not call a touch listener on a
		// disabled view, so it never types.
		findViewById(1014).setEnabled(false);findViewById(1014).setAlpha(0.4f);
		
		// Sets row1aedittext as the keypad target with an empty modStr, so key presses have a
		// target before any field is touched.
		row1aedittext.requestFocus();
		cursorPos = row1aedittext.getSelectionStart();
		modEditTxt = row1aedittext;	
		modStr = "";
	}

	/**
	 * Looks up and styles every view, builds the spannable texts of the problem, identities, hints
	 * and answer rows, attaches the listeners and ends by building the keypad. Spans use fixed
	 * character indices into literal strings, so changing any string means recounting its spans.
	 */
	private void loadContainer() {
		
		
		ResourceUtil.setBackgroundCompat(findViewById(R.id.imageView1), new BitmapDrawable(getResources(),
				ResourceUtil.getPngBitmap("t1_16_08")));
		
		ResourceUtil.setBackgroundCompat(findViewById(R.id.imageView2), new BitmapDrawable(getResources(),
				ResourceUtil.getPngBitmap("t1_16_08")));
		
		ResourceUtil.setBackgroundCompat(findViewById(R.id.imageView3), new BitmapDrawable(getResources(),
				ResourceUtil.getPngBitmap("t1_16_08")));
				
		radioOn=new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_16_11"));
		radioOff=new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_16_12"));
		
		crossImg=new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_16_05"));
		tickImg=new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_16_06"));

		keypadtoplayout = (RelativeLayout) findViewById(R.id.keypadtoplayout);
		keypadtoplayout.setClickable(true);
		keypadLayout = (RelativeLayout) findViewById(R.id.keypadLayout);

		ResourceUtil.setBackgroundCompat(keypadLayout, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_16_13")));
		
		keypadCol1 = (LinearLayout) findViewById(R.id.keypadCol1);
		keypadCol2 = (LinearLayout) findViewById(R.id.keypadCol2);
		keypadCol3 = (LinearLayout) findViewById(R.id.keypadCol3);
		keypadCol4 = (LinearLayout) findViewById(R.id.keypadCol4);
		myTypeface = Typeface.createFromAsset(getResources().getAssets(),"font/Dustismo_Roman_Italic.ttf");
		
		// In "Factorise p4 - 81" index 10 is p and 11 the exponent 4; the span returned by the
		// helper goes on 11 with a 0.75 relative size.
		String strtxtID2 = "Factorise p4 - 81";
		Spannable myspan = new SpannableString(strtxtID2);
		Object span = ViewHelper.setSuperscriptSpan(myspan, new CustomTypefaceSpan("sans-serif", myTypeface), 10, 11,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		myspan.setSpan(span, 11, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		ViewHelper.setRelativeSizeSpan(0.75f, myspan, 11,
				12,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		
		toptxtview=(TextView)findViewById(R.id.toptxtview);
		// Each setTextAndMakeSpannable call gets the previous spannable and the next string, and
		// the spans after it index into that next string. In "(a + b)2 = a2 + 2ab + b2" the
		// letters sit at 1, 5, 11, 17 to 18 and 22 and the exponents at 7, 12 and 23.
		Spannable myspan2 = ViewHelper.setTextAndMakeSpannable(toptxtview, myspan, "(a + b)2 = a2 + 2ab + b2");
		myspan2.setSpan(new CustomTypefaceSpan("sans-serif", myTypeface), 1, 2,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		
		Object span2 = ViewHelper.setSuperscriptSpan(myspan2, new CustomTypefaceSpan("sans-serif", myTypeface), 5, 6,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		myspan2.setSpan(span2, 7, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		myspan2.setSpan(new RelativeSizeSpan(.75f), 7, 8,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		
		Object span3 = ViewHelper.setSuperscriptSpan(myspan2, new CustomTypefaceSpan("sans-serif", myTypeface), 11, 12,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		myspan2.setSpan(span3, 12, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		myspan2.setSpan(new RelativeSizeSpan(.75f), 12, 13,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		
		myspan2.setSpan(new CustomTypefaceSpan("sans-serif", myTypeface), 17, 19,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		
		Object span4 = ViewHelper.setSuperscriptSpan(myspan2, new CustomTypefaceSpan("sans-serif", myTypeface), 22, 23,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		myspan2.setSpan(span4, 23, 24, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		ViewHelper.setRelativeSizeSpan(0.75f, myspan2, 23,
				24,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		apb2layout = (RelativeLayout) findViewById(R.id.apb2layout);
		apb2layout.setOnTouchListener(new RuleTouchListener());
		
		apb2imgview = (ImageView) findViewById(R.id.apb2imgview);
		ResourceUtil.setBackgroundCompat(apb2imgview, radioOff);
		
		apb2txtview=(TextView)findViewById(R.id.apb2txtview);
		// Same positions as the string before, since "(a - b)2 = a2 - 2ab + b2" only swaps the
		// signs.
		Spannable myspan3 = ViewHelper.setTextAndMakeSpannable(apb2txtview,myspan2, "(a - b)2 = a2 - 2ab + b2");
		myspan3.setSpan(new CustomTypefaceSpan("sans-serif", myTypeface), 1, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		
		Object spanfourth = ViewHelper.setSuperscriptSpan(myspan3, new CustomTypefaceSpan("sans-serif", myTypeface), 5, 6,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		myspan3.setSpan(spanfourth, 7, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		myspan3.setSpan(new RelativeSizeSpan(.75f), 7, 8,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		
		Object spanfifth = ViewHelper.setSuperscriptSpan(myspan3, new CustomTypefaceSpan("sans-serif", myTypeface), 11, 12,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		myspan3.setSpan(spanfifth, 12, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		myspan3.setSpan(new RelativeSizeSpan(.75f), 12, 13,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		
		myspan3.setSpan(new CustomTypefaceSpan("sans-serif", myTypeface), 17, 19,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		
		Object spansix = ViewHelper.setSuperscriptSpan(myspan3, new CustomTypefaceSpan("sans-serif", myTypeface), 22, 23,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		myspan3.setSpan(spansix, 23, 24, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		ViewHelper.setRelativeSizeSpan(0.75f, myspan3, 23,
				24, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		amb2layout = (RelativeLayout) findViewById(R.id.amb2layout);
		amb2layout.setOnTouchListener(new RuleTouchListener());
		
		amb2imgview = (ImageView) findViewById(R.id.amb2imgview);
		ResourceUtil.setBackgroundCompat(amb2imgview, radioOff);
		
		amb2txtview=(TextView)findViewById(R.id.amb2txtview);
		// In "(a + b) (a - b) = a2 - b2" the letters sit at 1, 5, 9, 13, 18 and 23 and the
		// exponents at 19 and 24. The returned myspan4 is reused by both "Using the identity"
		// rows.
		Spannable myspan4 = ViewHelper.setTextAndMakeSpannable(amb2txtview, myspan3, "(a + b) (a - b) = a2 - b2");
		myspan4.setSpan(new CustomTypefaceSpan("sans-serif", myTypeface), 1, 2,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		myspan4.setSpan(new CustomTypefaceSpan("sans-serif", myTypeface), 5, 6,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		myspan4.setSpan(new CustomTypefaceSpan("sans-serif", myTypeface), 9, 10,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		myspan4.setSpan(new CustomTypefaceSpan("sans-serif", myTypeface), 13, 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		
		Object seven = ViewHelper.setSuperscriptSpan(myspan4, new CustomTypefaceSpan("sans-serif", myTypeface), 18, 19,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		myspan4.setSpan(seven, 19, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		myspan4.setSpan(new RelativeSizeSpan(.75f), 19, 20,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		
		Object eight = ViewHelper.setSuperscriptSpan(myspan4, new CustomTypefaceSpan("sans-serif", myTypeface), 23, 24,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		myspan4.setSpan(eight, 24, 25, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		ViewHelper.setRelativeSizeSpan(0.75f, myspan4, 24,
				25, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		apbamblayout = (RelativeLayout) findViewById(R.id.apbamblayout);
		apbamblayout.setOnTouchListener(new RuleTouchListener());
		
		apbambimgview = (ImageView) findViewById(R.id.apbambimgview);
		ResourceUtil.setBackgroundCompat(apbambimgview, radioOff);
		
		apbambtxtview = (TextView) findViewById(R.id.apbambtxtview);
		// In "(x + a) (x + b) = x2 + (a + b)x + ab" the letters sit at 1, 5, 9, 13, 18, 24, 28, 30
		// and 34 to 35, with the one exponent at 19.
		Spannable myspan5 = ViewHelper.setTextAndMakeSpannable(apbambtxtview, myspan4, "(x + a) (x + b) = x2 + (a + b)x + ab");
		myspan5.setSpan(new CustomTypefaceSpan("sans-serif", myTypeface), 1, 2,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		myspan5.setSpan(new CustomTypefaceSpan("sans-serif", myTypeface), 5, 6,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		myspan5.setSpan(new CustomTypefaceSpan("sans-serif", myTypeface), 9, 10,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		myspan5.setSpan(new CustomTypefaceSpan("sans-serif", myTypeface), 13, 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		
		Object nine = ViewHelper.setSuperscriptSpan(myspan5, new CustomTypefaceSpan("sans-serif", myTypeface), 18, 19,	Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		myspan5.setSpan(nine, 19, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		myspan5.setSpan(new RelativeSizeSpan(.75f), 19, 20,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);		
		myspan5.setSpan(new CustomTypefaceSpan("sans-serif", myTypeface), 24, 25, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		myspan5.setSpan(new CustomTypefaceSpan("sans-serif", myTypeface), 28, 29,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		myspan5.setSpan(new CustomTypefaceSpan("sans-serif", myTypeface), 30, 31,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		myspan5.setSpan(new CustomTypefaceSpan("sans-serif", myTypeface), 34, 36,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		xablayout = (RelativeLayout) findViewById(R.id.xablayout);
		xablayout.setOnTouchListener(new RuleTouchListener());
		
		xabimgview = (ImageView) findViewById(R.id.xabimgview);
		ResourceUtil.setBackgroundCompat(xabimgview, radioOff);
		
		xabtxtview = (TextView) findViewById(R.id.xabtxtview);
		// xabtxtview is given myspan5 directly because it is the last string in the chain.
		xabtxtview.setText(myspan5);

		checkBtn = (Button) findViewById(R.id.checkBtn);
		// checkBtn is green with a darker stroke; MyButtonTouchListener draws a darker pair while
		// pressed and restores these colours on release.
		drawRectWithStroke(checkBtn, Color.parseColor("#43A047"), Color.parseColor("#368139"), 2, textRound);
		checkBtn.setOnTouchListener(new MyButtonTouchListener());

		showAnsBtn = (Button) findViewById(R.id.showAnsBtn);
		drawRoundRect(showAnsBtn, Color.parseColor("#FFFFFF"), textRound);
		showAnsBtn.setOnTouchListener(new MyButtonTouchListener());

		// In the hint, index 98 is the variable a and 104 is b, the only characters in the custom
		// typeface; the same spannable is reused for the row-2 hint.
		String strtxtID3 = "First select an identity to simplify the highlighted terms and then enter the values of variables a and b.";
		Spannable myspan6 = new SpannableString(strtxtID3);
		myspan6.setSpan(new CustomTypefaceSpan("sans-serif", myTypeface), 104, 105,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		myspan6.setSpan(new CustomTypefaceSpan("sans-serif", myTypeface), 98, 99, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		row1Hinttxtview=(TextView)findViewById(R.id.textView3);
		row1Hinttxtview.setText(myspan6);
		drawRoundRect(row1Hinttxtview, textBackColor, textRound);
		
		// In "p4 - 81" the exponent is at index 1.
		String firstexpstr = "p4 - 81";
		Spannable firstexpspan = new SpannableString(firstexpstr);
		Object span1 = ViewHelper.setSuperscriptSpan(firstexpspan, new CustomTypefaceSpan("sans-serif", myTypeface), 0, 1,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		firstexpspan.setSpan(span1, 1, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		ViewHelper.setRelativeSizeSpan(0.75f, firstexpspan, 1, 2,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		
		firstExpimgview=(TextView) findViewById(R.id.firstExpimgview);
		firstExpimgview.setText(firstexpspan);
		
		firstexpimgview=(ImageView) findViewById(R.id.firstexpimgview);
		drawRoundRect(firstexpimgview, highlightColor, highlighBoxRound);
		
		// The "a = " and "b = " labels style only the letter at index 0; both spannables are
		// shared with the row-2 labels.
		String strtxtID = "a = ";
		Spannable myspan1 = new SpannableString(strtxtID);
		myspan1.setSpan(new CustomTypefaceSpan("sans-serif", myTypeface), 0, 1,	Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		
		row1atxtview = (TextView) findViewById(R.id.row1atxtview);
		Spannable myspannn = ViewHelper.setTextAndMakeSpannable(row1atxtview, myspan1, "b = ");
		myspannn.setSpan(new CustomTypefaceSpan("sans-serif", myTypeface), 0, 1,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		
		row1btxtview = (TextView) findViewById(R.id.row1btxtview);
		row1btxtview.setText(myspannn);		
		
		row1aedittext = (EditText) findViewById(R.id.row1aedittext);
		
		// Edit fields start dimmed at 0.4; RuleTouchListener restores full alpha and enables them
		// once an identity is picked for their row.
		row1aedittext.setAlpha(0.4f);
		
		drawRectWithStroke(row1aedittext, etTxtNormClr, etTxtNormStrkClr, 1, highlighBoxRound);
		
		row1aedittext.setOnTouchListener(new MyEditTouchListener());
		row1aedittext.setOnClickListener(new EditTextClickListener());
		// Long-press is turned off on each field, so it opens no text-selection actions.
		row1aedittext.setLongClickable(false);

		row1bedittext = (EditText) findViewById(R.id.row1bedittext);
		drawRectWithStroke(row1bedittext, etTxtNormClr, etTxtNormStrkClr, 1, highlighBoxRound);
		
		row1bedittext.setAlpha(0.4f);
		row1bedittext.setOnTouchListener(new MyEditTouchListener());
		row1bedittext.setOnClickListener(new EditTextClickListener());
		row1bedittext.setLongClickable(false);
		
		row1aeditwrngimgView=(ImageView) findViewById(R.id.row1aeditwrngimgView);
		row1beditwrngimgView=(ImageView) findViewById(R.id.row1beditwrngimgView);
		row1apowereditwrngimgView=(ImageView) findViewById(R.id.row1apowereditwrngimgView);
		
		
		row1apoweredittext = (EditText) findViewById(R.id.row1apoweredittext);
		drawRectWithStroke(row1apoweredittext, etTxtNormClr, etTxtNormStrkClr, 1, highlighBoxRound);
		
		row1apoweredittext.setAlpha(0.4f);
		row1apoweredittext.setOnTouchListener(new MyEditTouchListener());
		row1apoweredittext.setOnClickListener(new EditTextClickListener());
		row1apoweredittext.setLongClickable(false);
		
		// Message panel moved by animSet; checkIdentity sets its text.
		msglayout=(RelativeLayout) findViewById(R.id.msglayout);
		ResourceUtil.setBackgroundCompat(msglayout,
				new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_13_11")));
		
		msgtxtview = (TextView) findViewById(R.id.msgtxtview);
		welldoneclosemsgbtn = (Button) findViewById(R.id.welldoneclosemsgbtn);
		welldoneclosemsgbtn.setOnTouchListener(new CloseMsgTouchListener());
		
		msgCloseDownBtn = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_16_16"));
		msgCloseNBtn = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_16_15"));
		ResourceUtil.setBackgroundCompat(welldoneclosemsgbtn, msgCloseNBtn);

		myScrollView = (ScrollView) findViewById(R.id.myScrollView);
		myScrollView.setVerticalScrollBarEnabled(true);
		// The scroll view takes focus only when no child does, and its touch listener requests
		// focus on each touch and returns false so scrolling still proceeds.
		myScrollView.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
		myScrollView.setFocusable(true);
		myScrollView.setFocusableInTouchMode(true);
		
		myScrollView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent event) {
				view.requestFocusFromTouch();
				return false;
			}
		});	
		
		apb2wrngimgView=(ImageView) findViewById(R.id.apb2wrngimgView);
		amb2wrngimgView=(ImageView) findViewById(R.id.amb2wrngimgView);
		apbambwrngimgView=(ImageView) findViewById(R.id.apbambwrngimgView);
		xabwrngimgView=(ImageView) findViewById(R.id.xabwrngimgView);
		
		// secondrowlayout and thirdrowlayout are grown by HeightAnimation, whose cast needs their
		// parent to be a LinearLayout.
		secondrowlayout=(RelativeLayout) findViewById(R.id.secondrowlayout);
		secondrowlayoutdown=(RelativeLayout) findViewById(R.id.secondrowlayoutdown);
		
		// In "= (p2) 2 - (9) 2" the inner exponent at 4 takes the helper's span and the outer
		// exponents at 7 and 15 a plain SuperscriptSpan, each at 0.75 size.
		String secondmidexp = "= (p2) 2 - (9) 2";
		Spannable spanmainsup = new SpannableString(secondmidexp);
		Object span24 = ViewHelper.setSuperscriptSpan(spanmainsup, new CustomTypefaceSpan("sans-serif", myTypeface), 3, 4,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		spanmainsup.setSpan(span24, 4, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		spanmainsup.setSpan(new RelativeSizeSpan(0.75f), 4, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		spanmainsup.setSpan(new SuperscriptSpan(), 7, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		spanmainsup.setSpan(new RelativeSizeSpan(0.75f), 7, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		
		spanmainsup.setSpan(new SuperscriptSpan(), 15, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		ViewHelper.setRelativeSizeSpan(0.75f, spanmainsup, 15,16,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		
		secondrowAnstextview=(TextView)findViewById(R.id.secondrowAnstextview);
		secondrowAnstextview.setText(spanmainsup);
		row2hinttext=(TextView)findViewById(R.id.row2hinttext);
		drawRoundRect(row2hinttext, textBackColor, textRound);
		
		row2hinttext.setText(myspan6);
		
		secondexpimgview=(ImageView)findViewById(R.id.secondexpimgview);
		drawRoundRect(secondexpimgview, highlightColor, highlighBoxRound);
		
		
		// In "= (p2 + 9) (p2 - 9)" each p and its exponent sit at 3 to 4 and 12 to 13.
		String  secondexp="= (p2 + 9) (p2 - 9)";
		Spannable secondexpspan = new SpannableString(secondexp);
		Object secondspan4 = ViewHelper.setSuperscriptSpan(secondexpspan, new CustomTypefaceSpan("sans-serif", myTypeface), 3, 4,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		secondexpspan.setSpan(secondspan4, 4, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		secondexpspan.setSpan(new RelativeSizeSpan(0.75f), 4, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		
		Object secondspanup = ViewHelper.setSuperscriptSpan(secondexpspan, new CustomTypefaceSpan("sans-serif", myTypeface), 12, 13,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		secondexpspan.setSpan(secondspanup, 13, 14,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		ViewHelper.setRelativeSizeSpan(0.75f, secondexpspan, 13,
				14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		
		secondExptxtview=(TextView)findViewById(R.id.secondExptxtview);
		secondExptxtview.setText(secondexpspan);
		
		
		row2atxtview = (TextView) findViewById(R.id.row2atxtview);
		row2atxtview.setText(myspan1);
		
		row2btxtview = (TextView) findViewById(R.id.row2btxtview);
		row2btxtview.setText(myspannn);
		
		row2aedittext = (EditText) findViewById(R.id.row2aedittext);
		row2aedittext.setAlpha(0.4f);
		
		drawRectWithStroke(row2aedittext, etTxtNormClr, etTxtNormStrkClr, 1, highlighBoxRound);
		
		row2aedittext.setOnTouchListener(new MyEditTouchListener());
		row2aedittext.setOnClickListener(new EditTextClickListener());
		row2aedittext.setLongClickable(false);

		row2bedittext = (EditText) findViewById(R.id.row2bedittext);
		
		row2bedittext.setAlpha(0.4f);
		drawRectWithStroke(row2bedittext, etTxtNormClr, etTxtNormStrkClr, 1, highlighBoxRound);
		
		row2bedittext.setOnTouchListener(new MyEditTouchListener());
		row2bedittext.setOnClickListener(new EditTextClickListener());
		row2bedittext.setLongClickable(false);			
		
		row2aeditwrngimgView=(ImageView) findViewById(R.id.row2aeditwrngimgView);
		row2beditwrngimgView=(ImageView) findViewById(R.id.row2beditwrngimgView);
		
		
		thirdrowlayout=(RelativeLayout) findViewById(R.id.thirdrowlayout);
		thirdrowlayoutdown=(RelativeLayout) findViewById(R.id.thirdrowlayoutdown);
		
		
		thirdrowAnstextview=(TextView) findViewById(R.id.thirdrowAnstextview);
		// In "= (p2 + 9) (p + 3) (p - 3)" the exponent is at 4 and the p of each linear factor at
		// 12 and 20.
		String thirdexp = "= (p2 + 9) (p + 3) (p - 3)";
		Spannable spanthirdsup = new SpannableString(thirdexp);
		Object spanthirdsupsp = ViewHelper.setSuperscriptSpan(spanthirdsup, new CustomTypefaceSpan("sans-serif", myTypeface), 3, 4,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		spanthirdsup.setSpan(spanthirdsupsp, 4, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		spanthirdsup.setSpan(new RelativeSizeSpan(0.75f), 4, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		spanthirdsup.setSpan(new CustomTypefaceSpan("sans-serif", myTypeface), 12, 13,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		spanthirdsup.setSpan(new CustomTypefaceSpan("sans-serif", myTypeface), 20, 21, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				
		thirdrowAnstextview.setText(spanthirdsup);
		thirdrowAnstextview.setText(spanthirdsup);
		
		// Both answer rows explain their step with the difference-of-squares spannable built
		// above.
		row2identityTxt=(TextView)findViewById(R.id.row2identityTxt);
		row2identityTxt.setText("Using the identity  ");
		row2identityTxt.append(myspan4);
		row2identityTxt.append("  we get,");
		
		rowthirdidentityTxt=(TextView)findViewById(R.id.rowthirdidentityTxt);
		rowthirdidentityTxt.setText("Using the identity  ");
		rowthirdidentityTxt.append(myspan4);
		rowthirdidentityTxt.append("  we get,");
		
		upperlayout = (RelativeLayout) findViewById(R.id.upperlayout);
		// upperlayout stays clickable until the intro audio ends, when the completion callback
		// fades it out and clears that flag.
		upperlayout.setClickable(true);
		
		initKeyboard();
	}	
	

	/**
	 * Handles every keypad key plus the backspace and Enter images. Down shows the pressed image;
	 * up restores it, slides away a visible message, applies the key to modEditTxt, then restyles
	 * the field's letters and moves its selection to the end. Returns true, so the keys consume
	 * their touches.
	 */
	class KeypadTouchListener implements OnTouchListener {

		public KeypadTouchListener() {
		}

		@Override
		public boolean onTouch(View v, MotionEvent event) {

			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				String imgName = "t1_16_02";
				if(v.getId()==R.id.imageViewEnter)
					imgName="t1_16_10";
				
				Bitmap imageRight = ResourceUtil.getPngBitmap(imgName);
				BitmapDrawable d = new BitmapDrawable(getResources(), imageRight);

				ResourceUtil.setBackgroundCompat(v, d);

			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				if (msglayout.getVisibility() == View.VISIBLE) {
					animSet(msglayout, 1, 0, 500, 0, 0, 0, 0, ResourceUtil.getDpAsPixelX(90));
				}
				String val = "";
				int id = v.getId();

				switch (id) {
				// Backspace edits only an enabled field: the helper gets cursorPos and its return
				// becomes the new cursorPos. A mark beside the edited field is cleared with a 1ms
				// fade, so a cross disappears as soon as the value is touched.
				case R.id.imageViewBckSp:
					ResourceUtil.setBackgroundCompat(v, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_16_01")));
					if (modEditTxt.isEnabled()) {
						cursorPos = ResourceUtil.deleteCharAt(modEditTxt, cursorPos);
						modStr = modEditTxt.getText().toString();
						if(current_row==1){
							if (modEditTxt == row1aedittext) {
								if (row1aeditwrngimgView.getVisibility() == View.VISIBLE) {
									fadeInAnim(-1, row1aeditwrngimgView, 1, 0, 1,	0);
								}
							} else if (modEditTxt == row1bedittext) {
								if(row1beditwrngimgView.getVisibility() == View.VISIBLE){
									fadeInAnim(-1, row1beditwrngimgView, 1, 0, 1,	0);}
							} else if(modEditTxt == row1apoweredittext){
								if(row1apowereditwrngimgView.getVisibility() == View.VISIBLE){
									fadeInAnim(-1, row1apowereditwrngimgView, 1, 0, 1,	0);}
							}
						}else if(current_row==2){
							if(modEditTxt == row2aedittext){
								if(row2aeditwrngimgView.getVisibility() == View.VISIBLE){
									fadeInAnim(-1, row2aeditwrngimgView, 1, 0, 1,	0);}
							}else if(modEditTxt == row2bedittext){
								if(row2beditwrngimgView.getVisibility() == View.VISIBLE){
									fadeInAnim(-1, row2beditwrngimgView, 1, 0, 1,	0);}
							}
						}
					}
					break;

				case R.id.imageViewEnter:
					
					ResourceUtil.setBackgroundCompat(v, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_16_09")));					

					// Enter needs the current row-1 field to be non-empty before it moves on. From
					// a it goes to the power field while that is still enabled. Otherwise it goes
					// to b if the b field is enabled, and otherwise it runs the check. On the b
					// field, Enter always runs the check.
					if (modEditTxt == row1aedittext) {
						if (row1aedittext.getText().toString().length() > 0) {
							if (row1apoweredittext.isEnabled()) {
								row1apoweredittext.requestFocus();
								modEditTxt = row1apoweredittext;
								cursorPos = modEditTxt.getSelectionStart();
								modStr = modEditTxt.getText().toString();
							} else if(row1bedittext.isEnabled()){
								row1bedittext.requestFocus();
								modEditTxt = row1bedittext;
								cursorPos = modEditTxt.getSelectionStart();
								modStr = modEditTxt.getText().toString();
							}else {
								checkIdentity();
							}
						}
					}else  if(modEditTxt == row1apoweredittext){
						if (row1apoweredittext.getText().toString().length() > 0) {
							if (row1bedittext.isEnabled()) {
								row1bedittext.requestFocus();
								modEditTxt = row1bedittext;
								cursorPos = modEditTxt.getSelectionStart();
								modStr = modEditTxt.getText().toString();
							}else {
								checkIdentity();
							}
						}
					} else if (modEditTxt == row1bedittext) {
						checkIdentity();
					}else if(modEditTxt == row2aedittext){
						if (row2aedittext.getText().toString().length() > 0) {
							if (row2bedittext.isEnabled()) {
								row2bedittext.requestFocus();
								modEditTxt = row2bedittext;
								cursorPos = modEditTxt.getSelectionStart();
								modStr = modEditTxt.getText().toString();
							} else {
								checkIdentity();
							}
						}
					}else if (modEditTxt == row2bedittext) {
						checkIdentity();
					}else {
						// Shown only when modEditTxt is none of the five fields.
						AppUtils.showToast(getContext(), "Please enter all the value!",
								2, true);
					}
					break;

				default:
					ResourceUtil.setBackgroundCompat(v, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_16_01")));
					
					
					// Length limit: one character, or two once the text holds a sign. Example:
					// with "3" in the field, the 7 and minus keys do nothing, since no sign is
					// present; with "-" and the cursor after it, the 3 key gives "-3", after which
					// further keys are ignored.
					int maxLength = 1;
					if(modStr.contains('-'+"")|| modStr.contains('+'+"")){
						maxLength=2;
					}
					
					ViewHelper.newBuilderWithString("").append(cursorPos)
							.toString();
					
					if (modStr.length() < maxLength) {
						switch (id) {
						case 1010:
							val = "p";
							cursorPos = ResourceUtil.insertTextAt(modEditTxt, val, cursorPos);
							break;
						case 1011:
							val = "q";
							cursorPos = ResourceUtil.insertTextAt(modEditTxt, val, cursorPos);
							break;	
						case 1012:
							val = '-'+"";
							cursorPos = ResourceUtil.insertTextAt(modEditTxt, val, cursorPos);
							break;
						case 1013:
							val = "r";
							cursorPos = ResourceUtil.insertTextAt(modEditTxt, val, cursorPos);
							break;
						default:
							// Digit keys 1000 to 1009 map to their digit by id % 1000, so 1004
							// gives "4".
							val = String.valueOf(id % 1000);
							cursorPos = ResourceUtil.insertTextAt(modEditTxt, val, cursorPos);
							break;
						}
					}
					// modStr is refreshed even when nothing was inserted, keeping the length check
					// in step with the field.
					modStr = modEditTxt.getText().toString();
					
				}
				// Runs after every key release, including backspace and Enter; after Enter
				// modEditTxt may already be the next field.
				formatExpression(modEditTxt);
				modEditTxt.setSelection(modEditTxt.getText().length());
			}
			return true;
		}
	}
	
	/**
	 * Chosen identity row: 0 for none, 1 to 4 for apb2, amb2, apbamb and xab. Only 3 is graded as
	 * right.
	 */
	public int selectedIdentity=0;
	/**
	 * Gives showAnsBtn and checkBtn their pressed look on down, and on up restores it and runs
	 * showNextStep or checkIdentity. Returns false, so the button's own touch handling runs too.
	 */
	class MyButtonTouchListener implements OnTouchListener {

		public MyButtonTouchListener() {
		}

		@Override
		public boolean onTouch(View v, MotionEvent event) {

			if (event.getAction() == MotionEvent.ACTION_DOWN) {				
				if(v==showAnsBtn){
					showAnsBtn.setTextColor(Color.parseColor("#FFFFFF"));
					drawRoundRect(v, Color.parseColor("#42A5F5"), textRound);
				}else{
				drawRectWithStroke(v, Color.parseColor("#317534"), Color.parseColor("#275E2A"), 2, textRound);
				}				
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				if(v==showAnsBtn){
					showAnsBtn.setTextColor(Color.parseColor("#383838"));
					drawRoundRect(v, Color.parseColor("#FFFFFF"), textRound);
					
					showNextStep();					
				}else{
					drawRectWithStroke(v, Color.parseColor("#43A047"), Color.parseColor("#368139"), 2, textRound);
					checkIdentity();
				}
			}
			return false;
		}
	}
	/**
	 * Click handler of the five fields: takes focus, hides the soft keyboard and makes the clicked
	 * field the keypad target with the cursor at its current selection.
	 */
	class EditTextClickListener implements OnClickListener {

		public EditTextClickListener() {
		}

		@Override
		public void onClick(View view) {
			view.requestFocus();
			InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
			EditText edit = (EditText) view;
			cursorPos = edit.getSelectionStart();
			modEditTxt = edit;
			modStr = modEditTxt.getText().toString();
		}
	}

	/**
	 * Does the same as EditTextClickListener when a field gains focus; lost focus or a null view
	 * is ignored.
	 */
	class EditTextFocusChangeListner implements OnFocusChangeListener {

		public EditTextFocusChangeListner() {
		}

		@Override
		public void onFocusChange(View v, boolean hasFocus) {
			if (hasFocus && v!=null) {
				InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
				EditText edit = (EditText) v;
				cursorPos = edit.getSelectionStart();
				modEditTxt = edit;
				modStr = modEditTxt.getText().toString();
			}
		}
	}

	/**
	 * Close button of the message panel: pressed and normal images on down and up, and on up the
	 * panel slides out if it is showing. Returns true, consuming the touch.
	 */
	class CloseMsgTouchListener implements OnTouchListener {

		public CloseMsgTouchListener() {
		}

		@Override
		public boolean onTouch(View view, MotionEvent event) {
			int action = event.getAction();
			if (action== MotionEvent.ACTION_DOWN) {
				ResourceUtil.setBackgroundCompat(view, msgCloseDownBtn);
			} else if (action == MotionEvent.ACTION_UP) {
				ResourceUtil.setBackgroundCompat(view, msgCloseNBtn);
				if(msglayout.getVisibility()==View.VISIBLE){
					animSet(msglayout, 1, 0, 500, 0, 0, 0, 0, ResourceUtil.getDpAsPixelX(90));
				}
			}
			return true;
		}
	}

	/**
	 * Touch handler of the five fields. Down takes focus, hides the soft keyboard and draws the
	 * blue pressed stroke; up ends on the normal stroke, slides away a visible message, makes the
	 * touched field the keypad target and clears every visible field mark in 1ms. Returns true,
	 * consuming the touch.
	 */
	class MyEditTouchListener implements OnTouchListener {

		public MyEditTouchListener() {
		}

		@Override
		public boolean onTouch(View view, MotionEvent event) {
			int action = event.getAction();
			if (action == MotionEvent.ACTION_DOWN) {
				view.requestFocus();

				InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

				drawRectWithStroke(view, Color.parseColor("#FFFFFF"),etTxtDownClr, 1, highlighBoxRound);
			} else if (action == MotionEvent.ACTION_UP && view!=null) {
				drawRectWithStroke(view, Color.parseColor("#FFFFFF"),etTxtDownClr, 1, highlighBoxRound);
				drawRectWithStroke(view, etTxtNormClr, etTxtNormStrkClr, 1, highlighBoxRound);
				if (msglayout.getVisibility() == View.VISIBLE) {
					animSet(msglayout, 1, 0, 500, 0, 0, 0, 0,ResourceUtil.getDpAsPixelX(90));
				}
				EditText edit = (EditText) view;
				cursorPos = edit.getSelectionStart();
				modEditTxt = edit;
				modStr = modEditTxt.getText().toString();

				if (row1aeditwrngimgView.getVisibility() == View.VISIBLE) {
					fadeInAnim(-1, row1aeditwrngimgView, 1, 0, 1, 0);
				}
				if(row1apowereditwrngimgView.getVisibility() == View.VISIBLE){
					fadeInAnim(-1, row1apowereditwrngimgView, 1, 0, 1, 0);
				}
				if (row1beditwrngimgView.getVisibility() == View.VISIBLE) {
					fadeInAnim(-1, row1beditwrngimgView, 1, 0, 1, 0);
				}
				if (row2aeditwrngimgView.getVisibility() == View.VISIBLE) {
					fadeInAnim(-1, row2aeditwrngimgView, 1, 0, 1, 0);
				}
				if (row2beditwrngimgView.getVisibility() == View.VISIBLE) {
					fadeInAnim(-1, row2beditwrngimgView, 1, 0, 1, 0);
				}				
			}
			return true;
		}
	}
	
	/**
	 * Radio behaviour of the four identity rows. Down turns the current radio off; up hides the
	 * message and the previous identity mark, then turns on the touched row's radio and records
	 * its image, mark view and number.
	 */
	class RuleTouchListener implements OnTouchListener {

		public RuleTouchListener() {
		}

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			int action = event.getAction();
			if (action == MotionEvent.ACTION_DOWN) {
				if (selRuleimgView != null) {
					ResourceUtil.setBackgroundCompat(selRuleimgView, radioOff);
				}

			} else if (action == MotionEvent.ACTION_UP) {
				if (msglayout.getVisibility() == View.VISIBLE) {
					animSet(msglayout, 1, 0, 500, 0, 0, 0, 0,
							ResourceUtil.getDpAsPixelX(90));
				}
				if(selWrngimgView!=null){
					if(selWrngimgView.getVisibility()==View.VISIBLE)
						fadeInAnim(-1, selWrngimgView, 1, 0, 100, 0);
				}
				// selRuleimgView is null only before a row's first pick, at start or after a pass
				// or reveal, so each row's fields are enabled at full alpha once and
				// keypadtoplayout stops being clickable. With current_row 3 no fields are enabled.
				if (selRuleimgView == null) {
					keypadtoplayout.setClickable(false);
					if(current_row==1) {
						row1aedittext.setAlpha(1f);
						row1aedittext.setEnabled(true);
						row1bedittext.setAlpha(1f);
						row1bedittext.setEnabled(true);
						row1apoweredittext.setAlpha(1f);
						row1apoweredittext.setEnabled(true);
					}
					else if(current_row==2){
						row2aedittext.setAlpha(1f);
						row2aedittext.setEnabled(true);
						row2bedittext.setAlpha(1f);
						row2bedittext.setEnabled(true);
					}
				}

				if(v==apb2layout){					
					ResourceUtil.setBackgroundCompat(apb2imgview, radioOn);
					selRuleimgView = apb2imgview;
					selWrngimgView=apb2wrngimgView;
					selectedIdentity=1;
				}else if(v==amb2layout){					
					ResourceUtil.setBackgroundCompat(amb2imgview, radioOn);
					selRuleimgView =amb2imgview;
					selWrngimgView=amb2wrngimgView;
					selectedIdentity=2;
				}else if(v==apbamblayout){					
					ResourceUtil.setBackgroundCompat(apbambimgview, radioOn);
					selRuleimgView =apbambimgview;
					selWrngimgView=apbambwrngimgView;
					selectedIdentity=3;
				}else if(v==xablayout){					
					ResourceUtil.setBackgroundCompat(xabimgview, radioOn);
					selRuleimgView =xabimgview;
					selWrngimgView=xabwrngimgView;
					selectedIdentity=4;
				}else{
					// Returns false in every case, so the touch is not consumed here.
					return false;
				}				

			}
			return false;
		}
	}

	/**
	 * Fills in the correct row values, marks identity 3 with a tick, and expands the next row,
	 * just like a correct check. Fields are locked so they cannot be edited afterwards. When
	 * current_row is 3, only the radio, the selected identity and keypadtoplayout are reset.
	 */
	private void showNextStep() {
		// A visible message slides out first, since the reveal replaces what it reported.
		if(msglayout.getVisibility()==View.VISIBLE){
			animSet(msglayout, 1, 0, 500, 0, 0, 0, 0, ResourceUtil.getDpAsPixelX(90));
		}
		switch(current_row){
		
		case 1:	
			
			// Field marks clear with a 1ms fade; of the three wrong identity marks only the first
			// visible one, checked in the order apb2, amb2, xab, is faded out.
			if(row1aeditwrngimgView.getVisibility()==View.VISIBLE){
				fadeInAnim(-1, row1aeditwrngimgView, 1, 0, 1,	0);
			}
			if(row1apowereditwrngimgView.getVisibility()==View.VISIBLE){
				fadeInAnim(-1, row1apowereditwrngimgView, 1, 0, 1,	0);
			}
			if(row1beditwrngimgView.getVisibility()==View.VISIBLE){
				fadeInAnim(-1, row1beditwrngimgView, 1, 0, 1,	0);
			}
			
			if(apb2wrngimgView.getVisibility()==View.VISIBLE){
				fadeInAnim(-1, apb2wrngimgView, 1, 0, 100,0);
			}else if(amb2wrngimgView.getVisibility()==View.VISIBLE){
				fadeInAnim(-1, amb2wrngimgView, 1, 0, 100,0);
			}else if(xabwrngimgView.getVisibility()==View.VISIBLE){
				fadeInAnim(-1, xabwrngimgView, 1, 0, 100,0);
			}
			
			ResourceUtil.setBackgroundCompat(apbambwrngimgView, tickImg);
			// selWrngimgView points at the tick only when it was just faded in, so the next
			// identity pick fades it away.
			if(apbambwrngimgView.getVisibility()==View.INVISIBLE){
				fadeInAnim(-1, apbambwrngimgView, 0, 1, 100, 0);
				selWrngimgView = apbambwrngimgView;
			}
			
			HeightAnimation anim = new HeightAnimation(secondrowlayout, ResourceUtil.getDpAsPixelX(364), 600);
			secondrowlayout.startAnimation(anim);
			fadeInAnim(11, secondrowlayoutdown, 0, 1, 500, 600);			
			
			row1Hinttxtview.setVisibility(View.INVISIBLE);			
			
			// The answer values are written and then restyled, so they look like typed input.
			row1aedittext.setText("p");row1apoweredittext.setText("2");
			row1bedittext.setText("9");
										
			formatExpression(row1aedittext);			
			formatExpression(row1apoweredittext);
			formatExpression(row1bedittext);
			
			row1aedittext.setEnabled(false);
			row1bedittext.setEnabled(false);
			row1apoweredittext.setEnabled(false);
			row1aedittext.setFocusable(false);
			row1bedittext.setFocusable(false);
			row1apoweredittext.setFocusable(false);
			
			row1aedittext.setFocusableInTouchMode(false);
			row1bedittext.setFocusableInTouchMode(false);
			row1apoweredittext.setFocusableInTouchMode(false);
			
			row1aedittext.setClickable(false);
			row1bedittext.setClickable(false);
			row1apoweredittext.setClickable(false);
			
			row2aedittext.requestFocus();
			
			modEditTxt = row2aedittext;
			cursorPos = row2aedittext.getSelectionStart();
			modStr = row2aedittext.getText().toString();
			current_row = 2;
		
			break;
		case 2:			
			if(row2aeditwrngimgView.getVisibility()==View.VISIBLE){
				fadeInAnim(-1, row2aeditwrngimgView, 1, 0, 1,	0);
			}
			if(row2beditwrngimgView.getVisibility()==View.VISIBLE){
				fadeInAnim(-1, row2beditwrngimgView, 1, 0, 1,	0);
			}
			if(apb2wrngimgView.getVisibility()==View.VISIBLE){
				fadeInAnim(-1, apb2wrngimgView, 1, 0, 100,0);
			}else if(amb2wrngimgView.getVisibility()==View.VISIBLE){
				fadeInAnim(-1, amb2wrngimgView, 1, 0, 100,0);
			}else if(xabwrngimgView.getVisibility()==View.VISIBLE){
				fadeInAnim(-1, xabwrngimgView, 1, 0, 100,0);
			}
			ResourceUtil.setBackgroundCompat(apbambwrngimgView, tickImg);
			if(apbambwrngimgView.getVisibility()==View.INVISIBLE){
				fadeInAnim(-1, apbambwrngimgView, 0, 1, 100, 0);
				selWrngimgView = apbambwrngimgView;
			}
			
			HeightAnimation anim2 = new HeightAnimation(thirdrowlayout, ResourceUtil.getDpAsPixelX(120), 500);
			thirdrowlayout.startAnimation(anim2);
			// Stage 12 hides the outline and both buttons after the last row shows, as after a
			// correct row-2 check.
			fadeInAnim(12, thirdrowlayoutdown, 0, 1, 500, 400);			
			
			row2hinttext.setVisibility(View.INVISIBLE);			
			
			row2aedittext.setText("p");
			row2bedittext.setText("3");
						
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
						
			break;
		}
		// Runs for every row, including 3: turns the radio off, makes keypadtoplayout clickable
		// and clears the choice, so the next row starts with no identity.
		if (selRuleimgView != null) {
			ResourceUtil.setBackgroundCompat(selRuleimgView, radioOff);
			
		}
		keypadtoplayout.setClickable(true);
		selRuleimgView = null;
		selectedIdentity = 0;
	}
	
	/**
	 * Grows a layout's height from 0 to layHeight linearly, then scrolls the scroll view down.
	 * Both buttons are disabled while it runs and re-enabled when it ends.
	 */
	class HeightAnimation extends Animation implements Animation.AnimationListener {
		public RelativeLayout layout;
		public int layHeight;
		public int duration;

		public HeightAnimation(RelativeLayout lay, int heightlay, int dur) {
			this.layout = lay;
			this.layHeight = heightlay;
			this.duration = dur;
		}

		@Override
		public void applyTransformation(float interpolatedTime, Transformation t) {
			int newHeight;
			// Height at each frame is layHeight times the elapsed fraction, e.g. 364dp at 0.25 of
			// the 600ms row-1 growth gives 91dp; fill-after keeps the full height afterwards.
			newHeight = (int) (layHeight * interpolatedTime);
			// The cast needs the layout's parent to be a LinearLayout; any other parent type
			// throws ClassCastException here.
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layout.getLayoutParams();
			params.height = newHeight;
			layout.setLayoutParams(params);
			layout.requestLayout();
		}

		@Override
		public void initialize(int width, int height, int parentWidth,
				int parentHeight) {
			super.initialize(width, height, parentWidth, parentHeight);
			initialHeight = actualHeight;
			setDuration(duration);
			setFillAfter(true);
			setInterpolator(new LinearInterpolator());
			// The animation listens to itself, so its start and end toggle the buttons without
			// callers adding a listener.
			setAnimationListener(this);
		}

		@Override
		public void onAnimationEnd(Animation animation) {
			showAnsBtn.setEnabled(true);
			checkBtn.setEnabled(true);
			// scroll the layout to the end
			myScrollView.post(new Runnable() {
				@Override
				public void run() {
					// Posted so the scroll runs after the new height is laid out; smoothScrollTo
					// clamps the target to the scrollable range.
					myScrollView.smoothScrollTo(0, myScrollView.getBottom());
				}
			});
		}

		@Override
		public void onAnimationRepeat(Animation animation) {
		}

		@Override
		public void onAnimationStart(Animation animation) {
			showAnsBtn.setEnabled(false);
			checkBtn.setEnabled(false);
		}
		
		/**
		 * Reports that the animation changes the view's bounds, since it resizes the layout each
		 * frame.
		 */
		@Override
		public boolean willChangeBounds() { return true; }	
	}

	/**
	 * Plays a named clip after delay through postThreadDelayed; on completion the player is
	 * released, and condition 1 also fades upperlayout out in 100ms and clears its clickable flag.
	 * Other conditions only release the player.
	 */
	private void playMyAudio(final int condition, final String audio, int delay) {
		postThreadDelayed(new Runnable() {

			@Override
			public void run() {

				MediaPlayer.OnCompletionListener comp = new MediaPlayer.OnCompletionListener() {

					@Override
					public void onCompletion(MediaPlayer mp) {
						mp.release();
						if (condition == 1) {
							AlphaAnimation alp = ViewHelper.createAlphaAnimation(1, 0, 100);
							alp.setStartOffset(0);
							alp.setFillAfter(true);
							upperlayout.startAnimation(alp);
							upperlayout.setClickable(false);
						}
					}

				};

				ResourceUtil.playAudio(audio, comp);
			}

		}, delay);

	}

	/**
	 * Scratch value shared by setSpannable and formatExpression; it holds only the last letter
	 * built.
	 */
	public static Spannable spanChar;

	/**
	 * Stores in spanChar a copy of myString with its first character in the custom typeface;
	 * myString must be non-empty, since the span covers index 0 to 1.
	 */
	public static void setSpannable(String myString) {

		spanChar = new SpannableString(myString);
		spanChar.setSpan(new CustomTypefaceSpan("sans-serif", myTypeface), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

	}

}
