/*
 * Runs a graph-plotting exercise. The learner taps grid points onto a canvas, joins them by
 * dragging from vertex to vertex, and then picks the remaining coordinates from three spinners.
 * Taps and drags are snapped to the BLOCK_SIZE grid and recorded in pointsArr and lineArr, whose
 * keys are also the ids of the drawn vertex and line views, so findViewById can recolour or remove
 * them. The Done button runs evaluateResponse, which checks the plotted points and then how they
 * are joined; closing a correct response reveals the spinners, and the Check button runs
 * evaluateSpinners. The constructor calls declareParams before insertText because insertText draws
 * through canvasObj and seeds pointsArr, both of which declareParams creates.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l15.t02.sc04;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import app.gdx.helpers.ViewHelper;
import app.store.AppUtils;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.interaction.g08.s01.CanvasClasses.DrawCircle;
import com.bradenor.dalbetro.interaction.g08.s01.CanvasClasses.DrawLine;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.AnimResourceUtil;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.CanvasResourceUtil;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.MathsResourceUtil;

import java.util.ArrayList;

/**
 * Hosts the inflated exercise layout; every view reference and all gesture state live in its
 * public fields and are shared by the three touch listener classes below.
 */
public class CustomView extends DisposableRelativeLayout {

	public Context ctx;
	public RelativeLayout rootContainer;
	public RelativeLayout canvasLayout, lineLayout, vertexLayout, initLineLayout,
			hintLayout, graphLayout, ansLayout, lineLayoutAns;
	public LinearLayout bottomPanel, coordsLayout,respLayout;
	public ImageView imgvwSel, imgvwDel, imgvwInfo, imgVwDone, imgVwCheck;
	public ImageView imgvwCloseAns,imgVwCloseResp;

	public TextView txtVwReset, txtVwResp, txtVwShowAns;

	/**
	 * isCreateLine is true from a DOWN on a vertex until the following UP; isSelVertex marks
	 * select mode; isCorrect keeps the last evaluateResponse outcome and is read when the response
	 * panel is closed.
	 */
	public boolean isCreateLine, isSelVertex, isCorrect;
	/**
	 * Grid cell size in pixels; every coordinate stored in pointsArr and lineArr is snapped to a
	 * multiple of it.
	 */
	public final int BLOCK_SIZE = ResourceUtil.getDpAsPixelX(50);
	public final int VERTEX_RADIUS = ResourceUtil.getDpAsPixelX(6);

	/**
	 * Key is the id of the drawn line view (counted from 1000); value is the start and end
	 * coordinates, taken from pointsArr entries when the line is finished.
	 */
	public SparseArray<int[][]> lineArr;
	/**
	 * Key is the id of the drawn vertex view (counted from 1500), or 0 for the preset point; value
	 * is the snapped {x, y} without the VERTEX_RADIUS offset that is added when drawing.
	 */
	public SparseArray<int[]> pointsArr;
	/**
	 * selVertId is -1 when nothing is selected; startX, startY, endX and endY hold the snapped
	 * positions of the current gesture.
	 */
	public int lineId, vertId, selVertId, startX, startY, endX, endY, lineColor,
			highltColor, correctColor, inCorrectColor;
	public final float DULL_ALPHA = 0.3f;
	public CanvasResourceUtil canvasObj;
	public MathsResourceUtil mathUtilObj;
	public ArrayAdapter<String> adapterY1,adapterY2,adapterY3;
	public Spinner spinnerY1,spinnerY2,spinnerY3;
	public Spinner[] spinnerArr;
	

	/**
	 * ctx is assigned before declareParams runs because that method reads it; insertText must
	 * follow declareParams, which creates canvasObj and pointsArr.
	 */
	public CustomView(Context context) {
		super(context);
		LayoutInflater factory = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer =  (RelativeLayout) factory.inflate(
				R.layout.cbse_g08_s01_l15_t02_sc04, null);
		addView(rootContainer);
		ResourceUtil.forceGcAndNotify();

		this.ctx = context;

		declareParams();
		animateScreen();
		insertText();
		disposeMediaPlayer();
	}
	
	private void animateScreen(){
		// Fades in the graph and slides the menu and side panels into place, with staggered
		// timings so the panels appear one after another.
		AnimResourceUtil.fadeView(this.findViewById(R.id.graphPanel), 0.0f, 1.0f, 500, 500);
		AnimResourceUtil.transFadeView(this.findViewById(R.id.menuPanel), 0, 1, -100, 0, 0, 0, 300, 1000, false);
		AnimResourceUtil.transFadeView(this.findViewById(R.id.sidePanel), 0, 1, 320, 0, 0, 0, 300, 1500, false);
	}

	/**
	 * Returns 3 if nothing is joined, 4 if some point in the expected sequence is not covered by a
	 * line, and 5 otherwise. Each line marks the range of sequence indices between its two
	 * endpoints, so only coverage is checked, not which pairs are joined.
	 */
	private int checkLineContinuity(int[][] points) {

		if (lineArr.size() == 0) {
			return 3;
		}
		// One flag per expected point, all starting false; a point counts as joined once some
		// line's index range covers it.
		SparseArray<Boolean> bolArray = new SparseArray<Boolean>();
		int flg = 5;
		for (int i = 0; i < points.length; i++) {
			bolArray.put(i, false);
		}

		for (int j = 0; j < lineArr.size(); j++) {
			int[][] lineParam = lineArr.get(lineArr.keyAt(j));
			int st = -1, en = -1;
			// Finds where the line's start and end sit in the expected sequence; an endpoint that
			// is not in the sequence stays -1 and the line marks nothing.
			for (int i = 0; i < points.length; i++) {
				if (compareArr(lineParam[0], points[i])) {
					st = i;
				}
				if (compareArr(lineParam[1], points[i])) {
					en = i;
				}
			}
			if (st != -1 && st < en) {
				if (en != points.length - 1)
					en -= 1;
				for (int l = st; l <= en; l++) {
					bolArray.put(l, true);
				}

			} else if (en != -1 && en < st) {
				if (st != points.length - 1)
					st -= 1;
				for (int l = en; l <= st; l++) {
					bolArray.put(l, true);
				}
			}
		}
		// Any point left unmarked means a gap in the joining.
		for (int j = 0; j < bolArray.size(); j++) {
			boolean isCon = bolArray.get(j);
			if (!isCon)
				return 4;
		}

		return flg;
	}

