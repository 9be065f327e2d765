/*
 * Runs an interactive bar-graph exercise whose table data, labels and expected answers depend on
 * the screen number passed in. The learner first types the y-axis unit on an in-app keypad.
 * validateUnit checks it and, if it is accepted, adds y-axis labels, puts every bar at zero height
 * and enables the drawing canvas. Touches on the canvas pick a bar by position and drag its top in
 * whole grid blocks, and each bar's x and top y are kept in barTouchArea. The check button runs
 * evaluateResponse, which compares those tops with the expected ones and marks each bar, while
 * reset returns to unit entry and show-answer reveals a prepared solution panel.
 */
package com.bradenor.dalbetro.interaction.g07.s01.l03.t02.sc21;

import android.content.Context;
import android.graphics.Bitmap;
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

import app.gdx.helpers.ViewHelper;
import app.store.AppUtils;
import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;
import app.ui.draw.DrawUtils;
import app.ui.draw.LayoutViewFactory;

import com.bradenor.dalbetro.cbse.g08.s02.R;

/**
 * Keeps all exercise state in fields that the setup methods and the four inner touch listener
 * classes share, so every listener reads and writes the same bars, cursor and flags.
 */
public class CustomView extends DisposableRelativeLayout
{
	/**
	 * Screen numbers. The three differ in data, expected heights and images, and SCNO3 is the only
	 * one with two bars per category. Some checks compare screenNo with the literal 110, which
	 * equals SCNO3.
	 */
	public final int SCNO1=107, SCNO2=108, SCNO3=110;
	/**
	 * One grid cell, 40 dp converted to pixels. Bar x positions, bar tops, expected tops and label
	 * spacing are all multiples of it, so the graph scales with the display.
	 */
	public final int BLOCK_SIZE=ResourceUtil.getDpAsPixelX(40);
	public int initYPos, cursorPos, edtDefColor, highltColor, correctColor, incorrectColor, screenNo, endX, endY, selVwId, barColor1, barColor2;
	public LinearLayout bottomPanel, instLayout;
	public LayoutViewFactory canvasObj;
	public DrawUtils mathUtilObj;
	public EditText edtTxtUnit;
	public String modStr;
	public TextView[] keypadTxtVw;
	public TextView[][] txtVwTable;
	public RelativeLayout keypadLayout, showAnsLayout, graphArea, canvasLayout, overlayLayout, rootContainer;
	public Context ctx;
	public TextView txtVwReset, txtVwShowAns, txtVwInst, txtVwHint;
	/**
	 * Four corners of the bar polygon being dragged. Corners 0 and 1 are bottom-left and
	 * bottom-right at the baseline and are set when a bar is picked; corners 2 and 3 are top-right
	 * and top-left and are set on each move.
	 */
	public Integer[][] shapeCoords;
	/**
	 * One row per bar holding its left x and current top y in canvas pixels. A top of initYPos
	 * (eight blocks) means zero height, and a top at or below minus one block marks a bar that
	 * evaluateResponse already judged correct.
	 */
	public int[][] barTouchArea;
	/**
	 * isShowAns stops the answer panel from being built more than once. isValidateUnit records
	 * whether the unit was accepted, which decides where feedback panels slide and what closing
	 * them does.
	 */
	public boolean isShowAns, isValidateUnit;
	public ImageView imgVwCheck, imgVwCloseInst, imgVwBkSp, imgVwEnter, imgVwHint, imgVwHint2, imgVwCloseAns;

