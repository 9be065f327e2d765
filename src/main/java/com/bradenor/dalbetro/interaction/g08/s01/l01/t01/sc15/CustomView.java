/*
 * Runs one interactive screen that checks whether an operation on natural, whole, integer or
 * rational numbers is commutative. The learner enters a and b on a custom keypad, and the screen
 * computes a∘b and b∘a and reports whether they match. The constructor looks up the views, starts
 * the narration and schedules the intro animations. Grid touches and the keypad only start working
 * once the narration completes. A grid choice sets the number type (menuPos) and the operation
 * (subMenuPos). The touch listeners share the editing state held in modEditTxt, modStr and
 * cursorPos.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l01.t01.sc15;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Locale;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.AnimResourceUtil;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.CanvasResourceUtil;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.MathsResourceUtil;

/**
 * Every listener is an inner class, so all of them read and write this view's fields directly.
 */
public class CustomView extends DisposableRelativeLayout{

	public RelativeLayout rootContainer;
	
	/**
	 * The tool layout slides in over the grid layout. The keypad and output layouts are shown and
	 * hidden inside the tool layout.
	 */
	public RelativeLayout toolLayout, gridLayout, toastLayout, keypadLayout, outputLayout;
	public LinearLayout toastPopup, keypadCol1, keypadCol2, keypadCol3;
	/**
	 * txtVwGridBtns holds 12 buttons in four rows of three. Index % 3 picks the number type and
	 * index / 3 picks the operation.
	 */
	public TextView[] txtVwGridBtns, menuViews, txtVwSubMenu;
	public TextView txtVwMinusO1, txtVwMinusO2, toolScreenOst, launchScreenOst, txtVwActOpr1, txtVwActOpr2, txtVwCloseToast;
	public RelativeLayout[] subMenuViews;
	public ImageView imgVwBack, imgVwReset, imgVwKeypad;
	public ImageView[] subMenuImgs, imgVwFrac;
	/**
	 * Twelve fields in groups of three. Fields 0, 1 and 2 are a, b and a∘b; fields 6, 7 and 8 are
	 * b, a and b∘a. Fields 3, 4, 5 and 9, 10, 11 are the matching denominators, used only for
	 * rationals.
	 */
	public EditText[] edtTxtAct;
	public EditText modEditTxt;

	public Context ctx;

	public CanvasResourceUtil canvasObj;
	public MathsResourceUtil mathUtilObj;

	public String mPlayer, modStr;

	/**
	 * These are static, so every instance shares them. declareParams sets menuPos and subMenuPos
	 * back to -1, and resetEditText zeroes cursorPos.
	 */
	public static int menuPos, cursorPos;

	public int touchVwPos, txtColor, edtTxtStColor, edtTxtColorDef, edtTxtColorDisable;

	public int[] menuColors;
	public static int subMenuPos;
	/**
	 * Row 0 holds the normal icons and row 1 the highlighted ones, one column per operation in the
	 * same order as subMenuText.
	 */
	public String[][] subMenuIconRes = {{"t1_11_63", "t1_11_65", "t1_11_67", "t1_11_69"},
								 {"t1_11_64", "t1_11_66", "t1_11_68", "t1_11_70"}};
	public String[] subMenuText = {"+", "–", "×", "÷"};

	public CustomView(Context context) {
		super(context);

		// The inflated layout is added as this view's only child, so every findViewById below
		// searches inside it.
		rootContainer = (RelativeLayout) ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
				.inflate(R.layout.cbse_g08_s01_l01_t01_sc15, null);
		addView(rootContainer);
		ResourceUtil.forceGcAndNotify();

		this.ctx = context;

		// declareParams must run first, because the audio callback and the animations use the
		// arrays it fills.
		declareParams();
		playAudio();
		animateScreen();
		// Registers cleanup for when the screen is destroyed. Despite its name, it doesn't release
		// anything immediately.
		disposeMediaPlayer();
	}

	private void animateScreen() {
		AnimResourceUtil.transFadeView(findViewById(R.id.textViewHeading), 0f, 1f, 0, -40, 0, 0, 300, 500, false);
		AnimResourceUtil.fadeView(findViewById(R.id.gridContentLayout), 0f, 1f, 500, 1000);

		for (int i = 0; i < txtVwGridBtns.length; i++) {
			int delay = 0;
			// Fades the buttons in column by column. Column 0 gets 2500, column 1 gets 3500 and
			// column 2 gets 5000, so each number type appears as one group.
			if(i%3 == 0) delay = 2500;
			else if(i%3 == 1)  delay = 3500;
			else delay = 5000;

			AnimResourceUtil.fadeView(txtVwGridBtns[i], 0.4f, 1f, 300, delay);
		}

		// The launch hint comes in last, after every grid column.
		AnimResourceUtil.transFadeView(launchScreenOst, 0f, 1f, 0, 60, 0, 0, 300, 5500, false);
	}

