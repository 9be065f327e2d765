/*
 * Runs a multi-step histogram and frequency polygon exercise inside one RelativeLayout, with
 * screenNo (207 to 210) choosing the data table, the answer keys and how many steps follow. The
 * constructor inflates the layout, wires the fixed views in declareParams and opens either step 1
 * or, on screen 210, the class-limit step -1; from then on curStepNo decides what every handler
 * does. The check image runs the evaluate method for the current step, which marks each input
 * right or wrong and slides in a result panel; closing that panel calls closeRespAction, which
 * either builds the next step with a generate method or re-enables only the wrong inputs. Reset
 * calls resetScreen for the current step, while CanvasTouchListener turns taps and drags on the
 * canvas into bars, points or lines stored in barTouchArea, vertexPosArr and linePosArr, which the
 * evaluators compare with answer coordinates built from BLOCK_SIZE.
 */
package com.bradenor.dalbetro.interaction.g09.s01.l14.t02.sc08;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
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
import java.util.List;

/**
 * Views created at run time are found again by fixed ids: 1000+ for class rows, 1100+ for
 * frequency rows, 1200+ for the width column, 2000+ for bars, 2500+ for bar result images, 3000+
 * for plotted points, 4000+ for lines, and 101 and 102 for the two axis label groups. A new view
 * must keep out of these ranges, because findViewById returns the first match it meets.
 */
public class CustomView extends DisposableRelativeLayout {
	/**
	 * endX and endY hold the last snapped touch position, written by returnOverlapVertex or the
	 * move handler; selVwId is the bar id (2000 + index) or the start vertex id of the current
	 * gesture, -1 when none. curStepNo is 1 scale and kink, 2 widths, 3 height, 4 histogram, 5
	 * zero-frequency limits, 6 class marks, 7 plotting points, 8 joining them, and -1 and -2 for
	 * the screen 210 class-limit steps. value1 is 1 dp in pixels and serves as the cell border
	 * margin.
	 */
	public int maxVertex, endX, endY, selVwId, txtColor, correctColor,
			curStepNo, inCorrectColor, vertexColor, vertId, lineId,
			tableHeaderColor, value1;
	/**
	 * BLOCK_SIZE is one grid square in pixels. Every graph size, answer position and snap step
	 * below is a multiple or fraction of it, so changing it rescales the bars, points and checks
	 * together.
	 */
	public final int BLOCK_SIZE = ResourceUtil.getDpAsPixelX(50),
			STROKESIZE = ResourceUtil.getDpAsPixelX(2),
			VERTEX_RADIUS = ResourceUtil.getDpAsPixelX(6),
			TEXT_SIZE = ResourceUtil.getDpAsPixelX(16);
	/**
	 * Axis labels 1 to 8 that generateStep1 draws before any scale is chosen; evaluateScaleKink
	 * replaces them with returnGraphAxisTxt values once step 1 is correct. insertAxesText puts row
	 * 0 under the x axis and row 1, read backwards, up the y axis.
	 */
	public final String[][] initGraphVals = {
			{ "1", "2", "3", "4", "5", "6", "7", "8" },
			{ "1", "2", "3", "4", "5", "6", "7", "8" } };

	public int screenNo;
	public boolean isKink;
	/**
	 * axesVals holds the table headings for the screen, index 0 the class heading and 1 the
	 * frequency heading, with later steps reading indexes 2 and 3 where present. ansImgArr is
	 * indexed by curStepNo - 1 when show-answer is pressed, with an empty entry where a screen has
	 * no such step.
	 */
	public String[] axesVals, ansImgArr;
	public String textStepHeader;
	public final String selAns = "Select your answer";
	/**
	 * Rows of spnrOptionsArr are, in order, the x scale, the kink and the y scale choices, each
	 * led by selAns; initSpinnersValues depends on that order.
	 */
	public String[][] spnrOptionsArr;
	/**
	 * Per-input correctness flags written by the evaluate methods and read by closeRespAction,
	 * which re-enables only spinners whose flag is false. spnrArrStep5 also carries the step -2
	 * results on screen 210.
	 */
	public boolean[] spnrRespArr, spnrOptionsRespArr, spnrExprArr,
			spnrArrStep5, spnrArrStep6;
	/**
	 * isCorrectStep1 is shared by step 1 and the screen 210 steps -1 and -2, which run one after
	 * another and never together; isCorrectGraph belongs to step 4.
	 */
	public boolean isCorrectStep1, isCorrectStep2, isCorrectStep3,
			isCorrectStep5, isCorrectStep6, isCorrectStep7, isCorrectStep8,
			isCorrectGraph;
	public RelativeLayout canvasLayout, vertexLayout, bargraphLayout, graphLayout,
			rootContainer, canvasAxesLayout;
	public LinearLayout layoutColumn0, layoutColumn1, layoutColumn2, layoutColumn3,
			layoutColumn4, layoutTableHeader, respLayout, bottomPanel,
			sideContentLayout, layoutCol13;
	public TextView[] txtVwRespArr;
	public TextView txtVwHint, txtVwDesc, txtVwReset, txtVwShowAns, txtVwStepNo,
			txtVwUnitX, txtVwUnitY, txtVwStepHeader;
	public Spinner spnrScaleX, spnrScaleY, spnrKinkX, spnrNumCol4, spnrDenCol4,
			spnrCol101, spnrCol102;
	public Spinner[] spinnerArr, spinnerArrCol1, spinnerArrCol3;
	/**
	 * Containers of the seven spinnerArrCol3 spinners, in the same order; generateStep6 re-adds
	 * them to layoutColumn3 and initOptionsSpinners hides those past the count in use.
	 */
	public RelativeLayout[] layoutSprns;
	public ImageView imgVwCheck, imgVwCloseResp, imgVwCloseAns, sideContentImg,
			imgVwShowAns, imgVwHint, imgVwInfoBtn;
	/**
	 * Corners of the bar being dragged: 0 bottom left and 1 bottom right, set by findTouchShape,
	 * then 2 top right and 3 top left, set on each move.
	 */
	public Integer[][] shapeCoords;
	/**
	 * linePosArr maps a line view id to the two snapped vertex positions it joins; vertexPosArr
	 * maps a ring view id to its snapped [x, y] before any drawing offset.
	 */
	public SparseArray<int[][]> linePosArr;
	public SparseArray<int[]> vertexPosArr;
	/**
	 * graphRespList collects the ids of result images evaluateGraph adds so closeRespAction can
	 * remove them; incorrectLineList holds the line ids evaluateStep8 rejected.
	 */
	public ArrayList<Integer> graphRespList, incorrectLineList;
	public Context ctx = null;
	public ArrayAdapter<String> adptrScaleX, adptrScaleY, adptrKinkX;
	public LabeledLine xaxisLine;
	public LayoutViewFactory canvasObj;
	public DrawUtils mathUtilObj;
	/**
	 * initYPos is the y of the graph bottom, BLOCK_SIZE * 8; barColors holds one fill per bar,
	 * indexed by selVwId - 2000.
	 */
	public int initYPos, barColors[];
	/**
	 * One row per bar: [0] the bar's left x and [1] its top y. A top equal to initYPos is an empty
	 * bar, and -1 marks a bar evaluateGraph already accepted.
	 */
	public int barTouchArea[][];

	public CustomView(Context context, int scr) {
		super(context);
		this.ctx = context;
		screenNo = scr;
		LayoutInflater li = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = li.inflate(R.layout.cbse_g09_s01_l14_t02_sc07, null);
		rootContainer = (RelativeLayout) view;
		addView(rootContainer);
		// declareParams has to run before either generate method, since both use the views,
		// helpers and colours it looks up.
		declareParams();
		// Screen 210 opens on the class-limit step -1 and reaches generateStep1 only after step -2
		// is correct; the other screens start at step 1.
		if (screenNo == 210)
			generateStep2101();
		else
			generateStep1();
		// The audio suffix is 7 for screens below 209 and 9 otherwise, so screen 208 plays the
		// name ending in sc07 and 210 the one ending in sc09.
		String audioName = "cbse_g08_s01_l14_t02_sc0";
		audioName += (screenNo < 209 ? 7 : 9);

		ResourceUtil.playAudio(audioName);
		ResourceUtil.forceGcAndNotify();
	}

	/**
	 * Runs when the result panel is closed. For most steps a correct answer builds the next step,
	 * while a wrong one re-enables only the inputs whose flag is false and resets their
	 * background, leaving correct ones locked. Traced through the branches, 207 goes 1, 2, 4; 208
	 * goes 1, 2, 3, 4; 209 goes 1 to 8; and 210 goes -1, -2, 1, 2, 4, 5, 6, 7, 8.
	 */
	private void closeRespAction() {
		switch (curStepNo) {
		case 1:
			if (isCorrectStep1)
				generateStep2();
			else
				for (int f = 0; f < spnrRespArr.length; f++)
					if (spnrRespArr[f] == false) {
						spinnerArr[f].setEnabled(true);
						spinnerArr[f].setBackground(new BitmapDrawable(ctx
								.getResources(), ResourceUtil
								.getPngBitmap("t2_08_02")));
					}
			break;
		case 2:
			if (isCorrectStep2) {
				// Screens 207 and 210 have no height step, so a correct width step goes straight
				// to drawing.
				if (screenNo == 207 || screenNo == 210)
					generateGraph();
				else
					generateStep3();

			} else
				for (int f = 0; f < spinnerArrCol3.length; f++)
					if (spnrOptionsRespArr[f] == false) {
						spinnerArrCol3[f].setEnabled(true);
						spinnerArrCol3[f].setBackground(new BitmapDrawable(ctx
								.getResources(), ResourceUtil
								.getPngBitmap("t2_08_05")));
					}
			break;
		case 3:
			if (isCorrectStep3)
				generateGraph();
			else {
				if (spnrExprArr[0] == false) {
					spnrNumCol4.setEnabled(true);
					spnrNumCol4.setBackground(new BitmapDrawable(ctx
							.getResources(), ResourceUtil
							.getPngBitmap("t2_08_08")));
				}

				if (spnrExprArr[1] == false) {
					spnrDenCol4.setEnabled(true);
					spnrDenCol4.setBackground(new BitmapDrawable(ctx
							.getResources(), ResourceUtil
							.getPngBitmap("t2_08_08")));
				}
			}
			break;
		case 5:
			if (isCorrectStep5)
				generateStep6();
			else {
				// The loop is capped at 4 because step 5 called initSpinnersCol1 with 4, so only
				// the first four slots of spinnerArrCol1 hold spinners and the rest are null.
				for (int f = 0; f < 4; f++) {
					if (spnrArrStep5[f] == false) {
						spinnerArrCol1[f].setEnabled(true);
						spinnerArrCol1[f].setBackground(new BitmapDrawable(ctx
								.getResources(), ResourceUtil
								.getPngBitmap("t2_08_05")));
					}
				}
			}
			break;
		case 6:
			if (isCorrectStep6)
				generateStep7();
			else
				for (int f = 0; f < spinnerArrCol3.length; f++)
					if (spnrArrStep6[f] == false) {
						spinnerArrCol3[f].setEnabled(true);
						spinnerArrCol3[f].setBackground(new BitmapDrawable(ctx
								.getResources(), ResourceUtil
								.getPngBitmap("t2_08_05")));
					}
			break;
		case 7:
			// evaluateStep7 leaves the canvas enabled state unchanged; it is set here either way,
			// before step 8 is built on success.
			canvasLayout.setEnabled(true);
			if (isCorrectStep7)
				generateStep8();
			break;
		case 4:
			// A wrong graph only needs the canvas back; bars already accepted hold -1 in
			// barTouchArea and keep their result images.
			if (!isCorrectGraph)
				canvasLayout.setEnabled(true);
			else {
				// Screens 207 and 208 finish here with show-answer and reset disabled. Screens 209
				// and 210 first remove the bar result images by the ids collected in graphRespList
				// and clear the list, then move to step 5.
				if (screenNo == 207 || screenNo == 208) {
					txtVwShowAns.setEnabled(false);
					txtVwReset.setEnabled(false);
				} else {
					if (graphRespList != null) {
						for (int f = 0; f < graphRespList.size(); f++)
							bargraphLayout.removeView(findViewById(graphRespList
									.get(f)));
						graphRespList.clear();
					}
					generateStep5();
				}
			}
			break;
		case 8:
			// After a wrong join only the lines in incorrectLineList are removed, from the view
			// and from linePosArr; lines that matched a segment stay drawn and stored.
			if (!isCorrectStep8) {
				canvasLayout.setEnabled(true);
				if ((incorrectLineList != null)
						&& (incorrectLineList.size() > 0)) {
					for (int j = 0; j < incorrectLineList.size(); j++) {
						ViewHelper.removeLineView(incorrectLineList.get(j),
								this, vertexLayout);
						linePosArr.remove(incorrectLineList.get(j));
					}
				}
			}
			break;
		case -1:
			if (isCorrectStep1)
				generateStep2102();
			else {
				// Step -1 answers are position 0 of spnrCol101 and position 1 of spnrCol102, as in
				// evaluateStepSc2101; only a spinner off its answer is re-enabled.
				if (spnrCol101.getSelectedItemPosition() != 0) {
					spnrCol101.setEnabled(true);
					spnrCol101
							.setBackground(new BitmapDrawable(ctx
									.getResources(), ResourceUtil
									.getPngBitmap("t2_08_02")));
				}
				if (spnrCol102.getSelectedItemPosition() != 1) {
					spnrCol102.setEnabled(true);
					spnrCol102
							.setBackground(new BitmapDrawable(ctx
									.getResources(), ResourceUtil
									.getPngBitmap("t2_08_02")));
				}
			}
			break;
		case -2:
			// A correct step -2 leads into generateStep1, whose screen 210 branch tears down the
			// class-limit table before the scale step is set up.
			if (isCorrectStep1)
				generateStep1();
			else {
				// Step -2 results were stored in spnrArrStep5 by evaluateStepSc2102, and all ten
				// slots of spinnerArrCol1 are filled in that step.
				for (int d = 0; d < spinnerArrCol1.length; d++) {
					if (spnrArrStep5[d] == false) {
						spinnerArrCol1[d].setEnabled(true);
						spinnerArrCol1[d].setBackground(new BitmapDrawable(ctx
								.getResources(), ResourceUtil
								.getPngBitmap("t2_08_05")));
					}
				}
			}
			break;
		}
	}
	/**
	 * Passes the line endpoint arr1 as the reference array and the answer point arr2 as the x and
	 * y to isNear, with the same margin on both axes, and returns its result.
	 */
	private boolean compareArr(int[] arr1, int[] arr2, int margin) {
		if (mathUtilObj.isNear(arr1, arr2[0], arr2[1], margin, margin))
			return true;
		return false;
	}

	/**
	 * Step 7 tap handler. returnOverlapVertex snaps the touch and looks for a point at exactly
	 * that snapped spot (tolerance 0); if none is there and the limit is not reached a ring is
	 * added, and if one is there it is removed, so tapping a plotted point deletes it.
	 */
	private void createDeleteVertex(int x, int y) {
		if (txtVwHint.getVisibility() == View.VISIBLE)
			AppUtils.fadeView(txtVwHint, 1.0f, 0.0f, 300, 0);

		int setSelId = returnOverlapVertex(x, y, 0);
		int strokeRadius = ResourceUtil.getDpAsPixelX(2);
		if (setSelId == -1) {
			// maxVertex is compared with the child count of vertexLayout, where the rings are
			// added, so it caps the number of plotted points.
			if (vertexLayout.getChildCount() < maxVertex) {
				// The ring is drawn at the snapped point shifted right by xMargin and vertically
				// by strokeRadius - VERTEX_RADIUS / 2, while vertexPosArr stores the unshifted
				// point; the line code in CanvasTouchListener adds the same offsets so its ends
				// land on the drawn rings.
				int xMargin = (screenNo == 209 ? VERTEX_RADIUS / 2
						: VERTEX_RADIUS * 2);
				canvasObj.addRingView(ctx, vertexLayout, vertId++, vertexColor,
						new int[] { endX + xMargin,
								endY - (VERTEX_RADIUS / 2) + strokeRadius },
						VERTEX_RADIUS);
				// vertId was post-incremented in the call above, so vertId - 1 is the id the new
				// ring received.
				vertexPosArr.put(vertId - 1, new int[] { endX, endY });
			} else {
				String msg = "You cannot plot more than " + maxVertex
						+ " vertices.";
				AppUtils.showToast(ctx, msg, 1, true);
			}
		} else {
			vertexLayout.removeView(findViewById(setSelId));
			vertexPosArr.remove(setSelId);
		}
	}

