/*
 * Runs an interactive screen that checks whether addition, subtraction, multiplication or division
 * is associative over four number-set menus. The learner first taps one of twelve grid buttons,
 * whose column picks the menu and whose row picks the operation. The learner then types a, b and c
 * on a custom keypad and presses enter. The constructor binds views in declareParams and starts
 * narration; only when the audio completes are the grid listeners attached and the keypad built.
 * The static menuPos and subMenuPos set by resetMenu are read by resetEditText, enableDisableKeys
 * and the enter handler to choose between a three-field path and a six-field numerator/denominator
 * path (menuPos 3). Enter computes (a op b) op c and a op (b op c), writes both results and shows
 * whether they match.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l01.t01.sc20;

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
 * The root view is inflated into this layout, and all view lookups go through findViewById on it,
 * so the layout must contain every id listed in declareParams.
 */
public class CustomView extends DisposableRelativeLayout {
	/**
	 * Audio resource name handed to ResourceUtil.playAudio; declareParams assigns it, so it must
	 * run before playAudio.
	 */
	public String mPlayer;
	public RelativeLayout rootContainer, keypadLayout,outputLayout, toastLayout,toolLayout, gridLayout;
	public TextView toolScreenOst,launchScreenOst, txtVwMinusO1,txtVwMinusO2,txtVwCloseToast;
	public TextView[] txtVwSubMenu, menuViews;
	public RelativeLayout[] subMenuViews;
	public ImageView[] subMenuImgs;
	public LinearLayout toastPopup, keypadCol1, keypadCol2, keypadCol3;
	public int txtColor, edtTxtStColor,edtTxtColorDef,edtTxtColorDisable;

	public int[] menuColors;
	public TextView[] txtVwActOpr,txtVwGridBtns;
	/**
	 * Sixteen fields in four rows of four: indices 0-2 take a, b, c and 3 holds the first result;
	 * 4-6 and 7 are the denominator row of that expression; 8-10 mirror the operands with 11 as
	 * the second result; 12-14 and 15 are its denominator row. Only 0-2 and 4-6 are typed into.
	 */
	public EditText edtTxtAct[];
	public ImageView imgVwBrackets[],imgVwFrac[];
	public ImageView imgVwBack, imgVwReset,imgVwKeypad;
	
	/**
	 * Field the keypad currently writes into; modStr caches its text and cursorPos the insertion
	 * point, and all three are updated together whenever focus moves.
	 */
	public EditText modEditTxt;
	/**
	 * Static, so these values are shared by every instance; declareParams sets menuPos and
	 * subMenuPos back to -1 on each construction.
	 */
	public static int menuPos, subMenuPos,cursorPos;
	/**
	 * Index of the last touched grid button, written on ACTION_DOWN and read on ACTION_UP of the
	 * same gesture.
	 */
	public int touchVwPos;
	public String modStr;
	public Context ctx;
	public CanvasResourceUtil canvasObj;
	public MathsResourceUtil mathUtilObj;
	
	/**
	 * declareParams must come before playAudio and animateScreen, because both read arrays and
	 * views it fills in.
	 */
	public CustomView(Context context) {
		super(context);
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		rootContainer = (RelativeLayout) inflater.inflate(R.layout.cbse_g08_s01_l01_t01_sc20, null);
		this.addView(rootContainer);
		ResourceUtil.forceGcAndNotify();

		ctx = context;
		declareParams();
		playAudio();
		animateScreen();
		disposeMediaPlayer();
	}
	
	/**
	 * Plays the entrance animations for the heading, the grid and the launch hint.
	 */
	private void animateScreen() {
		AnimResourceUtil.transFadeView(findViewById(R.id.textViewHeading), 0, 1,0, -40, 0, 0, 300,500, false);
		AnimResourceUtil.fadeView(findViewById(R.id.gridContentLayout),0,1,500,1000);
		AnimResourceUtil.transFadeView(launchScreenOst, 0, 1,0, 60, 0, 0, 300,1500, false);

		// The last fadeView argument depends on the button's column, i % 3: for example, index 4
		// has column 1 and gets 4000, while index 11 has column 2 and gets 5000.
		for (int i = 0; i < txtVwGridBtns.length; i++) {
			int duration = 0;
			int mod = i % 3;
			switch(mod){
				case 0:duration = 3000;break;
				case 1:duration = 4000;break;
				case 2:duration = 5000;break;
			}
			AnimResourceUtil.fadeView(txtVwGridBtns[i], 0.4f, 1f, 300, duration);	
		}
	}

	/**
	 * Builds one square keypad key, wh dp on each side, gives it the numeric id used later to find
	 * and enable it, and attaches the keypad listener.
	 */
	private void createKey(LinearLayout parentView, int id,int wh, int txtColor, String val) {

		// Ids 1000-1002 are the first key placed in each column, so they get a top margin of 10
		// dp; every later key gets 9 dp.
		int mTop = (id < 1003) ? 10 : 9;
		int keyWIdth = ResourceUtil.getDpAsPixelX(wh),keyHeight = keyWIdth;
		LinearLayout.LayoutParams linkLP = new LinearLayout.LayoutParams(keyWIdth, keyHeight);
		linkLP.setMargins(0, ResourceUtil.getDpAsPixelX(mTop), 0, 0);
		
		TextView txtVwBtn = new TextView(ctx);
		
		ViewHelper.setTextColorAndId(txtVwBtn, val,txtColor, id);
		ResourceUtil.setScaledTextSize(txtVwBtn, 22);
		txtVwBtn.setGravity(Gravity.CENTER);
		txtVwBtn.setBackground(new BitmapDrawable(getResources(), ResourceUtil
						.getPngBitmap("t1_11_14")));
		txtVwBtn.setOnTouchListener(new KeypadTouchListener());
		parentView.addView(txtVwBtn, linkLP);
	}
	
