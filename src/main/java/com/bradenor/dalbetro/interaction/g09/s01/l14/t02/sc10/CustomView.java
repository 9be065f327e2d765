/*
 * Runs a step-by-step exercise in which the learner builds a histogram from a grouped data table,
 * and on some screens a frequency polygon as well. Each step fills a side table and a set of
 * spinners; the check button grades the answers, and the close-response button either re-enables
 * the wrong inputs or calls the next step's generate method. The screen number (207 to 210)
 * selects the data, the expected answers and which steps exist, and curStepNo routes the check,
 * reset, show-answer and close actions. On the graph steps one canvas touch listener drags bar
 * heights, places vertices or joins them, storing positions in barTouchArea, vertexPosArr and
 * linePosArr for the evaluators to compare with grid-based answers. Each generate method relies on
 * the views, cell ids and arrays left by the step before it, so steps must run in the order
 * closeRespAction calls them.
 */
package com.bradenor.dalbetro.interaction.g09.s01.l14.t02.sc10;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import app.gdx.helpers.ViewHelper;
import app.store.AppUtils;
import app.core.ResourceUtil;
import app.ui.draw.DrawUtils;
import app.ui.draw.LayoutViewFactory;
import app.ui.draw.TouchFeedbackListener;
import app.quiz.assessment.DisposableRelativeLayout;
import app.quiz.drawing.CircleView;
import app.quiz.drawing.LabeledLine;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Keeps all exercise state in public fields shared by the step builders, the evaluators and the
 * three inner listeners; values set in one step are read by later steps.
 */
public class CustomView extends DisposableRelativeLayout {

    public Context ctx = null;
    public RelativeLayout canvasLayout, graphLayout;
    public LayoutViewFactory canvasObj;
    public LinearLayout layoutTableHeader;
    public RelativeLayout canvasAxesLayout, vertexLayout, bargraphLayout;
    /**
     * Containers of the seven column-3 spinners, index-aligned with spinnerArrCol3;
     * initOptionsSpinners hides the ones beyond the step's column count, and generateStep6 moves
     * all of them into layoutColumn3.
     */
    public RelativeLayout[] layoutSprns;
    public LinearLayout layoutColumn0, layoutColumn1, layoutColumn2, bottomPanel,
            layoutColumn3, layoutColumn4, respLayout, layoutCol13;
    public LinearLayout sideContentLayout;
    /**
     * spinnerArr holds the step-1 spinners in the order X scale, Y scale, X kink, the same order
     * as txtVwRespArr and spnrRespArr. spinnerArrCol1 is rebuilt by initSpinnersCol1 and has null
     * slots past the count it was asked to fill.
     */
    public Spinner[] spinnerArr, spinnerArrCol1, spinnerArrCol3;
    public Spinner spnrScaleY, spnrScaleX, spnrKinkX, spnrCol101, spnrCol102,
            spnrNumCol4, spnrDenCol4;
    public RelativeLayout rootContainer;
    public String[] ansImgArr, axesVals;
    /**
     * Step-1 option rows in the order X scale, X kink, Y scale, each starting with the placeholder
     * that the first touch removes; they are kept so resetScreen can build fresh adapters with the
     * placeholder back.
     */
    public String[][] spnrOptionsArr;
    public int[] barColors;
    /**
     * One row per histogram bar: [0] is the bar's left x and [1] its top y in canvasLayout pixels.
     * The top starts at the baseline BLOCK_SIZE * 8, meaning no height, and becomes -1 once
     * evaluateGraph confirms the bar, which later checks count as correct.
     */
    public int[][] barTouchArea;
    public TextView txtVwReset, txtVwShowAns, txtVwStepNo, txtVwStepHeader, txtVwDesc,
            txtVwUnitX, txtVwUnitY, txtVwHint;
    public TextView[] txtVwRespArr;
    public LabeledLine xaxisLine;

    /**
     * graphRespList keeps the ids (2500 + bar index) of the result icons added by evaluateGraph so
     * they can be taken off the graph; incorrectLineList keeps the ids of lines evaluateStep8
     * found wrong, which closeRespAction deletes.
     */
    public ArrayList<Integer> incorrectLineList, graphRespList;
    /**
     * Plotted vertices keyed by their view id, which starts at 0x0BB8 in step 7; each value is the
     * grid-snapped touch point, without the offset used to draw the ring.
     */
    public SparseArray<int[]> vertexPosArr;

    public ImageView imgVwCheck, imgVwCloseResp, imgVwCloseAns, imgVwShowAns,
            imgVwInfoBtn, imgVwHint, sideContentImg;
    /**
     * Joined lines keyed by line view id, starting at 0x0FA0 in step 8; each value holds the two
     * vertex positions taken from vertexPosArr when the line was finished.
     */
    public SparseArray<int[][]> linePosArr;
    public ArrayAdapter<String> adptrScaleX, adptrScaleY, adptrKinkX;

    public DrawUtils mathUtilObj;
    /**
     * Per-input results of the last check, read by closeRespAction to re-enable only wrong inputs:
     * spnrRespArr for step 1, spnrOptionsRespArr for step 2, spnrExprArr for step 3, spnrArrStep5
     * for step 5 and also step -2, spnrArrStep6 for step 6.
     */
    public boolean[] spnrRespArr, spnrArrStep5, spnrOptionsRespArr, spnrArrStep6,
            spnrExprArr;

    /**
     * Corners of the bar being dragged: [0] bottom-left and [1] bottom-right are set in
     * findTouchShape at the baseline, [2] top-right and [3] top-left are set on each move event.
     */
    public Integer[][] shapeCoords;

    /**
     * Side of one grid square in pixels; graph positions, bar heights and answer coordinates are
     * all multiples or fractions of it.
     */
    public final int BLOCK_SIZE = ResourceUtil.getDpAsPixelX(50);
    public final int STROKESIZE = ResourceUtil.getDpAsPixelX(2);
    public final int VERTEX_RADIUS = ResourceUtil.getDpAsPixelX(6);
    /**
     * curStepNo is 1 to 8 for the shared steps and -1 or -2 for the two extra screen-210 steps.
     * selVwId is the touched bar id (2000 + index) in step 4 or the touched vertex id in step 8,
     * and -1 when nothing was hit; endX and endY hold the last snapped touch point.
     */
    public int value1, selVwId, initYPos, curStepNo, lineId, vertId, maxVertex,
            endX, endY, txtColor, correctColor, inCorrectColor, vertexColor;
    public final int TEXT_SIZE = ResourceUtil.getDpAsPixelX(16);
    public int screenNo, tableHeaderColor;

    /**
     * Result of the last check for each step, read by closeRespAction to choose between
     * re-enabling inputs and building the next step; isCorrectStep1 also carries the result of
     * steps -1 and -2.
     */
    public boolean isCorrectStep1, isCorrectStep2, isCorrectStep3,
            isCorrectStep5, isKink, isCorrectGraph, isCorrectStep6, isCorrectStep7, isCorrectStep8;
    public String textStepHeader;
    /**
     * Placeholder labels 1 to 8 on both axes, shown from step 1 until a correct scale replaces
     * them with the screen's real values.
     */
    public final String[][] initGraphVals = new String[][] { { "1", "2", "3", "4", "5", "6", "7", "8"},
            { "1", "2", "3", "4", "5", "6", "7", "8" } };
    public final String selAns;

    /**
     * Inflates the shared layout, binds views, then builds the first step: screen 210 starts with
     * the class-limit step -1, the other screens with the scale and kink step 1. Screens below 209
     * play one narration clip, screens 209 and 210 another.
     */
    public CustomView(Context context, int screenNo) {
        super(context);
        selAns = "Select your answer";
        ctx = context;
        this.screenNo = screenNo;
        LayoutInflater inflater = (LayoutInflater) ctx
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootContainer = (RelativeLayout) inflater.inflate(
                R.layout.cbse_g09_s01_l14_t02_sc07, null);
        addView(rootContainer);

        // Must run before any generate method, since those read the views, colours and helpers it
        // binds.
        declareParams();

        if (screenNo == 210)
            generateStep2101();
        else
            generateStep1();

        ResourceUtil.playAudio(screenNo < 209 ? "cbse_g08_s01_l14_t02_sc07" : "cbse_g08_s01_l14_t02_sc09");
        ResourceUtil.forceGcAndNotify();
    }

    /**
     * Runs when the learner closes the feedback panel. After a wrong answer it re-enables only the
     * inputs whose flag in the step's result array is false and gives them back their neutral
     * background; after a right answer it builds the next step, chosen by screenNo where the
     * screens differ.
     */
    private void closeRespAction() {
        switch (curStepNo) {
            case 1:
                if (!isCorrectStep1) {
                    for (int i = 0; i < spnrRespArr.length; i++) {
                        if (!spnrRespArr[i]) {
                            spinnerArr[i].setEnabled(true);
                            // t2_08_02 is the neutral background initSpinnersValues gives step-1
                            // spinners, so a wrong spinner looks unanswered again.
                            spinnerArr[i].setBackground(new BitmapDrawable(
                                    ctx.getResources(), ResourceUtil.getPngBitmap("t2_08_02")));
                        }
                    }
                } else {
                    generateStep2();
                }
                break;
            case 2:
                if (!isCorrectStep2) {
                    for (int i = 0; i < spinnerArrCol3.length; i++) {
                        if (!spnrOptionsRespArr[i]) {
                            spinnerArrCol3[i].setEnabled(true);
                            spinnerArrCol3[i].setBackground(new BitmapDrawable(
                                    ctx.getResources(), ResourceUtil.getPngBitmap("t2_08_05")));
                        }
                    }
                } else {
                    // Screens 207 and 210 have no height step, because their correct widths in
                    // step 2 are all one unit; 208 and 209 go to step 3 for their two-unit class.
                    if (screenNo == 207 || screenNo == 210)
                        generateGraph();
                    else
                        generateStep3();
                }
                break;
            case 3:
                if (!isCorrectStep3) {
                    if (!spnrExprArr[0]) {
                        spnrNumCol4.setEnabled(true);
                        spnrNumCol4.setBackground(new BitmapDrawable(
                                ctx.getResources(), ResourceUtil.getPngBitmap("t2_08_08")));
                    }
                    if (!spnrExprArr[1]) {
                        spnrDenCol4.setEnabled(true);
                        spnrDenCol4.setBackground(new BitmapDrawable(
                                ctx.getResources(), ResourceUtil.getPngBitmap("t2_08_08")));
                    }
                } else {
                    generateGraph();
                }
                break;
            case 4:
                if (!isCorrectGraph) {
                    // A wrong graph stays as drawn; re-enabling the canvas lets bars be dragged
                    // again, while bars already confirmed keep their -1 mark in barTouchArea.
                    canvasLayout.setEnabled(true);
                } else {
                    // On screens 207 and 208 the histogram is the last task, so reset and
                    // show-answer are switched off and nothing more is built.
                    if (screenNo == 207 || screenNo == 208) {
                        txtVwShowAns.setEnabled(false);
                        txtVwReset.setEnabled(false);
                    } else {
                        // The tick and cross icons are removed before step 5, which keeps the same
                        // graph for plotting the frequency polygon.
                        if (graphRespList != null) {
                            for (int i = 0; i < graphRespList.size(); i++)
                                bargraphLayout.removeView(findViewById(graphRespList
                                        .get(i)));
                            graphRespList.clear();
                        }
                        generateStep5();
                    }
                }
                break;
            case 5:
                if (!isCorrectStep5) {
                    // Step 5 uses exactly four spinners: lower and upper limits of the empty class
                    // before the data and of the one after it.
                    for (int i = 0; i < 4; i++) {
                        if (!spnrArrStep5[i]) {
                            spinnerArrCol1[i].setEnabled(true);
                            spinnerArrCol1[i].setBackground(new BitmapDrawable(ctx.getResources(), ResourceUtil.getPngBitmap("t2_08_05")));
                        }
                    }
                } else {
                    generateStep6();
                }
                break;
            case 6:
                if (!isCorrectStep6) {
                    for (int i = 0; i < spinnerArrCol3.length; i++) {
                        if (!spnrArrStep6[i]) {
                            spinnerArrCol3[i].setEnabled(true);
                            spinnerArrCol3[i].setBackground(new BitmapDrawable(ctx.getResources(), ResourceUtil.getPngBitmap("t2_08_05")));
                        }
                    }
                } else {
                    generateStep7();
                }
                break;
            case 7:
                // The canvas is re-enabled either way; points judged wrong stay on screen in the
                // incorrect colour until the learner taps them away.
                canvasLayout.setEnabled(true);
                if (isCorrectStep7)
                    generateStep8();
                break;
            case 8:
                if (!isCorrectStep8) {
                    canvasLayout.setEnabled(true);
                    // Wrong lines are deleted both as views and from linePosArr, so the next check
                    // sees only the lines that remain.
                    if (incorrectLineList != null && incorrectLineList.size() > 0) {
                        for (int i = 0; i < incorrectLineList.size(); i++) {
                            ViewHelper.removeLineView(
                                    incorrectLineList.get(i), CustomView.this,
                                    vertexLayout);

                            linePosArr.remove(incorrectLineList.get(i));
                        }
                    }
                }
                break;
            // Step -2 stores its per-spinner results in spnrArrStep5 and its overall result in
            // isCorrectStep1, so those fields are read here; success moves on to the shared step
            // 1, which screen 210 labels STEP 3.
            case -2:
                if (!isCorrectStep1) {
                    for (int i = 0; i < spinnerArrCol1.length; i++) {
                        if (!spnrArrStep5[i]) {
                            spinnerArrCol1[i].setEnabled(true);
                            spinnerArrCol1[i].setBackground(new BitmapDrawable(ctx.getResources(), ResourceUtil.getPngBitmap("t2_08_05")));
                        }
                    }
                } else
                    generateStep1();
                break;
            case -1:
                if (!isCorrectStep1) {
                    // The answers are fixed: position 0 ('20') in the first spinner and position 1
                    // ('0.5') in the second, the same values evaluateStepSc2101 checks.
                    if (spnrCol101.getSelectedItemPosition() != 0) {
                        spnrCol101.setEnabled(true);
                        spnrCol101.setBackground(new BitmapDrawable(ctx.getResources(), ResourceUtil.getPngBitmap("t2_08_02")));
                    }
                    if (spnrCol102.getSelectedItemPosition() != 1) {
                        spnrCol102.setEnabled(true);
                        spnrCol102.setBackground(new BitmapDrawable(ctx.getResources(), ResourceUtil.getPngBitmap("t2_08_02")));
                    }
                } else {
                    generateStep2102();
                }
                break;
        }
    }

    /*
     * Checks whether a point lies near the expected position within the
     * given tolerance
     */
    private boolean compareArr(int[] math, int[] graph, int touchScale) {
        // The same tolerance is passed for both axes, so one figure bounds the match along x and
        // y.
        if (mathUtilObj.isNear(math, graph[0], graph[1], touchScale, touchScale))
            return true;
        return false;
    }