	/**
	 * Looks up and styles every fixed view once, attaches ToolsClickListener to the check, close,
	 * reset, show-answer and info controls, and sizes the graph layers; every later step assumes
	 * these fields are set.
	 */
	private void declareParams() {
		canvasObj = LayoutViewFactory.getInstance(ctx);
		mathUtilObj = DrawUtils.getInstance();

		value1 = ResourceUtil.getDpAsPixelX(1);
		imgVwHint = (ImageView) findViewById(R.id.imageViewHint);
		txtVwHint = (TextView) findViewById(R.id.textViewHint);

		txtVwDesc = (TextView) findViewById(R.id.textViewStepDesc);

		txtVwReset = (TextView) findViewById(R.id.textViewReset);
		txtVwShowAns = (TextView) findViewById(R.id.textViewShowAns);
		mathUtilObj.setStrokedBackground(txtVwReset, -1, Color.parseColor("#D4D4D4"),
				ResourceUtil.getDpAsPixelX(1), ResourceUtil.getDpAsPixelX(16));
		mathUtilObj.setStrokedBackground(txtVwShowAns, -1, Color.parseColor("#D4D4D4"),
				ResourceUtil.getDpAsPixelX(1), ResourceUtil.getDpAsPixelX(16));

		txtVwReset.setOnTouchListener(new TouchFeedbackListener(1));
		txtVwShowAns.setOnTouchListener(new TouchFeedbackListener(1));
		txtVwReset.setOnClickListener(new ToolsClickListener());
		txtVwShowAns.setOnClickListener(new ToolsClickListener());

		imgVwCheck = (ImageView) findViewById(R.id.imageViewCheck);
		ViewHelper.setTouchFeedback(2, imgVwCheck);
		imgVwCheck.setOnClickListener(new ToolsClickListener());

		imgVwCloseResp = (ImageView) findViewById(R.id.imageViewCloseResp);
		ViewHelper.setTouchFeedback(3, imgVwCloseResp);
		imgVwCloseResp.setOnClickListener(new ToolsClickListener());

		imgVwCloseAns = (ImageView) findViewById(R.id.imageViewCloseAns);
		ViewHelper.setTouchFeedback(3, imgVwCloseAns);
		imgVwCloseAns.setOnClickListener(new ToolsClickListener());

		imgVwShowAns = (ImageView) findViewById(R.id.imageViewShowAns);
		imgVwShowAns.setOnClickListener(null);

		imgVwInfoBtn = (ImageView) findViewById(R.id.imageViewInfoBtn);
		ViewHelper.setTouchFeedback(4, imgVwInfoBtn);
		imgVwInfoBtn.setOnClickListener(new ToolsClickListener());

		graphLayout = (RelativeLayout) findViewById(R.id.graphLayout);
		canvasLayout = (RelativeLayout) findViewById(R.id.canvasLayout);
		vertexLayout = (RelativeLayout) findViewById(R.id.vertexLayout);
		bargraphLayout = (RelativeLayout) findViewById(R.id.barGraphLayout);

		// The graph starts at 0.3 alpha during the table steps; generateGraph raises it to full
		// when drawing begins.
		graphLayout.setAlpha(0.3f);

		// Index order matters: evaluateScaleKink pairs spinnerArr[f] with txtVwRespArr[f] and
		// spnrAnswer[f], so 0 is the x scale, 1 the y scale and 2 the kink.
		spinnerArr = new Spinner[3];
		spinnerArr[0] = (Spinner) findViewById(R.id.spinnerScaleX);
		spnrScaleX = spinnerArr[0];
		spinnerArr[1] = (Spinner) findViewById(R.id.spinnerScaleY);
		spnrScaleY = spinnerArr[1];
		spinnerArr[2] = (Spinner) findViewById(R.id.spinnerKinkX);
		spnrKinkX = spinnerArr[2];

		sideContentLayout = (LinearLayout) findViewById(R.id.sideContentLayout);
		layoutCol13 = (LinearLayout) findViewById(R.id.layoutCol13);
		layoutColumn0 = (LinearLayout) findViewById(R.id.layoutColumn0);
		layoutColumn1 = (LinearLayout) findViewById(R.id.layoutColumn1);
		layoutColumn2 = (LinearLayout) findViewById(R.id.layoutColumn2);
		layoutColumn3 = (LinearLayout) findViewById(R.id.layoutColumn3);
		layoutColumn3
				.setLayoutParams(new LinearLayout.LayoutParams(
						ResourceUtil.getDpAsPixelX(120),
						LinearLayout.LayoutParams.WRAP_CONTENT));
		layoutColumn4 = (LinearLayout) findViewById(R.id.layoutColumn4);
		layoutTableHeader = (LinearLayout) findViewById(R.id.layoutTableHeader);

		bottomPanel = (LinearLayout) findViewById(R.id.bottomPanel);
		respLayout = (LinearLayout) findViewById(R.id.respLayout);

		int[] txtVwRespIdArr = { R.id.textViewResp1, R.id.textViewResp2,
				R.id.textViewResp3 };
		txtVwRespArr = new TextView[txtVwRespIdArr.length];
		// One flag per step 1 spinner, sized from the three response text views so the two arrays
		// line up.
		spnrRespArr = new boolean[txtVwRespIdArr.length];
		for (int i = 0; i < txtVwRespArr.length; i++)
			txtVwRespArr[i] = (TextView) findViewById(txtVwRespIdArr[i]);

		txtVwUnitX = (TextView) findViewById(R.id.textViewUnitX);
		txtVwUnitY = (TextView) findViewById(R.id.textViewUnitY);
		txtVwStepNo = (TextView) findViewById(R.id.textViewStepNo);
		txtVwStepHeader = (TextView) findViewById(R.id.textViewStepText);

		sideContentImg = (ImageView) findViewById(R.id.sideContentImage);

		RelativeLayout.LayoutParams spinnerParams = new RelativeLayout.LayoutParams(
				ResourceUtil.getDpAsPixelX(110),
				ResourceUtil.getDpAsPixelX(36));
		// All seven column 3 spinners share this one 110 by 36 dp params object, centred in their
		// containers.
		spinnerParams.addRule(RelativeLayout.CENTER_IN_PARENT);

		int[] spnrIdArr = { R.id.spinnerOption31, R.id.spinnerOption32,
				R.id.spinnerOption33, R.id.spinnerOption34,
				R.id.spinnerOption35, R.id.spinnerOption36, R.id.spinnerOption37 };
		int[] layoutSprnIdArr = { R.id.layoutSpnr1, R.id.layoutSpnr2,
				R.id.layoutSpnr3, R.id.layoutSpnr4, R.id.layoutSpnr5,
				R.id.layoutSpnr6, R.id.layoutSpnr7 };
		spinnerArrCol3 = new Spinner[spnrIdArr.length];
		layoutSprns = new RelativeLayout[layoutSprnIdArr.length];
		// spnrIdArr and layoutSprnIdArr must stay the same length and order, since spinner i is
		// kept in container i.
		for (int i = 0; i < spinnerArrCol3.length; i++) {
			spinnerArrCol3[i] = (Spinner) findViewById(spnrIdArr[i]);
			spinnerArrCol3[i].setLayoutParams(spinnerParams);

			layoutSprns[i] = (RelativeLayout) findViewById(layoutSprnIdArr[i]);
		}

		txtColor = ContextCompat.getColor(ctx, R.color.text_color);
		correctColor = ContextCompat.getColor(ctx, R.color.correct_color);
		inCorrectColor = ContextCompat.getColor(ctx, R.color.incorrect_color);
		vertexColor = Color.parseColor("#263238");
		tableHeaderColor = ContextCompat.getColor(ctx,
				R.color.table_headercolor);

		// Screens 207 and 208 ask for a histogram only, while 209 and 210 also ask for the
		// frequency polygon built in steps 5 to 8.
		String quesHtml = (screenNo < 209) ? "Make a histogram to depict the data."
				: "Make a histogram and a frequency polygon to\ndepict the data.";

		mathUtilObj.applyFontToView(ctx,
				(TextView) findViewById(R.id.textViewQues), quesHtml,
				20, 'R', false);

		canvasObj.addSizedCircle(ctx, canvasLayout, 160, BLOCK_SIZE, new int[] {
				8, 9 });
		mathUtilObj.setRoundedBackground(txtVwHint,
				ContextCompat.getColor(ctx, R.color.screeninst_color), 4);
		int clearOverlap = ResourceUtil.getDpAsPixelX(12);

		// Sizes are pixels from BLOCK_SIZE, while margins pass through scaleAll inside
		// setRelativeLParams. The canvas is 8 by 9 blocks against 8 by 8 for the white background
		// and bar layer, and the vertex layer is 12 dp larger each way with margins 74, 29 instead
		// of 77, 31, so it reaches past the others on every side.
		View canvWhiteBg = findViewById(R.id.canvasWhiteBg);
		setRelativeLParams(canvWhiteBg,
				new int[] { BLOCK_SIZE * 8, BLOCK_SIZE * 8 }, new int[] { 77,
						31, 0, 0 });
		setRelativeLParams(canvasLayout, new int[] { BLOCK_SIZE * 8,
				BLOCK_SIZE * 9 }, new int[] { 77, 31, 0, 0 });
		setRelativeLParams(bargraphLayout, new int[] { BLOCK_SIZE * 8,
				BLOCK_SIZE * 8 }, new int[] { 77, 31, 0, 0 });
		setRelativeLParams(vertexLayout, new int[] {
				BLOCK_SIZE * 8 + clearOverlap, BLOCK_SIZE * 8 + clearOverlap },
				new int[] { 74, 29, 0, 0 });

		// Created here, before any step, so evaluateGraph can add ids to it on every screen.
		graphRespList = new ArrayList<Integer>();
	}

	/**
	 * Step 4 check: compares each bar's top with the expected top for the screen, places a result
	 * image over each bar not yet accepted, and sets accepted tops to -1 so later checks keep
	 * them.
	 */
	private void evaluateGraph() {
		int correctYVal[] = null;
		// Expected tops count blocks down from the graph top, so a bar's height in blocks is 8
		// minus the multiplier. On 207, tops 4, 3, 2, 5, 6 give heights 4, 5, 6, 3, 2 blocks,
		// which with y labels in steps of 5 read 20, 25, 30, 15, 10, the table frequencies; on 208
		// the last height is 1 block, 10 workers, the 20 / 2 from step 3.
		switch (screenNo) {
		case 207:
			correctYVal = new int[] { BLOCK_SIZE * 4, BLOCK_SIZE * 3,
					BLOCK_SIZE * 2, BLOCK_SIZE * 5, BLOCK_SIZE * 6 };
			break;
		case 208:
			correctYVal = new int[] { BLOCK_SIZE * 2, BLOCK_SIZE * 4,
					BLOCK_SIZE * 5, BLOCK_SIZE * 7 };
			break;
		case 209:
			correctYVal = new int[] { BLOCK_SIZE * 4, BLOCK_SIZE * 3,
					BLOCK_SIZE * 5, BLOCK_SIZE * 7 };
			break;

		case 210:
			correctYVal = new int[] { BLOCK_SIZE * 6, BLOCK_SIZE * 5,
					BLOCK_SIZE * 3, BLOCK_SIZE * 2, BLOCK_SIZE * 4 };
			break;

		}
		isCorrectGraph = true;
		boolean isTouchFound;
		// Disabling the canvas stops CanvasTouchListener from firing, because a View hands touches
		// to its OnTouchListener only while enabled; closeRespAction re-enables it after a wrong
		// answer.
		canvasLayout.setEnabled(false);
		int imgSize = ResourceUtil.getDpAsPixelX(28);
		int margin = ResourceUtil.getDpAsPixelX(11);
		// The test is exact pixel equality, which works because the move handler snaps each top
		// down to a multiple of BLOCK_SIZE, the same units as correctYVal.
		for (int c = 0; c < correctYVal.length; c++) {
			// A bar already marked correct is stored as -1
			isTouchFound = (barTouchArea[c][1] == correctYVal[c] || barTouchArea[c][1] == -1);
			isCorrectGraph = (!isTouchFound) ? false : isCorrectGraph;
			if (barTouchArea[c][1] != -1) {
				ImageView img = new ImageView(ctx);
				img.setImageBitmap(ResourceUtil.getPngBitmap(isTouchFound ? "t2_08_21" : "t2_08_20"));
				// The last bar on 208 and 209 is two blocks wide, so its image is moved right by
				// BLOCK_SIZE / 4 + margin.
				int lastIdx = (screenNo == 208 || screenNo == 209)
						&& (c == correctYVal.length - 1) ? (BLOCK_SIZE / 4)
						+ margin : 0;
				img.setX(barTouchArea[c][0] + margin + lastIdx);
				// The image sits one block above the bar top plus margin. A bar reaching the top
				// would give a negative y; both branches below then end at 0.
				int barYVal = barTouchArea[c][1] - BLOCK_SIZE;
				if (barYVal < 0 && correctYVal[c] == 0)
					barYVal = correctYVal[c];
				else if (barYVal < 0 && correctYVal[c] != 0)
					barYVal = 0;
				// Removing the previous image with the same id first keeps repeated checks from
				// stacking images on a bar.
				bargraphLayout.removeView(findViewById(2500 + c));
				img.setY(barYVal + margin);
				img.setId(2500 + c);
				graphRespList.add(2500 + c);
				bargraphLayout.addView(img, new RelativeLayout.LayoutParams(
						imgSize, imgSize));
				// A -1 top makes later checks treat this bar as accepted and skip its image.
				if (isTouchFound)
					barTouchArea[c][1] = -1;
			}
		}
		txtVwRespArr[0]
				.setText((!isCorrectGraph) ? R.string.checkIncorrect
						: R.string.checkCorrectA);
		// Only 209 and 210 have steps after the graph, so only they get the proceed text added.
		if (screenNo == 209 || screenNo == 210)
			txtVwRespArr[0].setText(txtVwRespArr[0].getText()
					+ (isCorrectGraph ? " Proceed to the next step." : ""));
		respLayout.setBackgroundColor((!isCorrectGraph) ? inCorrectColor
				: correctColor);
		AppUtils.slideFadeViewDp(bottomPanel, 0, 1, 0, 150, 0, 0, 300, 0, false);
		// On 207 and 208 a correct graph ends the exercise: the close image is hidden and check
		// disabled, so the result panel stays up.
		if (isCorrectGraph && (screenNo == 207 || screenNo == 208)) {
			imgVwCloseResp.setVisibility(View.GONE);
			imgVwCheck.setEnabled(false);
			imgVwCheck.setImageResource(R.drawable.check_disable);
		}
	}

