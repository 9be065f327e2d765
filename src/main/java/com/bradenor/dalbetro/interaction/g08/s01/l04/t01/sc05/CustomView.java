/*
 * Runs a grid-based geometry construction screen: the user draws segments, rays and double rays,
 * compass arcs and protractor angle lines, labels points, and submits the figure to be checked
 * against per-screen expected lengths. The constructor inflates the layout, then declareParams
 * looks up views and allocates the shared SparseArrays, and initValues sets the id counters.
 * CanvasTouchListener passes each down, move and up event to the canvas* method of whichever tool
 * flag is set. Those methods create views with ids from fixed bands, store positions in the
 * matching arrays, and run intersection checks that add vertices and link them through
 * vertexIntersMap and lineInterVertexMap. Deletion walks those maps to remove vertices that are
 * left orphaned. The start and end coordinates, the angle fields and the mode flags carry state
 * from the down event to the up event of one gesture.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l04.t01.sc05;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.interaction.g08.s01.CanvasClasses.DrawArc;
import com.bradenor.dalbetro.interaction.g08.s01.CanvasClasses.DrawCircle;
import com.bradenor.dalbetro.interaction.g08.s01.CanvasClasses.DrawDashedLine;
import com.bradenor.dalbetro.interaction.g08.s01.CanvasClasses.DrawLine;
import com.bradenor.dalbetro.interaction.g08.s01.CanvasClasses.DrawShape;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.AnimResourceUtil;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.CanvasResourceUtil;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.MathsResourceUtil;
import com.bradenor.dalbetro.interaction.g08.s01.l04.commonclasses.PracGeoConstants;
import com.bradenor.dalbetro.interaction.g08.s01.l04.commonclasses.PracGeoShowAnsClass;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Extends DisposableRelativeLayout so that the screen-destroy listener registered in
 * disposeMediaPlayer can call disposeAll on this view tree.
 */
public class CustomView extends DisposableRelativeLayout {

	public Context ctx;
	public PracGeoShowAnsClass pracGeoAnsObj;
	public RelativeLayout rootContainer;

	/**
	 * vertexLayout holds the vertex circles, kept apart from canvasLayout, which holds lines, arcs
	 * and text. toolVwLayout holds the live compass views (ids 101 to 104) or protractor views
	 * (ids 201 to 204), and initCompass and initProtector rebuild it.
	 */
	public RelativeLayout vertexLayout, toolVwLayout, gridLayout, roughMode, proVwLayout, sidePanel;
	public LinearLayout labelLayout;
	public RelativeLayout rCanvasLayout;
	public RelativeLayout showAnsCanvas, showAnsLayout;
	public RelativeLayout instLayout, feedbackLayout, constructionMode;

	public RelativeLayout canvasLayout, selectionLayout, selectionListPopup;
	public ImageView imgVwPencil, imgVwCompass, imgVwLine, imgVwRPencil, imgVwREraser, imgVwRRefresh, imgVwProRotIcon, imgVwSubmit,
			imgVwHelpContent, imgVwHelpIcon, imgVwSideMenu, imgVwRoughMode, imgVwConstMode, imgVwCloseAns;
	/**
	 * Filled in the order of imgVwToolsId, so index 0 is select, 1 line, 2 label, 3 compass, 4
	 * protractor and 5 delete. selToolId and enableDisableATool use these indices directly.
	 */
	public ImageView imgVwTools[];
	public ImageView imgVwLabels[];
	public ImageView imgVwArcS1, imgVwArcS2, imgVwArcS3, imgVwLineS1, imgVwLineS2, imgVwLineS3;
	/**
	 * The ImageView fields are still null when this initializer runs, so the array starts as six
	 * nulls. declareParams fills each slot while looking the views up.
	 */
	public View subMenuViews[] = { imgVwArcS1, imgVwArcS2, imgVwArcS3, imgVwLineS1, imgVwLineS2,
			imgVwLineS3 };
	public TextView txtVwTryAgain, txtVwHelp, txtVwShowAns, txtVwShowAnsA, txtVwReset, txtVwAns;
	/**
	 * Ids given to the compass dashed radius line, its pivot circle, its length text and the
	 * pencil image. compassVwPos keeps their positions from touch-down so a drag can offset every
	 * piece by the same amount.
	 */
	public int compassVwIds[] = { 101, 102, 103, 104 };
	public int imgVwToolsId[] = { R.id.imageViewSelect, R.id.imageViewLine, R.id.imageViewLabel,
			R.id.imageViewCompass, R.id.imageViewProtector, R.id.imageViewDelete };
	/**
	 * Eight label buttons. declareParams attaches LabelTouchListener to each one, and to
	 * subMenuViews at the same index while the index is below six.
	 */
	public int labelsId[] = { R.id.imageViewLabelA, R.id.imageViewLabelB, R.id.imageViewLabelC,
			R.id.imageViewLabelD, R.id.imageViewLabelO, R.id.imageViewLabelX, R.id.imageViewLabelY,
			R.id.imageViewLabelZ };

	public CanvasResourceUtil canvasUtilObj;
	public MathsResourceUtil mathUtilObj;

	public ImageView[] imgVwHelpBtn;
	public LinearLayout closeInstLayout, arrowLabelLayout, feedbackPopup,
			lineToolsLayout, arcToolsLayout, sideMenuLayout, feedBackBg, proToolLayout;

	/**
	 * blockSize is the grid cell size in pixels; almost every hit radius and length below is a
	 * multiple of it. screenNo selects the answer map, the show-answer drawing and whether the
	 * protractor is disabled.
	 */
	public int screenNo, blockSize = PracGeoConstants.BLOCK_SIZE, quesResId;
	public boolean isDisableProScreen;
	public int selListPopUpPos[];

	public int startX, endX, startY, endY;
	/**
	 * Vertex view id to its {x, y} centre. Every snap test in returnOverlapVertexId reads this
	 * array.
	 */
	public SparseArray<int[]> vertexPosArray;
	/**
	 * Vertex id to the ids of every segment, ray, arc or protractor line passing through it.
	 * deleteVertex removes a vertex once this list becomes too short.
	 */
	public SparseArray<ArrayList<Integer>> vertexIntersMap;
	/**
	 * compassVwPos rows follow compassVwIds; compassLineCords[0] is the compass pivot and
	 * compassLineCords[1] the pencil tip.
	 */
	public int compassVwPos[][];
	public int[][] compassLineCords;

	/**
	 * Each array maps a view id to its two end points. Rays are stored already clipped to the grid
	 * border by calculateEndPoint.
	 */
	public SparseArray<int[][]> linePosArray;
	public SparseArray<int[][]> rayPosArray;
	/**
	 * Segment id to {start vertex id, end vertex id}. evaluateResponse uses it to find each
	 * segment's labels, and canvasLineUp uses it to reject duplicate segments.
	 */
	public SparseArray<int[]> lineVertexMap;
	/**
	 * Tool and gesture flags. CanvasTouchListener tests the selection flags in a fixed order, so
	 * when more than one is set, line wins over ray, compass and protractor.
	 */
	public boolean isCompassSel, isLineSel, isCompassMove, isPencilMove, isRaySel, isProtectorSel,
			isProtectorMove, isProtectorRotate, isDoubleRaySel, isRPencil;

	public int prevEndAngle;
	/**
	 * Static, so every instance shares them. They hold the drag offset of the current gesture and
	 * are read again on touch-up to commit a move.
	 */
	public static int diffX, diffY;

	/**
	 * Running id counters, incremented before each new view is made, so the current field always
	 * names the newest shape of its kind.
	 */
	public int startVertexId, vertexId, lineId, rayId, arcId;
	/**
	 * Protractor guide line: index 0 is the pivot at the bottom centre and index 1 the top point.
	 * canvasProtectorMove shifts these by the drag offset without changing the stored values until
	 * touch-up.
	 */
	public int[][] proLineCords;
	/**
	 * Unrotated copy of proLineCords, taken when a rotation starts. Every rotation is applied to
	 * it so angle errors do not pile up over repeated drags.
	 */
	public int[][] proRotCords;
	/**
	 * Row 0 holds the protractor layout position and row 1 the pencil position, both as of
	 * touch-down.
	 */
	public int[][] proVwPos;

	public int selToolId, selViewId, arcColor;

	/**
	 * Label text view id to its letter. The key is the shape id plus 500 for vertices and the far
	 * end of a ray, 700 for protractor lines, and 2000 for the start side of a double ray.
	 */
	public SparseArray<String> labelTextMap;
	/**
	 * Answer key to {length in grid units, first label, second label}; initAnsMap fills it per
	 * screen.
	 */
	public SparseArray<String[]> ansMap;

	/**
	 * {centre x, centre y, radius, start angle, end angle} for each arc.
	 * checkIfInsideArcForIntersection reads the two angles.
	 */
	public SparseArray<int[]> arcValuesArray;
	/**
	 * Four-point hit area from retArcRect, used only for tap selection of arcs.
	 */
	public SparseArray<int[][]> arcPosArray;
	/**
	 * The two arc end points from retArcVertex.
	 */
	public SparseArray<int[][]> arcCornersArray;

	/**
	 * Every shape hit by the last selection tap. When it holds more than one, the popup list is
	 * built from it.
	 */
	public ArrayList<Integer> selectedView;
	/**
	 * Maps each popup row id (5000 plus row index) to the shape id it stands for. Its order also
	 * fixes the row's colour through indexOfValue in toggleSelListItem.
	 */
	public SparseIntArray multiSelVwArray;
	/**
	 * isSelListMove is set by the popup's own touch listener, so canvas moves drag the popup
	 * instead of starting a new selection.
	 */
	public boolean isSelListMove, isSelectionMode;

	/**
	 * Point where the compass pencil tip rests. Its distance from the pivot gives pencilArcRadius,
	 * and its direction gives startAngle.
	 */
	public int startAngleX, startAngleY;
	/**
	 * Static and shared. startAngle and endAngle are reused by both the compass and the
	 * protractor, and xVal and yVal hold the last pencil offset from the pivot.
	 */
	public static int pencilArcRadius, startAngle, endAngle, xVal, yVal;
	/**
	 * True from touch-down until touch-up while a segment or ray is being dragged, which makes the
	 * move handler draw its preview.
	 */
	public boolean isCreateRay, isCreateLine;
	/**
	 * Rough-mode stroke id to its two end points, used by the eraser.
	 */
	public SparseArray<int[][]> roughVwsPosArray;
	/**
	 * -1 means the arc sweep direction is not decided yet. 1001 is set when endAngle grows and
	 * 1002 when it shrinks; createArcCanvas draws nothing while it is -1.
	 */
	public int rotDirection;

	public int rlineWidth = PracGeoConstants.RLINE_WIDTH;
	public int lineWidth = PracGeoConstants.LINE_WIDTH;
	public int hlLineWidth = PracGeoConstants.HLLINE_WIDTH;

	public SparseArray<int[][]> proLinePosArray;
	public int proLineId;

	public SparseArray<ArrayList<Integer>> lineInterVertexMap;

	/**
	 * arcState 0 moves the compass or sets its radius, 1 swings the pencil without drawing, and 2
	 * draws the arc. stopAngle is the signed sweep passed to createStrokeArc.
	 */
	public int stopAngle, arcState;
	/**
	 * True only while the protractor pivot sits on a vertex. Pencil moves and protractor line
	 * commits are ignored otherwise.
	 */
	public boolean enableProtector = false;

	/**
	 * Id counter for rough-mode strokes, starting at 10000 after initValues.
	 */
	public int rCanvasViewId;

	/**
	 * Most recent arc view created; canvasCompassUp and createProtectorArc set its id right after
	 * creating it.
	 */
	public DrawArc drawArc;
	public int rHlColor;
	public int rDefColor;
	public DrawShape drawShape;

	public int rLineColor;
	public int btnDefColor;
	public int btnPressColor;
	public int helpStrokeColor;
	public int highlightColor;
	public int compassLineColor;
	public int lineColor;
	public int toolHlColor;
	public int toolBarColor;
	/**
	 * Eight colours used in turn, by index % 8, for the popup rows and the matching shapes.
	 */
	public int[] hlViewColor = { Color.parseColor("#9C27B0"), Color.parseColor("#BBC34A"),
			Color.parseColor("#E51C23"), Color.parseColor("#D500F9"), Color.parseColor("#009688"),
			Color.parseColor("#FF9800"), Color.parseColor("#795548"), Color.parseColor("#E91E63") };
	public int txtColor;
	public int vertexColor;
	public int vertexRadius = PracGeoConstants.VERTEX_RADIUS;
	public int disableColor;
	public int modeColor;