	/**
	 * Caches every view and colour used by the screen and attaches touch listeners; no grid or
	 * keypad listeners are attached here.
	 */
	private void declareParams(){
		canvasObj = CanvasResourceUtil.getInstance(ctx);
		mathUtilObj = MathsResourceUtil.getInstance();
		
		toastPopup = (LinearLayout)findViewById(R.id.toastPopup);
		toastLayout = (RelativeLayout)findViewById(R.id.toastLayout);
		toolLayout = (RelativeLayout)findViewById(R.id.toolLayout);
		gridLayout = (RelativeLayout)findViewById(R.id.gridLayout);
		keypadLayout = (RelativeLayout)findViewById(R.id.keypadLayout);
		outputLayout = (RelativeLayout)findViewById(R.id.outputLayout);
		

		int menuViewsId[] = { R.id.textViewNatural, R.id.textViewWhole,
				R.id.textViewInteger, R.id.textViewRational};

		int subMenuViewsId[] = { R.id.subMenuLayout1, R.id.subMenuLayout2,
				R.id.subMenuLayout3, R.id.subMenuLayout4 };

		int subMenuImgsId[] = { R.id.imageViewSubMenu1, R.id.imageViewSubMenu2,
				R.id.imageViewSubMenu3, R.id.imageViewSubMenu4 };

		int txtVwSubMenuId[] = { R.id.textViewAdd, R.id.textViewSub,
				R.id.textViewMul, R.id.textViewDiv };
		
		menuViews = new TextView[menuViewsId.length];
		subMenuViews = new RelativeLayout[subMenuViewsId.length];
		subMenuImgs = new ImageView[subMenuImgsId.length];
		txtVwSubMenu = new TextView[txtVwSubMenuId.length];
		
		// One loop fills four arrays at once, so the menu, submenu layout, submenu image and
		// submenu text id arrays must all have the same length (four).
		for (int i = 0; i < menuViewsId.length; i++) {
			menuViews[i] = (TextView) findViewById(menuViewsId[i]);
			subMenuViews[i] = (RelativeLayout) findViewById(subMenuViewsId[i]);
			txtVwSubMenu[i] = (TextView) findViewById(txtVwSubMenuId[i]);
			subMenuImgs[i] = (ImageView) findViewById(subMenuImgsId[i]);
			menuViews[i].setOnTouchListener(new ToolsTouchListener());
			subMenuViews[i].setOnTouchListener(new ToolsTouchListener());			
		}
		
		int fracViewsId[] = { R.id.imageViewFrac1, R.id.imageViewFrac2,
				R.id.imageViewFrac3, R.id.imageViewFrac4,R.id.imageViewFrac5, R.id.imageViewFrac6,
				R.id.imageViewFrac7,R.id.imageViewFrac8 };
		
		int edtTxtViewsId[] = { R.id.EdtTxtActOp1,R.id.EdtTxtActOp2,R.id.EdtTxtActOp3, R.id.EdtTxtActOutput1,
								R.id.EdtTxtActOp4,R.id.EdtTxtActOp5,R.id.EdtTxtActOp6, R.id.EdtTxtActOutput2,
								R.id.EdtTxtActOp7,R.id.EdtTxtActOp8,R.id.EdtTxtActOp9, R.id.EdtTxtActOutput3,
								R.id.EdtTxtActOp10,R.id.EdtTxtActOp11,R.id.EdtTxtActOp12, R.id.EdtTxtActOutput4
								};
		
		edtTxtAct = new EditText[edtTxtViewsId.length];
		imgVwFrac = new ImageView[fracViewsId.length];
		// Index 3 and indices 7-15 are the outputs and mirror rows, so they are disabled and only
		// show values. The other six get the custom touch and focus listeners, and long-click is
		// turned off for them.
		for (int i = 0; i < edtTxtViewsId.length; i++) {
			edtTxtAct[i] = (EditText) findViewById(edtTxtViewsId[i]);
			edtTxtAct[i].setText("");
			if(i == 3 || i >=7){
				edtTxtAct[i].setEnabled(false);
				ResourceUtil.setScaledTextSize(edtTxtAct[i], 22);
			}else{
				edtTxtAct[i].setOnTouchListener(new EditTextTouchListener());
				edtTxtAct[i].setOnFocusChangeListener(new EditTextFocusChange());
				edtTxtAct[i].setLongClickable(false);
			}
			
			// There are only eight fraction images against sixteen fields, so only the first eight
			// loop passes assign one.
			if(i < fracViewsId.length)
				imgVwFrac[i] = (ImageView) findViewById(fracViewsId[i]);
		}
		
		int gridBtnsId[] = { R.id.textViewBtn11, R.id.textViewBtn12, R.id.textViewBtn13,
							 R.id.textViewBtn21, R.id.textViewBtn22, R.id.textViewBtn23,
							 R.id.textViewBtn31, R.id.textViewBtn32, R.id.textViewBtn33,
							 R.id.textViewBtn41, R.id.textViewBtn42, R.id.textViewBtn43 };
		txtVwGridBtns = new TextView[gridBtnsId.length];
		for (int i = 0; i < gridBtnsId.length; i++) {
			txtVwGridBtns[i] =  ((TextView) findViewById(gridBtnsId[i]));	
		}
		
		int actOperatorViewsId[] = { R.id.txtVwActOperator1, R.id.txtVwActOperator2,
									 R.id.txtVwActOperator3, R.id.txtVwActOperator4 };
		
		int imgVwBracketId[] = { R.id.imageViewBracket1, R.id.imageViewBracket2,
				 R.id.imageViewBracket3, R.id.imageViewBracket4};
		
		txtVwActOpr = new TextView[actOperatorViewsId.length];
		imgVwBrackets = new ImageView[imgVwBracketId.length];
		for (int i = 0; i < actOperatorViewsId.length; i++) {
			txtVwActOpr[i] = (TextView) findViewById(actOperatorViewsId[i]);
			imgVwBrackets[i] = (ImageView) findViewById(imgVwBracketId[i]);
		}
		
		// Indexed by menuPos; resetMenu uses it both for the menu outlines and for the operand
		// field stroke colour.
		menuColors = new int[menuViewsId.length];
		menuColors[0] = ctx.getResources().getColor(R.color.l01_menu1_color);
		menuColors[1] = ctx.getResources().getColor(R.color.l01_menu2_color);
		menuColors[2] = ctx.getResources().getColor(R.color.l01_menu3_color);
		menuColors[3] = ctx.getResources().getColor(R.color.l01_menu4_color);
		
		txtVwMinusO1 = (TextView)findViewById(R.id.textViewMinusO1);
		txtVwMinusO2 = (TextView)findViewById(R.id.textViewMinusO2);
		
		toolScreenOst = (TextView)findViewById(R.id.textViewToolOst);
		launchScreenOst = (TextView)findViewById(R.id.textViewLaunchOst);
		txtVwCloseToast = (TextView)findViewById(R.id.textViewCloseToast);
		imgVwBack = (ImageView)findViewById(R.id.imageViewBack);
		imgVwReset = (ImageView)findViewById(R.id.imageViewReset);
		imgVwKeypad = (ImageView)findViewById(R.id.imageViewKeypad);		
		
		keypadCol1 = (LinearLayout)findViewById(R.id.keypadCol1);
		keypadCol2 = (LinearLayout)findViewById(R.id.keypadCol2);
		keypadCol3 = (LinearLayout)findViewById(R.id.keypadCol3);
		
		txtColor= getResources().getColor(R.color.l01_text_color);
		edtTxtColorDef = getResources().getColor(R.color.l01_et_def);
		edtTxtColorDisable = getResources().getColor(R.color.l01_et_disable);
		
		// -1 marks that no menu or submenu is chosen yet; enableDisableKeys treats this like any
		// menu other than 0 or 3.
		menuPos = -1; subMenuPos = -1;
		
		
		findViewById(R.id.backLayout).setOnTouchListener(new ToolsTouchListener());
		findViewById(R.id.resetLayout).setOnTouchListener(new ToolsTouchListener());
		imgVwKeypad.setOnTouchListener(new ToolsTouchListener());
		txtVwCloseToast.setOnTouchListener(new ToolsTouchListener());
		toastLayout.setOnTouchListener(new ToolsTouchListener());
		
		mPlayer = "cbse_g08_s01_l01_t01_sc20";
		mathUtilObj.fillRoundRectStroked(toolScreenOst, txtColor, txtColor, 2, 4.0f);
		mathUtilObj.fillRoundRectStroked(launchScreenOst, txtColor, txtColor, 2, 16.0f);
		mathUtilObj.fillRoundRectStroked(txtVwCloseToast, 0, ctx.getResources().getColor(R.color.l01_heading_bg), 1, 16.0f);
		
	}
	
