/*
 * Builds an interactive fraction screen on which the learner tests whether multiplication
 * distributes over addition (when screenNo equals SCREEN1) or over subtraction (any other
 * screenNo). The constructor inflates the layout, looks up views, and starts a chain of four audio
 * clips; the completion listeners drive the intro animations and then unlock input. The learner
 * types three fractions a/b, c/d, e/f into six boxes using an on-screen keypad. Pressing Enter
 * fills mirror boxes, computes a/b·(c/d op e/f) and (a/b·c/d) op (a/b·e/f) through
 * MathsResourceUtil, and shows whether they match. Focus, cursor and typed text live in shared
 * fields (modEditTxt, modStr, cursorPos) that the touch listeners read and update.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l01.t01.sc32;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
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

/**
 * Root view for both variants of the distributivity screen; the screenNo passed in picks the
 * operator, the texts, the audio clips and the animation timings.
 */
public class CustomView extends DisposableRelativeLayout {

	public Context ctx;
	public RelativeLayout rootContainer, toastLayout, keypadLayout,
			outputLayout, toolLayout, launchLayout;
	public LinearLayout actContentLay, keypadCol1, keypadCol2,
			keypadCol3, toastPopup;
	public TextView txtVwMinusO1, txtVwMinusO2, toolScreenOst,
			txtVwCloseToast, txtVwOpr1, txtVwOpr2;
	public ImageView imgVwReset, imgVwKeypad, imgVwFrac4, imgVwFrac9;
	public CanvasResourceUtil canvasObj;
	public MathsResourceUtil mathUtilObj;

	public int edtTxtStColor, edtTxtColorDef, edtTxtColorHl,
			edtTxtColorDisable;
	public int fillColor;

	public String[] mPlayerArr;

	public RelativeLayout[] exprsnLayout;

	/**
	 * edtTxtAct holds one box per entry of exprsnLayIds, indexed the same way: 0–5 are the
	 * learner's inputs, 6/7 and 16/17 are the two result fractions, and 8–15 are read-only copies
	 * of the inputs. modEditTxt is the box the keypad currently writes into.
	 */
	public EditText edtTxtExprsn, edtTxtAct[], modEditTxt;

	/**
	 * Text of modEditTxt as last seen by the keypad; its length and whether it holds "-" decide
	 * whether another key press is accepted.
	 */
	public String modStr;
	/**
	 * Static, so every instance of this view shares one caret position.
	 */
	public static int cursorPos;

	/**
	 * Compared with screenNo everywhere to choose the addition variant; any other value gives the
	 * subtraction variant.
	 */
	public final int SCREEN1 = 232;
	/**
	 * Eighteen containers alternating numerator and denominator for nine fractions, so an even
	 * index is a numerator and the next odd index is its denominator. Index 1 is the first
	 * denominator, which is why boxes 1, 3 and 5 are the input denominators.
	 */
	public int[] exprsnLayIds = { R.id.layoutNumExp1, R.id.layoutDenExp1,
			R.id.layoutNumExp2, R.id.layoutDenExp2, R.id.layoutNumExp3,
			R.id.layoutDenExp3, R.id.layoutNumExp4, R.id.layoutDenExp4,
			R.id.layoutNumExp5, R.id.layoutDenExp5, R.id.layoutNumExp6,
			R.id.layoutDenExp6, R.id.layoutNumExp7, R.id.layoutDenExp7,
			R.id.layoutNumExp8, R.id.layoutDenExp8, R.id.layoutNumExp9,
			R.id.layoutDenExp9 };

	/**
	 * Operand labels laid over each box, indexed like edtTxtAct; animCtr is static and records
	 * which label animateText is revealing.
	 */
	public TextView txtVwAnim[];
	public static int animCtr;
	/**
	 * Per-box reveal times in milliseconds, one entry for each of the 18 boxes and rising from one
	 * entry to the next; animateVO2 picks set 1 for SCREEN1 and set 2 otherwise.
	 */
	public int[] txtAnimOffset, txtAnimOffset1 = { 8500, 9000, 10000, 10500,
			11500, 12000, 14000, 14500, 17000, 17500, 18000, 18500, 20500,
			21000, 21500, 22000, 26000, 26500 }, txtAnimOffset2 = { 8500, 9000,
			10000, 10500, 11500, 12000, 13500, 14000, 16500, 17000, 17500,
			18000, 19500, 20000, 20500, 21000, 26000, 26500 };

	public int screenNo;



	/**
	 * The order matters: declareParams must fill the fields before playAudio, because playAudio
	 * calls animateVO1, which builds the expression boxes and the keypad from those fields.
	 */
	public CustomView(Context context, int screenNo) {
		super(context);

		LayoutInflater lftInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		rootContainer = (RelativeLayout) lftInflater.inflate(
				R.layout.cbse_g08_s01_l01_t01_sc32, null);

		this.addView(rootContainer);

		ResourceUtil.forceGcAndNotify();

		ctx = context;
		this.screenNo = screenNo;

		declareParams();

		playAudio();

		// Registers the cleanup hook last, once the media player is already in use.
		disposeMediaPlayer();
	}

