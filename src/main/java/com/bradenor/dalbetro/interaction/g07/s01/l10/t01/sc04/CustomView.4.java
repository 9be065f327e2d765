package com.bradenor.dalbetro.interaction.g07.s01.l10.t01.sc04;

import android.content.Context;
import android.graphics.Typeface;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;
import app.ui.draw.DrawUtils;
import app.ui.draw.LayoutSizes;
import app.ui.draw.LayoutViewFactory;
import java.util.ArrayList;

public class CustomView extends DisposableRelativeLayout {

    public static int startAngle;
    public static int endAngle;

    public static int diffX;
    public static int diffY;

    public Context ctx;

    /*VIEWS START*/
    public RelativeLayout canvasLayout;
    public RelativeLayout vertexLayout;
    public RelativeLayout toolVwLayout;
    public ImageView imgVwPencil;
    public RelativeLayout proVwLayout;
    /*VIEWS END*/

    public DrawUtils mathUtilObj;
    public LayoutViewFactory canvasUtilObj;

    public final int blockSize = LayoutSizes.SIZE_24;
    public final int vertexRadius = LayoutSizes.SIZE_6;
    public final int lineWidth = LayoutSizes.SIZE_2;
    public final int canvasTextSize = ResourceUtil.getDpAsPixelX(16);
    public int compassLineColor;

    /*POSITIONS STORE START*/
    public SparseArray<int[]> vertexPosArray;
    public SparseArray<int[][]> linePosArray;
    public SparseArray<int[][]> rayPosArray;
    public SparseArray<int[]> lineVertexMap;
    public SparseArray<int[][]> proLinePosArray;
    public SparseArray<Integer> overlapLineAngles;
    /*POSITIONS STORE END*/

    public ArrayList<Integer> selectedView;

    /*FLAGS START*/

    public boolean enableProtector;
    public boolean isRaySel;
    public boolean isDoubleRaySel;
    public boolean isLineSel;
    public boolean isCreateLine;
    public boolean isLineUp;
    public boolean isCreateRay;

    public boolean isCreatedVertexOrSnapped;
    public boolean isProtectorMove;
    public boolean isPencilMove;
    public boolean isProtectorRotate;

    /*FLAGS END*/

    public int startX, startY;
    public int endX, endY;
    public int startVertexId;
    public int vertexId;
    public int lineId;
    public int rayId;
    public int selViewId;
    public int proLineId;
    public int overlapVertId;
    public int[][] proVwPos;
    public int[][] proLineCords;
    public int[][] proRotCords;

    /*TEXT CONFIGS START*/
    public int txtColor;
    public int txtAlpha;
    public Typeface typeface;
    /*TEXT CONFIGS END*/

    /*PROTECTOR TEXTS START*/
    public TextView txtVwProAngle1;
    public TextView txtVwProAngle2;
    /*PROTECTOR TEXTS END*/

    /*LINE CONFIGS START*/
    public int lineColor;
    public int vertexColor;
    /*LINE CONFIGS END*/

    /*PROTECTOR START*/
    public LinearLayout proToolLayout;
    /*PROTECTOR END*/

