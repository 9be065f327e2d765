package com.bradenor.dalbetro.interaction.g09.s01.l11.t01.sc08;

import android.content.Context;
import android.graphics.Typeface;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import app.quiz.assessment.DisposableRelativeLayout;
import app.quiz.drawing.ArcView;
import app.core.ResourceUtil;
import app.ui.draw.DrawUtils;
import app.ui.draw.LayoutViewFactory;
import com.bradenor.dalbetro.interaction.g09.s01.l11.commonclasses.PracGeoConstants;
import app.gdx.helpers.ViewHelper;
import java.util.ArrayList;

/**
 * Canvas for drawing with a compass, lines and a protractor. Vertices, lines and arcs are kept in
 * SparseArrays keyed by their view ids.
 */
public class CustomViewActivityL11 extends DisposableRelativeLayout {

    public final int blockSize = PracGeoConstants.BLOCK_SIZE, vertexRadius = PracGeoConstants.VERTEX_RADIUS,
            lineWidth = PracGeoConstants.LINE_WIDTH, canvasTextSize = ResourceUtil.scaleDimension(16);
    public RelativeLayout canvasLayout, toolVwLayout, proVwLayout, vertexLayout;
    public LayoutViewFactory canvasUtilObj;
    public DrawUtils mathUtilObj;

    public LinearLayout proToolLayout;
    public int[] compassVwIds;
    public Context ctx;
    public SparseArray<int[]> vertexPosArray, lineVertexMap, arcValuesArray;
    public SparseArray<int[][]> linePosArray, arcCornersArray, arcPosArray;

    public int[][] compassVwPos, compassLineCords, proLineCords, proVwPos, proRotCords;
    /**
     * These fields are static, so every instance of this layout shares the same compass and arc
     * angles.
     */
    public static int pencilArcRadius, startAngle, endAngle, xVal, yVal, diffX, diffY;
    public ArrayList<Integer> selectedView;
    public ImageView imgVwPencil;
    public Typeface typeface;
    public TextView txtVwProAngle1, txtVwProAngle2;
    public ArcView drawArc;

    public boolean isCreateLine, isCompassMove, enableProtector, isPencilMove, isProtectorMove, isProtectorRotate, isLineUp;
    public int vertexId, selViewId, arcState, rotDirection, lineId, arcId, compassLineColor, vertexColor, lineColor, arcColor, txtColor;
    public int txtAlpha, startAngleX, startAngleY, stopAngle, overlapVertId, proLineId, startX, startY, endX, endY, startVertexId;

