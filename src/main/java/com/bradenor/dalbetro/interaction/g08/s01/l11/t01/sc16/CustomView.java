/*
 * Runs a drawing-and-answer exercise on a six-vertex shape. The learner drags lines between
 * vertices, and each kept line is labelled with its length in grid cells. The learner then types
 * an area on a custom keypad and checks it against a fixed answer. The constructor inflates the
 * layout, and loadContainer finds every view, attaches the listeners and builds the shape, its
 * labels, the per-vertex target lists and the keypad. PointTouchListener shares
 * startX/startY/endX/endY, modCornerVal and islineDraw across DOWN, MOVE and UP.
 * KeypadTouchListener edits the field in modEditTxt through modStr and the static cursorPos, and
 * showAns judges the value.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l11.t01.sc16;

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
 * Serves as the click listener for the check, close and hint buttons. The reset and show-answer
 * buttons act through a touch listener that consumes the gesture instead.
 */
public class CustomView extends DisposableRelativeLayout implements View.OnClickListener {
	public Context context;
	/**
	 * Expected area. showAns accepts any entry within 0.3 of it, so values from 29.7 to 30.3 pass.
	 */
	public final float shape2Ans = 30;
	/**
	 * Mirror of the edited field's text, re-read after each keypad release and used for the length
	 * and single-decimal-point rules.
	 */
	public String modStr = "";
	/**
	 * When true, the last child of canvaslinelayout is the current gesture's line. It is set by
	 * the first MOVE and cleared on DOWN and when UP discards an unmatched line.
	 */
	public boolean islineDraw;

	public RelativeLayout rootContainer, toplayout, bottombarlayout,
			canvasbacklayout, canvaslinelayout, canvascirclelayout,
			welldonealtmsglayout, canvasnumberlayout, keypadLayout,
			keypadtopLayout, upperlayout;
	public Button checkbtn, resetbtn, showAnsbtn, hintbtn, welldoneclosemsgbtn;
	public TextView welldonemsgtxtview;
	public EditText areaedittext, modEditTxt;
	/**
	 * Insertion index into modEditTxt. Being static, it is shared by every instance of this class.
	 */
	public static int cursorPos;
	/**
	 * Three keypad columns that initKeyboard fills with keys.
	 */
	public LinearLayout keypadCol1, keypadCol2, keypadCol3;

	/**
	 * toLineColor colours kept lines whose flag entry is 0 and toperLineColor those with a
	 * non-zero flag. defaultLineColor is used for the preview line during MOVE.
	 */
	public int textSize, textColorId, toperLineColor, toLineColor,defaultLineColor,
			toPointCircleColorId, toPointRectColorId,toRadius,msgCorrectColor,
			msgWrongColor, corRadius, hintbgColor, resetstrokeColor;

	/**
	 * Drag state shared across touch events: the start is the snapped vertex, the end is the
	 * clamped finger position from the latest MOVE, and modCornerVal is the start vertex index or
	 * -1.
	 */
	public int startX, startY, endX, endY, modCornerVal;

	/**
	 * The DrawMyShape view that receives every line-drawing touch.
	 */
	public View myGridView;
	/**
	 * Side of one grid cell in pixels. Line lengths are reported in these units.
	 */
	public int secsize = ResourceUtil.getDpAsPixelX(50);

	/**
	 * Vertices A to F in pixels: A top, B and C right, D bottom, E and F left. Array neighbours
	 * share an edge, and index 5 closes back to 0.
	 */
	public Integer[][] shape3 = { { ResourceUtil.getDpAsPixelX(490), ResourceUtil.getDpAsPixelX(99) }
			, { ResourceUtil.getDpAsPixelX(637), ResourceUtil.getDpAsPixelX(197) }, { ResourceUtil.getDpAsPixelX(637), ResourceUtil.getDpAsPixelX(343) }
			, { ResourceUtil.getDpAsPixelX(490), ResourceUtil.getDpAsPixelX(442) }, { ResourceUtil.getDpAsPixelX(345), ResourceUtil.getDpAsPixelX(343) }
			, { ResourceUtil.getDpAsPixelX(345), ResourceUtil.getDpAsPixelX(197) }, };
	
	/**
	 * shapePointList feeds DrawMyShape, and shapeTxtPointList holds the label anchors for
	 * DrawText.
	 */
	public ArrayList<Integer[]> shapePointList,shapeTxtPointList;

	/**
	 * Vertex labels, paired by index with shape3TextPos.
	 */
	public ArrayList<String> shape3Text = new ArrayList<String>();
	/**
	 * Label anchors, each placed a little outside the matching vertex in shape3.
	 */
	public Integer[][] shape3TextPos = { { ResourceUtil.getDpAsPixelX(486), ResourceUtil.getDpAsPixelX(89) }
			, { ResourceUtil.getDpAsPixelX(647), ResourceUtil.getDpAsPixelX(203) }, { ResourceUtil.getDpAsPixelX(647), ResourceUtil.getDpAsPixelX(350) }
			, { ResourceUtil.getDpAsPixelX(486), ResourceUtil.getDpAsPixelX(462) }, { ResourceUtil.getDpAsPixelX(325), ResourceUtil.getDpAsPixelX(346) }
			, { ResourceUtil.getDpAsPixelX(325), ResourceUtil.getDpAsPixelX(204) }, };

	/**
	 * Keypad key side in dp, converted to pixels in initKeyboard.
	 */
	public final int sellSize = 49;
	/**
	 * Half-width of the square hit box around a vertex, used both to pick the start vertex and to
	 * accept the end vertex.
	 */
	public final int fingureTolelence = ResourceUtil.getDpAsPixelX(24);
	/**
	 * For each start vertex, the vertices that a line from it may end on. createClicableForShape3
	 * fills them.
	 */
	public ArrayList<Integer[]> shape3ToPointA,shape3ToPointB,shape3ToPointC,
									shape3ToPointD,shape3ToPointE,shape3ToPointF;
	/**
	 * Colour flags parallel to the target lists above: 0 selects toLineColor and anything else
	 * selects toperLineColor. createClicableForShape3 fills every entry with 0.
	 */
	public ArrayList<Integer> shape3shapeNameA,shape3shapeNameB,shape3shapeNameC,
			shape3shapeNameD,shape3shapeNameE,shape3shapeNameF;