	/**
	 * Adds one square key, sz dp wide and high, to a keypad column. tagId becomes the view id, and
	 * the keypad listener uses that id to tell keys apart.
	 */
	private void createKey(LinearLayout linearLayout, int tagId, int sz, int color, String ch) {
		int margin, pix;
		// Ids below 1003 are keys 0, 1 and 2, which sit in the top row. They get a 10 dp top
		// margin and every other key gets 9 dp.
		if(tagId < 1003){
			margin = 10;
		}else{
			margin = 9;
		}

		pix = ResourceUtil.getDpAsPixelX(sz);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(pix, pix);
		params.setMargins(0, ResourceUtil.getDpAsPixelX(margin), 0, 0);
		TextView txtVwKey = new TextView(ctx);
		ViewHelper.setTextColorAndId(txtVwKey, ch, color, tagId);
		ResourceUtil.setScaledTextSize(txtVwKey, 22);
		txtVwKey.setGravity(Gravity.CENTER);
		// This is the released-key background. KeypadTouchListener puts the same asset back when a
		// digit or backspace is released.
		txtVwKey.setBackground(new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_11_14")));
		txtVwKey.setOnTouchListener(new KeypadTouchListener());
		linearLayout.addView(txtVwKey, params);
	}

	private void declareParams() {
		canvasObj = CanvasResourceUtil.getInstance(ctx);
		mathUtilObj = MathsResourceUtil.getInstance();

		toastPopup = (LinearLayout) findViewById(R.id.toastPopup);
		toastLayout = (RelativeLayout) findViewById(R.id.toastLayout);

		toolLayout = (RelativeLayout) findViewById(R.id.toolLayout);
		gridLayout = (RelativeLayout) findViewById(R.id.gridLayout);

		keypadLayout = (RelativeLayout) findViewById(R.id.keypadLayout);
		outputLayout = (RelativeLayout) findViewById(R.id.outputLayout);

		// The four id arrays are parallel, so index f refers to the same menu entry in each.
		// That's why one loop fills all four view arrays.
		int[] menuIds = {R.id.textViewNatural, R.id.textViewWhole, R.id.textViewInteger, R.id.textViewRational},
			subMenuIds = {R.id.subMenuLayout1, R.id.subMenuLayout2, R.id.subMenuLayout3, R.id.subMenuLayout4},
			subMenuImgVwIds = {R.id.imageViewSubMenu1, R.id.imageViewSubMenu2, R.id.imageViewSubMenu3, R.id.imageViewSubMenu4},
			subMenuTxtVwIds = {R.id.textViewAdd, R.id.textViewSub, R.id.textViewMul, R.id.textViewDiv};

		menuViews = new TextView[menuIds.length];
		subMenuViews = new RelativeLayout[subMenuIds.length];
		subMenuImgs = new ImageView[subMenuImgVwIds.length];
		txtVwSubMenu = new TextView[subMenuTxtVwIds.length];

		int f, g;
		for (f = 0; f < menuIds.length; f++) {
			menuViews[f] = (TextView) findViewById(menuIds[f]);
			subMenuViews[f] = (RelativeLayout) findViewById(subMenuIds[f]);
			txtVwSubMenu[f] = (TextView) findViewById(subMenuTxtVwIds[f]);
			subMenuImgs[f] = (ImageView) findViewById(subMenuImgVwIds[f]);

			menuViews[f].setOnTouchListener(new ToolsTouchListener());
			subMenuViews[f].setOnTouchListener(new ToolsTouchListener());
		}

		int[] imgVwFracIds = {R.id.imageViewFrac1, R.id.imageViewFrac2, R.id.imageViewFrac3,
				R.id.imageViewFrac4, R.id.imageViewFrac5, R.id.imageViewFrac6},
			  edtTxtIds = {R.id.EdtTxtActOp1, R.id.EdtTxtActOp2, R.id.EdtTxtActOutput1,
				R.id.EdtTxtActOp3, R.id.EdtTxtActOp4, R.id.EdtTxtActOutput2, R.id.EdtTxtActOp5,
				R.id.EdtTxtActOp6, R.id.EdtTxtActOutput3, R.id.EdtTxtActOp7, R.id.EdtTxtActOp8, R.id.EdtTxtActOutput4};

		edtTxtAct = new EditText[edtTxtIds.length];
		imgVwFrac = new ImageView[imgVwFracIds.length];
		for (f = 0; f < edtTxtIds.length; f++) {
			edtTxtAct[f] = (EditText) findViewById(edtTxtIds[f]);
			edtTxtAct[f].setText("");

			// Only fields 0, 1, 3 and 4 (a, b and their denominators) accept touches. The mirrored
			// fields and the outputs are disabled and get results written into them by code.
			if(f != 2 && f < 5){
				edtTxtAct[f].setOnTouchListener(new EditTextTouchListener());
				edtTxtAct[f].setOnFocusChangeListener(new EditTextFocusChange());
				edtTxtAct[f].setLongClickable(false);
			}else{
				edtTxtAct[f].setEnabled(false);
				ResourceUtil.setScaledTextSize((TextView) edtTxtAct[f], 22);
			}

			// There are only six fraction bar images but twelve fields, so just the first six
			// indices fill imgVwFrac.
			if(f < imgVwFracIds.length) imgVwFrac[f] = (ImageView) findViewById(imgVwFracIds[f]);
		}

		// menuColors follows menuIds: natural, whole, integer, rational.
		menuColors = new int[menuIds.length];
		menuColors[0] = ctx.getResources().getColor(R.color.l01_menu1_color);
		menuColors[1] = ctx.getResources().getColor(R.color.l01_menu2_color);
		menuColors[2] = ctx.getResources().getColor(R.color.l01_menu3_color);
		menuColors[3] = ctx.getResources().getColor(R.color.l01_menu4_color);

		int[] txtVwGridIds = {R.id.textViewBtn11, R.id.textViewBtn12, R.id.textViewBtn13,
							  R.id.textViewBtn21, R.id.textViewBtn22, R.id.textViewBtn23,
							  R.id.textViewBtn31, R.id.textViewBtn32, R.id.textViewBtn33,
							  R.id.textViewBtn41, R.id.textViewBtn42, R.id.textViewBtn43};

		txtVwGridBtns = new TextView[txtVwGridIds.length];

		for (g = 0; g < txtVwGridIds.length; g++) {
			txtVwGridBtns[g] = (TextView) findViewById(txtVwGridIds[g]);
		}

		txtVwMinusO1 = (TextView) findViewById(R.id.textViewMinusO1);
		txtVwMinusO2 = (TextView) findViewById(R.id.textViewMinusO2);

		toolScreenOst = (TextView) findViewById(R.id.textViewToolOst);
		launchScreenOst = (TextView) findViewById(R.id.textViewLaunchOst);

		txtVwActOpr1 = (TextView) findViewById(R.id.txtVwActOperator1);
		txtVwActOpr2 = (TextView) findViewById(R.id.txtVwActOperator2);

		txtVwCloseToast = (TextView) findViewById(R.id.textViewCloseToast);

		imgVwBack = (ImageView) findViewById(R.id.imageViewBack);
		imgVwReset = (ImageView) findViewById(R.id.imageViewReset);
		imgVwKeypad = (ImageView) findViewById(R.id.imageViewKeypad);

		keypadCol1 = (LinearLayout) findViewById(R.id.keypadCol1);
		keypadCol2 = (LinearLayout) findViewById(R.id.keypadCol2);
		keypadCol3 = (LinearLayout) findViewById(R.id.keypadCol3);

		txtColor = getResources().getColor(R.color.l01_text_color);
		edtTxtColorDef = getResources().getColor(R.color.l01_et_def);
		edtTxtColorDisable = getResources().getColor(R.color.l01_et_disable);

		// -1 means nothing is selected yet, which is the state before the first grid touch.
		menuPos = -1;
		subMenuPos = -1;

		findViewById(R.id.backLayout).setOnTouchListener(new ToolsTouchListener());
		findViewById(R.id.resetLayout).setOnTouchListener(new ToolsTouchListener());
		imgVwKeypad.setOnTouchListener(new ToolsTouchListener());
		txtVwCloseToast.setOnTouchListener(new ToolsTouchListener());
		// toastLayout gets a listener that matches none of the switch cases. It still returns
		// true, so touches on it are consumed and do nothing.
		toastLayout.setOnTouchListener(new ToolsTouchListener());

		mPlayer = "cbse_g08_s01_l01_t01_sc15";

		// Draws the rounded outlined frames for the two hint labels and the toast close button.
		mathUtilObj.fillRoundRectStroked(toolScreenOst, txtColor, txtColor, 2, 4);
		mathUtilObj.fillRoundRectStroked(launchScreenOst, txtColor, txtColor, 2, 16);
		mathUtilObj.fillRoundRectStroked(txtVwCloseToast, Color.TRANSPARENT, ctx.getResources().getColor(R.color.l01_heading_bg), 1, 16);
	}

	/**
	 * Sets the message, then slides the popup in and fades the overlay in. The close-toast branch
	 * in ToolsTouchListener undoes both.
	 */
	private void displayToast(String mssg) {
		((TextView) findViewById(R.id.textViewToastTxt)).setText(mssg);
		AnimResourceUtil.transFadeView(toastPopup, 0f, 1f, 0, 60, 0, 0, 200, 200, false);
		AnimResourceUtil.fadeView(toastLayout, 0f, 1f, 300, 0);
	}

	private void disposeMediaPlayer() {
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			@Override
			public void onScreenDestroy() {
				// Runs the inherited disposal, then releases the shared media player that
				// playAudio used.
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
	}

	private void enableDisableGridViews(boolean en) {
		for (int i = 0; i < txtVwGridBtns.length; i++) {
			txtVwGridBtns[i].setEnabled(en);
		}
	}

	/**
	 * Sets the state of the 0 key and the minus key to match the current type, operation and
	 * focused field. Until initKeyboard has created id 1000 this does nothing, which covers every
	 * call made before the narration ends.
	 */
	private void enableDisableKeys() {
		if(findViewById(1000) != null){
			boolean val = true;
			// Zero is blocked in four cases: for natural numbers; as a divisor (÷ with a or b
			// focused, since b∘a divides by a); and in either denominator of a rational. This keeps
			// zero out of every divisor the result code sees.
			if(menuPos == 0 || (subMenuPos == 3 && (edtTxtAct[0].hasFocus() || edtTxtAct[1].hasFocus())) || (menuPos == 3 && (edtTxtAct[3].hasFocus() || edtTxtAct[4].hasFocus()))){
				val = false;
			}

			// A disabled key is dimmed to 0.4 alpha.
			ViewHelper.setKeyEnabledAlpha(CustomView.this, 1000, val, 1000, val ? 1f : 0.4f);

			// Minus is turned off only for menu entries 0 and 1 (natural and whole), since those
			// values can't be negative.
			boolean neg = (menuPos == 0 || menuPos == 1) ? false : true;
			ViewHelper.setKeyEnabledAlpha(CustomView.this, 1010, neg, 1010, neg ? 1f : 0.4f);
		}
	}

	/**
	 * Decides the verdict by comparing a∘b with b∘a as shown in the output fields, with each sign
	 * taken from whether its minus label is visible. For example, 4 + 7 gives "11" twice with both
	 * minus labels hidden, so the result is commutative.
	 */
	private boolean evaluateResponse() {
		boolean isCorrect = false;
		if(menuPos == 3){

			// For rationals, both the numerator magnitudes (fields 2 and 8) and the denominators
			// (fields 5 and 11) must match as integers.
			if(ViewHelper.parseEditTextInt(edtTxtAct[2]) == ViewHelper.parseEditTextInt(edtTxtAct[8]) &&
				ViewHelper.parseEditTextInt(edtTxtAct[5]) == ViewHelper.parseEditTextInt(edtTxtAct[11]) &&
				txtVwMinusO1.getVisibility() == txtVwMinusO2.getVisibility()){
				isCorrect = true;
			}
		}else{

			// For the other types, the displayed magnitude strings are parsed as floats, so
			// "3.500" and "3.5" count as equal.
			if(Float.parseFloat(edtTxtAct[2].getText().toString()) == Float.parseFloat(edtTxtAct[8].getText().toString()) &&
				txtVwMinusO1.getVisibility() == txtVwMinusO2.getVisibility()){
				isCorrect = true;
			}

		}
		return isCorrect;
	}

	/**
	 * Builds the keypad when the narration completes. Keys 0 to 9 get ids 1000 to 1009, minus gets
	 * 1010, backspace 1011 and enter 1012.
	 */
	private void initKeyboard() {
		for (int g = 0; g < 10; g++) {
			LinearLayout linLayout = keypadCol1;

			// Deals the digits across three columns. Column 1 gets 0, 3, 6, 9; column 2 gets 1, 4,
			// 7; column 3 gets 2, 5, 8.
			if(g == 1 || g == 4 || g == 7) linLayout = keypadCol2;
			else if(g == 2 || g == 5 || g == 8) linLayout = keypadCol3;

			createKey(linLayout, g + 1000, 49, txtColor, String.valueOf(g));
		}

		// Adding minus to column 2 puts it under 7, beside 9.
		createKey(keypadCol2, 1010, 49, txtColor, "-");

		// Moves the backspace image from the layout to the end of column 3, so it sits under 8 and
		// the bottom row reads 9, -, backspace.
		View view = findViewById(R.id.imageViewBckSp);
		keypadCol3.removeView(view);
		keypadCol3.addView(view);
		// The numeric ids let the keypad listener use one switch for both created and inflated
		// keys. After this, neither image can be found by its layout id.
		findViewById(R.id.imageViewBckSp).setId(1011);
		findViewById(R.id.imageViewEnter).setId(1012);
		findViewById(1011).setOnTouchListener(new KeypadTouchListener());
		findViewById(1012).setOnTouchListener(new KeypadTouchListener());

		edtTxtAct[0].requestFocus();
		modEditTxt = edtTxtAct[0];
		modStr = "";

		// The keypad starts hidden. Touching an input field or the keypad icon scales it in.
		keypadLayout.setVisibility(View.INVISIBLE);
	}

	private void playAudio() {
		MediaPlayer.OnCompletionListener onComplete = new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				// The grid only accepts touches once the narration has finished.
				for (int i = 0; i < txtVwGridBtns.length; i++) {
					txtVwGridBtns[i].setOnTouchListener(new GridItemTouchListener());
				}

				initKeyboard();
			}
		};

		ResourceUtil.playAudio(mPlayer, onComplete);
	}

