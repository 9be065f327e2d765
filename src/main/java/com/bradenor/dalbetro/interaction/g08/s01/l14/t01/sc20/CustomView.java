/*
 * Runs one interactive exercise that factorises x2 + 2x - 24. The learner picks one of four
 * algebraic identities by touch, types values for a and b on a keypad built in code, and then
 * checks the answer or asks for it to be shown. The constructor inflates the layout, loadContainer
 * styles every text with spans and wires the listeners, and initKeyboard generates the keys. The
 * touch listeners share mutable state: the field being typed into (modEditTxt, modStr, cursorPos),
 * the chosen identity with its radio and mark images, and current_row. They route into
 * checkIdentity or showNextStep, and both of those end row one by growing a hidden third row with
 * the ani height animation.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l14.t01.sc20;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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
import app.store.AppUtils;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.CustomTypefaceSpan;

/**
 * Extends DisposableRelativeLayout so that the screen-destroy hook registered in the constructor
 * can call its disposeAll; every child view comes from the single layout inflated into
 * rootContainer.
 */
public class CustomView extends DisposableRelativeLayout {
public Context context;
/**
 * The inflated layout, which is the only direct child added to this view; each findViewById call
 * below searches inside it.
 */
public RelativeLayout  rootContainer;
public TextView toptxtview;

public RelativeLayout upperlayout;

/**
 * Each of the four identity rows has the same four parts: a touchable row layout, a radio image
 * that switches between radioOn and radioOff, the formatted identity text, and a mark image that
 * shows tickImg or crossImg after a check. This row is identity 1 in selectedIdentity.
 */
public RelativeLayout  apb2layout;
public ImageView 	 	apb2imgview;
public TextView 	  	apb2txtview;
public ImageView 	 	apb2wrngimgView;

/**
 * Identity 2 row, built the same way as the first.
 */
public RelativeLayout  amb2layout;
public ImageView 	 	amb2imgview;
public TextView 	  	amb2txtview;
public ImageView 	 	amb2wrngimgView;


/**
 * Identity 3 row, built the same way.
 */
public RelativeLayout  apbamblayout;
public ImageView 	 	apbambimgview;
public TextView 	  	apbambtxtview;
public ImageView 	 	apbambwrngimgView;


/**
 * Identity 4 row. It is the only identity that checkIdentity accepts as correct, and it is the one
 * showNextStep marks with a tick.
 */
public RelativeLayout  xablayout;
public ImageView 	 	xabimgview;
public TextView 	  	xabtxtview;
public ImageView 	 	xabwrngimgView;


public Button		checkBtn;
public Button		showAnsBtn;

/**
 * Hint text for row one; it is set INVISIBLE once row one is solved or revealed.
 */
public TextView 	  	row1Hinttxtview;

public TextView   	  	firstExpimgview;
public ImageView   	firstexpimgview;
public TextView 		row1a2txtview;
public TextView		row1b2txtview;
/**
 * The a and b answer fields. Only the keypad edits them. Each is locked (disabled, not focusable,
 * not clickable) once its value is accepted or revealed, and each has a mark image beside it.
 */
public EditText	 	row1a2edittext;
public ImageView	 	row1a2editwrngimgView;
public EditText	 	row1b2edittext;
public ImageView	 	row1b2editwrngimgView;


/**
 * Floating message panel. Its visibility flag changes only when an animSet animation ends, and
 * callers test that flag to decide whether to show or hide it. So during the 500 ms slide the
 * panel still reports its old visibility.
 */
public RelativeLayout  msglayout;
public TextView 	  	msgtxtview;
public Button			welldoneclosemsgbtn;
public BitmapDrawable msgCloseDownBtn;
public BitmapDrawable msgCloseNBtn;

/**
 * thirdrowlayout is grown from zero height by ani. thirdrowlayoutdown is faded in afterwards to
 * show the worked solution, the factor table and the identity used.
 */
public RelativeLayout thirdrowlayout;
public RelativeLayout thirdrowlayoutdown;
public TextView thirdrowAnstextview;
public TextView thirdrowAnstextview2;
public TextView thirdrowAnstextview3;
public TextView rowthirdtxt2;
public ImageView 	 row3tableimgView;
public TextView rowthirdidentityTxt;

/**
 * keypadtoplayout is clickable while no identity is selected. RuleTouchListener clears that flag
 * on the first pick, and showNextStep or a successful checkIdentity sets it again.
 */
public RelativeLayout keypadtoplayout;
public RelativeLayout keypadLayout;
public LinearLayout keypadCol1;
public LinearLayout keypadCol2;
public LinearLayout keypadCol3;
public LinearLayout keypadCol4;
/**
 * The radio image and the mark image of the currently selected identity. RuleTouchListener assigns
 * both together. selRuleimgView is null when nothing is selected, which is how the first pick is
 * detected.
 */
public ImageView selRuleimgView=null;
public ImageView selWrngimgView=null;
public ScrollView myScrollView;

/**
 * Drawing constants for the highlight box and the rounded text backgrounds; both radii are
 * converted from dp once, when the view is built.
 */
public int highlightColor = Color.parseColor("#F1BECF");
public int highlighBoxRound = ResourceUtil.getDpAsPixelX(4);
public int textRound = ResourceUtil.getDpAsPixelX(16);

/**
 * Fill, outline and focused-outline colours for the answer fields. MyEditTouchListener switches a
 * field between the focused outline and the normal outline.
 */
public int textBackColor = Color.parseColor("#8f8f8f");
public int etTxtNormClr = Color.parseColor("#FFFFFF");
public int etTxtNormStrkClr = Color.parseColor("#616161");
public int etTxtDownClr = Color.parseColor("#278df3");

/**
 * The keypad writes to modEditTxt at position cursorPos. modStr is read before each insertion to
 * apply the length limit, so every path that changes the field text refreshes it afterwards.
 */
public EditText	 	modEditTxt;
/**
 * A static scratch spannable, written by setSpannable and read right away by formatExpression;
 * because it is static, every instance shares it.
 */
public static Spannable spanChar;
public static int cursorPos;
public String modStr="";
/**
 * Set to 1 while the row-one a and b fields are open. A correct check or showing the answer sets
 * it to 2, after which the row-one branches in the listeners, showNextStep and checkIdentity are
 * skipped.
 */
public int current_row=1;
/**
 * 0 means no identity is chosen; 1 to 4 follow the order of the four rows, as RuleTouchListener
 * assigns them.
 */
public int selectedIdentity = 0;
/**
 * Static typeface loaded in loadContainer. It must exist before the static setSpannable or
 * formatExpression run, and a later instance replaces it for all instances.
 */
public static Typeface myTypeface;

public BitmapDrawable radioOn;
public BitmapDrawable radioOff;
public int initialHeight,actualHeight;
/**
 * Animates a layout's height linearly from 0 to layHeight over duration milliseconds, and is its
 * own listener so it can lock both buttons while it runs. The target's layout params are cast to
 * LinearLayout.LayoutParams, so the target must sit directly inside a LinearLayout.
 */
class ani extends Animation implements Animation.AnimationListener
{
	 public RelativeLayout ril1;
	 public int layHeight;
	 public int duration;

	 public ani(RelativeLayout ril1, int height, int duration)
	  {
		        this.ril1 = ril1;
		        this.layHeight = height;
		        this.duration = duration;
	  }

	 @Override
	 public boolean willChangeBounds() {
		 // Returning true tells the animation system that this animation changes the view's
		 // bounds, which matches the height change made on every frame.
		 return true;
	 }

	 @Override
	 public void applyTransformation(float interpolatedTime, Transformation t) {
		// Worked example: with layHeight 1000 and interpolatedTime 0.25, the height becomes 250;
		// at time 1.0 it reaches the full 1000.
		int newHeight = (int) (layHeight * interpolatedTime);
    	LinearLayout.LayoutParams lpd3 = (LinearLayout.LayoutParams) ril1.getLayoutParams();
    	lpd3.height = newHeight;
    	ril1.setLayoutParams(lpd3); 
    	// Re-setting the params and requesting a layout on every frame makes the parent
    	// re-measure, so content below the row moves as it grows.
    	ril1.requestLayout();
	 }

