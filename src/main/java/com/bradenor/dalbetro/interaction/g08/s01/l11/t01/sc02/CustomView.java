/*
 * Runs an interactive area exercise for an eight-corner staircase polygon. The learner drags lines
 * from one corner to another and sees each line's length, then types the area on an in-app keypad
 * and checks it. The constructor inflates the layout and fixes the corner and label coordinates;
 * loadContainer then wires every view and builds the per-corner drag targets and the keypad, all
 * before the intro audio starts. PointTouchListener draws into three canvas layers: lines, markers
 * and numbers. KeypadTouchListener edits text through the shared modEditTxt, modStr and cursorPos.
 * checkAnswer and the reset button switch the same overlay, message and button visibilities back
 * and forth.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l11.t01.sc02;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.store.AppUtils;
import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;
import base.tools.logging.DebugLogHolder;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.interaction.g08.s01.l11.t01.sc02Common.DrawMyShape;
import com.bradenor.dalbetro.interaction.g08.s01.l11.t01.sc02Common.DrawShapeLine;
import com.bradenor.dalbetro.interaction.g08.s01.l11.t01.sc02Common.DrawSingleText;
import com.bradenor.dalbetro.interaction.g08.s01.l11.t01.sc02Common.DrawText;
import com.bradenor.dalbetro.interaction.g08.s01.l11.t01.sc02Common.HintDialogClass;
import com.bradenor.dalbetro.interaction.g08.s01.l11.t01.sc02Common.drawFromPointCircle;
import com.bradenor.dalbetro.interaction.g08.s01.l11.t01.sc02Common.drawToPoint;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * One instance owns the whole screen. The inner listener classes read and write its fields
 * directly, so the fields below are the state shared by drawing, typing and checking.
 */
