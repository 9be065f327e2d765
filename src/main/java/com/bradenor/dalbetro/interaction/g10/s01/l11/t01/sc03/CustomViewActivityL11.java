package com.bradenor.dalbetro.interaction.g10.s01.l11.t01.sc03;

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
import app.ui.draw.DrawUtils;
import app.ui.draw.LayoutViewFactory;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.interaction.g07.s01.l10.commonclasses.Point;
import com.bradenor.dalbetro.interaction.g07.s01.l10.commonclasses.Polygon;
import com.bradenor.dalbetro.interaction.g10.s01.l11.commonclasses.PracGeoConstants;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Set;
import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import java.util.Collections;
import app.quiz.drawing.CircleView;
import app.quiz.drawing.DashedLineView;
import android.view.MotionEvent;
import androidx.core.content.ContextCompat;
import java.util.LinkedHashSet;
import app.store.AppUtils;
import app.tracking.DebugLog;
import app.quiz.drawing.LabeledLine;
import java.util.Locale;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Comparator;
import static app.core.ResourceUtil.getPngBitmap;
import static app.store.AppUtils.slideFadeViewDp;

public class CustomViewActivityL11 extends DisposableRelativeLayout {
	/**
	 * Drag offset from the touch-down point to the current finger position, in pixels. It is
	 * static, so every instance of this class shares it. canvasCompassMove and the compass branch
	 * of SelViewClickListener rewrite it, and canvasCompassUp zeroes it and diffY at the end of
	 * every compass gesture.
	 */
	public static int diffX;
	public static int diffY;
	/**
	 * Angle from the compass centre (or the protractor baseline point) to the pencil, as returned
	 * by mathUtilObj.angleDegrees. createArcCanvas keeps it fixed while isCalculateEndAngle is
	 * false. canvasRayUp and protectorPencilMovt reuse the same field for their own directions.
	 */
	public static int endAngle;
	/**
	 * Compass radius in pixels, from the centre (compassLineCords[0]) to the pencil point. It is
	 * recomputed only while the compass is unlocked (arcState 0). retArcRect reads it, so an arc's
	 * selection box uses the radius that is current at pen-up.
	 */
	public static int pencilArcRadius;
	/**
	 * Shared angle field. For the compass it is the pencil's angle around the centre when a draw
	 * stroke begins. For the protractor it holds the current rotation, and createProtectorArc may
	 * turn it by 180.
	 */
	public static int startAngle;
	/**
	 * Pencil offset from the compass centre or protractor point at endAngle: radius·cos and
	 * radius·sin, rounded. canvasCompassUp adds them to the centre to place the pencil after an
	 * arc or a locked rotation.
	 */
	public static int xVal;
	public static int yVal;
	/**
	 * Expected answers for the current screen, keyed from 1. Each entry is {value, first label,
	 * second label}, and a length value is in units of 2 × blockSize pixels.
	 */
	public SparseArray<String[]> ansMap;
	/**
	 * Ids of vertices that were created or reused as the centre of a drawn arc. The delete methods
	 * keep such vertices when a shape through them is removed.
	 */
	public Set<Integer> arcCenterVertexList;
	public int arcColor;
	/**
	 * Per arc id, the two end points of the arc on its circle, from retArcVertex with the canvas
	 * angles.
	 */
	public SparseArray<int[][]> arcCornersArray;
	/**
	 * Id of the arc being drawn. It starts at 3000 and is incremented whenever draw mode is
	 * entered, so the first arc is 3001. A sweep past 180 degrees uses one more id for its second
	 * half.
	 */
	public int arcId;
	/**
	 * Maps the first-half id of an arc stored as two halves to its second-half id, which is always
	 * first + 1. Selection reports the first id, and deletion removes both halves.
	 */
	public SparseArray<Integer> arcMappingFor180Plus;
	/**
	 * Per arc id, four corner points of a selection area around the arc. checkIfInsideArc and
	 * checkIfPointInsideArc test touches and candidate vertices against them.
	 */
	public SparseArray<int[][]> arcPosArray;
	/**
	 * Compass mode. 0 is unlocked: dragging the pencil changes the radius. 1 is locked: the pencil
	 * rotates at a fixed radius. 2 is drawing: the pencil traces an arc. The lock (105) and draw
	 * (106) buttons set it, and finishing a stroke returns it to 1.
	 */
	public int arcState;
	public LinearLayout arcToolsLayout;
	/**
	 * Per arc id, {centre x, centre y, radius, start angle, end angle}. Arc–line and arc–arc
	 * intersection code reads its geometry from here.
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
	 * Pencil point when a draw stroke begins. Together with the final pencil point it forms the
	 * chord that retArcRect turns into the selection box of an arc of up to 180 degrees.
	 */
	public int[][] compassInitialCordsArcMode;
	public int compassLineColor;
	/**
	 * Row 0 is the compass centre (needle point) and row 1 the pencil point, both in canvas
	 * pixels.
	 */
	public int[][] compassLineCords;
	/**
	 * Snapshot of the x, y of the six compass views listed in compassVwIds, taken at touch-down
	 * and touch-up. Drags add diffX/diffY to these snapshots rather than to the live positions, so
	 * offsets never accumulate across moves.
	 */
	public int[][] compassVwPos;
	public RelativeLayout constructionMode;
	public int disableColor;
	public ArcView drawArc;
	public PolygonView drawShape;
	/**
	 * True only while the protractor's baseline point sits on a vertex. Pencil measuring, and so
	 * new protractor lines, are allowed only then.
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
	/**
	 * True when the current line's start vertex was created by this gesture rather than snapped
	 * to. A line that ends up too short then deletes that vertex again.
	 */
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
	/**
	 * Set when the selection popup is touched. While it is true the canvas drags the popup instead
	 * of running the selection test.
	 */
	public boolean isSelListMove;
	public boolean isSelectionMode;
	public LinearLayout labelLayout;
	/**
	 * Label text keyed by label view id. A vertex or ray-end label uses shape id + 500, a
	 * protractor-line label + 700 and a ray-start label + 2000. evaluateResponse maps a label back
	 * to its vertex by subtracting 500.
	 */
	public SparseArray<String> labelTextMap;
	public int lineColor;
	public int lineId;
	/**
	 * Per segment, protractor line or ray id, the vertex ids created where it crossed another
	 * straight shape. deleteLineIntersVertex reads this list.
	 */
	public SparseArray<ArrayList<Integer>> lineInterVertexMap;
	/**
	 * Per line segment id, its two end points in pixels.
	 */
	public SparseArray<int[][]> linePosArray;
	public LinearLayout lineToolsLayout;
	/**
	 * Per line segment id, {start vertex id, end vertex id}. canvasLineUp uses it to reject a
	 * second line between the same pair of vertices.
	 */
	public SparseArray<int[]> lineVertexMap;
	public DrawUtils mathUtilObj;
	public int modeColor;
	/**
	 * Maps the id of each selection-popup row (5000 + row index) to the shape id that row stands
	 * for. A later list with a row at the same index overwrites the entry.
	 */
	public SparseIntArray multiSelVwArray;
	public ObjectAnimator objectAnimator;
	/**
	 * Per line id, the angle of a line that ends at the vertex the protractor was last snapped
	 * onto. returnOtherVertexOfLine matches the protractor rotation against these angles.
	 */
	public SparseArray<Integer> overlapLineAngles;
	/**
	 * Vertex the protractor baseline snapped to during the last body drag, or -1.
	 */
	public int overlapVertId;
	/**
	 * Previous readings kept by createArcCanvas. Right after touch-down they are -1, meaning there
	 * is no earlier reading.
	 */
	public int prevEndAngle;
	public int prevStopAngle;
	/**
	 * Protractor indicator line. Row 0 is the baseline point a measured ray starts from, and row 1
	 * the pencil end near the top of the protractor.
	 */
	public int[][] proLineCords;
	public int proLineId;
	public SparseArray<int[][]> proLinePosArray;
	/**
	 * The indicator line with the protractor's rotation undone. canvasProtectorUp turns it by the
	 * final angle to get proLineCords.
	 */
	public int[][] proRotCords;
	public LinearLayout proToolLayout;
	public RelativeLayout proVwLayout;
	/**
	 * Snapshot taken at touch-down: row 0 is the protractor layout's x, y and row 1 the pencil's
	 * x, y. Body drags add the offset to these values.
	 */
	public int[][] proVwPos;
	public RelativeLayout rCanvasLayout;
	public int rCanvasViewId;
	public int rDefColor;
	public int rHlColor;
	public int rLineColor;
	public int rayId;
	public SparseArray<int[][]> rayPosArray;
	public ArrayList<String> requiredLabelListForAnswer;
	/**
	 * Arc drawing direction, fixed by the first pencil movement: 1001, 1002, or -1 while unknown.
	 * tempRotDirection follows the latest movement.
	 */
	public int rotDirection;
	public RelativeLayout roughMode;
	/**
	 * End points of each rough-mode stroke segment by view id, used by the eraser.
	 */
	public SparseArray<int[][]> roughVwsPosArray;
	public RelativeLayout scrollColorLayout;
	public int scrollModeSelectedColor;
	/**
	 * Popup position at the start of a popup drag. It takes the drag offset on release.
	 */
	public int[] selListPopUpPos;
	public int selToolId;
	/**
	 * Id of the selected shape or vertex, or -1. Several handlers also use it to carry the vertex
	 * picked in the selection popup.
	 */
	public int selViewId;
	/**
	 * Candidate ids under the last touch. More than one opens the selection popup.
	 */
	public ArrayList<Integer> selectedView;
	public RelativeLayout selectionLayout;
	public RelativeLayout selectionListPopup;
	public RelativeLayout showAnsLayout;
	public LinearLayout sideMenuLayout;
	public RelativeLayout sidePanel;
	/**
	 * Pencil point last set by compassPencilMovt. The radius and start angle are measured to this
	 * point.
	 */
	public int startAngleX;
	public int startAngleY;
	/**
	 * Vertex where the current line or ray starts.
	 */
	public int startVertexId;
	public int startX;
	public int startY;
	/**
	 * Signed sweep of the arc being drawn, from startAngle to endAngle. It is positive for 1001
	 * and negative for 1002, and pinned to ±360 once a full circle is reached.
	 */
	public int stopAngle;
	/**
	 * Sweep from startAngle to the finger's current angle. It is recomputed on every move even
	 * while endAngle is frozen, so its change between moves shows the movement direction.
	 */
	public int stopAngle1;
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
	 * Per vertex id, the ids of the shapes that pass through or end at it. The delete methods
	 * decide from this list whether a vertex survives.
	 */
	public SparseArray<ArrayList<Integer>> vertexIntersMap;
	public RelativeLayout vertexLayout;
	/**
	 * Per vertex id, its canvas position in pixels.
	 */
	public SparseArray<int[]> vertexPosArray;
	public ScrollView verticalScrollView;

	/**
	 * Grid step and stroke sizes shared with the drawing helpers. Touches snap to blockSize, and 2
	 * × blockSize pixels make one unit of length in the readouts and the answers.
	 */
	public final int blockSize = PracGeoConstants.BLOCK_SIZE,
			vertexRadius=PracGeoConstants.VERTEX_RADIUS,
	        lineWidth=PracGeoConstants.LINE_WIDTH, rlineWidth=PracGeoConstants.RLINE_WIDTH,
	        hlLineWidth=PracGeoConstants.HLLINE_WIDTH,
	        canvasTextSize=ResourceUtil.getDpAsPixelX(16);
	public final int COMPASSROTANGLE = 1;
	
	/**
	 * Built during field initialisation, when the six image fields are still null. declareParams
	 * later stores the looked-up views into these slots.
	 */
	public View[] subMenuViews = new View[] {imgVwArcS1, imgVwArcS2, imgVwArcS3, imgVwLineS1, imgVwLineS2, imgVwLineS3};
	/**
	 * Fixed ids of the compass parts: 101 the compass line, 102 the ring at the centre, 103 the
	 * length label, 104 the pencil, 105 the lock button and 106 the draw button. initCompass
	 * assigns them.
	 */
	public int[] compassVwIds = new int[] {101, 102, 103, 104, 105, 106};
	/**
	 * Position matters, because enableDisableATool and resetToolBar address tools by index: 0
	 * select, 1 line, 2 label, 3 compass, 4 protractor, 5 delete, 6 scroll mode.
	 */
	public int[] imgVwToolsId = {R.id.imageViewSelect, R.id.imageViewLine, R.id.imageViewLabel, R.id.imageViewCompass,R.id.imageViewProtector,R.id.imageViewDelete,R.id.imageViewScrollMode};
	public int[] labelsId = {R.id.imageViewLabelA, R.id.imageViewLabelB, R.id.imageViewLabelC, R.id.imageViewLabelD, R.id.imageViewLabelO, R.id.imageViewLabelX, R.id.imageViewLabelY, R.id.imageViewLabelZ, R.id.imageViewLabelADash, R.id.imageViewLabelBDash, R.id.imageViewLabelCDash, R.id.imageViewLabelDDash, R.id.imageViewLabelEDash, R.id.imageViewLabelFDash, R.id.imageViewLabelODash};
	/**
	 * Eight highlight colours. A shape listed in the selection popup gets entry (row index % 8),
	 * so a ninth row reuses the first colour.
	 */
	public int[] hlViewColor = new int[]{Color.parseColor("#9C27B0"), Color.parseColor("#BBC34A"),Color.parseColor("#E51C23"),Color.parseColor("#D500F9"),Color.parseColor("#009688"),Color.parseColor("#FF9800"),Color.parseColor("#795548"),Color.parseColor("#E91E63")};

	/**
	 * Full-circle detection state for createArcCanvas. A full turn counts only after the sweep has
	 * passed 180 and then 340 degrees (or −180 and −340). canvasCompassUp clears all these flags
	 * after each stroke.
	 */
	public boolean isClockWiseCircleCompleted = false;
	public boolean isAntiClockWiseCircleCompleted = false;
	public boolean isCrossed340Degree = false;
	public boolean isCrossed180Degree = false;
	public boolean isCrossedMinus180Degree = false;
	public boolean isCrossedMinus340Degree = false;
	/**
	 * When false, endAngle and stopAngle stop updating while the pencil moves back across the
	 * start angle. This keeps a reversal near zero sweep from turning into an almost full arc.
	 */
	public boolean isCalculateEndAngle = true;

	public RelativeLayout rootContainer;
	public Context ctx;
	/**
	 * Selects the answer set, the show-answer images and the special handling for screens 119, 212
	 * and 213.
	 */
	public int screenNo;
	/**
	 * String resource holding the question heading and body, separated by a newline.
	 */
	public int quesResId;

	/**
	 * Widened hit test for an arc. It takes the four stored corners of the arc's box and pushes
	 * the two leftmost corners 25 dp left, the two rightmost 25 dp right, the two topmost 25 dp up
	 * and the two lowest 25 dp down. The point is then tested against the resulting quadrilateral.
	 * Example: corners (100,100), (200,100), (200,160), (100,160) with a margin of u pixels give
	 * roughly x from 100−u to 200+u and y from 100−u to 160+u.
	 */
	private boolean checkIfPointInsideArc(int arcId, int pX, int pY){
		int[][] arcPos = arcPosArray.get(arcId);
	
		// copy the four corners so the stored arc position is left untouched
		int ansArray[][] = new int[4][2];
		for (int i = 0; i < 4; i++) {
			System.arraycopy(arcPos[i], 0, ansArray[i], 0, 2);
		}

		// Both margins are 25 dp, converted by two different helpers for x and y.
		int unit = ResourceUtil.getDpAsPixelX(25);
		int unitY = ResourceUtil.getPixelsForDpX(25);
		
		String first = "FIRST "+Arrays.deepToString(ansArray);
		
		// Sorting rows by x puts the two leftmost corners in rows 0 and 1. Whole rows move during
		// the sort, so each x adjustment stays with its corner through the later y sort.
		sortbyColumn(ansArray, 0);
		ansArray[0][0] -= unit;
		ansArray[1][0] -= unit;
		ansArray[2][0] += unit;
		ansArray[3][0] += unit;
		
		// Second sort, by y: rows 0 and 1 become the top pair and rows 2 and 3 the bottom pair,
		// each keeping its already widened x.
		sortbyColumn(ansArray, 1);
		ansArray[0][1] -= unitY;
		ansArray[1][1] -= unitY;
		ansArray[2][1] += unitY;
		ansArray[3][1] += unitY;

		// order the corners around the box: top pair left to right, bottom pair right to left
		if (ansArray[0][0] > ansArray[1][0]) {
			int[] t = ansArray[0]; ansArray[0] = ansArray[1]; ansArray[1] = t;
		}
		if (ansArray[2][0] < ansArray[3][0]) {
			int[] t = ansArray[2]; ansArray[2] = ansArray[3]; ansArray[3] = t;
		}

		// The corner order set above walks around the box, so for a box made of two horizontal
		// pairs the polygon does not cross itself.
		Polygon polygonModel = new Polygon.Builder()
		.addVertex(new Point(ansArray[0][0], ansArray[0][1]))
		.addVertex(new Point(ansArray[1][0], ansArray[1][1])) 
		.addVertex(new Point(ansArray[2][0], ansArray[2][1]))
		.addVertex(new Point(ansArray[3][0], ansArray[3][1]))
		.build();
		
		return polygonModel.contains(new Point(pX, pY));	
	}

	/**
	 * Builds one row of the selection popup. A row with an id is clickable: it hands the seven
	 * flags to a SelViewClickListener, whose first true flag decides what a click does. The
	 * choices are move the compass, start or end a line, start a ray or double ray, or plain
	 * selection. viewId -1 gives a plain header row. Text is scaled size 18 with one block of left
	 * padding.
	 */
	private TextView insertTextView(String text, int textColor, int bgColor, int viewId, boolean selFlag1,
			boolean selFlag2, boolean selFlag3, boolean selFlag4, boolean selFlag5, boolean selFlag6, boolean selFlag7) {
		TextView view = new TextView(ctx);
		view.setText(text);
		ResourceUtil.setScaledTextSize(view, 18);
		view.setTextColor(textColor);
		view.setBackgroundColor(bgColor);
		view.setGravity(Gravity.CENTER_VERTICAL);
		view.setPadding(blockSize, 0, 0, 0);
		// Rows are clickable only when they carry an id; displayMultiSelectList passes 5000 + row
		// index.
		if (viewId != -1) {
			view.setId(viewId);
			view.setOnClickListener(new SelViewClickListener(selFlag1, selFlag2, selFlag3, selFlag4, selFlag5,
					selFlag6, selFlag7));
		} else {
			// rows without an id are not selectable and are shown in bold
			view.setTypeface(null, Typeface.BOLD);
		}
		return view;
	}

