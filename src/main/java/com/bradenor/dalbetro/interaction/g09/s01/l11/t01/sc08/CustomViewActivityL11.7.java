package com.bradenor.dalbetro.interaction.g09.s01.l11.t01.sc08;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.store.AppUtils;
import app.ui.draw.LayoutViewFactory;
import app.ui.draw.DrawUtils;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;
import app.quiz.drawing.PolygonView;
import app.gdx.helpers.ViewHelper;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.interaction.g09.s01.l11.commonclasses.PracGeoConstants;
import java.util.ArrayList;

public class CustomViewActivityL11 extends DisposableRelativeLayout {

	// ------------------------------------------------------------------------
	// Context
	// ------------------------------------------------------------------------

	public Context ctx;

	// -------------------------------------------------------------------------
	// Layout views
	// -------------------------------------------------------------------------

	public RelativeLayout vertexLayout, canvasLayout, toolVwLayout, proVwLayout, calloutLayout;

	public LinearLayout labelLayout, arrowLabelLayout, proToolLayout;

	// -------------------------------------------------------------------------
	// canvas text size and protractor line reference id
	// -------------------------------------------------------------------------

	public final int canvasTextSize = ResourceUtil.getDpAsPixelX(16);
	public int proLineId;

	// --------------------------------------------------------------------------
	// reference id of the views
	// --------------------------------------------------------------------------

	public int vertexId, lineId, arcId, selViewId, rayId;
	public int rCanvasViewId, selToolId;
	public int initScVertexId;

	// ---------------------------------------------------------------------------
	// initialize the grid values
	// ---------------------------------------------------------------------------

	public final int blockSize = PracGeoConstants.BLOCK_SIZE;
	public final int lineWidth = PracGeoConstants.LINE_WIDTH;

	// ---------------------------------------------------------------------------
	// objects of classes
	// ---------------------------------------------------------------------------

	public LayoutViewFactory canvasUtilObj;

	public DrawUtils mathUtilObj;

	// ---------------------------------------------------------------------------
	// text sizes,color and typeface
	// ---------------------------------------------------------------------------

	public int txtColor, txtAlpha;
	public Typeface typeface;

	// ----------------------------------------------------------------------------
	// array of model values
	// ----------------------------------------------------------------------------

	public SparseArray<int[]> vertexPosArray, lineVertexMap;
	public SparseArray<int[][]> rayPosArray;
	public SparseArray<int[][]> linePosArray;
	public SparseArray<int[][]> proLinePosArray;
	public SparseArray<int[][]> arcPosArray;
	public SparseArray<ArrayList<Integer>> vertexIntersMap;
	public SparseArray<ArrayList<Integer>> lineInterVertexMap;
	public ArrayList<Integer> selectedView;
	public SparseArray<String> labelTextMap;
	public SparseArray<int[]> arcValuesArray;
	public SparseArray<int[][]> arcCornersArray;

	// ------------------------------------------------------------------------
	// declaration for protractor tool
	// ------------------------------------------------------------------------

	public int[][] proRotCords;
	public int[][] proLineCords;
	public PolygonView drawShape;

	public ImageView[] imgVwTools, imgVwLabels;
	public ImageView imgVwCompass, imgVwProRotIcon, imgVwPencil, imgVwLine;
	/**
	 * Set only from the vertex-overlap test in initProtector.
	 */
	public boolean enableProtector;

	// line and toolBar color
	public int compassLineColor, lineColor, toolBarColor;

	public int startX, startY;
	/**
	 * This is static and shared by all instances. initProtector resets it to 0.
	 */
	public static int startAngle;
	public int endX, endY;

	public int rotDirection;

	public int screenNo;

	private void insertInVertexIntersectionList(int id, int prevId1, int prevId2) {
		// Starts a new list for an id with no entry. The put below is needed so that a new list is
		// stored.
		ArrayList<Integer> alList = vertexIntersMap.get(id, null);
		if (alList == null)
			alList = new ArrayList<Integer>();
		// -1 means no neighbouring vertex. Duplicates are skipped, so each id appears at most
		// once.
		if (!alList.contains(prevId1) && prevId1 != -1)
			alList.add(prevId1);
		if (!alList.contains(prevId2) && prevId2 != -1)
			alList.add(prevId2);

		vertexIntersMap.put(id, alList);
	}

