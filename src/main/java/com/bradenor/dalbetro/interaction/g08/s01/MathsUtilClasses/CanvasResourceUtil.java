package com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.interaction.g08.s01.CanvasClasses.AnimateLine;
import com.bradenor.dalbetro.interaction.g08.s01.CanvasClasses.DrawAndMorphShape;
import com.bradenor.dalbetro.interaction.g08.s01.CanvasClasses.DrawArc;
import com.bradenor.dalbetro.interaction.g08.s01.CanvasClasses.DrawArcSquare;
import com.bradenor.dalbetro.interaction.g08.s01.CanvasClasses.DrawCircle;
import com.bradenor.dalbetro.interaction.g08.s01.CanvasClasses.DrawDashedLine;
import com.bradenor.dalbetro.interaction.g08.s01.CanvasClasses.DrawGrid;
import com.bradenor.dalbetro.interaction.g08.s01.CanvasClasses.DrawLine;
import com.bradenor.dalbetro.interaction.g08.s01.CanvasClasses.DrawPrism;
import com.bradenor.dalbetro.interaction.g08.s01.CanvasClasses.DrawPyramid;
import com.bradenor.dalbetro.interaction.g08.s01.CanvasClasses.DrawShape;
import com.bradenor.dalbetro.interaction.g08.s01.CanvasClasses.DrawText;
import com.bradenor.dalbetro.interaction.g08.s01.CanvasClasses.MorphPrism;
import com.bradenor.dalbetro.interaction.g08.s01.CanvasClasses.MorphPyramid;

import java.util.ArrayList;

/**
 * Factory for lesson drawing views. Each method builds a view, adds it to the given layout and
 * usually returns it. Views added later draw above earlier ones, so call order sets stacking.
 */
public class CanvasResourceUtil {

	public Context ctx;
	/**
	 * Static, so it holds its Context as long as the class stays loaded.
	 */
	public static CanvasResourceUtil canvasObj = null;

	public CanvasResourceUtil(Context context) {

		this.ctx = context;
	}

	/**
	 * The first context passed is kept for the life of the process; later calls return the same
	 * instance and ignore their argument.
	 */
	public static CanvasResourceUtil getInstance(Context context) {

		if (canvasObj == null)
			canvasObj = new CanvasResourceUtil(context);
		return canvasObj;
	}

	/**
	 * Method to return quadrant Code
	 * 
	 * @param rotationAngle
	 *            rotation in degrees
	 * @return quadrant number (1 to 4)
	 */
	private int getQuadrant(int rotationAngle) {
		if ((rotationAngle > 0 && rotationAngle <= 90) || (rotationAngle < -270 && rotationAngle >= -360))
			return 1;
		if ((rotationAngle > 90 && rotationAngle <= 180) || (rotationAngle < -180 && rotationAngle >= -270))
			return 2;
		if ((rotationAngle > 180 && rotationAngle <= 270) || (rotationAngle < -90 && rotationAngle >= -180))
			return 3;
		return 4;
	}

	/**
	 * animateLine()- its 1st step of animating the line Just initialize the
	 * line
	 */
	public AnimateLine animateLine(Context context, RelativeLayout rootLayout, int[][] ptsLine, float startX, float startY,
	        int paintWidth) {

		// ptsLine must hold at least two rows of two values: start point in row 0, end point in
		// row 1.
		AnimateLine line = new AnimateLine(context, ptsLine[0][0], ptsLine[0][1], ptsLine[1][0], ptsLine[1][1], startX, startY,
		        paintWidth);
		rootLayout.addView(line);
		return line;
	}