    /* Finishes drawing a line when the touch is released. */
    private void canvasLineUp(int selctedViewID) {


        isLineUp = true;

        // A release within 20 px of the start row is flattened to a horizontal line, e.g. start
        // (100,200) and end (300,215) gives end (300,200). The columns get a tighter 10 px snap.
        if ((startY > endY) && (startY - endY <= 20)) {
            endY = startY;
        } else if ((startY < endY) && (endY - startY <= 20)) {
            endY = startY;
        }

        if ((startX > endX) && (startX - endX <= 10)) {
            endX = startX;
        } else if ((startX < endX) && (endX - startX <= 10)) {
            endX = startX;
        }

        // A drag of at most two blocks from a vertex that was just created or snapped is treated
        // as a cancel. The start vertex and the preview line are discarded instead of leaving a
        // stub.
        if (mathUtilObj.getDistance(startX, endX, startY, endY) <= blockSize * 2 && isCreatedVertexOrSnapped) {
            isCreatedVertexOrSnapped = false;
            vertexPosArray.delete(startVertexId);
            vertexLayout.removeView(findViewById(startVertexId));
            if (findViewById(lineId) != null) {
                canvasLayout.removeView(findViewById(lineId));
                ViewHelper.removeViewAnimated(lineId, 500, this, canvasLayout);
            }
        } else {
            boolean isDraw = false;
            int createdVertexId = -1;
            // no vertex given: create one at the end point or take the one found there
            if (selctedViewID == -1) {
                // Hit-tests the end point: no vertex found creates one there, exactly one is used
                // as the end, and several open the selection list.
                checkMultiVertexSelection(endX, endY);
                if (selectedView.size() == 0) {
                    // vertexId is incremented before use, so the new vertex takes the next free id
                    // and vertexPosArray is keyed the same way.
                    canvasUtilObj.createVertex(ctx, vertexLayout, ++vertexId, vertexColor, new int[]{endX, endY}, vertexRadius);
                    vertexPosArray.put(vertexId, new int[]{endX, endY});
                    createdVertexId = vertexId;
                    endX = vertexPosArray.get(createdVertexId)[0];
                    endY = vertexPosArray.get(createdVertexId)[1];
                    isDraw = true;
                } else if (selectedView.size() == 1) {
                    selctedViewID = selectedView.get(0);
                } else {
                    // display a dialog if multiple vertex selected while drawing a line
                    if (mathUtilObj.getDistance(startX, endX, startY, endY) >= blockSize * 2) {
                        isLineSel = false;
                        isCreateLine = false;
                        displayMultiSelectList(false, false, true, false, false, false, false);
                    }
                }
            }

            // single vertex selcted while drawing a line
            if ((selctedViewID != -1) && vertexPosArray.get(selctedViewID) != null) {
                endX = vertexPosArray.get(selctedViewID)[0];
                endY = vertexPosArray.get(selctedViewID)[1];
                isDraw = true;
            } else {
                // Falls back to the freshly created vertex id, which stays -1 when none was
                // created.
                selctedViewID = createdVertexId;
            }

            // A line from a vertex back to itself would have zero length, so it is never drawn.
            if (startVertexId == selctedViewID)
                isDraw = false;

            // Blocks a second line between the same two vertices, whichever end the stored pair
            // starts from.
            for (int i = 0; i < lineVertexMap.size(); i++) {
                int[] lineMap = lineVertexMap.get(lineVertexMap.keyAt(i));
                if ((lineMap[0] == startVertexId && lineMap[1] == selctedViewID) || (lineMap[1] == startVertexId && lineMap[0] == selctedViewID)) {
                    isDraw = false;
                }
            }
            if (isDraw) {
                canvasLayout.removeView(findViewById(lineId));
                ViewHelper.removeViewAnimated(lineId, 500, this, canvasLayout);
                if (!isLineViewAlreadyExist(linePosArray, startX, startY, endX, endY)) {
                    canvasUtilObj.createLine(ctx, canvasLayout, lineId, new int[][]{{startX, startY}, {endX, endY}}, lineColor, lineWidth);
                    // The length label uses id lineId + 500, so it can be found again from the
                    // line id.
                    canvasUtilObj.createText(ctx, canvasLayout, lineId + 500, mathUtilObj.getLengthText(startX, endX, startY, endY), mathUtilObj.getTextPosition(startX, endX, startY, endY, blockSize * 2), txtColor, canvasTextSize, txtAlpha, typeface);
                    lineVertexMap.put(lineId, new int[]{startVertexId, selctedViewID});
                    linePosArray.put(lineId, new int[][]{{startX, startY}, {endX, endY}});

                    // The intersection checks run after the put calls because they read this
                    // line's coordinates back from linePosArray.
                    checkLineLineIntersection(linePosArray, linePosArray, lineId);
                    checkArcLineIntersection(lineId, linePosArray.get(lineId));
                    insertInVertexIntersectionList(startVertexId, lineId, -1);
                    insertInVertexIntersectionList(selctedViewID, lineId, -1);
                    checkLineLineIntersection(linePosArray, rayPosArray, lineId);
                    checkLineLineIntersection(linePosArray, proLinePosArray, lineId);
                }
            } else {
                canvasLayout.removeView(findViewById(lineId));
                ViewHelper.removeViewAnimated(lineId, 500, this, canvasLayout);

            }
            // Clears the highlight left by a single hit or a preselected vertex.
            if (selectedView.size() == 1 || selViewId != -1)
                unselectMultipleViews();
        }
        // Resets the preselection so the next touch starts without a chosen vertex.
        selViewId = -1;
        isCreateLine = false;
    }