	/**
	 * Step 1 check. retSpinnerResp turns each of the three selections into an index into respArr:
	 * 0 when not chosen yet, 1 when correct, and 2 to 7 for a specific error. One combined message
	 * is shown when something is unchosen or all are right; otherwise each wrong spinner gets its
	 * own message line.
	 */
	private void evaluateScaleKink() {
		int f;
		String unit;
		int[] spnrAnswer = new int[] { 0, 0, 0 };
		String[] respArr = {
				"Set values for all parameters.",
				"Well Done! You have successfully set the appropriate scale\nand kink to this graph. Proceed to the next step.",
				"The X-axis scale is too large. Points will lie outside the graph sheet.",
				"The Y-axis scale is too large. Points will lie outside the graph sheet.",
				"The X-axis scale is too small. Points will be too close to plot comfortably.",
				"The Y-axis scale is too small. Points will be too close to plot comfortably.",
				"The X-axis kink is too large. You will not be able to plot all points.",
				"A Kink is needed for the X-axis." };
		// Each table maps spinner positions 0, 1, 2 after the selAns entry is gone to respArr
		// indexes. On 207 the x scale choices are 5 cm, 20 cm and 1 cm, mapped to 1, 4 and 2, so 5
		// cm is correct, 20 cm shows message 4 and 1 cm message 2.
		switch (screenNo) {
		case 207:
			spnrAnswer[0] = retSpinnerResp(spnrScaleX, new int[] { 1, 4, 2 });
			spnrAnswer[1] = retSpinnerResp(spnrScaleY, new int[] { 5, 3, 1 });
			spnrAnswer[2] = retSpinnerResp(spnrKinkX, new int[] { 1, 6, 7 });
			break;
		case 208:
			spnrAnswer[0] = retSpinnerResp(spnrScaleX, new int[] { 2, 1, 4 });
			spnrAnswer[1] = retSpinnerResp(spnrScaleY, new int[] { 3, 1, 5 });
			spnrAnswer[2] = retSpinnerResp(spnrKinkX, new int[] { 6, 6, 1 });
			break;
		case 209:
			spnrAnswer[0] = retSpinnerResp(spnrScaleX, new int[] { 2, 4, 1 });
			spnrAnswer[1] = retSpinnerResp(spnrScaleY, new int[] { 3, 1, 5 });
			spnrAnswer[2] = retSpinnerResp(spnrKinkX, new int[] { 6, 6, 1 });
			break;
		case 210:
			spnrAnswer[0] = retSpinnerResp(spnrScaleX, new int[] { 1, 2, 4 });
			spnrAnswer[1] = retSpinnerResp(spnrScaleY, new int[] { 3, 1, 5 });
			spnrAnswer[2] = retSpinnerResp(spnrKinkX, new int[] { 6, 6, 1 });
			break;
		}
		// All three lines are hidden first so messages from an earlier check do not stay visible.
		for (f = 0; f < txtVwRespArr.length; f++)
			txtVwRespArr[f].setVisibility(View.GONE);
		respLayout.setBackgroundColor(inCorrectColor);

		isCorrectStep1 = (spnrAnswer[0] == 1 && spnrAnswer[1] == 1 && spnrAnswer[2] == 1) ? true
				: false;
		// isFillAll is true when any spinner is still unchosen; its message takes precedence over
		// the per-spinner errors.
		boolean isFillAll = (spnrAnswer[0] == 0 || spnrAnswer[1] == 0 || spnrAnswer[2] == 0);
		if (isFillAll || isCorrectStep1) {
			txtVwRespArr[0].setVisibility(View.VISIBLE);
			// On success spnrAnswer[0] is 1, so this shows respArr[1], the success message.
			txtVwRespArr[0].setText((isFillAll) ? respArr[0]
					: respArr[spnrAnswer[0]]);
			if (isCorrectStep1) {
				// Axis values are replaced only on success; this local axesVals shadows the field
				// of the same name and holds the x labels then the y labels.
				String[][] axesVals = returnGraphAxisTxt();
				insertAxesText(graphLayout, axesVals);
				// Screen 210 also gets a 0.5 label at scaled (78, 456), below the point where the
				// axes drawn in generateStep1 meet.
				if (screenNo == 210) {
					unit = "0.5";
					canvasObj.addTextLabel(ctx, graphLayout, -1, mathUtilObj.scaleIntegers(new Integer[] {
									78, 456 }), unit, txtColor, TEXT_SIZE, 255,
							mathUtilObj.loadFont(ctx, true, 'R'));
				}

			}
			respLayout.setBackgroundColor((isCorrectStep1) ? correctColor
					: inCorrectColor);
		}
		for (f = 0; f < txtVwRespArr.length; f++) {
			// Per-spinner messages appear only when every spinner is chosen and at least one is
			// wrong.
			if (spnrAnswer[f] != 1 && isFillAll == false && !isCorrectStep1) {
				txtVwRespArr[f].setVisibility(View.VISIBLE);
				txtVwRespArr[f].setText(respArr[spnrAnswer[f]]);
			}
			// closeRespAction re-enables exactly the spinners whose entry here is false, so
			// unchosen spinners are re-enabled along with wrong ones.
			spnrRespArr[f] = spnrAnswer[f] == 1;
			Drawable drawShow = new BitmapDrawable(ctx.getResources(),
					ResourceUtil.getPngBitmap((spnrAnswer[f] == 1) ? "t2_08_04" : "t2_08_03"));
			spinnerArr[f].setBackground(drawShow);
		}
		AppUtils.slideFadeViewDp(bottomPanel, 0, 1, 0, 150, 0, 0, 300, 0, false);
	}

	/**
	 * Step 2 check of the width spinners. generateStep2 gives each spinner 1 unit, 2 units, 3
	 * units, so 207 and 210 expect 1 unit for all five classes while 208 and 209 expect 2 units
	 * only for the fourth, twice-as-wide class. Each spinner is locked and marked, and
	 * spnrOptionsRespArr keeps its result for closeRespAction.
	 */
	private void evaluateStep2() {
		boolean isOptionCorrect;
		isCorrectStep2 = true;
		spnrOptionsRespArr = new boolean[spinnerArrCol3.length];
		String msg = "Well done! ";
		msg += ((screenNo == 207 || screenNo == 210) ? "The default widths or breadths of the rectangles are\nsufficient to plot the histogram. "
				: "");
		msg += "Proceed to the next step.";
		switch (screenNo) {
		case 207:
		case 210:
			int[] option1 = { 0, 0, 0, 0, 0 };
			for (int c = 0; c < option1.length; c++) {
				// isCorrectStep2 is ANDed across the spinners, so one wrong choice fails the step
				// while the loop still marks every spinner.
				isCorrectStep2 = ((spinnerArrCol3[c].getSelectedItemPosition() == option1[c]) && isCorrectStep2);
				isOptionCorrect = spinnerArrCol3[c].getSelectedItemPosition() == option1[c];
				Drawable drawShow = new BitmapDrawable(ctx.getResources(),
						ResourceUtil.getPngBitmap((isOptionCorrect) ? "t2_08_07" : "t2_08_06"));
				spinnerArrCol3[c].setBackground(drawShow);
				spinnerArrCol3[c].setEnabled(false);
				spnrOptionsRespArr[c] = isOptionCorrect;
			}
			break;
		case 208:
		case 209:
			int[] option2 = { 0, 0, 0, 1 };
			for (int c = 0; c < option2.length; c++) {
				isCorrectStep2 = ((spinnerArrCol3[c].getSelectedItemPosition() == option2[c]) && isCorrectStep2);
				isOptionCorrect = spinnerArrCol3[c].getSelectedItemPosition() == option2[c];
				Drawable drawShow = new BitmapDrawable(ctx.getResources(),
						ResourceUtil.getPngBitmap((isOptionCorrect) ? "t2_08_07" : "t2_08_06"));
				spinnerArrCol3[c].setBackground(drawShow);
				spinnerArrCol3[c].setEnabled(false);
				spnrOptionsRespArr[c] = isOptionCorrect;
			}
			break;
		}

		txtVwRespArr[0]
				.setText((!isCorrectStep2) ? "The widths or breadths of one or more rectangles are not correct."
						: msg);
		respLayout.setBackgroundColor((!isCorrectStep2) ? inCorrectColor
				: correctColor);
		AppUtils.slideFadeViewDp(bottomPanel, 0, 1, 0, 150, 0, 0, 300, 0, false);
	}

	/**
	 * Step 3 check: the expression must read 20 over 2, numerator position 0 of 20, 30, 40 and
	 * denominator position 1 of 1, 2, 3, giving the modified height 10 that the success message
	 * explains.
	 */
	private void evaluateStep3() {
		String msg = "";
		String value = "";
		int correctChildVal[] = null;
		// Only 208 and 209 set correctChildVal; the check handler skips this method on 207, and
		// 210 never enters step 3.
		switch (screenNo) {
		case 208:
			value = "40000 \u2013 60000";
			correctChildVal = new int[] { 0, 1 };
			break;
		case 209:
			value = "40 \u2013 60";
			correctChildVal = new int[] { 0, 1 };
			break;
		}
		msg = "Well done! The correct height of the rectangle " + value
				+ " would be the original frequency, 20,\ndivided by the width of the rectangle, 2 units, i.e. 20/2 = 10 units. Proceed to the next step.";

		spnrExprArr = new boolean[correctChildVal.length];
		spnrExprArr[0] = (spnrNumCol4.getSelectedItemPosition() == correctChildVal[0]);
		Drawable drawShow = new BitmapDrawable(ctx.getResources(),
				ResourceUtil.getPngBitmap((spnrExprArr[0]) ? "t2_08_10" : "t2_08_09"));
		spnrNumCol4.setBackground(drawShow);
		spnrNumCol4.setEnabled(false);
		spnrExprArr[1] = (spnrDenCol4.getSelectedItemPosition() == correctChildVal[1]);
		drawShow = new BitmapDrawable(ctx.getResources(),
				ResourceUtil.getPngBitmap((!spnrExprArr[1]) ? "t2_08_09" : "t2_08_10"));
		spnrDenCol4.setBackground(drawShow);
		spnrDenCol4.setEnabled(false);

		isCorrectStep3 = spnrExprArr[0] && spnrExprArr[1];
		// On success the expression layout is hidden and textView41 is set to the result, 10.
		if (isCorrectStep3)
			if (screenNo == 208 || screenNo == 209) {
				findViewById(R.id.exprsnLayout).setVisibility(View.GONE);
				mathUtilObj.applyFontToView(ctx,(TextView)findViewById(R.id.textView41),"\t\t10",16,'R',false);
			}
		txtVwRespArr[0]
				.setText((!isCorrectStep3) ? "One or more of the entered values is incorrect. Please enter the correct value(s)."
						: msg);
		respLayout.setBackgroundColor((!isCorrectStep3) ? inCorrectColor
				: correctColor);
		AppUtils.slideFadeViewDp(bottomPanel, 0, 1, 0, 150, 0, 0, 300, 0, false);
	}

	/**
	 * Step 5 check of the four limit spinners for the added zero-frequency classes. On 209 the key
	 * 1, 2, 0, 1 picks 0 and 10 for the first class and 60 and 70 for the last, matching the 0 -
	 * 10 and 60 - 70 rows; on 210 the key 0, 2, 0, 2 picks -19.5, 0.5, 100.5 and 120.5.
	 */
	private void evaluateStep5() {
		String msg = null;
		boolean isOptionCorrect;
		isCorrectStep5 = true;
		// The flag array takes the full length of spinnerArrCol1, ten, though only the first four
		// entries are set in this step.
		spnrArrStep5 = new boolean[spinnerArrCol1.length];

		int[] arr = null;
		switch (screenNo) {
		case 209:
			arr = new int[] { 1, 2, 0, 1 };
			break;
		case 210:
			arr = new int[] { 0, 2, 0, 2 };
			break;
		}
		for (int c = 0; c < arr.length; c++) {
			isCorrectStep5 = ((spinnerArrCol1[c].getSelectedItemPosition() == arr[c]) && isCorrectStep5);
			isOptionCorrect = spinnerArrCol1[c].getSelectedItemPosition() == arr[c];
			String drawName = (isOptionCorrect) ? "t2_08_07" : "t2_08_06";
			Drawable drawShow = new BitmapDrawable(ctx.getResources(),
					ResourceUtil.getPngBitmap(drawName));
			spinnerArrCol1[c].setBackground(drawShow);
			spinnerArrCol1[c].setEnabled(false);
			spnrArrStep5[c] = isOptionCorrect;
		}
		msg = (isCorrectStep5) ? "Well done! Proceed to the next step."
				: "One or more values of the zero frequency intervals are not correct.";
		txtVwRespArr[0].setText(msg);
		respLayout.setBackgroundColor((!isCorrectStep5) ? inCorrectColor
				: correctColor);
		AppUtils.slideFadeViewDp(bottomPanel, 0, 1, 0, 150, 0, 0, 300, 0, false);

	}

	/**
	 * Step 6 check of the class mark spinners. On 209 the key 0, 1, 2, 0, 1, 2 selects 5, 15, 25,
	 * 35, 50, 65, the class midpoints, such as (40 + 60) / 2 = 50; on 210 it selects -9.5, 10.5,
	 * 30.5, 50.5, 70.5, 90.5, 110.5, such as (-19.5 + 0.5) / 2 = -9.5.
	 */
	private void evaluateStep6() {
		isCorrectStep6 = true;
		spnrArrStep6 = new boolean[spinnerArrCol3.length];
		String msg = "Well done! ";
		msg += ((screenNo == 207) ? "The default widths or breadths of the rectangles are\nsufficient to plot the histogram. "
				: "");
		msg += "Proceed to the next step.";
		int[] arr = null;
		boolean isOptionCorrect;
		switch (screenNo) {
		case 209:
			arr = new int[] { 0, 1, 2, 0, 1, 2 };
			break;
		case 210:
			arr = new int[] { 1, 1, 2, 1, 1, 0, 2 };
			break;
		}

		// The same AND pattern as evaluateStep2: one miss fails the step while every spinner is
		// still marked and locked.
		for (int c = 0; c < arr.length; c++) {
			isCorrectStep6 = ((spinnerArrCol3[c].getSelectedItemPosition() == arr[c]) && isCorrectStep6);
			isOptionCorrect = spinnerArrCol3[c].getSelectedItemPosition() == arr[c];
			String drawName = (isOptionCorrect) ? "t2_08_07" : "t2_08_06";
			Drawable drawShow = new BitmapDrawable(ctx.getResources(),
					ResourceUtil.getPngBitmap(drawName));
			spinnerArrCol3[c].setBackground(drawShow);
			spinnerArrCol3[c].setEnabled(false);
			spnrArrStep6[c] = isOptionCorrect;

		}
		txtVwRespArr[0].setText((!isCorrectStep6) ? "One or more of the entered values are not correct."
				: msg);
		respLayout.setBackgroundColor((!isCorrectStep6) ? inCorrectColor
				: correctColor);
		AppUtils.slideFadeViewDp(bottomPanel, 0, 1, 0, 150, 0, 0, 300, 0, false);
	}

	/**
	 * Step 7 check. It passes only when the number of plotted points equals the number of answers
	 * and cnt, the count of points that isNear places within 5 dp of some answer, reaches that
	 * number too.
	 */
	private void evaluateStep7() {
		int cnt = 0;
		isCorrectStep7 = false;
		String msg = "";
		int[][] ansPos = retAnsVertexPos();
		int margin = ResourceUtil.getDpAsPixelX(5);
		// Three outcomes: no points, exactly as many points as answers (then each point is
		// tested), or a different count, which fails without testing positions.
		if (vertexPosArr.size() == 0)
			msg = "You have not plotted any point.";
		else if (vertexPosArr.size() == ansPos.length) {
			msg = "One or more of the point locations are incorrect.";
			for (int c = 0; c < vertexPosArr.size(); c++) {
				int setSelId = vertexPosArr.keyAt(c);
				int setPos[] = vertexPosArr.get(setSelId);
				boolean isPointFound = false;
				for (int k = 0; k < ansPos.length; k++)
					if (mathUtilObj.isNear(ansPos[k], setPos[0], setPos[1],
							margin, margin)) {
						cnt++;
						isPointFound = true;
						break;
					}
				if (!isPointFound) {
					// Only points that matched no answer are recoloured; matching points keep
					// their drawn colour.
					CircleView vertex = (CircleView) findViewById(setSelId);
					vertex.setColors(inCorrectColor);
				}
			}
			isCorrectStep7 = (cnt == ansPos.length) ? true : false;
		} else
			msg = "You have not plotted all the points correctly.";
		txtVwRespArr[0]
				.setText((!isCorrectStep7) ? msg
						: "Well done! Proceed to the next step.");
		respLayout.setBackgroundColor((!isCorrectStep7) ? inCorrectColor
				: correctColor);
		AppUtils.slideFadeViewDp(bottomPanel, 0, 1, 0, 150, 0, 0, 300, 0, false);
	}

	/**
	 * Step 8 check: each drawn line must join two consecutive answer points, in either direction,
	 * within 5 dp. segFound has one slot per consecutive pair, so 209's six answer points give
	 * five segments, and the step passes only when all five are found and no line failed.
	 */
	private void evaluateStep8() {
		String msg = "";
		isCorrectStep8 = false;
		int[][] ansPos = retAnsVertexPos();
		int margin = ResourceUtil.getDpAsPixelX(5);
		int k = 0;
		int correctChildVal = 0;
		boolean[] segFound = new boolean[ansPos.length - 1];
		incorrectLineList = new ArrayList<Integer>();
		if (linePosArr.size() == 0)
			msg = "You have not joined any points.";
		else {
			for (int c = 0; c < linePosArr.size(); c++) {
				int setSelId = linePosArr.keyAt(c);
				int setPos[][] = linePosArr.get(setSelId);
				// A line is correct if it joins two consecutive answer points in either direction
				for (k = 0; k < ansPos.length - 1; k++) {
					if ((compareArr(setPos[0], ansPos[k], margin) && compareArr(
							setPos[1], ansPos[k + 1], margin))
							|| (compareArr(setPos[0], ansPos[k + 1], margin) && compareArr(
									setPos[1], ansPos[k], margin))) {
						// A segment joined more than once is counted once
						if (!segFound[k]) {
							segFound[k] = true;
							correctChildVal++;
						}
						break;
					}
				}
				// k reaches ansPos.length - 1 only when the inner loop ran out without a break,
				// meaning the line matched no segment.
				if (k == ansPos.length - 1) {
					incorrectLineList.add(setSelId);
					LabeledLine line = (LabeledLine) findViewById(linePosArr.keyAt(c));
					line.setColors(inCorrectColor);
				}
			}
			msg = "You have not joined the points correctly. Join them in the right order.";
			// A second line over an already found segment is neither counted again nor rejected,
			// so it does not stop a pass.
			isCorrectStep8 = (correctChildVal == ansPos.length - 1 && (incorrectLineList
					.size() == 0));
		}
		// A correct polygon ends the exercise: the canvas stops taking touches and the close image
		// is hidden.
		if (isCorrectStep8) {
			canvasLayout.setEnabled(false);
			imgVwCloseResp.setVisibility(View.GONE);
		}
		txtVwRespArr[0].setText((!isCorrectStep8) ? msg : "Well done!");
		respLayout.setBackgroundColor((!isCorrectStep8) ? inCorrectColor
				: correctColor);
		AppUtils.slideFadeViewDp(bottomPanel, 0, 1, 0, 150, 0, 0, 300, 0, false);
	}

