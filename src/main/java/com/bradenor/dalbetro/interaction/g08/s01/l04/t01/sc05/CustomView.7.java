package com.bradenor.dalbetro.interaction.g08.s01.l04.t01.sc05;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.interaction.g08.s01.CanvasClasses.DrawArc;
import com.bradenor.dalbetro.interaction.g08.s01.CanvasClasses.DrawDashedLine;
import com.bradenor.dalbetro.interaction.g08.s01.CanvasClasses.DrawLine;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.AnimResourceUtil;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.CanvasResourceUtil;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.MathsResourceUtil;
import com.bradenor.dalbetro.interaction.g08.s01.l04.commonclasses.PracGeoConstants;
import java.util.ArrayList;

public class CustomView extends DisposableRelativeLayout {

    public int selToolId, selViewId, blockSize = PracGeoConstants.BLOCK_SIZE, proLineId;
    public boolean isCompassSel, isLineSel, isRaySel, isProtectorSel, isDoubleRaySel, isSelectionMode;
    public int txtColor, arcState, compassLineColor, toolBarColor;
    /**
     * These are static, so every CustomView instance shares the last protractor angle and pencil
     * offset.
     */
    public static int endAngle, xVal, yVal;
    public int lineWidth = PracGeoConstants.LINE_WIDTH;

    public RelativeLayout canvasLayout, sidePanel, selectionLayout, toolVwLayout;
    public LinearLayout labelLayout, lineToolsLayout, arcToolsLayout, sideMenuLayout, arrowLabelLayout,
            proToolLayout;
    public CanvasResourceUtil canvasUtilObj;
    public MathsResourceUtil mathUtilObj;
    public ImageView imgVwSideMenu, imgVwPencil, imgVwArcS1, imgVwArcS2, imgVwArcS3, imgVwTools[];
    public TextView txtVwShowAns;

    public SparseArray<String> labelTextMap;
    public ArrayList<Integer> selectedView;

    public SparseIntArray multiSelVwArray;
    public SparseArray<int[]> vertexPosArray;/*
                                              * position of
											  * vertexes
											  * [0]=x
											  * [1]=y
											  */
    public SparseArray<int[][]> rayPosArray;/*
                                             * position of
										  * radial lines
										  * positions[0
										  * ]
										  * [x][y]
										  * positions
										  * [1][x][y]
										  */
    public SparseArray<int[][]> proLinePosArray;/*
                                                  * position of
											  * protractor lines
											  */

    /*******************
     * variables for ray, compass and protector
     *******************************/

    public int[][] proLineCords;
    public int startX, startY, endX, endY;

    public Context ctx;
    /**
     * Eight highlight colours, indexed with index % 8 so any number of list items can be coloured.
     */
    public int[] hlViewColor = new int[] { Color.parseColor("#9C27B0"), Color.parseColor("#BBC34A"),
            Color.parseColor("#E51C23"), Color.parseColor("#D500F9"), Color.parseColor("#009688"),
            Color.parseColor("#FF9800"), Color.parseColor("#795548"), Color.parseColor("#E91E63") };