	private void initProtector(boolean toAddView, boolean enableTool) {
		// add lines and other points on protractor
		int proVwLeft;

		// A newly enabled tool starts at the fixed initial position. Otherwise the protractor
		// stays where it was dragged.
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
		// These sizes are 0 until proVwLayout has been laid out, and the point coordinates below
		// depend on them.
		int proToolLayoutHeight = proVwLayout.getHeight();
		int proToolLayoutWidth = proVwLayout.getWidth();

		// Rotation is reset before the coordinates are recomputed, because they assume an
		// unrotated protractor. startAngle is static, so every instance shares this reset.
		proToolLayout.setRotation(0);
		startAngle = 0;
		int margin = ResourceUtil.getDpAsPixelX(10);
		if (toAddView) {
			// The corners sit at width-1 and height-1 so that the polygon outline stays inside the
			// view.
			Integer pointPos[][] = { { 0, 0 }, { proToolLayoutWidth - 1, 0 },
					{ proToolLayoutWidth - 1, proToolLayoutHeight - 1 }, { 0, proToolLayoutHeight - 1 } };
			toolVwLayout.removeAllViews();
			toolVwLayout.addView(proToolLayout);
			toolVwLayout.addView(imgVwPencil);
			// Point 0 is the pivot: horizontally centred, 42dp above the bottom. Point 1 is 18dp
			// below the top. Both arrays receive the same values.
			proRotCords[0][0] = proLineCords[0][0] = proVwLeft + margin + proToolLayoutWidth / 2;
			proRotCords[0][1] = proLineCords[0][1] = proVwTop + margin + proToolLayoutHeight
					- ResourceUtil.getDpAsPixelX(42);
			proRotCords[1][0] = proLineCords[1][0] = proVwLeft + margin + proToolLayoutWidth / 2;
			proRotCords[1][1] = proLineCords[1][1] = proVwTop + ResourceUtil.getDpAsPixelX(18);
			canvasUtilObj.addIntPointMarker(ctx, toolVwLayout, 201, proLineCords,
					compassLineColor, lineWidth);
			drawShape = canvasUtilObj.addPolygon(ctx, proVwLayout, pointPos, Color.parseColor("#9E9E9E"),1);
			drawShape.setId(202);
			imgVwPencil.setId(203);
			imgVwProRotIcon.setId(204);
		}
		// View 201 exists only once the marker has been added with toAddView true. Before that,
		// visibility and position are left alone.
		if (findViewById(201) != null) {
			ViewHelper.setChildAlpha(this, 201, toolVisibility, 203, toolVisibility);
			imgVwProRotIcon.setVisibility(toolVisibility);
			imgVwPencil.setVisibility(toolVisibility);
			proToolLayout.setVisibility(toolVisibility);

			proToolLayout.setX(proVwLeft);
			proToolLayout.setY(proVwTop);
			imgVwPencil.setX(
					ViewHelper.imageWidthDifference(imgVwPencil, 2, proVwLeft + ResourceUtil.getDpAsPixelX(10) + proToolLayoutWidth / 2));
			// Places the pencil so that its bottom edge sits on the upper marker point at 18dp.
			imgVwPencil.setY(proVwTop + ResourceUtil.getDpAsPixelX(18) - imgVwPencil.getHeight());
		}
		if (enableTool) {
			// The tool is usable only when the pivot lies within 2 blocks of an existing vertex.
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

		// These are the callout width and height in unscaled units, followed by its left and top
		// margins. Cases that do not set them keep these defaults.
		int labelPos[] = { 216, 70 };
		int splP[] = { 374, 340 };
		// Each flag hides the matching entry of imgVwLabels when false. The array length must not
		// exceed imgVwLabels.
		boolean validator[] = { true, true, true, true };
		String labelText = "";
		// labels of the start and end vertex of the base line
		String vertexLabels[] = { "B", "C" };

		// screen map
		switch (screenNo) {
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
		// The default branch leaves startX, startY, endX and endY at their current field values.
		default:
			vertexLabels[0] = "P";
			vertexLabels[1] = "Q";
			labelText = "Begin your construction by\nconsidering BC as base.";
			break;
		}

		boolean enableD = false;
		// Only screens up to 107 add point D at the midpoint of the base line.
		if (screenNo <= 107) {
			enableD = true;
		}

		canvasUtilObj.addPointWithId(ctx,canvasLayout,lineId,new int[][] { { startX, startY }, { endX, endY
				} }, lineColor,lineWidth);

		Integer[] labelPosMidpoint = mathUtilObj.midpointOffset(startX,endX,startY,endY);
		// With D present, the length label is shifted 2 blocks left so that it does not sit on D.
		labelPosMidpoint[0] = (enableD) ? (labelPosMidpoint[0] - blockSize*2) : (labelPosMidpoint[0]);

		canvasUtilObj.addTextLabel(ctx,canvasLayout,lineId+500,labelPosMidpoint,
				mathUtilObj.formatDistance(startX, endX, startY, endY, 2 * blockSize),txtColor,
				canvasTextSize,txtAlpha,typeface);

		createVertexWithLabel(new int[] { startX, startY }, vertexLabels[0]);
		// createVertexWithLabel leaves the new vertex's id in vertexId. It is read straight after
		// each call.
		int VertexId1 = vertexId;
		createVertexWithLabel(new int[] { endX, endY }, vertexLabels[1]);
		int VertexId2 = vertexId;
		lineVertexMap.put(lineId, new int[] { VertexId1, VertexId2 });
		linePosArray.put(lineId, new int[][] { { startX, startY }, { endX, endY } });

		if (enableD) {
            int vertexD[] = mathUtilObj.midpoint(new int[] { startX, startY }, new int[] { endX, endY });
            createVertexWithLabel(vertexD, "D");

            // Key 0 records D as both ends of a line.
            lineVertexMap.put(0, new int[] { vertexId, vertexId });
        }
		// Vertex ids up to this value belong to the screen's starting figure.
		initScVertexId = vertexId;
		
		for (int k = 0; k < validator.length; k++) {
			if (!validator[k]) {
				imgVwLabels[k].setVisibility(View.GONE);
			}
		}

		if (enableTool) {
			int labelPosScale[] = mathUtilObj.scaleAll(labelPos);
			int splPScale[] = mathUtilObj.scaleAll(splP);
			RelativeLayout.LayoutParams lpParam;
			lpParam = new RelativeLayout.LayoutParams(labelPosScale[0], labelPosScale[1]);
			lpParam.setMargins(splPScale[0], splPScale[1], 0, 0);
			calloutLayout.setLayoutParams(lpParam);

			TextView textCustomCallout;
			textCustomCallout = (TextView) findViewById(R.id.textViewCallout);
			// The text is 12dp shorter than its callout container.
			labelPosScale[1] -=   ResourceUtil.getDpAsPixelX(12);
			textCustomCallout.setLayoutParams(new RelativeLayout.LayoutParams(labelPosScale[0], labelPosScale[1]));
			textCustomCallout.setGravity(Gravity.CENTER);
			mathUtilObj.setRoundedBackground(textCustomCallout,
					ContextCompat.getColor(ctx, R.color.screeninst_color), 4.0F);
			mathUtilObj.applyFontToView(ctx, textCustomCallout, labelText, 16, 'I', false);
		}
	}

	private void initValues() {

		// These bases set the id ranges that insertLabel checks: lines from 1000, vertices from
		// 2000, arcs from 3000, protractor lines from 4001, rays from 6000, canvas views from
		// 10000.
		lineId = 1000;
		vertexId = 2000;
		arcId = 3000;
		proLineId = 4001;

		rCanvasViewId = 10000;
		rayId = 6000;

		imgVwLine.setImageBitmap(ResourceUtil.loadBitmapFromPath("t1_05_02"));
		imgVwCompass.setImageBitmap(ResourceUtil.loadBitmapFromPath("t1_05_15"));

		rotDirection = -1;

		// Clears every view and model map, so a screen is rebuilt from an empty state. This must
		// run before anything is drawn.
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

		// Clears the highlight on the active tool. selToolId of -1 means no tool is selected.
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
				// Label texts are kept unique on the canvas. An existing label with the same text
				// is removed from the map and the canvas first. Only the first match is removed,
				// because of the break.
				if (labelTextMap.get(labelTextMap.keyAt(i)).equals(plabelText)) {

					int k = labelTextMap.keyAt(i);
					labelTextMap.delete(k);

					canvasLayout.removeView(findViewById(k));
					break;
				}
			}

			// remove the previous label of the selected view
			if (findViewById(selViewId) != null) {
				// Protractor line labels use an id offset of 700, and vertex and ray end labels
				// use 500. This offset must match the one used when the label is added below, or
				// the old label survives.
				int labelOffset = (selViewId >= 4001 && selViewId < 5001) ? 700 : 500;
				labelTextMap.delete(selViewId + labelOffset);
				ViewHelper.removeViewByKey(selViewId, labelOffset, this, canvasLayout);
			}

			// logic of label for vertex
			if (selViewId >= 2000  && selViewId < 2500) {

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
				// A view at ray id + 1500 switches on the choice between labelling the ray's start
				// and its end. Without it the label always goes to the end point.
				if (findViewById(selViewId + 1500) != null) {
					int[] totalMidpoint = mathUtilObj.midpoint(tempPos[0], tempPos[1]);
					// bounds between the ray's start point and its midpoint
					int minX = tempPos[0][0] < totalMidpoint[0] ? tempPos[0][0] : totalMidpoint[0];
					int maxX = tempPos[0][0] < totalMidpoint[0] ? totalMidpoint[0] : tempPos[0][0];
					int minY = tempPos[0][1] < totalMidpoint[1] ? tempPos[0][1] : totalMidpoint[1];
					int maxY = tempPos[0][1] < totalMidpoint[1] ? totalMidpoint[1] : tempPos[0][1];
					// The bounds are half-open and taken between the ray's start and its midpoint.
					// For a horizontal ray minY equals maxY, so this test fails and the label goes
					// to the end point.
					if (startX >= minX && startX < maxX && startY >= minY && startY < maxY) {

						// label placed at the ray's start point with id selViewId + 2000
						ViewHelper.removeViewByKey(selViewId, 2000, this, canvasLayout);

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

}
