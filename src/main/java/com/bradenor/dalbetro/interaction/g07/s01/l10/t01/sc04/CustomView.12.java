package com.bradenor.dalbetro.interaction.g07.s01.l10.t01.sc04;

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
import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;
import app.quiz.drawing.PolygonView;
import app.core.ResourceUtil;
import app.ui.draw.DrawUtils;
import app.ui.draw.LayoutSizes;
import app.ui.draw.LayoutViewFactory;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Set;

/**
 * Drawing area for a construction exercise, with a compass and a protractor tool layered over a
 * scrollable grid.
 */
public class CustomView extends DisposableRelativeLayout {
    /**
     * Static, so the value is shared by every CustomView and outlives a single screen.
     */
    public static int pencilArcRadius;
    public static int startAngle;

    public SparseArray<String[]> ansMap;
    public Set<Integer> arcCenterVertexList;
    public SparseArray<int[][]> arcCornersArray;
    public int arcId;
    public SparseArray<int[][]> arcPosArray;
    public int arcState;
    public SparseArray<int[]> arcValuesArray;
    public RelativeLayout canvasLayout;
    public LayoutViewFactory canvasUtilObj;
    public int compassLineColor;
    public int[][] compassLineCords;
    public PolygonView drawShape;
    public boolean enableProtector;
    public HorizontalScrollView horizontalScrollView;
    public ImageView imageViewVertex;
    public ImageView imgVwArcS1;
    public ImageView imgVwArcS3;
    public ImageView imgVwCompass;
    public ImageView imgVwLine;
    public ImageView imgVwPencil;
    public ImageView imgVwProRotIcon;
    public SparseArray<String> labelTextMap;
    public int lineId;
    public SparseArray<ArrayList<Integer>> lineInterVertexMap;
    // user line vars
    public SparseArray<int[][]> linePosArray;
    public SparseArray<int[]> lineVertexMap;
    public DrawUtils mathUtilObj;
    public int[][] proLineCords;
    public int proLineId;
    public SparseArray<int[][]> proLinePosArray;
    public int[][] proRotCords;
    public LinearLayout proToolLayout;
    public RelativeLayout proVwLayout;
    public int rCanvasViewId;
    public int rayId;
    public SparseArray<int[][]> rayPosArray;
    public ArrayList<String> requiredLabelListForAnswer;
    public int rotDirection;
    public ArrayList<Integer> selectedView;
    public int startAngleX;
    public int startAngleY;
    public int tempRotDirection;
    public RelativeLayout toolVwLayout;
    public int txtAlpha;
    public int txtColor;
    public Typeface typeface;
    public int vertexId;
    public SparseArray<ArrayList<Integer>> vertexIntersMap;
    public RelativeLayout vertexLayout;
    public SparseArray<int[]> vertexPosArray;
    public ScrollView verticalScrollView;
    /**
     * These sizes are read once, when the view is constructed.
     */
    public final int blockSize = LayoutSizes.blockSize;
    public final int vertexRadius = LayoutSizes.vertexRadius;
    public final int lineWidth = LayoutSizes.lineWidth;
    public final int canvasTextSize = ResourceUtil.getDpAsPixelX(16);
    public Context ctx;
    public int screenNo;