	/**
	 * Shows a message in the popup and fades in the dimming layer behind it; the close control in
	 * ToolsTouchListener reverses both.
	 */
	private void displayToast(String msg){
		((TextView) findViewById(R.id.textViewToastTxt)).setText(msg);
		AnimResourceUtil.transFadeView(toastPopup, 0, 1,0, 60, 0, 0, 200, 200, false);
		AnimResourceUtil.fadeView(toastLayout,0,1,300,0);
	}
	
	/**
	 * Registers a callback so that when the screen is destroyed, views are disposed and the shared
	 * media player is released.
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
	
	private void enableDisableGridViews(boolean e){
		for(int i=0; i < txtVwGridBtns.length; i++ ){
			txtVwGridBtns[i].setEnabled(e);
		}
	}
	
	/**
	 * Sets the enabled state and alpha (1 or 0.4) of the 0 key (id 1000) and the minus key (id
	 * 1010) from the current menu, submenu and focused field.
	 */
	private void enableDisableKeys() {
		// Keys exist only after the narration ends and initKeyboard runs; before that this lookup
		// returns null and the method does nothing.
		if (findViewById(1000) != null) {
			boolean decimalFlag;
			
			// The 0 key is disabled for menu 0 in every case. It is also disabled for submenu 3
			// while field b or c has focus, and for menu 3 while a denominator field (4, 5 or 6)
			// has focus. It is enabled in every other case.
			if(menuPos == 0 || ((subMenuPos == 3) && (edtTxtAct[1].hasFocus() || edtTxtAct[2].hasFocus()))
			  || ((menuPos == 3) && (edtTxtAct[4].hasFocus() || edtTxtAct[5].hasFocus() || edtTxtAct[6].hasFocus())))
				decimalFlag = false;
			else
				decimalFlag = true;
			
			ViewHelper.setKeyEnabledAlpha(this,1000, decimalFlag,1000, decimalFlag ? 1 : 0.4f);
			// The minus key is enabled for every menuPos except 0 and 1, so the first two menus
			// accept only non-negative input.
			decimalFlag = (menuPos != 0) && (menuPos != 1) ? true : false;
			ViewHelper.setKeyEnabledAlpha(this, 1010, decimalFlag, 1010, decimalFlag ? 1.0f : 0.4f); // For	('-');									
		}
	}
	
	/**
	 * Each result is written as an absolute value with its sign shown by a separate minus view.
	 * Comparing the magnitudes plus the minus views' visibility is therefore the same as comparing
	 * the signed results.
	 */
	private boolean evaluateResponse(){
		if(menuPos == 3){
			if(ViewHelper.parseEditTextInt(edtTxtAct[3]) != ViewHelper.parseEditTextInt(edtTxtAct[11]) || 
					ViewHelper.parseEditTextInt(edtTxtAct[7]) != ViewHelper.parseEditTextInt(edtTxtAct[15]) ||
							txtVwMinusO1.getVisibility() != txtVwMinusO2.getVisibility())
				return false;
		}
		else{
			// The outputs were written with Locale.US formatting, so their decimal point is always
			// '.', which Float.parseFloat can read.
			if(Float.parseFloat(edtTxtAct[3].getText().toString()) != Float.parseFloat(edtTxtAct[11].getText().toString()) ||
						txtVwMinusO1.getVisibility() != txtVwMinusO2.getVisibility())
					return false;
		}
		return true;
	}
	
