/*
 * Runs an interactive screen about whether addition, subtraction, multiplication and division are
 * associative for natural, whole, integer and rational numbers. It has two parts: a grid of four
 * drop-down questions, and a tool where three numbers a, b and c are typed on a custom keypad to
 * compare (a op b) op c with a op (b op c). The constructor inflates the layout, wires the views,
 * starts the narration audio and registers cleanup. When the audio finishes, the keypad is built
 * and the grid is enabled. Tapping a grid item opens the tool for rational numbers with that
 * item's operation. The static menuPos, subMenuPos and cursorPos, plus modEditTxt and modStr, hold
 * the current number set, operation and field being typed, and the keypad, reset and evaluation
 * code all read them.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l01.t01.sc21;

import android.content.Context;
import android.graphics.Bitmap;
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.AnimResourceUtil;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.CanvasResourceUtil;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.MathsResourceUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

/**
 * Every listener is an inner class that reads and writes the fields below, so the view-array
 * fields must be filled by declareParams before any touch or audio callback runs.
 */
public class CustomView extends DisposableRelativeLayout {

	public Context ctx;
	public String mPlayer;
	public RelativeLayout rootContainer;
	public RelativeLayout toolLayout, gridLayout, keypadLayout;
	public RelativeLayout ansLayout, toastLayout;
	public LinearLayout toastPopup;
	public TextView toolScreenOst, txtVwMinusO1, txtVwMinusO2;
	public TextView txtVwReset, txtVwShowAns, txtVwCloseToast;
	/**
	 * Holds 16 fields in four groups of four. Indexes 0-2 are a, b, c (numerators for rationals)
	 * and 3 is the first result. Indexes 4-6 are the denominators of a, b, c and 7 is the first
	 * result's denominator. Indexes 8-10 and 12-14 mirror the inputs into the second expression,
	 * and 11 and 15 hold its result numerator and denominator.
	 */
	public EditText[] edtTxtAct;
	public int edtTxtColorDef, edtTxtColorDisable, edtTxtStColor;
	public TextView[] txtVwActOpr, txtVwGridBtns;
	public ImageView imgVwBack, imgVwReset, imgVwKeypad, imgVwCheck, imgVwCloseAns;
	public ImageView[] imgVwFrac, imgVwBrackets;
	/**
	 * Static, so the value is shared by every instance of this view. It holds the number-set index
	 * 0-3 (natural, whole, integer, rational), and -1 until a menu is chosen.
	 */
	public static int menuPos;
	/**
	 * Operation index 0-3 matching subMenuText (+, –, ×, ÷), or -1 before any choice. It is static
	 * like menuPos.
	 */
	public static int subMenuPos;
	// keypad variables
	public EditText modEditTxt;
	/**
	 * Cached text of modEditTxt. The digit and minus keys check its length and minus sign, so it
	 * is re-read after every edit.
	 */
	public String modStr;
	/**
	 * Caret index handed to and returned by the mathUtilObj text helpers. It is reset to 0
	 * whenever focus moves to another field.
	 */
	public static int cursorPos;
	public LinearLayout keypadCol1, keypadCol2, keypadCol3;
	// for checking
	public Spinner[] spinnerArr;
	public int touchVwPos;
	public String[] subMenuText;
	/**
	 * Row 0 holds the normal icon for each of the four operations, and row 1 the highlighted icon
	 * shown for the selected one.
	 */
	public String[][] subMenuIconRes = new String[][] {
			{ "t1_11_63", "t1_11_65", "t1_11_67", "t1_11_69" },
			{ "t1_11_64", "t1_11_66", "t1_11_68", "t1_11_70" } };
	public int[] menuColors;
	public TextView[] menuViews, txtVwSubMenu;
	public RelativeLayout[] subMenuViews;
	public ImageView[] subMenuImgs;
	public int txtColor;
	public ArrayAdapter<String> adapter1, adapter2, adapter3, adapter4;
	public ArrayAdapter<String> commonAdapter;
	/**
	 * Set true after answers are checked and false when the spinners are rebuilt.
	 */
	public boolean isSubmit;
	public RelativeLayout outputLayout;
	public CanvasResourceUtil canvasObj;
	public MathsResourceUtil mathUtilObj;

