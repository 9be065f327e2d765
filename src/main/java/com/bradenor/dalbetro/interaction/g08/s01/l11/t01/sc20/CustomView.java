/*
 * Builds an interactive screen where the learner draws construction lines between fixed points of
 * a five-corner figure over an arc, sees each line's length in grid cells, and types the coloured
 * region's area on a custom keypad. The constructor inflates the layout. loadContainer then wires
 * the views and draws the figure, createClicableForShape2 builds each corner's target lists, and
 * initKeyboard builds the keys. PointTouchListener turns drags on the figure into lines and labels
 * on three overlay layers, which reset clears. The keypad and edit-text listeners share
 * modEditTxt, modStr and the static cursorPos, and both Enter and the check button call showAns,
 * which accepts the value when it lies within 0.3 of shape2Ans.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l11.t01.sc20;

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
import com.bradenor.dalbetro.interaction.g08.s01.l11.t01.sc02Common.DrawMyGrid;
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
 * Hint, check and message-close clicks arrive through onClick. Reset and show-answer act inside
 * MyButtonTouchListener instead, because that listener consumes their touches.
 */
public class CustomView extends DisposableRelativeLayout implements
		View.OnClickListener {
	/**
	 * Static, so every instance shares one insertion point. It is an index into modEditTxt's text.
	 * The insert and delete helpers return its new value, touching the field sets it to the text
	 * length, and reset sets it to 0.
	 */
	public static int cursorPos;

	public RelativeLayout toplayout, upperlayout, keypadtopLayout, bottombarlayout,
			keypadLayout;

	/**
	 * Drawing layers. The grid, figure and letters go into canvasbacklayout and stay for the
	 * screen's life. The learner's lines, the corner markers and the length labels go into the
	 * other three layers, which reset empties.
	 */
	public RelativeLayout canvasbacklayout, canvaslinelayout, canvascirclelayout,
			canvasnumberlayout;

	public TextView textView1;

	public Context context;
	/**
	 * Holds the list returned after the arc view is added, extended with the five corners of
	 * shape2 so that DrawOnlyShape receives them in order.
	 */
	public ArrayList<Integer[]> shapePointList;

	/**
	 * Flags paired by index with the matching shape2ToPoint list. A flag of 0 draws the finished
	 * line in toLineColor. Any other value uses toperLineColor and, for corners B, C and E, also
	 * writes a primed label at the target.
	 */
	public ArrayList<Integer> shape2shapeNameA;
	public ArrayList<Integer> shape2shapeNameB;
	public ArrayList<Integer> shape2shapeNameC;
	public ArrayList<Integer> shape2shapeNameD;
	public ArrayList<Integer> shape2shapeNameE;

	/**
	 * Allowed end points for a line that starts at corner index 0 to 4 of shape2. ACTION_UP only
	 * accepts a release inside the hit box of one of these points.
	 */
	public ArrayList<Integer[]> shape2ToPointA;
	public ArrayList<Integer[]> shape2ToPointB;
	public ArrayList<Integer[]> shape2ToPointC;
	public ArrayList<Integer[]> shape2ToPointD;
	public ArrayList<Integer[]> shape2ToPointE;

	/**
	 * Expected area. showAns accepts any entry from 3.84 to 4.44, which is this value plus or
	 * minus 0.3.
	 */
	public final float shape2Ans = 4.14f;

	public RelativeLayout welldonealtmsglayout;
	public Button welldoneclosemsgbtn;
	public TextView welldonemsgtxtview;

	/**
	 * Last known text of modEditTxt. KeypadTouchListener checks its digit limit against this
	 * length, so the value must be refreshed after every edit.
	 */
	public String modStr = "";
	public EditText modEditTxt, areaedittext;

	public LinearLayout keypadCol1, keypadCol2, keypadCol3;

	public Button resetbtn;
	public Button checkbtn;
	public RelativeLayout rootContainer;

	/**
	 * Corners of the figure in pixels, indices 0 to 4. Three corners sit at y 393 dp (x 342, 638
	 * and 491) and two at y 294 dp (x 393 and 587). The target lists reuse these same arrays, so
	 * changing a value moves both the corner and every target that refers to it.
	 */
	public Integer[][] shape2 = new Integer[][] {
			{ ResourceUtil.getDpAsPixelX(342), ResourceUtil.getDpAsPixelX(393) },
			{ ResourceUtil.getDpAsPixelX(393), ResourceUtil.getDpAsPixelX(294) },
			{ ResourceUtil.getDpAsPixelX(587), ResourceUtil.getDpAsPixelX(294) },
			{ ResourceUtil.getDpAsPixelX(638), ResourceUtil.getDpAsPixelX(393) },
			{ ResourceUtil.getDpAsPixelX(491), ResourceUtil.getDpAsPixelX(393) } };

	public ArrayList<String> shape2Text = new ArrayList<String>();

	/**
	 * Letter positions, each 10 to 20 dp from its corner in shape2. The order must match
	 * shape2Text.
	 */
	public Integer[][] shape2TextPos = new Integer[][] {
			{ ResourceUtil.getDpAsPixelX(324), ResourceUtil.getDpAsPixelX(413) },
			{ ResourceUtil.getDpAsPixelX(406), ResourceUtil.getDpAsPixelX(284) },
			{ ResourceUtil.getDpAsPixelX(567), ResourceUtil.getDpAsPixelX(284) },
			{ ResourceUtil.getDpAsPixelX(650), ResourceUtil.getDpAsPixelX(413) },
			{ ResourceUtil.getDpAsPixelX(486), ResourceUtil.getDpAsPixelX(413) } };

	public Button hintbtn, showAnsbtn;

	/**
	 * Centre and radius of the arc, in pixels. The centre sits 1 dp left of corner index 4, and
	 * 393 - 147 = 246 dp puts the top of the arc one dp inside the 245 dp limit in
	 * restrictMovement.
	 */
	public int[] circleInitPt = { ResourceUtil.getDpAsPixelX(490),
			ResourceUtil.getDpAsPixelX(393) };
	public int circleRadius = ResourceUtil.getDpAsPixelX(147);

	public View myGridView;

	/**
	 * Index into shape2 of the corner where the current drag started, or -1 when ACTION_DOWN found
	 * no corner. Every later step of the gesture checks this value.
	 */
	public int modCornerVal;

	/**
	 * Counts of primed labels drawn per corner. Only indices 1, 2 and 4 are ever raised, and each
	 * raise adds one more mark to that corner's next label.
	 */
	public int[] perpendicularLineNo = { 0, 0, 0, 0, 0 };

	/**
	 * Width and height of each key in dp, before conversion to pixels.
	 */
	public final int sellSize = 49;
	/**
	 * Half-width of the square hit box around corners and targets. A touch counts for point x when
	 * it lies in [x - 24 dp, x + 24 dp), and the same holds for y. Any two corners are at least 51
	 * dp apart on one axis, so no two corner boxes overlap.
	 */
	public final int fingureTolelence = ResourceUtil.getDpAsPixelX(24);
	/**
	 * The start is the snapped corner of the current drag. The end is the last finger position
	 * after restrictMovement has clamped it.
	 */
	public int startX, startY, endX, endY;
	/**
	 * True while the newest child of canvaslinelayout is a line from this gesture, so the next
	 * move or release knows there is a view to remove.
	 */
	public boolean islineDraw = false;

	public int textSize = (int) ResourceUtil.getScaledTextSize(16);
	public int textColorId = Color.parseColor("#D8195F");
	
	/**
	 * Colour for lines to targets with a non-zero flag. toLineColor is used for flag 0.
	 */
	public int toperLineColor = Color.parseColor("#0097A7");
	public int toLineColor = Color.parseColor("#EC417A");
	public int defaultLineColor = Color.parseColor("#383838");
	public int toPointCircleColorId = Color.parseColor("#30EF3C79");
	public int toPointRectColorId = Color.parseColor("#300AC2Dc");
	public int toRadius = ResourceUtil.getDpAsPixelX(24);

	public int msgCorrectColor = Color.parseColor("#0E9D58");
	public int msgWrongColor = Color.parseColor("#D8195F");

	public int corRadius = ResourceUtil.getDpAsPixelX(16);
	public int hintbgColor = Color.parseColor("#00000000");
	public int resetstrokeColor = Color.parseColor("#42A5F5");
	
	/**
	 * Size of one grid cell in pixels. Line lengths are reported in whole-cell steps measured with
	 * this value.
	 */
	public int secsize = ResourceUtil.getDpAsPixelX(50);

	/**
	 * The layout is inflated and added before loadContainer runs, because every findViewById there
	 * searches this view's children. lessonPrefix is set before any image or sound is loaded by
	 * name. The intro sound is queued with no delay. The destroy listener disposes the views and
	 * releases the media player when the screen goes away.
	 */
	public CustomView(Context context) {
		super(context);

		ResourceUtil.lessonPrefix = "cbse_g08_s01_l11";
		this.context = context;

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) inflater.inflate(
				R.layout.cbse_g08_s01_l11_t01_sc02, null);
		this.addView(rootContainer);

		loadContainer();

		playMyAudio(1, "cbse_g08_s01_l11_01_sc10_10", 0);

		ResourceUtil.forceGcAndNotify();
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
	}

	/**
	 * Runs once from the constructor. It looks up every view, gives each its background, attaches
	 * the listeners and then draws the figure.
	 */
	private void loadContainer() {
		toplayout = (RelativeLayout) findViewById(R.id.toplayout);
		ResourceUtil.setBackgroundCompat(toplayout, new BitmapDrawable(getResources(),
				ResourceUtil.getPngBitmap("t1_02_02")));

		bottombarlayout = (RelativeLayout) findViewById(R.id.bottombarlayout);
		ResourceUtil.setBackgroundCompat(bottombarlayout, new BitmapDrawable(getResources(),
				ResourceUtil.getPngBitmap("t1_02_03")));

		textView1 = (TextView) findViewById(R.id.textView1);
		textView1.setText("Find the area of the coloured region.");

		canvasbacklayout = (RelativeLayout) findViewById(R.id.canvasbacklayout);
		canvaslinelayout = (RelativeLayout) findViewById(R.id.canvaslinelayout);
		canvascirclelayout = (RelativeLayout) findViewById(R.id.canvascirclelayout);
		canvasnumberlayout = (RelativeLayout) findViewById(R.id.canvasnumberlayout);

		keypadLayout = (RelativeLayout) findViewById(R.id.keypadLayout);
		ResourceUtil.setBackgroundCompat(keypadLayout, new BitmapDrawable(getResources(),
				ResourceUtil.getPngBitmap("t1_11_07")));

		keypadtopLayout = (RelativeLayout) findViewById(R.id.keypadtopLayout);
		// Starts clickable. It is hidden when the intro sound ends, when the message is closed,
		// when the field is touched and when reset runs.
		keypadtopLayout.setClickable(true);

		checkbtn = (Button) findViewById(R.id.checkbtn);
		ResourceUtil.setBackgroundCompat(checkbtn, new BitmapDrawable(getResources(),
				ResourceUtil.getPngBitmap("t1_03_03")));
		checkbtn.setOnClickListener(this);
		// buttonTouchListener returns false, so the press images are swapped and the click still
		// reaches onClick.
		checkbtn.setOnTouchListener(new buttonTouchListener());

		resetbtn = (Button) findViewById(R.id.resetbtn);
		drawRoundcornerRect(resetbtn, hintbgColor, corRadius, 1, resetstrokeColor);
		// MyButtonTouchListener consumes the event, so reset and show-answer act on release inside
		// that listener and never reach onClick.
		resetbtn.setOnTouchListener(new MyButtonTouchListener());

		showAnsbtn = (Button) findViewById(R.id.showAnsbtn);
		drawRoundcornerRect(showAnsbtn, hintbgColor, corRadius, 1, resetstrokeColor);
		showAnsbtn.setOnTouchListener(new MyButtonTouchListener());

		hintbtn = (Button) findViewById(R.id.hintbtn);
		drawRoundcornerRect(hintbtn, hintbgColor, corRadius, 1, resetstrokeColor);
		hintbtn.setOnTouchListener(new buttonTouchListener());
		hintbtn.setOnClickListener(this);

		welldonealtmsglayout = (RelativeLayout) findViewById(R.id.welldonealtmsglayout);
		ResourceUtil.setBackgroundCompat(welldonealtmsglayout, new BitmapDrawable(
				getResources(), ResourceUtil.getPngBitmap("t1_02_12")));
		welldonemsgtxtview = (TextView) findViewById(R.id.welldonemsgtxtview);
		welldoneclosemsgbtn = (Button) findViewById(R.id.welldoneclosemsgbtn);
		ResourceUtil.setBackgroundCompat(welldoneclosemsgbtn,
				new BitmapDrawable(getResources(),
						ResourceUtil.getPngBitmap("t1_02_11")));
		welldoneclosemsgbtn.setOnClickListener(this);

		upperlayout = (RelativeLayout) findViewById(R.id.upperlayout);
		// Clickable until the intro sound completes; at that point it fades out and stops taking
		// clicks.
		upperlayout.setClickable(true);

		areaedittext = (EditText) findViewById(R.id.areaedittext);
		ResourceUtil.setBackgroundCompat(areaedittext, new BitmapDrawable(getResources(),
				ResourceUtil.getPngBitmap("t1_02_18")));
		// The custom listener consumes every touch, so the system keyboard stays hidden and the
		// on-screen keypad does the typing. Long-press is turned off, which removes the text
		// selection menu.
		areaedittext.setOnTouchListener(new EditTextTouchListener());
		areaedittext.setLongClickable(false);

		keypadCol1 = (LinearLayout) findViewById(R.id.keypadCol1);
		keypadCol2 = (LinearLayout) findViewById(R.id.keypadCol2);
		keypadCol3 = (LinearLayout) findViewById(R.id.keypadCol3);

		// ////Draw Custom View Start /////
		canvasbacklayout.addView(new DrawMyGrid(context));

		// The arc is added first. The list that comes back then receives the five corners, giving
		// DrawOnlyShape the outline to fill.
		shapePointList = ViewHelper
				.addViewToListLayout(
						canvasbacklayout,
						new DrawMyArc(context, Color.parseColor("#FFECB3"),
								Color.parseColor("#cacaca"), circleInitPt,
								circleRadius, 180, 180, 130));
		for (int i = 0; i < shape2.length; i++) {
			shapePointList.add(shape2[i]);
		}
		myGridView = new DrawOnlyShape(context, shapePointList,
				Color.parseColor("#EEEEEE"), Color.parseColor("#cacaca"), 255,
				2);
		// Only this view gets the drawing listener, so lines can only start on its area. Event
		// coordinates are local to this view and are compared directly with shape2.
		myGridView.setOnTouchListener(new PointTouchListener());
		myGridView.setOnClickListener(this);

		canvasbacklayout.addView(myGridView);

		canvasbacklayout.addView(new DrawMyArc(context, Color
				.parseColor("#607D8C"), Color.parseColor("#607D8C"),
				circleInitPt, 3, 0, 360, 130));

		// ///// add text start /////////////////
		shape2Text.add("A");
		shape2Text.add("B");
		shape2Text.add("C");
		shape2Text.add("D");
		// The list returned here is then filled with the five letter positions, in the same order
		// as the letters.
		shapeTxtPointList = ViewHelper.addAndCreateList(shape2Text, "E");

		for (int i = 0; i < shape2TextPos.length; i++) {
			shapeTxtPointList.add(shape2TextPos[i]);
		}
		canvasbacklayout.addView(new DrawText(context, shapeTxtPointList, shape2Text,
				textColorId, textSize));
		// ////////////////add text End///////////////////

		createClicableForShape2();
		// Runs last, after areaedittext has been found, because it focuses that field and makes it
		// the keypad's target.
		initKeyboard();

		// ////Draw Custom View End //////

	}

	/**
	 * Positions handed to DrawText; index i holds the place for shape2Text entry i.
	 */
	public ArrayList<Integer[]> shapeTxtPointList;

	/**
	 * Builds each corner's target points and matching colour flags. Targets reuse arrays from
	 * shape2 plus three extra points: A at (393, 393) dp straight below corner 1, C at (587, 393)
	 * dp straight below corner 2, and E at (491, 244) dp straight above corner 4. Lines to those
	 * extra points are therefore vertical. Each addAndCreateList call takes the finished flag list
	 * and a flag value and returns the next target list, so the calls must stay in this order.
	 */
	private void createClicableForShape2() {

		Integer A[] = new Integer[2];
		A[0] = ResourceUtil.getDpAsPixelX(393);
		A[1] = ResourceUtil.getDpAsPixelX(393);

		Integer C[] = new Integer[2];
		C[0] = ResourceUtil.getDpAsPixelX(587);
		C[1] = ResourceUtil.getDpAsPixelX(393);

		Integer E[] = new Integer[2];
		E[0] = ResourceUtil.getDpAsPixelX(491);
		E[1] = ResourceUtil.getDpAsPixelX(244);

		shape2ToPointA = new ArrayList<Integer[]>();
		shape2shapeNameA = new ArrayList<Integer>();
		// Corner index 0 can reach only corner index 2.
		shape2ToPointA.add(shape2[2]);

		shape2ToPointB = ViewHelper.addAndCreateList(shape2shapeNameA, 0);
		shape2shapeNameB = new ArrayList<Integer>();
		// Corner index 1 can reach corner index 3 and the point straight below itself.
		shape2ToPointB.add(shape2[3]);
		shape2shapeNameB.add(0);
		shape2ToPointB.add(A);

		shape2ToPointC = ViewHelper.addAndCreateList(shape2shapeNameB, 1);
		shape2shapeNameC = new ArrayList<Integer>();
		// Corner index 2 can reach corner index 0 and the point straight below itself.
		shape2ToPointC.add(shape2[0]);
		shape2shapeNameC.add(0);
		shape2ToPointC.add(C);

		shape2ToPointD = ViewHelper.addAndCreateList(shape2shapeNameC, 1);
		shape2shapeNameD = new ArrayList<Integer>();
		// Corner index 3 can reach only corner index 1.
		shape2ToPointD.add(shape2[1]);

		shape2ToPointE = ViewHelper.addAndCreateList(shape2shapeNameD, 0);
		shape2shapeNameE = new ArrayList<Integer>();
		// Corner index 4 has three targets. Corners 1 and 2 carry flag 0, and the point above the
		// corner carries flag 1, so only that last target gets toperLineColor and a primed label.
		shape2ToPointE.add(shape2[1]);
		shape2shapeNameE.add(0);
		shape2ToPointE.add(shape2[2]);
		shape2shapeNameE.add(0);
		shape2ToPointE.add(E);
		shape2shapeNameE.add(1);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.hintbtn:
			// The context is cast to Activity, so this view must be created with an Activity
			// context; otherwise the cast throws ClassCastException.
			new HintDialogClass((Activity) getContext(), "t1_02_01").show();
			break;
		// Closing the message after a wrong answer returns the screen to input: the message scales
		// out, the cover layout hides, and the field and check button come back. After a correct
		// answer the close button is hidden, so only reset can restore input.
		case R.id.welldoneclosemsgbtn: {
			if (welldonealtmsglayout.getVisibility() == View.VISIBLE) {
				ResourceUtil.animateScaleFade(welldonealtmsglayout,
						ResourceUtil.getDpAsPixelX(480),
						ResourceUtil.getDpAsPixelX(54), 1, 0, 200, 0);
			}
			if (keypadtopLayout.getVisibility() == View.VISIBLE) {
				keypadtopLayout.setVisibility(View.INVISIBLE);
				keypadtopLayout.setClickable(false);
			}
			areaedittext.setEnabled(true);
			if (checkbtn.getVisibility() == View.INVISIBLE) {
				checkbtn.setVisibility(View.VISIBLE);
			}

		}
			break;

		case R.id.checkbtn:
			// Runs the same check as the keypad's Enter key.
			showAns();
			break;
		default:
			break;
		}
	}

	/**
	 * Gives a view a rounded, outlined background. The touch listeners call it with stroke 2 on
	 * press and stroke 1 on release to show the pressed state without images.
	 */
	private void drawRoundcornerRect(View view, int color, int corRds,
			int strokeWidth, int strokeColor) {

		GradientDrawable gradient = ViewHelper.createGradientDrawable(color, 0);
		gradient.setCornerRadius(corRds);
		gradient.setStroke(strokeWidth, strokeColor);
		ResourceUtil.setBackgroundCompat(view, gradient);
	}

	/**
	 * Press feedback for the check and hint buttons. The hint button swaps its stroke width, and
	 * any other button swaps between the two check images. Returning false lets the platform still
	 * run the click.
	 */
	class buttonTouchListener implements View.OnTouchListener {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN: {
				if (v == hintbtn) {
					drawRoundcornerRect(hintbtn, hintbgColor, corRadius, 2,
							resetstrokeColor);
				} else {
					ResourceUtil.setBackgroundCompat(v, new BitmapDrawable(getResources(),
							ResourceUtil.getPngBitmap("t1_03_04")));
				}

			}
				break;

			case MotionEvent.ACTION_UP: {
				if (v == hintbtn) {

					drawRoundcornerRect(hintbtn, hintbgColor, corRadius, 1,
							resetstrokeColor);
				} else {
					ResourceUtil.setBackgroundCompat(v, new BitmapDrawable(getResources(),
							ResourceUtil.getPngBitmap("t1_03_03")));
				}
			}
				break;

			default:
				break;
			}

			return false;
		}

	}

	/**
	 * Press feedback plus the action for reset and show-answer. The action fires on ACTION_UP
	 * whether or not the finger is still over the button, and returning true keeps onClick from
	 * running.
	 */
	class MyButtonTouchListener implements View.OnTouchListener {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN: {

				drawRoundcornerRect(v, hintbgColor, corRadius, 2,
						resetstrokeColor);

			}
				break;

			case MotionEvent.ACTION_UP: {

				drawRoundcornerRect(v, hintbgColor, corRadius, 1,
						resetstrokeColor);

				if (v == resetbtn) {
					// Clears the lines, markers and length labels but leaves the figure in
					// canvasbacklayout.
					canvaslinelayout.removeAllViews();
					canvascirclelayout.removeAllViews();
					canvasnumberlayout.removeAllViews();
					areaedittext.setText("");
					modStr = "";
					// Zeroing the counts makes the next primed label start again with one mark.
					for (int i = 0; i < perpendicularLineNo.length; i++) {
						perpendicularLineNo[i] = 0;
					}
					cursorPos = 0;

					if (welldonealtmsglayout.getVisibility() == View.VISIBLE) {
						ResourceUtil.animateScaleFade(welldonealtmsglayout,
								ResourceUtil.getDpAsPixelX(480),
								ResourceUtil.getDpAsPixelX(54), 1, 0, 200, 0);
					}

					if (checkbtn.getVisibility() == View.INVISIBLE) {
						checkbtn.setVisibility(View.VISIBLE);
					}

					// Restores the normal field image, which showAns replaces after a correct
					// answer.
					ResourceUtil.setBackgroundCompat(areaedittext,
							new BitmapDrawable(
									getResources(), ResourceUtil
											.getPngBitmap("t1_02_18")));
					areaedittext.setEnabled(true);

					if (keypadtopLayout.getVisibility() == View.VISIBLE) {
						keypadtopLayout.setVisibility(View.INVISIBLE);
						keypadtopLayout.setClickable(false);
					}
				} else if (v == showAnsbtn) {
					new HintDialogClass((Activity) getContext(), "t1_10_02")
							.show();
				}

			}
			}

			return true;
		}

	}

	/**
	 * One listener class serves every keypad key. Digit keys carry ids 1000 to 1009 and the point
	 * key carries 1010; backspace and Enter are known by their resource ids. On release a key
	 * edits modEditTxt at cursorPos, and the helpers return the updated position.
	 */
	class KeypadTouchListener implements View.OnTouchListener {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				if (v.getId() == R.id.imageViewEnter) {
					ResourceUtil.setBackgroundCompat(v, new BitmapDrawable(getResources(),
							ResourceUtil.getPngBitmap("t1_02_28")));
				} else {
					ResourceUtil.setBackgroundCompat(v, new BitmapDrawable(getResources(),
							ResourceUtil.getPngBitmap("t1_11_15")));
				}
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				if (v.getId() == R.id.imageViewBckSp) {
					ResourceUtil.setBackgroundCompat(v, new BitmapDrawable(getResources(),
							ResourceUtil.getPngBitmap("t1_11_14")));
					cursorPos = ResourceUtil.deleteCharAt(modEditTxt, cursorPos);
				} else if (v.getId() == R.id.imageViewEnter) {
					ResourceUtil.setBackgroundCompat(v, new BitmapDrawable(getResources(),
							ResourceUtil.getPngBitmap("t1_02_27")));
					// Returns before modStr is refreshed. showAns reads areaedittext directly, so
					// the check does not depend on modStr.
					showAns();
					return true;
				} else {
					ResourceUtil.setBackgroundCompat(v, new BitmapDrawable(getResources(),
							ResourceUtil.getPngBitmap("t1_11_14")));

					// without a decimal point only two characters are allowed
					int digiterror = 5;

					// Before a point is typed, the text stops at two characters. Once a point is
					// present, or when the key pressed is the point itself, the text may grow to
					// five. Example: "12" rejects "3" because 2 is not below 2, accepts "." to
					// give "12.", then accepts "5" to give "12.5".
					if (modStr.contains(".") || v.getId() == 1010) {
						digiterror = 5;
					} else {
						digiterror = 2;
					}

					if (modStr.length() < digiterror) {
						if (v.getId() == 1010) {
							// A second point is never inserted.
							if (!modStr.contains(".")) {
								cursorPos = ResourceUtil.insertTextAt(modEditTxt,
										".", cursorPos);
							}
						} else {
							// id % 1000 turns key id 1007 into the digit 7.
							cursorPos = ResourceUtil.insertTextAt(modEditTxt, ""
									+ (v.getId() % 1000), cursorPos);
						}
					}
				}
				// Refreshing here keeps the length limit in step with the field after every insert
				// or delete.
				modStr = modEditTxt.getText().toString();
			}
			return true;

		}

	}

	/**
	 * Handles touches on the answer field. On press it shows the focused image and hides the
	 * system keyboard. On release it restores the image, removes the cover layout and makes this
	 * field the keypad's target, with the cursor at the end of its text. Returning true keeps the
	 * field's own touch handling from moving its cursor, so typing always continues from
	 * cursorPos.
	 */
	class EditTextTouchListener implements View.OnTouchListener {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN: {
				v.requestFocus();
				((InputMethodManager) getContext().getSystemService(
						Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
						v.getWindowToken(), 0);
				ResourceUtil.setBackgroundCompat(v, new BitmapDrawable(getResources(),
						ResourceUtil.getPngBitmap("t1_02_09")));
			}
				break;

			case MotionEvent.ACTION_UP: {
				ResourceUtil.setBackgroundCompat(v, new BitmapDrawable(getResources(),
						ResourceUtil.getPngBitmap("t1_02_18")));
				if (keypadtopLayout.getVisibility() == View.VISIBLE) {
					keypadtopLayout.setVisibility(View.INVISIBLE);
					keypadtopLayout.setClickable(false);
				}
				modEditTxt = (EditText) v;
				modStr = modEditTxt.getText().toString();
				cursorPos = modStr.length();
			}
				break;

			default:
				break;
			}
			return true;
		}

	}

	/**
	 * Builds ten digit keys and the point key in three columns. Digits 0, 3, 6 and 9 go to column
	 * 1; 1, 4, 7 and then the point go to column 2; 2, 5 and 8 go to column 3. Backspace is
	 * already in the layout, so it is removed and added back to end up last in column 3.
	 */
	private void initKeyboard() {
		for (int i = 0; i < 10; i++) {
			LinearLayout selectedView = keypadCol1;
			if (i == 1 || i == 4 || i == 7) {
				selectedView = keypadCol2;
			} else if (i == 2 || i == 5 || i == 8) {
				selectedView = keypadCol3;
			}

			createKey(selectedView, (i + 1000), ResourceUtil.getDpAsPixelX(sellSize),
					Color.parseColor("#383838"), "" + i);
		}
		createKey(keypadCol2, 1010, ResourceUtil.getDpAsPixelX(sellSize),
				Color.parseColor("#383838"), ".");

		ImageView imageViewBkSp = (ImageView) findViewById(R.id.imageViewBckSp);
		keypadCol3.removeView(imageViewBkSp);
		keypadCol3.addView(imageViewBkSp);
		imageViewBkSp.setOnTouchListener(new KeypadTouchListener());

		// The backspace view, a background and an image name are handed to setDrawableAndFindView.
		// The view found under R.id.imageViewEnter is then given the Enter key's listener and
		// images.
		ImageView imageViewEnter = (ImageView) ViewHelper.setDrawableAndFindView(
				imageViewBkSp,
				new BitmapDrawable(getResources(), ResourceUtil
						.getPngBitmap("t1_11_14")), "t1_11_08", this,
				R.id.imageViewEnter);
		imageViewEnter.setOnTouchListener(new KeypadTouchListener());
		ResourceUtil.setBackgroundCompat(imageViewEnter, new BitmapDrawable(getResources(),
				ResourceUtil.getPngBitmap("t1_02_27")));
		imageViewEnter.setImageBitmap(ResourceUtil.getPngBitmap("t1_02_29"));

		// Starts with areaedittext as the keypad target and an empty modStr, so keys work before
		// the field is ever touched.
		areaedittext.requestFocus();
		modEditTxt = areaedittext;
		modStr = "";
		cursorPos = modEditTxt.getSelectionStart();

	}

	/**
	 * Adds one key as a square TextView of minheightWidth pixels whose id encodes its value. Keys
	 * 1000 to 1002, which sit first in each column, get a 10 dp top margin; all others get 9 dp.
	 * The point key uses text size 36, against 22 for digits.
	 */
	private void createKey(LinearLayout parentRL, int id, int minheightWidth,
			int textColor, String text) {

		int marginResId = 11;
		if (id < 1003) {
			marginResId = 10;
		} else {
			marginResId = 9;
		}

		int topMargin = ResourceUtil.getDpAsPixelX(marginResId);

		LinearLayout.LayoutParams imgP = new LinearLayout.LayoutParams(
				minheightWidth, minheightWidth);
		imgP.setMargins(0, topMargin, 0, 0);

		TextView sellTxtView = new TextView(context);
		ViewHelper.setTextColorAndId(sellTxtView, text, textColor, id);

		int textSize = 22;
		if (id == 1010) {
			textSize = 36;
		}
		ResourceUtil.setScaledTextSize(sellTxtView,
				ResourceUtil.getTextSizeForResolution(textSize));
		sellTxtView.setGravity(Gravity.CENTER);

		ResourceUtil.setBackgroundCompat(sellTxtView,
				new BitmapDrawable(getResources(),
						ResourceUtil.getPngBitmap("t1_11_14")));

		sellTxtView.setOnTouchListener(new KeypadTouchListener());
		parentRL.addView(sellTxtView, imgP);

	}

	/**
	 * Turns a drag on the figure into a line. ACTION_DOWN snaps the start to a corner and shows
	 * that corner's targets. ACTION_MOVE redraws a rubber-band line to the clamped finger.
	 * ACTION_UP either keeps a finished line to a target, with its length and sometimes a primed
	 * label, or removes the rubber band.
	 */
	class PointTouchListener implements View.OnTouchListener {
		/**
		 * The most recent line view; it is replaced on every move.
		 */
		public View linev;

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_MOVE: {
				endX = (int) event.getX();
				endY = (int) event.getY();

				// The end point is clamped before drawing, so the rubber band stays inside the
				// figure's box.
				restrictMovement();

				if (modCornerVal != -1) {
					if (islineDraw) {
						// The rubber band is always the last child, so removing the last child
						// removes only the line from the previous move.
						canvaslinelayout.removeViewAt(canvaslinelayout
								.getChildCount() - 1);
					}
					linev = new DrawShapeLine(context, startX, startY, endX,
							endY, defaultLineColor, 2, true);
					canvaslinelayout.addView(linev);
					islineDraw = true;
				}
			}
				break;

			case MotionEvent.ACTION_DOWN: {

				startX = (int) event.getX();
				startY = (int) event.getY();

				modCornerVal = -1;
				islineDraw = false;
				// The loop does not stop at a match, but since no two corner boxes overlap, at
				// most one corner matches. A match replaces the touch point with the exact corner,
				// so lines start on the corner itself.
				for (int i = 0; i < shape2.length; i++) {
					if (startX >= (shape2[i][0] - fingureTolelence)
							&& startX < shape2[i][0] + fingureTolelence
							&& startY >= (shape2[i][1] - fingureTolelence)
							&& startY < shape2[i][1] + fingureTolelence) {

						startX = shape2[i][0];
						startY = shape2[i][1];

						modCornerVal = i;
					}
				}

				if (modCornerVal != -1) {
					ResourceUtil.playSfxSound();
					// Markers from the previous gesture are cleared, so only the current corner's
					// start ring and targets show.
					canvascirclelayout.removeAllViews();
					canvascirclelayout
							.addView(new drawFromPointCircle(
									context,
									new Point(shape2[modCornerVal][0],
											shape2[modCornerVal][1]),
									ResourceUtil.getDpAsPixelX(5),
									ResourceUtil.getDpAsPixelX(10),
									ResourceUtil.getDpAsPixelX(25),
									Color.parseColor("#607D8C"), Color
											.parseColor("#4087FF"), Color
											.parseColor("#3B84FF")));
					if (modCornerVal == 0) {
						canvascirclelayout.addView(new drawToPoint(context,
								toRadius, shape2ToPointA, shape2shapeNameA,
								toPointCircleColorId, toPointRectColorId));
					} else if (modCornerVal == 1) {
						canvascirclelayout.addView(new drawToPoint(context,
								toRadius, shape2ToPointB, shape2shapeNameB,
								toPointCircleColorId, toPointRectColorId));
					} else if (modCornerVal == 2) {
						canvascirclelayout.addView(new drawToPoint(context,
								toRadius, shape2ToPointC, shape2shapeNameC,
								toPointCircleColorId, toPointRectColorId));
					} else if (modCornerVal == 3) {
						canvascirclelayout.addView(new drawToPoint(context,
								toRadius, shape2ToPointD, shape2shapeNameD,
								toPointCircleColorId, toPointRectColorId));
					} else if (modCornerVal == 4) {
						canvascirclelayout.addView(new drawToPoint(context,
								toRadius, shape2ToPointE, shape2shapeNameE,
								toPointCircleColorId, toPointRectColorId));
					}
				}
			}
				break;
			case MotionEvent.ACTION_UP: {
				boolean isFind = false;
				// Nothing is kept when the drag did not start on a corner or the finger never
				// moved.
				if (modCornerVal != -1 && islineDraw) {
					if (modCornerVal == 0) {
						for (int vx = 0; vx < shape2ToPointA.size(); vx++) {
							Integer[] tem = shape2ToPointA.get(vx);
							// Example at a 1 dp to 1 px scale: target (587, 294) accepts endX from
							// 563 to 610 and endY from 270 to 317.
							if (endX >= (tem[0] - fingureTolelence)
									&& endX < tem[0] + fingureTolelence
									&& endY >= (tem[1] - fingureTolelence)
									&& endY < tem[1] + fingureTolelence) {

								// The rubber band is swapped for a line that ends exactly on the
								// target.
								if (islineDraw) {
									canvaslinelayout
											.removeViewAt(canvaslinelayout
													.getChildCount() - 1);
								}
								int curColor;
								if (shape2shapeNameA.get(vx) == 0) {
									curColor = toLineColor;
								} else {
									curColor = toperLineColor;
								}
								linev = new DrawShapeLine(context, startX,
										startY, tem[0], tem[1], curColor, 2,
										true);

								canvaslinelayout.addView(linev);
								islineDraw = true;

								// Cell indices use integer division before Math.round, so the
								// fraction is dropped. Example with secsize 50 px: startX 342
								// gives 6 and tem[0] 587 gives 11, so d_x is -5.
								int startpoint_x = Math.round(startX
										/ secsize);
								int endpoint_x = Math.round(tem[0]
										/ secsize);
								int startpoint_y = Math.round(startY
										/ secsize);
								int endpoint_y = Math.round(tem[1]
										/ secsize);

								int d_x = startpoint_x - endpoint_x;

								// segment length in grid cells
								float dist = (float) Math.sqrt(ViewHelper
										.addSquaredDifference(startpoint_y,
												endpoint_y, d_x * d_x));

								DecimalFormat dtdf = ViewHelper
										.createDecimalFormat(2);
								String dis = dtdf.format(dist);

								int txtAppendX, txtAppendY;
								// The label sits at the segment's midpoint. In the else branch, a
								// start of 342 and an end of 587 give 342 + 245 / 2 = 464 with
								// integer division.
								if (startX > tem[0]) {
									txtAppendX = ViewHelper
											.differenceDivideAdd(tem[0],
													startX, 2, startX);
								} else {
									txtAppendX = startX + (tem[0] - startX) / 2;
								}

								if (startY > tem[1]) {
									txtAppendY = ViewHelper.differenceDivideAdd(
											tem[1], startY, 2, startY);
								} else {
									txtAppendY = startY + (tem[1] - startY) / 2;
								}

								// The label is shifted 10 px right and 14 px up from the midpoint.
								// These offsets are raw pixels, not converted from dp.
								DrawSingleText numberstxt = new DrawSingleText(
										context, txtAppendX + 10, txtAppendY - 14,
										dis, curColor, textSize);
								canvasnumberlayout.addView(numberstxt);

								// The start is zeroed after a match.
								startX = startY = 0;
								isFind = true;
							}
						}
					} else if (modCornerVal == 1) {
						// Same steps as corner index 0, except that a non-zero flag also writes a
						// primed B label at the target.
						for (int vx = 0; vx < shape2ToPointB.size(); vx++) {
							Integer[] tem = shape2ToPointB.get(vx);
							if (endX >= (tem[0] - fingureTolelence)
									&& endX < tem[0] + fingureTolelence
									&& endY >= (tem[1] - fingureTolelence)
									&& endY < tem[1] + fingureTolelence) {

								if (islineDraw) {
									canvaslinelayout
											.removeViewAt(canvaslinelayout
													.getChildCount() - 1);
								}
								int curColor;
								if (shape2shapeNameB.get(vx) == 0) {
									curColor = toLineColor;
								} else {
									curColor = toperLineColor;

									// The loop runs perpendicularLineNo[1] + 1 times and adds one
									// "'" per pass. The first perpendicular from B therefore gets
									// one mark and the next gets two; the count is raised
									// afterwards.
									String tempStr = "B";
									for (int turn = 0; turn <= perpendicularLineNo[1]; turn++) {
										tempStr = ViewHelper.concatStrings(tempStr,
												"'");
									}
									// The primed label is placed 5 px left of and 20 px below the
									// target.
									DrawSingleText numberstxt = new DrawSingleText(
											context, tem[0] - 5, tem[1] + 20,
											tempStr, textColorId, textSize);
									canvasnumberlayout.addView(numberstxt);

									perpendicularLineNo[1]++;
								}
								linev = new DrawShapeLine(context, startX,
										startY, tem[0], tem[1], curColor, 2,
										true);

								canvaslinelayout.addView(linev);
								islineDraw = true;

								int startpoint_x = Math.round(startX
										/ secsize);
								int endpoint_x = Math.round(tem[0]
										/ secsize);
								int startpoint_y = Math.round(startY
										/ secsize);
								int endpoint_y = Math.round(tem[1]
										/ secsize);

								int d_x = startpoint_x - endpoint_x;

								// segment length in grid cells
								float dist = (float) Math.sqrt(ViewHelper
										.addSquaredDifference(startpoint_y,
												endpoint_y, d_x * d_x));

								DecimalFormat dtdf = ViewHelper
										.createDecimalFormat(2);
								String dis = dtdf.format(dist);

								int txtAppendX, txtAppendY;
								if (startX > tem[0]) {
									txtAppendX = ViewHelper
											.differenceDivideAdd(tem[0],
													startX, 2, startX);
								} else {
									txtAppendX = startX + (tem[0] - startX) / 2;
								}

								if (startY > tem[1]) {
									txtAppendY = ViewHelper.differenceDivideAdd(
											tem[1], startY, 2, startY);
								} else {
									txtAppendY = startY + (tem[1] - startY) / 2;
								}

								DrawSingleText numberstxt = new DrawSingleText(
										context, txtAppendX + 10, txtAppendY - 14,
										dis, curColor, textSize);
								canvasnumberlayout.addView(numberstxt);

								startX = startY = 0;
								isFind = true;
							}
						}
					} else if (modCornerVal == 2) {
						// Same steps for corner index 2, which writes a primed C label for
						// non-zero flags.
						for (int vx = 0; vx < shape2ToPointC.size(); vx++) {
							Integer[] tem = shape2ToPointC.get(vx);
							if (endX >= (tem[0] - fingureTolelence)
									&& endX < tem[0] + fingureTolelence
									&& endY >= (tem[1] - fingureTolelence)
									&& endY < tem[1] + fingureTolelence) {

								if (islineDraw) {
									canvaslinelayout
											.removeViewAt(canvaslinelayout
													.getChildCount() - 1);
								}
								int curColor;
								if (shape2shapeNameC.get(vx) == 0) {
									curColor = toLineColor;
								} else {
									curColor = toperLineColor;

									String tempStr = "C";
									for (int turn = 0; turn <= perpendicularLineNo[2]; turn++) {
										tempStr = ViewHelper.concatStrings(tempStr,
												"'");
									}
									DrawSingleText numberstxt = new DrawSingleText(
											context, tem[0] - 5, tem[1] + 20,
											tempStr, textColorId, textSize);
									canvasnumberlayout.addView(numberstxt);

									perpendicularLineNo[2]++;
								}

								linev = new DrawShapeLine(context, startX,
										startY, tem[0], tem[1], curColor, 2,
										true);

								canvaslinelayout.addView(linev);
								islineDraw = true;

								int startpoint_x = Math.round(startX
										/ secsize);
								int endpoint_x = Math.round(tem[0]
										/ secsize);
								int startpoint_y = Math.round(startY
										/ secsize);
								int endpoint_y = Math.round(tem[1]
										/ secsize);

								int d_x = startpoint_x - endpoint_x;

								// segment length in grid cells
								float dist = (float) Math.sqrt(ViewHelper
										.addSquaredDifference(startpoint_y,
												endpoint_y, d_x * d_x));

								DecimalFormat dtdf = ViewHelper
										.createDecimalFormat(2);
								String dis = dtdf.format(dist);

								int txtAppendX, txtAppendY;
								if (startX > tem[0]) {
									txtAppendX = ViewHelper
											.differenceDivideAdd(tem[0],
													startX, 2, startX);
								} else {
									txtAppendX = startX + (tem[0] - startX) / 2;
								}

								if (startY > tem[1]) {
									txtAppendY = ViewHelper.differenceDivideAdd(
											tem[1], startY, 2, startY);
								} else {
									txtAppendY = startY + (tem[1] - startY) / 2;
								}

								DrawSingleText numberstxt = new DrawSingleText(
										context, txtAppendX + 10, txtAppendY - 14,
										dis, curColor, textSize);
								canvasnumberlayout.addView(numberstxt);

								startX = startY = 0;
								isFind = true;

							}
						}
					} else if (modCornerVal == 3) {
						// Corner index 3 has only flag-free targets and no primed label branch.
						for (int vx = 0; vx < shape2ToPointD.size(); vx++) {
							Integer[] tem = shape2ToPointD.get(vx);
							if (endX >= (tem[0] - fingureTolelence)
									&& endX < tem[0] + fingureTolelence
									&& endY >= (tem[1] - fingureTolelence)
									&& endY < tem[1] + fingureTolelence) {

								if (islineDraw) {
									canvaslinelayout
											.removeViewAt(canvaslinelayout
													.getChildCount() - 1);
								}
								int curColor;
								if (shape2shapeNameD.get(vx) == 0) {
									curColor = toLineColor;
								} else {
									curColor = toperLineColor;
								}
								linev = new DrawShapeLine(context, startX,
										startY, tem[0], tem[1], curColor, 2,
										true);

								canvaslinelayout.addView(linev);
								islineDraw = true;

								int startpoint_x = Math.round(startX
										/ secsize);
								int endpoint_x = Math.round(tem[0]
										/ secsize);
								int startpoint_y = Math.round(startY
										/ secsize);
								int endpoint_y = Math.round(tem[1]
										/ secsize);

								int d_x = startpoint_x - endpoint_x;

								// segment length in grid cells
								float dist = (float) Math.sqrt(ViewHelper
										.addSquaredDifference(startpoint_y,
												endpoint_y, d_x * d_x));

								DecimalFormat dtdf = ViewHelper
										.createDecimalFormat(2);
								String dis = dtdf.format(dist);

								int txtAppendX, txtAppendY;
								if (startX > tem[0]) {
									txtAppendX = ViewHelper
											.differenceDivideAdd(tem[0],
													startX, 2, startX);
								} else {
									txtAppendX = startX + (tem[0] - startX) / 2;
								}

								if (startY > tem[1]) {
									txtAppendY = ViewHelper.differenceDivideAdd(
											tem[1], startY, 2, startY);
								} else {
									txtAppendY = startY + (tem[1] - startY) / 2;
								}

								// Text size here is the scaled textSize used by the other corners.
								DrawSingleText numberstxt = new DrawSingleText(
										context, txtAppendX + 10, txtAppendY - 14,
										dis, curColor, textSize);
								canvasnumberlayout.addView(numberstxt);

								startX = startY = 0;
								isFind = true;
							}
						}
					} else if (modCornerVal == 4) {
						// Corner index 4 follows the same steps, with its own label offsets.
						for (int vx = 0; vx < shape2ToPointE.size(); vx++) {
							Integer[] tem = shape2ToPointE.get(vx);
							if (endX >= (tem[0] - fingureTolelence)
									&& endX < tem[0] + fingureTolelence
									&& endY >= (tem[1] - fingureTolelence)
									&& endY < tem[1] + fingureTolelence) {

								if (islineDraw) {
									canvaslinelayout
											.removeViewAt(canvaslinelayout
													.getChildCount() - 1);
								}
								int curColor;
								if (shape2shapeNameE.get(vx) == 0) {
									curColor = toLineColor;
								} else {
									curColor = toperLineColor;

									// Corner E's primed label goes 14 px above the target, because
									// this target lies above the corner.
									String tempStr = "E";
									for (int turn = 0; turn <= perpendicularLineNo[4]; turn++) {
										tempStr = ViewHelper.concatStrings(tempStr,
												"'");
									}
									DrawSingleText numberstxt = new DrawSingleText(
											context, tem[0] - 5, tem[1] - 14,
											tempStr, textColorId, textSize);
									canvasnumberlayout.addView(numberstxt);

									perpendicularLineNo[4]++;
								}
								linev = new DrawShapeLine(context, startX,
										startY, tem[0], tem[1], curColor, 2,
										true);

								canvaslinelayout.addView(linev);
								islineDraw = true;

								int startpoint_x = Math.round(startX
										/ secsize);
								int endpoint_x = Math.round(tem[0]
										/ secsize);
								int startpoint_y = Math.round(startY
										/ secsize);
								int endpoint_y = Math.round(tem[1]
										/ secsize);

								int d_x = startpoint_x - endpoint_x;

								// segment length in grid cells
								float dist = (float) Math.sqrt(ViewHelper
										.addSquaredDifference(startpoint_y,
												endpoint_y, d_x * d_x));

								DecimalFormat dtdf = ViewHelper
										.createDecimalFormat(2);
								String dis = dtdf.format(dist);

								int txtAppendX, txtAppendY;
								if (startX > tem[0]) {
									txtAppendX = ViewHelper
											.differenceDivideAdd(tem[0],
													startX, 2, startX);
								} else {
									txtAppendX = startX + (tem[0] - startX) / 2;
								}

								if (startY > tem[1]) {
									txtAppendY = ViewHelper.differenceDivideAdd(
											tem[1], startY, 2, startY);
								} else {
									txtAppendY = startY + (tem[1] - startY) / 2;
								}

								// E's length label uses smaller offsets, 4 px right and 4 px up.
								DrawSingleText numberstxt = new DrawSingleText(
										context, txtAppendX + 4, txtAppendY - 4,
										dis, curColor, textSize);
								canvasnumberlayout.addView(numberstxt);

								startX = startY = 0;
								isFind = true;
							}
						}
					}

				}
				// A release away from every target removes the rubber band, so an unfinished drag
				// leaves no line. The markers from ACTION_DOWN stay until the next corner touch or
				// reset.
				if (!isFind && islineDraw) {
					canvaslinelayout.removeViewAt(canvaslinelayout
							.getChildCount() - 1);
					islineDraw = false;
				}
			}
			}

			return true;
		}
	}

	/**
	 * Clamps the drag end to the box from 343 to 637 dp across and 245 to 392 dp down. Example: a
	 * finger at 700 dp across is pulled back to 637 dp, and one at 200 dp down is moved to 245 dp.
	 */
	private void restrictMovement() {
		if (endX >= ResourceUtil.getDpAsPixelX(343)) {
			if (endX <= ResourceUtil.getDpAsPixelX(637)) {

			} else {
				endX = ResourceUtil.getDpAsPixelX(637);
			}
		} else {
			endX = ResourceUtil.getDpAsPixelX(343);
		}

		if (endY >= ResourceUtil.getDpAsPixelX(245)) {
			if (endY <= ResourceUtil.getDpAsPixelX(392)) {

			} else {
				endY = ResourceUtil.getDpAsPixelX(392);
			}
		} else {
			endY = ResourceUtil.getDpAsPixelX(245);
		}

	}

	/**
	 * Checks the typed area and switches the screen to result mode. Empty text or a lone "." shows
	 * a toast and changes nothing else. Any other text is parsed. A value outside 3.84 to 4.44, or
	 * text ending with ".", counts as wrong and shows a red message with a close button. A correct
	 * value shows the success image on the field and hides the close button. In both cases the
	 * cover layout appears, the check button hides and the field is disabled.
	 */
	private void showAns() {
		String ansString = areaedittext.getText().toString();

		if (ansString.length() > 0 && !ansString.equalsIgnoreCase(".")) {
			double editTxtVal = Float.parseFloat(ansString);

			boolean isAns = editTxtVal >= (shape2Ans - 0.3f)
					&& editTxtVal <= (shape2Ans + 0.3f);
			// "4." parses to 4.0, which is in range, but the trailing-point test still rejects it.
			if (!isAns || ansString.endsWith(".")) {
				if (welldoneclosemsgbtn.getVisibility() == View.INVISIBLE) {
					welldoneclosemsgbtn.setVisibility(View.VISIBLE);
				}
				welldoneclosemsgbtn.setEnabled(true);
				welldonemsgtxtview
						.setText("That is incorrect.");
				welldonemsgtxtview.setBackgroundColor(Color.parseColor("#f44639"));
				if (welldonealtmsglayout.getVisibility() == View.INVISIBLE) {
					// The message fades in while sliding up from 60 dp below its place.
					animSet(welldonealtmsglayout, 0, 1, 200, 0, 0, 0,
							ResourceUtil.getDpAsPixelX(60), 0);
					welldonealtmsglayout.setVisibility(View.VISIBLE);
				}
			} else {
				ResourceUtil.setBackgroundCompat(areaedittext,
						new BitmapDrawable(getResources(),
								ResourceUtil.getPngBitmap("t1_02_10")));
				if (welldoneclosemsgbtn.getVisibility() == View.VISIBLE) {
					welldoneclosemsgbtn.setVisibility(View.INVISIBLE);
					welldoneclosemsgbtn.setEnabled(false);
				}
				welldoneclosemsgbtn.setEnabled(false);
				welldonemsgtxtview
						.setText("Well Done! You have correctly calculated the area of this shape.");
				welldonemsgtxtview.setBackgroundColor(Color.parseColor("#0f9c59"));
				if (welldonealtmsglayout.getVisibility() == View.INVISIBLE) {
					animSet(welldonealtmsglayout, 0, 1, 200, 0, 0, 0,
							ResourceUtil.getDpAsPixelX(60), 0);
					welldonealtmsglayout.setVisibility(View.VISIBLE);
				}

			}

			// The cover is made visible and clickable until the message is closed or reset runs.
			if (keypadtopLayout.getVisibility() == View.INVISIBLE) {
				keypadtopLayout.setVisibility(View.VISIBLE);
				keypadtopLayout.setClickable(true);
			}

			if (checkbtn.getVisibility() == View.VISIBLE) {
				checkbtn.setVisibility(View.INVISIBLE);
			}

			areaedittext.setEnabled(false);

		} else {
			AppUtils.showToast(context, "Please enter a valid number!", 2, true);
		}
	}

	/**
	 * Queues the named sound through postThreadDelayed with delay sTime. When playback ends, the
	 * player is released, upperlayout fades out over 100 ms and stops taking clicks, and the cover
	 * layout is hidden. Both layers therefore stay up for the length of the sound.
	 */
	private void playMyAudio(int type, final String name, int sTime){
		postThreadDelayed(new Runnable() {
			
			@Override
			public void run() {
				MediaPlayer.OnCompletionListener onCompletionListener = new MediaPlayer.OnCompletionListener() {
					
					@Override
					public void onCompletion(MediaPlayer player) {
						player.release();
						AlphaAnimation animC = new AlphaAnimation(1.0f, 0.0f);
						animC.setDuration(100);
						animC.setStartOffset(0);
						// fillAfter keeps the layout at zero alpha after the fade, but its
						// visibility is not changed.
						animC.setFillAfter(true);
						upperlayout.startAnimation(animC);
						upperlayout.setClickable(false);
						
						keypadtopLayout.setVisibility(View.INVISIBLE);
						keypadtopLayout.setClickable(false);
						
					}
				};
				ResourceUtil.playAudio(name, onCompletionListener);
				
			}
		}, sTime);
		
	}
	
	/**
	 * Starts a combined fade and slide on v. The alpha animation keeps its end state, and the
	 * translate moves from (fromXDelta, fromYDelta) to (toXDelta, toYDelta) over the same
	 * duration.
	 */
	private void animSet(View v, float alphaS, float alphaE, int duration,
			int startOffset, float fromXDelta, float toXDelta,
			float fromYDelta, float toYDelta) {

		AlphaAnimation alphaAnimation = ViewHelper.clearAndCreateAlpha(v,
				alphaS, alphaE);
		alphaAnimation.setDuration(duration);
		alphaAnimation.setStartOffset(startOffset);
		alphaAnimation.setFillAfter(true);

		TranslateAnimation translateAnim = new TranslateAnimation(fromXDelta,
				toXDelta, fromYDelta, toYDelta);
		translateAnim.setDuration(duration);

		AnimationSet animSet = ViewHelper.createAnimationSet(
				translateAnim, startOffset, true, true);

		ViewHelper.fillAndAddTwo(animSet, true, alphaAnimation,
				translateAnim);
		v.startAnimation(animSet);

	}
	
}
