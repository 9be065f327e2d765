/*
 * Runs one graph-drawing exercise in three variants chosen by screenNo: the learner types a Y-axis
 * unit on an on-screen keypad, then drags bars on a grid to show the table's values, then checks
 * them. The constructor finds the views, fills the table and axis labels, and starts the panel
 * animations. validateUnit must accept the unit before drawing is possible; on success it draws
 * the vertical scale, resets the bars through initTouchArea and enables the canvas and check
 * button. The touch listeners share state through barTouchArea, shapeCoords, selVwId and
 * cursorPos, and evaluateResponse compares barTouchArea against fixed expected tops. resetScreen
 * returns everything to the unit-entry step.
 */
package com.bradenor.dalbetro.interaction.g07.s01.l03.t02.sc19;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.store.AppUtils;
import app.ui.draw.LayoutViewFactory;
import app.ui.draw.DrawUtils;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;
import app.gdx.helpers.ViewHelper;

import com.bradenor.dalbetro.cbse.g08.s02.R;

/**
 * Inherits disposeAll from DisposableRelativeLayout, and the screen-destroy callback registered in
 * disposeMediaPlayer calls it.
 */
public class CustomView extends DisposableRelativeLayout
{
	public RelativeLayout rootContainer;
	
	/**
	 * Values of screenNo that pick the variant. SCNO1 and SCNO2 use the fruit table with four
	 * bars, and SCNO3 uses the cars table with eight bars drawn in pairs.
	 */
	public final int SCNO1 = 107;
	public final int SCNO2 = 108;
	public final int SCNO3 = 110;
	
	public Context ctx;
	public int screenNo;

	public ImageView imgVwCheck, imgVwBkSp, imgVwEnter, imgVwCloseInst, imgVwCloseAns, imgVwHint, imgVwHint2;

	public TextView[] keypadTxtVw;
	public TextView[][] txtVwTable;
	public TextView txtVwReset, txtVwShowAns, txtVwInst, txtVwHint;

	public EditText edtTxtUnit;
	public RelativeLayout showAnsLayout, overlayLayout, keypadLayout, graphArea, canvasLayout;
	public LinearLayout instLayout, bottomPanel;

	/**
	 * cursorPos is the caret index the keypad edits at. selVwId is 1000 plus the index of the bar
	 * being dragged, or -1 when the last touch hit no bar. endX and endY are the last touch
	 * position snapped down to the grid.
	 */
	public int cursorPos, selVwId, endX, endY;
	public int edtDefColor, highltColor;
	public int correctColor, incorrectColor, barColor1, barColor2;
	public String modStr;
	public boolean isShowAns, isValidateUnit;

	/**
	 * One row per bar holding its left x and its current top y in canvas pixels. The top starts at
	 * initYPos, which is zero height. evaluateResponse writes -2 * BLOCK_SIZE into the y of every
	 * bar it finds correct, and that marker keeps the tick on the bar and makes later checks count
	 * it correct.
	 */
	public int[][] barTouchArea;
	/**
	 * Corners of the bar polygon being dragged: the bottom-left and bottom-right corners on the
	 * baseline, then the top-right and top-left corners at the dragged height.
	 */
	public Integer[][] shapeCoords;
	/**
	 * Baseline y, the bottom of the eight-row grid. It is set in initTouchArea to 8 * BLOCK_SIZE.
	 */
	public int initYPos;
	
	public LayoutViewFactory canvasObj;
	public DrawUtils mathUtilObj;
	/**
	 * One grid cell in pixels. Every bar x, bar top and expected answer is a multiple of it.
	 */
	public final int BLOCK_SIZE = ResourceUtil.getDpAsPixelX(40);

	public CustomView(Context context, int screenNo)
	{
		super(context);
		LayoutInflater inflater=(LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);  
		// The inflated layout is added as a child, so findViewById on this view reaches every
		// widget the screen uses.
		rootContainer = (RelativeLayout)inflater.inflate(R.layout.cbse_g07_s01_l03_t02_sc18, null);
		this.addView(rootContainer);
		
		ResourceUtil.forceGcAndNotify();

		// ctx and screenNo are set before declareParams because it reads both to load colours,
		// pick bar colours and choose the audio.
		this.ctx = context;
		this.screenNo = screenNo;
		// Order matters here: initValues and animateScreen use fields that declareParams fills,
		// such as txtVwTable, barColor1 and imgVwCheck.
		declareParams();
		initValues();
		animateScreen();
		disposeMediaPlayer();
	}

	/***************************************************************************************
	 * FOLLOWING METHOD ANIMATES THE VIEWS ON THE SCREEN BY CALLING ANIMATION UTILITIES
	 **************************************************************************************/
	private void animateScreen()
	{
		AppUtils.slideFadeViewDp(findViewById(R.id.topPanel), 0f, 1f, 0, -90, 0, 0, 450, 500, false);
		AppUtils.slideFadeViewDp(findViewById(R.id.subPanel), 0f, 1f, 0, -60, 0, 0, 300, 1000, false);
		AppUtils.fadeView(findViewById(R.id.graphLayout), 0f, 1f, 500, 1500);

		AppUtils.fadeView(imgVwCheck, 0f, 1f, 500, 1500);
	}

