/*
 * Runs one interactive screen in which the learner drags lines between marked points of a
 * four-cornered figure labelled A to D, sees each placed line labelled with its length in grid
 * units, and types an area on an on-screen keypad that is checked against a fixed answer. The
 * constructor inflates the layout, and loadContainer wires the views, draws the figure and its
 * labels, builds each corner's target points and fills the keypad. PointTouchListener turns one
 * touch gesture into a provisional line, then either a placed line with its length or nothing,
 * using the shared fields startX, startY, endX, endY, modCornerVal and islineDraw. The keypad and
 * the check button edit and judge the field through modEditTxt, modStr and cursorPos, and the
 * reset button clears every drawn layer and the answer state.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l11.t01.sc07;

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
 * Acts as its own click listener for the check, hint and message-close buttons; the touch
 * listeners are inner classes so they can read and change this view's shared drag and input state.
 */
public class CustomView extends DisposableRelativeLayout implements View.OnClickListener{
	
	public Context context;
	
	/**
	 * The three canvas layers are kept apart so each can be cleared on its own: canvaslinelayout
	 * holds lines, canvascirclelayout holds the grabbed-corner and target markers, and
	 * canvasnumberlayout holds the length and primed-letter labels.
	 */
	public RelativeLayout rootContainer, toplayout, bottombarlayout, upperlayout,
	canvasbacklayout, canvaslinelayout, canvascirclelayout, canvasnumberlayout,
	keypadtopLayout, keypadLayout, welldonealtmsglayout;
	
	public Button checkbtn, resetbtn, showAnsbtn, hintbtn, welldoneclosemsgbtn;
	public TextView welldonemsgtxtview;
	public View myGridView;
	/**
	 * Expected area; showAns accepts any parsed entry from 27.7 to 28.3 inclusive.
	 */
	public final float shape2Ans=28.0f;
	
	/**
	 * Drag endpoints in view pixels: start is snapped to the grabbed corner on touch down, end
	 * follows the finger and is clamped by restrictMovement.
	 */
	public int startX,startY, endX, endY;
	
	
	public EditText areaedittext, modEditTxt;
	public LinearLayout keypadCol1, keypadCol2, keypadCol3;
	
	/**
	 * Static, so one insertion index is shared by every CustomView instance; the keypad helpers
	 * return the new index after each insert or delete.
	 */
	public static int cursorPos=0;
	/**
	 * Copy of modEditTxt's text taken after each key release or field tap, used to enforce the
	 * digit limit and the single decimal point.
	 */
	public String modStr = "";
	/**
	 * Index into shape5 of the corner grabbed by the current gesture, or -1 when the touch did not
	 * start on a corner.
	 */
	public int modCornerVal;
	
	/**
	 * Corner coordinates in pixels, in A, B, C, D order; the same indexes pick the label text, the
	 * target list and the marker drawn in PointTouchListener.
	 */
	public Integer[][] shape5= { {ResourceUtil.getDpAsPixelX(342),ResourceUtil.getDpAsPixelX(197)}, 	//A
			{ResourceUtil.getDpAsPixelX(637),ResourceUtil.getDpAsPixelX(197)},	//B
			{ResourceUtil.getDpAsPixelX(686),ResourceUtil.getDpAsPixelX(392)}, 	//C
			{ResourceUtil.getDpAsPixelX(294),ResourceUtil.getDpAsPixelX(392)}	//D
	};
		
	/**
	 * Label letters in the same order as shape5 and shape5TextPos, passed with the positions to
	 * DrawText.
	 */
	public ArrayList<String> shape5Text = new ArrayList<String>();
	
	/**
	 * Label anchors sit a few dp outside each corner (up-left of A and B, down-right of C,
	 * down-left of D) so the letters don't overlap the outline.
	 */
	public Integer[][] shape5TextPos = {
			{ResourceUtil.getDpAsPixelX(330),ResourceUtil.getDpAsPixelX(184)}, 		//for A
			{ResourceUtil.getDpAsPixelX(623),ResourceUtil.getDpAsPixelX(184)}, 		//for B
			{ResourceUtil.getDpAsPixelX(696),ResourceUtil.getDpAsPixelX(412)},		//for C
			{ResourceUtil.getDpAsPixelX(278),ResourceUtil.getDpAsPixelX(412)},		//for D
	
	};
	
	
	/**
	 * shapePointList is the outline handed to DrawMyShape; each shape5ToPointX list holds the
	 * points a line from corner X may end on.
	 */
	public ArrayList<Integer[]> shapePointList, shapeTxtPointList, shape5ToPointA, shape5ToPointB, shape5ToPointC, shape5ToPointD;
	/**
	 * Read by the same index as the matching target list when a line is placed: a value of 0 draws
	 * the line in toLineColor, any other value draws it in toperLineColor and, for corners A and
	 * B, adds a primed letter at the target.
	 */
	public ArrayList<Integer> shape5shapeNameA, shape5shapeNameB, shape5shapeNameC, shape5shapeNameD;
	
	/**
	 * Side of each square keypad cell in dp, converted to pixels when keys are created.
	 */
	public final int sellSize=49;
	/**
	 * Half-width of the square hit box used both to grab a corner and to land on a target: a touch
	 * counts when it lies in [point-24dp, point+24dp) on both axes.
	 */
	public final int fingureTolelence = ResourceUtil.getDpAsPixelX(24);
	/**
	 * True while the last child of canvaslinelayout is the line drawn for the current gesture, so
	 * it can be swapped or removed without touching earlier lines.
	 */
	public boolean islineDraw = false;
	
