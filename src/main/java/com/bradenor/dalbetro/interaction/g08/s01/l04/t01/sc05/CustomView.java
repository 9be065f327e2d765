package com.bradenor.dalbetro.interaction.g08.s01.l04.t01.sc05;

import android.content.Context;
import android.graphics.Color;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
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
import com.bradenor.dalbetro.interaction.g08.s01.CanvasClasses.DrawShape;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.CanvasResourceUtil;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.MathsResourceUtil;
import com.bradenor.dalbetro.interaction.g08.s01.l04.commonclasses.PracGeoConstants;
import com.bradenor.dalbetro.interaction.g08.s01.l04.commonclasses.PracGeoShowAnsClass;
import java.util.ArrayList;

public class CustomView extends DisposableRelativeLayout {

	public Context ctx;
	public PracGeoShowAnsClass pracGeoAnsObj;
	public RelativeLayout rootContainer;

	public RelativeLayout vertexLayout, toolVwLayout, gridLayout, roughMode, proVwLayout, sidePanel;
	public LinearLayout labelLayout;
	public RelativeLayout rCanvasLayout;
	public RelativeLayout showAnsCanvas, showAnsLayout;
	public RelativeLayout instLayout, feedbackLayout, constructionMode;

	public RelativeLayout canvasLayout, selectionLayout, selectionListPopup;
	public ImageView imgVwPencil, imgVwCompass, imgVwLine, imgVwRPencil, imgVwREraser, imgVwRRefresh, imgVwProRotIcon, imgVwSubmit,
			imgVwHelpContent, imgVwHelpIcon, imgVwSideMenu, imgVwRoughMode, imgVwConstMode, imgVwCloseAns;
	public ImageView imgVwTools[];
	public ImageView imgVwLabels[];
	public ImageView imgVwArcS1, imgVwArcS2, imgVwArcS3, imgVwLineS1, imgVwLineS2, imgVwLineS3;
	/**
	 * The array takes the six fields' values when the object is built, all null at that point;
	 * assigning the fields later does not change it.
	 */
	public View subMenuViews[] = { imgVwArcS1, imgVwArcS2, imgVwArcS3, imgVwLineS1, imgVwLineS2,
			imgVwLineS3 };
	public TextView txtVwTryAgain, txtVwHelp, txtVwShowAns, txtVwShowAnsA, txtVwReset, txtVwAns;
	public int compassVwIds[] = { 101, 102, 103, 104 };
	public int imgVwToolsId[] = { R.id.imageViewSelect, R.id.imageViewLine, R.id.imageViewLabel,
			R.id.imageViewCompass, R.id.imageViewProtector, R.id.imageViewDelete };
	public int labelsId[] = { R.id.imageViewLabelA, R.id.imageViewLabelB, R.id.imageViewLabelC,
			R.id.imageViewLabelD, R.id.imageViewLabelO, R.id.imageViewLabelX, R.id.imageViewLabelY,
			R.id.imageViewLabelZ };

	public CanvasResourceUtil canvasUtilObj;
	public MathsResourceUtil mathUtilObj;

	public ImageView[] imgVwHelpBtn;
	public LinearLayout closeInstLayout, arrowLabelLayout, feedbackPopup,
			lineToolsLayout, arcToolsLayout, sideMenuLayout, feedBackBg, proToolLayout;

	public int screenNo, blockSize = PracGeoConstants.BLOCK_SIZE, quesResId;
	public boolean isDisableProScreen;
	public int selListPopUpPos[];

	public int startX, endX, startY, endY;
	public SparseArray<int[]> vertexPosArray;
	public SparseArray<ArrayList<Integer>> vertexIntersMap;
	public int compassVwPos[][];
	public int[][] compassLineCords;

	public SparseArray<int[][]> linePosArray;
	public SparseArray<int[][]> rayPosArray;
	public SparseArray<int[]> lineVertexMap;
	public boolean isCompassSel, isLineSel, isCompassMove, isPencilMove, isRaySel, isProtectorSel,
			isProtectorMove, isProtectorRotate, isDoubleRaySel, isRPencil;

	public int prevEndAngle;
	public static int diffX, diffY;

	public int startVertexId, vertexId, lineId, rayId, arcId;
	public int[][] proLineCords;
	public int[][] proRotCords;
	public int[][] proVwPos;

	public int selToolId, selViewId, arcColor;

	public SparseArray<String> labelTextMap;
	public SparseArray<String[]> ansMap;

