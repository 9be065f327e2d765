/*
 * Runs one interactive maths screen in two stages. In the first stage the learner marks each of
 * four number systems as closed or not closed using spinners. In the second stage the learner
 * tries an operation on a number line using an on-screen keypad. The constructor inflates the
 * layout, declareParams wires every view to a touch listener, and playAudio starts narration; only
 * when the narration completes are the grid buttons, keypad and spinners made active. Tapping a
 * grid button calls resetMenu, which sets the static menuPos (system index) and subMenuPos
 * (operation index) and opens the tool layout. Keypad input goes into modEditTxt. The enter key
 * computes a result, decides whether it stays in the chosen system, and draws it on an
 * IntegerOnNumberLine or RationalOnNumberLine that loadNumberLines rebuilds.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l01.t01.sc11;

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

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.AnimResourceUtil;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.CanvasResourceUtil;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.MathsResourceUtil;
import com.bradenor.dalbetro.interaction.g08.s01.l01.numberline.IntegerOnNumberLine;
import com.bradenor.dalbetro.interaction.g08.s01.l01.numberline.NumberLineSystem;
import com.bradenor.dalbetro.interaction.g08.s01.l01.numberline.RationalOnNumberLine;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Registers disposeAll on the screen-destroy listener, so views are released when the screen goes
 * away.
 */
public class CustomView extends DisposableRelativeLayout {
	public Context ctx;
	public RelativeLayout rootContainer;
	public RelativeLayout toolLayout, gridLayout, ansLayout, toastLayout, 
			keypadLayout, canvasLayout, numberLineLayout, outputLayout;
	public LinearLayout keypadCol1, keypadCol2, keypadCol3, toastPopup;
	/**
	 * Six inputs in the order given in declareParams. Indices 2 and 5 are read-only results.
	 * Indices 3, 4 and 5 are the second value of the pairs (0,3), (1,4) and (2,5), used and shown
	 * only when menuPos is 3.
	 */
	public EditText [] edtTxtAct;
	/**
	 * The input the keypad currently writes into; modStr is a copy of its text taken after each
	 * key press and read by the length rule in KeypadTouchListener.
	 */
	public EditText modEditTxt;
	public ImageView [] imgVwFrac;
	public Spinner [] spinnerArr;
	public ArrayAdapter<String> commonAdapter;
	public TextView txtVwMinusO1;
	public RelativeLayout [] subMenuViews;
	public TextView [] menuViews, txtVwSubMenu, txtVwGridBtns;
	public ImageView [] subMenuImgs;
	/**
	 * Row 0 holds the normal icons and row 1 the highlighted icons, both indexed by operation
	 * position.
	 */
	public String [][] subMenuIconRes = { {"t1_11_63","t1_11_65","t1_11_67","t1_11_69"},
											   {"t1_11_64","t1_11_66","t1_11_68","t1_11_70"} };
	public TextView toolScreenOst, txtVwActOpr, 
					txtVwShowAns, txtVwReset, txtVwCloseToast;
	public ImageView imgVwCheck, imgVwKeypad, imgVwBack, imgVwReset, imgVwCloseAns;
	public CanvasResourceUtil canvasObj;
	public MathsResourceUtil mathUtilObj;
	public IntegerOnNumberLine numberLineObj;
	public RationalOnNumberLine numberLineRationalObj;
	public NumberLineSystem numberLineSystem;
	public int [] menuColors;
	/**
	 * Index of the grid button pressed on ACTION_DOWN, read again on ACTION_UP to choose the
	 * operation.
	 */
	public int txtColor, menuHlColor, menuDefColor, menuTapColor, edtTxtColorDef, edtTxtStColor, touchVwPos ;
	/**
	 * Static, so the values are shared by every instance. menuPos and subMenuPos are -1 until a
	 * system and operation are chosen; declareParams resets them for each new view.
	 */
	public static int menuPos, subMenuPos, cursorPos;
	public ArrayAdapter<String> adapter1, adapter2, adapter3, adapter4;
	/**
	 * Set to true by evaluateSpinner and back to false by resetSpinner.
	 */
	public boolean isSubmit;
	/**
	 * Operator symbols shown in txtVwActOpr, indexed by subMenuPos.
	 */
	public String [] subMenuText = {"+","–","×","÷"};
	public String mPlayer, modStr;
	/**
	 * The layout must be inflated and added first, because declareParams locates views with
	 * findViewById on this layout's children. ctx is also assigned before declareParams, which
	 * reads it. declareParams in turn must run before animateScreen, since that fades imgVwCheck
	 * and resetSpinner fills spinnerArr.
	 */
	public CustomView(Context context){
		super(context);
		LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout)inflater.inflate(R.layout.cbse_g08_s01_l01_t01_sc11, null);
		this.addView(rootContainer);
		numberLineSystem = new NumberLineSystem();
		ResourceUtil.forceGcAndNotify();
		ctx = context;
		
		declareParams();
		playAudio();
		