	// properties..
	public int textSize = ResourceUtil.scaledTextSize(16);
	public int textColorId = Color.parseColor("#D8195F");
	
	// line colors
	public int toperLineColor = Color.parseColor("#0097A7");
	public int toLineColor = Color.parseColor("#EC417A");
	public int defaultLineColor = Color.parseColor("#383838");
	
	// drawToPoint...
	public int toPointCircleColorId = Color.parseColor("#30EF3C79");
	public int toPointRectColorId = Color.parseColor("#300AC2Dc");
	public int toRadius = ResourceUtil.getDpAsPixelX(24);
	
	// well done message colors
	public int msgCorrectColor = Color.parseColor("#0E9D58");
	public int msgWrongColor = Color.parseColor("#D8195F");
	
	/**
	 * Outline look for the reset, show-answer and hint buttons: transparent fill, 16dp corners,
	 * blue stroke whose width is 1 at rest and 2 while pressed.
	 */
	public int corRadius = ResourceUtil.getDpAsPixelX(16), hintbgColor = Color.parseColor("#00000000"), resetstrokeColor = Color.parseColor("#42A5F5");
	
	/**
	 * Pixel size of one grid cell; pixel coordinates are divided by it to get the grid coordinates
	 * behind each shown length.
	 */
	public int secsize;
	public CustomView(Context context) {
		super(context);
		secsize = ResourceUtil.getDpAsPixelX(50);
		
		this.context = context;
		// Inflated without a parent and then added, so the layout's root becomes the single child
		// of this view.
		LayoutInflater inflator = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) inflator.inflate(R.layout.cbse_g08_s01_l11_t01_sc02, null);
		addView(rootContainer);
		
		// Must run before the audio starts, because the audio's completion handler uses
		// upperlayout and keypadtopLayout, which loadContainer looks up.
		loadContainer();
		