	public SparseArray<int[]> arcValuesArray;
	public SparseArray<int[][]> arcPosArray;
	public SparseArray<int[][]> arcCornersArray;

	public ArrayList<Integer> selectedView;
	public SparseIntArray multiSelVwArray;
	public boolean isSelListMove, isSelectionMode;

	public int startAngleX, startAngleY;
	public static int pencilArcRadius, startAngle, endAngle, xVal, yVal;
	public boolean isCreateRay, isCreateLine;
	public SparseArray<int[][]> roughVwsPosArray;
	public int rotDirection;

	public int rlineWidth = PracGeoConstants.RLINE_WIDTH;
	public int lineWidth = PracGeoConstants.LINE_WIDTH;
	public int hlLineWidth = PracGeoConstants.HLLINE_WIDTH;

	public SparseArray<int[][]> proLinePosArray;
	public int proLineId;

	public SparseArray<ArrayList<Integer>> lineInterVertexMap;

	public int stopAngle, arcState;
	public boolean enableProtector = false;

	public int rCanvasViewId;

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
	public int[] hlViewColor = { Color.parseColor("#9C27B0"), Color.parseColor("#BBC34A"),
			Color.parseColor("#E51C23"), Color.parseColor("#D500F9"), Color.parseColor("#009688"),
			Color.parseColor("#FF9800"), Color.parseColor("#795548"), Color.parseColor("#E91E63") };
	public int txtColor;
	public int vertexColor;
	public int vertexRadius = PracGeoConstants.VERTEX_RADIUS;
	public int disableColor;
	public int modeColor;

