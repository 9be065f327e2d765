/*
 * Runs a step-by-step frequency-polygon exercise inside one inflated layout. The learner fills
 * class-limit and class-mark spinners in a side table, picks a graph scale and kink, then taps
 * grid points to plot vertices and drags between them to join lines. The check button dispatches
 * on curStepNo to an evaluate method, which sets isCorrectStep and fills the bottom response
 * panel. Closing that panel runs closeRespAction, which either unlocks the wrong inputs or calls
 * the next generateStep method; each of those sets curStepNo first. The screen number passed to
 * the constructor picks every table, answer key and expected vertex list, and the touch listener
 * and evaluators share vertex and line state through SparseArrays keyed by view id.
 */
package com.bradenor.dalbetro.interaction.g09.s01.l14.t02.sc13;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.gdx.helpers.ViewHelper;
import app.store.AppUtils;
import app.quiz.assessment.DisposableRelativeLayout;
import app.quiz.drawing.CircleView;
import app.quiz.drawing.LabeledLine;
import app.core.ResourceUtil;
import app.ui.draw.DrawUtils;
import app.ui.draw.LayoutViewFactory;
import app.ui.draw.TouchFeedbackListener;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Builds its whole UI by inflating one layout into rootContainer, so every findViewById below
 * searches that inflated tree through this view.
 */
public class CustomView extends DisposableRelativeLayout {

	public Context ctx = null;
	public RelativeLayout rootContainer;

	public RelativeLayout graphLayout, canvasLayout, vertexLayout,
			bargraphLayout, canvasAxesLayout;
	public LinearLayout respLayout,layoutColumn0, layoutTableHeader,
			layoutColumn1, layoutCol13, layoutColumn2, layoutColumn3,
			layoutColumn4, bottomPanel,sideContentLayout;
	
	public TextView txtVwHint,txtVwDesc, txtVwReset, txtVwShowAns, txtVwUnitX, txtVwUnitY,txtVwStepNo,txtVwStepHeader;
	/**
	 * Three response lines in the bottom panel. Most evaluators write their main message to index
	 * 0; evaluateScaleKink uses index i for spinnerArr[i].
	 */
	public TextView[] txtVwRespArr;
	
	public ImageView imgVwHint, imgVwCheck, imgVwCloseResp,
			imgVwCloseAns, imgVwShowAns,imgVwInfoBtn, sideContentImg;

	/**
	 * Per-input correctness flags from the last check. Each evaluator reallocates the array to
	 * match its own input count, and closeRespAction re-enables only the inputs whose flag is
	 * false.
	 */
	public boolean[] spnrRespArr;
	/**
	 * spinnerArr is ordered scale X, scale Y, kink X, matching the result indices in
	 * evaluateScaleKink. spinnerArrCol1 is rebuilt by initSpinnersCol1 for steps 2 and 3.
	 * spinnerArrCol3 holds the seven class-mark spinners.
	 */
	public Spinner[] spinnerArr, spinnerArrCol1, spinnerArrCol3;
	
	public Spinner spnrStep1, spnrStep2, spnrScaleX, spnrScaleY, spnrKinkX;
	/**
	 * Containers of the spinnerArrCol3 spinners. Step 4 moves them into layoutColumn3, and
	 * initOptionsSpinners hides those beyond the number of answer rows.
	 */
	public RelativeLayout[] layoutSprns;
	
	/**
	 * Pixel sizes shared by the table builders. generateTable sets value1 to 1dp, used as the cell
	 * margin, and sets cellHeight to 48dp; later steps overwrite colWidth1 and colWidth2.
	 */
	public int colWidth1, colWidth2, cellHeight, value1, correctColor,
			inCorrectColor, txtColor, tableHeaderColor, vertexColor;
	
	/**
	 * vertId and lineId are the view ids given to the next vertex or line. Each pass starts them
	 * at 3000/3500 and 4000/4500, keeping them apart from the table-cell ids based at 1000, 1100
	 * and 1200. selVwId is the vertex where a drag began, or -1.
	 */
	public int lineId, selVwId, vertexCtr, vertId;
	/**
	 * ansImgArr is indexed by curStepNo - 1. Screens that begin at step 3 pad the first two slots
	 * with empty strings, and screens 213/214 carry nine entries for steps up to 9. axesVals holds
	 * the table and axis heading texts.
	 */
	public String[] ansImgArr, axesVals;
	/**
	 * Option rows for the scale/kink spinners, in the order scale X, kink X, scale Y, as consumed
	 * by initSpinnersValues.
	 */
	public String[][] spnrOptionsArr;
	/**
	 * linePosArr maps a line view id to its two endpoint positions. vertexPosArr maps a vertex
	 * view id to its snapped grid point {x, y}.
	 */
	public SparseArray<int[][]> linePosArr;
	public SparseArray<int[]> vertexPosArr;
	/**
	 * Ids of the lines the last evaluateGraph found wrong; closeRespAction deletes these views and
	 * their entries.
	 */
	public ArrayList<Integer> incorrectLineList;
	
	/**
	 * Kept as fields so SpinnerTouchListener can remove the placeholder item from the same adapter
	 * the spinner shows.
	 */
	public ArrayAdapter<String> adptrScaleX, adptrScaleY, adptrKinkX;
	/**
	 * isCorrectStep is the result of the last check and decides whether closeRespAction advances.
	 * isKink is set on screens 211 and 212 to draw a kinked, shortened x axis in step 6.
	 */
	public boolean isCorrectStep, isKink;
	/**
	 * Guards the one-time axis shift in evaluateScaleKink on screens 213/214, so repeated checks
	 * do not move the arrows and labels again.
	 */
	private boolean isAxesShifted;

	/**
	 * maxVertex caps plotting at the number of expected vertices. endX and endY hold the last grid
	 * point computed from a touch. curStepNo runs from 1 to 9 and drives dispatch, reset and
	 * show-answer.
	 */
	public int maxVertex, endX, endY, screenNo, curStepNo;
	public DrawUtils mathUtilObj;
	public LayoutViewFactory canvasObj;
	/**
	 * Kept so step 6 can replace the x axis with a shorter one when a kink is drawn.
	 */
	public LabeledLine xaxisLine;
	/**
	 * BLOCK_SIZE is one grid cell; every expected vertex and snapped touch point is a multiple of
	 * it.
	 */
	public final int BLOCK_SIZE = ResourceUtil.getDpAsPixelX(50), 
					STROKESIZE = ResourceUtil.getDpAsPixelX(2), 
					VERTEX_RADIUS = ResourceUtil.getDpAsPixelX(6), 
					TEXT_SIZE = ResourceUtil.getDpAsPixelX(18);
	
	/**
	 * Placeholder axis labels shown in step 5 until a correct scale is chosen. Row 0 goes along
	 * the bottom and row 1, reversed, up the side (see insertAxesText).
	 */
	public final String[][] initGraphVals = {{ "1", "2", "3", "4", "5", "6", "7", "8"},
												{ "1", "2", "3", "4", "5", "6", "7", "8"}};

	public CustomView(Context ctx, int screens) {
		super(ctx);
		this.ctx = ctx;
		screenNo = screens;
		// Inflated with a null parent and then added with addView, so this view becomes the
		// layout's parent.
		rootContainer = (RelativeLayout) ((LayoutInflater) ctx
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.cbse_g09_s01_l14_t02_sc07, null);
		addView(rootContainer);
		// Must run before any generateStep call, because those methods use the views, helpers and
		// colors it assigns.
		declareParams();
		// Only screen 212 has the class-limit adjustment of steps 1–2; the other screens start
		// directly at the zero-frequency-interval step.
		if (screenNo == 212) {
			generateStep1();
		} else {
			generateStep3();
		}

		if (screenNo < 213) {
			ResourceUtil.playAudio("cbse_g09_s01_l14_t02_sc11");
		} else {
			ResourceUtil.playAudio("cbse_g09_s01_l14_t02_sc13");
		}

		ResourceUtil.forceGcAndNotify();
	}

	/**
	 * Runs when the learner closes the response panel. On a wrong answer it unlocks only the
	 * inputs marked false in spnrRespArr, so correct choices stay locked; on a right answer it
	 * builds the next step. Case 1 reuses the same correct positions that evaluateStep1 checks.
	 */
	private void closeRespAction(){
		switch (curStepNo) {
		case 1:
			if(!isCorrectStep){
				if(spnrStep1.getSelectedItemPosition() != 2){
					spnrStep1.setEnabled(true);
					spnrStep1.setBackground(new BitmapDrawable(ctx.getResources(), ResourceUtil.getPngBitmap("t2_08_08")));
				}
				if(spnrStep2.getSelectedItemPosition() != 1){
					spnrStep2.setEnabled(true);
					spnrStep2.setBackground(new BitmapDrawable(ctx.getResources(), ResourceUtil.getPngBitmap("t2_08_08")));
				}
			}else
				generateStep2();
			break;
		case 2:
		case 3:
			// Steps 2 and 3 both use spinnerArrCol1; a correct step 2 leads to step 3, and a
			// correct step 3 leads to step 4.
			if(!isCorrectStep){
				for(int i = 0; i < spnrRespArr.length; i++){
					if(!spnrRespArr[i]){
						spinnerArrCol1[i].setEnabled(true);
						spinnerArrCol1[i].setBackground(new BitmapDrawable(ctx.getResources(), ResourceUtil.getPngBitmap("t2_08_05")));
					}
				}
			}else {
				if(curStepNo == 2)
					generateStep3();
				else if(curStepNo == 3)
					generateStep4();
			}
			break;
		case 4:
			if(!isCorrectStep){
				// spnrRespArr was sized to spinnerArrCol3.length by evaluateStep4, so this index
				// stays in range.
				for(int i = 0;i < spinnerArrCol3.length;i++){
					if(!spnrRespArr[i]){
						spinnerArrCol3[i].setEnabled(true);
						spinnerArrCol3[i].setBackground(new BitmapDrawable(ctx.getResources(), ResourceUtil.getPngBitmap("t2_08_05")));
					}
				}
			}else 
				generateStep5();
			break;
		case 5:
			if (!isCorrectStep) {
				for (int i = 0; i < spnrRespArr.length; i++) {
					if (!spnrRespArr[i]) {
						spinnerArr[i].setEnabled(true);
						spinnerArr[i].setBackground(new BitmapDrawable(ctx.getResources(),
												ResourceUtil.getPngBitmap("t2_08_02")));
					}
				}
			}else
				generateStep6(true);
			break;
		// Plotting steps only unlock the canvas on a wrong answer; the learner fixes the points by
		// tapping them again.
		case 6:
			canvasLayout.setEnabled(true);
			if(isCorrectStep)
				generateStep7(true);
			break;
		case 7:
			// Lines judged wrong are removed from both the view tree and linePosArr, so the next
			// check sees only the remaining lines. On screens 213/214 a correct step 7 starts the
			// second plotting pass (step 8); other screens do not advance from here.
			if(!isCorrectStep){
				canvasLayout.setEnabled(true);
				if(incorrectLineList != null && incorrectLineList.size() > 0){
					for(int i = 0;i < incorrectLineList.size();i++){
						ViewHelper.removeLineView(incorrectLineList.get(i),this,vertexLayout);
						linePosArr.remove(incorrectLineList.get(i));
					}
				}
			}else
				if (screenNo == 213 || screenNo == 214)
					generateStep6(false);
			break;
		case 8:
			canvasLayout.setEnabled(true);
			if(isCorrectStep)
				generateStep7(false);
			break;
		// Step 9 is the last step, so a correct answer leaves the screen as it is.
		case 9:
			if(!isCorrectStep){
				canvasLayout.setEnabled(true);
				if(incorrectLineList != null && incorrectLineList.size() > 0){
					for(int i = 0;i < incorrectLineList.size();i++){
						ViewHelper.removeLineView(incorrectLineList.get(i),this,vertexLayout);
						linePosArr.remove(incorrectLineList.get(i));
					}
				}
			}
			break;
		default:
			break;
		}
	}
	
	/**
	 * A line end matches an expected point when mathUtilObj.isNear accepts it with the same pixel
	 * limit on both axes.
	 */
	private boolean compareArr(int[] linePos,int[] position,int pixelLim){
		
		if(mathUtilObj.isNear(linePos, position[0], position[1], pixelLim, pixelLim))
			return true;
		
		return false;
	}
	