    /**
     * Fills ansMap and requiredLabelListForAnswer for the current screenNo. A screen number with
     * no case leaves both untouched. Labels are appended without clearing first, so calling this
     * twice for one screen lists every label twice.
     */
    private void initAnsMap() {
        switch (screenNo) {
            // Each ansMap entry is an expected value as text followed by the two point labels it
            // joins, for example 7.0 between A and B.
            case 104:
                ansMap.put(1, new String[]{"7.0",
                        "A", "B"});
                ansMap.put(2, new String[]{"#SHA",
                        "C", "D"});
                String[] lineAlphabetTemp1 = {
                        "A",
                        "B",
                        "C",
                        "D",
                        "O"
                };
                requiredLabelListForAnswer.addAll(Arrays.asList(lineAlphabetTemp1));
                break;

            case 105:
                ansMap.put(1, new String[]{"8",
                        "A", "B"});
                ansMap.put(2, new String[]{"#SHA",
                        "C", "D"});
                String[] lineAlphabetTemp2 = {
                        "A",
                        "B",
                        "C",
                        "D",
                        "O"
                };
                requiredLabelListForAnswer.addAll(Arrays.asList(lineAlphabetTemp2));
                break;

            case 106:
                ansMap.put(1, new String[]{"6",
                        "A", "B"});
                ansMap.put(2, new String[]{"6",
                        "O", "D"});
                ansMap.put(3, new String[]{"5",
                        "O", "O'"});
                String[] lineAlphabetTemp3 = {
                        "A",
                        "B",
                        "O",
                        "D"
                };
                requiredLabelListForAnswer.addAll(Arrays.asList(lineAlphabetTemp3));
                break;

            case 107:
                ansMap.put(1, new String[]{"8",
                        "A", "B"});
                ansMap.put(2, new String[]{"7",
                        "O", "D"});
                ansMap.put(3, new String[]{"6",
                        "O", "O'"});
                String[] lineAlphabetTemp4 = {
                        "A",
                        "B",
                        "O",
                        "D"
                };
                requiredLabelListForAnswer.addAll(Arrays.asList(lineAlphabetTemp4));
                break;

            case 109:
                ansMap.put(1, new String[]{"8.5",
                        "A", "B"});
                ansMap.put(2, new String[]{"#SHA",
                        "O", "D"});
                String[] lineAlphabetTemp5 = {
                        "A",
                        "B",
                        "O",
                        "D",
                        "C"
                };
                requiredLabelListForAnswer.addAll(Arrays.asList(lineAlphabetTemp5));
                break;

            case 110:
                ansMap.put(1, new String[]{"5.5",
                        "A", "B"});
                ansMap.put(2, new String[]{"#SHA",
                        "O", "D"});
                String[] lineAlphabetTemp6 = {
                        "A",
                        "B",
                        "O",
                        "D",
                        "C"
                };
                requiredLabelListForAnswer.addAll(Arrays.asList(lineAlphabetTemp6));
                break;

            case 111:
                ansMap.put(1, new String[]{"7.0",
                        "A", "B"});
                ansMap.put(2, new String[]{"7.0",
                        "D", "C"});
                ansMap.put(3, new String[]{"#SHA",
                        "A", "D"});
                ansMap.put(4, new String[]{"#SHA",
                        "B", "C'"});
                String[] lineAlphabetTemp7 = {
                        "A",
                        "B",
                        "C",
                        "D"
                };
                requiredLabelListForAnswer.addAll(Arrays.asList(lineAlphabetTemp7));
                break;

            case 205:
                ansMap.put(1, new String[]{"5.5",
                        "A", "B"});
                ansMap.put(2, new String[]{"7",
                        "B", "C"});
                ansMap.put(3, new String[]{"6",
                        "C", "A"});
                String[] lineAlphabetTemp8 = {
                        "A",
                        "C",
                        "B"
                };
                requiredLabelListForAnswer.addAll(Arrays.asList(lineAlphabetTemp8));
                break;

            case 206:
                ansMap.put(1, new String[]{"5",
                        "A", "B"});
                ansMap.put(2, new String[]{"8",
                        "B", "C"});
                ansMap.put(3, new String[]{"7",
                        "C", "A"});
                String[] lineAlphabetTemp9 = {
                        "A",
                        "C",
                        "B"
                };
                requiredLabelListForAnswer.addAll(Arrays.asList(lineAlphabetTemp9));
                break;

            case 207:
                ansMap.put(1, new String[]{"7",
                        "A", "B"});
                ansMap.put(2, new String[]{"7",
                        "B", "C"});
                ansMap.put(3, new String[]{"7",
                        "C", "A"});
                String[] lineAlphabetTemp10 = {
                        "A",
                        "C",
                        "B"
                };
                requiredLabelListForAnswer.addAll(Arrays.asList(lineAlphabetTemp10));
                break;

            case 208:
                ansMap.put(1, new String[]{"5.5",
                        "A", "B"});
                ansMap.put(2, new String[]{"5.5",
                        "B", "C"});
                ansMap.put(3, new String[]{"5.5",
                        "C", "A"});
                String[] lineAlphabetTemp11 = {
                        "A",
                        "C",
                        "B"
                };
                requiredLabelListForAnswer.addAll(Arrays.asList(lineAlphabetTemp11));
                break;

            case 209:
                ansMap.put(1, new String[]{"5",
                        "A", "B"});
                ansMap.put(2, new String[]{"8",
                        "B", "C"});
                ansMap.put(3, new String[]{"5",
                        "C", "A"});
                String[] lineAlphabetTemp12 = {
                        "A",
                        "C",
                        "B"
                };
                requiredLabelListForAnswer.addAll(Arrays.asList(lineAlphabetTemp12));
                break;

            case 210:
                ansMap.put(1, new String[]{"6",
                        "A", "B"});
                ansMap.put(2, new String[]{"5",
                        "B", "C"});
                ansMap.put(3, new String[]{"6",
                        "C", "A"});
                String[] lineAlphabetTemp13 = {
                        "A",
                        "C",
                        "B"
                };
                requiredLabelListForAnswer.addAll(Arrays.asList(lineAlphabetTemp13));
                break;


            case 303:
                ansMap.put(1, new String[]{"7",
                        "A", "B"});
                ansMap.put(2, new String[]{"5",
                        "B", "C"});
                ansMap.put(2, new String[]{"7.1",
                        "A", "C"});
                String[] lineAlphabetTemp14 = {
                        "A",
                        "C",
                        "B"
                };
                requiredLabelListForAnswer.addAll(Arrays.asList(lineAlphabetTemp14));
                break;


            case 304:
                ansMap.put(1, new String[]{"6",
                        "A", "B"});
                ansMap.put(2, new String[]{"8",
                        "B", "C"});
                ansMap.put(2, new String[]{"9.1",
                        "A", "C"});
                String[] lineAlphabetTemp15 = {
                        "A",
                        "C",
                        "B"
                };
                requiredLabelListForAnswer.addAll(Arrays.asList(lineAlphabetTemp15));
                break;


            case 305:
                ansMap.put(1, new String[]{"8.4",
                        "A", "B"});
                ansMap.put(2, new String[]{"6.5",
                        "B", "C"});
                ansMap.put(2, new String[]{"6.5",
                        "A", "C"});
                String[] lineAlphabetTemp16 = {
                        "A",
                        "C",
                        "B"
                };
                requiredLabelListForAnswer.addAll(Arrays.asList(lineAlphabetTemp16));
                break;


            case 306:
                ansMap.put(1, new String[]{"5.9",
                        "A", "B"});
                ansMap.put(2, new String[]{"7.0",
                        "B", "C"});
                ansMap.put(2, new String[]{"7.0",
                        "A", "C"});
                String[] lineAlphabetTemp17 = {
                        "A",
                        "C",
                        "B"
                };
                requiredLabelListForAnswer.addAll(Arrays.asList(lineAlphabetTemp17));
                break;


            case 403:
                ansMap.put(1, new String[]{"8.9",
                        "A", "B"});
                ansMap.put(2, new String[]{"7.5",
                        "B", "C"});
                ansMap.put(2, new String[]{"7.1",
                        "A", "C"});
                String[] lineAlphabetTemp18 = {
                        "A",
                        "C",
                        "B"
                };
                requiredLabelListForAnswer.addAll(Arrays.asList(lineAlphabetTemp18));
                break;


            case 404:
                ansMap.put(1, new String[]{"4.0",
                        "A", "B"});
                ansMap.put(2, new String[]{"3.5",
                        "B", "C"});
                ansMap.put(2, new String[]{"2.6",
                        "A", "C"});
                String[] lineAlphabetTemp19 = {
                        "A",
                        "C",
                        "B"
                };
                requiredLabelListForAnswer.addAll(Arrays.asList(lineAlphabetTemp19));
                break;


            case 503:
                ansMap.put(1, new String[]{"7.9",
                        "A", "B"});
                ansMap.put(2, new String[]{"6.0",
                        "B", "C"});
                ansMap.put(2, new String[]{"10.0",
                        "A", "C"});
                String[] lineAlphabetTemp20 = {
                        "A",
                        "C",
                        "B"
                };
                requiredLabelListForAnswer.addAll(Arrays.asList(lineAlphabetTemp20));
                break;


            case 504:
                ansMap.put(1, new String[]{"4.5",
                        "A", "B"});
                ansMap.put(2, new String[]{"4.7",
                        "B", "C"});
                ansMap.put(2, new String[]{"6.5",
                        "A", "C"});
                String[] lineAlphabetTemp21 = {
                        "A",
                        "C",
                        "B"
                };
                requiredLabelListForAnswer.addAll(Arrays.asList(lineAlphabetTemp21));
                break;


            case 505:
                ansMap.put(1, new String[]{"12.7",
                        "A", "B"});
                ansMap.put(2, new String[]{"9.0",
                        "B", "C"});
                ansMap.put(2, new String[]{"9.0",
                        "A", "C"});
                String[] lineAlphabetTemp22 = {
                        "A",
                        "C",
                        "B"
                };
                requiredLabelListForAnswer.addAll(Arrays.asList(lineAlphabetTemp22));
                break;


            case 506:
                ansMap.put(1, new String[]{"8.5",
                        "A", "B"});
                ansMap.put(2, new String[]{"6.0",
                        "B", "C"});
                ansMap.put(2, new String[]{"6.0",
                        "A", "C"});
                String[] lineAlphabetTemp23 = {
                        "A",
                        "C",
                        "B"
                };
                requiredLabelListForAnswer.addAll(Arrays.asList(lineAlphabetTemp23));
                break;
        }
    }

