/*
 * Runs a graph-plotting exercise: the learner taps grid corners to place up to four vertices,
 * drags from one vertex to another to join them with lines, and can select or delete a vertex,
 * check the answer, reset, or open a prepared answer. CanvasTouchListener and ToolsTouchListener
 * share every field of the class and change the two maps pointsArr and lineArr together with the
 * vertex and line views whose view ids are the map keys. The check button leads to
 * evaluateResponse, which runs evaluatePoints and then evaluateLine and turns their result codes
 * into a message. The constructor has to call declareParams before insertText, because insertText
 * draws through canvasObj, which declareParams sets.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l15.t01.sc20;

import android.content.Context;
import android.graphics.Color;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

/**
 * Inflates the screen layout into itself and holds all the state that the two touch listeners read
 * and change.
 */
public class CustomView extends DisposableRelativeLayout {
    public RelativeLayout rootContainer;
    public Context ctx;

    public RelativeLayout canvasLayout;
    public RelativeLayout lineLayout;
    public RelativeLayout vertexLayout;
    public RelativeLayout graphLayout;
    public RelativeLayout ansLayout;
    public RelativeLayout hintLayout;
    public RelativeLayout lineLayoutAns;

    public TextView txtVwReset;
    public TextView txtVwShowAns;
    public TextView txtVwResponse;
    public ImageView imgVwCheck;
    public ImageView imgvwCloseAns;
    public ImageView imgvwSel;
    public ImageView imgvwDel;
    public ImageView imgvwInfo;

    /**
     * Maps each vertex view id to its snapped {x, y} grid-corner position in canvas pixels,
     * without the VERTEX_RADIUS offset used for drawing.
     */
    public SparseArray<int[]> pointsArr;
    /**
     * Maps each line view id to its two end positions, stored as the same arrays that pointsArr
     * holds for the two joined vertices.
     */
    public SparseArray<int[][]> lineArr;

    /**
     * Grid cell size in pixels; touches snap to multiples of it, and the expected answer is
     * written in multiples of it.
     */
    public final int BLOCK_SIZE = ResourceUtil.getDpAsPixelX(40);
    public final int VERTEX_RADIUS = ResourceUtil.getDpAsPixelX(6);

    /**
     * Snapped corner of the touch-down (start) and of the current drag position (end).
     */
    public int startX, startY, endX, endY;
    public int highltColor;
    public int lineColor;
    /**
     * Counter for line view ids; it starts at 1000 and Reset sets it back to 1000.
     */
    public int lineId;
    /**
     * Counter for vertex view ids; it starts at 1500 and the Reset path leaves it unchanged.
     */
    public int vertId;
    /**
     * View id of the vertex under the last touch-down, or -1 when there is none.
     */
    public int selVertId;
    public int vertHlColor;
    public int correctColor;
    public int inCorrectColor;

    /**
     * isCreateLine is true from a touch-down on an existing vertex until the following touch-up;
     * isSelVertex is true while the select tool is active.
     */
    public boolean isCreateLine;
    public boolean isSelVertex;

    public final float DULL_ALPHA = 0.3f;

    public CanvasResourceUtil canvasObj;
    public MathsResourceUtil mathUtilObj;

    /**
     * Builds the screen, then sets up views and state, starts the entry animations, writes the
     * axis labels and registers cleanup, in that order.
     */
    public CustomView(Context context) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootContainer = (RelativeLayout) inflater.inflate(
                R.layout.cbse_g08_s01_l15_t01_sc20, null);
        addView(rootContainer);
        ResourceUtil.forceGcAndNotify();

        ctx=context;