	/**
	 * Toggles a vertex at the grid point nearest the tap. returnOverlapVertex, called with offset
	 * 0, both snaps the touch into endX/endY and reports any vertex already stored at that point.
	 */
	private void createDeleteVertex(int clickedX, int clickedY) {

		if (txtVwHint.getVisibility() == View.VISIBLE)
			AppUtils.fadeView(txtVwHint, 1f, 0f, 300, 0);

		int vertexId = returnOverlapVertex(clickedX, clickedY, 0);
		int tolerance = ResourceUtil.getDpAsPixelX(2);

		if (vertexId == -1) {
			// The cap equals the number of expected vertices, so evaluateVertex can compare counts
			// directly.
			if (vertexCtr < maxVertex) {
				// The ring is drawn shifted by VERTEX_RADIUS from the stored point, while
				// vertexPosArr keeps the raw grid point that evaluateVertex and the line code
				// compare against.
				canvasObj.addRingView(ctx, vertexLayout, vertId, vertexColor,
						new int[] { endX + VERTEX_RADIUS,
								ViewHelper.divideAddSum(VERTEX_RADIUS, 2, endY, tolerance)}, VERTEX_RADIUS);
				vertexPosArr.put(vertId++, new int[]{endX,endY});
				vertexCtr++;
			} else {
				AppUtils.showToast(ctx,
						ViewHelper.appendAndBuild(ViewHelper.newBuilderWithString("You cannot plot more than "), maxVertex, " vertices."), 1, true);
			}
		} else {
			// Deleting frees a slot under the maxVertex cap. The view id doubles as the
			// vertexPosArr key.
			vertexCtr--;
			vertexLayout.removeView(findViewById(vertexId));
			vertexPosArr.remove(vertexId);
		}
	}

