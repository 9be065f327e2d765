/*
 * Builds an interactive geometry screen: a filled quadrilateral ABCD with a circle centred at O,
 * on which the learner drags lines from a corner or from O to preset target points, plus a custom
 * keypad for typing an area that is checked against a fixed answer. The constructor fixes
 * coordinates and colours, then loadEverything and loadContainer inflate the layout, wire the
 * listeners, draw the figure and build the target lists and keypad. PointTouchListener draws
 * lines, lengths and prime labels on stacked canvas layers. KeypadTouchListener edits the field
 * through modEditTxt, modStr and cursorPos, while showAns, onClick and MyButtonTouchListener show,
 * dismiss and reset the result.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l11.t01.sc19;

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
import android.view.View.OnTouchListener;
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
 * Acts as the screen's root view and as the click listener for the hint, check and message close
 * buttons and the shape view; all state lives in public fields that the inner listener classes
 * read and change.
 */
public class CustomView extends DisposableRelativeLayout implements OnClickListener
{

	/**
	 * Context from the constructor, used to create every drawn view, keypad cell and dialog.
	 */
	public Context context;
	public RelativeLayout rootContainer;

	/**
	 * canvaslinelayout holds the drawn lines, canvascirclelayout the highlight for the touched
	 * point and its targets, and canvasnumberlayout the lengths and prime labels; reset clears
	 * these three, while canvasbacklayout keeps the fixed figure.
	 */
	public RelativeLayout canvasbacklayout,canvaslinelayout,canvascirclelayout,canvasnumberlayout;
	public View myGridView;
	public RelativeLayout toplayout,welldonealtmsglayout,keypadtopLayout,keypadLayout,
	bottombarlayout,upperlayout;
	public Button checkbtn,resetbtn,showAnsbtn,hintbtn,welldoneclosemsgbtn;
	public TextView welldonemsgtxtview,textView1;
	public EditText areaedittext;
	/**
	 * The start is snapped to the touched corner or to O on ACTION_DOWN; the end follows the
	 * finger and is clamped by restrictMovement; both are in the shape view's own pixel
	 * coordinates.
	 */
	public int startX,startY,endX,endY;
	public LinearLayout keypadCol1,keypadCol2,keypadCol3;

	/**
	 * Index of the point touched in the current gesture: 0 to 3 for corners A to D of shape1,
	 * circleIndex for O, or -1 when the touch began away from every point.
	 */
	public int modCornerVal;

	/**
	 * Target points for each start point, paired index for index with the matching shape1shapeName
	 * list, where 0 marks a plain line and any other value a perpendicular drawn in
	 * toperLineColor.
	 */
	public ArrayList<Integer[]> shape1ToPointA;
	public ArrayList<Integer[]> shape1ToPointB;
	public ArrayList<Integer[]> shape1ToPointC;
	public ArrayList<Integer[]> shape1ToPointD;
	public ArrayList<Integer[]> shapePointList;
	public ArrayList<Integer[]> shapeTxtPointList;
	public ArrayList<Integer[]> shape1ToPointO;


	/**
	 * Expected area; showAns accepts any entry within 0.3 of it, so 15.2 passes and 15.8 does not.
	 */
	public final float shape2Ans = (float)15.44;

	public ArrayList<Integer> shape1shapeNameA;
	public ArrayList<Integer> shape1shapeNameB;
	public ArrayList<Integer> shape1shapeNameC;
	public ArrayList<Integer> shape1shapeNameD;
	public ArrayList<Integer> shape1shapeNameO;
	public EditText modEditTxt;
	/**
	 * Insertion point in modEditTxt used by the keypad; it is static, so every instance of this
	 * class shares one value.
	 */
	public static int cursorPos;
	/**
	 * Text last read back from modEditTxt; the keypad uses it to pick the length cap and to see
	 * whether a dot is already present.
	 */
	public String modStr="";

	/**
	 * Corners in order A, B, C, D (left top, right top, right bottom, left bottom), in pixels
	 * converted from dp.
	 */
	public Integer[][] shape1;
	public ArrayList<String> shape1Text;
	public Integer[][] shape1TextPos;

	/**
	 * Centre O of the drawn circle in pixels; its touch box is tested before any corner.
	 */
	public int[] circleInitPt;
	public int circleRadius;
	/**
	 * Marker stored in modCornerVal for a touch on O; it lies outside 0 to 3, so it cannot clash
	 * with a corner index.
	 */
	public final int circleIndex=10;
	/**
	 * Counts of perpendiculars drawn from A, B, C, D and O; a count sets how many primes the next
	 * label gets, and reset zeroes them all.
	 */
	public int[] perpendicularLineNo;

	public final int sellSize=49;
	/**
	 * Half-width of the square hit box around each point: a touch counts when it is at least the
	 * point minus this and strictly below the point plus this, on both axes.
	 */
	public final int fingureTolelence=ResourceUtil
			.getDpAsPixelX(24);

	/**
	 * True while the last child of canvaslinelayout is a line that the next move, a miss or a hit
	 * may remove; ACTION_DOWN clears it, so lines committed earlier stay.
	 */
	public boolean islineDraw;
	public int textSize;
	public int textColorId;

	/**
	 * toperLineColor marks perpendiculars and toLineColor plain lines to a target;
	 * defaultLineColor is the rubber-band line while dragging.
	 */
	public int toperLineColor;
	public int toLineColor;
	public int defaultLineColor;
	public int toPointCircleColorId;
	public int toPointRectColorId;

	/**
	 * toRadius sizes the target markers; corRadius gives the rounded corners of the outline
	 * buttons.
	 */
	public int toRadius;
	public int msgCorrectColor;
	public int msgWrongColor;
	public int corRadius;
	/**
	 * hintbgColor has zero alpha, so the outline buttons show only their stroke in
	 * resetstrokeColor.
	 */
	public int hintbgColor;
	public int resetstrokeColor;
	/**
	 * One flag per arc target of O (indexes 1 to 4 in shape1ToPointO) that records whether its
	 * prime label has been drawn, so each arc point is labelled once.
	 */
	public int [] isPerDrawnOnO={0,0,0,0};
	/**
	 * Pixel size of one grid unit; coordinates are divided by it to turn line lengths into the
	 * numbers shown beside each line.
	 */
	public int secsize;