	/**
	 * screenNo picks the answer set and behaviour. quesResId is a string resource whose first line
	 * becomes the question heading and whose second line becomes the question text.
	 */
	public CustomView(Context context, int screenNo, int quesResId) {
		super(context);
		// Inflated without a parent and then added to this layout, so findViewById on this view
		// reaches every child of the inflated tree.
		rootContainer = (RelativeLayout) ((LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.cbse_g08_s01_l04_activity, null);
		this.addView(rootContainer);
		ResourceUtil.forceGcAndNotify();
		this.ctx = context;
		this.screenNo = screenNo;
		this.quesResId = quesResId;
		// Must run first, since it looks up every view and allocates the arrays that resetToolBar,
		// initValues and initAnsMap read.
		declareParams();
		canvasUtilObj.createGrid(ctx, gridLayout);
		// With null, every open panel is closed, the compass and protractor are reset, and any
		// selection is cleared.
		resetToolBar(null);
		initValues();
		// Fills ansMap and plays the screen's audio.
		initAnsMap();

		// On these screens the protractor tool stays disabled; enableDisableTools checks
		// isDisableProScreen.
		if (screenNo == 105 || screenNo == 107 || screenNo == 108 || screenNo == 109
				|| screenNo == 111 || screenNo == 112 || screenNo == 113 || screenNo == 206
				|| screenNo == 211) {
			isDisableProScreen = true;
		} else {
			isDisableProScreen = false;
		}
		enableDisableTools();
		// Despite the name, this only registers the listener that releases views and media when
		// the screen is destroyed.
		disposeMediaPlayer();

	}

	// check line and arc intersection
	private void calLineArcIntersection(int lIndex, int x1, int x2, int y1, int y2, int aIndex,
			boolean isExtended, boolean ignorCommon) {
		// Intersects the line through (x1,y1)-(x2,y2) with the circle of arc aIndex, keeps the
		// roots that lie on the arc and within the segment's box, and hands each to
		// createIntersectionLine. The parameter order is x1, x2, y1, y2, and every caller passes
		// coordinates in that order.
		int cX = arcValuesArray.get(aIndex)[0];
		int cY = arcValuesArray.get(aIndex)[1];
		int iX1 = -1, iY1 = -1, iX2 = -1, iY2 = -1;
		int radius = arcValuesArray.get(aIndex)[2];

		// A non-vertical line y = m x + b substituted into (x-cX)^2 + (y-cY)^2 = r^2 gives A x^2 +
		// B x + C = 0. For example, centre (0,0), r = 5 and the line y = 0 give A = 1, B = 0, C =
		// -25, a discriminant of 100 and x = +5 or -5.
		if (x1 != x2) {
			double slope = ((double) (y2 - y1)) / (x2 - x1);
			double yinter = y1 - (slope * x1);
			double A = 1 + Math.pow(slope, 2);
			double B = 2 * ((slope * yinter) - (slope * cY) - cX);
			double C = Math.pow(yinter, 2)
					+ ((Math.pow(cX, 2) + (Math.pow(cY, 2) - Math.pow(radius, 2))) - (yinter * 2 * cY));
			double dscr = ((B * B) - (4 * A * C));
			int slopeVar;
			// y is rebuilt from the circle equation instead of the line, so a sign is needed to
			// pick the circle half. A positive slope gives sign +1 for the larger-x root and -1
			// for the other, which matches how the line rises across the circle in screen
			// coordinates.
			if (slope > 0) {
				slopeVar = -1;
			} else {
				slopeVar = 1;
			}
			int sign = slopeVar * -1;

			// A discriminant of zero (tangent) or less (miss) leaves all four values at -1, and no
			// vertex is created.
			if (dscr > 0) {
				iX1 = (int) (((-B) + Math.sqrt(dscr)) / (2 * A));
				iY1 = (int) ((sign * Math.sqrt((radius * radius) - Math.pow((iX1 - cX), 2))) + cY);

				iX2 = (int) (((-B) - Math.sqrt(dscr)) / (2 * A));
				sign *= -1;
				iY2 = (int) ((sign * Math.sqrt((radius * radius) - Math.pow((iX2 - cX), 2))) + cY);
			}
		} else {
			// Vertical line: the call with both y arguments equal to cY measures the horizontal
			// gap between the line and the centre. When that gap is within the radius, both roots
			// share x1 and take y above and below the centre.
			if (mathUtilObj.returnIntLength(x1, cX, cY, cY) <= radius) {
				iX1 = iX2 = x1;
				iY1 = (int) ((-1) * Math.sqrt((radius * radius) - Math.pow(x1 - cX, 2))) + cY;
				iY2 = (int) (Math.sqrt((radius * radius) - Math.pow(x1 - cX, 2))) + cY;
			}
		}

		// A root counts only if it lies inside the arc's angle span and inside the segment's
		// bounding box, so points on the rest of the circle or beyond the segment ends are
		// ignored.
		if (iX1 != -1 && iY1 != -1 && checkIfInsideArcForIntersection(aIndex, iX1, iY1)
				&& isInsideBlock(new int[][] { { x1, y1 }, { x2, y2 } }, iX1, iY1)) {
			// With ignorCommon set, a root is used only if it differs from the first end point in
			// both x and y. This stops the start vertex from being added again as an intersection.
			if (!ignorCommon || (ignorCommon && (iX1 != x1 && iY1 != y1))) {
				createIntersectionLine(cX, cY, iX1, iY1, lIndex, aIndex, isExtended);
			}
		}
		if (iX2 != -1 && iY2 != -1 && checkIfInsideArcForIntersection(aIndex, iX2, iY2)
				&& isInsideBlock(new int[][] { { x1, y1 }, { x2, y2 } }, iX2, iY2)) {
			if (!ignorCommon || (ignorCommon && (iX2 != x1 && iY2 != y1))) {
				createIntersectionLine(cX, cY, iX2, iY2, lIndex, aIndex, isExtended);
			}
		}
	}

	// clips a ray from (sX, sY) at the given angle to the grid border and draws its arrow there
	private int[] calculateEndPoint(int sX, int sY, int angle, final int eWidth, final int eHeight) {
		// Extends the ray 900dp at the given angle, then clips it to the grid rectangle from 2 to
		// 36 blocks across and 2 to 21 blocks down. If the far point is still inside that
		// rectangle, the result stays {-1, -1}.
		int[] endPoint = new int[] { -1, -1 };
		double length = ResourceUtil.getDpAsPixelX(900);

		int eX = (int) ViewHelper.cosScaled(angle, length, length) + sX;
		int eY = (int) ViewHelper.sinScaled(angle, length, length) + sY;

		// With blockSize 20 the clip box runs from x 40 to 720 and from y 40 to 420;
		// returnEndPtForX and returnEndPtForY clip to the same limits.
		int x[] = new int[] { blockSize * 2, blockSize * 36 };
		int y[] = new int[] { blockSize * 2, blockSize * 21 };
		int edge = -1;

		if (eX < x[0] && eY < y[0]) {
			// top-left corner
			edge = 1;
		} else if (eX > x[1] && eY < y[0]) {
			// top-right corner
			edge = 2;
		} else if (eX < x[0] && eY > y[1]) {
			// bottom-left corner
			edge = 3;
		} else if (eX > x[1] && eY > y[1]) {
			// bottom-right corner
			edge = 4;
		} else if (eX >= x[0] && eX <= x[1]) {

			if (eY < y[0] || eY > y[1]) {
				// past the top or bottom edge
				endPoint = returnEndPtForY(sX, sY, eX, eY);
			}
		} else {
			// past the left or right edge
			endPoint = returnEndPtForX(sX, sY, eX, eY);
		}

		// Past a corner, the axis overshot by more decides the clipping edge. For example, 300 px
		// past the left edge and 100 px past the top clips on x.
		switch (edge) {
			case 1:
				if (x[0] - eX >= y[0] - eY) {
					endPoint = returnEndPtForX(sX, sY, eX, eY);
				} else {
					endPoint = returnEndPtForY(sX, sY, eX, eY);
				}
				break;
			case 2:
				if (eX - x[1] >= y[0] - eY) {
					endPoint = returnEndPtForX(sX, sY, eX, eY);
				} else {
					endPoint = returnEndPtForY(sX, sY, eX, eY);
				}
				break;
			case 3:
				if (x[0] - eX >= eY - y[1]) {
					endPoint = returnEndPtForX(sX, sY, eX, eY);
				} else {
					endPoint = returnEndPtForY(sX, sY, eX, eY);
				}
				break;
			case 4:
				if (eX - x[1] >= eY - y[1]) {
					endPoint = returnEndPtForX(sX, sY, eX, eY);
				} else {
					endPoint = returnEndPtForY(sX, sY, eX, eY);
				}
				break;
		}

		// The arrow view id is the sum of the two last arguments. Callers pass rayId+1000,
		// rayId+1500 or proLineId+800, and the delete code removes those same sums.
		canvasUtilObj.insertRayArrow(ctx, canvasLayout, angle, endPoint[0], endPoint[1],
                eWidth + eHeight);
		return endPoint;
	}

	private void canvasCompassDown() {
		prevEndAngle = -1;
		// Touch-down decides what the drag will move: the pencil if the touch is within a 2-block
		// box of the pencil image, otherwise the compass if it is near the pivot. The pencil is
		// tested first, so it wins where the two boxes overlap.
		isPencilMove = mathUtilObj.isInside(
				new int[] { (int) imgVwPencil.getX(), (int) imgVwPencil.getY() }, startX, startY,
				blockSize * 2, blockSize * 2);
		if (!isPencilMove) {
			isCompassMove = mathUtilObj.isInside(compassLineCords[0], startX, startY,
					blockSize * 2, blockSize * 2);
		}
		// Records the current positions of ids 101 to 104, so canvasCompassMove can place each
		// piece at its start plus the drag offset instead of adding up per-event deltas.
		for (int i = 0; i < compassVwIds.length; i++) {
			compassVwPos[i][0] = (int) findViewById(compassVwIds[i]).getX();
			compassVwPos[i][1] = (int) findViewById(compassVwIds[i]).getY();
		}
	}

	private void canvasCompassMove() {
        diffX = endX - startX;
        diffY = endY - startY;

		// In state 0 the pencil follows only the horizontal drag and stays at the pivot's y, so
		// this step sets the radius and leaves the direction unchanged.
		int eX = compassLineCords[1][0] + diffX;

		if (arcState == 0) {
			if (isPencilMove) {
				compassPencilMovt(eX, compassLineCords[0][1]);
			} else if (isCompassMove) {
				int offsetX = compassLineCords[0][0] + diffX;
				int offsetY = compassLineCords[0][1] + diffY;
				// The pivot is tested against vertices within blockSize+2 dp. The swing and draw
				// buttons are enabled only while it rests on one, so arcs can only be centred on
				// existing vertices.
				int overlpVId = returnOverlapVertexId(offsetX, offsetY, blockSize + 2);
				if (overlpVId != -1) {
					imgVwArcS2.setEnabled(true);
					imgVwArcS3.setEnabled(true);
					// snap the compass pivot onto the overlapped vertex
					diffX = ViewHelper.offsetDifference(compassLineCords[0][0], diffX,
							vertexPosArray.get(overlpVId)[0], diffX);
					diffY = ViewHelper.offsetDifference(compassLineCords[0][1], diffY,
							vertexPosArray.get(overlpVId)[1], diffY);
				} else {
					imgVwArcS2.setEnabled(false);
					imgVwArcS3.setEnabled(false);
				}

				// Moves all four compass views by the same, possibly snapped, offset from their
				// touch-down positions so they stay aligned.
				for (int i = 0; i < compassVwIds.length; i++) {
					findViewById(compassVwIds[i]).setX(compassVwPos[i][0] + diffX);
					findViewById(compassVwIds[i]).setY(compassVwPos[i][1] + diffY);
				}
			}
		} else if (arcState == 1 && isPencilMove) {
			// State 1 only swings the pencil around the pivot at the current radius; state 2 also
			// draws the arc.
			rotateCompass();
		} else if (arcState == 2 && isPencilMove) {
			createArcCanvas();
		}
	}

	private void canvasCompassUp() {
		for (int i = 0; i < compassVwIds.length; i++) {
			if (findViewById(compassVwIds[i]) != null) {
				compassVwPos[i][0] = (int) findViewById(compassVwIds[i]).getX();
				compassVwPos[i][1] = (int) findViewById(compassVwIds[i]).getY();

			}
		}

		// Finishing a draw gesture commits the arc. The preview view is replaced by a final arc,
		// unless the sweep is 15 degrees or less or 330 or more, with a sweep from 180 to 180 as
		// the one exception.
		if (arcState == 2 && isPencilMove) {
			imgVwPencil.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_24"));
			compassLineCords[1][0] = compassLineCords[0][0] + xVal;
			compassLineCords[1][1] = compassLineCords[0][1] + yVal;

			canvasLayout.removeView(findViewById(arcId));

			int revStopAngle = Math.abs(stopAngle);

			if ((Math.abs(revStopAngle) > 15 && Math.abs(revStopAngle) < 330)
					|| (startAngle == 180 && stopAngle == 180)) {
				// createStrokeArc is never asked for more than a half circle; createArcCanvas
				// keeps the live sweep in the same range.
				if (stopAngle > 180) {
					stopAngle = 180;
				} else if (stopAngle < -180) {
					stopAngle = -180;
				}
				drawArc = canvasUtilObj.createStrokeArc(ctx, canvasLayout, new int[] {
						compassLineCords[0][0] - pencilArcRadius,
						compassLineCords[0][1] - pencilArcRadius }, arcColor, pencilArcRadius,
                        startAngle, stopAngle);
				drawArc.setId(arcId);

				// Angles are mirrored to 360 minus the angle for retArcVertex, which subtracts the
				// sine from y. For example, a start of 90 becomes 270.
				int rrevStartAngle = startAngle > 0 ? 360 - startAngle : startAngle;
				int rrevstopAngle = endAngle > 0 ? 360 - endAngle : endAngle;

				// For a half circle the end angle is set from the start and the sweep direction,
				// so the stored arc span matches what was drawn.
				if (Math.abs(stopAngle) == 180 && rotDirection == 1001) {
					endAngle = startAngle + stopAngle;
				}
				if (Math.abs(stopAngle) == 180 && rotDirection == 1002) {
					endAngle = startAngle - stopAngle;
				}

				// retArcRect reads the startAngle, endAngle, stopAngle and pencilArcRadius fields,
				// so it must run before initCompass resets them.
				arcPosArray.put(arcId, retArcRect(	compassLineCords[0][0],	compassLineCords[0][1],
                        retArcVertex(compassLineCords[0][0], compassLineCords[0][1], pencilArcRadius,
                        rrevStartAngle, rrevstopAngle)));

				arcValuesArray.put(arcId, new int[] { compassLineCords[0][0], compassLineCords[0][1],
						pencilArcRadius, startAngle, endAngle });

				arcCornersArray.put(arcId, retArcVertex(arcValuesArray.get(arcId)[0],
                        arcValuesArray.get(arcId)[1], arcValuesArray.get(arcId)[2], rrevStartAngle, rrevstopAngle));

				// Arc-to-arc checks need a second arc. checkArcArcIntersection skips the last key,
				// which is this arc because arcId only grows.
				if (arcValuesArray.size() > 1) {
					checkArcArcIntersection();
				}

				// Tests the new arc against every stored segment, protractor line and ray.
				checkLineArcIntersection();
			}
			// Redraws the compass at its current pivot with the default radius and sets arcState
			// back to 0 for the next arc.
			initCompass(true, false);
		} else if ((isCompassMove && arcState == 0) || isPencilMove) {

			// On touch-up after a move, the drag offset is added to the stored coordinates. The
			// tip reference moves with the pivot so the radius stays the same.
			if (isCompassMove) {
				compassLineCords[0][0] += diffX;
				compassLineCords[0][1] += diffY;
				startAngleX += diffX;
				startAngleY += diffY;
			}

			compassLineCords[1][0] += diffX;
			compassLineCords[1][1] += diffY;

			// The radius is recomputed only in state 0; in the swing and draw states the pencil
			// moves around a fixed radius.
			if (arcState == 0) {
				pencilArcRadius = mathUtilObj.returnIntLength(
						compassLineCords[0][0], startAngleX,
						compassLineCords[0][1], startAngleY);
			}
			// The pencil direction becomes the start angle of the next arc.
			startAngle = mathUtilObj.returnAngle(compassLineCords[0][0], compassLineCords[0][1],
					startAngleX, startAngleY);
		}
		// Cleared so the next touch-down decides again what is being dragged.
		isCompassMove = false;
		isPencilMove = false;
	}

	// Handles canvas input for lines, the protractor, rays and view selection.
	private void canvasLineDown()
	{
		// The first segment may start anywhere and creates its own start vertex. Once any segment
		// exists, a segment must start on an existing vertex, and the start point snaps to it.
		int x = startX; int y = startY;
		// If a vertex already lies within 6 dp, the method returns after enabling creation, and
		// startVertexId keeps its previous value.
		if(linePosArray.size() == 0)
		{
			isCreateLine = true;
			lineId++;
			
			int vwId = returnOverlapVertexId(x, y, 6);
			if(vwId != -1)
				return;
			
			vertexId++;
			canvasUtilObj.createVertex(ctx, vertexLayout, vertexId, vertexColor, new int[]{x, y}, vertexRadius);
			vertexPosArray.put(vertexId, new int[]{x, y});
			startVertexId = vertexId;
		}
		else
		{
			// Touches farther than blockSize+2 dp from every vertex leave isCreateLine false, so
			// move and up do nothing for this gesture.
			int vwId = returnOverlapVertexId(x, y, blockSize + 2);
			if(vwId != -1)
			{
				isCreateLine = true;
				lineId++;
				
				startX = vertexPosArray.get(vwId)[0]; 
				startY = vertexPosArray.get(vwId)[1];
				startVertexId = vwId;
			}
		}
	}

	private void canvasLineUp()
	{
		boolean drawLine = false;
		int endVId = -1;
		// First segment: it needs a length of at least 4 blocks (2 grid units) and a free end
		// point, which becomes a new vertex. Later segments must end on an existing vertex
		// instead.
		if(linePosArray.size() == 0 && mathUtilObj.returnIntLength(startX, endX, startY, endY) >= blockSize*4 && returnOverlapVertexId(endX, endY, 6) == -1)
		{
			drawLine = true;
			endVId = ++vertexId;
			
			canvasUtilObj.createVertex(ctx, vertexLayout, endVId, vertexColor, new int[]{endX, endY}, vertexRadius);
			vertexPosArray.put(endVId, new int[]{endX, endY});
		}
		else
		{
			// The end snaps to the nearest vertex within blockSize+2 dp. A segment that starts and
			// ends on the same vertex is rejected.
			int vwId = returnOverlapVertexId(endX, endY, blockSize + 2);
			if(vwId != -1)
			{
				endX = vertexPosArray.get(vwId)[0]; endY = vertexPosArray.get(vwId)[1];
				
				drawLine = true;
				endVId = vwId;
			}
			if(startVertexId == endVId)
				drawLine = false;
			// Rejects a segment joining the same two vertices as an existing one, in either
			// direction.
			for(int i = 0; i < lineVertexMap.size(); i++)
			{
				int lineId = lineVertexMap.keyAt(i);
				int[] vwIds = lineVertexMap.get(lineId);
				
				if((vwIds[0] == startVertexId && vwIds[1] == endVId) || (vwIds[1] == startVertexId && vwIds[0] == endVId))
					drawLine = false;
			}
		}
		
		// On rejection the preview line and its length text (lineId+500) are removed. The start
		// vertex is also removed if no segment or intersection uses it, so a failed first stroke
		// leaves nothing behind.
		if(!drawLine || startX == -1 || startY == -1 || endX == -1 || endY == -1)
		{
			canvasLayout.removeView(findViewById(lineId));
			ViewHelper.removeViewByIdSum(lineId, 500, this, canvasLayout);
			
			int vIntersSize = vertexIntersMap.get(startVertexId) != null ? vertexIntersMap.get(startVertexId).size() : 0;
			
			if(returnLineVertexCtr(startVertexId) == 0 && vIntersSize == 0)
			{
				vertexLayout.removeView(findViewById(startVertexId));
				ViewHelper.removeViewByIdSum(startVertexId, 500, this, canvasLayout);
				vertexPosArray.remove(startVertexId);
			}
		}
		else
		{
			canvasLayout.removeView(findViewById(lineId));
			ViewHelper.removeViewByIdSum(lineId, 500, this, canvasLayout);
			
			// The preview is always removed. A final line is drawn only if no stored segment has
			// the same end points, which catches a match between point positions even when the
			// vertex ids differ.
			if(!isLineViewAlreadyExist(linePosArray, startX, startY, endX, endY))
			{
				canvasUtilObj.createLine(ctx, canvasLayout, lineId, new int[][]{{startX, startY}, {endX, endY}}, lineColor, lineWidth);
				canvasUtilObj.createText(ctx, canvasLayout, lineId+500, mathUtilObj.returnPos(startX,endX,startY,endY), mathUtilObj.returnLength(startX, endX, startY, endY, blockSize*2), txtColor, 16);

				lineVertexMap.put(lineId, new int[]{startVertexId, endVId});
				linePosArray.put(lineId, new int[][]{{startX, startY}, {endX, endY}});
				
				// The new segment adds vertices where it crosses other segments and arcs. Both of
				// its end vertices then record it, which keeps them alive in deleteVertex.
				checkLineLineIntersection(linePosArray, linePosArray, lineId);
				checkArcLineIntersection(lineId, linePosArray.get(lineId), false);
				
				insertInVertexIntersectionList(startVertexId, lineId, -1);
				insertInVertexIntersectionList(endVId, lineId, -1);
			}
		}
		
		// Resetting to -1 marks that no gesture is in progress; the -1 checks above rely on it.
		isCreateLine = false;
		startX = startY = endX = endY = -1;
	}

	private void canvasProtectorDown()
	{
		// At the start of a rotation, the guide line is turned back by the current angle about the
		// protractor centre. That gives proRotCords, the upright base every later rotation is
		// applied to.
		if(isProtectorRotate)
		{
			int pivotX = (int) (proToolLayout.getX() + proToolLayout.getWidth()/2), 
			pivotY = (int) (proToolLayout.getY() + proToolLayout.getHeight()/2);
			
			proLineCords[0] = proRotCords[0] = mathUtilObj.rotatePoint(pivotX, pivotY, -startAngle, proLineCords[0][0], proLineCords[0][1]);
			proLineCords[1] = proRotCords[1] = mathUtilObj.rotatePoint(pivotX, pivotY, -startAngle, proLineCords[1][0], proLineCords[1][1]);
		}
		else
		{
			// Grabbing the pencil starts a new protractor line. The current rotation is saved as
			// its reference angle, and vertices left by a previous preview with the same id are
			// removed.
			isPencilMove = mathUtilObj.isInside(new int[]{(int) imgVwPencil.getX(), (int) imgVwPencil.getY()}, startX, startY, blockSize*2, blockSize*2);
			if(isPencilMove)
			{
				startAngle = (int) proToolLayout.getRotation();
				deleteLineIntersVertex(proLineId);
			}
			else
			{
				// Otherwise the touch moves the protractor if it falls inside its bounds, and the
				// layout and pencil positions are stored so the move can be applied from them.
				isProtectorMove = mathUtilObj.isInside(new int[]{(int) proToolLayout.getX(), (int) (proToolLayout.getY() + proVwLayout.getY())}, startX, startY, proVwLayout.getWidth(), proVwLayout.getHeight());
				proVwPos[0][0] = (int) proToolLayout.getX();
				proVwPos[0][1] = (int) proToolLayout.getY();
				proVwPos[1][0] = (int) imgVwPencil.getX();
				proVwPos[1][1] = (int) imgVwPencil.getY();
			}
		}
	}

	private void canvasProtectorMove()
	{
		diffX = endX-startX;
		diffY = endY-startY;
		// The pencil moves only while the pivot sits on a vertex.
		if(isPencilMove && enableProtector)
			protectorPencilMovt();
		else if(isProtectorMove)
		{
			int hexHeight = proVwLayout.getHeight();
			int hexWidth = proVwLayout.getWidth();
			int padding1 = ResourceUtil.getDpAsPixelX(10);
			int padding2 = ResourceUtil.getDpAsPixelX(42);

			int vertexPivotId;
			// The pivot is the protractor's bottom centre at 10dp padding and 42dp above the
			// bottom, the same point initProtector uses for proLineCords[0].
			int pivotX = proVwPos[0][0] + padding1 + hexWidth/2 + diffX, pivotY = proVwPos[0][1] + padding1 + hexHeight - padding2 + diffY;

			// Snaps the pivot onto any vertex within 2 blocks. enableProtector records whether
			// that happened, which gates pencil drawing.
			vertexPivotId = returnOverlapVertexId(pivotX, pivotY, blockSize*2);
			if(vertexPivotId != -1)
			{
				int pivotVwId = vertexPivotId;

				diffX = ViewHelper.offsetDifference(proVwPos[0][0] + padding1 + hexWidth/2, diffX, vertexPosArray.get(pivotVwId)[0], diffX);
				diffY = ViewHelper.offsetDifference(proVwPos[0][1] + padding1 + hexHeight - padding2, diffY, vertexPosArray.get(pivotVwId)[1], diffY);
				enableProtector = true;
			}
			else
				enableProtector = false;

			// The layout and pencil always move by the same offset, so the pencil stays at the top
			// of the guide line.
			proToolLayout.setX(proVwPos[0][0] + diffX);
			proToolLayout.setY(proVwPos[0][1] + diffY);
			imgVwPencil.setX(proVwPos[1][0] + diffX); 
			imgVwPencil.setY(proVwPos[1][1] + diffY);

			// The guide line is redrawn at its shifted position without changing proLineCords;
			// canvasProtectorUp stores the shift.
			toolVwLayout.removeView(findViewById(201));
			canvasUtilObj.createDashedLine(ctx, toolVwLayout, 201, new int[][]{{proLineCords[0][0] + diffX, proLineCords[0][1] + diffY}, {proLineCords[1][0] + diffX, proLineCords[1][1] + diffY}}, compassLineColor, lineWidth);
		}
		else if(isProtectorRotate)
		{
			int pivotX = (int) (proToolLayout.getX() + proToolLayout.getWidth()/2), 
			pivotY = (int) (proToolLayout.getY() + proToolLayout.getHeight()/2);
			
			// The angle from the centre to the finger, minus 90 and rounded toward zero to a
			// multiple of 5. For example, 137 gives 47 and then 45.
			startAngle = mathUtilObj.returnAngle(pivotX, pivotY, endX, endY);
			
			startAngle = startAngle-90;
			startAngle = startAngle - startAngle%5;
			
			proToolLayout.setRotation(startAngle);
			// Rotates the stored guide line ends about the centre to draw the dashed line and move
			// the pencil to its far end.
			int[] newPt1 = mathUtilObj.rotatePoint(pivotX, pivotY, startAngle, proLineCords[0][0], proLineCords[0][1]);
			int[] newPt2 = mathUtilObj.rotatePoint(pivotX, pivotY, startAngle, proLineCords[1][0], proLineCords[1][1]);
			
			toolVwLayout.removeView(findViewById(201));
			canvasUtilObj.createDashedLine(ctx, toolVwLayout, 201, new int[][]{newPt1, newPt2}, compassLineColor, lineWidth);
			
			imgVwPencil.setX(ViewHelper.imageWidthDifference(imgVwPencil, 2, newPt2[0]));
			imgVwPencil.setY(newPt2[1]-imgVwPencil.getHeight());
		}
	}

	private void canvasProtectorUp()
	{
		// Runs the move logic once more with the final touch point so the commit uses the last
		// position.
		canvasProtectorMove();
		
		if(isPencilMove && enableProtector)
		{
			canvasLayout.removeView(findViewById(proLineId));
			
			// The line runs from the pivot at endAngle to the grid border, with its arrow at id
			// proLineId+800.
			int[] endPt = calculateEndPoint(proLineCords[0][0], proLineCords[0][1], endAngle, proLineId, 800);
			// A new line is kept only if no protractor line has the same end points. Otherwise its
			// arrow is removed, and proLineId is not advanced.
			if(!isLineViewAlreadyExist(proLinePosArray, proLineCords[0][0], proLineCords[0][1], endPt[0], endPt[1]))
			{
				canvasUtilObj.createDashedLine(ctx, canvasLayout, proLineId, new int[][]{proLineCords[0], endPt}, compassLineColor, lineWidth);
				
				// The angle arc and its degree text are added only when the pivot is within one
				// block of a vertex.
				int pivotVId = returnOverlapVertexId(proLineCords[0][0], proLineCords[0][1], blockSize);
				if(pivotVId != -1)
					createProtectorArc(pivotVId);
				
				proLinePosArray.put(proLineId, new int[][]{{proLineCords[0][0], proLineCords[0][1]}, {endPt[0], endPt[1]}});
				
				// The new line is checked against other protractor lines, then segments, then
				// arcs. The arc check draws a radius segment to each crossing point.
				checkLineLineIntersection(proLinePosArray, proLinePosArray, proLineId);
				checkLineLineIntersection(proLinePosArray, linePosArray, proLineId);
				checkArcLineIntersection(proLineId, proLinePosArray.get(proLineId), true);
				// Advancing the id only after a commit makes the next preview use a fresh id.
				proLineId++;
			}
			else
				ViewHelper.removeViewByIdSum(proLineId, 800, this, canvasLayout);
			
			initProtector(true, false);
		}
		else if(isProtectorMove)
		{
			// Stores the drag offset into the positions so the next move starts from the new
			// place.
			proVwPos = new int[][]{{proVwPos[0][0] + diffX, proVwPos[0][1] + diffY}, {proVwPos[1][0] + diffX, proVwPos[1][1] + diffY}};
			proLineCords = new int[][]{{proLineCords[0][0] + diffX, proLineCords[0][1] + diffY}, {proLineCords[1][0] + diffX, proLineCords[1][1] + diffY}};
		}
		else if(isProtectorRotate)
		{
			int pivotX = (int) (proToolLayout.getX() + proToolLayout.getWidth()/2), 
			pivotY = (int) (proToolLayout.getY() + proToolLayout.getHeight()/2);
			
			// The final angle is applied to the upright base, so proLineCords matches the drawn
			// protractor.
			proLineCords[0] = mathUtilObj.rotatePoint(pivotX, pivotY, startAngle, proRotCords[0][0], proRotCords[0][1]);
			proLineCords[1] = mathUtilObj.rotatePoint(pivotX, pivotY, startAngle, proRotCords[1][0], proRotCords[1][1]);
		}

		// All three gesture flags are cleared, so the rotate icon must be touched again to start
		// another rotation.
		isProtectorMove = false;
		isPencilMove = false;
		isProtectorRotate = false;
	}

	private void canvasRayDown()
	{
		// A ray or double ray must start on a vertex within blockSize+2 dp, and its start point
		// snaps to that vertex.
		int vwId = returnOverlapVertexId(startX, startY, blockSize + 2);
		if(vwId != -1)
		{
			isCreateRay = true;
			rayId++;

			startX = vertexPosArray.get(vwId)[0]; 
			startY = vertexPosArray.get(vwId)[1];
			startVertexId = vwId;
		}
	}

	private void canvasRayUp()
	{
		// The second vertex uses a tighter snap of blockSize dp. If none is found, the preview is
		// removed and nothing is stored.
		int vwId = returnOverlapVertexId(endX, endY, blockSize);
		if(vwId != -1)
		{
			endX = vertexPosArray.get(vwId)[0]; 
			endY = vertexPosArray.get(vwId)[1];

			// rayLen above 1 means the two vertices are at different places, so the angle between
			// them is defined.
			int rayLen = mathUtilObj.returnIntLength(startX, endX, startY, endY);

			canvasLayout.removeView(findViewById(rayId));
			endAngle = mathUtilObj.returnAngle(startX, startY, endX, endY);
			if(rayLen > 1)
			{
				int tmpStartX = startX, tmpStartY = startY;
				int[] startPt = new int[]{tmpStartX, tmpStartY};
				// A double ray is also extended backward, at the angle plus 180, to the border.
				// Its start arrow gets id rayId+1500, while the forward arrow gets rayId+1000.
				if(isDoubleRaySel)
				{
					startPt = calculateEndPoint(tmpStartX, tmpStartY, endAngle + 180, rayId, 1500);
				}

				int[] endPt = calculateEndPoint(endX, endY, endAngle, rayId, 1000);

				// Stored end points are the two border points, so a later double ray through the
				// same vertices counts as a duplicate.
				if(!isLineViewAlreadyExist(rayPosArray, startPt[0], startPt[1], endPt[0], endPt[1]))
				{
					canvasUtilObj.createLine(ctx, canvasLayout, rayId, new int[][]{{startPt[0], startPt[1]}, {endPt[0], endPt[1]}}, compassLineColor, lineWidth);
					rayPosArray.put(rayId, new int[][]{{startPt[0], startPt[1]}, {endPt[0], endPt[1]}});

					// This overload skips arcs already recorded at either vertex, so an arc
					// through a vertex the ray starts from does not give that vertex again.
					checkArcLineIntersection(rayId, rayPosArray.get(rayId), false, startVertexId, vwId);
					insertInVertexIntersectionList(startVertexId, rayId, -1); insertInVertexIntersectionList(vwId, rayId, -1);
					checkLineLineIntersection(rayPosArray, linePosArray, rayId);
					checkLineLineIntersection(rayPosArray, rayPosArray, rayId);
				}
				else
					canvasLayout.removeView(findViewById(rayId + 1500));
			}
		}
		else
			canvasLayout.removeView(findViewById(rayId));

		// The preview line shares rayId, so a rejected ray consumes an id.
		isCreateRay = false;
	}

	private void canvasViewSelection()
	{
		// Every tap clears the previous selection, including the popup list styles, before hit
		// testing.
		unselectMultipleViews();
		
		// Vertices are tested first. If one is hit, lines and arcs under the same spot are not
		// considered.
		selViewId = checkVertexSelection();
		if(selViewId == -1)
		{
			checkLineSelection();
			checkArcSelection();
			checkProLineSelection();
			checkRaySelection();
			
			// One hit is selected at once. Several hits open a popup list where the user picks
			// one, because the shapes overlap at that spot.
			if(selectedView.size() == 1)
				higlightView(selViewId = selectedView.get(0));
			else if(selectedView.size() > 1)
			{
				// The popup is rebuilt from scratch each time, with a header row followed by one
				// row per hit.
				selectionListPopup.removeAllViews();
				if(selectionLayout.getVisibility() == View.INVISIBLE)
					AnimResourceUtil.fadeView(selectionLayout, 0.0F, 1.0F, 300, 0);

				LinearLayout listContainer = new LinearLayout(ctx);
				listContainer.setOrientation(LinearLayout.VERTICAL);
				listContainer.setBackgroundColor(Color.parseColor("#90A4AE"));
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ResourceUtil.getDpAsPixelX(192), RelativeLayout.LayoutParams.WRAP_CONTENT);
				selectionListPopup.addView(listContainer, params);
				
				// The popup position is reset to a fixed place; dragging it updates
				// selListPopUpPos.
				selListPopUpPos = new int[]{ResourceUtil.getDpAsPixelX(528), ResourceUtil.getDpAsPixelX(72)};
				selectionListPopup.setX(selListPopUpPos[0]); selectionListPopup.setY(selListPopUpPos[1]);

				LinearLayout.LayoutParams cParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ResourceUtil.getDpAsPixelX(36));
				listContainer.addView(insertTextView("ELEMENTS", Color.parseColor("#FFFFFF"), Color.parseColor("#90A4AE"), LinearLayout.LayoutParams.MATCH_PARENT), cParams);

				// Counters for segments, arcs, protractor lines and rays, each starting at 1.
				// insertSelectionView increments them to number rows like "Arc 2".
				int[] childArr = {1, 1, 1, 1};
				for(int i = 0; i < selectedView.size(); i++)
				{
					int viewId = selectedView.get(i);
					insertSelectionView(listContainer, i, viewId, childArr);
				}
				
			}
		}
		else
			higlightView(selViewId);
	}

	private void checkArcArcIntersection() {
		int[] val1;
		// Compares the arc just committed (arcId) with every earlier arc, using the two-circle
		// intersection formula.
		int x1 = arcValuesArray.get(arcId)[0], y1 = arcValuesArray.get(arcId)[1], radius1 = arcValuesArray.get(arcId)[2];
		float dis, x, y, rad, diffPow, x3, y4, x5, y7, area;
		// Stops before the last index because the newest arc has the largest key and sits last.
		for (int i = 0; i < arcValuesArray.size() - 1; i++) {
			int key = arcValuesArray.keyAt(i);
			val1 = arcValuesArray.get(key);
			int x2 = val1[0], y2 = val1[1], radius2 = val1[2];
			// area is the Heron area of the triangle with sides radius1, radius2 and dis. It is
			// worked out before the skip test, and is used only when the circles really cross.
			dis = (float) Math.sqrt(((x2 - x1) * (x2 - x1)) + ((y2 - y1) * (y2 - y1)));
			area = (float) (Math.sqrt((((radius1 + radius2) + dis) * ((radius1 + radius2) - dis) * (radius1 + dis - radius2)
					* (-radius1 + dis + radius2))) / (float) 4.0);
			// Skips pairs where one circle lies inside the other, or where the circles are apart
			// or only touching.
			if (!(dis > Math.abs(radius2 - radius1) && dis < radius2 + radius1))
				continue;
			// the two points where the circles of both arcs cross
			x = ((radius1 * radius1 - radius2 * radius2) * (x2 - x1)) / (2.0f * dis * dis);
			y = ((radius1 * radius1 - radius2 * radius2) * (y2 - y1)) / (2.0f * dis * dis);
			// rad and diffPow hold the point on the centre line where the common chord crosses it.
			// The two crossings lie 2*area/dis on each side of it, along the perpendicular.
			rad = (x1 + x2) / 2.0f + x;
			diffPow = (y1 + y2) / 2.0f + y;
			// For example, centres (0,0) and (6,0) with both radii 5 give dis 6, area 12 and a
			// chord point of (3,0), so the crossings are (3,-4) and (3,4).
			x3 = rad + 2.0f * area * (y2 - y1) / (dis * dis);
			y4 = diffPow - 2.0f * area * (x2 - x1) / (dis * dis);
			x5 = rad - 2.0f * area * (y2 - y1) / (dis * dis);
			y7 = diffPow + 2.0f * area * (x2 - x1) / (dis * dis);
			// A crossing becomes a vertex only if it lies within both arcs' angle spans and no
			// vertex is within 6 dp. The new vertex records both arcs.
			if (checkIfInsideArcForIntersection(key, (int) x3, (int) y4)
					&& checkIfInsideArcForIntersection(arcId, (int) x3, (int) y4)
					&& returnOverlapVertexId((int) x3, (int) y4, 6) == -1) {
				canvasUtilObj.createVertex(ctx, vertexLayout, ++vertexId, vertexColor, new int[] { (int) x3, (int) y4 },
						vertexRadius);
				vertexPosArray.put(vertexId, new int[] { Math.round(x3), Math.round(y4) });
				insertInVertexIntersectionList(vertexId, key, arcId);
			}
			if (checkIfInsideArcForIntersection(key, (int) x5, (int) y7)
					&& checkIfInsideArcForIntersection(arcId, (int) x5, (int) y7)
					&& returnOverlapVertexId((int) x5, (int) y7, 6) == -1) {
				canvasUtilObj.createVertex(ctx, vertexLayout, ++vertexId, vertexColor, new int[] { (int) x5, (int) y7 },
						vertexRadius);
				vertexPosArray.put(vertexId, new int[] { Math.round(x5), Math.round(y7) });
				insertInVertexIntersectionList(vertexId, key, arcId);
			}
		}
	}

	private void checkArcLineIntersection(int key, int[][] coord, boolean segment, int vertexId1, int vertexId2) {
		// Collects the shapes through the ray's two vertices and tests only arcs not among them.
		// If the first vertex has no list, no arc is tested.
		ArrayList<Integer> list = vertexIntersMap.get(vertexId1, null);
		if (list != null && vertexId2 != -1 && vertexIntersMap.get(vertexId2) != null)
			list.addAll(vertexIntersMap.get(vertexId2));
		for (int i = 0; i < arcValuesArray.size(); i++) {
			int key2 = arcValuesArray.keyAt(i);
			if (list != null && !list.contains(key2))
				calLineArcIntersection(key, coord[0][0], coord[1][0], coord[0][1], coord[1][1], key2, segment, true);
		}
	}

	/**
	 * Tests one line against every arc. The segment flag is passed through as isExtended, which
	 * makes each crossing also get a radius segment from the arc centre.
	 */
	private void checkArcLineIntersection(int key, int[][] coord, boolean segment) {
		for (int i = 0; i < arcValuesArray.size(); i++) {
			int key2 = arcValuesArray.keyAt(i);
			calLineArcIntersection(key, coord[0][0], coord[1][0], coord[0][1], coord[1][1], key2, segment, true);
		}
	}

	/**
	 * Adds every arc whose hit area contains the touch-down point to selectedView.
	 */
	private void checkArcSelection() {
		for (int i = 0; i < arcPosArray.size(); i++) {
			int key = arcPosArray.keyAt(i);
			if (checkIfInsideArc(key, startX, startY))
				selectedView.add(key);
		}
	}

	/**
	 * Tests a point against the arc's four-point area from retArcRect, grown by one block on each
	 * side so thin arcs can still be tapped.
	 */
	private boolean checkIfInsideArc(int key, int px, int py) {
		int blockS = blockSize;
		int blockX = blockSize;
		int[][] coords = arcPosArray.get(key);
		// When a side is shorter than a block, the padding's sign follows the order of the two
		// points, so the area grows outward.
		if (coords[3][1] - coords[0][1] < blockSize)
			blockS = coords[3][1] > coords[0][1] ? blockS * 1 : blockS * -1;

		if (coords[1][0] - coords[0][0] < blockSize)
			blockX = coords[1][0] > coords[0][0] ? blockX * 1 : blockX * -1;

		Integer[][] coor = new Integer[][] { { coords[0][0] - blockX, coords[0][1] - blockS },
				{ coords[1][0] + blockX, coords[1][1] - blockS }, { coords[2][0] + blockX, coords[2][1] + blockS },
				{ coords[3][0] - blockX, coords[3][1] + blockS } };
		// Picks the left pair and the right pair by x. The order of the four points is not known,
		// so four vertex orders are tried, and a hit in any one counts.
		int leftLow = coor[0][0] < coor[3][0] ? 0 : 3;
		int leftHigh = coor[0][0] > coor[3][0] ? 0 : 3;
		int rightLow = coor[1][0] < coor[2][0] ? 1 : 2;
		int rightHigh = coor[1][0] < coor[2][0] ? 2 : 1;
		if (leftLow == leftHigh) {
			leftLow = 0;
			leftHigh = 3;
		}
		if (rightLow == rightHigh) {
			rightLow = 1;
			rightHigh = 2;
		}

		return mathUtilObj.isInsidePolygon(new int[][] { { coor[leftLow][0], coor[leftLow][1] }, { coor[rightLow][0], coor[rightLow][1] },
				{ coor[rightHigh][0], coor[rightHigh][1] }, { coor[leftHigh][0], coor[leftHigh][1] } }, px, py)
				|| mathUtilObj.isInsidePolygon(
						new int[][] { { coor[leftLow][0], coor[leftLow][1] }, { coor[rightHigh][0], coor[rightHigh][1] },
								{ coor[rightLow][0], coor[rightLow][1] }, { coor[leftHigh][0], coor[leftHigh][1] } },
						px, py)
				|| mathUtilObj.isInsidePolygon(
						new int[][] { { coor[leftHigh][0], coor[leftHigh][1] }, { coor[rightLow][0], coor[rightLow][1] },
								{ coor[rightHigh][0], coor[rightHigh][1] }, { coor[leftLow][0], coor[leftLow][1] } },
						px, py)
				|| mathUtilObj.isInsidePolygon(
						new int[][] { { coor[leftHigh][0], coor[leftHigh][1] }, { coor[rightHigh][0], coor[rightHigh][1] },
								{ coor[rightLow][0], coor[rightLow][1] }, { coor[leftLow][0], coor[leftLow][1] } },
						px, py);

	}

	private boolean checkIfInsideArcForIntersection(int key, int px, int py) {
		boolean leftCon = false, rightCon = false;
		int[] coords = arcValuesArray.get(key);
		// Measures the point's angle about the centre and checks that it lies between the stored
		// start and end angles, end points included.
		int angle = mathUtilObj.returnAngle(coords[0], coords[1], px, py);
		// When the span is 180 or more and is not exactly 90 to 270, it is treated as wrapping
		// through 0 and shifted by 360. For example, 330 to 30 becomes -30 to 30 for a point at
		// 10, and 330 to 390 for a point at 350.
		int lesserAngle = coords[3] < coords[4] ? coords[3] : coords[4];
		int greaterAngle = coords[3] < coords[4] ? coords[4] : coords[3];
		// arcs spanning 0 degrees are shifted so the range stays continuous
		if (Math.abs(coords[3] - coords[4]) >= 180 && !(lesserAngle == 90 && greaterAngle == 270)) {
			if (angle < 180 && greaterAngle > 180) {
				int temp = lesserAngle;
				lesserAngle = greaterAngle - 360;
				greaterAngle = temp;
			} else if (angle > 180 && lesserAngle < 180) {
				int temp = lesserAngle;
				lesserAngle = greaterAngle;
				greaterAngle = temp + 360;
			}
		}

		// Points exactly on either end angle count as inside.
		if (angle > lesserAngle && angle < greaterAngle)
			return true;
		else {
			if (angle == lesserAngle)
				leftCon = true;
			if (angle == greaterAngle)
				rightCon = true;
		}

		return leftCon || rightCon;
	}

	private boolean checkIfInsideLine(SparseArray<int[][]> array, int key, int px, int py) {
		// The band is 2 blocks wide on each side of the line horizontally; for a horizontal line
		// it also grows 2 blocks vertically. The px and py arguments are not used.
		int blockSX = blockSize * 2;
		int[][] coords = array.get(key);
		int minIdx = coords[0][0] < coords[1][0] ? 0 : 1;
		int maxIdx = coords[0][0] > coords[1][0] ? 0 : 1;
		if (coords[0][0] == coords[1][0]) {
			minIdx = 0;
			maxIdx = 1;
		}
		int blockSY = coords[0][1] == coords[1][1] ? blockSize * 2 : 0;
		// hit test is done against the touch-down point
		return mathUtilObj.isInsidePolygon(new int[][] { { coords[minIdx][0] + blockSX, coords[minIdx][1] + blockSY },
				{ coords[maxIdx][0] + blockSX, coords[maxIdx][1] + blockSY },
				{ coords[maxIdx][0] - blockSX, coords[maxIdx][1] - blockSY },
				{ coords[minIdx][0] - blockSX, coords[minIdx][1] - blockSY } }, startX, startY)
				|| mathUtilObj.isInsidePolygon(new int[][] { { coords[maxIdx][0] + blockSX, coords[maxIdx][1] + blockSY },
						{ coords[minIdx][0] + blockSX, coords[minIdx][1] + blockSY },
						{ coords[minIdx][0] - blockSX, coords[minIdx][1] - blockSY },
						{ coords[maxIdx][0] - blockSX, coords[maxIdx][1] - blockSY } }, startX, startY);
	}

	private void checkLineArcIntersection() {
		// Checks the new arc against all stored line kinds. Protractor lines and rays pass true,
		// so each crossing also gets a radius segment, while plain segments do not.
		for (int i = 0; i < linePosArray.size(); i++) {
			int key = linePosArray.keyAt(i);
			int[][] coords = linePosArray.get(key);
			calLineArcIntersection(key, coords[0][0], coords[1][0], coords[0][1], coords[1][1], arcId, false, false);
		}

		for (int i = 0; i < proLinePosArray.size(); i++) {
			int key = proLinePosArray.keyAt(i);
			int[][] coords = proLinePosArray.get(key);
			calLineArcIntersection(key, coords[0][0], coords[1][0], coords[0][1], coords[1][1], arcId, true, false);
		}

		for (int i = 0; i < rayPosArray.size(); i++) {
			int key = rayPosArray.keyAt(i);
			int[][] coords = rayPosArray.get(key);
			calLineArcIntersection(key, coords[0][0], coords[1][0], coords[0][1], coords[1][1], arcId, true, false);
		}
	}

	private void checkLineLineIntersection(SparseArray<int[][]> array, SparseArray<int[][]> array2, int key) {
		int a1, a2, b1, b2, c1, c2, x, y;
		ArrayList<Integer> listOfInterVertices = new ArrayList<Integer>();
		// Finds crossings of shape key with every other shape in array2, with Cramer's rule on the
		// two line equations in integer arithmetic, so coordinates are truncated.
		int[][] coords = array.get(key);
		if (array.get(key) == null)
			return;

		int x1 = coords[0][0], y1 = coords[0][1], x2 = coords[1][0], y2 = coords[1][1];
		for (int i = 0; i < array2.size(); i++) {
			int key2 = array2.keyAt(i);
			if (!(key2 == key)) {
				coords = array2.get(key2);
				int x3 = coords[0][0], y3 = coords[0][1], x4 = coords[1][0], y4 = coords[1][1];
				// For example, (0,0)-(10,10) and (0,10)-(10,0) give a1 -10, a2 -10, b1 -10, b2 10,
				// c1 0, c2 -100 and a determinant of -200, so the crossing is (5,5).
				a1 = x1 - x2;
				b2 = y3 - y4;
				a2 = y1 - y2;
				b1 = x3 - x4;
				c1 = x1 * y2 - y1 * x2;
				c2 = x3 * y4 - y3 * x4;
				// A determinant of zero means the lines are parallel or the same, so no crossing
				// is computed.
				if ((a1 * b2 - a2 * b1) != 0) {
					x = (b1 * c1 - a1 * c2) / (a1 * b2 - a2 * b1);
					y = (c1 * b2 - a2 * c2) / (a1 * b2 - a2 * b1);
					// A crossing counts only if it lies inside both shapes' bounding boxes and no
					// vertex is within 6 dp.
					boolean vertexIn1 = mathUtilObj.isInsideBlock(array.get(key), x, y);
					boolean vertexIn2 = mathUtilObj.isInsideBlock(array2.get(key2), x, y);
					if (vertexIn1 && vertexIn2 && returnOverlapVertexId(x, y, 6) == -1) {
						canvasUtilObj.createVertex(ctx, vertexLayout, ++vertexId, vertexColor, new int[] { x, y },
								vertexRadius);
						vertexPosArray.put(vertexId, new int[] { x, y });
						// The new vertex is appended to the other shape's list. The key's list is
						// built here and then replaces any list key already had.
						ArrayList<Integer> reqList = lineInterVertexMap.get(key2, null);
						if (reqList == null)
							reqList = new ArrayList<Integer>();
						reqList.add(vertexId);
						lineInterVertexMap.put(key2, reqList);
						listOfInterVertices.add(vertexId);
					}
				}
			}
		}
		if (listOfInterVertices.size() > 0)
			lineInterVertexMap.put(key, listOfInterVertices);
	}

	private void checkLineSelection() {
		for (int i = 0; i < linePosArray.size(); i++) {
			int key = linePosArray.keyAt(i);
			if (checkIfInsideLine(linePosArray, key, startX, startY))
				selectedView.add(key);
		}
	}

	private void checkProLineSelection() {
		for (int i = 0; i < proLinePosArray.size(); i++) {
			int key = proLinePosArray.keyAt(i);
			if (checkIfInsideLine(proLinePosArray, key, startX, startY))
				selectedView.add(key);
		}
	}

	private void checkRaySelection() {
		for (int i = 0; i < rayPosArray.size(); i++) {
			int key = rayPosArray.keyAt(i);
			if (checkIfInsideLine(rayPosArray, key, startX, startY))
				selectedView.add(key);
		}
	}

	private int checkVertexSelection() {
		int[] coords;
		int key, returnVal = -1;
		// Walks from the highest id down, so where vertices overlap the newest is chosen. It is
		// highlighted right away.
		for (int i = vertexPosArray.size() - 1; i >= 0; i--) {
			key = vertexPosArray.keyAt(i);
			coords = vertexPosArray.get(key);
			if (mathUtilObj.isInside(coords, startX, startY, blockSize, blockSize)) {
				((DrawCircle) findViewById(key)).setColors(highlightColor);
				return key;
			}
		}
		return returnVal;
	}

	private void compassPencilMovt(int endx, int endy) {
		// Clears the old radius line and length text, then redraws them from the pivot to the
		// given tip.
		toolVwLayout.removeView(findViewById(101));
		toolVwLayout.removeView(findViewById(103));
		canvasUtilObj.createDashedLine(ctx, toolVwLayout, 101,
				new int[][] { { compassLineCords[0][0], compassLineCords[0][1] }, { endx, endy } }, compassLineColor,
				lineWidth);
		// The length label sits at the midpoint and shows the distance in grid units, where one
		// unit is 2 blocks.
		canvasUtilObj.createText(ctx, toolVwLayout, 103,
				mathUtilObj.returnPos(compassLineCords[0][0], endx, compassLineCords[0][1], endy),
				returnLength(compassLineCords[0][0], endx, compassLineCords[0][1], endy, 2 * blockSize), txtColor, 16);
		// Puts the pencil's bottom edge on the tip so it appears to draw there.
		imgVwPencil.setX(ViewHelper.imageWidthDifference(imgVwPencil, 2, endx));
		imgVwPencil.setY(endy - imgVwPencil.getHeight());
		// The tip is recorded as the radius reference that canvasCompassUp uses for the radius and
		// start angle.
		startAngleX = endx;
		startAngleY = endy;
	}

	private void createArcCanvas() {
		// The pencil is first placed at the previous endAngle on the circle. endAngle is then
		// updated to the finger's angle for the next event.
		double radius = pencilArcRadius;
		xVal = (int) ViewHelper.cosScaled(endAngle, radius, radius);
		double radiusY = pencilArcRadius;
		yVal = (int) ViewHelper.sinScaled(endAngle, radiusY, radiusY);
		yVal *= (endY < startY ? endY >= startY : endY < startY) ? -1 : 1;
		endAngle = mathUtilObj.returnAngle(compassLineCords[0][0], compassLineCords[0][1], endX, endY);
		// stopAngle becomes the signed sweep from startAngle. For example, start 30 and end 300
		// give 270 for direction 1001 and -90 for 1002.
		stopAngle = endAngle;
		if (rotDirection == 1001) {
			stopAngle = endAngle > startAngle ? (endAngle - startAngle) : (360 - startAngle + endAngle);
		} else if (rotDirection == 1002) {
			stopAngle = endAngle > startAngle ? (endAngle - startAngle - 360) : (endAngle - startAngle);
			endAngle = startAngle == 0 ? stopAngle : endAngle;
		}
		// The arc is redrawn only after a direction is known, and only while the sweep stays
		// within a half circle.
		if (rotDirection != -1 && stopAngle < 181 && stopAngle > -181) {
			canvasLayout.removeView(findViewById(arcId));
			drawArc = canvasUtilObj.createStrokeArc(ctx, canvasLayout, new int[] {
					compassLineCords[0][0] - pencilArcRadius, compassLineCords[0][1] - pencilArcRadius }, arcColor,
					pencilArcRadius, startAngle, stopAngle);
			drawArc.setId(arcId);
		} else if (stopAngle > 181 && stopAngle < -181) {
			canvasLayout.removeView(findViewById(arcId));
		}
		compassPencilMovt(compassLineCords[0][0] + xVal, compassLineCords[0][1] + yVal);
		// A sweep within 5 degrees of zero resets the direction, so the user can reverse near the
		// start.
		if (isInRangeAngle(0, stopAngle, 5))
			rotDirection = -1;
		// Starting at 0 and moving past 180 is taken as the 1002 direction at once, since
		// comparing with the previous angle would look like a jump across 0.
		if (rotDirection == -1 && startAngle == 0 && endAngle > 180)
			rotDirection = 1002;
		// Otherwise the direction comes from how endAngle changed since the last event: a decrease
		// means 1002 and an increase means 1001.
		if (rotDirection == -1 && prevEndAngle != -1 && prevEndAngle != endAngle) {
			rotDirection = endAngle < prevEndAngle ? 1002 : 1001;
		}
		prevEndAngle = endAngle;
	}

	private void createIntersectionLine(int x1, int y1, int x2, int y2, int key1, int key2, boolean segment) {
		// The id is taken even when no segment is drawn, so segment ids can have gaps.
		lineId++;
		// Adds a vertex at the crossing unless one is within 6 dp, and records both shapes on it.
		if (returnOverlapVertexId(x2, y2, 6) == -1) {
			canvasUtilObj.createVertex(ctx, vertexLayout, ++vertexId, vertexColor, new int[] { x2, y2 }, vertexRadius);
			vertexPosArray.put(vertexId, new int[] { x2, y2 });
			insertInVertexIntersectionList(vertexId, key1, key2);
		}
		// When requested, also draws a segment from the arc centre to the crossing, with its
		// length text, and stores it like any user segment.
		if(segment){
			canvasUtilObj.createLine(ctx, canvasLayout, lineId, new int[][] { { x1, y1 }, { x2, y2 } }, lineColor,
					lineWidth);
			canvasUtilObj.createText(ctx, canvasLayout, lineId + 500, mathUtilObj.returnPos(x1, x2, y1, y2),
					mathUtilObj.returnLength(x1, x2, y1, y2, 2 * blockSize), txtColor, 16);
	
			// The centre end is matched within 1 dp and the crossing end within 6 dp. Either can
			// be -1 if no vertex is there.
			int vertexId1 = returnOverlapVertexId(x1, y1, 1), vertexId2 = returnOverlapVertexId(x2, y2, 6);
			lineVertexMap.put(lineId, new int[] { vertexId1, vertexId2 });
			linePosArray.put(lineId, new int[][] { { x1, y1 }, { x2, y2 } });
			insertInVertexIntersectionList(returnOverlapVertexId(x1, y1, 2), lineId, -1);
			insertInVertexIntersectionList(returnOverlapVertexId(x2, y2, 2), lineId, -1);
			// The new radius segment may itself cross other segments and add vertices.
			checkLineLineIntersection(linePosArray, linePosArray, lineId);
		}
	}

	private void declareParams() {
		//Load Helper Obj
		canvasUtilObj = CanvasResourceUtil.getInstance(ctx);
		// Shared helper instances from each class's getInstance.
		mathUtilObj = MathsResourceUtil.getInstance();
		pracGeoAnsObj = PracGeoShowAnsClass.getInstance();

		// Each tool button gets its own ToolsTouchListener; all of them act on this view's shared
		// state.
		imgVwTools = new ImageView[imgVwToolsId.length];

		for (int i = 0; i < imgVwToolsId.length; i++) {
			imgVwTools[i] = (ImageView) findViewById(imgVwToolsId[i]);
			imgVwTools[i].setOnTouchListener(new ToolsTouchListener());
		}

		imgVwLabels = new ImageView[labelsId.length];

		gridLayout = (RelativeLayout) findViewById(R.id.gridLayout);
		canvasLayout = (RelativeLayout) findViewById(R.id.canvasLayout);
		rCanvasLayout = (RelativeLayout) findViewById(R.id.rCanvasLayout);
		vertexLayout = (RelativeLayout) findViewById(R.id.vertexLayout);
		toolVwLayout = (RelativeLayout) findViewById(R.id.toolViewLayout);
		constructionMode = (RelativeLayout) findViewById(R.id.constructionMode);
		roughMode = (RelativeLayout) findViewById(R.id.roughMode);
		proVwLayout = (RelativeLayout) findViewById(R.id.protectorVwLayout);
		feedbackLayout = (RelativeLayout) findViewById(R.id.feedbackLayout);
		showAnsLayout  = (RelativeLayout) findViewById(R.id.showAnsLayout);
		showAnsCanvas  = (RelativeLayout) findViewById(R.id.showAnsCanvas);
		instLayout       = (RelativeLayout) findViewById(R.id.instructionLayout);
		sidePanel        = (RelativeLayout) findViewById(R.id.sidePanel);
		selectionLayout  = (RelativeLayout) findViewById(R.id.selectionLayout);
		selectionListPopup  = (RelativeLayout) findViewById(R.id.selListPopup);
		lineToolsLayout  = (LinearLayout) findViewById(R.id.lineToolsLayout);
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

		subMenuViews[0] = imgVwArcS1 = (ImageView) findViewById(R.id.imageViewArcState1);
		subMenuViews[1] = imgVwArcS2 = (ImageView) findViewById(R.id.imageViewArcState2);
		subMenuViews[2] = imgVwArcS3 = (ImageView) findViewById(R.id.imageViewArcState3);
		subMenuViews[3] = imgVwLineS1 = (ImageView) findViewById(R.id.imageViewLineState1);
		subMenuViews[4] = imgVwLineS2 = (ImageView) findViewById(R.id.imageViewLineState2);
		subMenuViews[5] = imgVwLineS3 = (ImageView) findViewById(R.id.imageViewLineState3);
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
		imgVwHelpIcon = (ImageView) findViewById(R.id.imageViewHelpStroke);

		helpStrokeColor = getResources().getColor(R.color.l04_helpstroke_color);
		lineColor = getResources().getColor(R.color.l04_line_color);
		rLineColor = getResources().getColor(R.color.l04_rline_color);
		highlightColor = getResources().getColor(R.color.l04_highlight_color);
		vertexColor = getResources().getColor(R.color.l04_vertex_color);
		arcColor = getResources().getColor(R.color.l04_arc_color);
		toolHlColor = Color.BLACK;
		modeColor = Color.parseColor("#1094F6");
		disableColor = Color.parseColor("#B0BEC5");
		toolBarColor = getResources().getColor(R.color.l04_toolbar_color);
		btnDefColor =  getResources().getColor(R.color.l04_btndef_color);
		btnPressColor = getResources().getColor(R.color.l04_btnpress_color);
		rDefColor = getResources().getColor(R.color.l04_roughicon_defcolor);
		rHlColor = getResources().getColor(R.color.l04_roughicon_hlcolor);
		compassLineColor = getResources().getColor(R.color.l04_compassline_color);
		txtColor = getResources().getColor(R.color.l04_text_color);

		// The first six label iterations also wire the arc and line sub-menu buttons, which share
		// LabelTouchListener and are told apart by view id.
		for (int i = 0; i < labelsId.length; i++) {
			imgVwLabels[i] = (ImageView) findViewById(labelsId[i]);
			imgVwLabels[i].setOnTouchListener(new LabelTouchListener());
			if (i < subMenuViews.length)
				subMenuViews[i].setOnTouchListener(new LabelTouchListener());
		}

		//Set Help Buttons
		int[] helpBtnIds = new int[]{R.id.imageViewHelpBtn1,R.id.imageViewHelpBtn2, R.id.imageViewHelpBtn3,
				R.id.imageViewHelpBtn4,R.id.imageViewHelpBtn5,R.id.imageViewHelpBtn6,R.id.imageViewHelpBtn7};
		// Each help button opens an image and highlight chosen by its id in HelpBtnClickListener.
		imgVwHelpBtn = new ImageView[helpBtnIds.length];

		for(int i=0; i<helpBtnIds.length; i++){
			imgVwHelpBtn[i] = (ImageView)findViewById(helpBtnIds[i]);
			imgVwHelpBtn[i].setOnClickListener(new HelpBtnClickListener());
		}

		// A question string without a line break leaves the second text empty.
		String question[] = getResources().getString(quesResId).split("\n");
		((TextView) findViewById(R.id.textViewRQuesHead)).setText(question[0]);
		((TextView) findViewById(R.id.textViewRQuesText)).setText((question.length > 1) ? question[1] : "");

		//set touch listener to canvas layout for rough mode
		rCanvasLayout.setOnTouchListener(new RoughModeCanvasTouch());

		//ToolTouch Listener
		canvasLayout.setOnTouchListener(new CanvasTouchListener());
		// Submit, rough mode controls, dialogs and overlays all share one listener that switches
		// on the view id.
		imgVwSubmit.setOnTouchListener(new ToolsTouchListener());
		imgVwRPencil.setOnTouchListener(new ToolsTouchListener());
		imgVwREraser.setOnTouchListener(new ToolsTouchListener());
		imgVwRRefresh.setOnTouchListener(new ToolsTouchListener());
		imgVwRoughMode.setOnTouchListener(new ToolsTouchListener());
		imgVwConstMode.setOnTouchListener(new ToolsTouchListener());
		txtVwHelp.setOnTouchListener(new ToolsTouchListener());
		txtVwTryAgain.setOnTouchListener(new ToolsTouchListener());
		txtVwShowAns.setOnTouchListener(new ToolsTouchListener());
		txtVwShowAnsA.setOnTouchListener(new ToolsTouchListener());
		imgVwCloseAns.setOnTouchListener(new ToolsTouchListener());
		feedbackLayout.setOnTouchListener(new ToolsTouchListener());
		txtVwReset.setOnTouchListener(new ToolsTouchListener());
		imgVwSideMenu.setOnTouchListener(new ToolsTouchListener());
		closeInstLayout.setOnTouchListener(new ToolsTouchListener());
		sidePanel.setOnTouchListener(new ToolsTouchListener());
		instLayout.setOnTouchListener(new ToolsTouchListener());

		// Gives the reset and show-answer texts a rounded outline; the tool listener redraws it
		// thicker while pressed.
		mathUtilObj.fillRoundRectStroked(txtVwReset, 0, Color.parseColor("#42A5F5"), 1, 16.0F);
		mathUtilObj.fillRoundRectStroked(txtVwShowAns, 0, Color.parseColor("#42A5F5"), 1, 16.0F);
		mathUtilObj.fillRoundRectBgColor(closeInstLayout, Color.parseColor("#1976D2"), 4.0F);

		//flag protector rotation when its rotate icon is touched
		imgVwProRotIcon.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent motionEvent) {
				isProtectorRotate = true;
				return false;
			}
		});

		// Returns false after setting the flag, so the event is not consumed here.
		selectionListPopup.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent motionEvent) {
				isSelListMove = true;
				return false;
			}
		});

		// The canvas is inset 72dp from the left; canvas touch coordinates are relative to this
		// inset.
		RelativeLayout.LayoutParams canvasParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		canvasParams.setMargins(ResourceUtil.getDpAsPixelX(72), 0, 0, 0);
		canvasLayout.setLayoutParams(canvasParams);

		//Set layout params for linely laid out layouts
		int leftMargin = ResourceUtil.getDpAsPixelX(73);
		// The line, label and arc sub-menus are stacked at multiples of the same 77dp step.
		int diffAngle  = ResourceUtil.getDpAsPixelX(77);
		setToolLayoutParams(lineToolsLayout, leftMargin, diffAngle*4);
		setToolLayoutParams(labelLayout, leftMargin, diffAngle*2);
		setToolLayoutParams(arrowLabelLayout, leftMargin, diffAngle*2);
		setToolLayoutParams(arcToolsLayout, leftMargin, diffAngle*5 - ResourceUtil.getDpAsPixelX(20));

		//Compass and protector coordinates
		compassLineCords = new int[2][2];
		// compassVwPos needs one row per compassVwIds entry. proVwPos uses only its first two
		// rows.
		compassVwPos   = new int[4][2];
		proLineCords = new int[2][2];
		proRotCords = new int[2][2];
		proVwPos = new int[4][2];

		//To show layout without any tool selected
		isRPencil = true;
		// -1 means no tool is highlighted; enableDisableTools and insertLabel check it before
		// indexing imgVwTools.
		selToolId = -1;

		//maps to hold view ids with their positions and relations
		vertexPosArray      = new SparseArray<int[]>();
		// Allocated once here. initValues clears them on reset instead of replacing them, so other
		// references stay valid.
		linePosArray        = new SparseArray<int[][]>();
		arcPosArray         = new SparseArray<int[][]>();
		arcCornersArray     = new SparseArray<int[][]>();
		rayPosArray         = new SparseArray<int[][]>();
		selectedView        = new ArrayList<Integer>();
		multiSelVwArray     = new SparseIntArray();
		arcValuesArray      = new SparseArray<int[]>();
		lineVertexMap       = new SparseArray<int[]>();
		lineInterVertexMap  = new SparseArray<ArrayList<Integer>>();
		proLinePosArray                = new SparseArray<int[][]>();
		roughVwsPosArray    = new SparseArray<int[][]>();
		labelTextMap        = new SparseArray<String>();
		vertexIntersMap     = new SparseArray<ArrayList<Integer>>();
		ansMap              = new SparseArray<String[]>();

		// initialised with -1 because touch event input will always be positive hence
		// can be easily initialised and checked
		endY = startY = endX = startX = -1;
	}

	private void createProtectorArc(int vertexId) {
		float diffAng;

		// Draws the angle arc only if the pivot vertex is an end of some segment, and uses that
		// segment's other end to decide on which side the angle is measured.
		int otherVertexId = returnOtherVertexOfLine(vertexId);

		//angle difference with respect to POV
		if(otherVertexId != -1) {
			// Difference between the protractor's rotation and the new line's angle, folded to 180
			// or less.
			if (proToolLayout.getRotation() > endAngle) {
				diffAng = (int) (proToolLayout.getRotation() - endAngle);
			} else {
				diffAng = (int) (endAngle - proToolLayout.getRotation());
			}

			if(diffAng> 180){
				diffAng = 360 - diffAng;
			}

			// When the other vertex lies to the right, the sweep is made negative, adding
			// startAngle when the protractor is unrotated, or re-based on a start turned by 180
			// when rotation is 90 or more. For example, rotation 0, start 0 and end 300 give a
			// difference of 60 and a sweep of -60.
			if (vertexPosArray.get(vertexId)[0] < vertexPosArray.get(otherVertexId)[0]) {
				if (proToolLayout.getRotation() == 0) {
					diffAng = startAngle + diffAng;
					diffAng *= -1;
				} else {
					if (proToolLayout.getRotation() >= 90) {
						startAngle -= 180;
						diffAng = endAngle - startAngle;
					} else {
						diffAng *= -1;
					}
				}

			} else {

				// When the other vertex lies to the left and rotation is under 90, the start is
				// turned by 180 unless it is already 180, and the sweep is measured from there.
				if (proToolLayout.getRotation() < 90) {
					if (startAngle != 180)
						startAngle = (startAngle + 180) % 360;
				}

				diffAng = endAngle-startAngle;
				if(diffAng>180){
					diffAng = 360-diffAng;
				}
			}

			// The arc has a one-block radius around the pivot and gets id proLineId+500, the id
			// deleteView removes for protractor lines.
			drawArc = canvasUtilObj.createStrokeArc(ctx, canvasLayout, new int[]{vertexPosArray.get(vertexId)[0] - blockSize,
					vertexPosArray.get(vertexId)[1] - blockSize}, compassLineColor, blockSize,
					startAngle, (int) diffAng);
			drawArc.setId(proLineId + 500);
			// The degree text goes 40dp (negative sweep) or 60dp from the vertex, turned to a
			// quarter of the way into the sweep, and gets id proLineId+600.
			int padding = ResourceUtil.getDpAsPixelX((diffAng<0)?40:60);
			int[] resultCoords = mathUtilObj.rotatePointForText(vertexPosArray.get(vertexId)[0], vertexPosArray.get(vertexId)[1], startAngle+(int)diffAng/4, vertexPosArray.get(vertexId)[0]+ padding, vertexPosArray.get(vertexId)[1]);
			// The sign is dropped so the label always shows a positive angle.
			diffAng = Math.abs(diffAng)%360;

			canvasUtilObj.createText(ctx, canvasLayout, proLineId+600, new Integer[]{resultCoords[0], resultCoords[1]}, String.valueOf((int)diffAng) + '\u00B0', txtColor, 16);

			// Links the protractor line to its pivot vertex, so deleting the line updates that
			// vertex's list.
			insertInVertexIntersectionList(vertexId, proLineId, -1);
		}
	}

	private void deleteLine(int id) {
		// Removes the segment view and its length text at id+500, then its entries in both segment
		// arrays.
		ViewHelper.removeViewByIdSum(id, 500, this, canvasLayout);

		canvasLayout.removeView(findViewById(id));
		lineVertexMap.delete(id);
		linePosArray.delete(id);

		//intersecting array to remove to delete intersection points
		deleteLineIntersVertex(selViewId);
		// Then removes this segment from every vertex list, and removes vertices that no longer
		// have enough shapes through them.
		deleteVertex(id);
	}

	private void deleteLineIntersVertex(int id) {
		// Removes every vertex this shape created by crossing others, with its label at vertex id
		// + 500. The lineInterVertexMap entry itself stays.
		ArrayList<Integer> vertices =  lineInterVertexMap.get(id);
		if (vertices != null && vertices.size() > 0) {
			for (int vertex = 0; vertex < vertices.size(); vertex++) {
				ViewHelper.removeLineView(vertices.get(vertex), this, vertexLayout);

				canvasLayout.removeView(findViewById(vertices.get(vertex) + 500));
				vertexPosArray.remove(vertices.get(vertex));
			}
		}
	}

	private void deleteVertex(int lineId) {
		// Takes the shape id out of every vertex list. A vertex survives with two or more shapes,
		// or with one shape when a remaining segment or ray ends there.
		for (int i = 0; i < vertexIntersMap.size(); i++) {
			int key = vertexIntersMap.keyAt(i);
			ArrayList<Integer> lastVertexIntersList = vertexIntersMap.get(key);

			if(lastVertexIntersList.contains(lineId)){
				lastVertexIntersList.remove(Integer.valueOf(lineId));
			}

			// For example, a vertex that was only a crossing of two segments drops to one entry
			// after one is deleted and is removed. A segment end point survives with its one
			// segment.
			int countLength = (ifContainsRayOrLine(key, lastVertexIntersList))?1:2;

			if (vertexIntersMap.get(key).size() < countLength) {
				// Stepping back keeps the loop from skipping the entry that moves into the deleted
				// slot.
				i--;
				vertexIntersMap.delete(key);

				vertexLayout.removeView(findViewById(key));

				ViewHelper.removeViewByIdSum(key, 500, this, canvasLayout);
				vertexPosArray.delete(key);
			} else {
				vertexIntersMap.remove(key);
				vertexIntersMap.put(key, lastVertexIntersList);
			}
		}
	}

	private void deleteView() {
		if (selViewId > 1000 && selViewId < 2000) {
			deleteLine(selViewId);

		} else if (selViewId > 3000 && selViewId < 4001) {
			deleteVertex(selViewId);

			canvasLayout.removeView(findViewById(selViewId));
			arcPosArray.remove(selViewId);
			arcValuesArray.remove(selViewId);
			arcCornersArray.remove(selViewId);
		}

		else if (selViewId >= 4001 && selViewId < 5000) {
			// A protractor line also owns its angle arc (+500), degree text (+600), label (+700)
			// and arrow (+800).
			canvasLayout.removeView(findViewById(selViewId));
			ViewHelper.removeViewByIdSum(selViewId, 500, this, canvasLayout);
			ViewHelper.removeViewByIdSum(selViewId, 600, this, canvasLayout);
			ViewHelper.removeViewByIdSum(selViewId, 700, this, canvasLayout);
			ViewHelper.removeViewByIdSum(selViewId, 800, this, canvasLayout);
			proLinePosArray.delete(selViewId);
			deleteVertex(selViewId);
			deleteLineIntersVertex(selViewId);
		} else if (selViewId >= 6000 && selViewId < 6500) {
			// A ray also owns its far label (+500), forward arrow (+1000), backward arrow (+1500)
			// and start label (+2000).
			deleteLineIntersVertex(selViewId);
			deleteVertex(selViewId);
			canvasLayout.removeView(findViewById(selViewId));
			ViewHelper.removeViewByIdSum(selViewId, 500, this, canvasLayout);
			ViewHelper.removeViewByIdSum(selViewId, 1000, this, canvasLayout);
			ViewHelper.removeViewByIdSum(selViewId, 1500, this, canvasLayout);
			ViewHelper.removeViewByIdSum(selViewId, 2000, this, canvasLayout);
			rayPosArray.delete(selViewId);
		} else
			unselectView(selViewId);

		// Removes the deleted id from the hit list and clears any popup selection styling.
		if (selectedView.size() > 0) {
			selectedView.remove(selectedView.indexOf(selViewId));
			unselectMultipleViews();
		}

		selViewId = -1;
	}

	private void displayInterVertexLogs() {
		for (int i = 0; i < vertexIntersMap.size(); i++) {
			int key = vertexIntersMap.keyAt(i);
			String s = " ";
			for (int j = 0; j < vertexIntersMap.get(key).size(); j++) {
				s = ViewHelper.appendWithSpace(s, " ").append(
						vertexIntersMap.get(key).get(j)).toString();
			}
		}
	}

	private void disposeMediaPlayer() {
		// The listener releases this view tree and the shared media player when the screen is
		// destroyed.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			@Override
			public void onScreenDestroy() {
				CustomView.this.disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
	}

	private void enableDisableATool(int index, boolean isEnable) {
		// A disabled tool is also greyed, so its look always matches whether it can be used.
		imgVwTools[index].setEnabled(isEnable);
		imgVwTools[index].setBackgroundColor(isEnable ? toolBarColor
				: disableColor);
	}

	private void enableDisableTools() {
		// Select and compass need something on the canvas. The protractor also needs a screen
		// where it is not disabled.
		enableDisableATool(0, canvasLayout.getChildCount() > 0);
		// Labels apply only to a selected vertex, protractor line or ray; segments and arcs cannot
		// be labelled.
		enableDisableATool(2, selViewId != -1
				&& (isSelViewVertex() || isSelViewProLine() || isSelViewRay()));
		enableDisableATool(3, canvasLayout.getChildCount() > 0);
		enableDisableATool(4, canvasLayout.getChildCount() > 0
				&& !isDisableProScreen);

		// Delete works on any selected shape except a vertex.
		enableDisableATool(5, selViewId != -1 && !isSelViewVertex());

		// The chosen tool keeps its highlight over the colours set above.
		if (selToolId != -1)
			imgVwTools[selToolId].setBackgroundColor(toolHlColor);

		if (isSelectionMode)
			if (canvasLayout.getChildCount() > 0)
				imgVwTools[0].setBackgroundColor(toolHlColor);
		if (canvasLayout.getChildCount() == 0)
			imgVwTools[0].setBackgroundColor(disableColor);
	}

	private boolean evaluateResponse() {
		// Counts segments that match an answer entry by length and by end labels. The figure is
		// correct only when the count equals the number of entries and there is at least one
		// entry.
		boolean isCorrect = false;
		int count = 0;

		for (int i = 0; i < linePosArray.size(); i++) {
			int key = linePosArray.keyAt(i);
			int totalLength = mathUtilObj.returnIntLength(
					linePosArray.get(key)[0][0], linePosArray.get(key)[1][0],
					linePosArray.get(key)[0][1], linePosArray.get(key)[1][1]);
			for (int j = 0; j < ansMap.size(); j++) {
				// The expected length in grid units is scaled by 2 blocks to pixels and compared
				// within 5dp. For example, "3.5" with blockSize 20 expects 140 px.
				if (isInRangeLength(
						totalLength,
						(int) (Float.parseFloat(ansMap
								.get(ansMap.keyAt(j))[0]) * 2 * blockSize), 5)) {
					// End labels are looked up at vertex id + 500 and may match the entry in
					// either order; an unlabelled end gives "" and never matches.
					if ((ansMap.get(ansMap.keyAt(j))[1].equals(labelTextMap
							.get(lineVertexMap.get(key, null)[0] + 500, "")) && ansMap
							.get(ansMap.keyAt(j))[2].equals(labelTextMap
							.get(lineVertexMap.get(key, null)[1] + 500, "")))
							|| (ansMap
									.get(ansMap.keyAt(j))[1]
									.equals(labelTextMap.get(
											lineVertexMap.get(key, null)[1] + 500,
											""))
									&& ansMap.get(ansMap.keyAt(j))[2]
											.equals(labelTextMap
													.get(lineVertexMap.get(key,
															null)[0] + 500, "")))) {

						// Each segment counts at most once.
						count++;
						break;
					}
				}
			}
		}
		if (count == ansMap.size() && ansMap.size() > 0) {
			return true;
		} else
			return isCorrect;
	}

	private void expandCollapseSubMenu(View vw) {

		// Slides a sub-menu in from its own width to the left, or back out the same way.
		if (vw.getVisibility() == View.INVISIBLE) {
			AnimResourceUtil.transFadeView(vw, 0, 1, -vw.getWidth(), 0, 0, 0,
					200, 0, false);
		} else {

			AnimResourceUtil.transFadeView(vw, 1, 0, 0, 0, -vw.getWidth(), 0,
					200, 0, false);
		}
	}

	private void generateShowAnsUI() {
		// Every answer canvas is 960dp wide. The height and grid rows differ per screen, so the
		// scroll view fits the drawing.
		int canvasWidth = ResourceUtil.getDpAsPixelX(960);
		switch (screenNo) {

		case 105:
			showAnsCanvas.setLayoutParams(new LinearLayout.LayoutParams(
					canvasWidth, ResourceUtil.getDpAsPixelX(1104)));
			canvasUtilObj.createGrid(ctx, showAnsCanvas, blockSize, 1104);
			pracGeoAnsObj.showAnsT1Screen5(ctx, canvasUtilObj, showAnsCanvas);
			break;
		case 107:
			showAnsCanvas.setLayoutParams(new LinearLayout.LayoutParams(
					canvasWidth, ResourceUtil.getDpAsPixelX(2164)));
			canvasUtilObj.createGrid(ctx, showAnsCanvas, blockSize, 2164);
			pracGeoAnsObj.showAnsT1Screen7(ctx, canvasUtilObj, showAnsCanvas);
			break;
		case 108:
			showAnsCanvas.setLayoutParams(new LinearLayout.LayoutParams(
					canvasWidth, ResourceUtil.getDpAsPixelX(2164)));
			canvasUtilObj.createGrid(ctx, showAnsCanvas, blockSize, 2164);
			pracGeoAnsObj.showAnsT1Screen8(ctx, canvasUtilObj, showAnsCanvas);
			break;
		case 109:
			showAnsCanvas.setLayoutParams(new LinearLayout.LayoutParams(
					canvasWidth, ResourceUtil.getDpAsPixelX(2164)));
			canvasUtilObj.createGrid(ctx, showAnsCanvas, blockSize, 2164);
			pracGeoAnsObj.showAnsT1Screen9(ctx, canvasUtilObj, showAnsCanvas);
			break;

		case 111:
			showAnsCanvas.setLayoutParams(new LinearLayout.LayoutParams(
					canvasWidth, ResourceUtil.getDpAsPixelX(2448)));
			canvasUtilObj.createGrid(ctx, showAnsCanvas, blockSize, 2448);
			pracGeoAnsObj.showAnsT1Screen11(ctx, canvasUtilObj, showAnsCanvas);
			break;
		case 112:
			showAnsCanvas.setLayoutParams(new LinearLayout.LayoutParams(
					canvasWidth, ResourceUtil.getDpAsPixelX(2352)));
			canvasUtilObj.createGrid(ctx, showAnsCanvas, blockSize, 2352);
			pracGeoAnsObj.showAnsT1Screen12(ctx, canvasUtilObj, showAnsCanvas);
			break;
		case 113:
			showAnsCanvas.setLayoutParams(new LinearLayout.LayoutParams(
					canvasWidth, ResourceUtil.getDpAsPixelX(2832)));
			canvasUtilObj.createGrid(ctx, showAnsCanvas, blockSize, 2832);
			pracGeoAnsObj.showAnsT1Screen13(ctx, canvasUtilObj, showAnsCanvas);
			break;
		case 204:
			showAnsCanvas.setLayoutParams(new LinearLayout.LayoutParams(
					canvasWidth, ResourceUtil.getDpAsPixelX(2736)));
			canvasUtilObj.createGrid(ctx, showAnsCanvas, blockSize, 2736);
			pracGeoAnsObj.showAnsT2Screen4(ctx, canvasUtilObj, showAnsCanvas);
			break;
		case 205:
			showAnsCanvas.setLayoutParams(new LinearLayout.LayoutParams(
					canvasWidth, ResourceUtil.getDpAsPixelX(174 * 16)));
			canvasUtilObj.createGrid(ctx, showAnsCanvas, blockSize, 174 * 16);
			pracGeoAnsObj.showAnsT2Screen5(ctx, canvasUtilObj, showAnsCanvas);
			break;
		case 206:
			showAnsCanvas.setLayoutParams(new LinearLayout.LayoutParams(
					canvasWidth, ResourceUtil.getDpAsPixelX(174 * 16)));
			canvasUtilObj.createGrid(ctx, showAnsCanvas, blockSize, 174 * 16);
			pracGeoAnsObj.showAnsT2Screen6(ctx, canvasUtilObj, showAnsCanvas);
			break;
		case 209:
			showAnsCanvas.setLayoutParams(new LinearLayout.LayoutParams(
					canvasWidth, ResourceUtil.getDpAsPixelX(174 * 16)));
			canvasUtilObj.createGrid(ctx, showAnsCanvas, blockSize, 174 * 16);
			pracGeoAnsObj.showAnsT2Screen9(ctx, canvasUtilObj, showAnsCanvas);
			break;
		case 210:
			showAnsCanvas.setLayoutParams(new LinearLayout.LayoutParams(
					canvasWidth, ResourceUtil.getDpAsPixelX(168 * 16)));
			canvasUtilObj.createGrid(ctx, showAnsCanvas, blockSize, 168 * 16);
			pracGeoAnsObj.showAnsT2Screen10(ctx, canvasUtilObj, showAnsCanvas);
			break;
		case 211:
			showAnsCanvas.setLayoutParams(new LinearLayout.LayoutParams(
					canvasWidth, ResourceUtil.getDpAsPixelX(159 * 16)));
			canvasUtilObj.createGrid(ctx, showAnsCanvas, blockSize, 159 * 16);
			pracGeoAnsObj.showAnsT2Screen11(ctx, canvasUtilObj, showAnsCanvas);
			break;

		case 304:
			showAnsCanvas.setLayoutParams(new LinearLayout.LayoutParams(
					canvasWidth, ResourceUtil.getDpAsPixelX(144 * 16)));
			canvasUtilObj.createGrid(ctx, showAnsCanvas, blockSize, 144 * 16);
			pracGeoAnsObj.showAnsT3Screen4(ctx, canvasUtilObj, showAnsCanvas);
			break;
		case 305:
			showAnsCanvas.setLayoutParams(new LinearLayout.LayoutParams(
					canvasWidth, ResourceUtil.getDpAsPixelX(2280)));
			canvasUtilObj.createGrid(ctx, showAnsCanvas, blockSize, 2280);
			pracGeoAnsObj.showAnsT3Screen5(ctx, canvasUtilObj, showAnsCanvas);
			break;
		case 306:
			showAnsCanvas.setLayoutParams(new LinearLayout.LayoutParams(
					canvasWidth, ResourceUtil.getDpAsPixelX(189 * 16)));
			canvasUtilObj.createGrid(ctx, showAnsCanvas, blockSize, 189 * 16);
			pracGeoAnsObj.showAnsT3Screen6(ctx, canvasUtilObj, showAnsCanvas);
			break;
		case 302:
			showAnsCanvas.setLayoutParams(new LinearLayout.LayoutParams(
					canvasWidth, ResourceUtil.getDpAsPixelX(267 * 16)));
			canvasUtilObj.createGrid(ctx, showAnsCanvas, blockSize, 267 * 16);
			pracGeoAnsObj.showAnsT3Screen2(ctx, canvasUtilObj, showAnsCanvas);
			break;
		case 307:
			showAnsCanvas.setLayoutParams(new LinearLayout.LayoutParams(
					canvasWidth, ResourceUtil.getDpAsPixelX(150 * 16)));
			canvasUtilObj.createGrid(ctx, showAnsCanvas, blockSize, 150 * 16);
			pracGeoAnsObj.showAnsT3Screen7(ctx, canvasUtilObj, showAnsCanvas);
			break;
		// Any other screen gets no drawing, and the show-answer handler tries again the next time
		// because the canvas is still empty.
		default:
			break;
		}
	}

	private void higlightView(int vwId) {
		if (selViewId != -1)
			if (findViewById(vwId) != null) {
				// Vertex ids 2001 to 2999 are recoloured directly; other shapes get a thicker
				// stroke and the highlight colour.
				if (vwId > 2000 && vwId < 3000)
					((DrawCircle) findViewById(vwId))
							.setColors(highlightColor);
				else
					toggleSelListItem(selViewId, hlLineWidth, highlightColor);
			}
	}

	private boolean ifContainsRayOrLine(int childId,
			ArrayList<Integer> intersectionList) {
		int[][] linePos = null;
		// True when a segment (1001 to 1999) or ray (6001 to 6999) in the list has an end point at
		// this vertex's position. This keeps end-point vertices alive with a single shape.
		for (int i = 0; i < intersectionList.size(); i++) {
			if ((intersectionList.get(i) > 1000 && intersectionList.get(i) < 2000)
					|| (intersectionList.get(i) > 6000 && intersectionList
							.get(i) < 7000)) {
				linePos = intersectionList.get(i) > 6000 ? rayPosArray
						.get(intersectionList.get(i), null) : linePosArray.get(
						intersectionList.get(i), null);
				if (linePos != null) {
					if ((vertexPosArray.get(childId)[0] == linePos[0][0] || vertexPosArray
							.get(childId)[0] == linePos[1][0])
							&& (vertexPosArray.get(childId)[1] == linePos[0][1] || vertexPosArray
									.get(childId)[1] == linePos[1][1]))
						return true;
				}
			}
		}
		return false;
	}

	private void initAnsMap(){

		// Each entry is {length in grid units, label, label}; evaluateResponse accepts either
		// label order. A screen not listed leaves ansMap empty and audio null.
		String audio = null;
		switch (screenNo){
			case 105:
				ansMap.put(1,new String[]{"3","A","B"});
				ansMap.put(2,new String[]{"4","B","C"});
				ansMap.put(3,new String[]{"5","A","C"});
				audio = "cbse_g08_s01_l04_t01_sc05_01";
				break;
			case 107:
				ansMap.put(1,new String[]{"3.5","A","B"});
				ansMap.put(2,new String[]{"4.5","B","C"});
				ansMap.put(3,new String[]{"3","C","D"});
				ansMap.put(4,new String[]{"5","A","D"});
				ansMap.put(5,new String[]{"6","A","C"});
				audio = "cbse_g08_s01_l04_t01_sc07_01";
				break;
			case 108:
				ansMap.put(1,new String[]{"3.5","A","B"});
				ansMap.put(2,new String[]{"5.0","B","C"});
				ansMap.put(3,new String[]{"3.5","C","D"});
				ansMap.put(4,new String[]{"5.0","D","A"});
				ansMap.put(5,new String[]{"6.5","D","B"});
				audio = "cbse_g08_s01_l04_t01_sc08_01";
				break;
			case 109:
				ansMap.put(1,new String[]{"3.5","A","B"});
				ansMap.put(2,new String[]{"3.5","B","C"});
				ansMap.put(3,new String[]{"3.5","C","D"});
				ansMap.put(4,new String[]{"3.5","D","A"});
				ansMap.put(5,new String[]{"5.0","B","D"});
				audio = "cbse_g08_s01_l04_t01_sc09_01";
				break;
			case 111:
				ansMap.put(1,new String[]{"4.5","A","B"});
				ansMap.put(2,new String[]{"5.5","B","C"});
				ansMap.put(3,new String[]{"3.5","D","A"});
				ansMap.put(4,new String[]{"5.9","C","D"});
				ansMap.put(5,new String[]{"6.5","A","C"});
				ansMap.put(6,new String[]{"7","B","D"});
				audio = "cbse_g08_s01_l04_t01_sc11_01";
				break;

			case 112:
				ansMap.put(1,new String[]{"5","A","B"});
				ansMap.put(2,new String[]{"4","B","C"});
				ansMap.put(3,new String[]{"2.8","C","D"});
				ansMap.put(4,new String[]{"3.5","D","A"});
				ansMap.put(5,new String[]{"5.5","A","C"});
				ansMap.put(6,new String[]{"5","B","D"});
				audio = "cbse_g08_s01_l04_t01_sc12_01";
				break;
			case 113:
				ansMap.put(1,new String[]{"6.5","B","C"});
				ansMap.put(2,new String[]{"5.0","A","B"});
				ansMap.put(3,new String[]{"5","A","C"});
				ansMap.put(4,new String[]{"5","A","D"});
				ansMap.put(5,new String[]{"4","C","D"});
				ansMap.put(6,new String[]{"9","B","D"});
				audio = "cbse_g08_s01_l04_t01_sc13_01";
				break;
			case 204:
				ansMap.put(1, new String[]{"6.0", "A", "B"});//line AB
				ansMap.put(2, new String[]{"4.5", "B", "C"});//line BC
				ansMap.put(3, new String[]{"4.0", "C", "D"});//line CD
				ansMap.put(4, new String[]{"7.4", "A", "D"});//line AD
				audio = "cbse_g08_s01_l04_t02_sc04_01";
				break;
			case 205:
				ansMap.put(1, new String[]{"5.0", "A", "B"});//line AB
				ansMap.put(2, new String[]{"6.0", "B", "C"});//line BC
				ansMap.put(3, new String[]{"5.0", "C", "D"});//line CD
				ansMap.put(4, new String[]{"6.0", "A", "D"});//line AD
				audio = "cbse_g08_s01_l04_t02_sc05_01";
				break;
			case 206:
				ansMap.put(1, new String[]{"7.0", "A", "B"});//line AB
				ansMap.put(2, new String[]{"5.0", "B", "C"});//line BC
				ansMap.put(3, new String[]{"7.0", "C", "D"});//line CD
				ansMap.put(4, new String[]{"5.0", "A", "D"});//line AD
				audio = "cbse_g08_s01_l04_t02_sc06_01";
				break;
			case 209:
				ansMap.put(1, new String[]{"6.0", "A", "B"});//line AB
				ansMap.put(2, new String[]{"7.0", "B", "C"});
				ansMap.put(3, new String[]{"6.0", "C", "D"});
				ansMap.put(4, new String[]{"7.0", "A", "D"});
				audio = "cbse_g08_s01_l04_t02_sc09_01";
				break;
			case 210:
				ansMap.put(1, new String[]{"5.5", "A", "B"});//line AB
				ansMap.put(2, new String[]{"6.0", "B", "C"});
				ansMap.put(3, new String[]{"4.0", "C", "D"});
				ansMap.put(4, new String[]{"5.2", "A", "D"});
				audio = "cbse_g08_s01_l04_t02_sc10_01";
				break;
			case 211:
				ansMap.put(1, new String[]{"4.5", "A", "B"});//line AB
				ansMap.put(2, new String[]{"3.5", "B", "C"});
				ansMap.put(3, new String[]{"3.3", "C", "D"});
				ansMap.put(4, new String[]{"5.0", "A", "D"});
				audio = "cbse_g08_s01_l04_t02_sc11_01";
				break;

			case 302:
				ansMap.put(1,new String[]{"4.0","A","B"});
				ansMap.put(2, new String[]{"4.0","B","C"});
				ansMap.put(3, new String[]{"4.0","C","D"});
				ansMap.put(4,new String[]{"4.0","A","D"});
				audio = "cbse_g08_s01_l04_t03_sc02_01";
				break;
			case 305:
				ansMap.put(1,new String[]{"3.5","A","B"});
				ansMap.put(2,new String[]{"4.5","B","C"});
				ansMap.put(3,new String[]{"4.5","C","D"});
				ansMap.put(4,new String[]{"3.5","A","D"});
				ansMap.put(5,new String[]{"5.0","B","D"});
				audio = "cbse_g08_s01_l04_t03_sc05_01";
				break;
			case 306:
				ansMap.put(1,new String[]{"6.5","A","B"});
				ansMap.put(2,new String[]{"6.5","B","C"});
				ansMap.put(3,new String[]{"6.5","C","D"});
				ansMap.put(4,new String[]{"6.5","A","D"});
				audio = "cbse_g08_s01_l04_t03_sc06_01";
				break;
			case 307:
				ansMap.put(1,new String[]{"4.7","A","B"});
				ansMap.put(2,new String[]{"4.7","B","C"});
				ansMap.put(3,new String[]{"4.7","C","D"});
				ansMap.put(4,new String[]{"4.7","A","D"});
				ansMap.put(5,new String[]{"8.0","A","C"});

				audio = "cbse_g08_s01_l04_t03_sc07_01";
				break;
			case 304:
				ansMap.put(1,new String[]{"3.9","A","B"});
				ansMap.put(2,new String[]{"3.9","B","C"});
				ansMap.put(3,new String[]{"3.9","C","D"});
				ansMap.put(4,new String[]{"3.9","A","D"});
				ansMap.put(5,new String[]{"6.0","A","C"});
				audio = "cbse_g08_s01_l04_t03_sc04_01";
				break;
		}

		ResourceUtil.playAudio(audio);
	}

	private void initCompass(boolean newPencil,boolean resetFlag){

		// Returns the compass to radius-setting mode with the default images.
		arcState = 0;
		imgVwPencil.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_24"));
		imgVwCompass.setImageBitmap(ResourceUtil.getPngBitmap("t1_05_15"));

		// A reset puts the compass back at its constant home position. Otherwise the pivot stays
		// where it is and the radius goes back to the default gap.
		int pencilX1 = resetFlag ? PracGeoConstants.INIT_COMPASSX1 : compassLineCords[0][0];
		int pencilX2 = resetFlag ? PracGeoConstants.INIT_COMPASSX2 : compassLineCords[0][0]+(PracGeoConstants.INIT_COMPASSX2-PracGeoConstants.INIT_COMPASSX1);
		int pencilY1 = resetFlag ? PracGeoConstants.INIT_COMPASSY : compassLineCords[0][1];

		int visibility = newPencil ? View.VISIBLE : View.INVISIBLE;
		startAngleX = startAngleY = 0;

		if(resetFlag) {
			imgVwArcS2.setEnabled(false);
			imgVwArcS3.setEnabled(false);
		}

		// Rebuilds toolVwLayout with the pencil, radius line (101), pivot (102) and length text
		// (103) in its default position.
		if(newPencil){

			toolVwLayout.removeAllViews();
			toolVwLayout.addView(imgVwPencil);

			int lineLeft[] = new int[] { pencilX1, pencilY1 };
			int lineRight[] = new int[] { pencilX2, pencilY1 };


			int lineCords[][] = new int[][] {
					lineLeft, lineRight };

			canvasUtilObj.createDashedLine(ctx, toolVwLayout, 101, lineCords, compassLineColor,lineWidth);


			canvasUtilObj.createVertex(ctx, toolVwLayout, 102, compassLineColor, new int[] { pencilX1, pencilY1 },vertexRadius);
			canvasUtilObj.createText(ctx, toolVwLayout, 103, mathUtilObj.returnPos(pencilX1, pencilX2, pencilY1, pencilY1),
					mathUtilObj.returnLength(pencilX1, pencilX2, pencilY1, pencilY1,blockSize*2), txtColor, 16);

			// Writes the new coordinates back so later moves measure from this layout.
			compassLineCords[0][0] = pencilX1;
			compassLineCords[0][1] = pencilY1;
			compassLineCords[1][0] = pencilX2;
			compassLineCords[1][1] = pencilY1;

			startAngleX = compassLineCords[1][0];
			startAngleY = compassLineCords[1][1];

			pencilArcRadius = mathUtilObj.returnIntLength(compassLineCords[0][0], startAngleX, compassLineCords[0][1], startAngleY);

		}
		// Visibility and pencil placement are applied only after a compass has been built at least
		// once.
		if(findViewById(101) != null){
			ViewHelper.setVisibilityWithChild(imgVwPencil, visibility, this, 101,visibility);
			ViewHelper.setChildVisibility(this, 102, visibility, 103, visibility);

			// The pencil is shared with the protractor. Taking id 104 lets compassVwIds find it;
			// initProtector renames it 203.
			imgVwPencil.setId(104);

			float pencilImgWidthDiff = ViewHelper.
					imageWidthDifference(imgVwPencil, 2, pencilX2);
			imgVwPencil.setX(pencilImgWidthDiff);

			float pencilImgHeightDiff = imgVwPencil.getHeight();
			imgVwPencil.setY(pencilY1 - pencilImgHeightDiff);
		}
		// A new arc starts with no sweep direction.
		rotDirection = -1;
	}

	private void initProtector(boolean newPencil, boolean resetFlag){
		// A reset returns the protractor to its home position; otherwise it stays where it is but
		// loses its rotation.
		int proPosX = resetFlag ? PracGeoConstants.INIT_PROTECTORX : (int) proToolLayout.getX();
		int proPosY = resetFlag ? PracGeoConstants.INIT_PROTECTORY : (int) proToolLayout.getY();

		int visibility = newPencil ? View.VISIBLE : View.INVISIBLE;

		int protHei = proVwLayout.getHeight();
		int protWid = proVwLayout.getWidth();

		proToolLayout.setRotation(0);
		startAngle = 0;

		int pad = ResourceUtil.getDpAsPixelX(10);

		if(newPencil) {

			// A one-pixel grey outline of the protractor layout, given id 202.
			Integer shapeFree[][] = new Integer[][] { { 0, 0 },
					{ protWid - 1, 0 }, { protWid - 1, protHei - 1 },
					{ 0, protHei - 1 } };


			// Rebuilds toolVwLayout with only the protractor and the pencil, which removes any
			// compass views.
			toolVwLayout.removeAllViews();
			toolVwLayout.addView(proToolLayout);
			toolVwLayout.addView(imgVwPencil);


			// The guide line runs from the bottom centre pivot, 42dp above the bottom, up to 18dp
			// below the top, and both copies start equal.
			proRotCords[0][0] = proLineCords[0][0] = (proPosX+pad)+(protWid/2);
			proRotCords[0][1] = proLineCords[0][1] = (proPosY+pad)+protHei-ResourceUtil.getDpAsPixelX(42);

			proRotCords[1][0] = proLineCords[1][0] = (proPosX+pad)+(protWid/2);
			proRotCords[1][1] = proLineCords[1][1] = (proPosY)+ResourceUtil.getDpAsPixelX(18);


			canvasUtilObj.createDashedLine(ctx, toolVwLayout, 201,proLineCords, compassLineColor,lineWidth);


			drawShape = canvasUtilObj.createAndReturnStrokeShape(ctx, proVwLayout, shapeFree, Color.parseColor("#9E9E9E"),1);

			drawShape.setId(202);

			// The pencil takes the protractor's id band while the protractor is in use.
			imgVwPencil.setId(203);

			imgVwProRotIcon.setId(204);
		}

		// The pencil's bottom edge is placed on the guide line's top end.
		if (findViewById(201) != null){
			ViewHelper.setChildVisibility(this,201,visibility,203,visibility);

			imgVwProRotIcon.setVisibility(visibility);
			imgVwPencil.setVisibility(visibility);
			proToolLayout.setVisibility(visibility);


			proToolLayout.setX(proPosX);
			proToolLayout.setY(proPosY);

			float pencilImgWidthDiff = ViewHelper.
					imageWidthDifference(imgVwPencil, 2, proPosX+(pad+(protWid / 2)));
			imgVwPencil.setX(pencilImgWidthDiff);

			float pencilImgHeightDiff = imgVwPencil.getHeight();
			imgVwPencil.setY(proPosY + ResourceUtil.getDpAsPixelX(18)- pencilImgHeightDiff);

		}

		if(resetFlag){
			// After a reset the pivot may already sit on a vertex, so enableProtector is
			// recomputed here and not only while dragging.
			enableProtector = returnOverlapVertexId(proLineCords[0][0], proLineCords[0][1], blockSize*2) != -1;
		}
	}

	private void initValues() {

		// Id bands: segments from 1001, vertices from 2001, arcs from 3001, protractor lines from
		// 4001, rays from 6001 and rough strokes from 10001, because each counter is incremented
		// before use.
		lineId = 1000;
		vertexId = lineId * 2;
		arcId = lineId * 3;
		proLineId = lineId*4+1;
		rCanvasViewId = vertexId * 5;
		rayId = lineId * 6;

		imgVwLine.setImageBitmap(ResourceUtil.getPngBitmap("t1_05_02"));
		imgVwCompass.setImageBitmap(ResourceUtil.getPngBitmap("t1_05_15"));

		rotDirection = -1;
		// Clears the construction canvas and every shape map. Rough-mode strokes, the answer map
		// and the popup row map are left as they are.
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
		lineInterVertexMap.clear();
		endX = endY = startX = startY = -1;

	}

	/*
	Puts all the intersecting points in one list
	against its vertex.
	 */
	private void insertInVertexIntersectionList(int vertexId,int lineInter1,int lineInter2){
		// Creates the list on first use and adds each shape id once; -1 is skipped, so callers
		// with one shape pass -1 as the second.
		ArrayList<Integer> vertexIntersObj = vertexIntersMap.get(vertexId,null);

		if(vertexIntersObj==null){
			vertexIntersObj = new ArrayList<>();
		}

		if(!vertexIntersObj.contains(lineInter1) && lineInter1 != -1) vertexIntersObj.add(lineInter1);

		if(!vertexIntersObj.contains(lineInter2) && lineInter2 != -1) vertexIntersObj.add(lineInter2);

		vertexIntersMap.put(vertexId,vertexIntersObj);
	}

	private void insertLabel(String labelVal) {
		// Choosing a letter ends the label tool and closes both letter menus.
		if (selToolId != -1) imgVwTools[selToolId].setBackgroundColor(toolBarColor);
		selToolId = -1;
		if (labelLayout.getVisibility() == View.VISIBLE)
			AnimResourceUtil.transFadeView(labelLayout, 1.0f, 0.0f, 0, 0, -labelLayout.getWidth(), 0, 200, 0, false);
		if (arrowLabelLayout.getVisibility() == View.VISIBLE)
			AnimResourceUtil.transFadeView(arrowLabelLayout, 1.0f, 0.0f, 0, 0, -arrowLabelLayout.getWidth(), 0, 200, 0,
					false);
		// Only vertices (2001 to 2999), rays (6001 to 6999) and protractor lines (4001 to 5000)
		// take labels.
		if (selViewId != -1) {
			/* if selected view is a vertex, a ray or a protractor line */
			if ((selViewId > 2000 && selViewId < 3000) || (selViewId > 6000 && selViewId < 7000)
					|| (selViewId >= 4001 && selViewId < 5001)) {
				// If the letter is already on another view, that label is removed first, so each
				// letter appears on at most one view.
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

					// The selected view's current label is removed before the new one is placed.
					// Protractor labels sit at +700 because +500 and +600 hold the angle arc and
					// its text.
					int offset = 500;

					if (selViewId >= 4001 && selViewId < 5001) offset = 700;

					labelTextMap.delete(selViewId + offset);
					ViewHelper.removeViewByIdSum(selViewId, offset, CustomView.this, canvasLayout);

				}

				/* insert arrowhead label */

				if (selViewId >= 6000 && selViewId < 7000) {
					// A backward arrow at +1500 marks a double ray, which can carry one label at
					// each end.
					int[][] tempRayArr = rayPosArray.get(selViewId);
					/* check if it's a double ray */
					if (findViewById(selViewId + 1500) != null) {
						/* check if user has clicked on the half containing rayPos[0] */
						int[] midPt = mathUtilObj.retMidPt(tempRayArr[0], tempRayArr[1]);
						// The touch decides the end: a tap inside the box between the start point
						// and the midpoint labels the start side, at +2000, and any other tap
						// labels the far end, at +500.
						int minX = (tempRayArr[0][0] < midPt[0]) ? (tempRayArr[0][0]) : (midPt)[0];
						int maxX = (tempRayArr[0][0] < midPt[0]) ? (midPt)[0] : (tempRayArr[0][0]);
						int minY = (tempRayArr[0][1] < midPt[1]) ? (tempRayArr[0][1]) : (midPt)[1];
						int maxY = (tempRayArr[0][1] < midPt[1]) ? (midPt)[1] : (tempRayArr[0][1]);

						if ((startX >= minX && startX < maxX) && (startY >= minY && startY < maxY)) {
							/* insert left side label */
							ViewHelper.removeViewByIdSum(selViewId, 2000, CustomView.this, canvasLayout);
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
					// Vertices from 2500 up pass the band test above but get no label here.
					Integer[] tempPos = mathUtilObj.returnPos(vertexPosArray.get(selViewId)[0], vertexPosArray.get(selViewId)[1]);
					canvasUtilObj.createText(ctx, canvasLayout, selViewId + 500, tempPos, labelVal, txtColor, 16);
					labelTextMap.put((selViewId + 500), labelVal);
				}
			}

		}
		// Both menus are hidden and the selection is cleared even when no label was placed.
		labelLayout.setVisibility(View.INVISIBLE);
		arrowLabelLayout.setVisibility(INVISIBLE);
		unselectView(selViewId);
		enableDisableTools();

	}

	/**
	 * This method inserts multiple selection values in selection list.
	 */
	private void insertSelectionView(LinearLayout rootVw, int index, int viewId, int[] positions) {
		// Row ids start at 5000 so they fall outside every shape band. multiSelVwArray maps each
		// row back to its shape.
		int arrayIndex = index + 5000;
		String str = "";
		multiSelVwArray.put(arrayIndex, viewId);
		// The row text is the shape's kind plus a count within that kind, and the shape is
		// recoloured to match its row.
		if (viewId > 1000 && viewId < 2000) {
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
		// Rows share the shape's colour from hlViewColor and are clickable through
		// SelViewClickListener.
		TextView txtVwLabel = insertTextView(str, hlViewColor[index % 8], Color.WHITE,
				arrayIndex);

		rootVw.addView(txtVwLabel, params);

	}

	/**
	 * Creates a text view for the selection list; an id of -1 makes a bold, non-clickable item.
	 */
	private TextView insertTextView(String textVal, int txtColor, int bgColor, int id) {

		// Text size is scaled by ResourceUtil and text is indented by one block.
		TextView txtViewVal = new TextView(ctx);
		txtViewVal.setText(textVal);
		ResourceUtil.setScaledTextSize(txtViewVal, 18);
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

			// Only an exact match of both end points, in either order, counts as a duplicate; near
			// matches do not.
			if ((tempArray[0][0] == startX && tempArray[0][1] == startY && tempArray[1][0] == endX
					&& tempArray[1][1] == endY)
					|| (tempArray[1][0] == startX && tempArray[1][1] == startY && tempArray[0][0] == endX
					&& tempArray[0][1] == endY))
				return true;
		}

		return false;

	}

	private boolean isInsideBlock(int[][] rayPos, int x, int y) {
		// Tests a point against the segment's bounding box, with open edges but both exact end
		// points accepted.
		int minX = (rayPos[0][0] > rayPos[1][0]) ? (rayPos[1][0]) : (rayPos[0][0]);
		int maxX = (rayPos[0][0] < rayPos[1][0]) ? (rayPos[1][0]) : (rayPos[0][0]);
		int minY = (rayPos[0][1] > rayPos[1][1]) ? (rayPos[1][1]) : (rayPos[0][1]);
		int maxY = (rayPos[0][1] < rayPos[1][1]) ? (rayPos[1][1]) : (rayPos[0][1]);

		// A nearly vertical or horizontal segment, within 2dp, has a box too thin to hit, so that
		// axis is widened to 8dp on each side.
		int val = ResourceUtil.getDpAsPixelX(8);
		/* in case of vertical or horizontal line, widen the touch region */

		if (isInRangeLength(rayPos[0][0], rayPos[1][0], 2)) {

			minX = rayPos[0][0] - val;
			maxX = rayPos[0][0] + val;
		}
		if (isInRangeLength(rayPos[0][1], rayPos[1][1], 2)) {
			minY = rayPos[0][1] - val;
			maxY = rayPos[0][1] + val;
		}

		return (x > minX && x < maxX) && (y > minY && y < maxY) || (x == rayPos[0][0] && y == rayPos[0][1])
				|| (x == rayPos[1][0] && y == rayPos[1][1]);
	}

	private boolean isInRangeAngle(int maxVal, int angle, int diffVal) {
		// Angles within diffVal of the target count, bounds excluded, and 360 counts as 0. For
		// example, with target 0 and step 5, 4 and -3 match but 5 does not.
		if ((angle == 360) && maxVal == 0)
			return true;
		return (angle == maxVal) || (angle > (maxVal - diffVal) && angle < (maxVal + diffVal));
	}

	private boolean isInRangeLength(int minVal, int maxVal, int diffVal) {
		// The tolerance is in dp, converted to pixels, bounds excluded. For example, with density
		// 1, 100 and 5 accept 96 to 104.
		int val = ResourceUtil.getDpAsPixelX(diffVal);
		return (maxVal == minVal) || (maxVal > (minVal - val) && maxVal < (minVal + val));
	}

	class SelViewClickListener implements View.OnClickListener {

		public SelViewClickListener() {}

		@Override
		public void onClick(View v) {
			// Clears all row highlights, then returns the previous shape to normal width with its
			// own row colour (-1 means that colour).
			resetListItems();
			toggleSelListItem(selViewId, lineWidth, -1);
			// The tapped row's id is mapped back to its shape through multiSelVwArray.
			selViewId = multiSelVwArray.get(v.getId());
			v.setBackgroundColor(Color.parseColor("#E3F2FD"));
			toggleSelListItem(selViewId, hlLineWidth, highlightColor);
			enableDisableTools();

		}
	}

	private void resetListItems() {

		// Keys are row ids, so this whitens every popup row that still exists.
		for (int i = 0; i < multiSelVwArray.size(); i++) {
			int listItemVal = multiSelVwArray.keyAt(i);
			if (findViewById(listItemVal) != null) findViewById(listItemVal).setBackgroundColor(Color.WHITE);
		}
	}

	/* checks if selected view is a vertex */
	private boolean isSelViewVertex() {
		// Linear scans over each array's keys; the id bands would give the same answer, but these
		// also require that the shape still exists.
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
		// Closes every panel that does not belong to the tool now touched, and resets the compass
		// and protractor unless they are the tool in use.
		selToolId = -1;
		// The show-answer button keeps the side panel open because it is reached from that panel.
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

		// The compass and its three state buttons keep the compass state; any other tool returns
		// it to the home position and hides it.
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

		// Returns every shape listed in the popup to its default stroke and colour.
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

		// The label and delete tools keep the current selection because they act on it; every
		// other tool clears it.
		if (selTool == null || (selTool != imgVwTools[2] && selTool != imgVwTools[5])) {
			/* if selection mode is not used */
			for (int i = 0; i < selectedView.size(); i++) {
				toolVwLayout.removeView(findViewById(5000 + i));
			}
			selectedView.clear();

			if (selViewId != -1) unselectView(selViewId);
			selViewId = -1;
		}
		enableDisableTools();
	}

	/*
	 * Moves the pencil along the protractor line, snapping the angle to steps of 5 degrees
	 */

	private void protectorPencilMovt() {
		// lineLength keeps the pencil at the guide line's length while it swings around the pivot.
		int lineLength = mathUtilObj.returnIntLength(proLineCords[0][0], proLineCords[1][0], proLineCords[0][1], proLineCords[1][1]);
		toolVwLayout.removeView(findViewById(201));
		/* for dashed line */

		int initAngle = (int) proToolLayout.getRotation();

		endAngle = mathUtilObj.returnAngle(proLineCords[0][0], proLineCords[0][1], endX, endY);

		// Rounds the angle to a step of 5 from the protractor's rotation.
		endAngle = endAngle - initAngle - ((endAngle - initAngle) % 5) + initAngle;

		// Angles from just past the rotation up to 90 past it are sent back to the rotation, and
		// those from 90 up to 180 past it go to 180. For example, with rotation 0, 40 becomes 0,
		// 120 becomes 180 and 250 stays 250.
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

		// If a line with this id was already drawn, it is redrawn at the new angle so it stays in
		// step with the pencil.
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

		imgVwPencil.setY(proLineCords[0][1] + yVal - (imgVwPencil.getHeight() - 0));

	}

	private int[][] retArcRect(int centreX, int centreY, int[][]arr) {
		// Builds the hit area around the arc: two points centred on the arc's midpoint on the
		// circle, sized from the chord's half-spans, and the two chord ends ordered by x.
		float midX = (arr[0][0] + arr[1][0])/2;
		float midY = (arr[0][1] + arr[1][1])/2;
		int leftX = ((arr[0][0] < arr[1][0])? arr[0][0]:arr[1][0]);
		int bottomY = ((arr[0][0] < arr[1][0])? arr[0][1]:arr[1][1]);
		int rightX =  ((arr[0][0] > arr[1][0])? arr[0][0]:arr[1][0]);
		int topY = ((arr[0][0] > arr[1][0])? arr[0][1]:arr[1][1]);
		// The midpoint angle is halfway between the start and end angles, turned by 180 for a half
		// circle in direction 1002.
		int midAngle = (startAngle + endAngle)/2;
		if((stopAngle == 180 || stopAngle == -180) && rotDirection == 1002) midAngle += 180;

		// A span over 180 whose ends lie in upper and lower quadrants has the start shifted by 360
		// before halving, so the midpoint lands on the arc's side.
		if(Math.abs(startAngle-endAngle)>180) {
			int quadrant = mathUtilObj.getQuadrantPracGeo(startAngle);
			int quadrant1 = mathUtilObj.getQuadrantPracGeo(endAngle);
			int offsetRotation = 0;
			if((quadrant1 == 3 || quadrant1 == 4) && (quadrant ==1 || quadrant ==2))
				offsetRotation = 360;
			else if((quadrant == 3 || quadrant == 4) && (quadrant1 ==1 || quadrant1 ==2))
				offsetRotation = 360;
			midAngle = (startAngle + offsetRotation+endAngle)/2;
		}
		// Rounding the cosine to 3 places with Locale.US keeps the decimal point readable by
		// parseFloat on every device locale.
		double cX = centreX + pencilArcRadius*Float.parseFloat(String.format(Locale.US, "%.3f", Math.cos(Math.toRadians(midAngle))));
		double cY = centreY + pencilArcRadius*Math.sin(Math.toRadians(midAngle));
		float widthX = ((leftX < midX)?(midX-leftX):(leftX-midX));
		float widthY = ((bottomY < midY)?(midY-bottomY):(bottomY-midY));
		int arcRect[][] = new int[4][2];
		arcRect[0][0] = (int) (cX-widthX); arcRect[0][1] = (int) (cY-widthY);//left,top
		arcRect[1][0] = (int) (cX+widthX); arcRect[1][1] = (int) (cY+widthY);//right,bottom
		// Rows 2 and 3 are the chord ends, with the right end first.
		arcRect[2][0] = rightX; 		   arcRect[2][1] = topY;//right,top
		arcRect[3][0] = leftX; 			   arcRect[3][1] = bottomY;//left,bottom
		return arcRect;
	}

	private int[][] retArcVertex(int centreX,int centreY,int rad,int startAngle,int endAngle) {
		int arcEnds[][] = new int[2][2];
		// The cosine is rounded to 3 places so values such as -6e-17 at 90 degrees become 0 and do
		// not truncate a pixel off the x coordinate.
		float xVal = Float.parseFloat(String.format(Locale.US, "%.3f", Math.cos(Math.toRadians(startAngle))));
		float xVal1 = Float.parseFloat(String.format(Locale.US, "%.3f", Math.cos(Math.toRadians(endAngle))));
		arcEnds[0][0] = (int) (centreX+rad*xVal);
		// y is the centre minus the sine, so with the mirrored angles from canvasCompassUp a
		// centre of (100,100), radius 50 and angle 90 gives (100,50).
		arcEnds[0][1] = (int) (centreY-rad*Math.sin(Math.toRadians(startAngle)));
		arcEnds[1][0] = (int) (centreX+rad*xVal1);
		arcEnds[1][1] = (int) (centreY-rad*Math.sin(Math.toRadians(endAngle)));
		return arcEnds;
	}

	// Return coordinates w.r.t X axis
	private int[] returnEndPtForX(int xstart,int ystart,int xend,int yend){
		int extendedX;
		int extendedY;
		int endpointsX[]=new int[2];
		// The end goes to the left border, at 2 blocks, if it lies left of it, and to the right
		// border, at 36 blocks, otherwise.
		if(xend<2*blockSize)
			extendedX=2*blockSize; // For points coming left from 2nd block layer
		else
			extendedX=36*blockSize;

		// y follows the line's slope out to the border, less 4dp. For example, with blockSize 20,
		// (400,200) toward (20,100) reaches x 40 at about y 105 before the 4dp.
		if(yend==ystart)
			extendedY=ystart;
		else  //for slanting line starting offset
			extendedY=(int)((float)((xend<2*blockSize)? (ystart-yend):(yend-ystart))/((xend<2*blockSize)? (xstart-xend):(xend-xstart))*(extendedX-xstart)+ystart)-ResourceUtil.getDpAsPixelX(4);
		endpointsX[0]=extendedX;
		endpointsX[1]=extendedY;

		return endpointsX;
	}

	// Return coordinates w.r.t Y axis
	private int[] returnEndPtForY(int xstart,int ystart,int xend,int yend){
		int extendedX;
		int extendedY;
		int endpointsX[]=new int[2];
		// The end goes to the top border, at 2 blocks, when it is above it, and to 21 blocks
		// otherwise.
		if(yend<2*blockSize)
			extendedY=2*blockSize;// For points coming top from 2nd block layer
		else
			extendedY=22*blockSize-blockSize; // Points going down are not included in the 22nd block

		// A vertical ray keeps its x; any other ray meets the border at x from the start plus the
		// rise divided by the slope.
		if(xend==xstart)
			extendedX=xstart;
		else
			extendedX=xstart+(int)((extendedY-ystart)/((float)((yend<2*blockSize)? (ystart-yend):(yend-ystart))/((yend<2*blockSize)? (xstart-xend):(xend-xstart))));

		endpointsX[0]=extendedX;
		endpointsX[1]=extendedY;

		return endpointsX;
	}

	// Returns the number of line connected to the vertex
	private int returnLineVertexCtr(int vertexId){
		int vertexCtr=0;
		// Counts segments that have the vertex as an end, skipping the selected shape.
		// canvasLineUp uses a count of 0 to find a start vertex no segment uses.
		for(int i=0;i<lineVertexMap.size();i++)
		{
			if(lineVertexMap.keyAt(i)!=selViewId){
				if(vertexId == lineVertexMap.get(lineVertexMap.keyAt(i))[0] 
						|| vertexId == lineVertexMap.get(lineVertexMap.keyAt(i))[1])
					vertexCtr++;

			}
		}
		return vertexCtr;
	}

	// Returns other vertex of the line 
	private int returnOtherVertexOfLine(int lineID){
		int otherId=-1;
		// Returns the far end of the first segment, by ascending id, that ends at this vertex, or
		// -1 if none does.
		for(int i=0;i<lineVertexMap.size();i++)
		{
			if(lineVertexMap.get(lineVertexMap.keyAt(i))[0]== lineID){
				otherId=lineVertexMap.get(lineVertexMap.keyAt(i))[1];
				break;
			}else if(lineVertexMap.get(lineVertexMap.keyAt(i))[1]== lineID){
				otherId=lineVertexMap.get(lineVertexMap.keyAt(i))[0];
				break;
			}
		}
		return otherId;
	}

	// Returns the id of the vertex at or near the given position, or -1
	private int returnOverlapVertexId(int xPos,int yPos,int selectionNodeGap){
		int selectedPoint = -1;
		// The gap is given in dp and converted here. An exact match or the box test picks the
		// first vertex by ascending id, so of two near vertices the older wins.
		selectionNodeGap = ResourceUtil.getDpAsPixelX(selectionNodeGap);
		for(int i=0;i<vertexPosArray.size();i++){
			if((vertexPosArray.get(vertexPosArray.keyAt(i))[0] ==xPos) 
					&& (vertexPosArray.get(vertexPosArray.keyAt(i))[1] == yPos)){
				selectedPoint = vertexPosArray.keyAt(i);
				break;
			}else
				if(mathUtilObj.isInside(vertexPosArray.get(vertexPosArray.keyAt(i)), xPos, yPos, selectionNodeGap,selectionNodeGap)){
					selectedPoint = vertexPosArray.keyAt(i);
					break;
				}
		}
		return selectedPoint;
	}

	// Rotate the image/ view imageViewToRotate with starting angle and ending angle,duration
	private void rotateAnim(View imageViewToRotate ,int fromDeg,int toDeg,int duration){
		imageViewToRotate.clearAnimation();
		// Rotates about the view's centre. fillAfter keeps the final angle after the animation
		// ends.
		RotateAnimation rotate = new RotateAnimation(fromDeg, toDeg, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		rotate.setDuration(duration);
		rotate.setFillAfter(true);
		imageViewToRotate.setAnimation(rotate);
	}

	// Animates the rotation of the compass
	private void rotateCompass(){
		// In state 1 the pencil swings around the pivot at the fixed radius, following the
		// finger's angle, and nothing is drawn.
		endAngle = mathUtilObj.returnAngle(compassLineCords[0][0],compassLineCords[0][1],endX,endY);
		xVal = (int) ViewHelper.cosScaled(endAngle, (double) pencilArcRadius, (double) pencilArcRadius);
		yVal = (int) ViewHelper.sinScaled(endAngle, (double) pencilArcRadius, (double) pencilArcRadius);
		yVal= ((endY<startY)? (endY>=startY):(endY<startY))?-1*yVal:yVal;
		// Also moves the radius line and length text, and stores the tip as the new start
		// reference.
		compassPencilMovt(compassLineCords[0][0]+xVal, compassLineCords[0][1]+yVal);
	}

	//Set the tool layout params
	private void setToolLayoutParams(LinearLayout toolLayout,int leftMargin,int topMargin){
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.setMargins(leftMargin,topMargin,0,0);
		toolLayout.setLayoutParams(layoutParams);
	}

	// Create and show the feedback popup after the level submission happens
	private void submitShape(){
		// The feedback popup appears before the result is known and is then filled with it.
		AnimResourceUtil.fadeView(feedbackLayout, 0.0f, 1.0f, 300, 0);
		AnimResourceUtil.transFadeView(feedbackPopup, 0.0f, 1.0f, 0,60,0,0, 300, 0, false);
		boolean drawnShapeCorrectFlag=  evaluateResponse();
		String evaluation  = drawnShapeCorrectFlag? getResources().getString(R.string.text_correct):
			getResources().getString(R.string.text_incoorect);
			int feedbackColor = drawnShapeCorrectFlag? getResources().getColor(R.color.l04_color_correct):
				getResources().getColor(R.color.l04_color_incorrect);
			int tryAgainVw = drawnShapeCorrectFlag? View.GONE:View.VISIBLE;
			// A correct answer disables every tool, mode switch, the canvas and the side menu,
			// which locks the figure. A wrong answer offers try again and show answer.
			if(drawnShapeCorrectFlag) {
				findViewById(R.id.textViewFeedBackHint).setVisibility(View.INVISIBLE);
				feedbackLayout.setEnabled(false);
				for(int i=0;i<imgVwTools.length;i++){
					imgVwTools[i].setEnabled(false);
				}
				imgVwRoughMode.setEnabled(false);
				imgVwConstMode.setEnabled(false);
				canvasLayout.setEnabled(false);
				imgVwSideMenu.setEnabled(false);
			}
			else feedbackLayout.setEnabled(true);
			txtVwAns.setText(evaluation);
			txtVwAns.setTextColor(feedbackColor);
			txtVwTryAgain.setVisibility(tryAgainVw);
			txtVwShowAnsA.setVisibility(tryAgainVw);
			txtVwTryAgain.setEnabled(true);
			txtVwShowAnsA.setEnabled(true);
	}

	// Animates the switching of the screen
	private void switchModeEffect(boolean rough){
		if(rough) { 
			// Rough mode slides the construction layer 960 to the left and fades the rough layer
			// in from 80% scale; the other branch reverses both.
			imgVwRoughMode.setBackgroundColor(Color.parseColor("#FF5722"));
			AnimResourceUtil.transFadeView(constructionMode, 0.0f, 1.0f, -960, 0, 0, 0, 500, 0, false);
			AnimResourceUtil.scaleFadeView(roughMode,480,270,1.0f,0.8f,1.0f,0.0f,500);
		}else { 
			imgVwConstMode.setBackgroundColor(Color.parseColor("#0A62C3"));
			AnimResourceUtil.transFadeView(constructionMode, 1.0f, 0.0f, 0, 0, -960, 0, 500, 0, false);
			AnimResourceUtil.scaleFadeView(roughMode,480,270,0.8f,1.0f,0.0f,1.0f,500);
		}
	}

	// Toggles the selection of the items present in the list.
	// A color of View.NO_ID picks the list highlight color, a color of 0 the view's default color.
	private void toggleSelListItem(int vwId,int strkWidth,int otherColor) {
		if(vwId != View.NO_ID){
			if(findViewById(vwId) != null) {
				// The row colour comes from the current selection's position in multiSelVwArray,
				// so a shape keeps the colour of its popup row.
				otherColor = (otherColor == View.NO_ID)?hlViewColor[multiSelVwArray.indexOfValue(selViewId)%hlViewColor.length]:otherColor;
				if(vwId>1000 && vwId<2000) {
					((DrawLine)findViewById(vwId)).setStrokeWidth(strkWidth);
					((DrawLine)findViewById(vwId)).setColors((otherColor == 0)?lineColor:otherColor);
				}else if(vwId > 3000 && vwId < 4001) 	{
					((DrawArc)findViewById(vwId)).setStrokeWidth(strkWidth);
					((DrawArc)findViewById(vwId)).setColors((otherColor == 0)?lineColor:otherColor,-1);
				}else if(vwId >= 4001 && vwId<5000) {
					((DrawDashedLine)findViewById(vwId)).setStrokeWidth(strkWidth);
					((DrawDashedLine)findViewById(vwId)).setColors((otherColor == 0)?compassLineColor:otherColor);
				}else if(vwId >= 6000 && vwId < 6500){
					((DrawLine)findViewById(vwId)).setStrokeWidth(strkWidth);
					((DrawLine)findViewById(vwId)).setColors((otherColor == 0)?compassLineColor:otherColor);
				}
			}
		}

	}

	// Unselect multiple views
	private void unselectMultipleViews() {
		// Every hit shape and the single selection are returned to their normal styles before the
		// list is cleared.
		for (int i = 0; i < selectedView.size(); i++) {
			unselectView(selectedView.get(i));
		}
		if(selViewId!=View.NO_ID) unselectView(selViewId);
		for (int i = 0; i < selectedView.size(); i++) {
			toolVwLayout.removeView(findViewById(i + 5000));
		}
		selectedView.clear();
		resetListItems();
		for(int i=0;i<multiSelVwArray.size();i++)
			toggleSelListItem(multiSelVwArray.get(multiSelVwArray.keyAt(i)), lineWidth, 0);
		// The popup stays open while it is being dragged.
		if(selectionLayout.getVisibility() == View.VISIBLE && !isSelListMove)	
			AnimResourceUtil.fadeView(selectionLayout,1.0f,0.0f,300,0);
	}

	// Unselect view
	private void unselectView(int vwId) {
		if(selViewId!=View.NO_ID){
			// Vertices are recoloured directly. For other shapes the current selection's style is
			// restored, and selViewId is then cleared.
			if(vwId >2000 && vwId <3000) {
				((DrawCircle)findViewById(vwId)).setColors(vertexColor);
			}else
				toggleSelListItem(selViewId, lineWidth, 0);
			selViewId=View.NO_ID;
		}
	}

	// Create and show the dialog box
	public void dispDialogBox(final boolean resetFlag){
		AlertDialog.Builder dialogClass = new AlertDialog.Builder(ctx);
		Bitmap bmpAlrtImg = ResourceUtil.getPngBitmap("t1_03_36");
		Drawable alrtImg = new BitmapDrawable(ctx.getResources(),bmpAlrtImg);
		dialogClass.setIcon(alrtImg);
		ViewHelper.setDialogTitle(ctx, R.string.alert_title, dialogClass);
		// One dialog serves both reset and submit. For submit, an empty canvas chooses other
		// message and button texts.
		int message = (resetFlag)?R.string.alert_reset_message:(canvasLayout.getChildCount()==0)?R.string.alert_blanksubmit_message:R.string.alert_submit_message;
		ViewHelper.setDialogMessage(ctx, message, dialogClass);
		int posText = (resetFlag)?R.string.alert_reset_txtpositive:R.string.alert_submit_txtpositive;
		int negText = (resetFlag)?R.string.alert_reset_txtnegative:(canvasLayout.getChildCount()==0)?R.string.alert_blanksubmit_txtnegative:R.string.alert_submit_txtnegative;
		dialogClass.setPositiveButton(ctx.getResources().getString(posText), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Confirming a reset clears the figure and refreshes the tools; confirming a
				// submit checks the figure. Cancel does nothing.
				if(resetFlag){
					initValues();
					enableDisableTools();
				}
				else submitShape();
			}
		});
		dialogClass.setNegativeButton(ctx.getResources().getString(negText), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
			}
		});
		dialogClass.create().show();
	}

	//	Helper method: Returns length provided required points
	public String returnLength(int ax,int bx,int ay,int by, int pixelBlock){
		// Converts a pixel distance to grid units (pixelBlock pixels per unit) rounded to tenths.
		// A hundredths digit above 5 rounds up, and 5 or less is dropped.
		int finalX = bx - ax;
		finalX *= finalX;
		float angleVal = (float)Math.sqrt(ViewHelper.addSquaredDifference(by,ay,finalX));
		int rectPixVal = pixelBlock;
		float scaledVal = angleVal/rectPixVal;
		scaledVal = scaledVal * 1 * 100;
		int scaledVal1 = (int)scaledVal;
		int scaleFactor = scaledVal1%10;
		// For example, 3.47 units gives 347, the digit 7 adds 3 to make 350, and the result is
		// "3.5". 3.45 drops to 3.4.
		scaledVal1 = ((scaleFactor>5) ? (10-scaleFactor) : -(scaledVal1%10));
		scaledVal1+=(int)scaledVal;
		float angleVal1 = scaledVal1/100f;
		// Values of 10 or more keep three significant digits and smaller ones two, and both
		// formats end with a line separator.
		if(angleVal1 >= 10) return String.format("%.3g%n", angleVal1);
		else return String.format("%.2g%n", angleVal1);
	}

	// Help button on click listeners, Helps in displaying the contents when touched on each button.
	class HelpBtnClickListener implements View.OnClickListener{
		public HelpBtnClickListener() {}

		@Override
		public void onClick(View v) {
			// Every help button uses the same 72 by 76 highlight frame; only its top margin and
			// the content image differ.
			String imageName;
			int f1[] = {0,0};
			int f2[] = {0,0};
			switch (v.getId()) {
			case R.id.imageViewHelpBtn1:
				f1 = new int[] {72,76};
				f2 = new int[] {0,0};
				imageName="t1_03_58";
				break;
			case R.id.imageViewHelpBtn2:
				f1 = new int[] {72,76};
				f2 = new int[] {0,80-1};
				imageName="t1_03_61";
				break;
			case R.id.imageViewHelpBtn3:
				f1 = new int[] {72,76};
				f2 = new int[] {0,155-1};
				imageName="t1_03_61";
				break;
			case R.id.imageViewHelpBtn4:
				f1 = new int[] {72,76};
				f2 = new int[] {0,230+1};
				imageName="t1_03_61";
				break;
			case R.id.imageViewHelpBtn5:
				f1 = new int[] {72,76};
				f2 = new int[] {0,305+3};
				imageName="t1_03_60";
				break;
			case R.id.imageViewHelpBtn6:
				f1 = new int[] {72,76};
				f2 = new int[] {0,385};
				imageName="t1_03_62";
				break;
			case R.id.imageViewHelpBtn7:
				f1 = new int[] {72,76};
				f2 = new int[] {0,460+2};
				imageName="t1_03_63";
				break;
			default:
				imageName="";
				break;
			}

			int image_dim[]=mathUtilObj.returnIntArr(f1);
			int image_dim_margins[]=mathUtilObj.returnIntArr(f2);
			imgVwHelpIcon.setVisibility(View.VISIBLE);
			imgVwHelpContent.setVisibility(View.VISIBLE);
			findViewById(R.id.imageViewHelpInst).setVisibility(View.INVISIBLE);
			// A known button swaps in its content image at a fixed size and moves the highlight
			// frame next to the button.
			if(!imageName.equals("")){
				imgVwHelpContent.setImageBitmap(ResourceUtil.getPngBitmap(imageName));
				RelativeLayout.LayoutParams rlParam = new RelativeLayout.LayoutParams(ResourceUtil.getDpAsPixelX(640),
						ResourceUtil.getDpAsPixelX(438));
				rlParam.setMargins(ResourceUtil.getDpAsPixelX(140), ResourceUtil.getDpAsPixelX(48),0,0);
				imgVwHelpContent.setLayoutParams(rlParam);
				rlParam = new RelativeLayout.LayoutParams(image_dim[0],image_dim[1]);
				rlParam.setMargins(image_dim_margins[0], image_dim_margins[1], 0, 0);
				imgVwHelpIcon.setLayoutParams(rlParam);
			}
			mathUtilObj.fillRoundRectStroked(imgVwHelpIcon, Color.TRANSPARENT, helpStrokeColor, ResourceUtil.getDpAsPixelX(3), 0.0f);
		}
	}

	class ToolsTouchListener implements View.OnTouchListener {
		public ToolsTouchListener() {}

		@Override
		public boolean onTouch(View v, MotionEvent motionEvent) {
			if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
				// In selection mode, pressing label or delete must not reset the toolbar, since
				// that would clear the selection they act on.
				if(isSelectionMode && (v.getId()==R.id.imageViewDelete || v.getId()==R.id.imageViewLabel)){
					
				}else{
					resetToolBar(v);
				}
				
				// Press feedback only; the actions run on ACTION_UP.
				switch (v.getId()) {
				case R.id.sidePanel:
					break;
				case R.id.textViewReset:
					mathUtilObj.fillRoundRectStroked(txtVwReset,
							Color.TRANSPARENT, Color.parseColor("#42A5F5"), 2,
							16);
					break;
				case R.id.textViewShowAns:
					mathUtilObj.fillRoundRectStroked(txtVwShowAns,
							Color.TRANSPARENT, Color.parseColor("#42A5F5"), 2,
							16);
					break;
				case R.id.textViewShowAnsA:
					txtVwShowAnsA.setBackground(new BitmapDrawable(ctx
							.getResources(), ResourceUtil
							.getPngBitmap("t1_03_42")));
					break;
				case R.id.textViewTryAgain:
					txtVwTryAgain.setBackground(new BitmapDrawable(ctx
							.getResources(), ResourceUtil
							.getPngBitmap("t1_03_40")));
					break;
				case R.id.imageViewSubmit:
					imgVwSubmit.setImageBitmap(ResourceUtil
							.getPngBitmap("t1_03_56a"));
					break;
				case R.id.imageViewCloseAns:
					imgVwCloseAns.setImageBitmap(ResourceUtil
							.getPngBitmap("t1_03_43a"));
					break;
				case R.id.imageViewSideMenu:
					imgVwSideMenu.setImageBitmap(ResourceUtil
							.getPngBitmap("t1_05_35"));
					break;
				case R.id.imageViewRRefresh:
					imgVwRRefresh.setImageBitmap(ResourceUtil
							.getPngBitmap("t1_05_26"));
					break;
				case R.id.imageViewREraser:
					imgVwREraser.setImageBitmap(ResourceUtil
							.getPngBitmap("t1_05_24"));
					break;
				case R.id.imageViewRPencil:
					imgVwRPencil.setImageBitmap(ResourceUtil
							.getPngBitmap("t1_05_22"));
					break;
				case R.id.closeInstLayout:
					mathUtilObj.fillRoundRectBgColor(closeInstLayout,
							Color.parseColor("#1565C0"), 4);
					break;
				case R.id.instructionLayout:
					break;
				case R.id.feedbackLayout:
					break;
				default:
					v.setBackgroundColor(btnPressColor);
					break;
				}
			}else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
				int selId = v.getId();
				switch (selId) {
				case R.id.sidePanel:
					break;
				case R.id.textViewReset:
					mathUtilObj.fillRoundRectStroked(txtVwReset,
							Color.TRANSPARENT, Color.parseColor("#42A5F5"), 1,
							16);
					// A reset is offered only when something has been drawn.
					if (canvasLayout.getChildCount() > 0)
						dispDialogBox(true);
					
					break;

				case R.id.textViewShowAnsA:
					AnimResourceUtil.fadeView(feedbackLayout, 1f, 0f, 200, 200);
					AnimResourceUtil.transFadeView(feedbackPopup, 1f, 0f, 0, 0,
							0, 60, 200, 0, false);
					txtVwShowAnsA.setBackground(new BitmapDrawable(ctx
							.getResources(), ResourceUtil
							.getPngBitmap("t1_03_41")));
					// falls through: closing the feedback also opens the answer
				case R.id.textViewShowAns:
					mathUtilObj.fillRoundRectStroked(txtVwShowAns,
							Color.TRANSPARENT, Color.parseColor("#42A5F5"), 1,
							16);
					AnimResourceUtil.transFadeView(showAnsLayout, 0f, 1f, 0,
							540, 0, 0, 500, 200, false);
					imgVwCloseAns.setEnabled(true);

					// The answer drawing is built the first time it is needed and then reused.
					if (showAnsCanvas.getChildCount() == 0)
						generateShowAnsUI();
					((ScrollView) findViewById(R.id.scrollView1)).setScrollY(0);

					break;
				
				// tapping the feedback closes it like try again, but keeps the values
				case R.id.feedbackLayout:
				case R.id.textViewTryAgain:
					// Only try again clears the figure. Tapping outside the popup closes it and
					// keeps the drawing.
					if (selId == R.id.textViewTryAgain)
						initValues();
					resetToolBar(null);

					if (feedbackLayout.getVisibility() == View.VISIBLE) {
						AnimResourceUtil.fadeView(feedbackLayout, 1f, 0f, 300,
								0);
						AnimResourceUtil.transFadeView(feedbackPopup, 1f, 0f,
								0, 0, 0, 60, 200, 0, false);
					}
					txtVwTryAgain.setEnabled(false);
					txtVwTryAgain.setBackground(new BitmapDrawable(ctx
							.getResources(), ResourceUtil
							.getPngBitmap("t1_03_39")));

					break;
				case R.id.imageViewSubmit:
					imgVwSubmit
							.setImageBitmap(ResourceUtil
									.getPngBitmap("t1_03_56"));
					// Submit checks the figure only when labels A, B and C exist, plus D except on
					// screen 105. Otherwise a dialog reports the figure is not ready.
					if (labelTextMap.indexOfValue("A") != -1
							&& labelTextMap.indexOfValue("B") != -1
							&& labelTextMap.indexOfValue("C") != -1
							&& (screenNo == 105 || labelTextMap
									.indexOfValue("D") != -1))
						submitShape();
					else
						dispDialogBox(false);
					break;
				case R.id.imageViewCloseAns:
					imgVwCloseAns.setImageBitmap(ResourceUtil
							.getPngBitmap("t1_03_43"));
					imgVwCloseAns.setEnabled(false);
					AnimResourceUtil.transFadeView(showAnsLayout, 1f, 0f, 0, 0,
							0, 540, 500, 0, false);
					break;
				case R.id.imageViewRoughMode:
					switchModeEffect(true);
					break;
				case R.id.imageViewConstMode:
					switchModeEffect(false);
					break;
				case R.id.imageViewSideMenu:
					boolean isOpen = (sidePanel.getVisibility() == View.VISIBLE) ? true
							: false;
					imgVwSideMenu.setImageBitmap(ResourceUtil
							.getPngBitmap("t1_05_32"));
					if (isOpen) {
						rotateAnim(imgVwSideMenu, 180, 0, 300);
						AnimResourceUtil
								.fadeView(sidePanel, 1.0f, 0.0f, 1, 300);
						AnimResourceUtil.fadeView(
								findViewById(R.id.sidePanelBg), 1.0f, 0.0f,
								300, 0);
						AnimResourceUtil.transFadeView(sideMenuLayout, 1f, 0f,
								0, 0, 160, 0, 300, 0, false);
					} else {
						rotateAnim(imgVwSideMenu, 0, 180, 300);
						AnimResourceUtil.fadeView(sidePanel, 0.0f, 1.0f, 1, 0);
						AnimResourceUtil.fadeView(
								findViewById(R.id.sidePanelBg), 0.0f, 1.0f,
								300, 0);
						AnimResourceUtil.transFadeView(sideMenuLayout, 0f, 1f,
								160, 0, 0, 0, 300, 0, false);
					}
					break;
				case R.id.imageViewRRefresh:
					// Clears the rough strokes from the view; their stored positions stay in
					// roughVwsPosArray.
					rCanvasLayout.removeAllViews();
					imgVwRRefresh.setImageBitmap(ResourceUtil
							.getPngBitmap("t1_05_25"));
					break;
				case R.id.imageViewRPencil:
					isRPencil = true;
					imgVwREraser.setImageBitmap(ResourceUtil
							.getPngBitmap("t1_05_23"));
					break;
				case R.id.imageViewREraser:
					isRPencil = false;
					imgVwRPencil.setImageBitmap(ResourceUtil
							.getPngBitmap("t1_05_21"));
					break;
				case R.id.imageViewHelpContent:
					break;
				case R.id.imageViewLine:
					// Tapping the line tool toggles its sub-menu and highlight, and both decisions
					// read the visibility before the toggle.
					v.setBackgroundColor(lineToolsLayout.getVisibility() == View.VISIBLE ? toolBarColor
							: toolHlColor);
					selToolId = (lineToolsLayout.getVisibility() == View.VISIBLE) ? -1
							: 1;
					expandCollapseSubMenu(lineToolsLayout);
					break;
				case R.id.imageViewCompass:
					v.setBackgroundColor(arcToolsLayout.getVisibility() == View.VISIBLE ? toolBarColor
							: toolHlColor);
					selToolId = (arcToolsLayout.getVisibility() == View.VISIBLE) ? -1
							: 3;
					expandCollapseSubMenu(arcToolsLayout);
					// Opening the compass menu in state 0 turns on the compass tool and builds a
					// fresh compass if the pencil is hidden.
					if (arcToolsLayout.getVisibility() == View.VISIBLE
							&& arcState == 0) {
						isCompassSel = true;
						if (imgVwPencil.getVisibility() != View.VISIBLE)
							initCompass(true, true);
					} else if (arcToolsLayout.getVisibility() == View.INVISIBLE) {
						isCompassSel = false;
						initCompass(false, true);
					}
					break;
				case R.id.imageViewProtector:
					// The protractor toggles without a sub-menu, and each toggle returns it to its
					// home position.
					isProtectorSel = !isProtectorSel;
					v.setBackgroundColor(isProtectorSel ? toolHlColor
							: toolBarColor);
					selToolId = (!isProtectorSel) ? -1 : 4;
					if (isProtectorSel)
						initProtector(true, true);
					else
						initProtector(false, true);
					break;
				case R.id.imageViewLabel:
					boolean isLabelOpen = (labelLayout.getVisibility() == View.VISIBLE || arrowLabelLayout
							.getVisibility() == View.VISIBLE) ? true : false;
					v.setBackgroundColor(isLabelOpen ? toolBarColor
							: toolHlColor);
					selToolId = (isLabelOpen) ? -1 : 2;
					// Ids from 4001 up, protractor lines and rays, open arrowLabelLayout, and
					// everything else opens the vertex labelLayout.
					expandCollapseSubMenu((selViewId >= 4001) ? arrowLabelLayout
							: labelLayout);
					break;
				case R.id.imageViewDelete:
					v.setBackgroundColor(toolBarColor);
					deleteView();
					enableDisableTools();
					break;
				case R.id.closeInstLayout:
					mathUtilObj.fillRoundRectBgColor(closeInstLayout,
							Color.parseColor("#1976D2"), 4);
					AnimResourceUtil.scaleFadeView(instLayout, 480, 270, 1, 0,
							200);
					closeInstLayout.setEnabled(false);
					txtVwHelp.setEnabled(true);
					break;
				case R.id.textViewHelp:
					AnimResourceUtil.scaleFadeView(instLayout, 480, 270, 0, 1,
							200);
					txtVwHelp.setBackgroundColor(Color.TRANSPARENT);
					txtVwHelp.setEnabled(false);
					closeInstLayout.setEnabled(true);
					imgVwHelpIcon.setVisibility(View.INVISIBLE);
					imgVwHelpContent.setVisibility(View.INVISIBLE);
					findViewById(R.id.imageViewHelpInst).setVisibility(
							View.VISIBLE);
					break;
				case R.id.instructionLayout:
					break;
				case R.id.imageViewSelect:
					v.setBackgroundColor(toolHlColor);
					// Turns on tap selection; canvas touches then run canvasViewSelection.
					isSelectionMode = true;
					displayInterVertexLogs();
					selToolId = 0;
				default:
					break;
				}
			}
			// Consuming every event keeps the down and up of a press on the same view.
			return true;
		}
	}

	class LabelTouchListener implements View.OnTouchListener {
		public LabelTouchListener() {}

		@Override
		public boolean onTouch(View v, MotionEvent motionEvent) {
			if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
				v.setBackgroundColor(btnPressColor);
			} else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
				v.setBackgroundColor(toolBarColor);
				String insLetter = null;
				LinearLayout selLayout = null;
				switch (v.getId()) {
				// The first state button restarts the compass at its current pivot.
				case R.id.imageViewArcState1:
					selLayout = arcToolsLayout;
					initCompass(true, false);
					imgVwCompass.setImageBitmap(ResourceUtil
							.getPngBitmap("t1_05_27"));
					break;
				case R.id.imageViewArcState2:
					selLayout = arcToolsLayout;
					// State 1 swings the pencil without drawing.
					arcState = 1;
					imgVwPencil.setImageBitmap(ResourceUtil
							.getPngBitmap("t1_03_24"));
					imgVwCompass.setImageBitmap(ResourceUtil
							.getPngBitmap("t1_05_28"));
					break;
				case R.id.imageViewArcState3:
					selLayout = arcToolsLayout;
					// State 2 draws. A fresh arc id is taken here, before drawing, so
					// canvasCompassUp and createArcCanvas refer to the new arc.
					arcState = 2;
					rotDirection = -1;
					imgVwPencil.setImageBitmap(ResourceUtil
							.getPngBitmap("t1_03_25"));
					imgVwCompass.setImageBitmap(ResourceUtil
							.getPngBitmap("t1_05_29"));
					AnimResourceUtil.transFadeView(selLayout, 1f, 0f, 0, 0,
							-selLayout.getWidth(), 0, 200, 0, false);
					arcId++;
					return true;
				case R.id.imageViewLineState1:
					selLayout = lineToolsLayout;
					// Picks segment, ray or double ray mode. resetToolBar, run on each toolbar
					// press, clears these flags.
					isLineSel = true;
					imgVwLine.setImageBitmap(ResourceUtil
							.getPngBitmap("t1_05_03"));
					break;
				case R.id.imageViewLineState2:
					selLayout = lineToolsLayout;
					isRaySel = true;
					imgVwLine.setImageBitmap(ResourceUtil
							.getPngBitmap("t1_05_04"));
					break;
				case R.id.imageViewLineState3:
					selLayout = lineToolsLayout;
					isDoubleRaySel = true;
					imgVwLine.setImageBitmap(ResourceUtil
							.getPngBitmap("t1_05_05"));
					break;
				case R.id.imageViewLabelA:
					insLetter = "A";
					break;
				case R.id.imageViewLabelB:
					insLetter = "B";
					break;
				case R.id.imageViewLabelC:
					insLetter = "C";
					break;
				case R.id.imageViewLabelD:
					insLetter = "D";
					break;
				case R.id.imageViewLabelO:
					insLetter = "O";
					break;
				case R.id.imageViewLabelX:
					insLetter = "X";
					break;
				case R.id.imageViewLabelY:
					insLetter = "Y";
					break;
				case R.id.imageViewLabelZ:
					insLetter = "Z";
					break;
				default:
					return true;
				}
				// Letter buttons go to insertLabel; sub-menu buttons only close their menu.
				if (insLetter != null)
					insertLabel(insLetter);
				else
					AnimResourceUtil.transFadeView(selLayout, 1f, 0f, 0, 0,
							-selLayout.getWidth(), 0, 200, 0, false);

			}
			return true;
		}
	}

	class CanvasTouchListener implements View.OnTouchListener {
		public CanvasTouchListener() {}

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// Coordinates are passed through restrictXVal and restrictYVal with an 840 by 540
				// dp bound. Outside selection mode, blockSize is the step argument.
				int baseVal = (isSelectionMode ? 1 : blockSize);
				startX = mathUtilObj.restrictXVal((int) event.getX(), baseVal,
						ResourceUtil.getDpAsPixelX(840));
				startY = mathUtilObj.restrictYVal((int) event.getY(), baseVal,
						ResourceUtil.getDpAsPixelX(540));

				// Only the first matching mode handles the press, in the order segment, ray,
				// compass, protractor, selection.
				if (isLineSel) {
					canvasLineDown();
				} else if (isRaySel || isDoubleRaySel) {
					canvasRayDown();
				} else if (isCompassSel) {
					canvasCompassDown();
				} else if (isProtectorSel) {
					canvasProtectorDown();
				} else if (isSelectionMode & !isSelListMove) {
					canvasViewSelection();
				}
				break;
			case MotionEvent.ACTION_MOVE:
				// A step argument of 1 is used while rotating, swinging the protractor pencil or
				// selecting, and blockSize otherwise.
				baseVal = (isProtectorRotate ||
						(isProtectorSel && isPencilMove) || isSelectionMode ? 1
						: blockSize);
				endX = mathUtilObj.restrictXVal((int) event.getX(), baseVal,
						ResourceUtil.getDpAsPixelX(840));
				endY = mathUtilObj.restrictYVal((int) event.getY(), baseVal,
						ResourceUtil.getDpAsPixelX(540));

				// The segment preview and its length text are rebuilt on every move at their final
				// ids, so canvasLineUp can replace or remove them.
				if (isCreateLine) {
					View v2 = findViewById(lineId);
					canvasLayout.removeView(v2);

					ViewHelper.removeViewByIdSum(lineId, 500, CustomView.this,
							canvasLayout);

					canvasUtilObj
							.createLine(
									ctx,
									canvasLayout,
									lineId,
									new int[][] { { startX, startY },
											{ endX, endY } }, lineColor,
									lineWidth);

					canvasUtilObj.createText(
							ctx,
							canvasLayout,
							lineId + 500,
							mathUtilObj.returnPos(startX, endX, startY, endY),
							mathUtilObj.returnLength(startX, endX, startY, endY,
									blockSize * 2), txtColor, 16);
				} else if (isCreateRay) {
					// The ray preview is a plain segment between the touch points; canvasRayUp
					// extends it to the border.
					View v2 = findViewById(rayId);
					canvasLayout.removeView(v2);
					canvasUtilObj
							.createLine(
									ctx,
									canvasLayout,
									rayId,
									new int[][] { { startX, startY },
											{ endX, endY } },
									compassLineColor, lineWidth);
				} else if (isCompassSel) {
					canvasCompassMove();
				} else if (isProtectorSel) {
					canvasProtectorMove();
				} else if (isSelListMove) {
					// Moves the popup by the drag from its stored position; the new position is
					// stored on touch-up.
					diffX = (endX - startX);
					diffY = (endY - startY);

					selectionListPopup.setX(selListPopUpPos[0] + diffX);
					selectionListPopup.setY(selListPopUpPos[1] + diffY);
				}
				break;

			case MotionEvent.ACTION_UP:
				if (isCreateLine) {
					canvasLineUp();
				} else if (isCreateRay) {
					canvasRayUp();
				} else if (isCompassSel) {
					canvasCompassUp();
				} else if (isProtectorSel) {
					// The protractor needs the release point with the right step before it
					// commits.
					baseVal = (isProtectorRotate ||
							(isProtectorSel && isPencilMove) ||
							isSelectionMode? 1 : blockSize);
					endX = mathUtilObj.restrictXVal((int) event.getX(), baseVal,
							ResourceUtil.getDpAsPixelX(840));
					endY = mathUtilObj.restrictYVal((int) event.getY(), baseVal,
							ResourceUtil.getDpAsPixelX(540));
					canvasProtectorUp();
				} else if (isSelListMove) {
					isSelListMove = false;
					selListPopUpPos[0] += diffX;
					selListPopUpPos[1] += diffY;
				}

				// Runs after every gesture, since any of them can add, remove or select shapes.
				enableDisableTools();
				break;
			}
			return true;
		}
	}

	class RoughModeCanvasTouch implements View.OnTouchListener {
		public RoughModeCanvasTouch() {}

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// Rough mode reuses the shared startX and startY fields, without the step
				// restriction.
				startX = (int) event.getX();
				startY = (int) event.getY();
				break;

			case MotionEvent.ACTION_MOVE:
				endX = (int) event.getX();
				endY = (int) event.getY();

				// The pencil adds one short segment per move event from the previous point, so a
				// stroke is a chain of pieces stored for the eraser.
				if (isRPencil) {
					canvasUtilObj
							.createLine(
									ctx,
									rCanvasLayout,
									++rCanvasViewId,
									new int[][] { { startX, startY },
											{ endX, endY } }, rLineColor,
									rlineWidth);
					roughVwsPosArray
							.put(rCanvasViewId,
									new int[][] { { startX, startY },
											{ endX, endY } });
				} else {
					// Eraser: drop rough strokes with an end point near the touch
					for (int i = 0; i < roughVwsPosArray.size(); i++) {
						// The eraser removes every piece with an end within 16 of the finger. The
						// index steps back after each removal because the entries shift down.
						int key = roughVwsPosArray.keyAt(i);
						if (mathUtilObj.isInside(roughVwsPosArray.get(key)[0],
								endX, endY, 16, 16)
								|| mathUtilObj
										.isInside(roughVwsPosArray.get(key)[1],
												endX, endY, 16, 16)) {
							View v2 = findViewById(key);
							rCanvasLayout.removeView(v2);
							roughVwsPosArray.remove(key);
							i--;
						}
					}
				}
				// The next piece starts where this move ended, which keeps the chain continuous.
				startX = endX;
				startY = endY;
				break;

			case MotionEvent.ACTION_UP:
				break;
			}

			return true;
		}
	}
}
