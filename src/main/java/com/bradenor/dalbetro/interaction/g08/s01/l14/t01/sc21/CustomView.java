/*
 * Builds a factorisation exercise screen for p2 - (p - 2)2: the user picks one of four identity
 * rows, types the values of a and b on an on-screen keypad, and then checks the answer or asks to
 * see it. The constructor inflates the layout, wires every view and the keypad through
 * loadContainer and initKeyboard, and plays a sound whose end fades the upper layout away. Keypad
 * keys write into whichever EditText modEditTxt names, at cursorPos, with modStr mirroring its
 * text; touching a field, the Enter key and checkIdentity move that target. Acceptance, by
 * checkIdentity or by showNextStep, locks both fields, grows the third row with HeightAnimation
 * and fades in the worked solution, after which the buttons are faded out and disabled. Feedback
 * uses tick or cross images and a message panel that animSet slides in and out.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l14.t01.sc21;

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

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;
import app.gdx.helpers.ViewHelper;
import app.store.AppUtils;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.CustomTypefaceSpan;

public class CustomView extends DisposableRelativeLayout
{
	/**
	 * Inflated layout added as a child in addRootContainer; every findViewById below searches
	 * inside it.
	 */
	public RelativeLayout rootContainer;
	public Context context;
	
	/**
	 * Tick or cross marks, one per identity row; their backgrounds are swapped between tickImg and
	 * crossImg, and fadeInAnim shows or hides them.
	 */
	public ImageView xabwrngimgView,amb2wrngimgView,apb2wrngimgView,apbambwrngimgView;
	/**
	 * Tick or cross marks beside the a and b fields; keypad edits and touches on the fields hide
	 * them again.
	 */
	public ImageView row1aeditwrngimgView,row1beditwrngimgView;
	/**
	 * thirdrowlayout is grown from zero to 264dp by HeightAnimation, and thirdrowlayoutdown is
	 * faded in with callId 12 once the first row is accepted.
	 */
	public RelativeLayout thirdrowlayout,thirdrowlayoutdown;
	public TextView thirdrowAnstextview,rowthirdidentityTxt;
	
	/**
	 * The same two drawable instances are set on all four identity row images.
	 */
	public BitmapDrawable radioOn,radioOff;
	/**
	 * selRuleimgView is the radio image of the picked identity row and is null while none is
	 * picked; RuleTouchListener treats null as the first pick of a round. selWrngimgView is that
	 * row's mark image.
	 */
	public ImageView selRuleimgView = null,selWrngimgView = null;
	public ImageView firstexpimgview,apb2imgview,amb2imgview,apbambimgview,xabimgview;
	
	public ScrollView myScrollView;
	public TextView firstExpimgview,apb2txtview,amb2txtview,apbambtxtview,xabtxtview,msgtxtview;
	
	/**
	 * highlightColor fills the box behind the exercise expression; highlighBoxRound is the corner
	 * radius for that box and the edit fields, textRound is the radius for the buttons and the
	 * hint text.
	 */
	public int highlightColor = Color.parseColor("#F1BECF");
	public int highlighBoxRound = ResourceUtil.getDpAsPixelX(4);
	public int textRound = ResourceUtil.getDpAsPixelX(16);
	public int textBackColor = Color.parseColor("#8f8f8f");
	
	/**
	 * etTxtNormClr and etTxtNormStrkClr are the resting fill and stroke of the edit fields, and
	 * etTxtDownClr is the stroke while a field is pressed.
	 */
	public int etTxtNormClr = Color.parseColor("#FFFFFF");
	public int etTxtNormStrkClr = Color.parseColor("#616161");
	public int etTxtDownClr = Color.parseColor("#278df3");
	
	public Button showAnsBtn,checkBtn,welldoneclosemsgbtn;
	/**
	 * row1aedittext and row1bedittext hold a and b; modEditTxt is the one the keypad currently
	 * writes into.
	 */
	public EditText row1aedittext,row1bedittext,modEditTxt;
	public TextView toptxtview,row1Hinttxtview,row1atxtview,row1btxtview;
	
	
	public LinearLayout keypadCol1, keypadCol2, keypadCol3,keypadCol4;
	public RelativeLayout keypadLayout,upperlayout,msglayout,keypadtoplayout;
	public RelativeLayout apb2layout,amb2layout,apbamblayout,xablayout;
	
	/**
	 * tickImg and crossImg are the mark backgrounds; msgCloseDownBtn and msgCloseNBtn are the
	 * pressed and resting images of the message close button.
	 */
	public BitmapDrawable crossImg,tickImg,msgCloseDownBtn,msgCloseNBtn;
	
	/**
	 * Static scratch value: setSpannable writes it and formatExpression reads it straight after,
	 * so the two steps must stay adjacent. Because it is static, every instance shares it.
	 */
	public static Spannable spanChar;
	/**
	 * Loaded in loadContainer. The static span helpers use it, so they need loadContainer to have
	 * run first.
	 */
	public static Typeface myTypeface;
	
	/**
	 * Mirror of modEditTxt's text. The keypad's length limit reads it, so every edit and every
	 * change of target field refreshes it.
	 */
	public String modStr = "";
	/**
	 * Insertion index in modEditTxt; the ResourceUtil insert and delete helpers take it and return
	 * the updated index.
	 */
	public static int cursorPos;
	/**
	 * Stays 1 while the a and b fields are open. checkIdentity and showNextStep set it to 2 when
	 * the row is accepted, and nothing in this class sets it back to 1.
	 */
	public int current_row = 1;
	/**
	 * 0 means no identity is picked; 1 to 4 follow the apb2, amb2, apbamb and xab rows in that
	 * order. checkIdentity accepts only 3.
	 */
	public int selectedIdentity = 0;
	public int initialHeight,actualHeight;
	
	public CustomView(Context context) {
		super(context);
		this.context = context;
		// The layout must be inflated before loadContainer looks up views, and loadContainer
		// assigns upperlayout, which the sound's completion handler uses, before the sound is
		// scheduled.
		addRootContainer();
		loadContainer();
		playMyAudio(1, "cbse_g08_s01_l14_01_sc18_18", 0);
		ResourceUtil.forceGcAndNotify();
		// When the screen is destroyed, views are disposed through disposeAll and the shared media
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
	 * Inflating with a null parent means the layout root's own layout_ attributes are not applied,
	 * and addView then attaches it with default layout parameters.
	 */
	private void addRootContainer() {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) inflater
				.inflate(
						R.layout.cbse_g08_s01_l14_t01_sc20,
						null);
		addView(rootContainer);
	}
	
	
	/**To play audio based on sound ID*/
	private void playMyAudio(final int soundID,final String soundName,final int delay){
		postThreadDelayed(new Runnable() {
			
			@Override
			public void run() {
				// A new listener is built on each call, so it captures soundID and decides what
				// happens when that particular sound ends.
				MediaPlayer.OnCompletionListener onCompletionListener=new MediaPlayer.OnCompletionListener() {
					
					@Override
					public void onCompletion(MediaPlayer mp) {
						// The player is released first, so the switch below must not touch mp.
						mp.release();
						
						switch (soundID) {
						
						// Sound 1 ends the intro. The upper layout fades to transparent in 100ms,
						// setFillAfter keeps it transparent, and clearing clickable stops it from
						// taking touches, whereas loadContainer left it clickable.
						case 1:
							AlphaAnimation removeUpperLayoutAnim = ViewHelper.createAlphaAnimation(1.f,0.f, 100);
							removeUpperLayoutAnim.setStartOffset(0);
							removeUpperLayoutAnim.setFillAfter(true);
							upperlayout.startAnimation(removeUpperLayoutAnim);
							upperlayout.setClickable(false);
							
							break;

						}
					}
				};
				ResourceUtil.playAudio(soundName,onCompletionListener);
			}
		}, delay);
	}



	/**
	 * Finds and styles every view, builds the spanned texts and wires the touch listeners. It
	 * finishes with initKeyboard, which needs row1aedittext already found.
	 */
	private void loadContainer() {
		
		ResourceUtil.setBackgroundCompat(findViewById(R.id.imageView1), new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_16_08")));
		ResourceUtil.setBackgroundCompat(findViewById(R.id.imageView2), new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_16_08")));
		ResourceUtil.setBackgroundCompat(findViewById(R.id.imageView3), new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_16_08")));
		
		radioOn = new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_16_11"));
		radioOff = new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_16_12"));
		
		crossImg = new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_16_05"));
		tickImg = new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_16_06"));
		
		// Its clickable flag is cleared on the first identity pick of a round and set again after
		// checkIdentity accepts or showNextStep runs.
		keypadtoplayout = (RelativeLayout)findViewById(R.id.keypadtoplayout);
		keypadtoplayout.setClickable(true);
		
		keypadLayout = (RelativeLayout)findViewById(R.id.keypadLayout);
		ResourceUtil.setBackgroundCompat(keypadLayout, new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_16_13")));
		
		keypadCol1 = (LinearLayout)findViewById(R.id.keypadCol1);
		keypadCol2 = (LinearLayout)findViewById(R.id.keypadCol2);
		keypadCol3 = (LinearLayout)findViewById(R.id.keypadCol3);
		keypadCol4 = (LinearLayout)findViewById(R.id.keypadCol4);
		
		myTypeface = Typeface.createFromAsset(getResources().getAssets(), "font/Dustismo_Roman_Italic.ttf");
		
		// Index trace for "Factorise p2 - (p - 2)2": the first p is at 10 with its exponent at 11,
		// the p inside the bracket is at 16, and the closing exponent is at 22. Each
		// setSuperscriptSpan call receives the variable's range, and its result is set on the
		// exponent's range.
		Spannable firstExpSpanStr = new SpannableString("Factorise p2 - (p - 2)2");
		
		firstExpSpanStr.setSpan(ViewHelper.setSuperscriptSpan(firstExpSpanStr, new CustomTypefaceSpan("sans-serif", myTypeface),10,11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE),11,12,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		// 11+10-10 and 11+11-10 give 11 and 12, so this shrinks the first exponent to 75%, as the
		// helper call does for the second exponent below.
		firstExpSpanStr.setSpan(new RelativeSizeSpan(0.75f), 11+10-10,11+11-10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		firstExpSpanStr.setSpan(ViewHelper.setSuperscriptSpan(firstExpSpanStr, new CustomTypefaceSpan("sans-serif", myTypeface),16,17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE),22,23,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		ViewHelper.setRelativeSizeSpan(0.75f, firstExpSpanStr, 22,23,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		
		toptxtview = (TextView)findViewById(R.id.toptxtview);
	    // The styling that follows targets the spannable returned for the string given here, and
	    // that spannable is then handed to the next setTextAndMakeSpannable call. In "(a + b)2 =
	    // a2 + 2ab + b2", a is at 1, b at 5 with exponent 7, a at 11 with exponent 12, ab at 17 to
	    // 19, and b at 22 with exponent 23.
	    firstExpSpanStr = ViewHelper.setTextAndMakeSpannable(toptxtview,firstExpSpanStr,
																	 "(a + b)2 = a2 + 2ab + b2");
		
		firstExpSpanStr.setSpan(new CustomTypefaceSpan("sans-serif",myTypeface), 1, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		firstExpSpanStr.setSpan(ViewHelper.setSuperscriptSpan(firstExpSpanStr, new CustomTypefaceSpan("sans-serif", myTypeface),5,6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE),7,8,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		firstExpSpanStr.setSpan(new RelativeSizeSpan(0.75f), 7,8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		firstExpSpanStr.setSpan(ViewHelper.setSuperscriptSpan(firstExpSpanStr, new CustomTypefaceSpan("sans-serif", myTypeface),11,12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE),12,13,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		firstExpSpanStr.setSpan(new RelativeSizeSpan(0.75f), 12,13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		firstExpSpanStr.setSpan(new CustomTypefaceSpan("sans-serif",myTypeface), 17, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		firstExpSpanStr.setSpan(ViewHelper.setSuperscriptSpan(firstExpSpanStr, new CustomTypefaceSpan("sans-serif", myTypeface),22,23, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE),23,24,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		ViewHelper.setRelativeSizeSpan(0.75f, firstExpSpanStr,23,24,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		
		apb2layout = (RelativeLayout)findViewById(R.id.apb2layout);
		apb2layout.setOnTouchListener(new RuleTouchListener());
		apb2imgview = (ImageView)findViewById(R.id.apb2imgview);
		ResourceUtil.setBackgroundCompat(apb2imgview, radioOff);
		
		apb2txtview = (TextView)findViewById(R.id.apb2txtview);
		// Same offsets as above: "(a - b)2 = a2 - 2ab + b2" only swaps the two plus signs for
		// minus signs, which keeps every index.
		firstExpSpanStr = ViewHelper.setTextAndMakeSpannable(apb2txtview,firstExpSpanStr,
																	 "(a - b)2 = a2 - 2ab + b2");
		
		firstExpSpanStr.setSpan(new CustomTypefaceSpan("sans-serif",myTypeface), 1, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		firstExpSpanStr.setSpan(ViewHelper.setSuperscriptSpan(firstExpSpanStr, new CustomTypefaceSpan("sans-serif", myTypeface),5,6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE),7,8,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		firstExpSpanStr.setSpan(new RelativeSizeSpan(0.75f), 7,8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		firstExpSpanStr.setSpan(ViewHelper.setSuperscriptSpan(firstExpSpanStr, new CustomTypefaceSpan("sans-serif", myTypeface),11,12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE),12,13,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		firstExpSpanStr.setSpan(new RelativeSizeSpan(0.75f), 12,13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		firstExpSpanStr.setSpan(new CustomTypefaceSpan("sans-serif", myTypeface), 17, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		firstExpSpanStr.setSpan(ViewHelper.setSuperscriptSpan(firstExpSpanStr, new CustomTypefaceSpan("sans-serif", myTypeface),22,23, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE),23,24,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		ViewHelper.setRelativeSizeSpan(0.75f, firstExpSpanStr,23,24,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		
		amb2layout = (RelativeLayout)findViewById(R.id.amb2layout);
		amb2layout.setOnTouchListener(new RuleTouchListener());
		amb2imgview = (ImageView)findViewById(R.id.amb2imgview);
		ResourceUtil.setBackgroundCompat(amb2imgview, radioOff);
		
		amb2txtview = (TextView)findViewById(R.id.amb2txtview);
		// In "(a + b) (a - b) = a2 - b2", the variables are at 1, 5, 9 and 13, then a at 18 with
		// exponent 19 and b at 23 with exponent 24.
		firstExpSpanStr  = ViewHelper.setTextAndMakeSpannable(amb2txtview, firstExpSpanStr,
																	   "(a + b) (a - b) = a2 - b2");
		
		firstExpSpanStr.setSpan(new CustomTypefaceSpan("sans-serif",myTypeface), 1, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		firstExpSpanStr.setSpan(new CustomTypefaceSpan("sans-serif",myTypeface), 5, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		firstExpSpanStr.setSpan(new CustomTypefaceSpan("sans-serif",myTypeface), 9, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		firstExpSpanStr.setSpan(new CustomTypefaceSpan("sans-serif",myTypeface), 13, 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		firstExpSpanStr.setSpan(ViewHelper.setSuperscriptSpan(firstExpSpanStr, new CustomTypefaceSpan("sans-serif", myTypeface),18,19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE),19,20,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		firstExpSpanStr.setSpan(new RelativeSizeSpan(0.75f), 19,20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		firstExpSpanStr.setSpan(ViewHelper.setSuperscriptSpan(firstExpSpanStr, new CustomTypefaceSpan("sans-serif", myTypeface),23,24, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE),24,25,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		ViewHelper.setRelativeSizeSpan(0.75f, firstExpSpanStr,24,25,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		//Kept for the identity line of the third row
		Spannable amb2Spannable = firstExpSpanStr;

		apbamblayout = (RelativeLayout)findViewById(R.id.apbamblayout);
		apbamblayout.setOnTouchListener(new RuleTouchListener());
		apbambimgview = (ImageView)findViewById(R.id.apbambimgview);
		ResourceUtil.setBackgroundCompat(apbambimgview, radioOff);
		
		apbambtxtview = (TextView)findViewById(R.id.apbambtxtview);
		// In "(x + a) (x + b) = x2 + (a + b)x + ab", the variables are at 1, 5, 9 and 13, x at 18
		// with exponent 19, then 24, 28 and 30, and ab at 34 to 36. This last spannable is set
		// directly on xabtxtview below.
		firstExpSpanStr = ViewHelper.setTextAndMakeSpannable(apbambtxtview,firstExpSpanStr,
																   "(x + a) (x + b) = x2 + (a + b)x + ab");
		
		firstExpSpanStr.setSpan(new CustomTypefaceSpan("sans-serif",myTypeface), 1, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		firstExpSpanStr.setSpan(new CustomTypefaceSpan("sans-serif",myTypeface), 5, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		firstExpSpanStr.setSpan(new CustomTypefaceSpan("sans-serif",myTypeface), 9, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		firstExpSpanStr.setSpan(new CustomTypefaceSpan("sans-serif",myTypeface), 13, 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		firstExpSpanStr.setSpan(ViewHelper.setSuperscriptSpan(firstExpSpanStr, new CustomTypefaceSpan("sans-serif", myTypeface),18,19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE),19,20,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		firstExpSpanStr.setSpan(new RelativeSizeSpan(0.75f), 19,20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		firstExpSpanStr.setSpan(new CustomTypefaceSpan("sans-serif",myTypeface), 24, 25, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		firstExpSpanStr.setSpan(new CustomTypefaceSpan("sans-serif",myTypeface), 28, 29, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		firstExpSpanStr.setSpan(new CustomTypefaceSpan("sans-serif",myTypeface), 30, 31, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		firstExpSpanStr.setSpan(new CustomTypefaceSpan("sans-serif",myTypeface), 34, 36, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		
		
		xablayout = (RelativeLayout)findViewById(R.id.xablayout);
		xablayout.setOnTouchListener(new RuleTouchListener());
		xabimgview = (ImageView)findViewById(R.id.xabimgview);
		ResourceUtil.setBackgroundCompat(xabimgview, radioOff);
		
		xabtxtview = (TextView)findViewById(R.id.xabtxtview);
		xabtxtview.setText(firstExpSpanStr);

		//Click Btns-----Keyboard
		checkBtn = (Button)findViewById(R.id.checkBtn);
		drawRectWithStroke(checkBtn,Color.parseColor("#43A047"), Color.parseColor("#368139"),2,textRound);
		// Both buttons share MyButtonTouchListener, which tells them apart by reference:
		// showAnsBtn runs showNextStep, and any other view runs checkIdentity.
		checkBtn.setOnTouchListener(new MyButtonTouchListener());
		
		showAnsBtn = (Button)findViewById(R.id.showAnsBtn);
		drawRoundRect(showAnsBtn, Color.parseColor("#FFFFFF"),textRound);
		showAnsBtn.setOnTouchListener(new MyButtonTouchListener());
		
		//Hint Text
		firstExpSpanStr = new SpannableString("First select an identity to simplify the highlighted terms and then enter the values of variables a and b.");
		// In the hint, the variable letters a and b are at 98 and 104, and each gets the custom
		// typeface.
		firstExpSpanStr.setSpan(new CustomTypefaceSpan("sans-serif",myTypeface), 104, 105, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		firstExpSpanStr.setSpan(new CustomTypefaceSpan("sans-serif",myTypeface), 98, 99, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		
		row1Hinttxtview = (TextView)findViewById(R.id.textView3);
		row1Hinttxtview.setText(firstExpSpanStr);

		drawRoundRect(row1Hinttxtview,textBackColor,textRound);
		
		//Superscript Manipulations
		firstExpSpanStr = new SpannableString("p2 - (p - 2)2");
		
		// Index trace for "p2 - (p - 2)2": p is at 0 with exponent 1, the inner p is at 6, and the
		// closing exponent is at 12.
		firstExpSpanStr.setSpan(ViewHelper.setSuperscriptSpan(firstExpSpanStr, new CustomTypefaceSpan("sans-serif", myTypeface),0,1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE), 1, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		firstExpSpanStr.setSpan(new RelativeSizeSpan(0.75f),1,2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		
		firstExpSpanStr.setSpan(ViewHelper.setSuperscriptSpan(firstExpSpanStr, new CustomTypefaceSpan("sans-serif", myTypeface),6,7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE),12,13,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		ViewHelper.setRelativeSizeSpan(0.75f, firstExpSpanStr,12,13,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		
		
		firstExpimgview = (TextView)findViewById(R.id.firstExpimgview);
		firstExpimgview.setText(firstExpSpanStr);

		firstexpimgview = (ImageView)findViewById(R.id.firstexpimgview);
		// The box behind the expression gets the highlight fill with the small corner radius.
		drawRoundRect(firstexpimgview,highlightColor, highlighBoxRound);

        //Row-1--------------
		firstExpSpanStr = new SpannableString("a = ");
		firstExpSpanStr.setSpan(new CustomTypefaceSpan("sans-serif", myTypeface),0,1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		
		row1atxtview = (TextView)findViewById(R.id.row1atxtview);
		firstExpSpanStr = ViewHelper.setTextAndMakeSpannable(row1atxtview, firstExpSpanStr,
																	     "b = ");
		firstExpSpanStr.setSpan(new CustomTypefaceSpan("sans-serif",myTypeface),0,1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		row1btxtview = (TextView)findViewById(R.id.row1btxtview); 
		row1btxtview.setText(firstExpSpanStr);

		
		row1aedittext = (EditText)findViewById(R.id.row1aedittext);
		// The fields start at 40% opacity. RuleTouchListener raises them to full and enables them
		// on the first identity pick while current_row is 1.
		row1aedittext.setAlpha(0.4f);
		drawRectWithStroke(row1aedittext,etTxtNormClr,etTxtNormStrkClr,1,highlighBoxRound);
		// MyEditTouchListener consumes the touch and hides the soft keyboard, so input comes only
		// from the on-screen keypad.
		row1aedittext.setOnTouchListener(new MyEditTouchListener());
		row1aedittext.setLongClickable(false);
		row1aedittext.setOnClickListener(new EditTextClickListener());
		
		row1bedittext = (EditText)findViewById(R.id.row1bedittext);
		drawRectWithStroke(row1bedittext,etTxtNormClr,etTxtNormStrkClr,1,highlighBoxRound);
		row1bedittext.setAlpha(0.4f);
		row1bedittext.setOnTouchListener(new MyEditTouchListener());
		row1bedittext.setOnClickListener(new EditTextClickListener());
		row1bedittext.setLongClickable(false);

		row1aeditwrngimgView = (ImageView)findViewById(R.id.row1aeditwrngimgView);
		
		row1beditwrngimgView = (ImageView)findViewById(R.id.row1beditwrngimgView);

		msglayout = (RelativeLayout)findViewById(R.id.msglayout);
		ResourceUtil.setBackgroundCompat(msglayout, new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t2_13_11")));

		msgtxtview = (TextView)findViewById(R.id.msgtxtview);
		
		welldoneclosemsgbtn = (Button)findViewById(R.id.welldoneclosemsgbtn); 
		welldoneclosemsgbtn.setOnTouchListener(new CloseMsgTouchListener());
		 
		msgCloseDownBtn = new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_16_16"));
		msgCloseNBtn = new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_16_15"));
		ResourceUtil.setBackgroundCompat(welldoneclosemsgbtn, msgCloseNBtn);
		
		myScrollView = (ScrollView)findViewById(R.id.myScrollView);
		myScrollView.setVerticalScrollBarEnabled(true);
		myScrollView.setDescendantFocusability(ScrollView.FOCUS_BEFORE_DESCENDANTS);
		myScrollView.setFocusable(true);
		myScrollView.setFocusableInTouchMode(true);
		// Each touch asks for focus on the scroll view, which FOCUS_BEFORE_DESCENDANTS lets it
		// take ahead of the fields. Returning false leaves the event to the scroll view, so
		// scrolling still works.
		myScrollView.setOnTouchListener(new OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				v.requestFocusFromTouch();
				return false;
			}
		});
		
		apb2wrngimgView = (ImageView)findViewById(R.id.apb2wrngimgView);
		amb2wrngimgView = (ImageView)findViewById(R.id.amb2wrngimgView);
		apbambwrngimgView = (ImageView)findViewById(R.id.apbambwrngimgView);
		xabwrngimgView = (ImageView)findViewById(R.id.xabwrngimgView);
		
		
		thirdrowlayout = (RelativeLayout)findViewById(R.id.thirdrowlayout);
		thirdrowlayoutdown = (RelativeLayout)findViewById(R.id.thirdrowlayoutdown);
		
		
		thirdrowAnstextview = (TextView)findViewById(R.id.thirdrowAnstextview);
		// The same string is passed twice, and the spans below go on the returned spannable, which
		// setText then shows. The p's are at 3, 7, 15, 19, 30, 48 and 59; the x at 44 is a times
		// sign and is left plain.
		firstExpSpanStr = ViewHelper.setTextAndMakeSpannable(thirdrowAnstextview,"= (p + p - 2) (p - p + 2)\n= (2p - 2)(2)\n= 2 x 2(p - 1)\n= 4(p - 1)",
																						   "= (p + p - 2) (p - p + 2)\n= (2p - 2)(2)\n= 2 x 2(p - 1)\n= 4(p - 1)");
		firstExpSpanStr.setSpan(new CustomTypefaceSpan("sans-serif",myTypeface),3,4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		firstExpSpanStr.setSpan(new CustomTypefaceSpan("sans-serif",myTypeface),7,8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		firstExpSpanStr.setSpan(new CustomTypefaceSpan("sans-serif",myTypeface),15,16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		firstExpSpanStr.setSpan(new CustomTypefaceSpan("sans-serif",myTypeface),19,20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		firstExpSpanStr.setSpan(new CustomTypefaceSpan("sans-serif",myTypeface),30,31, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		firstExpSpanStr.setSpan(new CustomTypefaceSpan("sans-serif",myTypeface),48,49, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		firstExpSpanStr.setSpan(new CustomTypefaceSpan("sans-serif",myTypeface),59,61, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		thirdrowAnstextview.setText(firstExpSpanStr);
		
		// append keeps the spans of amb2Spannable, so the identity appears with its styling
		// between the two plain phrases.
		rowthirdidentityTxt = (TextView)findViewById(R.id.rowthirdidentityTxt);
		rowthirdidentityTxt.setText("Using the identity  ");
		rowthirdidentityTxt.append(amb2Spannable);
		rowthirdidentityTxt.append("  we get,");
		
		upperlayout = (RelativeLayout)findViewById(R.id.upperlayout);
		// Stays clickable until the opening sound finishes; the completion handler in playMyAudio
		// then fades it and clears the flag.
		upperlayout.setClickable(true);
		
		initKeyboard();
		
	}
  
	/**
	 * Radio-style selection of one of the four identity rows. ACTION_DOWN turns the previous
	 * pick's radio off. ACTION_UP closes the message panel, hides the previous pick's mark and
	 * marks the touched row. Returning false lets each event continue to the row's own touch
	 * handling.
	 */
	class RuleTouchListener implements OnTouchListener{

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch(event.getAction())
			{
			case MotionEvent.ACTION_DOWN:
				if(selRuleimgView != null)
					ResourceUtil.setBackgroundCompat(selRuleimgView, radioOff);				
				break;
			case MotionEvent.ACTION_UP:
				if(msglayout.getVisibility() == View.VISIBLE)
				{
					animSet(msglayout, 1, 0, 500, 0, 0, 0f, 0f, ResourceUtil.getDpAsPixelX(90));
				}
				if(selWrngimgView != null && selWrngimgView.getVisibility() == View.VISIBLE)
				{
					fadeInAnim(-1, selWrngimgView, 1, 0, 100, 0);
				}
				
				// A null selection marks the first pick of a round: the keypad top layout stops
				// being clickable and, in row 1, both fields become fully opaque and enabled.
				if(selRuleimgView == null)
				{
					keypadtoplayout.setClickable(false);
					if(current_row == 1)
					{
					row1aedittext.setAlpha(1f);
					row1aedittext.setEnabled(true);
					row1bedittext.setAlpha(1f);
					row1bedittext.setEnabled(true);
					}
					
				}
				// Example: touching amb2layout turns on amb2imgview and stores amb2wrngimgView
				// with selectedIdentity 2; checkIdentity later shows the mark stored here.
				if (v == apb2layout) {
					ResourceUtil.setBackgroundCompat(apb2imgview, radioOn);
					selRuleimgView = apb2imgview;
					selWrngimgView = apb2wrngimgView;
					selectedIdentity=1;
				} else if (v == amb2layout) {
					ResourceUtil.setBackgroundCompat(amb2imgview, radioOn);
					selRuleimgView = amb2imgview;
					selWrngimgView = amb2wrngimgView;
					selectedIdentity=2;
				} else if (v == apbamblayout) {
					ResourceUtil.setBackgroundCompat(apbambimgview, radioOn);
					selRuleimgView = apbambimgview;
					selWrngimgView = apbambwrngimgView;
					selectedIdentity=3;
				} else if (v == xablayout) {
					ResourceUtil.setBackgroundCompat(xabimgview, radioOn);
					selRuleimgView = xabimgview;
					selWrngimgView = xabwrngimgView;
					selectedIdentity=4;
				}
				break;
			}
				
			return false;
		}
	}
	
	/**
	 * Gives the two buttons their pressed and released looks. The action runs only on ACTION_UP,
	 * after the resting look is restored.
	 */
	class MyButtonTouchListener implements OnTouchListener {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				if(v == showAnsBtn)
				{
					showAnsBtn.setTextColor(Color.parseColor("#FFFFFF"));
					drawRoundRect(v, Color.parseColor("#42A5F5"),textRound);
				}
				else
					drawRectWithStroke(v, Color.parseColor("#317534"),Color.parseColor("#275E2A"),2,textRound);
				break;

			case MotionEvent.ACTION_UP:
				if(v == showAnsBtn)
				{
					showAnsBtn.setTextColor(Color.parseColor("#383838"));
					drawRoundRect(v, Color.parseColor("#FFFFFF"),textRound);
					showNextStep();
				}
				else
				{
					drawRectWithStroke(v, Color.parseColor("#43A047"), Color.parseColor("#368139"),2,textRound);
					checkIdentity();
				}
				break;
			}

			return false;
		}

	}
	
	/**
	 * Returning true consumes every event, so the EditText's own touch handling does not run, and
	 * getSelectionStart reads the selection the field already had.
	 */
	class MyEditTouchListener implements OnTouchListener {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				v.requestFocus();
				((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(), 0);
				drawRectWithStroke(v, Color.parseColor("#FFFFFF"), etTxtDownClr,1,highlighBoxRound);
				break;
			case MotionEvent.ACTION_UP:
				if (v != null) {
					drawRectWithStroke(v, Color.parseColor("#FFFFFF"),etTxtDownClr,1,highlighBoxRound);
					// The second draw leaves the field in its resting colours.
					drawRectWithStroke(v, etTxtNormClr,etTxtNormStrkClr,1,highlighBoxRound);
					if(msglayout.getVisibility() == View.VISIBLE)
					{
						animSet(msglayout, 1, 0, 500, 0, 0, 0f, 0f, ResourceUtil.getDpAsPixelX(90));
					}
					// Touching a field makes it the keypad target and resyncs cursorPos and modStr
					// with it.
					EditText selEdtText = (EditText) v;
					cursorPos = selEdtText.getSelectionStart();
					modEditTxt = (EditText) v;
					modStr = modEditTxt.getText().toString();
					if(row1aeditwrngimgView.getVisibility() == View.VISIBLE)
					{
						// A 1ms fade acts as an immediate hide; because alphaTo is 0, fadeInAnim
						// sets the view INVISIBLE when the fade ends.
						fadeInAnim(-1, row1aeditwrngimgView, 1, 0, 1, 0);
					}
					if(row1beditwrngimgView.getVisibility() == View.VISIBLE)
					{
						fadeInAnim(-1, row1beditwrngimgView, 1, 0, 1, 0);
					}
				}
				break;
			}

			return true;
		}

	}
	
	
	/**
	 * Swaps the close button between its pressed and resting images and slides the message panel
	 * out on release.
	 */
	class CloseMsgTouchListener implements OnTouchListener {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				ResourceUtil.setBackgroundCompat(v, msgCloseDownBtn);
				break;
			case MotionEvent.ACTION_UP:
				ResourceUtil.setBackgroundCompat(v, msgCloseNBtn);
				if(msglayout.getVisibility() == View.VISIBLE)
				{
					animSet(msglayout, 1, 0, 500, 0, 0, 0f, 0f, ResourceUtil.getDpAsPixelX(90));
				}
				break;
			}

			return true;
		}

	}
	
	
	/**
	 * Does the same target bookkeeping as MyEditTouchListener's ACTION_UP: it takes focus, hides
	 * the soft keyboard, and sets modEditTxt, cursorPos and modStr from the clicked field.
	 */
	class EditTextClickListener implements OnClickListener
	{

		@Override
		public void onClick(View v) {
			v.requestFocus();
			((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(), 0);
			EditText selEdtText = (EditText)v;
			cursorPos = selEdtText.getSelectionStart();
			modEditTxt = selEdtText;
			modStr = modEditTxt.getText().toString(); 
			
		}
		
	}
	
	
	/**
	 * Builds the keypad: ten digit keys with ids 1000 to 1009, then p, q, -, r and + with ids 1010
	 * to 1014. KeypadTouchListener relies on these ids.
	 */
	private void initKeyboard() {

		LinearLayout tLayout;

		for (int i = 0; i < 10; i++) {
			tLayout = keypadCol1;

			// Digit i goes to column i % 4 plus one, so column 1 gets 0, 4 and 8, column 2 gets 1,
			// 5 and 9, column 3 gets 2 and 6, and column 4 gets 3 and 7.
			if (i == 1 || i == 5 || i == 9)
				tLayout = keypadCol2;
			else if (i == 2 || i == 6)
				tLayout = keypadCol3;
			else if (i == 3 || i == 7)
				tLayout = keypadCol4;

			createKey(tLayout, 1000 + i,ResourceUtil.getDpAsPixelX(49),Color.parseColor("#383838"), i + "",false);

		}
		
		
		createKey(keypadCol1, 1010,ResourceUtil.getDpAsPixelX(49),Color.parseColor("#383838"), "p",true);
		createKey(keypadCol2, 1011,ResourceUtil.getDpAsPixelX(49),Color.parseColor("#383838"), "q",true);
		createKey(keypadCol3, 1012,ResourceUtil.getDpAsPixelX(49),Color.parseColor("#383838"), "-",false);
		createKey(keypadCol3, 1013,ResourceUtil.getDpAsPixelX(49),Color.parseColor("#383838"), "r",true);
		createKey(keypadCol4, 1014,ResourceUtil.getDpAsPixelX(49),Color.parseColor("#383838"), "+",false);
		ImageView backSpaceKey = (ImageView)findViewById(R.id.imageViewBckSp);
		
		//Move the backspace key to the end of the column
		keypadCol4.removeView(backSpaceKey);
		keypadCol4.addView(backSpaceKey);
		
		backSpaceKey.setOnTouchListener(new KeypadTouchListener());
		
		ImageView enterKey = (ImageView)ViewHelper.setDrawableAndFindView(backSpaceKey,new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_16_01")),"t1_16_03",this, R.id.imageViewEnter);
		enterKey.setOnTouchListener(new KeypadTouchListener());
		ResourceUtil.setBackgroundCompat(enterKey, new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_16_09")));
		enterKey.setImageBitmap(ResourceUtil.getPngBitmap("t1_16_04"));
		// Key 1014 is the + key. A disabled view does not call its touch listener, so + cannot be
		// typed, and the alpha shows the key dimmed.
		findViewById(1014).setEnabled(false);
		findViewById(1014).setAlpha(0.4f);
		
		// Starts the round with a as the keypad target and modStr empty.
		row1aedittext.requestFocus();
		modEditTxt = row1aedittext;
		cursorPos = row1aedittext.getSelectionStart();
		modStr="";
		
	}

	 /**
	  * Handles Show Answer. In row 1 it clears any marks, ticks the apbamb row's mark
	  * (selectedIdentity 3), reveals the worked solution, fills in p and p-2 and locks both
	  * fields. In every row it then resets the identity selection.
	  */
	 private void showNextStep() {
		 
		 
		 //---------After step one---------------------------//
		 if(msglayout.getVisibility() == View.VISIBLE) {
		   			animSet(msglayout, 1, 0, 500, 0, 0, 0f, 0f, ResourceUtil.getDpAsPixelX(90));
		 }
		
		 if(current_row == 1)
		{
			 if(row1aeditwrngimgView.getVisibility() == View.VISIBLE)
				fadeInAnim(-1, row1aeditwrngimgView, 1, 0, 1, 0);
			 
			 if(row1beditwrngimgView.getVisibility() == View.VISIBLE)
				fadeInAnim(-1, row1beditwrngimgView, 1, 0, 1, 0);
			 
			 // Because of the else-if chain, only the first visible of these three marks is faded
			 // out.
			 if(apb2wrngimgView.getVisibility() == View.VISIBLE)
					fadeInAnim(-1, apb2wrngimgView, 1, 0, 100, 0);
			 else if(amb2wrngimgView.getVisibility() == View.VISIBLE)
					fadeInAnim(-1, amb2wrngimgView, 1, 0, 100, 0);
			 else if(xabwrngimgView.getVisibility() == View.VISIBLE)
					fadeInAnim(-1, xabwrngimgView, 1, 0, 100, 0);
				
			 ResourceUtil.setBackgroundCompat(apbambwrngimgView, tickImg);
			 // It is faded in only when hidden. The mark becomes selWrngimgView, so the next
			 // identity pick hides it.
			 if(apbambwrngimgView.getVisibility() == View.INVISIBLE)
			 {
				fadeInAnim(-1, apbambwrngimgView, 0, 1, 100, 0);
				selWrngimgView = apbambwrngimgView;
			 }
			 
			// Timing: the height animation runs from 0 to 600ms and re-enables the buttons at its
			// end. The solution fade starts at 400ms and ends at 900ms, when callId 12 fades the
			// buttons out and disables them, and no later code enables them again.
			HeightAnimation heightAnim = new HeightAnimation(thirdrowlayout, ResourceUtil.getDpAsPixelX(264), 600);
			thirdrowlayout.startAnimation(heightAnim);
			fadeInAnim(12, thirdrowlayoutdown, 0, 1, 500, 400);
			row1Hinttxtview.setVisibility(View.INVISIBLE);
			row1aedittext.setText("p");
			row1bedittext.setText("p-2");
			
			// Gives the letters in the filled-in answers the custom typeface, as keypad input
			// gets.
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
			
			// From here on, a repeat call runs only the trailing reset below.
			current_row = 2;
	   }
	   // Runs in every row: the radio is turned off, the keypad top layout becomes clickable
	   // again, and the next identity pick is treated as the first.
	   if(selRuleimgView != null)
		ResourceUtil.setBackgroundCompat(selRuleimgView, radioOff);
	   keypadtoplayout.setClickable(true);
	   selRuleimgView = null;
	   selectedIdentity = 0;
	}
	
	 
	/**Grows the given layout's height from zero to layHeight*/
	class HeightAnimation extends Animation implements Animation.AnimationListener {
		/**
		 * The target's parent must give it LinearLayout.LayoutParams, because applyTransformation
		 * casts to that type.
		 */
		public RelativeLayout targetLayout;
		public int layHeight;
		public int duration;
		
		public HeightAnimation(RelativeLayout targetLayout,int layHeight, int duration)
		{
			this.targetLayout = targetLayout;
			this.layHeight = layHeight;
			this.duration = duration;
		}

		@Override
		public void applyTransformation(float interpolatedTime, Transformation t)
		{
			// Height grows linearly with interpolatedTime; with layHeight set to 264dp in pixels,
			// the halfway frame sets half of that, and fill-after keeps the full height at the
			// end.
			int newHeight = (int)(layHeight * interpolatedTime);
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)targetLayout.getLayoutParams();
			params.height = newHeight;
			targetLayout.setLayoutParams(params);
			targetLayout.requestLayout();
		}

		@Override
		public void initialize(int width, int height, int parentWidth,
				int parentHeight) {
			super.initialize(width, height, parentWidth, parentHeight);
			
			initialHeight = actualHeight;
			// The animation configures itself here: duration, fill-after, linear timing and itself
			// as its own listener.
			setDuration(duration);
			setFillAfter(true);
			setInterpolator(new LinearInterpolator());
			setAnimationListener(this);
		}

		@Override
		public boolean willChangeBounds() {
			// Reports that the animated view's bounds change while the animation runs.
			return true;
		}

		@Override
		public void onAnimationStart(Animation animation) {
			// The buttons are disabled while the row grows, so no second check or reveal can start
			// during the animation.
			showAnsBtn.setEnabled(false);
			checkBtn.setEnabled(false);
		}

		@Override
		public void onAnimationEnd(Animation animation) {
			showAnsBtn.setEnabled(true);
			checkBtn.setEnabled(true);
			
			
			// The scroll is posted so that it runs after the layout pass that applies the final
			// height.
			myScrollView.post(new Runnable() {
				
				@Override
				public void run() {
					myScrollView.smoothScrollTo(0, myScrollView.getBottom());
				}
			});
			
			
		}

		@Override
		public void onAnimationRepeat(Animation animation) {
			
		}
}
	
	
	
	
	/**
	 * alphaTo decides the final visibility once the fade ends: 1 leaves the view VISIBLE, anything
	 * else INVISIBLE. Only callId 12 triggers extra work; -1 means none.
	 */
	private void fadeInAnim(final int callId,final View targetView, int alphaFrom, final int alphaTo, int duration,int offset) 
	{
		// The alphas are ints, so each fade ends either fully transparent or fully opaque, and
		// setFillAfter keeps that end alpha once the animation stops.
		Animation fadeAnim = new AlphaAnimation(alphaFrom, alphaTo);
		fadeAnim.setDuration(duration);
		fadeAnim.setStartOffset(offset);
		fadeAnim.setFillAfter(true);
		targetView.startAnimation(fadeAnim);  


		fadeAnim.setAnimationListener(new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				
				if(alphaTo == 1) 
					targetView.setVisibility(View.VISIBLE);
				else
				{
					targetView.setVisibility(View.INVISIBLE);
				}
				
				//Once the answer rows are shown, hide and disable the buttons
				if(callId == 12)
				{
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
	 * Handles every keypad key. ACTION_DOWN shows a pressed image, with a different one for Enter;
	 * ACTION_UP restores the image and acts on the key id. Each release closes the message panel
	 * and ends by restyling the target field with the caret at its end. Returning true consumes
	 * all events.
	 */
	class KeypadTouchListener implements OnTouchListener {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {

				String keypadImgName = "t1_16_02";
				if(v.getId() == R.id.imageViewEnter)
				{
					keypadImgName = "t1_16_10";
				}
				ResourceUtil.setBackgroundCompat(v,new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap(keypadImgName)));

			} else if (event.getAction() == MotionEvent.ACTION_UP) {
               
				if(msglayout.getVisibility() == View.VISIBLE) {
	   			animSet(msglayout, 1, 0, 500, 0, 0, 0f, 0f, ResourceUtil.getDpAsPixelX(90));
				}

				int selId;
				switch (v.getId()) {
				
				
				// Backspace: deleteCharAt returns the new cursor index, and in row 1 the edited
				// field's mark is hidden because its value has changed. A locked target takes no
				// deletion.
				case R.id.imageViewBckSp:
					ResourceUtil.setBackgroundCompat(v,new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_16_01")));
					if(modEditTxt.isEnabled())
					{
					cursorPos = ResourceUtil.deleteCharAt(modEditTxt, cursorPos);
					modStr = modEditTxt.getText().toString();
					
					if(current_row == 1)
					{
					if(modEditTxt == row1aedittext)
					{
						   if(row1aeditwrngimgView.getVisibility() == View.VISIBLE)
							fadeInAnim(-1, row1aeditwrngimgView, 1, 0, 1, 0);
					}
					else if(modEditTxt == row1bedittext)
					{
						
							if(row1beditwrngimgView.getVisibility() == View.VISIBLE)
							fadeInAnim(-1, row1beditwrngimgView, 1, 0, 1, 0);
					}
					}
					}
					
					break;

				case R.id.imageViewEnter:
					ResourceUtil.setBackgroundCompat(v,new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_16_09")));

					// Enter from a with text moves focus to b while b is open, and otherwise
					// checks the answer; Enter from b always checks; Enter from an empty a does
					// nothing. The toast shows only when the target is neither field.
					if (modEditTxt == row1aedittext) {
						if (row1aedittext.getText().toString().length() > 0) {
							if (row1bedittext.isEnabled()) {
								row1bedittext.requestFocus();
								modEditTxt = row1bedittext;
								cursorPos = row1bedittext.getSelectionStart();
								modStr = modEditTxt.getText().toString();
							} else
							{
								checkIdentity();
							}
						}
					} else if (modEditTxt == row1bedittext) {
						checkIdentity();
					} else
						AppUtils.showToast(getContext(), "Please enter all the value!", 2, true);

					
					break;

				default:
					ResourceUtil.setBackgroundCompat(v,new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_16_01")));

					//One more character is allowed once a sign has been typed
					int digitCount = 3;

					// Example: "p2" has no sign, so one more key is taken and "p2q" then blocks
					// further keys; "p-2" has a sign, so a fourth character is still allowed.
					if (modStr.contains("-") || modStr.contains("+"))
						digitCount = 4;

					// The limit is 3 characters, or 4 once the text holds a sign. "p-2" is 3 long,
					// so the expected answer always fits. modStr must mirror modEditTxt's text
					// here, which is why every edit and every switch of field refreshes it. A locked
					// field takes no keys.
					if (modEditTxt.isEnabled() && modStr.length() < digitCount) {
						selId = v.getId();
						if (selId == 1010) {
							cursorPos = ResourceUtil.insertTextAt(modEditTxt, "p", cursorPos);
						} else if (selId == 1011) {
							cursorPos = ResourceUtil.insertTextAt(modEditTxt, "q", cursorPos);
						} else if (selId == 1012) {
							cursorPos = ResourceUtil.insertTextAt(modEditTxt, "-", cursorPos);
						} else if (selId == 1013) {
							cursorPos = ResourceUtil.insertTextAt(modEditTxt, "r", cursorPos);
						} else {
							// Digit keys carry id 1000 plus the digit, so 1007 % 1000 gives 7.
							selId = selId % 1000;
							cursorPos = ResourceUtil.insertTextAt(modEditTxt,selId + "", cursorPos);
						}
					}
					modStr = modEditTxt.getText().toString();

					break;
				}
				
				//------------Carret-----------
				formatExpression(modEditTxt);

				modEditTxt.setSelection(modEditTxt.getText().length());
			}

			return true;
		}
	}
	
	/**
	 * Walks the text and replaces each a, b, x, y, z, p, q or r with a one-character copy that
	 * carries the custom typeface; continue skips every other character. Each replacement has
	 * length 1, so index i in sb stays aligned with str. Example: "p-2" changes only index 0.
	 * Needs myTypeface loaded.
	 */
	public static void formatExpression(EditText editText) {
		String str = editText.getText().toString();
		SpannableStringBuilder sb = new SpannableStringBuilder(str);
		for (int i = 0; i < str.length(); i++) {
			switch (sb.charAt(i)) {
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
			case 'p':
				setSpannable("p");
				break;
			case 'q':
				setSpannable("q");
				break;
			case 'r':
				setSpannable("r");
				break;
			default:
				continue;
			}
			sb.replace(i, i + 1, spanChar);
		}
		editText.setText(sb);
	}
	
	/**
	 * Writes the shared static spanChar, which formatExpression reads right after each call.
	 */
	public static void setSpannable(String s) {
		spanChar = new SpannableString(s);
		spanChar.setSpan(new CustomTypefaceSpan("sans-serif",myTypeface), 0, 1,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
	}
	
	
	/**
	 * Sets a solid fill with the given corner radius as the view's background.
	 */
	private void drawRoundRect(View view,int solidColor, int round) {
		GradientDrawable grad = ViewHelper.createGradientDrawable(solidColor, 0);
		grad.setCornerRadius(round);
		ResourceUtil.setBackgroundCompat(view, grad);
	}
	
	/**
	 * The corner radius is applied only when round is above zero. setStroke takes its width in
	 * pixels, so StrSize 1 or 2 is raw pixels, not dp.
	 */
	private void drawRectWithStroke(View view,int solidColor, int StrColor,int StrSize, int round) {
		GradientDrawable backGrad = ViewHelper.createGradientDrawable(solidColor, 0);
		if(round > 0)
			backGrad.setCornerRadius(round);
		backGrad.setStroke(StrSize, StrColor);
		ResourceUtil.setBackgroundCompat(view, backGrad);
	}
	
	/**
	 * Grades the current selection and fields, and returns true only when row 1 is accepted:
	 * selectedIdentity 3 with a equal to "p" and b equal to "p-2", ignoring case. With no identity
	 * picked it only shows a message. Past row 1 with an identity picked, it grades nothing and
	 * returns false.
	 */
	private boolean checkIdentity()
	{
		boolean identitySelected = false;
		if(selectedIdentity == 0)
		{
			msgtxtview.setText("You have not selected any identity.");
			if(msglayout.getVisibility() == View.INVISIBLE)
		   			animSet(msglayout, 0, 1, 500, 0, 0, 0f, ResourceUtil.getDpAsPixelX(90), 0f);
		}
		else if(current_row == 1)
		{
			String tempStra = row1aedittext.getText().toString();
			String tempStrb = row1bedittext.getText().toString(); 
			// Acceptance does the same reveal and lock as showNextStep, but ticks the two field
			// marks instead of the identity mark.
			if(selectedIdentity == 3 && tempStra.equalsIgnoreCase("p") && tempStrb.equalsIgnoreCase("p-2"))
			{
				identitySelected = true;
				HeightAnimation heightAnim = new HeightAnimation(thirdrowlayout, ResourceUtil.getDpAsPixelX(264), 600);
				thirdrowlayout.startAnimation(heightAnim);
				fadeInAnim(12, thirdrowlayoutdown, 0, 1, 500, 400);
				row1Hinttxtview.setVisibility(View.INVISIBLE);
				
				ResourceUtil.setBackgroundCompat(row1aeditwrngimgView, tickImg);
				ResourceUtil.setBackgroundCompat(row1beditwrngimgView, tickImg);
				if(row1aeditwrngimgView.getVisibility() == View.INVISIBLE)
				{
					fadeInAnim(-1, row1aeditwrngimgView, 0, 1, 100, 0);
					row1aeditwrngimgView.setFocusable(false);
				}
				if(row1beditwrngimgView.getVisibility() == View.INVISIBLE)
				{
					fadeInAnim(-1, row1beditwrngimgView, 0, 1, 100, 0);
					row1beditwrngimgView.setFocusable(false);
				}
					
				row1aedittext.setEnabled(false);
				row1bedittext.setEnabled(false);
				row1aedittext.setFocusable(false);
				row1bedittext.setFocusable(false);
				row1aedittext.setFocusableInTouchMode(false);
				row1bedittext.setFocusableInTouchMode(false);
				row1aedittext.setClickable(false);
				row1bedittext.setClickable(false);
				current_row = 2;
				selectedIdentity = 0;
			}
			else
			{
				// The identity mark reflects only the pick, so 3 gets a tick even when the values
				// are wrong.
				if(selectedIdentity == 3)
					ResourceUtil.setBackgroundCompat(selWrngimgView, tickImg);
				else 
					ResourceUtil.setBackgroundCompat(selWrngimgView, crossImg);
				fadeInAnim(-1, selWrngimgView, 0, 1, 100, 0);
				
				// Each field that is still open is graded on its own. A correct field is ticked
				// and locked, so it stays locked on later tries; a wrong non-empty field is
				// crossed; an empty field gets no mark.
				if(row1aedittext.isEnabled())
				{
					if(tempStra.equalsIgnoreCase("p"))
					{
						ResourceUtil.setBackgroundCompat(row1aeditwrngimgView, tickImg);
						fadeInAnim(-1, row1aeditwrngimgView, 0, 1, 100, 0);
						row1aedittext.setEnabled(false);
						row1aedittext.setFocusable(false);
						row1aedittext.setFocusableInTouchMode(false);
						row1aedittext.setClickable(false);
					}
					else if (tempStra.length() > 0) 
					{
						ResourceUtil.setBackgroundCompat(row1aeditwrngimgView, crossImg);
						fadeInAnim(-1, row1aeditwrngimgView, 0, 1, 100, 0);
					}
				}
				if(row1bedittext.isEnabled())
				{
					if(tempStrb.equalsIgnoreCase("p-2"))
					{
						ResourceUtil.setBackgroundCompat(row1beditwrngimgView, tickImg);
						fadeInAnim(-1, row1beditwrngimgView, 0, 1, 100, 0);
						row1bedittext.setEnabled(false);
						row1bedittext.setFocusable(false);
						row1bedittext.setFocusableInTouchMode(false);
						row1bedittext.setClickable(false);
					}
					else if (tempStrb.length() > 0)
					{
						ResourceUtil.setBackgroundCompat(row1beditwrngimgView, crossImg);
						fadeInAnim(-1, row1beditwrngimgView, 0, 1, 100, 0);
					}
				}
				
				
				msgtxtview.setText("This is not correct.");
				// The specific message replaces the generic one only when identity 3 was picked
				// and both fields are empty.
				if(selectedIdentity == 3 && tempStra.equals("") && tempStrb.equals(""))
					msgtxtview.setText("You have not entered the values of the variables of the identity.");
				
				if(msglayout.getVisibility() == View.INVISIBLE)
				{
		   			animSet(msglayout, 0, 1, 500, 0, 0, 0f, ResourceUtil.getDpAsPixelX(90), 0f);
				}
				// Focus goes to the first field still open, with the cursor at its end. Example:
				// with identity 3, a as "p" and b as "p-3", a is ticked and locked, b is crossed,
				// and b becomes the target with cursorPos 3.
				if(row1aedittext.isEnabled())
				{
					row1aedittext.requestFocus();
					modEditTxt = row1aedittext;
					modStr = modEditTxt.getText().toString(); 
					cursorPos = modStr.length();
				}
				else if(row1bedittext.isEnabled())
				{
					row1bedittext.requestFocus();
					modEditTxt = row1bedittext;
					modStr = modEditTxt.getText().toString(); 
					cursorPos = modStr.length();
				}
			}
		}
		
		// Runs only on acceptance, resetting the selection so the next identity pick counts as the
		// first.
		if(identitySelected)
		{
			if(selRuleimgView != null)
				ResourceUtil.setBackgroundCompat(selRuleimgView, radioOff);
			keypadtoplayout.setClickable(true);
			selRuleimgView = null;
		}
		return identitySelected;
		
	}
	
	/**
	 * Adds one square key of defaultSize pixels to tLayout. Its top margin is 10dp, or 9dp for ids
	 * from 1003 on, and only the - key (1012) uses the larger text size. isCursive gives the first
	 * character the custom typeface. KeypadTouchListener switches on the id set here.
	 */
	private void createKey(LinearLayout tLayout, int id,int defaultSize,int textColor, String keyStr,boolean isCursive) {
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(defaultSize, defaultSize);
		int margin = ResourceUtil.getDpAsPixelX(10);
		if(id >= 1003)
			margin = ResourceUtil.getDpAsPixelX(9);
		
		params.setMargins(0,margin, 0, 0);
		TextView tView = new TextView(context);
		
		
		if(isCursive)
		{
			Spannable sb = new SpannableString(keyStr);
			sb.setSpan(new CustomTypefaceSpan("sans-serif",myTypeface), 0, 1,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			tView.setText(sb);
		}
		else
		tView.setText(keyStr);
		
		tView.setTextColor(textColor);
		tView.setId(id);
		tView.setGravity(Gravity.CENTER);
		int txtSz = ResourceUtil.getTextSizeForResolution(22);
		if(id == 1012)
			txtSz = ResourceUtil.getTextSizeForResolution(36);
		
		ResourceUtil.setScaledTextSize(tView, txtSz);

		ResourceUtil.setBackgroundCompat(tView,new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_16_01")));

		tView.setOnTouchListener(new KeypadTouchListener());
		

		tLayout.addView(tView, params);
	}
	
	/**
	 * Runs a fade from start to end together with a move from (startX, startY) to (endX, endY)
	 * over time ms. Callers pass 0 to 1 starting 90dp below to show the message panel, and 1 to 0
	 * moving 90dp down to hide it. Visibility is set only when the move ends, so a panel that is
	 * leaving still reports VISIBLE until then.
	 */
	private void animSet(View v, float start, float end, int time,int offset, float startX, float endX, float startY,float endY)
	{
		AlphaAnimation aAnim = ViewHelper.clearAndCreateAlpha(v, start, end);
		aAnim.setDuration(time);
		aAnim.setStartOffset(offset);
		aAnim.setFillAfter(true);
		
		TranslateAnimation transAnim = new TranslateAnimation(startX, endX, startY, endY);
		transAnim.setDuration(time);
		AnimationSet aSet = ViewHelper.translateOffsetAnimationSet(transAnim,offset,true, true);
		
		ViewHelper.fillAndAddTwo(aSet,true, aAnim,transAnim);
		
		v.startAnimation(aSet);
		final float f = end;
		final View vi = v;
		transAnim.setAnimationListener(new Animation.AnimationListener(){
		    @Override
		    public void onAnimationEnd(Animation arg0) {
		    	// An exact compare is enough because callers pass only the literals 0 and 1.
		    	if(f==1)
		    	vi.setVisibility(View.VISIBLE);
		    	else
		    		vi.setVisibility(View.INVISIBLE);
		            }

		    @Override
		    public void onAnimationRepeat(Animation animation) {
		    }

		    @Override
		    public void onAnimationStart(Animation animation) {
		    }
		});
	}

}
