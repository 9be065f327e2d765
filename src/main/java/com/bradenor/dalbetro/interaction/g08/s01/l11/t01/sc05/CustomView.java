/*
 * Runs an interactive geometry screen: the learner drags lines between the five corners of a drawn
 * shape and chosen target points, then types the shape's area on a custom keypad and checks it.
 * The constructor inflates the layout, wires every view in loadContainer, builds the keypad and
 * plays an intro clip. PointTouchListener draws a rubber-band line while dragging and, on release
 * near a valid target, commits a coloured line plus its length label. KeypadTouchListener edits
 * the focused field through the shared modEditTxt, modStr and cursorPos state. showAns judges the
 * entry, and the reset button and the close button undo that judgement.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l11.t01.sc05;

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
 * Root view of the screen; it listens for clicks itself, and the inner touch listeners handle most
 * other input.
 */
public class CustomView extends DisposableRelativeLayout implements View.OnClickListener {

	public RelativeLayout rootContainer;
	
	public int textSize;
	public int textColorId;
	
	/**
	 * Target area for the shape. showAns accepts entries from 13.7 to 14.3 inclusive, a band of
	 * 0.3 either side of this value.
	 */
	public final float shape2Ans = 14;
	public int toperLineColor;
	public int toLineColor;
	public int defaultLineColor;
	
	public int toPointCircleColorId;
	public int toPointRectColorId;
	
	public int toRadius;
	/**
	 * Keypad cell size in dp, set to 49 in the constructor and converted to pixels in
	 * initKeyboard.
	 */
	public final int sellSize;
	
	public int msgCorrectColor;
	public int msgWrongColor;
	
	public int corRadius;
	public int hintbgColor;
	public int resetstrokeColor;
	/**
	 * Half-width of the square hit box around corners and targets, 24 dp in pixels. A corner at x
	 * = 345 px with a tolerance of 24 px accepts touches from 321 px inclusive up to 369 px
	 * exclusive, and the same rule applies on y.
	 */
	public final int fingureTolelence;
	
	/**
	 * Grid cell size used to turn pixel coordinates into the cell indices from which the displayed
	 * line lengths are computed.
	 */
	public int secsize;
	/*
	 * All for shape 2
	 */
	
	public ArrayList<Integer[]> shape2ToPointA;
	/**
	 * Each shape2ToPointX list holds the targets offered for corner X. It is read by index
	 * together with shape2shapeNameX, so both lists must keep the same order and length or
	 * ACTION_UP will read past the end of the name list.
	 */
	public ArrayList<Integer[]> shape2ToPointB;
	public ArrayList<Integer[]> shape2ToPointC;
	public ArrayList<Integer[]> shape2ToPointD;
	public ArrayList<Integer[]> shape2ToPointE;
	
	/**
	 * A 0 at index i paints the line to target i in toLineColor with no primed label; any other
	 * value paints it in toperLineColor and adds the primed label.
	 */
	public ArrayList<Integer> shape2shapeNameA;
	public ArrayList<Integer> shape2shapeNameB;
	public ArrayList<Integer> shape2shapeNameC;
	public ArrayList<Integer> shape2shapeNameD;
	public ArrayList<Integer> shape2shapeNameE;
	
	
	/**
	 * Mirrors the text of modEditTxt and is refreshed after each keypad release; the length limits
	 * in KeypadTouchListener read this copy, not the field itself.
	 */
	public String modStr="";
	
	public EditText modEditTxt;    
	public Button  checkbtn,resetbtn,hintbtn,showAnsbtn,welldoneclosemsgbtn;


	/**
	 * Corner points A to E of the shape in pixels, converted from dp. The touch hit test, the
	 * outline in loadContainer and several target lists all read these same arrays.
	 */
	public Integer[][] shape4= {
			 {ResourceUtil.getDpAsPixelX(345),ResourceUtil.getDpAsPixelX(392)},
			 {ResourceUtil.getDpAsPixelX(441),ResourceUtil.getDpAsPixelX(246)},
			 {ResourceUtil.getDpAsPixelX(540),ResourceUtil.getDpAsPixelX(345)},
			 {ResourceUtil.getDpAsPixelX(638),ResourceUtil.getDpAsPixelX(246)},
			 {ResourceUtil.getDpAsPixelX(735),ResourceUtil.getDpAsPixelX(392)}};
	 
	

	public ArrayList<String> shape2Text=new ArrayList<String>();
	
	/**
	 * Label positions for A to E, one per corner and in the same order as shape4.
	 */
	public Integer[][] shape2TextPos= {
			 {ResourceUtil.getDpAsPixelX(324),ResourceUtil.getDpAsPixelX(412)},
			 {ResourceUtil.getDpAsPixelX(450),ResourceUtil.getDpAsPixelX(252)},
			 {ResourceUtil.getDpAsPixelX(540),ResourceUtil.getDpAsPixelX(370)},
			 {ResourceUtil.getDpAsPixelX(620),ResourceUtil.getDpAsPixelX(246)},
			 {ResourceUtil.getDpAsPixelX(745),ResourceUtil.getDpAsPixelX(400)}
			};
	
	/**
	 * Only ever zeroed, in the reset handler.
	 */
	public int[] perpendicularLineNo= {0,0,0,0,0};
	
	public int startX;
	public int startY;
	public int endX;
	public int endY;
	public int modCornerVal;
	public boolean islineDraw=false;
	
	public Context context;
	public RelativeLayout toplayout,bottombarlayout,canvasbacklayout,upperlayout,canvaslinelayout,canvascirclelayout,canvasnumberlayout;
	public RelativeLayout keypadtopLayout,keypadLayout,welldonealtmsglayout;
	
	public TextView welldonemsgtxtview;
	public EditText  areaedittext;
	
	public LinearLayout keypadCol1,keypadCol2,keypadCol3;
	
	public View myGridView;
	
