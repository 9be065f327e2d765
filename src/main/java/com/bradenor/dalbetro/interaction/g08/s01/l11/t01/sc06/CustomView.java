/*
 * Runs an interactive figure where the learner draws measuring lines on a rectangle with two arcs
 * and then types its area on an on-screen keypad. The constructor inflates the layout.
 * loadContainer sets backgrounds, draws the static figure into canvasbacklayout, and builds the
 * per-start target lists and the keypad. PointTouchListener snaps a drag's start to a corner or to
 * one of two side dots and previews a line in canvaslinelayout; on release it snaps the line to an
 * allowed target and writes a grid length into canvasnumberlayout. KeypadTouchListener edits the
 * text box through the shared cursorPos and modStr, and showAns grades the value against
 * shape2Ans; reset and the close button undo that graded state.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l11.t01.sc06;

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
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.interaction.g08.s01.l11.t01.sc02Common.DrawMyArc;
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
 * Serves as the click listener for the check, hint and close buttons, while the inner touch
 * listeners handle pressed visuals and the drawing and typing gestures.
 */
public class CustomView extends DisposableRelativeLayout implements View.OnClickListener {

	public Context context;
	/**
	 * The figure lives in canvasbacklayout, which nothing here clears. canvaslinelayout,
	 * canvascirclelayout and canvasnumberlayout hold the drawn lines, the start and target
	 * markers, and the length labels, and reset empties all three.
	 */
	public RelativeLayout rootContainer, toplayout, bottombarlayout,
			canvasnumberlayout, canvasbacklayout, canvascirclelayout,
			canvaslinelayout, keypadLayout, upperlayout,welldonealtmsglayout,keypadtopLayout;
	public LinearLayout keypadCol1, keypadCol2, keypadCol3;
	public TextView welldonemsgtxtview;
	public Button welldoneclosemsgbtn, checkbtn, resetbtn, hintbtn,showAnsbtn;
	public EditText areaedittext, modEditTxt;

	/**
	 * shapePointList carries the four corners into DrawMyShape, and shapeTxtPointList carries the
	 * label positions into DrawText.
	 */
	public ArrayList<Integer[]> shapePointList, shapeTxtPointList;
	public ArrayList<String> shape5Text;
	public View myGridView;
	/**
	 * Expected area; showAns accepts a typed value only inside a band of 0.2 on either side of it.
	 */
	public final float shape2Ans = 19.44f;
	public String modStr = "";
	/**
	 * Static, so every instance of this view shares it. It marks where the keypad inserts or
	 * deletes in modEditTxt and is always replaced by the value returned from
	 * ResourceUtil.insertTextAt or deleteCharAt.
	 */
	public static int cursorPos;
	/**
	 * Centres of the two arcs, on the left and right edges of the rectangle; 246 dp lies about
	 * midway between the top edge at 147 dp and the bottom edge at 343 dp.
	 */
	public int[] arcInitPt1 = { ResourceUtil.getDpAsPixelX(344), ResourceUtil.getDpAsPixelX(246) };
	public int[] arcInitPt2 = { ResourceUtil.getDpAsPixelX(734), ResourceUtil.getDpAsPixelX(246) };
	/**
	 * Rectangle corners in the order top-left, top-right, bottom-right, bottom-left.
	 * PointTouchListener stores the index of the touched corner in modCornerVal, and the target
	 * lists hold these same Integer arrays.
	 */
	public Integer[][] shape5 = { { ResourceUtil.getDpAsPixelX(344), ResourceUtil.getDpAsPixelX(147) },
								   { ResourceUtil.getDpAsPixelX(735), ResourceUtil.getDpAsPixelX(147) }, 
								   { ResourceUtil.getDpAsPixelX(735), ResourceUtil.getDpAsPixelX(343) }, 
								   { ResourceUtil.getDpAsPixelX(345), ResourceUtil.getDpAsPixelX(343) } };
	/**
	 * Positions of the labels A to D, each just outside its corner; for example, 325 and 134 dp
	 * sits up and left of the corner at 344 and 147 dp.
	 */
	public Integer[][] 
			shape5TextPos = { { ResourceUtil.getDpAsPixelX(325), ResourceUtil.getDpAsPixelX(134) }, 
			          		  { ResourceUtil.getDpAsPixelX(746), ResourceUtil.getDpAsPixelX(134) },
			          		  { ResourceUtil.getDpAsPixelX(746), ResourceUtil.getDpAsPixelX(360) }, 
			          		  { ResourceUtil.getDpAsPixelX(325), ResourceUtil.getDpAsPixelX(360) } };

	/**
	 * Two further drag origins on the left and right edges. They are drawn as 3 dp dots labelled x
	 * and y, and modCornerVal names them circleIndex1 and circleIndex2.
	 */
	public int[] circleInitPt1 = { ResourceUtil.getDpAsPixelX(344), ResourceUtil.getDpAsPixelX(246) };
	public int[] circleInitPt2 = { ResourceUtil.getDpAsPixelX(736), ResourceUtil.getDpAsPixelX(246) };

	/**
	 * Allowed end points for a drag from each corner, filled by createClicableForShape5.
	 * PointTouchListener pairs corner 0 with A, corner 1 with B, corner 2 with D and corner 3 with
	 * C.
	 */
	public ArrayList<Integer[]> shape5ToPointA, shape5ToPointB,
			shape5ToPointC, shape5ToPointD; 
	
	/**
	 * Allowed end points for a drag from the x dot and from the y dot: the two corners on that
	 * side plus one interior point.
	 */
	public ArrayList<Integer[]> shape1ToPointO1, shape1ToPointO2;

	/**
	 * Per-target flags, read by index next to the matching point list. A 0 draws the snapped line
	 * and its label in toLineColor; any other value uses toperLineColor and, for the dot origins,
	 * adds an X' or Y' marker.
	 */
	public ArrayList<Integer> shape5shapeNameA, shape5shapeNameB,
			shape5shapeNameC, shape5shapeNameD; 
	public ArrayList<Integer> shape1shapeNameO1, shape1shapeNameO2;
	/**
	 * startX and startY hold the snapped drag origin, and endX and endY hold the clamped finger
	 * position. modCornerVal is a shape5 index, circleIndex1 or circleIndex2 for a dot, or -1 when
	 * the touch hit nothing.
	 */
	public int startX, startY, endX, endY, modCornerVal;
	/**
	 * fingureTolelence is the half-width of the square hit box used both to pick a start and to
	 * snap an end. A point counts as hit when the finger lies in the half-open range from p minus
	 * 24 dp up to p plus 24 dp on each axis.
	 */
	public final int circleIndex1 = 10, circleIndex2 = 11, sellSize = 49, fingureTolelence = ResourceUtil.getDpAsPixelX(24); 
	
	/**
	 * True while the newest child of canvaslinelayout is this drag's line, so that line can be
	 * removed and redrawn.
	 */
	public boolean islineDraw = false;

