package com.bradenor.dalbetro.interaction.g10.s01.l11.t01.sc03;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.SparseArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import app.core.AssetUtils;
import app.ui.draw.DrawUtils;
import app.ui.draw.LayoutViewFactory;
import app.quiz.assessment.DisposableRelativeLayout;
import app.quiz.drawing.ArcView;
import app.quiz.drawing.PolygonView;
import app.gdx.helpers.ViewHelper;
import app.store.AppUtils;
import com.bradenor.dalbetro.interaction.g10.s01.l11.commonclasses.PracGeoConstants;
import java.util.ArrayList;
import java.util.Set;

/**
 * Canvas layout for the geometry tools (compass, protector, labels); shapes are tracked in
 * SparseArrays keyed by their view id.
 */
public class CustomViewActivityL11 extends DisposableRelativeLayout {

    public Context ctx;
    public RelativeLayout vertexLayout, canvasLayout;
    public LinearLayout labelLayout, arrowLabelLayout, proToolLayout;
    public RelativeLayout toolVwLayout;
    public RelativeLayout proVwLayout;
    public HorizontalScrollView horizontalScrollView;
    public ScrollView verticalScrollView;

    public final int blockSize = PracGeoConstants.BLOCK_SIZE; //setting block size
    public final int vertexRadius = PracGeoConstants.VERTEX_RADIUS, lineWidth = PracGeoConstants.LINE_WIDTH,
            canvasTextSize = AssetUtils.getDpAsPixelX(16);
    public int toolBarColor, txtColor, compassLineColor, txtAlpha;


    /**
     * All of these maps are keyed by view id, so the id ranges set in initValues decide which map
     * an id belongs to.
     */
    public SparseArray<int[]> vertexPosArray, lineVertexMap, arcValuesArray;
    public SparseArray<int[][]> linePosArray, proLinePosArray, arcCornersArray, rayPosArray, arcPosArray;
    public SparseArray<ArrayList<Integer>> vertexIntersMap, lineInterVertexMap;
    public SparseArray<String> labelTextMap;
    public ArrayList<Integer> selectedView;
    public Set<Integer> arcCenterVertexList;
    public Typeface typeface;

    public int startX, startY, selViewId, selToolId, lineId, rayId, vertexId,
            arcId, proLineId, rotDirection, tempRotDirection, rCanvasViewId;
    public int screenNo, arcState, arcColor;

    public boolean enableProtector;

    public ImageView imgVwLine, imgVwArcS1, imgVwArcS3, imgVwPencil, imgVwCompass, imgVwProRotIcon, imgVwTools[];
    public int[][] proRotCords, proLineCords, compassLineCords;
    public PolygonView drawShape;

    public DrawUtils mathUtilObj;
    public LayoutViewFactory canvasUtilObj;

    public ArcView drawArc;
    /**
     * Static, so this value is shared by every instance of this layout and survives re-creation.
     */
    public static int startAngle;

    public static int pencilArcRadius = 0;


    public int startAngleX;
    public int startAngleY;