	public CustomView(Context context) {
		super(context);
		
		// These values must be set before loadContainer runs, because drawRoundcornerRect,
		// DrawText and the keypad builders read them during that call.
		corRadius=ResourceUtil.getDpAsPixelX(16);
		hintbgColor=Color.parseColor("#00000000");
		resetstrokeColor=Color.parseColor("#42A5F5");

		toRadius=ResourceUtil.getDpAsPixelX(24);
		sellSize=49;
		fingureTolelence=ResourceUtil.getDpAsPixelX(24);
		msgCorrectColor=Color.parseColor("#0E9D58");
		msgWrongColor=Color.parseColor("#D8195F");
		
		secsize=ResourceUtil.getDpAsPixelX(50); //scale with screen size
		
		textSize=(int) ResourceUtil.getScaledTextSize(16);
		textColorId=Color.parseColor("#D8195F");
		
		toPointCircleColorId=Color.parseColor("#30EF3C79");
		toPointRectColorId=Color.parseColor("#300AC2Dc");
		
		toperLineColor=Color.parseColor("#0097A7");
		toLineColor=Color.parseColor("#EC417A");
		defaultLineColor=Color.parseColor("#383838");
		
		// context is stored before loadContainer because createKey and the drawing views construct
		// themselves with it.
		this.context=context;
		LayoutInflater mInflater =(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer=(RelativeLayout) mInflater.inflate(R.layout.cbse_g08_s01_l11_t01_sc02, null);
		addView(rootContainer);
		
		loadContainer();
		
		// Starts the intro clip with no delay; its completion handler fades upperlayout and hides
		// keypadtopLayout.
		playMyAudio(1,"cbse_g08_s01_l11_01_sc02_2a",0);
		
		ResourceUtil.forceGcAndNotify();
		// When the screen is destroyed, every view is disposed and the shared media player is
		// released, so the clip cannot keep playing afterwards.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			
				@Override
				public void onScreenDestroy() {
					disposeAll();
					ResourceUtil.releaseMediaPlayer();	
				}
			});
	}

	private void loadContainer(){
		
		toplayout=(RelativeLayout) findViewById(R.id.toplayout);
		ResourceUtil.setBackgroundCompat(toplayout,new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_02_02")));
		
		bottombarlayout=(RelativeLayout) findViewById(R.id.bottombarlayout);
		ResourceUtil.setBackgroundCompat(bottombarlayout,new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_02_03")));
		
		canvasbacklayout=(RelativeLayout) findViewById(R.id.canvasbacklayout);

		canvaslinelayout=(RelativeLayout) findViewById(R.id.canvaslinelayout);

		canvascirclelayout=(RelativeLayout) findViewById(R.id.canvascirclelayout);

		canvasnumberlayout=(RelativeLayout) findViewById(R.id.canvasnumberlayout);


		keypadLayout=(RelativeLayout) findViewById(R.id.keypadLayout);
		ResourceUtil.setBackgroundCompat(keypadLayout,new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_11_07")));

		keypadtopLayout=(RelativeLayout) findViewById(R.id.keypadtopLayout);
		// Stays clickable until the intro audio completes or the learner edits the field, since
		// playMyAudio and EditTextTouchListener hide it.
		keypadtopLayout.setClickable(true);

		checkbtn = (Button) findViewById(R.id.checkbtn);
		ResourceUtil.setBackgroundCompat(checkbtn,new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_03_03")));
		checkbtn.setOnClickListener(this);
		// buttonTouchListener returns false, so the click still reaches onClick after the pressed
		// image is swapped.
		checkbtn.setOnTouchListener(new buttonTouchListener());

		resetbtn = (Button) findViewById(R.id.resetbtn);
		drawRoundcornerRect(resetbtn, hintbgColor, corRadius, 1, resetstrokeColor);
		// MyButtonTouchListener consumes the touch and does the reset or show-answer work itself
		// on ACTION_UP, so these two buttons never reach onClick.
		resetbtn.setOnTouchListener(new MyButtonTouchListener());
		
		showAnsbtn = (Button) findViewById(R.id.showAnsbtn);
		drawRoundcornerRect(showAnsbtn, hintbgColor, corRadius, 1, resetstrokeColor);
		showAnsbtn.setOnTouchListener(new MyButtonTouchListener());	

		hintbtn = (Button) findViewById(R.id.hintbtn);

		drawRoundcornerRect(hintbtn, hintbgColor, corRadius, 1, resetstrokeColor);
		hintbtn.setOnTouchListener(new buttonTouchListener());

		hintbtn.setOnClickListener(this);

		welldonealtmsglayout=(RelativeLayout) findViewById(R.id.welldonealtmsglayout);
		welldonemsgtxtview=(TextView) findViewById(R.id.welldonemsgtxtview);

		welldoneclosemsgbtn=(Button)findViewById(R.id.welldoneclosemsgbtn);
		welldoneclosemsgbtn.setOnClickListener(this);

		ResourceUtil.setBackgroundCompat(welldonealtmsglayout,new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_02_12")));
		ResourceUtil.setBackgroundCompat(welldoneclosemsgbtn,new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_02_11")));

		upperlayout=(RelativeLayout) findViewById(R.id.upperlayout);
		// Clickable until the intro clip ends, so it takes the touches aimed at it while it is
		// shown.
		upperlayout.setClickable(true);
		
		areaedittext=(EditText) findViewById(R.id.areaedittext);
		ResourceUtil.setBackgroundCompat(areaedittext,new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_02_18")));
		// The field's own touch handling is replaced so that text comes only from the on-screen
		// keypad; long-press is also turned off, which blocks the paste menu.
		areaedittext.setOnTouchListener(new EditTextTouchListener());
		areaedittext.setLongClickable(false);

		keypadCol1=(LinearLayout) findViewById(R.id.keypadCol1);
		keypadCol2=(LinearLayout) findViewById(R.id.keypadCol2);
		keypadCol3=(LinearLayout) findViewById(R.id.keypadCol3);
		
		// The outline gets the five corners in order A to E, so the closed shape follows that
		// sequence.
		ArrayList<Integer[]> points=new ArrayList<Integer[]>();
		points.add(shape4[0]);
		points.add(shape4[1]);
		points.add(shape4[2]);
		points.add(shape4[3]);
		points.add(shape4[4]);
		
		myGridView =new DrawMyShape(context,points, Color.parseColor("#FFECB3"),Color.parseColor("#cacaca"),130,1);
		canvasbacklayout.addView(myGridView);
		myGridView.setOnTouchListener(new PointTouchListener());
		myGridView.setOnClickListener(this);

		shape2Text.add("A");
		shape2Text.add("B");
		shape2Text.add("C");
		shape2Text.add("D");
		// adds "E" to the labels and returns a new list that then takes the label positions
		ArrayList theshape2TextList=ViewHelper.addAndCreateList(shape2Text, "E");

		// Adds one position per label after the label strings, and DrawText receives this combined
		// list.
		for(int i=0;i<shape2TextPos.length;i++){
			theshape2TextList.add(shape2TextPos[i]);
		}
		
		canvasbacklayout.addView(new DrawText(context, theshape2TextList, shape2Text, textColorId, textSize));
		
		// Targets must exist before the first touch, since ACTION_DOWN passes these lists to
		// drawToPoint.
		createClicableForShape4();

		initKeyboard();
	}
	
	/**
	 * Builds the target lists for each corner. Some targets reuse shape4 entries, such as C for A
	 * and E, or A and E for C, and some are extra points placed on the shape's edges.
	 */
	private void createClicableForShape4(){
		
		Integer[] ToPointA={ResourceUtil.getDpAsPixelX(464),ResourceUtil.getDpAsPixelX(271)};
		Integer[] ToPointE={ResourceUtil.getDpAsPixelX(617),ResourceUtil.getDpAsPixelX(268)};

		Integer[] ToPointB={ResourceUtil.getDpAsPixelX(442),ResourceUtil.getDpAsPixelX(392)};
		Integer[] ToPointD={ResourceUtil.getDpAsPixelX(636),ResourceUtil.getDpAsPixelX(392)};
		Integer[] ToPointC={ResourceUtil.getDpAsPixelX(540),ResourceUtil.getDpAsPixelX(392)};
		
		shape2ToPointA=new ArrayList<Integer[]>();
		shape2shapeNameA=new ArrayList<Integer>();
		shape2ToPointA.add(shape4[2]);
		shape2shapeNameA.add(0);
		shape2ToPointA.add(ToPointA);
		
		shape2ToPointB=ViewHelper.addAndCreateList(shape2shapeNameA, 1);
		shape2shapeNameB=new ArrayList<Integer>();
		shape2ToPointB.add(ToPointB);
		
		shape2ToPointC=ViewHelper.addAndCreateList(shape2shapeNameB, 1);
		shape2shapeNameC=new ArrayList<Integer>();
		// Corner C offers corners A and E, both with name 0, plus the point below C.
		shape2ToPointC.add(shape4[0]);
		shape2shapeNameC.add(0);
		shape2ToPointC.add(shape4[4]);
		shape2shapeNameC.add(0);
		shape2ToPointC.add(ToPointC);

		shape2ToPointD=ViewHelper.addAndCreateList(shape2shapeNameC, 1);
		shape2shapeNameD=new ArrayList<Integer>();
		shape2ToPointD.add(ToPointD);
		
		// Corner E offers corner C with name 0 and ToPointE with name 1.
		shape2ToPointE=ViewHelper.addAndCreateList(shape2shapeNameD, 1);
		shape2shapeNameE=new ArrayList<Integer>();
		shape2ToPointE.add(shape4[2]);
		shape2shapeNameE.add(0);
		
		shape2ToPointE.add(ToPointE);
		shape2shapeNameE.add(1);
	}

		/**
		 * Builds one keypad key as a TextView whose view id encodes the key: 1000 to 1009 for
		 * digits and 1010 for the dot.
		 */
		private void createKey(LinearLayout keypadLayout, int id, int sellSize, int color, String printName) {
			// Keys 1000 to 1002 form the first row and get a 10 dp top margin; all later keys get
			// 9 dp.
			int marginTop=ResourceUtil.getDpAsPixelX(id<1003 ? 10 : 9);

			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(sellSize, sellSize);
			lp.setMargins(0, marginTop, 0, 0);

			TextView mykey=new TextView(context);
			ViewHelper.setTextColorAndId(mykey, printName, color, id);
			// The dot key gets a larger text size so it reads at the same weight as the digits.
			if(id==1010){
				ResourceUtil.setScaledTextSize(mykey, ResourceUtil.getTextSizeForResolution(36));
			}else{
				ResourceUtil.setScaledTextSize(mykey, ResourceUtil.getTextSizeForResolution(22));
			}
			mykey.setGravity(Gravity.CENTER);
			
			ResourceUtil.setBackgroundCompat(mykey,new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_11_14")));

			// Each key shares KeypadTouchListener, which reads the view id to tell the keys apart.
			mykey.setOnTouchListener(new KeypadTouchListener());
			keypadLayout.addView(mykey, lp);
			
		}

		private void initKeyboard() {
			
			// Spreads the digits by i mod 3: 0, 3, 6 and 9 go to column 1, 1, 4 and 7 to column 2,
			// and 2, 5 and 8 to column 3.
			for(int i=0;i<10;i++){
				LinearLayout selLayout=keypadCol1;
				if(i==1||i==4||i==7){
					selLayout=keypadCol2;
				}else if(i==2||i==5||i==8){
					selLayout=keypadCol3;
				}

				createKey(selLayout, 1000+i, ResourceUtil.getDpAsPixelX(sellSize), Color.parseColor("#383838"), String.valueOf(i));
			}

			// The dot follows 7 in column 2, so it sits beside the 9 key.
			createKey(keypadCol2,1010, ResourceUtil.getDpAsPixelX(sellSize), Color.parseColor("#383838"), ".");

			// Removing and re-adding the backspace view moves it to the end of column 3, below the
			// generated 8 key.
			ImageView imageViewBckSp=(ImageView) findViewById(R.id.imageViewBckSp);
			keypadCol3.removeView(imageViewBckSp);
			keypadCol3.addView(imageViewBckSp);
			imageViewBckSp.setOnTouchListener(new KeypadTouchListener());

			ImageView imageViewEnter=(ImageView)ViewHelper.setDrawableAndFindView(imageViewBckSp, 
					new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_11_14")),"t1_11_08",
					this,R.id.imageViewEnter);

			imageViewEnter.setOnTouchListener(new KeypadTouchListener());
			ResourceUtil.setBackgroundCompat(imageViewEnter, new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_02_27")));
			imageViewEnter.setImageBitmap(ResourceUtil.getPngBitmap("t1_02_29"));

			// Focuses the area field and points modEditTxt at it so keypad presses work before the
			// field is ever touched.
			areaedittext.requestFocus();
			modEditTxt=areaedittext;
			modStr="";
			cursorPos=modEditTxt.getSelectionStart();

		}
		
		/**
		 * Static, so it is shared by every CustomView instance. It is reset to 0 by the reset
		 * button and set to the text length when the field is tapped.
		 */
		public static int cursorPos;
		
		/**
		 * Handles drags on the shape. The last child of canvaslinelayout is the temporary line
		 * whenever islineDraw is true, and each drag step swaps that child.
		 */
		class PointTouchListener implements View.OnTouchListener{
			
			 public View linev;

			PointTouchListener(){
			}
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				
				switch (event.getAction()) {
				// Clearing islineDraw here means the next drag never removes the line committed by
				// the previous one.
				case MotionEvent.ACTION_DOWN:{
					
					 startX = (int) event.getX();
			         startY = (int) event.getY();
			         
					 // A drag counts only if it starts on a corner; otherwise modCornerVal stays
					 // -1 and the move and up cases do nothing.
					 modCornerVal=-1;
					 islineDraw=false;
					 
					// A corner counts as hit when the touch is within fingureTolelence of
					// it on both axes, with the lower bound inclusive and the upper one exclusive.
					// If two corners match, the later one wins.
					for (int i = 0; i < shape4.length; i++) {
						if((startX>=shape4[i][0]-fingureTolelence && startX<(shape4[i][0]+fingureTolelence))
								&& (startY>=shape4[i][1]-fingureTolelence && startY<(shape4[i][1]+fingureTolelence))){
							
				        	startX=shape4[i][0];
				        	startY=shape4[i][1];
				        	modCornerVal=i;
						}
					}
					
					// For a hit, the start point is snapped to the exact corner, so the drawn line
					// begins there and not at the finger.
					if(modCornerVal!=-1){
						
						ResourceUtil.playSfxSound();

						// Clears the markers of the previous corner before drawing the start
						// circle and this corner's targets.
						canvascirclelayout.removeAllViews();
						canvascirclelayout.addView(new drawFromPointCircle(
								context, new Point(shape4[modCornerVal][0], shape4[modCornerVal][1]),
								ResourceUtil.getDpAsPixelX(5), ResourceUtil.getDpAsPixelX(10), ResourceUtil.getDpAsPixelX(25),
								Color.parseColor("#607D8C"), Color.parseColor("#4087FF"), Color.parseColor("#3B84FF")));
						
						
						
						if(modCornerVal==0){
							canvascirclelayout.addView(new drawToPoint(context, toRadius, shape2ToPointA, shape2shapeNameA, toPointCircleColorId, toPointRectColorId));
						}else if(modCornerVal==1){
							canvascirclelayout.addView(new drawToPoint(context, toRadius, shape2ToPointB, shape2shapeNameB, toPointCircleColorId, toPointRectColorId));
						}else if(modCornerVal==2){
							canvascirclelayout.addView(new drawToPoint(context, toRadius, shape2ToPointC, shape2shapeNameC, toPointCircleColorId, toPointRectColorId));
						}else if(modCornerVal==3){
							canvascirclelayout.addView(new drawToPoint(context, toRadius, shape2ToPointD, shape2shapeNameD, toPointCircleColorId, toPointRectColorId));
						}else if(modCornerVal==4){
							canvascirclelayout.addView(new drawToPoint(context, toRadius, shape2ToPointE, shape2shapeNameE, toPointCircleColorId, toPointRectColorId));
						}else{
							return true;
						}
					}
					
				}return true;
				// endX and endY come from the last ACTION_MOVE, so a tap without movement leaves
				// islineDraw false and draws nothing.
				case MotionEvent.ACTION_UP:
					
					int circlenumber=-1;
					
					// Each corner branch below repeats the same steps with that corner's target
					// and name lists; only the primed label text and its offset differ.
					if(modCornerVal!=-1 && islineDraw==true){
						
						int letercolor=toperLineColor;
						boolean autoevaluation=true;
						
						if(modCornerVal==0){
							// Tests every target against the release point with the same half-open
							// tolerance box used for corners.
							for (int i = 0; i < shape2ToPointA.size(); i++) {
								Integer[] info1 = shape2ToPointA.get(i);
								
								if((endX>=info1[0]-fingureTolelence && endX<(info1[0]+fingureTolelence))
										&& (endY>=info1[1]-fingureTolelence && endY<(info1[1]+fingureTolelence))){
									
									// Replaces the grey temporary line with the final coloured
									// one.
									if(islineDraw){
							        	 canvaslinelayout.removeViewAt(canvaslinelayout.getChildCount() - 1);
							        }
									
									// Name 0 gives a toLineColor line and no primed label, while
									// other values give toperLineColor and the label.
									if(shape2shapeNameA.get(i)==0){
										letercolor=toLineColor;
										autoevaluation=false;
									}else{
										letercolor=toperLineColor;
										autoevaluation=true;
									}
									
									if(autoevaluation){
										canvasnumberlayout.addView(new DrawSingleText(context, info1[0]+15, info1[1], "A'", textColorId, textSize));
									}
									
					        	 	linev=new DrawShapeLine(context, startX, startY, info1[0], info1[1], letercolor, 2, true);
									
						        	canvaslinelayout.addView(linev);
						        	islineDraw=true;
						        	circlenumber=i;
						        	
						        	// The pixel coordinates are divided by secsize as int, so the
						        	// quotient is already truncated before Math.round. With a cell
						        	// of 50 px, x = 345 gives index 6 and x = 464 gives 9.
						        	int tosx=Math.round(startX/secsize);
						        	int totx=Math.round(info1[0]/secsize);

						        	int tosy=Math.round(startY/secsize);
						        	int toty=Math.round(info1[1]/secsize);
						        	
						        	// The length is the square root of a value built from the y
						        	// indices and the squared x index difference, then formatted
						        	// to two decimals.
						        	float MathLength = (float) Math.sqrt(ViewHelper.addSquaredDifference(tosy,toty,(tosx-totx)*(tosx-totx)));

						        	DecimalFormat df = ViewHelper.createDecimalFormat(2);
						        	
						        	// The label goes at the segment midpoint. Start x 345 and end
						        	// x 464 give 345 + 119 / 2 = 404, and the text is then drawn 4
						        	// px right of and 4 px above that point.
						        	int mths=0;
									if(startX>info1[0]){
										mths=ViewHelper.differenceDivideAdd(info1[0], startX, 2, startX);
									}else{
										mths=startX+(info1[0]-startX)/2;
									}
									
						        	int mths1=0;
									if(startY>info1[1]){
										mths1=ViewHelper.differenceDivideAdd(info1[1], startY, 2, startY);
									}else{
										mths1=startY+(info1[1]- startY)/2;
									}

									canvasnumberlayout.addView(new DrawSingleText(context, mths+4, mths1-4, df.format(MathLength), letercolor, textSize));
									
									// Clears the start point once a line is committed.
									startX=0;
									startY=0;
								}
							}
						}else if(modCornerVal==1){
							// Same steps for corner B, with B' placed 20 px below the target.
							for (int i = 0; i < shape2ToPointB.size(); i++) {
								Integer[] info1 = shape2ToPointB.get(i);
								
								if((endX>=info1[0]-fingureTolelence && endX<(info1[0]+fingureTolelence))
										&& (endY>=info1[1]-fingureTolelence && endY<(info1[1]+fingureTolelence))){

									if(islineDraw){
							        	 canvaslinelayout.removeViewAt(canvaslinelayout.getChildCount() - 1);
							        }
									
									if(shape2shapeNameB.get(i)==0){
										letercolor=toLineColor;
										autoevaluation=false;
									}else{
										letercolor=toperLineColor;
										autoevaluation=true;
									}
									
									if(autoevaluation){
										canvasnumberlayout.addView(new DrawSingleText(context, info1[0], info1[1]+20, "B'", textColorId, textSize));
									}
									
					        	 	linev=new DrawShapeLine(context, startX, startY, info1[0], info1[1], letercolor, 2, true);
									
						        	canvaslinelayout.addView(linev);
						        	islineDraw=true;
						        	circlenumber=i;
						     
						        	int tosx=Math.round(startX/secsize);
						        	int totx=Math.round(info1[0]/secsize);

						        	int tosy=Math.round(startY/secsize);
						        	int toty=Math.round(info1[1]/secsize);
						        	
						        	float MathLength = (float) Math.sqrt(ViewHelper.addSquaredDifference(tosy,toty,(tosx-totx)*(tosx-totx)));

						        	DecimalFormat df = ViewHelper.createDecimalFormat(2);

						        	int mths=0;
									if(startX>info1[0]){
										mths=ViewHelper.differenceDivideAdd(info1[0], startX, 2, startX);
									}else{
										mths=startX+(+info1[0]-startX)/2;
									}
									
						        	int mths1=0;
									if(startY>info1[1]){
										mths1=ViewHelper.differenceDivideAdd(info1[1], startY, 2, startY);
									}else{
										mths1=startY+(info1[1]- startY)/2;
									}

									canvasnumberlayout.addView(new DrawSingleText(context, mths+4, mths1-4, df.format(MathLength), letercolor, textSize));
									
									startX=0;
									startY=0;
								}
							}
						}else if(modCornerVal==2){
							// Same steps for corner C, with C' placed 20 px below the target.
							for (int i = 0; i < shape2ToPointC.size(); i++) {
								Integer[] info1 = shape2ToPointC.get(i);
								
								if((endX>=info1[0]-fingureTolelence && endX<(info1[0]+fingureTolelence))
										&& (endY>=info1[1]-fingureTolelence && endY<(info1[1]+fingureTolelence))){
									
									if(islineDraw){
							        	 canvaslinelayout.removeViewAt(canvaslinelayout.getChildCount() - 1);
							        }
									
									if(shape2shapeNameC.get(i)==0){
										letercolor=toLineColor;
										autoevaluation=false;
									}else{
										letercolor=toperLineColor;
										autoevaluation=true;
									}
									
									if(autoevaluation){
										canvasnumberlayout.addView(new DrawSingleText(context, info1[0], info1[1]+20, "C'", textColorId, textSize));
									}
									
					        	 	linev=new DrawShapeLine(context, startX, startY, info1[0], info1[1], letercolor, 2, true);
									
						        	canvaslinelayout.addView(linev);
						        	islineDraw=true;
						        	circlenumber=i;
						        	
						        	int tosx=Math.round(startX/secsize);
						        	int totx=Math.round(info1[0]/secsize);

						        	int tosy=Math.round(startY/secsize);
						        	int toty=Math.round(info1[1]/secsize);
						        	
						        	float MathLength = (float) Math.sqrt(ViewHelper.addSquaredDifference(tosy,toty,(tosx-totx)*(tosx-totx)));

						        	DecimalFormat df = ViewHelper.createDecimalFormat(2);
						        	
						        	int mths=0;
									if(startX>info1[0]){
										mths=ViewHelper.differenceDivideAdd(info1[0], startX, 2, startX);
									}else{
										mths=startX+(+info1[0]-startX)/2;
									}
									
						        	int mths1=0;
									if(startY>info1[1]){
										mths1=ViewHelper.differenceDivideAdd(info1[1], startY, 2, startY);
									}else{
										mths1=startY+(info1[1]- startY)/2;
									}

									canvasnumberlayout.addView(new DrawSingleText(context, mths+4, mths1-4, df.format(MathLength), letercolor, textSize));
									
									startX=0;
									startY=0;
								}
							}
						}else if(modCornerVal==3){
							// Same steps for corner D, with D' placed 20 px below the target.
							for (int i = 0; i < shape2ToPointD.size(); i++) {
								Integer[] info1 = shape2ToPointD.get(i);
								
								if((endX>=info1[0]-fingureTolelence && endX<(info1[0]+fingureTolelence))
										&& (endY>=info1[1]-fingureTolelence && endY<(info1[1]+fingureTolelence))){
									
									if(islineDraw){
							        	 canvaslinelayout.removeViewAt(canvaslinelayout.getChildCount() - 1);
							        }
									
									if(shape2shapeNameD.get(i)==0){
										letercolor=toLineColor;
										autoevaluation=false;
									}else{
										letercolor=toperLineColor;
										autoevaluation=true;
									}
									
									if(autoevaluation){
										canvasnumberlayout.addView(new DrawSingleText(context, info1[0], info1[1]+20, "D'", textColorId, textSize));
									}
									
					        	 	linev=new DrawShapeLine(context, startX, startY, info1[0], info1[1], letercolor, 2, true);
									
						        	canvaslinelayout.addView(linev);
						        	islineDraw=true;
						        	circlenumber=i;

						        	int tosx=Math.round(startX/secsize);
						        	int totx=Math.round(info1[0]/secsize);

						        	int tosy=Math.round(startY/secsize);
						        	int toty=Math.round(info1[1]/secsize);
						        	
						        	float MathLength = (float) Math.sqrt(ViewHelper.addSquaredDifference(tosy,toty,(tosx-totx)*(tosx-totx)));

						        	DecimalFormat df = ViewHelper.createDecimalFormat(2);
						        	
						        	int mths=0;
									if(startX>info1[0]){
										mths=ViewHelper.differenceDivideAdd(info1[0], startX, 2, startX);
									}else{
										mths=startX+(+info1[0]-startX)/2;
									}
									
						        	int mths1=0;
									if(startY>info1[1]){
										mths1=ViewHelper.differenceDivideAdd(info1[1], startY, 2, startY);
									}else{
										mths1=startY+(info1[1]- startY)/2;
									}

									canvasnumberlayout.addView(new DrawSingleText(context, mths+4, mths1-4, df.format(MathLength), letercolor, textSize));
									
									startX=0;
									startY=0;
								}
							}
						}else if(modCornerVal==4){
							// Same steps for corner E, with E' placed 20 px left of the target.
							for (int i = 0; i < shape2ToPointE.size(); i++) {
								Integer[] info1 = shape2ToPointE.get(i);
								
								if((endX>=info1[0]-fingureTolelence && endX<(info1[0]+fingureTolelence))
										&& (endY>=info1[1]-fingureTolelence && endY<(info1[1]+fingureTolelence))){
									
									if(islineDraw){
							        	 canvaslinelayout.removeViewAt(canvaslinelayout.getChildCount() - 1);
							        }
									
									if(shape2shapeNameE.get(i)==0){
										letercolor=toLineColor;
										autoevaluation=false;
									}else{
										letercolor=toperLineColor;
										autoevaluation=true;
									}
									
									if(autoevaluation){
										canvasnumberlayout.addView(new DrawSingleText(context, info1[0]-20, info1[1], "E'", textColorId, textSize));
									}
									
					        	 	linev=new DrawShapeLine(context, startX, startY, info1[0], info1[1], letercolor, 2, true);
									
						        	canvaslinelayout.addView(linev);
						        	islineDraw=true;
						        	circlenumber=i;
						        	
						        	int tosx=Math.round(startX/secsize);
						        	int totx=Math.round(info1[0]/secsize);

						        	int tosy=Math.round(startY/secsize);
						        	int toty=Math.round(info1[1]/secsize);
						        	
						        	float MathLength = (float) Math.sqrt(ViewHelper.addSquaredDifference(tosy,toty,(tosx-totx)*(tosx-totx)));

						        	DecimalFormat df = ViewHelper.createDecimalFormat(2);
						        	
						        	int mths=0;
									if(startX>info1[0]){
										mths=ViewHelper.differenceDivideAdd(info1[0], startX, 2, startX);
									}else{
										mths=startX+(+info1[0]-startX)/2;
									}
									
						        	int mths1=0;
									if(startY>info1[1]){
										mths1=ViewHelper.differenceDivideAdd(info1[1], startY, 2, startY);
									}else{
										mths1=startY+(info1[1]- startY)/2;
									}

									canvasnumberlayout.addView(new DrawSingleText(context, mths+4, mths1-4, df.format(MathLength), letercolor, textSize));
									
									startX=0;
									startY=0;
								}
							}
						}
						
						// Release away from every target, so the temporary line is removed and
						// nothing is committed.
						if(circlenumber==-1 && islineDraw){
				        	 canvaslinelayout.removeViewAt(canvaslinelayout.getChildCount() - 1);
				        	 islineDraw=false;
				        }
					}
					
					break;
				// Records the finger position for the temporary line; ACTION_UP later tests this
				// same point.
				case MotionEvent.ACTION_MOVE:
					endX = (int) event.getX();
			        endY = (int) event.getY();
			        
			        // Clamping happens before drawing, so the temporary line never runs outside
			        // the drawing area even if the finger leaves it.
			        restrictMovement();
			         
			         if(modCornerVal!=-1){
			        	 
				        // Only the previous temporary line is removed, so committed lines
				        // underneath stay.
				        if(islineDraw){
				        	 canvaslinelayout.removeViewAt(canvaslinelayout.getChildCount() - 1);
				        }
				        
				        linev=new DrawShapeLine(context, startX, startY, endX, endY, defaultLineColor, 2, true);
				        canvaslinelayout.addView(linev);
				        islineDraw=true;
			         }
					break;
				}
				
				return true;
			}

		}
		
		// keeps the dragged end point inside the drawing area
		private void restrictMovement() {
			
			// Clamps x to 343 to 735 dp and y to 147 to 392 dp, both axes converted with
			// getDpAsPixelX. An x of 800 dp becomes 735 dp.
			if(endX<ResourceUtil.getDpAsPixelX(343)){
				endX=ResourceUtil.getDpAsPixelX(343);
			}else if(endX>ResourceUtil.getDpAsPixelX(735)){
				endX=ResourceUtil.getDpAsPixelX(735);
			}
			if(endY<ResourceUtil.getDpAsPixelX(147)){
				endY=ResourceUtil.getDpAsPixelX(147);
			}else if(endY>ResourceUtil.getDpAsPixelX(392)){
				endY=ResourceUtil.getDpAsPixelX(392);
			}
		}
		
		/**
		 * Pressed state for the outlined reset and show-answer buttons: the stroke is 2 px while
		 * pressed and 1 px otherwise.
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
					
					// Reset clears the drawn lines, markers and labels, the entry and cursor, and
					// undoes everything showAns changed, so the learner can try again.
					if(v==resetbtn){
						canvaslinelayout.removeAllViews();
						canvascirclelayout.removeAllViews();
						canvasnumberlayout.removeAllViews();
						areaedittext.setText("");
						modStr="";
						
						for (int i = 0; i < perpendicularLineNo.length; i++) {
							perpendicularLineNo[i]=0;
						}
						
						cursorPos=0;
						
						// The message is animated out only if it is showing, so a reset with no
						// pending result does not play the fade.
						if(welldonealtmsglayout.getVisibility()==View.VISIBLE){
							ResourceUtil.animateScaleFade(welldonealtmsglayout, ResourceUtil.getDpAsPixelX(480), ResourceUtil.getDpAsPixelX(54), 1, 0, 200,0);
						}

						if(checkbtn.getVisibility()==View.INVISIBLE){
							checkbtn.setVisibility(View.VISIBLE);
						}
						
						ResourceUtil.setBackgroundCompat(areaedittext,new BitmapDrawable(getResources(),
								ResourceUtil.getPngBitmap("t1_02_18")));

						areaedittext.setEnabled(true);
						
						// Undoes the overlay that showAns makes visible and clickable.
						if(keypadtopLayout.getVisibility()==View.VISIBLE){
							keypadtopLayout.setVisibility(View.INVISIBLE);
							keypadtopLayout.setClickable(false);
						}
						
						// Returns here so the show-answer branch is skipped; the outcome is the
						// same, since the method returns true either way.
						return true;
					}else if(v==showAnsbtn){
						new HintDialogClass((Activity) getContext(),"t1_02_23").show();
					}
					
					
					break;
				}
				
				return true;
			}
			
		}	
		
		/**
		 * Gives a view a fill colour with rounded corners and a stroke; callers pass the
		 * transparent hintbgColor, so only the outline shows.
		 */
		private void drawRoundcornerRect(View view,int colorId,int cornerRadus,int strokesize,int strokeColor){
			
			GradientDrawable gd =ViewHelper.createGradientDrawable(colorId, 0);
			gd.setCornerRadius(cornerRadus);
			gd.setStroke(strokesize, strokeColor);
			ResourceUtil.setBackgroundCompat(view,gd);
		}
		
		/**
		 * Stands in for the field's default touch handling, which it consumes; this stops the
		 * system keyboard and cursor placement by tap.
		 */
		class EditTextTouchListener implements View.OnTouchListener{

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				
				switch (event.getAction()){
				case MotionEvent.ACTION_DOWN:
					
					// Focus is taken before hiding the soft input, so the field stays active for
					// keypad entry while the system keyboard is dismissed.
					v.requestFocus();
					InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(v.getWindowToken(),0);

					ResourceUtil.setBackgroundCompat(v,new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_02_09")));
					break;
				case MotionEvent.ACTION_UP:

					ResourceUtil.setBackgroundCompat(v,new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_02_18")));
					
					if(keypadtopLayout.getVisibility()==View.VISIBLE){
						keypadtopLayout.setVisibility(View.INVISIBLE);
						keypadtopLayout.setClickable(false);
					}
					
					// Makes the tapped field the keypad target and puts the cursor at the end of
					// its text.
					modEditTxt=(EditText)v;
					modStr=modEditTxt.getText().toString();

					cursorPos=modStr.length();
					break;
				}
				return true;
			}
		}


		
		/**
		 * Keypad input. ACTION_DOWN shows the pressed image; ACTION_UP restores the image and
		 * applies the key to modEditTxt at cursorPos.
		 */
		class KeypadTouchListener implements View.OnTouchListener{
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				
				if(event.getAction()==MotionEvent.ACTION_DOWN){

					String imgName="t1_11_15";
				
					// Enter has its own pressed image; every other key shares one.
					if(v.getId()==R.id.imageViewEnter){
						imgName="t1_02_28";
					}
					ResourceUtil.setBackgroundCompat(v,new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap(imgName)));
					
				}else if(event.getAction()==MotionEvent.ACTION_UP){
					
					int selviewId=v.getId();
					
					if(selviewId==R.id.imageViewBckSp){
						
						ResourceUtil.setBackgroundCompat(v,new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_11_14")));

						// The helper returns the updated cursor position, which is kept for the
						// next key.
						cursorPos=ResourceUtil.deleteCharAt(modEditTxt, cursorPos);
						 
					}else if(selviewId==R.id.imageViewEnter){
						
						// Enter runs the same check as the check button and returns before modStr
						// is refreshed.
						ResourceUtil.setBackgroundCompat(v,new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_02_27")));
						showAns();
				
						return true;
					}else{
						
						ResourceUtil.setBackgroundCompat(v,new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_11_14")));
						
						// Without a dot, at most 2 characters are allowed. With a dot already
						// present, or when the dot key is pressed, the limit becomes 5, so "13"
						// can become "13." and then up to "13.57", but "135" is refused.
						int length=2;
						if(modStr.contains(".") || selviewId==1010){
							length=5;
						}
						
						// A second dot is ignored, so the entry holds at most one decimal point.
						if(modStr.length()<length){
							if(selviewId==1010){
								if(!modStr.contains(".")){
									cursorPos=ResourceUtil.insertTextAt(modEditTxt, ".", cursorPos);
								}
							}else{
								// The digit is the id minus 1000: key 1007 inserts "7".
								cursorPos=ResourceUtil.insertTextAt(modEditTxt, String.valueOf(selviewId%1000), cursorPos);
							}
						}
					}
					// Refreshes the cached text so the next length check sees this edit.
					modStr=modEditTxt.getText().toString();
					
				}
				
				return true;
			}
		}

		/**
		 * Fades a view from alpha f to g while it slides from (a, c) to (b, d), both over dur ms
		 * after st ms. showAns uses it to slide the result box up 60 dp while fading it in over
		 * 200 ms.
		 */
		private void animSet(View v, float f, float g, int dur, int st, 
				float a, float b, float c, float d){

			AlphaAnimation alpha = ViewHelper.clearAndCreateAlpha(v, f, g);
			alpha.setDuration(dur);
			alpha.setStartOffset(st);
			alpha.setFillAfter(true);

			TranslateAnimation tran = new TranslateAnimation(a, b, c, d);
			tran.setDuration(dur);
			AnimationSet set = ViewHelper.alphaOffsetAnimationSet(tran, st, true, true);
			ViewHelper.fillAndAddTwo(set, true, alpha, tran);

			v.startAnimation(set);
		}
		
		/*-----------Btn onTouchListener-------------*/

		class buttonTouchListener implements View.OnTouchListener{

			/**
			 * Swaps the pressed image for the hint button (thicker outline) or the check button
			 * (bitmap), then returns false so onClick still runs.
			 */
			@Override
			public boolean onTouch(View v, MotionEvent event) {

				switch (event.getAction()){
				case MotionEvent.ACTION_DOWN:
					if(v==hintbtn){
						drawRoundcornerRect(hintbtn, hintbgColor, corRadius, 2, resetstrokeColor);	
					}else{
						ResourceUtil.setBackgroundCompat(v,new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_03_04")));

					}
					break;
				case MotionEvent.ACTION_UP:

					if(v==hintbtn){
						drawRoundcornerRect(hintbtn, hintbgColor, corRadius, 1, resetstrokeColor);	
					}else{
						ResourceUtil.setBackgroundCompat(v,new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_03_03")));
					}

					break;
				}
				return false;
			}
		}

	@Override
	public void onClick(View arg0) {
		
		// The hint opens a dialog, check runs showAns, and close dismisses the result and
		// re-enables entry.
		switch (arg0.getId()) {
		case R.id.hintbtn:
			
			new HintDialogClass((Activity) getContext(),"t1_02_01").show();
			
			break;
		case R.id.checkbtn:
			
			showAns();
			break;
			
		// Mirrors the reset path but keeps the drawn lines and the typed value.
		case R.id.welldoneclosemsgbtn:
			
			if(welldonealtmsglayout.getVisibility()==View.VISIBLE){
				ResourceUtil.animateScaleFade(welldonealtmsglayout, ResourceUtil.getDpAsPixelX(480), ResourceUtil.getDpAsPixelX(54), 1, 0, 200, 0);
			}
			
			if(keypadtopLayout.getVisibility()==View.VISIBLE){
				keypadtopLayout.setVisibility(View.INVISIBLE);
				keypadtopLayout.setClickable(false);
			}

			if(checkbtn.getVisibility()==View.INVISIBLE){
				checkbtn.setVisibility(View.VISIBLE);
			}
			
			areaedittext.setEnabled(true);
			break;
		}
		
	}

	/**
	 * Grades the typed area and shows a green or red result box. After grading, the field is
	 * disabled and the check button hidden until reset or close.
	 */
	private void showAns() {
		
		String areaenvalue=areaedittext.getText().toString();

		// Empty text and a lone "." get a toast and leave every view unchanged. The keypad only
		// inserts digits and at most one dot, so any other text reaching parseDouble is a number.
		if(areaenvalue.length()>0 && !areaenvalue.equalsIgnoreCase(".")){
			
			double enval=Double.parseDouble(areaenvalue);

			// A trailing dot fails even when the number is in range: "14." parses as 14.0 but is
			// marked wrong, while "14" and "13.8" pass.
			if(enval>=13.7 && enval<=14.3 && !areaenvalue.endsWith(".")){
				
				ResourceUtil.setBackgroundCompat(areaedittext,new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_02_10")));
				
				// On a correct answer the close button is hidden and disabled, so only reset
				// dismisses the message.
				if(welldoneclosemsgbtn.getVisibility()==View.VISIBLE){
					welldoneclosemsgbtn.setVisibility(View.INVISIBLE);
					welldoneclosemsgbtn.setEnabled(false);
				}
				
				welldoneclosemsgbtn.setEnabled(false);
				welldonemsgtxtview.setText("Well Done! You have correctly calculated the area of this shape.");
				welldonemsgtxtview.setBackgroundColor(Color.parseColor("#0f9c59"));
				
				if(welldonealtmsglayout.getVisibility()==View.INVISIBLE){
					animSet(welldonealtmsglayout, 
							0, 1, 200, 0, 0, 0, ResourceUtil.getDpAsPixelX(60), 0);
					welldonealtmsglayout.setVisibility(View.VISIBLE);
				}
				
			}else{
				
				// On a wrong answer the close button is shown and enabled so the learner can
				// dismiss the message and edit the value.
				if(welldoneclosemsgbtn.getVisibility()==View.INVISIBLE){
					welldoneclosemsgbtn.setVisibility(View.VISIBLE);
				}
				welldoneclosemsgbtn.setEnabled(true);
				
				welldonemsgtxtview.setText("That is incorrect.");
				welldonemsgtxtview.setBackgroundColor(Color.parseColor("#f44639"));

				if(welldonealtmsglayout.getVisibility()==View.INVISIBLE){
					
					animSet(welldonealtmsglayout, 
							0, 1, 200, 0, 0, 0, ResourceUtil.getDpAsPixelX(60), 0);
					welldonealtmsglayout.setVisibility(View.VISIBLE);
				}
			}
			
			// Runs for both outcomes and is undone by the reset and close handlers.
			if(keypadtopLayout.getVisibility()==View.INVISIBLE){
				keypadtopLayout.setVisibility(View.VISIBLE);
				keypadtopLayout.setClickable(true);
			}
			
			if(checkbtn.getVisibility()==View.VISIBLE){
				checkbtn.setVisibility(View.INVISIBLE);
			}

			areaedittext.setEnabled(false);
			
		}else{
			// Empty text or a lone dot ends here without changing any view.
			AppUtils.showToast(context, "Please enter a valid number.", 2, true);
		}
		
	}
	
	/**
	 * Plays a named clip after delayMsec through the superclass's delayed post; the option
	 * argument is not read in this method.
	 */
	private void playMyAudio(final int option,final String SoundFrameName, final int delayMsec) {

		postThreadDelayed(new Runnable() {
			
			@Override
			public void run() {
			
				MediaPlayer.OnCompletionListener onsComplete=new MediaPlayer.OnCompletionListener() {
						
					@Override
					public void onCompletion(MediaPlayer mp) {
						// The player is released first, then the intro overlay is dismissed.
						mp.release();
						
						AlphaAnimation alpheAnim=new AlphaAnimation(1, 0);
						alpheAnim.setDuration(100);
						alpheAnim.setStartOffset(0);
						alpheAnim.setFillAfter(true);

						// fillAfter keeps the overlay at alpha 0 once the fade ends; turning off
						// its clickability also stops it from taking touches.
						upperlayout.startAnimation(alpheAnim);
						upperlayout.setClickable(false);
						
						keypadtopLayout.setVisibility(View.INVISIBLE);
						keypadtopLayout.setClickable(false);

					}
				};
				
				ResourceUtil.playAudio(SoundFrameName, onsComplete);
				
			}
		}, delayMsec);
	}

}
