/*
 * Runs one graph-plotting exercise whose table data, spinner options, answer coordinates and label
 * offsets are all chosen by screenNo (207 to 211). The learner first picks which quantity goes on
 * each axis, then sets scale and kink values in four spinners, which evaluateScaleKink grades.
 * Once those are correct, CanvasTouchListener snaps taps to the grid to add vertices and drags
 * lines between existing vertices. Up to three graphs keep their vertices and lines in separate
 * SparseArrays keyed by view id, and pointsArr, lineArr, lineColor and currGraph point at the
 * active one. evaluateResponse grades the active graph against retAnsArray (and retOtherAnsArr on
 * some screens), and closing its message calls switchGraph to advance. ToolsTouchListener drives
 * the check, reset, hint and show-answer controls.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l15.t02.sc07;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.interaction.g08.s01.CanvasClasses.DrawCircle;
import com.bradenor.dalbetro.interaction.g08.s01.CanvasClasses.DrawLine;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.AnimResourceUtil;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.CanvasResourceUtil;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.MathsResourceUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * disposeAll, called from the screen-destroy callback, is not declared here and so is inherited.
 * All widget and state fields are public and are shared with the inner listener classes, which
 * read and change them directly.
 */
public class CustomView extends DisposableRelativeLayout {

	public Context ctx;
	public Toast toast;
	/**
	 * Grid-snapped coordinates of the current gesture: start is set on ACTION_DOWN, end on
	 * ACTION_MOVE, and both are read on ACTION_UP to decide whether a line is kept.
	 */
	public int startX, startY, endX, endY;
	/**
	 * selVertId is the key of the vertex under the last touch-down, or -1. vertId starts at 1500
	 * and lineId at 1000, and each new view takes the next id. maxRow caps how many vertices one
	 * graph may hold.
	 */
	public int screenNo, selVertId, vertId, lineId, maxRow;
	/**
	 * currGraph is -1 until the canvas opens, then 0, 1 or 2 for the active graph. ansResp keeps
	 * the last respCase from evaluateResponse so that closing the response can pass it to
	 * switchGraph.
	 */
	public int correctColor, inCorrectColor, highltColor, lineColor, currGraph, ansResp;
	/**
	 * Row 0 holds column headings and rows 1 onward hold data. Column 0 holds the x labels and
	 * columns 1 to 3 hold the series, so generateAns reads tableContent[i+1][graphNumber] for
	 * vertex labels.
	 */
	public String[][] tableContent = null;
	/**
	 * Size of one grid cell in pixels. The canvas spans 8 cells, and every answer coordinate in
	 * retAnsArray is a multiple of this value.
	 */
	public final int BLOCK_SIZE = ResourceUtil.getDpAsPixelX(50);
	/**
	 * Vertex views are drawn centred at the grid point plus this radius. pointsArr stores the
	 * unshifted grid point, which is what the answer arrays use.
	 */
	public final int VERTEX_RADIUS = ResourceUtil.getDpAsPixelX(6);	
	public final float DULL_ALPHA = 0.3f;
	/**
	 * Placeholder labels 1 to 8 for both axes, used at start-up and after a full reset until a
	 * correct scale brings in the real labels.
	 */
	public final String [][] initGraphVals = {{"1","2","3","4","5","6","7","8"},{"1","2","3","4","5","6","7","8"}};
	/**
	 * isCreateLine is true while a drag that began on a vertex is in progress. isSelVertex is
	 * select mode. isSubmit records that the current graph was checked, so closing the answer
	 * dialog does not re-enable the check button.
	 */
	public boolean isCreateLine, isSelVertex, isSubmit;

	public LinearLayout contentLayout1, contentLayout2, bottomPanel, respLayout;
	public Spinner spnrScaleX, spnrScaleY, spnrKinkX, spnrKinkY;
	/**
	 * Index order is scale X, scale Y, kink X, kink Y. evaluateScaleKink uses the same indices
	 * into errorCode and txtVwRespArr.
	 */
	public Spinner[] spinnerArr;

	public ArrayAdapter<String> adapterAxes, adapterScaleX, adapterScaleY, 
								adapterKinkX, adapterKinkY;
	public ArrayList<String> listScaleX, listScaleY, listKinkX, listKinkY;
	/**
	 * Both lists hold line keys (view ids). correctLineList is rebuilt once per evaluateResponse,
	 * incorrectLineList once per evaluateLine call, and switchGraph deletes the lines listed as
	 * incorrect.
	 */
	public ArrayList<Integer> correctLineList, incorrectLineList;
	/**
	 * Each entry maps a line's view id to its two endpoint grid points. lineArr1 to lineArr3
	 * belong to graphs 1 to 3, and lineArr aliases the active one.
	 */
	public SparseArray<int[][]> lineArr, lineArr1, lineArr2, lineArr3;
	/**
	 * Each entry maps a vertex view id to its grid point. pointsArr aliases the array of the
	 * active graph.
	 */
	public SparseArray<int[]> pointsArr, pointsArr1, pointsArr2, pointsArr3;	
	public Spinner spinnerAxes1, spinnerAxes2;
	public ImageView imgVwDone, imgVwNext, imgVwCheck, imgVwCloseDialog, imgVwCloseResp;
	public RelativeLayout lineLayout, vertexLayout, canvasLayout, ansLayout, 
	                lineLayoutAns, resetLayout, hintLayout, graphLayout, graphArea;
	// Class objects
	public CanvasResourceUtil canvasObj;
	public MathsResourceUtil mathUtilObj;

	public TextView[][] txtVwTable;
	public TextView[] txtVwRespArr;
	public TextView txtVwReset, txtVwShowAns, txtVwCompReset,
	                txtVwPartReset,	txtVwUnitX, txtVwUnitY;
	public ImageView imgvwSel, imgvwDel, imgvwInfo, imgvwCloseAns;
	public RelativeLayout rootContainer;

	// Variables used for Maths module
	public int[][] lineColorArr;
	/**
	 * Index 0 is the quantity listed first and index 1 the second. initAxesVals swaps them when
	 * the learner reverses the axes.
	 */
	public String[] axesVals;
	public int btnColor;
	/**
	 * True only when all four spinner answers were correct. It decides whether closing the
	 * response re-enables the spinners or opens the canvas.
	 */
	public boolean isCorrectScale;

	@SuppressWarnings("deprecation")
	public CustomView (Context context, int screenNum) {
		super(context);
		// The layout is inflated and added before any lookup because findViewById on this view
		// only searches its own children.
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) inflater.inflate(R.layout.cbse_g08_s01_l15_t02_sc07, null);
		addView(rootContainer);
		ResourceUtil.forceGcAndNotify ();