    private void insertLabel(String labelVal) {
        // Clears the tool highlight first so no drawing tool stays active after a label is placed.
        if (selToolId != -1) imgVwTools[selToolId].setBackgroundColor(toolBarColor);
        selToolId = -1;
        if (labelLayout.getVisibility() == View.VISIBLE)
            AnimResourceUtil.transFadeView(labelLayout, 1.0f, 0.0f, 0, 0, -labelLayout.getWidth(), 0, 200, 0, false);
        if (arrowLabelLayout.getVisibility() == View.VISIBLE)
            AnimResourceUtil.transFadeView(arrowLabelLayout, 1.0f, 0.0f, 0, 0, -arrowLabelLayout.getWidth(), 0, 200, 0,
                    false);
        if (selViewId != -1) {
            /* if selected view is a vertex, a ray or a protractor line */
            if ((selViewId > 2000 && selViewId < 3000) || (selViewId > 6000 && selViewId < 7000)
                    || (selViewId >= 4001 && selViewId < 5001)) {
                // A label text is used at most once on the canvas. The first label already
                // carrying labelVal is deleted before being reused; the break stops after one
                // match.
                for (int i = 0; i < labelTextMap.size(); i++) {

                    if (labelTextMap.get(labelTextMap.keyAt(i)).equals(labelVal)) {
                        int arrowLabelId = labelTextMap.keyAt(i);

                        labelTextMap.delete(arrowLabelId);
                        canvasLayout.removeView(findViewById(arrowLabelId));
                        break;

                    }
                }

                /* delete the existing label of the selected view */
                if (findViewById(selViewId) != null) {

                    int offset = 500;

                    // Protractor-line labels live at +700, while vertex and ray labels live at
                    // +500.
                    if (selViewId >= 4001 && selViewId < 5001) offset = 700;

                    // The old map entry is dropped before a new label id is put below, so a view
                    // keeps at most one label entry at this offset.
                    labelTextMap.delete(selViewId + offset);
                    ViewHelper.addShapeToLayout(selViewId, offset, CustomView.this, canvasLayout);

                }

                /* insert arrowhead label */

                if (selViewId >= 6000 && selViewId < 7000) {
                    int[][] tempRayArr = rayPosArray.get(selViewId);
                    /* check if it's a double ray */
                    if (findViewById(selViewId + 1500) != null) {
                        /* check if user has clicked on the half containing rayPos[0] */
                        int[] midPt = mathUtilObj.retMidPt(tempRayArr[0], tempRayArr[1]);
                        // Bounding box between endpoint [0] and the midpoint. It includes the min
                        // and excludes the max. For [0]=(100,100) and a midpoint of (200,200),
                        // only touches with x and y in [100,200) count as the [0] half.
                        int minX = (tempRayArr[0][0] < midPt[0]) ? (tempRayArr[0][0]) : (midPt)[0];
                        int maxX = (tempRayArr[0][0] < midPt[0]) ? (midPt)[0] : (tempRayArr[0][0]);
                        int minY = (tempRayArr[0][1] < midPt[1]) ? (tempRayArr[0][1]) : (midPt)[1];
                        int maxY = (tempRayArr[0][1] < midPt[1]) ? (midPt)[1] : (tempRayArr[0][1]);

                        if ((startX >= minX && startX < maxX) && (startY >= minY && startY < maxY)) {
                            /* insert left side label */
                            ViewHelper.addShapeToLayout(selViewId, 2000, CustomView.this, canvasLayout);
                            Integer[] tempPos = mathUtilObj.returnPos(tempRayArr[0][0], tempRayArr[0][1]);
                            canvasUtilObj.createText(ctx, canvasLayout, selViewId + 2000, tempPos, labelVal, txtColor,
                                    16);
                            labelTextMap.put((selViewId + 2000), labelVal);

                        } else {/*
                                 * insert right side label
								 */
                            Integer[] tempPos = mathUtilObj.returnPos(tempRayArr[1][0], tempRayArr[1][1]);
                            canvasUtilObj.createText(ctx, canvasLayout, selViewId + 500, tempPos, labelVal, txtColor,
                                    16);
                            labelTextMap.put((selViewId + 500), labelVal);
                        }
                    } else {
                        Integer[] tempPos = mathUtilObj.returnPos(tempRayArr[1][0], tempRayArr[1][1]);
                        canvasUtilObj.createText(ctx, canvasLayout, selViewId + 500, tempPos, labelVal, txtColor,
                                16);
                        labelTextMap.put((selViewId + 500), labelVal);
                    }
                }

                // case for protractor line
                else if (selViewId >= 4001 && selViewId < 5001) {
                    Integer[] tempPos = mathUtilObj.returnPos(proLinePosArray.get(selViewId)[1][0],
                            proLinePosArray.get(selViewId)[1][1]);
                    canvasUtilObj.createText(ctx, canvasLayout, selViewId + 700, tempPos, labelVal, txtColor,
                            16);
                    labelTextMap.put((selViewId + 700), labelVal);
                }

                /* if selected view is a vertex */
                else if (selViewId >= 2000 && selViewId < 2500) {
                    Integer[] tempPos = mathUtilObj.returnPos(vertexPosArray.get(selViewId)[0], vertexPosArray.get(selViewId)[1]);
                    canvasUtilObj.createText(ctx, canvasLayout, selViewId + 500, tempPos, labelVal, txtColor, 16);
                    labelTextMap.put((selViewId + 500), labelVal);
                }
            }

        }
        labelLayout.setVisibility(View.INVISIBLE);
        arrowLabelLayout.setVisibility(INVISIBLE);
        // The label panels are hidden and the view unselected even when nothing was labelled.
        unselectView(selViewId);
        enableDisableTools();

    }