	/**
	 * createAndMorphPrism()- creates a morphing prism and adds it to the
	 * layout
	 */
	public MorphPrism createAndMorphPrism(Context context, RelativeLayout rootLayout, Integer[][] shapePtArray,
	        int[][] baseMorphPtPairArray, int baseDisplacementStartX, int baseDisplacementStartY, int baseDisplacementEndX,
	        int baseDisplacementEndY, int topDisplacementStartX, int topDisplacementStartY, int topDisplacementEndX,
	        int topDisplacementEndY, boolean visibility) {

		MorphPrism morphPrism = new MorphPrism(context, shapePtArray, baseMorphPtPairArray, baseDisplacementStartX,
		        baseDisplacementStartY, baseDisplacementEndX, baseDisplacementEndY, topDisplacementStartX, topDisplacementStartY,
		        topDisplacementEndX, topDisplacementEndY, visibility);
		rootLayout.addView(morphPrism);
		return morphPrism;
	}

	/**
	 * createAndMorphPyramid()- creates a morphing pyramid and adds it to the
	 * layout
	 */
	public MorphPyramid createAndMorphPyramid(Context context, RelativeLayout rootLayout, Integer[][] shapePtArray,
	        int[][] baseMorphPtPairArray, Integer[] basePtArray, int[] morphPtPair, int baseDisplacementStartX,
	        int baseDisplacementStartY, int baseDisplacementEndX, int baseDisplacementEndY, int topDisplacementX,
	        int topDisplacementY, boolean visibility) {

		MorphPyramid morphPyramid = new MorphPyramid(context, shapePtArray, baseMorphPtPairArray, basePtArray, morphPtPair,
		        baseDisplacementStartX, baseDisplacementStartY, baseDisplacementEndX, baseDisplacementEndY, topDisplacementX,
		        topDisplacementY, visibility);
		rootLayout.addView(morphPyramid);
		return morphPyramid;
	}

	/**
	 * createAndMorphStrokeShape()- creates a morphing stroke shape and adds it
	 * to the layout
	 */
	public void createAndMorphStrokeShape(Context context, RelativeLayout rootLayout, Integer[][] shapePtArray, int[] morphPtPairArray,
	        int paintColor, float displacementX, float displacementY, int paintWidth) {

		ArrayList<Integer[]> ptList = new ArrayList<Integer[]>();
		// Rows are added by reference, so the view and the caller share the same Integer[] point
		// arrays.
		for (int count = 0; count < shapePtArray.length; count++)
			ptList.add(shapePtArray[count]);
		DrawAndMorphShape drawAndMorphShape = new DrawAndMorphShape(context, ptList, morphPtPairArray, paintColor,
		        paintColor, 0, displacementX, displacementY, ResourceUtil.getDpAsPixelX(paintWidth));
		rootLayout.addView(drawAndMorphShape);
	}

	/**
	 * createAndReturnPrism()
	 */
	public DrawPrism createAndReturnPrism(Context context, RelativeLayout rootLayout, Integer[][] shapePtArray, int topAlpha,
	        int topColor, int topColor2, int frontAlpha, int frontColor, int frontColor2, boolean visibility) {

		DrawPrism drawPrism = new DrawPrism(context, shapePtArray, topAlpha, topColor, topColor2, frontAlpha, frontColor,
		        frontColor2, visibility);
		rootLayout.addView(drawPrism);
		return drawPrism;
	}

	/**
	 * createAndReturnPyramid()
	 */
	public DrawPyramid createAndReturnPyramid(Context context, RelativeLayout rootLayout, Integer[][] shapePtArray,
	        Integer[] basePtArray, int topAlpha, int topColor, int frontAlpha, int frontColor) {

		DrawPyramid drawPyramid = new DrawPyramid(context, shapePtArray, basePtArray, topAlpha, topColor, frontAlpha, frontColor);
		rootLayout.addView(drawPyramid);
		return drawPyramid;
	}

	/**
	 * Create a fill shape directly
	 */
	public DrawShape createAndReturnShape(Context context, RelativeLayout rootLayout, Integer[][] shapePtArray, int alpha,
	        int color) {

		ArrayList<Integer[]> ptList = new ArrayList<Integer[]>();
		for (int count = 0; count < shapePtArray.length; count++)
			ptList.add(shapePtArray[count]);
		// This overload fixes the last argument at 76; use the overload below to choose it.
		DrawShape drawShape = new DrawShape(context, ptList, alpha, color, 76);
		rootLayout.addView(drawShape);
		return drawShape;
	}