    /*
     * Creation of a vertex on any point and deletion of a vertex when an
     * already drawn vertex is touched
     */
    private void createDeleteVertex(int touchX, int touchY) {
        if (txtVwHint.getVisibility() == View.VISIBLE)
            AppUtils.fadeView(txtVwHint, 1f, 0f, 300, 0);

        // Verifying if vertex is already created or not
        int vertexTouched = returnOverlapVertex(touchX, touchY, 0);
        // Used below to shift the drawn ring so it lines up with the lines drawn in step 8, which
        // apply the same shift.
        int strokeSize = ResourceUtil.getDpAsPixelX(2);
        if (vertexTouched == -1) {
            // maxVertex is set in generateStep7 to the number of answer points, so the learner
            // cannot plot more points than the polygon has.
            if (vertexLayout.getChildCount() < maxVertex) {
                // The stored position is the snapped grid point, but the ring is drawn shifted
                // right by vertexOffset (a smaller shift on screen 209) and up by about half a
                // radius; CanvasTouchListener applies the same shifts to line ends so lines meet
                // the rings.
                int vertexOffset = screenNo == 209 ? VERTEX_RADIUS / 2 : VERTEX_RADIUS * 2;
                canvasObj.addRingView(ctx, vertexLayout, vertId,
                        vertexColor, new int[] { endX + vertexOffset,
                                endY - VERTEX_RADIUS / 2 + strokeSize }, VERTEX_RADIUS);

                // vertId only grows, so a deleted vertex leaves a gap in the id sequence but a new
                // vertex never reuses an id still in vertexPosArr.
                vertexPosArr.put(vertId++, new int[] { endX, endY });
            } else {
                AppUtils.showToast(ctx, ViewHelper.newBuilderWithString("You cannot plot more than ")
                        .append(maxVertex).append(" vertices.").toString(), Toast.LENGTH_LONG, true);
            }
        } else {
            // A touch on an existing vertex deletes both its view and its entry; the lookup above
            // uses a zero offset, much tighter than the half-block offset used to pick vertices in
            // step 8.
            vertexLayout.removeView(findViewById(vertexTouched));
            vertexPosArr.remove(vertexTouched);
        }
    }

