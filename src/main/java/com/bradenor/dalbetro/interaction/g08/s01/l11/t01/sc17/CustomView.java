/*
 * Runs an area exercise on a six-cornered shape A–F. The learner drags lines from a corner to the
 * corners not next to it, or from C and D to the feet of perpendiculars, and sees each line's
 * length in grid cells. The learner then types the area on an on-screen keypad and checks it
 * against 15.5. The constructor inflates the layout and calls loadContainer, which finds the views
 * before it builds the shape, the per-corner target lists and the keypad; the intro audio comes
 * after that. PointTouchListener carries each drag through ACTION_DOWN, MOVE and UP using shared
 * fields (startX/startY, endX/endY, modCornerVal, islineDraw) and adds views to three layers for
 * lines, corner markers and labels. The keypad and edit-text listeners share modEditTxt, modStr
 * and the static cursorPos, while showAns, the close button and the reset button switch the same
 * verdict panel, overlay, field and check button.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l11.t01.sc17;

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
 * The inner listener classes read and write this object's public fields, so those fields are the
 * state that the canvas, keypad and buttons share.
 */
public class CustomView extends DisposableRelativeLayout implements View.OnClickListener {
	/**
	 * Static, so every instance shares one insertion point; keypad edits store the index that
	 * insertTextAt or deleteCharAt returns here, and the edit-text listener moves it to the end of
	 * the text.
	 */
	public static int cursorPos;
	public  Context context;
	public View myGridView;
	/**
	 * Expected area; showAns accepts any entry within 0.3 of it, so 15.3 or 15.7 pass while 15.9
	 * fails.
	 */
	public final float shape2Ans =(float)15.5;
	
	public RelativeLayout rootContainer,toplayout,bottombarlayout,canvasbacklayout,canvaslinelayout,canvascirclelayout,canvasnumberlayout, keypadLayout,keypadtopLayout;
	public RelativeLayout upperlayout,welldonealtmsglayout;
	public Button checkbtn,resetbtn,showAnsbtn,welldoneclosemsgbtn,hintbtn;
	public EditText areaedittext,modEditTxt;
	public LinearLayout keypadCol1,keypadCol2,keypadCol3;
	public TextView welldonemsgtxtview;

	/**
	 * Drag state for the canvas: the start is snapped to a corner on ACTION_DOWN and set to 0,0
	 * after a line is placed, and the end follows the finger, clamped by restrictMovement.
	 */
	public int startX,startY,endX,endY;	
	/**
	 * Grid cell size in pixels (50 dp); every line length is a pixel distance divided by it.
	 */
	public int secsize;

	/**
	 * The six corners in order, handed to DrawMyShape to draw the outline and fill.
	 */
	public ArrayList<Integer[]> shapePointList;
	/**
	 * For each corner, the points a line from it may end on: the three corners not next to it in
	 * A–F order, and for C and D also the feet of their two perpendiculars.
	 */
	public ArrayList<Integer[]> shape4ToPointA;
	public ArrayList<Integer[]> shape4ToPointB;
	public ArrayList<Integer[]> shape4ToPointC; 
	public ArrayList<Integer[]> shape4ToPointD;
	public ArrayList<Integer[]> shape4ToPointE;
	public ArrayList<Integer[]> shape4ToPointF;
	
	/**
	 * Parallel to the matching target list: 0 marks a corner target, drawn in toLineColor, and any
	 * other value marks a perpendicular foot, drawn in toperLineColor and given a name label on
	 * lists C and D.
	 */
	public ArrayList<Integer> shape4shapeNameA;
	public ArrayList<Integer> shape4shapeNameB;
	public ArrayList<Integer> shape4shapeNameC;
	public ArrayList<Integer> shape4shapeNameD;
	public ArrayList<Integer> shape4shapeNameE;
	public ArrayList<Integer> shape4shapeNameF;
	
	/**
	 * Corners A to F, given in dp before conversion: A(345,392), B(588,392), C(540,295),
	 * D(491,245), E(491,148), F(345,245); each index is the corner number that modCornerVal holds
	 * and that picks a target list.
	 */
	public Integer [][] shape4 = {{ResourceUtil.getDpAsPixelX(345),ResourceUtil.getDpAsPixelX(392)},{ (ResourceUtil.getDpAsPixelX(588)),ResourceUtil.getDpAsPixelX(392)},{ResourceUtil.getDpAsPixelX(540),ResourceUtil.getDpAsPixelX(295)},{ResourceUtil.getDpAsPixelX(491),ResourceUtil.getDpAsPixelX(245)},{ResourceUtil.getDpAsPixelX(491),ResourceUtil.getDpAsPixelX(148)},{ResourceUtil.getDpAsPixelX(345),ResourceUtil.getDpAsPixelX(245)}};
	//left = 343 right = 735
	public ArrayList<String> shape4Text = new ArrayList<String>();
	/**
	 * Letter positions for A–F in the same order as shape4, each set a little beside its corner.
	 */
	public Integer [][] shape4TextPos = { { ResourceUtil.getDpAsPixelX(325), ResourceUtil.getDpAsPixelX(403) },
			{ ResourceUtil.getDpAsPixelX(600), ResourceUtil.getDpAsPixelX(403) }, { ResourceUtil.getDpAsPixelX(551), ResourceUtil.getDpAsPixelX(305) },
			{ResourceUtil.getDpAsPixelX(505) ,ResourceUtil.getDpAsPixelX(252)},
			{ ResourceUtil.getDpAsPixelX(482),ResourceUtil.getDpAsPixelX(138)},{ResourceUtil.getDpAsPixelX(325), ResourceUtil.getDpAsPixelX(256)}
				};
	
	/**
	 * Text of the edited field as last read back from it; the keypad checks its length and its
	 * decimal point before inserting.
	 */
	public String modStr="";
	/**
	 * Per-corner count of perpendicular names handed out; only entries 2 (C) and 3 (D) change, and
	 * the reset button zeroes all six.
	 */
	public int[] perpendicularLineNo = {0,0,0,0,0,0};
	