    private void initCompass(boolean render, boolean hasAnimated) {
        arcState = 0;
        int offX1, offX2, offY;


        imgVwPencil.setImageBitmap(AssetUtils.loadBitmapFromPath("t1_03_24"));
        imgVwCompass.setImageBitmap(AssetUtils.loadBitmapFromPath("t1_05_15"));

        if (hasAnimated) { //load at given location relative to scroll view
            // Integer division snaps the scroll offset down to the grid, e.g. scrollX 250 with
            // blockSize 40 gives 240 before the constant is added.
            offX1 = horizontalScrollView.getScrollX() / blockSize * blockSize + PracGeoConstants.INIT_COMPASSX1;
            offX2 = horizontalScrollView.getScrollX() / blockSize * blockSize + PracGeoConstants.INIT_COMPASSX2;
            offY = verticalScrollView.getScrollY() / blockSize * blockSize + PracGeoConstants.INIT_COMPASSY;


        } else {//keep the previous compass coordinates
            offX1 = compassLineCords[0][0];
            // Keeps the compass span equal to INIT_COMPASSX2 - INIT_COMPASSX1 while reusing the
            // saved left point.
            offX2 = compassLineCords[0][0] + PracGeoConstants.INIT_COMPASSX2 - PracGeoConstants.INIT_COMPASSX1;
            offY = compassLineCords[0][1];
        }

        // INVISIBLE rather than GONE, so hidden tools keep their size, which the positioning below
        // reads.
        int visibility = (render) ? View.VISIBLE : View.INVISIBLE;
        startAngleX = 0;
        startAngleY = 0;
        if (render) {

            // Views are detached first because addView fails for a child that already has a
            // parent.
            toolVwLayout.removeAllViews();
            String data = "XX " + imgVwPencil.getX() + "  YY " + imgVwPencil.getY();

            toolVwLayout.addView(imgVwPencil);
            toolVwLayout.addView(imgVwArcS1);
            toolVwLayout.addView(imgVwArcS3);

            canvasUtilObj.addLine(ctx, toolVwLayout, 101, new int[][]{{offX1, offY},
                            {offX2, offY}},
                    compassLineColor, lineWidth);

            canvasUtilObj.addVertex(ctx, toolVwLayout, 102, compassLineColor,
                    new int[]{offX1, offY}, vertexRadius);

            canvasUtilObj.addText(ctx, toolVwLayout, 103, mathUtilObj.getLineLabelPoint(offX1, offX2,
                    offY, offY), mathUtilObj.getLengthLabel(offX1,
                    offX2, offY, offY, blockSize * 2), txtColor,
                    canvasTextSize, txtAlpha, typeface);

            // Saved so a later call with hasAnimated false can redraw the compass at the same
            // spot.
            compassLineCords[0][0] = offX1;
            compassLineCords[0][1] = offY;
            compassLineCords[1][0] = offX2;
            compassLineCords[1][1] = offY;

            startAngleX = compassLineCords[1][0];
            startAngleY = compassLineCords[1][1];

            // Both endpoints share offY, so this is the horizontal span of the compass line.
            pencilArcRadius = mathUtilObj.getDistance(compassLineCords[0][0], startAngleX, compassLineCords[0][1], startAngleY);

        }

        // View 101 exists only once a render pass has added it; until then there is nothing to
        // show, hide or place.
        if (findViewById(101) != null) {
            imgVwPencil.setVisibility(visibility); // final visibility
            imgVwArcS1.setVisibility(visibility);

            ViewHelper.setChildImageVisibility(imgVwArcS3, visibility, this, 101, visibility);

            ViewHelper.setChildAlpha(this, 102, visibility, 103, visibility);

            //Pencil
            imgVwPencil.setId(104);
            imgVwPencil.setX(ViewHelper.imageWidthDifference(imgVwPencil, 2, offX2));
            // Subtracting the height puts the bottom of the pencil on the compass line.
            imgVwPencil.setY(offY - imgVwPencil.getHeight());

            //Arc S1
            imgVwArcS1.setId(105);
            // S1 sits above the pencil tip and S3 (below) below it, each 8dp off the line's
            // vertical midpoint.
            imgVwArcS1.setX(offX2 + imgVwPencil.getWidth() / 2 + AssetUtils.getDpAsPixelX(8));
            imgVwArcS1.setY(offY - imgVwPencil.getHeight() / 2 - AssetUtils.getDpAsPixelX(8) - imgVwPencil.getHeight());


            //Arc S3
            imgVwArcS3.setId(106);
            imgVwArcS3.setX(offX2 + imgVwPencil.getWidth() / 2 + AssetUtils.getDpAsPixelX(8));
            imgVwArcS3.setY(offY - imgVwPencil.getHeight() / 2 + AssetUtils.getDpAsPixelX(8));

        }

        rotDirection = -1;
        tempRotDirection = -1;
    }