	/**
	 * The order of steps matters. rootContainer must be added before loadContainer so findViewById
	 * reaches its children, and the audio completion listener uses views that loadContainer has
	 * already found.
	 */
	public CustomView(Context context) {
		super(context);
		islineDraw =false;
		ResourceUtil.lessonPrefix = "cbse_g08_s01_l11";
		textSize = (int) ResourceUtil.getScaledTextSize(16);

		textColorId = Color.parseColor("#D8195F");
		toperLineColor = Color.parseColor("#0097A7");
		toLineColor = Color.parseColor("#EC417A");
		defaultLineColor=Color.parseColor("#383838");
		toPointCircleColorId = Color.parseColor("#30EF3C79");
		toPointRectColorId = Color.parseColor("#300AC2Dc");
		toRadius = ResourceUtil.getDpAsPixelX(24);

		msgCorrectColor = Color.parseColor("#0E9D58");
		msgWrongColor = Color.parseColor("#D8195F");

		corRadius = ResourceUtil.getDpAsPixelX(16);
		hintbgColor = Color.parseColor("#00000000");
		resetstrokeColor = Color.parseColor("#42A5F5");

		this.context = context;
		
		LayoutInflater layoutInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) layoutInflater.inflate(
				R.layout.cbse_g08_s01_l11_t01_sc09, null);

		// After this, findViewById on this view searches the inflated layout.
		addView(rootContainer);

		// loading container layout//
		loadContainer();

