/*
 * Builds one interactive bar-graph exercise whose data, expected unit and expected bar heights are
 * chosen by screenNo (202, 203 or 204). The constructor inflates the layout, then declareParams
 * wires views and listeners, initKaypad builds an on-screen number pad, initValues fills the data
 * table and axes, and animateScreen fades panels in. The learner first types the Y-axis unit;
 * validateUnit either shows an error or enables the canvas, where CanvasTouchListener drags four
 * bars to grid-snapped heights kept in barTouchArea. The check button runs evaluateResponse, which
 * marks each bar, locks correct ones and reports the result, and reset returns to the start.
 */
package com.bradenor.dalbetro.interaction.g09.s01.l14.t02.sc02;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.store.AppUtils;
import app.core.ResourceUtil;
import app.ui.draw.LayoutViewFactory;
import app.ui.draw.DrawUtils;
import app.ui.draw.TouchFeedbackListener;
import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

/**
 * Hosts the inflated screen as its single child, so findViewById on this view reaches every widget
 * of the layout.
 */
public class CustomView extends DisposableRelativeLayout{
	
	/**
	 * Screen numbers accepted by the constructor; each selects a data set in initValues, an
	 * expected unit in validateUnit and expected bar tops in evaluateResponse.
	 */
	public final int SCNO1 = 202;
	public final int SCNO2 = 203;
	public final int SCNO3 = 204;
	
	public Context ctx;
	public int screenNo;
	/**
	 * Pixel size of one grid square; the baseline, bar positions and all snapping are multiples of
	 * it.
	 */
	public final int BLOCK_SIZE = ResourceUtil.getDpAsPixelX(50);
	public final int STROKESIZE = ResourceUtil.getDpAsPixelX(2);
	public final int TEXT_SIZE = ResourceUtil.getDpAsPixelX(18);

	
	public LayoutViewFactory canvasObj;
	public DrawUtils mathUtilObj;
	
	public LinearLayout bottomPanel;
	public LinearLayout instLayout;
	public LinearLayout layoutColumn1;
	public LinearLayout layoutColumn2;
	public LinearLayout layoutTableHeader;
	
	public RelativeLayout rootContainer;
	public RelativeLayout overlayLayout;
	public RelativeLayout canvasLayout;
	public RelativeLayout graphLayout;
	public RelativeLayout keypadLayout;
	public RelativeLayout showAnsLayout;
	
	public ImageView imgVwHint;
	public ImageView imgVwCheck;
	public ImageView imgVwCloseInst;
	public ImageView imgVwCloseAns;
	public ImageView imgVwShowAns;
	public ImageView imgVwBkSp;
	public ImageView imgVwEnter;
	
	public TextView txtVwHint;
	public TextView[] keypadTxtVw;
	public TextView txtVwInst;
	public TextView txtVwReset;
	public TextView txtVwShowAns;
	public EditText edtTxtUnit;
	
	/**
	 * One row per bar: [0] is its left x and [1] its top y in canvasLayout pixels. A top of
	 * initYPos means zero height, and -1 marks a bar locked by a correct check, which touch
	 * handling and evaluation then skip.
	 */
	public int[][] barTouchArea;
	public int[] barColors;
	
	public int endY;
	public int initYPos;
	/**
	 * Bar being dragged as 1000 plus its index, which is also the id of its polygon view, or -1
	 * when the touch started on no bar.
	 */
	public int selVwId;
	
	public String ansImage;		//answer image shown on show answer
	public String modStr;			//local string representation of edittext
	/**
	 * Insertion index for keypad edits, taken from the EditText selection on touch up and updated
	 * by insertTextAt and deleteCharAt.
	 */
	public int cursorPos;			
	public boolean isValidateUnit;	//true once the entered unit is correct
	
	public int textColor;
	public int edtTxtDefColor;
	public int edtTxtHlColor;
	/**
	 * Four corners of the bar polygon being drawn: [0] and [1] on the baseline, set on touch down,
	 * and [2] and [3] at the dragged top, set on move.
	 */
	public Integer[][] shapeCoords;
	public String[][] initGraphVals;
	
	public CustomView(final Context context, int screenNumber)
	{
		super(context);
		
		// The layout is inflated without a parent and added as the only child before any init
		// method runs, because they all look views up through this view.
		LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout)inflater.inflate(R.layout.cbse_g09_s01_l14_t02_sc02, null);
		addView(rootContainer);
	    	    