	/**
	 * Step -1 check of the half-difference expression built in generateStep2101: the first spinner
	 * must be 20 (position 0 of 20, 25, 40) and the second 0.5 (position 1 of 0, 0.5, 1.0), since
	 * (21 - 20) / 2 = 0.5.
	 */
	private void evaluateStepSc2101() {
		boolean isOptionCorrect;
		isCorrectStep1 = true;
		isOptionCorrect = spnrCol101.getSelectedItemPosition() == 0;
		isCorrectStep1 = (isOptionCorrect && isCorrectStep1);
		Drawable drawShow = new BitmapDrawable(
				ctx.getResources(),
				ResourceUtil.getPngBitmap(isOptionCorrect ? "t2_08_10" : "t2_08_09"));
		spnrCol101.setBackground(drawShow);
		spnrCol101.setEnabled(false);
		isOptionCorrect = spnrCol102.getSelectedItemPosition() == 1;
		isCorrectStep1 = (isOptionCorrect && isCorrectStep1);
		drawShow = new BitmapDrawable(ctx.getResources(),
				ResourceUtil.getPngBitmap(isOptionCorrect ? "t2_08_10"
						: "t2_08_09"));
		spnrCol102.setBackground(drawShow);
		spnrCol102.setEnabled(false);

		// All response lines are hidden and only the first is used, so no line left from an
		// earlier check stays visible.
		for (int f = 0; f < txtVwRespArr.length; f++) {
			txtVwRespArr[f].setVisibility(View.GONE);
		}
		txtVwRespArr[0].setVisibility(View.VISIBLE);
		txtVwRespArr[0]
				.setText((!isCorrectStep1) ? "One or more values are incorrect."
						: "Well done! Proceed to the next step.");
		respLayout.setBackgroundColor((!isCorrectStep1) ? inCorrectColor
				: correctColor);
		AppUtils.slideFadeViewDp(bottomPanel, 0, 1, 0, 150, 0, 0, 300, 0, false);
	}

	/**
	 * Step -2 check of the ten limit spinners, taken in pairs as lower then upper limit per class.
	 * The key picks 0.5 and 20.5, 20.5 and 40.5, 40.5 and 60.5, 60.5 and 80.5, 80.5 and 100.5,
	 * which are the classes 1 - 20, 21 - 40 and so on widened by 0.5 at both ends, the value from
	 * step -1.
	 */
	private void evaluateStepSc2102() {
		isCorrectStep1 = true;
		// Results go into spnrArrStep5, which closeRespAction reads for step -2.
		spnrArrStep5 = new boolean[spinnerArrCol1.length];
		boolean isOptionCorrect;
		int[] arr = new int[] { 1, 0, 2, 0, 0, 2, 2, 1, 2, 0 };

		for (int c = 0; c < arr.length; c++) {
			isCorrectStep1 = ((spinnerArrCol1[c].getSelectedItemPosition() == arr[c]) && isCorrectStep1);
			isOptionCorrect = spinnerArrCol1[c].getSelectedItemPosition() == arr[c];
			String drawName = (isOptionCorrect) ? "t2_08_07" : "t2_08_06";
			Drawable drawShow = new BitmapDrawable(ctx.getResources(),
					ResourceUtil.getPngBitmap(drawName));
			spinnerArrCol1[c].setBackground(drawShow);
			spinnerArrCol1[c].setEnabled(false);
			spnrArrStep5[c] = isOptionCorrect;
		}
		String msg = (isCorrectStep1) ? "Well done! Proceed to the next step."
				: "One or more values are incorrect.";
		txtVwRespArr[0].setText(msg);
		respLayout.setBackgroundColor((!isCorrectStep1) ? inCorrectColor
				: correctColor);
		AppUtils.slideFadeViewDp(bottomPanel, 0, 1, 0, 150, 0, 0, 300, 0, false);
	}

	/**
	 * Step 4 touch-down: picks the first bar whose touch area isNear the point, using the bar's
	 * width and one block as the margins, and primes shapeCoords with that bar's bottom edge at
	 * initYPos so the move handler only needs to supply the top.
	 */
	private void findTouchShape(int x, int y) {
		if (txtVwHint.getVisibility() == View.VISIBLE) {
			AppUtils.fadeView(txtVwHint, 1.0f, 0.0f, 300, 0);
			AppUtils.fadeView(imgVwHint, 1.0f, 0.0f, 300, 0);
		}
		// selVwId stays -1 on a miss, and the move handler ignores gestures while it is -1.
		selVwId = -1;
		int xPos = 0;
		for (int c = 0; c < barTouchArea.length; c++) {
			// The last bar is twice as wide on screens 208 and 209
			xPos = ((screenNo != 207 && screenNo != 210 && c == barTouchArea.length - 1) ? BLOCK_SIZE * 2
					: BLOCK_SIZE);
			if (mathUtilObj.isNear(barTouchArea[c], x, y, xPos, BLOCK_SIZE)) {
				selVwId = c + 2000;
				shapeCoords[0][0] = barTouchArea[c][0];
				shapeCoords[0][1] = initYPos;

				shapeCoords[1][0] = barTouchArea[c][0] + xPos;
				shapeCoords[1][1] = initYPos;
				break;
			}
		}
		// Called with selVwId and 500; for a hit bar c these add up to 2500 + c, the id
		// evaluateGraph gives bar c's result image.
		ViewHelper.removeViewByIdSum(selVwId, 500, this,
				bargraphLayout);
	}

	/**
	 * Opens step 4, drawing the histogram: on 207 and 210 the width spinners become text, the
	 * graph is brought to full alpha, the drag hint is shown and initTouchArea sets up the bars
	 * and the canvas listener.
	 */
	private void generateGraph() {
		curStepNo = 4;

		// The side panel is copied into sideContentImg before the table changes, and that image
		// fades out while the panel fades in; the copy must come before the changes below or it
		// would show the new state.
		mathUtilObj
				.copyViewToImage(sideContentLayout, sideContentImg);
		AppUtils.fadeView(sideContentImg, 1.0f, 0.0f, 300, 0);
		AppUtils.fadeView(sideContentLayout, 0.0f, 1.0f, 300, 0);
		graphLayout.setAlpha(1);
		AppUtils.fadeView(graphLayout, 0.3f, 1.0f, 300, 0);
		if (txtVwHint.getVisibility() == View.INVISIBLE) {
			AppUtils.fadeView(txtVwHint, 0.0f, 1.0f, 300, 300);
			AppUtils.fadeView(imgVwHint, 0.0f, 1.0f, 300, 300);
		}
		txtVwDesc.setText("");
		// The displayed step number differs from curStepNo: this is step 3 on 207, 5 on 210 and 4
		// otherwise.
		txtVwStepNo.setText((screenNo == 207) ? "STEP 3"
				: ((screenNo == 210) ? "STEP 5" : "STEP 4"));
		// 207 and 210 have no step 3, so their width column is turned into text here; on 208 and
		// 209 generateStep3 does it.
		if (screenNo == 207 || screenNo == 210) {
			layoutColumn3.removeAllViews();
			int itemCurHgt;
			itemCurHgt = ResourceUtil.getDpAsPixelX(48);

			TextView txtViewVal;
			// Ids 1200 + c are the same ones generateStep3 gives this column.
			for (int c = 0; c < 5; c++) {
				txtViewVal = insertTextView(layoutColumn3,
						LinearLayout.LayoutParams.MATCH_PARENT, itemCurHgt, 0,
						value1, Color.WHITE, Color.BLACK,
						(String) spinnerArrCol3[c].getSelectedItem(), false);
				txtViewVal.setId(c + 1200);
			}
		}
		int gap = ResourceUtil.getDpAsPixelX(24);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.setMargins(0, gap, 0, gap);
		layoutParams.gravity = Gravity.CENTER;
		txtVwDesc.setLayoutParams(layoutParams);

		txtVwStepHeader.setText("Make the histogram.");
		generateHint(mathUtilObj.scaleAll(new int[] { 260, 52 }), 156,
				"Press and hold, and drag your finger up/down to draw.");
		// Five colours cover the largest bar count, five on 207 and 210; bar c is filled with
		// barColors[c].
		barColors = new int[] { Color.parseColor("#455EDE"),
				Color.parseColor("#03A9F4"), Color.parseColor("#009688"),
				Color.parseColor("#FF9800"), Color.parseColor("#EC407A") };
		initTouchArea();
	}

	/**
	 * Sets the hint text with font style 'I' and places it horizontally centred, value dp from the
	 * top, with a size the caller has already scaled.
	 */
	private void generateHint(int[] arr, int value, String hintText) {
		mathUtilObj.applyFontToView(ctx, txtVwHint, hintText,
				18, 'I', false);
		RelativeLayout.LayoutParams hintParams = new RelativeLayout.LayoutParams(
				arr[0], arr[1]);
		hintParams.setMargins(0, ResourceUtil.getDpAsPixelX(value), 0, 0);
		hintParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		txtVwHint.setLayoutParams(hintParams);
	}

	/**
	 * Builds step 1: the data table, axis headings, the two axis lines and the three scale and
	 * kink spinners, and sets the screen fields axesVals, ansImgArr, spnrOptionsArr and isKink
	 * that later steps read.
	 */
	private void generateStep1() {
		curStepNo = 1;
		int vWidth = ResourceUtil.getDpAsPixelX(138);
		int vHeight = ResourceUtil.getDpAsPixelX(48);
		int vHeight1 = ResourceUtil.getDpAsPixelX(38);

		RelativeLayout.LayoutParams sidePanelParam = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		sidePanelParam.setMargins(0, ResourceUtil.getDpAsPixelX(48), 0, 0);
		findViewById(R.id.sidePanel).setLayoutParams(sidePanelParam);
		((RelativeLayout) sideContentLayout.getParent())
				.setLayoutParams(retViewParams(
						ResourceUtil.getDpAsPixelX(380), LinearLayout.LayoutParams.MATCH_PARENT, 0, 0, 0, 0));
		ViewHelper.setLinearLayoutSize(vWidth,
				LinearLayout.LayoutParams.WRAP_CONTENT, layoutColumn1);
		ViewHelper.setLinearLayoutSize(vWidth,
				LinearLayout.LayoutParams.WRAP_CONTENT, layoutColumn2);

		// On 210 this runs after step -2, so that table is torn down: column 0 and the extra limit
		// columns are hidden, and the header, layoutCol13 and layoutColumn2 are emptied so the
		// rows added below with ids 1000+ and 1100+ are the only views holding those ids.
		if (screenNo == 210) {
			layoutColumn0.setVisibility(View.GONE);
			layoutColumn0.removeAllViews();

			int removeLayoutIdArr[] = { R.id.layoutCol11, R.id.layoutCol12, R.id.layoutCol14, R.id.layoutCol15,
					R.id.layoutCol16 };
			for (int f = 0; f < removeLayoutIdArr.length; f++)
				findViewById(removeLayoutIdArr[f]).setVisibility(View.GONE);
			ViewHelper.setChildVisibility(this, R.id.graphPanel,
					View.VISIBLE, R.id.stepNoLayout,
					View.INVISIBLE);
			txtVwDesc.setText("");
			layoutTableHeader.removeAllViews();
			layoutCol13.removeAllViews();
			layoutColumn2.removeAllViews();
			layoutCol13.setVisibility(View.VISIBLE);
			RelativeLayout.LayoutParams layP = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
			findViewById(R.id.sidePanel).setLayoutParams(layP);
			findViewById(R.id.shadowLeft).setVisibility(View.GONE);

		}

		spnrOptionsArr = null;
		axesVals = null;
		ansImgArr = null;
		textStepHeader = "";
		isKink = false;
		String[][] data = null;
		switch (screenNo) {
		case 207:
			data = new String[][] { { "Heights\n(cm)", "Number of Students" },
					{ "130.5 - 135.5", "20" }, { "135.5 - 140.5", "25" },
					{ "140.5 - 145.5", "30" }, { "145.5 - 150.5", "15" },
					{ "150.5 - 155.5", "10" } };
			textStepHeader = "Heights of a group of students:";
			axesVals = new String[] { "Heights\n(cm)",
					"Number of\nStudents", "Widths of Rectangles" };
			// Entry 2 is empty because 207 has no step 3; with index curStepNo - 1, step 4 shows
			// entry 3.
			ansImgArr = new String[] { "t2_07_02", "t2_07_03", "", "t2_07_04" };
			spnrOptionsArr = new String[][] {
					{ selAns, "5 cm", "20 cm", "1 cm" },
					{ selAns, "130.5", "140.5", "Not Applicable" },
					{ selAns, "20 students", "1 student", "5 students" } };
			// Only 207 sets isKink; generateStep2 then redraws a shorter x axis and shows the kink
			// image.
			isKink = true;
			break;
		case 208:
			data = new String[][] { { "Income\n(Rs.)", "Number of Workers" },
					{ "10000 - 20000", "60" }, { "20000 - 30000", "40" },
					{ "30000 - 40000", "30" }, { "40000 - 60000", "20" } };
			textStepHeader = "Monthly income of workers in a factory:";
			axesVals = new String[] { "Income\n(Rs.)",
					"Number of\nWorkers", "Widths of Rectangles",
					"Modified height of rectangle" };
			ansImgArr = new String[] { "t2_08_16", "t2_08_15", "t2_08_14",
					"t2_08_13", };
			spnrOptionsArr = new String[][] {
					{ selAns, "2500", "10000", "40000" },
					{ selAns, "30000", "20000", "Not Applicable" },
					{ selAns, "5 workers", "10 workers", "30 workers" } };
			break;
		case 209:
			data = new String[][] { { "Weight\n(kg)", "Number of Students" },
					{ "10 - 20", "40" }, { "20 - 30", "50" },
					{ "30 - 40", "30" }, { "40 - 60", "20" } };
			textStepHeader = "Weights of primary school students:";
			axesVals = new String[] { "Weight\n(kg)", "Number of\nStudents",
					"Widths of Rectangles", "Modified height of rectangle" };
			ansImgArr = new String[] { "t2_09_01", "t2_09_02", "t2_09_03",
					"t2_09_04", "t2_09_05", "t2_09_06", "t2_09_08",
					"t2_09_09" };
			spnrOptionsArr = new String[][] { { selAns, "2", "25", "10" },
					{ selAns, "20", "30", "Not Applicable" },
					{ selAns, "2 Students", "10 Students", "30 Students" } };
			break;
		case 210:
			data = new String[][] {
					{ "Marks\nScored", "Number of Students" },
					{ "0.5 - 20.5", "4" }, { "20.5 - 40.5", "6" },
					{ "40.5 - 60.5", "10" }, { "60.5 - 80.5", "12" },
					{ "80.5 - 100.5", "8" }, };
			textStepHeader = "";
			axesVals = new String[] { "Marks\nScored", "Number of\nStudents",
					"Widths of Rectangles" };
			ansImgArr = new String[] { "t2_10_03", "t2_10_04", "",
					"t2_10_05", "t2_10_06", "t2_10_07", "t2_10_09",
					"t2_10_10", };
			spnrOptionsArr = new String[][] { { selAns, "20 marks", "10 marks", "40 marks" },
					{ selAns, "20.5", "40.5", "Not Applicable" },
					{ selAns, "1 Students", "2 Students", "6 Students" } };
			break;
		}

		TextView textView = insertTextView(layoutTableHeader, vWidth + value1,
				vHeight, 0, 0, tableHeaderColor, Color.WHITE, axesVals[0], true);
		textView = insertTextView(layoutTableHeader, vWidth, vHeight, value1, 0,
				tableHeaderColor, Color.WHITE, axesVals[1], true);
		// Row 0 of data holds the headings, so data row c gets ids 999 + c and 1099 + c: 1000 and
		// 1100 for the first class.
		for (int c = 1; c < data.length; c++) {
			textView = insertTextView(layoutCol13,
					LinearLayout.LayoutParams.MATCH_PARENT, vHeight1, 0, value1,
					Color.WHITE, Color.BLACK, data[c][0], false);
			textView.setId(c - 1 + 1000);
			textView = insertTextView(layoutColumn2,
					LinearLayout.LayoutParams.MATCH_PARENT, vHeight1, value1,
					value1, Color.WHITE, Color.BLACK, data[c][1], false);

			textView.setId(c - 1 + 1100);
		}

		txtVwUnitY.setX(ResourceUtil.getDpAsPixelX(-48));
		mathUtilObj.applyFontToView(ctx,
				txtVwUnitX, axesVals[0].replaceAll("\n", " "),
				16, 'B', false);
		mathUtilObj.applyFontToView(ctx, 
				txtVwUnitY, axesVals[1].replaceAll("\n", " "),
				16, 'B', false);
		mathUtilObj.applyFontToView(ctx,
				(TextView) findViewById(R.id.textViewXAxisHdr),
				"X-axis: " + axesVals[0].replaceAll("\n", " "),
				20, 'R', false);
		mathUtilObj.applyFontToView(ctx,
				(TextView) findViewById(R.id.textViewYAxisHdr),
				"Y-axis: " + axesVals[1].replaceAll("\n", " "),
				20, 'R', false);

		int gap = ResourceUtil.getDpAsPixelX(24);
		txtVwDesc.setLayoutParams(retViewParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT, 0, gap, 0, gap));
		mathUtilObj.applyFontToView(ctx,
				txtVwDesc, textStepHeader, 18,
				'R', false);

