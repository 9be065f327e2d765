/*
 * Builds an interactive area exercise: a seven-cornered shape A–G is drawn on a grid, the learner
 * drags from a corner to allowed target points to draw measured lines, then types the shape's area
 * on an on-screen keypad and checks it. The constructor inflates the layout, loadContainer wires
 * views, drawing layers and the keypad, and an intro audio clip keeps an overlay over the screen
 * until it ends. PointTouchListener reads the shared corner array and the per-corner target lists
 * to snap touches, draw rubber-band and final lines, and add length and prime labels to three
 * stacked layers. Keypad keys edit the field held in modEditTxt at cursorPos, showAns compares the
 * text with an accepted range, and reset clears the layers, counters and answer state.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l11.t01.sc03;

import android.app.Activity;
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
import android.view.View.OnClickListener;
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

import app.tracking.DebugLog;
import app.gdx.helpers.ViewHelper;
import core.feedback.dialog.display.ToastUtil;
import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;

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
 * Handles check, close and hint clicks through onClick; every other input arrives through the
 * touch listener inner classes below.
 */
public class CustomView extends DisposableRelativeLayout implements OnClickListener{

	/**
	 * canvasbacklayout holds the shape and its letters; canvaslinelayout, canvascirclelayout and
	 * canvasnumberlayout hold drawn lines, corner and target markers, and length or prime labels,
	 * and reset empties these three.
	 */
	public RelativeLayout rootContainer, toplayout, bottombarlayout, canvasbacklayout, keypadLayout, keypadtopLayout, welldonealtmsglayout, upperlayout, canvaslinelayout, canvascirclelayout, canvasnumberlayout;

	/**
	 * Expected area; showAns tests the literal window 15.7 to 16.3, so a change here has to be
	 * matched there.
	 */
	public final float shape2Ans = 16;
	public LinearLayout keypadCol1, keypadCol2, keypadCol3;
	public EditText areaedittext;
	public Button checkbtn, resetbtn, showAnsbtn, hintbtn, welldoneclosemsgbtn;
	public TextView welldonemsgtxtview;
	public Context context;
	public View myGridView;

	public EditText modEditTxt = null;
	/**
	 * Static, so it is shared by every CustomView instance; the keypad's insert and delete calls
	 * return the new caret position, which is stored back here.
	 */
	public static int cursorPos = 0;
	public String  modStr = "";
	/**
	 * Drag state for PointTouchListener: startX/startY hold the snapped corner, endX/endY the
	 * clamped finger, modCornerVal the index into shape2 of the pressed corner, or -1 when the
	 * press missed every corner.
	 */
	public int startX, startY, endX, endY, modCornerVal;

	/**
	 * Corners A to G in drawing order, both coordinates scaled with getDpAsPixelX. In 49-dp steps
	 * (sellSize) they form right triangle A-B-G, 391 by 246 dp or about 8 by 5 steps, with the 99
	 * by 98 dp notch C-D-E-F, about 2 by 2, cut from its base: 8·5/2 − 2·2 = 16, the value in
	 * shape2Ans.
	 */
	public Integer[][] shape2 = new Integer[][]{

					{ResourceUtil.getDpAsPixelX(345),ResourceUtil.getDpAsPixelX(147)},
					{ResourceUtil.getDpAsPixelX(736),ResourceUtil.getDpAsPixelX(393)},
					{ResourceUtil.getDpAsPixelX(541),ResourceUtil.getDpAsPixelX(393)},
					{ResourceUtil.getDpAsPixelX(541),ResourceUtil.getDpAsPixelX(295)},
					{ResourceUtil.getDpAsPixelX(442),ResourceUtil.getDpAsPixelX(295)},
					{ResourceUtil.getDpAsPixelX(442),ResourceUtil.getDpAsPixelX(393)},
					{ResourceUtil.getDpAsPixelX(345),ResourceUtil.getDpAsPixelX(393)}

	};
	public ArrayList<String> shape2Text = new ArrayList<String>();

	/**
	 * Letter positions, index-aligned with shape2, each a few dp outward from its corner.
	 */
	public Integer[][] shape2TextPos = new Integer[][]{
			{ResourceUtil.getDpAsPixelX(335), ResourceUtil.getDpAsPixelX(140)},
			{ResourceUtil.getDpAsPixelX(746), ResourceUtil.getDpAsPixelX(406)},
			{ResourceUtil.getDpAsPixelX(538), ResourceUtil.getDpAsPixelX(410)},
			{ResourceUtil.getDpAsPixelX(538), ResourceUtil.getDpAsPixelX(285)},
			{ResourceUtil.getDpAsPixelX(434), ResourceUtil.getDpAsPixelX(285)},
			{ResourceUtil.getDpAsPixelX(434), ResourceUtil.getDpAsPixelX(410)},
			{ResourceUtil.getDpAsPixelX(325), ResourceUtil.getDpAsPixelX(406)}
	};

	/**
	 * Parallel to the shape2ToPoint lists: 0 marks a target that is a corner of shape2 (line in
	 * toLineColor, no extra label), 1 marks an added point (toperLineColor plus a prime label such
	 * as C'). A drop reads the entry at the same index as the target it hit.
	 */
	public ArrayList<Integer> 	shape2shapeNameA, shape2shapeNameB, shape2shapeNameC, shape2shapeNameD, shape2shapeNameE, shape2shapeNameF, shape2shapeNameG;
	public ArrayList<Integer[]> shapePointList, shapeTxtPointList;

	/**
	 * The drop handling raises only index 4 (corner E), where 0 yields the label E' and 1 yields
	 * E''; reset zeroes every slot.
	 */
	public int[] perpendicularLineNo = new int[]{0,0,0,0,0,0,0,0,0};

	/**
	 * Drop targets per corner. Each list holds the corners not adjacent to one pressed corner plus
	 * added points; the letters mirror for corners C to G, so corner C (index 2) uses
	 * shape2ToPointG and corner G (index 6) uses shape2ToPointC, while A, B and E use their own.
	 */
	public ArrayList<Integer[]> shape2ToPointA, shape2ToPointB, shape2ToPointC,
	shape2ToPointD, shape2ToPointE, shape2ToPointF, shape2ToPointG;

	public final int sellSize = 49;
	/**
	 * Half-width of the square hit box around corners and targets, so each box is 48 dp wide; it
	 * is used both to snap the press and to accept the drop.
	 */
	public final int fingureTolelence = ResourceUtil.getDpAsPixelX(24);

	/**
	 * True while the last child of canvaslinelayout is the line drawn for the current drag, so
	 * move and up can remove it with removeViewAt(last); a new press resets it so finished lines
	 * are not removed.
	 */
	public boolean islineDraw = false;

	public int textSize = ResourceUtil.scaledTextSize(16);
	/** Colors*/
	public int textColorId = Color.parseColor("#D8195F");
	/**
	 * Colour for drops on added points (name 1); toLineColor is used for drops on existing corners
	 * (name 0). The length label takes the same colour as its line.
	 */
	public int toperLineColor = Color.parseColor("#0097A7");
	public int toLineColor = Color.parseColor("#EC417A");
	public int defaultLineColor = Color.parseColor("#383838");

	/**
	 * The leading 30 is the alpha byte, so both marker fills are mostly transparent.
	 */
	public int toPointCircleColorId = Color.parseColor("#30EF3C79");
	public int toPointRectColorId = Color.parseColor("#300AC2Dc");
	public int toRadius = ResourceUtil.getDpAsPixelX(24);

	public int msgCorrectColor = Color.parseColor("#0E9D58");
	public int msgWrongColor = Color.parseColor("#D8195F");
	public int corRadius = ResourceUtil.getDpAsPixelX(16);

