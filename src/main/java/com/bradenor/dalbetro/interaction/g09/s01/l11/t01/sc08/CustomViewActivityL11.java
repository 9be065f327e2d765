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
import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.ui.draw.DrawUtils;
import app.ui.draw.LayoutViewFactory;
import app.quiz.assessment.DisposableRelativeLayout;
import app.quiz.drawing.ArcView;
import app.quiz.drawing.PolygonView;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.interaction.g09.s01.l11.commonclasses.PracGeoConstants;
import java.util.ArrayList;

public class CustomViewActivityL11 extends DisposableRelativeLayout {

	public Context ctx;
	public Typeface typeface;
	public LayoutViewFactory canvasUtilObj;
	public DrawUtils mathUtilObj;
	public int quesResId, screenNo;

	public int startX, startY, endX, endY, startAngleX, startAngleY, stopAngle, rotDirection, compassLineColor,
			startVertexId, prevEndAngle, vertexId, lineId, rayId, initScVertexId, selViewId, vertexColor, lineColor,
			rLineColor, txtColor, txtAlpha, toolBarColor, toolHlColor, arcColor, overlapVertId, proLineId, arcId;

	public int[][] proLineCords, compassLineCords, proRotCords, compassVwPos, proVwPos;
	public int[] selListPopUpPos;

	public final int blockSize = PracGeoConstants.BLOCK_SIZE;
	public final int vertexRadius = PracGeoConstants.VERTEX_RADIUS;
	public final int lineWidth = PracGeoConstants.LINE_WIDTH;
	public final int rlineWidth = PracGeoConstants.RLINE_WIDTH, hlLineWidth = PracGeoConstants.HLLINE_WIDTH;
	public final int canvasTextSize = ResourceUtil.getDpAsPixelX(16), COMPASSROTANGLE = 1;
	public static int diffX, diffY, xVal, yVal, startAngle, endAngle, pencilArcRadius;
	public boolean isSelListMove, isSelectionMode, isDoubleRaySel, isLineUp, isCreateLine, isCreateRay, isCompassSel,
			isRaySel, isLineSel, isCompassMove, isPencilMove, isProtectorMove, isProtectorSel, isProtectorRotate,
			enableProtector, isDisableProScreen;

	// arcState 0 = moving the compass or setting its width with the pencil,
	// arcState 1 = rotating the compass,
	// arcState 2 = drawing the arc on the canvas
	public int arcState, btnDefColor, btnPressColor, rDefColor, rHlColor, rCanvasViewId, modeColor, disableColor,
			helpStrokeColor, highlightColor;
	public boolean isRPencil;

	public RelativeLayout rootContainer, constructionMode, roughMode, vertexLayout, canvasLayout, proVwLayout,
			calloutLayout, selectionLayout, rCanvasLayout, toolVwLayout, gridLayout, selectionListPopup;

	public ArrayList<Integer> selectedView;
	public LinearLayout labelLayout, lineToolsLayout, feedbackPopup, feedBackBg, arrowLabelLayout, closeInstLayout,
			sideMenuLayout, arcToolsLayout, proToolLayout;
	public RelativeLayout instLayout, feedbackLayout, showAnsLayout, sidePanel;
	public TextView txtVwAnsMethod1, txtVwAnsMethod2, txtVwHelp, txtVwShowAns, txtVwReset, txtVwTryAgain, txtVwShowAnsA;

	public TextView txtVwProAngle1, txtVwProAngle2, txtVwAns;
	public ImageView imgVwSideMenu, imgVwLabels[], imgVwTools[], imgVwPencil, imgVwProRotIcon, imgVwSubmit,
			imgVwConstMode, imgVwRoughMode, imgVwLine, imgVwArcS1, imgVwArcS2, imgVwArcS3, imgVwLineS1,
			imgVwLineS2, imgVwLineS3, imgVwCompass, imgVwCloseAns, imgVwRPencil, imgVwREraser, imgVwRRefresh,
			imgVwAnsImgs[], imgVwHelpContent, imgVwHelpIcon, imgVwHelpBtn[];

	public View subMenuViews[] = { imgVwArcS1, imgVwArcS2, imgVwArcS3, imgVwLineS1, imgVwLineS2, imgVwLineS3 };
	public int selToolId;