	/**
	 * Builds the digit keys 0-9, the minus key, and re-ids the layout's backspace and enter images
	 * so the keypad listener can tell every key apart by id.
	 */
	private void initKeyboard() {
		// Digits go to columns by i % 3: 0, 3, 6 and 9 to column 1; 1, 4 and 7 to column 2; 2, 5
		// and 8 to column 3.
		for(int i =0; i < 10; ++i){
			LinearLayout li = keypadCol1;
			switch (i) {
			case 1: case 4: case 7: li = keypadCol2; break;
			case 2: case 5: case 8: li = keypadCol3; break;
			}
			createKey(li, 1000 + i, 49, txtColor, String.valueOf(i));
		}
		
		// The minus key goes at the bottom of column 2, under 7.
		createKey(keypadCol2, 1010,49, txtColor, "-"); 
		
		
		View imgBksp = findViewById(R.id.imageViewBckSp); //for backSpace
		// Removing and re-adding the backspace view moves it after the newly created keys 2, 5 and
		// 8 at the end of column 3.
		keypadCol3.removeView(imgBksp); keypadCol3.addView(imgBksp);
		// The layout ids are replaced by 1011 and 1012, so later code must look these views up by
		// the numeric ids only.
		findViewById(R.id.imageViewBckSp).setId(1011);//for backSpace
		findViewById(R.id.imageViewEnter).setId(1012); //for enter
		findViewById(1011).setOnTouchListener(new KeypadTouchListener());
		findViewById(1012).setOnTouchListener(new KeypadTouchListener());
		
		// Field a starts as the keypad target, but the keypad stays hidden until a field is
		// touched or the keypad button is pressed.
		edtTxtAct[0].requestFocus();
		modEditTxt = edtTxtAct[0]; modStr = "";
		keypadLayout.setVisibility(View.INVISIBLE);
		
	}
	
	/**
	 * Nothing on the grid responds until narration finishes, because the grid listeners and the
	 * keypad are created only in the completion callback.
	 */
	private void playAudio() {
		MediaPlayer.OnCompletionListener listener = new MediaPlayer.OnCompletionListener(){
			@Override
			public void onCompletion(MediaPlayer arg0) {
				for(int i=0; i < txtVwGridBtns.length; i++)
					txtVwGridBtns[i].setOnTouchListener(new GridItemTouchListener());
				initKeyboard();
			}			
		};	
		ResourceUtil.playAudio(mPlayer, listener);
	}
	
	/**
	 * Clears all sixteen fields and re-enables the operand fields for the current menu. It also
	 * shows or hides the denominator rows and fraction bars, hides both minus signs, and puts
	 * focus back on a.
	 */
	private void resetEditText(){
		int visibility = (menuPos == 3) ? View.VISIBLE : View.GONE;
		setBrackets();
		// For menu 3 the six editable fields include the denominators 4-6; otherwise only a, b and
		// c.
		int ids[] = {0,1,2}; 
		if(menuPos == 3)
			ids = new int[]{0,1,2,4,5,6};
		
		for(short i=0; i < edtTxtAct.length; i++){
			edtTxtAct[i].getText().clear();
			if(i < ids.length)
				edtTxtAct[ids[i]].setEnabled(true);
		
			// Indices 4-7 and 12-15 are the denominator rows, visible only for menu 3.
			if((i > 3 && i <= 7) || i> 11)
				edtTxtAct[i].setVisibility(visibility);
			
			if(i < imgVwFrac.length)
				imgVwFrac[i].setVisibility(visibility);
		}
		
		txtVwMinusO1.setVisibility(View.INVISIBLE);
		txtVwMinusO2.setVisibility(View.INVISIBLE);
		
		edtTxtAct[0].requestFocus();
		modEditTxt = edtTxtAct[0]; modStr = modEditTxt.getText().toString();
		
		// Output fields get a fixed 64 x 48 dp size again here, replacing any layout set on them
		// earlier.
		LinearLayout.LayoutParams lp =  new LinearLayout.LayoutParams(ResourceUtil.getDpAsPixelX(64), ResourceUtil.getDpAsPixelX(48));
		lp.gravity = Gravity.CENTER;
		edtTxtAct[3].setLayoutParams(lp); edtTxtAct[7].setLayoutParams(lp); edtTxtAct[11].setLayoutParams(lp); edtTxtAct[15].setLayoutParams(lp);
		cursorPos = 0;
		imgVwKeypad.setEnabled(true); imgVwKeypad.setAlpha(1f);
		
		if(outputLayout.getVisibility() == View.VISIBLE)
			AnimResourceUtil.fadeView(outputLayout,1,0,200,0);
		
		enableDisableKeys();
	}
	
	/**
	 * For a menu choice it restyles all menu buttons, sets the operand stroke colour and
	 * highlights the chosen menu. For a submenu choice it resets all submenu styles, highlights
	 * the chosen one and writes its symbol into the four operator views. Both branches end by
	 * clearing the fields.
	 */
	private void resetMenu(boolean isMenu, int pos){
		if(isMenu){ 
			// Set before the field loop because retEdtTxtColor reads it for every non-output
			// field.
			edtTxtStColor = menuColors[pos];   
			for(int i=0; i < menuViews.length; i++){
				menuViews[i].setEnabled(true);
				mathUtilObj.fillRoundRectStroked(menuViews[i], 0,
						menuColors[i], ResourceUtil.getDpAsPixelX(2), ResourceUtil.getDpAsPixelX(16)); 
				menuViews[i].setTextColor(txtColor);
			}
			
			for(int i=0; i < edtTxtAct.length; i++){
				// The first half of the fields, 0-7, get a white fill and the mirror half a
				// disabled fill. Any index with i % 4 == 3 (3, 7, 11, 15) is an output and gets
				// the default colour instead; for example, index 11 gets the default, not the
				// disabled colour.
				int color = (i < edtTxtAct.length/2) ? Color.WHITE : edtTxtColorDisable;
				color = ((i%4)==3) ? edtTxtColorDef : color; //for outputEdittext
				mathUtilObj.fillRoundRectStroked(edtTxtAct[i], color, retEdtTxtColor(edtTxtAct[i]), 2, 4.0f);
			}
			
			// menuPos must be updated before resetEditText, since setBrackets and the visibility
			// logic there read it.
			menuPos = pos;
			mathUtilObj.fillRoundRectBgColor(menuViews[pos],menuColors[pos], ResourceUtil.getDpAsPixelX(16));
			menuViews[pos].setTextColor(Color.WHITE);
			imgVwKeypad.setEnabled(true); imgVwKeypad.setAlpha(1f);
		}
		else{ //sub menu
			// Loops over menuViews.length, which is four, the same length as the four submenu
			// arrays.
			for (int i = 0; i < menuViews.length; i++) {
				subMenuViews[i].setBackgroundColor(Color.TRANSPARENT);
				subMenuImgs[i].setImageBitmap(ResourceUtil.getPngBitmap(subMenuIconRes[0][i]));
				txtVwSubMenu[i].setTextColor(txtColor);
				subMenuViews[i].setEnabled(true);
				txtVwActOpr[i].setText(subMenuText[pos]);
			}
			subMenuPos = pos;
			txtVwSubMenu[pos].setTextColor(Color.WHITE);
			subMenuImgs[pos].setImageBitmap(ResourceUtil.getPngBitmap(subMenuIconRes[1][pos]));
			subMenuViews[pos].setBackgroundColor(Color.parseColor("#42A5F5"));
		}
		
		resetEditText();
		enableDisableKeys();
	}
	
