package com.bradenor.dalbetro.interaction.g07.s01.l10.t01.sc04;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import app.quiz.assessment.DisposableRelativeLayout;
import app.quiz.drawing.ArcView;
import app.quiz.drawing.PolygonView;
import app.core.ResourceUtil;
import app.ui.draw.DrawUtils;
import app.ui.draw.LayoutSizes;
import app.ui.draw.LayoutViewFactory;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.interaction.g07.s01.l10.commonclasses.Point;
import com.bradenor.dalbetro.interaction.g07.s01.l10.commonclasses.Polygon;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Set;

/**
 * Construction screen that keeps the tools, lines, rays, arcs, vertices, compass and protector
 * state in public fields. Most collections are SparseArrays keyed by int ids.
 */
public class CustomView extends DisposableRelativeLayout {
    /**
     * These fields are static, so every CustomView instance reads and writes the same values.
     */
    public static int diffX;
    public static int diffY;
    public static int endAngle;
    public static int pencilArcRadius;
    public static int startAngle;
    public static int xVal;
    public static int yVal;
    public SparseArray<String[]> ansMap;
    public Set<Integer> arcCenterVertexList;
    public int arcColor;
    public SparseArray<int[][]> arcCornersArray;
    public int arcId;
    public SparseArray<Integer> arcMappingFor180Plus;
    public SparseArray<int[][]> arcPosArray;
    public int arcState;
    public LinearLayout arcToolsLayout;
    public SparseArray<int[]> arcValuesArray;
    public LinearLayout arrowLabelLayout;
    public int btnDefColor;
    public int btnPressColor;
    public RelativeLayout calloutLayout;
    public RelativeLayout canvasLayout;
    public LayoutViewFactory canvasUtilObj;
    public LinearLayout closeInstLayout;
    public int[][] compassInitialCordsArcMode;
    public int compassLineColor;
    public int[][] compassLineCords;
    public int[][] compassVwPos;
    public RelativeLayout constructionMode;
    public int disableColor;
    public ArcView drawArc;
    public PolygonView drawShape;
    public boolean enableProtector;
    public int endX;
    public int endY;
    public LinearLayout feedBackBg;
    public RelativeLayout feedbackLayout;
    public LinearLayout feedbackPopup;
    public RelativeLayout gridLayout;
    public int helpStrokeColor;
    public int highlightColor;
    public HorizontalScrollView horizontalScrollView;
    public RelativeLayout imageViewInstContentParent;
    public ImageView imageViewVertex;
    public ImageView[] imgVwAnsImgs;
    public ImageView imgVwArcS1;
    public ImageView imgVwArcS2;
    public ImageView imgVwArcS3;
    public ImageView imgVwCloseAns;
    public ImageView imgVwCompass;
    public ImageView imgVwConstMode;
    public ImageView[] imgVwHelpBtn;
    public ImageView imgVwHelpContent;
    public ImageView imgVwHelpIcon;
    public ImageView[] imgVwLabels;
    public ImageView imgVwLine;
    public ImageView imgVwLineS1;
    public ImageView imgVwLineS2;
    public ImageView imgVwLineS3;
    public ImageView imgVwPencil;
    public ImageView imgVwProRotIcon;
    public ImageView imgVwREraser;
    public ImageView imgVwRPencil;
    public ImageView imgVwRRefresh;
    public ImageView imgVwRoughMode;
    public ImageView imgVwSideMenu;
    public ImageView imgVwSubmit;
    public ImageView[] imgVwTools;
    public RelativeLayout instLayout;
    public boolean isCompassMove;
    public boolean isCompassSel;
    public boolean isCreateLine;
    public boolean isCreateRay;
    public boolean isCreatedVertexOrSnapped;
    public boolean isDashedLineConvertToLine;
    public boolean isDisableProScreen;
    public boolean isDoubleRaySel;
    public boolean isLineSel;
    public boolean isLineUp;
    public boolean isPencilMove;
    public boolean isProtectorMove;
    public boolean isProtectorRotate;
    public boolean isProtectorSel;
    public boolean isRPencil;
    public boolean isRaySel;
    public boolean isScrollModeSelected;
    public boolean isSelListMove;
    public boolean isSelectionMode;
    public boolean isVertexSelected;
    public LinearLayout labelLayout;
    public SparseArray<String> labelTextMap;
    public int lineColor;
    public int lineId;
    public SparseArray<ArrayList<Integer>> lineInterVertexMap;
    public SparseArray<int[][]> linePosArray;
    public LinearLayout lineToolsLayout;
    public SparseArray<int[]> lineVertexMap;
    public DrawUtils mathUtilObj;
    public int modeColor;
    public SparseIntArray multiSelVwArray;
    public ObjectAnimator objectAnimator;
    public SparseArray<Integer> overlapLineAngles;
    public int overlapVertId;
    public int prevEndAngle;
    public int prevStopAngle;
    public int[][] proLineCords;
    public int proLineId;
    public SparseArray<int[][]> proLinePosArray;
    public int[][] proRotCords;
    public LinearLayout proToolLayout;
    public RelativeLayout proVwLayout;
    public int[][] proVwPos;
    public RelativeLayout rCanvasLayout;
    public int rCanvasViewId;
    public int rDefColor;
    public int rHlColor;
    public int rLineColor;
    public int rayId;
    public SparseArray<int[][]> rayPosArray;
    public ArrayList<String> requiredLabelListForAnswer;
    public int rotDirection;
    public RelativeLayout roughMode;
    public SparseArray<int[][]> roughVwsPosArray;
    public RelativeLayout scrollColorLayout;
    public int scrollModeSelectedColor;
    public int[] selListPopUpPos;
    public int selToolId;
    public int selViewId;
    public ArrayList<Integer> selectedView;
    public RelativeLayout selectionLayout;
    public RelativeLayout selectionListPopup;
    public RelativeLayout showAnsLayout;
    public LinearLayout sideMenuLayout;
    public RelativeLayout sidePanel;
    public int startAngleX;
    public int startAngleY;
    public int startVertexId;
    public int startX;
    public int startY;
    public int stopAngle;
    public int stopAngle1;
    public ScrollView sv_sidelayout;
    public int tempRotDirection;
    public int toolBarColor;
    public int toolHlColor;
    public RelativeLayout toolVwLayout;
    public int txtAlpha;
    public int txtColor;
    public TextView txtVwAns;
    public TextView txtVwAnsMethod1;
    public TextView txtVwAnsMethod2;
    public TextView txtVwHelp;
    public TextView txtVwProAngle1;
    public TextView txtVwProAngle2;
    public TextView txtVwReset;
    public TextView txtVwShowAns;
    public TextView txtVwShowAnsA;
    public TextView txtVwTryAgain;
    public Typeface typeface;
    public int vertexColor;
    public int vertexId;
    public SparseArray<ArrayList<Integer>> vertexIntersMap;
    public RelativeLayout vertexLayout;
    public SparseArray<int[]> vertexPosArray;
    public ScrollView verticalScrollView;
    public final int blockSize = LayoutSizes.blockSize;
    public final int vertexRadius = LayoutSizes.vertexRadius;
    public final int lineWidth = LayoutSizes.lineWidth;
    public final int rlineWidth = LayoutSizes.rLineWidth;
    public final int hlLineWidth = LayoutSizes.hlLineWidth;
    public final int canvasTextSize = ResourceUtil.getDpAsPixelX(16);
    public final int COMPASSROTANGLE = 1;