    private void initCompass(boolean visibleState, boolean fromScrolling) {

        arcState = 0;
        imgVwPencil.setImageBitmap(ResourceUtil.loadBitmapFromPath("t1_03_24"));
        imgVwCompass.setImageBitmap(ResourceUtil.loadBitmapFromPath("t1_05_15"));

        int line1x1, line1x2, line1y1;

        if (fromScrolling) {
            // snap the scroll position to the grid
            int scrollPosX = horizontalScrollView.getScrollX() / blockSize * blockSize;
            // Integer division drops the remainder. With a block size of 40, a scroll of 135
            // becomes 120, so the tool always starts on a grid line.
            int scrollPosY = verticalScrollView.getScrollY() / blockSize * blockSize;
            line1x1 = LayoutSizes.compassStartX + scrollPosX;
            line1x2 = scrollPosX + LayoutSizes.compassEndX;
            line1y1 = scrollPosY + LayoutSizes.compassY;
        } else {
            line1x1 = compassLineCords[0][0];
            // The length compassEndX - compassStartX is kept when starting from stored
            // coordinates, so the compass opens exactly as wide as a freshly scrolled one.
            line1x2 = compassLineCords[0][0] + LayoutSizes.compassEndX - LayoutSizes.compassStartX;
            line1y1 = compassLineCords[0][1];
        }

        // The values 4 and 0 are View.GONE and View.VISIBLE, so a hidden compass also gives up its
        // layout space.
        int tempInt = 4;
        if (visibleState) {
            tempInt = 0;
        }

        startAngleX = startAngleY = 0;

        if (visibleState) {
            // Clearing first means ids 101 to 103 are never added twice, which keeps the
            // findViewById lookups below unambiguous.
            toolVwLayout.removeAllViews();

            String tempLabel = "XX " + imgVwPencil.getX() +
                    "  YY " + imgVwPencil.getY();

            toolVwLayout.addView(imgVwPencil);
            toolVwLayout.addView(imgVwArcS1);
            toolVwLayout.addView(imgVwArcS3);
            canvasUtilObj.addIntPointMarker(ctx, toolVwLayout, 101, new int[][]{
                    {line1x1, line1y1},
                    {line1x2, line1y1},
            }, compassLineColor, lineWidth);

            canvasUtilObj.addRingView(ctx, toolVwLayout, 102, compassLineColor, new int[]{line1x1, line1y1}, vertexRadius);

            int distanceDetails[] = mathUtilObj.midpointOffset(line1x1, line1x2, line1y1, line1y1);
            tempLabel = mathUtilObj.formatDistance(line1x1, line1x2, line1y1, line1y1, blockSize * 2);

            canvasUtilObj.addTextLabel(ctx, toolVwLayout, 103,
                    distanceDetails, tempLabel, txtColor, canvasTextSize, txtAlpha, typeface);
            // The snapped coordinates are saved so that a later call without scrolling starts from
            // the same place.
            compassLineCords[0][0] = line1x1;
            compassLineCords[0][1] = line1y1;
            compassLineCords[1][0] = line1x2;
            compassLineCords[1][1] = line1y1;
            startAngleX = compassLineCords[1][0];
            startAngleY = compassLineCords[1][1];
            // The line is horizontal, so the radius equals its length. pencilArcRadius is static
            // and shared by every instance.
            pencilArcRadius = mathUtilObj.distance(
                    compassLineCords[0][0],
                    startAngleX,
                    compassLineCords[0][1],
                    startAngleY
            );
        }


        // The marker 101 is found only while it is attached under this view. A hide request before
        // any show, or after the tool layout was cleared, therefore repositions nothing.
        if (findViewById(101) != null) {
            imgVwPencil.setVisibility(tempInt);
            imgVwArcS1.setVisibility(tempInt);

            ViewHelper.setVisibilityWithChild(imgVwArcS3, tempInt, this, 101, tempInt);
            ViewHelper.setVisibilityWithId(this, 102, tempInt, 103, tempInt);
            imgVwPencil.setId(104);
            imgVwPencil.setX(ViewHelper.imageWidthDifference(imgVwPencil, 2, line1x2));
            // The pencil's bottom edge sits on the compass line. getHeight() is 0 until the view
            // has been laid out, so before the first layout pass the pencil's top lands on the
            // line instead.
            imgVwPencil.setY(line1y1 - imgVwPencil.getHeight());

            imgVwArcS1.setId(105);
            // Both arc handles sit 8dp to the right of the pencil's centre, S1 above the line and
            // S3 below it.
            imgVwArcS1.setX(ResourceUtil.getDpAsPixelX(8) + line1x2 + (imgVwPencil.getWidth() / 2));
            imgVwArcS1.setY(line1y1 - (imgVwPencil.getHeight() / 2) - ResourceUtil.getDpAsPixelX(8) - imgVwPencil.getHeight());

            imgVwArcS3.setId(106);
            imgVwArcS3.setX(ResourceUtil.getDpAsPixelX(8) + line1x2 + (imgVwPencil.getWidth() / 2));
            imgVwArcS3.setY(line1y1 - (imgVwPencil.getHeight() / 2) + ResourceUtil.getDpAsPixelX(8));
        }

        // Both directions go back to -1, the same value initValues sets.
        rotDirection = -1;
        tempRotDirection = -1;
    }