    /**
     * This method inserts multiple selection values in selection list.
     */
    private void insertSelectionView(LinearLayout rootVw, int index, int viewId, int[] positions) {
        // This id is both the list item's view id and its key in multiSelVwArray, which is how
        // SelViewClickListener finds the shape.
        int arrayIndex = index + 5000;
        String str = "";
        multiSelVwArray.put(arrayIndex, viewId);
        if (viewId > 1000 && viewId < 2000) {
            // Post-increment writes into the caller's array, so each shape type gets its own
            // running number, e.g. "Line Segment 1", "Line Segment 2". If no range matches, the
            // item is still added with empty text and nothing is recoloured.
            str = ViewHelper.newBuilderWithString("Line Segment ").append(positions[0]++).toString();

            ((DrawLine) findViewById(viewId)).setColors(hlViewColor[index % 8]);
        } else if (viewId > 3000 && viewId < 4001) {
            str = ViewHelper.newBuilderWithString("Arc ").append(positions[1]++).toString();
            ((DrawArc) findViewById(viewId)).setColors(hlViewColor[index % 8], Color.WHITE);
        } else if (viewId >= 4001 && viewId < 5000) {
            str = ViewHelper.newBuilderWithString("Angle Ray ").append(positions[2]++).toString();
            ((DrawDashedLine) findViewById(viewId)).setColors(hlViewColor[index % 8]);
        } else if (viewId >= 6000 && viewId < 6500) {
            str = ViewHelper.newBuilderWithString("Ray ").append(positions[3]++).toString();
            ((DrawLine) findViewById(viewId)).setColors(hlViewColor[index % 8]);
        }

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                blockSize * 2);

        params.setMargins(0, 1, 0, 0);
        TextView txtVwLabel = insertTextView(str, hlViewColor[index % 8], Color.WHITE,
                arrayIndex);