	/**
	 * Clears every field and switches the layout between rational mode (denominators and fraction
	 * bars shown) and plain mode (hidden with GONE, so they take no space). Focus then goes back
	 * to field a.
	 */
	private void resetEditText() {
		int vis = (menuPos == 3) ? View.VISIBLE : View.GONE;

		int[] edtTxtEnIds;
		if(menuPos == 3){
			// These are the fields the learner can edit: a and b, plus their denominators in
			// rational mode.
			edtTxtEnIds = new int[]{0, 1, 3, 4};
		}else{
			edtTxtEnIds = new int[]{0, 1};
		}

		for (int f = 0; f < edtTxtAct.length; f++) {
			edtTxtAct[f].getText().clear();

			// Since f counts over all twelve fields, this line only uses the first two or four
			// values of f to index edtTxtEnIds.
			if(f < edtTxtEnIds.length) edtTxtAct[edtTxtEnIds[f]].setEnabled(true);

			// Indices 3 to 5 and 9 to 11 are the two denominator rows.
			if((f > 2 && f <= 5) || (f > 8)) edtTxtAct[f].setVisibility(vis);

			if(f < imgVwFrac.length) imgVwFrac[f].setVisibility(vis);
		}

		txtVwMinusO1.setVisibility(View.INVISIBLE);
		txtVwMinusO2.setVisibility(View.INVISIBLE);

		edtTxtAct[0].requestFocus();
		modEditTxt = edtTxtAct[0];
		modStr = modEditTxt.getText().toString();

		// Sets all four output fields back to 64 × 48 dp, centered, so every attempt starts from
		// the same output size.
		LinearLayout.LayoutParams fParams = new LinearLayout.LayoutParams(ResourceUtil.getDpAsPixelX(64), ResourceUtil.getDpAsPixelX(48));
		fParams.gravity = Gravity.CENTER;
		edtTxtAct[2].setLayoutParams(fParams);
		edtTxtAct[5].setLayoutParams(fParams);
		edtTxtAct[8].setLayoutParams(fParams);
		edtTxtAct[11].setLayoutParams(fParams);
		cursorPos = 0;

		imgVwKeypad.setEnabled(true);
		imgVwKeypad.setAlpha(1f);
		// Hides a verdict left from the previous attempt. The check keeps it from fading an output
		// that is already hidden.
		if(outputLayout.getVisibility() == View.VISIBLE) AnimResourceUtil.fadeView(outputLayout, 1f, 0f, 200, 0);
		enableDisableKeys();
	}