	/**
	 * Output fields always use the default stroke colour; every other field uses the colour of the
	 * current menu.
	 */
	private int retEdtTxtColor(View v){
		switch(v.getId()){
		case R.id.EdtTxtActOutput1 : case R.id.EdtTxtActOutput2 : case R.id.EdtTxtActOutput3 : case R.id.EdtTxtActOutput4 :
			return edtTxtColorDef; 
		default:
			return edtTxtStColor;
		}
	}

	/**
	 * Menu 3 needs taller brackets, 15 x 101 dp, to wrap a numerator over a denominator; other
	 * menus use 13 x 53 dp.
	 */
	private void setBrackets(){
		
		String imgRes1 = (menuPos == 3) ? "t1_11_30" : "t1_11_31";
		int WxH[] = (menuPos == 3) ? new int[]{ResourceUtil.getDpAsPixelX(15),ResourceUtil.getDpAsPixelX(101)}
			 						 : new int[]{ResourceUtil.getDpAsPixelX(13),ResourceUtil.getDpAsPixelX(53)};
		LinearLayout.LayoutParams lp =  new LinearLayout.LayoutParams(WxH[0], WxH[1]);
		lp.gravity = Gravity.CENTER;
		
		for(int i=0; i < imgVwBrackets.length; i++){
			imgVwBrackets[i].setLayoutParams(lp);
			imgVwBrackets[i].setImageBitmap(ResourceUtil.getPngBitmap(imgRes1));
			imgVwBrackets[i].setPadding(0, ResourceUtil.getDpAsPixelX(33), 0, 0);
		}
	}
	
	/**
	 * Slides a view vertically from sy to ey dp. An end of 0 means sliding into place, so the view
	 * is made visible and bounces; any other end slides it out with deceleration and hides it at
	 * once.
	 */
	private void transViewAcc(View v, int sy, int ey,int duration, int sOffset){
		
		TranslateAnimation translateAnim = new TranslateAnimation(0, 0,
				ResourceUtil.getDpAsPixelX(sy), ResourceUtil.getDpAsPixelX(ey));
		translateAnim.setDuration(duration); 
		translateAnim.setStartOffset(sOffset);
		if(ey == 0){
			translateAnim.setInterpolator(new BounceInterpolator());
			v.setVisibility(View.VISIBLE);
		}else{
			translateAnim.setInterpolator(new DecelerateInterpolator());
			v.setVisibility(View.INVISIBLE);
		}
		v.startAnimation(translateAnim);
	}
	
	/**
	 * Returns -1 and shows a toast only when the text ends in a bare minus and no toast is already
	 * showing; otherwise it returns 0.
	 */
	private int validateEditTextStr(EditText et){
		int flag = 0;
		String modStr =  et.getText().toString();
		if(modStr.endsWith("-") && toastLayout.getVisibility() != View.VISIBLE){
			displayToast("Please enter a valid number.");
			flag = -1;
		}
		return flag;
	}
	
	/**
	 * Rejects input only when all four equalities hold, a = b = c in the top row and across fields
	 * 4-6. Outside menu 3, fields 4-6 are empty and equal, so 3, 3, 3 is rejected while 3, 3, 4
	 * passes.
	 */
	private int validateEqualNumbers(){
		if(ViewHelper.equalsEditTextString(edtTxtAct[1],edtTxtAct[0].getText().toString())
				&& ViewHelper.equalsEditTextString(edtTxtAct[2],edtTxtAct[1].getText().toString())
				&& ViewHelper.equalsEditTextString(edtTxtAct[5],edtTxtAct[4].getText().toString())
				&& ViewHelper.equalsEditTextString(edtTxtAct[6],edtTxtAct[5].getText().toString())){
			displayToast("The values of a, b and c should be different.");
			return -1;
		}
		
		return 0;
	}
	
	/**
	 * Row 0 holds each submenu's normal icon and row 1 its highlighted icon, with columns matching
	 * submenu positions 0-3.
	 */
	public String subMenuIconRes[][] = new String[][]{ {"t1_11_63","t1_11_65","t1_11_67","t1_11_69"},
										  {"t1_11_64","t1_11_66","t1_11_68","t1_11_70"} };
	/**
	 * Operator symbol written into the operator views, indexed by subMenuPos.
	 */
	public String subMenuText[] = new String[]{"+","–","×","÷"};
	
	/**
	 * Handles every keypad key by id: 1000-1009 are digits, 1010 is minus, 1011 is backspace and
	 * 1012 is enter. ACTION_DOWN swaps in a pressed image, and ACTION_UP acts on the key.
	 */
	class KeypadTouchListener implements View.OnTouchListener {
		public KeypadTouchListener() {}