	/**
	 * The layout must be inflated and added before declareParams, since every lookup there goes
	 * through findViewById on this view. declareParams then supplies the colors and table views
	 * that initValues reads, so these calls must run in this order.
	 */
	public CustomView(Context context, int screenNo)
	{
		super(context);
		rootContainer=(RelativeLayout)((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.cbse_g07_s01_l03_t02_sc18, null);
		addView(rootContainer);
		ResourceUtil.forceGcAndNotify();
		this.ctx=context;
		this.screenNo=screenNo;
		declareParams();
		initValues();
		animateScreen();
		disposeMediaPlayer();
	}

	private void animateScreen()
	{
		AppUtils.slideFadeViewDp(findViewById(R.id.topPanel), 0f, 1f, 0, -90, 0, 0, 450, 500, false);
		AppUtils.slideFadeViewDp(findViewById(R.id.subPanel), 0f, 1f, 0, -60, 0, 0, 300, 1000, false);
		AppUtils.fadeView(findViewById(R.id.graphLayout), 0f, 1f, 500, 1500);
		AppUtils.fadeView(imgVwCheck, 0f, 1f, 500, 1500);
	}

	/**
	 * Looks up every view once and caches it in fields, wires the touch listeners, and sets the
	 * starting state: no answer panel built, unit not accepted, and canvas and check button
	 * disabled.
	 */
	private void declareParams()
	{
		int[][] viewIdArr;
		canvasObj=LayoutViewFactory.getInstance(ctx);
		mathUtilObj=DrawUtils.getInstance();
		viewIdArr=new int[][]{{R.id.textViewTable11, R.id.textViewTable12, R.id.textViewTable13}, {R.id.textViewTable21, R.id.textViewTable22, R.id.textViewTable23},
			{R.id.textViewTable31, R.id.textViewTable32, R.id.textViewTable33}, {R.id.textViewTable41, R.id.textViewTable42, R.id.textViewTable43}, {R.id.textViewTable51, R.id.textViewTable52, R.id.textViewTable53}};
		bottomPanel=(LinearLayout)findViewById(R.id.bottomPanel);
		instLayout=(LinearLayout)findViewById(R.id.instLayout);
		keypadLayout=(RelativeLayout)findViewById(R.id.keypadLayout);
		showAnsLayout=(RelativeLayout)findViewById(R.id.showAnsLayout);
		graphArea=(RelativeLayout)findViewById(R.id.graphArea);
		canvasLayout=(RelativeLayout)findViewById(R.id.canvasLayout);
		overlayLayout=(RelativeLayout)findViewById(R.id.overlayLayout);
		// Five rows of three cells. Row 0 holds the headers and rows 1 to 4 the categories; the
		// third column is only filled on SCNO3.
		txtVwTable=new TextView[viewIdArr.length][3];
		for(int i=0;i<viewIdArr.length; i++) {
			txtVwTable[i][0]=(TextView)findViewById(viewIdArr[i][0]);
			txtVwTable[i][1]=(TextView)findViewById(viewIdArr[i][1]);
			txtVwTable[i][2]=(TextView)findViewById(viewIdArr[i][2]);
		}
		int[] keyIdArr=new int[]{R.id.textViewKey0, R.id.textViewKey1, R.id.textViewKey2, R.id.textViewKey3, R.id.textViewKey4, R.id.textViewKey5, R.id.textViewKey6, R.id.textViewKey7,
			R.id.textViewKey8, R.id.textViewKey9};
		// The digit keys share one listener that inserts the key's own text, so this array only
		// maps ids to views.
		keypadTxtVw=new TextView[keyIdArr.length];
		for(int i=0;i<keypadTxtVw.length; i++)
		{
			keypadTxtVw[i]=(TextView)findViewById(keyIdArr[i]);
			keypadTxtVw[i].setOnTouchListener(new KeypadTouchListener());
		}
		imgVwCheck=(ImageView)findViewById(R.id.imageViewCheck);
		imgVwCloseInst=(ImageView)findViewById(R.id.imageViewCloseInst);
		imgVwBkSp=(ImageView)findViewById(R.id.imageViewBckSp);
		imgVwEnter=(ImageView)findViewById(R.id.imageViewEnter);
		imgVwCloseAns=(ImageView)findViewById(R.id.imageViewCloseAns);
		imgVwHint=(ImageView)findViewById(R.id.imageViewHint);
		imgVwHint2=(ImageView)findViewById(R.id.imageViewHint2);
		txtVwReset=(TextView)findViewById(R.id.textViewReset);
		txtVwShowAns=(TextView)findViewById(R.id.textViewShowAns);
		txtVwInst=(TextView)findViewById(R.id.textViewInst);
		txtVwHint=(TextView)findViewById(R.id.textViewHint);
		edtTxtUnit=(EditText)findViewById(R.id.editTextUnit);
		edtDefColor=ctx.getResources().getColor(R.color.l05_edtcolor);
		highltColor=ctx.getResources().getColor(R.color.l03_hlcolor);
		correctColor=ctx.getResources().getColor(R.color.l05_correct);
		incorrectColor=ctx.getResources().getColor(R.color.l05_incorrect);
		// Only SCNO1 gets the first bar color. barColor2 serves the second series on SCNO3
		// (odd-indexed bars) and its legend swatch.
		barColor1=screenNo==SCNO1?ctx.getResources().getColor(R.color.l05_barcolor1):ctx.getResources().getColor(R.color.l05_barcolor2);
		barColor2=ctx.getResources().getColor(R.color.l05_barcolor3);
		canvasLayout.setOnTouchListener(new canvasTouchListener());
		imgVwCheck.setOnTouchListener(new ToolsTouchListener());
		txtVwReset.setOnTouchListener(new ToolsTouchListener());
		txtVwShowAns.setOnTouchListener(new ToolsTouchListener());
		imgVwCloseInst.setOnTouchListener(new ToolsTouchListener());
		imgVwCloseAns.setOnTouchListener(new ToolsTouchListener());
		overlayLayout.setOnTouchListener(new ToolsTouchListener());
		imgVwBkSp.setOnTouchListener(new KeypadTouchListener());
		imgVwEnter.setOnTouchListener(new KeypadTouchListener());
		edtTxtUnit.setOnTouchListener(new EditTextTouchListener());
		// A disabled view does not receive its OnTouchListener calls, so bars can't be dragged or
		// checked until validateUnit accepts a unit.
		canvasLayout.setEnabled(false);
		edtTxtUnit.setLongClickable(false);
		imgVwCheck.setEnabled(false);
		shapeCoords=new Integer[4][2];
		isShowAns=false;
		isValidateUnit=false;
		mathUtilObj.setStrokedBackground(txtVwReset, 0, highltColor, 1, 16);
		mathUtilObj.setStrokedBackground(txtVwShowAns, 0, highltColor, 1, 16);
		mathUtilObj.setStrokedBackground(edtTxtUnit, -1, edtDefColor, 2, 4f);
		mathUtilObj.setRoundedBackground(txtVwHint, ctx.getResources().getColor(R.color.l05_textcolor), 4f);
		// SCNO3 plays a different audio clip from the other two screens.
		ResourceUtil.playAudio(screenNo==SCNO3?"cbse_g07_s01_l03_t03_sc18":"cbse_g07_s01_l03_t02_sc07");
	}

	/**
	 * Whatever its name, this registers a screen-destroy listener that calls the base layout's
	 * disposeAll and then releases the shared media player.
	 */
	private void disposeMediaPlayer()
	{
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener()
		{
			@Override
			public void onScreenDestroy()
			{
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
	}

	/**
	 * Compares each bar's top with the expected top and adds a marker one block above each bar,
	 * with the image chosen by the result. It then colors the feedback panel and leaves the canvas
	 * usable only if a bar was wrong.
	 */
	private void evaluateResponse()
	{
		int[] expScaleArr=null;
		boolean flag=false;
		String fileName=null;

		// An expected top equals eight blocks minus the bar height, where height = table value /
		// unit. On SCNO1 with unit 20, the values 80, 40, 60, 20 give 4, 2, 3, 1 blocks, so the
		// tops are 4, 6, 5, 7. The other accepted unit, 10, gives 8, 4, 6, 2 blocks, so the tops
		// are 0, 4, 2, 6.
		if(screenNo==SCNO1) {
			expScaleArr=ViewHelper.equalsEditTextString(edtTxtUnit, "20")?new int[]{BLOCK_SIZE*4, BLOCK_SIZE*6, BLOCK_SIZE*5, BLOCK_SIZE*7}
			:new int[]{0, BLOCK_SIZE*4, BLOCK_SIZE*2, BLOCK_SIZE*6};
		} else if(screenNo==SCNO2) {
			// SCNO2 values 50, 60, 30, 30 at unit 10 give heights 5, 6, 3, 3 blocks, so the tops
			// are 3, 2, 5, 5.
			expScaleArr=new int[]{BLOCK_SIZE*3, BLOCK_SIZE*2, BLOCK_SIZE*5, BLOCK_SIZE*5};
		} else if(screenNo==SCNO3) {
			// Both series are interleaved per month, matching the paired bar positions. January's
			// 140 and 100 at unit 20 give heights 7 and 5, so the tops are 1 and 3 blocks.
			expScaleArr=new int[]{BLOCK_SIZE, BLOCK_SIZE*3, BLOCK_SIZE*6, BLOCK_SIZE*4, BLOCK_SIZE*5, BLOCK_SIZE*5, BLOCK_SIZE*2, BLOCK_SIZE*4};
		}
		// expScaleArr has one entry per bar on each screen, 4 or 8, matching barTouchArea as built
		// by initTouchArea.
		for(int i=0; i<expScaleArr.length; i++)
		{
			// A bar marked correct by an earlier check passes again. A newly correct bar gets its
			// top set to minus two blocks, so later checks still pass it and findTouchShape keeps
			// its marker.
			if(barTouchArea[i][1]==expScaleArr[i]||barTouchArea[i][1]<=-BLOCK_SIZE)
			{
				fileName="t1_11_03";
				barTouchArea[i][1]=-(BLOCK_SIZE*2);
			} else {
				fileName="t1_11_04";
				flag=true;
			}
			ImageView imgVwDot=new ImageView(ctx);
			Bitmap bcg_img=ResourceUtil.getPngBitmap(fileName);
			imgVwDot.setImageBitmap(bcg_img);
			imgVwDot.setX(barTouchArea[i][0]);
			// The marker sits one block above the bar top. When that would be negative, it is
			// placed from the expected top instead. With expected 4 blocks, a marked-correct bar
			// at -2 gives -3, so the marker lands at 3 blocks. With expected 0 there is no room
			// above, so it sits at 0.
			int yPos=barTouchArea[i][1]-BLOCK_SIZE;
			if(yPos<0&&expScaleArr[i]==0) {
				yPos=expScaleArr[i];
			} else if(yPos<0&&expScaleArr[i]!=0) {
				yPos=expScaleArr[i]-BLOCK_SIZE;
			}
			imgVwDot.setY(yPos);
			// Marker ids start at 1500 and bar ids at 1000, so either can be found from a bar
			// index without clashing.
			imgVwDot.setId(i+1500);
			RelativeLayout.LayoutParams lprms=new RelativeLayout.LayoutParams(ResourceUtil.getDpAsPixelX(40), ResourceUtil.getDpAsPixelX(40));
			canvasLayout.addView(imgVwDot, lprms);
		}
		// flag becomes true as soon as any single bar is wrong.
		bottomPanel.setBackgroundColor(flag?incorrectColor:correctColor);
		String text=flag?ctx.getString(R.string.l05_incorrect_text):ctx.getString(R.string.l05_correct_text);
		txtVwInst.setText(text);
		imgVwCloseInst.setVisibility(flag?View.VISIBLE:View.GONE);
		AppUtils.fadeView(overlayLayout, 0.0f, 1.0f, 300, 0);
		AppUtils.slideFadeViewDp(instLayout, 0.0f, 1.0f, 0, 50, 0, 0, 300, 0, false);
		// After an all-correct check the canvas stays disabled; after any error it stays draggable
		// for another try.
		canvasLayout.setEnabled(flag);
		// Check feedback docks at the bottom with the upper shadow shown, while unit feedback in
		// validateUnit docks at the top with the lower shadow.
		RelativeLayout.LayoutParams rlp=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		rlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		instLayout.setLayoutParams(rlp);
		findViewById(R.id.ImageViewShadowUp).setVisibility(View.VISIBLE);
		findViewById(R.id.ImageViewShadowDown).setVisibility(View.GONE);
	}

	/**
	 * Runs on each ACTION_DOWN on the canvas. It hides the hints, selects the first bar whose area
	 * is near the touch point, and clears the markers of bars not yet accepted.
	 */
	private void findTouchShape(int x, int y)
	{
		if(txtVwHint.getVisibility()==View.VISIBLE)
		{
			AppUtils.fadeView(txtVwHint, 1.0f, 0.0f, 300, 0);
			AppUtils.fadeView(imgVwHint, 1.0f, 0.0f, 300, 0);
			if(screenNo==110) {
				AppUtils.fadeView(imgVwHint2, 1.0f, 0.0f, 300, 0);
			}
		}
		// -1 means no bar is selected, so the following moves change nothing.
		selVwId=-1;
		if(barTouchArea!=null)
		{
			// bars use view ids from 1000, evaluation markers from 1500
			for(int i=0; i<barTouchArea.length; i++) {
				if(mathUtilObj.isNear(barTouchArea[i], x, y, BLOCK_SIZE, BLOCK_SIZE))
				{
					selVwId=i+1000;
					// The bottom corners are fixed at the baseline and span one block from the
					// bar's left x.
					shapeCoords[0][0]=barTouchArea[i][0];
					shapeCoords[0][1]=initYPos;
					shapeCoords[1][0]=barTouchArea[i][0]+BLOCK_SIZE;
					shapeCoords[1][1]=initYPos;
					break;
				}
			}
			for(int location=0; location<barTouchArea.length; location++)
			{
				// Only bars with a non-negative top lose their marker. Accepted bars, whose top is
				// negative, keep theirs.
				if(barTouchArea[location][1]>=0&&findViewById(location+1500)!=null)
				{
					canvasLayout.removeView(findViewById(location+1500));
				}
			}
		}
	}

	/**
	 * Builds the answer panel contents: a snapshot of the data table, a prepared graph image
	 * beside it sized through scaleAll, and a unit caption. isShowAns is never cleared in this
	 * file, so the panel is built once per view.
	 */
	private void generateShowAns()
	{
		isShowAns=true;
		canvasLayout.setEnabled(false);
		RelativeLayout rlLayout=(RelativeLayout)findViewById(R.id.showAnsTable);
		// SCNO3 needs a wider panel to fit the third table column.
		int wid=ResourceUtil.getDpAsPixelX(screenNo==SCNO3?960:770), hgt=ResourceUtil.getDpAsPixelX(540);
		RelativeLayout.LayoutParams lprms=new RelativeLayout.LayoutParams(wid, hgt);
		lprms.addRule(RelativeLayout.CENTER_IN_PARENT);
		rlLayout.setLayoutParams(lprms);
		ImageView imgVwTable=(ImageView)findViewById(R.id.ivTableShowAns);
		ImageView imgVwGraph=(ImageView)findViewById(R.id.ivGraphShowAns);
		// Copies the table as initValues filled it, so the snapshot shows the same data as the
		// screen.
		mathUtilObj.copyViewToImage(findViewById(R.id.tableLayout), imgVwTable);
		RelativeLayout.LayoutParams tableLayoutprms=ViewHelper.createRelativeLayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.CENTER_VERTICAL);
		tableLayoutprms.setMargins(ResourceUtil.getDpAsPixelX(screenNo==SCNO3?25:40), 0, 0, 0);
		imgVwTable.setLayoutParams(tableLayoutprms);
		int[] arr=screenNo==SCNO3?new int[]{592, 430}:new int[]{420, 394};
		int[] objArr=mathUtilObj.scaleAll(arr);
		Bitmap bcg_img=ResourceUtil.getPngBitmap(screenNo==SCNO1?"t1_07_01":screenNo==SCNO2?"t1_08_01":"t2_21");
		imgVwGraph.setImageBitmap(bcg_img);
		RelativeLayout.LayoutParams rlp=new RelativeLayout.LayoutParams(objArr[0], objArr[1]);
		rlp.setMargins(ResourceUtil.getDpAsPixelX(screenNo==SCNO3?348:300), ResourceUtil.getDpAsPixelX(64), 0, 0);
		imgVwGraph.setLayoutParams(rlp);
		TextView txtUnit=(TextView)findViewById(R.id.textViewShowAnsUnit);
		if(screenNo!=SCNO3) {
			txtUnit.setText("One unit on Y-axis = 10 children");
		} else {
			txtUnit.setText(Html.fromHtml("One unit on Y-axis = 20 cars"));
			txtUnit.setX(ResourceUtil.getDpAsPixelX(38));
		}
	}

	/**
	 * Puts every bar at its starting left x with zero height and places the hint images just above
	 * the baseline. It runs both on unit acceptance and on reset, discarding any dragged heights.
	 */
	private void initTouchArea()
	{
		int[] posArr;
		this.initYPos=BLOCK_SIZE*8;
		if(screenNo==SCNO3) {
			// SCNO3 bars come in adjacent pairs (1 and 2 blocks, 4 and 5, and so on) with a gap
			// between pairs. The other screens have one bar per category every two blocks.
			posArr=new int[]{BLOCK_SIZE, BLOCK_SIZE*2, BLOCK_SIZE*4, BLOCK_SIZE*5, 
				BLOCK_SIZE*7, BLOCK_SIZE*8, BLOCK_SIZE*10, BLOCK_SIZE*11};
		} else posArr=new int[]{BLOCK_SIZE*2, BLOCK_SIZE*4, BLOCK_SIZE*6, BLOCK_SIZE*8};
		barTouchArea=new int[posArr.length][2];
		for(int i=0; i<posArr.length; i++) {
			barTouchArea[i][0]=posArr[i];
			barTouchArea[i][1]=initYPos;
		}
		String fileName=screenNo==SCNO1?"t1_07_02":screenNo==SCNO2?"t1_08_02":"t1_10_02";
		imgVwHint.setImageBitmap(ResourceUtil.getPngBitmap(fileName));
		// On SCNO3 the first hint sits over the second bar of the first pair, and imgVwHint2 sits
		// over the first bar.
		imgVwHint.setX(screenNo==SCNO3?posArr[1]:posArr[0]);
		imgVwHint.setY(initYPos-imgVwHint.getHeight()+(ResourceUtil.getDpAsPixelX(6)));
		if(screenNo==SCNO3) {
			imgVwHint2.setImageBitmap(ResourceUtil.getPngBitmap("t1_08_02"));
			imgVwHint2.setX(posArr[0]);
			imgVwHint2.setY(initYPos-imgVwHint2.getHeight()+(ResourceUtil.getDpAsPixelX(6)));
		}
	}

	/**
	 * Fills in the screen-specific text: x-axis category names, table rows, legend, axis captions
	 * and grid size. Index 0 of each value array is the column header, and indexes 1 to 4 are the
	 * categories.
	 */
	private void initValues()
	{
		String[] valueArr, strArr;
		valueArr=screenNo==SCNO3?new String[]{"Months", "January", "Februrary", "March", "April"}:new String[]{"Fruit", "Apple", "Grapes", "Strawberry", "Pineapple"};
		// The numbers here, divided by the accepted unit, are the bar heights that
		// evaluateResponse expects.
		strArr=screenNo==SCNO1?new String[]{"Class 7", "80", "40", "60", "20"}:screenNo==SCNO2?new String[]{"Class 8", "50", "60", "30", "30"}:new String[]{"Car 1", "140", "40", "60", "120"};
		String[] strArr1={"Car 2", "100", "80", "60", "80"};
		int[] viewIdArr={R.id.textViewXVal1, R.id.textViewXVal2, R.id.textViewXVal3, R.id.textViewXVal4};
		TextView[] tempTxtVw=new TextView[viewIdArr.length];
		for(int i=0;i<tempTxtVw.length; i++) {
			tempTxtVw[i]=(TextView)findViewById(viewIdArr[i]);
			tempTxtVw[i].setText(valueArr[(i+1)]);
			ResourceUtil.setScaledTextSize(tempTxtVw[i], 16);
			if(screenNo!=SCNO3) {
				tempTxtVw[i].setLayoutParams(returnLayoutParams(BLOCK_SIZE*2, i==0?(BLOCK_SIZE/2):i==1?0:(BLOCK_SIZE/6)));
			} else {
				tempTxtVw[i].setLayoutParams(returnLayoutParams(i==3?BLOCK_SIZE*3:BLOCK_SIZE*2, i==0?0:i==3?BLOCK_SIZE/2:BLOCK_SIZE));
			}
		}
		RelativeLayout.LayoutParams rlp=ViewHelper.createRelativeLayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.ALIGN_PARENT_RIGHT);
		rlp.setMargins(0, ResourceUtil.getDpAsPixelX(12), ResourceUtil.getDpAsPixelX(screenNo==SCNO3?42:24), 0);
		findViewById(R.id.dimensLayout).setLayoutParams(rlp);
		ImageView imgVwDimen1=(ImageView)findViewById(R.id.imageViewDimen1);
		ImageView imgVwDimen2=(ImageView)findViewById(R.id.imageViewDimen2);
		TextView txtDimen1=(TextView)findViewById(R.id.textViewDimen1);
		TextView txtDimen2=(TextView)findViewById(R.id.textViewDimen2);
		imgVwDimen1.setBackgroundColor(barColor1);
		imgVwDimen2.setBackgroundColor(barColor2);
		txtDimen1.setText(screenNo==SCNO1?"Class 7":screenNo==SCNO2?"Class 8":"Car 1");
		txtDimen2.setText("Car 2");
		// Non-SCNO3 screens have one data series, so the third column and the second legend entry
		// are hidden. INVISIBLE still keeps their space in the layout.
		if(screenNo!=SCNO3) {
			findViewById(R.id.column3).setVisibility(View.GONE);
			imgVwDimen2.setVisibility(View.INVISIBLE);
			txtDimen2.setVisibility(View.INVISIBLE);
		}
		int cols=ResourceUtil.getDpAsPixelX(screenNo==SCNO3?124:102);
		findViewById(R.id.column1).setLayoutParams(new LinearLayout.LayoutParams(cols, LinearLayout.LayoutParams.WRAP_CONTENT));
		TextView txtUnit=(TextView)findViewById(R.id.textViewUnit);
		String str=screenNo==SCNO3?"cars":"children";
		TextView txtUnitX=(TextView)ViewHelper.setHtmlTextAndFindView(str, txtUnit, this, R.id.textViewUnitX);
		txtUnitX.setText(screenNo==SCNO3?"Months":"Favourite fruits");
		TextView textUnitY=(TextView)findViewById(R.id.textViewUnitY);
		String unitStr=screenNo==SCNO3?"Number of cars sold":"Number of children";
		TextView txtUnitY=(TextView)ViewHelper.setHtmlTextAndFindView(unitStr, textUnitY, this, R.id.textViewUnitY);
		txtUnitY.setX(-ResourceUtil.getDpAsPixelX(screenNo==SCNO3?65:48));
		if(screenNo==SCNO3) {
			txtVwTable[0][1].setBackgroundColor(barColor1);
			txtVwTable[0][2].setBackgroundColor(barColor2);
			((TextView)findViewById(R.id.textViewQues)).setText(ctx.getString(R.string.l05_t1sc10_header));
			((TextView)findViewById(R.id.textViewStep)).setText(ctx.getString(R.string.l05_t1sc10_subheader));
		}
		for(int c=0;c<txtVwTable.length; c++) {
			txtVwTable[c][0].setText(valueArr[c]);
			txtVwTable[c][1].setText(Html.fromHtml(strArr[c]));
			if(screenNo==SCNO3) {
				txtVwTable[c][2].setText(Html.fromHtml(strArr1[c]));
			}
		}
		int[] capacity=screenNo==SCNO3?new int[]{9, 11}:new int[]{9, 9};
		RelativeLayout layoutTable=(RelativeLayout)findViewById(R.id.gridLayout);
		// The grid is eight blocks high, which makes initYPos its bottom edge, and eleven blocks
		// wide.
		RelativeLayout.LayoutParams rlp1=new RelativeLayout.LayoutParams((BLOCK_SIZE*11)+1, (BLOCK_SIZE*8)+1);
		rlp1.setMargins(BLOCK_SIZE-1, ResourceUtil.getDpAsPixelX(6), 0, 0);
		layoutTable.setLayoutParams(rlp1);
		canvasObj.addSizedCircle(ctx, layoutTable, 128, BLOCK_SIZE, capacity);
		// Gives the unit field focus so it is the first input target.
		edtTxtUnit.requestFocus();
	}
	
	/**
	 * Labels are the unit times 8 down to 0; with unit 10 they read 80, 70, ..., 0, each placed
	 * one block lower than the one before. One-digit numbers are indented 12 dp and two-digit
	 * numbers 6 dp. Id 101 lets resetScreen remove the whole group.
	 */
	private void insertVerticalText()
	{
		// y-axis labels, from the top value down to 0
		String[] txtArr=new String[9];
		Integer[][] coordsArr=new Integer[9][2];
		// Only reached after validateUnit accepted a non-empty unit, and the field still holds it.
		int val=ViewHelper.parseEditTextInt(edtTxtUnit);
		for(int i=0;i<txtArr.length; i++) {
			txtArr[i]=String.valueOf((8-i)*val);
			coordsArr[i][0]=Integer.parseInt(txtArr[i])<10?ResourceUtil.getDpAsPixelX(12):Integer.parseInt(txtArr[i])<100?ResourceUtil.getDpAsPixelX(6):0;
			coordsArr[i][1]=ViewHelper.getDpPlusOffset(12, BLOCK_SIZE*i);
		}
		canvasObj.addTextBox(ctx, graphArea, coordsArr, txtArr, ctx.getResources().getColor(R.color.l05_textcolor), 16).setId(101);
	}

	/**
	 * Clears the unit field and its keypad state: text, cursor back to 0, modStr, and border color
	 * back to default.
	 */
	private void resetEditText()
	{
		edtTxtUnit.setText("");
		edtTxtUnit.setEnabled(true);
		edtTxtUnit.requestFocus();
		imgVwEnter.setEnabled(true);
		cursorPos=0;
		modStr="";
		mathUtilObj.setStrokedBackground(edtTxtUnit, -1, edtDefColor, 2, 4f);
	}
	
	/**
	 * Returns to the unit-entry stage. Overlay and keypad come back, and a visible feedback panel
	 * slides out the way it came: up for unit feedback, down for check feedback. Hints are hidden,
	 * bars, markers and y labels are removed, bars are reset, and the field is cleared.
	 */
	private void resetScreen()
	{
		if(overlayLayout.getVisibility()==View.INVISIBLE) {
			AppUtils.fadeView(overlayLayout, 0f, 1f, 500, 0);
		}
		AppUtils.fadeView(keypadLayout, 0f, 1f, 500, 0);
		if(instLayout.getVisibility()==View.VISIBLE) {
			AppUtils.slideFadeViewDp(instLayout, 1.0f, 0.0f, 0, 0, 0, isValidateUnit?50:-50, 300, 0, false);
		}
		if(imgVwHint.getVisibility()==View.VISIBLE) {
			AppUtils.fadeView(imgVwHint, 1.0f, 0.0f, 300, 0);
			AppUtils.fadeView(txtVwHint, 1.0f, 0.0f, 500, 0);
			if(screenNo==110) {
				AppUtils.fadeView(imgVwHint2, 1.0f, 0.0f, 500, 0);
			}

		}
		isValidateUnit=false;
		imgVwCheck.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_17"));
		imgVwCheck.setEnabled(false);
		imgVwCloseInst.setVisibility(View.VISIBLE);
		imgVwCloseInst.setEnabled(true);
		// Removes every bar polygon and marker in one call.
		canvasLayout.removeAllViews();
		canvasLayout.setEnabled(false);
		graphArea.removeView(findViewById(101));
		initTouchArea();
		resetEditText();
	}
	
	private LinearLayout.LayoutParams returnLayoutParams(int wid, int lftMargin)
	{
		LinearLayout.LayoutParams layoutprms=new LinearLayout.LayoutParams(wid, LinearLayout.LayoutParams.WRAP_CONTENT);
		layoutprms.setMargins(lftMargin, 0, 0, 0);
		return layoutprms;
	}
	
	/**
	 * Runs when Enter is released. The field and Enter are disabled first so the text can't change
	 * during the check, and the empty-input branch undoes this.
	 */
	private void validateUnit()
	{
		edtTxtUnit.setEnabled(false);
		imgVwCloseInst.setEnabled(true);
		imgVwEnter.setEnabled(false);
		String txtStr=edtTxtUnit.getText().toString();
		// Empty input only re-enables entry. A wrong unit shows feedback at the top of the screen,
		// and the screen's unit ("20" for cars, "10" for children, or "20" on SCNO1) unlocks the graph.
		if(!txtStr.equals("")) {
			// The comparison is exact text, so "010" or "10.0" is rejected. SCNO2 accepts only
			// "10".
			if(txtStr.equals(screenNo==SCNO3?"20":"10")||(screenNo==SCNO1&&txtStr.equals("20"))) {
				AppUtils.fadeView(overlayLayout, 1.0f, 0.0f, 500, 0);
				AppUtils.fadeView(keypadLayout, 1.0f, 0.0f, 500, 0);
				if(txtVwHint.getVisibility()==View.INVISIBLE) {
					AppUtils.fadeView(txtVwHint, 0f, 1f, 300, 300);
					AppUtils.fadeView(imgVwHint, 0f, 1f, 300, 300);
					if(screenNo==110) {
						AppUtils.fadeView(imgVwHint2, 0f, 1f, 300, 300);
					}
				}
				imgVwCheck.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_18"));
				imgVwCheck.setEnabled(true);
				// Labels are drawn from the field before the bars are reset, while the field still
				// holds the accepted unit.
				insertVerticalText();
				initTouchArea();
				canvasLayout.setEnabled(true);
				isValidateUnit=true;
			} else {
				// A wrong unit turns the panel and the field border to the feedback color. The
				// keypad stays hidden until the close button resets the field.
				int fbColor=ctx.getResources().getColor(R.color.l05_feedback);
				txtVwInst.setText(ctx.getString(R.string.l05_t1sc03_inst));
				bottomPanel.setBackgroundColor(fbColor);
				AppUtils.slideFadeViewDp(instLayout, 0.0f, 1.0f, 0, -50, 0, 0, 300, 0, false);
				AppUtils.fadeView(keypadLayout, 1.0f, 0.0f, 300, 0);
				mathUtilObj.setStrokedBackground(edtTxtUnit, -1, fbColor, 2, 4f);
				ViewHelper.setVisibilityAndChildVisibility(imgVwCloseInst, 0, this, R.id.ImageViewShadowUp, View.GONE);
				findViewById(R.id.ImageViewShadowDown).setVisibility(View.VISIBLE);
				RelativeLayout.LayoutParams rlp=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
				rlp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
				instLayout.setLayoutParams(rlp);
			}
		} else {
			imgVwEnter.setEnabled(true);
			edtTxtUnit.setEnabled(true);
		}
	}

	/**
	 * Drag handler for the canvas. Returning true for every event, including ACTION_DOWN, keeps
	 * later moves coming to this listener.
	 */
	class canvasTouchListener implements View.OnTouchListener
	{
		@Override
		public boolean onTouch(View v, MotionEvent event)
		{
			int action=event.getAction(), x=(int)event.getX(), y=(int)event.getY();
			if(action==MotionEvent.ACTION_DOWN)
			{
				findTouchShape(x, y);
			} else if(action==MotionEvent.ACTION_MOVE)
			{
				if(selVwId!=-1)
				{
					// Rounds the touch down to the grid. With 40 px blocks, y = 130 gives 130 - 10
					// = 120, which is three blocks.
					endX=x-((int)event.getX()%BLOCK_SIZE);
					endY=y-((int)event.getY()%BLOCK_SIZE);
					// The old polygon is removed before a new one is drawn, so each bar has at
					// most one view.
					canvasLayout.removeView(findViewById(selVwId));
					if(endY<0)
					{
						endY=0;
					}
					// A top above the baseline draws the bar. A top at or below it means zero
					// height, so nothing is redrawn after the removal.
					if(endY<(BLOCK_SIZE*8))
					{
						shapeCoords[2][0]=shapeCoords[1][0];
						shapeCoords[2][1]=endY;
						shapeCoords[3][0]=shapeCoords[0][0];
						shapeCoords[3][1]=endY;
						barTouchArea[selVwId-1000][1]=endY;
						int id=selVwId;
						// On SCNO3 the odd bar ids belong to the second series and take its color.
						int color=screenNo==SCNO3&&id%2!=0?barColor2:barColor1;
						canvasObj.addPolygonStyled(ctx, canvasLayout, shapeCoords, color, color, 255).setId(selVwId);
					}else{
						barTouchArea[selVwId-1000][1]=BLOCK_SIZE*8;
					}
				}
			}
			return true;
		}
	}
	
	/**
	 * Shared by the action buttons and the overlay. A press swaps in a pressed image, and the
	 * release performs the action.
	 */
	class ToolsTouchListener implements View.OnTouchListener
    	{
		@Override
		public boolean onTouch(View v, MotionEvent event)
		{
			int action=event.getAction();
			if(action==MotionEvent.ACTION_DOWN)
			{
				switch(v.getId())
				{
					case R.id.textViewReset:
					// Pressing either reset or show-answer thickens the border and builds the
					// answer panel the first time.
					case R.id.textViewShowAns:
						mathUtilObj.setStrokedBackground(v, 0, highltColor, 2, 16);
						if(!isShowAns) {
							generateShowAns();
						}
						break;
					case R.id.imageViewCheck:
						imgVwCheck.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_19"));
						break;
					case R.id.imageViewCloseInst:
						imgVwCloseInst.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_29"));
						break;
					case R.id.imageViewCloseAns:
						imgVwCloseAns.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_31"));
						break;
				}
			} else if(action==MotionEvent.ACTION_UP)
			{
				switch(v.getId()) {
					case R.id.textViewReset:
						mathUtilObj.setStrokedBackground(v, 0, highltColor, 1, 16);
						resetScreen();
						break;
					case R.id.textViewShowAns:
						mathUtilObj.setStrokedBackground(v, 0, highltColor, 1, 16);
						// The panel scale-fades in over the graph, and the canvas is disabled
						// while it is open.
						AppUtils.scaleFadeViewDp(showAnsLayout, 480, 270, 0, 1, 500);
						txtVwShowAns.setEnabled(false);
						imgVwCloseAns.setEnabled(true);
						canvasLayout.setEnabled(false);
						showAnsLayout.setEnabled(true);
						showAnsLayout.setClickable(true);
						break;
					// The check button stays disabled until the feedback panel is closed.
					case R.id.imageViewCheck:
						imgVwCheck.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_18"));
						imgVwCheck.setEnabled(false);
						evaluateResponse();
						break;
					case R.id.imageViewCloseInst:
						imgVwCloseInst.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_28"));
						// Before a unit is accepted, the open panel is unit feedback at the top,
						// so it slides up, the keypad returns and the field is cleared. Otherwise
						// the check feedback slides down and checking is enabled again.
						if(!isValidateUnit) {
							AppUtils.slideFadeViewDp(instLayout, 1.0f, 0.0f, 0, 0, 0, -50, 300, 0, false);
							AppUtils.fadeView(keypadLayout, 0.0f, 1.0f, 300, 0);
							imgVwCloseInst.setEnabled(false);
							resetEditText();
						} else {
							AppUtils.slideFadeViewDp(instLayout, 1.0f, 0.0f, 0, 0, 0, 50, 300, 0, false);
							AppUtils.fadeView(overlayLayout, 1.0f, 0.0f, 300, 0);
							imgVwCheck.setEnabled(true);
						}
						break;
					case R.id.imageViewCloseAns:
						imgVwCloseAns.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_30"));
						AppUtils.scaleFadeViewDp(showAnsLayout, 480, 270, 1, 0, 500);
						txtVwShowAns.setEnabled(true);
						imgVwCloseAns.setEnabled(false);
						// The canvas is re-enabled only if no feedback panel is still showing.
						if(instLayout.getVisibility()!=View.VISIBLE)
						{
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
	
	/**
	 * Keypad for the unit field. Digits insert at cursorPos, backspace deletes there and Enter
	 * validates. cursorPos takes the position that the DrawUtils helpers return.
	 */
	class KeypadTouchListener implements View.OnTouchListener
    	{
		@Override
		public boolean onTouch(View v, MotionEvent event)
		{
			if(event.getAction()==MotionEvent.ACTION_DOWN) {
				// Each key type gets its own pressed image.
				String imgSrc=v==imgVwEnter?"t1_03_41":v==imgVwBkSp?"t1_03_35":"t1_03_39";
				v.setBackground(new BitmapDrawable(ctx.getResources(), ResourceUtil.getPngBitmap(imgSrc)));
			} else if(event.getAction()==MotionEvent.ACTION_UP)
			{
				switch(v.getId())
				{
					case R.id.imageViewBckSp:
						v.setBackground(new BitmapDrawable(ctx.getResources(), ResourceUtil.getPngBitmap("t1_03_34")));
						cursorPos=mathUtilObj.deleteCharAt(edtTxtUnit, cursorPos);
						break;
					case R.id.imageViewEnter:
						v.setBackground(new BitmapDrawable(ctx.getResources(), ResourceUtil.getPngBitmap("t1_03_40")));
						validateUnit();
						// Enter returns before modStr is refreshed.
						return true;
					default:
						v.setBackground(new BitmapDrawable(ctx.getResources(), ResourceUtil.getPngBitmap("t1_03_38")));
						String textStr=edtTxtUnit.getText().toString();
						// Caps input at three characters, or four if it contains a decimal point.
						// With "120" typed, further digits are ignored.
						int maxLen=textStr.contains(".")?4:3;
						if(textStr.length()>=maxLen)
							return true;
						cursorPos=mathUtilObj.insertTextAt(edtTxtUnit, ((TextView)v).getText().toString(), cursorPos);
						break;
				}
				modStr=edtTxtUnit.getText().toString();
			}
			return true;
		}
	}
	
	/**
	 * On press it focuses the field, hides the system keyboard and highlights the border. On
	 * release it moves the cursor to the touched character, shows the keypad if hidden and
	 * re-enables Enter.
	 */
	class EditTextTouchListener implements View.OnTouchListener
    	{
		@Override
		public boolean onTouch(View v, MotionEvent event)
		{
			int action=event.getAction();
			if(action==MotionEvent.ACTION_DOWN) {
				v.requestFocus();
				InputMethodManager imm=(InputMethodManager)ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
				// Hiding the system keyboard on each touch leaves the in-app keypad as the way to
				// type into the field.
				imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
				mathUtilObj.setStrokedBackground(v, -1, highltColor, 2, 4f);
			} else if(action==MotionEvent.ACTION_UP)
			{
				mathUtilObj.setStrokedBackground(v, -1, edtDefColor, 2, 4f);
				// Keypad inserts and deletes use this offset, so tapping inside the text changes
				// where digits go.
				cursorPos=((EditText)v).getOffsetForPosition(event.getX(), event.getY());
				((EditText)v).setSelection(cursorPos);
				if(keypadLayout.getVisibility()==View.INVISIBLE) {
					AppUtils.fadeView(keypadLayout, 0.0f, 1.0f, 300, 0);
				}
				modStr=edtTxtUnit.getText().toString();
				imgVwEnter.setEnabled(true);
			}
			return true;
		}
	}
}