	/**
	 * secsize, 50 dp, is the cell size that turns pixel coordinates into the whole-cell counts
	 * behind the length labels; toRadius sizes the target markers.
	 */
	public int textSize = ResourceUtil.scaleText(16),
			textColorId = Color.parseColor("#D8195F"),
			toperLineColor = Color.parseColor("#0097A7"),
			toLineColor = Color.parseColor("#EC417A"),
			defaultLineColor = Color.parseColor("#383838"),
			toPointCircleColorId = Color.parseColor("#30EF3C79"),
			toPointRectColorId = Color.parseColor("#300AC2Dc"),
			toRadius = ResourceUtil.getDpAsPixelX(24),msgCorrectColor = Color.parseColor("#0E9D58"),			
			msgWrongColor = Color.parseColor("#D8195F"),
			corRadius = ResourceUtil.getDpAsPixelX(16),hintbgColor = Color.parseColor("#00000000"),
			resetstrokeColor = Color.parseColor("#42A5F5"),secsize = ResourceUtil.getDpAsPixelX(50);

	
	/**
	 * The order of steps matters. loadContainer finds its views inside rootContainer, so
	 * rootContainer must be added first. The intro audio starts last because its completion
	 * handler touches upperlayout and keypadtopLayout, which loadContainer assigns.
	 */
	public CustomView(Context context) {
		super(context);
		this.context = context;

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated without a parent and then added through addView, so the root's layout params
		// come from this view rather than from the XML parent.
		rootContainer = (RelativeLayout) inflater.inflate(
				R.layout.cbse_g08_s01_l11_t01_sc02, null);

		addView(rootContainer);

		loadContainer();
		ResourceUtil.forceGcAndNotify();
		playMyAudio(1, "cbse_g08_s01_l11_01_sc02_2a", 0);
		// When the screen is torn down, the view disposes its content and releases the shared
		// media player.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
	}


	/**
	 * Plays a fade and a translate together, with one duration and one start offset. showAns calls
	 * it with fromY 60 dp and toY 0, so the message rises 60 dp while fading from 0 to 1 over 200
	 * ms.
	 */
	private void animSet(View txtView, float fromAlpha, float toAlpha, int dur, int offset,
			float fromXValue, float toXValue, float fromYValue, float toYValue) {
		AlphaAnimation alphaAnimation = ViewHelper.clearAndCreateAlpha(txtView, fromAlpha, toAlpha);
		
		alphaAnimation.setDuration(dur);
		alphaAnimation.setStartOffset(offset);
		// fillAfter keeps the end alpha after the animation finishes instead of snapping back.
		alphaAnimation.setFillAfter(true);
		
		TranslateAnimation rightSwipe = new TranslateAnimation(fromXValue, toXValue, fromYValue, toYValue);
		rightSwipe.setDuration(dur);
		AnimationSet swipeAnimationSetFast = ViewHelper.alphaOffsetAnimationSet(rightSwipe, offset, true, true);
		
		ViewHelper.fillAndAddTwo(swipeAnimationSetFast, true, alphaAnimation, rightSwipe);
		txtView.startAnimation(swipeAnimationSetFast);
	}

	/**
	 * Builds the target point lists and their parallel flag lists. PointTouchListener calls get(i)
	 * on a flag list for every index of its point list, so each flag list must end up with at
	 * least as many entries as its partner. Each ViewHelper.addAndCreateList call takes the
	 * previous flag list and a value, and its result becomes the next point list.
	 */
	private void createClicableForShape5() {
		int RST = 0, RST1 = 1;
		// Interior targets on the line through the two dots: 98 dp right of the x dot at 344 dp
		// and 102 dp left of the y dot at 736 dp.
		Integer[] shape5ToPointO1 = { ResourceUtil.getDpAsPixelX(442), ResourceUtil.getDpAsPixelX(246) }; 
		Integer[] shape5ToPointO2 = { ResourceUtil.getDpAsPixelX(634), ResourceUtil.getDpAsPixelX(246) };
		
		shape5ToPointA = new ArrayList<Integer[]>();
		shape5shapeNameA = new ArrayList<Integer>();
		// From the top-left corner the targets are bottom-left, which gives the left side, and
		// bottom-right, which gives a diagonal.
		shape5ToPointA.add(shape5[3]);
		shape5shapeNameA.add(RST);
		shape5ToPointA.add(shape5[2]); 
		
		shape5ToPointB = ViewHelper.addAndCreateList(shape5shapeNameA, RST);
		shape5shapeNameB = new ArrayList<Integer>();
		// From the top-right corner the targets are bottom-right, which gives the right side, and
		// bottom-left, which gives the other diagonal.
		shape5ToPointB.add(shape5[2]);
		shape5shapeNameB.add(RST);
		shape5ToPointB.add(shape5[3]); 
		
		shape5ToPointC = ViewHelper.addAndCreateList(shape5shapeNameB, RST);
		shape5shapeNameC = new ArrayList<Integer>();
		// Top-left and top-right; PointTouchListener uses this list from corner 3, the bottom-left
		// corner.
		shape5ToPointC.add(shape5[0]);
		shape5shapeNameC.add(RST);
		shape5ToPointC.add(shape5[1]); 
		
		shape5ToPointD = ViewHelper.addAndCreateList(shape5shapeNameC, RST);
		shape5shapeNameD = new ArrayList<Integer>();
		// The same two top corners, used from corner 2, the bottom-right corner.
		shape5ToPointD.add(shape5[0]);
		shape5shapeNameD.add(RST);
		shape5ToPointD.add(shape5[1]); 
		
		shape1ToPointO1 = ViewHelper.addAndCreateList(shape5shapeNameD, RST);
		shape1shapeNameO1 = new ArrayList<Integer>();
		// From the x dot the targets are the two ends of the left side, followed by the interior
		// point, which is the only entry given flag RST1 here.
		shape1ToPointO1.add(shape5[0]);
		shape1shapeNameO1.add(RST);
		shape1ToPointO1.add(shape5[3]);
		shape1shapeNameO1.add(RST);
		shape1ToPointO1.add(shape5ToPointO1);
		
		shape1ToPointO2 = ViewHelper.addAndCreateList(shape1shapeNameO1, RST1);
		shape1shapeNameO2 = new ArrayList<Integer>();
		// Mirrors the x-dot list for the y dot: the ends of the right side, then the interior
		// point flagged RST1.
		shape1ToPointO2.add(shape5[1]);
		shape1shapeNameO2.add(RST);
		shape1ToPointO2.add(shape5[2]);
		shape1shapeNameO2.add(RST);
		shape1ToPointO2.add(shape5ToPointO2);
		shape1shapeNameO2.add(RST1);
	}

	/**
	 * Adds one square key of size wh to a keypad column. KeypadTouchListener decodes a key from
	 * v.getId(), taking vId % 1000 as the digit and treating 1010 as the point, which matches the
	 * keyIndex values passed in here.
	 */
	private void createKey(LinearLayout blockLayout, int keyIndex, int wh, int boltextcolor, String keytext){
		// Keys 1000 to 1002, the first row, get a 10 dp top margin; every later key gets 9 dp.
		int topmr = ResourceUtil.getDpAsPixelX(9); if(keyIndex < 1003) {topmr = ResourceUtil.getDpAsPixelX(10);}
		LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(wh,wh);
		lparams.setMargins(0, topmr, 0, 0);

		TextView txtView = new TextView(context);
		ViewHelper.setTextBackgroundColorSum(txtView, keytext, boltextcolor, keyIndex);

		// The point key, 1010, gets text size 36 and the digits get 22.
		ResourceUtil.setScaledTextSize(txtView, ResourceUtil.getTextSizeForResolution(keyIndex == 1010 ? 36 : 22));		
		txtView.setGravity(Gravity.CENTER);

		ResourceUtil.setBackgroundCompat(txtView, new BitmapDrawable(getResources(), 
				ResourceUtil.getPngBitmap("t1_11_14")));
		// Each key has its own listener instance; both the press image and the typing happen in
		// its onTouch.
		txtView.setOnTouchListener(new KeypadTouchListener());
		
		// add digit
		blockLayout.addView(txtView, lparams);
	}