	public int hintbgColor = Color.parseColor("#00000000");
	public int resetstrokeColor = Color.parseColor("#42A5F5");
	/**
	 * Whether E's added targets already got a label: slot 0 for extraPointE (list index 5), slot 1
	 * for the other one; each goes from 0 to 1 once until reset.
	 */
	public int[] isPerDrawnOnE = new int[]{0,0};

	/**
	 * Length unit for the labels: pixel coordinates are divided by 50 dp, so one unit is 50 dp.
	 */
	public int secsize = ResourceUtil.getDpAsPixelX(50);
	/**
	 * loadContainer must run before the audio starts, because the clip's completion callback
	 * touches upperlayout and keypadtopLayout.
	 */
	public CustomView(Context context) 
	{
		super(context);
		this.context = context;

		LayoutInflater flater = (LayoutInflater)context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) flater.inflate(R.layout.cbse_g08_s01_l11_t01_sc02, null);
		this.addView(rootContainer);

		loadContainer();
		playMyAudio(1, "cbse_g08_s01_l11_01_sc02_2a", 0);

		ResourceUtil.forceGcAndNotify();
		// On screen teardown disposeAll runs and the media player is released, so the clip does
		// not outlive the screen.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

			@Override
			public void onScreenDestroy() {
				CustomView.this.disposeAll();
				ResourceUtil.releaseMediaPlayer();

			}
		});
	}
	/**
	 * Clamps the finger end point to the shape's bounding box, x 343–735 and y 147–392 in scaled
	 * dp. At a scale of 1 a drag to (800, 100) becomes (735, 147); B at x 736 stays reachable
	 * because 735 lies inside its 24-dp box.
	 */
	private void restrictMovement() {


		if(endX >= ResourceUtil.getDpAsPixelX(343)){
			if(endX > ResourceUtil.getDpAsPixelX(735))
				endX = ResourceUtil.getDpAsPixelX(735);

		}else
			endX = ResourceUtil.getDpAsPixelX(343);

		if(endY >= ResourceUtil.getDpAsPixelX(147)){
			if(endY > ResourceUtil.getDpAsPixelX(392))
				endY = ResourceUtil.getDpAsPixelX(392);

		}else
			endY = ResourceUtil.getDpAsPixelX(147);

	}

	/**
	 * Fills the seven target lists and their name lists. Added points lie on edge AB (extraPointC
	 * at x 456: 147 + 111·246/391 ≈ 217), near the foot of a perpendicular from a corner: from G
	 * (345, 393) the step to extraPointC, (111, −176), has dot product 111·391 − 176·246 = 105
	 * with AB's direction (391, 246), nearly zero.
	 */
	private void createClicableForShape2() {

		Integer[] extraPointC = new Integer[]{ResourceUtil.getDpAsPixelX(456), ResourceUtil.getDpAsPixelX(217)};
		Integer[] extraPointD = new Integer[]{ResourceUtil.getDpAsPixelX(525), ResourceUtil.getDpAsPixelX(260)};
		Integer[] extraPointE = new Integer[]{ResourceUtil.getDpAsPixelX(480), ResourceUtil.getDpAsPixelX(232)};
		Integer[] extraPointF = new Integer[]{ResourceUtil.getDpAsPixelX(554), ResourceUtil.getDpAsPixelX(276)};
		Integer[] extraPointG = new Integer[]{ResourceUtil.getDpAsPixelX(595), ResourceUtil.getDpAsPixelX(305)};

		// E carried horizontally onto edge AG: the x of A and G, the y of E.
		Integer[] pointE = new Integer[]{ResourceUtil.getDpAsPixelX(345), ResourceUtil.getDpAsPixelX(295)};
		/*1*/
		shape2ToPointA = new ArrayList<Integer[]>();
		shape2shapeNameA = new ArrayList<Integer>();
		// Corner A's targets: indices 2–5, that is C, D, E and F; its neighbours B and G are left
		// out.
		for(int val= 2; val < shape2.length - 1; val++)
		{
			shape2ToPointA.add(shape2[val]);
			shape2shapeNameA.add(0);
		}
		/*2*/
		shape2ToPointB = new ArrayList<Integer[]>();
		shape2shapeNameB = new ArrayList<Integer>();
		// Corner B's targets: D, E, F and G, indices 3–6.
		for(int val = 3; val < shape2.length; val++)
		{
			shape2ToPointB.add(shape2[val]);
			shape2shapeNameB.add(0);
		}

		/*3*/
		shape2ToPointC = new ArrayList<Integer[]>();
		shape2shapeNameC = new ArrayList<Integer>();
		// Skipping 0, 5 and 6 leaves B, C, D and E, the targets for corner G (index 6), followed
		// by extraPointC.
		for(int val = 0; val < shape2.length; val++)
		{
			if(val == 5 || val == 6 || val == 0)
				continue;
			shape2ToPointC.add(shape2[val]);
			shape2shapeNameC.add(0);
		}
		shape2ToPointC.add(extraPointC);
		/*4*/
		shape2ToPointD = ViewHelper.addAndCreateList(shape2shapeNameC, 1);
		shape2shapeNameD = new ArrayList<Integer>();
		// Targets for corner F: A, B, C and D, then extraPointD.
		for(int val = 0; val < shape2.length; val++)
		{
			if(val == 4 || val == 5 || val == 6)
				continue;
			shape2ToPointD.add(shape2[val]);
			shape2shapeNameD.add(0);
		}
		shape2ToPointD.add(extraPointD);
		/*5*/
		shape2ToPointE = ViewHelper.addAndCreateList(shape2shapeNameD, 1);
		shape2shapeNameE = new ArrayList<Integer>();
		// Targets for corner E: A, B, C and G, then pointE (name 1) at index 4 and extraPointE at
		// index 5.
		for(int val = 0; val < shape2.length; val++)
		{
			if(val == 3 || val == 4 || val == 5)
				continue;
			shape2ToPointE.add(shape2[val]);
			shape2shapeNameE.add(0);
		}
		shape2ToPointE.add(pointE);
		shape2shapeNameE.add(1);
		shape2ToPointE.add(extraPointE);
		/*6*/
		shape2ToPointF = ViewHelper.addAndCreateList(shape2shapeNameE, 1);
		shape2shapeNameF = new ArrayList<Integer>();
		// Targets for corner D: A, B, F and G, then extraPointF.
		for(int val = 0; val < shape2.length; val++)
		{
			if(val == 2 || val == 3 || val == 4)
				continue;
			shape2ToPointF.add(shape2[val]);
			shape2shapeNameF.add(0);
		}
		shape2ToPointF.add(extraPointF);

		/*7*/
		shape2ToPointG = ViewHelper.addAndCreateList(shape2shapeNameF, 1);
		shape2shapeNameG = new ArrayList<Integer>();
		// Targets for corner C: A, E, F and G, then extraPointG, whose name 1 is added directly
		// below since no later helper call follows.
		for(int val = 0; val < shape2.length; val++)
		{
			if(val == 1 || val == 2 || val == 3)
				continue;
			shape2ToPointG.add(shape2[val]);
			shape2shapeNameG.add(0);
		}
		shape2ToPointG.add(extraPointG);
		shape2shapeNameG.add(1);

	}
	/**
	 * Schedules the clip through postThreadDelayed; the constructor passes delay 0. When the clip
	 * ends, the player is released, the intro overlay fades out and stops taking touches, and the
	 * keypad cover is hidden.
	 */
	private void playMyAudio(int id, String audioName, int delay)
	{
		MediaPlayer.OnCompletionListener onCompletionListener = new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer mediaPlayer) {
				mediaPlayer.release();
				AlphaAnimation animationFadeOut = new AlphaAnimation(1, 0);
				animationFadeOut.setDuration(100);
				animationFadeOut.setStartOffset(0);
				// fillAfter keeps the overlay at alpha 0 once the 100 ms fade ends; without it the
				// overlay would reappear.
				animationFadeOut.setFillAfter(true);

				upperlayout.startAnimation(animationFadeOut);
				// loadContainer made upperlayout clickable so it takes touches during the clip;
				// clearing that lets touches reach the views below.
				upperlayout.setClickable(false);
				keypadtopLayout.setVisibility(View.INVISIBLE);
				keypadtopLayout.setClickable(false);

			}
		};
		final String name = audioName;
		final MediaPlayer.OnCompletionListener completionListener = onCompletionListener;
		postThreadDelayed(new Runnable() {

			@Override
			public void run() {
				ResourceUtil.playAudio(name, completionListener);
			}
		}, delay);
	}
	/**
	 * Looks up each view from the inflated layout, sets bitmap or outline backgrounds and
	 * listeners, adds the shape and its letters to canvasbacklayout, then builds the drop targets
	 * and the keypad. The other three canvas layers stay empty here; PointTouchListener fills
	 * them.
	 */
	private void loadContainer() {


		toplayout = (RelativeLayout) findViewById(R.id.toplayout);
		ResourceUtil.setBackgroundCompat(toplayout, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_02_02")));

		bottombarlayout = (RelativeLayout) findViewById(R.id.bottombarlayout);
		ResourceUtil.setBackgroundCompat(bottombarlayout, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_02_03")));

		canvasbacklayout = (RelativeLayout) findViewById(R.id.canvasbacklayout);
		canvaslinelayout = (RelativeLayout) findViewById(R.id.canvaslinelayout);
		canvascirclelayout = (RelativeLayout) findViewById(R.id.canvascirclelayout);
		canvasnumberlayout = (RelativeLayout) findViewById(R.id.canvasnumberlayout);

		keypadLayout = (RelativeLayout) findViewById(R.id.keypadLayout);
		ResourceUtil.setBackgroundCompat(keypadLayout, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_11_07")));

		keypadtopLayout = (RelativeLayout) findViewById(R.id.keypadtopLayout);
		keypadtopLayout.setClickable(true);

		checkbtn = (Button) findViewById(R.id.checkbtn);		
		ResourceUtil.setBackgroundCompat(checkbtn, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_03_03")));
		// The touch listener only swaps the pressed image and returns false, so this click still
		// reaches onClick and runs showAns.
		checkbtn.setOnClickListener(this);
		checkbtn.setOnTouchListener(new buttonTouchListener());

		resetbtn = (Button) findViewById(R.id.resetbtn);		
		drawRoundcornerRect(resetbtn, hintbgColor, corRadius, 1, resetstrokeColor);
		// Reset and show-answer act from MyButtonTouchListener on finger up and have no click
		// listener.
		resetbtn.setOnTouchListener(new MyButtonTouchListener());

		showAnsbtn = (Button) findViewById(R.id.showAnsbtn);		
		drawRoundcornerRect(showAnsbtn, hintbgColor, corRadius, 1, resetstrokeColor);
		showAnsbtn.setOnTouchListener(new MyButtonTouchListener());

		hintbtn = (Button) findViewById(R.id.hintbtn);		
		drawRoundcornerRect(hintbtn, hintbgColor, corRadius, 1, resetstrokeColor);
		hintbtn.setOnTouchListener(new buttonTouchListener());
		hintbtn.setOnClickListener(this);

		welldonealtmsglayout = (RelativeLayout) findViewById(R.id.welldonealtmsglayout);

		welldonemsgtxtview = (TextView) findViewById(R.id.welldonemsgtxtview);
		welldoneclosemsgbtn = (Button) findViewById(R.id.welldoneclosemsgbtn);		
		welldoneclosemsgbtn.setOnClickListener(this);

		ResourceUtil.setBackgroundCompat(welldonealtmsglayout, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_02_12")));
		ResourceUtil.setBackgroundCompat(welldoneclosemsgbtn, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_02_11")));

		upperlayout = (RelativeLayout) findViewById(R.id.upperlayout);
		upperlayout.setClickable(true);

		areaedittext = (EditText) findViewById(R.id.areaedittext);
		ResourceUtil.setBackgroundCompat(areaedittext, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_02_18")));
		areaedittext.setOnTouchListener(new EditTextTouchListener());
		areaedittext.setLongClickable(false);

		keypadCol1 = (LinearLayout) findViewById(R.id.keypadCol1);
		keypadCol2 = (LinearLayout) findViewById(R.id.keypadCol2);
		keypadCol3 = (LinearLayout) findViewById(R.id.keypadCol3);
		/*Shapes A,B,C,D,E,F,G*/
		shapePointList = new ArrayList<Integer[]>();
		// shapePointList holds the same Integer[] arrays as shape2, in corner order.
		for (int i = 0; i < shape2.length; i++) {
			shapePointList.add(shape2[i]);
		}
		myGridView = new DrawMyShape(context, shapePointList, Color.parseColor("#FFECB3"), Color.parseColor("#cacaca"), 130, 1);
		myGridView.setOnTouchListener(new PointTouchListener());
		// onClick gets this view too and falls through to its default branch; drags are handled by
		// PointTouchListener.
		myGridView.setOnClickListener(this);
		canvasbacklayout.addView(myGridView);
		/*Text to be display on Point*/
		shape2Text.add("A");
		shape2Text.add("B");
		shape2Text.add("C");
		shape2Text.add("D");
		shape2Text.add("E");
		shape2Text.add("F");
		// The helper is given shape2Text and "G" and returns the list that then takes the seven
		// label positions; letters and positions stay index-aligned with shape2.
		shapeTxtPointList = ViewHelper.addAndCreateList(shape2Text, "G");
		for (int i = 0; i < shape2TextPos.length; i++) {
			shapeTxtPointList.add(shape2TextPos[i]);
		}
		DrawText textCanvas = new DrawText(context, shapeTxtPointList, shape2Text, textColorId, textSize);
		canvasbacklayout.addView(textCanvas);

		createClicableForShape2();

		initKeyboard();
	}
	/**
	 * Builds digit keys 0–9 with ids 1000–1009 and a point key with id 1010; KeypadTouchListener
	 * recovers the digit as id % 1000. The columns take 0,3,6,9 / 1,4,7 / 2,5,8, so the rows read
	 * 0 1 2, 3 4 5, 6 7 8, then 9, the point and backspace.
	 */
	private void initKeyboard() {
		LinearLayout keypadCol;
		for (int i = 0; i < 10; i++) {


			if(i == 1 || i == 4 || i == 7)
				keypadCol = keypadCol2;
			else if(i == 2 || i == 5 || i == 8)
				keypadCol = keypadCol3;
			else
				keypadCol = keypadCol1;

			createKey(keypadCol, i+1000, ResourceUtil.getDpAsPixelX(49), Color.parseColor("#383838"), String.valueOf(i));

		}
		createKey(keypadCol2, 1010, ResourceUtil.getDpAsPixelX(49), Color.parseColor("#383838"), ".");

		ImageView keypadBackSpIV = (ImageView) findViewById(R.id.imageViewBckSp);
		// Removing and re-adding the backspace image moves it after the keys just created, to the
		// bottom of the third column.
		keypadCol3.removeView(keypadBackSpIV);
		keypadCol3.addView(keypadBackSpIV);
		keypadBackSpIV.setOnTouchListener(new KeypadTouchListener());


		/*Style Back Space Key, then find End Key*/
		ImageView keypadEndIV = (ImageView) ViewHelper.setDrawableAndFindView(keypadBackSpIV, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_11_14")), "t1_11_08", this, R.id.imageViewEnter);
		keypadEndIV.setOnTouchListener(new KeypadTouchListener());
		ResourceUtil.setBackgroundCompat(keypadEndIV, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_02_27")));
		keypadEndIV.setImageBitmap(ResourceUtil.getPngBitmap("t1_02_29"));

		/*Set Focus on EditText1*/
		areaedittext.requestFocus();
		modEditTxt = areaedittext;
		modStr = "";
		cursorPos = modEditTxt.getSelectionStart();
	}

	/**
	 * Adds one square key, padding pixels on each side, to the given column; i becomes the view id
	 * that KeypadTouchListener decodes.
	 */
	private void createKey(LinearLayout parentLayout, int i, int padding, int iColor, String key)
	{
		// Ids below 1003 are the first row (0, 1, 2) and get a 10-dp top margin; the rest get 9
		// dp.
		int topMartin = ResourceUtil.getDpAsPixelX((i < 1003) ? 10 : 9);

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(padding, padding);
		params.setMargins(0, topMartin, 0, 0);

		TextView keyTxtView = new TextView(context);
		/*Set Text, color and Id*/
		ViewHelper.setTextColorAndId(keyTxtView, key, iColor, i);
		// The point key, id 1010, gets size 36; digits get 22.
		ResourceUtil.setScaledTextSize(keyTxtView, ResourceUtil.getTextSizeForResolution(i == 1010 ? 36 : 22));
		keyTxtView.setGravity(Gravity.CENTER);
		ResourceUtil.setBackgroundCompat(keyTxtView, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_11_14")));
		keyTxtView.setOnTouchListener(new KeypadTouchListener());
		parentLayout.addView(keyTxtView, params);

	}
	/**
	 * Gives a button an outline background: fill bgColor, corners rounded by corRadius, stroke of
	 * the given width. The touch listeners redraw it with width 2 on press and 1 on release.
	 */
	private void drawRoundcornerRect(View view, int bgColor, int corRadius, int storkeWidth, int stokeColor)
	{

		GradientDrawable drawable = ViewHelper.createGradientDrawable(bgColor, 0x00000000);
		drawable.setCornerRadius(corRadius);
		drawable.setStroke(storkeWidth, stokeColor);
		ResourceUtil.setBackgroundCompat(view, drawable);
	}
	/**
	 * Press feedback for the check and hint buttons. Returning false on every action leaves the
	 * event to the button, so its click listener still fires.
	 */
	class buttonTouchListener implements OnTouchListener
	{
		public buttonTouchListener() {}

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			int action = event.getAction();
			BitmapDrawable drawable;
			switch(action)
			{
			case MotionEvent.ACTION_DOWN:
				if(v == hintbtn)
				{
					drawRoundcornerRect(hintbtn, hintbgColor, corRadius, 2, resetstrokeColor);
					return false;
				}
				drawable = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_03_04"));
				break;
			case MotionEvent.ACTION_UP:
				if(v == hintbtn)
				{
					drawRoundcornerRect(hintbtn, hintbgColor, corRadius, 1, resetstrokeColor);
					return false;
				}
				drawable = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_03_03"));
				break;

			default:
				return false;
			}
			// Reached only for the check button on down or up; the hint button and other actions
			// returned earlier.
			ResourceUtil.setBackgroundCompat(v, drawable);
			return false;
		}

	}
	/**
	 * Runs reset and show-answer entirely from touches: the outline thickens on down, and on up
	 * the button's action runs. It returns true for every event, so these buttons get no click
	 * handling of their own, and the action runs on any up, even if the finger slid off.
	 */
	class MyButtonTouchListener implements OnTouchListener
	{
		public MyButtonTouchListener() {}

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			int action = event.getAction();
			switch(action)
			{
			case MotionEvent.ACTION_DOWN:
				drawRoundcornerRect(v, hintbgColor, corRadius, 2, resetstrokeColor);
				break;
			case MotionEvent.ACTION_UP:
				drawRoundcornerRect(v, hintbgColor, corRadius, 1, resetstrokeColor);

				// Reset clears lines, markers and labels, the answer, E's label counters and the
				// keypad caret, closes the banner and reopens input; the intro overlay is not
				// brought back.
				if(v == resetbtn)
				{

					/*remove line and number*/
					canvaslinelayout.removeAllViews();
					canvascirclelayout.removeAllViews();
					canvasnumberlayout.removeAllViews();
					/*Reset Answer Text*/
					areaedittext.setText("");

					// Zeroing these makes the next labelled extension from E read E' again.
					for (int i = 0; i < perpendicularLineNo.length; i++) {
						perpendicularLineNo[i] = 0;
					}

					isPerDrawnOnE[0] = 0;
					isPerDrawnOnE[1] = 0;



					cursorPos = 0;
					modStr = "";

					/*Hide well done msg*/
					if(welldonealtmsglayout.getVisibility() == View.VISIBLE)
					{
						ResourceUtil.animateScaleFade(welldonealtmsglayout, ResourceUtil.getDpAsPixelX(480), ResourceUtil.getDpAsPixelX(54), 1, 0, 200, 0);
					}

					/*Visible Hide show Ans Btn and enable edit text*/
					if(checkbtn.getVisibility() == View.INVISIBLE)
						checkbtn.setVisibility(View.VISIBLE);

					ResourceUtil.setBackgroundCompat(areaedittext, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_02_18")));
					areaedittext.setEnabled(true);

					if(keypadtopLayout.getVisibility() == View.VISIBLE)
					{
						keypadtopLayout.setVisibility(View.INVISIBLE);
						keypadtopLayout.setClickable(false);
					}
					return true;
				}
				else if(v == showAnsbtn)
				{
					// Answer dialog with image key t1_02_21; the hint button opens t1_02_01
					// through onClick.
					HintDialogClass hintDialog = new HintDialogClass((Activity)getContext(), "t1_02_21");
					hintDialog.show();
				}
				return true;
			}
			return true;
		}

	}
	/**
	 * Edits modEditTxt from the on-screen keypad. Down shows the pressed image; up performs the
	 * key: backspace deletes before the caret, enter runs showAns, and digit or point keys insert
	 * at the caret under a length limit.
	 */
	class KeypadTouchListener implements OnTouchListener
	{
		public KeypadTouchListener() {}

		@Override
		public boolean onTouch(View v, MotionEvent event) 
		{

			if (event.getAction() == MotionEvent.ACTION_DOWN)
			{
				String imgUrl = "t1_11_15";
				if(v.getId() == R.id.imageViewEnter)
					imgUrl = "t1_02_28";
				BitmapDrawable bgDrwable = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap(imgUrl));
				ResourceUtil.setBackgroundCompat(v, bgDrwable);
			}
			else if (event.getAction() == MotionEvent.ACTION_UP)
			{
				if(v.getId() == R.id.imageViewBckSp)
				{

					BitmapDrawable bgDrwable = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_11_14"));
					ResourceUtil.setBackgroundCompat(v, bgDrwable);

					// deleteCharAt returns the caret position after the delete, kept in cursorPos
					// for the next key.
					cursorPos = ResourceUtil.deleteCharAt(modEditTxt, cursorPos);
				}
				else if(v.getId() == R.id.imageViewEnter)
				{
					BitmapDrawable bgDrwable = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_02_27"));
					ResourceUtil.setBackgroundCompat(v, bgDrwable);
					showAns();

					// Returns before modStr is refreshed; showAns reads the field itself.
					return true;
				}
				else 
				{
					BitmapDrawable bgDrwable = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_11_14"));
					ResourceUtil.setBackgroundCompat(v, bgDrwable);

					int id = v.getId();
					// Length rule: 2 characters for a whole number, 5 once a point is present or
					// is being typed. With "16", pressing 3 is ignored (length 2 is not below 2),
					// while the point is accepted, giving "16."; digits then fit up to "16.25".
					int maxLen = 5;

					if(!modStr.contains(".") && id != 1010 )
						maxLen = 2;

					if(modStr.length() < maxLen)
						if(id == 1010 ){
							// Only one point may be typed; a second one is dropped even under the
							// limit.
							if(!modStr.contains("."))
								cursorPos = ResourceUtil.insertTextAt(modEditTxt, ".", cursorPos);

						}
						else{
							// id % 1000 turns keys 1000–1009 into digits 0–9.
							cursorPos = ResourceUtil.insertTextAt(modEditTxt, String.valueOf(id%1000), cursorPos); 
						}
				}
				// modStr mirrors the field after each non-enter key, backspace included, so the
				// next limit test sees the current text.
				modStr = modEditTxt.getText().toString();
			}

			return true;
		}

	}
	/**
	 * Plays a fade from strAlpha to endAlpha together with a translation from (strLf, strTp) to
	 * (endLf, endTp), both over duration ms after delayDuration. showAns uses it to slide the
	 * banner 60 dp up into place while it fades in.
	 */
	private void animSet(final View view, float strAlpha, float endAlpha, int duration, int delayDuration, float strLf, float endLf, float strTp, float endTp)
	{
		AlphaAnimation animationFadeOut = ViewHelper.clearAndCreateAlpha(view, strAlpha, endAlpha);

		animationFadeOut.setDuration(duration);
		animationFadeOut.setStartOffset(delayDuration);
		animationFadeOut.setFillAfter(true);

		TranslateAnimation animationTranslate = new TranslateAnimation(strLf, endLf, strTp, endTp);
		animationTranslate.setDuration(duration);
		AnimationSet animationSet = ViewHelper.alphaOffsetAnimationSet(animationTranslate, delayDuration, true, true);

		ViewHelper.fillAndAddTwo(animationSet, true, animationFadeOut, animationTranslate);

		view.startAnimation(animationSet);
	}
	/**
	 * Checks the typed area and shows the result banner. Empty text or a lone point only shows a
	 * toast. Otherwise the result sets the banner text, colour and whether its close button is
	 * offered, and both outcomes lock input: the keypad cover appears, the check button hides and
	 * the field is disabled.
	 */
	private void showAns() 
	{
		String ans = areaedittext.getText().toString();/*get Ans*/

		if(ans.length() > 0 && !ans.equalsIgnoreCase(".")){

			// "16." parses to 16.0 here but is rejected below by the trailing-point test.
			double ansVar =Double.parseDouble(ans);

			// Accepted range is 15.7 to 16.3 inclusive: 15.75 and 16 pass, 16.31 fails, and "16."
			// fails for its trailing point.
			if( ansVar >= 15.7 && ansVar <= 16.3 && !ans.endsWith("."))
			{

				ResourceUtil.setBackgroundCompat(areaedittext, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_02_10")));
				// On a correct answer the close button is hidden and disabled, so the banner stays
				// until reset.
				if(welldoneclosemsgbtn.getVisibility() == View.VISIBLE)
				{
					welldoneclosemsgbtn.setVisibility(View.INVISIBLE);
					welldoneclosemsgbtn.setEnabled(false);
				}

				/*All are correct*/
				welldoneclosemsgbtn.setEnabled(false);
				welldonemsgtxtview.setText("Well Done! You have correctly calculated the area of this shape.");
				welldonemsgtxtview.setBackgroundColor(Color.parseColor("#0f9c59"));

				if(welldonealtmsglayout.getVisibility() == View.INVISIBLE)
				{
					animSet(welldonealtmsglayout, 0, 1, 200, 0, 0, 0, ResourceUtil.getDpAsPixelX(60), 0);
					welldonealtmsglayout.setVisibility(View.VISIBLE);
				}	
			}
			else
			{
				// On a wrong answer the close button is offered; its onClick branch hides the
				// banner and unlocks input for another try.
				if(welldoneclosemsgbtn.getVisibility() == View.INVISIBLE)
					welldoneclosemsgbtn.setVisibility(View.VISIBLE);
				welldoneclosemsgbtn.setEnabled(true);

				/*Wrong answer*/
				welldonemsgtxtview.setText("That is incorrect.");
				welldonemsgtxtview.setBackgroundColor(Color.parseColor("#f44639"));

				if(welldonealtmsglayout.getVisibility() == View.INVISIBLE)
				{

					animSet(welldonealtmsglayout, 0, 1, 200, 0, 0, 0, ResourceUtil.getDpAsPixelX(60), 0);
					welldonealtmsglayout.setVisibility(View.VISIBLE);
				}

			}
			// The cover is shown and made clickable in both outcomes; reset and the close button
			// hide it again.
			if(keypadtopLayout.getVisibility() == View.INVISIBLE)
			{
				keypadtopLayout.setVisibility(View.VISIBLE);
				keypadtopLayout.setClickable(true);
			}
			if(checkbtn.getVisibility() == View.VISIBLE)
				checkbtn.setVisibility(View.INVISIBLE);
			areaedittext.setEnabled(false);

		}else{
			// Empty or lone-point input only gets this toast; input stays open.
			ToastUtil.showToast(context, "Please enter a valid number.", 2, true);
		}
	}
	/**
	 * Handles drags on the shape view. Down snaps to a corner and shows its targets; move redraws
	 * one rubber-band line to the clamped finger; up either swaps that line for a coloured final
	 * line with a length label, when the finger rests on one of the corner's targets, or removes
	 * it.
	 */
	class PointTouchListener implements OnTouchListener
	{
		public View linev;

		public PointTouchListener() {}

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			int action = event.getAction();
			switch (action)
			{
			case MotionEvent.ACTION_DOWN:
				startX = (int) event.getX();
				startY = (int) event.getY();
				// -1 means no corner is pressed; move and up then draw nothing.
				modCornerVal = -1;
				islineDraw = false; 

				// The corner test runs on the touch, checking each corner ±fingureTolelence as a
				// half-open box. At a scale of 1, a touch at (350, 150) falls inside A's box
				// [321, 369) × [123, 171). The loop never breaks, so where two boxes overlap the last matching corner wins.
				for (int i = 0; i < shape2.length; i++) 
				{
					if(startX >= shape2[i][0] - fingureTolelence && startX < shape2[i][0] + fingureTolelence)
						if(startY >= shape2[i][1] - fingureTolelence && startY < shape2[i][1] + fingureTolelence)
						{
							startX = shape2[i][0];
							startY = shape2[i][1];

							modCornerVal = i;
						}
				}
				// The circle layer is cleared first, so only one corner's origin circle and target
				// markers are visible at a time.
				if(modCornerVal != -1)
				{
					ResourceUtil.playSfxSound();

					canvascirclelayout.removeAllViews();
					canvascirclelayout.addView(new drawFromPointCircle(context, new Point(shape2[modCornerVal][0], shape2[modCornerVal][1]), ResourceUtil.getDpAsPixelX(5), ResourceUtil.getDpAsPixelX(10), ResourceUtil.getDpAsPixelX(25), Color.parseColor("#607D8C"), Color.parseColor("#4087FF"), Color.parseColor("#3B84FF")));

					// Corner to target list: A→A, B→B, C→G, D→F, E→E, F→D, G→C.
					if(modCornerVal == 0)
						canvascirclelayout.addView(new drawToPoint(context, toRadius, shape2ToPointA, shape2shapeNameA, toPointCircleColorId, toPointRectColorId));
					else if(modCornerVal == 1)
						canvascirclelayout.addView(new drawToPoint(context, toRadius, shape2ToPointB, shape2shapeNameB, toPointCircleColorId, toPointRectColorId));
					else if(modCornerVal == 2)
						canvascirclelayout.addView(new drawToPoint(context, toRadius, shape2ToPointG, shape2shapeNameG, toPointCircleColorId, toPointRectColorId));
					else if(modCornerVal == 3)
						canvascirclelayout.addView(new drawToPoint(context, toRadius, shape2ToPointF, shape2shapeNameF, toPointCircleColorId, toPointRectColorId));
					else if(modCornerVal == 4)
						canvascirclelayout.addView(new drawToPoint(context, toRadius, shape2ToPointE, shape2shapeNameE, toPointCircleColorId, toPointRectColorId));
					else if(modCornerVal == 5)
						canvascirclelayout.addView(new drawToPoint(context, toRadius, shape2ToPointD, shape2shapeNameD, toPointCircleColorId, toPointRectColorId));
					else if(modCornerVal == 6)
						canvascirclelayout.addView(new drawToPoint(context, toRadius, shape2ToPointC, shape2shapeNameC, toPointCircleColorId, toPointRectColorId));
				}
				return true;
			case MotionEvent.ACTION_MOVE:
				endX = (int) event.getX();
				endY = (int) event.getY();
				// Clamping comes before drawing, so both the rubber band and the drop point stay
				// inside the shape's box.
				restrictMovement();
				if(modCornerVal != -1)
				{


					// Replaces the previous rubber band instead of stacking one line per move
					// event.
					if(islineDraw)
						canvaslinelayout.removeViewAt(canvaslinelayout.getChildCount() - 1);

					linev = new DrawShapeLine(context, startX, startY, endX, endY, defaultLineColor, 2, true);
					canvaslinelayout.addView(linev);
					islineDraw = true;
				}
				break;
			case MotionEvent.ACTION_UP:
				int point = -1;
				// A drop counts only if a corner was pressed and at least one move drew a rubber
				// band.
				if(modCornerVal != -1 && islineDraw)
				{

					if(modCornerVal == 0)
					{
						// Tests the drop point against each target of corner A with the same
						// half-open ±fingureTolelence box used for corners.
						for (int i = 0; i < shape2ToPointA.size(); i++) 
						{
							Integer pt[] = shape2ToPointA.get(i); 
							/*Clicked On Another Point*/
							if(endX >= pt[0] - fingureTolelence && endX < pt[0] + fingureTolelence)
								if(endY >= pt[1] - fingureTolelence && endY < pt[1] + fingureTolelence)
								{
									/*Remove Selected Line*/
									if(islineDraw)
									{
										// The rubber band is the last child; it is swapped for the
										// final line below.
										canvaslinelayout.removeViewAt(canvaslinelayout.getChildCount() - 1);
									}
									int autoExtLine = toperLineColor;
									// Name 0 (another corner) draws in toLineColor; any other name
									// draws in toperLineColor.
									if(shape2shapeNameA.get(i) == 0)
										autoExtLine = toLineColor;

									/*Draw Line*/
									linev = new DrawShapeLine(context, startX, startY, pt[0], pt[1], autoExtLine, 2, true);
									canvaslinelayout.addView(linev);
									islineDraw = true;

									// startX / secsize is int division, so the quotient is already
									// truncated before Math.round: at a scale of 1, A at x 345
									// gives 6 and C at x 541 gives 10. The label is the square
									// root of the helper's result for these whole cell indexes.
									int xs = Math.round(startX / secsize);
									int xe = Math.round(pt[0] / secsize);
									int ys = Math.round(startY / secsize);
									int ye = Math.round(pt[1] / secsize);
									float distance = (float)Math.sqrt(ViewHelper.addSquaredDifference(ys, ye, (xs-xe)*(xs-xe)));


									DecimalFormat decimalFormat = ViewHelper.createDecimalFormat(2);
									int textX;
									int textY;
									// The label goes at the line's midpoint. When start is left of
									// end the halving is direct: 345 and 541 give 345 + 98 = 443;
									// the other order goes through the helper.
									if(startX > pt[0])
										textX = ViewHelper.differenceDivideAdd(pt[0], startX, 2, startX);
									else
										textX = startX + (pt[0] - startX)/2;

									if(startY > pt[1])
										textY = ViewHelper.differenceDivideAdd(pt[1], startY, 2, startY);
									else
										textY = startY + (pt[1] - startY)/2;


									// The label sits 4 px right of and 4 px above the midpoint, in
									// the line's colour.
									DrawSingleText mytext = new DrawSingleText(context, textX + 4, textY - 4, decimalFormat.format(distance), autoExtLine, textSize);
									canvasnumberlayout.addView(mytext);

									// point records the hit; any value other than -1 keeps the
									// final line in the check after the corner branches.
									point = i;
									startX = 0; startY = 0;
								}
						}
					}
					else if(modCornerVal == 1)
					{
						for (int i = 0; i < shape2ToPointB.size(); i++) 
						{
							Integer pt[] = shape2ToPointB.get(i); 
							/*Clicked On Another Point*/
							if(endX >= pt[0] - fingureTolelence && endX < pt[0] + fingureTolelence)
								if(endY >= pt[1] - fingureTolelence && endY < pt[1] + fingureTolelence)
								{
									/*Remove Selected Line*/
									if(islineDraw)
									{
										canvaslinelayout.removeViewAt(canvaslinelayout.getChildCount() - 1);
									}

									int autoExtLine = toperLineColor;
									if(shape2shapeNameB.get(i) == 0)
										autoExtLine = toLineColor;

									/*Draw Line*/
									linev = new DrawShapeLine(context, startX, startY, pt[0], pt[1], autoExtLine, 2, true);
									canvaslinelayout.addView(linev);
									islineDraw = true;



									int xs = Math.round(startX / secsize);
									int xe = Math.round(pt[0] / secsize);
									int ys = Math.round(startY / secsize);
									int ye = Math.round(pt[1] / secsize);
									float distance = (float)Math.sqrt(ViewHelper.addSquaredDifference(ys, ye, (xs-xe)*(xs-xe)));

									DecimalFormat decimalFormat = ViewHelper.createDecimalFormat(2);
									int textX;
									int textY;
									if(startX > pt[0])
										textX = ViewHelper.differenceDivideAdd(pt[0], startX, 2, startX);
									else
										textX = startX + (pt[0] - startX)/2;

									if(startY > pt[1])
										textY = ViewHelper.differenceDivideAdd(pt[1], startY, 2, startY);
									else
										textY = startY + (pt[1] - startY)/2;

									DrawSingleText mytext = new DrawSingleText(context, textX + 4, textY - 4, decimalFormat.format(distance), autoExtLine, textSize);
									canvasnumberlayout.addView(mytext);

									point = i;
									startX = 0; startY = 0;
								}
						}
					}
					else if(modCornerVal == 2)
					{
						// Corner C uses shape2ToPointG: A, E, F, G and extraPointG. An added point
						// gets the label C', and the length uses float division instead of the int
						// path of corners A and B.
						for (int i = 0; i < shape2ToPointG.size(); i++) 
						{
							Integer pt[] = shape2ToPointG.get(i); 
							/*Clicked On Another Point*/
							if(endX >= pt[0] - fingureTolelence && endX < pt[0] + fingureTolelence)
								if(endY >= pt[1] - fingureTolelence && endY < pt[1] + fingureTolelence)
								{
									/*Remove Selected Line*/
									if(islineDraw)
									{
										canvaslinelayout.removeViewAt(canvaslinelayout.getChildCount() - 1);
									}
									int autoExtLine = toperLineColor;
									if(shape2shapeNameG.get(i) == 0)
										autoExtLine = toLineColor;
									else
									{
										// C' is drawn 15 px right of the target in textColorId,
										// besides the length label.
										canvasnumberlayout.addView(new DrawSingleText(context, pt[0] + 15, pt[1], "C'", textColorId, textSize));
									}

									/*Draw Line*/
									linev = new DrawShapeLine(context, startX, startY, pt[0], pt[1], autoExtLine, 2, true);
									canvaslinelayout.addView(linev);
									islineDraw = true;

									// Float division keeps fractions: at a scale of 1, C (541,
									// 393) to extraPointG (595, 305) gives (10.82, 7.86) and
									// (11.9, 6.1), a difference of (−1.08, 1.76), and √(1.1664 +
									// 3.0976) ≈ 2.06 units.
									float xs = (float)startX / secsize;
									float xe = (float) pt[0] / secsize;
									float ys = (float)startY / secsize;
									float ye = (float) pt[1] / secsize;

									String str = xs+" "+ys+" "+xe+" "+ye;
									DebugLog.ActionTracker.trace();


									float distance = (float)Math.sqrt((xs-xe)*(xs-xe)+(ys- ye)*(ys- ye));

									DecimalFormat decimalFormat = ViewHelper.createDecimalFormat(2);
									float textX;
									float textY;
									if(startX > pt[0])
										textX = ViewHelper.differenceDivideAdd(pt[0], startX, 2, startX);
									else
										textX = startX + (pt[0] - startX)/2;
									if(startY > pt[1])
										textY = ViewHelper.differenceDivideAdd(pt[1], startY, 2, startY);
									else
										textY = startY + (pt[1] - startY)/2;

									// This corner's length label sits 4 px below the midpoint
									// rather than above.
									DrawSingleText mytext = new DrawSingleText(context, (int)textX + 4, (int)textY + 4, decimalFormat.format(distance), autoExtLine, textSize);
									canvasnumberlayout.addView(mytext);

									point = i;
									startX = 0; startY = 0;
								}
						}
					}
					else if(modCornerVal == 3)
					{
						// Corner D uses shape2ToPointF: A, B, F, G and extraPointF. An added point
						// is labelled D' 20 px to its right, and the length uses float division as
						// for corner C.
						for (int i = 0; i < shape2ToPointF.size(); i++) 
						{
							Integer pt[] = shape2ToPointF.get(i); 
							/*Clicked On Another Point*/
							if(endX >= pt[0] - fingureTolelence && endX < pt[0] + fingureTolelence)
								if(endY >= pt[1] - fingureTolelence && endY < pt[1] + fingureTolelence)
								{
									/*Remove Selected Line*/
									if(islineDraw)
									{
										canvaslinelayout.removeViewAt(canvaslinelayout.getChildCount() - 1);
									}
									int autoExtLine = toperLineColor;
									if(shape2shapeNameF.get(i) == 0)
										autoExtLine = toLineColor;
									else
										canvasnumberlayout.addView(new DrawSingleText(context, pt[0] + 20, pt[1], "D'", textColorId, textSize));

									/*Draw Line*/
									linev = new DrawShapeLine(context, startX, startY, pt[0], pt[1], autoExtLine, 2, true);
									canvaslinelayout.addView(linev);
									islineDraw = true;

									float xs = (float)startX / secsize;
									float xe = (float) pt[0] / secsize;
									float ys = (float)startY / secsize;
									float ye = (float) pt[1] / secsize;

									float distance = (float)Math.sqrt((xs-xe)*(xs-xe)+(ys- ye)*(ys- ye));

									DecimalFormat decimalFormat = ViewHelper.createDecimalFormat(2);
									float textX;
									float textY;
									if(startX > pt[0])
										textX = ViewHelper.differenceDivideAdd(pt[0], startX, 2, startX);
									else
										textX = startX + (pt[0] - startX)/2;
									if(startY > pt[1])
										textY = ViewHelper.differenceDivideAdd(pt[1], startY, 2, startY);
									else
										textY = startY + (pt[1] - startY)/2;

									// The length label sits 14 px below the midpoint.
									DrawSingleText mytext = new DrawSingleText(context, (int)textX + 4, (int)textY + 14, decimalFormat.format(distance), autoExtLine, textSize);
									canvasnumberlayout.addView(mytext);

									point = i;
									startX = 0; startY = 0;
								}
						}
					}
					else if(modCornerVal == 4)
					{
						// Corner E uses shape2ToPointE: A, B, C and G, then pointE at index 4 and
						// extraPointE at index 5, both of which get primed labels.
						for (int i = 0; i < shape2ToPointE.size(); i++) 
						{
							Integer pt[] = shape2ToPointE.get(i); 
							/*Clicked On Another Point*/
							if(endX >= pt[0] - fingureTolelence && endX < pt[0] + fingureTolelence)
								if(endY >= pt[1] - fingureTolelence && endY < pt[1] + fingureTolelence)
								{
									/*Remove Selected Line*/
									if(islineDraw)
									{
										canvaslinelayout.removeViewAt(canvaslinelayout.getChildCount() - 1);
									}
									int autoExtLine = toperLineColor;
									if(shape2shapeNameE.get(i) == 0)
										autoExtLine = toLineColor;
									else
									{
										// lineCount counts E's labelled extensions: dropping first
										// on extraPointE gives E' and raises it to 1, a later drop
										// on pointE then gives E''. The isPerDrawnOnE flag lets
										// each target count once; a repeat drop on a flagged
										// target leaves extName at "E".
										int lineCount = perpendicularLineNo[4];
										String extName = "E";
										String pointIndex = ""+i;
										DebugLog.ActionTracker.trace();

										// Index 5 is extraPointE on AB, labelled 15 px to its
										// right; the other branch serves pointE on edge AG,
										// labelled 25 px to its left.
										if(i == 5)
										{
											if(isPerDrawnOnE[0] == 0)
											{
												if(lineCount == 0)
													extName = "E'";
												else if(lineCount == 1)
													extName = "E''";
												isPerDrawnOnE[0]++;
												perpendicularLineNo[4]++;
											}

											canvasnumberlayout.addView(new DrawSingleText(context, pt[0] + 15, pt[1], extName, textColorId, textSize));
										}
										else
										{
											if(isPerDrawnOnE[1] == 0)
											{
												if(lineCount == 0)
													extName = "E'";
												else if(lineCount == 1)
													extName = "E''";
												isPerDrawnOnE[1]++;
												perpendicularLineNo[4]++;
											}
											canvasnumberlayout.addView(new DrawSingleText(context, pt[0] - 25, pt[1], extName, textColorId, textSize));
										}

									}

									/*Draw Line*/
									linev = new DrawShapeLine(context, startX, startY, pt[0], pt[1], autoExtLine, 2, true);
									canvaslinelayout.addView(linev);
									islineDraw = true;

									// E (442, 295) to pointE (345, 295) at a scale of 1: 442/50
									// and 345/50 truncate to 8 and 6 and both y values to 5, so
									// the rows match and the columns differ by 2.
									int xs = Math.round(startX / secsize);
									int xe = Math.round(pt[0] / secsize);
									int ys = Math.round(startY / secsize);
									int ye = Math.round(pt[1] / secsize);
									float distance = (float)Math.sqrt(ViewHelper.addSquaredDifference(ys, ye, (xs-xe)*(xs-xe)));

									DecimalFormat decimalFormat = ViewHelper.createDecimalFormat(2);
									int textX;
									int textY;
									if(startX > pt[0])
										textX = ViewHelper.differenceDivideAdd(pt[0], startX, 2, startX);
									else
										textX = startX + (pt[0] - startX)/2;
									if(startY > pt[1])
										textY = ViewHelper.differenceDivideAdd(pt[1], startY, 2, startY);
									else
										textY = startY + (pt[1] - startY)/2;

									DrawSingleText mytext = new DrawSingleText(context, textX + 4, textY - 4, decimalFormat.format(distance), autoExtLine, textSize);
									canvasnumberlayout.addView(mytext);


									point = i;
									startX = 0; startY = 0;
								}
						}
					}
					else if(modCornerVal == 5)
					{

						// Corner F uses shape2ToPointD: A, B, C, D and extraPointD; an added point
						// gets the label F'.
						for (int i = 0; i < shape2ToPointD.size(); i++) 
						{
							Integer pt[] = shape2ToPointD.get(i); 
							/*Clicked On Another Point*/
							if(endX >= pt[0] - fingureTolelence && endX < pt[0] + fingureTolelence)
								if(endY >= pt[1] - fingureTolelence && endY < pt[1] + fingureTolelence)
								{
									/*Remove Selected Line*/
									if(islineDraw)
									{
										canvaslinelayout.removeViewAt(canvaslinelayout.getChildCount() - 1);
									}
									int autoExtLine = toperLineColor;
									if(shape2shapeNameD.get(i) == 0)
										autoExtLine = toLineColor;
									else
										canvasnumberlayout.addView(new DrawSingleText(context, pt[0] + 15, pt[1], "F'", textColorId, textSize));

									/*Draw Line*/
									linev = new DrawShapeLine(context, startX, startY, pt[0], pt[1], autoExtLine, 2, true);
									canvaslinelayout.addView(linev);
									islineDraw = true;

									int xs = Math.round(startX / secsize);
									int xe = Math.round(pt[0] / secsize);
									int ys = Math.round(startY / secsize);
									int ye = Math.round(pt[1] / secsize);
									float distance = (float)Math.sqrt(ViewHelper.addSquaredDifference(ys, ye, (xs-xe)*(xs-xe)));

									DecimalFormat decimalFormat = ViewHelper.createDecimalFormat(2);
									int textX;
									int textY;
									if(startX > pt[0])
										textX = ViewHelper.differenceDivideAdd(pt[0], startX, 2, startX);
									else
										textX = startX + (pt[0] - startX)/2;
									if(startY > pt[1])
										textY = ViewHelper.differenceDivideAdd(pt[1], startY, 2, startY);
									else
										textY = startY + (pt[1] - startY)/2;

									DrawSingleText mytext = new DrawSingleText(context, textX + 4, textY - 4, decimalFormat.format(distance), autoExtLine, textSize);
									canvasnumberlayout.addView(mytext);

									point = i;
									startX = 0; startY = 0;
									// Stops at the first matching target; the other corners' loops
									// go on checking the remaining targets.
									break;
								}
						}
					}
					else if(modCornerVal == 6)
					{
						// Corner G uses shape2ToPointC: B, C, D, E and extraPointC; an added point
						// gets the label G'.
						for (int i = 0; i < shape2ToPointC.size(); i++) 
						{
							Integer pt[] = shape2ToPointC.get(i); 
							/*Clicked On Another Point*/
							if(endX >= pt[0] - fingureTolelence && endX < pt[0] + fingureTolelence)
								if(endY >= pt[1] - fingureTolelence && endY < pt[1] + fingureTolelence)
								{
									/*Remove Selected Line*/
									if(islineDraw)
									{
										canvaslinelayout.removeViewAt(canvaslinelayout.getChildCount() - 1);
									}
									int autoExtLine = toperLineColor;
									if(shape2shapeNameC.get(i) == 0)
										autoExtLine = toLineColor;
									else
										canvasnumberlayout.addView(new DrawSingleText(context, pt[0] + 15, pt[1], "G'", textColorId, textSize));

									/*Draw Line*/
									linev = new DrawShapeLine(context, startX, startY, pt[0], pt[1], autoExtLine, 2, true);
									canvaslinelayout.addView(linev);
									islineDraw = true;

									int xs = Math.round(startX / secsize);
									int xe = Math.round(pt[0] / secsize);
									int ys = Math.round(startY / secsize);
									int ye = Math.round(pt[1] / secsize);
									float distance = (float)Math.sqrt(ViewHelper.addSquaredDifference(ys, ye, (xs-xe)*(xs-xe)));

									DecimalFormat decimalFormat = ViewHelper.createDecimalFormat(2);
									int textX;
									int textY;
									if(startX > pt[0])
										textX = ViewHelper.differenceDivideAdd(pt[0], startX, 2, startX);
									else
										textX = startX + (pt[0] - startX)/2;
									if(startY > pt[1])
										textY = ViewHelper.differenceDivideAdd(pt[1], startY, 2, startY);
									else
										textY = startY + (pt[1] - startY)/2;

									DrawSingleText mytext = new DrawSingleText(context, textX + 4, textY - 4, decimalFormat.format(distance), autoExtLine, textSize);
									canvasnumberlayout.addView(mytext);

									point = i;
									startX = 0; startY = 0;
								}
						}
					}
				}
				// No target was hit: the rubber band, if any, is removed and the flag cleared, so
				// later moves do not remove a finished line.
				if(point == -1)
					if(islineDraw)
					{
						canvaslinelayout.removeViewAt(canvaslinelayout.getChildCount() - 1);
						islineDraw = false;
					}
			}
			return true;
		}
	}
	class EditTextClickListener implements OnClickListener
	{
		public EditTextClickListener() {}

		@Override
		public void onClick(View v) {
			InputMethodManager imm = (InputMethodManager) getContext()
			.getSystemService(Activity.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

			EditText editText = (EditText) v;
			cursorPos = editText.getSelectionStart();
			/*Hide keypad is visible*/
			if(keypadtopLayout.getVisibility() == View.VISIBLE)
			{
				keypadtopLayout.setVisibility(View.INVISIBLE);
				keypadtopLayout.setClickable(false);
			}

			modEditTxt = editText;
			modStr = modEditTxt.getText().toString();
		}

	}
	/**
	 * Makes the area field take input only from the on-screen keypad. It consumes every touch, so
	 * the field's own handling does not run: down focuses it, hides the soft keyboard and shows
	 * the pressed background; up restores the background, hides the keypad cover and points keypad
	 * input at this field.
	 */
	class EditTextTouchListener implements OnTouchListener
	{
		public EditTextTouchListener() {}

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			int action = event.getAction();

			switch (action) {
			case MotionEvent.ACTION_DOWN:
				/*Request Focus*/
				v.requestFocus();
				InputMethodManager imm = (InputMethodManager) getContext()
				.getSystemService(Activity.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

				ResourceUtil.setBackgroundCompat(v, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_02_09")));

				break;
			case MotionEvent.ACTION_UP:
				ResourceUtil.setBackgroundCompat(v, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_02_18")));
				/*Hide keypad is visible*/
				if(keypadtopLayout.getVisibility() == View.VISIBLE)
				{
					keypadtopLayout.setVisibility(View.INVISIBLE);
					keypadtopLayout.setClickable(false);
				}

				modEditTxt = (EditText) v;
				modStr = modEditTxt.getText().toString();
				// The caret goes to the end of the text, so keys append: with "15" it becomes 2.
				cursorPos = modStr.length();
				break;
			default:
				break;
			}

			return true;
		}

	}
	/**
	 * Click handling for the check button, the banner's close button, the hint button and the
	 * shape view, which falls through to default.
	 */
	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.checkbtn:
			showAns();
			break;
		// Close hides the banner if shown and undoes the lock set by showAns: cover hidden, check
		// button shown, field enabled. The typed answer stays in the field for editing.
		case R.id.welldoneclosemsgbtn:
			if(welldonealtmsglayout.getVisibility() == View.VISIBLE)
				ResourceUtil.animateScaleFade(welldonealtmsglayout, ResourceUtil.getDpAsPixelX(480), ResourceUtil.getDpAsPixelX(54), 1, 0, 200, 0);
			/*Hide Keypad*/
			if(keypadtopLayout.getVisibility() == View.VISIBLE)
			{
				keypadtopLayout.setVisibility(View.INVISIBLE);
				keypadtopLayout.setClickable(false);
			}

			/*Enable Show Ans*/
			if(checkbtn.getVisibility() == View.INVISIBLE)
				checkbtn.setVisibility(View.VISIBLE);
			areaedittext.setEnabled(true);
			break;
		case R.id.hintbtn:
			new HintDialogClass((Activity)getContext(), "t1_02_01").show();
			break;
		default:
			break;
		}



	}
}