	/**
	 * Looks up every fixed view, wires the buttons, builds the spinner arrays and colors, sets the
	 * question text and sizes the canvas layers. It keeps no per-step state.
	 */
	private void declareParams() { 

		canvasObj = LayoutViewFactory.getInstance(ctx);
		mathUtilObj = DrawUtils.getInstance();
		
		int strokeWidth = ResourceUtil.getDpAsPixelX(1);
		int cornerRadius = ResourceUtil.getDpAsPixelX(16);
		
		imgVwHint = (ImageView) findViewById(R.id.imageViewHint);
		txtVwHint = (TextView) findViewById(R.id.textViewHint);
		txtVwDesc = (TextView) findViewById(R.id.textViewStepDesc);
		txtVwReset = (TextView) findViewById(R.id.textViewReset);
		txtVwShowAns = (TextView) findViewById(R.id.textViewShowAns);
		
		mathUtilObj.setStrokedBackground(txtVwReset, Color.WHITE, Color.parseColor("#D4D4D4"), strokeWidth, cornerRadius);
		mathUtilObj.setStrokedBackground(txtVwShowAns, Color.WHITE, Color.parseColor("#D4D4D4"), strokeWidth, cornerRadius);
		// The second argument is passed to TouchFeedbackListener; the reset and show-answer texts
		// share value 1, while check, close and info use 2, 3 and 4.
		implementListeners(txtVwReset, 1);
		implementListeners(txtVwShowAns, 1);

		imgVwCheck = (ImageView) findViewById(R.id.imageViewCheck);
		imgVwCloseResp = (ImageView) findViewById(R.id.imageViewCloseResp);
		imgVwCloseAns = (ImageView) findViewById(R.id.imageViewCloseAns);
		imgVwShowAns = (ImageView) findViewById(R.id.imageViewShowAns);
		imgVwInfoBtn = (ImageView) findViewById(R.id.imageViewInfoBtn);
		implementListeners(imgVwCheck, 2);
		implementListeners(imgVwCloseResp, 3);
		implementListeners(imgVwCloseAns, 3);
		implementListeners(imgVwInfoBtn, 4);
		// The answer image has no click action of its own; only the close button dismisses the
		// answer layer.
		imgVwShowAns.setOnClickListener(null);
		
		graphLayout = (RelativeLayout) findViewById(R.id.graphLayout);
		canvasLayout = (RelativeLayout) findViewById(R.id.canvasLayout);
		vertexLayout = (RelativeLayout) findViewById(R.id.vertexLayout);
		bargraphLayout = (RelativeLayout) findViewById(R.id.barGraphLayout);
		// The graph stays dimmed until step 6 fades it to full opacity.
		graphLayout.setAlpha(0.3f);

		// The index order here must match result[0..2] and txtVwRespArr in evaluateScaleKink.
		spinnerArr = new Spinner[3];
		spinnerArr[0] = spnrScaleX = (Spinner) findViewById(R.id.spinnerScaleX);
		spinnerArr[1] = spnrScaleY = (Spinner) findViewById(R.id.spinnerScaleY);
		spinnerArr[2] = spnrKinkX = (Spinner) findViewById(R.id.spinnerKinkX);

		sideContentLayout = (LinearLayout) findViewById(R.id.sideContentLayout);
		layoutCol13 = (LinearLayout) findViewById(R.id.layoutCol13);
		layoutColumn0 = (LinearLayout) findViewById(R.id.layoutColumn0);
		layoutColumn1 = (LinearLayout) findViewById(R.id.layoutColumn1);
		layoutColumn2 = (LinearLayout) findViewById(R.id.layoutColumn2);
		layoutColumn3 = (LinearLayout) findViewById(R.id.layoutColumn3);
		layoutColumn4 = (LinearLayout) findViewById(R.id.layoutColumn4);
		layoutTableHeader = (LinearLayout) findViewById(R.id.layoutTableHeader);
		bottomPanel = (LinearLayout) findViewById(R.id.bottomPanel);
		respLayout = (LinearLayout) findViewById(R.id.respLayout);
		int[] respId = { R.id.textViewResp1, R.id.textViewResp2 ,R.id.textViewResp3};
		txtVwRespArr = new TextView[respId.length];
		spnrRespArr = new boolean[respId.length];
		for (int i = 0; i < txtVwRespArr.length; i++) {
			txtVwRespArr[i] = (TextView) findViewById(respId[i]);
		}

		txtVwUnitX = (TextView) findViewById(R.id.textViewUnitX);
		txtVwUnitY = (TextView) findViewById(R.id.textViewUnitY);
		txtVwStepNo = (TextView) findViewById(R.id.textViewStepNo);
		txtVwStepHeader = (TextView) findViewById(R.id.textViewStepText);
		sideContentImg = (ImageView) findViewById(R.id.sideContentImage);
		
		// One LayoutParams object is shared by all seven class-mark spinners.
		RelativeLayout.LayoutParams lparams = new RelativeLayout.LayoutParams(
				ResourceUtil.getDpAsPixelX(78), ResourceUtil.getDpAsPixelX(36));
		lparams.addRule(RelativeLayout.CENTER_IN_PARENT);
		
		int[] spinners = {R.id.spinnerOption31, R.id.spinnerOption32, R.id.spinnerOption33, R.id.spinnerOption34,
						R.id.spinnerOption35, R.id.spinnerOption36, R.id.spinnerOption37};
		
		int[] layouts = {R.id.layoutSpnr1, R.id.layoutSpnr2, R.id.layoutSpnr3, R.id.layoutSpnr4,
					R.id.layoutSpnr5, R.id.layoutSpnr6, R.id.layoutSpnr7};

		spinnerArrCol3 = new Spinner[spinners.length];
		layoutSprns = new RelativeLayout[layouts.length];
		
		for (int i = 0; i < spinnerArrCol3.length; i++) {
			spinnerArrCol3[i] = (Spinner) findViewById(spinners[i]);
			spinnerArrCol3[i].setLayoutParams(lparams);
			layoutSprns[i] = (RelativeLayout) findViewById(layouts[i]);
		}
		
		txtColor = ContextCompat.getColor(ctx, R.color.text_color);
		correctColor = ContextCompat.getColor(ctx, R.color.correct_color);
		inCorrectColor = ContextCompat.getColor(ctx, R.color.incorrect_color);
		vertexColor = Color.parseColor("#263238");
		tableHeaderColor = ContextCompat.getColor(ctx,R.color.table_headercolor);
		// Screen numbers below 209 get the histogram question, those below 213 the single polygon,
		// and the rest the double polygon.
		String ques = screenNo < 209 ? "Make a histogram to depict the data."
							: (screenNo < 213 ? "Plot a frequency polygon for this data,\nwithout constructing a histogram."
							: "Plot a double frequency polygon for this data,\nwithout constructing a histogram.");
		
		mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewQues), ques, 20, 'R',false);
		canvasObj.addSizedCircle(ctx, canvasLayout, 180, BLOCK_SIZE, new int[]{8,9});
		mathUtilObj.setRoundedBackground(txtVwHint, ContextCompat.getColor(ctx, R.color.screeninst_color), 4f);
		
		// The background is 8×8 blocks, the touch canvas 8×9, and the vertex layer is 12dp larger
		// than 8 blocks with smaller margins than the canvas. The margins go through
		// mathUtilObj.scaleAll inside setRelativeLParams.
		int bs = BLOCK_SIZE;
		int tempVal = ResourceUtil.getDpAsPixelX(12);
		View canvasBgView = findViewById(R.id.canvasWhiteBg);
		setRelativeLParams(canvasBgView, new int[]{8 * bs, 8 * bs},
					new int[] { 78, 30, 0, 0 });
		setRelativeLParams(canvasLayout, new int[]{8 * bs, 9 * bs},
				new int[] { 77, 29, 0, 0 });
		setRelativeLParams(bargraphLayout, new int[]{8*bs, 8*bs}, 
				new int[] { 77, 29, 0, 0 });
		setRelativeLParams(vertexLayout, new int[]{8*bs + tempVal, 8*bs + tempVal}, 
				new int[] { 71, 23, 0, 0 });
	}

	/**
	 * The learner's lines are correct when they match every consecutive pair of expected vertices
	 * and no line is left over. Example: 6 expected vertices give 5 segments, so counts must be 5
	 * and incorrectLineList empty.
	 */
	private void evaluateGraph(boolean isFinalStep) {

		isCorrectStep = false;
		// Android calls an OnTouchListener only on an enabled view, so this stops plotting while
		// the result is shown; closeRespAction re-enables the canvas.
		canvasLayout.setEnabled(false);
		String errorMsg;
		int counts = 0;
		// The first pass uses the full expected list (connect = true).
		int[][] allValidLines = retAnsVertexPos(isFinalStep, true);
		incorrectLineList = new ArrayList<Integer>();

		if (linePosArr.size() == 0) {
			errorMsg = "You have not joined any points.";
		} else {
			counts = evaluateLine(allValidLines);
			errorMsg = "You have not joined the points correctly. Join them in the right order.";
		}

		isCorrectStep = counts == (allValidLines.length - 1)
				&& incorrectLineList.size() == 0;

		// The second list drops a middle vertex that lies on a straight line with its neighbours,
		// so one line across it is also accepted. On screen 211, the points (1,8), (2,7) and (3,6)
		// are collinear, and the shorter list omits (2,7).
		if (screenNo == 211 && !isCorrectStep) {
			ArrayList<Integer> firstPassList = incorrectLineList;
			incorrectLineList = new ArrayList<Integer>();
 
			allValidLines = retAnsVertexPos(false, false);
			counts = evaluateLine(allValidLines);
			isCorrectStep = counts == (allValidLines.length - 1)
					&& incorrectLineList.size() == 0;

			// Only lines that match neither list are wrong.
			if (!isCorrectStep)
				incorrectLineList.retainAll(firstPassList);
		}else if((screenNo == 213 || screenNo == 214) && !isCorrectStep){
			// Same retry for the double polygon; finalStep chooses between the first and second
			// series.
			ArrayList<Integer> firstPassList = incorrectLineList;
			incorrectLineList = new ArrayList<Integer>();
			allValidLines = retAnsVertexPos(isFinalStep, false);
			counts = evaluateLine(allValidLines);
			isCorrectStep = counts == (allValidLines.length - 1)
					&& incorrectLineList.size() == 0;
			if (!isCorrectStep)
				incorrectLineList.retainAll(firstPassList);
		}

		// Wrong lines are recolored in place; they are removed only when the panel is closed.
		for(int i = 0;i < incorrectLineList.size();i++){
			((LabeledLine)findViewById(incorrectLineList.get(i))).setColors(inCorrectColor);
		}
		// Hiding the close button on success ends the exercise wherever closeRespAction would not
		// advance. On screens 213/214 step 7 shows it again so closing can start the second
		// series.
		if(isCorrectStep) imgVwCloseResp.setVisibility(View.GONE);
		if ((screenNo == 213 || screenNo == 214) && isFinalStep)
			imgVwCloseResp.setVisibility(View.VISIBLE);
		txtVwRespArr[0].setText(isCorrectStep ? "Well done!":errorMsg);
		respLayout.setBackgroundColor(isCorrectStep ? correctColor
								: inCorrectColor);	
		AppUtils.slideFadeViewDp(bottomPanel, 0, 1f, 0, 150, 0, 0, 300, 0, false);
	}

	/**
	 * For each drawn line it scans consecutive expected pairs (j, j+1) and accepts the line if its
	 * two ends match that pair in either direction, within 5dp. It returns the number of matched
	 * lines and records every unmatched line id in incorrectLineList.
	 */
	private int evaluateLine(int[][] allValidLines) {

		int linePixLim = ResourceUtil.getDpAsPixelX(5);
		int cnts = 0;
		for (int i = 0; i < linePosArr.size(); i++) {
			int lineId = linePosArr.keyAt(i);
			int[][] linePos = linePosArr.get(lineId);
			String msg = ViewHelper.buildStringIntString("i : ", i," - linePos : ")
					.append(linePos[0][0]).append(",").append(linePos[0][1])
					.append(" - ").append(linePos[1][0]).append(",")
					.append(linePos[1][1]).toString();
			int j;
			for (j = 0; j < allValidLines.length-1; j++) {

				if (compareArr(linePos[0], allValidLines[j], linePixLim)
						&& compareArr(linePos[1], allValidLines[j + 1],
								linePixLim)
						|| (compareArr(linePos[0], allValidLines[j + 1],
								linePixLim) && compareArr(linePos[1],
										allValidLines[j], linePixLim))) {
					cnts++;
					break;
				}
			}
			// j reaches length - 1 only when the inner loop ended without a break, meaning no pair
			// matched.
			if(j == allValidLines.length - 1)
				incorrectLineList.add(lineId);
		}
		return cnts;
	}

	/**
	 * Each spinner is turned into a code that indexes str: 0 means the placeholder was never
	 * removed, 1 means correct, and 2–7 select a specific error. Example: on screen 211, scale X
	 * at position 0 gives code 2, so the "X-axis scale is too large" message is shown.
	 */
	private void evaluateScaleKink() {

		boolean isError = false;
		int[] result = new int[3];
		spnrRespArr = new boolean[spinnerArr.length];
		String str[] = { "Set values for all parameters.",
				"Well Done! You have successfully set the appropriate scale\nand kink to this graph. Proceed to the next step.", 
				"The X-axis scale is too large. Points will lie outside the graph sheet.",
				"The Y-axis scale is too large. Points will lie outside the graph sheet.",
				"The X-axis scale is too small. Points will be too close to plot comfortably.",
				"The Y-axis scale is too small. Points will be too close to plot comfortably.",
				"The X-axis kink is too large. You will not be able to plot all points.",
				"A Kink is needed for the X-axis." };
		// The code arrays give the result for selection positions 0, 1 and 2, with the placeholder
		// already removed.
		switch (screenNo) {
		case 211:
			result[0] = retSpinnerResp(spnrScaleX, new int[]{2, 1, 4});
			result[1] = retSpinnerResp(spnrScaleY, new int[]{1, 5, 5});
			result[2] = retSpinnerResp(spnrKinkX, new int[]{1, 6, 7});
			break;
		case 212:
			result[0] = retSpinnerResp(spnrScaleX, new int[]{2, 2, 1});
			result[1] = retSpinnerResp(spnrScaleY, new int[]{1, 5, 5});
			result[2] = retSpinnerResp(spnrKinkX, new int[]{1, 6, 7});
			break;
		case 213:
		case 214:

			result[0] = retSpinnerResp(spnrScaleX, new int[]{2, 1, 4});
			result[1] = retSpinnerResp(spnrScaleY, new int[]{3, 1, 5});
			result[2] = retSpinnerResp(spnrKinkX, new int[]{6, 6, 1});
			// Runs once on screens 213/214, whether or not the answer is right. It redraws the y
			// axis further right (101 instead of 76), extends the x axis left, shows the third
			// arrow, nudges one arrow and label half a block right, widens the canvas to 9 blocks,
			// and adds the negative first class-mark label.
			if (!isAxesShifted) {
			isAxesShifted = true;
			RelativeLayout container = (RelativeLayout)findViewById(R.id.canvasAxesLayout);
			container.removeAllViews();
			canvasObj.addLine(ctx, container, mathUtilObj.scalePoints(
					new int[][] { { 101, 8 }, { 101, 429 } }),
					ContextCompat.getColor(ctx, R.color.gridaxes_color),
					STROKESIZE);
			canvasObj.addLine(ctx, container, mathUtilObj.scalePoints(
					new int[][] { { 12, 429 }, { 508, 429 } }),
					ContextCompat.getColor(ctx, R.color.gridaxes_color),
					STROKESIZE);
			findViewById(R.id.imageViewArrow3).setVisibility(View.VISIBLE);

			View arrowView = findViewById(R.id.imageViewArrow1);
			arrowView.setX(arrowView.getX() + BLOCK_SIZE / 2);

			View textView = findViewById(R.id.textView2);
			textView.setX(textView.getX() + BLOCK_SIZE / 2);

			int bs = BLOCK_SIZE;
			int tempVal = ResourceUtil.getDpAsPixelX(12);
			View canvasBgView = findViewById(R.id.canvasWhiteBg);
			setRelativeLParams(canvasBgView, new int[]{9 * bs, 8 * bs},
					new int[] { 28, 30, 0, 0 });
			setRelativeLParams(canvasLayout, new int[]{9 * bs, 9 * bs},
					new int[] { 27, 29, 0, 0 });
			setRelativeLParams(vertexLayout, new int[]{8 * bs + tempVal, 8 * bs + tempVal}, 
					new int[] { 21, 25, 0, 0 });
			canvasObj.addTextLabel(ctx, graphLayout, -1, mathUtilObj.scaleIntegers(new Integer[] { 68, 456 }),
					screenNo == 213 ? "-10" : "-2.5", txtColor, TEXT_SIZE,
					255,
					mathUtilObj.loadFont(ctx, true, 'R'));
			}
	    	break;
		default:
			break;
		}

		// Resets all lines and assumes failure, so the branches below only need to override for
		// success.
		for (TextView txtResp : txtVwRespArr)
			txtResp.setVisibility(View.GONE);
		respLayout.setBackgroundColor(inCorrectColor);

		// Correct needs all three codes to be 1; error means at least one spinner still has its
		// placeholder.
		isCorrectStep = result[0] == 1 && result[1] == 1 && result[2] == 1;
		isError = result[0] == 0 || result[1] == 0 || result[2] == 0;

		// A single message covers both cases. str[result[0]] is str[1] when everything is right.
		if (isError || isCorrectStep) {
			txtVwRespArr[0].setVisibility(View.VISIBLE);
			txtVwRespArr[0].setText(isError ? str[0] : str[result[0]]);
			// Replaces the 1–8 placeholder labels with the real scale for this screen.
			if (isCorrectStep)
				insertAxesText(graphLayout, returnGraphAxisTxt(), false);
			respLayout.setBackgroundColor(isCorrectStep ? correctColor
					: inCorrectColor);
		}

		// On a partial answer each wrong spinner gets its own message line, because
		// txtVwRespArr[i] lines up with spinnerArr[i].
		for (int i = 0; i < txtVwRespArr.length; i++) {
			if (result[i] != 1 && !isError && !isCorrectStep) {
				txtVwRespArr[i].setVisibility(View.VISIBLE);
				txtVwRespArr[i].setText(str[result[i]]);
			}
			spnrRespArr[i] = (result[i] == 1);
			spinnerArr[i]
					.setBackground(new BitmapDrawable(ctx.getResources(), ResourceUtil
							.getPngBitmap(result[i] == 1 ? "t2_08_04"
									: "t2_08_03")));
		}
		AppUtils.slideFadeViewDp(bottomPanel, 0, 1f, 0, 150, 0, 0, 300, 0, false);

	}

	/**
	 * Checks the two step-1 spinners of screen 212. The right picks are position 2 ("900") and
	 * position 1 ("50"), matching the on-screen sum (1000 - 900) / 2 = 50.
	 */
	private void evaluateStep1() {
		isCorrectStep = true;
		boolean isTrue = spnrStep1.getSelectedItemPosition() == 2;
		// Once a check fails, isCorrectStep stays false for the rest of the method.
		isCorrectStep = isTrue ? isCorrectStep:false;
		spnrStep1.setBackground(new BitmapDrawable(ctx.getResources(), ResourceUtil
				.getPngBitmap(isTrue ? "t2_08_10" : "t2_08_09")));
		spnrStep1.setEnabled(false);
		
		isTrue = spnrStep2.getSelectedItemPosition() == 1;
		isCorrectStep = isTrue ? isCorrectStep:false;
		spnrStep2.setBackground(new BitmapDrawable(ctx.getResources(), ResourceUtil
				.getPngBitmap(isTrue ? "t2_08_10" : "t2_08_09")));
		spnrStep2.setEnabled(false);

		for (TextView txtResp : txtVwRespArr)
			txtResp.setVisibility(View.GONE);
		
		txtVwRespArr[0].setVisibility(View.VISIBLE);
		txtVwRespArr[0].setText(isCorrectStep ? "Well done! Proceed to the next step."
				 								: "One or more values are incorrect.");
		respLayout.setBackgroundColor(!isCorrectStep ?inCorrectColor 
				: correctColor);
		AppUtils.slideFadeViewDp(bottomPanel, 0, 1f, 0, 150, 0, 0, 300, 0, false);
	}

	/**
	 * Step 2 runs only on screen 212. Each of the six spinners must hold the limit moved outward
	 * by 50. For example, class "700 - 900" becomes 650 (position 2 of row 0) and 950 (position 1
	 * of row 1).
	 */
	private void evaluateStep2() {

		isCorrectStep = true;
		int[] answers = {2, 1, 0, 2, 0, 1};
		spnrRespArr = new boolean[answers.length];
		
		for (int i = 0; i < answers.length; i++) {
			boolean isTrue = spinnerArrCol1[i].getSelectedItemPosition() == answers[i];
			isCorrectStep = isTrue ? isCorrectStep : false;
			spinnerArrCol1[i].setBackground(new BitmapDrawable(ctx.getResources(), ResourceUtil
					.getPngBitmap(isTrue ? "t2_08_07" : "t2_08_06")));
			spinnerArrCol1[i].setEnabled(false);
			spnrRespArr[i] = isTrue;
		}

		txtVwRespArr[0].setText(isCorrectStep ? "Well done! Proceed to the next step."
																: "One or more values are incorrect.");
		respLayout.setBackgroundColor(isCorrectStep ? correctColor : inCorrectColor);
		AppUtils.slideFadeViewDp(bottomPanel, 0, 1f, 0, 150, 0, 0, 300, 0, false);
	}

	/**
	 * Checks the four limit spinners for the added zero-frequency intervals at each end. On screen
	 * 213, the answers {1, 0, 0, 2} pick "-20", "0", "100" and "120", which are the ends of the
	 * "-20 - 0" and "100 - 120" rows.
	 */
	private void evaluateStep3() {

		isCorrectStep = true;
		int[] answers = null;
		switch (screenNo) {
		case 211:
			answers = new int[]{2, 1, 0, 1};
			break;
		case 212:
			answers = new int[]{0, 2, 2, 0};
			break;
		case 213:
			answers = new int[]{1, 0, 0, 2};
			break;
		case 214:
			answers = new int[]{0, 2, 1, 2};
			break;
		default:
			break;
		}
		
		spnrRespArr = new boolean[answers.length];
		for (int i = 0; i < answers.length; i++) {
 
			boolean isTrue = spinnerArrCol1[i].getSelectedItemPosition() == answers[i];
			isCorrectStep = isTrue ? isCorrectStep : false;
			spinnerArrCol1[i].setBackground(new BitmapDrawable(ctx.getResources(), ResourceUtil
					.getPngBitmap(isTrue ? "t2_08_07" : "t2_08_06")));
			
			spinnerArrCol1[i].setEnabled(false);
			spnrRespArr[i] = isTrue;
		}
		for (TextView txtResp : txtVwRespArr)
			txtResp.setVisibility(View.GONE);

		txtVwRespArr[0].setVisibility(View.VISIBLE);
		txtVwRespArr[0].setText(isCorrectStep ? "Well done! Proceed to the next step."
																: "One or more values are incorrect.");
		respLayout.setBackgroundColor(isCorrectStep ? correctColor : inCorrectColor);
		AppUtils.slideFadeViewDp(bottomPanel, 0, 1f, 0, 150, 0, 0, 300, 0, false);
	}

	/**
	 * Checks one class-mark spinner per table row, with the row count depending on the screen. On
	 * screen 212, row 0 answer 2 picks "500", the midpoint of "350 - 650".
	 */
	private void evaluateStep4() {

		isCorrectStep = true;
		int[] answers = null;

		spnrRespArr = new boolean[spinnerArrCol3.length];

		switch (screenNo) {
		case 211:
			answers = new int[]{0, 2, 1, 0, 1, 2};
			break;
		case 212:
			answers = new int[]{2, 1, 0, 0, 2};
			break;
		case 213:
			answers = new int[]{0, 1, 2, 1, 2, 0, 1};
			break;
		case 214:
			answers = new int[]{1, 0, 2, 2, 0, 1};
			break;
		default:
			break;
		}
		
		for (int i = 0; i < answers.length; i++) {

			boolean isTrue = spinnerArrCol3[i].getSelectedItemPosition() == answers[i];
			isCorrectStep = isTrue ? isCorrectStep : false;
			spinnerArrCol3[i].setBackground(new BitmapDrawable(ctx.getResources(), ResourceUtil
							.getPngBitmap(isTrue ? "t2_08_07" : "t2_08_06")));
			spinnerArrCol3[i].setEnabled(false);
			spnrRespArr[i] = isTrue;
		}

		txtVwRespArr[0].setText(isCorrectStep ? "Well done! Proceed to the next step."
								:"One or more of the entered values are not correct.");	
		respLayout.setBackgroundColor(isCorrectStep ? correctColor : inCorrectColor);
		AppUtils.slideFadeViewDp(bottomPanel, 0, 1f, 0, 150, 0, 0, 300, 0, false);
	}

	/**
	 * Plotted vertices are right only when their count equals the expected count and each one is
	 * within 5dp of some expected point. Unmatched ones are recolored. When the counts differ, no
	 * point is colored and a general message is shown.
	 */
	private void evaluateVertex(boolean isfinalStep) {

		isCorrectStep = false;
		canvasLayout.setEnabled(false);
		String errorMsg = "";
		// Uses the full (connect = true) list, the same list that set maxVertex in generateStep6.
		int[][] allValidPos = retAnsVertexPos(isfinalStep, true);
		int vertexPixLim = ResourceUtil.getDpAsPixelX(5);

		if (vertexPosArr.size() == 0) {
			errorMsg = "You have not plotted any point.";
		} else if (vertexPosArr.size() == allValidPos.length) {

			int cntr = 0;
			for (int i = 0; i < vertexPosArr.size(); i++) {

				boolean flagsFound = false;
				int[] pos = vertexPosArr.get(vertexPosArr.keyAt(i));
				for (int j = 0; j < allValidPos.length; j++) {

					if (mathUtilObj.isNear(allValidPos[j], pos[0], pos[1], vertexPixLim, vertexPixLim)) {
						cntr++;
						flagsFound = true;
						break;
					}
				}
				if (!flagsFound)
					((CircleView) findViewById(vertexPosArr.keyAt(i)))
							.setColors(inCorrectColor);
			}
			isCorrectStep = cntr == allValidPos.length;
			errorMsg = "One or more of the point locations are incorrect.";
		} else {
			errorMsg = "You have not plotted all the points correctly.";
		}
		txtVwRespArr[0].setText(isCorrectStep ? "Well done! Proceed to the next step."
														: errorMsg);
		respLayout.setBackgroundColor(isCorrectStep ? correctColor
														: inCorrectColor);
		AppUtils.slideFadeViewDp(bottomPanel, 0, 1f, 0, 150, 0, 0, 300, 0, false);
	}

	/**
	 * Builds a two-row header: texts[0] spans the full width over texts[1] and texts[2] side by
	 * side. The halves are width/2 - value1 and width/2 + value1, each with a left margin of
	 * value1.
	 */
	private LinearLayout generateCombinedHeader(int width, int height1,
			int height2, String[] texts) {

		LinearLayout layoutRoot = new LinearLayout(ctx);
		layoutRoot.setOrientation(LinearLayout.VERTICAL);
		layoutRoot.setLayoutParams(new LinearLayout.LayoutParams(width + value1, height1
				+ height2 + value1));
		insertTextView(layoutRoot, width, height1, value1, value1,
				tableHeaderColor, Color.WHITE, texts[0], true);

		LinearLayout layoutSub = new LinearLayout(ctx);
		layoutSub.setLayoutParams(new LinearLayout.LayoutParams(width + value1, height2));

		insertTextView(layoutSub, width / 2 - value1, height2, value1, 0,
				tableHeaderColor, Color.WHITE, texts[1], true);
		insertTextView(layoutSub, width / 2 + value1, height2, value1, 0, 
						tableHeaderColor, Color.WHITE, texts[2], true);
		layoutRoot.addView(layoutSub);
		return layoutRoot;
	}

	/**
	 * param is {width, height} in pixels, while marginTop is in dp and is converted here.
	 */
	private void generateHint(int[] param, int marginTop, String msg) {

		mathUtilObj.applyFontToView(ctx, txtVwHint, msg, 18, 'I', false);
		RelativeLayout.LayoutParams lparams = new RelativeLayout.LayoutParams(param[0], param[1]);
		lparams.setMargins(0, ResourceUtil.getDpAsPixelX(marginTop), 0, 0);
		lparams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		txtVwHint.setLayoutParams(lparams);
	}

	/**
	 * Step 1 is reached only from the constructor on screen 212.
	 */
	private void generateStep1() {

		curStepNo = 1;
		generateTable();
		mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewStep11), "Half of difference = ", 18, 'R', false);
		mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewStep12), "1000 - ", 18, 'R', false);
		mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewStep13), "2", 18, 'R', false);
		mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewStep14), " = ", 18, 'R', false);
		initSpinnersStep1();
		txtVwStepHeader.setText("Finding the change to be made to class limits.");
	}

	/**
	 * Moves screen 212 to step 2: it shows the first three of the listed limit layouts and
	 * replaces the equation with continuous-limit spinners.
	 */
	private void generateStep2() {

		curStepNo = 2;
		int count = screenNo == 212 ? 3 : 0;
		int[] layouts = {R.id.layoutCol11,R.id.layoutCol12,R.id.layoutCol14,R.id.layoutCol15,R.id.layoutCol16};
		for(int i = 0;i < count;i++)
			findViewById(layouts[i]).setVisibility(View.VISIBLE);
		findViewById(R.id.step1BottomLayout).setVisibility(View.GONE);
      
		// Snapshots the side panel into sideContentImg and cross-fades it out while the rebuilt
		// panel fades in, so the change is animated.
		mathUtilObj.copyViewToImage(sideContentLayout, sideContentImg);	
		 
		AppUtils.fadeView(sideContentImg, 1f, 0f, 300, 0);
		AppUtils.fadeView(sideContentLayout, 0f, 1f, 300, 0);
         
		layoutCol13.setVisibility(View.GONE);
		txtVwDesc.setVisibility(View.GONE);
		
		colWidth1 = ResourceUtil.getDpAsPixelX(99 * 2);
		colWidth2 = ResourceUtil.getDpAsPixelX(48 * 2);
		cellHeight = ResourceUtil.getDpAsPixelX(24 * 2);
		((RelativeLayout)sideContentLayout.getParent()).setLayoutParams(retViewParams(ResourceUtil.getDpAsPixelX(560), LinearLayout.LayoutParams.MATCH_PARENT, 0, 0, 0, 0));
 
		// Each row holds the three choices for one limit, in table order: lower and upper of class
		// 1, then of class 2, and so on.
		String[][] tableVal = {{"600", "625", "650"}, {"900", "950", "1050"}, {"950", "1050", "1150"},
								{"1125", "1225", "1250"}, {"1250", "1275", "1350"}, {"1350", "1550", "1650"}};

		String[] expctdLifeRange = { "700 - 900", "1000 - 1200", "1300 - 1500" };

		layoutTableHeader.removeAllViews();
		layoutColumn0.setLayoutParams(new LinearLayout.LayoutParams(colWidth1 + value1,LinearLayout.LayoutParams.WRAP_CONTENT));
		layoutColumn1.setLayoutParams(new LinearLayout.LayoutParams(colWidth1, LinearLayout.LayoutParams.WRAP_CONTENT));
		layoutColumn2.setLayoutParams(new LinearLayout.LayoutParams(colWidth2, LinearLayout.LayoutParams.WRAP_CONTENT));
		layoutTableHeader.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, cellHeight));

		insertTextView(layoutTableHeader, colWidth1 + value1, cellHeight, 0, 0,
				tableHeaderColor, Color.WHITE, "Expected Lifetime\n(Days)", true);
		insertTextView(layoutTableHeader, colWidth1 + value1, cellHeight, value1, 0,
				tableHeaderColor, Color.WHITE, axesVals[1], true);
		insertTextView(layoutTableHeader, colWidth2, cellHeight, value1, 0,
				tableHeaderColor, Color.WHITE, axesVals[2], true);

		// tableVal.length / 2 gives 3, the number of data classes; it resizes their frequency
		// cells, which generateTable gave ids 1100–1102.
		for (int i = 0; i < tableVal.length / 2; i++) {
			View viewRead = findViewById(1100 + i);
			viewRead.setLayoutParams(retViewParams(colWidth2, cellHeight, value1, 0, 0, value1));
		}
		for (int i = 0; i < expctdLifeRange.length; i++) {
 
			insertTextView(layoutColumn0, colWidth1, cellHeight, 0, value1,
					Color.WHITE, Color.BLACK, expctdLifeRange[i], false);
		}

		txtVwDesc.setVisibility(View.VISIBLE);
		mathUtilObj.applyFontToView(ctx, txtVwDesc, "Now modify the lower and upper limits of the class intervals to make them continuous.", 18, 'R', false);
		initSpinnersCol1(tableVal.length,tableVal);
	
		txtVwStepNo.setText("STEP 2");
		txtVwStepHeader.setText("Changing the class limits.");
	}

	/**
	 * Builds the zero-frequency-interval step. The data table gains an empty class at each end,
	 * those two rows are hidden, and four spinners ask for their limits instead.
	 */
	private void generateStep3() {

		curStepNo = 3;
		ViewHelper.setChildVisibility(this, R.id.layoutCol11, View.VISIBLE, R.id.layoutCol12, View.VISIBLE);
		LinearLayout layoutBottom = (LinearLayout)findViewById(R.id.step1BottomLayout);
		layoutBottom.removeAllViews();
		String[][] tableVal = null;
		String[][] limitVals = null;
		// Screen 212 already has its table from steps 1–2, so only its old first column is faded
		// out; the other screens build the table here.
		if(screenNo == 212){
			layoutTableHeader.removeAllViews();
			mathUtilObj.copyViewToImage(sideContentLayout, sideContentImg);
			
			AppUtils.fadeView(sideContentImg, 1f, 0f, 300, 0);
			AppUtils.fadeView(layoutColumn0, 1f, 0f, 300, 0);
			AppUtils.fadeView(sideContentLayout, 0f, 1f, 300, 0);
	     
			layoutColumn0.setVisibility(View.GONE);
		}
		layoutCol13.setVisibility(View.VISIBLE);
		layoutColumn1.setVisibility(View.VISIBLE);
		layoutColumn2.setVisibility(View.VISIBLE);
		
		txtVwDesc.setText("");
		colWidth1 = ResourceUtil.getDpAsPixelX(99 * 2);
		colWidth2 = ResourceUtil.getDpAsPixelX(69 * 2);
		cellHeight = ResourceUtil.getDpAsPixelX(24 * 2);
		((RelativeLayout)sideContentLayout.getParent()).setLayoutParams(retViewParams(ResourceUtil.getDpAsPixelX(380), LinearLayout.LayoutParams.MATCH_PARENT, 0, 0, 0, 0));
		
		switch (screenNo) {
		case 211:

			generateTable();
			tableVal = new String[][]{{"105 - 115", "0"}, {"115 - 125", "4"}, {"125 - 135", "8"},
									{"135 - 145", "24"}, {"145 - 155", "16"}, {"155 - 165", "0"}};
			
			limitVals = new String[][] { {"125", "115", "105"},{"125", "115", "105"},
									{"155", "165", "175"},{"155", "165", "175"}};
			break;
		case 212:

			tableVal = new String[][]{{"350 - 650", "0"}, {"650 - 950", "25"},
									{"950 - 1250", "35"}, {"1250 - 1550", "30"},{"1550 - 1850", "0"}};
			
			limitVals = new String[][]{{"350", "450", "650"}, {"350", "450", "650"},
											{"1850", "1750", "1550"},{"1850", "1750", "1550"}};
			break;
		case 213:
		case 214:

			generateTable();
			// Screens 213/214 need narrower frequency columns, because two of them sit side by
			// side under a combined header.
			colWidth2 = ResourceUtil.getDpAsPixelX(48 * 2);

			tableVal = screenNo == 213 ? new String[][]{ { "-20 - 0", "0", "0" }, { "0 - 20", "50", "20" },
									{ "20 - 40", "30", "50" },	{ "40 - 60", "60", "10" },
									{ "60 - 80", "20", "60" },{ "80 - 100", "10", "30" }, 
									{ "100 - 120", "0", "0" } }
									: new String[][] { { "-5 - 0", "0", "0" },	{ "0 - 5", "28", "35" },
									{ "5 - 10", "21","14" },{ "10 - 15", "14","28" },
									{ "15 - 20", "35","14" },{ "20 - 25", "0" ,"0"} };

			limitVals = screenNo == 213 ? new String[][]{{ "0", "-20", "20" },{ "0", "-20", "20" },
												 { "100", "110", "120" },{ "100", "110", "120" }}
												: new String[][]{{ "-5", "1", "0" },	{ "-5", "1", "0" },
												{ "15", "20", "25" },	{ "15", "20", "25" }};
			mathUtilObj.applyFontToView(ctx, txtVwStepNo, "STEP 1", 18, 'B', false);
			mathUtilObj.applyFontToView(ctx, txtVwStepHeader, "", 22, 'R', false);
			break;
		}
		layoutTableHeader.removeAllViews();
		layoutCol13.removeAllViews();
		layoutColumn2.removeAllViews();
		layoutColumn4.removeAllViews();
		
		layoutColumn1.setLayoutParams(new LinearLayout.LayoutParams(colWidth1 , LinearLayout.LayoutParams.WRAP_CONTENT));
		layoutColumn2.setLayoutParams(new LinearLayout.LayoutParams(colWidth2, LinearLayout.LayoutParams.WRAP_CONTENT));
		layoutColumn4.setLayoutParams(new LinearLayout.LayoutParams(colWidth2, LinearLayout.LayoutParams.WRAP_CONTENT));
		
		layoutTableHeader.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, cellHeight));

		insertTextView(layoutTableHeader, colWidth1 + value1, LinearLayout.LayoutParams.MATCH_PARENT, 0, 0,
				tableHeaderColor, Color.WHITE, axesVals[1], true);
		
		if( screenNo == 213 || screenNo == 214){
			layoutTableHeader.addView(generateCombinedHeader(
							colWidth2 * 2 + value1, cellHeight / 2, cellHeight / 2,
							new String[]{axesVals[2], axesVals[3], axesVals[4]}));
		}else
			insertTextView(layoutTableHeader, colWidth2, cellHeight, value1, 0,
					tableHeaderColor, Color.WHITE, axesVals[2], true);
		// Ids 1000+i and 1100+i let later steps find the interval and frequency cells without
		// keeping references.
		for (int i = 0; i < tableVal.length; i++) {
			TextView txtView = insertTextView(layoutCol13, LinearLayout.LayoutParams.MATCH_PARENT, cellHeight, 0, value1,
												Color.WHITE, Color.BLACK, tableVal[i][0], false);
			txtView.setId(1000 + i);
			txtView = insertTextView(layoutColumn2, LinearLayout.LayoutParams.MATCH_PARENT, cellHeight, value1, value1,
								Color.WHITE, Color.BLACK, tableVal[i][1], false);
			txtView.setId(1100 + i);
			if(screenNo == 213 || screenNo == 214){
				txtView = insertTextView(layoutColumn4, LinearLayout.LayoutParams.MATCH_PARENT, cellHeight, 0, value1,
						Color.WHITE, Color.BLACK,  tableVal[i][2], false);
				txtView.setId(1200+i-1);
			}
		}
		// Hides the first row and the last row, which are the added zero-frequency intervals,
		// until the learner has entered their limits.
		ViewHelper.setChildVisibility(this, 1000, View.GONE, R.id.layoutCol14, View.GONE);
		findViewById(1000 + tableVal.length - 1).setVisibility(View.GONE);
		initSpinnersCol1(limitVals.length, limitVals);
		txtVwStepNo.setText(screenNo == 212 ? "STEP 3":"STEP 1");
		txtVwStepHeader.setText(ViewHelper.concatStrings("Enter the lower and upper limits for the zero frequency intervals.",
				(screenNo == 213 ? "\n": "")));
	}

	/**
	 * Adds a class-mark column with one spinner per interval, including the two zero-frequency
	 * rows. Local colWidth2, cellHeight and value1 shadow the fields, so the header is 64dp tall
	 * while the field cellHeight is unchanged.
	 */
	private void generateStep4() {

		curStepNo = 4;
		mathUtilObj.copyViewToImage(sideContentLayout, sideContentImg);
		 
		AppUtils.fadeView(sideContentImg, 1f, 0f, 300, 0);
		AppUtils.fadeView(sideContentLayout, 0f, 1f, 300, 0);
		AppUtils.fadeView(imgVwInfoBtn, 0f, 1f, 300, 0);
		layoutColumn3.setVisibility(View.VISIBLE);
		txtVwDesc.setVisibility(View.VISIBLE);
		colWidth1 = screenNo == 212 ? ResourceUtil.getDpAsPixelX(72 * 2):ResourceUtil.getDpAsPixelX(48 * 2);
		int colWidth2 = ResourceUtil.getDpAsPixelX(48 * 2);
		int cellHeight = ResourceUtil.getDpAsPixelX(32 * 2);
		int value1 = ResourceUtil.getDpAsPixelX(1);
		layoutTableHeader.removeAllViews();

		layoutColumn1.setLayoutParams(new LinearLayout.LayoutParams(colWidth1,LinearLayout.LayoutParams.WRAP_CONTENT));
		ViewHelper.setLinearLayoutSize(colWidth2, -2, layoutColumn2);
		ViewHelper.setLinearLayoutSize(colWidth2, -2, layoutColumn3);
		ViewHelper.setLinearLayoutSize(-2, cellHeight, layoutTableHeader);

		insertTextView(layoutTableHeader, colWidth1 + value1, LinearLayout.LayoutParams.MATCH_PARENT, 0, 0,
				tableHeaderColor, Color.WHITE, axesVals[1], true);
		insertTextView(layoutTableHeader, colWidth2 - value1, LinearLayout.LayoutParams.MATCH_PARENT, value1, 0,
				tableHeaderColor, Color.WHITE, "Class\nMarks", true);
		
		// The combined header uses the field this.colWidth2, not the local variable.
		if(screenNo == 213 || screenNo == 214){
			layoutTableHeader.addView(generateCombinedHeader(
									this.colWidth2 * 2 + value1, cellHeight / 2, cellHeight / 2,
									new String[]{axesVals[2], axesVals[3], axesVals[4]}));
		}else
			insertTextView(layoutTableHeader, colWidth2, cellHeight, value1, 0,
					tableHeaderColor, Color.WHITE, axesVals[2], true);

		txtVwStepNo.setText(screenNo == 212 ? "STEP 4": "STEP 2");
		txtVwStepHeader.setText("Enter the class marks.");
		txtVwDesc.setText("");
		txtVwDesc.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
							screenNo == 212 ? BLOCK_SIZE: BLOCK_SIZE / 2));
		// Removing and re-adding layoutColumn2 and layoutColumn4 moves them after layoutColumn3 in
		// the same parent, so the class marks sit between the interval and frequency columns.
		LinearLayout parent = (LinearLayout) layoutColumn3.getParent();
		parent.removeView(layoutColumn2);
		parent.addView(layoutColumn2);

		parent.removeView(layoutColumn4);
		parent.addView(layoutColumn4);

		layoutColumn3.removeAllViews();

		// All seven spinner containers are moved into the column; initOptionsSpinners then hides
		// any beyond the number of rows.
		for (int i = 0; i < layoutSprns.length; i++) {
			layoutColumn3.addView(layoutSprns[i]);
			layoutSprns[i].setVisibility(View.VISIBLE);
		}

		String[][] tableVal = null;
		switch (screenNo) {
		case 211:

			tableVal = new String[][]{ { "110", "111", "112" },	{ "116", "118", "120" },
									{ "128", "130", "133" },{ "140", "142", "143" },
									{ "147", "150", "153" },{ "157", "158", "160" } };
			break;

		case 212:
			tableVal = new String[][]{	{ "450", "475", "500" }, { "775", "800", "850" },
									{ "1100", "1125", "1150" },{ "1400", "1450", "1475" },
									{ "1650", "1675", "1700" } };
			break;
		case 213:
			tableVal = new String[][]{			{ "-10", "-7.5","-5" },{ "5", "10","15" },
									{ "25", "27","30" },{ "47.5", "50","52.5" },
									{ "62.5", "65.5","70" },{ "90", "95","99" },
									{ "108.5", "110","115" } };
			break;

		case 214:
			tableVal = new String[][]{			{ "-4.5", "-2.5","-1.5" },{ "2.5", "2.75","3.5" },
									{ "5", "5.75","7.5" },{ "11", "11.75","12.5" },
									{ "17.5", "18.5","19.5" },{ "21.75", "22.5","24.75" } };
			break;
		}

		ViewHelper.setChildVisibility(this, R.id.layoutCol11, View.GONE, R.id.layoutCol12, View.GONE);
 
		// Shows the zero-frequency rows again, because they need class marks too.
		findViewById(1000).setVisibility(View.VISIBLE);
		findViewById(1000 + tableVal.length - 1).setVisibility(View.VISIBLE);
		initOptionsSpinners(tableVal.length,tableVal);
	}

	/**
	 * Collapses the table into a side column of class marks, shows the graph panel, draws the axes
	 * and sets up the scale/kink spinners with per-screen options. headrVals are the class marks,
	 * including the zero-frequency ends; for example, screen 212 uses 500 to 1700 in steps of 300.
	 */
	private void generateStep5() {

		curStepNo = 5;
		int colWidth = ResourceUtil.getDpAsPixelX(48 * 2);
		layoutColumn1.setLayoutParams(new LinearLayout.LayoutParams(colWidth1,LinearLayout.LayoutParams.WRAP_CONTENT));
		ViewHelper.setLinearLayoutSize(colWidth, LinearLayout.LayoutParams.WRAP_CONTENT, layoutColumn2);

		int layouts[] = {R.id.layoutCol11,R.id.layoutCol12,R.id.layoutCol14,R.id.layoutCol15,R.id.layoutCol16};
		for(int i = 0;i < layouts.length;i++)
			findViewById(layouts[i]).setVisibility(View.GONE);
		ViewHelper.setChildVisibility(this, R.id.graphPanel, View.VISIBLE, R.id.stepNoLayout, View.INVISIBLE);
		txtVwDesc.setText("");
		layoutColumn3.removeAllViews();
		layoutCol13.setVisibility(View.VISIBLE);
		findViewById(R.id.sidePanel).setLayoutParams(
				new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
						RelativeLayout.LayoutParams.MATCH_PARENT));
		findViewById(R.id.shadowLeft).setVisibility(View.GONE);
		AppUtils.fadeView(imgVwInfoBtn, 1f, 0f, 300, 0);

		String headrVals[] = null;
		spnrOptionsArr = null; 
		isKink = false;
		// kinkMargin is in dp and moves the y-unit label left; for example, screen 211 uses -40.
		int kinkMargin = -8 * 6;

		switch (screenNo) {
		case 211:
			headrVals = new String[] { "110", "120", "130", "140", "150", "160" };
			spnrOptionsArr = new String[][] { { "Select your answer", "1", "10", "30" },
									{ "Select your answer", "110", "130","Not Applicable" },
									{ "Select your answer", "4 weeks", "8 weeks","16 weeks" } };
			isKink = true;
			kinkMargin = -5 * 8;
			break;
		case 212:
			headrVals = new String[] { "500", "800", "1100", "1400", "1700" };
			spnrOptionsArr = new String[][] { { "Select your answer", "50 days", "100 days","300 days" },
									{ "Select your answer", "500", "800","Not Applicable" },
									{ "Select your answer", "5 batteries", "10 batteries","20 batteries" } };
			isKink = true;
			kinkMargin = -6 * 8;
			break;
		case 213:
			headrVals = new String[] { "-10", "10", "30", "50", "70", "90", "110" };
			spnrOptionsArr = new String[][] { { "Select your answer", "5 marks", "20 marks","40 marks" },
									{ "Select your answer", "10", "30","Not Applicable" },
									{ "Select your answer", "5 students", "10 students","20 students" } };
			isKink = false;
			kinkMargin = -6 * 8;
			break;
		case 214:
			headrVals = new String[] { "-2.5", "2.5", "7.5", "12.5", "17.5",
								"22.5" };
			spnrOptionsArr = new String[][] { { "Select your answer", "1 Over", "5 Overs","10 Overs" },
									{ "Select your answer", "2.5", "7.5","Not Applicable" },
									{ "Select your answer", "2 runs", "7 runs","14 runs" } };
			isKink = false;
			kinkMargin = -3 * 8;
			break;
		}

		for (int i = 0; i < headrVals.length; i++) {
 
			insertTextView(layoutColumn3, LinearLayout.LayoutParams.MATCH_PARENT,
							cellHeight, 0, value1, Color.WHITE, Color.BLACK,
							headrVals[i], false).setId(1100 + i - 1);
		}
		txtVwUnitY.setX(ResourceUtil.getDpAsPixelX(kinkMargin));
		String yUnit = screenNo == 213 ? "Number of Students"
						: (screenNo == 214 ? "Number of Runs"
						: axesVals[2]);

		mathUtilObj.applyFontToView(ctx, txtVwUnitX, "Class Marks", 16, 'B', false);
		mathUtilObj.applyFontToView(ctx, txtVwUnitY, yUnit, 16, 'B', false);
		mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewXAxisHdr), "X-axis: Class Marks", 20, 'R', false);
		mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewYAxisHdr), 
							ViewHelper.newBuilderWithString("Y-axis: ").append(yUnit.replaceAll("\n", " ")).toString(), 20, 'R', false);
		mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewStepNo1), (screenNo == 212 ? "STEP 5"
						: "STEP 3"), 18, 'B', false);
		mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewStepText1), "Set the scale and kink for the frequency polygon.", 22, 'R', false);
		canvasAxesLayout = (RelativeLayout) findViewById(R.id.canvasAxesLayout);
		// The y axis starts at x = 76 in unscaled units. The x axis is kept in xaxisLine so step 6
		// can swap it for the kinked version.
		canvasObj.addLine(
				ctx,
				canvasAxesLayout,
				mathUtilObj.scalePoints(new int[][] { { 76, 8 },
						{ 76, 429 } }),
				ContextCompat.getColor(ctx, R.color.gridaxes_color),
				STROKESIZE);

		findViewById(R.id.imageViewKink).setVisibility(View.INVISIBLE);
		xaxisLine = canvasObj
				.addLine(
						ctx,
						canvasAxesLayout,
						mathUtilObj.scalePoints(new int[][] { { 76, 429 },
								{ 508, 429 } }),
						ContextCompat.getColor(ctx,
								R.color.gridaxes_color), STROKESIZE);

		initSpinnersValues(spnrOptionsArr);
		// Draws the placeholder 1–8 labels until evaluateScaleKink replaces them.
		insertAxesText(graphLayout, initGraphVals, true);
	}

	/**
	 * Starts a plotting pass: step 6 (first series) when isFirstStep is true, step 8 (second
	 * series on screens 213/214) otherwise. Vertex ids start at 3000 or 3500. vertexPosArr is
	 * replaced, so the second pass sees only its own points.
	 */
	private void generateStep6(boolean isFirstStep) {

		curStepNo = isFirstStep ? 6: 8;
		vertId = isFirstStep ? 3000 : 3500;
		vertexCtr = 0;
		
		if (isFirstStep) {
			
			mathUtilObj.copyViewToImage(sideContentLayout, sideContentImg);
			
			AppUtils.fadeView(sideContentImg, 1f, 0f, 300, 0);
			AppUtils.fadeView(sideContentLayout, 0f, 1f, 300, 0);

			layoutTableHeader.getChildAt(0).setVisibility(View.GONE);

			graphLayout.setAlpha(1f);

			AppUtils.fadeView(graphLayout, 0.3f, 1f, 300, 0);
			AppUtils.fadeView(findViewById(R.id.contentLayout1), 1f, 0f, 300, 0);

			layoutColumn1.setVisibility(View.GONE);

			// On kink screens the x axis is redrawn from x = 102 instead of 76, leaving room for
			// the kink image.
			if (isKink) {
				findViewById(R.id.imageViewKink)
						.setVisibility(View.VISIBLE);
				canvasAxesLayout.removeView(xaxisLine);

				xaxisLine = canvasObj
						.addLine(
								ctx,
								canvasAxesLayout,
								mathUtilObj.scalePoints(new int[][] {
										{ 102, 429 }, { 508, 429 } }),
								ContextCompat.getColor(ctx,
										R.color.gridaxes_color),
								STROKESIZE);

			}
		}

		// Uses the same full list that evaluateVertex compares against, so the cap and the check
		// agree.
		maxVertex = retAnsVertexPos(isFirstStep, true).length;
		canvasLayout.setEnabled(true);
		canvasLayout.setOnTouchListener(new CanvasTouchListener());
		vertexPosArr = new SparseArray<int[]>();

		txtVwStepNo.setText(screenNo == 212 ? "STEP 6": (isFirstStep ? "STEP 4": "STEP 6"));
		String suffix = screenNo == 213 ? (isFirstStep ? " of Maths.":" of Science.")
							: (screenNo == 214 ? (isFirstStep ? " of School A.":" of School B.") : ".");
		// The second series is drawn in a different color. Because vertexColor is also used for
		// lines, its joins change color too.
		if ((screenNo == 213 || screenNo == 214) && !isFirstStep)
			vertexColor = Color.parseColor("#EC407A");
		txtVwStepHeader.setText("Plot the points of the frequency polygon" + suffix);
		findViewById(R.id.stepNoLayout).setVisibility(View.VISIBLE);
		generateHint(mathUtilObj.scaleAll(new int[]{240, 52}), 192,"To delete a plotted point, tap it.");
		// The hint fades in only on the first pass.
		if (txtVwHint.getVisibility() == View.INVISIBLE && isFirstStep)
			AppUtils.fadeView(txtVwHint, 0f, 1f, 300, 300);
	}

	/**
	 * Starts a joining pass: step 7 or step 9, with line ids from 4000 or 4500 and an empty
	 * linePosArr.
	 */
	private void generateStep7(boolean isFirstStep) {

		curStepNo = isFirstStep ? 7: 9;
		lineId = isFirstStep ? 4000 : 4500;
		linePosArr = new SparseArray<int[][]>();
		
		txtVwStepNo.setText(screenNo == 212 ? "STEP 7": (isFirstStep ? "STEP 5":"STEP 7"));
		String suffix = screenNo == 213 ? (isFirstStep ? " of Maths.":" of Science.")
							: (screenNo == 214 ? (isFirstStep ? " of School A.": " of School B.") : ".");
		txtVwStepHeader.setText("Join the points to complete the frequency polygon"+ suffix);
		generateHint(mathUtilObj.scaleAll(new int[]{264, 64}), 192, "To join two points, tap a point\nand drag till the another point.");
		if (txtVwHint.getVisibility() == View.INVISIBLE && isFirstStep)
			AppUtils.fadeView(txtVwHint, 0f, 1f, 300, 300);
	}

	/**
	 * Builds the original data table for the current screen and sets axesVals and ansImgArr.
	 * Header row 0 becomes the table header. Each data row gets ids 1000+i-1 for the interval,
	 * 1100+i-1 for the frequency and, on two-series screens, 1200+i-1.
	 */
	private void generateTable() {

		int colWidth1 = ResourceUtil.getDpAsPixelX(69 * 2);
		int cellHeight = ResourceUtil.getDpAsPixelX(24 * 2);
		// The local cellHeight and the field get the same 48dp value; later steps read the field.
		this.cellHeight = ResourceUtil.getDpAsPixelX(24 * 2);
		value1 = ResourceUtil.getDpAsPixelX(1);
		ViewHelper.setLinearLayoutSize(colWidth1, LinearLayout.LayoutParams.WRAP_CONTENT, layoutColumn1);
		layoutColumn2.setLayoutParams(new LinearLayout.LayoutParams(colWidth1, LinearLayout.LayoutParams.WRAP_CONTENT));
		findViewById(R.id.graphPanel).setVisibility(View.INVISIBLE);
		findViewById(R.id.stepNoLayout).setVisibility(View.VISIBLE);
		findViewById(R.id.step1BottomLayout).setVisibility(View.VISIBLE);
		RelativeLayout.LayoutParams lparams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		lparams.setMargins(0, ResourceUtil.getDpAsPixelX(48), 0, 0);
		lparams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		findViewById(R.id.sidePanel).setLayoutParams(lparams);
		findViewById(R.id.shadowLeft).setVisibility(View.VISIBLE);
		
		String[][] tableVal = null;
		
		int textMarLeft = ResourceUtil.getDpAsPixelX(12 * 2);
		int sidePanelWidth = ResourceUtil.getDpAsPixelX(380);
		String desc = "";
		int descMarSide = textMarLeft;
		
		switch (screenNo) {
		case 211:
			tableVal = new String[][]{{"Class\nIntervals", "Number of Weeks"}, {"1 - 20", "4"},
									{"21 - 40", "6"},{"41 - 60", "10"},
									{"61 - 80", "12"},{"81 - 100", "8"}};
			axesVals = new String[] { "Class\nIntervals", "Class\nIntervals",	"Number of\nWeeks" };
			ansImgArr = new String[] { "", "", "t2_11_01",	"t2_11_02", "t2_11_04", "t2_11_05","t2_11_06" };
			descMarSide = textMarLeft / 2;
			desc = "Variation of cost-of-living index for a country:";
			break;
		case 212:
			tableVal = new String[][]{	{"Expected\nLifetime (Days)", "Number of\nBatteries"},
									{"700 - 900", "25"},{"1000 - 1200", "35"},
									{"1300 - 1500", "30"}};
			axesVals = new String[] { "Expected\nLifetime (Days)", "Modified Expected\nLifetime (Days)",	"Number of Batteries" };
			ansImgArr = new String[] { "t2_12_01", "t2_12_02", "t2_12_03","t2_12_04", "t2_12_06", "t2_12_07", "t2_12_08" };

			desc = "Calculate half of the difference between the lower limit of a class and the upper\nlimit of the preceding class.\n\n"
							+ "\tEstimated battery life for 100 smartphone batteries:";
			break;
		case 213:
			tableVal = new String[][]{{"Marks of\nstudents", "Maths(Number\nof students)", "Science(Number\nof students)"},
						{"0 - 20", "50", "20"},{"20 - 40", "30", "50"}, 
						{"40 - 60", "60", "10"}, {"60 - 80", "20", "60"}, {"80 - 100","10", "30"}};

			axesVals = new String[]{"Marks of\nstudents", "Marks of\nstudents",
									"Number of students","Maths","Science"};

			ansImgArr = new String[] { "", "", "t2_13_01","t2_13_02","t2_13_04", "t2_13_05", "t2_13_06","t2_13_07", "t2_13_08"};

			layoutColumn4.setVisibility(View.VISIBLE);
			layoutColumn4.removeAllViews();
			sidePanelWidth = ResourceUtil.getDpAsPixelX(420);
			desc = "Marks of students in Maths and Science";
			break;

		case 214:
			tableVal = new String[][]{ { "Overs", "School A(Number\nof Students)", "School B(Number\nof Students)" },
									{ "0 - 5", "28", "35" },	{ "5 - 10", "21", "14" }, 
									{ "10 - 15", "14", "28" },	{ "15 - 20", "35", "14" }};

			axesVals = new String[] { "Overs", "Overs", "Runs Scored", "School A", "School B" };
			ansImgArr = new String[] { "", "", "t2_14_01", "t2_14_02", "t2_14_04", "t2_14_05",	"t2_14_06", "t2_14_07", "t2_14_08" };

			layoutColumn4.setVisibility(View.VISIBLE);
			layoutColumn4.removeAllViews();
			sidePanelWidth = ResourceUtil.getDpAsPixelX(420);
			desc = "Runs scored by two school teams:";
			break;
		}
		
		((RelativeLayout)sideContentLayout.getParent()).setLayoutParams(retViewParams(sidePanelWidth, LinearLayout.LayoutParams.MATCH_PARENT, 0, 0, 0, 0));
		mathUtilObj.applyFontToView(ctx, txtVwDesc, desc, 18, 'R', false);
		mathUtilObj.applyFontToView(ctx, txtVwStepNo, "STEP 1", 18, 'B', false);
		mathUtilObj.applyFontToView(ctx, txtVwStepHeader,"", 22, 'R', false);
		// Screen 213 gets a negative top margin on its description, while the others use half the
		// side margin.
		int tempVar = screenNo == 213 ? -textMarLeft : textMarLeft / 2;
		txtVwDesc.setLayoutParams(retViewParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT,
					descMarSide, tempVar, descMarSide, textMarLeft / 2));
		RelativeLayout graphPanel = (RelativeLayout)findViewById(R.id.graphPanel);
		RelativeLayout.LayoutParams rParams = new RelativeLayout.LayoutParams(
				ResourceUtil.getDpAsPixelX(960) - sidePanelWidth, RelativeLayout.LayoutParams.MATCH_PARENT);
		rParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		rParams.setMargins(0, BLOCK_SIZE, 0, 0);
		graphPanel.setLayoutParams(rParams);
		
		insertTextView(layoutTableHeader, colWidth1 + value1, cellHeight , 0, 0,
					tableHeaderColor, Color.WHITE, tableVal[0][0], true);
		
		insertTextView(layoutTableHeader, colWidth1, cellHeight, value1, 0,
					tableHeaderColor, Color.WHITE, tableVal[0][1], true);
		
		for (int i = 1; i < tableVal.length; i++) {
			TextView txtView = insertTextView(layoutCol13, LinearLayout.LayoutParams.MATCH_PARENT, cellHeight, 0, value1,
											Color.WHITE, Color.BLACK, tableVal[i][0], false);
			txtView.setId(1000+i-1);
			txtView = insertTextView(layoutColumn2, LinearLayout.LayoutParams.MATCH_PARENT, cellHeight, value1, value1,
							Color.WHITE,Color.BLACK, tableVal[i][1], false);
			txtView.setId(1100+i-1);
			if(screenNo == 213 || screenNo == 214){
				txtView = insertTextView(layoutColumn4, LinearLayout.LayoutParams.MATCH_PARENT, cellHeight, value1, value1,
							Color.WHITE,	Color.BLACK, tableVal[i][2], false);
				txtView.setId(1200+i-1);
			}
		}
	}

	private void implementListeners(View target, int parentId) {

		target.setOnTouchListener(new TouchFeedbackListener(parentId));
		target.setOnClickListener(new ToolsClickListener());
	}

	/**
	 * Fills the first len class-mark spinners and hides the containers of the rest. Each adapter
	 * wraps an ArrayList copy of its row.
	 */
	private void initOptionsSpinners(int len, String[][] optionsVal) {

		for (int i = 0; i < spinnerArrCol3.length; i++) {
			if (i < len) {
				ArrayList<String> spnrVals = new ArrayList<String>();
				spnrVals.addAll(Arrays.asList(optionsVal[i]));
				ArrayAdapter<String> adapter = new ArrayAdapter<String>(ctx,
						R.layout.graph_spinner_layout, spnrVals);
				initSpinner(spinnerArrCol3[i], adapter, "t2_08_05");
			} else
				layoutSprns[i].setVisibility(View.GONE);
		}
	}

	/**
	 * Resets the background and re-enables the spinner; steps and resets that call it get a fresh,
	 * unlocked input.
	 */
	private void initSpinner(Spinner target,
			ArrayAdapter<String> adapter, String bgImgPth) {

		adapter.setDropDownViewResource(R.layout.graph_spinner_layout);
		target.setBackground(new BitmapDrawable(ctx.getResources(), ResourceUtil
				.getPngBitmap(bgImgPth)));
		target.setAdapter(adapter);
		target.setEnabled(true);
		target.setOnTouchListener(new SpinnerTouchListener());
	}

	/**
	 * Reallocates a 10-slot array on every call and fills only the first len slots. resetScreen
	 * skips the null slots left behind.
	 */
	private void initSpinnersCol1(int len, String[][] options) {

		int[] layouts1 = { R.id.spinnerOption11, R.id.spinnerOption12,
				R.id.spinnerOption13, R.id.spinnerOption14,
				R.id.spinnerOption141, R.id.spinnerOption142,
				R.id.spinnerOption151, R.id.spinnerOption152,
				R.id.spinnerOption161, R.id.spinnerOption162 };
		spinnerArrCol1 = new Spinner[layouts1.length];
		LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(ResourceUtil.getDpAsPixelX(90), ResourceUtil.getDpAsPixelX(36));
		lparams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;

		for (int i = 0; i < len; i++) {
			spinnerArrCol1[i] = (Spinner) findViewById(layouts1[i]);
			spinnerArrCol1[i].setLayoutParams(lparams);
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(ctx,R.layout.graph_spinner_layout, Arrays.asList(options[i]));
			initSpinner(spinnerArrCol1[i], adapter, "t2_08_05");
		}
	}

	private void initSpinnersStep1() {
		spnrStep1 = (Spinner) findViewById(R.id.spinnerStep11);
		spnrStep2 = (Spinner) findViewById(R.id.spinnerStep12);
		int width = ResourceUtil.getDpAsPixelX(64);
		int height = ResourceUtil.getDpAsPixelX(36);
		spnrStep1.setLayoutParams(retViewParams(width, height, 0, 0, 0, 0));
		spnrStep2.setLayoutParams(retViewParams(width, height, 0, 0, 0, 0));
		ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(ctx,R.layout.graph_spinner_layout, Arrays.asList(new String[]{ "700", "800", "900"}));
		ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(ctx,R.layout.graph_spinner_layout, Arrays.asList(new String[]{ "40","50", "60"}));
		initSpinner(spnrStep1, adapter1, "t2_08_08");
		initSpinner(spnrStep2, adapter2, "t2_08_08");
	}

	private void initSpinnersValues(String[][] options) {

		ArrayList<String> scaleXVal, kinkXVal, scaleYVal;

		scaleXVal = new ArrayList<String>();
		kinkXVal = new ArrayList<String>();
		scaleYVal = new ArrayList<String>();

		// The lists are copied into ArrayLists because SpinnerTouchListener removes item 0. An
		// adapter backed directly by Arrays.asList is fixed-size, and removing from it would
		// throw.
		scaleXVal.addAll(Arrays.asList(options[0]));
		kinkXVal.addAll(Arrays.asList(options[1]));
		scaleYVal.addAll(Arrays.asList(options[2]));

		// Fresh adapters put the placeholder back at index 0, which is how resetScreen restores
		// step 5.
		adptrScaleX = new ArrayAdapter<String>(ctx,
				R.layout.graph_spinner_layout, scaleXVal);

		initSpinner(spnrScaleX, adptrScaleX, "t2_08_02");

		adptrScaleY = new ArrayAdapter<String>(ctx,
				R.layout.graph_spinner_layout, scaleYVal);

		initSpinner(spnrScaleY, adptrScaleY, "t2_08_02");

		adptrKinkX = new ArrayAdapter<String>(ctx,
				R.layout.graph_spinner_layout, kinkXVal);

		initSpinner(spnrKinkX, adptrKinkX, "t2_08_02");
	}

	/**
	 * Draws the two axis label sets as text shapes with ids 101 and 102, removing any earlier ones
	 * first so repeated calls replace them. values[0] is placed along the bottom, one block apart
	 * starting two blocks in; values[1] is placed reversed up the left side, with "0" added last.
	 */
	private void insertAxesText(RelativeLayout container, String[][] values, boolean gridVisible) {

		Integer[][] xtextShapes = new Integer[9][2];
		Integer[][] ytextShapes = new Integer[8][2];
		// The offset tables are indexed by label length minus one. Shorter side labels are pushed
		// further right (24 for one character, 6 for four), and longer bottom labels are pulled
		// further left to stay centered.
		int[] ytextSize = mathUtilObj.scaleAll(new int[] { 16, 20, 24, 28, 32, 36 });
		int[] xtextSize = mathUtilObj.scaleAll(new int[] { 24, 18, 12, 6, 0 });
		
		String[] ytextVal = new String[ytextShapes.length];
		String[] xtextVal = new String[xtextShapes.length];
		
		int tempPxl, i;
		for (i = 0; i < xtextShapes.length - 1; i++) {

			xtextVal[i] = values[1][values[0].length- 1 - i];
			tempPxl = xtextVal[i].length() > 0? xtextSize[xtextVal[i].length() - 1]:xtextSize[0];
			
			// After the scale step on screens 213/214 the side labels sit a full block right
			// instead of half a block, following the shifted y axis.
			int temp = (screenNo == 213 || screenNo  == 214) && !gridVisible ? BLOCK_SIZE: BLOCK_SIZE / 2;
			xtextShapes[i][0] = (tempPxl + temp);
			xtextShapes[i][1] = ViewHelper.computeLabelY(36, BLOCK_SIZE*i);
			ytextVal[i] = values[0][i];
			tempPxl = ytextVal[i].length() > 0? ytextSize[ytextVal[i].length() - 1]:ytextSize[0];
			ytextShapes[i][0] = (i+2)*BLOCK_SIZE + ResourceUtil.getDpAsPixelX(42)	- tempPxl;
			ytextShapes[i][1] = ResourceUtil.getDpAsPixelX(456);
		}
		// The last y-axis label is the origin "0".
		xtextVal[i] = "0";
		xtextShapes[i][0] = ResourceUtil.getDpAsPixelX(64);
		xtextShapes[i][1] = ViewHelper.divideAddInteger(BLOCK_SIZE, 4, xtextShapes[i - 1][1] + BLOCK_SIZE);
		
		if ((screenNo == 213 || screenNo == 214) && !gridVisible)
			xtextShapes[i][0] = ViewHelper.computeLabelY(35, xtextShapes[i][0]);
		
		RelativeLayout container1 = container;
		container.removeView(findViewById(101));
		container.removeView(findViewById(102));

		canvasObj.addTextShapeFont(ctx, container1, 101, xtextShapes,
				xtextVal, txtColor, TEXT_SIZE, 255, mathUtilObj.loadFont(ctx, true, 'R'));
		canvasObj.addTextShapeFont(ctx, container1, 102, ytextShapes,
				ytextVal, txtColor, TEXT_SIZE, 255, mathUtilObj.loadFont(ctx, true, 'R'));
	}

	/**
	 * width -1 is mapped to MATCH_PARENT. strtX becomes the left margin and strtEndX the bottom
	 * margin. Bold text is used for headers and regular text for data cells.
	 */
	private TextView insertTextView(LinearLayout parent, int width,int height, int strtX, int strtEndX, 
			int bgColor,int txtColor, String txtVal, boolean isBold) {
		TextView txtView = new TextView(ctx);
		LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(width == -1 ? LinearLayout.LayoutParams.MATCH_PARENT : width,height);
		lparams.setMargins(strtX, 0, 0, strtEndX);
		txtView.setLayoutParams(lparams);
		txtView.setBackgroundColor(bgColor);
		txtView.setTextColor(txtColor);
		txtView.setGravity(Gravity.CENTER);

		if (isBold)
			mathUtilObj.applyFontToView(ctx, txtView, txtVal, 16, 'B', false);
		else
			mathUtilObj.applyFontToView(ctx, txtView, txtVal, 16, 'R', true);
		parent.addView(txtView);
		return txtView;
	}

	/**
	 * Drives both canvas modes from curStepNo. In plotting steps, a tap toggles a vertex. In
	 * joining steps, touch-down picks a start vertex within half a block, each move redraws a
	 * temporary line, and touch-up turns it into a stored line if it ends on another vertex.
	 * Returning true keeps the move and up events coming.
	 */
	class CanvasTouchListener implements View.OnTouchListener {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			int touchedX = (int) event.getX(), touchedY = (int) event.getY();
			if (event.getAction() == MotionEvent.ACTION_DOWN) {

				if (curStepNo == 6 || curStepNo == 8)
					createDeleteVertex(touchedX, touchedY);

				else if (curStepNo == 7 || curStepNo == 9)
					selVwId = returnOverlapVertex(touchedX,	touchedY, BLOCK_SIZE/2 + 1);

			} else if (event.getAction() == MotionEvent.ACTION_MOVE) {

				if (selVwId != -1) {
					if (curStepNo == 7 || curStepNo == 9) {
						// Subtracting the remainder floors the finger position to the grid cell's
						// corner, unlike the rounding in returnOverlapVertex.
						endX = touchedX - ((int) (event.getX()) % BLOCK_SIZE);
						endY = touchedY - ((int) (event.getY()) % BLOCK_SIZE);

						// The temporary line reuses lineId, so removing that id clears the
						// previous frame before redrawing.
						vertexLayout.removeView(findViewById(lineId));
						int[] vertPos = vertexPosArr.get(selVwId);
						canvasObj
								.addLineWithId(
										ctx,
										vertexLayout,
										lineId,
										new int[][] {
												{
														vertPos[0]
																+ VERTEX_RADIUS,
														vertPos[1]
																+ VERTEX_RADIUS },
												{ endX + VERTEX_RADIUS,
														endY + VERTEX_RADIUS } },
										vertexColor, STROKESIZE);
					}
				}
			} else if (event.getAction() == MotionEvent.ACTION_UP) {

				if (curStepNo == 7 || curStepNo == 9) {
					if (selVwId != -1) {

						vertexLayout.removeView(findViewById(lineId));
						int vertexId = returnOverlapVertex(touchedX, touchedY, BLOCK_SIZE/2 + 1);
						// Releasing on empty space or on the start vertex draws nothing. A pair
						// already joined in either direction is also skipped.
						if (vertexId != -1 && vertexId != selVwId) {
							if (!isLineAlreadyExist(vertexId)) {
								int[] rootVert = vertexPosArr.get(selVwId);
								int[] destVert = vertexPosArr.get(vertexId);
								canvasObj
										.addLineWithId(
												ctx,
												vertexLayout,
												lineId,
												new int[][] {
														{
																rootVert[0]
																		+ VERTEX_RADIUS,
																rootVert[1]
																		+ VERTEX_RADIUS },
														{
																destVert[0]
																		+ VERTEX_RADIUS,
																destVert[1]
																		+ VERTEX_RADIUS } },
												vertexColor, STROKESIZE);

								// Stores the two endpoint arrays from vertexPosArr and advances
								// lineId, so the next drag gets a new id.
								linePosArr.put(
										lineId++,
										new int[][] {
												vertexPosArr.get(selVwId),
												vertexPosArr.get(vertexId) });
							}
						}
						String msg = ViewHelper.newBuilderWithString("linePosArr size : ").append(linePosArr.size()).toString();
					}
				}
			}
			return true;
		}

		public CanvasTouchListener() {
		}
	}

	/**
	 * Applies only to the scale/kink spinners; other spinner ids fall to the default branch and
	 * keep the listener. Returning false lets the spinner still open its dropdown.
	 */
	class SpinnerTouchListener implements View.OnTouchListener {

		@Override
		public boolean onTouch(View v, MotionEvent event) {

			Spinner target = null;

			if (event.getAction() == MotionEvent.ACTION_UP) {
				// Drops the "Select your answer" placeholder on first open.
				switch (v.getId()) {
				case R.id.spinnerScaleX:

					adptrScaleX.remove(adptrScaleX.getItem(0));
					target = spnrScaleX;
					break;
				case R.id.spinnerKinkX:
					adptrKinkX.remove(adptrKinkX.getItem(0));
					target = spnrKinkX;
					break;
				case R.id.spinnerScaleY:
					adptrScaleY.remove(adptrScaleY.getItem(0));
					target = spnrScaleY;
					break;
				default:
					return false;
				}
				// Unhooking the listener limits the removal to one per spinner, which
				// retSpinnerResp relies on when it counts items.
				target.setOnTouchListener(null);
			}
			return false;
		}
	}

	/**
	 * Routes every tool button. Check locks check and reset and dispatches on curStepNo; closing
	 * the response reverses those locks and calls closeRespAction. Show-answer and info share one
	 * image layer, and only the close-answer button hides it.
	 */
	class ToolsClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			String imgNme;
			switch (v.getId()) {
			case R.id.textViewReset:
				resetScreen();
				break;

			case R.id.textViewShowAns:
				AppUtils.scaleFadeViewDp(findViewById(R.id.showAnsLayout),
						480, 270, 0, 1, 500);
				imgVwCloseAns.setEnabled(true);
				txtVwShowAns.setEnabled(false);
				
				// Screen 210 with a negative step picks one of two fixed images; otherwise the
				// image comes from ansImgArr at curStepNo - 1.
				if(screenNo == 210 && curStepNo < 0)
					imgNme = curStepNo == -1 ? "t2_10_01"
										: "t2_10_02";
				else
					imgNme = ansImgArr[curStepNo - 1];
				imgVwShowAns.setImageBitmap(ResourceUtil
						.getPngBitmap(imgNme));
				break;
			case R.id.imageViewCheck:
				imgVwCheck.setEnabled(false);
				imgVwCloseResp.setEnabled(true);
				txtVwReset.setEnabled(false);
				txtVwReset.setAlpha(0.4f);
				
				switch (curStepNo) {
				case 1:
					evaluateStep1();
					break;
				case 2:
					evaluateStep2();
					break;
				case 3:
					evaluateStep3();
					break;
				case 4:
					evaluateStep4();
					break;
				case 5:
					evaluateScaleKink();
					break;
				case 6:
					evaluateVertex(true);
					break;
				case 7:
					evaluateGraph(true);
					break;
				case 8:
					evaluateVertex(false);
					break;
				case 9:
					evaluateGraph(false);
					break;
				}
				break;
			case R.id.imageViewCloseResp:
				imgVwCheck.setEnabled(true);
				imgVwCloseResp.setEnabled(false);
				txtVwReset.setEnabled(true);
				txtVwReset.setAlpha(1f);
				AppUtils.slideFadeViewDp(bottomPanel, 1f, 0, 0, 0, 0, 150, 300, 0, false);
				closeRespAction();
				break;

			case R.id.imageViewCloseAns:
				imgVwCloseAns.setEnabled(false);
				txtVwShowAns.setEnabled(true);
				AppUtils.scaleFadeViewDp(findViewById(R.id.showAnsLayout), 480, 270, 1, 0, 500);
				break;

			case  R.id.imageViewInfoBtn:
				AppUtils.scaleFadeViewDp(findViewById(R.id.showAnsLayout),
						480, 270, 0, 1, 500);
				imgVwCloseAns.setEnabled(true);
				txtVwShowAns.setEnabled(false);
				
				switch (screenNo) {
				case 211:
					imgNme = "t2_11_03";
					break;
				case 212:
					imgNme = "t2_12_05";
					break;
				case 213:
					imgNme = "t2_13_03";
					break;
				case 214:
					imgNme = "t2_14_03";
					break;
				default:
					imgNme = "";
					break;
				}
				imgVwShowAns.setImageBitmap(ResourceUtil
						.getPngBitmap(imgNme));
				
				break;
			}
		}
	}

	// Returns 0 while the placeholder option is still in the list, else the response code for the selection.
	private int retSpinnerResp(Spinner target, int[] ret) {

		// The spinner is locked when read; closeRespAction unlocks it only if its code was not 1.
		// A count above 3 means the four-item list still has its placeholder. Example, screen 212
		// scale X {2, 2, 1}: "50 days" and "100 days" give code 2, and "300 days" gives code 1.
		target.setEnabled(false);
		if (target.getCount() > 3) return 0;
		if (target.getSelectedItemPosition() == 0)
			return ret[0];
		else if (target.getSelectedItemPosition() == 1)	
			return ret[1];
		else
			return ret[2];
	}

	/**
	 * Every view sized with these params is centered both ways in its LinearLayout parent.
	 */
	private LinearLayout.LayoutParams retViewParams(int width, int height, int left, int top, int right, int bottom) {
		LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(width, height);
		lParams.setMargins(left, top, right, bottom);
		lParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
		return lParams;
	}

	/**
	 * Row 0 holds the bottom labels (class marks, one class per block) and row 1 the side labels
	 * (frequencies). On screen 212 the bottom labels run 500, 800, … in steps of 300, and the side
	 * labels go up by 5.
	 */
	private String[][] returnGraphAxisTxt() {
		String[] ytextVal = null, xtextVal = null;
		switch (screenNo) {
		case 211:
			ytextVal = new String[] { "110", "120", "130", "140", "150", "160",
					"170", "180" };
			xtextVal = new String[] { "4", "8", "12", "16", "20", "24", "28",
					"32" };
			break;

		case 212:
			ytextVal = new String[] { "500", "800", "1100", "1400", "1700",
					"2000", "2300", "2600" };
			xtextVal = new String[] { "5", "10", "15", "20", "25", "30", "35",
					"40" };
			break;

		case 213:
			ytextVal = new String[] { "10", "30", "50", "70", "90", "110",
					"130", "150" };
			xtextVal = new String[] { "10", "20", "30", "40", "50", "60", "70",
					"80" };
			break;

		case 214:
			ytextVal = new String[] { "2.5", "7.5", "12.5", "17.5", "22.5",
					"27.5", "32.5", "37.5" };
			xtextVal = new String[] { "7", "14", "21", "28", "35", "42", "49",
					"56" };
			break;
		}
		return new String[][] { ytextVal, xtextVal };
	}

	// Expected vertex positions of the polygon in grid units of BLOCK_SIZE.
	private int[][] retAnsVertexPos(boolean finalStep, boolean connect) {

		// Points are {x, y} in pixels as multiples of BLOCK_SIZE, with y measured from the top, so
		// y = 8 blocks is the zero-frequency axis. On screen 212, class 650–950 has 25 batteries
		// at 5 per block, which is 5 blocks up, so the point is (2, 8 - 5 = 3).
		int[][] validateVertexPos = null;
		int value = BLOCK_SIZE;
		switch (screenNo) {
		case 211:
			if (connect)
				validateVertexPos = new int[][] { { value, value * 8 },
						{ value * 2, value * 7 }, { value * 3, value * 6 },
						{ value * 4, value * 2 }, { value * 5, value * 4 },
						{ value * 6, value * 8 } };

			else
				validateVertexPos = new int[][] { { value, value * 8 },
						{ value * 3, value * 6 }, { value * 4, value * 2 },
						{ value * 5, value * 4 }, { value * 6, value * 8 } };
			break;

		case 212:

			validateVertexPos = new int[][] { { value, value * 8 },
					{ value * 2, value * 3 }, { value * 3, value },
					{ value * 4, value * 2 }, { value * 5, value * 8 } };
			break;

		// finalStep picks the first series (Maths) or the second (Science). The first series with
		// connect = false drops (6,7), which lies on a line between (5,6) and (7,8).
		case 213:

			if (finalStep) {
				if (connect) {
					validateVertexPos = new int[][] { { value, value * 8 },
							{ value * 2, value * 3 }, { value * 3, value * 5 },
							{ value * 4, value * 2 }, { value * 5, value * 6 },
							{ value * 6, value * 7 }, { value * 7, value * 8 } };
				} else {
					validateVertexPos = new int[][] { { value, value * 8 },
							{ value * 2, value * 3 }, { value * 3, value * 5 },
							{ value * 4, value * 2 }, { value * 5, value * 6 },
							{ value * 7, value * 8 } };
				}
			} else {

				validateVertexPos = new int[][] { { value, value * 8 },
						{ value * 2, value * 6 }, { value * 3, value * 3 },
						{ value * 4, value * 7 }, { value * 5, value * 2 },
						{ value * 6, value * 5 }, { value * 7, value * 8 } };
			}
			break;

		// Screen 214 follows the same pattern. Its shorter lists drop (3,5), between (2,4) and
		// (4,6), for the first series, and (5,6), between (4,4) and (6,8), for the second.
		case 214:
			if (finalStep) {
				if (connect) {
					validateVertexPos = new int[][] { { value, value * 8 },
							{ value * 2, value * 4 }, { value * 3, value * 5 },
							{ value * 4, value * 6 }, { value * 5, value * 3 },
							{ value * 6, value * 8 } };
				} else {
					validateVertexPos = new int[][] { { value, value * 8 },
							{ value * 2, value * 4 }, { value * 4, value * 6 },
							{ value * 5, value * 3 }, { value * 6, value * 8 } };
				}
			} else {

				if (connect) {
					validateVertexPos = new int[][] { { value, value * 8 },
							{ value * 2, value * 3 }, { value * 3, value * 6 },
							{ value * 4, value * 4 }, { value * 5, value * 6 },
							{ value * 6, value * 8 } };
				} else {
					validateVertexPos = new int[][] { { value, value * 8 },
							{ value * 2, value * 3 }, { value * 3, value * 6 },
							{ value * 4, value * 4 }, { value * 6, value * 8 } };
				}
			}
			break;
		}
		return validateVertexPos;
	}

	// Snaps the touch to the nearest grid point and returns the id of a vertex within offset of it, or -1.
	private int returnOverlapVertex(int touchedX, int touchedY, int offset) {

		int i;
		// Any touch on the canvas dismisses the hint.
		if (txtVwHint.getVisibility() == View.VISIBLE)
			AppUtils.fadeView(txtVwHint, 1f, 0f, 300, 0);

		int[] vertexPos;
		int totalOverlaps = 0;
		
		// Rounds each coordinate to the nearest grid line. With a 50-pixel block, 130 leaves 30,
		// which is over 25, so it moves up to 150; 120 leaves 20, so it moves down to 100. A
		// remainder of exactly half a block rounds down.
		int temp = touchedX % BLOCK_SIZE;
		if(temp > BLOCK_SIZE/2)
			temp = BLOCK_SIZE - temp;
		else
			temp = -temp;
		endX = touchedX + (temp);
		
		temp = touchedY % BLOCK_SIZE;
		
		if(temp > BLOCK_SIZE/2)
			temp = BLOCK_SIZE - temp;
		else
			temp = -temp;
		
		endY = touchedY + (temp);
		
		// Stops at the first stored vertex that isNear accepts, so i still points at it when the
		// key is returned.
		for (i = 0; i < vertexPosArr.size(); i++) {
			vertexPos = vertexPosArr.get(vertexPosArr.keyAt(i));
			if (mathUtilObj.isNear(vertexPos, endX, endY, offset, offset)) {
				totalOverlaps++;
				break;
			}
		}
		return totalOverlaps > 0 ? vertexPosArr.keyAt(i) : -1;
	}

	/**
	 * Width and height are already pixels; only the margins go through mathUtilObj.scaleAll.
	 */
	private void setRelativeLParams(View targetView, int[] wAndH, int[] margins) {
		margins = mathUtilObj.scaleAll(margins);

		RelativeLayout.LayoutParams lparams = new RelativeLayout.LayoutParams(wAndH[0], wAndH[1]);
		lparams.setMargins(margins[0], margins[1], margins[2], margins[3]);
		targetView.setLayoutParams(lparams);
	}

	/**
	 * Compares by value against every stored line in both directions, using selVwId as the start
	 * point. This is why a reversed duplicate is also refused.
	 */
	private boolean isLineAlreadyExist(int destVertexId) {

		int[][] rootAndLastPos = {vertexPosArr.get(selVwId),vertexPosArr.get(destVertexId)};
		int[][] tempArr;
		boolean isFound = false;

		for (int i = 0; i < linePosArr.size(); i++) {

			tempArr = linePosArr.get(linePosArr.keyAt(i));

			if (tempArr[0][0] == rootAndLastPos[0][0]
					&& tempArr[0][1] == rootAndLastPos[0][1]
					&& tempArr[1][0] == rootAndLastPos[1][0]
					&& tempArr[1][1] == rootAndLastPos[1][1]) {
				isFound = true;
				break;
			}

			if ((tempArr[1][0] == rootAndLastPos[0][0]
					&& tempArr[1][1] == rootAndLastPos[0][1]
					&& tempArr[0][0] == rootAndLastPos[1][0] && tempArr[0][1] == rootAndLastPos[1][1])) {
				isFound = true;
				break;
			}
		}

		return isFound;
	}
	
	private void mergeStraightLines(){
		
		int[][] tempArr = retAnsVertexPos(true, true);
		int[] posIdArr = {0,1,2};
		for(int i = 0;i < linePosArr.size();i++){
			
			tempArr = linePosArr.valueAt(i);
		}
		
	}

	/**
	 * Clears only the current step's inputs; it runs only while the response panel is closed,
	 * because check disables reset. Curstep 1 exists only on screen 212, where the step-1 spinners
	 * are rebuilt.
	 */
	private void resetScreen() {

		if (curStepNo == 1) {
			if (screenNo == 212)
				initSpinnersStep1();
			else
				initSpinnersValues(spnrOptionsArr);
		} else if (curStepNo == 2) {
			// Null checks are needed because initSpinnersCol1 leaves the unused slots of its
			// 10-slot array empty.
			for (Spinner target : spinnerArrCol1)
				if (target != null)
					target.setSelection(0);
		} else if (curStepNo == 3) {

			for (Spinner target : spinnerArrCol1)
				if (target != null)
					target.setSelection(0);
		} else if (curStepNo == 4) {

			for (Spinner target : spinnerArrCol3)
				if (target != null)
					target.setSelection(0);
		} else if (curStepNo == 5) {
			initSpinnersValues(spnrOptionsArr);
		} else if (curStepNo == 6 || curStepNo == 8) {

			// vertexPosArr holds only the current pass's points, so step 8 clears the second
			// series without touching the first.
			for (int i = 0; i < vertexPosArr.size(); i++)
				vertexLayout.removeView(findViewById(vertexPosArr.keyAt(i)));
			vertexPosArr.clear();
			vertexCtr = 0;
		} else if (curStepNo == 7) {
			// Removes each line view of this pass; the map is then cleared so the next check
			// starts from no lines.
			for (int i = 0; i < linePosArr.size(); i = ViewHelper
					.removeViewByKey(linePosArr, i, this,vertexLayout, i, 1))
				;
			linePosArr.clear();
		} else if (curStepNo == 9) {
			for (int i = 0; i < linePosArr.size(); i = ViewHelper
					.removeViewByKey(linePosArr, i, this,vertexLayout, i, 1))
				;
			linePosArr.clear();
		}
	}
}