    private void canvasCompassUp() {
        // Records where each compass view now sits. Ids that no view has are skipped and keep
        // their old position.
        for (int i = 0; i < compassVwIds.length; i++) {
            if (this.findViewById(compassVwIds[i]) != null) {
                compassVwPos[i][0] = (int) this.findViewById(compassVwIds[i]).getX();
                compassVwPos[i][1] = (int) this.findViewById(compassVwIds[i]).getY();
            }
        }
        // Finishing an arc. The pencil point is put back at the centre plus (xVal, yVal).
        if (arcState == 2 && isPencilMove) {
            imgVwPencil.setImageBitmap(ResourceUtil.getBitmap("t1_03_24"));
            compassLineCords[1][0] = compassLineCords[0][0] + xVal;
            compassLineCords[1][1] = compassLineCords[0][1] + yVal;
            // The preview arc is removed first, so a sweep that fails the check below leaves no
            // arc at all.
            this.canvasLayout.removeView(this.findViewById(arcId));
            int absStopAngle = Math.abs(stopAngle);
            // Large circles accept a shorter sweep: 5 degrees once the radius passes 10 blocks, 10
            // degrees otherwise.
            int minAngle = (pencilArcRadius > blockSize * 10) ? 5 : 10;
            if (Math.abs(absStopAngle) > minAngle && Math.abs(absStopAngle) < 330
                    || (startAngle == 180 && stopAngle == 180)) {
                ViewHelper.newBuilderWithString("canvasCompassUp > stopAngle1 : ").append(stopAngle).toString();
                // The drawn sweep is clamped to a half turn, for example 200 becomes 180 and -250
                // becomes -180.
                if (stopAngle > 180)
                    stopAngle = 180;
                else if (stopAngle < -180)
                    stopAngle = -180;
                ViewHelper.newBuilderWithString("canvasCompassUp > stopAngle2 : ").append(stopAngle).toString();
                drawArc = canvasUtilObj.drawArc(ctx, canvasLayout, new int[]{compassLineCords[0][0] - pencilArcRadius, compassLineCords[0][1] - pencilArcRadius}, arcColor,
                        pencilArcRadius, startAngle, stopAngle);
                drawArc.setId(arcId);
                // endAngle only changes here, on a full half turn. Direction 1001 adds the sweep
                // and 1002 subtracts it.
                if (Math.abs(stopAngle) == 180 && rotDirection == 1001)
                    endAngle = startAngle + stopAngle;
                if (Math.abs(stopAngle) == 180 && rotDirection == 1002)
                    endAngle = startAngle - stopAngle;
                // mirrored angles used for the arc's vertices and bounds
                int arcStartAngle = startAngle > 0 ? 360 - startAngle : startAngle;
                // For example, a start of 30 becomes 330, while -30 stays -30. arcValuesArray
                // still stores the unmirrored angles.
                int arcEndAngle = endAngle > 0 ? 360 - endAngle : endAngle;
                arcPosArray.put(arcId, retArcRect(compassLineCords[0][0], compassLineCords[0][1], retArcVertex(compassLineCords[0][0], compassLineCords[0][1], pencilArcRadius, arcStartAngle, arcEndAngle)));
                arcValuesArray.put(arcId, new int[]{compassLineCords[0][0], compassLineCords[0][1], pencilArcRadius, startAngle, endAngle});
                arcCornersArray.put(arcId, retArcVertex(arcValuesArray.get(arcId)[0], arcValuesArray.get(arcId)[1], arcValuesArray.get(arcId)[2], arcStartAngle, arcEndAngle));
                // Arc against arc is only checked once there is a second stored arc.
                if (arcValuesArray.size() > 1)
                    checkArcArcIntersection();
                checkLineArcIntersection();
            }
            // The compass is reset whether or not the arc was kept.
            this.initCompass(true, false);
        } else if ((isCompassMove && arcState == 0) || isPencilMove) {
            // Only a whole-compass drag moves the centre and the start-angle point. A pencil drag
            // moves just the pencil end.
            if (isCompassMove) {
                compassLineCords[0][0] += diffX;
                compassLineCords[0][1] += diffY;
                startAngleX += diffX;
                startAngleY += diffY;
            }
            compassLineCords[1][0] += diffX;
            compassLineCords[1][1] += diffY;
            // The radius only follows the pencil before an arc is started. Afterwards it stays
            // fixed. distance takes both x values, then both y values.
            if (arcState == 0)
                pencilArcRadius = mathUtilObj.distance(compassLineCords[0][0], startAngleX, compassLineCords[0][1], startAngleY);
            startAngle = mathUtilObj.getAngle(compassLineCords[0][0], compassLineCords[0][1], startAngleX, startAngleY);
        }
        isCompassMove = isPencilMove = false;
    }

    private void canvasLineDown() {
        isLineUp = false;
        // On an empty canvas a line may start anywhere. A new start vertex is made unless one
        // already lies within 6 px.
        if (linePosArray.size() == 0) {
            isCreateLine = true;
            lineId++;
            if (returnOverlapVertexId(startX, startY, 6) == -1) {
                canvasUtilObj.drawVertex(ctx, vertexLayout, ++vertexId, vertexColor, new int[]{startX, startY}, vertexRadius);
                vertexPosArray.put(vertexId, new int[]{startX, startY});
                startVertexId = vertexId;
            }
        } else {
            int i = selViewId;
            // Otherwise a line must start on a vertex. When several are hit, a list is shown, i
            // stays -1 and no line starts yet.
            if (selViewId == -1) {
                checkMultiVertexSelection(startX, startY);
                if (selectedView.size() == 0)
                    i = -1;
                else if (selectedView.size() == 1)
                    i = selectedView.get(0);
                else
                    displayMultiSelectList();
            }
            if (i != -1) {
                isCreateLine = true;
                lineId++;
                // The start point snaps to the stored vertex position, not the raw touch.
                startX = vertexPosArray.get(i)[0];
                startY = vertexPosArray.get(i)[1];
                startVertexId = i;
            }
        }
    }