	/**
	 * Create a fill shape directly
	 */
	public DrawShape createAndReturnShape(Context context, RelativeLayout rootLayout, Integer[][] shapePtArray, int alpha,
	        int color, int shapeAlpha) {

		ArrayList<Integer[]> ptList = new ArrayList<Integer[]>();
		for (int count = 0; count < shapePtArray.length; count++)
			ptList.add(shapePtArray[count]);
		DrawShape drawShape = new DrawShape(context, ptList, alpha, color, shapeAlpha);
		rootLayout.addView(drawShape);
		return drawShape;
	}

	/**
	 * Create a stroke shape directly
	 */
	public DrawShape createAndReturnStrokeShape(Context context, RelativeLayout layout, Integer[][] shapePtArray, int alpha,
	        int strokeWidth) {

		ArrayList<Integer[]> ptList = new ArrayList<Integer[]>();
		for (int count = 0; count < shapePtArray.length; count++)
			ptList.add(shapePtArray[count]);
		DrawShape drawStrokeShape = new DrawShape(context, ptList, alpha, alpha, 0, ResourceUtil.getDpAsPixelX(strokeWidth));
		layout.addView(drawStrokeShape);
		return drawStrokeShape;
	}

	/**
	 * createCircle(): Used to create full filled circle
	 */
	public DrawCircle createCircle(Context context, RelativeLayout rootLayout, int xPos, int[] center, int radius, int circleId, int color,
	        boolean fill) {

		DrawCircle circle = new DrawCircle(context, xPos, center, radius, circleId, color, fill);
		rootLayout.addView(circle);
		return circle;
	}

	/**
	 * createDashedLine(): Used to create dashed line with starting point and
	 * ending point
	 * 
	 * @param xPos
	 *            view id of the line, -1 for none
	 */
	public DrawDashedLine createDashedLine(Context context, RelativeLayout rootLayout, int xPos, int[][] ptToLine, int color,
	        int alpha) {

		// ptToLine follows the same layout: [0] start point, [1] end point.
		DrawDashedLine line = new DrawDashedLine(context, ptToLine[0][0], ptToLine[0][1], ptToLine[1][0], ptToLine[1][1], color,
		        alpha);
		rootLayout.addView(line);
		// -1 leaves the view with its default id.
		if (xPos != -1)
			line.setId(xPos);
		return line;
	}

	/**
	 * createFillArc(): Used to create filled arc
	 */
	public DrawArc createFillArc(Context context, RelativeLayout rootLayout, int[] centerPt, int defaultRadius, int startAngle,
	        int sweepAngle, int size, int fillColor) {

		DrawArc arc = new DrawArc(context, defaultRadius, defaultRadius, centerPt, startAngle, sweepAngle, size, fillColor);
		rootLayout.addView(arc);
		return arc;
	}

	/**
	 * addGrid(l02_canvasGrid) : Initial Coordinate system of l02 Rectangles
	 * used to display close region
	 */
	public void createGrid(Context context, RelativeLayout rootLayout) {

		rootLayout.addView(new DrawGrid(context));
	}

	/**
	 * addGrid(l02_canvasGrid) : Initial Coordinate system of l02 Rectangles
	 * used to display close region
	 * 
	 * @param rootLayout
	 *            RootLayout
	 * @param singleRectSize
	 *            Size of Rectangle of grid
	 * @param rectPerSide
	 *            Rectangle to be defined in side
	 */
	public void createGrid(Context context, RelativeLayout rootLayout, int singleRectSize, int rectPerSide) {

		rootLayout.addView(new DrawGrid(context, singleRectSize, rectPerSide));
	}