		playMyAudio(1, "cbse_g08_s01_l11_01_sc02_2a", 0);
		ResourceUtil.forceGcAndNotify();
		// When the screen is torn down, the registered listener disposes this view's resources and
		// releases the shared media player.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
	}
	
	// load scene images and listeners
	private void loadContainer() {
		toplayout = (RelativeLayout)findViewById(R.id.toplayout);
		ResourceUtil.setBackgroundCompat(toplayout, new  BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_02_02")));
		
		bottombarlayout = (RelativeLayout)findViewById(R.id.bottombarlayout);
		ResourceUtil.setBackgroundCompat(bottombarlayout, new  BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_02_03")));
		
		canvasbacklayout = (RelativeLayout)findViewById(R.id.canvasbacklayout);
		
		canvaslinelayout = (RelativeLayout)findViewById(R.id.canvaslinelayout);
		
		canvascirclelayout = (RelativeLayout)findViewById(R.id.canvascirclelayout);
		canvasnumberlayout = (RelativeLayout)findViewById(R.id.canvasnumberlayout);
		
		// keypad layout..
		keypadLayout = (RelativeLayout)findViewById(R.id.keypadLayout);
		ResourceUtil.setBackgroundCompat(keypadLayout, new  BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_11_07")));
		
		// keypad top layout
		keypadtopLayout = (RelativeLayout)findViewById(R.id.keypadtopLayout);
		// A clickable overlay consumes taps, so while keypadtopLayout is visible the keypad under
		// it does not react.
		keypadtopLayout.setClickable(true);

		checkbtn = (Button)findViewById(R.id.checkbtn);
		ResourceUtil.setBackgroundCompat(checkbtn, new  BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_03_03")));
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
		
		
		welldonealtmsglayout = (RelativeLayout)findViewById(R.id.welldonealtmsglayout);
		welldonemsgtxtview = (TextView)findViewById(R.id.welldonemsgtxtview);
		welldoneclosemsgbtn = (Button) findViewById(R.id.welldoneclosemsgbtn);
		welldoneclosemsgbtn.setOnClickListener(this);
		
		ResourceUtil.setBackgroundCompat(welldonealtmsglayout, new  BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_02_12")));
		ResourceUtil.setBackgroundCompat(welldoneclosemsgbtn, new  BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_02_11")));
		
		upperlayout = (RelativeLayout)findViewById(R.id.upperlayout);
		// Blocks touches on the content below until the intro audio finishes and playMyAudio fades
		// this layer out.
		upperlayout.setClickable(true);
		
		areaedittext = (EditText)findViewById(R.id.areaedittext);
		ResourceUtil.setBackgroundCompat(areaedittext, new  BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_02_18")));
		areaedittext.setOnTouchListener(new EditTextTouchListener());
		// With long-click disabled and the soft keyboard hidden on touch, text can only enter the
		// field through the custom keypad.
		areaedittext.setLongClickable(false);
		
		
		keypadCol1 = (LinearLayout)findViewById(R.id.keypadCol1);
		keypadCol2 = (LinearLayout)findViewById(R.id.keypadCol2);
		keypadCol3 = (LinearLayout)findViewById(R.id.keypadCol3);
		
		shapePointList = new ArrayList<Integer[]>();
		
		// The outline uses the same corner arrays as hit testing, so the drawn corners and the
		// grab points match.
		for (int p=0; p<shape5.length; p++){
			shapePointList.add(shape5[p]);
		}
		
		myGridView = new DrawMyShape(context, shapePointList, Color.parseColor("#FFECB3"), Color.parseColor("#cacaca"), 130, 1);
		canvasbacklayout.addView(myGridView);
		// The touch listener returns true for every event, so all drag handling happens in
		// PointTouchListener.
		myGridView.setOnTouchListener(new PointTouchListener());
		myGridView.setOnClickListener(this);
		
		shape5Text.add("A");
		shape5Text.add("B");
		shape5Text.add("C");
		shapeTxtPointList = ViewHelper.addAndCreateList(shape5Text, "D");
		
		// Positions are appended in A to D order so each one lines up with its letter in
		// shape5Text.
		for (int i=0; i<shape5TextPos.length; i++){
			shapeTxtPointList.add(shape5TextPos[i]);
		}
		
		DrawText drawText = new DrawText(context, shapeTxtPointList, shape5Text, textColorId, textSize);
		canvasbacklayout.addView(drawText);
		
		createClicableForShape5();
		
		initKeyboard();
	}
	

	/**
	 * A's targets start with corner C and a bottom-edge point at x 344dp, near A's x of 342dp; B's
	 * start with corner D and a bottom-edge point at x 639dp, near B's x of 637dp; C and D each
	 * get their opposite corner, A and B.
	 */
	private void createClicableForShape5() {	// Shape 5...
		Integer[] aboutB = {ResourceUtil.getDpAsPixelX(639), ResourceUtil.getDpAsPixelX(392)};
		Integer[] cTopCP = {ResourceUtil.getDpAsPixelX(344), ResourceUtil.getDpAsPixelX(392)};
		
		shape5ToPointA = new ArrayList<Integer[]>();
		shape5shapeNameA = new ArrayList<Integer>();
		shape5ToPointA.add(shape5[2]);
		shape5shapeNameA.add(0);
		shape5ToPointA.add(cTopCP);
				
		shape5ToPointB = ViewHelper.addAndCreateList(shape5shapeNameA, 1);
		shape5shapeNameB = new ArrayList<Integer>();
		shape5ToPointB.add(shape5[3]);
		shape5shapeNameB.add(0);
		shape5ToPointB.add(aboutB);
		
		shape5ToPointC = ViewHelper.addAndCreateList(shape5shapeNameB, 1);
		shape5shapeNameC = new ArrayList<Integer>();
		shape5ToPointC.add(shape5[0]);
		shape5ToPointD = ViewHelper.addAndCreateList(shape5shapeNameC, 0);
		shape5shapeNameD = new ArrayList<Integer>();
		shape5ToPointD.add(shape5[1]);
		shape5shapeNameD.add(0);
	}


	// init keyboard
	private void initKeyboard() {
		// Digits are dealt round-robin into three columns: 0, 3, 6, 9 go to column 1, 1, 4, 7 to
		// column 2, and 2, 5, 8 to column 3, giving key ids 1000 to 1009.
		for(int k=0; k<10; k++){
			LinearLayout keyCol = keypadCol1;
			if(k==1 || k==4 || k==7) keyCol = keypadCol2;
			else if(k==2 || k==5 || k==8) keyCol = keypadCol3;
			
			createKey(keyCol, k+1000, ResourceUtil.getDpAsPixelX(sellSize), Color.parseColor("#383838"), String.valueOf(k));
		}
		
		// for dot...
		createKey(keypadCol2, 1000+10, ResourceUtil.getDpAsPixelX(sellSize), Color.parseColor("#383838"), ".");
		
		ImageView imgvbsp = (ImageView)findViewById(R.id.imageViewBckSp);
		
		// Removing and re-adding moves the backspace image from its layout position to the end of
		// column 3, after the digit 8.
		keypadCol3.removeView(imgvbsp);
		keypadCol3.addView(imgvbsp);
		
		imgvbsp.setOnTouchListener(new KeypadTouchListener());
		
		ImageView imgenter = (ImageView)
		ViewHelper.setDrawableAndFindView(imgvbsp, new  BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_11_14")), "t1_11_08", this, R.id.imageViewEnter);
		imgenter.setOnTouchListener(new KeypadTouchListener());
		ResourceUtil.setBackgroundCompat(imgenter, new  BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_02_27")));
		imgenter.setImageBitmap(ResourceUtil.getPngBitmap("t1_02_29"));
		
		// Focus starts on the answer field; modEditTxt is the field the keypad writes into, and
		// cursorPos starts at the field's current selection.
		areaedittext.requestFocus();
		modEditTxt = areaedittext;
		modStr = "";
		cursorPos = modEditTxt.getSelectionStart();
	}
	
	/**
	 * The view id carries the key's meaning: KeypadTouchListener takes id % 1000 as the digit and
	 * treats 1010 as the point.
	 */
	private void createKey(LinearLayout kpCol, int kpkey, int sellSize, int kpbgColor, String key) {
		int noSpace = kpkey >=1003? ResourceUtil.getDpAsPixelX(9):ResourceUtil.getDpAsPixelX(10);	// top keys of each column get a wider margin
		
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(sellSize, sellSize);
		params.setMargins(0, noSpace, 0, 0);
		TextView txtvkp1 = new TextView(context);
		ViewHelper.setTextColorAndId(txtvkp1, key, kpbgColor, kpkey);
		// The point glyph gets text size 36 instead of 22 so it is as visible as a digit.
		ResourceUtil.setScaledTextSize(txtvkp1, ResourceUtil.getTextSizeForResolution(kpkey==1010 ? 36 : 22));
		txtvkp1.setGravity(Gravity.CENTER);
		ResourceUtil.setBackgroundCompat(txtvkp1, new  BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_11_14")));
		txtvkp1.setOnTouchListener(new KeypadTouchListener());
		kpCol.addView(txtvkp1, params);
	}
	
	// set round corner view...
	private void drawRoundcornerRect(View drwView, int bgColor, int cornerRadius, int lineWidth, int lineColor){
		GradientDrawable dd = ViewHelper.createGradientDrawable(bgColor, 0);
		dd.setCornerRadius(cornerRadius);
		dd.setStroke(lineWidth, lineColor);
		ResourceUtil.setBackgroundCompat(drwView, dd);
	}
			
	/**
	 * Plays the named clip after timeDelay milliseconds; when the clip finishes, the player is
	 * released and the intro overlays are taken down so the learner can start.
	 */
	private void playMyAudio(int delay, final String audioFilePath, int timeDelay){
		postThreadDelayed(new Runnable() {
			
			@Override
			public void run() {
				MediaPlayer.OnCompletionListener onCompleteListener = new MediaPlayer.OnCompletionListener() {
					
					@Override
					public void onCompletion(MediaPlayer mp) {
						mp.release();
						// A 100 ms fade with fillAfter keeps upperlayout at zero alpha, and it is
						// also made non-clickable so it stops swallowing touches.
						AlphaAnimation aa = new AlphaAnimation(1.0f, 0);
						aa.setDuration(100);
						aa.setStartOffset(0);
						aa.setFillAfter(true);
						upperlayout.startAnimation(aa);
						upperlayout.setClickable(false);
						keypadtopLayout.setVisibility(View.INVISIBLE);
						keypadtopLayout.setClickable(false);
					}
				};
				
				ResourceUtil.playAudio(audioFilePath, onCompleteListener);
				
			}
		}, timeDelay);
		
	}
	
	// keep the line end inside the grid area
	private void restrictMovement() {
		// Example: a finger at x 250dp becomes 294dp (D's x) and one at 700dp becomes 686dp (C's
		// x), so the provisional line never leaves the figure's bounding box.
		if(endX>=ResourceUtil.getDpAsPixelX(294)){
			if(endX>ResourceUtil.getDpAsPixelX(686))
			endX = ResourceUtil.getDpAsPixelX(686);
		}
		else endX = ResourceUtil.getDpAsPixelX(294);
		
		
		// Y is kept between 196dp and 392dp, the bottom row of corners; for example, a drag to y
		// 450dp ends on 392dp.
		if(endY>=ResourceUtil.getDpAsPixelX(196)){
			if(endY>ResourceUtil.getDpAsPixelX(392))
			endY = ResourceUtil.getDpAsPixelX(392);
		}
		else endY = ResourceUtil.getDpAsPixelX(196);
		
	}
	
	
	// performing show Ans Btn....
	private void showAns(){
		String ansStr = areaedittext.getText().toString();
		
		// for valid ....
		if(ansStr.length()>0 && !ansStr.equalsIgnoreCase(".")){
			float data = Float.parseFloat(ansStr);
			// A trailing point fails even when the value is in range: "28." parses to 28.0 but
			// takes the incorrect branch, while "28.2" is accepted.
			if(data>=(shape2Ans-0.3) && data<=(shape2Ans+0.3) && !ansStr.endsWith(".")){
				ResourceUtil.setBackgroundCompat(areaedittext, new  BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_02_10")));
				// On a correct answer the close button stays hidden and disabled, so the message
				// stays up and only reset clears it.
				if(welldoneclosemsgbtn.getVisibility()==View.VISIBLE) {
					welldoneclosemsgbtn.setVisibility(View.INVISIBLE);
					welldoneclosemsgbtn.setEnabled(false);
				}
				welldoneclosemsgbtn.setEnabled(false);
				welldonemsgtxtview.setText("Well Done! You have correctly calculated the area of this shape.");
				welldonemsgtxtview.setBackgroundColor(Color.parseColor("#0f9c59"));
				if(welldonealtmsglayout.getVisibility()==View.INVISIBLE){
					animSet(welldonealtmsglayout, 0.0f, 1.0f, 200, 0, 0.0f, 0.0f, ResourceUtil.getDpAsPixelX(60), 0);
					welldonealtmsglayout.setVisibility(View.VISIBLE);
				}
			}
			else{
				// On a wrong answer the close button is shown so the learner can dismiss the
				// message, which also re-enables the field for another try.
				if(welldoneclosemsgbtn.getVisibility()==View.INVISIBLE) {
					welldoneclosemsgbtn.setVisibility(View.VISIBLE);
				}
				welldoneclosemsgbtn.setEnabled(true);
				welldonemsgtxtview.setText("That is incorrect.");
				welldonemsgtxtview.setBackgroundColor(Color.parseColor("#f44639"));
				if(welldonealtmsglayout.getVisibility()==View.INVISIBLE){
					animSet(welldonealtmsglayout, 0.0f, 1.0f, 200, 0, 0.0f, 0.0f, ResourceUtil.getDpAsPixelX(60), 0);
					welldonealtmsglayout.setVisibility(View.VISIBLE);
				}
			}
			// In both outcomes the keypad overlay is shown and the check button hidden, so no
			// further input is taken until the message is closed or reset is pressed.
			if(keypadtopLayout.getVisibility()==View.INVISIBLE){
				keypadtopLayout.setVisibility(View.VISIBLE);
				keypadtopLayout.setClickable(true);
			}
			if(checkbtn.getVisibility()==View.VISIBLE) checkbtn.setVisibility(View.INVISIBLE);
			areaedittext.setEnabled(false);
			
		}
		// for invalid...
		else
			AppUtils.showToast(context, "Please enter a valid number.", 2, true);
	}
	
	/**
	 * Runs an alpha fade and a translation together for the same duration; showAns calls it with a
	 * 60dp to 0 vertical offset so the message slides up while fading in over 200 ms.
	 */
	private void animSet(View v, float fromAlpha, float toAlpha, int duration, int startOffset, float fromXDelta, float toXDelta, float fromYDelta, float toYDelta){
		AlphaAnimation aa=ViewHelper.clearAndCreateAlpha(v, fromAlpha, toAlpha);
		aa.setDuration(duration);
		aa.setStartOffset(startOffset);
		aa.setFillAfter(true);
	
		TranslateAnimation ta = new TranslateAnimation(fromXDelta, toXDelta, fromYDelta, toYDelta);
		ta.setDuration(duration);
		
		AnimationSet as = ViewHelper.alphaOffsetAnimationSet(ta, startOffset, true, true);
		ViewHelper.fillAndAddTwo(as, true, aa, ta);
		v.startAnimation(as);
	}

	// ***TouchListener for Buttons...
	class buttonTouchListener implements View.OnTouchListener{
		public buttonTouchListener() {
		}

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction()) {
			
			case MotionEvent.ACTION_DOWN:
				if(v==hintbtn){
					drawRoundcornerRect(hintbtn, hintbgColor, corRadius, 2, resetstrokeColor);
				}else{
					ResourceUtil.setBackgroundCompat(v, new  BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_03_04")));
				}
				break;
			
			case MotionEvent.ACTION_UP:
				if(v==hintbtn){
					drawRoundcornerRect(hintbtn, hintbgColor, corRadius, 1, resetstrokeColor);
				}else{
					ResourceUtil.setBackgroundCompat(v, new  BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_03_03")));
				}
				break;
			}
			
			
			// Returning false leaves the event to the button itself, so its OnClickListener still
			// fires and onClick runs the action.
			return false;
		}
		
	}
	
	// ***KeypadTouchListener...
	class KeypadTouchListener implements View.OnTouchListener{
		public KeypadTouchListener() {
		}

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			if( event.getAction() == MotionEvent.ACTION_DOWN ){
				// Enter has its own pressed image; every other key uses the shared pressed key
				// image.
				String bgname = v.getId()==R.id.imageViewEnter? "t1_02_28":"t1_11_15";
				ResourceUtil.setBackgroundCompat(v, new  BitmapDrawable(getResources(), ResourceUtil.getPngBitmap(bgname)));
			}
			else if( event.getAction() == MotionEvent.ACTION_UP ){
				
				switch (v.getId()) {
				case R.id.imageViewEnter:
					ResourceUtil.setBackgroundCompat(v, new  BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_02_27")));
					showAns();
					// Returns at once so modStr is not refreshed here; showAns reads the field
					// text directly.
					return true;
				case R.id.imageViewBckSp:
					ResourceUtil.setBackgroundCompat(v, new  BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_11_14")));
					cursorPos = ResourceUtil.deleteCharAt(modEditTxt, cursorPos);
					break;

				default:
					ResourceUtil.setBackgroundCompat(v, new  BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_11_14")));
					// Limit is 2 characters with no point and 5 once a point is present; the point
					// key itself always uses 5. Example: with "28" a further digit is refused but
					// the point is allowed, giving "28.", after which digits go in until "28.15".
					int noOfDigit = modStr.contains(".")? 5:2;
					noOfDigit = v.getId()==1010? 5 : noOfDigit;
					if(modStr.length()<noOfDigit){	// allow only two digit when no "." otherwise 5 (2.15)...
						if(v.getId()==1010){	// for "."
							// A second point is ignored, so a number never holds more than one.
							if(!modStr.contains(".")) cursorPos = ResourceUtil.insertTextAt(modEditTxt, ".", cursorPos);
						}
						else cursorPos = ResourceUtil.insertTextAt(modEditTxt, String.valueOf(v.getId()%1000), cursorPos);
					}
					break;
				}
				
				// Refreshed after every key release, because the helpers change the EditText
				// directly and the digit limit above is checked against this copy.
				modStr = modEditTxt.getText().toString();
			}
			return true;
		}
		
	} 
	
	
	// handling edittext click..
	class EditTextTouchListener implements View.OnTouchListener{
		public EditTextTouchListener() {
		}

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				v.requestFocus();
				// Hide the soft keyboard
				InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
				ResourceUtil.setBackgroundCompat(v, new  BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_02_09")));
				
				break;

			case MotionEvent.ACTION_UP:
				ResourceUtil.setBackgroundCompat(v, new  BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_02_18")));
				// hide keypad top layout
				if(keypadtopLayout.getVisibility()==View.VISIBLE) {
					keypadtopLayout.setVisibility(View.INVISIBLE);
					keypadtopLayout.setClickable(false);
				}
				modEditTxt = (EditText) v;
				modStr = modEditTxt.getText().toString();
				// set cursor position
				cursorPos = modStr.length();
				
				break;
			}
			return true;
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.checkbtn:
				showAns();
			break;
		case R.id.hintbtn:
			// The context is cast to Activity, so this view must be created with an Activity
			// context for the hint dialog to open.
			new HintDialogClass((Activity) getContext(), "t1_02_01").show();
			break;
		
		// welldone message close btn...
		case R.id.welldoneclosemsgbtn:
			// Closing the message hides the overlay, shows the check button and re-enables the
			// field so the learner can try again.
			if(welldonealtmsglayout.getVisibility()==View.VISIBLE)
				ResourceUtil.animateScaleFade(welldonealtmsglayout, ResourceUtil.getDpAsPixelX(480), ResourceUtil.getDpAsPixelX(54), 1, 0, 200, 0);
			
			if(keypadtopLayout.getVisibility()==View.VISIBLE) {
				keypadtopLayout.setVisibility(View.INVISIBLE);
				keypadtopLayout.setClickable(false);
			}
			if(checkbtn.getVisibility()==View.INVISIBLE) checkbtn.setVisibility(View.VISIBLE);
			areaedittext.setEnabled(true);
			break;
			
		}
		
	}
	
	// ***Touch Listener mainView...
	class PointTouchListener implements View.OnTouchListener{
		public View linev;
		
		public PointTouchListener() {
		}
		
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				
				startX = (int)event.getX();
				startY = (int)event.getY();
				
				// Both flags are reset on every touch down, so a line placed by the previous
				// gesture is never taken for this gesture's provisional line.
				modCornerVal = -1;
				islineDraw = false;
				
				// touch corner point of Shape
				for(int a=0; a<shape5.length; a++){
					if(startX>=(shape5[a][0]-fingureTolelence) && startX<(shape5[a][0]+fingureTolelence)){
						if(startY>=shape5[a][1]-fingureTolelence && startY<(shape5[a][1]+fingureTolelence)){
							startX = shape5[a][0];
							startY = shape5[a][1];
							
							modCornerVal = a;
						}
					}
				}
				
				// mark the touched corner point and its target points...
				if(modCornerVal!=-1){
					ResourceUtil.playSfxSound();
					// Markers are cleared only when a corner is grabbed; a touch away from any
					// corner leaves the previous markers in place.
					canvascirclelayout.removeAllViews();
					
					canvascirclelayout.addView(new drawFromPointCircle(context, new Point(shape5[modCornerVal][0], shape5[modCornerVal][1]), ResourceUtil.getDpAsPixelX(5), 
							ResourceUtil.getDpAsPixelX(10), ResourceUtil.getDpAsPixelX(25), Color.parseColor("#607D8C"), Color.parseColor("#4087FF"), Color.parseColor("#3B84FF")));
					
					if(modCornerVal==0) {
						canvascirclelayout.addView(new drawToPoint(context, toRadius, shape5ToPointA, shape5shapeNameA, 
								toPointCircleColorId, toPointRectColorId));
					}
					else if(modCornerVal==1) {
						canvascirclelayout.addView(new drawToPoint(context, toRadius, shape5ToPointB, shape5shapeNameB, 
								toPointCircleColorId, toPointRectColorId));
					}
					else if(modCornerVal==2) {
						canvascirclelayout.addView(new drawToPoint(context, toRadius, shape5ToPointC, shape5shapeNameC, 
								toPointCircleColorId, toPointRectColorId));
					}
					else if(modCornerVal==3) {
						canvascirclelayout.addView(new drawToPoint(context, toRadius, shape5ToPointD, shape5shapeNameD, 
								toPointCircleColorId, toPointRectColorId));
					}
					
				}
				
			break;
				
			case MotionEvent.ACTION_MOVE:
				endX = (int)event.getX();
				endY = (int)event.getY();
				
				restrictMovement();
				
				// Only one provisional line exists at a time: the last child is removed before the
				// new one is added, which depends on no other line being appended in between.
				if(modCornerVal!=-1){
					if(islineDraw){
						canvaslinelayout.removeViewAt(canvaslinelayout.getChildCount()-1);
					}
					linev = (new DrawShapeLine(context, startX, startY, endX, endY, defaultLineColor, 2, true));
					canvaslinelayout.addView(linev);
					islineDraw = true;
				}
			break;
				
			case MotionEvent.ACTION_UP:
				int toPointIn = -1;
				
				// The four branches below differ only in which target list and flag list they
				// read, and in the primed letter added for A and B.
				if(modCornerVal!=-1 && islineDraw){
					Integer[] tempAdd;
					
					if(modCornerVal==0){
						for (int i=0; i<shape5ToPointA.size(); i++){
							tempAdd = shape5ToPointA.get(i);
							if(endX>=(tempAdd[0]-fingureTolelence) && endX<(tempAdd[0]+fingureTolelence)){
								if(endY>=tempAdd[1]-fingureTolelence && endY<(tempAdd[1]+fingureTolelence)){
									if(islineDraw){
										// The provisional line is replaced by a final line drawn
										// exactly to the target, not to the clamped finger
										// position.
										canvaslinelayout.removeViewAt(canvaslinelayout.getChildCount()-1);
									}
									
									int lcolor = toperLineColor;
									if(shape5shapeNameA.get(i)==0) lcolor = toLineColor;
									else {
										canvasnumberlayout.addView(new DrawSingleText(context, tempAdd[0]-5, tempAdd[1]+20, "A'", textColorId, textSize));
									}
									
									linev = (new DrawShapeLine(context, startX, startY, tempAdd[0], tempAdd[1], lcolor, 2, true));
									canvaslinelayout.addView(linev);
									islineDraw = true;
									
									// Integer division happens before Math.round, so grid
									// coordinates are truncated: with secsize 50 px, x 342 becomes
									// 6 and x 686 becomes 13.
									int x1 = Math.round(startX / secsize); // x grid co-ordinate of the start point
									int x2 = Math.round(tempAdd[0] / secsize); // x grid co-ordinate of the end point
									int y1 = Math.round(startY / secsize); // y grid co-ordinate of the start point
									int y2 = Math.round(tempAdd[1] / secsize); // y grid co-ordinate of the end point
									// The squared x difference, y1 and y2 go to
									// ViewHelper.addSquaredDifference, and the square root of its
									// result is the length shown with two decimals.
									float dt = (float)Math.sqrt(ViewHelper.addSquaredDifference(y1, y2, (x1-x2)*(x1-x2))); // solve for distance using distance formula and store it into dt			
									
									DecimalFormat df = ViewHelper.createDecimalFormat(2);
									
									// The label sits at the line's midpoint; when the start is
									// past the target, the helper is used, otherwise the start
									// plus half the difference. Example: start 342, target 686
									// gives 342 + 172 = 514, then 4 px right and 4 px up.
									int showValX = (startX>tempAdd[0])? ViewHelper.differenceDivideAdd(tempAdd[0], startX, 2, startX) : startX+(tempAdd[0]-startX)/2;
									int showValY = (startY>tempAdd[1])? ViewHelper.differenceDivideAdd(tempAdd[1], startY, 2, startY) : startY+(tempAdd[1]-startY)/2;
									
									DrawSingleText drawSingleText = new DrawSingleText(context, showValX+4, showValY-4, df.format(dt), lcolor, textSize);
									canvasnumberlayout.addView(drawSingleText);
									
									// After a line is placed, the start is zeroed and toPointIn
									// records which target was hit; islineDraw stays true until
									// the next touch down resets it.
									startX = startY = 0;
									toPointIn = i;
								}
							}
						}
					}else if(modCornerVal==1){
						for (int i=0; i<shape5ToPointB.size(); i++){
							tempAdd = shape5ToPointB.get(i);
							if(endX>=(tempAdd[0]-fingureTolelence) && endX<(tempAdd[0]+fingureTolelence)){
								if(endY>=tempAdd[1]-fingureTolelence && endY<(tempAdd[1]+fingureTolelence)){
									if(islineDraw){
										canvaslinelayout.removeViewAt(canvaslinelayout.getChildCount()-1);
									}
									
									int lcolor = toperLineColor;
									if(shape5shapeNameB.get(i)==0) lcolor = toLineColor;
									else {
										canvasnumberlayout.addView(new DrawSingleText(context, tempAdd[0]-5, tempAdd[1]+20, "B'", textColorId, textSize));
									}
									
									linev = (new DrawShapeLine(context, startX, startY, tempAdd[0], tempAdd[1], lcolor, 2, true));
									canvaslinelayout.addView(linev);
									islineDraw = true;
									
									int x1 = Math.round(startX / secsize); // x grid co-ordinate of the start point
									int x2 = Math.round(tempAdd[0] / secsize); // x grid co-ordinate of the end point
									int y1 = Math.round(startY / secsize); // y grid co-ordinate of the start point
									int y2 = Math.round(tempAdd[1] / secsize); // y grid co-ordinate of the end point
									float dt = (float)Math.sqrt(ViewHelper.addSquaredDifference(y1, y2, (x1-x2)*(x1-x2))); // solve for distance using distance formula and store it into dt			
									
									DecimalFormat df = ViewHelper.createDecimalFormat(2);
									
									int showValX = (startX>tempAdd[0])? ViewHelper.differenceDivideAdd(tempAdd[0], startX, 2, startX) : startX+(tempAdd[0]-startX)/2;
									int showValY = (startY>tempAdd[1])? ViewHelper.differenceDivideAdd(tempAdd[1], startY, 2, startY) : startY+(tempAdd[1]-startY)/2;
									
									DrawSingleText drawSingleText = new DrawSingleText(context, showValX+4, showValY-4, df.format(dt), lcolor, textSize);
									canvasnumberlayout.addView(drawSingleText);
									
									startX = startY = 0;
									toPointIn = i;
								}
							}
						}
					}
					else if(modCornerVal==2){
						for (int i=0; i<shape5ToPointC.size(); i++){
							tempAdd = shape5ToPointC.get(i);
							if(endX>=(tempAdd[0]-fingureTolelence) && endX<(tempAdd[0]+fingureTolelence)){
								if(endY>=tempAdd[1]-fingureTolelence && endY<(tempAdd[1]+fingureTolelence)){
									if(islineDraw){
										canvaslinelayout.removeViewAt(canvaslinelayout.getChildCount()-1);
									}

									int lcolor = toperLineColor;
									if(shape5shapeNameC.get(i)==0) lcolor = toLineColor;
									
									linev = (new DrawShapeLine(context, startX, startY, tempAdd[0], tempAdd[1], lcolor, 2, true));
									canvaslinelayout.addView(linev);
									islineDraw = true;
									
									int x1 = Math.round(startX / secsize); // x grid co-ordinate of the start point
									int x2 = Math.round(tempAdd[0] / secsize); // x grid co-ordinate of the end point
									int y1 = Math.round(startY / secsize); // y grid co-ordinate of the start point
									int y2 = Math.round(tempAdd[1] / secsize); // y grid co-ordinate of the end point
									float dt = (float)Math.sqrt(ViewHelper.addSquaredDifference(y1, y2, (x1-x2)*(x1-x2))); // solve for distance using distance formula and store it into dt			
									
									DecimalFormat df = ViewHelper.createDecimalFormat(2);
									
									int showValX = (startX>tempAdd[0])? ViewHelper.differenceDivideAdd(tempAdd[0], startX, 2, startX) : startX+(tempAdd[0]-startX)/2;
									int showValY = (startY>tempAdd[1])? ViewHelper.differenceDivideAdd(tempAdd[1], startY, 2, startY) : startY+(tempAdd[1]-startY)/2;
									
									DrawSingleText drawSingleText = new DrawSingleText(context, showValX+4, showValY-4, df.format(dt), lcolor, textSize);
									canvasnumberlayout.addView(drawSingleText);
									
									startX = startY = 0;
									toPointIn = i;
								}
							}
							
						}
					}
					else if(modCornerVal==3){
						for (int i=0; i<shape5ToPointD.size(); i++){
							tempAdd = shape5ToPointD.get(i);
							if(endX>=(tempAdd[0]-fingureTolelence) && endX<(tempAdd[0]+fingureTolelence)){
								if(endY>=tempAdd[1]-fingureTolelence && endY<(tempAdd[1]+fingureTolelence)){
									if(islineDraw){
										canvaslinelayout.removeViewAt(canvaslinelayout.getChildCount()-1);
									}

									int lcolor = toperLineColor;
									if(shape5shapeNameD.get(i)==0) lcolor = toLineColor;
									
									linev = (new DrawShapeLine(context, startX, startY, tempAdd[0], tempAdd[1], lcolor, 2, true));
									canvaslinelayout.addView(linev);
									islineDraw = true;
									
									int x1 = Math.round(startX / secsize); // x grid co-ordinate of the start point
									int x2 = Math.round(tempAdd[0] / secsize); // x grid co-ordinate of the end point
									int y1 = Math.round(startY / secsize); // y grid co-ordinate of the start point
									int y2 = Math.round(tempAdd[1] / secsize); // y grid co-ordinate of the end point
									float dt = (float)Math.sqrt(ViewHelper.addSquaredDifference(y1, y2, (x1-x2)*(x1-x2))); // solve for distance using distance formula and store it into dt			
									
									DecimalFormat df = ViewHelper.createDecimalFormat(2);
									
									int showValX = (startX>tempAdd[0])? ViewHelper.differenceDivideAdd(tempAdd[0], startX, 2, startX) : startX+(tempAdd[0]-startX)/2;
									int showValY = (startY>tempAdd[1])? ViewHelper.differenceDivideAdd(tempAdd[1], startY, 2, startY) : startY+(tempAdd[1]-startY)/2;
									
									DrawSingleText drawSingleText = new DrawSingleText(context, showValX+4, showValY-4, df.format(dt), lcolor, textSize);
									canvasnumberlayout.addView(drawSingleText);
									
									startX = startY = 0;
									toPointIn = i;
								}
							}
						}
					} 
				}
				

				// A release away from every target, or on a non-corner gesture that drew nothing,
				// removes only this gesture's provisional line, never a placed one.
				if(toPointIn==-1 && islineDraw){
					canvaslinelayout.removeViewAt(canvaslinelayout.getChildCount()-1);
					islineDraw = false;
				}
				
			break;
			}
			return true;
		}
		
	}
	
	// ***TouchListener for My Buttons...
	class MyButtonTouchListener implements View.OnTouchListener{
		public MyButtonTouchListener() {
		}

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				drawRoundcornerRect(v, hintbgColor, corRadius, 2, resetstrokeColor);
				break;

			case MotionEvent.ACTION_UP:
				drawRoundcornerRect(v, hintbgColor, corRadius, 1, resetstrokeColor);
				if(v==resetbtn){
					// Reset clears all three drawing layers and the answer state, including the
					// shared cursorPos, so the next keypad entry starts at index 0.
					canvaslinelayout.removeAllViews();
					canvascirclelayout.removeAllViews();
					canvasnumberlayout.removeAllViews();
					
					areaedittext.setText("");
					modStr = "";
					cursorPos = 0;
					
					// The message fades out only if it is showing, and the check button and field
					// are restored whatever the last result was.
					if(welldonealtmsglayout.getVisibility()==View.VISIBLE)
						ResourceUtil.animateScaleFade(welldonealtmsglayout, ResourceUtil.getDpAsPixelX(480), ResourceUtil.getDpAsPixelX(54), 1, 0, 200, 0);
					if(checkbtn.getVisibility()==View.INVISIBLE) checkbtn.setVisibility(View.VISIBLE);
					ResourceUtil.setBackgroundCompat(areaedittext, new  BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_02_18")));
					areaedittext.setEnabled(true);
					if(keypadtopLayout.getVisibility()==View.VISIBLE) {
						keypadtopLayout.setVisibility(View.INVISIBLE);
						keypadtopLayout.setClickable(false);
					}
				}
				else if(v==showAnsbtn){
					// Show-answer only opens a dialog; it does not change the field, the drawing
					// or the message.
					new HintDialogClass((Activity) getContext(), "t1_02_25").show();
				}
				
				
				break;
			}
			return true;		
		}
		
	}
}