	/**
	 * Compares only the x and y entries of two coordinate pairs.
	 */
	private boolean compareArr(int[] a, int[] b) {
		return a[0] == b[0] && a[1] == b[1];
	}

	/**
	 * Looks up every view, attaches the listeners, sizes the canvas, draws the grid and axes, and
	 * sets the initial tool state. It must run before anything that reads the fields it sets.
	 */
	private void declareParams() {
		canvasObj = CanvasResourceUtil.getInstance(ctx);
		mathUtilObj = MathsResourceUtil.getInstance();

		canvasLayout = (RelativeLayout) this.findViewById(R.id.canvasLayout);
		lineLayout = (RelativeLayout) this.findViewById(R.id.lineLayout);
		vertexLayout = (RelativeLayout) this.findViewById(R.id.vertexLayout);
		graphLayout = (RelativeLayout) this.findViewById(R.id.graphLayout);
		ansLayout = (RelativeLayout) this.findViewById(R.id.showAnsLayout);
		lineLayoutAns = (RelativeLayout) this.findViewById(R.id.lineLayoutShowAns);
		initLineLayout = (RelativeLayout) this
				.findViewById(R.id.initLineLayout);
		hintLayout = (RelativeLayout) this.findViewById(R.id.overlayLayout);
		coordsLayout = (LinearLayout) this.findViewById(R.id.coordinatesLayout);
		bottomPanel = (LinearLayout) this.findViewById(R.id.bottomPanel);
		respLayout = (LinearLayout) this.findViewById(R.id.respLayout);
		
		txtVwReset = (TextView) this.findViewById(R.id.textViewReset);
		txtVwShowAns = (TextView) this.findViewById(R.id.textViewShowAns);
		txtVwResp = (TextView) this.findViewById(R.id.textViewResp);
		
		imgvwSel = (ImageView) this.findViewById(R.id.imageViewSel);
		imgvwDel = (ImageView) this.findViewById(R.id.imageViewDel);
		imgvwInfo = (ImageView) this.findViewById(R.id.imageViewHint);
		imgVwDone = (ImageView) this.findViewById(R.id.imageViewDone);
		imgVwCheck = (ImageView) this.findViewById(R.id.imageViewCheck);
		imgvwCloseAns = (ImageView) this.findViewById(R.id.imageViewCloseAns);
		imgVwCloseResp = (ImageView) this.findViewById(R.id.imageViewCloseResp);
		
		spinnerArr = new Spinner[3];
		spinnerArr[0] = spinnerY1 = (Spinner) this.findViewById(R.id.spinnerY1);
		spinnerArr[1] = spinnerY2 = (Spinner) this.findViewById(R.id.spinnerY2);
		spinnerArr[2] = spinnerY3 = (Spinner) this.findViewById(R.id.spinnerY3);
		
		pointsArr = new SparseArray<int[]>();
		lineArr = new SparseArray<int[][]>();

		canvasLayout.setOnTouchListener(new CanvasTouchListener());
		imgVwCheck.setOnTouchListener(new ToolsTouchListener());
		txtVwReset.setOnTouchListener(new ToolsTouchListener());
		txtVwShowAns.setOnTouchListener(new ToolsTouchListener());
		imgvwCloseAns.setOnTouchListener(new ToolsTouchListener());
		imgVwDone.setOnTouchListener(new ToolsTouchListener());
		imgVwCloseResp.setOnTouchListener(new ToolsTouchListener());		
		imgvwSel.setOnTouchListener(new ToolsTouchListener());
		imgvwDel.setOnTouchListener(new ToolsTouchListener());
		imgvwInfo.setOnTouchListener(new ToolsTouchListener());
		hintLayout.setOnTouchListener(new ToolsTouchListener());
		ansLayout.setOnTouchListener(new ToolsTouchListener());

		highltColor = ctx.getResources().getColor(R.color.l15_hlcolor);
		lineColor = ctx.getResources().getColor(R.color.l15_linecolor);
		correctColor = ctx.getResources().getColor(R.color.l15_correctcolor);
		inCorrectColor = ctx.getResources().getColor(R.color.l15_incorrectcolor);

		// Line and vertex views get separate id ranges, so one id lookup can find either kind
		// without a clash.
		lineId = 1000;
		vertId = 1500;

		isCreateLine = isSelVertex = false;

		// Check stays hidden and select/delete stay dimmed until there is something to act on.
		imgVwCheck.setVisibility(View.INVISIBLE);
		imgvwSel.setEnabled(false);
		imgvwDel.setEnabled(false);
		imgvwSel.setAlpha(DULL_ALPHA);
		imgvwDel.setAlpha(DULL_ALPHA);

		// The canvas is eight blocks square plus one pixel, so the far grid edge falls inside the
		// view.
		RelativeLayout.LayoutParams rlparam = new RelativeLayout.LayoutParams(
				BLOCK_SIZE * 8 + 1, BLOCK_SIZE * 8 + 1);
		rlparam.setMargins(ResourceUtil.getDpAsPixelX(52),
				ResourceUtil.getDpAsPixelX(46), 0, 0);
		canvasLayout.setLayoutParams(rlparam);

		int[] blocks = { 9, 8 };
		// grid created
		canvasObj.createGrid(ctx, canvasLayout, 100, BLOCK_SIZE, blocks);

		int lineCol = ctx.getResources().getColor(R.color.gridline_color);
		ImageView arrow1 = (ImageView) this.findViewById(R.id.imageViewArrow1);
		arrow1.setX(ResourceUtil.getDpAsPixelX(47));
		arrow1.setY(ResourceUtil.getDpAsPixelX(20));
		ImageView arrow2 = (ImageView) this.findViewById(R.id.imageViewArrow2);
		arrow2.setX(ResourceUtil.getDpAsPixelX(468));
		arrow2.setY(ResourceUtil.getDpAsPixelX(440));
		arrow2.setRotation(90.f);

		// Draws short axis extensions at fixed dp positions next to the two arrow images, dimmed
		// to 0.4 alpha.
		DrawLine axisX = canvasObj.createLine(ctx, graphLayout, mathUtilObj
				.returnIntArr(new int[][] { { 53, 46 }, { 53, 26 } }),
				lineCol, ResourceUtil.getDpAsPixelX(1));
		axisX.setAlpha(0.4f);

		DrawLine axisY = canvasObj.createLine(ctx, graphLayout, mathUtilObj
				.returnIntArr(new int[][] { { 454, 446 }, { 474, 446 } }),
				lineCol, ResourceUtil.getDpAsPixelX(1));
		axisY.setAlpha(0.4f);

		// Stroke width 1 is the idle look of these text buttons; the tools listener switches to 2
		// while they are pressed.
		mathUtilObj.fillRoundRectStroked(txtVwReset, Color.TRANSPARENT, highltColor, 1, 16);
		mathUtilObj.fillRoundRectStroked(txtVwShowAns, Color.TRANSPARENT, highltColor, 1, 16);

		ResourceUtil.playAudio("cbse_g08_s01_l15_t02_sc04_01");
	}