		@Override
		public boolean onTouch(View v, MotionEvent ev) {
			
			if (ev.getAction() == MotionEvent.ACTION_DOWN) {
				
				String imgPath = (v.getId() == 1012) ? "t1_11_17" : "t1_11_15";
				v.setBackground(new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap(imgPath)));
				
			} else if (ev.getAction() == MotionEvent.ACTION_UP) {
				
				int id = v.getId();
				
				if(id == 1011)	{//Back Space Btn
					v.setBackground(new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_11_14")));
					// delText works on the current target field at cursorPos and returns the new
					// cursor position.
					cursorPos = mathUtilObj.delText(modEditTxt, cursorPos);
				
				}else if(id == 1012) {//Enter btn
					
					v.setBackground(new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_11_16")));
					
					// Order in which enter moves focus; for menu 3 each numerator is followed by
					// its denominator: 0, 4, 1, 5, 2, 6.
					int ids[] = {0,1,2};
					if(menuPos == 3)
						ids = new int[]{0,4,1,5,2,6};
					
					int allEmpty = 1,lastFocusDelId,focusDelId,mainErr = 0;
					// Mirror fields in the same order as ids, so ids2[i] receives a copy of
					// ids[i].
					int ids2[] = {8,9,10};
					if(menuPos == 3)
						ids2 = new int[]{8,12,9,13,10,14};
					
					// Copies every operand into its mirror, and moves focus one step forward from
					// the focused field when that field is filled and the next one is empty.
					for(int i=0; i < ids.length; i++){
						// Wraps to the start, so with three fields the next after index 2 is 0:
						// pressing enter on a filled c while a is empty sends focus back to a.
						int idOp = (i == (ids.length-1)) ? 0 : i+1;
						lastFocusDelId = idOp;
						focusDelId = i;
						
						edtTxtAct[ids2[i]].setText(edtTxtAct[ids[i]].getText());
		
						// Focus advances only from a filled field to an empty one, and the field
						// just left is disabled so it cannot be edited again until a reset.
						if(edtTxtAct[ids[i]].hasFocus() && ViewHelper.equalsTextViewString(edtTxtAct[ids[lastFocusDelId]],"") 
							&& !ViewHelper.equalsTextViewString(edtTxtAct[ids[focusDelId]],"")){
							
							mainErr = validateEditTextStr(edtTxtAct[ids[focusDelId]]);							
							if(mainErr == 0){
								edtTxtAct[ids[lastFocusDelId]].requestFocus();
								edtTxtAct[ids[focusDelId]].setEnabled(false);
								modEditTxt = edtTxtAct[ids[lastFocusDelId]];
								modStr = modEditTxt.getText().toString();
								
								cursorPos=0;
								enableDisableKeys();
								break;
							}
						}
					}
					
					// allEmpty ends as 1 if any required operand is empty and as 0 only when all
					// are filled.
					for(int i=0; i < ids.length; i++){
						if(ViewHelper.equalsTextViewString(edtTxtAct[ids[i]],"")){
							allEmpty = 1;
							break;
						}
						allEmpty = 0;
					}
	
					// Evaluation needs all operands filled and a non-empty current field.
					// Otherwise, enter only does the copy and focus step above.
					if(allEmpty == 0 && !ViewHelper.equalsTextViewString(modEditTxt,"")){
						
						// Checks all sixteen fields for a trailing minus, stopping at the first
						// error so only one toast is raised.
						for(int i=0; i <edtTxtAct.length; i++){ //checking for "-" endsWith condn.
							mainErr = validateEditTextStr(edtTxtAct[i]);
							if(mainErr == -1)
								break;
						}
						
						if(mainErr == 0)
							mainErr = validateEqualNumbers();
						
						if(mainErr == 0){
							// Empty fields stay 0, so for the three-field path the denominator
							// slots are zeros and are never read.
							int[] mainIntVals = new int[edtTxtAct.length];
							
							for(int i = 0; i < edtTxtAct.length; i++){
								if(!ViewHelper.equalsTextViewString(edtTxtAct[i],""))
									mainIntVals[i] = ViewHelper.parseEditTextInt(edtTxtAct[i]);
							}
							
							// Fraction path: each returnRationalAns call takes an operation and
							// two numerator/denominator pairs and returns a [numerator,
							// denominator] pair. (a op b) op c goes to fields 3 and 7.
							if(menuPos == 3){
								int tempVal[] = mathUtilObj.returnRationalAns(subMenuPos,mainIntVals[0],mainIntVals[4],mainIntVals[1],mainIntVals[5]);
								tempVal = mathUtilObj.returnRationalAns(subMenuPos,tempVal[0],tempVal[1],mainIntVals[2],mainIntVals[6]);
							    
								// The numerator is shown unsigned and its sign goes to
								// txtVwMinusO1; the denominator is written as returned.
								edtTxtAct[3].setText(String.valueOf(Math.abs(tempVal[0]))); edtTxtAct[7].setText(String.valueOf(tempVal[1]));
								mathUtilObj.formatOutputEdtTxt(edtTxtAct[3]); mathUtilObj.formatOutputEdtTxt(edtTxtAct[7]);
								txtVwMinusO1.setVisibility((tempVal[0] < 0) ? View.VISIBLE : View.INVISIBLE);
								mathUtilObj.evaluateOutputExp(tempVal,edtTxtAct[3],edtTxtAct[7],imgVwFrac[3]);
								
								
								// b op c is computed first and then a op that result, giving a op
								// (b op c) in fields 11 and 15.
								tempVal = mathUtilObj.returnRationalAns(subMenuPos,mainIntVals[9],mainIntVals[13],mainIntVals[10],mainIntVals[14]);
								tempVal = mathUtilObj.returnRationalAns(subMenuPos,mainIntVals[8],mainIntVals[12],tempVal[0],tempVal[1]);
								
								edtTxtAct[11].setText(String.valueOf(Math.abs(tempVal[0]))); edtTxtAct[15].setText(String.valueOf(tempVal[1]));
								mathUtilObj.formatOutputEdtTxt(edtTxtAct[11]); mathUtilObj.formatOutputEdtTxt(edtTxtAct[15]);
								txtVwMinusO2.setVisibility((tempVal[0] < 0) ? View.VISIBLE : View.INVISIBLE);
								mathUtilObj.evaluateOutputExp(tempVal,edtTxtAct[11],edtTxtAct[15],imgVwFrac[imgVwFrac.length-1]);
								
								
							}else{
								// Whole-number path: (a op b) op c goes to field 3, then a op (b
								// op c) to field 11.
								float tempVal = mathUtilObj.returnAns(subMenuPos,mainIntVals[0],mainIntVals[1]);
								tempVal = mathUtilObj.returnAns(subMenuPos,tempVal,mainIntVals[2]);
							
								// Whole results print without a decimal part and others with three
								// decimals: a result of 4.0 prints "4", and 3.5 prints "3.500".
								String value = (int)tempVal == tempVal ? String.valueOf(Math.abs((int)tempVal)) : String.format(Locale.US, "%.3f", Math.abs(tempVal)) ;
								edtTxtAct[3].setText(value); txtVwMinusO1.setVisibility((tempVal < 0) ? View.VISIBLE : View.INVISIBLE);
								mathUtilObj.formatOutputEdtTxt(edtTxtAct[3]);
								
								tempVal = mathUtilObj.returnAns(subMenuPos,mainIntVals[1],mainIntVals[2]);
								tempVal = mathUtilObj.returnAns(subMenuPos,mainIntVals[0],tempVal);
								
								value = (int)tempVal == tempVal ? String.valueOf(Math.abs((int)tempVal)) : String.format(Locale.US, "%.3f", Math.abs(tempVal)) ;
								edtTxtAct[11].setText(value); txtVwMinusO2.setVisibility((tempVal < 0) ? View.VISIBLE : View.INVISIBLE);
								mathUtilObj.formatOutputEdtTxt(edtTxtAct[11]);
							}
							
							// The result colour and label are chosen from evaluateResponse, which
							// reads the text just written to the output fields.
							boolean evaluate = evaluateResponse();
							String resStr = (evaluate) ? "Associative" : "Not Associative";
							int resColor = (evaluate) ? ctx.getResources().getColor(R.color.l01_et_correct) : ctx.getResources().getColor(R.color.l01_et_incorrect);
							findViewById(R.id.imageViewOutputRes).setBackgroundColor(resColor);
							TextView txtVwRes = (TextView)findViewById(R.id.textViewOutputRes);
							mathUtilObj.fillRoundRectStroked(txtVwRes, resColor, resColor, 1, 4.0f);
							txtVwRes.setText(resStr);
							
							AnimResourceUtil.transFadeView(outputLayout, 0, 1,-30, 0, 0, 0, 300, 1000, false);
							// After a result is shown, the inputs, keypad button and enter key are
							// disabled and the keypad is hidden until a field or reset brings it
							// back.
							for(int i=0; i < ids.length; i++){
								edtTxtAct[ids[i]].setEnabled(false);
							}
							
							imgVwKeypad.setEnabled(false); imgVwKeypad.setAlpha(0.4f); 
							findViewById(1012).setEnabled(false);
							AnimResourceUtil.scaleFadeView(keypadLayout,192,312,1,0,200);
						}
						
					}
					return true;
				}
				else {
					v.setBackground(new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_11_14")));
					// length limit: one digit, or a minus sign and one digit
					int  size = (!modStr.contains("-") || id == 1010) && (id != 1010 || modStr
					.contains("-")) ? 1 : 2;
					if (modStr.length() >= size)
						return true;
					
					// Digit keys take their value from the id, so 1007 types "7"; minus goes
					// through appendInitText instead of appendText.
					String txt = (id == 1010) ? "-" : String.valueOf(id%1000);
					
					if(id == 1010)
						cursorPos = mathUtilObj.appendInitText(modEditTxt,txt, cursorPos);
					else
						cursorPos = mathUtilObj.appendText(modEditTxt,txt, cursorPos);
				}
			
				// Keeps the cached text in step after backspace or a key press, since the next
				// length check reads modStr.
				modStr = modEditTxt.getText().toString();
			}
			return true;
		}
	}
	
	/**
	 * Starts a task from the grid: the button index i selects menu i % 3 and submenu i / 3. For
	 * example, button 7 opens menu 1 with submenu 2.
	 */
	class GridItemTouchListener implements View.OnTouchListener {
		public GridItemTouchListener() {}

		@Override
		public boolean onTouch(View v, MotionEvent ev) {
			if (ev.getAction() == MotionEvent.ACTION_DOWN) {
				
				if(launchScreenOst.getVisibility() == View.VISIBLE)
			    	AnimResourceUtil.transFadeView(launchScreenOst,1,0, 0, 0,0, 60,
			    			300,0, false);
				
				for(int i=0; i < txtVwGridBtns.length; i++){
					if(v == txtVwGridBtns[i]){
						touchVwPos = i;
						break;
					}
				}
				
				// The pressed image depends only on the column, so all four buttons in a column
				// share the same pair of images.
				String imgPath = (touchVwPos % 3 == 0) ? "t1_10_02" : ((touchVwPos % 3 ==1) ? "t1_10_04" : "t1_10_06");
				v.setBackground(new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap(imgPath)));
			} 
			else if (ev.getAction() == MotionEvent.ACTION_UP) {
				
				String imgPath = (touchVwPos % 3 == 0) ? "t1_10_01" : ((touchVwPos % 3 ==1) ? "t1_10_03" : "t1_10_05");
				v.setBackground(new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap(imgPath)));
				
				// Only columns 0-2 exist, so menu 3 can be reached only through the menu buttons
				// on the tool screen.
				resetMenu(true,touchVwPos % 3); //For isMenu(true)
				resetMenu(false, touchVwPos/3); //For subIsMenu(false)
				subMenuViews[touchVwPos/3].setBackgroundColor(Color.parseColor("#9E9E9E"));
				subMenuViews[touchVwPos/3].setEnabled(false);
				
				gridLayout.setVisibility(View.INVISIBLE);
				transViewAcc(toolLayout,-540,0,500,0);
				AnimResourceUtil.transFadeView(toolScreenOst, 0, 1,0, 40, 0, 0, 300, 1000, false);
					
				resetEditText();
				enableDisableGridViews(false);
				keypadLayout.setVisibility(View.INVISIBLE);
			}
			return true;
		}
	}
	