    private void initProtector(boolean render, boolean hasAnimated) {
        int offX, offY;
        if (hasAnimated) { //load at given location relative to scroll view
            offX = horizontalScrollView.getScrollX() / blockSize * blockSize + PracGeoConstants.INIT_PROTECTORX;
            offY = verticalScrollView.getScrollY() / blockSize * blockSize + PracGeoConstants.INIT_PROTECTORY;


        } else {//keep the current protector position
            offX = Math.round(proToolLayout.getX());
            offY = Math.round(proToolLayout.getY());

        }

        int visibility = (render) ? View.VISIBLE : View.INVISIBLE;
        int height = proVwLayout.getHeight();
        int width = proVwLayout.getWidth();

        // Rotation and the static startAngle restart at zero on every init, even when the old
        // position is kept.
        proToolLayout.setRotation(0);
        startAngle = 0;
        int padding = AssetUtils.getDpAsPixelX(10);

        if (render) {
            // Corners stop at width - 1 and height - 1 so the outline stays inside the view; a
            // width of 200 gives x from 0 to 199.
            Integer[][] protectorPoints = {
                    {0, 0},
                    {width - 1, 0},
                    {width - 1, height - 1},
                    {0, height - 1},
            };
            toolVwLayout.removeAllViews();
            toolVwLayout.addView(proToolLayout);
            toolVwLayout.addView(imgVwPencil);

            // The indicator line runs vertically through the horizontal centre of the protector,
            // shifted by the same 10dp padding used for the pencil.
            proRotCords[0][0] = proLineCords[0][0] = offX + padding+ width / 2;
            proRotCords[0][1] = proLineCords[0][1] = padding + offY + height - AssetUtils.getDpAsPixelX(42);


            proRotCords[1][0] = proLineCords[1][0] = offX +padding+ width / 2;
            proRotCords[1][1] = proLineCords[1][1] = AssetUtils.getDpAsPixelX(18) + offY;


            canvasUtilObj.addLine(ctx, toolVwLayout, 201, proLineCords, compassLineColor, lineWidth);//arc indication line

            drawShape = canvasUtilObj.addPolygon(ctx, proVwLayout, protectorPoints, Color.parseColor("#9E9E9E"), 1);
            drawShape.setId(202);

        }

        if (findViewById(201) != null) {

            ViewHelper.setChildAlpha(this, 201, visibility, 202, visibility);
            imgVwProRotIcon.setVisibility(visibility);
            imgVwPencil.setVisibility(visibility);
            proToolLayout.setVisibility(visibility);

            proToolLayout.setX(offX);
            proToolLayout.setY(offY);

            imgVwPencil.setX(ViewHelper.imageWidthDifference(imgVwPencil, 2, offX + AssetUtils.getDpAsPixelX(10) + width / 2));

            imgVwPencil.setY(AssetUtils.getDpAsPixelX(18) + offY - imgVwPencil.getHeight());


        }

        // A hidden protector leaves no tool views attached at all.
        if (visibility == View.INVISIBLE) {
            toolVwLayout.removeAllViews();

        }

        // enableProtector is recomputed only on animated placement; it is true when some vertex
        // lies within two blocks of the line base.
        if (hasAnimated) {
            if (returnOverlapVertexId(proLineCords[0][0], proLineCords[0][1], blockSize * 2) != -1) {
                enableProtector = true;
            } else {
                enableProtector = false;
            }
        }
    }

    private void initValues() {
        lineId = 1000;
        vertexId = 2000;
        arcId = 3000;
        proLineId = 4001;
        rCanvasViewId = 10000;
        rayId = 6000;

        imgVwLine.setImageBitmap(AssetUtils.loadBitmapFromPath("t1_05_02"));
        imgVwCompass.setImageBitmap(AssetUtils.loadBitmapFromPath("t1_05_15"));
        rotDirection = -1;
        tempRotDirection = -1;
        canvasLayout.removeAllViews();
        vertexLayout.removeAllViews();

        arcValuesArray.clear();
        arcCornersArray.clear();
        lineVertexMap.clear();
        vertexPosArray.clear();
        proLinePosArray.clear();
        linePosArray.clear();
        arcPosArray.clear();
        rayPosArray.clear();
        vertexIntersMap.clear();
        labelTextMap.clear();
        selectedView.clear();
        arcCenterVertexList.clear();
        lineInterVertexMap.clear();


    }

