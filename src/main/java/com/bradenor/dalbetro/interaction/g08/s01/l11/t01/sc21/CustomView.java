/*
 * Builds an interactive area exercise: a rectangle is drawn with a second four-sided shape over it
 * whose corners sit near the middles of the rectangle's sides, the eight corners are lettered A to
 * H, and a custom keypad types the answer into one field. The constructor inflates the layout,
 * loadContainer draws the shapes and labels, builds the per-corner target lists and the keypad,
 * and an intro clip then plays and, on completion, lifts the upperlayout overlay. Dragging from a
 * corner to one of its three targets leaves a coloured line labelled with its length in grid
 * cells, with startX/startY/endX/endY, modCornerVal and islineDraw carrying state between the
 * touch events of one gesture. Enter or the check button runs showAns, which compares the typed
 * value with 12 and disables input until the message is closed or reset is pressed.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l11.t01.sc21;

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
import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.interaction.g08.s01.l11.t01.sc02Common.DrawMyShape;
import com.bradenor.dalbetro.interaction.g08.s01.l11.t01.sc02Common.DrawOnlyShape;
import com.bradenor.dalbetro.interaction.g08.s01.l11.t01.sc02Common.DrawShapeLine;
import com.bradenor.dalbetro.interaction.g08.s01.l11.t01.sc02Common.DrawSingleText;
import com.bradenor.dalbetro.interaction.g08.s01.l11.t01.sc02Common.DrawText;
import com.bradenor.dalbetro.interaction.g08.s01.l11.t01.sc02Common.HintDialogClass;
import com.bradenor.dalbetro.interaction.g08.s01.l11.t01.sc02Common.drawFromPointCircle;
import com.bradenor.dalbetro.interaction.g08.s01.l11.t01.sc02Common.drawToPoint;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Only the check, hint and message-close buttons reach onClick; the reset and show-answer buttons
 * are driven entirely by MyButtonTouchListener, which consumes their touches.
 */
public class CustomView extends DisposableRelativeLayout implements View.OnClickListener {

	/**
	 * Holds the filled rectangle view first and is then reassigned to the inner shape view, which
	 * is the one that receives PointTouchListener.
	 */
	public View myGridView;
	public RelativeLayout rootContainer;
	public EditText areaedittext;
	public LinearLayout keypadCol1, keypadCol2, keypadCol3;
	public Context context;
	public RelativeLayout toplayout, bottombarlayout, keypadtopLayout, keypadLayout, upperlayout,
			canvasbacklayout, canvaslinelayout, canvascirclelayout, canvasnumberlayout, welldonealtmsglayout;
	public Button checkbtn, resetbtn, hintbtn, showAnsbtn, welldoneclosemsgbtn;
	public TextView textView1, welldonemsgtxtview;
	/**
	 * The field the keypad edits; initKeyboard sets it to areaedittext, and EditTextTouchListener,
	 * which is attached only to areaedittext, sets it to the touched view.
	 */
	public EditText modEditTxt;
	/**
	 * Copy of the field's text after each key press, read by KeypadTouchListener for the length
	 * limit and the single-decimal-point rule.
	 */
	public String modStr = "";
	/**
	 * Static, so every instance of this view shares one insertion point; it is replaced by the
	 * value ResourceUtil.insertTextAt or deleteCharAt returns after each edit.
	 */
	public static int cursorPos;

	/**
	 * The expected area; showAns accepts any value from 11.7 to 12.3 that does not end in a
	 * decimal point.
	 */
	public final float shape3Ans = 12;

	/**
	 * Corner points in pixels: indices 0 to 3 are the inner shape (left, top, right, bottom) and 4
	 * to 7 the rectangle (bottom-left, top-left, top-right, bottom-right); every list below refers
	 * to these indices.
	 */
	public Integer[][] shape3 = { { ResourceUtil.getDpAsPixelX(392), ResourceUtil.getDpAsPixelX(294) },
			{ ResourceUtil.getDpAsPixelX(540), ResourceUtil.getDpAsPixelX(198) },
			{ ResourceUtil.getDpAsPixelX(686), ResourceUtil.getDpAsPixelX(294) },
			{ ResourceUtil.getDpAsPixelX(540), ResourceUtil.getDpAsPixelX(393) },
			{ ResourceUtil.getDpAsPixelX(392), ResourceUtil.getDpAsPixelX(393) },
			{ ResourceUtil.getDpAsPixelX(392), ResourceUtil.getDpAsPixelX(198) },
			{ ResourceUtil.getDpAsPixelX(686), ResourceUtil.getDpAsPixelX(198) },
			{ ResourceUtil.getDpAsPixelX(686), ResourceUtil.getDpAsPixelX(393) } };

	/**
	 * Letter for each corner, index for index with shape3, so A labels corner 0 and H labels
	 * corner 7.
	 */
	public ArrayList<String> shape3Text = new ArrayList<String>();
	/**
	 * Label anchor for each corner, offset about 10 to 20 dp outside the corner it names so the
	 * letter does not sit on the line.
	 */
	public Integer[][] shape3TextPos = { { ResourceUtil.getDpAsPixelX(372), ResourceUtil.getDpAsPixelX(302) },
			{ ResourceUtil.getDpAsPixelX(536), ResourceUtil.getDpAsPixelX(180) },
			{ ResourceUtil.getDpAsPixelX(700), ResourceUtil.getDpAsPixelX(302) },
			{ ResourceUtil.getDpAsPixelX(538), ResourceUtil.getDpAsPixelX(413) },
			{ ResourceUtil.getDpAsPixelX(372), ResourceUtil.getDpAsPixelX(398) },
			{ ResourceUtil.getDpAsPixelX(382), ResourceUtil.getDpAsPixelX(193) },
			{ ResourceUtil.getDpAsPixelX(696), ResourceUtil.getDpAsPixelX(193) },
			{ ResourceUtil.getDpAsPixelX(696), ResourceUtil.getDpAsPixelX(413) } };

	/**
	 * Keypad cell size in dp; createKey receives it already converted to pixels.
	 */
	public final int sellSize = 49;
	/**
	 * Half-width of the square hit box around a corner, so each box spans 48 dp on each axis; used
	 * for both the drag start and the drop target.
	 */
	public final int fingureTolelence = ResourceUtil.getDpAsPixelX(24);
	/**
	 * shape3ToPointA to shape3ToPointH hold the corners a line may end on when it starts at corner
	 * 0 to corner 7 respectively.
	 */
	public ArrayList<Integer[]> shapePointList, shape3ToPointA, shape3ToPointB, shape3ToPointC, shape3ToPointD,
			shape3ToPointE, shape3ToPointF, shape3ToPointG, shape3ToPointH, shapeTxtPointList;
	/**
	 * Parallel to the target lists; createClicableForShape2 fills every entry with 0, which makes
	 * the line colour toLineColor when a drop is accepted.
	 */
	public ArrayList<Integer> shape3shapeNameA, shape3shapeNameB, shape3shapeNameC, shape3shapeNameD, shape3shapeNameE,
			shape3shapeNameF, shape3shapeNameG, shape3shapeNameH;
	/**
	 * True while the last child of canvaslinelayout is the line belonging to the current gesture,
	 * so it can be replaced on the next move or dropped if no target is hit; ACTION_DOWN resets it
	 * so earlier committed lines are kept.
	 */
	public boolean islineDraw = false;
	/**
	 * modCornerVal is the index into shape3 of the corner the current drag started on, or -1 when
	 * the touch began away from every corner.
	 */
	public int startX, startY, endX, endY, modCornerVal;
	/**
	 * secsize is the size of one grid cell (50 dp) used to turn pixel coordinates into the
	 * whole-cell distances shown on lines; hintbgColor has zero alpha, so outlined buttons show
	 * only their stroke.
	 */
	public int textSize = (int) ResourceUtil.getScaledTextSize(16), textColorId = Color.parseColor("#D8195F"),
			toperLineColor = Color.parseColor("#0097A7"), toLineColor = Color.parseColor("#EC417A"),
			defaultLineColor = Color.parseColor("#383838"),
			toPointCircleColorId = Color.parseColor("#30EF3C79"),
			toPointRectColorId = Color.parseColor("#300AC2Dc"), toRadius = ResourceUtil.getDpAsPixelX(24),
			msgCorrectColor = Color.parseColor("#0E9D58"), msgWrongColor = Color.parseColor("#D8195F"),
			corRadius = ResourceUtil.getDpAsPixelX(16), hintbgColor = Color.parseColor("#00000000"),
			resetstrokeColor = Color.parseColor("#42A5F5"), secsize = ResourceUtil.getDpAsPixelX(50);

