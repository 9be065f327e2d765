/*
 * Runs one interactive screen about commutativity: a grid of four operation rows, each with a
 * spinner where the learner picks Commutative or Not Commutative, and a tool panel where they
 * enter a and b and see a ∘ b and b ∘ a computed side by side with a verdict. The constructor
 * inflates the layout, binds views in declareParams, and starts the narration and entrance
 * animations. Grid touch, the spinners and the on-screen keypad come alive only in the narration's
 * completion callback. Touch listeners drive everything else: grid rows open the panel preset to
 * menu 3 and the tapped operator, menu and operator buttons call resetMenu, the keypad edits the
 * field held in modEditTxt, and Enter computes both rows through MathsResourceUtil and compares
 * them in evaluateResponse.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l01.t01.sc16;

import android.annotation.SuppressLint;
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
 * Holds the inflated layout as a child and keeps every view it touches in public fields, so the
 * listener inner classes work on shared instance state.
 */
public class CustomView extends DisposableRelativeLayout {

	/**
	 * Operator icon names: row 0 is the idle icon and row 1 the selected one, with the column
	 * equal to subMenuPos from 0 to 3.
	 */
	public String[][] subMenuIconRes = new String[][] {
			{ "t1_11_63", "t1_11_65", "t1_11_67", "t1_11_69" },
			{ "t1_11_64", "t1_11_66", "t1_11_68", "t1_11_70" } };
	/**
	 * Operator symbols indexed like subMenuPos; resetMenu writes the chosen one into both operator
	 * labels, so index 0 to 3 shows +, –, ×, ÷ in that order.
	 */
	public String[] subMenuText = new String[] { "+", "–", "×", "÷" };

	public CanvasResourceUtil canvasObj;
	public MathsResourceUtil mathUtilObj;

	public RelativeLayout rootContainer;
	public LinearLayout toastPopup, keypadCol1, keypadCol2, keypadCol3;
	public RelativeLayout toastLayout, toolLayout, gridLayout,
			keypadLayout, outputLayout, ansLayout;
	public ImageView imgVwBack, imgVwReset, imgVwKeypad, imgVwCheck,
			imgVwCloseAns;
	public TextView txtVwActOpr1, txtVwActOpr2, txtVwReset, txtVwShowAns,
			txtVwCloseToast, toolScreenOst, txtVwMinusO1, txtVwMinusO2;

	public RelativeLayout[] subMenuViews;
	public TextView[] menuViews, txtVwSubMenu, txtVwGridBtns;
	/**
	 * Six fraction images shown only on menu 3; index 2 is passed along with outputs 2 and 5, and
	 * the last one along with outputs 8 and 11.
	 */
	public ImageView[] subMenuImgs, imgVwFrac;
	/**
	 * Twelve fields in four rows of three: 0 and 1 are a and b and 2 is a ∘ b; 3, 4 and 5 are
	 * their denominators on menu 3; 6 and 7 are b and a copied back and 8 is b ∘ a; 9, 10 and 11
	 * are the mirrored denominators. Only 0, 1, 3 and 4 take input.
	 */
	public EditText[] edtTxtAct;
	public Spinner[] spinnerArr;

	public Context ctx;
	/**
	 * Name of the narration clip handed to ResourceUtil.playAudio, not a player object.
	 */
	public String mPlayer;
	public boolean isSubmit;

	/**
	 * One adapter per spinner, each over its own list, because the selection listener removes the
	 * placeholder from one list at a time; commonAdapter is only a scratch pointer set by that
	 * listener.
	 */
	public ArrayAdapter<String> adapter1, adapter2, adapter3, adapter4,
			commonAdapter;
	
	//keypad declaration
	public EditText modEditTxt;
	/**
	 * These are static, so their values carry over between instances; declareParams resets menuPos
	 * and subMenuPos to -1, meaning nothing is chosen yet, while cursorPos changes only when a
	 * field is touched, reset, advanced or edited.
	 */
	public static int menuPos, subMenuPos, cursorPos;
	/**
	 * Snapshot of the target field's text, used by the keypad for its length check; it is
	 * refreshed after each key press and whenever modEditTxt changes.
	 */
	public String modStr;

	/**
	 * edtTxtStColor is the input-field stroke color for the current menu, set by resetMenu and
	 * read by retEdtTxtColor; touchVwPos carries the grid row index from a press to its release.
	 */
	public int txtColor, edtTxtColorDef, edtTxtColorDisable, edtTxtStColor,
			touchVwPos, menuColors[];

	/**
	 * Order matters here: ctx must be set before declareParams, which builds resources from it,
	 * and declareParams must run before animateScreen and the narration callback, both of which
	 * read the view arrays it fills.
	 */
	public CustomView(Context context) {
		super(context);
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) inflater.inflate(
				R.layout.cbse_g08_s01_l01_t01_sc16, null);
		this.addView(rootContainer);
		
		ResourceUtil.forceGcAndNotify();
		