		this.screenNo = screenNum;
		this.ctx = context;
		// declareParams binds every view that insertText and initValues touch, so it must run
		// first. initValues(true) then builds txtVwTable, which later methods index freely.
		declareParams();
		insertText(graphLayout, initGraphVals, true, false);
		initValues(true);
		animateScreen();
		// Registers the cleanup callback last, after the audio started in declareParams is already
		// playing.
		disposeMediaPlayer();
	}

	private void animateScreen() {
		// The grid starts dimmed. Only closing a correct scale response sets graphArea back to
		// alpha 1.
		graphArea.setAlpha(0.4f);
		AnimResourceUtil.fadeView(findViewById(R.id.graphPanel), 0f, 1f, 500, 500);
		AnimResourceUtil.transFadeView(findViewById(R.id.menuPanel), 0f, 1f, -80, 0, 0, 0, 300, 700, false);
		AnimResourceUtil.transFadeView(findViewById(R.id.sidePanel), 0f, 1f, 340, 0, 0, 0, 500, 1000, false);
		AnimResourceUtil.transFadeView(findViewById(R.id.topPanel), 0f, 1f, 0, -72, 0, 0, 300, 1500, false);
		AnimResourceUtil.fadeView(contentLayout1, 0f, 1f, 300, 2000);
	}

	// compareArr: Method to compare the arrays
	private boolean compareArr(int[] arr1, int[] arr2){
		return (arr1[0]==arr2[0] && arr1[1]==arr2[1]) ? true : false;
	}

	/**
	 * Clears only the active graph and leaves earlier graphs intact. Unlike resetScreen(false), it
	 * keeps currGraph, lineId and the pointsArr and lineArr aliases, so the learner redraws the
	 * same graph.
	 */
	private void currentGraphReset(){
		// Keys double as view ids, so each stored vertex and line view is found and removed by key
		// before the maps are emptied.
		for(int i=0 ; i<pointsArr.size() ; i++)
			vertexLayout.removeView(findViewById(pointsArr.keyAt(i)));
		for(int i=0 ; i<lineArr.size() ; i++)
			lineLayout.removeView(findViewById(lineArr.keyAt(i)));
		// The maps are cleared only after both loops, because the loops need the keys to find the
		// views.
		pointsArr.clear();
		lineArr.clear();

		canvasLayout.setEnabled(true);
		imgVwCheck.setImageBitmap(ResourceUtil.getPngBitmap("t1_18_02"));
		imgVwCheck.setEnabled(true);
		bottomPanel.setVisibility(View.INVISIBLE);
		selVertId    = -1;
		isSubmit     = false;
		imgvwSel.setEnabled(false);
		imgvwSel.setAlpha(.3f);
		imgvwInfo.setEnabled(true);
		imgvwInfo.setAlpha(1f);
		imgVwCloseResp.setVisibility(View.VISIBLE);
	}
	
	private void declareParams(){
		canvasObj = CanvasResourceUtil.getInstance(ctx);
		mathUtilObj = MathsResourceUtil.getInstance();

		lineLayout       = (RelativeLayout) findViewById(R.id.lineLayout);
		vertexLayout     = (RelativeLayout) findViewById(R.id.vertexLayout);
		canvasLayout     = (RelativeLayout) findViewById(R.id.canvasLayout);
		graphLayout      = (RelativeLayout) findViewById(R.id.graphLayout);
		graphArea        = (RelativeLayout) findViewById(R.id.graphArea);
		ansLayout        = (RelativeLayout) findViewById(R.id.showAnsLayout);
		lineLayoutAns    = (RelativeLayout) findViewById(R.id.lineLayoutShowAns);
		resetLayout      = (RelativeLayout) findViewById(R.id.ResetLayout);
		hintLayout       = (RelativeLayout) findViewById(R.id.overlayLayout);
		contentLayout1   = (LinearLayout) findViewById(R.id.contentLayout1);
		contentLayout2   = (LinearLayout) findViewById(R.id.contentLayout2);
		bottomPanel      = (LinearLayout) findViewById(R.id.bottomPanel);
		respLayout       = (LinearLayout) findViewById(R.id.respLayout);
		txtVwReset       = (TextView) findViewById(R.id.textViewReset);
		txtVwShowAns     = (TextView) findViewById(R.id.textViewShowAns);
		txtVwCompReset   = (TextView) findViewById(R.id.textViewCompReset);
		txtVwPartReset   = (TextView) findViewById(R.id.textViewPartReset);
		txtVwUnitX       = (TextView) findViewById(R.id.textViewUnitX);
		txtVwUnitY       = (TextView) findViewById(R.id.textViewUnitY);
		imgvwSel         = (ImageView) findViewById(R.id.imageViewSel);
		imgvwDel         = (ImageView) findViewById(R.id.imageViewDel);
		imgvwInfo        = (ImageView) findViewById(R.id.imageViewHint);
		imgVwNext        = (ImageView) findViewById(R.id.imageViewNext);
		imgVwDone        = (ImageView) findViewById(R.id.imageViewDone);
		imgVwCheck       = (ImageView) findViewById(R.id.imageViewCheck);
		imgvwCloseAns    = (ImageView) findViewById(R.id.imageViewCloseAns);
		imgVwCloseResp   = (ImageView) findViewById(R.id.imageViewCloseResp);
		imgVwCloseDialog = (ImageView) findViewById(R.id.imageViewCloseDialog);

		// Filled in the same order as errorCode so that evaluateScaleKink and the close-response
		// handler can loop over one index.
		spinnerArr   = new Spinner[4];
		spinnerAxes1 = (Spinner) findViewById(R.id.spinnerAxes1);
		spinnerAxes2 = (Spinner) findViewById(R.id.spinnerAxes2);
		spinnerArr[0] = spnrScaleX = (Spinner) findViewById(R.id.spinnerScaleX);
		spinnerArr[1] = spnrScaleY = (Spinner) findViewById(R.id.spinnerScaleY);
		spinnerArr[2] = spnrKinkX  = (Spinner) findViewById(R.id.spinnerKinkX);
		spinnerArr[3] = spnrKinkY  = (Spinner) findViewById(R.id.spinnerKinkY);

		pointsArr1 = new SparseArray<int[]>();
		pointsArr2 = new SparseArray<int[]>();
		pointsArr3 = new SparseArray<int[]>();
		lineArr1   = new SparseArray<int[][]>();
		lineArr2   = new SparseArray<int[][]>();
		lineArr3   = new SparseArray<int[][]>();
		// The active-graph aliases start on graph 1. resetScreen(false) and switchGraph move them.
		pointsArr  = pointsArr1;
		lineArr    = lineArr1;

		txtVwRespArr = new TextView[4];
		int[] respId = {R.id.textViewResp1, R.id.textViewResp2, R.id.textViewResp3, R.id.textViewResp4 };
		for(int i=0; i< txtVwRespArr.length; i++)
			txtVwRespArr[i] = (TextView) findViewById(respId[i]);

		// Setting up the listeners
		canvasLayout.setOnTouchListener(new CanvasTouchListener());
		imgVwCheck.setOnTouchListener(new ToolsTouchListener());
		txtVwReset.setOnTouchListener(new ToolsTouchListener());
		txtVwShowAns.setOnTouchListener(new ToolsTouchListener());
		imgvwCloseAns.setOnTouchListener(new ToolsTouchListener());
		imgVwCloseResp.setOnTouchListener(new ToolsTouchListener());
		imgVwNext.setOnTouchListener(new ToolsTouchListener());
		imgVwDone.setOnTouchListener(new ToolsTouchListener());
		txtVwCompReset.setOnTouchListener(new ToolsTouchListener());
		txtVwPartReset.setOnTouchListener(new ToolsTouchListener());
		imgvwSel.setOnTouchListener(new ToolsTouchListener());
		imgvwDel.setOnTouchListener(new ToolsTouchListener());
		imgvwInfo.setOnTouchListener(new ToolsTouchListener());
		hintLayout.setOnTouchListener(new ToolsTouchListener());
		ansLayout.setOnTouchListener(new ToolsTouchListener());
		imgVwCloseDialog.setOnTouchListener(new ToolsTouchListener());

		// Setting Colors
		correctColor   = ctx.getResources().getColor(R.color.l15_correctcolor);
		inCorrectColor = ctx.getResources().getColor(R.color.l15_incorrectcolor);
		highltColor    = ctx.getResources().getColor(R.color.l15_hlcolor);
		// Three graph colours, each with a strong and a light variant. generateAnsForGraph and
		// switchGraph pick them by graph index.
		lineColorArr   = new int[3][2];
		lineColorArr[0][0] = ctx.getResources().getColor(R.color.l15_linecolor);
		lineColorArr[0][1] = Color.parseColor("#C0EEFE");
		lineColorArr[1][0] = Color.parseColor("#7F58C2");
		lineColorArr[1][1] = Color.parseColor("#DED1EF");
		lineColorArr[2][0] = Color.parseColor("#548B2E");
		lineColorArr[2][1] = Color.parseColor("#C5E2AC");
		btnColor           = Color.parseColor("#CCCCCC");
		// Line colour of graph 1. switchGraph replaces it with lineColorArr[1][0] or [2][0] as
		// graphs advance.
		lineColor          = lineColorArr[0][0];

		// Variable initialization	
		currGraph  = -1;
		// Lines and vertices get separate id ranges, 1000 and up and 1500 and up. Kinks use fixed
		// ids 2011 and 2012, and axis labels use 2001 and 2002.
		lineId     = 1000;
		vertId     = 1500;
		isSubmit   = false;
		isCreateLine = false;
		isSelVertex  = false;
		// The canvas ignores touches until closing a correct scale response enables it.
		canvasLayout.setEnabled(false);
		// Setting Attributes of imageview & imagebutton
		imgvwSel.setAlpha(.3f);
		imgvwDel.setAlpha(.3f);
		imgvwInfo.setAlpha(.3f);
		imgvwSel.setEnabled(false);
		imgvwDel.setEnabled(false);
		imgvwInfo.setEnabled(false);

		// One adapter is shared by both axis spinners, so removing its prompt item in
		// SpinnerTouchListener changes both lists at once.
		adapterAxes = new ArrayAdapter<String>(ctx,R.layout.graph_spinner_layout, new ArrayList<String>(Arrays.asList(ctx.getResources().getStringArray(R.array.axes_arr))));
		initSpinner(spinnerAxes1, adapterAxes);
		initSpinner(spinnerAxes2, adapterAxes);
		spinnerAxes1.setOnItemSelectedListener(new SpinnerItemSelectedListener());
		spinnerAxes2.setOnItemSelectedListener(new SpinnerItemSelectedListener());

		// Replaced by initValues, which the constructor calls right after this method, with a
		// message naming maxRow.
		toast = Toast.makeText(ctx, ctx.getResources().getString(R.string.t1sc18_inst), Toast.LENGTH_SHORT);
		// 8 blocks plus one pixel, so a grid line at coordinate 8*BLOCK_SIZE still falls inside
		// the canvas.
		RelativeLayout.LayoutParams rllp = new RelativeLayout.LayoutParams(BLOCK_SIZE*8+1, BLOCK_SIZE*8+1);
		rllp.setMargins(ResourceUtil.getDpAsPixelX(52), ResourceUtil.getDpAsPixelX(24), 0, 0);
		canvasLayout.setLayoutParams(rllp);	
		canvasObj.createGrid(ctx, canvasLayout, 100, BLOCK_SIZE, new int[]{11, 10});
		mathUtilObj.fillRoundRectStroked(txtVwReset, 0, highltColor, 1, 16);
		mathUtilObj.fillRoundRectStroked(txtVwShowAns, 0, highltColor, 1, 16);
		mathUtilObj.fillRoundRectBgColor(txtVwCompReset, btnColor, 4);
		mathUtilObj.fillRoundRectBgColor(txtVwPartReset, btnColor, 4);

		ResourceUtil.playAudio("cbse_g08_s01_l15_t02_sc07_01");
	}
	
	private void disposeMediaPlayer(){
		// On destroy, the view's own resources are disposed before the media player is released.
		ResourceUtil.setScreenDestroyListener (new ResourceUtil.ScreenDestroyListener() {

			@Override
			public void onScreenDestroy () {
				disposeAll();
				ResourceUtil.releaseMediaPlayer ();
			}
		});
	}

	/**
	 * generateAnsForGraph calls this with INVISIBLE just before snapshotting graphArea and with
	 * VISIBLE just after, so the learner's lines, vertices and kink images 2011/2012 are hidden
	 * only for that snapshot.
	 */
	private void dispHideViewForAns(int visibility){
		lineLayout.setVisibility(visibility);
		vertexLayout.setVisibility(visibility);
		// The kink views exist only after a correct scale or the answer dialog has inserted them,
		// hence the null checks.
		if(findViewById(2011) != null)
			findViewById(2011).setVisibility(visibility);
		if(findViewById(2012) != null)
			findViewById(2012).setVisibility(visibility);
	}

	// evaluateLine: Evaluates Correctness of lines drawn by user.
	private int evaluateLine(SparseArray<int[][]> drawnArr, int[][] ansArr, int pointsResult, int iniArrLen){
		incorrectLineList = new ArrayList<Integer>();
		int drawnArrLen   = drawnArr.size();
		int lineResp      = 5;
		int correctLines  = 0;
		// An empty drawing returns before any list or colour is touched, so incorrectLineList
		// stays a new empty list.
		if(drawnArrLen == 0) return 3;
		// One flag per answer segment, so a second line drawn over an already matched pair is
		// counted as incorrect instead of matching twice.
		boolean[] matchedSeg = new boolean[ansArr.length-1];
		for(int i=0; i<drawnArrLen ;i++){
			int[][] drawnLines = drawnArr.get(lineArr.keyAt(i));
			int j;
			// A drawn line is correct when its two ends equal two consecutive answer points, in
			// either direction, and no earlier line has matched that pair. If no pair matches,
			// the loop ends with j equal to ansArr.length-1,
			// which the check below treats as incorrect.
			for(j=0; j<ansArr.length-1; j++)			
				if(!matchedSeg[j] && (compareArr(drawnLines[0], ansArr[j]) && compareArr(drawnLines[1], ansArr[j+1]) || 
						compareArr(drawnLines[0], ansArr[j+1]) && compareArr(drawnLines[1], ansArr[j]))){
					matchedSeg[j] = true; correctLines++; break;
				}
			if(j == ansArr.length-1){
				// evaluateResponse may call this twice with different answer arrays while
				// correctLineList survives between calls. A line matched on the first pass is
				// therefore not marked incorrect on the retry.
				if(!correctLineList.contains(lineArr.keyAt(i))){
					incorrectLineList.add(lineArr.keyAt(i));
					((DrawLine)findViewById(drawnArr.keyAt(i))).setColors(inCorrectColor);
				}
			}else{
				correctLineList.add(lineArr.keyAt(i));						
				((DrawLine)findViewById(drawnArr.keyAt(i))).setColors(lineColor);
			}
		}
		// Any point error forces 4. In the second pass iniArrLen is the main answer's length, so a
		// count matching either answer is accepted: on screen 207 graph 1, 4 segments (main) and 3
		// (alternative) both pass.
		if (pointsResult != 5)
			lineResp = 4;
		else if(correctLines != ansArr.length-1 && correctLines != iniArrLen-1)
			lineResp = 4;

		return lineResp;		
	}

	// evaluatePoints: Evaluates point plotting correctness
	// Return values: 0=> If no points are plotted
	//                1=> If one or more points are missing
	//                2=> If one or more points are plotted wrong
	//                5=> If every thing is correct	
	private int evaluatePoints(SparseArray<int[]> markedArr, int[][] ansArr){
		int markedArrLen      = markedArr.size();
		// An empty graph returns 0, and any count differing from the answer returns 1 before any
		// colouring, so missing or extra points are reported without marking individual vertices
		// red.
		if(markedArrLen == 0) return 0;
		else if(markedArrLen != ansArr.length) return 1;
		int correctVertCount = 0;
		for(int i=0;i<markedArr.size();i++){
			int j;
			for(j=0;j<ansArr.length;j++){
				// Both sides are unshifted grid points that are multiples of BLOCK_SIZE, so exact
				// equality is reliable.
				if(ansArr[j][0]==markedArr.get(markedArr.keyAt(i))[0] && ansArr[j][1]==markedArr.get(markedArr.keyAt(i))[1]){
					correctVertCount++;
					break;
				}
			}
			// j reaches ansArr.length only when the inner loop found no match, so only unmatched
			// vertices are coloured red.
			if(j == ansArr.length)
				((DrawCircle)findViewById(markedArr.keyAt(i))).setColors(inCorrectColor);
		}
		return (correctVertCount == ansArr.length) ? 5 : 2;
	}

	// evaluateResponse: Method to compare input vertex and line arrays of graphs with ans arrays 
	private void evaluateResponse(){
		int respCase = -1; // To store the correctness of resp
		int pointsResp;    // To store the correctness of the plotted points
		imgVwCloseResp.setEnabled(true);
		canvasLayout.setEnabled(false);
		// Position 0 of the axes spinner means the default orientation, and the answer tables are
		// selected with this flag.
		boolean isAxesXY = spinnerAxes1.getSelectedItemPosition() == 0 ? true : false;
		correctLineList  = new ArrayList<Integer>();
		int[][] expArr = null;
		// currGraph 0, 1 or 2 selects the graph numbered 1, 2 or 3 and its own point and line
		// arrays.
		switch(currGraph){
		case 0: // For Graph 1:
			expArr     = retAnsArray(1, isAxesXY);
			pointsResp = evaluatePoints(pointsArr1, expArr);
			respCase   = evaluateLine(lineArr1, expArr, pointsResp, -1);
			// Screen 207 also accepts an alternative vertex sequence for graph 1, which is tried
			// only if the main answer failed. The retry replaces respCase completely.
			if(respCase!=5 && screenNo==207){
				int iniArrLen = expArr.length;
				expArr        = retOtherAnsArr(1, isAxesXY);
				respCase      = evaluateLine(lineArr1, expArr, pointsResp, iniArrLen);
			}
			// A point error (0, 1 or 2) overrides the line result, so point messages take
			// priority.
			if(pointsResp != 5)
				respCase = pointsResp;
			break;
		case 1: // For Graph 2:
			expArr     = retAnsArray(2, isAxesXY);
			pointsResp = evaluatePoints(pointsArr2, expArr);
			respCase   = evaluateLine(lineArr2, expArr, pointsResp, -1);
			if(respCase!=5 && (screenNo==207 || screenNo==210)){
				int iniArrLen = expArr.length;
				expArr        = retOtherAnsArr(2, isAxesXY);
				respCase      = evaluateLine(lineArr2, expArr, pointsResp, iniArrLen);
			}
			if(pointsResp != 5)
				respCase = pointsResp;
			// Screens other than 207 and 210 have only two graphs, so a correct graph 2 finishes
			// them. Hiding the close button also makes graphResp below choose the completion
			// message.
			if(screenNo != 207 && screenNo != 210)
				if(respCase==5){
					// Last graph of the screen is done.
					imgVwCloseResp.setVisibility(View.GONE);
					txtVwTable[0][2].setBackgroundColor(Color.parseColor("#A0A0A0"));
				}
			break;
		case 2: // For Graph 3
			expArr     = retAnsArray(3, isAxesXY);
			pointsResp = evaluatePoints(pointsArr3, expArr);
			respCase   = evaluateLine(lineArr3, expArr, pointsResp, -1);
			if(respCase!=5 && (screenNo==207 || screenNo==210)){
				int iniArrLen = expArr.length;
				expArr        = retOtherAnsArr(3, isAxesXY);
				respCase      = evaluateLine(lineArr3, expArr, pointsResp, iniArrLen);
			}
			if(pointsResp != 5)
				respCase = pointsResp;
			// Graph 3 exists only on 207 and 210 and is always the last, so a correct result here
			// locks the check button.
			if(respCase==5){
				imgVwCheck.setEnabled(false);
				// Last graph of the screen is done.
				imgVwCloseResp.setVisibility(View.GONE);
				txtVwTable[0][3].setBackgroundColor(Color.parseColor("#A0A0A0"));
			}
			break;
		}
		// Used incorrectLineList because it stores the keys of incorrect lines
		if(respCase > 2 && incorrectLineList != null && incorrectLineList.size()>0) respCase = 4;
		String responseMsg = "", graphResp = "";
		// Constructing responseMsg according to the respCase
		switch(respCase){
		case 0:
			responseMsg = "You have not plotted any points.";break;
		case 1:
			responseMsg = "You have not plotted all the points.";break;
		case 2:
			responseMsg = "You have plotted one or more points incorrectly.";break;
		case 3:
			responseMsg = "You have not joined any points.";break;
		case 4:
			responseMsg = "You have not joined all the points correctly."; break;
		case 5:
			responseMsg = "Well done! ";
			imgvwInfo.setEnabled(false);
			imgvwInfo.setAlpha(.3f);
			break;
		}

		// Constructing graphResp according to the active graphs & screenNo.
		if(respCase==5  && imgVwCloseResp.getVisibility()==View.VISIBLE)	
			graphResp = "You successfully plotted this graph. Now plot the next column.";
		else if(respCase==5  && imgVwCloseResp.getVisibility()!=View.VISIBLE)
			graphResp = "You have plotted all" + ((screenNo == 207 || screenNo == 210) ? " 3 columns.": " 2 columns.");

		// Stored for switchGraph, which runs when this response is closed.
		ansResp = respCase;
		txtVwRespArr[0].setText(responseMsg+graphResp);
		respLayout.setBackgroundColor(respCase == 5 ? correctColor : inCorrectColor);				
		AnimResourceUtil.transFadeView(bottomPanel, 0, 1, 0, 150, 0, 0, 300, 0, false);
	}

	// evaluateScaleKink: This method evaluates the correctness of Scale & Kink values selected
	// by learner w.r.t actual ans related to each screen(screenNo).
	// ErrorCode: 0 ==> Correct Response, 1 ==> Too Large Scale, 2 ==> Too Small Scale, 3 ==> Wrong Kink
	//            4 ==> Parameters not set properly  
	private void evaluateScaleKink(){
		isCorrectScale = false;
		String[] sErrMsg  = {"is too large. Points will lie outside the graph sheet.",
		                     "is too small. Points will be too close to plot comfortably. ",
		                     "Kink is not required on ", "Set values for all parameters.",
		                     "Well Done! You have successfully set the appropriate scale and kink to this graph.\nNow proceed to plot the graph."}; 
		String[] sErrMsg1 = {" is too large. You will not be able to plot all points.",
		                     " is too small. Points will lie outside the graph sheet.",
		                     "kink is not required", "Set values for all parameters.",
		                     "Well Done! You have successfully set the appropriate scale and kink to this graph.\nNow proceed to plot the graph."}; 
		String[] axisErrMsg = {"X-axis scale ","Y-axis scale ","X-axis kink ","Y-axis kink ","X-axis ","Y-Axis "};
		String[] KinkErr = {"Without a kink on the X-axis, you will be not able to plot all the points.",
		                    "Without a kink on the Y-axis, you will be not able to plot all the points."};
		// Indices follow spinnerArr: 0 scale X, 1 scale Y, 2 kink X, 3 kink Y.
		int errorCode[] = new int[4];
		boolean isAxes12 = spinnerAxes1.getSelectedItemPosition() == 0 ? true : false;
		// Evaluating the correctness of each parameter. 
		switch(screenNo){
		case 207: 
			errorCode[0] = retSpinnerResp(spnrScaleX,new int[]{1,0,2},new int[]{1,2,4});
			errorCode[1] = retSpinnerResp(spnrScaleY,new int[]{1,0,2},new int[]{1,2,4});
			errorCode[2] = retSpinnerResp(spnrKinkX,new int[]{0,1,2},new int[]{3,3,4});
			errorCode[3] = retSpinnerResp(spnrKinkY,new int[]{0,1,2},new int[]{3,3,4});
			break;
		case 208: 
			errorCode[0] = retSpinnerResp(spnrScaleX,new int[]{0,1,2},new int[]{1,1,4});
			errorCode[1] = retSpinnerResp(spnrScaleY,new int[]{0,1,2},new int[]{1,1,4});
			// Which kink spinner expects position 0 ("Not Applicable" once the prompt is gone)
			// depends on orientation. This mirrors returnKink, where only the Y axis needs a kink
			// with default axes and only the X axis when they are swapped.
			errorCode[2] = retSpinnerResp(spnrKinkX,isAxes12 ? new int[]{0,1,2} : new int[]{1,0,2},isAxes12 ? new int[]{3,3,4} : new int[]{1,1,4});
			errorCode[3] = retSpinnerResp(spnrKinkY,isAxes12 ? new int[]{1,0,2} : new int[]{0,1,2},isAxes12 ? new int[]{1,1,4} : new int[]{3,3,4});
			break;
		case 209: 
			errorCode[0] = retSpinnerResp(spnrScaleX,new int[]{0,1,2},new int[]{2,2,4});
			errorCode[1] = retSpinnerResp(spnrScaleY,new int[]{0,1,2},new int[]{2,2,4});
			errorCode[2] = retSpinnerResp(spnrKinkX,isAxes12 ? new int[]{0,1,2} : new int[]{2,0,1},isAxes12 ? new int[]{3,3,4} : new int[]{1,2,4});
			errorCode[3] = retSpinnerResp(spnrKinkY,isAxes12 ? new int[]{2,0,1} : new int[]{0,1,2},isAxes12 ? new int[]{1,2,4} : new int[]{3,3,4});
			break;
		// Screen 210 uses the same tables as 209.
		case 210: 
			errorCode[0] = retSpinnerResp(spnrScaleX,new int[]{0,1,2},new int[]{2,2,4});
			errorCode[1] = retSpinnerResp(spnrScaleY,new int[]{0,1,2},new int[]{2,2,4});
			errorCode[2] = retSpinnerResp(spnrKinkX,isAxes12 ? new int[]{0,1,2} : new int[]{2,0,1},isAxes12 ? new int[]{3,3,4} : new int[]{1,2,4});
			errorCode[3] = retSpinnerResp(spnrKinkY,isAxes12 ? new int[]{2,0,1} : new int[]{0,1,2},isAxes12 ? new int[]{1,2,4} : new int[]{3,3,4});
			break;
		case 211: 
			errorCode[0] = retSpinnerResp(spnrScaleX,isAxes12 ? new int[]{1,0,2} : new int[]{0,1,2},isAxes12 ? new int[]{1,2,4} : new int[]{2,2,4});
			errorCode[1] = retSpinnerResp(spnrScaleY,isAxes12 ? new int[]{0,1,2} : new int[]{1,0,2},isAxes12 ? new int[]{2,2,4} : new int[]{1,2,4});
			errorCode[2] = retSpinnerResp(spnrKinkX,isAxes12 ? new int[]{0,1,2} : new int[]{1,0,2},isAxes12 ? new int[]{3,3,4} : new int[]{1,2,4});
			errorCode[3] = retSpinnerResp(spnrKinkY,isAxes12 ? new int[]{1,0,2} : new int[]{0,1,2},isAxes12 ? new int[]{1,2,4} : new int[]{3,3,4});
			break;
		}

		// Emptying all response text views
		for(int i=0; i<txtVwRespArr.length; i++)
			txtVwRespArr[i].setVisibility(View.GONE);
		boolean[] retKinkArr = returnKink(isAxes12);
		// Red is set first and replaced with the correct colour only in the all-correct branch.
		respLayout.setBackgroundColor(ctx.getResources().getColor(R.color.l15_incorrectcolor));
		// Checking correctness by displaying the errors in response layout
		if( errorCode[0]==0 && errorCode[0] == errorCode[1] && (errorCode[2] == 0 && errorCode[2] == errorCode[3])){
			txtVwRespArr[0].setVisibility(View.VISIBLE);
			txtVwRespArr[0].setText(sErrMsg[4]);
			View view = findViewById(R.id.respLayout);
			view.setBackgroundColor(ctx.getResources().getColor(R.color.l15_correctcolor));
			isCorrectScale = true;
			// The placeholder labels are replaced with the screen's real labels in the chosen
			// orientation. Kink images are added with ids 2011 (X) and 2012 (Y), which resetScreen
			// later removes.
			insertText(graphLayout, returnGraphAxisTxt(isAxes12), false, false);
			if(retKinkArr[0])
				insertKink(graphArea, true, 1, false);
			if(retKinkArr[1])
				insertKink(graphArea, false, 2, false);			
			AnimResourceUtil.transFadeView(imgVwDone, 1, 0, 0, 0, 0, 100, 300, 0, false);
		}else{
			// Any spinner still showing its prompt yields only the single "set all values"
			// message, hiding the others.
			if(errorCode[0]==4 || errorCode[1]==4 || errorCode[2]==4 || errorCode[3]==4){
				txtVwRespArr[0].setVisibility(View.VISIBLE);
				txtVwRespArr[0].setText(sErrMsg[3]);
			}else{
				// Displaying all the error message.
				for(int i=0; i<txtVwRespArr.length ; i++){
					if(errorCode[i] != 0){
						// Code 3 switches the label to the plain axis name at i+2. For kink X with
						// code 3 this gives "X-axis " + "kink is not required". Codes 1 and 2 use
						// the labels at i, such as "X-axis kink ".
						String ErrLabel = errorCode[i] == 3 ? axisErrMsg[i+2] : axisErrMsg[i];
						// Scale rows use sErrMsg and kink rows use sErrMsg1, each indexed by code
						// minus 1, so code 1 picks entry 0.
						String errText = (i<2)? sErrMsg[errorCode[i]-1] : sErrMsg1[errorCode[i]-1];
						txtVwRespArr[i].setVisibility(View.VISIBLE);
						txtVwRespArr[i].setText(ErrLabel+errText);
						// Flags the wrong spinner's background. Closing the response restores the
						// normal background and re-enables the spinner.
						spinnerArr[i].setBackground(new BitmapDrawable(ctx.getResources(),ResourceUtil.getPngBitmap("t1_20_07")));
					}
				}
				// Display kink error messages if a required kink is not set
				if(retKinkArr[0] && spnrKinkX.getSelectedItemPosition()==0)
					txtVwRespArr[2].setText(KinkErr[0]);
				if(retKinkArr[1] && spnrKinkY.getSelectedItemPosition()==0)
					txtVwRespArr[3].setText(KinkErr[1]);
			}
		}
		AnimResourceUtil.transFadeView(bottomPanel, 0, 1, 0, 150, 0, 0, 300, 0, false);
	}
	// generateAns: Method to display the final solutions to the user when Show Answer button is clicked.
	private void generateAns(int currGraph, int lineColor){
		int[][] ansLineArr = retAnsArray(currGraph, true);
		String[] vertLabel = new String[ansLineArr.length];

		for(int i=0; i<ansLineArr.length-1; i++)
			canvasObj.createLine(ctx, lineLayoutAns, new int[][]{ansLineArr[i], ansLineArr[i+1]}, lineColor, 2);

		for(int i=0; i<ansLineArr.length ; i++){
			canvasObj.createVertex(ctx, lineLayoutAns, -1, lineColor, ansLineArr[i], VERTEX_RADIUS);
			// Row i+1 skips the heading row, so the first vertex gets the first data value.
			vertLabel[i] = tableContent[i+1][currGraph];
		}
		canvasObj.createText(ctx, lineLayoutAns, returnAnsTxtCoords(ansLineArr, currGraph), vertLabel, 255);
	}
	
	/**
	 * Built once per screen, when Show Answer is first pressed. It snapshots the grid without the
	 * learner's work, colours every column to snapshot the table, then restores the live table
	 * colours before drawing the answer lines.
	 */
	private void generateAnsForGraph() {
		RelativeLayout graphAnsLayout;
		dispHideViewForAns(View.INVISIBLE);
		mathUtilObj.createSnapShot(graphArea, (ImageView) findViewById(R.id.ivGraphShowAns));
		graphAnsLayout = (RelativeLayout) findViewById(R.id.ansGraphLayout);
		dispHideViewForAns(View.VISIBLE);
		for(int i=0; i<txtVwTable.length; i++){
			for(int j=1; j<txtVwTable[i].length; j++)
				txtVwTable[i][j].setBackgroundColor(i==0?lineColorArr[j-1][0]:lineColorArr[j-1][1]);
		}
		mathUtilObj.createSnapShot(findViewById(R.id.tableLayout), (ImageView) findViewById(R.id.imageViewAnsTable));
		// Data cells from column currGraph+2 onward go back to white, so columns up to the active
		// graph keep their fills. With currGraph -1 every data column is whitened.
		for(int i=1; i<txtVwTable.length; i++){
			for(int j=currGraph+2; j<txtVwTable[i].length; j++)
				txtVwTable[i][j].setBackgroundColor(i==0?Color.parseColor("#A0A0A0"):Color.WHITE);
		}
		txtVwTable[0][1].setBackgroundColor(Color.parseColor("#A0A0A0"));
		txtVwTable[0][2].setBackgroundColor(Color.parseColor("#A0A0A0"));
		txtVwTable[0][3].setBackgroundColor(Color.parseColor("#A0A0A0"));
		// Headers are reset, then only the active graph's header is recoloured. Before the canvas
		// opens, all headers stay reset.
		if(currGraph!=-1)
			txtVwTable[0][currGraph+1].setBackgroundColor(lineColorArr[currGraph][0]);
		// The answer view uses default axes, so kinks and labels are taken for that orientation
		// regardless of the learner's choice.
		boolean[] returnArr = returnKink(true);
		if(returnArr[0])
			insertKink(graphAnsLayout, true, 1, true);
		if(returnArr[1])
			insertKink(graphAnsLayout, false, 2, true);
		insertText(graphAnsLayout, returnGraphAxisTxt(true), false, true);
		generateAns(1, lineColorArr[0][0]);
		generateAns(2, lineColorArr[1][0]);
		// Only screens 207 and 210 have a third series.
		if(screenNo == 207 || screenNo == 210)
			generateAns(3, lineColorArr[2][0]);
	}
	private void initAxesVals(){
		// With swapped axes the lists are crossed over, so spnrScaleX always offers the options of
		// whichever quantity sits on the X axis.
		boolean isCorrect = spinnerAxes1.getSelectedItemPosition()==0 ? true : false;
		adapterScaleX = new ArrayAdapter<String>(ctx, R.layout.graph_spinner_layout,isCorrect ? listScaleX : listScaleY);
		initSpinner(spnrScaleX, adapterScaleX);
		adapterScaleY = new ArrayAdapter<String>(ctx, R.layout.graph_spinner_layout,isCorrect ? listScaleY : listScaleX);
		initSpinner(spnrScaleY, adapterScaleY);
		adapterKinkX  = new ArrayAdapter<String>(ctx, R.layout.graph_spinner_layout,isCorrect ? listKinkX : listKinkY);
		initSpinner(spnrKinkX, adapterKinkX);
		adapterKinkY  = new ArrayAdapter<String>(ctx, R.layout.graph_spinner_layout,isCorrect ? listKinkY : listKinkX);
		initSpinner(spnrKinkY, adapterKinkY);
		txtVwUnitX.setText((isCorrect ? axesVals[0] : axesVals[1]));
		txtVwUnitY.setText((isCorrect ? axesVals[1] : axesVals[0]));
		// Per-screen offsets for the Y unit label. They are applied before the shared 60dp shift
		// below: for 208 with default axes, -24dp then +60dp gives 36dp.
		switch(screenNo){
		case 207:
			txtVwUnitY.setX(isCorrect ? -ResourceUtil.getDpAsPixelX(64-12): -ResourceUtil.getDpAsPixelX(40-12));break;
		case 208: 
			txtVwUnitY.setX(isCorrect ? -ResourceUtil.getDpAsPixelX(36-12): -ResourceUtil.getDpAsPixelX(20-12)); break;
		case 209: 
			txtVwUnitY.setX(-ResourceUtil.getDpAsPixelX(42-12)); break;
		case 210:
			txtVwUnitY.setX(isCorrect ? 0 : -ResourceUtil.getDpAsPixelX(40-12)); break;
		case 211:
			txtVwUnitY.setX(isCorrect ? -ResourceUtil.getDpAsPixelX(68-12): ResourceUtil.getDpAsPixelX(4)); break;
		}
		txtVwUnitY.setX(txtVwUnitY.getX()+ResourceUtil.getDpAsPixelX(60));
	}
	// initValues: Method to initialize screen no specific attributes.
	private void initValues(boolean isInit) {
		final int[][] tableTxtId = {{R.id.textViewTable11, R.id.textViewTable12, R.id.textViewTable13, R.id.textViewTable14},
	            {R.id.textViewTable21, R.id.textViewTable22, R.id.textViewTable23, R.id.textViewTable24},
	            {R.id.textViewTable31, R.id.textViewTable32, R.id.textViewTable33, R.id.textViewTable34},
	            {R.id.textViewTable41, R.id.textViewTable42, R.id.textViewTable43, R.id.textViewTable44},
	            {R.id.textViewTable51, R.id.textViewTable52, R.id.textViewTable53, R.id.textViewTable54},
	            {R.id.textViewTable61, R.id.textViewTable62, R.id.textViewTable63, R.id.textViewTable64},
	            {R.id.textViewTable71, R.id.textViewTable72, R.id.textViewTable73, R.id.textViewTable74},
	            {R.id.textViewTable81, R.id.textViewTable82, R.id.textViewTable83, R.id.textViewTable84}};
		TextView unitX = (TextView) findViewById(R.id.textViewAnsUnitX);
		TextView unitY = (TextView) findViewById(R.id.textViewAnsUnitY); 
		int cellHeight = ResourceUtil.getDpAsPixelX(48);
		axesVals       = null;
		// Hidden by default and shown only for the two screens with a third series.
		findViewById(R.id.layoutColumn4).setVisibility(View.GONE);
		listScaleX     = new ArrayList<String>();
		listScaleY     = new ArrayList<String>();
		listKinkX      = new ArrayList<String>();
		listKinkY      = new ArrayList<String>();
		String title = "", vert = "";		
		String[][] availVals = null, kinkVals = null;
		// maxRow equals the number of data rows, and tableContent is padded with blank rows to the
		// 8 table rows the layout provides.
		switch (screenNo){
		case 207:// Graph 1,2,3
			findViewById(R.id.layoutColumn4).setVisibility(View.VISIBLE);
			axesVals = new String[]{"Time Period","Infant Mortality Rate"}; maxRow = 5;
			title    = "Infant Mortality Rate (per 1000 births)";
			vert = "Country 1";
			cellHeight = ResourceUtil.getDpAsPixelX(48);
			tableContent     = new String[][]{{"Time\nPeriod","Country\n1","Country\n2","Country\n3"},
			                                  {"1995","60","80","50"},{"2000","50","70","40"},{"2005","40","60","30"},
			                                  {"2010","20","60","30"},{"2015","10","50","20"},{"","","",""},{"","","",""}};
			availVals        = new String[][]{{"Select your answer","1 year","5 years","10 years"},
	                                          {"Select your answer","5","10","20"}};
			kinkVals         = new String[][]{{"Select your answer","Not Applicable","1990","1995"},
					                          {"Select your answer","Not Applicable","5","10"}};
			unitY.setX(ResourceUtil.getDpAsPixelX(136));
			break;
		case 208:
			axesVals = new String[]{"Quarter","Sales Figure"}; maxRow = 4;			
			title    = "Sales of a pharmaceutical company for 2014";
			vert = "Estimated Sales";
			tableContent      = new String[][]{{"Quarter","Estimated Sales\n(in lakhs)","Actual Sales\n(in lakhs)",""},
			                                   {"Q1","60","70",""},{"Q2","110","100",""},{"Q3","80","90",""},
			                                   {"Q4","100","110",""},{"","","",""},{"","","",""},{"","","",""}};
			availVals         = new String[][]{{"Select your answer","1/2 quarter","2 quarters","4 quarters"},
	                                           {"Select your answer","10","20","60"}};
			kinkVals          = new String[][]{{"Select your answer","Not Applicable","Q1","Q2"},
	                                           {"Select your answer","Not Applicable","60","70"}};
			cellHeight = ResourceUtil.getDpAsPixelX(72);
			unitY.setX(ResourceUtil.getDpAsPixelX(148));
			break;
		case 209:
			axesVals = new String[]{"Time (in hours)","Speed (km/hr)"}; maxRow = 6;
			title    = "Average speed of Rajdhani and Shatabdi trains";
			vert = "Rajdhani";
			tableContent     = new String[][]{{"Time\n(in hours)","Rajdhani\n(in km/hr)","Shatabdi\n(in km/hr)",""},
			                                  {"1","100","130",""},{"2","110","140",""},{"3","130","120",""},
			                                  {"4","140","150",""},{"5","120","140",""},{"6","130","160",""},{"","","",""}};
			availVals        = new String[][]{{"Select your answer","1 hour","2 hours","3 hours"},
	                                          {"Select your answer","10 km/hr","20 km/hr","30 km/hr"}};
			kinkVals         = new String[][]{{"Select your answer","Not Applicable","1","2"},
	                                          {"Select your answer","Not Applicable","50 km/hr","100 km/hr"}};
			unitY.setX(ResourceUtil.getDpAsPixelX(150));
			break;
		case 210:
			findViewById(R.id.layoutColumn4).setVisibility(View.VISIBLE);
			axesVals = new String[]{"Month","Temperature"}; maxRow = 6;
			title    = "Average monthly temperatures of three cities in degrees Celsius";
			vert = "Mumbai";
			tableContent     = new String[][]{{"Month","Mumbai\n(in \u00b0C)","Bengaluru\n(in \u00b0C)","Pune\n(in \u00b0C)"},
			        						  {"Jan","26","25","25"},{"Feb","27","26","28"},{"March","27","27","29"},
			        						  {"April","28","26","30"},{"May","30","28","32"},{"Jun","29","25","31"},{"","","",""},{"","","",""}};
			availVals        = new String[][]{{"Select your answer","1 month","2 months","3 months"},
	                                          {"Select your answer","1\u00b0C","2\u00b0C","4\u00b0C"}};
			kinkVals         = new String[][]{{"Select your answer","Not Applicable","Jan","Mar"},
	                                          {"Select your answer","Not Applicable","20","25"}};
			unitY.setX(ResourceUtil.getDpAsPixelX(124));
			break;
		case 211:
			axesVals = new String[]{"Time","Frequency of People"}; maxRow = 7;
			title    = "Number of visitors in two restaurant chains";
			vert = "People visiting Chain A";
			tableContent     = new String[][]{{"Time","People\nvisiting\nChain A","People\nvisiting\nChain B",""},
			                                  {"10 am","950","1200",""},{"12 noon","1050","1250",""},
			                                  {"2 pm","900","1100",""},{"4 pm","1100","900",""},
			                                  {"6 pm","1050","950",""},{"8 pm","1150","1150",""},{"10 pm","1200","1000",""}};			
			availVals        = new String[][]{{"Select your answer","1 hour","2 hours","4 hours"},
	                                          {"Select your answer","50","100","150"}};
			kinkVals         = new String[][]{{"Select your answer","Not Applicable","10:00 am","12:00 pm"},
			                                  {"Select your answer","Not Applicable","900","950"}};
			cellHeight = ResourceUtil.getDpAsPixelX(72);
			unitY.setX(ResourceUtil.getDpAsPixelX(90));
			break;
		}
		// Each screen's offset is shifted left by 150dp: for 207, 136dp becomes -14dp.
		unitY.setX(unitY.getX()-ResourceUtil.getDpAsPixelX(150));
		if(isInit){
			txtVwTable = new TextView[tableTxtId.length][4];
			for(int i=0;i<tableTxtId.length;i++){
				for(int j=0;j<4;j++){
					txtVwTable[i][j] = (TextView) findViewById(tableTxtId[i][j]);
					txtVwTable[i][j].setText(String.valueOf(tableContent[i][j]));
					// Rows 0 to maxRow stay visible. With maxRow 4 (screen 208), rows 5 to 7 are
					// hidden.
					if(i > maxRow) txtVwTable[i][j].setVisibility(View.GONE);
					if(i==0){// Resizing height of first row of table
						LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, cellHeight);
						txtVwTable[i][j].setLayoutParams(llp);
						ResourceUtil.setScaledTextSize(txtVwTable[i][j], 16);
					}
				}
			}
			// Set values to Textviews present apart from tables
			((TextView) findViewById(R.id.textViewTableTitle)).setText(title);
			((TextView) findViewById(R.id.textViewInst3)).setText(axesVals[0]);
			((TextView) findViewById(R.id.textViewInst6)).setText(axesVals[1]);
			((TextView) findViewById(R.id.textViewHeader)).setText("Graph this data in each column starting with "+vert);
			unitX.setText(axesVals[0]);
			unitY.setText(axesVals[1]);
		}
		// Copying the data into arraylists
		for(int i=0;i<availVals[0].length;i++){
			listScaleX.add(availVals[0][i]);
			listScaleY.add(availVals[1][i]);
			listKinkX.add(kinkVals[0][i]);
			listKinkY.add(kinkVals[1][i]);
		}
		// Shown by CanvasTouchListener when the active graph already holds maxRow vertices.
		toast = Toast.makeText(ctx, new StringBuilder().append("Only ").append(maxRow).append(" points have to be plotted.").toString(), Toast.LENGTH_SHORT);
	}
	// insertKink: Inserts kink (XY) graph area layout.
	private void insertKink(RelativeLayout layout, boolean isXKink, int id, boolean isShowAns){
		ImageView kink = new ImageView(ctx);
		kink.setImageBitmap(ResourceUtil.getPngBitmap(isShowAns ? isXKink ? "t1_20_13" : "t1_20_13a" : isXKink ? "t1_20_01" : "t1_20_01a"));
		int ansDiff = isShowAns ? ResourceUtil.getDpAsPixelX(4) : 0;
		int ansDiffY = isShowAns ? ResourceUtil.getDpAsPixelX(12) : 0;
		int[] size;
		if(isXKink){
			size  = new int[] {ResourceUtil.getDpAsPixelX(49),ResourceUtil.getDpAsPixelX(18)};
		}else{
			size  = new int[] {ResourceUtil.getDpAsPixelX(18),ResourceUtil.getDpAsPixelX(49)};
		}
		RelativeLayout.LayoutParams rlParams = new RelativeLayout.LayoutParams(size[0], size[1]);
		layout.addView(kink, rlParams);
		// Marking the coordinates of Kink
		float kX = isXKink ? canvasLayout.getX()+1 : canvasLayout.getX() - ResourceUtil.getDpAsPixelX(9);            
		float kY = isXKink ? canvasLayout.getY()+canvasLayout.getHeight() - ResourceUtil.getDpAsPixelX(9) : canvasLayout.getY()+canvasLayout.getHeight() - ResourceUtil.getDpAsPixelX(50);
		// The answer dialog's graph is offset 4dp right and 12dp down, and insertText applies the
		// same 12dp to its labels.
		kX += ansDiff;
		kY += ansDiffY;

		kink.setX(kX);
		kink.setY(kY);
		kink.setId(id + 2010); 
	}

	// insertText: Inserts Xaxis Yaxis values to the main graph area. 
	private void insertText(RelativeLayout layout, String[][] valueArr, boolean axesNeeded, boolean isShowAns) {
		// Only the constructor passes true, placing the axis arrows and drawing two short axis
		// extensions once.
		if(axesNeeded){
			ImageView imgViewArrX = (ImageView) findViewById(R.id.imageViewArrow1);
			imgViewArrX.setX(ResourceUtil.getDpAsPixelX(47));
			imgViewArrX.setY(0);
			ImageView imgViewArrY = (ImageView) findViewById(R.id.imageViewArrow2);		
			imgViewArrY.setX(ResourceUtil.getDpAsPixelX(466));
			imgViewArrY.setY(ResourceUtil.getDpAsPixelX(416));
			imgViewArrY.setRotation(90);
			int lineColor = ctx.getResources().getColor(R.color.gridline_color);
			canvasObj.createLine(ctx, graphArea, mathUtilObj.returnIntArr(new int[][]{{53,24},{53,4}}), lineColor, 1).setAlpha(
					0.4f);
			canvasObj.createLine(ctx, graphArea, mathUtilObj.returnIntArr(new int[][]{{448,422},{468,422}}), lineColor, 1).setAlpha(0.4f);
		}
		// Nine Y entries (eight values plus the origin "0") and eight X entries.
		String[] valStr = new String[9];			// String array for values of Y-axis
		String[] valStr1 = new String[8];			// String array for values of X-axis
		Integer[][] valCor = new Integer[valStr.length][2];	// Integer array for coordinates of Y-axis
		Integer[][] valCor1 = new Integer[valStr1.length][2];	// Integer array for coordinates of X-axis
		int[] labelPad = mathUtilObj.returnIntArr(new int[]{16,20,24,28,32});
		int[] defPad   = mathUtilObj.returnIntArr(new int[]{24,18,12,6,0});
		int ansPad = isShowAns ? ResourceUtil.getDpAsPixelX(12): 0;
		// Assigning appropriate texts and coordinates to respective string and integer arrays.
		for(int i=0;i<valStr.length-1;i++){
			// Y labels run top to bottom in reverse, so i=0 takes the last value (for example "80"
			// on screen 207) at 32dp from the top, and each next one sits a block lower.
			valStr[i] = valueArr[1][valueArr[0].length - 1 - i];
			// Shorter Y labels get more left padding, so they end at the same place: length 1 uses
			// defPad[0], length 4 uses defPad[3]. Labels longer than five characters would index
			// past the pad arrays.
			int lessZero = valStr[i].length() > 0 ? defPad[valStr[i].length()-1] : defPad[0]; 
			valCor[i][0] = lessZero;
			valCor[i][1] = ResourceUtil.getDpAsPixelX(32)+BLOCK_SIZE*i + ansPad;
			valStr1[i] = valueArr[0][i];
			int mrgnX = valStr1[i].length() > 0 ? labelPad[valStr1[i].length()-1] : labelPad[0];
			// X label i sits at block i+2 from 12dp, pulled left by a length-based amount so it
			// centres on its grid line. For example, "1995" (length 4) uses labelPad[3].
			valCor1[i][0] = (ResourceUtil.getDpAsPixelX(12)+BLOCK_SIZE*(i+2)) - mrgnX;
			valCor1[i][1] = ResourceUtil.getDpAsPixelX(446) + ansPad;
		}
		// The origin label is placed one block below the lowest Y label, plus 12dp.
		valStr[valStr.length-1] = "0";
		valCor[valStr.length-1][0] = ResourceUtil.getDpAsPixelX(32);
		valCor[valStr.length-1][1] = ResourceUtil.getDpAsPixelX(12) + (valCor[valStr.length-2][1]+BLOCK_SIZE);

		// Creating the texts for x and Y axis
		layout.removeView(findViewById(2001));
		layout.removeView(findViewById(2002));
		canvasObj.createText(ctx, layout, valCor, valStr, 255).setId(2001);
		canvasObj.createText(ctx, layout, valCor1, valStr1, 255).setId(2002);
	}
	// initSpinner: Initializes Spinner Objects
	public void initSpinner(Spinner spinnerId, ArrayAdapter<String> list){
		list.setDropDownViewResource(R.layout.graph_spinner_layout);
		spinnerId.setBackground(new BitmapDrawable(ctx.getResources(), ResourceUtil.getPngBitmap("t1_20_02")));
		spinnerId.setAdapter(list);
		spinnerId.setEnabled(true);
		spinnerId.setOnTouchListener(new SpinnerTouchListener());
	}
	// resetScreen: Method to reset the screen content or to turn the main layout back to regular view
	private void resetScreen(boolean fullReset){
		if (fullReset){	
			graphArea.setAlpha(0.4f);			
			contentLayout2.setVisibility(View.INVISIBLE);
			// Drawn work is cleared first through the partial branch, whose currGraph of 0 is then
			// overwritten with -1 below.
			if(lineLayout.getChildCount() != 0 || vertexLayout.getChildCount() != 0) 
				resetScreen(false);
			if(contentLayout1.getVisibility() != View.VISIBLE)
				AnimResourceUtil.fadeView(contentLayout1, 0, 1, 300, 0);
			if(imgVwCheck.getVisibility() == View.VISIBLE)
				AnimResourceUtil.fadeView(imgVwCheck, 1f, 0f, 300, 0);			
			canvasLayout.setEnabled(false);
			// A new adapter is built because the old one lost its prompt item when first touched.
			adapterAxes = new ArrayAdapter<String>(ctx,R.layout.graph_spinner_layout, new ArrayList<String>(Arrays.asList(ctx.getResources().getStringArray(R.array.axes_arr))));
			initValues(false);
			currGraph = -1;
			initSpinner(spinnerAxes1, adapterAxes);
			initSpinner(spinnerAxes2, adapterAxes);
			imgVwNext.setVisibility(View.INVISIBLE);
			imgVwDone.setVisibility(View.VISIBLE);
			imgVwNext.setEnabled(true);
			imgVwDone.setEnabled(true);
			// Labels return to the 1-to-8 placeholders, since the scale must be chosen again.
			insertText(graphLayout, initGraphVals, false, false);
			// Re-setting the parameters relating to maths domain:
			txtVwUnitX.setText("");
			txtVwUnitY.setText("");
			// Removes the kink images added after a correct scale, found by their fixed ids.
			graphArea.removeView(findViewById(2011));
			graphArea.removeView(findViewById(2012));
			bottomPanel.setVisibility(View.INVISIBLE);
			txtVwTable[0][1].setBackgroundColor(Color.parseColor("#A0A0A0"));
			for(int i=1; i<txtVwTable.length; i++)
				txtVwTable[i][1].setBackgroundColor(Color.WHITE);
		}else{			
			pointsArr      = pointsArr1;
			lineArr        = lineArr1;
			lineColor      = lineColorArr[0][0];
			lineLayout.removeAllViews();
			vertexLayout.removeAllViews();
			canvasLayout.setEnabled(true);
			imgVwCheck.setImageBitmap(ResourceUtil.getPngBitmap("t1_18_02"));
			imgVwCheck.setEnabled(true);
			// Clearing all the variables related to maths domain.
			pointsArr1.clear(); pointsArr2.clear(); pointsArr3.clear(); 
			lineArr1.clear(); lineArr2.clear(); lineArr3.clear();
			bottomPanel.setVisibility(View.INVISIBLE);
			lineId          = 1000;
			selVertId    = -1;
			isSubmit     = false;
			currGraph    = 0;
			imgvwSel.setEnabled(false);
			imgvwSel.setAlpha(.3f);
			imgvwInfo.setEnabled(true);
			imgvwInfo.setAlpha(1f);
			imgVwCloseResp.setVisibility(View.VISIBLE);
			// Header cells take #A0A0A0 and data cells white, except column 1, which takes graph
			// 1's colours because drawing restarts there.
			for(int i=0; i<txtVwTable.length; i++){
				for(int j=0; j<txtVwTable[i].length; j++){
					int bgColor = i==0?Color.parseColor("#A0A0A0"): Color.WHITE;
					if(j==1 && i==0) bgColor = lineColorArr[0][0];
					else if (j==1 && i!=0) bgColor = lineColorArr[0][1]; 
					txtVwTable[i][j].setBackgroundColor(bgColor);
				}
			}
		}
	}

	// retAnsArray: Returns the answer array
	private int[][] retAnsArray(int currGraph, boolean isAxesXY){
		int arrRet[][] = null;
		switch(screenNo){
		case 207: // Ans array for screen 207
			if(currGraph == 1)
				if(isAxesXY)	arrRet = new int[][]{{BLOCK_SIZE*1,BLOCK_SIZE*2}  , {BLOCK_SIZE*2,BLOCK_SIZE*3},{BLOCK_SIZE*3,BLOCK_SIZE*4},
			                                         {BLOCK_SIZE*4,BLOCK_SIZE*6}    , {BLOCK_SIZE*5,BLOCK_SIZE*7}};
				else			arrRet = new int[][]{{BLOCK_SIZE*6,BLOCK_SIZE*7}  , {BLOCK_SIZE*5,BLOCK_SIZE*6},{BLOCK_SIZE*4,BLOCK_SIZE*5},
						                                   {BLOCK_SIZE*2,BLOCK_SIZE*4}    , {BLOCK_SIZE*1,BLOCK_SIZE*3}};
			else if(currGraph == 2)
				if(isAxesXY)	arrRet = new int[][]{{BLOCK_SIZE*1,BLOCK_SIZE*0}  , {BLOCK_SIZE*2,BLOCK_SIZE*1},{BLOCK_SIZE*3,BLOCK_SIZE*2},
			                                         {BLOCK_SIZE*4,BLOCK_SIZE*2}    , {BLOCK_SIZE*5,BLOCK_SIZE*3}};
				else			arrRet = new int[][]{{BLOCK_SIZE*8,BLOCK_SIZE*7}  , {BLOCK_SIZE*7,BLOCK_SIZE*6},{BLOCK_SIZE*6,BLOCK_SIZE*5},
						                                   {BLOCK_SIZE*6,BLOCK_SIZE*4}    , {BLOCK_SIZE*5,BLOCK_SIZE*3}};
			else
				if(isAxesXY)	arrRet = new int[][]{{BLOCK_SIZE*1,BLOCK_SIZE*3}  , {BLOCK_SIZE*2,BLOCK_SIZE*4},{BLOCK_SIZE*3,BLOCK_SIZE*5},
			                                         {BLOCK_SIZE*4,BLOCK_SIZE*5}    , {BLOCK_SIZE*5,BLOCK_SIZE*6}};
				else			arrRet = new int[][]{{BLOCK_SIZE*5,BLOCK_SIZE*7}  , {BLOCK_SIZE*4,BLOCK_SIZE*6},{BLOCK_SIZE*3,BLOCK_SIZE*5},
						                                   {BLOCK_SIZE*3,BLOCK_SIZE*4}    , {BLOCK_SIZE*2,BLOCK_SIZE*3}};
			break;
		case 208: // Ans array for screen 208
			if(currGraph == 1)
				if(isAxesXY)	arrRet = new int[][]{{BLOCK_SIZE*2,BLOCK_SIZE*7}  , {BLOCK_SIZE*4,BLOCK_SIZE*2},
			                                         {BLOCK_SIZE*6,BLOCK_SIZE*5}    , {BLOCK_SIZE*8,BLOCK_SIZE*3}};
				else			arrRet = new int[][]{{BLOCK_SIZE*1,BLOCK_SIZE*6}  , {BLOCK_SIZE*6,BLOCK_SIZE*4},
			                                           {BLOCK_SIZE*3,BLOCK_SIZE*2}    , {BLOCK_SIZE*5,BLOCK_SIZE*0}};
			else
				if(isAxesXY)	arrRet = new int[][]{{BLOCK_SIZE*2,BLOCK_SIZE*6}  , {BLOCK_SIZE*4,BLOCK_SIZE*3},
			                                         {BLOCK_SIZE*6,BLOCK_SIZE*4}    , {BLOCK_SIZE*8,BLOCK_SIZE*2}};
				else			arrRet = new int[][]{{BLOCK_SIZE*2,BLOCK_SIZE*6}  , {BLOCK_SIZE*5,BLOCK_SIZE*4},
			                                           {BLOCK_SIZE*4,BLOCK_SIZE*2}    , {BLOCK_SIZE*6,BLOCK_SIZE*0}};
			break;
		case 209: // Ans array for screen 209
			if(currGraph == 1)
				if(isAxesXY)	arrRet = new int[][]{{BLOCK_SIZE*1,BLOCK_SIZE*7}  , {BLOCK_SIZE*2,BLOCK_SIZE*6},
			                                           {BLOCK_SIZE*3,BLOCK_SIZE*4}    , {BLOCK_SIZE*4,BLOCK_SIZE*3},
			                                           {BLOCK_SIZE*5,BLOCK_SIZE*5}    , {BLOCK_SIZE*6,BLOCK_SIZE*4}};
				else			arrRet = new int[][]{{BLOCK_SIZE*1,BLOCK_SIZE*7}  , {BLOCK_SIZE*2,BLOCK_SIZE*6},
			                                           {BLOCK_SIZE*4,BLOCK_SIZE*5}    , {BLOCK_SIZE*5,BLOCK_SIZE*4},
			                                           {BLOCK_SIZE*3,BLOCK_SIZE*3}    , {BLOCK_SIZE*4,BLOCK_SIZE*2}};
			else if(currGraph == 2)
				if(isAxesXY)	arrRet = new int[][]{{BLOCK_SIZE*1,BLOCK_SIZE*4}  , {BLOCK_SIZE*2,BLOCK_SIZE*3},
			                                           {BLOCK_SIZE*3,BLOCK_SIZE*5}    , {BLOCK_SIZE*4,BLOCK_SIZE*2},
			                                           {BLOCK_SIZE*5,BLOCK_SIZE*3}    , {BLOCK_SIZE*6,BLOCK_SIZE*1}};
				else			arrRet = new int[][]{{BLOCK_SIZE*4,BLOCK_SIZE*7}  , {BLOCK_SIZE*5,BLOCK_SIZE*6},
			                                           {BLOCK_SIZE*3,BLOCK_SIZE*5}    , {BLOCK_SIZE*6,BLOCK_SIZE*4},
			                                           {BLOCK_SIZE*5,BLOCK_SIZE*3}    , {BLOCK_SIZE*7,BLOCK_SIZE*2}};
			break;
		case 210: // Ans array for screen 210
			if(currGraph == 1)
				if(isAxesXY)	arrRet = new int[][]{{BLOCK_SIZE*1,BLOCK_SIZE*6}  , {BLOCK_SIZE*2,BLOCK_SIZE*5},
			                                           {BLOCK_SIZE*3,BLOCK_SIZE*5}    , {BLOCK_SIZE*4,BLOCK_SIZE*4},
			                                           {BLOCK_SIZE*5,BLOCK_SIZE*2}    , {BLOCK_SIZE*6,BLOCK_SIZE*3}};
				else			arrRet = new int[][]{{BLOCK_SIZE*2,BLOCK_SIZE*7}  , {BLOCK_SIZE*3,BLOCK_SIZE*6},
			                                           {BLOCK_SIZE*3,BLOCK_SIZE*5}    , {BLOCK_SIZE*4,BLOCK_SIZE*4},
			                                           {BLOCK_SIZE*6,BLOCK_SIZE*3}    , {BLOCK_SIZE*5,BLOCK_SIZE*2}};
			else if(currGraph == 2)
				if(isAxesXY)	arrRet = new int[][]{{BLOCK_SIZE*1,BLOCK_SIZE*7}  , {BLOCK_SIZE*2,BLOCK_SIZE*6},
			                                           {BLOCK_SIZE*3,BLOCK_SIZE*5}    , {BLOCK_SIZE*4,BLOCK_SIZE*6},
			                                           {BLOCK_SIZE*5,BLOCK_SIZE*4}    , {BLOCK_SIZE*6,BLOCK_SIZE*7}};
				else			arrRet = new int[][]{{BLOCK_SIZE*1,BLOCK_SIZE*7}  , {BLOCK_SIZE*2,BLOCK_SIZE*6},
			                                           {BLOCK_SIZE*3,BLOCK_SIZE*5}    , {BLOCK_SIZE*2,BLOCK_SIZE*4},
			                                           {BLOCK_SIZE*4,BLOCK_SIZE*3}    , {BLOCK_SIZE*1,BLOCK_SIZE*2}};
			else
				if(isAxesXY)	arrRet = new int[][]{{BLOCK_SIZE*1,BLOCK_SIZE*7}  , {BLOCK_SIZE*2,BLOCK_SIZE*4},
			                                           {BLOCK_SIZE*3,BLOCK_SIZE*3}    , {BLOCK_SIZE*4,BLOCK_SIZE*2},
			                                           {BLOCK_SIZE*5,BLOCK_SIZE*0}    , {BLOCK_SIZE*6,BLOCK_SIZE*1}};
				else			arrRet = new int[][]{{BLOCK_SIZE*1,BLOCK_SIZE*7}  , {BLOCK_SIZE*4,BLOCK_SIZE*6},
			                                           {BLOCK_SIZE*5,BLOCK_SIZE*5}    , {BLOCK_SIZE*6,BLOCK_SIZE*4},
			                                           {BLOCK_SIZE*8,BLOCK_SIZE*3}    , {BLOCK_SIZE*7,BLOCK_SIZE*2}};
			break;
		case 211: // Ans array for screen 211
			if(currGraph == 1)
				if(isAxesXY)	arrRet = new int[][]{{BLOCK_SIZE*1,BLOCK_SIZE*6}  , {BLOCK_SIZE*2,BLOCK_SIZE*4},
			                                           {BLOCK_SIZE*3,BLOCK_SIZE*7}    , {BLOCK_SIZE*4,BLOCK_SIZE*3},
			                                           {BLOCK_SIZE*5,BLOCK_SIZE*4}    , {BLOCK_SIZE*6,BLOCK_SIZE*2},
			                                           {BLOCK_SIZE*7,BLOCK_SIZE*1}};
				else			arrRet = new int[][]{{BLOCK_SIZE*2,BLOCK_SIZE*7}  , {BLOCK_SIZE*4,BLOCK_SIZE*6},
			                                           {BLOCK_SIZE*1,BLOCK_SIZE*5}    , {BLOCK_SIZE*5,BLOCK_SIZE*4},
			                                           {BLOCK_SIZE*4,BLOCK_SIZE*3}    , {BLOCK_SIZE*6,BLOCK_SIZE*2},
			                                           {BLOCK_SIZE*7,BLOCK_SIZE*1}};
			else if(currGraph == 2)
				if(isAxesXY)	arrRet = new int[][]{{BLOCK_SIZE*1,BLOCK_SIZE*1}  , {BLOCK_SIZE*2,BLOCK_SIZE*0},
			                                           {BLOCK_SIZE*3,BLOCK_SIZE*3}    , {BLOCK_SIZE*4,BLOCK_SIZE*7},
			                                           {BLOCK_SIZE*5,BLOCK_SIZE*6}    , {BLOCK_SIZE*6,BLOCK_SIZE*2},
			                                           {BLOCK_SIZE*7,BLOCK_SIZE*5}};
				else			arrRet = new int[][]{{BLOCK_SIZE*7,BLOCK_SIZE*7}  , {BLOCK_SIZE*8,BLOCK_SIZE*6},
			                                           {BLOCK_SIZE*5,BLOCK_SIZE*5}    , {BLOCK_SIZE*1,BLOCK_SIZE*4},
			                                           {BLOCK_SIZE*2,BLOCK_SIZE*3}    , {BLOCK_SIZE*6,BLOCK_SIZE*2},
			                                           {BLOCK_SIZE*3,BLOCK_SIZE*1}};
			break;
		}
		return arrRet;
	}
	// retOtherAnsArr: Used for validating other anamoly solutions(Not present in actual ans arr)
	private int[][] retOtherAnsArr(int currGraph, boolean isAxesXY){
		int[][] arrOtherAns = null;
		if(screenNo == 207){
			if(currGraph == 1)
				if(isAxesXY) arrOtherAns = new int[][]{{BLOCK_SIZE*1,BLOCK_SIZE*2}, {BLOCK_SIZE*3,BLOCK_SIZE*4},
			                                           {BLOCK_SIZE*4,BLOCK_SIZE*6}    , {BLOCK_SIZE*5,BLOCK_SIZE*7}};
				else		 arrOtherAns = new int[][]{{BLOCK_SIZE*6,BLOCK_SIZE*7}, {BLOCK_SIZE*4,BLOCK_SIZE*5},
			                                           {BLOCK_SIZE*2,BLOCK_SIZE*4}    , {BLOCK_SIZE*1,BLOCK_SIZE*3}}; 
			else if(currGraph == 2)
				if(isAxesXY) arrOtherAns = new int[][]{{BLOCK_SIZE*1,BLOCK_SIZE*0}  , {BLOCK_SIZE*3,BLOCK_SIZE*2},
			                                       {BLOCK_SIZE*4,BLOCK_SIZE*2}    , {BLOCK_SIZE*5,BLOCK_SIZE*3}};
				else		 arrOtherAns = new int[][]{{BLOCK_SIZE*8,BLOCK_SIZE*7}  , {BLOCK_SIZE*6,BLOCK_SIZE*5},
			                                       {BLOCK_SIZE*6,BLOCK_SIZE*4}    , {BLOCK_SIZE*5,BLOCK_SIZE*3}};
			else
				if(isAxesXY) arrOtherAns = new int[][]{{BLOCK_SIZE*1,BLOCK_SIZE*3}  , {BLOCK_SIZE*3,BLOCK_SIZE*5},
			                                       {BLOCK_SIZE*4,BLOCK_SIZE*5}    , {BLOCK_SIZE*5,BLOCK_SIZE*6}};
				else		 arrOtherAns = new int[][]{{BLOCK_SIZE*5,BLOCK_SIZE*7}  , {BLOCK_SIZE*3,BLOCK_SIZE*5},
			                                       {BLOCK_SIZE*3,BLOCK_SIZE*4}    , {BLOCK_SIZE*2,BLOCK_SIZE*3}};
		}else if(screenNo == 210){
			if(currGraph == 2)
				if(isAxesXY) arrOtherAns = new int[][]{{BLOCK_SIZE*1,BLOCK_SIZE*7}  , {BLOCK_SIZE*3,BLOCK_SIZE*5},
			                                           {BLOCK_SIZE*4,BLOCK_SIZE*6}    , {BLOCK_SIZE*5,BLOCK_SIZE*4},
			                                           {BLOCK_SIZE*6,BLOCK_SIZE*7}};
				else		 arrOtherAns = new int[][]{{BLOCK_SIZE*1,BLOCK_SIZE*7}  , {BLOCK_SIZE*3,BLOCK_SIZE*5},
			                                           {BLOCK_SIZE*2,BLOCK_SIZE*4}    , {BLOCK_SIZE*4,BLOCK_SIZE*3},
			                                           {BLOCK_SIZE*1,BLOCK_SIZE*2}};
			else if(currGraph == 3)
				if(isAxesXY) arrOtherAns = new int[][]{{BLOCK_SIZE*1,BLOCK_SIZE*7}  , {BLOCK_SIZE*2,BLOCK_SIZE*4},
			                                           {BLOCK_SIZE*4,BLOCK_SIZE*2}    , {BLOCK_SIZE*5,BLOCK_SIZE*0},
			                                           {BLOCK_SIZE*6,BLOCK_SIZE*1}};
				else		 arrOtherAns = new int[][]{{BLOCK_SIZE*1,BLOCK_SIZE*7}  , {BLOCK_SIZE*4,BLOCK_SIZE*6},
			                                           {BLOCK_SIZE*6,BLOCK_SIZE*4}    , {BLOCK_SIZE*8,BLOCK_SIZE*3},
			                                           {BLOCK_SIZE*7,BLOCK_SIZE*2}};
		}
		return arrOtherAns;
	}
	// retOverlapVertex: Method to check if the user has pressed already existing vertex
	private int retOverlapVertex(int axisX, int axisY){
		for(int i=0; i<pointsArr.size(); i++){
			int[] pointArr = pointsArr.get(pointsArr.keyAt(i));
			if(pointArr[0] == axisX && pointArr[1] == axisY)
				return pointsArr.keyAt(i);
		}
		return -1;
	}

	// retSpinnerResp: Used to compare user choice of spinner  
	private int retSpinnerResp(Spinner id, int[] condArr, int[] answerArr){
		int respCode = 0;
		// Grading locks the spinner. Closing a wrong response re-enables all four.
		id.setEnabled(false);
		// Until the first touch removes the prompt, the adapter holds four items, one more than
		// condArr. That count means no choice was made, and answerArr[2] is returned.
		if(id.getCount() > condArr.length) return answerArr[2];
		if(id.getSelectedItemPosition() == condArr[0]) 	respCode = 0;
		else if(id.getSelectedItemPosition() == condArr[1])	respCode = answerArr[0];
		else	respCode = answerArr[1];
		
		return respCode;
	}
	// returnAnsTxtCoords: Method to return the arr containing coordinates for displaying Text in  ans screen.
	private Integer[][] returnAnsTxtCoords(int[][] ansLineArr, int currGraph){
		Integer[][] coordinateArr = new Integer[ansLineArr.length][2];
		int mrgnX = ResourceUtil.getDpAsPixelX(8);
		// Default offset of 8dp right and 18dp up, used as-is for screen 208 and graph 2 of 211.
		int mrgnY = -ResourceUtil.getDpAsPixelX(18);
		
		switch(screenNo){
		case 207:
			mrgnX = (currGraph == 1)? ResourceUtil.getDpAsPixelX(8): -ResourceUtil.getDpAsPixelX(16);
			mrgnY = ((currGraph == 1) ? -ResourceUtil.getDpAsPixelX(12): ResourceUtil.getDpAsPixelX(28));
			break;
		case 209:
			mrgnX = (currGraph == 1)? -ResourceUtil.getDpAsPixelX(28): ResourceUtil.getDpAsPixelX(8);  
			mrgnY = ((currGraph == 1) ? -ResourceUtil.getDpAsPixelX(12): -ResourceUtil.getDpAsPixelX(18));
			break;
		case 210:
			if(currGraph == 1)
				mrgnX = -ResourceUtil.getDpAsPixelX(28);
			else if(currGraph == 2)
				mrgnY = ResourceUtil.getDpAsPixelX(28);
			else
				mrgnX = -ResourceUtil.getDpAsPixelX(24);
			break;
		case 211: mrgnX = -ResourceUtil.getDpAsPixelX(32); break;
		}
		for(int i=0; i<ansLineArr.length; i++){
			coordinateArr[i][0] = ansLineArr[i][0] + mrgnX;
			coordinateArr[i][1] = ansLineArr[i][1] + mrgnY;
		}
		
		switch(screenNo){
		case 207:
			if(currGraph == 3){
				coordinateArr[3][0] = coordinateArr[3][0] + ResourceUtil.getDpAsPixelX(16);
				coordinateArr[3][1] = coordinateArr[3][1]-BLOCK_SIZE;
				coordinateArr[4][0] = coordinateArr[4][0] + ResourceUtil.getDpAsPixelX(16);
				coordinateArr[4][1] = coordinateArr[4][1]-BLOCK_SIZE;
				canvasObj.createVertex(ctx, (RelativeLayout)findViewById(R.id.ansGraphLayout), -1, lineColorArr[1][0], mathUtilObj.returnIntArr(new int[]{104,35}), VERTEX_RADIUS);
			}
			break;
		case 208:
			if(currGraph == 1){
				coordinateArr[0][0] = coordinateArr[0][0]-ResourceUtil.getDpAsPixelX(32);
				coordinateArr[2][0] = coordinateArr[2][0]-ResourceUtil.getDpAsPixelX(16);
			}
			else{
				coordinateArr[0][0] = coordinateArr[0][0]-ResourceUtil.getDpAsPixelX(32);
				coordinateArr[1][0] = coordinateArr[1][0]-ResourceUtil.getDpAsPixelX(16);
				coordinateArr[1][1] = coordinateArr[1][1]+BLOCK_SIZE;
				coordinateArr[2][0] = coordinateArr[2][0]-ResourceUtil.getDpAsPixelX(16);
			}
			break;
		case 209: 
			if(currGraph == 1){
				coordinateArr[3][0] = coordinateArr[3][0] + ResourceUtil.getDpAsPixelX(8);
				coordinateArr[3][1] = coordinateArr[3][1]+BLOCK_SIZE;
				coordinateArr[4][0] = coordinateArr[4][0] + ResourceUtil.getDpAsPixelX(16);
				coordinateArr[4][1] = coordinateArr[4][1] + ResourceUtil.getDpAsPixelX(40);
			}else{
				coordinateArr[0][0] = coordinateArr[0][0]-ResourceUtil.getDpAsPixelX(32);
				coordinateArr[2][1] = coordinateArr[2][1]+BLOCK_SIZE;
				coordinateArr[4][0] = coordinateArr[4][0] + ResourceUtil.getDpAsPixelX(8);
			}
			break;
		case 210:
			if(currGraph == 1)
				coordinateArr[5][0] = coordinateArr[5][0] + BLOCK_SIZE;
			else if(currGraph == 2){
				coordinateArr[2][0] = coordinateArr[2][0] - ResourceUtil.getDpAsPixelX(16);
				coordinateArr[4][0] = coordinateArr[4][0] + ResourceUtil.getDpAsPixelX(8); 
			}else{
				coordinateArr[4][0] = coordinateArr[4][0] + ResourceUtil.getDpAsPixelX(16);
				coordinateArr[4][1] = coordinateArr[4][1]+BLOCK_SIZE;
				coordinateArr[5][0] = coordinateArr[5][0] + ResourceUtil.getDpAsPixelX(32);
				canvasObj.createVertex(ctx, (RelativeLayout)findViewById(R.id.ansGraphLayout), -1, lineColorArr[2][0], mathUtilObj.returnIntArr(new int[]{305,36}), VERTEX_RADIUS);
			}
			break;
		case 211:
			if(currGraph == 1){
				coordinateArr[2][0] = coordinateArr[2][0] - ResourceUtil.getDpAsPixelX(8);
				coordinateArr[4][1] = coordinateArr[4][1] + ResourceUtil.getDpAsPixelX(40);
			}else{
				coordinateArr[1][0] = coordinateArr[1][0] + ResourceUtil.getDpAsPixelX(48);
				coordinateArr[1][1] = coordinateArr[1][1] + BLOCK_SIZE;
				coordinateArr[2][0] = coordinateArr[2][0] - ResourceUtil.getDpAsPixelX(16);
				coordinateArr[3][1] = coordinateArr[3][1] + ResourceUtil.getDpAsPixelX(40);
				coordinateArr[6][1] = coordinateArr[6][1] + ResourceUtil.getDpAsPixelX(40);
				canvasObj.createVertex(ctx, (RelativeLayout)findViewById(R.id.ansGraphLayout), -1, lineColorArr[1][0], mathUtilObj.returnIntArr(new int[]{155,36}), VERTEX_RADIUS);
			}
			break;
		}
		return coordinateArr;
	}
	// returnGraphAxisTxt: Returns the label values for Graph Axis
	private String[][] returnGraphAxisTxt(boolean isAxesXY){
		String[] labelX = null;
		String[] labelY = null;
		switch(screenNo){
		case 207:
			labelX = new String[]{"1995","2000","2005","2010","2015","2020","2025","2030"};
			labelY = new String[]{"10","20","30","40","50","60","70","80"}; break;
		case 208:
			// Blank entries alternate with quarters, so each quarter label falls on every second
			// grid line.
			labelX = new String[]{"","Q1","","Q2", "","Q3", "","Q4"};
			labelY = new String[]{"60","70","80","90","100","110","120","130"};break;
		case 209: 
			labelX = new String[]{"1","2","3","4","5","6","7","8"};
			labelY = new String[]{"100","110","120","130","140","150","160","170"};break;
		case 210:
			labelX = new String[]{"Jan","Feb","Mar","Apr","May", "June", "July", "Aug"};
			labelY = new String[]{"25","26","27","28","29", "30", "31", "32"};break;
		case 211:
			labelX = new String[]{"10am","12pm","2pm","4pm","6pm","8pm","10pm","12am"};
			labelY = new String[]{"900","950","1000","1050","1100","1150","1200","1250"};break;
		}
		// Swapping the rows moves the Y values onto the X axis and the reverse.
		return isAxesXY ? new String[][]{labelX, labelY } : new String[][]{labelY, labelX };
	}
	// returnKink: Method to return the respective value of kink required for each graph.
	private boolean[] returnKink(boolean isAxesXY){
		boolean kinkX = false, kinkY = false;
		switch(screenNo){
		// Screens 208 to 211 need a kink on the Y axis with the default axes and on X when they
		// are swapped, and 207 needs none.
		case 208: case 209: case 210: kinkX = !isAxesXY; kinkY = isAxesXY; break;
		case 211: kinkX = !isAxesXY; kinkY = isAxesXY; break;
		}
		return new boolean[]{kinkX,kinkY};
	}
	// switchGraph: Method to switch between graphs on canvas
	private void switchGraph(int ansResp){
		canvasLayout.setEnabled(true);
		imgvwInfo.setAlpha(1f);
		imgvwInfo.setEnabled(true);
		imgVwCheck.setEnabled(true);
		isSubmit = false;
		imgVwCheck.setImageBitmap(ResourceUtil.getPngBitmap("t1_18_02"));
		if(incorrectLineList != null && incorrectLineList.size()>0){
			for(int i=0; i<incorrectLineList.size(); i++){
				// Keys are view ids, so the same value removes both the view and the map entry.
				lineLayout.removeView(findViewById(incorrectLineList.get(i)));
				lineArr.remove(incorrectLineList.get(i));
			}
		}

		int currAxes = -1;		
		// Stay on the current graph while lines are incorrect or the response is not correct.
		if((incorrectLineList != null && incorrectLineList.size() != 0) || ansResp != 5){
			imgvwSel.setEnabled(true);
			imgvwSel.setAlpha(1f);
		}else if(currGraph == 0){
			currAxes = 1; pointsArr = pointsArr2; lineArr = lineArr2; 
			lineColor = lineColorArr[currAxes][0];
			currGraph = currAxes;
		}else if(currGraph == 1 && (screenNo==207 || screenNo == 210)){ 
			currAxes = 2; pointsArr = pointsArr3; lineArr = lineArr3;
			lineColor = lineColorArr[currAxes][0];
			currGraph = currAxes;
		}else{
			canvasLayout.setEnabled(false);
			imgvwInfo.setAlpha(.3f);
			imgvwInfo.setEnabled(false);
			imgVwCheck.setEnabled(false);
			imgVwCheck.setImageBitmap(ResourceUtil.getPngBitmap("t1_18_01"));
			isSubmit = true;
		}

		// The previous column's header is reset and the new column takes its graph colours. For
		// example, currAxes 1 resets header column 1 and colours column 2.
		if(currAxes != -1){
			txtVwTable[0][currAxes].setBackgroundColor(Color.parseColor("#A0A0A0"));
			txtVwTable[0][currAxes+1].setBackgroundColor(lineColorArr[currAxes][0]);
			for(int i=1;i<txtVwTable.length;i++)
				txtVwTable[i][currAxes+1].setBackgroundColor(lineColorArr[currAxes][1]);
		}
	}
	// CanvasTouchListener: Class to plot points and draw lines on the canvas
	class CanvasTouchListener implements View.OnTouchListener{
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch(event.getAction()){
			case MotionEvent.ACTION_DOWN:// OCCURS FIRST
				startX = (int) event.getX();
				startY = (int) event.getY();
				// Snapping the touch point to the nearest grid point
				startX = startX % BLOCK_SIZE < (BLOCK_SIZE/2) ? startX - (startX%BLOCK_SIZE) : startX + (BLOCK_SIZE - startX%BLOCK_SIZE);
				startY = startY % BLOCK_SIZE < (BLOCK_SIZE/2) ? startY - (startY%BLOCK_SIZE) : startY + (BLOCK_SIZE - startY%BLOCK_SIZE);
				// The previously selected vertex gets its normal colour back before a new
				// selection is made.
				if(isSelVertex && selVertId != -1) ((DrawCircle)findViewById(selVertId)).setColors(lineColor);
				selVertId = retOverlapVertex(startX, startY);
				if(isSelVertex){
					// In select mode, a tap on empty grid leaves select mode and disables delete.
					if(selVertId == -1){
						isSelVertex = false;
						imgvwSel.setBackgroundColor(Color.parseColor("#4F4F4F"));
						selVertId = -1;
						imgvwDel.setEnabled(false);
						imgvwDel.setAlpha(.3f);						
					}else{
						((DrawCircle)findViewById(selVertId)).setColors(ctx.getResources().getColor(R.color.l15_vertselcolor));
						imgvwDel.setEnabled(true);
						imgvwDel.setAlpha(1f);
					}
				}else{
					if(selVertId != -1){
						// The preview line takes the next id now. If the gesture is discarded,
						// that id is simply skipped.
						lineId++;
						isCreateLine = true;
						endX = startX;
						endY = startY;
					}else{	
						// Checked before creating the vertex, so the active graph never exceeds
						// maxRow points.
						if(pointsArr.size() >= maxRow){ 
							toast.show(); return true;
						}
						canvasObj.createVertex(ctx, vertexLayout, vertId, lineColor, new int[]{startX+VERTEX_RADIUS, startY+VERTEX_RADIUS}, VERTEX_RADIUS);
						// Stores the unshifted grid point, while the view is centred at the point
						// plus the radius.
						pointsArr.put(vertId++, new int[]{startX, startY});
						imgvwSel.setEnabled(true);
						imgvwSel.setAlpha(1f);
					}
				}
				break;
			case MotionEvent.ACTION_MOVE:/*OCCURS SECOND*/
				endX = (int) event.getX();
				endY = (int) event.getY();
				if(isCreateLine){// temporary preview of line before removal and saving
					endX = (endX % BLOCK_SIZE < (BLOCK_SIZE/2)) ? endX - (endX % BLOCK_SIZE) : endX + (BLOCK_SIZE - endX % BLOCK_SIZE);
					endY = (endY % BLOCK_SIZE < (BLOCK_SIZE/2)) ? endY - (endY % BLOCK_SIZE) : endY + (BLOCK_SIZE - endY % BLOCK_SIZE);
					// Each move replaces the preview view under the same id, so only one preview
					// exists at a time.
					lineLayout.removeView(findViewById(lineId));
					// Creating new line according to touch action and saving new line in appropriate layout
					canvasObj.createLine(ctx, lineLayout, lineId, new int[][]{{startX+VERTEX_RADIUS, startY+VERTEX_RADIUS}, {endX+VERTEX_RADIUS, endY+VERTEX_RADIUS}}, lineColor, 2);
				}
				break;
			case MotionEvent.ACTION_UP: // OCCURS LAST
				if(isCreateLine){
					lineLayout.removeView(findViewById(lineId)); // removing old view before updating attributes
					int overlapVertId = retOverlapVertex(endX, endY);
					// Creating a new line with updated attributes and adding it to proper location(lineLayout) 
					if(overlapVertId != -1 && overlapVertId != selVertId){
						canvasObj.createLine(ctx, lineLayout, lineId, new int[][]{{startX+VERTEX_RADIUS, startY+VERTEX_RADIUS}, {endX+VERTEX_RADIUS, endY+VERTEX_RADIUS}}, lineColor, 2);
						// Endpoints are copied from the two vertices' stored points, which are the
						// values evaluateLine compares with the answer.
						lineArr.put(lineId++, new int[][]{pointsArr.get(selVertId), pointsArr.get(overlapVertId)});
					}
					isCreateLine = false;
				}
				break;
			}
			return true;
		}
	}
	/**
	 * ACTION_DOWN only shows pressed feedback, and ACTION_UP performs the action, dispatching on
	 * the touched view's id.
	 */
	class ToolsTouchListener implements View.OnTouchListener{
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			if(event.getAction()==MotionEvent.ACTION_DOWN){
				switch (v.getId()) {
				case R.id.imageViewCheck:
					imgVwCheck.setImageBitmap(ResourceUtil.getPngBitmap("t1_18_03"));
					break;
				case R.id.imageViewCloseAns: 
					imgvwCloseAns.setImageBitmap(ResourceUtil.getPngBitmap("t1_18_07")); break;
				case R.id.imageViewCloseDialog: 
					imgVwCloseDialog.setImageBitmap(ResourceUtil.getPngBitmap("t1_18_07")); break;
				case R.id.imageViewCloseResp:
					imgVwCloseResp.setImageBitmap(ResourceUtil.getPngBitmap("t1_20_12"));break;
				case R.id.imageViewDone:
					imgVwDone.setImageBitmap(ResourceUtil.getPngBitmap("t1_20a_04"));break;
				case R.id.imageViewNext:
					imgVwNext.setImageBitmap(ResourceUtil.getPngBitmap("t1_20a_02"));break;
				case R.id.textViewCompReset:
					mathUtilObj.fillRoundRectBgColor(txtVwCompReset, highltColor, 4); break;
				case R.id.textViewPartReset:
					mathUtilObj.fillRoundRectBgColor(txtVwPartReset, highltColor, 4); break;
				case R.id.textViewReset:
					mathUtilObj.fillRoundRectStroked(txtVwReset, 0, highltColor, 2, 16);break;
				case R.id.textViewShowAns:
					mathUtilObj.fillRoundRectStroked(txtVwShowAns, 0, highltColor, 2, 16);
					// The answer dialog is built on the first press only. Later presses reuse it
					// because lineLayoutAns is then non-empty.
					if(lineLayoutAns.getChildCount() == 0) generateAnsForGraph();			
					break;
				case R.id.showAnsLayout:
				case R.id.overlayLayout: break;//Do Nothing
				default:
					// Remaining tools (select, delete, hint) show a pressed background, which
					// their ACTION_UP cases reset.
					v.setBackgroundColor(Color.parseColor("#29B6F6"));break;
				}
			}else if(event.getAction()==MotionEvent.ACTION_UP){
				switch (v.getId()) {
				case R.id.imageViewCheck:
					imgVwCheck.setImageBitmap(ResourceUtil.getPngBitmap("t1_18_01"));
					imgvwSel.setEnabled(false);
					imgvwSel.setAlpha(.3f);
					// isSubmit is set after grading, and the check button stays locked until
					// switchGraph or a reset re-enables it.
					evaluateResponse();
					isSubmit = true;
					imgvwInfo.setAlpha(.3f);
					imgvwInfo.setEnabled(false);
					imgVwCheck.setEnabled(false);
					break;
				case R.id.imageViewCloseAns:
					imgvwCloseAns.setImageBitmap(ResourceUtil.getPngBitmap("t1_18_06"));
					AnimResourceUtil.scaleFadeView(ansLayout, 480, 270, 1, 0, 300);
					imgvwCloseAns.setEnabled(false);
					txtVwShowAns.setEnabled(true);
					txtVwReset.setEnabled(true);
					// The answer dialog locked the check button. It is unlocked only if the graph
					// has not been checked yet.
					if(!isSubmit)
						imgVwCheck.setEnabled(true);
					break;
				case R.id.imageViewCloseDialog: 
					imgVwCloseDialog.setImageBitmap(ResourceUtil.getPngBitmap("t1_18_06"));
					AnimResourceUtil.scaleFadeView(resetLayout, 480, 270, 1, 0, 300);
					imgVwCloseDialog.setEnabled(false);
					txtVwReset.setEnabled(true);
					txtVwShowAns.setEnabled(true);		
					canvasLayout.setEnabled(true);
					break;
				case R.id.imageViewCloseResp:
					imgVwCloseResp.setEnabled(false);
					imgVwCloseResp.setImageBitmap(ResourceUtil.getPngBitmap("t1_20_11"));
					// Closes the response layout
					AnimResourceUtil.transFadeView(bottomPanel, 1, 0, 0, 0, 0, 150, 300, 0, false);
					// Fade and replace layout & text on the canvas as per the user option.
					if(contentLayout2.getVisibility() == View.VISIBLE && !isCorrectScale){
						for(int i=0; i<spinnerArr.length; i++){
							spinnerArr[i].setEnabled(true);
							spinnerArr[i].setBackground(new BitmapDrawable(ctx.getResources(), ResourceUtil.getPngBitmap("t1_20_02")));
						}
						imgVwDone.setEnabled(true);
					} else if (contentLayout2.getVisibility() == View.VISIBLE && isCorrectScale){
						currGraph = 0;
						AnimResourceUtil.fadeView(contentLayout2, 1f, 0f, 500, 0);
						graphArea.setAlpha(1f);
						AnimResourceUtil.fadeView(graphArea, 0.4f, 1f, 300, 500);
						// Initialize the view for Line drawings & vertices
						canvasLayout.setEnabled(true);
						imgVwCheck.setEnabled(true);
						imgVwCheck.setImageBitmap(ResourceUtil.getPngBitmap("t1_18_02"));
						AnimResourceUtil.fadeView(imgVwCheck, 0f, 1f, 300, 1000);
						imgvwInfo.setAlpha(1f);
						imgvwInfo.setEnabled(true);
						AnimResourceUtil.fadeView(imgvwInfo, .3f, 1f, 300, 500);

						txtVwTable[0][1].setBackgroundColor(lineColorArr[0][0]);
						for(int i=1; i<txtVwTable.length; i++)
							txtVwTable[i][1].setBackgroundColor(lineColorArr[0][1]);
						return true;
					} else switchGraph(ansResp);
					break;
				case R.id.imageViewDel:
					isSelVertex = false;
					imgvwDel.setBackgroundColor(Color.parseColor("#4F4F4F"));
					if(selVertId != -1){
						int[] currPoint = pointsArr.get(selVertId); // Retrieves the currently Selected Points		
						vertexLayout.removeView(findViewById(selVertId)); // Removes the Selected Points
						pointsArr.remove(selVertId); // Removes the selected points from Arrays
						// This loop removes all the lines attached to the selected point 
						for (int i = 0; i < lineArr.size(); i++) {
							int currKey = lineArr.keyAt(i);
							int[][] currTwoPoints = lineArr.get(currKey);
							if ((currTwoPoints[0][0] == currPoint[0] && currTwoPoints[0][1]== currPoint[1]) || (currTwoPoints[1][0]==currPoint[0] && currTwoPoints[1][1]==currPoint[1])) {
								lineArr.remove(currKey);
								i--;
								lineLayout.removeView(findViewById(currKey));
							}
						}
						imgvwSel.setBackgroundColor(Color.parseColor("#4F4F4F"));
						selVertId = -1;
						// With no vertices left there is nothing to select, so the select tool is
						// disabled.
						if(pointsArr.size() == 0){
							imgvwSel.setEnabled(false);
							imgvwSel.setAlpha(.3f);
						}
						imgvwDel.setEnabled(false);
						imgvwDel.setAlpha(.3f);
					} break;
				case R.id.imageViewDone:
					imgVwDone.setImageBitmap(ResourceUtil.getPngBitmap("t1_20a_03"));
					imgVwDone.setEnabled(false);
					imgVwCloseResp.setEnabled(true);
					evaluateScaleKink();
					break;
				case R.id.imageViewHint:
					imgvwInfo.setBackgroundColor(Color.parseColor("#4F4F4F"));
					AnimResourceUtil.scaleFadeView(hintLayout,16 , 524, 0, 1, 300);
					hintLayout.setEnabled(true);
					imgvwInfo.setEnabled(false);
					break;
				case R.id.imageViewNext:
					imgVwNext.setImageBitmap(ResourceUtil.getPngBitmap("t1_20a_01"));
					imgVwNext.setEnabled(false);
					//This will initialize the given screens.
					initAxesVals();
					AnimResourceUtil.fadeView(contentLayout1, 1f, 0f, 300, 0);
					AnimResourceUtil.fadeView(contentLayout2, 0f, 1f, 300, 20);
					break;
				case R.id.overlayLayout:
					hintLayout.setEnabled(false);
					imgvwInfo.setEnabled(true);
					AnimResourceUtil.scaleFadeView(hintLayout, 16, 524, 1, 0, 300);
					break;					
				case R.id.imageViewSel:
					isSelVertex = true;
					imgvwSel.setBackgroundColor(Color.parseColor("#8A8A8A"));
					break;
				case R.id.showAnsLayout: break;//Do Nothing
				case R.id.textViewCompReset: 
					mathUtilObj.fillRoundRectBgColor(txtVwCompReset, btnColor, 4);
					resetScreen(true);
					// Closing the reset dialog
					AnimResourceUtil.scaleFadeView(resetLayout, 480, 270, 1, 0, 300);
					txtVwCompReset.setEnabled(false);
					txtVwPartReset.setEnabled(false);
					txtVwReset.setEnabled(true);
					txtVwShowAns.setEnabled(true);
					break;
				case R.id.textViewPartReset: 
					mathUtilObj.fillRoundRectBgColor(txtVwPartReset, btnColor, 4);
					// Clears only the active graph. A complete reset instead calls
					// resetScreen(true).
					currentGraphReset(); 
					// Closing the reset dialog
					AnimResourceUtil.scaleFadeView(resetLayout, 480, 270, 1, 0, 300);
					txtVwCompReset.setEnabled(false);
					txtVwPartReset.setEnabled(false);
					txtVwReset.setEnabled(true);
					txtVwShowAns.setEnabled(true);
					break;
				case R.id.textViewReset:
					mathUtilObj.fillRoundRectStroked(txtVwReset, 0, highltColor,1, 16);
					// In either set-up panel, reset acts at once. On the canvas stage it opens the
					// dialog offering a complete or partial reset.
					if (contentLayout1.getVisibility() == View.VISIBLE || contentLayout2.getVisibility() == View.VISIBLE)
						resetScreen(true);
					else {
						AnimResourceUtil.scaleFadeView(resetLayout, 480, 270, 0, 1,300);
						canvasLayout.setEnabled(false);
						txtVwReset.setEnabled(false);
						txtVwShowAns.setEnabled(false);
						txtVwCompReset.setEnabled(true);
						txtVwPartReset.setEnabled(true);
					}
					imgVwCloseDialog.setEnabled(true);
					break;
				case R.id.textViewShowAns:
					mathUtilObj.fillRoundRectStroked(txtVwShowAns, 0, highltColor, 1, 16);
					AnimResourceUtil.scaleFadeView(ansLayout, 480, 270, 0, 1,300);
					txtVwShowAns.setEnabled(false);
					imgvwCloseAns.setEnabled(true);
					txtVwReset.setEnabled(false);
					imgVwCheck.setEnabled(false);
					break;
				}
			}
			return true;
		}
	}// ToolsTouchListener: Class to detect user touch actions & activities of the tools available 
	/**
	 * On the first touch-up, each spinner loses its prompt item at index 0 and its listener is
	 * detached, so removal happens once. Returning false lets the spinner still open its list.
	 */
	class SpinnerTouchListener implements View.OnTouchListener{
		@Override
		public boolean onTouch(View v, MotionEvent event) {			
			if(event.getAction()==MotionEvent.ACTION_UP){
				switch(v.getId()){
				// The shared axes adapter loses the prompt for both spinners at once. Both
				// listeners are dropped, and the other spinner is moved to index 1 so the two show
				// different axes.
				case R.id.spinnerAxes1: adapterAxes.remove(adapterAxes.getItem(0)); spinnerAxes2.setSelection(1);
				spinnerAxes1.setOnTouchListener(null); spinnerAxes2.setOnTouchListener(null);
				if(imgVwNext.getVisibility() == View.INVISIBLE)
				{AnimResourceUtil.transFadeView(imgVwNext, 0, 1, 0, 80, 0, 0, 300, 0, false);break;}
				else return false;
				case R.id.spinnerAxes2: adapterAxes.remove(adapterAxes.getItem(0)); spinnerAxes1.setSelection(1);
				spinnerAxes1.setOnTouchListener(null); spinnerAxes2.setOnTouchListener(null);
				if(imgVwNext.getVisibility() == View.INVISIBLE)
				{AnimResourceUtil.transFadeView(imgVwNext, 0, 1, 0, 80, 0, 0, 300, 0, false);break;}
				else return false;
				case R.id.spinnerScaleX: adapterScaleX.remove(adapterScaleX.getItem(0)); spnrScaleX.setOnTouchListener(null);	break;
				case R.id.spinnerScaleY: adapterScaleY.remove(adapterScaleY.getItem(0)); spnrScaleY.setOnTouchListener(null); break;
				case R.id.spinnerKinkX: adapterKinkX.remove(adapterKinkX.getItem(0)); spnrKinkX.setOnTouchListener(null); break;
				case R.id.spinnerKinkY: adapterKinkY.remove(adapterKinkY.getItem(0)); spnrKinkY.setOnTouchListener(null); break;
				default: return false;
				}
			}
			return false;
		}
	}// SpinnerTouchListener: Class to detect user touch actions on spinners.
	/**
	 * Once the axes list is down to fewer than three items, picking one item moves the other
	 * spinner to the remaining item, so both axes never show the same quantity.
	 */
	class SpinnerItemSelectedListener implements AdapterView.OnItemSelectedListener{
		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
			Spinner selSpinner = ((Spinner) parent);
			if(selSpinner.getCount() < 3){
				if(selSpinner == spinnerAxes1){
					if(spinnerAxes1.getSelectedItemPosition() == 0) spinnerAxes2.setSelection(1);
					else spinnerAxes2.setSelection(0);
				}else if(selSpinner == spinnerAxes2){
					if(spinnerAxes2.getSelectedItemPosition() == 0) spinnerAxes1.setSelection(1);
					else spinnerAxes1.setSelection(0);
				}
			}
		}
		@Override
		public void onNothingSelected(AdapterView<?> parent) {}
	}
}
