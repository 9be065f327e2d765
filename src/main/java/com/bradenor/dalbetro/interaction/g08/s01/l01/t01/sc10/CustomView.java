/*
 * An interactive screen that shows whether natural, whole, integer and rational numbers are closed
 * under addition, subtraction, multiplication and division. A twelve-cell grid, enabled only after
 * the intro audio ends, picks a number system by column and an operation by row, then slides in a
 * tool panel. In that panel, menus and sub-menus can change the choice, and a custom keypad fills
 * the operand fields. Menu and operation indices, the field being edited and its cursor are kept
 * in shared fields. The enter key moves focus between operand fields, then computes the result,
 * shows the closure verdict and plots it on a number line that is rebuilt for each selection.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l01.t01.sc10;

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

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.AnimResourceUtil;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.CanvasResourceUtil;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.MathsResourceUtil;
import com.bradenor.dalbetro.interaction.g08.s01.l01.numberline.IntegerOnNumberLine;
import com.bradenor.dalbetro.interaction.g08.s01.l01.numberline.NumberLineSystem;
import com.bradenor.dalbetro.interaction.g08.s01.l01.numberline.RationalOnNumberLine;

/**
 * Root view of the screen, holding every view reference and all selection state. The touch
 * listeners read and change that state directly.
 */
public class CustomView extends DisposableRelativeLayout {

	/**
	 * Name of the audio clip played at start; `playAudio` passes it to `ResourceUtil.playAudio`.
	 */
	public String mPlayer;
	/**
	 * Text of `modEditTxt` as of the last key or touch. The keypad's length limit is checked
	 * against it, so it must be refreshed after every change.
	 */
	public String modStr;
	/**
	 * Field the keypad currently writes into.
	 */
	public EditText modEditTxt; // Modified EditText
	public MathsResourceUtil mathUtilObj;
	public TextView[] menuViews, txtVwGridBtns, txtVwSubMenu;
	public ImageView[] subMenuImgs, imgVwFrac;
	public RelativeLayout rootContainer, toastLayout, gridLayout, toolLayout,
			outputLayout, keypadLayout, canvasLayout;
	public RelativeLayout[] subMenuViews;
	public int[] menuColors;
	public EditText[] edtTxtAct;
	public TextView txtVwMinusO1, txtVwCloseToast, txtVwActOpr, launchScreenOst, toolScreenOst;
	public ImageView imgVwBack, imgVwReset, imgVwKeypad;
	public LinearLayout toastPopup, keypadCol1, keypadCol2, keypadCol3;
	/**
	 * Index (0 to 11) of the grid cell last pressed. It is kept from ACTION_DOWN to ACTION_UP.
	 */
	public int touchVwPos, txtColor, menuDefColor, menuTapColor, menuHlColor,
			edtTxtColorDef, edtTxtStColor;

	/**
	 * Row 0 holds each operation's normal icon and row 1 its selected icon, with columns in the
	 * order add, subtract, multiply, divide.
	 */
	public String[][] subMenuIconRes = {
			{ "t1_11_63", "t1_11_65", "t1_11_67", "t1_11_69" },
			{ "t1_11_64", "t1_11_66", "t1_11_68", "t1_11_70" } };
	/**
	 * Operator symbols indexed by `subMenuPos`. They are shown between the operands.
	 */
	public String[] subMenuText = { "+", "\u2013", "\u00D7", "\u00F7" };

	public NumberLineSystem numberLineSystem;
	public RelativeLayout numberLineLayout;

	public IntegerOnNumberLine numberLineObj;
	public RationalOnNumberLine numberLineRationalObj;

	public CanvasResourceUtil canvasObj;
	/**
	 * Static, so all instances share them. `menuPos` is 0 to 3 (natural, whole, integer, rational)
	 * and `subMenuPos` is 0 to 3 (add, subtract, multiply, divide). `declareParams` sets both to
	 * -1 for "nothing chosen".
	 */
	public static int menuPos, subMenuPos, cursorPos;

	public Context ctx;

	/**
	 * Order matters: `declareParams` must find the views before the audio and animations use them.
	 * Keyboard keys and grid listeners are created only when the audio completes.
	 */
	public CustomView(Context context) {
		super(context);
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) inflater.inflate(
				R.layout.cbse_g08_s01_l01_t01_sc10, null);

		addView(rootContainer);

		ResourceUtil.forceGcAndNotify();
		numberLineSystem = new NumberLineSystem();
		ctx = context;