    /**
     * This method is to declare and add elements.
     */
    private void declareParams() {

        canvasObj = LayoutViewFactory.getInstance(ctx);
        mathUtilObj = DrawUtils.getInstance();
        int value0 = ResourceUtil.getDpAsPixelX(1);
        int btnRadius = ResourceUtil.getDpAsPixelX(16);
        // value1 is one dp, used throughout as the margin between neighbouring table cells.
        value1 = ResourceUtil.getDpAsPixelX(1);

        imgVwHint = (ImageView) findViewById(R.id.imageViewHint);
        txtVwHint = (TextView) findViewById(R.id.textViewHint);
        txtVwDesc = (TextView) findViewById(R.id.textViewStepDesc);
        txtVwReset = (TextView) findViewById(R.id.textViewReset);
        txtVwShowAns = (TextView) findViewById(R.id.textViewShowAns);

        mathUtilObj.setStrokedBackground(txtVwReset, Color.WHITE,
                Color.parseColor("#D4D4D4"), value0, btnRadius);
        mathUtilObj.setStrokedBackground(txtVwShowAns, Color.WHITE,
                Color.parseColor("#D4D4D4"), value0, btnRadius);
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
        // The answer image only displays; it takes no clicks.
        imgVwShowAns.setOnClickListener(null);
        imgVwInfoBtn = (ImageView) findViewById(R.id.imageViewInfoBtn);
        ViewHelper.setTouchFeedback(4, imgVwInfoBtn);
        imgVwInfoBtn.setOnClickListener(new ToolsClickListener());

        graphLayout = (RelativeLayout) findViewById(R.id.graphLayout);
        canvasLayout = (RelativeLayout) findViewById(R.id.canvasLayout);
        vertexLayout = (RelativeLayout) findViewById(R.id.vertexLayout);
        bargraphLayout = (RelativeLayout) findViewById(R.id.barGraphLayout);
        // The graph stays dimmed at 30 percent opacity until generateGraph fades it in at step 4.
        graphLayout.setAlpha(0.3f);

        spnrScaleX = (Spinner) findViewById(R.id.spinnerScaleX);
        spnrScaleY = (Spinner) findViewById(R.id.spinnerScaleY);
        spnrKinkX = (Spinner) findViewById(R.id.spinnerKinkX);

        spinnerArr = new Spinner[] { spnrScaleX, spnrScaleY, spnrKinkX };
        sideContentLayout = (LinearLayout) findViewById(R.id.sideContentLayout);
        layoutCol13 = (LinearLayout) findViewById(R.id.layoutCol13);
        layoutColumn0 = (LinearLayout) findViewById(R.id.layoutColumn0);
        layoutColumn1 = (LinearLayout) findViewById(R.id.layoutColumn1);
        layoutColumn2 = (LinearLayout) findViewById(R.id.layoutColumn2);
        layoutColumn3 = (LinearLayout) findViewById(R.id.layoutColumn3);
        layoutColumn3
                .setLayoutParams(new LinearLayout.LayoutParams(ResourceUtil
                        .getDpAsPixelX(120), LinearLayout.LayoutParams.WRAP_CONTENT));
        layoutColumn4 = (LinearLayout) findViewById(R.id.layoutColumn4);
        layoutTableHeader = (LinearLayout) findViewById(R.id.layoutTableHeader);
        bottomPanel = (LinearLayout) findViewById(R.id.bottomPanel);
        respLayout = (LinearLayout) findViewById(R.id.respLayout);

        // Three response lines, one per step-1 spinner; the later steps write only to the first.
        int[] respArr = { R.id.textViewResp1, R.id.textViewResp2,
                R.id.textViewResp3 };
        txtVwRespArr = new TextView[respArr.length];
        spnrRespArr = new boolean[respArr.length];

        for (int i = 0; i < txtVwRespArr.length; i++)
            txtVwRespArr[i] = (TextView) findViewById(respArr[i]);

        txtVwUnitX = (TextView) findViewById(R.id.textViewUnitX);
        txtVwUnitY = (TextView) findViewById(R.id.textViewUnitY);
        txtVwStepNo = (TextView) findViewById(R.id.textViewStepNo);
        txtVwStepHeader = (TextView) findViewById(R.id.textViewStepText);

        sideContentImg = (ImageView) findViewById(R.id.sideContentImage);

        // One LayoutParams object is shared by all seven column-3 spinners, so changing it later
        // would resize all of them together.
        RelativeLayout.LayoutParams lParams = new RelativeLayout.LayoutParams(
                ResourceUtil.getDpAsPixelX(110), ResourceUtil.getDpAsPixelX(36));
        lParams.addRule(RelativeLayout.CENTER_IN_PARENT);

        int[] spnrColArr = { R.id.spinnerOption31, R.id.spinnerOption32,
                R.id.spinnerOption33, R.id.spinnerOption34,
                R.id.spinnerOption35, R.id.spinnerOption36,
                R.id.spinnerOption37 };
        int[] layoutSpnrArr = { R.id.layoutSpnr1, R.id.layoutSpnr2, R.id.layoutSpnr3,
                R.id.layoutSpnr4, R.id.layoutSpnr5, R.id.layoutSpnr6, R.id.layoutSpnr7 };

        spinnerArrCol3 = new Spinner[spnrColArr.length];
        layoutSprns = new RelativeLayout[layoutSpnrArr.length];

        for (int i = 0; i < spinnerArrCol3.length; i++) {
            spinnerArrCol3[i] = (Spinner) findViewById(spnrColArr[i]);
            spinnerArrCol3[i].setLayoutParams(lParams);
            layoutSprns[i] = (RelativeLayout) findViewById(layoutSpnrArr[i]);
        }

        txtColor = ContextCompat.getColor(ctx, R.color.text_color);
        correctColor = ContextCompat.getColor(ctx, R.color.correct_color);
        inCorrectColor = ContextCompat.getColor(ctx, R.color.incorrect_color);
        vertexColor = Color.parseColor("#263238");
        tableHeaderColor = ContextCompat.getColor(ctx, R.color.table_headercolor);

        // Screens below 209 ask only for the histogram; 209 and 210 also ask for the frequency
        // polygon, matching the extra steps they run.
        String qText = screenNo < 209 ? "Make a histogram to depict the data." : "Make a histogram "
                        + "and a frequency polygon to\ndepict the data.";
        mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewQues),
                        qText, 20, 'R', false);

        canvasObj.addSizedCircle(ctx, canvasLayout, 160, BLOCK_SIZE,
                new int[] { 8, 9 });

        mathUtilObj.setRoundedBackground(txtVwHint, ContextCompat.getColor(ctx, R.color.screeninst_color), 4);

        // Layer sizes in blocks: the white background and bar layer are 8 by 8, the touch canvas 8
        // wide and 9 tall, and the vertex layer 12 dp larger each way; the margins are design
        // units scaled inside setRelativeLParams.
        int baseLineY = BLOCK_SIZE;
        int bottomMargin = ResourceUtil.getDpAsPixelX(12);

        View canvasWhiteBg = findViewById(R.id.canvasWhiteBg);

        setRelativeLParams(canvasWhiteBg, new int[]{baseLineY * 8, baseLineY * 8},
                new int[]{77, 31, 0, 0});
        setRelativeLParams(canvasLayout, new int[]{baseLineY * 8, baseLineY * 9},
                new int[]{77, 31, 0, 0});
        setRelativeLParams(bargraphLayout, new int[]{baseLineY * 8, baseLineY * 8},
                new int[]{77, 31, 0, 0});

        setRelativeLParams(vertexLayout, new int[]{baseLineY * 8 + bottomMargin, baseLineY * 8 + bottomMargin},
                new int[]{74, 29, 0, 0});

        graphRespList = new ArrayList<>();
    }

    /**
     * This method evaluates the user response of graph.
     */
    private void evaluateGraph() {
        int[] correctGraphAns = null;

        switch (screenNo) {
            case 207:
                correctGraphAns = new int[]{BLOCK_SIZE * 4,
                        BLOCK_SIZE * 3, BLOCK_SIZE * 2, BLOCK_SIZE * 5,
                        BLOCK_SIZE * 6};
                break;
            // On 208 the last class is twice as wide, so its frequency 20 is halved to 10 and its
            // bar is 1 block tall with its top at BLOCK_SIZE * 7.
            case 208:
                correctGraphAns = new int[]{BLOCK_SIZE * 2,
                        BLOCK_SIZE * 4, BLOCK_SIZE * 5,
                        BLOCK_SIZE * 7};
                break;
            case 209:
                correctGraphAns = new int[]{BLOCK_SIZE * 4,
                        BLOCK_SIZE * 3, BLOCK_SIZE * 5,
                        BLOCK_SIZE * 7};
                break;
            case 210:
                correctGraphAns = new int[] {BLOCK_SIZE * 6, BLOCK_SIZE * 5, BLOCK_SIZE * 3,
                        BLOCK_SIZE * 2, BLOCK_SIZE * 4};
                break;
        }
        isCorrectGraph = true;
        int resultDrawableSize, rectSize;

        canvasLayout.setEnabled(false);
        resultDrawableSize = ResourceUtil.getDpAsPixelX(28);
        rectSize = ResourceUtil.getDpAsPixelX(11);
        for (int i = 0; i < correctGraphAns.length; i++) {

            // None of the answers is the baseline, so a bar never dragged counts as wrong; -1
            // marks a bar confirmed correct at an earlier check and counts as right.
            boolean isCorrect = (barTouchArea[i][1] == correctGraphAns[i]
                    || barTouchArea[i][1] == -1);
            isCorrectGraph = isCorrect && isCorrectGraph;
            // Bars confirmed earlier keep the icon they already have and are skipped here.
            if (barTouchArea[i][1] != -1) {

                ImageView imgVwAns = new ImageView(ctx);
                imgVwAns.setImageBitmap(ResourceUtil.getPngBitmap(isCorrect ? "t2_08_21" : "t2_08_20"));
                // On screens 208 and 209 the last bar is two blocks wide, so its icon moves right
                // by a quarter block plus rectSize.
                int xOffset = (screenNo == 208 || screenNo == 209) && i == correctGraphAns.length - 1 ? BLOCK_SIZE / 4 + rectSize : 0;
                imgVwAns.setX(barTouchArea[i][0] + rectSize + xOffset);
                // The icon sits one block above the bar top; a bar reaching the top edge would
                // give a negative y, which both branches below turn into 0.
                int yPos = barTouchArea[i][1] - BLOCK_SIZE;
                if (yPos < 0 && correctGraphAns[i] == 0)
                    yPos = correctGraphAns[i];
                else if (yPos < 0 && correctGraphAns[i] != 0)
                    yPos = 0;

                // Removing any earlier icon with the same id first leaves one icon per bar across
                // repeated checks.
                bargraphLayout.removeView(findViewById(2500 + i));
                imgVwAns.setY(yPos + rectSize);
                imgVwAns.setId(2500 + i);
                graphRespList.add(2500 + i);
                bargraphLayout.addView(imgVwAns, new RelativeLayout.LayoutParams(
                        resultDrawableSize, resultDrawableSize));
                // Marking the bar -1 locks its result for later checks and keeps findTouchShape
                // from matching it at its old height.
                if (isCorrect) barTouchArea[i][1] = -1;
            }
        }

        txtVwRespArr[0].setText(isCorrectGraph ?
                R.string.checkCorrectA : R.string.checkIncorrect);

        // Screens 209 and 210 continue after the histogram, so the success text gets a prompt to
        // go on.
        if(screenNo == 209 || screenNo == 210) {
            TextView txtVw = txtVwRespArr[0];
            ViewHelper.appendStringAndSetText(new StringBuilder().append(txtVwRespArr[0].getText()),
                    isCorrectGraph ? " Proceed to the next step." : "", txtVw);
        }

        respLayout.setBackgroundColor(!isCorrectGraph ? inCorrectColor
                : correctColor);
        AppUtils.slideFadeViewDp(bottomPanel, 0f, 1f, 0, 150, 0, 0, 300, 0, false);

        // On 207 and 208 a correct histogram ends the exercise: the close button is hidden and the
        // check button disabled.
        if(isCorrectGraph && (screenNo==207 || screenNo==208)) {
            imgVwCloseResp.setVisibility(View.GONE);
            imgVwCheck.setEnabled(false);
            imgVwCheck.setImageResource(R.drawable.check_disable);
        }
    }

    /**
     * This method evaluate the scale and kink input.
     */
    private void evaluateScaleKink() {
        int[] evalArray = new int[3];
        String[] respStr = { "Set values for all parameters.",
                "Well Done! You have"
                    + " successfully set the appropriate scale\nand kink to this graph. "
                    + "Proceed to the next step.",
                "The X-axis scale is too large. Points will lie outside "
                    + "the graph sheet.",
                "The Y-axis scale is too large. Points will lie outside the"
                      + " graph sheet.",
                "The X-axis scale is too small. Points will be too close to plot comfortably.",
                "The Y-axis scale is too small. Points will be too close to plot comfortably.",
                "The X-axis kink is too large. You will not be able to plot "
                      + "all points.",
                "A Kink is needed for the X-axis." };

        // Each table lists the codes for positions 0, 1 and 2 after the placeholder is gone; every
        // entry must be 1 to 7 so it indexes respStr.
        switch (screenNo) {
            case 207:
                // Evaluation of spinner selection
                evalArray[0] = retSpinnerResp(spnrScaleX, new int[] { 1, 4, 2 });
                evalArray[1] = retSpinnerResp(spnrScaleY, new int[] { 5, 3, 1 });
                evalArray[2] = retSpinnerResp(spnrKinkX, new int[] { 1, 6, 7 });
                break;
            case 208:
                evalArray[0] = retSpinnerResp(spnrScaleX, new int[] { 2, 1, 4 });
                evalArray[1] = retSpinnerResp(spnrScaleY, new int[] { 3, 1, 5 });
                evalArray[2] = retSpinnerResp(spnrKinkX, new int[] { 6, 6, 1 });
                break;
            case 209:
                evalArray[0] = retSpinnerResp(spnrScaleX, new int[]{2, 4, 1});
                evalArray[1] = retSpinnerResp(spnrScaleY, new int[]{3, 1, 5});
                evalArray[2] = retSpinnerResp(spnrKinkX, new int[]{6, 6, 1});
                break;
            case 210:
                evalArray[0] = retSpinnerResp(spnrScaleX, new int[]{1, 2, 4});
                evalArray[1] = retSpinnerResp(spnrScaleY, new int[]{3, 1, 5});
                evalArray[2] = retSpinnerResp(spnrKinkX, new int[]{6, 6, 1});
                break;
        }

        for (TextView respTxtVw : txtVwRespArr)
            respTxtVw.setVisibility(View.GONE);

        // Starts as incorrect; only an all-correct result below switches it to the correct colour.
        respLayout.setBackgroundColor(inCorrectColor);

        isCorrectStep1 = evalArray[0] == 1 && evalArray[1] == 1
                && evalArray[2] == 1;

        boolean isSpnrRespInvalid = evalArray[0] == 0 || evalArray[1] == 0
                || evalArray[2] == 0;

        // One summary line is shown when any spinner is unset or all three are right; otherwise
        // the loop below shows a message on its own line for each wrong spinner.
        if (isSpnrRespInvalid || isCorrectStep1) {
            txtVwRespArr[0].setVisibility(View.VISIBLE);
            txtVwRespArr[0].setText(isSpnrRespInvalid ? respStr[0]
                    : respStr[evalArray[0]]);

            if (isCorrectStep1) {
                // A correct scale replaces the placeholder 1 to 8 labels with the screen's real
                // axis values.
                insertAxesText(graphLayout, returnGraphAxisTxt());
                // Screen 210's graph starts at 0.5, the lower limit of its first continuous class,
                // so that label is added near the origin.
                if(screenNo == 210)
                    canvasObj.addTextLabel(ctx, graphLayout, -1, mathUtilObj.scaleIntegers(new Integer[]{78, 456}),
                            "0.5", txtColor, TEXT_SIZE, 255, mathUtilObj.loadFont(ctx, true, 'R'));
            }

            respLayout
                    .setBackgroundColor(!isCorrectStep1 ? inCorrectColor : correctColor);
        }


        for (int i = 0; i < txtVwRespArr.length; i++) {
            if (evalArray[i] != 1 && !isSpnrRespInvalid && !isCorrectStep1) {
                txtVwRespArr[i].setVisibility(View.VISIBLE);
                txtVwRespArr[i].setText(respStr[evalArray[i]]);
            }
            // Every spinner was disabled in retSpinnerResp; spnrRespArr records which ones
            // closeRespAction must re-enable.
            spnrRespArr[i] = evalArray[i] == 1;
            spinnerArr[i].setBackground(new BitmapDrawable(ctx.getResources(),
                    ResourceUtil.getPngBitmap(evalArray[i] != 1 ? "t2_08_03" : "t2_08_04")));
        }
        AppUtils.slideFadeViewDp(bottomPanel, 0f, 1f, 0, 150, 0, 0, 300, 0, false);
    }

    /**
     * This method evaluates the step 2 of the activity.
     */
    private void evaluateStep2() {
        isCorrectStep2 = true;
        spnrOptionsRespArr = new boolean[spinnerArrCol3.length];
        String correctStr;

        correctStr = ViewHelper.concatThreeStrings("Well done! ", screenNo==207||screenNo==210
                        ? "The default widths or breadths of the rectangles are\nsufficient to plot the histogram. "
                        : "", "Proceed to the next step.");

        int[] correctAnsID = null;

        switch (screenNo) {
            case 207:
            case 210:
                correctAnsID = new int[] { 0, 0, 0, 0, 0 };
                    break;
            case 208:
            case 209:
                correctAnsID = new int[] { 0, 0, 0, 1 };
                break;
        }

        // Only as many spinners as the answer has are graded; the result array is sized for all
        // seven, so unused slots stay false.
        for (int i = 0; i < correctAnsID.length; i++) {
            boolean isChecked = spinnerArrCol3[i].getSelectedItemPosition() == correctAnsID[i];
            isCorrectStep2 = isChecked != false ? isCorrectStep2 : false;
            spinnerArrCol3[i].setBackground(new BitmapDrawable(ctx.getResources(),
                    ResourceUtil.getPngBitmap(isChecked ? "t2_08_07" : "t2_08_06")));
            spinnerArrCol3[i].setEnabled(false);
            spnrOptionsRespArr[i] = isChecked;
        }

        txtVwRespArr[0].setText(!isCorrectStep2 ?
                "The widths or breadths of one or more rectangles are not correct." :
                correctStr);

        respLayout.setBackgroundColor(!isCorrectStep2 ? inCorrectColor
                : correctColor);
        AppUtils.slideFadeViewDp(bottomPanel, 0f, 1f, 0, 150, 0, 0, 300, 0, false);
    }

    /**
     * This method evaluates the step 3 of the activity.
     */
    private void evaluateStep3() {
        String correctStr = "";
        int[] correctAnsID = null;

        switch (screenNo) {
            case 208:
                correctAnsID = new int[]{0, 1};
                correctStr = "Well done! The correct height of the rectangle 40000 \u2013 60000"
                        + " would be the original frequency, 20,\ndivided by the width of the "
                        + "rectangle, 2 units, i.e. 20/2 = 10 units."
                        + " Proceed to the next step.";
                break;
            case 209:
                correctAnsID = new int[]{0, 1};
                correctStr = "Well done! The correct height of the rectangle 40 \u2013 60"
                        + " would be the original frequency, 20,\ndivided by the width of "
                        + "the rectangle, 2 units, i.e. 20/2 = 10 units. Proceed to the next step.";
                break;
        }

        int[] correctAnsID1 = correctAnsID;

        spnrExprArr = new boolean[correctAnsID1.length];

        spnrExprArr[0] = spnrNumCol4.getSelectedItemPosition() == correctAnsID1[0];
        spnrNumCol4.setBackground(new BitmapDrawable(ctx.getResources(),
                ResourceUtil.getPngBitmap(spnrExprArr[0] ? "t2_08_10" : "t2_08_09")));
        spnrNumCol4.setEnabled(false);

        spnrExprArr[1] = spnrDenCol4.getSelectedItemPosition() == correctAnsID1[1];
        spnrDenCol4.setBackground(new BitmapDrawable(ctx.getResources(),
                ResourceUtil.getPngBitmap(!spnrExprArr[1] ? "t2_08_09" : "t2_08_10")));
        spnrDenCol4.setEnabled(false);

        isCorrectStep3 = spnrExprArr[0] && spnrExprArr[1];

        // A correct expression is replaced by the computed height 10 in the table.
        if(isCorrectStep3 && (screenNo == 208 || screenNo == 209)) {
            findViewById(R.id.exprsnLayout).setVisibility(View.GONE);
            mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textView41), "\t\t10",
                    16, 'R', false);
        }

        txtVwRespArr[0].setText(!isCorrectStep3 ? "One or more of the entered " + "values is incorrect. Please enter the correct value(s)."
                : correctStr);

        respLayout
                .setBackgroundColor(!isCorrectStep3 ? inCorrectColor
                        : correctColor);
        AppUtils.slideFadeViewDp(bottomPanel, 0f, 1f, 0, 150, 0, 0, 300, 0, false);
    }

    /**
     * This method evaluate the step 5 of the activity.
     */
    private void evaluateStep5() {
        String respStr;

        int[] spnrAns = null;

        switch (screenNo) {
            case 209:
                spnrAns = new int[]{1, 2, 0, 1};
                break;
            case 210:
                spnrAns = new int[]{0, 2, 0, 2};
                break;
        }

        isCorrectStep5 = true;
        // Sized for all ten column-1 slots, though only the first four are filled here and read by
        // closeRespAction.
        spnrArrStep5 = new boolean[spinnerArrCol1.length];

        for (int i = 0; i < spnrAns.length; i++) {
            boolean isChecked = spinnerArrCol1[i].getSelectedItemPosition() == spnrAns[i];
            isCorrectStep5 = isChecked != false ? isCorrectStep5 : false;
            spinnerArrCol1[i].setBackground(new BitmapDrawable(ctx.getResources(),
                    ResourceUtil.getPngBitmap(isChecked ? "t2_08_07" : "t2_08_06")));
            spinnerArrCol1[i].setEnabled(false);
            spnrArrStep5[i] = isChecked;
        }

        respStr = isCorrectStep5 ? "Well done! Proceed to the next step."
                : "One or more values of the zero frequency "
                  + "intervals are not correct.";
        txtVwRespArr[0].setText(respStr);
        respLayout.setBackgroundColor(!isCorrectStep5 ? inCorrectColor
                : correctColor);
        AppUtils.slideFadeViewDp(bottomPanel, 0f, 1f, 0, 150, 0, 0, 300, 0, false);
    }

    /**
     * This method evaluates the step 6 of the activity.
     */
    private void evaluateStep6() {
        String correctStr;

        isCorrectStep6 = true;
        spnrArrStep6 = new boolean[spinnerArrCol3.length];

        correctStr = ViewHelper.concatThreeStrings("Well done! ", screenNo==207
                        ? "The default widths or breadths of the rectangles are\nsufficient to plot the histogram. "
                        : "", "Proceed to the next step.");

        int[] correctAnsID = null;

        switch (screenNo) {
            case 209:
                correctAnsID = new int[] { 0, 1, 2, 0, 1, 2 };
                break;
            case 210:
                correctAnsID = new int[] { 1, 1, 2, 1, 1, 0, 2};
                break;
        }

        for (int i = 0; i < correctAnsID.length; i++) {
            boolean isChecked = spinnerArrCol3[i].getSelectedItemPosition() == correctAnsID[i];
            isCorrectStep6 = isChecked != false ? isCorrectStep6 : false;
            spinnerArrCol3[i].setBackground(new BitmapDrawable(ctx.getResources(),
                    ResourceUtil.getPngBitmap(isChecked ? "t2_08_07" : "t2_08_06")));
            spinnerArrCol3[i].setEnabled(false);
            spnrArrStep6[i] = isChecked;
        }

        txtVwRespArr[0].setText(!isCorrectStep6 ? "One or more of the entered values are not correct."
                : correctStr);
        respLayout
                .setBackgroundColor(!isCorrectStep6 ? inCorrectColor : correctColor);
        AppUtils.slideFadeViewDp(bottomPanel, 0f, 1f, 0, 150, 0, 0, 300, 0, false);
    }

    /**
     * This method evaluates the step 7 of the activity i.e. Plotting of vertex
     */
    private void evaluateStep7() {
        isCorrectStep7 = false;

        int[][] verticesPos = retAnsVertexPos();

        String respStr = "";
        int xTolerence = ResourceUtil.getDpAsPixelX(5);
        int yTolerence = ResourceUtil.getDpAsPixelX(5);

        if (vertexPosArr.size() == 0) {
            respStr = "You have not plotted any point.";
            isCorrectStep7 = false;
        } else if (vertexPosArr.size() != verticesPos.length) {
            respStr = "You have not plotted all the points correctly.";
            isCorrectStep7 = false;
        } else {
            int correctCounter = 0;

            for(int i = 0; i < vertexPosArr.size(); i++){
                boolean isEnabled = false;
                // compare each plotted vertex with every correct vertex

                int[] vertexPos = vertexPosArr.get(vertexPosArr.keyAt(i));

                for (int j = 0; j < verticesPos.length; j++) {
                    if (mathUtilObj.isNear(verticesPos[j], vertexPos[0],
                            vertexPos[1], xTolerence, yTolerence)) {
                        correctCounter++;
                        isEnabled = true;
                        break;
                    }
                }

                if(!isEnabled) {
                    ((CircleView) findViewById(vertexPosArr.keyAt(i))).setColors(inCorrectColor);
                }
            }

            // correct when every plotted vertex matches a correct vertex
            isCorrectStep7 = correctCounter == verticesPos.length;
            respStr = "One or more of the point locations are incorrect.";
        }

        txtVwRespArr[0]
                .setText(isCorrectStep7 ? "Well done! "
                        + "Proceed to the next step." : respStr);
        respLayout
                .setBackgroundColor(!isCorrectStep7 ? inCorrectColor
                        : correctColor);
        AppUtils.slideFadeViewDp(bottomPanel, 0f, 1f, 0, 150, 0, 0, 300, 0, false);
    }

    /**
     * This method evaluates user response of step 8
     */
    private void evaluateStep8() {
        int incorrectCount = 0;
        String respStr = "";

        isCorrectStep8 = false;
        int[][] verticesPos = retAnsVertexPos();

        int xTolerence = ResourceUtil.getDpAsPixelX(5);
        int yTolerence = ResourceUtil.getDpAsPixelX(5);

        incorrectLineList = new ArrayList<>();
        // One flag per segment between consecutive answer points, hence one fewer than the number
        // of points.
        boolean[] segMatched = new boolean[verticesPos.length - 1];

        // With no lines the count stays 0, so the check below fails with the 'not joined' message.
        if (linePosArr.size() == 0) {
            incorrectCount = 0;
            respStr = "You have not joined any points.";
        } else {

            for (int i = 0; i < linePosArr.size(); i++) {

                int matchCounter = 0;
                int matchedSeg = -1;
                int currentLineID = linePosArr.keyAt(i);
                int[][] curLinePos = linePosArr.get(currentLineID);

                // a line is correct when it joins two consecutive vertices in either direction
                for (int j = 0; j < verticesPos.length - 1; j++) {
                    if ((compareArr(curLinePos[0], verticesPos[j],
                            xTolerence)
                            && compareArr(curLinePos[1], verticesPos[j + 1],
                            yTolerence))
                            || (compareArr(curLinePos[0],
                            verticesPos[j + 1], xTolerence) && compareArr(
                            curLinePos[1], verticesPos[j],
                            yTolerence))) {
                        matchCounter++;
                        matchedSeg = j;
                        break;
                    }
                }

                if (matchCounter == 0) {
                    incorrectLineList.add(currentLineID);
                    ((LabeledLine) findViewById(linePosArr
                            .keyAt(i))).setColors(inCorrectColor);
                } else if (!segMatched[matchedSeg]) {
                    // The counter adds up distinct matched segments, not wrong ones.
                    segMatched[matchedSeg] = true;
                    incorrectCount += matchCounter;
                }
            }
            respStr = "You have not joined the points correctly. Join them in the right order.";
        }

        // Correct when every segment is joined and no line is wrong
        isCorrectStep8 = incorrectCount == (verticesPos.length - 1)
                && incorrectLineList.size() == 0;

        // Success ends the exercise: the canvas stops taking touches and the close button is
        // hidden.
        if(isCorrectStep8) {
            canvasLayout.setEnabled(false);
            imgVwCloseResp.setVisibility(View.GONE);
        }
        txtVwRespArr[0].setText(isCorrectStep8 ?  "Well done!" : respStr);
        respLayout
                .setBackgroundColor(!isCorrectStep8 ? inCorrectColor
                        : correctColor);
        AppUtils.slideFadeViewDp(bottomPanel, 0f, 1f, 0, 150, 0, 0, 300, 0, false);
    }

    /**
     * This method evaluate the user response of step -1(i.e. 2101)
     */
    private void evaluateStepSc2101() {
        isCorrectStep1 = true;

        boolean isFirstCorrect = spnrCol101.getSelectedItemPosition() == 0;
        isCorrectStep1 = isFirstCorrect ? isCorrectStep1
                : false;

        spnrCol101.setBackground(new BitmapDrawable(ctx.getResources(),
                ResourceUtil.getPngBitmap(isFirstCorrect ? "t2_08_10" : "t2_08_09")));
        spnrCol101.setEnabled(false);

        boolean isSecondCorrect = spnrCol102.getSelectedItemPosition() == 1;
        isCorrectStep1 = isSecondCorrect ? isCorrectStep1
                : false;

        spnrCol102.setBackground(new BitmapDrawable(ctx.getResources(),
                ResourceUtil.getPngBitmap(!isSecondCorrect ? "t2_08_09" : "t2_08_10")));
        spnrCol102.setEnabled(false);

        for (TextView respTxtVw : txtVwRespArr)
            respTxtVw.setVisibility(View.GONE);

        txtVwRespArr[0].setVisibility(View.VISIBLE);
        txtVwRespArr[0].setText(isCorrectStep1 ? "Well done! Proceed to the "
                + "next step." : "One or more values are incorrect.");

        respLayout.setBackgroundColor(!isCorrectStep1 ? inCorrectColor
                : correctColor);
        AppUtils.slideFadeViewDp(bottomPanel, 0f, 1f, 0, 150, 0, 0, 300, 0, false);
    }

    /**
     * Grades the ten spinners that widen each class by 0.5 on both sides. Each spinner's options
     * are one row of the table in generateStep2102: the first row {-0.5, 0.5, 1.5} has answer 1,
     * lower limit 0.5 for class 1 - 20, and the second row {20.5, 21.5, 22.5} has answer 0, upper
     * limit 20.5. Results reuse spnrArrStep5 and isCorrectStep1.
     */
    private void evaluateStepSc2102() {
        isCorrectStep1 = true;
        spnrArrStep5 = new boolean[spinnerArrCol1.length];

        int[] correctAnsId = new int[]{1, 0, 2, 0, 0, 2, 2, 1, 2, 0};
        for (int i = 0; i < correctAnsId.length; i++) {
            boolean isChecked = spinnerArrCol1[i].getSelectedItemPosition() == correctAnsId[i];
            isCorrectStep1 = isChecked != false ? isCorrectStep1 : false;
            spinnerArrCol1[i].setBackground(new BitmapDrawable(ctx.getResources(),
                    ResourceUtil.getPngBitmap(isChecked ? "t2_08_07" : "t2_08_06")));
            spinnerArrCol1[i].setEnabled(false);
            spnrArrStep5[i] = isChecked;
        }

        txtVwRespArr[0].setText(isCorrectStep1 ? "Well done! Proceed to the next step."
                : "One or more values are incorrect.");
        respLayout
                .setBackgroundColor(!isCorrectStep1 ? inCorrectColor : correctColor);
        AppUtils.slideFadeViewDp(bottomPanel, 0f, 1f, 0, 150, 0, 0, 300, 0, false);
    }

    /*
     * Function is to find which shape is touched in the touch region
     */
    private void findTouchShape(int touchX, int touchY) {
        if (txtVwHint.getVisibility()==View.VISIBLE) {
            AppUtils.fadeView(txtVwHint, 1f, 0f, 300, 0);
            AppUtils.fadeView(imgVwHint, 1f, 0f, 300, 0);
        }

        selVwId = -1;
        for (int i = 0; i < barTouchArea.length; i++) {
            int barWidth = screenNo == 207 || screenNo == 210 || i != barTouchArea.length-1
                    ? BLOCK_SIZE : BLOCK_SIZE * 2;
            if (mathUtilObj.isNear(barTouchArea[i], touchX, touchY, barWidth, BLOCK_SIZE)) {
                selVwId = 2000 + i;
                shapeCoords[0][0] = barTouchArea[i][0];
                shapeCoords[0][1] = initYPos;
                shapeCoords[1][0] = barTouchArea[i][0] + barWidth;
                shapeCoords[1][1] = initYPos;
                break;
            }
        }

        // 0x01F4 is 500, the difference between a bar id (2000 + i) and the id evaluateGraph gives
        // that bar's result icon (2500 + i).
        ViewHelper.removeViewByIdSum(selVwId, 0x01F4, CustomView.this, bargraphLayout);
    }

    /*
     * function is to generate graph page
     */
    private void generateGraph() {
        curStepNo = 4;
        mathUtilObj.copyViewToImage(sideContentLayout, sideContentImg);

        AppUtils.fadeView(sideContentImg, 1f, 0f, 300, 0);
        AppUtils.fadeView(sideContentLayout, 0f, 1f, 300, 0);
        graphLayout.setAlpha(1f);
        AppUtils.fadeView(graphLayout, 0.3f, 1f, 300, 0);

        if (txtVwHint.getVisibility()==View.INVISIBLE) {
            AppUtils.fadeView(txtVwHint, 0f, 1f, 300, 300);
            AppUtils.fadeView(imgVwHint, 0f, 1f, 300, 300);
        }

        txtVwDesc.setText("");
        txtVwStepNo.setText(screenNo == 207 ? "STEP 3" : screenNo == 210 ? "STEP 5" : "STEP 4");

        // Screens 207 and 210 skip step 3, so the chosen widths become plain text cells here, with
        // ids 0x04B0 + i (1200 + i).
        if(screenNo == 207 || screenNo == 210) {
            layoutColumn3.removeAllViews();
            int maxHeight = ResourceUtil.getDpAsPixelX(48);
            for (int i = 0; i < 5; i++) {
                insertTextView(layoutColumn3, ViewGroup.LayoutParams.MATCH_PARENT, maxHeight,
                        0, value1, Color.WHITE, Color.BLACK,
                        (String) spinnerArrCol3[i].getSelectedItem()
                        , false).setId(0x04B0 + i);
            }
        }

        int lgMargin = ResourceUtil.getDpAsPixelX(24);
        LinearLayout.LayoutParams paramsTxtVw = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        paramsTxtVw.setMargins(0, lgMargin, 0, lgMargin);

        paramsTxtVw.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
        txtVwDesc.setLayoutParams(paramsTxtVw);

        txtVwStepHeader.setText("Make the histogram.");

        generateHint(mathUtilObj.scaleAll(new int[]{260, 52}),
                156, "Press and hold, and drag your finger up/down to draw.");

        // One colour per bar, indexed by bar number; five entries cover the largest bar count,
        // five on screens 207 and 210.
        barColors = new int[]{Color.parseColor("#455EDE"), Color.parseColor("#03A9F4"),
                Color.parseColor("#009688"), Color.parseColor("#FF9800"), Color.parseColor("#EC407A")};

        initTouchArea();
    }

    /**
     * Sets the hint text and centres it horizontally; size is already in pixels from the caller's
     * scaling, while topMargin is in dp.
     */
    private void generateHint(int[] size, int topMargin, String msg) {
        mathUtilObj.applyFontToView(ctx, txtVwHint, msg, 18, 'I', false);

        RelativeLayout.LayoutParams rlParams = new RelativeLayout.LayoutParams(size[0], size[1]);
        rlParams.setMargins(0, ResourceUtil.getDpAsPixelX(topMargin), 0, 0);
        rlParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

        txtVwHint.setLayoutParams(rlParams);
    }

    /*
     * Generating step 1: setting the scale and kink
     */
    private void generateStep1() {
        curStepNo = 1;
        int size = ResourceUtil.getDpAsPixelX(138);
        int minHeight = ResourceUtil.getDpAsPixelX(48);
        int headerHeight = ResourceUtil.getDpAsPixelX(38);

        RelativeLayout.LayoutParams paramsRel = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        paramsRel.setMargins(0, ResourceUtil.getDpAsPixelX(48), 0, 0);
        findViewById(R.id.sidePanel).setLayoutParams(paramsRel);

        ((RelativeLayout)sideContentLayout.getParent()).setLayoutParams(retViewParams(ResourceUtil.getDpAsPixelX(380),
                ViewGroup.LayoutParams.MATCH_PARENT, 0, 0, 0, 0));

        ViewHelper.setLinearLayoutSize(size, LinearLayout.LayoutParams.WRAP_CONTENT,
                layoutColumn1);
        ViewHelper.setLinearLayoutSize(size, LinearLayout.LayoutParams.WRAP_CONTENT,
                layoutColumn2);

        // On 210 the class column moves from layoutColumn0, used in steps -1 and -2, to
        // layoutCol13; clearing the old views frees the cell ids 0x03E8 + i for the rows rebuilt
        // below.
        if(screenNo == 210) {
            layoutColumn0.setVisibility(View.GONE);
            layoutColumn0.removeAllViews();
            int[] stepLayouts = new int[]{R.id.layoutCol11, R.id.layoutCol12, R.id.layoutCol14,
                    R.id.layoutCol15, R.id.layoutCol16};

            for (int i = 0; i < stepLayouts.length; i++)
                findViewById(stepLayouts[i]).setVisibility(View.GONE);

            ViewHelper.setChildVisibility(this, R.id.graphPanel, View.VISIBLE,
                    R.id.stepNoLayout, View.INVISIBLE);
            txtVwDesc.setText("");
            layoutTableHeader.removeAllViews();
            layoutCol13.removeAllViews();
            layoutColumn2.removeAllViews();
            layoutCol13.setVisibility(View.VISIBLE);
            findViewById(R.id.sidePanel).setLayoutParams(new RelativeLayout
                            .LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                            RelativeLayout.LayoutParams.MATCH_PARENT));
            findViewById(R.id.shadowLeft).setVisibility(View.GONE);
        }

        String[][] sideContentTable = null;

        spnrOptionsArr = null;
        axesVals = null;
        ansImgArr = null;
        textStepHeader = "";
        isKink = false;
        // Each case sets the table, axis titles, answer images (index = step - 1, with an empty
        // name for the step the screen skips) and the option rows for X scale, X kink and Y scale.
        switch (screenNo) {
            case 207:
                sideContentTable = new String[][] { { "Heights\n(cm)", "Number of Students" },
                        { "130.5 - 135.5", "20" }, { "135.5 - 140.5", "25" },
                        { "140.5 - 145.5", "30" }, { "145.5 - 150.5", "15" },
                        { "150.5 - 155.5", "10" } };

                textStepHeader = "Heights of a group of students:";
                axesVals = new String[] { "Heights\n(cm)", "Number of\nStudents", "Widths of Rectangles" };
                ansImgArr = new String[] { "t2_07_02", "t2_07_03", "", "t2_07_04" };
                spnrOptionsArr = new String[][] { { "Select your answer", "5 cm", "20 cm", "1 cm" },
                        { "Select your answer", "130.5", "140.5", "Not Applicable" },
                        { "Select your answer", "20 students", "1 student", "5 students" } };
                // Only screen 207 shows a kink in step 2; on the other screens the correct kink
                // answer is 'Not Applicable'.
                isKink = true;
                break;
            case 208:

                sideContentTable = new String[][] { { "Income\n(Rs.)", "Number of Workers" },
                        { "10000 - 20000", "60" }, { "20000 - 30000", "40" },
                        { "30000 - 40000", "30" }, { "40000 - 60000", "20" } };

                textStepHeader = "Monthly income of workers in a factory:";
                axesVals = new String[] { "Income\n(Rs.)", "Number of\nWorkers", "Widths of Rectangles",
                        "Modified height of rectangle" };
                ansImgArr = new String[] { "t2_08_16", "t2_08_15", "t2_08_14", "t2_08_13" };
                spnrOptionsArr = new String[][] { { "Select your answer", "2500", "10000", "40000" },
                        { "Select your answer", "30000", "20000", "Not Applicable" },
                        { "Select your answer", "5 workers", "10 workers", "30 workers" } };
                break;
            case 209:
                sideContentTable = new String[][]{{"Weight\n(kg)", "Number of Students"},
                        {"10 - 20", "40"}, {"20 - 30", "50"}, {"30 - 40", "30"},
                        {"40 - 60", "20"}};

                textStepHeader = "Weights of primary school students:";
                axesVals = new String[]{"Weight\n(kg)", "Number of" + "\nStudents",
                        "Widths of Rectangles", "Modified height of rectangle"};
                ansImgArr = new String[]{"t2_09_01", "t2_09_02", "t2_09_03", "t2_09_04",
                        "t2_09_05", "t2_09_06", "t2_09_08", "t2_09_09"};
                spnrOptionsArr = new String[][]{
                        {"Select your answer", "2", "25", "10"},
                        {"Select your answer", "20", "30", "Not Applicable"},
                        {"Select your answer", "2 Students", "10 Students", "30 Students"}};
                break;
            case 210:
                sideContentTable = new String[][]{{"Marks\nScored", "Number of Students"},
                        {"0.5 - 20.5", "4"}, {"20.5 - 40.5", "6"}, {"40.5 - 60.5", "10"},
                        {"60.5 - 80.5", "12"}, {"80.5 - 100.5", "8"}};
                axesVals = new String[]{"Marks\nScored", "Number of\nStudents",
                        "Widths of Rectangles"};
                ansImgArr = new String[]{"t2_10_03", "t2_10_04", "", "t2_10_05", "t2_10_06",
                        "t2_10_07", "t2_10_09", "t2_10_10"};
                spnrOptionsArr = new String[][]{
                        {"Select your answer", "20 marks", "10 marks", "40 marks"},
                        {"Select your answer", "20.5", "40.5", "Not Applicable"},
                        {"Select your answer", "1 Students", "2 Students", "6 Students"}};
                break;
        }

        String[] headerArr = {axesVals[0], axesVals[1]};

        // Creation of side content table
        for (int i = 0; i < headerArr.length; i++) {
            insertTextView(layoutTableHeader, size + (i == 0 ? value1 : 0),
                    minHeight, i == 0 ? 0 : value1, 0, tableHeaderColor, Color.WHITE,
                    headerArr[i], true);
        }

        // Rows start at index 1 because row 0 holds the headers built above.
        for (int i = 1; i < sideContentTable.length; i++) {
            TextView col1Txtvw = insertTextView(layoutCol13,
                    ViewGroup.LayoutParams.MATCH_PARENT, headerHeight, 0,
                    value1, Color.WHITE, Color.BLACK,
                    sideContentTable[i][0], false);
            // Cell ids 0x03E8 + row (1000 + row) and 0x044C + row (1100 + row) are how later steps
            // find and resize these rows.
            col1Txtvw.setId(0x03E8 + i - 1);
            TextView col2Txtvw = insertTextView(layoutColumn2,
                    ViewGroup.LayoutParams.MATCH_PARENT, headerHeight, value1,
                    value1, Color.WHITE, Color.BLACK,
                    sideContentTable[i][1], false);
            col2Txtvw.setId(0x044C + i - 1);

        }

        txtVwUnitY.setX(ResourceUtil.getDpAsPixelX(-48));
        mathUtilObj.applyFontToView(ctx, txtVwUnitX, axesVals[0].replaceAll("\n", " "), 16, 'B', false);
        mathUtilObj.applyFontToView(ctx, txtVwUnitY, axesVals[1].replaceAll("\n", " "), 16, 'B', false);

        mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewXAxisHdr),
                ViewHelper.newBuilderWithString("X-axis: ")
                        .append(axesVals[0].replaceAll("\n", " "))
                        .toString(),
                20, 'R', false);
        mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewYAxisHdr),
                ViewHelper.newBuilderWithString("Y-axis: ")
                        .append(axesVals[1].replaceAll("\n", " "))
                        .toString(),
                20, 'R', false);

        int lgMargin = ResourceUtil.getDpAsPixelX(24);
        txtVwDesc.setLayoutParams(retViewParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0, lgMargin, 0, lgMargin));
        mathUtilObj.applyFontToView(ctx, txtVwDesc, textStepHeader, 18, 'R', false);
        // Screen 210 has already used STEP 1 and STEP 2 for its extra steps, so this is its STEP
        // 3.
        String stepNo = screenNo < 210 ? "STEP 1" : "STEP 3";
        mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewStepNo1), stepNo, 18, 'B', false);
        mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewStepText1), "Set the scale and kink.", 24, 'R', false);
        canvasAxesLayout = (RelativeLayout) findViewById(R.id.canvasAxesLayout);

        // Axes in unscaled design units: the y axis at x 76 and the x axis at y 429; the x axis is
        // kept in xaxisLine so step 2 can swap it for a shorter one.
        canvasObj.addLine(ctx, canvasAxesLayout, mathUtilObj.scalePoints(new int[][] { { 76, 8 }, { 76, 430 } }),
                ContextCompat.getColor(ctx, R.color.gridaxes_color), STROKESIZE);
        xaxisLine = canvasObj.addLine(ctx, canvasAxesLayout, mathUtilObj.scalePoints(new int[][] {
                { 76, 429 }, { 508, 429 } }), ContextCompat.getColor(ctx, R.color.gridaxes_color), STROKESIZE);
        findViewById(R.id.imageViewKink).setVisibility(View.INVISIBLE);

        // Spinners and labels come last, once the table and axes exist.
        initSpinnersValues(spnrOptionsArr);
        insertAxesText(graphLayout, initGraphVals);

    }

    /*
     * Generating step 2: setting the width of the rectangles
     */
    private void generateStep2() {
        curStepNo = 2;
        mathUtilObj.copyViewToImage(sideContentLayout, sideContentImg);
        AppUtils.fadeView(sideContentImg, 1f, 0f, 300, 0);
        AppUtils.fadeView(sideContentLayout, 0f, 1f, 300, 0);
        AppUtils.fadeView(findViewById(R.id.contentLayout1), 1f, 0f, 300, 0);
        int spnrClmns;
        findViewById(R.id.stepNoLayout).setVisibility(View.VISIBLE);
        layoutColumn3.setVisibility(View.VISIBLE);
        int width1 = ResourceUtil.getDpAsPixelX(96);
        int width2 = ResourceUtil.getDpAsPixelX(120);
        int headerHeight = ResourceUtil.getDpAsPixelX(64);
        layoutTableHeader.removeAllViews();
        ViewHelper.setLinearLayoutSize(width1, ViewGroup.LayoutParams.WRAP_CONTENT, layoutColumn1);
        ViewHelper.setLinearLayoutSize(width1, ViewGroup.LayoutParams.WRAP_CONTENT, layoutColumn2);
        ViewHelper.setLinearLayoutSize(width2,
                ViewGroup.LayoutParams.WRAP_CONTENT, layoutColumn3);
        ViewHelper.setLinearLayoutSize(ViewGroup.LayoutParams.WRAP_CONTENT,
                headerHeight, layoutTableHeader);
        insertTextView(layoutTableHeader, width1 + value1, -1, 0, 0, tableHeaderColor, Color.WHITE, axesVals[0], true);
        insertTextView(layoutTableHeader, width1 - value1, -1, value1, 0, tableHeaderColor, Color.WHITE, axesVals[1], true);
        insertTextView(layoutTableHeader, width2 + value1, -1, value1, 0, tableHeaderColor, Color.WHITE, axesVals[2], true);

        int txtVwDescMargin = ResourceUtil.getDpAsPixelX(8);
        LinearLayout.LayoutParams paramTxtVw = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        paramTxtVw.setMargins(BLOCK_SIZE, txtVwDescMargin, BLOCK_SIZE,
                txtVwDescMargin);
        paramTxtVw.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
        txtVwDesc.setLayoutParams(paramTxtVw);
        String stepNo = screenNo < 210 ? "STEP 2" : "STEP 4";
        mathUtilObj.applyFontToView(ctx, txtVwDesc, "Modify the width of the rectangles according to their class intervals.",
                18, 'R', false);
        mathUtilObj.applyFontToView(ctx, txtVwStepNo, stepNo, 18, 'B', false);
        mathUtilObj.applyFontToView(ctx, txtVwStepHeader, "Set the width or breadth of each rectangle.", 24, 'R', false);

        String[] opnStringsArr = new String[]{"1 unit", "2 units", "3 units"};
        spnrClmns = screenNo == 207 || screenNo == 210 ? 5 : 4;

        initOptionsSpinners(spnrClmns, new String[][]{opnStringsArr, opnStringsArr,
                opnStringsArr, opnStringsArr, opnStringsArr});

        if (isKink) {
            findViewById(R.id.imageViewKink).setVisibility(View.VISIBLE);

            // The old x axis is swapped for one starting at design x 103 instead of 76, leaving a
            // gap where the kink image sits.
            canvasAxesLayout.removeView(xaxisLine);
            xaxisLine = canvasObj.addLine(ctx, canvasAxesLayout, mathUtilObj.scalePoints(new int[][]{
                    {103, 429}, {508, 429}}), ContextCompat.getColor(ctx,
                    R.color.gridaxes_color), STROKESIZE);
        }

        // The row count must match the data table, since each pass looks up the cells by id and
        // resizes them.
        for (int i = 0; i < (screenNo == 207 || screenNo == 210 ? 5 : 4); i++) {
            View txtVw1 = findViewById(0x03E8 + i);
            txtVw1.setLayoutParams(retViewParams(ViewGroup.LayoutParams.MATCH_PARENT, width1 / 2,
                    0, 0, 0, this.value1));

            View txtVw2 = findViewById(0x044C + i);
            txtVw2.setLayoutParams(retViewParams(ViewGroup.LayoutParams.MATCH_PARENT, width1 / 2,
                    this.value1, 0, 0, this.value1));
        }
    }

    /*
     * Generating step 1 of screen 210: finding the change to the class limits
     */
    private void generateStep2101() {
        curStepNo = -1;
        int size = ResourceUtil.getDpAsPixelX(138);
        int minHeight = ResourceUtil.getDpAsPixelX(48);
        int headerHeight = ResourceUtil.getDpAsPixelX(38);

        ViewHelper.setLinearLayoutSize(size,
                LinearLayout.LayoutParams.WRAP_CONTENT, layoutColumn0);

        layoutColumn2.setLayoutParams(new LinearLayout.LayoutParams(size,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        findViewById(R.id.graphPanel).setVisibility(View.INVISIBLE);
        findViewById(R.id.stepNoLayout).setVisibility(View.VISIBLE);

        findViewById(R.id.step1BottomLayout).setVisibility(View.VISIBLE);

        findViewById(R.id.shadowLeft).setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams paramsRel = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        paramsRel.setMargins(0, ResourceUtil.getDpAsPixelX(48), 0, 0);
        paramsRel.addRule(RelativeLayout.CENTER_HORIZONTAL);
        findViewById(R.id.sidePanel).setLayoutParams(paramsRel);
        ((RelativeLayout)sideContentLayout.getParent()).setLayoutParams(retViewParams(ResourceUtil.getDpAsPixelX(380), RelativeLayout.LayoutParams.MATCH_PARENT, 0,
                0, 0, 0));

        String[][] sideContentTable = new String[][]{{"Marks\nScored", "Number of Students"},
                {"1 - 20", "4"}, {"21 - 40", "6"}, {"41 - 60", "10"},
                {"61 - 80", "12"}, {"81 - 100", "8"}};

       // Only the two headers are needed here; generateStep1 later replaces axesVals with the full
       // set for screen 210.
       axesVals = new String[] { "Marks\nScored", "Number of\nStudents" };

        String[] headerArr = new String[] { axesVals[0], axesVals[1] };

        // Creation of side content table
        for (int i = 0; i < headerArr.length; i++) {
            insertTextView(layoutTableHeader, size + (i == 0 ? value1 : 0),
                    minHeight, i == 0 ? 0 : value1, 0, tableHeaderColor, Color.WHITE,
                    headerArr[i], true);
        }

        for (int i = 1; i < sideContentTable.length; i++) {
            TextView col1Txtvw = insertTextView(layoutColumn0,
                    ViewGroup.LayoutParams.MATCH_PARENT, headerHeight, 0,
                    value1, Color.WHITE, Color.BLACK, sideContentTable[i][0],
                    false);
            col1Txtvw.setId(0x03E8 + i - 1);
            TextView col2Txtvw = insertTextView(layoutColumn2,
                    ViewGroup.LayoutParams.MATCH_PARENT, headerHeight, value1,
                    value1, Color.WHITE, Color.BLACK, sideContentTable[i][1],
                    false);
            col2Txtvw.setId(0x044C + i - 1);

        }

        textStepHeader = "Calculate half of the difference between the lower"
                + " limit of a class and the upper limit of the preceding " +
                "class.";

        int lgMargin = ResourceUtil.getDpAsPixelX(24);
        int mdMargin = lgMargin/2;
        txtVwDesc.setLayoutParams(retViewParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, lgMargin, mdMargin, lgMargin, mdMargin));
        mathUtilObj.applyFontToView(ctx, txtVwDesc, textStepHeader, 18, 'R',
                false);

        mathUtilObj.applyFontToView(ctx, txtVwStepNo, "STEP 1", 18, 'B',
                false);
        mathUtilObj.applyFontToView(ctx, txtVwStepHeader, "Finding the change "
                + "to be made to" + " class limits.", 24, 'R', false);

        mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewStep11), "Half of difference = ", 18, 'R',
                false);
        mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewStep12), "21 - ", 18, 'R', false);
        mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewStep13), "2", 18, 'R', false);
        mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewStep14), " = ", 18, 'R', false);

        initSpinnersSc2101();
    }

    /*
     * Generating step 2 of screen 210: changing the class limits
     */
    private void generateStep2102() {
        curStepNo = -2;

        int[] stepLayouts = { R.id.layoutCol11, R.id.layoutCol12,
                R.id.layoutCol14, R.id.layoutCol15, R.id.layoutCol16 };

        for (int i = 0; i < stepLayouts.length; i++)
            findViewById(stepLayouts[i]).setVisibility(View.VISIBLE);

        findViewById(R.id.step1BottomLayout).setVisibility(View.GONE);
        mathUtilObj.copyViewToImage(sideContentLayout, sideContentImg);
        AppUtils.fadeView(sideContentImg, 1f, 0f, 300, 0);
        AppUtils.fadeView(sideContentLayout, 0f, 1f, 300, 0);

        ((RelativeLayout)sideContentLayout.getParent()).setLayoutParams(retViewParams(ResourceUtil.getDpAsPixelX(560),
                RelativeLayout.LayoutParams.MATCH_PARENT, 0, 0, 0, 0));

        int size = ResourceUtil.getDpAsPixelX(220);
        int sizeCol1 = ResourceUtil.getDpAsPixelX(138);

        int headerHeight = ResourceUtil.getDpAsPixelX(48);

        String[][] sideContentTable = new String[][] { { "-0.5", "0.5", "1.5" },
                { "20.5", "21.5", "22.5" }, { "18.5",
                "19.5", "20.5" }, { "40.5", "41.5", "43.5" },
                { "40.5", "41.5",
                        "42.5" }, { "57.5", "59.5", "60.5" }, { "58.5",
                "59.5", "60.5" }, { "79.5", "80.5", "81.5" }, { "78.5",
                "79.5", "80.5" }, { "100.5", "101.5", "104.5" } };

        layoutTableHeader.removeAllViews();
        ViewHelper.setLinearLayoutSize(sizeCol1,
                LinearLayout.LayoutParams.WRAP_CONTENT, layoutColumn0);
        ViewHelper.setLinearLayoutSize(size,
                LinearLayout.LayoutParams.WRAP_CONTENT, layoutColumn1);

        ViewHelper.setLinearLayoutSize(sizeCol1,
                LinearLayout.LayoutParams.WRAP_CONTENT, layoutColumn2);

        ViewHelper.setLinearLayoutSize(LinearLayout.LayoutParams.WRAP_CONTENT,
                headerHeight, layoutTableHeader);

        insertTextView(layoutTableHeader, sizeCol1, headerHeight, 0, 0,
                tableHeaderColor, Color.WHITE, axesVals[0], true);
        insertTextView(layoutTableHeader, size + value1, headerHeight, value1, 0,
                tableHeaderColor, Color.WHITE, "Marks Scored\n(Modified)", true);
        insertTextView(layoutTableHeader, sizeCol1, headerHeight, value1, 0,
                tableHeaderColor, Color.WHITE, axesVals[1], true);

        int mdMargin = ResourceUtil.getDpAsPixelX(20);

        // Ten option rows cover five classes, so half the table length is the number of rows to
        // resize.
        for (int i = 0; i < sideContentTable.length / 2; i++) {
            TextView col1Txtvw = (TextView) findViewById(0x03E8 + i);
            col1Txtvw.setLayoutParams(retViewParams(sizeCol1 - value1,
                    headerHeight, value1, 0, value1, value1));

            TextView col2Txtvw = (TextView) findViewById(0x044C + i);
            col2Txtvw.setLayoutParams(retViewParams(sizeCol1,
                    headerHeight, value1, 0, 0, value1));
        }

        txtVwDesc.setVisibility(View.VISIBLE);
        mathUtilObj.applyFontToView(ctx, txtVwDesc,"Now modify the lower and "
                + "upper limits of the " + "class intervals to make them continuous.", 18, 'R', false);

        initSpinnersCol1(10, sideContentTable);

        txtVwStepNo.setText("STEP 2");
        txtVwStepHeader.setText("Changing the class limits.");
        String marginString = sizeCol1 + "  " + mdMargin;
    }

    /*
     * Generating step 3: modifying the height of the rectangle
     */
    private void generateStep3() {
        curStepNo = 3;
        mathUtilObj.copyViewToImage(sideContentLayout, sideContentImg);
        AppUtils.fadeView(sideContentImg, 1f, 0f, 300, 0);
        AppUtils.fadeView(sideContentLayout, 0f, 1f, 300, 0);
        findViewById(R.id.stepNoLayout).setVisibility(View.VISIBLE);
        layoutColumn4.setVisibility(View.VISIBLE);
        String txtDesc;
        int width1 = ResourceUtil.getDpAsPixelX(72);
        int width2 = ResourceUtil.getDpAsPixelX(96);
        int width3 = ResourceUtil.getDpAsPixelX(72);
        layoutTableHeader.removeAllViews();

        if(screenNo == 208)
            txtDesc = "40000 \u2013 60000";
        else if(screenNo == 209)
            txtDesc = "40 \u2013 60";
        else
            txtDesc = "";

        txtDesc = ViewHelper.concatThreeStrings("Modify the height of the rectangle ",
                txtDesc, " by dividing its frequency by its width.");

        // Numerator options are frequencies and denominator options are widths; evaluateStep3
        // expects 20 over 2.
        String[][] table = new String[][] { { "20", "30", "40" }, { "1", "2", "3" } };

        ViewHelper.setLinearLayoutSize(width1, LinearLayout.LayoutParams.WRAP_CONTENT, layoutColumn1);
        ViewHelper.setLinearLayoutSize(width1, LinearLayout.LayoutParams.WRAP_CONTENT, layoutColumn2);
        ViewHelper.setLinearLayoutSize(width2,LinearLayout.LayoutParams.WRAP_CONTENT, layoutColumn3);
        layoutColumn4.setLayoutParams(new LinearLayout.LayoutParams(ResourceUtil.getDpAsPixelX(112), LinearLayout.LayoutParams.WRAP_CONTENT));
        ViewHelper.setLinearLayoutSize(LinearLayout.LayoutParams.WRAP_CONTENT, width3, layoutTableHeader);

        insertTextView(layoutTableHeader, width1 + value1, -1, 0, 0, tableHeaderColor, Color.WHITE, axesVals[0], true);
        insertTextView(layoutTableHeader, width1 - value1, -1, value1, 0, tableHeaderColor, Color.WHITE, axesVals[1], true);
        insertTextView(layoutTableHeader, width2, -1, value1, 0, tableHeaderColor, Color.WHITE, axesVals[2], true);
        insertTextView(layoutTableHeader, ResourceUtil.getDpAsPixelX(112) + value1, -1, value1, 0, tableHeaderColor, Color.WHITE, axesVals[3], true);

        int mdMargin = ResourceUtil.getDpAsPixelX(8);
        LinearLayout.LayoutParams paramsTxtVw = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        paramsTxtVw.setMargins(BLOCK_SIZE / 2, mdMargin, BLOCK_SIZE / 2,
                mdMargin);
        paramsTxtVw.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
        initSpinnersCol3(table);
        txtVwDesc.setLayoutParams(paramsTxtVw);
        txtVwDesc.setText(txtDesc);
        txtVwStepNo.setText("STEP 3");
        txtVwStepHeader.setText("Set the height or length of rectangle.");

        mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textView41), " = 10", 16, 'R', false);

        layoutColumn3.removeAllViews();

        for (int i = 0; i < 4 + (screenNo == 207 ? 1 : 0); i++) {
            // the last row is taller to fit the modified height expression
            int maxHeight = ResourceUtil.getDpAsPixelX(i < 3 + (screenNo == 207 ? 1 : 0) ? 48 : 84);
            findViewById(0x03E8 + i).setLayoutParams(retViewParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    maxHeight, 0, 0, 0, value1));

            findViewById(0x044C + i).setLayoutParams(retViewParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    maxHeight, value1, 0, 0, value1));

            insertTextView(layoutColumn3,
                    ViewGroup.LayoutParams.MATCH_PARENT, maxHeight, 0, value1,
                    Color.WHITE, Color.BLACK, (String) spinnerArrCol3[i].getSelectedItem(),
                            false).setId(0x04B0 + i);

            String col4Text = "" + spinnerArrCol3[i].getSelectedItem();
        }
    }

    /*
     * Generating step 5: limits of the zero frequency intervals
     */
    private void generateStep5() {
        curStepNo = 5;
        ViewHelper.setChildVisibility(this, R.id.layoutCol11, View.VISIBLE, R.id.layoutCol12, View.VISIBLE);

        mathUtilObj.copyViewToImage(sideContentLayout, sideContentImg);
        AppUtils.fadeView(sideContentImg, 1f, 0f, 300, 0);
        AppUtils.fadeView(sideContentLayout, 0f, 1f, 300, 0);
        layoutColumn3.setVisibility(View.GONE);
      txtVwDesc.setVisibility(View.GONE);
        int width1 = ResourceUtil.getDpAsPixelX(178);

        int width2 = ResourceUtil.getDpAsPixelX(138);
        int headerHeight = ResourceUtil.getDpAsPixelX(48);

        String[][] sideContentTable = null;
        String[][] sideContentTable1 = null;

        switch (screenNo) {
            case 209:
                // The data 10 - 60 gains 0 - 10 and 60 - 70; on 210 the 20-mark classes gain -19.5
                // - 0.5 and 100.5 - 120.5.
                sideContentTable = new String[][]{{"0 - 10", "0"}, {"10 - 20", "40"},
                        {"20 - 30", "50"}, {"30 - 40", "30"}, {"40 - 60", "20"},
                        {"60 - 70", "0"}};

                sideContentTable1 = new String[][]{{"-10", "0", "10"}, {"-10", "0", "10"},
                        {"60", "70", "80"}, {"60", "70", "80"}};
                break;
            case 210:
                sideContentTable = new String[][]{{"-19.5 - 0.5", "0"}, {"0.5 - 20.5", "4"},
                        {"20.5 - 40.5", "6"}, {"40.5 - 60.5", "10"}, {"60.5 - 80.5", "12"},
                        {"80.5 - 100.5", "8"}, {"100.5 - 120.5", "0"}};

                sideContentTable1 = new String[][]{{"-19.5", "-10.5", "0.5"}, {"-19.5", "-10.5", "0.5"},
                        {"100.5", "110.5", "120.5"}, {"100.5", "110.5", "120.5"}};
                break;
        }

        layoutColumn3.setVisibility(View.GONE);
        layoutColumn4.setVisibility(View.GONE);
        layoutTableHeader.removeAllViews();
        layoutCol13.removeAllViews();
        layoutColumn2.removeAllViews();
        ViewHelper.setLinearLayoutSize(width1, LinearLayout.LayoutParams.WRAP_CONTENT, layoutColumn1);
        ViewHelper.setLinearLayoutSize(width2, LinearLayout.LayoutParams.WRAP_CONTENT, layoutColumn2);
        ViewHelper.setLinearLayoutSize(LinearLayout.LayoutParams.WRAP_CONTENT, headerHeight, layoutTableHeader);

        insertTextView(layoutTableHeader, width1 + value1, headerHeight, 0, 0, tableHeaderColor, Color.WHITE, axesVals[0], true);
        insertTextView(layoutTableHeader, width2, headerHeight, value1, 0, tableHeaderColor, Color.WHITE, axesVals[1], true);

        for (int i = 0; i < sideContentTable.length; i++) {
            TextView col1Txtvw = insertTextView(layoutCol13, ViewGroup.LayoutParams.MATCH_PARENT, headerHeight, 0, value1, Color.WHITE, Color.BLACK, sideContentTable[i][0], false);
            col1Txtvw.setId(0x03E8 + i);
            TextView col2Txtvw = insertTextView(layoutColumn2, ViewGroup.LayoutParams.MATCH_PARENT, headerHeight, value1, value1, Color.WHITE, Color.BLACK, sideContentTable[i][1], false);
            col2Txtvw.setId(0x044C + i);
        }

        // the zero frequency rows stay hidden until their limits are entered
        findViewById(0x03E8).setVisibility(View.GONE);

        // The last row index is the table length minus one: 5 on 209, 6 on 210.
        findViewById(0x03E8 + sideContentTable.length - 1).setVisibility(View.GONE);

        initSpinnersCol1(4, sideContentTable1);

        txtVwStepNo.setText(screenNo == 209 ? "STEP 5" : "STEP 6");
        txtVwStepHeader.setText("Enter the lower and upper limits for the"
                + " zero frequency intervals.");

        txtVwDesc.setText("");
        txtVwDesc.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.
                LayoutParams.WRAP_CONTENT, screenNo == 209 ? BLOCK_SIZE : BLOCK_SIZE / 3));
    }

    /*
     * Generating step 6: entering the class marks
     */
    private void generateStep6() {
        curStepNo = 6;
        mathUtilObj.copyViewToImage(sideContentLayout, sideContentImg);
        AppUtils.fadeView(sideContentImg, 1f, 0f, 300, 0);
        AppUtils.fadeView(sideContentLayout, 0f, 1f, 300, 0);
        AppUtils.fadeView(imgVwInfoBtn, 0f, 1f, 300, 0);

        layoutColumn3.setVisibility(View.VISIBLE);
        txtVwDesc.setVisibility(View.VISIBLE);

        int width1 = ResourceUtil.getDpAsPixelX(96);
        int headerHeight = ResourceUtil.getDpAsPixelX(64);

        layoutTableHeader.removeAllViews();

        ViewHelper.setLinearLayoutSize(width1, LinearLayout.LayoutParams.WRAP_CONTENT, layoutColumn1);
        ViewHelper.setLinearLayoutSize(width1, LinearLayout.LayoutParams.WRAP_CONTENT, layoutColumn2);
        ViewHelper.setLinearLayoutSize(width1, LinearLayout.LayoutParams.WRAP_CONTENT, layoutColumn3);

        ViewHelper.setLinearLayoutSize(LinearLayout.LayoutParams.WRAP_CONTENT, headerHeight, layoutTableHeader);
        insertTextView(layoutTableHeader, width1 + value1, -1, 0, 0, tableHeaderColor, Color.WHITE, axesVals[0], true);
        insertTextView(layoutTableHeader, width1 - value1, -1, value1, 0, tableHeaderColor, Color.WHITE, "Class Marks", true);
        insertTextView(layoutTableHeader, width1 + value1, -1, value1, 0, tableHeaderColor, Color.WHITE, axesVals[1], true);

        txtVwStepNo.setText(screenNo == 209 ? "STEP 6" : "STEP 7");
        txtVwStepHeader.setText("Enter the class marks.");

        // move the frequency column after the class marks column
        final LinearLayout parentArr = (LinearLayout) layoutColumn3.getParent();
        parentArr.removeView(layoutColumn2);
        parentArr.addView(layoutColumn2);

        layoutColumn3.removeAllViews();
        for (int i = 0; i < layoutSprns.length; i++) {
            layoutColumn3.addView(layoutSprns[i]);
            layoutSprns[i].setVisibility(View.VISIBLE);
        }

        ViewHelper.setChildVisibility(this, R.id.layoutCol11, View.GONE, R.id.layoutCol12, View.GONE);

        // The two empty-class rows hidden in step 5 become visible; the last one has index 5 on
        // 209 and 6 on 210.
        findViewById(0x03E8).setVisibility(View.VISIBLE);
        findViewById(0x03E8 + (screenNo == 209 ? layoutSprns.length - 2 : layoutSprns.length - 1)).setVisibility(View.VISIBLE);

        boolean isScr9 = screenNo == 209;
        String[][] options = null;
        if (isScr9) {
            options = new String[][]{{"5", "-5", "10"}, {"12", "15", "18"}, {"20", "24", "25"},
                    {"35", "36", "38"}, {"45", "50", "55"}, {"61", "64", "65"},};
        } else {
            options = new String[][] {{"-5.5", "-9.5", "10"}, {"8.5", "10.5", "12.5"}, {"22.5", "27.5", "30.5"},
                    {"48.5", "50.5", "52.5"}, {"65.5", "70.5", "75.5"}, {"90.5", "95.5", "97.5"},
                    {"105.5", "107.5", "110.5"}};
        }
        initOptionsSpinners(isScr9 ? 6 : 7, options);

        // Screen 210's added class lies left of the old origin, so the axes are redrawn from
        // design x 12, the canvas grows to 9 blocks wide and shifts left, and a '-19.5' label is
        // added.
        if(screenNo == 210) {
            RelativeLayout canvasAxesLayout = (RelativeLayout) findViewById(R.id.canvasAxesLayout);
            canvasAxesLayout.removeAllViews();
            canvasObj.addLine(ctx, canvasAxesLayout, mathUtilObj.scalePoints(new int[][]
                    {{76, 8}, {76, 430}}), ContextCompat.getColor(ctx, R.color.gridaxes_color), STROKESIZE);
            canvasObj.addLine(ctx, canvasAxesLayout, mathUtilObj.scalePoints(new int[][]
                    {{12, 429}, {508, 429}}), ContextCompat.getColor(ctx, R.color.gridaxes_color), STROKESIZE);
            findViewById(R.id.imageViewArrow3).setVisibility(View.VISIBLE);

            int canvasPad = ResourceUtil.getDpAsPixelX(12);
            setRelativeLParams(findViewById(R.id.canvasWhiteBg),
                    new int[]{BLOCK_SIZE * 9, BLOCK_SIZE * 8},
                    new int[]{28, 30, 0, 0});
            setRelativeLParams(canvasLayout, new int[]{BLOCK_SIZE * 9, BLOCK_SIZE * 9},
                    new int[]{27, 29, 0, 0});
            setRelativeLParams(vertexLayout, new int[]{BLOCK_SIZE * 9 + canvasPad,
                    BLOCK_SIZE * 9 + canvasPad}, new int[]{21, 29, 0, 0});
            canvasObj.addTextLabel(ctx, graphLayout, -1, mathUtilObj.scaleIntegers(new Integer[]{18, 456}),
                    "-19.5", txtColor, TEXT_SIZE, 255, mathUtilObj.loadFont(ctx, true, 'R'));
        }

    }

    /*
     * Generating step 7: plotting the class mark points
     */
    private void generateStep7() {
        curStepNo = 7;
        vertId = 0x0BB8;

        mathUtilObj.copyViewToImage(sideContentLayout, sideContentImg);
        AppUtils.fadeView(sideContentImg, 1f, 0f, 300, 0);
        AppUtils.fadeView(imgVwInfoBtn, 1f, 0f, 300, 0);
        AppUtils.fadeView(sideContentLayout, 0f, 1f, 300, 0);
        canvasLayout.setEnabled(true);
        vertexPosArr = new SparseArray<>();
        txtVwStepNo.setText(screenNo == 209 ? "STEP 7" : "STEP 8");
        txtVwStepHeader.setText("On the histogram, plot the class mark points.");

        String[] centreArr = null;
        if(screenNo == 209)
            centreArr = new String[]{"5", "15", "25", "35", "50", "65"};
        else if(screenNo == 210)
            centreArr = new String[]{"-9.5", "10.5", "30.5", "50.5", "70.5", "90.5", "110.5"};

        layoutColumn3.removeAllViews();
        int maxHeight = ResourceUtil.getDpAsPixelX(48);
        for(String temp : centreArr) {
            insertTextView(layoutColumn3, ViewGroup.LayoutParams.MATCH_PARENT, maxHeight,
                    0, value1, Color.WHITE, Color.BLACK, temp, false);
        }

        maxVertex = retAnsVertexPos().length;
        generateHint(mathUtilObj.scaleAll(new int[]{240, 32}), 75, "To delete a plotted point, tap it.");

        if (txtVwHint.getVisibility()==View.INVISIBLE) {
            AppUtils.fadeView(txtVwHint, 0f, 1f, 300, 300);
        }

    }

    /*
     * Generating step 8: joining the points into a frequency polygon
     */
    private void generateStep8() {
        curStepNo = 8;
        lineId = 0x0FA0;
        linePosArr = new SparseArray<>();
        txtVwStepNo.setText(screenNo == 209 ? "STEP 8" : "STEP 9");
        txtVwStepHeader.setText("Join the points to create the frequency polygon.");

        generateHint(mathUtilObj.scaleAll(new int[]{264, 64}), 75, "To join two points, tap a point\n" +
                "and drag till the another point.");

        if (txtVwHint.getVisibility()==View.INVISIBLE) {
            AppUtils.fadeView(txtVwHint, 0f, 1f, 300, 300);
        }

    }

    /*
     * This method is to create an spinners with options and assign its adapter.
     */
    private void initOptionsSpinners(int columns, String[][] optionsArr) {

        for (int i = 0; i < spinnerArrCol3.length; i++) {
            if (i < columns) {
                List<String> ansList = new ArrayList<>();
                ansList.addAll(Arrays.asList(optionsArr[i]));
                ArrayAdapter<String> ansAdapter = new ArrayAdapter<>(ctx,
                        R.layout.graph_spinner_layout, ansList);
                initSpinner(spinnerArrCol3[i], ansAdapter, "t2_08_05");
            } else {
                layoutSprns[i].setVisibility(View.GONE);
            }

        }
    }

    /**
     * This method sets the spinner adapter and background.
     */
    private void initSpinner(Spinner spnr, ArrayAdapter<String> ansAdapter, String bgName) {
        ansAdapter.setDropDownViewResource(R.layout.graph_spinner_layout);
        spnr.setBackground(new BitmapDrawable(ctx.getResources(), ResourceUtil.getPngBitmap(bgName)));
        spnr.setGravity(Gravity.LEFT);
        spnr.setAdapter(ansAdapter);
        spnr.setEnabled(true);
        spnr.setOnTouchListener(new SpinnerTouchListener());
    }


    /*
     * This method is to create an spinners with options and assign its adapter.
     */
    private void initSpinnersCol1(int maxLength, String[][] options) {
        int[] idArr = new int[] { R.id.spinnerOption11, R.id.spinnerOption12,
                R.id.spinnerOption13, R.id.spinnerOption14,
                R.id.spinnerOption141, R.id.spinnerOption142,
                R.id.spinnerOption151, R.id.spinnerOption152,
                R.id.spinnerOption161, R.id.spinnerOption162 };

        spinnerArrCol1 = new Spinner[idArr.length];

        LinearLayout.LayoutParams paramsLStd = new LinearLayout.LayoutParams(
                ResourceUtil.getDpAsPixelX(76), ResourceUtil.getDpAsPixelX(36));
        paramsLStd.gravity = Gravity.LEFT;

        if(screenNo == 210)
            paramsLStd = new LinearLayout.LayoutParams(
                ResourceUtil.getDpAsPixelX(100), ResourceUtil.getDpAsPixelX(36));

        for (int i = 0; i < spinnerArrCol1.length; i++) {
            if (i < maxLength) {
                spinnerArrCol1[i] = (Spinner) findViewById(idArr[i]);
                spinnerArrCol1[i].setLayoutParams(paramsLStd);
                ArrayAdapter<String> ansAdapter = new ArrayAdapter<>(ctx,
                        R.layout.graph_spinner_layout, Arrays.asList(options[i]));
                initSpinner(spinnerArrCol1[i], ansAdapter, "t2_08_05");
            }
        }
	}

    /**
     * This method is to create an spinners with options and assign its adapter.
     */
    private void initSpinnersCol3(String[][] options) {
        List<String> ansList, ansList2;
        ansList = new ArrayList<>();
        ansList2 = new ArrayList<>();
        ansList.addAll(Arrays.asList(options[0]));
        ansList2.addAll(Arrays.asList(options[1]));

        LinearLayout.LayoutParams paramsLStd = new LinearLayout.LayoutParams(ResourceUtil.getDpAsPixelX(56), ResourceUtil.getDpAsPixelX(36));
        paramsLStd.setMargins(ResourceUtil.getDpAsPixelX(4), 0, 0, 0);
        paramsLStd.gravity = Gravity.LEFT;

        ArrayAdapter<String> ansAdapter = new ArrayAdapter<>(ctx, R.layout.graph_spinner_layout, ansList);
        ArrayAdapter<String> ansAdapter2 = new ArrayAdapter<>(ctx, R.layout.graph_spinner_layout, ansList2);

        spnrNumCol4 = (Spinner) findViewById(R.id.spinnerOption41);
        spnrNumCol4.setLayoutParams(paramsLStd);
        spnrDenCol4 = (Spinner) findViewById(R.id.spinnerOption42);
        spnrDenCol4.setLayoutParams(paramsLStd);

        initSpinner(spnrNumCol4, ansAdapter, "t2_08_08");
        initSpinner(spnrDenCol4, ansAdapter2, "t2_08_08");

    }

    /**
     * This method is to create an spinners with options and assign its adapter.
     */
    private void initSpinnersSc2101() {
        spnrCol101 = (Spinner) findViewById(R.id.spinnerStep11);
        spnrCol102 = (Spinner) findViewById(R.id.spinnerStep12);
        int width = ResourceUtil.getDpAsPixelX(56);
        int height = ResourceUtil.getDpAsPixelX(36);

        spnrCol101.setLayoutParams(retViewParams(width, height, 0, 0, 0, 0));
        spnrCol102.setLayoutParams(retViewParams(width, height, 0, 0, 0, 0));

        String[] opnArr1 = new String[]{"20", "25", "40"}, opnArr2 = new String[]{"0", "0.5", "1.0"};

        ArrayAdapter<String> ansAdapter = new ArrayAdapter<>(ctx, R.layout.graph_spinner_layout, Arrays.asList(opnArr1));
        ArrayAdapter<String> ansAdapter2 = new ArrayAdapter<>(ctx, R.layout.graph_spinner_layout, Arrays.asList(opnArr2));

        initSpinner(spnrCol101, ansAdapter, "t2_08_08");
        initSpinner(spnrCol102, ansAdapter2, "t2_08_08");
    }


    /**
     * This method is to create an spinners with options and assign its adapter.
     */
    private void initSpinnersValues(String[][] options) {
        List<String> ansList, ansList2, ansList3;
        ansList = new ArrayList<>();
        ansList2 = new ArrayList<>();
        ansList3 = new ArrayList<>();

        ansList.addAll(Arrays.asList(options[0]));
        ansList2.addAll(Arrays.asList(options[1]));
        ansList3.addAll(Arrays.asList(options[2]));

        adptrScaleX = new ArrayAdapter<>(ctx, R.layout.graph_spinner_layout, ansList);
        initSpinner(spnrScaleX, adptrScaleX, "t2_08_02");
        adptrScaleY = new ArrayAdapter<>(ctx, R.layout.graph_spinner_layout, ansList3);
        initSpinner(spnrScaleY, adptrScaleY, "t2_08_02");
        adptrKinkX = new ArrayAdapter<>(ctx, R.layout.graph_spinner_layout, ansList2);
        initSpinner(spnrKinkX, adptrKinkX, "t2_08_02");
    }

    /*
     * Creating the touch areas of the bars
     */
    private void initTouchArea() {
        shapeCoords = new Integer[4][2];

        canvasLayout.setOnTouchListener(new CanvasTouchListener());

        initYPos = BLOCK_SIZE * 8;

        int imageBorder = ResourceUtil.getDpAsPixelX(6);

        int[] verticesArr;
        switch (screenNo) {
            case 207:
                verticesArr = new int[]{BLOCK_SIZE, 2 * BLOCK_SIZE, 3 * BLOCK_SIZE, 4 * BLOCK_SIZE, 5 * BLOCK_SIZE};
                break;
            case 210:
                verticesArr = new int[]{0, BLOCK_SIZE, 2 * BLOCK_SIZE, 3 * BLOCK_SIZE, 4 * BLOCK_SIZE};
                break;
            default:
                verticesArr = new int[]{BLOCK_SIZE, 2 * BLOCK_SIZE, 3 * BLOCK_SIZE, 4 * BLOCK_SIZE};
                break;
        }

        barTouchArea = new int[verticesArr.length][2];

        int initXPos =  screenNo == 210 ? ResourceUtil.getDpAsPixelX(6) : 0;
        for (int i = 0; i < verticesArr.length; i++) {
            barTouchArea[i][0] = verticesArr[i] + initXPos;
            barTouchArea[i][1] = initYPos;
        }

        imgVwHint.setImageBitmap(ResourceUtil.getPngBitmap("t2_08_01"));
        imgVwHint.setX(ResourceUtil.getDpAsPixelX(5) + verticesArr[0] + BLOCK_SIZE + BLOCK_SIZE / 2);
        imgVwHint.setY(ViewHelper.divideAddSum(BLOCK_SIZE, 2,
                initYPos - imgVwHint.getHeight(), imageBorder));
    }

    /*
     * Inserting the axis labels: values[0] along the X axis and values[1]
     * along the Y axis in reverse order
     */
    private void insertAxesText(RelativeLayout layoutId, String[][] values) {
        Integer[][] xPosArr = new Integer[9][2];
        Integer[][] xPosArr2 = new Integer[8][2];
        String[] yTxtVal = new String[9];
        String[] xTxtVal = new String[8];
        int lgMargin = ResourceUtil.getDpAsPixelX(42);

        int[] yTxtSize = mathUtilObj.scaleAll(new int[] { 16, 20, 24, 28, 32, 36 });

        int[] minusXOffset = mathUtilObj.scaleAll(new int[] { 24, 18, 12, 6, 0 });

        // Eight labels per axis are filled here; yTxtVal has a ninth slot for the '0' at the
        // origin. Y labels run top-down, so row i takes values[1][7 - i] and the largest value
        // sits at the top.
        for (int i = 0; i < yTxtVal.length - 1; i++) {
            int strLgtMinus = 1;

            yTxtVal[i] = values[1][values[0].length - 1 - i];
            // The offset is chosen by label length, so y labels must be one to five characters and
            // x labels one to six to index these tables.
            strLgtMinus = yTxtVal[i].length() > 0 ? minusXOffset[yTxtVal[i].length() - 1] : minusXOffset[0];
            xPosArr[i][0] = ViewHelper.divideAddInteger(BLOCK_SIZE, 2, strLgtMinus);
            xPosArr[i][1] = ViewHelper.computeLabelY(36, BLOCK_SIZE * i);

            xTxtVal[i] = values[0][i];
            strLgtMinus = xTxtVal[i].length() > 0 ? yTxtSize[xTxtVal[i].length() - 1] : yTxtSize[0];
            // X label i sits at lgMargin plus i + 2 blocks, less an offset that grows with label
            // length.
            xPosArr2[i][0] = lgMargin + BLOCK_SIZE * (i + 2)
                    - strLgtMinus;
            xPosArr2[i][1] = ResourceUtil.getDpAsPixelX(456);
        }
        yTxtVal[yTxtVal.length - 1] = "0";

        xPosArr[yTxtVal.length - 1][0] = ResourceUtil.getDpAsPixelX(64);
        xPosArr[yTxtVal.length - 1][1] = ViewHelper.divideAddInteger(BLOCK_SIZE, 4, xPosArr[yTxtVal.length - 2][1] + BLOCK_SIZE);

        // Ids 101 and 102 mark the two label groups, so a later call replaces the labels instead
        // of adding a second set.
        layoutId.removeView(findViewById(101));
        layoutId.removeView(findViewById(102));

        canvasObj.addTextShapeFont(ctx, layoutId, 101, xPosArr, yTxtVal, txtColor,
                TEXT_SIZE, 255, mathUtilObj.loadFont(ctx, true, 'R'));
        canvasObj.addTextShapeFont(ctx, layoutId, 102, xPosArr2, xTxtVal, txtColor,
                TEXT_SIZE, 255, mathUtilObj.loadFont(ctx, true, 'R'));
    }

    /*
     * This method is to create an textview to be shown on screen.
     */
    private TextView insertTextView(LinearLayout parent, int width, int height,
            int marginLeft, int marginBottom, int bgColor, int txtColor,
            String text, boolean isbold) {
        TextView txtVw = new TextView(ctx);

        LinearLayout.LayoutParams paramVg1 = new LinearLayout.LayoutParams(
                width == ViewGroup.LayoutParams.MATCH_PARENT ? ViewGroup.LayoutParams.MATCH_PARENT
                        : width, height);
        paramVg1.setMargins(marginLeft, 0, 0, marginBottom);
        txtVw.setLayoutParams(paramVg1);
        txtVw.setBackgroundColor(bgColor);
        txtVw.setTextColor(txtColor);
        txtVw.setGravity(Gravity.CENTER);

        mathUtilObj.applyFontToView(ctx, txtVw, text, 16, isbold ? 'B' : 'R', !isbold);
        parent.addView(txtVw);
        return txtVw;
    }

    /*
     * Resetting Screen
     */
    private void resetScreen() {
        switch (curStepNo) {
            case 1:
                initSpinnersValues(spnrOptionsArr);
                break;
            case -1:
                spnrCol101.setSelection(0);
                spnrCol102.setSelection(0);
                break;
            case -2:
                for (Spinner spinner : spinnerArrCol1)
                    spinner.setSelection(0);
                break;
            case 2:
                for (Spinner spinner : spinnerArrCol3)
                    spinner.setSelection(0);
                break;
            case 3:
                spnrNumCol4.setSelection(0);
                spnrDenCol4.setSelection(0);
                break;
            // Rebuilds the canvas and bar state from scratch, which also clears bars confirmed
            // correct earlier.
            case 4:
                canvasLayout.removeAllViews();
                bargraphLayout.removeAllViews();
                graphRespList.clear();
                canvasObj.addSizedCircle(ctx, canvasLayout, 160, BLOCK_SIZE,
                        new int[] { 8, 9 });
                initTouchArea();
                break;
            case 5:
                // only the first spinners are in use in this step
                for (Spinner spinner : spinnerArrCol1)
                    if (spinner != null)
                        spinner.setSelection(0);
                break;
            case 6:
                for (Spinner spinner : spinnerArrCol3)
                    spinner.setSelection(0);
                break;
            case 7:
                vertexPosArr.clear();
                vertexLayout.removeAllViews();
                break;
            case 8:
                // The loop has no body: the removal and the next index both come from
                // ViewHelper.removeViewByKey.
                for (int i = 0; i < linePosArr.size(); i = ViewHelper.removeViewByKey(linePosArr, i, this, vertexLayout, i, 1))
                    ;
                linePosArr.clear();
                break;
            default:
                break;
        }
    }

    /*
     * This method return the correct response according to the spinner position
     */
    private int retSpinnerResp(Spinner spnr, int[] verifyPos) {
        spnr.setEnabled(false);
        // Checking of selected positions
        if (spnr.getCount() > 3) {
            return 0;
        } else if (spnr.getSelectedItemPosition() == 0) {
            return verifyPos[0];
        } else if (spnr.getSelectedItemPosition() == 1) {
            return verifyPos[1];
        } else {
            return verifyPos[2];
        }
    }

    /**
     * Builds LinearLayout params with explicit margins and centred gravity for table cells and the
     * step text.
     */
    private LinearLayout.LayoutParams retViewParams(int width, int height, int left, int top, int right, int bottom) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
        params.setMargins(left, top, right, bottom);
        params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
        return params;
    }

    /**
     * Real axis labels, eight per axis, one per block; on 207 each block is 5 cm along x and 5
     * students along y.
     */
    private String[][] returnGraphAxisTxt() {
        String[] xAxis = null, yAxis = null;

        switch (screenNo) {
            case 207:
                xAxis = new String[] {"130.5", "135.5", "140.5", "145.5", "150.5", "155.5", "160.5", "165.5"};
                yAxis = new String[] { "5", "10", "15", "20", "25", "30", "35", "40" };
                break;
            case 208:
                xAxis = new String[]{"10000", "20000", "30000", "40000", "50000", "60000", "70000", "80000"};
                yAxis = new String[]{"10", "20", "30", "40", "50", "60", "70", "80"};
                break;
            case 209:
                xAxis = new String[]{"10", "20", "30", "40", "50", "60", "70", "80"};
                yAxis = new String[]{"10", "20", "30", "40", "50", "60", "70", "80"};
                break;
            case 210:
                xAxis = new String[]{"20", "40", "60", "80", "100", "120", "140", "160"};
                yAxis = new String[]{"2", "4", "6", "8", "10", "12", "14", "16"};
                break;
        }

        return new String[][]{xAxis, yAxis};
    }

    /*
     * Snaps the touch point to the half-block grid and returns the id of a
     * vertex lying within the given offset, or -1
     */
    private int returnOverlapVertex(int touchX, int touchY, int offset) {
        if(txtVwHint.getVisibility()==View.VISIBLE)
            AppUtils.fadeView(txtVwHint, 1f, 0f, 300, 0);

        int reductionCoeff;
        // If BLOCK_SIZE were 100 px, a half block is 50: touchX 137 leaves 37, above the quarter
        // 25, so endX rounds up to 150; touchX 120 leaves 20 and rounds down to 100.
        reductionCoeff = touchX % (BLOCK_SIZE / 2);
        endX = touchX + (reductionCoeff > (BLOCK_SIZE / 4) ? (BLOCK_SIZE / 2)
                - reductionCoeff : -reductionCoeff);
        reductionCoeff = touchY % (BLOCK_SIZE / 2);

        endY = touchY + (reductionCoeff > (BLOCK_SIZE / 4) ? (BLOCK_SIZE / 2)
                - reductionCoeff : -reductionCoeff);

        for (int i = 0; i < vertexPosArr.size(); i++) {
            int[] curArr = vertexPosArr.get(vertexPosArr.keyAt(i));
            // Returns the first vertex near the snapped point; keys are view ids, so the result
            // can go straight to findViewById.
            if (mathUtilObj.isNear(curArr, endX, endY, offset, offset)) {
                return vertexPosArr.keyAt(i);
            }
        }

        return -1;
    }

    /**
     * Width and height are used as given in pixels, while the four margins are design units scaled
     * by scaleAll.
     */
    private void setRelativeLParams(View view, int[] dimenArr, int[] paramsArr) {
        int[] paramsArr2 = mathUtilObj.scaleAll(paramsArr);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(dimenArr[0], dimenArr[1]);
        params.setMargins(paramsArr2[0], paramsArr2[1], paramsArr2[2], paramsArr2[3]);
        view.setLayoutParams(params);
    }

    /**
     * Answer points for the polygon in canvas pixels: x at each class middle and y at its
     * frequency, with BLOCK_SIZE * 8 meaning zero. On 209 the point {1.5 blocks, 4 blocks} is the
     * 10 - 20 class with 40 students, 4 blocks above the baseline. Other screens get null; only
     * 209 and 210 reach steps 7 and 8.
     */
    private int[][] retAnsVertexPos() {
        if(screenNo == 209) {
            return new int[][] {{BLOCK_SIZE / 2, BLOCK_SIZE * 8}, {BLOCK_SIZE * 3 / 2, BLOCK_SIZE * 4},
                    {BLOCK_SIZE * 5 / 2, BLOCK_SIZE * 3}, {BLOCK_SIZE * 7 / 2, BLOCK_SIZE * 5},
                    {BLOCK_SIZE * 5, BLOCK_SIZE * 7}, {BLOCK_SIZE * 13 / 2, BLOCK_SIZE * 8}};
        } else if(screenNo == 210) {
            return new int[][] {{BLOCK_SIZE / 2, BLOCK_SIZE * 8}, {BLOCK_SIZE * 3 / 2, BLOCK_SIZE * 6},
                    {BLOCK_SIZE * 5 / 2, BLOCK_SIZE * 5}, {BLOCK_SIZE * 7 / 2, BLOCK_SIZE * 3},
                    {BLOCK_SIZE * 9 / 2, BLOCK_SIZE * 2}, {BLOCK_SIZE * 11 / 2, BLOCK_SIZE * 4},
                    {BLOCK_SIZE * 13 / 2, BLOCK_SIZE * 8}};
        }
        return null;
    }

    /**
     * One touch handler for all graph steps, switched on curStepNo: step 4 drags bar heights, step
     * 7 adds or removes points on touch-down only, and step 8 drags a temporary line from a
     * vertex, kept only if released on another vertex.
     */
    class CanvasTouchListener implements View.OnTouchListener {

        public CanvasTouchListener() {}

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (curStepNo == 7)
                    createDeleteVertex((int) event.getX(),
                            (int) event.getY());
                else if (curStepNo == 8)
                    selVwId = returnOverlapVertex((int) event.getX(),
                            (int) event.getY(),
                            BLOCK_SIZE / 2 + 1);
                else
                    findTouchShape((int) event.getX(), (int) event.getY());
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                if (selVwId != -1) {
                    if (curStepNo != 7) {
                        int leftOffset = 0, topOffset = 0;

                        if (curStepNo == 4) {
                            // Bars snap down to whole blocks; line ends in step 8 snap to half
                            // blocks.
                            leftOffset = (int) event.getX() % BLOCK_SIZE;
                            topOffset = (int) event.getY() % BLOCK_SIZE;
                        } else {
                            leftOffset = (int) event.getX() % (BLOCK_SIZE / 2);
                            topOffset = (int) event.getY() % (BLOCK_SIZE / 2);
                        }

                        endX = (int) event.getX() - leftOffset;
                        endY = (int) event.getY() - topOffset;

                        if (curStepNo == 4) {
                            // The bar polygon is removed and drawn again on every move event.
                            bargraphLayout.removeView(findViewById(selVwId));
                            final int initYPos = BLOCK_SIZE * 8;

                            // The top is clamped to the graph's upper edge; dragging to or below
                            // the baseline leaves the bar empty and resets its recorded top.
                            if (endY < 0)
                                endY = 0;
                            if (endY < initYPos) {
                                shapeCoords[2][0] = shapeCoords[1][0];
                                shapeCoords[2][1] = endY;
                                shapeCoords[3][0] = shapeCoords[0][0];
                                shapeCoords[3][1] = endY;
                                // selVwId - 2000 turns the bar id back into its index in
                                // barTouchArea and barColors.
                                barTouchArea[selVwId - 2000][1] = endY;
                                canvasObj.addPolygonStyled(ctx,
                                        bargraphLayout, shapeCoords, barColors[selVwId - 2000], barColors[selVwId - 2000], 255)
                                        .setId(selVwId);
                            } else {
                                barTouchArea[selVwId - 2000][1] = initYPos;
                            }
                        } else if (curStepNo == 8) {
                            // The temporary line uses the next free lineId, so removing that id
                            // clears the previous frame's line.
                            vertexLayout.removeView(findViewById(lineId));
                            int[] curVertex = vertexPosArr.get(selVwId);

                            int vertexOffset = screenNo == 209 ? VERTEX_RADIUS / 2 : VERTEX_RADIUS * 2;
                            int strokeSize = ResourceUtil.getDpAsPixelX(2);
                            canvasObj.addLineWithId(ctx, vertexLayout, lineId, new int[][] { new int[] {
                                    curVertex[0] + vertexOffset,
                                    curVertex[1] - VERTEX_RADIUS / 2 + strokeSize },
                                    new int[] { endX + vertexOffset,
                                            endY - VERTEX_RADIUS / 2 + strokeSize } }, vertexColor, STROKESIZE);
                        }
                    }
                }
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                // The temporary line is removed; a permanent line with the same id is added only
                // when released over a different vertex, then lineId advances.
                if (curStepNo == 8 && selVwId != -1) {
                    vertexLayout.removeView(findViewById(lineId));
                    int offset = BLOCK_SIZE / 2 + 1;
                    int endVertexId = returnOverlapVertex((int) event.getX(), (int) event.getY(), offset);
                    if (endVertexId != -1 && endVertexId != selVwId) {
                        int[] curVertex = vertexPosArr.get(selVwId);
                        int[] endVertex = vertexPosArr.get(endVertexId);

                        int vertexOffset = screenNo == 209 ? VERTEX_RADIUS / 2 : VERTEX_RADIUS * 2;
                        int strokeSize = ResourceUtil.getDpAsPixelX(2);
                        canvasObj.addLineWithId(ctx, vertexLayout, lineId, new int[][] { new int[] {
                                curVertex[0] + vertexOffset,
                                curVertex[1] - VERTEX_RADIUS / 2 + strokeSize },
                                new int[] { endVertex[0] + vertexOffset,
                                        endVertex[1] - VERTEX_RADIUS / 2 + strokeSize } }, vertexColor, STROKESIZE);
                        // The stored ends are the vertices' grid positions, not the shifted drawn
                        // ends, so evaluateStep8 can compare them directly with retAnsVertexPos.
                        linePosArr.put(lineId++,
                                new int[][] { vertexPosArr.get(selVwId),
                                        vertexPosArr.get(endVertexId) });
                    }
                }

            }
            // Returning true consumes the down event, so this listener keeps receiving the move
            // and up events.
            return true;
        }
    }

    /**
     * On the first finger-up over a step-1 spinner, removes the 'Select your answer' placeholder
     * from its adapter and detaches itself, so this happens once per adapter; resetScreen builds
     * new adapters and initSpinner reattaches it. Returning false lets the spinner still open its
     * list.
     */
    class SpinnerTouchListener implements View.OnTouchListener {

        public SpinnerTouchListener() {}

        @Override
        public boolean onTouch(View v, MotionEvent event) {

            Spinner spinner = (Spinner) v;
            ViewHelper.newBuilderWithString("").append(spinner.getSelectedItem()).toString();
            if (event.getAction() == MotionEvent.ACTION_UP) {

                // drop the "Select your answer" placeholder on first touch
                switch (v.getId()) {
                    case R.id.spinnerScaleX:
                        adptrScaleX.remove(adptrScaleX.getItem(0));
                        spnrScaleX.setOnTouchListener(null);
                        break;
                    case R.id.spinnerScaleY:
                        adptrScaleY.remove(adptrScaleY.getItem(0));
                        spnrScaleY.setOnTouchListener(null);
                        break;
                    case R.id.spinnerKinkX:
                        adptrKinkX.remove(adptrKinkX.getItem(0));
                        spnrKinkX.setOnTouchListener(null);
                        break;
                    default:
                        return false;
                }
            }

            return false;
        }
    }

    /**
     * Handles the bottom bar: check disables itself and reset, enables close and runs the
     * evaluator for curStepNo; close reverses that, slides the feedback away and calls
     * closeRespAction. Show-answer and info open the answer panel and swap which of show-answer
     * and close-answer is enabled.
     */
    class ToolsClickListener implements View.OnClickListener {

        public ToolsClickListener() {}

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.textViewReset:
                    resetScreen();
                    break;
                case R.id.textViewShowAns:
                    AppUtils.scaleFadeViewDp(findViewById(R.id.showAnsLayout), 480, 270, 0, 1, 0x01F4);
                    imgVwCloseAns.setEnabled(true);
                    txtVwShowAns.setEnabled(false);

                    // Answer images are indexed by curStepNo - 1, so steps -1 and -2 on screen 210
                    // use their own images instead.
                    if(screenNo == 210 && curStepNo < 0)
                        imgVwShowAns.setImageBitmap(ResourceUtil.getPngBitmap((curStepNo == -1 ? "t2_10_01" : "t2_10_02")));
                    else
                        imgVwShowAns.setImageBitmap(ResourceUtil.getPngBitmap(ansImgArr[curStepNo - 1]));
                    break;
                case R.id.imageViewCheck:
                    imgVwCheck.setEnabled(false);
                    imgVwCloseResp.setEnabled(true);
                    txtVwReset.setEnabled(false);
                    txtVwReset.setAlpha(0.4f);
                    switch (curStepNo) {
                        case -1:
                            evaluateStepSc2101();
                            break;
                        case -2:
                            evaluateStepSc2102();
                            break;
                        case 1:
                            evaluateScaleKink();
                            break;
                        case 2:
                            evaluateStep2();
                            break;
                        case 3:
                            // Only screens 208 and 209 have answers for step 3.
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
                    }
                    break;
                case R.id.imageViewCloseResp:
                    imgVwCheck.setEnabled(true);
                    imgVwCloseResp.setEnabled(false);
                    txtVwReset.setEnabled(true);
                    txtVwReset.setAlpha(1f);
                    AppUtils.slideFadeViewDp(bottomPanel, 1f, 0f, 0, 0, 0, 150, 300, 0, false);
                    closeRespAction();
                    break;
                case R.id.imageViewCloseAns:
                    AppUtils.scaleFadeViewDp(findViewById(R.id.showAnsLayout), 480, 270, 1, 0, 0x01F4);
                    imgVwCloseAns.setEnabled(false);
                    txtVwShowAns.setEnabled(true);
                    break;

                case R.id.imageViewInfoBtn:
                    AppUtils.scaleFadeViewDp(findViewById(R.id.showAnsLayout), 480, 270, 0, 1, 0x01F4);
                    imgVwCloseAns.setEnabled(true);
                    txtVwShowAns.setEnabled(false);
                    imgVwShowAns.setImageBitmap(ResourceUtil.getPngBitmap(screenNo == 209 ? "t2_09_07" : "t2_10_08"));
                    break;
            }
        }
    }
}