	/**
	 * Whenever any operand field gains or loses focus, the mirror row is refreshed from the
	 * operands, keeping the second expression in step with typed input.
	 */
	class EditTextFocusChange implements View.OnFocusChangeListener{
		public EditTextFocusChange() {}

		@Override 
		public void onFocusChange(View v,boolean hasFocus) {
			
			int ids[]  = (menuPos == 3) ? new int[]{0,4,1,5,2,6} : new int[]{0,1,2}; 
			int ids2[] = (menuPos == 3) ? new int[]{8,12,9,13,10,14} : new int[]{8,9,10};
			
			for(int i=0; i < ids.length; i++){
				edtTxtAct[ids2[i]].setText(edtTxtAct[ids[i]].getText());
			}
			
		}
	}
	
	/**
	 * Because true is returned, the EditText's own touch handling does not run, so focus is
	 * requested by hand and the cursor stays at its existing selection.
	 */
	class EditTextTouchListener implements View.OnTouchListener {
		public EditTextTouchListener() {}

		@Override
		public boolean onTouch(View v, MotionEvent ev) {
			if (ev.getAction() == MotionEvent.ACTION_DOWN) {
				v.requestFocus();
				
				if(toolScreenOst.getVisibility() == View.VISIBLE)
			    	AnimResourceUtil.transFadeView(toolScreenOst,1,0, 0, 0,0, 40,
			    			300,0, false);
				
				// The system soft keyboard is hidden so that input comes only from the custom
				// keypad.
				InputMethodManager inputMethodManager = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
			    inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
			    
				mathUtilObj.fillRoundRectStroked(v, Color.WHITE, retEdtTxtColor(v), 3, 4.0f);
			} 
			else if (ev.getAction() == MotionEvent.ACTION_UP) {
				mathUtilObj.fillRoundRectStroked(v, Color.WHITE, retEdtTxtColor(v), 2, 4.0f);
				
				EditText et = (EditText) v;
				// The keypad inserts at the field's current selection start.
				cursorPos = et.getSelectionStart();
				
				// Enter is re-enabled here because evaluation disables it when the keypad is
				// hidden.
				if(keypadLayout.getVisibility() == View.INVISIBLE){
					findViewById(1012).setEnabled(true);
					AnimResourceUtil.scaleFadeView(keypadLayout,192,312,0,1,200);
				}
				
				modEditTxt = et;
				modStr = modEditTxt.getText().toString();
				enableDisableKeys();
				
			}
			return true;
		}
	}
	