	/**
	 * addGrid(l02_canvasGrid)[5] : Initial Coordinate system of l02 Rectangles
	 * used to display close region
	 *
	 * @param singleRectSize
	 *            Size of Rectangle of grid
	 * @param rectPerSide
	 *            Rectangle to be defined in side
	 * @param shiftDistance
	 *            shift of the grid matrix
	 */
	public void createGrid(Context context, RelativeLayout rootLayout, int singleRectSize, int rectPerSide, int[] shiftDistance) {

		rootLayout.addView(new DrawGrid(context, singleRectSize, rectPerSide, shiftDistance));
	}

	/**
	 * createLine(): Used to create line with starting point and ending point
	 */
	public DrawLine createLine(Context context, RelativeLayout rootLayout, int ptId, int[][] ptLineToAdd, int ptIdTo, int paintWidth,
	        int paintColor) {

		DrawLine line = new DrawLine(context, ptLineToAdd[0][0], ptLineToAdd[0][1], ptLineToAdd[1][0], ptLineToAdd[1][1], ptIdTo,
		        paintWidth, paintColor);
		rootLayout.addView(line);
		line.setId(ptId);
		return line;
	}

	/**
	 * createLine(): Used to create line with starting point and ending point
	 * 
	 * @param ptId
	 *            - view id of the line
	 * @param ptLineToAdd
	 *            - [0][0] : x Pos of Starting point [0][1] : y Pos of Starting
	 *            point [1][0] : x Pos of Ending point [1][1] : y Pos of Ending
	 *            point
	 */
	public DrawLine createLine(Context context, RelativeLayout rootLayout, int ptId, int[][] ptLineToAdd, int paintColor,
	        int paintWidth) {

		DrawLine line = new DrawLine(context, ptLineToAdd[0][0], ptLineToAdd[0][1], ptLineToAdd[1][0], ptLineToAdd[1][1], paintColor,
		        paintWidth);
		rootLayout.addView(line);
		line.setId(ptId);
		return line;
	}

	/**
	 * createLine(): Used to create line with starting point and ending point
	 * 
	 * @param ptLineToAdd
	 *            - [0][0] : x Pos of Starting point [0][1] : y Pos of Starting
	 *            point [1][0] : x Pos of Ending point [1][1] : y Pos of Ending
	 *            point
	 */
	public DrawLine createLine(Context context, RelativeLayout rootLayout, int[][] ptLineToAdd, int paintColor, int paintWidth) {

		// Unlike the two id-taking overloads, this one scales paintWidth through
		// ResourceUtil.scaleSize.
		DrawLine line = new DrawLine(context, ptLineToAdd[0][0], ptLineToAdd[0][1], ptLineToAdd[1][0], ptLineToAdd[1][1], paintColor,
		        ResourceUtil.getDpAsPixelX(paintWidth));
		rootLayout.addView(line);
		return line;
	}

	/**
	 * createLineEquality()- Radius at Origin for equality
	 */
	public DrawLine createLineEquality(Context context, RelativeLayout rootLayout, int[] origin, int paintWidth, int strokeWidth,
	        int rotationAngle) {

		int xPos = 0, yPos = 0;
		// Same rule as createMultipleEquality: 90 draws vertically, any other angle draws
		// horizontally and rotates the view.
		if (rotationAngle != 90)
			xPos = strokeWidth;
		if (rotationAngle == 90)
			yPos = strokeWidth;
		// The line runs from (0,0) inside its own view; setX/setY below place it in the layout.
		DrawLine line = new DrawLine(context, 0, 0, xPos, yPos, paintWidth, ResourceUtil.getDpAsPixelX(2));
		line.setX(origin[0] - (xPos / 2));
		line.setY(origin[1] - (yPos / 2));
		if (rotationAngle != 90) {
			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(strokeWidth, ResourceUtil.getDpAsPixelX(2));
			line.setLayoutParams(lp);
			line.setRotation(rotationAngle);
		}
		rootLayout.addView(line);
		return line;
	}