        rootVw.addView(txtVwLabel, params);

    }

    /**
     * Creates a text view for the selection list; an id of -1 makes a bold, non-clickable item.
     */
    private TextView insertTextView(String textVal, int txtColor, int bgColor, int id) {

        TextView txtViewVal = new TextView(ctx);
        txtViewVal.setText(textVal);
        ResourceUtil.setTextSizeForResolution(txtViewVal, 18);
        txtViewVal.setTextColor(txtColor);
        txtViewVal.setBackgroundColor(bgColor);
        txtViewVal.setGravity(Gravity.CENTER_VERTICAL);
        txtViewVal.setPadding(blockSize, 0, 0, 0);
        if (id != -1) {
            txtViewVal.setId(id);
            txtViewVal.setOnClickListener(new SelViewClickListener());
        } else
            txtViewVal.setTypeface(null, Typeface.BOLD);

        return txtViewVal;
    }

    private boolean isLineViewAlreadyExist(SparseArray<int[][]> tempPosArray, int startX, int startY, int endX,
                                           int endY) {
        for (int i = 0; i < tempPosArray.size(); i++) {

            int[][] tempArray = tempPosArray.get(tempPosArray.keyAt(i));

            // Endpoints are compared in both orders, so A→B and B→A count as the same line. An
            // empty array returns false.
            if ((tempArray[0][0] == startX && tempArray[0][1] == startY && tempArray[1][0] == endX
                    && tempArray[1][1] == endY)
                    || (tempArray[1][0] == startX && tempArray[1][1] == startY && tempArray[0][0] == endX
                    && tempArray[0][1] == endY))
                return true;
        }

        return false;

    }

    private boolean isInsideBlock(int[][] rayPos, int x, int y) {
        int minX = (rayPos[0][0] > rayPos[1][0]) ? (rayPos[1][0]) : (rayPos[0][0]);
        int maxX = (rayPos[0][0] < rayPos[1][0]) ? (rayPos[1][0]) : (rayPos[0][0]);
        int minY = (rayPos[0][1] > rayPos[1][1]) ? (rayPos[1][1]) : (rayPos[0][1]);
        int maxY = (rayPos[0][1] < rayPos[1][1]) ? (rayPos[1][1]) : (rayPos[0][1]);

        int val = ResourceUtil.getDpAsPixelX(8);
        /* in case of vertical or horizontal line, widen the touch region */

        if (isInRangeLength(rayPos[0][0], rayPos[1][0], ResourceUtil.getDpAsPixelX(2))) {

            minX = rayPos[0][0] - val;
            maxX = rayPos[0][0] + val;
        }
        if (isInRangeLength(rayPos[0][1], rayPos[1][1], ResourceUtil.getDpAsPixelX(2))) {
            minY = rayPos[0][1] - val;
            maxY = rayPos[0][1] + val;
        }

        // The box test is strict, so the two endpoints are accepted explicitly. Otherwise a touch
        // exactly on one of them would miss.
        return (x > minX && x < maxX) && (y > minY && y < maxY) || (x == rayPos[0][0] && y == rayPos[0][1])
                || (x == rayPos[1][0] && y == rayPos[1][1]);
    }

    private boolean isInRangeAngle(int maxVal, int angle, int diffVal) {
        // 360 is treated as 0, but only when it is exactly 360 and maxVal is 0.
        if ((angle == 360) && maxVal == 0)
            return true;
        // Matches within the open interval around maxVal. For maxVal 90 and diffVal 5, angles 86
        // to 94 match; 85 and 95 do not.
        return (angle == maxVal) || (angle > (maxVal - diffVal) && angle < (maxVal + diffVal));
    }

    private boolean isInRangeLength(int minVal, int maxVal, int diffVal) {
        // diffVal is in dp and is converted to pixels here. Equal values always match, even with a
        // diffVal of 0.
        int val = ResourceUtil.getDpAsPixelX(diffVal);
        return (maxVal == minVal) || (maxVal > (minVal - val) && maxVal < (minVal + val));
    }

    class SelViewClickListener implements View.OnClickListener {

        public SelViewClickListener() {}

        @Override
        public void onClick(View v) {
            resetListItems();
            toggleSelListItem(selViewId, lineWidth, -1);
            // multiSelVwArray maps the clicked list item's id back to the shape's view id. The
            // previous shape is un-highlighted above, before selViewId is overwritten.
            selViewId = multiSelVwArray.get(v.getId());
            v.setBackgroundColor(Color.parseColor("#E3F2FD"));
            toggleSelListItem(selViewId, hlLineWidth, highlightColor);
            enableDisableTools();

        }
    }

    /**
     * The keys here are list item ids from 5000, not shape ids; each item is set back to white.
     */
    private void resetListItems() {

        for (int i = 0; i < multiSelVwArray.size(); i++) {
            int listItemVal = multiSelVwArray.keyAt(i);
            if (findViewById(listItemVal) != null) findViewById(listItemVal).setBackgroundColor(Color.WHITE);
        }
    }

    /* checks if selected view is a vertex */
    private boolean isSelViewVertex() {
        for (int i = 0; i < vertexPosArray.size(); i++)
            if (vertexPosArray.keyAt(i) == selViewId) return true;
        return false;
    }

    private boolean isSelViewRay() {
        /* checks if selected view is a ray */
        for (int i = 0; i < rayPosArray.size(); i++)
            if (rayPosArray.keyAt(i) == selViewId) return true;
        return false;
    }

    private boolean isSelViewProLine() {
        /* checks if selected line is proline */
        for (int i = 0; i < proLinePosArray.size(); i++)
            if (proLinePosArray.keyAt(i) == selViewId) return true;
        return false;
    }

    /* Resets the tool bar and hides the tool panels not belonging to the selected tool */
    private void resetToolBar(View selTool){
        selToolId = -1;
        // The side panel stays open when the side menu or show-answer view is the one tapped.
        if (sidePanel.getVisibility() == View.VISIBLE && selTool != imgVwSideMenu && selTool != txtVwShowAns) {
            rotateAnim(imgVwSideMenu, 180, 0, 300);
            AnimResourceUtil.fadeView(sidePanel, 1.0f, 0.0f, 1, 300);
            AnimResourceUtil.fadeView(findViewById(R.id.sidePanelBg), 1.0f, 0.0f, 300, 0);
            AnimResourceUtil.transFadeView(sideMenuLayout, 1.0f, 0.0f, 0, 0, 160, 0, 300, 0,
                    false);
        }

        if (lineToolsLayout.getVisibility() == View.VISIBLE && selTool != imgVwTools[1])
            AnimResourceUtil.transFadeView(lineToolsLayout, 1.0f, 0.0f, 0, 0, -lineToolsLayout.getWidth(), 0, 200, 0,
                    false);

        if (labelLayout.getVisibility() == View.VISIBLE && selTool != imgVwTools[2])
            AnimResourceUtil.transFadeView(labelLayout, 1.0f, 0.0f, 0, 0, -labelLayout.getWidth(), 0, 200, 0, false);

        if (arrowLabelLayout.getVisibility() == View.VISIBLE && selTool != imgVwTools[2])
            AnimResourceUtil.transFadeView(arrowLabelLayout, 1.0f, 0.0f, 0, 0, -arrowLabelLayout.getWidth(), 0, 200, 0,
                    false);

        // The compass panel stays open for the compass tool and its three arc buttons. Any other
        // tool resets the compass and arcState.
        if (selTool != imgVwTools[3] && selTool != imgVwArcS1 && selTool != imgVwArcS2 && selTool != imgVwArcS3) {
            if (arcToolsLayout.getVisibility() == View.VISIBLE)
                AnimResourceUtil.transFadeView(arcToolsLayout, 1.0f, 0.0f, 0, 0, -arcToolsLayout.getWidth(), 0, 200, 0,
                        false);
            initCompass(false, true);
            isCompassSel = false;
            arcState = 0;
        }

        if (selTool != imgVwTools[4]) /* for protector */
            if (proToolLayout.getVisibility() == View.VISIBLE) {
                isProtectorSel = false;
                initProtector(false, true);

            }

        if (selectionLayout.getVisibility() == View.VISIBLE)
            AnimResourceUtil.fadeView(selectionLayout, 1.0f, 0.0f, 300, 0);

        // Restores every multi-selected shape to the normal lineWidth before the selection list is
        // hidden.
        for (int i = 0; i < multiSelVwArray.size(); i++) {
            int listItemVal = multiSelVwArray.get(multiSelVwArray.keyAt(i));
            toggleSelListItem(listItemVal, lineWidth, 0);
        }

        for (int i = 0; i < imgVwTools.length; i++)
            imgVwTools[i].setBackgroundColor(toolBarColor);

        isLineSel = false;
        isRaySel = false;
        isDoubleRaySel = false;
        isSelectionMode = false;

        // A null selTool matches no tool, so it closes every panel and clears the selection. Tools
        // 2 and 5 keep the selection so the label can be applied to it.
        if (selTool == null || (selTool != imgVwTools[2] && selTool != imgVwTools[5])) {
            /* if selection mode is not used */
            for (int i = 0; i < selectedView.size(); i++) {
                // List items were given ids 5000 + index in insertSelectionView, so this only
                // finds them all while those indexes run 0..size-1 without gaps.
                toolVwLayout.removeView(findViewById(5000 + i));
            }
            selectedView.clear();

            // The shape is unselected while selViewId still holds its id, and only then cleared.
            if (selViewId != -1) unselectView(selViewId);
            selViewId = -1;
        }
        enableDisableTools();
    }

    /*
     * Moves the pencil along the protractor line, snapping the angle to steps of 5 degrees
     */

    private void protectorPencilMovt() {
        int lineLength = mathUtilObj.returnIntLength(proLineCords[0][0], proLineCords[1][0], proLineCords[0][1], proLineCords[1][1]);
        // The preview dashed line with id 201 is removed and redrawn on every move, so only one
        // exists at a time.
        toolVwLayout.removeView(findViewById(201));
        /* for dashed line */

        int initAngle = (int) proToolLayout.getRotation();

        endAngle = mathUtilObj.returnAngle(proLineCords[0][0], proLineCords[0][1], endX, endY);

        // Snaps the angle to a 5-degree step measured from the protractor's rotation. For
        // initAngle 30 and a raw angle of 47: 47 - 30 - (17 % 5) + 30 = 45. Java's % keeps the
        // sign, so a raw 27 gives 27 - 30 - (-3) + 30 = 30, rounding toward initAngle from either
        // side.
        endAngle = endAngle - initAngle - ((endAngle - initAngle) % 5) + initAngle;

        // Angles strictly between initAngle and initAngle + 90 collapse to initAngle. Angles from
        // initAngle + 90 up to initAngle + 180 jump to initAngle + 180. So the line only lands on
        // one of these two edges inside that quarter range, and angles outside it pass through
        // unchanged.
        if (endAngle > initAngle && endAngle < initAngle + 90)
            endAngle = initAngle;
        else if (endAngle >= initAngle + 90)
            if (endAngle < initAngle + 180)
                endAngle = initAngle + 180;

        xVal = (int) ViewHelper.cosScaled(endAngle, lineLength, lineLength);
        yVal = (int) ViewHelper.sinScaled(endAngle, lineLength, lineLength);

        canvasUtilObj.createDashedLine(ctx, toolVwLayout, 201, new int[][]{
                {proLineCords[0][0], proLineCords[0][1]}, {(proLineCords[0][0] + xVal), (proLineCords[0][1] + yVal)}},
                compassLineColor, lineWidth);

        // The long radial line is redrawn only if it already exists on the canvas. It is rebuilt
        // 900dp long from the same centre, so it keeps spanning the canvas at the snapped angle.
        if (findViewById(proLineId) != null) /* for radial line stability */ {
            lineLength = ResourceUtil.getDpAsPixelX(900);
            canvasLayout.removeView(findViewById(proLineId));
            int radialX = (int) ViewHelper.cosScaled(endAngle, lineLength, lineLength);
            int radialY = (int) ViewHelper.sinScaled(endAngle, lineLength, lineLength);
            canvasUtilObj.createDashedLine(ctx, canvasLayout, proLineId, new int[][]{
                    {proLineCords[0][0], proLineCords[0][1]}, {(proLineCords[0][0] + radialX), (proLineCords[0][1] + radialY)}},
                    compassLineColor, lineWidth);
        }

        imgVwPencil.setX(
                ViewHelper.imageWidthDifference(imgVwPencil, 2, proLineCords[0][0] + xVal));

        // Subtracts the image height so the pencil's bottom edge rests on the line's end point.
        imgVwPencil.setY(proLineCords[0][1] + yVal - (imgVwPencil.getHeight() - 0));

    }


}
