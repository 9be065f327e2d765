/*
 * Runs an interactive area exercise on a six-cornered shape. The learner drags from a corner to an
 * allowed target point to draw a line labelled with its length in grid units, then types the area
 * on a custom keypad and checks it against a fixed answer. The constructor inflates the layout,
 * and loadContainer wires the widgets, draws the shape and its labels, builds the per-corner
 * target lists and creates the keypad. Intro audio unlocks the screen when it ends.
 * PointTouchListener keeps its drag state in fields across down, move and up events, and the
 * keypad and edit-text listeners share modEditTxt, modStr and cursorPos.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l11.t01.sc15;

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

public class CustomView extends DisposableRelativeLayout implements View.OnClickListener{

	/**
	 * Kept so listeners and helpers can create child views after construction.
	 */
	public Context context;
	/**
	 * The inflated layout, added as this view's child in the constructor; the findViewById calls
	 * in loadContainer find their views inside it.
	 */
	public RelativeLayout rootContainer;
	/**
	 * canvasbacklayout holds the shape and corner labels, canvaslinelayout the drawn lines,
	 * canvascirclelayout the selected-corner highlight and target markers, and canvasnumberlayout
	 * the length and primed-name labels. Reset clears the last three but keeps the shape.
	 */
	public RelativeLayout toplayout,bottombarlayout,canvasbacklayout,canvaslinelayout,canvascirclelayout,canvasnumberlayout,
	keypadLayout,keypadtopLayout,welldonealtmsglayout,upperlayout;
	public Button checkbtn;
	public Button hintbtn,resetbtn,showAnsbtn;
	public EditText areaedittext;

	public Button welldoneclosemsgbtn;
	public TextView welldonemsgtxtview;

	public LinearLayout keypadCol1,keypadCol2,keypadCol3;
	public View myGridView;

	/**
	 * The field the keypad writes into; set to areaedittext in initKeyboard and again whenever the
	 * field is touched.
	 */
	public EditText modEditTxt;
	/**
	 * Copy of the field text, refreshed after each keypad key-up except Enter; used for the length
	 * limit and the single-decimal-point check.
	 */
	public String modStr = "";
	/**
	 * Expected area. showAns accepts any value from 28.2 to 28.8 inclusive.
	 */
	public final float shape2Ans = 28.5f;

	/**
	 * The six corners A to F, in pixels, in the same order as the labels and as modCornerVal 0 to
	 * 5. Both x and y go through getDpAsPixelX, so both axes scale by the same factor.
	 */
	public Integer [][] shape2 = new Integer[][]{{ResourceUtil.getDpAsPixelX(344),ResourceUtil.getDpAsPixelX(392)},
			{ResourceUtil.getDpAsPixelX(444),ResourceUtil.getDpAsPixelX(244)},
			{ResourceUtil.getDpAsPixelX(589),ResourceUtil.getDpAsPixelX(148)},
			{ResourceUtil.getDpAsPixelX(687),ResourceUtil.getDpAsPixelX(246)},
			{ResourceUtil.getDpAsPixelX(735),ResourceUtil.getDpAsPixelX(393)},
			{ResourceUtil.getDpAsPixelX(540),ResourceUtil.getDpAsPixelX(442)}};

	/**
	 * Per-corner target lists built in createClicableForShape2. For each target, the ToPoint list
	 * holds its coordinates and the shapeName list a flag. 0 means a corner, drawn in toLineColor
	 * with grid-rounded length; other values take the virtual-point path.
	 */
	public ArrayList<Integer[]> shape2ToPointA,shape2ToPointB,shape2ToPointC,shape2ToPointD,shape2ToPointE,shape2ToPointF;
	public ArrayList<Integer> shape2shapeNameA,shape2shapeNameB,shape2shapeNameC,shape2shapeNameD,shape2shapeNameE,shape2shapeNameF;

	/**
	 * Corner labels, drawn by DrawText at the matching entries of shape2TextPos, each placed a
	 * little off its corner.
	 */
	public ArrayList<String> shape2Text = new ArrayList<String>();
	public Integer [][] shape2TextPos= new Integer[][]{{ResourceUtil.getDpAsPixelX(325),ResourceUtil.getDpAsPixelX(390)},
			{ResourceUtil.getDpAsPixelX(422),ResourceUtil.getDpAsPixelX(248)},
			{ResourceUtil.getDpAsPixelX(592),ResourceUtil.getDpAsPixelX(132)},
			{ResourceUtil.getDpAsPixelX(700),ResourceUtil.getDpAsPixelX(250)},
			{ResourceUtil.getDpAsPixelX(748),ResourceUtil.getDpAsPixelX(395)},
			{ResourceUtil.getDpAsPixelX(538),ResourceUtil.getDpAsPixelX(462)}};

	/**
	 * Per-corner line counters. Only index 2 is read and incremented, giving each further line
	 * from C to a virtual point one more prime in its label. Reset sets all to 0.
	 */
	public int perpendicularLineNo[] = new int[]{0,0,0,0,0,0};//0-A,1-B,2-C,3-D,4-E,5-F

	/**
	 * startX/startY hold the touch-down point, snapped onto the hit corner and zeroed once a line
	 * is committed. modCornerVal is the hit corner's index, or -1 when the touch missed every
	 * corner.
	 */
	public int startX,startY,modCornerVal;
	public int endX,endY;
	/**
	 * Side length in dp of each square keypad key.
	 */
	public final int sellSize = 49;
	/**
	 * Insertion index into modEditTxt. It is static, so it is shared by every instance of this
	 * view.
	 */
	public static int cursorPos;
	public ArrayList<Integer[]> shapeTxtPointList,shapePointList;

	/**
	 * Half-width of the square hit box. A touch hits a point p when it lies in [p - 24dp, p +
	 * 24dp) on both axes.
	 */
	public final int fingureTolelence = ResourceUtil.getDpAsPixelX(24);

	/**
	 * True while the last child of canvaslinelayout is a temporary line that the next move
	 * replaces or a missed release removes.
	 */
	public boolean islineDraw = false;
	public int textSize = (int)ResourceUtil.getScaledTextSize(16), textColorId = Color.parseColor("#D8195F"),
			toperLineColor = Color.parseColor("#0097A7"),toLineColor = Color.parseColor("#EC417A"),
			defaultLineColor = Color.parseColor("#383838"),toPointCircleColorId = Color.parseColor("#30EF3C79"),
			toPointRectColorId = Color.parseColor("#300AC2Dc"),toRadius = ResourceUtil.getDpAsPixelX(24),
			msgCorrectColor = Color.parseColor("#0E9D58"),msgWrongColor = Color.parseColor("#D8195F"),
			corRadius = ResourceUtil.getDpAsPixelX(16),hintbgColor = Color.parseColor("#00000000"),
			resetstrokeColor = Color.parseColor("#42A5F5");

	/**
	 * Grid cell size. Pixel coordinates are divided by it so that lengths read in cells.
	 */
	public int secsize = ResourceUtil.getDpAsPixelX(50);

	public CustomView(Context context) {
		super(context);
		// Set before the layout is inflated and any bitmap is requested.
		ResourceUtil.lessonPrefix = "cbse_g08_s01_l11";
		this.context = context;

		this.rootContainer = (RelativeLayout) ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.cbse_g08_s01_l11_t01_sc09, null);
		addView(this.rootContainer);
		loadContainer();
		// Starts the intro audio with no delay. Its completion listener removes the blocking upper
		// overlay.
		playMyAudio(1, "cbse_g08_s01_l11_01_sc02_2a",0);
		ResourceUtil.forceGcAndNotify();
		// Screen teardown disposes this layout's resources and releases the shared media player.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			
			@Override
			public void onScreenDestroy() {
				CustomView.this.disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
	}

	//Load the container with children
	private void loadContainer(){

		//Header layout
		toplayout = (RelativeLayout) findViewById(R.id.toplayout);
		// Each background is a fresh BitmapDrawable wrapping a bitmap looked up by name.
		ResourceUtil.setBackgroundCompat(toplayout, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_02_02")));
		//Bottom layout
		bottombarlayout = (RelativeLayout) findViewById(R.id.bottombarlayout);
		ResourceUtil.setBackgroundCompat(bottombarlayout, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_02_03")));

		canvasbacklayout = (RelativeLayout) findViewById(R.id.canvasbacklayout);

		canvaslinelayout = (RelativeLayout) findViewById(R.id.canvaslinelayout);
		canvascirclelayout = (RelativeLayout) findViewById(R.id.canvascirclelayout);

		canvasnumberlayout = (RelativeLayout) findViewById(R.id.canvasnumberlayout);


		keypadLayout = (RelativeLayout) findViewById(R.id.keypadLayout);
		ResourceUtil.setBackgroundCompat(keypadLayout, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_11_07")));

		keypadtopLayout = (RelativeLayout) findViewById(R.id.keypadtopLayout);
		// Starts clickable; playMyAudio, onClick, reset and EditTextTouchListener hide it, and
		// showAns shows it again after a check.
		keypadtopLayout.setClickable(true);

		checkbtn = (Button) findViewById(R.id.checkbtn);
		ResourceUtil.setBackgroundCompat(checkbtn, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_03_03")));
		checkbtn.setOnClickListener(this);
		// The check button has both listeners: the touch listener swaps its image and returns
		// false, so the click still reaches onClick and runs showAns.
		checkbtn.setOnTouchListener(new buttonTouchListener());

		resetbtn = (Button) findViewById(R.id.resetbtn);
		drawRoundcornerRect(resetbtn,hintbgColor,corRadius,1,resetstrokeColor);
		// Reset and Show Answer get no click listener. Their actions run from
		// MyButtonTouchListener on ACTION_UP.
		resetbtn.setOnTouchListener(new MyButtonTouchListener());

		showAnsbtn = (Button) findViewById(R.id.showAnsbtn);
		drawRoundcornerRect(showAnsbtn,hintbgColor,corRadius,1,resetstrokeColor);
		showAnsbtn.setOnTouchListener(new MyButtonTouchListener());

		hintbtn = (Button) findViewById(R.id.hintbtn);
		drawRoundcornerRect(hintbtn,hintbgColor,corRadius,1,resetstrokeColor);
		hintbtn.setOnTouchListener(new buttonTouchListener());
		hintbtn.setOnClickListener(this);

		welldonealtmsglayout = (RelativeLayout) findViewById(R.id.welldonealtmsglayout);
		welldonemsgtxtview = (TextView) findViewById(R.id.welldonemsgtxtview);

		welldoneclosemsgbtn = (Button) findViewById(R.id.welldoneclosemsgbtn);
		welldoneclosemsgbtn.setOnClickListener(this);

		ResourceUtil.setBackgroundCompat(welldonealtmsglayout, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_02_12")));
		ResourceUtil.setBackgroundCompat(welldoneclosemsgbtn, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_02_11")));

		//Upper layout
		upperlayout = (RelativeLayout) findViewById(R.id.upperlayout);
		// Clickable while the intro plays; the audio completion listener fades it out and turns
		// clicking off.
		upperlayout.setClickable(true);


		areaedittext = (EditText) findViewById(R.id.areaedittext);
		ResourceUtil.setBackgroundCompat(areaedittext, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_02_18")));
		// The touch listener consumes every event and hides the soft keyboard, so text arrives
		// only through the custom keypad. Long-click is off so no text-selection menu appears.
		areaedittext.setOnTouchListener(new EditTextTouchListener());
		areaedittext.setLongClickable(false);


		keypadCol1 = (LinearLayout) findViewById(R.id.keypadCol1);
		keypadCol2 = (LinearLayout) findViewById(R.id.keypadCol2);
		keypadCol3 = (LinearLayout) findViewById(R.id.keypadCol3);

		// draw shape
		shapePointList = new ArrayList<Integer[]>();
		// The outline is drawn through the corners in A to F order.
		for(int i=0;i<shape2.length;i++)
			shapePointList.add(shape2[i]);

		myGridView = new DrawMyShape(context, shapePointList,
				Color.parseColor("#FFECB3"), Color.parseColor("#cacaca"), 130, 1);
		// PointTouchListener returns true for every event it gets. onClick has no case for this
		// view's id.
		myGridView.setOnTouchListener(new PointTouchListener());
		myGridView.setOnClickListener(this);
		canvasbacklayout.addView(myGridView);


		shape2Text.add("A");
		shape2Text.add("B");
		shape2Text.add("C");
		shape2Text.add("D");
		shape2Text.add("E");

		shapeTxtPointList = ViewHelper.addAndCreateList(shape2Text,"F");

		// Label positions are added in the same order as the names in shape2Text, so each name
		// pairs with its position.
		for(int i=0;i<shape2TextPos.length;i++)
			shapeTxtPointList.add(shape2TextPos[i]);

		canvasbacklayout.addView(new DrawText(context,shapeTxtPointList, shape2Text,
				textColorId,textSize));

		// Target lists must exist before any drag reaches PointTouchListener. The keypad is built
		// last because initKeyboard moves focus to the area field.
		createClicableForShape2();
		initKeyboard();
	}

	/**
	 * Posts the audio start after delay ms. The completion listener releases that player, then
	 * fades upperlayout to alpha 0 over 100 ms. fillAfter keeps it faded, and setting it
	 * unclickable lets touches pass through. It also hides the keypad overlay.
	 */
	private void playMyAudio(final int streamtype,final String musicfolder,final int delay){
		postThreadDelayed(new Runnable() {
			
			@Override
			public void run() {
				MediaPlayer.OnCompletionListener audioListener = new MediaPlayer.OnCompletionListener() {
					@Override
					public void onCompletion(MediaPlayer mp) {
						mp.release();

						AlphaAnimation fadeInAnimation = new AlphaAnimation(1, 0);
						fadeInAnimation.setDuration(100);
						fadeInAnimation.setStartOffset(0);
						fadeInAnimation.setFillAfter(true);
						upperlayout.startAnimation(fadeInAnimation);
						upperlayout.setClickable(false);

						keypadtopLayout.setVisibility(RelativeLayout.INVISIBLE);
						keypadtopLayout.setClickable(false);
					}
				};
				ResourceUtil.playAudio(musicfolder, audioListener);
			}
		},delay);
	}

	@Override
	public void onClick(View v) {
		// Dispatch is by view id. The shape view has no case here, so its clicks do nothing.
		switch(v.getId())
		{

		case R.id.checkbtn:	
			showAns();
			break;

		case R.id.welldoneclosemsgbtn:
			// Close slides the message out only if it is showing. It then re-opens input by hiding
			// the keypad overlay, enabling the field and showing Check again.
			if(welldonealtmsglayout.getVisibility() == RelativeLayout.VISIBLE)
				ResourceUtil.animateScaleFade(welldonealtmsglayout, ResourceUtil.getDpAsPixelX(480), ResourceUtil.getDpAsPixelX(54), 1, 0, 200,0); 
			if(keypadtopLayout.getVisibility() == RelativeLayout.VISIBLE)
			{
				keypadtopLayout.setVisibility(RelativeLayout.INVISIBLE);
				keypadtopLayout.setClickable(false);
			}
			areaedittext.setEnabled(true);
			if(checkbtn.getVisibility() == Button.INVISIBLE)
				checkbtn.setVisibility(Button.VISIBLE);

			break;

		case R.id.hintbtn:
			// The cast needs this view to be hosted in an Activity context.
			HintDialogClass clickHint = new HintDialogClass((Activity) getContext(),"t1_02_01");
			clickHint.show();
			break;
		}
	}

	/**
	 * Handles one drag per gesture. Down selects a corner, move rubber-bands a temporary line, and
	 * up commits a line only if the finger ends near one of that corner's targets. All state lives
	 * in the outer fields, so events from another view would share it.
	 */
	class PointTouchListener implements OnTouchListener
	{
		public View linev;
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			int action = event.getAction();
			switch (action) {
			case MotionEvent.ACTION_DOWN:
				startX = (int)event.getX();
				startY = (int)event.getY();

				// Cleared on each down so a touch that misses every corner makes move and up do
				// nothing.
				modCornerVal=-1;
				islineDraw=false;
				//check where startX and startY lies
				for(int j=0;j<shape2.length;j++){
					if(startX>=shape2[j][0]-fingureTolelence && startX<shape2[j][0]+fingureTolelence){
						if(startY>=shape2[j][1]-fingureTolelence && startY<shape2[j][1]+fingureTolelence){
							startX = shape2[j][0];
							startY = shape2[j][1];
							modCornerVal = j;
						}
					}
				}

				// On a hit, it plays the tap sound and replaces any earlier highlight with a ring
				// on the corner plus markers on that corner's targets.
				if(modCornerVal!=-1){
					ResourceUtil.playSfxSound();
					//draw around the point to show the point is clicked
					canvascirclelayout.removeAllViews();
					canvascirclelayout.addView(new drawFromPointCircle(context,new Point(shape2[modCornerVal][0],shape2[modCornerVal][1]),
							ResourceUtil.getDpAsPixelX(5), ResourceUtil.getDpAsPixelX(10),
							ResourceUtil.getDpAsPixelX(25), Color.parseColor("#607D8C"),
							Color.parseColor("#4087FF"), Color.parseColor("#3B84FF")));

					if(modCornerVal == 0)
						canvascirclelayout.addView(new drawToPoint(context,toRadius,shape2ToPointA,shape2shapeNameA,toPointCircleColorId,toPointRectColorId));
					else if(modCornerVal ==1)//draw ToPointCircle of point B
						canvascirclelayout.addView(new drawToPoint(context,toRadius,shape2ToPointB,shape2shapeNameB,toPointCircleColorId,toPointRectColorId));
					else if(modCornerVal ==2)//draw ToPointCircle of point C
						canvascirclelayout.addView(new drawToPoint(context,toRadius,shape2ToPointC,shape2shapeNameC,toPointCircleColorId,toPointRectColorId));
					else if(modCornerVal ==3)//draw ToPointCircle of point D
						canvascirclelayout.addView(new drawToPoint(context,toRadius,shape2ToPointD,shape2shapeNameD,toPointCircleColorId,toPointRectColorId));
					else if(modCornerVal ==4)//draw ToPointCircle of point E
						canvascirclelayout.addView(new drawToPoint(context,toRadius,shape2ToPointE,shape2shapeNameE,toPointCircleColorId,toPointRectColorId));
					else if(modCornerVal ==5)//draw ToPointCircle of point F
						canvascirclelayout.addView(new drawToPoint(context,toRadius,shape2ToPointF,shape2shapeNameF,toPointCircleColorId,toPointRectColorId));
					else
						return true;	
				}
				break;

			case MotionEvent.ACTION_MOVE:

				// The raw finger position is clamped to the shape's area before the line is drawn.
				endX = (int)event.getX();
				endY = (int)event.getY();
				restrictMovement();
				if(modCornerVal!=-1){

					// Only one temporary line exists at a time. The previous one is the last child
					// and is removed before the new one is added.
					if(islineDraw)//remove last line and update the last value
						canvaslinelayout.removeViewAt(canvaslinelayout.getChildCount()-1);
					linev = new DrawShapeLine(context,startX,startY,endX,endY,defaultLineColor,2,true);
					canvaslinelayout.addView(linev);
					islineDraw=true;

				}
				break;

			case MotionEvent.ACTION_UP:

				// Holds the index of the target hit on release, or -1. It decides whether the
				// temporary line is kept as a committed line or dropped.
				int calculationDone=-1;
				if(modCornerVal!=-1){
					// draw the final line
					if(islineDraw){
						// Each corner branch walks its own target list with the same tolerance
						// box. On a hit it removes the temporary line, picks a colour, computes
						// the length, draws the final line from the snapped corner to the exact
						// target and labels it near the midpoint.
						if(modCornerVal ==0){//from point A
							for(int k=0;k<shape2ToPointA.size();k++)
							{
								Integer []toPoint = shape2ToPointA.get(k);
								if(endX>=toPoint[0]-fingureTolelence && endX<toPoint[0]+fingureTolelence 
										&& endY>=toPoint[1]-fingureTolelence && endY<toPoint[1]+fingureTolelence){
									int color=-1;
									calculationDone=k;
									double dis=-1;
									if(islineDraw)
										canvaslinelayout.removeViewAt(canvaslinelayout.getChildCount()-1);

									if(shape2shapeNameA.get(k) == 0)
									{// if it is real point
										color = toLineColor;
										// Integer division truncates before Math.round, so each
										// coordinate becomes a whole cell index. With secsize 50
										// and dp equal to px, A (344, 392) to C (589, 148) gives
										// cells 6 and 11 across and 7 and 2 down.
										int newscreenX = Math.round(startX/secsize);
										int newscreenXA = Math.round(toPoint[0]/secsize);
										int newscreenY = Math.round(startY/secsize);
										int newscreenYA = Math.round(toPoint[1]/secsize);
										dis = ViewHelper.addSquaredDifference(newscreenY, newscreenYA, (newscreenX-newscreenXA)*(newscreenX-newscreenXA));
									}
									else
									{// if it is virtual point 

										// A virtual target gets the other colour and an "A'" label
										// beside it, and its length keeps fractional cells.
										color = toperLineColor;

										canvasnumberlayout.addView(new DrawSingleText(context, toPoint[0]+15,toPoint[1], "A'",
												textColorId,textSize));


										// Float division keeps fractions. With secsize 50 and dp
										// equal to px, A (344, 392) to (696, 274) gives 6.88 to
										// 13.92 across and 7.84 to 5.48 down. The squares sum to
										// 55.13, whose root is about 7.43.
										float sx = (float)startX/(float)secsize;
										float spx = (float)toPoint[0]/(float)secsize;
										float sy = (float)startY /(float) secsize;
										float spy = (float)toPoint[1] /(float) secsize;

										dis = (sx-spx)*(sx-spx) + (sy-spy)*(sy-spy);	
									}
									// The root is narrowed to float before formatting, so very
									// long fractions lose precision before the two-digit display.
									dis = (float) Math.sqrt(dis);

									canvaslinelayout.addView(new DrawShapeLine(context,startX,startY,toPoint[0],toPoint[1],color,2,true));
									islineDraw = true;

									//manage line distance
									DecimalFormat dtime = new DecimalFormat();
									dtime.setMaximumFractionDigits(2);

									// When the start is right of or below the target, a helper
									// places the label; otherwise it is the start plus half the
									// span. The label is then nudged 10 px right and 14 px up.
									int textPosX = startX>toPoint[0]?ViewHelper.differenceDivideAdd(toPoint[0],startX,2,startX):startX+(toPoint[0]-startX)/2;
									int textPosY = startY>toPoint[1]?ViewHelper.differenceDivideAdd(toPoint[1],startY,2,startY):startY+(toPoint[1]-startY)/2;


									canvasnumberlayout.addView(new DrawSingleText(context,textPosX+10,textPosY-14,dtime.format(dis),color,textSize));


								}

								// After a hit, the start is zeroed and this loop stops, so at most
								// one line is committed from A per gesture.
								if(calculationDone!=-1)
								{
									startX=0;
									startY=0;
									break;
								}
							}

						}

						else if(modCornerVal ==1){//from point B
							// Same steps as corner A, but virtual targets are labelled "B'" below
							// and to the left of the point.
							for(int k=0;k<shape2ToPointB.size();k++)
							{
								Integer []toPoint = shape2ToPointB.get(k);
								if(endX>=toPoint[0]-fingureTolelence && endX<toPoint[0]+fingureTolelence 
										&& endY>=toPoint[1]-fingureTolelence && endY<toPoint[1]+fingureTolelence){
									int color=-1;
									double dis=-1;
									calculationDone=k;
									if(islineDraw)
										canvaslinelayout.removeViewAt(canvaslinelayout.getChildCount()-1);

									if(shape2shapeNameB.get(k) == 0)
									{// if it is real point
										color = toLineColor;

										int newscreenX = Math.round(startX/secsize);
										int newscreenXA = Math.round(toPoint[0]/secsize);							
										int newscreenY = Math.round(startY/secsize);
										int newscreenYA = Math.round(toPoint[1]/secsize);

										dis = ViewHelper.addSquaredDifference(newscreenY, newscreenYA, (newscreenX-newscreenXA)*(newscreenX-newscreenXA));

									}
									else
									{// if it is virtual point 

										color = toperLineColor;

										canvasnumberlayout.addView(new DrawSingleText(context, toPoint[0]-5,toPoint[1]+20, "B'",
												textColorId,textSize));

										float sx = (float)startX/(float)secsize;
										float spx = (float)toPoint[0]/(float)secsize;
										float sy = (float)startY/(float)secsize;
										float spy = (float)toPoint[1]/(float)secsize;
										dis = (sx-spx)*(sx-spx) + (sy-spy)*(sy-spy);	

									}
									dis = (float) Math.sqrt(dis);

									canvaslinelayout.addView(new DrawShapeLine(context,startX,startY,toPoint[0],toPoint[1],color,2,true));
									islineDraw = true;

									//manage line distance
									DecimalFormat dtime = new DecimalFormat();
									dtime.setMaximumFractionDigits(2);

									int textPosX = startX>toPoint[0]?ViewHelper.differenceDivideAdd(toPoint[0],startX,2,startX):startX+(toPoint[0]-startX)/2;
									int textPosY = startY>toPoint[1]?ViewHelper.differenceDivideAdd(toPoint[1],startY,2,startY):startY+(toPoint[1]-startY)/2;

									canvasnumberlayout.addView(new DrawSingleText(context,textPosX+10,textPosY-14,dtime.format(dis),color,textSize));
								}

								// The start is zeroed after a hit, but this loop keeps running
								// over the remaining targets.
								if(calculationDone!=-1)
								{
									startX=0;
									startY=0;
								}

							}
						}

						else if(modCornerVal ==2){//from point C
							for(int k=0;k<shape2ToPointC.size();k++)
							{
								Integer []toPoint = shape2ToPointC.get(k);
								if(endX>=toPoint[0]-fingureTolelence && endX<toPoint[0]+fingureTolelence 
										&& endY>=toPoint[1]-fingureTolelence && endY<toPoint[1]+fingureTolelence){
									int color=-1;
									calculationDone=k;
									double dis=-1;
									if(islineDraw)
										canvaslinelayout.removeViewAt(canvaslinelayout.getChildCount()-1);

									// Same steps as corner A for corner targets. Virtual targets
									// get a label whose prime count grows with each line.
									if(shape2shapeNameC.get(k) == 0)
									{// if it is real point
										color = toLineColor;

										// lets check the distance
										int newscreenX = Math.round(startX/secsize);
										int newscreenXA = Math.round(toPoint[0]/secsize);							
										int newscreenY = Math.round(startY/secsize);
										int newscreenYA = Math.round(toPoint[1]/secsize);

										dis = ViewHelper.addSquaredDifference(newscreenY, newscreenYA, (newscreenX-newscreenXA)*(newscreenX-newscreenXA));
									}
									else
									{// if it is virtual point 

										color = toperLineColor;		

										// The label gets perpendicularLineNo[2] + 1 primes, so the
										// first such line from C reads C' and the second C''. The
										// counter is incremented after the label is drawn.
										String template = "C";
										for (int i = 0; i <= perpendicularLineNo[2]; i++) {
											template = ViewHelper.concatStrings(template, "'");
										}

										canvasnumberlayout.addView(new DrawSingleText(context, toPoint[0]-5,toPoint[1]+20, template,
												textColorId,textSize));						
										perpendicularLineNo[2] = perpendicularLineNo[2]+1;
										float sx = (float)startX/(float)secsize;
										float spx = (float)toPoint[0]/(float)secsize;
										float sy = (float)startY/ (float) secsize;
										float spy = (float)toPoint[1]/ (float)secsize;


										dis = (sx-spx)*(sx-spx) + (sy-spy)*(sy-spy);	
									}
									dis = (float) Math.sqrt(dis);

									canvaslinelayout.addView(new DrawShapeLine(context,startX,startY,toPoint[0],toPoint[1],color,2,true));
									islineDraw = true;

									//manage line distance
									DecimalFormat dtime = new DecimalFormat();
									dtime.setMaximumFractionDigits(2);

									int cc = startX>toPoint[0]?ViewHelper.differenceDivideAdd(toPoint[0],startX,2,startX):startX+(toPoint[0]-startX)/2;
									int xx = startY>toPoint[1]?ViewHelper.differenceDivideAdd(toPoint[1],startY,2,startY):startY+(toPoint[1]-startY)/2;

									canvasnumberlayout.addView(new DrawSingleText (context,cc+10,xx-14,dtime.format(dis),color,textSize));
								}

								if(calculationDone!=-1)
								{
									startX=0;
									startY=0;
								}

							}
						}


						else if(modCornerVal ==3){//from point D
							for(int k=0;k<shape2ToPointD.size();k++)
							{
								Integer []toPoint = shape2ToPointD.get(k);
								if(endX>=toPoint[0]-fingureTolelence && endX<toPoint[0]+fingureTolelence 
										&& endY>=toPoint[1]-fingureTolelence && endY<toPoint[1]+fingureTolelence){
									int color=-1;
									calculationDone=k;
									if(islineDraw)
										canvaslinelayout.removeViewAt(canvaslinelayout.getChildCount()-1);					

									// From D, only the colour depends on the flag. Both kinds of
									// target use the grid-rounded length, and no name label is
									// drawn.
									if(shape2shapeNameD.get(k) == 0)
									{// if it is real point
										color = toLineColor;
									}
									else
									{// if it is virtual point 

										color = toperLineColor;
									}

									canvaslinelayout.addView(new DrawShapeLine(context,startX,startY,toPoint[0],toPoint[1],color,2,true));
									islineDraw = true;



									int newscreenX = Math.round(startX/secsize);
									int newscreenXA = Math.round(toPoint[0]/secsize);							
									int newscreenY = Math.round(startY/secsize);
									int newscreenYA = Math.round(toPoint[1]/secsize);

									float dis = (float) Math.sqrt(ViewHelper.addSquaredDifference(newscreenY, newscreenYA, (newscreenX-newscreenXA)*(newscreenX-newscreenXA)));
									//manage line distance
									DecimalFormat dtime = ViewHelper.createDecimalFormat(2);



									int cc = startX>toPoint[0]?ViewHelper.differenceDivideAdd(toPoint[0],startX,2,startX):startX+(toPoint[0]-startX)/2;
									int xx = startY>toPoint[1]?ViewHelper.differenceDivideAdd(toPoint[1],startY,2,startY):startY+(toPoint[1]-startY)/2;

									canvasnumberlayout.addView(new DrawSingleText (context,cc+10,xx-14,dtime.format(dis),color,textSize));
								}
								if(calculationDone!=-1)
								{
									startX=0;
									startY=0;
								}

							}

						}
						else if(modCornerVal ==4){//from point E
							for(int k=0;k<shape2ToPointE.size();k++)
							{
								Integer []toPoint = shape2ToPointE.get(k);
								if(endX>=toPoint[0]-fingureTolelence && endX<toPoint[0]+fingureTolelence 
										&& endY>=toPoint[1]-fingureTolelence && endY<toPoint[1]+fingureTolelence){
									int color=-1;
									calculationDone=k;
									if(islineDraw)
										canvaslinelayout.removeViewAt(canvaslinelayout.getChildCount()-1);

									// Virtual targets from E are labelled "E" to the left of the
									// point; the length is grid-rounded for both kinds.
									if(shape2shapeNameE.get(k) == 0)
									{// if it is real point
										color = toLineColor;
									}
									else
									{// if it is virtual point 

										color = toperLineColor;
										canvasnumberlayout.addView(new DrawSingleText(context, toPoint[0]-20,toPoint[1], "E",
												textColorId,textSize));
									}
									canvaslinelayout.addView(new DrawShapeLine(context,startX,startY,toPoint[0],toPoint[1],color,2,true));
									islineDraw = true;

									int newscreenX = Math.round(startX/secsize);
									int newscreenXA = Math.round(toPoint[0]/secsize);							
									int newscreenY = Math.round(startY/secsize);
									int newscreenYA = Math.round(toPoint[1]/secsize);

									float dis = (float) Math.sqrt(ViewHelper.addSquaredDifference(newscreenY, newscreenYA, (newscreenX-newscreenXA)*(newscreenX-newscreenXA)));
									//manage line distance
									DecimalFormat dtime = ViewHelper.createDecimalFormat(2);



									int cc = startX>toPoint[0]?ViewHelper.differenceDivideAdd(toPoint[0],startX,2,startX):startX+(toPoint[0]-startX)/2;
									int xx = startY>toPoint[1]?ViewHelper.differenceDivideAdd(toPoint[1],startY,2,startY):startY+(toPoint[1]-startY)/2;

									canvasnumberlayout.addView(new DrawSingleText (context,cc+10,xx-14,dtime.format(dis),color,textSize));

								}
								if(calculationDone!=-1)
								{
									startX=0;
									startY=0;
								}

							}
						}

						else if(modCornerVal ==5){//from point F
							for(int k=0;k<shape2ToPointF.size();k++)
							{
								Integer []toPoint1 = shape2ToPointF.get(k);
								if(endX>=toPoint1[0]-fingureTolelence && endX<toPoint1[0]+fingureTolelence 
										&& endY>=toPoint1[1]-fingureTolelence && endY<toPoint1[1]+fingureTolelence){
									int color=-1;
									calculationDone=k;
									double dis=-1;
									if(islineDraw)
										canvaslinelayout.removeViewAt(canvaslinelayout.getChildCount()-1);

									// Same as corner A, with virtual targets labelled "F" to the
									// left of the point.
									if(shape2shapeNameF.get(k) == 0)
									{// if it is real point
										color = toLineColor;

										int newscreenX = Math.round(startX/secsize);
										int newscreenXA = Math.round(toPoint1[0]/secsize);							
										int newscreenY = Math.round(startY/secsize);
										int newscreenYA = Math.round(toPoint1[1]/secsize);

										dis = ViewHelper.addSquaredDifference(newscreenY, newscreenYA, (newscreenX-newscreenXA)*(newscreenX-newscreenXA));
									}
									else
									{// if it is virtual point 

										color = toperLineColor;
										canvasnumberlayout.addView(new DrawSingleText(context, toPoint1[0]-20,toPoint1[1], "F",
												textColorId,textSize));					
										float sx = (float)startX/(float)secsize;
										float spx = (float)toPoint1[0]/(float)secsize;
										float sy = (float)startY /(float) secsize;
										float spy = (float)toPoint1[1] /(float) secsize;

										dis = (sx-spx)*(sx-spx) + (sy-spy)*(sy-spy);	


									}
									dis = (float) Math.sqrt(dis);

									canvaslinelayout.addView(new DrawShapeLine(context,startX,startY,toPoint1[0],toPoint1[1],color,2,true));
									islineDraw = true;

									DecimalFormat dtime = new DecimalFormat();
									dtime.setMaximumFractionDigits(2);

									int textPosX = startX > toPoint1[0] ?ViewHelper.differenceDivideAdd(toPoint1[0],startX,2,startX):startX+(toPoint1[0]-startX)/2;
									int textPosY = startY > toPoint1[1] ?ViewHelper.differenceDivideAdd(toPoint1[1],startY,2,startY):startY+(toPoint1[1]-startY)/2;

									canvasnumberlayout.addView(new DrawSingleText(context,textPosX+10,textPosY-14,dtime.format(dis),color,textSize));


								}
								if(calculationDone!=-1)
								{
									startX=0;
									startY=0;
								}

							}
						}


					}

					// No target was reached, so the temporary line is removed. Only committed
					// lines stay, together with the corner highlight.
					if(calculationDone==-1){//remove line from back and resetValue
						if(islineDraw){
							canvaslinelayout.removeViewAt(canvaslinelayout.getChildCount()-1);
							islineDraw=false;
						}
					}	


				}
				break;

			default:
				break;
			}
			return true;
		}
	}

	/**
	 * Shared by the Check and Hint buttons. Check swaps its pressed and released images, and Hint
	 * thickens its outline from 1 to 2 while pressed. It always returns false so the click
	 * listener still runs.
	 */
	class buttonTouchListener implements OnTouchListener{

		@Override
		public boolean onTouch(View v, MotionEvent event) {

			int action = event.getAction();
			BitmapDrawable bitmapDrawable1;
			if(action == MotionEvent.ACTION_DOWN)
			{
				if(v == hintbtn)
				{
					drawRoundcornerRect(hintbtn,hintbgColor,corRadius,2,resetstrokeColor);
					return false;
				}
				bitmapDrawable1 = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_03_04"));
			}
			else if (action == MotionEvent.ACTION_UP)
			{
				if(v == hintbtn)
				{
					drawRoundcornerRect(hintbtn,hintbgColor,corRadius,1,resetstrokeColor);
					return false;
				}
				bitmapDrawable1 = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_03_03"));
			}
			else
				return false;

			ResourceUtil.setBackgroundCompat(v, bitmapDrawable1);
			return false;
		}
	}


	/**
	 * Builds a rounded rectangle with the given fill and outline and sets it as the view's
	 * background. Callers pass a fully transparent fill, so only the outline shows.
	 */
	private void drawRoundcornerRect(View v,int fillColor,int radius, int strokewidth, int strokeColor) {
		GradientDrawable shape = ViewHelper.createGradientDrawable(fillColor, 0);
		shape.setCornerRadius(radius);
		shape.setStroke(strokewidth, strokeColor);
		ResourceUtil.setBackgroundCompat(v, shape);
	}


	/**
	 * Reached from the Check button and the keypad Enter key. An empty field or a lone "." only
	 * shows a toast, and the field stays open.
	 */
	private void showAns(){
		String strAns = areaedittext.getText().toString();

		if(strAns.length() > 0 && !strAns.equalsIgnoreCase("."))
		{
			float ans = Float.parseFloat(strAns);
			String s = ""+ ans;
			// A value in range that ends with "." is still judged incorrect, so the learner must
			// finish typing the decimal. For example, "28.5" passes, "28.9" fails and "28." fails.
			if(ans>=shape2Ans-.30 && ans<=shape2Ans+.30 && !strAns.endsWith("."))
			{
				ResourceUtil.setBackgroundCompat(areaedittext, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_02_10")));
				// On success, the close button is hidden and disabled so the success message stays
				// until reset.
				if(welldoneclosemsgbtn.getVisibility() == Button.VISIBLE)
				{
					welldoneclosemsgbtn.setVisibility(Button.INVISIBLE);
					welldoneclosemsgbtn.setEnabled(false);
				}
				welldoneclosemsgbtn.setEnabled(false);
				welldonemsgtxtview.setText("Well Done! You have correctly calculated the area of this shape.");
				welldonemsgtxtview.setBackgroundColor(Color.parseColor("#0f9c59"));

				// The message slides up 60dp while fading in over 200 ms, but only if it is not
				// already showing.
				if(welldonealtmsglayout.getVisibility() == RelativeLayout.INVISIBLE)
				{
					animSet(welldonealtmsglayout, 0, 1, 200, 0, 0, 0, ResourceUtil.getDpAsPixelX(60), 0);
					welldonealtmsglayout.setVisibility(View.VISIBLE);	
				}


			}else{
				// A wrong answer brings the close button back so the learner can dismiss the
				// message and try again.
				if(welldoneclosemsgbtn.getVisibility() == Button.INVISIBLE)
				{
					welldoneclosemsgbtn.setVisibility(Button.VISIBLE);
				}
				welldoneclosemsgbtn.setEnabled(true);
				welldonemsgtxtview.setText("That is incorrect.");
				welldonemsgtxtview.setBackgroundColor(Color.parseColor("#f44639"));

				if(welldonealtmsglayout.getVisibility() == RelativeLayout.INVISIBLE)
				{
					animSet(welldonealtmsglayout, 0, 1, 200, 0, 0, 0, ResourceUtil.getDpAsPixelX(60), 0);
					welldonealtmsglayout.setVisibility(View.VISIBLE);	
				}

			}

			// After either verdict, input is locked: the keypad overlay shows, the field is
			// disabled and Check is hidden until close or reset.
			if(keypadtopLayout.getVisibility() == RelativeLayout.INVISIBLE)
			{
				keypadtopLayout.setVisibility(RelativeLayout.VISIBLE);
				keypadtopLayout.setClickable(true);
			}
			areaedittext.setEnabled(false);
			if(checkbtn.getVisibility() == Button.VISIBLE)
				checkbtn.setVisibility(Button.INVISIBLE);	
		}else{
			AppUtils.showToast(context, "Please enter a valid number!", 2, true);

		}	
	}


	//keypad functionality
	private void initKeyboard(){
		// Lays digits out in three columns: 0, 3, 6 and 9 in column 1; 1, 4 and 7 in column 2; and
		// 2, 5 and 8 in column 3. Each key's id is 1000 plus its digit, so the listener reads the
		// digit back with id % 1000.
		for (int i=0;i<10;i++) {

			switch (i) {
			case 1:
			case 4:
			case 7:
				createKey(keypadCol2, 1000+i, ResourceUtil.getDpAsPixelX(sellSize), Color.parseColor("#383838"),String.valueOf(i));   
				break;
			case 2:
			case 5:
			case 8:
				createKey(keypadCol3, 1000+i, ResourceUtil.getDpAsPixelX(sellSize), Color.parseColor("#383838"),String.valueOf(i));                  
				break;

			default:
				createKey(keypadCol1, 1000+i, ResourceUtil.getDpAsPixelX(sellSize), Color.parseColor("#383838"),String.valueOf(i));                   
				break;
			}


		}
		// The decimal point uses id 1010 and goes at the bottom of column 2.
		createKey(keypadCol2, 1010, ResourceUtil.getDpAsPixelX(sellSize), Color.parseColor("#383838"), ".");
		ImageView imageView = (ImageView) findViewById(R.id.imageViewBckSp);


		// Removing and re-adding the backspace view moves it below the digit keys created above,
		// to the end of column 3.
		keypadCol3.removeView(imageView);
		keypadCol3.addView(imageView);

		imageView.setOnTouchListener(new KeypadTouchListener());
		imageView = (ImageView) ViewHelper.setDrawableAndFindView(imageView, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_11_14")), "t1_11_08", this, R.id.imageViewEnter);
		imageView.setOnTouchListener(new KeypadTouchListener());
		ResourceUtil.setBackgroundCompat(imageView, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_02_27")));
		imageView.setImageBitmap(ResourceUtil.getPngBitmap("t1_02_29"));
		// Input starts in the area field with an empty mirror string and the cursor at the field's
		// current selection.
		areaedittext.requestFocus();
		modEditTxt = areaedittext;
		modStr = "";
		cursorPos = modEditTxt.getSelectionStart();


	}
	/**
	 * Creates one square key of btnLnth pixels with its id set to keyIndex. Ids below 1003 (digits
	 * 0, 1 and 2, each first in its column) get a 10dp top margin, and the rest get 9dp. The point
	 * key uses larger text, 36 against 22.
	 */
	private void createKey(LinearLayout v,int keyIndex,int btnLnth,int color, String value) {
		int topMargin = ResourceUtil.getDpAsPixelX(keyIndex<1003 ? 10 : 9);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(btnLnth, btnLnth);
		params.setMargins(0, topMargin, 0, 0);

		TextView keyClickTxtView = new TextView(context);

		ViewHelper.setTextColorAndId(keyClickTxtView, value, color, keyIndex);
		ResourceUtil.setScaledTextSize(keyClickTxtView, ResourceUtil.getTextSizeForResolution(keyIndex == 1010 ? 36 : 22));
		keyClickTxtView.setGravity(Gravity.CENTER);
		ResourceUtil.setBackgroundCompat(keyClickTxtView,  new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_11_14")));  
		keyClickTxtView.setOnTouchListener(new KeypadTouchListener());
		v.addView(keyClickTxtView, params);
	}

	/**
	 * On press, it swaps the key to its pressed image; on release, it restores the image and acts
	 * on the key id. The backspace and Enter views are identified by resource ids, and the digit
	 * and point keys by 1000 + digit and 1010. It always consumes the event.
	 */
	class KeypadTouchListener implements OnTouchListener{

		@Override
		public boolean onTouch(View v, MotionEvent event) 
		{

			String drawimg="t1_11_15";
			if(event.getAction() == MotionEvent.ACTION_DOWN)
			{
				if(v.getId() == R.id.imageViewEnter)
					drawimg="t1_02_28";

				ResourceUtil.setBackgroundCompat(v, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap(drawimg)));
			}

			else if (event.getAction() == MotionEvent.ACTION_UP)
			{
				int id = v.getId();

				switch (id) {
				case R.id.imageViewBckSp:
					ResourceUtil.setBackgroundCompat(v, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_11_14")));	
					// Deletion happens at the tracked cursor, and the helper returns the new
					// cursor position.
					cursorPos = ResourceUtil.deleteCharAt(modEditTxt, cursorPos);
					break;

				case R.id.imageViewEnter:
					ResourceUtil.setBackgroundCompat(v, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_02_27")));	
					// Returns before modStr is refreshed, since showAns reads the field directly.
					showAns();
					return true;

				default:
					ResourceUtil.setBackgroundCompat(v, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_11_14")));

					// allow more characters once a decimal point is involved
					int maxLength = !modStr.contains(".") && id!=1010 ? 2 : 5;
					if(modStr.length()<maxLength){
						if(id!=1010)
							cursorPos = ResourceUtil.insertTextAt(modEditTxt, String.valueOf(id%1000), cursorPos);
						else{
							// A second decimal point is ignored.
							if(!modStr.contains("."))
								cursorPos = ResourceUtil.insertTextAt(modEditTxt,".", cursorPos); 
						}
					}
					break;
				}
				//track the string value
				modStr = modEditTxt.getText().toString();
			}
			return true;
		}
	}


	/**
	 * Builds the target list for each corner. Corner targets are the three corners that are
	 * neither the corner itself nor its neighbours: C, D, E for A; D, E, F for B; A, E, F for C;
	 * A, B, F for D; A, B, C for E; and B, C, D for F. A, B, C and F also get one extra fixed
	 * point.
	 */
	private void createClicableForShape2(){
		int i=0;
		Integer [] sPoint = {ResourceUtil.getDpAsPixelX(400),ResourceUtil.getDpAsPixelX(406)};
		Integer [] sAPoint = {ResourceUtil.getDpAsPixelX(696),ResourceUtil.getDpAsPixelX(274)};
		Integer [] sCPoint = {ResourceUtil.getDpAsPixelX(656),ResourceUtil.getDpAsPixelX(413)};
		Integer [] sFPoint = {ResourceUtil.getDpAsPixelX(388),ResourceUtil.getDpAsPixelX(327)};

		shape2ToPointA = new ArrayList<Integer[]>();
		shape2shapeNameA = new ArrayList<Integer>();
		//A
		for(i=2;i<shape2.length-1;i++){
			shape2ToPointA.add(shape2[i]);
			shape2shapeNameA.add(0);
		}	

		// A's extra point is appended after its corners, so its index in the target list is 3.
		shape2ToPointA.add(sAPoint);

		//B
		shape2ToPointB = ViewHelper.addAndCreateList(shape2shapeNameA,1);
		shape2shapeNameB = new ArrayList<Integer>();
		for(i=3;i<shape2.length;i++){
			shape2ToPointB.add(shape2[i]);
			shape2shapeNameB.add(0);
		}	

		shape2ToPointB.add(sPoint);

		//C
		shape2ToPointC = ViewHelper.addAndCreateList(shape2shapeNameB,1);
		shape2shapeNameC = new ArrayList<Integer>();
		// Skipping indices 1 to 3 leaves A, E and F as C's corner targets.
		for(i=0;i<shape2.length;i++){
			if(i!=1 && i!=2 && i!=3){
				shape2ToPointC.add(shape2[i]);
				shape2shapeNameC.add(0);
			}
		}	

		shape2ToPointC.add(sCPoint);

		//D			
		shape2ToPointD = ViewHelper.addAndCreateList(shape2shapeNameC,1);
		shape2shapeNameD = new ArrayList<Integer>();
		for(i=0;i<shape2.length;i++){
			if(i!=2 && i!=3 && i!=4){
				shape2ToPointD.add(shape2[i]);
				shape2shapeNameD.add(0);
			}
		}	
		//E
		shape2ToPointE = new ArrayList<Integer[]>();
		shape2shapeNameE = new ArrayList<Integer>();

		for(i=0;i<shape2.length;i++){
			if(i!=3 && i!=4 && i!=5){
				shape2ToPointE.add(shape2[i]);
				shape2shapeNameE.add(0);
			}
		}	
		//F
		shape2ToPointF = new ArrayList<Integer[]>();
		shape2shapeNameF = new ArrayList<Integer>();
		for(i=1;i<4;i++){
			shape2ToPointF.add(shape2[i]);
			shape2shapeNameF.add(0);
		}	

		// F's extra point is the only one flagged 1 directly here, which sends it down the
		// virtual-point path with its "F" label.
		shape2ToPointF.add(sFPoint);
		shape2shapeNameF.add(1);
	}		

	/**
	 * Shared by Reset and Show Answer. Both get a thicker outline while pressed, and the action
	 * runs on release.
	 */
	class MyButtonTouchListener implements OnTouchListener
	{
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			int action = event.getAction();
			switch (action) {
			case MotionEvent.ACTION_DOWN:
				drawRoundcornerRect(v,hintbgColor,corRadius,2,resetstrokeColor);
				break;
			case MotionEvent.ACTION_UP:
				drawRoundcornerRect(v,hintbgColor,corRadius,1,resetstrokeColor);
				if(v == resetbtn)
				{
					// Reset clears lines, highlights and length labels but leaves the shape and
					// corner names on canvasbacklayout.
					canvaslinelayout.removeAllViews();
					canvascirclelayout.removeAllViews();
					canvasnumberlayout.removeAllViews();
					areaedittext.setText("");
					// Zeroing the counters makes the next C label start at C' again.
					for(int i=0;i<perpendicularLineNo.length;i++)
						perpendicularLineNo [i]=0;//0-A,1-B,2-C,3-D,4-E,5-F

					// Cursor and mirror string are reset together with the text so the keypad
					// limits start from an empty field.
					cursorPos = 0;
					modStr = "";
					if(welldonealtmsglayout.getVisibility() == RelativeLayout.VISIBLE)
						ResourceUtil.animateScaleFade(welldonealtmsglayout, ResourceUtil.getDpAsPixelX(480), ResourceUtil.getDpAsPixelX(54), 1, 0, 200,0); 


					// Input is re-opened just as closing the message does: Check shown, default
					// field image, field enabled and keypad overlay hidden.
					if(checkbtn.getVisibility() == Button.INVISIBLE)
						checkbtn.setVisibility(Button.VISIBLE);

					ResourceUtil.setBackgroundCompat(areaedittext, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_02_18")));
					areaedittext.setEnabled(true);

					if(keypadtopLayout.getVisibility() == RelativeLayout.VISIBLE)
					{
						keypadtopLayout.setVisibility(RelativeLayout.INVISIBLE);
						keypadtopLayout.setClickable(false);
					}
					return true;
				}
				
				// After the dialog opens, control falls into default and breaks, then the event is
				// consumed.
				if(v == showAnsbtn)
					{
						HintDialogClass clickHint = new HintDialogClass((Activity) getContext(),"t1_09_02");
						clickHint.show();
					}
			default:
				break;
			}
			return true;
		}
	}

	/**
	 * Clamps the drag end to the rectangle from 343 to 735 dp across and 147 to 441 dp down, which
	 * lies within a dp of the shape's extreme corners, so a line cannot leave the drawing area.
	 */
	private void restrictMovement(){
		if (endX < ResourceUtil.getDpAsPixelX(343))
			endX = ResourceUtil.getDpAsPixelX(343);
		else if (endX > ResourceUtil.getDpAsPixelX(735))
			endX = ResourceUtil.getDpAsPixelX(735);
		if (endY < ResourceUtil.getDpAsPixelX(147))
			endY = ResourceUtil.getDpAsPixelX(147);
		else if (endY > ResourceUtil.getDpAsPixelX(441))
			endY = ResourceUtil.getDpAsPixelX(441);
	}

	/**
	 * Runs a fade and a slide together as one set started on v. Callers pass a 0 to 1 alpha and a
	 * y move from 60dp to 0, so the message rises into place while fading in.
	 */
	private void animSet(View v,float startAlpha,float endAlpha,int duration,int startOffset,float xFrom,float xTo,float yFrom,float yTo){
		AlphaAnimation fadeInAnimation = ViewHelper.clearAndCreateAlpha(v, startAlpha, endAlpha);
		fadeInAnimation.setDuration(duration);
		fadeInAnimation.setStartOffset(startOffset);
		fadeInAnimation.setFillAfter(true);

		TranslateAnimation translateAnimation = new TranslateAnimation(xFrom,xTo,yFrom,yTo);
		translateAnimation.setDuration(duration);
		AnimationSet set = ViewHelper.alphaOffsetAnimationSet(translateAnimation,(long) startOffset,true,true);
		ViewHelper.fillAndAddTwo(set, true, fadeInAnimation,translateAnimation);	
		v.startAnimation(set);
	}
	/**
	 * Consumes all touches on the area field, so the field's own touch handling does not run, and
	 * hides the soft keyboard on press. On release it makes this field the keypad target, with the
	 * cursor at the end of its text.
	 */
	class EditTextTouchListener implements OnTouchListener{

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction()) 
			{
			case MotionEvent.ACTION_DOWN:
				v.requestFocus();
				InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
				ResourceUtil.setBackgroundCompat(v, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_02_09")));	

				break;
			case MotionEvent.ACTION_UP:
				ResourceUtil.setBackgroundCompat(v, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_02_18")));	
				// Touching the field also hides the keypad overlay.
				if(keypadtopLayout.getVisibility() == RelativeLayout.VISIBLE)
				{
					keypadtopLayout.setVisibility(RelativeLayout.INVISIBLE);	
					keypadtopLayout.setClickable(false);
				}
				modEditTxt = (EditText)v;
				modStr = modEditTxt.getText().toString();
				// The cursor is moved to the end, so keypad input always appends after a tap on
				// the field.
				cursorPos = modStr.length();
				break;
			default:
				break;
			}
			return true;
		}
	}
}