    private void initProtector(boolean visibleState, boolean fromScrolling) {

        int line1x1, line1y1;

        if (fromScrolling) {
            // snap the scroll position to the grid
            int scrollPosX = horizontalScrollView.getScrollX() / blockSize * blockSize;
            int scrollPosY = verticalScrollView.getScrollY() / blockSize * blockSize;
            line1x1 = scrollPosX + LayoutSizes.protractorX;
            line1y1 = scrollPosY + LayoutSizes.protractorY;
        } else {
            // Without scrolling, the tool keeps its current on-screen position, rounded to whole
            // pixels.
            line1x1 = Math.round(proToolLayout.getX());
            line1y1 = Math.round(proToolLayout.getY());
        }

        // The protractor uses INVISIBLE rather than GONE, so it keeps its layout space while
        // hidden.
        int visibleCompatState = View.INVISIBLE;
        if (visibleState) {
            visibleCompatState = View.VISIBLE;
        }

        // These sizes are 0 until proVwLayout has been laid out, which collapses the polygon and
        // the line offsets.
        int height = proVwLayout.getHeight();
        int width = proVwLayout.getWidth();

        // The rotation is reset before the line ends are computed, so they describe the unrotated
        // tool. startAngle is static and shared.
        proToolLayout.setRotation(0f);
        startAngle = 0;

        int xOffset = ResourceUtil.getDpAsPixelX(10);

        if (visibleState) {
            // The outline stops at width - 1 and height - 1 so its right and bottom edges stay
            // inside the view.
            Integer points[][] = new Integer[][]{
                    {0, 0},
                    {width - 1, 0},
                    {width - 1, height - 1},
                    {0, height - 1}
            };

            toolVwLayout.removeAllViews();
            toolVwLayout.addView(proToolLayout);
            toolVwLayout.addView(imgVwPencil);
            // proRotCords and proLineCords receive the same four values. The result is a vertical
            // line through the tool's centre plus 10dp, running from 42dp above the bottom edge
            // (plus the same 10dp) to 18dp below the top.
            proRotCords[0][0] = proLineCords[0][0] =
                    xOffset + line1x1 + (width / 2);

            proRotCords[0][1] = proLineCords[0][1] =
                    xOffset + line1y1 + height - ResourceUtil.getDpAsPixelX(42);

            proRotCords[1][0] = proLineCords[1][0] =
                    xOffset + line1x1 + (width / 2);

            proRotCords[1][1] = proLineCords[1][1] =
                    line1y1 + ResourceUtil.getDpAsPixelX(18);

            canvasUtilObj.addIntPointMarker(ctx, toolVwLayout, 201, proLineCords, compassLineColor, lineWidth);
            drawShape = canvasUtilObj.addPolygon(ctx, proVwLayout, points, Color.parseColor("#9E9E9E"), 1);
            drawShape.setId(202);
        }


        if (findViewById(201) != null) {
            ViewHelper.setVisibilityWithId(this, 201, visibleCompatState, 202, visibleCompatState);
            imgVwProRotIcon.setVisibility(visibleCompatState);
            imgVwPencil.setVisibility(visibleCompatState);

            proToolLayout.setVisibility(visibleCompatState);
            proToolLayout.setX(line1x1);
            proToolLayout.setY(line1y1);

            // The pencil is centred on the line's x and its bottom rests at line1y1 + 18dp, so its
            // tip meets proLineCords[1].
            imgVwPencil.setX(ViewHelper.imageWidthDifference(
                    imgVwPencil,
                    2,
                    ResourceUtil.getDpAsPixelX(10) + line1x1 + (width / 2)));

            imgVwPencil.setY(ResourceUtil.getDpAsPixelX(18) +
                    line1y1 - imgVwPencil.getHeight());
        }


        // Hidden tools are also detached, so findViewById(201) returns null until the protractor
        // is shown again.
        if (visibleCompatState == View.INVISIBLE) {
            toolVwLayout.removeAllViews();
        }

        if (fromScrolling) {
            // enableProtector is recomputed only after a scroll, from the base point in
            // proLineCords[0]. When visibleState is false those coordinates are not refreshed
            // above, so the check uses the values from the last visible call.
            int elemId = returnOverlapVertexId(proLineCords[0][0], proLineCords[0][1], blockSize * 2);
            if (elemId != -1) {
                enableProtector = true;
            } else {
                enableProtector = false;
            }
        }
    }

