/*
 * Runs a step-by-step graphing exercise built from a data table that the screen number (211 to
 * 214) selects. The learner fixes class limits, class marks, scale and kink with spinners, then
 * plots grid points and joins them into a frequency polygon. Screens 213 and 214 then do a second
 * series. Each check tap sends curStepNo to an evaluateX method, which marks the inputs and sets
 * isCorrectStep. Closing the response panel calls closeRespAction, which either builds the next
 * step with a generateStepX method or re-enables only the wrong inputs. declareParams must run
 * before any generateStep, and generateTable fills axesVals, ansImgArr and value1, which the later
 * steps read.
 */
package com.bradenor.dalbetro.interaction.g09.s01.l14.t02.sc15;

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
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import app.store.AppUtils;
import app.ui.draw.LayoutViewFactory;
import app.ui.draw.DrawUtils;
import app.ui.draw.TouchFeedbackListener;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;
import app.quiz.drawing.CircleView;
import app.quiz.drawing.LabeledLine;
import app.gdx.helpers.ViewHelper;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A single screen object that keeps every input, answer and drawing record in fields shared across
 * all steps. The touch and click listeners are inner classes so that they can read and change that
 * state directly.
 */
public class CustomView extends DisposableRelativeLayout
{
	/**
	 * The inflated layout is added as a child of this view, so every findViewById call in this
	 * class searches its tree.
	 */
	public RelativeLayout rootContainer;
	public TextView txtVwUnitX, txtVwUnitY, txtVwShowAns, txtVwDesc,txtVwHint;
	public LinearLayout sideContentLayout, bottomPanel;
	public LinearLayout layoutColumn0, layoutColumn1, layoutColumn2, layoutColumn3,layoutColumn4, layoutCol13;
	public LinearLayout layoutTableHeader, respLayout;
	public ImageView sideContentImg, imgVwShowAns, imgVwCheck;
	public RelativeLayout graphLayout, canvasLayout, canvasAxesLayout, vertexLayout,bargraphLayout;
	public LabeledLine xaxisLine;

	public Spinner spnrScaleX, spnrScaleY, spnrKinkX;
	public ArrayAdapter<String> adptrScaleX, adptrScaleY, adptrKinkX;
	public ImageView imgVwCloseResp, imgVwCloseAns, imgVwInfoBtn, imgVwHint;
	public TextView txtVwReset, txtVwStepNo, txtVwStepHeader;
	public LayoutViewFactory canvasObj;
	public DrawUtils mathUtilObj;
	/**
	 * spinnerArr holds the X scale, Y scale and X kink spinners in that order, and index j there
	 * matches resp[j] and spnrRespArr[j] in evaluateScaleKink. spinnerArrCol1 is rebuilt by
	 * initSpinnersCol1 for each limits step, and spinnerArrCol3 holds the seven class-mark
	 * spinners.
	 */
	public Spinner spnrStep1, spnrStep2, spinnerArr[],spinnerArrCol1[], spinnerArrCol3[];
	public RelativeLayout layoutSprns[];
	/**
	 * value1 is a 1dp border width that generateTable sets, so it is 0 until a table has been
	 * built. selVwId is the vertex picked on ACTION_DOWN in a joining step and is -1 when the
	 * press hit no vertex.
	 */
	public int cellHeight,colWidth1,colWidth2,value1,selVwId,maxVertex;
	public TextView txtVwRespArr[];
	/**
	 * vertId and lineId are the view ids for the next ring and line, and both are incremented
	 * after use. endX and endY hold the last grid-snapped touch point, and vertexCtr counts the
	 * rings of the current series.
	 */
	public int vertId, lineId,endX,endY,vertexColor,vertexCtr;
	/**
	 * Maps a ring's view id to its snapped top-left [x, y] in pixels. The ring's centre is drawn
	 * VERTEX_RADIUS further right.
	 */
	public SparseArray<int[]> vertexPosArr;
	/**
	 * Maps a line's view id to its two endpoint arrays, which are the same array objects stored in
	 * vertexPosArr for the joined vertices.
	 */
	public SparseArray<int[][]> linePosArr;
	/**
	 * Ids of drawn lines that match no expected segment. closeRespAction removes these lines from
	 * the canvas and from linePosArr.
	 */
	public ArrayList<Integer> incorrectLineList;
	/**
	 * spnrOptionsArr rows begin with a prompt entry that SpinnerTouchListener removes on first
	 * use. ansImgArr is indexed by curStepNo - 1 when the show-answer button is pressed.
	 */
	public String spnrOptionsArr[][],ansImgArr[]; 
	/**
	 * Table captions: [1] is the class column heading, [2] the frequency heading, and [3] and [4]
	 * the two series names on screens 213 and 214.
	 */
	public String axesVals[]; 
	/**
	 * curStepNo runs from 1 to 9 and drives check, close and reset. Steps 6 and 8 plot points for
	 * the first and second series, and steps 7 and 9 join them.
	 */
	public int curStepNo,correctColor,inCorrectColor,tableHeaderColor,txtColor;
	public Context ctx = null;
	/**
	 * BLOCK_SIZE is one grid cell. The plotting grid is 8 cells square, and retAnsVertexPos
	 * multiplies its cell coordinates by this value to get pixels.
	 */
	public final int BLOCK_SIZE = ResourceUtil.getDpAsPixelX(50),
			STROKESIZE = ResourceUtil.getDpAsPixelX(2),
			VERTEX_RADIUS = ResourceUtil.getDpAsPixelX(6),
			TEXT_SIZE = ResourceUtil.getDpAsPixelX(18);
	/**
	 * spnrRespArr holds per-input correctness from the last check, and closeRespAction re-enables
	 * only the false entries. When isKink is set, step 6 redraws the x-axis so that it starts
	 * after the kink image.
	 */
	public boolean spnrRespArr[],isKink,isCorrectStep;
	public int screenNo;
	/**
	 * Set by the first scale check on screens 213 and 214 so that the relative setX shifts and the
	 * negative label are applied only once, however many times the learner checks.
	 */
	private boolean isAxesShifted;
	/**
	 * Placeholder labels 1 to 8 on both axes, shown from step 5 until the scale and kink are
	 * answered correctly.
	 */
	public final String initGraphVals[][] =
		{
			{"1","2","3","4","5","6","7","8"},
			{"1","2","3","4","5","6","7","8"},
		};

	/**
	 * Screen 212 starts at the class-limit adjustment step (step 1). Any other screen number
	 * starts at the zero-frequency interval step (step 3).
	 */
	public CustomView(Context context, final int screenNo)
	{
		super(context);
		this.ctx=context;
		this.screenNo=screenNo;
		// The inflated tree is attached with addView rather than passing a parent, so the root's
		// own layout params come from this RelativeLayout.
		LayoutInflater jobInf = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) jobInf.inflate(R.layout.cbse_g09_s01_l14_t02_sc07, null);
		this.addView(rootContainer);

		// Must run before any generateStep, because the steps use the views, colours and helpers
		// found or created here.
		declareParams();

		switch (screenNo)
		{
		case 212:
			generateStep1();
			break;
		default:
			generateStep3();
			break;
		}