	/**
	 * Fixes geometry, colours and sizes before loadEverything runs, because loadContainer and
	 * createClicableForShape2 read shape1, shape1TextPos, circleInitPt and the colour fields while
	 * they build views.
	 */
	public CustomView(Context context) {
		super(context);

		shape1=new Integer[][] {
				{ResourceUtil.getDpAsPixelX(392),ResourceUtil.getDpAsPixelX(198) },		//left top//0
				{ResourceUtil.getDpAsPixelX(686),ResourceUtil.getDpAsPixelX(198) },		//right top//1
				{ResourceUtil.getDpAsPixelX(736),ResourceUtil.getDpAsPixelX(393) },		//right bottom//2
				{ResourceUtil.getDpAsPixelX(344),ResourceUtil.getDpAsPixelX(393) }};		//left bottom//3
				
		shape1Text=new ArrayList<String>();
		shape1TextPos=new Integer[][] {
				{ResourceUtil.getDpAsPixelX(382),ResourceUtil.getDpAsPixelX(188) },	//A	0
				{ResourceUtil.getDpAsPixelX(697),ResourceUtil.getDpAsPixelX(188) },	//B 1
				{ResourceUtil.getDpAsPixelX(750),ResourceUtil.getDpAsPixelX(400) },	//C 2
				{ResourceUtil.getDpAsPixelX(324),ResourceUtil.getDpAsPixelX(400) }};	//D 3

		 circleInitPt=new int[] {ResourceUtil.getDpAsPixelX(541), ResourceUtil
		 .getDpAsPixelX(296) };
		 circleRadius=ResourceUtil.getDpAsPixelX(96);

		 perpendicularLineNo=new int[] {0,0,0,0,0};//A,B,C,D,O

		 islineDraw=false;

		 textSize=(int)ResourceUtil.getScaledTextSize(16);
		 textColorId=Color.parseColor("#D8195F");
		 toperLineColor=Color.parseColor("#0097A7");
		 toLineColor=Color.parseColor("#EC417A");
		 defaultLineColor=Color.parseColor("#383838");
		 toPointCircleColorId=Color.parseColor("#30EF3C79");	
		 toPointRectColorId=Color.parseColor("#300AC2Dc");
		 toRadius=ResourceUtil.getDpAsPixelX(24);
		 msgCorrectColor=Color.parseColor("#0E9D58");
		 msgWrongColor=Color.parseColor("#D8195F");

		 corRadius=ResourceUtil.getDpAsPixelX(16);
		 hintbgColor=Color.parseColor("#00000000");
		 resetstrokeColor= Color.parseColor("#42A5F5");

		 secsize=ResourceUtil.getDpAsPixelX(50);
		// Set before loading, so the prefix is in place when loadEverything and playMyAudio call
		// into ResourceUtil.
		ResourceUtil.lessonPrefix="cbse_g08_s01_l11";
		loadEverything(context);
		// Plays the intro audio with no delay; upperlayout stays clickable over the screen until
		// that audio completes.
		playMyAudio(1, "cbse_g08_s01_l11_01_sc10_10",0);

		ResourceUtil.forceGcAndNotify();
		// When the screen is destroyed, the view tree is disposed and the shared media player is
		// released.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener()
		{
			public void onScreenDestroy()
			{
				disposeAll();
				ResourceUtil.releaseMediaPlayer();

			}
		});
	}

	/**
	 * Keeps the context, inflates the screen layout, adds it as a child and only then binds its
	 * views, since the findViewById calls in loadContainer find nothing before addView.
	 */
	private void loadEverything(Context context) {
		this.context = context;

		LayoutInflater inflater;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		rootContainer = (RelativeLayout) inflater.inflate(R.layout.cbse_g08_s01_l11_t01_sc02, null);
		addView(rootContainer);
		loadContainer();

	}


	private void loadContainer() {

		toplayout=(RelativeLayout)findViewById(R.id.toplayout);
		ResourceUtil.setBackgroundCompat(toplayout,new BitmapDrawable(
				this.getResources(),ResourceUtil.getPngBitmap("t1_02_02")));

		bottombarlayout=(RelativeLayout)findViewById(R.id.bottombarlayout);
		ResourceUtil.setBackgroundCompat(bottombarlayout,new BitmapDrawable(
				this.getResources(),ResourceUtil.getPngBitmap("t1_02_03")));

		textView1=(TextView) findViewById(R.id.textView1);
		textView1.setText("Find the area of the coloured region.");
		
		canvasbacklayout=(RelativeLayout)findViewById(R.id.canvasbacklayout);
		canvaslinelayout=(RelativeLayout)findViewById(R.id.canvaslinelayout);
		canvascirclelayout =(RelativeLayout)findViewById(R.id.canvascirclelayout);
		canvasnumberlayout=(RelativeLayout)findViewById(R.id.canvasnumberlayout);

		keypadLayout=(RelativeLayout)findViewById(R.id.keypadLayout);
		ResourceUtil.setBackgroundCompat(keypadLayout,new BitmapDrawable(
				this.getResources(),ResourceUtil.getPngBitmap("t1_11_07")));

		keypadtopLayout=(RelativeLayout)findViewById(R.id.keypadtopLayout);
		// The overlay above the keypad starts clickable, so it catches touches until the intro
		// audio completes or the field is tapped.
		keypadtopLayout.setClickable(true);

		// Check and hint use buttonTouchListener, which only swaps the look and returns false, so
		// the click still reaches onClick; reset and show answer use MyButtonTouchListener, which
		// acts on ACTION_UP itself.
		checkbtn=(Button)findViewById(R.id.checkbtn);
		ResourceUtil.setBackgroundCompat(checkbtn,new BitmapDrawable(
				this.getResources(),ResourceUtil.getPngBitmap("t1_03_03")));
		checkbtn.setOnClickListener(this);
		checkbtn.setOnTouchListener(new buttonTouchListener());

		resetbtn=(Button)findViewById(R.id.resetbtn);
		drawRoundcornerRect(resetbtn,hintbgColor, corRadius, 1,resetstrokeColor);
		resetbtn.setOnTouchListener(new MyButtonTouchListener());

		showAnsbtn=(Button)findViewById(R.id.showAnsbtn);
		drawRoundcornerRect(showAnsbtn,hintbgColor, corRadius, 1,resetstrokeColor);
		showAnsbtn.setOnTouchListener(new MyButtonTouchListener());

		hintbtn=(Button)findViewById(R.id.hintbtn);
		drawRoundcornerRect(hintbtn,hintbgColor, corRadius, 1,resetstrokeColor);
		hintbtn.setOnTouchListener(new buttonTouchListener());
		hintbtn.setOnClickListener(this);

		welldonealtmsglayout=(RelativeLayout)findViewById(R.id.welldonealtmsglayout);
		ResourceUtil.setBackgroundCompat(welldonealtmsglayout,new BitmapDrawable(
				this.getResources(),ResourceUtil.getPngBitmap("t1_02_12")));

		welldonemsgtxtview=(TextView)findViewById(R.id.welldonemsgtxtview);

		welldoneclosemsgbtn=(Button)findViewById(R.id.welldoneclosemsgbtn);
		ResourceUtil.setBackgroundCompat(welldoneclosemsgbtn,new BitmapDrawable(
				this.getResources(),ResourceUtil.getPngBitmap("t1_02_11")));
		welldoneclosemsgbtn.setOnClickListener(this);

		upperlayout= (RelativeLayout)findViewById(R.id.upperlayout);
		// Clickable, so it absorbs touches over the screen until the intro audio completes and
		// playMyAudio fades it out.
		upperlayout.setClickable(true);

		areaedittext=(EditText)findViewById(R.id.areaedittext);
		ResourceUtil.setBackgroundCompat(areaedittext,new BitmapDrawable(
				this.getResources(),ResourceUtil.getPngBitmap("t1_02_18")));
		// Its own touch listener consumes the touch and long press is off, so the system keyboard
		// and text selection stay out and input comes only from the custom keypad.
		areaedittext.setOnTouchListener(new EditTextTouchListener());
		areaedittext.setLongClickable(false);

		keypadCol1=(LinearLayout)findViewById(R.id.keypadCol1);
		keypadCol2=(LinearLayout)findViewById(R.id.keypadCol2);
		keypadCol3=(LinearLayout)findViewById(R.id.keypadCol3);
		
		

		// Copies the four corners in order A to D into the list that DrawMyShape fills and
		// outlines.
		shapePointList =new ArrayList<Integer[]>();
		for (int i = 0; i < shape1.length; i++) {
			shapePointList.add(shape1[i]);
		}

		// The shape view is the surface PointTouchListener reads coordinates from, so every point
		// list is in its coordinate space.
		myGridView = new DrawMyShape(context, shapePointList, Color.parseColor("#FFECB3"), Color.parseColor("#cacaca"), 130, 1);
		myGridView.setOnTouchListener(new PointTouchListener());
		myGridView.setOnClickListener(this);
		canvasbacklayout.addView(myGridView);
		// Labels and positions must line up index for index: A, B, C, D with shape1TextPos 0 to 3.
		shape1Text.add("A");
		shape1Text.add("B");
		shape1Text.add("C");
		shapeTxtPointList =ViewHelper.addAndCreateList(shape1Text,"D");
		for (int i=0; i<shape1TextPos.length;i++){
			shapeTxtPointList.add(shape1TextPos[i]);
		}
		canvasbacklayout.addView(new DrawText(context,shapeTxtPointList,shape1Text,textColorId,textSize));

		 canvasbacklayout.addView(new DrawMyArc(context, Color.parseColor("#EEEEEE"),
		 Color.parseColor("#cacaca"),
		 circleInitPt, circleRadius,0,360,255));
		 
		 // A second, small filled circle of radius 3dp marks the centre point O.
		 canvasbacklayout.addView(new DrawMyArc(context, Color.parseColor("#607D8C"),
		 Color.parseColor("#607D8C"),
		 circleInitPt,ResourceUtil.getDpAsPixelX( 3),0,360,255));
		 // The O label is offset by a raw 20 pixels, not dp, to sit below and left of the centre.
		 canvasbacklayout.addView(new DrawSingleText(context, circleInitPt[0]-20,circleInitPt[1]+20, "O", textColorId,textSize));
		 
		 //create clickable points for the shape2 arc
		createClicableForShape2();
		initKeyboard();

	}


	/**
	 * Builds the target list for each start point: A and B each get the opposite diagonal corner
	 * and a point on the bottom edge directly below them, C and D get only their diagonal corner,
	 * and O gets corner B plus four points about one radius away. Each name list must hold one
	 * entry per target, because PointTouchListener reads it with the same index.
	 */
	private void createClicableForShape2() {

		// Points on the bottom edge: shape1C3 at x 393 lies under A at 392, and shape1C4 at x 687
		// lies under B at 686.
		Integer[] shape1C3=new Integer[]{ResourceUtil.getDpAsPixelX(393),ResourceUtil.getDpAsPixelX(393)};
		Integer[] shape1C4=new Integer[]{ResourceUtil.getDpAsPixelX(687),ResourceUtil.getDpAsPixelX(393)};
		// Points on the circle around O (541, 296) to the left, top, right and bottom, each 96 to
		// 98 dp from the centre.
		Integer[] arcC1=new Integer[]{ResourceUtil.getDpAsPixelX(444),ResourceUtil.getDpAsPixelX(297)};
		Integer[] arcC2 = new Integer[]{ResourceUtil.getDpAsPixelX(541),ResourceUtil.getDpAsPixelX(198)};
		Integer[] arcC3=new Integer[]{ResourceUtil.getDpAsPixelX(637),ResourceUtil.getDpAsPixelX(296)};
		Integer[] arcC4=new Integer[]{ResourceUtil.getDpAsPixelX(541),ResourceUtil.getDpAsPixelX(393)};

		shape1ToPointA= new ArrayList<Integer[]>();
		shape1shapeNameA =new ArrayList<Integer>();
		shape1ToPointA.add(shape1[2]);shape1shapeNameA.add(0);
		shape1ToPointA.add(shape1C3);
		
		// shape1ToPointB is made by ViewHelper.addAndCreateList, which is also handed
		// shape1shapeNameA and 1; the same call pattern starts each later list.
		shape1ToPointB=ViewHelper.addAndCreateList(shape1shapeNameA,1);
		shape1shapeNameB =new ArrayList<Integer>();
		shape1ToPointB.add(shape1[3]);shape1shapeNameB.add(0);
		shape1ToPointB.add(shape1C4);
		
		shape1ToPointC=ViewHelper.addAndCreateList(shape1shapeNameB,1);
		shape1shapeNameC =new ArrayList<Integer>();
		shape1ToPointC.add(shape1[0]);
		
		shape1ToPointD=ViewHelper.addAndCreateList(shape1shapeNameC, 0);
		shape1shapeNameD=new ArrayList<Integer>();
		shape1ToPointD.add(shape1[1]);
		
		// For O the first target is corner B with name 0, a plain line; the four arc points carry
		// name 1, so they draw as perpendiculars and get O prime labels.
		shape1ToPointO=ViewHelper.addAndCreateList(shape1shapeNameD, 0);
		shape1shapeNameO=new ArrayList<Integer>();
		shape1ToPointO.add(shape1[1]);
		shape1shapeNameO.add(0);
		
		shape1ToPointO.add(arcC1);shape1shapeNameO.add(1);
		shape1ToPointO.add(arcC2);shape1shapeNameO.add(1);
		shape1ToPointO.add(arcC3);shape1shapeNameO.add(1);
		shape1ToPointO.add(arcC4);shape1shapeNameO.add(1);
		
	}

	/**
	 * Adds one square keypad cell to a column. key is 1000 plus the digit, or 1010 for the dot,
	 * and is passed to setTextColorAndId with the text; KeypadTouchListener reads the view id back
	 * as that code. Codes below 1003 (0, 1, 2, the top cell of each column) get a 10dp top margin
	 * and the rest 9dp, and the dot uses a larger text size.
	 */
	private void createKey(LinearLayout ll, int key, int size, int color,
			String text) 
	{
		int margin = ResourceUtil.getDpAsPixelX(key<1003?10:9);

		int specWidth = size, specHeight = size;

		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				specWidth, specHeight);

		lp.setMargins(0, margin, 0, 0);

		TextView tv = new TextView(context);
		ViewHelper.setTextColorAndId(tv,text, color, key);
		ResourceUtil.setScaledTextSize(tv,ResourceUtil.getTextSizeForResolution(key==1010?36:22));

		tv.setGravity(Gravity.CENTER);

		ResourceUtil.setBackgroundCompat(tv,new BitmapDrawable(
				this.getResources(),ResourceUtil.getPngBitmap("t1_11_14")));
		
		tv.setOnTouchListener(new KeypadTouchListener());

		ll.addView(tv,lp);
	}
	
	
	/**
	 * Fills v with a rounded rectangle of the given corner radius and outline; the listeners
	 * redraw it with stroke 2 while pressed and 1 when released.
	 */
	private void drawRoundcornerRect(View v, int bgColor, int corRadius, int strokeWidth,int strokeColor) {
		GradientDrawable d = ViewHelper.createGradientDrawable(bgColor, 0);
		d.setCornerRadius(corRadius);
		d.setStroke(strokeWidth, strokeColor);
		ResourceUtil.setBackgroundCompat(v, d);
	}	
	
	/**
	 * Lays digits 0 to 9 across three columns: column 1 gets 0, 3, 6, 9, column 2 gets 1, 4, 7 and
	 * column 3 gets 2, 5, 8. val ends at 10, so the dot key gets code 1010 and lands under 7 in
	 * column 2.
	 */
	private void initKeyboard()
	{
		int val = 0;
		
		for (int i = 0; i < 10; i++, val++) 
		{
			LinearLayout ll = keypadCol1;

			if (i == 1 || i == 4 || i == 7)
				ll = keypadCol2;
			else if (i == 2 || i == 5 || i == 8)
				ll = keypadCol3;

			createKey(ll,(1000+val),ResourceUtil.getDpAsPixelX(49),Color.parseColor("#383838"),String.valueOf(val));

		}

		createKey(keypadCol2, (1000+val),ResourceUtil.getDpAsPixelX(49),Color.parseColor("#383838"),".");

		// Backspace is removed and re-added, which moves it below 8 as the last cell of column 3.
		ImageView bcksp = (ImageView)findViewById(R.id.imageViewBckSp);
		keypadCol3.removeView(bcksp);
		keypadCol3.addView(bcksp);
		bcksp.setOnTouchListener(new KeypadTouchListener());

		// The enter key is found through the helper and then given its normal background and icon;
		// KeypadTouchListener swaps the background while it is pressed.
		ImageView ok = (ImageView)ViewHelper.setDrawableAndFindView(bcksp,new BitmapDrawable
				(this.getResources(),ResourceUtil.getPngBitmap("t1_11_14")), "t1_11_08", this, R.id.imageViewEnter);
		ok.setOnTouchListener(new KeypadTouchListener());
		ResourceUtil.setBackgroundCompat(ok,new BitmapDrawable(
				this.getResources(),ResourceUtil.getPngBitmap("t1_02_27")));

		ok.setImageBitmap(ResourceUtil.getPngBitmap("t1_02_29"));

		// Focus goes to the area field and the keypad state starts empty, with cursorPos taken
		// from the field's selection.
		areaedittext.requestFocus();
		modEditTxt=areaedittext;
		modStr="";
		cursorPos = modEditTxt.getSelectionStart();
		
	}
	
	
	/**
	 * Handles taps on the area field without the system keyboard. A press hides any soft input and
	 * shows the pressed background. A release restores the background, hides the overlay above the
	 * keypad and points the keypad at this field, with the cursor at the end of its text. It
	 * returns true, so the EditText never gets the touch itself.
	 */
	class EditTextTouchListener implements OnTouchListener
	{
		public boolean onTouch(View v, MotionEvent event) {

			switch (event.getAction()) 
			{
			case MotionEvent.ACTION_DOWN:
			{
				v.requestFocus();

				InputMethodManager immm = (InputMethodManager) getContext()
						.getSystemService(Context.INPUT_METHOD_SERVICE);

				immm.hideSoftInputFromWindow(v.getWindowToken(), 0);
				
				ResourceUtil.setBackgroundCompat(v,new BitmapDrawable(
		        		getResources(),ResourceUtil.getPngBitmap("t1_02_09")));
			}

			break;
			case MotionEvent.ACTION_UP:
			{

				ResourceUtil.setBackgroundCompat(v,new BitmapDrawable(
		        		getResources(),ResourceUtil.getPngBitmap("t1_02_18")));

				if(keypadtopLayout.getVisibility() == View.VISIBLE)
				{
					keypadtopLayout.setVisibility(View.INVISIBLE);
					keypadtopLayout.setClickable(false);
				}

				modEditTxt = (EditText) v;
				modStr = modEditTxt.getText().toString();
				cursorPos = modStr.length();
				

			}

			break;
			}

			return true;
		}

	}
	
	/**
	 * On press, swaps in the pressed background, with a separate image for enter. On release it
	 * acts by view id: enter runs showAns, backspace deletes before cursorPos, and any other id is
	 * a digit or the dot. modStr is reread after every release, so the next key sees the current
	 * text.
	 */
	class KeypadTouchListener implements OnTouchListener
	{
		@Override
		public boolean onTouch(View v, MotionEvent event) 
		{
			if(event.getAction() == MotionEvent.ACTION_DOWN)
			{
				String path = (v.getId() == R.id.imageViewEnter) 
				? "t1_02_28" : "t1_11_15";

				ResourceUtil.setBackgroundCompat(v,new BitmapDrawable(
		        		getResources(),ResourceUtil.getPngBitmap(path)));

			}

			else if(event.getAction() == MotionEvent.ACTION_UP)
			{
				int val = -1;

				int maxLen = 2;

				switch(v.getId()) 
				{
					case R.id.imageViewEnter:
						ResourceUtil.setBackgroundCompat(v,new BitmapDrawable(
										getResources(),ResourceUtil.getPngBitmap("t1_02_27")));
						
						showAns();
						return true;	

					case R.id.imageViewBckSp:
						ResourceUtil.setBackgroundCompat(v,new BitmapDrawable(
										getResources(),ResourceUtil.getPngBitmap("t1_11_14")));
						// deleteCharAt returns the new cursor position, which is kept for the next
						// key.
						cursorPos = ResourceUtil.deleteCharAt(modEditTxt,cursorPos);
						break;

					default:
						val = v.getId();
						ResourceUtil.setBackgroundCompat(v,new BitmapDrawable(
								getResources(),ResourceUtil.getPngBitmap("t1_11_14")));
						
						// An entry without a dot is capped at 2 characters, and a dot lifts the
						// cap to 5: '15' refuses another digit, '15' plus the dot gives '15.', and
						// '15.44' then fills the field. The dot key itself is always checked
						// against 5.
						maxLen = !modStr.contains(".")&&val!=1010?2:5;
						
						if(modStr.length() < maxLen )
						{
							// Code 1010 inserts a dot only when none is present; any other code
							// inserts its last digit, val % 1000, so 1007 types 7.
							if(val==1010)
							{
								if(!modStr.contains("."))
									cursorPos = ResourceUtil.insertTextAt(modEditTxt,".", cursorPos);
	
							}
							else
								cursorPos =ResourceUtil.insertTextAt(modEditTxt,String.valueOf(val%1000),cursorPos);
						}
	
						break;
				}
				
				modStr = modEditTxt.getText().toString();

			}

			return true;
		}
	}
	

	
	/**
	 * Posts playback after delay milliseconds. When the clip ends, the player is released and
	 * upperlayout fades out over 100 ms, staying transparent through setFillAfter, and stops
	 * catching touches. The keypad overlay is hidden too, so drawing and typing work only after
	 * the intro.
	 */
	private void playMyAudio(int flag, final String soundId,int delay) {
		postDelayed(new Runnable() {
			public void run() {
				MediaPlayer.OnCompletionListener objj=new MediaPlayer.OnCompletionListener() {
					public void onCompletion(MediaPlayer mp) {
						mp.release();
						final float start = 1.0f;
						final float end = 0.0f;
						AlphaAnimation fadeAnimation = new AlphaAnimation(start, end);
						fadeAnimation.setDuration(100);
						fadeAnimation.setStartOffset(0);
						fadeAnimation.setFillAfter(true);

						upperlayout.startAnimation(fadeAnimation);
						upperlayout.setClickable(false);
						keypadtopLayout.setVisibility(View.INVISIBLE);
						keypadtopLayout.setClickable(false);

					}
				};
				ResourceUtil.playAudio(soundId,objj);

			}
		},delay);
		
	}
	/**
	 * Clamps the drag end point into the box from 343 to 735 dp across and 196 to 392 dp down,
	 * around the figure; for example, endX at 800 dp becomes 735 dp.
	 */
	private void restrictMovement() {
		if (endX<ResourceUtil.getDpAsPixelX(343) || endX>ResourceUtil.getDpAsPixelX(735)) {
			if (endX<ResourceUtil.getDpAsPixelX(343)) {
				endX=ResourceUtil.getDpAsPixelX(343);
			}else if (endX>ResourceUtil.getDpAsPixelX(735)) {
				endX=ResourceUtil.getDpAsPixelX(735);
			}
		}
		if (endY<ResourceUtil.getDpAsPixelX(196) || endY>ResourceUtil.getDpAsPixelX(392)) {
			if (endY<ResourceUtil.getDpAsPixelX(196)) {
				endY=ResourceUtil.getDpAsPixelX(196);
			}else if (endY>ResourceUtil.getDpAsPixelX(392)) {
				endY=ResourceUtil.getDpAsPixelX(392);
			}
		}
		
	}
	
	/**
	 * Runs a fade from alphaStart to alphaEnd together with a move from (fromX, fromY) to (toX,
	 * toY), both over duration ms after startOffset; showAns uses it to fade the message in while
	 * it slides up 60dp into place.
	 */
	private void animSet(View viewName, float alphaStart,float alphaEnd,int duration,
			int startOffset,float fromX,float toX,float fromY,float toY) {
		AlphaAnimation alhpaAni=ViewHelper.clearAndCreateAlpha(viewName, alphaStart, alphaEnd);
		alhpaAni.setDuration(duration);
		alhpaAni.setStartOffset(startOffset);
		alhpaAni.setFillAfter(true);

		TranslateAnimation TransAni=new TranslateAnimation(
				fromX, toX, fromY, toY);
		TransAni.setDuration(duration);
		AnimationSet transAnimationSet = ViewHelper.alphaOffsetAnimationSet(TransAni, startOffset, true,true);

		ViewHelper.fillAndAddTwo(transAnimationSet,true,alhpaAni,TransAni);

		viewName.startAnimation(transAnimationSet);
	}
	
	/**
	 * Empty input or a lone dot only shows a toast. A value within 0.3 of shape2Ans that does not
	 * end in a dot is correct: the field gets its correct background and the close button is
	 * hidden, so the message stays until reset. Otherwise the close button is shown and enabled,
	 * so the learner can try again. In both cases the keypad overlay is shown, check is hidden and
	 * the field is disabled.
	 */
	private void showAns() {
		String inputAns=areaedittext.getText().toString();
		
		if(inputAns.length()>0 && !inputAns.equalsIgnoreCase(".")){
			double userAns=Float.parseFloat(inputAns);
			// Both ends of the range count, so roughly 15.14 to 15.74 pass, give or take float
			// rounding.
			if(userAns>=shape2Ans-0.3f && userAns<=shape2Ans+0.3f && !inputAns.endsWith(".")){
				//correct
				ResourceUtil.setBackgroundCompat(areaedittext,new BitmapDrawable(
						this.getResources(),ResourceUtil.getPngBitmap("t1_02_10")));
				
				if(welldoneclosemsgbtn.getVisibility() == View.VISIBLE)
				{
					welldoneclosemsgbtn.setVisibility(View.INVISIBLE);
					welldoneclosemsgbtn.setEnabled(false);
				}
				
				welldoneclosemsgbtn.setEnabled(false);
				welldonemsgtxtview.setText("Well Done! You have correctly calculated"
						+ " the area of this shape.");
				welldonemsgtxtview.setBackgroundColor(Color.parseColor("#0f9c59"));
				// The message slides in only while it is hidden, so a second check does not
				// restart the animation.
				if (welldonealtmsglayout.getVisibility()==View.INVISIBLE) {
					animSet(welldonealtmsglayout, 0,1, 200,0,0,0, ResourceUtil.getDpAsPixelX(60), 0);
					welldonealtmsglayout.setVisibility(View.VISIBLE);
				}
			}else{
				//wrong
				if(welldoneclosemsgbtn.getVisibility() == View.INVISIBLE)
				{
					welldoneclosemsgbtn.setVisibility(View.VISIBLE);
				}
				
				welldoneclosemsgbtn.setEnabled(true);
				welldonemsgtxtview.setText("That is incorrect.");
				welldonemsgtxtview.setBackgroundColor(Color.parseColor("#f44639"));
				if (welldonealtmsglayout.getVisibility()==View.INVISIBLE) {
					animSet(welldonealtmsglayout, 0,1, 200,0,0,0, ResourceUtil.getDpAsPixelX(60), 0);
					welldonealtmsglayout.setVisibility(View.VISIBLE);
				}
			}
			
			// The overlay over the keypad blocks more keypad input until the message is closed or
			// the screen is reset.
			if(keypadtopLayout.getVisibility() == View.INVISIBLE)
			{
				keypadtopLayout.setVisibility(View.VISIBLE);
				keypadtopLayout.setClickable(true);
			}
			
			if (checkbtn.getVisibility()==View.VISIBLE) {
				checkbtn.setVisibility(View.INVISIBLE);
			}
			
			areaedittext.setEnabled(false);
		}else{
			AppUtils.showToast(context,"Please enter a valid number!",2,true);
		}
		
	}

	/**
	 * Hint opens a dialog with the hint image, and check runs the same test as the enter key. The
	 * close button fades the message out, hides the keypad overlay and re-enables the field and
	 * check button for a new answer. The context is cast to Activity, so this view must be built
	 * with an Activity context.
	 */
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.hintbtn:
			Activity a = (Activity)this.getContext();
			HintDialogClass objj = new HintDialogClass(a,"t1_02_01");
			objj.show();

			break;
		case R.id.checkbtn:
			showAns();
			break;
		case R.id.welldoneclosemsgbtn:
			
			if (welldonealtmsglayout.getVisibility()==View.VISIBLE) {
				ResourceUtil.animateScaleFade(welldonealtmsglayout,ResourceUtil.getDpAsPixelX(480),
						ResourceUtil.getDpAsPixelX(54),1,0,200,0);
			}
			
			if(keypadtopLayout.getVisibility() == View.VISIBLE)
			{
				keypadtopLayout.setVisibility(View.INVISIBLE);
				keypadtopLayout.setClickable(false);
			}
			
			areaedittext.setEnabled(true);
			if (checkbtn.getVisibility()==View.INVISIBLE) {
				checkbtn.setVisibility(View.VISIBLE);
			}
			
			break;

		default:
			break;
		}
		
	}
	/**
	 * ACTION_DOWN snaps to O or a corner and shows its targets, and ACTION_MOVE redraws a
	 * rubber-band line to the clamped finger. ACTION_UP either replaces that line with a coloured
	 * one to the target under the finger, with its length and any prime label, or removes it when
	 * no target is hit.
	 */
	class PointTouchListener implements OnTouchListener {
		/**
		 * The line view most recently added to canvaslinelayout.
		 */
		public View linev;

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			int action = event.getAction();
			switch (action) {
			case MotionEvent.ACTION_DOWN:
				startX=(int) event.getX();
				startY=(int) event.getY();

				modCornerVal=-1;islineDraw=false;

				// O is tested first, and the four corners are tried only when it misses; if
				// several corner boxes contain the touch, the last one in order wins, because the
				// loop does not stop.
				if (startX>=circleInitPt[0]-fingureTolelence && startX<circleInitPt[0]+fingureTolelence
						&& startY>=circleInitPt[1]-fingureTolelence && startY<circleInitPt[1]+fingureTolelence) {
					startX=circleInitPt[0];startY=circleInitPt[1];
					modCornerVal=circleIndex;
				}

				if (modCornerVal==-1) {
					for (int i = 0; i < shape1.length; i++) {
						if (startX>=shape1[i][0]-fingureTolelence && startX<shape1[i][0]+fingureTolelence
								&& startY>=shape1[i][1]-fingureTolelence && startY<shape1[i][1]+fingureTolelence) {
							startX=shape1[i][0];startY=shape1[i][1];
							modCornerVal=i;
						}
					}
				}

				// A hit plays a sound and replaces the previous highlight with the start marker
				// and the target markers for this point; a miss leaves the old highlight in place.
				if (modCornerVal!=-1) {
					ResourceUtil.playSfxSound();
					
					canvascirclelayout.removeAllViews();
					if (modCornerVal==circleIndex) {
						canvascirclelayout.addView(new drawFromPointCircle(context
								, new Point(circleInitPt[0],circleInitPt[1])
								,ResourceUtil.getDpAsPixelX(5), ResourceUtil.getDpAsPixelX(10), ResourceUtil.getDpAsPixelX(25)
								, Color.parseColor("#607D8C"),Color.parseColor("#4087FF"), Color.parseColor("#3B84FF")));
						canvascirclelayout.addView(new drawToPoint(context, toRadius,
								shape1ToPointO,shape1shapeNameO, toPointCircleColorId, toPointRectColorId));
					}else{
						canvascirclelayout.addView(new drawFromPointCircle(context
								, new Point(shape1[modCornerVal][0],shape1[modCornerVal][1])
								,ResourceUtil.getDpAsPixelX(5), ResourceUtil.getDpAsPixelX(10), ResourceUtil.getDpAsPixelX(25)
								, Color.parseColor("#607D8C"),Color.parseColor("#4087FF"), Color.parseColor("#3B84FF")));
						if (modCornerVal==0) {
							canvascirclelayout.addView(new drawToPoint(context, toRadius,
									shape1ToPointA,shape1shapeNameA, toPointCircleColorId, toPointRectColorId));
							
						}else if (modCornerVal==1) {
							canvascirclelayout.addView(new drawToPoint(context, toRadius,
									shape1ToPointB,shape1shapeNameB, toPointCircleColorId, toPointRectColorId));	
						}else if (modCornerVal==2) {
							canvascirclelayout.addView(new drawToPoint(context, toRadius,
									shape1ToPointC,shape1shapeNameC, toPointCircleColorId, toPointRectColorId));
						}else if (modCornerVal==3) {
							canvascirclelayout.addView(new drawToPoint(context, toRadius,
									shape1ToPointD,shape1shapeNameD, toPointCircleColorId, toPointRectColorId));
						}else{
							return true;
						}
						
					}
				}
				break;
			case MotionEvent.ACTION_MOVE:
				endX=(int) event.getX();
				endY=(int) event.getY();
				restrictMovement();
				if (modCornerVal!=-1) {
					// The previous rubber-band line is the last child, so it is removed before the
					// new one is added; lines committed earlier sit below it.
					if (islineDraw) {
						canvaslinelayout.removeViewAt(canvaslinelayout.getChildCount()-1);
					}
					linev = new DrawShapeLine(context, startX, startY, endX, endY,defaultLineColor,2,true);
					canvaslinelayout.addView(linev);
					islineDraw=true;
				}
				break;
			case MotionEvent.ACTION_UP:
				// flagv keeps the index of the target hit, or -1 if there is none; a miss removes
				// the rubber-band line further down.
				int flagv=-1;
				if (modCornerVal != -1 && islineDraw) {
					if (modCornerVal==0) {
						for (int i = 0; i < shape1ToPointA.size(); i++) {
							Integer[] tempPos=shape1ToPointA.get(i);
							if (endX>=tempPos[0]-fingureTolelence && endX<tempPos[0]+fingureTolelence
									&& endY>=tempPos[1]-fingureTolelence && endY<tempPos[1]+fingureTolelence) {
								// The rubber-band line is replaced by a final line from the
								// snapped start to the exact target point.
								flagv=i;
								if (islineDraw) {
									canvaslinelayout.removeViewAt(canvaslinelayout.getChildCount()-1);
								}
								int strokeColor=defaultLineColor;
								// Name 0 draws a plain line; any other name is a perpendicular,
								// whose end is labelled A with one more prime than the count so
								// far, so the first is A' and the second A''.
								if (shape1shapeNameA.get(i)==0) {
									strokeColor=toLineColor;
								}else{
									strokeColor=toperLineColor;
									String perName="A";
									for (int j =0 ; j <= perpendicularLineNo[0]; j++) {
										perName=ViewHelper.concatStrings(perName, "'");
									}
									canvasnumberlayout.addView(new DrawSingleText(context,(int)tempPos[0]-5, (int)tempPos[1]+14, perName, textColorId,textSize));
									perpendicularLineNo[0]+=1;
								}
								linev = new DrawShapeLine(context, startX, startY,
										tempPos[0],tempPos[1],strokeColor,2,true);
								canvaslinelayout.addView(linev);
								islineDraw=true;
								// Both ends become grid cells; startX / secsize is integer
								// division, so the cell is truncated before Math.round. Taking
								// pixels equal to dp, A (392, 198) to C (736, 393) gives cells (7,
								// 3) and (14, 7), and the length shown is the square root of 49 +
								// 16, which is 8.06.
								int startpointX=Math.round(startX/secsize);
								int endpointX=Math.round(tempPos[0]/secsize);
								int startpointY=Math.round(startY/secsize);
								int endpointY=Math.round(tempPos[1]/secsize);
								float distanceUnit=(float) Math.sqrt(ViewHelper.addSquaredDifference(startpointY, endpointY, (startpointX-endpointX)*(startpointX-endpointX)));
								DecimalFormat df = ViewHelper.createDecimalFormat(2);
								int x_10,y_10;
								// The length label sits at the midpoint of the line, 10 right and
								// 14 up; for example, x from 392 to 736 gives 392 + 344 / 2 = 564.
								if (startX>tempPos[0]) {
									x_10=ViewHelper.differenceDivideAdd(tempPos[0], startX, 2, startX);
								}else{
									x_10=startX+(tempPos[0]-startX)/2;
								}
								if (startY>tempPos[1]) {
									y_10=ViewHelper.differenceDivideAdd(tempPos[1], startY, 2, startY);
								}else{
									y_10=startY+(tempPos[1]-startY)/2;
								}
								canvasnumberlayout.addView(new DrawSingleText(context, x_10+10, y_10-14, df.format(distanceUnit),strokeColor,textSize));
								// The start is zeroed once the line is committed.
								startX=0;startY=0;
							}
						}//of for statement
					}else if (modCornerVal==1) {
						// Same steps as for A, using B's targets, name list and prime count.
						for (int i = 0; i < shape1ToPointB.size(); i++) {
							Integer[] tempPos=shape1ToPointB.get(i);
							if (endX>=tempPos[0]-fingureTolelence && endX<tempPos[0]+fingureTolelence
									&& endY>=tempPos[1]-fingureTolelence && endY<tempPos[1]+fingureTolelence) {
								flagv=i;
								if (islineDraw) {
									canvaslinelayout.removeViewAt(canvaslinelayout.getChildCount()-1);
								}
								int strokeColor=defaultLineColor;
								if (shape1shapeNameB.get(i)==0) {
									strokeColor=toLineColor;
								}else{
									strokeColor=toperLineColor;
									String perName="B";
									for (int j = 0; j <= perpendicularLineNo[1]; j++) {
										perName=ViewHelper.concatStrings(perName, "'");
									}
									canvasnumberlayout.addView(new DrawSingleText(context,(int)tempPos[0]-5, (int)tempPos[1]+14, perName, textColorId,textSize));
									perpendicularLineNo[1]+=1;
								}
								linev = new DrawShapeLine(context, startX, startY,
										tempPos[0],tempPos[1],strokeColor,2,true);
								canvaslinelayout.addView(linev);
								islineDraw=true;
								int startpointX=Math.round(startX/secsize);
								int endpointX=Math.round(tempPos[0]/secsize);
								int startpointY=Math.round(startY/secsize);
								int endpointY=Math.round(tempPos[1]/secsize);
								float distanceUnit=(float) Math.sqrt(ViewHelper.addSquaredDifference(startpointY, endpointY, (startpointX-endpointX)*(startpointX-endpointX)));
								DecimalFormat df = ViewHelper.createDecimalFormat(2);
								int x_10,y_10;
								if (startX>tempPos[0]) {
									x_10=ViewHelper.differenceDivideAdd(tempPos[0], startX, 2, startX);
								}else{
									x_10=startX+(tempPos[0]-startX)/2;
								}
								if (startY>tempPos[1]) {
									y_10=ViewHelper.differenceDivideAdd(tempPos[1], startY, 2, startY);
								}else{
									y_10=startY+(tempPos[1]-startY)/2;
								}
								canvasnumberlayout.addView(new DrawSingleText(context, x_10+10, y_10-14, df.format(distanceUnit),strokeColor,textSize));
								startX=0;startY=0;
							}
						}//of for statement
					}else if (modCornerVal==2) {
						// For C the only target is A; no prime label is drawn, whatever the name.
						for (int i = 0; i < shape1ToPointC.size(); i++) {
							Integer[] tempPos=shape1ToPointC.get(i);
							if (endX>=tempPos[0]-fingureTolelence && endX<tempPos[0]+fingureTolelence
									&& endY>=tempPos[1]-fingureTolelence && endY<tempPos[1]+fingureTolelence) {
								flagv=i;
								if (islineDraw) {
									canvaslinelayout.removeViewAt(canvaslinelayout.getChildCount()-1);
								}
								int strokeColor=defaultLineColor;
								if (shape1shapeNameC.get(i)==0) {
									strokeColor=toLineColor;
								}else{
									strokeColor=toperLineColor;
								}
								linev = new DrawShapeLine(context, startX, startY,
										tempPos[0],tempPos[1],strokeColor,2,true);
								canvaslinelayout.addView(linev);
								islineDraw=true;
								int startpointX=Math.round(startX/secsize);
								int endpointX=Math.round(tempPos[0]/secsize);
								int startpointY=Math.round(startY/secsize);
								int endpointY=Math.round(tempPos[1]/secsize);
								float distanceUnit=(float) Math.sqrt(ViewHelper.addSquaredDifference(startpointY, endpointY, (startpointX-endpointX)*(startpointX-endpointX)));
								DecimalFormat df = ViewHelper.createDecimalFormat(2);
								int x_10,y_10;
								if (startX>tempPos[0]) {
									x_10=ViewHelper.differenceDivideAdd(tempPos[0], startX, 2, startX);
								}else{
									x_10=startX+(tempPos[0]-startX)/2;
								}
								if (startY>tempPos[1]) {
									y_10=ViewHelper.differenceDivideAdd(tempPos[1], startY, 2, startY);
								}else{
									y_10=startY+(tempPos[1]-startY)/2;
								}
								canvasnumberlayout.addView(new DrawSingleText(context, x_10+10, y_10-14, df.format(distanceUnit),strokeColor,textSize));
								startX=0;startY=0;
							}
						}//of for statement
					}else if (modCornerVal==3) {
						// For D the only target is B; as for C, no prime label is drawn.
						for (int i = 0; i < shape1ToPointD.size(); i++) {
							Integer[] tempPos=shape1ToPointD.get(i);
							if (endX>=tempPos[0]-fingureTolelence && endX<tempPos[0]+fingureTolelence
									&& endY>=tempPos[1]-fingureTolelence && endY<tempPos[1]+fingureTolelence) {
								flagv=i;
								if (islineDraw) {
									canvaslinelayout.removeViewAt(canvaslinelayout.getChildCount()-1);
								}
								int strokeColor=defaultLineColor;
								if (shape1shapeNameD.get(i)==0) {
									strokeColor=toLineColor;
								}else{
									strokeColor=toperLineColor;
								}
								linev = new DrawShapeLine(context, startX, startY,
										tempPos[0],tempPos[1],strokeColor,2,true);
								canvaslinelayout.addView(linev);
								islineDraw=true;
								int startpointX=Math.round(startX/secsize);
								int endpointX=Math.round(tempPos[0]/secsize);
								int startpointY=Math.round(startY/secsize);
								int endpointY=Math.round(tempPos[1]/secsize);
								float distanceUnit=(float) Math.sqrt(ViewHelper.addSquaredDifference(startpointY, endpointY, (startpointX-endpointX)*(startpointX-endpointX)));
								DecimalFormat df = ViewHelper.createDecimalFormat(2);
								int x_10,y_10;
								if (startX>tempPos[0]) {
									x_10=ViewHelper.differenceDivideAdd(tempPos[0], startX, 2, startX);
								}else{
									x_10=startX+(tempPos[0]-startX)/2;
								}
								if (startY>tempPos[1]) {
									y_10=ViewHelper.differenceDivideAdd(tempPos[1], startY, 2, startY);
								}else{
									y_10=startY+(tempPos[1]-startY)/2;
								}
								canvasnumberlayout.addView(new DrawSingleText(context, x_10+10, y_10-14, df.format(distanceUnit),strokeColor,textSize));
								startX=0;startY=0;
							}
						}//of for statement
					}else if (modCornerVal==circleIndex) {
						// Target 0 of O is corner B, and targets 1 to 4 are the arc points. Each
						// arc point gets a prime label only the first time a line reaches it, as
						// tracked by isPerDrawnOnO. Primes follow the order of drawing: the first
						// arc point reached is O', the next O'', up to O''''. A repeat hit leaves
						// perName empty.
						for (int i = 0; i < shape1ToPointO.size(); i++) {
							Integer[] tempPos=shape1ToPointO.get(i);
							if (endX>=tempPos[0]-fingureTolelence && endX<tempPos[0]+fingureTolelence
									&& endY>=tempPos[1]-fingureTolelence && endY<tempPos[1]+fingureTolelence) {
								flagv=i;
								if (islineDraw) {
									canvaslinelayout.removeViewAt(canvaslinelayout.getChildCount()-1);
								}
								int strokeColor=defaultLineColor;
								if (shape1shapeNameO.get(i)==0) {
									strokeColor=toLineColor;
								}else{
									strokeColor=toperLineColor;
									String perName="";
									//count of O labels before this line; used for label placement
									int perNo=perpendicularLineNo[4];
									if (i==1) {
										if (isPerDrawnOnO[0]==0) {
											if (perpendicularLineNo[4]==0) {
												perName="O'";
											}else if (perpendicularLineNo[4]==1) {
												perName="O''";
											}else if (perpendicularLineNo[4]==2) {
												perName="O'''";
											}else if (perpendicularLineNo[4]==3) {
												perName="O''''";
											}
											
											isPerDrawnOnO[0]=isPerDrawnOnO[0]+1;
											perpendicularLineNo[4]+=1;
										}
									}else if (i==2) {
										if (isPerDrawnOnO[1]==0) {
											if (perpendicularLineNo[4]==0) {
												perName="O'";
											}else if (perpendicularLineNo[4]==1) {
												perName="O''";
											}else if (perpendicularLineNo[4]==2) {
												perName="O'''";
											}else if (perpendicularLineNo[4]==3) {
												perName="O''''";
											}
											isPerDrawnOnO[1]=isPerDrawnOnO[1]+1;
											perpendicularLineNo[4]+=1;
										}
									}else if (i==3) {
										if (isPerDrawnOnO[2]==0) {
											if (perpendicularLineNo[4]==0) {
												perName="O'";
											}else if (perpendicularLineNo[4]==1) {
												perName="O''";
											}else if (perpendicularLineNo[4]==2) {
												perName="O'''";
											}else if (perpendicularLineNo[4]==3) {
												perName="O''''";
											}
											isPerDrawnOnO[2]=isPerDrawnOnO[2]+1;
											perpendicularLineNo[4]+=1;
										}
									}else{
										if (isPerDrawnOnO[3]==0) {
											if (perpendicularLineNo[4]==0) {
												perName="O'";
											}else if (perpendicularLineNo[4]==1) {
												perName="O''";
											}else if (perpendicularLineNo[4]==2) {
												perName="O'''";
											}else if (perpendicularLineNo[4]==3) {
												perName="O''''";
											}
											isPerDrawnOnO[3]=isPerDrawnOnO[3]+1;
											perpendicularLineNo[4]+=1;
										}
									}
									// The first O label goes 14 above its point; later ones go 20
									// below and perNo + 14 pixels to the left.
									if (perNo==0) {
										canvasnumberlayout.addView(new DrawSingleText(context,(int)tempPos[0]-5, (int)tempPos[1]-14, perName, textColorId,textSize));
									}else{
										canvasnumberlayout.addView(new DrawSingleText(context,(int)tempPos[0]-perNo-14, (int)tempPos[1]+20, perName, textColorId,textSize));
									}
								}
								linev = new DrawShapeLine(context, startX, startY,
										tempPos[0],tempPos[1],strokeColor,2,true);
								canvaslinelayout.addView(linev);
								islineDraw=true;
								int startpointX=Math.round(startX/secsize);
								int endpointX=Math.round(tempPos[0]/secsize);
								int startpointY=Math.round(startY/secsize);
								int endpointY=Math.round(tempPos[1]/secsize);
								float distanceUnit=(float) Math.sqrt(ViewHelper.addSquaredDifference(startpointY, endpointY, (startpointX-endpointX)*(startpointX-endpointX)));
								DecimalFormat df = ViewHelper.createDecimalFormat(2);
								int x_10,y_10;
								if (startX>tempPos[0]) {
									x_10=ViewHelper.differenceDivideAdd(tempPos[0], startX, 2, startX);
								}else{
									x_10=startX+(tempPos[0]-startX)/2;
								}
								if (startY>tempPos[1]) {
									y_10=ViewHelper.differenceDivideAdd(tempPos[1], startY, 2, startY);
								}else{
									y_10=startY+(tempPos[1]-startY)/2;
								}
								// O's length labels sit closer to the midpoint, 4 right and 4 up.
								canvasnumberlayout.addView(new DrawSingleText(context, x_10+4, y_10-4, df.format(distanceUnit),strokeColor,textSize));
								startX=0;startY=0;
							}
						}//of for statement
					}
				}

				// No target matched, so the rubber-band line is dropped and islineDraw is cleared
				// for the next gesture.
				if (flagv==-1) {
					if (islineDraw) {
						canvaslinelayout.removeViewAt(canvaslinelayout.getChildCount()-1);
						islineDraw=false;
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
	 * Gives check and hint a pressed look: hint's outline goes from 1 to 2 while held, and other
	 * buttons swap to the pressed bitmap. Returning false lets the button go on to fire onClick.
	 */
	class buttonTouchListener implements OnTouchListener{
		@Override
		public boolean onTouch(View v, MotionEvent event) {

			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				if(v == hintbtn)
				{
					drawRoundcornerRect( hintbtn,hintbgColor, corRadius, 2,
							resetstrokeColor);
				}else{
					ResourceUtil.setBackgroundCompat(v,new BitmapDrawable(
			        		getResources(),ResourceUtil.getPngBitmap("t1_03_04")));
				}			
				break;
			case MotionEvent.ACTION_UP:
				if (v==hintbtn) {
					drawRoundcornerRect( hintbtn,hintbgColor, corRadius, 1,
							resetstrokeColor);
				}else{
					ResourceUtil.setBackgroundCompat(v,new BitmapDrawable(
			        		getResources(),ResourceUtil.getPngBitmap("t1_03_03")));
				}
				break;
			default:
				break;
			}
			return false;
		}

	}

	/**
	 * Draws the pressed outline for reset and show answer and runs their actions on ACTION_UP;
	 * returning true consumes the touch, so no click listener fires for these buttons.
	 */
	class MyButtonTouchListener implements OnTouchListener{
		@Override
		public boolean onTouch(View v, MotionEvent event) {

			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				drawRoundcornerRect( v,hintbgColor, corRadius, 2,
						resetstrokeColor);
				break;
			case MotionEvent.ACTION_UP:
				drawRoundcornerRect( v,hintbgColor, corRadius, 1,
						resetstrokeColor);
				// Reset clears all drawn lines, highlights and labels, the entry, and every
				// counter and flag, so labels start again at A' and O'. It also returns the
				// message, check button, field and keypad overlay to their starting state.
				if (v==resetbtn) {
					canvaslinelayout.removeAllViews();
					canvascirclelayout.removeAllViews();
					canvasnumberlayout.removeAllViews();
					areaedittext.setText("");
					for (int i=0; i<perpendicularLineNo.length;i++) {
						perpendicularLineNo[i]=0;
					}
					
					isPerDrawnOnO[0]=0;isPerDrawnOnO[1]=0;isPerDrawnOnO[2]=0;isPerDrawnOnO[3]=0;
					

					cursorPos = 0;
					modStr = "";
					
					if (welldonealtmsglayout.getVisibility() == View.VISIBLE) 
					{
						ResourceUtil.animateScaleFade(welldonealtmsglayout,ResourceUtil.getDpAsPixelX(480),
								ResourceUtil.getDpAsPixelX(54),1,0,200,0);
					}

					if (checkbtn.getVisibility()==View.INVISIBLE) {
						checkbtn.setVisibility(View.VISIBLE);
					}

					ResourceUtil.setBackgroundCompat(areaedittext,new BitmapDrawable(
							getResources(),ResourceUtil.getPngBitmap("t1_02_18")));
					
					areaedittext.setEnabled(true);
					
					if(keypadtopLayout.getVisibility() == View.VISIBLE)
					{
						keypadtopLayout.setVisibility(View.INVISIBLE);
						keypadtopLayout.setClickable(false);
					}

					break;
				}else if (v==showAnsbtn) {
					// Show answer opens the hint dialog with a different image; the context must
					// again be an Activity.
					Activity a = (Activity)CustomView.this.getContext();
					HintDialogClass hintObj = new HintDialogClass(a,"t1_10_01");
					hintObj.show();
				}

				break;
			default:
				break;
			}
			return true;
		}

	}
}