	/*
	 * isMenu : true to recolor main-menu items on tool-screen
	 * false to recolor sub-menu items on tool-screen
	 */
	private void resetMenu(boolean isMenu, int val) {
		// The menu branch and the submenu branch both end with a full field reset, so switching
		// type or operation always throws away the current entry.
		if (isMenu) {
			// The stroke colour for input fields comes from the chosen number type, and
			// retEdtTxtColor reads it.
			edtTxtStColor = menuColors[val];

			for (int f = 0; f < menuViews.length; f++) {
				menuViews[f].setEnabled(true);
				mathUtilObj.fillRoundRectStroked(menuViews[f], Color.TRANSPARENT, menuColors[f], ResourceUtil.getDpAsPixelX(2), ResourceUtil.getDpAsPixelX(16));
				menuViews[f].setTextColor(txtColor);
			}

			int edtTxtColor;
			// Fills the first six fields white and the rest with the disabled colour. Then f % 3
			// == 2 (fields 2, 5, 8, 11, the outputs) switches to the default colour.
			for (int f = 0; f < edtTxtAct.length; f++) {
				if(f < edtTxtAct.length / 2) edtTxtColor = Color.WHITE;
				else edtTxtColor = edtTxtColorDisable;

				if(f % 3 == 2) edtTxtColor = edtTxtColorDef;

				mathUtilObj.fillRoundRectStroked(edtTxtAct[f], edtTxtColor, retEdtTxtColor(edtTxtAct[f]), 2, 4);
			}

			menuPos = val;
			mathUtilObj.fillRoundRectBgColor(menuViews[val], menuColors[val], ResourceUtil.getDpAsPixelX(16));
			menuViews[val].setTextColor(Color.WHITE);

			imgVwKeypad.setEnabled(true);
			imgVwKeypad.setAlpha(1f);
		} else {
			// Puts every operation back to its normal icon and enables it, then highlights only
			// the chosen one in blue.
			for (int g = 0; g < menuViews.length; g++) {
				subMenuViews[g].setBackgroundColor(Color.TRANSPARENT);
				subMenuImgs[g].setImageBitmap(ResourceUtil.getPngBitmap(subMenuIconRes[0][g]));
				txtVwSubMenu[g].setTextColor(txtColor);
				subMenuViews[g].setEnabled(true);
			}

			subMenuPos = val;
			txtVwSubMenu[val].setTextColor(Color.WHITE);
			subMenuImgs[val].setImageBitmap(ResourceUtil.getPngBitmap(subMenuIconRes[1][val]));
			subMenuViews[val].setBackgroundColor(Color.parseColor("#42A5F5"));

			// The same symbol goes into both expressions, so they read a∘b and b∘a.
			txtVwActOpr1.setText(subMenuText[val]);
			txtVwActOpr2.setText(subMenuText[val]);
		}

		resetEditText();
		enableDisableKeys();
	}