	/**
	 * Registers a screen-destroy callback that disposes this layout and releases the shared media
	 * player started in declareParams.
	 */
	private void disposeMediaPlayer() {
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
	}
	/**
	 * Returns 3 if there are no lines, and 4 unless there is exactly one line per consecutive pair
	 * and every line matches some consecutive pair. Any line matching none is recoloured as
	 * incorrect. The result is 5 only when the caller's value is also 5.
	 */
	private int evaluateLine(SparseArray<int[][]> line, int[][] points, int value) {
		if (line.size() == 0)
			return 3;
		// Four expected points need exactly three segments.
		if (line.size() != points.length - 1)
			return 4;

		int count = 0;
		for (int i = 0; i < line.size(); i++) {
			int[][] lineP = line.get(line.keyAt(i));
			int j = 0;
			for (j = 0; j < points.length - 1; j++) {
				// A segment matches whether it was drawn forwards or backwards between points j
				// and j+1.
				if (((lineP[0][0] == points[j][0] && lineP[0][1] == points[j][1]) && (lineP[1][0] == points[j + 1][0] && lineP[1][1] == points[j + 1][1]))
						|| ((lineP[0][0] == points[j + 1][0] && lineP[0][1] == points[j + 1][1]) && (lineP[1][0] == points[j][0] && lineP[1][1] == points[j][1]))) {
					count++;
					break;
				}
			}
			// j only reaches the end of the loop when no consecutive pair matched this line.
			if (j == points.length - 1 ) {
				((DrawLine) findViewById(line.keyAt(i))).setColors(inCorrectColor);
			}
		}
		// count can equal the segment total with a duplicate line standing in for a missing one,
		// so the extra value check also has to be 5.
		if (count != points.length - 1 || value != 5)
			return 4;
		return 5;
	}

	/**
	 * Returns 0 for no points, 1 for the wrong number of points, 2 if any point misses the
	 * expected set, and 5 if all points match. Each point that matches nothing is recoloured as
	 * incorrect.
	 */
	private int evaluatePoints(SparseArray<int[]> points, int[][] check) {

		if (points.size() == 0) {
			return 0;
		}
		// The count includes the preset point at key 0, so the learner must add exactly three
		// more.
		if (points.size() != check.length) {
			return 1;
		}
		int count = 0;
		for (int i = 0; i < points.size(); i++) {
			int j;
			for (j = 0; j < check.length; j++) {
				if (check[j][0] == points.get(points.keyAt(i))[0]
						&& check[j][1] == points.get(points.keyAt(i))[1]) {
					count++;
					break;
				}
			}
			// j equals check.length only after a full search with no match; j != 0 just excludes
			// an empty check array.
			if (j != 0 && j == check.length ) {
				((DrawCircle) findViewById(points.keyAt(i))).setColors(inCorrectColor);
			}
		}
		// Stored points are never duplicated, because a tap on an existing point starts a line
		// instead, so a full count means every expected point is present.
		if (count == check.length)
			return 5;
		return 2;
	}