		ctx = context;
		declareParams();
		playAudio();
		animateScreen();
		// Only registers a cleanup listener; nothing is released at this point.
		disposeMediaPlayer();
	}

	/**
	 * Starts the staged entrance animations, then installs fresh spinner adapters through
	 * resetSpinner, which leaves every spinner disabled until the narration completes.
	 */
	@SuppressLint("NewApi")
	private void animateScreen() {
		AnimResourceUtil.transFadeView(findViewById(R.id.textViewHeading),
				0.00f, 1.0f, 0, -40, 0, 0, 300, 500, false);

		AnimResourceUtil.fadeView(findViewById(R.id.gridContentLayout),
				0.00f, 1.0f, 500, 1000);
		AnimResourceUtil.fadeView(findViewById(R.id.bottomPanel), 0.00f,
				1.0f, 500, 1500);

		AnimResourceUtil.fadeView(imgVwCheck, 0.00f, 1.0f, 500, 2000);
		// Grid buttons and spinners fade in from 0.4 rather than 0; the narration's completion
		// clears these animations and forces full alpha.
		for (int i = 0; i < txtVwGridBtns.length; i++) {
			AnimResourceUtil.fadeView(txtVwGridBtns[i], 0.40f, 1.0f, 300,
					3000);
			AnimResourceUtil.fadeView(spinnerArr[i], 0.40f, 1.0f, 300, 4000);
		}
		resetSpinner();
	}

	/**
	 * Builds one square keypad key, size dp on each side, as a TextView whose id doubles as its
	 * meaning: 1000 plus a digit, or 1010 for minus. Ids below 1003, keys 0 to 2, which are the
	 * first key in each column, get a 10 dp top margin and the rest 9 dp.
	 */
	private void createKey(LinearLayout keyLayout, int id, int size,
			int color, String text) {
		int padding = id < 1003 ? 10 : 9;

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				ResourceUtil.getDpAsPixelX(size), ResourceUtil.getDpAsPixelX(size));
		params.setMargins(0, ResourceUtil.getDpAsPixelX(padding), 0, 0);
		
		TextView txtVwKey = new TextView(ctx);
		ViewHelper.setTextColorAndId(txtVwKey, text, color, id);
		ResourceUtil.setScaledTextSize(txtVwKey, 22);
		txtVwKey.setGravity(Gravity.CENTER);
		txtVwKey.setBackground(new BitmapDrawable(getResources(), ResourceUtil
				.getPngBitmap("t1_11_14")));
		txtVwKey.setOnTouchListener(new KeypadTouchListener());

		keyLayout.addView(txtVwKey, params);
	}

	/**
	 * Binds every view by id, attaches listeners and sets the starting state. The id arrays walked
	 * in each loop are parallel, so index i names the same menu, operator or grid row in all of
	 * them.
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

		int menuIds[] = { R.id.textViewNatural, R.id.textViewWhole,
				R.id.textViewInteger, R.id.textViewRational };
		int subMenuViewIds[] = { R.id.subMenuLayout1, R.id.subMenuLayout2,
				R.id.subMenuLayout3, R.id.subMenuLayout4 };
		int subMenuImgViewIds[] = { R.id.imageViewSubMenu1,
				R.id.imageViewSubMenu2, R.id.imageViewSubMenu3,
				R.id.imageViewSubMenu4 };
		int subMenuIds[] = { R.id.textViewAdd, R.id.textViewSub,
				R.id.textViewMul, R.id.textViewDiv };
		menuViews = new TextView[menuIds.length];
		subMenuViews = new RelativeLayout[subMenuViewIds.length];
		subMenuImgs = new ImageView[subMenuImgViewIds.length];
		txtVwSubMenu = new TextView[subMenuIds.length];
		for (int i = 0; i < menuIds.length; i++) {
			menuViews[i] = (TextView) findViewById(menuIds[i]);
			subMenuViews[i] = (RelativeLayout) findViewById(subMenuViewIds[i]);
			txtVwSubMenu[i] = (TextView) findViewById(subMenuIds[i]);
			subMenuImgs[i] = (ImageView) findViewById(subMenuImgViewIds[i]);
			menuViews[i].setOnTouchListener(new ToolsTouchListener());
			subMenuViews[i].setOnTouchListener(new ToolsTouchListener());
		}

		int imgVwFracIds[] = { R.id.imageViewFrac1, R.id.imageViewFrac2,
				R.id.imageViewFrac3, R.id.imageViewFrac4,
				R.id.imageViewFrac5, R.id.imageViewFrac6 };
		int edtTxtIds[] = { R.id.EdtTxtActOp1, R.id.EdtTxtActOp2,
				R.id.EdtTxtActOutput1, R.id.EdtTxtActOp3, R.id.EdtTxtActOp4,
				R.id.EdtTxtActOutput2, R.id.EdtTxtActOp5, R.id.EdtTxtActOp6,
				R.id.EdtTxtActOutput3, R.id.EdtTxtActOp7, R.id.EdtTxtActOp8,
				R.id.EdtTxtActOutput4 };

		edtTxtAct = new EditText[edtTxtIds.length];
		imgVwFrac = new ImageView[imgVwFracIds.length];
		for (int i = 0; i < edtTxtIds.length; i++) {
			edtTxtAct[i] = (EditText) findViewById(edtTxtIds[i]);
			edtTxtAct[i].setText("");

			// Field 2 and every field from 5 on are display only: 5 is the rational output
			// denominator and 6 to 11 form the mirrored row, filled by copying and by the Enter
			// key. Only 0, 1, 3 and 4 get the touch and focus listeners, and long-press is turned
			// off for them.
			if (i == 2 || i >= 5) {
				edtTxtAct[i].setEnabled(false);
				ResourceUtil.setScaledTextSize((TextView) edtTxtAct[i], 22);
			} else {
				edtTxtAct[i].setOnTouchListener(new EditTextTouchListener());
				edtTxtAct[i].setOnFocusChangeListener(new EditTextFocusChange());
				edtTxtAct[i].setLongClickable(false);
			}

			// edtTxtAct has twelve entries and imgVwFrac six, so only the first six passes bind a
			// fraction image.
			if (i < imgVwFracIds.length) {
				imgVwFrac[i] = (ImageView) findViewById(imgVwFracIds[i]);
			}

		}

		int txtVwGroupIds[] = { R.id.textViewBtn1, R.id.textViewBtn2,
				R.id.textViewBtn3, R.id.textViewBtn4 };
		int spinnerGroupIds[] = { R.id.spinner1, R.id.spinner2, R.id.spinner3,
				R.id.spinner4 };
		txtVwGridBtns = new TextView[txtVwGroupIds.length];
		spinnerArr = new Spinner[spinnerGroupIds.length];
		for (int i = 0; i < txtVwGroupIds.length; i++) {
			spinnerArr[i] = (Spinner) findViewById(spinnerGroupIds[i]);
			txtVwGridBtns[i] = (TextView) findViewById(txtVwGroupIds[i]);
		}

		// Indexed like menuViews; resetMenu uses these both for menu outlines and as the
		// input-field stroke color.
		menuColors = new int[menuIds.length];
		menuColors[0] = ctx.getResources().getColor(R.color.l01_menu1_color);
		menuColors[1] = ctx.getResources().getColor(R.color.l01_menu2_color);
		menuColors[2] = ctx.getResources().getColor(R.color.l01_menu3_color);
		menuColors[3] = ctx.getResources().getColor(R.color.l01_menu4_color);

		toolScreenOst = (TextView) findViewById(R.id.textViewToolOst);
		txtVwActOpr1 = (TextView) findViewById(R.id.txtVwActOperator1);
		txtVwActOpr2 = (TextView) findViewById(R.id.txtVwActOperator2);
		txtVwReset = (TextView) findViewById(R.id.textViewReset);
		txtVwShowAns = (TextView) findViewById(R.id.textViewShowAns);
		txtVwCloseToast = (TextView) findViewById(R.id.textViewCloseToast);
		imgVwBack = (ImageView) findViewById(R.id.imageViewBack);
		imgVwReset = (ImageView) findViewById(R.id.imageViewReset);
		imgVwKeypad = (ImageView) findViewById(R.id.imageViewKeypad);
		imgVwCheck = (ImageView) findViewById(R.id.imageViewCheck);
		imgVwCloseAns = (ImageView) findViewById(R.id.imageViewCloseAns);
		txtVwMinusO1 = (TextView) findViewById(R.id.textViewMinusO1);
		txtVwMinusO2 = (TextView) findViewById(R.id.textViewMinusO2);
		keypadCol1 = (LinearLayout) findViewById(R.id.keypadCol1);
		keypadCol2 = (LinearLayout) findViewById(R.id.keypadCol2);
		keypadCol3 = (LinearLayout) findViewById(R.id.keypadCol3);

		txtColor = getResources().getColor(R.color.l01_text_color);
		edtTxtColorDef = getResources().getColor(R.color.l01_et_def);
		edtTxtColorDisable = getResources().getColor(R.color.l01_et_disable);
		// With -1, enableDisableKeys treats the state like a menu other than 0 or 1, so digits and
		// minus both stay on.
		menuPos = -1;
		subMenuPos = -1;

		isSubmit = false;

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

		mPlayer = "cbse_g08_s01_l01_t01_sc16";

		// The check button stays off until the narration callback calls
		// enableDisableGridViews(true).
		imgVwCheck.setEnabled(false);
		mathUtilObj.fillRoundRectStroked(toolScreenOst, txtColor, txtColor, 2,
				4f);
		mathUtilObj.fillRoundRectStroked(txtVwCloseToast, 0, ctx
				.getResources().getColor(R.color.l01_heading_bg), 2, 16f);
	}

	/**
	 * Shows a message on the toast overlay; the close button in ToolsTouchListener runs the
	 * reverse animations.
	 */
	private void displayToast(String str) {
		TextView txtVwToastTxt = (TextView) findViewById(R.id.textViewToastTxt);
		txtVwToastTxt.setText(str);
		AnimResourceUtil.transFadeView(toastPopup, 0.00f, 1.00f, 0, 60, 0, 0,
				200, 200, false);
		AnimResourceUtil.fadeView(toastLayout, 0.00f, 1.0f, 300, 0);
	}

	/**
	 * Registers the screen-destroy callback, which runs the inherited disposeAll and then releases
	 * the shared media player.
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
	 * Turns the grid's answer controls on or off together: every spinner, the check button, and
	 * the check button's image.
	 */
	private void enableDisableGridViews(boolean isEnabled) {
		for (int i = 0; i < txtVwGridBtns.length; i++) {
			spinnerArr[i].setEnabled(isEnabled);
		}
		imgVwCheck.setEnabled(isEnabled);
		imgVwCheck.setImageBitmap(ResourceUtil.getPngBitmap(isEnabled ? "t1_11_18"
				: "t1_11_27"));
	}
	
	/**
	 * Dims and disables keypad keys to match the menu and the focused field. The null check on id
	 * 1000 makes this a no-op until initKeyboard has built the keys in the narration callback.
	 */
	private void enableDisableKeys() {
		if (findViewById(1000) != null) {
			// Digits are off on menu 0. They are also off on ÷ while either operand has focus
			// (b ∘ a divides by a), and on the rational menu while a denominator field (3 or 4) has
			// focus.
			boolean isNumEnabled = menuPos != 0
					&& !(subMenuPos == 3 && (edtTxtAct[0].hasFocus() || edtTxtAct[1].hasFocus()))
					&& !(menuPos == 3 && (edtTxtAct[3].hasFocus() || edtTxtAct[4]
							.hasFocus()));
			ViewHelper.setKeyEnabledAlpha(this, 1000, isNumEnabled, 1000,
					isNumEnabled ? 1.0f : 0.4f);

			// The minus key is on for menus 2 and 3 and while no menu is chosen; for example,
			// menuPos 1 gives false and 0.4 is passed as the key's alpha.
			boolean isMinusEnabled = menuPos != 0 && menuPos != 1;
			ViewHelper.setKeyEnabledAlpha(this, 1010, isMinusEnabled, 1010,
					isMinusEnabled ? 1.0f : 0.4f);
		}
	}
	
	/**
	 * Commutative means row 0 (a ∘ b) equals the mirrored row 2 (b ∘ a). Rationals compare
	 * numerator magnitude, denominator and sign view. The other menus compare the single output
	 * magnitude and sign view.
	 */
	private boolean evaluateResponse() {
		// Both outputs must already hold text; the Enter path fills 2, 5, 8 and 11 before calling
		// this, and the numerator fields hold magnitudes, with the sign kept only in the minus
		// marks.
		if (menuPos == 3) {
			if (ViewHelper.parseEditTextInt(edtTxtAct[2]) == ViewHelper
					.parseEditTextInt(edtTxtAct[8])
					&& ViewHelper.parseEditTextInt(edtTxtAct[5]) == ViewHelper
							.parseEditTextInt(edtTxtAct[11])
					&& txtVwMinusO1.getVisibility() == txtVwMinusO2
							.getVisibility()) {
				return true;
			}
		} else {
			// Outputs hold whole numbers or three-decimal strings, so if one order yields "0.333"
			// and the other "3", they parse unequal; equal magnitudes with different minus-mark
			// visibility also fail.
			if (Float.parseFloat(edtTxtAct[2].getText().toString()) == Float
					.parseFloat(edtTxtAct[8].getText().toString())
					&& txtVwMinusO1.getVisibility() == txtVwMinusO2
							.getVisibility()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Grades the four spinners: even rows must read Commutative and odd rows Not Commutative,
	 * matching the rows' operators +, –, ×, ÷. A matching spinner gets background t1_11_22, its
	 * grid button gets the label, and the spinner is locked; a non-matching one only gets
	 * t1_11_22a. The placeholder never matches.
	 */
	private void evaluateSpinner() {
		isSubmit = true;
		for (int i = 0; i < spinnerArr.length; i++) {
			String valStr = i % 2 == 0 ? "Commutative" : "Not Commutative";
			if (spinnerArr[i].getSelectedItem().equals(valStr)) {
				spinnerArr[i].setBackgroundResource(R.drawable.t1_11_22);
				txtVwGridBtns[i].setText(valStr.equals("Commutative") ? ctx
						.getResources().getString(R.string.t1sc15_comm) : ctx
						.getResources().getString(R.string.t1sc15_ncomm));

				spinnerArr[i].setEnabled(false);
			} else {
				spinnerArr[i].setBackgroundResource(R.drawable.t1_11_22a);
			}
		}
	}
	
	/**
	 * Builds the on-screen keypad once, from the narration callback. Digits are spread by i % 3,
	 * so column 1 gets 0, 3, 6 and 9, column 2 gets 1, 4 and 7, and column 3 gets 2, 5 and 8;
	 * minus is then appended last to column 2.
	 */
	private void initKeyboard() {
		for (int i = 0; i < 10; i++) {
			LinearLayout keypadCol = keypadCol1;
			if (i == 1 || i == 4 || i == 7) {
				keypadCol = keypadCol2;
			} else if (i == 2 || i == 5 || i == 8) {
				keypadCol = keypadCol3;
			}
			createKey(keypadCol, 1000 + i, 49, ctx.getResources().getColor(
					R.color.l01_text_color), String.valueOf(i));
		}
		createKey(keypadCol2, 1000 + 10, 49, ctx.getResources().getColor(
				R.color.l01_text_color), "-");

		// Removing and re-adding the backspace view moves it below the new digit keys in column 3.
		View viewDelete = findViewById(R.id.imageViewBckSp);
		keypadCol3.removeView(viewDelete);
		keypadCol3.addView(viewDelete);

		// The layout's backspace and Enter views take ids 1011 and 1012 so KeypadTouchListener can
		// switch on them alongside the generated keys; later lookups must use these numbers, not
		// the layout ids.
		findViewById(R.id.imageViewBckSp).setId(1011);
		findViewById(R.id.imageViewEnter).setId(1012);

		findViewById(1011).setOnTouchListener(new KeypadTouchListener());
		findViewById(1012).setOnTouchListener(new KeypadTouchListener());

		// Field 0 becomes the keypad target, and the keypad stays hidden until a field is touched
		// or the keypad button is pressed.
		edtTxtAct[0].requestFocus();
		modEditTxt = edtTxtAct[0];
		modStr = "";
		keypadLayout.setVisibility(View.INVISIBLE);
	}

	/**
	 * Plays the narration named by mPlayer. Only on completion does the grid become interactive:
	 * the callback clears the fade-ins, attaches the grid touch listeners, enables the spinners,
	 * builds the keypad and enables the check button.
	 */
	private void playAudio() {
		MediaPlayer.OnCompletionListener audioListener = new MediaPlayer.OnCompletionListener() {
			public void onCompletion(MediaPlayer player) {
				ResourceUtil.releaseMediaPlayer();

				for (int j = 0; j < txtVwGridBtns.length; j++) {
					txtVwGridBtns[j].clearAnimation();
					txtVwGridBtns[j].setAlpha(1.0f);
					txtVwGridBtns[j]
							.setOnTouchListener(new GridItemTouchListener());
					spinnerArr[j].setEnabled(true);
				}

				initKeyboard();
				enableDisableGridViews(true);
			}
		};
		ResourceUtil.playAudio(mPlayer, audioListener);
	}
	
	/**
	 * Clears all twelve fields and lays them out for the current menu, with denominator rows and
	 * fraction images VISIBLE on menu 3 and GONE otherwise. It then targets field 0 with the
	 * cursor at 0, restores the output sizes, re-enables the keypad button and fades out any shown
	 * result.
	 */
	private void resetEditText() {
		int visibility = menuPos == 3 ? View.VISIBLE : View.GONE;
		int editableFields[] = menuPos == 3 ? new int[] { 0, 1, 3, 4 }
				: new int[] { 0, 1 };

		for (int i = 0; i < edtTxtAct.length; i++) {
			edtTxtAct[i].getText().clear();

			// The loop index also walks editableFields, so on menu 3 passes 0 to 3 enable fields
			// 0, 1, 3 and 4, and otherwise only 0 and 1; this undoes the locking done as Enter
			// advances and evaluates.
			if (i < editableFields.length) {
				edtTxtAct[editableFields[i]].setEnabled(true);
			}

			// Indexes 3 to 5 and 9 to 11 are the two denominator rows.
			if ((i > 2 && i <= 5) || i > 8) {
				edtTxtAct[i].setVisibility(visibility);
			}

			if (i < imgVwFrac.length) {
				imgVwFrac[i].setVisibility(visibility);
			}
		}

		txtVwMinusO1.setVisibility(View.INVISIBLE);
		txtVwMinusO2.setVisibility(View.INVISIBLE);

		edtTxtAct[0].requestFocus();
		modEditTxt = edtTxtAct[0];
		modStr = modEditTxt.getText().toString();
		cursorPos = 0;

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				ResourceUtil.getDpAsPixelX(64), ResourceUtil.getDpAsPixelX(46));
		params.gravity = Gravity.CENTER;
		edtTxtAct[2].setLayoutParams(params);
		edtTxtAct[5].setLayoutParams(params);
		edtTxtAct[8].setLayoutParams(params);
		edtTxtAct[11].setLayoutParams(params);

		imgVwKeypad.setEnabled(true);
		imgVwKeypad.setAlpha(1f);
		if (outputLayout.getVisibility() == View.VISIBLE) {
			AnimResourceUtil.fadeView(outputLayout, 1.0f, 0f, 200, 0);
		}
		
		enableDisableKeys();
	}

	/**
	 * Selects a number menu when isMenuCall is true, or an operator when it is false, restyles the
	 * related buttons, then clears the fields through resetEditText. pos must be 0 to 3 in both
	 * cases.
	 */
	private void resetMenu(boolean isMenuCall, int pos) {
		if (isMenuCall) {
			// Set first, because the field loop below reads it through retEdtTxtColor for every
			// input stroke.
			edtTxtStColor = menuColors[pos];
			for (int i = 0; i < menuViews.length; i++) {
				menuViews[i].setEnabled(true);
				mathUtilObj.fillRoundRectStroked(menuViews[i], 0, menuColors[i],
						ResourceUtil.getDpAsPixelX(2), ResourceUtil.getDpAsPixelX(16));
				menuViews[i].setTextColor(txtColor);
			}

			for (int i = 0; i < edtTxtAct.length; i++) {
				// Fill pattern over the twelve fields: the first six are white, the last six use
				// the disabled color, and every output, where i % 3 == 2 (2, 5, 8 and 11), uses
				// the default color.
				int clr = i < edtTxtAct.length / 2 ? Color.WHITE
						: edtTxtColorDisable;
				if (i % 3 == 2) {
					clr = edtTxtColorDef;
				}

				mathUtilObj.fillRoundRectStroked(edtTxtAct[i], clr,
						retEdtTxtColor(edtTxtAct[i]), 2, 4f);
			}

			menuPos = pos;
			mathUtilObj.fillRoundRectBgColor(menuViews[pos], menuColors[pos],
					ResourceUtil.getDpAsPixelX(16));
			menuViews[pos].setTextColor(Color.WHITE);

			imgVwKeypad.setEnabled(true);
			imgVwKeypad.setAlpha(1f);
		} else {
			// Every operator button is reset to its idle icon and re-enabled, which undoes the
			// grey lock applied on release or when a grid row opens the panel.
			for (int i = 0; i < menuViews.length; i++) {
				subMenuViews[i].setBackgroundColor(Color.TRANSPARENT);
				subMenuImgs[i].setImageBitmap(ResourceUtil
						.getPngBitmap(subMenuIconRes[0][i]));
				txtVwSubMenu[i].setTextColor(txtColor);
				subMenuViews[i].setEnabled(true);
			}
			subMenuPos = pos;
			txtVwSubMenu[pos].setTextColor(Color.WHITE);
			subMenuImgs[pos].setImageBitmap(ResourceUtil
					.getPngBitmap(subMenuIconRes[1][pos]));
			subMenuViews[pos].setBackgroundColor(Color.parseColor("#42A5F5"));

			txtVwActOpr1.setText(subMenuText[pos]);
			txtVwActOpr2.setText(subMenuText[pos]);
		}

		resetEditText();
		
		enableDisableKeys();
	}
	
	/**
	 * Gives each spinner a fresh adapter so the placeholder entry returns, disables the spinners
	 * through initSpinner, and clears the grid button labels.
	 */
	private void resetSpinner() {
		isSubmit = false;
		String values[] = { "Select your answer\t", "Commutative",
				"Not Commutative" };

		// Arrays.asList returns a fixed-size list whose remove throws, so the ArrayList copy lets
		// the selection listener drop the placeholder; a separate list per adapter keeps that
		// removal to one spinner.
		adapter1 = new ArrayAdapter<String>(ctx, R.layout.rational_spinner_layout,
				new ArrayList<String>(Arrays.asList(values)));
		adapter2 = new ArrayAdapter<String>(ctx, R.layout.rational_spinner_layout,
				new ArrayList<String>(Arrays.asList(values)));
		adapter3 = new ArrayAdapter<String>(ctx, R.layout.rational_spinner_layout,
				new ArrayList<String>(Arrays.asList(values)));
		adapter4 = new ArrayAdapter<String>(ctx, R.layout.rational_spinner_layout,
				new ArrayList<String>(Arrays.asList(values)));

		initSpinner(spinnerArr[0], adapter1);
		initSpinner(spinnerArr[1], adapter2);
		initSpinner(spinnerArr[2], adapter3);
		initSpinner(spinnerArr[3], adapter4);

		for (int i = 0; i < txtVwGridBtns.length; i++) {
			txtVwGridBtns[i].setText("");
		}
	}
	
	/**
	 * Stroke color for a field: the four output fields always use the default color, and every
	 * other field uses the current menu's color from edtTxtStColor.
	 */
	private int retEdtTxtColor(View view) {
		switch (view.getId()) {
		case R.id.EdtTxtActOutput1:
		case R.id.EdtTxtActOutput2:
		case R.id.EdtTxtActOutput3:
		case R.id.EdtTxtActOutput4:
			return edtTxtColorDef;

		default:
			return edtTxtStColor;
		}
	}
	
	/**
	 * Fills the answer panel by the same even/odd rule as evaluateSpinner, so rows + and × read
	 * commutative and – and ÷ do not, then scales the panel in. The local array only shadows the
	 * field of the same name; the grid buttons are untouched.
	 */
	private void showAnswer() {
		int txtAnsBtnIds[] = { R.id.textViewAnsBtn1, R.id.textViewAnsBtn2,
				R.id.textViewAnsBtn3, R.id.textViewAnsBtn4 };

		TextView txtVwGridBtns[] = new TextView[txtAnsBtnIds.length];
		String ansTxt = ctx.getResources().getString(R.string.t1sc15_comm);
		String ansTxt1 = ctx.getResources().getString(R.string.t1sc15_ncomm);

		String[] valobjects = { ansTxt, ansTxt1, ansTxt, ansTxt1 };
		for (int i = 0; i < txtVwGridBtns.length; i++) {
			txtVwGridBtns[i] = (TextView) findViewById(txtAnsBtnIds[i]);
			txtVwGridBtns[i].setText(valobjects[i]);
		}

		AnimResourceUtil.scaleFadeView(ansLayout, 480, 270, 0, 1, 300);

		txtVwReset.setEnabled(false);
		txtVwShowAns.setEnabled(false);
	}

	/**
	 * Slides a view vertically between two dp offsets. A target of 0 means sliding in, with bounce
	 * easing and the view made visible; any other target decelerates and hides the view at once.
	 */
	private void transViewAcc(View view, int from, int to, int duration,
			int delay) {
		TranslateAnimation panelAnim = new TranslateAnimation(0, 0,
				ResourceUtil.getDpAsPixelX(from), ResourceUtil.getDpAsPixelX(to));
		panelAnim.setDuration(duration);
		panelAnim.setStartOffset(delay);
		if (to == 0) {
			panelAnim.setInterpolator(new BounceInterpolator());
			view.setVisibility(View.VISIBLE);
		} else {
			panelAnim.setInterpolator(new DecelerateInterpolator());
			view.setVisibility(View.INVISIBLE);
		}
		view.startAnimation(panelAnim);
	}
	
	/**
	 * Returns -1 and shows a toast when the text ends in a minus sign and no toast is already
	 * visible; for example, "-" gives -1 and "-4" gives 0.
	 */
	private int validateEditTextStr(EditText editText) {
		String str = editText.getText().toString();
		int valid = 0;
		if (str.endsWith("-") && toastLayout.getVisibility() != View.VISIBLE) {
			displayToast("Please enter a valid number.");
			valid = -1;
		}
		return valid;
	}
	
	/**
	 * Rejects a pair only when both numerators (0 and 1) and both denominators (3 and 4) match as
	 * text. Off menu 3, fields 3 and 4 are cleared and hidden, so equal a and b alone trigger it,
	 * for example 4 and 4.
	 */
	private int validateEqualNumbers() {
		int valid = 0;
		String str1 = edtTxtAct[0].getText().toString();
		if (ViewHelper.equalsEditTextString(edtTxtAct[1], str1)) {
			String str2 = edtTxtAct[3].getText().toString();
			if (ViewHelper.equalsEditTextString(edtTxtAct[4], str2)) {
				valid = -1;
				displayToast("The values of a and b should be different.");
			}
		}
		return valid;
	}

	/**
	 * Handles every keypad key. A press swaps in a pressed image, and a release acts on the id:
	 * digits and minus edit modEditTxt at cursorPos, 1011 deletes, and 1012 advances to the next
	 * field or evaluates.
	 */
	class KeypadTouchListener implements OnTouchListener {
		@SuppressLint("NewApi")
		public boolean onTouch(View v, MotionEvent event) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				String imgStr = v.getId() == 1012 ? "t1_11_17" : "t1_11_15";
				v.setBackground(new BitmapDrawable(getResources(), ResourceUtil
						.getPngBitmap(imgStr)));
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				switch (v.getId()) {
				case 1011:
					v.setBackground(new BitmapDrawable(getResources(), ResourceUtil
							.getPngBitmap("t1_11_14")));
					// delText returns the new cursor position, which is kept in the shared
					// cursorPos.
					cursorPos = mathUtilObj.delText(modEditTxt, cursorPos);
					break;

				case 1012:
					v.setBackground(new BitmapDrawable(getResources(), ResourceUtil
							.getPngBitmap("t1_11_16")));
					int valid = 0;
					// Operands in input order, with each one's mirrored copy at the same index: on
					// menu 3, a numerator, a denominator, b numerator and b denominator go into 7,
					// 10, 6 and 9; otherwise a and b go into 7 and 6.
					int txtVwActOpr[] = menuPos == 3 ? new int[] { 0, 3, 1, 4 }
							: new int[] { 0, 1 };
					int txtVwActOutput[] = menuPos == 3 ? new int[] { 7, 10, 6,
							9 } : new int[] { 7, 6 };
					loop1: for (int i = 0; i < txtVwActOpr.length; i++) {
						// k is the next operand, wrapping to the first after the last.
						int k = i == txtVwActOpr.length - 1 ? 0 : i + 1;
						edtTxtAct[txtVwActOutput[i]].setText(edtTxtAct[txtVwActOpr[i]]
								.getText());

						// Advances only from the focused operand, and only when it has text and
						// the next one is empty: with a = 3 and b empty, focus moves to b and a is
						// locked. The break leaves later operands uncopied here, but the focus
						// change triggered by requestFocus recopies them all.
						if (edtTxtAct[txtVwActOpr[i]].hasFocus()
								&& ViewHelper.equalsTextViewString(edtTxtAct[txtVwActOpr[k]],
										"")
								&& !ViewHelper.equalsTextViewString(edtTxtAct[txtVwActOpr[i]], "")) {
							valid = validateEditTextStr(edtTxtAct[txtVwActOpr[i]]);
							if (valid == 0) {
								edtTxtAct[txtVwActOpr[k]].requestFocus();
								edtTxtAct[txtVwActOpr[i]].setEnabled(false);

								modEditTxt = edtTxtAct[txtVwActOpr[k]];
								modStr = modEditTxt.getText().toString();
								cursorPos = 0;
								enableDisableKeys();
								break loop1;
							}
						}
					}

					// Evaluation needs every operand filled; an advance above always leaves the
					// next field empty, so the same press never evaluates.
					boolean isEmpty = false;
					for (int i = 0; i < txtVwActOpr.length; i++) {
						if (ViewHelper.equalsTextViewString(edtTxtAct[txtVwActOpr[i]],
								"") == true) {
							isEmpty = true;
							break;
						}
					}

					if (isEmpty == false
							&& !ViewHelper.equalsTextViewString(modEditTxt, "")) {
						// Checks all twelve fields for a trailing minus and stops at the first
						// failure, so at most one toast is raised.
						for (int i = 0; i < edtTxtAct.length; i++) {
							valid = validateEditTextStr(edtTxtAct[i]);
							if (valid == -1) {
								break;
							}
						}

						if (valid == 0) {
							valid = validateEqualNumbers();
						}

						if (valid == 0) {
							// On menu 3, returnRationalAns gets a over its denominator, then b
							// over its own. The sign of the result numerator goes to the minus
							// mark, and the numerator field gets the magnitude.
							if (menuPos == 3) {
								int ansArr[] = mathUtilObj.returnRationalAns(
										subMenuPos,
										ViewHelper.parseEditTextInt(edtTxtAct[0]),
										ViewHelper.parseEditTextInt(edtTxtAct[3]),
										ViewHelper.parseEditTextInt(edtTxtAct[1]),
										ViewHelper.parseEditTextInt(edtTxtAct[4]));

								edtTxtAct[2].setText(String.valueOf(Math
										.abs(ansArr[0])));
								edtTxtAct[5].setText(String.valueOf(ansArr[1]));
								txtVwMinusO1
										.setVisibility(ansArr[0] < 0 ? View.VISIBLE
												: View.INVISIBLE);
								mathUtilObj.evaluateOutputExp(ansArr, edtTxtAct[2],
										edtTxtAct[5], imgVwFrac[2]);

								// The same call with the mirrored fields puts b first, so this
								// computes b ∘ a.
								ansArr = mathUtilObj.returnRationalAns(
										subMenuPos,
										ViewHelper.parseEditTextInt(edtTxtAct[6]),
										ViewHelper.parseEditTextInt(edtTxtAct[9]),
										ViewHelper.parseEditTextInt(edtTxtAct[7]),
										ViewHelper
												.parseEditTextInt(edtTxtAct[10]));

								edtTxtAct[8].setText(String.valueOf(Math
										.abs(ansArr[0])));
								edtTxtAct[11].setText(String.valueOf(ansArr[1]));
								txtVwMinusO2
										.setVisibility(ansArr[0] < 0 ? View.VISIBLE
												: View.INVISIBLE);

								mathUtilObj.evaluateOutputExp(ansArr, edtTxtAct[8],
										edtTxtAct[11],
										imgVwFrac[imgVwFrac.length - 1]);
							} else {
								// The float result is shown without decimals when it is whole, so
								// 12.0 gives "12"; otherwise it uses three places, so 2.5 gives
								// "2.500". Locale.US keeps a period as the separator so that
								// evaluateResponse's Float.parseFloat can read it.
								float ans = mathUtilObj.returnAns(subMenuPos,
										ViewHelper.parseEditTextInt(edtTxtAct[0]),
										ViewHelper.parseEditTextInt(edtTxtAct[1]));

								int compInt = (int) ans;
								String str = ans == compInt ? String
										.valueOf(Math.abs(compInt)) : String
										.format(Locale.US, "%.3f", Math.abs(ans));
								edtTxtAct[2].setText(str);
								txtVwMinusO1.setVisibility(compInt < 0 ? View.VISIBLE
										: View.INVISIBLE);

								mathUtilObj.formatOutputEdtTxt(edtTxtAct[2]);

								ans = mathUtilObj.returnAns(subMenuPos,
										ViewHelper.parseEditTextInt(edtTxtAct[6]),
										ViewHelper.parseEditTextInt(edtTxtAct[7]));

								compInt = (int) ans;
								str = ans == compInt ? String.valueOf(Math
										.abs(compInt)) : String.format(Locale.US, "%.3f",
										Math.abs(ans));

								edtTxtAct[8].setText(str);
								txtVwMinusO2.setVisibility(compInt < 0 ? View.VISIBLE
										: View.INVISIBLE);

								mathUtilObj.formatOutputEdtTxt(edtTxtAct[8]);
							}

							// The verdict compares row 0 with the mirrored row, and its label uses
							// the same words the spinners are graded against.
							boolean isCorrect = evaluateResponse();
							String resMsg = isCorrect ? "Commutative" : "Not Commutative";
							int fillColor = isCorrect ? ctx.getResources().getColor(
									R.color.l01_et_correct) : ctx.getResources()
									.getColor(R.color.l01_et_incorrect);

							findViewById(R.id.imageViewOutputRes)
									.setBackgroundColor(fillColor);
							TextView txtVwOutputRes = (TextView) findViewById(R.id.textViewOutputRes);
							mathUtilObj.fillRoundRectStroked(txtVwOutputRes,
									fillColor, fillColor, 1, 4f);
							txtVwOutputRes.setText(resMsg);

							AnimResourceUtil.transFadeView(outputLayout, 0.00f,
									1.00f, -40, 0, 0, 0, 300, 1000, false);

							// Locks the operands, the keypad button and Enter so the shown result
							// can't be edited; resetEditText or a menu change re-enables the
							// fields and the button, and showing the keypad from hidden re-enables
							// Enter.
							for (int i = 0; i < txtVwActOpr.length; i++) {
								edtTxtAct[txtVwActOpr[i]].setEnabled(false);
							}

							imgVwKeypad.setEnabled(false);
							imgVwKeypad.setAlpha(0.4f);

							findViewById(1012).setEnabled(false);
							AnimResourceUtil.scaleFadeView(keypadLayout, 192, 312, 1,
									0, 200);
						}
					}
					// Returns before the modStr refresh below; the advance branch refreshes modStr
					// itself when it changes the target.
					return true;

				default:
					v.setBackground(new BitmapDrawable(getResources(), ResourceUtil
							.getPngBitmap("t1_11_14")));
					// maximum input length: one digit, plus one for a leading minus sign
					int numCode = modStr.contains("-") && v.getId() != 1010
							|| (v.getId() == 1010 && !modStr.contains("-")) ? 2
							: 1;
					// Worked cases: "" takes one digit; "5" refuses a digit but takes minus, whose
					// limit is 2; "-" takes one digit; "-5" refuses both digits and minus.
					if (modStr.length() >= numCode) {
						return true;
					}
					// Minus goes through appendInitText and digits through appendText with the key
					// id % 1000, so id 1007 enters 7; both calls return the new cursor position.
					cursorPos = v.getId() == 1010 ? mathUtilObj.appendInitText(
							modEditTxt, "-", cursorPos) : mathUtilObj
							.appendText(modEditTxt,
									String.valueOf(v.getId() % 1000),
									cursorPos);
					break;
				}
				// Keeps modStr in step with the field after every key except Enter.
				modStr = modEditTxt.getText().toString();
			}
			return true;
		}
	}

	/**
	 * On any focus change of an operand field, copies every operand into its mirrored field so the
	 * b ∘ a row shows the current inputs; the index arrays match those in the Enter handler.
	 */
	class EditTextFocusChange implements OnFocusChangeListener {

		public void onFocusChange(View v, boolean hasFocus) {
			int txtVwActOpr[] = menuPos == 3 ? new int[] { 0, 3, 1, 4 }
					: new int[] { 0, 1 };
			int txtVwActOutput[] = menuPos == 3 ? new int[] { 7, 10, 6, 9 }
					: new int[] { 7, 6 };
			for (int i = 0; i < txtVwActOpr.length; i++) {
				edtTxtAct[txtVwActOutput[i]].setText(edtTxtAct[txtVwActOpr[i]]
						.getText());
			}
		}

	}

	/**
	 * Makes a touched operand the keypad target. Returning true consumes the events, so the
	 * EditText's own touch handling doesn't run; the soft keyboard is also hidden explicitly,
	 * leaving the custom keypad as the only input.
	 */
	class EditTextTouchListener implements OnTouchListener {

		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				v.requestFocus();
				// The first touch on a field fades out the tool panel's on-screen text if it is
				// still visible.
				if (toolScreenOst.getVisibility() == View.VISIBLE) {
					AnimResourceUtil.transFadeView(toolScreenOst, 1.00f, 0.00f,
							0, 0, 0, 40, 300, 0, false);
				}
				InputMethodManager imm = (InputMethodManager) ctx
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

				// The border is drawn thicker while pressed and goes back to width 2 on release.
				mathUtilObj.fillRoundRectStroked(v, Color.WHITE,
						retEdtTxtColor(v), 3, 4f);
				break;

			case MotionEvent.ACTION_UP:
				mathUtilObj.fillRoundRectStroked(v, Color.WHITE,
						retEdtTxtColor(v), 2, 4f);

				EditText editText = (EditText) v;
				// The cursor comes from the existing selection, because the field's own touch
				// handling never runs to move it.
				cursorPos = editText.getSelectionStart();

				if (keypadLayout.getVisibility() == View.INVISIBLE) {
					findViewById(1012).setEnabled(true);
					AnimResourceUtil.scaleFadeView(keypadLayout, 192, 312, 0, 1,
							200);
				}

				modEditTxt = editText;
				modStr = modEditTxt.getText().toString();

				enableDisableKeys();
				break;
			}
			return true;
		}

	}

	/**
	 * Handles the tool panel and overlay buttons. A press swaps in a pressed image and also
	 * performs menu and operator choices; a release restores images and runs the other actions.
	 * Returning true on the press keeps each view receiving its release.
	 */
	class ToolsTouchListener implements OnTouchListener {
		@SuppressLint("NewApi")
		public boolean onTouch(View v, MotionEvent event) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				switch (v.getId()) {
				case R.id.backLayout:
					imgVwBack.setImageBitmap(ResourceUtil.getPngBitmap("t1_11_11"));
					break;

				case R.id.resetLayout:
					imgVwReset.setImageBitmap(ResourceUtil.getPngBitmap("t1_11_12"));
					break;

				case R.id.imageViewKeypad:
					imgVwKeypad.setImageBitmap(ResourceUtil.getPngBitmap("t1_11_13"));
					break;

				case R.id.imageViewCheck:
					imgVwCheck.setImageBitmap(ResourceUtil.getPngBitmap("t1_11_27"));
					break;

				case R.id.textViewCloseToast:
					mathUtilObj.fillRoundRectStroked(txtVwCloseToast, 0, ctx
							.getResources().getColor(R.color.l01_heading_bg), 2,
							16f);
					break;

				case R.id.imageViewCloseAns:
					imgVwCloseAns.setImageBitmap(ResourceUtil
							.getPngBitmap("t1_11_72"));
					break;

				case R.id.textViewReset:
					txtVwReset.setBackground(new BitmapDrawable(getResources(),
							ResourceUtil.getPngBitmap("t1_11_28")));
					break;

				case R.id.textViewShowAns:
					txtVwShowAns.setBackground(new BitmapDrawable(getResources(),
							ResourceUtil.getPngBitmap("t1_11_28")));
					break;

				// Menus and operators act on press, so the choice takes effect even if the finger
				// slides off before release.
				case R.id.textViewNatural:
					resetMenu(true, 0);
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
				switch (v.getId()) {
				// Back shows the grid, slides the panel up by 540 dp and re-enables the grid
				// controls.
				case R.id.backLayout:
					imgVwBack.setImageBitmap(ResourceUtil.getPngBitmap("t1_11_03"));

					gridLayout.setVisibility(View.VISIBLE);
					transViewAcc(toolLayout, 0, -540, 300, 0);
					toolLayout.setVisibility(View.INVISIBLE);
					enableDisableGridViews(true);
					break;

				case R.id.resetLayout:
					imgVwReset.setImageBitmap(ResourceUtil.getPngBitmap("t1_11_02"));
					resetEditText();
					break;

				case R.id.imageViewKeypad:
					imgVwKeypad.setImageBitmap(ResourceUtil.getPngBitmap("t1_11_01"));
					if (keypadLayout.getVisibility() == View.INVISIBLE) {
						findViewById(1012).setEnabled(true);
						AnimResourceUtil.scaleFadeView(keypadLayout, 192, 312, 0, 1,
								200);
					} else {
						AnimResourceUtil.scaleFadeView(keypadLayout, 192, 312, 1, 0,
								200);
					}
					break;

				// Grades the spinners and re-enables the grid's reset button.
				case R.id.imageViewCheck:
					imgVwCheck.setImageBitmap(ResourceUtil.getPngBitmap("t1_11_18"));
					evaluateSpinner();
					txtVwReset.setEnabled(true);
					break;

				case R.id.textViewCloseToast:
					mathUtilObj.fillRoundRectStroked(txtVwCloseToast, 0, ctx
							.getResources().getColor(R.color.l01_heading_bg), 1,
							16f);
					AnimResourceUtil.transFadeView(toastPopup, 1.00f, 0.00f, 0, 0,
							0, 60, 200, 0, false);
					AnimResourceUtil.fadeView(toastLayout, 1.0f, 0.00f, 300, 200);

					break;

				case R.id.imageViewCloseAns:
					imgVwCloseAns.setImageBitmap(ResourceUtil
							.getPngBitmap("t1_11_71"));
					txtVwShowAns.setEnabled(true);
					imgVwCloseAns.setEnabled(false);
					AnimResourceUtil.scaleFadeView(ansLayout, 480, 270, 1, 0, 300);

					txtVwReset.setEnabled(true);
					txtVwShowAns.setEnabled(true);
					break;

				// Restores the placeholders through resetSpinner, which disables the spinners,
				// then enables them and the check button again.
				case R.id.textViewReset:
					txtVwReset.setBackground(new BitmapDrawable(getResources(),
							ResourceUtil.getPngBitmap("t1_11_29")));
					resetSpinner();
					enableDisableGridViews(true);
					break;

				case R.id.textViewShowAns:
					txtVwShowAns.setBackground(new BitmapDrawable(getResources(),
							ResourceUtil.getPngBitmap("t1_11_29")));

					enableDisableGridViews(false);
					txtVwShowAns.setEnabled(false);
					imgVwCloseAns.setEnabled(true);
					showAnswer();
					break;

				// Release greys the chosen operator and disables it, so it can't be picked again
				// until another operator is chosen; resetMenu re-enables all four.
				case R.id.subMenuLayout1:
					subMenuViews[0].setBackgroundColor(Color.parseColor("#9E9E9E"));
					subMenuViews[0].setEnabled(false);
					break;

				case R.id.subMenuLayout2:
					subMenuViews[1].setBackgroundColor(Color.parseColor("#9E9E9E"));
					subMenuViews[1].setEnabled(false);
					break;

				case R.id.subMenuLayout3:
					subMenuViews[2].setBackgroundColor(Color.parseColor("#9E9E9E"));
					subMenuViews[2].setEnabled(false);
					break;

				case R.id.subMenuLayout4:
					subMenuViews[3].setBackgroundColor(Color.parseColor("#9E9E9E"));
					subMenuViews[3].setEnabled(false);
					break;
				}
			}
			return true;
		}
	};

	/**
	 * Opens the tool panel for one grid row. A press records which row was touched; a release
	 * selects menu 3 and the operator with the same index, locks that operator button, hides the
	 * grid and slides the panel down.
	 */
	class GridItemTouchListener implements OnTouchListener {
		@SuppressLint("NewApi")
		public boolean onTouch(View v, MotionEvent event) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				v.setBackground(new BitmapDrawable(getResources(), ResourceUtil
						.getPngBitmap("t1_11_36")));

				for (int i = 0; i < txtVwGridBtns.length; i++) {
					if (v == txtVwGridBtns[i]) {
						touchVwPos = i;
						break;
					}
				}
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				v.setBackground(new BitmapDrawable(getResources(), ResourceUtil
						.getPngBitmap("t1_11_35")));
				// Menu first, then operator: resetMenu(true, 3) sets the field colors for menu 3,
				// then resetMenu(false, touchVwPos) picks the operator, so row 2 gives ×.
				resetMenu(true, 3);
				resetMenu(false, touchVwPos);

				subMenuViews[touchVwPos]
						.setBackgroundColor(Color.parseColor("#9E9E9E"));
				subMenuViews[touchVwPos].setEnabled(false);

				gridLayout.setVisibility(View.INVISIBLE);
				transViewAcc(toolLayout, -540, 0, 500, 0);
				AnimResourceUtil.transFadeView(toolScreenOst, 0.00f, 1.00f, 0, 40,
						0, 0, 300, 1000, false);

				// Clears the fields again and hides the keypad so the panel opens empty; the grid
				// controls stay off while the panel is up.
				resetEditText();
				enableDisableGridViews(false);
				keypadLayout.setVisibility(View.INVISIBLE);
			}
			return true;
		}
	}
	
	/**
	 * Attaches the adapter and the selection listener and sizes the spinner to 198 by 40 dp with a
	 * 24 dp left margin. The spinner starts disabled, and callers must enable it separately.
	 */
	public void initSpinner(Spinner spinner,
			ArrayAdapter<String> commonAdapter) {
		commonAdapter.setDropDownViewResource(R.layout.rational_spinner_layout);
		spinner.setAdapter(commonAdapter);
		spinner.setEnabled(false);
		spinner.setBackgroundResource(R.drawable.t1_11_21);
		spinner.setOnItemSelectedListener(new SpinnerItemSelectionListener());

		LinearLayout.LayoutParams lparam = new LinearLayout.LayoutParams(
				ResourceUtil.getDpAsPixelX(198), ResourceUtil.getDpAsPixelX(40));
		lparam.setMargins(ResourceUtil.getDpAsPixelX(24), 0, 0, 0);
		lparam.gravity = Gravity.CENTER;
		spinner.setLayoutParams(lparam);
	}
	
	/**
	 * Drops the placeholder entry the first time a real answer is chosen in a spinner.
	 */
	class SpinnerItemSelectionListener implements
			AdapterView.OnItemSelectedListener {
		public void onItemSelected(AdapterView<?> spinner, View view,
				int position, long id) {
			int spinVwId = -1;
			// commonAdapter is a shared field set here from the spinner id, and spinVwId picks the
			// matching spinner.
			switch (spinner.getId()) {
			case R.id.spinner1:
				commonAdapter = adapter1;
				spinVwId = 0;
				break;
			case R.id.spinner2:
				commonAdapter = adapter2;
				spinVwId = 1;
				break;

			case R.id.spinner3:
				commonAdapter = adapter3;
				spinVwId = 2;
				break;

			case R.id.spinner4:
				commonAdapter = adapter4;
				spinVwId = 3;
				break;
			}

			// A count of 3 means the placeholder is still first. Picking "Not Commutative" at
			// position 2 removes it, leaving two items, and reselects position 1 so the same
			// answer stays shown; later picks see a count of 2 and do nothing.
			if (commonAdapter.getCount() == 3 && position != 0) {
				commonAdapter.remove(commonAdapter.getItem(0));
				spinnerArr[spinVwId].setSelection(position - 1);
			}
		}

		public void onNothingSelected(AdapterView<?> parent) {
		}

	}
}