	 @Override
	 public void initialize(int width, int height, int parentWidth, int parentHeight) {
			super.initialize(width, height, parentWidth, parentHeight);
			// The duration, fill-after, linear interpolator and listener are applied here, when
			// the animation starts. setFillAfter keeps the last frame, so the row stays at full
			// height after the animation ends.
			initialHeight = actualHeight;
			setDuration(duration);
			setFillAfter(true);
			setInterpolator(new LinearInterpolator());
			setAnimationListener(this);
	 }

	@Override
	public void onAnimationEnd(Animation animation) {
		// Runs about 1500 ms after start. When the tag-12 fade has already started (400 ms offset
		// plus 500 ms duration) it has set both buttons INVISIBLE and disabled, so these calls
		// re-enable views that cannot be seen.
		showAnsBtn.setEnabled(true);
		checkBtn.setEnabled(true);
		// Posting the scroll lets it run after the pending layout pass, so the grown row is
		// already measured when the view scrolls to it.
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

	@Override
	public void onAnimationStart(Animation animation) {
		// Blocks checking and revealing while the third row is still growing.
		showAnsBtn.setEnabled(false);
		checkBtn.setEnabled(false);
	}
	
}
	/**
	 * The order matters: the layout must be added before loadContainer looks up its children. The
	 * narration starts with no delay, and the destroy hook frees this view's resources and the
	 * shared media player.
	 */
	public CustomView(Context context) {	
		super(context);
		this.context = context;
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflating with a null parent means the root's layout_ attributes are not applied;
		// addView then gives it default params.
		rootContainer = (RelativeLayout) inflater.inflate(R.layout.cbse_g08_s01_l14_t01_sc19, null);		
		addView(rootContainer);	
		loadContainer();	
		
		ResourceUtil.forceGcAndNotify();
		playMyAudio(1,"cbse_g08_s01_l14_01_sc18_" + 18, 0);
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {		
			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
				
			}
		});		
	}

	private void loadContainer()
	{
		// The same bitmap is decoded separately for each of the three image views, so each view
		// gets its own drawable.
		ResourceUtil.setBackgroundCompat(findViewById(R.id.imageView1), new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_16_08")));
		ResourceUtil.setBackgroundCompat(findViewById(R.id.imageView2), new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_16_08")));
		ResourceUtil.setBackgroundCompat(findViewById(R.id.imageView3), new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_16_08")));
		
		// One radioOn and one radioOff drawable are shared by all four radio images. In the same
		// way, crossImg and tickImg are shared by every mark view.
		radioOn = new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_16_11"));
		radioOff = new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_16_12"));
		
		crossImg = new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_16_05"));
		tickImg = new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_16_06"));
		
		
		
		keypadtoplayout = (RelativeLayout) findViewById(R.id.keypadtoplayout);
		keypadtoplayout.setClickable(true);
		keypadLayout = (RelativeLayout) findViewById(R.id.keypadLayout);
		// The keypad's background image is set here; the keys themselves are created later in
		// initKeyboard.
		ResourceUtil.setBackgroundCompat(keypadLayout, new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_16_13")));
		
		keypadCol1 = (LinearLayout) findViewById(R.id.keypadCol1);	
		keypadCol2 = (LinearLayout) findViewById(R.id.keypadCol2);	
		keypadCol3 = (LinearLayout) findViewById(R.id.keypadCol3);	
		keypadCol4 = (LinearLayout) findViewById(R.id.keypadCol4);		
		
		
		// The typeface is created before any CustomTypefaceSpan below uses it.
		myTypeface = Typeface.createFromAsset(getResources().getAssets(),"font/Dustismo_Roman_Italic.ttf");
		// Indices in "Factorise x2 + 2x - 24": 10 is the x, 11 to 12 is its exponent 2, which is
		// also shrunk to 0.75 size, and 16 to 17 is the x of 2x.
		Spannable top = new SpannableString("Factorise x2 + 2x - 24");
		top.setSpan(ViewHelper.setSuperscriptSpan(top, new CustomTypefaceSpan("sans-serif", myTypeface), 10, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE), 11, 12, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		top.setSpan(new RelativeSizeSpan((float) 0.75), 11, 12, 33);
		top.setSpan(new CustomTypefaceSpan("sans-serif", myTypeface), 16, 17, 33);
		
		toptxtview = (TextView) findViewById(R.id.toptxtview);
		// Chained pattern: each helper call gets the view and the finished spannable from the
		// previous step together with the next raw text, and the spannable it returns is styled
		// next. Only the last one, xab, is passed to setText directly.
		Spannable apb2 = ViewHelper.setTextAndMakeSpannable(toptxtview, top, "(a + b)2 = a2 + 2ab + b2");
		// Indices in "(a + b)2 = a2 + 2ab + b2": a is 1 to 2, b is 5 to 6, exponents are 7 to 8,
		// 12 to 13 and 23 to 24, "ab" is 17 to 19, and the last b is 22 to 23.
		apb2.setSpan(new CustomTypefaceSpan("sans-serif", myTypeface), 1, 2, 33);
		apb2.setSpan(ViewHelper.setSuperscriptSpan(apb2, new CustomTypefaceSpan("sans-serif", myTypeface), 5, 6, 33), 7, 8, 33);
		apb2.setSpan(new RelativeSizeSpan(0.75f), 7, 8, 33);
		apb2.setSpan(ViewHelper.setSuperscriptSpan(apb2, new CustomTypefaceSpan("sans-serif", myTypeface), 11, 12, 33), 12, 13, 33);
		apb2.setSpan(new RelativeSizeSpan(0.75f), 12, 13, 33);
		apb2.setSpan(new CustomTypefaceSpan("sans-serif", myTypeface), 17, 19, 33);
		apb2.setSpan(ViewHelper.setSuperscriptSpan(apb2, new CustomTypefaceSpan("sans-serif", myTypeface), 22, 23, 33), 23, 24, 33);
		ViewHelper.setRelativeSizeSpan(0.75f, apb2, 23, 24, 33);
		
		apb2layout = (RelativeLayout) findViewById(R.id.apb2layout);
		// Each of the four row layouts gets its own RuleTouchListener, which compares the touched
		// view to tell the rows apart.
		apb2layout.setOnTouchListener(new RuleTouchListener());
		apb2imgview = (ImageView) findViewById(R.id.apb2imgview);
		ResourceUtil.setBackgroundCompat(apb2imgview, radioOff);
		
		apb2txtview = (TextView) findViewById(R.id.apb2txtview);
		Spannable amb2 = ViewHelper.setTextAndMakeSpannable(apb2txtview, apb2, "(a - b)2 = a2 - 2ab + b2");
		// "(a - b)2 = a2 - 2ab + b2" has the same length and character positions as the previous
		// identity, so the same offsets apply.
		amb2.setSpan(new CustomTypefaceSpan("sans-serif", myTypeface), 1, 2, 33);
		amb2.setSpan(ViewHelper.setSuperscriptSpan(amb2, new CustomTypefaceSpan("sans-serif", myTypeface), 5, 6, 33), 7, 8, 33);
		amb2.setSpan(new RelativeSizeSpan(0.75f), 7, 8, 33);
		amb2.setSpan(ViewHelper.setSuperscriptSpan(amb2, new CustomTypefaceSpan("sans-serif", myTypeface), 11, 12, 33), 12, 13, 33);
		amb2.setSpan(new RelativeSizeSpan(0.75f), 12, 13, 33);
		amb2.setSpan(new CustomTypefaceSpan("sans-serif", myTypeface), 17, 19, 33);
		amb2.setSpan(ViewHelper.setSuperscriptSpan(amb2, new CustomTypefaceSpan("sans-serif", myTypeface), 22, 23, 33), 23, 24, 33);
		ViewHelper.setRelativeSizeSpan(0.75f, amb2, 23, 24, 33);
		amb2layout = (RelativeLayout) findViewById(R.id.amb2layout);
		amb2layout.setOnTouchListener(new RuleTouchListener());
		amb2imgview = (ImageView) findViewById(R.id.amb2imgview);
		ResourceUtil.setBackgroundCompat(amb2imgview, radioOff);
		
		amb2txtview = (TextView) findViewById(R.id.amb2txtview);
		Spannable apbamb = ViewHelper.setTextAndMakeSpannable(amb2txtview, amb2, "(a + b) (a - b) = a2 - b2");
		// Indices in "(a + b) (a - b) = a2 - b2": the letters are at 1, 5, 9, 13, 18 and 23, and
		// the exponents are at 19 to 20 and 24 to 25.
		apbamb.setSpan(new CustomTypefaceSpan("sans-serif", myTypeface), 1, 2, 33);
		apbamb.setSpan(new CustomTypefaceSpan("sans-serif", myTypeface), 5, 6, 33);
		apbamb.setSpan(new CustomTypefaceSpan("sans-serif", myTypeface), 9, 10, 33);
		apbamb.setSpan(new CustomTypefaceSpan("sans-serif", myTypeface), 13, 14, 33);
		apbamb.setSpan(ViewHelper.setSuperscriptSpan(apbamb, new CustomTypefaceSpan("sans-serif", myTypeface), 18, 19, 33), 19, 20, 33);
		apbamb.setSpan(new RelativeSizeSpan(0.75f), 19, 20, 33);
		apbamb.setSpan(ViewHelper.setSuperscriptSpan(apbamb, new CustomTypefaceSpan("sans-serif", myTypeface), 23, 24, 33), 24, 25, 33);
		ViewHelper.setRelativeSizeSpan(0.75f, apbamb, 24, 25, 33);
		
		apbamblayout = (RelativeLayout) findViewById(R.id.apbamblayout);
		apbamblayout.setOnTouchListener(new RuleTouchListener());
		apbambimgview = (ImageView) findViewById(R.id.apbambimgview);
		ResourceUtil.setBackgroundCompat(apbambimgview, radioOff);
		
		apbambtxtview = (TextView) findViewById(R.id.apbambtxtview);
		Spannable xab = ViewHelper.setTextAndMakeSpannable(apbambtxtview, apbamb, "(x + a) (x + b) = x2 + (a + b)x + ab");
		// Indices in "(x + a) (x + b) = x2 + (a + b)x + ab": the letters are at 1, 5, 9 and 13, x
		// is at 18 with its exponent at 19 to 20, then a is at 24, b at 28, x at 30, and "ab" at
		// 34 to 36.
		xab.setSpan(new CustomTypefaceSpan("sans-serif", myTypeface), 1, 2, 33);
		xab.setSpan(new CustomTypefaceSpan("sans-serif", myTypeface), 5, 6, 33);
		xab.setSpan(new CustomTypefaceSpan("sans-serif", myTypeface), 9, 10, 33);
		xab.setSpan(new CustomTypefaceSpan("sans-serif", myTypeface), 13, 14, 33);
		xab.setSpan(ViewHelper.setSuperscriptSpan(xab, new CustomTypefaceSpan("sans-serif", myTypeface), 18, 19, 33), 19, 20, 33);
		xab.setSpan(new RelativeSizeSpan(0.75f), 19, 20, 33);
		xab.setSpan(new CustomTypefaceSpan("sans-serif", myTypeface), 24, 25, 33);
		xab.setSpan(new CustomTypefaceSpan("sans-serif", myTypeface), 28, 29, 33);
		xab.setSpan(new CustomTypefaceSpan("sans-serif", myTypeface), 30, 31, 33);
		xab.setSpan(new CustomTypefaceSpan("sans-serif", myTypeface), 34, 36, 33);
		
		xablayout = (RelativeLayout) findViewById(R.id.xablayout);
		xablayout.setOnTouchListener(new RuleTouchListener());
		xabimgview = (ImageView) findViewById(R.id.xabimgview);
		ResourceUtil.setBackgroundCompat(xabimgview, radioOff);
		
		xabtxtview = (TextView) findViewById(R.id.xabtxtview);
		// The same xab spannable is appended again later to rowthirdidentityTxt.
		xabtxtview.setText(xab);
	
		checkBtn = (Button) findViewById(R.id.checkBtn);
		// The normal check-button style; MyButtonTouchListener restores the same two colours when
		// the button is released.
		drawRectWithStroke(checkBtn, Color.parseColor("#43A047"), Color.parseColor("#368139"), 2, textRound);
		checkBtn.setOnTouchListener(new MyButtonTouchListener());
		
		showAnsBtn = (Button) findViewById(R.id.showAnsBtn);
		// The white rounded normal style of the show-answer button; MyButtonTouchListener swaps it
		// while the button is pressed.
		drawRoundRect(showAnsBtn, Color.parseColor("#FFFFFF"), textRound);
		showAnsBtn.setOnTouchListener(new MyButtonTouchListener());
		

		Spannable tohint = new SpannableString("First select an identity to simplify the highlighted terms and then enter the values of variables a and b.") ;
		// 98 and 104 are the variables a and b near the end of the hint.
		tohint.setSpan(new CustomTypefaceSpan("sans-serif", myTypeface), 104, 105, 33);
		tohint.setSpan(new CustomTypefaceSpan("sans-serif", myTypeface), 98, 99, 33);
		
		row1Hinttxtview = (TextView) findViewById(R.id.textView3);
		row1Hinttxtview.setText(tohint);
		drawRoundRect(row1Hinttxtview, textBackColor, textRound);
		
		
		// Indices in "x2 + 2x - 24": x is at 0, its exponent is 1 to 2, and the x of 2x is at 6.
		Spannable expr1 = new SpannableString("x2 + 2x - 24");
		expr1.setSpan(ViewHelper.setSuperscriptSpan(expr1, new CustomTypefaceSpan("sans-serif", myTypeface), 0, 1, 33), 1, 2, 33);
		expr1.setSpan(new RelativeSizeSpan((float) 0.75), 1, 2, 33);
		expr1.setSpan(new CustomTypefaceSpan("sans-serif", myTypeface), 6, 7, 33);
		
		firstExpimgview = (TextView) findViewById(R.id.firstExpimgview);
		firstExpimgview.setText(expr1);
		
		firstexpimgview = (ImageView) findViewById(R.id.firstexpimgview);
		// The highlight box drawn behind the expression to be simplified; the hint text refers to
		// these highlighted terms.
		drawRoundRect(firstexpimgview, highlightColor, highlighBoxRound);
		
		row1a2txtview = (TextView) findViewById(R.id.row1a2txtview);
		Spannable a2 = new SpannableString("a = ");
		a2.setSpan(new CustomTypefaceSpan("sans-serif", myTypeface), 0, 1, 33);
		row1a2txtview.setText(a2);
		
		row1b2txtview = (TextView) findViewById(R.id.row1b2txtview);
		Spannable b2 = new SpannableString("b = ");
		b2.setSpan(new CustomTypefaceSpan("sans-serif", myTypeface), 0, 1, 33);
		row1b2txtview.setText(b2);
		
		row1a2edittext = (EditText) findViewById(R.id.row1a2edittext);
		drawRectWithStroke(row1a2edittext, etTxtNormClr, etTxtNormStrkClr, 1, highlighBoxRound);
		// The field is dimmed to 0.4 alpha until the first identity pick restores full alpha and
		// enables it.
		row1a2edittext.setAlpha((float) 0.4);
		// The touch listener returns true, so it handles this field's touches itself; the keypad
		// is the only source of text.
		row1a2edittext.setOnTouchListener(new MyEditTouchListener());
		row1a2edittext.setOnClickListener(new EditTextClickListener()); 
		// Turning off long-click stops long-press handling on the field.
		row1a2edittext.setLongClickable(false);
		
		row1b2edittext = (EditText) findViewById(R.id.row1b2edittext);
		drawRectWithStroke(row1b2edittext, etTxtNormClr, etTxtNormStrkClr, 1, highlighBoxRound);
		row1b2edittext.setAlpha((float) 0.4);
		row1b2edittext.setOnTouchListener(new MyEditTouchListener());
		row1b2edittext.setOnClickListener(new EditTextClickListener()); 
		row1b2edittext.setLongClickable(false);
		
		row1a2editwrngimgView =(ImageView) findViewById(R.id.row1a2editwrngimgView);
		row1b2editwrngimgView =(ImageView) findViewById(R.id.row1b2editwrngimgView);
		
		msglayout =(RelativeLayout) findViewById(R.id.msglayout);
		ResourceUtil.setBackgroundCompat(msglayout, new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t2_13_11")));
		msgtxtview =(TextView) findViewById(R.id.msgtxtview);
		welldoneclosemsgbtn =(Button) findViewById(R.id.welldoneclosemsgbtn);
		welldoneclosemsgbtn.setOnTouchListener(new CloseMsgTouchListener());
		msgCloseDownBtn = new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_16_16"));
		msgCloseNBtn = new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_16_15"));
		// The close button starts with its normal image; CloseMsgTouchListener switches it to the
		// pressed image and back.
		ResourceUtil.setBackgroundCompat(welldoneclosemsgbtn,msgCloseNBtn);
		
		myScrollView = (ScrollView)findViewById(R.id.myScrollView );
		myScrollView.setVerticalScrollBarEnabled(true);
		// Letting the scroll view take focus before its children means a touch on empty space
		// pulls focus out of the fields. The listener returns false, so scrolling still works.
		myScrollView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
		myScrollView.setFocusable(true);
		myScrollView.setFocusableInTouchMode(true);
	     myScrollView.setOnTouchListener(new OnTouchListener(){
	            @Override
	            public boolean onTouch(View v, MotionEvent event){
	                v.requestFocusFromTouch();
	                return false;
	            }
	        });
	     
	     
	     

		apb2wrngimgView =(ImageView) findViewById(R.id.apb2wrngimgView);
		amb2wrngimgView =(ImageView) findViewById(R.id.amb2wrngimgView);
		apbambwrngimgView =(ImageView) findViewById(R.id.apbambwrngimgView);
		xabwrngimgView =(ImageView) findViewById(R.id.xabwrngimgView);
		
		
		thirdrowlayout =(RelativeLayout) findViewById(R.id.thirdrowlayout);
		thirdrowlayoutdown =(RelativeLayout) findViewById(R.id.thirdrowlayoutdown);
		
		
		thirdrowAnstextview =(TextView) findViewById(R.id.thirdrowAnstextview);
		// Indices in "x2 + 2x -24 = x2 + 6x - 4x - 24": x is at 0 and 14 with exponents at 1 and
		// 15, and the remaining x's are at 6, 20 and 25.
		Spannable ans = new SpannableString("x2 + 2x -24 = x2 + 6x - 4x - 24") ;
		ans.setSpan(ViewHelper.setSuperscriptSpan(ans, new CustomTypefaceSpan("sans-serif", myTypeface), 0, 1, 33), 1, 2, 33);
		ans.setSpan(new RelativeSizeSpan((float) 0.75), 1, 2, 33);
		ans.setSpan(new CustomTypefaceSpan("sans-serif", myTypeface), 6, 7, 33);
		ans.setSpan(ViewHelper.setSuperscriptSpan(ans, new CustomTypefaceSpan("sans-serif", myTypeface), 14, 15, 33), 15, 16, 33);
		ans.setSpan(new RelativeSizeSpan((float) 0.75), 15, 16, 33);
		ans.setSpan(new CustomTypefaceSpan("sans-serif", myTypeface), 20, 21, 33);
		ans.setSpan(new CustomTypefaceSpan("sans-serif", myTypeface), 25, 26, 33);
		thirdrowAnstextview.setText(ans);
		
		thirdrowAnstextview2 =(TextView) findViewById(R.id.thirdrowAnstextview2);
		Spannable anspart2 = new SpannableString("= x(x + 6) - 4(x + 6)") ;
		// The x's in "= x(x + 6) - 4(x + 6)" are at 2, 4 and 15.
		anspart2.setSpan(new CustomTypefaceSpan("sans-serif", myTypeface), 2, 3, 33);
		anspart2.setSpan(new CustomTypefaceSpan("sans-serif", myTypeface), 4, 5, 33);
		anspart2.setSpan(new CustomTypefaceSpan("sans-serif", myTypeface), 15, 16, 33);
		thirdrowAnstextview2.setText(anspart2);
		
		thirdrowAnstextview3 =(TextView) findViewById(R.id.thirdrowAnstextview3);
		Spannable anspart3 = new SpannableString("= (x + 6) (x - 4)") ;
		// The x's in "= (x + 6) (x - 4)" are at 3 and 11.
		anspart3.setSpan(new CustomTypefaceSpan("sans-serif", myTypeface), 3, 4, 33);
		anspart3.setSpan(new CustomTypefaceSpan("sans-serif", myTypeface), 11, 12, 33);
		thirdrowAnstextview3.setText(anspart3);
		
		rowthirdtxt2 =(TextView) findViewById(R.id.rowthirdtxt2);
		// Index 29 is the a and 33 the b in "a + b = 2" on the first line; 65 to 67 is "ab" in "ab
		// = -24" on the second line, after the newline at 38.
		Spannable txt2 = new SpannableString("Coefficient of middle term = a + b = 2\nCoefficient of constant = ab = -24\n\nWe will have to find two factors of -24 that would add upto 2.\nThe table below lists some factors and their sums.");
		txt2.setSpan(new CustomTypefaceSpan("sans-serif", myTypeface), 29, 30, 33);
		txt2.setSpan(new CustomTypefaceSpan("sans-serif", myTypeface), 33, 34, 33);
		txt2.setSpan(new CustomTypefaceSpan("sans-serif", myTypeface), 65, 67, 33);
		rowthirdtxt2.setText(txt2);
		
		row3tableimgView =(ImageView) findViewById(R.id.row3tableimgView);
		ResourceUtil.setBackgroundCompat(row3tableimgView, new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_16_14")));
		
		rowthirdidentityTxt =(TextView) findViewById(R.id.rowthirdidentityTxt);
		rowthirdidentityTxt.setText("Using the identity  ");
		// setText followed by append keeps the spans of the xab identity inside the sentence.
		rowthirdidentityTxt.append(xab);
		rowthirdidentityTxt.append("  we get,");
		
		upperlayout =(RelativeLayout) findViewById(R.id.upperlayout);
		// The upper layout stays clickable until the opening narration ends. playMyAudio then
		// fades it out and clears the flag.
		upperlayout.setClickable(true);
		
		// Runs last because it uses the typeface, the keypad columns and row1a2edittext, all of
		// which are set up above.
		initKeyboard();
	}
	
	
	/**
	 * Shows the pressed image on down. On up it restores the normal image and hides the message
	 * panel only if it is showing. Returning true consumes every event.
	 */
	class CloseMsgTouchListener implements OnTouchListener

{
	@Override
	public boolean onTouch(View view, MotionEvent event)
	{
		  if(event.getAction() == MotionEvent.ACTION_DOWN)
		  { 
			  ResourceUtil.setBackgroundCompat(view, msgCloseDownBtn);
		  }
		  else if(event.getAction() == MotionEvent.ACTION_UP)
		  { 	
			   
		    ResourceUtil.setBackgroundCompat(view, msgCloseNBtn);
		    if (msglayout.getVisibility() == View.VISIBLE)
			{
						
			animSet(msglayout, 1.0f, 0.0f, 500, 0, 0, 0, 0.0f, ResourceUtil.getDpAsPixelX(90));
			}
			
		  }	
		  
		   return true;
	}
}
	
	/**
	 * Moves keypad input to the tapped field and hides the soft keyboard, so only the on-screen
	 * keypad types.
	 */
	class EditTextClickListener implements OnClickListener
	{

		@Override
		public void onClick(View view) {
			view.requestFocus(); 
			InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE); 
			imm.hideSoftInputFromWindow(view.getWindowToken(),0);
			modEditTxt = (EditText)view;
			cursorPos = modEditTxt.getSelectionStart();
			modStr = modEditTxt.getText().toString();
		}
		
	}
	
	/**
	 * On down, focuses the field, hides the soft keyboard and draws the focused outline. On up,
	 * the field becomes the keypad target, an open message is dismissed, and any shown a or b mark
	 * is cleared.
	 */
	class MyEditTouchListener implements OnTouchListener
	{

		@Override
		public boolean onTouch(View view, MotionEvent event) {
	
			if(event.getAction() == MotionEvent.ACTION_DOWN )
			{
				view.requestFocus(); 
				InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE); 
				imm.hideSoftInputFromWindow(view.getWindowToken(),0);
				drawRectWithStroke(view, Color.parseColor("#FFFFFF"), etTxtDownClr, 1, highlighBoxRound);
			}
			else if(event.getAction()==MotionEvent.ACTION_UP)
			{
				if (view!=null)
				{
					drawRectWithStroke(view, Color.parseColor("#FFFFFF"), etTxtDownClr, 1, highlighBoxRound);
					// The focused outline is drawn and then immediately replaced, so after release
					// the field shows the normal outline.
					drawRectWithStroke(view, etTxtNormClr, etTxtNormStrkClr, 1, highlighBoxRound);
					if (msglayout.getVisibility() == View.VISIBLE)
				    {
						animSet(msglayout, 1.0f, 0.0f, 500, 0, 0, 0, 0.0f, ResourceUtil.getDpAsPixelX(90));
				    }				
					modEditTxt = (EditText)view;
					cursorPos = modEditTxt.getSelectionStart();
					modStr = modEditTxt.getText().toString();
					// A 1 ms fade from 1 to 0 hides the mark almost at once; the fade's end
					// listener then sets the mark INVISIBLE.
					if (row1a2editwrngimgView.getVisibility()==View.VISIBLE) fadeInAnim(-1, row1a2editwrngimgView , 1, 0, 1, 0);
					if (row1b2editwrngimgView.getVisibility()==View.VISIBLE) fadeInAnim(-1, row1b2editwrngimgView , 1, 0, 1, 0);
				}
			}
			// Returning true consumes the whole touch sequence for the field.
			return true;
		}	
		
	} 
	/**
	 * After t milliseconds, plays the named audio. The completion listener releases the player,
	 * and for step 1 it fades the upper layout out over 100 ms and stops it taking clicks.
	 */
	private void playMyAudio(final int step,final String s,final int t)
	{		
		postDelayed(new Runnable() {
	    	  @Override
	          public void run() {
	    		  	MediaPlayer.OnCompletionListener mylistener = new MediaPlayer.OnCompletionListener() {
						
						@Override
						public void onCompletion(MediaPlayer mp) {
							mp.release();
							if (step==1)
							{
								AlphaAnimation alphaAnim = ViewHelper.createAlphaAnimation(1.0f, 0.0f, 100); 
								alphaAnim.setStartOffset(0);
								// setFillAfter keeps the layout at zero alpha after the fade.
								// Visibility is not changed, so setClickable(false) is what stops
								// it taking clicks.
								alphaAnim.setFillAfter(true);
								upperlayout.startAnimation(alphaAnim);
								upperlayout.setClickable(false);
							}
							
						} 
					};
					ResourceUtil.playAudio(s, mylistener);					
	    	  }
		},t);					
	}
	/**
	 * Creates the keys column by column. Column 1 gets 0, 4, 8 and p; column 2 gets 1, 5, 9 and q;
	 * column 3 gets 2, 6, minus and r; column 4 gets 3, 7, plus and then backspace.
	 */
	private void initKeyboard()
	{
		for(int i=0;i<10;i++)
		{
			
			LinearLayout layout = keypadCol1;
			if(i==1 || i==5 || i==9)
				layout = keypadCol2;
			else if(i==2 || i==6)
				layout = keypadCol3;
			else if(i==3 || i==7)
				layout = keypadCol4;
			// Digit keys get the id 1000 plus the digit, which KeypadTouchListener turns back into
			// the digit with vtag % 1000.
			createKey(layout, i+1000, ResourceUtil.getDpAsPixelX(49), Color.parseColor("#383838"), String.valueOf(i), false);
		}
		
		createKey(keypadCol1, 1010, ResourceUtil.getDpAsPixelX(49), Color.parseColor("#383838"), "p", true);
		createKey(keypadCol2, 1011, ResourceUtil.getDpAsPixelX(49), Color.parseColor("#383838"), "q", true);
		createKey(keypadCol3, 1012, ResourceUtil.getDpAsPixelX(49), Color.parseColor("#383838"), "-", false);
		createKey(keypadCol3, 1013, ResourceUtil.getDpAsPixelX(49), Color.parseColor("#383838"), "r", true);
		createKey(keypadCol4, 1014, ResourceUtil.getDpAsPixelX(49), Color.parseColor("#383838"), "+", false);
		
		ImageView backSp = (ImageView) findViewById(R.id.imageViewBckSp);
		
		// Removing and re-adding the layout's backspace image moves it below the keys generated
		// above.
		keypadCol4.removeView(backSp);
		keypadCol4.addView(backSp);
		backSp.setOnTouchListener(new KeypadTouchListener());
		
		ImageView enter = (ImageView) ViewHelper.setDrawableAndFindView(backSp, new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_16_01")), "t1_16_03",this, R.id.imageViewEnter);		 
		enter.setOnTouchListener(new KeypadTouchListener());
		ResourceUtil.setBackgroundCompat(enter,  new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_16_09")));
		enter.setImageBitmap(ResourceUtil.getPngBitmap("t1_16_04"));
		
		// The plus key is disabled and dimmed, so negative values are the only signed input.
		findViewById(1014).setEnabled(false);
		findViewById(1014).setAlpha(0.4f);
		// Keypad input starts in the a field with an empty modStr.
		row1a2edittext.requestFocus();
		modEditTxt = row1a2edittext;
		cursorPos = modEditTxt.getSelectionStart();
		modStr="";
		
	}
	
	/**
	 * Adds one square key of wh pixels, with its view id set to keyId. Ids 1000 to 1002 (the first
	 * keys of columns 1 to 3) get a 10 dp top margin, and every other key gets 9 dp.
	 */
	private void createKey(LinearLayout layout, int keyId, int wh, int txtClr, String s, boolean isFonts)
	{	
	int keyMarg =  ResourceUtil.getDpAsPixelX(9);
	if(keyId<1003)
		keyMarg = ResourceUtil.getDpAsPixelX(10);

	LinearLayout.LayoutParams ltParams = new LinearLayout.LayoutParams(wh, wh);
	ltParams.setMargins(0, keyMarg, 0, 0);
	TextView temp = new TextView(context);		
	// Letter keys show their single character in the custom typeface; digits and signs use the
	// default font.
	if(isFonts)
	{
		Spannable stringToSpan = new SpannableString(s);
        stringToSpan.setSpan(new CustomTypefaceSpan("sans-serif", myTypeface), 0, 1, 33);
		temp.setText(stringToSpan);
	}
	else
		temp.setText(s);
	temp.setTextColor(txtClr);
	temp.setId(keyId);								
	temp.setGravity(Gravity.CENTER);	
	// the minus key gets a larger text size
	ResourceUtil.setScaledTextSize(temp, ResourceUtil.getTextSizeForResolution(keyId==1012 ? 36 : 22));
	ResourceUtil.setBackgroundCompat(temp, new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_16_01")));
	temp.setOnTouchListener(new KeypadTouchListener());
	layout.addView(temp, ltParams);
	}
	/**
	 * A rectangle fill with a stroke of strWidth pixels. Corners are rounded only when rndVal is
	 * positive, so 0 gives square corners.
	 */
	private void drawRectWithStroke(View viewToDraw, int fillClr, int strkClr, int strWidth, int rndVal)
	{
		GradientDrawable btnDrawable = ViewHelper.createGradientDrawable(fillClr,GradientDrawable.RECTANGLE);
		if(rndVal>0)
			btnDrawable.setCornerRadius(rndVal);
		btnDrawable.setStroke(strWidth, strkClr);
		ResourceUtil.setBackgroundCompat(viewToDraw, btnDrawable);
	}
	/**
	 * Same as drawRectWithStroke but with no stroke; the radius is always applied.
	 */
	private void drawRoundRect(View viewToDraw, int fillClr, int rndVal)
	{
		GradientDrawable btnDrawable = ViewHelper.createGradientDrawable(fillClr,GradientDrawable.RECTANGLE);
		btnDrawable.setCornerRadius(rndVal);
		ResourceUtil.setBackgroundCompat(viewToDraw, btnDrawable);
	}
	
	public BitmapDrawable crossImg;
	public BitmapDrawable tickImg;
	/**
	 * Wraps s and applies the custom typeface to its first character only, so callers pass
	 * single-character strings.
	 */
	public static void setSpannable(String s) {
		spanChar = new SpannableString(s);
		spanChar.setSpan(new CustomTypefaceSpan("sans-serif", myTypeface), 0, 1, 33);		
	}

	/**
	 * Rebuilds the field's text so that each letter a, b, x, y, z, p, q or r is in the custom
	 * typeface, and sets it back on the field. Any other character is skipped by continue.
	 */
	public static void formatExpression(EditText et) {
		String s = et.getText().toString();
		SpannableStringBuilder builder = new SpannableStringBuilder(s);
		for (int j=0;j<s.length();j++)
		{
			char c = builder.charAt(j);
			String s2=" ";
			switch(c)
			{
				case 'a' : s2 = "a"; break;
				case 'b' : s2 = "b"; break;
				case 'x' : s2 = "x"; break;
				case 'y' : s2 = "y"; break;
				case 'z' : s2 = "z"; break;
				case 'p' : s2 = "p"; break;
				case 'q' : s2 = "q"; break;
				case 'r' : s2 = "r"; break;
				default :
					continue;
			}
			setSpannable(s2);
			// Each replacement is one character for one character, so j stays aligned. For
			// example, in "6x" only j = 1 is replaced with a styled "x".
			builder.replace(j, j + 1, spanChar);
		}				
		// Setting new text resets the selection, which is why KeypadTouchListener moves the caret
		// to the end afterwards.
		et.setText(builder);
	}

	/**
	 * Drives every keypad key: down shows the pressed image, and up applies backspace, enter or
	 * character input to modEditTxt. Every up then reformats the field and moves the caret to its
	 * end.
	 */
	class KeypadTouchListener implements OnTouchListener
	{
		@Override
		public boolean onTouch(View view, MotionEvent event) {
				
			if(event.getAction() == MotionEvent.ACTION_DOWN )
			{
				String path = "t1_16_02";
				// The enter key has its own pressed image; every other key shares one.
				if(view.getId()==R.id.imageViewEnter)
					path = "t1_16_10";
				ResourceUtil.setBackgroundCompat(view,  new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap(path)));

			}
			else if(event.getAction() == MotionEvent.ACTION_UP )
			{
				// Any key release dismisses an open message panel first.
				if (msglayout.getVisibility() == View.VISIBLE)
				{
						animSet(msglayout, 1.0f, 0.0f, 500, 0, 0, 0, 0.0f, ResourceUtil.getDpAsPixelX(90));
				}


				int vtag = view.getId();
				// Backspace deletes at cursorPos only in an enabled field, then refreshes modStr
				// and clears any shown mark on the field being edited in row one.
				if(vtag==R.id.imageViewBckSp)
				{
					
					ResourceUtil.setBackgroundCompat(view,  new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_16_01")));
					if(modEditTxt.isEnabled())
					{
						cursorPos = ResourceUtil.deleteCharAt(modEditTxt, cursorPos);
						modStr = modEditTxt.getText().toString();
						if (current_row==1)
						{
							if (modEditTxt==row1a2edittext)
							{
								if (row1a2editwrngimgView.getVisibility()==View.VISIBLE) fadeInAnim(-1, row1a2editwrngimgView , 1, 0, 1, 0);
							}
							else if (modEditTxt==row1b2edittext)
							{
								if (row1b2editwrngimgView.getVisibility()==View.VISIBLE) fadeInAnim(-1, row1b2editwrngimgView , 1, 0, 1, 0);
							}

						}
					}

				}
				else if(vtag==R.id.imageViewEnter)
				{
					
					ResourceUtil.setBackgroundCompat(view,  new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_16_09")));
					
					// Enter on a non-empty a field moves to b if b is still enabled; otherwise a
					// was the only open answer, so it checks. Enter on the b field always checks,
					// and enter on an empty a field does nothing.
					if(modEditTxt==row1a2edittext)
					{
						String curr_row1a2text = row1a2edittext.getText().toString();
						if(curr_row1a2text.length()>0)
						{
							if(row1b2edittext.isEnabled())
							{
								row1b2edittext.requestFocus();
								modEditTxt = row1b2edittext;
								cursorPos = row1b2edittext.getSelectionStart();
								modStr = modEditTxt.getText().toString();
							}
							else
							{
								checkIdentity();
							}
						}
							
					}
					else if(modEditTxt==row1b2edittext)
					{
						checkIdentity();
					}
					else
					{
						AppUtils.showToast(getContext(), "Please enter all the value!", 2, true);
					}

				}
				else
				{
					
					ResourceUtil.setBackgroundCompat(view,  new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_16_01")));
					// modStr is measured before the key is added. Example: "12" is shorter than 3,
					// so a third digit is accepted, giving "123", and a fourth is refused. "-12"
					// contains a minus, so the limit is 4 and "-123" is accepted.
					int no_of_chars = 3;
					if(modStr.contains("-") || modStr.contains("+"))
						no_of_chars = 4;
					// A locked field takes no keys.
					if(modEditTxt.isEnabled() && modStr.length()<no_of_chars)
					{
						if (vtag==1010)
							cursorPos = ResourceUtil.insertTextAt(modEditTxt, "p", cursorPos);
						else if (vtag==1011)
							cursorPos = ResourceUtil.insertTextAt(modEditTxt, "q", cursorPos);
						else if (vtag==1012)
							cursorPos = ResourceUtil.insertTextAt(modEditTxt, "-", cursorPos);
						else if (vtag==1013)
							cursorPos = ResourceUtil.insertTextAt(modEditTxt, "r", cursorPos);
						else 
							cursorPos = ResourceUtil.insertTextAt(modEditTxt, String.valueOf(vtag%1000), cursorPos);
							
					}
					modStr = modEditTxt.getText().toString();

				}
				
				// Reformatting runs after every key, including enter and backspace, so letters
				// always appear in the custom typeface.
				formatExpression(modEditTxt);
				modEditTxt.setSelection(modEditTxt.getText().length());	
				
			}
			
			return true;
		}	
	}
	/**
	 * Handles touches on the identity rows. Down turns off the previously chosen radio. Up makes
	 * the touched row the selection, and the first pick also unlocks the row-one fields. Every
	 * path returns false.
	 */
	class RuleTouchListener implements OnTouchListener
	{

		@Override
		public boolean onTouch(View view, MotionEvent event) {
			if(event.getAction() == MotionEvent.ACTION_DOWN  )
			{
				if(selRuleimgView!=null)
				ResourceUtil.setBackgroundCompat(selRuleimgView,  radioOff);		
			}
			else if(event.getAction() == MotionEvent.ACTION_UP )
			{
				
				if (msglayout.getVisibility() == View.VISIBLE)
				{
				animSet(msglayout, 1.0f, 0.0f, 500, 0, 0, 0, 0.0f, ResourceUtil.getDpAsPixelX(90));
				}
				// The previous selection's mark fades out over 100 ms, so a tick or cross from an
				// earlier check does not stay on screen.
				if (selWrngimgView!=null && selWrngimgView.getVisibility()==View.VISIBLE) fadeInAnim(-1, selWrngimgView , 1, 0, 100, 0);
				
				// A null selRuleimgView means no identity has been chosen since start or since the
				// last reset. Only on that first pick are the fields enabled and shown at full
				// alpha.
				if(selRuleimgView==null)
				{
					keypadtoplayout.setClickable(false);
					if(current_row==1)
					{
						row1a2edittext.setAlpha(1.0f);
						row1a2edittext.setEnabled(true);

						row1b2edittext.setAlpha(1.0f);
						row1b2edittext.setEnabled(true);
					}
				}
				// The touched view is compared with the four row layouts to set the radio image,
				// the mark image and the number 1 to 4.
				if(view==apb2layout)
				{
					ResourceUtil.setBackgroundCompat(apb2imgview,  radioOn);
					selRuleimgView = apb2imgview;
					selWrngimgView = apb2wrngimgView;
					selectedIdentity =1;
					
				}
				else if(view==amb2layout)
				{

					ResourceUtil.setBackgroundCompat(amb2imgview,  radioOn);
					selRuleimgView = amb2imgview;
					selWrngimgView = amb2wrngimgView;
					selectedIdentity =2;
				}
				else if(view==apbamblayout)
				{
					ResourceUtil.setBackgroundCompat(apbambimgview,  radioOn);
					selRuleimgView = apbambimgview;
					selWrngimgView = apbambwrngimgView;
					selectedIdentity =3;
				}
				else if(view==xablayout)
				{
					ResourceUtil.setBackgroundCompat(xabimgview,  radioOn);
					selRuleimgView = xabimgview;
					selWrngimgView = xabwrngimgView;
					selectedIdentity =4;
				}
				else
				{
					return false;
				}
				
			}
			return false;
		}
		
	}
	
	/**
	 * Styles the check and show-answer buttons while pressed and restores them on release. On
	 * release, show-answer calls showNextStep and check calls checkIdentity. Returning false lets
	 * the buttons' own touch handling continue.
	 */
	class MyButtonTouchListener implements OnTouchListener
	{

		@Override
		public boolean onTouch(View view, MotionEvent event) {
			if(event.getAction() == MotionEvent.ACTION_DOWN  )
			{

				if(view==showAnsBtn)
				{
					showAnsBtn.setTextColor(Color.parseColor("#FFFFFF"));
					drawRoundRect(view, Color.parseColor("#42A5F5"), textRound);
				}
				else
				{
					drawRectWithStroke(view,Color.parseColor("#317534"), Color.parseColor("#275E2A"), 2, textRound);			
				}
			}
			else if(event.getAction() == MotionEvent.ACTION_UP )
			{
				if(view==showAnsBtn)
				{
				showAnsBtn.setTextColor(Color.parseColor("#383838"));
				drawRoundRect(view, Color.parseColor("#FFFFFF"), textRound);	
				showNextStep();
				}
				else
				{
				drawRectWithStroke(view,Color.parseColor("#43A047"), Color.parseColor("#368139"), 2, textRound);			
                checkIdentity();
				}

			}
			return false;
		}
		
	}	
	
	/**
	 * Runs an alpha fade from a1 to a2 and a translation from (xf, yf) to (xt, yt) together. For
	 * example, showing the message uses alpha 0 to 1 with y sliding from 90 dp to 0; hiding uses
	 * the reverse.
	 */
	private void animSet(View mView, float a1, float a2, int duration, int delay, float xf,float xt, float yf, float yt)
	{
		AlphaAnimation alphaAnim = ViewHelper.clearAndCreateAlpha(mView, a1, a2);
		alphaAnim.setDuration(duration);
		alphaAnim.setStartOffset(delay);
		alphaAnim.setFillAfter(true);
		final View view = mView;
		final float alpha = a2;
		TranslateAnimation translateAnim = new TranslateAnimation(xf, xt, yf, yt);
	
		translateAnim.setDuration(duration);
		AnimationSet translateOffsetAnimationSet = ViewHelper.translateOffsetAnimationSet(translateAnim, delay, true, true);
		ViewHelper.fillAndAddTwo(translateOffsetAnimationSet, true, alphaAnim,translateAnim);
		view.startAnimation(translateOffsetAnimationSet);
		
		// Visibility is only set when the translation ends, to VISIBLE if the target alpha is 1
		// and INVISIBLE otherwise. Until then, the panel's visibility flag keeps its old value.
		translateAnim.setAnimationListener(new Animation.AnimationListener() {
			@Override public void onAnimationStart(Animation animation) {
			}
			@Override public void onAnimationRepeat(Animation animation) {
			}
			@Override
			public void onAnimationEnd(Animation animation) {
				if(alpha==1.0f)
					view.setVisibility(View.VISIBLE);
				else
				{
					view.setVisibility(View.INVISIBLE);
				}
			}
		});
	}
	/**
	 * Reveals the answer. If row one is still open, it clears the marks, ticks identity 4, grows
	 * the solution rows, fills and locks a = 6 and b = -4, and moves to row 2. In every case it
	 * then clears the identity selection and makes the keypad overlay clickable again.
	 */
	private void showNextStep()
	{
		if(msglayout.getVisibility()==View.VISIBLE) animSet(msglayout, 1.0f, 0.0f, 500, 0, 0, 0, 0.0f, ResourceUtil.getDpAsPixelX(90));
		if (current_row==1)
		{

			if (row1a2editwrngimgView.getVisibility()==View.VISIBLE) fadeInAnim(-1, row1a2editwrngimgView , 1, 0, 1, 0);
			if (row1b2editwrngimgView.getVisibility()==View.VISIBLE) fadeInAnim(-1, row1b2editwrngimgView , 1, 0, 1, 0);

			// Because of the else-if chain, only the first visible cross among identities 1 to 3
			// is faded out.
			if (apb2wrngimgView.getVisibility()==View.VISIBLE) fadeInAnim(-1, apb2wrngimgView , 1, 0, 100, 0);
			else if(amb2wrngimgView.getVisibility()==View.VISIBLE) fadeInAnim(-1, amb2wrngimgView , 1, 0, 100, 0);
			else if(apbambwrngimgView.getVisibility()==View.VISIBLE) fadeInAnim(-1, apbambwrngimgView , 1, 0, 100, 0);
			
			
			ResourceUtil.setBackgroundCompat(xabwrngimgView, tickImg);
			// The tick fades in only if the mark is hidden; if it is already showing, only its
			// image is swapped.
			if (xabwrngimgView.getVisibility()==View.INVISIBLE) 
			{
				fadeInAnim(-1, xabwrngimgView , 0, 1, 100, 0); 
				selWrngimgView = xabwrngimgView;
			}
			ani mHeightAnimation = new ani(thirdrowlayout, ResourceUtil.getDpAsPixelX(830), 1500);
			thirdrowlayout.startAnimation(mHeightAnimation);
			// Tag 12 makes the end of the fade (400 ms offset plus 500 ms duration) also hide the
			// outline image and both buttons.
			fadeInAnim(12, thirdrowlayoutdown , 0, 1, 500, 400);	

			
			row1Hinttxtview.setVisibility(View.INVISIBLE);
			
			row1a2edittext.setText("6");
			row1b2edittext.setText("-4");
			// Formatting after setText keeps any letters in the custom typeface; digits and minus
			// are left as they are.
			formatExpression(row1a2edittext);
			formatExpression(row1b2edittext);
			row1a2edittext.setEnabled(false);
			row1b2edittext.setEnabled(false);
			row1a2edittext.setFocusable(false);
			row1b2edittext.setFocusable(false);
			row1a2edittext.setFocusableInTouchMode(false);
			row1b2edittext.setFocusableInTouchMode(false);
			row1a2edittext.setClickable(false);
			row1b2edittext.setClickable(false);
			current_row=2;
		}

		// Turns off the selected radio, so the next row pick is treated as a first pick.
		if(selRuleimgView!=null)
			ResourceUtil.setBackgroundCompat(selRuleimgView, radioOff);
		keypadtoplayout.setClickable(true);
		selRuleimgView=null;
		selectedIdentity = 0;
		
	}
	/**
	 * Returns true only for identity 4 with a = "6" and b = "-4" while row one is open. That
	 * matches the values 6 + (-4) = 2 and 6 x (-4) = -24 in the solution text. Otherwise it shows
	 * marks and a message and returns false.
	 */
	private boolean checkIdentity()
	{
		boolean retval = false;
		// With no identity chosen, only the message is shown; the fields and marks are not
		// touched.
		if(selectedIdentity ==0)
		{
			msgtxtview.setText("You have not selected any identity.");
			if (msglayout.getVisibility() == View.INVISIBLE)
			{
				animSet(msglayout, 0.0f, 1.0f, 500, 0, 0, 0, ResourceUtil.getDpAsPixelX(90), 0.0f);
				
			}
		}
		else
		{
			// When current_row is no longer 1 and an identity is selected, nothing changes and
			// false is returned.
			if (current_row==1)
			{
				String text1a2 = row1a2edittext.getText().toString();
				String text1b2 = row1b2edittext.getText().toString();
				if(selectedIdentity ==4 && text1a2.equalsIgnoreCase("6") && text1b2.equalsIgnoreCase("-4") )
				{
					ani mHeightAnimation = new ani(thirdrowlayout, ResourceUtil.getDpAsPixelX(830), 1500);
					thirdrowlayout.startAnimation(mHeightAnimation);
					fadeInAnim(12, thirdrowlayoutdown , 0, 1, 500, 400);	
					row1Hinttxtview.setVisibility(View.INVISIBLE);
					
					
					ResourceUtil.setBackgroundCompat(row1a2editwrngimgView, tickImg);
					ResourceUtil.setBackgroundCompat(row1b2editwrngimgView, tickImg);					
					// The ticks fade in only on marks that are still hidden, and both fields are
					// then locked in the same way.
					if (row1a2editwrngimgView.getVisibility()==View.INVISIBLE) {fadeInAnim(-1, row1a2editwrngimgView , 0, 1, 100, 0); row1a2edittext.setFocusable(false);} 
					if (row1b2editwrngimgView.getVisibility()==View.INVISIBLE) {fadeInAnim(-1, row1b2editwrngimgView , 0, 1, 100, 0);row1b2edittext.setFocusable(false);}
					row1a2edittext.setEnabled(false);
					row1b2edittext.setEnabled(false);
					
					row1a2edittext.setFocusable(false);
					row1b2edittext.setFocusable(false);
					row1a2edittext.setFocusableInTouchMode(false);
					row1b2edittext.setFocusableInTouchMode(false);
					row1a2edittext.setClickable(false);
					row1b2edittext.setClickable(false);
					retval = true;
					current_row=2;					
					selectedIdentity = 0;
				}
				else
				{         
					// The identity mark shows a tick for identity 4 and a cross for any other,
					// even when the values are wrong.
					if (selectedIdentity ==4) ResourceUtil.setBackgroundCompat(selWrngimgView, tickImg);
					else ResourceUtil.setBackgroundCompat(selWrngimgView, crossImg);
					fadeInAnim(-1, selWrngimgView , 0, 1, 100, 0);
					// Each field is judged only while it is enabled, so a value accepted by an
					// earlier check stays locked with its tick.
					if (row1a2edittext.isEnabled())
					{
					if (text1a2.equalsIgnoreCase("6"))
					{
						ResourceUtil.setBackgroundCompat(row1a2editwrngimgView, tickImg);
						fadeInAnim(-1, row1a2editwrngimgView , 0, 1, 100, 0); 
						// A correct single value is locked at once. For example, identity 2 with a
						// = "6" and b = "4" gives a cross on the identity, a tick on a with a
						// locked, and a cross on b.
						row1a2edittext.setEnabled(false);
						row1a2edittext.setFocusable(false);
						row1a2edittext.setFocusableInTouchMode(false);
						row1a2edittext.setClickable(false);
					}
					else
					{
						// An empty field gets no mark.
						if(text1a2.length()>0)
						{
							ResourceUtil.setBackgroundCompat(row1a2editwrngimgView, crossImg);
							fadeInAnim(-1, row1a2editwrngimgView , 0, 1, 100, 0);
						}
					}
					}
					if (row1b2edittext.isEnabled())
					{
					if (text1b2.equalsIgnoreCase("-4"))
					{
						ResourceUtil.setBackgroundCompat(row1b2editwrngimgView, tickImg);
						fadeInAnim(-1, row1b2editwrngimgView , 0, 1, 100, 0); 
						row1b2edittext.setEnabled(false);
						row1b2edittext.setFocusable(false);
						row1b2edittext.setFocusableInTouchMode(false);
						row1b2edittext.setClickable(false);
					}
					else
					{
						if(text1b2.length()>0)
						{
							ResourceUtil.setBackgroundCompat(row1b2editwrngimgView, crossImg);
							fadeInAnim(-1, row1b2editwrngimgView , 0, 1, 100, 0);
						}
					}
					}
					msgtxtview.setText("This is not correct.");
					// The more specific message replaces the default only when identity 4 is
					// chosen and both fields are empty.
					if(selectedIdentity ==4 && text1a2.equals("") && text1b2.equals(""))
						msgtxtview.setText("You have not entered the values of the variables of the identity.");
					

					if (msglayout.getVisibility() == View.INVISIBLE)
					{
						animSet(msglayout, 0.0f, 1.0f, 500, 0, 0, 0, ResourceUtil.getDpAsPixelX(90), 0.0f);						
					}
					// Keypad input moves to the first field still open, with the caret at the end
					// of its text.
					if (row1a2edittext.isEnabled()) {row1a2edittext.requestFocus();modEditTxt = row1a2edittext;modStr = modEditTxt.getText().toString();cursorPos = modStr.length();}
					else if (row1b2edittext.isEnabled()) {row1b2edittext.requestFocus();modEditTxt = row1b2edittext;modStr = modEditTxt.getText().toString();cursorPos = modStr.length();}

				}
			}
		}
		// Only success clears the radio selection and makes the overlay clickable again; after a
		// wrong check the identity stays selected.
		if(retval)
		{
			if(selRuleimgView!=null)ResourceUtil.setBackgroundCompat(selRuleimgView, radioOff);
			keypadtoplayout.setClickable(true);
			selRuleimgView=null;
		}

		return retval;
	}
	/**
	 * Fades the view's alpha from startVal to endVal with the given delay, and sets its visibility
	 * from endVal when the fade ends. Because fill-after keeps the final alpha, the view's look
	 * and its visibility flag agree after the end.
	 */
	private void fadeInAnim(final int tag,final View view,int startVal, final int endVal, int duration, int offsetT)
	 {	
		AlphaAnimation alphaAnim = new AlphaAnimation(startVal, endVal);
		alphaAnim.setDuration(duration);
		alphaAnim.setStartOffset(offsetT);
		alphaAnim.setFillAfter(true);
		view.startAnimation(alphaAnim);
		alphaAnim.setAnimationListener(new Animation.AnimationListener() {
		@Override public void onAnimationStart(Animation animation) {
		}
		@Override public void onAnimationRepeat(Animation animation) {
		}
		@Override
		public void onAnimationEnd(Animation animation) {
			if(endVal==1)
				view.setVisibility(View.VISIBLE);
			else
				{
				view.setVisibility(View.INVISIBLE);
				}
			
			// Tag 12 is used only for the solution fade-in. Its end fades out the outline image
			// and both buttons and disables the buttons, so neither can be pressed again.
			if (tag==12)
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
}