		String stepNo = (screenNo < 210) ? "STEP 1" : "STEP 3";
		mathUtilObj.applyFontToView(ctx,
				(TextView) findViewById(R.id.textViewStepNo1), stepNo,
				18, 'B', false);
		mathUtilObj.applyFontToView(ctx,
				(TextView) findViewById(R.id.textViewStepText1),
				"Set the scale and kink.", 24,
				'R', false);
		canvasAxesLayout = (RelativeLayout) findViewById(R.id.canvasAxesLayout);
		// Both axes are drawn from unscaled coordinates passed through scalePoints; xaxisLine is
		// kept so generateStep2 can remove it and draw a shorter one when isKink.
		canvasObj.addLine(ctx, canvasAxesLayout, mathUtilObj.scalePoints(new int[][] {
				{ 76, 8 }, { 76, 430 } }), ContextCompat.getColor(ctx,
				R.color.gridaxes_color), STROKESIZE);
		xaxisLine = canvasObj.addLine(ctx, canvasAxesLayout, mathUtilObj.scalePoints(new int[][] {
				{ 76, 429 }, { 508, 429 } }), ContextCompat.getColor(ctx,
				R.color.gridaxes_color), STROKESIZE);
		// The kink image stays hidden until step 2 shows it on 207.
		findViewById(R.id.imageViewKink).setVisibility(View.INVISIBLE);