	/**
	 * Checks the plotted points and their joining, shows the message in the bottom panel, and
	 * locks the canvas until the panel is closed.
	 */
	private void evaluateResponse() {
		canvasLayout.setEnabled(false);
		// Expected points in canvas pixels, with y growing downward: (3,5), (4,4), (5,3), (6,2)
		// blocks. The first equals the preset point seeded in insertText.
		int[][] checkVert = new int[4][];
		checkVert[0] = new int[] { BLOCK_SIZE * 3, BLOCK_SIZE * 5 };
		checkVert[1] = new int[] { BLOCK_SIZE * 4, BLOCK_SIZE * 4 };
		checkVert[2] = new int[] { BLOCK_SIZE * 5, BLOCK_SIZE * 3 };
		checkVert[3] = new int[] { BLOCK_SIZE * 6, BLOCK_SIZE * 2 };

		int pointsVal = evaluatePoints(pointsArr, checkVert);
		// Both checks always run, so evaluatePoints has already coloured wrong vertices before the
		// result is chosen.
		int val = checkLineContinuity(checkVert);
		// the points result wins unless all points are correct
		if (pointsVal != 5)
			val = pointsVal;
		String strVal = "";
		switch (val) {
		case 0:
			strVal = "You have not plotted any points.";
			break;
		case 1:
			strVal = "You have not plotted all the points.";
			break;
		case 2:
			strVal = "You have plotted one or more points incorrectly.";
			break;
		case 3:
			strVal = "You have not joined any points.";
			break;
		case 4:
			strVal = "You have not joined all the points.";
			break;
		case 5:
			strVal = "Well done! You successfully plotted the points.\n"
					+ "Now enter the distances covered.";
			break;
		}
		// Success needs points and joining both correct: for example pointsVal 5 and continuity 4
		// gives "not joined all the points".
		isCorrect = val == 5;
		txtVwResp.setText(strVal);
		int col = isCorrect ? correctColor : inCorrectColor;
		respLayout.setBackgroundColor(col);

		AnimResourceUtil.transFadeView(bottomPanel, 0, 1, 0, 60, 0, 0, 300, 0, false);
		
		// After a correct plot, the Done, select and hint tools are retired so only the spinner
		// step remains.
		if(isCorrect){
			imgvwSel.setEnabled(false);
			imgvwSel.setAlpha(DULL_ALPHA);
			imgvwInfo.setEnabled(false);
			imgvwInfo.setAlpha(DULL_ALPHA);
			AnimResourceUtil.transFadeView(imgVwDone, 1, 0, 0, 0, 80, 0, 300, 0, false);
			if(imgVwCheck.getVisibility() == View.VISIBLE)
				AnimResourceUtil.fadeView(imgVwCheck, 1, 0, 300, 0);
		}
		
		imgVwCloseResp.setVisibility(View.VISIBLE);
	}

	/**
	 * Grades the three spinners against the coordinates 20, 25 and 30, marks wrong or untouched
	 * ones with the error background, and shows the result.
	 */
	private void evaluateSpinners() {
		// Once the placeholder is removed, each list reads 20, 25, 30, so the right picks are
		// positions 0, 1 and 2; for example, picking "25" in the second spinner gives position 1
		// and result 0.
		int[] result = {retSpinnerResp(spinnerY1,0),retSpinnerResp(spinnerY2,1),retSpinnerResp(spinnerY3,2)};
		
		for (int i = 0; i < spinnerArr.length; i++) {
			if (result[i] != 0) {
				spinnerArr[i].setBackground(new BitmapDrawable(ctx.getResources(), ResourceUtil.getPngBitmap("t2_04_03")));
			}
		}
		
		imgVwCheck.setEnabled(false);
		String strVal = "";
		// This local shadows the field, so the field isCorrect keeps the plot result here.
		boolean isCorrect = false;
		if (result[0] == 0 && result[1] == 0 && result[2] == 0) {
			String[] text = {"(20,20)","(25,25)","(30,30)"};
			Integer[][] loc = {{160,186},{210,136},{260,86}};
			canvasObj.createText(ctx, lineLayout, mathUtilObj.returnIntegerArr(loc), text, 255);
			// On success the close button is removed, so the correct response panel stays on
			// screen.
			imgVwCloseResp.setVisibility(View.GONE);
			strVal = "Well Done! That is correct.";
			isCorrect = true;
		} else {
			// -1 means a spinner still held its placeholder; that message takes priority over a
			// wrong pick.
			if (result[0] == -1 || result[1] == -1 || result[2] == -1) {
				strVal = "No Selection from one or more drop down.";
			} else {
				strVal = "That is incorrect! Please select the right value.";
			}
		}

		txtVwResp.setText(strVal);
		int col = isCorrect ? correctColor : inCorrectColor;
		respLayout.setBackgroundColor(col);

		AnimResourceUtil.transFadeView(bottomPanel, 0, 1, 0, 60, 0, 0, 300, 0, false);
	}

