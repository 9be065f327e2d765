/*
 * Runs an interactive ruler-and-compass construction screen: a RelativeLayout that inflates its
 * layout, draws a fixed base segment for each screen on a grid, and lets the learner add segments,
 * rays, compass arcs and protractor lines, label points and submit. Canvas touches go to Down,
 * Move and Up handlers chosen by mode flags. Each committed shape is stored in SparseArrays keyed
 * by its view id and tested against the stored shapes, so new intersection vertices appear. Id
 * ranges tell shape kinds apart, and labels and markers sit at fixed id offsets. Submission
 * compares segment lengths and end labels with ansMap.
 */
package com.bradenor.dalbetro.interaction.g09.s01.l11.t01.sc08;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.view.MotionEvent;
import androidx.core.content.ContextCompat;
import android.view.Gravity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.view.animation.RotateAnimation;
import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.ui.draw.DrawUtils;
import app.ui.draw.LayoutViewFactory;
import app.quiz.assessment.DisposableRelativeLayout;
import app.quiz.drawing.ArcView;
import app.quiz.drawing.PolygonView;
import app.quiz.drawing.CircleView;
import app.store.AppUtils;
import app.quiz.drawing.DashedLineView;
import app.quiz.drawing.LabeledLine;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.interaction.g09.s01.l11.commonclasses.PracGeoConstants;
import java.util.ArrayList;
import java.util.Locale;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

/**
 * Canvas for drawing with a compass, lines and a protractor. Vertices, lines and arcs are kept in
 * SparseArrays keyed by their view ids.
 * Holds the view references, colours and geometry maps of the construction screen. Construction
 * and rough drawing happen on separate canvases, canvasLayout and rCanvasLayout. declareParams
 * fills every field, so nothing here is usable before it runs.
 * Layout that holds the state of the drawing tools, the selection list and the protractor and
 * compass helpers; the static angle and offset fields are shared by every instance.
 */
public class CustomViewActivityL11 extends DisposableRelativeLayout {

	public Context ctx;
	public Typeface typeface;
	/**
	 * Both are filled by declareParams through LayoutViewFactory.getInstance and
	 * DrawUtils.getInstance. The first builds the line, ring, label and arc views added to the
	 * layouts; the second supplies the geometry, snapping and formatting helpers.
	 */
	public LayoutViewFactory canvasUtilObj;
	public DrawUtils mathUtilObj;
	/**
	 * quesResId names the string resource whose first line becomes the rough-mode heading and
	 * whose second line becomes its description. screenNo picks the base segment, the answers, the
	 * answer images and special cases such as screen 119.
	 */
	public int quesResId, screenNo;

	/**
	 * Shared gesture state: startX/startY and endX/endY hold the snapped touch points of the
	 * current gesture. The counters vertexId, lineId, rayId, arcId and proLineId are advanced so
	 * that each new shape gets its own view id. selViewId is -1 when nothing is selected.
	 * rotDirection is -1 until an arc drag's direction is known, and then 1001 or 1002.
	 */
	public int startX, startY, endX, endY, startAngleX, startAngleY, stopAngle, rotDirection, compassLineColor,
			startVertexId, prevEndAngle, vertexId, lineId, rayId, initScVertexId, selViewId, vertexColor, lineColor,
			rLineColor, txtColor, txtAlpha, toolBarColor, toolHlColor, arcColor, overlapVertId, proLineId, arcId;

	/**
	 * These are two-point arrays. proLineCords is the protractor marker from its base centre to
	 * its top, and proRotCords holds the same points at zero rotation. compassLineCords holds the
	 * compass centre and pencil tip. compassVwPos and proVwPos snapshot view positions at touch
	 * down, so each move adds the drag offset to them.
	 */
	public int[][] proLineCords, compassLineCords, proRotCords, compassVwPos, proVwPos;
	/**
	 * selListPopUpPos: committed on-screen position of the selection popup. It changes only on
	 * release, so each drag offset is applied from where the last drag ended.
	 */
	public int[] selListPopUpPos;

	/**
	 * blockSize is the grid step. Two blocks in pixels make one displayed length unit:
	 * formatDistance and returnLength divide by blockSize * 2, and evaluateResponse multiplies
	 * answers by it.
	 */
	public final int blockSize = PracGeoConstants.BLOCK_SIZE;
	public final int vertexRadius = PracGeoConstants.VERTEX_RADIUS;
	public final int lineWidth = PracGeoConstants.LINE_WIDTH;
	public final int rlineWidth = PracGeoConstants.RLINE_WIDTH, hlLineWidth = PracGeoConstants.HLLINE_WIDTH;
	public final int canvasTextSize = ResourceUtil.getDpAsPixelX(16), COMPASSROTANGLE = 1;
	/**
	 * These fields are static, so every instance of this layout shares the same compass and arc
	 * angles; they outlast this view. initProtector resets startAngle to 0.
	 * diffX, diffY hold the last drag offset between ACTION_MOVE and ACTION_UP so the release can
	 * commit it to selListPopUpPos.
	 */
	public static int diffX, diffY, xVal, yVal, startAngle, endAngle, pencilArcRadius;
	// enableProtector is set only from the vertex-overlap test in initProtector.
	public boolean isSelListMove, isSelectionMode, isDoubleRaySel, isLineUp, isCreateLine, isCreateRay, isCompassSel,
			isRaySel, isLineSel, isCompassMove, isPencilMove, isProtectorMove, isProtectorSel, isProtectorRotate,
			enableProtector, isDisableProScreen;

	// arcState 0 = moving the compass or setting its width with the pencil,
	// arcState 1 = rotating the compass,
	// arcState 2 = drawing the arc on the canvas
	public int arcState, btnDefColor, btnPressColor, rDefColor, rHlColor, rCanvasViewId, modeColor, disableColor,
			helpStrokeColor, highlightColor;
	/**
	 * isRPencil makes the rough canvas draw when true and erase when false; declareParams starts
	 * it as the pencil.
	 */
	public boolean isRPencil;

	/**
	 * toolVwLayout holds the live tool views (compass arm, protractor, pencil, marker lines).
	 * canvasLayout holds committed shapes and their labels, and vertexLayout holds the vertex
	 * rings.
	 */
	public RelativeLayout rootContainer, constructionMode, roughMode, vertexLayout, canvasLayout, proVwLayout,
			calloutLayout, selectionLayout, rCanvasLayout, toolVwLayout, gridLayout, selectionListPopup;

	/**
	 * These are the ids collected by the last hit test. One entry is selected directly, and more
	 * than one opens the selection list.
	 */
	public ArrayList<Integer> selectedView;
	public LinearLayout labelLayout, lineToolsLayout, feedbackPopup, feedBackBg, arrowLabelLayout, closeInstLayout,
			sideMenuLayout, arcToolsLayout, proToolLayout;
	public RelativeLayout instLayout, feedbackLayout, showAnsLayout, sidePanel;
	public TextView txtVwAnsMethod1, txtVwAnsMethod2, txtVwHelp, txtVwShowAns, txtVwReset, txtVwTryAgain, txtVwShowAnsA;

	public TextView txtVwProAngle1, txtVwProAngle2, txtVwAns;
	/**
	 * imgVwPencil is shared by the compass and the protractor. initCompass gives it id 104 and
	 * initProtector gives it id 203, so each tool finds it by its own id.
	 */
	public ImageView imgVwSideMenu, imgVwLabels[], imgVwTools[], imgVwPencil, imgVwProRotIcon, imgVwSubmit,
			imgVwConstMode, imgVwRoughMode, imgVwLine, imgVwArcS1, imgVwArcS2, imgVwArcS3, imgVwLineS1,
			imgVwLineS2, imgVwLineS3, imgVwCompass, imgVwCloseAns, imgVwRPencil, imgVwREraser, imgVwRRefresh,
			imgVwAnsImgs[], imgVwHelpContent, imgVwHelpIcon, imgVwHelpBtn[];

	/**
	 * This initialiser runs with the other instance fields, before declareParams looks up the
	 * views, so every slot starts as null. declareParams then fills the six slots with the
	 * arc-state and line-state buttons.
	 */
	public View subMenuViews[] = { imgVwArcS1, imgVwArcS2, imgVwArcS3, imgVwLineS1, imgVwLineS2, imgVwLineS3 };
	/**
	 * This is the index into imgVwTools of the tool drawn highlighted, or -1 when none is.
	 */
	public int selToolId;

	/**
	 * compassVwIds are the compass arm, centre ring, length label and pencil. The order of
	 * imgVwToolsId fixes the indices used by enableDisableATool and selToolId: 0 select, 1 line, 2
	 * label, 3 compass, 4 protractor, 5 delete. The first four labelsId entries (A, B, C, D) line
	 * up with the validator array in initScreen.
	 */
	public int compassVwIds[] = { 101, 102, 103, 104 }, imgVwToolsId[] = { R.id.imageViewSelect, R.id.imageViewLine,
			R.id.imageViewLabel, R.id.imageViewCompass, R.id.imageViewProtector, R.id.imageViewDelete

			}, labelsId[] = { R.id.imageViewLabelA, R.id.imageViewLabelB, R.id.imageViewLabelC, R.id.imageViewLabelD,
					R.id.imageViewLabelO, R.id.imageViewLabelX, R.id.imageViewLabelY, R.id.imageViewLabelZ };
	// colors for accordian labels
	public int[] hlViewColor = { Color.parseColor("#9C27B0"), Color.parseColor("#BBC34A"), Color.parseColor("#E51C23"),
			Color.parseColor("#D500F9"), Color.parseColor("#009688"), Color.parseColor("#FF9800"),
			Color.parseColor("#795548"), Color.parseColor("#E91E63") };

	// lineVertexMap: line view id mapped to its two vertex ids.
	public SparseArray<int[]> vertexPosArray, lineVertexMap, arcValuesArray;
	/**
	 * vertexIntersMap maps a vertex id to the ids of the shapes passing through it; deleteVertex
	 * uses it to drop vertices left with too few shapes. lineInterVertexMap maps a line, ray or
	 * protractor-line id to the vertex ids created where it crosses other straight shapes.
	 */
	public SparseArray<ArrayList<Integer>> vertexIntersMap, lineInterVertexMap;
	// multiSelVwArray maps a list row's view id to the canvas view id it selects (to keep track of
	// view id of items in sel list with respect to unique no. of item in list).
	public SparseIntArray multiSelVwArray;
	// roughVwsPosArray maps each rough-mode segment's view id to its endpoints as
	// {{startX, startY}, {endX, endY}}. The key doubles as the view id, which lets the eraser find
	// the view to remove.
	public SparseArray<int[][]> linePosArray, rayPosArray, roughVwsPosArray, proLinePosArray, arcPosArray,
			arcCornersArray;
	/**
	 * overlapLineAngles maps a segment id to its angle. The angle is recorded when the protractor
	 * is dropped onto one of the segment's vertices, and returnOtherVertexOfLine compares the
	 * protractor rotation with it.
	 */
	public SparseArray<Integer> overlapLineAngles;
	/**
	 * ansMap maps keys 1..n to {length in units, label, label}; an empty label accepts any label
	 * at that end.
	 */
	public SparseArray<String[]> ansMap;
	/**
	 * labelTextMap maps a text label's view id to its text. Vertex labels sit at vertex id + 500,
	 * which evaluateResponse depends on.
	 */
	public SparseArray<String> labelTextMap;
	public PolygonView drawShape;
	public ArcView drawArc;

	/**
	 * The call order matters. declareParams creates the maps and finds the views, and resetToolBar
	 * then closes panels and runs initCompass on the fresh arrays. initValues sets the id counters
	 * before initScreen draws the base. initAnsMap runs once here, because resets do not clear
	 * ansMap.
	 */
	public CustomViewActivityL11(Context context, int screenNo, int quesResId) {
		super(context);

		// inflating the root RelativeLayout from cbse_g09_s01_l11_activity.xml
		LayoutInflater inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The layout is inflated without a parent and then added as this layout's only child.
		// findViewById on this layout therefore finds the views declared in the layout file.
		rootContainer = (RelativeLayout) inflator.inflate(R.layout.cbse_g09_s01_l11_activity, null);

		addView(rootContainer);

		ResourceUtil.forceGcAndNotify();

		ctx = context;
		this.screenNo = screenNo;
		this.quesResId = quesResId;

		declareParams();
		canvasUtilObj.addDot(ctx, gridLayout, blockSize);
		resetToolBar(null);
		// Counters must be set before initScreen draws the base segment with lineId 1000 and its
		// vertices from 2001.
		initValues();
		initAnsMap();
		enableDisableTools();
		// This registers the screen-destroy hook that disposes this layout's views and then
		// releases the media player.
		disposeMediaPlayer();
		// Passing true also sizes and fills the instruction callout; later resets call
		// initScreen(false) and leave it alone.
		initScreen(true);

		ResourceUtil.playAudio("cbse_g09_s01_l11_t01_sc05");

	}

	// finds the points where the line meets the arc's circle and adds an intersection for each one on the arc
	private void calLineArcIntersection(int lineId, int startVertexX, int endVertexX, int startVertexy, int endVertexy,
			int arcId, boolean areRaysLines) {
		// arcValuesArray holds {centreX, centreY, radius, startAngle, endAngle}. Only the full
		// circle is used here, and checkIfInsideArc below keeps just the hits on the drawn part.
		// The value -1 in the touch fields means "no point".
		int cirCentreX = arcValuesArray.get(arcId)[0];
		int cirCentreY = arcValuesArray.get(arcId)[1];
		int cirRadius = arcValuesArray.get(arcId)[2];
		int touchX = -1, touchY = -1, preTouchX = -1, preTouchY = -1;

		// The slope is computed in double, so a vertical segment yields infinity instead of an
		// exception; the else branch below handles that case without it.
		double slope = (double) (endVertexy - startVertexy) / (double) (endVertexX - startVertexX);

		if (startVertexX != endVertexX) {
			// calculate constants of equation
			double constB = startVertexy - (slope * startVertexX);
			// Substituting y = slope·x + constB into (x − cx)² + (y − cy)² = r² gives slopeA·x² +
			// slopeB·x + constC = 0. slopeC is the discriminant, and only a positive value
			// produces two crossing points.
			double constA = Math.pow(cirCentreY, 2) - Math.pow(cirRadius, 2) + Math.pow(cirCentreX, 2);
			double constC = Math.pow(constB, 2) + (constA - (2 * constB * cirCentreY));
			double slopeA = 1 + Math.pow(slope, 2);
			double slopeB = 2 * ((constB * slope) - (slope * cirCentreY) - cirCentreX);
			double slopeC = (slopeB * slopeB) - (4 * slopeA * constC);

			int multi = 1;

			// Each root's y comes from the circle, not the line, and multi picks the half. For a
			// positive slope the larger root gets cy + √(r² − (x − cx)²) and the smaller root gets
			// cy − √(…); for other slopes the signs swap.
			if (slope > 0) {
				multi = -1;
			}

			if (slopeC > 0) {

				touchX = (int) ((-slopeB + Math.sqrt(slopeC)) / (2 * slopeA));
				touchY = (int) (cirCentreY + (multi * -1)
						* Math.sqrt(Math.pow(cirRadius, 2) - Math.pow((touchX - cirCentreX), 2)));

				preTouchX = (int) ((-slopeB - Math.sqrt(slopeC)) / (2 * slopeA));
				preTouchY = (int) (cirCentreY + (multi)
						* Math.sqrt(Math.pow(cirRadius, 2) - Math.pow((preTouchX - cirCentreX), 2)));

			} else {
				touchX = preTouchX = -1;
				touchY = preTouchY = -1;
			}
		} else {
			// Vertical segment: both y arguments equal the centre's y, so this measures the
			// horizontal gap from x = startVertexX to the centre. Within the radius, the two
			// points share that x and sit at cy − √(…) and cy + √(…).
			double discModification = mathUtilObj.distance(startVertexX, cirCentreX, cirCentreY, cirCentreY);
			if (discModification <= cirRadius) {
				touchX = startVertexX;
				touchY = (int) (-1 * Math.sqrt(Math.pow(cirRadius, 2) - Math.pow((startVertexX - cirCentreX), 2)))
						+ cirCentreY;

				preTouchX = startVertexX;
				preTouchY = (int) Math.sqrt(Math.pow(cirRadius, 2) - Math.pow((startVertexX - cirCentreX), 2))
						+ cirCentreY;

			} else {
				touchX = preTouchX = -1;
				touchY = preTouchY = -1;
			}
		}

		// A crossing counts only inside both the arc's hit region and the segment's bounding box.
		// With areRaysLines true, a point sharing its x or its y with the segment's start is
		// skipped, so a crossing at the start vertex itself is not added again.
		if (touchX != -1 && touchY != -1) {
			boolean isinside1 = checkIfInsideArc(arcId, touchX, touchY);
			boolean isinsideRay = isInsideBlock(
					new int[][] { { startVertexX, startVertexy }, { endVertexX, endVertexy } }, touchX, touchY);
			String st = "calLineArcIntersection case 1 > isInsideArc : " + isinside1 + " -- isInsideBlock : "
					+ isinsideRay;

			if (isinside1 && isinsideRay) {
				if (areRaysLines) {
					if (touchX != startVertexX && touchY != startVertexy) {
						createIntersectionLine(touchX, touchY, lineId, arcId);
					}
				} else {
					createIntersectionLine(touchX, touchY, lineId, arcId);
				}
			}
		}
		if (preTouchX != -1 && preTouchY != -1) {
			boolean isinside2 = checkIfInsideArc(arcId, preTouchX, preTouchY);
			boolean isinsideRay = isInsideBlock(
					new int[][] { { startVertexX, startVertexy }, { endVertexX, endVertexy } }, preTouchX, preTouchY);
			String st = "calLineArcIntersection case 2 > isInsideArc : " + isinside2 + " -- isInsideBlock : "
					+ isinsideRay;
			if (isinside2 && isinsideRay) {
				if (areRaysLines) {
					if (preTouchX != startVertexX && preTouchY != startVertexy) {
						createIntersectionLine(preTouchX, preTouchY, lineId, arcId);
					}
				} else {
					createIntersectionLine(preTouchX, preTouchY, lineId, arcId);
				}
			}
		}
	}

	// projects a far point along the angle and clips it to the drawing area
	private int[] calculateEndPoint(int startX, int startY, int copyAngle, int radius, int lineThickness) {
		int xStart = 0, xStop = 0;
		double xMax = ResourceUtil.getDpAsPixelX(900);
		int yStart = 0, yStop = 0;
		int[] temp = { -1, -1 };
		int status = -1;

		// The far point lies 900 dp along copyAngle and is then cut back to the frame x in [2, 36]
		// blocks and y in [2, 21] blocks. Status 1–4 mark the corner regions outside both ranges,
		// and status 5 marks one range exceeded, already clipped. A far point inside the frame
		// leaves temp at {-1, -1}.
		int tempPx = (int) ViewHelper.cosScaled(copyAngle, xMax, xMax) + startX;
		int tempPy = (int) ViewHelper.sinScaled(copyAngle, xMax, xMax) + startY;
		xStart = blockSize * 2;
		xStop = blockSize * 36;
		yStart = blockSize * 2;
		yStop = blockSize * 21;

		if ((tempPx < xStart) && (tempPy < yStart))
			status = 1;
		else if ((tempPx > xStop) && (tempPy < yStart))
			status = 2;
		else if ((tempPx < xStart) && (tempPy > yStop))
			status = 3;
		else if ((tempPx > xStop) && (tempPy > yStop))
			status = 4;
		else if ((tempPx >= xStart) && (tempPx <= xStop)) {
			if ((tempPy < yStart) || (tempPy > yStop)) {
				status = 5;
				temp = returnEndPtForY(startX, startY, tempPx, tempPy);
			}
		} else {
			status = 5;
			temp = returnEndPtForX(startX, startY, tempPx, tempPy);
		}
		switch (status) {
		case 1:
			// In a corner region, the axis with the larger overshoot decides which edge is used.
			// Example with blockSize 20: the far point (−100, −40) overshoots xStart 40 by 140 and
			// yStart 40 by 80, so it is clipped against the left edge.
			if ((xStart - tempPx) >= (yStart - tempPy)) {
				temp = returnEndPtForX(startX, startY, tempPx, tempPy);
			} else {
				temp = returnEndPtForY(startX, startY, tempPx, tempPy);
			}
			break;
		case 2:
			if ((tempPx - xStop) >= (yStart - tempPy)) {
				temp = returnEndPtForX(startX, startY, tempPx, tempPy);
			} else {
				temp = returnEndPtForY(startX, startY, tempPx, tempPy);
			}
			break;
		case 3:
			if ((xStart - tempPx) >= (tempPy - yStop)) {
				temp = returnEndPtForX(startX, startY, tempPx, tempPy);
			} else {
				temp = returnEndPtForY(startX, startY, tempPx, tempPy);
			}
			break;
		case 4:
			if ((tempPx - xStop) >= (tempPy - yStop)) {
				temp = returnEndPtForX(startX, startY, tempPx, tempPy);
			} else {
				temp = returnEndPtForY(startX, startY, tempPx, tempPy);
			}
			break;
		default:
			break;
		}
		// The end marker's view id is radius + lineThickness. Callers pass a shape id and an
		// offset here (for example rayId and 1000, or proLineId and 800), and deleteView removes
		// markers by those same offsets.
		canvasUtilObj.addImageMarker(ctx, canvasLayout, copyAngle, temp[0], temp[1], radius + lineThickness);

		return temp;
	}

	private void canvasCompassDown() {

		// The value -1 tells createArcCanvas that no earlier angle exists, so the rotation
		// direction is decided afresh on each press.
		prevEndAngle = -1;
		int padding = ResourceUtil.getDpAsPixelX(6);
		// The pencil is tested first. Only if it was not grabbed does the press count as moving
		// the compass, either on its arm or within two blocks of its centre.
		isPencilMove = mathUtilObj.isNear(
				new int[] { (int) imgVwPencil.getX(), (int) imgVwPencil.getY() }, startX, startY,
				padding + blockSize, padding + blockSize);

		if (!isPencilMove)
			isCompassMove = mathUtilObj.isOnSegment(compassLineCords, startX, startY);

		if (!isCompassMove && !isPencilMove) {
			isCompassMove = mathUtilObj.isNear(compassLineCords[0], startX, startY, blockSize * 2, blockSize * 2);
		}

		// This snapshots the four compass views; canvasCompassMove places them at these positions
		// plus the drag offset, so each drag is measured from the press.
		for (int count = 0; count < compassVwIds.length; count++) {
			compassVwPos[count][0] = (int) findViewById(compassVwIds[count]).getX();
			compassVwPos[count][1] = (int) findViewById(compassVwIds[count]).getY();
		}

	}