		// Starts the intro clip with no delay. Until it finishes, upperlayout stays clickable over
		// the exercise.
		playMyAudio(1, "cbse_g08_s01_l11_01_sc02_2a", 0);
		ResourceUtil.forceGcAndNotify();
		// On screen teardown, releases this view's resources and the shared media player.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
            @Override
            public void onScreenDestroy() {
                CustomView.this.disposeAll();
				ResourceUtil.releaseMediaPlayer();
            }
        });
	}

	/**
	 * Fades a view from aniInitAlpha to aniFinalAlpha while translating it, both over aniDuration
	 * after offSet ms. showAns uses it to slide the result message up 60dp as it fades in.
	 */
	private void animSet(View view, float aniInitAlpha, float aniFinalAlpha,
			int aniDuration, int offSet, float aniStToX, float aniEndToX,
			float aniStToY, float aniEndToY) {
		AlphaAnimation alphaAnim = ViewHelper.clearAndCreateAlpha(view, aniInitAlpha, aniFinalAlpha);
		alphaAnim.setDuration(aniDuration);
		alphaAnim.setStartOffset(offSet);
		alphaAnim.setFillAfter(true);
		TranslateAnimation transAnim = new TranslateAnimation(aniStToX,
				aniEndToX, aniStToY, aniEndToY);
		transAnim.setDuration(aniDuration);
		AnimationSet alphTransAnim = ViewHelper.alphaOffsetAnimationSet(transAnim, offSet, true, true);

		ViewHelper.fillAndAddTwo(alphTransAnim,true,alphaAnim,transAnim);
		view.startAnimation(alphTransAnim);
	}

	// ploting shap3 points and vertices
	private void createClicableForShape3() {
		Integer kk[]  = {ResourceUtil.getDpAsPixelX(345), ResourceUtil.getDpAsPixelX(295) };
		
		shape3ToPointA = new ArrayList<Integer[]>();
		shape3shapeNameA= new ArrayList<Integer>();
		// shape3.length - 1 is 5, so the indices are 2 to 4: C, D and E.
		for (int count = 2; count < shape3.length-1; count++) {
			shape3ToPointA.add(shape3[count]);
			shape3shapeNameA.add(0);
		}
		shape3ToPointB = new ArrayList<Integer[]>();
		shape3shapeNameB= new ArrayList<Integer>();
		for (int count = 3; count < shape3.length; count++) {
			shape3ToPointB.add(shape3[count]);
			shape3shapeNameB.add(0);
		}
		shape3ToPointC = new ArrayList<Integer[]>();
		shape3shapeNameC= new ArrayList<Integer>();
		// Skips B, C itself and D, leaving A, E and F.
		for (int count = 0; count < shape3.length; count++) {
			if(count!=1&&count!=2&&count!=3){
				shape3ToPointC.add(shape3[count]);
				shape3shapeNameC.add(0);
			}
		}
		shape3ToPointD = new ArrayList<Integer[]>();
		shape3shapeNameD= new ArrayList<Integer>();
		for (int count = 0; count < shape3.length; count++) {
			if(count!=2&&count!=3&&count!=4){
				shape3ToPointD.add(shape3[count]);
				shape3shapeNameD.add(0);
			}
		}
		shape3ToPointE = new ArrayList<Integer[]>();
		shape3shapeNameE= new ArrayList<Integer>();
		for (int count = 0; count < shape3.length; count++) {
			if(count!=3&&count!=4&&count!=5){
				shape3ToPointE.add(shape3[count]);
				shape3shapeNameE.add(0);
			}
		}
		shape3ToPointF = new ArrayList<Integer[]>();
		shape3shapeNameF= new ArrayList<Integer>();
		// Indices 1 to 3 are B, C and D.
		for (int count = 1; count < 4; count++) {
			shape3ToPointF.add(shape3[count]);
			shape3shapeNameF.add(0);
		}

	}
	/**
	 * Paints a rounded-rectangle background. The touch listeners redraw it with stroke 2 on press
	 * and stroke 1 on release as press feedback.
	 */
	private void drawRoundcornerRect(View view,int fillColor,int cornerRadius,int strokeWidth,int strokeColor){
		GradientDrawable shapeDrawable = ViewHelper.createGradientDrawable(
				fillColor, 0);
		shapeDrawable.setCornerRadius(cornerRadius);
		shapeDrawable.setStroke(strokeWidth, strokeColor);
		ResourceUtil.setBackgroundCompat(view, shapeDrawable);
	}

	/**
	 * Adds one text key to a keypad column. The id carries the key's meaning: KeypadTouchListener
	 * reads 1010 as the decimal point and any other id as the digit id % 1000.
	 */
	private void createKey(LinearLayout pad, int id, int size, int textColor,
			String text) {
		int tFbottomMarging = ResourceUtil.getDpAsPixelX(10);
		// Ids 1000 to 1002 are the top row (0, 1, 2) and get a 10dp top margin; later rows get
		// 9dp.
		if (id > 1002) {
			tFbottomMarging = ResourceUtil.getDpAsPixelX(9);
		}
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
		params.setMargins(0, tFbottomMarging, 0, 0);
		TextView btn = new TextView(context);
		ViewHelper.setTextBackgroundColorSum(btn,text,textColor,id);
		// The dot key (1010) keeps size 36, and every digit uses 22.
		int textvsize = 36;
		if (id != 1010)
			textvsize = 22;

		textvsize = ResourceUtil.getTextSizeForResolution(textvsize);

		ResourceUtil.setScaledTextSize(btn, textvsize);
		btn.setGravity(Gravity.CENTER);
		ResourceUtil.setBackgroundCompat(btn, new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_11_14")));
		btn.setOnTouchListener(new KeypadTouchListener());
		pad.addView(btn, params);
	}

	/**
	 * Lays out the keypad and points input at the area field. Column 1 gets 0, 3, 6, 9; column 2
	 * gets 1, 4, 7 and then the dot; column 3 gets 2, 5, 8.
	 */
	private void initKeyboard() {
		for (int mi = 0; mi < 10; mi++) {
			LinearLayout llay = keypadCol1;
			if (mi == 1 || mi == 4 || mi == 7) {
				llay = keypadCol2;
			} else if (mi == 2 || mi == 5 || mi == 8) {
				llay = keypadCol3;
			}
			createKey(llay, mi + 1000, ResourceUtil.getDpAsPixelX(sellSize),
					Color.parseColor("#383838"), mi + "");
		}
		createKey(keypadCol2, 1010, ResourceUtil.getDpAsPixelX(sellSize),
				Color.parseColor("#383838"), ".");

		// Removing and re-adding the backspace view moves it after the digits just added to column
		// 3.
		ImageView btn = (ImageView) findViewById(R.id.imageViewBckSp);
		keypadCol3.removeView(btn);
		keypadCol3.addView(btn);
		btn.setOnTouchListener(new KeypadTouchListener());

		// Sets up the enter key, which submits the answer through showAns on release.
		btn = (ImageView) ViewHelper.setDrawableAndFindView(btn,new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_11_14")),"t1_11_08",CustomView.this,R.id.imageViewEnter);
		
		btn.setOnTouchListener(new KeypadTouchListener());
		ResourceUtil.setBackgroundCompat(btn, new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_02_27")));
		btn.setImageBitmap(ResourceUtil.getPngBitmap("t1_02_29"));

		// Editing starts in the area field with an empty buffer, and cursorPos takes the field's
		// current selection start.
		areaedittext.requestFocus();
		modEditTxt = areaedittext;
		modStr = "";
		cursorPos = modEditTxt.getSelectionStart();
	}

	/**
	 * Finds the inflated views, gives them backgrounds and listeners, and then builds the shape
	 * canvas. initKeyboard runs last because it needs areaedittext and the three keypad columns
	 * found above.
	 */
	private void loadContainer() {

		toplayout = (RelativeLayout) findViewById(R.id.toplayout);
		ResourceUtil.setBackgroundCompat(toplayout, new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_02_02")));
		
		bottombarlayout = (RelativeLayout) findViewById(R.id.bottombarlayout);
		ResourceUtil.setBackgroundCompat(bottombarlayout, new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_02_03")));
		
		canvasbacklayout = (RelativeLayout) findViewById(R.id.canvasbacklayout);
		canvaslinelayout = (RelativeLayout) findViewById(R.id.canvaslinelayout);
		canvascirclelayout = (RelativeLayout) findViewById(R.id.canvascirclelayout);
		canvasnumberlayout = (RelativeLayout) findViewById(R.id.canvasnumberlayout);

		keypadLayout = (RelativeLayout) findViewById(R.id.keypadLayout);
		ResourceUtil.setBackgroundCompat(keypadLayout,  new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_11_07")));
		
		keypadtopLayout = (RelativeLayout) findViewById(R.id.keypadtopLayout);
		// Clickable so the cover over the keypad swallows taps while it is visible. It is hidden
		// after the intro audio, by reset, by the close button and by tapping the field.
		keypadtopLayout.setClickable(true);

		checkbtn = (Button) findViewById(R.id.checkbtn);
		ResourceUtil.setBackgroundCompat(checkbtn,  new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_03_03")));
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
		hintbtn.setOnTouchListener(new buttonTouchListener());
		hintbtn.setOnClickListener(this);

		welldonealtmsglayout = (RelativeLayout) findViewById(R.id.welldonealtmsglayout);
		welldonemsgtxtview = (TextView) findViewById(R.id.welldonemsgtxtview);
		welldoneclosemsgbtn = (Button) findViewById(R.id.welldoneclosemsgbtn);
		welldoneclosemsgbtn.setOnClickListener(this);
		
		ResourceUtil.setBackgroundCompat(welldonealtmsglayout,  new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_02_12")));
		ResourceUtil.setBackgroundCompat(welldoneclosemsgbtn,  new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_02_11")));
		
		upperlayout = (RelativeLayout) findViewById(R.id.upperlayout);
		// Clickable so it blocks touches until the intro audio completes.
		upperlayout.setClickable(true);

		areaedittext = (EditText) findViewById(R.id.areaedittext);
		ResourceUtil.setBackgroundCompat(areaedittext,  new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_02_18")));
		areaedittext.setOnTouchListener(new EditTextTouchListener());
		// Long-press is turned off so that input comes from the custom keypad.
		areaedittext.setLongClickable(false);
		keypadCol1 = (LinearLayout) findViewById(R.id.keypadCol1);
		keypadCol2 = (LinearLayout) findViewById(R.id.keypadCol2);
		keypadCol3 = (LinearLayout) findViewById(R.id.keypadCol3);

		shapePointList = new ArrayList<Integer[]>();
		for (int count = 0; count < shape3.length; count++) {
			shapePointList.add(shape3[count]);
		}
		
		// Draws the filled shape from shapePointList. Its touch listener handles all line drawing
		// on the canvas.
		myGridView = new DrawMyShape(context, shapePointList,
				Color.parseColor("#FFECB3"), Color.parseColor("#cacaca"), 130, 1);
		myGridView.setOnTouchListener(new PointTouchListener());
		myGridView.setOnClickListener(this);

		// The layer order is the background here, with line, marker and length-label layers in
		// their own layouts, so reset can clear each layer separately.
		canvasbacklayout.addView(myGridView);

		// vertex labels on canvasbacklayout
		shape3Text.add("A");
		shape3Text.add("B");
		shape3Text.add("C");
		shape3Text.add("D");
		shape3Text.add("E");
		shapeTxtPointList = ViewHelper.addAndCreateList(shape3Text,"F");
		for (int count = 0; count < shape3TextPos.length; count++) {
			shapeTxtPointList.add(shape3TextPos[count]);
		}
		DrawText rectview = new DrawText(context, shapeTxtPointList,
				shape3Text, textColorId, textSize);

		canvasbacklayout.addView(rectview);

		// Target lists must exist before the first DOWN on the shape reads them.
		createClicableForShape3();

		initKeyboard();

	}

	/**
	 * Gives press feedback to the check and hint buttons by swapping in a pressed look on DOWN and
	 * restoring it on UP. Returning false lets the view's own handling run, so onClick still fires
	 * for these buttons.
	 */
	class buttonTouchListener implements View.OnTouchListener {

		@SuppressWarnings("deprecation")
		@Override
		public boolean onTouch(View v, MotionEvent e) {
			
			switch (e.getAction()) {
			case MotionEvent.ACTION_DOWN:
				if (v == hintbtn) {
					drawRoundcornerRect(hintbtn, hintbgColor, corRadius, 2, resetstrokeColor);
				} else
					ResourceUtil.setBackgroundCompat(v, new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_03_04")));

				break;
			case MotionEvent.ACTION_MOVE:
				break;
			case MotionEvent.ACTION_UP:
				if (v == hintbtn) {
					drawRoundcornerRect(hintbtn, hintbgColor, corRadius, 1, resetstrokeColor);
				} else
					ResourceUtil.setBackgroundCompat(v, new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_03_03")));
				break;
			}
			return false;
		}

	}

	/**
	 * Used by the reset and show-answer buttons, which act on UP here. Returning true consumes the
	 * gesture, so no onClick is delivered.
	 */
	class MyButtonTouchListener implements View.OnTouchListener {
		@Override
		public boolean onTouch(View v, MotionEvent e) {
			switch (e.getAction()) {
			case MotionEvent.ACTION_DOWN:
				drawRoundcornerRect(v, hintbgColor, corRadius, 2, resetstrokeColor);
				break;
			case MotionEvent.ACTION_MOVE:
				break;
			case MotionEvent.ACTION_UP:
					drawRoundcornerRect(v, hintbgColor, corRadius, 1, resetstrokeColor);
				
				// Reset clears the drawn lines, start markers and length labels, and empties the
				// field and buffer. It then reopens input by showing the check button, restoring
				// the field and removing the keypad cover.
				if (v == resetbtn) {
					canvaslinelayout.removeAllViews();
					canvascirclelayout.removeAllViews();
					canvasnumberlayout.removeAllViews();
					areaedittext.setText("");
					modStr = "";
					cursorPos=0;
					// ResourceUtil.animateScaleFade runs on the message only when it is visible.
					if (welldonealtmsglayout.getVisibility() == VISIBLE)
						ResourceUtil.animateScaleFade(welldonealtmsglayout, ResourceUtil.getDpAsPixelX(480), ResourceUtil.getDpAsPixelX(54), 1, 0, 200, 0);

					if (checkbtn.getVisibility() == INVISIBLE) {
						checkbtn.setVisibility(VISIBLE);
					}
					
					ResourceUtil.setBackgroundCompat(areaedittext,new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_02_18")));
					areaedittext.setEnabled(true);
					if (keypadtopLayout.getVisibility() == VISIBLE){
						keypadtopLayout.setVisibility(INVISIBLE);
						keypadtopLayout.setClickable(false);
					}
				}else if(v==showAnsbtn) {
					// The view's context must be an Activity for this cast.
					new HintDialogClass((Activity)getContext(), "t1_09_03").show();
				}
				break;
			}
			return true;
		}
	}


	/**
	 * Turns one drag on the shape into at most one new line. DOWN picks the start vertex and shows
	 * its allowed targets, MOVE redraws a preview to the clamped finger point, and UP keeps the
	 * line only if it ends near an allowed target. Lines from earlier drags stay in
	 * canvaslinelayout.
	 */
	class PointTouchListener implements View.OnTouchListener {
		/**
		 * The line view most recently added.
		 */
		public View linev;

		@Override
		public boolean onTouch(View v, MotionEvent me) {
			switch (me.getAction()) {
			case MotionEvent.ACTION_DOWN:
				
				// snap the touch point to a vertex within the finger tolerance
				startX = (int) me.getX();
				startY = (int) me.getY();
				modCornerVal=-1;
				islineDraw=false;
				// The first vertex whose half-open box [v - tol, v + tol) holds the touch point
				// wins and becomes the line's start. When none does, modCornerVal stays -1 and
				// MOVE and UP draw nothing.
				for (int count = 0; count < shape3.length; count++) {
					if (startX >= shape3[count][0] - fingureTolelence
							&& startX < shape3[count][0] + fingureTolelence
							&& startY >= shape3[count][1] - fingureTolelence
							&& startY < shape3[count][1] + fingureTolelence) {
						startX = shape3[count][0];
						startY = shape3[count][1];
						modCornerVal = count;
						break;
					}
				}
				if (modCornerVal != -1) {
					ResourceUtil.playSfxSound();
					// Only the current start marker and its targets stay shown; markers from the
					// previous drag are removed first.
					canvascirclelayout.removeAllViews();

					canvascirclelayout
							.addView(new drawFromPointCircle(
									context,
									new Point(shape3[modCornerVal][0],
											shape3[modCornerVal][1]), ResourceUtil.getDpAsPixelX(5),
									ResourceUtil.getDpAsPixelX(10),ResourceUtil.getDpAsPixelX(25),
									Color.parseColor("#607D8C"),
									Color.parseColor("#4087FF"),
									Color.parseColor("#3B84FF")
									));
					// Each start index shows its own target list from createClicableForShape3,
					// e.g. index 0 (A) highlights C, D and E.
					if (modCornerVal == 0) {
						canvascirclelayout
								.addView(new drawToPoint(context,toRadius,shape3ToPointA,shape3shapeNameA,
										toPointCircleColorId, toPointRectColorId));
					}else if (modCornerVal == 1) {
						canvascirclelayout
								.addView(new drawToPoint(context,toRadius,shape3ToPointB,shape3shapeNameB,
										toPointCircleColorId, toPointRectColorId));
					}else if (modCornerVal == 2) {
						canvascirclelayout
								.addView(new drawToPoint(context,toRadius,shape3ToPointC,shape3shapeNameC,
										toPointCircleColorId, toPointRectColorId));
					}else if (modCornerVal == 3) {
						canvascirclelayout
								.addView(new drawToPoint(context,toRadius,shape3ToPointD,shape3shapeNameD,
										toPointCircleColorId, toPointRectColorId));
					}else if (modCornerVal == 4) {
						canvascirclelayout
								.addView(new drawToPoint(context,toRadius,shape3ToPointE,shape3shapeNameE,
										toPointCircleColorId, toPointRectColorId));
					}else if (modCornerVal == 5) {
						canvascirclelayout
								.addView(new drawToPoint(context,toRadius,shape3ToPointF,shape3shapeNameF,
										toPointCircleColorId, toPointRectColorId));
					}
					
				}

				break;
			// With no start vertex nothing is drawn. Otherwise the previous preview, which is the
			// last child while islineDraw is true, is replaced by a new line to the clamped end
			// point.
			case MotionEvent.ACTION_MOVE:
				endX = (int) me.getX();
				endY = (int) me.getY();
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
			case MotionEvent.ACTION_UP:
				// a line ending on an allowed vertex is redrawn there and labelled with its length in grid cells
				int tempNum = -1;
				if (modCornerVal != -1 && islineDraw) {
					// Start A, with targets C, D and E. The six branches differ only in which
					// target and flag lists they read.
					if (modCornerVal == 0) {
						for (int countTo = 0; countTo < shape3ToPointA
								.size(); countTo++) {
							Integer toline[] = shape3ToPointA.get(countTo);
							// Same half-open hit box as DOWN, and the first matching target wins.
							if (endX >= toline[0] - fingureTolelence
									&& endX < toline[0] + fingureTolelence
									&& endY >= toline[1] - fingureTolelence
									&& endY < toline[1] + fingureTolelence) {

								// Replaces the free-ended preview with a line that ends exactly on
								// the target vertex.
								if (islineDraw)
									canvaslinelayout
											.removeViewAt(canvaslinelayout
													.getChildCount() - 1);
								int lineColor = toLineColor;
								if(shape3shapeNameA.get(countTo)==0){
									lineColor = toLineColor;
								}else{
									lineColor = toperLineColor;
								}
								linev = new DrawShapeLine(context, startX,
										startY, toline[0], toline[1], lineColor,
										2, true);
								canvaslinelayout.addView(linev);
								islineDraw = true;
								tempNum = countTo;

								int msgestartX = startX;
								int msgestartY = startY;

								int msgeEndX = toline[0];
								int msgeEndY = toline[1];

								// Each coordinate is divided by secsize in int arithmetic, so it
								// becomes a cell index before Math.round. The length is the
								// Euclidean distance between cell indices. With secsize 50 and
								// pixels equal to dp, A (490,99) to D (490,442) gives deltas 0 and
								// 1 - 8 = -7, so 7. A to C (637,343) gives -3 and -5, so sqrt(34),
								// about 5.83.
								int deltaX = Math.round(msgestartX
										/ secsize)
										- Math.round(msgeEndX / secsize);
								int deltaY = Math.round(msgestartY
										/ secsize)
										- Math.round(msgeEndY / secsize);
								float distance = (float) Math
										.sqrt(((deltaX * deltaX) + (deltaY * deltaY)));
								DecimalFormat txtdecimformat = ViewHelper.createDecimalFormat(2);
								int Midpoint_x;
								// The label sits at the line's midpoint, shifted by +10 in x and
								// -14 in y.
								if (startX > toline[0])
									Midpoint_x = ViewHelper.differenceDivideAdd(toline[0], startX, 2, startX);
								else
									Midpoint_x = startX + (toline[0] - startX)
											/ 2;

								int Midpoint_y;
								if (startY > toline[1])
									Midpoint_y = ViewHelper.differenceDivideAdd(toline[1], startY, 2, startY);
								else
									Midpoint_y = startY + (toline[1] - startY)
											/ 2;

								
								DrawSingleText sinText = new DrawSingleText(context, Midpoint_x+10, Midpoint_y-14,
										txtdecimformat.format(distance),lineColor, textSize);
								canvasnumberlayout.addView(sinText);

								// The start is zeroed once the line is kept; the next DOWN sets it
								// again.
								startX = 0;
								startY = 0;
								break;
							}
						}
					}else if (modCornerVal == 1) {
								// Start B, with targets D, E and F; the steps are the same as in
								// the A branch.
								for (int countTo = 0; countTo < shape3ToPointB.size(); countTo++) {
									Integer toline[] = shape3ToPointB.get(countTo);
									if (endX >= toline[0] - fingureTolelence
											&& endX < toline[0] + fingureTolelence
											&& endY >= toline[1] - fingureTolelence
											&& endY < toline[1] + fingureTolelence) {

										if (islineDraw)
											canvaslinelayout
													.removeViewAt(canvaslinelayout
															.getChildCount() - 1);
										
										int lineColor = toLineColor;
										if(shape3shapeNameB.get(countTo)==0){
											lineColor = toLineColor;
										}else{
											lineColor = toperLineColor;
										}
										linev = new DrawShapeLine(context, startX,
												startY, toline[0], toline[1], lineColor,
												2, true);
										canvaslinelayout.addView(linev);
										islineDraw = true;
										tempNum = countTo;

										int msgestartX = startX;
										int msgestartY = startY;

										int msgeEndX = toline[0];
										int msgeEndY = toline[1];

										int deltaX = Math.round(msgestartX
												/ secsize)
												- Math.round(msgeEndX / secsize);
										int deltaY = Math.round(msgestartY
												/ secsize)
												- Math.round(msgeEndY / secsize);
										float distance = (float) Math
												.sqrt(((deltaX * deltaX) + (deltaY * deltaY)));
										DecimalFormat txtdecimformat = ViewHelper.createDecimalFormat(2);
										int Midpoint_x;
										if (startX > toline[0])
											Midpoint_x = ViewHelper.differenceDivideAdd(toline[0], startX, 2, startX);
										else
											Midpoint_x = startX + (toline[0] - startX)
													/ 2;

										int Midpoint_y;
										if (startY > toline[1])
											Midpoint_y = ViewHelper.differenceDivideAdd(toline[1], startY, 2, startY);
										else
											Midpoint_y = startY + (toline[1] - startY)
													/ 2;

										DrawSingleText sinText = new DrawSingleText(
												context, Midpoint_x+10, Midpoint_y-14,
												txtdecimformat.format(distance),lineColor,textSize);
										canvasnumberlayout.addView(sinText);

										startX = 0;
										startY = 0;
										break;
									}
								}
							}else if (modCornerVal == 2) {
								// Start C, with targets A, E and F.
								for (int countTo = 0; countTo < shape3ToPointC.size(); countTo++) {
									Integer toline[] = shape3ToPointC.get(countTo);
									if (endX >= toline[0] - fingureTolelence
											&& endX < toline[0] + fingureTolelence
											&& endY >= toline[1] - fingureTolelence
											&& endY < toline[1] + fingureTolelence) {

										if (islineDraw)
											canvaslinelayout
													.removeViewAt(canvaslinelayout
															.getChildCount() - 1);
										
										int lineColor = toLineColor;
										if(shape3shapeNameC.get(countTo)==0){
											lineColor = toLineColor;
										}else{
											lineColor = toperLineColor;
										}
										linev = new DrawShapeLine(context, startX,
												startY, toline[0], toline[1], lineColor,
												2, true);
										canvaslinelayout.addView(linev);
										islineDraw = true;
										tempNum = countTo;

										int msgestartX = startX;
										int msgestartY = startY;

										int msgeEndX = toline[0];
										int msgeEndY = toline[1];

										int deltaX = Math.round(msgestartX
												/ secsize)
												- Math.round(msgeEndX / secsize);
										int deltaY = Math.round(msgestartY
												/ secsize)
												- Math.round(msgeEndY / secsize);
										float distance = (float) Math
												.sqrt(((deltaX * deltaX) + (deltaY * deltaY)));
										DecimalFormat txtdecimformat = ViewHelper.createDecimalFormat(2);
										int Midpoint_x;
										if (startX > toline[0])
											Midpoint_x = ViewHelper.differenceDivideAdd(toline[0], startX, 2, startX);
										else
											Midpoint_x = startX + (toline[0] - startX)
													/ 2;

										int Midpoint_y;
										if (startY > toline[1])
											Midpoint_y = ViewHelper.differenceDivideAdd(toline[1], startY, 2, startY);
										else
											Midpoint_y = startY + (toline[1] - startY)
													/ 2;

										DrawSingleText sinText = new DrawSingleText(
												context, Midpoint_x+10, Midpoint_y-14,
												txtdecimformat.format(distance),lineColor,textSize);
										canvasnumberlayout.addView(sinText);

										startX = 0;
										startY = 0;
										break;
									}
								}
							}else if (modCornerVal == 3) {
								// Start D, with targets A, B and F.
								for (int countTo = 0; countTo < shape3ToPointD.size(); countTo++) {
									Integer toline[] = shape3ToPointD.get(countTo);
									if (endX >= toline[0] - fingureTolelence
											&& endX < toline[0] + fingureTolelence
											&& endY >= toline[1] - fingureTolelence
											&& endY < toline[1] + fingureTolelence) {

										if (islineDraw)
											canvaslinelayout
													.removeViewAt(canvaslinelayout
															.getChildCount() - 1);
										
										int lineColor = toLineColor;
										if(shape3shapeNameD.get(countTo)==0){
											lineColor = toLineColor;
										}else{
											lineColor = toperLineColor;
										}
										linev = new DrawShapeLine(context, startX,
												startY, toline[0], toline[1], lineColor,
												2, true);
										canvaslinelayout.addView(linev);
										islineDraw = true;
										tempNum = countTo;

										int msgestartX = startX;
										int msgestartY = startY;

										int msgeEndX = toline[0];
										int msgeEndY = toline[1];

										int deltaX = Math.round(msgestartX
												/ secsize)
												- Math.round(msgeEndX / secsize);
										int deltaY = Math.round(msgestartY
												/ secsize)
												- Math.round(msgeEndY / secsize);
										float distance = (float) Math
												.sqrt(((deltaX * deltaX) + (deltaY * deltaY)));
										DecimalFormat txtdecimformat = ViewHelper.createDecimalFormat(2);
										int Midpoint_x;
										if (startX > toline[0])
											Midpoint_x = ViewHelper.differenceDivideAdd(toline[0], startX, 2, startX);
										else
											Midpoint_x = startX + (toline[0] - startX)
													/ 2;

										int Midpoint_y;
										if (startY > toline[1])
											Midpoint_y = ViewHelper.differenceDivideAdd(toline[1], startY, 2, startY);
										else
											Midpoint_y = startY + (toline[1] - startY)
													/ 2;

										DrawSingleText sinText = new DrawSingleText(
												context, Midpoint_x+10, Midpoint_y-14,
												txtdecimformat.format(distance),lineColor,textSize);
										canvasnumberlayout.addView(sinText);

										startX = 0;
										startY = 0;
										break;
									}
								}
							}else if (modCornerVal == 4) {
								// Start E, with targets A, B and C.
								for (int countTo = 0; countTo < shape3ToPointE.size(); countTo++) {
									Integer toline[] = shape3ToPointE.get(countTo);
									if (endX >= toline[0] - fingureTolelence
											&& endX < toline[0] + fingureTolelence
											&& endY >= toline[1] - fingureTolelence
											&& endY < toline[1] + fingureTolelence) {

										if (islineDraw)
											canvaslinelayout
													.removeViewAt(canvaslinelayout
															.getChildCount() - 1);
										
										int lineColor = toLineColor;
										if(shape3shapeNameE.get(countTo)==0){
											lineColor = toLineColor;
										}else{
											lineColor = toperLineColor;
										}
										linev = new DrawShapeLine(context, startX,
												startY, toline[0], toline[1], lineColor,
												2, true);
										canvaslinelayout.addView(linev);
										islineDraw = true;
										tempNum = countTo;

										int msgestartX = startX;
										int msgestartY = startY;

										int msgeEndX = toline[0];
										int msgeEndY = toline[1];

										int deltaX = Math.round(msgestartX
												/ secsize)
												- Math.round(msgeEndX / secsize);
										int deltaY = Math.round(msgestartY
												/ secsize)
												- Math.round(msgeEndY / secsize);
										float distance = (float) Math
												.sqrt(((deltaX * deltaX) + (deltaY * deltaY)));
										DecimalFormat txtdecimformat = ViewHelper.createDecimalFormat(2);
										int Midpoint_x;
										if (startX > toline[0])
											Midpoint_x = ViewHelper.differenceDivideAdd(toline[0], startX, 2, startX);
										else
											Midpoint_x = startX + (toline[0] - startX)
													/ 2;

										int Midpoint_y;
										if (startY > toline[1])
											Midpoint_y = ViewHelper.differenceDivideAdd(toline[1], startY, 2, startY);
										else
											Midpoint_y = startY + (toline[1] - startY)
													/ 2;

										DrawSingleText sinText = new DrawSingleText(
												context, Midpoint_x+10, Midpoint_y-14,
												txtdecimformat.format(distance),lineColor,textSize);
										canvasnumberlayout.addView(sinText);

										startX = 0;
										startY = 0;
										break;
									}
								}
							}else if (modCornerVal == 5) {
								// Start F, with targets B, C and D.
								for (int countTo = 0; countTo < shape3ToPointF.size(); countTo++) {
									Integer toline[] = shape3ToPointF.get(countTo);
									if (endX >= toline[0] - fingureTolelence
											&& endX < toline[0] + fingureTolelence
											&& endY >= toline[1] - fingureTolelence
											&& endY < toline[1] + fingureTolelence) {

										if (islineDraw)
											canvaslinelayout
													.removeViewAt(canvaslinelayout
															.getChildCount() - 1);
										
										int lineColor = toLineColor;
										if(shape3shapeNameF.get(countTo)==0){
											lineColor = toLineColor;
										}else{
											lineColor = toperLineColor;
										}
										linev = new DrawShapeLine(context, startX,
												startY, toline[0], toline[1], lineColor,
												2, true);
										canvaslinelayout.addView(linev);
										islineDraw = true;
										tempNum = countTo;

										int msgestartX = startX;
										int msgestartY = startY;

										int msgeEndX = toline[0];
										int msgeEndY = toline[1];

										int deltaX = Math.round(msgestartX
												/ secsize)
												- Math.round(msgeEndX / secsize);
										int deltaY = Math.round(msgestartY
												/ secsize)
												- Math.round(msgeEndY / secsize);
										float distance = (float) Math
												.sqrt(((deltaX * deltaX) + (deltaY * deltaY)));
										DecimalFormat txtdecimformat = ViewHelper.createDecimalFormat(2);
										int Midpoint_x;
										if (startX > toline[0])
											Midpoint_x = ViewHelper.differenceDivideAdd(toline[0], startX, 2, startX);
										else
											Midpoint_x = startX + (toline[0] - startX)
													/ 2;

										int Midpoint_y;
										if (startY > toline[1])
											Midpoint_y = ViewHelper.differenceDivideAdd(toline[1], startY, 2, startY);
										else
											Midpoint_y = startY + (toline[1] - startY)
													/ 2;

										DrawSingleText sinText = new DrawSingleText(
												context, Midpoint_x+10, Midpoint_y-14,
												txtdecimformat.format(distance),lineColor,textSize);
										canvasnumberlayout.addView(sinText);

										startX = 0;
										startY = 0;
										break;
									}
								}
							}

				}
				// No allowed target matched, so the preview is removed and only kept lines remain.
				// With no start vertex islineDraw is already false, and nothing is removed.
				if (tempNum == -1 && islineDraw) {

					canvaslinelayout.removeViewAt(canvaslinelayout
							.getChildCount() - 1);
					islineDraw = false;

				}
				break;
			default:
				break;
			}
			// Consumed, so the grid view's own touch handling does not run.
			return true;
		}
	}

	
	
	

	/**
	 * Judges the typed area. Empty input or a lone dot shows a toast and changes nothing else. Any
	 * other entry locks the field, hides the check button, covers the keypad and slides in a
	 * result message.
	 */
	private void showAns() {

		String areaval = areaedittext.getText().toString();
		if (areaval.length() > 0 && !areaval.equalsIgnoreCase(".")) {
			// Keypad input allows only digits and one dot, and the lone dot is excluded above, so
			// inputs such as 5. or .5 still parse.
			double d = Float.parseFloat(areaval);
			// The accepted range is 29.7 to 30.3. A trailing dot fails even when the value
			// matches, so 30. is judged wrong while 30 and 29.8 are right.
			if (d >= (shape2Ans - 0.3) &&d <= (shape2Ans + 0.3) && !areaval.endsWith(".")) {
				ResourceUtil.setBackgroundCompat(areaedittext,  new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_02_10")));
				welldonemsgtxtview
						.setText("Well Done! You have correctly calculated the area of this shape.");
				welldonemsgtxtview.setBackgroundColor(Color.parseColor("#0f9c59"));
				// On success the close button is hidden and disabled, so only reset reopens input.
				if(welldoneclosemsgbtn.getVisibility() == VISIBLE){
					welldoneclosemsgbtn.setVisibility(INVISIBLE);
					welldoneclosemsgbtn.setEnabled(false);
				}
				welldoneclosemsgbtn.setEnabled(false);
				
				if (welldonealtmsglayout.getVisibility() == INVISIBLE){
					animSet(welldonealtmsglayout, 0, 1, 200, 0, 0, 0, ResourceUtil.getDpAsPixelX(60), 0);
					welldonealtmsglayout.setVisibility(VISIBLE);
				}
			} else {
				
				// On a wrong answer the close button is shown and enabled, so onClick can reopen
				// input for another try.
				if(welldoneclosemsgbtn.getVisibility() == INVISIBLE){
					welldoneclosemsgbtn.setVisibility(VISIBLE);
				}
				welldoneclosemsgbtn.setEnabled(true);
				welldonemsgtxtview.setText("That is incorrect.");
				welldonemsgtxtview.setBackgroundColor(Color.parseColor("#f44639"));
				if (welldonealtmsglayout.getVisibility() == INVISIBLE){
					animSet(welldonealtmsglayout, 0, 1, 200, 0, 0, 0, ResourceUtil.getDpAsPixelX(60), 0);
					welldonealtmsglayout.setVisibility(VISIBLE);
				}
			}
			// The keypad cover goes up for both results, blocking further keys until reset, close,
			// or a tap on the field.
			if (keypadtopLayout.getVisibility() == INVISIBLE) {
				keypadtopLayout.setVisibility(VISIBLE);
				keypadtopLayout.setClickable(true);
			}
			areaedittext.setEnabled(false);
			if (checkbtn.getVisibility() == VISIBLE) {
				checkbtn.setVisibility(INVISIBLE);
			}

		} else {
			AppUtils.showToast(context, "Please enter a valid number!", 2, true);
		}

	}

	/**
	 * Clamps the drag end point to the shape's bounding box, 343 to 637 dp across and 98 to 441 dp
	 * down, so the preview stays over the shape. For example, a finger at x 700 dp is drawn at 637
	 * dp.
	 */
	private void restrictMovement() {

		if (endX < ResourceUtil.getDpAsPixelX(343))
			endX = ResourceUtil.getDpAsPixelX(343);
		else if (endX > ResourceUtil.getDpAsPixelX(637))
			endX = ResourceUtil.getDpAsPixelX(637);

		if (endY < ResourceUtil.getDpAsPixelX(98))
			endY = ResourceUtil.getDpAsPixelX(98);
		else if (endY > ResourceUtil.getDpAsPixelX(441))
			endY = ResourceUtil.getDpAsPixelX(441);

	}

	/**
	 * Plays the named clip after millisecond ms. When it ends, the player is released and
	 * upperlayout fades out over 100 ms, staying transparent through fill-after. upperlayout stops
	 * being clickable and the keypad cover is hidden, which opens the exercise.
	 */
	private void playMyAudio(final int typeoftext, final String my_msg_str,
			final int millisecond) {

		this.postDelayed(new Runnable() {
			@Override
			public void run() {
				final MediaPlayer.OnCompletionListener mCompleteListener = new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.release();

                        // alpha animation of upperlayout
						AlphaAnimation alphTrans = new AlphaAnimation(1, 0);
						alphTrans.setDuration(100);
						alphTrans.setStartOffset(0);
						alphTrans.setFillAfter(true);
						upperlayout.startAnimation(alphTrans);
						upperlayout.setClickable(false);
						keypadtopLayout.setVisibility(INVISIBLE);
						keypadtopLayout.setClickable(false);

                    }
                };
				ResourceUtil.playAudio(my_msg_str, mCompleteListener);
			}
		}, millisecond);

	}

	/**
	 * Takes over touches on the field. DOWN focuses it and hides the soft keyboard, leaving input
	 * to the custom keypad. UP makes it the keypad target and moves cursorPos to the end of its
	 * text. Returning true stops the EditText's own touch handling from running.
	 */
	class EditTextTouchListener implements View.OnTouchListener {
		@Override
		public boolean onTouch(View v, MotionEvent e) {
			switch (e.getAction()) {
			case MotionEvent.ACTION_DOWN:
				v.requestFocus();
				InputMethodManager imm = (InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
			    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
			    ResourceUtil.setBackgroundCompat(v,  new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_02_09")));
				break;
			case MotionEvent.ACTION_MOVE:
				break;
			case MotionEvent.ACTION_UP:
				ResourceUtil.setBackgroundCompat(v,  new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_02_18")));
				// Tapping the field also removes the keypad cover.
				if (keypadtopLayout.getVisibility() == VISIBLE){
					keypadtopLayout.setVisibility(INVISIBLE);
					keypadtopLayout.setClickable(false);
				}
				modEditTxt = (EditText) v;
				modStr = modEditTxt.getText().toString();
				cursorPos = modStr.length();
				break;
			}
			return true;
		}
	}

	/**
	 * DOWN shows a pressed background. UP restores it, applies the key to modEditTxt at cursorPos,
	 * and then re-reads modStr from the field.
	 */
	class KeypadTouchListener implements View.OnTouchListener {
		@Override
		public boolean onTouch(View v, MotionEvent e) {
			if (e.getAction() == MotionEvent.ACTION_DOWN) {
				int num = v.getId();

				if(num ==R.id.imageViewEnter)
					ResourceUtil.setBackgroundCompat(v,  new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_02_28")));
					else
						ResourceUtil.setBackgroundCompat(v,  new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_11_15")));
			} else if (e.getAction() == MotionEvent.ACTION_UP) {
				int num = v.getId();
				// Without a decimal point at most 2 characters are allowed. Once a dot is present,
				// or when the dot key itself is pressed, up to 5 are allowed. For example, 30
				// blocks a third digit but accepts the dot, and 30.12 is then the longest entry.
				int maxCount=2;
				switch (num) {
				case R.id.imageViewBckSp:
					ResourceUtil.setBackgroundCompat(v,  new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_11_14")));
					// ResourceUtil.deleteCharAt returns the new cursor position, which is stored
					// back into cursorPos.
					cursorPos =ResourceUtil.deleteCharAt(modEditTxt, cursorPos);
					break;
				case R.id.imageViewEnter:
					ResourceUtil.setBackgroundCompat(v,  new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_02_27")));
					// Enter acts like the check button and returns before modStr is re-read.
					showAns();
					return true;
				default:
					ResourceUtil.setBackgroundCompat(v,  new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_11_14")));
					if (modStr.contains(".") || num == 1010) {
						maxCount = 5;
					}
					if (modStr.length() < maxCount) {
						if (num == 1010 ) {
							// A second decimal point is ignored.
							if(!modStr.contains(".")) {
								cursorPos =ResourceUtil.insertTextAt(modEditTxt,".",cursorPos);
							}
						}else{
							// The digit is id % 1000, e.g. id 1007 inserts 7.
							cursorPos =ResourceUtil.insertTextAt(modEditTxt,String.valueOf(num%1000),cursorPos);

						}
					}
					break;
				}
				modStr = modEditTxt.getText().toString();
			}
			return true;
		}
	}


	/**
	 * Handles check, message close and hint. The close path undoes showAns's lock: it runs
	 * animateScaleFade on the message if visible, removes the cover, re-enables the field and
	 * shows check again.
	 */
	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.checkbtn:
			showAns();
			break;
		case R.id.welldoneclosemsgbtn:
			if (welldonealtmsglayout.getVisibility() == VISIBLE) {
				ResourceUtil.animateScaleFade(welldonealtmsglayout, ResourceUtil.getDpAsPixelX(480), ResourceUtil.getDpAsPixelX(54), 1, 0, 200, 0);
			}

			if (keypadtopLayout.getVisibility() == VISIBLE){
				keypadtopLayout.setVisibility(INVISIBLE);
				keypadtopLayout.setClickable(false);
			}
			areaedittext.setEnabled(true);
			if (checkbtn.getVisibility() == INVISIBLE) {
				checkbtn.setVisibility(VISIBLE);
			}

			break;
		case R.id.hintbtn:
			// The hint dialog needs the view's context to be an Activity.
			new HintDialogClass((Activity)getContext(), "t1_02_01").show();
			break;

		default:
			break;
		}

	}
}