    //method is used to initiate the protector movt
    private void canvasProtectorDown() {
        if (isProtectorRotate) {
            // The rotation pivot is the centre of proToolLayout.
            int centerX = Math.round(proToolLayout.getX() + proToolLayout.getWidth() / 2);
            int centerY = Math.round(proToolLayout.getY() + proToolLayout.getHeight() / 2);

            // Rotating by -startAngle gives the tool line's unrotated ends. proLineCords and
            // proRotCords then share the same point arrays.
            proLineCords[0] = proRotCords[0] = mathUtilObj.rotatePoint(centerX, centerY, -startAngle, proLineCords[0][0],
                    proLineCords[0][1]);
            proLineCords[1] = proRotCords[1] = mathUtilObj.rotatePoint(centerX, centerY, -startAngle, proLineCords[1][0],
                    proLineCords[1][1]);
        } else {
            // The pencil is grabbed by a touch inside a square two blocks wide, anchored at the
            // pencil's top-left corner.
            isPencilMove = mathUtilObj.isInsideBounds(new int[]{Math.round(imgVwPencil.getX()), Math.round(imgVwPencil.getY())}, startX,
                    startY, blockSize * 2, blockSize * 2);
            if (isPencilMove) {
                txtVwProAngle1.setVisibility(View.VISIBLE);
                txtVwProAngle2.setVisibility(View.VISIBLE);
                // Records the protractor's current rotation before the pencil stroke starts.
                startAngle = Math.round(proToolLayout.getRotation());
                deleteLineIntersVertex(proLineId);
            } else {

                // The protractor body's hit box is offset by proVwLayout's Y inside the tool
                // layout.
                isProtectorMove = mathUtilObj.isInsideBounds(new int[]{Math.round(proToolLayout.getX()), Math.round(proToolLayout.getY() + proVwLayout.getY())}, startX, startY, proVwLayout.getWidth(), proVwLayout.getHeight());
                // Positions at press time are stored so each move applies the whole drag offset
                // from here rather than adding up steps.
                proVwPos[0][0] = Math.round(proToolLayout.getX());
                proVwPos[0][1] = Math.round(proToolLayout.getY());
                proVwPos[1][0] = Math.round(imgVwPencil.getX());
                proVwPos[1][1] = Math.round(imgVwPencil.getY());
            }
        }
    }

    //method is used when protector moves
    private void canvasProtectorMove() {

        diffX = endX - startX;
        diffY = endY - startY;

        if (isPencilMove && enableProtector) {
            protectorPencilMovt();
        } else if (isProtectorMove) {
            int protractorHeight = proVwLayout.getHeight(), protractorWidth = proVwLayout.getWidth();
            int margin = ResourceUtil.getDpAsPixelX(10);
            int gap = ResourceUtil.getDpAsPixelX(42);
            // This is the protractor's pivot, the bottom centre raised by gap, moved by the
            // current drag offset.
            int prevX = proVwPos[0][0] + margin + protractorWidth / 2 + diffX;
            int prevY = proVwPos[0][1] + margin + protractorHeight - gap + diffY;

            overlapVertId = returnOverlapVertexId(prevX, prevY, blockSize * 2);

            // When the pivot is within two blocks of a vertex, the offsets are recomputed from
            // that vertex's position. This snap alone enables the pencil stroke.
            if (overlapVertId != -1) {
                diffX = ViewHelper.offsetDifference(proVwPos[0][0] + margin + protractorWidth / 2, diffX, vertexPosArray.get(overlapVertId)[0], diffX);
                diffY = ViewHelper.offsetDifference(proVwPos[0][1] + margin + protractorHeight - gap, diffY, vertexPosArray.get(overlapVertId)[1], diffY);

                enableProtector = true;
            } else {
                enableProtector = false;
            }

            proToolLayout.setX(proVwPos[0][0] + diffX);
            proToolLayout.setY(proVwPos[0][1] + diffY);
            imgVwPencil.setX(proVwPos[1][0] + diffX);
            imgVwPencil.setY(proVwPos[1][1] + diffY);
            // The tool line always uses view id 201 and is rebuilt on every move.
            toolVwLayout.removeView(findViewById(201));
            canvasUtilObj.createToolLine(ctx, toolVwLayout, 201, new int[][]{{proLineCords[0][0] + diffX, proLineCords[0][1] + diffY}, {proLineCords[1][0] + diffX, proLineCords[1][1] + diffY}}, compassLineColor, lineWidth);

        } else if (isProtectorRotate) {
            int centerX = (int) (proToolLayout.getX() + proToolLayout.getWidth() / 2);
            int centerY = (int) (proToolLayout.getY() + proToolLayout.getHeight() / 2);
            startAngle = mathUtilObj.getAngle(centerX, centerY, endX, endY);
            // The touch angle is shifted by 90 degrees before it is used as the rotation.
            startAngle = startAngle - 90;
            startAngle = startAngle - startAngle % 1;
            proToolLayout.setRotation(startAngle);

            // Both tool-line ends are rotated about the same centre so the line turns with the
            // protractor.
            int[] rayEndPt = mathUtilObj.rotatePoint(centerX, centerY, startAngle, proLineCords[0][0], proLineCords[0][1]);
            int[] rayEndPt1 = mathUtilObj.rotatePoint(centerX, centerY, startAngle, proLineCords[1][0], proLineCords[1][1]);

            toolVwLayout.removeView(findViewById(201));
            canvasUtilObj.createToolLine(ctx, toolVwLayout, 201, new int[][]{rayEndPt, rayEndPt1}, compassLineColor, lineWidth);
            imgVwPencil.setX(ViewHelper.imageWidthDifference(imgVwPencil, 2, rayEndPt1[0]));
            imgVwPencil.setY(rayEndPt1[1] - imgVwPencil.getHeight());
        }
    }