public class CustomView extends DisposableRelativeLayout implements
		View.OnClickListener {

	public Context context;
	public RelativeLayout rootContainer;
	public RelativeLayout canvasbacklayout;
	public RelativeLayout toplayout;
	public RelativeLayout bottombarlayout;
	public RelativeLayout upperlayout;
	public RelativeLayout keypadLayout;
	public RelativeLayout keypadtopLayout;
	public RelativeLayout canvaslinelayout;
	public RelativeLayout canvascirclelayout;
	public RelativeLayout canvasnumberlayout;
	public RelativeLayout welldonealtmsglayout;

	public TextView welldonemsgtxtview;
	
	public LinearLayout keypadCol1;
	public LinearLayout keypadCol2;
	public LinearLayout keypadCol3;

	public View myGridView;

	public Button checkbtn;
	public Button resetbtn;
	public Button hintbtn;
	public Button welldoneclosemsgbtn;
	public Button showAnsbtn;

	/**
	 * Eight corner points in pixels, in drawing order. Index 0 to 7 pairs with the labels A to H,
	 * and every corner index used by the touch handler refers to this array.
	 */
	public Integer[][] shape1;
	/**
	 * Label anchor for each corner, in the same order as shape1, set a few dp away from the corner
	 * so the letter does not sit on the outline.
	 */
	public Integer[][] shape1TextPos;

	/**
	 * Copy of the shape1 corners handed to DrawMyShape for the filled outline.
	 */
	public ArrayList<Integer[]> shapePointList;
	public ArrayList<Integer[]> shapeTxtPointList;
	public ArrayList<String> shape1Text = new ArrayList<String>();

	/**
	 * Drag targets for each start corner A to H. Each list pairs by index with the matching
	 * shape1shapeName list: a 0 entry marks another corner and a 1 entry marks an extra foot point
	 * on an edge. The up handler reads both lists with the same index, so the name list must have
	 * an entry for every target it can hit.
	 */
	public ArrayList<Integer[]> shape1ToPointA;
	public ArrayList<Integer[]> shape1ToPointB;
	public ArrayList<Integer[]> shape1ToPointC;
	public ArrayList<Integer[]> shape1ToPointD;
	public ArrayList<Integer[]> shape1ToPointE;
	public ArrayList<Integer[]> shape1ToPointF;
	public ArrayList<Integer[]> shape1ToPointG;
	public ArrayList<Integer[]> shape1ToPointH;

	/**
	 * The value at an index decides the colour of a line to that target and, for corners C and E,
	 * whether a primed foot label is drawn.
	 */
	public ArrayList<Integer> shape1shapeNameA;
	public ArrayList<Integer> shape1shapeNameB;
	public ArrayList<Integer> shape1shapeNameC;
	public ArrayList<Integer> shape1shapeNameD;
	public ArrayList<Integer> shape1shapeNameE;
	public ArrayList<Integer> shape1shapeNameF;
	public ArrayList<Integer> shape1shapeNameG;
	public ArrayList<Integer> shape1shapeNameH;

	/**
	 * Count of foot labels already given out, per start corner; only slots 2 (C) and 4 (E) change.
	 * A count of 0 gives a single prime, 1 a double prime, and anything higher an empty label.
	 * Reset sets every slot back to 0.
	 */
	public int perpendicularLineNo[] = { 0, 0, 0, 0, 0, 0, 0, 0 };
	public EditText areaedittext;
	/**
	 * The field the keypad writes into. initKeyboard points it at areaedittext, and each tap on
	 * that field sets it again.
	 */
	public EditText modEditTxt;

	public final float shape1Ans = 35f;
	/**
	 * Insertion index for the next keypad character. It is static, so every instance of this view
	 * shares one value.
	 */
	public static int cursorPos;
	/**
	 * Keypad key width and height in dp, converted to pixels when the keys are built.
	 */
	public final int sellSize = 49;
	/**
	 * Half-width of the square hit box around a point. A touch counts when it lies within 24 dp on
	 * both axes; the lower bound is inclusive and the upper bound exclusive.
	 */
	public final int fingureTolelence = ResourceUtil.getDpAsPixelX(24);

	/**
	 * Last known text of modEditTxt. The keypad length limits are checked against it, so it is
	 * refreshed after each key press.
	 */
	public String modStr = "";

	/**
	 * True while the last child of canvaslinelayout is a line added by the current gesture. It is
	 * cleared on each new touch, so lines finished by earlier gestures are not removed.
	 */
	public boolean islineDraw = false;

	/**
	 * Current drag end point in pixels, kept inside the shape's bounds by restrictMovement.
	 */
	public int endX;
	public int endY;

	public int textSize = (int) ResourceUtil.getScaledTextSize(16);

	public int textColorId = Color.parseColor("#D8195F");
	
	/**
	 * Colour for lines that end on an extra foot point. toLineColor is used for lines that end on
	 * another corner, and defaultLineColor for the line that follows the finger.
	 */
	public int toperLineColor = Color.parseColor("#0097A7");
	public int toLineColor = Color.parseColor("#EC417A");
	public int defaultLineColor = Color.parseColor("#383838");

	/**
	 * Fill colours passed to drawToPoint for the target markers; both carry a low alpha byte so
	 * the markers stay see-through.
	 */
	public int toPointCircleColorId = Color.parseColor("#30EF3C79");
	public int toPointRectColorId = Color.parseColor("#300AC2Dc");
	public int toRadius = ResourceUtil.getDpAsPixelX(24);
	
	public int msgCorrectColor = Color.parseColor("#0E9D58");
	
	public int msgWrongColor = Color.parseColor("#D8195F");
	public int corRadius = ResourceUtil.getDpAsPixelX(16);
	
	/**
	 * Transparent fill and stroke colours used by drawRoundcornerRect for the outlined buttons.
	 * The reset, answer and hint buttons are all drawn with resetstrokeColor.
	 */
	public int hintbgColor = Color.TRANSPARENT,
			 hintstrokeColor = Color.parseColor("#F44336"),
			resetstrokeColor = Color.parseColor("#42A5F5");
	/**
	 * Per-foot flags for corners C and E. Each slot becomes 1 after its foot point is first
	 * labelled, so a repeated line to the same foot adds an empty label instead of a second name.
	 */
	public int isPerDrawnOnC[] = {0,0}, isPerDrawnOnE[] = {0,0};
	/**
	 * Size of one length unit in pixels. The up handler divides coordinates by it to turn pixel
	 * positions into the whole numbers whose distances it shows.
	 */
	public int secsize = ResourceUtil.getDpAsPixelX(50);


	/**
	 * Builds the screen in a fixed order. The layout must be inflated and added first, because
	 * loadContainer's findViewById calls search this view's children. shape1 and shape1TextPos
	 * must exist before loadContainer reads them.
	 */
	public CustomView(Context context) {
		super(context);
		this.context = context;
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated without a parent, so the layout root's own layout parameters are dropped and
		// addView gives it default ones.
		rootContainer = (RelativeLayout) inflater.inflate(R.layout.cbse_g08_s01_l11_t01_sc02, null);
		addView(rootContainer);

		// Corners A to H run clockwise on screen: across the top step, then down and right through
		// two more steps, then along the bottom and back up the left side. If pixels scale evenly
		// with dp, the whole units the up handler shows lengths in give rows that are 2, 5 and 7
		// units wide and 2, 2 and 3 units high. That makes an area of 4 + 10 + 21 = 35.
		shape1 = new Integer[][] { { ResourceUtil.getDpAsPixelX(295), ResourceUtil.getDpAsPixelX(99) },
				{ ResourceUtil.getDpAsPixelX(391), ResourceUtil.getDpAsPixelX(99) },
				{ ResourceUtil.getDpAsPixelX(391), ResourceUtil.getDpAsPixelX(197) }, 
				{ ResourceUtil.getDpAsPixelX(540), ResourceUtil.getDpAsPixelX(197) },
				{ ResourceUtil.getDpAsPixelX(540), ResourceUtil.getDpAsPixelX(295) }, 
				{ ResourceUtil.getDpAsPixelX(638), ResourceUtil.getDpAsPixelX(295) }, 
				{ ResourceUtil.getDpAsPixelX(638), ResourceUtil.getDpAsPixelX(442) },
				{ ResourceUtil.getDpAsPixelX(295), ResourceUtil.getDpAsPixelX(442) } };
		
		shape1TextPos = new Integer[][] {{ ResourceUtil.getDpAsPixelX(280), ResourceUtil.getDpAsPixelX(88) },
				{ ResourceUtil.getDpAsPixelX(400), ResourceUtil.getDpAsPixelX(86) },
				{ ResourceUtil.getDpAsPixelX(400), ResourceUtil.getDpAsPixelX(188) }, 
				{ ResourceUtil.getDpAsPixelX(549), ResourceUtil.getDpAsPixelX(183) },
				{ ResourceUtil.getDpAsPixelX(552), ResourceUtil.getDpAsPixelX(286) }, 
				{ ResourceUtil.getDpAsPixelX(647), ResourceUtil.getDpAsPixelX(296) }, 
				{ ResourceUtil.getDpAsPixelX(647), ResourceUtil.getDpAsPixelX(464) },
				{ ResourceUtil.getDpAsPixelX(276), ResourceUtil.getDpAsPixelX(464) } };
		loadContainer();
	
		// Starts the first narration clip with no delay. When it completes it chains to the second
		// clip, which then removes the intro overlays.
		playMyAudio(1,"cbse_g08_s01_l11_01_sc02_2a",0);
		
		ResourceUtil.forceGcAndNotify();
		// On screen teardown the views are disposed and the shared media player is released.
		ResourceUtil
		.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
	}

	/**
	 * Handles only the check and close buttons. hintbtn and myGridView are also registered with
	 * this listener, but their ids fall to default; their actions come from their touch listeners.
	 */
	@Override
	public void onClick(View v) {
		// Every tap plays the shared click sound first, whichever view it came from.
		ResourceUtil.playSfxSound();
		switch (v.getId()) {
		case R.id.checkbtn:
			checkAnswer();			
			break;

		case R.id.welldoneclosemsgbtn:
			// Closing a wrong-answer message undoes what checkAnswer set: it hides the message,
			// removes the overlay, shows the check button again and re-enables the field so the
			// learner can retry.
			if(welldonealtmsglayout.getVisibility() == View.VISIBLE){
				ResourceUtil.animateScaleFade(welldonealtmsglayout, 
						ResourceUtil.getDpAsPixelX(480), 
						ResourceUtil.getDpAsPixelX(54), 
						1, 0, 200, 0);
			}
			if(keypadtopLayout.getVisibility() == View.VISIBLE){
				keypadtopLayout.setVisibility(View.INVISIBLE);		
				keypadtopLayout.setClickable(false);
			}
			if(checkbtn.getVisibility() == View.INVISIBLE){
				checkbtn.setVisibility(View.VISIBLE);
			}
			areaedittext.setEnabled(true);
		
			break;

		default:
			break;
		}
	}
	
	/**
	 * Plays a fade and a slide together on v. Alpha runs from falpha to talpha, and translation
	 * runs from (fxdelta, fydelta) to (txdelta, tydelta), both over disappearAnimTime ms after
	 * animDelay ms. checkAnswer passes alpha 0 to 1 and a y start of 60 dp, so the message rises
	 * 60 dp into place while fading in over 200 ms.
	 */
	private void animSet(View v, float falpha, float talpha,
			int disappearAnimTime, int animDelay, float fxdelta,
			float txdelta, float fydelta, float tydelta) {

		AlphaAnimation alphaAnimation = ViewHelper.clearAndCreateAlpha(v,
				falpha, talpha);
		alphaAnimation.setDuration(disappearAnimTime);
		alphaAnimation.setStartOffset(animDelay);
		// Keeps the final alpha after the animation ends, so the view does not snap back to
		// falpha.
		alphaAnimation.setFillAfter(true);

		TranslateAnimation translateAnimation = new TranslateAnimation(fxdelta,
				txdelta, fydelta, tydelta);
		translateAnimation.setDuration(disappearAnimTime);

		AnimationSet animSet = ViewHelper.alphaOffsetAnimationSet(
				translateAnimation, animDelay, true, true);

		ViewHelper.fillAndAddTwo(animSet, true, alphaAnimation, translateAnimation);

		v.startAnimation(animSet);
	}

	/**
	 * Reads the field, refuses text that cannot be a complete number, and otherwise shows a right
	 * or wrong message. Either way it then locks the answer: the overlay is shown, the check
	 * button hidden and the field disabled, until the close button or reset undoes this.
	 */
	private void checkAnswer() {
		
		String getValue = areaedittext.getText().toString();	
		// Empty text, a lone dot and a trailing dot such as "35." are refused with a toast, so
		// Float.parseFloat only sees digits with at most one dot inside them. A leading dot such
		// as ".5" passes and parses as 0.5.
		if(getValue.length() > 0 && (!getValue.equalsIgnoreCase(".")) && (!getValue.endsWith("."))){
			// The band is inclusive: 35, 34.7 and 35.3 are accepted, while 34.69 and 35.31 are
			// not.
			if(Float.parseFloat(getValue) >= 34.7
					&& Float.parseFloat(getValue) <= 35.3){
				ResourceUtil.setBackgroundCompat(areaedittext, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_02_10")));
				
				// On a correct answer the close button is hidden and disabled, so the message
				// stays up until reset.
				if(welldoneclosemsgbtn.getVisibility() == VISIBLE){
					welldoneclosemsgbtn.setVisibility(INVISIBLE);
					welldoneclosemsgbtn.setEnabled(false);
				}
				
				welldoneclosemsgbtn.setEnabled(false);
				
				welldonemsgtxtview.setText("Well Done! You have correctly calculated the area of this shape.");
				welldonemsgtxtview.setBackgroundColor(Color.parseColor("#0f9c59"));
				// The slide-in runs only when the message is hidden; if it is already showing,
				// only its text and colour change.
				if(welldonealtmsglayout.getVisibility() == INVISIBLE){
					animSet(welldonealtmsglayout, 0.0f, 1.0f, 200, 0, 0.0f, 0.0f, ResourceUtil.getDpAsPixelX(60), 0.0f);
					welldonealtmsglayout.setVisibility(VISIBLE);
				}
				
			}else{
				// A wrong answer leaves the close button usable, so the message can be dismissed
				// and the answer retried.
				if(welldoneclosemsgbtn.getVisibility() == INVISIBLE){
					welldoneclosemsgbtn.setVisibility(VISIBLE);
				}
				welldoneclosemsgbtn.setEnabled(true);	
				
				
				welldonemsgtxtview.setText("That is incorrect.");
				welldonemsgtxtview.setBackgroundColor(Color.parseColor("#f44639"));
				
				if(welldonealtmsglayout.getVisibility() == INVISIBLE){
					animSet(welldonealtmsglayout, 0.0f, 1.0f, 200, 0, 0.0f, 0.0f, ResourceUtil.getDpAsPixelX(60), 0.0f);
					welldonealtmsglayout.setVisibility(VISIBLE);
				}
			}
			
			// keypadtopLayout is clickable, so while a result is shown, taps that land on it are
			// taken by it rather than by views beneath it.
			if(keypadtopLayout.getVisibility() == INVISIBLE){
				keypadtopLayout.setVisibility(VISIBLE);		
				keypadtopLayout.setClickable(true);
			}
			if(checkbtn.getVisibility() == VISIBLE){
				checkbtn.setVisibility(INVISIBLE);
			}
			// The field stays disabled until the close button or reset enables it again.
			areaedittext.setEnabled(false);
		}else{
			AppUtils.showToast(context, "Please enter a valid number.", 2, true);
										
		}
	}
	
	/**
	 * Sets a rounded rectangle background with the given fill, corner radius and stroke. The
	 * outlined-button touch listener calls this with stroke width 2 on press and 1 on release to
	 * show the pressed state.
	 */
	private void drawRoundcornerRect(
			View btn,
			final int backgroundColor, 
			final int cornerRadius, 
			final int borderwidth,
			final int borderColor) {

		GradientDrawable shape = ViewHelper.createGradientDrawable(backgroundColor, 0);
		// set rectangle corner radius
		shape.setCornerRadius(cornerRadius);
		// specify border color and width
		shape.setStroke(borderwidth, borderColor);
		ResourceUtil.setBackgroundCompat(btn, shape);	
	}
	
	/**
	 * Adds one keypad key to a column as a square TextView. Its id doubles as its value: 1000 to
	 * 1009 are digits 0 to 9, and 1010 is the dot.
	 */
	private void createKey(
			LinearLayout row,
			int id, int wh, int backgroundColor, String message) {
		// Ids 1000, 1001 and 1002 are the first key in each column and get a 10 dp top margin;
		// every later key gets 9 dp.
		int margin = id < 1003 ? ResourceUtil.getDpAsPixelX(10) : ResourceUtil.getDpAsPixelX(9);
		LinearLayout.LayoutParams texViewParam = new LinearLayout.LayoutParams(wh, wh);
		texViewParam.setMargins(0, margin, 0, 0);
		
		TextView textView = new TextView(context);
		textView.setText(message);
		textView.setTextColor(backgroundColor);
		textView.setId(id);
		textView.setGravity(Gravity.CENTER);
		// The dot key uses a larger text size than the digits, 36 against 22 before resolution
		// scaling.
		int size = id == 1010 ? 36 : 22;
		ResourceUtil.setScaledTextSize(textView, ResourceUtil.getTextSizeForResolution(size));
		ResourceUtil.setBackgroundCompat(textView, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_11_14")));
		
		textView.setOnTouchListener(new KeypadTouchListener());
		row.addView(textView, texViewParam);
	}
	
	/**
	 * Builds the keypad and points the typing state at the area field. It needs keypadCol1 to
	 * keypadCol3 and areaedittext, which loadContainer looks up first.
	 */
	private void initKeyboard() {
		// Digits go to columns by i modulo 3: 0, 3, 6 and 9 in the first, 1, 4 and 7 in the
		// second, and 2, 5 and 8 in the third.
		for (int i = 0; i < 10; i++) {
			LinearLayout row = keypadCol1;
			if (i == 1 || i == 4 || i == 7) {
				row = keypadCol2;
			}else if(i == 2 || i == 5 || i == 8){
				row = keypadCol3;
			}
			createKey(row, 1000 + i, ResourceUtil.getDpAsPixelX(sellSize), 
					Color.parseColor("#383838"), String.valueOf(i));
		}
		
		// The dot key goes under 7 in the second column.
		createKey(keypadCol2, 1010, ResourceUtil.getDpAsPixelX(sellSize), Color.parseColor("#383838"), ".");
		ImageView imageView_bck_sp = (ImageView) findViewById(R.id.imageViewBckSp);
		// Removing and re-adding the backspace key moves it to the end of the third column, below
		// the 8 added in the loop.
		keypadCol3.removeView(imageView_bck_sp);
		keypadCol3.addView(imageView_bck_sp);
		imageView_bck_sp.setOnTouchListener(new KeypadTouchListener());
		
		// The helper returns the enter key, found by its id. The enter key has its own pressed and
		// released images, which KeypadTouchListener also picks by that id.
		ImageView imageviewEnterKey = (ImageView) ViewHelper.setDrawableAndFindView(imageView_bck_sp, new BitmapDrawable(
				getResources(), ResourceUtil.getPngBitmap("t1_11_14")), "t1_11_08",
				this, R.id.imageViewEnter);
		imageviewEnterKey.setOnTouchListener(new KeypadTouchListener());
		ResourceUtil.setBackgroundCompat(imageviewEnterKey, new BitmapDrawable(
				getResources(), ResourceUtil.getPngBitmap("t1_02_27")));
		
		imageviewEnterKey.setImageBitmap(ResourceUtil.getPngBitmap("t1_02_29"));
		// Typing starts with the area field as the target and an empty modStr, so the first key
		// press is measured against empty text.
		areaedittext.requestFocus();
		modEditTxt = areaedittext;
		modStr = "";
		cursorPos = modEditTxt.getSelectionStart();
	}
	
	/**
	 * Builds the drag targets for each start corner. The loops skip each corner itself and its
	 * neighbours in shape1. C and E can also reach two extra points where a horizontal or vertical
	 * line from them meets the outline.
	 */
	private void createClicableForShape1() {
		// Foot points on the outline: ExtraA lies below C on the bottom edge and ExtraB below E;
		// ExtraC lies left of C on the left edge and ExtraD left of E. Each is in line with its
		// corner or within 2 dp of it.
		Integer[] shape1ExtraADataPoint = { ResourceUtil.getDpAsPixelX(393), ResourceUtil.getDpAsPixelX(442) }, 
				shape1ExtraBDataPoint = { ResourceUtil.getDpAsPixelX(540), ResourceUtil.getDpAsPixelX(442) }, 
				shape1ExtraCDataPoint = { ResourceUtil.getDpAsPixelX(295), ResourceUtil.getDpAsPixelX(198) }, 
				shape1ExtraDDataPoint = {  ResourceUtil.getDpAsPixelX(295), ResourceUtil.getDpAsPixelX(295) };
		
		// From A (index 0) the loop takes indices 2 to 6, which are C to G, skipping B and H.
		shape1ToPointA = new ArrayList<Integer[]>();
		shape1shapeNameA = new ArrayList<Integer>();

		// A
		for (int i = 2; i < shape1.length - 1; i++) {
			shape1ToPointA.add(shape1[i]);
			shape1shapeNameA.add(0);
		}

		// From B the loop takes indices 3 to 7, which are D to H.
		shape1ToPointB = new ArrayList<Integer[]>();
		shape1shapeNameB = new ArrayList<Integer>();
		// B
		for (int i = 3; i < shape1.length; i++) {
			shape1ToPointB.add(shape1[i]);
			shape1shapeNameB.add(0);
		}

		// From C the loop takes A, E, F, G and H, skipping B, C and D.
		shape1ToPointC = new ArrayList<Integer[]>();
		shape1shapeNameC = new ArrayList<Integer>();

		// C
		for (int i = 0; i < shape1.length; i++) {
			if (i == 1 || i == 2 || i == 3) {

			} else {
				shape1ToPointC.add(shape1[i]);
				shape1shapeNameC.add(0);
			}
		}
		// ExtraA lands at index 5 and ExtraC at index 6. The up handler relies on those two
		// positions when it places the C' labels.
		shape1ToPointC.add(shape1ExtraADataPoint);
		shape1shapeNameC.add(1);
		shape1ToPointC.add(shape1ExtraCDataPoint);

		// The list for D comes from this helper call; the loop below appends A, B, F, G and H,
		// skipping C, D and E.
		shape1ToPointD = ViewHelper.addAndCreateList(shape1shapeNameC, 1);
		shape1shapeNameD = new ArrayList<Integer>();
		// D
		for (int i = 0; i < shape1.length; i++) {
			if (i == 2 || i == 3 || i == 4) {

			} else {
				shape1ToPointD.add(shape1[i]);
				shape1shapeNameD.add(0);
			}
		}

		// From E the loop takes A, B, C, G and H, skipping D, E and F.
		shape1ToPointE = new ArrayList<Integer[]>();
		shape1shapeNameE = new ArrayList<Integer>();
		// E
		for (int i = 0; i < shape1.length; i++) {
			if (i == 3 || i == 4 || i == 5) {

			} else {
				shape1ToPointE.add(shape1[i]);
				shape1shapeNameE.add(0);
			}
		}
		// ExtraB lands at index 5 and ExtraD at index 6, the positions the up handler checks for
		// the E' labels.
		shape1ToPointE.add(shape1ExtraBDataPoint);
		shape1shapeNameE.add(1);
		shape1ToPointE.add(shape1ExtraDDataPoint);

		// The list for F comes from this helper call; the loop appends A, B, C, D and H.
		shape1ToPointF = ViewHelper.addAndCreateList(shape1shapeNameE, 1);
		shape1shapeNameF = new ArrayList<Integer>();
		
		// F
		for (int i = 0; i < shape1.length; i++) {
			if (i == 4 || i == 5 || i == 6) {

			} else {
				shape1ToPointF.add(shape1[i]);
				shape1shapeNameF.add(0);
			}
		}

		// From G the loop takes A, B, C, D and E.
		shape1ToPointG = new ArrayList<Integer[]>();
		shape1shapeNameG = new ArrayList<Integer>();
		// G
		for (int i = 0; i < shape1.length; i++) {
			if (i == 5 || i == 6 || i == 7) {

			} else {
				shape1ToPointG.add(shape1[i]);
				shape1shapeNameG.add(0);
			}
		}

		// From H the loop takes B, C, D, E and F.
		shape1ToPointH = new ArrayList<Integer[]>();
		shape1shapeNameH = new ArrayList<Integer>();
		// H
		for (int i = 0; i < shape1.length; i++) {
			if (i == 0 || i == 6 || i == 7) {

			} else {
				shape1ToPointH.add(shape1[i]);
				shape1shapeNameH.add(0);
			}
		}

	}

	/**
	 * Looks up and styles every view, then builds the outline, labels, drag targets and keypad.
	 * The target lists are built here, before any touch can arrive, because PointTouchListener
	 * reads them on every gesture.
	 */
	private void loadContainer() {

		toplayout = (RelativeLayout) findViewById(R.id.toplayout);
		ResourceUtil.setBackgroundCompat(toplayout, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_02_02")));	
		
		bottombarlayout = (RelativeLayout) findViewById(R.id.bottombarlayout);
		ResourceUtil.setBackgroundCompat(bottombarlayout,new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_02_03")));	

		canvasbacklayout = (RelativeLayout) findViewById(R.id.canvasbacklayout);
		canvaslinelayout = (RelativeLayout) findViewById(R.id.canvaslinelayout);
		canvascirclelayout = (RelativeLayout) findViewById(R.id.canvascirclelayout);
		canvasnumberlayout = (RelativeLayout) findViewById(R.id.canvasnumberlayout);
		
		checkbtn = (Button) findViewById(R.id.checkbtn);
		ResourceUtil.setBackgroundCompat(checkbtn,new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_03_03")));	
		checkbtn.setOnClickListener(this);
		checkbtn.setOnTouchListener(new buttonTouchListener());

		resetbtn = (Button) findViewById(R.id.resetbtn);
		drawRoundcornerRect(resetbtn, hintbgColor, corRadius, 1, resetstrokeColor);
		resetbtn.setOnTouchListener(new MyButtonTouchListener());
		
		showAnsbtn = (Button) findViewById(R.id.showAnsbtn);
		drawRoundcornerRect(showAnsbtn, hintbgColor, corRadius, 1, resetstrokeColor);
		showAnsbtn.setOnTouchListener(new MyButtonTouchListener());
		
		hintbtn = (Button) findViewById(R.id.hintbtn);
		drawRoundcornerRect(hintbtn, hintbgColor, corRadius, 1, resetstrokeColor);
		hintbtn.setOnTouchListener(new MyButtonTouchListener());
		hintbtn.setOnClickListener(this);
		
		// well done message layout
		welldonealtmsglayout = (RelativeLayout) findViewById(R.id.welldonealtmsglayout);
		welldonemsgtxtview = (TextView) findViewById(R.id.welldonemsgtxtview);
		
		welldoneclosemsgbtn = (Button) findViewById(R.id.welldoneclosemsgbtn);
		ResourceUtil.setBackgroundCompat(welldoneclosemsgbtn, new BitmapDrawable(getResources(),
				ResourceUtil.getPngBitmap("t1_02_11")));	
		welldoneclosemsgbtn.setOnClickListener(this);

		
		upperlayout = (RelativeLayout) findViewById(R.id.upperlayout);
		// Until the second narration clip finishes, upperlayout stays clickable and takes taps
		// that land on it. playMyAudio then fades it out and turns that off.
		upperlayout.setClickable(true);
		
		areaedittext = (EditText) findViewById(R.id.areaedittext);
		ResourceUtil.setBackgroundCompat(areaedittext, new BitmapDrawable(getResources(),
				ResourceUtil.getPngBitmap("t1_02_18")));	
		// The field gets its own touch listener so the system keyboard stays closed and the in-app
		// keypad does the typing.
		areaedittext.setOnTouchListener(new EditTextTouchListener());
		
		areaedittext.setLongClickable(false);
		
		keypadLayout = (RelativeLayout) findViewById(R.id.keypadLayout);
		ResourceUtil.setBackgroundCompat(keypadLayout,new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_11_07")));	

		keypadtopLayout = (RelativeLayout) findViewById(R.id.keypadtopLayout);	
		keypadtopLayout.setClickable(true);
		keypadCol1 = (LinearLayout) findViewById(R.id.keypadCol1);
		keypadCol2 = (LinearLayout) findViewById(R.id.keypadCol2);
		keypadCol3 = (LinearLayout) findViewById(R.id.keypadCol3);
		
		
		// DrawMyShape draws the outline from this list, and the touch listener set on it turns
		// drags into lines.
		shapePointList = new ArrayList<Integer[]>();
		for (int i = 0; i < shape1.length; i++) {
			shapePointList.add(shape1[i]);
		}
		myGridView = new DrawMyShape(context, shapePointList, Color.parseColor("#FFECB3"), 
				Color.parseColor("#cacaca"), 130, 1);		
		myGridView.setOnTouchListener(new PointTouchListener());
		myGridView.setOnClickListener(this);
		canvasbacklayout.addView(myGridView);

		shape1Text.add("A");
		shape1Text.add("B");
		shape1Text.add("C");
		shape1Text.add("D");
		shape1Text.add("E");
		shape1Text.add("F");
		shape1Text.add("G");
		
		shapeTxtPointList = ViewHelper.addAndCreateList(shape1Text, "H");
		
		// The label positions are appended in the same order as shape1TextPos.
		for (int i = 0; i < shape1TextPos.length; i++) {
			shapeTxtPointList.add(shape1TextPos[i]);
		}
		// Draw Texts

		DrawText drawText = new DrawText(context, 
				shapeTxtPointList, shape1Text, textColorId, textSize);
		canvasbacklayout.addView(drawText);
		// Builds the drag targets that the touch listener set above reads on the first gesture.
		createClicableForShape1();
		initKeyboard();
	}
	
	/**
	 * Plays a named clip after delay ms. The completion listener releases the player when the clip
	 * ends. For id 1 it then plays the second clip; for id 2 it ends the intro by fading
	 * upperlayout and hiding keypadtopLayout. Any other id only releases the player.
	 */
	private void playMyAudio(final int id, final String mediaName, int delay){
		postThreadDelayed(new Runnable() {
			
			@Override
			public void run() {
			
				MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
					
					@Override
					public void onCompletion(MediaPlayer mp) {
						mp.release();
						if(id == 1){
							playMyAudio(2,"cbse_g08_s01_l11_01_sc02_2b",0);
						}else if(id == 2){
							AlphaAnimation animationFadeOutforTop = ViewHelper.createAlphaAnimation(1f, 0f, 100l);
							animationFadeOutforTop.setStartOffset(0);
							// Fill-after keeps upperlayout at zero alpha once the 100 ms fade
							// ends. setClickable(false) is still needed, because the animation
							// changes only how the view looks, not whether it takes touches.
							animationFadeOutforTop.setFillAfter(true);
							upperlayout.startAnimation(animationFadeOutforTop);
							upperlayout.setClickable(false);	
			
							keypadtopLayout.setVisibility(View.INVISIBLE);
							keypadtopLayout.setClickable(false);
						}
					}
				};
				ResourceUtil.playAudio(mediaName,completionListener );				
			}
		}, delay);	
	}

	// //////////////////////////////////////All Button Listener/////////////////////

	class PointTouchListener implements OnTouchListener {

		/**
		 * Start point of the current drag, snapped to the chosen corner. modCornerVal is that
		 * corner's index in shape1, or -1 when the touch began away from every corner.
		 */
		public int startX, startY;
		public int modCornerVal;
		public View linev;

		/**
		 * Each gesture runs down, move, up. Down picks the corner and draws its markers; move
		 * redraws a gray line to the finger; up either keeps a coloured line to a hit target, with
		 * its length, or removes the gray line.
		 */
		@Override
		public boolean onTouch(View v, MotionEvent event) {

			int action = event.getAction();

			switch (action) {
			case MotionEvent.ACTION_DOWN:
				
				startX = (int) event.getX();
				startY = (int) event.getY();

				modCornerVal = -1;

				islineDraw = false;
				// Every corner is tested and the last match wins. With 24 dp boxes, and corners at
				// least 96 dp apart on some axis, at most one corner can match.
				for (int i = 0; i < shape1.length; i++) {
					if (startX >= shape1[i][0] - fingureTolelence
							&& startX < shape1[i][0] + fingureTolelence
							&& startY >= shape1[i][1] - fingureTolelence
							&& startY < shape1[i][1] + fingureTolelence) {
						// Snapping the start to the exact corner makes the line begin on the
						// vertex rather than where the finger landed.
						startX = shape1[i][0];
						startY = shape1[i][1];
						modCornerVal = i;
					}
				}
				// A touch away from every corner leaves modCornerVal at -1. Move and up then do
				// nothing for this gesture, and the previous markers stay.
				if (modCornerVal != -1) {
					ResourceUtil.playSfxSound();
					// Clears the previous corner's markers, then draws a ring on this corner and
					// the target markers from its list.
					canvascirclelayout.removeAllViews();
					canvascirclelayout.addView(new drawFromPointCircle(context, new Point(
									shape1[modCornerVal][0], shape1[modCornerVal][1]), ResourceUtil.getDpAsPixelX(5), ResourceUtil
									.getDpAsPixelX(10), ResourceUtil.getDpAsPixelX(25), Color.parseColor("#607D8C"), Color.parseColor("#4087FF"), Color.parseColor("#3B84FF")));
					
					switch (modCornerVal) {
					case 0:
						canvascirclelayout.addView(new drawToPoint(context, toRadius, 
								shape1ToPointA, shape1shapeNameA, toPointCircleColorId, toPointRectColorId));
						break;
					case 1:
						canvascirclelayout.addView(new drawToPoint(context, toRadius, 
								shape1ToPointB, shape1shapeNameB, toPointCircleColorId, toPointRectColorId));
						break;
					case 2:
						canvascirclelayout.addView(new drawToPoint(context, toRadius, 
								shape1ToPointC, shape1shapeNameC, toPointCircleColorId, toPointRectColorId));
						break;
					case 3:
						canvascirclelayout.addView(new drawToPoint(context, toRadius, 
								shape1ToPointD, shape1shapeNameD, toPointCircleColorId, toPointRectColorId));
						break;
					case 4:
						canvascirclelayout.addView(new drawToPoint(context, toRadius, 
								shape1ToPointE, shape1shapeNameE, toPointCircleColorId, toPointRectColorId));
						break;
					case 5:
						canvascirclelayout.addView(new drawToPoint(context, toRadius, 
								shape1ToPointF, shape1shapeNameF, toPointCircleColorId, toPointRectColorId));
						break;
					case 6:
						canvascirclelayout.addView(new drawToPoint(context, toRadius, 
								shape1ToPointG, shape1shapeNameG, toPointCircleColorId, toPointRectColorId));
						break;
					case 7:
						canvascirclelayout.addView(new drawToPoint(context, toRadius, 
								shape1ToPointH, shape1shapeNameH, toPointCircleColorId, toPointRectColorId));
						break;

					}
					DebugLogHolder.touch();
				}
				break;
			case MotionEvent.ACTION_MOVE:
				// The end point follows the finger but is clamped before use, so the line stays
				// inside the shape's box.
				endX = (int) event.getX();
				endY = (int) event.getY();

				restrictMovement();
				
				if (modCornerVal != -1) {
					// islineDraw is true only if this gesture already added a line, so only that
					// line is removed before the new one is added.
					if (islineDraw) {
						canvaslinelayout.removeViewAt(canvaslinelayout.getChildCount() - 1);
					}
					linev = new DrawShapeLine(context, startX, startY, endX,endY, defaultLineColor, 2, true);	
					canvaslinelayout.addView(linev);
					islineDraw = true;
				}

				break;
			case MotionEvent.ACTION_UP:
				// ifindex stays -1 unless the end point falls inside a target's box.
				int ifindex = -1;

				// Each case below does the same work for a different corner's lists: it swaps the
				// gray line for a coloured one that ends exactly on the target and shows the
				// line's length. Cases C and E also label the foot points.
				if (modCornerVal != -1 && islineDraw == true) {

					switch (modCornerVal) {
					case 0:
						for (int i = 0; i < shape1ToPointA.size(); i++) {
							if (endX >= shape1ToPointA.get(i)[0] - fingureTolelence
									&& endX < shape1ToPointA.get(i)[0] + fingureTolelence
									&& endY >= shape1ToPointA.get(i)[1] - fingureTolelence
									&& endY < shape1ToPointA.get(i)[1] + fingureTolelence) {

								ifindex = i;
								// The gray line from the last move is replaced, so a hit leaves
								// one line for the gesture.
								if (islineDraw) {
									canvaslinelayout.removeViewAt(canvaslinelayout.getChildCount() - 1);
								}

								// Pink for a line to another corner, teal for a line to an extra
								// foot point.
								int fillcolor = toLineColor;
								if (shape1shapeNameA.get(i) != 0) {
									fillcolor = toperLineColor;
								}								
								linev = new DrawShapeLine(context, startX, startY,
										shape1ToPointA.get(i)[0], shape1ToPointA.get(i)[1],
										fillcolor, 2, true);
								canvaslinelayout.addView(linev);
								islineDraw = true;

								// Coordinates are divided as integers before Math.round, so each
								// becomes a whole unit count rounded down. For example, with
								// pixels equal to dp, A (295, 99) becomes (5, 1) and C (391, 197)
								// becomes (7, 3). The line A to C then shows sqrt(2*2 + 2*2),
								// about 2.83.
								int x1 = Math.round((startX) / secsize);
								int x2 = Math.round((shape1ToPointA.get(i)[0]) / secsize);
								int y1 = Math.round((startY) / secsize);
								int y2 = Math.round((shape1ToPointA.get(i)[1]) / secsize);
								int x = (x1 - x2);

								float a = (float) Math.sqrt(x * x
										+ ((y1 - y2) * (y1 - y2)));

								int txtposX = 0, txtposY = 0;
								
								DecimalFormat df = ViewHelper.createDecimalFormat(2);
								

								// Both branches make the same call, so the label position does not
								// depend on which way the line runs.
								if (startX > shape1ToPointA.get(i)[0]) {

									txtposX = ViewHelper
											.differenceDivideAdd(
													shape1ToPointA.get(i)[0],
													startX, 2, startX);
								} else {
									txtposX = ViewHelper.differenceDivideAdd(
													shape1ToPointA.get(i)[0],
													startX, 2, startX);
								}

								if (startY > shape1ToPointA.get(i)[1]) {

									txtposY = ViewHelper.differenceDivideAdd(
													shape1ToPointA.get(i)[1],
													startY, 2, startY);
								} else {
									txtposY = ViewHelper.differenceDivideAdd(
											shape1ToPointA.get(i)[1],
											startY, 2, startY);
								}
								
								
								// The length label is moved 4 px right and 4 px up from the
								// computed position.
								DrawSingleText drawSingleText = new DrawSingleText(
										context,
										txtposX + 4,
										txtposY - 4,
										 df.format(a), fillcolor, textSize);
								canvasnumberlayout.addView(drawSingleText);
								// The start is zeroed after a hit; the next down sets it again
								// from the touched corner.
								startX = 0;
								startY = 0;
							}
						}
						break;
					case 1:
						// Same steps as case 0, over B's targets D to H.
						for (int i = 0; i < shape1ToPointB.size(); i++) {
							if (endX >= shape1ToPointB.get(i)[0] - fingureTolelence
									&& endX < shape1ToPointB.get(i)[0] + fingureTolelence
									&& endY >= shape1ToPointB.get(i)[1] - fingureTolelence
									&& endY < shape1ToPointB.get(i)[1] + fingureTolelence) {

								ifindex = i;
								if (islineDraw) {
									canvaslinelayout.removeViewAt(canvaslinelayout.getChildCount() - 1);
								}

								int fillcolor = toLineColor;
								if (shape1shapeNameB.get(i) != 0) {
									fillcolor = toperLineColor;
								}
								
								linev = new DrawShapeLine(context, startX, startY,
										shape1ToPointB.get(i)[0], shape1ToPointB.get(i)[1],
										fillcolor, 2, true);
								canvaslinelayout.addView(linev);
								islineDraw = true;
								
								int x1 = Math.round((startX) / secsize);
								int x2 = Math.round((shape1ToPointB.get(i)[0]) / secsize);
								int y1 = Math.round((startY) / secsize);
								int y2 = Math.round((shape1ToPointB.get(i)[1]) / secsize);
								int x = (x1 - x2);

								float a = (float) Math.sqrt(x * x + ((y1 - y2) * (y1 - y2)));

								int txtposX = 0, txtposY = 0;
								DecimalFormat df = ViewHelper.createDecimalFormat(2);
														

								if (startX > shape1ToPointB.get(i)[0]) {

									txtposX = ViewHelper
											.differenceDivideAdd(
													shape1ToPointB.get(i)[0],
													startX, 2, startX);
								} else {
									txtposX = ViewHelper.differenceDivideAdd(shape1ToPointB.get(i)[0],
													startX, 2, startX);
								}

								if (startY > shape1ToPointB.get(i)[1]) {

									txtposY = ViewHelper.differenceDivideAdd(
													shape1ToPointB.get(i)[1],
													startY, 2, startY);
								} else {
									txtposY = ViewHelper.differenceDivideAdd(
											shape1ToPointB.get(i)[1],
											startY, 2, startY);
								}

								DrawSingleText drawSingleText = new DrawSingleText(
										context,
										txtposX + 4,
										txtposY - 4,
										df.format(a), fillcolor, textSize);
								canvasnumberlayout.addView(drawSingleText);
								startX = 0;
								startY = 0;

							}
						}
						break;
					case 2:
						for (int i = 0; i < shape1ToPointC.size(); i++) {
							if (endX >= shape1ToPointC.get(i)[0] - fingureTolelence
									&& endX < shape1ToPointC.get(i)[0] + fingureTolelence
									&& endY >= shape1ToPointC.get(i)[1] - fingureTolelence
									&& endY < shape1ToPointC.get(i)[1] + fingureTolelence) {

								ifindex = i;
								if (islineDraw) {
									canvaslinelayout.removeViewAt(canvaslinelayout.getChildCount() - 1);
								}

								// For C, a foot target gets a name the first time a line reaches
								// it. Index 6 is ExtraC on the left edge and tracks slot 0 of
								// isPerDrawnOnC; any other foot index is ExtraA on the bottom edge
								// and tracks slot 1.
								int fillcolor = toLineColor;
								DrawSingleText txtvw;
								if (shape1shapeNameC.get(i) != 0) {
									fillcolor = toperLineColor;
									// The text built here is replaced on every path below: by C'
									// or C'' on the first line to this foot, or by an empty string
									// after that.
									String txt = "";
									DebugLogHolder.touch();
									if (i == 6) {
										txt = perpendicularLineNo[2] + " ";
										txt += isPerDrawnOnC[0] + "";
										 DebugLogHolder.touch();
										if (isPerDrawnOnC[0] == 0) {
											// One count covers both feet, so whichever foot is
											// reached first is named C' and the second C''.
											switch (perpendicularLineNo[2]) {
											case 0:
												txt = "C'";
												break;
											case 1:
												txt = "C''";
												break;

											default:
												txt = "";
												break;
											}
											// The flag and the count rise together. A second line
											// to the same foot finds its flag at 1 and gets an
											// empty label.
											isPerDrawnOnC[0]++;
											perpendicularLineNo[2]++;
										} else {
											txt = "";
										}
										
										// The left-edge foot's label sits 20 px left of the point
										// and 5 px below it.
										txtvw = new DrawSingleText(context, 
												shape1ToPointC.get(i)[0] - 20,
												shape1ToPointC.get(i)[1] + 5,
												txt,
												textColorId,
												textSize);
										canvasnumberlayout.addView(txtvw);
									} else {
										txt = perpendicularLineNo[2] + " ";
										txt += isPerDrawnOnC[1] + "";
										 DebugLogHolder.touch();
										if (isPerDrawnOnC[1] == 0) {
											switch (perpendicularLineNo[2]) {
											case 0:
												txt = "C'";
												break;
											case 1:
												txt = "C''";
												break;

											default:
												txt = "";
												break;
											}
											isPerDrawnOnC[1]++;
											perpendicularLineNo[2]++;
										} else {
											txt = "";
										}
										// The bottom-edge foot's label sits 5 px left of the point
										// and 20 px below it.
										txtvw = new DrawSingleText(context, 
												shape1ToPointC.get(i)[0] - 5,
												shape1ToPointC.get(i)[1] + 20,
												txt,
												textColorId,
												textSize);
										canvasnumberlayout.addView(txtvw);
									}
								}

								linev = new DrawShapeLine(context, startX, startY,
										shape1ToPointC.get(i)[0], shape1ToPointC.get(i)[1],
										fillcolor, 2, true);
								canvaslinelayout.addView(linev);
								islineDraw = true;
								
								// With pixels equal to dp, C (7, 3) to ExtraA (7, 8) shows 5, and
								// C to ExtraC (5, 3) shows 2.
								int x1 = Math.round((startX) / secsize);
								int x2 = Math.round((shape1ToPointC.get(i)[0]) / secsize);
								int y1 = Math.round((startY) / secsize);
								int y2 = Math.round((shape1ToPointC.get(i)[1]) / secsize);
								int x = (x1 - x2);

								float a = (float) Math.sqrt(x * x + ((y1 - y2) * (y1 - y2)));

								int txtposX = 0, txtposY = 0;
								DecimalFormat df = ViewHelper.createDecimalFormat(2);
															

								if (startX > shape1ToPointC.get(i)[0]) {

									txtposX = ViewHelper
											.differenceDivideAdd(
													shape1ToPointC.get(i)[0],
													startX, 2, startX);
								} else {
									txtposX = ViewHelper.differenceDivideAdd(
													shape1ToPointC.get(i)[0],
													startX, 2, startX);
								}

								if (startY > shape1ToPointC.get(i)[1]) {

									txtposY = ViewHelper.differenceDivideAdd(
													shape1ToPointC.get(i)[1],
													startY, 2, startY);
								} else {
									txtposY = ViewHelper.differenceDivideAdd(
											shape1ToPointC.get(i)[1],
											startY, 2, startY);
								}

							
								DrawSingleText drawSingleText = new DrawSingleText(context,
												txtposX + 4,
												txtposY - 4,
												 df.format(a), fillcolor, textSize);
										canvasnumberlayout.addView(drawSingleText);
							
								startX = 0;
								startY = 0;

							}
						}
						break;
					case 3:
						// Same steps as case 0, over D's targets; each line's colour comes from
						// shape1shapeNameD.
						for (int i = 0; i < shape1ToPointD.size(); i++) {
							if (endX >= shape1ToPointD.get(i)[0] - fingureTolelence
									&& endX < shape1ToPointD.get(i)[0] + fingureTolelence
									&& endY >= shape1ToPointD.get(i)[1] - fingureTolelence
									&& endY < shape1ToPointD.get(i)[1] + fingureTolelence) {

								ifindex = i;
								if (islineDraw) {
									canvaslinelayout.removeViewAt(canvaslinelayout.getChildCount() - 1);
								}

								int fillcolor = toLineColor;
								if (shape1shapeNameD.get(i) != 0) {
									fillcolor = toperLineColor;
								}
								linev = new DrawShapeLine(context, startX, startY,
										shape1ToPointD.get(i)[0], shape1ToPointD.get(i)[1],
										fillcolor, 2, true);
								canvaslinelayout.addView(linev);
								islineDraw = true;
								
								
								int x1 = Math.round((startX) / secsize);
								int x2 = Math.round((shape1ToPointD.get(i)[0]) / secsize);
								int y1 = Math.round((startY) / secsize);
								int y2 = Math.round((shape1ToPointD.get(i)[1]) / secsize);
								int x = (x1 - x2);

								float a = (float) Math.sqrt(x * x
										+ ((y1 - y2) * (y1 - y2)));

								int txtposX = 0, txtposY = 0;
								DecimalFormat df = ViewHelper.createDecimalFormat(2);
								

								if (startX > shape1ToPointD.get(i)[0]) {

									txtposX = ViewHelper
											.differenceDivideAdd(
													shape1ToPointD.get(i)[0],
													startX, 2, startX);
								} else {
									txtposX = ViewHelper.differenceDivideAdd(
													shape1ToPointD.get(i)[0],
													startX, 2, startX);
								}

								if (startY > shape1ToPointD.get(i)[1]) {

									txtposY = ViewHelper.differenceDivideAdd(
											shape1ToPointD.get(i)[1],
											startY, 2, startY);
								} else {
									txtposY = ViewHelper.differenceDivideAdd(
											shape1ToPointD.get(i)[1],
											startY, 2, startY);
								}

								DrawSingleText drawSingleText = new DrawSingleText(context,
												txtposX + 4,
												txtposY - 4,
												 df.format(a), fillcolor, textSize);
										canvasnumberlayout.addView(drawSingleText);
								
								startX = 0;
								startY = 0;

							}
						}
						break;
					case 4:
						for (int i = 0; i < shape1ToPointE.size(); i++) {
							if (endX >= shape1ToPointE.get(i)[0] - fingureTolelence
									&& endX < shape1ToPointE.get(i)[0] + fingureTolelence
									&& endY >= shape1ToPointE.get(i)[1] - fingureTolelence
									&& endY < shape1ToPointE.get(i)[1] + fingureTolelence) {

								ifindex = i;
								if (islineDraw) {
									canvaslinelayout.removeViewAt(canvaslinelayout.getChildCount() - 1);
								}

								int fillcolor = toLineColor;
								DrawSingleText txtvw;
								String expname = "";
							

								// Same labelling as for C, using E' and E''. Index 5 is ExtraB
								// below E and tracks slot 0 of isPerDrawnOnE; any other foot index
								// is ExtraD on the left edge and tracks slot 1.
								if (shape1shapeNameE.get(i) != 0) {
									fillcolor = toperLineColor;
									if (i == 5) {
										if (isPerDrawnOnE[0] == 0) {
											expname = "";

											switch (perpendicularLineNo[4]) {
											case 0:
												expname = "E'";
												break;
											case 1:
												expname = "E''";
												break;

											default:
												expname = "";
												break;
											}

											isPerDrawnOnE[0]++;
											perpendicularLineNo[4]++;
										} else {
											expname = "";
										}
										// ExtraB's label sits 20 px left and 5 px below the point;
										// ExtraD's, further down, sits 5 px left and 20 px below.
										txtvw = new DrawSingleText(context,
												shape1ToPointE.get(i)[0] - 20,
												shape1ToPointE.get(i)[1] + 5,
												expname,
												textColorId,
												textSize);
										canvasnumberlayout.addView(txtvw);
									} else {
										if (isPerDrawnOnE[1] == 0) {
											expname = "";

											switch (perpendicularLineNo[4]) {
											case 0:
												expname = "E'";
												break;
											case 1:
												expname = "E''";
												break;

											default:
												expname = "";
												break;
											}

											isPerDrawnOnE[1]++;
											perpendicularLineNo[4]++;
										} else {
											expname = "";
										}
										txtvw = new DrawSingleText(context,
												shape1ToPointE.get(i)[0] - 5,
												shape1ToPointE.get(i)[1] + 20,
												expname,
												textColorId,
												textSize);
										canvasnumberlayout.addView(txtvw);
									}
								}

								linev = new DrawShapeLine(context, startX, startY,
										shape1ToPointE.get(i)[0], shape1ToPointE.get(i)[1],
										fillcolor, 2, true);
								canvaslinelayout.addView(linev);
								islineDraw = true;
								

								// With pixels equal to dp, E (540, 295) becomes (10, 5). The line
								// to ExtraB (10, 8) shows 3, and the line to ExtraD (5, 5) shows
								// 5.
								int x1 = Math.round((startX) / secsize);
								int x2 = Math.round((shape1ToPointE.get(i)[0]) / secsize);
								int y1 = Math.round((startY) / secsize);
								int y2 = Math.round((shape1ToPointE.get(i)[1]) / secsize);
								int x = (x1 - x2);

								float a = (float) Math.sqrt(x * x + ((y1 - y2) * (y1 - y2)));

								int txtposX = 0, txtposY = 0;							
								DecimalFormat df = ViewHelper.createDecimalFormat(2);		
								

								if (startX > shape1ToPointE.get(i)[0]) {

									txtposX = ViewHelper
											.differenceDivideAdd(
													shape1ToPointE.get(i)[0],
													startX, 2, startX);
								} else {
									txtposX = ViewHelper.differenceDivideAdd(
											shape1ToPointE.get(i)[0],
											startX, 2, startX);
								}

								if (startY > shape1ToPointE.get(i)[1]) {

									txtposY = ViewHelper.differenceDivideAdd(
											shape1ToPointE.get(i)[1],
											startY, 2, startY);
								} else {
									txtposY = ViewHelper.differenceDivideAdd(
											shape1ToPointE.get(i)[1],
											startY, 2, startY);
								}

								DrawSingleText drawSingleText = new DrawSingleText(context,
												txtposX + 4,
												txtposY - 4,
												 df.format(a), fillcolor, textSize);
										canvasnumberlayout.addView(drawSingleText);
						
								startX = 0;
								startY = 0;

							}
						}
						break;
					case 5:
						// Same steps as case 0, over F's targets.
						for (int i = 0; i < shape1ToPointF.size(); i++) {
							if (endX >= shape1ToPointF.get(i)[0] - fingureTolelence
									&& endX < shape1ToPointF.get(i)[0] + fingureTolelence
									&& endY >= shape1ToPointF.get(i)[1] - fingureTolelence
									&& endY < shape1ToPointF.get(i)[1] + fingureTolelence) {

								ifindex = i;
								if (islineDraw) {
									canvaslinelayout.removeViewAt(canvaslinelayout.getChildCount() - 1);
								}

								int fillcolor = toLineColor;
								if (shape1shapeNameF.get(i) != 0) {
									fillcolor = toperLineColor;
								}
								linev = new DrawShapeLine(context, startX, startY,
										shape1ToPointF.get(i)[0], shape1ToPointF.get(i)[1],
										fillcolor, 2, true);
								canvaslinelayout.addView(linev);
								islineDraw = true;
								
								
								int x1 = Math.round((startX) / secsize);
								int x2 = Math.round((shape1ToPointF.get(i)[0]) / secsize);
								int y1 = Math.round((startY) / secsize);
								int y2 = Math.round((shape1ToPointF.get(i)[1]) / secsize);
								int x = (x1 - x2);

								float a = (float) Math.sqrt(x * x
										+ ((y1 - y2) * (y1 - y2)));

								int txtposX = 0, txtposY = 0;			
								DecimalFormat df = ViewHelper.createDecimalFormat(2);
								

								if (startX > shape1ToPointF.get(i)[0]) {

									txtposX = ViewHelper
											.differenceDivideAdd(
													shape1ToPointF.get(i)[0],
													startX, 2, startX);
								} else {
									txtposX = ViewHelper.differenceDivideAdd(
													shape1ToPointF.get(i)[0],
													startX, 2, startX);
								}

								if (startY > shape1ToPointF.get(i)[1]) {

									txtposY = ViewHelper.differenceDivideAdd(
											shape1ToPointF.get(i)[1],
											startY, 2, startY);
								} else {
									txtposY = ViewHelper.differenceDivideAdd(
											shape1ToPointF.get(i)[1],
											startY, 2, startY);
								}

								
								
								DrawSingleText drawSingleText = new DrawSingleText(
										context,
										txtposX + 4,
										txtposY - 4,
										df.format(a), fillcolor, textSize);
								canvasnumberlayout.addView(drawSingleText);
							
								startX = 0;
								startY = 0;
							

							}
						}
						break;
					case 6:
						// With pixels equal to dp, G (12, 8) to A (5, 1) shows sqrt(49 + 49),
						// about 9.90.
						for (int i = 0; i < shape1ToPointG.size(); i++) {
							if (endX >= shape1ToPointG.get(i)[0] - fingureTolelence
									&& endX < shape1ToPointG.get(i)[0] + fingureTolelence
									&& endY >= shape1ToPointG.get(i)[1] - fingureTolelence
									&& endY < shape1ToPointG.get(i)[1] + fingureTolelence) {

								ifindex = i;
								if (islineDraw) {
									canvaslinelayout.removeViewAt(canvaslinelayout.getChildCount() - 1);
								}

								int fillcolor = toLineColor;
								if (shape1shapeNameG.get(i) != 0) {
									fillcolor = toperLineColor;
								}
								linev = new DrawShapeLine(context, startX, startY,
										shape1ToPointG.get(i)[0], shape1ToPointG.get(i)[1],
										fillcolor, 2, true);
								canvaslinelayout.addView(linev);
								islineDraw = true;
								
								
								int x1 = Math.round((startX) / secsize);
								int x2 = Math.round((shape1ToPointG.get(i)[0]) / secsize);
								int y1 = Math.round((startY) / secsize);
								int y2 = Math.round((shape1ToPointG.get(i)[1]) / secsize);
								int x = (x1 - x2);

								float a = (float) Math.sqrt(x * x
										+ ((y1 - y2) * (y1 - y2)));

								int txtposX = 0, txtposY = 0;
								DecimalFormat df = ViewHelper.createDecimalFormat(2);
								

								if (startX > shape1ToPointG.get(i)[0]) {

									txtposX = ViewHelper
											.differenceDivideAdd(
													shape1ToPointG.get(i)[0],
													startX, 2, startX);
								} else {
									txtposX = ViewHelper.differenceDivideAdd(
													shape1ToPointG.get(i)[0],
													startX, 2, startX);
								}

								if (startY > shape1ToPointG.get(i)[1]) {

									txtposY = ViewHelper.differenceDivideAdd(
											shape1ToPointG.get(i)[1],
											startY, 2, startY);
								} else {
									txtposY = ViewHelper.differenceDivideAdd( 
											shape1ToPointG.get(i)[1],
											startY, 2, startY);
								}

								DrawSingleText drawSingleText = new DrawSingleText(context,
												txtposX + 4,
												txtposY - 4, 
												df.format(a), fillcolor, textSize);
										canvasnumberlayout.addView(drawSingleText);
							
								startX = 0;
								startY = 0;
							}
						}
						break;
					case 7:
						// With pixels equal to dp, H (5, 8) to D (10, 3) shows sqrt(25 + 25),
						// about 7.07.
						for (int i = 0; i < shape1ToPointH.size(); i++) {
							if (endX >= shape1ToPointH.get(i)[0] - fingureTolelence
									&& endX < shape1ToPointH.get(i)[0] + fingureTolelence
									&& endY >= shape1ToPointH.get(i)[1] - fingureTolelence
									&& endY < shape1ToPointH.get(i)[1] + fingureTolelence) {

								ifindex = i;
								if (islineDraw) {
									canvaslinelayout.removeViewAt(canvaslinelayout.getChildCount() - 1);
								}

								int fillcolor = toLineColor;
								if (shape1shapeNameH.get(i) != 0) {
									fillcolor = toperLineColor;
								}
								linev = new DrawShapeLine(context, startX, startY,
										shape1ToPointH.get(i)[0], shape1ToPointH.get(i)[1],
										fillcolor, 2, true);
								
								canvaslinelayout.addView(linev);
								islineDraw = true;
								

								int x1 = Math.round((startX) / secsize);
								int x2 = Math.round((shape1ToPointH.get(i)[0]) / secsize);
								int y1 = Math.round((startY) / secsize);
								int y2 = Math.round((shape1ToPointH.get(i)[1]) / secsize);
								int x = (x1 - x2);

								float a = (float) Math.sqrt(x * x
										+ ((y1 - y2) * (y1 - y2)));

								int txtposX = 0, txtposY = 0;
								DecimalFormat df = ViewHelper.createDecimalFormat(2);
								

								if (startX > shape1ToPointH.get(i)[0]) {

									txtposX = ViewHelper
											.differenceDivideAdd(
													shape1ToPointH.get(i)[0],
													startX, 2, startX);
								} else {
									txtposX = ViewHelper.differenceDivideAdd(
													shape1ToPointH.get(i)[0],
													startX, 2, startX);
								}

								if (startY > shape1ToPointH.get(i)[1]) {

									txtposY = ViewHelper.differenceDivideAdd(
													shape1ToPointH.get(i)[1],
													startY, 2, startY);
								} else {
									txtposY = ViewHelper.differenceDivideAdd(
											shape1ToPointH.get(i)[1],
											startY, 2, startY);
								}

								DrawSingleText drawSingleText = new DrawSingleText(context,
												txtposX + 4,
												txtposY - 4, 
												 df.format(a), fillcolor, textSize);
										canvasnumberlayout.addView(drawSingleText);
											startX = 0;
								startY = 0;

							}
						}
						break;

					}
				}

				// No target was hit, so the gray line is removed and the canvas is left as it was
				// before the gesture.
				if (ifindex == -1 && islineDraw) {
					canvaslinelayout.removeViewAt(canvaslinelayout.getChildCount() - 1);
					islineDraw = false;

				}
				break;
			}
			// Returning true consumes every event of the gesture, so move and up keep arriving
			// here.
			return true;
		}
	}

	/**
	 * Handles the outlined reset, answer and hint buttons by touch alone: down thickens the
	 * border, and up restores it and performs the button's action.
	 */
	class MyButtonTouchListener implements OnTouchListener {

		public boolean onTouch(View v, MotionEvent event) {
			int action = event.getAction();

			switch (action) {

			case MotionEvent.ACTION_DOWN:
				
				// Stroke width 2 while pressed; release sets it back to 1.
				drawRoundcornerRect(v, hintbgColor, corRadius, 2, resetstrokeColor);
				break;
			case MotionEvent.ACTION_UP:
				drawRoundcornerRect(v, hintbgColor, corRadius, 1, resetstrokeColor);
				// Reset clears all drawn lines, markers and numbers, the typed answer, the
				// foot-label counters and the typing state. It also undoes whatever checkAnswer
				// showed.
				if (v == resetbtn) {

					canvaslinelayout.removeAllViews();
					canvascirclelayout.removeAllViews();
					canvasnumberlayout.removeAllViews();								
					areaedittext.setText("");	
					
					// Clearing these counters lets the next perpendiculars from C and E be named
					// C' and E' again.
					for (int i = 0; i < perpendicularLineNo.length; i++) {
						perpendicularLineNo[i] = 0;
					}

					isPerDrawnOnC[0] = 0;
					isPerDrawnOnC[1] = 0;
					isPerDrawnOnE[0] = 0;
					isPerDrawnOnE[1] = 0;
		
					// cursorPos and modStr are reset along with the text, so the keypad's next
					// insert goes at index 0 and its length limit sees empty text.
					cursorPos = 0;
					modStr = "";
					if(welldonealtmsglayout.getVisibility() == View.VISIBLE){
						ResourceUtil.animateScaleFade(welldonealtmsglayout, 
								ResourceUtil.getDpAsPixelX(480), 
								ResourceUtil.getDpAsPixelX(54), 
								1, 0, 200, 0);
					}
					
					if(checkbtn.getVisibility() == INVISIBLE){
						checkbtn.setVisibility(VISIBLE);
					}
					ResourceUtil.setBackgroundCompat(areaedittext, new BitmapDrawable(getResources(), 
							ResourceUtil.getPngBitmap("t1_02_18")));	
					areaedittext.setEnabled(true);
					if(keypadtopLayout.getVisibility() == View.VISIBLE){
						keypadtopLayout.setVisibility(View.INVISIBLE);
						keypadtopLayout.setClickable(false);
					}
				} else{
					Dialog dialog;
					if (v == showAnsbtn) {
						// Both dialogs cast getContext() to Activity, so this view must be created
						// with an Activity context or the cast throws ClassCastException.
						dialog = new HintDialogClass(
								(Activity) getContext(), "t1_02_20");
					}else if(v == hintbtn){
						dialog = new HintDialogClass(
								(Activity) getContext(), "t1_02_01");
					}else{
						// Any other view using this listener gets only the border change.
						return true;
					}
				
					dialog.show();
				}			
				break;
			case MotionEvent.ACTION_MOVE:
				break;
			}
			return true;
		}
	}

	class EditTextClickListener implements View.OnClickListener {

		public void onClick(View v) {
			InputMethodManager inputMgr = (InputMethodManager) getContext()
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			inputMgr.hideSoftInputFromWindow(v.getWindowToken(), 0);
			EditText editText = (EditText) v;
			cursorPos = editText.getSelectionStart();
			if(keypadtopLayout.getVisibility() == View.VISIBLE){
				keypadtopLayout.setVisibility(View.INVISIBLE);
				keypadtopLayout.setClickable(false);
			}
			modEditTxt = editText;
			modStr = modEditTxt.getText().toString();
		}
	}

	/**
	 * Lets a tap on the answer field make it the keypad's target without opening the system
	 * keyboard.
	 */
	class EditTextTouchListener implements OnTouchListener {

		public boolean onTouch(View v, MotionEvent event) {
			int action = event.getAction();
			switch (action) {
			case MotionEvent.ACTION_DOWN:		
				// Focus is requested here and the soft keyboard hidden, because this listener
				// returns true and the EditText's own touch handling does not run.
				v.requestFocus();
				InputMethodManager inputMgr = (InputMethodManager) getContext()
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				inputMgr.hideSoftInputFromWindow(v.getWindowToken(), 0);
	
				
				ResourceUtil.setBackgroundCompat(v, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_02_09")));
				
				break;
			case MotionEvent.ACTION_UP:
				ResourceUtil.setBackgroundCompat(v, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_02_18")));
				
				if(keypadtopLayout.getVisibility() == View.VISIBLE){
					keypadtopLayout.setVisibility(View.INVISIBLE);
					keypadtopLayout.setClickable(false);
				}
				modEditTxt = (EditText) v;
				modStr = modEditTxt.getText().toString();
				// A tap moves the insert point to the end of the text, so keys append.
				cursorPos = modStr.length();
				break;
			case MotionEvent.ACTION_MOVE:
				break;
			}

			return true;
		}
	}
	
	
	/**
	 * Handles every keypad key. Down shows a pressed image; up restores the image and then checks
	 * the answer, deletes a character, or inserts the key's value at cursorPos.
	 */
	class KeypadTouchListener implements OnTouchListener {
		
		public boolean onTouch(View v, MotionEvent event) {
			
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				String strid = "t1_11_15";
				if (v.getId() == R.id.imageViewEnter) {
					strid = "t1_02_28";
				}
				
				ResourceUtil.setBackgroundCompat(v, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap(strid)));				
			} else if(event.getAction() == MotionEvent.ACTION_UP){
				switch (v.getId()) {
				case R.id.imageViewEnter:
					ResourceUtil.setBackgroundCompat(v, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_02_27")));
					checkAnswer();
					// Returning here skips the modStr refresh below, which is not needed because
					// checkAnswer does not change the text.
					return true;
				case R.id.imageViewBckSp:				
					ResourceUtil.setBackgroundCompat(v, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_11_14")));
					// The helper returns the new insert index, which becomes cursorPos.
					cursorPos = ResourceUtil.deleteCharAt(modEditTxt, cursorPos);
					break;
				default:
					
					ResourceUtil.setBackgroundCompat(v, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_11_14")));
				
					// Without a dot the text may hold 2 characters. With a dot already present, or
					// when the dot key itself is pressed, it may hold 5. So "35" takes no more
					// digits but does take ".", and can then grow to "35.12" at most.
					int maxlength = 2;
					if (modStr.contains(".")) {
						maxlength = 5;
					}
					
					switch (v.getId()) {
					case 1010:
						maxlength = 5;
						break;				
					default:
						break;
					}
			
					// A key is ignored once modStr reaches the limit. The dot is also ignored when
					// the text already has one.
					if (modStr.length() < maxlength) {
						switch (v.getId()) {		
						case 1010:
							if (!modStr.contains(".")) {
								cursorPos = ResourceUtil.insertTextAt(modEditTxt, ".", cursorPos);
							}
							break;
						default:
							// Digit keys have ids 1000 to 1009, so id modulo 1000 is the digit to
							// insert.
							int dig = v.getId() % 1000;
							cursorPos = ResourceUtil.insertTextAt(modEditTxt, String.valueOf(dig), cursorPos);
							break;
						}
					}
					
					break;
				}
				
				// Refreshes modStr after each key, so the next press is measured against the
				// current text.
				modStr = modEditTxt.getText().toString();
				
			}
			return true;
		}
	}
	
	
	/**
	 * Swaps the check button's image on press and release. Returning false lets the button's own
	 * handling run, so its click still reaches onClick.
	 */
	class buttonTouchListener implements OnTouchListener {

		public boolean onTouch(View v, MotionEvent event) {
			int action = event.getAction();
			switch (action) {
			case MotionEvent.ACTION_DOWN:
				ResourceUtil.setBackgroundCompat(v, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_03_04")));
				break;
			case MotionEvent.ACTION_UP:
				ResourceUtil.setBackgroundCompat(v, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_03_03")));				
				break;
			}

			return false;
		}
	}
	
	// Keeps the drag end point inside the drawing area.
	private void restrictMovement() {
		// The bounds sit 1 dp inside the shape's extremes, which are 295 to 638 across and 99 to
		// 442 down. For example, a drag to x = 700 dp is held at 637 dp, and one to y = 50 dp is
		// held at 98 dp.
		if(endX < ResourceUtil.getDpAsPixelX(294)){
			endX = ResourceUtil.getDpAsPixelX(294);
		}else if(endX > ResourceUtil.getDpAsPixelX(637)){
			endX = ResourceUtil.getDpAsPixelX(637);
		}
		
		if(endY < ResourceUtil.getDpAsPixelX(98)){
			endY = ResourceUtil.getDpAsPixelX(98);
		}else if(endY > ResourceUtil.getDpAsPixelX(441)){
			endY = ResourceUtil.getDpAsPixelX(441);
		}
		
	}
	


}
