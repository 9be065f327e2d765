/*
 * Builds a seven-step slide screen. The constructor inflates a layout and calls loadContainer,
 * which styles each step's caption and images and starts a narration clip; a touch on the overlay,
 * answered only after the clip ends, unlocks the first step button. Each step button is handled by
 * onTouch, which swaps button images, calls the matching runStepN and unlocks the following
 * button. runStepN cross-fades the old and new step layouts, and animSet chains further animations
 * through an integer step code read in its end listener. The fields runningLayout, runningButton
 * and nextActiveButton carry which step is showing and which button comes next from one touch to
 * the next.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l10.t01.sc05;

import android.animation.Animator;
import android.animation.Animator.AnimatorListener;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.GradientDrawable.Orientation;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.RelativeSizeSpan;
import android.text.style.TypefaceSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.core.ResourceUtil.ScreenDestroyListener;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

/**
 * Extends DisposableRelativeLayout so that its disposeAll can be called from the screen-destroy
 * hook set up in the constructor, and serves as the one touch listener for all seven step buttons.
 */
public class CustomView extends DisposableRelativeLayout implements OnTouchListener{
	/**
	 * Button-state images, each a single drawable instance set on every button in that state:
	 * inactive at load, next when unlocked, next-down while pressed, running for the tapped step
	 * and finish for the step just left.
	 */
	public BitmapDrawable inActiveStateButtonImg, runningStateButton, nextStatebutton, nextDownStatebutton, finishStatebutton;
	
	public RelativeLayout totalupperlayout, step1layout, step2layout, step3layout, step4layout, step5layout, step6layout, step7layout;
	public Button stepbutton1, stepbutton2, stepbutton3, stepbutton4, stepbutton5, stepbutton6, stepbutton7;
	/**
	 * Step layout currently shown. It stays null until the first step runs, which is how runStepN
	 * tells a first run (animate the content directly) from a switch (cross-fade two layouts).
	 */
	public RelativeLayout runningLayout;
	/**
	 * runningButton is the last tapped step button. preButton holds it during a touch so it can
	 * get the finished image. nextActiveButton is the button to unlock next, and is null after
	 * step 7.
	 */
	public Button  nextActiveButton, preButton, runningButton;
	
	public Context myCtx;
	public RelativeLayout rootContainer;
	
	/**
	 * Styled captions for the seven steps, built once in loadContainer.
	 */
	public SpannableString ost1, ost2, ost3, ost4, ost5, ost6, ost7;
	public TextView step1osttextView, step2osttextView, step3osttextView, step4osttextView, step5osttextView, step6osttextView, step7osttextView;
	public ImageView step1bodyimageView, step2bodyimageView, step3bodyimageView1, step3bodyimageView2, step4imageView, step5imageView1, step5imageView2, step6imageView2, step6arrowimageView, step7imageView1, step7imageView2;
	
