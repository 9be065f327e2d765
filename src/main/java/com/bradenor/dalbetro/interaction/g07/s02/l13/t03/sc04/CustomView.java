package com.bradenor.dalbetro.interaction.g07.s02.l13.t03.sc04;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;
import app.ui.draw.DrawUtils;
import app.ui.draw.LayoutViewFactory;
import app.gdx.helpers.ViewHelper;

import com.bradenor.dalbetro.cbse.g08.s02.R;

/**
 * Screen showing a line graph drawn in code and revealed by timed slide and fade animations. The
 * timeline, audio and drawing all start as soon as the view is constructed.
 */
public class CustomView extends DisposableRelativeLayout {
    /**************
     * Initialization Start
     **************/
    public Context ctx = null;

    public RelativeLayout rootContainer;

    /*************
     * View Object
     ****************/
    public LayoutViewFactory canvasObj;
    public DrawUtils mathUtilObj;

    /**************
     * Other Initializations
     ********************/
    public LinearLayout middleHeaderLayout; // Layout that holds the middle header
    // text-view

    public RelativeLayout exampleLayout;

    public RelativeLayout tableLayout;

    public RelativeLayout canvasLayout; // Layout that will display Graphs With Line
    public RelativeLayout rightSideTextCanvasLayout; // Layout that
    // will display Side Texts on Graph
    public RelativeLayout lineArrowLayout; // Layout that will display Line For Left
    // Arrow
    public RelativeLayout timeLeftSideArrowLineLayout; // this layout will have time
    // arrow line for left
    // side
    public RelativeLayout timeRightSideArrowLineLayout; // this layout will have time
    // arrow line for right
    // side
    public RelativeLayout lineGraphPointLayout; // Layout that will display line Graph

    public TextView middleHeaderText_TV, bottomHeader_TV; // text-views of middle

    // header and bottom
    // header respectively

    public String graphText[];

    /**
     * Grid unit. LAYOUT_WIDTH and LAYOUT_HEIGHT are 12 and 7 of these units (360 = 12 x 30, 210 =
     * 7 x 30), so graph coordinates below are written as multiples of BLOCK_SIZE.
     */
    public final int BLOCK_SIZE = ResourceUtil.getDpAsPixelX(30);
    public final int LAYOUT_WIDTH = ResourceUtil.getDpAsPixelX(360);
    public final int LAYOUT_HEIGHT = ResourceUtil.getDpAsPixelX(210); // final width
    // and height
    // of graph
    public final int NO_OF_ROWS = 7;
    public final int NO_OF_COLUMN = 12;
    public final int POINT_RADIUS = ResourceUtil.getDpAsPixelX(4);

    /**************
     * Colors
     *********************/
    public int lineGraphColor;
    public int gridLineColor;
    public int cordinateLineColor;
    public int arrowLineColor;
    public int canvasSideTextColor;

    public final int SIDETEXT_SIZE = (int) ResourceUtil.getScaledTextSize(16);

    /**************
     * Animation Values
     ***********************/
    public AlphaAnimation alphaAnim;
    public TranslateAnimation translate;

    /***************
     * Views to be Alpha animated
     ************************/

    public View lineGraphViews[], customLineViews[], custompointAndLineViews[];