	/***************************************************************************************
	 * FOLLOWING METHOD DECLARES MEMBER VARIABLES
	 **************************************************************************************/
	private void declareParams()
	{
		canvasObj = LayoutViewFactory.getInstance(ctx);
		mathUtilObj = DrawUtils.getInstance();
		
		// Table cell ids as five rows by three columns. Row 0 is the header and rows 1 to 4 hold
		// data. The third column is shown only on SCNO3.
		int[][] tempIdArr = {
				{R.id.textViewTable11, R.id.textViewTable12, R.id.textViewTable13}, 
				{R.id.textViewTable21, R.id.textViewTable22, R.id.textViewTable23}, 
				{R.id.textViewTable31, R.id.textViewTable32, R.id.textViewTable33}, 
				{R.id.textViewTable41, R.id.textViewTable42, R.id.textViewTable43}, 
				{R.id.textViewTable51, R.id.textViewTable52, R.id.textViewTable53}};
				
		bottomPanel = (LinearLayout)findViewById(R.id.bottomPanel);
		instLayout = (LinearLayout)findViewById(R.id.instLayout);
		keypadLayout = (RelativeLayout)findViewById(R.id.keypadLayout);
		showAnsLayout = (RelativeLayout)findViewById(R.id.showAnsLayout);
		graphArea = (RelativeLayout)findViewById(R.id.graphArea);
		canvasLayout = (RelativeLayout)findViewById(R.id.canvasLayout);				
		overlayLayout = (RelativeLayout)findViewById(R.id.overlayLayout);
		
		txtVwTable = new TextView[tempIdArr.length][3];
		for(int i = 0; i < tempIdArr.length; i++)
		{
			txtVwTable[i][0] = (TextView)findViewById(tempIdArr[i][0]);
			txtVwTable[i][1] = (TextView)findViewById(tempIdArr[i][1]);
			txtVwTable[i][2] = (TextView)findViewById(tempIdArr[i][2]);
		}
		

		// Key i holds digit i. Digit keys insert their own text, so the order of the ids only has
		// to match the layout.
		int[] keyId = 
			{R.id.textViewKey0, R.id.textViewKey1, R.id.textViewKey2, R.id.textViewKey3, R.id.textViewKey4, 
				R.id.textViewKey5, R.id.textViewKey6, R.id.textViewKey7, R.id.textViewKey8, R.id.textViewKey9};
		keypadTxtVw = new TextView[keyId.length];

		for(int i = 0; i < keyId.length; i++)
		{
			keypadTxtVw[i] = (TextView)findViewById(keyId[i]);
			// Digit keys, backspace and enter share KeypadTouchListener, which tells them apart by
			// view id.
			keypadTxtVw[i].setOnTouchListener(new KeypadTouchListener());
		}

		imgVwCheck = (ImageView)findViewById(R.id.imageViewCheck);
		imgVwCloseInst = (ImageView)findViewById(R.id.imageViewCloseInst);
		imgVwBkSp = (ImageView)findViewById(R.id.imageViewBckSp);
		imgVwEnter = (ImageView)findViewById(R.id.imageViewEnter);
		imgVwCloseAns = (ImageView)findViewById(R.id.imageViewCloseAns);
		imgVwHint = (ImageView)findViewById(R.id.imageViewHint);
		imgVwHint2 = (ImageView)findViewById(R.id.imageViewHint2);

		txtVwReset = (TextView)findViewById(R.id.textViewReset);
		txtVwShowAns = (TextView)findViewById(R.id.textViewShowAns);		
		txtVwInst = (TextView)findViewById(R.id.textViewInst);
		txtVwHint = (TextView)findViewById(R.id.textViewHint);
			
		edtTxtUnit = (EditText)findViewById(R.id.editTextUnit);
		
		edtDefColor = ctx.getResources().getColor(R.color.l05_edtcolor);		
		highltColor = ctx.getResources().getColor(R.color.l03_hlcolor);
		correctColor = ctx.getResources().getColor(R.color.l05_correct);
		incorrectColor = ctx.getResources().getColor(R.color.l05_incorrect);
		// On SCNO1 the first series uses l05_barcolor1, and on other screens it uses
		// l05_barcolor2. barColor2 colours only the second series of SCNO3.
		barColor1 = screenNo == SCNO1 ? ctx.getResources().getColor(R.color.l05_barcolor1) : ctx.getResources().getColor(R.color.l05_barcolor2);
		barColor2 = ctx.getResources().getColor(R.color.l05_barcolor3);
		
		canvasLayout.setOnTouchListener(new canvasTouchListener());
		
		// Assigning ToolsListener to required views
		imgVwCheck.setOnTouchListener(new ToolsTouchListener());
		txtVwReset.setOnTouchListener(new ToolsTouchListener());
		txtVwShowAns.setOnTouchListener(new ToolsTouchListener());
		imgVwCloseInst.setOnTouchListener(new ToolsTouchListener());
		imgVwCloseAns.setOnTouchListener(new ToolsTouchListener());
		
		overlayLayout.setOnTouchListener(new ToolsTouchListener());

		imgVwBkSp.setOnTouchListener(new KeypadTouchListener());
		imgVwEnter.setOnTouchListener(new KeypadTouchListener());

		edtTxtUnit.setOnTouchListener(new EditTextTouchListener());
		
		// A disabled view does not pass touches to its OnTouchListener. Drawing and checking
		// therefore stay off until validateUnit accepts a unit.
		canvasLayout.setEnabled(false);
		edtTxtUnit.setLongClickable(false);
		imgVwCheck.setEnabled(false);
		
		// The boxed Integer slots stay null until findTouchShape fills the base corners.
		shapeCoords = new Integer[4][2];
		isShowAns = isValidateUnit = false;

		mathUtilObj.setStrokedBackground(txtVwReset, Color.TRANSPARENT, highltColor, 1, 16.0f);
		mathUtilObj.setStrokedBackground(txtVwShowAns, Color.TRANSPARENT, highltColor, 1, 16.0f);
		mathUtilObj.setStrokedBackground(edtTxtUnit, Color.WHITE, edtDefColor, 2, 4.0f);
		mathUtilObj.setRoundedBackground(txtVwHint, ctx.getResources().getColor(R.color.l05_textcolor), 4.0f);
		
		// SCNO3 plays its own narration, and the other two screens share one clip.
		String audFile = screenNo == SCNO3 ? "cbse_g07_s01_l03_t03_sc18" : "cbse_g07_s01_l03_t02_sc07";
		ResourceUtil.playAudio(audFile);
	}
	