	/**
	 * Inflating with a null root means the root element's layout_ attributes are not applied, and
	 * addView then uses default layout params.
	 */
	public CustomView(Context ctx) {
		super(ctx);
		myCtx = ctx;
		LayoutInflater mInflater = (LayoutInflater) myCtx.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		rootContainer= (RelativeLayout) mInflater.inflate(R.layout.cbse_g07_s02_l10_t01_sc05, null);
		this.addView(rootContainer);
		// Must come after addView, because loadContainer's findViewById calls search this view's
		// own children, which include rootContainer only once it is added.
		loadContainer();
		// On screen destroy, the inherited disposeAll runs first, then ResourceUtil releases its
		// media player.
		ResourceUtil.setScreenDestroyListener(new ScreenDestroyListener() {
			
			@Override
			public void onScreenDestroy() {
				
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
		ResourceUtil.forceGcAndNotify();
	}

	/**
	 * Nothing here enables a step button. Android does not call an OnTouchListener on a disabled
	 * view, so enabling a button, in the narration callback or in onTouch, is what lets it react.
	 */
	@SuppressLint("NewApi")
	private void loadContainer(){
		inActiveStateButtonImg = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("l10_t1_5_8"));
		runningStateButton = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("l10_t1_5_11"));
		nextStatebutton = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("l10_t1_5_9"));
		nextDownStatebutton = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("l10_t1_5_10"));
		finishStatebutton = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("l10_t1_5_12"));
		
		stepbutton1 = (Button) findViewById(R.id.stepbutton1);
		ResourceUtil.setBackgroundCompat(stepbutton1, inActiveStateButtonImg);
		stepbutton1.setOnTouchListener(this);
		
		stepbutton2 = (Button) findViewById(R.id.stepbutton2);
		ResourceUtil.setBackgroundCompat(stepbutton2, inActiveStateButtonImg);
		stepbutton2.setOnTouchListener(this);
		
		stepbutton3 = (Button) findViewById(R.id.stepbutton3);
		ResourceUtil.setBackgroundCompat(stepbutton3, inActiveStateButtonImg);
		stepbutton3.setOnTouchListener(this);
		
		stepbutton4 = (Button) findViewById(R.id.stepbutton4);
		ResourceUtil.setBackgroundCompat(stepbutton4, inActiveStateButtonImg);
		stepbutton4.setOnTouchListener(this);
		
		stepbutton5 = (Button) findViewById(R.id.stepbutton5);
		ResourceUtil.setBackgroundCompat(stepbutton5, inActiveStateButtonImg);
		stepbutton5.setOnTouchListener(this);
		
		stepbutton6 = (Button) findViewById(R.id.stepbutton6);
		ResourceUtil.setBackgroundCompat(stepbutton6, inActiveStateButtonImg);
		stepbutton6.setOnTouchListener(this);
		
		stepbutton7 = (Button) findViewById(R.id.stepbutton7);
		ResourceUtil.setBackgroundCompat(stepbutton7, inActiveStateButtonImg);
		stepbutton7.setOnTouchListener(this);
		
		// Paints the header shadow view with a top-to-bottom gradient from solid gray to an
		// #AARRGGBB black whose alpha byte is 0x1a, so the shadow fades toward transparent.
		gradientStartToEndColorForShadow("#4c4c4c", "#1a000000", findViewById(R.id.headshwimgview), Orientation.TOP_BOTTOM);
		
		/**Text Data of In-Box */
		String font = "font/Roboto-Light.ttf";
		// One Typeface is shared by every CustomTypefaceSpan below. createFromAsset throws a
		// RuntimeException if the font file is absent, which would abort the constructor.
		Typeface typeFace=Typeface.createFromAsset(getResources().getAssets(), font);
		/**Individual Text-BoX Layout Initialisation */
		step1layout = (RelativeLayout) findViewById(R.id.step1layout);
		// Span offsets are end-exclusive character indices into this literal and must be recounted
		// whenever the text changes. Here 0–6 is "Oxygen". The first sentence plus its space takes
		// 20 characters and "Body respires" takes 13, which puts the newline at 33, so 34 begins
		// "aerobically." and runs to length().
		ost1 = new SpannableString("Oxygen is abundant. Body respires\naerobically.");
		ViewHelper.setRelativeSizeSpan(1.6f, ost1, 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		ost1.setSpan(new RelativeSizeSpan(1.6f), 34, ost1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		// Each emphasised range gets both the 1.6 size call and the light font, so the size and
		// typeface calls must use the same bounds for every range.
		ost1.setSpan(new CustomTypefaceSpan("", typeFace), 0, 6,Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		ost1.setSpan(new CustomTypefaceSpan("", typeFace), 34, ost1.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		step1osttextView = (TextView) findViewById(R.id.step1osttextView);
		step1osttextView.setText(ost1);
		
		step1bodyimageView = (ImageView) findViewById(R.id.step1bodyimageView);
		ResourceUtil.setBackgroundCompat(step1bodyimageView, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("l10_t1_5_5")));
		
		step2layout = (RelativeLayout) findViewById(R.id.step2layout);
		ost2 = new SpannableString("During heavy exercise, body\ndemands more energy but the supply\nof oxygen is limited.");
		// Same pattern with three ranges. For example, 13–21 is "exercise": 7 characters for
		// "During " and 6 for "heavy " bring the start to 13.
		ViewHelper.setRelativeSizeSpan(1.6f, ost2, 13, 21, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		ViewHelper.setRelativeSizeSpan(1.6f, ost2, 36, 48, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		ost2.setSpan(new RelativeSizeSpan(1.6f), 66, ost2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		ost2.setSpan(new CustomTypefaceSpan("", typeFace), 13, 21,Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		ost2.setSpan(new CustomTypefaceSpan("", typeFace), 36, 48,Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		ost2.setSpan(new CustomTypefaceSpan("", typeFace), 66, ost2.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		step2osttextView = (TextView) findViewById(R.id.step2osttextView);
		step2osttextView.setText(ost2);
		
		step2bodyimageView = (ImageView) findViewById(R.id.step2bodyimageView);
		ResourceUtil.setBackgroundCompat(step2bodyimageView, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("l10_t1_5_3")));
		
		step3layout = (RelativeLayout) findViewById(R.id.step3layout);
		ost3 = new SpannableString("Body starts panting due to\nless oxygen.");
		ViewHelper.setRelativeSizeSpan(1.6f, ost3, 12, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		ost3.setSpan(new RelativeSizeSpan(1.6f), 27, ost3.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		ost3.setSpan(new CustomTypefaceSpan("", typeFace), 12, 19,Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		ost3.setSpan(new CustomTypefaceSpan("", typeFace), 27, ost3.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		step3osttextView = (TextView) findViewById(R.id.step3osttextView);
		step3osttextView.setText(ost3);
		
		step3bodyimageView1 = (ImageView) findViewById(R.id.step3bodyimageView1);
		step3bodyimageView2 = (ImageView) findViewById(R.id.step3bodyimageView2);
		ResourceUtil.setBackgroundCompat(step3bodyimageView1, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("l10_t1_5_3")));
		ResourceUtil.setBackgroundCompat(step3bodyimageView2, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("l10_t1_5_2")));
		
		step4layout = (RelativeLayout) findViewById(R.id.step4layout);
		ost4 = new SpannableString("Muscle cells start respiring anaerobically\nto meet the energy demands.");
		ViewHelper.setRelativeSizeSpan(1.6f, ost4, 0, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		ViewHelper.setRelativeSizeSpan(1.6f, ost4, 29, 43, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		ViewHelper.setRelativeSizeSpan(1.6f, ost4, 55, 62, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		ost4.setSpan(new CustomTypefaceSpan("", typeFace), 0, 12,Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		ost4.setSpan(new CustomTypefaceSpan("", typeFace), 29, 43,Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		ost4.setSpan(new CustomTypefaceSpan("", typeFace), 55, 62,Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		step4osttextView = (TextView) findViewById(R.id.step4osttextView);
		step4osttextView.setText(ost4);
		
		step4imageView = (ImageView) findViewById(R.id.step4imageView);
		ResourceUtil.setBackgroundCompat(step4imageView, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("l10_t1_5_6")));
		
		step5layout = (RelativeLayout) findViewById(R.id.step5layout);
		ost5 = new SpannableString("First the glucose is broken down into\npyruvic acid and then further into lactic acid.");
		ViewHelper.setRelativeSizeSpan(1.6f, ost5, 10, 27, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		ViewHelper.setRelativeSizeSpan(1.6f, ost5, 38, 51, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		ost5.setSpan(new RelativeSizeSpan(1.6f), 72, ost5.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		ost5.setSpan(new CustomTypefaceSpan("", typeFace), 10, 27,Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		ost5.setSpan(new CustomTypefaceSpan("", typeFace), 38, 51,Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		ost5.setSpan(new CustomTypefaceSpan("", typeFace), 72, ost5.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		step5osttextView = (TextView) findViewById(R.id.step5osttextView);
		step5osttextView.setText(ost5);
		
		step5imageView1 = (ImageView) findViewById(R.id.step5imageView1);
		step5imageView2 = (ImageView) findViewById(R.id.step5imageView2);
		ResourceUtil.setBackgroundCompat(step5imageView1, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("l10_t1_5_6")));
		ResourceUtil.setBackgroundCompat(step5imageView2, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("l10_t1_5_13")));
		
		step6layout = (RelativeLayout) findViewById(R.id.step6layout);
		ost6 = new SpannableString("Due to the accumulation of lactic acid, sometimes \nour muscles cramp.");
		ViewHelper.setRelativeSizeSpan(1.6f, ost6, 27, 38, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		ost6.setSpan(new RelativeSizeSpan(1.6f), 55, ost6.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		ost6.setSpan(new CustomTypefaceSpan("", typeFace), 27, 38,Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		ost6.setSpan(new CustomTypefaceSpan("", typeFace), 55, ost6.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		step6osttextView = (TextView) findViewById(R.id.step6osttextView);
		step6osttextView.setText(ost6);
		
		step6imageView2 = (ImageView) findViewById(R.id.step6imageView2);
		step6arrowimageView = (ImageView) findViewById(R.id.step6arrowimageView);
		// step6imageView1 is only given its background and is not kept as a field, since no
		// animation refers to it.
		ResourceUtil.setBackgroundCompat(findViewById(R.id.step6imageView1), new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("l10_t1_5_3")));
		ResourceUtil.setBackgroundCompat(step6imageView2, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("l10_t1_5_1")));
		ResourceUtil.setBackgroundCompat(step6arrowimageView, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("l10_t1_5_4")));
		
		step7layout = (RelativeLayout) findViewById(R.id.step7layout);
		// Eight emphasised ranges, the last running from 223 to the end of the string. Each pair
		// of size and typeface calls below shares its bounds.
		ost7 = new SpannableString("The cramp gets okay if we get a massage or take \na hot bath. This is because during a hot water bath or\nmassage, the oxygen supply in the cells\nincreases and the lactic acid completely breaks\ndown to form carbon dioxide and water.");
		ViewHelper.setRelativeSizeSpan(1.6f, ost7, 32, 39, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		ViewHelper.setRelativeSizeSpan(1.6f, ost7, 50, 59, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		ViewHelper.setRelativeSizeSpan(1.6f, ost7, 116, 130, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		ViewHelper.setRelativeSizeSpan(1.6f, ost7, 137, 153, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		ViewHelper.setRelativeSizeSpan(1.6f, ost7, 161, 173, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		ViewHelper.setRelativeSizeSpan(1.6f, ost7, 184, 196, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		ViewHelper.setRelativeSizeSpan(1.6f, ost7, 204, 219, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		ost7.setSpan(new RelativeSizeSpan(1.6f), 223, ost7.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		ost7.setSpan(new CustomTypefaceSpan("", typeFace), 32, 39,Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		ost7.setSpan(new CustomTypefaceSpan("", typeFace), 50, 59,Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		ost7.setSpan(new CustomTypefaceSpan("", typeFace), 116, 130,Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		ost7.setSpan(new CustomTypefaceSpan("", typeFace), 137, 153,Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		ost7.setSpan(new CustomTypefaceSpan("", typeFace), 161, 173,Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		ost7.setSpan(new CustomTypefaceSpan("", typeFace), 184, 196,Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		ost7.setSpan(new CustomTypefaceSpan("", typeFace), 204, 219,Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		ost7.setSpan(new CustomTypefaceSpan("", typeFace), 223, ost7.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		step7osttextView = (TextView) findViewById(R.id.step7osttextView);
		step7osttextView.setText(ost7);
		
		step7imageView1 = (ImageView) findViewById(R.id.step7imageView1);
		step7imageView2 = (ImageView) findViewById(R.id.step7imageView2);
		ResourceUtil.setBackgroundCompat(step7imageView1, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("l10_t1_5_5")));
		ResourceUtil.setBackgroundCompat(step7imageView2, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("l10_t1_5_7")));
		
		/**Once the narration ends, touching the overlay hides it and activates the first step button */
		totalupperlayout = (RelativeLayout) findViewById(R.id.totalupperlayout);
		
		// Narration plays first. The overlay's touch listener is attached only in the completion
		// callback, so touches on the overlay during the clip get no response from this code.
		ResourceUtil.playAudio("cbse_g07_s02_l10_t1_05", new OnCompletionListener() {
			
			@Override
			public void onCompletion(MediaPlayer mp) {
				totalupperlayout.setOnTouchListener(new OnTouchListener() {
					
					@Override
					public boolean onTouch(View v, MotionEvent event) {
						// Once the overlay is invisible, ViewGroup touch dispatch skips it, so
						// later touches reach the step buttons beneath.
						totalupperlayout.setVisibility(View.INVISIBLE);
						totalupperlayout.setClickable(false);
						
						// Unlocks step 1 only. It gets the next-state image and is enabled, so its
						// OnTouchListener starts firing. Later buttons are unlocked one at a time
						// by onTouch.
						nextActiveButton = stepbutton1;
						ResourceUtil.setBackgroundCompat(nextActiveButton, nextStatebutton);
						nextActiveButton.setEnabled(true);
						// Returning false leaves the touch unconsumed, so the framework goes on to
						// the overlay's own onTouchEvent.
						return false;
					}
				});
			}
		});
		
	}
	/**
	 * Span that draws and measures its range in a given Typeface object rather than a family name.
	 * Both update methods are overridden without calling super, so the empty family passed to
	 * TypefaceSpan plays no part.
	 */
	public class CustomTypefaceSpan extends TypefaceSpan {
		public final Typeface newType;

		public CustomTypefaceSpan(String family, Typeface type) {
			super(family);
			newType = type;
		}

		@Override
		public void updateDrawState(TextPaint ds) {
			applyCustomTypeFace(ds, newType);
		}

		@Override
		public void updateMeasureState(TextPaint paint) {
			// Measuring must use the same typeface as drawing; otherwise line widths would be
			// computed for a different font than the one drawn.
			applyCustomTypeFace(paint, newType);
		}

		private void applyCustomTypeFace(Paint paint, Typeface tf) {
			int oldStyle;
			Typeface old = paint.getTypeface();
			// A paint with no typeface counts as style 0, so nothing gets faked.
			if (old == null) {
				oldStyle = 0;
			} else {
				oldStyle = old.getStyle();
			}
			// Style bits that the old paint asked for but the new typeface lacks. Example: old
			// BOLD_ITALIC (3) with new NORMAL (0) gives 3, so both fake bold and skew apply; new
			// BOLD (1) gives 2, so only the skew applies.
			int fake = oldStyle & ~tf.getStyle();
			if ((fake & Typeface.BOLD) != 0) {
				paint.setFakeBoldText(true);
			}
			if ((fake & Typeface.ITALIC) != 0) {
				// A negative skew slants the glyphs to stand in for an italic the typeface does
				// not have.
				paint.setTextSkewX(-0.25f);
			}
			paint.setTypeface(tf);
		}
	}

	/**
	 * Does nothing if step 1 is already showing. Otherwise it hides the caption and body image so
	 * the chained animations can reveal them. After another step, codes 3 and 4 cross-fade the
	 * layouts over 500 ms and code 4's end slides the image; on a first run the image slides at
	 * once under code 1, whose end drops the caption in.
	 */
	private void runStep1(){
		if(runningLayout != step1layout){
			step1osttextView.setVisibility(View.INVISIBLE);
			step1bodyimageView.setVisibility(View.INVISIBLE);
			if(runningLayout != null){
				// Code 3 changes only alpha, from 1 to 0. It has no follow-up branch in animSet.
				animSet( runningLayout, 3, 0, 0,  0, 0, 1.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f, 500, 0);
				animSet(  step1layout,  4, 0, 0 , 0, 0, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 500, 0);
			} else {
				animSet( step1bodyimageView, 1, 0,  ResourceUtil.getDpAsPixelX(-125) , 0, 0, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1000,0);
			}
			// Assigned last so that the fade-out above targets the layout being left.
			runningLayout = step1layout;
		}
	}
	
	/**
	 * Same pattern as step 1: codes 5 and 6 cross-fade, 6 leads to 7 (image slide) and 7 leads to
	 * 8 (caption drop). A first run enters the chain at 7.
	 */
	private void runStep2(){
		if(runningLayout != step2layout){
			step2osttextView.setVisibility(View.INVISIBLE);
			step2bodyimageView.setVisibility(View.INVISIBLE);
			if(runningLayout != null){
				animSet( runningLayout, 5, 0, 0,  0, 0, 1.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f, 500, 0);
				animSet(  step2layout,  6, 0, 0 , 0, 0, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 500, 0);
			} else {
				animSet( step2bodyimageView, 7, 0,  ResourceUtil.getDpAsPixelX(-90) , 0, 0, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1000,0);
			}
			runningLayout = step2layout;
		}
	}
	
	/**
	 * Only the caption is hidden here; both body images keep their current state. Codes 9 and 10
	 * cross-fade, and code 10, or a first run, reaches code 11, which drops the caption in and
	 * ends the chain.
	 */
	private void runStep3(){
		if(runningLayout != step3layout){
			step3osttextView.setVisibility(View.INVISIBLE);
			if(runningLayout != null){
				animSet( runningLayout, 9, 0, 0,  0, 0, 1.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f, 500, 0);
				animSet(  step3layout,  10, 0, 0 , 0, 0, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 500, 0);
			} else {
				animSet( step3osttextView, 11, 0, 0,  ResourceUtil.getDpAsPixelX(-100), 0, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 500,0);
			}
			runningLayout = step3layout;
		}
	}
	
	/**
	 * Codes 13 and 14 cross-fade. Code 14 slides the image under 15, and the end of 15 drops the
	 * caption under 16. A first run starts at 15.
	 */
	private void runStep4(){
		if(runningLayout != step4layout){
			step4osttextView.setVisibility(View.INVISIBLE);
			step4imageView.setVisibility(View.INVISIBLE);
			if(runningLayout != null){
				animSet( runningLayout, 13, 0, 0,  0, 0, 1.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f, 500, 0);
				animSet(  step4layout, 14, 0, 0 , 0, 0, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 500, 0);
			} else {
				animSet( step4imageView, 15, 0,  ResourceUtil.getDpAsPixelX(-200), 0, 0, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1000,0);
			}
			runningLayout = step4layout;
		}
	}
	
	/**
	 * Both images and the caption start hidden. Code 18 leads to 19, which slides the first image;
	 * the end of 19 drops the second image and the caption together.
	 */
	private void runStep5(){
		if(runningLayout != step5layout){
			step5osttextView.setVisibility(View.INVISIBLE);
			step5imageView1.setVisibility(View.INVISIBLE);
			step5imageView2.setVisibility(View.INVISIBLE);
			if(runningLayout != null){
				animSet( runningLayout, 17, 0, 0,  0, 0, 1.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f, 500, 0);
				animSet(  step5layout, 18, 0, 0 , 0, 0, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 500, 0);
			} else {
				animSet( step5imageView1, 19, 0,  ResourceUtil.getDpAsPixelX(-125), 0, 0, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1000,0);
			}
			runningLayout = step5layout;
		}
	}
	
	/**
	 * The arrow and the second image get alpha 0 as well as INVISIBLE because their chained fades
	 * run alpha from 0 to 1. After code 22 the arrow fades in (30), then the second image (31),
	 * then the caption drops under 23.
	 */
	private void runStep6(){
		if(runningLayout != step6layout){
			step6osttextView.setVisibility(View.INVISIBLE);
			step6arrowimageView.setVisibility(View.INVISIBLE);
			step6arrowimageView.setAlpha(0);
			step6imageView2.setVisibility(View.INVISIBLE); 
			step6imageView2.setAlpha(0);
			if(runningLayout != null){
				animSet( runningLayout, 21, 0, 0,  0, 0, 1.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f, 500, 0);
				animSet(  step6layout, 22, 0, 0 , 0, 0, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 500, 0);
			} else {
				animSet( step6osttextView, 23, 0, 0,  ResourceUtil.getDpAsPixelX(-100), 0, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 500,0);
			}
			runningLayout = step6layout;
		}
	}
	
	/**
	 * Codes 25 and 26 cross-fade. Code 26 slides the first image under 27, and the end of 27 drops
	 * the second image and the caption together.
	 */
	private void runStep7(){
		if(runningLayout != step7layout){
			step7osttextView.setVisibility(View.INVISIBLE);
			step7imageView1.setVisibility(View.INVISIBLE);
			step7imageView2.setVisibility(View.INVISIBLE);
			if(runningLayout != null){
				animSet( runningLayout, 25, 0, 0,  0, 0, 1.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f, 500, 0);
				animSet(  step7layout, 26, 0, 0 , 0, 0, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 500, 0);
			} else {
				animSet( step7imageView1, 30, 0,  ResourceUtil.getDpAsPixelX(-125), 0, 0, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1000,0);
			}
			runningLayout = step7layout;
		}
	}
	
	/**Common Animation; the step code selects the follow-up animation once this one ends */
	public void animSet(final View layoutname, final int step, int xval1, int xval2, int yval1, int yval2, float alpha1, float alpha2, float scalerx1, float scalerx2, float scalery1, float scalery2, final int animationDuration, int delayDuration){
		// Animates one view's alpha, translationX, translationY, scaleX and scaleY from each first
		// value to each second value, over animationDuration after delayDuration; step picks what
		// runs next. Example: the code 3 fade-out passes alpha 1.0 to 0.0, translations 0 to 0 and
		// scales 1 to 1 over 500 ms, so only opacity changes.
		ObjectAnimator anim1, anim2, anim3, anim4, anim5;
		anim1 = ObjectAnimator.ofFloat(layoutname, "alpha", alpha1,alpha2).setDuration(animationDuration);
		anim1.setStartDelay(delayDuration);
		anim1.start(); 
		anim3 = ViewHelper.playFloatReturn(layoutname, "translationY", new float[]{yval1, yval2}, animationDuration, delayDuration);
		anim2 = ViewHelper.playFloatReturn(layoutname, "translationX", new float[]{xval1, xval2}, animationDuration, delayDuration);
		anim4 = ViewHelper.playFloatReturn(layoutname, "scaleX", new float[]{scalerx1, scalerx2}, animationDuration, delayDuration);
		// Only the scaleX animator carries the listener, so the follow-up starts when it ends. It
		// is given the same duration and delay as the other animators.
		anim4.addListener(new AnimatorListener() {
			
			@Override
			public void onAnimationStart(Animator animation) {
			}
			
			@Override
			public void onAnimationRepeat(Animator animation) {
			}
			
			@Override
			public void onAnimationEnd(Animator animation) {
				// Layout fade-in codes (4, 6, 10, 14, 18, 22, 26) start a step's first element,
				// and element codes hand on to the next element. Codes with no branch, including
				// the fade-out codes and the negative -20 and -28, end the chain.
				if(step == 1){
					// Caption moves in y from getPixelsForDpX(-100) down to 0 over 500 ms while
					// staying fully opaque.
					animSet(step1osttextView, 2, 0, 0, ResourceUtil.getPixelsForDpX(-100), 0, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 500,0);
				}
				else if(step == 4){
					// Image moves in x from 0 to getPixelsForDpX(-125) over 1000 ms.
					animSet(step1bodyimageView, 1, 0, ResourceUtil.getPixelsForDpX(-125), 0, 0, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1000,0);
				}
				else if(step == 6){
					animSet(step2bodyimageView, 7, 0, ResourceUtil.getPixelsForDpX(-125), 0, 0, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1000,0);
				}
				else if(step == 7){
					animSet(step2osttextView, 8, 0, 0, ResourceUtil.getPixelsForDpX(-100), 0, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 500,0);
				}
				else if(step == 10){
					animSet(step3osttextView, 11, 0, 0,  ResourceUtil.getPixelsForDpX(-100), 0, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 500,0);
				}
				else if(step == 14){
					animSet(step4imageView, 15, 0,  ResourceUtil.getPixelsForDpX(-250), 0, 0, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1000,0);
				}
				else if(step== 15){
					animSet(step4osttextView, 16, 0, 0,  ResourceUtil.getPixelsForDpX(-100), 0, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 500,0);
				}
				else if(step == 18){
					animSet(step5imageView1, 19, 0, ResourceUtil.getPixelsForDpX(-125), 0, 0, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1000,0);
				}	
				else if(step == 19){
					// -20 matches no branch, so the second image animates beside the caption
					// without starting anything further; only code 20 on the caption is a real
					// code.
					animSet(step5imageView2, -20, 0, 0, ResourceUtil.getPixelsForDpX(-100), 0, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 500,0);
					animSet(step5osttextView, 20, 0,  0, ResourceUtil.getPixelsForDpX(-100), 0, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 500,0);
				}
				else if(step == 22){
					// Arrow fades from alpha 0 to 1. The int literals are widened to float, so the
					// scales stay at 1.
					animSet(step6arrowimageView, 30, 0,  0,  0, 0, 0.0f, 1, 1, 1, 1, 1, 500,0);
				}
				else if(step == 30){
					animSet(step6imageView2, 31, 0,  0,  0, 0, 0.0f, 1, 1, 1, 1, 1, 500,0);
				}
				else if(step == 31){
					// Code 31 ends the step 6 chain by dropping the caption under code 23, which
					// has no follow-up.
					animSet(step6osttextView, 23, 0,  0, ResourceUtil.getPixelsForDpX(-100), 0, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 500,0);
				}
				else if(step == 26){
					animSet(step7imageView1, 27, 0, ResourceUtil.getPixelsForDpX(-125), 0, 0, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1000,0);
				}	
				else if(step == 27){
					// Same pairing as step 5: the negative -28 animates the second image without a
					// follow-up, beside the caption under 28.
					animSet(step7imageView2, -28, 0, 0, ResourceUtil.getPixelsForDpX(-100), 0, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 500,0);
					animSet(step7osttextView, 28, 0,  0, ResourceUtil.getPixelsForDpX(-100), 0, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 500,0);
				}
			}
			
			@Override
			public void onAnimationCancel(Animator animation) {
			}
		});
		// The scaleY animator is started here with the same duration and delay, but without a
		// listener.
		anim5 = ObjectAnimator.ofFloat(layoutname, "scaleY", scalery1, scalery2);
		anim5.setDuration(animationDuration);
		anim5.setStartDelay(delayDuration);
		anim5.start();
		// The alpha and both translation animators are also passed to
		// ViewHelper.playTogetherAndShow with a new AnimatorSet. The scale animators are not in
		// that set.
		ViewHelper.playTogetherAndShow(new AnimatorSet(), new Animator[]{anim1, anim3, anim2}, layoutname, 0);
	}
	
	
	/**
	 * @param strtColor = starting color of gradient
	 * @param endColor = ending color of gradient
	 * @param view = the view you want to apply to
	 * @param orient = orientation of gradient
	 */
	@SuppressLint("NewApi")
	public void gradientStartToEndColorForShadow(String strtColor, String endColor, View view, Orientation orient){
		// Color.parseColor accepts #RRGGBB and #AARRGGBB and throws IllegalArgumentException for
		// other forms. The two colours become the gradient's start and end along orient.
		final int[] color= {Color.parseColor(strtColor), Color.parseColor(endColor)};  //gradient
		ResourceUtil.setBackgroundCompat(view, (new GradientDrawable(orient, color)));
	}

	/**
	 * DOWN shows the pressed image. UP marks the tapped button as running, marks the previously
	 * running button as finished, runs that step and unlocks the next button. MOVE and any other
	 * action change nothing.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch(event.getAction()){
		case MotionEvent.ACTION_DOWN:{
			ResourceUtil.setBackgroundCompat(v, nextDownStatebutton);
			break;
		}
		case MotionEvent.ACTION_MOVE:{
			break;
		}
		case MotionEvent.ACTION_UP :{
			ResourceUtil.setBackgroundCompat(v, runningStateButton);
			// Example: tapping step 3 while step 2 runs gives step 3 the running image and step 2
			// the finished image. Tapping step 3 again skips the finished image because preButton
			// equals v, and runStep3 returns at once.
			preButton= runningButton;
			if(preButton != null && preButton != v){
				ResourceUtil.setBackgroundCompat(preButton, finishStatebutton);
			}
			// An id outside the seven step buttons falls to default and leaves runningButton and
			// nextActiveButton unchanged.
			switch (v.getId()) {
			case R.id.stepbutton1:
				runStep1();
				runningButton = stepbutton1;
				nextActiveButton = stepbutton2;
				break;
			case R.id.stepbutton2:
				runStep2();
				runningButton = stepbutton2;
				nextActiveButton = stepbutton3;
				break;
			case R.id.stepbutton3:
				runStep3();
				runningButton = stepbutton3;
				nextActiveButton = stepbutton4;
				break;
			case R.id.stepbutton4:
				runStep4();
				runningButton = stepbutton4;
				nextActiveButton = stepbutton5;
				break;
			case R.id.stepbutton5:
				runStep5();
				runningButton = stepbutton5;
				nextActiveButton = stepbutton6;
				break;
			case R.id.stepbutton6:
				runStep6();
				runningButton = stepbutton6;
				nextActiveButton = stepbutton7;
				break;
			case R.id.stepbutton7:
				runStep7();
				runningButton = stepbutton7;
				// Step 7 is the last, so nothing is unlocked after it.
				nextActiveButton = null;
				break;

			default:
				break;
			}
			// Only a still-disabled next button is changed. Revisiting an earlier step, such as
			// tapping step 1 after step 3, neither repaints nor re-disables buttons that are
			// already unlocked or finished.
			if(nextActiveButton != null){
				if(!nextActiveButton.isEnabled()){
					nextActiveButton.setEnabled(true);
					ResourceUtil.setBackgroundCompat(nextActiveButton, nextStatebutton);
				}
			}
			break;
		}
		}
		// Consuming every action keeps the Button's own click and long-press handling from
		// running.
		return true;
	}	
}