	/**
	 * Builds the answer panel: a snapshot of the graph, then the full answer line through seven
	 * points, labelled from (5,5) to (30,30). It is called only while lineLayoutAns is empty, so
	 * it runs once.
	 */
	private void generateAns() {
		// The three drawing layers are hidden only for the snapshot call and shown again straight
		// after.
		lineLayout.setVisibility(View.INVISIBLE);
		vertexLayout.setVisibility(View.INVISIBLE);
		initLineLayout.setVisibility(View.INVISIBLE);

		// to generate ans.
		mathUtilObj.createSnapShot(graphLayout,
				(ImageView) this.findViewById(R.id.ivGraphShowAns));

		vertexLayout.setVisibility(View.VISIBLE);
		lineLayout.setVisibility(View.VISIBLE);
		initLineLayout.setVisibility(View.VISIBLE);

		String[] paints = { "(5,5)", "(10,10)", "(15,15)", "(20,20)",
				"(25,25)", "(30,30)"};
		Integer[][] paintLoc = new Integer[paints.length][2];
		int[][] pntLoc = {{20,436},{66,390},{114,342},{163,294},{211,246},{260,198},{308,150}};
		int[][] locSorted = mathUtilObj.returnIntArr(pntLoc);
		findViewById(R.id.ivGraphShowAns).setAlpha(0.8f);

		// fit straight line
		int[][] line = {locSorted[0],locSorted[locSorted.length-1]};
		canvasObj.createLine(ctx,
				lineLayoutAns, line , lineColor, ResourceUtil.getDpAsPixelX(2));

		for (int i = 0; i < locSorted.length; i++) {
			// vertices
			canvasObj.createVertex(ctx,
					lineLayoutAns,
					-1, lineColor,locSorted[i], VERTEX_RADIUS);
			
			// The first point gets no label, so paintLoc has one slot fewer than there are points.
			// Labels sit 16dp above their point and 32dp left for the first labelled point, 50dp
			// for the longer ones after it.
			if(i > 0 && i < locSorted.length){
				int val = ResourceUtil.getDpAsPixelX( i > 1 ? 50 : 32);
				paintLoc[i-1][0] = locSorted[i][0] - val;
				paintLoc[i-1][1] = locSorted[i][1] - ResourceUtil.getDpAsPixelX(16);
			}
		}

		// paint text
		canvasObj.createText(ctx, lineLayoutAns, paintLoc,
				paints, 255);
		
		TextView textExp = (TextView) this.findViewById(R.id.textViewAnsExp1);
		textExp.setText("The linear graph can be extended to find the remaining three points:");
		textExp = (TextView) this.findViewById(R.id.textViewAnsExp2);
		textExp.setText("\n(20, 20) \n\n(25, 25) \n\n(30, 30)");
	}

	private void initSpinners(){
		// Each spinner gets its own list because ArrayAdapter.remove changes the backing list, and
		// the placeholder is removed from each spinner on its own; a fresh set is built on every
		// call, restoring "Value".
		String[] values = {"Value","20","25","30"};
		ArrayList<String> arrListY1 = new ArrayList<String>();
		ArrayList<String> arrListY2 = new ArrayList<String>();
		ArrayList<String> arrListY3 = new ArrayList<String>();
		
		for(int i =0; i < values.length; i++){
			arrListY1.add(values[i]);			
			arrListY2.add(values[i]);			
			arrListY3.add(values[i]);			
		}
		
		adapterY1 = new ArrayAdapter<String>(ctx, R.layout.graph_spinner_layout,
				arrListY1);
		initSpinner(spinnerY1,adapterY1);
		
		adapterY2 = new ArrayAdapter<String>(ctx, R.layout.graph_spinner_layout,
				arrListY2);
		initSpinner(spinnerY2,adapterY2);
		
		adapterY3 = new ArrayAdapter<String>(ctx, R.layout.graph_spinner_layout,
				arrListY3);
		initSpinner(spinnerY3,adapterY3);
	}
	
	/**
	 * Resets one spinner to its enabled, normal-background state and arms the one-shot listener
	 * that strips the placeholder on first touch.
	 */
	public void initSpinner(Spinner s, ArrayAdapter<String> aAdapter){
		aAdapter.setDropDownViewResource(R.layout.graph_spinner_layout);
		s.setAdapter(aAdapter);
		s.setEnabled(true);
		s.setBackground(new BitmapDrawable(ctx.getResources(),ResourceUtil.getPngBitmap("t2_04_01")));
		s.setOnTouchListener(new SpinnerTouchListener());
	}
	
	/**
	 * Draws the axis scales and the preset line with its labelled points, then seeds the preset
	 * point into pointsArr.
	 */
	private void insertText(){
				
		String[] scale1 = new String[9], scale2 = new String[8];
		
		Integer[][] scale1Loc = new Integer[scale1.length][2], scale2Loc = new Integer[scale2.length][2];
		int k = 0;
		for (int i = 0; i < scale1Loc.length; i++) {
			// The y scale counts down from the top: i = 0 gives "40" and i = 8 gives "0". The x
			// scale gives 5, 10, ... 40 for i = 0 to 7. Two-digit y labels start 6dp further left
			// than one-digit ones.
			scale1[i] = String.valueOf((scale1Loc.length - 1 -i) * 5);
			scale1Loc[i][0] = ResourceUtil.getDpAsPixelX(scale1[i].length() > 1 ? 26 : 32);
			scale1Loc[i][1] = ViewHelper.getDpPlusOffset(50,  BLOCK_SIZE * i);
			if (i < scale2Loc.length) {
				scale2[i] = String.valueOf(5 + k);
				scale2Loc[i][0] = ViewHelper.getDpPlusOffset(6, (i + 2) * BLOCK_SIZE);
				scale2Loc[i][1] =ResourceUtil.getDpAsPixelX(470);
				k += 5;
			}
		}
		// Moves the final "0" label right and down, away from the corner where the axes meet.
		scale1Loc[scale1Loc.length - 1][0] = ViewHelper.getDpPlusOffset(4,scale1Loc[scale1Loc.length - 1][0]);
		scale1Loc[scale1Loc.length - 1][1] = ViewHelper.getDpPlusOffset(16,scale1Loc[scale1Loc.length - 1][1]);
		canvasObj.createText(ctx, graphLayout, scale1Loc, scale1, 255);
		canvasObj.createText(ctx, graphLayout, scale2Loc, scale2, 255);

		// predraw line and vertices with num coordinates
		String[] paints = { "(5,5)",  "(10,10)", "(15,15)"};
		Integer[][] paintLoc = {{22,336},{60,286},{110,236}};
		Integer[][] paintPos = mathUtilObj.returnIntegerArr(paintLoc);		
		// Four preset points joined by three segments in a fixed colour; these views are in
		// initLineLayout, so Reset does not clear them.
		int[][] pntLoc = {{6,406},{56,356},{106,306},{156,256}};
		int[][] locSorted = mathUtilObj.returnIntArr(pntLoc);
		
		for (int i = 0; i < locSorted.length; i++) {
			// line
			if(i < locSorted.length - 1){
				int[][] line = {locSorted[i],locSorted[i+1]};
				canvasObj.createLine(ctx, initLineLayout, line , Color.parseColor("#536DFE"),
						ResourceUtil.getDpAsPixelX(2));
			}

			// vertices
			canvasObj.createVertex(ctx, initLineLayout, -1,
					Color.parseColor("#536DFE"), locSorted[i],
					 VERTEX_RADIUS);
		}
		canvasObj.createText(ctx, initLineLayout, paintPos, paints, 255);
		
		// Key 0 makes the preset point a valid line start. It also cannot be selected, since
		// select mode treats keys <= 0 as empty.
		pointsArr.put(0, new int[]{BLOCK_SIZE * 3,BLOCK_SIZE * 5});
	}
	
	
	/**
	 * Exact match on snapped coordinates; returns the vertex key (0 for the preset point) or -1.
	 */
	private int retOverlapVertex(int x, int y) {
		for (int i = 0; i < pointsArr.size(); i++) {
			int[] a = pointsArr.get(pointsArr.keyAt(i));
			if (a[0] == x && a[1] == y) {
				return pointsArr.keyAt(i);
			}
		}
		return -1;
	}