	/***************************************************************************************
	 * FOLLOWING METHOD RELEASES MEDIAPLAYER WHEN SCREEN IS DESTROYED
	 **************************************************************************************/
	private void disposeMediaPlayer()
	{
		// On destroy, the views are disposed first and then the shared media player is released.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			
			@Override
			public void onScreenDestroy() {
				CustomView.this.disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});	
	}
	
	/**
	 * Picks the expected top y of each bar from the screen and the entered unit, then marks each
	 * bar with a tick or a cross. With unit 10 on SCNO1, the values 80, 40, 60 and 20 are 8, 4, 6
	 * and 2 cells tall. Measured down from the baseline at 8 cells, their tops are 0, 4, 2 and 6
	 * blocks. With unit 20 the tops become 4, 6, 5 and 7 blocks.
	 */
	private void evaluateResponse()
	{
		int[] solArr = null;
		if(screenNo == SCNO1)
		{
			if(ViewHelper.equalsEditTextString(edtTxtUnit, "10"))
				solArr = new int[]{0, BLOCK_SIZE * 4, BLOCK_SIZE * 2, BLOCK_SIZE * 6};
			else
				solArr = new int[]{BLOCK_SIZE * 4, BLOCK_SIZE * 6, BLOCK_SIZE * 5, BLOCK_SIZE * 7};
		}
		else if(screenNo == SCNO2)
			solArr = new int[]{BLOCK_SIZE * 3, BLOCK_SIZE * 2, BLOCK_SIZE * 5, BLOCK_SIZE * 5};
		else if(screenNo == SCNO3)
			solArr = new int[]{BLOCK_SIZE * 6, BLOCK_SIZE * 6, BLOCK_SIZE * 4, BLOCK_SIZE * 6, BLOCK_SIZE * 5, BLOCK_SIZE * 3, BLOCK_SIZE * 3, BLOCK_SIZE * 2};

		boolean isWrong = false;

		for(int i = 0; i < solArr.length; i++)
		{
			String tickMarkImg = null; 
			// A bar passes if its top equals the expected y, or if it already carries the marker
			// from an earlier correct check.
			if(barTouchArea[i][1] == solArr[i] || (barTouchArea[i][1] <= -BLOCK_SIZE))
			{
				tickMarkImg = "t1_11_03";
				// Marks the bar as correct so later checks and findTouchShape leave it and its
				// tick alone.
				barTouchArea[i][1] = -2 * BLOCK_SIZE;
			}
			else
			{
				tickMarkImg = "t1_11_04";
				isWrong = true;
			}

			ImageView bar = new ImageView(ctx);
			bar.setImageBitmap(ResourceUtil.getPngBitmap(tickMarkImg));
			bar.setX(barTouchArea[i][0]);

			// The tick normally sits one block above the bar top. If that is negative, it goes to
			// the top edge when the expected top is 0, and otherwise one block above the expected
			// top. For example, a marked bar with expected top 4 blocks has posY = -3 blocks, so
			// its tick lands at 3 blocks, the same place as in the first check.
			float posY = barTouchArea[i][1] - BLOCK_SIZE;
			posY = posY < 0 && solArr[i] == 0 ? solArr[i] : posY < 0 && solArr[i] != 0 ? solArr[i] - BLOCK_SIZE : posY;
			bar.setY(posY);
			// Tick ids are 1500 plus the bar index so that findTouchShape can find and remove
			// them. Bar polygons use 1000 plus the index.
			bar.setId(i + 1500);

			canvasLayout.addView(bar, new RelativeLayout.LayoutParams(ResourceUtil.getDpAsPixelX(40), ResourceUtil.getDpAsPixelX(40)));
		}

		int panelColor = isWrong ? incorrectColor : correctColor;
		bottomPanel.setBackgroundColor(panelColor);
		txtVwInst.setText(isWrong ? ctx.getString(R.string.l05_incorrect_text) : ctx.getString(R.string.l05_correct_text));
		imgVwCloseInst.setVisibility(isWrong ? View.VISIBLE : View.GONE);
		AppUtils.fadeView(overlayLayout, 0f, 1f, 300, 0);
		
		
		AppUtils.slideFadeViewDp(instLayout, 0f, 1f, 0, 50, 0, 0, 300, 0, false);
		// The canvas stays enabled only after a wrong answer, so the learner can redraw the bars.
		canvasLayout.setEnabled(isWrong);
		
		// Result messages dock at the bottom. The wrong-unit message in validateUnit docks
		// instLayout at the top instead.
		RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		param.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		instLayout.setLayoutParams(param);

		findViewById(R.id.ImageViewShadowUp).setVisibility(View.VISIBLE);
		findViewById(R.id.ImageViewShadowDown).setVisibility(View.GONE);
	}	
	
	/*******************************************************************************************************
	 * This method hides the hint, checks which bar the user touched and stores its base coordinates
	 *  in an array. This array is used to draw the bar till the user lifts his finger from the screen.
	 *  Tick marks of bars not yet answered correctly are removed.
	 ******************************************************************************************************/
	private void findTouchShape(int posX, int posY)
	{
		// Hides the hints the first time the canvas is touched after they are shown.
		if(txtVwHint.getVisibility() == View.VISIBLE)
		{
			AppUtils.fadeView(txtVwHint, 1f, 0f, 300, 0);
			AppUtils.fadeView(imgVwHint, 1f, 0f, 300, 0);
			if(screenNo == SCNO3)
				AppUtils.fadeView(imgVwHint2, 1f, 0f, 300, 0);
		}

		// Reset first so that a touch that misses every bar leaves the move handler doing nothing.
		selVwId = -1;

		if(barTouchArea != null)
		{
			for(int i = 0; i < barTouchArea.length; i++)
			{
				// Takes the first bar whose stored corner is within one block of the touch.
				// Because marked-correct bars store an off-canvas y, a touch near them depends on
				// how isNear measures distance.
				if(mathUtilObj.isNear(barTouchArea[i], posX, posY, BLOCK_SIZE, BLOCK_SIZE))
				{
					selVwId = 1000 + i;

					// Base corners are always on the baseline, whatever height the bar had before,
					// so a drag redraws the bar from the bottom.
					shapeCoords[0][0] = barTouchArea[i][0];
					shapeCoords[0][1] = initYPos;

					shapeCoords[1][0] = barTouchArea[i][0] + BLOCK_SIZE;
					shapeCoords[1][1] = initYPos;

					break;
				}
			}

			// Runs on every down touch, hit or miss. It removes the ticks and crosses of bars
			// whose y is not the correct marker, so only confirmed ticks remain.
			for(int i = 0; i < barTouchArea.length; i++)
				if(barTouchArea[i][1] >= 0 && findViewById(i + 1500) != null)
					canvasLayout.removeView(findViewById(i + 1500));
		}
	}	
	
	/**
	 * Builds the answer panel: it resizes the table, snapshots the current table view into an
	 * image and loads the graph image for the screen. The caller runs it only while isShowAns is
	 * false, so it builds once.
	 */
	private void generateShowAns()
	{
		isShowAns = true;
		canvasLayout.setEnabled(false);

		RelativeLayout showAnsTable = (RelativeLayout)findViewById(R.id.showAnsTable);
		// Panel sizes are in dp. The wider panel fits the two-series table and graph on SCNO3.
		int showAnsWidth = screenNo == SCNO3 ? 960 : 770;
		RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(ResourceUtil.getDpAsPixelX(showAnsWidth), ResourceUtil.getDpAsPixelX(540));
		param.addRule(RelativeLayout.CENTER_IN_PARENT);
		showAnsTable.setLayoutParams(param);

		ImageView ivTable = (ImageView)findViewById(R.id.ivTableShowAns);
		ImageView ivGraph1 = (ImageView)findViewById(R.id.ivGraphShowAns);
		mathUtilObj.copyViewToImage(findViewById(R.id.tableLayout), ivTable);
		
		param = ViewHelper.createRelativeLayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.CENTER_VERTICAL);
		param.setMargins(ResourceUtil.getDpAsPixelX(screenNo == SCNO3 ? 25 : 40), 0, 0, 0);
		ivTable.setLayoutParams(param);

		// Source image size in dp, scaled to the device through scaleAll before it is used as the
		// view size.
		int[] srcDim = screenNo == SCNO3 ? new int[]{592, 430} : new int[]{420, 394};
		srcDim = mathUtilObj.scaleAll(srcDim);
		String imgStr = screenNo == SCNO1 ? "t1_07_01" : screenNo == SCNO2 ? "t1_08_01" : "t2_19";
		
		ivGraph1.setImageBitmap(ResourceUtil.getPngBitmap(imgStr));

		param = new RelativeLayout.LayoutParams(srcDim[0], srcDim[1]);
		param.setMargins(ResourceUtil.getDpAsPixelX(screenNo == SCNO3 ? 348 : 300), ResourceUtil.getDpAsPixelX(64), 0, 0);
		ivGraph1.setLayoutParams(param);

		TextView txtVwLabel = (TextView)findViewById(R.id.textViewShowAnsUnit);
		if(screenNo != SCNO3)
			txtVwLabel.setText("One unit on Y-axis = 10 children");
		else
		{
			txtVwLabel.setText(Html.fromHtml("One unit on Y-axis = 12 thousand cars"));
			txtVwLabel.setX(ResourceUtil.getDpAsPixelX(38));
		}
	}
	
	/**
	 * Puts every bar back at zero height and places the hint images. On SCNO3 the bars form four
	 * adjacent pairs at 1-2, 4-5, 7-8 and 10-11 blocks, which leaves a one-block gap between
	 * years. The other screens use single bars at 2, 4, 6 and 8 blocks.
	 */
	private void initTouchArea()
	{
		initYPos = BLOCK_SIZE * 8;

		int[] barXPos = screenNo == SCNO3 ? new int[]{BLOCK_SIZE * 1, BLOCK_SIZE * 2, BLOCK_SIZE * 4, BLOCK_SIZE * 5, BLOCK_SIZE * 7, BLOCK_SIZE * 8, BLOCK_SIZE * 10, BLOCK_SIZE * 11} : 
			new int[]{BLOCK_SIZE * 2, BLOCK_SIZE * 4, BLOCK_SIZE * 6, BLOCK_SIZE * 8};

		barTouchArea = new int[barXPos.length][2];

		for(int i = 0; i < barXPos.length; i++)
		{
			barTouchArea[i][0] = barXPos[i];
			barTouchArea[i][1] = initYPos;
		}
		
		String hintText = screenNo == SCNO1 ? "t1_07_02" : screenNo == SCNO2 ? "t1_08_02" : "t1_10_02";
		imgVwHint.setImageBitmap(ResourceUtil.getPngBitmap(hintText));
		// The hint's bottom edge ends 6dp below the baseline. It sits over the first bar, or over
		// the second bar on SCNO3, where imgVwHint2 covers the first.
		imgVwHint.setX(screenNo == SCNO3 ? barXPos[1] : barXPos[0]);
		imgVwHint.setY(initYPos - imgVwHint.getHeight() + ResourceUtil.getDpAsPixelX(6));
		
		if(screenNo == SCNO3)
		{
			imgVwHint2.setImageBitmap(ResourceUtil.getPngBitmap("t1_08_02"));
			imgVwHint2.setX(barXPos[0]);
			imgVwHint2.setY(initYPos - imgVwHint2.getHeight() + ResourceUtil.getDpAsPixelX(6));
		}
	}
	
	/**
	 * Index 0 of each array is the column header and indexes 1 to 4 are the rows. speedStr fills
	 * the second column, and splitStr fills the third column only on SCNO3.
	 */
	private void initValues()
	{
		// Initializing the labels for the x-axis and the first table column
		String[] strArr = screenNo == SCNO3 ? new String[]{"Years", "2013", "2014", "2015", "2016"} : 
			new String[]{"Fruit", "Apple", "Grapes", "Strawberry", "Pineapple"};
		
		String[] speedStr;
		if(screenNo == SCNO1)
			speedStr = new String[]{"Class 7", "80", "40", "60", "20"};
		else if(screenNo == SCNO2)
			speedStr = new String[]{"Class 8", "50", "60", "30", "30"};
		else
			speedStr = new String[]{"Hatchback", "24", "48", "36", "60"};
		
		String[] splitStr = new String[]{"Sedan", "24", "24", "60", "72"};
		
		int[] xValId = {R.id.textViewXVal1, R.id.textViewXVal2, R.id.textViewXVal3, R.id.textViewXVal4};
		TextView[] txtVwXVal = new TextView[xValId.length];

		for(int i = 0; i < txtVwXVal.length; i++)
		{
			txtVwXVal[i] = (TextView)findViewById(xValId[i]);
			txtVwXVal[i].setText(strArr[i+1]);
			
			// On the four-bar screens each label is 2 blocks wide, with left margins of B/2, 0,
			// B/6 and B/6. On SCNO3 the widths are 2, 2, 2 and 3 blocks, with margins of 0, B, B
			// and B/2.
			if(screenNo != SCNO3)
				txtVwXVal[i].setLayoutParams(returnLayoutParams(BLOCK_SIZE * 2, i == 0 ? BLOCK_SIZE / 2 : i == 1 ? 0 : BLOCK_SIZE / 6));
			else
				txtVwXVal[i].setLayoutParams(returnLayoutParams(i == 3 ? BLOCK_SIZE * 3 : BLOCK_SIZE * 2, i == 0 ? 0 : i == 3 ? BLOCK_SIZE / 2 : BLOCK_SIZE));
			
			ResourceUtil.setScaledTextSize(txtVwXVal[i], 16);
		}
		
		RelativeLayout.LayoutParams param = 
				ViewHelper.createRelativeLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, RelativeLayout.ALIGN_PARENT_RIGHT);
			param.setMargins(0, ResourceUtil.getDpAsPixelX(12), ResourceUtil.getDpAsPixelX(screenNo == SCNO3 ? 42 : 24), 0);
			findViewById(R.id.dimensLayout).setLayoutParams(param);

		ImageView ivDimen1 = (ImageView)findViewById(R.id.imageViewDimen1);
		ImageView ivDimen2 = (ImageView)findViewById(R.id.imageViewDimen2);
		TextView txtVwDimen1 = (TextView)findViewById(R.id.textViewDimen1);
		TextView txtVwDimen2 = (TextView)findViewById(R.id.textViewDimen2);

		ivDimen1.setBackgroundColor(barColor1);
		ivDimen2.setBackgroundColor(barColor2);

		String txtSpeed = screenNo == SCNO1 ? "Class 7" : screenNo == SCNO2 ? "Class 8" : "Hatchback";
		txtVwDimen1.setText(txtSpeed);
		txtVwDimen2.setText(splitStr[0]);
		
		// The second legend entry and the third column exist only for the two-series screen. The
		// legend items keep their space because they are INVISIBLE rather than GONE.
		if(screenNo != SCNO3)
		{
			findViewById(R.id.column3).setVisibility(View.GONE);
			ivDimen2.setVisibility(View.INVISIBLE);
			txtVwDimen2.setVisibility(View.INVISIBLE);
		}

		int col1Layout = screenNo == SCNO3 ? 124 : 102;
		LinearLayout.LayoutParams parms = new LinearLayout.LayoutParams(ResourceUtil.getDpAsPixelX(col1Layout), LayoutParams.WRAP_CONTENT);
		findViewById(R.id.column1).setLayoutParams(parms);

		TextView txtVwUnit = (TextView)findViewById(R.id.textViewUnit);
		txtVwUnit = (TextView)ViewHelper.setHtmlTextAndFindView(screenNo == SCNO3 ? "thousand cars" : "children", txtVwUnit, this, R.id.textViewUnitX);
		txtVwUnit.setText(screenNo == SCNO3 ? "Years" : "Favourite fruits");

		txtVwUnit = (TextView)findViewById(R.id.textViewUnitY);
		txtVwUnit = (TextView)ViewHelper.setHtmlTextAndFindView(screenNo == SCNO3 ? "Number of units sold (in thousands)" : "Number of children", txtVwUnit, 
				this, R.id.textViewUnitY);
		txtVwUnit.setX(-ResourceUtil.getDpAsPixelX(screenNo == SCNO3 ? 105 : 48));
		
		//Text modifications for Table tool Header and background color
		if(screenNo == SCNO3)
		{
			txtVwTable[0][1].setBackgroundColor(barColor1);
			txtVwTable[0][2].setBackgroundColor(barColor2);
			((TextView)findViewById(R.id.textViewQues)).setText(ctx.getString(R.string.l05_t1sc10_header));
			((TextView)findViewById(R.id.textViewStep)).setText(ctx.getString(R.string.l05_t1sc10_subheader));
		}
		
		// Looping to initialize the Table values from the arrays created above!
		for(int i = 0; i < txtVwTable.length; i++)
		{
			// Table values go through Html.fromHtml, so any markup in the strings is rendered.
			txtVwTable[i][0].setText(strArr[i]);
			txtVwTable[i][1].setText(Html.fromHtml(speedStr[i]));
			if(screenNo == SCNO3)
				txtVwTable[i][2].setText(Html.fromHtml(splitStr[i]));
		}

		int[] lineBound = screenNo == SCNO3 ? new int[]{9, 11} : new int[]{9, 9};
		// The grid is 11 by 8 blocks, matching the eight-row baseline that initYPos and the canvas
		// move handler use.
		RelativeLayout.LayoutParams gridParams = new RelativeLayout.LayoutParams(BLOCK_SIZE * 11 + 1, BLOCK_SIZE * 8 + 1);
		gridParams.setMargins(BLOCK_SIZE - 1, ResourceUtil.getDpAsPixelX(6), 0, 0);

		RelativeLayout vwGrids = (RelativeLayout)findViewById(R.id.gridLayout);
		vwGrids.setLayoutParams(gridParams);
		canvasObj.addSizedCircle(ctx, vwGrids, 128, BLOCK_SIZE, lineBound);		
		// Focus starts in the unit field so the keypad edits it right away.
		edtTxtUnit.requestFocus();
	}
	
	// Method to insert the vertical numeral scale on the graph
	private void insertVerticalText()
	{
		// Draws nine scale labels, one per grid line, from 8 times the unit at the top down to 0
		// at the baseline. For example, unit 10 gives 80, 70, and so on down to 0. Labels below 10
		// are shifted right by 12dp and labels below 100 by 6dp. It is called only after
		// validateUnit has accepted a numeric unit.
		String[] vertStr = new String[9];
		Integer[][] vertGraphLbl = new Integer[9][2];

		int divNo = ViewHelper.parseEditTextInt(edtTxtUnit);

		for(int i = 0; i < 9; i++)
		{
			vertStr[i] = String.valueOf((8 - i) * divNo);  // scale values from the entered unit
			vertGraphLbl[i][0] = Integer.parseInt(vertStr[i]) < 10 ? ResourceUtil.getDpAsPixelX(12) : 
								 Integer.parseInt(vertStr[i]) < 100 ? ResourceUtil.getDpAsPixelX(6) : 0;
			vertGraphLbl[i][1] = ViewHelper.getDpPlusOffset(12, i * BLOCK_SIZE);
		}

		View vertTxtView = canvasObj.addTextBox(ctx, graphArea, vertGraphLbl, vertStr, ctx.getResources().getColor(R.color.l05_textcolor), 16);
		// Id 101 lets resetScreen remove the scale before a new unit is entered.
		vertTxtView.setId(101);
	}
	
	// Following method resets the Edittext in case user has clicked the close button or the reset button
	private void resetEditText()
	{
		// Clearing the text also returns the caret to index 0, so cursorPos and modStr are reset
		// with it.
		edtTxtUnit.setText("");
		edtTxtUnit.setEnabled(true);
		edtTxtUnit.requestFocus();
		imgVwEnter.setEnabled(true);
		cursorPos = 0;
		modStr = "";

		mathUtilObj.setStrokedBackground(edtTxtUnit, Color.WHITE, edtDefColor, 2, 4.0f);
	}
	
	// A comman method to reset the screen to initial position
	private void resetScreen()
	{
		// Returns to the unit-entry step: it shows the overlay and keypad, hides the message and
		// hints, and clears the bars, ticks and scale.
		if(overlayLayout.getVisibility() == View.INVISIBLE)
			AppUtils.fadeView(overlayLayout, 0f, 1f, 500, 0);
		
		AppUtils.fadeView(keypadLayout, 0f, 1f, 500, 0);
		
		if(instLayout.getVisibility() == View.VISIBLE)
			AppUtils.slideFadeViewDp(instLayout, 1f, 0f, 0, 0, 0, isValidateUnit ? 50 : -50, 300, 0, false);
		
		if(imgVwHint.getVisibility() == View.VISIBLE)
		{
			AppUtils.fadeView(imgVwHint, 1f, 0f, 300, 0);
			AppUtils.fadeView(txtVwHint, 1f, 0f, 500, 0);
			if(screenNo == SCNO3) AppUtils.fadeView(imgVwHint2, 1f, 0f, 500, 0);
		}

		isValidateUnit = false;

		imgVwCheck.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_17"));
		imgVwCheck.setEnabled(false);	
		imgVwCloseInst.setVisibility(View.VISIBLE);
		imgVwCloseInst.setEnabled(true);
		
		// Removes the bar polygons and ticks. initTouchArea then sets every bar back to the
		// baseline so the stored heights match the empty canvas.
		canvasLayout.removeAllViews();
		canvasLayout.setEnabled(false);
		
		graphArea.removeView(findViewById(101));
		
		initTouchArea();
		resetEditText();
	}
	
	private LinearLayout.LayoutParams returnLayoutParams(int layoutWidth, int leftPosition)
	{
		LinearLayout.LayoutParams parms = new LinearLayout.LayoutParams(layoutWidth, LayoutParams.WRAP_CONTENT);
		parms.setMargins(leftPosition, 0, 0, 0);
		return parms;
	}
	
	/**
	 * Input is locked while the entry is judged. An empty entry just unlocks it again with no
	 * feedback.
	 */
	private void validateUnit()
	{
		edtTxtUnit.setEnabled(false);
		imgVwCloseInst.setEnabled(true);
		imgVwEnter.setEnabled(false);

		String userStr = edtTxtUnit.getText().toString();

		if(!userStr.equals(""))
		{
			// "12" is accepted on the third screen and "10" on the first two. "20" is also accepted
			// on the first screen, and evaluateResponse picks its expected tops based on which of
			// the two was entered.
			if(userStr.equals(screenNo == SCNO3 ? "12" : "10") || (screenNo == SCNO1 && userStr.equals("20")))
			{
				AppUtils.fadeView(overlayLayout, 1f, 0f, 500, 0);
				AppUtils.fadeView(keypadLayout, 1f, 0f, 500, 0);

				if(txtVwHint.getVisibility() == View.INVISIBLE)
				{
					AppUtils.fadeView(txtVwHint, 0f, 1f, 300, 300);
					AppUtils.fadeView(imgVwHint, 0f, 1f, 300, 300);
					if(screenNo == SCNO3) AppUtils.fadeView(imgVwHint2, 0f, 1f, 300, 300);
				}

				imgVwCheck.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_18"));
				imgVwCheck.setEnabled(true);
				
				insertVerticalText();
				// The bars are reset only on acceptance, so a unit change always starts from an
				// empty graph.
				initTouchArea();
				canvasLayout.setEnabled(true);
				isValidateUnit = true;
			}
			else
			{
				// Wrong unit: the message docks at the top, the field gets the feedback border and
				// the keypad hides. Pressing close then restores entry through resetEditText.
				int feedBackClr = ctx.getResources().getColor(R.color.l05_feedback);					
				txtVwInst.setText(ctx.getString(R.string.l05_t1sc03_inst));
				
				bottomPanel.setBackgroundColor(feedBackClr);
				AppUtils.slideFadeViewDp(instLayout, 0f, 1f, 0, -50, 0, 0, 300, 0, false);
				AppUtils.fadeView(keypadLayout, 1f, 0f, 300, 0);				
				mathUtilObj.setStrokedBackground(edtTxtUnit, Color.WHITE, feedBackClr, 2, 4.0f);
				
				ViewHelper.setVisibilityAndChildVisibility(imgVwCloseInst, View.VISIBLE, this, R.id.ImageViewShadowUp, View.GONE);
				findViewById(R.id.ImageViewShadowDown).setVisibility(View.VISIBLE);
				
				RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
				param.addRule(RelativeLayout.ALIGN_PARENT_TOP);
				instLayout.setLayoutParams(param);
			}
		}
		else
		{			
			imgVwEnter.setEnabled(true); 
			edtTxtUnit.setEnabled(true);
		}
	}
	
	/*******************************************************************************************************
	 * FOLLOWING LISTENER HANDLES THE TOUCHES ON THE CANVAS LAYOUT TO DRAW THE BARS
	 ******************************************************************************************************/
	class canvasTouchListener implements OnTouchListener
	{
		/**
		 * On a down touch it selects a bar. On each move it redraws that bar with its top snapped
		 * down to a grid line.
		 */
		@Override
		public boolean onTouch(View view, MotionEvent event)
		{
			if(event.getAction() == MotionEvent.ACTION_DOWN)
				findTouchShape((int)event.getX(), (int)event.getY());
			else if(event.getAction() == MotionEvent.ACTION_MOVE && selVwId != -1)
			{
				// The remainder snaps to the block below. With a block of 40px, y = 130 gives 120.
				endX = (int)event.getX() - ((int)event.getX() % BLOCK_SIZE);
				endY = (int)event.getY() - ((int)event.getY() % BLOCK_SIZE);

				// The previous polygon for this bar is removed first so that each move leaves
				// exactly one polygon per bar.
				canvasLayout.removeView(findViewById(selVwId));
				// Touches above the canvas give 0 or a negative multiple of the block, and the
				// clamp pins the top to the top grid line.
				if(endY < 0) endY = 0;

				// Any height below the baseline is drawn. At or below the baseline the bar is
				// stored as zero height, and since the old polygon is already removed, nothing is
				// shown.
				if(endY < BLOCK_SIZE * 8)
				{
					shapeCoords[2][0] = shapeCoords[1][0];
					shapeCoords[2][1] = endY;

					shapeCoords[3][0] = shapeCoords[0][0];
					shapeCoords[3][1] = endY;

					barTouchArea[selVwId - 1000][1] = endY;

					// On SCNO3, odd indexes are the second bar of each pair and use the second
					// series colour.
					int color = screenNo == SCNO3 && selVwId % 2 != 0 ? barColor2 : barColor1;
					canvasObj.addPolygonStyled(ctx, canvasLayout, shapeCoords, color, color, 255).setId(selVwId);
				}
				else	barTouchArea[selVwId - 1000][1] = BLOCK_SIZE * 8;
			}

			return true;
		}
	}
	
	/****************************************************************************************
	 * The following listener deals with the edit Text by  not letting the soft keypad of the
	 * device appear whenever user touches the edit text and making background color white and making visible another keypad of user defined!
	 * Also the current position of cursor is saved by this listener 
	 *****************************************************************************************/
	class EditTextTouchListener implements OnTouchListener
	{
		/**
		 * On down it hides the system keyboard and highlights the field. On up it moves the caret
		 * to the touched character and shows the custom keypad.
		 */
		@Override
		public boolean onTouch(View v, MotionEvent event)
		{
			switch(event.getAction())
			{
			//Hiding the default keypad and changing the background to white
			case MotionEvent.ACTION_DOWN:
				v.requestFocus();
				InputMethodManager imm = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
				mathUtilObj.setStrokedBackground(v, Color.WHITE, highltColor, 2, 4.0f);
				break;
				
				//Saving current cursor position as it is required for deletion of a particular char or addition of preferred char at preferred position
			case MotionEvent.ACTION_UP:
				mathUtilObj.setStrokedBackground(v, Color.WHITE, edtDefColor, 2, 4.0f);
				cursorPos = ((EditText) v).getOffsetForPosition(event.getX(), event.getY());
				((EditText) v).setSelection(cursorPos);

				// setting the visibility for keypad
				if(keypadLayout.getVisibility() == View.INVISIBLE)
					AppUtils.fadeView(keypadLayout, 0f, 1f, 300, 0);

				modStr = edtTxtUnit.getText().toString();
				imgVwEnter.setEnabled(true);
				break;
			}

			return true;
		}	
	}

	/****************************************************************************************
	 * The following listener listens to the keypad and either adds or deletes values as and when appropriate button clicked!
	 *****************************************************************************************/
	class KeypadTouchListener implements OnTouchListener
	{
		@Override
		public boolean onTouch(View view, MotionEvent event)
		{
			// Each button swaps to a pressed image on down and a normal image on up, except enter,
			// whose up image is set before it returns early.
			if(event.getAction() == MotionEvent.ACTION_DOWN)
			{
				String imgStr = view == imgVwEnter ? "t1_03_41" : view == imgVwBkSp ? "t1_03_35" : "t1_03_39"; 
				view.setBackground(new BitmapDrawable(ctx.getResources(), ResourceUtil.getPngBitmap(imgStr)));
			}
			else if(event.getAction() == MotionEvent.ACTION_UP)
			{
				switch(view.getId())
				{
				case R.id.imageViewBckSp:
					view.setBackground(new BitmapDrawable(ctx.getResources(), ResourceUtil.getPngBitmap("t1_03_34")));
					// deleteCharAt returns the new caret index, which the next key press uses.
					cursorPos = mathUtilObj.deleteCharAt(edtTxtUnit, cursorPos);
					break;

				case R.id.imageViewEnter:
					view.setBackground(new BitmapDrawable(ctx.getResources(), ResourceUtil.getPngBitmap("t1_03_40")));
					validateUnit();
					// Returns before modStr is updated, because validateUnit does not change the
					// text.
					return true;

				default:
					view.setBackground(new BitmapDrawable(ctx.getResources(), ResourceUtil.getPngBitmap("t1_03_38")));
					String currentVal = edtTxtUnit.getText().toString();
					// Entries are capped at 3 characters, or 4 if they contain a point. For
					// example, once "120" is entered, more digits are ignored.
					int limitDec = currentVal.contains(".") ? 4 : 3;
					if(currentVal.length() >= limitDec)
						return true;					
					
					cursorPos = mathUtilObj.insertTextAt(edtTxtUnit, ((TextView)view).getText().toString(), cursorPos);
				}

				modStr = edtTxtUnit.getText().toString();
			}

			return true;
		}
	}

	/****************************************************************************************
	 * The following is a listener for the tools used on the screen!
	 *****************************************************************************************/
	class ToolsTouchListener implements OnTouchListener
	{
		@Override
		public boolean onTouch(View v, MotionEvent event)
		{
			// On down it shows pressed images. Reset and Show Answer share a branch, so the answer
			// panel is built on the first down touch of either one.
			if(event.getAction() == MotionEvent.ACTION_DOWN)
			{
				switch(v.getId())
				{
				case R.id.imageViewCloseInst:
					imgVwCloseInst.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_29"));
					break;

				case R.id.imageViewCheck:
					imgVwCheck.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_19"));
					break;

				case R.id.imageViewCloseAns:
					imgVwCloseAns.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_31"));
					break;

				case R.id.textViewReset:
				case R.id.textViewShowAns:
					mathUtilObj.setStrokedBackground(v, Color.TRANSPARENT, highltColor, 2, 16.0f);
					if(!isShowAns)  generateShowAns();
				}
				return true;

			}
			else if(event.getAction() == MotionEvent.ACTION_UP)
			{
				switch(v.getId())
				{
				case R.id.imageViewCloseInst:
					imgVwCloseInst.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_28"));
					// Before the unit is accepted, closing the message returns to unit entry with
					// an empty field. After that, it closes a result message and enables the check
					// button again.
					if(!isValidateUnit)
					{
						AppUtils.slideFadeViewDp(instLayout, 1f, 0f, 0, 0, 0, -50, 300, 0, false);
						
						//Setting the visibility for keypad!
						AppUtils.fadeView(keypadLayout, 0f, 1f, 300, 0);
						
						imgVwCloseInst.setEnabled(false);
						resetEditText();

					}
					else
					{
						AppUtils.slideFadeViewDp(instLayout, 1f, 0f, 0, 0, 0, 50, 300, 0, false);
						AppUtils.fadeView(overlayLayout, 1f, 0f, 300, 0);
						imgVwCheck.setEnabled(true);
					}
					break;

				case R.id.textViewReset:
					mathUtilObj.setStrokedBackground(v, Color.TRANSPARENT, highltColor, 1, 16.0f);
					resetScreen();
					break;

				case R.id.imageViewCheck:
					imgVwCheck.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_18"));
					imgVwCheck.setEnabled(false);
					evaluateResponse();
					break;

				case R.id.textViewShowAns:
					mathUtilObj.setStrokedBackground(v, Color.TRANSPARENT, highltColor, 1, 16.0f);
					// The answer panel scales in, and canvas drawing is paused while it is open.
					AppUtils.scaleFadeViewDp(showAnsLayout, 480, 270, 0, 1, 500);
					txtVwShowAns.setEnabled(false);
					imgVwCloseAns.setEnabled(true);
					canvasLayout.setEnabled(false);
					showAnsLayout.setEnabled(true);
					showAnsLayout.setClickable(true);
					break;

				case R.id.imageViewCloseAns:
					imgVwCloseAns.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_30"));
					AppUtils.scaleFadeViewDp(showAnsLayout, 480, 270, 1, 0, 500);
					txtVwShowAns.setEnabled(true);
					imgVwCloseAns.setEnabled(false);
					// Drawing is restored only when no result message is still showing.
					if(instLayout.getVisibility() != View.VISIBLE)
					{
						canvasLayout.setEnabled(true);
						showAnsLayout.setEnabled(false);
						showAnsLayout.setClickable(false);
					}
				}
			}
			return true;
		}	
	}
}