    public View[] subMenuViews = new View[]{imgVwArcS1, imgVwArcS2, imgVwArcS3, imgVwLineS1, imgVwLineS2, imgVwLineS3};
    /**
     * These ids are looked up in canvasCompassDown. Their order matches the rows of compassVwPos.
     */
    public int[] compassVwIds = new int[]{101, 102, 103, 104, 105, 106};
    public int[] imgVwToolsId = new int[]{R.id.imageViewSelect, R.id.imageViewLine, R.id.imageViewLabel, R.id.imageViewCompass,
            R.id.imageViewProtector, R.id.imageViewDelete, R.id.imageViewScrollMode};
    public int[] labelsId = new int[]{R.id.imageViewLabelA, R.id.imageViewLabelB, R.id.imageViewLabelC, R.id.imageViewLabelD,
            R.id.imageViewLabelO, R.id.imageViewLabelX, R.id.imageViewLabelY, R.id.imageViewLabelZ,
            R.id.imageViewLabelADash, R.id.imageViewLabelBDash, R.id.imageViewLabelCDash, R.id.imageViewLabelDDash,
            R.id.imageViewLabelEDash, R.id.imageViewLabelFDash, R.id.imageViewLabelODash};
    public int[] hlViewColor = new int[]{Color.parseColor("#9C27B0"), Color.parseColor("#BBC34A"), Color.parseColor("#E51C23"),
            Color.parseColor("#D500F9"), Color.parseColor("#009688"), Color.parseColor("#FF9800"),
            Color.parseColor("#795548"), Color.parseColor("#E91E63")};