	/**
	 * Registers a screen-destroy callback that disposes this layout and releases the shared media
	 * player when the screen is torn down.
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
	 * Caches view references, colours and the audio clip names, and sets the operator symbols and
	 * instruction text for the current variant. The reset button, the keypad button and the reset
	 * layout begin disabled or hidden; the last audio callback reveals them.
	 */
	private void declareParams() {
		
		canvasObj = CanvasResourceUtil.getInstance(ctx);

		mathUtilObj = MathsResourceUtil.getInstance();
		
		
		toastPopup = (LinearLayout) findViewById(R.id.toastPopup);
		toastLayout = (RelativeLayout) findViewById(R.id.toastLayout);
		launchLayout = (RelativeLayout) findViewById(R.id.launchLayout);
		toolLayout = (RelativeLayout) findViewById(R.id.toolLayout);
		
		
		actContentLay = (LinearLayout) findViewById(R.id.activityContent);
		keypadLayout = (RelativeLayout) findViewById(R.id.keypadLayout);
		outputLayout = (RelativeLayout) findViewById(R.id.outputLayout);

		edtTxtStColor = ctx.getResources().getColor(R.color.l01_menu4_color);

		// create layout
		exprsnLayout = new RelativeLayout[exprsnLayIds.length];

		// get expression layouts
		for (int i = 0; i < exprsnLayIds.length; i++)
			exprsnLayout[i] = (RelativeLayout) findViewById(exprsnLayIds[i]);

		// init keypad Layout Obj
		keypadCol1 = (LinearLayout) findViewById(R.id.keypadCol1);
		keypadCol2 = (LinearLayout) findViewById(R.id.keypadCol2);
		keypadCol3 = (LinearLayout) findViewById(R.id.keypadCol3);

		// init Activity Content
		txtVwMinusO1 = (TextView) findViewById(R.id.textViewMinusO1);
		txtVwMinusO2 = (TextView) findViewById(R.id.textViewMinusO2);

		// init Tool Ostreo Txt
		toolScreenOst = (TextView) findViewById(R.id.textViewToolOst);
		txtVwCloseToast = (TextView) findViewById(R.id.textViewCloseToast);

		// init Reset Btn
		imgVwReset = (ImageView) findViewById(R.id.imageViewReset);
		imgVwKeypad = (ImageView) findViewById(R.id.imageViewKeypad);

		imgVwFrac4 = (ImageView) findViewById(R.id.imageViewFrac4);
		imgVwFrac9 = (ImageView) findViewById(R.id.imageViewFrac9);

		txtVwOpr1 = (TextView) findViewById(R.id.txtVwActOptr1);
		txtVwOpr2 = (TextView) findViewById(R.id.txtVwActOptr2);

		edtTxtColorDisable = getResources().getColor(R.color.l01_et_disable);
		edtTxtColorDef = getResources().getColor(R.color.l01_et_def);
		edtTxtColorHl = ctx.getResources().getColor(R.color.l01_et_hl);

		// String Array Storing Audio Player File_Name
		mPlayerArr = new String[3];

		// Four clip names per variant, used in order as indexes 0 to 3 by the chain in playAudio.
		mPlayerArr = (screenNo == SCREEN1) ? 
				new String[] {"cbse_g08_s01_l01_t01_sc32_01",
						"cbse_g08_s01_l01_t01_sc32_02",
						"cbse_g08_s01_l01_t01_sc32_03",
						"cbse_g08_s01_l01_t01_sc32_04"
		
					} : 
				new String[] {"cbse_g08_s01_l01_t01_sc33_01",
						"cbse_g08_s01_l01_t01_sc33_02",
						"cbse_g08_s01_l01_t01_sc33_03",
						"cbse_g08_s01_l01_t01_sc33_04"
		
					};
		
		// "+" for the addition variant; otherwise the en dash, written as a Unicode escape, is
		// shown as the minus operator.
		String optr = (screenNo == SCREEN1)? "+" : "\u2013";

		((TextView) findViewById(R.id.txtVwLOst5)).setText(optr);
		((TextView) findViewById(R.id.txtVwLOst14)).setText(optr);
		txtVwOpr1.setText(optr);
		txtVwOpr2.setText(optr);
		

		// One ToolsTouchListener class serves the reset, keypad and toast controls; it tells them
		// apart by view id.
		findViewById(R.id.resetLayout).setOnTouchListener(
				new ToolsTouchListener());

		findViewById(R.id.resetLayout).setVisibility(View.INVISIBLE);

		imgVwKeypad.setOnTouchListener(new ToolsTouchListener());

		// Toast PopUp Close
		txtVwCloseToast.setOnTouchListener(new ToolsTouchListener());
		toastLayout.setOnTouchListener(new ToolsTouchListener());

		imgVwReset.setEnabled(false);
		imgVwKeypad.setEnabled(false);

		((TextView) findViewById(R.id.textViewToolTxt)).setText(ctx
						.getResources().getString((screenNo == SCREEN1)? R.string.t1Sc34_inst :R.string.t1Sc35_inst));

		int strClr = getResources().getColor(R.color.l01_text_color);

		mathUtilObj.fillRoundRectStroked(toolScreenOst, strClr, strClr, 2, 4);
		mathUtilObj.fillRoundRectStroked(txtVwCloseToast, Color.TRANSPARENT,
				ctx.getResources().getColor(R.color.l01_heading_bg), 1, 16);
	}