	/**
	 * Builds the screen for one question. screenNo picks the answers, the show-answer images and
	 * special cases. quesResId supplies the question text, which declareParams splits at the first
	 * newline.
	 */
	public CustomViewActivityL11(Context ctx, int screenNo, int quesResId) {
		super(ctx);
		// Inflates the screen layout and adds it as a child. Every later findViewById call
		// searches this tree.
		rootContainer = (RelativeLayout) ((LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
				.inflate(R.layout.cbse_g10_s01_l11_activity, null);
		addView(rootContainer);
		ResourceUtil.forceGcAndNotify();
		this.ctx = ctx;
		this.screenNo = screenNo;
		this.quesResId = quesResId;
		// Must run first: it looks up every view and creates the coordinate maps that the
		// following calls clear and fill.
		declareParams();
		canvasUtilObj.addSimpleCircle(this.ctx, gridLayout, blockSize, new int[] {50, 46});
		// null counts as no tool clicked, so every panel, the compass and the protractor close and
		// the selection is cleared.
		resetToolBar(null);
		// Resets the id counters to the base of each id range and empties every shape map.
		initValues();
		// Fills ansMap for screenNo. It needs the map created in declareParams.
		initAnsMap();
		// With an empty canvas the select tool starts disabled; the compass and protractor are
		// always enabled.
		enableDisableTools();
		// Registers the destroy callback that disposes this layout and releases audio.
		disposeMediaPlayer();
		// For screens 212 and 213 this draws the given circle. It must follow initValues, which
		// removes all canvas views.
		initScreen(true);
		ResourceUtil.playAudio("cbse_g10_s01_l11_t01_sc05");
	}

	// Intersections of the line (x1,y1)-(x2,y2) with the circle of the given arc
	private void calLineArcIntersection(int lineId,int x1,int x2,int y1,int y2,int arcId,boolean calculateEndVertexInterscetion){
		// Finds where the infinite line through the two points meets the full circle of the arc
		// (centre cx, cy, radius r). It keeps only points inside the arc's selection area and
		// inside the segment's bounding box. Parameter order is x1, x2, y1, y2. A coordinate of -1
		// marks a root that was not found.
		int centreX = arcValuesArray.get(arcId)[0];
		int centreY = arcValuesArray.get(arcId)[1];
		int arcRadius = arcValuesArray.get(arcId)[2];

		// The slope comes from the line's angle rather than from the coordinates. With intercept k
		// = y1 − m·x1 it feeds the substitution y = m·x + k below.
		double m=Math.tan(Math.toRadians(mathUtilObj.angleDegreesExact(x1, y1, x2, y2)));

		// -1 means no intersection for that root. All four stay -1 when the line misses the
		// circle.
		int ox1=-1,ox2=-1,oy1=-1,oy2=-1;
		// Vertical line: x is fixed, so y = cy ± √(r² − (x − cx)²). Example: centre (0,0), r 5 and
		// x = 3 give y = −4 and 4. When |x − cx| exceeds r the y values stay -1; a tangent gives
		// two equal points.
		if(x1==x2){
			double radiusSq=arcRadius*arcRadius;
			ox1=x1;
			ox2=x1;
			if(radiusSq-Math.pow((x1-centreX),2)>=0){
				oy1=Math.round(Math.round(Math.sqrt(radiusSq-Math.pow((x1-centreX),2))*-1))+centreY;
				oy2=centreY+Math.round(Math.round(Math.sqrt(radiusSq-Math.pow((x1-centreX),2))));
			}
		}else if(y1==y2){
			// Horizontal line: the slope from the angle is 0, or nearly 0 for 180°. The same
			// quadratic as the general case is solved for x, and y is fixed at y1. Only d > 0
			// yields points, so a tangent gives none.
			double k=y1-x1*m;
			double a=1+Math.pow(m, 2);
			double b=2*(m*k-m*centreY-centreX);
			double c=Math.pow(centreX,2)+(Math.pow(centreY, 2)-Math.pow(arcRadius,2));
			
			// Discriminant b² − 4a(k² + c − 2k·cy). Here c already holds cx² + cy² − r², so the
			// bracket equals the constant term of the general branch.
			double d=b*b-a*4*(Math.pow(k,2)+(c-k*2*centreY));
			if(d>0){
				int m1=Math.round(Math.round((-b+Math.sqrt(d))/(2*a)));
				int m2=Math.round(Math.round((-b-Math.sqrt(d))/(2*a)));
				ox1=m1;
				ox2=m2;
			}
			oy1=y1;
			oy2=y1;
		}else{
			// General line: substituting y = m·x + k into (x − cx)² + (y − cy)² = r² gives (1 +
			// m²)x² + 2(m·k − m·cy − cx)x + (cx² + k² − 2k·cy + cy² − r²) = 0. The quadratic
			// formula solves it, and each y follows from its root through y = m·x + k.
			double k=y1-x1*m;
			double c=Math.pow(k,2)+(Math.pow(centreX,2)+(Math.pow(centreY, 2)-Math.pow(arcRadius,2))-k*2*centreY);
			double a=1+Math.pow(m, 2);
			double b=2*(m*k-centreY*m-centreX);
			double d=b*b-4*a*c;
			// d ≤ 0 (miss or tangent) leaves all four coordinates at -1, so no vertex is added.
			// Math.round(Math.round(double)) narrows the long result through float to an int.
			if(d>0){
				int m1=Math.round(Math.round((-b+Math.sqrt(d))/(2*a)));
				int m2=Math.round(Math.round((-b-Math.sqrt(d))/(2*a)));
				ox1=m1;
				oy1=Math.round(Math.round((-b+Math.sqrt(d))/(2*a)*m+k));
				ox2=m2;
				oy2=Math.round(Math.round((-b-Math.sqrt(d))/(2*a)*m+k));
			}
		}

		// A root becomes a vertex only if it is inside the arc's selection area, not merely on its
		// full circle, and inside the segment's box. createIntersectionLine then skips it when
		// another vertex lies within 6 dp.
		if(ox1!=-1 && oy1!=-1){
			boolean isInsideArc=checkIfInsideArc(arcId, ox1, oy1);
			boolean isInsideBlock=isInsideBlock(new int[][]{{x1, y1},{x2, y2}}, ox1, oy1);
			String s="calLineArcIntersection case 1 > isInsideArc : "+isInsideArc+" -- isInsideBlock : "+isInsideBlock;

			if(isInsideArc && isInsideBlock){
				// With calculateEndVertexInterscetion set, a root exactly at the shape's first
				// point (x1, y1) is skipped. The ray variant uses this because the ray's start
				// vertex already exists.
				if(!calculateEndVertexInterscetion || ox1!=x1 || oy1!=y1){
					createIntersectionLine(ox1, oy1, lineId, arcId);
				}
			}
		} 
		
		// The second root goes through the same two tests and the same first-point exclusion.
		if(ox2!=-1 && oy2!=-1){
			boolean isInsideArc=checkIfInsideArc(arcId, ox2, oy2);
			boolean isInsideBlock=isInsideBlock(new int[][]{{x1, y1},{x2, y2}}, ox2, oy2);
			String s="calLineArcIntersection case 2 > isInsideArc : "+isInsideArc+" -- isInsideBlock : "+isInsideBlock;
			
			if(isInsideArc && isInsideBlock){
				if(!calculateEndVertexInterscetion || ox2!=x1 || oy2!=y1){
					createIntersectionLine(ox2, oy2, lineId, arcId);
				}
			} 
		}
	}
	
	
	/**
	 * Extends a ray from (x1, y1) at the given angle to the edge of the drawing area and returns
	 * that edge point. It first goes 1160 dp along the angle, then clips against x 2..48 blocks
	 * and y 2..44 blocks. A marker image is added with id radiusIconSize + translationX, the shape
	 * id plus an offset (800 protractor line, 1000 ray end, 1500 double-ray start) that deleteView
	 * removes again.
	 */
	private int[] calculateEndPoint(int x1, int y1, int angle, int radiusIconSize, int translationX) {

		int x2=-1, y2 = -1;
		int[] endPoint = new int[] {-1,-1};

		// Projected distance: 290 × 4 = 1160 dp along the angle.
		double radius = ResourceUtil.getDpAsPixelX(290 * 4);
		double pointX = radius * Math.cos(Math.toRadians(angle));
		x2 = Math.round(Math.round(pointX)) + x1;
		double pointY =  radius * Math.sin(Math.toRadians(angle));
		y2 = Math.round(Math.round(pointY)) + y1;

		// Drawing-area bounds in pixels: left and top at two blocks, right at 48 blocks, bottom at
		// 44 blocks.
		int leftX = blockSize * 2;
		int leftY = blockSize * 2;
		int rightX = blockSize * 48;
		int bottomY = blockSize * 44;
		
		// 1..4: the point lies beyond a corner of the drawing area
		int case_option = -1;
		
		// Past a corner both bounds are exceeded. Cases 1 to 4 below pick the edge by comparing
		// the overshoot in x with the overshoot in y, and clip against x when the x overshoot is
		// at least as large. Example for case 1: 30 px past the left and 10 px past the top goes
		// to returnEndPtForX.
		if(x2<leftX && y2<leftY){
			case_option=1;
		}else if(x2>rightX&& y2<leftY){
			case_option=2;
		}else if(x2<leftX&& y2>bottomY){
			case_option=3;
		}else if(x2>rightX&& y2>bottomY){
			case_option=4;
		}else if(x2<leftX || x2>rightX){
			// Only x is out of range, so the point is clipped to the left or right edge.
			endPoint=returnEndPtForX(x1, y1, x2, y2);
		}else if(y2<leftY || y2>bottomY){
			endPoint=returnEndPtForY(x1, y1, x2, y2);
		}else{
			// A projected point inside the area is used as it is. A point lying exactly on a bound
			// meets none of the tests and leaves endPoint at {-1, -1}.
			if(x2>leftX && x2<rightX && y2>leftY &&y2<bottomY){
				endPoint = new int[]{x2, y2};
			}
		}
		
		switch (case_option) {
		case 1:
			
			if((leftX-x2)>=(leftY-y2)){
				endPoint=returnEndPtForX(x1, y1, x2, y2);
			}else{
				endPoint=returnEndPtForY(x1, y1, x2, y2);
			}
			break;
			
		case 2:
			
			if((x2-rightX)>=(leftY-y2)){
				endPoint=returnEndPtForX(x1, y1, x2, y2);
			}else{
				endPoint=returnEndPtForY(x1, y1, x2, y2);
			}
			break;
			
		case 3:

			if((leftX-x2)>=(y2-bottomY)){
				endPoint=returnEndPtForX(x1, y1, x2, y2);
			}else{
				endPoint=returnEndPtForY(x1, y1, x2, y2);
			}
			break;
			
		case 4:
			
			if((x2-rightX)>=(y2-bottomY)){
				endPoint=returnEndPtForX(x1, y1, x2, y2);
			}else{
				endPoint=returnEndPtForY(x1, y1, x2, y2);
			}
			break;
			
		default:
			break;
		}
		
		// Draws the end marker at the clipped point under the shape id plus offset, the key
		// deleteView later removes.
		canvasUtilObj.addImageMarker(ctx, canvasLayout, angle, endPoint[0], endPoint[1], radiusIconSize + translationX);
		
		return endPoint;
	}

	/**
	 * Starts a compass gesture. It clears the direction and sweep state so createArcCanvas detects
	 * the direction afresh, then decides what was grabbed, in priority order. First comes the
	 * pencil, within blockSize + 6 dp of the pencil image's top-left. Then the compass line, then
	 * the centre within two blocks. At most one of isPencilMove and isCompassMove ends up true.
	 */
	private void canvasCompassDown() {
		prevEndAngle = -1;
		prevStopAngle = -1;
		tempRotDirection = -1;
		rotDirection = -1;
		stopAngle = -1;
		stopAngle1 = -1;
		isCalculateEndAngle = true;
		int delta = ResourceUtil.getDpAsPixelX(6);
		isPencilMove = mathUtilObj.isNear(new int[] {
				Math.round(imgVwPencil.getX()),
				Math.round(imgVwPencil.getY()) },
				startX, startY, blockSize + delta, blockSize + delta);
		if (!isPencilMove)
			isCompassMove = mathUtilObj.isOnSegment(compassLineCords, startX, startY);
		if (!isCompassMove && !isPencilMove)
			isCompassMove = mathUtilObj.isNear(compassLineCords[0], startX,
					startY, blockSize * 2, blockSize * 2);
		// Snapshots the six compass views as the base that canvasCompassMove adds the drag offset
		// to.
		for (int i = 0; i < compassVwIds.length; i++) {
			compassVwPos[i][0] = Math
					.round(findViewById(compassVwIds[i]).getX());
			compassVwPos[i][1] = Math
					.round(findViewById(compassVwIds[i]).getY());
		}
		// When drawing begins with the pencil, the pencil point is stored as the arc's first end
		// for retArcRect.
		if (arcState == 2 && isPencilMove) {
			compassInitialCordsArcMode[0][0] = compassLineCords[1][0];
			compassInitialCordsArcMode[0][1] = compassLineCords[1][1];
		}
	}

	/**
	 * Applies one move of a compass drag according to arcState. Unlocked: dragging the pencil
	 * re-aims it, and dragging the compass moves all six views by the offset, with the centre
	 * snapping onto a nearby vertex. Locked: the pencil rotates around the centre at a fixed
	 * radius, and the compass can still be moved. Drawing: only pencil drags count, and they trace
	 * the arc.
	 */
	private void canvasCompassMove() {
		diffX = endX - startX;
		diffY = endY - startY;
		int dest_X = compassLineCords[1][0] + diffX;
		int dest_Y = compassLineCords[1][1] + diffY;
		if (arcState == 0) {
			/* pencil move */
			if (isPencilMove) {
				// Vertex tolerance blockSize + 4, which returnOverlapVertexId treats as dp. When a
				// vertex is near, the pencil goes to its exact position.
				int id = returnOverlapVertexId(dest_X, dest_Y, blockSize + 4);
				if (id != -1)
					compassPencilMovt(vertexPosArray.get(id)[0],
							vertexPosArray.get(id)[1]);
				else
					compassPencilMovt(dest_X, dest_Y);
			}
			/* compass move */
			else if (isCompassMove) {
				int dest1_X = compassLineCords[0][0] + diffX;
				int dest1_Y = compassLineCords[0][1] + diffY;
				int id = returnOverlapVertexId(dest1_X, dest1_Y, blockSize + 2);
				if (id != -1) {
					imgVwArcS1.setEnabled(true);
					imgVwArcS3.setEnabled(true);
					// offsetDifference replaces the drag offset so that centre plus offset lands
					// on the vertex found with tolerance blockSize + 2.
					diffX = ViewHelper.offsetDifference(compassLineCords[0][0], diffX, vertexPosArray.get(id)[0], diffX);
					diffY = ViewHelper.offsetDifference(compassLineCords[0][1], diffY, vertexPosArray.get(id)[1], diffY);
				} else {
					imgVwArcS1.setEnabled(true);
					imgVwArcS3.setEnabled(true);
				}
				// Views are placed from the touch-down snapshot plus the offset, never moved step
				// by step.
				for (int i = 0; i < compassVwIds.length; i++) {
					findViewById(compassVwIds[i]).setX(
							compassVwPos[i][0] + diffX);
					findViewById(compassVwIds[i]).setY(
							compassVwPos[i][1] + diffY);
				}
			}
		} else if (arcState == 1) {
			/* pencil move */
			if (isPencilMove) {
				// Locked mode: the pencil follows the finger's direction around the centre.
				rotateCompass();
			}
			/* compass move */
			else if (isCompassMove) {
				int dest1_X = compassLineCords[0][0] + diffX;
				int dest1_Y = compassLineCords[0][1] + diffY;
				int id = returnOverlapVertexId(dest1_X, dest1_Y, blockSize + 2);
				if (id != -1) {
					imgVwArcS1.setEnabled(true);
					imgVwArcS3.setEnabled(true);
					diffX = ViewHelper.offsetDifference(compassLineCords[0][0], diffX, vertexPosArray.get(id)[0], diffX);
					diffY = ViewHelper.offsetDifference(compassLineCords[0][1], diffY, vertexPosArray.get(id)[1], diffY);
				} else {
					imgVwArcS1.setEnabled(true);
					imgVwArcS3.setEnabled(true);
				}
				for (int i = 0; i < compassVwIds.length; i++) {
					findViewById(compassVwIds[i]).setX(
							compassVwPos[i][0] + diffX);
					findViewById(compassVwIds[i]).setY(
							compassVwPos[i][1] + diffY);
				}
			}
		} else if (arcState == 2) {
			/* pencil move */
			if (isPencilMove) {
				// Draw mode: each move updates the preview arc.
				createArcCanvas();
			}

		}
	}

	/**
	 * Ends a compass gesture. In draw mode with the pencil grabbed it commits the traced arc. It
	 * records the arc's geometry, creates or reuses a centre vertex, stores sweeps past 180
	 * degrees as two halves, and runs the intersection checks. Otherwise it commits the moved
	 * centre or pencil into compassLineCords and recomputes radius and start angle. The drag flags
	 * and the static offsets are cleared after every gesture.
	 */
	private void canvasCompassUp() {

		// The null check is needed because initProtector can empty toolVwLayout, removing the
		// compass views.
		for (int i = 0; i < compassVwIds.length; i++) {

			if (findViewById(compassVwIds[i]) != null) {
				compassVwPos[i][0] = Math.round(findViewById(compassVwIds[i])
						.getX());
				compassVwPos[i][1] = Math.round(findViewById(compassVwIds[i])
						.getY());

			}
		}

		if (arcState == 2 && isPencilMove) {

			// Restores the pencil image that initCompass and the lock button also use outside draw
			// mode.
			imgVwPencil.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_24"));

			// Final pencil point: centre plus the last offset computed by createArcCanvas.
			compassLineCords[1][0] = compassLineCords[0][0] + xVal;
			compassLineCords[1][1] = compassLineCords[0][1] + yVal;
			

			// The preview arc is removed here; the stored arc is drawn again below only if it
			// passes the size test.
			canvasLayout.removeView(findViewById(arcId));
			
			int tempAngle = Math.abs(stopAngle);

			// minimum sweep an arc needs to be kept, smaller for larger radii
			int arcThreshold;
			if (pencilArcRadius <= (blockSize * 3))
				arcThreshold = 40;
			else if (pencilArcRadius <= (blockSize * 4))
				arcThreshold = 30;
			else if (pencilArcRadius <= (blockSize * 6))
				arcThreshold = 20;
			else if (pencilArcRadius <= (blockSize * 8))
				arcThreshold = 10;
			else arcThreshold = 5;
			
			// An arc is kept only when its sweep exceeds the threshold for its radius and a
			// direction was detected. For example, a radius of five blocks needs more than 20
			// degrees, so a 15 degree stroke is dropped without any record.
			if (Math.abs(tempAngle) > arcThreshold
					&& rotDirection != -1) {
				
				// Looks for a vertex at the needle point with tolerance blockSize + 2, which
				// returnOverlapVertexId treats as dp.
				int vertexHit=returnOverlapVertexId(compassLineCords[0][0],compassLineCords[0][1],blockSize+2);
				
				//check! if center of drawn arc is hitting some vertex!

				if (vertexHit==-1) {
					// With no vertex there, the centre becomes a new vertex whose only shape is
					// this arc.
					canvasUtilObj.addRingView(ctx, vertexLayout,++vertexId,  vertexColor,
							new int[]{compassLineCords[0][0],compassLineCords[0][1]}, vertexRadius);
					vertexPosArray.put(vertexId,
							new int[] { compassLineCords[0][0], compassLineCords[0][1] });
					
					ArrayList<Integer> vertexIntersList=new ArrayList<Integer>();
					vertexIntersList.add(arcId);
					vertexIntersMap.put(vertexId, vertexIntersList);
					
					arcCenterVertexList.add(vertexId);
				} else {
					// After sorting, a first id of at least 3000 and a last id below 4000 mean
					// every shape already at the vertex is an arc. Only then is this arc added and
					// the vertex marked as a centre; a vertex that also holds a line keeps its
					// list unchanged.
					ArrayList<Integer> vertexIntersList=vertexIntersMap.get(vertexHit);
					
					Collections.sort(vertexIntersList);
					
					if(vertexIntersList.get(0) >= 3000 && 
							(Integer) ViewHelper.getListItemFromEnd(vertexIntersList,1) < 4000){
						vertexIntersList.add(arcId);
														
						vertexIntersMap.remove(vertexHit);
						vertexIntersMap.put(vertexHit, vertexIntersList);

						arcCenterVertexList.add(vertexHit);

					}
					
				}
				
				ViewHelper.newBuilder("stopAngle1 : ").append(stopAngle).toString();
				// Draw Arc
				drawArc = canvasUtilObj.addPath(ctx, canvasLayout, new int[] {
						compassLineCords[0][0] - pencilArcRadius,
						compassLineCords[0][1] - pencilArcRadius },
						arcColor, pencilArcRadius, startAngle, stopAngle);
				// The arc view takes the arc id, so deletion and highlighting can find it with
				// findViewById.
				drawArc.setId(arcId);
				int startAngleCanvas,endAngleCanvas;
				
				// Canvas angles: a positive angle a becomes 360 − a, the same direction as −a, and
				// zero or negative values are kept. This matches retArcVertex, which subtracts the
				// sine. Example: startAngle 30 gives 330.
				if(startAngle > 0) startAngleCanvas = 360 - startAngle;
				else startAngleCanvas = startAngle;
				
				if(endAngle > 0) endAngleCanvas = 360 - endAngle;
				else endAngleCanvas = endAngle;
				
				// A completed circle stores its end points at 0 and 359 degrees.
				if (isClockWiseCircleCompleted || isAntiClockWiseCircleCompleted) {
					startAngleCanvas = 0;
					endAngleCanvas = 359;
				}

				if (!(isClockWiseCircleCompleted || isAntiClockWiseCircleCompleted)){
				  // Sweeps past 180 degrees in either direction are stored as two arcs, so each
				  // half's selection box can be built from a chord. The split angle
				  // absFirstStopAngle lies half the sweep from the start.
				  if ((rotDirection == 1001 && stopAngle > 180) || 
						(rotDirection == 1002 && stopAngle < -180)){

					int absFirstStopAngle=0;
					
					// Example for 1002: startAngle 300, endAngle 60 and stopAngle −240. endAngle
					// is smaller, so stangle = 300 − 120 = 180 and the halves run 300→180 and
					// 180→60. A negative stangle wraps by adding 360.
					if (rotDirection != 1001){
						if (endAngle > startAngle) {
							absFirstStopAngle = endAngle + Math.abs(stopAngle)/2;
						} else {
							int stangle = startAngle - Math.abs(stopAngle)/2;
							if(stangle < 0){
								absFirstStopAngle = 360-Math.abs(stangle);
							}else{
								absFirstStopAngle = stangle;
							}
						}
					}else{
						// Example for 1001: startAngle 30, endAngle 270 and stopAngle 240.
						// endAngle is larger, so the split is at 30 + 120 = 150.
						if (endAngle > startAngle) {
							absFirstStopAngle = startAngle + stopAngle/2;
						} else {
							int stangle = endAngle - stopAngle/2;
							if(stangle < 0){
								absFirstStopAngle = 360-Math.abs(stangle);
							}else{
								absFirstStopAngle = stangle;
							}
						}
					}

					// Each half's start and end get the same positive-to-(360 − a) conversion
					// before being passed to retArcVertex.
					int startAngleFirstCycle = startAngle,endAngleFirstCycle = absFirstStopAngle,
							startAngleSecondCycle = absFirstStopAngle,endAngleSecondCycle = endAngle;
					
					if (startAngle > 0) {
						startAngleFirstCycle = (360 - startAngle);
					}
					
					if (absFirstStopAngle > 0) {
						startAngleSecondCycle = (360 - absFirstStopAngle);
						endAngleFirstCycle = (360 - absFirstStopAngle);
					}
					
					if (endAngle > 0) {
						endAngleSecondCycle = (360 - endAngle);
					}

					// The first half is recorded under the current arcId with its own angles.
					arcPosArray.put(arcId, retArcRect(compassLineCords[0][0],compassLineCords[0][1], 
							retArcVertex(compassLineCords[0][0], compassLineCords[0][1], 
									pencilArcRadius, startAngleFirstCycle, endAngleFirstCycle), startAngle, absFirstStopAngle));
					
					arcValuesArray.put(arcId, new int[] {compassLineCords[0][0] ,compassLineCords[0][1] , pencilArcRadius, startAngle, absFirstStopAngle});
					
					// The second half takes the next id. arcId is left pointing at the second
					// half, so arcId − 1 is the first half in the checks below.
					arcId++;
					//increment arcID For Second rotation
					arcMappingFor180Plus.put(arcId - 1,arcId);
					
					arcPosArray.put(arcId, retArcRect(compassLineCords[0][0],compassLineCords[0][1], 
							retArcVertex(compassLineCords[0][0], compassLineCords[0][1], 
									pencilArcRadius, startAngleSecondCycle, endAngleSecondCycle),absFirstStopAngle, endAngle));
					
					arcValuesArray.put(arcId, new int[] {compassLineCords[0][0] ,compassLineCords[0][1] , pencilArcRadius, absFirstStopAngle, endAngle});

				  } else {
					// Up to 180 degrees: the box is built from the chord between the pencil
					// positions at the start and end of the stroke.
					arcPosArray.put(arcId, retArcRect(compassLineCords[0][0],compassLineCords[0][1], 
							new int[][] {{compassInitialCordsArcMode[0][0], compassInitialCordsArcMode[0][1]},
						{compassLineCords[1][0], compassLineCords[1][1]}}, startAngle, endAngle));
					
					arcValuesArray.put(arcId, new int[] {compassLineCords[0][0] ,compassLineCords[0][1] , pencilArcRadius, startAngle, endAngle});
					
					String firstLog = "FIRST " + Arrays.deepToString(retArcVertex(compassLineCords[0][0],
							compassLineCords[0][1], pencilArcRadius, startAngleCanvas, endAngleCanvas));

					String secondLog = "SECOND " + Arrays.deepToString(new int[][] {{compassInitialCordsArcMode[0][0], compassInitialCordsArcMode[0][1]},
					{compassLineCords[1][0], compassLineCords[1][1]}});
				  }
				} else {
					// Full circle: the box is the circle's bounding square grown by 4 dp on each
					// side. Corners are listed bottom-right, top-right, top-left, bottom-left.
					int strokeWidth = ResourceUtil.getDpAsPixelX( 4);
					arcPosArray.put(arcId, new int[][] {
							{compassLineCords[0][0] + pencilArcRadius +  strokeWidth,
							compassLineCords[0][1] + pencilArcRadius +  strokeWidth},
							{compassLineCords[0][0] + pencilArcRadius +  strokeWidth,
							compassLineCords[0][1] - pencilArcRadius -  strokeWidth},
							{compassLineCords[0][0] - pencilArcRadius -  strokeWidth,
							compassLineCords[0][1] - pencilArcRadius -  strokeWidth},
							{compassLineCords[0][0] - pencilArcRadius -  strokeWidth,
							compassLineCords[0][1] + pencilArcRadius +  strokeWidth}});
					
					arcValuesArray.put(arcId, new int[] {compassLineCords[0][0] ,compassLineCords[0][1] , pencilArcRadius, startAngle, endAngle});
				}
				
				// For a split arc this is the second half's id, but the end points use the whole
				// stroke's canvas angles.
				arcCornersArray.put(
						arcId,
						retArcVertex(arcValuesArray.get(arcId)[0],
								arcValuesArray.get(arcId)[1],
								arcValuesArray.get(arcId)[2], startAngleCanvas, endAngleCanvas));
				
				// Arc–arc checks need at least one other arc. For a split arc both halves are
				// checked.
				if(arcValuesArray.size() > 1){
					
					if (isClockWiseCircleCompleted || isAntiClockWiseCircleCompleted) {
						checkArcArcIntersection(arcId);
					}else{
						if(((rotDirection == 1001 && stopAngle > 180) || 
								(rotDirection == 1002 && stopAngle < -180))){
							checkArcArcIntersection(arcId - 1);
						}
						
						checkArcArcIntersection(arcId);
					}
				}
				
				// Every line segment, protractor line and ray is tested against the new arc, and
				// against both halves when it is split.
				if (isClockWiseCircleCompleted || isAntiClockWiseCircleCompleted) {
					checkLineArcIntersection(arcId);
				} else{
					if(((rotDirection == 1001 && stopAngle > 180) ||
							(rotDirection == 1002 && stopAngle < -180))) {							
						checkLineArcIntersection(arcId - 1);
					}
								
					checkLineArcIntersection(arcId);
				}
				
			}
			// After any draw stroke the compass returns to locked mode, even when the arc was
			// discarded.
			arcState = 1;
			imgVwArcS3.setImageBitmap(ResourceUtil.getPngBitmap("draw_normal"));
			
			isClockWiseCircleCompleted = false;
			isAntiClockWiseCircleCompleted = false;
			isCrossed340Degree = false;
			isCrossed180Degree = false;
			isCrossedMinus180Degree = false;
			isCrossedMinus340Degree = false;
			isCalculateEndAngle = true;
			
		} else if ((isCompassMove && arcState == 1)
				|| (isCompassMove && arcState == 0) || isPencilMove) {
			
			// The compass body was dropped, so its new centre is committed. If several vertices
			// lie within two blocks of it, the ring and the lock and draw buttons are disabled and
			// compass mode ends. The selection popup then asks which vertex to centre on, handled
			// by SelViewClickListener's compass branch.
			if (isCompassMove) {
				
				/*Select Multiple Objects*/
				
				checkMultiVertexSelection(compassLineCords[0][0] + CustomViewActivityL11.diffX, 
						compassLineCords[0][1] + CustomViewActivityL11.diffY);
				
				if(selectedView.size() > 1){
					
					isCompassSel = false;
					findViewById(102).setVisibility(View.GONE);
					findViewById(105).setEnabled(false);
					findViewById(106).setEnabled(false);
					
					compassLineCords[0][0] = compassLineCords[0][0] + diffX;
					compassLineCords[0][1] = compassLineCords[0][1] + diffY;
					
					startAngleX = startAngleX + diffX;
					startAngleY = startAngleY + diffY;
					
					displayMultiSelectList(true,false,false,false,false,false, false);
					
				}else{
					compassLineCords[0][0] = compassLineCords[0][0] + diffX;
					compassLineCords[0][1] = compassLineCords[0][1] + diffY;
					
					startAngleX = startAngleX + diffX;
					startAngleY = startAngleY + diffY;
				}
			}
			
			// Locked pencil: its point is the centre plus the rotated offset. The else branch
			// shifts the point by the drag offset, which covers moving the whole compass.
			if (arcState == 1 && isPencilMove) {
				int pencilX = compassLineCords[0][0] + xVal;
				int pencilY = compassLineCords[0][1] + yVal;
				compassLineCords[1][0] = pencilX;
				compassLineCords[1][1] = pencilY;
			} else {
				compassLineCords[1][0] = compassLineCords[1][0] + diffX;
				compassLineCords[1][1] = compassLineCords[1][1] + diffY;

			}
			// Only unlocked mode changes the radius. It is measured to startAngleX/Y, the point
			// compassPencilMovt last moved the pencil to.
			if (arcState == 0) {
				pencilArcRadius = mathUtilObj.distance(
						compassLineCords[0][0], startAngleX,
						compassLineCords[0][1], startAngleY);
			}
			
			// The pencil's angle around the centre becomes the start angle of the next arc.
			startAngle = mathUtilObj.angleDegrees(compassLineCords[0][0],
					compassLineCords[0][1], startAngleX,
					startAngleY);
		}
		
		isCompassMove = false;
		isPencilMove = false;
		CustomViewActivityL11.diffX = 0;
		CustomViewActivityL11.diffY = 0;
	}

	/**
	 * Starts a line segment. With no vertex chosen yet, the touch is matched against vertices
	 * within two blocks. None creates a new start vertex, one snaps to it, and several open the
	 * selection popup instead of starting the line. lineId is incremented before the drag, so the
	 * preview drawn by the move handler already uses the final id.
	 */
	private void canvasLineDown() {
		isLineUp = false;

		if (selViewId == -1) {
			checkMultiVertexSelection(startX, startY);

			if (selectedView.size() == 0) {
				// Marks the start vertex as created here, so canvasLineUp can delete it again if
				// the line turns out too short.
				isCreatedVertexOrSnapped = true;
				isCreateLine = true;
				lineId += 1;
				vertexId += 1;

				canvasUtilObj.addRingView(ctx, vertexLayout, vertexId, vertexColor, new int[] { startX, startY }, vertexRadius);

				vertexPosArray.put(vertexId, new int[] { startX, startY });
				startX = vertexPosArray.get(vertexId)[0];
				startY = vertexPosArray.get(vertexId)[1];
				startVertexId = vertexId;

			} else if (selectedView.size() == 1) {
				// A single selected vertex: snap the line start to it
				isCreatedVertexOrSnapped = false;
				isCreateLine = true;
				lineId += 1;
				int snapVertexId = selectedView.get(0);
				startX = vertexPosArray.get(snapVertexId)[0];
				startY = vertexPosArray.get(snapVertexId)[1];
				startVertexId = snapVertexId;

			} else {
				// Several vertices selected: let the user choose one
				isLineSel = false;
				isCreateLine = false;
				displayMultiSelectList(false, true, false, false, false, false, false);
			}
		} else {
			// A vertex picked earlier (selViewId) becomes the start directly.
			isCreateLine = true;
			lineId += 1;
			startX = vertexPosArray.get(selViewId)[0];
			startY = vertexPosArray.get(selViewId)[1];
			startVertexId = selViewId;
		}
	}

	/**
	 * Finishes a line segment. endVertexId -1 means the end vertex still has to be found from
	 * endX/endY. Short lines are discarded. Otherwise the end snaps to one vertex, becomes a new
	 * vertex, or opens the popup when several are near. The line is drawn only if its ends differ
	 * and no line already joins the same two vertices or has the same coordinates.
	 */
	private void canvasLineUp(int endVertexId) {
		boolean isDrawLine = false;
		isLineUp = true;

		// Straightening: an end within 20 px of the start's y becomes horizontal, and within 10 px
		// of its x vertical. Example: start (100, 200) and end (300, 215) give end (300, 200).
		if (startY > endY && startY - endY <= 20) {
			endY = startY;
		} else if (startY < endY && endY - startY <= 20) {
			endY = startY;
		}
		if (startX > endX && startX - endX <= 10) {
			endX = startX;
		} else if (startX < endX && endX - startX <= 10) {
			endX = startX;
		}

		// A line this short is discarded together with its newly created start vertex.
		if (mathUtilObj.distance(startX, endX, startY, endY) <= blockSize * 2 && isCreatedVertexOrSnapped) {
			// Removes the start vertex created by canvasLineDown, the preview line and its length
			// label at lineId + 500. A snapped start vertex never reaches this branch.
			isCreatedVertexOrSnapped = false;
			vertexPosArray.delete(startVertexId);
			vertexLayout.removeView(findViewById(startVertexId));

			if (findViewById(lineId) != null) {
				canvasLayout.removeView(findViewById(lineId));
				ViewHelper.removeViewByIdSum(lineId, 500, this, canvasLayout);
			}

		} else {

			if (endVertexId == -1) {
				checkMultiVertexSelection(endX, endY);

				// No vertex near the end: a new vertex is created at the end point. That point is
				// the raw touch position from the up handler, after straightening, not snapped to
				// the grid.
				if (selectedView.size() == 0) {
					vertexId += 1;

					canvasUtilObj.addRingView(ctx, vertexLayout, vertexId, vertexColor, new int[] { endX, endY }, vertexRadius);
					vertexPosArray.put(vertexId, new int[] { endX, endY });
					endX = vertexPosArray.get(vertexId)[0];
					endY = vertexPosArray.get(vertexId)[1];
					endVertexId = vertexId;
					isDrawLine = true;

				} else if (selectedView.size() == 1) {
					// A single selected vertex: snap the line end to it
					endVertexId = selectedView.get(0);

				} else if (mathUtilObj.distance(startX, endX, startY, endY) >= blockSize * 2) {
					// Several vertices selected: let the user choose one
					isLineSel = false;
					isCreateLine = false;
					displayMultiSelectList(false, false, true, false, false, false, false);
				}
			}

			// An end vertex that no longer exists counts as none, so nothing is drawn.
			if (endVertexId != -1 && vertexPosArray.get(endVertexId) != null) {
				endX = vertexPosArray.get(endVertexId)[0];
				endY = vertexPosArray.get(endVertexId)[1];
				isDrawLine = true;
			} else {
				endVertexId = -1;
			}

			// Start and end on the same vertex give no line.
			if (startVertexId == endVertexId) {
				isDrawLine = false;
			}

			// Loop through lineVertexMap and check whether a line already joins these two vertices
			for (int i = 0; i < lineVertexMap.size(); i++) {
				// Rejects a second line between the same pair of vertices, in either order.
				int[] lineVertexArr = lineVertexMap.get(lineVertexMap.keyAt(i));

				if ((lineVertexArr[0] == startVertexId && lineVertexArr[1] == endVertexId) || (lineVertexArr[1] == startVertexId && lineVertexArr[0] == endVertexId)) {
					isDrawLine = false;
					
				}
			}

			// The preview and its label are removed first because the final line is added again
			// under the same ids.
			if (isDrawLine) {
				canvasLayout.removeView(findViewById(lineId));
				ViewHelper.removeViewByIdSum(lineId, 500, this, canvasLayout);
				// A second duplicate check, by exact coordinates in either direction.
				if(!isLineViewAlreadyExist(linePosArray, startX, startY, endX, endY)) {
				canvasUtilObj.addLineWithId(ctx, canvasLayout, lineId, new int[][] { { startX, startY }, { endX, endY } }, lineColor, lineWidth);
				canvasUtilObj.addTextLabel(ctx, canvasLayout, (lineId + 500), mathUtilObj.midpointOffset(startX, endX, startY, endY), mathUtilObj.formatDistance(
						startX, endX, startY, endY, blockSize * 2), txtColor, canvasTextSize, txtAlpha, typeface);

				// Put the vertex ids inside the lineVertexMap
				lineVertexMap.put(lineId, new int[] { startVertexId, endVertexId });
				// Order matters: linePosArray must hold this line before the intersection checks
				// read it back with get(lineId).
				linePosArray.put(lineId, new int[][] { { startX, startY }, { endX, endY } });
				
				// Check for intersection between this line and other line
				checkLineLineIntersection(linePosArray, linePosArray, lineId);

				// Check for intersection between this line and the arcs
				checkArcLineIntersection(lineId, linePosArray.get(lineId));

				// insert into vertex InterSectionArray
				insertInVertexIntersectionList(startVertexId, lineId, -1);
				// Both end vertices register the line, so deletion can tell which vertices it
				// supports.
				insertInVertexIntersectionList(endVertexId, lineId, -1);

				// Rays and protractor lines are checked too. Crossing vertices are recorded for
				// both shapes in lineInterVertexMap.
				checkLineLineIntersection(linePosArray, rayPosArray, lineId);
				checkLineLineIntersection(linePosArray, proLinePosArray, lineId);
				}
			} else {				
				canvasLayout.removeView(findViewById(lineId));
				ViewHelper.removeViewByIdSum(lineId, 500, this, canvasLayout);

			}
			// A vertex that was snapped to stays highlighted until this point.
			if (selectedView.size() == 1 || selViewId != -1) {
				unselectMultipleViews();
			}
		}
		// Clearing selViewId and isCreateLine ends the line gesture whatever the outcome.
		selViewId = -1;

		isCreateLine = false;
	}
	/**
	 * Touch-down for the protractor. On the rotate icon, it first undoes the indicator line's
	 * current rotation and keeps the unrotated copy in proRotCords, so the move handler can apply
	 * a fresh absolute rotation. Otherwise a touch within two blocks of the pencil starts
	 * measuring an angle, and any other touch is tested as a drag of the protractor body.
	 */
	private void canvasProtectorDown() {
		if(isProtectorRotate) {
			int centRotX = Math.round(proToolLayout.getX()+(proToolLayout.getWidth()/2));
			int centRotY = Math.round(proToolLayout.getY()+(proToolLayout.getHeight()/2));
			// rotatePoint by −startAngle about the protractor's centre. Both arrays then hold the
			// same row objects.
			proLineCords[0] = proRotCords[0] = mathUtilObj.rotatePoint(centRotX, centRotY, -startAngle, proLineCords[0][0], proLineCords[0][1]);
			proLineCords[1] = proRotCords[1] = mathUtilObj.rotatePoint(centRotX, centRotY, -startAngle, proLineCords[1][0], proLineCords[1][1]);
		}
		else {
		isPencilMove = mathUtilObj.isNear(new int[] { Math.round(imgVwPencil.getX()), Math.round(imgVwPencil.getY()) }, startX, startY, blockSize * 2, blockSize * 2);
		if(isPencilMove) {
			txtVwProAngle1.setVisibility(View.VISIBLE);
			txtVwProAngle2.setVisibility(View.VISIBLE);
			// startAngle now holds the protractor rotation, which createProtectorArc reads later.
			startAngle = Math.round(proToolLayout.getRotation());
			
			// Removes crossing vertices recorded under the protractor-line id about to be drawn.
			deleteLineIntersVertex(proLineId);
			
		}
		else {
			// Body hit test from the protractor layout's top-left, with the size of its inner view
			// as the tolerance.
			isProtectorMove = mathUtilObj.isNear(new int[] { Math.round(proToolLayout.getX()), Math.round(proToolLayout.getY() + proVwLayout.getY()) }, startX, startY, proVwLayout.getWidth(), proVwLayout.getHeight());	
			proVwPos[0][0] = Math.round(proToolLayout.getX()); 
			proVwPos[0][1] = Math.round(proToolLayout.getY());
			proVwPos[1][0] = Math.round(imgVwPencil.getX()); 
			proVwPos[1][1] = Math.round(imgVwPencil.getY());
			}
		}
	}

	/**
	 * Applies one move of a protractor gesture. Pencil drags swing the measuring line, but only
	 * while the baseline sits on a vertex (enableProtector). Body drags move the protractor and
	 * pencil by the offset and redraw the indicator. Rotate drags turn the protractor toward the
	 * finger.
	 */
	private void canvasProtectorMove() {
		
		diffX = endX - startX;
		diffY = endY - startY;
		if(isPencilMove && enableProtector) {
			protectorPencilMovt();
		}
		else if(isProtectorMove) {
					// The baseline point lies 10 dp padding plus half the width across, and the
					// height minus 42 dp down, from the layout's top-left. It snaps onto a vertex
					// with tolerance blockSize × 2, converted as dp.
					int btmHght = proVwLayout.getHeight(), btmWdt = proVwLayout.getWidth(), btmPad = ResourceUtil.getDpAsPixelX(10), profixHght = ResourceUtil.getDpAsPixelX(42);
					overlapVertId = returnOverlapVertexId(proVwPos[0][0]	+ btmPad + btmWdt / 2	+ diffX, proVwPos[0][1] + btmPad + btmHght - profixHght	+ diffY, blockSize * 2);
					// Snapping to a vertex enables pencil measuring; moving off a vertex disables
					// it again.
					if(overlapVertId != -1) {
					int pTemp = diffX;
					diffX = ViewHelper.offsetDifference(proVwPos[0][0]	+ btmPad + btmWdt / 2	, pTemp, vertexPosArray.get(overlapVertId)[0], diffX);
					pTemp = diffY;
					diffY = ViewHelper.offsetDifference(proVwPos[0][1] + btmPad + btmHght - profixHght, pTemp, vertexPosArray.get(overlapVertId)[1], diffY);
					
					enableProtector = true;
					}
					else {
						enableProtector = false;
					}
						proToolLayout.setX(proVwPos[0][0] + diffX);
						proToolLayout.setY(proVwPos[0][1] + diffY);
					
						imgVwPencil.setX(proVwPos[1][0] + diffX);
						imgVwPencil.setY(proVwPos[1][1] + diffY);
					
					// The indicator (view 201) is redrawn shifted by the offset. proLineCords
					// itself is updated only at touch-up.
					toolVwLayout.removeView(findViewById(201));
					canvasUtilObj.addIntPointMarker(ctx, this.toolVwLayout, 201, new int[][] {
							{ proLineCords[0][0] + diffX, proLineCords[0][1] + diffY },
							{ proLineCords[1][0] + diffX, proLineCords[1][1] + diffY }, },
							compassLineColor, lineWidth);
			
			
		}
		else if(isProtectorRotate) {
			int centRotX = (int) (proToolLayout.getX()+(proToolLayout.getWidth()/2));
			int centRotY = (int) (proToolLayout.getY()+(proToolLayout.getHeight()/2));	
			// Rotation is the angle from the protractor's centre to the finger minus 90. A finger
			// at angle 90 gives rotation 0.
			startAngle = mathUtilObj.angleDegrees(centRotX,	centRotY, endX, endY);		
			startAngle -= 90; 
			startAngle = startAngle - startAngle % 1 ;					
			proToolLayout.setRotation(startAngle);
			// The indicator's end points are rotated from the unrotated copy saved at touch-down,
			// and the pencil follows the second end.
			int[] values1 = mathUtilObj.rotatePoint(centRotX, centRotY, startAngle, proLineCords[0][0], proLineCords[0][1]);
			int[] values2 = mathUtilObj.rotatePoint(centRotX, centRotY, startAngle, proLineCords[1][0], proLineCords[1][1]);
			
			toolVwLayout.removeView(findViewById(201));
			canvasUtilObj.addIntPointMarker(ctx, toolVwLayout, 201, new int[][] { values1, values2 }, compassLineColor, lineWidth);
			imgVwPencil.setX(ViewHelper.imageWidthDifference(imgVwPencil, 2, values2[0]));				
			imgVwPencil.setY(values2[1]- imgVwPencil.getHeight());			
		}
								
	}
	
	/**
	 * Finishes a protractor gesture by replaying the move handler with the final coordinates, then
	 * committing. A pencil gesture creates a protractor line from the baseline to the drawing-area
	 * edge, with an angle mark when the baseline is on a vertex. A body drag stores the new
	 * positions and the angles of lines meeting at the snapped vertex. A rotation stores the
	 * rotated indicator. All three gesture flags are then cleared.
	 */
	private void canvasProtectorUp()
	{
		canvasProtectorMove();
		if(isPencilMove && enableProtector)
		{
			canvasLayout.removeView(findViewById(proLineId));
			txtVwProAngle1.setVisibility(TextView.INVISIBLE);
			txtVwProAngle2.setVisibility(TextView.INVISIBLE);
			
			// Extends the measured direction to the drawing-area edge. The edge marker gets id
			// proLineId + 800.
			int[] arr = calculateEndPoint(proLineCords[0][0], proLineCords[0][1], endAngle, proLineId, 800);
			
			if(isLineViewAlreadyExist(proLinePosArray, proLineCords[0][0], proLineCords[0][1], arr[0], arr[1]) == false)
			{
				canvasUtilObj.addIntPointMarker(ctx, canvasLayout, proLineId, new int[][]{proLineCords[0], arr}, compassLineColor, lineWidth); 
				// If the baseline is on a vertex (tolerance blockSize, converted as dp), the angle
				// arc and label are drawn there.
				int oVertId = returnOverlapVertexId(proLineCords[0][0], proLineCords[0][1], blockSize);
				if(oVertId != -1)	createProtectorArc(oVertId);
				
				// Recorded before the intersection checks, which read the line back by id.
				proLinePosArray.put(proLineId, new int[][]{{proLineCords[0][0], proLineCords[0][1]}, {arr[0], arr[1]}});// put line coordinates in sparse array
				
				
				checkLineLineIntersection(proLinePosArray, proLinePosArray, proLineId);
				
				checkLineLineIntersection(proLinePosArray, linePosArray, proLineId);
				checkLineLineIntersection(proLinePosArray, rayPosArray, proLineId);
				checkArcLineIntersection(proLineId, proLinePosArray.get(proLineId));
				
				// Only a created line uses up the id; a duplicate leaves proLineId free for the
				// next attempt.
				proLineId++;
			}
			else
			{
				// Duplicate: only the edge marker added by calculateEndPoint is removed.
				ViewHelper.removeViewByIdSum(proLineId, 800, this, canvasLayout);
			}
			// The protractor is re-rendered unrotated at its current position.
			initProtector(true, false);
		}
		else if(isProtectorMove)
		{
			//Update Protector position on translation
			proVwPos = new int[][]{
					{proVwPos[0][0] + diffX, proVwPos[0][1] + diffY}, 
					{proVwPos[1][0] + diffX, proVwPos[1][1] + diffY}
					};
			//Update Protector Arc Position on translation
			proLineCords = new int[][]{
					{proLineCords[0][0] + diffX, proLineCords[0][1] + diffY}, 
					{proLineCords[1][0] + diffX, proLineCords[1][1] + diffY}
					};
			// Stores the angle of every line ending at the snapped vertex, so createProtectorArc
			// can later find a line the protractor is aligned with. Entries are only added here,
			// never removed.
			if(overlapVertId != -1)
			{
				for(int i = 0; i < lineVertexMap.size(); i++)
				{
					int key = lineVertexMap.keyAt(i);
					int[] vertId = lineVertexMap.get(key);
					if(vertId[0] == overlapVertId || vertId[1] == overlapVertId)
					{
						int[][] arr = linePosArray.get(key);
						if(arr != null)
						{
							overlapLineAngles.put(key, mathUtilObj.angleDegrees(arr[0][0], arr[0][1], arr[1][0], arr[1][1]));
						}
					}
				}
			}
			
		}
		else if(isProtectorRotate)
		{
			int cenX = (int) (proToolLayout.getX() + proToolLayout.getWidth()/2);
			int cenY = (int) (proToolLayout.getY() + proToolLayout.getHeight()/2);
			
			// The indicator becomes the unrotated copy turned by the final rotation.
			proLineCords[0] = mathUtilObj.rotatePoint(cenX, cenY, startAngle, proRotCords[0][0], proRotCords[0][1]);
			proLineCords[1] = mathUtilObj.rotatePoint(cenX, cenY, startAngle, proRotCords[1][0], proRotCords[1][1]);
		}
		
		isProtectorMove = false;
		isPencilMove = false;
		isProtectorRotate = false;
	}
	
	/**
	 * Starts a ray. Unlike a line, a ray must start on an existing vertex: the touch is matched
	 * against vertices within two blocks. One vertex starts the ray there, several open the popup
	 * (ray or double-ray variant), and none does nothing.
	 */
	private void canvasRayDown()
	{
		if(selViewId == -1)		//no vertex selection until now
		{
			//multi vertex selection check
			checkMultiVertexSelection(startX, startY);
			if(selectedView.size() == 1)
			{
				int vertexSelId = selectedView.get(0);
				
				isCreateRay = true;
				// rayId is incremented before use, so the first ray is 6001.
				rayId++;
				startX = vertexPosArray.get(vertexSelId)[0];
				startY = vertexPosArray.get(vertexSelId)[1];
				startVertexId = vertexSelId;
			}
			else if(selectedView.size() > 1)
			{
				// The mode flag is cleared while the list is open. The list's ray-down or
				// double-ray-down handler sets it again.
				boolean a = false, b = false;
				if(isDoubleRaySel)
				{
					isDoubleRaySel = false;
					a = true;
				}
				else 
				{
					isRaySel = false;
					b = true;
				}
				displayMultiSelectList(false, false, false, b, false, a, false);
				isCreateRay = false;
			}
		}
		else
		{
			isCreateRay = true;
			rayId++;
			startX = vertexPosArray.get(selViewId)[0];
			startY = vertexPosArray.get(selViewId)[1];
			startVertexId = selViewId;
		}
	}
	
	/**
	 * Finishes a ray. The end snaps to a vertex (tolerance blockSize + 6, as dp), near-vertical or
	 * near-horizontal strokes are straightened within 10 px, and strokes of two blocks or less are
	 * dropped. The stored ray runs from its start to the drawing-area edge in the stroke's
	 * direction. For a double ray it starts instead at the edge behind the start.
	 */
	private void canvasRayUp()
	{
		int vertexID = returnOverlapVertexId(endX, endY, blockSize+6);
		if(vertexID != -1)
		{
			endX = vertexPosArray.get(vertexID)[0];
			endY = vertexPosArray.get(vertexID)[1];
		}

		if(startX > endX && (startX - endX) <= 10)
			endX = startX;
		else if(startX < endX && (endX - startX) <= 10)
			endX = startX;
		
		if(startY > endY && (startY - endY) <= 10)
			endY = startY;
		else if(startY < endY && (endY - startY) <= 10)
			endY = startY;
		
		int length = mathUtilObj.distance(startX, endX, startY, endY);
		
		canvasLayout.removeView(findViewById(rayId));
		// Direction of the stroke; a double ray also extends 180 degrees the other way.
		endAngle = mathUtilObj.angleDegrees(startX, startY, endX, endY);
		if(length > blockSize * 2)
		{
			// start point of the ray, moved to the opposite end for a double ray
			int arr[] = new int[]{startX, startY};
			// The behind-the-start marker gets id rayId + 1500. insertLabel uses its presence to
			// recognise a double ray.
			if(isDoubleRaySel)	arr = calculateEndPoint(arr[0], arr[1], endAngle+180, rayId, 1500);
			int arr1[];
			// When the stroke ended on a vertex the extension starts there, otherwise at the start
			// point; both lie on the same direction.
			if(vertexID != -1)	arr1 = calculateEndPoint(endX, endY, endAngle, rayId, 1000);
			else 				arr1 = calculateEndPoint(startX, startY, endAngle, rayId, 1000);
			
			if(isLineViewAlreadyExist(rayPosArray, arr[0], arr[1], arr1[0], arr1[1]) == false)
			{
				canvasUtilObj.addLineWithId(ctx, canvasLayout, rayId, new int[][]{{arr[0], arr[1]}, {arr1[0], arr1[1]}}, compassLineColor, lineWidth);
				rayPosArray.put(rayId, new int[][]{{arr[0], arr[1]}, {arr1[0], arr1[1]}});// put ray coordinates in sparse array
				// The four-argument variant retests arcs already linked to the start or end vertex
				// only when the ray ended on no vertex. It ignores a hit at the ray's first point.
				checkArcLineIntersection(rayId, rayPosArray.get(rayId), startVertexId, vertexID);
				// Only the start vertex registers the ray. The vertex the stroke ended on is not
				// linked here.
				insertInVertexIntersectionList(startVertexId, rayId, -1);
				
				checkLineLineIntersection(rayPosArray, linePosArray, rayId);
				checkLineLineIntersection(rayPosArray, rayPosArray, rayId);
				checkLineLineIntersection(rayPosArray, proLinePosArray, rayId);
			}
			else
			{
				// Duplicate ray: removes the behind-the-start marker that calculateEndPoint added.
				ViewHelper.removeViewByIdSum(rayId, 1500, this, canvasLayout);
			}
		}
		
		if(selectedView.size() == 1 || selViewId != -1)
			unselectMultipleViews();
		
		selViewId = -1;
		isCreateRay = false;
	}
	
	/**
	 * Selection tool. Vertices win: the most recently added vertex under the touch is selected
	 * alone. Otherwise line segments, arcs, protractor lines and rays under the touch are
	 * collected. One candidate is selected and highlighted, several open the popup, and none
	 * leaves nothing selected.
	 */
	private void canvasViewSelection()
	{
		// Previous highlights are cleared before the new hit test.
		unselectMultipleViews();
		selViewId = checkVertexSelection();
		if(selViewId == -1)
		{
			checkLineSelection();
			checkArcSelection();
			checkProLineSelection();
			checkRaySelection();
			
			// view 3001 is not selectable on screens 212 and 213
			if((screenNo == 212 || screenNo == 213) && selectedView.contains(3001))
				selectedView.remove(selectedView.indexOf(3001));
			
			// Only a single candidate becomes selViewId here. With several, the popup's
			// plain-selection rows set it on click.
			if(selectedView.size() == 1)
			{
				selViewId = selectedView.get(0);
			}
			else
			{
				if(selectedView.size() > 1)
					displayMultiSelectList(false, false, false, false, false, false, false);
				return;
			}
		}
		higlightView(selViewId);
	}
	
	/**
	 * Finds where the arc viewId crosses each other arc, treating both as full circles and keeping
	 * points inside both arcs' selection areas. SparseArray keys are ascending, so the bound size
	 * − 1 leaves out the highest id, the newest arc. A first half passed as arcId − 1 meets itself
	 * at distance 0, which fails the range test.
	 */
	private void checkArcArcIntersection(int viewId)
	{
		int xc1 = arcValuesArray.get(viewId)[0];
		int yc1 = arcValuesArray.get(viewId)[1];
		int r1 = arcValuesArray.get(viewId)[2];
		
		
		for(int i = 0; i < arcValuesArray.size()-1; i++)
		{
			int vid = arcValuesArray.keyAt(i);
			int xc2 = arcValuesArray.get(vid)[0];
			int yc2 = arcValuesArray.get(vid)[1];
			int r2 = arcValuesArray.get(vid)[2];
			
			
			// d is the distance between the centres. area is the area of the triangle with sides
			// d, r1 and r2, by Heron's formula in product form.
			float d = (float) Math.sqrt((xc2-xc1)*(xc2-xc1)+(yc2-yc1)*(yc2-yc1));
			
			float area = (float) (Math.sqrt((-d+r1+r2)*((d-r1+r2)*((d+r1-r2)*(d+r1+r2))))/4);
			
			// Two crossing points exist only when |r2 − r1| < d < r1 + r2. Touching or nested
			// circles add nothing.
			if(d > Math.abs(r2-r1) && d < (r1+r2))
			{
				// Standard two-circle formula: the foot point on the centre line plus or minus a
				// perpendicular offset of 2·area/d². Example: centres (0,0) and (6,0) with r1 = r2
				// = 5 give d = 6, area = 12, and points (3, −4) and (3, 4).
				float x = (((r1*r1-r2*r2)*(xc2-xc1))/(2*d*d) + (xc1+xc2)/2.0f + (2*area*(yc2-yc1))/(d*d));
				float y = (((r1*r1-r2*r2)*(yc2-yc1))/(2*d*d) + (yc1+yc2)/2.0f - (2*area*(xc2-xc1))/(d*d));
				
				float x1 = (((r1*r1-r2*r2)*(xc2-xc1))/(2*d*d) + (xc1+xc2)/2.0f - (2*area*(yc2-yc1))/(d*d));
				float y1 = (((r1*r1-r2*r2)*(yc2-yc1))/(2*d*d) + (yc1+yc2)/2.0f + (2*area*(xc2-xc1))/(d*d));
				
				boolean isTrue = true;						//use this flag for combination checking
				// A point counts if it is inside both arcs by the tight test, or inside both by
				// the 25 dp widened test. No vertex may lie within 6 dp.
				if(checkIfInsideArc(vid, Math.round(x), Math.round(y)) && 
						checkIfInsideArc(viewId, Math.round(x), Math.round(y)) && 
						returnOverlapVertexId(Math.round(x), Math.round(y), 6) == -1)
				{
					isTrue = true;
				}
				else if(checkIfPointInsideArc(vid, Math.round(x), Math.round(y)) &&
						checkIfPointInsideArc(viewId, Math.round(x), Math.round(y)) &&
						returnOverlapVertexId(Math.round(x), Math.round(y), 6) == -1)
				{
					isTrue = true;
				}
				else
				{
					isTrue = false;
				}
				
				// The new vertex records both arcs.
				if(isTrue)
				{
					canvasUtilObj.addRingView(ctx, vertexLayout, ++vertexId, vertexColor, new int[]{Math.round(x), Math.round(y)}, vertexRadius);
					vertexPosArray.put(vertexId, new int[]{Math.round(x), Math.round(y)});
					insertInVertexIntersectionList(vertexId, vid, viewId);
				}
				
				if(checkIfInsideArc(vid, Math.round(x1), Math.round(y1)) && 
						checkIfInsideArc(viewId, Math.round(x1), Math.round(y1)) && 
						returnOverlapVertexId(Math.round(x1), Math.round(y1), 6) == -1)
				{
					isTrue = true;
				}
				else if(checkIfPointInsideArc(vid, Math.round(x1), Math.round(y1)) &&
						checkIfPointInsideArc(viewId, Math.round(x1), Math.round(y1)) &&
						returnOverlapVertexId(Math.round(x1), Math.round(y1), 6) == -1)
				{
					isTrue = true;
				}
				else
				{
					isTrue = false;
				}
				if(isTrue)
				{
					canvasUtilObj.addRingView(ctx, vertexLayout, ++vertexId, vertexColor, new int[]{Math.round(x1), Math.round(y1)}, vertexRadius);
					vertexPosArray.put(vertexId, new int[]{Math.round(x1), Math.round(y1)});
					insertInVertexIntersectionList(vertexId, vid, viewId);
				}
			}
		}
	}

	
	/**
	 * Tests the straight shape viewId against every arc. A hit at the shape's first point is not
	 * skipped.
	 */
	private void checkArcLineIntersection(int viewId, int coord[][])
	{
		for(int i = 0; i < arcValuesArray.size(); i++)
		{
			int vid = arcValuesArray.keyAt(i);
			calLineArcIntersection(viewId, coord[0][0], coord[1][0], coord[0][1], coord[1][1], vid, false);
		}
	}
	
	/**
	 * Ray variant. Arcs already linked to the start or end vertex, such as an arc centred there,
	 * are retested only when the ray ended on no vertex. Every test skips a hit at the ray's first
	 * point, where the start vertex already exists.
	 */
	private void checkArcLineIntersection(int viewId, int coord[][], int startViewId, int endViewId)
	{
		ArrayList<Integer> vertexArcList = new ArrayList<>();
		if(vertexIntersMap.get(startViewId) != null)
			vertexArcList.addAll(vertexIntersMap.get(startViewId));
		if(endViewId != -1 && vertexIntersMap.get(endViewId) != null)
			vertexArcList.addAll(vertexIntersMap.get(endViewId));
		
		for(int i = 0; i < arcValuesArray.size(); i++)
		{
			int vid = arcValuesArray.keyAt(i);
			if(vertexArcList.contains(vid) == false)
			{
				calLineArcIntersection(viewId, coord[0][0], coord[1][0], coord[0][1], coord[1][1], vid, true);
			}
			else
			{
				if(endViewId == -1)
					calLineArcIntersection(viewId, coord[0][0], coord[1][0], coord[0][1], coord[1][1], vid, true);
			}
		}
	}
	
	/**
	 * Adds every arc whose tight or widened selection area contains the touch. For a second half
	 * (its id − 1 has an entry in arcMappingFor180Plus) the first half's id is added instead, so a
	 * split arc is always selected through its first id.
	 */
	private void checkArcSelection()
	{
		for(int i = 0; i < arcPosArray.size(); i++)
		{
			int vid = arcPosArray.keyAt(i);
			if(checkIfPointInsideArc(vid, startX, startY))
			{
				if(arcMappingFor180Plus.indexOfKey(vid-1) >= 0)	selectedView.add(vid-1);
				else 											selectedView.add(vid); 
			}
			else if(checkIfInsideArc(vid, startX, startY))
			{
				if(arcMappingFor180Plus.indexOfKey(vid-1) >= 0)	selectedView.add(vid-1);
				else 											selectedView.add(vid);
			}
		}
	}


	/**
	 * Tight hit test for an arc. The four corners from arcPosArray are pushed 6 dp outward, then
	 * classed as left-top, left-bottom, right-top and right-bottom by x. The point is tested
	 * against the quadrilateral in four vertex orders, so at least one order walks around the
	 * shape without crossing. Returns false when the arc has no record.
	 */
	private boolean checkIfInsideArc(int arcId, int xPt, int yPt) {
		
		int adjXtoFixEndCords = ResourceUtil.getDpAsPixelX(6);
		int adjYtoFixEndCords = ResourceUtil.getPixelsForDpX(6);
		
		Integer corPts[][]    = null;
		
		if(arcPosArray != null) {
			
			if(arcPosArray.get(arcId) != null) {
				
				int arcPts[][] = arcPosArray.get(arcId);
				
				// When corner 3 is less than one block below corner 0 and not below it at all, the
				// y margin changes sign. The same holds for corners 1 and 0 in x.
				if((arcPts[3][1] - arcPts[0][1] < blockSize) && (arcPts[3][1] <= arcPts[0][1]))
					adjYtoFixEndCords *= -1;
				
				if((arcPts[1][0] - arcPts[0][0] < blockSize) && (arcPts[1][0] <= arcPts[0][0]))
					adjXtoFixEndCords *= -1;
				
				corPts = new Integer[][] {
						{arcPts[0][0] - adjXtoFixEndCords, arcPts[0][1] - adjYtoFixEndCords},
						{arcPts[1][0] + adjXtoFixEndCords, arcPts[1][1] - adjYtoFixEndCords},
						{arcPts[2][0] + adjXtoFixEndCords, arcPts[2][1] + adjYtoFixEndCords},
						{arcPts[3][0] - adjXtoFixEndCords, arcPts[3][1] + adjYtoFixEndCords}
				};
				
				int arcLeftTopIndex = -1;
				int arcLeftBottomIndex = -1;
				int arcRightTopIndex = -1;
				int arcRightBottomIndex = -1;
				
				// Of corners 0 and 3, the one with the smaller x is left-top; of corners 1 and 2,
				// the smaller x is right-top. Equal x for corners 0 and 3 falls back to 0 as
				// left-top and 3 as left-bottom.
				if(corPts[0][0] < corPts[3][0])
					arcLeftTopIndex = 0;
				else
					arcLeftTopIndex = 3;
				
				if(corPts[0][0] > corPts[3][0])
					arcLeftBottomIndex = 0;
				else
					arcLeftBottomIndex = 3;
				
				if(corPts[1][0] < corPts[2][0])
					arcRightTopIndex = 1;
				else
					arcRightTopIndex = 2;
				
				if(corPts[1][0] < corPts[2][0])
					arcRightBottomIndex = 2;
				else
					arcRightBottomIndex = 1;
				
				if(arcLeftTopIndex == arcLeftBottomIndex) {
					arcLeftTopIndex = 0;
					arcLeftBottomIndex = 3;
				}
				
				if(arcRightTopIndex == arcRightBottomIndex) {
					arcRightTopIndex = 1;
					arcRightBottomIndex = 2;
				}
				
				
				
				/**
				 * The touch point counts as inside if it lies in the area spanned by
				 * the corner points taken in any of the four orderings below.
				 */
				return ((mathUtilObj.isInsidePolygon(new int[][] {   {corPts[arcLeftTopIndex][0], corPts[arcLeftTopIndex][1] },
                                               {corPts[arcRightTopIndex][0], corPts[arcRightTopIndex][1] },
                                               {corPts[arcRightBottomIndex][0], corPts[arcRightBottomIndex][1] },
                                               {corPts[arcLeftBottomIndex][0], corPts[arcLeftBottomIndex][1] }},xPt,yPt)) ||
                        (mathUtilObj.isInsidePolygon(new int[][] {    {corPts[arcLeftTopIndex][0], corPts[arcLeftTopIndex][1] },
                                                {corPts[arcRightBottomIndex][0], corPts[arcRightBottomIndex][1] },
                                                {corPts[arcRightTopIndex][0], corPts[arcRightTopIndex][1] },
                                                {corPts[arcLeftBottomIndex][0], corPts[arcLeftBottomIndex][1] }},xPt,yPt)) ||
                        (mathUtilObj.isInsidePolygon(new int[][] {	{corPts[arcLeftBottomIndex][0], corPts[arcLeftBottomIndex][1] },
                                               	{corPts[arcRightTopIndex][0], corPts[arcRightTopIndex][1] },
                                               	{corPts[arcRightBottomIndex][0], corPts[arcRightBottomIndex][1] },
                                               	{corPts[arcLeftTopIndex][0], corPts[arcLeftTopIndex][1] }},xPt,yPt)) ||
                        (mathUtilObj.isInsidePolygon(new int[][] {	{corPts[arcLeftBottomIndex][0], corPts[arcLeftBottomIndex][1] },
                                               	{corPts[arcRightBottomIndex][0], corPts[arcRightBottomIndex][1] },
                                               	{corPts[arcRightTopIndex][0], corPts[arcRightTopIndex][1] },
                                               	{corPts[arcLeftTopIndex][0], corPts[arcLeftTopIndex][1] }},xPt,yPt)));
			}
		}
        
        // No arc array or no record for the id: not inside.
        return false;
	}

	

	/**
	 * Checks whether the touch point (startX, startY) lies inside the
	 * selection area around the given line.
	 * @param sArray - Array holding the line's end points
	 * @param lineId - Id of the line to check
	 * @return true if the touch point is inside the selection area
	 */
	private boolean checkIfInsideLine(SparseArray<int[][]> sArray, int lineId) {
		
		
		// Hit test around a straight shape, using the touch-down point (startX, startY) rather
		// than a parameter. The area is the segment shifted two blocks right and left and adjY
		// down and up: half a block for a horizontal segment, a quarter otherwise. Example with
		// blockSize 20: segment (100,200)–(300,200) accepts y from 190 to 210, with x from 60–260
		// at the top edge slanting to 140–340 at the bottom.
		int rectGap = (blockSize * 2);
		int adjY = 0;
		int[][] linePos = sArray.get(lineId);
		int lineEndLeftIndex = -1;
        int lineEndRightIndex = -1;
        
        // Checking which end point is in which side of lines.
        if(linePos[0][0] < linePos[1][0]) {
        	lineEndLeftIndex = 0;
        	lineEndRightIndex = 1;
        }else if(linePos[0][0] > linePos[1][0]) {
        	lineEndLeftIndex = 1;
        	lineEndRightIndex = 0;
        }else if(linePos[0][0] == linePos[1][0]) {
        	lineEndLeftIndex = 0;
        	lineEndRightIndex = 1;
        }
        
        // Horizontal lines get a larger vertical allowance to select.
        if(linePos[0][1] == linePos[1][1])
        	adjY = (blockSize / 2);
        else
        	adjY = (blockSize / 4);
      
        // Corner order: left end shifted +, right end +, right end −, left end −.
        int [][] cords = {
        		{ linePos[lineEndLeftIndex][0] + rectGap, linePos[lineEndLeftIndex][1] + adjY },
        		{ linePos[lineEndRightIndex][0] + rectGap, linePos[lineEndRightIndex][1] + adjY },
        		{ linePos[lineEndRightIndex][0] - rectGap, linePos[lineEndRightIndex][1] - adjY },
        		{ linePos[lineEndLeftIndex][0] - rectGap, linePos[lineEndLeftIndex][1] - adjY }

	        };
        
        // A second vertex order is also tested in case the first order crosses itself.
        return (mathUtilObj.isInsidePolygon(cords, startX, startY) ||
        		mathUtilObj.isInsidePolygon(new int[][] {
        				cords[1], cords[0], cords[3], cords[2]
        		}, startX, startY));
	}
	
	/**
	 * Called for a new arc: tests it against every line segment, protractor line and ray, with no
	 * first-point exclusion.
	 */
	private void checkLineArcIntersection(int arcId) {
		
		
		for(int index = 0; index < linePosArray.size(); index++) {
        	
        	int currentLineId = linePosArray.keyAt(index);
        	int[][] lineCords = linePosArray.get(currentLineId);
        	
        	calLineArcIntersection(currentLineId, lineCords[0][0], lineCords[1][0], lineCords[0][1], lineCords[1][1], arcId, false);
        
    		// Calling method to check intersection of with Arc
            
    	}
    	
    	for(int index = 0; index < proLinePosArray.size(); index++) {
        	
        	int currentProLineId = proLinePosArray.keyAt(index);
        	int[][] proLineCords = proLinePosArray.get(currentProLineId);
        	
        	calLineArcIntersection(currentProLineId, proLineCords[0][0], proLineCords[1][0], proLineCords[0][1], proLineCords[1][1], arcId, false);
        
    		// Calling method to check intersection of with Arc  
    	}
    	
    	
    	for(int index = 0; index < rayPosArray.size(); index++) {
        	
        	int currentRayId = rayPosArray.keyAt(index);
        	int[][] rayCords = rayPosArray.get(currentRayId);
        	
        	calLineArcIntersection(currentRayId, rayCords[0][0], rayCords[1][0], rayCords[0][1], rayCords[1][1], arcId, false);
        
    		// Calling method to check intersection of with Arc  
    	}
	}

	
	/**
	 * Finds where the straight shape lineId crosses each shape in lineArray2, skipping the same
	 * id. A vertex is added at each crossing that lies on both segments and is not within 6 dp of
	 * an existing vertex. The vertex is recorded for both shapes in vertexIntersMap and in
	 * lineInterVertexMap. Passing the same array twice checks shapes of one kind against each
	 * other.
	 */
	private void checkLineLineIntersection(SparseArray<int[][]> lineArray, SparseArray<int[][]> lineArray2, int lineId) {
		
		int[][] mainLineCords = lineArray.get(lineId);
		
		if(lineArray.get(lineId) != null) {
		
			ArrayList<Integer> interPointIdList = new ArrayList<Integer>();
			
			int x1 = mainLineCords[0][0];
			int y1 = mainLineCords[0][1];
			int x2 = mainLineCords[1][0];
			int y2 = mainLineCords[1][1];
			for( int index = 0; index < lineArray2.size(); index++) {
				
				int lineId2 = lineArray2.keyAt(index);
				if(lineId2 != lineId) {
					int[][] lineCords2 = lineArray2.get(lineId2);
					
					int x3 = lineCords2[0][0];
					int y3 = lineCords2[0][1];
					int x4 = lineCords2[1][0];
					int y4 = lineCords2[1][1];
	
					// Denominator of the two-line intersection formula. 0 means the lines are
					// parallel or collinear, and the pair is skipped.
					int intX_t1 = ((x1 - x2) * (y3 - y4)) - ((y1 - y2) * (x3 - x4));
					if(intX_t1 != 0) {
						
						// Products are computed in long so that multiplying pixel coordinates
						// cannot overflow int.
						long intX_t2 = ((long) x1 * y2) - ((long) y1 * x2);
						long intX_t3 = ((long) x3 * y4) - ((long) y3 * x4);
						long intX_t4 = (intX_t2 * (x3 - x4)) - ((x1 - x2) * intX_t3);
						long intX_t5 = (intX_t2 * (y3 - y4)) - ((y1 - y2) * intX_t3);
						
						// Integer division truncates toward zero. Example: (0,0)–(10,10) against
						// (0,10)–(10,0) gives denominator −200 and numerators −1000 and −1000, so
						// the crossing is (5, 5).
						int intersectX = (int) (intX_t4 / intX_t1);
						int intersectY = (int) (intX_t5 / intX_t1);
						
						// For drawing vertex -- Starting
						boolean isInterPointOnFirstLine = mathUtilObj.isOnSegment(mainLineCords, intersectX, intersectY);
						boolean isInterPointOnSecondLine = mathUtilObj.isOnSegment(lineCords2, intersectX, intersectY);
						
						if(isInterPointOnFirstLine && isInterPointOnSecondLine) {
							
							// A crossing at an existing vertex, such as a shared end point, adds
							// nothing. Neither shape is linked to that vertex here.
							int ovId = returnOverlapVertexId(intersectX, intersectY, 6);
							
							if(ovId == -1) {
							
								vertexId = vertexId + 1;
								canvasUtilObj.addRingView(ctx, vertexLayout, vertexId, vertexColor, new int[] {intersectX, intersectY}, vertexRadius);
								vertexPosArray.put(vertexId, new int[] {intersectX, intersectY});
								
								this.insertInVertexIntersectionList(vertexId, lineId, lineId2);
								
								
								// Inserting intersection point Id of second line wrt to 1st line id.
								ArrayList<Integer> listContainingVertexIdInLine2 = lineInterVertexMap.get(lineId2, null);
								
								if(listContainingVertexIdInLine2 == null) {
									listContainingVertexIdInLine2 = new ArrayList<Integer>();
								}
								
								// The other shape's list gets the vertex immediately; this shape's
								// list is updated once after the loop.
								listContainingVertexIdInLine2.add(vertexId);
								lineInterVertexMap.put(lineId2, listContainingVertexIdInLine2);
								
								
								// Inserting intersection point Id of first line.
								// here is a very good chance some Id may be already present.
								// so check it and add it accordingly.
								
								interPointIdList.add(vertexId);
								
								
								
							}
								
						}
						
						// For drawing vertex -- Ending  
					}
				}
				
						
			}
			
			// Appends to this shape's existing list, or stores the new list.
			if(interPointIdList.size() > 0) {
				ArrayList<Integer> listContainingInterPointsIdInLine1 = lineInterVertexMap.get(lineId);
				
				if(listContainingInterPointsIdInLine1 != null && listContainingInterPointsIdInLine1.size() > 0) {
					listContainingInterPointsIdInLine1.addAll(interPointIdList);
					lineInterVertexMap.put(lineId, listContainingInterPointsIdInLine1);
				} else {
					lineInterVertexMap.put(lineId, interPointIdList);
				}
			}
		}

	}
	

	/**
	 * This method will check if any line has been selected or not.
	 */
	private void checkLineSelection() {
		
		for (int i = 0; i < linePosArray.size(); i++) {
			int lineId = linePosArray.keyAt(i);
			if (checkIfInsideLine(linePosArray, lineId))
				selectedView.add(lineId);
		}
	}

	/**
	 * This method will check for multiple vertex click at a point.
	 * @param x
	 * @param y
	 */
	private void checkMultiVertexSelection(int x, int y){
		
		// Clears the previous selection and selViewId, then collects every vertex within two
		// blocks of (x, y). Callers act on the count: 0 create, 1 snap, more ask through the
		// popup.
		unselectMultipleViews();
		selectedView.clear();
		selViewId = -1;
		int rectGap = blockSize * 2;
		
		// Checking if multiple vertex are clicked.
		for(int index = 0; index < vertexPosArray.size(); index++) {
			
			int currentRayId = vertexPosArray.keyAt(index);
			int[] rayCords = vertexPosArray.get(currentRayId);
			
			// An exact position match or nearness within two blocks both count.
			if((rayCords[0] == x && rayCords[1] == y) || (mathUtilObj.isNear(rayCords, x, y, rectGap, rectGap)))
			{
				selectedView.add(currentRayId);
			}
		}
		
		new StringBuilder("selectedView : ").append(selectedView)
					.append(" -- size : ").append(selectedView.size())
					.append(" -- selViewId : ").append(selViewId).toString();
		
	}

	/**
	 * This method will check if any faded line has been selected or not.
	 */
	private void checkProLineSelection() {
		for (int i = 0; i < proLinePosArray.size(); i++) {
			int lineId = proLinePosArray.keyAt(i);
			if (checkIfInsideLine(proLinePosArray, lineId))
				selectedView.add(lineId);
		}
	}

	/**
	 * This method will check if any ray has been selected or not.
	 */
	private void checkRaySelection() {
		
		for (int i = 0; i < rayPosArray.size(); i++) {
		
			int rayId = rayPosArray.keyAt(i);
			if (checkIfInsideLine(rayPosArray, rayId))
				selectedView.add(rayId);
		}
	}

	/**
	 * Checking if any vertex is clicked; the clicked vertex gets highlighted.
	 * @return id of the clicked vertex, or -1 if none
	 */
	private int checkVertexSelection() {
		// Checking from the most recently added vertex.
		for(int index = vertexPosArray.size() - 1; index >= 0; index--) {
			
			int currentVertexId = vertexPosArray.keyAt(index);
			int[] vertexPos = vertexPosArray.get(currentVertexId);
			// Tolerance is one block minus 6 dp, tighter than the two blocks used when snapping
			// lines. The hit vertex is recoloured at once.
			if(mathUtilObj.isNear(vertexPos, startX, startY, this.blockSize - ResourceUtil.getDpAsPixelX(6), this.blockSize - ResourceUtil.getDpAsPixelX(6))) {
				
				((CircleView) findViewById(currentVertexId)).setColors(highlightColor);
				return currentVertexId;
			}
		}
		
		return -1;
	}
	
	private void compassPencilMovt(int endX, int endY) {

		// For removing compass line.
		this.toolVwLayout.removeView(findViewById(101));
		String arcLength = "";
		
		// For removing view which show arcLength during drawing arc.
		if (findViewById(103) != null) {
			// The old text is read from the label view's tag before the view is removed.
			arcLength = findViewById(103).getTag().toString();
		}
		this.toolVwLayout.removeView(findViewById(103));
		// Drawing new compass line.
		
		canvasUtilObj.addIntPointMarker(ctx, toolVwLayout, 101, new int[][] {
				{ compassLineCords[0][0], compassLineCords[0][1] }, { endX, endY } }, compassLineColor, lineWidth);
		
		// Making line dash.
		if(isDashedLineConvertToLine)
			((DashedLineView)findViewById(101)).setLineType(true);
		else
			((DashedLineView)findViewById(101)).setLineType(false);
		
	
		
		// Reuses the old text only when one was read and the compass is locked or drawing.
		if((arcLength.length() > 0 && this.arcState == 1) || 
				(arcLength.length() > 0 && this.arcState == 2)) {

			canvasUtilObj.addTextLabel(ctx, toolVwLayout, 103,
					mathUtilObj.midpointOffset(compassLineCords[0][0], endX, compassLineCords[0][1], endY), arcLength, txtColor, canvasTextSize, txtAlpha, typeface);
		}
		// For showing numerical value
		else {
			canvasUtilObj.addTextLabel(ctx, toolVwLayout, 103,
					mathUtilObj.midpointOffset(compassLineCords[0][0], endX, compassLineCords[0][1], endY), returnLength(
							compassLineCords[0][0], endX, compassLineCords[0][1], endY, blockSize * 2), 
							txtColor, canvasTextSize, txtAlpha, typeface);
		}
		
		// Moving pencil on end points.
		imgVwPencil.setX(ViewHelper.imageWidthDifference(imgVwPencil, 2, endX));
		// The pencil's bottom edge sits at the point's y.
		imgVwPencil.setY(endY - imgVwPencil.getHeight());
		
		// Moving Arc before pencil moving. 
		imgVwArcS1.setX(endX + (imgVwPencil.getWidth() / 2) + (ResourceUtil.getDpAsPixelX(8)));
		// Lock button above and to the right of the pencil, draw button below and to the right,
		// each offset by 8 dp.
		imgVwArcS1.setY(endY - (imgVwPencil.getHeight() / 2) - (ResourceUtil.getDpAsPixelX(8)) - imgVwPencil.getHeight());
		
		imgVwArcS3.setX(endX + (imgVwPencil.getWidth() / 2) + (ResourceUtil.getDpAsPixelX(8)));
		imgVwArcS3.setY(endY - (imgVwPencil.getHeight() / 2) + (ResourceUtil.getDpAsPixelX(8)));
		
		startAngleX = endX;
		startAngleY = endY;
	}

	/**
	 * Draw-mode handler for one pencil movement: moves the pencil around the centre and redraws
	 * the preview arc from startAngle with signed sweep stopAngle. The first movement fixes
	 * rotDirection. Later movements update tempRotDirection and freeze the sweep near zero when
	 * moving backwards. A sweep past 180 degrees, or a full circle, is accepted only after passing
	 * the crossing windows in order.
	 */
	private void createArcCanvas() {
		// Offset of the pencil at the endAngle left by the previous call; this call's new endAngle
		// takes effect on the next movement.
		xVal = Math.round(Math.round(pencilArcRadius * Math.cos(Math.toRadians(endAngle))));
		yVal = Math.round(Math.round(pencilArcRadius * Math.sin(Math.toRadians(endAngle))));
		
		yVal = (endY < startY ? endY >= startY : endY < startY) ? yVal * -1 : yVal;
		
		// Until the direction is known the arc has no sweep.
		if(rotDirection==-1)
			endAngle=startAngle;

		int currentAngle = mathUtilObj
				.angleDegrees(compassLineCords[0][0], compassLineCords[0][1],
						endX, endY);
		
		// rotation direction: 1001 = clockwise, 1002 = anticlockwise, -1 = not yet known
		if (rotDirection == 1001) {
			// Sweep to the finger, wrapped past 360. Example: startAngle 350 and current angle 20
			// give 360 − 350 + 20 = 30.
			stopAngle1 = currentAngle > startAngle ? (currentAngle - startAngle)
					: (360 - startAngle + currentAngle);

			ViewHelper.newBuilderWithString("stopAngle1111---> ")
			.append(stopAngle1).toString();
			
			// Skipped while isCalculateEndAngle is false, so the stored end stays where a backward
			// movement near the start began.
			if(isCalculateEndAngle){
				
				endAngle = mathUtilObj.angleDegrees(
						compassLineCords[0][0], compassLineCords[0][1],
						endX, endY);

				stopAngle = endAngle >= startAngle ? (endAngle - startAngle)
						: endAngle + (360 - startAngle);
			
			}
			
			
			// Once a full circle is reached, the whole ring is redrawn on every movement and
			// nothing else is evaluated.
			if(isClockWiseCircleCompleted){
				
				stopAngle=360;
				int[] pencilPoint = { compassLineCords[0][0] + xVal,
						compassLineCords[0][1] + yVal };
				compassPencilMovt(pencilPoint[0], pencilPoint[1]);

				canvasLayout.removeView(findViewById(arcId));

				drawArc = canvasUtilObj.addPath(ctx, canvasLayout,
						new int[] {
								compassLineCords[0][0] - pencilArcRadius,
								compassLineCords[0][1] - pencilArcRadius },
						arcColor, pencilArcRadius, startAngle, stopAngle);

				drawArc.setId(arcId);
				return;
			
			}
			else{
				
				ViewHelper.appendIntString(ViewHelper.newBuilderWithString("ctempRotDir ")
						.append(tempRotDirection).append("  cstartAngle--->  ")
						.append(startAngle).append("   cendAngle---> ")
						.append(endAngle).append("   cstopAngle---> "),stopAngle," stopAngle1--> ")
				.append(stopAngle1).append(" prevStopAngle--> ")
				.append(prevStopAngle).toString();
				
			
				// Direction comes from whether the sweep to the finger grew or shrank since the
				// last call. Unchanged or missing readings keep the previous value.
				if (stopAngle1 != -1 && prevStopAngle != -1
						&& (stopAngle1 != prevStopAngle))
					tempRotDirection = stopAngle1 > prevStopAngle ? 1001
							: 1002;
				
			// Near zero sweep (below 3 or above 355 degrees), a backward movement freezes the end
			// and a forward movement releases it.
			if(tempRotDirection==1002 && (stopAngle<3 || stopAngle>355))
				isCalculateEndAngle=false;
			
			if((tempRotDirection==1001 && (stopAngle<3 || stopAngle>355)) )
				isCalculateEndAngle=true;

			// Crossing windows: 180–189 degrees while moving forward, then 340–347 after that.
			// Only after both can a reading of 350–355 complete the circle.
			if(stopAngle >= 180 &&  stopAngle < 190  && tempRotDirection==1001)
				isCrossed180Degree=true;
			
			if(stopAngle >= 340 &&  stopAngle < 348  && tempRotDirection==1001 && isCrossed180Degree)
				isCrossed340Degree=true;
			
			if(stopAngle >= 350 && stopAngle <= 355 && isCrossed340Degree && isCrossed180Degree)
			{
				stopAngle=360;
				isClockWiseCircleCompleted=true;
			}
			
			if(isClockWiseCircleCompleted){
			    isCalculateEndAngle=true;
				stopAngle=360;
				
				}
			
			// Between 340 and 360 after both windows: move the pencil and redraw.
			if(stopAngle >= 340 && stopAngle <= 360 && isCrossed340Degree && isCrossed180Degree && tempRotDirection==1001 && isCalculateEndAngle)
			{
				
				int[] pencilPoint = { compassLineCords[0][0] + xVal,
						compassLineCords[0][1] + yVal };
				compassPencilMovt(pencilPoint[0], pencilPoint[1]);
		
				canvasLayout.removeView(findViewById(arcId));
		
				drawArc = canvasUtilObj.addPath(ctx, canvasLayout,
						new int[] {
								compassLineCords[0][0] - pencilArcRadius,
								compassLineCords[0][1] - pencilArcRadius },
						arcColor, pencilArcRadius, startAngle, stopAngle);
				
				drawArc.setId(arcId);
				
				
			}
			
			
			
			else if(stopAngle >= 180 && stopAngle < 340 && isCrossed180Degree && isCalculateEndAngle)
			{
				// 180 to 339 after the first window: move the pencil and redraw.
				int[] pencilPoint = { compassLineCords[0][0] + xVal,
						compassLineCords[0][1] + yVal };
				compassPencilMovt(pencilPoint[0], pencilPoint[1]);
		
				canvasLayout.removeView(findViewById(arcId));
		
				drawArc = canvasUtilObj.addPath(ctx, canvasLayout,
						new int[] {
								compassLineCords[0][0] - pencilArcRadius,
								compassLineCords[0][1] - pencilArcRadius },
						arcColor, pencilArcRadius, startAngle, stopAngle);
				
				drawArc.setId(arcId);
				
			
			}
			
			
			else if(stopAngle >= 180 || stopAngle <= 0 || !isCalculateEndAngle  )
			{
				
				ViewHelper.newBuilderWithString("last else stop").append(stopAngle).append("   end angle ").append(endAngle).toString();
			
				// Any other sweep of 180 or more (one reached without passing the first window), a
				// non-positive sweep, or a frozen end resets to an empty sweep. The preview is not
				// redrawn and the pencil does not move in this call.
				endAngle=startAngle;
				stopAngle=0;
			}
			else{
				
				// Ordinary sweep below 180 degrees: move the pencil and redraw.
				int[] pencilPoint = { compassLineCords[0][0] + xVal,
						compassLineCords[0][1] + yVal };
				compassPencilMovt(pencilPoint[0], pencilPoint[1]);
		
				canvasLayout.removeView(findViewById(arcId));
		
				drawArc = canvasUtilObj.addPath(ctx, canvasLayout,
						new int[] {
								compassLineCords[0][0] - pencilArcRadius,
								compassLineCords[0][1] - pencilArcRadius },
						arcColor, pencilArcRadius, startAngle, stopAngle);
				
				drawArc.setId(arcId);
			
			}
			}

		} else if (rotDirection == 1002) {
			// Same logic for 1002 with negative sweeps. Example: startAngle 20 and current angle
			// 350 give 350 − 20 − 360 = −30.
			stopAngle1 = currentAngle > startAngle ? (currentAngle - startAngle - 360)
							: ((currentAngle - startAngle));
			
			if(isCalculateEndAngle){
				
				endAngle = mathUtilObj
						.angleDegrees(compassLineCords[0][0],
								compassLineCords[0][1], endX, endY);

				stopAngle = endAngle > startAngle ? (endAngle - startAngle - 360)
						: (endAngle - startAngle);
				
				}
				

				if(isAntiClockWiseCircleCompleted){
					
					stopAngle=-360;
					int[] pencilPoint = { compassLineCords[0][0] + xVal,
							compassLineCords[0][1] + yVal };
					compassPencilMovt(pencilPoint[0], pencilPoint[1]);

					canvasLayout.removeView(findViewById(arcId));

					drawArc = canvasUtilObj.addPath(ctx, canvasLayout,
							new int[] {
									compassLineCords[0][0] - pencilArcRadius,
									compassLineCords[0][1] - pencilArcRadius },
							arcColor, pencilArcRadius, startAngle, stopAngle);

					drawArc.setId(arcId);
					return;
				
				}
				else{
						
						ViewHelper.newBuilderWithString("atempRotDir ").append(tempRotDirection).append("  astartAngle--->  ")
						.append(startAngle).append("   aendAngle---> ")
						.append(endAngle).append("   astopAngle---> ")
						.append(stopAngle).toString();
						
						
						// First guess from the raw angle change. It is overridden below when the
						// sweep readings differ and neither is 0.
						tempRotDirection = currentAngle < prevEndAngle ? 1002
								: 1001;
						
						ViewHelper.newBuilderWithString(" stopAngle1--> ")
						.append(stopAngle1).append(" prevStopAngle--> ")
						.append(prevStopAngle).toString();
						
						
						if (stopAngle1 != 0 && prevStopAngle != 0
								&& (stopAngle1 != prevStopAngle))
							tempRotDirection = stopAngle1 < prevStopAngle ? 1002
									: 1001;
						
					
						ViewHelper.appendIntString(ViewHelper.newBuilderWithString("tempRotDirection-->> "),tempRotDirection,"  astartAngle--->  ")
						.append(startAngle).append("   aendAngle---> ")
						.append(endAngle).append("   astopAngle---> ")
						.append(stopAngle).toString();
						
						
						// Mirror of the freeze rule: near zero (above −3 or below −355), movement
						// in direction 1001 freezes the end and 1002 releases it.
						if(tempRotDirection==1001 && (stopAngle>-3 || stopAngle<-355))
							isCalculateEndAngle=false;
						
						
						if((tempRotDirection==1002 && (stopAngle>-3 || stopAngle<-355)) )
							isCalculateEndAngle=true;
						
						// Windows −180 to −189, then −340 to −347; a reading of −350 to −355 after
						// both completes the circle.
						if(stopAngle <= -180 &&  stopAngle > -190  && tempRotDirection==1002)
							isCrossedMinus180Degree=true;
						
			
						if(stopAngle <= -340 &&  stopAngle > -348  && tempRotDirection==1002 && isCrossedMinus180Degree)
							isCrossedMinus340Degree=true;
						
						
						if(stopAngle <= -350 &&  stopAngle >= -355 && isCrossedMinus340Degree && isCrossedMinus180Degree)
						{
							stopAngle=-360;
							isAntiClockWiseCircleCompleted=true;
						}
							
						
						
						if(isAntiClockWiseCircleCompleted){
							isCalculateEndAngle=true;
							stopAngle=-360;
						}	
						
						if(stopAngle >= -360 && stopAngle <= -340 && isCrossedMinus340Degree && isCrossedMinus180Degree && tempRotDirection==1002 && isCalculateEndAngle)
						{
							
							int[] pencilPoint = { compassLineCords[0][0] + xVal,
									compassLineCords[0][1] + yVal };
							compassPencilMovt(pencilPoint[0], pencilPoint[1]);
					
							canvasLayout.removeView(findViewById(arcId));
					
							drawArc = canvasUtilObj.addPath(ctx, canvasLayout,
									new int[] {
											compassLineCords[0][0] - pencilArcRadius,
											compassLineCords[0][1] - pencilArcRadius },
									arcColor, pencilArcRadius, startAngle, stopAngle);
							
							drawArc.setId(arcId);
							
							
						}
						
						
						else if(stopAngle > -340 && stopAngle <= -180 && isCrossedMinus180Degree && isCalculateEndAngle)
						{
							int[] pencilPoint = { compassLineCords[0][0] + xVal,
									compassLineCords[0][1] + yVal };
							compassPencilMovt(pencilPoint[0], pencilPoint[1]);
					
							canvasLayout.removeView(findViewById(arcId));
					
							drawArc = canvasUtilObj.addPath(ctx, canvasLayout,
									new int[] {
											compassLineCords[0][0] - pencilArcRadius,
											compassLineCords[0][1] - pencilArcRadius },
									arcColor, pencilArcRadius, startAngle, stopAngle);
							
							drawArc.setId(arcId);
							
						
						}
						
						
						else if(stopAngle <= -180 || stopAngle >= 0 || !isCalculateEndAngle)
						{
							
							ViewHelper.appendIntString(ViewHelper.newBuilderWithString("a last else a stop")
							.append(stopAngle).append("  a end angle ").append(endAngle).append(" tempRotateDir  "),tempRotDirection,"a last else a isCalculateEndAngle").append(isCalculateEndAngle)
							.append("  isCrossedMinus180Degree  ").append(isCrossedMinus180Degree).toString();
						
							// Same reset as in the 1001 branch: empty sweep, no redraw.
							endAngle=startAngle;
							stopAngle=0;
							
							
							
						}
						else{
							
							int[] pencilPoint = { compassLineCords[0][0] + xVal,
									compassLineCords[0][1] + yVal };
							compassPencilMovt(pencilPoint[0], pencilPoint[1]);
					
							canvasLayout.removeView(findViewById(arcId));
					
							drawArc = canvasUtilObj.addPath(ctx, canvasLayout,
									new int[] {
											compassLineCords[0][0] - pencilArcRadius,
											compassLineCords[0][1] - pencilArcRadius },
									arcColor, pencilArcRadius, startAngle, stopAngle);
							
							drawArc.setId(arcId);
						
						}
						
					}
		}
		
		// Direction is fixed by the first two differing angle readings: a growing angle gives 1001
		// and a shrinking one 1002. prevEndAngle is -1 right after touch-down, so the first call
		// only records.
		if (rotDirection == -1) {
			if (prevEndAngle != -1 && (prevEndAngle != currentAngle))
				rotDirection = currentAngle >= prevEndAngle ? 1001
						: 1002;
		}

		// The sweep to the finger and the raw angle become the previous readings for the next
		// movement.
		prevStopAngle = stopAngle1;
		prevEndAngle = currentAngle;

		
	}

	/**
	 * Adds a vertex at (xValue, yValue) for the crossing of shapes txtId and lineId, unless a
	 * vertex lies within 6 dp. An existing nearby vertex is left unchanged and not linked.
	 */
	private void createIntersectionLine(int xValue, int yValue, final int txtId,
			final int lineId) {
		int interId = returnOverlapVertexId(xValue, yValue, 6);
		if (interId == -1) {
			vertexId++;
			canvasUtilObj.addRingView(ctx, vertexLayout, vertexId, vertexColor,
					new int[] { xValue, yValue }, vertexRadius);
			vertexPosArray.put(vertexId, new int[] { xValue, yValue });
			insertInVertexIntersectionList(vertexId, txtId, lineId);
		}
	}

	/**
	 * Draws the angle mark for a protractor line whose baseline is on vertex parId. It needs a
	 * line through parId that the protractor is aligned with; without one nothing is drawn. The
	 * angle between the rotation and endAngle is folded to at most 180, then its sign and
	 * startAngle are adjusted by the side the other vertex lies on and by the rotation. The arc
	 * gets id proLineId + 500 and its label proLineId + 600.
	 */
	private void createProtectorArc(final int parId) {
		int otrId = returnOtherVertexOfLine(parId);
		if (otrId != -1) {
			int angle;
			int parVrhtx[] = vertexPosArray.get(parId);
			// Angle between the protractor rotation and the end angle, folded to at most 180
			if (proToolLayout.getRotation() > endAngle) {
				angle = Math.round(proToolLayout.getRotation()
						- endAngle);
			} else {
				angle = Math.round(endAngle
						- proToolLayout.getRotation());
			}
			// Example: rotation 0 and endAngle 300 give 300, folded to 60.
			if (angle > 180)
				angle = 360 - angle;

			// Other vertex to the right with rotation 0: the angle becomes −(angle + startAngle),
			// for example −60 when startAngle is 0.
			if (parVrhtx[0] < vertexPosArray.get(otrId)[0]) {
				if (proToolLayout.getRotation() == 0) {
					angle = angle + startAngle;
					angle = angle * -1;
				} else if (proToolLayout.getRotation() >= 90) {
					startAngle = startAngle - 180;
					angle = endAngle - startAngle;
				} else {
					angle = angle * -1;
				}
			} else {
				// Other vertex to the left or level: for rotations below 90, startAngle turns by
				// 180 unless it is already 180, and the angle is recomputed from endAngle and
				// folded again. startAngle is a field, so the change persists after this call.
				if (proToolLayout.getRotation() < 90) {
					if (startAngle != 180)
						startAngle = (startAngle + 180) % 360;
				}
				angle = endAngle - startAngle;
				if (angle > 180)
					angle = 360 - angle;

			}

			// Angle arc of radius one block centred on the vertex.
			drawArc = canvasUtilObj.addPath(ctx, canvasLayout, new int[] {
					parVrhtx[0] - blockSize, parVrhtx[1] - blockSize },
					compassLineColor, blockSize, startAngle, angle);
			drawArc.setId(proLineId + 500);

			// Label distance from the vertex: 40 dp for a negative sweep, 60 dp otherwise.
			final int LABEL_OFFSET_DIS;
			if (angle < 0) {
				LABEL_OFFSET_DIS = ResourceUtil.getDpAsPixelX(40);
			} else {
				LABEL_OFFSET_DIS = ResourceUtil.getDpAsPixelX(60);
			}
			// The label sits a quarter of the sweep from startAngle, rotated out from the vertex.
			int labelPos[] = mathUtilObj
					.rotateWithOffset(parVrhtx[0], parVrhtx[1], startAngle
							+ (angle / 4), parVrhtx[0] + LABEL_OFFSET_DIS,
							parVrhtx[1]);

			// The label shows the magnitude, so −60 prints as "60°".
			int labelAngle = Math.abs(angle) % 360;
			canvasUtilObj.addTextLabel(ctx, canvasLayout, 600 + proLineId,
					new Integer[] { labelPos[0], labelPos[1] },
					String.valueOf(labelAngle) + "\u00b0", txtColor, canvasTextSize,
					txtAlpha,typeface);
			// Registers the protractor line at the vertex.
			insertInVertexIntersectionList(parId, proLineId, -1);
		}
	}

	/**
	 * Creates a vertex at vertexPos with a text label at a random offset around it, and stores the
	 * text in labelTextMap under the new vertex id + 500.
	 */
	private void createVertexWithLabel(int[] vertexPos, String label) {
		vertexId++;
		canvasUtilObj.addRingView(ctx, vertexLayout, vertexId, vertexColor,
				vertexPos, vertexRadius);
		vertexPosArray.put(vertexId, vertexPos);
		Integer[] vrhCrds = mathUtilObj.randomOffsetPoint(vertexPos[0], vertexPos[1]);
		canvasUtilObj.addTextLabel(ctx, canvasLayout, 500 + selViewId, vrhCrds,
				label, txtColor, canvasTextSize, txtAlpha,typeface);
		labelTextMap.put(500 + vertexId, label);
	}

    /**
     * Looks up every view of the inflated layout, attaches listeners, loads colours, and creates
     * the arrays and maps the rest of the class fills. It must run before any method reads those
     * fields.
     */
    private void declareParams() {
        canvasUtilObj = LayoutViewFactory.getInstance(ctx);
        mathUtilObj = DrawUtils.getInstance();
        typeface = mathUtilObj.loadFont(ctx, true, 'R');

        // Tools are looked up in imgVwToolsId order so their indexes match the tool numbers used
        // elsewhere.
        imgVwTools = new ImageView[imgVwToolsId.length];
        for (int i = 0; i < imgVwToolsId.length; i++) {
            imgVwTools[i] = (ImageView) findViewById(imgVwToolsId[i]);
            imgVwTools[i].setOnTouchListener(new ToolsTouchListener());
        }
        imgVwLabels = new ImageView[labelsId.length];

        verticalScrollView = (ScrollView) findViewById(R.id.verticalScrollView);
        horizontalScrollView = (HorizontalScrollView) findViewById(R.id.horizontalScrollView);
        // Moves the vertical scroll to the view's bottom with zero duration.
        translateScrollView(verticalScrollView, verticalScrollView.getBottom(), 0, "scrollY");
        // Center the canvas inside both scroll views
        postThreadDelayed(new Runnable() {
            @Override
            public void run() {
                // Centres the canvas in both scroll views. The horizontal offset is (1200 − (960 −
                // 72)) / 2 dp, about 156 dp, and the vertical offset (1100 − 540) / 2 = 280 dp,
                // with each term converted to pixels first. It runs through postThreadDelayed with
                // delay 0 rather than inline.
                int offsetX = (ResourceUtil.getDpAsPixelX(1200) - (ResourceUtil.getDpAsPixelX(960) - ResourceUtil.getDpAsPixelX(72))) / 2;
                int offsetY = (ResourceUtil.getPixelsForDpX(1100) - ResourceUtil.getPixelsForDpX(540)) / 2;
                horizontalScrollView.scrollTo(offsetX, 0);
                verticalScrollView.scrollTo(0, offsetY);
            }
        }, 0L);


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

        // Fills the slots of subMenuViews that were null at field initialisation.
        subMenuViews[0] = imgVwArcS1 = (ImageView) findViewById(R.id.imageViewLockTool);
        subMenuViews[1] = imgVwArcS2 = (ImageView) findViewById(R.id.imageViewArcState2);
        subMenuViews[2] = imgVwArcS3 = (ImageView) findViewById(R.id.imageViewArcTool);
        subMenuViews[3] = imgVwLineS1 = (ImageView) findViewById(R.id.imageViewLineState1);
        subMenuViews[4] = imgVwLineS2 = (ImageView) findViewById(R.id.imageViewLineState2);
        subMenuViews[5] = imgVwLineS3 = (ImageView) findViewById(R.id.imageViewLineState3);

        imgVwAnsImgs = new ImageView[]{(ImageView) findViewById(R.id.imageViewAns1),
                (ImageView) findViewById(R.id.imageViewAns2), (ImageView) findViewById(R.id.imageViewAns3),
                (ImageView) findViewById(R.id.imageViewAns4), (ImageView) findViewById(R.id.imageViewAns5),
                (ImageView) findViewById(R.id.imageViewAns6), (ImageView) findViewById(R.id.imageViewAns7), (ImageView) findViewById(R.id.imageViewAns8)
        };

        imgVwLine = (ImageView) findViewById(R.id.imageViewLine);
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

        // labelsId has 15 entries and subMenuViews 6, so the first six passes also give each
        // submenu button a LabelTouchListener.
        for (int i = 0; i < labelsId.length; i++) {
            imgVwLabels[i] = (ImageView) findViewById(labelsId[i]);
            imgVwLabels[i].setOnTouchListener(new LabelTouchListener());
            if (i < subMenuViews.length)
                subMenuViews[i].setOnTouchListener(new LabelTouchListener());
        }
        int[] helpBtnId = new int[]{R.id.imageViewHelpBtn1, R.id.imageViewHelpBtn2, R.id.imageViewHelpBtn3, R.id.imageViewHelpBtn4,
                R.id.imageViewHelpBtn5, R.id.imageViewHelpBtn6, R.id.imageViewHelpBtn7, R.id.imageViewHelpBtn8};
        imgVwHelpBtn = new ImageView[helpBtnId.length];
        for (int i = 0; i < helpBtnId.length; i++) {
            imgVwHelpBtn[i] = (ImageView) findViewById(helpBtnId[i]);
            imgVwHelpBtn[i].setOnClickListener(new HelpBtnClickListener());
        }


        // First line of the resource is the heading and the second the body. Without a newline the
        // body is empty, and text after a second newline is not shown.
        String questionLabels[] = getResources().getString(quesResId).split("\n");
        TextView textVw = (TextView) findViewById(R.id.textViewRQuesHead);
        textVw.setText(questionLabels[0]);
        textVw = (TextView) findViewById(R.id.textViewRQuesText);
        String questionText = "";
        if (questionLabels.length > 1)
            questionText = questionLabels[1];
        textVw.setText(questionText);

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

        //button border.
        int strokeCol = Color.parseColor("#42A5F5");
        int bgColor = Color.parseColor("#00000000");
        float cornerRadius = 16.0F;
        mathUtilObj.setBorderBackground(txtVwReset, bgColor, strokeCol, 1, cornerRadius);
        mathUtilObj.setBorderBackground(txtVwShowAns, bgColor, strokeCol, 1, cornerRadius);
        mathUtilObj.setBorderBackground(txtVwAnsMethod1, bgColor, strokeCol, 2, cornerRadius);
        mathUtilObj.setBorderBackground(txtVwAnsMethod2, bgColor, strokeCol, 1, cornerRadius);
        strokeCol = Color.parseColor("#1976D2");
        mathUtilObj.setRoundedBackground(closeInstLayout, strokeCol, 4.0F);

        // Returns false so the touch is not consumed. The flag tells canvasProtectorDown that this
        // gesture is a rotation.
        imgVwProRotIcon.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                isProtectorRotate = true;
                return false;
            }
        });
        // Same pattern: marks the popup as dragged, so the canvas moves it instead of running the
        // selection test.
        selectionListPopup.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                isSelListMove = true;
                return false;
            }
        });

        int widthArrow = ResourceUtil.getDpAsPixelX(73);
        ResourceUtil.getDpAsPixelX(77);
        // Left and top margins of the submenus. The line menu's top is converted from dp; the
        // label and arc menus use 144 and 322 as raw pixels.
        setToolLayoutParams(lineToolsLayout, widthArrow, ResourceUtil.getPixelsForDpX(276));
        setToolLayoutParams(labelLayout, widthArrow, 144);
        setToolLayoutParams(arrowLabelLayout, widthArrow, 144);
        setToolLayoutParams(arcToolsLayout, widthArrow, 322);

        // Fixed-size coordinate buffers; compassVwPos has one row per compass view id.
        compassLineCords = new int[2][2];
        compassInitialCordsArcMode = new int[1][2];
        compassVwPos = new int[6][2];

        proLineCords = new int[2][2];
        proRotCords = new int[2][2];
        proVwPos = new int[4][2];

        isRPencil = true;
        isLineUp = false;
        selToolId = -1;

        // LinkedHashSet keeps insertion order and ignores a centre vertex added twice.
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
    }

    /**
     * Removes a line segment's view, its length label (id + 500) and its records, then the
     * crossing vertices it created. deleteLineIntersVertex receives selViewId, which equals lineId
     * when called from deleteView.
     */
    private void deleteLine(int lineId) {
        ViewHelper.removeViewByIdSum(lineId, 500, this, canvasLayout);
        View linearLine = findViewById(lineId);
        canvasLayout.removeView(linearLine);
        lineVertexMap.delete(lineId);
        linePosArray.delete(lineId);
        deleteLineIntersVertex(selViewId);
    }

	/**
	 * Updates vertices after the straight shape line is deleted. A vertex whose only shape is the
	 * line is removed. One shared with a single arc is removed unless it is an arc centre.
	 * Otherwise the line is just dropped from its list. Removals from the maps wait until after
	 * the loop so its indexes stay valid.
	 */
	private void deleteVertexOfLine(int line) {
		int vertexInterSize = vertexIntersMap.size();
		ArrayList<Integer> keysToDelete = new ArrayList<Integer>();

		for (int index = 0; index < vertexInterSize; index++) {
			int vertexKeyVal = vertexIntersMap.keyAt(index);
			ArrayList<Integer> intersectingPointVW = vertexIntersMap.get(vertexKeyVal);
			if (intersectingPointVW.size() == 1 && intersectingPointVW.get(0) == line) {
				
				keysToDelete.add(vertexKeyVal);
				vertexLayout.removeView(findViewById(vertexKeyVal));
				ViewHelper.removeViewByIdSum(vertexKeyVal, 500,this, canvasLayout);
				continue;
			}

			// With exactly two shapes, the other shape decides whether the vertex stays.
			if (intersectingPointVW.size() == 2) {
				if (intersectingPointVW.contains(line)) {
					ArrayList<Integer> tempIVW = new ArrayList<Integer>(intersectingPointVW);
					tempIVW.remove(tempIVW.indexOf(line));
                    // the other element is an arc and the vertex is no arc centre
                    if ((tempIVW.get(0) >= 3000
                            && tempIVW.get(0) < 4000) &&! arcCenterVertexList.contains(vertexKeyVal)) {
						// The vertex was a line–arc crossing, which no longer exists.
						keysToDelete.add(vertexKeyVal);
                        vertexLayout.removeView(findViewById(vertexKeyVal));
                        ViewHelper.removeViewByIdSum(vertexKeyVal,
                                500, this,
                                canvasLayout);

                    } else {
						// Otherwise the vertex stays with its one remaining shape: another
						// straight shape, or an arc centred there.
						intersectingPointVW.remove(intersectingPointVW
								.indexOf(line));
						vertexIntersMap.remove(vertexKeyVal);
						vertexIntersMap.put(vertexKeyVal, intersectingPointVW);
					}
				}
			} else if (intersectingPointVW.size() > 2) {
				if (intersectingPointVW.contains(line)) { 
                    intersectingPointVW.remove(intersectingPointVW
                            .indexOf(line));
                    vertexIntersMap.remove(vertexKeyVal);
                    vertexIntersMap.put(vertexKeyVal, intersectingPointVW);
                }
            }
		}

		int counter = 0;
		while (counter < keysToDelete.size()) {
			vertexIntersMap.delete(keysToDelete.get(counter));
			vertexPosArray.delete(keysToDelete.get(counter));
			counter++;
		}
	}

	/**
	 * Updates vertices after the arc line is deleted. Lists are sorted so the first and last ids
	 * show whether all shapes at a vertex are arcs. An all-arc vertex with exactly two arcs and
	 * inside both is an arc–arc crossing and is removed; other all-arc vertices just lose this
	 * arc. Mixed vertices follow the size rules below, and removals wait until after the loop.
	 */
	private void deleteVertexOfArc(int line) {
		int vertexInterSize = vertexIntersMap.size();
		ArrayList<Integer> keysToDelete = new ArrayList<Integer>();

		for (int index = 0; index < vertexInterSize; index++) {
			int vertexKeyVal = vertexIntersMap.keyAt(index);
			ArrayList<Integer> intersectingPointVW = vertexIntersMap
					.get(vertexKeyVal);
			boolean isStartPInArc = false, isEndPInArc = false;
			Collections.sort(intersectingPointVW);

			// all elements of the sorted list are arcs
			if (intersectingPointVW.contains(line)
                    && intersectingPointVW.size() >= 2
                    && intersectingPointVW.get(0) >= 3000
                    && ((Integer) ViewHelper.getListItemFromEnd(intersectingPointVW, 1)) < 4000) {

                // Only two-arc vertices are tested. With three or more arcs both flags stay false
                // and the arc is just dropped.
                if (intersectingPointVW.size() == 2) {
					isStartPInArc = checkIfInsideArc(
							intersectingPointVW.get(0),
							vertexPosArray.get(vertexKeyVal)[0],
							vertexPosArray.get(vertexKeyVal)[1]);
					isEndPInArc = checkIfInsideArc(
							intersectingPointVW.get(1),
							vertexPosArray.get(vertexKeyVal)[0],
							vertexPosArray.get(vertexKeyVal)[1]);
				}

				if (isStartPInArc && isEndPInArc) {
					keysToDelete.add(vertexKeyVal);
                    vertexLayout.removeView(findViewById(vertexKeyVal));
                    ViewHelper.removeViewByIdSum(vertexKeyVal,
                            500, this,
                            canvasLayout);

				} else {
					intersectingPointVW.remove(intersectingPointVW
							.indexOf(line));
					vertexIntersMap.remove(vertexKeyVal);
					vertexIntersMap.put(vertexKeyVal, intersectingPointVW);
				}
			} else if (intersectingPointVW.size() == 1) {
				// Only this arc: the vertex goes.
				if (intersectingPointVW.contains(line)) {
					if (intersectingPointVW.contains(line)) {
						keysToDelete.add(vertexKeyVal);
                        vertexLayout.removeView(findViewById(vertexKeyVal));
                        ViewHelper.removeViewByIdSum(vertexKeyVal,
                                500, this,
                                canvasLayout);
					}
				}
			} else if (intersectingPointVW.size() == 2) {
				// The arc plus one other shape: the vertex is removed unless it is this arc's
				// centre. A centre vertex stops being marked as a centre and keeps the other
				// shape.
				if (intersectingPointVW.contains(line)) {
					if (!arcCenterVertexList.contains(vertexKeyVal)) {
						keysToDelete.add(vertexKeyVal);
                        vertexLayout.removeView(findViewById(vertexKeyVal));
                        ViewHelper.removeViewByIdSum(vertexKeyVal,
                                500, this,
                                canvasLayout);
					} else {
						arcCenterVertexList.remove(vertexKeyVal);
						intersectingPointVW.remove(intersectingPointVW
								.indexOf(line));
						vertexIntersMap.remove(vertexKeyVal);
						vertexIntersMap.put(vertexKeyVal, intersectingPointVW);
					}
				}
			} else if (intersectingPointVW.size() > 2) {
				if (intersectingPointVW.contains(line)) {
                    
					intersectingPointVW.remove(intersectingPointVW
							.indexOf(line));
					vertexIntersMap.remove(vertexKeyVal);
					vertexIntersMap.put(vertexKeyVal, intersectingPointVW);
				}
			}
		}

		int counter = 0;
		while (counter < keysToDelete.size()) {
			vertexIntersMap.delete(keysToDelete.get(counter));
			vertexPosArray.delete(keysToDelete.get(counter));
			counter++;
		}
	}

	/**
	 * Updates vertices after the ray line is deleted. A vertex with only the ray goes. With one
	 * other shape it stays only if that shape is a line segment, another ray, or an arc centred
	 * there; otherwise it goes, for example an arc crossing or a protractor line. With more shapes
	 * the ray is just removed from the list.
	 */
	private void deleteVertexOfRay(int line) {
		int vertexInterSize = vertexIntersMap.size();
		ArrayList<Integer> keysToDelete = new ArrayList<Integer>();
		for (int index = 0; index < vertexInterSize; index++) {
			int vertexKeyVal = vertexIntersMap.keyAt(index);
			ArrayList<Integer> intersectingPointVW = vertexIntersMap.get(vertexKeyVal);
			boolean isOPInRay = false;
			if (intersectingPointVW.contains(line)) {
				if (intersectingPointVW.size() == 2) {
					ArrayList<Integer> tempIVW = new ArrayList<Integer>(
							intersectingPointVW);
					tempIVW.remove(tempIVW.indexOf(line));
					// Id ranges tested: 1000–1999 line segments, 3000–3999 arcs, 6000–6999 rays.
					if (tempIVW.get(0) >= 1000
                            && tempIVW.get(0) < 2000) {
						isOPInRay = true;
					}
					if (tempIVW.get(0) >= 3000
                            && tempIVW.get(0) < 4000) {
						if (arcCenterVertexList.contains(vertexKeyVal)) {
							isOPInRay = true;
						}
					}
					if (tempIVW.get(0) >= 6000
                            && tempIVW.get(0) < 7000) {
						isOPInRay = true;
					}
				}
			}
			if (intersectingPointVW.contains(line)
					&& intersectingPointVW.size() == 1) {
				
						keysToDelete.add(vertexKeyVal);
                        vertexLayout.removeView(findViewById(vertexKeyVal));
                        ViewHelper.removeViewByIdSum(vertexKeyVal,
                                500, this,
                                canvasLayout);
				
			} else if (intersectingPointVW.contains(line)
					&& intersectingPointVW.size() == 2) {
				if (isOPInRay) {
					intersectingPointVW.remove(intersectingPointVW
							.indexOf(line));
					vertexIntersMap.remove(vertexKeyVal);
					vertexIntersMap.put(vertexKeyVal, intersectingPointVW);
				} else {
					keysToDelete.add(vertexKeyVal);
                    vertexLayout.removeView(findViewById(vertexKeyVal));
                    ViewHelper.removeViewByIdSum(vertexKeyVal,
                            500, this,
                            canvasLayout);
				}
			} else if (intersectingPointVW.contains(line)
					&& intersectingPointVW.size() >= 2) {
				// Reached only with three or more shapes, since one and two are handled above.
				intersectingPointVW.remove(intersectingPointVW
						.indexOf(line));
				vertexIntersMap.remove(vertexKeyVal);
				vertexIntersMap.put(vertexKeyVal, intersectingPointVW);

			}

		}

		int counter = 0;
		while (counter < keysToDelete.size()) {
			vertexIntersMap.delete(keysToDelete.get(counter));
			vertexPosArray.delete(keysToDelete.get(counter));
			counter++;
		}
	}
	
	/**
	 * Removes the crossing vertices that the straight shape line created, from its
	 * lineInterVertexMap list. A crossing vertex is deleted only when exactly two shapes are
	 * recorded there. All of the line's crossing ids, deleted or not, are then purged from the
	 * other shapes' lists, and lists left empty are removed.
	 */
	private void deleteLineIntersVertex(int line) {
        ArrayList<Integer> intersectingPointVW = lineInterVertexMap.get(line);
        ArrayList<Integer> vToDList = new ArrayList<Integer>();

        if (intersectingPointVW != null) {
			if (intersectingPointVW.size() > 0) {
				for (int counter = 0; counter < intersectingPointVW.size(); counter++) {
					vToDList.add(intersectingPointVW.get(counter));
					// Exactly two shapes: the crossing disappears with the line, together with its
					// label at id + 500.
					if (vertexIntersMap
							.get(intersectingPointVW.get(counter)).size() == 2) {
                        ViewHelper.removeLineView(
                                intersectingPointVW.get(counter), this, vertexLayout);
                        canvasLayout.removeView(findViewById(intersectingPointVW
                                .get(counter)
                                + 500));
						vertexPosArray.remove(intersectingPointVW.get(counter));
						vertexIntersMap.delete(intersectingPointVW.get(counter));
					}
				}

				// This shape's own list is dropped before the purge.
				lineInterVertexMap.remove(line);

				// drop the removed vertices from the remaining lines
				for (int index = 0; index < lineInterVertexMap.size(); index++) {
					int vmvwKeyVal = lineInterVertexMap.keyAt(index);
					ArrayList<Integer> vivWList = lineInterVertexMap.get(vmvwKeyVal);

					int fordelList = 0;
					while (fordelList < vToDList.size()) {
						if (vivWList.contains(vToDList.get(fordelList))) {
							vivWList.remove(vivWList.indexOf(vToDList.get(fordelList)));
							if (vivWList.size() >= 1) {
								lineInterVertexMap.put(vmvwKeyVal, vivWList);
							} else {
								// index-- so the entry that moves into this position after the
								// deletion is not skipped.
								lineInterVertexMap.delete(vmvwKeyVal);
								index--;
							}
						}
						fordelList++;
					}
				}

			}
		}
		
	}

    /**
     * Removes shape id vertex from every vertex's list and deletes vertices left with too few
     * shapes. The limit is one shape when a remaining segment or ray has an end at the vertex, two
     * otherwise. Example: a vertex where a line crosses an arc loses the arc; one line remains
     * with no end there, so the vertex is removed.
     */
    private void deleteVertex(int vertex) {
        for (int index = 0; index < vertexIntersMap.size(); index++) {
            int vmvwKeyVal = vertexIntersMap.keyAt(index);
            ArrayList<Integer> vivWList = vertexIntersMap.get(vmvwKeyVal);

            if (vivWList.contains(vertex)) {
                vivWList.remove(vivWList.indexOf(vertex));
            }

            // a vertex on a ray or line needs one element, any other two
            int threshold = 2;

            if (ifContainsRayOrLine(vmvwKeyVal, vivWList)) {
                threshold = 1;
            }

            // index-- revisits the slot after the deletion shifts later entries down.
            if (vertexIntersMap.get(vmvwKeyVal).size() < threshold) {
                index--;
                vertexIntersMap.delete(vmvwKeyVal);
                vertexLayout.removeView(findViewById(vmvwKeyVal));
                ViewHelper.removeViewByIdSum(vmvwKeyVal, 500, this,
                        canvasLayout);
                vertexPosArray.delete(vmvwKeyVal);

            } else {
                vertexIntersMap.remove(vmvwKeyVal);
                vertexIntersMap.put(vmvwKeyVal, vivWList);
            }

        }
    }
    
	private void deleteView() {
		// id ranges: lines 1000-1999, arcs 3001-4000, protractor lines 4001-4999, rays 6000-6499
		if (selViewId >= 1000 && selViewId < 2000) {
			// Line segment: its views and records go first, then the vertex lists are updated.
			deleteLine(selViewId);
			deleteVertexOfLine(selViewId);
		} else if (selViewId > 3000
				&& selViewId < 4001) {
			// The arc's records stay until its vertices are updated, because deleteVertexOfArc
			// tests vertices with checkIfInsideArc, which reads arcPosArray.
			deleteVertexOfArc(selViewId);					
            canvasLayout.removeView(findViewById(selViewId));
			// For a split arc the second half (id + 1) is updated and removed too.
			if(arcMappingFor180Plus.indexOfKey(selViewId)>=0){
				deleteVertexOfArc(selViewId + 1);
				arcMappingFor180Plus.remove(selViewId);
				arcCornersArray.remove(selViewId + 1);
				arcPosArray.remove(selViewId + 1);
				arcValuesArray.remove(selViewId + 1);
			}
			arcPosArray.remove(selViewId);
			arcValuesArray.remove(selViewId);
			arcCornersArray.remove(selViewId);
		} else if (selViewId >= 4001
				&& selViewId < 5000) {
            // Protractor line: its view plus the angle arc (+500), degree label (+600), text label
            // (+700) and edge marker (+800) are removed.
            canvasLayout.removeView(findViewById(selViewId));
            ViewHelper.removeViewByIdSum(selViewId, 500, this,
                    canvasLayout);
            ViewHelper.removeViewByIdSum(selViewId, 600, this,
                    canvasLayout);
            ViewHelper.removeViewByIdSum(selViewId, 700, this,
                    canvasLayout);
            ViewHelper.removeViewByIdSum(selViewId, 800, this,
                    canvasLayout);

            // screen 119 may hold one more view at offset 950
            if (screenNo == 119 && findViewById(selViewId + 950) != null)
                ViewHelper.removeViewByIdSum(selViewId, 950,
                        this, canvasLayout);				

            proLinePosArray.delete(selViewId);
            // deleteLineIntersVertex runs first, so its two-element check still counts this line
            // on each vertex.
            deleteLineIntersVertex(selViewId);
            deleteVertexOfLine(selViewId);
		} else if (selViewId >= 6000
				&& selViewId < 6500) {
			// Ray: crossing vertices first, then its own vertex links, then its views: label +500,
			// edge markers +1000 and +1500, and start label +2000.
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
			// For a vertex or no selection, only the highlight is cleared; this tool does not
			// delete vertices.
			unselectView(selViewId);
		}
		// Drops the deleted id from the candidate list and clears the remaining highlights.
		if (selectedView.size() > 0 && selViewId != -1) {
			selectedView.remove(selectedView.indexOf(selViewId));
			unselectMultipleViews();

		}
		selViewId = -1;
	}

	/**
	 * Builds, for each vertex, a space-separated string of the shape ids recorded at it.
	 */
	@SuppressWarnings("unused")
	private void displayInterVertexLogs() {
		for (int index = 0; index < vertexIntersMap.size(); index++) {
			int vmvKeyVal = vertexIntersMap.keyAt(index);
			String line1 = " ";
			for (int index1 = 0; index1 < vertexIntersMap.get(vmvKeyVal)
					.size(); index1++) {
				line1 = ViewHelper.startBuilder(line1, " ")
						.append(vertexIntersMap.get(vmvKeyVal).get(index1)).toString();
			}

		}
	}

	/**
	 * Rebuilds the selection popup from selectedView: a header row, then one row per candidate, in
	 * a 192 dp wide column placed two blocks right and one block down. The seven flags go to every
	 * row and choose what a click on a row does; see SelViewClickListener.
	 */
	private void displayMultiSelectList(boolean isSelAngleTools,
			boolean isSelDistTools, boolean isSelChordTools,
			boolean isSelLineProtractor, boolean isSelRecArcProtractor,
			boolean isSelRotArcProtractor, boolean isSelPerArcProtractor) {
		selectionListPopup.removeAllViews();

		// Fades the popup in only if it was hidden.
		if (selectionLayout.getVisibility() == INVISIBLE) {
			AppUtils.fadeView(selectionLayout, 0.0f, 1.0f, 300, 0);
		}

		LinearLayout rrElemLl = new LinearLayout(ctx);
		rrElemLl.setOrientation(LinearLayout.VERTICAL);
		rrElemLl.setBackgroundColor(Color.parseColor("#90A4AE"));

		RelativeLayout.LayoutParams rrElemLlRParam = new RelativeLayout.LayoutParams(
				ResourceUtil.getDpAsPixelX(192), RelativeLayout.LayoutParams.WRAP_CONTENT);
		selectionListPopup.addView(rrElemLl, rrElemLlRParam);
		selListPopUpPos = new int[] { blockSize * 2, blockSize };
		selectionListPopup.setX(selListPopUpPos[0]);
		selectionListPopup.setY(selListPopUpPos[1]);
		LinearLayout.LayoutParams treatStartLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, ResourceUtil.getDpAsPixelX(36));
		rrElemLl.addView(insertTextView("ELEMENTS", Color.parseColor("#FFFFFF"),
				Color.parseColor("#90A4AE"), -1, false, false, false, false,
				false, false, false), treatStartLayoutParams);

		// Counters for the row captions, each starting at 1: [0] is shared by line segments and
		// points, [1] arcs, [2] angle rays, [3] rays.
		int[] elemList = new int[] { 1, 1, 1, 1 };
		for (int layoutCount = 0; layoutCount < selectedView.size(); layoutCount++) {
			insertSelectionView(rrElemLl, layoutCount,
					selectedView.get(layoutCount), elemList,
					isSelAngleTools, isSelDistTools, isSelChordTools,
					isSelLineProtractor, isSelRecArcProtractor,
					isSelRotArcProtractor, isSelPerArcProtractor);
		}
	}

	/**
	 * Registers a callback that disposes this layout's resources and releases the media player
	 * when the screen is destroyed.
	 */
	private void disposeMediaPlayer() {
		ResourceUtil
				.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
					@Override
					public void onScreenDestroy() {
						CustomViewActivityL11.this.disposeAll();
						ResourceUtil.releaseMediaPlayer();
					}
				});
	}

	/**
	 * Enables or disables tool toolId and gives it the toolbar colour or the disabled colour.
	 */
	private void enableDisableATool(int toolId, boolean isInvertTool) {
		imgVwTools[toolId].setEnabled(isInvertTool);
		imgVwTools[toolId].setBackgroundColor((isInvertTool) ? toolBarColor
				: disableColor);
	}

	/**
	 * Sets tool availability from the current state. Select needs any canvas view; label needs a
	 * selected vertex, protractor line or ray; delete needs any selected non-vertex. Compass and
	 * protractor are always enabled. Highlights are applied last so they override the colours set
	 * above.
	 */
	private void enableDisableTools() {

		enableDisableATool(0, (canvasLayout.getChildCount() > 0));

		enableDisableATool(2, ((selViewId != -1)
				&& (isSelViewVertex() || isSelViewProLine() 
						|| isSelViewRay())));

		enableDisableATool(3, true);

		enableDisableATool(4, true);

		enableDisableATool(5, ((selViewId != -1) && (!isSelViewVertex())));

		if (selToolId != -1)
			imgVwTools[selToolId].setBackgroundColor(toolHlColor);

		if (isSelectionMode && canvasLayout.getChildCount() > 0)
			imgVwTools[0].setBackgroundColor(toolHlColor);

		if (!(canvasLayout.getChildCount() > 0))
			imgVwTools[0].setBackgroundColor(disableColor);
	}

    /**
     * Grades the construction by the labels the user placed. Each answer entry names two labels.
     * Each label is traced to its vertex through labelTextMap (key − 500), and the distance
     * between the two vertices is compared with value × 2 × blockSize pixels. Screens 212 and 213
     * also check a right angle. Any exception, such as a missing label, yields false.
     */
    private boolean evaluateResponse(int screenNo) {
        boolean bResponse = false;
        try {
            int correctAns = 0;
            switch (screenNo) {
                case 212:
                    // Example: with blockSize 20, "8.0" becomes 8.0 × 2 × 20 = 320 px.
                    float ansLen = (Float.parseFloat(ansMap.get(ansMap.keyAt(0))[0])) * 2 * blockSize;
                    String vertex1 = ansMap.get(ansMap.keyAt(0))[1];
                    String vertex2 = ansMap.get(ansMap.keyAt(0))[2];
                    // indexOfValue finds the label's key. A label that does not exist gives −1,
                    // keyAt(−1) throws, and the catch turns that into a wrong answer.
                    int vertex1No = labelTextMap.keyAt(labelTextMap.indexOfValue(vertex1)) - 500;
                    int vertex2No = labelTextMap.keyAt(labelTextMap.indexOfValue(vertex2)) - 500;
                    int sideLen = mathUtilObj.distance(vertexPosArray.get(vertex1No)[0], vertexPosArray.get(vertex2No)[0],
                            vertexPosArray.get(vertex1No)[1], vertexPosArray.get(vertex2No)[1]);
                    String lengthLog = "ans length > " + ansLen;
                    DebugLog.ActionTracker.track();
                    // Length tolerance is 16 dp either side, exclusive.
                    if (isInRangeLength(sideLen, Math.round(ansLen), 16)) correctAns++;

                    //right angle
                    vertex1 = ansMap.get(ansMap.keyAt(1))[1];
                    vertex2 = ansMap.get(ansMap.keyAt(1))[2];
                    vertex1No = labelTextMap.keyAt(labelTextMap.indexOfValue(vertex1)) - 500;
                    vertex2No = labelTextMap.keyAt(labelTextMap.indexOfValue(vertex2)) - 500;
                    String vertex3 = ansMap.get(ansMap.keyAt(2))[1];
                    String vertex4 = ansMap.get(ansMap.keyAt(2))[2];
                    int vertex3No = labelTextMap.keyAt(labelTextMap.indexOfValue(vertex3)) - 500;
                    int vertex4No = labelTextMap.keyAt(labelTextMap.indexOfValue(vertex4)) - 500;

                    // Entries 2 and 3 each give a direction between two labelled vertices, and
                    // their signed difference must lie strictly between 85 and 95 degrees. The
                    // "90" in those entries is not parsed. A match counts twice, so the total can
                    // reach ansMap.size().
                    double ansAngle1 = mathUtilObj.angleDegrees(vertexPosArray.get(vertex1No)[0], vertexPosArray.get(vertex1No)[1], vertexPosArray.get(vertex2No)[0], vertexPosArray.get(vertex2No)[1]);
                    double ansAngle2 = mathUtilObj.angleDegrees(vertexPosArray.get(vertex3No)[0], vertexPosArray.get(vertex3No)[1], vertexPosArray.get(vertex4No)[0], vertexPosArray.get(vertex4No)[1]);
                    if ((ansAngle1 - ansAngle2) > 85 && (ansAngle1 - ansAngle2) < 95) {
                        correctAns++;
                        correctAns++;
                    }

                    // Correct only if every entry matched.
                    if (correctAns == ansMap.size() && ansMap.size() > 0)
                        bResponse = true;
                    break;

                case 213:
                    ansLen = (Float.parseFloat(ansMap.get(ansMap.keyAt(0))[0])) * 2 * blockSize;
                    vertex1 = ansMap.get(ansMap.keyAt(0))[1];
                    vertex2 = ansMap.get(ansMap.keyAt(0))[2];
                    vertex1No = labelTextMap.keyAt(labelTextMap.indexOfValue(vertex1)) - 500;
                    vertex2No = labelTextMap.keyAt(labelTextMap.indexOfValue(vertex2)) - 500;
                    sideLen = mathUtilObj.distance(vertexPosArray.get(vertex1No)[0], vertexPosArray.get(vertex2No)[0],
                            vertexPosArray.get(vertex1No)[1], vertexPosArray.get(vertex2No)[1]);
                    lengthLog = "ans length > " + ansLen;
                    DebugLog.ActionTracker.track();
                    if (isInRangeLength(sideLen, Math.round(ansLen), 16)) correctAns++;

                    //right angle
                    vertex1 = ansMap.get(ansMap.keyAt(1))[1];
                    vertex2 = ansMap.get(ansMap.keyAt(1))[2];
                    vertex1No = labelTextMap.keyAt(labelTextMap.indexOfValue(vertex1)) - 500;
                    vertex2No = labelTextMap.keyAt(labelTextMap.indexOfValue(vertex2)) - 500;
                    vertex3 = ansMap.get(ansMap.keyAt(2))[1];
                    vertex4 = ansMap.get(ansMap.keyAt(2))[2];
                    vertex3No = labelTextMap.keyAt(labelTextMap.indexOfValue(vertex3)) - 500;
                    vertex4No = labelTextMap.keyAt(labelTextMap.indexOfValue(vertex4)) - 500;

                    ansAngle1 = mathUtilObj.angleDegrees(vertexPosArray.get(vertex1No)[0], vertexPosArray.get(vertex1No)[1], vertexPosArray.get(vertex2No)[0], vertexPosArray.get(vertex2No)[1]);
                    ansAngle2 = mathUtilObj.angleDegrees(vertexPosArray.get(vertex3No)[0], vertexPosArray.get(vertex3No)[1], vertexPosArray.get(vertex4No)[0], vertexPosArray.get(vertex4No)[1]);
                    if ((ansAngle1 - ansAngle2) > 85 && (ansAngle1 - ansAngle2) < 95) {
                        correctAns++;
                        correctAns++;
                    }

                    if (correctAns == ansMap.size() && ansMap.size() > 0)
                        bResponse = true;
                    break;

                default:
                    if (screenNo > 100 && screenNo < 290) {

                        for (int idx = 0; idx < ansMap.size(); idx++) {
                            float ansLen1 = (Float.parseFloat(ansMap.get(ansMap.keyAt(idx))[0])) * 2 * blockSize;
                            String vertex5 = ansMap.get(ansMap.keyAt(idx))[1];
                            String vertex6 = ansMap.get(ansMap.keyAt(idx))[2];
                            int vertex5No = labelTextMap.keyAt(labelTextMap.indexOfValue(vertex5)) - 500;
                            int vertex6No = labelTextMap.keyAt(labelTextMap.indexOfValue(vertex6)) - 500;
                            int sideLen1 = mathUtilObj.distance(vertexPosArray.get(vertex5No)[0], vertexPosArray.get(vertex6No)[0],
                                    vertexPosArray.get(vertex5No)[1], vertexPosArray.get(vertex6No)[1]);

                            int tolerance = 16;
                            if (screenNo >= 108 && screenNo <= 119) tolerance = 25;

                            String lengthLog1 = "ans length > " + ansLen1;
                            DebugLog.ActionTracker.track();
                            if (isInRangeLength(sideLen1, Math.round(ansLen1), tolerance)) correctAns++;
                        }
                    }

                    if (correctAns == ansMap.size() && ansMap.size() > 0)
                        bResponse = true;
                    break;
            }
        } catch (Exception e) {
            // any failure while reading the answer counts as a wrong response
        }
        return bResponse;

    }


    private boolean ifContainsRayOrLine(int viewNo, ArrayList<Integer> arrViewNos) {
        boolean bContains = false;
        for (int idx = 0; idx < arrViewNos.size(); idx++) {
            if ((arrViewNos.get(idx) < 2000 && arrViewNos.get(idx) >= 1000) || (arrViewNos.get(idx) < 7000 && arrViewNos.get(idx) > 6000)) {
                int[][] posArr = null;
                if (arrViewNos.get(idx) > 6000)
                    posArr = rayPosArray.get(arrViewNos.get(idx), null);
                else
                    posArr = linePosArray.get(arrViewNos.get(idx), null);
                if (posArr != null) {
                    if (vertexPosArray != null && ((vertexPosArray.get(viewNo)[0] == posArr[0][0] || vertexPosArray.get(viewNo)[0] == posArr[1][0]) && (vertexPosArray.get(viewNo)[1] == posArr[0][1] || vertexPosArray.get(viewNo)[1] == posArr[1][1]))) {
                        bContains = true;
                        break;
                    }
                }
            }
        }

        return bContains;
    }

    private void generateShowAnsUI(boolean bOrTab) {
        int[] ansY = null;
        String[] ansUrls = null;
        switch (screenNo) {

            case 103:
                ansUrls = new String[]{"t1_03a", "t1_03b", "", "", "", "", "", ""};
                ansY = new int[]{1200, 1200, 0, 0, 0, 0, 0, 0};
                break;

            case 104:
                ansUrls = new String[]{"t1_04a", "t1_04b", "", "", "", "", "", ""};
                ansY = new int[]{1200, 1200, 0, 0, 0, 0, 0, 0};
                break;

            case 105:
                ansUrls = new String[]{"t1_05a", "t1_05b", "", "", "", "", "", ""};
                ansY = new int[]{1200, 1200, 0, 0, 0, 0, 0, 0};
                break;

            case 106:
                ansUrls = new String[]{"t1_06a", "t1_06b", "", "", "", "", "", ""};
                ansY = new int[]{1200, 1200, 0, 0, 0, 0, 0, 0};
                break;

            case 108:
                ansUrls = new String[]{"t1_08a", "t1_08b", "t1_08c", "t1_08d", "t1_08e", "", "", ""};
                ansY = new int[]{960, 1200, 576, 1200, 529, 0, 0, 0};
                break;

            case 109:
                ansUrls = new String[]{"t1_09a", "t1_09b", "t1_09c", "t1_09d", "", "", "", ""};
                ansY = new int[]{959, 1007, 1151, 913, 0, 0, 0, 0};
                break;

            case 110:
                ansUrls = new String[]{"t1_10a", "t1_10b", "t1_10c", "t1_10d", "t1_10e", "t1_10f", "t1_10g", "t1_10h"};
                ansY = new int[]{1200, 671, 816, 863, 864, 863, 1200, 577};
                break;

            case 111:
                ansUrls = new String[]{"t1_11a", "t1_11b", "t1_11c", "t1_11d", "t1_11e", "", "", ""};
                ansY = new int[]{1200, 1008, 1200, 1200, 863, 0, 0, 0};
                break;

            case 112:
                ansUrls = new String[]{"t1_12a", "t1_12b", "t1_12c", "t1_12d", "t1_12e", "", "", ""};
                ansY = new int[]{1056, 672, 672, 672, 865, 0, 0, 0};
                break;

            case 113:
                ansUrls = new String[]{"t1_13a", "t1_13b", "t1_13c", "t1_13d", "t1_13e", "", "", ""};
                ansY = new int[]{1007, 672, 672, 672, 864, 0, 0, 0};
                break;

            case 114:
                ansUrls = new String[]{"t1_14a", "t1_14b", "t1_14c", "t1_14d", "t1_14e", "", "", ""};
                ansY = new int[]{1200, 720, 720, 1200, 673, 0, 0, 0};
                break;

            case 115:
                ansUrls = new String[]{"t1_15a", "t1_15b", "t1_15c", "t1_15d", "", "", "", ""};
                ansY = new int[]{1007, 1200, 577, 865, 0, 0, 0, 0};
                break;

            case 116:
                ansUrls = new String[]{"t1_16a", "t1_16b", "t1_16c", "t1_16d", "t1_16e", "", "", ""};
                ansY = new int[]{960, 576, 576, 672, 865, 0, 0, 0};
                break;

            case 117:
                ansUrls = new String[]{"t1_17a", "t1_17b", "t1_17c", "t1_17d", "", "", "", ""};
                ansY = new int[]{912, 1056, 529, 865, 0, 0, 0, 0};
                break;

            case 118:
                ansUrls = new String[]{"t1_18a", "t1_18b", "t1_18c", "t1_18d", "t1_18e", "", "", ""};
                ansY = new int[]{1103, 624, 720, 672, 864, 0, 0, 0};
                break;

            case 119:
                ansUrls = new String[]{"t1_19a", "t1_19b", "t1_19c", "t1_19d", "t1_19e", "", "", ""};
                ansY = new int[]{1200, 719, 768, 815, 865, 0, 0, 0};
                break;

            case 202:
                ansUrls = new String[]{"t2_02a", "t2_02b", "t2_02c", "t2_02d", "", "", "", ""};
                ansY = new int[]{1200, 1200, 625, 913, 0, 0, 0, 0};
                break;

            case 203:
                ansUrls = new String[]{"t2_03a", "t2_03b", "t2_03c", "t2_03d", "", "", "", ""};
                ansY = new int[]{1151, 1103, 624, 913, 0, 0, 0, 0};
                break;

            case 204:
                ansUrls = new String[]{"t2_04a", "t2_04b", "t2_04c", "t2_04d", "", "", "", ""};
                ansY = new int[]{1200, 1200, 623, 912, 0, 0, 0, 0};
                break;

            case 205:
                ansUrls = new String[]{"t2_05a", "t2_05b", "t2_05c", "t2_05d", "t2_05e", "t2_05f", "", ""};
                ansY = new int[]{768, 960, 960, 960, 960, 913, 0, 0};
                break;

            case 206:
                ansUrls = new String[]{"t2_06a", "t2_06b", "t2_06c", "", "", "", "", ""};
                ansY = new int[]{1055, 1200, 865, 0, 0, 0, 0, 0};
                break;

            case 207:
                ansUrls = new String[]{"t2_07a", "t2_07b", "t2_07c", "", "", "", "", ""};
                ansY = new int[]{815, 1200, 865, 0, 0, 0, 0, 0};
                break;

            case 208:
                ansUrls = new String[]{"t2_08a", "t2_08b", "t2_08c", "", "", "", "", ""};
                ansY = new int[]{1056, 719, 1151, 0, 0, 0, 0, 0};
                break;

            case 209:
                ansUrls = new String[]{"t2_09a", "t2_09b", "t2_09c", "t2_09d", "", "", "", ""};
                ansY = new int[]{1200, 1103, 1103, 431, 0, 0, 0, 0};
                break;

            case 210:
                ansUrls = new String[]{"t2_10a", "t2_10b", "", "", "", "", "", ""};
                ansY = new int[]{1103, 384, 1103, 385, 0, 0, 0, 0};
                break;

            case 211:
                ansUrls = new String[]{"t2_11a", "t2_11b", "", "", "", "", "", ""};
                ansY = new int[]{1103, 385, 0, 0, 0, 0, 0, 0};
                break;

            case 212:
                ansUrls = new String[]{"t2_12a", "t2_12b", "t2_12c", "t2_12d", "", "", "", ""};
                ansY = new int[]{1200, 1200, 1200, 479, 0, 0, 0, 0};
                break;

            case 213:
                ansUrls = new String[]{"t2_13a", "t2_13b", "t2_13c", "t2_13d", "", "", "", ""};
                ansY = new int[]{1200, 1200, 1200, 479, 0, 0, 0, 0};
                break;
        }

        for (int idx = 0; idx < imgVwAnsImgs.length; idx++) {
            if (!ansUrls[idx].equals("")) {
                imgVwAnsImgs[idx].setImageBitmap(ResourceUtil.getPngBitmap(ansUrls[idx]));
                imgVwAnsImgs[idx].setLayoutParams(new LinearLayout.LayoutParams(ResourceUtil.getDpAsPixelX(960), ResourceUtil.getDpAsPixelX(ansY[idx])));
                imgVwAnsImgs[idx].setVisibility(View.VISIBLE);
            }
        }

    }

    private void expandCollapseSubMenu(View submenu) {
        if (submenu.getVisibility() == View.INVISIBLE)
            AppUtils.slideFadeViewDp(submenu, 0f, 1f, -submenu.getWidth(), 0, 0, 0, 200, 0, false);
        else
            AppUtils.slideFadeViewDp(submenu, 1f, 0f, 0, 0, -submenu.getWidth(), 0, 200, 0, false);
    }

    private void higlightView(int higlightElem) {
        if (selViewId != -1 && findViewById(higlightElem) != null) {
            if (higlightElem > 2000 && higlightElem < 3000) {
                CircleView tmpCircle = (CircleView) findViewById(higlightElem);
                tmpCircle.setColors(highlightColor);
            } else
                toggleSelListItem(selViewId, hlLineWidth, highlightColor);
        }

    }

	// Fills the expected answers (value, first label, second label) and the labels needed for the current screen
	private void initAnsMap() {
		switch (screenNo) {
		case 202:
			ansMap.put(1, new String[] { "8.0", "O", "A" });
			ansMap.put(2, new String[] { "6.3", "A", "C" });
			ansMap.put(3, new String[] { "6.3", "A", "D" });

			requiredLabelListForAnswer.addAll(Arrays.asList("O", "A", "C", "D"));
			break;

		case 203:
			ansMap.put(1, new String[] { "6.0", "O", "A" });
			ansMap.put(2, new String[] { "4.5", "A", "C" });
			ansMap.put(3, new String[] { "4.5", "A", "D" });

			requiredLabelListForAnswer.addAll(Arrays.asList("O", "A", "C", "D"));
			break;

		case 204:
			ansMap.put(1, new String[] { "5.0", "O", "A" });
			ansMap.put(2, new String[] { "4.0", "A", "C" });
			ansMap.put(3, new String[] { "4.0", "A", "D" });

			requiredLabelListForAnswer.addAll(Arrays.asList("O", "A", "C", "D"));
			break;

		case 205:
			ansMap.put(1, new String[] { "8.0", "O", "A" });
			ansMap.put(2, new String[] { "5.3", "A", "C" });
			ansMap.put(3, new String[] { "5.3", "A", "D" });

			requiredLabelListForAnswer.addAll(Arrays.asList("O", "A", "C", "D"));
			break;

		case 206:
			ansMap.put(1, new String[] { "5.0", "O", "C" });
			ansMap.put(2, new String[] { "5.0", "O", "D" });

			ansMap.put(3, new String[] { "4.0", "C", "A'" });
			ansMap.put(4, new String[] { "4.0", "C", "E'" });
			ansMap.put(5, new String[] { "4.0", "D", "B'" });
			ansMap.put(6, new String[] { "4.0", "D", "F'" });

			requiredLabelListForAnswer
					.addAll(Arrays.asList("O", "C", "D", "A'", "E'", "B'", "F'"));
			break;

		case 207:
			ansMap.put(1, new String[] { "6.0", "O", "C" });
			ansMap.put(2, new String[] { "6.0", "O", "D" });

			ansMap.put(3, new String[] { "5.65", "C", "A'" });
			ansMap.put(4, new String[] { "5.65", "C", "E'" });
			ansMap.put(5, new String[] { "5.65", "D", "B'" });
			ansMap.put(6, new String[] { "5.65", "D", "F'" });

			requiredLabelListForAnswer
					.addAll(Arrays.asList("O", "C", "D", "A'", "E'", "B'", "F'"));
			break;

		case 208:
			ansMap.put(1, new String[] { "4.0", "O", "A" });
			ansMap.put(2, new String[] { "4.0", "O", "B" });

			ansMap.put(3, new String[] { "7.04", "A", "C" });
			ansMap.put(4, new String[] { "7.04", "B", "C" });

			requiredLabelListForAnswer.addAll(Arrays.asList("O", "A", "B", "C"));
			break;

		case 209:
			ansMap.put(1, new String[] { "5.0", "O", "A" });
			ansMap.put(2, new String[] { "5.0", "O", "B" });

			ansMap.put(3, new String[] { "12.96", "A", "C" });
			ansMap.put(4, new String[] { "12.96", "B", "C" });

			requiredLabelListForAnswer.addAll(Arrays.asList("O", "A", "B", "C"));

			break;

		case 210:
			ansMap.put(1, new String[] { "6.0", "A", "B" });
			ansMap.put(2, new String[] { "5.60", "A", "D'" });
			ansMap.put(3, new String[] { "5.60", "A", "C'" });
			ansMap.put(4, new String[] { "5.30", "B", "B'" });
			ansMap.put(5, new String[] { "5.30", "B", "A'" });

			requiredLabelListForAnswer.addAll(Arrays.asList("A", "B", "D'", "C'", "B'", "A'"));

			break;

		case 211:
			ansMap.put(1, new String[] { "7", "A", "B" });
			ansMap.put(2, new String[] { "6.30", "B", "A'" });
			ansMap.put(3, new String[] { "6.30", "B", "B'" });
			ansMap.put(4, new String[] { "6.71", "A", "C'" });
			ansMap.put(5, new String[] { "6.71", "A", "D'" });

			requiredLabelListForAnswer.addAll(Arrays.asList("A", "B", "D'", "C'", "B'", "A'"));

			break;

		case 212:
			ansMap.put(1, new String[] { "6.0", "O", "A'" });
			ansMap.put(2, new String[] { "90", "O", "B'" });
			ansMap.put(3, new String[] { "90", "A'", "B'" });

			requiredLabelListForAnswer.addAll(Arrays.asList("O", "A'", "B'", "C'"));

			break;

		case 213:
			ansMap.put(1, new String[] { "9.0", "O", "A'" });
			ansMap.put(2, new String[] { "90", "O", "B'" });
			ansMap.put(3, new String[] { "90", "A'", "B'" });

			requiredLabelListForAnswer.addAll(Arrays.asList("O", "A'", "B'", "C'"));

			break;

		case 108:
			ansMap.put(1, new String[] { "4.0", "A", "B" });
			ansMap.put(2, new String[] { "6.0", "B", "C" });
			ansMap.put(3, new String[] { "5.0", "C", "A" });
			ansMap.put(4, new String[] { "6.4", "A'", "B" });
			ansMap.put(5, new String[] { "9.6", "B", "C'" });
			ansMap.put(6, new String[] { "8.0", "C'", "A'" });

			requiredLabelListForAnswer.addAll(Arrays.asList("A", "B", "C", "A'", "C'"));

			break;

		case 109:
			ansMap.put(1, new String[] { "5.0", "A", "B" });
			ansMap.put(2, new String[] { "6.0", "B", "C" });
			ansMap.put(3, new String[] { "7.0", "C", "A" });
			ansMap.put(4, new String[] { "3.75", "A'", "B" });
			ansMap.put(5, new String[] { "4.50", "B", "C'" });
			ansMap.put(6, new String[] { "5.25", "C'", "A'" });

			requiredLabelListForAnswer.addAll(Arrays.asList("A", "B", "C", "A'", "C'"));

			break;

		case 110:
			ansMap.put(1, new String[] { "10.0", "B", "C" });
			ansMap.put(2, new String[] { "7.8", "B", "A" });
			ansMap.put(3, new String[] { "7.8", "C", "A" });
			ansMap.put(4, new String[] { "13.1", "B", "C'" });
			ansMap.put(5, new String[] { "10.2", "B", "A'" });
			ansMap.put(6, new String[] { "10.2", "C'", "A'" });

			requiredLabelListForAnswer.addAll(Arrays.asList("A", "B", "C", "A'", "C'"));

			break;

		case 111:
			ansMap.put(1, new String[] { "7.0", "B", "C" });
			ansMap.put(2, new String[] { "4.6", "B", "A" });
			ansMap.put(3, new String[] { "4.6", "C", "A" });
			ansMap.put(4, new String[] { "4.2", "B", "C'" });
			ansMap.put(5, new String[] { "2.76", "B", "A'" });
			ansMap.put(6, new String[] { "2.76", "C'", "A'" });

			requiredLabelListForAnswer.addAll(Arrays.asList("A", "B", "C", "A'", "C'"));

			break;

		case 112:
			ansMap.put(1, new String[] { "6.0", "A", "B" });
			ansMap.put(2, new String[] { "7.0", "B", "C" });
			ansMap.put(3, new String[] { "5.1", "C", "A" });
			ansMap.put(4, new String[] { "4.8", "A'", "B" });
			ansMap.put(5, new String[] { "5.6", "B", "C'" });
			ansMap.put(6, new String[] { "4.08", "C'", "A'" });

			requiredLabelListForAnswer.addAll(Arrays.asList("A", "B", "C", "A'", "C'"));

			break;

		case 113:
			ansMap.put(1, new String[] { "7.0", "A", "B" });
			ansMap.put(2, new String[] { "8.0", "B", "C" });
			ansMap.put(3, new String[] { "4.0", "C", "A" });
			ansMap.put(4, new String[] { "8.75", "A'", "B" });
			ansMap.put(5, new String[] { "10.0", "B", "C'" });
			ansMap.put(6, new String[] { "5.0", "C'", "A'" });

			requiredLabelListForAnswer.addAll(Arrays.asList("A", "B", "C", "A'", "C'"));

			break;

		case 114:
			ansMap.put(1, new String[] { "8.0", "B", "C" });
			ansMap.put(2, new String[] { "5.9", "A", "B" });
			ansMap.put(3, new String[] { "7.2", "C", "A" });
			ansMap.put(4, new String[] { "13.33", "B", "C'" });
			ansMap.put(5, new String[] { "9.8", "A'", "B" });
			ansMap.put(6, new String[] { "12.0", "C'", "A'" });

			requiredLabelListForAnswer.addAll(Arrays.asList("A", "B", "C", "A'", "C'"));

			break;

		case 115:
			ansMap.put(1, new String[] { "8.5", "B", "C" });
			ansMap.put(2, new String[] { "6.2", "A", "B" });
			ansMap.put(3, new String[] { "4.4", "C", "A" });
			ansMap.put(4, new String[] { "4.9", "B", "C'" });
			ansMap.put(5, new String[] { "3.6", "A'", "B" });
			ansMap.put(6, new String[] { "2.6", "C'", "A'" });

			requiredLabelListForAnswer.addAll(Arrays.asList("A", "B", "C", "A'", "C'"));

			break;

		case 116:
			ansMap.put(1, new String[] { "6.0", "B", "C" });
			ansMap.put(2, new String[] { "2.5", "A", "B" });
			ansMap.put(3, new String[] { "6.5", "C", "A" });
			ansMap.put(4, new String[] { "10.5", "B", "C'" });
			ansMap.put(5, new String[] { "4.4", "A'", "B" });
			ansMap.put(6, new String[] { "11.4", "C'", "A'" });

			requiredLabelListForAnswer.addAll(Arrays.asList("A", "B", "C", "A'", "C'"));

			break;

		case 117:
			ansMap.put(1, new String[] { "4.0", "B", "C" });
			ansMap.put(2, new String[] { "3.0", "A", "B" });
			ansMap.put(3, new String[] { "5.0", "C", "A" });
			ansMap.put(4, new String[] { "2.4", "B", "C'" });
			ansMap.put(5, new String[] { "1.8", "A'", "B" });
			ansMap.put(6, new String[] { "3.0", "C'", "A'" });
			requiredLabelListForAnswer.addAll(Arrays.asList("A", "B", "C", "A'", "C'"));

			break;

		case 118:
			ansMap.put(1, new String[] { "6.0", "B", "C" });
			ansMap.put(2, new String[] { "6.0", "A", "B" });
			ansMap.put(3, new String[] { "6.0", "C", "A" });
			ansMap.put(4, new String[] { "4", "B", "C'" });
			ansMap.put(5, new String[] { "4", "A'", "B" });
			ansMap.put(6, new String[] { "4", "C'", "A'" });

			requiredLabelListForAnswer.addAll(Arrays.asList("A", "B", "C", "A'", "C'"));

			break;

		case 119:
			ansMap.put(1, new String[] { "7.0", "B", "C" });
			ansMap.put(2, new String[] { "7.0", "A", "B" });
			ansMap.put(3, new String[] { "7.0", "C", "A" });
			ansMap.put(4, new String[] { "8.75", "B", "C'" });
			ansMap.put(5, new String[] { "8.75", "A'", "B" });
			ansMap.put(6, new String[] { "8.75", "C'", "A'" });

			requiredLabelListForAnswer.addAll(Arrays.asList("A", "B", "C", "A'", "C'"));

			break;

		case 103:
			ansMap.put(1, new String[] { "7.5", "A", "B" });
			ansMap.put(2, new String[] { "3.33", "A", "D" });
			ansMap.put(3, new String[] { "4.17", "D", "B" });

			requiredLabelListForAnswer.addAll(Arrays.asList("A", "B", "D"));
			break;

		case 104:
			ansMap.put(1, new String[] { "9.0", "A", "B" });
			ansMap.put(2, new String[] { "4.09", "A", "D" });
			ansMap.put(3, new String[] { "4.91", "D", "B" });

			requiredLabelListForAnswer.addAll(Arrays.asList("A", "B", "D"));
			break;

		case 105:
			ansMap.put(1, new String[] { "6.5", "A", "B" });
			ansMap.put(2, new String[] { "2.6", "A", "O" });
			ansMap.put(3, new String[] { "3.9", "O", "B" });

			requiredLabelListForAnswer.addAll(Arrays.asList("A", "B", "O"));
			break;

		case 106:
			ansMap.put(1, new String[] { "10.5", "A", "B" });
			ansMap.put(2, new String[] { "4.37", "A", "O" });
			ansMap.put(3, new String[] { "6.13", "O", "B" });

			requiredLabelListForAnswer.addAll(Arrays.asList("A", "B", "O"));
			break;
		}

	}

    private void initCompass(boolean render, boolean hasAnimated) {
        arcState = 0;
        int offX1, offX2, offY;


        imgVwPencil.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_24"));
        imgVwCompass.setImageBitmap(ResourceUtil.getPngBitmap("t1_05_15"));

        if (hasAnimated) { //load at given location relative to scroll view
            offX1 = horizontalScrollView.getScrollX() / blockSize * blockSize + PracGeoConstants.INIT_COMPASSX1;
            offX2 = horizontalScrollView.getScrollX() / blockSize * blockSize + PracGeoConstants.INIT_COMPASSX2;
            offY = verticalScrollView.getScrollY() / blockSize * blockSize + PracGeoConstants.INIT_COMPASSY;


        } else {//keep the previous compass coordinates
            offX1 = compassLineCords[0][0];
            offX2 = compassLineCords[0][0] + PracGeoConstants.INIT_COMPASSX2 - PracGeoConstants.INIT_COMPASSX1;
            offY = compassLineCords[0][1];
        }

        int visibility = (render) ? View.VISIBLE : View.INVISIBLE;
        startAngleX = 0;
        startAngleY = 0;
        if (render) {

            toolVwLayout.removeAllViews();
            String data = "XX " + imgVwPencil.getX() + "  YY " + imgVwPencil.getY();

            toolVwLayout.addView(imgVwPencil);
            toolVwLayout.addView(imgVwArcS1);
            toolVwLayout.addView(imgVwArcS3);

            canvasUtilObj.addIntPointMarker(ctx, toolVwLayout, 101, new int[][]{{offX1, offY},
                            {offX2, offY}},
                    compassLineColor, lineWidth);

            canvasUtilObj.addRingView(ctx, toolVwLayout, 102, compassLineColor,
                    new int[]{offX1, offY}, vertexRadius);

            canvasUtilObj.addTextLabel(ctx, toolVwLayout, 103, mathUtilObj.midpointOffset(offX1, offX2,
                    offY, offY), mathUtilObj.formatDistance(offX1,
                    offX2, offY, offY, blockSize * 2), txtColor,
                    canvasTextSize, txtAlpha, typeface);

            compassLineCords[0][0] = offX1;
            compassLineCords[0][1] = offY;
            compassLineCords[1][0] = offX2;
            compassLineCords[1][1] = offY;

            startAngleX = compassLineCords[1][0];
            startAngleY = compassLineCords[1][1];

            pencilArcRadius = mathUtilObj.distance(compassLineCords[0][0], startAngleX, compassLineCords[0][1], startAngleY);

        }

        if (findViewById(101) != null) {
            imgVwPencil.setVisibility(visibility); // final visibility
            imgVwArcS1.setVisibility(visibility);

            ViewHelper.setVisibilityAndChildVisibility(imgVwArcS3, visibility, this, 101, visibility);

            ViewHelper.setChildVisibility(this, 102, visibility, 103, visibility);

            //Pencil
            imgVwPencil.setId(104);
            imgVwPencil.setX(ViewHelper.imageWidthDifference(imgVwPencil, 2, offX2));
            imgVwPencil.setY(offY - imgVwPencil.getHeight());

            //Arc S1
            imgVwArcS1.setId(105);
            imgVwArcS1.setX(offX2 + imgVwPencil.getWidth() / 2 + ResourceUtil.getDpAsPixelX(8));
            imgVwArcS1.setY(offY - imgVwPencil.getHeight() / 2 - ResourceUtil.getDpAsPixelX(8) - imgVwPencil.getHeight());


            //Arc S3
            imgVwArcS3.setId(106);
            imgVwArcS3.setX(offX2 + imgVwPencil.getWidth() / 2 + ResourceUtil.getDpAsPixelX(8));
            imgVwArcS3.setY(offY - imgVwPencil.getHeight() / 2 + ResourceUtil.getDpAsPixelX(8));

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

        proToolLayout.setRotation(0);
        startAngle = 0;
        int padding = ResourceUtil.getDpAsPixelX(10);

        if (render) {
            Integer[][] protectorPoints = {
                    {0, 0},
                    {width - 1, 0},
                    {width - 1, height - 1},
                    {0, height - 1},
            };
            toolVwLayout.removeAllViews();
            toolVwLayout.addView(proToolLayout);
            toolVwLayout.addView(imgVwPencil);

            proRotCords[0][0] = proLineCords[0][0] = offX + padding+ width / 2;
            proRotCords[0][1] = proLineCords[0][1] = padding + offY + height - ResourceUtil.getDpAsPixelX(42);


            proRotCords[1][0] = proLineCords[1][0] = offX +padding+ width / 2;
            proRotCords[1][1] = proLineCords[1][1] = ResourceUtil.getDpAsPixelX(18) + offY;


            canvasUtilObj.addLineWithId(ctx, toolVwLayout, 201, proLineCords, compassLineColor, lineWidth);//arc indication line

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

            imgVwPencil.setX(ViewHelper.imageWidthDifference(imgVwPencil, 2, offX + ResourceUtil.getDpAsPixelX(10) + width / 2));

            imgVwPencil.setY(ResourceUtil.getDpAsPixelX(18) + offY - imgVwPencil.getHeight());


        }

        if (visibility == View.INVISIBLE) {
            toolVwLayout.removeAllViews();

        }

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

        imgVwLine.setImageBitmap(ResourceUtil.getPngBitmap("t1_05_02"));
        imgVwCompass.setImageBitmap(ResourceUtil.getPngBitmap("t1_05_15"));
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

            arcId = 3000 + 1;
            int radiusPx = ResourceUtil.getDpAsPixelX(195);
            int centreArc[][] = {
                    {ResourceUtil.getDpAsPixelX(432), ResourceUtil.getPixelsForDpX(550)},
                    {0, 0}
            };

            drawArc = canvasUtilObj.addPath(ctx, canvasLayout,
                    new int[]{centreArc[0][0] - radiusPx, centreArc[0][1] - radiusPx}, arcColor, radiusPx, 0, -360);
            drawArc.setId(arcId);

            int delVar = ResourceUtil.getDpAsPixelX(4);

            arcPosArray.put(arcId, new int[][]{

                    {centreArc[0][0] + radiusPx + delVar, centreArc[0][1] + radiusPx + delVar},
                    {centreArc[0][0] + radiusPx + delVar, centreArc[0][1] - radiusPx - delVar},
                    {centreArc[0][0] - radiusPx - delVar, centreArc[0][1] - radiusPx - delVar},
                    {centreArc[0][0] - radiusPx - delVar, centreArc[0][1] + radiusPx + delVar}
            });

            arcValuesArray.put(arcId, new int[]{centreArc[0][0], centreArc[0][1],
                    (radiusPx), 0, 297});

            arcCornersArray.put(arcId, retArcVertex(arcValuesArray.get(arcId)[0],
                    arcValuesArray.get(arcId)[1],
                    arcValuesArray.get(arcId)[2],
                    0, 359));
        }
    }


    private void insertInVertexIntersectionList(int key, int vertex1, int vertex2) {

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
            if (selViewId > 2000 && selViewId < 3000 ||
                    selViewId > 6000 && selViewId < 7000 ||
                    selViewId >= 4001 && selViewId < 5001) {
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
                    if (selViewId >= 4001 && selViewId < 5001) {
                        idOffset = 700;
                    } else {
                        idOffset = 500;
                    }
                    labelTextMap.delete(selViewId + idOffset);
                    ViewHelper.removeViewByIdSum(selViewId, idOffset, this, canvasLayout); //check if previous label exists remove and insert new
                }

                if (selViewId >= 2000 && selViewId < 2500) {  //for vertices

                    Integer extPoint[] = mathUtilObj.randomOffsetPoint(
                            vertexPosArray.get(selViewId)[0],
                            vertexPosArray.get(selViewId)[1]);
                    canvasUtilObj.addTextLabel(ctx, canvasLayout, (selViewId + 500), extPoint, text, txtColor,
                            canvasTextSize, txtAlpha, typeface);

                    labelTextMap.put(selViewId + 500, text);

                } else if (selViewId >= 4001 && selViewId < 5001) { //for protector
                    Integer extPoint[] = mathUtilObj.randomOffsetPoint(
                            proLinePosArray.get(selViewId)[1][0],
                            proLinePosArray.get(selViewId)[1][1]);
                    canvasUtilObj.addTextLabel(ctx, canvasLayout, (selViewId + 700), extPoint, text, txtColor,
                            canvasTextSize, txtAlpha, typeface);

                    labelTextMap.put(selViewId + 700, text);
                } else if (selViewId >= 6000 && selViewId < 7000) { //for rays
                    int rayPoints[][] = rayPosArray.get(selViewId);
                    if (findViewById(selViewId + 1500) != null) {

                        int extPoint[] = mathUtilObj.getExtendedPoint(rayPoints[0], rayPoints[1]);

                        int x1, x2, y1, y2;
                        x1 = rayPoints[0][0] < extPoint[0] ? rayPoints[0][0] : extPoint[0];
                        x2 = rayPoints[0][0] < extPoint[0] ? extPoint[0] : rayPoints[0][0];
                        y1 = rayPoints[0][1] < extPoint[1] ? rayPoints[0][1] : extPoint[1];
                        y2 = rayPoints[0][1] < extPoint[1] ? extPoint[1] : rayPoints[0][1];

                        // touch lies between the ray start and the extended point: label the start
                        if (startX >= x1
                                && startX < x2
                                && startY >= y1
                                && startY < y2) {

                            ViewHelper.removeViewByIdSum(selViewId, 2000, this, canvasLayout); //check if previous label exists remove and insert new

                            Integer extPointPos[] = mathUtilObj.randomOffsetPoint(
                                    rayPoints[0][0],
                                    rayPoints[0][1]);
                            canvasUtilObj.addTextLabel(ctx, canvasLayout, (selViewId + 2000), extPointPos, text, txtColor,
                                    canvasTextSize, txtAlpha, typeface);
                            labelTextMap.put(selViewId + 2000, text);
                        } else {
                            Integer extPointPos[] = mathUtilObj.randomOffsetPoint(
                                    rayPoints[1][0],
                                    rayPoints[1][1]);
                            canvasUtilObj.addTextLabel(ctx, canvasLayout, (selViewId + 500), extPointPos, text, txtColor,
                                    canvasTextSize, txtAlpha, typeface);
                            labelTextMap.put(selViewId + 500, text);
                        }
                    } else {

                        Integer extPoint[] = mathUtilObj.randomOffsetPoint(
                                rayPoints[1][0],
                                rayPoints[1][1]);
                        canvasUtilObj.addTextLabel(ctx, canvasLayout, (selViewId + 500), extPoint, text, txtColor,
                                canvasTextSize, txtAlpha, typeface);

                        labelTextMap.put(selViewId + 500, text);
                    }

                }
            }
        }
        labelLayout.setVisibility(View.INVISIBLE);
        arrowLabelLayout.setVisibility(View.INVISIBLE);
        unselectView(selViewId);
        enableDisableTools();
    }
	private void insertSelectionView(LinearLayout layout, int viewCtr, int viewId, int[] startCtrValuesList, boolean isTop, boolean isRight, boolean isBottom, boolean isLeft, boolean isBack, boolean isPlay, boolean isDel){
		boolean isLblLayoutRequired=true;
		String vwText="";
		multiSelVwArray.put(5000+viewCtr, viewId);
		if(findViewById(viewId)!=null) {
			if(viewId>=1000 && viewId<2000) {
				vwText = "Line Segment "+startCtrValuesList[0]++;
				((LabeledLine)findViewById(viewId)).setColors(hlViewColor[viewCtr%8]);
			} else if(viewId>=2000 && viewId<3000) {
				
				vwText = "Point "+startCtrValuesList[0]++;
				int color=hlViewColor[viewCtr%8];
				((CircleView)findViewById(viewId)).setColors(color);
			} else if(viewId>3000 && viewId<4001) {
				vwText = "Arc "+startCtrValuesList[1]++;
				((ArcView)findViewById(viewId)).setColors(hlViewColor[viewCtr%8],-1);
			} else if(viewId>=4001 && viewId<5000) {
				
				vwText = "Angle Ray "+startCtrValuesList[2]++;
				((DashedLineView)findViewById(viewId)).setColors(hlViewColor[viewCtr%8]);
			} else if(viewId>=6000 && viewId<6500){
				vwText = "Ray "+startCtrValuesList[3]++;
				((LabeledLine)findViewById(viewId)).setColors(hlViewColor[viewCtr%8]);
			} else {
				isLblLayoutRequired=false;
			}
		}
		if(isLblLayoutRequired) {
			LinearLayout.LayoutParams lnParam=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,blockSize*2);
			lnParam.setMargins(0,1,0,0);
			
			layout.addView(insertTextView(vwText, hlViewColor[1 * viewCtr % 8],
					LinearLayout.LayoutParams.MATCH_PARENT, 5000 + viewCtr, isTop, isRight, isBottom, isLeft, isBack,
					isPlay, isDel), lnParam);
		}
	}
	
	private boolean isInRangeAngle(int n1, int n2,int rangeNear){
		if(n2==360 && n1==0)
			return true;
		else if(n2==n1 || (n2>(n1-rangeNear) && n2<(n1+rangeNear)))
			return true;
		else 
			return false;
	}
	
	private boolean isInRangeLength(int n1, int n2, int rangeInDp){
		int rng = ResourceUtil.getDpAsPixelX(rangeInDp);
		if(n2==n1 || (n2>(n1-rng) && n2<(n1+rng)))
			return true;
		else 
			return false;
	}
	
	private boolean isInsideBlock(int[][] seleCords, int touchX, int touchY){
		int minX,maxX,minY,maxY;
		minX = (seleCords[0][0]>seleCords[1][0])? seleCords[1][0]: seleCords[0][0];
		maxX = (seleCords[0][0]<seleCords[1][0])? seleCords[1][0]: seleCords[0][0];
		minY = (seleCords[0][1]>seleCords[1][1])? seleCords[1][1]: seleCords[0][1];
		maxY = (seleCords[0][1]<seleCords[1][1])? seleCords[1][1]: seleCords[0][1];
		int rng=ResourceUtil.getDpAsPixelX(8);
		
		if(isInRangeLength(seleCords[0][0], seleCords[1][0], 2)){
			minX = (seleCords[0][0] - rng);
			maxX = (seleCords[0][0] + rng);
		}
		
		if(isInRangeLength(seleCords[0][1], seleCords[1][1], 2)){
			minY = (seleCords[0][1] - rng);
			maxY = (seleCords[0][1] + rng);
		}
		
		if((touchX>minX && touchX<maxX) && (touchY>minY && touchY<maxY)
				|| (touchX==seleCords[0][0] && touchY==seleCords[0][1])
				|| (touchX==seleCords[1][0] && touchY==seleCords[1][1]))
			return true;
		else 
			return false;
	}
	
	private boolean isLineViewAlreadyExist(SparseArray<int[][]> array, 
			int startX, int startY, int endX, int endY){
		for(int i=0;i<array.size();i++){
			int[][] cord = array.get(array.keyAt(i));
			if((cord[0][0]==startX && cord[0][1]==startY && cord[1][0]==endX && cord[1][1]==endY) 
					|| (cord[1][0]==startX && cord[1][1]==startY && cord[0][0]==endX && cord[0][1]==endY)){
				return true;
			}
		}
		
		return false;
	}

	@SuppressWarnings("deprecation")
	private boolean isSelViewProLine() {
		for(int i = 0; i< proLinePosArray.size(); i++) {
			if(proLinePosArray.keyAt(i)==selViewId)
				return true;
		}
		return false;
	}

	@SuppressWarnings("deprecation")
	private boolean isSelViewRay() {
		for(int i=0;i<rayPosArray.size();i++)
		{
			if(rayPosArray.keyAt(i)==selViewId)
				return true;
		}
		return false;
	}

	private boolean isSelViewVertex(){
		for(int i = 0; i< vertexPosArray.size(); i++) {
			if(vertexPosArray.keyAt(i)==selViewId)
				return true;
		}
		return false;
	}

	/**
 *  Move pencil along with the virtual arc while changing rotation of protactor..
 */
	private void protectorPencilMovt() {
		int radius=mathUtilObj.distance(proLineCords[0][0],proLineCords[1][0],proLineCords[0][1],proLineCords[1][1]);
		toolVwLayout.removeView(findViewById(201));

		int protorAngle=Math.round(proToolLayout.getRotation());
		endAngle = mathUtilObj.angleDegrees(proLineCords[0][0], proLineCords[0][1], endX, endY);
		
		endAngle=endAngle-protorAngle-((endAngle-protorAngle)%1)+protorAngle;
	
			if(endAngle>protorAngle && endAngle<(protorAngle+90)) {
				endAngle=protorAngle;
			} else if(endAngle>=(protorAngle+90) && endAngle<(protorAngle+180)) {
				endAngle=(protorAngle+180);
			}

		// opposite direction of the line, used only for the first angle reading
		int oppositeAngle = endAngle;
		if(oppositeAngle==0){
			oppositeAngle=180-oppositeAngle;
		} else {
			oppositeAngle=oppositeAngle-180;
		}
		
		int correctAngle1 = oppositeAngle-protorAngle;
		if(correctAngle1<0)
			correctAngle1 = 360+correctAngle1;
		else if(correctAngle1>360)
			correctAngle1 = correctAngle1-360;
		
		int correctAngle2 = (endAngle!=0)? ((360-endAngle)+protorAngle): 0;
		if(correctAngle2<0)
			correctAngle2 = 360+correctAngle2;
		else if(correctAngle2>360)
			correctAngle2 = correctAngle2-360;
		
		txtVwProAngle1.setText(String.valueOf((correctAngle1)));
		txtVwProAngle2.setText(String.valueOf((correctAngle2)));
		
		
		xVal=Math.round(Math.round(radius*Math.cos(Math.toRadians(endAngle))));
		yVal=Math.round(Math.round(radius*Math.sin(Math.toRadians(endAngle))));
		canvasUtilObj.addLineWithId(ctx, toolVwLayout, 201,
				new int[][]{new int[]{proLineCords[0][0],proLineCords[0][1]},
			new int[]{(proLineCords[0][0]+xVal),(proLineCords[0][1]+yVal)}},compassLineColor,lineWidth);
		
		if(findViewById(proLineId)!=null){
			int radius2=ResourceUtil.getDpAsPixelX(1100);
			canvasLayout.removeView(findViewById(proLineId));
			int xVa2= Math.round(Math.round(radius2*Math.cos(Math.toRadians(endAngle))));
			int yVa2= Math.round(Math.round(radius2*Math.sin(Math.toRadians(endAngle))));
			canvasUtilObj.addIntPointMarker(ctx, 
					canvasLayout,	proLineId, 
					new int[][]{new int[]{proLineCords[0][0],proLineCords[0][1]},
						new int[]{(proLineCords[0][0]+xVa2),(proLineCords[0][1]+yVa2)}},compassLineColor,lineWidth);

		}
		
		imgVwPencil.setX((proLineCords[0][0]+xVal) - imgVwPencil.getWidth() / 2);
		imgVwPencil.setY((proLineCords[0][1]+yVal)-imgVwPencil.getHeight());
	}
	
	private void resetListItems() {
		for(int i=0;i<multiSelVwArray.size();i++) {
			int key=multiSelVwArray.keyAt(i);
			if(findViewById(key)!=null)
				findViewById(key).setBackgroundColor(Color.WHITE); 
		}
		
	}
	
	/**
	 * function to reset the toolbar icons..
	 * @param clickedView
	 */

	private void resetToolBar(View clickedView) {
		selToolId=-1;
		isDashedLineConvertToLine=false; //IMPT BOOLEAN CHECK
		if(sidePanel.getVisibility()==View.VISIBLE){
			if(clickedView!=imgVwSideMenu && clickedView!=txtVwShowAns) {
				rotateAnim(imgVwSideMenu, 180, 0, 300);
			
				AppUtils.fadeView(sidePanel, 1f, 0f, 1, 300);
				AppUtils.fadeView(findViewById(R.id.sidePanelBg), 1f, 0f, 300, 0);
				AppUtils.slideFadeViewDp(sideMenuLayout, 1f, 0f, 0, 0, 160, 0, 300, 0, false);
			}
		}	
		
		if((lineToolsLayout.getVisibility()==View.VISIBLE) && clickedView!=imgVwTools[1])
		{
			AppUtils.slideFadeViewDp(lineToolsLayout,1f, 0f, 0,  0, 
					-lineToolsLayout.getWidth(), 0, 200, 0, false);
		}
		
		if((labelLayout.getVisibility()==View.VISIBLE) && clickedView!=imgVwTools[2])
		{
			AppUtils.slideFadeViewDp(labelLayout,1f, 0f, 0,  0, 
					-labelLayout.getWidth(), 0, 200, 0, false);
		}
		
		if((arrowLabelLayout.getVisibility()==View.VISIBLE) && clickedView!=imgVwTools[2])
		{
			AppUtils.slideFadeViewDp(arrowLabelLayout,1f, 0f, 0,  0, 
					-arrowLabelLayout.getWidth(), 0, 200, 0, false);
		}
		
		
		if(clickedView!=imgVwTools[3] && clickedView!=imgVwArcS1
				&& clickedView!=imgVwArcS2 &&clickedView!=imgVwArcS3) {
			initCompass(false, true);
			isCompassSel=false;
			arcState=0;
		}
		
		if(clickedView!=imgVwTools[4]) {
			if(proToolLayout.getVisibility()==View.VISIBLE){
				isProtectorSel=false;
				initProtector(false, true);
			}
		}
		
		
		if(selectionLayout.getVisibility()==View.VISIBLE){
			AppUtils.fadeView(selectionLayout,1f, 0f, 300, 0); 
		}
		
		for(int i=0;i<multiSelVwArray.size();i++) {
			toggleSelListItem(multiSelVwArray.get(multiSelVwArray.keyAt(i)), lineWidth, 0);
		}
		
		for (ImageView imageView : imgVwTools) {
			imageView.setBackgroundColor(toolBarColor);
		}
		
		if(clickedView==null || clickedView.getId()!=R.id.imageViewLine) {
			isLineSel=false;
			isRaySel=false;
			isDoubleRaySel=false;
			imgVwLine.setImageBitmap(ResourceUtil.getPngBitmap("t1_05_02"));
		}
		isSelectionMode=false;
		if(clickedView!=null && (clickedView==imgVwTools[2] || clickedView==imgVwTools[5]))
		{
			enableDisableTools();
		} else {
			for(int i=0;i<selectedView.size();i++) {
				toolVwLayout.removeView(findViewById(5000+i));
			}
			selectedView.clear();
			if (selViewId != -1) {
				unselectView(selViewId);
			}
			selViewId=-1;
			
			
			enableDisableTools();
		}
	}
	
	private int[][] retArcRect(int centerX, int centerY, int[][] seleCords, int startAngle, int endAngle) {
		float mLineMidX = (seleCords[0][0] + seleCords[1][0]) / 2;
		float mLineMidY = (seleCords[0][1] + seleCords[1][1]) / 2;

		int mLineStartX = (seleCords[0][0] < seleCords[1][0]) ? seleCords[0][0] : seleCords[1][0];
		int mLineStartY = (seleCords[0][1] < seleCords[1][1]) ? seleCords[0][1] : seleCords[1][1];
		int mLineEndX = (seleCords[0][0] >= seleCords[1][0]) ? seleCords[0][0] : seleCords[1][0];
		int mLineEndY = (seleCords[0][1] >= seleCords[1][1]) ? seleCords[0][1] : seleCords[1][1];

		float centerAngle = (startAngle + endAngle) / 2;
		if (Math.abs(stopAngle) == 180 && rotDirection == 1002) {
			centerAngle += 180;
		}

		if (Math.abs(startAngle - endAngle) > 180) { // OPPOSITE QUADRANT
			int extraAngle = 0;
			int startAngleQ = mathUtilObj.quadrantOf(startAngle);
			int endAngleQ = mathUtilObj.quadrantOf(endAngle);
			if ((endAngleQ == 3 || endAngleQ == 4) && (startAngleQ == 1 || startAngleQ == 2)) {
				extraAngle = 360;
			} else if ((startAngleQ == 3 || startAngleQ == 4) && (endAngleQ == 1 || endAngleQ == 2)) {
				extraAngle = 360;
			}
			centerAngle = (startAngle + extraAngle + endAngle) / 2;
		}

		int extraPadRectX = ResourceUtil.getDpAsPixelX(0);
		int extraPadRectY = ResourceUtil.getDpAsPixelX(0);
		if ((centerAngle <= 360 && centerAngle >= 357) || (centerAngle <= 3 && centerAngle >= 0)) {
			extraPadRectX = ResourceUtil.getDpAsPixelX(4);
		} else if (centerAngle <= 183 && centerAngle >= 177) {
			extraPadRectX = ResourceUtil.getDpAsPixelX(-4);
		}

		if (centerAngle <= 273 && centerAngle >= 267) {
			extraPadRectY = ResourceUtil.getDpAsPixelX(-4);
		} else if (centerAngle <= 93 && centerAngle >= 87) {
			extraPadRectY = ResourceUtil.getDpAsPixelX(4);
		}

		double offsetMidX = ((float) centerX + pencilArcRadius * Float.parseFloat(String.format(Locale.US, "%.3f", Math.cos(Math.toRadians(centerAngle))))) + extraPadRectX;
		double offsetMidY = ((float) centerY + pencilArcRadius * Math.sin(Math.toRadians(centerAngle))) + extraPadRectY;

		float diffMidX = (mLineStartX < mLineMidX) ? (mLineMidX - mLineStartX) : (mLineStartX - mLineMidX);
		float diffMidY = (mLineStartY < mLineMidY) ? (mLineMidY - mLineStartY) : (mLineStartY - mLineMidY);
		if ((seleCords[0][0] < seleCords[1][0] && seleCords[0][1] > seleCords[1][1])
				|| (seleCords[0][0] > seleCords[1][0] && seleCords[0][1] < seleCords[1][1])) {
			int selectedCords[][] = new int[4][];
			selectedCords[0] = new int[]{Math.round(Math.round(offsetMidX + diffMidX)),Math.round(Math.round(offsetMidY - diffMidY))};
			selectedCords[1] = new int[]{mLineEndX, mLineStartY};
			selectedCords[2] = new int[]{mLineStartX, mLineEndY};
			selectedCords[3] = new int[]{Math.round(Math.round(offsetMidX - diffMidX)),Math.round(Math.round(offsetMidY + diffMidY))};
			return selectedCords;
		} else {
			int extraPadSelect = ResourceUtil.getDpAsPixelX(0);
			int selectedCords[][] = new int[4][];
			selectedCords[0] = new int[]{Math.round(Math.round((offsetMidX - diffMidX - extraPadSelect))),Math.round(Math.round((offsetMidY - diffMidY - extraPadSelect)))};
			selectedCords[1] = new int[]{Math.round(Math.round((offsetMidX + diffMidX + extraPadSelect))),Math.round(Math.round((offsetMidY + diffMidY + extraPadSelect)))};
			selectedCords[2] = new int[]{(mLineEndX + extraPadSelect), (mLineEndY + extraPadSelect)};
			selectedCords[3] = new int[]{(mLineStartX - extraPadSelect), (mLineStartY - extraPadSelect)};
			return selectedCords;
		}
	}


	private int[][] retArcVertex(int cxc, int cyc, int r, int startAngle, int endAngle){
		int pt1x, pt2x, pt1y, pt2y;
		startAngle = Math.abs(startAngle);
		endAngle = Math.abs(endAngle);

		pt1x = Math.round(Float.parseFloat(String.format(Locale.US, "%.3f", Math.cos(Math.toRadians(startAngle))))*r + cxc);
		pt1y =  Math.round(Math.round(cyc - (r * Math.sin(Math.toRadians(startAngle)))));

		pt2x = Math.round(Float.parseFloat(String.format(Locale.US, "%.3f", Math.cos(Math.toRadians(endAngle))))*r + cxc);
		pt2y = Math.round(Math.round(cyc -(r * Math.sin(Math.toRadians(endAngle)))));

		return new int[][]{{pt1x,pt1y},{pt2x,pt2y}};
	}

	private int[] returnEndPtForX(int startX, int startY, int endX, int endY){
		float slope;
		int xVal, yVal;	
		slope=endY==startY?0:endX<blockSize*2?(startY-endY)/(float)(startX-endX):(endY-startY)/(float) (endX-startX);
		xVal=endX<blockSize*2?blockSize*2:blockSize*48;
		yVal=endY==startY?startY:Math.round(startY+(slope*(xVal-startX)))-ResourceUtil.getDpAsPixelX(4);
		return new int[]{xVal,yVal};
	}

	private int[] returnEndPtForY(int startX, int startY, int endX, int endY){
		float slope;
		int xVal, yVal;	
		slope=endX==startX?0:endY<blockSize*2?(startY-endY)/(float)(startX-endX):(endY-startY)/(float) (endX-startX);
		yVal=endY<blockSize*2?blockSize*2:blockSize*44;
		xVal=endX==startX?startX:startX+Math.round((yVal-startY)/slope);
		return new int[]{xVal,yVal};
	}

	private int returnLineVertexCtr(int pointId){
		int count = 0;
		for(int j=0; j<lineVertexMap.size(); j++){
			int key=lineVertexMap.keyAt(j);
			if(key!=selViewId){
				if(pointId==lineVertexMap.get(key)[0] || pointId==lineVertexMap.get(key)[1]){
					count++;
				}
			}
		}
		return count;
	}

	private int returnOtherVertexOfLine(int pointId){
		if(overlapLineAngles.size()>0){
			for(int i=0;i<overlapLineAngles.size();i++){					
				int key=overlapLineAngles.keyAt(i);
				int proToolAngle=Math.round(proToolLayout.getRotation());
				proToolAngle=proToolAngle<0?proToolAngle+180:proToolAngle;
						
				if(proToolAngle>(overlapLineAngles.get(key)-3) && proToolAngle<(overlapLineAngles.get(key)+3)){
					if(lineVertexMap!=null && lineVertexMap.get(key)!=null && lineVertexMap.get(key)[0]==pointId){
						return lineVertexMap.get(key)[1];
					} else if(lineVertexMap!=null && lineVertexMap.get(key)!=null && lineVertexMap.get(key).length>0 && lineVertexMap.get(key)[1]==pointId){
						return lineVertexMap.get(key)[0];
					}
				}
			}
		}
		return -1;
	}

	private int returnOverlapVertexId(int xValue, int yValue, int wid){
		wid=ResourceUtil.getDpAsPixelX(wid);
		int pId=-1;
		for(int i=0; i<vertexPosArray.size();i++){
			int key=vertexPosArray.keyAt(i);
			if(vertexPosArray.get(key)[0]==xValue && vertexPosArray.get(key)[1]==yValue){
				pId=key;
				break;
			} else if(mathUtilObj.isNear(vertexPosArray.get(key), xValue, yValue, wid, wid)){
				pId=key;
				break;
			}
		}
		return pId;
	}

	private void rotateAnim(View view, int startOffSet, int endOffSet, int animDuration){
		view.clearAnimation();
		RotateAnimation animation =	new RotateAnimation(startOffSet, endOffSet, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		animation.setDuration(animDuration);
		animation.setFillAfter(true);
		view.setAnimation(animation);	
	}

	private void rotateCompass(){			
		endAngle=mathUtilObj.angleDegrees(compassLineCords[0][0], compassLineCords[0][1], endX, endY);
		xVal=Math.round(Math.round(pencilArcRadius*Math.cos(Math.toRadians(endAngle))));
		yVal=Math.round(Math.round(pencilArcRadius* Math.sin(Math.toRadians(endAngle))));
		yVal=endY<startY?endY>=startY?yVal*-1:yVal:yVal;
		compassPencilMovt(compassLineCords[0][0]+xVal, compassLineCords[0][1]+yVal);
	}

	private void setToolLayoutParams(LinearLayout layout, int xVal, int yVal){
		RelativeLayout.LayoutParams linLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
		linLayoutParams.setMargins(xVal, yVal, 0, 0);
		layout.setLayoutParams(linLayoutParams);
	}
	
	public static void sortbyColumn(int arr[][], final int col) {

        Arrays.sort(arr, new Comparator<int[]>() {

        	@Override 
        	public int compare(int[] a, int[] b) {
        		if (a[col] > b[col]) {
        			return 1;
        		}
        		else if (a[col] == b[col]) {
        			return 0;
        		}
        		else {
        			return -1;
        		}
        	}
        });
    }
	
	
	
	private void submitShape(){
		AppUtils.fadeView(feedbackLayout, 0, 1, 300, 0);
		AppUtils.slideFadeViewDp(feedbackPopup, 0, 1, 0, 60, 0, 0, 300, 0, false);	
		final boolean isCorrect=evaluateResponse(screenNo);
		String checkText=isCorrect?getResources().getString(R.string.checkCorrectA):getResources().getString(R.string.checkIncorrect);
		int color=isCorrect?getResources().getColor(R.color.correct_color):getResources().getColor(R.color.incorrect_color);
		int visibility=isCorrect?View.GONE:View.VISIBLE;
		if(isCorrect){
			findViewById(R.id.textViewFeedBackHint).setVisibility(View.INVISIBLE);
			feedbackLayout.setEnabled(true);
			feedbackLayout.setOnTouchListener(new View.OnTouchListener() {
				
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					return true;
				}
			});
			for(ImageView view: imgVwTools){
				view.setEnabled(false);
			}
			imgVwRoughMode.setEnabled(false);
			imgVwConstMode.setEnabled(false);
			canvasLayout.setEnabled(false);
			imgVwSideMenu.setEnabled(false);
		}else{
			feedbackLayout.setEnabled(true);
			feedbackLayout.setOnTouchListener(new ToolsTouchListener());
		}
		
		txtVwAns.setText(checkText);
		txtVwAns.setTextColor(color);
		txtVwTryAgain.setVisibility(visibility);
		txtVwShowAnsA.setVisibility(visibility);
		txtVwTryAgain.setEnabled(true);
		txtVwShowAnsA.setEnabled(true);
	}
	
	private void switchModeEffect(boolean isRoughMode){
		if(isRoughMode){
			imgVwRoughMode.setBackgroundColor(Color.parseColor("#FF5722"));
			AppUtils.slideFadeViewDp(constructionMode, 0, 1, -960, 0, 0, 0, 500, 0, false);
			AppUtils.scaleFadeView(roughMode, 480, 270, 1, 0.8f, 1, 0, 500);
		}else{
			imgVwConstMode.setBackgroundColor(Color.parseColor("#0A62C3"));
			AppUtils.slideFadeViewDp(constructionMode, 1, 0, 0, 0, -960, 0, 500, 0, false);
			AppUtils.scaleFadeView(roughMode, 480, 270, 0.8f, 1, 0, 1, 500);
		}
	}

	
	private void toggleSelListItem(int selViewVal, int newSize, int colorVal){
		if(selViewVal != -1 && findViewById(selViewVal) != null){
			colorVal = colorVal == -1 ? hlViewColor[multiSelVwArray.indexOfValue(selViewId)%8] : colorVal;
			if(selViewVal >= 1000 && selViewVal < 2000){
				((LabeledLine) findViewById(selViewVal)).setStrokeWidth(newSize);
				((LabeledLine) findViewById(selViewVal)).setColors(colorVal == 0 ? lineColor : colorVal);
			}else if(selViewVal >= 2000 && selViewVal < 3000){
				((CircleView) findViewById(selViewVal)).setColors(colorVal == 0 ? vertexColor : colorVal);
			}else if(selViewVal > 3000 && selViewVal < 4001){
				((ArcView) findViewById(selViewVal)).setStrokeWidth(newSize);
				((ArcView) findViewById(selViewVal)).setColors(colorVal == 0 ? lineColor : colorVal, 0xFFFFFFFF);
			}else if(selViewVal >= 4001 && selViewVal < 5000){
				((DashedLineView) findViewById(selViewVal)).setStrokeWidth(newSize);
				((DashedLineView) findViewById(selViewVal)).setColors(colorVal == 0 ? compassLineColor : colorVal);
			}
			else if (selViewVal >= 6000 && selViewVal < 6500){
				((LabeledLine) findViewById(selViewVal)).setStrokeWidth(newSize);
				((LabeledLine) findViewById(selViewVal)).setColors(colorVal == 0 ? compassLineColor : colorVal);
			}
		}
	}
	

	private void unselectMultipleViews(){
		for(int i=0; i<selectedView.size();i++){
			unselectView(selectedView.get(i));
		}
		if(selViewId !=-1){
			unselectView(selViewId);
		}
		for(int i=0; i<selectedView.size();i++){
			toolVwLayout.removeView(findViewById(5000+i));
		}
		selectedView.clear();
		resetListItems();
		for(int i=0; i<multiSelVwArray.size();i++){
			toggleSelListItem(multiSelVwArray.get(multiSelVwArray.keyAt(i)), lineWidth, 0);
		}
		
		if(selectionLayout.getVisibility()==View.VISIBLE && !isSelListMove){
			AppUtils.fadeView(selectionLayout, 1, 0, 300, 0);
		}
	}


	private void unselectView(int selViewVal){
		if(selViewId !=-1){
			if(findViewById(selViewVal) != null && selViewVal > 2000 && selViewVal < 3000){
				((CircleView) findViewById(selViewVal)).setColors(vertexColor);
			}else{
				toggleSelListItem(selViewId, lineWidth, 0);
			}
			selViewId = -1;
		}
	}
	
	public void dispDialogBox(final boolean isReset){
		AlertDialog.Builder alertDialog1 = new AlertDialog.Builder(ctx);
		alertDialog1.setIcon(new BitmapDrawable(ctx.getResources(),ResourceUtil.getPngBitmap("t1_03_36")));
		ViewHelper.setDialogTitle(ctx, R.string.alert_title, alertDialog1);
		int msgToDisplay=isReset?R.string.alert_reset_message:canvasLayout.getChildCount()==0?R.string.alert_blanksubmit_message:R.string.alert_submit_message;
		ViewHelper.setDialogMessage(ctx, msgToDisplay, alertDialog1);
		int positiveButtonText = isReset?R.string.alert_reset_txtpositive:R.string.alert_submit_txtpositive;
		int negativeButtonText = isReset?R.string.alert_reset_txtnegative:canvasLayout.getChildCount()==0?R.string.alert_blanksubmit_txtnegative:R.string.alert_submit_txtnegative;

		alertDialog1.setPositiveButton(ctx.getResources().getString(positiveButtonText), new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {	
				// Confirming a reset rebuilds the screen after values are reset, then re-enables
				// the tools; confirming a submit grades the shape.
				if(isReset){				
					initValues();
					initScreen(false);
					enableDisableTools();
				} else {
					submitShape();
				}

			}
		});
		if(isReset){
			alertDialog1.setNegativeButton(ctx.getResources().getString(negativeButtonText), new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					// Only dismisses the dialog
				}
			});
		}
		AlertDialog alert11 = alertDialog1.create();
		// A reset dialog is shown only when the canvas has children.
		if(!isReset || canvasLayout.getChildCount()>0){
			alert11.show();
		}
	}
	
	public String returnLength(int pt1x, int pt2x, int pt1y, int pt2y, int measurePixel){
		int xDiff = pt2x - pt1x;
		int pixelDist=Math.round((float)Math.sqrt(ViewHelper.addSquaredDifference(pt2y, pt1y, xDiff * xDiff))/measurePixel*100);
		int rem= pixelDist % 10;
		int toNear= rem>5 ? 10 - rem : -pixelDist % 10;
		pixelDist+= toNear ; 
		float lengthVal=pixelDist/(float)100;
		DecimalFormat df = new DecimalFormat("#.#", DecimalFormatSymbols.getInstance(Locale.US));
		return String.valueOf(Double.valueOf(df.format(lengthVal)));
	}

	public void translateScrollView(View view,int currY, int animationTime,String abc){
		objectAnimator=ObjectAnimator.ofInt(view, abc,currY);
		objectAnimator.setDuration(animationTime).start();	

	}

	class SelViewClickListener implements View.OnClickListener {

		public boolean mIsCompassPointSelection;
		public boolean mIsLineSelectionDown;
		public boolean mIsLineSelectionUp;
		public boolean mIsRaySelectionDown;
		public boolean mIsRaySelectionUp;
		public boolean mIsDoubleRaySelDown;
		public boolean mIsDoubleRaySelUp;

		private SelViewClickListener(boolean isCompassPointSelection,
				boolean isLineSelDown, boolean isLineSelUp, boolean isRaySelDown, boolean isRaySelUp, boolean isDoubleRaySelDown, boolean isDoubleRaySelUp)
		{
			this.mIsCompassPointSelection = isCompassPointSelection;
			this.mIsLineSelectionDown = isLineSelDown;
			this.mIsLineSelectionUp = isLineSelUp;
			this.mIsRaySelectionDown = isRaySelDown;
			this.mIsRaySelectionUp = isRaySelUp;
			this.mIsDoubleRaySelDown = isDoubleRaySelDown;
			this.mIsDoubleRaySelUp = isDoubleRaySelUp;
		}

		@Override
		public void onClick(View v) 
		{
			if (mIsCompassPointSelection)
			{
				if(selectionLayout.getVisibility() == View.VISIBLE){AppUtils.fadeView(selectionLayout, 1f, 0f, 300, 0);}
				isCompassSel = true;
				findViewById(102).setVisibility(View.VISIBLE);
				findViewById(105).setEnabled(true);
				findViewById(106).setEnabled(true);
				selViewId = multiSelVwArray.get(v.getId());
				String sts = "selViewId " + selViewId + "XXX--> " + vertexPosArray.get(selViewId)[0] + "  YYY--> " + vertexPosArray.get(selViewId)[1];
				diffX =  vertexPosArray.get(selViewId)[0] - compassLineCords[0][0];
				diffY =  vertexPosArray.get(selViewId)[1] - compassLineCords[0][1];
				// Move the compass views onto the selected vertex
				for(int i = 0; i < compassVwIds.length; i++){
					findViewById(compassVwIds[i]).setX(compassVwPos[i][0] + diffX);
					findViewById(compassVwIds[i]).setY(compassVwPos[i][1] + diffY);
				}
				compassLineCords[0][0] += diffX; compassLineCords[0][1] +=  diffY;
				startAngleX += diffX; startAngleY += diffY;
				compassLineCords[1][0] += diffX; compassLineCords[1][1] +=  diffY;
				startAngle = mathUtilObj.angleDegrees(compassLineCords[0][0], compassLineCords[0][1], startAngleX, startAngleY);
				isCompassMove = false;
				isPencilMove = false;
				if (selectedView.size()>0 && selViewId != -1){
					selectedView.remove(selectedView.indexOf(selViewId));
					unselectMultipleViews();
				}
				selViewId = -1;
			}
			else if (mIsLineSelectionDown)
			{
				isLineSel = true;
				isCreateLine = true;
				if(selectionLayout.getVisibility() == View.VISIBLE){AppUtils.fadeView(selectionLayout, 1f, 0f, 300, 0);}
				isCreatedVertexOrSnapped = false;
				selViewId = multiSelVwArray.get(v.getId());
				v.setBackgroundColor(Color.parseColor("#E3F2FD"));
				toggleSelListItem(selViewId, hlLineWidth, highlightColor);
				for (int i = 0; i < multiSelVwArray.size(); i++){
					if (multiSelVwArray.get(multiSelVwArray.keyAt(i)) != selViewId){
						if (findViewById(multiSelVwArray.get(multiSelVwArray.keyAt(i))) != null){
							if ((multiSelVwArray.get(multiSelVwArray.keyAt(i))) > 2000 && (multiSelVwArray.get(multiSelVwArray.keyAt(i))) < 3000){
								((CircleView)findViewById(multiSelVwArray.get(multiSelVwArray.keyAt(i)))).setColors(vertexColor);
							}
						} 
					}
				}
			}
			else if (mIsLineSelectionUp)
			{		
				isLineSel = true;
				if(selectionLayout.getVisibility() == View.VISIBLE){AppUtils.fadeView(selectionLayout, 1f, 0f, 300, 0);}
				selViewId = multiSelVwArray.get(v.getId());
				v.setBackgroundColor(Color.parseColor("#E3F2FD"));
				toggleSelListItem(selViewId, hlLineWidth, highlightColor);
				for (int i = 0; i < multiSelVwArray.size(); i++)
				{
					// Only mapped views that are CircleViews are reset to the vertex colour.
					if (findViewById(multiSelVwArray.get(multiSelVwArray.keyAt(i))) != null) {					
						View mappedVw = findViewById(multiSelVwArray.get(multiSelVwArray.keyAt(i)));
						if (mappedVw instanceof CircleView)
							((CircleView) mappedVw).setColors(vertexColor);
					}
				}
				endX = vertexPosArray.get(selViewId)[0]; endY = vertexPosArray.get(selViewId)[1];
				startX = vertexPosArray.get(startVertexId)[0]; startY = vertexPosArray.get(startVertexId)[1];
				int tD = mathUtilObj.distance(startX, endX, startY, endY);
				// A line that is too short is discarded together with its newly created start vertex
				if (tD <= 2*blockSize && isCreatedVertexOrSnapped) {
					isCreatedVertexOrSnapped = false;
					vertexPosArray.delete(startVertexId);
					vertexLayout.removeView(findViewById(startVertexId));
					if(findViewById(lineId) != null) {
						canvasLayout.removeView(findViewById(lineId));
						ViewHelper.removeViewByIdSum(lineId, 500, CustomViewActivityL11.this, canvasLayout);
					}
					selViewId = -1;
					isCreateLine = false;
					return;
				}
				canvasLayout.removeView(findViewById(lineId));
				ViewHelper.removeViewByIdSum(lineId, 500, CustomViewActivityL11.this, canvasLayout);
				if (!isLineViewAlreadyExist(linePosArray, startX, startY, endX, endY))
				{
					canvasUtilObj.addLineWithId(ctx, canvasLayout, lineId, new int[][]{ { startX, startY }, { endX, endY } }, lineColor, lineWidth);
					canvasUtilObj.addTextLabel(ctx,
							canvasLayout,
							lineId + 500,
							mathUtilObj.midpointOffset(startX, endX, startY, endY),
							mathUtilObj.formatDistance(startX, endX, startY, endY, (2 * blockSize)),
							 txtColor,
							canvasTextSize,
							txtAlpha, typeface);
					lineVertexMap.put(lineId, new int[] {startVertexId, selViewId});
					linePosArray.put(lineId, new int[][] { { startX, startY }, { endX, endY } });
					checkLineLineIntersection(linePosArray, linePosArray, lineId);
					checkArcLineIntersection(lineId, linePosArray.get(lineId));
					insertInVertexIntersectionList(startVertexId, lineId, -1);
					insertInVertexIntersectionList(selViewId, lineId, -1);
					checkLineLineIntersection(linePosArray, rayPosArray, lineId);
					checkLineLineIntersection(linePosArray, proLinePosArray, lineId);
					
				}
				selViewId = -1;
				isCreateLine = false;
			}
			else if (mIsRaySelectionDown)
			{
				isRaySel = true;
				isCreateRay = true;
				if(selectionLayout.getVisibility() == View.VISIBLE){AppUtils.fadeView(selectionLayout, 1f, 0f, 300, 0);}
				selViewId = multiSelVwArray.get(v.getId());
				v.setBackgroundColor(Color.parseColor("#E3F2FD"));
				toggleSelListItem(selViewId, hlLineWidth, highlightColor);
				for (int i = 0; i < multiSelVwArray.size(); i++){
					if (multiSelVwArray.get(multiSelVwArray.keyAt(i)) != selViewId){
						if (findViewById(multiSelVwArray.get(multiSelVwArray.keyAt(i))) != null){
							if ((multiSelVwArray.get(multiSelVwArray.keyAt(i))) > 2000 && (multiSelVwArray.get(multiSelVwArray.keyAt(i))) < 3000){
								((CircleView)findViewById(multiSelVwArray.get(multiSelVwArray.keyAt(i)))).setColors(vertexColor);
							}
						}
					}
				}
			}
			else if (mIsRaySelectionUp)
			{
				// Nothing to do on ray selection up
			}
			else if (mIsDoubleRaySelDown)
			{
				isDoubleRaySel = true;
				isCreateRay = true;
				if(selectionLayout.getVisibility() == View.VISIBLE){AppUtils.fadeView(selectionLayout, 1f, 0f, 300, 0);}
				selViewId = multiSelVwArray.get(v.getId());
				v.setBackgroundColor(Color.parseColor("#E3F2FD"));
				toggleSelListItem(selViewId, hlLineWidth, highlightColor);
				for (int i = 0; i < multiSelVwArray.size(); i++){
					if (multiSelVwArray.get(multiSelVwArray.keyAt(i)) != selViewId){
						if (findViewById(multiSelVwArray.get(multiSelVwArray.keyAt(i))) != null){
							if ((multiSelVwArray.get(multiSelVwArray.keyAt(i))) > 2000 && (multiSelVwArray.get(multiSelVwArray.keyAt(i))) < 3000){
								((CircleView)findViewById(multiSelVwArray.get(multiSelVwArray.keyAt(i)))).setColors(vertexColor);
							}
						}
					}
				}
			}
			else if (mIsDoubleRaySelUp)
			{
				// Nothing to do on double ray selection up
			}
			else
			{
				resetListItems();
				toggleSelListItem(selViewId, lineWidth, -1);
				selViewId = multiSelVwArray.get(v.getId());
				v.setBackgroundColor(Color.parseColor("#E3F2FD"));
				toggleSelListItem(selViewId, hlLineWidth, highlightColor);
				enableDisableTools();
				String z =  "SelViewClickListener > isLineUp : " + isLineUp;
			}
		}
	}

    class ToolsTouchListener implements View.OnTouchListener {
        public ToolsTouchListener() {}

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (v.getId()) {
                case R.id.imageViewInfoBtn:
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        imageViewInstContentParent.setVisibility(View.INVISIBLE);

                        imgVwHelpIcon.setVisibility(View.VISIBLE);
                        imgVwHelpContent.setVisibility(View.VISIBLE);

                        findViewById(R.id.imageViewHelpInst).setVisibility(View.VISIBLE);

                        mathUtilObj.setBackground(findViewById(R.id.imageViewInfoBtn), R.drawable.infobutton_btn_normal, ResourceUtil.getDpAsPixelX(150), ResourceUtil.getPixelsForDpX(150));
                    } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                        mathUtilObj.setBackground(findViewById(R.id.imageViewInfoBtn), R.drawable.infobutton_btn_active, ResourceUtil.getDpAsPixelX(150), ResourceUtil.getPixelsForDpX(150));
                    }
                    break;

            }
            return true;
        }
    }

    class HelpBtnClickListener implements View.OnClickListener {
        public HelpBtnClickListener() {}

        @Override
        public void onClick(View v) {
            String helpContent = "";
            RelativeLayout.LayoutParams helpContentLayoutParams = null;
            int[] helpIconDimen = {0, 0}, helpIconPos = {0, 0};

            switch (v.getId()) {
                case R.id.imageViewHelpBtn1:
                    helpContentLayoutParams = new RelativeLayout.LayoutParams(ResourceUtil.getDpAsPixelX(650), ResourceUtil.getPixelsForDpX(492));
                    helpIconDimen = new int[]{72, 76};
                    helpContent = "t1_03_58";
                    break;
                case R.id.imageViewHelpBtn2:
                    helpContentLayoutParams = new RelativeLayout.LayoutParams(ResourceUtil.getDpAsPixelX(650), ResourceUtil.getPixelsForDpX(492));
                    helpIconDimen = new int[]{72, 65};
                    helpIconPos = new int[]{0, 77};
                    helpContent = "t1_03_61";
                    break;
                case R.id.imageViewHelpBtn3:
                    helpContentLayoutParams = new RelativeLayout.LayoutParams(ResourceUtil.getDpAsPixelX(650), ResourceUtil.getPixelsForDpX(144));
                    helpIconDimen = new int[]{72, 65};
                    helpIconPos = new int[]{0, 143};
                    helpContent = "t1_03_69";
                    break;
                case R.id.imageViewHelpBtn4:
                    helpContentLayoutParams = new RelativeLayout.LayoutParams(ResourceUtil.getDpAsPixelX(650), ResourceUtil.getPixelsForDpX(197));
                    helpIconDimen = new int[]{72, 65};
                    helpIconPos = new int[]{0, 209};
                    helpContent = "t1_03_70";
                    break;
                case R.id.imageViewHelpBtn5:
                    helpContentLayoutParams = new RelativeLayout.LayoutParams(ResourceUtil.getDpAsPixelX(726), ResourceUtil.getPixelsForDpX(507));
                    helpIconDimen = new int[]{72, 65};
                    helpIconPos = new int[]{0, 275};
                    helpContent = "t1_03_60";
                    break;
                case R.id.imageViewHelpBtn6:
                    helpContentLayoutParams = new RelativeLayout.LayoutParams(ResourceUtil.getDpAsPixelX(734), ResourceUtil.getPixelsForDpX(517));
                    helpIconDimen = new int[]{72, 65};
                    helpIconPos = new int[]{0, 341};
                    helpContent = "t1_03_62";
                    break;
                case R.id.imageViewHelpBtn7:
                    helpContentLayoutParams = new RelativeLayout.LayoutParams(ResourceUtil.getDpAsPixelX(694), ResourceUtil.getPixelsForDpX(504));
                    helpIconDimen = new int[]{72, 65};
                    helpIconPos = new int[]{0, 407};
                    helpContent = "t1_03_63";

                    break;
                case R.id.imageViewHelpBtn8:
                    helpContentLayoutParams = new RelativeLayout.LayoutParams(ResourceUtil.getDpAsPixelX(650), ResourceUtil.getPixelsForDpX(322));
                    helpIconDimen = new int[]{72, 65};
                    helpIconPos = new int[]{0, 473};
                    helpContent = "t1_03_68";
                    break;
            }

            helpIconDimen = mathUtilObj.scaleAll(helpIconDimen);
            helpIconPos = mathUtilObj.scaleAll(helpIconPos);

            imgVwHelpIcon.setVisibility(View.VISIBLE);
            imgVwHelpContent.setVisibility(View.VISIBLE);

            imageViewInstContentParent.setVisibility(View.VISIBLE);
            findViewById(R.id.imageViewHelpInst).setVisibility(View.INVISIBLE);


            if (!helpContent.equals("")) {

                imgVwHelpContent.setImageBitmap(ResourceUtil.getPngBitmap(helpContent));
                helpContentLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
                imgVwHelpContent.setLayoutParams(helpContentLayoutParams);

                RelativeLayout.LayoutParams helpIconLayParams = new RelativeLayout.LayoutParams(helpIconDimen[0], helpIconDimen[1]);
                helpIconLayParams.setMargins(helpIconPos[0], helpIconPos[1], 0, 0);
                imgVwHelpIcon.setLayoutParams(helpIconLayParams);
            }

            mathUtilObj.setStrokedBackground(imgVwHelpIcon, Color.TRANSPARENT, helpStrokeColor, ResourceUtil.getDpAsPixelX(3), 0);
        }
    }

    class RoughModeCanvasTouch implements View.OnTouchListener{

        public RoughModeCanvasTouch() {}

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    startX = Math.round(event.getX());
                    startY = Math.round(event.getY());
                    break;
                case MotionEvent.ACTION_UP:
                    break;
                case MotionEvent.ACTION_MOVE:
                    endX = Math.round(event.getX());
                    endY = Math.round(event.getY());

                    if(isRPencil) {
                        canvasUtilObj.addLineWithId(ctx, rCanvasLayout, ++rCanvasViewId, new int[][]{{startX, startY}, {endX, endY}}, rLineColor, rlineWidth);
                        roughVwsPosArray.put(rCanvasViewId, new int[][]{{startX, startY}, {endX, endY}});
                    }
                    else{
                        //Point delete
                        for(int i=0;i<roughVwsPosArray.size();i++) {
                            int id = roughVwsPosArray.keyAt(i);
                            if(mathUtilObj.isNear(roughVwsPosArray.get(id)[0], endX, endY, 16,16) ||
                                mathUtilObj.isNear(roughVwsPosArray.get(id)[1], endX, endY, 16,16)) {
                                rCanvasLayout.removeView(findViewById(id));
                                roughVwsPosArray.remove(id);
                                i--;
                            }
                        }
                    }
                    startX = endX;
                    startY = endY;
                    break;
            }
            return true;
        }
    }

    class LabelTouchListener implements View.OnTouchListener{

        public LabelTouchListener() {}

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            verticalScrollView.requestDisallowInterceptTouchEvent(true);
            horizontalScrollView.requestDisallowInterceptTouchEvent(true);

            if(event.getAction() == MotionEvent.ACTION_DOWN){
                switch(v.getId()){
                    // arc lock button
                    case 105:
                        if(arcState==1) imgVwArcS1.setImageBitmap(getPngBitmap("unlock_tapped"));
                        else        imgVwArcS1.setImageBitmap(getPngBitmap("lock_tapped"));break;
                    // arc draw button
                    case 106:
                        imgVwArcS3.setImageBitmap(getPngBitmap("draw_tapped"));break;
                    default:
                        v.setBackgroundColor(btnPressColor);
                }
            }
            else if(event.getAction() == MotionEvent.ACTION_UP){
                if(v.getId() != 105 && v.getId() != 106) v.setBackgroundColor(toolBarColor);
                switch(v.getId()) {
                    case R.id.imageViewLabelA:			insertLabel("A");break;
                    case R.id.imageViewLabelADash:		insertLabel("A'");break;
                    case R.id.imageViewLabelB:			insertLabel("B");break;
                    case R.id.imageViewLabelBDash:		insertLabel("B'");break;
                    case R.id.imageViewLabelC:			insertLabel("C");break;
                    case R.id.imageViewLabelCDash:		insertLabel("C'");break;
                    case R.id.imageViewLabelD:		 	insertLabel("D");break;
                    case R.id.imageViewLabelDDash: 	insertLabel("D'");break;
                    case R.id.imageViewLabelEDash:		insertLabel("E'");break;
                    case R.id.imageViewLabelFDash:		insertLabel("F'");break;
                    case R.id.imageViewLabelX:			insertLabel("X");break;
                    case R.id.imageViewLabelY:			insertLabel("Y");break;
                    case R.id.imageViewLabelZ:			insertLabel("Z");break;
                    case R.id.imageViewLabelO:			insertLabel("O");break;
                    case R.id.imageViewLabelODash:		insertLabel("O'");break;

                    case R.id.imageViewLineState1:
                        isLineSel = true;
                        isRaySel = false;
                        isDoubleRaySel = false;
                        imgVwLine.setImageBitmap(getPngBitmap("t1_05_03"));
                        imgVwLineS1.setBackgroundColor(toolHlColor);
                        imgVwLineS2.setBackgroundColor(toolBarColor);
                        imgVwLineS3.setBackgroundColor(toolBarColor);
                        slideFadeViewDp(lineToolsLayout, 1f, 0f, 0, 0, -lineToolsLayout.getWidth(), 0, 200, 0, false); break;

                    case R.id.imageViewLineState2:
                        isLineSel = false;
                        isRaySel = true;
                        isDoubleRaySel = false;
                        imgVwLine.setImageBitmap(getPngBitmap("t1_05_04"));
                        imgVwLineS1.setBackgroundColor(toolBarColor);
                        imgVwLineS2.setBackgroundColor(toolHlColor);
                        imgVwLineS3.setBackgroundColor(toolBarColor);
                        slideFadeViewDp(lineToolsLayout, 1f, 0f, 0, 0, -lineToolsLayout.getWidth(), 0, 200, 0, false); break;

                    case R.id.imageViewLineState3:
                        isLineSel = false;
                        isRaySel = false;
                        isDoubleRaySel = true;
                        imgVwLine.setImageBitmap(getPngBitmap("t1_05_05"));
                        imgVwLineS1.setBackgroundColor(toolBarColor);
                        imgVwLineS2.setBackgroundColor(toolBarColor);
                        imgVwLineS3.setBackgroundColor(toolHlColor);
                        slideFadeViewDp(lineToolsLayout, 1f, 0f, 0, 0, -lineToolsLayout.getWidth(), 0, 200, 0, false); break;

                    case 105:
                        if(arcState==1 || arcState==2){
                            arcState = 0;
                            ((DashedLineView) findViewById(101)).setLineType(false);
                            isDashedLineConvertToLine = false;
                            imgVwArcS1.setImageBitmap(getPngBitmap("unlock_normal"));
                            imgVwArcS3.setImageBitmap(getPngBitmap("draw_normal"));
                        }
                        else {
                            arcState = 1;((DashedLineView) findViewById(101)).setLineType(true);
                            isDashedLineConvertToLine = true;
                            imgVwArcS1.setImageBitmap(getPngBitmap("lock_selected"));
                        }
                        imgVwPencil.setImageBitmap(getPngBitmap("t1_03_24"));
                        break;

                    case 106:
                        ((DashedLineView) findViewById(101)).setLineType(true);
                        isDashedLineConvertToLine = true;
                        if(arcState != 2){
                            arcState = 2;
                            rotDirection = -1;
                            tempRotDirection = -1;
                            imgVwPencil.setImageBitmap(getPngBitmap("t1_03_25"));
                            imgVwArcS1.setImageBitmap(getPngBitmap("lock_selected"));
                            imgVwArcS3.setImageBitmap(getPngBitmap("draw_selected"));
                            arcId++;
                        }
                        else{
                            arcState = 1;
                            imgVwPencil.setImageBitmap(getPngBitmap("t1_03_24"));
                            imgVwArcS1.setImageBitmap(getPngBitmap("lock_selected"));
                            imgVwArcS3.setImageBitmap(getPngBitmap("draw_normal"));
                        }
                        break;

                    case R.id.imageViewArcState2:
                        arcState = 1;
                        imgVwPencil.setImageBitmap(getPngBitmap("t1_03_24"));
                        break;
                }
            }
            return true;
        }
    }

    class CanvasTouchListener implements View.OnTouchListener {

        public CanvasTouchListener() {}

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            verticalScrollView.requestDisallowInterceptTouchEvent(true);
            horizontalScrollView.requestDisallowInterceptTouchEvent (true);
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    int ds = !isSelectionMode ? blockSize : 1;

                    startX = mathUtilObj.snapToStep(Math.round(event.getX()), ds, ResourceUtil.getDpAsPixelX(1160));
                    startY = mathUtilObj.snapToStep(Math.round(event.getY()), ds, ResourceUtil.getDpAsPixelX(1060));

                    if (calloutLayout.getVisibility() == View.VISIBLE)
                        AppUtils.fadeTranslate(calloutLayout, 1f, 0f, 0, 0, 0, -50, 300, 0, false);

                    if (isLineSel) {
                        canvasLineDown();
                    } else if (isRaySel || isDoubleRaySel) {
                        canvasRayDown();
                    } else if (isCompassSel) {
                        canvasCompassDown();

                    } else if (isProtectorSel) {
                        canvasProtectorDown();
                    }
                    else if (isSelectionMode && !isSelListMove) {
                        canvasViewSelection();
                    }

                    break;

                case MotionEvent.ACTION_MOVE:
                    int ds1 = (isProtectorRotate || (isProtectorSel && isPencilMove) ||
                            isSelectionMode || (isCompassSel && isPencilMove) || isLineSel ||
                            isRaySel) ? 1 : blockSize;

                    endX = mathUtilObj.snapToStep(Math.round(event.getX()), ds1, ResourceUtil.getDpAsPixelX(1160));
                    endY = mathUtilObj.snapToStep(Math.round(event.getY()), ds1, ResourceUtil.getPixelsForDpX(1060));

                    if (isCreateLine) {
                        //drag to create line
                        //Remove existing line
                        canvasLayout.removeView(findViewById(lineId));
                        canvasLayout.removeView(findViewById(lineId + 500));

                        String lineLog = "startX--> " + startX + " startY--> " + startY + " endX--> " + endX + " endY--> " + endY;
                        canvasUtilObj.addLineWithId(ctx, canvasLayout, lineId, new int[][]{{startX, startY}, {endX, endY}}, lineColor, lineWidth);

                        canvasUtilObj.addTextLabel(ctx, canvasLayout, lineId + 500,
                                mathUtilObj.midpointOffset(startX, endX, startY, endY),
                                mathUtilObj.formatDistance(startX, endX, startY, endY, blockSize * 2)
                                , txtColor, canvasTextSize, txtAlpha, typeface);

                    } else if (isCreateRay) {
                        //drag to create ray.
                        String rayLog = "startX1--> " + startX + " startY1--> " + startY + " endX1--> " + endX + " endY1--> " + endY;
                        canvasLayout.removeView(findViewById(rayId));
                        canvasUtilObj.addLineWithId(ctx, canvasLayout, rayId, new int[][]{{startX, startY}, {endX, endY}}, compassLineColor, lineWidth);

                    }
                    else if (isCompassSel) {
                        canvasCompassMove();
                    } else if (isProtectorSel) {
                        canvasProtectorMove();
                    } else if (isSelListMove) {
                        diffX = endX - startX;
                        diffY = endY - startY;
                        selectionListPopup.setX(selListPopUpPos[0] + diffX);
                        selectionListPopup.setY(selListPopUpPos[1] + diffY);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    if (isCreateLine) {
                        endX = Math.round(event.getX());
                        endY = Math.round(event.getY());
                        canvasLineUp(-1);
                    } else if (isCreateRay) {
                        canvasRayUp();
                    } else if (isCompassSel) {
                        canvasCompassUp();
                    } else if (isProtectorSel) {
                        int ds2 = (!isProtectorRotate && !isPencilMove && !isSelectionMode) ?
                                blockSize : 1;

                        endX = mathUtilObj.snapToStep(Math.round(event.getX()), ds2, ResourceUtil.getDpAsPixelX(1160));
                        endY = mathUtilObj.snapToStep(Math.round(event.getY()), ds2, ResourceUtil.getPixelsForDpX(1060));
                        canvasProtectorUp();
                    } else if (isSelListMove) {
                        isSelListMove = false;
                        selListPopUpPos[0] = selListPopUpPos[0] + diffX;
                        selListPopUpPos[1] = selListPopUpPos[1] + diffY;
                    }

                    enableDisableTools();
                    break;

            }

            return true;
        }
    }
}