	/**
	 * Replaces the view's background with a rounded GradientDrawable with a stroke. The touch
	 * listeners call it with stroke 2 on press and 1 on release to show the pressed state.
	 */
	private void drawRoundcornerRect(View gridLayout, int bgcolor, int corRadius, int strokewidth, int strokecolor) {
		// Creating a new GradientDrawable
		GradientDrawable gd = ViewHelper.createGradientDrawable(bgcolor, Color.TRANSPARENT);
		gd.setCornerRadius(corRadius);
		gd.setStroke(strokewidth, strokecolor);
		// Setting the new Drawable as background of the View.
		ResourceUtil.setBackgroundCompat(gridLayout, gd);
	}

	
	/**
	 * Fills the three keypad columns and wires backspace and enter. It then points modEditTxt at
	 * the area box, with an empty modStr and cursorPos taken from the box's selection.
	 */
	private void initKeyboard(){
		int i, hintcolor = 0, keytxtcolor = 0;
		int wh = ResourceUtil.getDpAsPixelX(49);
		LinearLayout blockLayout;

		hintcolor = Color.parseColor("#383838");	
		
		// add numbers 0 to 9
		for(i = 0; i < 10; i++){
			keytxtcolor = hintcolor;
			// Digits are placed by remainder of 3: 0, 3, 6 and 9 go in column 1; 1, 4 and 7 in
			// column 2; 2, 5 and 8 in column 3. Each row therefore reads across as consecutive
			// digits, starting at 0.
			blockLayout = keypadCol1;
			if(i==1||i==4||i==7) blockLayout = keypadCol2; else
				if(i==2||i==5||i==8) blockLayout = keypadCol3;
			
			createKey(blockLayout, 1000 + i, wh, keytxtcolor, String.valueOf(i));
		}
		
		// add . button
		keytxtcolor = hintcolor;	
		// Added after the loop, so the point key sits last in column 2, under 7.
		createKey(keypadCol2, 1010, wh, keytxtcolor, ".");
		
		ImageView imageView;
		imageView = (ImageView) this.findViewById(R.id.imageViewBckSp);
		// Removing and re-adding the backspace image moves it to the end of column 3, under the 8
		// key.
		keypadCol3.removeView(imageView);
		keypadCol3.addView(imageView); 
		imageView.setOnTouchListener(new KeypadTouchListener());
		
		// ViewHelper.setDrawableAndFindView returns the enter image, which then gets its own
		// listener, background and icon.
		imageView = (ImageView) ViewHelper.setDrawableAndFindView(imageView, new BitmapDrawable(getResources(), 
		         ResourceUtil.getPngBitmap("t1_11_14")), "t1_11_08", this, R.id.imageViewEnter);
		imageView.setOnTouchListener(new KeypadTouchListener());
		ResourceUtil.setBackgroundCompat(imageView, new BitmapDrawable(getResources(), 
		         ResourceUtil.getPngBitmap("t1_02_27")));
		imageView.setImageBitmap(ResourceUtil.getPngBitmap("t1_02_29"));

		
		// Keypad input starts on the area box, with cursorPos read from the box's current
		// selection start.
		areaedittext.requestFocus();
		modEditTxt = areaedittext;
		modStr = "";
		cursorPos = modEditTxt.getSelectionStart();
	}