    //method is used to finish a protector pencil stroke, move or rotation
    private void canvasProtectorUp() {
        // Applies the release point as a final move so the positions below match where the touch
        // ended.
        canvasProtectorMove();
        if (isPencilMove && enableProtector) {
            canvasLayout.removeView(findViewById(proLineId));
            txtVwProAngle1.setVisibility(View.INVISIBLE);
            txtVwProAngle2.setVisibility(View.INVISIBLE);
            // The stroke runs from the tool line's first end along endAngle, with length 800
            // passed to calculateEndPoint.
            int[] lineEndPt = calculateEndPoint(proLineCords[0][0], proLineCords[0][1], endAngle, proLineId, 800);

            //to check whether line exists or not
            if (!isLineViewAlreadyExist(proLinePosArray, proLineCords[0][0], proLineCords[0][1], lineEndPt[0], lineEndPt[1])) {
                canvasUtilObj.createToolLine(ctx, canvasLayout, proLineId, new int[][]{proLineCords[0], lineEndPt}, compassLineColor, lineWidth);
                // An arc is added only when a vertex lies within one block of the stroke's start.
                int selView = returnOverlapVertexId(proLineCords[0][0], proLineCords[0][1], blockSize);
                if (selView != -1) {
                    createProtectorArc(selView);
                }
                proLinePosArray.put(proLineId, new int[][]{new int[]{proLineCords[0][0], proLineCords[0][1]}, {lineEndPt[0], lineEndPt[1]}});
                checkLineLineIntersection(proLinePosArray, proLinePosArray, proLineId);
                checkLineLineIntersection(proLinePosArray, linePosArray, proLineId);
                checkLineLineIntersection(proLinePosArray, rayPosArray, rayId);
                checkArcLineIntersection(proLineId, proLinePosArray.get(proLineId));
                // The id advances only when a stroke is kept, so a rejected duplicate's id is
                // reused.
                proLineId++;
            } else {
                ViewHelper.removeViewAnimated(proLineId, 800, this, canvasLayout);
            }
            initProtector(true, false);
        } else if (isProtectorMove) {
            // Commits the drag offset into the stored positions, which the next drag starts from.
            proVwPos = new int[][]{{proVwPos[0][0] + diffX, proVwPos[0][1] + diffY}, {proVwPos[1][0] + diffX, proVwPos[1][1] + diffY}};
            proLineCords = new int[][]{{proLineCords[0][0] + diffX, proLineCords[0][1] + diffY}, {proLineCords[1][0] + diffX, proLineCords[1][1] + diffY}};

            // Remembers the angle of every line touching the vertex the protractor snapped to.
            // Lines with no stored coordinates are skipped.
            if (overlapVertId != -1) {
                int[] line;
                int[][] points;
                for (int i = 0; i < lineVertexMap.size(); i++) {
                    int lineViewId = lineVertexMap.keyAt(i);
                    line = lineVertexMap.get(lineViewId);

                    if (line[0] == overlapVertId || line[1] == overlapVertId) {
                        points = linePosArray.get(lineViewId);
                        if (points != null)
                            overlapLineAngles.put(lineViewId, mathUtilObj.getAngle(points[0][0], points[0][1], points[1][0], points[1][1]));

                    }
                }
            }
        } else if (isProtectorRotate) {
            int centerX = (int) (proToolLayout.getX() + proToolLayout.getWidth() / 2);
            int centerY = (int) (proToolLayout.getY() + proToolLayout.getHeight() / 2);
            // Turns the saved unrotated ends by the final angle to get the committed tool-line
            // position.
            proLineCords[0] = mathUtilObj.rotatePoint(centerX, centerY, startAngle, proRotCords[0][0], proRotCords[0][1]);
            proLineCords[1] = mathUtilObj.rotatePoint(centerX, centerY, startAngle, proRotCords[1][0], proRotCords[1][1]);
        }
        // Every protractor gesture ends here, so no mode carries over to the next touch.
        isProtectorMove = false;
        isPencilMove = false;
        isProtectorRotate = false;
    }