    /****** Initialization End *******************************/
    @SuppressWarnings("deprecation")
    public CustomView(Context context) {
        super(context);

        ctx = context;

        // Inflated without a parent and then added. findViewById on this view reaches the layout's
        // children only after addView.
        rootContainer = (RelativeLayout) ((LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.cbse_g07_s02_l13_t03_sc04, null);

        addView(rootContainer);

        // Must run first, because every draw step below uses the layouts, factory and colors it
        // assigns.
        declareParams();

        setTextOnMiddleHeader();

        // These draw steps assign the ids (arrowLine_ID, line1_ID, point1_ID and so on) that the
        // lookups below depend on. They must stay before the arrays are built, or findViewById
        // returns null and the animations fail.
        drawGrid();

        drawCordinateLine();

        drawGraphSideText();

        lineOfGraph();

        pointOnGraph();

        // Array of Views to be customize to make fade in animation.
        // in this case it is Side Text and arrow lines.
        customLineViews = new View[]{
                findViewById(R.id.Sc02_graph_SideText_Id),
                findViewById(R.id.arrowLine_ID),
                findViewById(R.id.timeLeftLine_ID),
                findViewById(R.id.timeRightLine_ID)
        };

        // Array of Views to be customize to make fade in animation.
        // in this case it is Line Graph.
        custompointAndLineViews = new View[]{
                findViewById(R.id.point1_ID),
                findViewById(R.id.point2_ID),
                findViewById(R.id.point3_ID),
                findViewById(R.id.point4_ID),
                findViewById(R.id.point5_ID),
                findViewById(R.id.point6_ID),
                findViewById(R.id.line1_ID),
                findViewById(R.id.line2_ID),
                findViewById(R.id.line3_ID),
                findViewById(R.id.line4_ID),
                findViewById(R.id.line5_ID)
        };

        // Runs after both arrays exist and indexes custompointAndLineViews by position: 0-5 are
        // points and 6-10 are lines.
        screenAnimations();

        // Audio starts together with the animation timeline. The destroy listener below releases
        // the player.
        ResourceUtil.playAudio("cbse_g07_s02_l13_sc_t3_02_a");

        // we need to register a listener when this screen will be destroyed
        ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

            @Override
            public void onScreenDestroy() {
                // Frees the views and the media player when the screen goes away, since the
                // timeline and audio do not wait for any user action.
                disposeAll();
                ResourceUtil.releaseMediaPlayer();
            }
        });