	/**
	 * The rows of compassVwPos follow the order of compassVwIds.
	 */
	public int compassVwIds[] = { 101, 102, 103, 104 }, imgVwToolsId[] = { R.id.imageViewSelect, R.id.imageViewLine,
			R.id.imageViewLabel, R.id.imageViewCompass, R.id.imageViewProtector, R.id.imageViewDelete

			}, labelsId[] = { R.id.imageViewLabelA, R.id.imageViewLabelB, R.id.imageViewLabelC, R.id.imageViewLabelD,
					R.id.imageViewLabelO, R.id.imageViewLabelX, R.id.imageViewLabelY, R.id.imageViewLabelZ };
	public int[] hlViewColor = { Color.parseColor("#9C27B0"), Color.parseColor("#BBC34A"), Color.parseColor("#E51C23"),
			Color.parseColor("#D500F9"), Color.parseColor("#009688"), Color.parseColor("#FF9800"),
			Color.parseColor("#795548"), Color.parseColor("#E91E63") };

	public SparseArray<int[]> vertexPosArray, lineVertexMap, arcValuesArray;
	public SparseArray<ArrayList<Integer>> vertexIntersMap, lineInterVertexMap;
	public SparseIntArray multiSelVwArray;
	public SparseArray<int[][]> linePosArray, rayPosArray, roughVwsPosArray, proLinePosArray, arcPosArray,
			arcCornersArray;
	public SparseArray<Integer> overlapLineAngles;
	public SparseArray<String[]> ansMap;
	public SparseArray<String> labelTextMap;
	public PolygonView drawShape;
	public ArcView drawArc;

	public CustomViewActivityL11(Context context, int screenNo, int quesResId) {
		super(context);

		// inflating the root RelativeLayout from cbse_g09_s01_l11_activity.xml
		LayoutInflater inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) inflator.inflate(R.layout.cbse_g09_s01_l11_activity, null);

		// findViewById on this view reaches the inflated views only after rootContainer is added.
		addView(rootContainer);

		ResourceUtil.forceGcAndNotify();

		ctx = context;
		this.screenNo = screenNo;
		this.quesResId = quesResId;

		// declareParams runs before addDot, which uses canvasUtilObj and gridLayout; neither is
		// assigned earlier in this constructor.
		declareParams();
		canvasUtilObj.addDot(ctx, gridLayout, blockSize);
		resetToolBar(null);
		initValues();
		initAnsMap();
		enableDisableTools();
		disposeMediaPlayer();
		initScreen(true);