    private void canvasRayDown() {
        // With no preselected vertex, the ray must start on a vertex under the touch. If nothing
        // is hit, isCreateRay stays as it was.
        if (selViewId == -1) {
            checkMultiVertexSelection(startX, startY);
            if (selectedView.size() == 1) {
                int selectedVertexId = selectedView.get(0);
                isCreateRay = true;
                rayId += 1;
                // The ray starts at the vertex centre, not at the raw touch point.
                startX = vertexPosArray.get(selectedVertexId)[0];
                startY = vertexPosArray.get(selectedVertexId)[1];
                startVertexId = selectedVertexId;
            } else if (selectedView.size() > 1) {
                boolean isRayList = false;
                boolean isDoubleRayList = false;
                // A pending double ray takes priority over a single ray when choosing which list
                // to show. Only that flag is cleared.
                if (isDoubleRaySel) {
                    isDoubleRaySel = false;
                    isDoubleRayList = true;
                } else {
                    isRaySel = false;
                    isRayList = true;
                }
                displayMultiSelectList(false, false, false, isRayList, false, isDoubleRayList, false);
                isCreateRay = false;
            }
        } else {
            isCreateRay = true;
            rayId += 1;
            startX = vertexPosArray.get(selViewId)[0];
            startY = vertexPosArray.get(selViewId)[1];
            startVertexId = selViewId;
        }
    }

    private void canvasRayUp() {
        // The end snaps to a vertex within blockSize + 6 px, a looser radius than the axis snaps
        // below.
        int selectedId = returnOverlapVertexId(endX, endY, blockSize + 6);
        if (selectedId != -1) {
            endX = vertexPosArray.get(selectedId)[0];
            endY = vertexPosArray.get(selectedId)[1];
        }

        if ((startX > endX) && (startX - endX <= 10)) {
            endX = startX;
        } else if ((startX < endX) && (endX - startX <= 10)) {
            endX = startX;
        }

        if ((startY > endY) && (startY - endY <= 10)) {
            endY = startY;
        } else if ((startY < endY) && (endY - startY <= 10)) {
            endY = startY;
        }

        int distance = mathUtilObj.getDistance(startX, endX, startY, endY);
        canvasLayout.removeView(findViewById(rayId));
        endAngle = mathUtilObj.getAngle(startX, startY, endX, endY);
        // Rays of two blocks or less are dropped, though the preview was already removed above.
        if (distance > blockSize * 2) {
            int[] startPoint = {startX, startY};

            // A double ray also extends backwards, 180 degrees from the drag direction, using
            // length 1500.
            if (isDoubleRaySel)
                startPoint = calculateEndPoint(startPoint[0], startPoint[1], endAngle + 180, rayId, 1500);

            // When the end snapped to a vertex, the ray is extended from that vertex; otherwise it
            // is extended from the start.
            int[] endPoint = calculateEndPoint(selectedId != -1 ? endX : startX, selectedId != -1 ? endY : startY, endAngle, rayId, 1000);
            if (!isLineViewAlreadyExist(rayPosArray, startPoint[0], startPoint[1], endPoint[0], endPoint[1])) {
                canvasUtilObj.createLine(ctx, canvasLayout, rayId, new int[][]{{startPoint[0], startPoint[1]}, {endPoint[0], endPoint[1]}}, compassLineColor, lineWidth);
                rayPosArray.put(rayId, new int[][]{{startPoint[0], startPoint[1]}, {endPoint[0], endPoint[1]}});
                checkArcLineIntersection(rayId, rayPosArray.get(rayId), startVertexId, selectedId);
                insertInVertexIntersectionList(startVertexId, rayId, -1);
                checkLineLineIntersection(rayPosArray, linePosArray, rayId);
                checkLineLineIntersection(rayPosArray, rayPosArray, rayId);
                checkLineLineIntersection(rayPosArray, proLinePosArray, rayId);
            } else {
                // A duplicate ray is removed instead of being stored.
                ViewHelper.removeViewAnimated(rayId, 1500, this, canvasLayout);
            }
        }


        if (selectedView.size() == 1 || selViewId != -1)
            unselectMultipleViews();
        selViewId = -1;
        isCreateRay = false;
    }
}