	/**
	 * Finds every view in the inflated layout and sets backgrounds and listeners. It draws the
	 * figure into canvasbacklayout from back to front: filled rectangle, two arcs, corner labels,
	 * two dots, then the x and y labels. Last, it builds the target lists and the keypad.
	 */
	private void loadContainer() {
		toplayout = (RelativeLayout) findViewById(R.id.toplayout);
		ResourceUtil.setBackgroundCompat(toplayout,
				new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_02_02")));
		
		bottombarlayout = (RelativeLayout) findViewById(R.id.bottombarlayout);
		ResourceUtil.setBackgroundCompat(bottombarlayout,
				new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_02_03")));
		canvasbacklayout = (RelativeLayout) findViewById(R.id.canvasbacklayout);
		
		canvaslinelayout = (RelativeLayout) findViewById(R.id.canvaslinelayout);
		
		canvascirclelayout = (RelativeLayout) findViewById(R.id.canvascirclelayout);
		canvasnumberlayout = (RelativeLayout) findViewById(R.id.canvasnumberlayout);
		
		keypadLayout = (RelativeLayout) findViewById(R.id.keypadLayout);
		ResourceUtil.setBackgroundCompat(keypadLayout,
				new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_11_07")));
		
		keypadtopLayout = (RelativeLayout) findViewById(R.id.keypadtopLayout);
		// keypadtopLayout starts visible and clickable; the intro audio's completion handler hides
		// it and turns clicks off.
		keypadtopLayout.setClickable(true);
		
		checkbtn = (Button) findViewById(R.id.checkbtn);
		ResourceUtil.setBackgroundCompat(checkbtn,
				new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_03_03")));
		checkbtn.setOnClickListener(this);
		// The check button has a touch listener for its press images and a click listener that
		// calls showAns. The touch listener returns false so the click still fires.
		checkbtn.setOnTouchListener(new buttonTouchListener());
		
		resetbtn = (Button) findViewById(R.id.resetbtn);
		drawRoundcornerRect(resetbtn, hintbgColor, corRadius, 1, resetstrokeColor);

		// Reset and show-answer use MyButtonTouchListener, which consumes the gesture and acts on
		// release, so they have no click listener.
		resetbtn.setOnTouchListener(new MyButtonTouchListener());
		
		showAnsbtn = (Button) findViewById(R.id.showAnsbtn);
		drawRoundcornerRect(showAnsbtn, hintbgColor, corRadius, 1, resetstrokeColor);

		showAnsbtn.setOnTouchListener(new MyButtonTouchListener());
		
		hintbtn = (Button) findViewById(R.id.hintbtn);
		drawRoundcornerRect(hintbtn, hintbgColor, corRadius, 1, resetstrokeColor);

		// Like the check button, the hint button gets its stroke feedback from buttonTouchListener
		// and its dialog from onClick.
		hintbtn.setOnTouchListener(new buttonTouchListener());
		hintbtn.setOnClickListener(this);
				
		welldonealtmsglayout = (RelativeLayout) findViewById(R.id.welldonealtmsglayout);
		welldonemsgtxtview = (TextView) findViewById(R.id.welldonemsgtxtview);
		welldoneclosemsgbtn = (Button) findViewById(R.id.welldoneclosemsgbtn);
		welldoneclosemsgbtn.setOnClickListener(this);
		ResourceUtil.setBackgroundCompat(welldonealtmsglayout,
				new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_02_12")));
		ResourceUtil.setBackgroundCompat(welldoneclosemsgbtn,
				new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_02_11")));
		
		upperlayout = (RelativeLayout) findViewById(R.id.upperlayout);
		// upperlayout stays clickable until the intro audio ends; the completion handler then
		// fades it out and turns clicks off.
		upperlayout.setClickable(true);
		
		areaedittext = (EditText) findViewById(R.id.areaedittext);
		ResourceUtil.setBackgroundCompat(areaedittext,
				new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_02_18")));
		// The box takes input only from the on-screen keypad: EditTextTouchListener hides the soft
		// keyboard, and long-press is disabled.
		areaedittext.setOnTouchListener(new EditTextTouchListener());
		areaedittext.setLongClickable(false);
				
		keypadCol1 = (LinearLayout) findViewById(R.id.keypadCol1);
		keypadCol2 = (LinearLayout) findViewById(R.id.keypadCol2);
		keypadCol3 = (LinearLayout) findViewById(R.id.keypadCol3);			
			
		// Copies the four corners, in shape5 order, for DrawMyShape.
		shapePointList = new ArrayList<Integer[]>();
		for (int i = 0; i < shape5.length; i++) {
			shapePointList.add(shape5[i]);
		}
		
		int mfbsize = 130;
		myGridView = new DrawMyShape(context, shapePointList, Color.parseColor("#FFECB3"),
				Color.parseColor("#cacaca"), mfbsize, 1);
		canvasbacklayout.addView(myGridView);
				
		//draw arc
		canvasbacklayout.addView(new DrawMyArc(context, Color.parseColor("#eeeeee"), Color.parseColor("#cacaca"), 
				arcInitPt1, ResourceUtil.getDpAsPixelX(97), 270, 180, 0xFF));
		// The second arc is centred on the right edge with the same 97 dp radius. That radius is
		// about half of the 196 dp between the top and bottom edges.
		canvasbacklayout.addView(new DrawMyArc(context, Color.parseColor("#eeeeee"), Color.parseColor("#cacaca"), 
				arcInitPt2, ResourceUtil.getDpAsPixelX(97), 90, 180, 0xFF));
		
		// draw shape text
		shape5Text = new ArrayList<String>();
		shape5Text.add("A");
		shape5Text.add("B");
		shape5Text.add("C");
		// shapeTxtPointList comes from ViewHelper.addAndCreateList with shape5Text and D; the loop
		// then appends the four shape5TextPos entries in order.
		shapeTxtPointList = ViewHelper.addAndCreateList(shape5Text, "D");
		for (int i = 0; i < shape5TextPos.length; i++) {
			shapeTxtPointList.add(shape5TextPos[i]);
		}
		canvasbacklayout.addView(new DrawText(context, shapeTxtPointList,
				shape5Text, textColorId, textSize));
				
		// Event coordinates from this view are compared directly with the shape5 and dot pixel
		// values, and are reused as line end points in the other layers.
		myGridView.setOnTouchListener(new PointTouchListener());
		myGridView.setOnClickListener(this);

		// Dots of 3 dp radius mark the two extra drag origins, using the same centres that
		// PointTouchListener tests.
		canvasbacklayout.addView(new DrawMyArc(context, Color.parseColor("#607D8C"), Color.parseColor("#607D8C"), 
				circleInitPt1, ResourceUtil.getDpAsPixelX(3), 0, 360, 0xFF));
		canvasbacklayout.addView(new DrawMyArc(context, Color.parseColor("#607D8C"), Color.parseColor("#607D8C"), 
				circleInitPt2, ResourceUtil.getDpAsPixelX(3), 0, 360, 0xFF));
		
		// The x label sits 28 px left of and 5 px below the left dot, and the y label 10 px right
		// of the right dot. These offsets are raw pixels, not scaled through getDpAsPixelX.
		canvasbacklayout.addView(new DrawSingleText(context, circleInitPt1[0] - 28,
				circleInitPt1[1] + 5, "x", textColorId, textSize));
		canvasbacklayout.addView(new DrawSingleText(context, circleInitPt2[0] + 10,
				circleInitPt2[1], "y", textColorId, textSize));
				
		// Both calls depend on the views found above: initKeyboard needs the keypad columns and
		// areaedittext.
		createClicableForShape5();
		initKeyboard();
	}

	
	/**
	 * Schedules the clip through postThreadDelayed with timestart as the delay. When the clip
	 * ends, the intro state is cleared.
	 */
	private void playMyAudio(int sam, final String clipName, int timestart){
		postThreadDelayed(new Runnable() {
			@Override
			public void run() {
				MediaPlayer.OnCompletionListener onCompletionListener = new MediaPlayer.OnCompletionListener() {
					@Override
					public void onCompletion(MediaPlayer mp) {
						// Releases the player inside its own completion callback, then ends the
						// intro state.
						mp.release();
						
						// A 100 ms fade to 0 with fillAfter leaves upperlayout invisible on screen
						// while its visibility flag is unchanged, so turning off clickable is what
						// stops it taking touches.
						AlphaAnimation defaultAPAnimation = new AlphaAnimation(
								1f, 0);
						defaultAPAnimation.setDuration(100);
						defaultAPAnimation.setStartOffset(0);
						defaultAPAnimation.setFillAfter(true);
						upperlayout.startAnimation(defaultAPAnimation);
						upperlayout.setClickable(false);
						
						// showAns shows keypadtopLayout again after each check; reset, the close
						// button and a tap on the box hide it.
						keypadtopLayout.setVisibility(View.INVISIBLE);
						keypadtopLayout.setClickable(false);
					}
				};
				ResourceUtil.playAudio(clipName, onCompletionListener);				
			}
		}, timestart);
	}

	/**
	 * Clamps the finger to x in the range 343 to 735 dp and y in the range 147 to 392 dp. For
	 * example, a move to x = 800 dp draws the preview only to 735 dp. The y limit extends 49 dp
	 * below the bottom edge at 343 dp.
	 */
	private void restrictMovement() {
		if(endX < ResourceUtil.getDpAsPixelX(343)){			
			endX = ResourceUtil.getDpAsPixelX(343);
		} else if(endX > ResourceUtil.getDpAsPixelX(735)){			
			endX = ResourceUtil.getDpAsPixelX(735);
		}

		if(endY < ResourceUtil.getDpAsPixelX(147)){			
			endY = ResourceUtil.getDpAsPixelX(147);
		} else if(endY > ResourceUtil.getDpAsPixelX(392)){			
			endY = ResourceUtil.getDpAsPixelX(392);
		}
	}

	/**
	 * Grades the typed area, then locks input until reset or the close button: the check button
	 * hides, the box is disabled and keypadtopLayout is shown.
	 */
	private void showAns(){
		String val = areaedittext.getText().toString(); double temp;
		// Empty text and a lone point get a toast and skip grading. For example, 19.5 falls inside
		// the band and passes, 19 falls below it and counts as wrong, and any text ending in a
		// point counts as wrong through the endsWith test.
		if (val.length() > 0 && !val.equalsIgnoreCase(".")) {			
			temp = Float.parseFloat(val);
			// The bounds are worked out in float like the parsed answer, so "19.24" and "19.64"
			// are both accepted.
			if((temp >= (shape2Ans - 0.2f)) && 
				(temp <= (shape2Ans + 0.2f)) && !val.endsWith(".")){
				
				// Correct branch: the box gets the correct-answer background, and the close button
				// is hidden and disabled, so the message stays until reset.
				ResourceUtil.setBackgroundCompat(areaedittext,
						new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_02_10")));
				if(welldoneclosemsgbtn.getVisibility() == VISIBLE) {
					welldoneclosemsgbtn.setVisibility(INVISIBLE);
					welldoneclosemsgbtn.setEnabled(false);
				}
									
				welldoneclosemsgbtn.setEnabled(false);
				welldonemsgtxtview.setText("Well Done! You have correctly calculated the area of this shape.");
				welldonemsgtxtview.setBackgroundColor(Color.parseColor("#0f9c59"));
				
				if(welldonealtmsglayout.getVisibility() == INVISIBLE){
					animSet(welldonealtmsglayout, 0, 1, 200, 0, 0, 0, ResourceUtil.getDpAsPixelX(60), 0);
					welldonealtmsglayout.setVisibility(VISIBLE);
				}

			} else {
				// Wrong branch: the close button is shown and enabled so the learner can dismiss
				// the message and try again through onClick.
				if(welldoneclosemsgbtn.getVisibility() == INVISIBLE) {
					welldoneclosemsgbtn.setVisibility(VISIBLE);
					
				}
				welldoneclosemsgbtn.setEnabled(true);
				
				welldonemsgtxtview.setText("That is incorrect.");
				welldonemsgtxtview.setBackgroundColor(Color.parseColor("#f44639"));
				if(welldonealtmsglayout.getVisibility() == INVISIBLE){
					animSet(welldonealtmsglayout, 0, 1, 200, 0, 0, 0, ResourceUtil.getDpAsPixelX(60), 0);
					welldonealtmsglayout.setVisibility(VISIBLE);
				}
			}

			// Both outcomes reach here, so keypadtopLayout is shown and the check button hidden
			// whether the answer was right or wrong.
			if(keypadtopLayout.getVisibility() == INVISIBLE) {keypadtopLayout.setVisibility(VISIBLE); keypadtopLayout.setClickable(true);}
			
			if(checkbtn.getVisibility() == VISIBLE) {checkbtn.setVisibility(INVISIBLE);}
			areaedittext.setEnabled(false);
		}else {
			AppUtils.showToast(context,
					"Please enter a valid number.", 2, true);
		}
	}
	
	/**
	 * Handles keypad keys, backspace and enter. ACTION_DOWN only swaps in a pressed image. All
	 * editing happens on ACTION_UP against modEditTxt at cursorPos, and modStr is then read back
	 * from the box so later length checks see the current text.
	 */
	class KeypadTouchListener implements View.OnTouchListener {
		public KeypadTouchListener() {}

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// Enter has its own pressed image; every other key, backspace included, shares one.
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				int vId = v.getId();
				if(vId != R.id.imageViewEnter)
					ResourceUtil.setBackgroundCompat(v,
							new BitmapDrawable(getResources(), ResourceUtil
									.getPngBitmap("t1_11_15")));
				else {
					ResourceUtil
					.setBackgroundCompat(v, new BitmapDrawable(getResources(),
							ResourceUtil.getPngBitmap("t1_02_28")));
				}
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				int vId = v.getId(), maxLen = 2;

				if(vId == R.id.imageViewBckSp) {
					ResourceUtil
					.setBackgroundCompat(v, new BitmapDrawable(getResources(),
							ResourceUtil.getPngBitmap("t1_11_14")));
					// deleteCharAt returns the new cursor position, which is stored back so the
					// next insert lands in the right place.
					cursorPos = ResourceUtil.deleteCharAt(modEditTxt, cursorPos);
					
				} else
				if(vId == R.id.imageViewEnter) {
					ResourceUtil
					.setBackgroundCompat(v, new BitmapDrawable(getResources(),
							ResourceUtil.getPngBitmap("t1_02_27")));

					showAns(); 

					// Returns before modStr is read back; showAns does not edit the text, so
					// modStr is still current.
					return true;
				}
				else{ //button clicked
					ResourceUtil
					.setBackgroundCompat(v, new BitmapDrawable(getResources(),
							ResourceUtil.getPngBitmap("t1_11_14")));
					
					// two integer digits, up to five characters once a decimal point is involved
					if(vId == 1010 || modStr.contains(".")) {
						maxLen = 5;
					} else {
						maxLen = 2;
					}
					
					//button clicked condition
					if (modStr.length() < maxLen) {
						// Example: with 19 typed, a digit is ignored because there is no point and
						// the limit is 2. The point key raises the limit to 5 and gives 19., and
						// further digits stop at five characters, as in 19.44.
						if (vId == 1010) {
							// A second point is ignored, so the text holds at most one.
							if(!modStr.contains(".")) {
								cursorPos = ResourceUtil.insertTextAt(modEditTxt, ".", cursorPos);
							}
						} else {
							// The key id maps to its digit; id 1007 gives 1007 % 1000 = 7.
							cursorPos = ResourceUtil.insertTextAt(modEditTxt, String.valueOf(vId % 1000), cursorPos);
						}
					}

				}

				// The box's text is taken as the truth after each edit rather than updating modStr
				// by hand.
				modStr = modEditTxt.getText().toString();
			} 
			return true;
		}
	}

	/**
	 * Gives reset and show-answer a thicker stroke while pressed, and acts on release. Reset
	 * empties the line, marker and label layers but leaves canvasbacklayout alone. It also clears
	 * the text and cursor state, hides any message, and returns the check button, box and
	 * keypadtopLayout to their starting state.
	 */
	class MyButtonTouchListener implements View.OnTouchListener {
		public MyButtonTouchListener() {
		}

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			int action = event.getAction();
			switch (action) {
			case MotionEvent.ACTION_DOWN:
				drawRoundcornerRect(v, hintbgColor, corRadius, 2, resetstrokeColor);				
				break;

			case MotionEvent.ACTION_UP:
				drawRoundcornerRect(v, hintbgColor, corRadius, 1, resetstrokeColor);
				// v is compared by identity with the stored button fields, so only those two exact
				// views trigger an action.
				if(v == resetbtn) {	
					canvaslinelayout.removeAllViews();
					canvascirclelayout.removeAllViews();
					canvasnumberlayout.removeAllViews();
					areaedittext.setText("");
					cursorPos = 0;
					modStr = "";

					// The message is hidden only if shown, using the same scale-and-fade call as
					// the close button.
					if(welldonealtmsglayout.getVisibility() == VISIBLE)
						ResourceUtil.animateScaleFade(welldonealtmsglayout, ResourceUtil.getDpAsPixelX(480), ResourceUtil.getDpAsPixelX(54), 1, 0, 200, 0);
					if(checkbtn.getVisibility() == INVISIBLE) {checkbtn.setVisibility(VISIBLE);}
					ResourceUtil.setBackgroundCompat(areaedittext,
							new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_02_18")));
					areaedittext.setEnabled(true);
					if(keypadtopLayout.getVisibility() == VISIBLE) {keypadtopLayout.setVisibility(INVISIBLE); 
					    keypadtopLayout.setClickable(false);}
					
				}
				else if(v == showAnsbtn) {
					// Show-answer opens a HintDialogClass with t1_02_24. The cast requires this
					// view's context to be an Activity.
					new HintDialogClass((Activity) getContext(), "t1_02_24").show();
				}

				break;
			}

			// Returning true consumes the whole gesture; these buttons have no click listener that
			// would need the events.
			return true;
		}
	}

	/**
	 * Keeps the area box under keypad control. On press it takes focus and shows a pressed
	 * background. On release it restores the background, hides keypadtopLayout and makes this box
	 * the keypad target.
	 */
	class EditTextTouchListener implements View.OnTouchListener {
		public EditTextTouchListener() {
		}

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			int action = event.getAction();
			switch (action) {
			case MotionEvent.ACTION_DOWN:
				v.requestFocus();
				InputMethodManager imm = (InputMethodManager) getContext()
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				// Hiding the soft keyboard leaves the on-screen keypad as the only way to type.
				imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
				
				ResourceUtil.setBackgroundCompat(v,
				new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_02_09")));
				
				break;

			case MotionEvent.ACTION_UP:
				ResourceUtil
						.setBackgroundCompat(v, new BitmapDrawable(getResources(),
								ResourceUtil.getPngBitmap("t1_02_18")));

				if(keypadtopLayout.getVisibility() == VISIBLE) {keypadtopLayout.setVisibility(INVISIBLE); 
				    keypadtopLayout.setClickable(false);}
				modEditTxt = (EditText) v;
				modStr = modEditTxt.getText().toString();
				// The cursor goes to the end of the text wherever the box was tapped; for 19.4 it
				// becomes 3.
				cursorPos = modStr.length();
				break;
			}

			// Returning true consumes the events, so the EditText's own touch handling, which
			// would move its cursor, does not run.
			return true;
		}
	}

	/**
	 * Turns a drag on the figure into a measured line. ACTION_DOWN picks and snaps the origin and
	 * draws its marker and targets, and ACTION_MOVE redraws a single preview. ACTION_UP either
	 * replaces the preview with a coloured line to an allowed target plus a length label, or
	 * removes it.
	 */
	class PointTouchListener implements View.OnTouchListener {
		/**
		 * The last line view this listener added to canvaslinelayout.
		 */
		public View linev;
				
		public PointTouchListener() {
		}

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			int action = event.getAction();
			switch (action) {
			case MotionEvent.ACTION_DOWN:
				startX = (int) event.getX();
				startY = (int) event.getY();
				
				// Clearing islineDraw stops the first move of this drag from removing the line
				// committed by the previous drag.
				modCornerVal = -1; islineDraw = false;				
				// The dots are tested before the corners. With the 24 dp tolerance, a touch at
				// 355, 250 dp lies inside the x dot's box, 320 to 368 by 222 to 270, and snaps to
				// 344, 246.
				if ((startX >= (circleInitPt1[0] - fingureTolelence)) && (startX < (circleInitPt1[0] + fingureTolelence)) && 
						(startY >= (circleInitPt1[1] - fingureTolelence)) && (startY < (circleInitPt1[1] + fingureTolelence))) {						
					startX = circleInitPt1[0]; startY = circleInitPt1[1];
					modCornerVal = circleIndex1;
				} else
				if ((startX >= (circleInitPt2[0] - fingureTolelence)) && (startX < (circleInitPt2[0] + fingureTolelence)) && 
						(startY >= (circleInitPt2[1] - fingureTolelence)) && (startY < (circleInitPt2[1] + fingureTolelence))) {						
					startX = circleInitPt2[0]; startY = circleInitPt2[1];
					modCornerVal = circleIndex2;
				} else
				for (int i = 0; i < shape5.length; i++) {
					// The corner loop stops at the first corner whose box contains the touch.
					if (startX >= (shape5[i][0] - fingureTolelence)
							&& startX < (shape5[i][0] + fingureTolelence)) {
						if (startY >= (shape5[i][1] - fingureTolelence)
								&& startY < (shape5[i][1] + fingureTolelence)) {
							startX = shape5[i][0];
							startY = shape5[i][1];
							modCornerVal = i;
							break;
						}
					}
				}
									
				// A hit plays a sound and rebuilds canvascirclelayout from scratch, so only the
				// current origin's marker and targets show. A miss leaves an earlier drag's
				// markers in place.
				if(modCornerVal != -1) {
					ResourceUtil.playSfxSound();
					canvascirclelayout.removeAllViews();
					if(modCornerVal == circleIndex1) {
						canvascirclelayout.addView(new drawFromPointCircle(context, 
								new Point(circleInitPt1[0], circleInitPt1[1]),
								ResourceUtil.getDpAsPixelX(5), ResourceUtil.getDpAsPixelX(10), ResourceUtil.getDpAsPixelX(25), 
								Color.parseColor("#607D8C"), Color.parseColor("#4087FF"), Color.parseColor("#3B84FF")));
						RelativeLayout rel = canvascirclelayout;
						// These markers come from the same list that ACTION_UP snaps to, so the
						// drawn targets and the accepted ends match.
						rel.addView(new drawToPoint(context, toRadius, shape1ToPointO1,
								shape1shapeNameO1, toPointCircleColorId,
								toPointRectColorId));
					} else if(modCornerVal == circleIndex2) {
						canvascirclelayout.addView(new drawFromPointCircle(context, 
								new Point(circleInitPt2[0], circleInitPt2[1]),
								ResourceUtil.getDpAsPixelX(5), ResourceUtil.getDpAsPixelX(10), ResourceUtil.getDpAsPixelX(25), 
								Color.parseColor("#607D8C"), Color.parseColor("#4087FF"), Color.parseColor("#3B84FF")));
						RelativeLayout rel = canvascirclelayout;
						rel.addView(new drawToPoint(context, toRadius, shape1ToPointO2,
								shape1shapeNameO2, toPointCircleColorId,
								toPointRectColorId));
					} else {								
						canvascirclelayout.addView(new drawFromPointCircle(context, 
								new Point(shape5[modCornerVal][0], shape5[modCornerVal][1]),
								ResourceUtil.getDpAsPixelX(5), ResourceUtil.getDpAsPixelX(10), ResourceUtil.getDpAsPixelX(25), 
								Color.parseColor("#607D8C"), Color.parseColor("#4087FF"), Color.parseColor("#3B84FF")));
						// corner destination points
						if (modCornerVal == 0) {
							RelativeLayout rel = canvascirclelayout;
							rel.addView(new drawToPoint(context, toRadius, shape5ToPointA,
									shape5shapeNameA, toPointCircleColorId,
									toPointRectColorId));
						} else if (modCornerVal == 1) {
							RelativeLayout rel = canvascirclelayout;
							rel.addView(new drawToPoint(context, toRadius, shape5ToPointB,
									shape5shapeNameB, toPointCircleColorId,
									toPointRectColorId));
						} else if (modCornerVal == 2) {
							RelativeLayout rel = canvascirclelayout;
							// Corner 2, bottom-right, shows list D and corner 3, bottom-left,
							// shows list C; ACTION_UP uses the same pairing.
							rel.addView(new drawToPoint(context, toRadius, shape5ToPointD,
									shape5shapeNameD, toPointCircleColorId,
									toPointRectColorId));
						} else if (modCornerVal == 3) {
							RelativeLayout rel = canvascirclelayout;
							rel.addView(new drawToPoint(context, toRadius, shape5ToPointC,
									shape5shapeNameC, toPointCircleColorId,
									toPointRectColorId));
						} else
							return true;
					}
				}
				
				break;
			case MotionEvent.ACTION_MOVE:
				// Both the preview and the release snapping use the clamped position, not the raw
				// finger position.
				endX = (int) event.getX();
				endY = (int) event.getY();
				
				// restrict movement
				restrictMovement();					
															
				int lineColor = defaultLineColor;
				if(modCornerVal != -1) {
					if(islineDraw){
						// Removes this drag's previous preview, which is the newest child, so only
						// one preview exists at a time.
						canvaslinelayout.removeViewAt(canvaslinelayout.getChildCount()-1);
					}
					
					// The preview runs in defaultLineColor from the snapped start to the clamped
					// end.
					linev = new DrawShapeLine(context, startX, startY, endX,
							endY, lineColor, 2, true);
					canvaslinelayout.addView(linev);
					
					islineDraw = true;
				}
				break;
			case MotionEvent.ACTION_UP:
				// toShape records the index of the target hit; it stays -1 when the release is not
				// within tolerance of any target.
				int toShape = -1;
				if(modCornerVal != -1) {
					if(islineDraw){
						// Each of the six branches below repeats the same steps on its own point
						// and flag lists, so a change to one usually belongs in all of them.
						if (modCornerVal == 0) {
							for (int i = 0; i < shape5ToPointA.size(); i++) {
								Integer[] shapePoint = shape5ToPointA.get(i);
								if (endX >= (shapePoint[0] - fingureTolelence)
										&& endX < (shapePoint[0] + fingureTolelence)) {
									if (endY >= (shapePoint[1] - fingureTolelence)
											&& endY < (shapePoint[1] + fingureTolelence)) {										
										// islineDraw is already true here, so the preview is
										// always removed before the snapped line replaces it.
										if(islineDraw){
											canvaslinelayout.removeViewAt(canvaslinelayout.getChildCount()-1);
										}
										// Flag 0 picks toLineColor and any other flag
										// toperLineColor; the length label uses the same colour.
										int lineColor1 = toperLineColor;
										if (shape5shapeNameA.get(i) == 0) {
											lineColor1 = toLineColor;
										}
										linev = new DrawShapeLine(context, startX,
												startY, shapePoint[0], shapePoint[1], lineColor1, 2, true);
										canvaslinelayout.addView(linev);																												
										
										islineDraw = true;
										toShape = i;
										
										// Integer division turns pixels into whole cells of
										// secsize. At one pixel per dp, corner 344, 147 becomes
										// cell 6, 2 and corner 345, 343 becomes cell 6, 6.
										int startXSec = startX/secsize;
										int endXSec = shapePoint[0]/secsize;
										int startYSec = startY/secsize;
										int endYSec = shapePoint[1]/secsize;
										
										// The label shows the square root of the helper's result
										// for the row pair and the squared column difference,
										// formatted by ViewHelper.createDecimalFormat(2); for the
										// two cells above, the column difference is 0.
										float infLen = (float) Math.sqrt(ViewHelper.addSquaredDifference(startYSec, endYSec, 
												  (startXSec-endXSec)*(startXSec-endXSec)));
										DecimalFormat df = ViewHelper.createDecimalFormat(2);
										
										int mobXP = 0, mobYP = 0;	
										
										// The label goes near the line's midpoint. When the start
										// is at or left of the target, half the gap is added to
										// the start, so 344 to 442 gives 393; the other side goes
										// through ViewHelper.differenceDivideAdd. The text is then
										// placed 4 px right and 4 px up.
										if(startX > shapePoint[0]) {
											mobXP = ViewHelper.differenceDivideAdd(shapePoint[0], startX, 2, startX);
										} else {
											mobXP =startX + (shapePoint[0]-startX)/2;
										}
										
										if(startY > shapePoint[1]) {
											mobYP = ViewHelper.differenceDivideAdd(shapePoint[1], startY, 2, startY);
										} else {
											mobYP =startY + (shapePoint[1]-startY)/2;
										}
										// draw length difference
										canvasnumberlayout.addView(new DrawSingleText(context, mobXP+4, mobYP-4,
										        df.format(infLen), lineColor1, textSize));

										// The start is cleared once the line is committed, and the
										// next ACTION_DOWN sets it again.
										startX = 0;
										startY = 0;
										break;
									}
								}
							}
						} else if (modCornerVal == 1) {
							// Same steps as the corner 0 branch, using shape5ToPointB and its
							// flags.
							for (int i = 0; i < shape5ToPointB.size(); i++) {
								Integer[] shapePoint = shape5ToPointB.get(i);
								if (endX >= (shapePoint[0] - fingureTolelence)
										&& endX < (shapePoint[0] + fingureTolelence)) {
									if (endY >= (shapePoint[1] - fingureTolelence)
											&& endY < (shapePoint[1] + fingureTolelence)) {										
										if(islineDraw){
											canvaslinelayout.removeViewAt(canvaslinelayout.getChildCount()-1);											
										}
										int lineColor1 = toperLineColor;
										if (shape5shapeNameB.get(i) == 0) {
											lineColor1 = toLineColor;
										}
										linev = new DrawShapeLine(context, startX,
												startY, shapePoint[0], shapePoint[1], lineColor1, 2, true);
										canvaslinelayout.addView(linev);																												
										
										islineDraw = true; 
										toShape = i;
										
										int startXSec = startX/secsize;
										int endXSec = shapePoint[0]/secsize;
										int startYSec = startY/secsize;
										int endYSec = shapePoint[1]/secsize;
										
										float infLen = (float) Math.sqrt(ViewHelper.addSquaredDifference(startYSec, endYSec, 
												  (startXSec-endXSec)*(startXSec-endXSec)));
										DecimalFormat df = ViewHelper.createDecimalFormat(2);										
										int mobXP = 0, mobYP = 0;									
										
										if(startX > shapePoint[0]) {
											mobXP = ViewHelper.differenceDivideAdd(shapePoint[0], startX, 2, startX);
										} else {
											mobXP =startX + (shapePoint[0]-startX)/2;
										}
										
										if(startY > shapePoint[1]) {
											mobYP = ViewHelper.differenceDivideAdd(shapePoint[1], startY, 2, startY);
										} else {
											mobYP =startY + (shapePoint[1]-startY)/2;
										}
										// draw length difference
										canvasnumberlayout.addView(new DrawSingleText(context, mobXP+4, mobYP-4,
										        df.format(infLen), lineColor1, textSize));
												
										startX = 0;
										startY = 0;
										break;
									}
								}
							}
						} else if (modCornerVal == 2) {
							// Corner 2 snaps to list D, the two top corners.
							for (int i = 0; i < shape5ToPointD.size(); i++) {
								Integer[] shapePoint = shape5ToPointD.get(i);
								if (endX >= (shapePoint[0] - fingureTolelence)
										&& endX < (shapePoint[0] + fingureTolelence)) {
									if (endY >= (shapePoint[1] - fingureTolelence)
											&& endY < (shapePoint[1] + fingureTolelence)) {										
										if(islineDraw){
											canvaslinelayout.removeViewAt(canvaslinelayout.getChildCount()-1);
										}
										int lineColor1 = toperLineColor;
										if (shape5shapeNameD.get(i) == 0) {
											lineColor1 = toLineColor;
										}
										linev = new DrawShapeLine(context, startX,
												startY, shapePoint[0], shapePoint[1], lineColor1, 2, true);
										canvaslinelayout.addView(linev);																												
										
										islineDraw = true;
										toShape = i;
																												
										int startXSec = startX/secsize;
										int endXSec = shapePoint[0]/secsize;
										int startYSec = startY/secsize;
										int endYSec = shapePoint[1]/secsize;
										
										float infLen = (float) Math.sqrt(ViewHelper.addSquaredDifference(startYSec, endYSec, 
												  (startXSec-endXSec)*(startXSec-endXSec)));
										DecimalFormat df = ViewHelper.createDecimalFormat(2);
										
										int mobXP = 0, mobYP = 0;										
										
										if(startX > shapePoint[0]) {
											mobXP = ViewHelper.differenceDivideAdd(shapePoint[0], startX, 2, startX);
										} else {
											mobXP =startX + (shapePoint[0]-startX)/2;
										}
										
										if(startY > shapePoint[1]) {
											mobYP = ViewHelper.differenceDivideAdd(shapePoint[1], startY, 2, startY);
										} else {
											mobYP =startY + (shapePoint[1]-startY)/2;
										}
										
										// draw length difference
										canvasnumberlayout.addView(new DrawSingleText(context, mobXP+4, mobYP-4,
										        df.format(infLen), lineColor1, textSize));
												
										startX = 0;
										startY = 0;
										break;
									}
								}
							}
						} else if (modCornerVal == 3) {
							// Corner 3 snaps to list C, the same two top corners.
							for (int i = 0; i < shape5ToPointC.size(); i++) {
								Integer[] shapePoint = shape5ToPointC.get(i);
								if (endX >= (shapePoint[0] - fingureTolelence)
										&& endX < (shapePoint[0] + fingureTolelence)) {
									if (endY >= (shapePoint[1] - fingureTolelence)
											&& endY < (shapePoint[1] + fingureTolelence)) {										
										if(islineDraw){
											canvaslinelayout.removeViewAt(canvaslinelayout.getChildCount()-1);																						
										}
										int lineColor1 = toperLineColor;
										if (shape5shapeNameC.get(i) == 0) {
											lineColor1 = toLineColor;
										}
										linev = new DrawShapeLine(context, startX,
												startY, shapePoint[0], shapePoint[1], lineColor1, 2, true);
										canvaslinelayout.addView(linev);																												
										
										islineDraw = true;
										toShape = i;
										
										int startXSec = startX/secsize;
										int endXSec = shapePoint[0]/secsize;
										int startYSec = startY/secsize;
										int endYSec = shapePoint[1]/secsize;
										
										float infLen = (float) Math.sqrt(ViewHelper.addSquaredDifference(startYSec, endYSec, 
												  (startXSec-endXSec)*(startXSec-endXSec)));
										DecimalFormat df = ViewHelper.createDecimalFormat(2);
										
										int mobXP = 0, mobYP = 0;										
										
										if(startX > shapePoint[0]) {
											mobXP = ViewHelper.differenceDivideAdd(shapePoint[0], startX, 2, startX);
										} else {
											mobXP =startX + (shapePoint[0]-startX)/2;
										}
										
										if(startY > shapePoint[1]) {
											mobYP = ViewHelper.differenceDivideAdd(shapePoint[1], startY, 2, startY);
										} else {
											mobYP =startY + (shapePoint[1]-startY)/2;
										}
										
										// draw length difference
										canvasnumberlayout.addView(new DrawSingleText(context, mobXP+4, mobYP-4,
										        df.format(infLen), lineColor1, textSize));
												
										startX = 0;
										startY = 0;
										break;
									}
								}
							}
						} else if (modCornerVal == circleIndex1) {
							// Same steps for the x dot over shape1ToPointO1, with one extra marker
							// for non-zero flags.
							for (int i = 0; i < shape1ToPointO1.size(); i++) {
								Integer[] shapePoint = shape1ToPointO1.get(i);
								if (endX >= (shapePoint[0] - fingureTolelence)
										&& endX < (shapePoint[0] + fingureTolelence)) {
									if (endY >= (shapePoint[1] - fingureTolelence)
											&& endY < (shapePoint[1] + fingureTolelence)) {										
										if(islineDraw){
											canvaslinelayout.removeViewAt(canvaslinelayout.getChildCount()-1);
										}
										int lineColor1 = toperLineColor;
										// For the dot origins, a non-zero flag also writes X' 5 px
										// left of and 14 px above that target.
										if (shape1shapeNameO1.get(i) == 0) {
											lineColor1 = toLineColor;
										} else{											
											canvasnumberlayout.addView(new DrawSingleText(context, shapePoint[0] - 5,
													shapePoint[1]-14, "X'", textColorId, textSize));
										}
										linev = new DrawShapeLine(context, startX,
												startY, shapePoint[0], shapePoint[1], lineColor1, 2, true);
										canvaslinelayout.addView(linev);																												
										
										islineDraw = true;
										toShape = i;
										
										int startXSec = startX/secsize;
										int endXSec = shapePoint[0]/secsize;
										int startYSec = startY/secsize;
										int endYSec = shapePoint[1]/secsize;
										
										float infLen = (float) Math.sqrt(ViewHelper.addSquaredDifference(startYSec, endYSec, 
												  (startXSec-endXSec)*(startXSec-endXSec)));
										DecimalFormat df = ViewHelper.createDecimalFormat(2);
										
										int mobXP = 0, mobYP = 0;										
										
										if(startX > shapePoint[0]) {
											mobXP = ViewHelper.differenceDivideAdd(shapePoint[0], startX, 2, startX);
										} else {
											mobXP =startX + (shapePoint[0]-startX)/2;
										}
										
										if(startY > shapePoint[1]) {
											mobYP = ViewHelper.differenceDivideAdd(shapePoint[1], startY, 2, startY);
										} else {
											mobYP =startY + (shapePoint[1]-startY)/2;
										}
										
										// draw length difference
										canvasnumberlayout.addView(new DrawSingleText(context, mobXP+4, mobYP-4,
										        df.format(infLen), lineColor1, textSize));
												
										startX = 0;
										startY = 0;
										break;
									}
								}
							}
						} else if (modCornerVal == circleIndex2) {
							// Mirror of the x-dot branch for the y dot, writing Y' for non-zero
							// flags.
							for (int i = 0; i < shape1ToPointO2.size(); i++) {
								Integer[] shapePoint = shape1ToPointO2.get(i);
								if (endX >= (shapePoint[0] - fingureTolelence)
										&& endX < (shapePoint[0] + fingureTolelence)) {
									if (endY >= (shapePoint[1] - fingureTolelence)
											&& endY < (shapePoint[1] + fingureTolelence)) {										
										if(islineDraw){
											canvaslinelayout.removeViewAt(canvaslinelayout.getChildCount()-1);
										}
										int lineColor1 = toperLineColor;
										if (shape1shapeNameO2.get(i) == 0) {
											lineColor1 = toLineColor;
										} else{
											canvasnumberlayout.addView(new DrawSingleText(context, shapePoint[0] - 5,
													shapePoint[1]-14, "Y'", textColorId, textSize));
										}
										linev = new DrawShapeLine(context, startX,
												startY, shapePoint[0], shapePoint[1], lineColor1, 2, true);
										canvaslinelayout.addView(linev);																												
										
										islineDraw = true;
										toShape = i;
										
										int startXSec = startX/secsize;
										int endXSec = shapePoint[0]/secsize;
										int startYSec = startY/secsize;
										int endYSec = shapePoint[1]/secsize;
										
										float infLen = (float) Math.sqrt(ViewHelper.addSquaredDifference(startYSec, endYSec, 
												  (startXSec-endXSec)*(startXSec-endXSec)));
										DecimalFormat df = ViewHelper.createDecimalFormat(2);
										
										int mobXP = 0, mobYP = 0;										
										
										if(startX > shapePoint[0]) {
											mobXP = ViewHelper.differenceDivideAdd(shapePoint[0], startX, 2, startX);
										} else {
											mobXP =startX + (shapePoint[0]-startX)/2;
										}
										
										if(startY > shapePoint[1]) {
											mobYP = ViewHelper.differenceDivideAdd(shapePoint[1], startY, 2, startY);
										} else {
											mobYP =startY + (shapePoint[1]-startY)/2;
										}
										
										// draw length difference
										canvasnumberlayout.addView(new DrawSingleText(context, mobXP+4, mobYP-4,
										        df.format(infLen), lineColor1, textSize));
												
										startX = 0;
										startY = 0;
										break;
									}
								}
							}
						}
						
					}
				}
				
				// A release away from every target ends here. Any preview is removed, so no
				// unmeasured line is left behind.
				if(toShape == -1 && islineDraw) {
					canvaslinelayout.removeViewAt(canvaslinelayout.getChildCount()-1);
					islineDraw = false;							
				}
				
				break;
			}

			return true;
		}
	}
	
	/**
	 * Pressed visuals for the hint and check buttons: hint gets the stroked rectangle and check
	 * swaps images.
	 */
	class buttonTouchListener implements View.OnTouchListener {
		public buttonTouchListener() {
		}

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			int action = event.getAction();
			switch (action) {
			case MotionEvent.ACTION_DOWN:
				if(v == hintbtn) 
				drawRoundcornerRect(v, hintbgColor, corRadius, 2, resetstrokeColor);				
				else
				ResourceUtil
						.setBackgroundCompat(v, new BitmapDrawable(getResources(),
								ResourceUtil.getPngBitmap("t1_03_04")));
				break;

			case MotionEvent.ACTION_UP:
				if(v == hintbtn) 
				drawRoundcornerRect(v, hintbgColor, corRadius, 1, resetstrokeColor);
				else
				ResourceUtil.setBackgroundCompat(v, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_03_03")));

				break;
			}

			// Returning false lets the button's own handling continue, which is what delivers
			// onClick.
			return false;
		}
	}
	
	/**
	 * Dispatches by view id; the check and close buttons are matched through their fields' ids,
	 * and hint through its resource id.
	 */
	@Override
	public void onClick(View v) {
		int vId = v.getId();
		// The close button hides the message and reopens input. The typed text stays, so the
		// learner can edit it and check again.
		if(vId == welldoneclosemsgbtn.getId()) {			
				if(welldonealtmsglayout.getVisibility() == VISIBLE) {
					ResourceUtil.animateScaleFade(welldonealtmsglayout, ResourceUtil.getDpAsPixelX(480), ResourceUtil.getDpAsPixelX(54), 1, 0, 200, 0);									
				}
				
				if(keypadtopLayout.getVisibility() == VISIBLE){
					keypadtopLayout.setVisibility(INVISIBLE); keypadtopLayout.setClickable(false);}
				if(checkbtn.getVisibility() == INVISIBLE) {checkbtn.setVisibility(VISIBLE);}
				// Re-enabling the box undoes the lock that showAns applied after grading.
				areaedittext.setEnabled(true);
			}
		else if(vId == R.id.hintbtn) new HintDialogClass((Activity) getContext(), "t1_02_01").show();
		else if(vId == checkbtn.getId()) showAns();
		
	}
}