	/**
	 * Output fields always take the default stroke colour. Every other field takes the colour of
	 * the current number type.
	 */
	private int retEdtTxtColor(View v) {
		int val = edtTxtStColor;
		switch( v.getId() ){
			case R.id.EdtTxtActOutput1: case R.id.EdtTxtActOutput2: case R.id.EdtTxtActOutput3: 
			case R.id.EdtTxtActOutput4: val = edtTxtColorDef; break;
		}
		return val;
	}

	/**
	 * Rejects an entry that ends in a bare minus sign. It returns -1 only when it shows the toast
	 * itself; if the toast is already visible it returns 0.
	 */
	private int validateEditTextStr(EditText edtTxt) {
		int error = 0;
		if(edtTxt.getText().toString().endsWith("-")){
			if(toastLayout.getVisibility() != View.VISIBLE){
				displayToast("Please enter a valid number.");
				error = -1;	
			}
		}

		return error;
	}

	/**
	 * Shows a toast and returns -1 when a and b match as strings. In plain mode, fields 3 and 4
	 * are cleared and hidden, so they match and only a vs b decides. In rational mode, the
	 * numerators and the denominators must both match.
	 */
	private int validateEqualNumbers() {
		int error = 0;
		String str = edtTxtAct[0].getText().toString();
		if(ViewHelper.equalsEditTextString(edtTxtAct[1], str)){

			str = edtTxtAct[3].getText().toString();
			if(ViewHelper.equalsEditTextString(edtTxtAct[4], str)){
				displayToast("The values of a and b should be different.");
				error = -1;
			}
		}
		return error;
	}

	/**
	 * Slides a view vertically from Y1 to Y2 dp. Y2 == 0 means sliding into place, so the view is
	 * made visible with a bounce. Any other Y2 means sliding away, so the view is made invisible
	 * and decelerates.
	 */
	private void transViewAcc(View view, int Y1, int Y2, int dur, int delay) {
		TranslateAnimation anim;
		anim = new TranslateAnimation(0, 0, ResourceUtil.getDpAsPixelX(Y1), ResourceUtil.getDpAsPixelX(Y2));
		anim.setDuration(dur);
		anim.setStartOffset(delay);

		int vis = View.VISIBLE;
		if(Y2 == 0){
			anim.setInterpolator(new BounceInterpolator());
		}else{
			vis = View.INVISIBLE;
			anim.setInterpolator(new DecelerateInterpolator());
		}

		view.setVisibility(vis);
		view.startAnimation(anim);
	}

