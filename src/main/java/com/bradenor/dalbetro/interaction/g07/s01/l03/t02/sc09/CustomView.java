/*
 * Runs one bar-graph exercise whose data, labels, colours and expected answers are chosen by the
 * screen number (SCNO1, SCNO2 or SCNO3). The constructor looks up views and colours, fills the
 * data table and axis labels, and draws the grid. The learner first types a y-axis unit on the
 * on-screen keypad. Only an accepted unit draws the y-axis scale, sets up bar touch areas and
 * enables the canvas. Dragging on the canvas sets each bar's top in whole grid blocks, and the
 * check button compares every bar top with expected pixel values and places a mark on each bar.
 * The touch listeners share barTouchArea, selVwId, shapeCoords, cursorPos and isValidateUnit, so
 * the reset and close actions must put that state back.
 */
package com.bradenor.dalbetro.interaction.g07.s01.l03.t02.sc09;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.ui.draw.DrawUtils;
import app.ui.draw.LayoutViewFactory;
import app.quiz.assessment.DisposableRelativeLayout;
import app.store.AppUtils;

import com.bradenor.dalbetro.cbse.g08.s02.R;

/**
 * Holds the inflated exercise layout as its child and wires every touch listener to fields of this
 * instance.
 */
public class CustomView extends DisposableRelativeLayout {
	
	public LayoutViewFactory canvasObj;
	public DrawUtils mathUtilObj;
	public RelativeLayout rootContainer,graphArea, keypadLayout, showAnsLayout, canvasLayout, overlayLayout;
	public EditText edtTxtUnit;
	public TextView[] keypadTxtVw;
	public TextView[][] txtVwTable;
	public TextView txtVwReset, txtVwShowAns, txtVwInst, txtVwHint;
	public LinearLayout instLayout, bottomPanel;
	public ImageView imgVwCheck, imgVwCloseInst, imgVwBkSp, imgVwEnter, imgVwCloseAns, imgVwHint, imgVwHint2;
	
	/**
	 * Compared with screenNo throughout to pick the data set, legend, axis texts, expected bar
	 * tops and images.
	 */
	public final int SCNO1 = 107,SCNO2 = 108, SCNO3 = 110;
	public String modStr;
	public Context ctx;	
	/**
	 * cursorPos is the insertion index in edtTxtUnit, kept by the edit-text and keypad listeners.
	 * selVwId is -1 when no bar is being dragged, otherwise 1000 plus the bar's row in
	 * barTouchArea. endX and endY hold the touch point snapped down to a grid line.
	 */
	public int cursorPos, selVwId, edtDefColor, barColor1, barColor2,
	highltColor, correctColor, incorrectColor, endX, endY, screenNo;
	public final int BLOCK_SIZE = ResourceUtil.getDpAsPixelX(40); // square Block side length (in pixels) for grid
	/**
	 * Each row is {left x, top y} in canvas pixels. y starts at the baseline 8*BLOCK_SIZE, follows
	 * drags, and becomes -2*BLOCK_SIZE once a check grades that bar correct.
	 */
	public int[][] barTouchArea; // array to store touch area for bars
	/**
	 * Corners are stored in the order bottom-left, bottom-right, top-right, top-left. The first
	 * two are set on touch-down at the baseline and the last two on each move.
	 */
	public Integer[][] shapeCoords; // array of coordinates for touch shape (rectangle)
	/**
	 * isShowAns makes the show-answer content get built at most once. isValidateUnit is true from
	 * an accepted unit until reset, and decides how closing the instruction panel behaves.
	 */
	public boolean isShowAns, isValidateUnit;
	/**
	 * Baseline y of the bars, the bottom edge of the 8-block-high grid.
	 */
	public int initYPos;
	