    public boolean isClockWiseCircleCompleted = false, isAntiClockWiseCircleCompleted = false, isCrossed340Degree = false;

    public boolean isCrossed180Degree = false, isCrossedMinus180Degree = false, isCrossedMinus340Degree = false, isCalculateEndAngle = true;

    public RelativeLayout rootContainer;
    public Context ctx;
    public int screenNo;
    public int quesResId;

    public CustomView(Context ctx, int screenNo, int quesResId) {

        super(ctx);
        RelativeLayout view = (RelativeLayout) ((LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.cbse_g07_s01_l11_activity, null);
        rootContainer = view;
        addView(rootContainer);
        ResourceUtil.forceGcAndNotify();
        this.ctx = ctx;
        this.screenNo = screenNo;
        this.quesResId = quesResId;
        declareParams();
        // canvasUtilObj and gridLayout have no initializer, so this call must come after
        // declareParams.
        canvasUtilObj.addSimpleCircle(this.ctx, gridLayout, blockSize, new int[]{50, 46});
        resetToolBar(null);
        initValues();
        initAnsMap();
        enableDisableTools();
        disposeMediaPlayer();
        ResourceUtil.playAudioFile("cbse_g07_s01_l10_t01_sc05");
    }

    /**
     * Hit test for an arc: true when (x, y) falls inside the arc's four stored corners after they
     * are grown outward by the offsets. The arcPosArray entry must have at least four rows of two
     * values.
     */
    private boolean checkIfPointInsideArc(int arcId, int x, int y) {
        int[][] arcCornerValues = arcPosArray.get(arcId);
        // The corners are copied row by row, so widening them below leaves the stored arcPosArray
        // entry unchanged.
        int arcCorners[][] = new int[4][2];
        for (int i = 0; i < 4; i++) {
            System.arraycopy(arcCornerValues[i], 0, arcCorners[i], 0, 2);
        }
        int xOffset = ResourceUtil.getDpAsPixelX(25);
        int yOffset = ResourceUtil.getPixelsForDpX(25);
        new StringBuilder("FIRST ").append(Arrays.deepToString(arcCorners)).toString();
        // Widen the arc's bounding corners by the offsets before the hit test
        sortbyColumn(arcCorners, 0);
        // After the sort on x, rows 0 and 1 are the two leftmost corners and rows 2 and 3 the two
        // rightmost; the y sort below does the same for top and bottom. Example: with xOffset 25,
        // corners at x 100, 100, 300, 300 become 75, 75, 325, 325.
        arcCorners[0][0] -= xOffset;
        arcCorners[1][0] -= xOffset;
        arcCorners[2][0] += xOffset;
        arcCorners[3][0] += xOffset;
        sortbyColumn(arcCorners, 1);
        arcCorners[0][1] -= yOffset;
        arcCorners[1][1] -= yOffset;
        arcCorners[2][1] += yOffset;
        arcCorners[3][1] += yOffset;
        Polygon arcRect = new Polygon.Builder().addVertex(new Point(arcCorners[0][0], arcCorners[0][1])).addVertex(new Point(arcCorners[1][0], arcCorners[1][1])).
                addVertex(new Point(arcCorners[2][0], arcCorners[2][1])).addVertex(new Point(arcCorners[3][0], arcCorners[3][1])).build();
        Point point = new Point(x, y);
        return arcRect.contains(point);
    }


    // Intersects the line (fixedx1, fixedy1)-(fixedx2, fixedy2) with the arc's circle and adds the points that lie on both
    private void calLineArcIntersection(int lineId, int fixedx1, int fixedx2, int fixedy1, int fixedy2, int arcIndex, boolean checkEndPoint) {
        // Arguments come as both x values, then both y values, not as point pairs.
        double a, b, c, m, m1, n;
        boolean isInsideArc, isInsideBlock;
        // The arc is read from arcValuesArray as {xc, yc, r}. An arcIndex with no entry makes get
        // return null, which fails here.
        int xc = arcValuesArray.get(arcIndex)[0], yc = arcValuesArray.get(arcIndex)[1], r = arcValuesArray.get(arcIndex)[2];
        int x1a, y1a, x2a, y2a;
        m = Math.tan((Math.toRadians(mathUtilObj.angleDegreesExact(fixedx1, fixedy1, fixedx2, fixedy2))));
        // A vertical segment has no finite slope, so it is solved directly as y = yc ± √(r² - (x -
        // xc)²) and m is not used.
        if (fixedx1 == fixedx2) {

            x1a = fixedx1;
            // The inner Math.round on a double returns a long. The outer call widens that to float
            // and returns an int.
            y1a = yc + Math.round(Math.round(Math.sqrt(r * r - Math.pow(x1a - xc, 2)) * -1));
            x2a = x1a;
            y2a = yc + Math.round(Math.round(Math.sqrt(r * r - Math.pow(x1a - xc, 2))));
        } else if (fixedy1 == fixedy2) {
            y1a = fixedy1;
            y2a = y1a;
            c = fixedy1 - fixedx1 * m;
            m1 = Math.pow(m, 2) + 1;
            b = 2 * (m * c - m * yc - xc);
            a = Math.pow(c, 2) + Math.pow(xc, 2) + Math.pow(yc, 2) - Math.pow(r, 2) - 2 * c * yc;
            // Example: a circle at (0, 0) with r = 5 and the line y = 3 give m = 0, c = 3, m1 = 1,
            // b = 0, a = -16 and n = 64. So x = ±4, and the points are (4, 3) and (-4, 3).
            n = b * b - 4 * m1 * a;
            if (n > 0) {
                x1a = Math.round(Math.round((-b + Math.sqrt(n)) / (2 * m1)));
                x2a = Math.round(Math.round((-b - Math.sqrt(n)) / (2 * m1)));
            } else {
                x1a = -1;
                x2a = -1;
            }
        } else {
            c = fixedy1 - fixedx1 * m;
            // Substituting y = mx + c into (x - xc)² + (y - yc)² = r² gives m1·x² + b·x + a = 0.
            // Here m1 = m² + 1, b is the x coefficient, a is the constant term, and n below is the
            // discriminant.
            a = Math.pow(c, 2) + Math.pow(xc, 2) + Math.pow(yc, 2) - Math.pow(r, 2) - 2 * c * yc;
            m1 = Math.pow(m, 2) + 1;
            b = 2 * (m * c - m * yc - xc);
            n = b * b - 4 * m1 * a;
            // Only n > 0 yields points. A tangent line (n == 0) or a miss leaves every coordinate
            // at the -1 sentinel, so nothing is added.
            if (n > 0) {
                x1a = Math.round(Math.round((-b + Math.sqrt(n)) / (2 * m1)));
                y1a = Math.round(Math.round((-b + Math.sqrt(n)) / (2 * m1) * m + c));
                x2a = Math.round(Math.round((-b - Math.sqrt(n)) / (2 * m1)));
                y2a = Math.round(Math.round((-b - Math.sqrt(n)) / (2 * m1) * m + c));
            } else {
                x1a = -1;
                y1a = -1;
                x2a = -1;
                y2a = -1;
            }
        }

        // A candidate is added only if it passes both checkIfInsideArc and isInsideBlock against
        // the segment's end points. With checkEndPoint set, a point equal to (fixedx1, fixedy1) is
        // skipped; (fixedx2, fixedy2) is never excluded.
        if (x1a != -1 && y1a != -1) {
            isInsideArc = checkIfInsideArc(arcIndex, x1a, y1a);

            int[][] corners = {{fixedx1, fixedy1}, {fixedx2, fixedy2}};
            isInsideBlock = isInsideBlock(corners, x1a, y1a);

            String messageTest1 = "calLineArcIntersection case 1 > isInsideArc : " + isInsideArc + " -- isInsideBlock : " + isInsideBlock;
            if (isInsideArc && isInsideBlock) {
                if (checkEndPoint) {
                    if (!(x1a == fixedx1 && y1a == fixedy1)) {
                        createIntersectionLine(x1a, y1a, lineId, arcIndex);
                    }
                } else {
                    createIntersectionLine(x1a, y1a, lineId, arcIndex);
                }
            }
        }
        // This is checked independently of the first point, so a segment that crosses the arc
        // twice adds two intersections.
        if (x2a != -1 && y2a != -1) {
            isInsideArc = checkIfInsideArc(arcIndex, x2a, y2a);

            int[][] corners = {{fixedx1, fixedy1}, {fixedx2, fixedy2}};
            isInsideBlock = isInsideBlock(corners, x2a, y2a);

            String messageTest2 = "calLineArcIntersection case 2 > isInsideArc : " + isInsideArc + " -- isInsideBlock : " + isInsideBlock;
            if (isInsideArc && isInsideBlock) {
                if (checkEndPoint) {
                    if (!(x2a == fixedx1 && y2a == fixedy1)) {
                        createIntersectionLine(x2a, y2a, lineId, arcIndex);
                    }
                } else {
                    createIntersectionLine(x2a, y2a, lineId, arcIndex);
                }
            }
        }
    }

    /**
     * Builds one row of the selection list. With textId -1 the row is a bold header with no id and
     * no listener, and the seven flags are ignored. Any other textId becomes the view id and is
     * passed with the flags to SelViewClickListener.
     */
    private TextView insertTextView(String textStr, int textColor, int bgColor, int textId, boolean isBold, boolean isVertex, boolean isLine, boolean isRay, boolean isCompass, boolean isProtector, boolean isArc) {
        TextView txtVw = new TextView(ctx);
        txtVw.setText(textStr);
        ResourceUtil.setTextSizeForResolution(txtVw, 18);
        txtVw.setTextColor(textColor);
        txtVw.setBackgroundColor(bgColor);
        txtVw.setGravity(Gravity.CENTER_VERTICAL);
        txtVw.setPadding(blockSize, 0, 0, 0);
        if (textId != -1) {
            txtVw.setId(textId);
            txtVw.setOnClickListener(new SelViewClickListener(isBold, isVertex, isLine, isRay, isCompass, isProtector, isArc));
        } else {
            txtVw.setTypeface(null, Typeface.BOLD);
        }
        return txtVw;
    }

    /**
     * Finds where a ray from (x, y) at angle degrees leaves the canvas rectangle and places a
     * marker there with id arcId + labelId. The returned point is {-1, -1} when the far point lies
     * exactly on the canvas border.
     */
    private int[] calculateEndPoint(int x, int y, int angle, int arcId, int labelId) {
        int[] endpoint = {-1, -1};
        // The far point is 1160dp along the angle. Screen y grows downward, so 90 degrees points
        // down the canvas.
        double a = ResourceUtil.getDpAsPixelX(1160);
        int x1 = Math.round((float) Math.round(a * Math.cos(Math.toRadians(angle)))) + x;
        int y1 = Math.round((float) Math.round(a * Math.sin(Math.toRadians(angle)))) + y;
        // The canvas spans blockSize·2 to blockSize·48 across and blockSize·2 to blockSize·44
        // down; with blockSize 20 that is x 40 to 960 and y 40 to 880. selView stays -1 unless the
        // far point is past a corner on both axes.
        int selView = -1;
        // Left bottom coordinate
        int[] lbc = {blockSize * 2, blockSize * 44};
        // Right bottom coordinate
        int[] rbc = {blockSize * 48, blockSize * 44};
        // Left top coordinate
        int[] ltc = {blockSize * 2, blockSize * 2};
        // Right top coordinate
        int[] rtc = {blockSize * 48, blockSize * 2};
        // Left top
        if (x1 < ltc[0] && y1 < ltc[1])
            selView = 1;
            // Right top
        else if (x1 > rtc[0] && y1 < rtc[1])
            selView = 2;
            // Left bottom
        else if (x1 < lbc[0] && y1 > lbc[1])
            selView = 3;
            // Right bottom
        else if (x1 > rbc[0] && y1 > rbc[1])
            selView = 4;
            // End point within the canvas width
        else if (x1 >= lbc[0] && x1 <= rbc[0]) {
            // Is in the canvas
            if (y1 >= ltc[1] && y1 <= lbc[1]) {
                // If end point is inside the canvas
                if (x1 > lbc[0] && x1 < rbc[0] && y1 > ltc[1] && y1 < lbc[1])
                    endpoint = new int[]{x1, y1};
            } else {
                // It cuts top or bottom of canvas
                endpoint = returnEndPtForY(x, y, x1, y1);
            }
        }
        // It cuts left or right of canvas
        else
            endpoint = returnEndPtForX(x, y, x1, y1);

        // Past a corner, the larger overshoot picks the edge. A larger x overshoot clips against
        // the left or right edge, otherwise the top or bottom. Example: a far point 100 px left of
        // and 30 px above the canvas uses returnEndPtForX.
        switch (selView) {
            case 1:
                if ((lbc[0] - x1) >= (ltc[1] - y1)) {
                    endpoint = returnEndPtForX(x, y, x1, y1);
                } else {
                    endpoint = returnEndPtForY(x, y, x1, y1);
                }
                break;
            case 2:
                if ((x1 - rbc[0]) >= (rtc[1] - y1)) {
                    endpoint = returnEndPtForX(x, y, x1, y1);
                } else {
                    endpoint = returnEndPtForY(x, y, x1, y1);
                }
                break;
            case 3:
                if ((lbc[0] - x1) >= (y1 - lbc[1])) {
                    endpoint = returnEndPtForX(x, y, x1, y1);
                } else {
                    endpoint = returnEndPtForY(x, y, x1, y1);
                }
                break;
            case 4:
                if ((x1 - rbc[0]) >= (y1 - rbc[1])) {
                    endpoint = returnEndPtForX(x, y, x1, y1);
                } else {
                    endpoint = returnEndPtForY(x, y, x1, y1);
                }
                break;
        }

        canvasUtilObj.addImageMarker(ctx, canvasLayout, angle, endpoint[0], endpoint[1], arcId + labelId);
        return endpoint;
    }

    private void canvasCompassDown() {
        // Every touch-down clears the angle tracking to -1 and re-arms isCalculateEndAngle. The
        // crossed-degree and circle-completed flags are not reset here.
        prevEndAngle = -1;
        prevStopAngle = -1;
        tempRotDirection = -1;
        rotDirection = -1;
        stopAngle = -1;
        stopAngle1 = -1;
        isCalculateEndAngle = true;

        int lengthError = ResourceUtil.getDpAsPixelX(6);
        // The pencil is tested first and wins. A touch within blockSize + 6dp of the pencil view's
        // top-left position starts a pencil move, and the segment test below is skipped.
        isPencilMove = mathUtilObj.isNear(new int[]{Math.round(imgVwPencil.getX()), Math.round((imgVwPencil.getY()))}, startX, startY, blockSize + lengthError, blockSize + lengthError);

        if (!isPencilMove) {
            isCompassMove = mathUtilObj.isOnSegment(compassLineCords, startX, startY);

        }
        // If neither test matched, a touch within two blocks of compassLineCords[0] also moves the
        // compass.
        if (!isCompassMove && !isPencilMove) {
            isCompassMove = mathUtilObj.isNear(compassLineCords[0], startX, startY, blockSize * 2, blockSize * 2);
        }

        // The six compass view positions are captured on every touch-down. compassVwPos needs a
        // row for each id in compassVwIds, and each id must resolve to a view inside this layout.
        for (int i = 0; i < compassVwIds.length; i++) {
            View compassImgVw = findViewById(compassVwIds[i]);
            compassVwPos[i][0] = Math.round(compassImgVw.getX());
            compassVwPos[i][1] = Math.round(compassImgVw.getY());
        }

        // In arcState 2 a pencil grab records compassLineCords[1] as
        // compassInitialCordsArcMode[0].
        if (arcState == 2 && isPencilMove) {
            compassInitialCordsArcMode[0][0] = compassLineCords[1][0];
            compassInitialCordsArcMode[0][1] = compassLineCords[1][1];
        }
    }
}