        declareParams();
        animateScreen();
        insertText();
        disposeMediaPlayer();
    }

    private void animateScreen() {

        // Brings in the graph, menu and side panels, each with its own offsets and timing values.
        AnimResourceUtil.fadeView(findViewById(R.id.graphPanel), 0.0f, 1.0f, 500, 500);
        AnimResourceUtil.transFadeView(findViewById(R.id.menuPanel), 0.0f, 1.0f, -100, 0, 0, 0, 300, 1000, false);
        AnimResourceUtil.transFadeView(findViewById(R.id.sidePanel), 0.0f, 1.0f, 320, 0, 0, 0, 300, 1500, false);
    }

    private void declareParams() {
        canvasObj = CanvasResourceUtil.getInstance(ctx);
        mathUtilObj = MathsResourceUtil.getInstance();

        canvasLayout = (RelativeLayout) findViewById(R.id.canvasLayout);
        lineLayout = (RelativeLayout) findViewById(R.id.lineLayout);
        vertexLayout = (RelativeLayout) findViewById(R.id.vertexLayout);
        graphLayout = (RelativeLayout) findViewById(R.id.graphLayout);
        ansLayout = (RelativeLayout) findViewById(R.id.showAnsLayout);
        hintLayout = (RelativeLayout) findViewById(R.id.overlayLayout);
        lineLayoutAns = (RelativeLayout) findViewById(R.id.lineLayoutShowAns);

        txtVwReset = (TextView) findViewById(R.id.textViewReset);
        txtVwShowAns = (TextView) findViewById(R.id.textViewShowAns);
        txtVwResponse = (TextView) findViewById(R.id.textViewResponse);

        imgVwCheck = (ImageView) findViewById(R.id.imageViewCheck);
        imgvwCloseAns = (ImageView) findViewById(R.id.imageViewCloseAns);
        imgvwSel = (ImageView) findViewById(R.id.imageViewSel);
        imgvwDel = (ImageView) findViewById(R.id.imageViewDel);
        imgvwInfo = (ImageView) findViewById(R.id.imageViewHint);

        pointsArr = new SparseArray<int[]>();
        lineArr = new SparseArray<int[][]>();

        // The canvas has its own listener; every tool view shares ToolsTouchListener, which tells
        // them apart by view id.
        canvasLayout.setOnTouchListener(new CanvasTouchListener());
        imgVwCheck.setOnTouchListener(new ToolsTouchListener());
        txtVwReset.setOnTouchListener(new ToolsTouchListener());
        txtVwShowAns.setOnTouchListener(new ToolsTouchListener());
        imgvwCloseAns.setOnTouchListener(new ToolsTouchListener());
        imgvwSel.setOnTouchListener(new ToolsTouchListener());
        imgvwDel.setOnTouchListener(new ToolsTouchListener());
        imgvwInfo.setOnTouchListener(new ToolsTouchListener());
        hintLayout.setOnTouchListener(new ToolsTouchListener());


        highltColor = ctx.getResources().getColor(
                R.color.l15_hlcolor);
        lineColor = ctx.getResources().getColor(
                R.color.l15_linecolor);
        vertHlColor = ctx.getResources().getColor(
                R.color.l15_vertselcolor);
        correctColor = ctx.getResources().getColor(
                R.color.l15_correctcolor);
        inCorrectColor = ctx.getResources().getColor(
                R.color.l15_incorrectcolor);

        // Line ids and vertex ids start at different values so that findViewById can reach lines
        // and vertices separately.
        lineId = 1000;
        vertId = 1500;

        isCreateLine = isSelVertex =false;

        // The {11, 10} counts match the 11 row labels and 10 column labels that insertText
        // creates.
        canvasObj.createGrid(ctx, canvasLayout, 100, BLOCK_SIZE, new int[]{11, 10});

        int mainColor = ctx.getResources().getColor(
                R.color.gridline_color);
        // Select and delete start dulled and disabled; placing a vertex enables select, and
        // selecting a vertex enables delete.
        imgvwSel.setAlpha(DULL_ALPHA);
        imgvwDel.setAlpha(DULL_ALPHA);
        imgvwSel.setEnabled(false);
        imgvwDel.setEnabled(false);

        ImageView imgVwArrSide = (ImageView) findViewById(R.id.imageViewArrow1);
        imgVwArrSide.setX(ResourceUtil.getDpAsPixelX(33));
        imgVwArrSide.setY(ResourceUtil.getDpAsPixelX(14));

        ImageView imgVwArr = (ImageView) findViewById(R.id.imageViewArrow2);
        imgVwArr.setX(ResourceUtil.getDpAsPixelX(454));
        imgVwArr.setY(ResourceUtil.getDpAsPixelX(434));
        imgVwArr.setRotation(90);

        // Draws two short faint strokes on graphLayout at fixed coordinates, next to the two arrow
        // images placed above.
        DrawLine lineX = canvasObj.createLine(ctx, graphLayout, mathUtilObj.returnIntArr(new int[][]{{39, 40}, {39, 20}}),  mainColor, 1);
        lineX.setAlpha(0.4f);
        DrawLine lineY = canvasObj.createLine(ctx, graphLayout, mathUtilObj.returnIntArr(new int[][]{{440, 440}, {460, 440}}),  mainColor, 1);
        lineY.setAlpha(0.4f);

        // A stroke of 1 is the resting look of these buttons; touch-down redraws them with 2 and
        // touch-up sets 1 again.
        mathUtilObj.fillRoundRectStroked(txtVwReset, 0, highltColor, 1, 16);
        mathUtilObj.fillRoundRectStroked(txtVwShowAns, 0, highltColor, 1, 16);

        ResourceUtil.playAudio("cbse_g08_s01_l15_t01_sc18_01");
    }

    /**
     * On screen destroy, disposes the views and releases the media player started by playAudio in
     * declareParams.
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
     * Returns 3 if no lines exist, 4 if the line count differs from points.length-1 (the number of
     * edges of the closed path, whose last point repeats the first), otherwise 5 when parameter is
     * 5 and every line matches a different consecutive pair, else 6. Each line that matches no
     * pair is recoloured as incorrect. For example, with the four required edges drawn as three
     * edges plus one diagonal, the diagonal turns red, dot is 3, and the result is 6.
     */
    private int evaluateLine(SparseArray<int[][]> lines, int[][] points, int parameter) {
        int dot = 0;

        if(lines.size()==0)
            return 3;

        if(lines.size()!=points.length-1)
            return 4;

        // Marks edges that are already matched, so two lines drawn between the same two vertices
        // cannot both count for one edge.
        boolean[] used = new boolean[points.length-1];

        for(int l=0; l<lines.size(); l++) {
            int[][] line = lines.get(lines.keyAt(l));

            int p;
            // A line matches an edge in either direction, start to end or end to start.
            pointsLoop:
            for(p=0; p<points.length-1; p++)

                if(!used[p] && ((line[0][0] == points[p][0] && line[0][1] == points[p][1]
                        && line[1][0] == points[p+1][0] && line[1][1] == points[p+1][1])
                        ||(line[0][0] == points[p+1][0] && line[0][1] == points[p+1][1]
                        && line[1][0] == points[p][0] && line[1][1] == points[p][1]))) {

                    used[p] = true;
                    dot++;
                    break pointsLoop;
                }
            // p reaches points.length-1 only when the inner loop finished without breaking,
            // meaning this line matched no remaining edge.
            if(points.length-1==p)
                ((DrawLine)(findViewById(lines.keyAt(l)))).setColors(inCorrectColor);
        }

        if(parameter==5 && dot == points.length-1)
            return 5;
        else
            return 6;

    }

    /**
     * Returns 0 if nothing is plotted, 1 if the count differs from the expected count, otherwise 5
     * if every plotted point is an expected point, else 2, and turns each unmatched vertex red.
     * Two vertices can never share a position, because a touch on an existing vertex starts a line
     * instead of adding a vertex, so four matches mean the four expected points were all plotted.
     */
    private int evaluatePoints(SparseArray<int[]> points, int[][] point) {
        int dot = 0;

        if(points.size()==0)
            return 0;

        if(points.size()!=point.length)
            return 1;

        for (int p = 0; p < points.size(); p++) {
            int i;
            for ( i=0; i<point.length; i++)

                if(point[i][0] == points.get(points.keyAt(p))[0] && point[i][1] == points.get(points.keyAt(p))[1]) {

                    dot++;
                    break;
                }
            if(i==point.length)
                ((DrawCircle)(findViewById(points.keyAt(p)))).setColors(inCorrectColor);
        }

        if(dot==point.length)
            return 5;
        else
            return 2;
    }

    private void evaluateResponse() {
        // Expected vertices in canvas pixels; divided by BLOCK_SIZE they give corners (1,1),
        // (5,1), (9,5), (9,9), the same points that generateAns labels (1, 9), (5, 9), (9, 5), (9,
        // 1).
        int[][] point= new int[][]{{BLOCK_SIZE,BLOCK_SIZE},{5*BLOCK_SIZE,BLOCK_SIZE},{9*BLOCK_SIZE,5*BLOCK_SIZE},{9*BLOCK_SIZE,9*BLOCK_SIZE}};
        int pointEvalRet = evaluatePoints(pointsArr, point);
        // The first point is repeated at the end, so the consecutive pairs include the closing
        // edge.
        int[][] lineCompare = new int[][] {{BLOCK_SIZE,BLOCK_SIZE},{5*BLOCK_SIZE,BLOCK_SIZE},{9*BLOCK_SIZE,5*BLOCK_SIZE},{9*BLOCK_SIZE,9*BLOCK_SIZE},{BLOCK_SIZE,BLOCK_SIZE}};
        // The point result is passed in so the line check can report 5 only when the points are
        // also correct; the line check still runs, and recolours wrong lines, even when the points
        // failed.
        int lineEvalRet = evaluateLine(lineArr, lineCompare, pointEvalRet);
        // A failed point check takes precedence over the line check
        if (pointEvalRet != 5)
            lineEvalRet = pointEvalRet;
        String correctness ="";
        switch (lineEvalRet){

            case 0:
                correctness = "You have not plotted any points.";
                break;
            case 1:
                correctness = "You have not plotted all the points.";
                break;
            case 2:
                correctness = "You have plotted one or more points incorrectly.";
                break;
            case 3:
                correctness = "You have not joined any points.";
                break;
            case 4:
                correctness= "You have not joined all the points correctly.";
                break;
            case 6:
                correctness= "This shape is not a simple polygon.";
                break;
            case 5:
                correctness= "Well done";
                break;
            default:
                break;

        }

        // The check stays disabled after feedback until the next canvas touch-down or Reset
        // enables it again.
        imgVwCheck.setEnabled(false);
        imgVwCheck.setImageBitmap(ResourceUtil.getPngBitmap("t1_18_01"));
        // A correct answer disables the canvas, so no further edits are possible until Reset
        // enables it.
        if( lineEvalRet==5) {
            canvasLayout.setEnabled(false);
            imgvwSel.setEnabled(false);
            imgvwSel.setAlpha(DULL_ALPHA);
        }else
            correctness = ViewHelper.concat(correctness, "Tap on the graphing area to resume.");

        txtVwResponse.setText(correctness);
        txtVwResponse.setTextColor((lineEvalRet==5)?(correctColor):(inCorrectColor));
        AnimResourceUtil.fadeView(txtVwResponse, 0.0f, 1.0f, 300, 0);
    }


    /**
     * Hides the learner's line and vertex layers while graphLayout is snapshotted into the answer
     * image, then shows them again. It then draws the fixed answer quadrilateral and its corner
     * labels on lineLayoutAns, and it is only called while lineLayoutAns has no children, so this
     * happens once.
     */
    private void generateAns() {
        lineLayout.setVisibility(INVISIBLE);
        vertexLayout.setVisibility(INVISIBLE);

        mathUtilObj.createSnapShot(graphLayout, (ImageView) findViewById(R.id.ivGraphShowAns));

        lineLayout.setVisibility(VISIBLE);
        vertexLayout.setVisibility(VISIBLE);

        int[][] ansPoints= mathUtilObj.returnIntArr(new int[][]{{44,78},{200,78},{355,233},{355,388}});
        Integer[][] textPos = mathUtilObj.returnIntegerArr(new Integer[][]{{28,60},{184,60},{344,210},{336,412}});
        String[] textStr = new String[]{"(1, 9)","(5, 9)","(9, 5)","(9, 1)"};

        int i;
        for (i=0;i<ansPoints.length;i++){
            // For the last vertex nxt wraps to 0, so with four points the fourth edge joins index
            // 3 back to index 0 and closes the shape.
            int nxt = (i == ansPoints.length - 1)? (0) : (i + 1);
            canvasObj.createLine(ctx,lineLayoutAns, new int[][] {ansPoints[i], ansPoints[nxt]}, lineColor, 2);
        }


        for (i=0;i<ansPoints.length;i++){

            // Answer vertices get id -1 because no code looks them up.
            canvasObj.createVertex(ctx,lineLayoutAns,-1,lineColor,ansPoints[i],VERTEX_RADIUS);

        }

        // Creating text labels showing vertex coordinates
        canvasObj.createText(ctx,lineLayoutAns,textPos,textStr,255);

    }


    /**
     * Builds 11 row labels "10" down to "0", one BLOCK_SIZE apart from top to bottom, and 10
     * column labels "1" to "10" along the bottom, then draws both sets on graphLayout.
     */
    private void insertText() {
        String[] str1 = new String[11];
        String[] str2 = new String[10];

        Integer[][] pos1 = new Integer[str1.length][2];
        Integer[][] pos2 = new Integer[str2.length][2];
        int i;
        for (i=0;i<str1.length;i++){
            str1[i] = String.valueOf(str1.length-1-i);

            // Two-character labels start further left (6dp instead of 12dp); only i=0, the label
            // "10", has two characters.
            pos1[i][0] = ((str1[i].length()>1)? (ResourceUtil.getDpAsPixelX(6)) : (ResourceUtil.getDpAsPixelX(12)));
            pos1[i][1] = ViewHelper.addInts(44,BLOCK_SIZE*i);

            if(i<str2.length){

                str2[i] = String.valueOf(i+1);

                // Column label i sits at (i+2)*BLOCK_SIZE minus 6dp, so "1" is at 2*BLOCK_SIZE-6dp
                // and "10" is at 11*BLOCK_SIZE-6dp.
                pos2[i][0] = (i+2)*BLOCK_SIZE-ResourceUtil.getDpAsPixelX(6);
                pos2[i][1] = (ResourceUtil.getDpAsPixelX(472));
            }
        }
        // After the loop i is 11, so this moves only the last row label, "0", by 8 across and 12
        // down.
        pos1[i-1][0] = ViewHelper.addInts(8,pos1[i-1][0]);
        pos1[i-1][1] = ViewHelper.addInts(12,pos1[i-1][1]);

        // Creating text arrays showing index values
        canvasObj.createText(ctx,graphLayout,pos1,str1,255);
        canvasObj.createText(ctx,graphLayout,pos2,str2,255);

    }

    /**
     * Touch-down snaps the touch and then does one of four things: handles select mode, starts a
     * line from an existing vertex, refuses a fifth point, or places a new vertex. Moves redraw
     * the preview line, and touch-up keeps the line only if it ends on a different vertex.
     */
    class CanvasTouchListener implements OnTouchListener {
        public CanvasTouchListener() {}

        @Override
        public boolean onTouch(View view, MotionEvent e) {
            switch (e.getAction()) {
                case MotionEvent.ACTION_DOWN:

                    startX = (int) e.getX();
                    startY = (int) e.getY();

                    // Snaps to a grid corner: a remainder below half a block rounds down, and
                    // anything else goes to ViewHelper.roundUpToBlock. With BLOCK_SIZE 80, x=115
                    // has remainder 35, which is below 40, so x becomes 80.
                    startX = (startX % BLOCK_SIZE < BLOCK_SIZE/2)? (startX - startX % BLOCK_SIZE) : (ViewHelper.roundUpToBlock(startX, BLOCK_SIZE, BLOCK_SIZE, startX));
                    startY = (startY % BLOCK_SIZE < BLOCK_SIZE/2)? (startY - startY % BLOCK_SIZE) : (ViewHelper.roundUpToBlock(startY, BLOCK_SIZE, BLOCK_SIZE, startY));
                    endX = startX;
                    endY = startY;

                    // Touching the canvas while feedback is shown hides the feedback and enables
                    // the check button again.
                    if(txtVwResponse.getVisibility()==VISIBLE) {
                        imgVwCheck.setEnabled(true);
                        imgVwCheck.setImageBitmap(ResourceUtil.getPngBitmap("t1_18_02"));
                        AnimResourceUtil.fadeView(txtVwResponse, 1.0f, 0.0f, 300, 0);
                    }

                    // Clears the highlight on the previous selection before selVertId is
                    // recomputed.
                    if(isSelVertex && selVertId != -1)
                        ( (DrawCircle)(findViewById(selVertId)) ).setColors(lineColor);

                    // The match is exact on snapped coordinates, so a touch hits a vertex only
                    // when it snaps to that vertex's corner.
                    selVertId = retOverlapVertex(startX, startY);

                    if(isSelVertex && selVertId != -1) {
                        ( (DrawCircle)(findViewById(selVertId)) ).setColors(vertHlColor);
                        imgvwDel.setEnabled(true);
                        imgvwDel.setAlpha(1.0f);

                    } else if (isSelVertex && selVertId == -1){
                        isSelVertex = false;

                        imgvwSel.setBackgroundColor(Color.parseColor("#4F4F4F"));
                        selVertId = -1;

                        imgvwDel.setEnabled(false);
                        imgvwDel.setAlpha(DULL_ALPHA);

                    } else if(selVertId != -1) {

                        lineId++;
                        isCreateLine = true;

                    } else if(pointsArr.size()>=4){
                        AppUtils.showToast(ctx,"Only 4 points have to be plotted.", 1,true);
                        break;
                    } else {

                        // The vertex is drawn with a VERTEX_RADIUS offset from the stored corner;
                        // line ends get the same offset, so lines meet the drawn vertices.
                        canvasObj.createVertex(ctx, vertexLayout, vertId, lineColor, new int[]{startX + VERTEX_RADIUS, startY + VERTEX_RADIUS}, VERTEX_RADIUS);

                        pointsArr.put(vertId++, new int[]{startX, startY});

                        imgvwSel.setEnabled(true);
                        imgvwSel.setAlpha(1.0f);
                    }
                    break;

                case MotionEvent.ACTION_UP:

                    if(isCreateLine) {
                        // Removes the preview first; a permanent line under the same id is created
                        // only if the drag ends on another vertex.
                        lineLayout.removeView(findViewById(lineId));

                        int destId =retOverlapVertex(endX,endY);
                        // Dropping on empty grid or back on the starting vertex discards the line;
                        // a second line between two vertices that are already joined is accepted.
                        if(destId!=-1 && destId!=selVertId) {
                            canvasObj.createLine(ctx, lineLayout, lineId, new int[][]{{startX + VERTEX_RADIUS, startY + VERTEX_RADIUS}, {endX + VERTEX_RADIUS, endY + VERTEX_RADIUS}}, lineColor, 2);
                            lineArr.put(lineId++, new int[][]{pointsArr.get(selVertId), pointsArr.get(destId)});
                        }
                        isCreateLine = false;
                    }
                    break;

                case MotionEvent.ACTION_MOVE:

                    // Raw coordinates are snapped only while a line is being drawn; touch-up uses
                    // endX and endY only in that case.
                    endX = (int) e.getX();
                    endY = (int) e.getY();
                    if(isCreateLine) {
                        endX = (endX % BLOCK_SIZE < BLOCK_SIZE/2)? (endX - endX % BLOCK_SIZE) : (ViewHelper.roundUpToBlock(endX, BLOCK_SIZE, BLOCK_SIZE, endX));
                        endY = (endY % BLOCK_SIZE < BLOCK_SIZE/2)? (endY - endY % BLOCK_SIZE) : (ViewHelper.roundUpToBlock(endY, BLOCK_SIZE, BLOCK_SIZE, endY));

                        lineLayout.removeView(findViewById(lineId));
                        canvasObj.createLine(ctx, lineLayout, lineId, new int[][]{{startX + VERTEX_RADIUS, startY + VERTEX_RADIUS}, {endX+ VERTEX_RADIUS, endY+ VERTEX_RADIUS}}, lineColor, 2);
                    }
                    break;
            }

            return true;
        }
    }

    /**
     * Touch-down gives visual press feedback, and touch-up carries out each tool's action.
     * Returning true on touch-down is what lets a view receive the matching touch-up.
     */
    class ToolsTouchListener implements OnTouchListener {
        public ToolsTouchListener() {}

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {

            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                switch (view.getId()) {

                    // The overlay needs no press feedback; the case exists so the touch-down is
                    // consumed and the touch-up closes the hint.
                    case R.id.overlayLayout:

                        break;

                    case R.id.imageViewCheck:
                        imgVwCheck.setImageBitmap(ResourceUtil.getPngBitmap("t1_18_03"));
                        break;

                    case R.id.textViewReset:
                        mathUtilObj.fillRoundRectStroked(txtVwReset, 0, highltColor, 2, 16);

                        break;

                    case R.id.textViewShowAns:
                        mathUtilObj.fillRoundRectStroked(txtVwShowAns, 0, highltColor, 2, 16);

                        // The answer graph is built on the first open only and reused afterwards.
                        if(lineLayoutAns.getChildCount()==0)
                            generateAns();

                        break;
                    case R.id.imageViewCloseAns:
                        imgvwCloseAns.setImageBitmap(ResourceUtil.getPngBitmap("t1_18_07"));

                        break;

                    default:

                        // Press highlight for select, delete and hint; their touch-up cases set a
                        // background colour again.
                        view.setBackgroundColor(Color.parseColor("#29B6F6"));
                        break;
                }
            } else if (motionEvent.getAction() == MotionEvent.ACTION_UP){
                switch (view.getId()) {
                    case R.id.overlayLayout:
                        // Tapping the overlay hides the hint and enables the hint button again.
                        hintLayout.setEnabled(false);
                        imgvwInfo.setEnabled(true);
                        AnimResourceUtil.scaleFadeView(hintLayout, 16, 524, 1, 0, 300);
                        break;

                    case R.id.imageViewCheck:
                        imgVwCheck.setImageBitmap(ResourceUtil.getPngBitmap("t1_18_02"));
                        evaluateResponse();
                        break;

                    case R.id.imageViewHint:
                        imgvwInfo.setBackgroundColor(Color.parseColor("#4F4F4F"));
                        AnimResourceUtil.scaleFadeView(hintLayout, 16, 524, 0, 1, 300);
                        hintLayout.setEnabled(true);
                        imgvwInfo.setEnabled(false);
                        break;


                    // Removes every vertex and line view, empties both maps, enables the canvas
                    // and check button again, clears feedback, and resets lineId and selVertId;
                    // vertId keeps counting.
                    case R.id.textViewReset:
                        mathUtilObj.fillRoundRectStroked(txtVwReset, 0, highltColor, 1, 16);
                        lineLayout.removeAllViews();
                        vertexLayout.removeAllViews();
                        canvasLayout.setEnabled(true);

                        pointsArr.clear();
                        lineArr.clear();

                        txtVwResponse.setText("");
                        txtVwResponse.setVisibility(INVISIBLE);

                        imgVwCheck.setEnabled(true);
                        imgVwCheck.setImageBitmap(ResourceUtil.getPngBitmap("t1_18_02"));

                        imgvwSel.setEnabled(false);
                        imgvwSel.setAlpha(DULL_ALPHA);

                        lineId = 1000;
                        selVertId  = -1;
                        break;

                    case R.id.textViewShowAns:
                        mathUtilObj.fillRoundRectStroked(txtVwShowAns, 0, highltColor, 1, 16);

                        AnimResourceUtil.scaleFadeView(ansLayout, 480, 270, 0, 1, 300);

                        // While the answer is open, reset, check and show-answer are disabled;
                        // closing it enables them again.
                        txtVwShowAns.setEnabled(false);
                        imgvwCloseAns.setEnabled(true);
                        txtVwReset.setEnabled(false);
                        imgVwCheck.setEnabled(false);

                        break;

                    case R.id.imageViewCloseAns:
                        imgvwCloseAns.setImageBitmap(ResourceUtil.getPngBitmap("t1_18_06"));
                        AnimResourceUtil.scaleFadeView(ansLayout, 480, 270, 1, 0, 300);

                        imgvwCloseAns.setEnabled(false);
                        txtVwShowAns.setEnabled(true);
                        txtVwReset.setEnabled(true);

                        // The check is enabled again only when no feedback text is shown, because
                        // shown feedback keeps it disabled until the next canvas touch.
                        if(ViewHelper.equalsTextViewString(txtVwResponse,""))
                            imgVwCheck.setEnabled(true);

                        break;

                    // Enters select mode; the next canvas touch-down picks the vertex under it.
                    case R.id.imageViewSel:
                        isSelVertex = true;
                        imgvwSel.setBackgroundColor(Color.parseColor("#8A8A8A"));
                        break;

                    // Removes the selected vertex together with every line that has an end at the
                    // vertex's coordinates, then clears the selection and dulls delete.
                    case R.id.imageViewDel:

                        isSelVertex = false;
                        imgvwDel.setBackgroundColor(Color.parseColor("#4F4F4F"));

                        if(selVertId != -1) {

                            int[] point = pointsArr.get(selVertId);
                            vertexLayout.removeView(findViewById(selVertId));
                            pointsArr.remove(selVertId);
                            int i;
                            for(i=0;i<lineArr.size();i++){
                                int key = lineArr.keyAt(i);
                                int[][] line= lineArr.get(key);
                                if((line[0][0]==point[0]&&line[0][1]==point[1])||(line[1][0]==point[0]&&line[1][1]==point[1])){
                                    lineArr.remove(key);
                                    // Removing an entry shifts later SparseArray indices down by
                                    // one, so the index steps back so the entry that took its
                                    // place is not skipped.
                                    i--;
                                    lineLayout.removeView(findViewById(key));
                                }
                            }

                            imgvwSel.setBackgroundColor(Color.parseColor("#4F4F4F"));
                            selVertId = -1;

                            // With no vertices left there is nothing to select, so select is
                            // dulled and disabled.
                            if(pointsArr.size()==0) {
                                imgvwSel.setEnabled(false);
                                imgvwSel.setAlpha(DULL_ALPHA);
                            }

                            imgvwDel.setEnabled(false);
                            imgvwDel.setAlpha(DULL_ALPHA);

                        }
                        break;

                    default:

                        break;
                }
            }
            return true;
        }
    }

    /**
     * Scans pointsArr for an exact coordinate match and returns that vertex's view id, or -1;
     * because positions never repeat, at most one vertex can match.
     */
    private int retOverlapVertex(int x, int y) {
        for (int p = 0; p < pointsArr.size(); p++)

            if (pointsArr.get(pointsArr.keyAt(p))[0] == x && pointsArr.get(pointsArr.keyAt(p))[1] == y)

                return pointsArr.keyAt(p);

        return -1;
    }
}