	public CustomView(Context context, int screenNo, int quesResId) {
		super(context);
		rootContainer = (RelativeLayout) ((LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.cbse_g08_s01_l04_activity, null);
		this.addView(rootContainer);
		ResourceUtil.forceGcAndNotify();
		this.ctx = context;
		this.screenNo = screenNo;
		this.quesResId = quesResId;
		declareParams();
		canvasUtilObj.createGrid(ctx, gridLayout);
		resetToolBar(null);
		initValues();
		initAnsMap();

		if (screenNo == 105 || screenNo == 107 || screenNo == 108 || screenNo == 109
				|| screenNo == 111 || screenNo == 112 || screenNo == 113 || screenNo == 206
				|| screenNo == 211) {
			// These screens set isDisableProScreen before enableDisableTools runs; all others
			// clear it.
			isDisableProScreen = true;
		} else {
			isDisableProScreen = false;
		}
		enableDisableTools();
		disposeMediaPlayer();

	}

	// check line and arc intersection
	private void calLineArcIntersection(int lIndex, int x1, int x2, int y1, int y2, int aIndex,
			boolean isExtended, boolean ignorCommon) {
		// Each arc entry holds { centreX, centreY, radius, startAngle, endAngle }, as stored when
		// the compass is released.
		int cX = arcValuesArray.get(aIndex)[0];
		int cY = arcValuesArray.get(aIndex)[1];
		// -1 marks "no intersection", so a point whose x or y is exactly -1 is never reported.
		int iX1 = -1, iY1 = -1, iX2 = -1, iY2 = -1;
		int radius = arcValuesArray.get(aIndex)[2];

		// A non-vertical line y = slope * x + yinter is substituted into the circle equation,
		// giving A*x^2 + B*x + C = 0 for the x of each crossing.
		if (x1 != x2) {
			double slope = ((double) (y2 - y1)) / (x2 - x1);
			double yinter = y1 - (slope * x1);
			double A = 1 + Math.pow(slope, 2);
			double B = 2 * ((slope * yinter) - (slope * cY) - cX);
			double C = Math.pow(yinter, 2)
					+ ((Math.pow(cX, 2) + (Math.pow(cY, 2) - Math.pow(radius, 2))) - (yinter * 2 * cY));
			double dscr = ((B * B) - (4 * A * C));
			int slopeVar;
			// The y of each crossing comes from the circle, not the line; the root's sign is set
			// by the slope and flipped for the second point.
			if (slope > 0) {
				slopeVar = -1;
			} else {
				slopeVar = 1;
			}
			int sign = slopeVar * -1;

			// Only a positive discriminant yields points, so a line that just touches the circle
			// gives none.
			if (dscr > 0) {
				iX1 = (int) (((-B) + Math.sqrt(dscr)) / (2 * A));
				iY1 = (int) ((sign * Math.sqrt((radius * radius) - Math.pow((iX1 - cX), 2))) + cY);

				iX2 = (int) (((-B) - Math.sqrt(dscr)) / (2 * A));
				sign *= -1;
				iY2 = (int) ((sign * Math.sqrt((radius * radius) - Math.pow((iX2 - cX), 2))) + cY);
			}
		} else {
			// A vertical line crosses when its horizontal distance to the centre is at most the
			// radius; a touching line gives the same point twice.
			if (mathUtilObj.returnIntLength(x1, cX, cY, cY) <= radius) {
				iX1 = iX2 = x1;
				iY1 = (int) ((-1) * Math.sqrt((radius * radius) - Math.pow(x1 - cX, 2))) + cY;
				iY2 = (int) (Math.sqrt((radius * radius) - Math.pow(x1 - cX, 2))) + cY;
			}
		}

		// A crossing counts only if it lies on the drawn part of the arc and within the segment's
		// block.
		if (iX1 != -1 && iY1 != -1 && checkIfInsideArcForIntersection(aIndex, iX1, iY1)
				&& isInsideBlock(new int[][] { { x1, y1 }, { x2, y2 } }, iX1, iY1)) {
			// With ignorCommon set, a point is kept only if both its x and y differ from the
			// segment start (x1, y1).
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
		int[] endPoint = new int[] { -1, -1 };
		// A point 900dp along the angle lies outside the grid in every direction, so it is always
		// clipped back to a border.
		double length = ResourceUtil.getDpAsPixelX(900);

		int eX = (int) ViewHelper.cosScaled(angle, length, length) + sX;
		int eY = (int) ViewHelper.sinScaled(angle, length, length) + sY;

		// The drawable box spans blocks 2 to 36 horizontally and 2 to 21 vertically; with
		// blockSize 20 that is x 40..720 and y 40..420.
		int x[] = new int[] { blockSize * 2, blockSize * 36 };
		int y[] = new int[] { blockSize * 2, blockSize * 21 };
		int edge = -1;

		if (eX < x[0] && eY < y[0]) {
			// top-left corner
			edge = 1;
		} else if (eX > x[1] && eY < y[0]) {
			// top-right corner
			edge = 2;
		} else if ((eX < x[0] && eY > y[1]) || (eX > x[1] && eY > y[1])) {
			// bottom corners
			edge = 3;
		} else if (eX >= x[0] && eX <= x[1]) {

			if (eY < y[0] || eY > y[1]) {
				// past the top or bottom edge
				endPoint = returnEndPtForY(sX, sY, eX, eY);
			}
		} else {
			// past the left or right edge
			endPoint = returnEndPtForX(sX, sY, eX, eY);
		}

		switch (edge) {
			case 1:
				// Past a corner, the border with the larger overshoot is used: past x by 30 and y
				// by 10 clips on the left border.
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

		// The arrow is sized from the sum of the two size arguments.
		canvasUtilObj.insertRayArrow(ctx, canvasLayout, angle, endPoint[0], endPoint[1],
                eWidth + eHeight);
		return endPoint;
	}

	private void canvasCompassDown() {
		prevEndAngle = -1;
		// The pencil hit test is checked first; the compass pivot is tested only when the pencil
		// was missed.
		isPencilMove = mathUtilObj.isInside(
				new int[] { (int) imgVwPencil.getX(), (int) imgVwPencil.getY() }, startX, startY,
				blockSize * 2, blockSize * 2);
		if (!isPencilMove) {
			isCompassMove = mathUtilObj.isInside(compassLineCords[0], startX, startY,
					blockSize * 2, blockSize * 2);
		}
		// Positions at touch-down are kept so each move applies the total drag to them rather than
		// adding up steps.
		for (int i = 0; i < compassVwIds.length; i++) {
			compassVwPos[i][0] = (int) findViewById(compassVwIds[i]).getX();
			compassVwPos[i][1] = (int) findViewById(compassVwIds[i]).getY();
		}
	}

	private void canvasCompassMove() {
        // These deltas are static, so they are shared by every instance of this view.
        diffX = endX - startX;
        diffY = endY - startY;

		int eX = compassLineCords[1][0] + diffX;

		if (arcState == 0) {
			if (isPencilMove) {
				// While adjusting, the pencil follows only the horizontal drag and keeps the
				// pivot's y.
				compassPencilMovt(eX, compassLineCords[0][1]);
			} else if (isCompassMove) {
				int offsetX = compassLineCords[0][0] + diffX;
				int offsetY = compassLineCords[0][1] + diffY;
				// The pivot snaps to a vertex within blockSize + 2 pixels, and the second and
				// third arc buttons are enabled only while it does.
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

				for (int i = 0; i < compassVwIds.length; i++) {
					findViewById(compassVwIds[i]).setX(compassVwPos[i][0] + diffX);
					findViewById(compassVwIds[i]).setY(compassVwPos[i][1] + diffY);
				}
			}
		} else if (arcState == 1 && isPencilMove) {
			rotateCompass();
		} else if (arcState == 2 && isPencilMove) {
			createArcCanvas();
		}
	}

	private void canvasCompassUp() {
		// The null check skips compass views that are no longer in the layout.
		for (int i = 0; i < compassVwIds.length; i++) {
			if (findViewById(compassVwIds[i]) != null) {
				compassVwPos[i][0] = (int) findViewById(compassVwIds[i]).getX();
				compassVwPos[i][1] = (int) findViewById(compassVwIds[i]).getY();

			}
		}

		if (arcState == 2 && isPencilMove) {
			imgVwPencil.setImageBitmap(ResourceUtil.loadBitmapFromPath("t1_03_24"));
			compassLineCords[1][0] = compassLineCords[0][0] + xVal;
			compassLineCords[1][1] = compassLineCords[0][1] + yVal;

			// The preview arc is replaced by one drawn with the final sweep under the same id.
			canvasLayout.removeView(findViewById(arcId));

			int revStopAngle = Math.abs(stopAngle);

			// Sweeps of 15 degrees or less, or 330 or more, draw nothing unless start and stop are
			// both 180; longer sweeps are clamped to half a turn.
			if ((Math.abs(revStopAngle) > 15 && Math.abs(revStopAngle) < 330)
					|| (startAngle == 180 && stopAngle == 180)) {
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

				// Positive angles become 360 minus the angle before the corner points are worked
				// out; zero and negative ones pass unchanged.
				int rrevStartAngle = startAngle > 0 ? 360 - startAngle : startAngle;
				int rrevstopAngle = endAngle > 0 ? 360 - endAngle : endAngle;

				// When the sweep was clamped, endAngle is set half a turn from startAngle in the
				// rotation direction.
				if (Math.abs(stopAngle) == 180 && rotDirection == 1001) {
					endAngle = startAngle + stopAngle;
				}
				if (Math.abs(stopAngle) == 180 && rotDirection == 1002) {
					endAngle = startAngle - stopAngle;
				}

				arcPosArray.put(arcId, retArcRect(	compassLineCords[0][0],	compassLineCords[0][1],
                        retArcVertex(compassLineCords[0][0], compassLineCords[0][1], pencilArcRadius,
                        rrevStartAngle, rrevstopAngle)));

				arcValuesArray.put(arcId, new int[] { compassLineCords[0][0], compassLineCords[0][1],
						pencilArcRadius, startAngle, endAngle });

				arcCornersArray.put(arcId, retArcVertex(arcValuesArray.get(arcId)[0],
                        arcValuesArray.get(arcId)[1], arcValuesArray.get(arcId)[2], rrevStartAngle, rrevstopAngle));

				// Arc-arc crossings need at least two stored arcs, this one included.
				if (arcValuesArray.size() > 1) {
					checkArcArcIntersection();
				}

				checkLineArcIntersection();
			}
			// The compass is reset after drawing whether or not the arc was kept.
			initCompass(true, false);
		} else if ((isCompassMove && arcState == 0) || isPencilMove) {

			// Moving the pivot also moves the reference point that radius and start angle are
			// measured from.
			if (isCompassMove) {
				compassLineCords[0][0] += diffX;
				compassLineCords[0][1] += diffY;
				startAngleX += diffX;
				startAngleY += diffY;
			}

			compassLineCords[1][0] += diffX;
			compassLineCords[1][1] += diffY;

			// The radius changes only while no arc is in progress.
			if (arcState == 0) {
				pencilArcRadius = mathUtilObj.returnIntLength(
						compassLineCords[0][0], startAngleX,
						compassLineCords[0][1], startAngleY);
			}
			startAngle = mathUtilObj.returnAngle(compassLineCords[0][0], compassLineCords[0][1],
					startAngleX, startAngleY);
		}
		// Both flags are cleared so the next touch-down repeats the hit test.
		isCompassMove = false;
		isPencilMove = false;
	}

}