		// Screens below 213 play the clip ending "11" and the others the clip ending "13"; screen
		// 212, for example, plays "cbse_g09_s01_l14_t02_sc11".
		String audioName=screenNo<213 ? "11" : "13";
		ResourceUtil.playAudio("cbse_g09_s01_l14_t02_sc" + audioName);
		ResourceUtil.forceGcAndNotify();
	}

	/**
	 * Runs after the response panel is closed. On a correct step it builds the next step;
	 * otherwise it re-enables only the inputs marked wrong so that the correct ones stay locked.
	 */
	private void closeRespAction()
	{
		switch (curStepNo)
		{
		// Step 1 is reached only on screen 212. The answer positions 2 and 1 are the same ones
		// that evaluateStep1 tests, so only a spinner not on its answer is unlocked.
		case 1:
			if (isCorrectStep)
			{
				generateStep2();
			}
			else
			{
				if (spnrStep1.getSelectedItemPosition() != 2)
				{
					spnrStep1.setEnabled(true);
					spnrStep1.setBackground(new BitmapDrawable(ctx.getResources(), ResourceUtil.getPngBitmap("t2_08_08")));
				}
				if (spnrStep2.getSelectedItemPosition()!= 1)
				{
					spnrStep2.setEnabled(true);
					spnrStep2.setBackground(new BitmapDrawable(ctx.getResources(), ResourceUtil.getPngBitmap("t2_08_08")));
				}
			}
			break;
		// The limits step (2) and the zero-interval step (3) both use spinnerArrCol1, so they
		// share the re-enable loop and differ only in which step comes next.
		case 2:
		case 3:
			if (isCorrectStep)
			{
				if (curStepNo == 2)
					generateStep3();
				else if (curStepNo == 3)
					generateStep4();
			}
			else
			{
				for (int i = 0; i < spnrRespArr.length; i++)
				{
					if (!spnrRespArr[i])
					{
						spinnerArrCol1[i].setEnabled(true);
						spinnerArrCol1[i].setBackground(new BitmapDrawable(ctx.getResources(), ResourceUtil.getPngBitmap("t2_08_05")));
					}
				}
			}
			break;
		// spnrRespArr was sized to spinnerArrCol3.length by evaluateStep4, so indexing it with the
		// loop over spinnerArrCol3 stays in range.
		case 4:
			if (isCorrectStep)
			{
				generateStep5();
			}
			else
			{
				for (int i = 0; i < spinnerArrCol3.length; i++)
				{
					if (!spnrRespArr[i])
					{
						spinnerArrCol3[i].setEnabled(true);
						spinnerArrCol3[i].setBackground(new BitmapDrawable(ctx.getResources(), ResourceUtil.getPngBitmap("t2_08_05")));
					}
				}
			}
			break;
		// Step 5 reopens the scale and kink spinners that retSpinnerResp disabled. An answer left
		// empty also counts as false here, so it is unlocked too.
		case 5:
			if (isCorrectStep)
			{
				generateStep6(true);
			}
			else
			{
				for (int i = 0; i < spnrRespArr.length; i++)
				{
					if (!spnrRespArr[i])
					{
						spinnerArr[i].setEnabled(true);
						spinnerArr[i].setBackground(new BitmapDrawable(ctx.getResources(), ResourceUtil.getPngBitmap("t2_08_02")));
					}
				}
			}
			break;
		// evaluateVertex disabled the canvas, so it is re-enabled on both outcomes. Wrongly placed
		// rings keep their incorrect colour and stay on the canvas for the learner to tap away.
		case 6:
			canvasLayout.setEnabled(true);
			if (isCorrectStep)
				generateStep7(true);
			break;
		// A correct first polygon moves screens 213 and 214 on to plotting the second series; for
		// 211 and 212 this is the last step, so nothing follows.
		case 7:
			if (isCorrectStep)
			{
				if (screenNo==213 || screenNo==214)
					generateStep6(false);

				break;
			}

			// For a wrong join, the canvas is reopened and each line id in incorrectLineList is
			// removed both as a view and from linePosArr. The matched lines stay, so the learner
			// only redraws the rest.
			canvasLayout.setEnabled(true);
			if (incorrectLineList != null && incorrectLineList.size() > 0)
			{
				for (int i = 0; i < incorrectLineList.size(); i++)
				{
					ViewHelper.removeLineView(incorrectLineList.get(i), this,
							vertexLayout);
					linePosArr.remove(incorrectLineList.get(i));
				}
			}
			break;
		// Step 8 is the second-series plotting step, and a correct result leads to joining that
		// series (step 9).
		case 8:
			canvasLayout.setEnabled(true);
			if (isCorrectStep)
				generateStep7(false);
			break;
		// Step 9 is the last step, so a correct result needs no further action.
		case 9:
			if (isCorrectStep)
				break;

			canvasLayout.setEnabled(true);
			if (incorrectLineList != null && incorrectLineList.size() > 0)
			{
				for (int i = 0; i < incorrectLineList.size(); i++)
				{
					ViewHelper.removeLineView(incorrectLineList.get(i), this,
							vertexLayout);
					linePosArr.remove(incorrectLineList.get(i));
				}
			}
			break;
		}
	}

	/**
	 * Passes the first point and the x and y of the second to DrawUtils.isNear, using the same
	 * threshold on both axes, and returns its result unchanged.
	 */
	private boolean compareArr(int[] arr1, int[] arr2, int threshold)
	{
		if (mathUtilObj.isNear(arr1, arr2[0], arr2[1], threshold, threshold))
			return true;

		return false;
	}

	/**
	 * A tap toggles a ring at the nearest grid intersection: it adds one if none is there and the
	 * series limit allows it, and removes the one found otherwise.
	 */
	private void createDeleteVertex(int posX, int posY)
	{
		if(txtVwHint.getVisibility()==View.VISIBLE)
			AppUtils.fadeView(txtVwHint, 1, 0, 300, 0);

		// A threshold of 0 works because stored vertices are already snapped, so a tap that snaps
		// to the same intersection matches exactly. The call also sets endX and endY, which the
		// add branch uses.
		int overlapVertexId = returnOverlapVertex(posX, posY, 0);
		int threshold = ResourceUtil.getDpAsPixelX(2);

		if (overlapVertexId == -1)
		{
			// maxVertex equals the number of points in the full answer, so the learner can never
			// place more rings than the answer has.
			if(vertexCtr<maxVertex)
			{
				// The ring is drawn offset by VERTEX_RADIUS from the snapped corner, but only the
				// uncentred snapped point is stored, and all the evaluators compare against that
				// point.
				canvasObj.addRingView(ctx, vertexLayout, vertId, vertexColor, new int[]
				{endX + VERTEX_RADIUS, ViewHelper.divideAddSum(VERTEX_RADIUS, 2, endY, threshold)}, VERTEX_RADIUS);
				vertexPosArr.put(vertId++, new int[]
				{endX, endY});
				vertexCtr++; 
			}
			else
				AppUtils.showToast(ctx, ViewHelper.appendAndBuild(ViewHelper.newBuilderWithString("You cannot plot more than "), maxVertex, " vertices."), Toast.LENGTH_LONG, true);
		}
		else
		{
			// Removing a ring leaves any line that uses its position in linePosArr. Deletion is
			// only reachable in plotting steps, before lines exist for that series.
			vertexCtr--;
			vertexLayout.removeView(findViewById(overlapVertexId));
			vertexPosArr.remove(overlapVertexId);
		}
	}

	/**
	 * Looks up the views used by every step, wires the buttons, reads the colours, writes the
	 * question and sizes the grid layers. It depends on screenNo, so the constructor sets screenNo
	 * before calling it.
	 */
	private void declareParams()
	{
		canvasObj = LayoutViewFactory.getInstance(ctx);
		mathUtilObj = DrawUtils.getInstance();
		int outerBorder = ResourceUtil.getDpAsPixelX(1), cornerRadius = ResourceUtil.getDpAsPixelX(16);

		imgVwHint = (ImageView) findViewById(R.id.imageViewHint);
		txtVwHint = (TextView) findViewById(R.id.textViewHint);
		txtVwDesc = (TextView) findViewById(R.id.textViewStepDesc);
		txtVwReset = (TextView) findViewById(R.id.textViewReset);
		txtVwShowAns = (TextView) findViewById(R.id.textViewShowAns);

		// Reset and Show Answer share one white, grey-bordered rounded background with a 1dp
		// border and 16dp corners.
		mathUtilObj.setStrokedBackground(txtVwReset, Color.WHITE, Color.parseColor("#D4D4D4"), outerBorder, cornerRadius);
		mathUtilObj.setStrokedBackground(txtVwShowAns, Color.WHITE, Color.parseColor("#D4D4D4"), outerBorder, cornerRadius);

		implementListeners(txtVwReset, 1);
		implementListeners(txtVwShowAns, 1);

		imgVwCheck = (ImageView) findViewById(R.id.imageViewCheck);
		imgVwCloseResp = (ImageView) findViewById(R.id.imageViewCloseResp);
		imgVwCloseAns = (ImageView) findViewById(R.id.imageViewCloseAns);
		imgVwShowAns = (ImageView) findViewById(R.id.imageViewShowAns);
		imgVwInfoBtn = (ImageView) findViewById(R.id.imageViewInfoBtn);

		// The index numbers go to TouchFeedbackListener. The click action for every button is
		// decided by view id in ToolsClickListener.
		implementListeners(imgVwCheck, 2);
		implementListeners(imgVwCloseResp, 3);
		implementListeners(imgVwCloseAns, 3);
		implementListeners(imgVwInfoBtn, 4);
		// The answer image only displays a picture, so any click listener it had is removed.
		imgVwShowAns.setOnClickListener(null);

		graphLayout = (RelativeLayout) findViewById(R.id.graphLayout);
		canvasLayout = (RelativeLayout) findViewById(R.id.canvasLayout);
		vertexLayout = (RelativeLayout) findViewById(R.id.vertexLayout);
		bargraphLayout=(RelativeLayout) findViewById(R.id.barGraphLayout);
		// The graph stays dimmed until the first plotting step fades it to full opacity.
		graphLayout.setAlpha(0.3f);

		// The array order X scale, Y scale, X kink is the order in which evaluateScaleKink writes
		// resp and spnrRespArr.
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

		int viewIdArr[] =
		{
				R.id.textViewResp1, R.id.textViewResp2, R.id.textViewResp3
		};

		// Three response lines let evaluateScaleKink show a separate message for each wrong
		// spinner. Other steps use only the first line.
		txtVwRespArr = new TextView[viewIdArr.length];
		spnrRespArr = new boolean[viewIdArr.length];

		for (int i = 0; i < txtVwRespArr.length; i++)
			txtVwRespArr[i] = (TextView) findViewById(viewIdArr[i]);

		txtVwUnitX = (TextView) findViewById(R.id.textViewUnitX);
		txtVwUnitY = (TextView) findViewById(R.id.textViewUnitY);
		txtVwStepNo= (TextView) findViewById(R.id.textViewStepNo);
		txtVwStepHeader = (TextView) findViewById(R.id.textViewStepText);

		sideContentImg = (ImageView) findViewById(R.id.sideContentImage);

		// One 78 by 36 dp centred LayoutParams object is assigned to all seven class-mark
		// spinners.
		RelativeLayout.LayoutParams lParams = new RelativeLayout.LayoutParams(ResourceUtil.getDpAsPixelX(78), ResourceUtil.getDpAsPixelX(36));
		lParams.addRule(RelativeLayout.CENTER_IN_PARENT);

		int spnrOptId[] =
		{
				R.id.spinnerOption31, R.id.spinnerOption32, R.id.spinnerOption33,
				R.id.spinnerOption34,R.id.spinnerOption35,R.id.spinnerOption36,R.id.spinnerOption37
		};

		int spnrLayoutId[] =
		{
				R.id.layoutSpnr1, R.id.layoutSpnr2, R.id.layoutSpnr3,
				R.id.layoutSpnr4,R.id.layoutSpnr5,R.id.layoutSpnr6,R.id.layoutSpnr7
		};
		spinnerArrCol3 = new Spinner[spnrOptId.length];
		layoutSprns = new RelativeLayout[spnrLayoutId.length];

		// Each class-mark spinner is paired by index with its RelativeLayout holder, and
		// generateStep4 later moves the holders into layoutColumn3.
		for (int i = 0; i < spinnerArrCol3.length; i++)
		{
			spinnerArrCol3[i] = (Spinner) findViewById(spnrOptId[i]);
			spinnerArrCol3[i].setLayoutParams(lParams);
			layoutSprns[i] = (RelativeLayout) findViewById(spnrLayoutId[i]);
		}
		txtColor=ContextCompat.getColor(ctx, R.color.text_color);
		correctColor = ContextCompat.getColor(ctx, R.color.correct_color);
		inCorrectColor = ContextCompat.getColor(ctx, R.color.incorrect_color);
		vertexColor=Color.parseColor("#263238");
		tableHeaderColor = ContextCompat.getColor(ctx, R.color.table_headercolor);

		// Screens below 209 ask for a histogram. Screens 209 to 212 ask for a frequency polygon,
		// and 213 and up ask for a "double" one; for example, 212 leaves type empty and gets "Plot
		// a frequency polygon for this data, ...".
		String text="",type="double ";
		if(screenNo<209)
			text = "Make a histogram to depict the data.";
		else
		{
			if(screenNo<213)
				type="";
			
			text="Plot a "+type+"frequency polygon for this data,\nwithout constructing a histogram.";
		}

		mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewQues), text, 20,'R',false);

		canvasObj.addSizedCircle(ctx, canvasLayout, 180, BLOCK_SIZE,new int[]{8, 9});

		mathUtilObj.setRoundedBackground(txtVwHint, ContextCompat.getColor(ctx, R.color.screeninst_color), 4);
		// The grid is 8 blocks square, so with a 50-pixel block it is 400 by 400 pixels.
		int gridSize = BLOCK_SIZE * 8, extraCanvasSpace = ResourceUtil.getDpAsPixelX(12);

		setRelativeLParams(findViewById(R.id.canvasWhiteBg), new int[]{gridSize, gridSize}, new int[]{78, 30, 0, 0});
		// The touch canvas is one block taller than the grid so that presses just below the bottom
		// row still land on it.
		setRelativeLParams(canvasLayout, new int[]{gridSize, gridSize + BLOCK_SIZE}, new int[]{77, 29, 0, 0});
		setRelativeLParams(bargraphLayout, new int[]{gridSize , gridSize }, new int[]{77, 29, 0, 0});
		// The vertex layer is 12dp larger and its margin is 6 units smaller on the left and top
		// than the canvas, so rings centred on the edge rows and columns are not clipped.
		setRelativeLParams(vertexLayout, new int[]
		{gridSize + extraCanvasSpace, gridSize + extraCanvasSpace}, new int[]{71, 23, 0, 0});
	}

	/**
	 * Judges the joined lines of one series against the expected polygon. It runs a second pass
	 * with a shorter answer when the first fails, shows the message and slides in the response
	 * panel.
	 */
	private void evaluateGraph(boolean isGraphPolygon)
	{
		isCorrectStep=false;
		canvasLayout.setEnabled(false);
		int countLineVerticesMatched = 0;
		// The first pass uses the full answer, including every point the learner was asked to
		// plot.
		final int[][] expPosArr = retAnsVertexPos(isGraphPolygon,true);
		incorrectLineList = new ArrayList<>();
		String wrongMsg = "You have not joined the points correctly. Join them in the right order.";

		// With no lines drawn, evaluateLine is skipped, so the matched count stays 0 and the "not
		// joined any points" message is shown.
		if (linePosArr.size() == 0)
		{
			wrongMsg = "You have not joined any points.";
		}
		else
		{
			countLineVerticesMatched = evaluateLine(expPosArr);
		}

		// Correct means the number of matching lines equals the number of segments (points - 1)
		// and no drawn line missed. For example, screen 211 has six points, so exactly five
		// matching lines are needed.
		isCorrectStep = countLineVerticesMatched == expPosArr.length - 1 &&
				incorrectLineList.size() == 0;

		// The second pass uses the list with a collinear point removed. When it fails too, only
		// lines that match neither list are coloured. wrongMsg keeps its first-pass text.
		if(screenNo==211&&!isCorrectStep)
		{
			// On screen 211 the reduced answer drops (2,7), which lies on the straight run from
			// (1,8) to (3,6), so joining those two directly also passes. retainAll then leaves
			// marked only the lines that missed in both passes.
			ArrayList<Integer> firstPassList = incorrectLineList;
			incorrectLineList = new ArrayList<>();
			int[][] expPosArr2 = retAnsVertexPos(isGraphPolygon,false);
			countLineVerticesMatched = evaluateLine(expPosArr2);
			isCorrectStep = countLineVerticesMatched == expPosArr2.length - 1 &&
					incorrectLineList.size() == 0;
			if(!isCorrectStep)
				incorrectLineList.retainAll(firstPassList);
		}
		else if((screenNo==213||screenNo==214)&&!isCorrectStep)
		{
			ArrayList<Integer> firstPassList = incorrectLineList;
			incorrectLineList = new ArrayList<>();
			int[][] expPosArr2 = retAnsVertexPos(isGraphPolygon,false);
			countLineVerticesMatched = evaluateLine(expPosArr2);
			isCorrectStep = countLineVerticesMatched == expPosArr2.length - 1 &&
					incorrectLineList.size() == 0;
			if(!isCorrectStep)
				incorrectLineList.retainAll(firstPassList);
		}

		// Only the lines still listed after the passes are recoloured, so lines that passed either
		// check keep their normal colour.
		for (int i = 0; i < incorrectLineList.size(); i++)
			((LabeledLine) findViewById(incorrectLineList.get(i))).setColors(inCorrectColor);

		if(isCorrectStep)
			imgVwCloseResp.setVisibility(View.GONE);
		
		// For the first series on 213 and 214 the close button stays visible even after a correct
		// result, because closing it is what starts the second series in closeRespAction.
		if(screenNo==213||screenNo==214)
		{
			if(isGraphPolygon)
				imgVwCloseResp.setVisibility(View.VISIBLE);
		}
		txtVwRespArr[0].setText(isCorrectStep ? "Well done!" : wrongMsg);
		respLayout
				.setBackgroundColor(isCorrectStep ? correctColor : inCorrectColor);
		AppUtils.slideFadeViewDp(bottomPanel, 0.0f, 1.0f, 0, 150, 0, 0, 300, 0, false);
	}

	/**
	 * Counts drawn lines whose two ends lie within 5dp of some consecutive pair of expected
	 * points, in either direction. Every line that fits no pair is added to incorrectLineList.
	 */
	private int evaluateLine(final int expPosArr[][])
	{
		int countLineVerticesMatched = 0, threshold = ResourceUtil.getDpAsPixelX(5);

		for (int i = 0; i < linePosArr.size(); i++)
		{
			// lineId to be removed if line does not match

			int lineId = linePosArr.keyAt(i);
			int[][] linePos = linePosArr.get(lineId);
			ViewHelper.buildStringIntString("i : ", i, " - linePos : ").append(linePos[0][0])
			.append(",").append(linePos[0][1]).append(" - ")
			.append(linePos[1][0]).append(",").append(linePos[1][1])
			.toString();
			boolean flag = false;

			// The loop stops at length - 1 because each j tests the segment from point j to point
			// j + 1.
			for (int j = 0; j < expPosArr.length - 1; j++)
			{
				if ((compareArr(linePos[0], expPosArr[j], threshold) &&
						compareArr(linePos[1], expPosArr[j + 1], threshold))
						|| (compareArr(linePos[0], expPosArr[j + 1], threshold)
								&& compareArr(linePos[1], expPosArr[j],
										threshold)))
				{
					flag = true;
					break;
				}
			}

			if (flag)
			{
				countLineVerticesMatched++;
			}
			else
				incorrectLineList.add(lineId);
		}
		return countLineVerticesMatched;
	}

	/**
	 * Turns the three spinner choices into message indices: 0 means not yet answered, 1 means
	 * correct, and 2 to 7 name a specific mistake. It then colours each spinner and fills the
	 * response lines.
	 */
	private void evaluateScaleKink()
	{
		int resp[]=new int[3];
		spnrRespArr = new boolean[spinnerArr.length];

		String msgs[]={
				"Set values for all parameters.",
				"Well Done! You have successfully set the appropriate scale"
						+ "\nand kink to this graph. Proceed to the next step.",

				"The X-axis scale is too large. Points will lie outside the graph sheet.",
				"The Y-axis scale is too large. Points will lie outside the graph sheet.",
				"The X-axis scale is too small. Points will be too close to plot comfortably.",
				"The Y-axis scale is too small. Points will be too close to plot comfortably.",
				"The X-axis kink is too large. You will not be able to plot all points.",
				"A Kink is needed for the X-axis."
		};
		
		// Each array gives the message index for option positions 0, 1 and 2. On screen 211, X
		// scale position 1 gives 1 (correct), while the kink at position 2 gives 7, "A Kink is
		// needed for the X-axis.".
		switch (screenNo)
		{
		case 211:
			resp[0] = retSpinnerResp(spnrScaleX, new int[]
			{2, 1, 4});
			resp[1] = retSpinnerResp(spnrScaleY, new int[]
			{1, 5, 5});
			resp[2] = retSpinnerResp(spnrKinkX, new int[]
			{1, 6, 7});
			
			break;
		case 212:
			resp[0] = retSpinnerResp(spnrScaleX, new int[]
			{2, 2, 1});
			resp[1] = retSpinnerResp(spnrScaleY, new int[]
			{1, 5, 5});
			resp[2] = retSpinnerResp(spnrKinkX, new int[]
			{1, 6, 7});
			
			break;
		case 213:
		case 214:
			resp[0] = retSpinnerResp(spnrScaleX, new int[]
			{2, 1, 4});
			resp[1] = retSpinnerResp(spnrScaleY, new int[]
			{3, 1, 5});
			resp[2] = retSpinnerResp(spnrKinkX, new int[]
			{6, 6, 1});

	        // On screens 213 and 214 every check redraws the axes. The y-axis moves from 76 to 101
	        // and the grid widens by one block to make room for a negative class mark, and
	        // clearing the layout also removes the earlier axis lines.
	        RelativeLayout canvasAxesLayout=(RelativeLayout)findViewById(R.id.canvasAxesLayout);
	        canvasAxesLayout.removeAllViews();
	        canvasObj.addLine(ctx, canvasAxesLayout,mathUtilObj.scalePoints(new int[][]{{101, 8},{101, 429}}), ContextCompat.getColor(ctx, R.color.gridaxes_color) , STROKESIZE);
	        canvasObj.addLine(ctx, canvasAxesLayout,mathUtilObj.scalePoints(new int[][]{{12, 429},{508, 429}}), ContextCompat.getColor(ctx, R.color.gridaxes_color) , STROKESIZE);
	        
	        findViewById(R.id.imageViewArrow3).setVisibility(View.VISIBLE);
	        // setX adds to the current position, so the half-block shift is guarded by
	        // isAxesShifted to stop it moving again on a later check.
	        if(!isAxesShifted)
	        {
	        findViewById(R.id.imageViewArrow1).setX(findViewById(R.id.imageViewArrow1).getX()+(BLOCK_SIZE/2));
	        findViewById(R.id.textView2).setX(findViewById(R.id.textView2).getX()+(BLOCK_SIZE/2));
	        }
	        
	        int gridSize=BLOCK_SIZE*8;
			setRelativeLParams(findViewById(R.id.canvasWhiteBg), new int[]{gridSize+BLOCK_SIZE, gridSize}, new int[]{28, 30, 0, 0});
			setRelativeLParams(canvasLayout, new int[]{gridSize + BLOCK_SIZE, gridSize + BLOCK_SIZE},new int[]{27, 29, 0, 0});
			int extraCanvasSpace = ResourceUtil.getDpAsPixelX(12);
			setRelativeLParams(vertexLayout, new int[]{gridSize + extraCanvasSpace, gridSize + extraCanvasSpace},new int[]{21, 25, 0, 0});
	        
			// The extra label left of the origin is "-10" on 213 and "-2.5" on 214, matching the
			// first class mark in step 4, and it is added only once.
			String valText="-2.5";
			if(screenNo==213)
				valText="-10";
			if(!isAxesShifted)
				canvasObj.addTextLabel(ctx, graphLayout, -1, mathUtilObj.scaleIntegers(new Integer[]{68,456}), valText, txtColor, TEXT_SIZE, 255, mathUtilObj.loadFont(ctx, true,'R'));
			isAxesShifted=true;
	       
			break;
		}

		for (TextView textView : txtVwRespArr)
		{
			textView.setVisibility(View.GONE);
		}

		respLayout.setBackgroundColor(inCorrectColor);

		// If any spinner is still unanswered, only the first line shows "Set values for all
		// parameters.". If all three are correct, the first line shows msgs[1] and the real axis
		// labels replace the placeholders.
		int emptyValuesCtr=0;
		isCorrectStep = resp[0] == 1 && resp[1] == 1 && resp[2] == 1;
		
		if(resp[0]==0||resp[1]==0||resp[2]==0)
			emptyValuesCtr=1;
		
		if(emptyValuesCtr == 1 || isCorrectStep)
		{
			txtVwRespArr[0].setVisibility(View.VISIBLE);
			txtVwRespArr[0].setText(emptyValuesCtr == 1 ? msgs[0] : msgs[resp[0]]);
			
			if(isCorrectStep)
				insertAxesText(graphLayout,returnGraphAxisTxt(),false);
			
			respLayout.setBackgroundColor(!isCorrectStep ? inCorrectColor : correctColor);
		}
		
		for (int j = 0; j < txtVwRespArr.length; j++)
		{
			if (resp[j] == 1 || emptyValuesCtr == 1 || isCorrectStep)
			{
				spnrRespArr[j] = resp[j] == 1;
			}

			else
			{
				txtVwRespArr[j].setVisibility(View.VISIBLE);
				txtVwRespArr[j].setText(msgs[resp[j]]);
				spnrRespArr[j] = false;
			}

			// Each spinner's background is set by whether its own answer was correct, even when
			// another spinner was left empty.
			spinnerArr[j].setBackground(new BitmapDrawable(ctx.getResources(), ResourceUtil.getPngBitmap(resp[j] == 1 ? "t2_08_04" : "t2_08_03")));
		}

		AppUtils.slideFadeViewDp(bottomPanel, 0.0f, 1.0f, 0, 150, 0, 0, 300, 0, false);
	}

	/**
	 * Checks the halving step on screen 212: the preceding upper limit 900 is position 2 of {700,
	 * 800, 900}, and (1000 - 900) / 2 = 50 is position 1 of {40, 50, 60}.
	 */
	private void evaluateStep1()
	{
		isCorrectStep=true;
		boolean isCorrect;
		// isCorrectStep starts true and any wrong spinner clears it, while isCorrect is recomputed
		// for each spinner to choose that spinner's background.
		if (spnrStep1.getSelectedItemPosition() == 2)
			isCorrect=true;
		else
		{
			isCorrect=false;
			isCorrectStep=false;
		}
		
		spnrStep1.setBackground(new BitmapDrawable(ctx.getResources(), ResourceUtil.getPngBitmap(isCorrect?"t2_08_10":"t2_08_09")));
		spnrStep1.setEnabled(false);
		
		if (spnrStep2.getSelectedItemPosition()== 1)
			isCorrect=true;
		else
		{
			isCorrect=false;
			isCorrectStep=false;
		}
		
		spnrStep2.setBackground(new BitmapDrawable(ctx.getResources(), ResourceUtil.getPngBitmap(isCorrect?"t2_08_10":"t2_08_09")));
		spnrStep2.setEnabled(false);
		
		for (TextView textView : txtVwRespArr)
		{
			textView.setVisibility(View.GONE);
		}

		txtVwRespArr[0].setVisibility(View.VISIBLE);
		txtVwRespArr[0].setText(isCorrectStep ? "Well done! Proceed to the next step."
				: "One or more values are incorrect.");
		respLayout
				.setBackgroundColor(!isCorrectStep ? inCorrectColor : correctColor);
		AppUtils.slideFadeViewDp(bottomPanel, 0.0f, 1.0f, 0, 150, 0, 0, 300, 0, false);
	}

	/**
	 * The six expected positions pick 650, 950, 950, 1250, 1250 and 1550 from generateStep2's
	 * rows, which turns 700-900, 1000-1200 and 1300-1500 into the continuous 650-950, 950-1250 and
	 * 1250-1550 by moving each limit by 50.
	 */
	private void evaluateStep2()
	{
		isCorrectStep=true;

		int selectedIndices[] =
		{
				2,1,0,2,0,1
		};
		spnrRespArr = new boolean[selectedIndices.length];

		for (int i = 0; i < selectedIndices.length; i++)
		{
			boolean isCorrect;
			if(spinnerArrCol1[i].getSelectedItemPosition() == selectedIndices[i])
				isCorrect = true;
			else
			{
				isCorrect = false;
				isCorrectStep=false;
			}
			
			spinnerArrCol1[i].setBackground(new BitmapDrawable(ctx.getResources(), ResourceUtil.getPngBitmap(isCorrect?"t2_08_07":"t2_08_06")));
			spinnerArrCol1[i].setEnabled(false);
			spnrRespArr[i] = isCorrect;
		}

		txtVwRespArr[0].setText(isCorrectStep ? "Well done! Proceed to the next step."
				: "One or more values are incorrect.");
		respLayout
				.setBackgroundColor(isCorrectStep ? correctColor : inCorrectColor);
		AppUtils.slideFadeViewDp(bottomPanel, 0.0f, 1.0f, 0, 150, 0, 0, 300, 0, false);
	}
	
	/**
	 * Checks the lower and upper limits of the two added zero-frequency intervals. On 211 the
	 * positions {2,1,0,1} pick 105, 115, 155 and 165 from generateStep3's labels, matching the
	 * rows 105-115 and 155-165.
	 */
	private void evaluateStep3()
	{
		isCorrectStep=true;

		int[] selectedIndices = null;
		
		// The answers for 212, 213 and 214 pick 350-650 with 1550-1850, -20-0 with 100-120, and
		// -5-0 with 20-25, which are the first and last rows of each table.
		switch (screenNo)
		{
			case 211:
				selectedIndices =new int[]{2,1,0,1};
				break;
			
			case 212:
				selectedIndices =new int[]{0,2,2,0};
				break;
			
			case 213:
				selectedIndices =new int[]{1,0,0,2};
				break;
				
			case 214:
				selectedIndices =new int[]{0,2,1,2};
				break;
		}
		spnrRespArr = new boolean[selectedIndices.length];

		for (int i = 0; i < selectedIndices.length; i++)
		{
			boolean isCorrect;
			if(spinnerArrCol1[i].getSelectedItemPosition() == selectedIndices[i])
				isCorrect = true;
			else
			{
				isCorrect = false;
				isCorrectStep=false;
			}
			
			spinnerArrCol1[i].setBackground(new BitmapDrawable(ctx.getResources(), ResourceUtil.getPngBitmap(isCorrect?"t2_08_07":"t2_08_06")));
			spinnerArrCol1[i].setEnabled(false);
			spnrRespArr[i] = isCorrect;
		}
		
		for (TextView textView : txtVwRespArr)
		{
			textView.setVisibility(View.GONE);
		}

		txtVwRespArr[0].setVisibility(View.VISIBLE);
		txtVwRespArr[0].setText(isCorrectStep ? "Well done! Proceed to the next step."
				: "One or more values are incorrect.");
		respLayout.setBackgroundColor(isCorrectStep ? correctColor : inCorrectColor);
		AppUtils.slideFadeViewDp(bottomPanel, 0.0f, 1.0f, 0, 150, 0, 0, 300, 0, false);
	}

	/**
	 * Checks one class mark per table row. On 211 the positions {0,2,1,0,1,2} pick 110, 120, 130,
	 * 140, 150 and 160, the midpoints of 105-115 through 155-165.
	 */
	private void evaluateStep4()
	{
		isCorrectStep=true;
		// The array is sized to all seven spinners, and entries past the row count stay false.
		spnrRespArr = new boolean[spinnerArrCol3.length];

		int[] selectedIndices = null;
		// 212 expects 500, 800, 1100, 1400 and 1700; 213 expects -10 to 110 in steps of 20; and
		// 214 expects -2.5 to 22.5 in steps of 5, each the midpoint of its interval.
		switch (screenNo)
		{
			case 211:
				selectedIndices = new int[]{0,2,1,0,1,2};
				break;
				
			case 212:
				selectedIndices = new int[]{2,1,0,0,2};
				break;
			
			case 213:
				selectedIndices = new int[]{0,1,2,1,2,0,1};
				break;
				
			case 214:
				selectedIndices = new int[]{1,0,2,2,0,1};
				break;
		}

		for (int i = 0; i < selectedIndices.length; i++)
		{
			boolean isCorrect;
			
			if(spinnerArrCol3[i].getSelectedItemPosition() == selectedIndices[i])
				isCorrect = true;
			else
			{
				isCorrect = false;
				isCorrectStep=false;
			}
			
			spinnerArrCol3[i].setBackground(new BitmapDrawable(ctx.getResources(), ResourceUtil.getPngBitmap(isCorrect?"t2_08_07":"t2_08_06")));
			spinnerArrCol3[i].setEnabled(false);
			spnrRespArr[i] = isCorrect;
		}

		txtVwRespArr[0].setText(isCorrectStep ? "Well done! Proceed to the next step."
				: "One or more of the entered values are not correct.");
		respLayout.setBackgroundColor(isCorrectStep ? correctColor : inCorrectColor);
		AppUtils.slideFadeViewDp(bottomPanel, 0.0f, 1.0f, 0, 150, 0, 0, 300, 0, false);
	}
	
	/**
	 * Plotted rings are checked only when their count equals the answer's count. Each one must
	 * then lie within 5dp of some expected point, and the ones that miss are recoloured.
	 */
	private void evaluateVertex(boolean isGraphPolygon)
	{
		isCorrectStep=false;
		canvasLayout.setEnabled(false);
		String errorMsg="You have not plotted all the points correctly.";
		int verticesMatchedCtr = 0, threshold = ResourceUtil.getDpAsPixelX(5);
		int[][] expPosArr = retAnsVertexPos(isGraphPolygon,true);

		// Zero rings and a wrong count each keep a general message. Only an equal count reaches
		// the per-point test, after which the message becomes "One or more of the point locations
		// are incorrect.".
		if (vertexPosArr.size() == 0)
			errorMsg = "You have not plotted any point.";
		else if (vertexPosArr.size() == expPosArr.length)
		{
			// Expected points are grid multiples, such as (1,8) giving (50, 400) with a 50-pixel
			// block, and stored rings are snapped to the same grid, so an exact placement matches
			// with zero distance.
			for (int i = 0; i < vertexPosArr.size(); i++)
			{
				int key = vertexPosArr.keyAt(i);
				int[] resp = vertexPosArr.get(key);
				boolean isPointMatched=false;

				for (int j = 0; j < expPosArr.length; j++)
				{
					if (mathUtilObj.isNear(expPosArr[j], resp[0], resp[1],
							threshold, threshold))
					{
						verticesMatchedCtr++;
						isPointMatched=true;
						break;
					}
				}

				if (!isPointMatched)
				{
					((CircleView) findViewById(vertexPosArr.keyAt(i)))
							.setColors(inCorrectColor);
				}
			}

			// Correct needs every ring to have matched. Because snapped rings cannot share a
			// position, this means each expected point was hit once.
			isCorrectStep = !(verticesMatchedCtr != expPosArr.length);
			errorMsg = "One or more of the point locations are incorrect.";
		}

		txtVwRespArr[0]
				.setText(isCorrectStep ? "Well done! Proceed to the next step."
						: errorMsg);
		respLayout.setBackgroundColor(isCorrectStep ? correctColor : inCorrectColor);
		AppUtils.slideFadeViewDp(bottomPanel, 0.0f, 1.0f, 0, 150, 0, 0, 300, 0, false);
	}

	/**
	 * Builds a two-level header cell: a full-width top caption above two half-width sub-captions,
	 * which on screens 213 and 214 label the two series columns.
	 */
	private LinearLayout generateCombinedHeader(int colWidth, int cellHeight1, int cellHeight2, String txtArr[])
	{
		// The outer height is the two row heights plus one border, so the top caption, its bottom
		// margin and the lower row fit inside it.
		LinearLayout.LayoutParams layoutPrms = new LinearLayout.LayoutParams(colWidth + value1, cellHeight1 + cellHeight2 + value1);
		LinearLayout innerLayout = new LinearLayout(ctx);

		innerLayout.setOrientation(LinearLayout.VERTICAL);
		innerLayout.setLayoutParams(layoutPrms);

		insertTextView(innerLayout, colWidth, cellHeight1, value1, value1, tableHeaderColor, Color.WHITE, txtArr[0], true);
		
		LinearLayout innerInnerLayout = new LinearLayout(ctx);
		innerInnerLayout.setLayoutParams(new LinearLayout.LayoutParams(colWidth + value1, cellHeight2));
		
		// The left half is narrowed and the right half widened by one border, so that with the
		// left margins the two sub-cells line up under the two data columns.
		insertTextView(innerInnerLayout, colWidth/2 - value1, cellHeight2, value1, 0, tableHeaderColor, Color.WHITE, txtArr[1], true);
		insertTextView(innerInnerLayout, colWidth/2 + value1, cellHeight2, value1, 0, tableHeaderColor, Color.WHITE, txtArr[2], true);
		
		innerLayout.addView(innerInnerLayout);
		
		return innerLayout;
	}
	
	/**
	 * Sets the hint text and fixes its size and top margin, centring it horizontally. The
	 * dp-to-pixel conversion applies only to the margin, so callers pass dimens already scaled.
	 */
	private void generateHint(final int[] dimens, int marginTop, String text)
	{
		mathUtilObj.applyFontToView(ctx, txtVwHint, text, 18,'I',false);

		RelativeLayout.LayoutParams rlParams = new RelativeLayout.LayoutParams(dimens[0], dimens[1]);
		rlParams.setMargins(0, ResourceUtil.getDpAsPixelX(marginTop), 0, 0);
		rlParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		txtVwHint.setLayoutParams(rlParams);
	}
	
	/**
	 * Screen 212 only: builds the battery table and shows the equation "Half of difference = 1000
	 * - [spinner] / 2 = [spinner]" using the step 1 spinners.
	 */
	private void generateStep1()
	{
		curStepNo=1;
		generateTable();

		mathUtilObj.applyFontToView(ctx,(TextView) findViewById(R.id.textViewStep11),"Half of difference = " , 18, 'R', false);
		mathUtilObj.applyFontToView(ctx,(TextView) findViewById(R.id.textViewStep12), "1000 - ", 18, 'R', false);
		mathUtilObj.applyFontToView(ctx,(TextView) findViewById(R.id.textViewStep13), "2", 18, 'R', false);
		mathUtilObj.applyFontToView(ctx,(TextView) findViewById(R.id.textViewStep14), " = ", 18, 'R', false);
		
		initSpinnersStep1();
		txtVwStepHeader.setText("Finding the change to be made to class limits.");
	}
	
	/**
	 * Step 2 on screen 212 rebuilds the table with three columns: the original intervals, spinners
	 * for the modified limits, and the frequencies.
	 */
	private void generateStep2()
	{
		curStepNo=2;
		// Only screen 212 reaches this step, and it shows three spinner rows, one for each data
		// row.
		int visibleCount=(screenNo==212) ? 3 : 0;
		int rlIds[]={R.id.layoutCol11, R.id.layoutCol12,R.id.layoutCol14,R.id.layoutCol15,R.id.layoutCol16};
		for(int i=0;i<visibleCount;i++)
			findViewById(rlIds[i]).setVisibility(View.VISIBLE);
		
		findViewById(R.id.step1BottomLayout).setVisibility(View.GONE);
		// The side panel is first copied into sideContentImg, and the copy fades out while the
		// rebuilt panel fades in, so the change looks animated.
		mathUtilObj.copyViewToImage(sideContentLayout, sideContentImg);

		AppUtils.fadeView(sideContentImg, 1.0f, 0.0f, 300, 0);
		AppUtils.fadeView(sideContentLayout, 0.0f, 1.0f, 300, 0);
		
		layoutCol13.setVisibility(View.GONE);
		
		txtVwDesc.setVisibility(View.GONE);

		colWidth1=ResourceUtil.getDpAsPixelX(198);
		colWidth2=ResourceUtil.getDpAsPixelX(96);
		cellHeight=ResourceUtil.getDpAsPixelX(48);
		((RelativeLayout)sideContentLayout.getParent()).setLayoutParams(retViewParams(ResourceUtil.getDpAsPixelX(560), LayoutParams.MATCH_PARENT, 0, 0, 0, 0));
		
		String[][] colVals = {
									{ "600", "625", "650" },
									{ "900", "950", "1050" },
									{ "950", "1050", "1150" }, 
									{ "1125", "1225",
											"1250" },
									{ "1250", "1275", "1350" }, 
									{ "1350",
											"1550", "1650" } };
		
		String axesLabels[] =
		{
				"700 - 900", "1000 - 1200", "1300 - 1500"
		}; 
		
		layoutTableHeader.removeAllViews();

		layoutColumn0.setLayoutParams(new LinearLayout.LayoutParams(colWidth1+value1,LayoutParams.WRAP_CONTENT));
		layoutColumn1.setLayoutParams(new LinearLayout.LayoutParams(colWidth1,LayoutParams.WRAP_CONTENT));
		layoutColumn2.setLayoutParams(new LinearLayout.LayoutParams(colWidth2,LayoutParams.WRAP_CONTENT));
		layoutTableHeader.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,cellHeight));

		insertTextView(layoutTableHeader, colWidth1+value1, cellHeight, 0, 0, tableHeaderColor, Color.WHITE, "Expected Lifetime\n(Days)", true);
		insertTextView(layoutTableHeader, colWidth1+value1, cellHeight, value1, 0, tableHeaderColor, Color.WHITE, axesVals[1], true);
		insertTextView(layoutTableHeader, colWidth2, cellHeight, value1, 0, tableHeaderColor, Color.WHITE, axesVals[2], true);
		
		// colVals has six rows, so this loop resizes frequency cells 1100 to 1102, the three that
		// generateTable created for the 212 data.
		for (int i = 0; i < colVals.length / 2; i++)
			findViewById(1100 + i).setLayoutParams(
					retViewParams(colWidth2, cellHeight, value1, 0, 0, value1));

		for (int j = 0; j < axesLabels.length; j++)
			insertTextView(layoutColumn0, colWidth1, cellHeight, 0, value1, Color.WHITE, Color.BLACK, axesLabels[j], false);

		txtVwDesc.setVisibility(View.VISIBLE);
		mathUtilObj.applyFontToView(ctx,txtVwDesc, "Now modify the lower and upper limits of the class intervals to make them continuous.", 18, 'R', false);
		// Each of the six rows of colVals becomes the options of one spinner: rows 0 and 1 are the
		// lower and upper limits for the first interval, and so on.
		initSpinnersCol1(colVals.length, colVals);

		txtVwStepNo.setText("STEP 2");
		txtVwStepHeader.setText("Changing the class limits.");
	}
	
	/**
	 * Builds the step asking for the zero-frequency intervals added before and after the data. For
	 * 211, 213 and 214 this is the first step and builds the table here; 212 arrives from step 2
	 * and reuses its panel.
	 */
	private void generateStep3()
	{
		curStepNo=3;
		ViewHelper.setChildVisibility(this, R.id.layoutCol11, View.VISIBLE, R.id.layoutCol12, View.VISIBLE);
		((LinearLayout)findViewById(R.id.step1BottomLayout)).removeAllViews();
		
		// On 212 the original interval column from step 2 is faded out and hidden, since the
		// modified limits now take its place.
		if(screenNo==212)
		{
			layoutTableHeader.removeAllViews();

			mathUtilObj.copyViewToImage(sideContentLayout, sideContentImg);
			AppUtils.fadeView(sideContentImg, 1.0f, 0.0f, 300, 0);
	        AppUtils.fadeView(layoutColumn0, 1.0f, 0.0f, 300, 0);
			AppUtils.fadeView(sideContentLayout, 0.0f, 1.0f, 300, 0);
	        layoutColumn0.setVisibility(View.GONE);
		}
		layoutCol13.setVisibility(View.VISIBLE);
		layoutColumn1.setVisibility(View.VISIBLE);
		layoutColumn2.setVisibility(View.VISIBLE);
		txtVwDesc.setText("");

		colWidth1=ResourceUtil.getDpAsPixelX(198);
		colWidth2=ResourceUtil.getDpAsPixelX(138);
		cellHeight=ResourceUtil.getDpAsPixelX(48);
		((RelativeLayout)sideContentLayout.getParent()).setLayoutParams(retViewParams(ResourceUtil.getDpAsPixelX(380), LayoutParams.MATCH_PARENT, 0, 0, 0, 0));
		
		// Each colVals row is an interval, its frequency and, on 213 and 214, a second frequency.
		// The first and last rows are the zero-frequency intervals the learner must enter.
		String colVals[][]=null,axesLabels[][]=null;

		switch (screenNo)
		{
			case 211:
				generateTable();
				colVals=new String[][]{ 
					{ "105 - 115", "0"},
					{ "115 - 125", "4"},
					{ "125 - 135", "8"},
					{ "135 - 145", "24"}, 
					{ "145 - 155", "16"}, 
					{ "155 - 165", "0"},
				};
				
				axesLabels=new String[][]{ 
						{ "125", "115", "105"},
						{ "125", "115", "105"},
						{ "155", "165", "175"}, 
						{ "155", "165", "175" }, 
						};
				
				break;
				
			case 212:
				colVals=new String[][]{ 
						{ "350 - 650", "0"},
						{ "650 - 950", "25"},
						{ "950 - 1250", "35"},
						{ "1250 - 1550", "30"}, 
						{ "1550 - 1850", "0"}
					}; 
				
				axesLabels=new String[][]{ 
						{ "350", "450", "650"},
						{ "350", "450", "650"},
						{ "1850", "1750", "1550"}, 
						{ "1850", "1750", "1550"}, 
					};
				
				break;
				
			case 213:
			case 214:
				// For these screens the table is rebuilt here, and then its columns are cleared
				// again below before the extended rows are added.
				generateTable();
				colWidth2=ResourceUtil.getDpAsPixelX(96);

				colVals=screenNo==213 ? 
					new String[][]{ 
					{ "-20 - 0", "0", "0"},
					{ "0 - 20", "50", "20"},
					{ "20 - 40", "30", "50"}, 
					{ "40 - 60", "60", "10"}, 
					{ "60 - 80", "20", "60"}, 
					{ "80 - 100", "10", "30"}, 
					{ "100 - 120", "0", "0"}} : 
					new String[][]{ 
					{ "-5 - 0", "0", "0"},
					{ "0 - 5", "28", "35"},
					{ "5 - 10", "21", "14"}, 
					{ "10 - 15", "14", "28"}, 
					{ "15 - 20", "35", "14"}, 
					{ "20 - 25", "0", "0"}}; 

				axesLabels=screenNo==213 ? new String[][]{
						{ "0", "-20", "20"},
						{ "0", "-20", "20"},
						{ "100", "110", "120"}, 
						{ "100", "110", "120" }, 
						}
						: 
						new String[][]{
							{ "-5", "1", "0"},
							{ "-5", "1", "0"},
							{ "15", "20", "25"},
							{ "15", "20", "25"}, 
						};

				mathUtilObj.applyFontToView(ctx, txtVwStepNo, "STEP 1", 18, 'B', false);
				mathUtilObj.applyFontToView(ctx, txtVwStepHeader, "", 22, 'R', false);
				break;
		}

		// The three columns are cleared and refilled below, so the ids 1000+i, 1100+i and
		// 1200+(i-1) are assigned once for the extended rows.
		layoutTableHeader.removeAllViews();
		layoutCol13.removeAllViews();
		layoutColumn2.removeAllViews();
		layoutColumn4.removeAllViews();
		
		layoutColumn1.setLayoutParams(new LinearLayout.LayoutParams(colWidth1,LayoutParams.WRAP_CONTENT));
		layoutColumn2.setLayoutParams(new LinearLayout.LayoutParams(colWidth2,LayoutParams.WRAP_CONTENT));
		layoutColumn4.setLayoutParams(new LinearLayout.LayoutParams(colWidth2,LayoutParams.WRAP_CONTENT));
		layoutTableHeader.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,cellHeight));

		insertTextView(layoutTableHeader, colWidth1+value1, -1, 0, 0, tableHeaderColor, Color.WHITE, axesVals[1], true);
		
		if (screenNo == 213 || screenNo == 214)
		{
			layoutTableHeader.addView(generateCombinedHeader(colWidth2*2+value1, cellHeight/2, cellHeight/2, new String[]
			{ axesVals[2],axesVals[3],axesVals[4]}));
		}
		else
			insertTextView(layoutTableHeader, colWidth2, cellHeight, value1, 0, tableHeaderColor, Color.WHITE, axesVals[2], true);

		for (int i = 0; i < colVals.length; i++)
		{
			insertTextView(layoutCol13, LayoutParams.MATCH_PARENT, cellHeight, 0, value1, Color.WHITE, Color.BLACK, colVals[i][0], false).setId(1000+i);
			insertTextView(layoutColumn2, LayoutParams.MATCH_PARENT, cellHeight, value1, value1, Color.WHITE, Color.BLACK, colVals[i][1], false).setId(1100+i);

			// The second-series cells are numbered from 1199, one lower than the first series'
			// 1200-style offset would give.
			if (screenNo == 213 || screenNo == 214)
				insertTextView(layoutColumn4, LayoutParams.MATCH_PARENT,cellHeight, 0, value1, Color.WHITE, Color.BLACK, colVals[i][2], false).setId(1200+(i-1)); 
		}

		// The first and last interval cells (ids 1000 and 1000 + length - 1) are hidden, because
		// the learner supplies those values through the four spinners.
		ViewHelper.setChildVisibility(this, 1000, View.GONE, R.id.layoutCol14, View.GONE);
		findViewById(1000 + colVals.length - 1).setVisibility(View.GONE);

		// axesLabels has four rows, giving one spinner each for the first interval's lower and
		// upper limit and the last interval's lower and upper limit.
		initSpinnersCol1(axesLabels.length, axesLabels);

		String instruction="Enter the lower and upper limits for the zero frequency intervals.";
		// Only screen 213 gets a trailing line break on the instruction.
		instruction=ViewHelper.concatStrings(instruction, screenNo==213 ? "\n" : "");
		txtVwStepNo.setText(screenNo==212 ? "STEP 3" : "STEP 1");
		txtVwStepHeader.setText(instruction);
	}
	
	/**
	 * Adds a class-mark column between the intervals and the frequencies, moves the seven spinner
	 * holders into it, and loads one option list per row.
	 */
	private void generateStep4()
	{
		curStepNo=4;
		
		mathUtilObj.copyViewToImage(sideContentLayout, sideContentImg);
		AppUtils.fadeView(sideContentImg, 1.0f, 0.0f, 300, 0);
        AppUtils.fadeView(sideContentLayout, 0.0f, 1.0f, 300, 0);
        AppUtils.fadeView(imgVwInfoBtn, 0.0f, 1.0f, 300, 0);
        
        layoutColumn3.setVisibility(View.VISIBLE);
        txtVwDesc.setVisibility(View.VISIBLE);

		// The interval column is 144dp on 212 for its wider four-digit ranges and 96dp otherwise.
		colWidth1=screenNo==212 ? ResourceUtil.getDpAsPixelX(144) : ResourceUtil.getDpAsPixelX(96);
		int colWidth=ResourceUtil.getDpAsPixelX(96);
		int headerHeight=ResourceUtil.getDpAsPixelX(64);
		int border=ResourceUtil.getDpAsPixelX(1);
		
		layoutTableHeader.removeAllViews();
		layoutColumn1.setLayoutParams(new LinearLayout.LayoutParams(colWidth1,LayoutParams.WRAP_CONTENT));
		ViewHelper.setLinearLayoutSize(colWidth, LayoutParams.WRAP_CONTENT, layoutColumn2);
		ViewHelper.setLinearLayoutSize(colWidth, LayoutParams.WRAP_CONTENT, layoutColumn3);
		ViewHelper.setLinearLayoutSize(LayoutParams.WRAP_CONTENT, headerHeight, layoutTableHeader);

		insertTextView(layoutTableHeader, colWidth1+border, LayoutParams.MATCH_PARENT, 0, 0, tableHeaderColor, Color.WHITE, axesVals[1], true);
	
		insertTextView(layoutTableHeader, colWidth-border, LayoutParams.MATCH_PARENT, border, 0, tableHeaderColor, Color.WHITE, "Class\nMarks", true);

		if (screenNo == 213 || screenNo == 214)
		{
			// colWidth2 here is the field left by generateStep3, which is 96dp on 213 and 214, so
			// the combined header spans both frequency columns.
			layoutTableHeader.addView(generateCombinedHeader(colWidth2*2+border, headerHeight/2, headerHeight/2, new String[]
			{ axesVals[2],axesVals[3],axesVals[4]}));
		}
		else
			insertTextView(layoutTableHeader, colWidth, headerHeight, border, 0, tableHeaderColor, Color.WHITE, axesVals[2], true);
		
		txtVwStepNo.setText(screenNo==212 ? "STEP 4" : "STEP 2");
		txtVwStepHeader.setText("Enter the class marks.");
		txtVwDesc.setText("");

		txtVwDesc.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, screenNo==212 ? BLOCK_SIZE :BLOCK_SIZE/2));

	      // Removing and re-adding the two frequency columns moves them to the end of their
	      // parent, after layoutColumn3, so the class marks sit between the intervals and the
	      // frequencies.
	      LinearLayout layout=(LinearLayout) layoutColumn3.getParent();
	      layout.removeView(layoutColumn2);
	      layout.addView(layoutColumn2);
	      layout.removeView(layoutColumn4);
	      layout.addView(layoutColumn4);
			
		layoutColumn3.removeAllViews();

		// The holders are re-parented into layoutColumn3 in row order, so spinner i sits beside
		// interval row i.
		for(int i=0;i<layoutSprns.length;i++)
		{
			layoutColumn3.addView(layoutSprns[i]);
			layoutSprns[i].setVisibility(View.VISIBLE);
		}

		String optionsArr[][] = null;
		switch(screenNo)
		{
		case 211:
			optionsArr=new String[][]{
							{ "110", "111", "112" },
							{ "116", "118", "120" },
							{ "128", "130", "133" }, 
							{ "140", "142", "143" }, 
							{ "147", "150", "153" },
							{ "157", "158", "160" }};
			break;
			
		case 212:
			optionsArr=new String[][]{
							{ "450", "475", "500" },
							{ "775", "800", "850" },
							{ "1100", "1125", "1150" }, 
							{ "1400", "1450", "1475" }, 
							{ "1650", "1675", "1700" }};
			break;
			
		case 213:
			optionsArr=new String[][]{
							{ "-10", "-7.5", "-5" },
							{ "5", "10", "15" },
							{ "25", "27", "30" }, 
							{ "47.5", "50", "52.5" }, 
							{ "62.5", "65.5", "70" }, 
							{ "90", "95", "99" }, 
							{ "108.5", "110", "115" },
						};
			break;
			
		case 214:
			optionsArr=new String[][]{
							{ "-4.5", "-2.5", "-1.5" },
							{ "2.5", "2.75", "3.5" },
							{ "5", "5.75", "7.5" }, 
							{ "11", "11.75", "12.5" }, 
							{ "17.5", "18.5", "19.5" }, 
							{ "21.75", "22.5", "24.75" }
						};
			break;
		}

		// The zero-interval spinners are hidden, and interval cells 1000 and 1000 + rows - 1 are
		// shown again, now holding the values the learner entered correctly.
		ViewHelper.setChildVisibility(this,R.id.layoutCol11, View.GONE,R.id.layoutCol12, View.GONE);
		findViewById(1000).setVisibility(View.VISIBLE);
		findViewById(1000 + optionsArr.length - 1).setVisibility(View.VISIBLE);
		
		// Spinner holders past optionsArr.length are hidden; on screen 212, for example, only five
		// of the seven are used.
		initOptionsSpinners(optionsArr.length, optionsArr);
	}
	
	/**
	 * Switches to the graph: hides the spinner rows, shows the graph panel, lists the class marks,
	 * and sets up the scale and kink spinners with placeholder axis labels.
	 */
	private void generateStep5()
	{
		curStepNo=5;
		int colWidth2=ResourceUtil.getDpAsPixelX(96);
		
		layoutColumn1.setLayoutParams(new LinearLayout.LayoutParams(colWidth1,LayoutParams.WRAP_CONTENT));
		ViewHelper.setLinearLayoutSize(colWidth2, LayoutParams.WRAP_CONTENT, layoutColumn2);
	
		int rlIds[]={R.id.layoutCol11, R.id.layoutCol12,R.id.layoutCol14,R.id.layoutCol15,R.id.layoutCol16};

		// All five extra spinner rows are hidden, including the ones step 2 showed on screen 212.
		for(int i=0;i<rlIds.length;i++)
			findViewById(rlIds[i]).setVisibility(View.GONE);
		
		ViewHelper.setChildVisibility(this, R.id.graphPanel, View.VISIBLE, R.id.stepNoLayout, View.INVISIBLE);
		
		txtVwDesc.setText("");
		layoutColumn3.removeAllViews();
		layoutCol13.setVisibility(View.VISIBLE);
		
		findViewById(R.id.sidePanel).setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
		findViewById(R.id.shadowLeft).setVisibility(View.GONE);
		AppUtils.fadeView(imgVwInfoBtn, 1.0f, 0.0f, 300, 0);
		
		String axesLabels[]=null;
		spnrOptionsArr=null;
		// unitXMargin is a dp offset applied to the y-axis unit caption below, which differs by
		// screen because the captions differ in length.
		int unitXMargin=-48;
		isKink=false;
		switch(screenNo)
		{
		case 211:
			axesLabels=new String[]{"110","120","130","140","150","160"};
			
			spnrOptionsArr = new String[][] {
							{"Select your answer","1","10","30"},
							{"Select your answer","110","130","Not Applicable"},
							{"Select your answer","4 weeks","8 weeks","16 weeks"}
						};
			
			unitXMargin=-40;
			isKink=true;
			break;
			
		case 212:
			axesLabels=new String[]{ "500","800","1100","1400","1700" };
			
			spnrOptionsArr = new String[][] {
							{"Select your answer","50 days","100 days","300 days"},
							{"Select your answer","500","800","Not Applicable"},
							{"Select your answer","5 batteries","10 batteries","20 batteries"}
						};
			
			unitXMargin=-48;
			isKink=true;
			break;
			
		case 213:
			axesLabels=new String[]{"-10","10","30","50","70","90","110"};
			
			spnrOptionsArr = new String[][] {
							{"Select your answer","5 marks","20 marks","40 marks"},
							{"Select your answer","10","30","Not Applicable"},
							{"Select your answer","5 students","10 students","20 students"}
						};
			unitXMargin=-48;
			isKink=false;
			break;
			
		case 214:
			axesLabels=new String[]{"-2.5","2.5","7.5","12.5","17.5","22.5"};
			
			spnrOptionsArr = new String[][] {
							{"Select your answer","1 Over","5 Overs","10 Overs"},
							{"Select your answer","2.5","7.5","Not Applicable"},
							{"Select your answer","2 runs","7 runs","14 runs"}
						};
			unitXMargin=-24;
			isKink=false;
			break;
		}

		// The y-axis caption is the table's frequency heading, except on 213 and 214, where both
		// series share a neutral caption.
		String yAxisTxt=axesVals[2];
		
		for(int i=0;i<axesLabels.length;i++)
			insertTextView(layoutColumn3, LayoutParams.MATCH_PARENT, cellHeight, 0, value1, Color.WHITE, Color.BLACK, axesLabels[i], false).setId(1100+(i-1));

		txtVwUnitY.setX(ResourceUtil.getDpAsPixelX(unitXMargin));
		
		if(screenNo==213)
			yAxisTxt="Number of Students";
		else if(screenNo==214)
			yAxisTxt="Number of Runs";
		
		mathUtilObj.applyFontToView(ctx, txtVwUnitX, "Class Marks", 16,'B',false);
		mathUtilObj.applyFontToView(ctx, txtVwUnitY, yAxisTxt, 16,'B',false);
		mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewXAxisHdr), "X-axis: Class Marks", 20,'R',false);
		mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewYAxisHdr), ViewHelper.newBuilderWithString("Y-axis: ").append(yAxisTxt.replaceAll("\n", " ")).toString(), 20,'R',false);
		mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewStepNo1), screenNo==212 ? "STEP 5": "STEP 3", 18,'B',false);
		mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewStepText1), "Set the scale and kink for the frequency polygon.", 22,'R',false);

		// Stored in the field because generateStep6 later replaces the x-axis line in this same
		// layout.
		canvasAxesLayout=(RelativeLayout)findViewById(R.id.canvasAxesLayout);
		canvasObj.addLine(ctx, canvasAxesLayout,mathUtilObj.scalePoints(new int[][]{{76, 8},{76, 429}}), ContextCompat.getColor(ctx, R.color.gridaxes_color) , STROKESIZE);
		
		// The kink mark stays hidden until plotting starts; it appears then only when isKink is
		// set.
		findViewById(R.id.imageViewKink).setVisibility(View.INVISIBLE);
		// The x-axis line is kept in xaxisLine so that generateStep6 can remove it and redraw it
		// from the kink.
		xaxisLine=canvasObj.addLine(ctx, canvasAxesLayout,mathUtilObj.scalePoints(new int[][]{{76, 429},{508, 429}}), ContextCompat.getColor(ctx, R.color.gridaxes_color) , STROKESIZE);
		// Each row starts with "Select your answer", so a new spinner has four items.
		// retSpinnerResp treats more than three items as unanswered.
		initSpinnersValues(spnrOptionsArr);
		insertAxesText(graphLayout,initGraphVals, true);
	}

	/**
	 * Starts plotting points. true builds step 6 for the first series and false builds step 8 for
	 * the second, with a separate id range for each series' rings.
	 */
	private void generateStep6(boolean isGraphPolygon)
	{
		// The first series numbers its rings from 3000 and the second from 3500, so the two sets
		// of ring views never share ids.
		curStepNo=isGraphPolygon ? 6 : 8;

		// vertexCtr restarts at 0 for each series, because maxVertex is counted per series.
		vertId=isGraphPolygon ? 3000 : 3500;
		vertexCtr=0;

		if(isGraphPolygon)
		{
			mathUtilObj.copyViewToImage(sideContentLayout, sideContentImg);
			AppUtils.fadeView(sideContentImg, 1.0f, 0.0f, 300, 0);
	        AppUtils.fadeView(sideContentLayout, 0.0f, 1.0f, 300, 0);
	        layoutTableHeader.getChildAt(0).setVisibility(View.GONE);

	        graphLayout.setAlpha(1);
			AppUtils.fadeView(graphLayout, 0.3f, 1.0f, 300, 0);

			AppUtils.fadeView(findViewById(R.id.contentLayout1), 1.0f, 0.0f, 300, 0);

			layoutColumn1.setVisibility(View.GONE);
			if(isKink)
			{
				findViewById(R.id.imageViewKink).setVisibility(View.VISIBLE);
				canvasAxesLayout.removeView(xaxisLine);
				xaxisLine=canvasObj.addLine(ctx, canvasAxesLayout,mathUtilObj.scalePoints(new int[][]{{102, 429},{508, 429}}), ContextCompat.getColor(ctx, R.color.gridaxes_color) , STROKESIZE);
			}
		}
		
		// The full answer sets the limit, so the learner may also plot the points that the reduced
		// answer in evaluateGraph leaves out.
		maxVertex=retAnsVertexPos(isGraphPolygon,true).length;
		
		canvasLayout.setEnabled(true);
		// A new listener instance replaces any earlier one; it reads curStepNo to decide between
		// plotting and joining.
		canvasLayout.setOnTouchListener(new CanvasTouchListener());
		// A fresh map means the second series starts with no tracked rings, and reset or
		// evaluation in step 8 sees only its own points.
		vertexPosArr = new SparseArray<int[]>();
		String stepNo=screenNo==212 ? "STEP 6" : isGraphPolygon ? "STEP 4" : "STEP 6";
		txtVwStepNo.setText(stepNo);
		String suffix = ".";
		
		if (screenNo == 213)
			suffix = isGraphPolygon ? " of Maths." : " of Science.";
		else if (screenNo == 214)
			suffix = isGraphPolygon ? " of School A." : " of School B.";
		// The second series on 213 and 214 uses a different ring colour, which later also colours
		// its lines, so the two polygons can be told apart.
		if((screenNo==213||screenNo==214) && !isGraphPolygon)
 			vertexColor=Color.parseColor("#EC407A");
	
		String instruction="Plot the points of the frequency polygon";
		instruction=instruction + suffix;
		txtVwStepHeader.setText(instruction);

		findViewById(R.id.stepNoLayout).setVisibility(View.VISIBLE);
		// The hint fades in only for the first series and only if it is still invisible. It is
		// faded out on the learner's first canvas tap.
		generateHint(mathUtilObj.scaleAll(new int[]{240,52}), 192, "To delete a plotted point, tap it.");
		if(txtVwHint.getVisibility()==View.INVISIBLE && isGraphPolygon)
			AppUtils.fadeView(txtVwHint, 0.0f, 1.0f, 300, 300);
	}

	/**
	 * Starts joining points. The first series numbers its lines from 4000 and the second from
	 * 4500, and the line map is replaced so that each series is judged on its own lines.
	 */
	private void generateStep7(boolean isGraphPolygon)
	{
		curStepNo=isGraphPolygon ? 7 : 9;
		lineId=isGraphPolygon ? 4000 : 4500;
		// Lines are drawn only between rings in vertexPosArr, which at this point holds only the
		// current series' rings.
		linePosArr = new SparseArray<int[][]>();
		String stepNo=screenNo==212 ? "STEP 7" : isGraphPolygon ? "STEP 5" : "STEP 7";
		txtVwStepNo.setText(stepNo);

		String suffix = ".";
		if (screenNo == 213)
			suffix = isGraphPolygon ? " of Maths." : " of Science.";
		else if (screenNo == 214)
			suffix = isGraphPolygon ? " of School A." : " of School B.";

		String instruction="Join the points to complete the frequency polygon";
		instruction=instruction + suffix;
		txtVwStepHeader.setText(instruction);

		generateHint(mathUtilObj.scaleAll(new int[]{264,64}), 192, "To join two points, tap a point\nand drag till the another point.");
		if(txtVwHint.getVisibility()==View.INVISIBLE && isGraphPolygon)
			AppUtils.fadeView(txtVwHint, 0.0f, 1.0f, 300, 300);
	}

	/**
	 * Builds the original data table for the screen and sets the shared fields that later steps
	 * read: axesVals, ansImgArr, cellHeight and value1. It also lays out the side and graph
	 * panels.
	 */
	private void generateTable()
	{
		int colWidth2=ResourceUtil.getDpAsPixelX(138);
		int cellHeight1=ResourceUtil.getDpAsPixelX(48);
		cellHeight=ResourceUtil.getDpAsPixelX(48);
		// value1 is the 1dp gap left as a margin between cells, which shows the table's grid
		// lines.
		value1=ResourceUtil.getDpAsPixelX(1);
		
		ViewHelper.setLinearLayoutSize(colWidth2, LayoutParams.WRAP_CONTENT, layoutColumn1);
		layoutColumn2.setLayoutParams(new LinearLayout.LayoutParams(colWidth2,LayoutParams.WRAP_CONTENT));

		findViewById(R.id.graphPanel).setVisibility(View.INVISIBLE);
		findViewById(R.id.stepNoLayout).setVisibility(View.VISIBLE);
		findViewById(R.id.step1BottomLayout).setVisibility(View.VISIBLE);

		RelativeLayout.LayoutParams rlParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
		rlParams.setMargins(0, ResourceUtil.getDpAsPixelX(48), 0, 0);
		rlParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		findViewById(R.id.sidePanel).setLayoutParams(rlParams);	
		findViewById(R.id.shadowLeft).setVisibility(View.VISIBLE);
		
		// colHeaderVals is a 24dp base for margins; the description's side margin is that value,
		// or half of it on screen 211.
		String colVals[][]=null,imgText="";
		int colHeaderVals=ResourceUtil.getDpAsPixelX(24);
		int sideMargin=colHeaderVals;
		int sidePanelWidth=ResourceUtil.getDpAsPixelX(380);
		
		switch(screenNo)
		{
		case 211:
			imgText="Variation of cost-of-living index for a country:";
			colVals = new String[][] {
					{ "Class\nIntervals",
						"Number of Weeks" },{ "1 - 20",
						"4" },
					{ "21 - 40", "6" }, 
					{ "41 - 60", "10" },
					{ "61 - 80", "12" }, 
					{ "81 - 100", "8" } };

		axesVals = new String[] { "Class\nIntervals","Class\nIntervals",
					"Number of\nWeeks" };

			// ansImgArr is read at index curStepNo - 1. Screens other than 212 start at step 3, so
			// their first two entries are empty and index 2 belongs to step 3.
			ansImgArr = new String[]{
					"","",
					"t2_11_01",
					"t2_11_02",
					"t2_11_04",
					"t2_11_05",
					"t2_11_06"
			};
			
			sideMargin=colHeaderVals/2;
			break;
			
		case 212:
			imgText="Calculate half of the difference between the lower limit of a class and the upper\nlimit of the preceding class.\n\n\tEstimated battery life for 100 smartphone batteries:";
			colVals=new String[][]{ 
					{ "Expected\nLifetime (Days)","Number of\nBatteries" },
					{ "700 - 900", "25" },
					{ "1000 - 1200", "35"},
					{ "1300 - 1500", "30" }
				}; 
			axesVals=new String[]{"Expected\nLifetime (Days)","Modified Expected\nLifetime (Days)",
									"Number of Batteries"};
			
			// Screen 212 runs all seven steps, so every entry from step 1 on is filled.
			ansImgArr = new String[]{
					"t2_12_01",
					"t2_12_02",
					"t2_12_03",
					"t2_12_04",
					"t2_12_06",
					"t2_12_07",
					"t2_12_08"
			};
			
			break;
			
		case 213:
			imgText="Marks of students in Maths and Science";
			colVals=new String[][]{ 
					{ "Marks of\nstudents","Maths(Number\nof students)", "Science(Number\nof students)" },
					{ "0 - 20", "50","20"},
					{ "20 - 40", "30","50"},
					{ "40 - 60", "60","10"},
					{ "60 - 80", "20","60"},
					{ "80 - 100", "10","30"},
			}; 
			
			axesVals=new String[]{"Marks of\nstudents","Marks of\nstudents", 
					"Number of students", "Maths","Science"};
			
			// The two-series screens have nine entries, one for each step up to 9, the
			// second-series joining step.
			ansImgArr = new String[]{
					"",
					"",
					"t2_13_01",
					"t2_13_02",
					"t2_13_04",
					"t2_13_05",
					"t2_13_06",
					"t2_13_07",
					"t2_13_08"
			};
			
			layoutColumn4.setVisibility(View.VISIBLE);
			layoutColumn4.removeAllViews();
			sidePanelWidth=ResourceUtil.getDpAsPixelX(420);
			break;
			
		case 214:
			imgText="Runs scored by two school teams:";
			colVals=new String[][]{ 
					{ "Overs", "School A(Number\nof Students)", "School B(Number\nof Students)" },
					{ "0 - 5", "28","35"},
					{ "5 - 10", "21", "14"},
					{ "10 - 15", "14","28"},
					{ "15 - 20", "35","14"},
			
			}; 
			
			axesVals=new String[]{"Overs","Overs","Runs Scored",
					"School A","School B",};
			
			ansImgArr = new String[]{
					"",
					"",
					"t2_14_01",
					"t2_14_02",
					"t2_14_04",
					"t2_14_05",
					"t2_14_06",
					"t2_14_07",
					"t2_14_08"
			};
			
			layoutColumn4.setVisibility(View.VISIBLE);
			layoutColumn4.removeAllViews();
			sidePanelWidth=ResourceUtil.getDpAsPixelX(420);
			break;
		}
		
		((RelativeLayout)sideContentLayout.getParent()).setLayoutParams(retViewParams(sidePanelWidth, LayoutParams.MATCH_PARENT, 0, 0, 0, 0));
		mathUtilObj.applyFontToView(ctx, txtVwDesc, imgText, 18, 'R',false);
		mathUtilObj.applyFontToView(ctx, txtVwStepNo, "STEP 1", 18, 'B',false);
		mathUtilObj.applyFontToView(ctx, txtVwStepHeader, "", 22, 'R',false);
		
		int topMargin=screenNo==213 ? -colHeaderVals : colHeaderVals/2;
		txtVwDesc.setLayoutParams(retViewParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, sideMargin, topMargin, sideMargin, colHeaderVals/2));

		RelativeLayout graphSection = (RelativeLayout) findViewById(R.id.graphPanel);
		// The graph panel takes the 960dp width left after the side panel, 380dp or 420dp on the
		// two-series screens, and is aligned right one block below the top.
		graphSection.setLayoutParams(new RelativeLayout.LayoutParams(ResourceUtil.getDpAsPixelX(960)-sidePanelWidth, LayoutParams.MATCH_PARENT){{
			addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			setMargins(0, BLOCK_SIZE, 0, 0);
		}});
		
		// The frequency cells go into layoutColumn2 and the second series into layoutColumn4. The
		// header uses layoutTableHeader.
		LinearLayout layoutFrstColumn = layoutColumn2, layoutFrstColumnHeader = layoutTableHeader,layoutScndColumn=layoutColumn4;
		
		int xPadding = 0;

		// The header row comes from colVals[0], and the first cell gets one extra border width so
		// the columns below line up with it.
		insertTextView(layoutFrstColumnHeader, colWidth2+value1, cellHeight1, 0, 0, tableHeaderColor,
				Color.WHITE, colVals[0][0], true);
		
		insertTextView(layoutFrstColumnHeader, colWidth2, cellHeight1, value1, 0, tableHeaderColor,
				Color.WHITE, colVals[0][1], true);

		// Data rows start at colVals index 1, so ids start at 1000, 1100 and 1200 for the first
		// data row. xPadding is 0, which selects the interval text.
		for (int i = 1; i < colVals.length; i++)
		{
			insertTextView(layoutCol13, -1, cellHeight, 0, value1, -1, -16777216, colVals[i][xPadding], false).setId(1000+(i-1));
			insertTextView(layoutFrstColumn, -1, cellHeight, value1,value1, -1, -16777216, colVals[i][1], false).setId(1100+(i-1)); 
			
			if (screenNo == 213 || screenNo == 214)
				insertTextView(layoutScndColumn, -1, cellHeight, value1, value1, -1, -16777216, colVals[i][2], false).setId(1200+(i-1)); 
		}
	}
	
	/**
	 * Each control gets a feedback touch listener and a shared click listener that dispatches by
	 * view id.
	 */
	private void implementListeners(View vw, int index)
	{
		vw.setOnTouchListener(new TouchFeedbackListener(index));
		vw.setOnClickListener(new ToolsClickListener());
	}

	/**
	 * Loads one option row into each of the first opValsLen class-mark spinners and hides the
	 * holders of the rest.
	 */
	private void initOptionsSpinners(int opValsLen, String[][] spnrVals)
	{
		for (int i = 0; i < spinnerArrCol3.length; i++)
		{
			if (i < opValsLen)
			{
				List<String> adpList = new ArrayList<>();
				adpList.addAll(Arrays.asList(spnrVals[i]));
				
				ArrayAdapter<String> adapterSpnr = new ArrayAdapter<>(ctx, R.layout.graph_spinner_layout, adpList);		
				initSpinner(spinnerArrCol3[i], adapterSpnr, "t2_08_05");
			}
			else
				layoutSprns[i].setVisibility(View.GONE);
		}
	}

	/**
	 * Common spinner setup: the same item layout for the drop-down, a background image, enabled,
	 * and the prompt-removing touch listener.
	 */
	private void initSpinner(Spinner spnr, ArrayAdapter<String> adapter,String bgImg)
	{
		adapter.setDropDownViewResource(R.layout.graph_spinner_layout);

		spnr.setBackground(new BitmapDrawable(ctx.getResources(), ResourceUtil.getPngBitmap(bgImg)));
		spnr.setAdapter(adapter);
		spnr.setEnabled(true);
		// For spinners other than the three scale and kink spinners, SpinnerTouchListener returns
		// false at once and does nothing.
		spnr.setOnTouchListener(new SpinnerTouchListener());
	}

	/**
	 * Binds the first opValsLen of ten limit spinners, and row i of spnrVals becomes spinner i's
	 * options.
	 */
	private void initSpinnersCol1(int opValsLen, String spnrVals[][])
	{
		int sprIds[] =
		{
				R.id.spinnerOption11, R.id.spinnerOption12, R.id.spinnerOption13,
				R.id.spinnerOption14,R.id.spinnerOption141,R.id.spinnerOption142,R.id.spinnerOption151,
				R.id.spinnerOption152,R.id.spinnerOption161,R.id.spinnerOption162
		};

		// Slots past opValsLen stay null, which is why resetScreen checks for null before
		// resetting a selection.
		spinnerArrCol1 = new Spinner[sprIds.length];
		LinearLayout.LayoutParams layoutPrms = new LinearLayout.LayoutParams(ResourceUtil.getDpAsPixelX(90), ResourceUtil.getDpAsPixelX(36));
		layoutPrms.gravity = Gravity.CENTER;

		// These adapters wrap fixed-size lists, which is acceptable because their items are never
		// removed.
		for (int i = 0; i < opValsLen; i++)
		{
			spinnerArrCol1[i] = (Spinner) findViewById(sprIds[i]);
			spinnerArrCol1[i].setLayoutParams(layoutPrms);
			ArrayAdapter<String> spnrAdp = new ArrayAdapter<String>(ctx, R.layout.graph_spinner_layout, Arrays.asList(spnrVals[i]));
			initSpinner(spinnerArrCol1[i], spnrAdp, "t2_08_05");
		}
	}
	
	/**
	 * Sets up the two step 1 spinners on screen 212; the answers are "900" at position 2 and "50"
	 * at position 1.
	 */
	private void initSpinnersStep1()
	{
		spnrStep1 = (Spinner)findViewById(R.id.spinnerStep11);
		spnrStep2 = (Spinner)findViewById(R.id.spinnerStep12);

		int spnrWidth=ResourceUtil.getDpAsPixelX(64), spnrHeight=ResourceUtil.getDpAsPixelX(36);
		
		spnrStep1.setLayoutParams(retViewParams(spnrWidth, spnrHeight, 0, 0, 0, 0));
		spnrStep2.setLayoutParams(retViewParams(spnrWidth, spnrHeight, 0, 0, 0, 0));

		// Both spinners show only the three values with no prompt, so position 0 counts as a real
		// answer.
		ArrayAdapter<String> adptList1 = new ArrayAdapter<String>(ctx, R.layout.graph_spinner_layout,Arrays.asList(new String[]{"700","800","900"}));
		ArrayAdapter<String> adptList2 = new ArrayAdapter<String>(ctx, R.layout.graph_spinner_layout,Arrays.asList(new String[]{"40","50","60"}));

		initSpinner(spnrStep1, adptList1, "t2_08_08");
		initSpinner(spnrStep2, adptList2, "t2_08_08");
	}

	/**
	 * Builds the scale and kink adapters on mutable ArrayLists, because SpinnerTouchListener
	 * removes the first entry and a list from Arrays.asList cannot shrink.
	 */
	private void initSpinnersValues(String[][] spnrVals)
	{
		// Calling this again, as resetScreen does, brings back the prompt entry and re-attaches
		// the touch listener.
		List<String> adpList = new ArrayList<>();
		List<String> adpList1 = new ArrayList<>();
		List<String> adpList2 = new ArrayList<>();
		
		adpList.addAll(Arrays.asList(spnrVals[0]));
		adpList1.addAll(Arrays.asList(spnrVals[1]));
		adpList2.addAll(Arrays.asList(spnrVals[2]));

		adptrScaleX = new ArrayAdapter<String>(ctx,R.layout.graph_spinner_layout,adpList);
		initSpinner(spnrScaleX, adptrScaleX, "t2_08_02");

		// The Y scale spinner takes row 2 and the kink spinner row 1, which matches the option
		// text, such as "4 weeks" for Y and "110" for the kink on 211.
		adptrScaleY = new ArrayAdapter<String>(ctx,R.layout.graph_spinner_layout,adpList2);
		initSpinner(spnrScaleY, adptrScaleY, "t2_08_02");

		adptrKinkX = new ArrayAdapter<String>(ctx,R.layout.graph_spinner_layout,adpList1);
		initSpinner(spnrKinkX, adptrKinkX, "t2_08_02");
	}

	/**
	 * Places two groups of nine and eight axis labels, replacing earlier groups with the same ids.
	 * Row 1 of arrVal is read in reverse for the group that steps by BLOCK_SIZE in the second
	 * coordinate, and row 0 for the group at a fixed second coordinate of 456dp.
	 */
	private void insertAxesText(RelativeLayout layout, final String[][] arrVal, boolean xAxisInitialValZero)
	{
		String xAxisTxtArr[] = new String[9], yAxisTxtArr[] = new String[8];
		Integer[][] xAxisTxtPos = new Integer[xAxisTxtArr.length][2], yAxisTxtPos = new Integer[yAxisTxtArr.length][2];
		// The offsets are picked by label length minus one: shorter labels get a larger first
		// coordinate in one group and a smaller shift in the other. For example, "110" uses
		// yResp[2], the scaled 24. Labels must be at most five characters for yResp2 and six for
		// yResp.
		int yResp[] = mathUtilObj.scaleAll(new int[]
		{16, 20, 24, 28, 32, 36}), yResp2[] = mathUtilObj.scaleAll(new int[]
		{24, 18, 12, 6, 0});

		int i;

		for (i = 0; i < xAxisTxtArr.length - 1; i++)
		{
			// Reversed order puts the last value in the first slot, so with labels 4 to 32 the
			// first slot shows "32" and slot 7 shows "4".
			xAxisTxtArr[i] = arrVal[1][arrVal[0].length - 1 - i];
			// After a correct scale on 213 and 214 the labels move a whole block, matching the
			// one-block wider grid. In every other case they move half a block.
			int graphValIncr=(screenNo==213||screenNo==214) && !xAxisInitialValZero ? BLOCK_SIZE : BLOCK_SIZE/2;
			xAxisTxtPos[i][0] = (xAxisTxtArr[i].length() > 0 ? yResp2[xAxisTxtArr[i].length() - 1] : yResp2[0]) + (graphValIncr);
			xAxisTxtPos[i][1] = ViewHelper.scaledOffset(36, BLOCK_SIZE * i);

			yAxisTxtArr[i] = arrVal[0][i];
			yAxisTxtPos[i][0] = BLOCK_SIZE * (i + 2)+ResourceUtil.getDpAsPixelX(42) - (yAxisTxtArr[i].length() > 0 ? yResp[yAxisTxtArr[i].length() - 1] : yResp[0]);
			yAxisTxtPos[i][1] = ResourceUtil.getDpAsPixelX(456);
		}

		// The ninth slot of the first group is always "0", placed at 64dp, with its second
		// coordinate derived from slot 7's position plus one block.
		xAxisTxtArr[i] = "0";
		xAxisTxtPos[i][0] = ResourceUtil.getDpAsPixelX(64);
		xAxisTxtPos[i][1] = ViewHelper.divideAddInteger(BLOCK_SIZE, 4, xAxisTxtPos[i - 1][1] + BLOCK_SIZE);

		if((screenNo==213||screenNo==214)&&!xAxisInitialValZero)
			xAxisTxtPos[i][0]=ViewHelper.scaledOffset(35, xAxisTxtPos[i][0]);

		// Removing views 101 and 102 first lets this method run again after a correct scale check
		// without leaving the placeholder labels under the new ones.
		layout.removeView(findViewById(101));
		layout.removeView(findViewById(102));

		canvasObj.addTextShapeFont(ctx, layout, 101, xAxisTxtPos, xAxisTxtArr,
				txtColor, TEXT_SIZE, 255, mathUtilObj.loadFont(ctx, true, 'R'));

		canvasObj.addTextShapeFont(ctx, layout, 102, yAxisTxtPos, yAxisTxtArr,
				txtColor, TEXT_SIZE, 255, mathUtilObj.loadFont(ctx, true, 'R'));
	}

	/**
	 * Adds a centred text cell to a linear layout and returns it so callers can assign an id. Left
	 * and bottom margins create the visible cell borders.
	 */
	private TextView insertTextView(final LinearLayout layout, int width, int height, int margin, int bottomMargin, int bgCol, int txtCol, String text, boolean isHeading)
	{
		TextView textView = new TextView(ctx);
		LinearLayout.LayoutParams layoutPrms = new LinearLayout.LayoutParams(width == -1 ? width : width, height);
		// Only the left and bottom margins are set; the top and right are always 0.
		layoutPrms.setMargins(margin, 0, 0, bottomMargin);

		textView.setLayoutParams(layoutPrms);
		textView.setBackgroundColor(bgCol);
		textView.setTextColor(txtCol);
		textView.setGravity(Gravity.CENTER);
		
		// Headings use the bold font style and body cells the regular one, and only body cells
		// pass true as the last option.
		if (isHeading)
			mathUtilObj.applyFontToView(ctx, textView, text, 16, 'B',false);
		else
			mathUtilObj.applyFontToView(ctx, textView, text, 16, 'R',true);

		layout.addView(textView);
		return textView;
	}

	/**
	 * The field this.selVwId is the line's start vertex and the parameter is its end. Lines are
	 * compared by stored coordinates in both directions, so A-B and B-A count as the same line.
	 */
	private boolean isLineAlreadyExist(final int selVwId)
	{
		// The parameter shadows the field, so this.selVwId is needed to reach the drag's start
		// vertex.
		int viewId[] =
		{
				this.selVwId, selVwId
		};

			int[][] arr =
			{
					vertexPosArr.get(viewId[0]), vertexPosArr.get(viewId[1])
			};
		// Every stored line is scanned; the first match in either direction returns true.
		for (int i = 0; i < linePosArr.size(); i++)
		{
			int[][] lineArr = linePosArr.get(linePosArr.keyAt(i));

			if(lineArr[0][0]==arr[0][0] && lineArr[0][1]==arr[0][1] && lineArr[1][0]==arr[1][0] && lineArr[1][1]==arr[1][1])
				return true;
			else if(lineArr[1][0]==arr[0][0] && lineArr[1][1]==arr[0][1] && lineArr[0][0]==arr[1][0] && lineArr[0][1]==arr[1][1])
				return true;
		}

		return false;
	}

	private void mergeStraightLines()
	{
		retAnsVertexPos(true,true);

		int indices[] =
			{
					0, 1, 2
			};

		for (int i = 0; i < linePosArr.size(); i++)
		{
			int[][] linePos = linePosArr.valueAt(i);
		}
	}

	/**
	 * Clears the inputs of the current step only: spinner selections for steps 1 to 5, this
	 * series' rings for steps 6 and 8, and this series' lines for steps 7 and 9. Reset is
	 * available only while the response panel is closed.
	 */
	private void resetScreen()
	{
		if (curStepNo == 1)
		{
			if (screenNo == 212)
				initSpinnersStep1();
			else
				initSpinnersValues(spnrOptionsArr);
		}
		else if (curStepNo == 2)
		{
			for (Spinner spnr : spinnerArrCol1)
			{
				if(spnr!=null)
					spnr.setSelection(0);
			}
		}
		else if (curStepNo == 3)
		{
			for (Spinner spnr : spinnerArrCol1)
			{
				if(spnr!=null)
					spnr.setSelection(0);
			}
		}
		else if (curStepNo == 4)
		{
			for (Spinner spnr : spinnerArrCol3)
			{
				if(spnr!=null)
					spnr.setSelection(0);
			}
		}
		else if (curStepNo == 5)
			initSpinnersValues(spnrOptionsArr);
		else if (curStepNo == 6 || curStepNo==8)
		{
			// Only rings in the current map are removed, so on step 8 the first series' rings stay
			// on screen.
			for (int i = 0; i < vertexPosArr.size(); i++)
				vertexLayout.removeView(findViewById(vertexPosArr.keyAt(i)));
			vertexPosArr.clear();
			vertexCtr=0;
		}
		else if (curStepNo == 7 || curStepNo==9)
		{
			// The loop's update expression is the ViewHelper.removeViewByKey call, which receives
			// the current index and returns the next one. The map is then cleared.
			for (int i = 0; i < linePosArr.size(); i = ViewHelper.removeViewByKey(linePosArr, i, this, vertexLayout, i, 1));

			linePosArr.clear();
		}
	}

	/**
	 * Returns the expected polygon points in pixels. Each pair is a column and a row in blocks,
	 * with row 8 as the baseline for zero frequency. The reduced form (isFullGraph false) drops
	 * one point that lies on a straight run.
	 */
	private int[][] retAnsVertexPos(boolean isGraphPolygon,boolean isFullGraph)
	{
		int[][] posArr=null;
		switch(screenNo)
		{
			// Rows come from frequency divided by the y step: on 211, with labels rising by 4, the
			// frequency 24 of 135-145 is 6 blocks up, so 8 - 6 = 2 gives (4,2).
			case 211:
				if(isFullGraph)
				{
					posArr=new int[][] { { 1, 8 }, { 2, 7 }, { 3, 6 },
								{ 4, 2 }, { 5, 4 }, {6,8}
								};
					
				}
				else
				{
					// The reduced 211 list omits (2,7), which lies on the straight line from (1,8)
					// to (3,6).
					posArr=new int[][] { { 1, 8 }, { 3, 6 },
								{ 4, 2 }, { 5, 4 }, {6,8}
								};
					
				}
				
				break;
				
			case 212:
				posArr=new int[][] { 
								{ 1, 8 }, { 2, 3 }, { 3, 1 }, 
								{ 4, 2 }, { 5, 8 }
							};
				
				break;
				
			case 213:
				if(isGraphPolygon)
				{
					if(isFullGraph)
					{
						posArr=new int[][] { { 1, 8 }, { 2, 3 }, { 3, 5 },
									{ 4, 2 }, { 5, 6 }, {6,7},{7,8}
								};
					}
					else
					{
						posArr=new int[][] { { 1, 8 }, { 2, 3 }, { 3, 5 },
									{ 4, 2 }, { 5, 6 }, {7,8}
								};
					}
				}
				else
				{
					posArr=new int[][] { { 1, 8 }, { 2, 6 }, { 3, 3 },
								{ 4, 7 }, { 5, 2 },{6,5},{7,8}
							};
				}
				
				break;
				
			case 214:
				if(isGraphPolygon)
				{
					if(isFullGraph)
					{
						posArr=new int[][] { { 1, 8 }, { 2, 4 }, { 3, 5 },
									{ 4, 6 }, { 5, 3 }, {6,8}
								};
					}
					else
					{
						posArr=new int[][] { { 1, 8 }, { 2, 4 }, { 4, 6 },
									{ 5, 3 }, { 6, 8 }
								};
					}
				}
				else
				{
					if(isFullGraph)
					{
						posArr=new int[][] { { 1, 8 }, { 2, 3 }, { 3, 6 },
									{ 4, 4 }, { 5, 6 }, {6,8}
								};
					}
					else
					{
						posArr=new int[][] { { 1, 8 }, { 2, 3 }, { 3, 6 },
									{ 4, 4 }, { 6, 8 }
								};
					}
				}
				
				break;

			default:
				return null;
		}
		
		// Each call builds new array literals, so scaling them in place here never compounds
		// across calls; (4,2) becomes (200,100) with a 50-pixel block.
		for (int i = 0; i < posArr.length; i++)
		{
			posArr[i][0] *= BLOCK_SIZE;
			posArr[i][1] *= BLOCK_SIZE;
		}

		return posArr;
	}
	
	/**
	 * Disables the spinner and maps its position to a message index. The answer counts as 0
	 * (unanswered) while the prompt is still in the adapter.
	 */
	private int retSpinnerResp(Spinner spnr, int[] responseCases) {
		spnr.setEnabled(false);
		
		// A new scale or kink spinner has four items; after SpinnerTouchListener removes the
		// prompt it has three, so the selection then maps to responseCases.
		if(spnr.getCount()>3) // default value is included
			return 0;
		else if (spnr.getSelectedItemPosition() == 0)
			return responseCases[0];
		else if (spnr.getSelectedItemPosition() == 1)
			return responseCases[1];
		else
			return responseCases[2];
	}
	
	/**
	 * Builds centred LinearLayout params with the given size and margins in pixels, without
	 * scaling them.
	 */
	private LinearLayout.LayoutParams retViewParams(int width, int height, int left,
			int top, int right, int bottom)
	{
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
		params.setMargins(left, top, right, bottom);
		params.gravity = Gravity.CENTER;
		return params;
	}
	
	/**
	 * Returns the real axis labels shown after a correct scale: row 0 holds the eight class-axis
	 * values and row 1 the eight frequency values. On 211, for example, the frequency step of 4
	 * matches the "4 weeks" option.
	 */
	private String[][] returnGraphAxisTxt()
	{
		String xAxisVal[]=null,yAxisVal[]=null;

		switch(screenNo)
		{
			case 211:
				xAxisVal=new String[]{ "110","120","130","140","150","160","170","180" };
				yAxisVal=new String[]{ "4","8","12" ,"16","20","24","28","32" };
				break;
				
			case 212:
				xAxisVal=new String[]{"500","800","1100","1400","1700","2000","2300","2600" };
				yAxisVal=new String[]{ "5","10","15","20","25","30","35","40" };
				break;
				
			case 213:
				xAxisVal=new String[]{"10","30","50","70","90","110","130","150"};
				yAxisVal=new String[]{"10","20","30","40","50","60","70","80"};
				break;
				
			case 214:
				xAxisVal=new String[]{"2.5","7.5","12.5","17.5","22.5","27.5","32.5","37.5"};
				yAxisVal=new String[]{"7","14","21","28","35","42","49","56"};
				break;
		}
		
		return new String[][]{xAxisVal,yAxisVal};
	}
	
	/**
	 * Snaps the touch to the nearest grid intersection, stores it in endX and endY, and returns
	 * the id of the first stored ring within threshold of it, or -1.
	 */
	private int returnOverlapVertex(final int posX, final int posY, int threshold)
	{
		if(txtVwHint.getVisibility()==View.VISIBLE)
			AppUtils.fadeView(txtVwHint, 1, 0, 300, 0);

		// Snap the touch point to the nearest grid intersection
		int mod = posX % BLOCK_SIZE;
		// With a 50-pixel block, x = 173 has remainder 23, which is not over 25, so it snaps down
		// to 150; x = 180 has remainder 30 and snaps up to 200. A remainder of exactly half rounds
		// down.
		endX = posX + ((mod > BLOCK_SIZE / 2 ? (BLOCK_SIZE - mod) : -mod));

		mod = posY % BLOCK_SIZE;
		endY = posY + ((mod > BLOCK_SIZE / 2 ? (BLOCK_SIZE - mod) : -mod));

		// Returns the map key of the first match in map order, or -1 when the map is empty or
		// nothing is near.
		for (int i = 0; i < vertexPosArr.size(); i++)
		{
			int key = vertexPosArr.keyAt(i);
			int[] resp = vertexPosArr.get(key);

			if (mathUtilObj.isNear(resp, endX, endY, threshold, threshold))
				return vertexPosArr.keyAt(i);
		}

		return -1;
	}
	
	/**
	 * The margins are scaled with scaleAll while dimen is used as given, so callers pass sizes
	 * already in pixels and margins in unscaled units.
	 */
	private void setRelativeLParams(View view, final int[] dimen,int[] margins)
	{
		margins=mathUtilObj.scaleAll(margins);
		
		RelativeLayout.LayoutParams lParams = new RelativeLayout.LayoutParams(dimen[0], dimen[1]);
		lParams.setMargins(margins[0], margins[1], margins[2], margins[3]);
		view.setLayoutParams(lParams);
	}
	/**
	 * Dispatches every button by view id. The check and close-response buttons act as a toggle:
	 * check locks Reset until close re-enables it.
	 */
	class ToolsClickListener implements View.OnClickListener
	{
		@Override
		public void onClick(View v) {
			switch (v.getId())
			{
			// Reset is dimmed and disabled while a response is showing, so the inputs cannot be
			// cleared between evaluation and closeRespAction.
			case R.id.imageViewCheck:
				imgVwCheck.setEnabled(false);
				imgVwCloseResp.setEnabled(true);
				txtVwReset.setEnabled(false);
				txtVwReset.setAlpha(0.4f);
				
				switch (curStepNo)
				{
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

			// The panel slides out before closeRespAction runs, which then builds the next step or
			// re-enables the wrong inputs.
			case R.id.imageViewCloseResp:
				imgVwCheck.setEnabled(true);
				imgVwCloseResp.setEnabled(false);
				txtVwReset.setEnabled(true);
				txtVwReset.setAlpha(1.0f);
				AppUtils.slideFadeViewDp(bottomPanel, 1.0f, 0.0f, 0, 0, 0, 150, 300, 0, false);
				closeRespAction();

				break;

			// Hides the answer overlay and re-enables Show Answer; the 480 and 270 are the scale
			// origin used by scaleFadeViewDp.
			case R.id.imageViewCloseAns:
				imgVwCloseAns.setEnabled(false);
				txtVwShowAns.setEnabled(true);
				final View showAnsLayout=findViewById(R.id.showAnsLayout);
				AppUtils.scaleFadeViewDp(showAnsLayout, 480, 270, 1, 0, 500);

				break;

			case R.id.textViewReset:
				resetScreen();
				break;

			// The info button, shown from step 4 until step 5 fades it out, opens a fixed
			// reference image for each screen in the same overlay as the answers.
			case R.id.imageViewInfoBtn:
				AppUtils.scaleFadeViewDp(findViewById(R.id.showAnsLayout), 480, 270, 0, 1, 500);
				imgVwCloseAns.setEnabled(true);
				txtVwShowAns.setEnabled(false);
				String imgPath="";
	         
				switch(screenNo)
				{
					case 211:
						imgPath="t2_11_03";
						break;
					case 212:
						imgPath="t2_12_05";
						break;
					case 213:
						imgPath="t2_13_03";
						break;
					case 214:
						imgPath="t2_14_03";
						break;
				}
				
				imgVwShowAns.setImageBitmap(ResourceUtil.getPngBitmap(imgPath));
				break;

			// The image comes from ansImgArr at curStepNo - 1; on 211 at step 3 this is index 2.
			// Screen 210 with a negative step number uses its own two images.
			case R.id.textViewShowAns:
				AppUtils.scaleFadeViewDp(findViewById(R.id.showAnsLayout), 480, 270, 0, 1, 500);
				imgVwCloseAns.setEnabled(true);
				txtVwShowAns.setEnabled(false);
				
				if(screenNo==210 && curStepNo<0)
					imgVwShowAns.setImageBitmap(ResourceUtil.getPngBitmap(curStepNo==-1 ? "t2_10_01" : "t2_10_02"));
				else
					imgVwShowAns.setImageBitmap(ResourceUtil.getPngBitmap(ansImgArr[curStepNo-1]));
				
				break;
			}
		}
	}

	/**
	 * Handles the canvas in the plotting and joining steps. Down plots, deletes or picks a start
	 * ring, move draws a temporary line, and up turns that line into a stored one if it ends on
	 * another ring.
	 */
	class CanvasTouchListener implements View.OnTouchListener
	{

		@Override
		public boolean onTouch(View v, MotionEvent event)
		{
			// In plotting steps a press adds or deletes a ring. In joining steps a press picks the
			// ring within half a block plus one pixel of the snapped point as the line's start, or
			// -1.
			if (event.getAction() == MotionEvent.ACTION_DOWN)
			{
				if (curStepNo == 6 || curStepNo==8)
				{
					createDeleteVertex((int) event.getX(),(int) event.getY());
				}
				else if (curStepNo == 7 || curStepNo==9)
					selVwId = returnOverlapVertex((int) event.getX(), (int) event.getY(), (BLOCK_SIZE/2)+1);
			}
			else if (event.getAction() == MotionEvent.ACTION_MOVE)
			{
				// Once no start ring was picked, the move and up events are consumed and nothing
				// is drawn.
				if (selVwId == -1)
					return true;
				
				if (curStepNo == 7 || curStepNo==9)
				{
					// While dragging, the end is floored to the grid corner above and left of the
					// finger rather than rounded, so the temporary line jumps one cell at a time.
					endX = (int) event.getX()- ((int) event.getX() % BLOCK_SIZE);
					endY = (int) event.getY()- ((int) event.getY() % BLOCK_SIZE);

					// The temporary line uses the same id as the next stored line. Removing that
					// id first keeps a single temporary line during the drag.
					vertexLayout.removeView(findViewById(lineId));
					int selViewPos[] = vertexPosArr.get(selVwId);
					
					canvasObj.addLineWithId(ctx, vertexLayout, lineId, new int[][]{
						{selViewPos[0]+VERTEX_RADIUS,selViewPos[1]+VERTEX_RADIUS},
						{endX+VERTEX_RADIUS,endY+VERTEX_RADIUS}
					}, vertexColor, STROKESIZE);
				}
			}
			else if (event.getAction() == MotionEvent.ACTION_UP)
			{
				// On release the temporary line is removed, and a permanent one is drawn only if
				// the release lands on a different ring and that pair is not already joined.
				if ((curStepNo == 7 || curStepNo==9) && selVwId != -1)
				{
					vertexLayout.removeView(findViewById(lineId));

					// This call also overwrites endX and endY, which the move handler had set.
					int intersectingVertexId = returnOverlapVertex((int) event.getX(), (int) event.getY(), (BLOCK_SIZE/2)+1);

					if (intersectingVertexId != -1 && intersectingVertexId != selVwId && !isLineAlreadyExist(intersectingVertexId))
					{
						int selViewPos[] = vertexPosArr.get(selVwId);
						int intersectingViewPos[] = vertexPosArr.get(intersectingVertexId);

						canvasObj.addLineWithId(ctx, vertexLayout, lineId, new int[][]
								{
										{
												selViewPos[0] + VERTEX_RADIUS,
												selViewPos[1] + VERTEX_RADIUS
										},
										{
												intersectingViewPos[0] + VERTEX_RADIUS,
												intersectingViewPos[1] + VERTEX_RADIUS
										}
								},
								vertexColor, STROKESIZE);

						// The line is stored under the current lineId and the counter then
						// advances, so the next drag's temporary line uses a new id.
						linePosArr.put(
								lineId++,
								new int[][]
										{ vertexPosArr.get(selVwId),
												vertexPosArr
														.get(intersectingVertexId) });

					}
					
					ViewHelper.newBuilderWithString("linePosArr size : ").append(linePosArr.size()).toString();
				}
			}

			return true;
		}

	}

	/**
	 * On the first tap of a scale or kink spinner, removes its "Select your answer" entry and
	 * detaches itself, so the prompt is removed only once for each initSpinnersValues call.
	 */
	class SpinnerTouchListener implements View.OnTouchListener
	{
		@Override
		public boolean onTouch(View v, MotionEvent event)
		{
			// Acting on ACTION_UP removes the prompt before the drop-down lists the options. The
			// selected position 0 then refers to the first real option.
			if (event.getAction() == MotionEvent.ACTION_UP)
			{
				Spinner spnr = null;
				switch (v.getId())
				{
				case R.id.spinnerScaleX:
					spnr = spnrScaleX;
					adptrScaleX.remove(adptrScaleX.getItem(0));
					break;
				case R.id.spinnerScaleY:
					spnr = spnrScaleY;
					adptrScaleY.remove(adptrScaleY.getItem(0));
					break;
				case R.id.spinnerKinkX:
					spnr = spnrKinkX;
					adptrKinkX.remove(adptrKinkX.getItem(0));
					break;
				default:
					return false;
				}
				
				// Detaching stops later taps from removing real options. initSpinner attaches a
				// new listener when the spinners are set up again.
				spnr.setOnTouchListener(null);
			}

			// Returning false lets the spinner handle the touch itself and open its drop-down.
			return false;
		}
	}
}