		animateScreen();
		disposeMediaPlayer();
		
	}
	/**
	 * Fades in the heading, the grid, the bottom panel and the check button in that order, with
	 * growing last arguments. It then gives the spinners fresh adapters.
	 */
	private void animateScreen(){
		View txtVwHeading = findViewById(R.id.textViewHeading);
		AnimResourceUtil.transFadeView(txtVwHeading, 0, 1, 0, -40, 0, 0, 300, 500,false);
		View gridContentLayout = findViewById(R.id.gridContentLayout);
		AnimResourceUtil.fadeView(gridContentLayout, 0, 1, 500, 1000);
		View bottomPanel = findViewById(R.id.bottomPanel);
		AnimResourceUtil.fadeView(bottomPanel, 0, 1, 500, 1500);
		AnimResourceUtil.fadeView(imgVwCheck, 0, 1, 500, 2000);
		resetSpinner();
	}
	/**
	 * Registers a destroy callback only; the media player is released inside that callback and,
	 * separately, when playback completes.
	 */
	private void disposeMediaPlayer(){
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
	}
	/**
	 * Looks up every view, loads the colours, attaches the touch listeners and sets the starting
	 * state: no system or operation chosen and the check button disabled.
	 */
	private void declareParams() {
		canvasObj = CanvasResourceUtil.getInstance(ctx);
		mathUtilObj = MathsResourceUtil.getInstance();
		
		toastPopup = (LinearLayout)findViewById(R.id.toastPopup);
		canvasLayout = (RelativeLayout)findViewById(R.id.canvasLayout);
		toastLayout = (RelativeLayout)findViewById(R.id.toastLayout);
		numberLineLayout = (RelativeLayout)findViewById(R.id.numberLineLayout);
		toolLayout = (RelativeLayout)findViewById(R.id.toolLayout);
		gridLayout = (RelativeLayout)findViewById(R.id.gridLayout);
		keypadLayout = (RelativeLayout)findViewById(R.id.keypadLayout);
		outputLayout = (RelativeLayout)findViewById(R.id.outputLayout);
		ansLayout = (RelativeLayout)findViewById(R.id.showAnsLayout);
		
		// The four id arrays must stay the same length, because the loop below is bounded by
		// menuRes.length but indexes all four.
		int [] menuRes = {R.id.textViewNatural,R.id.textViewWhole,R.id.textViewInteger,R.id.textViewRational},
			subMenuRes = { R.id.subMenuLayout1,R.id.subMenuLayout2,R.id.subMenuLayout3,R.id.subMenuLayout4 },
			subMenuImgRes = { R.id.imageViewSubMenu1,R.id.imageViewSubMenu2,R.id.imageViewSubMenu3,R.id.imageViewSubMenu4 },
			subMenuTxtRes = { R.id.textViewAdd, R.id.textViewSub, R.id.textViewMul, R.id.textViewDiv };
		menuViews = new TextView[menuRes.length];
		subMenuViews = new RelativeLayout[subMenuRes.length];
		subMenuImgs = new ImageView[subMenuImgRes.length];
		txtVwSubMenu = new TextView[subMenuTxtRes.length];
		
		for ( int i = 0; i<menuRes.length; i++ ) {
			menuViews[i] = (TextView) findViewById(menuRes[i]);
			subMenuViews[i] = (RelativeLayout) findViewById(subMenuRes[i]);
			txtVwSubMenu[i] = (TextView) findViewById(subMenuTxtRes[i]);
			subMenuImgs[i] = (ImageView) findViewById(subMenuImgRes[i]);
			// Each view gets its own ToolsTouchListener; the listener tells views apart by id, not
			// by instance.
			menuViews[i].setOnTouchListener(new ToolsTouchListener());
			subMenuViews[i].setOnTouchListener(new ToolsTouchListener());
		}
		txtVwMinusO1 = (TextView) findViewById(R.id.textViewMinusO1);
		imgVwFrac = new ImageView[3];
		imgVwFrac[0] = (ImageView) findViewById(R.id.imageViewFrac1);
		imgVwFrac[1] = (ImageView) findViewById(R.id.imageViewFrac2);
		imgVwFrac[2] = (ImageView) findViewById(R.id.imageViewFrac3);
		menuColors = new int[menuRes.length];
		menuColors[0] = ctx.getResources().getColor(R.color.l01_menu1_color);
		menuColors[1] = ctx.getResources().getColor(R.color.l01_menu2_color);
		menuColors[2] = ctx.getResources().getColor(R.color.l01_menu3_color);
		menuColors[3] = ctx.getResources().getColor(R.color.l01_menu4_color);
		// This order fixes what every edtTxtAct index means throughout the class, including the
		// checks for 2 and 5 and the focus order used by the enter key.
		int [] inputEdtTextRes = { R.id.EdtTxtActOp1, R.id.EdtTxtActOp2, R.id.EdtTxtActOutput1,
				R.id.EdtTxtActOp3, R.id.EdtTxtActOp4, R.id.EdtTxtActOutput2 };
		edtTxtAct = new EditText[inputEdtTextRes.length];
		for ( int i = 0; i<inputEdtTextRes.length; i++ ) {
			edtTxtAct[i] = (EditText) findViewById(inputEdtTextRes[i]);
			edtTxtAct[i].setText("");
			// The result fields are disabled so only computed text appears in them. The other
			// fields get EditTextTouchListener, which hides the soft keyboard so input comes only
			// from the custom keypad; long-click is turned off.
			if ( i == 2 || i == 5 ) {
				edtTxtAct[i].setEnabled(false);
				ResourceUtil.setScaledTextSize(edtTxtAct[i], 22);
			} else {
				edtTxtAct[i].setOnTouchListener(new EditTextTouchListener());
				edtTxtAct[i].setLongClickable(false);
			}
		}
		int [] gridViewsRes = {R.id.textViewBtn1, R.id.textViewBtn2, R.id.textViewBtn3, R.id.textViewBtn4 },
			spinnersRes = { R.id.spinner1, R.id.spinner2, R.id.spinner3, R.id.spinner4 };
		txtVwGridBtns = new TextView[gridViewsRes.length];
		spinnerArr = new Spinner[spinnersRes.length];
		// gridViewsRes.length bounds both arrays, so the grid buttons and the spinners must pair
		// one to one.
		for ( int i = 0; i < gridViewsRes.length; i++ ){
			spinnerArr[i] = (Spinner) findViewById(spinnersRes[i]);
			txtVwGridBtns[i] = (TextView) findViewById(gridViewsRes[i]);
		}
		
		toolScreenOst = (TextView) findViewById(R.id.textViewToolOst);
		txtVwActOpr = (TextView) findViewById(R.id.txtVwActOperator);
		txtVwReset = (TextView) findViewById(R.id.textViewReset);
		txtVwShowAns = (TextView) findViewById(R.id.textViewShowAns);
		txtVwCloseToast = (TextView) findViewById(R.id.textViewCloseToast);
		
		imgVwBack = (ImageView) findViewById(R.id.imageViewBack);
		imgVwReset = (ImageView) findViewById(R.id.imageViewReset);
		imgVwKeypad = (ImageView) findViewById(R.id.imageViewKeypad);
		imgVwCheck = (ImageView) findViewById(R.id.imageViewCheck);
		imgVwCloseAns = (ImageView) findViewById(R.id.imageViewCloseAns);
		keypadCol1 = (LinearLayout) findViewById(R.id.keypadCol1);
		keypadCol2 = (LinearLayout) findViewById(R.id.keypadCol2);
		keypadCol3 = (LinearLayout) findViewById(R.id.keypadCol3);
		
		txtColor = getResources().getColor(R.color.l01_text_color);
		menuDefColor = getResources().getColor(R.color.l01_menu_def_color);
		menuTapColor = getResources().getColor(R.color.l01_menu_tap_color);
		menuHlColor = getResources().getColor(R.color.l01_menu_hl_color);
		edtTxtColorDef = getResources().getColor(R.color.l01_et_def);
		// A value of -1 marks that nothing is selected yet; resetMenu replaces it with a real
		// index before any arithmetic reads it.
		menuPos = -1;
		subMenuPos = -1;
		isSubmit = false;
		findViewById(R.id.backLayout).setOnTouchListener(new ToolsTouchListener());
		findViewById(R.id.resetLayout).setOnTouchListener(new ToolsTouchListener());
		imgVwKeypad.setOnTouchListener(new ToolsTouchListener());
		imgVwCheck.setOnTouchListener(new ToolsTouchListener());
		txtVwReset.setOnTouchListener(new ToolsTouchListener());
		txtVwShowAns.setOnTouchListener(new ToolsTouchListener());
		imgVwCloseAns.setOnTouchListener(new ToolsTouchListener());
		txtVwCloseToast.setOnTouchListener(new ToolsTouchListener());
		toastLayout.setOnTouchListener(new ToolsTouchListener());
		ansLayout.setOnTouchListener(new ToolsTouchListener());
		mPlayer = "cbse_g08_s01_l01_t01_sc11";
		// Stays disabled until narration completion calls enableDisableGridViews(true).
		imgVwCheck.setEnabled(false);
		mathUtilObj.fillRoundRectStroked(toolScreenOst, txtColor, txtColor, 2, 4F);
		mathUtilObj.fillRoundRectStroked(txtVwCloseToast, 0, 
				ctx.getResources().getColor(R.color.l01_heading_bg), 1, 16F);
	}
	/**
	 * On ACTION_DOWN it shows a pressed image or selects a menu; on ACTION_UP it performs the
	 * action. It always returns true so the view keeps receiving the UP event.
	 */
	class ToolsTouchListener implements OnTouchListener {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			if ( event.getAction() == MotionEvent.ACTION_DOWN ) {
				switch ( v.getId() ) {
				case R.id.backLayout:
					imgVwBack.setImageBitmap(ResourceUtil.getPngBitmap("t1_11_11"));
					break;
				case R.id.resetLayout:
					imgVwReset.setImageBitmap(ResourceUtil.getPngBitmap("t1_11_12"));
					break;
				case R.id.imageViewCheck:
					imgVwCheck.setImageBitmap(ResourceUtil.getPngBitmap("t1_11_27"));
					break;
				case R.id.textViewReset:
					txtVwReset.setBackground(new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_11_28")));
					break;
				// Pressing an operation selects it immediately and reloads the number line. The
				// matching UP case then greys the button and disables it until resetMenu
				// re-enables all four.
				case R.id.subMenuLayout1: 
					resetMenu(false,0,true);		
					break;
				case R.id.subMenuLayout2: 
					resetMenu(false,1,true);		
					break;
				case R.id.subMenuLayout3: 
					resetMenu(false,2,true);		
					break;
				case R.id.subMenuLayout4: 
					resetMenu(false,3,true);		
					break;
				// Pressing a system row selects that system and recolours the inputs with its
				// colour.
				case R.id.textViewNatural:
					resetMenu(true,0,true);
					break;
				case R.id.textViewWhole:
					resetMenu(true,1,true);
					break;
				case R.id.textViewInteger:
					resetMenu(true,2,true);
					break;
				case R.id.textViewRational:
					resetMenu(true,3,true);
					break;
				case R.id.imageViewKeypad:
					imgVwKeypad.setImageBitmap(ResourceUtil.getPngBitmap("t1_11_13"));
					break;
				case R.id.textViewShowAns:
					txtVwShowAns.setBackground(new BitmapDrawable(getResources(),
							ResourceUtil.getPngBitmap("t1_11_28")));
					break;
				case R.id.imageViewCloseAns:
					imgVwCloseAns.setImageBitmap(ResourceUtil.getPngBitmap("t1_11_72"));
					break;
				case R.id.textViewCloseToast:
					mathUtilObj.fillRoundRectStroked(txtVwCloseToast, 0,
							ctx.getResources().getColor(R.color.l01_heading_bg), 2, 16F);
					break;
				}
			} else if ( event.getAction() == MotionEvent.ACTION_UP ) {
				switch ( v.getId() ) {
				// Returns to the grid. transViewAcc with a non-zero target slides the tool layout
				// up by 540 px, and the grid controls become usable again.
				case R.id.backLayout:
					imgVwBack.setImageBitmap(ResourceUtil.getPngBitmap("t1_11_03"));
					gridLayout.setVisibility(View.VISIBLE);
					transViewAcc(toolLayout, 0, -540, 300, 0);
					toolLayout.setVisibility(View.INVISIBLE);
					enableDisableGridViews(true);
					break;
				// Clears the inputs and rebuilds the number line for the current system and
				// operation.
				case R.id.resetLayout:
					imgVwReset.setImageBitmap(ResourceUtil.getPngBitmap("t1_11_02"));
					resetEditText();
					loadNumberLines();
					break;
				// Grades the four spinners and allows the reset text to be used.
				case R.id.imageViewCheck:
					imgVwCheck.setImageBitmap(ResourceUtil.getPngBitmap("t1_11_18"));
					evaluateSpinner();
					txtVwReset.setEnabled(true);
					break;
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
				case R.id.textViewReset:
					txtVwReset.setBackground(new BitmapDrawable(getResources(),
							ResourceUtil.getPngBitmap("t1_11_29")));
					resetSpinner();
					enableDisableGridViews(true);
					break;
				// Toggles the keypad. With the defaults 1 to 0 it hides; when it is invisible the
				// values flip to 0 to 1 and the enter key, which has id 1012 only after
				// initKeyboard, is enabled.
				case R.id.imageViewKeypad:
					imgVwKeypad.setImageBitmap(ResourceUtil.getPngBitmap("t1_11_01"));
					int fromKey = 1, toKey = 0;
					if ( keypadLayout.getVisibility() == View.INVISIBLE ) {
						findViewById(1012).setEnabled(true);
						fromKey=0;toKey=1;
					}
					AnimResourceUtil.scaleFadeView(keypadLayout, 192, 312, fromKey, toKey, 200);
					break;
				// Opens the answer panel and disables this button until the panel is closed.
				case R.id.textViewShowAns:
					txtVwShowAns.setBackground(new BitmapDrawable(getResources(),
							ResourceUtil.getPngBitmap("t1_11_29")));
					txtVwShowAns.setEnabled(false);
					imgVwCloseAns.setEnabled(true);
					showAnswer();
					break;
				case R.id.imageViewCloseAns:
					imgVwCloseAns.setImageBitmap(ResourceUtil.getPngBitmap("t1_11_71"));
					txtVwShowAns.setEnabled(true);
					imgVwCloseAns.setEnabled(false);
					AnimResourceUtil.scaleFadeView(ansLayout, 480, 270, 1, 0, 300);
					txtVwReset.setEnabled(true);
					txtVwShowAns.setEnabled(true);
					break;
				// Restores the thin stroke, then fades out the popup and its covering layer.
				case R.id.textViewCloseToast:
					mathUtilObj.fillRoundRectStroked(txtVwCloseToast, 0,
							ctx.getResources().getColor(R.color.l01_heading_bg), 1, 16F);
					AnimResourceUtil.transFadeView(toastPopup, 1, 0, 0, 0, 0, 60, 200, 0, false);
					AnimResourceUtil.fadeView(toastLayout, 1, 0, 300, 200);
					break;
				}
			}
			return true;
		}
	}
	/**
	 * On ACTION_DOWN it focuses the field, hides the hint text, hides the soft keyboard and
	 * thickens the border. On ACTION_UP it records the cursor, shows the keypad and makes this
	 * field the keypad target.
	 */
	class EditTextTouchListener implements OnTouchListener {
		@Override
		public boolean onTouch(View v, MotionEvent event){
			int action = event.getAction();
			if ( action == MotionEvent.ACTION_DOWN ) {
				v.requestFocus();
				if ( toolScreenOst.getVisibility() == View.VISIBLE ) {
					AnimResourceUtil.transFadeView(toolScreenOst, 1, 0, 0, 0, 0, 40, 300, 0,false);
				}
				InputMethodManager imm = (InputMethodManager)ctx.getSystemService(
				      Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
				mathUtilObj.fillRoundRectStroked(v, 0xFFFFFFFF, retEdtTxtColor(v), 3, 4F);
				
			} else if ( action == MotionEvent.ACTION_UP ) {
				mathUtilObj.fillRoundRectStroked(v, 0xFFFFFFFF, retEdtTxtColor(v), 2, 4F);
				EditText obj = (EditText)v;
				// The selection start becomes the insert and delete point used by appendText,
				// appendInitText and delText.
				cursorPos = obj.getSelectionStart();
				if ( keypadLayout.getVisibility() == View.INVISIBLE ) {
					findViewById(1012).setEnabled(true);
					AnimResourceUtil.scaleFadeView(keypadLayout, 192, 312, 0, 1, 200);
				}
				modEditTxt = obj;
				modStr = modEditTxt.getText().toString();
				// Refreshes the keys for the new target, because whether the 0 key is enabled in
				// rational mode depends on which field has focus.
				enableDisableKeys();
			}
			return true;
		}
	}
	/**
	 * Clears all six inputs, re-enables the editable ones, and shows the second row and fraction
	 * images only for menuPos 3. For example, with menuPos 2 the value is GONE, so only inputs 0
	 * to 2 remain. Focus and the keypad target go back to input 0 with the cursor at 0.
	 */
	private void resetEditText(){
		for ( int i = 0; i<edtTxtAct.length; i++ ) {
			edtTxtAct[i].getText().clear();
			if ( i != 2 && i != 5 )
				edtTxtAct[i].setEnabled(true);
			if ( i > 2 )
				edtTxtAct[i].setVisibility(View.GONE);
		}
		int val = (menuPos==3)?View.VISIBLE:View.GONE;
		for ( int i = 3; i < edtTxtAct.length; i++ ) {
			edtTxtAct[i].setVisibility(val);
			imgVwFrac[i-3].setVisibility(val);
		}
		txtVwMinusO1.setVisibility(View.INVISIBLE);
		edtTxtAct[0].requestFocus();
		modEditTxt = edtTxtAct[0];
		modStr = modEditTxt.getText().toString();
		// Both result fields get the same centred 64 by 48 dp size on every reset.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				ResourceUtil.getDpAsPixelX(64), ResourceUtil.getDpAsPixelX(48)
				);
		params.gravity = Gravity.CENTER;
		edtTxtAct[2].setLayoutParams(params);
		edtTxtAct[5].setLayoutParams(params);
		cursorPos = 0;
		imgVwKeypad.setEnabled(true);
		imgVwKeypad.setAlpha(1F);
		// The previous result message is faded out only when it is showing.
		if ( outputLayout.getVisibility() == View.VISIBLE ) {
			AnimResourceUtil.fadeView(outputLayout, 1, 0, 200, 0);
		}
		enableDisableKeys();
	}
	/**
	 * Before initKeyboard no view has id 1000, so the guard skips everything. Key 1000, labelled
	 * 0, is disabled for menuPos 0, and for menuPos 3 when input 3 or 4 has focus. Key 1010, the
	 * minus key, is disabled for menuPos 0 and 1. Disabled keys are drawn at 0.4 alpha.
	 */
	private void enableDisableKeys(){
		if ( findViewById(1000) != null ) {
			boolean enablePad = true, enableMinus = true;
			if ( menuPos == 0 )
				enablePad = false;
			else if ( menuPos == 3 && (edtTxtAct[3].hasFocus() || edtTxtAct[4].hasFocus()) )
				enablePad = false;
			ViewHelper.setKeyEnabledAlpha(this, 1000, enablePad, 1000, (enablePad)?1F:.4F);
			if ( menuPos == 0 || menuPos == 1 )
				enableMinus = false;
			ViewHelper.setKeyEnabledAlpha(this, 1010, enableMinus, 1010, (enableMinus)?1F:.4F);
		}
	}
	/**
	 * Enables or disables the four spinners and the check button together, and swaps the check
	 * image to match.
	 */
	private void enableDisableGridViews(boolean isEnabled){
		for ( int i = 0; i < txtVwGridBtns.length; i++ )
			spinnerArr[i].setEnabled(isEnabled);
		imgVwCheck.setEnabled(isEnabled);
		imgVwCheck.setImageBitmap(
				ResourceUtil.getPngBitmap((isEnabled)?"t1_11_18":"t1_11_27"));
	}
	/**
	 * The expected answer is "Closed" for indices 0 to 2 and "Not Closed" for index 3. A correct
	 * spinner shows its label on the grid button and is locked. A wrong one only changes
	 * background and stays enabled for another try; the prompt row never matches either answer.
	 */
	private void evaluateSpinner(){
		isSubmit = true;
		for ( int i = 0; i < spinnerArr.length; i++ ) {
			// Only the last number system is not closed
			String ansStr = (i == spinnerArr.length-1)?"Not Closed":"Closed";
			if ( spinnerArr[i].getSelectedItem().equals(ansStr) ) {
				txtVwGridBtns[i].setText(ctx.getResources().getString(
						ansStr.equals("Closed")?R.string.t1sc10_closed:R.string.t1sc10_nclosed));
				spinnerArr[i].setEnabled(false);
				spinnerArr[i].setBackgroundResource(R.drawable.t1_11_22);
			} else {
				spinnerArr[i].setBackgroundResource(R.drawable.t1_11_22a);
			}
		}
	}
	/**
	 * Each spinner gets its own adapter backed by its own ArrayList, because the selection
	 * listener removes the prompt row. An ArrayAdapter over the fixed-size list from Arrays.asList
	 * would throw UnsupportedOperationException on remove.
	 */
	private void resetSpinner(){
		isSubmit = false;
		String [] rowDataArr = {"Select your answer\t","Closed","Not Closed"};
		adapter1 = new ArrayAdapter<String>(ctx,R.layout.rational_spinner_layout,new ArrayList<String>(Arrays.asList(rowDataArr)));
		adapter2 = new ArrayAdapter<String>(ctx,R.layout.rational_spinner_layout,new ArrayList<String>(Arrays.asList(rowDataArr)));
		adapter3 = new ArrayAdapter<String>(ctx,R.layout.rational_spinner_layout,new ArrayList<String>(Arrays.asList(rowDataArr)));
		adapter4 = new ArrayAdapter<String>(ctx,R.layout.rational_spinner_layout,new ArrayList<String>(Arrays.asList(rowDataArr)));
		initSpinner(spinnerArr[0],adapter1);
		initSpinner(spinnerArr[1],adapter2);
		initSpinner(spinnerArr[2],adapter3);
		initSpinner(spinnerArr[3],adapter4);
		for ( int i = 0; i < txtVwGridBtns.length; i++ )
			txtVwGridBtns[i].setText("");
	}
	/**
	 * Spinners start disabled and are enabled only by enableDisableGridViews(true).
	 */
	public void initSpinner(Spinner spn, ArrayAdapter<String> adapter) {
		adapter.setDropDownViewResource(R.layout.rational_spinner_layout);
		spn.setAdapter(adapter);
		spn.setEnabled(false);
		spn.setBackgroundResource(R.drawable.t1_11_21);
		spn.setOnItemSelectedListener(new SpinnerItemSelectionListener());
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				ResourceUtil.getDpAsPixelX(198), ResourceUtil.getDpAsPixelX(40)
				);
		params.setMargins(ResourceUtil.getDpAsPixelX(24), 0, 0, 0);
		params.gravity = Gravity.CENTER;
		spn.setLayoutParams(params);
	}
	/**
	 * Maps the spinner id to its adapter and index. For example, with three rows, picking "Not
	 * Closed" at position 2 removes the prompt, leaving two rows, and reselects position 1 so the
	 * same answer stays shown. Later picks see a count of 2 and change nothing. The selection made
	 * when an adapter is set has position 0, so it is ignored.
	 */
	class SpinnerItemSelectionListener implements AdapterView.OnItemSelectedListener {
		@Override
		public void onItemSelected(AdapterView<?> spinner, View v, int position, long id) {
			int i = -1;
			switch ( spinner.getId() ) {
			case R.id.spinner1: 
				commonAdapter = adapter1; 
				i=0;
				break;
			case R.id.spinner2:
				commonAdapter = adapter2;
				i=1;
				break;
			case R.id.spinner3:
				commonAdapter = adapter3;
				i=2;
				break;
			case R.id.spinner4:
				commonAdapter = adapter4;
				i=3;
				break;
			}
			// Drop the prompt row once a real answer has been picked
			if ( commonAdapter.getCount() == 3 && position != 0 ) {
				commonAdapter.remove(commonAdapter.getItem(0));
				spinnerArr[i].setSelection(position-1);
			}
		}
		@Override
		public void onNothingSelected(AdapterView<?> arg0) {
		}
	}
	/**
	 * The four operand fields use the selected system's stroke colour, set in resetMenu; both
	 * result fields use the default colour.
	 */
	private int retEdtTxtColor(View v){
		int color = edtTxtColorDef;
		switch ( v.getId() ) {
		case R.id.EdtTxtActOp1:
		case R.id.EdtTxtActOp2:
		case R.id.EdtTxtActOp3:
		case R.id.EdtTxtActOp4:
			color = edtTxtStColor;
			break;
		}
		return color;
	}
	/**
	 * On ACTION_UP it selects system index 3 and the operation matching the grid row, then greys
	 * that operation. It hides the grid, slides the tool layout down into place and locks the
	 * grid. Both resetMenu calls pass false for the number line, so it is loaded once, after both
	 * menuPos and subMenuPos are set, because loadNumberLines reads both.
	 */
	class GridItemTouchListener implements OnTouchListener {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			int action = event.getAction();
			if ( action == MotionEvent.ACTION_DOWN ) {
				v.setBackground(new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_11_36")));
				for ( int i = 0; i< txtVwGridBtns.length; i++ ){
					if ( v == txtVwGridBtns[i] ) {
						touchVwPos = i;
						break;
					}
				}
			} else if ( event.getAction() == MotionEvent.ACTION_UP ) {
				v.setBackground(new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_11_35")));
				resetMenu(true,3,false);
				resetMenu(false,touchVwPos,false);
				subMenuViews[touchVwPos].setBackgroundColor(Color.parseColor("#9E9E9E"));
				subMenuViews[touchVwPos].setEnabled(false);
				gridLayout.setVisibility(View.INVISIBLE);
				transViewAcc(toolLayout, -540, 0, 500, 0);
				AnimResourceUtil.transFadeView(toolScreenOst, 0, 1, 0, 40, 0, 0, 300, 1000,false);
				resetEditText();
				loadNumberLines();
				enableDisableGridViews(false);
				keypadLayout.setVisibility(View.INVISIBLE);
			}
			return true;
		}
	}
	/**
	 * A target of 0 means sliding into place: the view gets a bounce interpolator and becomes
	 * visible. Any other target uses deceleration and hides the view at once. For example,
	 * (toolLayout, -540, 0, 500, 0) slides in from 540 px above over 500 ms.
	 */
	private void transViewAcc(View v, int fromY, int toY, int dur, int delay) {
		TranslateAnimation transAnim = new TranslateAnimation(0, 0, fromY, toY);
		transAnim.setDuration(dur);
		transAnim.setStartOffset(delay);
		if ( toY == 0 ) {
			transAnim.setInterpolator(new BounceInterpolator());
			v.setVisibility(View.VISIBLE);
		} else {
			transAnim.setInterpolator(new DecelerateInterpolator());
			v.setVisibility(View.INVISIBLE);
		}
		v.startAnimation(transAnim);
	}
	/**
	 * With isMainRowTapped true, edtTxtStColor is set before the input loop so retEdtTxtColor
	 * returns the new system colour. All rows are outlined, and then only the selected row is
	 * filled with white text. Otherwise it resets every operation to its normal icon and
	 * highlights pos. Both branches then clear the inputs and refresh the keys.
	 */
	private void resetMenu(boolean isMainRowTapped,int pos,boolean isLoadNL){
		if ( isMainRowTapped ) {
			edtTxtStColor = menuColors[pos];
			for ( int i = 0; i < menuViews.length; i++ ) {
				menuViews[i].setEnabled(true);
				mathUtilObj.fillRoundRectStroked(menuViews[i], 0, menuColors[i], 
						ResourceUtil.getDpAsPixelX(2), ResourceUtil.getDpAsPixelX(16));
				menuViews[i].setTextColor(txtColor);
			}
			for ( int i = 0; i<edtTxtAct.length; i++ ) {
				// The i%3 test gives 2 for indices 2 and 5, so the result fields get the default
				// fill and the operand fields get white.
				int color = ((i%3)!=2)?0xFFFFFFFF:edtTxtColorDef;
				mathUtilObj.fillRoundRectStroked(edtTxtAct[i], color, retEdtTxtColor(edtTxtAct[i]), 2, 4F);
			}
			menuPos = pos;
			mathUtilObj.fillRoundRectBgColor(menuViews[menuPos], menuColors[menuPos], 
					ResourceUtil.getDpAsPixelX(16));
			menuViews[menuPos].setTextColor(0xFFFFFFFF);
			imgVwKeypad.setEnabled(true);
			imgVwKeypad.setAlpha(1F);
		} else {
			for ( int i = 0; i<menuViews.length; i++ ) {
				subMenuViews[i].setBackgroundColor(0);
				subMenuImgs[i].setImageBitmap(ResourceUtil.getPngBitmap(subMenuIconRes[0][i]));
				txtVwSubMenu[i].setTextColor(txtColor);
				subMenuViews[i].setEnabled(true);
			}
			subMenuPos = pos;
			txtVwSubMenu[pos].setTextColor(0xFFFFFFFF);
			subMenuImgs[pos].setImageBitmap(ResourceUtil.getPngBitmap(subMenuIconRes[1][pos]));
			subMenuViews[pos].setBackgroundColor(Color.parseColor("#42A5F5"));
			txtVwActOpr.setText(subMenuText[pos]);
		}
		resetEditText();
		enableDisableKeys();
		if ( isLoadNL )
			loadNumberLines();
	}
	/**
	 * On ACTION_DOWN it shows a pressed image; enter has its own. On ACTION_UP, 1011 deletes, 1012
	 * advances focus or evaluates, and any other id is a digit or the minus key.
	 */
	class KeypadTouchListener implements OnTouchListener {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			if ( event.getAction() == MotionEvent.ACTION_DOWN ) {
				String bgStr = "t1_11_15";
				if ( v.getId() == 1012 )
					bgStr = "t1_11_17";
				v.setBackground(new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap(bgStr)));
			} else if ( event.getAction() == MotionEvent.ACTION_UP ) {
				int id = v.getId();
				if ( id == 1011 ) {
					v.setBackground(new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_11_14")));
					cursorPos = mathUtilObj.delText(modEditTxt, cursorPos);
				} else if ( id == 1012 ) {
					v.setBackground(new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_11_16")));
					// The focus order is 0, 3, 1, 4 for menuPos 3 and 0, 1 otherwise, and next
					// wraps to the first index after the last.
					int [] editViewsIdx = (menuPos==3)?new int[]{0,3,1,4}:new int[]{0,1};
					// Move focus to the next empty input
					for ( int i = 0; i < editViewsIdx.length; i++ ){
						int next = (i==editViewsIdx.length-1)?0:i+1;
						if ( edtTxtAct[editViewsIdx[i]].hasFocus() && ViewHelper.equalsEditTextObject(edtTxtAct[editViewsIdx[next]], "") && 
								!ViewHelper.equalsEditTextObject(edtTxtAct[editViewsIdx[i]], "") ){
							if ( validateEditTextStr(edtTxtAct[editViewsIdx[i]]) == 0 ) {
								edtTxtAct[editViewsIdx[next]].requestFocus();
								edtTxtAct[editViewsIdx[i]].setEnabled(false);
								modEditTxt = edtTxtAct[editViewsIdx[next]];
								modStr = modEditTxt.getText().toString();
								cursorPos = 0;
								enableDisableKeys();
								break;
							}
						}
					}
					// Evaluation runs only when every field in the order is filled and the current
					// target is not empty.
					boolean isEmpty = false;
					for ( int i = 0; i < editViewsIdx.length; i++ ){
						if ( ViewHelper.equalsEditTextObject(edtTxtAct[editViewsIdx[i]], "") ) {
							isEmpty = true;
							break;
						}
					}
					if ( !isEmpty && !ViewHelper.equalsEditTextObject(modEditTxt, "") ) {
						int errCode = 0, decCode = 2;
						boolean isCorrect = false;
						// Checks all six fields and stops at the first -1, so only one warning is
						// raised and errCode keeps that -1.
						for ( int i = 0; i < edtTxtAct.length; i++ ) {
							if ( (errCode=validateEditTextStr(edtTxtAct[i])) == -1 ) {
								break;
							}
						}
						if ( errCode == 0 ) {
							if ( menuPos == 3 ) {
								// The op array is ordered as (first value, its second value, other
								// value, its second value), following the pairs (0,3) and (1,4).
								int [] op = {ViewHelper.parseEditTextInt(edtTxtAct[0]),
										ViewHelper.parseEditTextInt(edtTxtAct[3]),
										ViewHelper.parseEditTextInt(edtTxtAct[1]),
										ViewHelper.parseEditTextInt(edtTxtAct[4]) };
								// Only division by a zero second numerator skips the calculation.
								// decCode then keeps its initial 2, so the reply is the
								// division-by-zero text and isCorrect stays false.
								if ( op[2] != 0 || subMenuPos != 3 ) {
									int [] resArr = mathUtilObj.returnRationalAns(subMenuPos, op[0], op[1], op[2], op[3]);
									// Absolute values are shown, and the sign appears only through
									// txtVwMinusO1 when either part is negative. For example, {-3,
									// 4} shows 3 and 4 with the minus visible.
									edtTxtAct[2].setText(String.valueOf(Math.abs(resArr[0])));
									edtTxtAct[5].setText(String.valueOf(Math.abs(resArr[1])));
									txtVwMinusO1.setVisibility((resArr[0] < 0 || resArr[1] < 0)?View.VISIBLE:View.INVISIBLE);
									mathUtilObj.evaluateOutputExp(resArr,edtTxtAct[2],edtTxtAct[5],imgVwFrac[imgVwFrac.length-1]);
									// In rational mode the result counts as inside the system,
									// giving decCode 0, unless the operation index is 3 and input
									// 1 reads exactly "0".
									isCorrect = (!(subMenuPos == 3 && ViewHelper.equalsEditTextObject(edtTxtAct[1], "0")))?true:false;
									decCode = isCorrect?0:1;
									// A zero first part forces the second part to 1, which also
									// meets the test below, so the lower result field and fraction
									// image are hidden and the number line receives x/1.
									if ( resArr[0] == 0 ) resArr[1] = 1;
									if ( Math.abs(resArr[1]) == 1 ) {
										edtTxtAct[5].setVisibility(View.GONE);
										imgVwFrac[2].setVisibility(View.GONE);
									}
									numberLineSystem.showAditionOnRational(numberLineRationalObj, new float[]{op[0], op[1]},
											new float[]{op[2], op[3]},
											new float[]{resArr[0], resArr[1]},4);
								}
							} else {
								int op1 = ViewHelper.parseEditTextInt(edtTxtAct[0]),
									op2 = ViewHelper.parseEditTextInt(edtTxtAct[1]);
								if ( op2 != 0 || subMenuPos != 3 ) {
									// Division outside rational mode goes through
									// returnRationalAns with both second values set to 1. A second
									// result field appears only when the absolute value of
									// resArr[1] is not 1, and evaluateResponse decides whether the
									// quotient belongs to the system.
									if ( subMenuPos == 3 ) {
										int [] resArr = mathUtilObj.returnRationalAns(subMenuPos, op1, 1, op2, 1);
										edtTxtAct[2].setText(String.valueOf(Math.abs(resArr[0])));
										if ( Math.abs(resArr[1]) != 1 ) {
											edtTxtAct[5].setText(String.valueOf(Math.abs(resArr[1])));
											edtTxtAct[5].setVisibility(View.VISIBLE);
											imgVwFrac[2].setVisibility(View.VISIBLE);
										}
										txtVwMinusO1.setVisibility((resArr[0] < 0 || resArr[1] < 0)?
												View.VISIBLE:View.INVISIBLE);
										mathUtilObj.evaluateOutputExp(resArr,edtTxtAct[2],edtTxtAct[5],imgVwFrac[imgVwFrac.length-1]);
										isCorrect = evaluateResponse();
										decCode = isCorrect?0:1;
										// When both parts are 0, the second part becomes 1 before
										// drawing.
										if ( resArr[0] == 0 && resArr[1] == 0 ) resArr[1] = 1;
										numberLineSystem.showAditionOnRational(numberLineRationalObj, new float[]{op1, 1},
												new float[]{op2, 1},
												new float[]{resArr[0], resArr[1]},4);
									} else {
										// An integral float is shown as an integer, and anything
										// else with three decimals. For example, 12.0 gives "12"
										// and 2.5 gives "2.500". The sign is taken from the
										// truncated int res.
										float resFl = mathUtilObj.returnAns(subMenuPos, op1, op2);
										int res = (int) resFl;
										String resStr = "";
										if ( resFl == (float)res )
											resStr = String.valueOf(Math.abs(res));
										else
											resStr = String.format("%.3f", Math.abs(resFl));
										edtTxtAct[2].setText(resStr);
										txtVwMinusO1.setVisibility((res < 0)?View.VISIBLE:View.INVISIBLE);
										mathUtilObj.formatOutputEdtTxt(edtTxtAct[2]);
										isCorrect = evaluateResponse();
										// menuPos+1 is passed as the last argument, so each system
										// index maps to a value from 1 to 4.
										numberLineSystem.showIntegerAdditionResult(numberLineObj,
												op1, op2,res, menuPos+1);
										decCode = isCorrect?0:1;
									}
								}
							}
							// Green or red depends on isCorrect, and the text depends on decCode.
							// The inputs, keypad toggle and enter key are then locked until a
							// reset. All of this is skipped when errCode is -1, so a field ending
							// in "-" stays editable.
							int color = (isCorrect)?ctx.getResources().getColor(R.color.l01_et_correct):
								ctx.getResources().getColor(R.color.l01_et_incorrect);
							findViewById(R.id.imageViewOutputRes).setBackgroundColor(color);
							TextView txtVwOutputRes = (TextView) findViewById(R.id.textViewOutputRes);
							mathUtilObj.fillRoundRectStroked(txtVwOutputRes, color, color, 1, 4F);
							txtVwOutputRes.setText(retResponseTxt(decCode));
							AnimResourceUtil.transFadeView(outputLayout, 0, 1, -16, 0, 0, 0, 200, 1000, false);
							for ( int i = 0; i < editViewsIdx.length; i++ ){
								edtTxtAct[editViewsIdx[i]].setEnabled(false);
							}
							imgVwKeypad.setEnabled(false);
							imgVwKeypad.setAlpha(.4F);
							findViewById(1012).setEnabled(false);
							AnimResourceUtil.scaleFadeView(keypadLayout, 192, 312, 1, 0, 200);
						}
					} 
					// Returning here skips the modStr refresh at the end, which applies only to
					// character keys.
					return true;
				} else {
					// Each field holds one digit plus an optional minus. A digit needs an empty
					// field, or a lone "-". A minus needs no minus yet and at most one character
					// already present. For example, "" then 7 gives "7"; "7" then 3 is rejected;
					// "7" then minus goes through appendInitText; "-4" then minus is rejected.
					boolean isIllegal = false;
					if ( modStr.contains("-") ) {
						if ( id != 1010 )
							isIllegal = true;
					} else {
						if ( id == 1010 )
							isIllegal = true;
					}
					v.setBackground(new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_11_14")));
					
					if ( modStr.length() >= ((isIllegal)?2:1) )
						return true;
					if ( id == 1010 ) {
						cursorPos = mathUtilObj.appendInitText(modEditTxt, "-", cursorPos);
					} else {
						// The digit is the key id minus 1000; for example, 1007 gives "7".
						cursorPos = mathUtilObj.appendText(modEditTxt,String.valueOf(id%1000), cursorPos);
					}
				}
				modStr = modEditTxt.getText().toString();
			}
			return true;
		}
	}
	/**
	 * Codes 0 and 1 report the result inside or outside the system, and 2 reports division by
	 * zero; any other code returns an empty string.
	 */
	private String retResponseTxt(int decCode){
		String responseStr = "";
		switch ( decCode ) {
		case 0: responseStr = "The result lies within\nthis number system.";
				break;
		case 1: responseStr = "The result does not lie in this\n" +
				"number system. Therefore,\n" +
				"this number system is not\n" +
				"closed under this operation.";
				break;
		case 2: responseStr = "Division by zero is not defined.\n" +
				"Therefore, this number system is\n" +
				"not closed under this operation.";
				break;
		}
		return responseStr;
	}
	/**
	 * Returns -1 and shows the warning popup only when the text ends with "-" and the popup is not
	 * already visible; otherwise it returns 0.
	 */
	private int validateEditTextStr(EditText editTxt){
		int errorCode = 0;
		String editTxtStr = editTxt.getText().toString();
		if ( editTxtStr.endsWith("-") && toastLayout.getVisibility() != View.VISIBLE ) {
			AnimResourceUtil.transFadeView(toastPopup, 0, 1, 0, 60, 0, 0, 200, 0, false);
			AnimResourceUtil.fadeView(toastLayout, 0, 1, 300, 200);
			errorCode = -1;
		}
		return errorCode;
	}
	private boolean evaluateResponse(){
		// Tens digit is the number system, units digit the operation
		int posCode = subMenuPos+1+(menuPos+1)*10;
		int op1 = ViewHelper.parseEditTextInt(edtTxtAct[0]),
			op2 = ViewHelper.parseEditTextInt(edtTxtAct[1]);
		float ansFl = mathUtilObj.returnAns(subMenuPos, op1, op2);
		int ans = (int) ansFl;
		boolean isCorrect = false;
		// 12 needs a result above 0, so a result of 0 or -2 is rejected. 14 needs a positive whole
		// result, 22 a result of 0 or more, 24 a whole result of 0 or more, and 34 a whole result;
		// every other code is accepted.
		switch ( posCode ) {
		case 12: isCorrect = (ansFl > 0)?true:false;
				break;
		case 14: isCorrect = (ansFl == (float) ans)&&(ansFl > 0)?true:false;
				break;
		case 22: isCorrect = (ansFl >= 0)?true:false;
				break;
		case 24: isCorrect = (ansFl == (float) ans)&&(ansFl >= 0)?true:false;
				break;
		case 34: isCorrect = (ansFl == (float) ans)?true:false;
				break;
		default: isCorrect = true;
				break;
		}
		return isCorrect;
	}
	/**
	 * The rational line is used when the system index or the operation index is 3. Old lines are
	 * removed first so the canvas holds exactly one.
	 */
	private void loadNumberLines(){
		boolean isRational = false;
		if ( menuPos == 3 || subMenuPos == 3 ) 
			isRational = true;
		canvasLayout.removeAllViews();
		if ( isRational ) loadRationalNumberLine();
		else loadIntegerNumberLine();
	}
	/**
	 * Fills the answer panel with closed, closed, closed and not closed, matching what
	 * evaluateSpinner expects, and disables reset and show-answer while the panel is open.
	 */
	private void showAnswer(){
		int [] ansBtnRes = {R.id.textViewAnsBtn1, R.id.textViewAnsBtn2, R.id.textViewAnsBtn3, R.id.textViewAnsBtn4};
		TextView [] ansBtnTxt = new TextView[ansBtnRes.length];
		String closed = ctx.getResources().getString(R.string.t1sc10_closed),
			nclosed = ctx.getResources().getString(R.string.t1sc10_nclosed);
		String [] ansTxt = {closed, closed, closed, nclosed};
		for ( int i =0; i<ansBtnTxt.length; i++ ){
			ansBtnTxt[i] = (TextView)findViewById(ansBtnRes[i]);
			ansBtnTxt[i].setText(ansTxt[i]);
		}
		AnimResourceUtil.scaleFadeView(ansLayout, 480, 270, 0, 1, 300);
		txtVwReset.setEnabled(false);
		txtVwShowAns.setEnabled(false);
	}
	/**
	 * Nothing on the screen can be used until narration completes. The completion callback
	 * attaches the grid listeners, builds the keypad and enables the spinners and check button.
	 */
	private void playAudio() {
		MediaPlayer.OnCompletionListener listener = new MediaPlayer.OnCompletionListener() {
			@Override public void onCompletion(MediaPlayer arg0) {
				ResourceUtil.releaseMediaPlayer();
				for ( int i = 0; i < txtVwGridBtns.length; i++ ){
					txtVwGridBtns[i].setOnTouchListener(new GridItemTouchListener());
				}
				initKeyboard();
				enableDisableGridViews(true);
			}
		};
		ResourceUtil.playAudio(mPlayer, listener);
	}
	/**
	 * w1 is 960 dp minus 20 dp in pixels. When a dp is one pixel, w1 is 940, the line receives
	 * 940/19 = 49 for its range -9 to 9, and its layout width becomes 940*19 = 17860 px.
	 */
	private void loadIntegerNumberLine(){
		int w1 = ResourceUtil.getDpAsPixelX(960);
		w1 -= ResourceUtil.getDpAsPixelX(20);
		numberLineObj = numberLineSystem.createIntegerNumberLine(ctx, 
				ResourceUtil.getDpAsPixelX(49), ResourceUtil.getPixelsForDpX(80), 1, -9, 9, 1, w1/19, "#383838", (int) ResourceUtil.getScaledTextSize(18));
		canvasLayout.addView(numberLineObj);
		numberLineObj.requestLayout();
		
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)numberLineObj.getLayoutParams();
		params.width = w1*19;
		canvasLayout.updateViewLayout(numberLineObj, params);
	}
	/**
	 * Uses the same width rule as loadIntegerNumberLine, with one extra colour argument for the
	 * rational line.
	 */
	private void loadRationalNumberLine(){
		int w1 = ResourceUtil.getDpAsPixelX(960);
		w1 -= ResourceUtil.getDpAsPixelX(20);
		numberLineRationalObj = numberLineSystem.createRationalNumberLine(ctx, ResourceUtil.getDpAsPixelX(49), ResourceUtil.getPixelsForDpX(80),
				1, -9, 9, 1, w1/19, "#EEEEEE", "#383838", (int) ResourceUtil.getScaledTextSize(18));
		canvasLayout.addView(numberLineRationalObj);
		numberLineRationalObj.requestLayout();
		
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)numberLineRationalObj.getLayoutParams();
		params.width = w1*19;
		canvasLayout.updateViewLayout(numberLineRationalObj, params);
	}
	private void initKeyboard() {
		// Key ids: 1000-1009 digits, 1010 minus, 1011 backspace, 1012 enter
		for ( int i = 0; i<10; i++ ) {
			LinearLayout parentLayout = (i==1||i==4||i==7)?keypadCol2:(i==2||i==5||i==8)?keypadCol3:keypadCol1;
			createKey(parentLayout, 1000+i, 49,
					ctx.getResources().getColor(R.color.l01_text_color), String.valueOf(i));
		}
		createKey(keypadCol2, 1010, 49, ctx.getResources().getColor(R.color.l01_text_color), "-");
		View backSpace = findViewById(R.id.imageViewBckSp);
		keypadCol3.removeView(backSpace);
		keypadCol3.addView(backSpace);
		// After these ids are reassigned, findViewById(1011) and findViewById(1012) elsewhere
		// resolve to the backspace and enter views; before this call they return null.
		findViewById(R.id.imageViewBckSp).setId(1011);
		findViewById(R.id.imageViewEnter).setId(1012);
		findViewById(1011).setOnTouchListener(new KeypadTouchListener());
		findViewById(1012).setOnTouchListener(new KeypadTouchListener());
		edtTxtAct[0].requestFocus();
		modEditTxt = edtTxtAct[0];
		modStr = "";
		keypadLayout.setVisibility(View.INVISIBLE);
	}
	
	/**
	 * Keys are square at dpSize. Ids below 1003, the first key in each column, get a 10 dp top
	 * margin and the rest 9 dp. Each key gets its own KeypadTouchListener.
	 */
	private void createKey(LinearLayout parentLayout, int id, int dpSize, int txtColor, String txt) {
		int yMar = (id < 1003)?10:9;
		int size = ResourceUtil.getDpAsPixelX(dpSize);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
		params.setMargins(0, ResourceUtil.getDpAsPixelX(yMar), 0, 0);
		TextView textView = new TextView(ctx);
		ViewHelper.setTextColorAndId(textView, txt, txtColor, id);
		ResourceUtil.setScaledTextSize(textView, 22);
		textView.setGravity(Gravity.CENTER);
		textView.setBackground(new BitmapDrawable(getResources(), 
				ResourceUtil.getPngBitmap("t1_11_14")));
		textView.setOnTouchListener(new KeypadTouchListener());
		parentLayout.addView(textView, params);
	}
}