        ResourceUtil.forceGcAndNotify();
    }

    /*********
     * AlphaAnimation Method
     * @param startOffSet:- Start Offset time of animation.
     * @param duration:- Duration of the animation
     * @param fromAlpha:- Alpha of the object from which animation start, value from 0 to 1 from Invisible to visible
     * @param toAlpha:- Alpha of the object at which animation end, value from 0 to 1 from Invisible to visible
     * @param view:- View which need to animate
     *********/
    private void alphaAnimation(final int startOffSet, final int duration, final float fromAlpha, final float toAlpha, final View view) {
        // A new instance is made per call, so each view keeps its own animation. The field only
        // holds the latest one.
        alphaAnim = new AlphaAnimation(fromAlpha, toAlpha);
        alphaAnim.setDuration(duration); // duration in ms
        alphaAnim.setStartOffset(startOffSet);
        view.startAnimation(alphaAnim);
        // Visibility is set at once, not when the animation ends. With the default fill-before,
        // the view shows fromAlpha during the start offset. Only an exact 1.0 target counts as
        // visible.
        view.setVisibility(toAlpha == 1.0f ? View.VISIBLE : View.INVISIBLE);
    }

    /******************
     * To Fetch Values from Respective XML File
     **********************/
    private void declareParams() {
        canvasObj = LayoutViewFactory.getInstance(ctx);
        mathUtilObj = DrawUtils.getInstance();

        middleHeaderLayout = (LinearLayout) findViewById(R.id.middleHeaderLayout_b);

        middleHeaderText_TV = (TextView) findViewById(R.id.tv_middleHeader_02a);
        bottomHeader_TV = (TextView) findViewById(R.id.tv_bottomHeader_b);

        canvasLayout = (RelativeLayout) findViewById(R.id.lineGraphLayout);
        rightSideTextCanvasLayout = (RelativeLayout) findViewById(R.id.sidetextLayout);
        lineArrowLayout = (RelativeLayout) findViewById(R.id.arrowLineLayout);
        timeLeftSideArrowLineLayout = (RelativeLayout) findViewById(R.id.timeleftsidearrowLayout);
        timeRightSideArrowLineLayout = (RelativeLayout) findViewById(R.id.timerightsidearrowLayout);
        lineGraphPointLayout = (RelativeLayout) findViewById(R.id.pointGraphLayout);

        exampleLayout = (RelativeLayout) findViewById(R.id.example_b);

        tableLayout = (RelativeLayout) findViewById(R.id.leftsidescreen);

        lineGraphViews = new View[]{
                findViewById(R.id.Distance_TV_b),
                findViewById(R.id.y_tv_b),
                findViewById(R.id.time_TV_b),
                findViewById(R.id.x_tv_b),
                findViewById(R.id.Distance_img_b),
                findViewById(R.id.arrow_right_head_img),
                findViewById(R.id.belowtextLayout),
                findViewById(R.id.lineGraphLayout)
        };

        // Colors are read by the draw methods, so they must be set before any drawing.
        gridLineColor = Color.parseColor("#455a64");
        cordinateLineColor = Color.parseColor("#b3fcff");
        canvasSideTextColor = Color.parseColor("#78909c");
        arrowLineColor = Color.parseColor("#96a4ab");
        lineGraphColor = Color.parseColor("#ff80ab");
    }

    /*******************
     * To Draw Cordinate Lines XY line
     ***********************/
    private void drawCordinateLine() {
        // The Y axis sits 1 unit in from the left edge, and the X axis runs along the bottom (y =
        // LAYOUT_HEIGHT). View y grows downward, so the bottom edge is the zero line.
        canvasObj.addLine(ctx, canvasLayout, new int[][]{{ResourceUtil.getDpAsPixelX(1), 0}, {ResourceUtil.getDpAsPixelX(1), LAYOUT_HEIGHT}}, cordinateLineColor, ResourceUtil.getDpAsPixelX(2));
        canvasObj.addLine(ctx, canvasLayout, new int[][]{{0, LAYOUT_HEIGHT}, {LAYOUT_WIDTH, LAYOUT_HEIGHT}}, cordinateLineColor, ResourceUtil.getDpAsPixelX(2));

        /******** Arrow Lines ******************/
        canvasObj.addLine(ctx, lineArrowLayout, new int[][]{{ResourceUtil.getDpAsPixelX(9), 0}, {ResourceUtil.getDpAsPixelX(9), ResourceUtil.getDpAsPixelX(225)}}, arrowLineColor, ResourceUtil.getDpAsPixelX(3)).setId(R.id.arrowLine_ID);
        canvasObj.addLine(ctx, timeLeftSideArrowLineLayout, new int[][]{{ResourceUtil.getDpAsPixelX(5), ResourceUtil.getDpAsPixelX(9)}, {ResourceUtil.getDpAsPixelX(150), ResourceUtil.getDpAsPixelX(9)}}, arrowLineColor, ResourceUtil.getDpAsPixelX(3)).setId(R.id.timeLeftLine_ID);
        canvasObj.addLine(ctx, timeRightSideArrowLineLayout, new int[][]{{ResourceUtil.getDpAsPixelX(5), ResourceUtil.getDpAsPixelX(5)}, {ResourceUtil.getDpAsPixelX(170), ResourceUtil.getDpAsPixelX(5)}}, arrowLineColor, ResourceUtil.getDpAsPixelX(3)).setId(R.id.timeRightLine_ID);
    }

    /***********
     * To Draw Graph Side Text
     ***********************/
    private void drawGraphSideText() {
        // Labels go top to bottom, one per grid row, in steps of 20. The top row is 140 and the
        // lowest labelled row is 20.
        graphText = new String[]{"140", "120", "100", "80", "60", "40", "20"};

        final Integer[][] texts = new Integer[graphText.length][2];
        for (int x = 0; x < graphText.length; x++) {
            // three-digit labels get a smaller x offset than two-digit ones
            if (x < 3)
                texts[x][0] = 2;
            else
                texts[x][0] = 10;

            texts[x][1] = ViewHelper.multiplyAddInteger(x, 30, 30);
        }

        canvasObj.addTextShape(ctx, rightSideTextCanvasLayout, R.id.Sc02_graph_SideText_Id, mathUtilObj.scalePointsBoxed(texts), graphText, canvasSideTextColor, SIDETEXT_SIZE, 255);
    }

    /***************
     * To Draw the Grid Pattern in the Graph Layout
     *****************/
    private void drawGrid() {
        // Id -1, because the grid is never looked up or animated on its own.
        canvasObj.addColoredCircle(ctx, canvasLayout, -1, 255, BLOCK_SIZE, new int[]{NO_OF_ROWS, NO_OF_COLUMN}, gridLineColor);
    }

    /****************
     * To Draw connecting Lines between two points on Graph
     *********************/
    private void lineOfGraph() {
        // First Line From Point (1 , 7)
        canvasObj.addLineWithId(ctx, lineGraphPointLayout, R.id.line1_ID, new int[][]{{BLOCK_SIZE, LAYOUT_HEIGHT}, {BLOCK_SIZE * 3, BLOCK_SIZE * 6}}, lineGraphColor, ResourceUtil.getDpAsPixelX(2));
        // Second Line From Point (3 , 6)
        canvasObj.addLineWithId(ctx, lineGraphPointLayout, R.id.line2_ID, new int[][]{{BLOCK_SIZE * 3, BLOCK_SIZE * 6}, {BLOCK_SIZE * 5, (BLOCK_SIZE / 2) + (BLOCK_SIZE * 4)}}, lineGraphColor, ResourceUtil.getDpAsPixelX(2));
        // Third Line From Point (5 , 4.5)
        canvasObj.addLineWithId(ctx, lineGraphPointLayout, R.id.line3_ID, new int[][]{{BLOCK_SIZE * 5, (BLOCK_SIZE / 2) + (BLOCK_SIZE * 4)}, {BLOCK_SIZE * 7, BLOCK_SIZE * 3}}, lineGraphColor, ResourceUtil.getDpAsPixelX(2));
        // Fourth Line From Point (7 , 3)
        canvasObj.addLineWithId(ctx, lineGraphPointLayout, R.id.line4_ID, new int[][]{{BLOCK_SIZE * 7, BLOCK_SIZE * 3}, {BLOCK_SIZE * 9, BLOCK_SIZE}}, lineGraphColor, ResourceUtil.getDpAsPixelX(2));
        // Fifth Line From Point (9 , 1)
        canvasObj.addLineWithId(ctx, lineGraphPointLayout, R.id.line5_ID, new int[][]{{BLOCK_SIZE * 9, BLOCK_SIZE}, {BLOCK_SIZE * 11, BLOCK_SIZE / 2}}, lineGraphColor, ResourceUtil.getDpAsPixelX(2));
    }

    /***************
     * To Draw point on Graph
     *******************/
    private void pointOnGraph() {
        // Ring centers must equal the line end points in lineOfGraph. In grid units (column, row
        // from top) they are (1,7), (3,6), (5,4.5), (7,3), (9,1) and (11,0.5). BLOCK_SIZE / 2 is
        // integer division, so both places must keep the same expression to stay aligned.
        canvasObj.addRing(ctx, lineGraphPointLayout, Color.WHITE, new int[]{BLOCK_SIZE, LAYOUT_HEIGHT}, POINT_RADIUS, 255, ResourceUtil.getDpAsPixelX(2), true).setId(R.id.point1_ID);
        canvasObj.addRing(ctx, lineGraphPointLayout, Color.WHITE, new int[]{BLOCK_SIZE * 3, BLOCK_SIZE * 6}, POINT_RADIUS, 255, ResourceUtil.getDpAsPixelX(2), true).setId(R.id.point2_ID);
        canvasObj.addRing(ctx, lineGraphPointLayout, Color.WHITE, new int[]{BLOCK_SIZE * 5, (BLOCK_SIZE / 2) + (BLOCK_SIZE * 4)}, POINT_RADIUS, 255, ResourceUtil.getDpAsPixelX(2), true).setId(R.id.point3_ID);
        canvasObj.addRing(ctx, lineGraphPointLayout, Color.WHITE, new int[]{BLOCK_SIZE * 7, BLOCK_SIZE * 3}, POINT_RADIUS, 255, ResourceUtil.getDpAsPixelX(2), true).setId(R.id.point4_ID);
        canvasObj.addRing(ctx, lineGraphPointLayout, Color.WHITE, new int[]{BLOCK_SIZE * 9, BLOCK_SIZE}, POINT_RADIUS, 255, ResourceUtil.getDpAsPixelX(2), true).setId(R.id.point5_ID);
        canvasObj.addRing(ctx, lineGraphPointLayout, Color.WHITE, new int[]{BLOCK_SIZE * 11, BLOCK_SIZE / 2}, POINT_RADIUS, 255, ResourceUtil.getDpAsPixelX(2), true).setId(R.id.point6_ID);
    }

    /**************
     * To Set Text on MiddleHeader
     *******************/
    private void setTextOnMiddleHeader() {
        middleHeaderText_TV.setText(Html.fromHtml("A graph used <b> to track changes in data over a period of time </b>  is called a <b> LINE GRAPH</b>. <br/> A line graph helps to <b> compare changes in a quantity over a period of time</b>, <br/>say seconds, minutes, hours, days, weeks, months, years, and so on."));
    }

    /**************
     * Sets the animation for each screen
     *******************/
    private void screenAnimations() {
        /***************
         * Translate Middle Header
         ************************************/
        translateAnimation(1000, 500, middleHeaderLayout, View.VISIBLE, 0, 0, ResourceUtil.getDpAsPixelX(-100), 0);

        /***************
         * Translate Bottom Header
         ************************************/
        translateAnimation(4000, 1100, bottomHeader_TV, View.VISIBLE, 0, 0, ResourceUtil.getDpAsPixelX(-120), 0);

        /***************
         * Alpha Example
         ************************************/
        alphaAnimation(7500, 1100, 0, 1, exampleLayout);

        /***************
         * Translate Table
         ************************************/
        translateAnimation(8000, 1000, tableLayout, View.VISIBLE, ResourceUtil.getDpAsPixelX(-369), 0, 0, 0);

        /***************
         * Fade-In for Graphs
         *********************************/
        for (int graphView = 0; graphView < lineGraphViews.length; ++graphView) {
            // Axis labels, axis images and the graph frame fade in together at 10 s. This is after
            // the table slide, which runs from 8 s to 9 s.
            alphaAnimation(10000, 1100, 0, 1, lineGraphViews[graphView]);
        }

        /**************
         * Fade-In For Line For Graph
         **************************/
        for (int customLines = 0; customLines < customLineViews.length; ++customLines) {
            // Side labels and the three arrow lines share the graph's 10 s fade, so the frame
            // appears as one piece.
            alphaAnimation(10000, 1100, 0, 1, customLineViews[customLines]);
        }

		/*
         * Alpha Animation for points and lines on graph
		 *************************/
        // For Point 1
        alphaAnimation(11000, 1100, 0, 1, custompointAndLineViews[0]);
        alphaAnimation(12000, 1100, 0, 1, custompointAndLineViews[1]);
        alphaAnimation(13000, 1100, 0, 1, custompointAndLineViews[6]);

        // For Point 2
        alphaAnimation(14000, 1100, 0, 1, custompointAndLineViews[2]);
        alphaAnimation(15000, 1100, 0, 1, custompointAndLineViews[7]);

        // For Point 3
        alphaAnimation(16000, 1100, 0, 1, custompointAndLineViews[3]);
        alphaAnimation(17000, 1100, 0, 1, custompointAndLineViews[8]);

        // For Point 4
        alphaAnimation(18000, 1100, 0, 1, custompointAndLineViews[4]);
        alphaAnimation(19000, 1100, 0, 1, custompointAndLineViews[9]);

        // For Point 5
        alphaAnimation(20000, 1100, 0, 1, custompointAndLineViews[5]);
        alphaAnimation(21000, 1100, 0, 1, custompointAndLineViews[10]);
    }

    /****************
     * TranslateAnimation Methods
     *********************/
    private void translateAnimation(final int startOffset, final int duration, final View view, final int visibility,
                                    final float fromXDelta, final float toXDelta, final float fromYDelta, final float toYDelta) {
        // Visibility changes at once, as in alphaAnimation. Deltas are offsets from the view's
        // laid-out position: a negative fromYDelta slides the view down into place, and a negative
        // fromXDelta slides it in from the left.
        translate = new TranslateAnimation(fromXDelta, toXDelta, fromYDelta, toYDelta);
        translate.setDuration(duration);
        translate.setStartOffset(startOffset);
        view.startAnimation(translate);
        view.setVisibility(visibility);
    }
}