    private void initScreen(boolean init) {

        if (screenNo == 212 || screenNo == 213) { // screen initialization

            // These screens always use the fixed id 3001 for their preset arc.
            arcId = 3000 + 1;
            int radiusPx = AssetUtils.getDpAsPixelX(195);
            int centreArc[][] = {
                    {AssetUtils.getDpAsPixelX(432), AssetUtils.getPixelsForDpX(550)},
                    {0, 0}
            };

            // A sweep of -360 from angle 0 draws a full circle; the top-left corner is centre
            // minus radius.
            drawArc = canvasUtilObj.addArc(ctx, canvasLayout,
                    new int[]{centreArc[0][0] - radiusPx, centreArc[0][1] - radiusPx}, arcColor, radiusPx, 0, -360);
            drawArc.setId(arcId);

            int delVar = AssetUtils.getDpAsPixelX(4);

            // Corners of the circle's bounding box, widened on each side by 4dp.
            arcPosArray.put(arcId, new int[][]{

                    {centreArc[0][0] + radiusPx + delVar, centreArc[0][1] + radiusPx + delVar},
                    {centreArc[0][0] + radiusPx + delVar, centreArc[0][1] - radiusPx - delVar},
                    {centreArc[0][0] - radiusPx - delVar, centreArc[0][1] - radiusPx - delVar},
                    {centreArc[0][0] - radiusPx - delVar, centreArc[0][1] + radiusPx + delVar}
            });

            arcValuesArray.put(arcId, new int[]{centreArc[0][0], centreArc[0][1],
                    (radiusPx), 0, 297});

            // Corner points are built from the stored centre and radius over 0 to 359 degrees.
            arcCornersArray.put(arcId, retArcVertex(arcValuesArray.get(arcId)[0],
                    arcValuesArray.get(arcId)[1],
                    arcValuesArray.get(arcId)[2],
                    0, 359));
        }
    }


    /**
     * Adds each vertex once; -1 stands for no vertex and is skipped.
     */
    private void insertInVertexIntersectionList(int key, int vertex1, int vertex2) {

        // A null default lets a missing key fall through to a new list.
        ArrayList<Integer> remInterVertices = vertexIntersMap.get(key, null);
        if (remInterVertices == null) remInterVertices = new ArrayList<>();

        if (!remInterVertices.contains(vertex1) && vertex1 != -1)
            remInterVertices.add(vertex1);

        if (!remInterVertices.contains(vertex2) && vertex2 != -1)
            remInterVertices.add(vertex2);

        vertexIntersMap.put(key, remInterVertices);
    }