	/**
	 * Serves menu and submenu buttons, back, reset, keypad toggle, close toast and the toast
	 * layer. Selection happens on ACTION_DOWN, and navigation and visual release on ACTION_UP.
	 */
	class ToolsTouchListener implements View.OnTouchListener {
		public ToolsTouchListener() {}
		
		@Override
		public boolean onTouch(View v, MotionEvent ev) {
			
			if (ev.getAction() == MotionEvent.ACTION_DOWN) {
				String imgPath = "";
				// Choosing a menu or submenu resets the fields at once on press. Back, reset and
				// keypad only show a pressed image here.
				switch (v.getId()) {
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
				case R.id.subMenuLayout1: resetMenu(false, 0); break;
				case R.id.subMenuLayout2: resetMenu(false, 1); break;
				case R.id.subMenuLayout3: resetMenu(false, 2); break;
				case R.id.subMenuLayout4: resetMenu(false, 3); break;
				case R.id.backLayout:   imgPath = "t1_11_11"; 
										imgVwBack.setImageBitmap(ResourceUtil.getPngBitmap(imgPath)); 
										break;
					
				case R.id.resetLayout: 	imgPath = "t1_11_12";
										imgVwReset.setImageBitmap(ResourceUtil.getPngBitmap(imgPath)); 
										break;
			
				case R.id.imageViewKeypad: imgPath = "t1_11_13";
										   imgVwKeypad.setImageBitmap(ResourceUtil.getPngBitmap(imgPath)); 
										   break;
			
				case R.id.textViewCloseToast: mathUtilObj.fillRoundRectStroked(txtVwCloseToast, 0,
														ctx.getResources().getColor(R.color.l01_heading_bg), 2, 16.0f);
			
											  break;
				}
			} else if (ev.getAction() == MotionEvent.ACTION_UP) {
				// A chosen submenu is greyed and disabled on release, so tapping it again does
				// nothing until another submenu is picked.
				switch (v.getId()) {
				case R.id.backLayout: imgVwBack.setImageBitmap(ResourceUtil.getPngBitmap("t1_11_03"));
									  gridLayout.setVisibility(View.VISIBLE);
									  transViewAcc(toolLayout,0,-540,300, 0);
									  toolLayout.setVisibility(View.INVISIBLE);
									  enableDisableGridViews(true);
									  break;
				case R.id.subMenuLayout1:subMenuViews[0].setBackgroundColor(Color.parseColor("#9E9E9E")); 
										 subMenuViews[0].setEnabled(false);
										 break;
				case R.id.subMenuLayout2:subMenuViews[1].setBackgroundColor(Color.parseColor("#9E9E9E")); 
										 subMenuViews[1].setEnabled(false);
										 break;
				case R.id.subMenuLayout3:subMenuViews[2].setBackgroundColor(Color.parseColor("#9E9E9E")); 
										 subMenuViews[2].setEnabled(false);
										 break;
				case R.id.subMenuLayout4:subMenuViews[3].setBackgroundColor(Color.parseColor("#9E9E9E")); 
										 subMenuViews[3].setEnabled(false);
										 break;
				case R.id.resetLayout: imgVwReset.setImageBitmap(ResourceUtil.getPngBitmap("t1_11_02"));
									   resetEditText(); 
									   break;
			
				case R.id.imageViewKeypad:imgVwKeypad.setImageBitmap(ResourceUtil.getPngBitmap("t1_11_01"));
										  
										  // Toggles the keypad; showing it also re-enables enter,
										  // which may have been disabled by the last evaluation.
										  if(keypadLayout.getVisibility() == View.INVISIBLE){
												findViewById(1012).setEnabled(true);
												AnimResourceUtil.scaleFadeView(keypadLayout,192,312,0,1,200);
										  }else{
												AnimResourceUtil.scaleFadeView(keypadLayout,192,312,1,0,200);
										  }
										  	
										  break;
			
				case R.id.textViewCloseToast: mathUtilObj.fillRoundRectStroked(txtVwCloseToast, 0,
																ctx.getResources().getColor(R.color.l01_heading_bg), 1, 16.0f);
					  									  AnimResourceUtil.transFadeView(toastPopup, 1,0, 0, 0, 0, 60, 200, 0, false);
					  									  AnimResourceUtil.fadeView(toastLayout,1,0,300,200);
				}
				
			}
			return true;
		}
	}
}