	/**
	 * createMultipleEquality()-Radius at Origin for multiple equality
	 */
	public void createMultipleEquality(Context context, RelativeLayout rootLayout, int[] origin, int paintWidth, int strokeWidth,
	        int rotationAngle, boolean isTripleLine) {

		int xPos = 0, yPos = 0;
		if (rotationAngle != 90)
			xPos = strokeWidth;
		if (rotationAngle == 90)
			yPos = strokeWidth;
		int lineCount = 1;
		int tripleLine_xPos = 0, tripleLine_yPos = 0;
		// Offsets for the second and third strokes: ±90 and ±270 shift along x by 5; 0, -180 and
		// -360 shift along y by 5; every other angle goes through getQuadrant. lineCount stays 1,
		// so the multipliers yield only 5 or 4.
		if (rotationAngle == 90 || rotationAngle == 270 || rotationAngle == -90 || rotationAngle == -270)
			tripleLine_xPos = lineCount * 5;
		else if (rotationAngle == 0 || rotationAngle == -180 || rotationAngle == -360)
			tripleLine_yPos = lineCount * 5;
		else {
			int quadrantId = getQuadrant(rotationAngle);
			// Quadrants 1 and 3 move the copy up and right, 2 and 4 down and right. For example,
			// 45° gives a left stroke offset of (4, -4) and a right stroke offset of (-4, 4).
			if (quadrantId == 1 || quadrantId == 3)
				tripleLine_yPos = lineCount * 4 * -1;
			else
				tripleLine_yPos = lineCount * 4;
			tripleLine_xPos = lineCount * 4;
		}
		DrawLine line = new DrawLine(context, 0, 0, xPos, yPos, paintWidth, ResourceUtil.getDpAsPixelX(2));

		DrawLine line_Left = new DrawLine(context, 0, 0, xPos, yPos, paintWidth, ResourceUtil.getDpAsPixelX(2));
		// Shifting by half the length centres the stroke on origin. A strokeWidth of 40 puts it at
		// origin[0] - 20. Integer division drops the half pixel for odd widths, so 41 also shifts
		// by 20.
		line.setX(origin[0] - (xPos / 2));
		line.setY(origin[1] - (yPos / 2));
		line_Left.setX((origin[0] - (xPos / 2)) + (tripleLine_xPos));
		line_Left.setY((origin[1] - (yPos / 2)) + (tripleLine_yPos));
		// Stays null unless isTripleLine; every later use is guarded by the same flag.
		DrawLine line_Right = null;
		if (isTripleLine) {
			line_Right = new DrawLine(context, 0, 0, xPos, yPos, paintWidth, ResourceUtil.getDpAsPixelX(2));
			// The third stroke mirrors the second through the centre stroke by negating its
			// offsets.
			line_Right.setX((origin[0] - (xPos / 2)) + (tripleLine_xPos * (-1)));
			line_Right.setY((origin[1] - (yPos / 2)) + (tripleLine_yPos * (-1)));
		}
		// At exactly 90 the stroke is already vertical through yPos, so it gets no rotation. Every
		// other angle draws it horizontally in a strokeWidth × scaleSize(2) box, then rotates the
		// view.
		if (rotationAngle != 90) {
			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(strokeWidth, ResourceUtil.getDpAsPixelX(2));
			line.setLayoutParams(lp);
			line.setRotation(rotationAngle);

			RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(strokeWidth, ResourceUtil.getDpAsPixelX(2));
			line_Left.setLayoutParams(lp1);
			line_Left.setRotation(rotationAngle);
			if (isTripleLine) {
				RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(strokeWidth, ResourceUtil.getDpAsPixelX(2));
				line_Right.setLayoutParams(lp2);
				line_Right.setRotation(rotationAngle);
			}
		}

		rootLayout.addView(line);
		rootLayout.addView(line_Left);
		if (isTripleLine)
			rootLayout.addView(line_Right);
	}

