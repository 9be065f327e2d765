/*
 * Runs one graph-plotting exercise screen in three steps. First the user assigns the two table
 * quantities to the axes with two linked spinners. Next opens four scale and kink spinners, which
 * evaluateScaleKink() grades. Once the scale is accepted, touches on the grid plot snapped
 * vertices into pointsArr and drag lines between them into lineArr, and Check grades them through
 * evaluateResponse() against the point list that retAnsArray() returns for the current screenNo.
 * Flags such as isSubmit and isCorrectScale tell the shared touch listeners which step is active,
 * and resetScreen() rewinds either the plot only or the whole flow.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l15.t01.sc13;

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
import java.util.Arrays;

/**
 * screenNo picks the question data in every switch below (113, 114 and 121 to 128), so adding a
 * screen means adding a case to each of initValues, initAxesVals, evaluateScaleKink, retAnsArray,
 * returnGraphAxisTxt, returnKink and, if needed, returnAnsTxtCoords and evaluateResponse.
 */
public class CustomView extends DisposableRelativeLayout {

	/**
	 * Helper from CanvasResourceUtil.getInstance(ctx); every grid, vertex, line and text view on
	 * the graph is created through it.
	 */
	public CanvasResourceUtil canvasObj;
	public MathsResourceUtil mathUtilObj;

	/**
	 * vertexLayout and lineLayout hold only the user's circles and lines, so partial reset can
	 * clear them with removeAllViews(); lineLayoutAns holds the generated answer drawing,
	 * graphLayout the axis labels and graphArea the kink images.
	 */
	public RelativeLayout vertexLayout, lineLayout, canvasLayout, ansLayout,
			lineLayoutAns, rootContainer, graphLayout, graphArea, resetLayout,
			hintLayout;
	public LinearLayout contentLayout1, contentLayout2, bottomPanel,
			respLayout;
	public TextView txtVwReset, txtVwShowAns, txtVwCompReset, txtVwPartReset,
			txtVwUnitX, txtVwUnitY;
	/**
	 * Four message rows in the bottom panel; in the scale step row i reports on spinnerArr[i], and
	 * in the plotting step only row 0 is used.
	 */
	public TextView[] txtVwRespArr;
	public ImageView imgVwNext, imgVwDone, imgVwCheck, imgvwSel, imgvwDel,
			imgvwInfo, imgvwCloseAns, imgVwCloseResp, imgVwCloseDialog;

	/**
	 * Maps each vertex view id to its snapped grid corner {x, y} in canvas pixels, always a
	 * multiple of BLOCK_SIZE, so it can be compared exactly with the retAnsArray() entries.
	 */
	public SparseArray<int[]> pointsArr;
	/**
	 * Maps each committed line view id to its two endpoints; the endpoint arrays are the same
	 * int[] objects stored in pointsArr, taken from pointsArr.get() when the line is committed.
	 */
	public SparseArray<int[][]> lineArr;
	/**
	 * Holds the view ids of lines that match no expected segment, filled only by evaluateLine();
	 * closing the response panel removes these lines from both lineLayout and lineArr.
	 */
	public ArrayList<Integer> incorrectLineList; // list of incorrectly plotted
													// join lines

	public int vertId, lineId; // starting ID's for joining lines and vertices
	/**
	 * startX/startY is the snapped touch-down corner and endX/endY the snapped drag point;
	 * selVertId is the pointsArr key under the last touch-down or -1, and maxRow caps how many
	 * vertices may be placed.
	 */
	public int startX, startY, endX, endY, selVertId, maxRow;
	public int lineColor, highltColor, vertHlColor, btnColor;
	// flags to record if current line creation is in process, or the final
	// response have been checked
	public boolean isCreateLine, isSubmit, isSelVertex, isCorrectScale;

	// Spinner Variables for options
	public String[] axesVals;
	/**
	 * Backing lists for the scale and kink adapters, rebuilt by initValues();
	 * ArrayAdapter.remove() edits the list it was built on, so removing a placeholder also
	 * shortens these lists until the next initValues() call.
	 */
	public ArrayList<String> listScaleX, listScaleY, listKinkX, listKinkY;
	public ArrayAdapter<String> adapterAxes, adapterScaleX, adapterScaleY,
			adapterKinkX, adapterKinkY;
	public String[][] tableContent;
	public Spinner spinnerAxes1, spinnerAxes2, spnrScaleX, spnrScaleY,
			spnrKinkX, spnrKinkY;
	/**
	 * Fixed order scaleX, scaleY, kinkX, kinkY; evaluateScaleKink() relies on this order matching
	 * resp[] and txtVwRespArr so that index i names the same spinner everywhere.
	 */
	public Spinner[] spinnerArr = new Spinner[4];

	// Public Variables
	public Context ctx;
	/**
	 * Question number passed in by the caller; set before declareParams() and initValues() run,
	 * which both read it.
	 */
	public int screenNo;
	/**
	 * One grid square in pixels; the canvas is eight squares wide and high, and all answer
	 * coordinates and snapping arithmetic are multiples of it.
	 */
	public final int BLOCK_SIZE = ResourceUtil.getDpAsPixelX(50), // length of
																	// one block
			VERTEX_RADIUS = ResourceUtil.getDpAsPixelX(6); // radius of the
															// vertices
															// plotted
	public final float DULL_ALPHA = 0.3f;
	/**
	 * Placeholder labels 1 to 8 for both axes, shown until a correct scale replaces them; row 0
	 * feeds the horizontal axis and row 1 the vertical one in insertText().
	 */
	public final String[][] initGraphVals = {
			{ "1", "2", "3", "4", "5", "6", "7", "8" },
			{ "1", "2", "3", "4", "5", "6", "7", "8" } };