    private void insertLabel(String text) {
        //clear preSelected Tool
        if (selToolId != -1)
            imgVwTools[selToolId].setBackgroundColor(toolBarColor);
        selToolId = -1;

        // Reset Views for slide out
        if (labelLayout.getVisibility() == View.VISIBLE) {
            AppUtils.slideFadeViewDp(labelLayout, 1, 0, 0, 0, -labelLayout.getWidth(), 0, 200, 0, false);
        }
        if (arrowLabelLayout.getVisibility() == View.VISIBLE) {
            AppUtils.slideFadeViewDp(arrowLabelLayout, 1, 0, 0, 0, -arrowLabelLayout.getWidth(), 0, 200, 0, false);
        }

        if (selViewId != -1) {
            // Only vertices (2001–2999), rays (6001–6999) and protector lines (4001–5000) take
            // labels; other selections just close the label panels.
            if (selViewId > 2000 && selViewId < 3000 ||
                    selViewId > 6000 && selViewId < 7000 ||
                    selViewId >= 4001 && selViewId < 5001) {
                // A label text is kept unique: any existing label with the same text is removed
                // first. Breaking right after the delete keeps the index loop valid.
                for (int i = 0; i < labelTextMap.size(); i++) {  //check if label already exists
                    if (labelTextMap.get(labelTextMap.keyAt(i)).equals(text)) {
                        int key = labelTextMap.keyAt(i); //get the key
                        labelTextMap.delete(key); // delete label by id
                        canvasLayout.removeView(findViewById(key));
                        break;
                    }
                }
                // draw label on canvas

                if (findViewById(selViewId) != null) {
                    int idOffset;
                    // Label ids are the shape id plus an offset: 700 for protector lines, 500
                    // otherwise.
                    if (selViewId >= 4001 && selViewId < 5001) {
                        idOffset = 700;
                    } else {
                        idOffset = 500;
                    }
                    labelTextMap.delete(selViewId + idOffset);
                    ViewHelper.removeLabelView(selViewId, idOffset, this, canvasLayout); //check if previous label exists remove and insert new
                }

                // Only vertex ids below 2500 get a label here.
                if (selViewId >= 2000 && selViewId < 2500) {  //for vertices

                    Integer extPoint[] = mathUtilObj.getLabelPoint(
                            vertexPosArray.get(selViewId)[0],
                            vertexPosArray.get(selViewId)[1]);
                    canvasUtilObj.addText(ctx, canvasLayout, (selViewId + 500), extPoint, text, txtColor,
                            canvasTextSize, txtAlpha, typeface);

                    labelTextMap.put(selViewId + 500, text);

                } else if (selViewId >= 4001 && selViewId < 5001) { //for protector
                    Integer extPoint[] = mathUtilObj.getLabelPoint(
                            proLinePosArray.get(selViewId)[1][0],
                            proLinePosArray.get(selViewId)[1][1]);
                    canvasUtilObj.addText(ctx, canvasLayout, (selViewId + 700), extPoint, text, txtColor,
                            canvasTextSize, txtAlpha, typeface);

                    labelTextMap.put(selViewId + 700, text);
                } else if (selViewId >= 6000 && selViewId < 7000) { //for rays
                    int rayPoints[][] = rayPosArray.get(selViewId);
                    // With a view at selViewId + 1500 present, the touch point decides between
                    // labelling the ray start (id + 2000) or its end (id + 500); without it the
                    // end is always used.
                    if (findViewById(selViewId + 1500) != null) {

                        int extPoint[] = mathUtilObj.getExtendedPoint(rayPoints[0], rayPoints[1]);

                        int x1, x2, y1, y2;
                        // Ordering the bounds makes the box test work for any ray direction, e.g.
                        // a start x of 300 and an extended x of 120 give x1 120 and x2 300.
                        x1 = rayPoints[0][0] < extPoint[0] ? rayPoints[0][0] : extPoint[0];
                        x2 = rayPoints[0][0] < extPoint[0] ? extPoint[0] : rayPoints[0][0];
                        y1 = rayPoints[0][1] < extPoint[1] ? rayPoints[0][1] : extPoint[1];
                        y2 = rayPoints[0][1] < extPoint[1] ? extPoint[1] : rayPoints[0][1];

                        // touch lies between the ray start and the extended point: label the start
                        if (startX >= x1
                                && startX < x2
                                && startY >= y1
                                && startY < y2) {

                            ViewHelper.removeLabelView(selViewId, 2000, this, canvasLayout); //check if previous label exists remove and insert new

                            Integer extPointPos[] = mathUtilObj.getLabelPoint(
                                    rayPoints[0][0],
                                    rayPoints[0][1]);
                            canvasUtilObj.addText(ctx, canvasLayout, (selViewId + 2000), extPointPos, text, txtColor,
                                    canvasTextSize, txtAlpha, typeface);
                            labelTextMap.put(selViewId + 2000, text);
                        } else {
                            Integer extPointPos[] = mathUtilObj.getLabelPoint(
                                    rayPoints[1][0],
                                    rayPoints[1][1]);
                            canvasUtilObj.addText(ctx, canvasLayout, (selViewId + 500), extPointPos, text, txtColor,
                                    canvasTextSize, txtAlpha, typeface);
                            labelTextMap.put(selViewId + 500, text);
                        }
                    } else {

                        Integer extPoint[] = mathUtilObj.getLabelPoint(
                                rayPoints[1][0],
                                rayPoints[1][1]);
                        canvasUtilObj.addText(ctx, canvasLayout, (selViewId + 500), extPoint, text, txtColor,
                                canvasTextSize, txtAlpha, typeface);

                        labelTextMap.put(selViewId + 500, text);
                    }

                }
            }
        }
        // Both panels are hidden even when no label was placed.
        labelLayout.setVisibility(View.INVISIBLE);
        arrowLabelLayout.setVisibility(View.INVISIBLE);
        unselectView(selViewId);
        enableDisableTools();
    }


}