	private void canvasCompassMove() {

		// Offsets are measured from the press and kept in the static diffX/diffY, so
		// canvasCompassUp can commit them on release.
		diffX = endX - startX;
		diffY = endY - startY;

		int compassEndX = compassLineCords[1][0] + diffX;

		if (arcState == 0) {

			if (isPencilMove) {
				// While sizing, the pencil moves only along x at the centre's height, so the
				// radius is set horizontally.
				compassPencilMovt(compassEndX, compassLineCords[0][1]);
			} else if (isCompassMove) {
				int tempX = compassLineCords[0][0] + diffX;
				int tempY = compassLineCords[0][1] + diffY;

				// This tests the area around the tentative centre. The rotate and draw buttons are
				// enabled only while the centre is on a vertex.
				int arcCenterId = returnOverlapVertexId(tempX, tempY, blockSize + 2);

				// arc center snaps to an existing vertex
				if (arcCenterId != -1) {
					imgVwArcS2.setEnabled(true);
					imgVwArcS3.setEnabled(true);

					// The drag offsets are replaced through ViewHelper.offsetDifference, using the
					// vertex coordinates, before the views are moved.
					int tempDiffX = diffX;
					int centerX = vertexPosArray.get(arcCenterId)[0];
					diffX = ViewHelper.offsetDifference(compassLineCords[0][0], diffX, centerX, tempDiffX);

					int tempDiffY = diffY;
					int centerY = vertexPosArray.get(arcCenterId)[1];
					diffY = ViewHelper.offsetDifference(compassLineCords[0][1], diffY, centerY, tempDiffY);
				}
				// arc center vertex is not attached
				else {
					imgVwArcS2.setEnabled(false);
					imgVwArcS3.setEnabled(false);
				}

				for (int count = 0; count < compassVwIds.length; count++) {
					findViewById(compassVwIds[count]).setX(compassVwPos[count][0] + diffX);
					findViewById(compassVwIds[count]).setY(compassVwPos[count][1] + diffY);
				}
			}
		} else if (arcState == 1) {
			// In state 1 the grabbed pencil swings round the centre at a fixed radius; in state 2
			// the same swing also draws the arc preview.
			if (isPencilMove)
				rotateCompass();
		} else if (arcState == 2) {
			if (isPencilMove)
				createArcCanvas();
		}
	}


	private void canvasCompassUp() {
		// This records where the compass views ended, so the next press starts from there; the
		// null check skips ids not currently present.
		for (int i = 0; i < compassVwIds.length; i++) {
			if (this.findViewById(compassVwIds[i]) != null) {
				compassVwPos[i][0] = (int) this.findViewById(compassVwIds[i]).getX();
				compassVwPos[i][1] = (int) this.findViewById(compassVwIds[i]).getY();
			}
		}
		// Finishing an arc drag: the arm end moves to centre + (xVal, yVal) from the last
		// createArcCanvas call, and the preview arc is removed before the committed one is drawn.
		if (arcState == 2 && isPencilMove) {
			imgVwPencil.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_24"));
			compassLineCords[1][0] = compassLineCords[0][0] + xVal;
			compassLineCords[1][1] = compassLineCords[0][1] + yVal;
			this.canvasLayout.removeView(this.findViewById(arcId));
			int absStopAngle = Math.abs(stopAngle);
			// Sweeps that are too small are dropped: the limit is 5° for radii over ten blocks and
			// 10° otherwise. Example: a 7° sweep is kept at radius 12 blocks and dropped at radius
			// 5. Sweeps of 330° or more are dropped too, while start = stop = 180 is let through.
			int minAngle = (pencilArcRadius > blockSize * 10) ? 5 : 10;
			if (Math.abs(absStopAngle) > minAngle && Math.abs(absStopAngle) < 330
					|| (startAngle == 180 && stopAngle == 180)) {
				ViewHelper.newBuilderWithString("canvasCompassUp > stopAngle1 : ").append(stopAngle).toString();
				// A committed arc is limited to half a circle in either direction.
				if (stopAngle > 180)
					stopAngle = 180;
				else if (stopAngle < -180)
					stopAngle = -180;
				ViewHelper.newBuilderWithString("canvasCompassUp > stopAngle2 : ").append(stopAngle).toString();
				drawArc = canvasUtilObj.addPath(ctx, canvasLayout, new int[]{compassLineCords[0][0] - pencilArcRadius, compassLineCords[0][1] - pencilArcRadius}, arcColor,
						pencilArcRadius, startAngle, stopAngle);
				drawArc.setId(arcId);
				// For a clamped half circle, endAngle becomes start + 180 or start − 180 according
				// to the direction, since the drag may have gone past it.
				if (Math.abs(stopAngle) == 180 && rotDirection == 1001)
					endAngle = startAngle + stopAngle;
				if (Math.abs(stopAngle) == 180 && rotDirection == 1002)
					endAngle = startAngle - stopAngle;
				// mirrored angles used for the arc's vertices and bounds
				int arcStartAngle = startAngle > 0 ? 360 - startAngle : startAngle;
				int arcEndAngle = endAngle > 0 ? 360 - endAngle : endAngle;
				// retArcVertex takes absolute values and subtracts the sine term from y. Feeding
				// it 360 − a for positive a, and a itself for negative a, yields (cx + r·cos a, cy
				// + r·sin a). That is the same screen convention retArcRect uses for the arc's mid
				// point.
				arcPosArray.put(arcId, retArcRect(compassLineCords[0][0], compassLineCords[0][1], retArcVertex(compassLineCords[0][0], compassLineCords[0][1], pencilArcRadius, arcStartAngle, arcEndAngle)));
				// All three maps are filled before the intersection checks, which read arcPosArray
				// through checkIfInsideArc and read arcValuesArray directly.
				arcValuesArray.put(arcId, new int[]{compassLineCords[0][0], compassLineCords[0][1], pencilArcRadius, startAngle, endAngle});
				arcCornersArray.put(arcId, retArcVertex(arcValuesArray.get(arcId)[0], arcValuesArray.get(arcId)[1], arcValuesArray.get(arcId)[2], arcStartAngle, arcEndAngle));
				// Arc-arc tests need at least one earlier arc. After them, every stored segment,
				// ray and protractor line is tested against the new arc.
				if (arcValuesArray.size() > 1)
					checkArcArcIntersection();
				checkLineArcIntersection();
			}
			// This resets arcState to 0 and redraws the compass at its current centre with the
			// default spread.
			this.initCompass(true, false);
		} else if ((isCompassMove && arcState == 0) || isPencilMove) {
			// Committing a move or sizing drag. The centre and stored tip shift only when the
			// compass itself was dragged, while the arm end shifts in both cases. In state 0 the
			// radius is recomputed from the centre to the tip recorded by compassPencilMovt.
			if (isCompassMove) {
				compassLineCords[0][0] += diffX;
				compassLineCords[0][1] += diffY;
				startAngleX += diffX;
				startAngleY += diffY;
			}
			compassLineCords[1][0] += diffX;
			compassLineCords[1][1] += diffY;
			if (arcState == 0)
				pencilArcRadius = mathUtilObj.distance(compassLineCords[0][0], startAngleX, compassLineCords[0][1], startAngleY);
			// startAngle becomes the direction from the centre to the pencil tip, and
			// createArcCanvas measures sweeps from it.
			startAngle = mathUtilObj.angleDegrees(compassLineCords[0][0], compassLineCords[0][1], startAngleX, startAngleY);
		}
		// Both grab flags are cleared, so the next press tests again what was touched.
		isCompassMove = isPencilMove = false;
	}

	/**
	 * Starts a segment. With no stored segments, the stroke may begin anywhere and a vertex is
	 * created unless one lies within 6 dp. Otherwise the stroke must begin on a vertex, taken from
	 * selViewId or from the vertices near the touch. lineId advances only when a stroke starts.
	 */
	private void canvasLineDown() {
		isLineUp = false;
		if (linePosArray.size() == 0) {
			isCreateLine = true;
			lineId++;
			if (returnOverlapVertexId(startX, startY, 6) == -1) {
				canvasUtilObj.addRingView(ctx, vertexLayout, ++vertexId, vertexColor, new int[]{startX, startY}, vertexRadius);
				vertexPosArray.put(vertexId, new int[]{startX, startY});
				startVertexId = vertexId;
			}
		} else {
			int i = selViewId;
			if (selViewId == -1) {
				checkMultiVertexSelection(startX, startY);
				// No vertex nearby means no stroke, and one vertex starts the stroke there.
				// Several vertices open the selection list and leave i at -1, so this press starts
				// nothing.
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
				// The start snaps to the vertex's stored coordinates rather than to the touch.
				startX = vertexPosArray.get(i)[0];
				startY = vertexPosArray.get(i)[1];
				startVertexId = i;
			}
		}
	}

	/**
	 * Finishes the stroke begun in canvasLineDown. The parameter shadows the field: it is -1 from
	 * the canvas, or a vertex id chosen in the selection list.
	 */
	private void canvasLineUp(int selViewId) {
		isLineUp = true;
		boolean draw = true;
		// First segment on an empty canvas: the end gets a new vertex if the stroke is at least
		// four blocks long and no vertex lies within 6 dp.
		if (linePosArray.size() == 0
				&& mathUtilObj.distance(startX, endX, startY, endY) >= (blockSize * 4)
				&& returnOverlapVertexId(endX, endY, 6) == -1) {
			canvasUtilObj.addRingView(ctx, vertexLayout, ++vertexId, vertexColor, new int[]{endX, endY}, vertexRadius);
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
			// The end snaps to the chosen vertex; with no vertex, the stroke is discarded.
			if (selViewId != -1 && vertexPosArray.get(selViewId) != null) {
				endX = vertexPosArray.get(selViewId)[0];
				endY = vertexPosArray.get(selViewId)[1];
				draw = true;
			} else {
				selViewId = -1;
				draw = false;
			}
			// A segment from a vertex to itself, or between two vertices already joined in either
			// order, is not drawn. The key-0 entry added by initScreen also takes part in this
			// scan.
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
			// The preview line and its +500 length label from ACTION_MOVE are removed, then
			// re-added under the same ids unless the same coordinates are already stored.
			this.canvasLayout.removeView(this.findViewById(lineId));
			ViewHelper.removeViewByIdSum(lineId, 500, this, this.canvasLayout);
			if (!isLineViewAlreadyExist(linePosArray, startX, startY, endX, endY)) {
				canvasUtilObj.addLineWithId(ctx, this.canvasLayout, lineId, new int[][]{{startX, startY}, {endX, endY}},
						lineColor, lineWidth);
				// The label shows the length in two-block units through formatDistance with
				// blockSize * 2.
				canvasUtilObj.addTextLabel(ctx, this.canvasLayout, lineId + 500,
						mathUtilObj.midpointOffset(startX, endX, startY, endY), mathUtilObj.formatDistance(startX, endX, startY, endY, blockSize * 2),
						txtColor, canvasTextSize, txtAlpha, typeface);
				// Once stored, the segment is tested against other segments and every arc, and
				// both end vertices record that it passes through them.
				lineVertexMap.put(lineId, new int[]{startVertexId, selViewId});
				linePosArray.put(lineId, new int[][]{{startX, startY}, {endX, endY}});
				checkLineLineIntersection(linePosArray, linePosArray, lineId);
				checkArcLineIntersection(lineId, linePosArray.get(lineId));
				insertInVertexIntersectionList(startVertexId, lineId, -1);
				insertInVertexIntersectionList(selViewId, lineId, -1);
			}
		} else {
			this.canvasLayout.removeView(this.findViewById(lineId));
			ViewHelper.removeViewByIdSum(lineId, 500, this, this.canvasLayout);
		}
		// this.selViewId is the field, separate from the parameter; it is reset here for the next
		// gesture.
		if (selectedView.size() == 1 || this.selViewId != -1)
			unselectMultipleViews();
		this.selViewId = -1;
		isCreateLine = false;
	}