    /**
     * The parameter hides the field of the same name, and the field is only cleared at the end.
     */
    private void canvasLineUp(int selViewId) {
        isLineUp = true;
        boolean draw = true;
        // The first line gets its own end vertex only if it is at least 4 blocks long and no
        // vertex lies within 6 px. Otherwise it must end on an existing vertex.
        if (linePosArray.size() == 0
                && mathUtilObj.distance(startX, endX, startY, endY) >= (blockSize * 4)
                && returnOverlapVertexId(endX, endY, 6) == -1) {
            canvasUtilObj.drawVertex(ctx, vertexLayout, ++vertexId, vertexColor, new int[]{endX, endY}, vertexRadius);
            vertexPosArray.put(vertexId, new int[]{endX, endY});
            selViewId = vertexId;
            draw = true;
        } else {
            if (selViewId == -1) {
                checkMultiVertexSelection(endX, endY);
                if (selectedView.size() == 0)
                    selViewId = -1;
                else if (selectedView.size() == 1)
                    selViewId = selectedView.get(0);
                else
                    displayMultiSelectList();
            }
            if (selViewId != -1 && vertexPosArray.get(selViewId) != null) {
                endX = vertexPosArray.get(selViewId)[0];
                endY = vertexPosArray.get(selViewId)[1];
                draw = true;
            } else {
                selViewId = -1;
                draw = false;
            }
            // No line from a vertex to itself, and none that repeats a pair already joined in
            // either order.
            if (startVertexId == selViewId)
                draw = false;
            for (int i = 0; i < lineVertexMap.size(); i++) {
                int key = lineVertexMap.keyAt(i);
                int[] obj = lineVertexMap.get(key);
                if ((obj[0] == startVertexId && obj[1] == selViewId) || (obj[1] == startVertexId && obj[0] == selViewId))
                    draw = false;
            }
        }
        if (draw) {
            // Drops the preview line and its label (id lineId + 500) before the final line is
            // drawn.
            this.canvasLayout.removeView(this.findViewById(lineId));
            ViewHelper.removeLabelById(lineId, 500, this, this.canvasLayout);
            if (!isLineViewAlreadyExist(linePosArray, startX, startY, endX, endY)) {
                canvasUtilObj.drawLine(ctx, this.canvasLayout, lineId, new int[][]{{startX, startY}, {endX, endY}},
                        lineColor, lineWidth);
                canvasUtilObj.addLineLengthLabel(ctx, this.canvasLayout, lineId + 500,
                        mathUtilObj.lineLength(startX, endX, startY, endY), mathUtilObj.labelPosition(startX, endX, startY, endY, blockSize * 2),
                        txtColor, canvasTextSize, txtAlpha, typeface);
                lineVertexMap.put(lineId, new int[]{startVertexId, selViewId});
                linePosArray.put(lineId, new int[][]{{startX, startY}, {endX, endY}});
                // Intersections run after the line is stored, so the new line is part of
                // linePosArray.
                checkLineLineIntersection(linePosArray, linePosArray, lineId);
                checkArcLineIntersection(lineId, linePosArray.get(lineId));
                insertInVertexIntersectionList(startVertexId, lineId, -1);
                insertInVertexIntersectionList(selViewId, lineId, -1);
            }
        } else {
            this.canvasLayout.removeView(this.findViewById(lineId));
            ViewHelper.removeLabelById(lineId, 500, this, this.canvasLayout);
        }
        if (selectedView.size() == 1 || this.selViewId != -1)
            unselectMultipleViews();
        this.selViewId = -1;
        isCreateLine = false;
    }

    private void canvasProtectorDown() {
        if (isProtectorRotate) {
            int centerX = (int) (proToolLayout.getX() + proToolLayout.getWidth() / 2);
            int centerY = (int) (proToolLayout.getY() + proToolLayout.getHeight() / 2);
            // Undoes the current rotation so proLineCords holds unrotated points. Both rows now
            // share one array with proRotCords.
            proRotCords[0] = proLineCords[0] = mathUtilObj.rotatePoint(centerX, centerY, -startAngle, proLineCords[0][0], proLineCords[0][1]);
            proRotCords[1] = proLineCords[1] = mathUtilObj.rotatePoint(centerX, centerY, -startAngle, proLineCords[1][0], proLineCords[1][1]);
        } else {
            // The pencil is grabbed when the touch falls in a 2 by 2 block square at its top-left
            // corner.
            isPencilMove = mathUtilObj.isInsideRect(new int[]{(int) imgVwPencil.getX(), (int) imgVwPencil.getY()},
                    this.startX, this.startY, blockSize * 2, blockSize * 2);
            if (isPencilMove) {
                txtVwProAngle1.setVisibility(View.VISIBLE);
                txtVwProAngle2.setVisibility(View.VISIBLE);
                startAngle = (int) proToolLayout.getRotation();
                // Intersection vertices made by the protractor line are removed before it is
                // redrawn.
                deleteLineIntersVertex(proLineId);
            } else {
                isProtectorMove = mathUtilObj.isInsideRect(new int[]{(int) proToolLayout.getX(), (int) (proToolLayout.getY() + proVwLayout.getY())},
                        this.startX, this.startY, proVwLayout.getWidth(), proVwLayout.getHeight());
                // Start positions for the drag. Move offsets are always added to these, not to the
                // current positions.
                proVwPos[0][0] = (int) proToolLayout.getX();
                proVwPos[0][1] = (int) proToolLayout.getY();
                proVwPos[1][0] = (int) imgVwPencil.getX();
                proVwPos[1][1] = (int) imgVwPencil.getY();
            }
        }
    }