    /**
     * Resets the screen. Each kind of drawn element gets its own starting id, all above the fixed
     * tool ids 101 to 106 and 201 to 202, so ids from different kinds do not meet while each kind
     * stays within its own thousand.
     */
    private void initValues() {
        lineId = 1000;
        vertexId = 2000;
        arcId = 3000;
        proLineId = 4001;
        rayId = 6000;
        rCanvasViewId = 10000;
        imgVwLine.setImageBitmap(ResourceUtil.loadBitmapFromPath("t1_05_02"));
        imageViewVertex.setImageBitmap(ResourceUtil.loadBitmapFromPath("t1_05_43"));
        imgVwCompass.setImageBitmap(ResourceUtil.loadBitmapFromPath("t1_05_15"));

        rotDirection = -1;
        tempRotDirection = -1;

        // Every view container and lookup map is emptied so no element from the previous attempt
        // survives. ansMap and requiredLabelListForAnswer are not touched here.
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

    /**
     * Records which ids meet at vertex verId. A -1 stands for no id and is skipped, and an id
     * already in the list is not added again.
     */
    private void insertInVertexIntersectionList(int verId, int id1, int id2) {

        // Passing null as the default makes an unknown vertex start with a new empty list.
        ArrayList<Integer> temp = vertexIntersMap.get(verId, null);

        if (temp == null) {
            temp = new ArrayList<>();
        }
        if (!temp.contains(id1) && id1 != -1) {
            temp.add(id1);
        }
        if (!temp.contains(id2) && id2 != -1) {
            temp.add(id2);
        }
        // The put stores a newly created list. An existing list was changed in place, so putting
        // it back changes nothing.
        vertexIntersMap.put(verId, temp);
    }
}