	/**
	 * The order of steps matters: the layout must be inflated and added before declareParams()
	 * looks views up, and declareParams() must create canvasObj and mathUtilObj before
	 * insertText() draws the placeholder labels.
	 */
	public CustomView(Context context, int screenNo) {
		super(context);
		rootContainer = (RelativeLayout) ((LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.cbse_g08_s01_l15_t01_sc13, null);
		addView(rootContainer);
		ResourceUtil.forceGcAndNotify();
		this.screenNo = screenNo;
		this.ctx = context;
		declareParams();
		// The only call with addArrow true, so the arrow images and the two short axis-end lines
		// are added once and are not recreated by later relabelling.
		insertText(graphLayout, initGraphVals, true, false);
		initValues(true); // initialize texts and values
		animateScreen(); // animate the screen
		disposeMediaPlayer(); // dispose screen-resources from media player
	}

	/**
	 * Staggers the entrance: graph panel first, then the menu, side and top panels slide in with
	 * increasing delays, and the step-one content fades in last.
	 */
	private void animateScreen() {
		// The graph stays dimmed at 0.4 alpha until the scale is accepted; the close-response
		// branch for a correct scale raises it back to 1.
		graphArea.setAlpha(0.4f);
		AnimResourceUtil.fadeView(findViewById(R.id.graphPanel), 0, 1, 500, 500);
		AnimResourceUtil.transFadeView(findViewById(R.id.menuPanel), 0, 1,
				-80, 0, 0, 0, 300, 700, false);
		AnimResourceUtil.transFadeView(findViewById(R.id.sidePanel), 0, 1, 340,
				0, 0, 0, 500, 1000, false);
		AnimResourceUtil.transFadeView(findViewById(R.id.topPanel), 0, 1, 0,
				-72, 0, 0, 300, 1500, false);
		AnimResourceUtil.fadeView(contentLayout1, 0, 1, 300, 2000);
	}

	/**
	 * Grades the lines on screens where the points only need to be connected in sequence, after
	 * evaluateVertex() returned 5, so every line endpoint equals some answer point. Returns 3 when
	 * no line exists, 4 when some answer index is left uncovered and 5 when every index is
	 * covered. Coverage is measured by index ranges, not by exact adjacent pairs.
	 */
	private int checkLineContinuity(int[][] ans) {
		if (lineArr.size() == 0)
			return 3; // check if line was plotted or not
		SparseArray<Boolean> check = new SparseArray<Boolean>();
		for (int j = 0; j < ans.length; j++) // check if the line plotted covers
												// all points
			check.put(j, false);
		// For each line, n1 and n2 become the answer indices of its two endpoints; the inner loop
		// keeps the last match, and the two indices always differ because a line is only committed
		// between two distinct vertices.
		for (int i = 0; i < lineArr.size(); i++) {
			int[][] temp = lineArr.get(lineArr.keyAt(i));
			int n1 = -1, n2 = -1;
			for (int j = 0; j < ans.length; j++) {
				if (compareArr(temp[0], ans[j]))
					n1 = j;
				if (compareArr(temp[1], ans[j]))
					n2 = j;
			}
			if (n1 < n2) {
				if (n2 != ans.length - 1)
					n2--;
				for (int j = n1; j <= n2; j++)
					check.put(j, true);
			} else if (n2 < n1) {
				if (n1 != ans.length - 1)
					n1--;
				for (int j = n2; j <= n1; j++)
					check.put(j, true);
			}
		}
		// Any index still false means part of the sequence is not joined, giving 4.
		for (int j = 0; j < check.size(); j++)
			if (!check.get(j))
				return 4;
		return 5;
	}

	/**
	 * Equality of the first two elements only, which is all a point array carries.
	 */
	private boolean compareArr(int[] int1, int[] int2) {
		if (int1[0] == int2[0] && int1[1] == int2[1])
			return true;
		else
			return false;
	}

	/**
	 * Looks up every view, wires the listeners, sets colours and id counters, sizes the canvas and
	 * draws the grid. The constructor calls it once, before anything that touches these fields.
	 */
	private void declareParams() {
		canvasObj = CanvasResourceUtil.getInstance(ctx);
		mathUtilObj = MathsResourceUtil.getInstance();
		canvasLayout = (RelativeLayout) findViewById(R.id.canvasLayout);
		lineLayout = (RelativeLayout) findViewById(R.id.lineLayout);
		vertexLayout = (RelativeLayout) findViewById(R.id.vertexLayout);
		graphLayout = (RelativeLayout) findViewById(R.id.graphLayout);
		graphArea = (RelativeLayout) findViewById(R.id.graphArea);
		ansLayout = (RelativeLayout) findViewById(R.id.showAnsLayout);
		lineLayoutAns = (RelativeLayout) findViewById(R.id.lineLayoutShowAns);
		resetLayout = (RelativeLayout) findViewById(R.id.ResetLayout);
		hintLayout = (RelativeLayout) findViewById(R.id.overlayLayout);
		contentLayout1 = (LinearLayout) findViewById(R.id.contentLayout1);
		contentLayout2 = (LinearLayout) findViewById(R.id.contentLayout2);
		bottomPanel = (LinearLayout) findViewById(R.id.bottomPanel);
		respLayout = (LinearLayout) findViewById(R.id.respLayout);
		txtVwReset = (TextView) findViewById(R.id.textViewReset);
		txtVwShowAns = (TextView) findViewById(R.id.textViewShowAns);
		txtVwCompReset = (TextView) findViewById(R.id.textViewCompReset);
		txtVwPartReset = (TextView) findViewById(R.id.textViewPartReset);
		txtVwUnitX = (TextView) findViewById(R.id.textViewUnitX);
		txtVwUnitY = (TextView) findViewById(R.id.textViewUnitY);
		imgVwNext = (ImageView) findViewById(R.id.imageViewNext);
		imgVwDone = (ImageView) findViewById(R.id.imageViewDone);
		imgVwCheck = (ImageView) findViewById(R.id.imageViewCheck);
		imgvwSel = (ImageView) findViewById(R.id.imageViewSel);
		imgvwDel = (ImageView) findViewById(R.id.imageViewDel);
		imgvwInfo = (ImageView) findViewById(R.id.imageViewHint);
		imgvwCloseAns = (ImageView) findViewById(R.id.imageViewCloseAns);
		imgVwCloseResp = (ImageView) findViewById(R.id.imageViewCloseResp);
		imgVwCloseDialog = (ImageView) findViewById(R.id.imageViewCloseDialog);

		// --------------DECLARE SPINNERS
		spinnerAxes1 = (Spinner) findViewById(R.id.spinnerAxes1);
		spinnerAxes2 = (Spinner) findViewById(R.id.spinnerAxes2);
		// Chained assignment fills spinnerArr in the fixed scaleX, scaleY, kinkX, kinkY order
		// while also setting the named fields.
		spinnerArr[0] = spnrScaleX = (Spinner) findViewById(R.id.spinnerScaleX);
		spinnerArr[1] = spnrScaleY = (Spinner) findViewById(R.id.spinnerScaleY);
		spinnerArr[2] = spnrKinkX = (Spinner) findViewById(R.id.spinnerKinkX);
		spinnerArr[3] = spnrKinkY = (Spinner) findViewById(R.id.spinnerKinkY);

		// Created once here; resetScreen(false) clears them rather than replacing them.
		pointsArr = new SparseArray<int[]>();
		lineArr = new SparseArray<int[][]>();
		int[] respId = { R.id.textViewResp1, R.id.textViewResp2,
				R.id.textViewResp3, R.id.textViewResp4 };
		txtVwRespArr = new TextView[4];

		for (int i = 0; i < txtVwRespArr.length; i++)
			txtVwRespArr[i] = (TextView) findViewById(respId[i]);

		// The canvas gets its own listener for plotting, while every button and overlay shares
		// ToolsTouchListener, which dispatches on the view id.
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

		highltColor = ctx.getResources().getColor(R.color.l15_hlcolor);
		lineColor = ctx.getResources().getColor(R.color.l15_linecolor);
		vertHlColor = ctx.getResources().getColor(R.color.l15_vertselcolor);
		btnColor = Color.parseColor("#CCCCCC");

		// Line ids start above 1000 and vertex ids at 1500, so the two sets of ids stay apart from
		// each other and from the fixed label and kink ids 2001, 2002, 2011 and 2012. Partial
		// reset rewinds only lineId; vertId keeps counting.
		lineId = 1000;
		vertId = 1500;

		isSubmit = isCreateLine = isSelVertex = false;

		// Plotting, selection, deletion and the hint stay off until the scale step is passed.
		canvasLayout.setEnabled(false);
		imgvwSel.setAlpha(DULL_ALPHA);
		imgvwDel.setAlpha(DULL_ALPHA);
		imgvwInfo.setAlpha(DULL_ALPHA);

		imgvwSel.setEnabled(false);
		imgvwDel.setEnabled(false);
		imgvwInfo.setEnabled(false);

		// -----------------ADD AXES VALUES TO SPINNERS
		adapterAxes = new ArrayAdapter<String>(ctx,
				R.layout.graph_spinner_layout, new ArrayList<>(
						Arrays.asList(ctx.getResources().getStringArray(
								R.array.axes_arr))));
		// Both axis spinners share one adapter, so when SpinnerTouchListener removes item 0 it
		// disappears from both.
		initSpinner(spinnerAxes1, adapterAxes);
		initSpinner(spinnerAxes2, adapterAxes);
		spinnerAxes1.setOnItemSelectedListener(new SpinnerItemSelectedListener());
		spinnerAxes2.setOnItemSelectedListener(new SpinnerItemSelectedListener());

		// Eight blocks plus one pixel, so the last grid line at 8 * BLOCK_SIZE still falls inside
		// the view.
		android.widget.RelativeLayout.LayoutParams lParLayout = new android.widget.RelativeLayout.LayoutParams(
				BLOCK_SIZE * 8 + 1, BLOCK_SIZE * 8 + 1);
		lParLayout.setMargins(ResourceUtil.getDpAsPixelX(52),
				ResourceUtil.getDpAsPixelX(24), 0, 0);
		canvasLayout.setLayoutParams(lParLayout);

		canvasObj.createGrid(ctx, canvasLayout, 100, BLOCK_SIZE, new int[] { 11,
				10 });

		mathUtilObj.fillRoundRectStroked(txtVwReset, 0, highltColor, 1, 16f);
		mathUtilObj.fillRoundRectStroked(txtVwShowAns, 0, highltColor, 1, 16f);
		mathUtilObj.fillRoundRectBgColor(txtVwCompReset, btnColor, 4f);
		mathUtilObj.fillRoundRectBgColor(txtVwPartReset, btnColor, 4f);

		ResourceUtil.playAudio("cbse_g08_s01_l15_t01_sc20_01");
	}

	/**
	 * Hides the user's lines, vertices and the two kink images (ids 2011 and 2012, set by
	 * insertKink) so that the graphArea snapshot in generateAns() shows only the grid and labels.
	 */
	private void dispHideViewForAns(int visibility) {
		lineLayout.setVisibility(visibility);
		vertexLayout.setVisibility(visibility);
		if (findViewById(2011) != null)
			findViewById(2011).setVisibility(visibility);
		if (findViewById(2012) != null)
			findViewById(2012).setVisibility(visibility);
	}

	/**
	 * Registers a destroy callback with ResourceUtil that runs disposeAll() and then releases the
	 * media player when the screen is torn down.
	 */
	private void disposeMediaPlayer() {
		ResourceUtil
				.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
					@Override
					public void onScreenDestroy() {
						disposeAll();
						ResourceUtil.releaseMediaPlayer();
					}
				});
	}

	/**
	 * Grades lines on the screens that need exact segments. An expected segment is any pair of
	 * consecutive retAnsArray() rows, in either direction. Lines matching no segment are
	 * recoloured and listed in incorrectLineList. The result is 5 only when vertResp is 5 and all
	 * ans.length - 1 segments were matched at least once.
	 */
	private int evaluateLine(int[][] ans, int incorrectColor, int vertResp) {
		int response = 3, matchAccurate = 0; // eval for join lines
		boolean[] segMatched = new boolean[ans.length];
		incorrectLineList = new ArrayList<Integer>();
		if (lineArr.size() == 0)
			return 3;
		else {
			for (int i = 0; i < lineArr.size(); i++) {
				int key = lineArr.keyAt(i);
				int[][] temp = lineArr.get(key);
				int j = 0;
				// The search stops at the first matching segment, so j only reaches ans.length - 1
				// when the line matched nothing.
				for (; j < ans.length - 1; j++) {
					if ((compareArr(temp[0], ans[j]) && compareArr(temp[1],
							ans[j + 1]))
							|| (compareArr(temp[0], ans[j + 1]) && compareArr(
									temp[1], ans[j]))) {
						// A second line over an already matched segment is neither counted again
						// nor treated as incorrect, so duplicates cannot inflate matchAccurate.
						if (!segMatched[j]) {
							segMatched[j] = true;
							matchAccurate++;
						}
						break;
					}
				}
				// The key is a DrawLine view id, so findViewById() returns the drawn line to
				// recolour.
				if (j == ans.length - 1) {
					incorrectLineList.add(lineArr.keyAt(i));
					((DrawLine) findViewById(lineArr.keyAt(i)))
							.setColors(incorrectColor);
				}
			}
			// Example with six answer points: five distinct segments must be matched; four
			// matches, or a vertex result other than 5, gives 4.
			if (vertResp != 5 || matchAccurate != ans.length - 1)
				response = 4;
			else
				response = 5;
		}
		return response;
	}

	// Evaluate final response
	private void evaluateResponse() {
		// Disables the canvas and the Check button while the verdict is shown; the close-response
		// handler turns them back on. Result codes: 0 no points, 1 wrong count, 2 wrong position,
		// 3 no lines, 4 lines wrong or incomplete, 5 correct.
		imgVwCheck.setEnabled(false);
		canvasLayout.setEnabled(false);
		imgVwCloseResp.setEnabled(true);
		ResourceUtil.setBackgroundCompat(imgVwCheck, new BitmapDrawable(
				getResources(), ResourceUtil.getPngBitmap("t1_18_01")));

		// ------------INITIALIZE VARIABLE DECLARED
		int resp = 0, correctColor, incorrectColor;
		boolean xFirst = true;
		// Position 0 of the first axis spinner selects the answer layout for that axis assignment
		// in retAnsArray().
		if (spinnerAxes1.getSelectedItemPosition() == 0)
			xFirst = true;
		else
			xFirst = false;
		int[][] ans = retAnsArray(xFirst);
		correctColor = ctx.getResources().getColor(R.color.l15_correctcolor);
		incorrectColor = ctx.getResources().getColor(R.color.l15_incorrectcolor);

		// Reset to null so that a list from an earlier check cannot force a failure on screens
		// that use checkLineContinuity(), which never fills it.
		incorrectLineList = null;
		// Line grading runs only when every vertex is right; any other vertex code is reported as
		// it is.
		resp = evaluateVertex(ans, incorrectColor); // eval vertices
													// plotting
		switch (screenNo) {
		// These screens accept any covering chain of lines through the points; the remaining
		// screens require each consecutive pair to be joined exactly.
		case 113:
		case 114:
		case 121:
		case 122:
		case 123:
			if (resp == 5)
				resp = checkLineContinuity(ans);
			break;
		default:
			if (resp == 5)
				resp = evaluateLine(ans, incorrectColor, resp);
			break;
		}
		// A stray line forces 4 even when every expected segment was matched, because
		// evaluateLine() alone would still return 5 in that case.
		if (incorrectLineList != null && incorrectLineList.size() > 0) {
			resp = 4;
		}
		String strText = "";
		switch (resp) {
		case 0:
			strText = "You have not plotted any points.";
			break;
		case 1:
			strText = "You have not plotted all the points.";
			break;
		case 2:
			strText = "You have plotted one or more points incorrectly.";
			break;
		case 3:
			strText = "You have not joined any points.";
			break;
		case 4:
			strText = "You have not joined all the points correctly.";
			break;
		// On success the close button is hidden and the hint disabled, so the only ways onward are
		// Reset or Show Answer.
		case 5:
			strText = "Well done! You successfully plotted this graph.";
			imgvwInfo.setEnabled(false);
			imgvwInfo.setAlpha(DULL_ALPHA);
			imgVwCloseResp.setVisibility(View.GONE);
			break;
		}
		txtVwRespArr[0].setText(strText);
		ResourceUtil.setBackgroundCompat(imgVwCheck, new BitmapDrawable(
				getResources(), ResourceUtil.getPngBitmap("t1_18_01")));
		// Red for any code other than 5, green for 5.
		respLayout.setBackgroundColor(resp != 5 ? incorrectColor : correctColor);
		AnimResourceUtil.transFadeView(bottomPanel, 0, 1, 0, 150, 0, 0, 300, 0,
				false);
	}

	// evaluate the response for Scale and Kink
	private void evaluateScaleKink() {
		// Grades the four scale and kink spinners and, when all are right, relabels the axes and
		// draws the kinks. Each spinner result is 0 for correct, 1 for too large, 2 for too small,
		// 3 for kink not required and 4 for left at the placeholder. isCorrectScale tells the
		// close-response handler whether to unlock plotting or re-enable the spinners.
		isCorrectScale = false;
		boolean xFirst = true;
		int[] resp = new int[4]; // array to record the answer for Spinner
									// options

		// messages for TextView if there is problem in entered values
		String[] scaleMsgs = {
				"is too large. Points will be too close to plot comfortably.",
				"is too small. Points will lie outside the graph sheet. ",
				"Kink is not required on ",
				"Set values for all parameters.",
				(screenNo == 113 || screenNo == 114 ? "Well Done! You have successfully set the appropriate scale to this graph."
						: "Well Done! You have successfully set the appropriate scale and kink to this graph.")
						+ "\nNow proceed to plot the graph." };
		// Used for the kink rows (i >= 2); index 2 is the kink-not-required text, which follows
		// the "X-axis " or "Y-axis " prefix.
		String[] scaleMsgsAlt = {
				" is too large. You will not be able to plot all points.",
				" is too small. Points will lie outside the graph sheet.",
				"kink is not required", "Set values for all parameters.",
				(screenNo == 113 || screenNo == 114 ? "Well Done! You have successfully set the appropriate scale to this graph."
						: "Well Done! You have successfully set the appropriate scale and kink to this graph.")
						+ "\nNow proceed to plot the graph." };

		String[] axisErrMsgs = {
				"The value of the X-axis scale ",
				"The value of the Y-axis scale ",
				"The value of the X-axis kink ",
				"The value of the Y-axis kink ", "X-axis ", "Y-axis " };

		String[] kinkError = {
				"Without a kink on the X-axis, you will be not able to plot all the points.",
				"Without a kink on the Y-axis, you will be not able to plot all the points." };

		// If graph scale axes is horizontal
		if (spinnerAxes1.getSelectedItemPosition() == 0)
			xFirst = true;
		else
			xFirst = false;

		// Each call passes tCorrResp {correct index, index giving verResp[0], other index} and
		// verResp {code for tCorrResp[1], code for any other index, code for an untouched
		// spinner}. Indices count after the placeholder is removed, so 0 is the first real option.
		switch (screenNo) {
		case 113:
		case 114:
			// Example, screen 113 with xFirst: the horizontal scale options are "1/2 litre", "1
			// litre", "2 litres"; index 1 is correct, index 2 gives 1 (too large) and index 0
			// falls through to 2 (too small).
			resp[0] = retSpinnerResp(spnrScaleX, xFirst ? new int[] { 1, 2, 0 }
					: new int[] { 2, 0, 1 }, xFirst ? new int[] { 1, 2, 4 }
					: new int[] { 2, 2, 4 });
			resp[1] = retSpinnerResp(spnrScaleY, xFirst ? new int[] { 2, 0, 1 }
					: new int[] { 1, 2, 0 }, xFirst ? new int[] { 2, 2, 4 }
					: new int[] { 1, 2, 4 });
			resp[2] = resp[3] = 0; // kink is not evaluated on these screens
			break;
		case 121:
			resp[0] = retSpinnerResp(spnrScaleX, new int[] { 1, 2, 0 },
					new int[] { 1, 2, 4 });
			resp[1] = retSpinnerResp(spnrScaleY, new int[] { 1, 2, 0 },
					new int[] { 1, 2, 4 });
			resp[2] = retSpinnerResp(spnrKinkX, xFirst ? new int[] { 2, 0, 1 }
					: new int[] { 0, 1, 2 }, xFirst ? new int[] { 1, 2, 4 }
					: new int[] { 3, 3, 4 });
			resp[3] = retSpinnerResp(spnrKinkY, xFirst ? new int[] { 0, 1, 2 }
					: new int[] { 2, 0, 1 }, xFirst ? new int[] { 3, 3, 4 }
					: new int[] { 1, 2, 4 });
			break;
		case 122:
			resp[0] = retSpinnerResp(spnrScaleX, xFirst ? new int[] { 0, 1, 2 }
					: new int[] { 1, 0, 2 }, xFirst ? new int[] { 2, 2, 4 }
					: new int[] { 1, 2, 4 });
			resp[1] = retSpinnerResp(spnrScaleY, xFirst ? new int[] { 1, 0, 2 }
					: new int[] { 0, 1, 2 }, xFirst ? new int[] { 1, 2, 4 }
					: new int[] { 2, 2, 4 });
			resp[2] = retSpinnerResp(spnrKinkX, new int[] { 2, 0, 1 },
					new int[] { 1, 2, 4 });
			resp[3] = retSpinnerResp(spnrKinkY, new int[] { 2, 0, 1 },
					new int[] { 1, 2, 4 });
			break;
		case 123:
			resp[0] = retSpinnerResp(spnrScaleX, new int[] { 0, 1, 2 },
					new int[] { 1, 1, 4 });
			resp[1] = retSpinnerResp(spnrScaleY, new int[] { 0, 1, 2 },
					new int[] { 1, 1, 4 });
			resp[2] = retSpinnerResp(spnrKinkX, new int[] { 1, 0, 2 },
					new int[] { 1, 1, 4 });
			resp[3] = retSpinnerResp(spnrKinkY, new int[] { 1, 0, 2 },
					new int[] { 1, 1, 4 });
			break;
		case 125:
			resp[0] = retSpinnerResp(spnrScaleX, new int[] { 0, 1, 2 },
					new int[] { 2, 2, 4 });
			resp[1] = retSpinnerResp(spnrScaleY, new int[] { 0, 1, 2 },
					new int[] { 2, 2, 4 });
			resp[2] = retSpinnerResp(spnrKinkX, new int[] { 1, 0, 2 },
					new int[] { 1, 1, 4 });
			resp[3] = retSpinnerResp(spnrKinkY, new int[] { 1, 0, 2 },
					new int[] { 1, 1, 4 });
			break;
		case 124:
			resp[0] = retSpinnerResp(spnrScaleX, new int[] { 0, 1, 2 },
					new int[] { 2, 2, 4 });
			resp[1] = retSpinnerResp(spnrScaleY, new int[] { 0, 1, 2 },
					new int[] { 2, 2, 4 });
			resp[2] = retSpinnerResp(spnrKinkX, new int[] { 0, 1, 2 },
					new int[] { 3, 3, 4 });
			resp[3] = retSpinnerResp(spnrKinkY, new int[] { 0, 1, 2 },
					new int[] { 3, 3, 4 });
			break;
		case 126:
			resp[0] = retSpinnerResp(spnrScaleX, xFirst ? new int[] { 0, 1, 2 }
					: new int[] { 1, 0, 2 }, xFirst ? new int[] { 2, 2, 4 }
					: new int[] { 1, 2, 4 });
			resp[1] = retSpinnerResp(spnrScaleY, xFirst ? new int[] { 1, 0, 2 }
					: new int[] { 0, 1, 2 }, xFirst ? new int[] { 1, 2, 4 }
					: new int[] { 2, 2, 4 });
			resp[2] = retSpinnerResp(spnrKinkX, new int[] { 0, 1, 2 },
					new int[] { 3, 3, 4 });
			resp[3] = retSpinnerResp(spnrKinkY, new int[] { 0, 1, 2 },
					new int[] { 3, 3, 4 });
			break;
		case 127:
			resp[0] = retSpinnerResp(spnrScaleX, new int[] { 0, 1, 2 },
					new int[] { 2, 2, 4 });
			resp[1] = retSpinnerResp(spnrScaleY, new int[] { 0, 1, 2 },
					new int[] { 2, 2, 4 });
			resp[2] = retSpinnerResp(spnrKinkX, xFirst ? new int[] { 0, 1, 2 }
					: new int[] { 2, 0, 1 }, new int[] { 3, 3, 4 });
			resp[3] = retSpinnerResp(spnrKinkY, xFirst ? new int[] { 2, 0, 1 }
					: new int[] { 0, 1, 2 }, new int[] { 3, 3, 4 });
			break;
		case 128:
			resp[0] = retSpinnerResp(spnrScaleX, new int[] { 1, 0, 2 },
					new int[] { 1, 2, 4 });
			resp[1] = retSpinnerResp(spnrScaleY, new int[] { 1, 0, 2 },
					new int[] { 1, 2, 4 });
			resp[2] = retSpinnerResp(spnrKinkX, new int[] { 2, 0, 1 },
					new int[] { 1, 2, 4 });
			resp[3] = retSpinnerResp(spnrKinkY, new int[] { 2, 0, 1 },
					new int[] { 1, 2, 4 });
			break;
		}

		// All rows are hidden first, so only rows with a problem are shown again below.
		for (int i = 0; i < txtVwRespArr.length; i++)
			txtVwRespArr[i].setVisibility(View.GONE);
		// The kink flags decide both which kinks are drawn after success and whether a "Not
		// Applicable" choice gets the stronger kinkError text.
		boolean[] kink = returnKink(xFirst);
		respLayout.setBackgroundColor(ctx.getResources().getColor(
				R.color.l15_incorrectcolor));
		// Every spinner must return 0; on screens 113 and 114 the kink results are forced to 0, so
		// only the two scales count.
		if (resp[0] == 0 && resp[0] == resp[1] && resp[2] == 0
				&& resp[2] == resp[3]) { // If everything correct
			txtVwRespArr[0].setVisibility(View.VISIBLE);
			txtVwRespArr[0].setText(scaleMsgs[4]);
			View view = findViewById(R.id.respLayout);
			ViewHelper.setViewBackgroundFromResource(ctx,
					R.color.l15_correctcolor, view);
			isCorrectScale = true;
			// -------------REMOVE TEXTS AND CREATE NEW ONES BASED ON AXES AND
			// SCALES
			// SELECTED
			insertText(graphLayout, returnGraphAxisTxt(xFirst), false, false);
			// -------------CREATE KINKS ACCORDING TO OPTIONS SELECTED
			if (kink[0])
				insertKink(graphArea, true, 1, false);
			if (kink[1])
				insertKink(graphArea, false, 2, false);
			AnimResourceUtil.transFadeView(imgVwDone, 1, 0, 0, 0, 0, 100, 300,
					0, false);
		} else {
			// Per-spinner messages are built only when every spinner has a value; if any is still
			// untouched (code 4), a single prompt replaces them.
			if (resp[0] != 4 && resp[1] != 4 && resp[2] != 4 && resp[3] != 4) {
				for (int i = 0; i < txtVwRespArr.length; i++) {
					if (resp[i] != 0) {
						// Code 3 switches to the short axis-name prefix. Example: kinkX with code
						// 3 gives "X-axis " + "kink is not required"; scaleX with code 1 gives
						// "The value of the X-axis scale " + "is too large. ...".
						String errMsg = resp[i] == 3 ? axisErrMsgs[i + 2]
								: axisErrMsgs[i];
						errMsg += i < 2 ? scaleMsgs[resp[i] - 1]
								: scaleMsgsAlt[resp[i] - 1];
						txtVwRespArr[i].setVisibility(View.VISIBLE);
						txtVwRespArr[i].setText(errMsg);
						ResourceUtil.setBackgroundCompat(
								spinnerArr[i],
								new BitmapDrawable(ctx.getResources(),
										ResourceUtil
												.getPngBitmap("t1_20_07")));
					}
				}
				// After the placeholder is removed, position 0 of a kink spinner is "Not
				// Applicable", so choosing it where a kink is needed overwrites that row's text
				// with the missing-kink message.
				if (kink[0] && spnrKinkX.getSelectedItemPosition() == 0)
					txtVwRespArr[2].setText(kinkError[0]);
				if (kink[1] && spnrKinkY.getSelectedItemPosition() == 0)
					txtVwRespArr[3].setText(kinkError[1]);
			} else {
				// At least one spinner is untouched, so a single general prompt is shown.
				txtVwRespArr[0].setVisibility(View.VISIBLE);
				txtVwRespArr[0].setText(scaleMsgs[3]);
			}
		}
		AnimResourceUtil.transFadeView(bottomPanel, 0, 1, 0, 150, 0, 0, 300, 0,
				false);
	}

	/**
	 * Compares the plotted vertices with the answer points. Returns 0 when nothing is plotted, 1
	 * when the count differs from ans.length, and otherwise 5 or 2 depending on whether every
	 * vertex lies on some answer point. Because a new vertex is never created on an existing one,
	 * a full match means each answer point is plotted exactly once.
	 */
	private int evaluateVertex(int[][] ans, int incorrectColor) { // eval for
																	// vertex
		if (pointsArr.size() == 0)
			return 0;
		if (pointsArr.size() != ans.length)
			return 1;
		int matchAccurate = 0;

		// Vertices that match no answer point are recoloured with incorrectColor, looked up by
		// their pointsArr key, which is also their view id.
		for (int j = 0; j < pointsArr.size(); j++) {
			int k = 0;
			for (; k < ans.length; k++)
				if (ans[k][0] == pointsArr.get(pointsArr.keyAt(j))[0]
						&& ans[k][1] == pointsArr.get(pointsArr.keyAt(j))[1]) {
					matchAccurate++;
					break;
				}
			if (k == ans.length) {
				((DrawCircle) findViewById(pointsArr.keyAt(j)))
						.setColors(incorrectColor);
			}
		}
		// Example with five answer points: five plotted and four matching gives 2; five matching
		// gives 5.
		return (matchAccurate == ans.length ? 5 : 2);
	}

	// generate Answer in App & create screenshot
	private void generateAns() {
		// The user's own drawing is hidden just for the snapshot and shown again straight after,
		// so the answer image holds only the grid and labels.
		dispHideViewForAns(View.INVISIBLE);
		mathUtilObj.createSnapShot(graphArea,
				(ImageView) findViewById(R.id.ivGraphShowAns));
		dispHideViewForAns(View.VISIBLE);
		RelativeLayout ansContainer = (RelativeLayout) findViewById(R.id.ansGraphLayout);
		mathUtilObj.createSnapShot(findViewById(R.id.tableLayout),
				(ImageView) findViewById(R.id.imageViewAnsTable));
		// Generate Answer points for current question
		int[][] ansArr = retAnsArray(true);
		boolean[] kinkArr = returnKink(true);
		if (kinkArr[0])
			insertKink(ansContainer, true, 1, true);
		if (kinkArr[1])
			insertKink(ansContainer, false, 2, true);
		insertText(ansContainer, returnGraphAxisTxt(true), false, true);

		// One line per consecutive pair of answer rows, matching the segments evaluateLine()
		// expects.
		for (int j = 0; j < ansArr.length - 1; j++)
			canvasObj.createLine(ctx, lineLayoutAns, new int[][] {
					ansArr[j], ansArr[j + 1] }, lineColor, ResourceUtil.getDpAsPixelX(2));
		for (int j = 0; j < ansArr.length; j++)
			canvasObj.createVertex(ctx, lineLayoutAns, -1, lineColor,
					ansArr[j], VERTEX_RADIUS);
		// Must run after the answer points are known, because it labels each point with the same
		// row of tableContent.
		insertCoordsTxt(ansArr);
	}

	// initialize the screen, create Spinner adapter, get required values
	private void initAxesVals() {
		int spnrPos = spinnerAxes1.getSelectedItemPosition();
		// Each initSpinner() call attaches a fresh SpinnerTouchListener, so each of these spinners
		// drops its placeholder on its first touch.
		adapterScaleX = new ArrayAdapter<String>(ctx,
				R.layout.graph_spinner_layout, spnrPos == 0 ? listScaleX
						: listScaleY);
		initSpinner(spnrScaleX, adapterScaleX);
		adapterScaleY = new ArrayAdapter<String>(ctx,
				R.layout.graph_spinner_layout, spnrPos == 0 ? listScaleY
						: listScaleX);
		initSpinner(spnrScaleY, adapterScaleY);
		adapterKinkX = new ArrayAdapter<String>(ctx,
				R.layout.graph_spinner_layout,
				spnrPos == 0 ? listKinkX : listKinkY);
		initSpinner(spnrKinkX, adapterKinkX);
		adapterKinkY = new ArrayAdapter<String>(ctx,
				R.layout.graph_spinner_layout,
				spnrPos == 0 ? listKinkY : listKinkX);
		initSpinner(spnrKinkY, adapterKinkY);

		txtVwUnitX.setText(spnrPos == 0 ? axesVals[0] : axesVals[1]);
		txtVwUnitY.setText(spnrPos == 0 ? axesVals[1] : axesVals[0]);

		// Per-screen horizontal nudges for the vertical-axis unit label, chosen by axis
		// orientation; the 40dp added afterwards applies to every screen.
		switch (screenNo) {
		case 113:
			txtVwUnitY.setX(spnrPos == 0 ? ResourceUtil.getDpAsPixelX(-10)
					: ResourceUtil.getDpAsPixelX(10));
			break;
		case 114:
			txtVwUnitY.setX(spnrPos == 0 ? ResourceUtil.getDpAsPixelX(-48)
					: ResourceUtil.getDpAsPixelX(-28));
			break;
		case 121:
			txtVwUnitY.setX(spnrPos == 0 ? ResourceUtil.getDpAsPixelX(10)
					: ResourceUtil.getDpAsPixelX(-6));
			break;
		case 122:
			txtVwUnitY.setX(spnrPos == 0 ? ResourceUtil.getDpAsPixelX(-24)
					: ResourceUtil.getDpAsPixelX(-48));
			break;
		case 123:
			txtVwUnitY.setX(spnrPos == 0 ? ResourceUtil.getDpAsPixelX(-6)
					: ResourceUtil.getDpAsPixelX(-32));
			break;
		case 124:
			txtVwUnitY.setX(spnrPos == 0 ? ResourceUtil.getDpAsPixelX(-36)
					: ResourceUtil.getDpAsPixelX(32));
			break;
		case 125:
			txtVwUnitY.setX(spnrPos == 0 ? 0
					: ResourceUtil.getDpAsPixelX(-8));
			break;
		case 126:
			txtVwUnitY.setX(ResourceUtil.getDpAsPixelX(spnrPos == 0 ? -12 : 18));
			break;
		case 127:
			txtVwUnitY.setX(spnrPos == 0 ? 0
					: ResourceUtil.getDpAsPixelX(32));
			break;
		case 128:
			txtVwUnitY.setX(spnrPos == 0 ? ResourceUtil.getDpAsPixelX(-8)
					: ResourceUtil.getDpAsPixelX(32));
			break;
		}
		txtVwUnitY.setX(txtVwUnitY.getX() + ResourceUtil.getDpAsPixelX(40));
	}

	// initialize question values
	private void initValues(boolean fillTable) {
		// Six table rows of two cells; row 6 is hidden by default and made visible only by the
		// six-point screens.
		int[][] tableTxtId = {
				{ R.id.textViewTable21, R.id.textViewTable22 },
				{ R.id.textViewTable31, R.id.textViewTable32 },
				{ R.id.textViewTable41, R.id.textViewTable42 },
				{ R.id.textViewTable51, R.id.textViewTable52 },
				{ R.id.textViewTable61, R.id.textViewTable62 },
				{ R.id.textViewTable71, R.id.textViewTable72 } };
		TextView[][] ansTxtArr = new TextView[tableTxtId.length][2];
		TextView scaleXVal = (TextView) findViewById(R.id.textViewAnsUnitX);
		TextView scaleYVal = (TextView) findViewById(R.id.textViewAnsUnitY);
		String stepText = "Step 2: Set the scale and kink";
		String tableTitle = "";
		String[][] scaleVal = null, kinkVal = null;
		String[] axisNames = null;
		// axesVals is reassigned by the matching case and then read by initAxesVals() for the unit
		// labels.
		axesVals = null;

		// Make the row6 in table invisible for all screen where
		// only 5 points are require to be plotted.
		findViewById(R.id.layoutRow6).setVisibility(View.GONE);

		// initialize ArrayList & Arrays for storing the graph values
		// according to the question number
		listScaleX = new ArrayList<String>();
		listScaleY = new ArrayList<String>();
		listKinkX = new ArrayList<String>();
		listKinkY = new ArrayList<String>();

		switch (screenNo) {
		case 121:
			axisNames = new String[] { "Time\n(in seconds)", "Speed\n(m/s)" };
			axesVals = new String[] { "Time (in seconds)", "Speed (m/s)" };
			// Five-point screens pad the sixth row with "-1"; the row is hidden, and
			// insertCoordsTxt() reads only as many rows as there are answer points.
			tableContent = new String[][] { { "10", "20" }, { "12", "15" },
					{ "14", "10" }, { "16", "5" }, { "18", "0" },
					{ "-1", "-1" } };
			scaleVal = new String[][] {
					{ "Select your answer", "1 second", "2 seconds",
							"10 seconds" },
					{ "Select your answer", "1 m/s", "5 m/s", "10 m/s" } };
			kinkVal = new String[][] { { "Select your answer", "Not Applicable", "5",
					"10" }, { "Select your answer", "Not Applicable", "5", "10" } };
			tableTitle = "Speed of a car that is slowing down";
			maxRow = 5;
			scaleYVal.setX(ResourceUtil.getDpAsPixelX(150));
			break;
		case 122:
			axisNames = new String[] { "Space available\n(in sq. feet)",
					"House rent\n(in Rs.)" };
			axesVals = new String[] { "Space available (in sq. feet)",
					"House rent (in Rs.)" };
			tableTitle = "House rent for different floor areas";
			tableContent = new String[][] { { "1000", "15000" },
					{ "1250", "18750" }, { "1500", "22500" },
					{ "1750", "26250" }, { "2000", "30000" }, { "-1", "-1" } };
			scaleVal = new String[][] {
					{ "Select your answer", "250 sq. feet", "500 sq. feet",
							"1000 sq. feet" },
					{ "Select your answer", "250 Rupees", "3750 Rupees",
							"10000 Rupees" } };
			kinkVal = new String[][] { { "Select your answer", "Not Applicable", "100", "1000" },
					{ "Select your answer", "Not Applicable", "5000", "15000" } };
			maxRow = 5;
			scaleYVal.setX(ResourceUtil.getDpAsPixelX(124));
			break;
		case 123:
			findViewById(R.id.layoutRow6).setVisibility(View.VISIBLE);
			axisNames = new String[] { "Principal\n(in Rupees)",
					"Simple Interest" };
			axesVals = new String[] { "Principal (in Rupees)",
					"Simple Interest" };
			tableTitle = "Simple interest earned on varying principals";
			tableContent = new String[][] {
					{ "20000", "1500" },
					{ "25000", "2000" },
					{ "30000", "2500" },
					{ "35000", "3000" },
					{ "40000", "3500" },
					{ "45000", "4000" }
					};
			scaleVal = new String[][] {
					{ "Select your answer", "5000 Rupees", "10000 Rupees",
							"20000 Rupees" },
					{ "Select your answer", "500 Rupees", "1000 Rupees",
							"1500 Rupees" } };
			kinkVal = new String[][] { { "Select your answer", "Not Applicable", "20000",
					"25000" }, { "Select your answer", "Not Applicable", "1500", "2500" } };
			maxRow = 6;
			scaleYVal.setX(ResourceUtil.getDpAsPixelX(90));
			break;
		case 124:
			findViewById(R.id.layoutRow6).setVisibility(View.VISIBLE);
			axisNames = new String[] { "Year", "No. of people\n(in Millions)" };
			axesVals = new String[] { "Year", "No. of people (in millions)" };
			tableTitle = "Population of a coastal town";
			tableContent = new String[][] { { "2009", "2.5" }, { "2010", "2" },
					{ "2011", "4" }, { "2012", "1.5" }, { "2013", "3" },
					{ "2014", "3.5" } };
			scaleVal = new String[][] {
					{ "Select your answer", "1 year", "2 years", "5 years" },
					{ "Select your answer", "0.5 million", "1 million",
							"1.5 million" } };
			kinkVal = new String[][] { { "Select your answer", "Not Applicable", "2005", "2008" },
					{ "Select your answer", "Not Applicable", "2", "2.5" } };
			maxRow = 6;
			scaleYVal.setX(ResourceUtil.getDpAsPixelX(100));
			break;
		case 125:
			findViewById(R.id.layoutRow6).setVisibility(View.VISIBLE);
			axisNames = new String[] { "Age\n(in years)", "Number of Kids" };
			axesVals = new String[] { "Age (in years)", "Number of Kids" };
			tableTitle = "School children who opted for sitar classes";
			tableContent = new String[][] { { "6", "280" }, { "7", "310" },
					{ "8", "290" }, { "9", "310" }, { "10", "260" },
					{ "11", "300" } };
			scaleVal = new String[][] {
					{ "Select your answer", "1 year", "2 years", "6 years" },
					{ "Select your answer", "10 kids", "250 kids", "260 kids" } };
			kinkVal = new String[][] { { "Select your answer", "Not Applicable", "6", "7" },
					{ "Select your answer", "Not Applicable", "260", "300" } };
			maxRow = 6;
			scaleYVal.setX(ResourceUtil.getDpAsPixelX(132));
			break;
		case 126:
			findViewById(R.id.layoutRow6).setVisibility(View.VISIBLE);
			axisNames = new String[] { "Month", "Rainfall\n(in mm)" };
			axesVals = new String[] { "Month", "Rainfall (in mm)" };
			tableTitle = "Average monthly rainfall in delhi";
			tableContent = new String[][] { { "May", "90" }, { "Jun", "60" },
					{ "July", "210" }, { "Aug", "120" }, { "Sept", "150" },
					{ "Oct", "30" } };
			scaleVal = new String[][] {
					{ "Select your answer", "1 month", "2 months", "3 months" },
					{ "Select your answer", "20 mm", "30 mm", "60 mm" } };
			kinkVal = new String[][] { { "Select your answer", "Not Applicable", "Jun", "Aug" },
					{ "Select your answer", "Not Applicable", "50", "60" } };
			maxRow = 6;
			scaleYVal.setX(ResourceUtil.getDpAsPixelX(136));
			break;
		case 127:
			findViewById(R.id.layoutRow6).setVisibility(View.VISIBLE);
			axisNames = new String[] { "Year", "Sales\n(in lakhs)" };
			axesVals = new String[] { "Year", "Sales (in lakhs)" };
			tableTitle = "Yearly sales figures of a restaurant";
			tableContent = new String[][] { { "2007", "27" }, { "2008", "28" },
					{ "2009", "25" }, { "2010", "26" }, { "2011", "29" },
					{ "2012", "30" } };
			scaleVal = new String[][] {
					{ "Select your answer", "1 year", "2 years", "3 years" },
					{ "Select your answer", "1 lakh", "2 lakhs", "3 lakhs" } };
			kinkVal = new String[][] { { "Select your answer", "Not Applicable", "2005", "2010" },
					{ "Select your answer", "Not Applicable", "20", "25" } };
			maxRow = 6;
			scaleYVal.setX(ResourceUtil.getDpAsPixelX(138));
			break;
		case 128:
			findViewById(R.id.layoutRow6).setVisibility(View.VISIBLE);
			axisNames = new String[] { "Time",
					"Temperature\n(in \u00B0" + "C)" };
			axesVals = new String[] { "Time", "Temperature (in \u00B0" + "C)" };
			tableTitle = "Temperatures recorded on a December day in Delhi";
			tableContent = new String[][] { { "5 AM", "16" + '\u00B0' + "C" },
					{ "7 AM", "18" + '\u00B0' + "C" },
					{ "9 AM", "22" + '\u00B0' + "C" },
					{ "1 PM", "26" + '\u00B0' + "C" },
					{ "3 PM", "26" + '\u00B0' + "C" },
					{ "5 PM", "20" + '\u00B0' + "C" } };
			scaleVal = new String[][] {
					{ "Select your answer", "1 hour", "2 hours", "4 hours" },
					{ "Select your answer", "1" + '\u00B0' + "C",
							"2" + '\u00B0' + "C", "4" + '\u00B0' + "C" } };
			kinkVal = new String[][] { { "Select your answer", "Not Applicable", "12 AM", "5 AM" },
					{ "Select your answer", "Not Applicable", "15" + '\u00B0' + "C",
							"16" + '\u00B0' + "C" } };
			maxRow = 6;
			scaleYVal.setX(ResourceUtil.getDpAsPixelX(124));
			break;
		case 113:
			axisNames = new String[] {
					"Milk\n(in litres)",
					"Price\n(in Rupees)" };
			axesVals = new String[] {
					"Milk (in litres)",
					"Price (in Rupees)" };
			tableContent = new String[][] { { "1", "25" }, { "2", "50" },
					{ "3", "75" }, { "4", "100" }, { "5", "125" },
					{ "-1", "-1" } };
			scaleVal = new String[][] {
					{ "Select your answer", "1/2 litre", "1 litre", "2 litres" },
					{ "Select your answer", "5 Rupees", "10 Rupees",
							"25 Rupees" } };
			kinkVal = new String[][] { { "Select your answer", "Not Applicable", "1", "2" },
					{ "Select your answer", "Not Applicable", "10", "20" } };
			tableTitle = "Quantity of milk and its price";
			stepText = "Step 2: Set the scale";
			maxRow = 5;
			scaleYVal.setX(ResourceUtil.getDpAsPixelX(136));
			break;
		case 114:
			axisNames = new String[] {
					"Operation time\n"
							+ "(in hours)",
					"Electricity\n"
							+ "consumed (in kWh)" };
			axesVals = new String[] {
					"Operation time "
							+ "(in hours)",
					"Electricity consumed"
							+ " (in kWh)" };
			tableContent = new String[][] { { "1", "60" }, { "2", "120" },
					{ "3", "180" }, { "4", "240" }, { "5", "300" },
					{ "-1", "-1" } };
			scaleVal = new String[][] {
					{ "Select your answer", "1/2 hour", "1 hour", "2 hours" },
					{ "Select your answer", "20 kWh", "30 kWh", "60 kWh" } };
			kinkVal = new String[][] { { "Select your answer", "Not Applicable", "1", "2" },
					{ "Select your answer", "Not Applicable", "20", "60" } };
			tableTitle = "Electricity consumed by a machine during first 5 hours of its operation";
			stepText = "Step 2: Set the scale";
			maxRow = 5;
			scaleYVal.setX(ResourceUtil.getDpAsPixelX(100));
			break;
		}

		// Each case sets an absolute X, and the common 150dp shift is applied once here after the
		// switch.
		scaleYVal.setX(scaleYVal.getX() - ResourceUtil.getDpAsPixelX(150));

		// Table cells are filled only on first load; a full reset keeps the same question, so the
		// texts do not change.
		if (fillTable) {
			for (int i = 0; i < tableTxtId.length; i++)
				for (int j = 0; j < 2; j++) {
					ansTxtArr[i][j] = (TextView) findViewById(tableTxtId[i][j]);
					ansTxtArr[i][j].setText(String.valueOf(tableContent[i][j]));
				}
			((TextView) findViewById(R.id.textViewInst4)).setText(stepText);
			((TextView) findViewById(R.id.textViewTableTitle))
					.setText(tableTitle);
			((TextView) findViewById(R.id.textViewTable11))
					.setText(axisNames[0]);
			((TextView) findViewById(R.id.textViewTable12))
					.setText(axisNames[1]);
			((TextView) findViewById(R.id.textViewInst3)).setText(screenNo == 114
					|| screenNo == 122 ? axisNames[0] : axesVals[0]);
			((TextView) findViewById(R.id.textViewInst6)).setText(screenNo == 122
					|| screenNo == 124 ? axisNames[1] : axesVals[1]);

			// Fill answer values for scale and kink
			scaleXVal.setText(axesVals[0]);
			scaleYVal.setText(axesVals[1]);
		}
		// based on the question number, add option values for scale and kink
		for (int i = 0; i < scaleVal[0].length; i++) {
			// Each option array has four entries, "Select your answer" first, so every list starts
			// with the placeholder that SpinnerTouchListener later removes.
			listScaleX.add(scaleVal[0][i]);
			listScaleY.add(scaleVal[1][i]);
			listKinkX.add(kinkVal[0][i]);
			listKinkY.add(kinkVal[1][i]);
		}
		// kink options are hidden on scale-only screens
		if (screenNo == 113 || screenNo == 114)
			ViewHelper.setChildVisibility(this, R.id.layoutKinkX, View.INVISIBLE,
					R.id.layoutKinkY, View.INVISIBLE);
	}

	/**
	 * Builds "(x, y)" texts from tableContent rows paired by index with answer rows, so both must
	 * list the points in the same order.
	 */
	private void insertCoordsTxt(int[][] ansArr) {
		String[] txtArr = new String[ansArr.length];
		for (int i = 0; i < ansArr.length; i++)
			txtArr[i] = "("
					+ tableContent[i][0]
					+ ", "
					+ tableContent[i][1] + ")";

		canvasObj.createText(ctx, lineLayoutAns,
				returnAnsTxtCoords(ansArr), txtArr, 255);
	}

	// creates Kinks
	private void insertKink(RelativeLayout parentView, boolean scaleX,
			int kinkId, boolean isAnswer) {
			// Adds one kink image beside the canvas's bottom-left corner. scaleX chooses the
			// horizontal (49x18 dp) or vertical (18x49 dp) image and size, and isAnswer chooses
			// the answer-panel bitmap and offsets.
			ImageView kinkImgView = new ImageView(ctx);
			ResourceUtil.setBackgroundCompat(kinkImgView, isAnswer ?
					new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap(scaleX ? "t1_20_13" : "t1_20_13a"))
					: new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap(scaleX ? "t1_20_01" : "t1_20_01a")));

			int[] d = scaleX ? new int[]{ResourceUtil.getDpAsPixelX(49), ResourceUtil.getDpAsPixelX(18)} : new int[]{ResourceUtil.getDpAsPixelX(18), ResourceUtil.getDpAsPixelX(49)};
			parentView.addView(kinkImgView, new RelativeLayout.LayoutParams(d[0], d[1]));

			// Positions are taken from canvasLayout's X, Y and height, so the canvas must already
			// be laid out; the kink sits just below its bottom edge for the horizontal axis and
			// just left of its lower end for the vertical axis.
			if (isAnswer) {
				kinkImgView.setX(scaleX ? canvasLayout.getX() + ResourceUtil.getDpAsPixelX(4) :
								 		  canvasLayout.getX() - ResourceUtil.getDpAsPixelX(6));
				kinkImgView.setY(scaleX ? canvasLayout.getY() + canvasLayout.getHeight() + ResourceUtil.getDpAsPixelX(4) :
										  canvasLayout.getY() + canvasLayout.getHeight() - ResourceUtil.getDpAsPixelX(39));
			} else {
				kinkImgView.setX(scaleX ? canvasLayout.getX() + 1 :
										  canvasLayout.getX() - ResourceUtil.getDpAsPixelX(9));
				kinkImgView.setY(scaleX ? canvasLayout.getY() + canvasLayout.getHeight() - ResourceUtil.getDpAsPixelX(9) :
										  canvasLayout.getY() + canvasLayout.getHeight() - ResourceUtil.getDpAsPixelX(49));
			}
			// kinkId 1 gives view id 2011 and kinkId 2 gives 2012; dispHideViewForAns() and a full
			// reset find the kinks by these ids.
			kinkImgView.setId(kinkId + 2010);
	}

	// creates the axis value labels of the graph
	private void insertText(RelativeLayout parentLayout, String[][] initGraphVal,
			boolean addArrow, boolean screenShot) {
		// Draws the two sets of axis labels from initGraphVal, where row 0 is for the horizontal
		// axis and row 1 for the vertical axis. screenShot adds 12dp of vertical padding for the
		// answer panel. Old label views with ids 2001 and 2002 are removed before the new ones get
		// those ids.
		if (addArrow) {
			ImageView arrow1 = (ImageView) findViewById(R.id.imageViewArrow1);
			arrow1.setX(ResourceUtil.getDpAsPixelX(45));
			arrow1.setY(0);

			ImageView arrow2 = (ImageView) findViewById(R.id.imageViewArrow2);
			arrow2.setX(ResourceUtil.getDpAsPixelX(466));
			arrow2.setY(ResourceUtil.getDpAsPixelX(418));
			arrow2.setRotation(90);

			int lineColor = ctx.getResources().getColor(R.color.gridline_color);
			canvasObj.createLine(ctx, graphArea, mathUtilObj.returnIntArr(
					new int[][] { { 51, 24 }, { 51, 4 } }), lineColor, 1).setAlpha(0.4f);
			canvasObj.createLine(ctx, graphArea, mathUtilObj.returnIntArr(
					new int[][] { { 453, 424 }, { 473, 424 } }), lineColor, 1)
					.setAlpha(0.4f);
		}
		// xLabel holds the nine labels stacked down the vertical axis (eight values and "0") and
		// yLabel the eight labels spread along the horizontal axis.
		String[] xLabel = new String[9], yLabel = new String[8];
		Integer[][] xPos = new Integer[9][2];
		Integer[][] yPos = new Integer[yLabel.length][2];
		int[] textArrX1 = mathUtilObj.returnIntArr(new int[] { 16, 20, 24, 28,
				32 });
		int[] corrArrX1 = mathUtilObj.returnIntArr(new int[] { 24, 18, 12, 6,
				0 });
		int ySpacePadd = screenShot ? ResourceUtil.getDpAsPixelX(12) : 0;
		int i = 0;
		// Label lengths must be 1 to 5 characters, because textArrX1 and corrArrX1 are indexed by
		// length - 1.
		for (; i < xLabel.length - 1; i++) {
			// Reverses the vertical values so the largest sits at the top. Example: with
			// placeholders "1".."8", i = 0 gets "8" at 32dp and i = 7 gets "1" seven blocks lower.
			xLabel[i] = initGraphVal[1][initGraphVal[0].length - 1 - i];
			// Longer labels get a smaller X from corrArrX1, so their right edges line up beside
			// the axis.
			xPos[i][0] = corrArrX1[xLabel[i].length() - 1];
			xPos[i][1] = i * BLOCK_SIZE + ResourceUtil.getDpAsPixelX(32)
					+ ySpacePadd;

			yLabel[i] = initGraphVal[0][i];
			// Horizontal labels start two blocks in, shifted left by a length-dependent amount
			// from textArrX1 so that the text centres on its grid line.
			yPos[i][0] = (i + 2) * BLOCK_SIZE
					+ ResourceUtil.getDpAsPixelX(12) - textArrX1[yLabel[i].length() - 1];
			yPos[i][1] = ViewHelper.getDpPlusOffset(446, ySpacePadd);
		}
			// The extra "0" goes below the last vertical label, placed from that label's Y plus
			// one block through ViewHelper.getDpPlusOffset().
			xLabel[i] = "0";
			xPos[i][0] = ResourceUtil.getDpAsPixelX(32);
			xPos[i][1] = ViewHelper.getDpPlusOffset(12, xPos[i - 1][1] + BLOCK_SIZE);

			parentLayout.removeView(findViewById(2001));
			parentLayout.removeView(findViewById(2002));
			canvasObj.createText(ctx, parentLayout, xPos, xLabel, 255).setId(2001);
			canvasObj.createText(ctx, parentLayout, yPos, yLabel, 255).setId(2002);
	}

	/**
	 * fullReset true returns to step one (axis choice) and also clears any plot; false clears only
	 * the user's vertices and lines and re-enables plotting and checking for another attempt.
	 */
	private void resetScreen(boolean fullReset) {
		if (fullReset) {
			graphArea.setAlpha(0.4f);
			contentLayout2.setVisibility(View.INVISIBLE);
			// The partial branch runs first because it re-enables the canvas and the hint; the
			// full branch then turns them off again, so this call must stay before those lines.
			if (lineLayout.getChildCount() != 0
					|| vertexLayout.getChildCount() != 0)
				resetScreen(false);
			isSubmit = false;
			AnimResourceUtil.fadeView(contentLayout1, 0, 1, 300, 0);
			if (imgVwCheck.getVisibility() == View.VISIBLE)
				AnimResourceUtil.fadeView(imgVwCheck, 1, 0, 300, 0);
			// Plotting stays off until the scale is accepted again.
			canvasLayout.setEnabled(false);
			// Arrays.asList gives a fixed-size list whose remove() throws, so it is copied into an
			// ArrayList to let SpinnerTouchListener remove the placeholder; a fresh adapter brings
			// the placeholder back after an earlier removal.
			adapterAxes = new ArrayAdapter<String>(ctx,
					R.layout.graph_spinner_layout, new ArrayList<>(
							Arrays.asList(ctx.getResources().getStringArray(
									R.array.axes_arr))));
			// Rebuilds the scale and kink lists, which earlier placeholder removals shortened,
			// without refilling the table.
			initValues(false);
			initSpinner(spinnerAxes1, adapterAxes);
			initSpinner(spinnerAxes2, adapterAxes);
			imgVwNext.setVisibility(View.INVISIBLE);
			imgVwDone.setVisibility(View.VISIBLE);
			imgVwNext.setEnabled(true);
			imgVwDone.setEnabled(true);
			insertText(graphLayout, initGraphVals, false, false);
			txtVwUnitX.setText("");
			txtVwUnitY.setText("");
			graphArea.removeView(findViewById(2011));
			graphArea.removeView(findViewById(2012));
			bottomPanel.setVisibility(View.INVISIBLE);

			imgvwInfo.setEnabled(false);
			imgvwInfo.setAlpha(DULL_ALPHA);
			ResourceUtil.setBackgroundCompat(imgVwCheck, new BitmapDrawable(
					getResources(), ResourceUtil.getPngBitmap("t1_18_01")));

		} else {
			// Removing the views and clearing the maps together keeps pointsArr and lineArr in
			// step with what is on screen.
			lineLayout.removeAllViews();
			vertexLayout.removeAllViews();
			canvasLayout.setEnabled(true);
			imgVwCheck.setEnabled(true);
			ResourceUtil.setBackgroundCompat(imgVwCheck, new BitmapDrawable(
					getResources(), ResourceUtil.getPngBitmap("t1_18_02")));
			pointsArr.clear();
			lineArr.clear();
			bottomPanel.setVisibility(View.INVISIBLE);
			// Line ids restart at 1000, while vertId keeps counting, so new vertex ids never
			// repeat an old one.
			lineId = 1000;
			selVertId = -1;
			isSubmit = false;
			imgvwInfo.setEnabled(true);
			imgvwInfo.setAlpha(1);
			imgvwSel.setEnabled(false);
			imgvwSel.setAlpha(DULL_ALPHA);
			imgVwCloseResp.setVisibility(View.VISIBLE);
			imgVwCloseResp.setEnabled(true);
		}
	}

	// returns Answer in the form of point array
	private int[][] retAnsArray(boolean isXTrue) { // Returns proper values
													// according to the screen
		int[][] ansArr = null;

		// Returns the answer points in grid-corner pixels, listed in the order they must be
		// joined. isXTrue selects the layout for the axis assignment where it matters; screens
		// 113, 114, 122 and 123 use one layout for both.
		switch (screenNo) {
		case 113:
			ansArr = new int[][] { { BLOCK_SIZE * 1, BLOCK_SIZE * 7 },
					{ BLOCK_SIZE * 2, BLOCK_SIZE * 6 }, { BLOCK_SIZE * 3, BLOCK_SIZE * 5 },
					{ BLOCK_SIZE * 4, BLOCK_SIZE * 4 }, { BLOCK_SIZE * 5, BLOCK_SIZE * 3 } };
			break;
		case 114:
			ansArr = new int[][] { { BLOCK_SIZE * 1, BLOCK_SIZE * 7 },
					{ BLOCK_SIZE * 2, BLOCK_SIZE * 6 }, { BLOCK_SIZE * 3, BLOCK_SIZE * 5 },
					{ BLOCK_SIZE * 4, BLOCK_SIZE * 4 }, { BLOCK_SIZE * 5, BLOCK_SIZE * 3 } };
			break;
		case 121:
			// Example, screen 121: the first point is {BLOCK_SIZE, 4 * BLOCK_SIZE} with xFirst and
			// {0, 3 * BLOCK_SIZE} without.
			if (isXTrue) {
				ansArr = new int[][] { { BLOCK_SIZE * 1, BLOCK_SIZE * 4 },
						{ BLOCK_SIZE * 2, BLOCK_SIZE * 5 }, { BLOCK_SIZE * 3, BLOCK_SIZE * 6 },
						{ BLOCK_SIZE * 4, BLOCK_SIZE * 7 }, { BLOCK_SIZE * 5, BLOCK_SIZE * 8 } };
			} else {
				ansArr = new int[][] { { BLOCK_SIZE * 0, BLOCK_SIZE * 3 },
						{ BLOCK_SIZE * 1, BLOCK_SIZE * 4 }, { BLOCK_SIZE * 2, BLOCK_SIZE * 5 },
						{ BLOCK_SIZE * 3, BLOCK_SIZE * 6 }, { BLOCK_SIZE * 4, BLOCK_SIZE * 7 } };
			}
			break;
		case 122:
			ansArr = new int[][] { { BLOCK_SIZE * 1, BLOCK_SIZE * 7 },
					{ BLOCK_SIZE * 2, BLOCK_SIZE * 6 }, { BLOCK_SIZE * 3, BLOCK_SIZE * 5 },
					{ BLOCK_SIZE * 4, BLOCK_SIZE * 4 }, { BLOCK_SIZE * 5, BLOCK_SIZE * 3 } };
			break;
		case 123:
			ansArr = new int[][] { { BLOCK_SIZE * 1, BLOCK_SIZE * 7 },
					{ BLOCK_SIZE * 2, BLOCK_SIZE * 6 }, { BLOCK_SIZE * 3, BLOCK_SIZE * 5 },
					{ BLOCK_SIZE * 4, BLOCK_SIZE * 4 }, { BLOCK_SIZE * 5, BLOCK_SIZE * 3 },
					{ BLOCK_SIZE * 6, BLOCK_SIZE * 2 } };
			break;
		case 125:
			if (isXTrue) {
				ansArr = new int[][] { { BLOCK_SIZE * 1, BLOCK_SIZE * 5 },
						{ BLOCK_SIZE * 2, BLOCK_SIZE * 2 }, { BLOCK_SIZE * 3, BLOCK_SIZE * 4 },
						{ BLOCK_SIZE * 4, BLOCK_SIZE * 2 }, { BLOCK_SIZE * 5, BLOCK_SIZE * 7 },
						{ BLOCK_SIZE * 6, BLOCK_SIZE * 3 } };
			} else {
				ansArr = new int[][] { { BLOCK_SIZE * 3, BLOCK_SIZE * 7 },
						{ BLOCK_SIZE * 6, BLOCK_SIZE * 6 },
						{ BLOCK_SIZE * 4, BLOCK_SIZE * 5 },
						{ BLOCK_SIZE * 6, BLOCK_SIZE * 4 },
						{ BLOCK_SIZE * 1, BLOCK_SIZE * 3 },
						{ BLOCK_SIZE * 5, BLOCK_SIZE * 2 } };
			}
			break;
		case 124:
			if (isXTrue) {
				ansArr = new int[][] { { BLOCK_SIZE * 1, BLOCK_SIZE * 3 },
						{ BLOCK_SIZE * 2, BLOCK_SIZE * 4 }, { BLOCK_SIZE * 3, 0 },
						{ BLOCK_SIZE * 4, BLOCK_SIZE * 5 },
						{ BLOCK_SIZE * 5, BLOCK_SIZE * 2 }, { BLOCK_SIZE * 6, BLOCK_SIZE * 1 } };
			} else {
				ansArr = new int[][] { { BLOCK_SIZE * 5, BLOCK_SIZE * 7 },
						{ BLOCK_SIZE * 4, BLOCK_SIZE * 6 },
						{ BLOCK_SIZE * 8, BLOCK_SIZE * 5 },
						{ BLOCK_SIZE * 3, BLOCK_SIZE * 4 },
						{ BLOCK_SIZE * 6, BLOCK_SIZE * 3 },
						{ BLOCK_SIZE * 7, BLOCK_SIZE * 2 } };
			}
			// Besides setting the answer, this case adds a vertex to the answer panel each time it
			// runs, including when called from evaluateResponse().
			canvasObj.createVertex(ctx, (RelativeLayout) findViewById(R.id.ansGraphLayout), -1,
					lineColor, mathUtilObj.returnIntArr(new int[] { 201, 40 }), VERTEX_RADIUS);
			break;
		case 126:
			if (isXTrue) {
				ansArr = new int[][] { { BLOCK_SIZE * 1, BLOCK_SIZE * 5 },
						{ BLOCK_SIZE * 2, BLOCK_SIZE * 6 }, { BLOCK_SIZE * 3, BLOCK_SIZE * 1 },
						{ BLOCK_SIZE * 4, BLOCK_SIZE * 4 }, { BLOCK_SIZE * 5, BLOCK_SIZE * 3 },
						{ BLOCK_SIZE * 6, BLOCK_SIZE * 7 } };
			} else {
				ansArr = new int[][] { { BLOCK_SIZE * 3, BLOCK_SIZE * 7 },
						{ BLOCK_SIZE * 2, BLOCK_SIZE * 6 },
						{ BLOCK_SIZE * 7, BLOCK_SIZE * 5 },
						{ BLOCK_SIZE * 4, BLOCK_SIZE * 4 },
						{ BLOCK_SIZE * 5, BLOCK_SIZE * 3 },
						{ BLOCK_SIZE * 1, BLOCK_SIZE * 2 } };
			}
			break;
		case 127:
			if (isXTrue) {
				ansArr = new int[][] { { BLOCK_SIZE * 1, BLOCK_SIZE * 5 },
						{ BLOCK_SIZE * 2, BLOCK_SIZE * 4 }, { BLOCK_SIZE * 3, BLOCK_SIZE * 7 },
						{ BLOCK_SIZE * 4, BLOCK_SIZE * 6 }, { BLOCK_SIZE * 5, BLOCK_SIZE * 3 },
						{ BLOCK_SIZE * 6, BLOCK_SIZE * 2 } };
			} else {
				ansArr = new int[][] { { BLOCK_SIZE * 3, BLOCK_SIZE * 7 },
						{ BLOCK_SIZE * 4, BLOCK_SIZE * 6 }, { BLOCK_SIZE * 1, BLOCK_SIZE * 5 },
						{ BLOCK_SIZE * 2, BLOCK_SIZE * 4 }, { BLOCK_SIZE * 5, BLOCK_SIZE * 3 },
						{ BLOCK_SIZE * 6, BLOCK_SIZE * 2 } };
			}
			break;
		case 128:
			if (isXTrue) {
				ansArr = new int[][] {
						{ BLOCK_SIZE * 1, BLOCK_SIZE * 7 },
						{ BLOCK_SIZE * 2, BLOCK_SIZE * 6 },
						{ BLOCK_SIZE * 3, BLOCK_SIZE * 4 },
						{ BLOCK_SIZE * 5, BLOCK_SIZE * 2 },
						{ BLOCK_SIZE * 6, BLOCK_SIZE * 2 },
						{ BLOCK_SIZE * 7, BLOCK_SIZE * 5 } };
			} else {
				ansArr = new int[][] { { BLOCK_SIZE * 1, BLOCK_SIZE * 7 },
						{ BLOCK_SIZE * 2, BLOCK_SIZE * 6 },
						{ BLOCK_SIZE * 4, BLOCK_SIZE * 5 },
						{ BLOCK_SIZE * 6, BLOCK_SIZE * 3 },
						{ BLOCK_SIZE * 6, BLOCK_SIZE * 2 },
						{ BLOCK_SIZE * 3, BLOCK_SIZE * 1 } };
			}
			break;
		}
		
		// Stays null for a screenNo that has no case here.
		return ansArr;
	}

	// Check if vertex is overlapping with existing vertex
	private int retOverlapVertex(int x, int y) {
		int index = -1;
		for (int i = 0; i < pointsArr.size(); i++) {
			int[] cur = pointsArr.get(pointsArr.keyAt(i));
			if (cur[0] == x && cur[1] == y) {
				index = pointsArr.keyAt(i);
				return index;
			}
		}
		return index;
	}

	// Used by evaluateScaleKink() - to record the response for Spinner Scale
	// and kink options
	private int retSpinnerResp(Spinner spinner, int[] tCorrResp, int[] verResp) {
		// Disables the spinner while its verdict is shown; the close-response branch re-enables
		// all four only when the scale was wrong.
		spinner.setEnabled(false);
		// Four entries mean the placeholder was never removed, since the spinner was never
		// touched, so the "not set" code verResp[2] is returned.
		if (spinner.getCount() > tCorrResp.length)
			return verResp[2];
		if (spinner.getSelectedItemPosition() == tCorrResp[0])
			return 0;
		if (spinner.getSelectedItemPosition() == tCorrResp[1])
			return verResp[0];
		return verResp[1];
	}

	// Returns points for text to create for coordinates at Show Answer
	private Integer[][] returnAnsTxtCoords(int[][] ansArr) {
		// Places each coordinate label 8px right of its answer point and, by default, 28dp below
		// it; on screen 121 the offset is -12dp, which puts labels above the points.
		Integer[][] point = new Integer[ansArr.length][2];
		int verOffset = ResourceUtil.getDpAsPixelX(screenNo == 121 ? -12 : 28);
		for (int i = 0; i < ansArr.length; i++) {
			point[i][0] = ansArr[i][0] + 8;
			point[i][1] = ansArr[i][1] + verOffset;
		}
		// Per-screen adjustments move chosen labels left by verOffset or BLOCK_SIZE and up by one
		// block; the row indexes refer to the xFirst answer order that generateAns() uses.
		switch (screenNo) {
		case 124:
			point[0][0] = point[0][0] - verOffset;
			point[0][1] = point[0][1] - BLOCK_SIZE;
			break;
		case 125:
			point[1][0] = point[1][0] - verOffset;
			point[1][1] = point[1][1] - BLOCK_SIZE;
			point[3][0] = point[3][0] - verOffset;
			point[3][1] = point[3][1] - BLOCK_SIZE;
			break;
		case 126:
			point[0][0] = point[0][0] - BLOCK_SIZE;
			point[0][1] = point[0][1] - BLOCK_SIZE;
			point[2][0] = point[2][0] - verOffset;
			point[2][1] = point[2][1] - BLOCK_SIZE;
			point[3][0] = point[3][0] - BLOCK_SIZE;
			point[4][1] = point[4][1] - BLOCK_SIZE;
			break;
		case 127:
			point[0][0] = point[0][0] - verOffset;
			point[1][1] = point[1][1] - BLOCK_SIZE;
			break;
		case 128:
			point[3][0] = point[3][0] - (BLOCK_SIZE + 12);
			point[3][1] = point[3][1] - BLOCK_SIZE;
			point[4][1] = point[4][1] - BLOCK_SIZE;
			break;
		}
		return point;
	}

	// returns X-Axis and Y-Axis texts for the graphs
	private String[][] returnGraphAxisTxt(boolean scaleX) {
		// Returns the eight real labels per axis for the correct scale: xLabel goes on the
		// horizontal axis when scaleX is true, and the pair is swapped when it is false. Example,
		// screen 113 with scaleX: horizontal "1".."8", vertical "25".."200".
		String[] xLabel = null, yLabel = null;
		switch (screenNo) {
		case 113:
			xLabel = new String[] { "1", "2", "3", "4", "5", "6", "7", "8" };
			yLabel = new String[] { "25", "50", "75", "100", "125", "150", "175", "200" };
			break;
		case 114:
			xLabel = new String[] { "1", "2", "3", "4", "5", "6", "7", "8" };
			yLabel = new String[] { "60", "120", "180", "240", "300", "360", "420", "480" };
			break;
		case 121:
			xLabel = new String[] { "10", "12", "14", "16", "18", "20", "22", "24" };
			yLabel = new String[] { "5", "10", "15", "20", "25", "30", "35", "40" };
			break;
		case 122:
			xLabel = new String[] { "1000", "1250", "1500", "1750", "2000", "2250", "2500", "2750" };
			yLabel = new String[] { "15000", "18750", "22500", "26250", "30000", "33750", "37500", "41250" };
			break;
		case 123:
			xLabel = new String[] { "20000", "25000", "30000", "35000", "40000", "45000", "50000", "55000" };
			yLabel = new String[] { "1500", "2000", "2500", "3000", "3500", "4000", "4500", "5000" };
			break;
		case 124:
			xLabel = new String[] { "2009", "2010", "2011", "2012", "2013", "2014", "2015", "2016" };
			yLabel = new String[] { "0.5", "1.0", "1.5", "2.0", "2.5", "3.0", "3.5", "4.0" };
			break;
		case 125:
			xLabel = new String[] { "6", "7", "8", "9", "10", "11", "12", "13" };
			yLabel = new String[] { "260", "270", "280", "290", "300", "310", "320", "330" };
			break;
		case 126:
			xLabel = new String[] { "May", "Jun", "July", "Aug", "Sept", "Oct", "Nov", "Dec" };
			yLabel = new String[] { "30", "60", "90", "120", "150", "180", "210", "240" };
			break;
		case 127:
			xLabel = new String[] { "2007", "2008", "2009", "2010", "2011", "2012", "2013", "2014" };
			yLabel = new String[] { "25", "26", "27", "28", "29", "30", "31", "32" };
			break;
		case 128:
			xLabel = new String[] { "5am", "7am", "9am", "11am", "1pm",
					"3pm", "5pm", "7pm" };
			yLabel = new String[] { "16", "18", "20", "22", "24", "26", "28", "30" };
			break;
		}
		// Row 0 always feeds the horizontal axis in insertText(), so swapping the rows swaps which
		// quantity each axis shows.
		return scaleX ? new String[][] { xLabel, yLabel }
				: new String[][] { yLabel, xLabel };
	}

	// Info on which axes to create KINK
	private boolean[] returnKink(boolean isXAxis) {
		// Index 0 asks for a kink on the horizontal axis and index 1 on the vertical axis; screens
		// without a case (113, 114, 124, 126) get no kink.
		boolean[] retKink = new boolean[2];
		switch (screenNo) {
		case 121:
			retKink[0] = isXAxis;
			retKink[1] = isXAxis ? false : true;
			break;
		case 122:
		case 123:
		case 125:
		case 128:
			retKink[0] = retKink[1] = true;
			break;
		case 127:
			retKink[0] = isXAxis ? false : true;
			retKink[1] = isXAxis ? true : false;
			break;
		}
		return retKink;
	}

	// ---------HANDLE TOUCH HERE
	class CanvasTouchListener implements OnTouchListener {
		@Override
		public boolean onTouch(View view, MotionEvent event) {

			// Drives plotting. Touch-down either toggles a selection in select mode, starts a line
			// from an existing vertex, or places a new vertex. Move redraws a preview line, and
			// touch-up keeps the line only if it ends on another vertex.
			switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					// Snapping example with BLOCK_SIZE 50px: x = 73 has remainder 23, below 25, so
					// it snaps down to 50; remainders of 25 or more go to
					// ViewHelper.roundUpToBlock().
					startX = (int) event.getX();
					startY = (int) event.getY();

					// snap the touch point to the nearest grid corner
					startX = startX % BLOCK_SIZE < BLOCK_SIZE / 2 ? startX
							- (startX % BLOCK_SIZE) : ViewHelper.roundUpToBlock(startX, BLOCK_SIZE,
							BLOCK_SIZE, startX);
					startY = startY % BLOCK_SIZE < BLOCK_SIZE / 2 ? startY
							- (startY % BLOCK_SIZE) : ViewHelper.roundUpToBlock(startY, BLOCK_SIZE,
							BLOCK_SIZE, startY);

					// Clears the highlight of the previously selected vertex before looking up the
					// new one.
					if (isSelVertex && selVertId != -1) // to remove vertex
														// selection
						((DrawCircle) findViewById(selVertId))
								.setColors(lineColor);
					// In both modes the lookup decides the action: a hit selects or starts a line,
					// a miss deselects or places a vertex.
					selVertId = retOverlapVertex(startX, startY);
					if (isSelVertex) {
						if (selVertId != -1) {
							((DrawCircle) findViewById(selVertId))
									.setColors(vertHlColor);
							imgvwDel.setEnabled(true);
							imgvwDel.setAlpha(1);
						} else {
							isSelVertex = false;
							imgvwSel.setBackgroundColor(Color.parseColor("#4F4F4F"));
							selVertId = -1;
							imgvwDel.setEnabled(false);
							imgvwDel.setAlpha(DULL_ALPHA);
						}
					} else {
						// Reserves a new id for the preview line; endX and endY set to -1 make a
						// touch-up without any move find no vertex, so no line is committed.
						if (selVertId != -1) {
							lineId++;
							isCreateLine = true;
							endX = endY = -1;
						} else {
							// Enforces the per-question cap from initValues(), 5 or 6 points.
							if (pointsArr.size() >= maxRow) {
								String toastMsg = "Only "
										+ maxRow
										+ " points have to be plotted.";
								AppUtils.showToast(ctx, toastMsg, Toast.LENGTH_LONG, true);
							} else {
								canvasObj.createVertex(ctx, vertexLayout,
										vertId, lineColor, new int[] {
												startX + VERTEX_RADIUS,
												startY + VERTEX_RADIUS },
										VERTEX_RADIUS);
								// The circle is drawn centred VERTEX_RADIUS past the snapped
								// corner, while the map stores the corner itself; lines apply the
								// same offset so they meet the circle centres.
								pointsArr.put(vertId++, new int[] { startX,
										startY });
								imgvwSel.setEnabled(true);
								imgvwSel.setAlpha(1);
							}
						}
					}
					break;
				case MotionEvent.ACTION_MOVE:
					// line dragging after creating line starting point by
					// touching a vertex circle
					endX = (int) event.getX();
					endY = (int) event.getY();

					// Moves only draw while a line is being created; otherwise endX and endY are
					// recorded but unused.
					if (isCreateLine) {
						endX = endX % BLOCK_SIZE < BLOCK_SIZE / 2 ? endX
								- (endX % BLOCK_SIZE) : ViewHelper.roundUpToBlock(endX, BLOCK_SIZE,
								BLOCK_SIZE, endX);
						endY = endY % BLOCK_SIZE < BLOCK_SIZE / 2 ? endY
								- (endY % BLOCK_SIZE) : ViewHelper.roundUpToBlock(endY, BLOCK_SIZE,
								BLOCK_SIZE, endY);
						// The preview keeps one id, so removing and recreating it on each move
						// leaves a single line on screen.
						lineLayout.removeView(findViewById(lineId));
						canvasObj.createLine(ctx, lineLayout, lineId,
								new int[][] { { startX + VERTEX_RADIUS, startY + VERTEX_RADIUS },
										{ endX + VERTEX_RADIUS, endY + VERTEX_RADIUS } },
								lineColor, ResourceUtil.getDpAsPixelX(2));
					}
					break;
				case MotionEvent.ACTION_UP:
					// The preview is removed in every case; only a line ending on a different
					// vertex is redrawn and stored.
					if (isCreateLine) {
						lineLayout.removeView(findViewById(lineId));
						// A line that does not end on another existing point is dropped.
						int overlapId = retOverlapVertex(endX, endY);
						if (overlapId != -1 && overlapId != selVertId) {
							canvasObj.createLine(ctx, lineLayout, lineId, new int[][] {
									{ startX + VERTEX_RADIUS, startY + VERTEX_RADIUS },
									{ endX + VERTEX_RADIUS, endY + VERTEX_RADIUS } },
									lineColor, ResourceUtil.getDpAsPixelX(2));
							// lineId is advanced after the store, so a rejected preview also uses
							// up an id; ids only grow, so a stored id is never reused.
							lineArr.put(lineId++, new int[][] { pointsArr.get(selVertId),
									pointsArr.get(overlapId) });
						}
						isCreateLine = false;
					}
			}
			return true;
		}
	}

	// touch handling for the tool buttons and dialogs
	class ToolsTouchListener implements OnTouchListener {
		@Override
		public boolean onTouch(View view, MotionEvent event) {
			// Touch-down gives visual feedback only, except Show Answer, which also builds the
			// answer panel on first use; the actions happen on touch-up.
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				switch (view.getId()) {

					case R.id.imageViewDone:
						ResourceUtil.setBackgroundCompat(imgVwDone, new BitmapDrawable(
								getResources(), ResourceUtil.getPngBitmap("t1_20a_04")));
						break;
					case R.id.imageViewNext:
						ResourceUtil.setBackgroundCompat(imgVwNext, new BitmapDrawable(
								getResources(), ResourceUtil.getPngBitmap("t1_20a_02")));
						break;
					case R.id.textViewCompReset:
						mathUtilObj.fillRoundRectBgColor(txtVwCompReset, highltColor,
								4f);
						break;
					case R.id.textViewPartReset:
						mathUtilObj.fillRoundRectBgColor(txtVwPartReset, highltColor,
								4f);
						break;
					case R.id.imageViewCheck:
						ResourceUtil.setBackgroundCompat(imgVwCheck, new BitmapDrawable(
								getResources(), ResourceUtil.getPngBitmap("t1_18_03")));
						break;
					case R.id.textViewReset:
						mathUtilObj.fillRoundRectStroked(txtVwReset, 0, highltColor, 2,
								16f);
						break;
					case R.id.textViewShowAns:
						mathUtilObj.fillRoundRectStroked(txtVwShowAns, 0, highltColor, 2,
								16f);
						if (lineLayoutAns.getChildCount() == 0)
							generateAns();
						break;
					case R.id.imageViewCloseAns:
						ResourceUtil.setBackgroundCompat(imgvwCloseAns, new BitmapDrawable(
								getResources(), ResourceUtil.getPngBitmap("t1_18_07")));
						break;
					case R.id.imageViewCloseResp:
						ResourceUtil.setBackgroundCompat(imgVwCloseResp, new BitmapDrawable(
								getResources(), ResourceUtil.getPngBitmap("t1_20_12")));
						break;
					case R.id.imageViewCloseDialog:
						ResourceUtil.setBackgroundCompat(imgVwCloseDialog, new BitmapDrawable(
								getResources(), ResourceUtil.getPngBitmap("t1_18_07")));
						break;
					case R.id.showAnsLayout:
					case R.id.overlayLayout:
						break;
					// Buttons without their own case, such as select, delete and hint, get a plain
					// background colour while pressed.
					default:
						view.setBackgroundColor(Color.parseColor("#29B6F6"));
						break;
				}
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				switch (view.getId()) {
					case R.id.imageViewSel:
						// Select mode stays on until a touch-down on an empty grid spot or a
						// delete turns it off.
						isSelVertex = true;
						imgvwSel.setBackgroundColor(Color.parseColor("#8A8A8A"));
						break;
					case R.id.imageViewDel:
						isSelVertex = false;
						imgvwDel.setBackgroundColor(Color.parseColor("#4F4F4F"));
						int[] coords;
						// Without a selected vertex, delete only leaves select mode.
						if (selVertId != -1) {
							coords = pointsArr.get(selVertId);
							vertexLayout.removeView(findViewById(selVertId));
							pointsArr.remove(selVertId);
						} else
							break;

						// Any line with an endpoint at the deleted vertex's corner is removed from
						// lineArr and the canvas; i is stepped back because removal moves the
						// later entries down one place.
						for (int i = 0; i < lineArr.size(); i++) {
							int key = lineArr.keyAt(i);
							int[][] temp = lineArr.get(key);
							if ((temp[0][0] == coords[0] && temp[0][1] == coords[1])
									|| (temp[1][0] == coords[0] && temp[1][1] == coords[1])) {
								lineArr.remove(key);
								i--;
								lineLayout.removeView(findViewById(key));
							}
						}
						imgvwSel.setBackgroundColor(Color.parseColor("#4F4F4F"));
						selVertId = -1;
						// The select tool turns off only when no vertex is left.
						if (pointsArr.size() == 0) {
							imgvwSel.setEnabled(false);
							imgvwSel.setAlpha(DULL_ALPHA);
						}
						imgvwDel.setEnabled(false);
						imgvwDel.setAlpha(DULL_ALPHA);
						break;
					case R.id.textViewReset:
						mathUtilObj.fillRoundRectStroked(txtVwReset, 0, highltColor, 1,
								16f);
						// During steps one and two there is nothing plotted to keep, so Reset
						// restarts at once; after that it opens the dialog that offers a complete
						// or partial reset.
						if (contentLayout1.getVisibility() == View.VISIBLE || contentLayout2.getVisibility() == View.VISIBLE)
							resetScreen(true);
						else {
							AnimResourceUtil.scaleFadeView(resetLayout, 480, 270, 0, 1, 300);
							canvasLayout.setEnabled(false);
							txtVwReset.setEnabled(false);
							txtVwShowAns.setEnabled(false);
							txtVwCompReset.setEnabled(true);
							txtVwPartReset.setEnabled(true);
						}
						imgVwCloseDialog.setEnabled(true);
						break;
					// Falls through on purpose: both reset buttons share the dialog-closing code
					// below, and the view id decides the reset depth.
					case R.id.textViewCompReset:
						mathUtilObj.fillRoundRectBgColor(txtVwCompReset, btnColor,
								4f);
					case R.id.textViewPartReset:
						// Only the partial-reset button's colour needs restoring here; the
						// complete-reset colour was restored just above.
						if (event.getAction() == MotionEvent.ACTION_UP&& view.getId() == R.id.textViewPartReset)
							mathUtilObj.fillRoundRectBgColor(txtVwPartReset, btnColor,
									4f);
						AnimResourceUtil.scaleFadeView(resetLayout, 480, 270, 1, 0,300);
						txtVwCompReset.setEnabled(false);
						txtVwPartReset.setEnabled(false);
						txtVwReset.setEnabled(true);
						txtVwShowAns.setEnabled(true);
						// The complete-reset button passes true and the partial-reset button
						// false.
						resetScreen(view.getId() == R.id.textViewCompReset);
						break;
					case R.id.imageViewNext:
						ResourceUtil.setBackgroundCompat(imgVwNext, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_20a_01")));
						// Next is disabled after one use; a full reset enables it again but makes
						// it invisible until an axis spinner is touched.
						imgVwNext.setEnabled(false);
						initAxesVals(); // to initialize contents of second
						// screen inside section
						AnimResourceUtil.fadeView(contentLayout1, 1, 0, 300, 0);
						AnimResourceUtil.fadeView(contentLayout2, 0, 1, 300, 20);
						break;
					case R.id.imageViewDone:
						ResourceUtil.setBackgroundCompat(imgVwDone, new BitmapDrawable(
								getResources(), ResourceUtil.getPngBitmap("t1_20a_03")));
						imgVwDone.setEnabled(false);
						imgVwCloseResp.setEnabled(true);
						// Done stays disabled until a wrong-scale verdict is closed.
						evaluateScaleKink();
						break;
					case R.id.imageViewCheck:
						ResourceUtil.setBackgroundCompat(imgVwCheck, new BitmapDrawable(
								getResources(), ResourceUtil.getPngBitmap("t1_18_02")));
						imgvwSel.setEnabled(false);
						imgvwSel.setAlpha(DULL_ALPHA);
						evaluateResponse();
						// isSubmit is set after grading and stays true even after a wrong answer,
						// so closing the verdict goes back to plotting rather than to the scale
						// step.
						isSubmit = true;
						break;
					case R.id.imageViewCloseResp:
						imgVwCloseResp.setEnabled(false);
						ResourceUtil.setBackgroundCompat(imgVwCloseResp, new BitmapDrawable(
								getResources(), ResourceUtil.getPngBitmap("t1_20_11")));
						AnimResourceUtil.transFadeView(bottomPanel, 1, 0, 0, 0, 0, 150,
								300, 0, false);
						// After a plot check: re-enable plotting and take the lines marked wrong
						// off the canvas and out of lineArr, so only the wrong lines need
						// redrawing.
						if (isSubmit) { // next submission
							canvasLayout.setEnabled(true);
							imgVwCheck.setEnabled(true);
							ResourceUtil.setBackgroundCompat(imgVwCheck, new BitmapDrawable(
									getResources(), ResourceUtil.getPngBitmap("t1_18_02")));
							if (pointsArr.size() > 0) {
								imgvwSel.setEnabled(true);
								imgvwSel.setAlpha(1);
							}
							if (incorrectLineList != null
									&& incorrectLineList.size() > 0) {
								for (int i = 0; i < incorrectLineList.size(); i++) {
									ViewHelper
											.removeLineView(
													incorrectLineList.get(i),
													CustomView.this,
													lineLayout);
									lineArr.remove(incorrectLineList.get(i));
								}
							}
						} else {
							// After a scale check: a wrong scale re-enables the spinners that
							// retSpinnerResp() disabled, together with Done; a correct one hides
							// step two and unlocks the graph, the hint and Check.
							if (!isCorrectScale) {
								for (int i = 0; i < spinnerArr.length; i++) {
									spinnerArr[i].setEnabled(true);
									ResourceUtil.setBackgroundCompat(
											spinnerArr[i],
											new BitmapDrawable(
													getResources(),
													ResourceUtil
															.getPngBitmap("t1_20_02")));
								}
								imgVwDone.setEnabled(true);
								break;
							} else {
								AnimResourceUtil.fadeView(contentLayout2, 1, 0, 500, 0);
								graphArea.setAlpha(1.0f);
								AnimResourceUtil.fadeView(graphArea, 0.4f, 1, 300, 500);
								imgvwInfo.setAlpha(1.0f);
								AnimResourceUtil.fadeView(imgvwInfo, DULL_ALPHA, 1, 300, 500);
								canvasLayout.setEnabled(true);
								imgVwCheck.setEnabled(true);
								imgvwInfo.setEnabled(true);
								ResourceUtil.setBackgroundCompat(imgVwCheck, new BitmapDrawable(
										getResources(), ResourceUtil.getPngBitmap("t1_18_02")));
								AnimResourceUtil.fadeView(imgVwCheck, 0, 1, 300, 1000);
							}
						}
						break;
					case R.id.imageViewHint:
						imgvwInfo.setBackgroundColor(Color.parseColor("#4F4F4F"));
						AnimResourceUtil.scaleFadeView(hintLayout, 16, 524, 0, 1, 300);
						hintLayout.setEnabled(true);
						imgvwInfo.setEnabled(false);
						break;
					case R.id.overlayLayout:
						hintLayout.setEnabled(false);
						imgvwInfo.setEnabled(true);
						AnimResourceUtil.scaleFadeView(hintLayout, 16, 524, 1, 0, 300);
						break;
					case R.id.textViewShowAns:
						mathUtilObj.fillRoundRectStroked(txtVwShowAns, 0, highltColor, 1,
								16f);
						AnimResourceUtil.scaleFadeView(ansLayout, 480, 270, 0, 1, 300);
						txtVwShowAns.setEnabled(false);
						imgvwCloseAns.setEnabled(true);
						txtVwReset.setEnabled(false);
						imgVwCheck.setEnabled(false);
						break;
					case R.id.imageViewCloseAns:
						ResourceUtil.setBackgroundCompat(imgvwCloseAns, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_18_06")));
						AnimResourceUtil.scaleFadeView(ansLayout, 480, 270, 1, 0, 300);
						imgvwCloseAns.setEnabled(false);
						txtVwShowAns.setEnabled(true);
						txtVwReset.setEnabled(true);
						// After a submission, Check stays disabled here; closing the verdict panel
						// is what re-enables it.
						if (!isSubmit) imgVwCheck.setEnabled(true);
						break;
					case R.id.imageViewCloseDialog:
						ResourceUtil.setBackgroundCompat(imgVwCloseDialog, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_18_06")));
						AnimResourceUtil.scaleFadeView(resetLayout, 480, 270, 1, 0, 300);
						imgVwCloseDialog.setEnabled(false);
						txtVwReset.setEnabled(true);
						txtVwShowAns.setEnabled(true);
						canvasLayout.setEnabled(true);
						break;
				}
			}
			return true;
		}
	}

	class SpinnerItemSelectedListener implements AdapterView.OnItemSelectedListener {
		@Override
		public void onItemSelected(AdapterView<?> parent, View view,
				int position, long id) {
			Spinner spinner = (Spinner) parent;
			// Acts only once the shared axes adapter holds fewer than three items, that is after
			// the placeholder is removed; it then keeps the two axis spinners on opposite entries.
			if (spinner.getCount() < 3) {
				if (spinner == spinnerAxes1) {
					if (spinnerAxes1.getSelectedItemPosition() == 0)
						spinnerAxes2.setSelection(1);
					else
						spinnerAxes2.setSelection(0);
				} else if (spinner == spinnerAxes2) {
					if (spinnerAxes2.getSelectedItemPosition() == 0)
						spinnerAxes1.setSelection(1);
					else
						spinnerAxes1.setSelection(0);
				}
			}
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {
		}
	}

	class SpinnerTouchListener implements OnTouchListener {
		@Override
		public boolean onTouch(View view, MotionEvent event) {
			// Returns false so the spinner still handles the touch itself and opens its list; each
			// spinner's listener is detached after the first placeholder removal, so the removal
			// happens once per initSpinner() call.
			if (event.getAction() == MotionEvent.ACTION_UP) {
				switch (view.getId()) {
				// Falls through on purpose so both axis spinners share the code that reveals Next;
				// the check inside keeps the second removal from running for spinnerAxes1.
				case R.id.spinnerAxes1:
					adapterAxes.remove(adapterAxes.getItem(0));
					spinnerAxes2.setSelection(1);
					spinnerAxes1.setOnTouchListener(null);
					spinnerAxes2.setOnTouchListener(null);
				case R.id.spinnerAxes2:
					if (view.getId() == R.id.spinnerAxes2) {
						adapterAxes.remove(adapterAxes.getItem(0));
						spinnerAxes1.setSelection(1);
						spinnerAxes1.setOnTouchListener(null);
						spinnerAxes2.setOnTouchListener(null);
					}
					if (imgVwNext.getVisibility() == View.INVISIBLE)
						AnimResourceUtil.transFadeView(imgVwNext, 0, 1, 0, 80, 0, 0, 300, 0, false);
					break;
				// remove the "Select your answer" placeholder on first touch
				case R.id.spinnerKinkX:
					adapterKinkX.remove(adapterKinkX.getItem(0));
					spnrKinkX.setOnTouchListener(null);
					break;
				case R.id.spinnerKinkY:
					adapterKinkY.remove(adapterKinkY.getItem(0));
					spnrKinkY.setOnTouchListener(null);
					break;
				case R.id.spinnerScaleX:
					adapterScaleX.remove(adapterScaleX.getItem(0));
					spnrScaleX.setOnTouchListener(null);
					break;
				case R.id.spinnerScaleY:
					adapterScaleY.remove(adapterScaleY.getItem(0));
					spnrScaleY.setOnTouchListener(null);
					break;
				}
			}
			return false;
		}
	}

	// For Initiate Spinners
	public void initSpinner(Spinner spinner, ArrayAdapter<String> spinnerAdapter) {
		spinnerAdapter.setDropDownViewResource(R.layout.graph_spinner_layout);
		ResourceUtil.setBackgroundCompat(spinner, new BitmapDrawable(ctx.getResources(), ResourceUtil.getPngBitmap("t1_20_02")));
		spinner.setAdapter(spinnerAdapter);
		spinner.setEnabled(true);
		// Every call attaches a new SpinnerTouchListener, so a spinner set up again after a reset
		// removes its placeholder again on the first touch.
		spinner.setOnTouchListener(new SpinnerTouchListener());
	}
}
