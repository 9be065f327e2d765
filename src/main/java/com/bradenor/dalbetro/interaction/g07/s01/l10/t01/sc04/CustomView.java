/*
 * Runs an interactive geometry construction screen. The learner places points, draws segments and
 * rays, swings compass arcs, sets protractor angle rays and labels points, then submits the
 * drawing to be checked against fixed answers for the current screen number. The touch listeners
 * send each gesture through down, move and up handlers. These handlers change shared maps keyed by
 * view id, and the id range tells the shape apart: lines in the 1000s, vertices in the 2000s, arcs
 * in the 3000s, protractor rays from 4001 and rays in the 6000s. After a shape is committed,
 * intersection checks add vertices where shapes cross and record in vertexIntersMap which shapes
 * pass through each vertex; the delete methods use that record to decide which vertices survive.
 * declareParams must run before initValues, because initValues clears maps that declareParams
 * creates.
 */
package com.bradenor.dalbetro.interaction.g07.s01.l10.t01.sc04;

import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.text.Html;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import app.quiz.assessment.DisposableRelativeLayout;
import app.quiz.drawing.ArcView;
import app.quiz.drawing.PolygonView;
import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;
import app.quiz.drawing.CircleView;
import app.quiz.drawing.DashedLineView;
import app.quiz.drawing.LabeledLine;
import app.store.AppUtils;
import app.ui.draw.DrawUtils;
import app.ui.draw.LayoutSizes;
import app.ui.draw.LayoutViewFactory;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.interaction.g07.s01.l10.commonclasses.Point;
import com.bradenor.dalbetro.interaction.g07.s01.l10.commonclasses.Polygon;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;
import app.tracking.DebugLog;

/**
 * All construction state lives in public fields on this one view, so every handler and inner
 * listener reads and writes the same maps, flags and id counters; no separate object is kept per
 * gesture.
 */
public class CustomView extends DisposableRelativeLayout {
    /**
     * Finger offset from the touch-down point during a drag. It is static, so every instance of
     * the class shares it. Compass, protractor and selection-popup drags all reuse it, and
     * canvasCompassUp sets it back to zero when the compass is released.
     */
    public static int diffX;
    public static int diffY;
    /**
     * Angle in degrees of the latest direction from a centre to the finger. Depending on the
     * active tool, this is the compass pencil, the protractor pencil or the ray being drawn.
     */
    public static int endAngle;
    /**
     * Compass opening in pixels, from needle point to pencil point. It is recomputed only while
     * the compass is unlocked (arcState 0) and stays fixed while an arc is swung.
     */
    public static int pencilArcRadius;
    /**
     * Angle in degrees where the current arc starts. While the protractor is in use it also holds
     * the protractor rotation, so the two tools must not be active together.
     */
    public static int startAngle;
    /**
     * Pencil offset from the compass needle, or from the protractor baseline centre, along
     * endAngle, as x and y pixel components rounded to whole pixels.
     */
    public static int xVal;
    public static int yVal;
    /**
     * Answer table for the screen, keyed from 1: each value is {expected length in units or a
     * non-numeric marker, start label, end label}.
     */
    public SparseArray<String[]> ansMap;
    /**
     * Vertices that sit at the centre of a drawn arc. The vertex-delete methods keep a vertex in
     * this set when removing one of its shapes would otherwise remove it.
     */
    public Set<Integer> arcCenterVertexList;
    public int arcColor;
    /**
     * Start and end points of each arc, as returned by retArcVertex, keyed by arc id.
     */
    public SparseArray<int[][]> arcCornersArray;
    /**
     * Id counter for arcs. It starts at 3000 and is raised when draw mode is entered, so the arc
     * being swung always has the current value.
     */
    public int arcId;
    /**
     * Maps the id of the first half of an arc that swept past 180 degrees to the id of its second
     * half. Only the first half has a view on the canvas.
     */
    public SparseArray<Integer> arcMappingFor180Plus;
    /**
     * Four-corner area around each arc, used by checkIfInsideArc and checkIfPointInsideArc for hit
     * tests and for filtering intersection points.
     */
    public SparseArray<int[][]> arcPosArray;
    /**
     * Compass mode: 0 means unlocked (dragging the pencil changes the radius), 1 means locked (the
     * pencil only rotates) and 2 means drawing (dragging the pencil sweeps an arc).
     */
    public int arcState;
    public LinearLayout arcToolsLayout;
    /**
     * Circle data for each arc id as {centre x, centre y, radius, start angle, end angle}.
     * Intersection maths reads this map.
     */
    public SparseArray<int[]> arcValuesArray;
    public LinearLayout arrowLabelLayout;
    public int btnDefColor;
    public int btnPressColor;
    public RelativeLayout calloutLayout;
    public RelativeLayout canvasLayout;
    public LayoutViewFactory canvasUtilObj;
    public LinearLayout closeInstLayout;
    /**
     * Pencil point at the moment an arc drag began in draw mode; retArcRect uses it as one end of
     * the arc's chord.
     */
    public int[][] compassInitialCordsArcMode;
    public int compassLineColor;
    /**
     * Compass geometry: row 0 is the needle point and row 1 is the pencil point, both in canvas
     * pixels.
     */
    public int[][] compassLineCords;
    /**
     * Positions of the six compass views (ids 101 to 106) captured at touch-down, so a drag can
     * offset each view from where it started.
     */
    public int[][] compassVwPos;
    public RelativeLayout constructionMode;
    public int disableColor;
    public ArcView drawArc;
    public PolygonView drawShape;
    /**
     * True only while the protractor baseline centre sits on a vertex. The protractor pencil draws
     * an angle ray only when this is set.
     */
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
    /**
     * Set on compass touch-down when the touch grabbed the compass body or needle rather than the
     * pencil.
     */
    public boolean isCompassMove;
    public boolean isCompassSel;
    public boolean isCreateLine;
    public boolean isCreateRay;
    /**
     * True when touch-down had to create the line's start vertex itself. A too-short line then
     * removes that vertex again instead of leaving a stray point.
     */
    public boolean isCreatedVertexOrSnapped;
    /**
     * Set once the compass is locked or in draw mode; compassPencilMovt passes it to setLineType
     * when it redraws the compass line.
     */
    public boolean isDashedLineConvertToLine;
    public boolean isDisableProScreen;
    public boolean isDoubleRaySel;
    public boolean isLineSel;
    public boolean isLineUp;
    /**
     * Set on touch-down when the touch grabbed the compass or protractor pencil; cleared by the
     * matching up handler.
     */
    public boolean isPencilMove;
    public boolean isProtectorMove;
    public boolean isProtectorRotate;
    public boolean isProtectorSel;
    public boolean isRPencil;
    public boolean isRaySel;
    public boolean isScrollModeSelected;
    /**
     * True while the selection-list popup is being dragged. The canvas move handler then moves the
     * popup instead of drawing.
     */
    public boolean isSelListMove;
    /**
     * Selection tool active: canvas taps hit-test existing shapes, and touches snap to single
     * pixels instead of grid blocks.
     */
    public boolean isSelectionMode;
    /**
     * Vertex tool active: every canvas touch-down places a new free vertex.
     */
    public boolean isVertexSelected;
    public LinearLayout labelLayout;
    /**
     * Label text for each labelled item, keyed by view id plus an offset: vertex or ray end +500,
     * ray start +2000, protractor ray +700. evaluateResponse subtracts 500 from the key to reach
     * the vertex or ray.
     */
    public SparseArray<String> labelTextMap;
    public int lineColor;
    /**
     * Id counter for line segments. It starts at 1000 and is raised on each line touch-down, so
     * the preview line and the committed line share an id.
     */
    public int lineId;
    /**
     * For each shape id, the vertices created where that shape crosses another;
     * deleteLineIntersVertex reads it.
     */
    public SparseArray<ArrayList<Integer>> lineInterVertexMap;
    /**
     * Segment endpoints for each line id as {{x1, y1}, {x2, y2}}.
     */
    public SparseArray<int[][]> linePosArray;
    public LinearLayout lineToolsLayout;
    /**
     * For each line id, the two vertex ids it joins as {start vertex, end vertex}.
     */
    public SparseArray<int[]> lineVertexMap;
    public DrawUtils mathUtilObj;
    public int modeColor;
    /**
     * Selection-list row id (5000 + row position) to the shape id that the row stands for.
     */
    public SparseIntArray multiSelVwArray;
    public ObjectAnimator objectAnimator;
    /**
     * Angles of lines meeting the vertex that the protractor last snapped to, keyed by line id.
     * returnOtherVertexOfLine matches the protractor rotation against them.
     */
    public SparseArray<Integer> overlapLineAngles;
    /**
     * Vertex the protractor baseline centre snapped to during the current drag, or -1.
     */
    public int overlapVertId;
    /**
     * Finger angle and sweep from the previous arc move event, compared with the current ones to
     * work out which way the pencil turns.
     */
    public int prevEndAngle;
    public int prevStopAngle;
    /**
     * Current protractor baseline: row 0 is the centre near the protractor's straight edge and row
     * 1 is the point near its top, in canvas pixels.
     */
    public int[][] proLineCords;
    /**
     * Id the next protractor ray will get. It starts at 4001 and advances only after a ray is
     * committed.
     */
    public int proLineId;
    /**
     * Endpoints of committed protractor rays as {{x1, y1}, {x2, y2}}.
     */
    public SparseArray<int[][]> proLinePosArray;
    /**
     * Baseline coordinates with the rotation undone; canvasProtectorUp rotates them by the final
     * angle.
     */
    public int[][] proRotCords;
    public LinearLayout proToolLayout;
    public RelativeLayout proVwLayout;
    /**
     * Touch-down positions for a protractor drag: row 0 is the protractor layout and row 1 is the
     * pencil image.
     */
    public int[][] proVwPos;
    public RelativeLayout rCanvasLayout;
    /**
     * Last id given to a rough-mode stroke segment. It starts at 10000 and is pre-incremented.
     */
    public int rCanvasViewId;
    public int rDefColor;
    public int rHlColor;
    public int rLineColor;
    /**
     * Id counter for rays, starting at 6000 and raised on each ray touch-down.
     */
    public int rayId;
    /**
     * Endpoints of each ray, already clipped to the drawing area.
     */
    public SparseArray<int[][]> rayPosArray;
    /**
     * Labels that must all be placed before submitting is allowed to run the answer check.
     */
    public ArrayList<String> requiredLabelListForAnswer;
    /**
     * Arc sweep direction: -1 until known, 1001 once finger angles grow and 1002 once they shrink.
     */
    public int rotDirection;
    public RelativeLayout roughMode;
    /**
     * Endpoints of each rough-mode stroke segment, used by the eraser.
     */
    public SparseArray<int[][]> roughVwsPosArray;
    public RelativeLayout scrollColorLayout;
    public int scrollModeSelectedColor;
    /**
     * Top-left position of the selection-list popup, updated when the popup is dragged.
     */
    public int[] selListPopUpPos;
    /**
     * Index in imgVwTools of the tool drawn highlighted, or -1 for none.
     */
    public int selToolId;
    /**
     * Id of the shape currently selected or chosen from the list, or -1. Several handlers also use
     * it to pass a chosen vertex to the next touch.
     */
    public int selViewId;
    /**
     * Ids hit by the latest selection or vertex-proximity test; more than one opens the list
     * popup.
     */
    public ArrayList<Integer> selectedView;
    public RelativeLayout selectionLayout;
    public RelativeLayout selectionListPopup;
    public RelativeLayout showAnsLayout;
    public LinearLayout sideMenuLayout;
    public RelativeLayout sidePanel;
    public int startAngleX;
    public int startAngleY;
    /**
     * Vertex a line or ray starts from; the up handlers and the list click handlers read it.
     */
    public int startVertexId;
    /**
     * Touch-down point after grid snapping. The down handlers replace it with the start vertex
     * position when they snap to one.
     */
    public int startX;
    public int startY;
    /**
     * Signed sweep of the arc being drawn, in degrees: positive for direction 1001 and negative
     * for 1002. It is forced to ±360 once a full circle is detected.
     */
    public int stopAngle;
    /**
     * Sweep worked out from the raw finger angle on every move, even while stopAngle is frozen.
     * Comparing it with prevStopAngle shows whether the pencil is moving forward or back.
     */
    public int stopAngle1;
    public ScrollView sv_sidelayout;
    /**
     * Direction of the latest movement step (1001 or 1002), which can differ from rotDirection
     * when the finger turns back.
     */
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
    /**
     * For each vertex id, the ids of every shape passing through it. The delete methods count and
     * inspect these lists to decide whether the vertex stays.
     */
    public SparseArray<ArrayList<Integer>> vertexIntersMap;
    public RelativeLayout vertexLayout;
    /**
     * Position of each vertex as {x, y} in canvas pixels.
     */
    public SparseArray<int[]> vertexPosArray;
    public ScrollView verticalScrollView;
    /**
     * Grid step in pixels. Two blocks make one unit of length in distance labels and answer
     * checks, and the drawing area spans blocks 2 to 48 across and 2 to 44 down.
     */
    public final int blockSize = LayoutSizes.SIZE_24;
    public final int vertexRadius = LayoutSizes.SIZE_6;
    public final int lineWidth = LayoutSizes.SIZE_2;
    public final int rlineWidth = LayoutSizes.SIZE_3;
    public final int hlLineWidth = LayoutSizes.SIZE_4;
    /**
     * Text size in pixels for lengths and labels drawn on the canvas.
     */
    public final int canvasTextSize = ResourceUtil.getDpAsPixelX(16);
    public final int COMPASSROTANGLE = 1;

    /**
     * Built while the image fields are still unassigned, so every slot starts null. declareParams
     * stores the real views into the six slots.
     */
    public View[] subMenuViews = new View[]{imgVwArcS1, imgVwArcS2, imgVwArcS3, imgVwLineS1, imgVwLineS2, imgVwLineS3};
    /**
     * Ids given to the compass parts: 101 line, 102 needle ring, 103 length label, 104 pencil, 105
     * lock button, 106 draw button.
     */
    public int[] compassVwIds = new int[]{101, 102, 103, 104, 105, 106};
    /**
     * Tool order matters: the index in this array is used everywhere as the tool number (0 select,
     * 1 line, 2 label, 3 compass, 4 protractor, 5 delete, 6 scroll mode).
     */
    public int[] imgVwToolsId = new int[]{R.id.imageViewSelect, R.id.imageViewLine, R.id.imageViewLabel, R.id.imageViewCompass,
            R.id.imageViewProtector, R.id.imageViewDelete, R.id.imageViewScrollMode};
    /**
     * Label buttons. declareParams also attaches the label listener to the six submenu views while
     * looping over the first six of these ids.
     */
    public int[] labelsId = new int[]{R.id.imageViewLabelA, R.id.imageViewLabelB, R.id.imageViewLabelC, R.id.imageViewLabelD,
            R.id.imageViewLabelO, R.id.imageViewLabelX, R.id.imageViewLabelY, R.id.imageViewLabelZ,
            R.id.imageViewLabelADash, R.id.imageViewLabelBDash, R.id.imageViewLabelCDash, R.id.imageViewLabelDDash,
            R.id.imageViewLabelEDash, R.id.imageViewLabelFDash, R.id.imageViewLabelODash};
    /**
     * Eight highlight colours. The list row at position p and its shape both use colour p % 8, so
     * a row and its shape match.
     */
    public int[] hlViewColor = new int[]{Color.parseColor("#9C27B0"), Color.parseColor("#BBC34A"), Color.parseColor("#E51C23"),
            Color.parseColor("#D500F9"), Color.parseColor("#009688"), Color.parseColor("#FF9800"),
            Color.parseColor("#795548"), Color.parseColor("#E91E63")};

    /**
     * Full-circle tracking for arc drawing. A sweep only counts as a full circle after passing the
     * 180 and 340 degree bands in order; canvasCompassUp resets these flags.
     */
    public boolean isClockWiseCircleCompleted = false, isAntiClockWiseCircleCompleted = false, isCrossed340Degree = false;

    /**
     * While isCalculateEndAngle is false the arc sweep is frozen at its last value instead of
     * following the finger.
     */
    public boolean isCrossed180Degree = false, isCrossedMinus180Degree = false, isCrossedMinus340Degree = false, isCalculateEndAngle = true;

    public RelativeLayout rootContainer;
    public Context ctx;
    /**
     * Screen number; it chooses the answer table, the answer images and the kind of check
     * evaluateResponse runs.
     */
    public int screenNo;
    /**
     * String resource holding the question heading and text, split on the first newline.
     */
    public int quesResId;