	/**
	 * Field initialisers, including all dp-to-pixel conversions, have already run when this body
	 * starts.
	 */
	public CustomView(Context context) {
		super(context);
		this.context = context;
		// Set on the shared ResourceUtil before loadContainer performs its bitmap lookups by short
		// name.
		ResourceUtil.lessonPrefix = "cbse_g08_s01_l11";
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated without a parent and then added as the single child of this layout, so every
		// findViewById below searches the inflated tree.
		rootContainer = (RelativeLayout) inflater.inflate(R.layout.cbse_g08_s01_l11_t01_sc09, null);
		addView(rootContainer);
		loadContainer();
		// Plays the intro clip with no delay; its completion listener is what later hides
		// upperlayout and keypadtopLayout.
		playMyAudio(1, "cbse_g08_s01_l11_01_sc10_10", 0);
		ResourceUtil.forceGcAndNotify();
		// When the screen is destroyed, this view's resources and the shared media player are
		// released.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
	}

	/**
	 * Builds the ten digit keys and the decimal key, then moves backspace and Enter into place and
	 * points keypad input at the answer field.
	 */
	private void initKeyboard() {

		// Digits are split across three columns by position: 0, 3, 6 and 9 go to column 1, 1, 4
		// and 7 to column 2, and 2, 5 and 8 to column 3.
		for (int i = 0; i < 10; i++) {
			LinearLayout keyposlay = keypadCol1;
			if (i == 1 || i == 4 || i == 7)
				keyposlay = keypadCol2;
			else if (i == 2 || i == 5 || i == 8)
				keyposlay = keypadCol3;
			// Each key's view id is 1000 plus its digit, so KeypadTouchListener recovers the digit
			// with keyid % 1000, e.g. 1007 gives 7.
			createKey(keyposlay, 1000 + i, ResourceUtil.getDpAsPixelX(sellSize), Color
					.parseColor("#383838"), String.valueOf(i));
		}
		// The decimal key uses id 1010, which KeypadTouchListener checks explicitly and which
		// would otherwise read as digit 10.
		createKey(keypadCol2, 1010, ResourceUtil.getDpAsPixelX(sellSize), Color
				.parseColor("#383838"), ".");

		// Removing and re-adding the inflated backspace image moves it after the digit keys just
		// created, making it the last item in column 3.
		ImageView imageViewBckSp = (ImageView) findViewById(R.id.imageViewBckSp);
		keypadCol3.removeView(imageViewBckSp);
		keypadCol3.addView(imageViewBckSp);
		imageViewBckSp.setOnTouchListener(new KeypadTouchListener());

		ImageView imageViewEnter = (ImageView) ViewHelper.setDrawableAndFindView(
				imageViewBckSp, new BitmapDrawable(getResources(),
						ResourceUtil.getPngBitmap("t1_11_14")), "t1_11_08",
				this, R.id.imageViewEnter);
		imageViewEnter.setOnTouchListener(new KeypadTouchListener());
		ResourceUtil.setBackgroundCompat(imageViewEnter, new BitmapDrawable(
				getResources(), ResourceUtil.getPngBitmap("t1_02_27")));
		imageViewEnter.setImageBitmap(ResourceUtil.getPngBitmap("t1_02_29"));

		// Focuses the answer field and resets the edit state so the first key press inserts at the
		// field's current selection.
		areaedittext.requestFocus();
		modEditTxt = areaedittext;
		modStr = "";
		cursorPos = modEditTxt.getSelectionStart();
	}