		// Needs spnrOptionsArr from the switch above; the labels drawn next are the initGraphVals
		// values until step 1 succeeds.
		initSpinnersValues(spnrOptionsArr);
		insertAxesText(graphLayout, initGraphVals);
	}

	/**
	 * Builds step 2: a three-column header, width spinners in column 3 (five on 207 and 210, four
	 * otherwise), the kink on 207, and shorter rows for the class and frequency cells.
	 */
	private void generateStep2() {
		curStepNo = 2;
		mathUtilObj.copyViewToImage(sideContentLayout, sideContentImg);
		AppUtils.fadeView(sideContentImg, 1.0f, 0.0f, 300, 0);
		AppUtils.fadeView(sideContentLayout, 0.0f, 1.0f, 300, 0);
		AppUtils.fadeView(findViewById(R.id.contentLayout1), 1.0f, 0.0f,
				300, 0);

		findViewById(R.id.stepNoLayout).setVisibility(View.VISIBLE);
		layoutColumn3.setVisibility(View.VISIBLE);

		int wd1 = ResourceUtil.getDpAsPixelX(96);
		int wd = ResourceUtil.getDpAsPixelX(120);
		int vHeight = ResourceUtil.getDpAsPixelX(64);
		layoutTableHeader.removeAllViews();
		ViewHelper.setLinearLayoutSize(wd1,
				LinearLayout.LayoutParams.WRAP_CONTENT, layoutColumn1);
		ViewHelper.setLinearLayoutSize(wd1,
				LinearLayout.LayoutParams.WRAP_CONTENT, layoutColumn2);
		ViewHelper.setLinearLayoutSize(wd,
				LinearLayout.LayoutParams.WRAP_CONTENT, layoutColumn3);
		ViewHelper.setLinearLayoutSize(
				LinearLayout.LayoutParams.WRAP_CONTENT, vHeight,
				layoutTableHeader);
		TextView textView = insertTextView(layoutTableHeader, wd1 + value1,
				LinearLayout.LayoutParams.MATCH_PARENT, 0, 0, tableHeaderColor,
				Color.WHITE, axesVals[0], true);
		textView = insertTextView(layoutTableHeader, wd1 - value1,
				LinearLayout.LayoutParams.MATCH_PARENT, value1, 0,
				tableHeaderColor, Color.WHITE, axesVals[1], true);
		textView = insertTextView(layoutTableHeader, wd + value1,
				LinearLayout.LayoutParams.MATCH_PARENT, value1, 0,
				tableHeaderColor, Color.WHITE, axesVals[2], true);

		int gap = ResourceUtil.getDpAsPixelX(8);
		LinearLayout.LayoutParams descLayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		descLayoutParams.setMargins(BLOCK_SIZE, gap, BLOCK_SIZE, gap);
		descLayoutParams.gravity = Gravity.CENTER;
		txtVwDesc.setLayoutParams(descLayoutParams);

		String stepNo = (screenNo < 210) ? "STEP 2" : "STEP 4";
		mathUtilObj.applyFontToView(ctx,
				txtVwDesc,
				"Modify the width of the rectangles according to their class intervals.",
				18, 'R', false);
		mathUtilObj.applyFontToView(ctx, 
				txtVwStepNo, stepNo, 18, 'B',
				false);
		mathUtilObj.applyFontToView(ctx, 
				txtVwStepHeader,
				"Set the width or breadth of each rectangle.",
				24, 'R', false);
		// Every class gets the same list, so position 0 always means 1 unit and 1 means 2 units,
		// which evaluateStep2's keys depend on.
		String[] tempStr = { "1 unit", "2 units", "3 units" };
		int colNo = (screenNo == 207 || screenNo == 210) ? 5 : 4;
		String[][] option = { tempStr, tempStr, tempStr, tempStr, tempStr };
		initOptionsSpinners(colNo, option);
		// The replacement x axis starts at 103 instead of 76 before scaling, and the kink image is
		// made visible.
		if (isKink) {
			findViewById(R.id.imageViewKink).setVisibility(View.VISIBLE);
			canvasAxesLayout.removeView(xaxisLine);
			xaxisLine = canvasObj.addLine(ctx, canvasAxesLayout, mathUtilObj.scalePoints(new int[][] {
					{ 103, 429 }, { 508, 429 } }), ContextCompat.getColor(
					ctx, R.color.gridaxes_color), STROKESIZE);
		}
		// ht1 is 48 dp, half of wd1, applied to rows 1000+ and 1100+.
		int ht1 = wd1 / 2;
		colNo = (screenNo == 207 || screenNo == 210) ? 5 : 4;
		for (int c = 0; c < colNo; c++) {
			findViewById(c + 1000).setLayoutParams(
					retViewParams(LinearLayout.LayoutParams.MATCH_PARENT, ht1, 0, 0, 0,
							value1));
			findViewById(c + 1100).setLayoutParams(
					retViewParams(LinearLayout.LayoutParams.MATCH_PARENT, ht1, value1, 0,
							0, value1));
		}

	}

	/**
	 * Opens screen 210 on step -1: shows the raw marks table with classes 1 - 20, 21 - 40 and so
	 * on, hides the graph panel, sets the four text pieces of the half-difference expression and
	 * initialises its two spinners.
	 */
	private void generateStep2101() {
		curStepNo = -1;
		int vWidth = ResourceUtil.getDpAsPixelX(138);
		int vHeight = ResourceUtil.getDpAsPixelX(48);
		int vHeight1 = ResourceUtil.getDpAsPixelX(38);
		ViewHelper.setLinearLayoutSize(vWidth,
				LinearLayout.LayoutParams.WRAP_CONTENT, layoutColumn0);
		layoutColumn2.setLayoutParams(new LinearLayout.LayoutParams(vWidth,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		findViewById(R.id.graphPanel).setVisibility(View.INVISIBLE);
		findViewById(R.id.stepNoLayout).setVisibility(View.VISIBLE);
		findViewById(R.id.step1BottomLayout).setVisibility(View.VISIBLE);
		findViewById(R.id.shadowLeft).setVisibility(View.VISIBLE);
		RelativeLayout.LayoutParams layP = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		layP.setMargins(0, ResourceUtil.getDpAsPixelX(48), 0, 0);
		layP.addRule(RelativeLayout.CENTER_HORIZONTAL);
		findViewById(R.id.sidePanel).setLayoutParams(layP);
		((RelativeLayout) sideContentLayout.getParent())
				.setLayoutParams(retViewParams(
						ResourceUtil.getDpAsPixelX(380), LinearLayout.LayoutParams.MATCH_PARENT, 0, 0, 0, 0));
		// These rows go into layoutColumn0, not layoutCol13, with the same 1000+ and 1100+ ids;
		// generateStep1 empties these columns before reusing the ids.
		String[][] data = new String[][] { { "Marks\nScored", "Number of Students" },
				{ "1 - 20", "4" }, { "21 - 40", "6" }, { "41 - 60", "10" },
				{ "61 - 80", "12" }, { "81 - 100", "8" } };
		axesVals = new String[] { "Marks\nScored", "Number of\nStudents" };
		TextView textView = insertTextView(layoutTableHeader, vWidth + value1,
				vHeight, 0, 0, tableHeaderColor, Color.WHITE, axesVals[0], true);
		textView = insertTextView(layoutTableHeader, vWidth, vHeight, value1, 0,
				tableHeaderColor, Color.WHITE, axesVals[1], true);
		for (int c = 1; c < data.length; c++) {
			textView = insertTextView(layoutColumn0,
					LinearLayout.LayoutParams.MATCH_PARENT, vHeight1, 0, value1,
					Color.WHITE, Color.BLACK, data[c][0], false);
			textView.setId(c - 1 + 1000);
			textView = insertTextView(layoutColumn2,
					LinearLayout.LayoutParams.MATCH_PARENT, vHeight1, value1,
					value1, Color.WHITE, Color.BLACK, data[c][1], false);

			textView.setId(c - 1 + 1100);
		}

		textStepHeader = "Calculate half of the difference between the lower limit of a class and the upper limit of the preceding class.";
		int gap = ResourceUtil.getDpAsPixelX(24);
		LinearLayout.LayoutParams txtViewParams = retViewParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT, gap, gap / 2, gap, gap / 2);
		txtVwDesc.setLayoutParams(txtViewParams);
		mathUtilObj.applyFontToView(ctx,
				txtVwDesc, textStepHeader, 18,
				'R', false);

		mathUtilObj.applyFontToView(ctx,
				txtVwStepNo, "STEP 1", 18, 'B',
				false);
		mathUtilObj.applyFontToView(ctx,
				txtVwStepHeader,
				"Finding the change to be made to class limits.",
				24, 'R', false);

		// The expression text is split over four views, Half of difference =, 21 -, 2 and =,
		// around spnrCol101 and spnrCol102.
		int setId = R.id.textViewStep11;
		mathUtilObj.applyFontToView(ctx, 
				(TextView) findViewById(setId), "Half of difference = ",
				18, 'R', false);

		setId = R.id.textViewStep12;
		mathUtilObj.applyFontToView(ctx, 
				(TextView) findViewById(setId), "21 - ",
				18, 'R', false);

		setId = R.id.textViewStep13;
		mathUtilObj.applyFontToView(ctx,
				(TextView) findViewById(setId), "2",
				18, 'R', false);

		setId = R.id.textViewStep14;
		mathUtilObj.applyFontToView(ctx, 
				(TextView) findViewById(setId), " = ",
				18, 'R', false);

		initSpinnersSc2101();
	}

	/**
	 * Step -2 on screen 210: shows the extra limit columns, widens the side panel to 560 dp, adds
	 * a Marks Scored (Modified) heading between the two existing ones and sets up ten limit
	 * spinners, two per class.
	 */
	private void generateStep2102() {
		curStepNo = -2;
		int removeLayoutIdArr[] = { R.id.layoutCol11, R.id.layoutCol12, R.id.layoutCol14, R.id.layoutCol15,
				R.id.layoutCol16 };
		for (int f = 0; f < removeLayoutIdArr.length; f++)
			findViewById(removeLayoutIdArr[f]).setVisibility(View.VISIBLE);
		findViewById(R.id.step1BottomLayout).setVisibility(View.GONE);
		mathUtilObj
				.copyViewToImage(sideContentLayout, sideContentImg);
		AppUtils.fadeView(sideContentImg, 1.0f, 0.0f, 300, 0);
		AppUtils.fadeView(sideContentLayout, 0.0f, 1.0f, 300, 0);
		((RelativeLayout) sideContentLayout.getParent())
				.setLayoutParams(retViewParams(
						ResourceUtil.getDpAsPixelX(560), LinearLayout.LayoutParams.MATCH_PARENT, 0, 0, 0, 0));
		int vWidth1 = ResourceUtil.getDpAsPixelX(220);
		int vWidth2 = ResourceUtil.getDpAsPixelX(138);
		int vHeight = ResourceUtil.getDpAsPixelX(48);
		// One option row per spinner, lower limit then upper limit for each of the five classes;
		// evaluateStepSc2102 holds the matching key.
		String[][] data = new String[][] { { "-0.5", "0.5", "1.5" },
				{ "20.5", "21.5", "22.5" }, { "18.5", "19.5", "20.5" },
				{ "40.5", "41.5", "43.5" }, { "40.5", "41.5", "42.5" },
				{ "57.5", "59.5", "60.5" }, { "58.5", "59.5", "60.5" },
				{ "79.5", "80.5", "81.5" }, { "78.5", "79.5", "80.5" },
				{ "100.5", "101.5", "104.5" }, };
		layoutTableHeader.removeAllViews();
		ViewHelper.setLinearLayoutSize(vWidth2,
				LinearLayout.LayoutParams.WRAP_CONTENT, layoutColumn0);
		ViewHelper.setLinearLayoutSize(vWidth1,
				LinearLayout.LayoutParams.WRAP_CONTENT, layoutColumn1);
		ViewHelper.setLinearLayoutSize(vWidth2,
				LinearLayout.LayoutParams.WRAP_CONTENT, layoutColumn2);
		ViewHelper.setLinearLayoutSize(
				LinearLayout.LayoutParams.WRAP_CONTENT, vHeight,
				layoutTableHeader);
		TextView textView = insertTextView(layoutTableHeader, vWidth2, vHeight,
				0, 0, tableHeaderColor, Color.WHITE, axesVals[0], true);
		textView = insertTextView(layoutTableHeader, vWidth1 + value1, vHeight,
				value1, 0, tableHeaderColor, Color.WHITE, "Marks Scored\n(Modified)", true);
		textView = insertTextView(layoutTableHeader, vWidth2, vHeight, value1,
				0, tableHeaderColor, Color.WHITE, axesVals[1], true);

		int margin = ResourceUtil.getDpAsPixelX(20);
		// data.length / 2 is 5, one per class, resizing rows 1000 to 1004 and 1100 to 1104 carried
		// over from step -1.
		for (int c = 0; c < data.length / 2; c++) {
			findViewById(c + 1000).setLayoutParams(
					retViewParams(vWidth2 - value1, vHeight, value1, 0, value1,
							value1));
			findViewById(c + 1100).setLayoutParams(
					retViewParams(vWidth2, vHeight, value1, 0, 0, value1));
		}
		txtVwDesc.setVisibility(View.VISIBLE);
		mathUtilObj.applyFontToView(ctx,
				txtVwDesc,
				"Now modify the lower and upper limits of the class intervals to make them continuous.",
				18, 'R', false);

		initSpinnersCol1(10, data);
		txtVwStepNo.setText("STEP 2");
		txtVwStepHeader.setText("Changing the class limits.");
		String params = vWidth2 + "  " + margin;
	}

	/**
	 * Step 3 on 208 and 209: adds a fourth heading, sets up the numerator and denominator spinners
	 * for the last class's height (frequency over width), and turns the chosen widths into text in
	 * column 3.
	 */
	private void generateStep3() {
		curStepNo = 3;
		mathUtilObj
				.copyViewToImage(sideContentLayout, sideContentImg);
		AppUtils.fadeView(sideContentImg, 1.0f, 0.0f, 300, 0);
		AppUtils.fadeView(sideContentLayout, 0.0f, 1.0f, 300, 0);

		findViewById(R.id.stepNoLayout).setVisibility(View.VISIBLE);
		layoutColumn4.setVisibility(View.VISIBLE);

		int wd2 = ResourceUtil.getDpAsPixelX(72);
		int wd1 = ResourceUtil.getDpAsPixelX(96);
		int vHeight = ResourceUtil.getDpAsPixelX(72);
		layoutTableHeader.removeAllViews();
		String value = "";
		switch (screenNo) {
		case 208:
			value = "40000 \u2013 60000";
			break;
		case 209:
			value = "40 \u2013 60";
			break;
		}

		String description = "Modify the height of the rectangle "
				+ value
				+ " by dividing its frequency by its width.";
		// Numerator choices 20, 30, 40 and denominator choices 1, 2, 3; evaluateStep3 expects
		// positions 0 and 1.
		String childTxt[][] = { { "20", "30", "40" }, { "1", "2", "3" } };
		ViewHelper.setLinearLayoutSize(wd2,
				LinearLayout.LayoutParams.WRAP_CONTENT, layoutColumn1);
		ViewHelper.setLinearLayoutSize(wd2,
				LinearLayout.LayoutParams.WRAP_CONTENT, layoutColumn2);
		ViewHelper.setLinearLayoutSize(wd1,
				LinearLayout.LayoutParams.WRAP_CONTENT, layoutColumn3);
		layoutColumn4.setLayoutParams(new LinearLayout.LayoutParams(ResourceUtil.getDpAsPixelX(112),
				LinearLayout.LayoutParams.WRAP_CONTENT));
		ViewHelper.setLinearLayoutSize(
				LinearLayout.LayoutParams.WRAP_CONTENT, vHeight,
				layoutTableHeader);

		TextView textView = insertTextView(layoutTableHeader, wd2 + value1,
				LinearLayout.LayoutParams.MATCH_PARENT, 0, 0, tableHeaderColor,
				Color.WHITE, axesVals[0], true);
		textView = insertTextView(layoutTableHeader, wd2 - value1,
				LinearLayout.LayoutParams.MATCH_PARENT, value1, 0,
				tableHeaderColor, Color.WHITE, axesVals[1], true);
		textView = insertTextView(layoutTableHeader, wd1,
				LinearLayout.LayoutParams.MATCH_PARENT, value1, 0,
				tableHeaderColor, Color.WHITE, axesVals[2], true);
		textView = insertTextView(layoutTableHeader, ResourceUtil.getDpAsPixelX(112) + value1,
				LinearLayout.LayoutParams.MATCH_PARENT, value1, 0,
				tableHeaderColor, Color.WHITE, axesVals[3], true);

		int gap = ResourceUtil.getDpAsPixelX(8);
		LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		lParams.setMargins(BLOCK_SIZE / 2, gap, BLOCK_SIZE / 2, gap);
		lParams.gravity = Gravity.CENTER;

		initSpinnersCol3(childTxt);
		txtVwDesc.setLayoutParams(lParams);
		txtVwDesc.setText(description);
		txtVwStepNo.setText("STEP 3");
		txtVwStepHeader.setText("Set the height or length of rectangle.");
		mathUtilObj.applyFontToView(ctx, 		
				(TextView) findViewById(R.id.textView41), " = 10",
				16, 'R', false);

		layoutColumn3.removeAllViews();

		// colNo is 4 here, since only 208 and 209 enter this step; the last row is 84 dp tall
		// against 48 dp for the others.
		int colNo = (screenNo == 207) ? 5 : 4;
		int itemCurHgt;

		for (int c = 0; c < colNo; c++) {
			itemCurHgt = ResourceUtil.getDpAsPixelX((c < colNo - 1 ? 48 : 84));
			findViewById(c + 1000).setLayoutParams(
					retViewParams(LinearLayout.LayoutParams.MATCH_PARENT, itemCurHgt, 0, 0,
							0, value1));
			findViewById(c + 1100).setLayoutParams(
					retViewParams(LinearLayout.LayoutParams.MATCH_PARENT, itemCurHgt,
							value1, 0, 0, value1));
			TextView txtViewVal = insertTextView(layoutColumn3,
					LinearLayout.LayoutParams.MATCH_PARENT, itemCurHgt, 0,
					value1, Color.WHITE, Color.BLACK,
					(String) spinnerArrCol3[c].getSelectedItem(), false);
			txtViewVal.setId(c + 1200);
			String name = "";
			name = spinnerArrCol3[c].getSelectedItem() + "";

		}

	}

	/**
	 * Step 5 on 209 and 210: rebuilds the table with a zero-frequency class added before the first
	 * and after the last class, hides the class cells of those two rows and sets up four spinners
	 * for their limits.
	 */
	private void generateStep5() {
		curStepNo = 5;
		int vWidth = ResourceUtil.getDpAsPixelX(178);
		int vWidth1 = ResourceUtil.getDpAsPixelX(138);
		int vHeight = ResourceUtil.getDpAsPixelX(48);
		String[][] data = null, optionsArr = null;
		// layoutCol11 and layoutCol12 are shown for this step; generateStep6 hides them again.
		int removeLayoutIdArr[] = { R.id.layoutCol11, R.id.layoutCol12 };
		for (int f = 0; f < removeLayoutIdArr.length; f++)
			findViewById(removeLayoutIdArr[f]).setVisibility(View.VISIBLE);
		mathUtilObj.copyViewToImage(sideContentLayout, sideContentImg);
		AppUtils.fadeView(sideContentImg, 1.0f, 0.0f, 300, 0);
		AppUtils.fadeView(sideContentLayout, 0.0f, 1.0f, 300, 0);
		layoutColumn3.setVisibility(View.GONE);
		txtVwDesc.setVisibility(View.GONE);

		switch (screenNo) {

		case 209:
			data = new String[][] { { "0 - 10", "0" }, { "10 - 20", "40" },
					{ "20 - 30", "50" }, { "30 - 40", "30" },
					{ "40 - 60", "20" }, { "60 - 70", "0" } };
			optionsArr = new String[][] { { "-10", "0", "10" },
					{ "-10", "0", "10" }, { "60", "70", "80" },
					{ "60", "70", "80" } };
			break;
		case 210:
			data = new String[][] { { "-19.5 - 0.5", "0" }, { "0.5 - 20.5", "4" },
					{ "20.5 - 40.5", "6" }, { "40.5 - 60.5", "10" },
					{ "60.5 - 80.5", "12" }, { "80.5 - 100.5", "8" },
					{ "100.5 - 120.5", "0" }, };
			optionsArr = new String[][] { { "-19.5", "-10.5", "0.5" },
					{ "-19.5", "-10.5", "0.5" },
					{ "100.5", "110.5", "120.5" },
					{ "100.5", "110.5", "120.5" } };
			break;

		}

		layoutColumn3.setVisibility(View.GONE);
		layoutColumn4.setVisibility(View.GONE);

		layoutTableHeader.removeAllViews();
		layoutCol13.removeAllViews();
		layoutColumn2.removeAllViews();
		ViewHelper.setLinearLayoutSize(vWidth,
				LinearLayout.LayoutParams.WRAP_CONTENT, layoutColumn1);
		ViewHelper.setLinearLayoutSize(vWidth1,
				LinearLayout.LayoutParams.WRAP_CONTENT, layoutColumn2);
		ViewHelper.setLinearLayoutSize(
				LinearLayout.LayoutParams.WRAP_CONTENT, vHeight,
				layoutTableHeader);

		TextView textView = insertTextView(layoutTableHeader, vWidth + value1,
				vHeight, 0, 0, tableHeaderColor, Color.WHITE, axesVals[0], true);
		textView = insertTextView(layoutTableHeader, vWidth1, vHeight, value1,
				0, tableHeaderColor, Color.WHITE, axesVals[1], true);

		for (int c = 0; c < data.length; c++) {
			textView = insertTextView(layoutCol13,
					LinearLayout.LayoutParams.MATCH_PARENT, vHeight, 0, value1,
					Color.WHITE, Color.BLACK, data[c][0], false);
			textView.setId(c + 1000);
			textView = insertTextView(layoutColumn2,
					LinearLayout.LayoutParams.MATCH_PARENT, vHeight, value1,
					value1, Color.WHITE, Color.BLACK, data[c][1], false);

			textView.setId(c + 1100);
		}
		
		// The zero frequency rows are filled in with spinners instead
		findViewById(1000).setVisibility(View.GONE);
		// data.length + 1000 - 1 is the last row's id: 1005 on 209 and 1006 on 210.
		findViewById(data.length + 1000 - 1).setVisibility(View.GONE);
		
		initSpinnersCol1(4, optionsArr);
		txtVwStepNo.setText((screenNo == 209) ? "STEP 5" : "STEP 6");
		txtVwStepHeader
				.setText("Enter the lower and upper limits for the zero frequency intervals.");
		txtVwDesc.setText("");

		// The description is emptied; only its height, one block on 209 and a third of a block on
		// 210, is set.
		LinearLayout.LayoutParams description = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, (screenNo == 209) ? BLOCK_SIZE
						: BLOCK_SIZE / 3);
		txtVwDesc.setLayoutParams(description);

	}

	/**
	 * Step 6: adds a class marks column between the classes and the frequencies, fills it with six
	 * (209) or seven (210) option spinners, and on 210 widens the graph to nine blocks with an x
	 * axis starting further left and a -19.5 label.
	 */
	private void generateStep6() {
		curStepNo = 6;
		mathUtilObj.copyViewToImage(sideContentLayout, sideContentImg);
		AppUtils.fadeView(sideContentImg, 1.0f, 0.0f, 300, 0);
		AppUtils.fadeView(sideContentLayout, 0.0f, 1.0f, 300, 0);
		AppUtils.fadeView(imgVwInfoBtn, 0.0f, 1.0f, 300, 0);

		layoutColumn3.setVisibility(View.VISIBLE);
		txtVwDesc.setVisibility(View.VISIBLE);

		int cnt = 0;
		int wd = ResourceUtil.getDpAsPixelX(96);
		int vHeight = ResourceUtil.getDpAsPixelX(64);
		layoutTableHeader.removeAllViews();
		ViewHelper.setLinearLayoutSize(wd,
				LinearLayout.LayoutParams.WRAP_CONTENT, layoutColumn1);
		ViewHelper.setLinearLayoutSize(wd,
				LinearLayout.LayoutParams.WRAP_CONTENT, layoutColumn2);
		ViewHelper.setLinearLayoutSize(wd,
				LinearLayout.LayoutParams.WRAP_CONTENT, layoutColumn3);
		ViewHelper.setLinearLayoutSize(
				LinearLayout.LayoutParams.WRAP_CONTENT, vHeight,
				layoutTableHeader);
		TextView textView = insertTextView(layoutTableHeader, wd + value1,
				LinearLayout.LayoutParams.MATCH_PARENT, 0, 0, tableHeaderColor,
				Color.WHITE, axesVals[0], true);
		textView = insertTextView(layoutTableHeader, wd - value1,
				LinearLayout.LayoutParams.MATCH_PARENT, value1, 0,
				tableHeaderColor, Color.WHITE, "Class Marks", true);
		textView = insertTextView(layoutTableHeader, wd + value1,
				LinearLayout.LayoutParams.MATCH_PARENT, value1, 0,
				tableHeaderColor, Color.WHITE, axesVals[1], true);

		String stepNo = (screenNo == 209) ? "STEP 6" : "STEP 7";
		txtVwStepNo.setText(stepNo);
		txtVwStepHeader.setText("Enter the class marks.");

		// Move the frequency column after the class marks column
		LinearLayout parentLayout = ((LinearLayout) layoutColumn3.getParent());
		parentLayout.removeView(layoutColumn2);
		parentLayout.addView(layoutColumn2);
		// layoutColumn3 is emptied, then all seven spinner containers are added back in order;
		// initOptionsSpinners below hides those past colNo.
		layoutColumn3.removeAllViews();

		for (int c = 0; c < layoutSprns.length; c++) {
			layoutColumn3.addView(layoutSprns[c]);
			layoutSprns[c].setVisibility(View.VISIBLE);
		}

		int removeLayoutIdArr[] = { R.id.layoutCol11, R.id.layoutCol12 };
		for (int f = 0; f < removeLayoutIdArr.length; f++)
			findViewById(removeLayoutIdArr[f]).setVisibility(View.GONE);

		cnt = 0;

		// Rows hidden in step 5 come back now the limits are filled: row 1000 and row 1000 + val,
		// where val is 5 on 209 (six rows) and 6 on 210 (seven rows).
		findViewById(cnt + 1000).setVisibility(View.VISIBLE);
		int val = (screenNo == 209) ? layoutSprns.length - 2
				: layoutSprns.length - 1;
		findViewById(val + 1000).setVisibility(View.VISIBLE);

		String[][] option = (screenNo == 209) ? new String[][] {
				{ "5", "-5", "10" }, { "12", "15", "18" },
				{ "20", "24", "25" }, { "35", "36", "38" },
				{ "45", "50", "55" }, { "61", "64", "65" } }
				: new String[][] { { "-5.5", "-9.5", "10" },
						{ "8.5", "10.5", "12.5" }, { "22.5", "27.5", "30.5" },
						{ "48.5", "50.5", "52.5" }, { "65.5", "70.5", "75.5" },
						{ "90.5", "95.5", "97.5" }, { "105.5", "107.5", "110.5" } };
		int colNo = (screenNo == 209) ? 6 : 7;
		initOptionsSpinners(colNo, option);
		// Only 210 redraws the axes, with the x axis starting at 12 instead of 76 before scaling,
		// resizes the background, canvas and vertex layers to nine blocks wide and adds the -19.5
		// label.
		if (screenNo == 210) {

			RelativeLayout canvasAxesLayout = (RelativeLayout) findViewById(R.id.canvasAxesLayout);
			canvasAxesLayout.removeAllViews();
			canvasObj.addLine(ctx, canvasAxesLayout, mathUtilObj.scalePoints(new int[][] {
					{ 76, 8 }, { 76, 430 } }), ContextCompat.getColor(ctx,
					R.color.gridaxes_color), STROKESIZE);
			canvasObj.addLine(ctx, canvasAxesLayout, mathUtilObj.scalePoints(new int[][] {
					{ 12, 429 }, { 508, 429 } }), ContextCompat.getColor(ctx,
					R.color.gridaxes_color), STROKESIZE);
			findViewById(R.id.imageViewArrow3).setVisibility(View.VISIBLE);

			int clearOverlap = ResourceUtil.getDpAsPixelX(12);
			View canvWhiteBg = findViewById(R.id.canvasWhiteBg);
			setRelativeLParams(canvWhiteBg, new int[] { BLOCK_SIZE * 9,
					BLOCK_SIZE * 8 }, new int[] { 28, 30, 0, 0 });
			setRelativeLParams(canvasLayout, new int[] { BLOCK_SIZE * 9,
					BLOCK_SIZE * 9 }, new int[] { 27, 29, 0, 0 });
			setRelativeLParams(vertexLayout, new int[] { BLOCK_SIZE * 9
					+ clearOverlap, BLOCK_SIZE * 9 + clearOverlap },
					new int[] { 21, 29, 0, 0 });
			
			String unit = "-19.5";
			canvasObj.addTextLabel(ctx, graphLayout, -1, mathUtilObj.scaleIntegers(new Integer[] {
							18, 456 }), unit, txtColor, TEXT_SIZE, 255,
					mathUtilObj.loadFont(ctx, true, 'R'));

		}
	}

	/**
	 * Step 7: turns column 3 into text of the class marks, starts point storage and ids at 3000,
	 * sets maxVertex to the number of answers and shows the tap-to-delete hint.
	 */
	private void generateStep7() {
		curStepNo = 7;
		vertId = 3000;
		mathUtilObj
				.copyViewToImage(sideContentLayout, sideContentImg);
		AppUtils.fadeView(sideContentImg, 1.0f, 0.0f, 300, 0);
		AppUtils.fadeView(imgVwInfoBtn, 1.0f, 0.0f, 300, 0);
		AppUtils.fadeView(sideContentLayout, 0.0f, 1.0f, 300, 0);
		canvasLayout.setEnabled(true);
		vertexPosArr = new SparseArray<int[]>();
		txtVwStepNo.setText((screenNo == 209) ? "STEP 7" : "STEP 8");
		txtVwStepHeader
				.setText("On the histogram, plot the class mark points.");

		String[] inc = null;
		switch (screenNo) {
		case 209:
			inc = new String[] { "5", "15", "25", "35", "50", "65" };
			break;
		case 210:
			inc = new String[] { "-9.5", "10.5", "30.5", "50.5", "70.5",
					"90.5", "110.5" };
			break;
		}

		layoutColumn3.removeAllViews();

		TextView txtVw;
		int itemHt = ResourceUtil.getDpAsPixelX(48);
		for (int c = 0; c < inc.length; c++) {
			txtVw = insertTextView(layoutColumn3,
					LinearLayout.LayoutParams.MATCH_PARENT, itemHt, 0, value1,
					Color.WHITE, Color.BLACK, inc[c], false);
		}
		// Six on 209 and seven on 210; createDeleteVertex refuses points beyond this.
		maxVertex = retAnsVertexPos().length;

		generateHint(mathUtilObj.scaleAll(new int[] { 240, 32 }), 75,
				"To delete a plotted point, tap it.");
		if (txtVwHint.getVisibility() == View.INVISIBLE)
			AppUtils.fadeView(txtVwHint, 0.0f, 1.0f, 300, 300);
	}

	/**
	 * Step 8 keeps the plotted points and starts line storage and line ids at 4000; from here the
	 * canvas listener draws lines instead of adding points.
	 */
	private void generateStep8() {
		curStepNo = 8;
		lineId = 4000;
		linePosArr = new SparseArray<int[][]>();
		txtVwStepNo.setText((screenNo == 209) ? "STEP 8" : "STEP 9");
		txtVwStepHeader
				.setText("Join the points to create the frequency polygon.");

		generateHint(mathUtilObj.scaleAll(new int[] { 264, 64 }), 75,
				"To join two points, tap a point\nand drag till the another point.");
		if (txtVwHint.getVisibility() == View.INVISIBLE)
			AppUtils.fadeView(txtVwHint, 0.0f, 1.0f, 300, 300);
	}

	/**
	 * Fills the first colNo column 3 spinners from the option rows and hides the containers of the
	 * rest, so option needs at least colNo rows.
	 */
	private void initOptionsSpinners(int colNo, String[][] option) {
		ArrayAdapter<String> adptr;
		List<String> list;
		for (int c = 0; c < spinnerArrCol3.length; c++) {
			if (c < colNo) {
				list = new ArrayList<String>();
				list.addAll(Arrays.asList(option[c]));
				adptr = new ArrayAdapter<String>(ctx,
						R.layout.graph_spinner_layout, list);
				initSpinner(spinnerArrCol3[c], adptr, "t2_08_05");
			} else
				layoutSprns[c].setVisibility(View.GONE);
		}
	}

	/**
	 * Shared spinner setup: adapter, background bitmap by name, left gravity, enabled state and
	 * SpinnerTouchListener, which acts only on the three step 1 spinners; calling it again on a
	 * spinner re-enables it.
	 */
	private void initSpinner(Spinner spnr, ArrayAdapter<String> adptr,
			String id) {
		adptr.setDropDownViewResource(R.layout.graph_spinner_layout);
		Drawable drawShow1 = new BitmapDrawable(ctx.getResources(),
				ResourceUtil.getPngBitmap(id));
		spnr.setBackground(drawShow1);
		spnr.setGravity(Gravity.LEFT);
		spnr.setAdapter(adptr);
		spnr.setEnabled(true);
		spnr.setOnTouchListener(new SpinnerTouchListener());

	}

	/**
	 * Builds a fresh ten-slot spinnerArrCol1 and fills only the first colNo, so later slots stay
	 * null; step 5 passes 4 and step -2 passes 10.
	 */
	private void initSpinnersCol1(int colNo, String[][] option) {
		ArrayAdapter<String> adptr;
		int[] spinnerIdArr = new int[] { R.id.spinnerOption11,
				R.id.spinnerOption12, R.id.spinnerOption13,
				R.id.spinnerOption14, R.id.spinnerOption141,
				R.id.spinnerOption142, R.id.spinnerOption151,
				R.id.spinnerOption152, R.id.spinnerOption161,
				R.id.spinnerOption162, };
		spinnerArrCol1 = new Spinner[spinnerIdArr.length];
		LinearLayout.LayoutParams layoutParsms = new LinearLayout.LayoutParams(
				ResourceUtil.getDpAsPixelX(76),
				ResourceUtil.getDpAsPixelX(36));
		layoutParsms.gravity = Gravity.LEFT;

		// On 210 the spinners are 100 dp wide instead of 76.
		if (screenNo == 210)
			layoutParsms = new LinearLayout.LayoutParams(
					ResourceUtil.getDpAsPixelX(100),
					ResourceUtil.getDpAsPixelX(36));

		for (int c = 0; c < colNo; c++) {
			spinnerArrCol1[c] = (Spinner) findViewById(spinnerIdArr[c]);
			spinnerArrCol1[c].setLayoutParams(layoutParsms);

			adptr = new ArrayAdapter<String>(ctx,
					R.layout.graph_spinner_layout, Arrays.asList(option[c]));
			initSpinner(spinnerArrCol1[c], adptr, "t2_08_05");
		}
	}

	/**
	 * Sets up the step 3 numerator and denominator spinners at 56 by 36 dp with a 4 dp left
	 * margin, first choices 20, 30, 40, second 1, 2, 3.
	 */
	private void initSpinnersCol3(String[][] option) {
		ArrayAdapter<String> adptr1, adptr2;
		List<String> list;
		List<String> list1;
		list = new ArrayList<String>();
		list1 = new ArrayList<String>();
		list.addAll(Arrays.asList(option[0]));
		list1.addAll(Arrays.asList(option[1]));

		LinearLayout.LayoutParams layoutParsms = new LinearLayout.LayoutParams(
				ResourceUtil.getDpAsPixelX(56),
				ResourceUtil.getDpAsPixelX(36));
		layoutParsms.setMargins(ResourceUtil.getDpAsPixelX(4), 0, 0, 0);
		layoutParsms.gravity = Gravity.LEFT;

		adptr1 = new ArrayAdapter<String>(ctx,
				R.layout.graph_spinner_layout, list);
		adptr2 = new ArrayAdapter<String>(ctx,
				R.layout.graph_spinner_layout, list1);
		spnrNumCol4 = (Spinner) findViewById(R.id.spinnerOption41);
		spnrNumCol4.setLayoutParams(layoutParsms);
		spnrDenCol4 = (Spinner) findViewById(R.id.spinnerOption42);
		spnrDenCol4.setLayoutParams(layoutParsms);
		initSpinner(spnrNumCol4, adptr1, "t2_08_08");
		initSpinner(spnrDenCol4, adptr2, "t2_08_08");

	}

	/**
	 * Sets up the two step -1 spinners at 56 by 36 dp: 20, 25, 40 for the first and 0, 0.5, 1.0
	 * for the second.
	 */
	private void initSpinnersSc2101() {
		spnrCol101 = (Spinner) findViewById(R.id.spinnerStep11);
		spnrCol102 = (Spinner) findViewById(R.id.spinnerStep12);
		int wd = ResourceUtil.getDpAsPixelX(56);
		int ht = ResourceUtil.getDpAsPixelX(36);
		spnrCol101.setLayoutParams(retViewParams(wd, ht, 0, 0, 0, 0));
		spnrCol102.setLayoutParams(retViewParams(wd, ht, 0, 0, 0, 0));

		ArrayAdapter<String> adptr1 = new ArrayAdapter<String>(ctx,
				R.layout.graph_spinner_layout, Arrays.asList("20", "25", "40"));
		ArrayAdapter<String> adptr2 = new ArrayAdapter<String>(ctx,
				R.layout.graph_spinner_layout, Arrays.asList("0", "0.5", "1.0"));
		initSpinner(spnrCol101, adptr1, "t2_08_08");
		initSpinner(spnrCol102, adptr2, "t2_08_08");

	}

	/**
	 * The rows are copied into ArrayLists because SpinnerTouchListener removes the first item from
	 * these adapters, and ArrayAdapter.remove on a fixed-size Arrays.asList list throws
	 * UnsupportedOperationException. Note option[2] feeds the y scale spinner and option[1] the
	 * kink spinner.
	 */
	private void initSpinnersValues(String[][] option) {
		List<String> list, list1, list2;
		list = new ArrayList<String>();
		list1 = new ArrayList<String>();
		list2 = new ArrayList<String>();
		list.addAll(Arrays.asList(option[0]));
		list1.addAll(Arrays.asList(option[1]));
		list2.addAll(Arrays.asList(option[2]));

		adptrScaleX = new ArrayAdapter<String>(ctx,
				R.layout.graph_spinner_layout, list);
		initSpinner(spnrScaleX, adptrScaleX, "t2_08_02");

		adptrScaleY = new ArrayAdapter<String>(ctx,
				R.layout.graph_spinner_layout, list2);
		initSpinner(spnrScaleY, adptrScaleY, "t2_08_02");

		adptrKinkX = new ArrayAdapter<String>(ctx,
				R.layout.graph_spinner_layout, list1);
		initSpinner(spnrKinkX, adptrKinkX, "t2_08_02");

	}

	/**
	 * Resets step 4 bars: a new corner buffer, the canvas listener attached, and every bar empty
	 * with its top at initYPos. resetScreen calls this again to clear the drawing.
	 */
	private void initTouchArea() {
		shapeCoords = new Integer[4][2];
		canvasLayout.setOnTouchListener(new CanvasTouchListener());

		initYPos = BLOCK_SIZE * 8;
		int margin = ResourceUtil.getDpAsPixelX(6);
		// Bar left edges are whole blocks: 1 to 5 on 207, 0 to 4 on 210 (shifted 6 dp below), and
		// 1 to 4 on 208 and 209, whose last bar is two blocks wide.
		int[] xArr = (screenNo == 207) ? new int[] { BLOCK_SIZE,
				BLOCK_SIZE * 2, BLOCK_SIZE * 3, BLOCK_SIZE * 4,
				BLOCK_SIZE * 5 } : (screenNo == 210) ? new int[] { 0,
				BLOCK_SIZE, BLOCK_SIZE * 2, BLOCK_SIZE * 3, BLOCK_SIZE * 4 }
				: new int[] { BLOCK_SIZE, BLOCK_SIZE * 2, BLOCK_SIZE * 3,
						BLOCK_SIZE * 4 };
		barTouchArea = new int[xArr.length][2];
		int xId = (screenNo == 210) ? ResourceUtil.getDpAsPixelX(6) : 0;

		for (int c = 0; c < xArr.length; c++) {
			barTouchArea[c][0] = xArr[c] + xId;
			barTouchArea[c][1] = initYPos;
		}
		imgVwHint.setImageBitmap(ResourceUtil.getPngBitmap("t2_08_01"));
		// The hint image is placed 5 dp plus one and a half blocks right of the first bar's left
		// edge.
		imgVwHint.setX(ResourceUtil.getDpAsPixelX(5)
				+ (BLOCK_SIZE / 2 + (xArr[0] + BLOCK_SIZE)));
		imgVwHint.setY(ViewHelper.divideAddSum(BLOCK_SIZE, 2,
				initYPos - imgVwHint.getHeight(), margin));

	}

	/**
	 * Draws two label groups with ids 101 and 102, removing earlier ones first so a later call
	 * replaces the labels. data[0] goes under the x axis at 456 dp, one per block starting two
	 * blocks in; data[1] goes up the y axis, followed by a final 0 label.
	 */
	private void insertAxesText(RelativeLayout canvLayout, String[][] data) {
		String[] verticalData = new String[8];
		String[] horizontalData = new String[9];
		Integer[][] ansPos = new Integer[verticalData.length][2];
		Integer[][] ansPos2 = new Integer[horizontalData.length][2];
		int ht, wd;

		// Offsets chosen by label length: ht1[length - 1] moves x labels further left for longer
		// text, such as 32 for a 5-character label like 130.5, and wd1[length - 1] moves y labels
		// less for longer text, 24 for one character down to 0 for five. Labels must be at most 6
		// and 5 characters to index these.
		int ht1[] = mathUtilObj.scaleAll(new int[] { 16, 20, 24, 28, 32, 36 });
		int wd1[] = mathUtilObj.scaleAll(new int[] { 24, 18, 12, 6, 0 });

		// Y-axis labels are listed top to bottom, X-axis labels left to right
		int c;
		for (c = 0; c < horizontalData.length - 1; c++) {
			// data[0].length indexes data[1], so both rows must be the same length, 8.
			int index = data[0].length - 1 - c;
			horizontalData[c] = data[1][index];
			wd = (horizontalData[c].length() > 0) ? wd1[horizontalData[c]
					.length() - 1] : wd1[0];
			ansPos2[c][0] = ViewHelper.divideAddInteger(BLOCK_SIZE,
							2, wd);

			ansPos2[c][1] = ViewHelper.computeLabelY(36, BLOCK_SIZE * c);

			verticalData[c] = data[0][c];
			ht = (verticalData[c].length() > 0) ? ht1[verticalData[c].length() - 1]
					: ht1[0];
			ansPos[c][0] = BLOCK_SIZE * (c + 2)
					+ ResourceUtil.getDpAsPixelX(42) - ht;
			ansPos[c][1] = ResourceUtil.getDpAsPixelX(456);
		}
		// The ninth y label is 0, set 64 dp in and placed from the y of the label before it.
		horizontalData[c] = "0";
		ansPos2[c][0] = ResourceUtil.getDpAsPixelX(64);
		ansPos2[c][1] = ViewHelper.divideAddInteger(
						BLOCK_SIZE, 4, ansPos2[c - 1][1] + BLOCK_SIZE);
		canvLayout.removeView(findViewById(101));
		canvLayout.removeView(findViewById(102));
		canvasObj.addTextShapeFont(ctx, canvLayout, 101, ansPos2, horizontalData,
				txtColor, TEXT_SIZE, 255, mathUtilObj.loadFont(ctx, true, 'R'));
		canvasObj.addTextShapeFont(ctx, canvLayout, 102, ansPos, verticalData, txtColor,
				TEXT_SIZE, 255, mathUtilObj.loadFont(ctx, true, 'R'));
	}

	/**
	 * Adds a centred TextView with the given size, left and bottom margins and colours to parent,
	 * using font style 'B' for headings and 'R' otherwise, and returns it so callers can set its
	 * id.
	 */
	private TextView insertTextView(LinearLayout parent, int wd, int ht,
			int MarginLeft, int MarginBottom, int bgColor, int textcolor,
			String txt, boolean isBold) {
		TextView txtVw = new TextView(ctx);

		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((wd == -1 ? -1 : wd), ht);
		layoutParams.setMargins(MarginLeft, 0, 0, MarginBottom);
		txtVw.setLayoutParams(layoutParams);
		txtVw.setBackgroundColor(bgColor);
		txtVw.setTextColor(textcolor);
		txtVw.setGravity(Gravity.CENTER);
		if (isBold)
			mathUtilObj.applyFontToView(ctx,txtVw, txt,
					16, 'B', false);
		else
			mathUtilObj.applyFontToView(ctx,txtVw, txt,
					16, 'R', true);

		parent.addView(txtVw);
		return txtVw;
	}

	/**
	 * Reset button: clears the inputs of the current step only. Step 1 rebuilds its adapters,
	 * which brings back the selAns entries and the SpinnerTouchListener.
	 */
	private void resetScreen() {
		switch (curStepNo) {
		case 1:
			initSpinnersValues(spnrOptionsArr);
			break;
		case 2:
			for (Spinner spinner : spinnerArrCol3)
				spinner.setSelection(0);
			break;
		case 4:
			// Step 4 empties the canvas, re-adds what declareParams drew with addSizedCircle,
			// removes every bar (2000 + c) and result image (2500 + c), and resets bar tops
			// through initTouchArea.
			canvasLayout.removeAllViews();
			canvasObj.addSizedCircle(ctx, canvasLayout, 160, BLOCK_SIZE, new int[] {
					8, 9 });
			for (int c = 0; c < barTouchArea.length; c++) {
				bargraphLayout.removeView(findViewById(2000 + c));
				bargraphLayout.removeView(findViewById(2500 + c));
			}
			initTouchArea();
			break;
		case 3:
			spnrNumCol4.setSelection(0);
			spnrDenCol4.setSelection(0);
			break;
		case 6:
			for (Spinner spinner : spinnerArrCol3)
				spinner.setSelection(0);
			break;
		case 5:
			// Step 5 fills only the first 4 slots of spinnerArrCol1.
			for (int f = 0; f < 4; f++)
				spinnerArrCol1[f].setSelection(0);
			break;
		case 7:
			vertexPosArr.clear();
			vertexLayout.removeAllViews();
			break;
		case 8:
			// The loop has no increment of its own: c takes the value removeViewByKey returns, and
			// the map is cleared afterwards.
			for (int c = 0; c < linePosArr.size();)
				c = ViewHelper.removeViewByKey(linePosArr, c,
						this, vertexLayout, c, 1);
			linePosArr.clear();
			break;
		case -1:
			spnrCol101.setSelection(0);
			spnrCol102.setSelection(0);
			break;
		case -2:
			for (Spinner spinner : spinnerArrCol1)
				spinner.setSelection(0);
			break;
		}
	}

	/**
	 * Answer points for the polygon in canvas pixels: x at each class's midpoint and y at its bar
	 * top, with an empty class at 8 blocks on each end. On 209 the fifth point is x = 5 blocks,
	 * the middle of the two-block 40 - 60 class, y = 7 blocks, one block high. Other screens get
	 * null; only 209 and 210 reach steps 7 and 8.
	 */
	private int[][] retAnsVertexPos() {
		int[][] setPos = null;
		switch (screenNo) {
		case 209:
			setPos = new int[][] { { BLOCK_SIZE / 2, BLOCK_SIZE * 8 },
					{ (3 * BLOCK_SIZE) / 2, BLOCK_SIZE * 4 },
					{ (5 * BLOCK_SIZE) / 2, BLOCK_SIZE * 3 },
					{ (7 * BLOCK_SIZE) / 2, BLOCK_SIZE * 5 },
					{ BLOCK_SIZE * 5, BLOCK_SIZE * 7 },
					{ (13 * BLOCK_SIZE) / 2, BLOCK_SIZE * 8 } };
			break;
		case 210:
			setPos = new int[][] { { BLOCK_SIZE / 2, BLOCK_SIZE * 8 },
					{ (3 * BLOCK_SIZE) / 2, BLOCK_SIZE * 6 },
					{ (5 * BLOCK_SIZE) / 2, BLOCK_SIZE * 5 },
					{ (7 * BLOCK_SIZE) / 2, BLOCK_SIZE * 3 },
					{ (9 * BLOCK_SIZE) / 2, BLOCK_SIZE * 2 },
					{ (11 * BLOCK_SIZE) / 2, BLOCK_SIZE * 4 },
					{ (13 * BLOCK_SIZE) / 2, BLOCK_SIZE * 8 } };
			break;
		default:
			break;
		}
		return setPos;
	}

	/**
	 * Disables the spinner and returns a respArr index: 0 while it still has four items, else
	 * optionsArr[position], with every position past 1 taking optionsArr[2].
	 */
	private int retSpinnerResp(Spinner spinner, int[] optionsArr) {
		int spnrResult = 0;
		spinner.setEnabled(false);
		// More than three items means the placeholder entry is still present
		if (spinner.getCount() > 3)
			spnrResult = 0;
		else
			spnrResult = (spinner.getSelectedItemPosition() == 0 ? optionsArr[0]
					: (spinner.getSelectedItemPosition() == 1 ? optionsArr[1]
							: optionsArr[2]));
		return spnrResult;
	}

	/**
	 * LinearLayout params of the given size and margins with centre gravity, used for table cells
	 * and spinners.
	 */
	private LinearLayout.LayoutParams retViewParams(int wd, int ht,
			int MarginLeft, int MarginTop, int MarginRight, int MarginBottom) {
		LinearLayout.LayoutParams txtViewParams = new LinearLayout.LayoutParams(
				wd, ht);
		txtViewParams.setMargins(MarginLeft, MarginTop, MarginRight,
				MarginBottom);
		txtViewParams.gravity = Gravity.CENTER;
		return txtViewParams;
	}

	/**
	 * Returns the x labels then the y labels for the correct scale, eight each. For example, 207
	 * gets x from 130.5 and y from 5, both in steps of 5.
	 */
	private String[][] returnGraphAxisTxt() {
		String yArr[] = null, xArr[] = null;
		String[][] posArr = null;
		switch (screenNo) {
		case 207:
			xArr = new String[] { "130.5", "135.5", "140.5", "145.5", "150.5",
					"155.5", "160.5", "165.5" };
			yArr = new String[] { "5", "10", "15", "20", "25", "30", "35", "40" };
			break;
		case 208:
			xArr = new String[] { "10000", "20000", "30000", "40000", "50000",
					"60000", "70000", "80000" };
			yArr = new String[] { "10", "20", "30", "40", "50", "60", "70",
					"80" };
			break;
		case 209:
			xArr = new String[] { "10", "20", "30", "40", "50", "60", "70",
					"80" };
			yArr = new String[] { "10", "20", "30", "40", "50", "60", "70",
					"80" };
			break;
		case 210:
			xArr = new String[] { "20", "40", "60", "80", "100", "120", "140",
					"160" };
			yArr = new String[] { "2", "4", "6", "8", "10", "12", "14", "16" };
			break;
		}
		posArr = new String[][] { xArr, yArr };
		return posArr;
	}

	/**
	 * Snaps (x, y) to the half-block grid, stores it in endX and endY as a side effect, and
	 * returns the id of the first stored point that isNear the snapped spot within ansOverlap, or
	 * -1. Step 7 passes 0 and step 8 half a block plus one pixel.
	 */
	private int returnOverlapVertex(int x, int y, int ansOverlap) {
		int setPos[];
		boolean flag = false;
		if (txtVwHint.getVisibility() == View.VISIBLE)
			AppUtils.fadeView(txtVwHint, 1.0f, 0.0f, 300, 0);

		// Snap the touch point to the nearest half-block grid position
		int val = x % (BLOCK_SIZE / 2);
		// If BLOCK_SIZE were 100 px: x = 137 leaves 37, above 25, so 13 is added to reach 150; x =
		// 112 leaves 12, which is subtracted to reach 100; a remainder of exactly 25 rounds down.
		val = (val > BLOCK_SIZE / 4 ? BLOCK_SIZE / 2 - val : -val);
		endX = (x + val);

		val = y % (BLOCK_SIZE / 2);
		val = (val > BLOCK_SIZE / 4 ? BLOCK_SIZE / 2 - val : -val);
		endY = (y + val);
		int selId = -1;
		for (int c = 0; c < vertexPosArr.size(); c++) {
			setPos = vertexPosArr.get(vertexPosArr.keyAt(c));
			flag = mathUtilObj.isNear(setPos, endX, endY, ansOverlap,
					ansOverlap);
			if (flag) {
				selId = vertexPosArr.keyAt(c);
				break;
			}
		}
		return selId;
	}

	/**
	 * Only the margins go through scaleAll; arr1 is already in pixels and is used as the width and
	 * height.
	 */
	private void setRelativeLParams(View view, int[] arr1, int arr2[]) {
		arr2 = mathUtilObj.scaleAll(arr2);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				arr1[0], arr1[1]);
		params.setMargins(arr2[0], arr2[1], arr2[2], arr2[3]);
		view.setLayoutParams(params);

	}

	/**
	 * Handles canvas touches by step: on down, step 7 adds or deletes a point, step 8 picks the
	 * start point and other steps pick a bar; on move, step 4 resizes the bar and step 8 draws a
	 * temporary line; on up, step 8 commits a line ending on another point. Returning true keeps
	 * the canvas receiving the rest of each gesture.
	 */
	class CanvasTouchListener implements OnTouchListener {

		@Override
		public boolean onTouch(View view, MotionEvent event) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				if (curStepNo == 7) {
					createDeleteVertex((int) event.getX(), (int) event.getY());
				} else if (curStepNo == 8) {
					selVwId = returnOverlapVertex((int) event.getX(),
							(int) event.getY(), BLOCK_SIZE / 2 + 1);
				} else
					findTouchShape((int) event.getX(), (int) event.getY());
			} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
				if (selVwId != -1) {
					if (curStepNo != 7) {
						// Moves snap down, not to the nearest line: by whole blocks in step 4, so
						// bar tops match the multiples of BLOCK_SIZE in evaluateGraph, and by half
						// blocks in step 8. If BLOCK_SIZE were 100 px, y = 437 would become 400.
						int xyVal = (curStepNo == 4 ? BLOCK_SIZE : BLOCK_SIZE / 2);
						endX = ((int) event.getX())
								- ((int) event.getX()) % xyVal;
						endY = ((int) event.getY())
								- ((int) event.getY()) % xyVal;

						if (curStepNo == 4) {
							int ht = BLOCK_SIZE * 8;
							// The bar view is removed on every move and redrawn below, so one view
							// per bar exists.
							bargraphLayout.removeView(findViewById(selVwId));
							// A drag above the layout is held at the top, 0. A drag to or below
							// the bottom (ht) leaves the bar removed and records its top as the
							// bottom, meaning zero height.
							if (endY < 0) {
								endY = 0;
							}
							if (endY < ht) {
								// Corners 2 and 3 take the x of corners 1 and 0 with the new top,
								// closing the rectangle primed by findTouchShape.
								shapeCoords[2][0] = shapeCoords[1][0];
								shapeCoords[2][1] = endY;

								shapeCoords[3][0] = shapeCoords[0][0];
								shapeCoords[3][1] = endY;

								// Storing the top moves the bar's touch area too and is what
								// evaluateGraph compares.
								barTouchArea[selVwId - 2000][1] = endY;
								canvasObj.addPolygonStyled(ctx, bargraphLayout, shapeCoords,
										barColors[selVwId - 2000],
										barColors[selVwId - 2000], 255)
										.setId(selVwId);
							} else
								barTouchArea[selVwId - 2000][1] = ht;

						} else if (curStepNo == 8) {
							// The temporary line always uses the current lineId, so removing that
							// id before each redraw keeps one on screen; the offsets match the
							// ring drawing in createDeleteVertex.
							vertexLayout.removeView(findViewById(lineId));
							int[] vertPos = vertexPosArr.get(selVwId);
							int xMargin = (screenNo == 209 ? VERTEX_RADIUS / 2
									: VERTEX_RADIUS * 2);
							int strokeRadius = ResourceUtil
									.getDpAsPixelX(2);
							canvasObj
									.addLineWithId(
											ctx,
											vertexLayout,
											lineId,
											new int[][] {
													new int[] {
															vertPos[0]
																	+ xMargin,
															vertPos[1]
																	- (VERTEX_RADIUS / 2)
																	+ strokeRadius },
													new int[] {
															endX
																	+ xMargin,
															endY
																	- (VERTEX_RADIUS / 2)
																	+ strokeRadius } },
											vertexColor, STROKESIZE);
						}
					}
				}
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				if (curStepNo == 8) {
					if (selVwId != -1) {
						vertexLayout.removeView(findViewById(lineId));

						// The end point uses the same tolerance as the start point, half a block
						// plus one pixel.
						int setSelId = returnOverlapVertex((int) event.getX(),
								(int) event.getY(), BLOCK_SIZE / 2 + 1);
						// A line needs an end point other than its start; releasing anywhere else
						// leaves no line.
						if (setSelId != -1 && setSelId != selVwId) {
							int vertPos1[] = vertexPosArr.get(selVwId);
							int vertPos2[] = vertexPosArr.get(setSelId);
							int xMargin = (screenNo == 209 ? VERTEX_RADIUS / 2
									: VERTEX_RADIUS * 2);
							int strokeRadius = ResourceUtil
									.getDpAsPixelX(2);
							canvasObj
									.addLineWithId(
											ctx,
											vertexLayout,
											lineId,
											new int[][] {
													new int[] {
															vertPos1[0]
																	+ xMargin,
															vertPos1[1]
																	- (VERTEX_RADIUS / 2)
																	+ strokeRadius },
													new int[] { vertPos2[0]
															+ xMargin,
															vertPos2[1]
																	- (VERTEX_RADIUS / 2)
																	+ strokeRadius } },
											vertexColor, STROKESIZE);
							// lineId++ gives the next gesture a new id, so removing the temporary
							// line never removes a committed one.
							linePosArr.put(lineId++, new int[][] {
									vertexPosArr.get(selVwId),
									vertexPosArr.get(setSelId) });
						}
					}
				}
			}

			return true;
		}
	}

	/**
	 * On the first touch-up on a step 1 spinner it removes item 0, selAns, from that spinner's
	 * adapter and detaches itself, so the removal happens once per adapter. Returning false lets
	 * the spinner handle the touch as usual; other spinners are left alone.
	 */
	class SpinnerTouchListener implements OnTouchListener {

		@Override
		public boolean onTouch(View view, MotionEvent event) {
			String selVal = "";
			Spinner spnr = (Spinner) view;
			selVal += spnr.getSelectedItem();
			if (event.getAction() == MotionEvent.ACTION_UP) {
				// Drop the placeholder entry on first use
				switch (spnr.getId()) {
				case R.id.spinnerScaleY:
					adptrScaleY.remove(adptrScaleY.getItem(0));
					spnr = spnrScaleY;
					break;
				case R.id.spinnerScaleX:
					adptrScaleX.remove(adptrScaleX.getItem(0));
					spnr = spnrScaleX;
					break;
				case R.id.spinnerKinkX:
					adptrKinkX.remove(adptrKinkX.getItem(0));
					spnr = spnrKinkX;
					break;
				default:
					return false;
				}
				// Detaching means a later touch cannot remove a real choice; initSpinnersValues
				// attaches a new listener when reset rebuilds the adapters.
				spnr.setOnTouchListener(null);
			}
			return false;
		}

	}

	/**
	 * Handles the control clicks: check dims reset and runs the current step's evaluator, close
	 * undoes that and calls closeRespAction, and show-answer and info open the answer panel with
	 * an image picked by step or screen.
	 */
	class ToolsClickListener implements OnClickListener {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.textViewShowAns:
				AppUtils.scaleFadeViewDp(findViewById(R.id.showAnsLayout), 480, 270, 0,
						1, 500);
				imgVwCloseAns.setEnabled(true);
				txtVwShowAns.setEnabled(false);
				// Steps -1 and -2 would give a negative ansImgArr index, so 210 shows its own two
				// images there; otherwise step n shows ansImgArr[n - 1].
				if (screenNo == 210 && curStepNo < 0)
					imgVwShowAns.setImageBitmap(ResourceUtil
							.getPngBitmap((curStepNo == -1)?"t2_10_01":"t2_10_02"));
				else
					imgVwShowAns.setImageBitmap(ResourceUtil.getPngBitmap(ansImgArr[(curStepNo-1)]));
				break;
			case R.id.imageViewCloseAns:
				imgVwCloseAns.setEnabled(false);
				txtVwShowAns.setEnabled(true);
				AppUtils.scaleFadeViewDp(findViewById(R.id.showAnsLayout), 480, 270, 1,
						0, 500);
				break;
			case R.id.textViewReset:
				resetScreen();
				break;
			case R.id.imageViewCheck:
				imgVwCheck.setEnabled(false);
				imgVwCloseResp.setEnabled(true);
				// Reset is disabled and dimmed while the result panel is up; the close branch
				// below restores it.
				txtVwReset.setEnabled(false);
				txtVwReset.setAlpha(0.4f);
				switch (curStepNo) {
				case 1:
					evaluateScaleKink();
					break;
				case 2:
					evaluateStep2();
					break;
				case 3:
					if (screenNo != 207)
						evaluateStep3();
					break;
				case 4:
					evaluateGraph();
					break;
				case 5:
					evaluateStep5();
					break;
				case 6:
					evaluateStep6();
					break;
				case 7:
					evaluateStep7();
					break;
				case 8:
					evaluateStep8();
					break;
				case -1:
					evaluateStepSc2101();
					break;
				case -2:
					evaluateStepSc2102();
					break;
				}
				break;
			case R.id.imageViewCloseResp:
				imgVwCheck.setEnabled(true);
				imgVwCloseResp.setEnabled(false);
				txtVwReset.setEnabled(true);
				txtVwReset.setAlpha(1.0f);
				AppUtils.slideFadeViewDp(bottomPanel, 1, 0, 0, 0, 0, 150, 300, 0, false);
				closeRespAction();
				break;
			case R.id.imageViewInfoBtn:
				AppUtils.scaleFadeViewDp(findViewById(R.id.showAnsLayout), 480, 270, 0,
						1, 500);
				imgVwCloseAns.setEnabled(true);
				txtVwShowAns.setEnabled(false);
				// The info image is fixed per screen: t2_09_07 on 209 and t2_10_08 otherwise. The
				// info button is faded in by generateStep6 and out by generateStep7.
				imgVwShowAns.setImageBitmap(ResourceUtil.getPngBitmap((screenNo==209)?"t2_09_07":"t2_10_08"));
				break;

			}
		}

	}

}