		ResourceUtil.playAudioFile("cbse_g09_s01_l11_t01_sc05");

	}

	// finds the points where the line meets the arc's circle and adds an intersection for each one on the arc
	private void calLineArcIntersection(int lineId, int startVertexX, int endVertexX, int startVertexy, int endVertexy,
			int arcId, boolean areRaysLines) {
		int cirCentreX = arcValuesArray.get(arcId)[0];
		int cirCentreY = arcValuesArray.get(arcId)[1];
		int cirRadius = arcValuesArray.get(arcId)[2];
		// -1 means "no point", so any candidate with x or y equal to -1 is ignored below.
		int touchX = -1, touchY = -1, preTouchX = -1, preTouchY = -1;

		// This is computed before the vertical check. With equal x values the double division
		// gives infinity or NaN instead of throwing, and the value is only used in the
		// non-vertical branch.
		double slope = (double) (endVertexy - startVertexy) / (double) (endVertexX - startVertexX);

		if (startVertexX != endVertexX) {
			// calculate constants of equation
			double constB = startVertexy - (slope * startVertexX);
			// Putting y = slope*x + constB into the circle equation gives slopeA*x^2 + slopeB*x +
			// constC = 0. constA collects the circle's constant terms.
			double constA = Math.pow(cirCentreY, 2) - Math.pow(cirRadius, 2) + Math.pow(cirCentreX, 2);
			double constC = Math.pow(constB, 2) + (constA - (2 * constB * cirCentreY));
			double slopeA = 1 + Math.pow(slope, 2);
			double slopeB = 2 * ((constB * slope) - (slope * cirCentreY) - cirCentreX);
			// This is the discriminant. Only a positive value gives points, so a tangent line
			// (zero) adds nothing here, while the vertical branch accepts a tangent through <=.
			double slopeC = (slopeB * slopeB) - (4 * slopeA * constC);

			int multi = 1;

			// The y value comes from the circle rather than the line, so this sign pairs each x
			// root with the right half of the circle. Screen y grows downward, so with a positive
			// slope the larger x root gets the larger y (cy + sqrt).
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
			// For a vertical line both candidates share x. touch takes the smaller y and preTouch
			// the larger.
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

		if (touchX != -1 && touchY != -1) {
			boolean isinside1 = checkIfInsideArc(arcId, touchX, touchY);
			boolean isinsideRay = isInsideBlock(
					new int[][] { { startVertexX, startVertexy }, { endVertexX, endVertexy } }, touchX, touchY);
			String st = "calLineArcIntersection case 1 > isInsideArc : " + isinside1 + " -- isInsideBlock : "
					+ isinsideRay;

			// A point is added only if it passes both checkIfInsideArc and isInsideBlock over the
			// box spanned by the two end vertices.
			if (isinside1 && isinsideRay) {
				// For rays and lines, a point that shares its x or its y with the start vertex is
				// not added.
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
		// The far point is 900dp along the angle. It is then clipped to the area from block 2 to
		// 36 horizontally and from block 2 to 21 vertically.
		double xMax = ResourceUtil.getDpAsPixelX(900);
		int yStart = 0, yStop = 0;
		int[] temp = { -1, -1 };
		int status = -1;

		int tempPx = (int) ViewHelper.cosScaled(copyAngle, xMax, xMax) + startX;
		int tempPy = (int) ViewHelper.sinScaled(copyAngle, xMax, xMax) + startY;
		xStart = blockSize * 2;
		xStop = blockSize * 36;
		yStart = blockSize * 2;
		yStop = blockSize * 21;

		// Statuses 1–4 are the corners where both bounds are overshot, and the axis overshot more
		// picks the edge to clip against. For example, tempPx = xStart - 50 with tempPy = yStart -
		// 20 clips to the x edge.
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
		canvasUtilObj.addImageMarker(ctx, canvasLayout, copyAngle, temp[0], temp[1], radius + lineThickness);

		return temp;
	}

	private void canvasCompassDown() {

		prevEndAngle = -1;
		int padding = ResourceUtil.getDpAsPixelX(6);
		// Grab order is the pencil first, then the compass line, then a two-block area around the
		// compass's first point.
		isPencilMove = mathUtilObj.isNear(
				new int[] { (int) imgVwPencil.getX(), (int) imgVwPencil.getY() }, startX, startY,
				padding + blockSize, padding + blockSize);

		if (!isPencilMove)
			isCompassMove = mathUtilObj.isOnSegment(compassLineCords, startX, startY);

		if (!isCompassMove && !isPencilMove) {
			isCompassMove = mathUtilObj.isNear(compassLineCords[0], startX, startY, blockSize * 2, blockSize * 2);
		}

		// This stores the four compass views' positions at press time. Each move adds the total
		// drag offset to these, so offsets do not build up across move events.
		for (int count = 0; count < compassVwIds.length; count++) {
			compassVwPos[count][0] = (int) findViewById(compassVwIds[count]).getX();
			compassVwPos[count][1] = (int) findViewById(compassVwIds[count]).getY();
		}

	}

	private void canvasCompassMove() {

		// diffX and diffY are static, so every instance of this class shares them.
		diffX = endX - startX;
		diffY = endY - startY;

		int compassEndX = compassLineCords[1][0] + diffX;

		if (arcState == 0) {

			if (isPencilMove) {
				// Only the x end follows the drag; y stays at the compass point's y.
				compassPencilMovt(compassEndX, compassLineCords[0][1]);
			} else if (isCompassMove) {
				int tempX = compassLineCords[0][0] + diffX;
				int tempY = compassLineCords[0][1] + diffY;

				// The centre snaps to a vertex within blockSize + 2 pixels of the dragged
				// position.
				int arcCenterId = returnOverlapVertexId(tempX, tempY, blockSize + 2);

				// arc center snaps to an existing vertex
				if (arcCenterId != -1) {
					// Arc tools S2 and S3 are enabled only while the centre sits on a vertex.
					imgVwArcS2.setEnabled(true);
					imgVwArcS3.setEnabled(true);

					int tempDiffX = diffX;
					int centerX = vertexPosArray.get(arcCenterId)[0];
					// On a snap the offsets are replaced using the vertex position, and all four
					// compass views then move by the replaced offsets.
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
			if (isPencilMove)
				rotateCompass();
		} else if (arcState == 2) {
			if (isPencilMove)
				createArcCanvas();
		}
	}

}
