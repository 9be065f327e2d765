/*
 * Builds a four-step graph-reading quiz screen: it inflates one layout, draws a bar graph, a
 * two-series line graph, a pie chart and a stepped line graph into child layouts, then asks
 * multiple-choice questions about whichever graph is selected. Two shared fields steer everything:
 * pagecounter picks the step (0 to 3) and quescount the question inside it, and each navigation
 * path sets them and then calls quesChange_steps to repaint the header, the question text and the
 * four reused option views. A released option goes through touchOptionStoreIntoArray, which
 * remembers the picked view per question and judges it, and previousButtonData and nextButtonData
 * replay those stored picks when the user moves between questions. On a first visit, tabs for the
 * other steps stay disabled and dimmed until the step reaches its last question. Touch listeners
 * are attached only after the intro audio finishes, and the screen opens on step 4.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l13.t03.sc13;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;
import app.ui.draw.DrawUtils;
import app.ui.draw.LayoutViewFactory;

import com.bradenor.dalbetro.cbse.g08.s02.R;

/**
 * Everything visible lives inside rootContainer, which the constructor adds as a child of this
 * layout; the inherited disposeAll is invoked from the screen-destroy listener registered in the
 * constructor.
 */
public class CustomView extends DisposableRelativeLayout {

    /**
     * Context handed to the constructor; it is used to get the layout inflater and is passed to
     * every LayoutViewFactory drawing call.
     */
    public Context ctx = null;
    /**
     * Containers looked up by id in declareParams. The four *RootLayout fields are the graph
     * panels that fourStepsData shows one at a time, tintBgLayout and bottomScreenLayout are
     * toggled there too, and the rest are drawing surfaces that the draw methods add lines, rings
     * and text into.
     */
    public RelativeLayout rootContainer, bargraphLayout, barGrapharrowLineLayout, lineGraphLayout, arrowLineGraphLayout,
            arrowleftLineGraphArrowLayout, arrowrightLineGraphArrowLayout,
            doubleLineGraphLayout, bargraphtextLayout, doubleLineGrapharrowLineLayout, doubleLineGraphTextLayout,
            doubleLineGraphPointLayout, pieChartLayout, lineGraphPointLayout,
            lineGraphTextBelowGraphLayout, lineGraphTextLayout,rohanLineIndicatorLayout, balaLineIndicatorLayout,

    barGraphRootLayout, doubleLineGraphRootLayout, pieChartRootLayout, lineGraphRootLayout, tintBgLayout, bottomScreenLayout;
    /**
     * Five legend layouts in the order busCircle, vanCircle, carCircle, cycleCircle,
     * walkingCircle; drawCircle colours entry i with step3Textcolors[i], and createArc colours its
     * slices with the same indices, so both arrays must keep the same order and length.
     */
    public RelativeLayout[] step3CircleIndicatoridsArr;
    /**
     * headerQuesText carries the intro sentence of the selected step, stepsQuesChange_TV the text
     * of the current question.
     */
    public TextView headerQuesText, stepsQuesChange_TV;
    /**
     * Each of the first three arrays holds four views in id order, and the constructor's listener
     * loop indexes pagination_tvIdsArr and optionsTvIdsArr with initialAllStepsTVidsArr.length, so
     * they must stay equal in length. The storeTouchOption_step* arrays keep the option view
     * picked for each question; because the same four option views serve every question, a stored
     * entry records which slot was picked, and judging it again reads whatever text that slot
     * shows at that moment.
     */
    public TextView[] initialAllStepsTVidsArr, pagination_tvIdsArr, optionsTvIdsArr, storeTouchOption_step1, storeTouchOption_step2, storeTouchOption_step3, storeTouchOption_step4;
    /**
     * Index 0 is the previous button and index 1 the next button, matching the id order set up in
     * declareParams.
     */
    public Button[] prevAndNextBtnIdsArr;
    public LinearLayout optionRootLyout;
    /**
     * Both helpers are obtained through getInstance in declareParams; mathUtilObj is used here
     * only to scale the axis label positions.
     */
    public LayoutViewFactory canvasObj;
    public DrawUtils mathUtilObj;

    /**
     * One visited flag per step, set on touch and never cleared; setIsvisitedStep repaints every
     * flagged tab.
     */
    public boolean[] isvisitedStepArr;
    /**
     * pagecounter is the selected step (0 to 3) and quescount the 0-based question inside it;
     * quesChange_steps, touchOptionStoreIntoArray and both button data methods switch on this
     * pair. step4ques1touchcount counts picks on step 4's first question and is only ever
     * incremented from its default 0. Each pagination*Visit counter grows on every release of its
     * tile or tab, and a tab release treats a count above 1 as a revisit. touchOptionValue starts
     * at -1 and moves with the navigation buttons. The remaining ints are colours assigned once in
     * declareParams.
     */
    public int pagecounter,quescount,step4ques1touchcount,pagination1Visit,pagination2Visit,pagination3Visit,pagination4Visit,
            touchOptionValue,rabbitTextColor,parrotTextColor,catTextColor,dogTextColor,fishTextColor,pieChartColor,headerTextColor,cordinateLineColor,line1GraphColor,line2GraphColor,
            yellowHeaderBgColor,purpleHeaderBgColor,pinkHeaderBgColor,blueHeaderBgColor, headerstep1TextColor,defaultoptionBgColor,defaultoptionTextColor,selectOptionBgColor,
            step4Ques1firstTouchEventColor,gridLineColor,barGraphSideTextColor,arrowLineColor,validOptionBgColor,invalidOptionBgColor,enableBottomButtonBgColor,disableBottomButtonBgColor;
    /**
     * Pixel coordinates filled by the draw methods, with arcPoints set in declareParams; every y
     * value is measured downward from the top of its container.
     */
    public int[] xInitialValuesstep1,step3Textcolors,arcPoints,xinitvaluestep2line1,yinitvaluestep2line1,yinitvaluestep2line2,
            xinitvaluestep4point,yinitvaluestep4point,yinitvaluestep2point1,yinitvaluestep2point2;
    /**
     * Option lists of four entries each (stepQuestions reads indices 0 to 3), axis label lists and
     * answer keys. Answers are matched by exact text against the option views, so a key must equal
     * one option string character for character to be found.
     */
    public String[] step1_q2optionArr,step2_q1Arr,step2_q2Arr,step2_q3Arr,step2_q4Arr,step3_q1Arr,step3_q2Arr,step4_q1Toq5Arr,step4_q6Arr,step4_q7Arr,
            graphStepText2step4,step1_q1And3optionArr,graphTextstep1,graphTextstep2,graphText2step4,graphTextstep4, ansStep1, ansStep2,ansStep3, ansStep4;




    /**
     * Bar graph geometry: 11 columns of 40dp give the 440dp width and 4 rows give the 160dp
     * height, so the grid exactly fills the two axes drawn in cordinateLinesStep1.
     */
    public final int BARGRAPH_WIDTH = ResourceUtil.getDpAsPixelX(440);
    public final int BARGRAPH_HEIGHT = ResourceUtil.getDpAsPixelX(160);
    public final int BARGRAPH_ROWS = 4;
    public final int BARGRAPH_COLOMN = 11;
    public final int BARGRAPH_BLOCK_SIZE = ResourceUtil.getDpAsPixelX(40);

    /**
     * Two-series graph geometry: 14 columns × 30dp = 420dp wide and 5 rows × 30dp = 150dp tall;
     * DOUBLELINEGRAPH_RADIUS is the size of each data-point ring.
     */
    public final int DOUBLELINEGRAPH_WIDTH = ResourceUtil.getDpAsPixelX(420);
    public final int DOUBLELINEGRAPH_HEIGHT = ResourceUtil.getDpAsPixelX(150);
    public final int DOUBLELINEGRAPH_ROWS = 5;
    public final int DOUBLELINEGRAPH_COLOWN = 14;
    public final int DOUBLELINEGRAPH_BLOCK_SIZE = ResourceUtil.getDpAsPixelX(30);
    public final int DOUBLELINEGRAPH_RADIUS = ResourceUtil.getDpAsPixelX(4);

    /**
     * Pie geometry: radius 130dp around a 131dp centre, from which declareParams derives the slice
     * origin as 131dp − 130dp − 1px per axis. CENTER_Y is converted with getDpAsPixelX like every
     * other constant here.
     */
    public final int RADIUS = ResourceUtil.getDpAsPixelX(130);
    public final int CENTER_X = ResourceUtil.getDpAsPixelX(131);
    public final int CENTER_Y = ResourceUtil.getDpAsPixelX(131);

    /**
     * Line graph geometry: 31 columns × 16dp = 496dp wide and 10 rows × 16dp = 160dp tall; the
     * staircase segments, the A to D labels and all data points are placed in multiples of
     * LINEGRAPH_BLOCK_SIZE.
     */
    public final int LINEGRAPH_WIDTH = ResourceUtil.getDpAsPixelX(496);
    public final int LINEGRAPH_HEIGTH = ResourceUtil.getDpAsPixelX(160);
    public final int LINEGRAPH_ROWS= 10;
    public final int LINEGRAPH_COLOWN = 31;
    public final int LINEGRAPH_BLOCK_SIZE = ResourceUtil.getDpAsPixelX(16);