		ResourceUtil.forceGcAndNotify();
		ctx = context;
		screenNo = screenNumber;
		// Order matters: declareParams sets mathUtilObj and the view fields that initKaypad and
		// initValues use, and it needs ctx assigned first.
		declareParams();
		initKaypad();
		initValues();
		animateScreen();
	}
	
	/**********************
	 ***Private Functions***
	 **********************/

	private void animateScreen()
	{
		// Staggers the entrance: top panel, sub panel, graph panel and check button fade in one
		// after another with AppUtils timings.
		AppUtils.fadeAndSlide(findViewById(R.id.topPanel), 0f, 1f, 0, -90, 
				0, 0, 450, 500, false);
		AppUtils.fadeAndSlide(findViewById(R.id.subPanel), 0f, 1f, 0, -60, 0, 0, 300, 1000, false);
		AppUtils.fadeView(findViewById(R.id.graphPanel), 0f, 1f, 500, 1500);
		AppUtils.fadeView(this.imgVwCheck, 0f, 1f, 500, 1500);
	}
	
	private void declareParams()
	{
		canvasObj = LayoutViewFactory.getInstance(ctx);
		mathUtilObj = DrawUtils.getInstance();
	
		bottomPanel = (LinearLayout)findViewById(R.id.bottomPanel);
		instLayout = (LinearLayout)findViewById(R.id.instLayout);
		keypadLayout = (RelativeLayout)findViewById(R.id.keypadLayout);
		showAnsLayout = (RelativeLayout)findViewById(R.id.showAnsLayout);
		graphLayout = (RelativeLayout)findViewById(R.id.graphLayout);
		
		layoutColumn1 = (LinearLayout)findViewById(R.id.layoutColumn1);
		layoutColumn2 = (LinearLayout)findViewById(R.id.layoutColumn2);
		layoutTableHeader = (LinearLayout)findViewById(R.id.layoutTableHeader);
		
		overlayLayout = (RelativeLayout)findViewById(R.id.overlayLayout);	
		// setOnClickListener marks the view clickable even with a null listener, so the overlay
		// absorbs taps aimed at views beneath it.
		overlayLayout.setOnClickListener(null);		//disable event propagation
		canvasLayout = (RelativeLayout)findViewById(R.id.canvasLayout);	
		canvasLayout.setOnTouchListener(new CanvasTouchListener());
				
		// Image buttons with the flag true (backspace, enter) go to KeypadClickListener and the
		// rest to ToolsClickListener; the number selects the touch feedback.
		imgVwCheck = defineAndSetIVListener(R.id.imageViewCheck, 2, false);
		imgVwCloseInst = defineAndSetIVListener(R.id.imageViewCloseInst, 3, false);
		imgVwCloseAns = defineAndSetIVListener(R.id.imageViewCloseAns, 3, false);
		imgVwBkSp = defineAndSetIVListener(R.id.imageViewBckSp, 5, true);
		imgVwEnter = defineAndSetIVListener(R.id.imageViewEnter, 6, true);
		// The check button starts disabled; the first canvas touch while the hint is showing
		// enables it in findTouchShape.
		imgVwCheck.setImageResource(R.drawable.check_disable);
		imgVwCheck.setEnabled(false);
		
		int borderSize = ResourceUtil.getDpAsPixelX(1);
		int borderRadius = ResourceUtil.getDpAsPixelX(16);
		
		// One fill color per bar, indexed like barTouchArea.
		barColors = new int[] {  0xff455EDE, 0xff03A9F4, 0xff009688, 0xffFF9800 };
		textColor = ContextCompat.getColor(ctx, R.color.text_color);
		edtTxtDefColor = Color.parseColor("#A7A7A7");
		edtTxtHlColor = ContextCompat.getColor(ctx, R.color.highlight_color);

		
		txtVwReset = defineAndSetTVListener(R.id.textViewReset, 1, false);
		txtVwShowAns = defineAndSetTVListener(R.id.textViewShowAns, 1, false);
		mathUtilObj.setStrokedBackground(txtVwReset, Color.WHITE, Color.parseColor("#D4D4D4"), borderSize, borderRadius);
		mathUtilObj.setStrokedBackground(txtVwShowAns, Color.WHITE, Color.parseColor("#D4D4D4"), borderSize, borderRadius);
	
		imgVwHint = (ImageView)findViewById(R.id.imageViewHint);
		
		txtVwInst = (TextView)findViewById(R.id.textViewInst);
		txtVwHint = (TextView)findViewById(R.id.textViewHint);
		mathUtilObj.setRoundedBackground(txtVwHint, ContextCompat.getColor(ctx, R.color.screeninst_color), 4.0f);
		mathUtilObj.applyFontToView(ctx, txtVwHint, "Press and hold, and drag your finger up/down to draw.", 18, 'I', false);
		
		edtTxtUnit = (EditText)findViewById(R.id.editTextUnit);		
		// Touches on the unit field go to EditTextTouchListener, which hides the soft keyboard so
		// only the on-screen keypad edits it.
		edtTxtUnit.setOnTouchListener(new EditTextTouchListener());
		mathUtilObj.setStrokedBackground(edtTxtUnit, Color.WHITE, edtTxtDefColor, 2, 2.0f);
		
		imgVwShowAns = (ImageView)findViewById(R.id.imageViewShowAns);
		imgVwShowAns.setOnClickListener(null);		//disable parent call
		
		initGraphVals = new String[][]{{"1", "2", "3", "4", "5", "6", "7", "8"},
									   { "1", "2", "3", "4", "5", "6"}};
		shapeCoords = new Integer[4][2];
		isValidateUnit = false;				
		ResourceUtil.playAudio("cbse_g09_s01_l14_t02_sc02");
	}
	
	/**
	 * Both click listeners dispatch on the view id, so any id passed here must be one the chosen
	 * listener handles.
	 */
	private ImageView defineAndSetIVListener(int viewId, int code, boolean isMultiUse)
	{
		ImageView imgVw = (ImageView)findViewById(viewId);
		ViewHelper.setTouchFeedback(code, imgVw);
		
		if(isMultiUse)
			imgVw.setOnClickListener(new KeypadClickListener());
		else
			imgVw.setOnClickListener(new ToolsClickListener());
		return imgVw;
	}
	
	private TextView defineAndSetTVListener(int viewId, int sfxCode, boolean isMultiUse)
	{
		TextView txtVw = (TextView)findViewById(viewId);
		txtVw.setOnTouchListener(new TouchFeedbackListener(sfxCode));
		if(isMultiUse)
			txtVw.setOnClickListener(new KeypadClickListener());
		else
			txtVw.setOnClickListener(new ToolsClickListener());
		return txtVw;
	}
	
	/**
	 * Compares each unlocked bar's stored top with the expected top for this screen, draws a
	 * marker near it, locks correct bars and shows the overall result. Tops are measured from the
	 * canvas top: on screen 202 the unit is 6, so 18 mangoes make a bar 3 blocks tall whose top
	 * sits at 6 - 3 = 3 blocks, the first entry below.
	 */
	private void evaluateResponse()
	{	
		boolean isWrong = false;
		int[] ansBarLen = null;
		if(screenNo == SCNO1)
			ansBarLen = new int[] {3*BLOCK_SIZE, 4*BLOCK_SIZE, 2*BLOCK_SIZE, 0*BLOCK_SIZE};
		else if(screenNo == SCNO2)
			ansBarLen = new int[] {3*BLOCK_SIZE, 3*BLOCK_SIZE, 2*BLOCK_SIZE, 1*BLOCK_SIZE};
		else if(screenNo == SCNO3)
			ansBarLen = new int[] {2*BLOCK_SIZE, 4*BLOCK_SIZE, 2*BLOCK_SIZE, 3*BLOCK_SIZE};

		// param is the marker size and param2 its offset from the bar's point, both in dp.
		int param = 28;
		int param2 = 11;
		int barSize = ResourceUtil.getDpAsPixelX(param);
		
		for(int i = 0; i < ansBarLen.length; ++i)
		{
			// A locked bar (-1) never equals an expected top, but the -1 test keeps it from
			// counting as wrong; a bar never dragged stays at initYPos, which matches no expected
			// top here, so it counts as wrong.
			boolean isCorrect = true, isWrongBar = false;
			
			if(ansBarLen[i] != barTouchArea[i][1])
				isCorrect = false;
			if(barTouchArea[i][1] != -1 && !isCorrect)
				isWrongBar = true;	
			if(isWrongBar && !isWrong)
				isWrong = true;
			
			if(barTouchArea[i][1] != -1)			//if bar is not locked
			{
				ImageView imgVw = new ImageView(ctx);
				String imgName = isWrongBar ? "t2_08_20" : "t2_08_21";
				imgVw.setImageBitmap(ResourceUtil.getPngBitmap(imgName));
			
				imgVw.setX(barTouchArea[i][0] + ResourceUtil.getDpAsPixelX(param2));
				// The marker goes one block above the bar top; for a bar reaching the canvas top
				// that is negative, so it is clamped to 0.
				int yPos = barTouchArea[i][1] - BLOCK_SIZE;
				if(yPos < 0 && ansBarLen[i] == 0)
					yPos = ansBarLen[i];
				else if(yPos < 0 && ansBarLen[i] != 0)
					yPos = 0;
				
				
				// Markers use id 1500 + bar index, so the earlier marker of the same bar is
				// removed before the new one is added.
				canvasLayout.removeView(findViewById(1500 + i));	
				imgVw.setY(yPos + ResourceUtil.getDpAsPixelX(param2));
				imgVw.setId(1500 + i);
				canvasLayout.addView(imgVw, new RelativeLayout.LayoutParams(barSize, barSize));
				
				// Once locked, findTouchShape and later checks skip the bar and its marker stays
				// on the canvas.
				if(!isWrongBar)
					barTouchArea[i][1] = -1;		//lock correct bar
			}
		}
		bottomPanel.setBackgroundColor(isWrong ? ContextCompat.getColor(ctx, R.color.incorrect_color) : 
			ContextCompat.getColor(ctx, R.color.correct_color));
		
		txtVwInst.setText(!isWrong ? ctx.getString(R.string.checkCorrectA) : ctx.getString(R.string.checkIncorrect));
		imgVwCloseInst.setVisibility(isWrong ? View.VISIBLE : View.GONE);
		
	    AppUtils.fadeView(overlayLayout, 0f, 1f, 300, 0);
	    AppUtils.fadeAndSlide(instLayout, 0f, 1f, 0, 50, 0, 0, 300, 0, false);
	    
		// The canvas stays editable only after a wrong answer, so the unlocked bars can be
		// adjusted.
		canvasLayout.setEnabled(isWrong);
		
		//change result params and gravity
		RelativeLayout.LayoutParams rParams = new RelativeLayout.
				LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT , ViewGroup.LayoutParams.WRAP_CONTENT);
		// The result panel is pinned to the bottom with the upper shadow, whereas the unit error
		// in validateUnit pins it to the top with the lower shadow.
		rParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		instLayout.setLayoutParams(rParams);
		findViewById(R.id.ImageViewShadowUp).setVisibility(View.VISIBLE);
		findViewById(R.id.ImageViewShadowDown).setVisibility(View.GONE);
	}
	
	/**Find if point(x, y) lies on any of the bars
	 * @param x represent x-coord of point
	 * @param y represent y-coord of point
	 * @return 1000 + index of bar touched, -1 otherwise(outside)
	 */
	private int findTouchShape(int x, int y)
	{
		// Any canvas touch while the hint is visible dismisses it and enables checking, even if no
		// bar is hit.
		if(txtVwHint.getVisibility() == View.VISIBLE)
		{
			AppUtils.fadeView(txtVwHint, 1f, 0f, 300, 0);		
			AppUtils.fadeView(imgVwHint, 1f, 0f, 300, 0);	
			imgVwCheck.setImageResource(R.drawable.check_default);
			imgVwCheck.setEnabled(true);
		}
		
		// barTouchArea is only built by initTouchArea, after a correct unit or a reset.
		if(barTouchArea == null)				//if barTouchArea is not initialized
			return -1;
		
		
		for(int i = 0; i < barTouchArea.length; ++i)
		{
			if(barTouchArea[i][1] != -1)		//if bar is not locked
			{
				// isNear tests the touch against each bar's stored point, its left x and current
				// top, using a block-sized width and height.
				if(mathUtilObj.isNear(barTouchArea[i], x, y, BLOCK_SIZE, BLOCK_SIZE))
				{
					shapeCoords[0][0] = barTouchArea[i][0];
					shapeCoords[0][1] = initYPos;
					shapeCoords[1][0] = barTouchArea[i][0] + BLOCK_SIZE;
					shapeCoords[1][1] = initYPos;
					
					// Removes this bar's check marker, since its height is about to change.
					canvasLayout.removeView(findViewById(1500 + i));
					
					// The 1000 offset keeps bar ids apart from the 1500-based marker ids.
					return 1000 + i;
				}
			}
		}		
		return -1;
	}
	
	/**
	 * Builds the eleven keys, digits 0 to 9 then minus, in the order of ids and tag, all routed to
	 * KeypadClickListener; every key after the first three gets a top margin.
	 */
	private void initKaypad()
	{
    	int[] ids = {R.id.textViewKey0, R.id.textViewKey1, R.id.textViewKey2, R.id.textViewKey3, R.id.textViewKey4,
    			R.id.textViewKey5, R.id.textViewKey6, R.id.textViewKey7, R.id.textViewKey8, R.id.textViewKey9,
    			R.id.textViewKeyMinus};
    	String[] tag = new String[] {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "-"};
    
    	keypadTxtVw = new TextView[ids.length];
    	int height = ResourceUtil.getDpAsPixelX(48);
    	int margin = ResourceUtil.getDpAsPixelX(8);
    	
    	for(int i = 0; i < ids.length; ++i)
    	{
    		keypadTxtVw[i] = defineAndSetTVListener(ids[i], 5, true);

    		LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(height, height);
    		if(i > 2)
    			lParams.setMargins(0, margin, 0, 0);
    		keypadTxtVw[i].setLayoutParams(lParams);
    		mathUtilObj.applyFontToView(ctx, keypadTxtVw[i], tag[i], 21, 'R', true);
    		// '0' is re-enabled by KeypadClickListener only once the field has text, preventing a
    		// leading zero; nothing in this class re-enables '-'.
    		if(i == 0 || i == (ids.length -1))       //disable '0' and '-'
    		{
    			keypadTxtVw[i].setEnabled(false);
    			keypadTxtVw[i].setAlpha(0.4f);
    		}
    	}
	}
	
	/**initialize the touch area for bars and coords of hint*/
	private void initTouchArea()
	{
		//fixed y pos of bars, reference from top left
		initYPos = 6 * BLOCK_SIZE;
		
		// Four bars at x = 1, 3, 5 and 7 blocks, each starting with its top on the baseline, i.e.
		// zero height; this also unlocks any bar locked by an earlier check.
		int[] barX = new int[] {1*BLOCK_SIZE, 3*BLOCK_SIZE, 5*BLOCK_SIZE, 7*BLOCK_SIZE};
		barTouchArea = new int[barX.length][2];
		for(int i = 0; i < barX.length; ++i)
		{
			barTouchArea[i][0] = barX[i];				//point x
			barTouchArea[i][1] = initYPos; 				//point y
		}	
		
		//position hint image; reference from top left
		imgVwHint.setImageBitmap(ResourceUtil.getPngBitmap("t2_08_01"));
		imgVwHint.setX(barX[0]);
		// Places the hint image above the first bar's baseline using its current measured height,
		// lowered by 6 dp.
		imgVwHint.setY(initYPos - imgVwHint.getHeight() + ResourceUtil.getDpAsPixelX(6));
	}

	/**
	 * value[0] holds the x-axis header then four categories, value[1] the y-axis header then four
	 * numbers; index 0 feeds headers and indices 1 to 4 feed table rows and axis labels.
	 */
	private void initValues()
	{
		ansImage = "";
		String[][] value = null;
		String unitY = "", unitX = "";
		TextView txtVwUnitY = (TextView)findViewById(R.id.textViewUnitY);
		
		if(screenNo == SCNO1)
		{
			value = new String[][]{{ "Fruits", "Mangoes", "Grapes", "Bananas", "Oranges" },
					   			   { "Number of\nChildren", "18", "12", "24", "36" }};
			unitY = "fruits";
			unitX = "Choice of fruit for a group of children:";
			
			//initialize the images
			ansImage = "t2_02_01";
			// The y-axis title moves left by a block; screen 204 moves it a third of a block less.
			txtVwUnitY.setX((int)txtVwUnitY.getX() - BLOCK_SIZE);
		}
		else if(screenNo == SCNO2)
		{
			value = new String[][]{{ "Years", "2012", "2013", "2014", "2015" },
					   			   { "Employee\nStrength", "135", "135", "180", "225" }};
			unitY = "employees";
			unitX = "Employee strength of a company across four\nyears:";

			ansImage = "t2_03_01";
			txtVwUnitY.setX((int)txtVwUnitY.getX() - BLOCK_SIZE);
		}
		else if(screenNo == SCNO3)
		{
			value = new String[][]{{ "Sections", "Section A", "Section B", "Section C", "Section D" },
					   			   { "Pass\nPercentage", "100", "50", "100", "75" }};
			unitY = "percent";
			unitX = "Annual results of class 9:";
			
			ansImage = "t2_04_01";			
			txtVwUnitY.setX((int)txtVwUnitY.getX() - BLOCK_SIZE + BLOCK_SIZE/3);
		}
		
		int[] xTxtVwIds = {R.id.textViewXVal1, R.id.textViewXVal2, R.id.textViewXVal3, R.id.textViewXVal4}; 
		for(int i = 0; i < xTxtVwIds.length; ++i)
		{
			mathUtilObj.applyFontToView(ctx, (TextView)findViewById(xTxtVwIds[i]), value[0][i+1], 18, 'R', false);
		}
		
		mathUtilObj.applyFontToView(ctx, (TextView)findViewById(R.id.textViewQues) , "Make a bar graph to depict this data.", 20, 'B', false);
		mathUtilObj.applyFontToView(ctx, (TextView)findViewById(R.id.textViewUnit1) , "One unit of Y-axis = ", 22, 'R', false);
		mathUtilObj.applyFontToView(ctx, (TextView)findViewById(R.id.textViewUnit2) , unitY, 22, 'R', false);

		mathUtilObj.applyFontToView(ctx, (TextView)findViewById(R.id.textViewUnitX) , value[0][0], 18, 'R', true);
		// The y-axis title drops the line break used in the table header.
		mathUtilObj.applyFontToView(ctx, txtVwUnitY, value[1][0].replace("\n", " "), 18, 'R', true);

		mathUtilObj.applyFontToView(ctx, (TextView)findViewById(R.id.textViewTableHeader), unitX, 18, 'R', false);
		
		
		int strokeSize = ResourceUtil.getDpAsPixelX(1);
		// Sizes the canvas parent to 9 by 6 blocks plus one stroke so the last grid line fits;
		// bars reach at most x = 8 blocks and the baseline is at 6.
		RelativeLayout.LayoutParams rParams = new RelativeLayout.LayoutParams(10 * BLOCK_SIZE - BLOCK_SIZE + strokeSize, 7 * BLOCK_SIZE - BLOCK_SIZE + strokeSize);
		rParams.setMargins(ResourceUtil.getDpAsPixelX(80), ResourceUtil.getDpAsPixelX(72), 0, 0);
		((View)canvasLayout.getParent()).setLayoutParams(rParams);		//adjust gridLayout wrt to canvasLayout
		canvasObj.addSizedCircle(ctx, (RelativeLayout)findViewById(R.id.gridLayout), 180, BLOCK_SIZE, new int[] {6, 9});
		
		int columnWidth = ResourceUtil.getDpAsPixelX(138);
		int rowHeight = ResourceUtil.getDpAsPixelX(48);
		int textSize = ResourceUtil.getDpAsPixelX(38);
		int bgColor = ContextCompat.getColor(ctx, R.color.table_headercolor);
		
		ViewHelper.setLinearLayoutSize(columnWidth, LinearLayout.LayoutParams.WRAP_CONTENT, layoutColumn1);
		ViewHelper.setLinearLayoutSize(columnWidth, LinearLayout.LayoutParams.WRAP_CONTENT, layoutColumn2);			
		ViewHelper.setLinearLayoutSize(LinearLayout.LayoutParams.WRAP_CONTENT, rowHeight, layoutTableHeader);			
		// Both header cells fill the row height; the one-stroke left margin on the second cell,
		// and on every second-column cell below, leaves a gap between the columns, while each body
		// cell keeps a one-stroke bottom margin.
		insertTextView(layoutTableHeader, columnWidth + strokeSize, LinearLayout.LayoutParams.MATCH_PARENT, 0, 0, bgColor, Color.WHITE, value[0][0], true);
		insertTextView(layoutTableHeader, columnWidth, LinearLayout.LayoutParams.MATCH_PARENT, strokeSize, 0, bgColor, Color.WHITE, value[1][0], true);

		for(int i = 1; i < value[0].length; ++i)		//skip header at index 0
 		{
			insertTextView(layoutColumn1, LinearLayout.LayoutParams.MATCH_PARENT, textSize, 0, strokeSize, Color.WHITE, Color.BLACK, value[0][i], false);
			insertTextView(layoutColumn2, LinearLayout.LayoutParams.MATCH_PARENT, textSize, strokeSize, strokeSize, Color.WHITE, Color.BLACK, value[1][i], false);
 		}
		edtTxtUnit.requestFocus();
		
		
		// Initial y labels use scalar 1, reading 6 down to 0; validateUnit redraws them with the
		// accepted unit.
		insertVerticalText(graphLayout, 1);
		
		RelativeLayout rLayout = (RelativeLayout)findViewById(R.id.canvasAxesLayout);
		// Axis endpoints are design coordinates scaled by scalePoints: a vertical y-axis, then a
		// horizontal x-axis along the bottom.
		int[][] axes = mathUtilObj.scalePoints(new int[][] {{79,36}, {79,372}});
		canvasObj.addLine(ctx, rLayout, axes, ContextCompat.getColor(ctx, R.color.gridaxes_color), STROKESIZE);
		
		axes = mathUtilObj.scalePoints(new int[][] {{80,371}, {560,371}});
		canvasObj.addLine(ctx, rLayout, axes, ContextCompat.getColor(ctx, R.color.gridaxes_color), STROKESIZE);
	}
	
	/**
	 * Appends a centered cell to parentVw with left and bottom margins; a width of -1 maps to
	 * MATCH_PARENT, and bold cells use font style 'B', others 'R'.
	 */
	private TextView insertTextView(LinearLayout parentVw, int width, int height, int left, int bottom, int bgColor, int textColor, String text, boolean isBold)
	{
		TextView txtVwCol = new TextView(ctx);
	    LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams((width == -1 )? LinearLayout.LayoutParams.MATCH_PARENT : width, height);
	    lParams.setMargins(left, 0, 0, bottom);
	    txtVwCol.setLayoutParams(lParams);
	    txtVwCol.setBackgroundColor(bgColor);
	    txtVwCol.setTextColor(textColor);
	    txtVwCol.setGravity(Gravity.CENTER);
	    
	    if(isBold)
	    	mathUtilObj.applyFontToView(ctx, txtVwCol, text, 16, 'B', false);
	    else
	    	mathUtilObj.applyFontToView(ctx, txtVwCol, text, 16, 'R', true);
	    parentVw.addView(txtVwCol);
	    
	    return txtVwCol;
	}
	
	/**
	 * Draws seven y-axis labels as one text shape with id 101, replacing any earlier one. Label i
	 * reads (6 - i) * scalar, so unit 45 gives 270, 225, 180, 135, 90, 45, 0 for i from 0 to 6.
	 */
	private void insertVerticalText(RelativeLayout graphLayout, int scalar)
	{
		int id = 101;
		graphLayout.removeView(findViewById(id));
		
		int shiftoff = ResourceUtil.getDpAsPixelX(46);
		int height = ResourceUtil.getDpAsPixelX(78);
		int padding = ResourceUtil.getDpAsPixelX(8);

		int[] moffYPos =  mathUtilObj.scaleAll(new int[] { 18, 12, 6, 0 });
		
		String[] numbers = new String[7];
		Integer[][] offset = new Integer[7][2];
		
		for(int i = 0; i <= 6; ++i)
		{
			numbers[i] = String.valueOf((6 - i) * scalar);
			// The x offset is looked up by label length in the scaled values 18, 12, 6, 0, so
			// shorter labels shift right to line up: one digit gets the scaled 12, three digits 0,
			// each plus shiftoff.
			offset[i][0] = moffYPos[numbers[i].length()] + shiftoff;
			offset[i][1] = ViewHelper.multiplyAddInteger(BLOCK_SIZE, i, height);
		}
		
		offset[6][0] = ViewHelper.integerAddition(offset[6][0], padding);
		offset[6][1] = ViewHelper.integerAddition(offset[6][1], padding); 	//adjust the last label by padding

		canvasObj.addTextShapeFont(ctx, graphLayout, id, offset, numbers, textColor, TEXT_SIZE, 255, mathUtilObj.loadFont(ctx, true, 'R'));
	}
	
	/**reset edittext properties such as text, bg, enable and focus*/
	private void resetEditText()
	{
		edtTxtUnit.setText("");
		edtTxtUnit.setEnabled(true);
		edtTxtUnit.requestFocus();
		imgVwEnter.setEnabled(true);
		cursorPos = 0;
		modStr = "";
		
		mathUtilObj.setStrokedBackground(edtTxtUnit, Color.WHITE, edtTxtDefColor, 2, 2.0f);
		keypadTxtVw[0].setEnabled(false);
		keypadTxtVw[0].setAlpha(0.4f);		//disable '0'
	}
	
	/**reset all UI component*/
	private void resetScreen()
	{
		// Undoes both stages: overlay and keypad return, and the open panel slides out the way it
		// came in, downward for a check result and upward for a unit error, as isValidateUnit
		// tells.
		if(overlayLayout.getVisibility() == View.INVISIBLE)			//show if invis
			AppUtils.fadeView(overlayLayout, 0f, 1f, 300, 0);	
		if(keypadLayout.getVisibility() == View.INVISIBLE)			//show if invis
			AppUtils.fadeView(keypadLayout, 0f, 1f, 300, 0);
		if(instLayout.getVisibility() == View.VISIBLE)
			AppUtils.fadeAndSlide(instLayout, 1f, 0f, 0, 0, 0, isValidateUnit ? 50 : -50, 300, 0, false);
		
		if(imgVwHint.getVisibility() ==  View.VISIBLE)
		{
			AppUtils.fadeView(imgVwHint, 1f, 0f, 300, 0);
			AppUtils.fadeView(txtVwHint, 1f, 0f, 300, 0);
		}
		
		isValidateUnit = false;
		imgVwCheck.setImageResource(R.drawable.check_disable);
		imgVwCheck.setEnabled(false);
		imgVwCloseInst.setVisibility(View.VISIBLE);		//for error enable close
		imgVwCloseInst.setEnabled(true);
		
		// Removes every bar polygon and marker; initTouchArea then puts all bars back on the
		// baseline, unlocked.
		canvasLayout.removeAllViews();
		canvasLayout.setEnabled(false);	//disable canvas touch
		initTouchArea();
		resetEditText();
	}
	
	/**
	 * The typed text must equal the expected string exactly; any screen other than 202 and 203
	 * expects 25. Field, enter key and keypad are disabled either way, and closing the error panel
	 * restores them through resetEditText.
	 */
	private void validateUnit()
	{
		edtTxtUnit.setEnabled(false);
		imgVwCloseInst.setEnabled(true);
		imgVwEnter.setEnabled(false);
		
		String value = edtTxtUnit.getText().toString();
		String checkString;
		if(screenNo == SCNO1)
			checkString = "6";
		else if(screenNo == SCNO2)
			checkString = "45";
		else
			checkString = "25";
	
		AppUtils.fadeView(keypadLayout, 1f, 0f, 300, 0);		
		
		if(!value.equals(checkString))			//if wrong unit
		{
			int color = Color.parseColor("#FF6F00");
			
			txtVwInst.setText("You will not be able to show all the values properly with the chosen scale.");
			bottomPanel.setBackgroundColor(color);		//set orange background color
			AppUtils.fadeAndSlide(instLayout, 0f, 1f, 0, -50, 0, 0, 300, 0, false);
			
			mathUtilObj.setStrokedBackground(edtTxtUnit, Color.WHITE, color, 2, 2.0f);
			
			//change result params and gravity
			ViewHelper.setVisibilityAndChildVisibility(imgVwCloseInst, 0, this, R.id.ImageViewShadowUp, 8);
			findViewById(R.id.ImageViewShadowDown).setVisibility(View.VISIBLE);
			
			RelativeLayout.LayoutParams rParams = new RelativeLayout.
					LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT , ViewGroup.LayoutParams.WRAP_CONTENT);
			rParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			instLayout.setLayoutParams(rParams);
		}
		else
		{
			AppUtils.fadeView(overlayLayout, 1f, 0f, 300, 0);							//hide overlay
			
			if(txtVwHint.getVisibility() ==  View.INVISIBLE)
			{
				AppUtils.fadeView(txtVwHint, 0f, 1f, 300, 300);
				AppUtils.fadeView(imgVwHint, 0f, 1f, 300, 300);
			}
			
			// Bars exist only from here on, and the y labels are redrawn with the unit parsed as
			// an integer.
			initTouchArea();
			canvasLayout.setEnabled(true);
			isValidateUnit = true;
			
			mathUtilObj.setStrokedBackground(edtTxtUnit, Color.parseColor("#D4D4D4"), Color.parseColor("#D4D4D4"), 2, 2.0f);
			insertVerticalText(graphLayout, ViewHelper.parseEditTextInt(edtTxtUnit));	//add y label	
		}
	}
	
	/**
	 * LISTENERS
	 */
	class EditTextTouchListener implements OnTouchListener
	{
		@Override
		public boolean onTouch(View v, MotionEvent event) 
		{	
			// Returning true consumes every touch, so the EditText's own handling does not run;
			// down highlights the border, and up restores it, records the selection start as
			// cursorPos and shows the keypad.
			switch( event.getAction() )
			{
				case MotionEvent.ACTION_DOWN:{
						v.requestFocus();		//focus and disable keypad
						InputMethodManager imm = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
						imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
						
						mathUtilObj.setStrokedBackground(v, Color.WHITE, edtTxtHlColor, 2, 4.0f);
					}
					break;
					
				case MotionEvent.ACTION_UP:
					mathUtilObj.setStrokedBackground(v, Color.WHITE, edtTxtDefColor, 2, 4.0f);
					cursorPos = ((EditText)v).getSelectionStart();
					
					if(keypadLayout.getVisibility() == View.INVISIBLE)
						AppUtils.fadeView(keypadLayout, 0f, 1f, 300, 0);		//show keypad if hidden
					modStr = edtTxtUnit.getText().toString();
					imgVwEnter.setEnabled(true);
					
					break;
			}
			return true;
		}
	}
	
	class KeypadClickListener implements OnClickListener
	{
		@Override
		public void onClick(View v)
		{
			int id = v.getId();
			switch (id)
			{
				case R.id.imageViewBckSp:			
					cursorPos = mathUtilObj.deleteCharAt(edtTxtUnit, cursorPos);
					modStr = edtTxtUnit.getText().toString();			//set to local string
					break;
					
				case R.id.imageViewEnter:
					if(!ViewHelper.equalsEditTextString(edtTxtUnit, ""))
						validateUnit();

					break;
					
				default:
					String valueStr = edtTxtUnit.getText().toString();
					// Input is capped at 3 characters, or 4 when the text already holds a decimal
					// point; insertTextAt returns the cursor after the inserted key text.
					int maxLength = 3;
					if(valueStr.contains("."))
						maxLength = 4;

					if(valueStr.length() < maxLength)
					{
						cursorPos = mathUtilObj.insertTextAt(edtTxtUnit, ((TextView)v).getText().toString(), cursorPos);
						modStr = edtTxtUnit.getText().toString();			//set to local string
					}
					break;
			}
			// After every key '0' is enabled only for a non-empty field, so the unit cannot start
			// with zero.
			keypadTxtVw[0].setEnabled(ViewHelper.editTextLength(edtTxtUnit) > 0);		//enable '0'
			keypadTxtVw[0].setAlpha(ViewHelper.editTextLength(edtTxtUnit) > 0 ? 1f : 0.4f);
		}
	}
	
	/**
	 * Touch down picks a bar; each move redraws that bar up to the snapped finger height and
	 * stores its top, and since ACTION_UP is ignored the last move's height stands.
	 */
	class CanvasTouchListener implements OnTouchListener
	{
		@Override
		public boolean onTouch(View v, MotionEvent event) 
		{
			if(event.getAction() == MotionEvent.ACTION_DOWN)
			{
				selVwId = findTouchShape((int)event.getX(), (int)event.getY());
			}
			
			else if(event.getAction() == MotionEvent.ACTION_MOVE)
			{
				if(selVwId != -1)
				{
					// Rounds down to a multiple of BLOCK_SIZE: with a 100 px block, y = 237 gives
					// 200; a touch above the canvas gives 0 or less, clamped to 0 below.
					endY = (int)event.getY() - (int)event.getY() % BLOCK_SIZE;		//snap down to grid marking
					int barIndex = selVwId;
					// The polygon carries id selVwId, so the bar's previous drawing is removed
					// before redrawing.
					canvasLayout.removeView(findViewById(barIndex));
					
					if(endY < 0) 				//check for boundary
						endY = 0;
					// A drag at or below the baseline leaves the bar at zero height with no
					// polygon.
					if(endY < initYPos)		//if y < baseline
					{						//draw scaled point
						shapeCoords[2][0] = shapeCoords[1][0];
						shapeCoords[2][1] = endY;
						shapeCoords[3][0] = shapeCoords[0][0];
						shapeCoords[3][1] = endY;
						
						barTouchArea[selVwId - 1000][1] = endY;		//set value
						
						int color = barColors[selVwId - 1000];
						
						canvasObj.addPolygonStyled(ctx, canvasLayout, shapeCoords, color, color, 255)
							.setId(selVwId);
						
					}
					else
						barTouchArea[selVwId - 1000][1] = initYPos;
				}
			}
			return true;
		}	
	}
	
	class ToolsClickListener implements OnClickListener
	{
		@Override
		public void onClick(View v)
		{
			switch (v.getId())
			{
				case R.id.textViewReset:
					resetScreen();
					break;
				case R.id.textViewShowAns:
					AppUtils.scaleView(showAnsLayout, 480, 270, 0, 1, 500);
					imgVwShowAns.setImageBitmap(ResourceUtil.getPngBitmap(ansImage));
					imgVwCloseAns.setEnabled(true);
					showAnsLayout.setClickable(true);
					break;
					
				case R.id.imageViewCheck:
					imgVwCheck.setEnabled(false);
					evaluateResponse();
					break;
					
				case R.id.imageViewCloseInst:
					// Without an accepted unit the open panel is the unit error, so closing it
					// returns to unit entry; afterwards it is a check result, so closing it
					// uncovers the canvas and re-enables checking.
					if(!isValidateUnit)
					{
						AppUtils.fadeAndSlide(instLayout, 1f, 0f, 0, 0, 0, -50, 300, 0, false);
						AppUtils.fadeView(keypadLayout, 0f, 1f, 300, 0);
						imgVwCloseInst.setEnabled(false);
						resetEditText();
					}
					else
					{
						AppUtils.fadeAndSlide(instLayout, 1f, 0f, 0, 0, 0, 50, 300, 0, false);
						AppUtils.fadeView(overlayLayout, 1f, 0f, 300, 0);
						imgVwCheck.setEnabled(true);
					}
					break;
					
				case R.id.imageViewCloseAns:
					AppUtils.scaleView(showAnsLayout, 480, 270, 1, 0, 500);
					txtVwShowAns.setEnabled(true);
					imgVwCloseAns.setEnabled(false);
					// Re-enables the canvas only when no instruction or result panel is visible.
					if(instLayout.getVisibility() != View.VISIBLE)
						canvasLayout.setEnabled(true);
					showAnsLayout.setClickable(false);
					break;

			}
		}
		
	}
}