	public DrawArcSquare createSquareArc(Context context, RelativeLayout rootLayout, int[] position, int paintWidth, int paintColor,
	        int rotationAngle) {

		DrawArcSquare drawArcSquare = null;
		// Only angle 0 positions the square through its constructor. Otherwise it is drawn at the
		// view's own origin and moved with setX/setY, so the rotation turns the whole view.
		if (rotationAngle == 0) {
			drawArcSquare = new DrawArcSquare(context, position, paintWidth, paintColor);
		} else {
			drawArcSquare = new DrawArcSquare(context, new int[] { 0, 0 }, paintWidth, paintColor);
			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(paintColor, paintColor);
			drawArcSquare.setLayoutParams(lp);
			drawArcSquare.setRotation(rotationAngle);
			drawArcSquare.setX(position[0]);
			drawArcSquare.setY(position[1]);
		}
		rootLayout.addView(drawArcSquare);
		return drawArcSquare;
	}

	/**
	 * createStrokeArc(): Used to create stroke arc
	 */
	public DrawArc createStrokeArc(Context context, RelativeLayout rootLayout, int[] centerPt, int defaultRadius, int startAngle,
	        int sweepAngle, int paintColor) {

		DrawArc arc = new DrawArc(context, centerPt, defaultRadius, startAngle, sweepAngle, paintColor, ResourceUtil.getDpAsPixelX(2));
		rootLayout.addView(arc);
		return arc;
	}

	/**
	 * createText(): Initial Text System on the canvas.
	 */
	public DrawText createText(Context context, RelativeLayout rootLayout, int id, Integer[] points_Text, String text) {

		// Colour comes from the l04_text_color resource and size 16 is scaled; the final 200
		// matches the slot the scrolling overload fills with scrollSpeed.
		DrawText dT = new DrawText(context, points_Text, text, context.getResources().getColor(R.color.l04_text_color),
		        ResourceUtil.getTextSizeForResolution(16), 200);
		rootLayout.addView(dT);
		dT.setId(id);
		return dT;
	}

	/**
	 * createText(): Initial Text System on the canvas.
	 */
	public DrawText createText(Context context, RelativeLayout rootLayout, int id, Integer[] points_Text, String text, int visibility,
	        int textSize) {

		DrawText dT = new DrawText(context, points_Text, text, visibility, ResourceUtil.getTextSizeForResolution(textSize), 200);
		rootLayout.addView(dT);
		dT.setId(id);
		return dT;
	}

	/**
	 * createText(): Initial Text System on the canvas.
	 */
	public DrawText createText(Context context, RelativeLayout rootLayout, Integer[][] points_Text, String[] text, int visibility) {
		ArrayList<Integer[]> arrPts_Text = new ArrayList<>();
		ArrayList<String> arrText = new ArrayList<>();
		// text needs at least as many entries as points_Text, or this throws
		// ArrayIndexOutOfBoundsException; extra strings are ignored.
		for (int index = 0; index < points_Text.length; index++) {
			arrPts_Text.add(points_Text[index]);
			arrText.add(text[index]);
		}
		DrawText dT = new DrawText(context, arrPts_Text, arrText, context.getResources().getColor(R.color.l03_canvastext_color),
		        ResourceUtil.getTextSizeForResolution(16), visibility);
		rootLayout.addView(dT);
		return dT;
	}

	/**
	 * createText(): Initial Text System on the canvas.
	 */
	public DrawText createText(Context context, RelativeLayout rootLayout, Integer[][] points_Text, String[] text, int visibility,
	        int textSize) {
		ArrayList<Integer[]> arrPts_Text = new ArrayList<>();
		ArrayList<String> arrText = new ArrayList<>();
		for (int index = 0; index < points_Text.length; index++) {
			arrPts_Text.add(points_Text[index]);
			arrText.add(text[index]);
		}
		// Identical to the scrolling overload below with scrollSpeed fixed at 200.
		DrawText dT = new DrawText(context, arrPts_Text, arrText, visibility, ResourceUtil.getTextSizeForResolution(textSize), 200);
		rootLayout.addView(dT);
		return dT;
	}