	class KeypadTouchListener implements OnTouchListener{
		public KeypadTouchListener() {}

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// A press changes the key's background. Enter uses its own pressed asset.
			if(event.getAction() == MotionEvent.ACTION_DOWN){
				String key = "t1_11_15";
				if(v.getId() == 1012) key = "t1_11_17";
				v.setBackground(new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap(key)));
			}else if(event.getAction() == MotionEvent.ACTION_UP){
				// maxLength is the longest entry that can be reached by the key being pressed.
				// Entries are one digit long, with an optional minus sign.
				int maxLength = 1;
				switch(v.getId()){
					case 1011:	v.setBackground(new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_11_14"))); 
								// delText removes a character at the stored cursor and returns the
								// new cursor, which the next edit then uses.
								cursorPos = mathUtilObj.delText(modEditTxt, cursorPos); break;

					case 1012:	v.setBackground(new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_11_16")));
								int[] edtTxtIds, edtTxtOpIds;

								// The fields in the order Enter steps through them. In rational
								// mode that is a's numerator, a's denominator, b's numerator, b's
								// denominator.
								if(menuPos == 3){
									edtTxtIds = new int[]{0, 3, 1, 4};
								}else{
									edtTxtIds = new int[]{0, 1};
								}

								if(menuPos == 3){
									// Matches edtTxtIds position for position, giving each input
									// field's copy in the b∘a expression. For example, a (0) goes
									// to field 7 and b (1) goes to field 6.
									edtTxtOpIds = new int[]{7, 10, 6, 9};
								}else{
									edtTxtOpIds = new int[]{7, 6};
								}

								for (int f = 0; f < edtTxtIds.length; f++) {
									// Focus wraps from the last field in the order back to the
									// first.
									int nextPos = (f == edtTxtIds.length - 1) ? 0 : f + 1;
									edtTxtAct[edtTxtOpIds[f]].setText(edtTxtAct[edtTxtIds[f]].getText());

									// Focus moves forward only from a filled field whose next
									// field is still empty. The filled field is then disabled,
									// which also stops its touch listener from firing until a
									// reset. The break skips the remaining copies, but the focus
									// change it requests runs EditTextFocusChange, which copies
									// every field.
									if(edtTxtAct[edtTxtIds[f]].hasFocus() && 
									   ViewHelper.equalsEditTextObject(edtTxtAct[edtTxtIds[nextPos]], "") &&
									   !ViewHelper.equalsEditTextObject(edtTxtAct[edtTxtIds[f]], "")){
										if(validateEditTextStr(edtTxtAct[edtTxtIds[f]]) == 0){
											edtTxtAct[edtTxtIds[nextPos]].requestFocus();
											edtTxtAct[edtTxtIds[f]].setEnabled(false);
											modEditTxt = edtTxtAct[edtTxtIds[nextPos]];
											modStr = modEditTxt.getText().toString();
											cursorPos = 0;
											enableDisableKeys();
											break;
										}
									}
								}

								// Nothing is computed until every field in the order is filled.
								boolean isNull = false;
								for (int g = 0; g < edtTxtIds.length; g++) {
									if(ViewHelper.equalsEditTextObject(edtTxtAct[edtTxtIds[g]], "")){
										isNull = true;
										break;
									}
								}

								if(!isNull && !ViewHelper.equalsEditTextObject(modEditTxt, "")){
									int validate = 0;
									// Checks all twelve fields for a trailing minus and stops at
									// the first toast. If a toast is shown, the press ends without
									// computing.
									for (int j = 0; j < edtTxtAct.length; j++) {
										validate = validateEditTextStr(edtTxtAct[j]);
										if(validate == -1){
											break;
										}
									}

									if(validate == 0){
										validate = validateEqualNumbers();
									}else{
										return true;
									}

									if(validate == 0){
										if(menuPos == 3){
											// Computes a∘b from a's numerator and denominator
											// (fields 0 and 3) and b's (fields 1 and 4). The
											// result is ans[0] for the signed numerator and ans[1]
											// for the denominator. The magnitude is written to the
											// field, and the sign goes to the minus label.
											int[] ans = mathUtilObj.returnRationalAns(subMenuPos, ViewHelper.parseEditTextInt(edtTxtAct[0]),
																				 ViewHelper.parseEditTextInt(edtTxtAct[3]),
																				 ViewHelper.parseEditTextInt(edtTxtAct[1]),
																				 ViewHelper.parseEditTextInt(edtTxtAct[4]));
											edtTxtAct[2].setText(String.valueOf(Math.abs(ans[0])));
											edtTxtAct[5].setText(String.valueOf(ans[1]));

											txtVwMinusO1.setVisibility((ans[0] < 0) ? View.VISIBLE : View.INVISIBLE);
											mathUtilObj.evaluateOutputExp(ans, edtTxtAct[2], edtTxtAct[5], imgVwFrac[2]);

											// The same operation with the operands swapped: b
											// (fields 6 and 9) first, then a (fields 7 and 10).
											ans = mathUtilObj.returnRationalAns(subMenuPos, ViewHelper.parseEditTextInt(edtTxtAct[6]),
																		  ViewHelper.parseEditTextInt(edtTxtAct[9]),
																		  ViewHelper.parseEditTextInt(edtTxtAct[7]),
																		  ViewHelper.parseEditTextInt(edtTxtAct[10]));
											edtTxtAct[8].setText(String.valueOf(Math.abs(ans[0])));
											edtTxtAct[11].setText(String.valueOf(ans[1]));

											txtVwMinusO2.setVisibility((ans[0] < 0) ? View.VISIBLE : View.INVISIBLE);
											mathUtilObj.evaluateOutputExp(ans, edtTxtAct[8], edtTxtAct[11], imgVwFrac[imgVwFrac.length - 1]);
										}else{
											float ans1 = mathUtilObj.returnAns(subMenuPos, ViewHelper.parseEditTextInt(edtTxtAct[0]), ViewHelper.parseEditTextInt(edtTxtAct[1]));
											int tmp1 = (int) ans1;
											// A whole result is shown without decimals; any other
											// result is shown to three places. For example, 7 ÷ 2
											// gives 3.5 and shows as "3.500", while 5 − 3 shows
											// "2". In that case 3 − 5 shows "2" with its minus
											// label visible, so the verdict is not commutative.
											String strVal1 = (ans1 == tmp1) ? String.valueOf(Math.abs(tmp1)) : String.format(Locale.US, "%.3f", Math.abs(ans1));
											edtTxtAct[2].setText(strVal1);

											txtVwMinusO1.setVisibility((ans1 < 0) ? View.VISIBLE : View.INVISIBLE);
											mathUtilObj.formatOutputEdtTxt(edtTxtAct[2]);

											ans1 = mathUtilObj.returnAns(subMenuPos, ViewHelper.parseEditTextInt(edtTxtAct[6]), ViewHelper.parseEditTextInt(edtTxtAct[7]));
											tmp1 = (int) ans1;
											strVal1 = (ans1 == tmp1) ? String.valueOf(Math.abs(tmp1)) : String.format(Locale.US, "%.3f", Math.abs(ans1));
											edtTxtAct[8].setText(strVal1);

											txtVwMinusO2.setVisibility((ans1 < 0) ? View.VISIBLE : View.INVISIBLE);
											mathUtilObj.formatOutputEdtTxt(edtTxtAct[8]);
										}

										boolean resp = evaluateResponse();

										String text = (resp) ? "Commutative" : "Not Commutative";
										int color = (resp) ? ctx.getResources().getColor(R.color.l01_et_correct) : ctx.getResources().getColor(R.color.l01_et_incorrect);	
										findViewById(R.id.imageViewOutputRes).setBackgroundColor(color);

										TextView textView = (TextView) findViewById(R.id.textViewOutputRes);
										mathUtilObj.fillRoundRectStroked(textView, color, color, 1, 4);
										textView.setText(text);

										AnimResourceUtil.transFadeView(outputLayout, 0f, 1f, -40, 0, 0, 0, 300, 1000, false);

										// Locks the inputs, the keypad icon and enter, then hides
										// the keypad. Only reset, back or a new menu choice can
										// unlock them through resetEditText and resetMenu.
										for (int x = 0; x < edtTxtIds.length; x++) {
											edtTxtAct[edtTxtIds[x]].setEnabled(false);
										}

										imgVwKeypad.setEnabled(false);
										imgVwKeypad.setAlpha(0.4f);

										findViewById(1012).setEnabled(false);
										AnimResourceUtil.scaleFadeView(keypadLayout, 192, 312, 1, 0, 200);
									}
								}
								return true;

					// Minus and the digit keys share this branch. Every id except 1011 and 1012
					// lands here.
					case 1010:
					default:	v.setBackground(new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_11_14")));
								// A minus sign takes one extra character: a digit after it, or the sign before a digit
								if(!modStr.contains("-")){
									if(v.getId() == 1010)
										maxLength = 2;
								}else{
									if(v.getId() != 1010)
										maxLength = 2;
								}

								// Presses beyond the limit are dropped. For example, if "5" is
								// present, a digit is refused because the length is already 1, but
								// minus is accepted because the limit for it is 2.
								if(modStr.length() >= maxLength) return true;

								// A digit key's id gives its character: 1007 % 1000 is "7".
								if(v.getId() == 1010) cursorPos = mathUtilObj.appendInitText(modEditTxt, "-", cursorPos);
								else cursorPos = mathUtilObj.appendText(modEditTxt, String.valueOf(v.getId() % 1000), cursorPos);

								break;
				}
				// Keeps modStr equal to the active field after a digit, minus or backspace edit,
				// because the next length check reads it.
				modStr = modEditTxt.getText().toString();
			}
			return true;
		}
		
	}

	class GridItemTouchListener implements OnTouchListener{
		public GridItemTouchListener() {}

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// The press finds the button's grid index, and the release uses that stored index.
			// This way both phases pick the same column asset.
			if(event.getAction() == MotionEvent.ACTION_DOWN){
				if(launchScreenOst.getVisibility() == View.VISIBLE) AnimResourceUtil.transFadeView(launchScreenOst, 1f, 0f, 0, 0, 0, 60, 300, 0, false);

				for (int i = 0; i < txtVwGridBtns.length; i++) {
					if(v == txtVwGridBtns[i]){
						touchVwPos = i;
						break;
					}
				}

				String imgAsset;
				if(touchVwPos % 3 == 0) imgAsset = "t1_10_02";
				else if(touchVwPos % 3 == 1) imgAsset = "t1_10_04";
				else imgAsset = "t1_10_06";

				v.setBackground(new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap(imgAsset)));
			}else if(event.getAction() == MotionEvent.ACTION_UP){

				String imgAsset;
				if(touchVwPos % 3 == 0) imgAsset = "t1_10_01";
				else if(touchVwPos % 3 == 1) imgAsset = "t1_10_03";
				else imgAsset = "t1_10_05";

				v.setBackground(new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap(imgAsset)));

				// The type is set before the operation so that the second reset and its key update
				// see both new positions. For example, index 7 selects type 1 (whole numbers) and
				// operation 2 (×).
				resetMenu(true, touchVwPos % 3);
				resetMenu(false, touchVwPos / 3);
				// The chosen operation is greyed and disabled, so it can't be picked again until
				// another operation is chosen.
				subMenuViews[touchVwPos / 3].setBackgroundColor(Color.parseColor("#9E9E9E"));
				subMenuViews[touchVwPos / 3].setEnabled(false);

				gridLayout.setVisibility(View.INVISIBLE);
				// Slides the tool layout down from 540 dp above into place. The grid stays hidden
				// and disabled behind it until back is pressed.
				transViewAcc(toolLayout, -540, 0, 500, 0);
				AnimResourceUtil.transFadeView(toolScreenOst, 0f, 1f, 0, 40, 0, 0, 300, 1000, false);
				resetEditText();
				enableDisableGridViews(false);

				keypadLayout.setVisibility(View.INVISIBLE);
			}