    /**
     * Inflates the layout, then runs setup in a fixed order: declareParams finds the views and
     * creates the maps, initValues seeds the id counters and clears state, and initAnsMap fills
     * the answer table for this screen. It then sets tool enablement, registers cleanup on screen
     * destroy and plays the screen's audio clip.
     */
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
        canvasUtilObj.addSimpleCircle(this.ctx, gridLayout, blockSize, new int[]{50, 46});
        // A null view means no tool is kept open, so every panel is closed and the compass and
        // protractor start hidden.
        resetToolBar(null);
        initValues();
        initAnsMap();
        enableDisableTools();
        disposeMediaPlayer();
        ResourceUtil.playAudio("cbse_g07_s01_l10_t01_sc05");
    }

    /**
     * Tests a point against the arc's stored corners after pushing them outward by 25 dp on each
     * side. This gives a forgiving hit area for thin arcs.
     */
    private boolean checkIfPointInsideArc(int arcId, int x, int y) {
        int[][] arcCornerValues = arcPosArray.get(arcId);
        int arcCorners[][] = new int[4][2];
        for (int i = 0; i < 4; i++) {
            // The corners are copied first because sortbyColumn reorders rows in place and would
            // otherwise scramble the stored arc area.
            System.arraycopy(arcCornerValues[i], 0, arcCorners[i], 0, 2);
        }
        int xOffset = ResourceUtil.getDpAsPixelX(25);
        int yOffset = ResourceUtil.getPixelsForDpX(25);
        new StringBuilder("FIRST ").append(Arrays.deepToString(arcCorners)).toString();
        // Widen the arc's bounding corners by the offsets before the hit test
        sortbyColumn(arcCorners, 0);
        // After sorting by x, the two leftmost corners move left and the two rightmost move right.
        // For example, x values 10, 20, 30, 40 with a 5-pixel offset become 5, 15, 35, 45.
        arcCorners[0][0] -= xOffset;
        arcCorners[1][0] -= xOffset;
        arcCorners[2][0] += xOffset;
        arcCorners[3][0] += xOffset;
        // The same widening is repeated along y. The polygon is then built in y-sorted corner
        // order.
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
        // Substituting y = m·x + c into the circle (x−xc)² + (y−yc)² = r² gives m1·x² + b·x + a =
        // 0. Here m1 = m² + 1, b = 2(m·c − m·yc − xc) and a = c² + xc² + yc² − r² − 2·c·yc, and n
        // is the discriminant.
        double a, b, c, m, m1, n;
        boolean isInsideArc, isInsideBlock;
        int xc = arcValuesArray.get(arcIndex)[0], yc = arcValuesArray.get(arcIndex)[1], r = arcValuesArray.get(arcIndex)[2];
        int x1a, y1a, x2a, y2a;
        // The slope comes from the segment's angle instead of the endpoints, so a vertical segment
        // is handled separately before the tangent would blow up.
        m = Math.tan((Math.toRadians(mathUtilObj.angleDegreesExact(fixedx1, fixedy1, fixedx2, fixedy2))));
        // Vertical segment: x is fixed, and the two candidates are yc ∓ √(r² − (x − xc)²).
        if (fixedx1 == fixedx2) {

            x1a = fixedx1;
            // Math.round(double) returns a long, and the outer Math.round then goes through float
            // to return an int, so each coordinate ends as a whole pixel.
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
            n = b * b - 4 * m1 * a;
            // Only a positive discriminant gives two crossings. A tangent line (n equal to 0) or a
            // miss sets the -1 sentinel, and the blocks below skip it.
            if (n > 0) {
                x1a = Math.round(Math.round((-b + Math.sqrt(n)) / (2 * m1)));
                x2a = Math.round(Math.round((-b - Math.sqrt(n)) / (2 * m1)));
            } else {
                x1a = -1;
                x2a = -1;
            }
        } else {
            c = fixedy1 - fixedx1 * m;
            a = Math.pow(c, 2) + Math.pow(xc, 2) + Math.pow(yc, 2) - Math.pow(r, 2) - 2 * c * yc;
            m1 = Math.pow(m, 2) + 1;
            b = 2 * (m * c - m * yc - xc);
            n = b * b - 4 * m1 * a;
            if (n > 0) {
                x1a = Math.round(Math.round((-b + Math.sqrt(n)) / (2 * m1)));
                // Each y comes from putting its root back into the line equation y = m·x + c.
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

        // A candidate is kept only when it lies in the arc's hit area (the circle may cross the
        // line outside the drawn arc) and inside the segment's bounding box.
        if (x1a != -1 && y1a != -1) {
            isInsideArc = checkIfInsideArc(arcIndex, x1a, y1a);

            int[][] corners = {{fixedx1, fixedy1}, {fixedx2, fixedy2}};
            isInsideBlock = isInsideBlock(corners, x1a, y1a);

            String messageTest1 = "calLineArcIntersection case 1 > isInsideArc : " + isInsideArc + " -- isInsideBlock : " + isInsideBlock;
            if (isInsideArc && isInsideBlock) {
                if (checkEndPoint) {
                    // With checkEndPoint set, a crossing exactly at the segment's first point is
                    // skipped, because that point is the ray's own start vertex.
                    if (!(x1a == fixedx1 && y1a == fixedy1)) {
                        createIntersectionLine(x1a, y1a, lineId, arcIndex);
                    }
                } else {
                    createIntersectionLine(x1a, y1a, lineId, arcIndex);
                }
            }
        }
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
     * Builds one text row for the selection list. A textId of -1 makes a bold header with no click
     * handling. The seven flags are passed in order to SelViewClickListener, whose constructor
     * names them compass point, line down, line up, ray down, ray up, double ray down and double
     * ray up.
     */
    private TextView insertTextView(String textStr, int textColor, int bgColor, int textId, boolean isBold, boolean isVertex, boolean isLine, boolean isRay, boolean isCompass, boolean isProtector, boolean isArc) {
        TextView txtVw = new TextView(ctx);
        txtVw.setText(textStr);
        ResourceUtil.setScaledTextSize(txtVw, 18);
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
     * Projects a point 1160 dp from (x, y) along angle, then clips the segment to the drawing box
     * and places an end marker there with id arcId + labelId. Callers pass a ray or protractor-ray
     * id with offset 1000, 1500 or 800.
     */
    private int[] calculateEndPoint(int x, int y, int angle, int arcId, int labelId) {
        int[] endpoint = {-1, -1};
        double a = ResourceUtil.getDpAsPixelX(1160);
        // Android's y axis points down, so angle grows clockwise on screen; cos and sin are used
        // directly without flipping y.
        int x1 = Math.round((float) Math.round(a * Math.cos(Math.toRadians(angle)))) + x;
        int y1 = Math.round((float) Math.round(a * Math.sin(Math.toRadians(angle)))) + y;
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

        // A far point past a corner region could leave through either of two edges. The larger
        // overshoot decides: for case 1, if the point is further left of the box than above it,
        // the left edge is used; otherwise the top edge is used. A point exactly on an edge keeps
        // the {-1, -1} default.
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

        // The marker is added even when the clipped endpoint is still {-1, -1}.
        canvasUtilObj.addImageMarker(ctx, canvasLayout, angle, endpoint[0], endpoint[1], arcId + labelId);
        return endpoint;
    }

    /**
     * Starts a compass gesture. It clears the sweep tracking, works out which part of the compass
     * the finger grabbed, and snapshots the positions of the compass views for the drag.
     */
    private void canvasCompassDown() {
        prevEndAngle = -1;
        prevStopAngle = -1;
        tempRotDirection = -1;
        rotDirection = -1;
        stopAngle = -1;
        stopAngle1 = -1;
        // Every new gesture starts with the sweep unfrozen and no direction, so createArcCanvas
        // detects the direction again from the first movement.
        isCalculateEndAngle = true;

        int lengthError = ResourceUtil.getDpAsPixelX(6);
        // The pencil is grabbed when mathUtilObj.isNear finds the touch within blockSize + 6 dp of
        // the pencil image's position. Checking the pencil first means a touch near both the
        // pencil and the compass line drags the pencil.
        isPencilMove = mathUtilObj.isNear(new int[]{Math.round(imgVwPencil.getX()), Math.round((imgVwPencil.getY()))}, startX, startY, blockSize + lengthError, blockSize + lengthError);

        if (!isPencilMove) {
            // Otherwise a touch on the compass line drags the whole compass; failing that, a touch
            // within two blocks of the needle does the same.
            isCompassMove = mathUtilObj.isOnSegment(compassLineCords, startX, startY);

        }
        if (!isCompassMove && !isPencilMove) {
            isCompassMove = mathUtilObj.isNear(compassLineCords[0], startX, startY, blockSize * 2, blockSize * 2);
        }

        for (int i = 0; i < compassVwIds.length; i++) {
            View compassImgVw = findViewById(compassVwIds[i]);
            compassVwPos[i][0] = Math.round(compassImgVw.getX());
            compassVwPos[i][1] = Math.round(compassImgVw.getY());
        }

        // In draw mode the current pencil point becomes the arc's starting chord end, used later
        // by retArcRect.
        if (arcState == 2 && isPencilMove) {
            compassInitialCordsArcMode[0][0] = compassLineCords[1][0];
            compassInitialCordsArcMode[0][1] = compassLineCords[1][1];
        }
    }

    /**
     * Handles a compass drag according to arcState. Unlocked: the pencil changes the radius, or
     * the body moves. Locked: the pencil rotates at a fixed radius, or the body moves. Draw: the
     * pencil sweeps an arc.
     */
    private void canvasCompassMove() {
        diffX = endX - startX;
        diffY = endY - startY;
        // The candidate pencil position is the stored pencil point plus the finger offset from
        // touch-down.
        int newX = compassLineCords[1][0] + diffX;
        int newY = compassLineCords[1][1] + diffY;
        int id;
        if (arcState == 0) {
            if (isPencilMove) {
                // While unlocked, the pencil jumps onto a nearby vertex so a radius can be
                // measured exactly between two points.
                if ((id = returnOverlapVertexId(newX, newY, blockSize + 4)) != -1) {
                    compassPencilMovt(vertexPosArray.get(id)[0], vertexPosArray.get(id)[1]);
                } else {
                    compassPencilMovt(newX, newY);
                }
            } else if (isCompassMove) {
                // When the needle would land near a vertex, the drag offset is replaced by one
                // computed from the needle and that vertex's position, so the compass moves as a
                // whole toward the vertex. Both branches re-enable the lock and draw buttons.
                if ((id = returnOverlapVertexId(compassLineCords[0][0] + diffX, compassLineCords[0][1] + diffY, blockSize + 2)) != -1) {
                    imgVwArcS1.setEnabled(true);
                    imgVwArcS3.setEnabled(true);
                    diffX = ViewHelper.offsetDifference(compassLineCords[0][0], diffX, vertexPosArray.get(id)[0], diffX);
                    diffY = ViewHelper.offsetDifference(compassLineCords[0][1], diffY, vertexPosArray.get(id)[1], diffY);
                } else {
                    imgVwArcS1.setEnabled(true);
                    imgVwArcS3.setEnabled(true);
                }
                // All six compass views are placed from their touch-down snapshot plus the same
                // offset, so they move together without building up rounding error.
                for (int i = 0; i < compassVwIds.length; i++) {
                    findViewById(compassVwIds[i]).setX(compassVwPos[i][0] + diffX);
                    findViewById(compassVwIds[i]).setY(compassVwPos[i][1] + diffY);
                }
            }
        } else if (arcState == 1) {
            if (isPencilMove) {
                rotateCompass();
            } else if (isCompassMove) {
                if ((id = returnOverlapVertexId(compassLineCords[0][0] + diffX, compassLineCords[0][1] + diffY, blockSize + 2)) != -1) {
                    imgVwArcS1.setEnabled(true);
                    imgVwArcS3.setEnabled(true);
                    diffX = ViewHelper.offsetDifference(compassLineCords[0][0], diffX, vertexPosArray.get(id)[0], diffX);
                    diffY = ViewHelper.offsetDifference(compassLineCords[0][1], diffY, vertexPosArray.get(id)[1], diffY);
                } else {
                    imgVwArcS1.setEnabled(true);
                    imgVwArcS3.setEnabled(true);
                }
                for (int i = 0; i < compassVwIds.length; i++) {
                    findViewById(compassVwIds[i]).setX(compassVwPos[i][0] + diffX);
                    findViewById(compassVwIds[i]).setY(compassVwPos[i][1] + diffY);
                }
            }
        } else if (arcState == 2) {
            // Only the pencil draws; dragging the body in draw mode does nothing here.
            if (isPencilMove) {
                createArcCanvas();
            }
        }
    }
	
	private void canvasCompassUp() {

		// / WHILE DRAG
		// RETURN THE POSITION OF COMPASS_LAYOUT & ALL ITS VIEW
		// ( IMG , COMPASS_LEG, PENCIL_LEG)
		// COMPASS NEVER CHANGE == COMPASS_LAYOUT
		for (int i = 0; i < compassVwIds.length; i++) {
			if (findViewById(compassVwIds[i]) != null) {
				// STORE THE CURRENT POSITION OF THIS COMPASS VIEW
				compassVwPos[i][0] = Math.round(findViewById(compassVwIds[i]).getX());
				compassVwPos[i][1] = Math.round(findViewById(compassVwIds[i]).getY());
			}
		}

		// Finishes a draw-mode arc. A long enough sweep is committed with its centre vertex, area
		// and circle data, and is then intersected with existing arcs and lines; otherwise the
		// preview view is removed.
		if (arcState == 2 && isPencilMove) {
			// RESET PENCIL MOVING ICON
			imgVwPencil.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_24"));

			// UPDATE THE COMPASS NODE VALUE WITH COMPASS MOVE
			compassLineCords[1][0] = compassLineCords[0][0] + xVal;
			// The pencil's final point is the needle plus the offset left by the last sweep step.
			compassLineCords[1][1] = compassLineCords[0][1] + yVal;

			// REMOVE THE INITIAL ARC, IS REQUIRED FOR THE MOVE EVENT.
			canvasLayout.removeView(findViewById(arcId));

			// FINAL ARC CREATION WHEN USER RELEASE THE MOUSE
			int angleDiff = Math.abs(stopAngle);
			// The minimum sweep shrinks as the radius grows, so short accidental drags do not
			// leave arcs. A radius of up to 3 blocks needs more than 40 degrees, and beyond 8
			// blocks more than 5 degrees is enough.
			int threshold = 0;
			if (pencilArcRadius <= blockSize * 3) {
				threshold = 40;
			} else if (pencilArcRadius <= blockSize * 4) {
				threshold = 30;
			} else if (pencilArcRadius <= blockSize * 6) {
				threshold = 20;
			} else if (pencilArcRadius <= blockSize * 8) {
				threshold = 10;
			} else {
				threshold = 5;
			}
			// rotDirection -1 means the pencil never turned, so no arc is committed even if
			// stopAngle is non-zero.
			if (Math.abs(angleDiff) > threshold && rotDirection != -1) {
				// CHECK IF SNAPPING IS REQUIRED FOR THE NODE
				int lineSnapVex = returnOverlapVertexId(compassLineCords[0][0], compassLineCords[0][1], blockSize + 2);

				// No vertex at the needle: a new centre vertex is created and recorded as lying on
				// this arc and as an arc centre.
				if (lineSnapVex == -1) {
					// CREATE THE NODE CENTER VERTEX
					canvasUtilObj.addRingView(ctx, vertexLayout, ++vertexId, vertexColor, new int[] { compassLineCords[0][0], compassLineCords[0][1] }, vertexRadius);

					vertexPosArray.put(vertexId, new int[] { compassLineCords[0][0], compassLineCords[0][1] });

					ArrayList<Integer> arcVexId = new ArrayList<Integer>();
					arcVexId.add(arcId); // ADD THE ARC TO THE VERTEX IN ITS CENTER
					vertexIntersMap.put(vertexId, arcVexId);

					arcCenterVertexList.add(vertexId);
				} else {
					// An existing vertex with no shape list has its position overwritten with the
					// needle point before the arc is attached to it.
					ArrayList<Integer> lineIdList = vertexIntersMap.get(lineSnapVex);
					// NULL CHECK
					if (lineIdList == null) {
						if (vertexPosArray.get(lineSnapVex) != null) {
							vertexPosArray.remove(lineSnapVex);
						}
						vertexPosArray.put(lineSnapVex, new int[] { compassLineCords[0][0], compassLineCords[0][1] });

						ArrayList<Integer> arcVexId = new ArrayList<Integer>();
						arcVexId.add(arcId); // ADD THE ARC TO THE VERTEX IN ITS CENTER
						vertexIntersMap.put(lineSnapVex, arcVexId);
						arcCenterVertexList.add(lineSnapVex);
					} else {
						// After sorting, the first and last ids bound the list. The arc is
						// attached only when every id is an arc (3000 to 3999), so a vertex on a
						// line or ray is not made an arc centre here.
						Collections.sort(lineIdList);
						if (lineIdList.get(0) >= 3000 && (Integer) ViewHelper.getListItemFromEnd(lineIdList, 1) < 4000) {
							lineIdList.add(arcId);
							vertexIntersMap.remove(lineSnapVex);
							vertexIntersMap.put(lineSnapVex, lineIdList);
							arcCenterVertexList.add(lineSnapVex);
						}
					}
				}
				ViewHelper.newStringBuilder("stopAngle1 : ").append(stopAngle).toString();
				// The final arc view replaces the preview and keeps id arcId; for a split arc this
				// is the first half's id.
				drawArc = canvasUtilObj.addPath(ctx, canvasLayout, new int[] { compassLineCords[0][0] - pencilArcRadius, compassLineCords[0][1] - pencilArcRadius }, arcColor, pencilArcRadius, startAngle, stopAngle);
				drawArc.setId(arcId);

				// SHIFT TO -VE NODE X
				int tempStartAngle = startAngle > 0 ? 360 - startAngle : startAngle;
				// Positive angles a become 360 − a for retArcVertex. A completed circle instead
				// uses 0 to 359 so its corners span the whole ring.
				int tempEndAngle = endAngle > 0 ? 360 - endAngle : endAngle;
				if(isClockWiseCircleCompleted || isAntiClockWiseCircleCompleted){
					tempStartAngle = 0;
					tempEndAngle = 359;
				}
				if (!(isClockWiseCircleCompleted || isAntiClockWiseCircleCompleted)) {
					// A sweep past 180 degrees is stored as two halves split at the middle angle,
					// so each half's area stays a usable quadrilateral.
					if ((rotDirection == 1001 && stopAngle > 180) || (rotDirection == 1002 && stopAngle < -180)) {
						// MID POINT FOR DIVIDE THE CLOCKWISE INTO PART
						int stopAngeMid = 0;
						// Middle angle for the 1002 direction. For example, start 250 with sweep
						// −200 ends at 50, and the middle is 250 − 100 = 150.
						if (rotDirection != 1001) {
							if (endAngle > startAngle) {
								stopAngeMid = endAngle + Math.abs(stopAngle) / 2;
							} else {
								stopAngeMid = startAngle - Math.abs(stopAngle) / 2;
								if (stopAngeMid < 0) {// WRAP AROUND
									stopAngeMid = Math.abs(stopAngeMid);
									stopAngeMid = 360 - stopAngeMid;
								}
							}
						} else {
							// Middle angle for the 1001 direction. For example, start 30 with
							// sweep 200 ends at 230, and the middle is 30 + 100 = 130, so the
							// halves run 30–130 and 130–230.
							if (endAngle > startAngle) {
								stopAngeMid = startAngle + stopAngle / 2;
							} else {
								stopAngeMid = endAngle - stopAngle / 2;
								if (stopAngeMid < 0) {// WRAP AROUND
									stopAngeMid = Math.abs(stopAngeMid);
									stopAngeMid = 360 - stopAngeMid;
								}
							}
						}
						// SHIFT TO -VE NODE X
						int startAngeMidForMinus = startAngle > 0 ? 360 - startAngle : startAngle;
						// SHIFT TO -VE NODE X
						int stopAngeMidForMinus1 = stopAngeMid > 0 ? 360 - stopAngeMid : stopAngeMid;
						// The second half starts at the same middle angle as the first half ends,
						// converted with the same 360 − a shift.
						int stopAngeForMinus = stopAngeMid > 0 ? 360 - stopAngeMid : stopAngeMid;
						// SHIFT TO -VE NODE X
						int endAngeMidForMinus = endAngle > 0 ? 360 - endAngle : endAngle;

						arcPosArray.put(arcId, retArcRect(compassLineCords[0][0], compassLineCords[0][1], retArcVertex(compassLineCords[0][0], compassLineCords[0][1], pencilArcRadius, startAngeMidForMinus, stopAngeMidForMinus1), startAngle, stopAngeMid));
						arcValuesArray.put(arcId, new int[] { compassLineCords[0][0], compassLineCords[0][1], pencilArcRadius, startAngle, stopAngeMid });

						// MAP THE FIRST HALF TO THE SECOND HALF OF THE SPLIT ARC
						arcMappingFor180Plus.put(arcId, arcId + 1);
						// arcId now names the second half. The next arc's id is raised again in
						// draw mode, so ids of split halves are never reused.
						arcId++;
						
						arcPosArray.put(arcId, retArcRect(compassLineCords[0][0], compassLineCords[0][1], retArcVertex(compassLineCords[0][0], compassLineCords[0][1], pencilArcRadius, stopAngeForMinus, endAngeMidForMinus), stopAngeMid, endAngle));
						arcValuesArray.put(arcId, new int[] { compassLineCords[0][0], compassLineCords[0][1], pencilArcRadius, stopAngeMid, endAngle });
						
					} else {

						// An arc of 180 degrees or less uses its real chord: the pencil point
						// where the drag began and the pencil point now.
						arcPosArray.put(arcId, retArcRect(compassLineCords[0][0], compassLineCords[0][1], new int[][] { { compassInitialCordsArcMode[0][0], compassInitialCordsArcMode[0][1] }, { compassLineCords[1][0], compassLineCords[1][1] } }, startAngle, endAngle));
						arcValuesArray.put(arcId, new int[] { compassLineCords[0][0], compassLineCords[0][1], pencilArcRadius, startAngle, endAngle });
						
						// DEBUG DESCRIPTIONS OF THE ARC CORNERS, NOT USED FURTHER
						String first = "FIRST " + Arrays.deepToString(retArcVertex(compassLineCords[0][0], compassLineCords[0][1], pencilArcRadius, tempStartAngle, tempEndAngle));
						String second = "SECOND " + Arrays.deepToString(new int[][] { { compassInitialCordsArcMode[0][0], compassInitialCordsArcMode[0][1] }, { compassLineCords[1][0], compassLineCords[1][1] } });
					}
				} else {
					// FULL CIRCLE: SQUARE AROUND THE CENTER WITH A SMALL MARGIN
					int margin = ResourceUtil.getDpAsPixelX(4);
					// A full circle gets a square of side 2·(radius + 4 dp) around the centre, in
					// corner order (+,+), (+,−), (−,−), (−,+).
					arcPosArray.put(arcId, new int[][] {
							{ compassLineCords[0][0] + pencilArcRadius + margin, compassLineCords[0][1] + pencilArcRadius + margin },
							{ compassLineCords[0][0] + pencilArcRadius + margin, compassLineCords[0][1] - pencilArcRadius - margin },
							{ compassLineCords[0][0] - pencilArcRadius - margin, compassLineCords[0][1] - pencilArcRadius - margin },
							{ compassLineCords[0][0] - pencilArcRadius - margin, compassLineCords[0][1] + pencilArcRadius + margin } });
					arcValuesArray.put(arcId, new int[] { compassLineCords[0][0], compassLineCords[0][1], pencilArcRadius, startAngle, endAngle });
				}

				// For a split arc this runs only once, for the second half's id, using the whole
				// arc's shifted start and end angles.
				arcCornersArray.put(arcId, retArcVertex(arcValuesArray.get(arcId)[0], arcValuesArray.get(arcId)[1], arcValuesArray.get(arcId)[2], tempStartAngle, tempEndAngle));
				
				// Arc-arc checks need at least one earlier arc. Both halves of a split arc are
				// checked, the first via arcId − 1.
				if (arcValuesArray.size() > 1) {
					
					if(!(isClockWiseCircleCompleted || isAntiClockWiseCircleCompleted)
							&&((rotDirection == 1001 && stopAngle > 180) 
							|| (rotDirection == 1002 && stopAngle < -180))){
						checkArcArcIntersection(arcId-1);
					}
					
					checkArcArcIntersection(arcId);
					
				}
				if(!(isClockWiseCircleCompleted || isAntiClockWiseCircleCompleted)
						&&((rotDirection == 1001 && stopAngle > 180) 
						|| (rotDirection == 1002 && stopAngle < -180))){
					checkLineArcIntersection(arcId-1);
				}
				checkLineArcIntersection(arcId);
			}

			// After committing, or discarding a short sweep, the compass returns to locked mode
			// with the draw button shown unselected.
			arcState = 1;
			imgVwArcS3.setImageBitmap(ResourceUtil.getPngBitmap("draw_normal"));
			
			isClockWiseCircleCompleted = false;
			isAntiClockWiseCircleCompleted = false;
			isCrossed340Degree = false;
			isCrossed180Degree = false;
			isCrossedMinus180Degree = false;
			isCrossedMinus340Degree = false;
			isCalculateEndAngle = true;
		} else if ((isCompassMove && arcState == 1) || (isCompassMove && arcState == 0) || isPencilMove) {
			if (isCompassMove) {
				// If the needle was released near several vertices, the list popup asks which one.
				// Meanwhile the needle ring is hidden and the lock and draw buttons are disabled,
				// which SelViewClickListener undoes.
				checkMultiVertexSelection(compassLineCords[0][0] + diffX, compassLineCords[0][1] + diffY);
				if (selectedView.size() > 1) {
					isCompassSel = false;
					findViewById(102).setVisibility(View.GONE);
					findViewById(105).setEnabled(false);
					findViewById(106).setEnabled(false);
					compassLineCords[0][0] += diffX;
					compassLineCords[0][1] += diffY;
					startAngleX += diffX;
					startAngleY += diffY;
					displayMultiSelectList(true, false, false, false, false, false, false);
				} else {
					// DIRECTLY DRAG THE COMPASS WITHOUT BUTTONS DISPLAY
					compassLineCords[0][0] += diffX;
					compassLineCords[0][1] += diffY;
					startAngleX += diffX;
					startAngleY += diffY;
				}
			}
			// In locked mode the pencil point follows the rotation offset from rotateCompass, so
			// the radius stays exact; otherwise it moves by the drag offset.
			if (arcState == 1 && isPencilMove) {
				compassLineCords[1][0] = compassLineCords[0][0] + xVal;
				compassLineCords[1][1] = compassLineCords[0][1] + yVal;
			} else {
				compassLineCords[1][0] += diffX;
				compassLineCords[1][1] += diffY;
			}

			if (arcState == 0) {
				// distance takes both x values first and then both y values.
				pencilArcRadius = mathUtilObj.distance(compassLineCords[0][0], startAngleX, compassLineCords[0][1], startAngleY);
			}
			// The start angle of the next arc is the pencil's current direction from the needle.
			startAngle = mathUtilObj.angleDegrees(compassLineCords[0][0], compassLineCords[0][1], startAngleX, startAngleY);
		}
		// These flags and the drag offset are cleared on every compass release, so the next
		// touch-down decides again what was grabbed.
		isCompassMove = false;
		isPencilMove = false;
		diffX = 0;
		diffY = 0;
	}
		
	private void canvasLineDown() {
		isLineUp = false;

		// selViewId is not -1 only when a list choice has picked the start vertex before this
		// touch.
		int nearVex = selViewId;		
		if (nearVex == -1) {
			// With no pre-chosen vertex, vertices within two blocks of the touch are collected.
			// None means a new start vertex, one means snap to it, several means ask with the
			// list.
			checkMultiVertexSelection(startX, startY);
			if (selectedView.size() == 0) {
				isCreatedVertexOrSnapped = true;
				isCreateLine = true;
				lineId++;
				canvasUtilObj.addRingView(ctx, vertexLayout, ++vertexId, vertexColor, new int[] { startX, startY }, vertexRadius);
				// The new vertex is flagged in isCreatedVertexOrSnapped so canvasLineUp can remove
				// it again if the line turns out too short.
				vertexPosArray.put(vertexId, new int[] { startX, startY });

				// GET THE START_VERTEX CO_ORD, AS WE HAVEN'T TOUCHED ANY VERTEX
				startX = vertexPosArray.get(vertexId)[0];
				startY = vertexPosArray.get(vertexId)[1];

				startVertexId = vertexId;
			} else if (selectedView.size() == 1) {
				isCreatedVertexOrSnapped = false;
				isCreateLine = true;
				nearVex = selectedView.get(0);
				// lineId is raised at touch-down, so the preview drawn on move and the committed
				// line share one id.
				lineId++;

				// GET THE START_VERTEX CO_ORD, AS WE HAVE TOUCHED ONE OF THE VERTEX
				startX = vertexPosArray.get(nearVex)[0];
				startY = vertexPosArray.get(nearVex)[1];

				startVertexId = nearVex;
			} else {
				isLineSel = false;
				isCreateLine = false;
				// Line creation stops here. The list's line-down entries then set selViewId, and
				// the next drag starts from the chosen vertex.
				displayMultiSelectList(false, true, false, false, false, false, false);
			}
		} else {		
			isCreateLine = true;
			lineId++;
			// GET THE START_VERTEX CO_ORD, AS WE HAVE TOUCHED ONE OF THE
			// VERTEX
			startX = vertexPosArray.get(nearVex)[0];
			startY = vertexPosArray.get(nearVex)[1];

			startVertexId = nearVex;
		}
	}
    /*PROTECTOR END*/

    /* Finishes drawing a line when the touch is released. */
    private void canvasLineUp(int selctedViewID) {


        // Marks that the line finger has been lifted. Later steps snap the end near the start's
        // axes, check length, find or create the end vertex, reject duplicates and commit with
        // intersection checks.
        isLineUp = true;

        // An end within 20 px vertically of the start is made exactly horizontal; the x check
        // below uses 10 px. For example, (100, 200) to (300, 215) ends at (300, 200).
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

        // A line of at most two blocks (one unit) is treated as a tap. The start vertex is removed
        // only if this gesture created it, along with the preview line and its length label (id +
        // 500).
        if (mathUtilObj.distance(startX, endX, startY, endY) <= blockSize * 2 && isCreatedVertexOrSnapped) {
            isCreatedVertexOrSnapped = false;
            vertexPosArray.delete(startVertexId);
            vertexLayout.removeView(findViewById(startVertexId));
            if (findViewById(lineId) != null) {
                canvasLayout.removeView(findViewById(lineId));
                ViewHelper.removeViewByIdSum(lineId, 500, this, canvasLayout);
            }
        } else {
            boolean isDraw = false;
            int createdVertexId = -1;
            // no vertex given: create one at the end point or take the one found there
            if (selctedViewID == -1) {
                // The end point looks for vertices within two blocks, the same way touch-down
                // does.
                checkMultiVertexSelection(endX, endY);
                if (selectedView.size() == 0) {
                    canvasUtilObj.addRingView(ctx, vertexLayout, ++vertexId, vertexColor, new int[]{endX, endY}, vertexRadius);
                    vertexPosArray.put(vertexId, new int[]{endX, endY});
                    createdVertexId = vertexId;
                    endX = vertexPosArray.get(createdVertexId)[0];
                    endY = vertexPosArray.get(createdVertexId)[1];
                    isDraw = true;
                } else if (selectedView.size() == 1) {
                    selctedViewID = selectedView.get(0);
                } else {
                    // display a dialog if multiple vertex selected while drawing a line
                    if (mathUtilObj.distance(startX, endX, startY, endY) >= blockSize * 2) {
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
                selctedViewID = createdVertexId;
            }

            // A line from a vertex to itself, or between two vertices already joined in either
            // order, is not drawn.
            if (startVertexId == selctedViewID)
                isDraw = false;

            for (int i = 0; i < lineVertexMap.size(); i++) {
                int[] lineMap = lineVertexMap.get(lineVertexMap.keyAt(i));
                if ((lineMap[0] == startVertexId && lineMap[1] == selctedViewID) || (lineMap[1] == startVertexId && lineMap[0] == selctedViewID)) {
                    isDraw = false;
                }
            }
            // The preview line and its label are removed before the final ones are added under the
            // same ids.
            if (isDraw) {
                canvasLayout.removeView(findViewById(lineId));
                ViewHelper.removeViewByIdSum(lineId, 500, this, canvasLayout);
                if (!isLineViewAlreadyExist(linePosArray, startX, startY, endX, endY)) {
                    canvasUtilObj.addLineWithId(ctx, canvasLayout, lineId, new int[][]{{startX, startY}, {endX, endY}}, lineColor, lineWidth);
                    canvasUtilObj.addTextLabel(ctx, canvasLayout, lineId + 500, mathUtilObj.midpointOffset(startX, endX, startY, endY), mathUtilObj.formatDistance(startX, endX, startY, endY, blockSize * 2), txtColor, canvasTextSize, txtAlpha, typeface);
                    lineVertexMap.put(lineId, new int[]{startVertexId, selctedViewID});
                    linePosArray.put(lineId, new int[][]{{startX, startY}, {endX, endY}});

                    // Order of checks: crossings with other lines, then arcs, then the two
                    // endpoints are registered, then rays and protractor rays.
                    checkLineLineIntersection(linePosArray, linePosArray, lineId);
                    checkArcLineIntersection(lineId, linePosArray.get(lineId));
                    insertInVertexIntersectionList(startVertexId, lineId, -1);
                    insertInVertexIntersectionList(selctedViewID, lineId, -1);
                    checkLineLineIntersection(linePosArray, rayPosArray, lineId);
                    checkLineLineIntersection(linePosArray, proLinePosArray, lineId);
                }
            } else {
                canvasLayout.removeView(findViewById(lineId));
                ViewHelper.removeViewByIdSum(lineId, 500, this, canvasLayout);

            }
            if (selectedView.size() == 1 || selViewId != -1)
                unselectMultipleViews();
        }
        // Clearing these ends the gesture, so the next touch-down does not reuse this line's start
        // vertex.
        selViewId = -1;
        isCreateLine = false;
    }

    //method is used to initiate the protector movt
    private void canvasProtectorDown() {
        // Rotation drag: the baseline is rotated back by the current angle around the protractor's
        // centre. The unrotated copy in proRotCords is then turned by the final angle on release.
        if (isProtectorRotate) {
            int centerX = Math.round(proToolLayout.getX() + proToolLayout.getWidth() / 2);
            int centerY = Math.round(proToolLayout.getY() + proToolLayout.getHeight() / 2);

            proLineCords[0] = proRotCords[0] = mathUtilObj.rotatePoint(centerX, centerY, -startAngle, proLineCords[0][0],
                    proLineCords[0][1]);
            proLineCords[1] = proRotCords[1] = mathUtilObj.rotatePoint(centerX, centerY, -startAngle, proLineCords[1][0],
                    proLineCords[1][1]);
        } else {
            // The pencil is grabbed within two blocks of its image. Grabbing it shows the angle
            // readouts, records the protractor rotation as startAngle and removes crossing
            // vertices left by the current ray id.
            isPencilMove = mathUtilObj.isNear(new int[]{Math.round(imgVwPencil.getX()), Math.round(imgVwPencil.getY())}, startX,
                    startY, blockSize * 2, blockSize * 2);
            if (isPencilMove) {
                txtVwProAngle1.setVisibility(View.VISIBLE);
                txtVwProAngle2.setVisibility(View.VISIBLE);
                startAngle = Math.round(proToolLayout.getRotation());
                deleteLineIntersVertex(proLineId);
            } else {

                // The protractor body is grabbed inside its view area. The layout and pencil
                // positions are stored so the drag can be applied as an offset.
                isProtectorMove = mathUtilObj.isNear(new int[]{Math.round(proToolLayout.getX()), Math.round(proToolLayout.getY() + proVwLayout.getY())}, startX, startY, proVwLayout.getWidth(), proVwLayout.getHeight());
                proVwPos[0][0] = Math.round(proToolLayout.getX());
                proVwPos[0][1] = Math.round(proToolLayout.getY());
                proVwPos[1][0] = Math.round(imgVwPencil.getX());
                proVwPos[1][1] = Math.round(imgVwPencil.getY());
            }
        }
    }

    //method is used when protector moves
    private void canvasProtectorMove() {

        // Offset from touch-down, shared with canvasProtectorUp when the move is committed.
        diffX = endX - startX;
        diffY = endY - startY;

        // The pencil works only while the protractor sits on a vertex (enableProtector); otherwise
        // dragging it does nothing.
        if (isPencilMove && enableProtector) {
            protectorPencilMovt();
        } else if (isProtectorMove) {
            int protractorHeight = proVwLayout.getHeight(), protractorWidth = proVwLayout.getWidth();
            int margin = ResourceUtil.getDpAsPixelX(10);
            int gap = ResourceUtil.getDpAsPixelX(42);
            // The baseline centre is 10 dp in from the layout's edge, at half the width and 42 dp
            // above the bottom; this is the point that snaps to vertices.
            int prevX = proVwPos[0][0] + margin + protractorWidth / 2 + diffX;
            int prevY = proVwPos[0][1] + margin + protractorHeight - gap + diffY;

            // Snapping happens within two blocks. A snap also turns on the pencil, and moving away
            // turns it off.
            overlapVertId = returnOverlapVertexId(prevX, prevY, blockSize * 2);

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
            // The baseline view (id 201) is redrawn shifted by the offset instead of moved, since
            // it is a drawn line.
            toolVwLayout.removeView(findViewById(201));
            canvasUtilObj.addLineWithId(ctx, toolVwLayout, 201, new int[][]{{proLineCords[0][0] + diffX, proLineCords[0][1] + diffY}, {proLineCords[1][0] + diffX, proLineCords[1][1] + diffY}}, compassLineColor, lineWidth);

        } else if (isProtectorRotate) {
            int centerX = (int) (proToolLayout.getX() + proToolLayout.getWidth() / 2);
            int centerY = (int) (proToolLayout.getY() + proToolLayout.getHeight() / 2);
            // The rotation is the finger's angle from the protractor centre minus 90 degrees; with
            // the finger straight below the centre (90 degrees) the rotation is 0.
            startAngle = mathUtilObj.angleDegrees(centerX, centerY, endX, endY);
            startAngle = startAngle - 90;
            startAngle = startAngle - startAngle % 1;
            proToolLayout.setRotation(startAngle);

            // Both baseline ends are rotated from their unrotated copies, and the pencil follows
            // the top end.
            int[] rayEndPt = mathUtilObj.rotatePoint(centerX, centerY, startAngle, proLineCords[0][0], proLineCords[0][1]);
            int[] rayEndPt1 = mathUtilObj.rotatePoint(centerX, centerY, startAngle, proLineCords[1][0], proLineCords[1][1]);

            toolVwLayout.removeView(findViewById(201));
            canvasUtilObj.addLineWithId(ctx, toolVwLayout, 201, new int[][]{rayEndPt, rayEndPt1}, compassLineColor, lineWidth);
            imgVwPencil.setX(ViewHelper.imageWidthDifference(imgVwPencil, 2, rayEndPt1[0]));
            imgVwPencil.setY(rayEndPt1[1] - imgVwPencil.getHeight());
        }
    }

    //method is used to finish a protector pencil stroke, move or rotation
    private void canvasProtectorUp() {
        // The move handler runs once more with the release point, so the final position or angle
        // is applied before committing.
        canvasProtectorMove();
        if (isPencilMove && enableProtector) {
            canvasLayout.removeView(findViewById(proLineId));
            txtVwProAngle1.setVisibility(View.INVISIBLE);
            txtVwProAngle2.setVisibility(View.INVISIBLE);
            // The ray runs from the baseline centre along the pencil's angle to the canvas edge,
            // with its end marker at id proLineId + 800.
            int[] lineEndPt = calculateEndPoint(proLineCords[0][0], proLineCords[0][1], endAngle, proLineId, 800);

            //to check whether line exists or not
            if (!isLineViewAlreadyExist(proLinePosArray, proLineCords[0][0], proLineCords[0][1], lineEndPt[0], lineEndPt[1])) {
                canvasUtilObj.addLineWithId(ctx, canvasLayout, proLineId, new int[][]{proLineCords[0], lineEndPt}, compassLineColor, lineWidth);
                // When the baseline centre is on a vertex, an angle arc and degree label are also
                // drawn if a line through that vertex matches the protractor rotation.
                int selView = returnOverlapVertexId(proLineCords[0][0], proLineCords[0][1], blockSize);
                if (selView != -1) {
                    createProtectorArc(selView);
                }
                proLinePosArray.put(proLineId, new int[][]{new int[]{proLineCords[0][0], proLineCords[0][1]}, {lineEndPt[0], lineEndPt[1]}});
                checkLineLineIntersection(proLinePosArray, proLinePosArray, proLineId);
                checkLineLineIntersection(proLinePosArray, linePosArray, proLineId);
                checkLineLineIntersection(proLinePosArray, rayPosArray, proLineId);
                checkArcLineIntersection(proLineId, proLinePosArray.get(proLineId));
                // The id advances only after a ray is committed, so a rejected duplicate leaves
                // the id free for the next attempt.
                proLineId++;
            } else {
                ViewHelper.removeViewByIdSum(proLineId, 800, this, canvasLayout);
            }
            // The protractor is rebuilt at its current place with rotation 0 and a fresh baseline,
            // ready for another ray.
            initProtector(true, false);
        } else if (isProtectorMove) {
            // Committing a drag shifts the stored layout, pencil and baseline positions by the
            // final offset.
            proVwPos = new int[][]{{proVwPos[0][0] + diffX, proVwPos[0][1] + diffY}, {proVwPos[1][0] + diffX, proVwPos[1][1] + diffY}};
            proLineCords = new int[][]{{proLineCords[0][0] + diffX, proLineCords[0][1] + diffY}, {proLineCords[1][0] + diffX, proLineCords[1][1] + diffY}};

            // After snapping to a vertex, the angle of each line ending there is recorded for
            // createProtectorArc to match against.
            if (overlapVertId != -1) {
                int[] line;
                int[][] points;
                for (int i = 0; i < lineVertexMap.size(); i++) {
                    int lineViewId = lineVertexMap.keyAt(i);
                    line = lineVertexMap.get(lineViewId);

                    if (line[0] == overlapVertId || line[1] == overlapVertId) {
                        points = linePosArray.get(lineViewId);
                        if (points != null)
                            overlapLineAngles.put(lineViewId, mathUtilObj.angleDegrees(points[0][0], points[0][1], points[1][0], points[1][1]));

                    }
                }
            }
        } else if (isProtectorRotate) {
            // Committing a rotation: the final baseline is the unrotated copy turned by the final
            // angle around the protractor centre.
            int centerX = (int) (proToolLayout.getX() + proToolLayout.getWidth() / 2);
            int centerY = (int) (proToolLayout.getY() + proToolLayout.getHeight() / 2);
            proLineCords[0] = mathUtilObj.rotatePoint(centerX, centerY, startAngle, proRotCords[0][0], proRotCords[0][1]);
            proLineCords[1] = mathUtilObj.rotatePoint(centerX, centerY, startAngle, proRotCords[1][0], proRotCords[1][1]);
        }
        // All protractor drag flags are cleared at the end of every release.
        isProtectorMove = false;
        isPencilMove = false;
        isProtectorRotate = false;
    }

    private void canvasRayDown() {
        // A ray must start on an existing vertex. With no pre-chosen vertex and no vertex near the
        // touch, the gesture draws nothing.
        if (selViewId == -1) {
            checkMultiVertexSelection(startX, startY);
            if (selectedView.size() == 1) {
                int selectedVertexId = selectedView.get(0);
                isCreateRay = true;
                rayId += 1;
                startX = vertexPosArray.get(selectedVertexId)[0];
                startY = vertexPosArray.get(selectedVertexId)[1];
                startVertexId = selectedVertexId;
            } else if (selectedView.size() > 1) {
                boolean isRayList = false;
                boolean isDoubleRayList = false;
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
        // The end snaps to a vertex near the release point; in that case the ray is projected from
        // the end vertex instead of the start.
        int selectedId = returnOverlapVertexId(endX, endY, blockSize + 6);
        if (selectedId != -1) {
            endX = vertexPosArray.get(selectedId)[0];
            endY = vertexPosArray.get(selectedId)[1];
        }

        // Near-vertical and near-horizontal rays within 10 px snap straight, as lines do.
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

        int distance = mathUtilObj.distance(startX, endX, startY, endY);
        canvasLayout.removeView(findViewById(rayId));
        endAngle = mathUtilObj.angleDegrees(startX, startY, endX, endY);
        // Only a drag longer than two blocks makes a ray; shorter drags just remove the preview.
        if (distance > blockSize * 2) {
            int[] startPoint = {startX, startY};

            // A double ray also extends backwards along endAngle + 180 to the canvas edge, with
            // its start marker at rayId + 1500.
            if (isDoubleRaySel)
                startPoint = calculateEndPoint(startPoint[0], startPoint[1], endAngle + 180, rayId, 1500);

            int[] endPoint = calculateEndPoint(selectedId != -1 ? endX : startX, selectedId != -1 ? endY : startY, endAngle, rayId, 1000);
            if (!isLineViewAlreadyExist(rayPosArray, startPoint[0], startPoint[1], endPoint[0], endPoint[1])) {
                canvasUtilObj.addLineWithId(ctx, canvasLayout, rayId, new int[][]{{startPoint[0], startPoint[1]}, {endPoint[0], endPoint[1]}}, compassLineColor, lineWidth);
                rayPosArray.put(rayId, new int[][]{{startPoint[0], startPoint[1]}, {endPoint[0], endPoint[1]}});
                // This variant skips arcs already passing through the start or end vertex, so
                // their crossing point is not added twice.
                checkArcLineIntersection(rayId, rayPosArray.get(rayId), startVertexId, selectedId);
                insertInVertexIntersectionList(startVertexId, rayId, -1);
                checkLineLineIntersection(rayPosArray, linePosArray, rayId);
                checkLineLineIntersection(rayPosArray, rayPosArray, rayId);
                checkLineLineIntersection(rayPosArray, proLinePosArray, rayId);
            } else {
                // A duplicate ray removes the start marker added above; the preview view was
                // removed earlier.
                ViewHelper.removeViewByIdSum(rayId, 1500, this, canvasLayout);
            }
        }


        if (selectedView.size() == 1 || selViewId != -1)
            unselectMultipleViews();
        selViewId = -1;
        isCreateRay = false;
    }

  private void canvasVertexDown() {

    // A tap never keeps a selection while placing vertices, so enableDisableTools turns the label
    // and delete tools off.
    selViewId = -1;
    if (!isSelectionMode) {

      // A free vertex is placed at the grid-snapped touch point and becomes startVertexId.
      canvasUtilObj.addRingView(ctx, vertexLayout, ++vertexId, vertexColor, new int[]{startX, startY}, vertexRadius);
      vertexPosArray.put(vertexId, new int[]{startX, startY});
      startX = vertexPosArray.get(vertexId)[0];
      startY = vertexPosArray.get(vertexId)[1];
      startVertexId = vertexId;

      enableDisableTools();
    }
  }

  private void canvasViewSelection() {

    // a vertex hit takes priority over lines, arcs and rays
    unselectMultipleViews();
    // A vertex hit wins: checkVertexSelection already colours it and returns its id, so the other
    // shape kinds are tested only when no vertex was hit.
    selViewId = checkVertexSelection();
    if (selViewId == -1) {
      checkLineSelection();
      checkArcSelection();
      checkProLineSelection();
      checkRaySelection();


      // On screens 212 and 213, id 3001 is dropped from the hits, so that arc cannot be picked
      // there.
      if ((screenNo == 212 || screenNo == 213) && selectedView.contains(3001)) {
        selectedView.remove(selectedView.indexOf(3001));
      }

      if (selectedView.size() == 1) {
        selViewId = selectedView.get(0);
      } else if (selectedView.size() > 1) {
        // if more than one view is hit, display list
        displayMultiSelectList(false, false, false, false, false, false, false);

        return;
      } else {
        return;
      }
    }

    // Vertices get the highlight colour; other kinds are redrawn with the thick highlight stroke.
    higlightView(selViewId);
  }

  private void checkArcArcIntersection(int arcId) {

    // get circle info
    int x0 = arcValuesArray.get(arcId)[0];
    // x0, y0, r0 describe the newly committed arc; the loop compares it with every arc stored
    // before it.
    int y0 = arcValuesArray.get(arcId)[1];
    int r0 = arcValuesArray.get(arcId)[2];

    // SparseArray keeps keys in ascending order, so the newest arc is the last entry and the loop
    // stops before it. For the first half of a split arc, the circle meets itself with d equal to
    // 0 and fails the two-point test.
    for (int i = 0; i < arcValuesArray.size() - 1; i++) {

      int id1 = arcValuesArray.keyAt(i);
      // get circle info
      int x1 = arcValuesArray.get(id1)[0];
      int y1 = arcValuesArray.get(id1)[1];
      int r1 = arcValuesArray.get(id1)[2];

      int dx = x1 - x0;
      int dy = y1 - y0;

      // Determine the distance between the centers
      float d = (float) Math.sqrt(dy * dy + dx * dx);

      // Area of the triangle formed by the two centers and an intersection point (Heron)
      float area = (float) (Math.sqrt((-d + r0 + r1) * ((d - r0 + r1) * ((d + r0 - r1) * (d + r0 + r1)))) / 4.0);

      // the circles cross at two points
      if (d > Math.abs(r1 - r0) && d < r1 + r0) {

        // The points lie on the centre line at offset (r0² − r1²)/(2d²) from the middle of the
        // centres, spread across it by 2·area/d². For example, circles at (0, 0) and (6, 0) with
        // radius 5 give area 12 and the points (3, −4) and (3, 4).
        int rDiff = r0 * r0 - r1 * r1;
        float twoDSq = d * 2.0F * d;
        float midX = rDiff * dx / twoDSq + (x1 + x0) / 2.0F;
        float twoArea = area * 2.0F;
        float dSq = d * d;
        float offX = dy * twoArea / dSq;
        float midY = rDiff * dy / twoDSq + (y1 + y0) / 2.0F;
        float offY = twoArea * dx / dSq;

        float interX1 = midX + offX;
        float interY1 = midY - offY;
        float interX2 = midX - offX;
        float interY2 = midY + offY;

        // A point is kept if both arcs' quadrilaterals contain it or, failing that, both widened
        // rectangles do, and no vertex lies within 6 dp. A circle crossing outside either drawn
        // arc adds nothing.
        if (checkIfInsideArc(id1, Math.round(interX1), Math.round(interY1))
            && checkIfInsideArc(arcId, Math.round(interX1), Math.round(interY1))
            && returnOverlapVertexId(Math.round(interX1), Math.round(interY1), 6) == -1) {
          canvasUtilObj.addRingView(ctx, vertexLayout, ++vertexId, vertexColor, new int[]{Math.round(interX1), Math.round(interY1)}, vertexRadius);
          vertexPosArray.put(vertexId, new int[]{Math.round(interX1), Math.round(interY1)});

          insertInVertexIntersectionList(vertexId, id1, arcId);

        } else if (checkIfPointInsideArc(id1, Math.round(interX1), Math.round(interY1))
            && checkIfPointInsideArc(arcId, Math.round(interX1), Math.round(interY1))
            && returnOverlapVertexId(Math.round(interX1), Math.round(interY1), 6) == -1) {
          canvasUtilObj.addRingView(ctx, vertexLayout, ++vertexId, vertexColor, new int[]{Math.round(interX1), Math.round(interY1)}, vertexRadius);
          vertexPosArray.put(vertexId, new int[]{Math.round(interX1), Math.round(interY1)});

          insertInVertexIntersectionList(vertexId, id1, arcId);
        }

        // The second point is tested the same way on its own, so a pair of arcs can add zero, one
        // or two vertices.
        if (checkIfInsideArc(id1, Math.round(interX2), Math.round(interY2))
            && checkIfInsideArc(arcId, Math.round(interX2), Math.round(interY2))
            && returnOverlapVertexId(Math.round(interX2), Math.round(interY2), 6) == -1) {
          canvasUtilObj.addRingView(ctx, vertexLayout, ++vertexId, vertexColor, new int[]{Math.round(interX2), Math.round(interY2)}, vertexRadius);
          vertexPosArray.put(vertexId, new int[]{Math.round(interX2), Math.round(interY2)});

          insertInVertexIntersectionList(vertexId, id1, arcId);
        } else if (checkIfPointInsideArc(id1, Math.round(interX2), Math.round(interY2))
            && checkIfPointInsideArc(arcId, Math.round(interX2), Math.round(interY2))
            && returnOverlapVertexId(Math.round(interX2), Math.round(interY2), 6) == -1) {
          canvasUtilObj.addRingView(ctx, vertexLayout, ++vertexId, vertexColor, new int[]{Math.round(interX2), Math.round(interY2)}, vertexRadius);
          vertexPosArray.put(vertexId, new int[]{Math.round(interX2), Math.round(interY2)});

          insertInVertexIntersectionList(vertexId, id1, arcId);
        }
      }
    }
  }

  /**
   * Tests one line or ray, whose id is passed as arcId, against every arc; a crossing at the
   * segment's start point is kept.
   */
  private void checkArcLineIntersection(int arcId, int[][] linePos) {

    for (int i = 0; i < arcValuesArray.size(); i++) {
      int id1 = arcValuesArray.keyAt(i);
      calLineArcIntersection(arcId, linePos[0][0], linePos[1][0]
          , linePos[0][1], linePos[1][1], id1, false);
    }
  }

  /**
   * Arcs already recorded on the start vertex (and on the end vertex when there is one) are
   * skipped. Without an end vertex every arc is tested, with crossings at the start point ignored.
   */
  private void checkArcLineIntersection(int arcId, int[][] linePos, int startId, int endId) {

    ArrayList<Integer> startVerIntersList = new ArrayList<Integer>();
    if (vertexIntersMap.get(startId) != null) {
      startVerIntersList.addAll(vertexIntersMap.get(startId));
    }

    if (endId != -1 && vertexIntersMap.get(endId) != null) {
      startVerIntersList.addAll(vertexIntersMap.get(endId));
    }

    for (int i = 0; i < arcValuesArray.size(); i++) {
      int id1 = arcValuesArray.keyAt(i);

      if (!startVerIntersList.contains(id1)) {
        calLineArcIntersection(arcId, linePos[0][0], linePos[1][0]
            , linePos[0][1], linePos[1][1], id1, true);
      } else if (endId == -1) {
        calLineArcIntersection(arcId, linePos[0][0], linePos[1][0]
            , linePos[0][1], linePos[1][1], id1, true);
      }
    }
  }

  /**
   * Both hit tests are tried. A hit on the second half of a split arc is reported with the first
   * half's id, the only one with a view to highlight or delete.
   */
  private void checkArcSelection() {

    for (int i = 0; i < arcPosArray.size(); i++) {
      int id = arcPosArray.keyAt(i);
      if (checkIfPointInsideArc(id, startX, startY)) {
        if (this.arcMappingFor180Plus.indexOfKey(id - 1) >= 0) {
          this.selectedView.add(id - 1);
        } else {
          this.selectedView.add(id);
        }
      } else if (checkIfInsideArc(id, startX, startY)) {
        if (this.arcMappingFor180Plus.indexOfKey(id - 1) >= 0) {
          this.selectedView.add(id - 1);
        } else {
          this.selectedView.add(id);
        }
      }
    }
  }

  /**
   * Checks whether a point lies in the slightly enlarged quadrilateral around an arc.
   *
   * @param id arc id
   * @param x  x of the point
   * @param y  y of the point
   * @return true if the point is inside the area
   */
  private boolean checkIfInsideArc(int id, int x, int y) {

    // Padding of 6 dp grows the arc quadrilateral so a touch or crossing just outside the drawn
    // stroke still counts.
    int quadD = ResourceUtil.getDpAsPixelX(6);
    int nQuadH1 = ResourceUtil.getPixelsForDpX(6);

    int[][] arcPosTemp = null;
    if (arcPosArray != null && arcPosArray.get(id) != null) {
      arcPosTemp = arcPosArray.get(id);
    } else {
      return false;
    }

    // For a thin area (corners 0 and 3 less than a block apart vertically, with 3 not below 0),
    // the vertical padding is reversed so the corners still move apart.
    if ((arcPosTemp[3][1] - arcPosTemp[0][1] < blockSize)) {
      if ((arcPosTemp[3][1] <= arcPosTemp[0][1])) {
        nQuadH1 *= -1;
      }
    }

    if ((arcPosTemp[1][0] - arcPosTemp[0][0] < blockSize)) {
      if ((arcPosTemp[1][0] <= arcPosTemp[0][0])) {
        quadD *= -1;
      }
    }

    Integer[][] nPos = new Integer[][]{
        {arcPosTemp[0][0] - quadD, arcPosTemp[0][1] - (nQuadH1)},
        {arcPosTemp[1][0] + (quadD), arcPosTemp[1][1] - (nQuadH1)},
        {arcPosTemp[2][0] + (quadD), arcPosTemp[2][1] + (nQuadH1)},
        {arcPosTemp[3][0] - (quadD), arcPosTemp[3][1] + (nQuadH1)}
    };

    // The index picks put the leftmost of corners 0 and 3 first and order corners 1 and 2 by x.
    // When equal x values make both picks the same corner, the original order is restored.
    int nIndex1 = nPos[0][0] < nPos[3][0] ? 0 : 3;
    int nIndex2 = nPos[0][0] > nPos[3][0] ? 0 : 3;
    int nIndex3 = nPos[1][0] < nPos[2][0] ? 1 : 2;
    int nIndex4 = nPos[1][0] < nPos[2][0] ? 2 : 1;

    if (nIndex1 == nIndex2) {
      nIndex1 = 0;
      nIndex2 = 3;
    }

    if (nIndex3 == nIndex4) {
      nIndex3 = 1;
      nIndex4 = 2;
    }

    int[][] nPoints = new int[4][2];
    nPoints[0] = new int[]{nPos[nIndex1][0], nPos[nIndex1][1]};
    nPoints[1] = new int[]{nPos[nIndex3][0], nPos[nIndex3][1]};
    nPoints[2] = new int[]{nPos[nIndex4][0], nPos[nIndex4][1]};
    nPoints[3] = new int[]{nPos[nIndex2][0], nPos[nIndex2][1]};

    // try every corner order so that the polygon is not self-crossing in at least one of them
    return mathUtilObj.isInsidePolygon(nPoints, x, y)
        || mathUtilObj.isInsidePolygon(new int[][]{nPoints[0], nPoints[2], nPoints[1], nPoints[3]}, x, y)
        || mathUtilObj.isInsidePolygon(new int[][]{nPoints[3], nPoints[1], nPoints[2], nPoints[0]}, x, y)
        || mathUtilObj.isInsidePolygon(new int[][]{nPoints[3], nPoints[2], nPoints[1], nPoints[0]}, x, y);
  }

  /**
   * Checks whether the touch point lies in the band around a line.
   *
   * @param linePosArray line positions by id
   * @param id           line id
   * @return true if the touch point is inside the band
   */
  private boolean checkIfInsideLine(SparseArray<int[][]> linePosArray, int id) {

    // The band reaches two blocks past each end along x. Its half-height is half a block for a
    // horizontal segment and a quarter block otherwise, so flat lines get a taller hit band.
    int[][] nPosTemp = linePosArray.get(id);
    int quadD1 = blockSize * 2;
    int quadH1;
    quadH1 = (nPosTemp[0][1] == nPosTemp[1][1]) ? (blockSize / 2) : (blockSize / 4);

    // The endpoint with the smaller x is nPos1. For a vertical segment both comparisons fail, so
    // the original order is used.
    int nPos1 = nPosTemp[0][0] < nPosTemp[1][0] ? 0 : 1;
    int nPos2 = nPosTemp[0][0] > nPosTemp[1][0] ? 0 : 1;

    if (nPosTemp[0][0] == nPosTemp[1][0]) {
      nPos1 = 0;
      nPos2 = 1;
    }

    int[][] nPoints = new int[4][2];
    // With blockSize 24, the segment (100, 200)–(300, 200) gives corners (148, 212), (348, 212),
    // (252, 188) and (52, 188): a parallelogram around the line.
    nPoints[0] = new int[]{nPosTemp[nPos1][0] + quadD1, nPosTemp[nPos1][1] + quadH1};
    nPoints[1] = new int[]{nPosTemp[nPos2][0] + quadD1, nPosTemp[nPos2][1] + quadH1};
    nPoints[2] = new int[]{nPosTemp[nPos2][0] - quadD1, nPosTemp[nPos2][1] - quadH1};
    nPoints[3] = new int[]{nPosTemp[nPos1][0] - quadD1, nPosTemp[nPos1][1] - quadH1};

    // The band is tested against the last touch-down point, not a passed-in point.
    return mathUtilObj.isInsidePolygon(nPoints, startX, startY)
        || mathUtilObj.isInsidePolygon(new int[][]{nPoints[1], nPoints[0], nPoints[3], nPoints[2]}, startX, startY);
  }

  private void checkLineArcIntersection(int arcId) {

    // check line and arc intersection
    for (int i = 0; i < linePosArray.size(); i++) {
      // A new arc is tested against every segment kind (lines, protractor rays, rays), with no
      // end-point exclusion.
      int id1 = linePosArray.keyAt(i);
      int[][] linePos = linePosArray.get(id1);
      calLineArcIntersection(id1, linePos[0][0], linePos[1][0]
          , linePos[0][1], linePos[1][1], arcId, false);
    }

    for (int i = 0; i < proLinePosArray.size(); i++) {
      int id1 = proLinePosArray.keyAt(i);
      int[][] linePos = proLinePosArray.get(id1);
      calLineArcIntersection(id1, linePos[0][0], linePos[1][0]
          , linePos[0][1], linePos[1][1], arcId, false);
    }

    for (int i = 0; i < rayPosArray.size(); i++) {
      int id1 = rayPosArray.keyAt(i);
      int[][] linePos = rayPosArray.get(id1);
      calLineArcIntersection(id1, linePos[0][0], linePos[1][0]
          , linePos[0][1], linePos[1][1], arcId, false);
    }
  }

  /**
   * The parameters shadow the fields of the same names. The shape with this id is looked up in the
   * first map and tested against every entry of the second, so callers pass any pair of lines,
   * rays and protractor rays.
   */
  private void checkLineLineIntersection(SparseArray<int[][]> linePosArray,
                                         SparseArray<int[][]> rayPosArray, int id) {

    // check line and line intersection
    int[][] linePos1 = linePosArray.get(id);

    if (linePosArray.get(id) != null) {
      ArrayList<Integer> interVertexList = new ArrayList<Integer>();

      int x1 = linePos1[0][0];
      int y1 = linePos1[0][1];
      int x2 = linePos1[1][0];
      int y2 = linePos1[1][1];

      for (int j = 0; j < rayPosArray.size(); j++) {

        int tempId = rayPosArray.keyAt(j);
        // The same id is skipped when both maps are the same one.
        if (tempId == id)
          continue;

        int[][] linePos2 = rayPosArray.get(tempId);

        int x3 = linePos2[0][0];
        int y3 = linePos2[0][1];
        int x4 = linePos2[1][0];
        int y4 = linePos2[1][1];

        // A zero denominator means parallel or collinear segments, which are skipped.
        int denom = (x1 - x2) * (y3 - y4) - (y1 - y2) * (x3 - x4);
        // parallel lines do not cross
        if (denom == 0)
          continue;

        // Determine the intersection point
        int det1 = x1 * y2 - y1 * x2;
        int det2 = x3 * y4 - y3 * x4;
        // Line-line intersection by determinants, in integer arithmetic that truncates toward
        // zero. For example, (0, 0)–(10, 10) and (0, 10)–(10, 0) give denom −200, det1 0 and det2
        // −100, so the point is (5, 5).
        int interpX = ((x3 - x4) * det1 - (x1 - x2) * det2) / denom;
        int interpY = (det1 * (y3 - y4) - (y1 - y2) * det2) / denom;

        boolean isLine1Inter = mathUtilObj.isOnSegment(linePos1, interpX, interpY);
        boolean isLine2Inter = mathUtilObj.isOnSegment(linePos2, interpX, interpY);

        // The point must lie on both segments, and no vertex may already be within 6 dp, so
        // crossings at shared endpoints or existing vertices are not doubled.
        if (isLine1Inter && isLine2Inter
            && returnOverlapVertexId(interpX, interpY, 6) == -1) {

          canvasUtilObj.addRingView(ctx, vertexLayout, ++vertexId, vertexColor, new int[]{interpX, interpY}, vertexRadius);
          vertexPosArray.put(vertexId, new int[]{interpX, interpY});

          // The new vertex is recorded against both shapes, and added to the other shape's
          // crossing list straight away.
          insertInVertexIntersectionList(vertexId, id, tempId);

          ArrayList<Integer> temp3 = this.lineInterVertexMap.get(tempId, null);

          if (temp3 == null) {
            temp3 = new ArrayList<Integer>();
          }

          temp3.add(vertexId);
          lineInterVertexMap.put(tempId, temp3);

          // update for the line id
          interVertexList.add(vertexId);

        }
      }

      // to avoid populating vertexId in empty Array
      if (interVertexList.size() > 0) {
        // This shape's new crossings are appended to any list it already had, instead of replacing
        // it.
        ArrayList<Integer> temp2 = lineInterVertexMap.get(id);
        // update for the line id
        if (temp2 != null && temp2.size() > 0) {
          temp2.addAll(interVertexList);
          lineInterVertexMap.put(id, temp2);
        } else {
          lineInterVertexMap.put(id, interVertexList);
        }
      }
    }
  }

  private void checkLineSelection() {

    for (int i = 0; i < linePosArray.size(); i++) {
      int id = linePosArray.keyAt(i);
      if (checkIfInsideLine(linePosArray, id)) {
        selectedView.add(id);
      }
    }
  }

  /**
   * Called when the side menu scrolls. If the line submenu is open, the line tool icon and
   * background are updated to show the chosen mode, then the submenu is toggled closed.
   */
  private void checkLineToolsVisibility() {
    View viewTemp = null;
    if (lineToolsLayout.getVisibility() == View.VISIBLE) {
      if (isLineSel) {
        viewTemp = ViewHelper.setImageAndFindView("t1_05_03", imgVwLine, this, R.id.imageViewLine);
        viewTemp.setBackgroundColor(toolHlColor);
      } else if (isRaySel) {
        viewTemp = ViewHelper.setImageAndFindView("t1_05_04", imgVwLine, this, R.id.imageViewLine);
        viewTemp.setBackgroundColor(toolHlColor);
      } else if (isDoubleRaySel) {
        viewTemp = ViewHelper.setImageAndFindView("t1_05_05", imgVwLine, this, R.id.imageViewLine);
        viewTemp.setBackgroundColor(toolHlColor);
      } else {
        viewTemp = ViewHelper.setImageAndFindView("t1_05_02", imgVwLine, this, R.id.imageViewLine);
        viewTemp.setBackgroundColor(toolBarColor);
      }

      expandCollapseSubMenu(lineToolsLayout);
    }
  }

  private void checkMultiVertexSelection(int startX2, int startY2) {

    // Any previous selection is cleared first, so selectedView holds only the vertices found for
    // this point.
    unselectMultipleViews();
    selectedView.clear();
    selViewId = -1;

    // Vertices within two blocks of the point, or exactly on it, are collected, in ascending id
    // order.
    int nQuadD = blockSize * 2;

    for (int i = 0; i < vertexPosArray.size(); i++) {
      int id = vertexPosArray.keyAt(i);

      if (vertexPosArray.get(id)[0] == startX2 && vertexPosArray.get(id)[1] == startY2
          || mathUtilObj.isNear(vertexPosArray.get(id), startX2, startY2, nQuadD, nQuadD)) {
        selectedView.add(id);
      }
    }

    new StringBuilder("selectedView : ").append(selectedView).append(" -- size : ").append(selectedView.size())
        .append(" -- selViewId : ").append(selViewId).toString();
  }

  private void checkProLineSelection() {

    for (int i = 0; i < proLinePosArray.size(); i++) {
      int id = proLinePosArray.keyAt(i);
      if (checkIfInsideLine(proLinePosArray, id)) {
        selectedView.add(id);
      }
    }
  }

  private void checkRaySelection() {

    for (int i = 0; i < rayPosArray.size(); i++) {
      int id = rayPosArray.keyAt(i);
      if (checkIfInsideLine(rayPosArray, id)) {
        selectedView.add(id);
      }
    }
  }

  private int checkVertexSelection() {

    // The scan runs from the highest id down, so where vertices overlap the newest one is
    // selected. The radius is blockSize minus 6 dp.
    for (int i = vertexPosArray.size() - 1; i >= 0; i--) {
      int id = vertexPosArray.keyAt(i);
      int[] nPos = vertexPosArray.get(id);
      if (mathUtilObj.isNear(nPos, startX, startY, blockSize - ResourceUtil.getDpAsPixelX(6), blockSize - ResourceUtil.getDpAsPixelX(6))) {
        // Highlight selected shape
        CircleView cView = (CircleView) findViewById(id);
        cView.setColors(highlightColor);
        return id;
      }
    }
    return -1;
  }

    /**
     * Redraws the compass line and its length label for a pencil at (x, y), then moves the pencil
     * image and the lock and draw buttons beside it and records the pencil point in startAngleX
     * and startAngleY.
     */
    private void compassPencilMovt(int x, int y) {

        toolVwLayout.removeView(findViewById(101));
        String lineData = "";
        // The old label's tag holds its text; when the compass is locked, that text is reused,
        // because the radius and so the length do not change.
        if (findViewById(103) != null) {
            lineData = findViewById(103).getTag().toString();
        }
        toolVwLayout.removeView(findViewById(103));
        //draw the compass line from its start point to the pencil point
        canvasUtilObj.addLineWithId(ctx, toolVwLayout, 101,
                new int[][] {{compassLineCords[0][0], compassLineCords[0][1]},
                {x, y}},
                compassLineColor,
                lineWidth
        );
        // The compass line is drawn with setLineType(true) once locked or in draw mode, and with
        // setLineType(false) while unlocked.
        if (isDashedLineConvertToLine) {
            ((DashedLineView) findViewById(101)).setLineType(true);
        } else {
            ((DashedLineView) findViewById(101)).setLineType(false);
        }
        if (lineData.length() > 0 && arcState == 1 || lineData.length() > 0 && arcState == 2) {
            canvasUtilObj.addTextLabel(ctx, toolVwLayout, 103,
                    mathUtilObj.midpointOffset(compassLineCords[0][0], x, compassLineCords[0][1], y),
                    lineData,
                    txtColor, canvasTextSize, txtAlpha, typeface
            );
        } else {
            canvasUtilObj.addTextLabel(ctx, toolVwLayout, 103,
                    mathUtilObj.midpointOffset(compassLineCords[0][0], x, compassLineCords[0][1], y),
                    returnLength(compassLineCords[0][0], x, compassLineCords[0][1], y, 2 * blockSize),
                    txtColor, canvasTextSize, txtAlpha, typeface
            );
        }


        // The pencil image's bottom edge sits on the pencil point. The lock button goes above it
        // and the draw button below it, both 8 dp to the right.
        imgVwPencil.setX(ViewHelper.imageWidthDifference(imgVwPencil, 2, x));
        imgVwPencil.setY(y - imgVwPencil.getHeight());

        imgVwArcS1.setX(x + imgVwPencil.getWidth() / 2 + ResourceUtil.getDpAsPixelX(8));
        imgVwArcS1.setY(y - (imgVwPencil.getHeight() / 2) - ResourceUtil.getDpAsPixelX(8) - imgVwPencil.getHeight());

        imgVwArcS3.setX(x + imgVwPencil.getWidth() / 2 + ResourceUtil.getDpAsPixelX(8));
        imgVwArcS3.setY(y - (imgVwPencil.getHeight() / 2) + ResourceUtil.getDpAsPixelX(8));

        startAngleX = x;
        startAngleY = y;

    }

	/**
	 * Advances the arc sweep for one finger move in draw mode. It works out the direction, tracks
	 * whether the sweep passed 180 and 340 degrees, decides whether the sweep is frozen, and
	 * redraws the preview arc and compass.
	 */
	private void createArcCanvas() {
		// The pencil offset comes from endAngle, which still holds the previous step's angle, so
		// the pencil trails the finger by one move event.
		xVal = Math.round(Math.round(pencilArcRadius * Math.cos(Math.toRadians(endAngle))));
		yVal = Math.round(Math.round(pencilArcRadius * Math.sin(Math.toRadians(endAngle))));
		yVal = (endY < startY ? endY >= startY : endY < startY) ? yVal * -1 : yVal;

		// Until a direction is known, the arc has zero length at the start angle.
		endAngle = (rotDirection == -1) ? startAngle : endAngle;
		int endAng = mathUtilObj.angleDegrees(compassLineCords[0][0], compassLineCords[0][1], endX, endY);

		if(rotDirection == -1) {

		} else if (rotDirection == 1001) {

			// Sweep for direction 1001, in 0 to 359. For example, start 300 with the finger at 20
			// gives (360 − 300) + 20 = 80.
			stopAngle1 = (endAng > startAngle) ? endAng
			             - startAngle : (360 - startAngle) + endAng;
			if (isCalculateEndAngle) {
				endAngle = mathUtilObj.angleDegrees(compassLineCords[0][0],
						compassLineCords[0][1], endX, endY);
				// stopAngle follows the finger only while the sweep is not frozen; stopAngle1
				// always does, to detect direction changes.
				stopAngle = (endAngle >= startAngle)
				            ? endAngle - startAngle : endAngle + (360 - startAngle);
			}

			// Once a full circle has been made, later moves keep the sweep at 360 and redraw the
			// full circle.
			if (isClockWiseCircleCompleted) {
				stopAngle = 360;
				int point[] = new int[] {compassLineCords[0][0] + xVal,
				             compassLineCords[0][1] + yVal};
				compassPencilMovt(point[0], point[1]);
				canvasLayout.removeView(findViewById(arcId));

				drawArc = canvasUtilObj.addPath(ctx, canvasLayout,
						new int[] {compassLineCords[0][0] - pencilArcRadius,
						           compassLineCords[0][1] - pencilArcRadius}, arcColor,
						pencilArcRadius, startAngle, stopAngle);
				drawArc.setId(arcId);
				return;
			}

			// The step direction comes from whether the raw sweep grew or shrank since the last
			// move; equal values keep the previous step direction.
			if (stopAngle1 != -1 && prevStopAngle != -1) {
				if (stopAngle1 != prevStopAngle) {
					tempRotDirection = (stopAngle1 > prevStopAngle) ?
					                   1001 : 1002;
				}
			}

			// Moving backwards within 3 degrees of the start freezes the sweep, so the arc cannot
			// wrap past zero into a near-full circle; moving forward there unfreezes it.
			if ((tempRotDirection == 1002) && ((stopAngle < 3)
					|| (stopAngle > 355))) {
				isCalculateEndAngle = false;
			} else if ((tempRotDirection == 1001) && ((stopAngle < 3)
					   || (stopAngle > 355))) {
				isCalculateEndAngle = true;
			}

			// The sweep must pass through the 180–190 band while moving forward, and later the
			// 340–348 band, before 350–355 completes a circle. A jump that skips a band does not
			// count.
			if ((stopAngle >= 180) && (stopAngle < 190)
					&& (tempRotDirection == 1001)) {
				isCrossed180Degree = true;
			}
			if ((stopAngle >= 340) && (stopAngle < 348)
					&& (tempRotDirection == 1001) && isCrossed180Degree) {
				isCrossed340Degree = true;
			}
			if ((stopAngle >= 350) && (stopAngle <= 355) && isCrossed340Degree
					&& isCrossed180Degree) {
				stopAngle = 360;
				isClockWiseCircleCompleted = true;
			}

			if (isClockWiseCircleCompleted) {
				isCalculateEndAngle = true;
				stopAngle = 360;
			}

			// Three drawing cases: 340 to 360 after both bands, 180 to 340 after the 180 band, and
			// below 180. Any other sweep (past 180 without the band, zero or less, or frozen)
			// falls back to zero length at the start angle.
			if ((stopAngle >= 340) && (stopAngle <= 360) && isCrossed340Degree
					&& isCrossed180Degree && (tempRotDirection == 1001)
					&& isCalculateEndAngle) {

				int point[] = new int[] {compassLineCords[0][0] + xVal,
				             compassLineCords[0][1] + yVal};
				compassPencilMovt(point[0], point[1]);
				canvasLayout.removeView(findViewById(arcId));

				drawArc = canvasUtilObj.addPath(ctx, canvasLayout,
						new int[] {compassLineCords[0][0] - pencilArcRadius,
						           compassLineCords[0][1] - pencilArcRadius}, arcColor,
						pencilArcRadius, startAngle, stopAngle);
				drawArc.setId(arcId);

			} else if ((stopAngle >= 180) && (stopAngle < 340) && isCrossed180Degree
			           && isCalculateEndAngle) {

				int point[] = new int[] {compassLineCords[0][0] + xVal,
				             compassLineCords[0][1] + yVal};
				compassPencilMovt(point[0], point[1]);
				canvasLayout.removeView(findViewById(arcId));

				drawArc = canvasUtilObj.addPath(ctx, canvasLayout,
						new int[] {compassLineCords[0][0] - pencilArcRadius,
						           compassLineCords[0][1] - pencilArcRadius}, arcColor,
						pencilArcRadius, startAngle, stopAngle);
				drawArc.setId(arcId);

			} else if ((stopAngle >= 180) || (stopAngle <= 0)
					|| !isCalculateEndAngle) {
				endAngle = startAngle;
				stopAngle = 0;

			} else {

				int point[] = new int[] {compassLineCords[0][0] + xVal,
				             compassLineCords[0][1] + yVal};
				compassPencilMovt(point[0], point[1]);
				canvasLayout.removeView(findViewById(arcId));

				drawArc = canvasUtilObj.addPath(ctx, canvasLayout,
						new int[] {compassLineCords[0][0] - pencilArcRadius,
						           compassLineCords[0][1] - pencilArcRadius}, arcColor,
						pencilArcRadius, startAngle, stopAngle);
				drawArc.setId(arcId);

			}
		} else if (rotDirection == 1002) {

			// Sweep for direction 1002, in −359 to 0. For example, start 30 with the finger at 300
			// gives 300 − 30 − 360 = −90.
			stopAngle1 = (endAng > startAngle)
					? endAng - startAngle - 360 : endAng - startAngle;

			if (isCalculateEndAngle) {
				endAngle = mathUtilObj.angleDegrees(compassLineCords[0][0],
						compassLineCords[0][1], endX, endY);
				stopAngle = (endAngle > startAngle)
				            ? endAngle - startAngle - 360 : endAngle - startAngle;
			}

			if (isAntiClockWiseCircleCompleted) {
				stopAngle = -360;
				int point[] = new int[] {compassLineCords[0][0] + xVal,
				             compassLineCords[0][1] + yVal};
				compassPencilMovt(point[0], point[1]);
				canvasLayout.removeView(findViewById(arcId));

				drawArc = canvasUtilObj.addPath(ctx, canvasLayout,
						new int[] {compassLineCords[0][0] - pencilArcRadius,
						           compassLineCords[0][1] - pencilArcRadius}, arcColor,
						pencilArcRadius, startAngle, stopAngle);
				drawArc.setId(arcId);
				return;
			}
			// The step direction first comes from the raw finger angle, then is overridden by the
			// change in the raw sweep when both sweeps are non-zero.
			tempRotDirection = (endAng < prevEndAngle) ? 1002 : 1001;

			if (stopAngle1 != 0 && prevStopAngle != 0) {
				if (stopAngle1 != prevStopAngle) {
					tempRotDirection = (stopAngle1 < prevStopAngle) ?
					                   1002 : 1001;
				}
			}

			// These mirror the 1001 checks with negative sweeps: freezing near zero, passing the
			// −180 and −340 bands, and completing at −350 to −355.
			if ((tempRotDirection == 1001) && ((stopAngle > -3)
					|| (stopAngle < -355))) {
				isCalculateEndAngle = false;
			} else if ((tempRotDirection == 1002) && ((stopAngle > -3)
					|| (stopAngle < -355))) {
				isCalculateEndAngle = true;
			}
			if ((stopAngle <= -180) && (stopAngle > -190)
					&& (tempRotDirection == 1002)) {
				isCrossedMinus180Degree = true;
			}
			if ((stopAngle <= -340) && (stopAngle > -348)
					&& (tempRotDirection == 1002)
					&& isCrossedMinus180Degree) {
				isCrossedMinus340Degree = true;
			}
			if ((stopAngle <= -350) && (stopAngle >= -355)
					&& isCrossedMinus340Degree && isCrossedMinus180Degree) {
				stopAngle = -360;
				isAntiClockWiseCircleCompleted = true;
			}

			if (isAntiClockWiseCircleCompleted) {
				isCalculateEndAngle = true;
				stopAngle = -360;
			}

			if ((stopAngle >= -360) && (stopAngle <= -340) && isCrossedMinus340Degree
					&& isCrossedMinus180Degree && (tempRotDirection == 1002)
					&& isCalculateEndAngle) {

				int point[] = new int[] {compassLineCords[0][0] + xVal,
				             compassLineCords[0][1] + yVal};
				compassPencilMovt(point[0], point[1]);
				canvasLayout.removeView(findViewById(arcId));

				drawArc = canvasUtilObj.addPath(ctx, canvasLayout,
						new int[] {compassLineCords[0][0] - pencilArcRadius,
						           compassLineCords[0][1] - pencilArcRadius}, arcColor,
						pencilArcRadius, startAngle, stopAngle);
				drawArc.setId(arcId);

			} else if ((stopAngle > -340) && (stopAngle <= -180)
					&& isCrossedMinus180Degree && isCalculateEndAngle) {

				int point[] = new int[] {compassLineCords[0][0] + xVal,
				             compassLineCords[0][1] + yVal};
				compassPencilMovt(point[0], point[1]);
				canvasLayout.removeView(findViewById(arcId));

				drawArc = canvasUtilObj.addPath(ctx, canvasLayout,
						new int[] {compassLineCords[0][0] - pencilArcRadius,
						           compassLineCords[0][1] - pencilArcRadius}, arcColor,
						pencilArcRadius, startAngle, stopAngle);
				drawArc.setId(arcId);

			} else if ((stopAngle <= -180) || (stopAngle >= 0)
					|| !isCalculateEndAngle) {
				endAngle = startAngle;
				stopAngle = 0;

			} else {

				int point[] = new int[] {compassLineCords[0][0] + xVal,
				             compassLineCords[0][1] + yVal};
				compassPencilMovt(point[0], point[1]);
				canvasLayout.removeView(findViewById(arcId));
				drawArc = canvasUtilObj.addPath(ctx, canvasLayout,
						new int[] {compassLineCords[0][0] - pencilArcRadius,
						           compassLineCords[0][1] - pencilArcRadius}, arcColor,
						pencilArcRadius, startAngle, stopAngle);
				drawArc.setId(arcId);

			}
		}
		// The direction is fixed from the first change in finger angle: a smaller angle gives 1002
		// and a larger one gives 1001. It keeps that value until the gesture resets it.
		if (rotDirection == -1) {
			if (prevEndAngle != -1) {
				if (prevEndAngle != endAng) {
					rotDirection = (endAng - prevEndAngle) < 0 ?
					               1002 : 1001;
				}
			}
		}

		// The raw sweep and finger angle are kept for the next move's direction checks.
		prevStopAngle = stopAngle1;
		prevEndAngle = endAng;
	}

	/**
	 * Adds a vertex at a line-arc crossing unless one already exists within 6 dp, and records both
	 * shape ids on it.
	 */
	private void createIntersectionLine(int x, int y, int arcId1, int arcId2) {
		if (returnOverlapVertexId(x, y, 6) == -1) {
			canvasUtilObj.addRingView(ctx, vertexLayout, ++vertexId, vertexColor,
					new int[] {x, y}, vertexRadius);
			vertexPosArray.put(vertexId, new int[] {x, y});
			insertInVertexIntersectionList(vertexId, arcId1, arcId2);
		}
	}
	
	/**
	 * Draws the angle arc and degree label at the vertex under the protractor, but only if a line
	 * through that vertex lies along the protractor rotation within 2 degrees. It then records the
	 * new ray on that vertex.
	 */
	private void createProtectorArc(int lastSelViewId) {
		
		int extId = returnOtherVertexOfLine(lastSelViewId);
		if(extId!=-1){
			// Difference between the protractor rotation and the end angle
			float rotation = proToolLayout.getRotation();
			int mEndAngle;
			// The angle between the protractor rotation and the ray is folded into 0 to 180. For
			// example, rotation 0 and ray angle 300 give 300, folded to 60.
			if(rotation>endAngle){
				mEndAngle = Math.round(proToolLayout.getRotation()-endAngle);
			}else{
				mEndAngle = Math.round(endAngle-proToolLayout.getRotation());
			}
			
			if(mEndAngle>180){
				mEndAngle=360-mEndAngle;
			}
			
			int[] lastSelVertexPos = vertexPosArray.get(lastSelViewId);
			int[] extVertexPos = vertexPosArray.get(extId);
			
			// Create an arc on canvas
			if(lastSelVertexPos[0]<extVertexPos[0]){
				if(proToolLayout.getRotation()==0){
					mEndAngle+=startAngle;
					
					mEndAngle= (-1)*mEndAngle;
				}else if(proToolLayout.getRotation()>=90){
					startAngle-=180;
					mEndAngle=endAngle-startAngle;
				}else{
					mEndAngle= (-1)*mEndAngle;
				}
				
			}else{
				// When the other end lies to the left, the start angle is turned half a circle
				// (unless it is already 180) and the sweep is measured from there.
				if(proToolLayout.getRotation()<90 && startAngle!=180){
					int temp = (startAngle+180)%360;
					startAngle = temp;			
				}
					
				mEndAngle = endAngle-startAngle;
				
				if(mEndAngle>180){
					mEndAngle=360-mEndAngle;
				}
			}
			
			// The arc has a radius of one block centred on the vertex, with id proLineId + 500,
			// which deleteView removes with the ray.
			drawArc = canvasUtilObj.addPath(ctx, 
					canvasLayout, 
					new int[] { lastSelVertexPos[0] - blockSize, lastSelVertexPos[1] - blockSize },
					compassLineColor, blockSize, startAngle,
					mEndAngle);
			
			drawArc.setId(proLineId+500);
			
			// The label goes 40 dp out for a negative sweep and 60 dp otherwise, rotated a quarter
			// of the way into the sweep.
			int labelGap = mEndAngle<0?40:60;
			
			// Display the Angle mark
			labelGap = ResourceUtil.getDpAsPixelX(labelGap);
			
			int[] loc = mathUtilObj
					.rotatePoint(lastSelVertexPos[0], lastSelVertexPos[1], startAngle
							+ mEndAngle / 4,
							lastSelVertexPos[0] + labelGap,
							lastSelVertexPos[1]);
			
			// Display the Angle mark
			mEndAngle=Math.abs(mEndAngle)%360;
			
			// The degree label uses id proLineId + 600 and shows the sweep's size with a degree
			// sign.
			canvasUtilObj.addTextLabel(ctx,
					canvasLayout,
					500+(proLineId+100), 
					new Integer[] { loc[0],
							loc[1] },
					mEndAngle + "\u00B0", 
					txtColor, 
					canvasTextSize, 
					txtAlpha, 
					typeface
					);
			
			// Insert vertex into intersection list
			insertInVertexIntersectionList(lastSelViewId,proLineId,-1);
		}
		
	}
	
	// Method to create vertex
	private void createVertexWithLabel(int[] loc, String label) {

		// Places a vertex at loc and a text label at a random offset beside it.
		canvasUtilObj.addRingView(ctx, vertexLayout, ++vertexId, vertexColor,
				loc, vertexRadius);

		// store vertex position
		vertexPosArray.put(vertexId, loc);

		// Create Vertex label
		Integer[] labelLoc = mathUtilObj.randomOffsetPoint(loc[0], loc[1]);

		canvasUtilObj.addTextLabel(ctx, canvasLayout, 500+selViewId, labelLoc, label, txtColor,
				canvasTextSize, txtAlpha, typeface);
		
		// The text is recorded under the vertex id plus 500, the key form that evaluateResponse
		// turns back into a vertex id.
		labelTextMap.put(500+vertexId,label);
	}

    private void declareParams()
    {
        canvasUtilObj = LayoutViewFactory.getInstance(ctx);
        mathUtilObj = DrawUtils.getInstance();
        typeface = mathUtilObj.loadFont(ctx,true,'R');

        // The tool views are looked up in imgVwToolsId order, so an index into imgVwTools is a
        // tool number.
        imgVwTools = new ImageView[imgVwToolsId.length];

        for (int i = 0; i < imgVwToolsId.length; i++)
        {
            imgVwTools[i] = (ImageView) findViewById(imgVwToolsId[i]);
            imgVwTools[i].setOnTouchListener(new ToolsTouchListener());
        }

        imgVwLabels = new ImageView[labelsId.length];

        verticalScrollView = (ScrollView) findViewById(R.id.verticalScrollView);
        horizontalScrollView = (HorizontalScrollView) findViewById(R.id.horizontalScrollView);

        // Animates the vertical scroll view to its bottom position with zero duration.
        translateScrollView(verticalScrollView,verticalScrollView.getBottom(),0,"scrollY");

        // Centre the visible area on the drawing grid
        postThreadDelayed(new Runnable() {
            @Override
            public void run() {
                // Posted so it runs after the views exist: horizontal scroll (1200 − (960 − 72)) /
                // 2 = 156 dp and vertical scroll (1100 − 540) / 2 = 280 dp.
                int scrollXBy = (ResourceUtil.getDpAsPixelX(1200) - (ResourceUtil.getDpAsPixelX(960) -
                        ResourceUtil.getDpAsPixelX(72)))/2;
                int scrollYBy = (ResourceUtil.getPixelsForDpX(1100) - ResourceUtil.getPixelsForDpX(540))/2;
                horizontalScrollView.scrollTo(scrollXBy, 0);
                verticalScrollView.scrollTo(0, scrollYBy);
            }
        }, 0);

        sv_sidelayout = (ScrollView) findViewById(R.id.sv_sidelayout);
        gridLayout = (RelativeLayout) findViewById(R.id.gridLayout);
        canvasLayout = (RelativeLayout) findViewById(R.id.canvasLayout);
        rCanvasLayout = (RelativeLayout) findViewById(R.id.rCanvasLayout);
        vertexLayout = (RelativeLayout) findViewById(R.id.vertexLayout);
        toolVwLayout = (RelativeLayout) findViewById(R.id.toolViewLayout);
        constructionMode = (RelativeLayout) findViewById(R.id.constructionMode);
        roughMode = (RelativeLayout) findViewById(R.id.roughMode);
        proVwLayout = (RelativeLayout) findViewById(R.id.protectorVwLayout);
        feedbackLayout = (RelativeLayout) findViewById(R.id.feedbackLayout);
        showAnsLayout = (RelativeLayout) findViewById(R.id.showAnsLayout);
        instLayout = (RelativeLayout) findViewById(R.id.instructionLayout);
        sidePanel = (RelativeLayout) findViewById(R.id.sidePanel);
        selectionLayout = (RelativeLayout) findViewById(R.id.selectionLayout);
        selectionListPopup = (RelativeLayout) findViewById(R.id.selListPopup);
        calloutLayout = (RelativeLayout) findViewById(R.id.calloutLayout);
        scrollColorLayout = (RelativeLayout) findViewById(R.id.scrollColorLayout);

        lineToolsLayout = (LinearLayout) findViewById(R.id.lineToolsLayout);
        labelLayout = (LinearLayout) findViewById(R.id.labelLayout);
        arrowLabelLayout = (LinearLayout) findViewById(R.id.arrowLabelLayout);
        arcToolsLayout = (LinearLayout) findViewById(R.id.arcToolsLayout);
        feedbackPopup = (LinearLayout) findViewById(R.id.feedBackPopup);
        feedBackBg = (LinearLayout) findViewById(R.id.feedBackBg);
        proToolLayout = (LinearLayout) findViewById(R.id.protectorToolLayout);
        sideMenuLayout = (LinearLayout) findViewById(R.id.sideLayout);
        closeInstLayout = (LinearLayout) findViewById(R.id.closeInstLayout);

        txtVwAns = (TextView) findViewById(R.id.textViewAns);
        txtVwTryAgain = (TextView) findViewById(R.id.textViewTryAgain);
        txtVwReset = (TextView) findViewById(R.id.textViewReset);
        txtVwShowAns = (TextView) findViewById(R.id.textViewShowAns);
        txtVwShowAnsA = (TextView) findViewById(R.id.textViewShowAnsA);
        txtVwHelp = (TextView) findViewById(R.id.textViewHelp);
        txtVwProAngle1 = (TextView) findViewById(R.id.textViewProAngle1);
        txtVwProAngle2 = (TextView) findViewById(R.id.textViewProAngle2);
        txtVwAnsMethod1 = (TextView) findViewById(R.id.textViewAnsMethod1);
        txtVwAnsMethod2 = (TextView) findViewById(R.id.textViewAnsMethod2);

        // The six submenu views are stored into subMenuViews here, because the array was built
        // before these fields were set.
        subMenuViews[0] = imgVwArcS1 = (ImageView) findViewById(R.id.imageViewLockTool);
        subMenuViews[1] = imgVwArcS2 = (ImageView) findViewById(R.id.imageViewArcState2);
        subMenuViews[2] = imgVwArcS3 = (ImageView) findViewById(R.id.imageViewArcTool);
        subMenuViews[3] = imgVwLineS1 = (ImageView) findViewById(R.id.imageViewLineState1);
        subMenuViews[4] = imgVwLineS2 = (ImageView) findViewById(R.id.imageViewLineState2);
        subMenuViews[5] = imgVwLineS3 = (ImageView) findViewById(R.id.imageViewLineState3);
        
        imgVwAnsImgs = new ImageView[]{(ImageView) findViewById(R.id.imageViewAns1),
                (ImageView) findViewById(R.id.imageViewAns2),
                (ImageView) findViewById(R.id.imageViewAns3),
                (ImageView) findViewById(R.id.imageViewAns4),
                (ImageView) findViewById(R.id.imageViewAns5),
                (ImageView) findViewById(R.id.imageViewAns6),
                (ImageView) findViewById(R.id.imageViewAns7),
                (ImageView) findViewById(R.id.imageViewAns8)};

        imgVwLine = (ImageView) findViewById(R.id.imageViewLine);
        imageViewVertex = (ImageView) findViewById(R.id.imageViewVertex);
        imgVwCompass = (ImageView) findViewById(R.id.imageViewCompass);
        imgVwCloseAns = (ImageView) findViewById(R.id.imageViewCloseAns);
        imgVwConstMode = (ImageView) findViewById(R.id.imageViewConstMode);
        imgVwRoughMode = (ImageView) findViewById(R.id.imageViewRoughMode);
        imgVwProRotIcon = (ImageView) findViewById(R.id.imageViewProRotIcon);
        imgVwPencil = (ImageView) findViewById(R.id.imageViewPencilTool);
        imgVwRPencil = (ImageView) findViewById(R.id.imageViewRPencil);
        imgVwREraser = (ImageView) findViewById(R.id.imageViewREraser);
        imgVwRRefresh = (ImageView) findViewById(R.id.imageViewRRefresh);

        imgVwSideMenu = (ImageView) findViewById(R.id.imageViewSideMenu);
        imgVwSubmit = (ImageView) findViewById(R.id.imageViewSubmit);

        imgVwHelpContent = (ImageView) findViewById(R.id.imageViewInstContent);
        imageViewInstContentParent = (RelativeLayout) findViewById(R.id.imageViewInstContentParent);
        imgVwHelpIcon = (ImageView) findViewById(R.id.imageViewHelpStroke);

        helpStrokeColor = ContextCompat.getColor(ctx, R.color.helpstroke_color);
        lineColor = ContextCompat.getColor(ctx, R.color.line_color);
        rLineColor = ContextCompat.getColor(ctx, R.color.rline_color);
        highlightColor = ContextCompat.getColor(ctx, R.color.selection_color);
        vertexColor = ContextCompat.getColor(ctx, R.color.vertex_color);
        arcColor = ContextCompat.getColor(ctx, R.color.arc_color);
        toolHlColor = Color.BLACK;
        scrollModeSelectedColor = Color.parseColor("#0A62C3");
        modeColor = Color.parseColor("#1094F6");
        disableColor = Color.parseColor("#B0BEC5");
        toolBarColor = ContextCompat.getColor(ctx, R.color.toolbar_color);

        btnDefColor = ContextCompat.getColor(ctx, R.color.btndef_color);
        btnPressColor = ContextCompat.getColor(ctx, R.color.btnpress_color);
        rDefColor = ContextCompat.getColor(ctx, R.color.roughicon_defcolor);
        rHlColor = ContextCompat.getColor(ctx, R.color.roughicon_hlcolor);
        compassLineColor = ContextCompat.getColor(ctx, R.color.compassline_color);
        txtColor = ContextCompat.getColor(ctx, R.color.text_color);
        txtAlpha = 255;
        imageViewVertex.setOnTouchListener(new ToolsTouchListener());

        // labelsId has fifteen entries and subMenuViews six, so the first six rounds also attach
        // the label listener to the compass and line submenu buttons.
        for (int i = 0; i < labelsId.length; i++) {
            imgVwLabels[i] = (ImageView) findViewById(labelsId[i]);
            imgVwLabels[i].setOnTouchListener(new LabelTouchListener());
            if(i<subMenuViews.length)
                subMenuViews[i].setOnTouchListener(new LabelTouchListener());
        }

        int[] helpBtnId ={R.id.imageViewHelpBtn1,R.id.imageViewHelpBtn2,R.id.imageViewHelpBtn3
                            ,R.id.imageViewHelpBtn4,R.id.imageViewHelpBtn5,R.id.imageViewHelpBtn6
                            ,R.id.imageViewHelpBtn7,R.id.imageViewHelpBtn8};

        imgVwHelpBtn = new ImageView[helpBtnId.length];
        for (int i=0;i<helpBtnId.length;i++)
        {
            imgVwHelpBtn[i] = (ImageView) findViewById(helpBtnId[i]);
            imgVwHelpBtn[i].setOnClickListener(new HelpBtnClickListener());
        }

        // The first line of the question resource becomes the heading and the second line is shown
        // as HTML; any later lines are not shown.
        String quesText = getResources().getString(quesResId);
        String[] parts = quesText.split("\n");
        ((TextView)findViewById(R.id.textViewRQuesHead)).setText(parts[0]);
        String testData = "";
        if(parts.length>1)
            testData = parts[1];
        ((TextView)findViewById(R.id.textViewRQuesText)).setText(Html.fromHtml(testData));

        rCanvasLayout.setOnTouchListener(new RoughModeCanvasTouch());
        imgVwRPencil.setOnTouchListener(new ToolsTouchListener());
        imgVwREraser.setOnTouchListener(new ToolsTouchListener());
        imgVwRRefresh.setOnTouchListener(new ToolsTouchListener());
        imgVwRoughMode.setOnTouchListener(new ToolsTouchListener());
        imgVwConstMode.setOnTouchListener(new ToolsTouchListener());

        canvasLayout.setOnTouchListener(new CanvasTouchListener());
        imgVwSubmit.setOnTouchListener(new ToolsTouchListener());

        txtVwHelp.setOnTouchListener(new ToolsTouchListener());
        txtVwTryAgain.setOnTouchListener(new ToolsTouchListener());
        txtVwShowAns.setOnTouchListener(new ToolsTouchListener());
        txtVwShowAnsA.setOnTouchListener(new ToolsTouchListener());
        txtVwAnsMethod1.setOnTouchListener(new ToolsTouchListener());
        txtVwAnsMethod2.setOnTouchListener(new ToolsTouchListener());

        imgVwCloseAns.setOnTouchListener(new ToolsTouchListener());
        feedbackLayout.setOnTouchListener(new ToolsTouchListener());
        txtVwReset.setOnTouchListener(new ToolsTouchListener());
        imgVwSideMenu.setOnTouchListener(new ToolsTouchListener());

        closeInstLayout.setOnTouchListener(new ToolsTouchListener());
        sidePanel.setOnTouchListener(new ToolsTouchListener());
        instLayout.setOnTouchListener(new ToolsTouchListener());

        mathUtilObj.setStrokedBackground(txtVwReset, 0, Color.parseColor("#42A5F5"),1,16);
        mathUtilObj.setStrokedBackground(txtVwShowAns, 0, Color.parseColor("#42A5F5"),1,16);
        mathUtilObj.setStrokedBackground(txtVwAnsMethod1, 0, Color.parseColor("#42A5F5"),2,16);
        mathUtilObj.setStrokedBackground(txtVwAnsMethod2, 0, Color.parseColor("#42A5F5"),1,16);
        mathUtilObj.setRoundedBackground(closeInstLayout,Color.parseColor("#1976D2"), 4);

        // Only marks that the rotate handle was touched, and returns false so this listener does
        // not consume the event; the canvas handlers read the flag.
        imgVwProRotIcon.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                isProtectorRotate = true;
                return false;
            }
        });

        // Marks the popup as being dragged so the canvas move handler repositions it instead of
        // drawing.
        selectionListPopup.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                isSelListMove = true;
                return false;
            }
        });

        int toolSideSpace =  ResourceUtil.getDpAsPixelX(73),
                mtBottomSpace = ResourceUtil.getDpAsPixelX(77);

        // Places each submenu at a fixed offset to the right of the toolbar. The line submenu and
        // label menu are moved to their tool's height when opened.
        setToolLayoutParams(lineToolsLayout, toolSideSpace, ResourceUtil.getPixelsForDpX(276));
        setToolLayoutParams(labelLayout, toolSideSpace,144);
        setToolLayoutParams(arrowLabelLayout, toolSideSpace,144);
        setToolLayoutParams(arcToolsLayout, toolSideSpace, 322);

        // Fixed-size coordinate buffers for the compass and protractor; the handlers write into
        // these rows instead of replacing them.
        compassLineCords = new int[2][2];
        compassInitialCordsArcMode = new int[1][2];
        compassVwPos = new int[6][2];
        //Protector related declarations
        proLineCords = new int[2][2];
        proRotCords = new int[2][2];
        proVwPos = new int[4][2];
        isRPencil = true;
        isLineUp = false;
        selToolId = -1;

        // Insertion-ordered set, so arc centres keep the order they were added in.
        arcCenterVertexList = new LinkedHashSet<>();
        vertexPosArray = new SparseArray<>();
        linePosArray = new SparseArray<>();
        arcPosArray = new SparseArray<>();
        arcCornersArray = new SparseArray<>();
        rayPosArray = new SparseArray<>();
        selectedView = new ArrayList<>();
        overlapLineAngles = new SparseArray<>();
        arcMappingFor180Plus = new SparseArray<>();
        multiSelVwArray = new SparseIntArray();
        arcValuesArray = new SparseArray<>();
        lineVertexMap = new SparseArray<>();
        lineInterVertexMap = new SparseArray<>();
        proLinePosArray = new SparseArray<>();
        roughVwsPosArray = new SparseArray<>();
        labelTextMap = new SparseArray<>();
        vertexIntersMap = new SparseArray<>();
        ansMap = new SparseArray<>();
        requiredLabelListForAnswer = new ArrayList<>();

        //Re-check line tools visibility when the side menu scrolls
        sv_sidelayout.getViewTreeObserver()
                .addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {

                    @Override
                    public void onScrollChanged() {
                        checkLineToolsVisibility();
                    }
                });
    }

    //Delete Lines
    @SuppressWarnings({"ConstantConditions"})
    private void deleteLine(int viewId)
    {
        // Removes the line's length label (id + 500) and the line view, then its map entries and
        // the vertices created only by its crossings.
        ViewHelper.removeViewByIdSum(viewId, 500, this,canvasLayout);
        canvasLayout.removeView(findViewById(viewId));
        lineVertexMap.delete(viewId);
        linePosArray.delete(viewId);
        deleteLineIntersVertex(selViewId);
    }

    /**
     * Removes vertices created where this shape crossed another when only two shapes share them,
     * then drops those vertex ids from every other shape's crossing list.
     */
    private void deleteLineIntersVertex(int viewId) {
        ArrayList<Integer> lineInterVertex = lineInterVertexMap.get(viewId);
        ArrayList<Integer> deletedVertices = new ArrayList<>();
        if (lineInterVertex != null && lineInterVertex.size() > 0) {
            for (int i = 0; i < lineInterVertex.size(); i++) {
                deletedVertices.add(lineInterVertex.get(i));
                // A crossing vertex with two shapes belongs only to this shape and one other, so
                // it goes; one with three or more shapes stays.
                if (vertexIntersMap.get(lineInterVertex.get(i)).size() == 2) {
                    ViewHelper.removeLineView(lineInterVertex.get(i), this, vertexLayout);
                    canvasLayout.removeView(findViewById(lineInterVertex.get(i) + 500));//intersection vertex removing
                    vertexPosArray.remove(lineInterVertex.get(i));
                    vertexIntersMap.delete(lineInterVertex.get(i));
                }
            }
            lineInterVertexMap.remove(viewId);
            // Removing a vertex id can empty another shape's list. That entry is deleted and the
            // index stepped back, because SparseArray shifts later entries down by one.
            for (int i = 0; i < lineInterVertexMap.size(); i++) {
                int vertexIntersKey = lineInterVertexMap.keyAt(i);
                ArrayList<Integer> curLineVertex = lineInterVertexMap.get(vertexIntersKey);

                for (int j = 0; j < deletedVertices.size(); j++) {
                    if(curLineVertex.contains(deletedVertices.get(j))){
                        curLineVertex.remove(curLineVertex.indexOf(deletedVertices.get(j)));
                        if(curLineVertex.size()>=1)
                            lineInterVertexMap.put(vertexIntersKey,curLineVertex);
                        else {
                            lineInterVertexMap.delete(vertexIntersKey);
                            i--;
                        }
                    }
                }
            }
        }
    }

    //Delete stand alone vertices
    @SuppressWarnings({"ConstantConditions"})
    private void deleteStandalonevertex(int viewId)
    {
        // Removes a free vertex's view, its label at id + 500 and its position.
        vertexLayout.removeView(findViewById(viewId));
        ViewHelper.removeViewByIdSum(viewId,500,this,canvasLayout);
        vertexPosArray.remove(viewId);
    }

	/**
	 * Remove the view id from every vertex. A vertex is removed when fewer
	 * views than needed are left on it (one if a ray or line is among them,
	 * else two).
	 * */
	private void deleteVertex(int id) {
		// Stepping i back after a delete revisits the entry that moved into the freed slot.
		for (int i = 0; i < vertexIntersMap.size(); i++) {
			int key = vertexIntersMap.keyAt(i);
			ArrayList<Integer> arrayList = vertexIntersMap.get(key);
			if (arrayList.contains(id)) {
				arrayList.remove(Integer.valueOf(id));
			}
			int minSize = ifContainsRayOrLine(key, arrayList) ? 1 : 2;
			if (vertexIntersMap.get(key).size() < minSize) {
				i--;
				vertexIntersMap.delete(key);
				vertexLayout.removeView(findViewById(key));
				ViewHelper.removeViewByIdSum(key, 500, this,
						canvasLayout);
				vertexPosArray.delete(key);
			} else {
				vertexIntersMap.remove(key);
				vertexIntersMap.put(key, arrayList);
			}
		}
	}

	/**
	 * Delete vertices of an arc.
	 *
	 * @param id
	 *            - id of the deleted arc.
	 * */
	private void deleteVertexOfArc(int id) {
		// Decides for each vertex on the deleted arc whether it goes or just loses the arc id.
		// Removals from the maps wait until the loop ends, so the indices stay valid while
		// iterating.
		int size = vertexIntersMap.size();
		ArrayList<Integer> tempDelList = new ArrayList<>();

		for (int i = 0; i < size; i++) {
			int key = vertexIntersMap.keyAt(i);
			ArrayList<Integer> arrVtxIntersection = vertexIntersMap
					.get(key);
			// Sorting puts the smallest id first and the largest last, so the range checks below
			// can tell whether every id is an arc.
			Collections.sort(arrVtxIntersection);

			boolean isPoint1InsideTheArc = false;
			boolean isPoint2InsideTheArc = false;

			// A vertex shared only by arcs, with exactly two of them, is removed when it lies
			// inside both arcs' areas; with more arcs it only loses this id.
			if (arrVtxIntersection.contains(id)
					&& arrVtxIntersection.size() >= 2
					&& arrVtxIntersection.get(0) >= 3000
					&& ((Integer) ViewHelper.getListItemFromEnd(arrVtxIntersection, 1)) < 4000) {
				if (arrVtxIntersection.size() == 2) {
					isPoint1InsideTheArc = checkIfInsideArc(
							arrVtxIntersection.get(0),
							vertexPosArray.get(key)[0],
							vertexPosArray.get(key)[1]);
					isPoint2InsideTheArc = checkIfInsideArc(
							arrVtxIntersection.get(1),
							vertexPosArray.get(key)[0],
							vertexPosArray.get(key)[1]);
				}
				if (isPoint1InsideTheArc && isPoint2InsideTheArc) {
					tempDelList.add(key);
					vertexLayout.removeView(findViewById(key));
					ViewHelper.removeViewByIdSum(key, 500, this,
							canvasLayout);
					continue;
				}
			} else if (arrVtxIntersection.size() == 1
					&& arrVtxIntersection.contains(id)) {
				if (arrVtxIntersection.contains(id)) {
					tempDelList.add(key);
					vertexLayout.removeView(findViewById(key));
					ViewHelper.removeViewByIdSum(key, 500, this,
							canvasLayout);
					continue;
				}
			} else if ((arrVtxIntersection.contains(id)
					&& arrVtxIntersection.size() == 2)
					|| (arrVtxIntersection.contains(id)
							&& arrVtxIntersection.size() > 2)) {
				boolean isCutting = false;
				if (arrVtxIntersection.contains(id)
						&& arrVtxIntersection.size() == 2) {
					if (!arcCenterVertexList.contains(key)) {
						isCutting = true;
					} else {
						arcCenterVertexList.remove(key);
					}
				}
				if (isCutting) {
					tempDelList.add(key);
					vertexLayout.removeView(findViewById(key));
					ViewHelper.removeViewByIdSum(key, 500, this,
							canvasLayout);
					continue;
				}
			} else {
				continue;
			}

			// Surviving vertices lose this arc's id from their list.
			arrVtxIntersection.remove(Integer.valueOf(id));
			vertexIntersMap.remove(key);
			vertexIntersMap.put(key, arrVtxIntersection);
		}

		for (int i = 0; i < tempDelList.size(); i++) {
			vertexIntersMap.delete(tempDelList.get(i));
			vertexPosArray.delete(tempDelList.get(i));
		}
	}

	/**
	 * Delete vertices of a line. A vertex left only with the deleted line, or
	 * shared with an arc it is not the centre of, is removed; otherwise the
	 * line id is dropped from the vertex.
	 * */
	private void deleteVertexOfLine(int id) {
		// The vertex count is read once and the map is changed only through remove/put of existing
		// keys, so the indices stay stable until the removals after the loop.
		int noOfVertex = vertexIntersMap.size();
		ArrayList<Integer> tempDelList = new ArrayList<>();

		for (int i = 0; i < noOfVertex; i++) {
			int key = vertexIntersMap.keyAt(i);
			ArrayList<Integer> arrayList = vertexIntersMap.get(key);

			if ((arrayList.size() == 1 && arrayList.get(0) == id)
					|| (arrayList.size() == 2 && arrayList.contains(id))) {
				if (arrayList.size() == 2) {
					ArrayList<Integer> arrVtxIntrSec = new ArrayList<>(
							arrayList);
					arrVtxIntrSec.remove(arrVtxIntrSec.indexOf(Integer
							.valueOf(id)));

					boolean isInsideArc = false;
					// Ids from 3000 to 3999 are arcs. A vertex shared with an arc that is not its
					// centre is a line-arc crossing, and it goes with the line.
					if ((arrVtxIntrSec.get(0) >= 3000 && arrVtxIntrSec.get(0) < 4000)) {
						isInsideArc = true;
					}
					if (!isInsideArc || arcCenterVertexList.contains(key)) {
						arrayList.remove(Integer.valueOf(id));
						vertexIntersMap.remove(key);
						vertexIntersMap.put(key, arrayList);
						continue;
					}
				}
				tempDelList.add(key);
				vertexLayout.removeView(findViewById(key));
				ViewHelper.removeViewByIdSum(key, 500, this,
						canvasLayout);
				continue;
			}

			// Vertices with three or more shapes always survive and just lose this line's id.
			if (arrayList.contains(id) && arrayList.size() > 2) {
				arrayList.remove(Integer.valueOf(id));
				vertexIntersMap.remove(key);
				vertexIntersMap.put(key, arrayList);
			}
		}

		for (int i = 0; i < tempDelList.size(); i++) {
			vertexIntersMap.delete(tempDelList.get(i));
			vertexPosArray.delete(tempDelList.get(i));
		}
	}

	/**
	 * Delete vertices of a ray. A vertex is kept when a line, another ray or
	 * an arc it is the centre of still passes through it.
	 * */
	private void deleteVertexOfRay(int id) {
		// For each vertex on the deleted ray, a vertex with only this ray goes. With one other
		// shape it goes unless that shape is a line, another ray, or an arc it is the centre of;
		// that case is what isCutting marks.
		int noOfVertex = vertexIntersMap.size();
		ArrayList<Integer> tempDelList = new ArrayList<>();

		for (int i = 0; i < noOfVertex; i++) {
			int key = vertexIntersMap.keyAt(i);
			ArrayList<Integer> arrVtxIntrSec = vertexIntersMap
					.get(key);

			boolean isCutting = false;
			if (arrVtxIntrSec.contains(id) && arrVtxIntrSec.size() == 2) {
				ArrayList<Integer> tempList = new ArrayList<>(arrVtxIntrSec);
				tempList
						.remove(tempList.indexOf(Integer.valueOf(id)));

				// Ids 1000–1999 are lines and 6000–6999 are rays; a vertex on one of these stays.
				// A protractor ray (4001 and up) does not keep it.
				if ((tempList.get(0) >= 1000 && tempList
						.get(0) < 2000)) {
					isCutting = true;
				}
				if ((tempList.get(0) >= 3000 && tempList
						.get(0) < 4000) && arcCenterVertexList.contains(key)) {
					isCutting = true;
				}
				if ((tempList.get(0) >= 6000 && tempList
						.get(0) < 7000)) {
					isCutting = true;
				}
			}

			if ((arrVtxIntrSec.contains(id) && arrVtxIntrSec.size() == 1)
					|| (arrVtxIntrSec.contains(id) && arrVtxIntrSec
							.size() == 2 && !isCutting)) {
				tempDelList.add(key);
				vertexLayout.removeView(findViewById(key));
				ViewHelper.removeViewByIdSum(key, 500, this,
						canvasLayout);
				continue;
			}

			// Surviving vertices lose this ray's id.
			if (arrVtxIntrSec.contains(id) && arrVtxIntrSec.size() >= 2) {
				arrVtxIntrSec
						.remove(arrVtxIntrSec.indexOf(Integer.valueOf(id)));

				vertexIntersMap.remove(key);
				vertexIntersMap.put(key, arrVtxIntrSec);
			}
		}

		for (int i = 0; i < tempDelList.size(); i++) {
			vertexIntersMap.delete(tempDelList.get(i));
			vertexPosArray.delete(tempDelList.get(i));
		}
	}

	/**
	 * Deletes the selected shape according to its id range, with its views, labels, map entries
	 * and any vertices that only it held. A vertex still on a shape, or an unknown id, is only
	 * unselected.
	 */
	private void deleteView() {
		if (selViewId >= 1000 && selViewId < 2000) {
			deleteLine(selViewId);
			deleteVertexOfLine(selViewId);
		} else if (selViewId >= 2000 && selViewId < 3000
				&& (lineVertexMap.get(selViewId) == null)
				&& (vertexIntersMap.get(selViewId) == null)) {
			deleteStandalonevertex(selViewId);
		} else if (selViewId > 3000 && selViewId < 4001) {
			deleteVertexOfArc(selViewId);
			canvasLayout.removeView(findViewById(selViewId));
			if (arcMappingFor180Plus.indexOfKey(selViewId) >= 0) {
				deleteVertexOfArc(selViewId + 1);
				arcCornersArray.remove(selViewId + 1);
				arcMappingFor180Plus.remove(selViewId);
				arcPosArray.remove(selViewId + 1);
				arcValuesArray.remove(selViewId + 1);
			}
			arcPosArray.remove(selViewId);
			arcValuesArray.remove(selViewId);
			arcCornersArray.remove(selViewId);
		} else if (selViewId >= 4001 && selViewId < 5000) {
			canvasLayout.removeView(findViewById(selViewId));
			ViewHelper.removeViewByIdSum(selViewId, 500, this,
					canvasLayout);
			ViewHelper.removeViewByIdSum(selViewId, 600, this,
					canvasLayout);
			ViewHelper.removeViewByIdSum(selViewId, 700, this,
					canvasLayout);
			ViewHelper.removeViewByIdSum(selViewId, 800, this,
					canvasLayout);

			if (screenNo == 119) {
				if (findViewById(selViewId + 950) != null) {
					ViewHelper.removeViewByIdSum(selViewId, 950, this,
							canvasLayout);
				}
			}
			proLinePosArray.delete(selViewId);
			deleteVertexOfLine(selViewId);
			deleteLineIntersVertex(selViewId);
		} else if (selViewId >= 6000 && selViewId < 6500) {
			deleteLineIntersVertex(selViewId);
			deleteVertexOfRay(selViewId);
			canvasLayout.removeView(findViewById(selViewId));
			ViewHelper.removeViewByIdSum(selViewId, 500, this,
					canvasLayout);
			ViewHelper.removeViewByIdSum(selViewId, 1000, this,
					canvasLayout);
			ViewHelper.removeViewByIdSum(selViewId, 1500, this,
					canvasLayout);
			ViewHelper.removeViewByIdSum(selViewId, 2000, this,
					canvasLayout);
			rayPosArray.delete(selViewId);
		} else {
			unselectView(selViewId);
		}

		// The deleted id is taken out of the selection before the rest is cleared, so it is not
		// un-highlighted after its view is gone.
		if (selectedView.size() > 0 && selViewId != -1) {
			selectedView.remove(selectedView.indexOf(Integer.valueOf(selViewId)));
			unselectMultipleViews();
		}
		selViewId = -1;
	}

	private void displayInterVertexLogs() {
		for (int i = 0; i < vertexIntersMap.size(); i++) {
			int key = vertexIntersMap.keyAt(i);
			String line = " ";
			for (int j = 0; j < vertexIntersMap.get(key).size(); j++) {
				line = ViewHelper.buildStringBuilder(line, " ")
						.append(vertexIntersMap.get(key).get(j))
						.toString();
			}
		}
	}

	/** Shows the popup listing the selected views. */
	private void displayMultiSelectList(boolean sq, boolean trnglEQI,
			boolean trnglISO, boolean trnglSCLN, boolean rect, boolean parlgm,
			boolean rmbs) {
		// Rebuilds the popup from scratch at (2 blocks, 1 block) each time, with an "ELEMENTS"
		// header and one row per id in selectedView. The seven flags pass through unchanged to
		// each row's click handler.
		selectionListPopup.removeAllViews();

		if (selectionLayout.getVisibility() == View.INVISIBLE) {
			AppUtils.fadeView(selectionLayout, 0.0f, 1.0f, 300, 0);
		}

		LinearLayout mainLayout = new LinearLayout(ctx);
		mainLayout.setOrientation(LinearLayout.VERTICAL);
		mainLayout.setBackgroundColor(Color.parseColor("#90A4AE"));
		RelativeLayout.LayoutParams paramsLayoutPopup = new RelativeLayout.LayoutParams(
				ResourceUtil.getDpAsPixelX(192),
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		selectionListPopup.addView(mainLayout, paramsLayoutPopup);

		selListPopUpPos = new int[] { blockSize * 2, blockSize };
		selectionListPopup.setX(selListPopUpPos[0]);
		selectionListPopup.setY(selListPopUpPos[1]);

		LinearLayout.LayoutParams paramsHeaderLayout = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				ResourceUtil.getDpAsPixelX(36));
		mainLayout.addView(insertTextView("ELEMENTS", Color
				.parseColor("#FFFFFF"), Color.parseColor("#90A4AE"),
				-1, false, false, false, false, false, false, false),
				paramsHeaderLayout);

		// Running counters for row names: slot 0 is shared by line segments and points, slot 1 is
		// arcs, slot 2 is protractor rays and slot 3 is rays.
		int[] size = { 1, 1, 1, 1 };
		for (int i = 0; i < selectedView.size(); i++) {
			insertSelectionView(mainLayout, i, selectedView.get(i), size, sq,
					trnglEQI, trnglISO, trnglSCLN, rect, parlgm, rmbs);
		}
	}

	/**
	 * Registers a destroy hook with ResourceUtil that disposes this view's children and releases
	 * the media player when the screen is torn down.
	 */
	private void disposeMediaPlayer() {
		ResourceUtil
				.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

					@Override
					public void onScreenDestroy() {
						CustomView.this.disposeAll();
						ResourceUtil.releaseMediaPlayer();
					}
				});
	}

	/**
	 * Enablement and colour change together, so a disabled tool always shows the disabled colour.
	 */
	private void enableDisableATool(int id, boolean activeCase) {
		imgVwTools[id].setEnabled(activeCase);
		imgVwTools[id].setBackgroundColor(activeCase ? toolBarColor
				: disableColor);
	}

	/** Enabling and disabling icons based on user activity. */
	private void enableDisableTools() {
		// The select tool needs something on the canvas. The label tool needs a selected vertex,
		// protractor ray or ray, and delete needs any selection. Compass and protractor are always
		// available, and tools 1 and 6 are not touched here.
		int noOfViews = canvasLayout.getChildCount();
		enableDisableATool(0, noOfViews > 0
				|| vertexLayout.getChildCount() > 0);

		enableDisableATool(2,
				selViewId != -1
						&& (isSelViewVertex() || isSelViewProLine() || isSelViewRay()));

		enableDisableATool(3, true);
		enableDisableATool(4, true);

		enableDisableATool(5, selViewId != -1);

		if (selToolId != -1) {
			imgVwTools[selToolId].setBackgroundColor(toolHlColor);
		}

		// Precedence makes this (selection mode with canvas content) OR any vertex present, so the
		// select tool shows highlighted whenever a vertex exists.
		if ((isSelectionMode && canvasLayout.getChildCount() > 0)
				|| vertexLayout.getChildCount() > 0) {
			imgVwTools[0]
					.setBackgroundColor(toolHlColor);
		}

		if (canvasLayout.getChildCount() == 0
				&& vertexLayout.getChildCount() == 0) {
			imgVwTools[0]
					.setBackgroundColor(disableColor);
		}
	}

    /* To evaluate whether a user has selected correct rays, lines or points
     *
     * @return true, if the rays, lines or points selected by user are correct, else false.
     */
    private boolean evaluateResponse(int sNo){
        // Label keys in labelTextMap are the labelled view id plus 500, so subtracting 500 turns a
        // label into its vertex id, or into a ray id when the label sits on a ray's far end. Any
        // exception, such as a missing label or position, makes the answer wrong.
        boolean isCorrect=false;
        int ptIdx1=0,ptIdx2=0,ptIdx3=0,ptIdx4=0,ptIdx5=0,ptIdx6=0,ptIdx7=0,ptIdx8=0;
        double ans1len=0,ans2len=0,ans1Slen=0,ans2Slen=0,ans3Slen=0,ans4Slen=0,ans5Slen=0,ans6Slen=0,ans7Slen=0,ans8Slen=0;
        try {
            // Screens 104 to 107: the direction from the first pair's start vertex to its end
            // vertex must equal the direction of the ray carrying the second pair's end label,
            // exactly in whole degrees.
            if (sNo == 104 || sNo == 105 || sNo == 106 || sNo == 107) {
                int key=ansMap.keyAt(0);
                String startPointLabe12l=ansMap.get(key)[1];
                String endPoint2Label=ansMap.get(key)[2];
                // SparseArray.indexOfValue compares by reference. Matching works because both the
                // stored labels and the answer strings are string literals, which Java interns.
                ptIdx1=labelTextMap.indexOfValue(startPointLabe12l);
                ptIdx1=labelTextMap.keyAt(ptIdx1)-500;
                ptIdx2=labelTextMap.indexOfValue(endPoint2Label);
                ptIdx2=labelTextMap.keyAt(ptIdx2)-500;
                int idx=ansMap.keyAt(1);
                String startPointLabe12l2=ansMap.get(idx)[1];
                String endPoint2Label2=ansMap.get(idx)[2];
                ptIdx3=labelTextMap.indexOfValue(startPointLabe12l2);
                labelTextMap.keyAt(ptIdx3);
                ptIdx4=labelTextMap.indexOfValue(endPoint2Label2);
                ptIdx4=labelTextMap.keyAt(ptIdx4)-500;
                int [][] arrPoints=rayPosArray.get(ptIdx4);
                // compare the first answer line with the ray stored for the second answer's end point
                ans1len=mathUtilObj.angleDegrees(vertexPosArray.get(ptIdx1)[0],vertexPosArray.get(ptIdx1)[1],vertexPosArray.get(ptIdx2)[0],vertexPosArray.get(ptIdx2)[1]);
                ans2len=mathUtilObj.angleDegrees(arrPoints[0][0],arrPoints[0][1],arrPoints[1][0],arrPoints[1][1]);
                isCorrect=(ans1len == ans2len);
            }else if (sNo==109 || sNo==110) {
                int key=ansMap.keyAt(0);
                String startPointLabel=ansMap.get(key)[1];
                String endPoint2Label=ansMap.get(key)[2];
                ptIdx1=labelTextMap.indexOfValue(startPointLabel);
                ptIdx1=labelTextMap.keyAt(ptIdx1)-500;
                ptIdx2=labelTextMap.indexOfValue(endPoint2Label);
                ptIdx2=labelTextMap.keyAt(ptIdx2)-500;
                int key2=ansMap.keyAt(1);
                String startPointLabel2=ansMap.get(key2)[1];
                String endPoint2Label2=ansMap.get(key2)[2];
                ptIdx3=labelTextMap.indexOfValue(startPointLabel2);
                ptIdx3=labelTextMap.keyAt(ptIdx3)-500;
                ptIdx4=labelTextMap.indexOfValue(endPoint2Label2);
                ptIdx4=labelTextMap.keyAt(ptIdx4)-500;
                int [][] arrPoints=rayPosArray.get(ptIdx4);

                ans1Slen=mathUtilObj.angleDegrees(vertexPosArray.get(ptIdx1)[0],vertexPosArray.get(ptIdx1)[1],vertexPosArray.get(ptIdx2)[0],vertexPosArray.get(ptIdx2)[1]);
                ans2Slen=mathUtilObj.angleDegrees(vertexPosArray.get(ptIdx3)[0],vertexPosArray.get(ptIdx3)[1],vertexPosArray.get(ptIdx4)[0],vertexPosArray.get(ptIdx4)[1]);
                ans3Slen=mathUtilObj.angleDegrees(vertexPosArray.get(ptIdx4)[0],vertexPosArray.get(ptIdx4)[1],vertexPosArray.get(ptIdx3)[0],vertexPosArray.get(ptIdx3)[1]);
                ans4Slen=mathUtilObj.angleDegrees(vertexPosArray.get(ptIdx2)[0],vertexPosArray.get(ptIdx2)[1],vertexPosArray.get(ptIdx1)[0],vertexPosArray.get(ptIdx1)[1]);
                if (ans1Slen == ans2Slen || ans1Slen == ans3Slen || ans2Slen==ans4Slen){
                    isCorrect=true;
                }
            }else if (sNo==111) {
                int key=ansMap.keyAt(0);
                String startPointLabel=ansMap.get(key)[1];
                String endPoint2Label=ansMap.get(key)[2];
                ptIdx1=labelTextMap.indexOfValue(startPointLabel);
                ptIdx1=labelTextMap.keyAt(ptIdx1)-500;
                ptIdx2=labelTextMap.indexOfValue(endPoint2Label);
                ptIdx2=labelTextMap.keyAt(ptIdx2)-500;
                key=ansMap.keyAt(1);
                startPointLabel=ansMap.get(key)[1];
                endPoint2Label=ansMap.get(key)[2];
                ptIdx3=labelTextMap.indexOfValue(startPointLabel);
                ptIdx3=labelTextMap.keyAt(ptIdx3)-500;
                ptIdx4=labelTextMap.indexOfValue(endPoint2Label);
                ptIdx4=labelTextMap.keyAt(ptIdx4)-500;
                key=ansMap.keyAt(2);
                startPointLabel=ansMap.get(key)[1];
                endPoint2Label=ansMap.get(key)[2];
                ptIdx5=labelTextMap.indexOfValue(startPointLabel);
                ptIdx5=labelTextMap.keyAt(ptIdx5)-500;
                ptIdx6=labelTextMap.indexOfValue(endPoint2Label);
                ptIdx6=labelTextMap.keyAt(ptIdx6)-500;
                key=ansMap.keyAt(3);
                startPointLabel=ansMap.get(key)[1];
                endPoint2Label=ansMap.get(key)[2];
                ptIdx7=labelTextMap.indexOfValue(startPointLabel);
                ptIdx7=labelTextMap.keyAt(ptIdx7)-500;
                ptIdx8=labelTextMap.indexOfValue(endPoint2Label);
                ptIdx8=labelTextMap.keyAt(ptIdx8)-500;

                ans1Slen=mathUtilObj.angleDegrees(vertexPosArray.get(ptIdx1)[0],vertexPosArray.get(ptIdx1)[1],vertexPosArray.get(ptIdx2)[0],vertexPosArray.get(ptIdx2)[1]);
                ans2Slen=mathUtilObj.angleDegrees(vertexPosArray.get(ptIdx3)[0],vertexPosArray.get(ptIdx3)[1],vertexPosArray.get(ptIdx4)[0],vertexPosArray.get(ptIdx4)[1]);
                ans3Slen=mathUtilObj.angleDegrees(vertexPosArray.get(ptIdx4)[0],vertexPosArray.get(ptIdx4)[1],vertexPosArray.get(ptIdx3)[0],vertexPosArray.get(ptIdx3)[1]);
                ans4Slen=mathUtilObj.angleDegrees(vertexPosArray.get(ptIdx2)[0],vertexPosArray.get(ptIdx2)[1],vertexPosArray.get(ptIdx1)[0],vertexPosArray.get(ptIdx1)[1]);
                ans5Slen=mathUtilObj.angleDegrees(vertexPosArray.get(ptIdx5)[0],vertexPosArray.get(ptIdx5)[1],vertexPosArray.get(ptIdx6)[0],vertexPosArray.get(ptIdx6)[1]);
                ans6Slen=mathUtilObj.angleDegrees(vertexPosArray.get(ptIdx7)[0],vertexPosArray.get(ptIdx7)[1],vertexPosArray.get(ptIdx8)[0],vertexPosArray.get(ptIdx8)[1]);
                ans7Slen=mathUtilObj.angleDegrees(vertexPosArray.get(ptIdx8)[0],vertexPosArray.get(ptIdx8)[1],vertexPosArray.get(ptIdx7)[0],vertexPosArray.get(ptIdx7)[1]);
                ans8Slen=mathUtilObj.angleDegrees(vertexPosArray.get(ptIdx6)[0],vertexPosArray.get(ptIdx6)[1],vertexPosArray.get(ptIdx5)[0],vertexPosArray.get(ptIdx5)[1]);
                if ((ans1Slen == ans2Slen || ans1Slen == ans3Slen || ans2Slen==ans4Slen) &&
                        (ans5Slen == ans6Slen || ans5Slen == ans7Slen || ans6Slen==ans8Slen)){
                    isCorrect=true;
                }
            }else if (sNo >=205 && sNo <=600) {
                int keyPos=0,matchedAnsCount=0;
                for (int idx=keyPos;idx< ansMap.size();idx++){
                    int key=ansMap.keyAt(keyPos++);
                    float ansLen=Float.parseFloat(ansMap.get(key)[0])*2*blockSize;
                    String startPointLabel=ansMap.get(key)[1];
                    String endPoint2Label=ansMap.get(key)[2];
                    ptIdx1=labelTextMap.indexOfValue(startPointLabel);
                    ptIdx1=labelTextMap.keyAt(ptIdx1)-500;
                    ptIdx2=labelTextMap.indexOfValue(endPoint2Label);
                    ptIdx2=labelTextMap.keyAt(ptIdx2)-500;
                    // The first answer pair must also be joined by an actual drawn line, in either
                    // direction.
                    if (idx==0) {//check whether the first answer line has already been drawn
                        if (!isLineViewAlreadyExist(linePosArray,vertexPosArray.get(ptIdx1)[0],vertexPosArray.get(ptIdx1)[1],vertexPosArray.get(ptIdx2)[0],vertexPosArray.get(ptIdx2)[1]))
                            return false;
                    }
                    // distance takes both x values and then both y values, unlike angleDegrees,
                    // which takes x and y per point.
                    int calculatedLength= mathUtilObj.distance(vertexPosArray.get(ptIdx1)[0],vertexPosArray.get(ptIdx2)[0],vertexPosArray.get(ptIdx1)[1],vertexPosArray.get(ptIdx2)[1]);
                    String lengthMsg="ans length > "+ansLen;
                    DebugLog.ActionTracker.track();
                    // The third argument is the margin in dp allowed around the expected length;
                    // isInRangeLength converts it to pixels.
                    if (isInRangeLength(calculatedLength, Math.round(ansLen),16))
                        matchedAnsCount++;
                }
                // All pairs must match, and an empty answer table never passes.
                return ((matchedAnsCount==ansMap.size()) && ansMap.size()>0);
            }
        }catch (Exception ex){
            return false;
        }

        return isCorrect;
    }

    /*
    * Slides the given view in or out while fading it.
    */
    private void expandCollapseSubMenu(View aView){
        // Toggles by current visibility: a hidden menu slides in from its own width to the left,
        // and a shown one slides back out.
        if(aView.getVisibility()==View.INVISIBLE){
            AppUtils.slideFadeViewDp(aView, 0.0f, 1.0f,0-aView.getWidth(), 0, 0, 0, 200,0,false);
        }else{
            AppUtils.slideFadeViewDp(aView, 1.0f, 0.0f,0, 0, 0-aView.getWidth(), 0, 200,0,false);
        }
    }

    /**
     * To generate image views to show answers.
     */
    private void generateShowAnsUI(boolean isRotate) {
        // Chooses, by screen number, up to eight answer image names and their heights in dp. An
        // empty name leaves that slot as it was, and an unknown screen shows nothing.
        String[] strAnsImgNames;
        int[] ansImgVwLenHts;
        switch (screenNo) {
            case 104:
                strAnsImgNames = new String[]{"t1_04_01", "t1_04_02", "t1_04_03", "", "", "", "", ""};
                ansImgVwLenHts=new int[]{1200,1200,725,0,0,0,0,0};
                break;
            case 105:
                strAnsImgNames = new String[]{"t1_05_01_ans", "t1_05_02_ans", "t1_05_03_ans", "", "", "", "", ""};
                ansImgVwLenHts=new int[]{1200,1200,725,0,0,0,0,0};
                break;
            case 106:
                strAnsImgNames = new String[]{"t1_06_01", "t1_06_02", "t1_06_03", "", "", "", "", ""};
                ansImgVwLenHts=new int[]{1200,1200,1200,0,0,0,0,0};
                break;
            case 107:
                strAnsImgNames = new String[]{"t1_07_01", "t1_07_02", "t1_07_03", "", "", "", "", ""};
                ansImgVwLenHts=new int[]{1200,1200,1200,0,0,0,0,0};
                break;
            case 109:
                strAnsImgNames = new String[]{"t1_09_01", "t1_09_02", "t1_09_03", "", "", "", "", ""};
                ansImgVwLenHts=new int[]{1200,1200,1200,0,0,0,0,0};
                break;
            case 110:
                strAnsImgNames = new String[]{"t1_10_01", "t1_10_02", "t1_10_03", "", "", "", "", ""};
                ansImgVwLenHts=new int[]{1200,1200,1200,0,0,0,0,0};
                break;
            case 111:
                strAnsImgNames = new String[]{"t1_11_01", "t1_11_02", "t1_11_03", "t1_11_04", "", "", "", ""};
                ansImgVwLenHts=new int[]{1200,1200,1200,1200,0,0,0,0};
                break;

            case 205:
                strAnsImgNames = new String[]{"t2_05_01", "t2_05_02", "", "", "", "", "", ""};
                ansImgVwLenHts=new int[]{1200,540,0,0,0,0,0,0};
                break;
            case 206:
                strAnsImgNames = new String[]{"t2_06_01", "t2_06_02", "", "", "", "", "", ""};
                ansImgVwLenHts=new int[]{1200,540,0,0,0,0,0,0};
                break;
            case 207:
                strAnsImgNames = new String[]{"t2_07_01", "t2_07_02", "", "", "", "", "", ""};
                ansImgVwLenHts=new int[]{1200,624,0,0,0,0,0,0};
                break;
            case 208:
                strAnsImgNames = new String[]{"t2_08_01", "t2_08_02", "", "", "", "", "", ""};
                ansImgVwLenHts=new int[]{1200,624,0,0,0,0,0,0};
                break;

            case 209:
                strAnsImgNames = new String[]{"t2_09_01", "t2_09_02", "", "", "", "", "", ""};
                ansImgVwLenHts=new int[]{1200,540,0,0,0,0,0,0};
                break;
            case 210:
                strAnsImgNames = new String[]{"t2_10_01", "t2_10_02", "", "", "", "", "", ""};
                ansImgVwLenHts=new int[]{1200,576,0,0,0,0,0,0};
                break;
            case 303:
                strAnsImgNames = new String[]{"t2_13_01", "t2_13_02", "", "", "", "", "", ""};
                ansImgVwLenHts=new int[]{800,1201,0,0,0,0,0,0};
                break;
            case 304:
                strAnsImgNames = new String[]{"t2_14_01", "t2_14_02", "", "", "", "", "", ""};
                ansImgVwLenHts=new int[]{800,1201,0,0,0,0,0,0};
                break;
            case 305:
                strAnsImgNames = new String[]{"t2_15_01", "t2_15_02", "", "", "", "", "", ""};
                ansImgVwLenHts=new int[]{1200,1200,0,0,0,0,0,0};
                break;
            case 306:
                strAnsImgNames = new String[]{"t2_16_01", "t2_16_02", "", "", "", "", "", ""};
                ansImgVwLenHts=new int[]{1200,1200,0,0,0,0,0,0};
                break;

            case 503:
                strAnsImgNames = new String[]{"t2_23_01", "t2_23_02", "", "", "", "", "", ""};
                ansImgVwLenHts=new int[]{1200,1200,0,0,0,0,0,0};
                break;
            case 504:
                strAnsImgNames = new String[]{"t2_24_01", "t2_24_02", "", "", "", "", "", ""};
                ansImgVwLenHts=new int[]{1200,1200,0,0,0,0,0,0};
                break;
            case 505:
                strAnsImgNames = new String[]{"t2_25_01", "t2_25_02", "", "", "", "", "", ""};
                ansImgVwLenHts=new int[]{1200,1200,0,0,0,0,0,0};
                break;
            case 506:
                strAnsImgNames = new String[]{"t2_26_01", "t2_26_02", "", "", "", "", "", ""};
                ansImgVwLenHts=new int[]{1200,1200,0,0,0,0,0,0};
                break;

            case 403:
                strAnsImgNames = new String[]{"t2_19_01", "t2_19_02", "", "", "", "", "", ""};
                ansImgVwLenHts=new int[]{1200,768,0,0,0,0,0,0};
                break;
            case 404:
                strAnsImgNames = new String[]{"t2_20_01", "", "", "", "", "", "", ""};
                ansImgVwLenHts=new int[]{1200,0,0,0,0,0,0,0};
                break;
            default:
                strAnsImgNames = null;
                ansImgVwLenHts = null;
                return;
        }
        // Each named answer image is shown at 960 dp wide and its listed height, converted to
        // pixels.
        for (int idx=0;idx<imgVwAnsImgs.length;idx++){
            if (!strAnsImgNames[idx].equals("")) {
                imgVwAnsImgs[idx].setImageBitmap(ResourceUtil.getPngBitmap(strAnsImgNames[idx]));
                imgVwAnsImgs[idx].setLayoutParams(new LinearLayout.LayoutParams(ResourceUtil.getDpAsPixelX(800+160), ResourceUtil.getDpAsPixelX(ansImgVwLenHts[idx])));
                imgVwAnsImgs[idx].setVisibility(VISIBLE);
            }
        }
    }

    /**
     * Highlight selected ray or line or point view
     * @param id view id of line or point.
     */
    private void higlightView(int id){
        // Only acts while something is selected and the view exists; vertices (2001 to 2999)
        // change colour and every other kind gets the thick highlight stroke.
        View vwTemp;
        if (selViewId!=-1 && ((vwTemp=findViewById(id))!=null)){
            if (id >2000 && id <3000){
                CircleView circleViewObj=(CircleView)vwTemp;
                circleViewObj.setColors(highlightColor);
            }else {
                toggleSelListItem(selViewId, hlLineWidth,highlightColor);
            }
        }
    }

    /**
     * To find whether any ray or line in the given list has an end point located at the given point
     * @param refIdx point index.
     * @param arr ArrayList of view ids.
     * @return true if at least one ray or line in the given list ends at the given point.
     */
    private boolean ifContainsRayOrLine(int refIdx, ArrayList<Integer> arr){
        // Line ids are 1000 to 1999 and ray ids 6001 to 6999. The vertex's x must equal either
        // segment end's x and its y either end's y.
        for (int i=0;i<arr.size();i++){
            if ((arr.get(i)>=1000 && arr.get(i)<2000) ||(arr.get(i)>6000 && arr.get(i)<7000)){
                int[][] arrPosWithLineId=((arr.get(i))>6000)?rayPosArray.get(arr.get(i),null):linePosArray.get(arr.get(i),null);
                if (arrPosWithLineId !=null && ((vertexPosArray!=null && ((vertexPosArray.get(refIdx)[0]==arrPosWithLineId[0][0] || vertexPosArray.get(refIdx)[0]==arrPosWithLineId[1][0]) &&
                        (vertexPosArray.get(refIdx)[1]==arrPosWithLineId[0][1] || vertexPosArray.get(refIdx)[1]==arrPosWithLineId[1][1]))))){
                        return true;
                }
            }
        }
        return false;
    }

    /**
     * Fills the answer table and required labels for the screen. Each entry is {length in units or
     * a marker, start label, end label}. Entries with the marker appear only on screens whose
     * check never parses the first field, and unknown screens get an empty table, which fails the
     * length check.
     */
    private void initAnsMap() {
        switch (screenNo) {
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
                ansMap.put(3, new String[]{"7.1",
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
                ansMap.put(3, new String[]{"9.1",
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
                ansMap.put(3, new String[]{"6.5",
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
                ansMap.put(3, new String[]{"7.0",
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
                ansMap.put(3, new String[]{"7.1",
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
                ansMap.put(3, new String[]{"2.6",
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
                ansMap.put(3, new String[]{"10.0",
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
                ansMap.put(3, new String[]{"6.5",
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
                ansMap.put(3, new String[]{"9.0",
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
                ansMap.put(3, new String[]{"6.0",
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

    /**
     * Resets the compass to unlocked and places it, either just inside the visible scrolled area
     * or at its current needle with the default opening. When visibleState is set it rebuilds all
     * compass views and assigns ids 104 to 106 so later lookups find them.
     */
    private void initCompass(boolean visibleState, boolean fromScrolling) {

        arcState = 0;
        imgVwPencil.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_24"));
        imgVwCompass.setImageBitmap(ResourceUtil.getPngBitmap("t1_05_15"));

        int line1x1, line1x2, line1y1;

        if (fromScrolling) {
            // snap the scroll position to the grid
            int scrollPosX = horizontalScrollView.getScrollX() / blockSize * blockSize;
            int scrollPosY = verticalScrollView.getScrollY() / blockSize * blockSize;
            line1x1 = LayoutSizes.SIZE_96_FROM_24 + scrollPosX;
            line1x2 = scrollPosX + LayoutSizes.SIZE_168;
            line1y1 = scrollPosY + LayoutSizes.SIZE_96_FROM_24_ALT;
        } else {
            line1x1 = compassLineCords[0][0];
            // The compass opening (end x less start x) is kept when starting from stored
            // coordinates, so the compass opens exactly as wide as a freshly scrolled one.
            line1x2 = compassLineCords[0][0] + LayoutSizes.SIZE_168 - LayoutSizes.SIZE_96_FROM_24;
            line1y1 = compassLineCords[0][1];
        }

        // 4 and 0 are View.INVISIBLE and View.VISIBLE.
        int tempInt = 4;
        if (visibleState) {
            tempInt = 0;
        }

        startAngleX = startAngleY = 0;

        if (visibleState) {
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

            Integer distanceDetails[] = mathUtilObj.midpointOffset(line1x1, line1x2, line1y1, line1y1);
            tempLabel = mathUtilObj.formatDistance(line1x1, line1x2, line1y1, line1y1, blockSize * 2);

            canvasUtilObj.addTextLabel(ctx, toolVwLayout, 103,
                    distanceDetails, tempLabel, txtColor, canvasTextSize, txtAlpha, typeface);
            compassLineCords[0][0] = line1x1;
            compassLineCords[0][1] = line1y1;
            compassLineCords[1][0] = line1x2;
            compassLineCords[1][1] = line1y1;
            startAngleX = compassLineCords[1][0];
            startAngleY = compassLineCords[1][1];
            pencilArcRadius = mathUtilObj.distance(
                    compassLineCords[0][0],
                    startAngleX,
                    compassLineCords[0][1],
                    startAngleY
            );
        }


        if (findViewById(101) != null) {
            imgVwPencil.setVisibility(tempInt);
            imgVwArcS1.setVisibility(tempInt);

            ViewHelper.setVisibilityWithChild(imgVwArcS3, tempInt, this, 101, tempInt);
            ViewHelper.setChildVisibility(this, 102, tempInt, 103, tempInt);
            imgVwPencil.setId(104);
            imgVwPencil.setX(ViewHelper.imageWidthDifference(imgVwPencil, 2, line1x2));
            imgVwPencil.setY(line1y1 - imgVwPencil.getHeight());

            imgVwArcS1.setId(105);
            imgVwArcS1.setX(ResourceUtil.getDpAsPixelX(8) + line1x2 + (imgVwPencil.getWidth() / 2));
            imgVwArcS1.setY(line1y1 - (imgVwPencil.getHeight() / 2) - ResourceUtil.getDpAsPixelX(8) - imgVwPencil.getHeight());

            imgVwArcS3.setId(106);
            imgVwArcS3.setX(ResourceUtil.getDpAsPixelX(8) + line1x2 + (imgVwPencil.getWidth() / 2));
            imgVwArcS3.setY(line1y1 - (imgVwPencil.getHeight() / 2) + ResourceUtil.getDpAsPixelX(8));
        }

        // Clearing the direction means the next arc detects it again from its first movement.
        rotDirection = -1;
        tempRotDirection = -1;
    }

    /**
     * Resets the protractor to rotation 0 and places it, then shows or hides it with its pencil
     * and baseline. After a scroll it also decides whether the baseline centre starts on a vertex.
     */
    private void initProtector(boolean visibleState, boolean fromScrolling) {

        int line1x1, line1y1;

        if (fromScrolling) {
            // snap the scroll position to the grid
            int scrollPosX = horizontalScrollView.getScrollX() / blockSize * blockSize;
            int scrollPosY = verticalScrollView.getScrollY() / blockSize * blockSize;
            line1x1 = scrollPosX + LayoutSizes.SIZE_96;
            line1y1 = scrollPosY + LayoutSizes.SIZE_240;
        } else {
            line1x1 = Math.round(proToolLayout.getX());
            line1y1 = Math.round(proToolLayout.getY());
        }

        int visibleCompatState = View.INVISIBLE;
        if (visibleState) {
            visibleCompatState = View.VISIBLE;
        }

        int height = proVwLayout.getHeight();
        int width = proVwLayout.getWidth();

        // Rotation and startAngle both go back to 0, so the baseline below is computed unrotated.
        proToolLayout.setRotation(0f);
        startAngle = 0;

        int xOffset = ResourceUtil.getDpAsPixelX(10);

        if (visibleState) {
            Integer points[][] = new Integer[][]{
                    {0, 0},
                    {width - 1, 0},
                    {width - 1, height - 1},
                    {0, height - 1}
            };

            toolVwLayout.removeAllViews();
            toolVwLayout.addView(proToolLayout);
            toolVwLayout.addView(imgVwPencil);
            // The baseline runs from the centre of the protractor's straight edge (42 dp above its
            // bottom) up to 18 dp below its top, 10 dp in from the left like the rest of the
            // layout. proRotCords gets the same points as the unrotated copy.
            proRotCords[0][0] = proLineCords[0][0] =
                    xOffset + line1x1 + (width / 2);

            proRotCords[0][1] = proLineCords[0][1] =
                    xOffset + line1y1 + height - ResourceUtil.getDpAsPixelX(42);

            proRotCords[1][0] = proLineCords[1][0] =
                    xOffset + line1x1 + (width / 2);

            proRotCords[1][1] = proLineCords[1][1] =
                    line1y1 + ResourceUtil.getDpAsPixelX(18);

            canvasUtilObj.addIntPointMarker(ctx, toolVwLayout, 201, proLineCords, compassLineColor, lineWidth);
            // Outline polygon around the protractor view, with id 202 so it can be shown or hidden
            // with the baseline.
            drawShape = canvasUtilObj.addPolygon(ctx, proVwLayout, points, Color.parseColor("#9E9E9E"), 1);
            drawShape.setId(202);
        }


        if (findViewById(201) != null) {
            ViewHelper.setChildVisibility(this, 201, visibleCompatState, 202, visibleCompatState);
            imgVwProRotIcon.setVisibility(visibleCompatState);
            imgVwPencil.setVisibility(visibleCompatState);

            proToolLayout.setVisibility(visibleCompatState);
            proToolLayout.setX(line1x1);
            proToolLayout.setY(line1y1);

            imgVwPencil.setX(ViewHelper.imageWidthDifference(
                    imgVwPencil,
                    2,
                    ResourceUtil.getDpAsPixelX(10) + line1x1 + (width / 2)));

            imgVwPencil.setY(ResourceUtil.getDpAsPixelX(18) +
                    line1y1 - imgVwPencil.getHeight());
        }


        // When hidden, the whole overlay is emptied, which also removes the compass parts.
        if (visibleCompatState == View.INVISIBLE) {
            toolVwLayout.removeAllViews();
        }

        if (fromScrolling) {
            int elemId = returnOverlapVertexId(proLineCords[0][0], proLineCords[0][1], blockSize * 2);
            if (elemId != -1) {
                enableProtector = true;
            } else {
                enableProtector = false;
            }
        }
    }

    private void initValues() {
        // Id seeds. Lines, vertices, arcs and rays are pre-incremented, so the first ones are
        // 1001, 2001, 3001 and 6001; protractor rays use 4001 directly.
        lineId = 1000;
        vertexId = 2000;
        arcId = 3000;
        proLineId = 4001;
        rayId = 6000;
        rCanvasViewId = 10000;
        imgVwLine.setImageBitmap(ResourceUtil.getPngBitmap("t1_05_02"));
        imageViewVertex.setImageBitmap(ResourceUtil.getPngBitmap("t1_05_43"));
        imgVwCompass.setImageBitmap(ResourceUtil.getPngBitmap("t1_05_15"));

        rotDirection = -1;
        tempRotDirection = -1;

        // Clearing both layouts and the maps together keeps the views and the records in step
        // after a reset or a retry.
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
     * Appends shape ids to a vertex's list; -1 means no id, and an id already present is not added
     * twice.
     */
    private void insertInVertexIntersectionList(int verId, int id1, int id2) {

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
        vertexIntersMap.put(verId, temp);
    }

	/**
	 * Attaches a letter label to the selected vertex, protractor ray or ray, then closes the label
	 * menus and clears the selection.
	 */
	private void insertLabel(String label) {
		if (selToolId != -1) {
			imgVwTools[selToolId].setBackgroundColor(toolBarColor);
		}
		selToolId = -1;

		if (labelLayout.getVisibility() == View.VISIBLE) {
			AppUtils.slideFadeViewDp(labelLayout, 1f, 0f, 0, 0, -labelLayout.getWidth(), 0, 200, 0, false);
		}
		if (arrowLabelLayout.getVisibility() == View.VISIBLE) {
			AppUtils.slideFadeViewDp(arrowLabelLayout, 1f, 0f, 0, 0, -arrowLabelLayout.getWidth(), 0, 200, 0, false);
		}
		// Labels can be attached to vertices, protractor lines and rays
		if (selViewId != -1 && ((selViewId > 2000 && selViewId < 3000) || (selViewId > 6000 && selViewId < 7000) || (selViewId >= 4001 && selViewId < 5001))) {
			// A label text is used only once: drop the older label with the same text
			for (int i = 0; i < labelTextMap.size(); i++) {
				if (labelTextMap.get(labelTextMap.keyAt(i)).equals(label)) {
					int oldKey = labelTextMap.keyAt(i);
					labelTextMap.delete(oldKey);
					canvasLayout.removeView(findViewById(oldKey));
					break;
				}
			}
			// The shape's own previous label is replaced: vertices and rays use offset 500 and
			// protractor rays 700.
			if (findViewById(selViewId) != null) {
				int addNo = 500;
				if (selViewId >= 4001 && selViewId < 5001) {
					addNo = 700;
				}
				int newKey = selViewId + addNo;
				labelTextMap.delete(newKey);
				ViewHelper.removeViewByIdSum(selViewId, addNo, this, canvasLayout);
			}
			int newKey = selViewId + 500;
			// Only vertex ids 2000 to 2499 get a label here; the label sits at a random offset
			// from the point.
			if (selViewId >= 2000 && selViewId < 2500) {
				Integer[] labelCord = mathUtilObj.randomOffsetPoint(vertexPosArray.get(selViewId)[0], vertexPosArray.get(selViewId)[1]);
				canvasUtilObj.addTextLabel(ctx, canvasLayout, newKey, labelCord, label, txtColor, canvasTextSize, txtAlpha, typeface);
				labelTextMap.put(newKey, label);
			} else if (selViewId >= 4001 && selViewId < 5001) {
				newKey = selViewId + 700;
				Integer[] labelCord = mathUtilObj.randomOffsetPoint(proLinePosArray.get(selViewId)[1][0], proLinePosArray.get(selViewId)[1][1]);
				canvasUtilObj.addTextLabel(ctx, canvasLayout, newKey, labelCord, label, txtColor, canvasTextSize, txtAlpha, typeface);
				labelTextMap.put(newKey, label);
			} else if (selViewId >= 6000 && selViewId < 7000) {
				int points[][] = rayPosArray.get(selViewId);
				// A double ray has a start marker at id + 1500. A touch in the box between its
				// start and its midpoint labels the start (key + 2000); any other touch labels the
				// far end (key + 500).
				if (findViewById(newKey + 1000) != null) {
					// Touch on the half near the start point labels the start point
					int midXY[] = mathUtilObj.midpoint(points[0], points[1]);
					int[] A = {points[0][0] < midXY[0] ? points[0][0] : midXY[0], points[0][0] < midXY[0] ? midXY[0] : points[0][0]};
					int[] B = {points[0][1] < midXY[1] ? points[0][1] : midXY[1], points[0][1] < midXY[1] ? midXY[1] : points[0][1]};
					if (startX >= A[0] && startX < A[1] && startY >= B[0] && startY < B[1]) {
						newKey = selViewId + 2000;
						ViewHelper.removeViewByIdSum(selViewId, 2000, this, canvasLayout);
						Integer[] labelCord = mathUtilObj.randomOffsetPoint(points[0][0], points[0][1]);
						canvasUtilObj.addTextLabel(ctx, canvasLayout, newKey, labelCord, label, txtColor, canvasTextSize, txtAlpha, typeface);
					} else {
						Integer[] labelCord = mathUtilObj.randomOffsetPoint(points[1][0], points[1][1]);
						canvasUtilObj.addTextLabel(ctx, canvasLayout, newKey, labelCord, label, txtColor, canvasTextSize, txtAlpha, typeface);
					}
				} else {
					Integer[] labelCord = mathUtilObj.randomOffsetPoint(points[1][0], points[1][1]);
					canvasUtilObj.addTextLabel(ctx, canvasLayout, newKey, labelCord, label, txtColor, canvasTextSize, txtAlpha, typeface);
				}
				labelTextMap.put(newKey, label);
			}
		}

		labelLayout.setVisibility(View.INVISIBLE);
		arrowLabelLayout.setVisibility(View.INVISIBLE);
		unselectView(selViewId);
		enableDisableTools();
	}

	/**
	 * Records row position → shape id, tints the shape with its row colour and adds a row named by
	 * kind and count. Ids outside the known ranges get no row; a missing view gets an unnamed row.
	 */
	private void insertSelectionView(LinearLayout lnr, int position, int viewId, int[] counter, boolean touchListener, boolean toggleListener, boolean isToggleListener,
									 boolean toggleListener2, boolean toggleListener3, boolean toggleListener4, boolean toggleListener5) {
		multiSelVwArray.put(position + 5000, viewId);

		String txt;
		boolean isChecked = true;
		if (findViewById(viewId) != null) {
			if (viewId >= 1000 && viewId < 2000) {
				txt = "Line Segment " + (counter[0]++);
				((LabeledLine) findViewById(viewId)).setColors(hlViewColor[position % 8]);
			} else if (viewId >= 2000 && viewId < 3000) {
				txt = "Point " + (counter[0]++);
				((CircleView) findViewById(viewId)).setColors(hlViewColor[position % 8]);
			} else if (viewId > 3000 && viewId < 4001) {
				txt = "Arc " + (counter[1]++);
				((ArcView) findViewById(viewId)).setColors(hlViewColor[position % 8], Color.WHITE);
			} else if (viewId >= 4001 && viewId < 5000) {
				txt = "Angle Ray " + (counter[2]++);
				((DashedLineView) findViewById(viewId)).setColors(hlViewColor[position % 8]);
			} else if (viewId >= 6000 && viewId < 6500) {
				txt = "Ray " + (counter[3]++);
				((LabeledLine) findViewById(viewId)).setColors(hlViewColor[position % 8]);
			} else {
				txt = "";
				isChecked = false;
			}
		} else {
			txt = "";
		}

		if (isChecked) {
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, blockSize * 2);
			lp.setMargins(0, 1, 0, 0);
			lnr.addView(insertTextView(txt, hlViewColor[position % 8], Color.WHITE, 5000 + position, touchListener, toggleListener, isToggleListener, toggleListener2, toggleListener3, toggleListener4, toggleListener5), lp);
		}
	}

	/**
	 * Open range check around curr with half-width prev, where 360 and 0 count as equal.
	 */
	private boolean isInRangeAngle(int angle, int curr, int prev) {
		if (curr == 360 && angle == 0) {
			return true;
		} else {
			return angle == curr || (angle > curr - prev && angle < curr + prev);
		}
	}

	/**
	 * The margin is given in dp and converted here. For example, with 16 dp equal to 16 pixels,
	 * 250 to 280 is accepted for an expected 264, both ends excluded.
	 */
	private boolean isInRangeLength(int length, int curr, int prev) {
		prev = ResourceUtil.getDpAsPixelX(prev);
		return length == curr || (length > curr - prev && length < curr + prev);
	}

	/**
	 * Bounding-box test for a point on a segment. The box test is strict, so the two endpoints are
	 * accepted separately.
	 */
	private boolean isInsideBlock(int[][] rayCords, int posX, int posY) {
		int[] xBlk = {rayCords[0][0] > rayCords[1][0] ? rayCords[1][0] : rayCords[0][0], rayCords[0][0] < rayCords[1][0] ? rayCords[1][0] : rayCords[0][0]};
		int[] yBlk = {rayCords[0][1] > rayCords[1][1] ? rayCords[1][1] : rayCords[0][1], rayCords[0][1] < rayCords[1][1] ? rayCords[1][1] : rayCords[0][1]};
		int margin = ResourceUtil.getDpAsPixelX(8);
		// Widen the block of a nearly vertical or horizontal line
		if (isInRangeLength(rayCords[0][0], rayCords[1][0], 2)) {
			xBlk[0] = rayCords[0][0] - margin;
			xBlk[1] = rayCords[0][0] + margin;
		}
		if (isInRangeLength(rayCords[0][1], rayCords[1][1], 2)) {
			yBlk[0] = rayCords[0][1] - margin;
			yBlk[1] = rayCords[0][1] + margin;
		}
		return (posX > xBlk[0] && posX < xBlk[1] && posY > yBlk[0] && posY < yBlk[1]) || (posX == rayCords[0][0] && posY == rayCords[0][1]) || (posX == rayCords[1][0] && posY == rayCords[1][1]);
	}

	/**
	 * Matches in either direction, so A→B and B→A count as the same segment.
	 */
	private boolean isLineViewAlreadyExist(SparseArray<int[][]> lineViewPosArray, int x, int y, int x1, int y1) {
		for (int i = 0; i < lineViewPosArray.size(); i++) {
			int[][] points = lineViewPosArray.get(lineViewPosArray.keyAt(i));
			if ((points[0][0] == x && points[0][1] == y && points[1][0] == x1 && points[1][1] == y1) || (points[1][0] == x && points[1][1] == y && points[0][0] == x1 && points[0][1] == y1)) {
				return true;
			}
		}
		return false;
	}

	private boolean isSelViewProLine() {
		for (int i = 0; i < proLinePosArray.size(); i++) {
			if (proLinePosArray.keyAt(i) == selViewId) {
				return true;
			}
		}
		return false;
	}

	private boolean isSelViewRay() {
		for (int i = 0; i < rayPosArray.size(); i++) {
			if (rayPosArray.keyAt(i) == selViewId) {
				return true;
			}
		}
		return false;
	}

	private boolean isSelViewVertex() {
		for (int i = 0; i < vertexPosArray.size(); i++) {
			if (vertexPosArray.keyAt(i) == selViewId) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Moves the protractor pencil around the baseline centre, locks it to the drawn half of the
	 * protractor, updates both angle readouts and redraws the preview line.
	 */
	private void protectorPencilMovt() {
		int radius = mathUtilObj.distance(proLineCords[0][0], proLineCords[1][0], proLineCords[0][1], proLineCords[1][1]);
		toolVwLayout.removeView(findViewById(201));

		int angle1, angle3;
		int protRotationAngle = Math.round(proToolLayout.getRotation());

		endAngle = mathUtilObj.angleDegrees(proLineCords[0][0], proLineCords[0][1], endX, endY);
		// Adding and then removing the rotation leaves the finger's angle in whole degrees.
		endAngle = (endAngle - protRotationAngle) - ((endAngle - protRotationAngle) % (1)) + protRotationAngle;

		// Keep the pencil on the protractor's half circle
		if (endAngle > protRotationAngle && endAngle < (protRotationAngle + 90)) {
			endAngle = protRotationAngle;
		} else if (endAngle >= (protRotationAngle + 90) && endAngle < (protRotationAngle + 180)) {
			endAngle = protRotationAngle + 180;
		}

		// The two readouts are the two protractor scales and add up to 180. For example, rotation
		// 0 and angle 300 give 120 and 60, and angle 0 gives 180 and 0.
		angle1 = endAngle == 0 ? 180 - endAngle : endAngle - 180;
		angle1 = angle1 - protRotationAngle;
		if (angle1 < 0) {
			angle1 = 360 + angle1;
		} else if (angle1 > 360) {
			angle1 = angle1 - 360;
		}

		angle3 = endAngle != 0 ? 360 - endAngle + protRotationAngle : endAngle;
		if (angle3 < 0) {
			angle3 = 360 + angle3;
		} else if (angle3 > 360) {
			angle3 = angle3 - 360;
		}

		txtVwProAngle1.setText(String.valueOf(angle1));
		txtVwProAngle2.setText(String.valueOf(angle3));

		xVal = Math.round(Math.round((radius) * Math.cos(Math.toRadians(endAngle))));
		yVal = Math.round(Math.round((radius) * Math.sin(Math.toRadians(endAngle))));

		canvasUtilObj.addIntPointMarker(ctx, toolVwLayout, 201, new int[][]{{proLineCords[0][0], proLineCords[0][1]}, {proLineCords[0][0] + xVal, proLineCords[0][1] + yVal}},
				compassLineColor, lineWidth);

		// If a ray view with the current id already exists, it is redrawn 1100 dp long along the
		// new angle.
		if (findViewById(proLineId) != null) {
			int dist = ResourceUtil.getDpAsPixelX(1100);
			canvasLayout.removeView(findViewById(proLineId));
			radius = Math.round(Math.round((dist) * Math.cos(Math.toRadians(endAngle))));
			int yCord = Math.round(Math.round((dist) * Math.sin(Math.toRadians(endAngle))));

			canvasUtilObj.addIntPointMarker(ctx, canvasLayout, proLineId, new int[][]{{proLineCords[0][0], proLineCords[0][1]}, {proLineCords[0][0] + radius, proLineCords[0][1] + yCord}},
					compassLineColor, lineWidth);
		}
		imgVwPencil.setX(ViewHelper.imageWidthDifference(imgVwPencil, 2, proLineCords[0][0] + xVal));
		imgVwPencil.setY((proLineCords[0][1] + yVal) - imgVwPencil.getHeight());
	}

	/**
	 * Resets the background of every list row to white; the rows' ids are the keys of
	 * multiSelVwArray.
	 */
	private void resetListItems() {
		for (int i = 0; i < multiSelVwArray.size(); i++) {
			int id = multiSelVwArray.keyAt(i);
			if (findViewById(id) != null) {
				findViewById(id).setBackgroundColor(Color.WHITE);
			}
		}
	}

	/**
	 * Puts the toolbar into a neutral state around the tapped view. Panels and tools unrelated to
	 * that view close, tool backgrounds reset, and the selection is cleared unless the label or
	 * delete tool needs it.
	 */
	private void resetToolBar(View view) {
		selToolId = -1;
		isDashedLineConvertToLine = false;
		if (sidePanel.getVisibility() == View.VISIBLE) {
			if (view != imgVwSideMenu && view != txtVwShowAns) {
				rotateAnim(imgVwSideMenu, 180, 0, 300);
				AppUtils.fadeView(sidePanel, 1f, 0f, 1, 300);
				AppUtils.fadeView(this.findViewById(R.id.sidePanelBg), 1f, 0f, 300, 0);
				AppUtils.slideFadeViewDp(sideMenuLayout, 1f, 0f, 0, 0, 160, 0, 300, 0, false);
			}
		}
		if (lineToolsLayout.getVisibility() == View.VISIBLE && view != imgVwTools[1]) {
			AppUtils.slideFadeViewDp(lineToolsLayout, 1f, 0f, 0, 0, -lineToolsLayout.getWidth(), 0, 200, 0, false);
		}
		if (labelLayout.getVisibility() == View.VISIBLE && view != imgVwTools[2]) {
			AppUtils.slideFadeViewDp(labelLayout, 1f, 0f, 0, 0, -labelLayout.getWidth(), 0, 200, 0, false);
		}
		if (arrowLabelLayout.getVisibility() == View.VISIBLE && view != imgVwTools[2]) {
			AppUtils.slideFadeViewDp(arrowLabelLayout, 1f, 0f, 0, 0, -arrowLabelLayout.getWidth(), 0, 200, 0, false);
		}
		// The compass resets (hidden and unlocked) unless the compass tool or one of its buttons
		// was tapped.
		if (view != imgVwTools[3] && view != imgVwArcS1 && view != imgVwArcS2 && view != imgVwArcS3) {
			initCompass(false, true);
			isCompassSel = false;
			arcState = 0;
		}
		if (view != imgVwTools[4] && proToolLayout.getVisibility() == View.VISIBLE) {
			isProtectorSel = false;
			initProtector(false, true);
		}
		if (selectionLayout.getVisibility() == View.VISIBLE) {
			AppUtils.fadeView(selectionLayout, 1f, 0f, 300, 0);
		}
		// Colour 0 makes toggleSelListItem use each kind's normal colour at normal width.
		for (int i = 0; i < multiSelVwArray.size(); i++) {
			int toolId = multiSelVwArray.get(multiSelVwArray.keyAt(i));
			toggleSelListItem(toolId, lineWidth, 0);
		}

		for (ImageView imgView : imgVwTools) {
			imgView.setBackgroundColor(toolBarColor);
		}
		if (view == null || view.getId() != R.id.imageViewLine) {
			isLineSel = false;
			isRaySel = false;
			isDoubleRaySel = false;
			imgVwLine.setImageBitmap(ResourceUtil.getPngBitmap("t1_05_02"));
		}
		isSelectionMode = false;

		// The label and selection tools keep the current selection
		if (view == null || !(view == imgVwTools[2] || view == imgVwTools[5])) {
			for (int i = 0; i < selectedView.size(); i++) {
				toolVwLayout.removeView(findViewById(i + 5000));
			}
			selectedView.clear();
			if (selViewId != -1) {
				unselectView(selViewId);
			}
			selViewId = -1;
		}

		enableDisableTools();
	}

    /**
     * Clips at the left or right edge (block 2 or block 48). y comes from the line equation at
     * that x, then moves 4 dp up; a horizontal segment keeps its y. Both slope forms give the same
     * value.
     */
    private int[] returnEndPtForX(int startX, int startY, int endX, int endY) {
        int x;
        x = (endX < blockSize * 2) ? blockSize * 2 : blockSize * 48;
        if (endY != startY)
            startY = Math.round((endX < blockSize * 2 ? (startY - endY) / ((float) startX - endX) : (endY - startY) / ((float) endX - startX)) * (x - startX) + startY) - ResourceUtil.getDpAsPixelX(4);
        return new int[]{x, startY};
    }
    /**
     * Clips at the top or bottom edge (block 2 or block 44); x moves by the y change divided by
     * the slope, and a vertical segment keeps its x.
     */
    private int[] returnEndPtForY(int startX, int startY, int endX, int endY) {
        int y;
        y = (endY < blockSize * 2) ? blockSize * 2 : blockSize * 44;
        if (endX != startX)
            startX = startX + Math.round((y - startY) / (endY < blockSize * 2 ? (startY - endY) / ((float) startX - endX) : (endY - startY) / ((float) endX - startX)));
        return new int[]{startX, y};
    }

    /**
     * Returns the start and end points of an arc from polar angles, with screen y taken as centre
     * minus sine. Angles are made non-negative first, and cosines are rounded to three decimals.
     * For example, centre (100, 100), radius 50 and angle 90 give (100, 50).
     */
    private int[][] retArcVertex(int cX, int cY, int radius, int startAngle, int stopAngle) {
        startAngle = Math.abs(startAngle); stopAngle = Math.abs(stopAngle);
        float startX = Float.parseFloat(String.format(Locale.US, "%.3f", Math.cos(Math.toRadians(startAngle))));
        float stopX = Float.parseFloat(String.format(Locale.US, "%.3f", Math.cos(Math.toRadians(stopAngle))));
        startX = (startX * radius) + cX;
        double startY = cY - ((Math.sin(Math.toRadians(startAngle)) * radius) );
        double stopY = cY - ((Math.sin(Math.toRadians(stopAngle)) * radius) );
        stopX = ((stopX * radius) + cX);
     return new int[][]{{Math.round(startX), Math.round(Math.round(startY))}, {Math.round(stopX),Math.round(Math.round(stopY))}};
    }

    /**
     * Builds a four-corner hit area for an arc from its chord ends and the point on the arc at the
     * middle angle, pushed out by half the chord size. The corner order depends on the chord's
     * direction.
     */
    private int[][] retArcRect(int cX,int cY,int[][]array,int sAngle,int fAngle){
        float midX=(array[0][0]+array[1][0])/2;
        float midY=(array[0][1]+array[1][1])/2;
        int minX=array[0][0]<array[1][0]?array[0][0]:array[1][0];
        int minY=array[0][1]<array[1][1]?array[0][1]:array[1][1];
        int maxX=array[0][0]<array[1][0]?array[1][0]:array[0][0];
        int maxY=array[0][1]<array[1][1]?array[1][1]:array[0][1];
        float angle=(sAngle+fAngle)/2;
        if(Math.abs(stopAngle)==180&&rotDirection==1002)
            angle=angle+180;
        // When the two angles lie more than 180 apart on opposite halves of the circle, 360 is
        // added before halving, so the midpoint falls on the arc's own side.
        if(Math.abs(sAngle-fAngle)>180) {
            int q1 =mathUtilObj.quadrantOf(sAngle);
            int q2 = mathUtilObj.quadrantOf(fAngle);
             angle =(((q2 ==3 || q2 == 4) && (q1 ==1 || q1== 2)) || ((q1 == 3 || q1 == 4) && (q2 == 1 || q2 == 2))) ?(sAngle+fAngle+360)/2:(sAngle+fAngle)/2;
        }

        // nudge the arc midpoint away from the axes
        int x=ResourceUtil.getDpAsPixelX(0),y=ResourceUtil.getDpAsPixelX(0);
        // Within 3 degrees of an axis the midpoint is nudged 4 dp outward, so a flat or upright
        // arc still has some thickness.
        if(angle<=360&&angle>=357||angle<=3&&angle>=0)
            x=ResourceUtil.getDpAsPixelX(4);
       else if(angle<=183&&angle>=177)
            x=ResourceUtil.getDpAsPixelX(-4);

        if(angle<=273&&angle>=267)
            y=ResourceUtil.getDpAsPixelX(-4);
        else if(angle<=93&&angle>=87)
            y=ResourceUtil.getDpAsPixelX(4);
        // The midpoint uses the pencilArcRadius field, so this must be called while that field
        // still holds the arc's radius.
        double newMidx=Float.parseFloat(String.format(Locale.US, "%.3f", Math.cos(Math.toRadians(angle))))*pencilArcRadius+cX+x,newMidy=Math.sin(Math.toRadians(angle))*pencilArcRadius+cY+y;
        float xx=0,yy=0;
        if(minX<midX)
         xx=midX-minX;
        else
            xx=minX-midX;
        if(minY<midY)
         yy=midY-minY;
        else
            yy=minY-midY;

        if(array[0][0]<array[1][0]&&array[0][1]>array[1][1]||array[0][0]>array[1][0]&&array[0][1]<array[1][1])
        return new int[][]{{ Math.round(Math.round(newMidx+xx)), Math.round(Math.round(newMidy-yy)) },{maxX,minY},{minX,maxY},{ Math.round(Math.round(newMidx-xx)), Math.round(Math.round(newMidy+yy)) }};
        int off=ResourceUtil.getDpAsPixelX(0);
        return new int[][]{{ Math.round(Math.round(newMidx-xx-off)), Math.round(Math.round(newMidy-yy-off)) },{ Math.round(Math.round(newMidx+xx+off)), Math.round(Math.round(newMidy+yy+off)) },{maxX+off,maxY+off},{minX-off,minY-off}};

    }

    /**
     * Returns the first vertex, in id order, at or near (x, y). length is in dp and converted
     * here; -1 means none.
     */
    private int returnOverlapVertexId(int x, int y, int length) {
        length = ResourceUtil.getDpAsPixelX(length);
        for (int i = 0; i < vertexPosArray.size(); i++) {
            int key = vertexPosArray.keyAt(i);
            if (vertexPosArray.get(key)[0] == x && vertexPosArray.get(key)[1] == y)
                return key;

            else if (mathUtilObj.isNear(vertexPosArray.get(key), x, y, length, length))
                return key;
        }
        return -1;
    }

    /**
     * Uses the line angles recorded when the protractor snapped. A negative rotation is shifted by
     * 180, and a line within ±2 degrees of the rotation that touches the given vertex yields its
     * other vertex; otherwise -1.
     */
    private int returnOtherVertexOfLine(int selectedVertexId) {
        if (overlapLineAngles.size() > 0)
            for (int i = 0; i < overlapLineAngles.size(); i++) {
                int key = overlapLineAngles.keyAt(i);
                int angle = Math.round(proToolLayout.getRotation());
                if (angle < 0)
                    angle = 180 + angle;

                if (angle > overlapLineAngles.get(key) - 3 && angle < overlapLineAngles.get(key) + 3)
                    if (lineVertexMap != null && lineVertexMap.get(key) != null && lineVertexMap.get(key)[0] == selectedVertexId)
                        return lineVertexMap.get(key)[1];
                    else if (lineVertexMap != null && lineVertexMap.get(key) != null && lineVertexMap.get(key).length > 0 && lineVertexMap.get(key)[1] == selectedVertexId)
                        return lineVertexMap.get(key)[0];
            }
        return -1;
    }

    /**
     * Counts lines other than the selected one that start or end at the given vertex.
     */
    private int returnLineVertexCtr(int selectedVertexId) {
        int ctr = 0;
        for (int i = 0; i < lineVertexMap.size(); i++) {
            int key = lineVertexMap.keyAt(i);
            if (key != selViewId && (selectedVertexId == lineVertexMap.get(key)[0] || selectedVertexId == lineVertexMap.get(key)[1])) {
                ctr++;
            }
        }
        return ctr;
    }

    private void setToolLayoutParams(LinearLayout linearLayout, int x, int y) {
        RelativeLayout.LayoutParams layoutparams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutparams.setMargins(x, y, 0, 0);
        linearLayout.setLayoutParams(layoutparams);
    }


    /**
     * Spins about the view centre; setFillAfter keeps the final angle after the animation ends.
     */
    private void rotateAnim(View v, int startA, int endA, int duration) {
        v.clearAnimation();
        RotateAnimation rotateAnimationObj1 = new RotateAnimation(startA, endA, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimationObj1.setDuration(duration);
        rotateAnimationObj1.setFillAfter(true);
        v.setAnimation(rotateAnimationObj1);
    }

    /**
     * Locked-compass pencil: the pencil point is the needle plus the radius along the finger's
     * angle, so the radius never changes while rotating.
     */
    private void rotateCompass() {
        endAngle = mathUtilObj.angleDegrees(compassLineCords[0][0], compassLineCords[0][1], endX, endY);
        xVal = Math.round(Math.round(Math.cos(Math.toRadians(endAngle)) * pencilArcRadius));
        yVal = Math.round(Math.round(Math.sin(Math.toRadians(endAngle)) * pencilArcRadius));
        yVal = (endY < startY ? endY >= startY : endY < startY) ? yVal * -1 : yVal;
        compassPencilMovt(compassLineCords[0][0] + xVal, compassLineCords[0][1] + yVal);
    }

    /**
     * direction is the animated property name, for example "scrollY", and position is its target
     * value.
     */
    public void translateScrollView(View scrollview, int position,
                                    int duration, String direction) {
        objectAnimator = ObjectAnimator.ofInt(scrollview,
                direction, new int[]{position});
        objectAnimator.setDuration(duration).start();
    }

    /**
     * Sorts the rows in place by one column, ascending. Arrays.sort on objects is stable, so equal
     * values keep their order.
     */
    public static void sortbyColumn(int arr[][], final int col) {
        // Using built-in sort function Arrays.sort
        Arrays.sort(arr, new Comparator<int[]>() {
            @Override
            // Compare values according to columns
            public int compare(final int[] entry1, final int[] entry2) {
                if (entry1[col] > entry2[col]) return 1;
                else if (entry1[col] == entry2[col]) return 0;
                else return -1;
            }
        });
    }

    /**
     * Shows the feedback popup with the check result. A correct answer locks the drawing tools and
     * makes the feedback layer swallow touches; a wrong answer lets a tap dismiss it and shows
     * retry and show-answer.
     */
    private void submitShape() {
        AppUtils.fadeView(feedbackLayout, 0.f, 1.0f, 300, 0);
        AppUtils.slideFadeViewDp(feedbackPopup, 0f, 1f, 0, 60, 0,
                0, 300, 0, false);
        boolean evaluateResult = evaluateResponse(screenNo);
        String resultString = evaluateResult ? getResources().getString(R.string.checkCorrectA) : getResources().getString(R.string.checkIncorrect);
        int colorResult = evaluateResult ? getResources().getColor(R.color.correct_color) : getResources().getColor(R.color.incorrect_color);

        int visibility = (evaluateResult ? View.GONE : View.VISIBLE);
        if (evaluateResult) {
            findViewById(R.id.textViewFeedBackHint).setVisibility(View.INVISIBLE);
            feedbackLayout.setEnabled(true);
            feedbackLayout.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
            for (ImageView view : imgVwTools) {
                view.setEnabled(false);
            }

            imgVwRoughMode.setEnabled(false);
            imgVwConstMode.setEnabled(false);
            canvasLayout.setEnabled(false);
            imgVwSideMenu.setEnabled(false);
        } else {
            feedbackLayout.setEnabled(true);
            feedbackLayout.setOnTouchListener(new ToolsTouchListener());
        }
        txtVwAns.setText(resultString);
        txtVwAns.setTextColor(colorResult);
        txtVwTryAgain.setVisibility(visibility);
        txtVwShowAnsA.setVisibility(visibility);
        txtVwTryAgain.setEnabled(true);
        txtVwShowAnsA.setEnabled(true);
    }

    /**
     * Length in units to one decimal. For example, 160 pixels at 48 per unit is 333 hundredths; a
     * last digit above 5 rounds up and 5 or less rounds down, so 333 gives 3.3 and 336 gives 3.4.
     */
    public String returnLength(int startX, int stopX, int startY, int stopY, int pixperUnit) {
        int diffX = stopX - startX;
        int length = Math.round((float) Math.sqrt(ViewHelper.addSquaredDifference(stopY, startY, diffX * diffX)) / pixperUnit * 100);
        int remainder = length % 10;
        float value = (length + (remainder > 5 ? 10 - remainder : (-length % 10))) / 100f;
        DecimalFormat d = new DecimalFormat("#.#", DecimalFormatSymbols.getInstance(Locale.US));
        return String.valueOf(Double.valueOf(d.format(value)));
    }

    /**
     * Does nothing unless something is selected. Otherwise it restores the vertex colour or the
     * default stroke, and always clears the selection field.
     */
    private void unselectView(int selViewId) {
        if (this.selViewId != -1) {
            if (findViewById(selViewId) != null && selViewId > 2000 && selViewId < 3000) {
                ((CircleView) findViewById(selViewId)).setColors(vertexColor);
            } else {
                toggleSelListItem(this.selViewId, lineWidth, Color.TRANSPARENT);
            }
            this.selViewId = -1;
        }
    }

    /**
     * Clears every trace of a multiple selection: shape colours, row backgrounds and the id list.
     * The popup fades out unless it is being dragged.
     */
    private void unselectMultipleViews() {
        for (int i = 0; i < selectedView.size(); i++) {
            unselectView(selectedView.get(i));
        }
        if (this.selViewId != -1)
            unselectView(selViewId);
        for (int i = 0; i < selectedView.size(); i++)
            toolVwLayout.removeView(findViewById(5000 + i));
        selectedView.clear();
        resetListItems();
        for (int i = 0; i < multiSelVwArray.size(); i++) {
            toggleSelListItem(multiSelVwArray.get(multiSelVwArray.keyAt(i)), lineWidth, Color.TRANSPARENT);
        }
        if (selectionLayout.getVisibility() == View.VISIBLE && !isSelListMove)
            AppUtils.fadeView(selectionLayout, 1.f, 0.0f, 300, 0);
    }

    /**
     * Restyles a shape by id range. Colour -1 means the colour of the selected shape's list row,
     * and 0 means the kind's normal colour. Vertices change colour only; other kinds also get the
     * stroke width.
     */
    private void toggleSelListItem(int id, int strokeWidth, int color) {
        if (id != -1 && findViewById(id) != null) {
            color = (color == -1) ? hlViewColor[multiSelVwArray.indexOfValue(selViewId) % 8] : color;
            if (id >= 1000 && id < 2000) {
                ((LabeledLine) findViewById(id)).setStrokeWidth(strokeWidth);
                ((LabeledLine) findViewById(id)).setColors((color == 0) ? lineColor : color);
            } else if (id >= 2000 && id < 3000)
                ((CircleView) findViewById(id)).setColors((color == 0) ? vertexColor : color);
            else if (id > 3000 && id < 4001) {
                ((ArcView) findViewById(id)).setStrokeWidth(strokeWidth);
                ((ArcView) findViewById(id)).setColors((color == 0) ? lineColor : color, -1);
            } else if (id >= 4001 && id < 5000) {
                ((DashedLineView) findViewById(id)).setStrokeWidth(strokeWidth);
                ((DashedLineView) findViewById(id)).setColors((color == 0) ? compassLineColor : color);
            }else if (id >= 6000 && id < 6500) {
                ((LabeledLine) findViewById(id)).setStrokeWidth(strokeWidth);
                ((LabeledLine) findViewById(id)).setColors((color == 0) ? compassLineColor : color);
            }
        }
    }

    /**
     * true shows rough mode and false returns to construction mode, by animating the two layers in
     * opposite directions.
     */
    private void switchModeEffect(boolean condition) {
        if (condition) {
            imgVwRoughMode.setBackgroundColor(Color.parseColor("#FF5722"));
            AppUtils.slideFadeViewDp(constructionMode, 0f, 1f,
                    -960, 0, 0, 0, 500, 0, false);
            AppUtils.scaleFadeView(roughMode, 480, 270, 1f, 0.8F, 1f, 0f, 500);
        } else {
            imgVwConstMode.setBackgroundColor(Color.parseColor("#0A62C3"));
            AppUtils.slideFadeViewDp(constructionMode, 1f, 0f,
                    0, 0, -960, 0, 500, 0, false);
            AppUtils.scaleFadeView(roughMode, 480, 270, 0.8F, 1f, 0f, 1f, 500);
        }
    }

   /**
    * msgCond true asks to confirm a reset, whose positive button clears everything. false warns
    * about submitting, with different text when the canvas is empty. The dialog appears only if
    * anything is drawn.
    */
   public void dispDialogBox(final boolean msgCond) {
        AlertDialog.Builder builder2 = new AlertDialog.Builder(ctx);
        builder2.setIcon(new BitmapDrawable(ctx.getResources(), ResourceUtil.getPngBitmap("t1_03_36")));
        ViewHelper.setDialogTitle(ctx, R.string.alert_title, builder2);
        int txtMsg = msgCond ? R.string.alert_reset_message :
                (canvasLayout.getChildCount() == 0) ? R.string.alert_blanksubmit_message : R.string.alert_submit_message;
        ViewHelper.setDialogMessage(ctx, txtMsg, builder2);
        int txtPositive = msgCond ? R.string.alert_reset_txtpositive : R.string.alert_submit_txtpositive;
        int txtNegativeId = msgCond ? R.string.alert_reset_txtnegative :
                (canvasLayout.getChildCount() == 0) ? R.string.alert_blanksubmit_txtnegative : R.string.alert_submit_txtnegative;
        builder2.setPositiveButton(ctx.getResources().getString(txtPositive), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (msgCond) {
                    initValues();
                    enableDisableTools();
                }
            }
        });
        if (msgCond)
            builder2.setNegativeButton(ctx.getResources().getString(txtNegativeId), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });
        AlertDialog alert = builder2.create();
        if (canvasLayout.getChildCount() > 0 || vertexLayout.getChildCount() > 0) {
            alert.show();
        }
    }


	/**
	 * Click handler for a selection-list row. The first flag that is set decides what choosing the
	 * row's shape does; with none set, the row just selects the shape.
	 */
	class SelViewClickListener implements OnClickListener {

		public boolean mIsLineSelectionDown,
						mIsLineSelectionUp,
						mIsRaySelectionDown,
						mIsRaySelectionUp,
						mIsCompassPointSelection,
						mIsDoubleRaySelDown,
						mIsDoubleRaySelUp;

		private SelViewClickListener(boolean mIsCompassPointSelection,
				boolean mIsLineSelectionDown, boolean mIsLineSelectionUp, boolean mIsRaySelectionDown,
				boolean mIsRaySelectionUp, boolean mIsDoubleRaySelDown, boolean mIsDoubleRaySelUp) {
			super();
			this.mIsCompassPointSelection = mIsCompassPointSelection;
			this.mIsLineSelectionDown = mIsLineSelectionDown;
			this.mIsLineSelectionUp = mIsLineSelectionUp;
			this.mIsRaySelectionDown = mIsRaySelectionDown;
			this.mIsRaySelectionUp = mIsRaySelectionUp;
			this.mIsDoubleRaySelDown = mIsDoubleRaySelDown;
			this.mIsDoubleRaySelUp = mIsDoubleRaySelUp;
		}

		@Override
		public void onClick(View vw) {

			// Moves the whole compass so the needle sits on the chosen vertex. Every stored point
			// and view shifts by the same offset, and the ring and buttons hidden by
			// canvasCompassUp come back.
			if(mIsCompassPointSelection){

				if(selectionLayout.getVisibility() == RelativeLayout.VISIBLE){
					AppUtils.fadeView(selectionLayout, 1.0f, 0.0f, 300, 0);
				}
				isCompassSel = true;
				findViewById(102).setVisibility(View.VISIBLE);
				findViewById(105).setEnabled(true);
				findViewById(106).setEnabled(true);

				selViewId = multiSelVwArray.get(vw.getId());
				String debugMsg = "selViewId " + selViewId + "XXX--> " + vertexPosArray.get(selViewId)[0] + "  YYY--> " + vertexPosArray.get(selViewId)[1];

				diffX = vertexPosArray.get(selViewId)[0] - compassLineCords[0][0];
				diffY = vertexPosArray.get(selViewId)[1] - compassLineCords[0][1];

				for (int pos = 0; pos < compassVwIds.length; pos++) {
					findViewById(compassVwIds[pos]).setX(compassVwPos[pos][0] + diffX);
					findViewById(compassVwIds[pos]).setY(compassVwPos[pos][1] + diffY);
				}
				compassLineCords[0][0] += diffX;
				compassLineCords[0][1] += diffY;
				startAngleX += diffX;
				startAngleY += diffY;

				compassLineCords[1][0] += diffX;
				compassLineCords[1][1] += diffY;

				startAngle = mathUtilObj.angleDegrees(compassLineCords[0][0], compassLineCords[0][1], startAngleX, startAngleY);

				isCompassMove = false;
				isPencilMove = false;

				if(selectedView.size() > 0 && selViewId!=-1){
					selectedView.remove(selectedView.indexOf(selViewId));
					unselectMultipleViews();
				}
				selViewId = -1;

			}else if(mIsLineSelectionDown){

				isLineSel=true;
				isCreateLine=true;

				if(selectionLayout.getVisibility() == RelativeLayout.VISIBLE){
					AppUtils.fadeView(selectionLayout, 1.0f, 0.0f, 300, 0);
				}

				isCreatedVertexOrSnapped = false;

				selViewId = multiSelVwArray.get(vw.getId());
				vw.setBackgroundColor(Color.parseColor("#E3F2FD"));
				toggleSelListItem(selViewId, hlLineWidth, highlightColor);

				//	Reset the colour of the other vertices
				for(int selArr = 0; selArr < multiSelVwArray.size(); selArr++){

					if(multiSelVwArray.get(multiSelVwArray.keyAt(selArr)) != selViewId) {
						if( findViewById(multiSelVwArray.get(multiSelVwArray.keyAt(selArr))) != null ){

							if(multiSelVwArray.get(multiSelVwArray.keyAt(selArr)) > 2000 && multiSelVwArray.get(multiSelVwArray.keyAt(selArr)) < 3000){
								((CircleView)findViewById(multiSelVwArray.get(multiSelVwArray.keyAt(selArr)))).setColors(vertexColor);
							}
						}
					}
				}

			}else if (mIsLineSelectionUp) {

				isLineSel=true;

				if(selectionLayout.getVisibility() == RelativeLayout.VISIBLE){
					AppUtils.fadeView(selectionLayout, 1.0f, 0.0f, 300, 0);
				}

				selViewId = multiSelVwArray.get(vw.getId());
				vw.setBackgroundColor(Color.parseColor("#E3F2FD"));
				toggleSelListItem(selViewId, hlLineWidth, highlightColor);


				for(int selArr = 0; selArr < multiSelVwArray.size(); selArr++){
					if( findViewById(multiSelVwArray.get(multiSelVwArray.keyAt(selArr))) != null && multiSelVwArray.get(multiSelVwArray.keyAt(selArr)) > 2000 && multiSelVwArray.get(multiSelVwArray.keyAt(selArr)) < 3000 ){
						((CircleView)findViewById(multiSelVwArray.get(multiSelVwArray.keyAt(selArr)))).setColors(vertexColor);
					}
				}


				endX = vertexPosArray.get(selViewId)[0];
				endY = vertexPosArray.get(selViewId)[1];

				startX = vertexPosArray.get(startVertexId)[0];
				startY = vertexPosArray.get(startVertexId)[1];

				int verifyDistance = mathUtilObj.distance(startX, endX, startY, endY);

				// too short: discard the new vertex and the temporary line
				if(verifyDistance <= (blockSize*2) && isCreatedVertexOrSnapped){
					isCreatedVertexOrSnapped = false;

					vertexPosArray.delete(startVertexId);
					vertexLayout.removeView(findViewById(startVertexId));

					if(findViewById(lineId)!=null){
						canvasLayout.removeView(findViewById(lineId));
						canvasLayout.removeView(findViewById(lineId + 500));
					}
					selViewId = -1;
					isCreateLine=false;
					return;
				}

				canvasLayout.removeView(findViewById(lineId));
				canvasLayout.removeView(findViewById(lineId + 500));

				if (!isLineViewAlreadyExist(linePosArray, startX, startY, endX, endY)) {
					canvasUtilObj.addLineWithId(ctx, canvasLayout, lineId, new int[][] {{ startX, startY }, 	{ endX, endY }}, lineColor, lineWidth);

					canvasUtilObj.addTextLabel(	ctx, 
										canvasLayout, 
										lineId + 500,
										mathUtilObj.midpointOffset(startX, endX, startY, endY),
										mathUtilObj.formatDistance(startX, endX, startY, endY, (blockSize*2)),
										txtColor, 
										canvasTextSize, 
										txtAlpha, 
										typeface
									);

					lineVertexMap.put(lineId, new int[] { startVertexId, selViewId });
					linePosArray.put(lineId, new int[][] { { startX, startY }, { endX, endY } });

					checkLineLineIntersection(linePosArray, linePosArray, lineId);
					checkArcLineIntersection(lineId, linePosArray.get(lineId));

					insertInVertexIntersectionList(startVertexId, lineId, -1);
					insertInVertexIntersectionList(selViewId, lineId, -1);

					checkLineLineIntersection(linePosArray, rayPosArray, lineId);
					checkLineLineIntersection(linePosArray, proLinePosArray, lineId);

				}

				selViewId = -1;
				isCreateLine=false;

			}else if(mIsRaySelectionDown){

				isRaySel=true;
				isCreateRay=true;

				if(selectionLayout.getVisibility() == RelativeLayout.VISIBLE){
					AppUtils.fadeView(selectionLayout, 1.0f, 0.0f, 300, 0);
				}

				selViewId = multiSelVwArray.get(vw.getId());
				vw.setBackgroundColor(Color.parseColor("#E3F2FD"));
				toggleSelListItem(selViewId, hlLineWidth, highlightColor);

				//	Reset the colour of the other vertices
				for(int selArr = 0; selArr < multiSelVwArray.size(); selArr++){

					if(multiSelVwArray.get(multiSelVwArray.keyAt(selArr)) != selViewId) {

						if( findViewById(multiSelVwArray.get(multiSelVwArray.keyAt(selArr))) != null ){

							if(multiSelVwArray.get(multiSelVwArray.keyAt(selArr)) > 2000 && multiSelVwArray.get(multiSelVwArray.keyAt(selArr)) < 3000){
								((CircleView)findViewById(multiSelVwArray.get(multiSelVwArray.keyAt(selArr)))).setColors(vertexColor);
							}
						}
					}
				}

			}else if(mIsRaySelectionUp){

			}else if(mIsDoubleRaySelDown){

				isDoubleRaySel = true;
				isCreateRay = true;

				if(selectionLayout.getVisibility() == RelativeLayout.VISIBLE){
					AppUtils.fadeView(selectionLayout, 1.0f, 0.0f, 300, 0);
				}

				selViewId = multiSelVwArray.get(vw.getId());
				vw.setBackgroundColor(Color.parseColor("#E3F2FD"));
				toggleSelListItem(selViewId, hlLineWidth, highlightColor);

				//	Reset the colour of the other vertices
				for(int selArr = 0; selArr < multiSelVwArray.size(); selArr++){

					if(multiSelVwArray.get(multiSelVwArray.keyAt(selArr)) != selViewId) {

						if( findViewById(multiSelVwArray.get(multiSelVwArray.keyAt(selArr))) != null ){

							if(multiSelVwArray.get(multiSelVwArray.keyAt(selArr)) > 2000 && multiSelVwArray.get(multiSelVwArray.keyAt(selArr)) < 3000){
								((CircleView)findViewById(multiSelVwArray.get(multiSelVwArray.keyAt(selArr)))).setColors(vertexColor);
							}
						}
					}
				}

			}else if(mIsDoubleRaySelUp){

			}else {

				resetListItems();
				toggleSelListItem(selViewId, lineWidth, -1);

				selViewId = multiSelVwArray.get(vw.getId());
				vw.setBackgroundColor(Color.parseColor("#E3F2FD"));
				toggleSelListItem(selViewId, hlLineWidth, highlightColor);
				enableDisableTools();

				String debugMsg = "SelViewClickListener > isLineUp : "+isLineUp;
			}

		}
	}

	/**
	 * Handles toolbar and panel touches: press visuals on down, actions on up. Touches are always
	 * consumed, and the scroll views may not steal them except in scroll mode.
	 */
	class ToolsTouchListener implements View.OnTouchListener {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			verticalScrollView.requestDisallowInterceptTouchEvent(true);
			horizontalScrollView.requestDisallowInterceptTouchEvent(true);

			isVertexSelected = false;
			findViewById(R.id.imageViewVertex).setBackgroundColor(
					toolBarColor);

			if (event.getAction() == MotionEvent.ACTION_DOWN) {

				// Delete and label in selection mode, scroll mode, and the two mode switches keep
				// the current tool state; any other touch resets the toolbar first.
				if ((isSelectionMode)
						&& (v.getId() == R.id.imageViewDelete || v.getId() == R.id.imageViewLabel)
						|| v.getId() == R.id.imageViewScrollMode
						|| v.getId() == R.id.imageViewRoughMode
						|| v.getId() == R.id.imageViewConstMode)
					;
				else
					resetToolBar(v);

				switch (v.getId()) {

				case R.id.imageViewSideMenu:
					imgVwSideMenu.setImageBitmap(ResourceUtil
							.getPngBitmap("t1_05_35"));
					break;
				case R.id.imageViewSubmit:
					imgVwSubmit.setImageBitmap(ResourceUtil
							.getPngBitmap("t1_03_56a"));
					break;
				case R.id.imageViewCloseAns:
					imgVwCloseAns.setImageBitmap(ResourceUtil
							.getPngBitmap("t1_03_43a"));
					break;
				case R.id.imageViewREraser:
					imgVwREraser.setImageBitmap(ResourceUtil
							.getPngBitmap("t1_05_24"));
					break;
				case R.id.imageViewRPencil:
					imgVwRPencil
							.setImageBitmap(ResourceUtil.getPngBitmap("t1_05_22"));
					break;
				case R.id.imageViewRRefresh:
					imgVwRRefresh
							.setImageBitmap(ResourceUtil.getPngBitmap("t1_05_26"));
					break;
				case R.id.textViewShowAnsA:
					txtVwShowAnsA.setBackground(new BitmapDrawable(
							ctx.getResources(), ResourceUtil
									.getPngBitmap("t1_03_42")));
					break;
				case R.id.textViewTryAgain:
					txtVwTryAgain.setBackground(new BitmapDrawable(
							ctx.getResources(), ResourceUtil
									.getPngBitmap("t1_03_40")));
					break;
				case R.id.textViewShowAns:

				case R.id.sidePanel:
				case R.id.instructionLayout:
				case R.id.feedbackLayout:
					break;
				case R.id.closeInstLayout:
					mathUtilObj.setRoundedBackground(closeInstLayout,
							Color.parseColor("#1565C0"), 4);
					break;
				case R.id.textViewAnsMethod1:
					
					mathUtilObj.setStrokedBackground(txtVwAnsMethod1, 0,
							Color.parseColor("#42A5F5"), 2, (float) 16.0);
					mathUtilObj.setStrokedBackground(txtVwAnsMethod2, 0,
							Color.parseColor("#42A5F5"), 1, (float) 16.0);
						
					break;
				case R.id.textViewAnsMethod2:
					mathUtilObj.setStrokedBackground(txtVwAnsMethod1, 0,
							Color.parseColor("#42A5F5"), 1, (float) 16.0);
					mathUtilObj.setStrokedBackground(txtVwAnsMethod2, 0,
							Color.parseColor("#42A5F5"), 2, (float) 16.0);
					
					break;
				case R.id.textViewReset:

					mathUtilObj.setStrokedBackground(txtVwReset,
							0, Color.parseColor("#42A5F5"), 2, (float) 16.0);

					break;
				default:
					v.setBackgroundColor(btnPressColor);
					break;
				}
				// Consuming the down event makes Android deliver the matching up event to this
				// view.
				return true;
			}
			if (event.getAction() == MotionEvent.ACTION_UP) {
				switch (v.getId()) {
				case R.id.imageViewVertex:

					v.setBackgroundColor(toolHlColor);
					isSelectionMode = false;
					isVertexSelected = true;
					isLineSel = isRaySel = isDoubleRaySel = false;
					selToolId = -1;
					checkLineToolsVisibility();
					break;

				case R.id.imageViewScrollMode:

					// Scroll mode turns off every drawing tool except the last (scroll itself) and
					// the canvas listener, and lets the scroll views intercept touches so the
					// canvas can be panned. Leaving it restores the listeners and the enablement.
					isScrollModeSelected = !isScrollModeSelected;
					v.setBackgroundColor(isScrollModeSelected ? scrollModeSelectedColor
							: toolBarColor);

					if (isScrollModeSelected) {
						imgVwSideMenu.setEnabled(false);
						imageViewVertex.setEnabled(false);
						imageViewVertex.setBackgroundColor(disableColor);
						scrollColorLayout.setVisibility(View.VISIBLE);
						if (findViewById(105) != null
								&& findViewById(106) != null) {
							findViewById(105).setEnabled(false);
							findViewById(106).setEnabled(false);
						}
						((ImageView) v).setImageBitmap(ResourceUtil
								.getPngBitmap("t1_05_34"));
						imgVwTools = new ImageView[imgVwToolsId.length];
						for (int i = 0; i < imgVwToolsId.length; i++) {
							imgVwTools[i] = (ImageView) findViewById(imgVwToolsId[i]);
							if (i < imgVwToolsId.length - 1) {
								imgVwTools[i].setOnTouchListener(null);
								imgVwTools[i]
										.setBackgroundColor(disableColor);
							}
						}
						canvasLayout.setOnTouchListener(null);
						if (lineToolsLayout.getVisibility() == View.VISIBLE) {
							imgVwLine
									.setImageBitmap(isLineSel ? ResourceUtil
											.getPngBitmap("t1_05_03") : isRaySel ? ResourceUtil
											.getPngBitmap("t1_05_04") : !isDoubleRaySel ? ResourceUtil
											.getPngBitmap("t1_05_02") : ResourceUtil
											.getPngBitmap("t1_05_05"));
							AppUtils.alphaTranslateAnimation(lineToolsLayout, 1f, 0f, 0,
									0, -lineToolsLayout.getWidth(), 0, 200, 0,
									false);
						}
						if (labelLayout.getVisibility() == View.VISIBLE) {
							AppUtils.alphaTranslateAnimation(labelLayout,1f,0f,0,0,-labelLayout.getWidth(),0,200,0,false);
						}
						verticalScrollView.requestDisallowInterceptTouchEvent(false);
						horizontalScrollView.requestDisallowInterceptTouchEvent(false);
					}
					else {
						scrollColorLayout.setVisibility(View.GONE);
						imgVwSideMenu.setEnabled(true);
						imageViewVertex.setEnabled(true);
						imageViewVertex.setBackgroundColor(toolBarColor);
						if (findViewById(105) != null
								&& findViewById(106) != null) {
							findViewById(105).setEnabled(true);
							findViewById(106).setEnabled(true);
						}
						((ImageView) v).setImageBitmap(ResourceUtil
								.getPngBitmap("t1_05_33"));

						imgVwTools = new ImageView[imgVwToolsId.length];
						for (int i = 0; i < imgVwToolsId.length; i++) {
							imgVwTools[i] = (ImageView) findViewById(imgVwToolsId[i]);
							imgVwTools[i]
									.setOnTouchListener(new ToolsTouchListener());
						}
						canvasLayout
								.setOnTouchListener(new CanvasTouchListener());

						imgVwTools[3].setBackgroundColor(isCompassSel ? toolHlColor
								: toolBarColor);
						imgVwTools[4].setBackgroundColor(isProtectorSel ? toolHlColor
								: toolBarColor);
						imgVwTools[1]
								.setBackgroundColor(isLineSel || isRaySel
										|| isDoubleRaySel ? toolHlColor
										: toolBarColor);
						enableDisableATool(
								0,
								canvasLayout.getChildCount() > 0
										|| vertexLayout.getChildCount() > 0 ? true
										: false);
						enableDisableATool(
								2,
								selViewId == -1 ? false : isSelViewVertex()
										|| isSelViewProLine()
										|| isSelViewRay() ? true : false);
						enableDisableATool(5, selViewId == -1 ? false
								: isSelViewVertex() ? false : true);

						imgVwTools[1]
								.setBackgroundColor(selToolId == 1 ? isLineSel
										|| isRaySel || isDoubleRaySel ? toolHlColor
										: toolBarColor
										: toolBarColor);

						if (isSelectionMode && canvasLayout.getChildCount() > 0
								|| vertexLayout.getChildCount() > 0)
							imgVwTools[0].setBackgroundColor(toolHlColor);

						if (canvasLayout.getChildCount() == 0
								&& vertexLayout.getChildCount() == 0)
							imgVwTools[0].setBackgroundColor(disableColor);
						
						verticalScrollView.requestDisallowInterceptTouchEvent(true);
						horizontalScrollView.requestDisallowInterceptTouchEvent(true);
					}
					break;

				case R.id.imageViewSelect:

					v.setBackgroundColor(toolHlColor);
					isSelectionMode = true;
					displayInterVertexLogs();
					selToolId = 0;
					break;

				case R.id.imageViewLine:

					// Toggles the line submenu, placed 7 pixels above the tool's on-screen y.
					// Opening it shows which of segment, ray or double ray is active.
					selToolId = lineToolsLayout.getVisibility() != View.VISIBLE ? 1
							: -1;

					if (lineToolsLayout.getVisibility() == View.VISIBLE) {

						imgVwLine.setImageBitmap(isLineSel ? ResourceUtil
								.getPngBitmap("t1_05_03") : isRaySel ? ResourceUtil
								.getPngBitmap("t1_05_04") : !isDoubleRaySel ? ResourceUtil
								.getPngBitmap("t1_05_02") : ResourceUtil
								.getPngBitmap("t1_05_05"));

						v.setBackgroundColor(isLineSel || isRaySel
								|| isDoubleRaySel ? toolHlColor : toolBarColor);
					} else {
						v.setBackgroundColor(toolHlColor);
						imgVwLine.setImageBitmap(ResourceUtil
								.getPngBitmap("t1_05_02"));
						if (isLineSel) {
							imgVwLineS1.setBackgroundColor(toolHlColor);
							imgVwLineS2.setBackgroundColor(toolBarColor);
							imgVwLineS3.setBackgroundColor(toolBarColor);
						} else if (isRaySel) {
							imgVwLineS1.setBackgroundColor(toolBarColor);
							imgVwLineS2.setBackgroundColor(toolHlColor);
							imgVwLineS3.setBackgroundColor(toolBarColor);
						} else if (isDoubleRaySel) {
							imgVwLineS1.setBackgroundColor(toolBarColor);
							imgVwLineS2.setBackgroundColor(toolBarColor);
							imgVwLineS3.setBackgroundColor(toolHlColor);
						} else {
							imgVwLineS1.setBackgroundColor(toolBarColor);
							imgVwLineS2.setBackgroundColor(toolBarColor);
							imgVwLineS3.setBackgroundColor(toolBarColor);
						}
					}
					int[] l = new int[2];
					findViewById(R.id.imageViewLine)
							.getLocationOnScreen(l);

					lineToolsLayout.setY(l[1] - 7);
					expandCollapseSubMenu(lineToolsLayout);
					break;

				case R.id.imageViewLabel:

					boolean showlabellayout = labelLayout.getVisibility() == View.VISIBLE || arrowLabelLayout.getVisibility() == View.VISIBLE ? true
							: false;

					v.setBackgroundColor(showlabellayout ? toolBarColor
							: toolHlColor);
					selToolId = showlabellayout ? -1 : 2;

					int[] l1 = new int[2];
					findViewById(R.id.imageViewLabel).getLocationOnScreen(l1);

					labelLayout.setY(l1[1] - 7);
					expandCollapseSubMenu(labelLayout);
					break;

				case R.id.imageViewCompass:

					// Toggles the compass; it is built fresh near the visible area only if its
					// pencil is not already showing.
					if (!isCompassSel) {
						isCompassSel = true;
						selToolId = 3;
						v.setBackgroundColor(toolHlColor);
						imgVwArcS1.setImageBitmap(ResourceUtil
								.getPngBitmap("unlock_normal"));
						imgVwArcS3.setImageBitmap(ResourceUtil
								.getPngBitmap("draw_normal"));
						if (imgVwPencil.getVisibility() != View.VISIBLE)
							initCompass(true, true);
					} else {
						isCompassSel = false;
						selToolId = -1;
						v.setBackgroundColor(toolBarColor);
						imgVwPencil.setVisibility(View.INVISIBLE);
						toolVwLayout.removeAllViews();
					}
					break;

				case R.id.imageViewProtector:

					isProtectorSel = !isProtectorSel;
					v.setBackgroundColor(isProtectorSel ? toolHlColor
							: toolBarColor);
					selToolId = isProtectorSel ? 4 : -1;
					initProtector(isProtectorSel, true);
					break;

				case R.id.imageViewConstMode:

					switchModeEffect(false);
					break;

				case R.id.imageViewRoughMode:
					
					switchModeEffect(true);
					break;

				case R.id.imageViewREraser:
					
					isRPencil = false;
					imgVwRPencil.setImageBitmap(ResourceUtil
							.getPngBitmap("t1_05_21"));
					break;
				case R.id.imageViewRPencil:
					isRPencil = true;
					imgVwREraser
							.setImageBitmap(ResourceUtil.getPngBitmap("t1_05_23"));
					break;
				case R.id.imageViewRRefresh:
					rCanvasLayout.removeAllViews();
					imgVwRRefresh
							.setImageBitmap(ResourceUtil.getPngBitmap("t1_05_25"));
					break;

				case R.id.imageViewSideMenu:
					boolean isSideMenuCollapsed = sidePanel.getVisibility() == View.VISIBLE ? true
							: false;
					imgVwSideMenu.setImageBitmap(ResourceUtil
							.getPngBitmap("t1_05_32"));

					if (isSideMenuCollapsed) {

						rotateAnim(imgVwSideMenu, 180, 0, 300);
						AppUtils.alphaAnimation(sidePanel, 1f, 0f, 1, 300);
						AppUtils.alphaAnimation(findViewById(R.id.sidePanelBg), 1f,
								0f, 300, 0);
						
						AppUtils.alphaTranslateAnimation(sideMenuLayout, 1f, 0f, 0, 0, 160, 0, 300, 0, false);
					} else {
						rotateAnim(imgVwSideMenu, 0, 180, 300);
						AppUtils.alphaAnimation(sidePanel, 0f, 1f, 1, 0);
						AppUtils.alphaAnimation(findViewById(R.id.sidePanelBg), 0f,
								1f, 300, 0);
						
						AppUtils.alphaTranslateAnimation(sideMenuLayout, 0f, 1f, 160, 0, 0, 0, 300, 0, false);
					}
					break;
					
				case R.id.imageViewSubmit:
					
					imgVwSubmit
							.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_56"));
					
					boolean isCorrect = false;
					
					// Every required label has to be placed before the shape can be submitted
					for(String label: requiredLabelListForAnswer) {
						if(labelTextMap.indexOfValue(label) == -1) {
							isCorrect = false;
							break;
						}
						isCorrect = true;
					}
					
					if(!isCorrect) {
						dispDialogBox(false);
					}
					else {
						submitShape();
					}
					
					break;
				case R.id.imageViewCloseAns:
					imgVwCloseAns
							.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_43"));

					imgVwCloseAns.setEnabled(false);

					AppUtils.alphaTranslateAnimation(showAnsLayout, 1f, 0f, 0, 0, 0, 540, 500, 0,
							false);
					break;
				// No break: retry clears the drawing, then runs the dismiss steps of the feedback
				// case.
				case R.id.textViewTryAgain:
					initValues();
				case R.id.feedbackLayout:
					resetToolBar(null);

					if (feedbackLayout.getVisibility() == View.VISIBLE) {
						AppUtils.alphaAnimation(feedbackLayout, 1f, 0f, 300, 0);
						AppUtils.alphaTranslateAnimation(feedbackPopup, 1f, 0f, 0, 0, 0, 60, 200, 0,
								false);
					}
					txtVwTryAgain.setEnabled(false);
					
					txtVwTryAgain.setBackground(new BitmapDrawable(
							ctx.getResources(), ResourceUtil
									.getPngBitmap("t1_03_39")));

					break;
				case R.id.imageViewDelete:
					v.setBackgroundColor(toolBarColor);
					deleteView();
					enableDisableTools();
					break;
				case R.id.textViewShowAnsA:
					AppUtils.alphaAnimation(feedbackLayout, 1f, 0f, 200, 200);
					AppUtils.alphaTranslateAnimation(feedbackPopup, 1f, 0f, 0, 0, 0, 60, 200, 0,
							false);
					txtVwShowAnsA.setBackground(new BitmapDrawable(
							ctx.getResources(), ResourceUtil
									.getPngBitmap("t1_03_41")));
					// Falls through to open the answer panel
				case R.id.textViewShowAns:
					mathUtilObj.setStrokedBackground(txtVwShowAns,
							0, Color.parseColor("#42A5F5"), 1, (float)16.0);

					AppUtils.alphaTranslateAnimation(showAnsLayout, 0f, 1f, 0, 540, 0, 0, 500, 200, false);
					
					imgVwCloseAns.setEnabled(true);

					generateShowAnsUI(true);
					findViewById(R.id.scrollView1)
							.setScrollY(0);
					
					break;

				case R.id.closeInstLayout:

					mathUtilObj.setRoundedBackground(closeInstLayout,
							Color.parseColor("#1976D2"), 4);

					AppUtils.scaleAnimation(instLayout, 480, 270, 1, 0, 200);
					closeInstLayout.setEnabled(false);
					txtVwHelp.setEnabled(true);
					break;

				case R.id.textViewHelp:

					AppUtils.scaleAnimation(instLayout, 480, 270, 0, 1, 200);
					
					txtVwHelp.setBackgroundColor(Color.TRANSPARENT);
					txtVwHelp.setEnabled(false);
					closeInstLayout.setEnabled(true);

					imgVwHelpIcon.setVisibility(View.INVISIBLE);
					imgVwHelpContent.setVisibility(View.INVISIBLE);
					imageViewInstContentParent.setVisibility(View.INVISIBLE);
					findViewById(R.id.imageViewHelpInst).setVisibility(
							View.VISIBLE);

					break;

				case R.id.textViewAnsMethod1:
					txtVwAnsMethod1.setEnabled(false);
					txtVwAnsMethod2.setEnabled(true);
					
					generateShowAnsUI(true);
					break;

				case R.id.textViewAnsMethod2:
					txtVwAnsMethod1.setEnabled(true);
					txtVwAnsMethod2.setEnabled(false);
					
					generateShowAnsUI(false);
					break;

				case R.id.textViewReset:
					mathUtilObj.setStrokedBackground(txtVwReset,
							0, Color.parseColor("#42A5F5"), 1, (float) 16.0);

					if (canvasLayout.getChildCount() > 0
							|| vertexLayout.getChildCount() > 0)
						dispDialogBox(true);
					break;

				default:
					break;
				}
			}
			return true;
		}
	}

	/**
	 * Shows the help image for the tapped help button, with a highlight box placed beside the
	 * button by a per-button margin.
	 */
	class HelpBtnClickListener implements OnClickListener {

		public HelpBtnClickListener() {}

		@Override
		public void onClick(View vw) {

			RelativeLayout.LayoutParams instContentLayoutParams = null;
			int[] instBoxWdHt = {0, 0},
					arrowBtnMargin = {0, 0};
			String drwInstBlock = "";

			switch (vw.getId()) {

				case R.id.imageViewHelpBtn1:
					instContentLayoutParams = new RelativeLayout.LayoutParams(	ResourceUtil.getDpAsPixelX(650),
																				ResourceUtil.getPixelsForDpX(492));
					// These are raw design values. scaleAll converts them after the switch.
					instBoxWdHt = new int[] {72, 76};
					drwInstBlock = "t1_03_58";
					break;

				case R.id.imageViewHelpBtn2:
					instContentLayoutParams = new RelativeLayout.LayoutParams(	ResourceUtil.getDpAsPixelX(650),
																				ResourceUtil.getPixelsForDpX(492));
					instBoxWdHt = new int[] {72, 65};
					arrowBtnMargin = new int[] {0, 77};
					drwInstBlock = "t1_03_61";
					break;

				case R.id.imageViewHelpBtn3:
					instContentLayoutParams = new RelativeLayout.LayoutParams(	ResourceUtil.getDpAsPixelX(650),
																				ResourceUtil.getPixelsForDpX(144));
					instBoxWdHt = new int[] {72, 65};
					arrowBtnMargin = new int[] {0, 143};
					drwInstBlock = "t1_03_69";
					break;

				case R.id.imageViewHelpBtn4:
					instContentLayoutParams = new RelativeLayout.LayoutParams(	ResourceUtil.getDpAsPixelX(650),
																				ResourceUtil.getPixelsForDpX(197));
					instBoxWdHt = new int[] {72, 65};
					arrowBtnMargin = new int[] {0, 209};
					drwInstBlock = "t1_03_70";
					break;

				case R.id.imageViewHelpBtn5:
					instContentLayoutParams = new RelativeLayout.LayoutParams(	ResourceUtil.getDpAsPixelX(726),
																				ResourceUtil.getPixelsForDpX(507));
					instBoxWdHt = new int[] {72, 65};
					arrowBtnMargin = new int[] {0, 275};
					drwInstBlock = "t1_03_60";
					break;

				case R.id.imageViewHelpBtn6:
					instContentLayoutParams = new RelativeLayout.LayoutParams(	ResourceUtil.getDpAsPixelX(734),
																				ResourceUtil.getPixelsForDpX(517));
					instBoxWdHt = new int[] {72, 65};
					arrowBtnMargin = new int[] {0, 341};
					drwInstBlock = "t1_03_62";
					break;

				case R.id.imageViewHelpBtn7:
					instContentLayoutParams = new RelativeLayout.LayoutParams(	ResourceUtil.getDpAsPixelX(694),
																				ResourceUtil.getPixelsForDpX(504));
					instBoxWdHt = new int[] {72, 65};
					arrowBtnMargin = new int[] {0, 407};
					drwInstBlock = "t1_03_63";
					break;

				case R.id.imageViewHelpBtn8:
					instContentLayoutParams = new RelativeLayout.LayoutParams(	ResourceUtil.getDpAsPixelX(650),
																				ResourceUtil.getPixelsForDpX(322));
					instBoxWdHt = new int[] {72, 65};
					arrowBtnMargin = new int[] {0, 473};
					drwInstBlock = "t1_03_68";
					break;
			}

			// The box size and margin are given in design units and scaled to the screen here.
			instBoxWdHt = mathUtilObj.scaleAll(instBoxWdHt);
			arrowBtnMargin = mathUtilObj.scaleAll(arrowBtnMargin);

			imgVwHelpIcon.setVisibility(ImageView.VISIBLE);
			imgVwHelpContent.setVisibility(ImageView.VISIBLE);
			imageViewInstContentParent.setVisibility(RelativeLayout.VISIBLE);
			findViewById(R.id.imageViewHelpInst).setVisibility(ImageView.INVISIBLE);

			if (!drwInstBlock.equals("")) {

				imgVwHelpContent.setImageBitmap(ResourceUtil.getPngBitmap(drwInstBlock));
				instContentLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
				imgVwHelpContent.setLayoutParams(instContentLayoutParams);

				RelativeLayout.LayoutParams instBtnLayoutParams = new RelativeLayout.LayoutParams(instBoxWdHt[0], instBoxWdHt[1]);
				instBtnLayoutParams.setMargins(arrowBtnMargin[0], arrowBtnMargin[1], 0, 0);
				imgVwHelpIcon.setLayoutParams(instBtnLayoutParams);
			}

			mathUtilObj.setStrokedBackground(imgVwHelpIcon, 0, helpStrokeColor, ResourceUtil.getDpAsPixelX(3), 0.0f);

		}
	}

    /**
     * Routes canvas touches to the active tool's down, move and up handlers after snapping the
     * touch to the grid; all touches are consumed.
     */
    class CanvasTouchListener implements View.OnTouchListener {
        public CanvasTouchListener() {}

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            verticalScrollView.requestDisallowInterceptTouchEvent(true);
            horizontalScrollView.requestDisallowInterceptTouchEvent(true);

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    int lWT;
                    // Selection mode snaps to single pixels so small shapes can be hit; drawing
                    // tools snap to grid blocks.
                    if (isSelectionMode) {
                        lWT = 1;
                    } else {
                        lWT = blockSize;
                    }
                    startX = mathUtilObj.snapToStep(Math.round(event.getX()), lWT, ResourceUtil.getDpAsPixelX(1160));
                    startY = mathUtilObj.snapToStep(
                            Math.round(event.getY()), lWT, ResourceUtil.getDpAsPixelX(1060));
                    if (calloutLayout.getVisibility() == View.VISIBLE) {
                        AppUtils.animateView(calloutLayout, 1,
                                0, 0, 0, 0, -50, 300, 0, false);
                    }
                    // The vertex tool is checked separately from the chain below, so a vertex can
                    // be placed even while another tool flag is set.
                    if (isVertexSelected) {
                        canvasVertexDown();
                    }
                    if (isLineSel) {
                        canvasLineDown();
                    } else if (isRaySel || isDoubleRaySel) {
                        canvasRayDown();
                    } else if (isCompassSel) {
                        canvasCompassDown();
                    } else if (isProtectorSel) {
                        canvasProtectorDown();
                    } else if (isSelectionMode && !isSelListMove) {
                        canvasViewSelection();
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Single-pixel tracking is used for rotation, both pencils, selection, lines
                    // and rays. Other drags, such as moving the compass or protractor body, move
                    // in whole grid blocks.
                    if ((!isProtectorRotate && !(isProtectorSel && isPencilMove)) && !isSelectionMode
                            && !(isCompassSel && isPencilMove)) {
                        if (!isLineSel && !isRaySel) {
                            lWT = blockSize;
                        } else {
                            lWT = 1;
                        }
                    } else {
                        lWT = 1;
                    }
                    endX = mathUtilObj.snapToStep(Math.round(event.getX()), lWT, ResourceUtil.getDpAsPixelX(1160));
                    endY = mathUtilObj.snapToStep(Math.round(event.getY()), lWT,
                            ResourceUtil.getDpAsPixelY(1060));

                    // The preview line and its length label are redrawn on every move under the
                    // ids they will keep.
                    if (isCreateLine) {
                        canvasLayout.removeView(findViewById(lineId));
                        canvasLayout.removeView(findViewById(lineId + 500));
                        String s = "startX--> " + startX + " startY--> " + startY + " endX--> " + endX
                                + " endY--> " + endY;
                        canvasUtilObj.addLineWithId(ctx, canvasLayout, lineId,
                                new int[][]{{startX, startY}, {endX, endY}}, lineColor, lineWidth);
                        canvasUtilObj.addTextLabel(ctx, canvasLayout,
                                lineId + 500, mathUtilObj.midpointOffset(startX, endX, startY,
                                        endY),
                                mathUtilObj.formatDistance(startX, endX, startY,
                                        endY, blockSize * 2),
                                txtColor, canvasTextSize, txtAlpha, typeface);
                    } else {
                        if (isCreateRay) {
                            ViewHelper.newBuilderWithString("startX1--> ").append(startX).append(" startY1--> ")
                                    .append(startY).append(" endX1--> ").append(endX)
                                    .append(" endY1--> ").append(endY).toString();
                            canvasLayout.removeView(findViewById(rayId));
                            canvasUtilObj.addLineWithId(ctx, canvasLayout, rayId,
                                    new int[][]{{startX, startY}, {endX, endY}}, compassLineColor, lineWidth);
                        } else if (isCompassSel) {
                            canvasCompassMove();
                        } else if (isProtectorSel) {
                            canvasProtectorMove();
                        } else if (isSelListMove) {
                            diffX = endX - startX;
                            diffY = endY - startY;
                            selectionListPopup.setX(selListPopUpPos[0] + diffX);
                            selectionListPopup.setY(selListPopUpPos[1] + diffY);
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // The line end uses the raw release point; canvasLineUp then snaps it to the
                    // axes or to a vertex.
                    if (isCreateLine) {
                        endX = Math.round(event.getX());
                        endY = Math.round(event.getY());
                        canvasLineUp(-1);
                    } else {
                        if (isCreateRay) {
                            canvasRayUp();
                        } else if (isCompassSel) {
                            canvasCompassUp();
                        } else if (isProtectorSel) {
                            if ((!isProtectorRotate && !isPencilMove) && !isSelectionMode) {
                                lWT = blockSize;
                            } else {
                                lWT = 1;
                            }
                            endX = mathUtilObj.snapToStep(Math.round(event.getX()), lWT, ResourceUtil.getDpAsPixelX(1160));
                            endY = mathUtilObj.snapToStep(Math.round(event.getY()), lWT, ResourceUtil.getDpAsPixelY(1060));
                            canvasProtectorUp();
                        } else if (isSelListMove) {
                            isSelListMove = false;
                            selListPopUpPos[0] += diffX;
                            selListPopUpPos[1] += diffY;
                        }
                    }
                    // No break after this call, so the up case falls into default.
                    enableDisableTools();
                default:
                    break;
            }

            return true;
        }
    }

    // Rough Mode canvas Touch
    class RoughModeCanvasTouch implements View.OnTouchListener {
        /**
         * Freehand drawing for rough mode. Each move adds a short segment from the last point, and
         * the eraser removes segments with an end within 16 px of the finger.
         */
        public RoughModeCanvasTouch() {}

        @Override
        public boolean onTouch(View v, MotionEvent event) {

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    startX = Math.round(event.getX());
                    startY = Math.round(event.getY());
                    break;
                case MotionEvent.ACTION_MOVE:
                    endX = Math.round(event.getX());
                    endY = Math.round(event.getY());

                    if (isRPencil) {
                        canvasUtilObj.addLineWithId(ctx, rCanvasLayout, ++rCanvasViewId,
                                new int[][]{{startX, startY}, {endX, endY}}, rLineColor, rlineWidth);
                        roughVwsPosArray.put(rCanvasViewId,
                                new int[][]{{startX, startY}, {endX, endY}});
                    } else {
                        // Erase rough strokes whose start or end lies near the touch point
                        for (int i = roughVwsPosArray.size() - 1; i >= 0; i--) {
                            int key = roughVwsPosArray.keyAt(i);
                            if (mathUtilObj.isNear(roughVwsPosArray.get(key)[0], endX, endY, 16, 16)
                                    || mathUtilObj.isNear(roughVwsPosArray.get(key)[1], endX, endY, 16, 16)) {
                                rCanvasLayout.removeView(findViewById(key));
                                roughVwsPosArray.remove(key);
                            }
                        }
                    }

                    // Each new segment starts where the last one ended, so the strokes join up.
                    startX = endX;
                    startY = endY;
                    break;
                case MotionEvent.ACTION_UP:

                    break;
            }
            return true;
        }
    }

    // Varies Labels Touch
    class LabelTouchListener implements View.OnTouchListener {
        /**
         * Handles the label buttons, the line submenu states and the compass lock (105) and draw
         * (106) buttons; labels and modes take effect on release.
         */
        public LabelTouchListener() {}

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            verticalScrollView.requestDisallowInterceptTouchEvent(true);
            horizontalScrollView.requestDisallowInterceptTouchEvent(true);

            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                switch (v.getId()) {
                    case 105:
                        if (arcState == 1)
                            imgVwArcS1.setImageBitmap(ResourceUtil.getPngBitmap("unlock_tapped"));
                        else
                            imgVwArcS1.setImageBitmap(ResourceUtil.getPngBitmap("lock_tapped"));
                        break;
                    case 106:
                        imgVwArcS3.setImageBitmap(ResourceUtil.getPngBitmap("draw_tapped"));
                        break;
                    default:
                        v.setBackgroundColor(btnPressColor);
                }
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                if (v.getId() != 105
                        && v.getId() != 106)
                    v.setBackgroundColor(toolBarColor);
                switch (v.getId()) {
                    case R.id.imageViewVertex:
                        isSelectionMode = false;
                        isVertexSelected = true;
                        isLineSel = false;
                        isRaySel = false;
                        isDoubleRaySel = false;
                        break;
                    // Toggles draw mode. Entering it clears the direction and raises arcId so the
                    // next arc gets a new id; leaving it returns to locked.
                    case 106:
                        ((DashedLineView) findViewById(101)).setLineType(true);
                        isDashedLineConvertToLine = true;
                        if (arcState == 2) {
                            arcState = 1;
                            imgVwPencil.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_24"));
                            imgVwArcS1.setImageBitmap(ResourceUtil.getPngBitmap("lock_selected"));
                            imgVwArcS3.setImageBitmap(ResourceUtil.getPngBitmap("draw_normal"));
                        } else {
                            arcState = 2;
                            rotDirection = -1;
                            tempRotDirection = -1;
                            imgVwPencil.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_25"));
                            imgVwArcS1.setImageBitmap(ResourceUtil.getPngBitmap("lock_selected"));
                            imgVwArcS3.setImageBitmap(ResourceUtil.getPngBitmap("draw_selected"));
                            arcId++;
                        }
                        break;
                    case R.id.imageViewArcState2:
                        arcState = 1;
                        imgVwPencil.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_24"));
                        break;
                    // Toggles the lock. Unlocking returns to mode 0, where the pencil changes the
                    // radius; locking fixes the radius and restyles the compass line with
                    // setLineType(true).
                    case 105:
                        if (arcState == 1 || arcState == 2) {
                            arcState = 0;
                            ((DashedLineView) findViewById(101)).setLineType(false);
                            isDashedLineConvertToLine = false;
                            imgVwArcS1.setImageBitmap(ResourceUtil.getPngBitmap("unlock_normal"));
                            imgVwArcS3.setImageBitmap(ResourceUtil.getPngBitmap("draw_normal"));
                        } else {
                            arcState = 1;
                            ((DashedLineView) findViewById(101)).setLineType(true);
                            isDashedLineConvertToLine = true;
                            imgVwArcS1.setImageBitmap(ResourceUtil.getPngBitmap("lock_selected"));
                        }
                        imgVwPencil.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_24"));
                        break;
                    case R.id.imageViewLineState3:
                        isVertexSelected = false;
                        isLineSel = false;
                        isRaySel = false;
                        isDoubleRaySel = true;
                        imgVwLine.setImageBitmap(ResourceUtil.getPngBitmap("t1_05_05"));
                        imgVwLineS1.setBackgroundColor(toolBarColor);
                        imgVwLineS2.setBackgroundColor(toolBarColor);
                        imgVwLineS3.setBackgroundColor(toolHlColor);
                        AppUtils.animateView(lineToolsLayout, 1, 0, 0, 0, -lineToolsLayout.getWidth(), 0, 200, 0, false);
                        break;
                    case R.id.imageViewLineState2:
                        isVertexSelected = false;
                        isLineSel = false;
                        isRaySel = true;
                        isDoubleRaySel = false;
                        imgVwLine.setImageBitmap(ResourceUtil.getPngBitmap("t1_05_04"));
                        imgVwLineS1.setBackgroundColor(toolBarColor);
                        imgVwLineS2.setBackgroundColor(toolHlColor);
                        imgVwLineS3.setBackgroundColor(toolBarColor);
                        AppUtils.animateView(lineToolsLayout, 1, 0, 0, 0, -lineToolsLayout.getWidth(), 0, 200, 0, false);
                        break;
                    case R.id.imageViewLineState1:
                        isVertexSelected = false;
                        isLineSel = true;
                        isRaySel = false;
                        isDoubleRaySel = false;
                        imgVwLine.setImageBitmap(ResourceUtil.getPngBitmap("t1_05_03"));
                        imgVwLineS1.setBackgroundColor(toolHlColor);
                        imgVwLineS2.setBackgroundColor(toolBarColor);
                        imgVwLineS3.setBackgroundColor(toolBarColor);
                        AppUtils.animateView(lineToolsLayout, 1, 0, 0, 0, -lineToolsLayout.getWidth(), 0, 200, 0, false);
                        break;
                    case R.id.imageViewLabelA:
                        insertLabel("A");
                        break;
                    case R.id.imageViewLabelBDash:
                        insertLabel("B'");
                        break;
                    case R.id.imageViewLabelB:
                        insertLabel("B");
                        break;
                    case R.id.imageViewLabelO:
                        insertLabel("O");
                        break;
                    case R.id.imageViewLabelODash:
                        insertLabel("O'");
                        break;
                    case R.id.imageViewLabelCDash:
                        insertLabel("C'");
                        break;
                    case R.id.imageViewLabelC:
                        insertLabel("C");
                        break;
                    case R.id.imageViewLabelZ:
                        insertLabel("Z");
                        break;
                    case R.id.imageViewLabelY:
                        insertLabel("Y");
                        break;
                    case R.id.imageViewLabelX:
                        insertLabel("X");
                        break;
                    case R.id.imageViewLabelFDash:
                        insertLabel("F'");
                        break;
                    case R.id.imageViewLabelEDash:
                        insertLabel("E'");
                        break;
                    case R.id.imageViewLabelDDash:
                        insertLabel("D'");
                        break;
                    case R.id.imageViewLabelD:
                        insertLabel("D");
                        break;
                    case R.id.imageViewLabelADash:
                        insertLabel("A'");
                        break;
                    default:
                        break;
                }
            }
            return true;
        }
    }
}