	/**
	 * createText(): Initial Text System on the canvas.
	 */
	public void createText(Context context, RelativeLayout rootLayout, Integer[][] points_Text, String[] text, int visibility,
	        int textSize, int scrollSpeed) {

		ArrayList<Integer[]> arrPts_Text = new ArrayList<>();
		ArrayList<String> arrText = new ArrayList<>();
		// Same pairing rule: text must be at least as long as points_Text.
		for (int i = 0; i < points_Text.length; i++) {
			arrPts_Text.add(points_Text[i]);
			arrText.add(text[i]);
		}
		DrawText dT = new DrawText(context, arrPts_Text, arrText, visibility, ResourceUtil.getTextSizeForResolution(textSize), scrollSpeed);
		rootLayout.addView(dT);
	}

	/**
	 * createVertex():Create Points In the form of Small small filled circle
	 * 
	 * @param indexId
	 *            view id of the vertex
	 * @param coordinates
	 *            position of the vertex
	 */

	public DrawCircle createVertex(Context context, RelativeLayout rootLayout, int indexId, int vertexAlpha, int[] coordinates,
	        int coordinatesAlpha) {

		if (indexId >= 2000)
			ViewHelper.newBuilderWithParts("createVertex > vertexId : ", indexId, " -- posX : ").append(coordinates[0])
			        .append(" -- posY : ").append(coordinates[1]).toString();
		// Vertices are always filled and drawn at 255, with -1 in the id slot that createCircle
		// passes as circleId.
		DrawCircle vertex = new DrawCircle(context, vertexAlpha, coordinates, coordinatesAlpha, 255, -1, true);
		rootLayout.addView(vertex);
		vertex.setId(indexId);
		return vertex;
	}

	/**
	 * Inserts Image.
	 * 
	 * @param xPos
	 * @param yPos
	 * @param orientation
	 * @param isOneLine
	 *            true: "t2_10_02" image, false: "t2_10_01" image
	 */
	public ImageView insertLineParallelIcon(Context context, RelativeLayout rootLayout, int xPos, int yPos, int orientation,
	        boolean isOneLine) {

		ImageView lineParallelImage = new ImageView(context);
		// Scaled 26×29 box; unlike insertRayArrow, xPos/yPos set the top-left corner, not the
		// centre.
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ResourceUtil.getDpAsPixelX(26), ResourceUtil.getDpAsPixelX(29));
		lineParallelImage.setLayoutParams(lp);
		lineParallelImage.setImageBitmap(ResourceUtil.getPngBitmap(isOneLine ? "t2_10_02" : "t2_10_01"));
		lineParallelImage.setX(xPos);
		lineParallelImage.setY(yPos);
		lineParallelImage.setRotation(orientation);
		rootLayout.addView(lineParallelImage);
		return lineParallelImage;
	}

	/**
	 * insert Ray Arrow
	 * 
	 * @param rotation
	 * @param xPos
	 * @param yPos
	 * @param imgId
	 */
	public void insertRayArrow(Context context, RelativeLayout rootLayout, int rotation, int xPos, int yPos, int imgId) {

		ImageView rayArrow = new ImageView(context);
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(20, 20);
		rayArrow.setLayoutParams(lp);
		rayArrow.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_45"));
		rootLayout.addView(rayArrow);
		rayArrow.setId(imgId);
		// The icon is a fixed, unscaled 20×20 px, so subtracting 10 centres it on (xPos, yPos),
		// and the default centre pivot keeps it there when rotated.
		rayArrow.setX(xPos - 10);
		rayArrow.setY(yPos - 10);
		rayArrow.setRotation(rotation);
	}
}