			return true;
		}
	}

	/**
	 * Whenever any input field gains or loses focus, all inputs are copied into their b∘a fields,
	 * so the mirrored expression stays current.
	 */
	class EditTextFocusChange implements OnFocusChangeListener{
		public EditTextFocusChange() {}

		@Override
		public void onFocusChange(View v, boolean hasFocus) {
			int edtTxtIds[], edtTxtOpIds[];

			if(menuPos == 3){
				edtTxtIds = new int[]{0, 3, 1, 4};
			}else{
				edtTxtIds = new int[]{0, 1};
			}

			if(menuPos == 3){
				edtTxtOpIds = new int[]{7, 10, 6, 9};
			}else{
				edtTxtOpIds = new int[]{7, 6};
			}

			for (int j = 0; j < edtTxtIds.length; j++) {
				edtTxtAct[edtTxtOpIds[j]].setText(edtTxtAct[edtTxtIds[j]].getText());
			}
		}
	}

	/**
	 * Returns true, which stops the EditText's own touch handling. Because of that, it requests
	 * focus and hides the system keyboard itself, so only the custom keypad edits the field.
	 */
	class EditTextTouchListener implements OnTouchListener{
		public EditTextTouchListener() {}

		@Override
		public boolean onTouch(View v, MotionEvent event) {

			if(event.getAction() == MotionEvent.ACTION_DOWN){
				v.requestFocus();

				if(toolScreenOst.getVisibility() == View.VISIBLE) AnimResourceUtil.transFadeView(toolScreenOst, 1f, 0f, 0, 0, 0, 40, 300, 0, false);
				
				((InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE)).
					hideSoftInputFromWindow(v.getWindowToken(), 0);

				// The stroke widens to 3 while pressed and goes back to 2 on release.
				mathUtilObj.fillRoundRectStroked(v, Color.WHITE, retEdtTxtColor(v), 3, 4);
			}else if(event.getAction() == MotionEvent.ACTION_UP){
				mathUtilObj.fillRoundRectStroked(v, Color.WHITE, retEdtTxtColor(v), 2, 4);
				
				EditText editView = (EditText) v;
				// Saves the selection start as the cursor. The keypad helpers edit at that
				// position.
				cursorPos = editView.getSelectionStart();

				// The keypad opens only if it is hidden, and enter is re-enabled here because it
				// was disabled after the last result.
				if(keypadLayout.getVisibility() == View.INVISIBLE){
					findViewById(1012).setEnabled(true);
					AnimResourceUtil.scaleFadeView(keypadLayout, 192, 312, 0, 1, 200);
				}

				modEditTxt = editView;
				modStr = modEditTxt.getText().toString();
				enableDisableKeys();
			}

			return true;
		}
	}

	class ToolsTouchListener implements OnTouchListener{
		public ToolsTouchListener() {}

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// For the type and operation entries, the press itself makes the selection. The icons
			// and the toast button only show a pressed state here.
			if(event.getAction() == MotionEvent.ACTION_DOWN){
				String path;
				switch( v.getId() ){
					case R.id.backLayout: path = "t1_11_11"; imgVwBack.setImageBitmap(ResourceUtil.getPngBitmap(path)); break;
					case R.id.resetLayout: path = "t1_11_12"; imgVwReset.setImageBitmap(ResourceUtil.getPngBitmap(path)); break;
					case R.id.imageViewKeypad: path = "t1_11_13"; imgVwKeypad.setImageBitmap(ResourceUtil.getPngBitmap(path)); break;
					case R.id.textViewCloseToast: mathUtilObj.fillRoundRectStroked(txtVwCloseToast, 0, ctx.getResources().getColor(R.color.l01_heading_bg), 2, 16); break;

					case R.id.textViewNatural: resetMenu(true, 0); break;
					case R.id.textViewWhole: resetMenu(true, 1); break;
					case R.id.textViewInteger: resetMenu(true, 2); break;
					case R.id.textViewRational: resetMenu(true, 3); break;

					case R.id.subMenuLayout1: resetMenu(false, 0); break;
					case R.id.subMenuLayout2: resetMenu(false, 1); break;
					case R.id.subMenuLayout3: resetMenu(false, 2); break;
					case R.id.subMenuLayout4: resetMenu(false, 3); break;
				}
			}else if(event.getAction() == MotionEvent.ACTION_UP){

				// The release does the actual work for back, keypad, reset and the toast close
				// button.
				switch( v.getId() ){
					case R.id.backLayout: imgVwBack.setImageBitmap(ResourceUtil.getPngBitmap("t1_11_03")); 
										  gridLayout.setVisibility(View.VISIBLE);
										  transViewAcc(toolLayout, 0, -540, 300, 0);
										  toolLayout.setVisibility(View.INVISIBLE);
										  enableDisableGridViews(true);
										  break;
					case R.id.imageViewKeypad: imgVwKeypad.setImageBitmap(ResourceUtil.getPngBitmap("t1_11_01"));
											   // The keypad icon toggles the keypad. Scaling runs
											   // from 1 to 0 to close it and from 0 to 1 to open
											   // it, and opening also re-enables enter.
											   int start = 1, end = 0;
											   if(keypadLayout.getVisibility() == View.INVISIBLE){
												findViewById(1012).setEnabled(true);
											   	start = 0;
											   	end = 1;
											   }

											   AnimResourceUtil.scaleFadeView(keypadLayout, 192, 312, start, end, 200);
											   break;
					case R.id.resetLayout: imgVwReset.setImageBitmap(ResourceUtil.getPngBitmap("t1_11_02")); resetEditText(); break;
					case R.id.textViewCloseToast: mathUtilObj.fillRoundRectStroked(txtVwCloseToast, 0, ctx.getResources().getColor(R.color.l01_heading_bg), 1, 16);
												  AnimResourceUtil.transFadeView(toastPopup, 1f, 0f, 0, 0, 0, 60, 200, 0, false);
												  AnimResourceUtil.fadeView(toastLayout, 1f, 0f, 300, 200); break;

					// The press highlighted this operation in blue, and the release greys and
					// disables it, the same way a grid choice does.
					case R.id.subMenuLayout1: subMenuViews[0].setBackgroundColor(Color.parseColor("#9E9E9E")); subMenuViews[0].setEnabled(false); break;
					case R.id.subMenuLayout2: subMenuViews[1].setBackgroundColor(Color.parseColor("#9E9E9E")); subMenuViews[1].setEnabled(false); break;
					case R.id.subMenuLayout3: subMenuViews[2].setBackgroundColor(Color.parseColor("#9E9E9E")); subMenuViews[2].setEnabled(false); break;
					case R.id.subMenuLayout4: subMenuViews[3].setBackgroundColor(Color.parseColor("#9E9E9E")); subMenuViews[3].setEnabled(false); break;
				}
			}
			return true;
		}
	}
}