	//******************* Create Class Instance *******************//
	public CustomView(Context context, int screen){
		super(context);
		LayoutInflater inflaterObj = 
				(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) inflaterObj.inflate(R.layout.cbse_g08_s01_l05_t01_sc07, null);
		addView(rootContainer);
		ResourceUtil.forceGcAndNotify();
		ctx = context;
		screenNo = screen;
		// Must run before initValues and animateScreen, which read the views, table array, bar
		// colours and helpers it sets.
		declareParams();
		initValues();
		animateScreen();
		TextView textViewTable12 =(TextView) findViewById(R.id.textViewTable12);
		TextView textViewTable11 =(TextView) findViewById(R.id.textViewTable11);
				
		textViewTable12.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,ResourceUtil.getDpAsPixelX(80)));
		
		
		// Registers cleanup last, once every view and helper exists.
		disposeMediaPlayer();
	}
	private void animateScreen()
	{
    	// Entrance animation for the header panels, graph area and check button, run once from the
    	// constructor.
    	AppUtils.slideFadeViewDp(findViewById(R.id.topPanel), 0.0f, 1.0f, 0, -90, 0, 0, 450, 500, false);
    	AppUtils.slideFadeViewDp(findViewById(R.id.subPanel), 0.0f, 1.0f, 0, -60, 0, 0, 300, 1000, false);
    	AppUtils.fadeView(findViewById(R.id.graphLayout), 0.0f, 1.0f, 500, 1500);
        AppUtils.fadeView(imgVwCheck, 0.0f, 1.0f, 500, 1500);
	}
	//******************* Declare parameters and initialize values *******************//
	private void declareParams(){
		canvasObj = LayoutViewFactory.getInstance(ctx);
		mathUtilObj = DrawUtils.getInstance();
		TextView textViewTable71 =(TextView) findViewById(R.id.textViewTable71);
		TextView textViewXVal6 =(TextView) findViewById(R.id.textViewXVal6);
		TextView textViewTable72 =(TextView) findViewById(R.id.textViewTable72);
		// The layout has a further table row and x label that this exercise never fills, so they
		// are hidden.
		textViewTable71.setVisibility(View.GONE);
		textViewXVal6.setVisibility(View.GONE);
		textViewTable72.setVisibility(View.GONE);
		TextView textViewTable12 =(TextView) findViewById(R.id.textViewTable12);
		TextView textViewTable11 =(TextView) findViewById(R.id.textViewTable11);
				
		textViewTable12.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,ResourceUtil.getDpAsPixelX(80)));
		
		// id's for textViews of Table, has 2D array elements as {row, column}
		int[][] tabeIds = {
				{R.id.textViewTable11, R.id.textViewTable12, R.id.textViewTable13},
				{R.id.textViewTable21, R.id.textViewTable22, R.id.textViewTable23},
				{R.id.textViewTable31, R.id.textViewTable32, R.id.textViewTable33},
				{R.id.textViewTable41, R.id.textViewTable42, R.id.textViewTable43},
				{R.id.textViewTable51, R.id.textViewTable52, R.id.textViewTable53},
				{R.id.textViewTable61, R.id.textViewTable62, R.id.textViewTable63}
				};

		bottomPanel = (LinearLayout) findViewById(R.id.bottomPanel);
		instLayout = (LinearLayout) findViewById(R.id.instLayout);
		keypadLayout = (RelativeLayout) findViewById(R.id.keypadLayout);
		showAnsLayout = (RelativeLayout) findViewById(R.id.showAnsLayout);
		graphArea = (RelativeLayout) findViewById(R.id.graphArea);
		canvasLayout = (RelativeLayout) findViewById(R.id.canvasLayout);
		overlayLayout = (RelativeLayout) findViewById(R.id.overlayLayout);
		
		// The table is 6 rows by 3 columns. Row 0 holds the headers, and column 2 is only filled
		// on SCNO3.
		txtVwTable = new TextView[tabeIds.length][3];
		for(int rowVal=0; rowVal<tabeIds.length; rowVal++){
			txtVwTable[rowVal][0] = (TextView) findViewById(tabeIds[rowVal][0]);
			txtVwTable[rowVal][1] = (TextView) findViewById(tabeIds[rowVal][1]);
			txtVwTable[rowVal][2] = (TextView) findViewById(tabeIds[rowVal][2]);
		}
		
		// array to store id's for all the keypad TextViews
		int[] keypadId = {
				R.id.textViewKey0, R.id.textViewKey1, R.id.textViewKey2, R.id.textViewKey3,
				R.id.textViewKey4, R.id.textViewKey5, R.id.textViewKey6, R.id.textViewKey7,
				R.id.textViewKey8, R.id.textViewKey9
				}; 
		
		// store the references of all the keypad TextViews and attach listeners 
		keypadTxtVw = new TextView[keypadId.length];
		// Each digit key inserts its own displayed text in KeypadTouchListener, so the order of
		// ids here does not affect what gets typed.
		for(int initData=0; initData<keypadId.length; initData++){
			keypadTxtVw[initData] = (TextView) findViewById(keypadId[initData]);
			keypadTxtVw[initData].setOnTouchListener(new KeypadTouchListener());
		}
		
		// id's for various views
		
		imgVwCheck = (ImageView) findViewById(R.id.imageViewCheck);
		imgVwCloseInst = (ImageView) findViewById(R.id.imageViewCloseInst);
		imgVwBkSp = (ImageView) findViewById(R.id.imageViewBckSp);
		imgVwEnter = (ImageView) findViewById(R.id.imageViewEnter);
		imgVwCloseAns = (ImageView) findViewById(R.id.imageViewCloseAns);		
		imgVwHint = (ImageView) findViewById(R.id.imageViewHint);	
		imgVwHint2 = (ImageView) findViewById(R.id.imageViewHint2);
		
		txtVwReset = (TextView) findViewById(R.id.textViewReset);
		txtVwShowAns = (TextView) findViewById(R.id.textViewShowAns);
		txtVwInst = (TextView) findViewById(R.id.textViewInst);
		txtVwHint = (TextView) findViewById(R.id.textViewHint);
		edtTxtUnit = (EditText) findViewById(R.id.editTextUnit);
		
		// Initialize common data
		
		edtDefColor = ctx.getResources().getColor(R.color.l05_edtcolor);
		highltColor = ctx.getResources().getColor(R.color.l03_hlcolor);
		correctColor = ctx.getResources().getColor(R.color.l05_correct);
		incorrectColor = ctx.getResources().getColor(R.color.l05_incorrect);
		// SCNO1 uses one bar colour and the other screens another. barColor2 only appears as the
		// second series on SCNO3.
		barColor1 = (screenNo == SCNO1) ?  ctx.getResources().getColor(R.color.l05_barcolor1) : ctx.getResources().getColor(R.color.l05_barcolor2);
		barColor2 = ctx.getResources().getColor(R.color.l05_barcolor3);
		// An Android view only calls its OnTouchListener while enabled, so the setEnabled calls
		// below gate these listeners.
		canvasLayout.setOnTouchListener(new canvasTouchListener());
		imgVwCheck.setOnTouchListener(new ToolsTouchListener());
		txtVwReset.setOnTouchListener(new ToolsTouchListener());
		txtVwShowAns.setOnTouchListener(new ToolsTouchListener());
		imgVwCloseInst.setOnTouchListener(new ToolsTouchListener());
		imgVwCloseAns.setOnTouchListener(new ToolsTouchListener());
		// No case in ToolsTouchListener matches the overlay's id, but it still returns true. The
		// overlay therefore swallows every touch and blocks the views beneath it while shown.
		overlayLayout.setOnTouchListener(new ToolsTouchListener());
		imgVwBkSp.setOnTouchListener(new KeypadTouchListener());
		imgVwEnter.setOnTouchListener(new KeypadTouchListener());		
		edtTxtUnit.setOnTouchListener(new EditTextTouchListener());
		// Canvas and check button stay locked until validateUnit accepts a unit.
		canvasLayout.setEnabled(false);
		// Long-click is disabled so no text-selection or paste menu appears over the custom
		// keypad.
		edtTxtUnit.setLongClickable(false);
		imgVwCheck.setEnabled(false);
		
		// Initialize all variables, graphics & text
		
		shapeCoords = new Integer[4][2];
		isShowAns = false;		
		isValidateUnit = false;
		mathUtilObj.setStrokedBackground(txtVwReset, 0, highltColor, 1, 16);
		mathUtilObj.setStrokedBackground(txtVwShowAns, 0, highltColor, 1, 16);
		mathUtilObj.setStrokedBackground(edtTxtUnit, -1, edtDefColor, 2, 4);
		mathUtilObj.setRoundedBackground(txtVwHint, ctx.getResources().getColor(R.color.l05_textcolor), 4);
		// Plays the narration that matches the screen's data set.
		ResourceUtil.playAudio((screenNo == SCNO3) ? "cbse_g07_s01_l03_t03_sc18" : "cbse_g07_s01_l03_t02_sc07" );
	}

	//******************* Dispose media *******************//
	private void disposeMediaPlayer(){
		// When the screen is destroyed, the listener calls disposeAll and releases the shared
		// media player.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

			@Override
			public void onScreenDestroy() {
				
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
		
	}
	
	//******************* Initialize various values *******************//
	private void initValues(){
		String yValStr1[] = null;
		String yValStr2[] = null;
		// Index 0 of each label array is the table header and the categories start at index 1. So
		// x-axis label v reads xValStr[v+1] while table row r reads index r.
		String xValStr[] = ((screenNo ==SCNO3) ? new String[] {"Cricket teams","India", "Pakistan", "Australia", "England"} : new String[] {"Classes","Class 1",  "Class 2", "Class 3", "Class 4", "Class 5"});
		
		// Variable Strings
		if (screenNo ==SCNO1) {
			yValStr1 = new String[] {"Number of\nStudents ","72", "60", "48", "36", "48"};			
		}
		else if (screenNo ==SCNO2) {
			yValStr1 = new String[] {"Class 8","50", "60", "30", "30"};	
		}else {
			yValStr1 = new String[] {"2013-14","80%", "30%", "70%", "50%"};
			yValStr2 = new String[]{"2014-15","40%", "50%", "80%", "60%"};
		}
		
		// id's for textViews of X-axis scale
		int[] xValId = {
				R.id.textViewXVal1, R.id.textViewXVal2, R.id.textViewXVal3,
				R.id.textViewXVal4, R.id.textViewXVal5
				};
		
		// store x-axis scale textViews
		TextView[] xVal = new TextView[xValId.length];
		for(int v=0; v<xVal.length; v++){
			xVal[v] = (TextView) findViewById(xValId[v]);
			// There are five label slots. SCNO3 has four teams, so the bounds check gives the
			// fifth slot an empty string.
			xVal[v].setText((v+1 < xValStr.length) ? xValStr[v+1] : "");
			ResourceUtil.setScaledTextSize(xVal[v], 16);
			xVal[v].setGravity(Gravity.RIGHT);
			// Dp to pixel for left margin
			xVal[v].setLayoutParams(returnLayoutParams(BLOCK_SIZE*2, (v==0) ? ResourceUtil.getDpAsPixelX(7) : 0));
		}		
		
		// Initialize and set up the legend of the graph
		
		RelativeLayout.LayoutParams dimenLayoutParams = ViewHelper.createRelativeLayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.ALIGN_PARENT_RIGHT);
		dimenLayoutParams.setMargins(0, ResourceUtil.getDpAsPixelX(12), ResourceUtil.getDpAsPixelX((screenNo ==SCNO3) ?42:24), 0);			
		findViewById(R.id.dimensLayout).setLayoutParams(dimenLayoutParams);
		ImageView imageViewDimen1 = (ImageView) findViewById(R.id.imageViewDimen1);
		ImageView imageViewDimen2 = (ImageView) findViewById(R.id.imageViewDimen2);
		TextView textViewDimen1 = (TextView) findViewById(R.id.textViewDimen1);
		TextView textViewDimen2 = (TextView) findViewById(R.id.textViewDimen2);
		imageViewDimen1.setBackgroundColor(barColor1);
		imageViewDimen2.setBackgroundColor(barColor2);
		textViewDimen1.setText((screenNo == SCNO1) ? "Number of Students" : (screenNo == SCNO2) ? "Class 8" : "2013-14" );		
		textViewDimen2.setText("2014-15");	
		// Single-series screens hide the third table column and the second legend entry. INVISIBLE
		// keeps the legend's space, while GONE removes the column from layout.
		if(screenNo !=SCNO3)
		{
			findViewById(R.id.column3).setVisibility(View.GONE);
			imageViewDimen2.setVisibility(View.INVISIBLE);
			textViewDimen2.setVisibility(View.INVISIBLE);
		}
		
		int colum_width =  (screenNo ==SCNO3)? 124: 112;
		findViewById(R.id.column1).setLayoutParams(new LinearLayout.LayoutParams(ResourceUtil.getDpAsPixelX(colum_width),LayoutParams.WRAP_CONTENT));
		
		((TextView) findViewById(R.id.textViewUnit)).setText((screenNo ==SCNO3) ? "%" : "students");		
		((TextView) findViewById(R.id.textViewUnitX)).setText((screenNo ==SCNO3) ? "Cricket teams" : "Classes");
		((TextView) findViewById(R.id.textViewUnitY)).setText((screenNo ==SCNO3) ? "Percentage(%)" : "Number of students");
		findViewById(R.id.textViewUnitY).setX(-ResourceUtil.getDpAsPixelX((screenNo ==SCNO3) ? 36 : 50));
		if (screenNo==SCNO3) {
			txtVwTable[0][1].setBackgroundColor(barColor1);
			txtVwTable[0][2].setBackgroundColor(barColor2);
			((TextView) findViewById(R.id.textViewQues)).setText(ctx.getString(R.string.l05_t1sc10_header));
			((TextView) findViewById(R.id.textViewStep)).setText(ctx.getString(R.string.l05_t1sc10_subheader));
		}
		
		// Store elements of arrays in TextView
		
		for(int data=0; data<txtVwTable.length; data++){
			// Rows past an array's end get empty text in columns 0 and 1. The SCNO3 test comes
			// first, so yValStr2, which is null elsewhere, is only read on SCNO3.
			txtVwTable[data][0].setText((data < xValStr.length) ? xValStr[data] : "");
			txtVwTable[data][1].setText((data < yValStr1.length) ? yValStr1[data] : "");
			if (screenNo ==SCNO3 && data < yValStr2.length) {
				txtVwTable[data][2].setText(yValStr2[data]);	
			}
		}
		
		// Generate dynamic grid layout using array of rows to draw lines & columns
		
		int[] gridCoords = (screenNo ==SCNO3) ? new int[]{9, 11} : new int[]{9, 12}; 
		RelativeLayout gridLayout = (RelativeLayout) findViewById(R.id.gridLayout);
		// The grid is 11 blocks wide and 8 blocks high, the same height as the baseline initYPos
		// and the nine y-scale labels from 0 to 8 units.
		RelativeLayout.LayoutParams gridLayoutParams = new RelativeLayout.LayoutParams((11*BLOCK_SIZE)+1, (8*BLOCK_SIZE)+1);
		gridLayoutParams.setMargins(BLOCK_SIZE-1, ResourceUtil.getDpAsPixelX(6), 0, 0);
		gridLayout.setLayoutParams(gridLayoutParams);
		canvasObj.addSizedCircle(ctx, gridLayout, 255, BLOCK_SIZE, gridCoords);
		edtTxtUnit.requestFocus();
	}

	//******************* Various OnTouch Listeners *******************//
	
	// For EditText
	class EditTextTouchListener implements OnTouchListener{
		
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction()){
			case MotionEvent.ACTION_DOWN:
				// onTouch returns true, which stops EditText's own touch handling. Focus, hiding
				// the soft keyboard and placing the cursor are all done here, so the on-screen
				// keypad stays the only input.
				v.requestFocus();
				((InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(v.getWindowToken(), 0);
				mathUtilObj.setStrokedBackground(v, -1, highltColor, 2, 4);
				break;
				
			case MotionEvent.ACTION_UP:
				mathUtilObj.setStrokedBackground(v, -1, edtDefColor, 2, 4);
				// Turns the touch point into a character offset, so later keypad inserts and
				// backspace act at the tapped position.
				cursorPos=((EditText)v).getOffsetForPosition(event.getX(), event.getY());
				((EditText)v).setSelection(cursorPos);
				if(keypadLayout.getVisibility() == View.INVISIBLE){
					AppUtils.fadeView(keypadLayout, 0.0f, 1.0f, 300, 0);
				}
				// Snapshot of the field text, refreshed after each keypad edit as well.
				modStr = edtTxtUnit.getText().toString();
				imgVwEnter.setEnabled(true);
				break;
			}
		return true;
		}	
	}

	// For Keypad
	class KeypadTouchListener implements OnTouchListener{
		
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			if(event.getAction()==MotionEvent.ACTION_DOWN){
				// Shows a pressed image for Enter, backspace or a digit key. The matching released
				// image is set on ACTION_UP.
				v.setBackground(new BitmapDrawable(ctx.getResources(), ResourceUtil.getPngBitmap((v==imgVwEnter) ? "t1_03_41" : (v==imgVwBkSp) ? "t1_03_35" : "t1_03_39")));
			}else if(event.getAction()==MotionEvent.ACTION_UP){
				switch (v.getId()){
				case R.id.imageViewEnter:
					v.setBackground(new BitmapDrawable(ctx.getResources(), ResourceUtil.getPngBitmap("t1_03_40")));
					// Enter returns straight after validation, so modStr is not refreshed for this
					// key.
					validateUnit();
					return true;
				
				case R.id.imageViewBckSp:
					v.setBackground(new BitmapDrawable(ctx.getResources(), ResourceUtil.getPngBitmap("t1_03_34")));
					// deleteCharAt returns the new cursor index, which is kept for the next key.
					cursorPos = mathUtilObj.deleteCharAt(edtTxtUnit, cursorPos);
					break;
					
				default:
					v.setBackground(new BitmapDrawable(ctx.getResources(), ResourceUtil.getPngBitmap("t1_03_38")));
					String editString = edtTxtUnit.getText().toString();		
					// Entries are capped at three characters, or four when a decimal point is
					// present. For example, with "120" a further digit is ignored, although the
					// key still shows its released image.
					int maxLength = (editString.contains(".")) ? 4 : 3;					
					if (editString.length() >= maxLength) return true;
					cursorPos = mathUtilObj.insertTextAt(edtTxtUnit, ((TextView)v).getText().toString(), cursorPos);
					break;
				}				
				modStr = edtTxtUnit.getText().toString();
			}
			return true;
		}
	}

	// For Touch Effect of Tools
	class ToolsTouchListener implements OnTouchListener{
		
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			if(event.getAction()==MotionEvent.ACTION_DOWN){
				switch(v.getId()){
				case R.id.imageViewCheck:
					// Pressed images for the check and close buttons. Their released images are
					// set on ACTION_UP.
					imgVwCheck.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_19"));
					break;
					
				case R.id.imageViewCloseInst:
					imgVwCloseInst.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_29"));
					break;
					
				case R.id.imageViewCloseAns:
					imgVwCloseAns.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_31"));
					break;
					
				// Pressing either Reset or Show Answer builds the show-answer panel the first
				// time, guarded by isShowAns.
				case R.id.textViewReset:
				case R.id.textViewShowAns:
					mathUtilObj.setStrokedBackground(v, 0, highltColor, 2, 16);
					if(!isShowAns) generateShowAns();
					return true;
				}
			}else if (event.getAction()==MotionEvent.ACTION_UP){
				switch(v.getId()){
				case R.id.imageViewCheck:
					imgVwCheck.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_18"));
					// Check is locked before grading so it cannot grade twice. Closing the
					// feedback after an accepted unit unlocks it again.
					imgVwCheck.setEnabled(false);
					evaluateResponse();
					break;
				
				case R.id.imageViewCloseInst:	
					imgVwCloseInst.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_28"));
					// Before a unit is accepted, the panel is the unit error at the top, so it
					// slides up and the field is cleared for another try. After acceptance it is
					// the grading panel at the bottom, so it slides down and the overlay is
					// removed to allow more dragging.
					if(!isValidateUnit){
						AppUtils.slideFadeViewDp(instLayout, 1.0f, 0.0f,  0, 0, 0, -50, 300, 0, false);
						AppUtils.fadeView(keypadLayout, 0.0f, 1.0f, 300, 0);
						imgVwCloseInst.setEnabled(false);
						resetEditText();
					}else{
						AppUtils.slideFadeViewDp(instLayout, 1.0f, 0.0f,  0, 0, 0, 50, 300, 0, false);
						AppUtils.fadeView(overlayLayout, 1.0f, 0.0f, 300, 0);
						imgVwCheck.setEnabled(true);
					}
					break;
				
				case R.id.textViewReset:
					mathUtilObj.setStrokedBackground(v, 0, highltColor, 1, 16);
					resetScreen();
					break;
					
				case R.id.textViewShowAns:
					mathUtilObj.setStrokedBackground(v, 0, highltColor, 1, 16);	
					AppUtils.scaleFadeViewDp(showAnsLayout, 480, 270, 0, 1, 500);
					txtVwShowAns.setEnabled(false);
					imgVwCloseAns.setEnabled(true);
					// Dragging is locked while the answer popup is open.
					canvasLayout.setEnabled(false);
					showAnsLayout.setEnabled(true);
					showAnsLayout.setClickable(true);
					break;
					
				case R.id.imageViewCloseAns:
					imgVwCloseAns.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_30"));
					AppUtils.scaleFadeViewDp(showAnsLayout, 480, 270, 1, 0, 500);
					txtVwShowAns.setEnabled(true);
					imgVwCloseAns.setEnabled(false);
					// The canvas only comes back if no instruction panel is open, so an open
					// feedback or error panel keeps it locked.
					if(instLayout.getVisibility() != View.VISIBLE){
						canvasLayout.setEnabled(true);
						showAnsLayout.setEnabled(false);
						showAnsLayout.setClickable(false);
					}
					break;
				}				
			}
			return true;
		}
	}
	
	// For Canvas screen
	class canvasTouchListener implements OnTouchListener{

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			if(event.getAction()==MotionEvent.ACTION_DOWN){
				findTouchShape((int)event.getX(), (int)event.getY());
			}else if(event.getAction()==MotionEvent.ACTION_MOVE){
				// -1 means touch-down hit no bar, so moves are ignored.
				if(selVwId != -1){
					// Snaps the touch down to a grid line. With a BLOCK_SIZE of 40px, y = 130
					// gives 130 - 10 = 120, three blocks from the top.
					endX = (int)event.getX()-((int)event.getX()%BLOCK_SIZE);
					endY = (int)event.getY()-((int)event.getY()%BLOCK_SIZE);
					// The previous shape for this bar is removed before the new one is drawn, so
					// only one view per id exists.
					canvasLayout.removeView(findViewById(selVwId));
					if(endY < 0) endY = 0;					
					// Only a top above the baseline redraws the bar. Dragging to or below the
					// baseline leaves the bar removed and records the baseline, meaning zero
					// height.
					if(endY < 8*BLOCK_SIZE){
						shapeCoords[2][0] = shapeCoords[1][0];
						shapeCoords[2][1] = endY;
						shapeCoords[3][0] = shapeCoords[0][0];
						shapeCoords[3][1] = endY;
						barTouchArea[selVwId-1000][1] = endY;
						// On SCNO3, bars alternate between the two series. Ids start at 1000, so
						// odd ids are the odd rows, the second bar of each pair.
						int fillColor = ((screenNo == SCNO3) && ( selVwId%2 != 0)) ? barColor2  : barColor1;
						// The new shape takes the bar's id, so the next move or a reset can find
						// and remove it.
						canvasObj.addPolygonStyled(ctx, canvasLayout, shapeCoords, fillColor, fillColor, 255).setId(selVwId);
					}else{
						barTouchArea[selVwId-1000][1] = 8*BLOCK_SIZE;
					}
				}
			}
			return true;
		}
	}

	//******************* Display FeedBack *******************//
	
	private void evaluateResponse(){
		// Becomes true when any graded bar is wrong.
		boolean flag = false;
		int[] yVal = null;
		// Expected tops are pixels from the canvas top: a value v on a unit u sits at (8 -
		// v/u)*BLOCK_SIZE. For SCNO1 with unit 12, 72 students is 6 units, giving 2*BLOCK_SIZE.
		if (screenNo==SCNO1) {
			if(ViewHelper.equalsEditTextString(edtTxtUnit, "12")){
				 yVal = new int[]{2*BLOCK_SIZE,3*BLOCK_SIZE,4*BLOCK_SIZE,5*BLOCK_SIZE,4*BLOCK_SIZE};
			}
			else {
				 // For the other accepted SCNO1 unit, four expected tops are listed, and the loop
				 // below grades only as many bars as yVal holds.
				 yVal = new int[]{4*BLOCK_SIZE,6*BLOCK_SIZE,5*BLOCK_SIZE,7*BLOCK_SIZE};
			}
			
		}
		else if (screenNo==SCNO2) {
			 yVal = new int[]{3*BLOCK_SIZE,2*BLOCK_SIZE,5*BLOCK_SIZE,5*BLOCK_SIZE};
		}else if (screenNo==SCNO3) {
			 // Entries come in series pairs per team. For example, 80% and 40% on a unit of 10
			 // give 0 and 4*BLOCK_SIZE.
			 yVal = new int[]{0,4*BLOCK_SIZE,5*BLOCK_SIZE,3*BLOCK_SIZE,BLOCK_SIZE,0,3*BLOCK_SIZE,2*BLOCK_SIZE};			 
		}
		
		
		
		for(int index=0; index<yVal.length; index++){
			String imgStr; // image string for bitmap
			// A bar fails when its top differs from the expected one. A top of -2*BLOCK_SIZE, left
			// by an earlier correct grading, fails the > -BLOCK_SIZE test, so that bar keeps
			// counting as correct.
			if(barTouchArea[index][1] != yVal[index] && barTouchArea[index][1]>-BLOCK_SIZE){
				imgStr = "t1_11_04";
				flag = true;
			}else{
				imgStr = "t1_11_03";
				barTouchArea[index][1] = -2*BLOCK_SIZE; // mark the bar as already graded
			}
			ImageView imgVwCross = new ImageView(ctx);
			imgVwCross.setImageBitmap(ResourceUtil.getPngBitmap(imgStr));
			imgVwCross.setX(barTouchArea[index][0]);
			// The mark sits one block above the bar top. When that is negative, as with a graded
			// bar at -2*BLOCK_SIZE (giving -3*BLOCK_SIZE), the mark is placed from the expected
			// top instead: at 0 if the expected top is 0, otherwise one block above it.
			int imageY = barTouchArea[index][1]-(BLOCK_SIZE);
			if(imageY<0 && yVal[index] ==0) imageY = yVal[index];
			else if(imageY<0) imageY = yVal[index]-(BLOCK_SIZE);
			imgVwCross.setY(imageY);
			// Ids 1500+index let findTouchShape remove the mark when the bar is touched again.
			imgVwCross.setId(1500+index);
			canvasLayout.addView(imgVwCross, new RelativeLayout.LayoutParams(ResourceUtil.getDpAsPixelX(40),ResourceUtil.getDpAsPixelX(40)));
		}
		
		int fillColor;
		String feedback;
		if(flag){
			fillColor = incorrectColor;
			feedback = ctx.getString(R.string.l05_incorrect_text);
		}else{
			fillColor = correctColor;
			feedback = ctx.getString(R.string.l05_correct_text);
		}
		bottomPanel.setBackgroundColor(fillColor);
		txtVwInst.setText(feedback);
		// A wrong answer keeps the close button and the canvas usable so bars can be corrected. A
		// fully correct answer leaves neither.
		imgVwCloseInst.setVisibility((flag) ? View.VISIBLE : View.GONE);
		AppUtils.fadeView(overlayLayout, 0.0f, 1.0f, 300, 0);
		AppUtils.slideFadeViewDp(instLayout, 0.0f, 1.0f, 0, 50, 0, 0, 300, 0, false);
		canvasLayout.setEnabled(flag);
		// Grading feedback is anchored to the bottom edge, while unit errors use the top edge. The
		// visible shadow image follows that edge.
		RelativeLayout.LayoutParams bttmLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		bttmLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		instLayout.setLayoutParams(bttmLayoutParams);
		findViewById(R.id.ImageViewShadowUp).setVisibility(View.VISIBLE);
		findViewById(R.id.ImageViewShadowDown).setVisibility(View.GONE);
	}

	//******************* Show Answer *******************//
	
	private void generateShowAns(){
		// Set first so this content is built only once.
		isShowAns = true;
		canvasLayout.setEnabled(false);
		
		// Work on the table layout
		RelativeLayout tableLayout =(RelativeLayout) findViewById(R.id.showAnsTable);
		// SCNO3 uses a narrower popup table area and a different graph size and left margin.
		int widthInDP= (screenNo==SCNO3) ? 890:960;
		RelativeLayout.LayoutParams selParams = new RelativeLayout.LayoutParams(ResourceUtil.getDpAsPixelX(widthInDP),ResourceUtil.getDpAsPixelX(540));
		selParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		tableLayout.setLayoutParams(selParams);
		ImageView imgVwTable = (ImageView) findViewById(R.id.ivTableShowAns);
		ImageView imgVwGraph = (ImageView) findViewById(R.id.ivGraphShowAns);
		mathUtilObj.copyViewToImage(findViewById(R.id.tableLayout), imgVwTable);
		RelativeLayout.LayoutParams tableParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		tableParams.setMargins(ResourceUtil.getDpAsPixelX(30), ResourceUtil.getDpAsPixelX(120), 0, 0);
		imgVwTable.setLayoutParams(tableParams);
		
		// Work on the graph layout
		int[] graphDim = (screenNo ==SCNO3) ? new int[]{502, 396} : new int[]{631, 457};
		int[] scaledDim = mathUtilObj.scaleAll(graphDim);
		imgVwGraph.setImageBitmap(ResourceUtil.getPngBitmap((screenNo ==SCNO1) ? "t2_09" : (screenNo ==SCNO2) ? "t1_08_01" :"t1_10_01"));
		RelativeLayout.LayoutParams graphParams = new RelativeLayout.LayoutParams(scaledDim[0], scaledDim[1]);
		graphParams.setMargins(ResourceUtil.getDpAsPixelX((screenNo ==SCNO3)?350:305), ResourceUtil.getDpAsPixelX(60), 0, 0);			
		imgVwGraph.setLayoutParams(graphParams);
		TextView textViewShowAnsUnit =(TextView) findViewById(R.id.textViewShowAnsUnit);
		// The unit text depends on the screen.
		textViewShowAnsUnit.setText((screenNo == SCNO1) ? "One unit on Y-axis = 12 students" : (screenNo == SCNO2) ? "One unit on Y-axis = 10 students" : "One unit on Y-axis = 10%");
		RelativeLayout.LayoutParams yUnitParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		yUnitParams.setMargins(ResourceUtil.getDpAsPixelX(30), ResourceUtil.getDpAsPixelX(86), 0, 0);
		textViewShowAnsUnit.setLayoutParams(yUnitParams);
	}
	
  //******************* Reset Data *******************//	
	
	private void resetScreen(){
		// The overlay returns to block the canvas until a unit is accepted again.
		if(overlayLayout.getVisibility() == View.INVISIBLE){
			AppUtils.fadeView(overlayLayout, 0.0f, 1.0f, 500, 0);
		}
		AppUtils.fadeView(keypadLayout, 0.0f, 1.0f, 500, 0);
		if(instLayout.getVisibility() == View.VISIBLE){
			// The slide direction mirrors where the panel came from: down for grading feedback at
			// the bottom when isValidateUnit is true, up for the unit error at the top.
			AppUtils.slideFadeViewDp(instLayout, 1.0f, 0.0f, 0, 0, 0, (isValidateUnit) ? 50 : -50, 300, 0, false);
		}
		if(imgVwHint.getVisibility() == View.VISIBLE){
			AppUtils.fadeView(imgVwHint, 1.0f, 0.0f, 300, 0);
			AppUtils.fadeView(txtVwHint, 1.0f, 0.0f, 500, 0);
			if (screenNo ==SCNO3) {
				AppUtils.fadeView(imgVwHint2, 1.0f, 0.0f, 500, 0);
			}
			
		}

		// Returns to the state before a unit was entered. Bars and marks are removed, the y-scale
		// box (id 101) is removed, bar tops go back to the baseline, and canvas and check stay
		// locked until a unit is accepted again.
		isValidateUnit = false;
		imgVwCheck.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_17"));
		imgVwCheck.setEnabled(false);
		imgVwCloseInst.setVisibility(View.VISIBLE);
		imgVwCloseInst.setEnabled(true);
		canvasLayout.removeAllViews();
		canvasLayout.setEnabled(false);
		graphArea.removeView(findViewById(101));
		initTouchArea();
		resetEditText();
	}

	// Reset EditText (plus cursor position) on clicking close instruction without validation and clicking reset button
	private void resetEditText(){
		// A cursorPos of 0 matches the emptied text, so the next key inserts at the start.
		edtTxtUnit.setText("");
		edtTxtUnit.setEnabled(true); // unlock EditText
		edtTxtUnit.requestFocus();
		imgVwEnter.setEnabled(true);
		cursorPos = 0;
		modStr = "";
		mathUtilObj.setStrokedBackground(edtTxtUnit, -1, edtDefColor, 2, 4);
	}

	//******************* Validate Units *******************//
	
	private void validateUnit(){
		// Field and Enter are locked while the entry is judged. An empty entry unlocks both and
		// changes nothing else.
		edtTxtUnit.setEnabled(false);
		imgVwCloseInst.setEnabled(true);
		imgVwEnter.setEnabled(false);
		String edtText = edtTxtUnit.getText().toString();
		if(!edtText.equals("")){
			// The accepted unit is "12" or "20" on SCNO1, and "10" on the other screens. The field and
			// Enter stay disabled until the feedback is closed or the screen is reset.
			if(edtText.equals((screenNo == SCNO1) ? "12" : "10") || ((screenNo == SCNO1) && edtText.equals("20"))){	
				AppUtils.fadeView(overlayLayout, 1.0f, 0.0f, 500, 0);
				AppUtils.fadeView(keypadLayout, 1.0f, 0.0f, 500, 0);	
				if(txtVwHint.getVisibility() == View.INVISIBLE){
					AppUtils.fadeView(txtVwHint, 0.0f, 1.0f, 300, 300);
					AppUtils.fadeView(imgVwHint, 0.0f, 1.0f, 300, 300);	
					if (screenNo ==SCNO3) {
						AppUtils.fadeView(imgVwHint2, 0.0f, 1.0f, 300, 300);
					}
				}
				imgVwCheck.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_18"));
				imgVwCheck.setEnabled(true);
				// insertVerticalText reads the accepted text from the field. initTouchArea then
				// puts every bar at the baseline before the canvas is enabled.
				insertVerticalText();
				initTouchArea();
				canvasLayout.setEnabled(true);
				isValidateUnit = true;
			}else{
				// A rejected unit shows the instruction at the top, hides the keypad and borders
				// the field in the feedback colour. The field stays locked until this panel is
				// closed or the screen is reset.
				int borderColor = ctx.getResources().getColor(R.color.l05_feedback);
				String feedback = ctx.getString(R.string.l05_t1sc03_inst);
				txtVwInst.setText(feedback);
				bottomPanel.setBackgroundColor(borderColor);
				AppUtils.slideFadeViewDp(instLayout, 0.0f, 1.0f, 0, -50, 0, 0, 300, 0, false);
				AppUtils.fadeView(keypadLayout, 1.0f, 0.0f, 300, 0);
				mathUtilObj.setStrokedBackground(edtTxtUnit, -1, borderColor, 2, 4);
				ViewHelper.setVisibilityAndChildVisibility(imgVwCloseInst, 0, this, R.id.ImageViewShadowUp, View.GONE);
				findViewById(R.id.ImageViewShadowDown).setVisibility(View.VISIBLE);
				RelativeLayout.LayoutParams layPrm = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
				layPrm.addRule(RelativeLayout.ALIGN_PARENT_TOP);
				instLayout.setLayoutParams(layPrm);
			}
		}else{
			imgVwEnter.setEnabled(true);
			edtTxtUnit.setEnabled(true);
		}			
	}
	
	// Insert the y-axis scale values computed from the entered unit
	private void insertVerticalText(){
		// Nine labels, one per line of the 8-block grid from top to bottom. Label c is (8-c)*unit,
		// so a unit of 10 gives 80, 70 and so on down to 0.
		String[] textArray = new String[9];
		int xPos,textSize;
		Integer[][] frameShapeArray = new Integer[9][2];
		int unitVal = ViewHelper.parseEditTextInt(edtTxtUnit);
		int[] loopCount = {0, 1, 2, 3, 4, 5, 6, 7, 8};

		for(int c : loopCount){
			textArray[c] = String.valueOf((8-c)*unitVal);
			// Indents by digit count so the numbers line up on the right: below 10 gets 12dp,
			// below 100 gets 6dp, otherwise none. For example, 96 gets 6dp.
			xPos = (Integer.parseInt(textArray[c]) < 10) ? ResourceUtil.getDpAsPixelX(12) : (Integer.parseInt(textArray[c]) < 100) ? ResourceUtil.getDpAsPixelX(6) : 0;
			textSize = 12;
			frameShapeArray[c][0] = xPos;			
			frameShapeArray[c][1] = ViewHelper.integerOffsetDivide(textSize, loopCount[c]*BLOCK_SIZE);
		}
		
		// Id 101 lets resetScreen remove this label box from graphArea.
		canvasObj.addTextBox(ctx, graphArea, frameShapeArray, textArray, ctx.getResources().getColor(R.color.l05_textcolor), 16).setId(101);
	}
	
	//******************* Others *******************//
	
	// set touch area of bars
	private void initTouchArea(){
		initYPos = 8*BLOCK_SIZE;
		
		// SCNO3 places bars in adjacent pairs at blocks 1-2, 4-5, 7-8 and 10-11, with a gap
		// between teams. The other screens place one bar every two blocks.
		int[] xValLocation = (screenNo ==SCNO3) ?  new int[]{BLOCK_SIZE,2*BLOCK_SIZE,4*BLOCK_SIZE,5*BLOCK_SIZE,7*BLOCK_SIZE,8*BLOCK_SIZE,10*BLOCK_SIZE,11*BLOCK_SIZE}:new int[]{2*BLOCK_SIZE,4*BLOCK_SIZE,6*BLOCK_SIZE,8*BLOCK_SIZE,10*BLOCK_SIZE};
		
		barTouchArea = new int[xValLocation.length][2];
		for(int a=0; a<xValLocation.length; a++){
			barTouchArea[a][0] = xValLocation[a];
			// Every bar starts at the baseline, with zero height.
			barTouchArea[a][1] = initYPos;
		}
		String imgStr = (screenNo ==SCNO1) ? "t1_07_02" :(screenNo ==SCNO2) ? "t1_08_02" :"t1_10_02";
		imgVwHint.setImageBitmap(ResourceUtil.getPngBitmap(imgStr));
		// The hint image rests just above the baseline over the first bar, or over the second on
		// SCNO3, where imgVwHint2 covers the first.
		imgVwHint.setX((screenNo==SCNO3) ? xValLocation[1] : xValLocation[0]);
		imgVwHint.setY(initYPos-imgVwHint.getHeight()+ResourceUtil.getDpAsPixelX(6));
		if (screenNo ==SCNO3) {
			imgVwHint2.setImageBitmap(ResourceUtil.getPngBitmap("t1_08_02"));
			imgVwHint2.setX(xValLocation[0]);
			imgVwHint2.setY(initYPos-imgVwHint2.getHeight()+ResourceUtil.getDpAsPixelX(6));
		}
		
	}
	
	// find shape on touch screen
	private void findTouchShape(int touchX, int touchY){
			// The first touch on the canvas fades out the drag hints.
			if(txtVwHint.getVisibility() == View.VISIBLE){
			AppUtils.fadeView(txtVwHint, 1.0f, 0.0f, 300, 0);
			AppUtils.fadeView(imgVwHint, 1.0f, 0.0f, 300, 0);
			if (screenNo ==SCNO3) {
				AppUtils.fadeView(imgVwHint2, 1.0f, 0.0f, 300, 0);	
			}
		}
		// Cleared first so a touch that misses every bar starts no drag.
		selVwId = -1;
		if(barTouchArea != null){
			for(int row=0; row<barTouchArea.length; row++){
				// The first bar whose touch area is near the point wins, and the loop stops there.
				if(mathUtilObj.isNear(barTouchArea[row], touchX, touchY, BLOCK_SIZE, BLOCK_SIZE)){
					selVwId =1000+row;
					
					// The bottom corners sit at the baseline. The top corners are filled in on
					// ACTION_MOVE.
					shapeCoords[0][0] = barTouchArea[row][0];
					shapeCoords[0][1] = initYPos;
					shapeCoords[1][0] = barTouchArea[row][0]+BLOCK_SIZE;
					shapeCoords[1][1] = initYPos;
					break;
				}
			}
			// Marks are removed for every bar whose top is 0 or more, meaning any bar not already
			// graded correct. So only the marks of correct bars persist.
			for(int tableCount = 0; tableCount<barTouchArea.length; tableCount++)
			{
				//check if the drawn rectangle positve
				if(barTouchArea[tableCount][1] >=(0))
				{
					//remove the feedback mark of the bar if it exists
					if(findViewById(1500+tableCount) != null)
						canvasLayout.removeView(findViewById(1500+tableCount));
				}
			
			}
		}
	}
	
	// return layout params
   	private LinearLayout.LayoutParams returnLayoutParams(int textViewWidth, int leftMargin){
		// Fixed width, wrapped height, and only a left margin applied.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(textViewWidth, LayoutParams.WRAP_CONTENT);
		params.setMargins(leftMargin, 0, 0, 0);			
		return params;
	}
}