    /**
     * Call order matters in this constructor: the inflated tree must be attached before
     * declareParams, and declareParams must run before any draw call or question method.
     */
    public CustomView(Context context) {
        super(context);
        ctx = context;
        LayoutInflater layoutInflater_obj = (LayoutInflater) ctx
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootContainer = (RelativeLayout) layoutInflater_obj.inflate(
                R.layout.cbse_g07_s02_l13_t03_sc10, null);

        // declareParams finds every child with findViewById on this layout, which can only see
        // rootContainer's views once it has been added here.
        this.addView(rootContainer);
        // Sets the label arrays, colours, answer keys and container references that every draw and
        // question method below reads.
        declareParams();

        /*......................................................Bar Graph.................................................... */
        drawGridLinesStep1();
        // Each graph is drawn once, here, into its own container; later step changes only switch
        // which root panel is visible and never redraw.
        cordinateLinesStep1();
        setGraphSideTextStep1();
        drawBarsStep1();


        /*......................................................Double Line Graph.................................................... */
        drawGridstep2();
        cordinateLinesStep2();
        setGraphSideTextStep2();
        drawDoubleLine();


         /*......................................................Pie chart.................................................... */
        drawCircle();
        createArc();



         /*......................................................Line Graph.................................................... */
        drawGridstep4();
        cordinateLinesStep4();
        setGraphSideTextStep4();
        setGraphBelowTextStep4();
        drawLineGraph();


        // Step tiles, tabs and options get their touch listeners only when this audio completes,
        // so none of them react while it plays; the previous and next buttons get their click
        // listener at the end of the constructor instead. The loop indexes all three arrays with
        // the tile count, which is 4 for each.
        ResourceUtil.playAudio("cbse_g07_s02_l13_sc_t3_04_a", new MediaPlayer.OnCompletionListener(){

            @Override
            public void onCompletion(MediaPlayer mp){
                /****init the part set listener*****/
                for(int i=0;i<initialAllStepsTVidsArr.length;i++){
                    initialAllStepsTVidsArr[i].setOnTouchListener(new SelectOneStepFromFourClass());
                    pagination_tvIdsArr[i].setOnTouchListener(new SelectOneStepFromFourClass());
                    optionsTvIdsArr[i].setOnTouchListener(new McqOptionSelectClass());
                }

            }
        });

        // On screen teardown the views are disposed through the inherited disposeAll before the
        // shared media player is released.
        ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
            @Override
            public void onScreenDestroy(){
                disposeAll();
                ResourceUtil.releaseMediaPlayer();
            }
        });

        ResourceUtil.forceGcAndNotify();

        /*..............................By Default step :- 4..............................*/
        ResourceUtil.setBackgroundCompat(pagination_tvIdsArr[3],new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_01_b_02")));
        // Opens on step 4 with the same steps a tab tap runs: select step 4 at question 1, mark it
        // visited, lock and dim tabs 1 to 3, count the visit, then show the header, the question
        // and any stored pick.
        pagecounter = 3;
        quescount = 0;
        isvisitedStepArr[3] = true;
        // Runs after the flag is set, so tab 4 is repainted with the visited bitmap and dark text,
        // replacing the bitmap set above; its step bitmap and white text are applied again a few
        // lines below.
        setIsvisitedStep();

        // A disabled tab no longer reaches its OnTouchListener, since an Android View only calls
        // that listener while it is enabled.
        pagination_tvIdsArr[0].setEnabled(false);
        pagination_tvIdsArr[1].setEnabled(false);
        pagination_tvIdsArr[2].setEnabled(false);
        pagination_tvIdsArr[0].setAlpha(0.3f);
        pagination_tvIdsArr[1].setAlpha(0.3f);
        pagination_tvIdsArr[2].setAlpha(0.3f);

        // pagination4Visit becomes 1 here, so the first user tap on tab 4 already counts as 2 and
        // takes the revisit branch that unlocks the other tabs.
        pagination4Visit++;
        ResourceUtil.setBackgroundCompat(pagination_tvIdsArr[3], new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("l13_t3_04_4")));
        pagination_tvIdsArr[3].setTextColor(Color.WHITE);

        fourStepsData("Given here is a graph of Mohan's journey from his house to the school.",blueHeaderBgColor, Color.WHITE, 4);

        quesChange_steps();
        // With quescount 0 and nothing stored yet, this reaches step4Ques1OptionTab1 with a null
        // view; step4ques1touchcount is still 0, so that method reads nothing, and the next button
        // ends disabled.
        previousButtonData();

        // Tabs 1 to 3 become enabled again but keep their 0.3 alpha; full opacity returns only
        // when quesChange_steps shows a step's last question.
        pagination_tvIdsArr[0].setEnabled(true);
        pagination_tvIdsArr[1].setEnabled(true);
        pagination_tvIdsArr[2].setEnabled(true);
        /*..............................End By Default step :- 4..............................*/


        //................Next and previous button on the click..........................
        for(Button nextAndPreviousBtnTvids : prevAndNextBtnIdsArr){
            nextAndPreviousBtnTvids.setOnClickListener(new NextAndPreviousActionClickClass());
            prevAndNextBtnState(nextAndPreviousBtnTvids, 1);
        }
    }

    /**
     * Passes the 40dp block size, the 4 × 11 rows-and-columns pair and the grid colour to
     * addColoredCircle, covering the same 160 × 440dp area as the axes.
     */
    private void drawGridLinesStep1(){
        canvasObj.addColoredCircle(ctx, bargraphLayout, -1, 255, BARGRAPH_BLOCK_SIZE, new int[]{BARGRAPH_ROWS, BARGRAPH_COLOMN},gridLineColor);
    }

    /**
     * Vertical axis at x = 1dp and horizontal axis along the bottom edge (y = BARGRAPH_HEIGHT),
     * both 2dp wide; the third stroke, 170dp long and 3dp wide, goes into the separate arrow
     * layout rather than the graph.
     */
    private void cordinateLinesStep1(){
        canvasObj.addLine(ctx, bargraphLayout, new int[][]{{ResourceUtil.getDpAsPixelX(1), 0}, {ResourceUtil.getDpAsPixelX(1), BARGRAPH_HEIGHT}}, cordinateLineColor, ResourceUtil.getDpAsPixelX(2));
        canvasObj.addLine(ctx, bargraphLayout, new int[][]{{0, BARGRAPH_HEIGHT}, {BARGRAPH_WIDTH, BARGRAPH_HEIGHT}}, cordinateLineColor, ResourceUtil.getDpAsPixelX(2));
        canvasObj.addLine(ctx, barGrapharrowLineLayout, new int[][]{{ResourceUtil.getDpAsPixelX(3), 0}, {ResourceUtil.getDpAsPixelX(3), ResourceUtil.getDpAsPixelX(170)}}, arrowLineColor, ResourceUtil.getDpAsPixelX(3));
    }

    /**
     * Labels "20", "15", "10", "5" get x = 5 except index 3, the only one-digit label, which
     * starts 8 units further right at 13. The y value is built by ViewHelper.multiplyAddInteger
     * from the index with 40 and 12, 40 being the same dp step as one grid row. The pairs are in
     * unscaled units and pass through scalePointsBoxed before drawing.
     */
    private void setGraphSideTextStep1(){
        Integer[][] pointsBeforeScale = new Integer[graphTextstep1.length][2];
        for (int i = 0; i < graphTextstep1.length; i++) {
            if(i==3) {
                pointsBeforeScale[i][0] = 13;
            }else{
                pointsBeforeScale[i][0] = 5;
            }
            pointsBeforeScale[i][1] = ViewHelper.multiplyAddInteger(i, 40, 12);
        }
        canvasObj.addTextShape(ctx, bargraphtextLayout, -1, mathUtilObj.scalePointsBoxed(pointsBeforeScale), graphTextstep1, barGraphSideTextColor, (int) ResourceUtil.getScaledTextSize(16), 255);
    }

    /**
     * Each bar is a single stroke BARGRAPH_BLOCK_SIZE wide, centred half a block right of its
     * start column and rising from the bottom edge. Heights in dp are 80, 72, 104, 144 and 80;
     * with "20" at the top of a 160dp axis one unit is 8dp, so the bars read 10, 9, 13, 18 and 10.
     * That matches ansStep1: the tallest bar uses dogTextColor, the two 80dp bars rabbitTextColor
     * and fishTextColor, and the shortest parrotTextColor.
     */
    private void drawBarsStep1(){
        // Left edges of the five bars with one empty column between them: 40, 120, 200, 280 and
        // 360dp.
        xInitialValuesstep1 = new int[]{BARGRAPH_BLOCK_SIZE, BARGRAPH_BLOCK_SIZE*3, BARGRAPH_BLOCK_SIZE*5, BARGRAPH_BLOCK_SIZE*7 , BARGRAPH_BLOCK_SIZE*9};
        //add bar
        canvasObj.addLine(ctx, bargraphLayout, new int[][]{{xInitialValuesstep1[0]+(BARGRAPH_BLOCK_SIZE/2), BARGRAPH_HEIGHT}, {xInitialValuesstep1[0]+(BARGRAPH_BLOCK_SIZE/2), BARGRAPH_HEIGHT - (BARGRAPH_BLOCK_SIZE*2)}}, rabbitTextColor, BARGRAPH_BLOCK_SIZE);

        //add bar
        canvasObj.addLine(ctx, bargraphLayout, new int[][]{{xInitialValuesstep1[1]+(BARGRAPH_BLOCK_SIZE/2), BARGRAPH_HEIGHT}, {xInitialValuesstep1[1]+(BARGRAPH_BLOCK_SIZE/2), BARGRAPH_HEIGHT - (BARGRAPH_BLOCK_SIZE+ResourceUtil.getDpAsPixelX(32))}}, parrotTextColor, BARGRAPH_BLOCK_SIZE);

        //add bar
        canvasObj.addLine(ctx, bargraphLayout, new int[][]{{xInitialValuesstep1[2]+(BARGRAPH_BLOCK_SIZE/2), BARGRAPH_HEIGHT}, {xInitialValuesstep1[2]+(BARGRAPH_BLOCK_SIZE/2), BARGRAPH_HEIGHT - ((BARGRAPH_BLOCK_SIZE*2)+ResourceUtil.getDpAsPixelX(24))}}, catTextColor, BARGRAPH_BLOCK_SIZE);


        //add bar
        canvasObj.addLine(ctx, bargraphLayout, new int[][]{{xInitialValuesstep1[3]+(BARGRAPH_BLOCK_SIZE/2), BARGRAPH_HEIGHT}, {xInitialValuesstep1[3]+(BARGRAPH_BLOCK_SIZE/2), BARGRAPH_HEIGHT - ((BARGRAPH_BLOCK_SIZE*3)+ResourceUtil.getDpAsPixelX(24))}}, dogTextColor, BARGRAPH_BLOCK_SIZE);

        //add bar
        canvasObj.addLine(ctx, bargraphLayout, new int[][]{{xInitialValuesstep1[4]+(BARGRAPH_BLOCK_SIZE/2), BARGRAPH_HEIGHT}, {xInitialValuesstep1[4]+(BARGRAPH_BLOCK_SIZE/2), BARGRAPH_HEIGHT - (BARGRAPH_BLOCK_SIZE*2)}}, fishTextColor, BARGRAPH_BLOCK_SIZE);
    }




    /**
     * Same grid call as the bar graph, with 30dp blocks in 5 rows and 14 columns to fill the 150 ×
     * 420dp panel.
     */
    private void drawGridstep2(){
        canvasObj.addColoredCircle(ctx, doubleLineGraphLayout, -1, 255, DOUBLELINEGRAPH_BLOCK_SIZE, new int[]{DOUBLELINEGRAPH_ROWS, DOUBLELINEGRAPH_COLOWN},gridLineColor);
    }

    /**
     * Besides the 2dp axes and the arrow stroke from 2dp to 165dp, the last two calls draw a short
     * legend stroke (4dp to 30dp at y = 10dp) in line1GraphColor and line2GraphColor, tying each
     * legend layout to the series colour used by drawDoubleLine.
     */
    private void cordinateLinesStep2(){
        canvasObj.addLine(ctx, doubleLineGraphLayout, new int[][]{{ResourceUtil.getDpAsPixelX(1), 0}, {ResourceUtil.getDpAsPixelX(1), DOUBLELINEGRAPH_HEIGHT}}, cordinateLineColor, ResourceUtil.getDpAsPixelX(2));
        canvasObj.addLine(ctx, doubleLineGraphLayout, new int[][]{{0, DOUBLELINEGRAPH_HEIGHT}, {DOUBLELINEGRAPH_WIDTH, DOUBLELINEGRAPH_HEIGHT}}, cordinateLineColor, ResourceUtil.getDpAsPixelX(2));
        canvasObj.addLine(ctx, doubleLineGrapharrowLineLayout, new int[][]{{ResourceUtil.getDpAsPixelX(3), ResourceUtil.getDpAsPixelX(2)}, {ResourceUtil.getDpAsPixelX(3), ResourceUtil.getDpAsPixelX(165)}}, arrowLineColor, ResourceUtil.getDpAsPixelX(3));
        canvasObj.addLine(ctx, rohanLineIndicatorLayout, new int[][]{{ ResourceUtil.getDpAsPixelX(4), ResourceUtil.getDpAsPixelX(10) }, { DOUBLELINEGRAPH_BLOCK_SIZE, ResourceUtil.getDpAsPixelX(10) }}, line1GraphColor, ResourceUtil.getDpAsPixelX(4));
        canvasObj.addLine(ctx, balaLineIndicatorLayout, new int[][]{{ ResourceUtil.getDpAsPixelX(4), ResourceUtil.getDpAsPixelX(10) }, { DOUBLELINEGRAPH_BLOCK_SIZE, ResourceUtil.getDpAsPixelX(10) }}, line2GraphColor, ResourceUtil.getDpAsPixelX(4));
    }

    /**
     * Labels "10", "8", "6", "4", "2": only index 0 has two digits, so it alone starts at x = 5
     * and the others at 13; rows step by 30, the grid row height in dp.
     */
    private void setGraphSideTextStep2(){
        Integer[][] pointsBeforeScale = new Integer[graphTextstep2.length][2];
        for (int i = 0; i < graphTextstep2.length; i++) {
            if(i==0) {
                pointsBeforeScale[i][0] = 5;
            }else{
                pointsBeforeScale[i][0] = 13;
            }
            pointsBeforeScale[i][1] = ViewHelper.multiplyAddInteger(i, 30, 15);
        }
        canvasObj.addTextShape(ctx, doubleLineGraphTextLayout, -1, mathUtilObj.scalePointsBoxed(pointsBeforeScale), graphTextstep2, barGraphSideTextColor, (int) ResourceUtil.getScaledTextSize(16), 255);
    }

    /**
     * The seven tests sit at odd columns, 1 to 13 blocks. A y value counts down from the top of a
     * 150dp panel labelled 10 to 2 in 30dp rows, so 15dp is one mark. Series 1 y in dp: 60, 30,
     * 105, 15, 0, 45, 45, giving 6, 8, 3, 9, 10, 7, 7 (sum 50); series 2: 75, 60, 45, 0, 30, 0,
     * 15, giving 5, 6, 7, 10, 8, 10, 9 (sum 55). These agree with ansStep2: the series 2 legend
     * name wins overall, series 2 rises steadily over tests 1 to 3, and series 1 jumps from 3 to 9
     * and falls from 8 to 3.
     */
    private void drawDoubleLine(){
        xinitvaluestep2line1 = new int[]{DOUBLELINEGRAPH_BLOCK_SIZE, DOUBLELINEGRAPH_BLOCK_SIZE*3, DOUBLELINEGRAPH_BLOCK_SIZE*5, DOUBLELINEGRAPH_BLOCK_SIZE*7, DOUBLELINEGRAPH_BLOCK_SIZE*9, DOUBLELINEGRAPH_BLOCK_SIZE*11, DOUBLELINEGRAPH_BLOCK_SIZE*13};

        yinitvaluestep2line1 = new int[]{DOUBLELINEGRAPH_BLOCK_SIZE*2, DOUBLELINEGRAPH_BLOCK_SIZE, DOUBLELINEGRAPH_BLOCK_SIZE*3 + DOUBLELINEGRAPH_BLOCK_SIZE/2,
                DOUBLELINEGRAPH_BLOCK_SIZE/2, 0, DOUBLELINEGRAPH_BLOCK_SIZE + DOUBLELINEGRAPH_BLOCK_SIZE/2, DOUBLELINEGRAPH_BLOCK_SIZE + DOUBLELINEGRAPH_BLOCK_SIZE/2};

        yinitvaluestep2line2 = new int[]{DOUBLELINEGRAPH_BLOCK_SIZE*2 + DOUBLELINEGRAPH_BLOCK_SIZE/2, DOUBLELINEGRAPH_BLOCK_SIZE*2, DOUBLELINEGRAPH_BLOCK_SIZE + DOUBLELINEGRAPH_BLOCK_SIZE/2,
                0, DOUBLELINEGRAPH_BLOCK_SIZE, 0, DOUBLELINEGRAPH_BLOCK_SIZE/2};

        // Every coordinate array here has seven entries; the catch only logs if their lengths are
        // edited apart, and whatever was drawn before the bad index stays on screen.
        try {
            // Six segments per series, each joining point i to point i+1; both series share the
            // same x array.
            for(int i=0;i<(xinitvaluestep2line1.length)-1;i++){
                canvasObj.addLine(ctx, doubleLineGraphPointLayout, new int[][]{{xinitvaluestep2line1[i], yinitvaluestep2line1[i]}, {xinitvaluestep2line1[i+1], yinitvaluestep2line1[i+1]}}, line1GraphColor, ResourceUtil.getDpAsPixelX(2));
                canvasObj.addLine(ctx, doubleLineGraphPointLayout, new int[][]{{xinitvaluestep2line1[i], yinitvaluestep2line2[i]}, {xinitvaluestep2line1[i+1], yinitvaluestep2line2[i+1]}}, line2GraphColor, ResourceUtil.getDpAsPixelX(2));
            }

            //----------------------------------------------------position for point1-------------------------------------------------------------------------//

            yinitvaluestep2point1 = new int[]{DOUBLELINEGRAPH_BLOCK_SIZE*2, DOUBLELINEGRAPH_BLOCK_SIZE, DOUBLELINEGRAPH_BLOCK_SIZE*3 + DOUBLELINEGRAPH_BLOCK_SIZE/2,
                    DOUBLELINEGRAPH_BLOCK_SIZE/2, 3, DOUBLELINEGRAPH_BLOCK_SIZE + DOUBLELINEGRAPH_BLOCK_SIZE/2, DOUBLELINEGRAPH_BLOCK_SIZE + DOUBLELINEGRAPH_BLOCK_SIZE/2};

            // The ring arrays copy the line y values except that each 0 becomes 3px, so a ring on
            // the top edge is centred 3px down instead of extending above the container's top.
            yinitvaluestep2point2 = new int[]{DOUBLELINEGRAPH_BLOCK_SIZE*2 + DOUBLELINEGRAPH_BLOCK_SIZE/2, DOUBLELINEGRAPH_BLOCK_SIZE*2, DOUBLELINEGRAPH_BLOCK_SIZE + DOUBLELINEGRAPH_BLOCK_SIZE/2,
                    3, DOUBLELINEGRAPH_BLOCK_SIZE, 3, DOUBLELINEGRAPH_BLOCK_SIZE/2};

            // One ring per test for each series, fourteen in all, drawn after the segments.
            for(int i=0;i<xinitvaluestep2line1.length;i++){
                canvasObj.addRingView(ctx, doubleLineGraphPointLayout, -1, -1, new int[]{xinitvaluestep2line1[i], yinitvaluestep2point1[i]}, DOUBLELINEGRAPH_RADIUS);
                canvasObj.addRingView(ctx, doubleLineGraphPointLayout, -1, -1, new int[]{xinitvaluestep2line1[i], yinitvaluestep2point2[i]}, DOUBLELINEGRAPH_RADIUS);

            }
        }catch(IndexOutOfBoundsException e){
            ViewHelper.logError("IndexOutOfBoundsException ",e);
        }

    }


    /**
     * Each legend dot is a ring of radius 10dp centred at (10dp, 10dp), filling a 20dp box; the
     * base disc uses RADIUS for both centre coordinates and radius, so it touches the top and left
     * of pieChartLayout.
     */
    private void drawCircle(){
        for(int i=0;i<step3CircleIndicatoridsArr.length;i++){
            canvasObj.addRing(ctx, step3CircleIndicatoridsArr[i], step3Textcolors[i], new int[]{ResourceUtil.getDpAsPixelX(10), ResourceUtil.getDpAsPixelX(10)}, ResourceUtil.getDpAsPixelX(10), 255, ResourceUtil.getDpAsPixelX(2), true);
        }
        canvasObj.addRing(ctx, pieChartLayout, pieChartColor, new int[]{RADIUS, RADIUS}, RADIUS, 255, ResourceUtil.getDpAsPixelX(2), true);
    }

    /**
     * Five slices share the origin arcPoints and the radius RADIUS + 1dp. Their numeric pairs
     * chain: each first value equals the previous pair's sum modulo 360 (270+180 = 450, i.e. 90;
     * 90+116 = 206; 206+32 = 238; 238+25 = 263; 263+7 = 270) and the second values total 360. The
     * 180 slice, half of 360, uses colour 0 (bus legend) and the 7 slice, the smallest, colour 4
     * (walking legend), which are the two entries of ansStep3.
     */
    private void createArc(){
        //------------------1-----------------------//
        canvasObj.addPathWidth(ctx, pieChartLayout, arcPoints, step3Textcolors[0], RADIUS+ResourceUtil.getDpAsPixelX(1), 270, 180, 255);


        //------------------2-----------------------//
        canvasObj.addPathWidth(ctx, pieChartLayout, arcPoints, step3Textcolors[1], RADIUS+ResourceUtil.getDpAsPixelX(1), 90, 116, 255);


        //------------------3-----------------------//
        canvasObj.addPathWidth(ctx, pieChartLayout, arcPoints, step3Textcolors[2], RADIUS+ResourceUtil.getDpAsPixelX(1), 206, 32, 255);

        //------------------4-----------------------//
        canvasObj.addPathWidth(ctx, pieChartLayout, arcPoints, step3Textcolors[3], RADIUS+ResourceUtil.getDpAsPixelX(1), 238, 25, 255);

        //-----------------5------------------------//
        canvasObj.addPathWidth(ctx, pieChartLayout, arcPoints, step3Textcolors[4], RADIUS+ResourceUtil.getDpAsPixelX(1), 263, 7, 255);
    }


    /**
     * Same grid call with 16dp blocks in 10 rows and 31 columns, filling 160 × 496dp.
     */
    private void drawGridstep4(){
        canvasObj.addColoredCircle(ctx, lineGraphLayout, -1, 255, LINEGRAPH_BLOCK_SIZE, new int[]{LINEGRAPH_ROWS, LINEGRAPH_COLOWN},gridLineColor);
    }

    private void cordinateLinesStep4(){
        canvasObj.addLine(ctx, lineGraphLayout, new int[][]{{ResourceUtil.getDpAsPixelX(1), 0}, {ResourceUtil.getDpAsPixelX(1), LINEGRAPH_HEIGTH}}, cordinateLineColor, ResourceUtil.getDpAsPixelX(2));
        canvasObj.addLine(ctx, lineGraphLayout, new int[][]{{0, LINEGRAPH_HEIGTH}, {LINEGRAPH_WIDTH, LINEGRAPH_HEIGTH}}, cordinateLineColor, ResourceUtil.getDpAsPixelX(2));
        // A line2GraphColor drop from (6, 7) blocks straight down to the bottom axis, i.e. at 96dp
        // across, from 112dp to 160dp.
        canvasObj.addLine(ctx, lineGraphLayout, new int[][]{{LINEGRAPH_BLOCK_SIZE*6, LINEGRAPH_BLOCK_SIZE*7}, {LINEGRAPH_BLOCK_SIZE*6, LINEGRAPH_HEIGTH}}, line2GraphColor, ResourceUtil.getDpAsPixelX(2));
        // Vertical arrow stroke in its own layout, followed by the two horizontal time-arrow
        // strokes of 165dp and 195dp in their left and right layouts.
        canvasObj.addLine(ctx, arrowLineGraphLayout, new int[][]{{ResourceUtil.getDpAsPixelX(3), ResourceUtil.getDpAsPixelX(2)}, {ResourceUtil.getDpAsPixelX(3), ResourceUtil.getDpAsPixelX(165)}}, arrowLineColor, ResourceUtil.getDpAsPixelX(3));

        /*.................................Left side time arrow line...................................................*/
        canvasObj.addLine(ctx, arrowleftLineGraphArrowLayout, new int[][]{{ResourceUtil.getDpAsPixelX(5), ResourceUtil.getDpAsPixelX(9)}, {ResourceUtil.getDpAsPixelX(170), ResourceUtil.getDpAsPixelX(9)}}, arrowLineColor, ResourceUtil.getDpAsPixelX(3));


        /*.................................Right side time arrow line...................................................*/
        canvasObj.addLine(ctx, arrowrightLineGraphArrowLayout, new int[][]{{ResourceUtil.getDpAsPixelX(5), ResourceUtil.getDpAsPixelX(5)}, {ResourceUtil.getDpAsPixelX(200), ResourceUtil.getDpAsPixelX(5)}}, arrowLineColor, ResourceUtil.getDpAsPixelX(3));



        // Four horizontal line2GraphColor steps, each one block higher than the one before: y = 5
        // blocks over x 0 to 6, 4 over 6 to 10, 3 over 10 to 18, and 2 over 18 to 31, the full
        // width.
        canvasObj.addLine(ctx, lineGraphLayout, new int[][]{{0, LINEGRAPH_BLOCK_SIZE*5}, {LINEGRAPH_BLOCK_SIZE*6, LINEGRAPH_BLOCK_SIZE*5}}, line2GraphColor, ResourceUtil.getDpAsPixelX(2));
        canvasObj.addLine(ctx, lineGraphLayout, new int[][]{{LINEGRAPH_BLOCK_SIZE*6, LINEGRAPH_BLOCK_SIZE*4}, {LINEGRAPH_BLOCK_SIZE*10, LINEGRAPH_BLOCK_SIZE*4}}, line2GraphColor, ResourceUtil.getDpAsPixelX(2));
        canvasObj.addLine(ctx, lineGraphLayout, new int[][]{{LINEGRAPH_BLOCK_SIZE*10, LINEGRAPH_BLOCK_SIZE*3}, {LINEGRAPH_BLOCK_SIZE*18, LINEGRAPH_BLOCK_SIZE*3}}, line2GraphColor, ResourceUtil.getDpAsPixelX(2));
        canvasObj.addLine(ctx, lineGraphLayout, new int[][]{{LINEGRAPH_BLOCK_SIZE*18, LINEGRAPH_BLOCK_SIZE*2}, {LINEGRAPH_BLOCK_SIZE*31, LINEGRAPH_BLOCK_SIZE*2}}, line2GraphColor, ResourceUtil.getDpAsPixelX(2));

        // Label anchors in block units (x, y) are (3, 5), (8, 4), (14, 3) and (25, 2); each x
        // falls inside one of the steps above and each y equals that step's height, and
        // multiplyAddInteger combines them with the block size and a small pixel offset. Unlike
        // the side text, these go to addTextLabel without scalePointsBoxed.
        int offsetY = ResourceUtil.getDpAsPixelY(5);
        int offsetX = ResourceUtil.getDpAsPixelX(4);
        Integer[][] pointsBeforeScale = new Integer[4][2];
        int[] points = new int[]{3, 5, 8, 4, 14, 3, 25,2};
        // c walks the four rows of pointsBeforeScale while i steps two entries at a time, so eight
        // numbers yield four points; points must stay even in length and no longer than 8.
        int c =1;
        for (int i = 0; i < points.length ; i=i+2) {
            pointsBeforeScale[c-1][0] = ViewHelper.multiplyAddInteger(LINEGRAPH_BLOCK_SIZE, points[i], offsetX);
            pointsBeforeScale[c-1][1] = ViewHelper.multiplyAddInteger(LINEGRAPH_BLOCK_SIZE, points[i+1], offsetY);
            c++;
        }
        // One bold default typeface shared by the four labels.
        Typeface fontType = Typeface.defaultFromStyle( Typeface.BOLD );
        canvasObj.addTextLabel(ctx, lineGraphLayout, -1, pointsBeforeScale[0], "A", headerTextColor, (int) ResourceUtil.getScaledTextSize(16), 255,fontType);
        canvasObj.addTextLabel(ctx, lineGraphLayout, -1, pointsBeforeScale[1], "B", headerTextColor, (int) ResourceUtil.getScaledTextSize(16), 255,fontType);
        canvasObj.addTextLabel(ctx, lineGraphLayout, -1, pointsBeforeScale[2], "C", headerTextColor, (int) ResourceUtil.getScaledTextSize(16), 255,fontType);
        canvasObj.addTextLabel(ctx, lineGraphLayout, -1, pointsBeforeScale[3], "D", headerTextColor, (int) ResourceUtil.getScaledTextSize(16), 255,fontType);


    }

    /**
     * Ten labels "20" to "2": indices 0 to 5 ("20" to "10") have two digits and start at x = 1,
     * indices 6 to 9 have one and start at x = 7. The i >= 0 test always holds, so only i <= 5
     * decides. Rows step by 16, one block, and the text is drawn at a 12sp-scaled size.
     */
    private void setGraphSideTextStep4(){
        Integer[][] pointsBeforeScale = new Integer[graphTextstep4.length][2];
        for (int i = 0; i < graphTextstep4.length; i++) {
            if(i>=0 && i<=5) {
                pointsBeforeScale[i][0] = 1;
            }else{
                pointsBeforeScale[i][0] = 7;
            }
            pointsBeforeScale[i][1] = ViewHelper.multiplyAddInteger(i, 16, 35);
        }
        canvasObj.addTextShape(ctx, lineGraphTextLayout, -1, mathUtilObj.scalePointsBoxed(pointsBeforeScale), graphTextstep4, barGraphSideTextColor, (int) ResourceUtil.getScaledTextSize(12), 255);
    }


    /**
     * Fifteen labels "2" to "30", one every 32 units (two 16dp blocks): x = i × 32 + 21, plus 5
     * more for the one-digit labels at indices 0 to 3. For example index 0 gives 26, index 3 gives
     * 122 and index 4 ("10") gives 149. All share y = 8 and are scaled by scalePointsBoxed.
     */
    private void setGraphBelowTextStep4(){
        Integer[][] pointsBeforeScale = new Integer[graphText2step4.length][2];
        for (int i = 0; i < graphText2step4.length; i++) {
            if(i>=0 && i<=3) {
                pointsBeforeScale[i][0] =((i*2) * 16) + 5 + 21;
            }else{
                pointsBeforeScale[i][0] = ((i*2) * 16) + 21;
            }
            pointsBeforeScale[i][1] = 8;
        }
        canvasObj.addTextShape(ctx, lineGraphTextBelowGraphLayout, -1, mathUtilObj.scalePointsBoxed(pointsBeforeScale), graphText2step4, barGraphSideTextColor, (int) ResourceUtil.getScaledTextSize(12), 255);
    }


    /**
     * Sixteen points on every second column, x = 2k blocks + 3px for k = 0 to 15. The y values
     * count down from the top: 10 blocks (the bottom axis) at the first point, climbing to 7
     * blocks by the fourth, level for three points, moving back down to 9 blocks, then rising to
     * 3px below the top at the last point. Most entries are a block multiple plus 2 or 14px; two
     * come from ViewHelper.divideAddSum with 7 or 8 blocks.
     */
    private void drawLineGraph(){
        xinitvaluestep4point = new int[] {3, (LINEGRAPH_BLOCK_SIZE*2)+3,  (LINEGRAPH_BLOCK_SIZE*4)+3, (LINEGRAPH_BLOCK_SIZE*6)+3, (LINEGRAPH_BLOCK_SIZE*8)+3, (LINEGRAPH_BLOCK_SIZE*10)+3,
                (LINEGRAPH_BLOCK_SIZE*12)+3, (LINEGRAPH_BLOCK_SIZE*14)+3, (LINEGRAPH_BLOCK_SIZE*16)+3, (LINEGRAPH_BLOCK_SIZE*18)+3, (LINEGRAPH_BLOCK_SIZE*20)+3, (LINEGRAPH_BLOCK_SIZE*22)+3,
                (LINEGRAPH_BLOCK_SIZE*24)+3, (LINEGRAPH_BLOCK_SIZE*26)+3, (LINEGRAPH_BLOCK_SIZE*28)+3, (LINEGRAPH_BLOCK_SIZE*30)+3};

        yinitvaluestep4point = new int[]{(LINEGRAPH_BLOCK_SIZE*10)+2, (LINEGRAPH_BLOCK_SIZE*9)+2, (LINEGRAPH_BLOCK_SIZE*8)+2, (LINEGRAPH_BLOCK_SIZE*7)+2,
                (LINEGRAPH_BLOCK_SIZE*7)+2, (LINEGRAPH_BLOCK_SIZE*7)+2, ViewHelper.divideAddSum(LINEGRAPH_BLOCK_SIZE, 2, LINEGRAPH_BLOCK_SIZE*7, 2), (LINEGRAPH_BLOCK_SIZE*8)+2,
                ViewHelper.divideAddSum(LINEGRAPH_BLOCK_SIZE, 2, LINEGRAPH_BLOCK_SIZE*8, 2), (LINEGRAPH_BLOCK_SIZE*9)+2, (LINEGRAPH_BLOCK_SIZE*8)+14, (LINEGRAPH_BLOCK_SIZE*8)+2,
                (LINEGRAPH_BLOCK_SIZE*6)+14,(LINEGRAPH_BLOCK_SIZE*5)+2, (LINEGRAPH_BLOCK_SIZE*2)+14, 3};


        // Fifteen segments are drawn first, then sixteen rings of radius 3dp on top; both arrays
        // have sixteen entries, and the catch only logs if they ever differ.
        try {
            for(int i=0;i<(xinitvaluestep4point.length)-1;i++){
                canvasObj.addLine(ctx, lineGraphPointLayout, new int[][]{{xinitvaluestep4point[i], yinitvaluestep4point[i]}, {xinitvaluestep4point[i+1], yinitvaluestep4point[i+1]}}, line1GraphColor, ResourceUtil.getDpAsPixelX(2));
            }

            for(int j=0; j<xinitvaluestep4point.length; j++) {
                canvasObj.addRing(ctx, lineGraphPointLayout, -1, new int[]{xinitvaluestep4point[j], yinitvaluestep4point[j]}, ResourceUtil.getDpAsPixelX(3), 255, ResourceUtil.getDpAsPixelX(2), true);
            }
        }catch(IndexOutOfBoundsException e){
            ViewHelper.logError("IndexOutOfBoundsException ",e);
        }

    }



    /**
     * Sets all state, data and colours and looks up every view. The storeTouchOption sizes match
     * each step's answer slots: 3, 4 and 2 for steps 1 to 3, and 8 for step 4's seven questions
     * because its first question keeps two picks.
     */
    private void declareParams(){
        canvasObj = LayoutViewFactory.getInstance(ctx);
        mathUtilObj = DrawUtils.getInstance();
        quescount = 0;
        // Starts at -1; the next-button handler skips nextButtonData whenever its increment lands
        // back on -1.
        touchOptionValue = -1;
        pagination1Visit = pagination2Visit = pagination3Visit = pagination4Visit =0;
        isvisitedStepArr = new boolean[]{false, false, false, false};
        storeTouchOption_step1 = new TextView[3];
        storeTouchOption_step2 = new TextView[4];
        storeTouchOption_step3 = new TextView[2];
        storeTouchOption_step4 = new TextView[8];
        graphTextstep1 = new String[]{"20","15", "10", "5"};
        graphTextstep2 = new String[]{"10","8", "6", "4", "2"};
        graphTextstep4 = new String[]{"20","18", "16", "14", "12", "10", "8", "6", "4", "2"};
        graphText2step4 =new String[]{"2", "4", "6", "8", "10", "12","14","16","18","20","22","24","26","28","30"};
        graphStepText2step4 =new String[]{"A", "B", "C", "D"};
        // Shared top-left origin for all pie slices in createArc: CENTER − RADIUS − 1px on each
        // axis.
        arcPoints = new int[2];
        arcPoints[0] =  CENTER_X - RADIUS-1;
        arcPoints[1] =  CENTER_Y - RADIUS-1;

        // Step 1 reuses step1_q1And3optionArr for its first and third questions, and step 4 uses
        // step4_q1Toq5Arr for its first five.
        step1_q1And3optionArr = new String[]{"Parrot","Cat","Fish","Dog"};
        step1_q2optionArr = new String[]{"Rabbit and Parrot","Fish and Rabbit","Dog and Cat","Parrot and Fish"};
        step2_q1Arr = new String[]{"Rohan","Bala","Both performed equally well","cannot be calculated"};
        step2_q2Arr = new String[]{"Rohan test 1 to test 2","Bala test 5 to test 6","Rohan test 3 to test 4","Bala test 1 to test 3"};
        step2_q3Arr = new String[]{"Bala test 1 to test 2","Rohan test 3 to test 4","Bala test 3 to test 4","Rohan test 4 to test 5"};
        step2_q4Arr = new String[]{"Rohan test 5 to test 6"," Bala test 4 to test 5","Rohan test 2 to test 3","Bala test 6 to test 7"};
        step3_q1Arr = new String[]{"Car","Bus","Van","Cycle"};
        step3_q2Arr = new String[]{"Cycle","Car","Walking","Van"};
        step4_q1Toq5Arr = new String[]{"A","B","C","D"};
        step4_q6Arr = new String[]{"Distance travelled","Time in minutes","Time in seconds","Speed of the bus"};
        step4_q7Arr = new String[]{"4 m/s","1 m/s","6 m/s","10 m/s"};

        // Steps 1 to 3 read their keys by quescount, but step 4 does not: question 1 accepts
        // ansStep4[0] and ansStep4[2] as a pair, and questions 2 to 7 are checked against indices
        // 3, 2, 1, 3, 4 and 5, so one letter key serves more than one question.
        ansStep1 = new String[]{"Dog","Fish and Rabbit","Parrot"};
        ansStep2 = new String[]{"Bala","Bala test 1 to test 3","Rohan test 3 to test 4","Rohan test 2 to test 3"};
        ansStep3 = new String[]{"Bus","Walking"};
        ansStep4 = new String[]{"A","B","C","D","Speed of the bus","1 m/s"};





   /*.............................color................................*/
        gridLineColor = Color.parseColor("#455a64");
        cordinateLineColor = Color.parseColor("#b3fcff");
        barGraphSideTextColor = Color.parseColor("#78909c");
        arrowLineColor = Color.parseColor("#96a4ab");
        line1GraphColor = Color.parseColor("#ff80ab");
        line2GraphColor = Color.parseColor("#8c9eff");


        /*.......................textcolor.............................*/
        rabbitTextColor = Color.parseColor("#f9ce1d");
        parrotTextColor = Color.parseColor("#9ccc65");
        catTextColor = Color.parseColor("#25c69f");
        dogTextColor = Color.parseColor("#64b5f6");
        fishTextColor = Color.parseColor("#b388ff");

        pieChartColor = Color.parseColor("#455a64");
        headerTextColor = Color.parseColor("#ffffff");
        // Five slice and legend colours, indexed in the same bus, van, car, cycle, walking order
        // as step3CircleIndicatoridsArr.
        step3Textcolors = new int[]{Color.parseColor("#f48fb1"), Color.parseColor("#26a69a"), Color.parseColor("#7cb342"), Color.parseColor("#ffab40"), Color.parseColor("#ff5722")};

        /*.................................Header bg color............................*/

        yellowHeaderBgColor = Color.parseColor("#f4fe81");
        purpleHeaderBgColor = Color.parseColor("#7e57c2");
        pinkHeaderBgColor = Color.parseColor("#f48fb1");
        blueHeaderBgColor = Color.parseColor("#558dea");

        /*.................................Header text color............................*/
        headerstep1TextColor = Color.parseColor("#333333");

         /*.................................options bg and text color............................*/
        defaultoptionBgColor = Color.parseColor("#cfd8dc");
        defaultoptionTextColor = Color.parseColor("#333333");
        // Colour of an option while pressed; the judged colours below replace it once the pick is
        // stored.
        selectOptionBgColor = Color.parseColor("#15b0f9");

        // Highlight for the first of the two picks on step 4's first question, which stays
        // unjudged until the second pick.
        step4Ques1firstTouchEventColor = Color.parseColor("#f9ce1d");

        // Judged colours set by validOrInvalidOption and step4Ques1OptionTab2; the button colours
        // below are applied only through prevAndNextBtnState.
        validOptionBgColor = Color.parseColor("#47aa1b");
        invalidOptionBgColor = Color.parseColor("#d93a3a");

         /*.................................bottom buttons color............................*/
        enableBottomButtonBgColor = Color.parseColor("#7c4dff");
        disableBottomButtonBgColor = Color.parseColor("#cbb8ff");


        /*............................................INITIAL ALL STEPS TVS......................................................*/
        int[] initialAllStepsTVsIdsName = new int[]{R.id.step1_tv, R.id.step2_tv, R.id.step3_tv, R.id.step4_tv};
        // Tile order step1_tv to step4_tv, so index i is step i + 1 throughout the touch handlers.
        initialAllStepsTVidsArr = new TextView[initialAllStepsTVsIdsName.length];
        for (int i = 0; i < initialAllStepsTVsIdsName.length; i++) {
            initialAllStepsTVidsArr[i] = (TextView)findViewById(initialAllStepsTVsIdsName[i]);
        }
        /*................................................PAGINATION TVS TOP SIDE LEFT........................................................*/
        int[] pagination_tvIdsName = new int[]{R.id.pagination1_tv, R.id.pagination2_tv, R.id.pagination3_tv, R.id.pagination4_tv};
        // Tab order pagination1_tv to pagination4_tv; index i matches pagecounter i and
        // isvisitedStepArr[i].
        pagination_tvIdsArr = new TextView[pagination_tvIdsName.length];
        for (int i = 0; i < pagination_tvIdsName.length; i++) {
            pagination_tvIdsArr[i] = (TextView)findViewById(pagination_tvIdsName[i]);
        }

      /*................................................CIRCLE RELATIVE LAYOUT........................................................*/
        int[] step3CircleIndicatoridsName = new int[]{R.id.busCircle, R.id.vanCircle, R.id.carCircle, R.id.cycleCircle, R.id.walkingCircle};
        // Order here fixes which step3Textcolors entry each legend dot receives in drawCircle.
        step3CircleIndicatoridsArr = new RelativeLayout[step3CircleIndicatoridsName.length];
        for (int i = 0; i < step3CircleIndicatoridsName.length; i++) {
            step3CircleIndicatoridsArr[i] = (RelativeLayout)findViewById(step3CircleIndicatoridsName[i]);
        }

        tintBgLayout = (RelativeLayout)findViewById(R.id.tintFourQuestionsLayout);
        bottomScreenLayout =(RelativeLayout)findViewById(R.id.bottomScreenLayout);
        optionRootLyout = (LinearLayout)findViewById(R.id.optionLayout);
        barGraphRootLayout = (RelativeLayout)findViewById(R.id.BarGraphRootLayout);
        bargraphLayout = (RelativeLayout)findViewById(R.id.barGraph);
        bargraphtextLayout = (RelativeLayout)findViewById(R.id.barGraphTextLayout);
        barGrapharrowLineLayout = (RelativeLayout)findViewById(R.id.arrowlineBarGraph);
        doubleLineGraphRootLayout = (RelativeLayout)findViewById(R.id.DoubleLineGraphRootLayout);
        doubleLineGraphTextLayout = (RelativeLayout)findViewById(R.id.doubleLineGraphTextLayout);
        doubleLineGraphLayout = (RelativeLayout)findViewById(R.id.doubleLineGraph);
        doubleLineGrapharrowLineLayout = (RelativeLayout)findViewById(R.id.arrowlinedoubleLineGraph);
        doubleLineGraphPointLayout = (RelativeLayout)findViewById(R.id.doubleLineGraphPointLayout);
        rohanLineIndicatorLayout = (RelativeLayout)findViewById(R.id.rohanLineIndicatorStep2);
        balaLineIndicatorLayout = (RelativeLayout)findViewById(R.id.balaLineIndicatorStep2);
        pieChartRootLayout = (RelativeLayout)findViewById(R.id.PieChartRootLayout);

        pieChartLayout = (RelativeLayout)findViewById(R.id.pieChartstep3);
        lineGraphRootLayout = (RelativeLayout)findViewById(R.id.lineGraphRootLayout);
        lineGraphLayout = (RelativeLayout)findViewById(R.id.lineGraphLayoutstep4);
        lineGraphPointLayout = (RelativeLayout)findViewById(R.id.lineGraphPointLayoutstep4);
        lineGraphTextLayout  = (RelativeLayout)findViewById(R.id.step4TextLayout);
        lineGraphTextBelowGraphLayout = (RelativeLayout)findViewById(R.id.lineGraphTextBelowGraph);
        arrowLineGraphLayout = (RelativeLayout)findViewById(R.id.arrowLineGraph);
        arrowleftLineGraphArrowLayout = (RelativeLayout)findViewById(R.id.timeleftsidearrowstep4Layout);
        arrowrightLineGraphArrowLayout = (RelativeLayout)findViewById(R.id.timerightsidearrowstep4Layout);
        headerQuesText = (TextView)findViewById(R.id.quesHeaderText);
        stepsQuesChange_TV = (TextView)findViewById(R.id.stepsQuesChange_tv);
        int[] prevAndnextBtnIdsName = new int[]{R.id.previous_btn, R.id.next_btn};
        prevAndNextBtnIdsArr = new Button[prevAndnextBtnIdsName.length];
        for (int i = 0; i < prevAndnextBtnIdsName.length; i++) {
            prevAndNextBtnIdsArr[i] = (Button)findViewById(prevAndnextBtnIdsName[i]);
        }
        // Option slots option1_tv to option4_tv, filled from entries 0 to 3 of each option array.
        int[] optionsIdsName = new int[]{R.id.option1_tv, R.id.option2_tv, R.id.option3_tv, R.id.option4_tv};
        optionsTvIdsArr = new TextView[optionsIdsName.length];
        for (int i = 0; i < optionsIdsName.length; i++) {
            optionsTvIdsArr[i] = (TextView)findViewById(optionsIdsName[i]);
        }

    }

    /**
     * Does in one call what a touch on step1_tv does across ACTION_DOWN and ACTION_UP: selects
     * step 1, marks it visited, locks and dims tabs 2 to 4, counts the visit and shows the step 1
     * header with the question at the current quescount, which it does not reset.
     */
    private void initQuestion1(){
        ResourceUtil.setBackgroundCompat(initialAllStepsTVidsArr[0], new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_01_b_02")));
        pagecounter = 0;
        isvisitedStepArr[0] = true;
        pagination_tvIdsArr[1].setEnabled(false);
        pagination_tvIdsArr[2].setEnabled(false);
        pagination_tvIdsArr[3].setEnabled(false);
        pagination_tvIdsArr[1].setAlpha(0.3f);
        pagination_tvIdsArr[2].setAlpha(0.3f);
        pagination_tvIdsArr[3].setAlpha(0.3f);
        pagination1Visit++;
        ResourceUtil.setBackgroundCompat(pagination_tvIdsArr[0], new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("l13_t3_04_1")));
        fourStepsData("Here is a graph of favourite pet for a group of children.", yellowHeaderBgColor, headerstep1TextColor, 1);
        quesChange_steps();
    }





    /**
     * Shared touch handler for the four step tiles and the four tabs. ACTION_DOWN selects the step
     * through pagecounter, marks it visited and locks the other tabs; ACTION_UP shows that step's
     * header and current question. Returning true for each event keeps the gesture with this view,
     * which is what lets ACTION_UP arrive after ACTION_DOWN.
     */
    class SelectOneStepFromFourClass implements OnTouchListener {

        public SelectOneStepFromFourClass() {}

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    switch (v.getId()) {
                        // Tile cases neither reset quescount nor call setIsvisitedStep, unlike the
                        // tab cases below.
                        case R.id.step1_tv:
                            ResourceUtil.setBackgroundCompat(initialAllStepsTVidsArr[0], new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_01_b_02")));
                            pagecounter = 0;
                            isvisitedStepArr[0] = true;
                            pagination_tvIdsArr[1].setEnabled(false);
                            pagination_tvIdsArr[2].setEnabled(false);
                            pagination_tvIdsArr[3].setEnabled(false);
                            pagination_tvIdsArr[1].setAlpha(0.3f);
                            pagination_tvIdsArr[2].setAlpha(0.3f);
                            pagination_tvIdsArr[3].setAlpha(0.3f);
                            break;
                        case R.id.step2_tv:
                            ResourceUtil.setBackgroundCompat(initialAllStepsTVidsArr[1], new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_01_b_02")));
                            pagecounter = 1;
                            isvisitedStepArr[1] = true;
                            pagination_tvIdsArr[0].setEnabled(false);
                            pagination_tvIdsArr[2].setEnabled(false);
                            pagination_tvIdsArr[3].setEnabled(false);
                            pagination_tvIdsArr[0].setAlpha(0.3f);
                            pagination_tvIdsArr[2].setAlpha(0.3f);
                            pagination_tvIdsArr[3].setAlpha(0.3f);
                            break;
                        case R.id.step3_tv:
                            ResourceUtil.setBackgroundCompat(initialAllStepsTVidsArr[2], new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_01_b_02")));
                            pagecounter = 2;
                            isvisitedStepArr[2] = true;
                            pagination_tvIdsArr[0].setEnabled(false);
                            pagination_tvIdsArr[1].setEnabled(false);
                            pagination_tvIdsArr[3].setEnabled(false);
                            pagination_tvIdsArr[0].setAlpha(0.3f);
                            pagination_tvIdsArr[1].setAlpha(0.3f);
                            pagination_tvIdsArr[3].setAlpha(0.3f);
                            break;
                        // Unlike the other tile cases, this one dims tabs 1 to 3 but leaves their
                        // enabled state unchanged.
                        case R.id.step4_tv:
                            ResourceUtil.setBackgroundCompat(initialAllStepsTVidsArr[3],new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_01_b_02")));
                            pagecounter = 3;
                            isvisitedStepArr[3] = true;
                            pagination_tvIdsArr[0].setAlpha(0.3f);
                            pagination_tvIdsArr[1].setAlpha(0.3f);
                            pagination_tvIdsArr[2].setAlpha(0.3f);
                            break;
                        // Tab cases also restart the step at question 1 and repaint all visited
                        // tabs; because the flag is set first, the touched tab takes the visited
                        // bitmap, which ACTION_UP then replaces with the step's own bitmap.
                        case R.id.pagination1_tv:
                            ResourceUtil.setBackgroundCompat(pagination_tvIdsArr[0], new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_01_b_02")));
                            pagecounter = 0;
                            quescount = 0;
                            isvisitedStepArr[0] = true;
                            setIsvisitedStep();
                            pagination_tvIdsArr[1].setEnabled(false);
                            pagination_tvIdsArr[2].setEnabled(false);
                            pagination_tvIdsArr[3].setEnabled(false);
                            pagination_tvIdsArr[1].setAlpha(0.3f);
                            pagination_tvIdsArr[2].setAlpha(0.3f);
                            pagination_tvIdsArr[3].setAlpha(0.3f);
                            break;
                        case R.id.pagination2_tv:
                            ResourceUtil.setBackgroundCompat(pagination_tvIdsArr[1], new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_01_b_02")));
                            pagecounter = 1;
                            quescount = 0;
                            isvisitedStepArr[1] = true;
                            setIsvisitedStep();
                            pagination_tvIdsArr[0].setEnabled(false);
                            pagination_tvIdsArr[2].setEnabled(false);
                            pagination_tvIdsArr[3].setEnabled(false);
                            pagination_tvIdsArr[0].setAlpha(0.3f);
                            pagination_tvIdsArr[2].setAlpha(0.3f);
                            pagination_tvIdsArr[3].setAlpha(0.3f);
                            break;
                        case R.id.pagination3_tv:
                            ResourceUtil.setBackgroundCompat(pagination_tvIdsArr[2], new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_01_b_02")));
                            pagecounter = 2;
                            quescount = 0;
                            isvisitedStepArr[2] = true;
                            setIsvisitedStep();
                            pagination_tvIdsArr[0].setEnabled(false);
                            pagination_tvIdsArr[1].setEnabled(false);
                            pagination_tvIdsArr[3].setEnabled(false);
                            pagination_tvIdsArr[0].setAlpha(0.3f);
                            pagination_tvIdsArr[1].setAlpha(0.3f);
                            pagination_tvIdsArr[3].setAlpha(0.3f);
                            break;
                        case R.id.pagination4_tv:
                            ResourceUtil.setBackgroundCompat(pagination_tvIdsArr[3], new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_01_b_02")));
                            pagecounter = 3;
                            quescount = 0;
                            isvisitedStepArr[3] = true;
                            setIsvisitedStep();
                            pagination_tvIdsArr[0].setEnabled(false);
                            pagination_tvIdsArr[1].setEnabled(false);
                            pagination_tvIdsArr[2].setEnabled(false);
                            pagination_tvIdsArr[0].setAlpha(0.3f);
                            pagination_tvIdsArr[1].setAlpha(0.3f);
                            pagination_tvIdsArr[2].setAlpha(0.3f);
                            break;
                        default:
                            break;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    switch (v.getId()) {
                        // Tile releases always show the step; those for steps 2 to 4 also turn
                        // their tab text white.
                        case R.id.step1_tv:
                            pagination1Visit++;
                            ResourceUtil.setBackgroundCompat(pagination_tvIdsArr[0],new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("l13_t3_04_1")));
                            fourStepsData("Here is a graph of favourite pet for a group of children.", yellowHeaderBgColor, headerstep1TextColor, 1);
                            quesChange_steps();
                            break;
                        case R.id.step2_tv:
                            pagination2Visit++;
                            ResourceUtil.setBackgroundCompat(pagination_tvIdsArr[1],new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("l13_t3_04_2")));
                            pagination_tvIdsArr[1].setTextColor(Color.WHITE);
                            fourStepsData(Html.fromHtml("Given here are the scores of Rohan and Bala in seven tests of Science in class 7.").toString(), purpleHeaderBgColor, Color.WHITE, 2);
                            quesChange_steps();
                            break;
                        case R.id.step3_tv:
                            pagination3Visit++;
                            ResourceUtil.setBackgroundCompat(pagination_tvIdsArr[2],new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("l13_t3_04_3")));
                            pagination_tvIdsArr[2].setTextColor(Color.WHITE);
                            fourStepsData("The graph below shows the mode of transport used by all the students when commuting to school.", pinkHeaderBgColor, Color.WHITE, 3);
                            quesChange_steps();
                            break;
                        case R.id.step4_tv:
                            pagination4Visit++;
                            ResourceUtil.setBackgroundCompat(pagination_tvIdsArr[3],new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("l13_t3_04_4")));
                            pagination_tvIdsArr[3].setTextColor(Color.WHITE);
                            fourStepsData("Given here is a graph of Mohan's journey from his house to the school.", blueHeaderBgColor, Color.WHITE, 4);
                            quesChange_steps();
                            break;
                        // On the first release of a tab (count 1) the method returns early,
                        // leaving the other tabs locked until the step's last question is shown or
                        // answered. From the second release on, previousButtonData replays the
                        // stored pick for question 1 and the other tabs are unlocked, though they
                        // keep the 0.3 alpha set on ACTION_DOWN until quesChange_steps reaches the
                        // last question.
                        case R.id.pagination1_tv:
                            pagination1Visit++;
                            ResourceUtil.setBackgroundCompat(pagination_tvIdsArr[0],new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("l13_t3_04_1")));
                            fourStepsData("Here is a graph of favourite pet for a group of children.", yellowHeaderBgColor, headerstep1TextColor, 1);
                            quesChange_steps();
                            if(pagination1Visit>1){
                                previousButtonData();
                                pagination_tvIdsArr[1].setEnabled(true);
                                pagination_tvIdsArr[2].setEnabled(true);
                                pagination_tvIdsArr[3].setEnabled(true);
                            }else{
                                return true;
                            }
                            break;
                        case R.id.pagination2_tv:
                            pagination2Visit++;
                            ResourceUtil.setBackgroundCompat(pagination_tvIdsArr[1],new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("l13_t3_04_2")));
                            pagination_tvIdsArr[1].setTextColor(Color.WHITE);
                            fourStepsData(Html.fromHtml("Given here are the scores of Rohan and Bala in seven tests of Science in class 7.").toString(), purpleHeaderBgColor, Color.WHITE, 2);
                            quesChange_steps();
                            if(pagination2Visit>1){
                                previousButtonData();
                                pagination_tvIdsArr[0].setEnabled(true);
                                pagination_tvIdsArr[2].setEnabled(true);
                                pagination_tvIdsArr[3].setEnabled(true);
                            }else{
                                return true;
                            }
                            break;
                        case R.id.pagination3_tv:
                            pagination3Visit++;
                            ResourceUtil.setBackgroundCompat(pagination_tvIdsArr[2],new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("l13_t3_04_3")));
                            pagination_tvIdsArr[2].setTextColor(Color.WHITE);
                            fourStepsData("The graph below shows the mode of transport used by all the students when commuting to school.", pinkHeaderBgColor, Color.WHITE, 3);
                            quesChange_steps();
                            if(pagination3Visit>1){
                                previousButtonData();
                                pagination_tvIdsArr[0].setEnabled(true);
                                pagination_tvIdsArr[1].setEnabled(true);
                                pagination_tvIdsArr[3].setEnabled(true);
                            }else{
                                return true;
                            }
                            break;
                        case R.id.pagination4_tv:
                            pagination4Visit++;
                            ResourceUtil.setBackgroundCompat(pagination_tvIdsArr[3],new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("l13_t3_04_4")));
                            pagination_tvIdsArr[3].setTextColor(Color.WHITE);
                            fourStepsData("Given here is a graph of Mohan's journey from his house to the school.", blueHeaderBgColor, Color.WHITE, 4);
                            quesChange_steps();
                            if(pagination4Visit>1){
                                previousButtonData();
                                pagination_tvIdsArr[0].setEnabled(true);
                                pagination_tvIdsArr[1].setEnabled(true);
                                pagination_tvIdsArr[2].setEnabled(true);
                            }else{
                                return true;
                            }
                            break;
                        default:
                            break;
                    }
                    break;
            }
            return true;
        }

    }



    /**
     * Touch handler for the four option views. ACTION_DOWN gives the touched view the pressed
     * colours; ACTION_UP first enables next and then stores and judges the pick, so the store step
     * can still disable next afterwards, on a step's last question or on the first of step 4
     * question 1's two picks. A judged option is disabled and stops receiving touches until
     * stepQuestions enables it again.
     */
    class McqOptionSelectClass implements OnTouchListener {

        public McqOptionSelectClass() {}

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    switch (v.getId()) {
                        case R.id.option1_tv:
                            optionsTvIdsArr[0].setBackgroundColor(selectOptionBgColor);
                            optionsTvIdsArr[0].setTextColor(Color.WHITE);
                            break;
                        case R.id.option2_tv:
                            optionsTvIdsArr[1].setBackgroundColor(selectOptionBgColor);
                            optionsTvIdsArr[1].setTextColor(Color.WHITE);
                            break;
                        case R.id.option3_tv:
                            optionsTvIdsArr[2].setBackgroundColor(selectOptionBgColor);
                            optionsTvIdsArr[2].setTextColor(Color.WHITE);
                            break;
                        case R.id.option4_tv:
                            optionsTvIdsArr[3].setBackgroundColor(selectOptionBgColor);
                            optionsTvIdsArr[3].setTextColor(Color.WHITE);
                            break;
                        default:
                            break;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    switch (v.getId()) {
                        case R.id.option1_tv:
                            prevAndNextBtnState(prevAndNextBtnIdsArr[1],0);
                            touchOptionStoreIntoArray(optionsTvIdsArr[0]);
                            break;
                        case R.id.option2_tv:
                            prevAndNextBtnState(prevAndNextBtnIdsArr[1],0);
                            touchOptionStoreIntoArray(optionsTvIdsArr[1]);
                            break;
                        case R.id.option3_tv:
                            prevAndNextBtnState(prevAndNextBtnIdsArr[1],0);
                            touchOptionStoreIntoArray(optionsTvIdsArr[2]);
                            break;
                        case R.id.option4_tv:
                            prevAndNextBtnState(prevAndNextBtnIdsArr[1],0);
                            touchOptionStoreIntoArray(optionsTvIdsArr[3]);
                            break;
                        default:
                            break;
                    }
                    break;
            }
            return true;
        }
    }


    /*..................................................ANSWER VALIDATION.................................................................*/
    private void validOrInvalidOption(TextView tv, String ans){
        // A null view or empty text leaves everything untouched. Otherwise the picked view turns
        // valid or invalid, whichever option currently shows ans also turns valid, and all four
        // options are disabled, allowing one pick per question. For step 1 question 1 with key
        // "Dog", picking "Cat" colours slot 2 invalid and slot 4, which shows "Dog", valid.
        if(tv!=null&&tv.getText().toString().length()>0){
            tv.setBackgroundColor(tv.getText().equals(ans)?validOptionBgColor:invalidOptionBgColor);
            tv.setTextColor(Color.WHITE);
            for(int i=0;i<optionsTvIdsArr.length;i++){
                if(optionsTvIdsArr[i].getText().equals(ans)){
                    optionsTvIdsArr[i].setBackgroundColor(validOptionBgColor);
                    optionsTvIdsArr[i].setTextColor(Color.WHITE);
                }
            }
            for(int i=0;i<optionsTvIdsArr.length;i++){
                optionsTvIdsArr[i].setEnabled(false);
            }
        }
    }

    private void step4Ques1OptionTab1(TextView tv){
        // Acts only when exactly one pick has been counted: it highlights that pick without
        // judging it or disabling the options, so a second pick can follow. With any other count,
        // including 0, tv is not read, so a null is tolerated.
        if(step4ques1touchcount==1){
            tv.setBackgroundColor(step4Ques1firstTouchEventColor);
            tv.setTextColor(headerstep1TextColor);
        }
    }

    private void step4Ques1OptionTab2(TextView tv1, TextView tv2, String ans1, String ans2){
        // Once two or more picks are counted, each pick is valid if it matches either key, both
        // key options are marked valid, and all options are disabled. With keys "A" and "C", picks
        // "A" then "B" leave A and C valid and B invalid.
        if(step4ques1touchcount>1) {
            /*.........................................tv1........................*/
            tv1.setBackgroundColor(tv1.getText().equals(ans1)||tv1.getText().equals(ans2)?validOptionBgColor:invalidOptionBgColor);
            tv1.setTextColor(Color.WHITE);

               /*.........................................tv2........................*/
            tv2.setBackgroundColor(tv2.getText().equals(ans1)||tv2.getText().equals(ans2)?validOptionBgColor:invalidOptionBgColor);
            tv2.setTextColor(Color.WHITE);

            for(int j=0;j<optionsTvIdsArr.length;j++){
                if(optionsTvIdsArr[j].getText().equals(ans1)){
                    optionsTvIdsArr[j].setBackgroundColor(validOptionBgColor);
                    optionsTvIdsArr[j].setTextColor(Color.WHITE);
                }
                if(optionsTvIdsArr[j].getText().equals(ans2)){
                    optionsTvIdsArr[j].setBackgroundColor(validOptionBgColor);
                    optionsTvIdsArr[j].setTextColor(Color.WHITE);
                }
            }
            for(int i=0;i<optionsTvIdsArr.length;i++){
                optionsTvIdsArr[i].setEnabled(false);
            }
        }
    }




    /**
     * Records which option view was picked for the current step and question, then judges it. The
     * last question of each step (quescount 2, 3, 1 and 6 for steps 1 to 4) also disables next and
     * unlocks the other three tabs. Steps 2 and 3 copy quescount into touchOptionValue; steps 1
     * and 4 leave it alone. A quescount outside a step's range returns or falls through without
     * storing anything.
     */
    private void touchOptionStoreIntoArray(TextView tvid) {
        switch (pagecounter) {
            case 0:
                if(quescount==0){
                    storeTouchOption_step1[0] = tvid;
                    validOrInvalidOption(storeTouchOption_step1[0],ansStep1[0]);
                }else if(quescount==1){
                    storeTouchOption_step1[1] = tvid;
                    validOrInvalidOption(storeTouchOption_step1[1],ansStep1[1]);
                }else {
                    if(quescount!=2){
                        return;
                    }
                    storeTouchOption_step1[2] = tvid;
                    validOrInvalidOption(storeTouchOption_step1[2],ansStep1[2]);
                    prevAndNextBtnState(prevAndNextBtnIdsArr[1],1);
                    pagination_tvIdsArr[1].setEnabled(true);
                    pagination_tvIdsArr[2].setEnabled(true);
                    pagination_tvIdsArr[3].setEnabled(true);
                }
                break;
            case 1:
                if(quescount==0){
                    touchOptionValue = quescount;
                    storeTouchOption_step2[0] = tvid;
                    validOrInvalidOption(storeTouchOption_step2[0],ansStep2[0]);
                }else if(quescount==1){
                    touchOptionValue = quescount;
                    storeTouchOption_step2[1] = tvid;
                    validOrInvalidOption(storeTouchOption_step2[1],ansStep2[1]);
                }else if(quescount==2){
                    touchOptionValue = quescount;
                    storeTouchOption_step2[2] = tvid;
                    validOrInvalidOption(storeTouchOption_step2[2],ansStep2[2]);
                }else {
                    if(quescount!=3){
                        return;
                    }
                    touchOptionValue = quescount;
                    storeTouchOption_step2[3] = tvid;
                    validOrInvalidOption(storeTouchOption_step2[3],ansStep2[3]);
                    prevAndNextBtnState(prevAndNextBtnIdsArr[1],1);
                    pagination_tvIdsArr[0].setEnabled(true);
                    pagination_tvIdsArr[2].setEnabled(true);
                    pagination_tvIdsArr[3].setEnabled(true);
                }
                break;
            case 2:
                if(quescount==0){
                    touchOptionValue = quescount;
                    storeTouchOption_step3[0] = tvid;
                    validOrInvalidOption(storeTouchOption_step3[0],ansStep3[0]);
                }else{
                    if(quescount!=1){
                        return;
                    }
                    touchOptionValue = quescount;
                    storeTouchOption_step3[1] = tvid;
                    validOrInvalidOption(storeTouchOption_step3[1],ansStep3[1]);
                    prevAndNextBtnState(prevAndNextBtnIdsArr[1],1);
                    pagination_tvIdsArr[0].setEnabled(true);
                    pagination_tvIdsArr[1].setEnabled(true);
                    pagination_tvIdsArr[3].setEnabled(true);
                }
                break;
            case 3:
                switch (quescount) {
                    // The first pick is stored at index 0, only highlighted, and next is disabled
                    // again after McqOptionSelectClass enabled it; the second pick goes to index 1
                    // and both are judged against ansStep4[0] and ansStep4[2].
                    case 0:
                        step4ques1touchcount++;
                        if(step4ques1touchcount==1) {
                            storeTouchOption_step4[0] = tvid;
                            step4Ques1OptionTab1(storeTouchOption_step4[0]);
                            prevAndNextBtnState(prevAndNextBtnIdsArr[1], 1);
                        }else if(step4ques1touchcount>1){
                            storeTouchOption_step4[1] = tvid;
                            step4Ques1OptionTab2(storeTouchOption_step4[0],storeTouchOption_step4[1],ansStep4[0],ansStep4[2]);
                        }
                        break;
                    // Index 1 is already taken by question 1's second pick, so each later question
                    // sits one slot past its quescount.
                    case 1:
                        storeTouchOption_step4[2] = tvid;
                        validOrInvalidOption(storeTouchOption_step4[2],ansStep4[3]);
                        break;
                    case 2:
                        storeTouchOption_step4[3] = tvid;
                        validOrInvalidOption(storeTouchOption_step4[3],ansStep4[2]);
                        break;
                    case 3:
                        storeTouchOption_step4[4] = tvid;
                        validOrInvalidOption(storeTouchOption_step4[4],ansStep4[1]);
                        break;
                    case 4:
                        storeTouchOption_step4[5] = tvid;
                        validOrInvalidOption(storeTouchOption_step4[5],ansStep4[3]);
                        break;
                    case 5:
                        storeTouchOption_step4[6] = tvid;
                        validOrInvalidOption(storeTouchOption_step4[6],ansStep4[4]);
                        break;
                    case 6:
                        storeTouchOption_step4[7] = tvid;
                        validOrInvalidOption(storeTouchOption_step4[7],ansStep4[5]);
                        prevAndNextBtnState(prevAndNextBtnIdsArr[1],1);
                        pagination_tvIdsArr[0].setEnabled(true);
                        pagination_tvIdsArr[1].setEnabled(true);
                        pagination_tvIdsArr[2].setEnabled(true);
                        break;
                }
                break;
        }

    }

    /**
     * Moves quescount one question back or forward and repaints with quesChange_steps, which
     * resets the options and buttons. Previous always replays the stored pick through
     * previousButtonData; next does so through nextButtonData unless touchOptionValue lands on -1.
     * Buttons are disabled at the ends (previous on question 1, next until a pick or replay),
     * which keeps quescount inside the step's range in normal use.
     */
    class NextAndPreviousActionClickClass implements OnClickListener {

        public NextAndPreviousActionClickClass() {}

        @Override
        public void onClick(View v) {
            switch (v.getId()) {

                case R.id.previous_btn:
                    quescount--;
                    touchOptionValue--;
                    quesChange_steps();
                    previousButtonData();
                    break;

                case R.id.next_btn:
                    quescount++;
                    touchOptionValue++;
                    quesChange_steps();
                    // touchOptionValue moves in step with quescount: starting from -1, one
                    // previous click gives -2 and the following next returns it to -1, so that
                    // next skips nextButtonData.
                    if(touchOptionValue!=-1) {
                        nextButtonData();
                    }
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Enabled buttons take enableBottomButtonBgColor and disabled ones disableBottomButtonBgColor;
     * any state other than 0 or 1 leaves the button unchanged.
     */
    private void prevAndNextBtnState(Button btn,int state){ //0 for enable and 1 for disable
        if(state==0){
            btn.setEnabled(true);
            btn.setBackgroundColor(enableBottomButtonBgColor);
        }else{
            if(state!=1){
                return;
            }
            btn.setEnabled(false);
            btn.setBackgroundColor(disableBottomButtonBgColor);
        }
    }



    private void fourStepsData(String questext, int color, int txtcolor,int steps) {
        // Sets the header text and colours, hides tintBgLayout, shows bottomScreenLayout and makes
        // exactly one graph panel visible: steps 1 to 4 map to the bar graph, two-series graph,
        // pie chart and line graph, and a value outside 1 to 4 hides all four. INVISIBLE, unlike
        // GONE, keeps each hidden panel's space in the layout.
        tintBgLayout.setVisibility(View.INVISIBLE);
        bottomScreenLayout.setVisibility(View.VISIBLE);
        headerQuesText.setText(questext);
        headerQuesText.setBackgroundColor(color);
        headerQuesText.setTextColor(txtcolor);
        barGraphRootLayout.setVisibility(steps==1?View.VISIBLE:View.INVISIBLE);
        doubleLineGraphRootLayout.setVisibility(steps==2?View.VISIBLE:View.INVISIBLE);
        pieChartRootLayout.setVisibility(steps==3?View.VISIBLE:View.INVISIBLE);
        lineGraphRootLayout.setVisibility(steps==4?View.VISIBLE:View.INVISIBLE);

    }

    private void stepQuestions(String ques, String[] array) {
        // Re-enables the four shared option views and resets them to default colours before
        // filling them from array[0] to array[3]; this wipes the previous question's judged
        // colours, which is why the button handlers replay stored picks afterwards. array needs at
        // least four entries.
        stepsQuesChange_TV.setText(ques);
        for(int i=0;i<optionsTvIdsArr.length;i++){
            optionsTvIdsArr[i].setEnabled(true);
            optionsTvIdsArr[i].setText(array[i]);
            optionsTvIdsArr[i].setBackgroundColor(defaultoptionBgColor);
            optionsTvIdsArr[i].setTextColor(defaultoptionTextColor);
        }
    }


    private void quesChange_steps() {
        // Repaints the header for pagecounter and shows question quescount. A first question
        // disables both buttons; later ones enable previous and disable next until a pick or
        // replay enables it. A step's last question also enables and un-dims the other three tabs.
        // An out-of-range quescount repaints only the header and leaves the options as they were.
        switch (pagecounter) {
            case 0:
                fourStepsData("Here is a graph of favourite pet for a group of children.", yellowHeaderBgColor, headerstep1TextColor, 1);
                switch(quescount){
                    case 0:
                        stepQuestions("1. Which of these is the group's\nmost loved pet?",step1_q1And3optionArr);
                        quesAndOptionAlignment(0, quescount);
                        prevAndNextBtnState(prevAndNextBtnIdsArr[1],1);
                        prevAndNextBtnState(prevAndNextBtnIdsArr[0],1);
                        break;
                    case 1:
                        stepQuestions("2. Which two pets are liked\nequally by the group?", step1_q2optionArr);
                        quesAndOptionAlignment(0, quescount);
                        prevAndNextBtnState(prevAndNextBtnIdsArr[1],1);
                        prevAndNextBtnState(prevAndNextBtnIdsArr[0],0);
                        break;
                    case 2:
                        stepQuestions("3. Which pet is the least liked\nby the group?",step1_q1And3optionArr);
                        quesAndOptionAlignment(0, quescount);
                        prevAndNextBtnState(prevAndNextBtnIdsArr[1],1);
                        prevAndNextBtnState(prevAndNextBtnIdsArr[0],0);
                        pagination_tvIdsArr[1].setEnabled(true);
                        pagination_tvIdsArr[2].setEnabled(true);
                        pagination_tvIdsArr[3].setEnabled(true);
                        pagination_tvIdsArr[1].setAlpha(1.0f);
                        pagination_tvIdsArr[2].setAlpha(1.0f);
                        pagination_tvIdsArr[3].setAlpha(1.0f);
                        break;
                    default:
                        break;

                }

                break;
            case 1:
                fourStepsData(Html.fromHtml("Given here are the scores of Rohan and Bala in seven tests of Science in class 7.").toString(), purpleHeaderBgColor, Color.WHITE, 2);
                switch(quescount){
                    case 0:
                        stepQuestions("1. Who shows better overall\nperformance?", step2_q1Arr);
                        quesAndOptionAlignment(1, quescount);
                        prevAndNextBtnState(prevAndNextBtnIdsArr[1],1);
                        prevAndNextBtnState(prevAndNextBtnIdsArr[0],1);
                        break;
                    case 1:
                        stepQuestions("2. Which part shows a uniform\nimprovement in scores?", step2_q2Arr);
                        quesAndOptionAlignment(1, quescount);
                        prevAndNextBtnState(prevAndNextBtnIdsArr[1],1);
                        prevAndNextBtnState(prevAndNextBtnIdsArr[0],0);
                        break;
                    case 2:
                        stepQuestions("3. Which part shows sharpest\nimprovement in scores?", step2_q3Arr);
                        quesAndOptionAlignment(1, quescount);
                        prevAndNextBtnState(prevAndNextBtnIdsArr[1],1);
                        prevAndNextBtnState(prevAndNextBtnIdsArr[0],0);
                        break;
                    case 3:
                        stepQuestions("4. Which part shows sharpest\ndecline in scores?", step2_q4Arr);
                        quesAndOptionAlignment(1, quescount);
                        prevAndNextBtnState(prevAndNextBtnIdsArr[1],1);
                        prevAndNextBtnState(prevAndNextBtnIdsArr[0],0);
                        pagination_tvIdsArr[0].setEnabled(true);
                        pagination_tvIdsArr[2].setEnabled(true);
                        pagination_tvIdsArr[3].setEnabled(true);
                        pagination_tvIdsArr[0].setAlpha(1.0f);
                        pagination_tvIdsArr[2].setAlpha(1.0f);
                        pagination_tvIdsArr[3].setAlpha(1.0f);
                        break;
                        default:
                            break;

                }

                break;
            case 2:
                fourStepsData("The graph below shows the mode of transport used by all the students when commuting to school.", pinkHeaderBgColor, Color.WHITE, 3);
                switch(quescount){
                    case 0:
                        stepQuestions("1. Which mode of transport is\npreferred by half of the students\nin the school?", step3_q1Arr);
                        quesAndOptionAlignment(2, quescount);
                        prevAndNextBtnState(prevAndNextBtnIdsArr[1],1);
                        prevAndNextBtnState(prevAndNextBtnIdsArr[0],1);
                        break;
                    case 1:
                        stepQuestions("2. Which is the least preferred\nmode of transport?", step3_q2Arr);
                        quesAndOptionAlignment(2, quescount);
                        prevAndNextBtnState(prevAndNextBtnIdsArr[1],1);
                        prevAndNextBtnState(prevAndNextBtnIdsArr[0],0);
                        pagination_tvIdsArr[0].setEnabled(true);
                        pagination_tvIdsArr[1].setEnabled(true);
                        pagination_tvIdsArr[3].setEnabled(true);
                        pagination_tvIdsArr[0].setAlpha(1.0f);
                        pagination_tvIdsArr[1].setAlpha(1.0f);
                        pagination_tvIdsArr[3].setAlpha(1.0f);
                        break;
                    default:
                        break;

                }
                break;
            case 3:
                fourStepsData("Given here is a graph of Mohan's journey from his house to the school.", blueHeaderBgColor, Color.WHITE, 4);
                switch (quescount) {
                    case 0:
                        stepQuestions("1. Which parts of journeys indicate\nuniform motion?", step4_q1Toq5Arr);
                        quesAndOptionAlignment(3, quescount);
                        prevAndNextBtnState(prevAndNextBtnIdsArr[1],1);
                        prevAndNextBtnState(prevAndNextBtnIdsArr[0],1);
                        break;
                    case 1:
                        stepQuestions("2. Which part of the journey\nindicates non-uniform motion?", step4_q1Toq5Arr);
                        quesAndOptionAlignment(3, quescount);
                        prevAndNextBtnState(prevAndNextBtnIdsArr[1],1);
                        prevAndNextBtnState(prevAndNextBtnIdsArr[0],0);
                        break;
                    case 2:
                        stepQuestions("3. In which part is Mohan returning\nto his house?", step4_q1Toq5Arr);
                        quesAndOptionAlignment(3, quescount);
                        prevAndNextBtnState(prevAndNextBtnIdsArr[1],1);
                        prevAndNextBtnState(prevAndNextBtnIdsArr[0],0);
                        break;
                    case 3:
                        stepQuestions("4. In which part does Mohan not\nmove at all (stationary)?", step4_q1Toq5Arr);
                        quesAndOptionAlignment(3, quescount);
                        prevAndNextBtnState(prevAndNextBtnIdsArr[1],1);
                        prevAndNextBtnState(prevAndNextBtnIdsArr[0],0);
                        break;
                    case 4:
                        stepQuestions("5. In which part does Mohan\ntravel fastest?", step4_q1Toq5Arr);
                        quesAndOptionAlignment(3, quescount);
                        prevAndNextBtnState(prevAndNextBtnIdsArr[1],1);
                        prevAndNextBtnState(prevAndNextBtnIdsArr[0],0);
                        break;
                    case 5:
                        stepQuestions("6. What does the slope of OP in the\ntriangle OPQ reprsent?", step4_q6Arr);
                        quesAndOptionAlignment(3, quescount);
                        prevAndNextBtnState(prevAndNextBtnIdsArr[1],1);
                        prevAndNextBtnState(prevAndNextBtnIdsArr[0],0);
                        break;
                    case 6:
                        stepQuestions("7. Considering the value at point R,\nthe speed at which Mohan is\n going to school is:", step4_q7Arr);
                        quesAndOptionAlignment(3, quescount);
                        prevAndNextBtnState(prevAndNextBtnIdsArr[1],1);
                        prevAndNextBtnState(prevAndNextBtnIdsArr[0],0);
                        pagination_tvIdsArr[0].setEnabled(true);
                        pagination_tvIdsArr[1].setEnabled(true);
                        pagination_tvIdsArr[2].setEnabled(true);
                        pagination_tvIdsArr[0].setAlpha(1.0f);
                        pagination_tvIdsArr[1].setAlpha(1.0f);
                        pagination_tvIdsArr[2].setAlpha(1.0f);
                        break;
                    default:
                        break;
                }
                break;

        }
    }

    private void quesAndOptionAlignment(int pgcount, int qcount) {
        LinearLayout.LayoutParams paramsOptionTV1, paramsOptionTV;
        // The two questions whose text spans three lines, step 3 question 1 and step 4 question 7,
        // get smaller top margins (22 above the question, 17 above the options) than the others
        // (32 and 22). These margins are raw pixel counts, set directly on the layout params.
        if ((pgcount == 2 && qcount == 0) || (pgcount == 3 && qcount == 6)) {
            paramsOptionTV1 = (LinearLayout.LayoutParams) stepsQuesChange_TV.getLayoutParams();
            paramsOptionTV1.topMargin = 22;
            stepsQuesChange_TV.setLayoutParams(paramsOptionTV1);
            paramsOptionTV = (LinearLayout.LayoutParams) optionRootLyout.getLayoutParams();
            paramsOptionTV.topMargin = 17;
        } else {
            paramsOptionTV1 = (LinearLayout.LayoutParams) stepsQuesChange_TV.getLayoutParams();
            paramsOptionTV1.topMargin = 32;
            stepsQuesChange_TV.setLayoutParams(paramsOptionTV1);
            paramsOptionTV = (LinearLayout.LayoutParams) optionRootLyout.getLayoutParams();
            paramsOptionTV.topMargin = 22;
        }
        optionRootLyout.setLayoutParams(paramsOptionTV);
    }





    private void nextButtonData() {
        // After a forward move, replays the pick already stored for the question now shown. With
        // none stored it returns and next stays disabled from quesChange_steps; with one it is
        // judged again and next is enabled, except on a step's last question, where next stays
        // disabled. No case handles quescount 0, since a forward move never lands there.
        switch (pagecounter) {
            case 0:
                switch (quescount) {
                    case 1:
                        if(storeTouchOption_step1[1]==null)return;
                        validOrInvalidOption(storeTouchOption_step1[1],ansStep1[1]);
                        prevAndNextBtnState(prevAndNextBtnIdsArr[1],0);
                        break;
                    case 2:
                        if(storeTouchOption_step1[2]==null)return;
                        validOrInvalidOption(storeTouchOption_step1[2],ansStep1[2]);
                        prevAndNextBtnState(prevAndNextBtnIdsArr[1],1);
                        break;
                    default:
                        break;
                }
                break;
            case 1:
                switch (quescount) {
                    case 1:
                        if(storeTouchOption_step2[1]==null)return;
                        validOrInvalidOption(storeTouchOption_step2[1],ansStep2[1]);
                        prevAndNextBtnState(prevAndNextBtnIdsArr[1],0);
                        break;
                    case 2:
                        if(storeTouchOption_step2[2]==null)return;
                        validOrInvalidOption(storeTouchOption_step2[2],ansStep2[2]);
                        prevAndNextBtnState(prevAndNextBtnIdsArr[1],0);
                        break;
                    case 3:
                        if(storeTouchOption_step2[3]==null)return;
                        validOrInvalidOption(storeTouchOption_step2[3],ansStep2[3]);
                        prevAndNextBtnState(prevAndNextBtnIdsArr[1],1);
                        break;
                    default:
                        break;
                }
                break;
            case 2:
                switch (quescount) {
                    case 1:
                        if(storeTouchOption_step3[1]==null)return;
                        validOrInvalidOption(storeTouchOption_step3[1],ansStep3[1]);
                        prevAndNextBtnState(prevAndNextBtnIdsArr[1],1);
                        break;
                    default:
                        break;
                }
                break;
            case 3:
                // step 4 answers of question n are stored at index n+1
                switch (quescount) {
                    case 1:
                        if(storeTouchOption_step4[2]==null)return;
                        validOrInvalidOption(storeTouchOption_step4[2],ansStep4[3]);
                        prevAndNextBtnState(prevAndNextBtnIdsArr[1],0);
                        break;
                    case 2:
                        if(storeTouchOption_step4[3]==null)return;
                        validOrInvalidOption(storeTouchOption_step4[3],ansStep4[2]);
                        prevAndNextBtnState(prevAndNextBtnIdsArr[1],0);
                        break;
                    case 3:
                        if(storeTouchOption_step4[4]==null)return;
                        validOrInvalidOption(storeTouchOption_step4[4],ansStep4[1]);
                        prevAndNextBtnState(prevAndNextBtnIdsArr[1],0);
                        break;
                    case 4:
                        if(storeTouchOption_step4[5]==null)return;
                        validOrInvalidOption(storeTouchOption_step4[5],ansStep4[3]);
                        prevAndNextBtnState(prevAndNextBtnIdsArr[1],0);
                        break;
                    case 5:
                        if(storeTouchOption_step4[6]==null)return;
                        validOrInvalidOption(storeTouchOption_step4[6],ansStep4[4]);
                        prevAndNextBtnState(prevAndNextBtnIdsArr[1],0);
                        break;
                    case 6:
                        if(storeTouchOption_step4[7]==null)return;
                        validOrInvalidOption(storeTouchOption_step4[7],ansStep4[5]);
                        prevAndNextBtnState(prevAndNextBtnIdsArr[1],1);
                        break;
                    default:
                        break;
                }
                break;
        }
    }

    private void previousButtonData() {
        // After a backward move or a tab revisit, judges again the pick stored for the question
        // now shown and enables next; on question 1 it also disables previous. Cases exist only
        // for questions a backward move or revisit can reach: 0 and 1 in step 1, 0 to 2 in step 2,
        // 0 in step 3 and 0 to 5 in step 4.
        switch (pagecounter) {
            case 0:
                switch(quescount){
                    case 1:
                        validOrInvalidOption(storeTouchOption_step1[1],ansStep1[1]);
                        prevAndNextBtnState(prevAndNextBtnIdsArr[1], 0);
                        break;
                    case 0:
                        validOrInvalidOption(storeTouchOption_step1[0],ansStep1[0]);
                        prevAndNextBtnState(prevAndNextBtnIdsArr[0], 1);
                        prevAndNextBtnState(prevAndNextBtnIdsArr[1], 0);
                        break;
                    default:
                        break;
                }
                break;
            case 1:
                switch (quescount) {
                    case 2:
                        validOrInvalidOption(storeTouchOption_step2[2],ansStep2[2]);
                        prevAndNextBtnState(prevAndNextBtnIdsArr[1], 0);
                        break;
                    case 1:
                        validOrInvalidOption(storeTouchOption_step2[1],ansStep2[1]);
                        prevAndNextBtnState(prevAndNextBtnIdsArr[1], 0);
                        break;
                    case 0:
                        validOrInvalidOption(storeTouchOption_step2[0],ansStep2[0]);
                        prevAndNextBtnState(prevAndNextBtnIdsArr[0], 1);
                        prevAndNextBtnState(prevAndNextBtnIdsArr[1], 0);
                        break;
                    default:
                        break;
                }
                break;
            case 2:
                switch (quescount) {
                    case 0:
                        validOrInvalidOption(storeTouchOption_step3[0],ansStep3[0]);
                        prevAndNextBtnState(prevAndNextBtnIdsArr[0], 1);
                        prevAndNextBtnState(prevAndNextBtnIdsArr[1], 0);
                        break;
                default:
                    break;
                }
                break;
            case 3:
                switch (quescount) {
                    case 5:
                        validOrInvalidOption(storeTouchOption_step4[6],ansStep4[4]);
                        prevAndNextBtnState(prevAndNextBtnIdsArr[1], 0);
                        break;
                    case 4:
                        validOrInvalidOption(storeTouchOption_step4[5],ansStep4[3]);
                        prevAndNextBtnState(prevAndNextBtnIdsArr[1], 0);
                        break;
                    case 3:
                        validOrInvalidOption(storeTouchOption_step4[4],ansStep4[1]);
                        prevAndNextBtnState(prevAndNextBtnIdsArr[1], 0);
                        break;
                    case 2:
                        validOrInvalidOption(storeTouchOption_step4[3],ansStep4[2]);
                        prevAndNextBtnState(prevAndNextBtnIdsArr[1], 0);
                        break;
                    case 1:
                        validOrInvalidOption(storeTouchOption_step4[2],ansStep4[3]);
                        prevAndNextBtnState(prevAndNextBtnIdsArr[1], 0);
                        break;
                    case 0:
                        // Question 1 of step 4 takes two picks; both are judged together once the
                        // second is stored, and a single pick keeps its neutral highlight.
                        prevAndNextBtnState(prevAndNextBtnIdsArr[0], 1);
                        if(storeTouchOption_step4[1]!=null){
                            step4Ques1OptionTab2(storeTouchOption_step4[0],storeTouchOption_step4[1],ansStep4[0],ansStep4[2]);
                            prevAndNextBtnState(prevAndNextBtnIdsArr[1], 0);
                        }else{
                            step4Ques1OptionTab1(storeTouchOption_step4[0]);
                            prevAndNextBtnState(prevAndNextBtnIdsArr[1], 1);
                        }
                        break;
                    default:
                        break;
                }
                break;
        }
    }


    private void setIsvisitedStep() {
        // Paints every tab whose step is flagged visited with the visited bitmap and dark text,
        // not only the one being selected; tab touches call it on ACTION_DOWN, and the release
        // then gives the selected tab its own step bitmap.
        for (int i = 0; i < initialAllStepsTVidsArr.length; i++) {
            if (isvisitedStepArr[i]) {
                ResourceUtil.setBackgroundCompat(pagination_tvIdsArr[i], new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("l13_t3_04_7")));
                pagination_tvIdsArr[i].setTextColor(headerstep1TextColor);
            }
        }
    }

}