	/**
	 * Looks up and styles every view, wires listeners, draws the shapes and labels, and must
	 * finish before touches arrive because the touch listeners read the fields it fills.
	 */
	private void loadContainer() {
		toplayout = (RelativeLayout) findViewById(R.id.toplayout);
		ResourceUtil.setBackgroundCompat(toplayout, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_02_02")));
		bottombarlayout = (RelativeLayout) findViewById(R.id.bottombarlayout);
		ResourceUtil.setBackgroundCompat(bottombarlayout, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_02_03")));
		textView1 = (TextView) findViewById(R.id.textView1);
		textView1.setText("Find the area of the coloured region.");

		canvasbacklayout = (RelativeLayout) findViewById(R.id.canvasbacklayout);
		canvaslinelayout = (RelativeLayout) findViewById(R.id.canvaslinelayout);
		canvascirclelayout = (RelativeLayout) findViewById(R.id.canvascirclelayout);
		canvasnumberlayout = (RelativeLayout) findViewById(R.id.canvasnumberlayout);

		keypadLayout = (RelativeLayout) findViewById(R.id.keypadLayout);
		ResourceUtil.setBackgroundCompat(keypadLayout, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_11_07")));
		keypadtopLayout = (RelativeLayout) findViewById(R.id.keypadtopLayout);
		// Starts visible-state clickable; the intro clip's completion hides it, and showAns shows
		// it again after each check.
		keypadtopLayout.setClickable(true);

		checkbtn = (Button) findViewById(R.id.checkbtn);
		ResourceUtil.setBackgroundCompat(checkbtn, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_03_03")));
		checkbtn.setOnClickListener(this);
		// buttonTouchListener returns false, so the click listener on the same button still fires
		// after the pressed image is swapped.
		checkbtn.setOnTouchListener(new buttonTouchListener());

		resetbtn = (Button) findViewById(R.id.resetbtn);
		drawRoundcornerRect(resetbtn, hintbgColor, corRadius, 1, resetstrokeColor);
		// MyButtonTouchListener returns true, so no click is ever delivered; the reset work runs
		// on ACTION_UP instead.
		resetbtn.setOnTouchListener(new MyButtonTouchListener());

		showAnsbtn = (Button) findViewById(R.id.showAnsbtn);
		drawRoundcornerRect(showAnsbtn, hintbgColor, corRadius, 1, resetstrokeColor);
		showAnsbtn.setOnTouchListener(new MyButtonTouchListener());

		hintbtn = (Button) findViewById(R.id.hintbtn);
		drawRoundcornerRect(hintbtn, hintbgColor, corRadius, 1, resetstrokeColor);
		hintbtn.setOnTouchListener(new buttonTouchListener());
		hintbtn.setOnClickListener(this);

		welldonealtmsglayout = (RelativeLayout) findViewById(R.id.welldonealtmsglayout);
		ResourceUtil.setBackgroundCompat(welldonealtmsglayout, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_02_12")));

		welldonemsgtxtview = (TextView) findViewById(R.id.welldonemsgtxtview);

		welldoneclosemsgbtn = (Button) findViewById(R.id.welldoneclosemsgbtn);
		ResourceUtil.setBackgroundCompat(welldoneclosemsgbtn, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_02_11")));
		welldoneclosemsgbtn.setOnClickListener(this);

		upperlayout = (RelativeLayout) findViewById(R.id.upperlayout);
		// Clickable until the intro clip ends, when the completion listener fades it out and turns
		// clickable off.
		upperlayout.setClickable(true);

		areaedittext = (EditText) findViewById(R.id.areaedittext);
		ResourceUtil.setBackgroundCompat(areaedittext, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_02_18")));
		// The touch listener consumes every touch and the long click is disabled, so the field
		// cannot open its own text selection handling.
		areaedittext.setOnTouchListener(new EditTextTouchListener());
		areaedittext.setLongClickable(false);

		keypadCol1 = (LinearLayout) findViewById(R.id.keypadCol1);
		keypadCol2 = (LinearLayout) findViewById(R.id.keypadCol2);
		keypadCol3 = (LinearLayout) findViewById(R.id.keypadCol3);

		//rect
		shapePointList = new ArrayList<Integer[]>();
		// Indices 4 to 7 are the four rectangle corners, drawn first as the filled background
		// shape.
		for (int i = 4; i < shape3.length; i++) {
			shapePointList.add(shape3[i]);
		}
		myGridView = new DrawMyShape(context, shapePointList, Color.parseColor("#FFECB3"), Color.parseColor("#cacaca"), 130, 1);
		// The list returned here receives the four inner-shape corners, which are drawn by the
		// second shape view added on top.
		ArrayList<Integer[]> list = ViewHelper.addViewToListLayout(canvasbacklayout, myGridView);
		for (int i = 0; i < 4; i++) {
			list.add(shape3[i]);
		}
		myGridView = new DrawOnlyShape(context, list, Color.parseColor("#EEEEEE"), Color.parseColor("#cacaca"), 255, 1);
		canvasbacklayout.addView(myGridView);
		// This top shape view is the drag surface, so touch coordinates are in canvasbacklayout's
		// pixel space, the same space as shape3.
		myGridView.setOnTouchListener(new PointTouchListener());
		myGridView.setOnClickListener(this);

		//text
		shape3Text.add("A");
		shape3Text.add("B");
		shape3Text.add("C");
		shape3Text.add("D");
		shape3Text.add("E");
		shape3Text.add("F");
		shape3Text.add("G");
		// The list returned by addAndCreateList receives the eight label positions, which DrawText
		// pairs with shape3Text by index.
		shapeTxtPointList = ViewHelper.addAndCreateList(shape3Text, "H");
		for (int i = 0; i < shape3TextPos.length; i++) {
			shapeTxtPointList.add(shape3TextPos[i]);
		}
		canvasbacklayout.addView(new DrawText(context, shapeTxtPointList, shape3Text, textColorId, textSize));
		// The target lists must exist before the first ACTION_DOWN, which dereferences them.
		createClicableForShape2();
		initKeyboard();

	}

	/**
	 * Builds, for each starting corner, the three corners across the figure it may be joined to,
	 * each paired with a 0 in its name list.
	 */
	private void createClicableForShape2() {
		shape3ToPointA = new ArrayList<Integer[]>();
		shape3shapeNameA = new ArrayList<Integer>();
		// Corner 0 (left) may join corners 2, 6 and 7, the right side of the figure.
		for (int i = 2; i < shape3.length; i++) {
			if (i != 3 && i != 4 && i != 5) {
				shape3ToPointA.add(shape3[i]);
				shape3shapeNameA.add(0);
			}
		}
		shape3ToPointB = new ArrayList<Integer[]>();
		shape3shapeNameB = new ArrayList<Integer>();
		// Corner 1 (top) may join corners 3, 4 and 7, all on the bottom edge.
		for (int i = 3; i < shape3.length; i++) {
			if (i != 5 && i != 6) {
				shape3ToPointB.add(shape3[i]);
				shape3shapeNameB.add(0);
			}
		}
		shape3ToPointC = new ArrayList<Integer[]>();
		shape3shapeNameC = new ArrayList<Integer>();
		// Corner 2 (right) may join corners 0, 4 and 5, all on the left edge.
		for (int i = 0; i < shape3.length; i++) {
			if (i != 1 && i != 2 && i != 3 && i != 6 && i != 7) {
				shape3ToPointC.add(shape3[i]);
				shape3shapeNameC.add(0);
			}
		}
		shape3ToPointD = new ArrayList<Integer[]>();
		shape3shapeNameD = new ArrayList<Integer>();
		// Corner 3 (bottom) may join corners 1, 5 and 6, all on the top edge.
		for (int i = 1; i < shape3.length; i++) {
			if (i != 2 && i != 3 && i != 4 && i != 7) {
				shape3ToPointD.add(shape3[i]);
				shape3shapeNameD.add(0);
			}
		}
		shape3ToPointE = new ArrayList<Integer[]>();
		shape3shapeNameE = new ArrayList<Integer>();
		// The loop stops before index 7, so corner 4 (bottom-left) may join corners 1, 2 and 6.
		for (int i = 1; i < shape3.length - 1; i++) {
			if (i != 3 && i != 4 && i != 5) {
				shape3ToPointE.add(shape3[i]);
				shape3shapeNameE.add(0);
			}
		}
		shape3ToPointF = new ArrayList<Integer[]>();
		shape3shapeNameF = new ArrayList<Integer>();
		// Corner 5 (top-left) may join corners 2, 3 and 7.
		for (int i = 2; i < shape3.length; i++) {
			if (i != 4 && i != 5 && i != 6) {
				shape3ToPointF.add(shape3[i]);
				shape3shapeNameF.add(0);
			}
		}
		shape3ToPointG = new ArrayList<Integer[]>();
		shape3shapeNameG = new ArrayList<Integer>();
		// Corner 6 (top-right) may join corners 0, 3 and 4.
		for (int i = 0; i < 5; i++) {
			if (i != 1 && i != 2) {
				shape3ToPointG.add(shape3[i]);
				shape3shapeNameG.add(0);
			}
		}
		shape3ToPointH = new ArrayList<Integer[]>();
		shape3shapeNameH = new ArrayList<Integer>();
		// Corner 7 (bottom-right) may join corners 0, 1 and 5.
		for (int i = 0; i < 6; i++) {
			if (i != 2 && i != 3 && i != 4) {
				shape3ToPointH.add(shape3[i]);
				shape3shapeNameH.add(0);
			}
		}
	}

	/**
	 * Handles one drag gesture: ACTION_DOWN picks the start corner and shows its targets,
	 * ACTION_MOVE redraws a provisional line, and ACTION_UP keeps the line only if it ends on one
	 * of that corner's targets.
	 */
	class PointTouchListener implements OnTouchListener {
		public View linev;

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					startX = (int) event.getX();
					startY = (int) event.getY();
					// The raw touch point is tested against each corner. At one pixel per dp the
					// tolerance is 24, so any touch in [368, 416) picks the corner at 392.
					modCornerVal = -1;
					islineDraw = false;
					// Corners differ by at least 96 dp along one axis while each box spans 48 dp,
					// so at most one corner matches; on a match the start is snapped to that exact
					// corner.
					for (int i = 0; i < shape3.length; i++) {
						if (startX >= shape3[i][0] - fingureTolelence
								&& startX < shape3[i][0] + fingureTolelence
								&& startY >= shape3[i][1] - fingureTolelence
								&& startY < shape3[i][1] + fingureTolelence) {
							startX = shape3[i][0];
							startY = shape3[i][1];
							modCornerVal = i;
						}
					}
					if (modCornerVal != -1) {
						ResourceUtil.playSfxSound();
						// The old marker set is cleared only when a new corner is chosen, so a
						// touch away from every corner leaves the previous markers showing.
						canvascirclelayout.removeAllViews();
						canvascirclelayout.addView(new drawFromPointCircle(context, new Point(
								shape3[modCornerVal][0],
								shape3[modCornerVal][1]), ResourceUtil
								.getDpAsPixelX(5), ResourceUtil.getDpAsPixelX(10), ResourceUtil.getDpAsPixelX(25), Color
								.parseColor("#607D8C"), Color.parseColor("#4087FF"), Color.parseColor("#3B84FF")));
						// modCornerVal selects the target list drawn as drop markers, the same
						// list ACTION_UP tests the drop point against.
						if (modCornerVal == 0)
							canvascirclelayout.addView(new drawToPoint(context, toRadius,
									shape3ToPointA, shape3shapeNameA, toPointCircleColorId, toPointRectColorId));
						else if (modCornerVal == 1)
							canvascirclelayout.addView(new drawToPoint(context, toRadius,
									shape3ToPointB, shape3shapeNameB, toPointCircleColorId, toPointRectColorId));
						else if (modCornerVal == 2)
							canvascirclelayout.addView(new drawToPoint(context, toRadius,
									shape3ToPointC, shape3shapeNameC, toPointCircleColorId, toPointRectColorId));
						else if (modCornerVal == 3)
							canvascirclelayout.addView(new drawToPoint(context, toRadius,
									shape3ToPointD, shape3shapeNameD, toPointCircleColorId, toPointRectColorId));
						else if (modCornerVal == 4)
							canvascirclelayout.addView(new drawToPoint(context, toRadius,
									shape3ToPointE, shape3shapeNameE, toPointCircleColorId, toPointRectColorId));
						else if (modCornerVal == 5)
							canvascirclelayout.addView(new drawToPoint(context, toRadius,
									shape3ToPointF, shape3shapeNameF, toPointCircleColorId, toPointRectColorId));
						else if (modCornerVal == 6)
							canvascirclelayout.addView(new drawToPoint(context, toRadius,
									shape3ToPointG, shape3shapeNameG, toPointCircleColorId, toPointRectColorId));
						else if (modCornerVal == 7)
							canvascirclelayout.addView(new drawToPoint(context, toRadius,
									shape3ToPointH, shape3shapeNameH, toPointCircleColorId, toPointRectColorId));
					}
					break;
				// The end point is stored in fields because ACTION_UP tests the last clamped move
				// position, not the coordinates of the up event.
				case MotionEvent.ACTION_MOVE:
					endX = (int) event.getX();
					endY = (int) event.getY();
					restrictMovement();
					if (modCornerVal != -1) {
						// Replaces the previous provisional line so only one line follows the
						// finger.
						if (islineDraw)
							canvaslinelayout.removeViewAt(canvaslinelayout.getChildCount() - 1);
						linev = new DrawShapeLine(context, startX, startY, endX, endY,
								defaultLineColor, 2, true);
						canvaslinelayout.addView(linev);
						islineDraw = true;
					}
					break;
				case MotionEvent.ACTION_UP:
					boolean isaddedLine = false;
					// A tap without movement never set islineDraw, so it adds nothing here.
					if (modCornerVal != -1 && islineDraw) {
						// Each of the eight branches repeats the same steps with the target and
						// name lists for its own corner; a change to one branch has to be copied
						// into the other seven.
						if (modCornerVal == 0)
							for (int i = 0; i < shape3ToPointA.size(); i++) {
								Integer[] arr = shape3ToPointA.get(i);
								if (endX >= arr[0] - fingureTolelence
										&& endX < arr[0] + fingureTolelence
										&& endY >= arr[1] - fingureTolelence
										&& endY < arr[1] + fingureTolelence) {
									// Swaps the grey provisional line for a coloured line that
									// ends exactly on the target corner.
									if (islineDraw)
										canvaslinelayout.removeViewAt(canvaslinelayout.getChildCount() - 1);
									// Every name-list entry is 0, so each accepted line gets
									// toLineColor.
									int color = toperLineColor;
									if (shape3shapeNameA.get(i) == 0)
										color = toLineColor;
									linev = new DrawShapeLine(context, startX, startY, arr[0],
											arr[1], color, 2, true);
									canvaslinelayout.addView(linev);
									islineDraw = true;
									isaddedLine = true;
									// Integer division runs before Math.round, so these are whole
									// grid cells; at one pixel per dp, 392 / 50 gives 7 and 686 /
									// 50 gives 13.
									int x1 = Math.round(startX / secsize);
									int x2 = Math.round(arr[0] / secsize);
									int y1 = Math.round(startY / secsize);
									int y2 = Math.round(arr[1] / secsize);
									// The shown length is the square root of what
									// addSquaredDifference returns for the two rows and the
									// squared column gap; from corner 0 to corner 2 the columns
									// are 7 and 13 and both rows are 294 / 50 = 5.
									float distance = (float) Math.sqrt(ViewHelper.addSquaredDifference(y1, y2, (x1 - x2) * (x1 - x2)));
									DecimalFormat df2 = ViewHelper.createDecimalFormat(2);
									int x = 0;
									int y = 0;
									// x and y mark the middle of the line, where its length label
									// goes; from 392 to 686 the second form gives 392 + 294 / 2 =
									// 539.
									if (startX > arr[0])
										x = ViewHelper.differenceDivideAdd(arr[0], startX, 2, startX);
									else
										x = startX + (arr[0] - startX) / 2;
									if (startY > arr[1])
										y = ViewHelper.differenceDivideAdd(arr[1], startY, 2, startY);
									else
										y = startY + (arr[1] - startY) / 2;
									// Lines from corner 0 have their label placed 10 px right of
									// and 14 px above the midpoint; these offsets are raw pixels,
									// not dp.
									DrawSingleText dsl = new DrawSingleText(context, x + 10, y - 14,
											df2.format(distance), color, textSize);
									canvasnumberlayout.addView(dsl);
									// Zeroing the start after a hit means the next gesture must
									// begin with a fresh ACTION_DOWN to get a start point.
									startX = 0;
									startY = 0;
								}
							} else if (modCornerVal == 1)
							for (int i = 0; i < shape3ToPointB.size(); i++) {
								Integer[] arr = shape3ToPointB.get(i);
								if (endX >= arr[0] - fingureTolelence
										&& endX < arr[0] + fingureTolelence
										&& endY >= arr[1] - fingureTolelence
										&& endY < arr[1] + fingureTolelence) {
									if (islineDraw)
										canvaslinelayout.removeViewAt(canvaslinelayout.getChildCount() - 1);
									int color = toperLineColor;
									if (shape3shapeNameB.get(i) == 0)
										color = toLineColor;
									linev = new DrawShapeLine(context, startX, startY, arr[0],
											arr[1], color, 2, true);
									canvaslinelayout.addView(linev);
									islineDraw = true;
									isaddedLine = true;
									int x1 = Math.round(startX / secsize);
									int x2 = Math.round(arr[0] / secsize);
									int y1 = Math.round(startY / secsize);
									int y2 = Math.round(arr[1] / secsize);
									float distance = (float) Math.sqrt(ViewHelper.addSquaredDifference(y1, y2, (x1 - x2) * (x1 - x2)));
									DecimalFormat df2 = ViewHelper.createDecimalFormat(2);
									int x = 0;
									int y = 0;
									if (startX > arr[0])
										x = ViewHelper.differenceDivideAdd(arr[0], startX, 2, startX);
									else
										x = startX + (arr[0] - startX) / 2;
									if (startY > arr[1])
										y = ViewHelper.differenceDivideAdd(arr[1], startY, 2, startY);
									else
										y = startY + (arr[1] - startY) / 2;
									// For lines from corner 1 the label sits 14 px below the
									// midpoint instead of above it.
									DrawSingleText dsl = new DrawSingleText(context, x + 10, y + 14,
											df2.format(distance), color, textSize);
									canvasnumberlayout.addView(dsl);
									startX = 0;
									startY = 0;
								}
							} else if (modCornerVal == 2)
							for (int i = 0; i < shape3ToPointC.size(); i++) {
								Integer[] arr = shape3ToPointC.get(i);
								if (endX >= arr[0] - fingureTolelence
										&& endX < arr[0] + fingureTolelence
										&& endY >= arr[1] - fingureTolelence
										&& endY < arr[1] + fingureTolelence) {
									if (islineDraw)
										canvaslinelayout.removeViewAt(canvaslinelayout.getChildCount() - 1);
									int color = toperLineColor;
									if (shape3shapeNameC.get(i) == 0)
										color = toLineColor;
									linev = new DrawShapeLine(context, startX, startY, arr[0],
											arr[1], color, 2, true);
									canvaslinelayout.addView(linev);
									islineDraw = true;
									isaddedLine = true;
									int x1 = Math.round(startX / secsize);
									int x2 = Math.round(arr[0] / secsize);
									int y1 = Math.round(startY / secsize);
									int y2 = Math.round(arr[1] / secsize);
									float distance = (float) Math.sqrt(ViewHelper.addSquaredDifference(y1, y2, (x1 - x2) * (x1 - x2)));
									DecimalFormat df2 = ViewHelper.createDecimalFormat(2);
									int x = 0;
									int y = 0;
									if (startX > arr[0])
										x = ViewHelper.differenceDivideAdd(arr[0], startX, 2, startX);
									else
										x = startX + (arr[0] - startX) / 2;
									if (startY > arr[1])
										y = ViewHelper.differenceDivideAdd(arr[1], startY, 2, startY);
									else
										y = startY + (arr[1] - startY) / 2;
									DrawSingleText dsl = new DrawSingleText(context, x + 10, y - 14,
											df2.format(distance), color, textSize);
									canvasnumberlayout.addView(dsl);
									startX = 0;
									startY = 0;
								}
							} else if (modCornerVal == 3)
							for (int i = 0; i < shape3ToPointD.size(); i++) {
								Integer[] arr = shape3ToPointD.get(i);
								if (endX >= arr[0] - fingureTolelence
										&& endX < arr[0] + fingureTolelence
										&& endY >= arr[1] - fingureTolelence
										&& endY < arr[1] + fingureTolelence) {
									if (islineDraw)
										canvaslinelayout.removeViewAt(canvaslinelayout.getChildCount() - 1);
									int color = toperLineColor;
									if (shape3shapeNameD.get(i) == 0)
										color = toLineColor;
									linev = new DrawShapeLine(context, startX, startY, arr[0],
											arr[1], color, 2, true);
									canvaslinelayout.addView(linev);
									islineDraw = true;
									isaddedLine = true;
									int x1 = Math.round(startX / secsize);
									int x2 = Math.round(arr[0] / secsize);
									int y1 = Math.round(startY / secsize);
									int y2 = Math.round(arr[1] / secsize);
									float distance = (float) Math.sqrt(ViewHelper.addSquaredDifference(y1, y2, (x1 - x2) * (x1 - x2)));
									DecimalFormat df2 = ViewHelper.createDecimalFormat(2);
									int x = 0;
									int y = 0;
									if (startX > arr[0])
										x = ViewHelper.differenceDivideAdd(arr[0], startX, 2, startX);
									else
										x = startX + (arr[0] - startX) / 2;
									if (startY > arr[1])
										y = ViewHelper.differenceDivideAdd(arr[1], startY, 2, startY);
									else
										y = startY + (arr[1] - startY) / 2;
									// Lines from corner 3 also put their label 14 px below the
									// midpoint.
									DrawSingleText dsl = new DrawSingleText(context, x + 10, y + 14,
											df2.format(distance), color, textSize);
									canvasnumberlayout.addView(dsl);
									startX = 0;
									startY = 0;
								}
							} else if (modCornerVal == 4)
							for (int i = 0; i < shape3ToPointE.size(); i++) {
								Integer[] arr = shape3ToPointE.get(i);
								if (endX >= arr[0] - fingureTolelence
										&& endX < arr[0] + fingureTolelence
										&& endY >= arr[1] - fingureTolelence
										&& endY < arr[1] + fingureTolelence) {
									if (islineDraw)
										canvaslinelayout.removeViewAt(canvaslinelayout.getChildCount() - 1);
									int color = toperLineColor;
									if (shape3shapeNameE.get(i) == 0)
										color = toLineColor;
									linev = new DrawShapeLine(context, startX, startY, arr[0],
											arr[1], color, 2, true);
									canvaslinelayout.addView(linev);
									islineDraw = true;
									isaddedLine = true;
									int x1 = Math.round(startX / secsize);
									int x2 = Math.round(arr[0] / secsize);
									int y1 = Math.round(startY / secsize);
									int y2 = Math.round(arr[1] / secsize);
									float distance = (float) Math.sqrt(ViewHelper.addSquaredDifference(y1, y2, (x1 - x2) * (x1 - x2)));
									DecimalFormat df2 = ViewHelper.createDecimalFormat(2);
									int x = 0;
									int y = 0;
									if (startX > arr[0])
										x = ViewHelper.differenceDivideAdd(arr[0], startX, 2, startX);
									else
										x = startX + (arr[0] - startX) / 2;
									if (startY > arr[1])
										y = ViewHelper.differenceDivideAdd(arr[1], startY, 2, startY);
									else
										y = startY + (arr[1] - startY) / 2;
									DrawSingleText dsl = new DrawSingleText(context, x + 10, y - 14,
											df2.format(distance), color, textSize);
									canvasnumberlayout.addView(dsl);
									startX = 0;
									startY = 0;
								}
							} else if (modCornerVal == 5)
							for (int i = 0; i < shape3ToPointF.size(); i++) {
								Integer[] arr = shape3ToPointF.get(i);
								if (endX >= arr[0] - fingureTolelence
										&& endX < arr[0] + fingureTolelence
										&& endY >= arr[1] - fingureTolelence
										&& endY < arr[1] + fingureTolelence) {
									if (islineDraw)
										canvaslinelayout.removeViewAt(canvaslinelayout.getChildCount() - 1);
									int color = toperLineColor;
									if (shape3shapeNameF.get(i) == 0)
										color = toLineColor;
									linev = new DrawShapeLine(context, startX, startY, arr[0],
											arr[1], color, 2, true);
									canvaslinelayout.addView(linev);
									islineDraw = true;
									isaddedLine = true;
									int x1 = Math.round(startX / secsize);
									int x2 = Math.round(arr[0] / secsize);
									int y1 = Math.round(startY / secsize);
									int y2 = Math.round(arr[1] / secsize);
									float distance = (float) Math.sqrt(ViewHelper.addSquaredDifference(y1, y2, (x1 - x2) * (x1 - x2)));
									DecimalFormat df2 = ViewHelper.createDecimalFormat(2);
									int x = 0;
									int y = 0;
									if (startX > arr[0])
										x = ViewHelper.differenceDivideAdd(arr[0], startX, 2, startX);
									else
										x = startX + (arr[0] - startX) / 2;
									if (startY > arr[1])
										y = ViewHelper.differenceDivideAdd(arr[1], startY, 2, startY);
									else
										y = startY + (arr[1] - startY) / 2;
									DrawSingleText dsl = new DrawSingleText(context, x + 10, y - 14,
											df2.format(distance), color, textSize);
									canvasnumberlayout.addView(dsl);
									startX = 0;
									startY = 0;
								}
							} else if (modCornerVal == 6)
							for (int i = 0; i < shape3ToPointG.size(); i++) {
								Integer[] arr = shape3ToPointG.get(i);
								if (endX >= arr[0] - fingureTolelence
										&& endX < arr[0] + fingureTolelence
										&& endY >= arr[1] - fingureTolelence
										&& endY < arr[1] + fingureTolelence) {
									if (islineDraw)
										canvaslinelayout.removeViewAt(canvaslinelayout.getChildCount() - 1);
									int color = toperLineColor;
									if (shape3shapeNameG.get(i) == 0)
										color = toLineColor;
									linev = new DrawShapeLine(context, startX, startY, arr[0],
											arr[1], color, 2, true);
									canvaslinelayout.addView(linev);
									islineDraw = true;
									isaddedLine = true;
									int x1 = Math.round(startX / secsize);
									int x2 = Math.round(arr[0] / secsize);
									int y1 = Math.round(startY / secsize);
									int y2 = Math.round(arr[1] / secsize);
									float distance = (float) Math.sqrt(ViewHelper.addSquaredDifference(y1, y2, (x1 - x2) * (x1 - x2)));
									DecimalFormat df2 = ViewHelper.createDecimalFormat(2);
									int x = 0;
									int y = 0;
									if (startX > arr[0])
										x = ViewHelper.differenceDivideAdd(arr[0], startX, 2, startX);
									else
										x = startX + (arr[0] - startX) / 2;
									if (startY > arr[1])
										y = ViewHelper.differenceDivideAdd(arr[1], startY, 2, startY);
									else
										y = startY + (arr[1] - startY) / 2;
									DrawSingleText dsl = new DrawSingleText(context, x + 10, y - 14,
											df2.format(distance), color, textSize);
									canvasnumberlayout.addView(dsl);
									startX = 0;
									startY = 0;
								}
							} else if (modCornerVal == 7)
							for (int i = 0; i < shape3ToPointH.size(); i++) {
								Integer[] arr = shape3ToPointH.get(i);
								if (endX >= arr[0] - fingureTolelence
										&& endX < arr[0] + fingureTolelence
										&& endY >= arr[1] - fingureTolelence
										&& endY < arr[1] + fingureTolelence) {
									if (islineDraw)
										canvaslinelayout.removeViewAt(canvaslinelayout.getChildCount() - 1);
									int color = toperLineColor;
									if (shape3shapeNameH.get(i) == 0)
										color = toLineColor;
									linev = new DrawShapeLine(context, startX, startY, arr[0],
											arr[1], color, 2, true);
									canvaslinelayout.addView(linev);
									islineDraw = true;
									isaddedLine = true;
									int x1 = Math.round(startX / secsize);
									int x2 = Math.round(arr[0] / secsize);
									int y1 = Math.round(startY / secsize);
									int y2 = Math.round(arr[1] / secsize);
									float distance = (float) Math.sqrt(ViewHelper.addSquaredDifference(y1, y2, (x1 - x2) * (x1 - x2)));
									DecimalFormat df2 = ViewHelper.createDecimalFormat(2);
									int x = 0;
									int y = 0;
									if (startX > arr[0])
										x = ViewHelper.differenceDivideAdd(arr[0], startX, 2, startX);
									else
										x = startX + (arr[0] - startX) / 2;
									if (startY > arr[1])
										y = ViewHelper.differenceDivideAdd(arr[1], startY, 2, startY);
									else
										y = startY + (arr[1] - startY) / 2;
									DrawSingleText dsl = new DrawSingleText(context, x + 10, y - 14,
											df2.format(distance), color, textSize);
									canvasnumberlayout.addView(dsl);
									startX = 0;
									startY = 0;
								}
							}
						// No target was under the last move position, so the provisional line is
						// removed and nothing is kept.
						if (!isaddedLine && islineDraw) {
							canvaslinelayout.removeViewAt(canvaslinelayout.getChildCount() - 1);
							islineDraw = false;
						}
					}
					break;
			}
			// Consuming every event keeps the move and up events of the gesture coming to this
			// listener.
			return true;
		}
	}

	/**
	 * Keeps the dragged end inside the rectangle: x is held between 392 and 686 dp and y between
	 * 196 and 392 dp, so a move to x 700 dp is pulled back to 686.
	 */
	private void restrictMovement() {
		if (endX < ResourceUtil.getDpAsPixelX(392))
			endX = ResourceUtil.getDpAsPixelX(392);
		else if (endX > ResourceUtil.getDpAsPixelX(686))
			endX = ResourceUtil.getDpAsPixelX(686);
		if (endY < ResourceUtil.getDpAsPixelX(196))
			endY = ResourceUtil.getDpAsPixelX(196);
		else if (endY > ResourceUtil.getDpAsPixelX(392))
			endY = ResourceUtil.getDpAsPixelX(392);
	}

	/**
	 * Gives a view a rounded outline; the touch listeners call it with stroke 2 while pressed and
	 * stroke 1 when released.
	 */
	private void drawRoundcornerRect(View v, int bgcolor, int cor, int strokeSize, int strokeColor) {
		GradientDrawable gd = ViewHelper.createGradientDrawable(bgcolor, 0);
		gd.setCornerRadius(cor);
		gd.setStroke(strokeSize, strokeColor);
		ResourceUtil.setBackgroundCompat(v, gd);
	}

	/**
	 * Adds one square keypad cell whose view id carries its value for KeypadTouchListener.
	 */
	private void createKey(LinearLayout keyposlay, int keyVal, int gridSize, int textColor, String text) {
		// Ids 1000 to 1002 are the first key in each column and get 10 dp of space above instead
		// of 9.
		int paddingTop = ResourceUtil.getDpAsPixelX(keyVal < 1003 ? 10 : 9);
		LinearLayout.LayoutParams layParam = new LinearLayout.LayoutParams(gridSize, gridSize);
		layParam.setMargins(0, paddingTop, 0, 0);
		TextView tv = new TextView(context);
		ViewHelper.setTextColorAndId(tv, text, textColor, keyVal);
		// The decimal key gets a larger text size than the digits.
		ResourceUtil.setScaledTextSize(tv, ResourceUtil.getTextSizeForResolution(keyVal == 1010 ? 36 : 22));
		tv.setGravity(Gravity.CENTER);
		ResourceUtil.setBackgroundCompat(tv, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_11_14")));
		tv.setOnTouchListener(new KeypadTouchListener());
		keyposlay.addView(tv, layParam);
	}

	/**
	 * Reached only for views whose click listener is this view and whose touch listener lets the
	 * click through.
	 */
	@Override
	public void onClick(View view) {

		switch (view.getId()) {
			case R.id.checkbtn:
				showAns();
				break;
			case R.id.hintbtn:
				// The view's context must be an Activity, or this cast throws.
				HintDialogClass hintDialogClass = new HintDialogClass((Activity) getContext(), "t1_02_01");
				hintDialogClass.show();
				break;
			case R.id.welldoneclosemsgbtn:
				// Closing hides the message, lifts the keypad cover and re-enables the field and
				// check button so another answer can be tried.
				if (welldonealtmsglayout.getVisibility() == View.VISIBLE)
					ResourceUtil.animateScaleFade(welldonealtmsglayout, ResourceUtil.getDpAsPixelX(480), ResourceUtil.getDpAsPixelX(54), 1, 0, 200, 0);
				if (keypadtopLayout.getVisibility() == VISIBLE) {
					keypadtopLayout.setVisibility(View.INVISIBLE);
					keypadtopLayout.setClickable(false);
				}
				areaedittext.setEnabled(true);
				if (checkbtn.getVisibility() == View.INVISIBLE)
					checkbtn.setVisibility(View.VISIBLE);
				break;
		}

	}

	/**
	 * Runs a fade and a slide together with the same duration and start offset; showAns uses it to
	 * fade the message in while it rises 60 dp into place.
	 */
	private void animSet(View view, float start, float end, int duration, int startoffset, float startXVal,
						 float endXVal, float startYVal, float endYVal) {
		AlphaAnimation aniAlpha = ViewHelper.clearAndCreateAlpha(view, start, end);
		aniAlpha.setDuration(duration);
		aniAlpha.setStartOffset(startoffset);
		aniAlpha.setFillAfter(true);

		TranslateAnimation animation2 = new TranslateAnimation(startXVal, endXVal, startYVal,
				endYVal);
		animation2.setDuration(duration);
		AnimationSet set = ViewHelper.translateOffsetAnimationSet(animation2, startoffset, true, true);
		ViewHelper.fillAndAddTwo(set, true, aniAlpha, animation2);
		view.startAnimation(set);
	}

	/**
	 * Checks the typed area, shows the matching message, then disables the field and hides the
	 * check button until the message is closed or reset is used.
	 */
	private void showAns() {
		String modVal = areaedittext.getText().toString();
		// Empty text or a lone decimal point is rejected with a toast, since neither can be parsed
		// as a number.
		if (modVal.length() > 0 && !modVal.equalsIgnoreCase(".")) {
			// Keypad input holds only digits and at most one point, so values such as "12", "11.8"
			// or ".5" parse here.
			Float getVal = Float.parseFloat(modVal);
			// The field turns to its correct-answer background only for an accepted value; "12."
			// parses to 12 but is still rejected because of the trailing point.
			if (getVal >= shape3Ans-0.3f && getVal <= shape3Ans+0.3f && !modVal.endsWith("."))
				ResourceUtil.setBackgroundCompat(areaedittext, new BitmapDrawable(
						getResources(), ResourceUtil.getPngBitmap("t1_02_10")));

			// On a correct answer the close button is hidden and disabled, so only reset unlocks
			// the screen; "11.8" lands here, while "13" goes to the else branch.
			if (getVal >= shape3Ans-0.3f && getVal <= shape3Ans+0.3f && !modVal.endsWith(".")) {
				if (welldoneclosemsgbtn.getVisibility() == View.VISIBLE) {
					welldoneclosemsgbtn.setVisibility(View.INVISIBLE);
					welldoneclosemsgbtn.setEnabled(false);
				}
				welldoneclosemsgbtn.setEnabled(false);
				welldonemsgtxtview.setText("Well Done! You have correctly calculated the area of this shape.");
				welldonemsgtxtview.setBackgroundColor(Color.parseColor("#0f9c59"));
				if (welldonealtmsglayout.getVisibility() == View.INVISIBLE) {
					animSet(welldonealtmsglayout,0, 1f, 200, 0, 0, 0, ResourceUtil.getDpAsPixelX(60), 0);
					welldonealtmsglayout.setVisibility(View.VISIBLE);
				}
			} else {
				// On a wrong answer the close button is shown and enabled so the learner can
				// dismiss the message and try again.
				if (welldoneclosemsgbtn.getVisibility() == View.INVISIBLE)
					welldoneclosemsgbtn.setVisibility(View.VISIBLE);
				welldoneclosemsgbtn.setEnabled(true);
				welldonemsgtxtview.setText("That is incorrect.");
				welldonemsgtxtview.setBackgroundColor(Color.parseColor("#f44639"));
				if (welldonealtmsglayout.getVisibility() == View.INVISIBLE) {
					animSet(welldonealtmsglayout,0, 1f, 200, 0, 0, 0, ResourceUtil.getDpAsPixelX(60), 0);
					welldonealtmsglayout.setVisibility(View.VISIBLE);
				}
			}
			// After either result the keypad cover is shown and made clickable, and the field and
			// check button are disabled or hidden.
			if (keypadtopLayout.getVisibility() == View.INVISIBLE) {
				keypadtopLayout.setVisibility(View.VISIBLE);
				keypadtopLayout.setClickable(true);
			}
			areaedittext.setEnabled(false);
			if (checkbtn.getVisibility() == View.VISIBLE)
				checkbtn.setVisibility(View.INVISIBLE);
		} else
			AppUtils.showToast(context, "Please enter a valid number!", 2, true);
	}

	/**
	 * Schedules the clip to start after dT milliseconds; the mode argument is not read.
	 */
	private void playMyAudio(final int mode, final String audioName, int dT) {
		postThreadDelayed(new Runnable() {

			@Override
			public void run() {
				// When the clip ends, the player is released and the intro overlay fades out over
				// 100 ms with fillAfter keeping it transparent, after which it stops taking clicks
				// and the keypad cover is hidden.
				MediaPlayer.OnCompletionListener listener = new MediaPlayer.OnCompletionListener() {
					@Override
					public void onCompletion(MediaPlayer player) {
						player.release();
						AlphaAnimation animation1 = new AlphaAnimation(1.0f, 0.0f);
						animation1.setDuration(100);
						animation1.setStartOffset(0);
						animation1.setFillAfter(true);
						upperlayout.startAnimation(animation1);
						upperlayout.setClickable(false);
						keypadtopLayout.setVisibility(INVISIBLE);
						keypadtopLayout.setClickable(false);
					}
				};


				ResourceUtil.playAudio(audioName, listener);

			}
		}, dT);
	}

	/**
	 * Shared by digit keys, the decimal key, backspace and Enter: ACTION_DOWN shows the pressed
	 * image and ACTION_UP restores it and performs the edit.
	 */
	class KeypadTouchListener implements OnTouchListener {

		@Override
		public boolean onTouch(View view, MotionEvent event) {
			// Enter has its own pressed image; every other key uses the common one.
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				String endStr = "t1_11_15";
				if (view.getId() == R.id.imageViewEnter)
					endStr = "t1_02_28";
				ResourceUtil.setBackgroundCompat(view, new BitmapDrawable(
						getResources(), ResourceUtil.getPngBitmap(endStr)));
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				int keyid = view.getId();
				// Deletes at cursorPos and keeps the position ResourceUtil returns, so the next
				// insert lands where the deletion happened.
				if (keyid == R.id.imageViewBckSp) {
					ResourceUtil.setBackgroundCompat(view, new BitmapDrawable(
							getResources(), ResourceUtil.getPngBitmap(
									"t1_11_14")));
					cursorPos = ResourceUtil.deleteCharAt(modEditTxt, cursorPos);
				} else if (keyid == R.id.imageViewEnter) {
					ResourceUtil.setBackgroundCompat(view, new BitmapDrawable(
							getResources(), ResourceUtil.getPngBitmap(
									"t1_02_27")));
					// Enter returns straight after checking, leaving modStr as it was, which is
					// correct because the text did not change.
					showAns();
					return true;
				} else {
					ResourceUtil.setBackgroundCompat(view, new BitmapDrawable(
							getResources(), ResourceUtil.getPngBitmap(
									"t1_11_14")));
					// Up to 2 characters without a point, up to 5 once a point is present or being
					// typed: "12" refuses a third digit, accepts "." to become "12.", then takes
					// digits up to "12.34".
					int len = 2;
					if (modStr.contains(".") || keyid == 1010)
						len = 5;
					if (modStr.length() < len) {
						// The point is inserted only if the text has none yet; digits insert the
						// value carried in the key's id.
						if (keyid == 1010) {
							if (!modStr.contains("."))
								cursorPos = ResourceUtil.insertTextAt(modEditTxt, ".", cursorPos);
						} else
							cursorPos = ResourceUtil.insertTextAt(modEditTxt, String.valueOf(keyid % 1000), cursorPos);
					}
				}
				// Refreshed after every edit so the length and point checks on the next key see
				// the current text.
				modStr = modEditTxt.getText().toString();
			}
			return true;
		}
	}

	/**
	 * Swaps pressed and released images on the check button and thickens the hint button's outline
	 * while pressed.
	 */
	class buttonTouchListener implements OnTouchListener {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					if (v == hintbtn) {
						drawRoundcornerRect(hintbtn, hintbgColor, corRadius, 2, resetstrokeColor);
						return false;
					}
					ResourceUtil.setBackgroundCompat(v, new BitmapDrawable(
							getResources(), ResourceUtil.getPngBitmap("t1_03_04")));
					break;
				case MotionEvent.ACTION_UP:
					if (v == hintbtn) {
						drawRoundcornerRect(hintbtn, hintbgColor, corRadius, 1, resetstrokeColor);
						return false;
					}
					ResourceUtil.setBackgroundCompat(v, new BitmapDrawable(
							getResources(), ResourceUtil.getPngBitmap("t1_03_03")));
					break;
				default:
					break;
			}
			// Returning false lets the button process the touch itself, so its click listener
			// still fires.
			return false;
		}

	}

	/**
	 * Turns a tap on the answer field into keypad focus without the system keyboard.
	 */
	class EditTextTouchListener implements OnTouchListener {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					v.requestFocus();
					InputMethodManager inputManager = (InputMethodManager)
							getContext().getSystemService(
									Context.INPUT_METHOD_SERVICE);

					// The soft keyboard is hidden on every touch so text can only come from the
					// custom keypad.
					inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
					ResourceUtil.setBackgroundCompat(v,
							new BitmapDrawable(getResources(), ResourceUtil
									.getPngBitmap("t1_02_09")));
					break;
				case MotionEvent.ACTION_UP:
					ResourceUtil.setBackgroundCompat(v,
							new BitmapDrawable(getResources(), ResourceUtil
									.getPngBitmap("t1_02_18")));

					// Touching the field hides the keypad cover if it is still showing.
					if (keypadtopLayout.getVisibility() == View.VISIBLE) {
						keypadtopLayout
								.setVisibility(View.INVISIBLE);
						keypadtopLayout.setClickable(false);
					}
					// The cursor always moves to the end of the text, because this listener
					// consumes the touch and the field never places its own cursor.
					modEditTxt = (EditText) v;
					modStr = modEditTxt.getText().toString();
					cursorPos = modStr.length();
					break;

			}
			// Consuming the touch stops the field's own touch handling, including selection and
			// cursor placement.
			return true;
		}
	}

	/**
	 * Outlined buttons: the stroke thickens while pressed, and the action runs on any ACTION_UP,
	 * since there is no check that the finger is still over the button.
	 */
	class MyButtonTouchListener implements OnTouchListener {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					drawRoundcornerRect(v, hintbgColor, corRadius, 2, resetstrokeColor);
					break;
				case MotionEvent.ACTION_UP:
					drawRoundcornerRect(v, hintbgColor, corRadius, 1, resetstrokeColor);
					// Reset clears every drawn line, marker and length label, empties the answer,
					// and undoes each lock showAns applied, including hiding the message and
					// re-enabling the field.
					if (v == resetbtn) {
						canvaslinelayout.removeAllViews();
						canvascirclelayout.removeAllViews();
						canvasnumberlayout.removeAllViews();
						areaedittext.setText("");
						modStr = "";
						cursorPos = 0;
						if (welldonealtmsglayout.getVisibility() == View.VISIBLE)
							ResourceUtil.animateScaleFade(welldonealtmsglayout, ResourceUtil.getDpAsPixelX(480), ResourceUtil.getDpAsPixelX(54), 1, 0, 200, 0);
						if (checkbtn.getVisibility() == View.INVISIBLE)
							checkbtn.setVisibility(View.VISIBLE);
						ResourceUtil.setBackgroundCompat(areaedittext,
								new BitmapDrawable(getResources(), ResourceUtil
										.getPngBitmap("t1_02_18")));
						areaedittext.setEnabled(true);
						if (keypadtopLayout.getVisibility() == View.VISIBLE) {
							keypadtopLayout.setVisibility(View.INVISIBLE);
							keypadtopLayout.setClickable(false);
						}
					} else if (v == showAnsbtn) {
						// Shows a dialog for the answer image; nothing on the canvas or in the
						// answer field changes.
						HintDialogClass hintDialogClass = new HintDialogClass((Activity) getContext(), "t1_10_03");
						hintDialogClass.show();
					}
					break;

			}
			// Returning true consumes the touch, which is why these buttons never reach onClick.
			return true;
		}
	}

}
