/*
 * Builds a geometry activity screen: a five-cornered shape is drawn, the learner drags lines from
 * a corner to that corner's targets, and each finished line is labelled with its length in grid
 * units. An answer is then typed on an on-screen keypad and checked by showAns. The constructor
 * inflates the layout, and loadContainer wires the views, builds the per-corner target lists and
 * sets up the keypad before any touch can arrive. PointTouchListener carries one drag from
 * ACTION_DOWN to ACTION_UP through the shared fields startX/startY, endX/endY, modCornerVal and
 * islineDraw. EditTextTouchListener and KeypadTouchListener share the typing state modEditTxt,
 * modStr and cursorPos, so the text field must be set before keys act on it.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l11.t01.sc14;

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
import app.tracking.DebugLog;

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
 * Both buttons that rely on a click (check and hint) and the close button of the message route
 * through onClick below. Reset and show-answer act inside MyButtonTouchListener instead, because
 * that listener consumes their touch events.
 */
public class CustomView extends DisposableRelativeLayout implements
		View.OnClickListener {

	/**
	 * Inflated layout added as this view's only direct child; every findViewById call in this
	 * class resolves inside it.
	 */
	public RelativeLayout rootContainer;
	public Context context;

	/**
	 * The four canvas layouts stack drawing layers. canvaslinelayout holds finished lines plus, as
	 * its last child, the line being dragged. canvascirclelayout holds the highlight for the
	 * selected corner and its targets. canvasnumberlayout holds length labels and primed point
	 * names.
	 */
	public RelativeLayout toplayout, upperlayout, canvasbacklayout,
			canvaslinelayout, canvascirclelayout, canvasnumberlayout,
			bottombarlayout, keypadLayout, keypadtopLayout;
	public View myGridView;
	public Button checkbtn, resetbtn, showAnsbtn, hintbtn, welldoneclosemsgbtn;
	public EditText areaedittext;
	public RelativeLayout welldonealtmsglayout;
	public TextView welldonemsgtxtview;
	public LinearLayout keypadCol1, keypadCol2, keypadCol3;

	public ArrayList<Integer[]> shapePointList;

	public final float shape2Ans = 24;

	/**
	 * Static, so the value is shared by every instance. It is the insertion index in modEditTxt,
	 * taken from the return values of insertTextAt and deleteCharAt.
	 */
	public static int cursorPos = 0;
	/**
	 * Snapshot of modEditTxt's text after each keypad release; the keypad uses it for the length
	 * limit and the single-decimal-point rule.
	 */
	public String modStr = "";
	public EditText modEditTxt;

	/**
	 * Corner coordinates in pixels, with both x and y converted through getDpAsPixelX. Index i is
	 * the corner labelled by shape1Text entry i (0 is A, 4 is E), and modCornerVal refers to
	 * corners by this index.
	 */
	public Integer shape1[][] = { { ResourceUtil.getDpAsPixelX(345), ResourceUtil.getDpAsPixelX(99) },
			{ ResourceUtil.getDpAsPixelX(490), ResourceUtil.getDpAsPixelX(99) },
			{ ResourceUtil.getDpAsPixelX(589), ResourceUtil.getDpAsPixelX(197) },
			{ ResourceUtil.getDpAsPixelX(442), ResourceUtil.getDpAsPixelX(442) },
			{ ResourceUtil.getDpAsPixelX(294), ResourceUtil.getDpAsPixelX(197) }
	};
	
	public ArrayList<String> shape1Text = new ArrayList<String>();
	/**
	 * Label anchor for each corner, same index order as shape1, set a little outside the corner so
	 * the letter does not sit on the outline.
	 */
	public Integer shape1TextPos[][] = { { ResourceUtil.getDpAsPixelX(325), ResourceUtil.getDpAsPixelX(109) },
			{ ResourceUtil.getDpAsPixelX(504), ResourceUtil.getDpAsPixelX(105) },
			{ ResourceUtil.getDpAsPixelX(600), ResourceUtil.getDpAsPixelX(197) },
			{ ResourceUtil.getDpAsPixelX(440), ResourceUtil.getDpAsPixelX(468) },
			{ ResourceUtil.getDpAsPixelX(270), ResourceUtil.getDpAsPixelX(203) }
	};

	public ArrayList<Integer[]> shapeTxtPointList;
	
	/**
	 * Prime counters per corner; only entries 2 (C) and 3 (D) are read and incremented in the
	 * shown code, and reset zeroes every entry.
	 */
	public int[] perpendicularLineNo = { 0, 0, 0, 0, 0, 0 };

	/**
	 * One target list per corner, filled by createClicableForShape2. The parallel name list marks
	 * each target 0 when it is another corner and 1 when it is the extra point where the
	 * perpendicular ends.
	 */
	public ArrayList<Integer[]> shape1ToPointA, shape1ToPointB, shape1ToPointC,
			shape1ToPointD, shape1ToPointE;
	public ArrayList<Integer> shape1shapeNameA, shape1shapeNameB,
			shape1shapeNameC, shape1shapeNameD, shape1shapeNameE;

	public final int sellSize = 49;
	/**
	 * Half-width of the square hit area around a point; a touch counts when it lies in [p - tol, p
	 * + tol) on both axes.
	 */
	public final int fingureTolelence = ResourceUtil.getDpAsPixelX(24);

	/**
	 * Index into shape1 of the corner the current drag started on, or -1 when ACTION_DOWN missed
	 * every corner.
	 */
	public int modCornerVal;
	public int startX, startY, endX, endY;
	/**
	 * True while the last child of canvaslinelayout is a line owned by the current gesture, so it
	 * may be replaced or removed.
	 */
	public boolean islineDraw = false;

	public int textSize = (int) ResourceUtil.getScaledTextSize(16);
	public int textColorId = Color.parseColor("#D8195F");

	/**
	 * Line to a perpendicular end point uses toperLineColor; a line to another corner uses
	 * toLineColor; the line being dragged uses defaultLineColor.
	 */
	public int toperLineColor = Color.parseColor("#0097A7");
	public int toLineColor = Color.parseColor("#EC417A");
	public int defaultLineColor = Color.parseColor("#383838");
	/**
	 * Both target fill colours carry a 0x30 alpha, so the targets drawn by drawToPoint stay
	 * translucent over the shape.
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
	 * Length of one grid unit in pixels; line lengths are pixel distances divided by this, so a
	 * 100dp run reads as 2.
	 */
	public int secsize=ResourceUtil.getDpAsPixelX(50);

	public CustomView(Context context) {
		super(context);

		this.context = context;

		LayoutInflater li = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		rootContainer = (RelativeLayout) li.inflate(
				R.layout.cbse_g08_s01_l11_t01_sc09, null);

		this.addView(rootContainer);

		// loadContainer must run before playMyAudio, because the audio completion listener uses
		// upperlayout and keypadtopLayout, which loadContainer looks up.
		loadContainer();
		playMyAudio(1, "cbse_g08_s01_l11_01_sc02_2a", 0);

		ResourceUtil.forceGcAndNotify();

        // When the screen is destroyed, views are disposed and the shared media player is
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
	 * Fades a view from startAlpha to endAlpha while sliding it by the given deltas, both over
	 * duration after delay. showAns calls it with fromYDelta 60dp and toYDelta 0, so the message
	 * rises 60dp into place while fading in over 200 ms.
	 */
	private void animSet(View anim, float startAlpha, float endAlpha,
			int duration, int delay, float fromXDelta, float toXDelta,
			float fromYDelta, float toYDelta) {

		AlphaAnimation a1 = ViewHelper.clearAndCreateAlpha(anim, startAlpha,
				endAlpha);
		a1.setDuration(duration);
		a1.setStartOffset(delay);
		a1.setFillAfter(true);

		TranslateAnimation ta = new TranslateAnimation(fromXDelta, toXDelta,
				fromYDelta, toYDelta);
		ta.setDuration(duration);

		AnimationSet set = ViewHelper.alphaOffsetAnimationSet(ta, delay, true, true);

		ViewHelper.fillAndAddTwo(set, true, a1, ta);
		anim.startAnimation(set);

	}

	/**
	 * Fills each corner's target list with the two corners not adjacent to it, plus one extra
	 * point lying on the diagonal between those two. For corner 0 at (345,99) the targets are
	 * corners 2 (589,197) and 3 (442,442) and point A (568,232). A sits on that diagonal, since
	 * (568-589)/(232-197) = -21/35 matches -147/245. The segment from the corner to it is almost
	 * at right angles to the diagonal: the dot product of (223,133) with (-147,245) is -196, small
	 * against their lengths.
	 */
	private void createClicableForShape2() {

		Integer B[] = { ResourceUtil.getDpAsPixelX(310), ResourceUtil.getDpAsPixelX(224) };// pointB
		Integer D[] = { ResourceUtil.getDpAsPixelX(439), ResourceUtil.getDpAsPixelX(99) };// pointD
		Integer A[] = { ResourceUtil.getDpAsPixelX(568), ResourceUtil.getDpAsPixelX(232) };// pointA
		Integer C[] = { ResourceUtil.getDpAsPixelX(354), ResourceUtil.getDpAsPixelX(297) };// pointC
		Integer E[] = { ResourceUtil.getDpAsPixelX(532), ResourceUtil.getDpAsPixelX(292) };// pointE

		shape1ToPointA = new ArrayList<Integer[]>();
		shape1shapeNameA = new ArrayList<Integer>();

		shape1ToPointA.add(shape1[2]);
		shape1shapeNameA.add(0);
		shape1ToPointA.add(shape1[3]);
		shape1shapeNameA.add(0);

		shape1ToPointA.add(A);

		// adds the perpendicular marker to the previous name list and starts the next point list
		shape1ToPointB = ViewHelper.addAndCreateList(shape1shapeNameA, 1);
		shape1shapeNameB = new ArrayList<Integer>();
		shape1ToPointB.add(shape1[3]);
		shape1shapeNameB.add(0);
		shape1ToPointB.add(shape1[4]);
		shape1shapeNameB.add(0);
		shape1ToPointB.add(B);

		shape1ToPointC = ViewHelper.addAndCreateList(shape1shapeNameB, 1);
		shape1shapeNameC = new ArrayList<Integer>();
		shape1ToPointC.add(shape1[0]);
		shape1shapeNameC.add(0);
		shape1ToPointC.add(shape1[4]);
		shape1shapeNameC.add(0);
		shape1ToPointC.add(C);

		shape1ToPointD = ViewHelper.addAndCreateList(shape1shapeNameC, 1);
		shape1shapeNameD = new ArrayList<Integer>();

		shape1ToPointD.add(shape1[0]);
		shape1shapeNameD.add(0);
		shape1ToPointD.add(shape1[1]);
		shape1shapeNameD.add(0);
		shape1ToPointD.add(D);

		shape1ToPointE = ViewHelper.addAndCreateList(shape1shapeNameD, 1);
		shape1shapeNameE = new ArrayList<Integer>();

		shape1ToPointE.add(shape1[1]);
		shape1shapeNameE.add(0);
		shape1ToPointE.add(shape1[2]);
		shape1shapeNameE.add(0);
		shape1ToPointE.add(E);
		// The last name list gets its 1 marker here because no later addAndCreateList call appends
		// it, unlike the A to D lists.
		shape1shapeNameE.add(1);

	}

	/**
	 * Adds one square keypad key to a column. The key's view id is keyId, which
	 * KeypadTouchListener later reads back: 1000 plus the digit, or 1010 for the decimal point.
	 */
	private void createKey(LinearLayout xColLayout, int keyId, int keySize,
			int keycolor, String txt) {

		int topm = ResourceUtil.getDpAsPixelX(10);
		// Ids 1000 to 1002 are the first key in each of the three columns and get a 10dp top
		// margin; every later key gets 9dp.
		if (keyId > 1002) {
			topm = ResourceUtil.getDpAsPixelX(9);
		}

		LinearLayout.LayoutParams keypadparams = new LinearLayout.LayoutParams(
				keySize, keySize);
		keypadparams.setMargins(0, topm, 0, 0);

		TextView keyBtn = new TextView(context);
		ViewHelper.setTextColorAndId(keyBtn, txt, keycolor, keyId);

		int keypadTextSize = ResourceUtil.getTextSizeForResolution(22);
		// The decimal point gets larger text so the small glyph stays readable.
		if (keyId == 1010)
			keypadTextSize = ResourceUtil.getTextSizeForResolution(36);

		ResourceUtil.setScaledTextSize(keyBtn, keypadTextSize);

		keyBtn.setGravity(Gravity.CENTER);

		BitmapDrawable d5 = new BitmapDrawable(getResources(),
				ResourceUtil.getPngBitmap("t1_11_14"));
		ResourceUtil.setBackgroundCompat(keyBtn, d5);

		keyBtn.setOnTouchListener(new KeypadTouchListener());
		xColLayout.addView(keyBtn, keypadparams);

	}

	private void drawRoundcornerRect(View vRect, int s_color, int corner,
			int strok_whid, int strokcol) {

		GradientDrawable rectshape = ViewHelper.createGradientDrawable(s_color, 0);
		rectshape.setCornerRadius(corner);
		rectshape.setStroke(strok_whid, strokcol);

		ResourceUtil.setBackgroundCompat(vRect, rectshape);

	}

	/**
	 * Lays out the number pad and makes areaedittext the initial input target.
	 */
	private void initKeyboard() {

		for (int i = 0; i < 10; i++) {
			// create button
			LinearLayout modPane = keypadCol1;

			// Digits go round-robin over the columns: i % 3 == 0 goes to column 1 (0, 3, 6, 9), 1
			// to column 2 (1, 4, 7), 2 to column 3 (2, 5, 8). The decimal point then follows 7 in
			// column 2.
			if (i == 1 || i == 4 || i == 7)
				modPane = keypadCol2;
			else if (i == 2 || i == 5 || i == 8)
				modPane = keypadCol3;

			this.createKey(modPane, 1000 + i, ResourceUtil.getDpAsPixelX(sellSize),
					Color.parseColor("#383838"), i + "");
		}
		this.createKey(keypadCol2, 1010, ResourceUtil.getDpAsPixelX(sellSize),
				Color.parseColor("#383838"), ".");

		ImageView keyBtn = (ImageView) findViewById(R.id.imageViewBckSp);
		// Removing and re-adding the backspace image from the layout moves it to the end of column
		// 3, below digit 8.
		keypadCol3.removeView(keyBtn);
		keypadCol3.addView(keyBtn);

		keyBtn.setOnTouchListener(new KeypadTouchListener());

		keyBtn = (ImageView) ViewHelper.setDrawableAndFindView(keyBtn,
				new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_11_14")),
                "t1_11_08", this, R.id.imageViewEnter);

		keyBtn.setOnTouchListener(new KeypadTouchListener());

		BitmapDrawable d5 = new BitmapDrawable(getResources(),
				ResourceUtil.getPngBitmap("t1_02_27"));
		ResourceUtil.setBackgroundCompat(keyBtn, d5);

		keyBtn.setImageBitmap(ResourceUtil.getPngBitmap("t1_02_29"));

		// Focusing the field and setting modEditTxt here lets the keypad type before the user ever
		// touches the field; cursorPos starts at the current selection.
		areaedittext.requestFocus();
		modEditTxt = areaedittext;
		modStr = "";
		cursorPos = modEditTxt.getSelectionStart();

	}

	/**
	 * Looks up every view, applies background bitmaps and listeners, then draws the shape and its
	 * labels. It ends by building the target lists and the keypad, in that order.
	 */
	private void loadContainer() {

		// relative layouts
		toplayout = (RelativeLayout) findViewById(R.id.toplayout);

		BitmapDrawable d4 = new BitmapDrawable(getResources(),
				ResourceUtil.getPngBitmap("t1_02_02"));
		ResourceUtil.setBackgroundCompat(toplayout, d4);

		bottombarlayout = (RelativeLayout) findViewById(R.id.bottombarlayout);

		d4 = new BitmapDrawable(getResources(),
				ResourceUtil.getPngBitmap("t1_02_03"));
		ResourceUtil.setBackgroundCompat(bottombarlayout, d4);

		canvasbacklayout = (RelativeLayout) findViewById(R.id.canvasbacklayout);
		canvaslinelayout = (RelativeLayout) findViewById(R.id.canvaslinelayout);
		canvascirclelayout = (RelativeLayout) findViewById(R.id.canvascirclelayout);
		canvasnumberlayout = (RelativeLayout) findViewById(R.id.canvasnumberlayout);

		keypadLayout = (RelativeLayout) findViewById(R.id.keypadLayout);

		d4 = new BitmapDrawable(getResources(),
				ResourceUtil.getPngBitmap("t1_11_07"));
		ResourceUtil.setBackgroundCompat(keypadLayout, d4);

		keypadtopLayout = (RelativeLayout) findViewById(R.id.keypadtopLayout);
		// While clickable and visible, this layer takes touches meant for the keypad. The audio
		// completion listener and the answer flow switch it off and on.
		keypadtopLayout.setClickable(true);

		checkbtn = (Button) findViewById(R.id.checkbtn);
		d4 = new BitmapDrawable(getResources(),
				ResourceUtil.getPngBitmap("t1_03_03"));
		ResourceUtil.setBackgroundCompat(checkbtn, d4);
		// The check button has a touch listener for its pressed image and a click listener for its
		// action. This works because buttonTouchListener returns false and lets the click through.
		checkbtn.setOnClickListener(this);
		checkbtn.setOnTouchListener(new buttonTouchListener());

		resetbtn = (Button) findViewById(R.id.resetbtn);
		drawRoundcornerRect(resetbtn, hintbgColor, corRadius, 1,
				resetstrokeColor);
		// Reset and show-answer run their action from MyButtonTouchListener on ACTION_UP, since
		// that listener consumes all of their events.
		resetbtn.setOnTouchListener(new MyButtonTouchListener());

		showAnsbtn = (Button) findViewById(R.id.showAnsbtn);
		drawRoundcornerRect(showAnsbtn, hintbgColor, corRadius, 1,
				resetstrokeColor);
		showAnsbtn.setOnTouchListener(new MyButtonTouchListener());

		hintbtn = (Button) findViewById(R.id.hintbtn);
		drawRoundcornerRect(hintbtn, hintbgColor, corRadius, 1,
				resetstrokeColor);
		hintbtn.setOnTouchListener(new buttonTouchListener());
		hintbtn.setOnClickListener(this);

		// well done msg
		welldonealtmsglayout = (RelativeLayout) findViewById(R.id.welldonealtmsglayout);

		welldonemsgtxtview = (TextView) findViewById(R.id.welldonemsgtxtview);

		welldoneclosemsgbtn = (Button) findViewById(R.id.welldoneclosemsgbtn);
		welldoneclosemsgbtn.setOnClickListener(this);

		d4 = new BitmapDrawable(getResources(),
				ResourceUtil.getPngBitmap("t1_02_12"));
		ResourceUtil.setBackgroundCompat(welldonealtmsglayout, d4);

		d4 = new BitmapDrawable(getResources(),
				ResourceUtil.getPngBitmap("t1_02_11"));
		ResourceUtil.setBackgroundCompat(welldoneclosemsgbtn, d4);

		// upperlayout
		upperlayout = (RelativeLayout) findViewById(R.id.upperlayout);
		// Clickable during the intro audio so it takes touches landing on it; playMyAudio's
		// completion listener fades it out and clears this.
		upperlayout.setClickable(true);

		areaedittext = (EditText) findViewById(R.id.areaedittext);

		d4 = new BitmapDrawable(getResources(),
				ResourceUtil.getPngBitmap("t1_02_18"));
		ResourceUtil.setBackgroundCompat(areaedittext, d4);

		areaedittext.setOnTouchListener(new EditTextTouchListener());

		// Long press is disabled so the system text selection menu cannot appear over the custom
		// keypad.
		areaedittext.setLongClickable(false);

		keypadCol1 = (LinearLayout) findViewById(R.id.keypadCol1);
		keypadCol2 = (LinearLayout) findViewById(R.id.keypadCol2);
		keypadCol3 = (LinearLayout) findViewById(R.id.keypadCol3);

		// for Shape

		shapePointList = new ArrayList<Integer[]>();
		// shapePointList holds the same Integer arrays as shape1, so the drawn outline and the hit
		// tests use identical coordinates.
		for (int i = 0; i < shape1.length; i++) {
			shapePointList.add(shape1[i]);
		}

		myGridView = new DrawMyShape(context, shapePointList,
				Color.parseColor("#FFECB3"), Color.parseColor("#cacaca"), 130,
				1);

		// PointTouchListener returns true for every event it receives, so the drag logic there
		// decides what a touch does.
		myGridView.setOnTouchListener(new PointTouchListener());
		myGridView.setOnClickListener(this);
		canvasbacklayout.addView(myGridView);

		shape1Text.add("A");
		shape1Text.add("B");
		shape1Text.add("C");
		shape1Text.add("D");
		// Per the helper's use above, this adds E to the letter list and returns a new list, which
		// then receives the label positions.
		shapeTxtPointList = ViewHelper.addAndCreateList(shape1Text, "E");

		for (int i = 0; i < shape1TextPos.length; i++) {
			shapeTxtPointList.add(shape1TextPos[i]);
		}

		canvasbacklayout.addView(new DrawText(context, shapeTxtPointList, shape1Text,
				textColorId, textSize));

		// Target lists must exist before any ACTION_DOWN looks them up. initKeyboard needs
		// areaedittext and the three key columns found above.
		createClicableForShape2();
		initKeyboard();

	}

	/**
	 * Plays the named clip after delay milliseconds. When it ends, the player is released,
	 * upperlayout fades out over 100 ms (fillAfter keeps it hidden) and stops taking touches, and
	 * the keypad cover is hidden, opening the screen to input.
	 */
	private void playMyAudio(int mCounter, final String assertName, int delay) {

		postThreadDelayed(new Runnable() {

            @Override
            public void run() {

                MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {

                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.release();

                        AlphaAnimation anim = new AlphaAnimation(1, 0);
                        anim.setDuration(100);
                        anim.setStartOffset(0);
                        anim.setFillAfter(true);

                        upperlayout.startAnimation(anim);

                        upperlayout.setClickable(false);
                        keypadtopLayout.setVisibility(View.INVISIBLE);
                        keypadtopLayout.setClickable(false);

                    }
                };

                ResourceUtil.playAudio(assertName, completionListener);
            }
        }, delay);
	}

    /**
     * Clamps the drag end to the shape's bounding box, 294 to 588dp in x and 98 to 441dp in y. A
     * finger at x = 700dp is drawn at 588dp. Corner 2 at x = 589dp clamps to 588dp, which still
     * falls inside its 24dp hit square.
     */
    private void restrictMovement() {

        if (endX < ResourceUtil.getDpAsPixelX(294)) {
            endX = ResourceUtil.getDpAsPixelX(294);
        } else if (endX > ResourceUtil.getDpAsPixelX(588)) {
            endX = ResourceUtil.getDpAsPixelX(588);
        }

        if (endY < ResourceUtil.getDpAsPixelX(98)) {
            endY = ResourceUtil.getDpAsPixelX(98);
        } else if (endY > ResourceUtil.getDpAsPixelX(441)) {
            endY = ResourceUtil.getDpAsPixelX(441);
        }
    }

	/**
	 * Handles one drag on the shape. DOWN picks a corner and shows its targets, MOVE redraws a
	 * rubber-band line, and UP either commits a measured line to a target or removes the rubber
	 * band.
	 */
	class PointTouchListener implements OnTouchListener {

		public View linev;

		@Override
		public boolean onTouch(View v, MotionEvent event) {

			int action = event.getAction();

			switch (action) {

			case MotionEvent.ACTION_DOWN:

				// check if touch start on circles

				startX = (int) event.getX();
				startY = (int) event.getY();

				// Clearing these first means a DOWN that misses every corner leaves MOVE and UP
				// inactive for the rest of the gesture.
				modCornerVal = -1;
				islineDraw = false;
				for (int i = 0; i < shape1.length; i++) {

					// There is no break, so if two hit squares overlapped, the higher corner index
					// would win. The start point snaps to the exact corner so lines begin on the
					// outline.
					if (startX >= shape1[i][0] - fingureTolelence
							&& startX < (shape1[i][0] + fingureTolelence)
							&& startY >= shape1[i][1] - fingureTolelence
							&& startY < (shape1[i][1] + fingureTolelence)) {
						startX = shape1[i][0];
						startY = shape1[i][1];
						modCornerVal = i;
					}

				}

				// Redraws the highlight for the chosen corner only, then the targets from that
				// corner's list, so earlier highlights vanish while earlier lines stay.
				if (modCornerVal != -1) {
					ResourceUtil.playSfxSound();
					canvascirclelayout.removeAllViews();
					canvascirclelayout
							.addView(new drawFromPointCircle(context,
									new Point(shape1[modCornerVal][0],
											shape1[modCornerVal][1]), ResourceUtil
											.getDpAsPixelX(5), ResourceUtil.getDpAsPixelX(10),
									ResourceUtil.getDpAsPixelX(25), Color.parseColor("#607D8C"),
									Color.parseColor("#4087FF"), Color
											.parseColor("#3B84FF")));

					if (modCornerVal == 0) {
						canvascirclelayout.addView(new drawToPoint(context,
								toRadius, shape1ToPointA, shape1shapeNameA,
								toPointCircleColorId, toPointRectColorId));
					} else if (modCornerVal == 1) {
						canvascirclelayout.addView(new drawToPoint(context,
								toRadius, shape1ToPointB, shape1shapeNameB,
								toPointCircleColorId, toPointRectColorId));
					}

					else if (modCornerVal == 2) {
						canvascirclelayout.addView(new drawToPoint(context,
								toRadius, shape1ToPointC, shape1shapeNameC,
								toPointCircleColorId, toPointRectColorId));
					}

					else if (modCornerVal == 3) {
						canvascirclelayout.addView(new drawToPoint(context,
								toRadius, shape1ToPointD, shape1shapeNameD,
								toPointCircleColorId, toPointRectColorId));
					}

					else if (modCornerVal == 4) {
						canvascirclelayout.addView(new drawToPoint(context,
								toRadius, shape1ToPointE, shape1shapeNameE,
								toPointCircleColorId, toPointRectColorId));
					}

					else
						return true;

				}
				break;

			// Every move replaces the rubber-band line rather than adding one, so canvaslinelayout
			// grows only when UP commits a line.
			case MotionEvent.ACTION_MOVE:
				endX = (int) event.getX();
				endY = (int) event.getY();
				
				restrictMovement();

				if (modCornerVal != -1) {

					if (islineDraw)
						canvaslinelayout.removeViewAt(canvaslinelayout
								.getChildCount() - 1);
					linev = new DrawShapeLine(context, startX, startY, endX,
							endY, defaultLineColor, 2, true);
					canvaslinelayout.addView(linev);
					islineDraw = true;
				}

				break;

			// A line is committed only when a corner was picked and at least one MOVE drew a line,
			// so a tap on a corner draws nothing.
			case MotionEvent.ACTION_UP:

				// Index of the target the drag ended on, or -1; it decides below whether the
				// rubber band is removed.
				int istoPoints = -1;

				if (modCornerVal != -1 && islineDraw) {
					if (modCornerVal == 0) {

						for (int i = 0; i < shape1ToPointA.size(); i++) {

							Integer p[] = shape1ToPointA.get(i);

							// End point must land in a target's hit square. The committed line
							// then goes to the exact target coordinates, not the finger position.
							if (endX >= p[0] - fingureTolelence
									&& endX < (p[0] + fingureTolelence)
									&& endY >= p[1] - fingureTolelence
									&& endY < (p[1] + fingureTolelence)) {

								istoPoints = i;

								if (islineDraw)
									canvaslinelayout.removeViewAt(canvaslinelayout
											.getChildCount() - 1);
								int linecolor;
								float distance;

								// Corner-to-corner length in grid units. startX / secsize is
								// integer division, so each coordinate is floored before
								// subtracting. With one pixel per dp, corner 0 (345,99) to corner
								// 2 (589,197) gives 6 to 11 and 1 to 3, so sqrt(25 + 4) prints as
								// 5.39.
								if (shape1shapeNameA.get(i) == 0) {

									linecolor = toLineColor;

									int px1 = Math.round(startX / secsize);
									int px2 = Math.round(p[0] / secsize);

									int py1 = Math.round(startY / secsize);
									int py2 = Math.round(p[1] / secsize);

									distance = (float) Math.sqrt((px1 - px2)
											* (px1 - px2) + (py1 - py2)
											* (py1 - py2));

								} else {
									// Perpendicular length uses exact float division. From corner
									// 0 (345,99) to A (568,232), with one pixel per dp: 4.46 and
									// 2.66 grid units give sqrt(26.9672), which prints as 5.19.
									linecolor = toperLineColor;
									// Names the perpendicular end point A' next to it.
									DrawSingleText number1 = new DrawSingleText(
											context,p[0]+20,p[1]+5, "A'", textColorId, textSize);
									canvasnumberlayout.addView(number1);

									float px1 = ((float) startX / secsize);
									float px2 = (float) p[0] / secsize;

									float py1 = ((float) startY / secsize);
									float py2 = (float) p[1] / secsize;

									distance = (float) Math
											.sqrt((px1 - px2) * (px1 - px2)
													+ (py1 - py2)
													* (py1 - py2));
								}

								linev = new DrawShapeLine(
										context, startX, startY, p[0], p[1],
										linecolor, 2, true);
								canvaslinelayout.addView(linev);
								islineDraw = true;

								// number view

								DecimalFormat df = new DecimalFormat();
								// Up to two fraction digits with trailing zeros dropped, so 5.193
								// prints 5.19 and 7.0 prints 7.
								df.setMaximumFractionDigits(2);

								// The label sits near the midpoint of the line. In the forward
								// case integer halving is used: start x 345 and target 589 give
								// 345 + 122 = 467, then the text is shifted 10 right and 14 up.
								int xpos = startX;
								if (xpos > p[0])
									xpos = ViewHelper.differenceDivideAdd(p[0], xpos,2 ,
											startX);
								else
									xpos = xpos + (p[0] - xpos) / 2;

								int ypos = startY;

								if (ypos > p[1])
									ypos = ViewHelper.differenceDivideAdd(p[1], ypos, 2,
											startY);
								else
									ypos = ypos + (p[1] - ypos) / 2;

								DrawSingleText number = new DrawSingleText(
										context, xpos + 10, ypos - 14,
										df.format(distance), linecolor,
										textSize);
								canvasnumberlayout.addView(number);

								// After a hit the break ends the search, so a single UP commits at
								// most one line from corners A and B.
								startX = 0;
								startY = 0;
								break;
							}

						}
					} else if (modCornerVal == 1) {

						for (int i = 0; i < shape1ToPointB.size(); i++) {

							Integer p[] = shape1ToPointB.get(i);
							if (endX >= p[0] - fingureTolelence
									&& endX < (p[0] + fingureTolelence)
									&& endY >= p[1] - fingureTolelence
									&& endY < (p[1] + fingureTolelence)) {

								istoPoints = i;

								if (islineDraw)
									canvaslinelayout.removeViewAt(canvaslinelayout
											.getChildCount() - 1);

								int linecolor;
								float distance;

								if (shape1shapeNameB.get(i) == 0) {

									linecolor = toLineColor;
									int px1 = Math.round(startX / secsize);
									int px2 = Math.round(p[0] / secsize);

									int py1 = Math.round(startY / secsize);
									int py2 = Math.round(p[1] / secsize);

									distance = (float) Math.sqrt((px1 - px2)
											* (px1 - px2) + (py1 - py2)
											* (py1 - py2));

								} else {
									linecolor = toperLineColor;
									DrawSingleText number1 = new DrawSingleText(
											context,p[0]-20,p[1]+10, "B'", textColorId, textSize);
									canvasnumberlayout.addView(number1);

									float px1 = ((float) startX / secsize);
									float px2 = (float) p[0] / secsize;

									float py1 = ((float) startY / secsize);
									float py2 = (float) p[1] / secsize;

									distance = (float) Math
											.sqrt((px1 - px2) * (px1 - px2)
													+ (py1 - py2)
													* (py1 - py2));

								}

								linev = new DrawShapeLine(
										context, startX, startY, p[0], p[1],
										linecolor, 2, true);

								ViewHelper.newBuilderWithString("").append(startX)
										.append(" ").append(startY)
										.append(" ").append(p[0])
										.append(" ").append(p[1]).toString();
								DebugLog.Tracer.trace();

								canvaslinelayout.addView(linev);
								islineDraw = true;

								// number view

								DecimalFormat df = new DecimalFormat();
								df.setMaximumFractionDigits(2);

								int xpos = startX;
								if (xpos > p[0])
									xpos = ViewHelper.differenceDivideAdd(p[0], xpos,2,
											startX);
								else
									xpos = xpos + (p[0] - xpos) / 2;

								int ypos = startY;

								if (ypos > p[1])
									ypos = ViewHelper.differenceDivideAdd(p[1], ypos,2,
											startY);
								else
									ypos = ypos + (p[1] - ypos) / 2;

								DrawSingleText number = new DrawSingleText(
										context, xpos + 10, ypos - 14,
										df.format(distance), linecolor,
										textSize);
								canvasnumberlayout.addView(number);

								startX = 0;
								startY = 0;
								break;
							}

						}
					} else if (modCornerVal == 2) {

						for (int i = 0; i < shape1ToPointC.size(); i++) {

							Integer p[] = shape1ToPointC.get(i);

							if (endX >= p[0] - fingureTolelence
									&& endX < (p[0] + fingureTolelence)
									&& endY >= p[1] - fingureTolelence
									&& endY < (p[1] + fingureTolelence)) {

								istoPoints = i;
								if (islineDraw)
									canvaslinelayout.removeViewAt(canvaslinelayout
											.getChildCount() - 1);

								int linecolor;
								float distance;

								if (shape1shapeNameC.get(i) == 0) {

									linecolor = toLineColor;
									int px1 = Math.round(startX / secsize);
									int px2 = Math.round(p[0] / secsize);

									int py1 = Math.round(startY / secsize);
									int py2 = Math.round(p[1] / secsize);

									distance = (float) Math.sqrt((px1 - px2)
											* (px1 - px2) + (py1 - py2)
											* (py1 - py2));

								} else {

									linecolor = toperLineColor;

									// Prime count grows with each perpendicular drawn from C: the
									// first gives C', the second C''. Reset sets the counter back
									// to 0.
									int perpendicularNo = perpendicularLineNo[2];
									String prime = "C";

									for (int j = 0; j <= perpendicularNo; j++)
										prime = ViewHelper.concatStrings(prime, "'");

									DrawSingleText number1 = new DrawSingleText(
											context,p[0]-20,p[1]+5, prime, textColorId, textSize);
									canvasnumberlayout.addView(number1);

									perpendicularLineNo[2]++;

									float px1 = ((float) startX / secsize);
									float px2 = (float) p[0] / secsize;

									float py1 = ((float) startY / secsize);
									float py2 = (float) p[1] / secsize;

									distance = (float) Math
											.sqrt((px1 - px2) * (px1 - px2)
													+ (py1 - py2)
													* (py1 - py2));

								}

								linev = new DrawShapeLine(
										context, startX, startY, p[0], p[1],
										linecolor, 2, true);

								canvaslinelayout.addView(linev);

								islineDraw = true;

								// number view

								DecimalFormat df = new DecimalFormat();
								df.setMaximumFractionDigits(2);

								int xpos = startX;
								if (xpos > p[0])
									xpos = ViewHelper.differenceDivideAdd(p[0], xpos,2,
											startX);
								else
									xpos = xpos + (p[0] - xpos) / 2;

								int ypos = startY;

								if (ypos > p[1])
									ypos = ViewHelper.differenceDivideAdd(p[1], ypos,2,
											startY);
								else
									ypos = ypos + (p[1] - ypos) / 2;

								DrawSingleText number = new DrawSingleText(
										context, xpos + 10, ypos - 14,
										df.format(distance), linecolor,
										textSize);
								canvasnumberlayout.addView(number);

								startX = 0;
								startY = 0;
							}

						}
					} else if (modCornerVal == 3) {

						for (int i = 0; i < shape1ToPointD.size(); i++) {

							Integer p[] = shape1ToPointD.get(i);

							if (endX >= p[0] - fingureTolelence
									&& endX < (p[0] + fingureTolelence)
									&& endY >= p[1] - fingureTolelence
									&& endY < (p[1] + fingureTolelence)) {

								istoPoints = i;

								if (islineDraw)
									canvaslinelayout.removeViewAt(canvaslinelayout
											.getChildCount() - 1);

								int linecolor;

								// For corner D the length is computed below, after this branch,
								// with floored coordinates for both target types. From D (442,442)
								// to its perpendicular point (439,99) that is 8 to 8 and 8 to 1,
								// shown as 7.
								if (shape1shapeNameD.get(i) == 0)
									linecolor = toLineColor;
								else {
									linecolor = toperLineColor;

									int perpendicularNo = perpendicularLineNo[3];
									String prime = "D";

									for (int j = 0; j <= perpendicularNo; j++)
										prime = ViewHelper.concatStrings(prime, "'");

									DrawSingleText number1 = new DrawSingleText(
											context,p[0]-5,p[1]-15, prime, textColorId, textSize);
									canvasnumberlayout.addView(number1);
									perpendicularLineNo[3]++;

								}

								linev = new DrawShapeLine(
										context, startX, startY, p[0], p[1],
										linecolor, 2, true);

								canvaslinelayout.addView(linev);

								islineDraw = true;

								// number view;

								int px1 = Math.round(startX / secsize);
								int px2 = Math.round(p[0] / secsize);

								int py1 = Math.round(startY / secsize);
								int py2 = Math.round(p[1] / secsize);

								float distance = (float) Math
										.sqrt((px1 - px2) * (px1 - px2)
												+ (py1 - py2) * (py1 - py2));

								// Same two-fraction-digit formatting as the other branches,
								// created through the helper.
								DecimalFormat df = ViewHelper.createDecimalFormat(2);

								int xpos = startX;
								if (xpos > p[0])
									xpos = ViewHelper.differenceDivideAdd(p[0], xpos,2,
											startX);
								else
									xpos = xpos + (p[0] - xpos) / 2;

								int ypos = startY;

								if (ypos > p[1])
									ypos = ViewHelper.differenceDivideAdd(p[1], ypos,2,
											startY);
								else
									ypos = ypos + (p[1] - ypos) / 2;

								DrawSingleText number = new DrawSingleText(
										context, xpos + 10, ypos - 14,
										df.format(distance), linecolor,
										textSize);
								canvasnumberlayout.addView(number);

								startX = 0;
								startY = 0;
							}

						}
					} else if (modCornerVal == 4) {

						for (int i = 0; i < shape1ToPointE.size(); i++) {

							Integer p[] = shape1ToPointE.get(i);

							if (endX >= p[0] - fingureTolelence
									&& endX < (p[0] + fingureTolelence)
									&& endY >= p[1] - fingureTolelence
									&& endY < (p[1] + fingureTolelence)) {

								istoPoints = i;

								if (islineDraw)
									canvaslinelayout.removeViewAt(canvaslinelayout
											.getChildCount() - 1);

								int linecolor;
								float distance;
								if (shape1shapeNameE.get(i) == 0) {

									linecolor = toLineColor;

									int px1 = Math.round(startX / secsize);
									int px2 = Math.round(p[0] / secsize);

									int py1 = Math.round(startY / secsize);
									int py2 = Math.round(p[1] / secsize);

									distance = (float) Math.sqrt((px1 - px2)
											* (px1 - px2) + (py1 - py2)
											* (py1 - py2));

								} else {
									linecolor = toperLineColor;

									DrawSingleText number1 = new DrawSingleText(
											context,p[0]+20,p[1]+5, "E'", textColorId, textSize);
									canvasnumberlayout.addView(number1);

									float px1 = ((float) startX / secsize);
									float px2 = (float) p[0] / secsize;

									float py1 = ((float) startY / secsize);
									float py2 = (float) p[1] / secsize;

									distance = (float) Math
											.sqrt((px1 - px2) * (px1 - px2)
													+ (py1 - py2)
													* (py1 - py2));

								}

								linev = new DrawShapeLine(
										context, startX, startY, p[0], p[1],
										linecolor, 2, true);
								canvaslinelayout.addView(linev);
								islineDraw = true;

								// number view

								DecimalFormat df = new DecimalFormat();
								df.setMaximumFractionDigits(2);

								int xpos = startX;
								if (xpos > p[0])
									xpos = ViewHelper.differenceDivideAdd(p[0], xpos,2,
											startX);
								else
									xpos = xpos + (p[0] - xpos) / 2;

								int ypos = startY;

								if (ypos > p[1])
									ypos = ViewHelper.differenceDivideAdd(p[1], ypos,2,
											startY);
								else
									ypos = ypos + (p[1] - ypos) / 2;

								DrawSingleText number = new DrawSingleText(
										context, xpos + 10, ypos - 14,
										df.format(distance), linecolor,
										textSize);
								canvasnumberlayout.addView(number);

								startX = 0;
								startY = 0;
							}

						}
					}
				}

				// A release away from every target removes the rubber band, so only measured lines
				// remain on the canvas.
				if (istoPoints == -1 && islineDraw) {
					canvaslinelayout.removeViewAt(canvaslinelayout
							.getChildCount() - 1);
					islineDraw = false;
				}
				break;
			}

			return true;
		}

	}

	/**
	 * Drives the custom keypad. ACTION_DOWN shows the pressed image; ACTION_UP restores it and
	 * edits modEditTxt at cursorPos, or for Enter runs showAns.
	 */
	class KeypadTouchListener implements OnTouchListener {

		@Override
		public boolean onTouch(View v, MotionEvent event) {

			if (event.getAction() == MotionEvent.ACTION_DOWN) {

				String drawable = "t1_11_15";

				if (v.getId() == R.id.imageViewEnter)
					drawable = "t1_02_28";

				BitmapDrawable d5 = new BitmapDrawable(getResources(),
						ResourceUtil.getPngBitmap(drawable));
				ResourceUtil.setBackgroundCompat(v, d5);

			} else if (event.getAction() == MotionEvent.ACTION_UP) {

				int keycode = v.getId();

				// Backspace removes the character before cursorPos, and the helper returns the new
				// cursor position.
				if (keycode == R.id.imageViewBckSp) {

					BitmapDrawable d5 = new BitmapDrawable(getResources(),
							ResourceUtil.getPngBitmap("t1_11_14"));
					ResourceUtil.setBackgroundCompat(v, d5);

					// Backspace code
					cursorPos = ResourceUtil.deleteCharAt(modEditTxt, cursorPos);

				} else if (keycode == R.id.imageViewEnter) {

					BitmapDrawable d5 = new BitmapDrawable(getResources(),
							ResourceUtil.getPngBitmap("t1_02_27"));
					ResourceUtil.setBackgroundCompat(v, d5);

					// Returning here skips the modStr refresh below; Enter does not change the
					// text.
					showAns();
					return true;

				} else {

					BitmapDrawable d5 = new BitmapDrawable(getResources(),
							ResourceUtil.getPngBitmap("t1_11_14"));
					ResourceUtil.setBackgroundCompat(v, d5);

					// maximum input length: 2 digits, or 5 characters once a decimal point is involved
					int inputType = 2;
					// Length limit: 2 characters for a whole number, 5 once a point is present or
					// being typed. "12" blocks a third digit, while "12." and then up to "12.55"
					// are allowed. The limit counts the whole text, wherever the cursor is.
					if (modStr.contains(".") || keycode == 1010)
						inputType = 5;

					if (modStr.length() < inputType) {

						if (keycode == 1010) {

							// A second decimal point is ignored.
							if (!modStr.contains("."))
								cursorPos = ResourceUtil.insertTextAt(modEditTxt, ".",
										cursorPos);

						} else {
							// Digit keys have ids 1000 to 1009, so the remainder is the digit:
							// 1007 inserts "7".
							cursorPos = ResourceUtil.insertTextAt(modEditTxt, keycode
									% 1000 + "", cursorPos);
						}

					}

				}

				// Refreshed after every key so the length and decimal-point checks see the current
				// text.
				modStr = modEditTxt.getText().toString();

			}

			return true;

		}
	}

	// show ans
	private void showAns() {

		// Checks the typed area and shows the message panel. Either way it locks input until the
		// close button or reset undoes it, by showing the keypad cover, disabling the field and
		// hiding the check button.
		String dispStr1;

		dispStr1 = areaedittext.getText().toString();

		// avoid string to float conversion error
		if (dispStr1.length() <= 0 || dispStr1.equalsIgnoreCase(".")) {
			AppUtils.showToast(context,
					"Please enter a valid number!", 2, true);
			return;
		}

		// Only keypad characters can reach this point (digits and at most one point), and the
		// empty and lone "." cases are handled above.
		float cAns = Float.parseFloat(dispStr1);

		// Accepts 23.7 to 24.3 inclusive. A trailing point is rejected even when the number is in
		// range, so "24." counts as wrong while "24" and "24.0" count as right.
		if (cAns >= 23.7 && cAns <= 24.3 && !dispStr1.endsWith(".")) {
			ResourceUtil.setBackgroundCompat(areaedittext, new BitmapDrawable(getResources(),
					ResourceUtil.getPngBitmap("t1_02_10")));

			// On a correct answer the close button is hidden and disabled, so the message stays
			// until reset.
			if (welldoneclosemsgbtn.getVisibility() == View.VISIBLE) {
				welldoneclosemsgbtn.setVisibility(View.INVISIBLE);
				welldoneclosemsgbtn.setEnabled(false);
			}

			welldoneclosemsgbtn.setEnabled(false);

			welldonemsgtxtview
					.setText("Well Done! You have correctly calculated the area of this shape.");
			welldonemsgtxtview.setBackgroundColor(Color.parseColor("#0f9c59"));

			// Fades in only from hidden, so a repeated check while the message shows does not
			// restart the animation.
			if (welldonealtmsglayout.getVisibility() == View.INVISIBLE) {
				animSet(welldonealtmsglayout, 0, 1, 200, 0, 0, 0,
						ResourceUtil.getDpAsPixelX(60), 0);
				welldonealtmsglayout.setVisibility(View.VISIBLE);
			}

		} else {
			// On a wrong answer the close button is shown and enabled, so the learner can dismiss
			// the message and try again.
			if (welldoneclosemsgbtn.getVisibility() == View.INVISIBLE) {
				welldoneclosemsgbtn.setVisibility(View.VISIBLE);
			}

			welldoneclosemsgbtn.setEnabled(true);

			welldonemsgtxtview.setText("That is incorrect.");
			welldonemsgtxtview.setBackgroundColor(Color.parseColor("#f44639"));

			if (welldonealtmsglayout.getVisibility() == View.INVISIBLE) {
				animSet(welldonealtmsglayout, 0, 1, 200, 0, 0, 0,
						ResourceUtil.getDpAsPixelX(60), 0);
				welldonealtmsglayout.setVisibility(View.VISIBLE);
			}
		}

		if (keypadtopLayout.getVisibility() == View.INVISIBLE) {
			keypadtopLayout.setVisibility(View.VISIBLE);
			keypadtopLayout.setClickable(true);
		}
		// The field stays disabled until the close button or reset re-enables it.
		areaedittext.setEnabled(false);

		if (checkbtn.getVisibility() == View.VISIBLE) {
			checkbtn.setVisibility(View.INVISIBLE);
		}

	}

	/**
	 * For reset and show-answer. The stroke thickens to 2 on press and returns to 1 on release,
	 * and the action runs on release wherever the finger is.
	 */
	class MyButtonTouchListener implements OnTouchListener {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			int action = event.getAction();
			switch (action) {
			case MotionEvent.ACTION_MOVE:

				break;

			case MotionEvent.ACTION_DOWN:

				drawRoundcornerRect(v, hintbgColor, corRadius, 2,
						resetstrokeColor);

				break;

			case MotionEvent.ACTION_UP:

				drawRoundcornerRect(v, hintbgColor, corRadius, 1,
						resetstrokeColor);

				// reset
				if (v == resetbtn) {

					// Reset clears every canvas layer, including committed lines, labels and
					// primes, and the typed answer. It keeps the drawn shape and letters in
					// canvasbacklayout.
					canvaslinelayout.removeAllViews();
					canvascirclelayout.removeAllViews();
					canvasnumberlayout.removeAllViews();

					areaedittext.setText("");
					modStr = "";

					// Zeroing the counters makes the next perpendicular from C or D single-primed
					// again.
					for (int i = 0; i < perpendicularLineNo.length; i++)
						perpendicularLineNo[i] = 0;

					cursorPos = 0;

					// Reverses the answer state set by showAns: the message leaves, the check
					// button returns, the field gets its normal background and is enabled, and the
					// keypad cover is hidden.
					if (welldonealtmsglayout.getVisibility() == View.VISIBLE) {
						ResourceUtil.animateScaleFade(welldonealtmsglayout, ResourceUtil.getDpAsPixelX(480),
								ResourceUtil.getDpAsPixelX(54), 1, 0, 200, 0);
					}

					if (checkbtn.getVisibility() == View.INVISIBLE) {
						checkbtn.setVisibility(View.VISIBLE);
					}

					ResourceUtil.setBackgroundCompat(areaedittext, new BitmapDrawable(
							getResources(), ResourceUtil
									.getPngBitmap("t1_02_18")));
					areaedittext.setEnabled(true);

					if (keypadtopLayout.getVisibility() == View.VISIBLE) {
						keypadtopLayout.setVisibility(View.INVISIBLE);
						keypadtopLayout.setClickable(false);
					}

				} else if (v == showAnsbtn) {
					// show ans
					HintDialogClass hintDialog = new HintDialogClass(
							(Activity) getContext(), "t1_09_01");
					// Shows a dialog built from the named image, distinct from the hint button's
					// image.
					hintDialog.show();

				}

				break;

			default:

				break;
			}

			// Consuming every event means these buttons never receive a normal click.
			return true;

		}

	}

	/**
	 * Swaps pressed and released looks for the check and hint buttons. The hint button gets a
	 * thicker stroke; any other view gets alternate bitmaps.
	 */
	class buttonTouchListener implements OnTouchListener {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			int action = event.getAction();

			switch (action) {
			case MotionEvent.ACTION_MOVE:

				break;

			case MotionEvent.ACTION_DOWN:

				if (v == hintbtn) {
					drawRoundcornerRect(hintbtn, hintbgColor, corRadius, 2,
							resetstrokeColor);
				}

				else {
					BitmapDrawable d4 = new BitmapDrawable(getResources(),
							ResourceUtil.getPngBitmap("t1_03_04"));
					ResourceUtil.setBackgroundCompat(v, d4);
				}

				break;

			case MotionEvent.ACTION_UP:

				if (v == hintbtn) {
					drawRoundcornerRect(hintbtn, hintbgColor, corRadius, 1,
							resetstrokeColor);

				}

				else {
					BitmapDrawable d4 = new BitmapDrawable(getResources(),
							ResourceUtil.getPngBitmap("t1_03_03"));
					ResourceUtil.setBackgroundCompat(v, d4);
				}

				break;

			}

			// Returning false lets the button handle the event itself, so its OnClickListener
			// still fires and onClick runs.
			return false;
		}

	}

	@Override
	public void onClick(View v) {

		// Dispatches by view id. The check button, the hint button and the close button of the
		// message are the only ids handled.
		int i = v.getId();

		if (i == R.id.checkbtn) {
			// check ans
			showAns();

		} else if (i == R.id.hintbtn) {

			HintDialogClass hintDialog = new HintDialogClass(
					(Activity) getContext(), "t1_02_01");
			hintDialog.show();

		} else if (i == R.id.welldoneclosemsgbtn) {

			// close well done msg
			if (welldonealtmsglayout.getVisibility() == View.VISIBLE) {

				// Closing after a wrong answer hides the message, removes the keypad cover,
				// re-enables the field and shows the check button, so the learner can edit and
				// check again.
				ResourceUtil.animateScaleFade(welldonealtmsglayout, ResourceUtil.getDpAsPixelX(480),
						ResourceUtil.getDpAsPixelX(54), 1, 0, 200, 0);

			}

			// close keypad
			if (keypadtopLayout.getVisibility() == View.VISIBLE) {
				keypadtopLayout.setVisibility(View.INVISIBLE);
				keypadtopLayout.setClickable(false);
			}
			areaedittext.setEnabled(true);

			if (checkbtn.getVisibility() == View.INVISIBLE) {
				checkbtn.setVisibility(View.VISIBLE);
			}

		}

	}

	/**
	 * Makes the answer field respond only to the custom keypad. The field is focused, the system
	 * keyboard is hidden, and typing state is pointed at this field with the cursor at the end.
	 */
	class EditTextTouchListener implements OnTouchListener {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			int action = event.getAction();

			switch (action) {
			case MotionEvent.ACTION_MOVE:

				break;

			case MotionEvent.ACTION_DOWN:

				v.requestFocus();
				InputMethodManager imm = (InputMethodManager) getContext()
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				// Hides the soft keyboard that focusing an EditText may raise, leaving the
				// on-screen keypad as the only input.
				imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

				BitmapDrawable d4 = new BitmapDrawable(getResources(),
						ResourceUtil.getPngBitmap("t1_02_09"));
				ResourceUtil.setBackgroundCompat(v, d4);

				break;

			case MotionEvent.ACTION_UP:

				d4 = new BitmapDrawable(getResources(),
						ResourceUtil.getPngBitmap("t1_02_18"));
				ResourceUtil.setBackgroundCompat(v, d4);

				// keypad
				if (keypadtopLayout.getVisibility() == View.VISIBLE) {
					// After showAns the field is disabled, and Android does not call touch
					// listeners on disabled views, so this hides the cover only after close or
					// reset re-enables the field.
					keypadtopLayout.setVisibility(View.INVISIBLE);
					keypadtopLayout.setClickable(false);
				}

				modEditTxt = (android.widget.EditText) v;
				modStr = modEditTxt.getText().toString();
				// The cursor is forced to the end, so keypad input always appends. For example,
				// touching a field holding "2" sets cursorPos to 1.
				cursorPos = modStr.length();

				break;

			}
			// Consuming the events stops the EditText's own handling, so a touch never moves the
			// cursor or opens a selection.
			return true;
		}

	}

}