	/**
	 * Chains the four clips: clip 0 plays with the heading animation, clip 1 with the
	 * worked-example animation, clip 2 with a summary line, and clip 3 while input is unlocked.
	 * The listeners are declared in reverse order because each one must already exist to be handed
	 * to the clip before it.
	 */
	private void playAudio() {

		MediaPlayer.OnCompletionListener audioFinish1 = new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer arg0) {
				// Releases the finished player before the next clip starts, so only one player is
				// held at a time.
				ResourceUtil.releaseMediaPlayer();

				// Plays the last clip with no completion listener, so the chain ends here.
				ResourceUtil.playAudio(mPlayerArr[3]);
				toolScreenOst
						.setText("Enter two numbers in the equation above and see if the result belongs to the same number system.");
				toolScreenOst.setGravity(Gravity.CENTER_VERTICAL);
				toolScreenOst.setPadding(28, 0, 28, 0);
				AnimResourceUtil.transFadeView(findViewById(R.id.resetLayout), 0,
						1, 0, 40, 0, 0, 300, 500, false);
				AnimResourceUtil.transFadeView(imgVwKeypad, 0, 1, 0,
						40, 0, 0, 300, 500, false);
				AnimResourceUtil.transFadeView(toolScreenOst, 0, 1,
						0, 40, 0, 0, 300, 1000, false);

				// Hides every animated operand label so the boxes show only what the learner
				// types, and enables just the six input boxes, indexes 0 to 5.
				for (int i = 0; i < txtVwAnim.length; i++) {
					txtVwAnim[i].setVisibility(View.INVISIBLE);
					if(i < 6)
						edtTxtAct[i].setEnabled(true);
				}
				
				imgVwReset.setEnabled(true);
				imgVwKeypad.setEnabled(true);
				AnimResourceUtil.fadeView(txtVwMinusO1, 1, 0, 300, 0);
				AnimResourceUtil.fadeView(txtVwMinusO2, 1, 0, 300, 0);
				// Runs now that input is possible, so the zero key's state matches whichever box
				// has focus.
				enableDisableKeys();
			}
		};

		MediaPlayer.OnCompletionListener audioFinish2 = new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer arg0) {
				ResourceUtil.releaseMediaPlayer();
				ResourceUtil.playAudio(mPlayerArr[2], audioFinish1);
				toolScreenOst
				.setText(new StringBuilder()
						.append("Multiplication is distributive over ")
						.append((screenNo == SCREEN1) ? "addition" : "subtraction")
						.append(" in rational numbers").toString());
				AnimResourceUtil.transFadeView(toolScreenOst, 0, 1, 0, 40, 0, 0, 300, 1000, false);
			}
		};

		MediaPlayer.OnCompletionListener audioFinish0 = new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer arg0) {
				ResourceUtil.releaseMediaPlayer();
				ResourceUtil.playAudio(mPlayerArr[1], audioFinish2);
				animateVO2();
			}
		};

		ResourceUtil.playAudio(mPlayerArr[0], audioFinish0);
		animateVO1();
	}

	/**
	 * Fades in the heading and nineteen lesson labels, each at its own delay from txtVwLostTimes,
	 * then builds the expression boxes and the keypad.
	 */
	private void animateVO1() {
		int[] txtVwOstids = { R.id.txtVwLOst1, R.id.txtVwLOst2, R.id.txtVwLOst3, R.id.txtVwLOst4,
				R.id.txtVwLOst5, R.id.txtVwLOst6, R.id.txtVwLOst7, R.id.txtVwLOst8, R.id.txtVwLOst9,
				R.id.txtVwLOst10, R.id.txtVwLOst11, R.id.txtVwLOst12, R.id.txtVwLOst13,
				R.id.txtVwLOst14, R.id.txtVwLOst15, R.id.txtVwLOst16, R.id.txtVwLOst17,
				R.id.txtVwLOst18, R.id.txtVwLOst19},
		txtVwLostTimes = { 4500 , 5500, 6000, 7700, 6500, 8200, 6000, 10000, 11000, 12500,
				12650, 12800, 11000, 13000, 13000, 13200, 13350, 13500, 13000 };
		
		
		// The subtraction variant runs ahead of the addition timings: entries 3 and 5 start 500 ms
		// sooner and entries 7 onward 1000 ms sooner, so entry 7 moves from 10000 to 9000.
		if(screenNo != SCREEN1){
			txtVwLostTimes[3] -= 500;
			txtVwLostTimes[5] -= 500;
			for(int i = 7; i < txtVwLostTimes.length; i++){
				txtVwLostTimes[i] -= 1000;
			}
		}
		
		TextView txtVwLost = (TextView) findViewById(R.id.textViewHeading);
		txtVwLost.setText((new StringBuilder().append("Distributivity of Multiplication Over ").append((screenNo == SCREEN1) ? "Addition": "Subtraction").append(" in Rational Numbers").toString()));
		
		TextView txtVwOst2 = (TextView) findViewById(R.id.textViewHeading2);
		// The second heading copies the first one's text, so both always show the same title.
		txtVwOst2.setText(txtVwLost.getText());

		TextView[] txtVwOstArr = new TextView[txtVwOstids.length];

		AnimResourceUtil.transFadeView(txtVwLost, 0, 1, 0, -40, 0, 0, 300, 500, true);
		for (int i = 0; i < txtVwOstids.length; i++) {
			txtVwOstArr[i] = (TextView) findViewById(txtVwOstids[i]);
			AnimResourceUtil.fadeView(txtVwOstArr[i], 0, 1, 300, txtVwLostTimes[i]);
		}
		// Builds the boxes here, inside the first audio step, so txtVwAnim and edtTxtAct exist
		// before animateVO2 and the later callbacks index them.
		insertExpressions();
		initKeyboard();
	}

	/**
	 * Swaps the launch layout for the tool layout, then, after 2000 ms, starts the label-by-label
	 * reveal from index 0 using the offset set for this variant.
	 */
	private void animateVO2(){
		AnimResourceUtil.fadeView(launchLayout, 1, 0, 500, 500);
		AnimResourceUtil.fadeView(toolLayout, 0, 1, 500, 800);
		animCtr = 0;
		txtAnimOffset = (screenNo == SCREEN1) ? txtAnimOffset1 : txtAnimOffset2;
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				animateText(txtAnimOffset[animCtr]);
			}
		}, 2000);
	}
	
	/**
	 * Fades in label animCtr after strtOsst ms and draws its box, then on animation end calls
	 * itself for the next index. The next delay is the gap between consecutive offsets, for
	 * example 9000 − 8500 = 500 ms for index 1, so the reveals run one after another and never
	 * overlap.
	 */
	private void animateText(int strtOsst) {

		AlphaAnimation faInAnim = ViewHelper.createAlphaAnimation(0, 1, 300);

		faInAnim.setStartOffset(strtOsst);

		txtVwAnim[animCtr].startAnimation(faInAnim);
		txtVwAnim[animCtr].setVisibility(View.VISIBLE);

		// Fill rule, the same as in insertExpressions: indexes 0–5 white, 8–15 the disabled
		// colour, and the result boxes 6, 7, 16 and 17 the default colour.
		fillColor = (animCtr < 7) ? Color.WHITE : edtTxtColorDisable;

		fillColor = (animCtr == 6 || animCtr == 7
				|| animCtr == 16 || animCtr == 17) ? edtTxtColorDef
				: fillColor;

		// On the addition variant, the minus sign of each result fades in together with that
		// result's numerator box, index 6 or 16.
		if (animCtr == 6 && screenNo == SCREEN1)
			AnimResourceUtil.fadeView(txtVwMinusO1, 0, 1, 300, strtOsst);
		if (animCtr == 16 && screenNo == SCREEN1)
			AnimResourceUtil.fadeView(txtVwMinusO2, 0, 1, 300, strtOsst);

		// Strokes the box with the highlight colour while its label appears; onAnimationEnd swaps
		// it for its normal stroke colour.
		mathUtilObj.fillRoundRectStroked(edtTxtAct[animCtr], fillColor,
				edtTxtColorHl, 2, 4);

		faInAnim.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// Reads the shared animCtr and fillColor fields; this is correct only because each
				// step starts after the previous one ends, so nothing else changes them in
				// between.
				mathUtilObj.fillRoundRectStroked(edtTxtAct[animCtr],
						fillColor, retEditTextColor(edtTxtAct[animCtr].getId()), 2, 4);
				animCtr++;
				if (animCtr < txtVwAnim.length) {
					animateText(txtAnimOffset[animCtr]
							- txtAnimOffset[animCtr - 1]);
				}
			}
		});
	}

	/**
	 * Creates all eighteen boxes with their operand labels and fill colours. The operand lists
	 * differ only at indexes 6 and 16, which are 9 on the addition variant and 1 on the
	 * subtraction variant.
	 */
	private void insertExpressions() {

		int txtClr = ctx.getResources().getColor(R.color.l01_text_color);

		String[] operand = ((screenNo == SCREEN1)) ?
				new String[] { "-3", "4", "2", "3", "5", "6", "9", "8",
						"-3", "4", "2", "3", "-3", "4", "5", "6", "9", "8"
				}
				:
				new String[] { "-3", "4", "2", "3", "5", "6", "1", "8",
						"-3", "4", "2", "3", "-3", "4", "5", "6", "1", "8"
				};
						
		edtTxtAct = new EditText[exprsnLayIds.length];
		txtVwAnim = new TextView[exprsnLayIds.length];

		for (int i = 0; i < exprsnLayIds.length; i++) {
			// The id passed is the box's own id (index + 2001), so retEditTextColor maps it back
			// to index i.
			int edtTxtClr = retEditTextColor(i + 2001);

			fillColor = (i < 7) ? Color.WHITE : edtTxtColorDisable;
			fillColor = (i == 6 || i == 7 || i == 16 || i == 17) ? edtTxtColorDef
					: fillColor;

			insertExprsnBox(exprsnLayout[i], i, txtClr, 22, operand[i],
					fillColor, edtTxtClr);
		}

		// Fraction bars start 72 dp wide and 1 dp tall with 4 dp above and below; Enter resizes
		// them to fit the results, and resetEditText restores these values.
		android.widget.LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(
				ResourceUtil.getDpAsPixelX(72), ResourceUtil.getDpAsPixelX(1));

		lParams.setMargins(0, ResourceUtil.getDpAsPixelX(4), 0,
				ResourceUtil.getDpAsPixelX(4));

		imgVwFrac4.setLayoutParams(lParams);
		imgVwFrac9.setLayoutParams(lParams);
	}

	/**
	 * Adds one 64×48 dp centred EditText to lView and a TextView of the same size on top of it.
	 * Ids are idOst+2001 for the box and idOst+3001 for the label, and lookups such as
	 * findViewById(2001) rely on that scheme.
	 */
	private void insertExprsnBox(RelativeLayout lView, int idOst,
			int txtClrResID, int textSizeSP, String txt, int fillClr, int edtBgClr) {
		android.widget.RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				ResourceUtil.getDpAsPixelX(64), ResourceUtil.getDpAsPixelX(48));

		params.addRule(RelativeLayout.CENTER_IN_PARENT);

		android.widget.RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				ResourceUtil.getDpAsPixelX(64), ResourceUtil.getDpAsPixelX(48));

		layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

		EditText edtTxt = new EditText(ctx);
		edtTxt.setTextColor(txtClrResID);
		ResourceUtil.setScaledTextSize(edtTxt, textSizeSP);
		edtTxt.setPadding(0, ResourceUtil.getDpAsPixelX(1), 0, 0);
		edtTxt.setGravity(Gravity.CENTER);
		edtTxt.setId(idOst + 2001);
		edtTxt.getText().clear();
		// Every box starts disabled; only the final audio callback or a reset enables the six
		// inputs.
		edtTxt.setEnabled(false);

		edtTxtAct[idOst] = edtTxt;

		// Only the six input boxes get touch and focus handlers. Long-press is turned off so that
		// only the keypad changes their text.
		if (idOst < 6) {
			edtTxt.setOnTouchListener(new EditTextTouchListener());
			edtTxt.setOnFocusChangeListener(new EditTextFocusChange());
			edtTxt.setLongClickable(false);
		}

		mathUtilObj.fillRoundRectStroked(edtTxt, fillClr, edtBgClr, 2, 4);

		TextView txtVwExp = new TextView(ctx);
		txtVwExp.setTextColor(txtClrResID);
		ResourceUtil.setScaledTextSize(txtVwExp, textSizeSP);
		txtVwExp.setText(txt);
		txtVwExp.setGravity(Gravity.CENTER);

		txtVwExp.setId(idOst + 3001);
		txtVwExp.setVisibility(View.INVISIBLE);

		txtVwAnim[idOst] = txtVwExp;

		// The label is added after the box so that it draws over the box during the intro
		// animation.
		lView.addView(edtTxt, params);
		lView.addView(txtVwExp, layoutParams);
	}

	/**
	 * Maps a box id back to its index using (id − 1) % 1000; for example, id 2009 gives 2008 %
	 * 1000 = 8. Indexes 0–5 and 8–15 (inputs and their copies) get edtTxtStColor, and all others,
	 * including the result boxes 6, 7, 16 and 17, get edtTxtColorDef.
	 */
	private int retEditTextColor(int id) {
		boolean flag = false;
		int edtColor = 0;

		switch ((id - 1) % 1000) {

			case 0:
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
			case 8:
			case 9:
			case 10:
			case 11:
			case 12:
			case 13:
			case 14:
			case 15:
				flag = true;
				break;
		}
		
		edtColor = (flag) ? edtTxtStColor : edtTxtColorDef;

		return edtColor;
	}

	/**
	 * Builds the keypad. Keys get ids 1000–1009 for digits 0–9, 1010 for minus, 1011 for backspace
	 * and 1012 for Enter. KeypadTouchListener uses these ids to tell keys apart.
	 */
	private void initKeyboard() {

		String[] keyStr = new String[10];

		for (int i = 0; i < 10; i++)
			keyStr[i] = String.valueOf(i);

		LinearLayout linLayout = keypadCol1;

		int keyClr = ctx.getResources().getColor(R.color.l01_text_color);

		for (int i = 0; i < 10; i++) {
			// Deals the digits across three columns: 1, 4, 7 go to column 2; 2, 5, 8 to column 3;
			// and 0, 3, 6, 9 to column 1.
			linLayout = (i == 1 || i == 4 || i == 7) ? keypadCol2
					: ((i == 2 || i == 5 || i == 8) ? keypadCol3 : keypadCol1);

			createKey(linLayout, i + 1000, 49, keyClr,
					keyStr[i]);
		}

		linLayout = keypadCol2;
		createKey(linLayout, 1010, 49, keyClr, "-");

		View ostView = findViewById(R.id.imageViewBckSp);
		// Removing and re-adding the backspace view moves it below the digits just added to column
		// 3.
		keypadCol3.removeView(ostView);
		keypadCol3.addView(ostView);

		((ImageView) findViewById(R.id.imageViewBckSp))
				.setId(1011);
		((ImageView) findViewById(R.id.imageViewEnter))
				.setId(1012);

		findViewById(1011).setOnTouchListener(
				new KeypadTouchListener());

		findViewById(1012).setOnTouchListener(
				new KeypadTouchListener());

		// Request TextFocus FirstEditText
		requestFocusEditText((EditText) findViewById(2001));

		keypadLayout.setVisibility(View.INVISIBLE);
	}

	private void createKey(LinearLayout linLayout, int keyCodeVal,
			int keyHeightDP, int txtClrVal, String txt) {
		// Keys with ids below 1003 (digits 0, 1 and 2, which open each column) get a 10 dp top
		// margin; all others get 9 dp.
		int headerHeight = (keyCodeVal < 1003) ? 10 : 9;

		int keyHeight = ResourceUtil.getDpAsPixelX(keyHeightDP);

		LinearLayout.LayoutParams layoutparams = new LinearLayout.LayoutParams(
				keyHeight, keyHeight);

		layoutparams.setMargins(0, ResourceUtil.getDpAsPixelX(headerHeight), 0,
				0);

		TextView txtVwKey = new TextView(ctx);
		ViewHelper.setTextColorAndId(txtVwKey, txt, txtClrVal, keyCodeVal);

		ResourceUtil.setScaledTextSize(txtVwKey, 22);
		txtVwKey.setGravity(Gravity.CENTER);
		Bitmap bitmap = ResourceUtil.getPngBitmap("t1_11_14");
		txtVwKey.setBackground(new BitmapDrawable(getResources(), bitmap));
		txtVwKey.setOnTouchListener(new KeypadTouchListener());

		linLayout.addView(txtVwKey, layoutparams);

	}

	/**
	 * Returns the screen to its ready-for-input state: all boxes are empty, the six inputs are
	 * enabled, focus is back on box 0, and the result boxes and fraction bars revert to their
	 * default sizes after Enter resized them.
	 */
	private void resetEditText() {

		for (int i = 0; i < edtTxtAct.length; i++) {
			edtTxtAct[i].getText().clear();
			if(i < 6)
				edtTxtAct[i].setEnabled(true);
		}

		txtVwMinusO1.setVisibility(View.INVISIBLE);
		txtVwMinusO2.setVisibility(View.INVISIBLE);

		requestFocusEditText(edtTxtAct[0]);

		edtTxtAct[7].setVisibility(View.VISIBLE);
		edtTxtAct[17].setVisibility(View.VISIBLE);

		imgVwFrac4.setVisibility(View.VISIBLE);
		imgVwFrac9.setVisibility(View.VISIBLE);

		android.widget.RelativeLayout.LayoutParams nParams = new RelativeLayout.LayoutParams(
				ResourceUtil.getDpAsPixelX(64), ResourceUtil.getDpAsPixelX(48));

		nParams.addRule(RelativeLayout.CENTER_IN_PARENT);

		edtTxtAct[6].setLayoutParams(nParams);
		edtTxtAct[7].setLayoutParams(nParams);
		edtTxtAct[16].setLayoutParams(nParams);
		edtTxtAct[17].setLayoutParams(nParams);

		LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(
				ResourceUtil.getDpAsPixelX(72), ResourceUtil.getDpAsPixelX(1));

		lParams.setMargins(0, ResourceUtil.getDpAsPixelX(4), 0,
				ResourceUtil.getDpAsPixelX(4));

		imgVwFrac4.setLayoutParams(lParams);
		imgVwFrac9.setLayoutParams(lParams);

		imgVwKeypad.setEnabled(true);
		imgVwKeypad.setAlpha(1f);
		

		// Fades the result banner out only if it is showing, so a reset before any evaluation does
		// nothing to it.
		if (outputLayout.getVisibility() == View.VISIBLE)
			AnimResourceUtil.fadeView(outputLayout, 1, 0, 200, 0);

		enableDisableKeys();
	}

	/**
	 * Disables and dims to 0.4 alpha the key with id 1000 (digit 0) while a denominator input (box
	 * 1, 3 or 5) has focus. The null check skips this if the keypad has not been built.
	 */
	private void enableDisableKeys() {
		if (findViewById(1000) != null) {

			boolean enable = !(edtTxtAct[1].hasFocus()
					|| edtTxtAct[3].hasFocus() || edtTxtAct[5].hasFocus());

			ViewHelper.setKeyEnabledAlpha(this, 1000, enable, 1000,
					enable ? 1 : 0.4f);
		}
	}

	/**
	 * Makes edtTxt the keypad target and clears modStr and cursorPos, so the next key starts a
	 * fresh value at position 0.
	 */
	private void requestFocusEditText(EditText edtTxt) {
		modEditTxt = edtTxt;
		modEditTxt.requestFocus();
		modStr = "";
		cursorPos = 0;
	}

	/**
	 * The property holds when both result fractions have equal numerators (6 vs 16) and equal
	 * denominators (7 vs 17), and both minus signs have the same visibility. The numerators are
	 * compared as magnitudes because Enter writes their absolute values.
	 */
	private boolean evaluateResponse() {

		boolean response = (ViewHelper.parseEditTextInt(edtTxtAct[6]) == ViewHelper.parseEditTextInt(edtTxtAct[16])
				&& ViewHelper.parseEditTextInt(edtTxtAct[7]) == ViewHelper.parseEditTextInt(edtTxtAct[17])
				&& txtVwMinusO1.getVisibility() == txtVwMinusO2.getVisibility());

		return response;
	}

	/**
	 * On press, shows the pressed image of the reset or keypad button, or thickens the toast close
	 * button's stroke. On release, restores the image and acts: toggles the keypad, closes the
	 * toast, or resets the inputs.
	 */
	class ToolsTouchListener implements View.OnTouchListener {

		@Override
		public boolean onTouch(View v, MotionEvent event) {

			final String path1 = "t1_11_12";
			final String path2 = "t1_11_13";
			final String path3 = "t1_11_01";
			final String path4 = "t1_11_02";

			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				switch (v.getId()) {
				case R.id.resetLayout:
					imgVwReset
							.setImageBitmap(ResourceUtil.getPngBitmap(path1));
					break;
				case R.id.imageViewKeypad:
					imgVwKeypad
							.setImageBitmap(ResourceUtil.getPngBitmap(path2));
					break;
				case R.id.textViewCloseToast:
					mathUtilObj.fillRoundRectStroked(txtVwCloseToast,
							Color.TRANSPARENT,
							ctx.getResources().getColor(R.color.l01_heading_bg), 2, 16);
					break;
				}
				break;
			case MotionEvent.ACTION_UP:
				switch (v.getId()) {
				case R.id.imageViewKeypad:
					imgVwKeypad
							.setImageBitmap(ResourceUtil.getPngBitmap(path3));

					// An invisible keypad is shown and its Enter key re-enabled, because a
					// finished evaluation disabled it; a visible keypad is hidden the same way.
					if (keypadLayout.getVisibility() == View.INVISIBLE) {
						findViewById(1012).setEnabled(
								true);
						AnimResourceUtil.scaleFadeView(keypadLayout,
								(int) (0.3 * 640), (int) (0.3 * 1040), 0, 1, 200);
					}
					else
						AnimResourceUtil.scaleFadeView(keypadLayout,
								(int) (0.3 * 640), (int) (0.3 * 1040), 1, 0, 200);

					break;
				case R.id.textViewCloseToast:
					mathUtilObj.fillRoundRectStroked(txtVwCloseToast,
							Color.TRANSPARENT,
							ctx.getResources().getColor(R.color.l01_heading_bg), 1, 16);

					AnimResourceUtil.transFadeView(toastPopup, 1, 0,
							0, 0, 0, 60, 200, 0, false);
					AnimResourceUtil.fadeView(toastLayout, 1, 0, 300, 200);

					break;
				case R.id.resetLayout:
					imgVwReset
							.setImageBitmap(ResourceUtil.getPngBitmap(path4));
					resetEditText();
					enableDisableKeys();
					break;
				}

				break;
			}

			return true;
		}
	}

	/**
	 * Handles every keypad key. A press shows the pressed background. A release restores it and
	 * then deletes, evaluates or inserts depending on the key id, and finally syncs modStr with
	 * the target box.
	 */
	class KeypadTouchListener implements View.OnTouchListener {

		@Override
		public boolean onTouch(View v, MotionEvent event) {

			Bitmap bitmap;

			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:

				String path = (v.getId() == 1012) ? "t1_11_17"
						: "t1_11_15";
				bitmap = ResourceUtil.getPngBitmap(path);
				v.setBackground(new BitmapDrawable(getResources(), bitmap));

				break;
			case MotionEvent.ACTION_UP:

				int valBs = 0;

				int retID;

				switch (retID = v.getId()) {
				case 1011:
					bitmap = ResourceUtil.getPngBitmap("t1_11_14");
					v.setBackground(new BitmapDrawable(getResources(), bitmap));
					// The delete helper returns the new caret position, which replaces the shared
					// cursorPos.
					cursorPos = mathUtilObj.delText(modEditTxt,
							cursorPos);
					break;
				case 1012:
					bitmap = ResourceUtil.getPngBitmap("t1_11_16");
					v.setBackground(new BitmapDrawable(getResources(), bitmap));

					// Input indexes and their copies, in parallel: a/b goes to 8/9, c/d to 10/11
					// and e/f to 14/15; a/b is also copied to 12/13 below. This gives the right
					// side the two products a/b·c/d and a/b·e/f.
					int[] leftSrcID = { 0, 1, 2, 3, 4, 5 };
					
					int[] rightExpID = { 8, 9, 10, 11, 14, 15 };

					for (int i = 0; i < leftSrcID.length; i++) {
						// The next box after the focused one, wrapping from the last input (index
						// 5) back to 0.
						int k = (i == leftSrcID.length - 1) ? 0 : i + 1;

						edtTxtAct[rightExpID[i]].setText(edtTxtAct[leftSrcID[i]].getText());

						if(i == 0 || i == 1){
							edtTxtAct[i + 12].setText(edtTxtAct[leftSrcID[i]].getText());
						}
						
						// Moves on only when the focused box is filled, the next box is empty, and
						// the value does not end in "-". It then locks the finished box and
						// focuses the next one. The break limits this to one move per Enter press.
						if (edtTxtAct[leftSrcID[i]].hasFocus()) {
							if (ViewHelper.equalsTextViewString(edtTxtAct[leftSrcID[k]], "")
									&& !ViewHelper.equalsTextViewString(edtTxtAct[leftSrcID[i]], "")) {

								if (validateEditTextStr(edtTxtAct[leftSrcID[i]]) == 0) {
									edtTxtAct[leftSrcID[i]].setEnabled(false);
									requestFocusEditText(edtTxtAct[leftSrcID[k]]);
									enableDisableKeys();
									break;
								}
							}
						}
					}

					valBs = 0;
					int flag = 0, errorBs = 0;

					// flag becomes 1 if any of the six inputs is still empty; evaluation waits
					// until all six are filled.
					for (int i = 0; i < leftSrcID.length; i++) {
						if (ViewHelper.equalsTextViewString(edtTxtAct[leftSrcID[i]], "")) {
							flag = 1;
							break;
						}
					}

					if (flag == 0) {
						if (!ViewHelper.equalsTextViewString(modEditTxt, "")) {

							// Stops at the first box whose text ends in "-"; that check also opens
							// the error toast when it is not already showing.
							for (int i = 0; i < edtTxtAct.length; i++) {
								errorBs = validateEditTextStr(edtTxtAct[i]);
								if (errorBs == -1) {
									valBs = -1;
									break;
								}
							}

							if (valBs == 0) {

								int[] leftSrc = new int[edtTxtAct.length];

								// Empty boxes keep 0 in leftSrc.
								for (int i = 0; i < edtTxtAct.length; i++) {
									if (!ViewHelper.equalsTextViewString(edtTxtAct[i], ""))
										leftSrc[i] = ViewHelper.parseEditTextInt(edtTxtAct[i]);
								}

								int[] lAns = null, rAns = null, tAns = null;

								// The operation code passed for the combining step: 0 on the
								// addition screen and 1 otherwise, while 2 is passed for every
								// product step.
								int expId = (screenNo == SCREEN1) ? 0 : 1;

								// Left side: first combines c/d with e/f, then takes that result
								// with a/b using code 2. Each call yields a numerator and a
								// denominator.
								lAns = mathUtilObj.returnRationalAns(expId, leftSrc[2],
										leftSrc[3], leftSrc[4], leftSrc[5]);
								rAns = mathUtilObj.returnRationalAns(2, leftSrc[0],
										leftSrc[1], lAns[0], lAns[1]);

								// The numerator box shows only the magnitude; the sign appears
								// through txtVwMinusO1 below.
								edtTxtAct[6].setText(String.valueOf(Math.abs(rAns[0])));
								edtTxtAct[7].setText(String.valueOf(rAns[1]));

								int size1 = mathUtilObj.formatOutputEdtTxtRelLayout(edtTxtAct[6]);
								int size2 = mathUtilObj.formatOutputEdtTxtRelLayout(edtTxtAct[7]);

								// The bar is 8 dp wider than the wider of the two formatted result
								// sizes, so it spans both numerator and denominator.
								int w = (size1 >= size2) ? (ResourceUtil.getDpAsPixelX(8) + size1)
										: (ResourceUtil.getDpAsPixelX(8) + size2);

								LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(w,
										ResourceUtil.getDpAsPixelX(1));
								lParams.setMargins(0, ResourceUtil.getDpAsPixelX(4), 0,
										ResourceUtil.getDpAsPixelX(4));

								
								imgVwFrac4.setLayoutParams(lParams);
								imgVwFrac9.setLayoutParams(lParams);
								
								txtVwMinusO1.setVisibility((rAns[0] < 0) ? View.VISIBLE : View.INVISIBLE);

								mathUtilObj.evaluateOutputExp(rAns, edtTxtAct[6], edtTxtAct[7],
										imgVwFrac4);

								// Right side: the two products from the copy boxes, then the
								// combining step with expId, mirroring the left side's order in
								// reverse.
								lAns = mathUtilObj.returnRationalAns(2, leftSrc[8],
										leftSrc[9], leftSrc[10], leftSrc[11]);
								rAns = mathUtilObj.returnRationalAns(2, leftSrc[12],
										leftSrc[13], leftSrc[14], leftSrc[15]);
								tAns = mathUtilObj.returnRationalAns(expId, lAns[0], lAns[1],
										rAns[0], rAns[1]);

								edtTxtAct[16].setText(String.valueOf(Math.abs(tAns[0])));
								edtTxtAct[17].setText(String.valueOf(tAns[1]));

								size1 = mathUtilObj.formatOutputEdtTxtRelLayout(edtTxtAct[16]);
								size2 = mathUtilObj.formatOutputEdtTxtRelLayout(edtTxtAct[17]);

								w = (size1 >= size2) ? (ResourceUtil.getDpAsPixelX(8) + size1)
										: (ResourceUtil.getDpAsPixelX(8) + size2);

								LinearLayout.LayoutParams rParams = new LinearLayout.LayoutParams(w,
										ResourceUtil.getDpAsPixelX(1));
								rParams.setMargins(0, ResourceUtil.getDpAsPixelX(4), 0,
										ResourceUtil.getDpAsPixelX(4));

								imgVwFrac9.setLayoutParams(rParams);

								txtVwMinusO2.setVisibility((tAns[0] < 0) ? View.VISIBLE : View.INVISIBLE);
								mathUtilObj.evaluateOutputExp(tAns, edtTxtAct[16], edtTxtAct[17],
										imgVwFrac9);

								boolean res = evaluateResponse();
								
								String response = (res) ? "Distributive" : "Not Distributive";
								
								int colorID = (res) ? ctx.getResources().getColor(R.color.l01_et_correct)
													: ctx.getResources().getColor(R.color.l01_et_incorrect);
								
								findViewById(R.id.imageViewOutputRes).setBackgroundColor(colorID);

								TextView txtView = ((TextView) findViewById(R.id.textViewOutputRes));
								mathUtilObj.fillRoundRectStroked(txtView, colorID, colorID, 1, 4);
								txtView.setText(response);

								AnimResourceUtil.transFadeView(outputLayout, 0, 1, -30, 0, 0, 0,
										300, 1000, false);

								// Locks every box and the keypad after a result is shown, until
								// reset re-enables input.
								for (int i = 0; i < edtTxtAct.length; i++)
									edtTxtAct[i].setEnabled(false);

								imgVwKeypad.setEnabled(false);
								imgVwKeypad.setAlpha(0.4f);
								findViewById(1012).setEnabled(false);
								AnimResourceUtil.scaleFadeView(keypadLayout, (int) (0.3 * 640), (int) (0.3 * 1040), 1, 0, 200);
							}
						}
					}
					// Returns here so the modStr refresh after the switch is skipped for Enter;
					// any focus change already set modStr through requestFocusEditText.
					return true;
				default:
					bitmap = ResourceUtil.getPngBitmap("t1_11_14");
					v.setBackground(new BitmapDrawable(getResources(), bitmap));

					// Caps a value at two digits plus an optional sign. A digit with a "-"
					// present, or a first "-", allows length 3; otherwise the limit is 2. For
					// example, "12" rejects another digit but still takes "-", while "-4" takes
					// one more digit.
					int numLen = (modStr.contains("-") && retID != 1010) ? 3
							: (retID == 1010 && !modStr.contains("-")) ? 3 : 2;

					if (modStr.length() >= numLen)
						return true;

					// A second "-" leaves the caret and text unchanged. A first "-" goes through
					// appendInitText. A digit key inserts retID % 1000, for example 1007 → "7", at
					// the caret.
					cursorPos = (retID == 1010) ? (modStr
							.contains("-")) ? cursorPos
							: mathUtilObj.appendInitText(modEditTxt,
									"-", cursorPos)
							: mathUtilObj.appendText(modEditTxt,
									String.valueOf(retID % 1000), cursorPos);

					break;
				}

				modStr = modEditTxt.getText().toString();

				break;
			}
			return true;
		}
	}

	/**
	 * Whenever an input box gains or loses focus, copies the six inputs into boxes 8–11 and 14–15,
	 * so the right side keeps up with what was typed.
	 */
	class EditTextFocusChange implements View.OnFocusChangeListener {
		@Override
		public void onFocusChange(View v, boolean hasFocus) {

			int[] editTxtIDLeft = { 0, 1, 2, 3, 4, 5 };

			int[] editTxtIDRight = { 8, 9, 10, 11, 14, 15 };

			for (int i = 0; i < editTxtIDLeft.length; i++) {
				edtTxtAct[editTxtIDRight[i]].setText(edtTxtAct[editTxtIDLeft[i]].getText());
			}
		}
	}

	/**
	 * Makes a touched input box the keypad target. On press it focuses the box, fades the
	 * instruction text, hides the soft keyboard (input comes only from the keypad) and thickens
	 * the stroke to 3. On release it restores the 2-wide stroke, takes the caret from the
	 * selection, and opens the keypad if hidden.
	 */
	class EditTextTouchListener implements View.OnTouchListener {

		@Override
		public boolean onTouch(View v, MotionEvent event) {

			int highlightColor = retEditTextColor(v.getId());
			
			int action = event.getAction();

			switch (action) {
			case MotionEvent.ACTION_DOWN:

				v.requestFocus();

				if (toolScreenOst.getVisibility() == View.VISIBLE)
					AnimResourceUtil.transFadeView(toolScreenOst, 1, 0, 0, 0, 0, 40,
							300, 0, false);

				InputMethodManager imm = (InputMethodManager) ctx
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
				mathUtilObj.fillRoundRectStroked(v, Color.WHITE,
						highlightColor, 3, 4);

				break;
			case MotionEvent.ACTION_UP:
				mathUtilObj.fillRoundRectStroked(v, Color.WHITE,
						highlightColor, 2, 4);

				EditText txtView = (EditText) v;
				cursorPos = txtView.getSelectionStart();

				if (keypadLayout.getVisibility() == View.INVISIBLE) {
					findViewById(1012).setEnabled(true);
					AnimResourceUtil.scaleFadeView(keypadLayout,
							(int) (0.3 * 640), (int) (0.3 * 1040), 0, 1, 200);
				}

				modEditTxt = txtView;
				modStr = modEditTxt.getText().toString();
				enableDisableKeys();
				break;
			}
			return true;
		}
	}

	/**
	 * Returns −1, after showing the toast, when the text ends with "-" and the toast is not
	 * already visible; in every other case it returns 0.
	 */
	private int validateEditTextStr(EditText txtView) {
		String edString = txtView.getText().toString();

		if (edString.endsWith("-") && toastLayout.getVisibility() != View.VISIBLE) {
			AnimResourceUtil.transFadeView(toastPopup, 0, 1, 0, 60, 0, 0, 200,
					0, false);
			AnimResourceUtil.fadeView(toastLayout, 0, 1, 300, 200);
			return -1;
		}
		return 0;
	}

}