	public final int sellSize = 49;
	/**
	 * Half-width of the square hit window around a corner or target, used both to snap the start
	 * of a drag and to match its end.
	 */
	public final int fingureTolelence = ResourceUtil.getDpAsPixelX(24);
	/**
	 * Index into shape4 of the corner the current drag started from, or -1 when ACTION_DOWN landed
	 * on no corner, in which case MOVE and UP draw nothing.
	 */
	public int modCornerVal;
	/**
	 * True while the newest child of canvaslinelayout belongs to the current drag, so MOVE can
	 * swap it and an unmatched UP can remove it.
	 */
	public boolean  islineDraw = false;
	public int textSize = ResourceUtil.scaledTextSize(16);
	/**
	 * textColorId colours corner letters and foot names, toLineColor corner-to-corner lines,
	 * toperLineColor lines to perpendicular feet, and defaultLineColor the preview while dragging.
	 */
	public int textColorId  =  Color.parseColor("#D8195F");
	public int toperLineColor = Color.parseColor("#0097A7");
	public int toLineColor = Color.parseColor("#EC417A");
	public int defaultLineColor = Color.parseColor("#383838");
	public int toPointCircleColorId = Color.parseColor("#30EF3C79");
	public int toPointRectColorId = Color.parseColor("#300AC2Dc");
	/**
	 * Radius handed to drawToPoint for the target markers of the pressed corner.
	 */
	public int toRadius = ResourceUtil.getDpAsPixelX(24);
	public int msgCorrectColor = Color.parseColor("#0E9D58");
	public int msgWrongColor = Color.parseColor("#D8195F");
	/**
	 * Corner radius of the outlined reset, show-answer and hint buttons, drawn with a transparent
	 * fill and resetstrokeColor.
	 */
	public int corRadius = ResourceUtil.getDpAsPixelX(16);
	public int hintbgColor = Color.parseColor("#00000000");
	public int resetstrokeColor = Color.parseColor("#42A5F5");
	/**
	 * Per-foot flags: for C, index 0 is p1c and 1 is p2c; for D, index 0 is p3d and 1 is p4D. Once
	 * a flag is non-zero, any further line to that foot gets an empty name.
	 */
	public int isPerDrawnOnC[] = {0,0};
	public int isPerDrawnOnD[] = {0,0};
	
	
	/**
	 * Inflates the screen layout, wires it through loadContainer and starts the intro audio; the
	 * destroy listener calls disposeAll on this layout and releases the media player.
	 */
	public CustomView(Context context) {
		super(context);
		this.context = context;
		secsize = ResourceUtil.getDpAsPixelX(50);
		// Set before loadContainer, so it is in place before any image or audio is asked for by
		// short name.
		ResourceUtil.lessonPrefix="cbse_g08_s01_l11";
		
		LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated with no parent and then added, so its children become reachable through this
		// view's findViewById in loadContainer.
		rootContainer = (RelativeLayout)inflater.inflate(R.layout.cbse_g08_s01_l11_t01_sc09, null);
		this.addView(rootContainer);
		loadContainer();
		
		//play audio...
		playMyAudio(1,"cbse_g08_s01_l11_01_sc02_2a",0);
		
		ResourceUtil.forceGcAndNotify();
		// Registered once per instance, when the screen is built.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {			
			@Override
			public void onScreenDestroy() {	
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
		
	}

	
	/**
	 * Finds every view from the inflated layout and gives each its background and listeners, then
	 * builds the shape, the corner letters, the per-corner targets and the keypad; the keypad
	 * comes last because it needs areaedittext already found.
	 */
	private void loadContainer(){		
		toplayout=(RelativeLayout)findViewById(R.id.toplayout);
		ResourceUtil.setBackgroundCompat(toplayout, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_02_02")));
		
		bottombarlayout=(RelativeLayout)findViewById(R.id.bottombarlayout);
		ResourceUtil.setBackgroundCompat(bottombarlayout, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_02_03")));
		
		canvasbacklayout=(RelativeLayout)findViewById(R.id.canvasbacklayout);
		canvaslinelayout=(RelativeLayout)findViewById(R.id.canvaslinelayout);
		canvascirclelayout = (RelativeLayout)findViewById(R.id.canvascirclelayout);
		canvasnumberlayout = (RelativeLayout)findViewById(R.id.canvasnumberlayout);
		
		keypadLayout=(RelativeLayout)findViewById(R.id.keypadLayout);
		ResourceUtil.setBackgroundCompat(keypadLayout, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_11_07")));
		
		keypadtopLayout = (RelativeLayout)findViewById(R.id.keypadtopLayout);
		// Starts clickable; showAns shows it, and the close, reset and edit-text handlers hide it
		// and clear the flag.
		keypadtopLayout.setClickable(true);
		
		checkbtn= (Button)findViewById(R.id.checkbtn);
		ResourceUtil.setBackgroundCompat(checkbtn, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_03_03")));
		checkbtn.setOnClickListener(this);
		// This touch listener only swaps the pressed image and returns false, so the click
		// listener still receives the tap and runs showAns.
		checkbtn.setOnTouchListener(new  buttonTouchListener());
		
		resetbtn= (Button)findViewById(R.id.resetbtn);
		drawRoundcornerRect(resetbtn, hintbgColor, corRadius, 1, resetstrokeColor);
		// Reset and show-answer get no click listener; MyButtonTouchListener consumes the touch
		// and does their work on ACTION_UP.
		resetbtn.setOnTouchListener(new MyButtonTouchListener());
			
		showAnsbtn= (Button)findViewById(R.id.showAnsbtn);
		drawRoundcornerRect(showAnsbtn, hintbgColor, corRadius, 1, resetstrokeColor);
		showAnsbtn.setOnTouchListener(new MyButtonTouchListener());
		
		hintbtn= (Button)findViewById(R.id.hintbtn);
		drawRoundcornerRect(hintbtn, hintbgColor, corRadius, 1, resetstrokeColor);
		hintbtn.setOnTouchListener(new buttonTouchListener());
		hintbtn.setOnClickListener(this);
		
		welldonealtmsglayout = (RelativeLayout)findViewById(R.id.welldonealtmsglayout);
		welldonemsgtxtview = (TextView)findViewById(R.id.welldonemsgtxtview);
		welldoneclosemsgbtn = (Button)findViewById(R.id.welldoneclosemsgbtn);
		welldoneclosemsgbtn.setOnClickListener(this);
		ResourceUtil.setBackgroundCompat(welldonealtmsglayout, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_02_12")));
		ResourceUtil.setBackgroundCompat(welldoneclosemsgbtn, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_02_11")));
		
		upperlayout = (RelativeLayout)findViewById(R.id.upperlayout);
		// Kept clickable until the intro audio completes, when the completion callback fades it
		// out and clears the flag.
		upperlayout.setClickable(true);
		
		areaedittext = (EditText)findViewById(R.id.areaedittext);
		ResourceUtil.setBackgroundCompat(areaedittext, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_02_18")));
		// The touch listener consumes every event, so tapping never places the caret; cursorPos is
		// moved to the end of the text and the soft keyboard is hidden in favour of the keypad.
		areaedittext.setOnTouchListener(new EditTextTouchListener());
		areaedittext.setLongClickable(false);
		
		keypadCol1 = (LinearLayout)findViewById(R.id.keypadCol1);
		keypadCol2 = (LinearLayout)findViewById(R.id.keypadCol2);
		keypadCol3 = (LinearLayout)findViewById(R.id.keypadCol3);		
		
		// Holds the same Integer arrays as shape4, in corner order, for DrawMyShape.
		shapePointList= new ArrayList<Integer[]>();
		for (int i = 0; i < shape4.length; i++) {
			shapePointList.add(shape4[i]);
		}
		myGridView = new DrawMyShape(context,shapePointList,Color.parseColor("#FFECB3"),Color.parseColor("#cacaca"),130,1);
		// PointTouchListener returns true for every event, so the drag logic receives all touches
		// on the shape.
		myGridView.setOnTouchListener(new PointTouchListener());
		myGridView.setOnClickListener(this);
		canvasbacklayout.addView(myGridView);
		
		// Letter order must match shape4TextPos so that each letter lands beside its own corner.
		shape4Text.add("A");shape4Text.add("B");
		shape4Text.add("C");shape4Text.add("D");
		shape4Text.add("E");
		shapeTxtPointList=ViewHelper.addAndCreateList(shape4Text, "F");
		// One position per corner letter, in A–F order, for DrawText.
		for (int k = 0; k < shape4TextPos.length; k++) {
			shapeTxtPointList.add(shape4TextPos[k]);
		}
		canvasbacklayout.addView(new DrawText(context, shapeTxtPointList, shape4Text, textColorId, textSize));
		
		
		// Relies on shape4 being filled, which field initialisation does before the constructor
		// body runs.
		createClicableForShape2();
				
		initKeyboard();
	}
	
	/**
	 * Positions handed to DrawText for the corner letters.
	 */
	public ArrayList<Integer[]> shapeTxtPointList;
	/**
	 * Builds, for each corner, the list of allowed line ends and a parallel list that flags each
	 * end as corner (0) or perpendicular foot (1). Lists C and D put their two feet after three
	 * corners, which is why the drag handler treats indices 3 and 4 of those lists as feet.
	 */
	private void createClicableForShape2(){
		
		// foot points of the perpendiculars (name 1)
		Integer []p1c = {ResourceUtil.getDpAsPixelX(345),ResourceUtil.getDpAsPixelX(295)};
		// p1c sits on side AF at C's height and p2c about on side AB under C; p3d sits on AB under
		// D, and p4D on side EF.
		Integer []p2c = {ResourceUtil.getDpAsPixelX(541),ResourceUtil.getDpAsPixelX(393)};
		Integer []p3d = {ResourceUtil.getDpAsPixelX(491),ResourceUtil.getDpAsPixelX(393)};
		Integer []p4D = {ResourceUtil.getDpAsPixelX(446),ResourceUtil.getDpAsPixelX(178)};
		
		shape4ToPointA= new ArrayList<Integer[]>();
		shape4shapeNameA = new ArrayList<Integer>();
		
		// Indices 2 to 4: C, D and E, the corners not next to A.
		for (int i = 2; i < shape4.length-1; i++) {
			shape4ToPointA.add(shape4[i]);
			shape4shapeNameA.add(0);
		}
		
		shape4ToPointB= new ArrayList<Integer[]>();
		shape4shapeNameB = new ArrayList<Integer>();
		// Indices 3 to 5: D, E and F, the corners not next to B.
		for (int i = 3; i < shape4.length; i++) {
			shape4ToPointB.add(shape4[i]);
			shape4shapeNameB.add(0);
		}
		
		shape4ToPointC= new ArrayList<Integer[]>();
		shape4shapeNameC = new ArrayList<Integer>();
		for (int i = 0; i < shape4.length; i++) {
			
			// Skips B, C and D, keeping A, E and F at list indices 0 to 2, so p1c lands at 3 and
			// p2c at 4.
			if(!(i==1 || i==2|| i==3)){
			shape4ToPointC.add(shape4[i]);
			shape4shapeNameC.add(0);
			}
			
		}
		shape4ToPointC.add(p1c);
		shape4shapeNameC.add(1);
		shape4ToPointC.add(p2c);
		
		// adds the name of p2c and returns a new empty list for D
		shape4ToPointD = ViewHelper.addAndCreateList(shape4shapeNameC, 1);
		
		shape4shapeNameD = new ArrayList<Integer>();
		for (int i = 0; i < shape4.length; i++) {
			// Keeps A, B and F at list indices 0 to 2, so p3d lands at 3 and p4D at 4.
			if(!(i==2 || i==3|| i==4)){
				shape4ToPointD.add(shape4[i]);
				shape4shapeNameD.add(0);
			}
			
		}
		shape4ToPointD.add(p3d);
		shape4shapeNameD.add(1);
		shape4ToPointD.add(p4D);
		
		shape4ToPointE  =ViewHelper.addAndCreateList(shape4shapeNameD, 1)	;
		shape4shapeNameE = new ArrayList<Integer>();
		for (int i = 0; i < shape4.length; i++) {
			// Keeps A, B and C, the corners not next to E; E gets no perpendicular feet.
			if(!(i==3 || i==4|| i==5)){
			shape4ToPointE.add(shape4[i]);
			shape4shapeNameE.add(0);
			}
			
		}
		
		// for F point
		shape4ToPointF = new ArrayList<Integer[]>();
		shape4shapeNameF = new ArrayList<Integer>();
		// Indices 1 to 3: B, C and D, the corners not next to F.
		for (int i = 1; i < 4; i++) {
			shape4ToPointF.add(shape4[i]);
			shape4shapeNameF.add(0);
		}
				
	}

	/**
	 * Adds one square key to a keypad column. colIndex is passed to setTextColorAndId with the
	 * key's text, and KeypadTouchListener reads a digit from the id as id mod 1000 and treats 1010
	 * as the point. Ids below 1003 are keys 0, 1 and 2, the first key of each column, and get a 10
	 * dp top margin instead of 9.
	 */
	private void createKey(LinearLayout row, int colIndex, int sqSize,int textColorId, String txt) {
		int topMargin = ResourceUtil.getDpAsPixelX(colIndex<1003?10:9);
		LinearLayout.LayoutParams subParam = new LinearLayout.LayoutParams(sqSize, sqSize);
		subParam.setMargins(0,topMargin, 0, 0);
		
		TextView tv = new TextView(context);
		ViewHelper.setTextColorAndId(tv, txt, textColorId, colIndex);
		// The point key gets larger text (36 against 22) than the digits.
		ResourceUtil.setScaledTextSize(tv, ResourceUtil.getTextSizeForResolution(colIndex==1010?36:22));
		tv.setGravity(Gravity.CENTER);
		
		ResourceUtil.setBackgroundCompat(tv, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_11_14")));
		tv.setOnTouchListener(new KeypadTouchListener());		
		
		row.addView(tv, subParam);
	}

	/**
	 * Replaces the view's background with a new rounded outline; the touch listeners pass stroke 2
	 * while pressed and 1 on release to show the press.
	 */
	private void drawRoundcornerRect(View v,int bgcolor,int radius,int strokeWidth,int strokeColor){
		GradientDrawable strokeDrawable= ViewHelper.createGradientDrawable(bgcolor, 0);
		strokeDrawable.setCornerRadius(radius);
		strokeDrawable.setStroke(strokeWidth,strokeColor);
		ResourceUtil.setBackgroundCompat(v, strokeDrawable);
	}
	
	/**
	 * Lays out digits 0 to 9 by i mod 3: column 1 gets 0, 3, 6 and 9, column 2 gets 1, 4, 7 and
	 * then the point, and column 3 gets 2, 5 and 8.
	 */
	private void initKeyboard(){ 
		for (int i = 0; i < 10; i++) {
			LinearLayout col = keypadCol1;
			if(i==1 || i==4 || i==7){
				col = keypadCol2;
			}else if(i==2 || i==5 || i==8){
				col = keypadCol3;
			}
			createKey(col, i+1000, ResourceUtil.getDpAsPixelX(49), Color.parseColor("#383838"), String.valueOf(i));
		}		
		createKey(keypadCol2, 1010, ResourceUtil.getDpAsPixelX(49), Color.parseColor("#383838"), ".");
		
		ImageView bckSpace = (ImageView)findViewById(R.id.imageViewBckSp);
		// Removing and re-adding the backspace image moves it after the digit keys just added,
		// making it the last item in column 3.
		keypadCol3.removeView(bckSpace);
		keypadCol3.addView(bckSpace);
		bckSpace.setOnTouchListener(new KeypadTouchListener());
		// The enter key is looked up by id and given its normal image, which KeypadTouchListener
		// swaps for a pressed one while it is held.
		ImageView enter = (ImageView)ViewHelper.setDrawableAndFindView(bckSpace, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_11_14")), "t1_11_08", this, R.id.imageViewEnter);
		enter.setOnTouchListener(new KeypadTouchListener());
		ResourceUtil.setBackgroundCompat(enter, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_02_27")));
		enter.setImageBitmap(ResourceUtil.getPngBitmap("t1_02_29"));
		
		// Starts with the area field focused and set as the keypad's target, with an empty mirror
		// string.
		areaedittext.requestFocus();
		modEditTxt = areaedittext;
		modStr = "";
		// cursorPos is static, so this overwrites whatever an earlier instance left there.
		cursorPos = modEditTxt.getSelectionStart();		
	}
	
	/**
	 * Clamps the drag end into the box from (343,147) to (735,392) dp, so a move to x 800 dp is
	 * pulled back to 735 and the preview line stays in that box.
	 */
	private void restrictMovement(){
		if(endX < ResourceUtil.getDpAsPixelX(343)){
			endX = ResourceUtil.getDpAsPixelX(343);
		}else if(endX > ResourceUtil.getDpAsPixelX(735)){
			endX = ResourceUtil.getDpAsPixelX(735);
		}
		
		if(endY < ResourceUtil.getDpAsPixelX(147)){
			endY = ResourceUtil.getDpAsPixelX(147);
		}else if(endY > ResourceUtil.getDpAsPixelX(392)){
			endY = ResourceUtil.getDpAsPixelX(392);
		}
		
	}
	
	/**
	 * Checks the typed area. Empty text or a lone point shows a toast and changes nothing else.
	 * Any other text is parsed and compared with shape2Ans, and either verdict shows the message
	 * panel and the overlay, locks the field and hides the check button until close or reset
	 * undoes it.
	 */
	private void showAns(){
		
		String ans= areaedittext.getText().toString();
		
		// A lone point would make parseFloat throw, so it is screened out with the empty case.
		if(ans.length() >0 && !ans.equalsIgnoreCase(".")){			
			float saa = Float.parseFloat(ans);
			// A trailing point fails even when in range: "15.4" passes, "15." fails on both
			// counts, and "15.9" is out of range.
			if((saa>=(shape2Ans-0.3f)) && (saa<=(shape2Ans+0.3f)) && !ans.endsWith(".")){
				ResourceUtil.setBackgroundCompat(areaedittext, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_02_10")));
				
				// On a correct answer the close button is hidden and disabled, so the message
				// stays until reset.
				if(welldoneclosemsgbtn.getVisibility()==View.VISIBLE){
					welldoneclosemsgbtn.setVisibility(View.INVISIBLE);
					welldoneclosemsgbtn.setEnabled(false);
				}
				welldoneclosemsgbtn.setEnabled(false);
				welldonemsgtxtview.setText("Well Done! You have correctly calculated the area of this shape.");
				welldonemsgtxtview.setBackgroundColor(Color.parseColor("#0f9c59"));
				if(welldonealtmsglayout.getVisibility()==View.INVISIBLE){
					// Fades in while sliding up from 60 dp below its place over 200 ms; it only
					// runs when the panel is hidden, so a repeated check does not restart it.
					animSet(welldonealtmsglayout, 0.0f, 1.0f, 200, 0, 0, 0, ResourceUtil.getDpAsPixelX(60), 0);
					welldonealtmsglayout.setVisibility(View.VISIBLE);
				}										
				
			}else{
				
				// On a wrong answer the close button is shown and enabled, so the learner can
				// dismiss the message and try again.
				if(welldoneclosemsgbtn.getVisibility()==View.INVISIBLE){
					welldoneclosemsgbtn.setVisibility(View.VISIBLE);
				}
				welldoneclosemsgbtn.setEnabled(true);
				welldonemsgtxtview.setText("That is incorrect.");
				welldonemsgtxtview.setBackgroundColor(Color.parseColor("#f44639"));
				if(welldonealtmsglayout.getVisibility()==View.INVISIBLE){
					animSet(welldonealtmsglayout, 0.0f, 1.0f, 200, 0, 0, 0, ResourceUtil.getDpAsPixelX(60), 0);
					welldonealtmsglayout.setVisibility(View.VISIBLE);
				}				
			}
			
			// Shown after either verdict; the close, reset and edit-text handlers hide it again.
			if(keypadtopLayout.getVisibility()==View.INVISIBLE){
				keypadtopLayout.setVisibility(View.VISIBLE);
				keypadtopLayout.setClickable(true);
			}
			// Locked until the close or reset button enables it again.
			areaedittext.setEnabled(false);
			if(checkbtn.getVisibility()==View.VISIBLE){
				checkbtn.setVisibility(View.INVISIBLE);
			}
		}else{
			AppUtils.showToast(context, "Please enter a valid number!", 2, true);
		}
		
	}
	
	
	/**
	 * Drives the keypad. ACTION_DOWN shows a pressed image. ACTION_UP restores the image and then
	 * deletes, submits or inserts at cursorPos in modEditTxt, and finally refreshes modStr from
	 * the field.
	 */
	class KeypadTouchListener implements View.OnTouchListener{		
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			if(event.getAction()==MotionEvent.ACTION_DOWN){
				// The enter key and the other keys use different pressed images.
				String defaultHint = v.getId()==R.id.imageViewEnter?"t1_02_28":"t1_11_15";
				ResourceUtil.setBackgroundCompat(v, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap(defaultHint)));
			}else if(event.getAction()==MotionEvent.ACTION_UP){
				// digit keys have the id 1000 + digit, the decimal point key 1010
				int id = v.getId()%1000;
				
				switch (v.getId()) {
				case R.id.imageViewBckSp:
					ResourceUtil.setBackgroundCompat(v, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_11_14")));
					// The return value becomes the new cursorPos, where the next key press
					// inserts.
					cursorPos = ResourceUtil.deleteCharAt(modEditTxt, cursorPos);
					break;
				
				case R.id.imageViewEnter:					
					ResourceUtil.setBackgroundCompat(v, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_02_27")));
					showAns();
					// Returns early, so modStr is not re-read after a check.
					return true;
					
				default:
					ResourceUtil.setBackgroundCompat(v, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_11_14")));
					// Up to two characters before a point is typed and five after: "15" refuses a
					// third digit but accepts "." to make "15.", then takes digits up to "15.55".
					// The point key itself passes while the text is under five characters.
					int maxStrLen = modStr.contains(".") || v.getId()==1010?5:2;
					if(modStr.length() < maxStrLen){
						if(v.getId()==1010){
							// A second point is ignored, so the text holds at most one.
							if(!modStr.contains(".")){
								cursorPos = ResourceUtil.insertTextAt(modEditTxt, ".", cursorPos);
							}
						}else{
							cursorPos = ResourceUtil.insertTextAt(modEditTxt, String.valueOf(id), cursorPos);	
						}
					}
					break;
				}				
				// Read back after every key, so the length and point checks see the field's real
				// text.
				modStr = modEditTxt.getText().toString();
			}
			
			return true;
		}
		
	}	
	
	
	/**
	 * Handles taps that reach click listeners: check, closing the message, and hint. Reset and
	 * show-answer do not arrive here because their touch listener consumes the touch.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.checkbtn:			
			
			showAns();
			break;
			
		case R.id.welldoneclosemsgbtn:
			// Closing reverses showAns: the panel fades out, the overlay is hidden, the field is
			// unlocked and the check button returns.
			if(welldonealtmsglayout.getVisibility()==View.VISIBLE){
				ResourceUtil.animateScaleFade(welldonealtmsglayout, ResourceUtil.getDpAsPixelX(480), ResourceUtil.getDpAsPixelX(54), 1, 0, 200, 0);
			}
			
			if(keypadtopLayout.getVisibility()==View.VISIBLE){
				keypadtopLayout.setVisibility(View.INVISIBLE);
				keypadtopLayout.setClickable(false);
			}
			
			areaedittext.setEnabled(true);
			
			if(checkbtn.getVisibility()==View.INVISIBLE){
				checkbtn.setVisibility(View.VISIBLE);
			}
			break;
			
		case R.id.hintbtn:
			// The cast needs the view to run with an Activity as its context.
			HintDialogClass hintDialog = new HintDialogClass((Activity) getContext(),"t1_02_01");		
			hintDialog.show();
			break;
			
			
		default:
			break;
		}
		
	}
	
	/**
	 * Runs an alpha fade and a translation together in one set, starting after starttime ms; the
	 * alpha part keeps fill-after, so the view stays at endAlpha once the animation ends.
	 */
	private void animSet(View view,float startAlpha,float endAlpha,int duration,int starttime,float startX, float endX, float startY, float endY){
		 
		 AlphaAnimation welldonemsgaltanimate = ViewHelper.clearAndCreateAlpha(view, startAlpha, endAlpha);
			welldonemsgaltanimate.setDuration(duration);
			welldonemsgaltanimate.setStartOffset(starttime);				
			welldonemsgaltanimate.setFillAfter(true);
		 
		TranslateAnimation welldoneanimal = new TranslateAnimation(startX,endX,startY,endY);
		welldoneanimal.setDuration(duration);
		AnimationSet animset_welldonemsgrun = ViewHelper.createAnimationSet(welldoneanimal, starttime, true, true);
			
		ViewHelper.fillAndAddTwo(animset_welldonemsgrun, true, welldonemsgaltanimate,welldoneanimal);			
		view.startAnimation(animset_welldonemsgrun);
		
	}
	
	
	
	
	/**
	 * Draws lines by drag. DOWN snaps to a corner and shows its targets, and MOVE redraws a
	 * preview line to the clamped finger. UP either swaps the preview for a coloured line with a
	 * length label, when the finger ends on one of that corner's targets, or removes it.
	 */
	class PointTouchListener implements View.OnTouchListener{

		/**
		 * The line view this listener added to canvaslinelayout most recently.
		 */
		public View linev;			
		@Override
		public boolean onTouch(View v, MotionEvent event) {


			switch (event.getAction()) {
	        case MotionEvent.ACTION_DOWN:
	        	startX = (int)event.getX();
	        	startY = (int)event.getY();
				
				// Reset at each press, so a press that misses every corner draws nothing and lines
				// from earlier drags are never taken for a preview.
				modCornerVal=-1;
				islineDraw = false;
				
				// snap the touch to a corner of the shape
				for (int i = 0; i < shape4.length; i++) {
					// With a tolerance of 24, a touch at x 330 is inside [321, 369) around x 345
					// and snaps there. The loop does not break, so if two windows overlapped,
					// the last corner would win.
					if(startX >= (shape4[i][0]-fingureTolelence) && (startX <(shape4[i][0]+fingureTolelence))  && startY >= (shape4[i][1]-fingureTolelence) && (startY <(shape4[i][1]+fingureTolelence))){
						startX = shape4[i][0];
						startY = shape4[i][1];
						modCornerVal=i;				
					}		
				}
				
				if(modCornerVal!=-1){
					
					ResourceUtil.playSfxSound();
					
					// Only one corner's markers show at a time; the previous corner's circle and
					// targets are cleared first.
					canvascirclelayout.removeAllViews();
					canvascirclelayout.addView(new drawFromPointCircle(context, new Point(shape4[modCornerVal][0],(shape4[modCornerVal][1])+0), ResourceUtil.getDpAsPixelX(5), ResourceUtil.getDpAsPixelX(10), ResourceUtil.getDpAsPixelX(25),Color.parseColor("#607D8C"),Color.parseColor("#4087FF"),Color.parseColor("#3B84FF")));
					// Each corner index picks its own target list and corner/foot flags for
					// drawToPoint.
					if(modCornerVal == 0){
						canvascirclelayout.addView(new drawToPoint(context, toRadius, shape4ToPointA, shape4shapeNameA,toPointCircleColorId,toPointRectColorId));
					}
					else if(modCornerVal == 1){
						canvascirclelayout.addView(new drawToPoint(context, toRadius, shape4ToPointB, shape4shapeNameB,toPointCircleColorId,toPointRectColorId));
					}
					else if(modCornerVal == 2){
						canvascirclelayout.addView(new drawToPoint(context, toRadius, shape4ToPointC, shape4shapeNameC,toPointCircleColorId,toPointRectColorId));
					}
					else if(modCornerVal == 3){
						canvascirclelayout.addView(new drawToPoint(context, toRadius, shape4ToPointD, shape4shapeNameD,toPointCircleColorId,toPointRectColorId));
					}
					else if(modCornerVal == 4){
						canvascirclelayout.addView(new drawToPoint(context, toRadius, shape4ToPointE, shape4shapeNameE,toPointCircleColorId,toPointRectColorId));
					}
					else if(modCornerVal == 5){
						canvascirclelayout.addView(new drawToPoint(context, toRadius, shape4ToPointF, shape4shapeNameF,toPointCircleColorId,toPointRectColorId));
					}
					else return true;
				}

				return true;
	         
	        case MotionEvent.ACTION_MOVE:

	        	endX = (int)event.getX();
	        	endY = (int)event.getY();
	        	
	        	// Clamped before use so the preview stays inside the drawing box.
	        	restrictMovement();
	        	
	        	if(modCornerVal !=-1){

	        		// Only the removal is conditional: the first move just adds a preview, and
	        		// each later move swaps the previous one for a new one, keeping a single
	        		// preview on top of canvaslinelayout.
	        		if(islineDraw)
	        			canvaslinelayout.removeViewAt(canvaslinelayout.getChildCount()-1);
	        			linev = new DrawShapeLine(context, startX, startY, endX, endY,defaultLineColor,2,true);
	        			canvaslinelayout.addView(linev);
	        		islineDraw =true;

	        		
	        	}
	            break;
	             
	        case MotionEvent.ACTION_UP:
	        	// Stays -1 unless the end falls inside a target's window, and -1 then removes the
	        	// preview further down.
	        	int pCor = -1;
	        	if(modCornerVal !=-1){
	        		
	        		if(islineDraw){	        			
	        			// The six branches repeat one pattern, each with its corner's own lists; C
	        			// and D also name perpendicular feet, and D's line to p4D measures
	        			// fractional cells.
	        			if(modCornerVal == 0){
	        				pCor = -1;
	        				for (int i = 0; i < shape4ToPointA.size(); i++) {
	        					Integer[] p = shape4ToPointA.get(i);
	        		        					
	        					// Same window test as the press, here against the clamped end
	        					// point.
	        					if((endX >= (p[0]-fingureTolelence)) && (endX <(p[0]+fingureTolelence))  && endY >= (p[1]-fingureTolelence) && (endY <(p[1]+fingureTolelence))){
	        						pCor = i;
	        						// Removes the preview so that the final line, drawn from the
	        						// snapped corner to the exact target, takes its place.
	        						if(islineDraw)
	        		        			canvaslinelayout.removeViewAt(canvaslinelayout.getChildCount()-1);
	        						
	        						// The length label uses the same colour as the line.
	        						int lev = shape4shapeNameA.get(i)==0?toLineColor:toperLineColor;

		        					linev = new DrawShapeLine(context, startX, startY, p[0], p[1],lev,2,true);
		        					canvaslinelayout.addView(linev);
		        					islineDraw =true;
		        					
	        		        		// line length in grid cells
	        		        		int x1 = Math.round(startX/secsize) ;
	        		        		int x2 = Math.round(p[0]/secsize) ;
	        		        		int y1 = Math.round(startY/secsize) ;
	        		        		int y2 = Math.round(p[1]/secsize) ;
	        		        		// Both operands are int, so each division truncates before
	        		        		// Math.round. At one pixel per dp, A(345,392) to C(540,295)
	        		        		// gives cells (6,7) and (10,5), so the length is sqrt(16+4),
	        		        		// about 4.47.
	        		        		int sx = (x1 - x2);
	        		        			sx = sx*sx;
	        		        		int sy = (y1 - y2);
	        		        			sy = sy*sy;
	        		        		float sxPlussy = (float) Math.sqrt(sx+sy);
	        		        		DecimalFormat df_temp = ViewHelper.createDecimalFormat(2);
	        		        		int posX1,posY1;
	        		        		// The else branches put the label halfway from start to
	        		        		// target, e.g. x 345 to 540 gives 345+97 = 442; when the
	        		        		// target is the smaller value the position comes from
	        		        		// ViewHelper.differenceDivideAdd.
	        		        		if(startX > p[0]){
	        		        			posX1 = ViewHelper.differenceDivideAdd(p[0], startX, 2, startX) ;
	        		        		}else{
	        		        			posX1 = startX + ((p[0]-startX)/2);
	        		        		}
	        		        		if(startY > p[1]){
	        		        			posY1 = ViewHelper.differenceDivideAdd(p[1], startY, 2, startY);
	        		        		}else{
	        		        			posY1 = startY + ((p[1]-startY)/2);
	        		        		}
	 
	        		        		// The number is drawn 10 to the right of and 14 above that
	        		        		// point.
	        		        		DrawSingleText dst = new DrawSingleText(context, posX1+10,posY1-14, df_temp.format(sxPlussy), lev,textSize);
	        		        		canvasnumberlayout.addView(dst);
	        		        		// Cleared once a line is placed; the next press sets them
	        		        		// again.
	        		        		startX = 0;startY = 0;	        						
	        					}		
	        				}

	        			}
	        			else if(modCornerVal == 1){
	        				// Same as A's branch, over B's targets D, E and F.
	        				pCor = -1;
	        				for (int i = 0; i < shape4ToPointB.size(); i++) {
	        					Integer[] p = shape4ToPointB.get(i);
	        		        					
	        					if((endX >= (p[0]-fingureTolelence)) && (endX <(p[0]+fingureTolelence))  && endY >= (p[1]-fingureTolelence) && (endY <(p[1]+fingureTolelence))){
	        						pCor = i;
	        						if(islineDraw)
	        		        			canvaslinelayout.removeViewAt(canvaslinelayout.getChildCount()-1);
	        						
	        						int lev = shape4shapeNameB.get(i)==0?toLineColor:toperLineColor;
		        					linev = new DrawShapeLine(context, startX, startY, p[0], p[1],lev,2,true);
		        					canvaslinelayout.addView(linev);
		        					islineDraw =true;
		        					
	        		        		// At one pixel per dp, B(588,392) to E(491,148) gives cells
	        		        		// (11,7) and (9,2), so the length is sqrt(4+25), about 5.39.
	        		        		int x1 = Math.round(startX/secsize) ;
	        		        		int x2 = Math.round(p[0]/secsize) ;
	        		        		int y1 = Math.round(startY/secsize) ;
	        		        		int y2 = Math.round(p[1]/secsize) ;
	        		        		int sx = (x1 - x2);
	        		        			sx = sx*sx;
	        		        		int sy = (y1 - y2);
	        		        			sy = sy*sy;
	        		        		float sxPlussy = (float) Math.sqrt(sx+sy);
	        		        		DecimalFormat df_temp = ViewHelper.createDecimalFormat(2);
	        		        		int posX1,posY1;
	        		        		if(startX > p[0]){
	        		        			posX1 = ViewHelper.differenceDivideAdd(p[0], startX, 2, startX) ;
	        		        		}else{
	        		        			posX1 = startX + ((p[0]-startX)/2);
	        		        		}
	        		        		if(startY > p[1]){
	        		        			posY1 = ViewHelper.differenceDivideAdd(p[1], startY, 2, startY);
	        		        		}else{
	        		        			posY1 = startY + ((p[1]-startY)/2);
	        		        		}
	        		        		
	        		        		DrawSingleText dst = new DrawSingleText(context, posX1+10,posY1-14, df_temp.format(sxPlussy), lev,textSize);
	        		        		canvasnumberlayout.addView(dst);
	        		        		startX = 0;startY = 0;	        		        					
	        					}		
	        				}

	        			}
	        			else if(modCornerVal == 2){
	        				// As for A, plus a name label when the target is p1c (index 3) or p2c
	        				// (index 4).
	        				pCor = -1;
	        				
	        				for (int i = 0; i < shape4ToPointC.size(); i++) {
	        					Integer[] p = shape4ToPointC.get(i);
	        		        					
	        					if((endX >= (p[0]-fingureTolelence)) && (endX <(p[0]+fingureTolelence))  && endY >= (p[1]-fingureTolelence) && (endY <(p[1]+fingureTolelence))){
	        						pCor = i;
	        						if(islineDraw)
	        		        			canvaslinelayout.removeViewAt(canvaslinelayout.getChildCount()-1);
	        						
	        						int lev = shape4shapeNameC.get(i)==0?toLineColor:toperLineColor;
	        						// perpendicular: label its foot point
	        						if(shape4shapeNameC.get(i)!=0){
	        							// Used for the second of C's feet to be drawn; the first
	        							// one drawn is named C', and a repeated line to an already
	        							// named foot gets an empty string.
	        							String pname="C''";
	        							DrawSingleText dsName;
	        							
	        							// p1c's name goes 20 left of and 5 below the foot, p2c's 5
	        							// left and 20 below.
	        							if(i==3){
	        								if(isPerDrawnOnC[0]==0){
		        								// Trace: p2c first gives C' and raises
		        								// perpendicularLineNo[2] to 1; p1c next keeps C''
		        								// and raises it to 2.
		        								if(perpendicularLineNo[2]==0){
		        									pname = "C'";
		        								}else if(perpendicularLineNo[2]!=1){
		        									pname = "";
		        								}	        								
		        								// Both counters rise only the first time this foot
		        								// is named.
		        								isPerDrawnOnC[0] = isPerDrawnOnC[0] + 1;
		        								perpendicularLineNo[2] = perpendicularLineNo[2] +1;
		        							}else pname="";
		        							
		        							dsName = new DrawSingleText(context, p[0]-20,p[1]+5,pname , textColorId,textSize);
	        							}
	        							else{
	        								
	        								if(isPerDrawnOnC[1]==0){
		        								if(perpendicularLineNo[2]==0){
		        									pname = "C'";
		        								}else if(perpendicularLineNo[2]!=1){
		        									pname = "";
		        								}
		        								
		        								isPerDrawnOnC[1] = isPerDrawnOnC[1] + 1;
		        								perpendicularLineNo[2] = perpendicularLineNo[2] +1;
		        							}else pname="";
		        							
		        							dsName = new DrawSingleText(context, p[0]-5,p[1]+20,pname , textColorId,textSize);
	        							}
	        							// A label is still added when the name is empty.
	        							canvasnumberlayout.addView(dsName);
	        						}
		        					
		        					linev = new DrawShapeLine(context, startX, startY, p[0], p[1],lev,2,true);
		        					canvaslinelayout.addView(linev);
		        					islineDraw =true;
		        					
	        		        		// At one pixel per dp, C(540,295) to p2c(541,393) truncates to
	        		        		// (10,5) and (10,7), giving 2.
	        		        		int x1 = Math.round(startX/secsize) ;
	        		        		int x2 = Math.round(p[0]/secsize) ;
	        		        		int y1 = Math.round(startY/secsize) ;
	        		        		int y2 = Math.round(p[1]/secsize) ;
	        		        		int sx = (x1 - x2);
	        		        			sx = sx*sx;
	        		        		int sy = (y1 - y2);
	        		        			sy = sy*sy;
	        		        		float sxPlussy = (float) Math.sqrt(sx+sy);
	        		        		DecimalFormat df_temp = ViewHelper.createDecimalFormat(2);
	        		        		int posX1,posY1;
	        		        		if(startX > p[0]){
	        		        			posX1 = ViewHelper.differenceDivideAdd(p[0], startX, 2, startX) ;
	        		        		}else{
	        		        			posX1 = startX + ((p[0]-startX)/2);
	        		        		}
	        		        		if(startY > p[1]){
	        		        			posY1 = ViewHelper.differenceDivideAdd(p[1], startY, 2, startY);
	        		        		}else{
	        		        			posY1 = startY + ((p[1]-startY)/2);
	        		        		}
	 
	        		        		DrawSingleText dst = new DrawSingleText(context, posX1+10,posY1-14, df_temp.format(sxPlussy), lev,textSize);
	        		        		canvasnumberlayout.addView(dst);
	        		        		startX = 0;startY = 0;	
	        					}		
	        				}

	        			}
	        			else if(modCornerVal == 3){
	        				// As for C, but with D's feet p3d (index 3) and p4D (index 4), both
	        				// named 5 left of and 20 below the foot.
	        				pCor = -1;
	        				for (int i = 0; i < shape4ToPointD.size(); i++) {
	        					Integer[] p = shape4ToPointD.get(i);
	        		        					
	        					if((endX >= (p[0]-fingureTolelence)) && (endX <(p[0]+fingureTolelence))  && endY >= (p[1]-fingureTolelence) && (endY <(p[1]+fingureTolelence))){
	        						pCor = i;
	        						if(islineDraw)
	        		        			canvaslinelayout.removeViewAt(canvaslinelayout.getChildCount()-1);
	        						
	        						int lev = shape4shapeNameD.get(i)==0?toLineColor:toperLineColor;
	        						
	        						// perpendicular: label its foot point
	        						if(shape4shapeNameD.get(i)!=0){
	        							// Same naming as C, using perpendicularLineNo[3] and
	        							// isPerDrawnOnD.
	        							String pname = "D''";
	        							if(i==3){
	        								if(isPerDrawnOnD[0]!=0){
	        									pname="";
	        								}
	        								else{	       
		        								if(perpendicularLineNo[3]==0){
		        									pname = "D'";
		        								}else if(perpendicularLineNo[3]!=1){
		        									pname = "";
		        								}
		        								
		        								isPerDrawnOnD[0] = isPerDrawnOnD[0] + 1;
		        								perpendicularLineNo[3] = perpendicularLineNo[3] +1;
	        								}
	        							}else{
	        								if(isPerDrawnOnD[1]!=0){
	        									pname="";
	        								}
	        								else{
		        								if(perpendicularLineNo[3]==0){
		        									pname = "D'";
		        								}else if(perpendicularLineNo[3]!=1){
		        									pname = "";
		        								}
		        						
		        								isPerDrawnOnD[1] = isPerDrawnOnD[1] + 1;
		        								perpendicularLineNo[3] = perpendicularLineNo[3] +1;
	        								}
	        							}
	        								        							        			
	        							DrawSingleText dsName = new DrawSingleText(context, p[0]-5, p[1]+20, pname, textColorId, textSize);
	        							canvasnumberlayout.addView(dsName);
	        						}
		        					linev = new DrawShapeLine(context, startX, startY, p[0], p[1],lev,2,true);
		        					canvaslinelayout.addView(linev);
		        					islineDraw =true;

		        					
	        		        		// p4D (index 4) is the one target off the grid, so its length keeps the
	        		        		// fractions of a cell; the other ends are counted in whole cells.
	        		        		float x1 = i==4 ? startX/(float)secsize : Math.round(startX/secsize) ;
	        		        		float x2 = i==4 ? p[0]/(float)secsize : Math.round(p[0]/secsize) ;
	        		        		float y1 = i==4 ? startY/(float)secsize : Math.round(startY/secsize) ;
	        		        		float y2 = i==4 ? p[1]/(float)secsize : Math.round(p[1]/secsize) ;
	        		        		// At one pixel per dp, D(491,245) to p4D(446,178) gives
	        		        		// (9.82,4.9) and (8.92,3.56), so sqrt(0.81+1.80) is about
	        		        		// 1.61; D to p3d(491,393) truncates to (9,4) and (9,7), giving
	        		        		// 3.
	        		        		float sx = (x1 - x2);
	        		        			sx = sx*sx;
	        		        		float sy = (y1 - y2);
	        		        			sy = sy*sy;
	        		        		float sxPlussy = (float) Math.sqrt(sx+sy);
	        		        		DecimalFormat df_temp = ViewHelper.createDecimalFormat(2);
	        		        		int posX1,posY1;
	        		        		if(startX > p[0]){
	        		        			posX1 = ViewHelper.differenceDivideAdd(p[0], startX, 2, startX) ;
	        		        		}else{
	        		        			posX1 = startX + ((p[0]-startX)/2);
	        		        		}
	        		        		if(startY > p[1]){
	        		        			posY1 = ViewHelper.differenceDivideAdd(p[1], startY, 2, startY);
	        		        		}else{
	        		        			posY1 = startY + ((p[1]-startY)/2);
	        		        		}
	 
	        		        		DrawSingleText dst = new DrawSingleText(context, posX1+10,posY1-14, df_temp.format(sxPlussy), lev,textSize);
	        		        		canvasnumberlayout.addView(dst);
	        		        		startX = 0;startY = 0;	        						
	        					}		
	        				}
	        			}
	        			else if(modCornerVal == 4){
	        				// Same pattern over E's targets A, B and C; E has no feet, so no name
	        				// labels.
	        				pCor = -1;
	        				for (int i = 0; i < shape4ToPointE.size(); i++) {
	        					Integer[] p = shape4ToPointE.get(i);
	        		        					
	        					if((endX >= (p[0]-fingureTolelence)) && (endX <(p[0]+fingureTolelence))  && endY >= (p[1]-fingureTolelence) && (endY <(p[1]+fingureTolelence))){
	        						pCor = i;
	        						if(islineDraw)
	        		        			canvaslinelayout.removeViewAt(canvaslinelayout.getChildCount()-1);
	        						
	        						int lev = shape4shapeNameE.get(i)==0?toLineColor:toperLineColor;
	        						
	        						linev = new DrawShapeLine(context, startX, startY, p[0], p[1],lev,2,true);
		        					canvaslinelayout.addView(linev);
		        					islineDraw =true;

		        					
	        		        		// At one pixel per dp, E(491,148) to A(345,392) gives cells
	        		        		// (9,2) and (6,7), so the length is sqrt(9+25), about 5.83.
	        		        		int x1 = Math.round(startX/secsize) ;
	        		        		int x2 = Math.round(p[0]/secsize) ;
	        		        		int y1 = Math.round(startY/secsize) ;
	        		        		int y2 = Math.round(p[1]/secsize) ;
	        		        		int sx = (x1 - x2);
	        		        			sx = sx*sx;
	        		        		int sy = (y1 - y2);
	        		        			sy = sy*sy;
	        		        		float sxPlussy = (float) Math.sqrt(sx+sy);
	        		        		DecimalFormat df_temp = ViewHelper.createDecimalFormat(2);
	        		        		int posX1,posY1;
	        		        		if(startX > p[0]){
	        		        			posX1 = ViewHelper.differenceDivideAdd(p[0], startX, 2, startX) ;
	        		        		}else{
	        		        			posX1 = startX + ((p[0]-startX)/2);
	        		        		}
	        		        		if(startY > p[1]){
	        		        			posY1 = ViewHelper.differenceDivideAdd(p[1], startY, 2, startY);
	        		        		}else{
	        		        			posY1 = startY + ((p[1]-startY)/2);
	        		        		}
	 
	        		        		DrawSingleText dst = new DrawSingleText(context, posX1+10,posY1-14, df_temp.format(sxPlussy), lev,textSize);
	        		        		canvasnumberlayout.addView(dst);
	        		        		startX = 0;startY = 0;	        						
	        					}		
	        				}
	        			}
	        			else if(modCornerVal == 5){
	        				// Same pattern over F's targets B, C and D.
	        				pCor = -1;
	        				for (int i = 0; i < shape4ToPointF.size(); i++) {
	        					Integer[] p = shape4ToPointF.get(i);
	        		        					
	        					if((endX >= (p[0]-fingureTolelence)) && (endX <(p[0]+fingureTolelence))  && endY >= (p[1]-fingureTolelence) && (endY <(p[1]+fingureTolelence))){
	        						pCor = i;
	        						if(islineDraw)
	        		        			canvaslinelayout.removeViewAt(canvaslinelayout.getChildCount()-1);
	        						
	        						int lev = shape4shapeNameF.get(i)==0?toLineColor:toperLineColor;
	        						
	        						linev = new DrawShapeLine(context, startX, startY, p[0], p[1],lev,2,true);
		        					canvaslinelayout.addView(linev);
		        					islineDraw =true;

		        					
	        		        		// At one pixel per dp, F(345,245) to C(540,295) gives cells
	        		        		// (6,4) and (10,5), so the length is sqrt(16+1), about 4.12.
	        		        		int x1 = Math.round(startX/secsize) ;
	        		        		int x2 = Math.round(p[0]/secsize) ;
	        		        		int y1 = Math.round(startY/secsize) ;
	        		        		int y2 = Math.round(p[1]/secsize) ;
	        		        		int sx = (x1 - x2);
	        		        			sx = sx*sx;
	        		        		int sy = (y1 - y2);
	        		        			sy = sy*sy;
	        		        		float sxPlussy = (float) Math.sqrt(sx+sy);
	        		        		DecimalFormat df_temp = ViewHelper.createDecimalFormat(2);
	        		        		int posX1,posY1;
	        		        		if(startX > p[0]){
	        		        			posX1 = ViewHelper.differenceDivideAdd(p[0], startX, 2, startX) ;
	        		        		}else{
	        		        			posX1 = startX + ((p[0]-startX)/2);
	        		        		}
	        		        		if(startY > p[1]){
	        		        			posY1 = ViewHelper.differenceDivideAdd(p[1], startY, 2, startY);
	        		        		}else{
	        		        			posY1 = startY + ((p[1]-startY)/2);
	        		        		}
	 
	        		        		DrawSingleText dst = new DrawSingleText(context, posX1+10,posY1-14, df_temp.format(sxPlussy), lev,textSize);
	        		        		canvasnumberlayout.addView(dst);
	        		        		startX = 0;startY = 0;	        						
	        					}		
	        				}
	        				
	        				

	        			}
	        			else pCor = -1;	          			
	        			
	        		}
	        		// no target point reached: drop the dragged line
	        		if(pCor == -1){
	        			// islineDraw is false when the finger never moved, so a plain tap on a
	        			// corner leaves no line to remove.
	        			if(islineDraw){
	        				canvaslinelayout.removeViewAt(canvaslinelayout.getChildCount()-1);
	        				islineDraw = false;
		        		}
	        		}
	        		 
	        	}
	        	
	        	

	        // ACTION_UP has no break and falls through to here; every event is consumed, and the
	        // final return is reached only from ACTION_MOVE's break.
	        default:
	            return true; 
	             
	         } 
			return true;
		}
		
		
	}
	
	/**
	 * Gives the check and hint buttons a pressed look: a thicker outline for hint and a swapped
	 * image otherwise. Returning false lets the button's own handling go on, so onClick still
	 * runs.
	 */
	class buttonTouchListener implements View.OnTouchListener{ 
		
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				if(v==hintbtn){
					drawRoundcornerRect(hintbtn, hintbgColor, corRadius, 2, resetstrokeColor);
				}else
					ResourceUtil.setBackgroundCompat(v, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_03_04")));
				break;
	
			case MotionEvent.ACTION_UP:
				if(v==hintbtn){
					drawRoundcornerRect(hintbtn, hintbgColor, corRadius, 1, resetstrokeColor);
				}else ResourceUtil.setBackgroundCompat(v, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_03_03")));
				
				break;
			default:
				break;
			} 
			return false;
		}
		
	}
	
	
	/**
	 * Schedules the named audio after time ms through postThreadDelayed. When the audio finishes,
	 * upperlayout fades out and stops taking clicks, and keypadtopLayout is hidden.
	 */
	private void playMyAudio(int trackId,final String Audio,int time){
		postThreadDelayed(new  Runnable() {			
			@Override
			public void run() {
				
				MediaPlayer.OnCompletionListener listener = new MediaPlayer.OnCompletionListener() {		
					@Override
					public void onCompletion(MediaPlayer mp) {
						// The callback releases the player it is handed before it changes any
						// views.
						mp.release();
						 
						AlphaAnimation welldonemsgaltanimate = new AlphaAnimation(1, 0);
						
							welldonemsgaltanimate.setDuration(100);
							welldonemsgaltanimate.setStartOffset(0);				
							// Fill-after keeps upperlayout transparent after the 100 ms fade ends.
							welldonemsgaltanimate.setFillAfter(true);
						
						upperlayout.startAnimation(welldonemsgaltanimate);						
						upperlayout.setClickable(false);
						keypadtopLayout.setVisibility(View.INVISIBLE);
						keypadtopLayout.setClickable(false);
						
					}
				};
				
				ResourceUtil.playAudio(Audio,listener);
			}
		}, time);
	}
	
	
	/**
	 * Drives reset and show-answer entirely from touch: a press thickens the outline, and release
	 * restores it and runs the action. It returns true and does not test where the finger lifts,
	 * so the action runs on any ACTION_UP that follows a press on the button.
	 */
	class MyButtonTouchListener implements View.OnTouchListener{
		
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				drawRoundcornerRect(v, hintbgColor, corRadius, 2, resetstrokeColor);
				break;

			case MotionEvent.ACTION_UP:				
				drawRoundcornerRect(v, hintbgColor, corRadius, 1, resetstrokeColor);
				// Reset clears the three drawing layers (lines, corner markers, labels), the
				// answer and every perpendicular-name counter, then undoes what showAns changed.
				if(v==resetbtn){
					canvaslinelayout.removeAllViews();
					canvascirclelayout.removeAllViews();
					canvasnumberlayout.removeAllViews();
					areaedittext.setText("");
					modStr = "";
					for (int i = 0; i < perpendicularLineNo.length; i++) {
						perpendicularLineNo[i]=0;
					}
					isPerDrawnOnC[0] = 0;
					isPerDrawnOnC[1] = 0;
					isPerDrawnOnD[0] = 0;
					isPerDrawnOnD[1] = 0;
					
					// The field is now empty, so the keypad starts inserting at 0 again.
					cursorPos=0;
					
					if(welldonealtmsglayout.getVisibility()==View.VISIBLE){
						ResourceUtil.animateScaleFade(welldonealtmsglayout, ResourceUtil.getDpAsPixelX(480), ResourceUtil.getDpAsPixelX(54), 1, 0, 200, 0);
					}
					
					if(checkbtn.getVisibility()==View.INVISIBLE){
						checkbtn.setVisibility(View.VISIBLE);
					}
					
					ResourceUtil.setBackgroundCompat(areaedittext, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_02_18")));
					
					areaedittext.setEnabled(true);
					if(keypadtopLayout.getVisibility()==View.VISIBLE){
						keypadtopLayout.setVisibility(View.INVISIBLE);
						keypadtopLayout.setClickable(false);
					}							
				
				}else if(v==showAnsbtn){
					// Show-answer opens the same dialog class as the hint, with a different key.
					HintDialogClass h = new HintDialogClass((Activity) getContext(),"t1_09_04");
					h.show();
			    }
				break;

			default:
				break;
			}
			return true;
		}
		
	}
	
	/**
	 * Makes the area field the keypad's target. A press focuses it, hides the soft keyboard and
	 * shows the pressed image. Release restores the image, hides the overlay and moves cursorPos
	 * to the end of the current text, e.g. 4 for "15.5".
	 */
	class EditTextTouchListener implements View.OnTouchListener{

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				v.requestFocus();
				// Hidden on every press, since the on-screen keypad supplies the input.
				InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
				ResourceUtil.setBackgroundCompat(v, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_02_09")));
				break;

			case MotionEvent.ACTION_UP:
				
				ResourceUtil.setBackgroundCompat(v, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_02_18")));
				if(keypadtopLayout.getVisibility()==View.VISIBLE){
					keypadtopLayout.setVisibility(View.INVISIBLE);
					keypadtopLayout.setClickable(false);
				}
				
				
				// Stored so the keypad writes to whichever field was touched last.
				modEditTxt = (EditText)v;
				modStr = modEditTxt.getText().toString();
				cursorPos = modStr.length();
				break;

			default:
				break;
			}
			
			// Consuming every event keeps the EditText from placing its own caret or raising the
			// keyboard on a tap.
			return true;
		}
		
	}

}