    private void canvasProtectorMove() {
        diffX = endX - startX;
        diffY = endY - startY;
        // The pencil can only draw while the protractor centre is snapped onto a vertex.
        if (isPencilMove && enableProtector) {
            protectorPencilMovt();
        } else if (isProtectorMove) {
            int height = proVwLayout.getHeight(), width = proVwLayout.getWidth(),
                    padding = ResourceUtil.scaleDimension(10),
                    hypoteneusMargin = ResourceUtil.scaleDimension(42);
            // The centre point lies half the width in and 42 scaled px above the bottom, plus
            // padding. It snaps within 2 blocks.
            overlapVertId = returnOverlapVertexId(proVwPos[0][0] + padding + (width / 2) + diffX, proVwPos[0][1] + padding + height - hypoteneusMargin + diffY, blockSize * 2);
            // snap the protractor's centre onto a nearby vertex
            if (overlapVertId != -1) {
                int exactX = diffX;
                diffX = ViewHelper.offsetDifference(proVwPos[0][0] + padding + (width / 2), diffX, vertexPosArray.get(overlapVertId)[0], exactX);
                int exactY = diffY;
                diffY = ViewHelper.offsetDifference(proVwPos[0][1] + padding + height - hypoteneusMargin, diffY, vertexPosArray.get(overlapVertId)[1], exactY);
                enableProtector = true;
            } else
                enableProtector = false;
            proToolLayout.setX(proVwPos[0][0] + diffX);
            proToolLayout.setY(proVwPos[0][1] + diffY);
            imgVwPencil.setX(proVwPos[1][0] + diffX);
            imgVwPencil.setY(proVwPos[1][1] + diffY);
            // The marker uses the fixed id 201, so the old one is removed before each redraw.
            toolVwLayout.removeView(this.findViewById(201));
            canvasUtilObj.addIntPointMarker(ctx, toolVwLayout, 201, new int[][]{{proLineCords[0][0] + diffX, proLineCords[0][1] + diffY},
                    {proLineCords[1][0] + diffX, proLineCords[1][1] + diffY}}, compassLineColor, lineWidth);
        } else if (isProtectorRotate) {
            int centerX = (int) (proToolLayout.getX() + proToolLayout.getWidth() / 2);
            int centerY = (int) (proToolLayout.getY() + proToolLayout.getHeight() / 2);
            // The rotation is measured from the layout centre, offset by 90 degrees.
            startAngle = mathUtilObj.getAngle(centerX, centerY, endX, endY) - 90;
            startAngle -= (startAngle % 1);
            proToolLayout.setRotation(startAngle);
            int[] point1 = mathUtilObj.rotatePoint(centerX, centerY, startAngle, proLineCords[0][0], proLineCords[0][1]);
            int[] point2 = mathUtilObj.rotatePoint(centerX, centerY, startAngle, proLineCords[1][0], proLineCords[1][1]);
            toolVwLayout.removeView(this.findViewById(201));
            canvasUtilObj.addIntPointMarker(ctx, toolVwLayout, 201,
                    new int[][]{point1, point2}, compassLineColor, lineWidth);
            // The pencil follows the rotated second endpoint, with its bottom edge on that point.
            imgVwPencil.setX(ViewHelper.imageWidthDifference(imgVwPencil, 2, point2[0]));
            imgVwPencil.setY(point2[1] - imgVwPencil.getHeight());
        }
    }

}