	private void canvasProtectorDown() {
		// Rotation grab: the marker ends are turned back by the current angle, so proRotCords
		// holds them at zero rotation. Both fields receive the same array objects.
		// canvasProtectorUp later rebuilds proLineCords from proRotCords with new arrays.
		if (isProtectorRotate) {
			int centerX = (int) (proToolLayout.getX() + proToolLayout.getWidth() / 2);
			int centerY = (int) (proToolLayout.getY() + proToolLayout.getHeight() / 2);
			proRotCords[0] = proLineCords[0] = mathUtilObj.rotatePoint(centerX, centerY, -startAngle, proLineCords[0][0], proLineCords[0][1]);
			proRotCords[1] = proLineCords[1] = mathUtilObj.rotatePoint(centerX, centerY, -startAngle, proLineCords[1][0], proLineCords[1][1]);
		} else {
			isPencilMove = mathUtilObj.isNear(new int[]{(int) imgVwPencil.getX(), (int) imgVwPencil.getY()},
					this.startX, this.startY, blockSize * 2, blockSize * 2);
			// Grabbing the pencil starts an angle reading. The readouts appear, the current
			// rotation becomes startAngle, and the intersection vertices recorded for the current
			// proLineId are removed.
			if (isPencilMove) {
				txtVwProAngle1.setVisibility(View.VISIBLE);
				txtVwProAngle2.setVisibility(View.VISIBLE);
				startAngle = (int) proToolLayout.getRotation();
				deleteLineIntersVertex(proLineId);
			} else {
				// Otherwise the press moves the protractor if it falls inside the tool's area, and
				// the tool and pencil positions are saved for offset-based moves.
				isProtectorMove = mathUtilObj.isNear(new int[]{(int) proToolLayout.getX(), (int) (proToolLayout.getY() + proVwLayout.getY())},
						this.startX, this.startY, proVwLayout.getWidth(), proVwLayout.getHeight());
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
		// Pencil drags draw only while enableProtector is true; the snap test below and
		// initProtector set it from whether the base centre sits on a vertex.
		if (isPencilMove && enableProtector) {
			protectorPencilMovt();
		} else if (isProtectorMove) {
			int height = proVwLayout.getHeight(), width = proVwLayout.getWidth(),
					padding = ResourceUtil.scaleDimension(10),
					hypoteneusMargin = ResourceUtil.scaleDimension(42);
			// The tested point is the protractor's base centre after the drag: left + padding +
			// half width, and top + padding + height − the 42 margin. A vertex within two blocks
			// snaps the tool onto it and allows drawing.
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
			// Marker 201 is removed and drawn again, shifted by the same offset as the tool.
			toolVwLayout.removeView(this.findViewById(201));
			canvasUtilObj.addIntPointMarker(ctx, toolVwLayout, 201, new int[][]{{proLineCords[0][0] + diffX, proLineCords[0][1] + diffY},
					{proLineCords[1][0] + diffX, proLineCords[1][1] + diffY}}, compassLineColor, lineWidth);
		} else if (isProtectorRotate) {
			int centerX = (int) (proToolLayout.getX() + proToolLayout.getWidth() / 2);
			int centerY = (int) (proToolLayout.getY() + proToolLayout.getHeight() / 2);
			// The rotation is the finger's angle about the tool's centre minus 90. The marker ends
			// are rotated by it, and the pencil follows the rotated top end.
			startAngle = mathUtilObj.angleDegrees(centerX, centerY, endX, endY) - 90;
			startAngle -= (startAngle % 1);
			proToolLayout.setRotation(startAngle);
			int[] point1 = mathUtilObj.rotatePoint(centerX, centerY, startAngle, proLineCords[0][0], proLineCords[0][1]);
			int[] point2 = mathUtilObj.rotatePoint(centerX, centerY, startAngle, proLineCords[1][0], proLineCords[1][1]);
			toolVwLayout.removeView(this.findViewById(201));
			canvasUtilObj.addIntPointMarker(ctx, toolVwLayout, 201,
					new int[][]{point1, point2}, compassLineColor, lineWidth);
			imgVwPencil.setX(ViewHelper.imageWidthDifference(imgVwPencil, 2, point2[0]));
			imgVwPencil.setY(point2[1] - imgVwPencil.getHeight());
		}
	}

	private void canvasProtectorUp() { 
		// Move runs once more with the release coordinates, so the final position is applied
		// before the drag is committed.
		canvasProtectorMove();
		if(isPencilMove && enableProtector){    
			//Remove temporary protector line      	
			canvasLayout.removeView(findViewById(proLineId));
			
			txtVwProAngle1.setVisibility(View.INVISIBLE);
			txtVwProAngle2.setVisibility(View.INVISIBLE);
					
			// The committed line runs from the base centre along endAngle to the frame edge, and
			// its end marker gets id proLineId + 800.
			int [] endPoint = calculateEndPoint(proLineCords[0][0],proLineCords[0][1],endAngle,proLineId, 800);
										
			// Unless this exact line is already stored, it is drawn. If the base centre is within
			// blockSize dp of a vertex, the angle arc and its degree label are added there.
			if(isLineViewAlreadyExist(proLinePosArray,proLineCords[0][0],proLineCords[0][1],endPoint[0], endPoint[1]) == false){
			
				//Draw a protractor line on ending position.
				canvasUtilObj.addLineWithId(ctx, canvasLayout, proLineId, new int [][]{proLineCords[0], 
						endPoint}, compassLineColor, lineWidth);
				
				//Check if line is overlapping on vertex
				 int proVertId = returnOverlapVertexId(proLineCords[0][0], proLineCords[0][1], blockSize);
				 			 
				 //if overlapVertex exist then cteate an arc with intersecting lines. 
				 if(proVertId != -1) createProtectorArc(proVertId);
				
				//setting the default position of protector
				if(screenNo==119){
					// On screen 119 only, when that vertex is at (12, 12) blocks (the base start
					// on that screen), the line is also extended backwards along endAngle + 180.
					// The extra marker has id proLineId + 950, and proLineCords[0] becomes the far
					// start.
					int [] overVertexCords = vertexPosArray.get(proVertId);
					if(overVertexCords != null && overVertexCords[0] == blockSize*12 && overVertexCords[1] == blockSize*12){
						canvasLayout.removeView(findViewById(proLineId));
						proLineCords[0] = calculateEndPoint(proLineCords[0][0], proLineCords[0][1], 180+endAngle, proLineId, 950);
						canvasUtilObj.addLineWithId(ctx, canvasLayout, proLineId, new int [][]{proLineCords[0], 
								endPoint}, compassLineColor, lineWidth);
					}
				}
				
				//Insert temporary protector line in list
				 proLinePosArray.put(proLineId, new int [][]{{proLineCords[0][0], proLineCords[0][1]},
						 										{endPoint[0], endPoint[1]}});
				 
				 //Check for line to intersect with other line.
				 checkLineLineIntersection(proLinePosArray, proLinePosArray , proLineId);
				 // The new line is tested against other protractor lines, segments, rays and then
				 // arcs, each reading its entry from proLinePosArray.
				 checkLineLineIntersection(proLinePosArray, linePosArray , proLineId);

				 //Intersect ray with protactor line
				 checkLineLineIntersection(proLinePosArray, rayPosArray, proLineId);				 				 

				 //Check if new line intersect with all available arcs
				 checkArcLineIntersection(proLineId, proLinePosArray.get(proLineId));				 

				 // Advancing proLineId gives the next protractor line its own id and its own label
				 // and marker offsets.
				 proLineId++;
			}
			//If line is drawn on top of existing line the remove it from canvas. 
			else{    
				// A duplicate line is not kept, and its end marker from calculateEndPoint is
				// removed.
				ViewHelper.removeViewByIdSum(proLineId, 800, this,canvasLayout);
			}
			
			// The protractor is redrawn upright at its current place, and startAngle goes back to
			// 0.
			initProtector(true, false);
		}		
		else if(isProtectorMove){    
			// The drag is committed by building new arrays for the tool position and the marker.
			proVwPos = new int[][]{{ proVwPos[0][0] + diffX, proVwPos[0][1] + diffY },{ proVwPos[1][0] + diffX, proVwPos[1][1] + diffY }};
			proLineCords = new int[][]{{ proLineCords[0][0] + diffX, proLineCords[0][1] + diffY },{ proLineCords[1][0] + diffX, proLineCords[1][1] + diffY }};
			
			/**Update the angle arrays of all lines connecting this overlapped vertex;*/
			if(overlapVertId != -1){
				for (int i = 0; i < lineVertexMap.size(); i++) {
					int lineId =  lineVertexMap.keyAt(i);
					int [] lineVerts = lineVertexMap.get(lineId);
					
					if( lineVerts[0] == overlapVertId || lineVerts[1] == overlapVertId ){
						 int [][] lineCords = linePosArray.get(lineId);
						 // One angle is stored per segment id, and a later drop overwrites the
						 // earlier reading for that segment.
						 if(lineCords != null)
							overlapLineAngles.put(lineId, mathUtilObj.angleDegrees(lineCords[0][0], lineCords[0][1], lineCords[1][0], lineCords[1][1]));
					}
				}
			}    
		}
		else if(isProtectorRotate){
			int x = (int) (proToolLayout.getX() + proToolLayout.getWidth() / 2);
			int y = (int) (proToolLayout.getY() + proToolLayout.getHeight() / 2);
			
			// The rotated marker is rebuilt from the zero-rotation copy taken at press time.
			proLineCords[0] = mathUtilObj.rotatePoint(x, y, startAngle, proRotCords[0][0], proRotCords[0][1]);
			proLineCords[1] = mathUtilObj.rotatePoint(x, y, startAngle, proRotCords[1][0], proRotCords[1][1]);
		}
 
		// All three grab flags are cleared, whichever branch ran.
		isProtectorMove = false;    
		isPencilMove = false;    
		isProtectorRotate = false;    
	}

	private void canvasRayDown() {
		// A ray must start within blockSize + 2 dp of a vertex. Otherwise isCreateRay stays false,
		// and Move and Up ignore the gesture.
		int startVertId = returnOverlapVertexId(startX, startY , blockSize + 2);
		
		if(startVertId != -1){
			isCreateRay = true;			
			rayId++;
			
			startX = vertexPosArray.get(startVertId)[0];
			startY = vertexPosArray.get(startVertId)[1];
			startVertexId = startVertId;
		}    
		
	}

	private void canvasRayUp() {
		// The end must be within blockSize dp of a vertex. The ray points from the start vertex to
		// the end vertex and is then extended to the frame.
		int endVertId = returnOverlapVertexId(endX, endY,blockSize);    
		
		if(endVertId != -1){
			endX = vertexPosArray.get(endVertId)[0];
			endY = vertexPosArray.get(endVertId)[1];
			
			int dist = mathUtilObj.distance(startX, endX, startY, endY);    
			
			canvasLayout.removeView(findViewById(rayId));
			
			endAngle = mathUtilObj.angleDegrees(startX, startY, endX, endY);
			// dist > 1 rejects a start and end on the same vertex.
			if( dist > 1){
				/**Calculating the end point of the ray from he angle made by the line **/
				int [] startPoint = new int[]{startX,startY};
				
				// A double ray is also extended backwards past its start (marker rayId + 1500),
				// while a single ray starts at the vertex. The far end's marker is rayId + 1000.
				if(isDoubleRaySel == true)				
					startPoint = calculateEndPoint(startX,startY,endAngle+180,rayId,1500);
				
				int [] endPoint = calculateEndPoint(endX,endY,endAngle,rayId,1000);

				if(isLineViewAlreadyExist(rayPosArray,startPoint[0], startPoint[1],endPoint[0], endPoint[1]) == false){
					canvasUtilObj.addLineWithId(ctx, canvasLayout, rayId, new int[][]{{startPoint[0],startPoint[1]}, 
										 					  {endPoint[0],endPoint[1]}},compassLineColor, lineWidth);    

					rayPosArray.put(rayId,  new int [][]{{startPoint[0],startPoint[1]}, 
					 								  {endPoint[0],endPoint[1]}} );
					// Arcs already recorded at either end vertex are skipped, so the vertices the
					// ray was built on are not crossed again.
					checkArcLineIntersection(rayId, rayPosArray.get(rayId),startVertexId,endVertId );
					insertInVertexIntersectionList(startVertexId,rayId,-1);
					insertInVertexIntersectionList(endVertId,rayId,-1);
					
					 //Check if ray intersect with line
					 checkLineLineIntersection(rayPosArray, linePosArray , rayId);
					 
					 //Check if ray intersect with other rays
					 checkLineLineIntersection(rayPosArray, rayPosArray , rayId);
					 
					 //Check if ray intersect with protactor line
					 checkLineLineIntersection(rayPosArray, proLinePosArray , rayId);
				}
				else{    
					//If line is drawn on top of existing line the remove it from canvas.  
					canvasLayout.removeView(findViewById(rayId + 1500));
				}    
			}    
		}
		else{    
			//If line ending point is not over any vertex of previous lines then remove the line from canvas.  
			canvasLayout.removeView(findViewById(rayId));
		}    
		isCreateRay = false;
	}
	
	private void canvasViewSelection() {    
		// The previous selection is cleared first. Vertices take priority: a hit vertex is
		// selected and highlighted without testing other shapes.
		unselectMultipleViews();    
		selViewId = checkVertexSelection();
	  
		//If vertex is not selected than check for entire all available view for selecion.
		if(selViewId == -1){    
			checkLineSelection();    
			checkArcSelection();
		 checkProLineSelection();
		 checkRaySelection();
		 
			//If only single view is selected then highlight that view.
			if(selectedView.size() == 1 || (selectedView.size() == 2 && selectedView.contains(1000))){
				selViewId = selectedView.get(0);
				higlightView (selectedView.get(0));
			}
			//Else if multiple view is selected then dispaly multiselect list.
			else if(selectedView.size() > 1)
				displayMultiSelectList();    
		}    
		else 
				higlightView(selViewId);
	}
	
	/**
	 * To calculate intersection of each arc with each other arc
	 */
	private void checkArcArcIntersection() {
		// For each arc fetch center and radius
		int x1 = arcValuesArray.get(arcId)[0];    
		int y1 = arcValuesArray.get(arcId)[1];    
		int r1 = arcValuesArray.get(arcId)[2];
		
		// Keys stay sorted and arcId is the largest, having just been stored. Stopping before the
		// last key therefore tests the new arc against each earlier arc only.
		for(int x=0; x<arcValuesArray.size()-1; x++ ){    
			int gcArcId = arcValuesArray.keyAt(x);
			
			// Fetch center and radius of second arc
			int x2 = arcValuesArray.get(gcArcId)[0];
			int y2 = arcValuesArray.get(gcArcId)[1];    
			int r2 = arcValuesArray.get(gcArcId)[2];
			
			// distance between the two circle centers and its square
			float sq = (float) Math.sqrt((y2-y1)*(y2-y1) + (x2-x1)*(x2-x1));
			float a2 = sq * sq;
			
			// rad, rsd, sra and sra2 are the four Heron factors, and h is the area of the triangle
			// with sides d, r1 and r2. h is used only inside the range test below, where that
			// triangle exists.
			float rad = sq + r1 + r2;
			float rsd = r1 - sq + r2;
			float sra = sq + r1 - r2;
			float sra2  = sq - r1 + r2;
			
			// triangle nHeight
			float h = (float) (Math.sqrt(rsd*(sra2*(sra*rad)))/4);
			
			// Intersection is only possible when the center distance lies strictly between the difference and the sum of the radii
			if (sq > Math.abs(r2-r1) && sq < r2+r1 ){
				
				// Each point lies on the centre line (r1² − r2²)/(2d²) past the midpoint, shifted
				// by ±2h/d² along the perpendicular. Example: centres (0, 0) and (60, 0) with r1 =
				// r2 = 50 give d = 60, h = 1200, and the points (30, −40) and (30, 40).
				float px = ((x2 + x1)/ 2.0f) + (r1*r1 - r2*r2)*(x2 - x1)/(2.0f*a2) + (2.0f * h * (y2-y1))/a2;
				float py = ((y2 + y1)/ 2.0f) + (r1*r1 - r2*r2)*(y2 - y1)/(2.0f*a2) - (2.0f * h * (x2-x1))/a2;
				
				float px2 = ((x2 + x1)/ 2.0f) + (r1*r1 - r2*r2)*(x2 - x1)/(2.0f*a2) - (2.0f * h * (y2-y1))/a2;    
				float py2 = ((y2 + y1)/ 2.0f) + (r1*r1 - r2*r2)*(y2 - y1)/(2.0f*a2) + (2.0f * h * (x2-x1))/a2;
				
				// Making it integer by rounding off 
				int iPx = (int) px;
				int iPy = (int) py;
				
				int iPx2 = (int) px2;
				int iPy2 = (int) py2;

				//NOTE: We donot check if these point lies on line this is because this is a curve and we don't know so. We just check if its inside main arc , gc arc
				//      and finally, no other intersection is present on this location.
				if(checkIfInsideArc(gcArcId,iPx,iPy)){    
					//If first intersection point is inside both arc.
					if(checkIfInsideArc(arcId,iPx,iPy)){
						//If intersection point is not inside any vertex.
						if(returnOverlapVertexId(iPx,iPy,6) == -1){
							// A point becomes a vertex only if both arcs' hit regions contain it
							// and no vertex lies within 6 dp. The ring is drawn at the truncated
							// point, while the stored position is rounded.
							int selid = ++vertexId;    
							canvasUtilObj.addRingView(ctx, vertexLayout, selid, vertexColor, new int[]{iPx,iPy}, vertexRadius);
							vertexPosArray.put(selid, new int[]{ Math.round(px),  Math.round(py)});
							
							// The vertex records both arcs, and deleteVertex uses these records
							// when either arc is removed.
							insertInVertexIntersectionList(selid,gcArcId,arcId);
						}    
					}    
				}    
				if(checkIfInsideArc(gcArcId,iPx2,iPy2)){    
					//if intersection point is inside first arc.
					if(checkIfInsideArc(arcId,iPx2,iPy2)){
						//If intersection point is not inside any vertex.
						if(returnOverlapVertexId(iPx2,iPy2,6) == -1){
							int selid = ++vertexId;    
							
							canvasUtilObj.addRingView(ctx, vertexLayout, selid, vertexColor, new int[]{iPx2,iPy2}, vertexRadius);
							vertexPosArray.put(selid, new int[]{ Math.round(px2),  Math.round(py2)});
							
							insertInVertexIntersectionList(selid, gcArcId, arcId);
						}    
					}    
				}
			}
		} 
	}
	
	/**
	 * Tests a new straight shape against every stored arc, with calLineArcIntersection's
	 * start-point rule switched on.
	 */
	private void checkArcLineIntersection(int vid, int[][] newLineCord){

		for(int x=0; x<arcValuesArray.size(); x++){    
			int gcArcId = arcValuesArray.keyAt(x);
			
			calLineArcIntersection(vid,newLineCord[0][0],newLineCord[1][0],newLineCord[0][1],newLineCord[1][1],gcArcId, true);
		}
	}
	
	/**
	 * Works like the two-argument form, but skips arcs listed in vertexIntersMap for either end
	 * vertex; lineEndVertId may be -1.
	 */
	private void checkArcLineIntersection(int nvid, int[][] newLineCord,int lineStartVertId, int lineEndVertId){    
		ArrayList<Integer> checkList = new ArrayList<Integer>(); 
		 
		if(vertexIntersMap.get(lineStartVertId)!=null)
			checkList.addAll(vertexIntersMap.get(lineStartVertId));
		
		if(lineEndVertId != -1 && vertexIntersMap.get(lineEndVertId)!=null)
			checkList.addAll(vertexIntersMap.get(lineEndVertId));
		
		for(int x=0; x<arcValuesArray.size(); x++){    
			int gcArcId = arcValuesArray.keyAt(x);
			if(!checkList.contains(gcArcId)){
				calLineArcIntersection(nvid, newLineCord[0][0],newLineCord[1][0],newLineCord[0][1],newLineCord[1][1], gcArcId, true);
			}    
		}    
	}    
	
	/**
	 * Adds each arc whose padded hit region contains the touch point.
	 */
	private void checkArcSelection() {    
		for (int i = 0; i < arcPosArray.size(); i++) {
			int tempLinePos =  arcPosArray.keyAt(i);
			if(checkIfInsideArc(tempLinePos, startX, startY))
				selectedView.add(tempLinePos);
		}	
	}
	
	/**
	 * arcPosArray holds four corners from retArcRect. Each corner is pushed outward by 16 dp, so a
	 * touch near the curve still hits.
	 */
	private boolean checkIfInsideArc(int gcArcId,int currentX,int currentY){
		int newBlkSize = ResourceUtil.getDpAsPixelX(16);
		int newBlkSize2 = ResourceUtil.getDpAsPixelX(16);
		
		int [][] gcArcPos = arcPosArray.get(gcArcId);
		
		/**Checking the dyamic arc type to assign the padding**/    
		if(gcArcPos[3][1] - gcArcPos[0][1] < blockSize){    
			if( gcArcPos[3][1] <= gcArcPos[0][1]){
				newBlkSize2 *=-1;
			}
		}
		
		if(gcArcPos[1][0] - gcArcPos[0][0] < blockSize){ 
			if(gcArcPos[1][0] <= gcArcPos[0][0]){
				newBlkSize *=-1;
			}
		}
		
		/**To draw a proper polygon from the arc corner points we should change the order of the points*/    
		Integer[][] allPos = {{ gcArcPos[0][0] - newBlkSize, gcArcPos[0][1] - newBlkSize2 },	{gcArcPos[1][0] + newBlkSize, gcArcPos[1][1] - newBlkSize2},
							 {gcArcPos[2][0] + newBlkSize, gcArcPos[2][1] + newBlkSize2},
							 {gcArcPos[3][0] - newBlkSize, gcArcPos[3][1] + newBlkSize2}
						   };
		
	
		// retArcRect's corner order varies with the arc's orientation. The point is therefore
		// tested against four orderings of the same corners, and any containing polygon counts.
		int a = allPos[0][0] < allPos[3][0] ? 0 : 3;
		int b = allPos[0][0] > allPos[3][0] ? 0 : 3;
		int c = allPos[1][0] < allPos[2][0] ? 1 : 2;
		int d = allPos[1][0] < allPos[2][0] ? 2 : 1;
		
		if(a == b){a=0;b=3;};	//Special case when two positions are on the same X axis.   
		if(c == d){c = 1;d = 2;};
		
		
		return mathUtilObj.isInsidePolygon(new int[][]{{allPos[a][0], allPos[a][1]},
									{allPos[c][0], allPos[c][1]},
									{allPos[d][0], allPos[d][1]},
									{allPos[b][0], allPos[b][1]}} , currentX, currentY) 
				||mathUtilObj.isInsidePolygon(new int[][]{{allPos[a][0], allPos[a][1]},
									{allPos[d][0], allPos[d][1]},
									{allPos[c][0], allPos[c][1]},
									{allPos[b][0], allPos[b][1]}} , currentX, currentY) 
				|| mathUtilObj.isInsidePolygon(new int[][]{{allPos[b][0], allPos[b][1]},
						{allPos[c][0], allPos[c][1]},
						{allPos[d][0], allPos[d][1]},
						{allPos[a][0], allPos[a][1]}} , currentX, currentY) 
				|| mathUtilObj.isInsidePolygon(new int[][]{{allPos[b][0], allPos[b][1]},
						{allPos[d][0], allPos[d][1]},
						{allPos[c][0], allPos[c][1]},
						{allPos[a][0], allPos[a][1]}} , currentX, currentY);
	}
	
	/**
	 * To check if selected Point is inside a line or not. 
	 */
	private boolean checkIfInsideLine(SparseArray<int[][]> inputCords,int lineId){
		// Builds a band reaching two blocks either side of the segment in x and tests the touch
		// point startX/startY. For a horizontal segment the corners also shift two blocks in y,
		// which gives the band height. Example: (100,200)–(300,200) with blockSize 20 gives
		// corners (140,240), (340,240), (260,160) and (60,160).
		int newBlkSize = blockSize*2;
		int gap = 0;
		int [][] objPos = inputCords.get(lineId);
		
		int a = objPos[0][0] < objPos[1][0] ? 0 : 1;	//Fetching top left corner.   
		int b = objPos[0][0] > objPos[1][0] ? 0 : 1;	//Fetching bottom right corner.
		
		//Special case when two positions are on the same X axis.
		if(objPos[0][0] == objPos[1][0]){a = 0; b = 1;}
		
		//Special case when two positions are on the same Y axis.
		gap = objPos[0][1] == objPos[1][1] ? blockSize*2 : gap;
		
		/**To draw a proper polygon from the presented coordinate points we can change the order of the points*/
		return mathUtilObj.isInsidePolygon(new int[][]{{objPos[a][0] + newBlkSize, objPos[a][1] + gap},
										{objPos[b][0] + newBlkSize, objPos[b][1] + gap},
										{objPos[b][0] - newBlkSize, objPos[b][1] - gap},
										{objPos[a][0] - newBlkSize, objPos[a][1] - gap}} ,
										startX , startY) 					
				|| mathUtilObj.isInsidePolygon(
										new int[][]{{objPos[b][0] + newBlkSize, objPos[b][1] + gap},
										{objPos[a][0] + newBlkSize, objPos[a][1] + gap},
										{objPos[a][0] - newBlkSize, objPos[a][1] - gap},
										{objPos[b][0] - newBlkSize, objPos[b][1] - gap}} , startX, startY);
	}

	/**
	 * To check intersection between arc and line
	 */
	private void checkLineArcIntersection() {

		// For all lines present on line pos array and find its intersection points against arcs    
		for(int x=0; x<linePosArray.size(); x++){    
			// Called after a new arc is stored: each segment, protractor line and ray is tested
			// against arcId, with the start-point rule switched off.
			int slId = linePosArray.keyAt(x);
			
			int [][] gcLineVertPos = linePosArray.get(slId);
			
			calLineArcIntersection(slId,gcLineVertPos[0][0], gcLineVertPos[1][0],
					gcLineVertPos[0][1], gcLineVertPos[1][1], arcId,false);
		}
		
		// For all protracotr line present on proLine pos array and find its intersection points against arcs    
		for(int x=0; x<proLinePosArray.size(); x++){    
			int slId = proLinePosArray.keyAt(x);
			
			int [][] gcLineVertPos = proLinePosArray.get(slId);
			
			calLineArcIntersection(slId,gcLineVertPos[0][0], gcLineVertPos[1][0],
					gcLineVertPos[0][1], gcLineVertPos[1][1], arcId,false);
		}
		
		// For all ray present on ray pos array and find its intersection points against arcs    
		for(int x=0; x<rayPosArray.size(); x++){    
			int slId = rayPosArray.keyAt(x);
			
			int [][] gcLineVertPos = rayPosArray.get(slId);
			
			calLineArcIntersection(slId,gcLineVertPos[0][0], gcLineVertPos[1][0],
					gcLineVertPos[0][1], gcLineVertPos[1][1], arcId,false);
		}
	}

	/**
	 * Intersects the segment srcKey of srcHMap with every other entry of tarHMap and adds a vertex
	 * at each crossing. The same map may be passed twice, in which case the equal key is skipped.
	 */
	private void checkLineLineIntersection(SparseArray<int[][]> srcHMap, SparseArray<int[][]> tarHMap, int srcKey){
		int[][] srcVal = null, tarVal = null;
		srcVal = srcHMap.get(srcKey);
		int x1 = 0, x2 = 0;
		int y1 = 0, y2 = 0;
		int x3 = 0, x4 = 0;
		int y3 = 0, y4 = 0;
		boolean pointIntersectOnline1 = false, pointIntersectOnline2 = false;
		if(srcHMap.get(srcKey) != null) {
			ArrayList<Integer> overlapvertexList = new ArrayList<>();
			x1 = srcVal[0][0];
			y1 = srcVal[0][1];
			x2 = srcVal[1][0];
			y2 = srcVal[1][1];
			for (int tarCt = 0; tarCt < tarHMap.size(); tarCt++) {
				int tarKey = tarHMap.keyAt(tarCt);
				if (tarKey != srcKey) {
					tarVal = tarHMap.get(tarKey);
					x3 = tarVal[0][0];
					y3 = tarVal[0][1];
					x4 = tarVal[1][0];
					y4 = tarVal[1][1];
					// parallel lines have no single intersection point
					int denominator = (x1 - x2) * (y3 - y4) - (y1 - y2) * (x3 - x4);
					if (denominator != 0) {
						// This is line-line intersection by determinants in integer arithmetic,
						// with truncating division. Example: (0,0)–(100,100) against
						// (0,100)–(100,0) gives x = 1,000,000 / 20,000 = 50 and y = 50.
						int x = ((x1 - x2) * (x3 * y4 - x4 * y3) - (x3 - x4) * (x1 * y2 - y1 * x2)) / ((x3 - x4) * (y1 - y2) - (x1 - x2) * (y3 - y4));
						int y = ((y1 - y2) * (x3 * y4 - x4 * y3) - (y3 - y4) * (x1 * y2 - y1 * x2)) / ((y1 - y2) * (x3 - x4) - (y3 - y4) * (x1 - x2));
						// The infinite lines meet at (x, y). A vertex is added only if the point
						// lies on both segments and no vertex is within 6 dp.
						pointIntersectOnline1 = mathUtilObj.isOnSegment(srcVal, x, y);
						pointIntersectOnline2 = mathUtilObj.isOnSegment(tarVal, x, y);
						if(pointIntersectOnline1 && pointIntersectOnline2 && returnOverlapVertexId(x, y, 6) == -1) {
							canvasUtilObj.addRingView(ctx, vertexLayout, ++vertexId, vertexColor, new int[]{x, y}, vertexRadius);
							vertexPosArray.put(vertexId, new int[]{x, y});
							// The target's list grows by the new vertex. The source's list is
							// written once after the loop with the vertices from this call,
							// replacing any earlier list for srcKey.
							ArrayList<Integer> lineIntersecList = lineInterVertexMap.get(tarKey, null);
							if(lineIntersecList == null){
								lineIntersecList = new ArrayList<Integer>();
							}
							lineIntersecList.add(vertexId);
							lineInterVertexMap.put(tarKey,lineIntersecList);
							overlapvertexList.add(vertexId);
						}
					}
				}
			}
			if(overlapvertexList.size() > 0){
				lineInterVertexMap.put(srcKey, overlapvertexList);
			}
		}
	}

	/**
	 * Adds every segment whose band contains the touch; checkProLineSelection and
	 * checkRaySelection do the same for their maps.
	 */
	private void checkLineSelection(){
		for (int i = 0; i < linePosArray.size(); i++) {
			int key = linePosArray.keyAt(i);
			if (checkIfInsideLine(linePosArray, key)) {
				selectedView.add(key);
			}
		}
	}

	/**
	 * Collects every vertex exactly at the point or near it within two blocks, after undoing the
	 * earlier selection.
	 */
	private void checkMultiVertexSelection(int x1, int y1){
		unselectMultipleViews();
		selectedView.clear();
		selViewId = -1;
		for (int cnt = 0; cnt < vertexPosArray.size(); cnt++) {
			int key = vertexPosArray.keyAt(cnt);
			if((vertexPosArray.get(key)[0] == x1 && vertexPosArray.get(key)[1] == y1)
				|| mathUtilObj.isNear(vertexPosArray.get(key), x1, y1, 2 * blockSize, 2 * blockSize)){
				selectedView.add(key);
			}
		}

		ViewHelper.newBuilder("selectedView : ").append(selectedView).append(" -- size : ").append(selectedView.size())
				.append(" -- selViewId : ").append(selViewId).toString();
	}

	private void checkProLineSelection(){
		for (int i = 0; i < proLinePosArray.size(); i++) {
			int key = proLinePosArray.keyAt(i);
			if (checkIfInsideLine(proLinePosArray, key)) {
				selectedView.add(key);
			}
		}
	}

	private void checkRaySelection(){
		for (int i = 0; i < rayPosArray.size(); i++) {
			int key = rayPosArray.keyAt(i);
			if (checkIfInsideLine(rayPosArray, key)) {
				selectedView.add(key);
			}
		}
	}

	/**
	 * Scans from the highest key, so the newest vertex near the touch wins. Vertices up to
	 * initScVertexId, which are placed by initScreen, cannot be selected here.
	 */
	private int checkVertexSelection(){
		for (int cnt = vertexPosArray.size() - 1; cnt >= 0; cnt--) {
			int key = vertexPosArray.keyAt(cnt);
			int[] valArray = vertexPosArray.get(key);
			if(key > initScVertexId && mathUtilObj.isNear(valArray, startX, startY, blockSize, blockSize)){
				CircleView zoomCircleView = (CircleView) findViewById(key);
				zoomCircleView.setColors(highlightColor);
				return key;
			}
		}
		return -1;
	}

	/**
	 * Redraws compass arm 101 and length label 103 from the centre to (x1, y1), and sets the
	 * pencil's bottom edge at y1. It records (x1, y1) as the tip used for the radius and start
	 * angle.
	 */
	private void compassPencilMovt(int x1, int y1){
		toolVwLayout.removeView(findViewById(101));
		toolVwLayout.removeView(findViewById(103));
		canvasUtilObj.addLineWithId(ctx, toolVwLayout, 101, new int[][]{{compassLineCords[0][0], compassLineCords[0][1]}, {x1, y1}}, compassLineColor, lineWidth);
		canvasUtilObj.addTextLabel(ctx, toolVwLayout, 103, mathUtilObj.midpointOffset(compassLineCords[0][0], x1, compassLineCords[0][1], y1),
				returnLength(compassLineCords[0][0], x1, compassLineCords[0][1], y1, 2 * blockSize),
				txtColor, canvasTextSize, txtAlpha, typeface);
		imgVwPencil.setX(ViewHelper.imageWidthDifference(imgVwPencil, 2, x1));
		imgVwPencil.setY(y1 - imgVwPencil.getHeight());
		startAngleX = x1; startAngleY = y1;
	}

	/**
	 * Handles a drag while drawing an arc. endAngle is the finger's direction from the centre, and
	 * stopAngle is the sweep from startAngle: 1001 gives a sweep in [0, 360) and 1002 a negative
	 * one. Example: start 30 and end 10 give 340 for 1001 and −20 for 1002.
	 */
	private void createArcCanvas(){
		xVal = (int) ViewHelper.cosScaled(endAngle, pencilArcRadius, pencilArcRadius);
		yVal = (int) ViewHelper.sinScaled(endAngle, pencilArcRadius, pencilArcRadius);
		yVal = (endY < startY ? endY >= startY : endY < startY) ? yVal * -1 : yVal;
		endAngle = mathUtilObj.angleDegrees(compassLineCords[0][0],
				compassLineCords[0][1], endX, endY);
		stopAngle = endAngle;
		if(rotDirection == 1001){
			stopAngle = (endAngle > startAngle) ? (endAngle - startAngle) : endAngle+(360-startAngle);}
		else if(rotDirection == 1002){
			stopAngle = (endAngle > startAngle) ? endAngle - startAngle - 360 : endAngle - startAngle;
			endAngle = (startAngle == 0) ? stopAngle : endAngle;
		}
		// A preview is drawn only once the direction is known and the sweep is at most 180 either
		// way.
		if(rotDirection != -1 && stopAngle < 181 && stopAngle > -181){
			canvasLayout.removeView(findViewById(arcId));
			drawArc = canvasUtilObj.addPath(ctx, canvasLayout,
					new int[]{compassLineCords[0][0]-pencilArcRadius, compassLineCords[0][1]-pencilArcRadius},
					arcColor, pencilArcRadius, startAngle, stopAngle);
			drawArc.setId(arcId);
		}else if(stopAngle >181 && stopAngle < -181){
			canvasLayout.removeView(findViewById(arcId));
		}
		compassPencilMovt(compassLineCords[0][0] + xVal, compassLineCords[0][1] + yVal);
		// A sweep back to 0 resets the direction. The first angle change then sets it: a smaller
		// endAngle than before means 1002 and a larger one 1001, and jumping past 180 from a start
		// of 0 also means 1002. Example: start 90, then 95, sets 1001.
		if(stopAngle == 0) {rotDirection = -1;}
		if(rotDirection == -1 && startAngle == 0 && endAngle > 180){
			rotDirection = 1002;
		}
		if(rotDirection == -1 && prevEndAngle != -1 && prevEndAngle != endAngle) {
			rotDirection = (endAngle < prevEndAngle) ? 1002 : 1001;
		}
		// The previous angle is kept for the next move's direction test; canvasCompassDown resets
		// it to -1.
		prevEndAngle = endAngle;
	}

	/**
	 * Adds a vertex at (sX, sY) unless one lies within 6 dp, and records both shapes on it; lineId
	 * advances on each call.
	 */
	private void createIntersectionLine(int sX, int sY, int initLineId, int refLineId){
		lineId++;
		if(returnOverlapVertexId(sX, sY, 6) == -1){
			canvasUtilObj.addRingView(ctx, vertexLayout, ++vertexId, vertexColor, new int[]{sX, sY}, vertexRadius);
			vertexPosArray.put(vertexId, new int[]{sX, sY});
			insertInVertexIntersectionList(vertexId, initLineId, refLineId);
		}
	}

	/**
	 * Draws the angle arc and degree label at the vertex under the protractor base. It needs a
	 * segment whose recorded angle matches the rotation, found by returnOtherVertexOfLine; with
	 * none, nothing is drawn.
	 */
	private void createProtectorArc(int sVertexId){
		int selProVertex = returnOtherVertexOfLine(sVertexId);
		if(selProVertex != -1){
			// tempAngl starts as the gap between the protractor rotation and the drawn line's
			// angle, folded into 0..180.
			int tempAngl = (proToolLayout.getRotation() > endAngle) ? (int) (proToolLayout.getRotation() - endAngle): (int) (endAngle - proToolLayout.getRotation());
			tempAngl = (tempAngl > 180) ? 360 - tempAngl: tempAngl;
			// The start angle and sweep sign depend on which way the segment runs from the vertex
			// and on the rotation, and the static startAngle may change here. Example: rotation 0,
			// startAngle 0, endAngle 60, segment to the right: tempAngl becomes −60 and the label
			// reads 60°.
			if(vertexPosArray.get(sVertexId)[0] < vertexPosArray.get(selProVertex)[0]){
				if(proToolLayout.getRotation() == 0){
					tempAngl = tempAngl + startAngle;
					tempAngl = tempAngl * (-1);
				}
				else if(proToolLayout.getRotation() >= 90){
					startAngle = startAngle - 180;
					tempAngl = (endAngle - startAngle);
				}
				else{
					tempAngl = tempAngl * (-1);
				}
			}else{
				if(proToolLayout.getRotation() < 90 && startAngle != 180){
					startAngle = (startAngle + 180)%360;
				}
				tempAngl = (endAngle - startAngle);
				tempAngl = (tempAngl > 180) ? 360 - tempAngl: tempAngl;
			}
			// The arc has radius blockSize at the vertex with id proLineId + 500. Its label, id
			// proLineId + 600, is placed by turning a point 40 or 60 dp right of the vertex
			// through startAngle + sweep/4.
			drawArc = canvasUtilObj.addPath(ctx, canvasLayout, new int[]{vertexPosArray.get(sVertexId)[0]-blockSize, vertexPosArray.get(sVertexId)[1]-blockSize},
					compassLineColor, blockSize, startAngle, tempAngl);
			drawArc.setId(proLineId+500);
			int xGap = (tempAngl < 0) ? 40 : 60;
			xGap = ResourceUtil.getDpAsPixelX(xGap);
			int[] textPos = mathUtilObj.rotatePoint(vertexPosArray.get(sVertexId)[0], vertexPosArray.get(sVertexId)[1],
					startAngle+(tempAngl/4), vertexPosArray.get(sVertexId)[0]+xGap, vertexPosArray.get(sVertexId)[1]);
			tempAngl = Math.abs(tempAngl) % 360;
			canvasUtilObj.addTextLabel(ctx, canvasLayout, proLineId+600, new Integer[]{textPos[0], textPos[1]},
					String.valueOf(tempAngl)+""+(char) 0x00B0, txtColor, canvasTextSize, txtAlpha, typeface);
			// The vertex records the protractor line, so deleting that line can clean the vertex
			// up.
			insertInVertexIntersectionList(sVertexId, proLineId, -1);
		}

	}

	/**
	 * Adds a vertex ring and a text label at id vertexId + 500, placed where randomOffsetPoint
	 * says. labelTextMap records the text for the submission checks.
	 */
	private void createVertexWithLabel(int[] initPos, String vertexName){
		canvasUtilObj.addRingView(ctx, vertexLayout, ++vertexId, vertexColor, initPos, vertexRadius);
		vertexPosArray.put(vertexId, initPos);
		Integer[] vertexObEnd = mathUtilObj.randomOffsetPoint(initPos[0], initPos[1]);
		canvasUtilObj.addTextLabel(ctx, canvasLayout, vertexId+500, vertexObEnd, vertexName, txtColor, canvasTextSize, txtAlpha, typeface);
		labelTextMap.put(vertexId + 500, vertexName);
	}

	/**
	 * Looks up views, attaches listeners, reads colours and creates every collection. It must run
	 * before anything that touches the maps or views, because initValues only clears the maps and
	 * does not create them.
	 */
	private void declareParams() {
		canvasUtilObj = LayoutViewFactory.getInstance(ctx);
		mathUtilObj = DrawUtils.getInstance();

		typeface = mathUtilObj.loadFont(ctx, true, 'R');

		imgVwTools = new ImageView[imgVwToolsId.length];
		for(int i=0; i<imgVwToolsId.length;i++){
			imgVwTools[i] = (ImageView) findViewById(imgVwToolsId[i]);
			// Each tool button gets a ToolsTouchListener, and the listener tells tools apart by
			// view id.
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
		
		showAnsLayout = (RelativeLayout) findViewById(R.id.showAnsLayout);

		instLayout = (RelativeLayout) findViewById(R.id.instructionLayout);

		sidePanel = (RelativeLayout) findViewById(R.id.sidePanel);
		
		selectionLayout = (RelativeLayout) findViewById(R.id.selectionLayout);
		
		selectionListPopup = (RelativeLayout) findViewById(R.id.selListPopup);

		calloutLayout = (RelativeLayout) findViewById(R.id.calloutLayout);
		
		lineToolsLayout = (LinearLayout) findViewById(R.id.lineToolsLayout);
		
		labelLayout = (LinearLayout) findViewById(R.id.labelLayout);
		
		arrowLabelLayout = (LinearLayout) findViewById(R.id.arrowLabelLayout);
		
		arcToolsLayout = (LinearLayout)findViewById(R.id.arcToolsLayout);
		
		feedbackPopup = (LinearLayout) findViewById(R.id.feedBackPopup);
		
		feedBackBg = (LinearLayout) findViewById(R.id.feedBackBg);
		
		proToolLayout = (LinearLayout)findViewById(R.id.protectorToolLayout);

		sideMenuLayout = (LinearLayout) findViewById(R.id.sideLayout);

		closeInstLayout = (LinearLayout) findViewById(R.id.closeInstLayout);

		txtVwAns = (TextView) findViewById(R.id.textViewAns);

		txtVwTryAgain = (TextView)findViewById(R.id.textViewTryAgain);
		
		txtVwReset = (TextView)findViewById(R.id.textViewReset);
		
		txtVwShowAns = (TextView)findViewById(R.id.textViewShowAns);
		
		txtVwShowAnsA = (TextView)findViewById(R.id.textViewShowAnsA);
		
		txtVwHelp = (TextView) findViewById(R.id.textViewHelp);
		
		txtVwProAngle1 = (TextView)findViewById(R.id.textViewProAngle1);

		txtVwProAngle2 = (TextView)findViewById(R.id.textViewProAngle2);
		
		txtVwAnsMethod1 = (TextView)findViewById(R.id.textViewAnsMethod1);

		txtVwAnsMethod2 = (TextView)findViewById(R.id.textViewAnsMethod2);
		
		imgVwArcS1 = (ImageView) findViewById(R.id.imageViewArcState1);
		subMenuViews[0] = imgVwArcS1;
		
		imgVwArcS2 = (ImageView) findViewById(R.id.imageViewArcState2);
		subMenuViews[1] = imgVwArcS2;
		
		imgVwArcS3 = (ImageView) findViewById(R.id.imageViewArcState3);
		subMenuViews[2] = imgVwArcS3;
		
		imgVwLineS1 = (ImageView)findViewById(R.id.imageViewLineState1);
		subMenuViews[3] = imgVwLineS1;
		
		imgVwLineS2 = (ImageView)findViewById(R.id.imageViewLineState2);
		subMenuViews[4] = imgVwLineS2;
		
		imgVwLineS3 = (ImageView)findViewById(R.id.imageViewLineState3);
		subMenuViews[5] = imgVwLineS3;
		
		imgVwAnsImgs = new ImageView[3];
		imgVwAnsImgs[0] = (ImageView)findViewById(R.id.imageViewAns1);
		imgVwAnsImgs[1] = (ImageView)findViewById(R.id.imageViewAns2);
		imgVwAnsImgs[2] = (ImageView)findViewById(R.id.imageViewAns3);

		imgVwLine = (ImageView)findViewById(R.id.imageViewLine);

		imgVwCompass = (ImageView)findViewById(R.id.imageViewCompass);
		
		imgVwCloseAns = (ImageView)findViewById(R.id.imageViewCloseAns);
		
		imgVwConstMode = (ImageView)findViewById(R.id.imageViewConstMode);

		imgVwRoughMode = (ImageView)findViewById(R.id.imageViewRoughMode);
		
		imgVwProRotIcon = (ImageView)findViewById(R.id.imageViewProRotIcon);
		
		imgVwPencil = (ImageView)findViewById(R.id.imageViewPencilTool);
		
		imgVwRPencil = (ImageView)findViewById(R.id.imageViewRPencil);

		imgVwREraser = (ImageView)findViewById(R.id.imageViewREraser);
		
		imgVwRRefresh = (ImageView)findViewById(R.id.imageViewRRefresh);
		
		imgVwSideMenu = (ImageView)findViewById(R.id.imageViewSideMenu);
		
		imgVwSubmit = (ImageView) findViewById(R.id.imageViewSubmit);
		
		imgVwHelpContent = (ImageView)findViewById(R.id.imageViewInstContent);
		
		imgVwHelpIcon = (ImageView) findViewById(R.id.imageViewHelpStroke);

		helpStrokeColor = ContextCompat.getColor(ctx, R.color.helpstroke_color);

		lineColor = ContextCompat.getColor(ctx, R.color.line_color);
		
		rLineColor = ContextCompat.getColor(ctx, R.color.rline_color);
		
		highlightColor = ContextCompat.getColor(ctx, R.color.selection_color);

		vertexColor = ContextCompat.getColor(ctx, R.color.vertex_color);

		arcColor = ContextCompat.getColor(ctx, R.color.arc_color);

		toolHlColor = Color.BLACK;
		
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
		
		// labelsId has eight entries and subMenuViews six, so the first six passes also attach the
		// listener to the arc-state and line-state buttons.
		for(int i=0; i<labelsId.length; i++){
			imgVwLabels[i] = (ImageView) findViewById(labelsId[i]);
			imgVwLabels[i].setOnTouchListener(new LabelTouchListener());
			if(i<subMenuViews.length)
				subMenuViews[i].setOnTouchListener(new LabelTouchListener());
		}
		
		int[] helpBtnId = new int[]{R.id.imageViewHelpBtn1, R.id.imageViewHelpBtn2, R.id.imageViewHelpBtn3
				, R.id.imageViewHelpBtn4, R.id.imageViewHelpBtn5, R.id.imageViewHelpBtn6, R.id.imageViewHelpBtn7};
		imgVwHelpBtn = new ImageView[helpBtnId.length];
		for(int i=0; i<helpBtnId.length; i++){
			imgVwHelpBtn[i] = (ImageView) findViewById(helpBtnId[i]);
			imgVwHelpBtn[i].setOnClickListener(new HelpBtnClickListener());
		}
		
		// The question string is split on newlines: the first part is the heading, and the second
		// part, if present, the description.
		String[] quesText = getResources().getString(quesResId).split("\n");
		((TextView)findViewById(R.id.textViewRQuesHead)).setText(quesText[0]);
		String quesDesc = "";
		if(quesText.length>1)
			quesDesc = quesText[1];
		((TextView)findViewById(R.id.textViewRQuesText)).setText(quesDesc);

		rCanvasLayout.setOnTouchListener(new RoughModeCanvasTouch());

		canvasLayout.setOnTouchListener(new CanvasTouchListener());
		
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
		
		txtVwAnsMethod1.setOnTouchListener(new ToolsTouchListener());
		
		txtVwAnsMethod2.setOnTouchListener(new ToolsTouchListener());

		imgVwCloseAns.setOnTouchListener(new ToolsTouchListener());

		feedbackLayout.setOnTouchListener(new ToolsTouchListener());

		txtVwReset.setOnTouchListener(new ToolsTouchListener());

		imgVwSideMenu.setOnTouchListener(new ToolsTouchListener());

		closeInstLayout.setOnTouchListener(new ToolsTouchListener());

		sidePanel.setOnTouchListener(new ToolsTouchListener());

		instLayout.setOnTouchListener(new ToolsTouchListener());

		mathUtilObj.setStrokedBackground(txtVwReset, 0, Color.parseColor("#42A5F5"), 1, 16.0F);

		mathUtilObj.setStrokedBackground(txtVwShowAns, 0, Color.parseColor("#42A5F5"), 1, 16.0F);
		
		mathUtilObj.setStrokedBackground(txtVwAnsMethod1, 0, Color.parseColor("#42A5F5"), 2, 16.0F);
		
		mathUtilObj.setStrokedBackground(txtVwAnsMethod2, 0, Color.parseColor("#42A5F5"), 1, 16.0F);

		mathUtilObj.setRoundedBackground(closeInstLayout, Color.parseColor("#1976D2"), 4.0F);

		// Returns false so this view does not consume the touch; the rotation itself happens in
		// the canvas handlers that read isProtectorRotate.
		imgVwProRotIcon.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				isProtectorRotate = true;
				return false;
			}
		});
		
		// Marks a list drag. CanvasTouchListener moves the popup while the flag is set and clears
		// it on release.
		selectionListPopup.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				isSelListMove = true;
				return false;
			}
		});
		
		// canvasLayout is offset 72 dp from the left.
		RelativeLayout.LayoutParams parms1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		parms1.setMargins(ResourceUtil.getDpAsPixelX(72), 0, 0, 0);
		canvasLayout.setLayoutParams(parms1);
	
		// Submenus sit 73 dp from the left at multiples of 77 dp from the top.
		int length = ResourceUtil.getDpAsPixelX(73);
		int height = ResourceUtil.getDpAsPixelX(77);
		setToolLayoutParams(lineToolsLayout, length, height*4);

		setToolLayoutParams(labelLayout, length, height*2);
		
		setToolLayoutParams(arrowLabelLayout, length, height*2);
		
		setToolLayoutParams(arcToolsLayout, length, height*5-ResourceUtil.getDpAsPixelX(20));
		
		// These are fresh coordinate arrays; initCompass and initProtector fill them before they
		// are read.
		compassLineCords = new int[2][2];
		compassVwPos = new int[4][2];
		
		proLineCords = new int[2][2];
		proRotCords = new int[2][2];
		proVwPos = new int[4][2];
		
		isRPencil = true;

		isLineUp = false;

		selToolId = -1;

		vertexPosArray = new SparseArray<int[]>();
		linePosArray = new SparseArray<int[][]>();
		arcPosArray = new SparseArray<int[][]>();
		arcCornersArray = new SparseArray<int[][]>();
		rayPosArray = new SparseArray<int[][]>();
		selectedView = new ArrayList<Integer>();
		overlapLineAngles = new SparseArray<Integer>();
		multiSelVwArray = new SparseIntArray();

		arcValuesArray = new SparseArray<int[]>();
		lineVertexMap = new SparseArray<int[]>();
		lineInterVertexMap = new SparseArray<ArrayList<Integer>>();
		
		proLinePosArray = new SparseArray<int[][]>();
		
		roughVwsPosArray = new SparseArray<int[][]>();
		
		labelTextMap = new SparseArray<String>();
		
		vertexIntersMap = new SparseArray<ArrayList<Integer>>();

		ansMap = new SparseArray<String[]>();
	}
	
	// Drops the vertex from every intersection list and removes intersection vertices left with too few lines
	private void deleteVertex(int vertexId) {
		for (int i = 0; i < vertexIntersMap.size(); i++) {
			int vId = vertexIntersMap.keyAt(i);
			ArrayList<Integer> volist = vertexIntersMap.get(vId);
			if(volist.contains(vertexId))
				volist.remove((Integer)vertexId);
			
			int size = 2;
			if(ifContainsRayOrLine(vId, volist))
				size = 1;
			
			if (vertexIntersMap.get(vId).size()<size && vId>initScVertexId) {
				vertexIntersMap.delete(vId);
				vertexLayout.removeView(findViewById(vId));
				ViewHelper.removeViewByIdSum(vId, 500, this, canvasLayout);
				vertexPosArray.delete(vId);
				// delete shifts later entries down, so the index steps back to revisit the slot.
				i--;
			}else{
				vertexIntersMap.remove(vId);
				vertexIntersMap.put(vId, volist);
			}
		}
	}
	
	/**
	 * Removes the segment, its length label and its map entries, then the vertices made where it
	 * crossed other straight shapes. Those vertices are looked up under selViewId, which
	 * deleteView has set to this id.
	 */
	private void deleteLine(int lineId){
		ViewHelper.removeViewByIdSum(lineId, 500, this, canvasLayout);
		canvasLayout.removeView(findViewById(lineId));
		lineVertexMap.delete(lineId);
		linePosArray.delete(lineId);
		deleteLineIntersVertex(selViewId);
	}
	
	/**
	 * Removes each vertex listed for the shape in lineInterVertexMap, along with its +500 label
	 * and its stored position.
	 */
	private void deleteLineIntersVertex(int lineId){
		ArrayList<Integer> interList = lineInterVertexMap.get(lineId);
		if(interList!=null && interList.size()>0){
			for(int i=0; i<interList.size(); i++){
				ViewHelper.removeLineView(interList.get(i), this, vertexLayout);
				canvasLayout.removeView(findViewById(interList.get(i)+500));
				vertexPosArray.remove(interList.get(i));
			}
		}
	}


	private void deleteView() {
		// the id range tells the kind of view: lines, arcs, protractor lines, rays
		if (selViewId > 1000 && selViewId < 2000) {
			deleteLine(selViewId);
		} else if (selViewId > 3000 && selViewId < 4001) {
			// Arcs first clean up the vertices that relied on them, then remove their view and
			// their three map entries.
			deleteVertex(selViewId);
			canvasLayout.removeView(findViewById(selViewId));
			arcPosArray.remove(selViewId);
			arcValuesArray.remove(selViewId);
			arcCornersArray.remove(selViewId);
		} else if (selViewId >= 4001 && selViewId < 5000) {
			// Protractor lines own views at +500 (angle arc), +600 (degree label), +700 (text
			// label) and +800 (end marker), plus +950 on screen 119.
			canvasLayout.removeView(findViewById(selViewId));
			ViewHelper.removeViewByIdSum(selViewId, 500, CustomViewActivityL11.this, canvasLayout);
			ViewHelper.removeViewByIdSum(selViewId, 600, CustomViewActivityL11.this, canvasLayout);
			ViewHelper.removeViewByIdSum(selViewId, 700, CustomViewActivityL11.this, canvasLayout);
			ViewHelper.removeViewByIdSum(selViewId, 800, CustomViewActivityL11.this, canvasLayout);
			if (screenNo == 119 && findViewById(selViewId + 950) != null)
				ViewHelper.removeViewByIdSum(selViewId, 950, CustomViewActivityL11.this, canvasLayout);

			proLinePosArray.delete(selViewId);
			deleteVertex(selViewId);
			deleteLineIntersVertex(selViewId);
		} else if (selViewId >= 6000 && selViewId < 6500) {
			// Rays own views at +500 (end label), +1000 (end marker), +1500 (start marker) and
			// +2000 (start label).
			deleteLineIntersVertex(selViewId);
			deleteVertex(selViewId);
			canvasLayout.removeView(findViewById(selViewId));
			ViewHelper.removeViewByIdSum(selViewId, 500, this, canvasLayout);
			ViewHelper.removeViewByIdSum(selViewId, 1000, this, canvasLayout);
			ViewHelper.removeViewByIdSum(selViewId, 1500, this, canvasLayout);
			ViewHelper.removeViewByIdSum(selViewId, 2000, this, canvasLayout);

			rayPosArray.delete(selViewId);
		} else {
			// The base segment 1000, vertices and ids outside the ranges end up here and are only
			// unselected.
			unselectView(selViewId);
		}
		// The deleted id is dropped from the collected list, and the remaining highlights are
		// cleared.
		if (selectedView.size() > 0 && selViewId != -1) {
			selectedView.remove(selectedView.indexOf(selViewId));
			unselectMultipleViews();
		}
		selViewId = -1;
	}

	private void displayInterVertexLogs() {
		String txt;
		for (int j = 0; j < vertexIntersMap.size(); j++) {
			int k = vertexIntersMap.keyAt(j);
			txt = " ";
			for (int m = 0; m < vertexIntersMap.get(k).size(); m++)
				txt = ViewHelper.startBuilder(txt, " ").append(vertexIntersMap.get(k).get(m)).toString();
		}
	}

	/**
	 * Rebuilds the selection list as a header followed by one row per id in selectedView, placed
	 * at (2, 1) blocks. selListPopUpPos is reset with it, so list drags start from there.
	 */
	private void displayMultiSelectList() {
		selectionListPopup.removeAllViews();
		if (selectionLayout.getVisibility() == View.INVISIBLE) {
			AppUtils.fadeView(selectionLayout, 0, 1, 300, 0);
		}

		LinearLayout.LayoutParams lLayout = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, ResourceUtil.getDpAsPixelX(36));

		LinearLayout ll = new LinearLayout(ctx);
		ll.setOrientation(LinearLayout.VERTICAL);
		ll.setBackgroundColor(Color.parseColor("#90A4AE"));
		RelativeLayout.LayoutParams rLayout = new RelativeLayout.LayoutParams(ResourceUtil.getDpAsPixelX(192), RelativeLayout.LayoutParams.WRAP_CONTENT);
		selectionListPopup.addView(ll, rLayout);

		selListPopUpPos = new int[]{
				blockSize * 2, blockSize
		};

		selectionListPopup.setX(selListPopUpPos[0]);
		selectionListPopup.setY(selListPopUpPos[1]);

		ll.addView(insertTextView("ELEMENTS", Color.parseColor("#FFFFFF"), Color.parseColor("#90A4AE"), -1), lLayout);

		// These are per-type row counters starting at 1: index 0 for segments and points, 1 for
		// arcs, 2 for angle rays and 3 for rays. insertSelectionView increments them.
		int[] disableVals = new int[]{1, 1, 1, 1};


		for (int i = 0; i < selectedView.size(); i++) {
			insertSelectionView(ll, i, selectedView.get(i), disableVals);
		}


	}


	private void disposeMediaPlayer() {

		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			@Override
			public void onScreenDestroy() {
				CustomViewActivityL11.this.disposeAll();

				ResourceUtil.releaseMediaPlayer();
			}
		});
	}

	/**
	 * Enabled tools take toolBarColor and disabled ones disableColor.
	 */
	private void enableDisableATool(int id, boolean val) {
		imgVwTools[id].setEnabled(val);
		imgVwTools[id].setBackgroundColor(val ? toolBarColor : disableColor);
	}

	/**
	 * Select, compass and protractor need something on the canvas. Label needs a selected vertex,
	 * protractor line or ray, and delete needs a selection that is neither a vertex nor the base
	 * segment 1000. Tool 1 is not changed here. Highlight colours are applied last, so they
	 * override the enable colours.
	 */
	private void enableDisableTools() {
		enableDisableATool(0, canvasLayout.getChildCount() > 0);

		enableDisableATool(2, selViewId != -1 && ((isSelViewVertex() || isSelViewProLine() || isSelViewRay())));
		enableDisableATool(3, canvasLayout.getChildCount() > 0);
		enableDisableATool(4, canvasLayout.getChildCount() > 0 && !isDisableProScreen);
		enableDisableATool(5, selViewId != -1 && !(isSelViewVertex() || selViewId == 1000));

		if (selToolId != -1) {
			imgVwTools[selToolId].setBackgroundColor(toolHlColor);
		}

		if (isSelectionMode && canvasLayout.getChildCount() > 0)
			imgVwTools[0].setBackgroundColor(toolHlColor);

		if (canvasLayout.getChildCount() == 0)
			imgVwTools[0].setBackgroundColor(disableColor);
	}

	/**
	 * Counts segments that match an answer by length and end labels. Each answer length in units
	 * is multiplied by two blocks. A match needs a length within 6 dp and end labels, read at
	 * vertex id + 500, that equal the answer's pair either way round; alternatively one answer
	 * label is empty and the other matches either end.
	 */
	private boolean evaluateResponse() {
		boolean ifTrue = false;
		int multVal = 6, correctAnsCount = 0;
		boolean[] matchedAns = new boolean[ansMap.size()];
		for (int i = 0; i < linePosArray.size(); i++) {
			int key = linePosArray.keyAt(i);
			int lineLength = mathUtilObj.distance(linePosArray.get(key)[0][0], linePosArray.get(key)[1][0], linePosArray.get(key)[0][1], linePosArray.get(key)[1][1]);
			ViewHelper.concatInt("line length > ", lineLength);
			for (int j = 0; j < ansMap.size(); j++) {
				// Example with blockSize 20: answer 4.0 becomes 160 px, so a 158 px segment
				// labelled B and C matches {4.0, B, C} when 6 dp is more than 2 px. Each answer
				// can be matched by only one segment.
				float calcedLength = Float.parseFloat(ansMap.get(ansMap.keyAt(j))[0]) * 2 * blockSize;
				String str = "ans length > " + calcedLength;
				if (!matchedAns[j] && isInRangeLength(lineLength, (int) calcedLength, multVal)) {
					String str1 = labelTextMap.get(lineVertexMap.get(key, null)[0] + 500, "");
					String str2 = labelTextMap.get(lineVertexMap.get(key, null)[1] + 500, "");
					String[] labelArr = ansMap.get(ansMap.keyAt(j));
					if ((labelArr[1].equals(str1) && labelArr[2].equals(str2)) ||
							(labelArr[1].equals(str2) && labelArr[2].equals(str1)) ||
							(labelArr[1].equals("") && (labelArr[2].equals(str1) || labelArr[2].equals(str2))) ||
							(labelArr[2].equals("") && (labelArr[1].equals(str1) || labelArr[1].equals(str2)))
							) {
						correctAnsCount++;
						matchedAns[j] = true;
						// The break means a line is counted at most once, against the first
						// unmatched answer it fits.
						break;
					}

				}
			}
		}
		// Screens 105 to 107 accept one answer left unmatched, while the others need all of them.
		// An empty ansMap never counts as correct.
		if (screenNo == 105 || screenNo == 106 || screenNo == 107)
			ifTrue = (correctAnsCount == ansMap.size() - 1 || correctAnsCount == ansMap.size()) && ansMap.size() > 0;
		else
			ifTrue = correctAnsCount == ansMap.size() && ansMap.size() > 0;

		return ifTrue;
	}

	/**
	 * Slides a hidden submenu in from the left over 200 ms, or slides a shown one out.
	 */
	private void expandCollapseSubMenu(View v) {
		if (v.getVisibility() == View.INVISIBLE) {
			AppUtils.slideFadeViewDp(v, 0, 1, -v.getWidth(), 0, 0, 0, 200, 0, false);
		} else
			AppUtils.slideFadeViewDp(v, 1, 0, 0, 0, -v.getWidth(), 0, 200, 0, false);

	}

	/**
	 * Picks the answer images for this screen, and withPair selects between two sets on the
	 * screens with two methods.
	 */
	private void generateShowAnsUI(boolean withPair) {
		String[] imgLinks = null;
		switch (screenNo) {
			case 105:
				imgLinks = new String[]{"t1_08a", "t1_08b", ""};
				break;
			case 106:
				imgLinks = new String[]{"t1_09a", "t1_09b", ""};
				break;
			case 107:
				imgLinks = new String[]{"t1_10a", "t1_10b", ""};
				break;
			case 109:
				imgLinks = withPair ? new String[]{"t1_13a", "t1_13b", ""} : new String[]{"t1_13c", "t1_13d", ""};
				break;
			case 111:
				imgLinks = withPair ? new String[]{"t1_15a", "t1_15b", ""} : new String[]{"t1_15c", "t1_15d", ""};
				break;
			case 112:
				imgLinks = withPair ? new String[]{"t1_16a", "t1_16b", ""} : new String[]{"t1_16c", "t1_16d", ""};
				break;
			case 113:
				imgLinks = withPair ? new String[]{"t1_17a", "t1_17b", "t1_17c"} : new String[]{"t1_17d", "t1_17e", "t1_17f"};
				break;
			case 116:
				imgLinks = new String[]{"t1_21a", "t1_21b", ""};
				break;
			case 118:
				imgLinks = new String[]{"t1_23a", "t1_23b", ""};
				break;
			case 119:
				imgLinks = new String[]{"t1_24a", "t1_24b", ""};
				break;
			case 122:
				imgLinks = new String[]{"t1_28a", "t1_28b", ""};
				break;
			case 123:
				imgLinks = new String[]{"t1_29a", "t1_29b", ""};
				break;
			case 124:
				imgLinks = new String[]{"t1_30a", "t1_30b", ""};
				break;
		}
		// An empty name leaves that image slot as it was, so third slots stay hidden on screens
		// with two images.
		for (int i = 0; i < imgVwAnsImgs.length; i++) {
			if (!imgLinks[i].equals("")) {
				imgVwAnsImgs[i].setImageBitmap(ResourceUtil.getPngBitmap(imgLinks[i]));
				imgVwAnsImgs[i].setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Vertices are recoloured directly, while other shapes go through toggleSelListItem on the
	 * selected id.
	 */
	private void higlightView(int id) {
		if (selViewId != -1 && findViewById(id) != null) {
			if (id > 2000 && id < 3000)
				((CircleView) findViewById(id)).setColors(highlightColor);
			else
				toggleSelListItem(selViewId, hlLineWidth, highlightColor);

		}
	}

	/**
	 * Returns true when the vertex sits at an end of a line or ray in keySet, meaning its x equals
	 * either end's x and its y equals either end's y.
	 */
	private boolean ifContainsRayOrLine(int key_point, ArrayList<Integer> keySet) {
		boolean ifContains = false;
		for (int i = 0; i < keySet.size(); i++) {
			if ((keySet.get(i) > 1000 && keySet.get(i) < 2000) || keySet.get(i) > 6000 && keySet.get(i) < 7000) {

				int[][] val = (keySet.get(i) > 6000 ? rayPosArray : linePosArray).get(keySet.get(i), null);
				if (val != null && vertexPosArray != null && (vertexPosArray.get(key_point)[0] == val[0][0] || vertexPosArray.get(key_point)[0] == val[1][0])
						&& (vertexPosArray.get(key_point)[1] == val[0][1] || vertexPosArray.get(key_point)[1] == val[1][1])
						) {
					ifContains = true;
					break;
				}
			}
		}
		return ifContains;
	}

	/**
	 * These are the alternate answers for screens 111 and 112, which submitShape loads for a
	 * second check.
	 */
	private void initAltrAnsMap() {
		switch (screenNo) {
			case 111:
				ansMap.put(1, new String[]{"2.0", "A", "B"});
				ansMap.put(2, new String[]{"3.5", "B", "C"});
				ansMap.put(3, new String[]{"4.8", "A", "C"});
				break;
			case 112:
				ansMap.put(1, new String[]{"2.5", "A", "B"});
				ansMap.put(2, new String[]{"1.9", "B", "C"});
				ansMap.put(3, new String[]{"3.0", "A", "C"});
				break;
		}
	}

	/**
	 * Answers per screen as {length in units, label, label}; an empty label accepts any label at
	 * that end. Keys start at 1, and their order matters only for which answer a segment is
	 * counted against first.
	 */
	private void initAnsMap() {
		switch (screenNo) {
			case 105:
				ansMap.put(1, new String[]{"10.0", "P", "Q"});
				ansMap.put(2, new String[]{"6.9", "A", "B"});
				ansMap.put(3, new String[]{"6.9", "A", "C"});
				ansMap.put(4, new String[]{"6.9", "B", "C"});
				break;
			case 106:
				ansMap.put(1, new String[]{"11.0", "P", "Q"});
				ansMap.put(2, new String[]{"8.1", "A", "B"});
				ansMap.put(3, new String[]{"8.1", "A", "C"});
				ansMap.put(4, new String[]{"8.1", "B", "C"});
				break;
			case 107:
				ansMap.put(1, new String[]{"12.0", "P", "Q"});
				ansMap.put(2, new String[]{"9.2", "A", "B"});
				ansMap.put(3, new String[]{"9.2", "A", "C"});
				ansMap.put(4, new String[]{"9.2", "B", "C"});
				break;
			case 109:
				ansMap.put(1, new String[]{"7.5", "", "B"});
				ansMap.put(2, new String[]{"4.0", "B", "C"});
				ansMap.put(3, new String[]{"2.6", "A", "C"});
				break;
			case 111:
				ansMap.put(1, new String[]{"2.0", "A", "B"});
				ansMap.put(2, new String[]{"3.5", "B", "C"});
				ansMap.put(3, new String[]{"7.0", "", "C"});
				break;
			case 112:
				ansMap.put(1, new String[]{"2.5", "A", "B"});
				ansMap.put(2, new String[]{"2.0", "B", "C"});
				ansMap.put(3, new String[]{"5.0", "A", ""});
				break;
			case 113:
				ansMap.put(1, new String[]{"8.5", "", "B"});
				ansMap.put(2, new String[]{"4.0", "B", "C"});
				ansMap.put(3, new String[]{"5.2", "A", "C"});
				break;
			case 116:
				ansMap.put(1, new String[]{"6.1", "A", "B"});
				ansMap.put(2, new String[]{"6.0", "B", "C"});
				ansMap.put(3, new String[]{"4.2", "A", "C"});
				break;
			case 118:
				ansMap.put(1, new String[]{"7.1", "A", "B"});
				ansMap.put(2, new String[]{"6.0", "B", "C"});
				ansMap.put(3, new String[]{"4.1", "A", "C"});
				break;
			case 119:
				ansMap.put(1, new String[]{"2.1", "A", "B"});
				ansMap.put(2, new String[]{"4.5", "B", "C"});
				ansMap.put(3, new String[]{"4.6", "A", "C"});
				break;
			case 122:
				ansMap.put(1, new String[]{"3.7", "A", "B"});
				ansMap.put(2, new String[]{"3.0", "A", "C"});
				ansMap.put(3, new String[]{"10.0", "M", "N"});
				break;
			case 123:
				ansMap.put(1, new String[]{"3.1", "A", "B"});
				ansMap.put(2, new String[]{"2.4", "A", "C"});
				ansMap.put(3, new String[]{"9.0", "M", "N"});
				break;
			case 124:
				ansMap.put(1, new String[]{"4.0", "A", "B"});
				ansMap.put(2, new String[]{"4.8", "A", "C"});
				ansMap.put(3, new String[]{"11.0", "M", "N"});
				break;
		}
	}

	/**
	 * Resets the compass to arcState 0. forLowerTools places it at the PracGeoConstants start and
	 * disables rotate and draw. Otherwise it stays at its centre with the spread INIT_COMPASSX2 −
	 * INIT_COMPASSX1. showCompassPencil decides whether its views are rebuilt and shown or hidden.
	 */
	private void initCompass(boolean showCompassPencil, boolean forLowerTools) {
		arcState = 0;
		imgVwPencil.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_24"));
		imgVwCompass.setImageBitmap(ResourceUtil.getPngBitmap("t1_05_15"));

		int x1 = forLowerTools ? PracGeoConstants.INIT_COMPASSX1 : compassLineCords[0][0];
		int x2 = forLowerTools ? PracGeoConstants.INIT_COMPASSX2 : compassLineCords[0][0] + PracGeoConstants.INIT_COMPASSX2 - PracGeoConstants.INIT_COMPASSX1;

		int baseY = forLowerTools ? PracGeoConstants.INIT_COMPASSY : compassLineCords[0][1];
		int tmp = showCompassPencil ? View.VISIBLE : View.INVISIBLE;
		startAngleX = startAngleY = 0;
		if (forLowerTools) {
			imgVwArcS2.setEnabled(false);
			imgVwArcS3.setEnabled(false);
		}
		if (showCompassPencil) {
			// toolVwLayout is emptied, so any protractor views there are removed before the
			// compass views are added.
			toolVwLayout.removeAllViews();
			toolVwLayout.addView(imgVwPencil);

			canvasUtilObj.addLineWithId(ctx, toolVwLayout, 101, new int[][]{
					{x1, baseY},
					{x2, baseY}
			}, compassLineColor, lineWidth);

			canvasUtilObj.addRingView(ctx, toolVwLayout, 102, compassLineColor, new int[]{
					x1,
					baseY
			}, vertexRadius);

			canvasUtilObj.addTextLabel(ctx, toolVwLayout, 103, mathUtilObj.midpointOffset(x1, x2, baseY, baseY), mathUtilObj.formatDistance(x1, x2, baseY, baseY, blockSize * 2),
					txtColor, canvasTextSize, txtAlpha, typeface);

			compassLineCords[0][0] = x1;
			compassLineCords[0][1] = baseY;

			compassLineCords[1][0] = x2;
			compassLineCords[1][1] = baseY;

			startAngleX = compassLineCords[1][0];
			startAngleY = compassLineCords[1][1];
			pencilArcRadius = mathUtilObj.distance(compassLineCords[0][0], startAngleX, compassLineCords[0][1], startAngleY);
		}
		if (findViewById(101) != null) {
			ViewHelper.setVisibilityWithId(imgVwPencil, tmp, CustomViewActivityL11.this, 101, tmp);
			ViewHelper.setChildVisibility(CustomViewActivityL11.this, 102, tmp, 103, tmp);
			// The shared pencil takes id 104, so it moves with the other compass views;
			// initProtector gives it 203.
			imgVwPencil.setId(104);
			imgVwPencil.setX(ViewHelper.imageWidthDifference(imgVwPencil, 2, x2));
			imgVwPencil.setY(baseY - imgVwPencil.getHeight());
		}
		// The direction stays unknown until the next arc drag.
		rotDirection = -1;

	}

	/**
	 * Adds up to two shape ids to the vertex's list, skipping -1 and ids already present, and
	 * creates the list on first use.
	 */
	private void insertInVertexIntersectionList(int id, int prevId1, int prevId2) {
		ArrayList<Integer> alList = vertexIntersMap.get(id, null);
		if (alList == null)
			alList = new ArrayList<Integer>();
		if (!alList.contains(prevId1) && prevId1 != -1)
			alList.add(prevId1);
		if (!alList.contains(prevId2) && prevId2 != -1)
			alList.add(prevId2);

		vertexIntersMap.put(id, alList);
	}

	/**
	 * Places the protractor, using PracGeoConstants when enableTool is true or its current spot
	 * otherwise. It resets the tool's rotation and the static startAngle, and toAddView decides
	 * between shown and hidden.
	 */
	private void initProtector(boolean toAddView, boolean enableTool) {
		// add lines and other points on protractor
		int proVwLeft;

		proVwLeft = (enableTool) ? PracGeoConstants.INIT_PROTECTORX : (int) proToolLayout.getX();
		int proVwTop;
		proVwTop = (enableTool) ? PracGeoConstants.INIT_PROTECTORY : (int) proToolLayout.getY();
		int toolVisibility;
		if (toAddView)
		{
			toolVisibility = View.VISIBLE;
		} else {
			toolVisibility = View.INVISIBLE;
		}
		int proToolLayoutHeight = proVwLayout.getHeight();
		int proToolLayoutWidth = proVwLayout.getWidth();

		proToolLayout.setRotation(0);
		startAngle = 0;
		int margin = ResourceUtil.getDpAsPixelX(10);
		if (toAddView) {
			Integer pointPos[][] = { { 0, 0 }, { proToolLayoutWidth - 1, 0 },
					{ proToolLayoutWidth - 1, proToolLayoutHeight - 1 }, { 0, proToolLayoutHeight - 1 } };
			toolVwLayout.removeAllViews();
			toolVwLayout.addView(proToolLayout);
			toolVwLayout.addView(imgVwPencil);
			// The marker runs from the base centre, 42 dp above the bottom, up to 18 dp below the
			// top. Both copies start equal because the tool is unrotated.
			proRotCords[0][0] = proLineCords[0][0] = proVwLeft + margin + proToolLayoutWidth / 2;
			proRotCords[0][1] = proLineCords[0][1] = proVwTop + margin + proToolLayoutHeight
					- ResourceUtil.getDpAsPixelX(42);
			proRotCords[1][0] = proLineCords[1][0] = proVwLeft + margin + proToolLayoutWidth / 2;
			proRotCords[1][1] = proLineCords[1][1] = proVwTop + ResourceUtil.getDpAsPixelX(18);
			canvasUtilObj.addIntPointMarker(ctx, toolVwLayout, 201, proLineCords,
					compassLineColor, lineWidth);
			// The outline polygon gets id 202 and is drawn inside proVwLayout.
			drawShape = canvasUtilObj.addPolygon(ctx, proVwLayout, pointPos, Color.parseColor("#9E9E9E"),1);
			drawShape.setId(202);
			imgVwPencil.setId(203);
			imgVwProRotIcon.setId(204);
		}
		if (findViewById(201) != null) {
			ViewHelper.setChildVisibility(this, 201, toolVisibility, 203, toolVisibility);
			imgVwProRotIcon.setVisibility(toolVisibility);
			imgVwPencil.setVisibility(toolVisibility);
			proToolLayout.setVisibility(toolVisibility);

			proToolLayout.setX(proVwLeft);
			proToolLayout.setY(proVwTop);
			imgVwPencil.setX(
					ViewHelper.imageWidthDifference(imgVwPencil, 2, proVwLeft + ResourceUtil.getDpAsPixelX(10) + proToolLayoutWidth / 2));
			imgVwPencil.setY(proVwTop + ResourceUtil.getDpAsPixelX(18) - imgVwPencil.getHeight());
		}
		// Pencil drawing is allowed only if the base centre starts within two blocks of a vertex.
		if (enableTool) {
			enableProtector = (returnOverlapVertexId(proLineCords[0][0], proLineCords[0][1], 2 * blockSize) != -1)
					? true
							: false;
		}
	}

	/**
	 * Sets initial vertex values
	 * 
	 */
	private void initScreen(boolean enableTool) {

		// Draws the fixed construction for screenNo. labelPos is the callout's width and height,
		// and splP its left and top margins, both unscaled. startX..endY set the base segment in
		// blocks. validator[k] false hides label button k (A, B, C, D). The default case sets only
		// the labels and text.
		int labelPos[] = { 216, 70 };
		int splP[] = { 374, 340 };
		boolean validator[] = { true, true, true, true };
		String labelText = "";
		// labels of the start and end vertex of the base line
		String vertexLabels[] = { "B", "C" };

		// screen map
		switch (screenNo) {
		// Screen 105: the base P–Q runs from (12, 18) to (32, 18) blocks, which is 20 blocks and
		// so 10 units. That matches the 10.0 answer for PQ. Label D is hidden because D is drawn.
		case 105:
			labelPos[0] = 304;
			labelPos[1] = 70;
			splP[0] = 374;
			splP[1] = 340;
			startX = blockSize * 12;

			endX = blockSize * 32;
			startY = blockSize * 18;
			endY = blockSize * 18;
			vertexLabels[0] = "P";
			vertexLabels[1] = "Q";
			validator[3] = false;
			labelText = "Begin your construction by considering PQ\nas base. The point D is any point on PQ.";
			break;
		case 106:
			labelPos[0] = 304;
			labelPos[1] = 70;
			splP[0] = 350;
			splP[1] = 340;
			startX = blockSize * 10;

			endX = blockSize * 32;
			startY = blockSize * 18;
			endY = blockSize * 18;
			vertexLabels[0] = "P";
			vertexLabels[1] = "Q";
			validator[3] = false;
			labelText = "Begin your construction by considering PQ\nas base. The point D is any point on PQ.";
			break;
		case 107:
			labelPos[0] = 304;
			labelPos[1] = 70;
			splP[0] = 350;
			splP[1] = 390;
			startX = blockSize * 10;

			endX = blockSize * 34;
			startY = blockSize * 20;
			endY = blockSize * 20;
			vertexLabels[0] = "P";
			vertexLabels[1] = "Q";
			validator[3] = false;
			labelText = "Begin your construction by considering PQ\nas base. The point D is any point on PQ.";
			break;
		case 109:
			splP[0] = 278;
			splP[1] = 300;
			startX = blockSize * 12;

			endX = blockSize * 20;
			startY = blockSize * 16;
			endY = blockSize * 16;
			labelText = "Begin your construction by\nconsidering BC as base.";
			validator[1] = false;
			validator[2] = false;
			findViewById(R.id.layoutMethodBtns).setVisibility(View.VISIBLE);
			break;
		case 111:
			splP[0] = 410;
			splP[1] = 300;
			startX = blockSize * 18;

			endX = blockSize * 25;
			startY = blockSize * 16;
			endY = blockSize * 16;
			labelText = "Begin your construction by\nconsidering BC as base.";
			validator[1] = false;
			validator[2] = false;
			findViewById(R.id.layoutMethodBtns).setVisibility(View.VISIBLE);
			break;
		case 112:
			splP[0] = 336;
			splP[1] = 300;
			startX = blockSize * 16;

			endX = blockSize * 21;
			startY = blockSize * 16;
			endY = blockSize * 16;
			vertexLabels[0] = "A";
			vertexLabels[1] = "B";
			labelText = "Begin your construction by\nconsidering AB as base.";
			validator[0] = false;
			validator[1] = false;
			findViewById(R.id.layoutMethodBtns).setVisibility(View.VISIBLE);
			break;
		case 113:
			splP[0] = 316;
			splP[1] = 396;
			startX = blockSize * 14;

			endX = blockSize * 22;
			startY = blockSize * 20;
			endY = blockSize * 20;
			labelText = "Begin your construction by\nconsidering BC as base.";
			validator[1] = false;
			validator[2] = false;
			findViewById(R.id.layoutMethodBtns).setVisibility(View.VISIBLE);
			break;
		case 116:
			splP[0] = 372;
			splP[1] = 300;
			startX = blockSize * 14;

			endX = blockSize * 26;
			startY = blockSize * 16;
			endY = blockSize * 16;
			labelText = "Begin your construction by\nconsidering BC as base.";
			validator[1] = false;
			validator[2] = false;
			break;
		case 118:
			splP[0] = 372;
			splP[1] = 300;
			startX = blockSize * 14;

			endX = blockSize * 26;
			startY = blockSize * 16;
			endY = blockSize * 16;
			labelText = "Begin your construction by\nconsidering BC as base.";
			validator[1] = false;
			validator[2] = false;
			break;
		case 119:
			splP[0] = 288;
			splP[1] = 204;
			startX = blockSize * 12;

			endX = blockSize * 21;
			startY = blockSize * 12;
			endY = blockSize * 12;
			labelText = "Begin your construction by\nconsidering BC as base.";
			validator[1] = false;
			validator[2] = false;
			break;
		case 122:
			labelPos[0] = 304;
			labelPos[1] = 100;
			splP[0] = 328;
			splP[1] = 252;
			startX = blockSize * 10;

			endX = blockSize * 30;
			startY = blockSize * 16;
			endY = blockSize * 16;
			vertexLabels[0] = "M";
			vertexLabels[1] = "N";
			labelText = "Begin your construction by considering MN,\nwhich is equal to the length of perimeter of\ntriangle, as base.";
			break;
		case 123:
			labelPos[0] = 304;
			labelPos[1] = 100;
			splP[0] = 304;
			splP[1] = 204;
			startX = blockSize * 10;

			endX = blockSize * 28;
			startY = blockSize * 14;
			endY = blockSize * 14;
			vertexLabels[0] = "M";
			vertexLabels[1] = "N";
			labelText = "Begin your construction by considering MN,\nwhich is equal to the length of perimeter of\ntriangle, as base.";
			break;
		case 124:
			labelPos[0] = 304;
			labelPos[1] = 100;
			splP[0] = 328;
			splP[1] = 252;
			startX = blockSize * 10;

			endX = blockSize * 32;
			startY = blockSize * 16;
			endY = blockSize * 16;
			vertexLabels[0] = "M";
			vertexLabels[1] = "N";
			labelText = "Begin your construction by considering MN,\nwhich is equal to the length of perimeter of\ntriangle, as base.";
			break;
		default:
			vertexLabels[0] = "P";
			vertexLabels[1] = "Q";
			labelText = "Begin your construction by\nconsidering BC as base.";
			break;
		}

		boolean enableD = false;
		// Screens up to 107 add point D at the midpoint and move the base's length label two
		// blocks left.
		if (screenNo <= 107) {
			enableD = true;
		}

		// The base uses the current lineId, which is 1000 after initValues, and its length label
		// gets 1500.
		canvasUtilObj.addLineWithId(ctx,canvasLayout,lineId,new int[][] { { startX, startY }, { endX, endY
				} }, lineColor,lineWidth);

		Integer[] labelPosMidpoint = mathUtilObj.midpointOffset(startX,endX,startY,endY);
		labelPosMidpoint[0] = (enableD) ? (labelPosMidpoint[0] - blockSize*2) : (labelPosMidpoint[0]);

		canvasUtilObj.addTextLabel(ctx,canvasLayout,lineId+500,labelPosMidpoint,
				mathUtilObj.formatDistance(startX, endX, startY, endY, 2 * blockSize),txtColor,
				canvasTextSize,txtAlpha,typeface);

		createVertexWithLabel(new int[] { startX, startY }, vertexLabels[0]);
		int VertexId1 = vertexId;
		createVertexWithLabel(new int[] { endX, endY }, vertexLabels[1]);
		int VertexId2 = vertexId;
		// The base is stored like a drawn segment, so it takes part in intersections, selection
		// and evaluation.
		lineVertexMap.put(lineId, new int[] { VertexId1, VertexId2 });
		linePosArray.put(lineId, new int[][] { { startX, startY }, { endX, endY } });

		if (enableD) {
			int vertexD[] = mathUtilObj.midpoint(new int[] { startX, startY }, new int[] { endX, endY });
			createVertexWithLabel(vertexD, "D");

			// lineVertexMap key 0 holds D paired with itself.
			lineVertexMap.put(0, new int[] { vertexId, vertexId });
		}
		// Every vertex id up to here belongs to the fixed construction: checkVertexSelection skips
		// them and deleteVertex keeps them.
		initScVertexId = vertexId;
		
		for (int k = 0; k < validator.length; k++) {
			if (!validator[k]) {
				imgVwLabels[k].setVisibility(View.GONE);
			}
		}

		// Only the first call sizes and fills the callout; scaleAll converts the unscaled sizes
		// first.
		if (enableTool) {
			int labelPosScale[] = mathUtilObj.scaleAll(labelPos);
			int splPScale[] = mathUtilObj.scaleAll(splP);
			RelativeLayout.LayoutParams lpParam;
			lpParam = new RelativeLayout.LayoutParams(labelPosScale[0], labelPosScale[1]);
			lpParam.setMargins(splPScale[0], splPScale[1], 0, 0);
			calloutLayout.setLayoutParams(lpParam);

			TextView textCustomCallout;
			textCustomCallout = (TextView) findViewById(R.id.textViewCallout);
			labelPosScale[1] -=   ResourceUtil.getDpAsPixelX(12);
			textCustomCallout.setLayoutParams(new RelativeLayout.LayoutParams(labelPosScale[0], labelPosScale[1]));
			textCustomCallout.setGravity(Gravity.CENTER);
			mathUtilObj.setRoundedBackground(textCustomCallout,
					ContextCompat.getColor(ctx, R.color.screeninst_color), 4.0F);
			mathUtilObj.applyFontToView(ctx, textCustomCallout, labelText, 16, 'I', false);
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
	}

	/**
	 * Inserts the label text for the selected view and stores it in the label
	 * map
	 * 
	 * @param plabelText
	 */
	private void insertLabel(String plabelText) {

		// Only vertices, rays and protractor lines take labels; the toolbar highlight and label
		// menus are closed first.
		if (selToolId != -1) {
			imgVwTools[selToolId].setBackgroundColor(toolBarColor);
		}
		selToolId = -1;
		if (labelLayout.getVisibility() == View.VISIBLE) {
			
			AppUtils.slideFadeViewDp(labelLayout, 1, 0, 0, 0, -labelLayout.getWidth(), 0,
					200, 0, false);
		}
		if (arrowLabelLayout.getVisibility() == View.VISIBLE) {
			AppUtils.slideFadeViewDp(arrowLabelLayout, 1, 0, 0, 0, -arrowLabelLayout.getWidth(), 0, 200, 0,
					false);
		}
		if (selViewId != -1 && ((selViewId > 2000 && selViewId < 3000) || (selViewId > 6000 && selViewId < 7000) || (selViewId >= 4001 && selViewId < 5001))) {

			// delete previously existed label
			for (int i = 0; i < labelTextMap.size(); i++) {
				// Any view already showing the same text loses it, so each letter appears once on
				// the canvas.
				if (labelTextMap.get(labelTextMap.keyAt(i)).equals(plabelText)) {

					int k = labelTextMap.keyAt(i);
					labelTextMap.delete(k);

					canvasLayout.removeView(findViewById(k));
					break;
				}
			}

			// remove the previous label of the selected view
			if (findViewById(selViewId) != null) {
				// Protractor lines keep their text label at +700, because +500 holds their angle
				// arc.
				int labelOffset = (selViewId >= 4001 && selViewId < 5001) ? 700 : 500;
				labelTextMap.delete(selViewId + labelOffset);
				ViewHelper.removeViewByIdSum(selViewId, labelOffset, this, canvasLayout);
			}

			// logic of label for vertex
			if (selViewId >= 2000  && selViewId < 2500) {

				// In this branch only vertex ids below 2500 get a label.
				Integer position[] = mathUtilObj.randomOffsetPoint(vertexPosArray.get(selViewId)[0],
						vertexPosArray.get(selViewId)[1]);

				canvasUtilObj.addTextLabel(ctx,canvasLayout,selViewId+500,
						position,plabelText,txtColor,canvasTextSize,
						txtAlpha,typeface);

				labelTextMap.put(selViewId + 500, plabelText);

			} else if (selViewId >= 4001 && selViewId < 5001) {
				Integer position[] = mathUtilObj.randomOffsetPoint(
						proLinePosArray.get(selViewId)[1][0], proLinePosArray.get(selViewId)[1][1]);

				canvasUtilObj.addTextLabel(ctx,canvasLayout,selViewId+700,
						position,plabelText,txtColor,canvasTextSize,
						txtAlpha,typeface);

				labelTextMap.put(selViewId + 700, plabelText);
			}
			// label for ray or its vertex
			else if (selViewId >= 6000 && selViewId < 7000) {

				int tempPos[][] = rayPosArray.get(selViewId);
				// A double ray (start marker present) is labelled at its start, id +2000, when the
				// touch lies between its start and its midpoint. Otherwise its far end gets the
				// +500 label.
				if (findViewById(selViewId + 1500) != null) {
					int[] totalMidpoint = mathUtilObj.midpoint(tempPos[0], tempPos[1]);
					// bounds between the ray's start point and its midpoint
					int minX = tempPos[0][0] < totalMidpoint[0] ? tempPos[0][0] : totalMidpoint[0];
					int maxX = tempPos[0][0] < totalMidpoint[0] ? totalMidpoint[0] : tempPos[0][0];
					int minY = tempPos[0][1] < totalMidpoint[1] ? tempPos[0][1] : totalMidpoint[1];
					int maxY = tempPos[0][1] < totalMidpoint[1] ? totalMidpoint[1] : tempPos[0][1];
					if (startX >= minX && startX < maxX && startY >= minY && startY < maxY) {

						// label placed at the ray's start point with id selViewId + 2000
						ViewHelper.removeViewByIdSum(selViewId, 2000, this, canvasLayout);

						Integer[] position = mathUtilObj.randomOffsetPoint(tempPos[0][0], tempPos[0][1]);
						canvasUtilObj.addTextLabel(ctx,canvasLayout,selViewId+2000,
								position,plabelText,txtColor,canvasTextSize,
								txtAlpha,typeface);

						labelTextMap.put(selViewId + 2000, plabelText);
					} else {
						Integer[] position = mathUtilObj.randomOffsetPoint(tempPos[1][0], tempPos[1][1]);
						canvasUtilObj.addTextLabel(ctx,canvasLayout,selViewId+500,
								position,plabelText,txtColor,canvasTextSize,
								txtAlpha,typeface);

						labelTextMap.put(selViewId + 500, plabelText);
					}

				} else {
					Integer[] position = mathUtilObj.randomOffsetPoint(tempPos[1][0], tempPos[1][1]);
					canvasUtilObj.addTextLabel(ctx,canvasLayout,selViewId+500,
							position,plabelText,txtColor,canvasTextSize,
							txtAlpha,typeface);

					labelTextMap.put(selViewId + 500, plabelText);
				}

			}
		}
		// making label and arrow layout invisible

		labelLayout.setVisibility(View.INVISIBLE);
		arrowLabelLayout.setVisibility(View.INVISIBLE);

		unselectView(selViewId);

		enableDisableTools();

	}

	/**
	 * A tag of -1 makes a bold header with no id or listener. Any other tag becomes the row's id
	 * and gets the row click listener.
	 */
	private TextView insertTextView(String mText, int textColor,
									int bgColor, int tag) {
		TextView textView = new TextView(ctx);

		textView.setText(mText);
		ResourceUtil.setScaledTextSize(textView, 18);

		// View Properties
		textView.setTextColor(textColor);
		textView.setBackgroundColor(bgColor);
		textView.setGravity(Gravity.CENTER_VERTICAL);
		textView.setPadding(blockSize, 0, 0, 0);
		if (tag != -1) {
			textView.setId(tag);
			textView.setOnClickListener(new SelViewClickListener());
		} else {
			textView.setTypeface(null, Typeface.BOLD);
		}
		return textView;
	}

	/**
	 * Adds a list row for one hit. The row id is index + 5000, mapped to the shape id in
	 * multiSelVwArray. The row text and the shape take the same hlViewColor entry (index mod 8).
	 * Ids outside the known ranges add no row.
	 */
	private void insertSelectionView(LinearLayout container, int mAlpha,
									 int viewTypeId, int[] viewCount) {
		boolean createView = true;
		String txtViewlbl = "";
		multiSelVwArray.put(mAlpha + 5000, viewTypeId);

		if (findViewById(viewTypeId) != null) {
			if (viewTypeId > 1000 && viewTypeId < 2000) {
				txtViewlbl = ViewHelper.newBuilderWithString("Line Segment ")
						.append(viewCount[0]++).toString();
				((LabeledLine) findViewById(viewTypeId))
						.setColors(hlViewColor[mAlpha % 8]);
			} else if (viewTypeId >= 2000 && viewTypeId < 3000) {
				txtViewlbl = ViewHelper.newBuilderWithString("Point ").append(viewCount[0]++)
						.toString();
				((CircleView) findViewById(viewTypeId)).setColors(hlViewColor[mAlpha
						% 8]);
			} else if (viewTypeId > 3000 && viewTypeId < 4001) {
				txtViewlbl = ViewHelper.newBuilderWithString("Arc ").append(viewCount[1]++)
						.toString();
				((ArcView) findViewById(viewTypeId)).setColors(
						hlViewColor[mAlpha % 8], Color.WHITE);
			} else if (viewTypeId >= 4001 && viewTypeId < 5000) {
				txtViewlbl = ViewHelper.newBuilderWithString("Angle Ray ")
						.append(viewCount[2]++).toString();
				((DashedLineView) findViewById(viewTypeId))
						.setColors(hlViewColor[mAlpha % 8]);
			} else if (viewTypeId >= 6000 && viewTypeId < 6500) {
				txtViewlbl = ViewHelper.newBuilderWithString("Ray ").append(viewCount[3]++)
						.toString();
				((LabeledLine) findViewById(viewTypeId))
						.setColors(hlViewColor[mAlpha % 8]);
			} else {
				createView = false;
			}
		}

		if (createView) {
			LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, 2 * blockSize);
			lparams.setMargins(0, 1, 0, 0);
			container.addView(
					insertTextView(txtViewlbl, hlViewColor[mAlpha % 8],
							Color.WHITE, mAlpha + 5000), lparams);
		}

	}

	/**
	 * Bounding-box test for a point on a segment. An axis whose two ends are nearly equal is
	 * widened to ±8 dp around the first end, so vertical and horizontal segments still have a box.
	 * Edges are exclusive, but the two end points themselves count.
	 */
	private boolean isInsideBlock(int cordinates[][], int selX, int selY) {
		int minX = cordinates[0][0] > cordinates[1][0] ? cordinates[1][0]
				: cordinates[0][0];
		int maxX = cordinates[0][0] < cordinates[1][0] ? cordinates[1][0]
				: cordinates[0][0];
		int minY = cordinates[0][1] > cordinates[1][1] ? cordinates[1][1]
				: cordinates[0][1];
		int maxY = cordinates[0][1] < cordinates[1][1] ? cordinates[1][1]
				: cordinates[0][1];
		int temSize = ResourceUtil.getDpAsPixelX(8);
		// widen the block when the line is nearly vertical or horizontal
		if (isInRangeLength(cordinates[0][0], cordinates[1][0],
					ResourceUtil.getDpAsPixelX(2))) {
				minX = cordinates[0][0] - temSize;
				maxX = cordinates[0][0] + temSize;
			}

		if (isInRangeLength(cordinates[0][1], cordinates[1][1],
				ResourceUtil.getDpAsPixelX(2))) {
				minY = cordinates[0][1] - temSize;
				maxY = cordinates[0][1] + temSize;
			}

		if ((selX > minX && selX < maxX) && (selY > minY && selY < maxY)
				|| (selX == cordinates[0][0] && selY == cordinates[0][1])
				|| (selX == cordinates[1][0] && selY == cordinates[1][1])) {
			return true;
		} else {

			return false;
		}
}

	/**
	 * Returns true when the angles are equal or within valueRange either side (exclusive), and
	 * accepts 0 for a correct angle of 360.
	 */
	private boolean isInRangeAngle(int actualAng, int correctAng, int valueRange) {

		if (correctAng == 360 && actualAng == 0) {
			return true;
		} else {
			return correctAng == actualAng || ((correctAng>(actualAng-valueRange)) && (correctAng<(actualAng+valueRange)));
		}
	}

	/**
	 * valueRange is given in dp and converted to pixels. Example: actual 160 and user 158 with 6
	 * dp at 2 px per dp gives 12 px, and 148 < 158 < 172 holds.
	 */
	private boolean isInRangeLength(int actualLength, int userLength, int valueRange) {
		valueRange=ResourceUtil.getDpAsPixelX(valueRange);
		return userLength == actualLength || ((userLength > (actualLength - valueRange)) && (userLength < (actualLength + valueRange)));
	}

	/**
	 * Checks for an exact duplicate of the stored coordinates in either direction.
	 */
	private boolean isLineViewAlreadyExist(SparseArray<int[][]> holder,
										   int startX, int startY, int endX, int endY) {

		for (int i = 0; i < holder.size(); i++) {
			int viewPos[][] = holder.get(holder.keyAt(i));

			if ((viewPos[0][0] == startX && viewPos[0][1] == startY
					&& viewPos[1][0] == endX && viewPos[1][1] == endY)
					|| (viewPos[1][0] == startX && viewPos[1][1] == startY
							&& viewPos[0][0] == endX && viewPos[0][1] == endY)) {
				return true;
			}

		}
		return false;
	}

	/**
	 * Linear scan over the keys. selViewId -1 never matches, since all stored ids are positive.
	 */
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

	private boolean isSelViewProLine() {
		for (int i = 0; i < proLinePosArray.size(); i++) {
			if (proLinePosArray.keyAt(i) == selViewId) {
				return true;
			}
		}
		return false;
	}

	/*
	Protactor animation
	 */
	private void protectorPencilMovt() {

		// While the pencil is dragged, the angle from the base centre to the finger becomes
		// endAngle. Angles in the first quarter past the rotation snap back to the rotation, and
		// those in the second quarter snap to rotation + 180.
		int distance = mathUtilObj.distance(proLineCords[0][0],
				proLineCords[1][0], proLineCords[0][1], proLineCords[1][1]);

		toolVwLayout.removeView(findViewById(201));
		int protractorRotation = (int) proToolLayout.getRotation();
		endAngle = mathUtilObj.angleDegrees(proLineCords[0][0],
				proLineCords[0][1], endX, endY);

		int temFormula = endAngle - protractorRotation;
		endAngle = temFormula - temFormula % 1 + protractorRotation;


		if (endAngle > protractorRotation
				&& endAngle < protractorRotation + 90) {
			endAngle = protractorRotation;
		} else if (endAngle < protractorRotation + 180
				&& endAngle >= protractorRotation + 90) {
			endAngle = 180 + protractorRotation;
		}

		// draw pencil start
		int IntendAngle = endAngle == 0 ? (180 - endAngle) : (endAngle - 180);
		// The two readouts are brought into 0..360. Example: rotation 0 and endAngle 300 give 120
		// and 60.
		int relativeAngle1 = IntendAngle - protractorRotation;

		if (relativeAngle1 < 0) {
			relativeAngle1 += 360;
		} else if (relativeAngle1 > 360) {
			relativeAngle1 -= 360;
		}

		int relativeAngle2 = endAngle != 0 ? 360 - endAngle
				+ protractorRotation : endAngle;

		if (relativeAngle2 < 0) {
			relativeAngle2 += 360;
		} else if (relativeAngle2 > 360) {
			relativeAngle2 -= 360;
		}

		txtVwProAngle1.setText(String.valueOf(relativeAngle1));
		txtVwProAngle2.setText(String.valueOf(relativeAngle2));


		// Marker 201 is redrawn along endAngle at the marker's own length, and the pencil follows
		// its tip.
		xVal = (int) ViewHelper.cosScaled(endAngle, distance, distance);
		yVal = (int) ViewHelper.sinScaled(endAngle, distance, distance);

		canvasUtilObj.addIntPointMarker(ctx, toolVwLayout, 201,
				new int[][] {
						{ proLineCords[0][0], proLineCords[0][1] },
						{ proLineCords[0][0] + xVal,
								proLineCords[0][1] + yVal } },
				compassLineColor, lineWidth);

		// draw protractor line
		if (findViewById(proLineId) != null) {
			// The long preview is redrawn only when a view with the current proLineId already
			// exists.
			int lineLength = ResourceUtil.getDpAsPixelX(900);
			canvasLayout.removeView(findViewById(proLineId));

			int lineX = (int) ViewHelper.cosScaled(endAngle, lineLength, lineLength);
			int lineY = (int) ViewHelper.sinScaled(endAngle, lineLength, lineLength);

			canvasUtilObj.addIntPointMarker(ctx, canvasLayout, proLineId,
					new int[][] {
							{ proLineCords[0][0],
									proLineCords[0][1] },
							{ proLineCords[0][0] + lineX,
									proLineCords[0][1] + lineY } },
					compassLineColor, lineWidth);
		}

		imgVwPencil.setX(ViewHelper.imageWidthDifference(imgVwPencil,
				2, proLineCords[0][0]+xVal));
		imgVwPencil.setY(proLineCords[0][1]+yVal - imgVwPencil.getHeight());
	}

	/**
	 * Resets every list row to white.
	 */
	private void resetListItems() {
		for (int i = 0; i < multiSelVwArray.size(); i++) {
			int viewId = multiSelVwArray.keyAt(i);
			if (findViewById(viewId) != null) {
				findViewById(viewId).setBackgroundColor(Color.WHITE);
			}
		}
	}

	/**
	 * Closes whatever the pressed control does not own: the side panel, the submenus, the compass
	 * unless a compass or arc-state control was pressed, the protractor unless it was pressed, and
	 * the selection list. It also resets tool colours and line modes. view may be null to close
	 * everything.
	 */
	private void resetToolBar(View view) {
		selToolId = -1;

		// hide side panel
		if (sidePanel.getVisibility() == View.VISIBLE
				&& view != imgVwSideMenu && view != txtVwShowAns) {
			rotateAnim(imgVwSideMenu, 180, 0, 300);
			AppUtils.alphaAnim(sidePanel, 1.0F, 0.0F, 1, 300);
			AppUtils.alphaAnim(findViewById(R.id.sidePanelBg), 1.0F, 0.0F, 300, 0);
			AppUtils.alphaTranslateAnim(sideMenuLayout, 1.0F, 0.0F, 0, 0, 160, 0, 300, 0, false);
		}

		// hide tool option layouts
		if (lineToolsLayout.getVisibility() == View.VISIBLE && view != imgVwTools[1]) {
			AppUtils.alphaTranslateAnim(lineToolsLayout, 1.0F, 0.0F, 0, 0,
					-lineToolsLayout.getWidth(), 0, 200, 0, false);
		}
		if (labelLayout.getVisibility() == View.VISIBLE && view != imgVwTools[2]) {
			AppUtils.alphaTranslateAnim(labelLayout, 1.0F, 0.0F, 0, 0,
					-labelLayout.getWidth(), 0, 200, 0, false);
		}
		if (arrowLabelLayout.getVisibility() == View.VISIBLE && view != imgVwTools[2]) {
			AppUtils.alphaTranslateAnim(arrowLabelLayout, 1.0F, 0.0F, 0, 0,
					-arrowLabelLayout.getWidth(), 0, 200, 0, false);
		}
		if (view != imgVwTools[3] && view != imgVwArcS1 && view != imgVwArcS2
				&& view != imgVwArcS3) {
			if (arcToolsLayout.getVisibility() == View.VISIBLE) {
				AppUtils.alphaTranslateAnim(arcToolsLayout, 1.0F, 0.0F, 0, 0,
						-arcToolsLayout.getWidth(), 0, 200, 0, false);
			}
			initCompass(false, true);
			isCompassSel = false;
			arcState = 0;
		}
		if (view != imgVwTools[4] && proToolLayout.getVisibility() == View.VISIBLE) {
			isProtectorSel = false;
			initProtector(false, true);
		}
		if (selectionLayout.getVisibility() == View.VISIBLE) {
			AppUtils.alphaAnim(selectionLayout, 1.0F, 0.0F, 300, 0);
		}

		for (int i = 0; i < multiSelVwArray.size(); i++) {
			toggleSelListItem(multiSelVwArray.get(multiSelVwArray.keyAt(i)), lineWidth, 0);
		}
		for (ImageView toolView : imgVwTools) {
			toolView.setBackgroundColor(toolBarColor);
		}

		isLineSel = false;
		isRaySel = false;
		isDoubleRaySel = false;
		isSelectionMode = false;

		// keep the current selection for these tools
		if (view != null && (view == imgVwTools[2] || view == imgVwTools[5])) {
			enableDisableTools();
			return;
		}

		for (int i = 0; i < selectedView.size(); i++) {
			toolVwLayout.removeView(findViewById(i + 5000));
		}
		selectedView.clear();
		if (selViewId != -1) {
			unselectView(selViewId);
		}
		selViewId = -1;
		enableDisableTools();
	}

	/**
	 * Builds the current arc's four-corner hit region from its two end points and the circle point
	 * midway between startAngle and endAngle. The local diffX and diffY shadow the static drag
	 * offsets, which stay untouched.
	 */
	private int[][] retArcRect(int xpos, int ypos, int[][] cords) {

		int midx = (cords[0][0] + cords[1][0]) / 2;
		int midy = (cords[0][1] + cords[1][1]) / 2;

		int minX = cords[0][0] < cords[1][0] ? cords[0][0] : cords[1][0];
		int minY = cords[0][1] < cords[1][1] ? cords[0][1] : cords[1][1];

		int maxX = cords[0][0] < cords[1][0] ? cords[1][0] : cords[0][0];
		int maxY = cords[0][1] < cords[1][1] ? cords[1][1] : cords[0][1];

		// calc midpt

		float midAng = (startAngle + endAngle) / 2;
		// Half circles drawn in direction 1002 take the opposite mid point.
		if (Math.abs(stopAngle) == 180
				&& (rotDirection == 1002)) {
			midAng += 180;
		}
		// When start and end are more than 180 apart and the quadrant test places them on opposite
		// halves, 360 is added before averaging. For example, 350 and 10 give 360 instead of 180.
		if (Math.abs(startAngle - endAngle) > 180) {
			int startMid = mathUtilObj.quadrantOf(startAngle);
			int endMid = mathUtilObj.quadrantOf(endAngle);
			int value = 0;
			if (((endMid == 3 || endMid == 4) && (startMid == 1 || startMid == 2))
					|| ((startMid == 3 || startMid == 4) && (endMid == 1 || endMid == 2))) {
				value = 360;
			}

			midAng = (startAngle + value + endAngle) / 2;
		}

		// The cosine is rounded to three decimals through a Locale.US string, so parseFloat sees a
		// dot as the separator.
		double arcx = Float.parseFloat(String.format(Locale.US, "%.3f",
				Math.cos(Math.toRadians(midAng)))) * pencilArcRadius + xpos;
		double arcy = ypos + pencilArcRadius
				* Math.sin(Math.toRadians(midAng));

		float diffX = 0, diffY = 0;
		diffX = minX < midx ? midx - minX : minX - midx;
		diffY = minY < midy ? midy - minY : minY - midy;

		// If the end points lie on a rising diagonal, the corners are the mid point shifted both
		// ways by the half extents plus the two opposite box corners. Otherwise the mid point
		// corners pair with the box's maximum and minimum corners.
		if ((cords[0][0] < cords[1][0] && cords[0][1] > cords[1][1])
				|| (cords[0][0] > cords[1][0] && cords[0][1] < cords[1][1])) {

			return new int[][] {
					new int[] { (int) (arcx + diffX), (int)(arcy - diffY) },
					new int[] { maxX, minY }, new int[] { minX, maxY },
					new int[] { (int) (arcx - diffX), (int)(arcy + diffY) }

			};
		} else {
			int gap = ResourceUtil.getDpAsPixelX(0);

			return new int[][] {
					new int[] { (int) (arcx - diffX - gap), (int)(arcy - diffY - gap)},
					new int[] { (int) (arcx + diffX + gap), (int) (arcy + diffY + gap) },
					new int[] { maxX + gap, maxY + gap },
					new int[] { minX - gap, minY - gap } };
		}
	}

	/**
	 * Returns the arc's two end points on the circle; canvasCompassUp explains the angle
	 * convention it expects.
	 */
	private int[][] retArcVertex(int xpos, int ypos, int radius, int startAng,
			int endAng) {

		startAng = Math.abs(startAng);
		endAng = Math.abs(endAng);
		float sax = Float.parseFloat(String.format(Locale.US, "%.3f",
				Math.cos(Math.toRadians(startAng))));
		float eax = Float.parseFloat(String.format(Locale.US, "%.3f",
				Math.cos(Math.toRadians(endAng))));
		double sayy = ypos - Math.sin(Math
				.toRadians(startAng)) * radius;
		double eayy = ypos - Math
				.sin(Math.toRadians(endAng)) * radius;

		sax = sax * radius + xpos;
		eax = eax * radius + xpos;

		return new int[][] { { (int) (sax), (int)sayy }, { (int)(eax), (int)eayy } };
	}

	/**
	 * Clips the line from the start through the far point to the left edge (2 blocks) or right
	 * edge (36 blocks), then subtracts 4 dp from y. Example with blockSize 20: start (400, 300)
	 * and far point (−500, 0) give x 40 and y 180 minus 4 dp.
	 */
	private int[] returnEndPtForX(int xStart, int yStart, int xEnd, int yEnd) {
		int[] endPoints = new int[2];
		int xHigh, yHigh;
		if (xEnd < blockSize * 2)
			xHigh = blockSize * 2;
		else
			xHigh = blockSize * 36;
		if (yEnd != yStart) {
			if (xEnd < blockSize * 2)
				yHigh = (int) ((float) (yStart - yEnd) / (xStart - xEnd) * (xHigh - xStart) + yStart)
						- ResourceUtil.getDpAsPixelX(4);
			else
				yHigh = (int) ((float) (yEnd - yStart) / (xEnd - xStart) * (xHigh - xStart) + yStart)
						- ResourceUtil.getDpAsPixelX(4);
		} else
			yHigh = yStart;
		endPoints[0] = xHigh;
		endPoints[1] = yHigh;
		return endPoints;
	}

	/**
	 * Clips to the top edge (2 blocks) or bottom edge (21 blocks) by solving the line for x; a
	 * vertical line keeps xStart.
	 */
	private int[] returnEndPtForY(int xStart, int yStart, int xEnd, int yEnd) {
		int[] endPoints = new int[2];
		int xHigh, yHigh;
		if (yEnd < blockSize * 2)
			yHigh = blockSize * 2;
		else
			yHigh = blockSize * 21;
		if (xEnd != xStart) {
			if (yEnd < blockSize * 2)
				xHigh = xStart
						+ (int) ((yHigh - yStart) / ((float) (yStart - yEnd) / (xStart - xEnd)));
			else
				xHigh = xStart
						+ (int) ((yHigh - yStart) / ((float) (yEnd - yStart) / (xEnd - xStart)));
		} else
			xHigh = xStart;
		endPoints[0] = xHigh;
		endPoints[1] = yHigh;
		return endPoints;
	}

	/**
	 * Counts the segments, other than the selected one, that use this vertex.
	 */
	private int returnLineVertexCtr(int vertId) {
		int count = 0;
		for (int i = 0; i < lineVertexMap.size(); i++) {
			int lineIdKey = lineVertexMap.keyAt(i);
			if (lineIdKey != selViewId) {
				if (vertId == lineVertexMap.get(lineIdKey)[0]
						|| vertId == lineVertexMap.get(lineIdKey)[1])
					count++;
			}
		}

		return count;
	}

	/**
	 * Returns the other end vertex of a segment whose recorded angle is within 3° of the
	 * protractor rotation, or -1. Negative rotations are raised by 180 first, so −150 becomes 30
	 * and matches a 31° segment.
	 */
	private int returnOtherVertexOfLine(int vertId) {
		if (overlapLineAngles.size() > 0) {
			for (int i = 0; i < overlapLineAngles.size(); i++) {
				int keyAngle = overlapLineAngles.keyAt(i);
				int curAngle = (int) proToolLayout.getRotation();
				if (curAngle < 0)
					curAngle += 180;
				if (curAngle > overlapLineAngles.get(keyAngle) - 3
						&& curAngle < overlapLineAngles.get(keyAngle) + 3) {
					if (lineVertexMap.get(keyAngle)[0] == vertId)
						return lineVertexMap.get(keyAngle)[1];
					else if (lineVertexMap.get(keyAngle)[1] == vertId)
						return lineVertexMap.get(keyAngle)[0];
				}
			}
		}
		return -1;
	}

	/**
	 * rad is in dp. Returns the first vertex in ascending key order that sits exactly at the point
	 * or near it within rad, else -1.
	 */
	private int returnOverlapVertexId(int x, int y, int rad) {
		int radius = ResourceUtil.getDpAsPixelX(rad);
		for (int i = 0; i < vertexPosArray.size(); i++) {
			int key = vertexPosArray.keyAt(i);
			if (vertexPosArray.get(key)[0] == x
					&& vertexPosArray.get(key)[1] == y) {
				return key;
			} else {
				if (mathUtilObj.isNear(vertexPosArray.get(key), x, y, radius, radius)) {
					return key;
				}
			}
		}
		return -1;
	}

	/**
	 * Rotates the view about its centre and keeps the final angle after the animation ends.
	 */
	private void rotateAnim(View v, int fromDegree, int toDegree, int duration) {
		v.clearAnimation();
		RotateAnimation rotateAni = new RotateAnimation(fromDegree, toDegree,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		rotateAni.setDuration(duration);
		rotateAni.setFillAfter(true);
		v.setAnimation(rotateAni);
	}

	/**
	 * In arcState 1, swings the pencil round the centre at the current radius towards the finger's
	 * direction and updates endAngle.
	 */
	private void rotateCompass() {
		endAngle = mathUtilObj.angleDegrees(compassLineCords[0][0],
				compassLineCords[0][1], endX, endY);
		xVal = (int) ViewHelper.cosScaled(endAngle, pencilArcRadius, pencilArcRadius);
		yVal = (int) ViewHelper.sinScaled(endAngle, pencilArcRadius, pencilArcRadius);
		yVal = (endY < startY ? endY >= startY : endY < startY) ? -yVal : yVal;

		compassPencilMovt(compassLineCords[0][0] + xVal,
				compassLineCords[0][1] + yVal);
	}

	private void setToolLayoutParams(LinearLayout linVw, int x, int y) {
		RelativeLayout.LayoutParams rlpTool = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		rlpTool.setMargins(x, y, 0, 0);
		linVw.setLayoutParams(rlpTool);
	}

	/**
	 * Shows the feedback popup and evaluates the construction. A correct answer locks the tools,
	 * the mode buttons, the canvas and the side menu. An incorrect one keeps the feedback layout
	 * enabled, so a tap dismisses it through ToolsTouchListener.
	 */
	private void submitShape() {
		AppUtils.alphaAnim(feedbackLayout, 0.0f, 1.0f, 300, 0);
		AppUtils.alphaTranslateAnim(feedbackPopup, 0.0f, 1.0f, 0, 60, 0, 0, 300, 0, false);

		boolean isCorrect = evaluateResponse();
		// Screens 111 and 112 also accept an alternate answer. ansMap holds the alternate set for
		// the re-check and is then restored to the primary set.
		if ((screenNo == 111 || screenNo == 112) && !isCorrect) {
			ansMap.clear();
			initAltrAnsMap();
			// Re-check against the alternate answer
			isCorrect = evaluateResponse();
			String str = "submitShape > isCorrect2 : " + isCorrect;
			ansMap.clear();
			initAnsMap();
		}
		String feedback = isCorrect ? getResources().getString(
				R.string.checkCorrectA) : getResources().getString(
				R.string.checkIncorrect);
		int feedbackColor = isCorrect ? getResources().getColor(
				R.color.correct_color) : getResources().getColor(
				R.color.incorrect_color);
		// The try-again and show-answer buttons appear only after an incorrect answer.
		int tryAgainVisibility = isCorrect ? View.GONE : View.VISIBLE;
		if (isCorrect) {
			findViewById(R.id.textViewFeedBackHint).setVisibility(View.INVISIBLE);
			feedbackLayout.setEnabled(false);
			for (ImageView imgVwTool : imgVwTools) {
				imgVwTool.setEnabled(false);
			}
			imgVwRoughMode.setEnabled(false);
			imgVwConstMode.setEnabled(false);
			canvasLayout.setEnabled(false);
			imgVwSideMenu.setEnabled(false);
		} else
			feedbackLayout.setEnabled(true);
		txtVwAns.setText(feedback);
		txtVwAns.setTextColor(feedbackColor);
		txtVwTryAgain.setVisibility(tryAgainVisibility);
		txtVwShowAnsA.setVisibility(tryAgainVisibility);
		txtVwTryAgain.setEnabled(true);
		txtVwShowAnsA.setEnabled(true);
	}

	/**
	 * Slides the construction area away by 960 and fades the rough area in over 500 ms, or does
	 * the reverse.
	 */
	private void switchModeEffect(boolean isRough) {
		if (isRough) {
			imgVwRoughMode.setBackgroundColor(Color.parseColor("#FF5722"));
			AppUtils.alphaTranslateAnim(constructionMode, 0.0f, 1.0f, -960, 0, 0, 0, 500, 0, false);
			AppUtils.scaleAlphaAnim(roughMode, 480, 270, 1.0f, 0.8f, 1.0f, 0.0f, 500);
		} else {
			imgVwConstMode.setBackgroundColor(Color.parseColor("#0A62C3"));
			AppUtils.alphaTranslateAnim(constructionMode, 1.0f, 0.0f, 0, 0, -960, 0, 500, 0, false);
			AppUtils.scaleAlphaAnim(roughMode, 480, 270, 0.8f, 1.0f, 0.0f, 1.0f, 500);
		}
	}

	/**
	 * Sets a shape's stroke and colour by id range. hlColor 0 restores the type's default colour,
	 * -1 uses the list-row colour of the selected id, and any other value is used as given. Points
	 * change colour only.
	 */
	private void toggleSelListItem(int viewId, int strokeWidth, int hlColor) {
		if (viewId != -1) {
			if (findViewById(viewId) != null) {
				if (hlColor == -1)
					hlColor = hlViewColor[multiSelVwArray
							.indexOfValue(selViewId) % 8];
				if (viewId > 1000 && viewId < 2000) {
					((LabeledLine) findViewById(viewId))
							.setStrokeWidth(strokeWidth);
					((LabeledLine) findViewById(viewId))
							.setColors(hlColor == 0 ? lineColor : hlColor);
				} else if (viewId >= 2000 && viewId < 3000) {
					((CircleView) findViewById(viewId))
							.setColors(hlColor == 0 ? vertexColor : hlColor);
				} else if (viewId > 3000 && viewId < 4001) /* Arc */{
					((ArcView) findViewById(viewId))
							.setStrokeWidth(strokeWidth);
					((ArcView) findViewById(viewId)).setColors(hlColor == 0 ? lineColor : hlColor, -1);
				} else if (viewId >= 4001 && viewId < 5000) /* Dashed line */ {
					((DashedLineView) findViewById(viewId))
							.setStrokeWidth(strokeWidth);
					((DashedLineView) findViewById(viewId))
							.setColors(hlColor == 0 ? compassLineColor : hlColor);
				} else if (viewId >= 6000 && viewId < 6500) /* Compass */{
					((LabeledLine) findViewById(viewId))
							.setStrokeWidth(strokeWidth);
					((LabeledLine) findViewById(viewId))
							.setColors(hlColor == 0 ? compassLineColor : hlColor);
				}
			}
		}
	}

	/**
	 * Undoes every highlight, empties selectedView, and resets the list rows and listed shapes.
	 * The list fades out unless it is being dragged.
	 */
	private void unselectMultipleViews() {
		for (int i = 0; i < selectedView.size(); i++)
			unselectView(selectedView.get(i));
		if (selViewId != -1)
			unselectView(selViewId);
		for (int i = 0; i < selectedView.size(); i++)
			toolVwLayout.removeView(findViewById(5000 + i));
		selectedView.clear();
		resetListItems();
		for (int i = 0; i < multiSelVwArray.size(); i++)
			toggleSelListItem(multiSelVwArray.get(multiSelVwArray.keyAt(i)),
					lineWidth, 0);
		if (selectionLayout.getVisibility() == View.VISIBLE
				&& !isSelListMove)
			AppUtils.alphaAnim(selectionLayout, 1.0f, 0.0f, 300, 0);
	}

	/**
	 * Does nothing when no id is selected. A vertex gets its default colour back, and other shapes
	 * are restored through toggleSelListItem using selViewId.
	 */
	private void unselectView(int viewId) {
		if (selViewId != -1) {
			if (findViewById(viewId) != null && viewId > 2000 && viewId < 3000)
				((CircleView) findViewById(viewId)).setColors(vertexColor);
			else
				toggleSelListItem(selViewId, lineWidth, 0);
			selViewId = -1;
		}
	}

	/**
	 * Shows a confirmation dialog for reset or submit; for submit, an empty canvas selects a
	 * different message and negative text. Confirming a reset rebuilds the construction with
	 * initScreen(false), which leaves the callout as it is.
	 */
	public void dispDialogBox(final boolean isReset) {
		AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
		builder.setIcon(new BitmapDrawable(ctx.getResources(), ResourceUtil.getPngBitmap("t1_03_36")));
		ViewHelper.setDialogTitle(ctx, R.string.alert_title,
				builder);
		int msg = isReset ? R.string.alert_reset_message
				: (canvasLayout.getChildCount() == 0 ? R.string.alert_blanksubmit_message
						: R.string.alert_submit_message);
		ViewHelper.setDialogMessage(ctx, msg, builder);

		int positiveOpt = isReset ? R.string.alert_reset_txtpositive
				: R.string.alert_submit_txtpositive;
		int negativeOpt = isReset ? R.string.alert_reset_txtnegative
				: (canvasLayout.getChildCount() == 0 ? R.string.alert_blanksubmit_txtnegative
						: R.string.alert_submit_txtnegative);

		/* Positive button to reset or submit */
		builder.setPositiveButton(ctx.getResources().getString(positiveOpt),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						if (isReset) {
							initValues();
							initScreen(false);
							enableDisableTools();
						} else
							submitShape();
					}
				});

		/* Negative button */
		builder.setNegativeButton(ctx.getResources().getString(negativeOpt),
				new DialogInterface.OnClickListener() {
					// The negative button only closes the dialog.
					@Override
					public void onClick(DialogInterface dialog, int which) {
					}
				});

		AlertDialog alert = builder.create();
		alert.show();
	}

	/**
	 * Returns the length in units of cmFraction pixels, to one decimal. The distance becomes
	 * truncated hundredths, then the last digit is rounded up above 5 and down otherwise. Example:
	 * 123 px at cmFraction 40 is 307 hundredths, rounded to 310 and shown as 3.1; 304 becomes 300
	 * and is shown as 3.0.
	 */
	public String returnLength(int startX, int endX, int startY, int endY,
			int cmFraction) {
		String lenMeasureStr = "";
		int squareDiff = (int) (((float) Math.sqrt(ViewHelper.addSquaredDifference(endY, startY,
				(endX - startX) * (endX - startX))))
				/ cmFraction * 100);
		int roundOffLength = squareDiff + (squareDiff % 10 > 5 ? 10 - squareDiff % 10
				: -squareDiff % 10);
		float lengthFlt = (float) roundOffLength / 100;
		lenMeasureStr = String.valueOf(Double.valueOf(new DecimalFormat("#.#", DecimalFormatSymbols.getInstance(Locale.US))
				.format(lengthFlt)));
		return lenMeasureStr;
	}
	
	/**
	 * Shows the help image for the pressed button and frames that button's row. Rows are 72 by 76
	 * before scaling and step by 77, with the second row at 79.
	 */
	class HelpBtnClickListener implements View.OnClickListener {
		public HelpBtnClickListener() {
		}

		@Override
		public void onClick(View v) {
			int dimen[] = new int[] { 0, 0 };
			int pos[] = new int[] { 0, 0 };
			int width = 72;
			int height = 76;
			String img = "";
			switch (v.getId()) {
			case R.id.imageViewHelpBtn1:
				dimen = new int[] { width, height };
				img = "t1_03_58";
				break;
			case R.id.imageViewHelpBtn2:
				pos = new int[] { 0, height + 3 };
				dimen = new int[] { width, height };
				img = "t1_03_61";
				break;
			case R.id.imageViewHelpBtn3:
				pos = new int[] { 0, ((height + 1) * 2) };
				dimen = new int[] { width, height };
				img = "t1_03_61";
				break;
			case R.id.imageViewHelpBtn4:
				pos = new int[] { 0, (height + 1) * 3 };
				dimen = new int[] { width, height };
				img = "t1_03_61";
				break;
			case R.id.imageViewHelpBtn5:
				pos = new int[] { 0, (height + 1) * 4 };
				dimen = new int[] { width, height };
				img = "t1_03_60";
				break;
			case R.id.imageViewHelpBtn6:
				pos = new int[] { 0, (height + 1) * 5 };
				dimen = new int[] { width, height };
				img = "t1_03_62";
				break;
			case R.id.imageViewHelpBtn7:
				pos = new int[] { 0, (height + 1) * 6 };
				dimen = new int[] { width, height };
				img = "t1_03_63";
				break;
			}
			dimen = mathUtilObj.scaleAll(dimen);
			pos = mathUtilObj.scaleAll(pos);
			imgVwHelpIcon.setVisibility(View.VISIBLE);
			imgVwHelpContent.setVisibility(View.VISIBLE);
			findViewById(R.id.imageViewHelpInst).setVisibility(View.INVISIBLE);
			if (!img.equals("")) {
				imgVwHelpContent.setImageBitmap(
						ResourceUtil.getPngBitmap(img));
				RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(
						ResourceUtil.getDpAsPixelX(640), ResourceUtil.getDpAsPixelX(438));
				rlp.setMargins(ResourceUtil.getDpAsPixelX(140), ResourceUtil.getDpAsPixelX(48), 0, 0);
				imgVwHelpContent.setLayoutParams(rlp);

				rlp = new RelativeLayout.LayoutParams(dimen[0], dimen[1]);
				rlp.setMargins(pos[0], pos[1], 0, 0);
				imgVwHelpIcon.setLayoutParams(rlp);
			}
			mathUtilObj.setStrokedBackground(imgVwHelpIcon, 0, helpStrokeColor,
					ResourceUtil.getDpAsPixelX(3), 0.0f);
		}
	}
	
	/**
	 * Picking a list row returns the previous selection to its row colour, then makes the row's
	 * shape selViewId and highlights it. isLineUp stays true after canvasLineUp, so a row picked
	 * after a stroke ends is passed back as that stroke's end vertex.
	 */
	class SelViewClickListener implements View.OnClickListener {
		public SelViewClickListener() {
		}

		@Override
		public void onClick(View v) {
			int strokeWidth = lineWidth;
			resetListItems();
			toggleSelListItem(selViewId, strokeWidth, -1);
			selViewId = multiSelVwArray.get(v.getId());
			v.setBackgroundColor(Color.parseColor("#E3F2FD"));
			strokeWidth = hlLineWidth;
			toggleSelListItem(selViewId, strokeWidth, highlightColor);

			enableDisableTools();
			String str = "SelViewClickListener > isLineUp : " + isLineUp;
			if (isLineUp) {
				canvasLineUp(selViewId);
				isLineUp = false;
			}
		}
	}

	/**
	 * Shows the pressed look on press and closes other tools, then performs the action on release.
	 * Returning true keeps the release coming to this listener.
	 */
	class ToolsTouchListener implements View.OnTouchListener
	{
		public ToolsTouchListener()
		{

		}

		@Override
		public boolean onTouch(View v, MotionEvent event) 
		{
			// press: show the pressed state of the touched control
			if(event.getAction() == MotionEvent.ACTION_DOWN)
			{
				// In selection mode, delete and label skip resetToolBar, which would clear
				// isSelectionMode; resetToolBar keeps the selection for those two tools in any
				// case.
				if(isSelectionMode && (v.getId()==R.id.imageViewDelete || v.getId()==R.id.imageViewLabel))
				{
					// do nothing
				}
				else
				{
					resetToolBar(v);
				}
				
				switch (v.getId()) 
				{
					case R.id.closeInstLayout:
						mathUtilObj.setRoundedBackground(closeInstLayout,Color.parseColor("#1565C0"),4);
					break;

					case R.id.feedbackLayout:
					case R.id.instructionLayout:
					case R.id.sidePanel:
					break;

					case R.id.imageViewCloseAns:
						imgVwCloseAns.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_43a"));
					break;

					case R.id.imageViewREraser:
						imgVwREraser.setImageBitmap(ResourceUtil.getPngBitmap("t1_05_24"));
					break;
					case R.id.imageViewRPencil:
						imgVwRPencil.setImageBitmap(ResourceUtil.getPngBitmap("t1_05_22"));
					break;
					case R.id.imageViewRRefresh:
						imgVwRRefresh.setImageBitmap(ResourceUtil.getPngBitmap("t1_05_26"));
					break;

					// MENU PANEL
					case R.id.imageViewSideMenu:
						imgVwSideMenu.setImageBitmap(ResourceUtil.getPngBitmap("t1_05_35"));
					break;

					// SUBMIT LAYOUT
					case R.id.imageViewSubmit:
						imgVwSubmit.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_56a"));
					break;

					case R.id.textViewAnsMethod1:
						mathUtilObj.setStrokedBackground(txtVwAnsMethod1,0,Color.parseColor("#42A5F5"),2,16);
						mathUtilObj.setStrokedBackground(txtVwAnsMethod2,0,Color.parseColor("#42A5F5"),1,16);
					break;

					case R.id.textViewAnsMethod2:
						mathUtilObj.setStrokedBackground(txtVwAnsMethod1,0,Color.parseColor("#42A5F5"),1,16);
						mathUtilObj.setStrokedBackground(txtVwAnsMethod2,0,Color.parseColor("#42A5F5"),2,16);
					break;

					case R.id.textViewReset:
						mathUtilObj.setStrokedBackground(txtVwReset,0,Color.parseColor("#42A5F5"),2,16);
					break;

					case R.id.textViewShowAns:
						mathUtilObj.setStrokedBackground(txtVwShowAns,0,Color.parseColor("#42A5F5"),2,16);
					break;

					case R.id.textViewShowAnsA:
						txtVwShowAnsA.setBackground(new BitmapDrawable(ctx.getResources(),ResourceUtil.getPngBitmap("t1_03_42")));
					break;

					case R.id.textViewTryAgain:
						txtVwTryAgain.setBackground(new BitmapDrawable(ctx.getResources(),ResourceUtil.getPngBitmap("t1_03_40")));
					break;

					default:
						v.setBackgroundColor(btnPressColor);
					break;
				}
				return true;

			}
			// release: perform the action of the touched control
			else if(event.getAction() == MotionEvent.ACTION_UP)
			{
				switch(v.getId()) 
				{
					case R.id.imageViewSelect:
						v.setBackgroundColor(toolHlColor);

						isSelectionMode = true;
						
						displayInterVertexLogs();
						selToolId = 0;
					break;

					case R.id.imageViewLine:
						v.setBackgroundColor((lineToolsLayout.getVisibility()==View.VISIBLE)?toolBarColor:toolHlColor);

						// Opening a submenu highlights its tool, and pressing again closes it and
						// clears the highlight.
						selToolId = (lineToolsLayout.getVisibility()!=View.VISIBLE) ? 1 : -1; // toggle state
						expandCollapseSubMenu(lineToolsLayout);
					break;

					case R.id.imageViewLabel:
						boolean showLabelLayout = ((labelLayout.getVisibility()==View.VISIBLE)||(arrowLabelLayout.getVisibility()==View.VISIBLE));
						
						v.setBackgroundColor(showLabelLayout?toolBarColor:toolHlColor);

						selToolId = (!showLabelLayout) ? 2 : -1; // toggle state
						// Ids from 4001 up (protractor lines and rays) get the arrow label set;
						// other shapes get the letter labels.
						LinearLayout layout2Sel = (selViewId>=4001) ? arrowLabelLayout : labelLayout;
						expandCollapseSubMenu(layout2Sel);
					break;


					case R.id.imageViewCompass:
						v.setBackgroundColor((arcToolsLayout.getVisibility()==View.VISIBLE)?toolBarColor:toolHlColor);
						selToolId = (arcToolsLayout.getVisibility()!=View.VISIBLE)? 3 : -1; // toggle state
						expandCollapseSubMenu(arcToolsLayout);
						// Opening the compass menu in state 0 shows the compass at its start
						// position if the pencil is hidden.
						if(arcToolsLayout.getVisibility()==View.VISIBLE && arcState==0)
						{
							isCompassSel = true;	// compass selected
							
							if(imgVwPencil.getVisibility()!=View.VISIBLE)
								initCompass(true,true);
						}
						else if(arcToolsLayout.getVisibility()==View.INVISIBLE) 
						{
							isCompassSel = false;
							initCompass(false,true);
						}
					break;


					case R.id.imageViewProtector:
						isProtectorSel = !isProtectorSel;
						v.setBackgroundColor(isProtectorSel?toolHlColor:toolBarColor);
						selToolId = (isProtectorSel)? 4 : -1; // toggle state

						if(isProtectorSel)
							initProtector(true,true);
						else
							initProtector(false,true);
					break;

					case R.id.imageViewDelete:
						v.setBackgroundColor(toolBarColor);
						deleteView();
						enableDisableTools();
					break;


					case R.id.imageViewConstMode:
						switchModeEffect(false);
					break;

					// ROUGH PLAY -- FUNCTIONS
					case R.id.imageViewRoughMode:
						switchModeEffect(true);
					break;

					case R.id.imageViewREraser:
						isRPencil=false;
						imgVwRPencil.setImageBitmap(ResourceUtil.getPngBitmap("t1_05_21"));
					break;

					case R.id.imageViewRPencil:
						isRPencil=true;
						imgVwREraser.setImageBitmap(ResourceUtil.getPngBitmap("t1_05_23"));
					break;

					case R.id.imageViewRRefresh:
						rCanvasLayout.removeAllViews();
						imgVwRRefresh.setImageBitmap(ResourceUtil.getPngBitmap("t1_05_25"));
					break;

					// MENU PANEL
					case R.id.imageViewSideMenu:

						boolean isVisible = (sidePanel.getVisibility()==View.VISIBLE);
						imgVwSideMenu.setImageBitmap(ResourceUtil.getPngBitmap("t1_05_32"));

						if(isVisible)
						{
							rotateAnim(imgVwSideMenu, 180,0,300);
							AppUtils.animateAlpha(sidePanel, 1, 0, 1, 300);
							AppUtils.animateAlpha(findViewById(R.id.sidePanelBg), 1, 0, 300, 0);
							AppUtils.animateAlphaTranslate(sideMenuLayout,1, 0, 0, 0, 160, 0, 300, 0,false );
						}
						else
						{
							rotateAnim(imgVwSideMenu, 0,180,300);
							AppUtils.animateAlpha(sidePanel, 0, 1, 1, 0);
							AppUtils.animateAlpha(findViewById(R.id.sidePanelBg), 0, 1, 300, 0);
							AppUtils.animateAlphaTranslate(sideMenuLayout,0, 1, 160, 0, 0, 0, 300, 0,false );
						}
					break;

					// SUBMIT LAYOUT
					case R.id.imageViewSubmit:
						imgVwSubmit.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_56"));
						// Submission first asks for confirmation while any of labels A, B or C is
						// absent from the canvas.
						if(labelTextMap.indexOfValue("A")==-1 || labelTextMap.indexOfValue("B")==-1 || labelTextMap.indexOfValue("C")==-1)
							dispDialogBox(false);
						else
							submitShape();
					break;

					case R.id.feedbackLayout:
					case R.id.textViewTryAgain:
						if(v.getId()==R.id.textViewTryAgain)
						{
							// Try again rebuilds the construction, while a tap on the feedback
							// layout only closes the feedback.
							initValues();
							initScreen(false);
						}

						resetToolBar(null);
						
						if (feedbackLayout.getVisibility()==View.VISIBLE)
						{
							AppUtils.animateAlpha(feedbackLayout, 1, 0, 300, 0);
							AppUtils.animateAlphaTranslate(feedbackPopup, 1, 0, 0, 0, 0, 60, 200, 0,false );
						}

						txtVwTryAgain.setEnabled(false);
						txtVwTryAgain.setBackground(new BitmapDrawable(ctx.getResources(),ResourceUtil.getPngBitmap("t1_03_39")));
					break;

					case R.id.textViewShowAnsA:
						AppUtils.animateAlpha(feedbackLayout, 1, 0, 200, 200);
						AppUtils.animateAlphaTranslate(feedbackPopup, 1, 0, 0, 0, 0, 60, 200, 0,false );
						txtVwShowAnsA.setBackground(new BitmapDrawable(ctx.getResources(),ResourceUtil.getPngBitmap("t1_03_41")));
					// The textViewShowAnsA case has no break and continues here, so closing the
					// feedback also opens the answer panel.
					case R.id.textViewShowAns:
						mathUtilObj.setStrokedBackground(txtVwShowAns,0,Color.parseColor("#42A5F5"),1,16);
						// The answer panel slides up by 540 and starts on the first method's
						// images.
						AppUtils.animateAlphaTranslate(showAnsLayout, 0,1,  0,540, 0, 0, 500, 200, false);
						imgVwCloseAns.setEnabled(true);
						generateShowAnsUI(true);
						(findViewById(R.id.scrollView1)).setScrollY(0);
					break;

					case R.id.imageViewCloseAns:
						imgVwCloseAns.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_43"));
						imgVwCloseAns.setEnabled(false);
						AppUtils.animateAlphaTranslate(showAnsLayout, 1,0,0,0, 0,540, 500, 0, false);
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

					case R.id.textViewHelp:
						AppUtils.animateScale(instLayout, 480, 270, 0, 1, 200);
						txtVwHelp.setBackgroundColor(Color.TRANSPARENT);
						txtVwHelp.setEnabled(false);

						closeInstLayout.setEnabled(true);

						imgVwHelpIcon.setVisibility(View.INVISIBLE);
						imgVwHelpContent.setVisibility(View.INVISIBLE);

						findViewById(R.id.imageViewHelpInst).setVisibility(View.VISIBLE);
					break;
					

					case R.id.closeInstLayout:
						mathUtilObj.setRoundedBackground(closeInstLayout,Color.parseColor("#1976D2"),4);
						AppUtils.animateScale(instLayout, 480, 270, 1, 0, 200);

						closeInstLayout.setEnabled(false);
						txtVwHelp.setEnabled(true);
					break;

					case R.id.textViewReset:
						mathUtilObj.setStrokedBackground(txtVwReset,0,Color.parseColor("#42A5F5"),1,16);

						if(canvasLayout.getChildCount()>0)
						{
							dispDialogBox(true);
						}
					break;

				}
				return true;
			}
			
			return true;
		}

	}

	/**
	 * Routes canvas gestures to the active tool's Down, Move and Up handlers. Only one tool
	 * handles a gesture, tested in the order line, ray, compass, protractor, selection.
	 */
	class CanvasTouchListener implements View.OnTouchListener{

		public CanvasTouchListener(){
		}

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			int opsGridX,opsGridY;
			switch(event.getAction()){
				case MotionEvent.ACTION_DOWN:
					// Touches are snapped with step blockSize, or step 1 in selection mode; the
					// third argument is 840 dp for x and 540 dp for y.
					opsGridX = (isSelectionMode)?1:blockSize;
					startX = mathUtilObj.snapToStep((int) event.getX(), opsGridX, ResourceUtil.getDpAsPixelX(840));
					startY = mathUtilObj.snapToStep((int) event.getY(), opsGridX, ResourceUtil.getDpAsPixelX(540));

					// The first canvas touch dismisses the instruction callout.
					if (calloutLayout.getVisibility()==View.VISIBLE) {
						AppUtils.slideFadeViewDp(calloutLayout, 1, 0, 0, 0, 0, -50, 300, 0, false);
					}

					if (isLineSel)
						canvasLineDown();
					else if(isRaySel | isDoubleRaySel)
						canvasRayDown();
					else if(isCompassSel)
						canvasCompassDown();
					else if(isProtectorSel)
						canvasProtectorDown();
					else if(isSelectionMode && !isSelListMove)
						canvasViewSelection();
					break;
				case MotionEvent.ACTION_MOVE:
					// Protractor rotation, protractor pencil drags and selection use step 1, while
					// drawing uses the grid step.
					opsGridX = (isProtectorRotate || (isProtectorSel && isPencilMove) || isSelectionMode)?1:blockSize;
					endX = mathUtilObj.snapToStep((int) event.getX(), opsGridX, ResourceUtil.getDpAsPixelX(840));
					endY = mathUtilObj.snapToStep((int) event.getY(), opsGridY = (isProtectorRotate || (isProtectorSel && isPencilMove) || isSelectionMode)?1:blockSize, ResourceUtil.getDpAsPixelX(540));

					// Line preview: the previous preview and its length label are removed and
					// redrawn under the same ids, which canvasLineUp later replaces or removes.
					if (isCreateLine) {
						canvasLayout.removeView(findViewById(lineId));
						ViewHelper.removeViewByIdSum(lineId, 500, CustomViewActivityL11.this, canvasLayout);
						canvasUtilObj.addLineWithId(ctx, canvasLayout, lineId, new int[][]{{startX, startY}, {endX, endY}}, lineColor, lineWidth);
						canvasUtilObj.addTextLabel(ctx, canvasLayout, lineId+500, mathUtilObj.midpointOffset(startX, endX, startY, endY), mathUtilObj.formatDistance(startX, endX, startY, endY, (2 * blockSize)), txtColor, canvasTextSize, txtAlpha, typeface);
					}
					else if (isCreateRay){
						canvasLayout.removeView(findViewById(rayId));
						canvasUtilObj.addLineWithId(ctx, canvasLayout, rayId, new int[][]{{startX, startY}, {endX, endY}}, compassLineColor, lineWidth);
					}
					else if(isCompassSel){
						canvasCompassMove();
					}
					else if(isProtectorSel){
						canvasProtectorMove();
					}
					else if(isSelListMove){
						// The list follows the finger from its committed position, and diffX/diffY
						// are kept for the release.
						diffX = endX-startX;
						diffY = endY-startY;
						selectionListPopup.setX(selListPopUpPos[0]+diffX);
						selectionListPopup.setY(selListPopUpPos[1]+diffY);
					}
					break;
				case MotionEvent.ACTION_UP:
					if(isCreateLine)
						canvasLineUp(-1);
					else if(isCreateRay)
						canvasRayUp();
					else if(isCompassSel)
						canvasCompassUp();
					else if(isProtectorSel){
						// The release position is snapped again before canvasProtectorUp
						// re-applies the move.
						opsGridX = (isProtectorRotate || isPencilMove || isSelectionMode)?1:blockSize;
						endX = mathUtilObj.snapToStep((int) event.getX(), opsGridX, ResourceUtil.getDpAsPixelX(840));
						endY = mathUtilObj.snapToStep((int) event.getY(), opsGridY = (isProtectorRotate || isPencilMove || isSelectionMode)?1:blockSize, ResourceUtil.getDpAsPixelX(540));
						canvasProtectorUp();
					}
					else if(isSelListMove){
						isSelListMove = false;
						selListPopUpPos[0]+=diffX;
						selListPopUpPos[1]+=diffY;
					}
					// Tool availability is refreshed after every release.
					enableDisableTools();
					break;
				default:
					break;
			}
			return true;
		}
	}

	/*Rough mode canvas touch listener*/
	class RoughModeCanvasTouch implements View.OnTouchListener{

		/**
		 * Handles freehand sketching on the rough canvas, with no snapping: each move adds a short
		 * segment from the previous point.
		 */
		public RoughModeCanvasTouch(){
		}

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch(event.getAction()){
				case MotionEvent.ACTION_DOWN:
					startX = (int)event.getX();
					startY = (int)event.getY();
					break;

				case MotionEvent.ACTION_MOVE:
					endX = (int)event.getX();
					endY = (int)event.getY();


					if(isRPencil) {
						// Each segment takes the next id from 10001 up, and its end points are
						// kept for the eraser.
						canvasUtilObj.addLineWithId(ctx, rCanvasLayout, ++rCanvasViewId, new int[][]{{startX, startY}, {endX, endY}}, rLineColor, rlineWidth);
						roughVwsPosArray.put(rCanvasViewId, new int[][]{{startX, startY}, {endX, endY}});
					}
					else {
						// Eraser: removes rough segments whose start or end point is near the touch
						for (int i = 0; i < roughVwsPosArray.size(); i++) {
							int key = roughVwsPosArray.keyAt(i);
							// Both end points are tested with isNear using 16 for each axis,
							// passed as raw values without dp conversion.
							if (mathUtilObj.isNear(roughVwsPosArray.get(key)[0], endX, endY, 16, 16) ||
									mathUtilObj.isNear(roughVwsPosArray.get(key)[1], endX, endY, 16, 16)) {

								rCanvasLayout.removeView(findViewById(key));
								roughVwsPosArray.remove(key);
								// remove shifts later entries down, so the index steps back to
								// revisit the slot.
								i--;
							}
						}
					}
					// The current point becomes the next segment's start, which chains the stroke.
					startX = endX;
					startY = endY;
					break;

				case MotionEvent.ACTION_UP:
					break;
			}
			return true;
		}
	}

	/*Rough mode canvas touch listener ends*/

	/* Listener for the line, arc and label tool buttons */
	class LabelTouchListener implements View.OnTouchListener{

		public LabelTouchListener(){
		}

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// Handles the submenu buttons: arc states, line modes and label letters.
			if(event.getAction()==MotionEvent.ACTION_DOWN)
				v.setBackgroundColor(btnPressColor);
			else if(event.getAction()==MotionEvent.ACTION_UP){
				v.setBackgroundColor(toolBarColor);
				switch(v.getId()){
					case R.id.imageViewArcState1:
						// State 0 puts the compass back at its centre with the default spread,
						// ready to be moved or sized.
						initCompass(true,false);
						imgVwCompass.setImageBitmap(ResourceUtil.getPngBitmap("t1_05_27"));
						AppUtils.slideFadeViewDp(arcToolsLayout, 1, 0, 0, 0, -arcToolsLayout.getWidth(), 0, 200, 0, false);
						break;
					case R.id.imageViewArcState2:
						// State 1 lets the grabbed pencil swing round the centre without drawing.
						arcState =1;
						imgVwPencil.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_24"));
						imgVwCompass.setImageBitmap(ResourceUtil.getPngBitmap("t1_05_28"));
						AppUtils.slideFadeViewDp(arcToolsLayout, 1, 0, 0, 0, -arcToolsLayout.getWidth(), 0, 200, 0, false);
						break;
					case R.id.imageViewArcState3:
						// State 2 draws; the direction is reset and arcId advanced, so the next
						// arc gets its own id.
						arcState =2;
						rotDirection = -1;
						imgVwPencil.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_25"));
						imgVwCompass.setImageBitmap(ResourceUtil.getPngBitmap("t1_05_29"));
						AppUtils.slideFadeViewDp(arcToolsLayout, 1, 0, 0, 0, -arcToolsLayout.getWidth(), 0, 200, 0, false);
						arcId++;
						break;
					case R.id.imageViewLineState1:
						// These are the line modes (segment, ray, double ray); resetToolBar clears
						// these flags on the next tool press.
						isLineSel =true;
						imgVwLine.setImageBitmap(ResourceUtil.getPngBitmap("t1_05_03"));
						AppUtils.slideFadeViewDp(lineToolsLayout, 1, 0, 0, 0, -lineToolsLayout.getWidth(), 0, 200, 0, false);
						break;
					case R.id.imageViewLineState2:
						isRaySel = true;
						imgVwLine.setImageBitmap(ResourceUtil.getPngBitmap("t1_05_04"));
						AppUtils.slideFadeViewDp(lineToolsLayout, 1, 0, 0, 0, -lineToolsLayout.getWidth(), 0, 200, 0, false);
						break;
					case R.id.imageViewLineState3:
						isDoubleRaySel = true;
						imgVwLine.setImageBitmap(ResourceUtil.getPngBitmap("t1_05_05"));
						AppUtils.slideFadeViewDp(lineToolsLayout, 1, 0, 0, 0, -lineToolsLayout.getWidth(), 0, 200, 0, false);
						break;
					case R.id.imageViewLabelA:
						insertLabel("A");
						break;
					case R.id.imageViewLabelB:
						insertLabel("B");
						break;
					case R.id.imageViewLabelC:
						insertLabel("C");
						break;
					case R.id.imageViewLabelD:
						insertLabel("D");
						break;
					case R.id.imageViewLabelX:
						insertLabel("X");
						break;
					case R.id.imageViewLabelY:
						insertLabel("Y");
						break;
					case R.id.imageViewLabelZ:
						insertLabel("Z");
						break;
					case R.id.imageViewLabelO:
						insertLabel("O");
						break;
					default:
						break;
				}
			}
			return true;
		}
	}
	/*Listener for the line, arc and label tool buttons ends*/

}