	public CustomView(Context con) {
		super(con);
		LayoutInflater inflater = (LayoutInflater) con
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) inflater.inflate(
				R.layout.cbse_g08_s01_l01_t01_sc21, null);
		this.addView(rootContainer);
		ResourceUtil.forceGcAndNotify();
		// ctx must be set before declareParams and the methods after it, because they build
		// resources and adapters through it.
		this.ctx = con;
		subMenuText = new String[] { "+", "\u2013", "\u00D7", "\u00F7" };
		// The call order matters. animateScreen calls resetSpinner, which needs spinnerArr and
		// imgVwCheck from declareParams. Also, the keypad does not exist until the audio started
		// by playAudio completes.
		declareParams();
		playAudio();
		animateScreen();
		disposeMediaPlayer();
	}

	private void animateScreen() {
		// heading
		AnimResourceUtil.transFadeView(findViewById(R.id.textViewHeading), 0f,
				1f, 0, -40, 0, 0, 300, 500, false);
		AnimResourceUtil.fadeView(findViewById(R.id.gridContentLayout), 0f, 1f,
				500, 1000);
		View btnLayout = findViewById(R.id.bottomPanel);
		AnimResourceUtil.fadeView(btnLayout, 0f, 1f, 500, 1500);
		AnimResourceUtil.fadeView(imgVwCheck, 0f, 1f, 500, 2000);
		// Builds fresh spinner adapters as part of the opening animation. The spinners stay
		// disabled until enableDisableGridViews(true) runs after the audio.
		resetSpinner();
	}

	/**
	 * Adds one square keypad key of textSize dp to a column and gives it the passed id.
	 * KeypadTouchListener later reads that id as the key's meaning: 1000-1009 are digits and 1010
	 * is minus.
	 */
	private void createKey(LinearLayout container, int id, int textSize,
			int txtColor, String txt) {
		// Ids 1000-1002 are the first row, so they get a 10 dp top margin and later rows get 9.
		int topMargin = (id < 1003) ? 10 : 9;// to make keypad looks in line
		int dimen = ResourceUtil.getDpAsPixelX(textSize);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dimen, dimen);
		params.setMargins(0, ResourceUtil.getDpAsPixelX(topMargin), 0, 0);
		TextView key = new TextView(ctx);
		// get key text and setTag for later use
		ViewHelper.setTextColorAndId(key, txt, txtColor, id);
		ResourceUtil.setScaledTextSize(key, 22);
		key.setGravity(Gravity.CENTER);
		key.setBackground(new BitmapDrawable(getResources(), ResourceUtil
				.getPngBitmap("t1_11_14")));
		key.setOnTouchListener(new KeypadTouchListener());
		container.addView(key, params);
	}

	/**
	 * Looks up every view once and stores it in the array fields, then sets colours, resets the
	 * menu state to -1 and attaches listeners. Nothing here depends on which number set is chosen.
	 */
	private void declareParams() {
		canvasObj = CanvasResourceUtil.getInstance(ctx);
		mathUtilObj = MathsResourceUtil.getInstance();

		toastPopup = (LinearLayout) findViewById(R.id.toastPopup);
		toastLayout = (RelativeLayout) findViewById(R.id.toastLayout);
		toolLayout = (RelativeLayout) findViewById(R.id.toolLayout);
		gridLayout = (RelativeLayout) findViewById(R.id.gridLayout);
		keypadLayout = (RelativeLayout) findViewById(R.id.keypadLayout);
		outputLayout = (RelativeLayout) findViewById(R.id.outputLayout);
		ansLayout = (RelativeLayout) findViewById(R.id.showAnsLayout);

		// Declaring views
		int[] textViewIds = { R.id.textViewNatural, R.id.textViewWhole,
				R.id.textViewInteger, R.id.textViewRational };
		int[] subMenuLayouts = { R.id.subMenuLayout1, R.id.subMenuLayout2,
				R.id.subMenuLayout3, R.id.subMenuLayout4 };
		int[] subMenuImgViews = { R.id.imageViewSubMenu1,
				R.id.imageViewSubMenu2, R.id.imageViewSubMenu3,
				R.id.imageViewSubMenu4 };
		int[] subMenuTextViews = { R.id.textViewAdd, R.id.textViewSub,
				R.id.textViewMul, R.id.textViewDiv };
		// assigning rational related textviews
		menuViews = new TextView[textViewIds.length];
		subMenuViews = new RelativeLayout[subMenuLayouts.length];
		subMenuImgs = new ImageView[subMenuImgViews.length];
		txtVwSubMenu = new TextView[subMenuTextViews.length];

		// The four arrays are filled in the same order, so index i means the same option in
		// menuViews, subMenuViews, txtVwSubMenu and subMenuImgs.
		for (int i = 0; i < textViewIds.length; i++) {
			menuViews[i] = (TextView) findViewById(textViewIds[i]);
			subMenuViews[i] = (RelativeLayout) findViewById(subMenuLayouts[i]);
			txtVwSubMenu[i] = (TextView) findViewById(subMenuTextViews[i]);
			subMenuImgs[i] = (ImageView) findViewById(subMenuImgViews[i]);
			// set touch listener
			menuViews[i].setOnTouchListener(new ToolsTouchListener());
			subMenuViews[i].setOnTouchListener(new ToolsTouchListener());
		}

		int[] edtTxtActId = new int[] { R.id.EdtTxtActOp1, R.id.EdtTxtActOp2,
				R.id.EdtTxtActOp3, R.id.EdtTxtActOutput1, R.id.EdtTxtActOp4,
				R.id.EdtTxtActOp5, R.id.EdtTxtActOp6, R.id.EdtTxtActOutput2,
				R.id.EdtTxtActOp7, R.id.EdtTxtActOp8, R.id.EdtTxtActOp9,
				R.id.EdtTxtActOutput3, R.id.EdtTxtActOp10, R.id.EdtTxtActOp11,
				R.id.EdtTxtActOp12, R.id.EdtTxtActOutput4 };
		int[] imgVwFracId = new int[] { R.id.imageViewFrac1,
				R.id.imageViewFrac2, R.id.imageViewFrac3, R.id.imageViewFrac4,
				R.id.imageViewFrac5, R.id.imageViewFrac6, R.id.imageViewFrac7,
				R.id.imageViewFrac8 };
		edtTxtAct = new EditText[edtTxtActId.length];
		imgVwFrac = new ImageView[imgVwFracId.length];
		// Index 3 and indexes 7-15 hold results or mirrored copies, so they are disabled and get
		// no touch or focus listeners. Only 0-2 and 4-6 can be typed into, and only through the
		// custom keypad.
		for (int i = 0; i < edtTxtActId.length; i++) {
			edtTxtAct[i] = ((EditText) findViewById(edtTxtActId[i]));
			edtTxtAct[i].setText("");
			if (i == 3 || i >= 7) {
				edtTxtAct[i].setEnabled(false);
				// set text size
				ResourceUtil.setScaledTextSize(
						(TextView) edtTxtAct[i], 22);
			} else {
				edtTxtAct[i].setOnTouchListener(new EditTextTouchListener());
				edtTxtAct[i]
						.setOnFocusChangeListener(new EditTextFocusChange());
				edtTxtAct[i].setLongClickable(false);
			}
			// There are only 8 fraction bars, so they are fetched during the first 8 passes of
			// this 16-step loop.
			if (i < imgVwFracId.length) {
				imgVwFrac[i] = (ImageView) findViewById(imgVwFracId[i]);
			}
		}
		int[] textViewsGrid = new int[] { R.id.textViewBtn1, R.id.textViewBtn2,
				R.id.textViewBtn3, R.id.textViewBtn4 };

		int[] spinnersId = new int[] { R.id.spinner1, R.id.spinner2,
				R.id.spinner3, R.id.spinner4 };

		txtVwGridBtns = new TextView[textViewsGrid.length];
		spinnerArr = new Spinner[spinnersId.length];

		for (int i = 0; i < textViewsGrid.length; i++) {
			spinnerArr[i] = (Spinner) findViewById(spinnersId[i]);
			txtVwGridBtns[i] = (TextView) findViewById(textViewsGrid[i]);
		}

		int[] txtVwActOprId = new int[] { R.id.txtVwActOperator1,
				R.id.txtVwActOperator2, R.id.txtVwActOperator3,
				R.id.txtVwActOperator4 };

		int[] imgVwBrackId = new int[] { R.id.imageViewBracket1,
				R.id.imageViewBracket2, R.id.imageViewBracket3,
				R.id.imageViewBracket4 };
		txtVwActOpr = new TextView[txtVwActOprId.length];
		imgVwBrackets = new ImageView[imgVwBrackId.length];
		for (int i = 0; i < txtVwActOprId.length; i++) {
			txtVwActOpr[i] = (TextView) findViewById(txtVwActOprId[i]);
			imgVwBrackets[i] = (ImageView) findViewById(imgVwBrackId[i]);
		}

		// Colours follow the textViewIds order, so menuColors[k] belongs to menuViews[k].
		// resetMenu relies on this pairing.
		menuColors = new int[textViewIds.length];
		menuColors[0] = ctx.getResources().getColor(R.color.l01_menu1_color);
		menuColors[1] = ctx.getResources().getColor(R.color.l01_menu2_color);
		menuColors[2] = ctx.getResources().getColor(R.color.l01_menu3_color);
		menuColors[3] = ctx.getResources().getColor(R.color.l01_menu4_color);

		// textviews representing -(minus sign)
		txtVwMinusO1 = (TextView) findViewById(R.id.textViewMinusO1);
		txtVwMinusO2 = (TextView) findViewById(R.id.textViewMinusO2);

		// for checking purpose
		toolScreenOst = (TextView) findViewById(R.id.textViewToolOst);
		txtVwReset = (TextView) findViewById(R.id.textViewReset);
		txtVwShowAns = (TextView) findViewById(R.id.textViewShowAns);
		txtVwCloseToast = (TextView) findViewById(R.id.textViewCloseToast);

		// imageviews
		imgVwBack = (ImageView) findViewById(R.id.imageViewBack);
		imgVwReset = (ImageView) findViewById(R.id.imageViewReset);
		imgVwKeypad = (ImageView) findViewById(R.id.imageViewKeypad);
		imgVwCheck = (ImageView) findViewById(R.id.imageViewCheck);
		imgVwCloseAns = (ImageView) findViewById(R.id.imageViewCloseAns);

		// initialization for keypad columns
		keypadCol1 = (LinearLayout) findViewById(R.id.keypadCol1);
		keypadCol2 = (LinearLayout) findViewById(R.id.keypadCol2);
		keypadCol3 = (LinearLayout) findViewById(R.id.keypadCol3);

		txtColor = getResources().getColor(R.color.l01_text_color);
		edtTxtColorDef = getResources().getColor(R.color.l01_et_def);
		edtTxtColorDisable = getResources().getColor(R.color.l01_et_disable);

		// -1 marks that no number set or operation is chosen yet. enableDisableKeys then allows
		// zero, because menuPos != 0 and the other checks pass.
		menuPos = -1;
		subMenuPos = -1;
		isSubmit = false;

		// The same listener class serves every control below. It tells them apart with a switch on
		// the view id.
		findViewById(R.id.backLayout).setOnTouchListener(
				new ToolsTouchListener());
		findViewById(R.id.resetLayout).setOnTouchListener(
				new ToolsTouchListener());
		imgVwKeypad.setOnTouchListener(new ToolsTouchListener());
		imgVwCheck.setOnTouchListener(new ToolsTouchListener());
		txtVwReset.setOnTouchListener(new ToolsTouchListener());
		txtVwShowAns.setOnTouchListener(new ToolsTouchListener());
		imgVwCloseAns.setOnTouchListener(new ToolsTouchListener());
		txtVwCloseToast.setOnTouchListener(new ToolsTouchListener());
		toastLayout.setOnTouchListener(new ToolsTouchListener());
		ansLayout.setOnTouchListener(new ToolsTouchListener());

		mPlayer = "cbse_g08_s01_l01_t01_sc21";
		// Check stays disabled until enableDisableGridViews(true) runs after the narration ends.
		imgVwCheck.setEnabled(false);
		mathUtilObj.fillRoundRectStroked(toolScreenOst, txtColor, txtColor, 2,
				4f);
		mathUtilObj.fillRoundRectStroked(txtVwCloseToast, 0,
				ctx.getResources().getColor(R.color.l01_heading_bg), 1, 16f);
	}

	/**
	 * Rebuilds all four spinners with the placeholder entry back at position 0 and clears the grid
	 * result labels. A new adapter is made for each spinner because the selection listener removes
	 * the placeholder from that spinner's own list.
	 */
	private void resetSpinner() {
		// Drop down layout style - list view with radio button
		// spinner initialization
		isSubmit = false;
		String str[] = { "Select your answer\t", "Associative",
				"Not Associative" };
		// The list is copied into an ArrayList because the list from Arrays.asList is fixed-size.
		// The remove call in the selection listener would throw UnsupportedOperationException on
		// it.
		adapter1 = new ArrayAdapter<String>(ctx, R.layout.rational_spinner_layout,
				new ArrayList<String>(Arrays.asList(str)));

		adapter2 = new ArrayAdapter<String>(ctx, R.layout.rational_spinner_layout,
				new ArrayList<String>(Arrays.asList(str)));

		adapter3 = new ArrayAdapter<String>(ctx, R.layout.rational_spinner_layout,
				new ArrayList<String>(Arrays.asList(str)));
		adapter4 = new ArrayAdapter<String>(ctx, R.layout.rational_spinner_layout,
				new ArrayList<String>(Arrays.asList(str)));

		initSpinner(spinnerArr[0], adapter1);
		initSpinner(spinnerArr[1], adapter2);
		initSpinner(spinnerArr[2], adapter3);
		initSpinner(spinnerArr[3], adapter4);
		// reset textviews
		for (int i = 0; i < txtVwGridBtns.length; i++) {
			txtVwGridBtns[i].setText("");
		}
	}

	/**
	 * Turns the four spinners and the check button on or off together, and swaps the check image
	 * to match.
	 */
	private void enableDisableGridViews(boolean isEnable) {
		for (int i = 0; i < spinnerArr.length; i++) {
			spinnerArr[i].setEnabled(isEnable);
		}
		imgVwCheck.setEnabled(isEnable);
		imgVwCheck.setImageBitmap(ResourceUtil
				.getPngBitmap(isEnable ? "t1_11_18" : "t1_11_27"));

	}

	/**
	 * Fills the answer panel and scales it in. The expected answers alternate Associative / Not
	 * Associative, the same pattern evaluateSpinner checks against. Reset and show-answer stay
	 * disabled until the panel is closed.
	 */
	private void showAnswer() {
		int[] ansLayoutId = { R.id.textViewAnsBtn1, R.id.textViewAnsBtn2,
				R.id.textViewAnsBtn3, R.id.textViewAnsBtn4 };
		TextView txtVwAns[] = new TextView[ansLayoutId.length];
		String[] str = { "    Associative", "    Not Associative",
				"    Associative", "    Not Associative" };
		for (int i = 0; i < txtVwAns.length; i++) {
			txtVwAns[i] = (TextView) findViewById(ansLayoutId[i]);
			txtVwAns[i].setText(str[i]);
		}
		AnimResourceUtil.scaleFadeView(ansLayout, 480, 270, 0, 1, 300);
		txtVwReset.setEnabled(false);
		txtVwShowAns.setEnabled(false);
	}

	/**
	 * Clears every field and re-enables the input fields for the current number set. It shows
	 * denominators and fraction bars only for rationals, puts the cursor in field 0 and hides any
	 * earlier result. resetMenu and the tool's reset button call it.
	 */
	private void resetEditText() {
		setBrackets();
		// denominator fields and fraction bars are only shown for rational numbers
		int visibiltyUsed = menuPos == 3 ? View.VISIBLE : View.GONE;
		// Rationals take six inputs (three numerators at 0-2, three denominators at 4-6). The
		// other sets take only a, b and c.
		int[] enabledIndexes = menuPos == 3 ? new int[] { 0, 1, 2, 4, 5, 6 }
				: new int[] { 0, 1, 2 };
		for (int i = 0; i < edtTxtAct.length; i++) {
			edtTxtAct[i].getText().clear();
			// The loop runs over all 16 fields but re-enables through enabledIndexes. With menuPos
			// 3, passes 0-5 enable fields 0, 1, 2, 4, 5 and 6. With other sets, only passes 0-2
			// do.
			if (i < enabledIndexes.length) {
				edtTxtAct[enabledIndexes[i]].setEnabled(true);
			}
			// Picks the denominator row 4-7 and 12-15, which is hidden unless the number set is
			// rational.
			if ((i > 3 && i <= 7) || i > 11) {
				edtTxtAct[i].setVisibility(visibiltyUsed);
			}
			if (i < imgVwFrac.length) {

				imgVwFrac[i].setVisibility(visibiltyUsed);
			}
		}
		txtVwMinusO1.setVisibility(ImageView.INVISIBLE);
		txtVwMinusO2.setVisibility(ImageView.INVISIBLE);
		// Field 0 becomes the keypad target, so typing starts at a again after a reset.
		edtTxtAct[0].requestFocus();
		modEditTxt = edtTxtAct[0];
		modStr = modEditTxt.getText().toString();

		// set edittext
		int dimen = ResourceUtil.getDpAsPixelX(64);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dimen,
				ResourceUtil.getDpAsPixelX(46));
		params.gravity = Gravity.CENTER;
		edtTxtAct[3].setLayoutParams(params);
		edtTxtAct[7].setLayoutParams(params);
		edtTxtAct[11].setLayoutParams(params);
		edtTxtAct[15].setLayoutParams(params);
		cursorPos = 0;
		imgVwKeypad.setEnabled(true);
		imgVwKeypad.setAlpha(1.0f);
		// A result from an earlier calculation is faded out only if it is currently shown.
		if (outputLayout.getVisibility() == View.VISIBLE) {
			AnimResourceUtil.fadeView(outputLayout, 1f, 0f, 200, 0);
		}
		enableDisableKeys();
	}

	/**
	 * Sets all four bracket images to the image and size for the current number set: taller
	 * (15x101 dp) for rationals, whose operands are stacked fractions, and 13x53 dp otherwise.
	 */
	private void setBrackets() {
		String operand1 = menuPos == 3 ? "t1_11_30" : "t1_11_31";
		int[] dimen = menuPos == 3 ? new int[] {
				ResourceUtil.getDpAsPixelX(15),
				ResourceUtil.getDpAsPixelX(101) } : new int[] {
				ResourceUtil.getDpAsPixelX(13),
				ResourceUtil.getDpAsPixelX(53) };
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dimen[0], dimen[1]);
		params.gravity = Gravity.CENTER;
		for (int i = 0; i < imgVwBrackets.length; i++) {
			imgVwBrackets[i].setLayoutParams(params);
			imgVwBrackets[i].setImageBitmap(ResourceUtil
					.getPngBitmap(operand1));
			imgVwBrackets[i].setPadding(0, ResourceUtil.getDpAsPixelX(33),
					0, 0);
		}
	}

	/**
	 * Applies a menu choice. isMainMenu true selects the number set menusPos, restyles the menu
	 * buttons and the field borders, and highlights the chosen set. False selects operation
	 * menusPos, highlights its icon and writes its symbol into every operator slot. Both branches
	 * end by clearing the inputs.
	 */
	private void resetMenu(boolean isMainMenu, int menusPos) {
		if (isMainMenu) {
			// Must be set before the field borders below are redrawn, because retEdtTxtColor
			// returns it as the stroke for every non-result field.
			edtTxtStColor = menuColors[menusPos];
			for (int i = 0; i < menuViews.length; i++) {
				menuViews[i].setEnabled(true);
				mathUtilObj.fillRoundRectStroked(menuViews[i],
						Color.TRANSPARENT, menuColors[i],
						ResourceUtil.getDpAsPixelX(2),
						ResourceUtil.getDpAsPixelX(16));
				menuViews[i].setTextColor(txtColor);
			}
			// reset the values
			for (int i = 0; i < edtTxtAct.length; i++) {
				// Fields 0-7 (first expression) get a white fill and 8-15 (mirrored expression)
				// the disabled colour. Every fourth field (3, 7, 11, 15) is a result and takes the
				// default colour instead.
				int colorUsed = (i < edtTxtAct.length / 2) ? Color.WHITE
						: edtTxtColorDisable;
				if ((i % 4) == 3) {
					colorUsed = edtTxtColorDef;
				}
				mathUtilObj.fillRoundRectStroked(edtTxtAct[i],
						colorUsed, retEdtTxtColor(edtTxtAct[i]), 2, 4f);
			}
			// menuPos changes only after the loops above, which redraw all menu buttons first.
			// Then only the chosen one is filled with its colour and white text.
			menuPos = menusPos;
			mathUtilObj.fillRoundRectBgColor(menuViews[menuPos],
					menuColors[menuPos], ResourceUtil.getDpAsPixelX(16));
			menuViews[menuPos].setTextColor(Color.WHITE);

			imgVwKeypad.setEnabled(true);
			imgVwKeypad.setAlpha(1.0f);
		} else {
			// Clears every operation's highlight and re-enables it, so an operation greyed out by
			// an earlier tap becomes selectable again. The loop bound is menuViews.length, which
			// is also 4.
			for (int i = 0; i < menuViews.length; i++) {
				subMenuViews[i].setBackgroundColor(Color.TRANSPARENT);
				subMenuImgs[i].setImageBitmap(ResourceUtil
						.getPngBitmap(subMenuIconRes[0][i]));
				txtVwSubMenu[i].setTextColor(txtColor);
				subMenuViews[i].setEnabled(true);
				// All four operator slots get the same symbol. For example, menusPos 2 writes "×"
				// into each, so both groupings use one operation.
				txtVwActOpr[i].setText(subMenuText[menusPos]);
			}
			subMenuPos = menusPos;
			txtVwSubMenu[menusPos].setTextColor(Color.WHITE);
			subMenuImgs[menusPos].setImageBitmap(ResourceUtil
					.getPngBitmap(subMenuIconRes[1][menusPos]));
			subMenuViews[menusPos].setBackgroundColor(Color
					.parseColor("#42A5F5"));
		}
		resetEditText();
		enableDisableKeys();
	}

	/**
	 * Slides a view vertically by dp offsets. A move ending at 0 is treated as sliding in: it
	 * bounces and the view is made visible. Any other target slides out with deceleration and
	 * hides the view.
	 */
	private void transViewAcc(View view, int transFrom, int transTo,
			int duration, int delay) {
		TranslateAnimation layTrans = new TranslateAnimation(0, 0,
				ResourceUtil.getDpAsPixelX(transFrom),
				ResourceUtil.getDpAsPixelX(transTo));
		layTrans.setDuration(duration);
		layTrans.setStartOffset(delay);
		if (transTo == 0) {
			layTrans.setInterpolator(new BounceInterpolator());
		} else {
			layTrans.setInterpolator(new DecelerateInterpolator());
		}
		// Visibility is set before the animation starts, so a view sliding out is already
		// INVISIBLE while the animation draws it moving.
		view.setVisibility((transTo == 0) ? View.VISIBLE : View.INVISIBLE);
		view.startAnimation(layTrans);
	}

	/**
	 * Binds one adapter to a spinner, disables the spinner, and gives it the unanswered
	 * background, a shared listener and a fixed 198x40 dp size with a 24 dp left margin.
	 */
	public void initSpinner(Spinner spinner, ArrayAdapter<String> adapter) {
		adapter.setDropDownViewResource(R.layout.rational_spinner_layout);
		spinner.setAdapter(adapter);
		spinner.setEnabled(false);
		spinner.setBackgroundResource(R.drawable.t1_11_21);
		spinner.setOnItemSelectedListener(new SpinnerItemSelectionListener());
		int width = ResourceUtil.getDpAsPixelX(198);
		int height = ResourceUtil.getDpAsPixelX(40);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
		params.setMargins(ResourceUtil.getDpAsPixelX(24), 0, 0, 0);
		params.gravity = Gravity.CENTER;
		spinner.setLayoutParams(params);
	}

	/**
	 * One instance per spinner. It finds the spinner's own adapter by the parent's id and removes
	 * the placeholder the first time a real answer is picked.
	 */
	class SpinnerItemSelectionListener implements AdapterView.OnItemSelectedListener {

		@Override
		public void onItemSelected(AdapterView<?> parent, View view,
				int position, long id) {
			int spinIndex = -1;
			// check adapter

			switch (parent.getId()) {
			case R.id.spinner1:
				commonAdapter = adapter1;
				spinIndex = 0;
				break;
			case R.id.spinner2:
				commonAdapter = adapter2;
				spinIndex = 1;
				break;
			case R.id.spinner3:
				commonAdapter = adapter3;
				spinIndex = 2;
				break;
			case R.id.spinner4:
				commonAdapter = adapter4;
				spinIndex = 3;
				break;
			}

			// drop the placeholder entry once a real answer is chosen
			if (commonAdapter.getCount() == 3) {
				if (position != 0) {
					commonAdapter.remove(commonAdapter.getItem(0));
					spinnerArr[spinIndex].setSelection(position - 1);
				}
			}

		}

		@Override
		public void onNothingSelected(AdapterView<?> arg0) {

		}
	}

	/**
	 * Puts msg in the popup and slides and fades it in over a full-screen layer. The layer's touch
	 * listener consumes touches until the close button fades it out.
	 */
	private void displayToast(String msg) {
		TextView textViewToastTxt = (TextView) findViewById(R.id.textViewToastTxt);
		textViewToastTxt.setText(msg);

		AnimResourceUtil.transFadeView(toastPopup, 0f, 1f, 0, 60, 0, 0, 200, 200, false);
		AnimResourceUtil.fadeView(toastLayout, 0f, 1f, 300, 0);
	}

	/**
	 * Returns -1 and shows a message only when each equalsEditTextString check holds: a, b and c
	 * match, and for rationals their denominators at 4-6 match too. If any pair differs, it
	 * returns 0.
	 */
	private int validateEqualNumbers() {
		int errorId;
		if (!ViewHelper.equalsEditTextString(edtTxtAct[1], edtTxtAct[0]
				.getText().toString())
				|| !ViewHelper.equalsEditTextString(edtTxtAct[2], edtTxtAct[1]
						.getText().toString())
				|| !ViewHelper.equalsEditTextString(edtTxtAct[5],
						edtTxtAct[4].getText().toString())
				|| !ViewHelper.equalsEditTextString(edtTxtAct[6],
						edtTxtAct[5].getText().toString())) {
			errorId = 0;
		} else {
			displayToast("The values of a, b and c should be different.");
			errorId = -1;
		}
		return errorId;
	}

	/**
	 * Returns -1 if the field ends in a lone or trailing "-". It returns 0 when the toast is
	 * already showing, so the same entry is not reported twice while a message is open.
	 */
	private int validateEditTextStr(EditText edt) {
		int errorId;
		String str = edt.getText().toString();

		if (str.endsWith("-") && toastLayout.getVisibility() != View.VISIBLE) {
			displayToast("Please enter a valid number.");
			errorId = -1;
		} else {
			errorId = 0;
		}
		return errorId;
	}

	/**
	 * Gives the four result fields the default border colour and every other field the current
	 * number set's colour.
	 */
	private int retEdtTxtColor(View vw) {
		int retColor;
		switch (vw.getId()) {

		case R.id.EdtTxtActOutput1:
		case R.id.EdtTxtActOutput2:
		case R.id.EdtTxtActOutput3:
		case R.id.EdtTxtActOutput4:
			retColor = edtTxtColorDef;
			break;
		default:
			retColor = edtTxtStColor;
			break;
		}
		return retColor;
	}

	// Keypad Code
	class KeypadTouchListener implements View.OnTouchListener {

		/**
		 * On press, the key shows its pressed image (enter has its own). On release, the id picks
		 * the action: 1011 deletes, 1012 advances or calculates, and every other id types a digit
		 * or the minus sign. Returning true consumes every event.
		 */
		@Override
		public boolean onTouch(View vw, MotionEvent event) {
			String imgName;
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				imgName = vw.getId() == 1012 ? "t1_11_17" : "t1_11_15";
				vw.setBackground(new BitmapDrawable(getResources(), ResourceUtil
						.getPngBitmap(imgName)));
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				switch (vw.getId()) {
				case 1011:// back
					imgName = "t1_11_14";
					vw.setBackground(new BitmapDrawable(getResources(),
							ResourceUtil.getPngBitmap(imgName)));
					// delText returns the new caret position, and modStr is refreshed so the
					// length limit for the next key uses the text after deletion.
					cursorPos = mathUtilObj.delText(modEditTxt, cursorPos);
					modStr = modEditTxt.getText().toString();
					break;
				case 1012:// enter
					imgName = "t1_11_16";
					vw.setBackground(new BitmapDrawable(getResources(),
							ResourceUtil.getPngBitmap(imgName)));

					// Input order for rationals is numerator then denominator for each operand: a
					// (0/4), b (1/5), c (2/6). Enter therefore moves from a numerator to its
					// denominator before going to the next operand.
					int[] enabledIndexes = menuPos == 3 ? new int[] { 0, 4, 1,
							5, 2, 6 } : new int[] { 0, 1, 2 };

					// Mirror targets in the same order as enabledIndexes, so input i is copied to
					// the second expression at transEnblIndexes[i]. For example, field 5 is copied
					// to 13.
					int[] transEnblIndexes = menuPos == 3 ? new int[] { 8, 12,
							9, 13, 10, 14 } : new int[] { 8, 9, 10 };
					// moves focus to the next empty field once the current one is filled
					for (int i = 0; i < enabledIndexes.length; i++) {
						// The next index wraps to 0 after the last input, so an empty earlier
						// field can receive focus.
						int nextIndex = i == enabledIndexes.length - 1 ? 0
								: i + 1;
						edtTxtAct[transEnblIndexes[i]]
								.setText(edtTxtAct[enabledIndexes[i]].getText());
						// Focus moves only from the focused field, only when it is filled, and
						// only when the next field is still empty. A full set of inputs falls
						// through to the calculation below.
						if (edtTxtAct[enabledIndexes[i]].hasFocus()
								&& (ViewHelper.equalsEditTextString(
										edtTxtAct[enabledIndexes[nextIndex]],
										"") && !ViewHelper.equalsEditTextString(
										edtTxtAct[enabledIndexes[i]], ""))) {
							if (validateEditTextStr(edtTxtAct[enabledIndexes[i]]) == 0) {
								edtTxtAct[enabledIndexes[nextIndex]]
										.requestFocus();
								// The finished field is locked so its value cannot change.
								// resetEditText is the only place that re-enables it.
								edtTxtAct[enabledIndexes[i]].setEnabled(false);
								modEditTxt = edtTxtAct[enabledIndexes[nextIndex]];
								modStr = modEditTxt.getText().toString();
								cursorPos = 0;
								enableDisableKeys();
								break;
							}
						}
					}
					// True when any input is still empty, which means no calculation is done yet.
					boolean isValid = false;
					for (int i = 0; i < enabledIndexes.length; i++) {
						if (ViewHelper.equalsEditTextString(
								edtTxtAct[enabledIndexes[i]], "")) {
							isValid = true;
							break;
						}
					}

					// The calculation runs only when every input is filled and the keypad target
					// is not empty.
					if (!isValid
							&& !ViewHelper.equalsEditTextString(modEditTxt, "")) {
						// Stops at the first field that fails the trailing-minus check. Only that
						// failure's message is shown.
						int checkFlag = 0;
						for (int i = 0; i < edtTxtAct.length; i++) {
							checkFlag = validateEditTextStr(edtTxtAct[i]);
							if (checkFlag == -1) {
								break;
							}
						}

						if (checkFlag == 0) {
							checkFlag = validateEqualNumbers();

						}

						// calculate the output
						if (checkFlag == 0) {
							String calculatedStr;
							boolean isAssoc;
							// Empty fields are left at 0. Result fields from an earlier run are
							// also parsed, but the calculations below read only the input and
							// mirror indexes.
							int[] operandArr = new int[edtTxtAct.length];
							for (int i = 0; i < edtTxtAct.length; i++) {
								if (!ViewHelper.equalsEditTextString(
										edtTxtAct[i], ""))
									operandArr[i] = ViewHelper
											.parseEditTextInt(edtTxtAct[i]);
							}

							if (menuPos == 3) {
								// calculation
								// simplifying others
								int[] simpOut1 = mathUtilObj.returnRationalAns(
										subMenuPos, operandArr[0],
										operandArr[4], operandArr[1],
										operandArr[5]);

								int[] simpOut2 = mathUtilObj.returnRationalAns(
										subMenuPos, simpOut1[0], simpOut1[1],
										operandArr[2], operandArr[6]);

								// The numerator is shown without its sign, and the separate minus
								// text view shows whether it is negative.
								edtTxtAct[3].setText(String.valueOf(Math
										.abs(simpOut2[0])));
								edtTxtAct[7].setText(String
										.valueOf(simpOut2[1]));

								mathUtilObj.formatOutputEdtTxt(edtTxtAct[3]);
								mathUtilObj.formatOutputEdtTxt(edtTxtAct[7]);
								txtVwMinusO1.setVisibility((simpOut2[0] < 0) ? View.VISIBLE
										: View.INVISIBLE);

								mathUtilObj.evaluateOutputExp(simpOut2,
										edtTxtAct[3], edtTxtAct[7],
										imgVwFrac[3]);

								// for O2
								simpOut1 = mathUtilObj.returnRationalAns(
										subMenuPos, operandArr[9], operandArr[13]
												, operandArr[10],
										operandArr[14]);
								// Second expression for rationals: the mirrored b and c (9/13,
								// 10/14) are combined first, then a (8/12) is combined with that
								// result.
								simpOut2 = mathUtilObj.returnRationalAns(
										subMenuPos, operandArr[8], operandArr[12]
										, simpOut1[0], simpOut1[1]);

								edtTxtAct[11].setText(String.valueOf(Math
										.abs(simpOut2[0])));
								edtTxtAct[15].setText(String
										.valueOf(simpOut2[1]));

								mathUtilObj.formatOutputEdtTxt(edtTxtAct[11]);
								mathUtilObj.formatOutputEdtTxt(edtTxtAct[15]);
								txtVwMinusO2
										.setVisibility((simpOut2[0] < 0) ? View.VISIBLE
												: View.INVISIBLE);

								mathUtilObj.evaluateOutputExp(simpOut2,
										edtTxtAct[11], edtTxtAct[15],
										imgVwFrac[imgVwFrac.length - 1]);
							} else {
								// set o1 value
								float valOp1 = mathUtilObj.returnAns(subMenuPos,
										operandArr[0], operandArr[1]);
								// First expression for other sets: a combined with b, then that
								// value combined with c. The second expression below combines b
								// with c first, then a with that value.
								valOp1 = mathUtilObj.returnAns(subMenuPos,
										valOp1, operandArr[2]);
								// A value with no fraction part prints as an integer, for example
								// -6 shows "6" with the minus view visible. Otherwise it prints
								// three decimals, for example 3.5 becomes "3.500".
								int isEqual = (int) valOp1;
								calculatedStr = (valOp1 == isEqual) ? String
										.valueOf(Math.abs(isEqual)) : String
										.format(Locale.US, "%.3f", Math.abs(valOp1));
								edtTxtAct[3].setText(calculatedStr);
								txtVwMinusO1
										.setVisibility((valOp1 < 0) ? View.VISIBLE
												: View.INVISIBLE);
								mathUtilObj.formatOutputEdtTxt(edtTxtAct[3]);

								// set o2 value
								float valOp2 = mathUtilObj.returnAns(subMenuPos,
										operandArr[1], operandArr[2]);
								float valop = mathUtilObj.returnAns(subMenuPos,
										operandArr[0], valOp2);
								isEqual = (int) valop;
								calculatedStr = (valop == isEqual) ? String
										.valueOf(Math.abs(isEqual)) : String
										.format(Locale.US, "%.3f", Math.abs(valop));
								edtTxtAct[11].setText(calculatedStr);
								txtVwMinusO2
										.setVisibility((valop < 0) ? View.VISIBLE
												: View.INVISIBLE);
								mathUtilObj.formatOutputEdtTxt(edtTxtAct[11]);
							}

							// Compares the two results as they now appear in the result fields and
							// minus views.
							isAssoc = evaluateResponse();

							String resTxt = isAssoc ? "Associative"
									: "Not Associative";
							int imgVwId = isAssoc ? R.color.l01_et_correct
									: R.color.l01_et_incorrect;
							int colorCode = ctx.getResources().getColor(
									imgVwId);

							findViewById(R.id.imageViewOutputRes)
									.setBackgroundColor(colorCode);
							TextView txtVw = (TextView) findViewById(R.id.textViewOutputRes);
							mathUtilObj.fillRoundRectStroked(txtVw, colorCode,
									colorCode, 1, 4f);
							txtVw.setText(resTxt);
							AnimResourceUtil.transFadeView(outputLayout, 0f, 1f, -30, 0, 0, 0,
									300, 1000, false);

							// All inputs are locked and the keypad is disabled and hidden until a
							// reset or menu change calls resetEditText.
							for (int i = 0; i < enabledIndexes.length; i++) {
								edtTxtAct[enabledIndexes[i]].setEnabled(false);
							}

							imgVwKeypad.setEnabled(false);
							imgVwKeypad.setAlpha(0.4f);
							findViewById(1012).setEnabled(false);
							AnimResourceUtil.scaleFadeView(keypadLayout, 192,
									312, 1, 0, 200);
						}
						break;
					}
					break;
				default:
					imgName = "t1_11_14";
					vw.setBackground(new BitmapDrawable(getResources(),
							ResourceUtil.getPngBitmap(imgName)));

					// one digit per field, two with a leading minus; the minus
					// sign can only be added once
					int maxLength = (!modStr.contains("-") || vw.getId() == 1010)
							&& (vw.getId() != 1010 || modStr.contains("-")) ? 1 : 2;

					// maxLength is 1 for a digit when there is no minus yet, and 2 once a minus is
					// present. For the minus key it is 2 when there is no minus and 1 when there
					// is. So "" accepts "-", "5" accepts a minus before it, "-5" accepts nothing
					// more, and a second "-" is refused.
					if (modStr.length() < maxLength) {
						// The minus goes in through appendInitText, and a digit comes from the key
						// id, for example 1007 % 1000 gives "7".
						cursorPos = vw.getId() == 1010 ? mathUtilObj
								.appendInitText(modEditTxt, "-", cursorPos)
								: mathUtilObj.appendText(modEditTxt,
										String.valueOf((vw.getId() % 1000)),
										cursorPos);
						modStr = modEditTxt.getText().toString();
					}
					break;

				}
			}
			return true;
		}
	}

	// mirrors the input fields into the second expression
	class EditTextFocusChange implements View.OnFocusChangeListener {
		/**
		 * Runs on any focus change of an input field and copies every current input to its mirror,
		 * so the second expression always shows the latest values.
		 */
		@Override
		public void onFocusChange(View v, boolean hasFocus) {
			int[] enabledIndexes = menuPos == 3 ? new int[] { 0, 4, 1, 5, 2, 6 }
					: new int[] { 0, 1, 2 };

			// from input edit text set to output edit text
			int[] transEnblIndexes = menuPos == 3 ? new int[] { 8, 12, 9, 13,
					10, 14 } : new int[] { 8, 9, 10 };
			for (int i = 0; i < enabledIndexes.length; i++) {
				edtTxtAct[transEnblIndexes[i]]
						.setText(edtTxtAct[enabledIndexes[i]].getText());
			}
		}
	}

	// highlights the touched field and opens the keypad for it
	class EditTextTouchListener implements View.OnTouchListener {

		/**
		 * On press, the field takes focus, the tool hint is hidden, the system keyboard is closed
		 * so only the custom keypad is used, and the border is thickened. On release, the border
		 * returns to normal, the caret is read, the keypad is shown if hidden, and this field
		 * becomes the keypad target. Returning true stops the field's own touch handling.
		 */
		@Override
		public boolean onTouch(View vw, MotionEvent event) {
			EditText edtTxt = null;
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				vw.requestFocus();
				if (toolScreenOst.getVisibility() == View.VISIBLE) {
					AnimResourceUtil.transFadeView(toolScreenOst, 1f, 0f, 0, 0, 0, 40, 300, 0,
							false);
				}
				InputMethodManager imm = (InputMethodManager) ctx
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(vw.getWindowToken(), 0);
				mathUtilObj.fillRoundRectStroked(vw, Color.WHITE,
						retEdtTxtColor(vw), 3, 4f);
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				mathUtilObj.fillRoundRectStroked(vw, Color.WHITE,
						retEdtTxtColor(vw), 2, 4f);
				edtTxt = (EditText) vw;
				cursorPos = edtTxt.getSelectionStart();
				if (keypadLayout.getVisibility() == View.INVISIBLE) {
					findViewById(1012).setEnabled(true);
					AnimResourceUtil.scaleFadeView(keypadLayout, 192, 312, 0,
							1, 200);
				}
				modEditTxt = edtTxt;
				modStr = modEditTxt.getText().toString();
				enableDisableKeys();
			}
			return true;
		}
	}

	private void enableDisableKeys() {
		// The check skips key updates until initKeyboard has created the keys after the audio
		// ends.
		if (findViewById(1000) != null) {
			// zero is not allowed for natural numbers, divisors and denominators
			boolean isValid = (menuPos != 0
					&& (subMenuPos != 3 || (!edtTxtAct[1].hasFocus() && !edtTxtAct[2].hasFocus()))
					&& (menuPos != 3 || (!edtTxtAct[4].hasFocus()
							&& !edtTxtAct[5].hasFocus() && !edtTxtAct[6].hasFocus())));
			// Zero is disabled for natural numbers, for b and c under division, and for any
			// rational denominator while it has focus. A disabled key is drawn at 0.4 alpha.
			ViewHelper.setKeyEnabledAlpha(this, 1000, isValid, 1000,
					isValid ? 1f : 0.4f);
			// The minus key is enabled only for integers and rationals.
			isValid = (menuPos != 0 && menuPos != 1);
			ViewHelper.setKeyEnabledAlpha(this, 1010, isValid, 1010,
					isValid ? 1f : 0.4f);
		}
	}

	// initialize keypads column wise
	private void initKeyboard() {
		// Ids 1000-1009 are created in digit order, and the column chosen for each gives the
		// layout 0/1/2, 3/4/5, 6/7/8, 9.
		int initId = 1000;
		for (int i = 0; i < 10; i++) {
			LinearLayout container = (i == 1 || i == 4 || i == 7) ? keypadCol2
					: ((i == 2 || i == 5 || i == 8) ? keypadCol3 : keypadCol1);

			createKey(container, initId + i, 49,
					ctx.getResources().getColor(R.color.l01_text_color),
					String.valueOf(i));
		}

		// minus sign key
		createKey(keypadCol2, 1010, 49,
				ctx.getResources().getColor(R.color.l01_text_color), "-");
		// The backspace view is removed and added again so it ends up after the digits in the
		// third column.
		View imgVwKeybrd = findViewById(R.id.imageViewBckSp);
		keypadCol3.removeView(imgVwKeybrd);
		keypadCol3.addView(imgVwKeybrd);
		// The layout's backspace and enter views get ids 1011 and 1012 so the keypad listener's id
		// switch can handle them. After this, only those numeric ids find them.
		findViewById(R.id.imageViewBckSp).setId(1011);
		findViewById(R.id.imageViewEnter).setId(1012);
		findViewById(1011).setOnTouchListener(new KeypadTouchListener());
		findViewById(1012).setOnTouchListener(new KeypadTouchListener());
		edtTxtAct[0].requestFocus();
		modEditTxt = edtTxtAct[0];
		modStr = "";
		// The keypad stays hidden until a field is touched or the keypad button is pressed.
		keypadLayout.setVisibility(View.INVISIBLE);
	}

	/**
	 * Results match when the parsed result numbers are equal and both minus views have the same
	 * visibility. The minus view matters because the result fields hold only magnitudes.
	 */
	private boolean evaluateResponse() {
		boolean isAssoc;
		if (menuPos == 3) {
			int innerOp0 = ViewHelper.parseEditTextInt(edtTxtAct[3]);
			int outerOp0 = ViewHelper.parseEditTextInt(edtTxtAct[11]);
			int innerOp1 = ViewHelper.parseEditTextInt(edtTxtAct[7]);
			int outerOp1 = ViewHelper.parseEditTextInt(edtTxtAct[15]);

			// Rationals compare numerator and denominator separately.
			isAssoc = (innerOp0 == outerOp0 && innerOp1 == outerOp1 && txtVwMinusO1
					.getVisibility() == txtVwMinusO2.getVisibility());
		} else {
			float innerOp = Float.parseFloat(edtTxtAct[3].getText().toString());
			float outerOp = Float.parseFloat(edtTxtAct[11].getText().toString());
			isAssoc = (innerOp == outerOp && txtVwMinusO1.getVisibility() == txtVwMinusO2
					.getVisibility());
		}
		return isAssoc;
	}

	/**
	 * Even-index spinners expect "Associative" and odd ones "Not Associative". A correct spinner
	 * is marked, labelled and locked. A wrong one only gets the wrong-answer background and stays
	 * editable.
	 */
	private void evaluateSpinner() {
		isSubmit = true;
		for (int i = 0; i < spinnerArr.length; i++) {
			String resStr = (i % 2 == 0) ? "Associative" : "Not Associative";
			if (spinnerArr[i].getSelectedItem().equals(resStr)) {
				spinnerArr[i].setBackground(new BitmapDrawable(getResources(),
						ResourceUtil.getPngBitmap("t1_11_22")));
				txtVwGridBtns[i]
						.setText(resStr.equals("Associative") ? ctx
								.getResources().getString(R.string.t1sc20_assoc)
								: ctx.getResources().getString(
										R.string.t1sc20_nassoc));
				spinnerArr[i].setEnabled(false);
			} else {
				spinnerArr[i].setBackground(new BitmapDrawable(getResources(),
						ResourceUtil.getPngBitmap("t1_11_22a")));
			}
		}
	}

	/**
	 * Registers cleanup run when the screen is destroyed: the view's disposal and the release of
	 * the media player.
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

	/**
	 * Plays the narration. Only when it completes are the grid buttons given listeners, the keypad
	 * built and the spinners enabled, so the screen cannot be used until then.
	 */
	private void playAudio() {
		MediaPlayer.OnCompletionListener mListener = new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer arg0) {
				ResourceUtil.releaseMediaPlayer();
				for (int i = 0; i < txtVwGridBtns.length; i++) {
					txtVwGridBtns[i].setEnabled(true);
					txtVwGridBtns[i].setOnTouchListener(new GridItemTouchListener());
				}
				initKeyboard();
				enableDisableGridViews(true);
			}
		};
		ResourceUtil.playAudio(mPlayer, mListener);
	}

	/**
	 * Handles every button and menu on the screen, switching on the view id.
	 */
	class ToolsTouchListener implements View.OnTouchListener {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			return onClick(v, event);
		}

		// on click listener for view
		public boolean onClick(View vw, MotionEvent event) {

			String imgName;
			Bitmap bmp;
			// Menu and operation choices take effect on press. Most buttons only show a pressed
			// image on press and act on release.
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				switch (vw.getId()) {
				case R.id.backLayout:
					imgName = "t1_11_11";
					imgVwBack.setImageBitmap(ResourceUtil
							.getPngBitmap(imgName));
					break;
				case R.id.resetLayout:
					imgName = "t1_11_12";
					imgVwReset.setImageBitmap(ResourceUtil
							.getPngBitmap(imgName));
					break;
				case R.id.imageViewKeypad:
					imgName = "t1_11_13";
					imgVwKeypad.setImageBitmap(ResourceUtil
							.getPngBitmap(imgName));
					break;
				case R.id.imageViewCheck:
					imgName = "t1_11_27";
					imgVwCheck.setImageBitmap(ResourceUtil
							.getPngBitmap(imgName));
					break;
				case R.id.imageViewCloseAns:
					imgName = "t1_11_72";
					imgVwCloseAns.setImageBitmap(ResourceUtil
							.getPngBitmap(imgName));
					break;
				case R.id.textViewCloseToast:
					mathUtilObj.fillRoundRectStroked(txtVwCloseToast, 0, ctx
							.getResources().getColor(R.color.l01_heading_bg), 2,
							16f);
					break;
				case R.id.textViewWhole:
					resetMenu(true, 1);
					break;
				case R.id.textViewInteger:
					resetMenu(true, 2);
					break;
				case R.id.textViewRational:
					resetMenu(true, 3);
					break;
				case R.id.textViewNatural:
					resetMenu(true, 0);
					break;
				case R.id.textViewReset:
					txtVwReset.setBackground(new BitmapDrawable(
							getResources(), ResourceUtil
									.getPngBitmap("t1_11_28")));
					break;
				case R.id.textViewShowAns:
					txtVwShowAns
							.setBackground(new BitmapDrawable(
									getResources(),
									ResourceUtil.getPngBitmap("t1_11_28")));
					break;
				case R.id.subMenuLayout1:
					resetMenu(false, 0);
					break;
				case R.id.subMenuLayout2:
					resetMenu(false, 1);
					break;
				case R.id.subMenuLayout3:
					resetMenu(false, 2);
					break;
				case R.id.subMenuLayout4:
					resetMenu(false, 3);
					break;
				}
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				// Release actions.
				Bitmap bmp1;
				switch (vw.getId()) {
				case R.id.textViewShowAns:
					// check box
					txtVwShowAns.setBackground(new BitmapDrawable(
							getResources(), ResourceUtil
									.getPngBitmap("t1_11_29")));
					txtVwShowAns.setEnabled(false);
					imgVwCloseAns.setEnabled(true);
					showAnswer();
					break;
				case R.id.textViewReset:
					// check box
					txtVwReset.setBackground(new BitmapDrawable(getResources(),
							ResourceUtil.getPngBitmap("t1_11_29")));
					resetSpinner();
					enableDisableGridViews(true);
					imgVwCheck.setImageBitmap(ResourceUtil
							.getPngBitmap("t1_11_18"));
					break;
				case R.id.imageViewCheck:
					imgName = "t1_11_18";
					bmp1 = ResourceUtil.getPngBitmap(imgName);
					bmp = bmp1;
					imgVwCheck.setImageBitmap(bmp);
					evaluateSpinner();
					txtVwReset.setEnabled(true);
					break;
				case R.id.backLayout:
					imgName = "t1_11_03";
					bmp1 = ResourceUtil.getPngBitmap(imgName);
					bmp = bmp1;
					imgVwBack.setImageBitmap(bmp);
					gridLayout.setVisibility(View.VISIBLE);
					transViewAcc(toolLayout, 0, -540, 300, 0);
					toolLayout.setVisibility(View.INVISIBLE);
					enableDisableGridViews(true);
					break;
				case R.id.resetLayout:
					imgName = "t1_11_02";
					bmp1 = ResourceUtil.getPngBitmap(imgName);
					bmp = bmp1;
					imgVwReset.setImageBitmap(bmp);
					resetEditText();
					break;
				case R.id.imageViewKeypad:
					imgName = "t1_11_01";
					bmp1 = ResourceUtil.getPngBitmap(imgName);
					bmp = bmp1;
					imgVwKeypad.setImageBitmap(bmp);
					boolean isVisible;
					// If the keypad is hidden, enter is re-enabled and the keypad scales in.
					// Otherwise it scales out.
					if (keypadLayout.getVisibility() == View.INVISIBLE) {
						findViewById(1012).setEnabled(true);
						isVisible = true;
					} else {
						isVisible = false;
					}
					AnimResourceUtil.scaleFadeView(keypadLayout, 192, 312,
							isVisible ? 0 : 1, isVisible ? 1 : 0, 200);
					break;
				case R.id.imageViewCloseAns:
					imgName = "t1_11_71";
					bmp1 = ResourceUtil.getPngBitmap(imgName);
					bmp = bmp1;
					imgVwCloseAns.setImageBitmap(bmp);
					txtVwShowAns.setEnabled(true);
					imgVwCloseAns.setEnabled(false);
					AnimResourceUtil.scaleFadeView(ansLayout, 480, 270, 1, 0,
							300);
					txtVwReset.setEnabled(true);
					txtVwShowAns.setEnabled(true);
					break;
				// After the press has selected this operation, release greys it and disables it so
				// it cannot be chosen twice. resetMenu re-enables it when another operation is
				// picked.
				case R.id.subMenuLayout1:
					subMenuViews[0]
							.setBackgroundColor(Color.parseColor("#9E9E9E"));
					subMenuViews[0].setEnabled(false);
					break;
				case R.id.subMenuLayout2:
					subMenuViews[1]
							.setBackgroundColor(Color.parseColor("#9E9E9E"));
					subMenuViews[1].setEnabled(false);
					break;
				case R.id.subMenuLayout3:
					subMenuViews[2]
							.setBackgroundColor(Color.parseColor("#9E9E9E"));
					subMenuViews[2].setEnabled(false);
					break;
				case R.id.subMenuLayout4:
					subMenuViews[3]
							.setBackgroundColor(Color.parseColor("#9E9E9E"));
					subMenuViews[3].setEnabled(false);
					break;
				case R.id.textViewCloseToast:
					mathUtilObj.fillRoundRectStroked(txtVwCloseToast, 0, ctx
							.getResources().getColor(R.color.l01_heading_bg), 1,
							16f);
					AnimResourceUtil.transFadeView(toastPopup, 1f, 0f, 0, 0, 0, 60, 200, 0,
							false);
					AnimResourceUtil.fadeView(toastLayout, 1f, 0f, 300, 200);
					break;
				}
			}
			// Always true, so taps on the toast and answer layers, which have no case, are still
			// consumed and do not reach views underneath.
			return true;
		}
	}

	/**
	 * Opens the tool from a grid question. On press, it records which of the four buttons was
	 * touched in touchVwPos. On release, it uses that index as the operation.
	 */
	class GridItemTouchListener implements View.OnTouchListener {

		@Override
		public boolean onTouch(View vw, MotionEvent event) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				vw.setBackground(new BitmapDrawable(getResources(), ResourceUtil
						.getPngBitmap("t1_11_36")));
				for (int i = 0; i < txtVwGridBtns.length; i++) {
					if (vw == txtVwGridBtns[i]) {
						touchVwPos = i;
						break;
					}
				}
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				vw.setBackground(new BitmapDrawable(getResources(), ResourceUtil
						.getPngBitmap("t1_11_35")));
				// The tool always opens with rational numbers, and the operation index matches the
				// grid position. For example, the third button selects "×".
				resetMenu(true, 3);
				resetMenu(false, touchVwPos);
				subMenuViews[touchVwPos].setBackgroundColor(Color
						.parseColor("#9E9E9E"));
				subMenuViews[touchVwPos].setEnabled(false);
				gridLayout.setVisibility(View.INVISIBLE);
				// The tool slides down into place, the grid spinners and check button are disabled
				// while it is open, and the keypad stays hidden until a field is touched.
				transViewAcc(toolLayout, -540, 0, 500, 0);
				AnimResourceUtil.transFadeView(toolScreenOst, 0f, 1f, 0, 40, 0, 0, 300, 1000,
						false);
				resetEditText();
				enableDisableGridViews(false);
				keypadLayout.setVisibility(View.INVISIBLE);
			}
			return true;
		}
	}
}