		declareParams();
		playAudio();
		animateScreen();
		disposeMediaPlayer();
	}

	/**
	 * The heading and grid fade in at once. The launch hint uses a 6500 ms delay argument, so it
	 * appears well after them.
	 */
	private void animateScreen() {

		AnimResourceUtil.transFadeView(findViewById(R.id.textViewHeading), 0,
				1, 0, -40, 0, 0, 300, 500, false);
		AnimResourceUtil.fadeView((findViewById(R.id.gridContentLayout)), 0, 1,
				500, 1000);

		AnimResourceUtil.transFadeView(launchScreenOst, 0, 1, 0, 60, 0, 0, 300,
				6500, false);
	}

	/**
	 * Builds one square keypad key of `wd` dp with the key id given. `KeypadTouchListener` tells
	 * keys apart by that id.
	 */
	private void createKey(LinearLayout keyCol, int keyid, int wd, int font,
			String txtKey) {
		int topMargin;
		// Keys 1000 to 1002 are the top key of each column and get a 10 dp gap. Every later key
		// gets 9 dp.
		topMargin = keyid >= 1003 ? 9 : 10;
		int wdPx = ResourceUtil.getDpAsPixelX(wd);
		LinearLayout.LayoutParams keyParams = new LinearLayout.LayoutParams(wdPx, wdPx);
		keyParams.setMargins(0, ResourceUtil.getDpAsPixelX(topMargin), 0, 0);

		TextView tvKey = new TextView(ctx);
		ViewHelper.setTextColorAndId(tvKey, txtKey, font, keyid);
		ResourceUtil.setScaledTextSize(tvKey, 22);
		tvKey.setGravity(Gravity.CENTER);
		tvKey.setBackground(new BitmapDrawable(getResources(),
				ResourceUtil.getPngBitmap("t1_11_14")));

		tvKey.setOnTouchListener(new KeypadTouchListener());

		keyCol.addView(tvKey, keyParams);
	}

	/**
	 * Looks up every view and colour and attaches the menu and tool listeners. The four menu,
	 * sub-menu, icon and text id arrays are walked with one index, so they must all have four
	 * entries.
	 */
	private void declareParams() {
		canvasObj = CanvasResourceUtil.getInstance(ctx);
		mathUtilObj = MathsResourceUtil.getInstance();

		toastPopup = (LinearLayout) findViewById(R.id.toastPopup);
		canvasLayout = (RelativeLayout) findViewById(R.id.canvasLayout);
		toastLayout = (RelativeLayout) findViewById(R.id.toastLayout);
		numberLineLayout = (RelativeLayout) findViewById(R.id.numberLineLayout);
		toolLayout = (RelativeLayout) findViewById(R.id.toolLayout);
		gridLayout = (RelativeLayout) findViewById(R.id.gridLayout);
		keypadLayout = (RelativeLayout) findViewById(R.id.keypadLayout);
		outputLayout = (RelativeLayout) findViewById(R.id.outputLayout);

		int[] menuIds = { R.id.textViewNatural, R.id.textViewWhole,
				R.id.textViewInteger, R.id.textViewRational };

		int[] subMenuIds = { R.id.subMenuLayout1, R.id.subMenuLayout2,
				R.id.subMenuLayout3, R.id.subMenuLayout4 };

		int[] subMenuImgIds = { R.id.imageViewSubMenu1, R.id.imageViewSubMenu2,
				R.id.imageViewSubMenu3, R.id.imageViewSubMenu4 };

		int[] subMenuTxtIds = { R.id.textViewAdd, R.id.textViewSub,
				R.id.textViewMul, R.id.textViewDiv };

		// Menus Initialization
		menuViews = new TextView[menuIds.length];
		subMenuViews = new RelativeLayout[subMenuIds.length];
		subMenuImgs = new ImageView[subMenuImgIds.length];
		txtVwSubMenu = new TextView[subMenuTxtIds.length];

		for (int i = 0; i < menuIds.length; i++) {
			menuViews[i] = (TextView) findViewById(menuIds[i]);
			subMenuViews[i] = (RelativeLayout) findViewById(subMenuIds[i]);
			txtVwSubMenu[i] = (TextView) findViewById(subMenuTxtIds[i]);
			subMenuImgs[i] = (ImageView) findViewById(subMenuImgIds[i]);

			menuViews[i].setOnTouchListener(new ToolsTouchListener());
			subMenuViews[i].setOnTouchListener(new ToolsTouchListener());
		}

		txtVwMinusO1 = (TextView) findViewById(R.id.textViewMinusO1);

		imgVwFrac = new ImageView[3];
		imgVwFrac[0] = (ImageView) findViewById(R.id.imageViewFrac1);
		imgVwFrac[1] = (ImageView) findViewById(R.id.imageViewFrac2);
		imgVwFrac[2] = (ImageView) findViewById(R.id.imageViewFrac3);

		menuColors = new int[menuIds.length];
		menuColors[0] = ctx.getResources().getColor(R.color.l01_menu1_color);
		menuColors[1] = ctx.getResources().getColor(R.color.l01_menu2_color);
		menuColors[2] = ctx.getResources().getColor(R.color.l01_menu3_color);
		menuColors[3] = ctx.getResources().getColor(R.color.l01_menu4_color);

		// Index map used throughout: 0 and 3 are the first operand's numerator and denominator, 1
		// and 4 the second's, and 2 and 5 the result's.
		int[] edtTxtActIds = { R.id.EdtTxtActOp1, R.id.EdtTxtActOp2,
				R.id.EdtTxtActOutput1, R.id.EdtTxtActOp3, R.id.EdtTxtActOp4,
				R.id.EdtTxtActOutput2 };
		edtTxtAct = new EditText[edtTxtActIds.length];
		for (int i = 0; i < edtTxtActIds.length; i++) {
			edtTxtAct[i] = (EditText) findViewById(edtTxtActIds[i]);
			edtTxtAct[i].setText("");

			edtTxtAct[i].setGravity(Gravity.CENTER);
			// Result fields 2 and 5 are display only. The other fields get a touch listener that
			// takes over focus and input from the system.
			if (i == 2 || i == 5) {
				edtTxtAct[i].setEnabled(false);
				ResourceUtil.setScaledTextSize(((TextView) edtTxtAct[i]), 22);
			} else {
				edtTxtAct[i].setOnTouchListener(new EditTextTouchListener());
				edtTxtAct[i].setLongClickable(false);
			}
		}

		int[] txtVwGridIds = { R.id.textViewBtn11, R.id.textViewBtn12,
				R.id.textViewBtn13, R.id.textViewBtn21, R.id.textViewBtn22,
				R.id.textViewBtn23, R.id.textViewBtn31, R.id.textViewBtn32,
				R.id.textViewBtn33, R.id.textViewBtn41, R.id.textViewBtn42,
				R.id.textViewBtn43 };

		txtVwGridBtns = new TextView[txtVwGridIds.length];
		for (int i = 0; i < txtVwGridIds.length; i++)
			txtVwGridBtns[i] = (TextView) findViewById(txtVwGridIds[i]);

		toolScreenOst = ((TextView) findViewById(R.id.textViewToolOst));
		launchScreenOst = ((TextView) findViewById(R.id.textViewLaunchOst));

		txtVwActOpr = ((TextView) findViewById(R.id.txtVwActOperator));
		txtVwCloseToast = ((TextView) findViewById(R.id.textViewCloseToast));

		imgVwBack = ((ImageView) findViewById(R.id.imageViewBack));
		imgVwReset = ((ImageView) findViewById(R.id.imageViewReset));
		imgVwKeypad = ((ImageView) findViewById(R.id.imageViewKeypad));

		keypadCol1 = ((LinearLayout) findViewById(R.id.keypadCol1));
		keypadCol2 = ((LinearLayout) findViewById(R.id.keypadCol2));
		keypadCol3 = ((LinearLayout) findViewById(R.id.keypadCol3));

		txtColor = getResources().getColor(R.color.l01_text_color);
		menuDefColor = getResources().getColor(R.color.l01_menu_def_color);
		menuTapColor = getResources().getColor(R.color.l01_menu_tap_color);
		menuHlColor = getResources().getColor(R.color.l01_menu_hl_color);
		edtTxtColorDef = getResources().getColor(R.color.l01_et_def);
		// -1 marks no selection until a grid cell or menu is tapped.
		menuPos = -1;
		subMenuPos = -1;

		findViewById(R.id.backLayout).setOnTouchListener(
				new ToolsTouchListener());
		findViewById(R.id.resetLayout).setOnTouchListener(
				new ToolsTouchListener());
		imgVwKeypad.setOnTouchListener(new ToolsTouchListener());
		txtVwCloseToast.setOnTouchListener(new ToolsTouchListener());
		toastLayout.setOnTouchListener(new ToolsTouchListener());

		mPlayer = "cbse_g08_s01_l01_t01_sc10";

		
		mathUtilObj.fillRoundRectStroked(toolScreenOst, txtColor, txtColor, 2,
				4);
		mathUtilObj.fillRoundRectStroked(launchScreenOst, txtColor, txtColor, 2,
				16);
		
		mathUtilObj.fillRoundRectStroked(txtVwCloseToast, Color.TRANSPARENT, ctx
				.getResources().getColor(R.color.l01_heading_bg), 1, 16);
	}

	/**
	 * Registers a callback for when the screen is destroyed. It disposes the views and frees the
	 * media player.
	 */
	private void disposeMediaPlayer() {
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});

	}

	private void enableDisableGridViews(boolean isEnabled) {
		for (int i = 0; i < txtVwGridBtns.length; i++)
			txtVwGridBtns[i].setEnabled(isEnabled);
	}

	/**
	 * Keys exist only after `initKeyboard`, so key 1000 being absent means there is nothing to
	 * update yet.
	 */
	private void enableDisableKeys() {
		if (findViewById(1000) != null) {
			// Zero is disabled for natural numbers. For rationals it is disabled only while a
			// denominator field (3 or 4) has focus, and it is enabled otherwise.
			boolean isValid = menuPos != 0;
			// The zero key is disabled while a denominator has focus
			isValid = menuPos == 3 ? !(edtTxtAct[3].hasFocus() || edtTxtAct[4]
					.hasFocus()) : isValid;
			ViewHelper.setKeyEnabledAlpha(this, 1000, isValid, 1000,
					isValid ? 1f : 0.4f);
			// The minus key (1010) is disabled and dimmed to 0.4 for natural and whole numbers.
			isValid = menuPos == 0 || menuPos == 1;
			ViewHelper.setKeyEnabledAlpha(this, 1010, !isValid, 1010,
					isValid ? 0.4f : 1f);
		}
	}

	/**
	 * Reports whether the result of the two first-row operands stays inside the chosen number
	 * system. Combinations with no case are treated as closed.
	 */
	private boolean evaluateResponse() {

		// Encodes the pair as tens equal to the menu and units equal to the operation. For
		// example, whole numbers (menuPos 1) with subtraction (subMenuPos 1) give 2*10 + 2 = 22,
		// which requires a result of at least 0.
		int btnComb = (subMenuPos + 1) + (menuPos + 1) * 10;

		int editTx1 = ViewHelper.parseEditTextInt((edtTxtAct[0])), editTx2 = ViewHelper
				.parseEditTextInt(edtTxtAct[1]);
		float ansRes = mathUtilObj.returnAns(subMenuPos, editTx1, editTx2);
		// A fractional answer differs from its int cast, which is how the division cases 14, 24
		// and 34 detect non-integer results.
		int ansResInt = (int) ansRes;
		switch (btnComb) {
		case 12:
			return (ansRes > 0);
		case 14:
			return (ansRes == ansResInt && ansRes > 0);
		case 22:
			return (ansRes >= 0);
		case 24:
			return (ansRes == ansResInt && ansRes >= 0);
		case 34:
			return (ansRes == ansResInt);
		default:
			return true;
		}
	}

	/**
	 * Creates digit keys 0 to 9, the minus key and the backspace and enter keys. Focus is put on
	 * the first operand and the keypad stays hidden until a field is touched.
	 */
	private void initKeyboard() {
		int colWd = 49;
		// Digits go to columns by i modulo 3: column 1 gets 0, 3, 6 and 9, column 2 gets 1, 4 and
		// 7, and column 3 gets 2, 5 and 8.
		for (int i = 0; i < 10; i++) {
			LinearLayout llKC = keypadCol1;
			switch (i) {
			case 1:
			case 4:
			case 7:
				llKC = keypadCol2;
				break;
			case 2:
			case 5:
			case 8:
				llKC = keypadCol3;
				break;
			}
			createKey(llKC, 1000 + i, colWd, txtColor, i + "");
		}

		createKey(keypadCol2, 1010, colWd, txtColor, "-");

		// The layout's backspace view is removed and added again so it sits below the generated
		// digits in column 3.
		View key = findViewById(R.id.imageViewBckSp);
		keypadCol3.removeView(key);
		keypadCol3.addView(key);

		// Backspace becomes id 1011 and enter becomes id 1012, which the keypad listener switches
		// on. From here on these views are found only by the new ids.
		findViewById(R.id.imageViewBckSp).setId(1011);
		findViewById(R.id.imageViewEnter).setId(1012);

		findViewById(1011).setOnTouchListener(new KeypadTouchListener());
		findViewById(1012).setOnTouchListener(new KeypadTouchListener());

		edtTxtAct[0].requestFocus();
		modEditTxt = edtTxtAct[0];
		modStr = "";

		keypadLayout.setVisibility(RelativeLayout.INVISIBLE);
	}

	/**
	 * Builds an integer line from -9 to 9, which is the full range the one-digit keypad entries
	 * can reach.
	 */
	private void loadIntegerNumberLine() {

		int wd = ResourceUtil.getDpAsPixelX(960);
		// Width is 940 dp in pixels. Dividing by 19 gives the spacing for the 19 marks from -9 to
		// 9.
		wd -= ResourceUtil.getDpAsPixelX(20);

		numberLineObj = numberLineSystem.createIntegerNumberLine(ctx,
				ResourceUtil.getDpAsPixelX(49), ResourceUtil.getPixelsForDpX(80), 1, -9, 9,
				1, wd / 19, "#383838",
				(int) ResourceUtil.getScaledTextSize(18));

		canvasLayout.addView(numberLineObj);
		numberLineObj.requestLayout();

		// Layout params are read after `addView`, so the parent has already supplied them before
		// the width is changed.
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) numberLineObj
				.getLayoutParams();
		params.width = wd * 19;
		canvasLayout.updateViewLayout(numberLineObj, params);
	}

	/**
	 * Clears the canvas and adds one number line. It reads `menuPos` and `subMenuPos`, so both
	 * must be set first.
	 */
	private void loadNumberLines() {
		// check for menu and submenu selection
		// load the number line accordingly

		boolean isRational = (menuPos == 3 || subMenuPos == 3);
		canvasLayout.removeAllViews();

		if (isRational)
			loadRationalNumberLine();
		else
			loadIntegerNumberLine();
	}

	private void loadRationalNumberLine() {

		int wd = ResourceUtil.getDpAsPixelX(960);
		wd -= ResourceUtil.getDpAsPixelX(20);

		numberLineRationalObj = numberLineSystem.createRationalNumberLine(ctx,
				ResourceUtil.getDpAsPixelX(49), ResourceUtil.getPixelsForDpX(80), 1,
				-9, 9, 1, wd / 19, "#EEEEEE", "#383838",
				(int) ResourceUtil.getScaledTextSize(18));

		canvasLayout.addView(numberLineRationalObj);
		numberLineRationalObj.requestLayout();

		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) numberLineRationalObj
				.getLayoutParams();
		params.width = wd * 19;
		canvasLayout.updateViewLayout(numberLineRationalObj, params);
	}

	/**
	 * When the intro clip finishes, the keyboard is built and the grid cells start taking touches.
	 * Before that, grid taps do nothing.
	 */
	private void playAudio() {

		MediaPlayer.OnCompletionListener onCompletionListener = new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer player) {

				initKeyboard();
				for (int i = 0; i < txtVwGridBtns.length; i++)
					txtVwGridBtns[i]
							.setOnTouchListener(new GridItemTouchListener());
			}
		};
		ResourceUtil.playAudio(mPlayer, onCompletionListener);
	}

	/**
	 * Clears every field and re-enables the operand fields. Denominator fields, fraction bars and
	 * the result denominator are shown only for rationals. Focus and the cursor go back to the
	 * start of the first operand.
	 */
	private void resetEditText() {
		for (int i = 0; i < edtTxtAct.length; i++) {
			edtTxtAct[i].getText().clear();
			if (i != 2 && i != 5)
				edtTxtAct[i].setEnabled(true);
			if (i > 2)
				edtTxtAct[i].setVisibility(TextView.GONE);
		}

		int visibility = menuPos == 3 ? TextView.VISIBLE : TextView.GONE;
		for (int i = 3; i < edtTxtAct.length; i++)
			(edtTxtAct[i]).setVisibility(visibility);

		for (int i = 0; i < imgVwFrac.length; i++)
			imgVwFrac[i].setVisibility(visibility);

		txtVwMinusO1.setVisibility(TextView.INVISIBLE);
		edtTxtAct[0].requestFocus();
		modEditTxt = edtTxtAct[0];
		modStr = modEditTxt.getText().toString();

		// Result fields get a fixed 64 by 48 dp size. The rational branch of enter may have hidden
		// the result denominator.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				ResourceUtil.getDpAsPixelX(64), ResourceUtil.getDpAsPixelX(48));

		params.gravity = Gravity.CENTER;
		edtTxtAct[2].setLayoutParams(params);
		edtTxtAct[5].setLayoutParams(params);

		cursorPos = 0;

		imgVwKeypad.setEnabled(true);
		imgVwKeypad.setAlpha(1.0f);

		if (outputLayout.getVisibility() == RelativeLayout.VISIBLE)
			AnimResourceUtil.fadeView(outputLayout, 1, 0, 200, 0);

		enableDisableKeys();
	}

	/**
	 * Applies a menu selection (`isMenuPos` true) or an operation selection at `position`, then
	 * resets the inputs. The number line is rebuilt only when `loadNumberLine` is true, so callers
	 * can set both indices before one rebuild.
	 */
	private void resetMenu(boolean isMenuPos, int position,
			boolean loadNumberLine) {

		if (isMenuPos) {
			// Must be set before the field loop below, because `retEdtTxtColor` hands this colour
			// to the operand fields.
			edtTxtStColor = menuColors[position];

			for (int i = 0; i < menuViews.length; i++) {
				menuViews[i].setEnabled(true);
				mathUtilObj.fillRoundRectStroked(menuViews[i],
						Color.TRANSPARENT, menuColors[i],
						ResourceUtil.getDpAsPixelX(2), ResourceUtil.getDpAsPixelX(16));
				menuViews[i].setTextColor(txtColor);
			}

			for (int i = 0; i < edtTxtAct.length; i++) {
				// `i % 3 == 2` picks the result fields 2 and 5, which keep the default colour.
				int strokeCol = (i % 3 == 2) ? edtTxtColorDef : Color.WHITE;
				mathUtilObj.fillRoundRectStroked(edtTxtAct[i], strokeCol,
						retEdtTxtColor(edtTxtAct[i]), 2, 4);
			}

			menuPos = position;
			mathUtilObj.fillRoundRectBgColor(menuViews[position],
					menuColors[position], ResourceUtil.getDpAsPixelX(16));
			menuViews[position].setTextColor(Color.WHITE);

			imgVwKeypad.setEnabled(true);
			imgVwKeypad.setAlpha(1.0f);

		} else {
			// Every operation is returned to its normal icon and text colour. Only the chosen one
			// then gets the selected icon, white text and a blue background.
			for (int i = 0; i < menuViews.length; i++) {
				subMenuViews[i].setBackgroundColor(Color.TRANSPARENT);
				subMenuImgs[i].setImageBitmap(ResourceUtil
						.getPngBitmap(subMenuIconRes[0][i]));
				txtVwSubMenu[i].setTextColor(txtColor);
				subMenuViews[i].setEnabled(true);
			}

			subMenuPos = position;
			txtVwSubMenu[position].setTextColor(Color.WHITE);
			subMenuImgs[position].setImageBitmap(ResourceUtil
					.getPngBitmap(subMenuIconRes[1][position]));
			subMenuViews[position].setBackgroundColor(Color
					.parseColor("#42A5F5"));
			txtVwActOpr.setText(subMenuText[position]);
		}
		resetEditText();
		enableDisableKeys();

		// Load the number line in the last of the method

		if (loadNumberLine)
			loadNumberLines();
	}

	/**
	 * Operand fields take the current menu colour and result fields take the default, matched by
	 * view id rather than by array index.
	 */
	private int retEdtTxtColor(View view) {
		int res = edtTxtColorDef;
		switch (view.getId()) {
		case R.id.EdtTxtActOp1:
		case R.id.EdtTxtActOp2:
		case R.id.EdtTxtActOp3:
		case R.id.EdtTxtActOp4:
			res = edtTxtStColor;
			break;
		}
		return res;
	}

	/**
	 * Index 0 means closed, 1 means not closed, and 2 means division by zero. Any other index
	 * gives empty text.
	 */
	private String retResponseTxt(int outPos) {
		switch (outPos) {
		case 0:
			return "The result lies within\nthis number system.";
		case 1:
			return "The result does not lie in this\nnumber system. Therefore,\nthis number system is not\nclosed under this operation.";
		case 2:
			return "Division by zero is not defined.\nTherefore, this number system is\nnot closed under this operation.";
		default:
			return "";
		}
	}

	/**
	 * Slides a view vertically from `yi` to `yf` dp. Ending at 0 counts as arriving: it bounces
	 * and leaves the view visible. Any other end decelerates and marks the view invisible.
	 */
	private void transViewAcc(View view, int yi, int yf, int dur, int delay) {
		TranslateAnimation transAcc = new TranslateAnimation(0, 0,
				ResourceUtil.getDpAsPixelX(yi), ResourceUtil.getDpAsPixelX(yf));
		transAcc.setDuration(dur);
		transAcc.setStartOffset(delay);
		int visib = View.INVISIBLE;
		if (yf == 0) {
			transAcc.setInterpolator(new BounceInterpolator());
			visib = View.VISIBLE;
		} else
			transAcc.setInterpolator(new DecelerateInterpolator());

		view.setVisibility(visib);
		view.startAnimation(transAcc);
	}

	/**
	 * A field ending in "-" is incomplete, for example a minus sign with no digit. The warning
	 * popup is faded in and -1 returned. If the popup is already showing, the method returns 0.
	 */
	private int validateEditTextStr(EditText modEditTxt) {
		String modStr = modEditTxt.getText().toString();

		if (modStr.endsWith("-") && toastLayout.getVisibility() != View.VISIBLE) {
			AnimResourceUtil.transFadeView(toastPopup, 0, 1, 0, 60, 0, 0, 200,
					0, false);
			AnimResourceUtil.fadeView(toastLayout, 0, 1, 300, 200);
			return -1;
		}
		return 0;
	}

	/* Defining all inner classes ahead this */
	class EditTextTouchListener implements OnTouchListener {

		@Override
		public boolean onTouch(View view, MotionEvent motionEvent) {

			int motionAction = motionEvent.getAction();

			switch (motionAction) {
			case MotionEvent.ACTION_DOWN:
				view.requestFocus();

				InputMethodManager imm = (InputMethodManager) ctx
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				// The system keyboard is hidden because input comes only from the custom keypad.
				imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

				if ((toolScreenOst).getVisibility() == TextView.VISIBLE)
					AnimResourceUtil.transFadeView(toolScreenOst, 1, 0, 0, 0, 0, 40, 300, 0, false);

				// Redraws the field in the menu colour, with the width argument raised from 2 to 3
				// while it is pressed. It goes back to 2 on ACTION_UP.
				mathUtilObj.fillRoundRectStroked(view, Color.WHITE,
						edtTxtStColor, 3, 4);
				break;
			case MotionEvent.ACTION_UP:
				mathUtilObj.fillRoundRectStroked(view, Color.WHITE,
						edtTxtStColor, 2, 4);
				EditText currentEditText = (EditText) view;

				// The keypad inserts and deletes at this saved position, not at the field's live
				// selection.
				cursorPos = currentEditText.getSelectionStart();

				if (keypadLayout.getVisibility() == View.INVISIBLE) {
					findViewById(1012).setEnabled(true);
					AnimResourceUtil.scaleFadeView(keypadLayout,
							192, 312, 0, 1, 200);
				}
				// Dont change the position of this statement
				modEditTxt = currentEditText;
				// Reading the new field's text here lets the keypad's one-digit limit apply to the
				// field just chosen.
				modStr = modEditTxt.getText().toString();
				enableDisableKeys();
				break;
			}
			// Returning true consumes the touch, so the EditText's own handling, such as the
			// system keyboard, never runs.
			return true;
		}
	}

	class GridItemTouchListener implements OnTouchListener {

		@Override
		public boolean onTouch(View view, MotionEvent motionEvent) {

			if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
				if (((TextView) findViewById(R.id.textViewLaunchOst))
						.getVisibility() == TextView.VISIBLE)
					AnimResourceUtil.transFadeView((findViewById(R.id.textViewLaunchOst)),
							1, 0, 0, 0, 0, 60, 300, 0, false);

				// Records which of the twelve cells was pressed. Column is the index modulo 3 and
				// row is the index divided by 3.
				for (int i = 0; i < txtVwGridBtns.length; i++) {
					if (view == txtVwGridBtns[i]) {
						touchVwPos = i;
						break;
					}
				}

				String imgPath = "t1_10_02";
				if (touchVwPos % 3 == 0)
					imgPath = "t1_10_02";
				else if (touchVwPos % 3 == 1)
					imgPath = "t1_10_04";
				else
					imgPath = "t1_10_06";
				view.setBackground(new BitmapDrawable(getResources(),
						ResourceUtil.getPngBitmap(imgPath)));

			} else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
				String imgPath = "t1_10_01";
				if (touchVwPos % 3 == 0)
					imgPath = "t1_10_01";
				else if (touchVwPos % 3 == 1)
					imgPath = "t1_10_03";
				else
					imgPath = "t1_10_05";
				view.setBackground(new BitmapDrawable(getResources(),
						ResourceUtil.getPngBitmap(imgPath)));
				// Column picks the number system and row picks the operation. For example, cell 7
				// gives whole numbers (7 % 3 = 1) with multiplication (7 / 3 = 2). Passing false
				// and calling `loadNumberLines` once below avoids building a line while
				// `subMenuPos` still holds the old value.
				resetMenu(true, touchVwPos % 3, false);
				resetMenu(false, touchVwPos / 3, false);
				// The chosen operation is greyed and disabled so it cannot be reselected.
				subMenuViews[touchVwPos / 3].setBackgroundColor(Color
						.parseColor("#9E9E9E"));
				subMenuViews[touchVwPos / 3].setEnabled(false);
				gridLayout.setVisibility(RelativeLayout.INVISIBLE);

				transViewAcc(toolLayout, -540, 0, 500, 0);

				AnimResourceUtil.transFadeView(toolScreenOst, 0, 1, 0, 40, 0, 0, 300, 1000, false);

				resetEditText();
				loadNumberLines();
				enableDisableGridViews(false);

				keypadLayout.setVisibility(RelativeLayout.INVISIBLE);
			}
			return true;
		}
	}

	class KeypadTouchListener implements OnTouchListener {

		@Override
		public boolean onTouch(View view, MotionEvent motionEvent) {
			if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
				String sPB = "t1_11_15";
				if (view.getId() == 1012)
					sPB = "t1_11_17";
				view.setBackground(new BitmapDrawable(getResources(),
						ResourceUtil.getPngBitmap(sPB)));
			} else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
				int actKey = view.getId();
				// Backspace reports its new cursor in `tmpCurPos` and the minus key in
				// `tmpCurPos2`. The one that stays -1 shows which key was used.
				int tmpCurPos = -1;
				int tmpCurPos2 = -1;
				switch (actKey) {
				case 1011:
					view.setBackground(new BitmapDrawable(getResources(),
							ResourceUtil.getPngBitmap("t1_11_14")));
					tmpCurPos = mathUtilObj.delText(modEditTxt, cursorPos);
					break;
				case 1012:
					view.setBackground(new BitmapDrawable(getResources(),
							ResourceUtil.getPngBitmap("t1_11_16")));

					int[] activeEdtTxt;
					// Focus order for enter. Rationals go first numerator, first denominator,
					// second numerator, second denominator. Other systems use the two operands
					// only.
					if (menuPos == 3)
						activeEdtTxt = new int[] { 0, 3, 1, 4 };
					else
						activeEdtTxt = new int[] { 0, 1 };

					int activeEdtPos;

					for (int i = 0; i < activeEdtTxt.length; i++) {
						// The next position wraps to the start, so in rational mode the last
						// denominator (field 4) points back to field 0.
						activeEdtPos = i == activeEdtTxt.length - 1 ? 0 : i + 1;

						// Focus advances only from the focused, non-empty, valid field to an empty
						// one. The field just left is disabled, which locks its value.
						if (edtTxtAct[activeEdtTxt[i]].hasFocus()
								&& ViewHelper.equalsEditTextString(
										edtTxtAct[activeEdtTxt[activeEdtPos]],
										"")
								&& !ViewHelper.equalsEditTextString(
										edtTxtAct[activeEdtTxt[i]], ""))
							if (validateEditTextStr(edtTxtAct[activeEdtTxt[i]]) == 0) {
								edtTxtAct[activeEdtTxt[activeEdtPos]]
										.requestFocus();
								edtTxtAct[activeEdtTxt[i]].setEnabled(false);
								modEditTxt = edtTxtAct[activeEdtTxt[activeEdtPos]];
								modStr = modEditTxt.getText().toString();
								cursorPos = 0;

								enableDisableKeys();
								break;
							}
					}

					boolean hasEmptyEditText = false;
					for (int i = 0; i < activeEdtTxt.length; i++)
						if (ViewHelper.equalsEditTextString(
								edtTxtAct[activeEdtTxt[i]], "")) {
							hasEmptyEditText = true;
							break;
						}

					// Evaluation runs only when every active operand is filled and the current
					// field is not empty.
					if (!hasEmptyEditText
							&& !modEditTxt.getText().toString().equals("")) {
						int result = 0;
						// Stops at the first field ending in "-". A result of -1 skips evaluation,
						// and the warning popup is shown if it was not already showing.
						for (int i = 0; i < edtTxtAct.length; i++) {
							result = validateEditTextStr(edtTxtAct[i]);
							if (result == -1)
								break;
						}

						if (result == 0) {
							boolean isCorrect;
							if (menuPos == 3) { // Rational number
								int numOp11 = ViewHelper
										.parseEditTextInt(edtTxtAct[0]);
								int numOp12 = ViewHelper
										.parseEditTextInt(edtTxtAct[3]);
								int numOp21 = ViewHelper
										.parseEditTextInt(edtTxtAct[1]);
								int numOp22 = ViewHelper
										.parseEditTextInt(edtTxtAct[4]);

								result = 0;
								// Any case other than dividing by a zero second numerator goes
								// ahead. Dividing by zero skips to verdict 2.
								if (numOp21 != 0 || subMenuPos != 3) { /* Not division by zero */
									int[] numOutput = mathUtilObj
											.returnRationalAns(subMenuPos,
													numOp11, numOp12, numOp21,
													numOp22);

									// Results show absolute values. The sign is shown separately
									// through `txtVwMinusO1` when either part is negative.
									edtTxtAct[2].setText(String.valueOf(Math
											.abs(numOutput[0])));
									edtTxtAct[5].setText(String.valueOf(Math
											.abs(numOutput[1])));

									txtVwMinusO1
											.setVisibility((numOutput[0] >= 0 && numOutput[1] >= 0) ? View.INVISIBLE
													: View.VISIBLE);

									mathUtilObj
											.evaluateOutputExp(
													numOutput,
													edtTxtAct[2],
													edtTxtAct[5],
													imgVwFrac[imgVwFrac.length - 1]);

									isCorrect = !(subMenuPos == 3 && ViewHelper
											.equalsEditTextString(
													edtTxtAct[1], "0"));
									result = isCorrect ? 0 : 1;

									// A zero result is passed to the number line as 0/1.
									if (numOutput[0] == 0)
										numOutput[1] = 1;

									// A denominator of ±1 is an integer result, so the result
									// denominator and its fraction bar are hidden.
									if (Math.abs(numOutput[1]) == 1) {
										edtTxtAct[5].setVisibility(View.GONE);
										imgVwFrac[2].setVisibility(View.GONE);
									}

									/* To set the number line properly */
									numberLineSystem.showAditionOnRational(
											numberLineRationalObj,
											new float[] { numOp11, numOp12 },
											new float[] { numOp21, numOp22 },
											new float[] { numOutput[0],
													numOutput[1] }, 4);

								} else {
									result = 2;
									isCorrect = false;
								}
							} else { // Natural, whole and integer numbers
								int numOp1 = ViewHelper
										.parseEditTextInt(edtTxtAct[0]);
								int numOp2 = ViewHelper
										.parseEditTextInt(edtTxtAct[1]);

								// Non-rational division by zero is reported as verdict 2 without
								// computing anything.
								if (numOp2 != 0 || subMenuPos != 3) {
									// Division is done as a fraction (n/1 ÷ m/1), so a quotient
									// such as 7 ÷ 2 can be shown with a denominator.
									if (subMenuPos == 3) {
										/*
										 * call
										 * returnRationalAns(subMenuPos,numOp1,
										 * 1, numOp2, 1); and display accordingly
										 */
										int[] numOutput = mathUtilObj
												.returnRationalAns(subMenuPos,
														numOp1, 1, numOp2, 1);
										edtTxtAct[2].setText(String
												.valueOf(Math
														.abs(numOutput[0])));

										// The denominator field is shown only when the quotient is
										// not a whole number.
										if (Math.abs(numOutput[1]) != 1) {
											edtTxtAct[5].setText(String
													.valueOf(Math
															.abs(numOutput[1])));
											edtTxtAct[5]
													.setVisibility(View.VISIBLE);
											imgVwFrac[2]
													.setVisibility(View.VISIBLE);
										}
										int status = (numOutput[0] >= 0 && numOutput[1] >= 0) ? View.INVISIBLE
												: View.VISIBLE;

										txtVwMinusO1.setVisibility(status);
										mathUtilObj.evaluateOutputExp(
												numOutput, edtTxtAct[2],
												edtTxtAct[5],
												imgVwFrac[imgVwFrac.length - 1]);

										// Closure is decided by the system and operation rules in
										// `evaluateResponse`, not by the fraction shown.
										isCorrect = evaluateResponse();

										result = isCorrect ? 0 : 1;

										if (numOutput[0] == 0
												&& numOutput[1] == 0)
											numOutput[1] = 1;

										/* To set the rational number line */
										numberLineSystem
												.showAditionOnRational(
														numberLineRationalObj,
														new float[] { numOp1,
																1 },
														new float[] { numOp2,
																1 },
														new float[] {
																numOutput[0],
																numOutput[1] },
														4);
									} else { /* For integers */

										float ansF = mathUtilObj.returnAns(
												subMenuPos, numOp1, numOp2);
										int ansR = (int) ansF;
										// Whole values are shown without decimals, and other
										// values with three. For example, ansF of -4.0 gives ansR
										// = -4, displayed as "4" with the minus sign visible.
										String answer = (ansF == ansR) ? String
												.valueOf(Math.abs(ansR))
												: String.format("%.3f",
														Math.abs(ansF));

										edtTxtAct[2].setText(String
												.valueOf(answer));
										txtVwMinusO1
												.setVisibility((ansR < 0) ? View.VISIBLE
														: View.INVISIBLE);

										mathUtilObj.formatOutputEdtTxt(edtTxtAct[2]);
										isCorrect = evaluateResponse();
										result = isCorrect ? 0 : 1;

										// The integer line exists only after
										// `loadIntegerNumberLine` has run.
										if (numberLineObj != null) {
											numberLineSystem
													.showIntegerAdditionResult(
															numberLineObj,
															numOp1, numOp2,
															ansR, menuPos + 1);
										}
									}

								} else {
									isCorrect = false;
									result = 2;
								}
							}

							// The verdict sets one colour on the result marker and the message
							// box.
							int resCol = isCorrect ? ctx.getResources()
									.getColor(R.color.l01_et_correct) : ctx
									.getResources().getColor(
											R.color.l01_et_incorrect);
							findViewById(R.id.imageViewOutputRes)
									.setBackgroundColor(resCol);

							TextView mTextView = (TextView) findViewById(R.id.textViewOutputRes);
							mathUtilObj.fillRoundRectStroked(mTextView, resCol,
									resCol, 1, 4);
							mTextView.setText(retResponseTxt(result));

							AnimResourceUtil.transFadeView(outputLayout,
									0, 1, -16, 0, 0, 0, 200, 1000, false);
							// After a verdict the operands are locked, the keypad button is dimmed
							// and enter is disabled. Reset or a new selection clears this.
							for (int i = 0; i < activeEdtTxt.length; i++) {
								edtTxtAct[activeEdtTxt[i]].setEnabled(false);

							}
							imgVwKeypad.setEnabled(false);
							imgVwKeypad.setAlpha(0.4f);
							findViewById(1012).setEnabled(false);
							AnimResourceUtil.scaleFadeView(keypadLayout, 192, 312, 1,
									0, 200);
						}
					}

					// Returns here so the cursor bookkeeping below, which applies only to editing
					// keys, is skipped.
					return true;
				default:
					view.setBackground(new BitmapDrawable(getResources(),
							ResourceUtil.getPngBitmap("t1_11_14")));

					// Entries are one digit with an optional minus sign, which keeps every value
					// between -9 and 9. A digit fits in an empty field or after a lone "-" (limit
					// 2). A minus fits only when the field holds at most one digit and no minus. A
					// second minus meets limit 1 and is refused.
					int limit = (modStr.contains("-") && actKey != 1010)
							|| (!modStr.contains("-") && actKey == 1010) ? 2
							: 1;
					if (modStr.length() >= limit)
						return true;
					if (actKey == 1010)
						tmpCurPos2 = mathUtilObj.appendInitText(
								modEditTxt, "-", cursorPos);
					else
						tmpCurPos = mathUtilObj.appendText(modEditTxt,
								String.valueOf(actKey % 1000), cursorPos);
					break;
				}
				cursorPos = tmpCurPos == -1 ? tmpCurPos2 : tmpCurPos;
				// Kept in step with the field so the next key's length check sees the current
				// text.
				modStr = modEditTxt.getText().toString();
			}

			return true;
		}
	}

	class ToolsTouchListener implements OnTouchListener {

		@Override
		public boolean onTouch(View view, MotionEvent motionEvent) {
			// Menu and operation choices take effect on ACTION_DOWN, each rebuilding the number
			// line. ACTION_UP then greys out the chosen operation.
			if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
				String imgPathDown = "";
				switch (view.getId()) {
				case R.id.backLayout:
					imgPathDown = "t1_11_11";
					imgVwBack.setImageBitmap(ResourceUtil
							.getPngBitmap(imgPathDown));
					break;
				case R.id.resetLayout:
					imgPathDown = "t1_11_12";
					imgVwReset.setImageBitmap(ResourceUtil
							.getPngBitmap(imgPathDown));
					break;
				case R.id.imageViewKeypad:
					imgPathDown = "t1_11_13";
					imgVwKeypad.setImageBitmap(ResourceUtil
							.getPngBitmap(imgPathDown));
					break;
				case R.id.subMenuLayout1:
					resetMenu(false, 0, true);
					break;
				case R.id.subMenuLayout2:
					resetMenu(false, 1, true);
					break;
				case R.id.subMenuLayout3:
					resetMenu(false, 2, true);
					break;
				case R.id.subMenuLayout4:
					resetMenu(false, 3, true);
					break;
				case R.id.textViewNatural:
					resetMenu(true, 0, true);
					break;
				case R.id.textViewWhole:
					resetMenu(true, 1, true);
					break;
				case R.id.textViewInteger:
					resetMenu(true, 2, true);
					break;
				case R.id.textViewRational:
					resetMenu(true, 3, true);
					break;
				case R.id.textViewCloseToast:
					mathUtilObj.fillRoundRectStroked(txtVwCloseToast, Color.TRANSPARENT, ctx
							.getResources().getColor(R.color.l01_heading_bg), 2, 16);
					break;

				}
			} else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
				switch (view.getId()) {
				case R.id.backLayout:
					imgVwBack.setImageBitmap(ResourceUtil
							.getPngBitmap("t1_11_03"));
					gridLayout.setVisibility(RelativeLayout.VISIBLE);
					// Slides the tool panel back up out of view, with the grid shown behind it and
					// re-enabled.
					transViewAcc(toolLayout, 0, -540, 300, 0);
					toolLayout.setVisibility(RelativeLayout.INVISIBLE);
					enableDisableGridViews(true);
					break;
				case R.id.imageViewKeypad:
					imgVwKeypad.setImageBitmap(ResourceUtil
							.getPngBitmap("t1_11_01"));
					int startVal = 0, endVal = 1;
					RelativeLayout targetRL = keypadLayout;
					// Toggles the keypad. Enter is re-enabled only when the keypad opens, because
					// a verdict disables it.
					if (keypadLayout.getVisibility() == RelativeLayout.INVISIBLE) {
						findViewById(1012).setEnabled(true);
					} else {
						startVal = 1;
						endVal = 0;
					}

					AnimResourceUtil.scaleFadeView(targetRL, 192, 312,
							startVal, endVal, 200);
					break;
				case R.id.resetLayout:
					imgVwReset.setImageBitmap(ResourceUtil
							.getPngBitmap("t1_11_02"));
					// Clears the operands for the same system and operation, and redraws the line
					// without the previous result.
					resetEditText();
					loadNumberLines();
					break;
				// The blue highlight set on ACTION_DOWN is replaced with grey, and the tile is
				// disabled so the current operation cannot be tapped again.
				case R.id.subMenuLayout1:
					subMenuViews[0].setBackgroundColor(Color
							.parseColor("#9E9E9E"));
					subMenuViews[0].setEnabled(false);
					break;
				case R.id.subMenuLayout2:
					subMenuViews[1].setBackgroundColor(Color
							.parseColor("#9E9E9E"));
					subMenuViews[1].setEnabled(false);
					break;
				case R.id.subMenuLayout3:
					subMenuViews[2].setBackgroundColor(Color
							.parseColor("#9E9E9E"));
					subMenuViews[2].setEnabled(false);
					break;
				case R.id.subMenuLayout4:
					subMenuViews[3].setBackgroundColor(Color
							.parseColor("#9E9E9E"));
					subMenuViews[3].setEnabled(false);
					break;
				case R.id.textViewCloseToast:
					mathUtilObj.fillRoundRectStroked(txtVwCloseToast, Color.TRANSPARENT, ctx
							.getResources().getColor(R.color.l01_heading_bg), 1, 16);

					// Closes the warning popup and its overlay. `toastLayout` matches no case
					// here, but returning true still consumes touches on it.
					AnimResourceUtil.transFadeView(toastPopup, 1, 0, 0, 0, 0, 60, 200, 0,
							false);
					AnimResourceUtil.fadeView(toastLayout, 1, 0, 300, 200);
					break;
				}
			}
			return true;
		}
	}
}