	/**
	 * Also disables the spinner, so grading locks it until the response panel is closed. Returns
	 * -1 if all four items remain (the placeholder was never removed), 0 for the expected position
	 * and 1 otherwise.
	 */
	private int retSpinnerResp(Spinner s, int value) {
		s.setEnabled(false);
		if(s.getCount() == 4){
			return -1;
		}
		return s.getSelectedItemPosition() == value ? 0 : 1;
	}

	class SpinnerTouchListener implements OnTouchListener{

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// Returning false lets the spinner still handle the touch and open. The listener then
			// removes itself so the placeholder is dropped only once per initSpinner.
			if(event.getAction() == MotionEvent.ACTION_UP){
				switch(v.getId()){
					case R.id.spinnerY1 :
						adapterY1.remove(adapterY1.getItem(0));  
						spinnerY1.setOnTouchListener(null);
						break;
						
					case R.id.spinnerY2 :
						adapterY2.remove(adapterY2.getItem(0));  
						spinnerY2.setOnTouchListener(null);
						break;
						
					case R.id.spinnerY3 :
						adapterY3.remove(adapterY3.getItem(0));  
						spinnerY3.setOnTouchListener(null);
						break;	
				}
			}
			return false;
		}		
	}
	
	/**
	 * Handles all drawing on the canvas: a DOWN adds a vertex, starts a line from an existing
	 * vertex, or picks a vertex in select mode; MOVE redraws the preview line; UP keeps the line
	 * only if it ends on a vertex.
	 */
	class CanvasTouchListener implements OnTouchListener {

		@Override
		public boolean onTouch(View v, MotionEvent event) {

			switch (event.getAction()) {
			case MotionEvent.ACTION_MOVE:
				endX = (int) event.getX();
				endY = (int) event.getY();
				if (isCreateLine) {
					// Snaps to the nearer grid line: with BLOCK_SIZE 100, 130 gives 130 - 30 =
					// 100, while 170 has remainder 70 and goes through roundUpToBlock.
					endX = endX % BLOCK_SIZE < BLOCK_SIZE / 2 ? endX - endX
							% BLOCK_SIZE : ViewHelper.roundUpToBlock(endX, BLOCK_SIZE,
							BLOCK_SIZE, endX);
					endY = endY % BLOCK_SIZE < BLOCK_SIZE / 2 ? endY - endY
							% BLOCK_SIZE : ViewHelper.roundUpToBlock(endY, BLOCK_SIZE,
							BLOCK_SIZE, endY);

					// The preview line keeps a single id, so the old view is removed before each
					// redraw to avoid stacking copies.
					lineLayout.removeView(findViewById(lineId));
					canvasObj.createLine(ctx, lineLayout, lineId,
							new int[][] {new int[]{startX+ VERTEX_RADIUS,startY+ VERTEX_RADIUS}
							,new int[]{endX+ VERTEX_RADIUS,endY+ VERTEX_RADIUS}}, lineColor,
							ResourceUtil.getDpAsPixelX(2));
				}
				break;

			case MotionEvent.ACTION_DOWN:
				// initialize values
				endX = endY = -1;
				startX = (int) event.getX();
				startY = (int) event.getY();

				// Snapping the touch point lets it match stored vertices exactly in
				// retOverlapVertex.
				startX = startX % BLOCK_SIZE < BLOCK_SIZE / 2 ? startX
						- startX % BLOCK_SIZE : ViewHelper.roundUpToBlock(startX,
						BLOCK_SIZE, BLOCK_SIZE, startX);
				startY = startY % BLOCK_SIZE < BLOCK_SIZE / 2 ? startY
						- startY % BLOCK_SIZE : ViewHelper.roundUpToBlock(startY,
						BLOCK_SIZE, BLOCK_SIZE, startY);

				// in select mode, restore the colour of the previously selected vertex
				if (isSelVertex && selVertId > 0) {
					((DrawCircle) findViewById(selVertId)).setColors(lineColor);
				}
				// The same lookup serves both modes: in select mode it is the vertex to highlight,
				// otherwise the start of a new line.
				selVertId = retOverlapVertex(startX, startY);

				// Select mode: a tap on empty grid or on the preset point leaves select mode. A
				// tap on a vertex highlights it and enables delete.
				if (isSelVertex) {
					if (selVertId <= 0) {
						isSelVertex = false;
						imgvwSel.setBackgroundColor(Color
								.parseColor("#4F4F4F"));
						selVertId = -1;
						imgvwDel.setEnabled(false);
						imgvwDel.setAlpha(DULL_ALPHA);
						return true;
					}
					// set color to the sel vers.
					((DrawCircle) findViewById(selVertId))
							.setColors(ctx.getResources().getColor(
									R.color.l15_vertselcolor));
					imgvwDel.setEnabled(true);
					imgvwDel.setAlpha(1f);
					break;
				}
				// create line
				if (selVertId != -1) {
					// A fresh id for the preview line; after a stored line lineId is already one
					// past it, so some ids are skipped, but each line still gets its own.
					lineId++;
					isCreateLine = true;
					return true;
				}

				// Four entries means the preset plus three learner points.
				if (pointsArr.size() >= 4) {
					AppUtils.showToast(ctx, "Only 3 points have to be plotted.",
							Toast.LENGTH_LONG, true);
					return true;
				}

				if(imgVwDone.getVisibility() != View.VISIBLE)
					AnimResourceUtil.transFadeView(imgVwDone, 0, 1, 80, 0, 0, 0, 300, 0, false);

				// Drawn at the snapped point plus VERTEX_RADIUS, the same offset the lines use, so
				// line ends meet the circles.
				canvasObj.createVertex(ctx, vertexLayout, vertId,
						 lineColor, new int[]{startX + VERTEX_RADIUS, startY + VERTEX_RADIUS},
						VERTEX_RADIUS);

				// vertId is never reset, even by Reset, so vertex ids stay unique for the screen's
				// life.
				pointsArr.put(vertId++,new int[]{startX,startY});
				
				imgvwSel.setEnabled(true);
				imgvwSel.setAlpha(1f);
				break;

			case MotionEvent.ACTION_UP:
				if (isCreateLine) {
					// The preview is always discarded; a line is kept only when the release lands
					// on a stored vertex.
					lineLayout.removeView(findViewById(lineId));

					int selId = retOverlapVertex(endX, endY);
					if (selId != -1) {
						canvasObj.createLine(ctx, lineLayout, lineId,
								new int[][] {new int[]{startX+ VERTEX_RADIUS,startY+ VERTEX_RADIUS}
								,new int[]{endX+ VERTEX_RADIUS,endY+ VERTEX_RADIUS}}, lineColor,
								ResourceUtil.getDpAsPixelX(2));
						// The endpoints are the arrays held in pointsArr, so delete later matches
						// lines to a removed point by coordinates.
						lineArr.put(
								lineId++,
								new int[][] {
										pointsArr.get(selVertId),
										pointsArr.get(selId) });
					}
					isCreateLine = false;
				}
				break;
			}
			return true;
		}

	}

	/**
	 * DOWN only shows pressed feedback (or builds the answer the first time); UP performs each
	 * tool's action. It always returns true so the view receives the UP after its DOWN.
	 */
	class ToolsTouchListener implements OnTouchListener {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				switch (v.getId()) {
					case R.id.textViewShowAns:
						mathUtilObj.fillRoundRectStroked(txtVwShowAns,  Color.TRANSPARENT, highltColor, 2, 16);
						if (lineLayoutAns.getChildCount() == 0) {
							generateAns();
						}
						break;
					case R.id.textViewReset:
						mathUtilObj.fillRoundRectStroked(txtVwReset,  Color.TRANSPARENT, highltColor, 2, 16);
						break;
						
					case R.id.imageViewCheck:
						imgVwCheck.setImageBitmap(ResourceUtil.getPngBitmap("t1_18_03"));
						break;

					case R.id.imageViewCloseAns:
						imgvwCloseAns.setImageBitmap(ResourceUtil.getPngBitmap("t1_18_07"));
						break;
						
					case R.id.imageViewCloseResp:
						imgVwCloseResp.setImageBitmap(ResourceUtil.getPngBitmap("t1_20_12"));
						break;

					case R.id.imageViewDone:
						imgVwDone.setImageBitmap(ResourceUtil.getPngBitmap("t1_20a_04"));
						break;

					case R.id.showAnsLayout:
					case R.id.overlayLayout:
						break;

					// Covers the select, delete and hint icons, which show a pressed background
					// colour.
					default:
						v.setBackgroundColor(Color.parseColor("#29B6F6"));
						break;
				}
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				switch (v.getId()) {

				case R.id.textViewReset:
					mathUtilObj.fillRoundRectStroked(txtVwReset,  Color.TRANSPARENT, highltColor, 1, 16);

					// Clears learner vertices and lines only; the preset layer and the answer
					// panel are kept.
					lineLayout.removeAllViews();
					vertexLayout.removeAllViews();
					canvasLayout.setEnabled(true);
					pointsArr.clear();
					lineArr.clear();
					imgVwDone.setVisibility(View.INVISIBLE);
					isSelVertex = false;
					selVertId = -1;
					imgvwSel.setBackgroundColor(Color.parseColor("#4F4F4F"));
					imgvwDel.setEnabled(false);
					imgvwDel.setAlpha(DULL_ALPHA);
					bottomPanel.setVisibility(View.INVISIBLE);
					if(imgVwCheck.getVisibility() == View.VISIBLE){
						AnimResourceUtil.fadeView(imgVwCheck, 1, 0, 300, 0);
					}


					// Line ids can restart because every line view has just been removed.
					lineId = 1000;
					
					imgvwSel.setEnabled(false);
					imgvwSel.setAlpha(DULL_ALPHA);					
					imgvwInfo.setEnabled(true);
					imgvwInfo.setAlpha(1f);		
					
					// Rebuilds the spinner adapters with their placeholder, then re-seeds the
					// preset point that pointsArr.clear removed.
					initSpinners();
					pointsArr.put(0, new int[]{BLOCK_SIZE * 3,BLOCK_SIZE * 5});
					
					coordsLayout.setVisibility(View.INVISIBLE);
					break;

				case R.id.textViewShowAns:
					mathUtilObj.fillRoundRectStroked(txtVwShowAns,  Color.TRANSPARENT, highltColor, 1, 16);
					// While the answer is open, Reset, Check and Show Answer are disabled so the
					// learner cannot change the board behind it.
					AnimResourceUtil.scaleFadeView(ansLayout, 480, 270, 0,1, 300);
					txtVwShowAns.setEnabled(false);
					imgvwCloseAns.setEnabled(true);
					txtVwReset.setEnabled(false);
					imgVwCheck.setEnabled(false);
					break;

				case R.id.imageViewDone:
					imgVwDone.setImageBitmap(ResourceUtil.getPngBitmap("t1_20a_03"));
					evaluateResponse();
					break;

				case R.id.imageViewCheck:
					imgVwCheck.setImageBitmap(ResourceUtil.getPngBitmap("t1_18_02"));
					evaluateSpinners();
					break;

				case R.id.imageViewCloseAns:
					imgvwCloseAns.setImageBitmap(ResourceUtil.getPngBitmap("t1_18_06"));
					AnimResourceUtil.scaleFadeView(ansLayout, 480, 270, 1,0, 300);					
					imgvwCloseAns.setEnabled(false);
					txtVwShowAns.setEnabled(true);
					txtVwReset.setEnabled(true);
					break;
					
				case R.id.imageViewCloseResp:
					imgVwCloseResp.setImageBitmap(ResourceUtil.getPngBitmap("t1_20_11"));
					AnimResourceUtil.transFadeView(bottomPanel, 1, 0, 0, 0, 0, 60, 300, 0, false);
					// A correct plot moves on to the spinners; an incorrect one re-enables the
					// canvas for corrections.
					if (isCorrect) {
						if (coordsLayout.getVisibility() == View.VISIBLE) {
							// Spinners already shown means a second try after wrong picks: they
							// are re-enabled with their current selections and normal background.
							for (int i = 0; i < spinnerArr.length; i++) {
								spinnerArr[i].setEnabled(true);
								spinnerArr[i].setBackground(new BitmapDrawable(ctx.getResources(),ResourceUtil.getPngBitmap("t2_04_01")));
							}
						} else {
							AnimResourceUtil.fadeView(coordsLayout, 0, 1, 300, 0);
							initSpinners();
						}

						if (imgVwCheck.getVisibility() != View.VISIBLE) {
							AnimResourceUtil.fadeView(imgVwCheck, 0, 1, 300, 0);
						}
						imgVwCheck.setEnabled(true);
					} else {
						canvasLayout.setEnabled(true);
					}
					break;

				case R.id.imageViewSel:
					isSelVertex = true;
					imgvwSel.setBackgroundColor(Color.parseColor("#8A8A8A"));
					break;

				case R.id.imageViewDel:
					isSelVertex = false;
					imgvwDel.setBackgroundColor(Color.parseColor("#4F4F4F"));

					// Deletes the selected vertex and every line touching its coordinates; with
					// nothing selected the tap only leaves select mode.
					if (selVertId != -1) {
						int[] delPt = pointsArr.get(selVertId);
						vertexLayout.removeView(findViewById(selVertId));
						pointsArr.remove(selVertId);

						if(lineArr.size() > 0){
							// Walks backwards because removeAt shifts the later entries down.
							for (int i = lineArr.size() - 1; i >= 0; i--) {
								int[][] ln = lineArr.valueAt(i);
								if (compareArr(ln[0], delPt) || compareArr(ln[1], delPt)) {
									lineLayout.removeView(findViewById(lineArr.keyAt(i)));
									lineArr.removeAt(i);
								}
							}
							// Also removes any view still holding the current lineId, in case a
							// preview line is left on screen.
							lineLayout.removeView(findViewById(lineId));							
						}

						imgvwSel.setBackgroundColor(Color
								.parseColor("#4F4F4F"));
						selVertId = -1; // set no seleccted
						if (pointsArr.size() == 0) {
							imgvwSel.setEnabled(false);
							imgvwSel.setAlpha(DULL_ALPHA);
						}
						imgvwDel.setEnabled(false);
						imgvwDel.setAlpha(DULL_ALPHA);
					}
					break;
					
				// Opens the hint overlay and disables the hint icon until the overlay itself is
				// tapped.
				case R.id.imageViewHint:
					imgvwInfo.setBackgroundColor(Color.parseColor("#4F4F4F"));
					AnimResourceUtil.scaleFadeView(hintLayout,
							16,
							524, 0, 1, 300);
					hintLayout.setEnabled(true);
					imgvwInfo.setEnabled(false);
					break;

				case R.id.overlayLayout:
					hintLayout.setEnabled(false);
					imgvwInfo.setEnabled(true);
					AnimResourceUtil.scaleFadeView(hintLayout,
							16,
							524, 1, 0, 300);
					break;
				}
			}
			return true;
		}

	}

}
