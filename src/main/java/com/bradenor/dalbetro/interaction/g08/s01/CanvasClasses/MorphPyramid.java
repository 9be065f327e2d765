/*
 * Draws a pyramid as a filled base polygon plus one filled triangle per base side meeting at a
 * shared top point, and animates it by shifting two adjacent base points and the top point on
 * every draw. The constructor copies the base points into shapePoints, adding a duplicate of the
 * point at the morph position when the shape is closed, so that point can split into two. Each
 * onDraw adds the increments to those points, draws the base, then the side triangles, and asks
 * for another draw until iter frames have run.
 */
package com.bradenor.dalbetro.interaction.g08.s01.CanvasClasses;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import java.util.ArrayList;

public class MorphPyramid extends View {

	/**
	 * Base vertices; onDraw changes entries morphPos and morphPos+1 in place, so both indexes must
	 * exist.
	 */
	public Integer[][] shapePoints;
	public Integer[] topPoint;
	public int[] incValTop;
	/**
	 * Two {dx, dy} pairs, applied each frame to shapePoints[morphPos] and shapePoints[morphPos+1].
	 */
	public int[][] incValShape;
	public int morphPos;
	/**
	 * ctr counts completed onDraw calls and is compared with iter to stop requesting redraws.
	 */
	public int iter, ctr;

	public Paint bgPaint = new Paint();
	public Paint linePaint = new Paint();
	public Path path = new Path();
	/**
	 * Scratch list reused by every drawFace call; it holds references to the point arrays, not
	 * copies.
	 */
	public ArrayList<Integer[]> shapeFace;

	public MorphPyramid(Context context,Integer[][] pts, int[][] incVal, Integer[] tPt, int[] incValTop, int mph, int iter, int bgColor, int lineColor, int alphaVal, int lineWidth, boolean isClosed) {
		super(context);
		linePaint.setStrokeWidth(lineWidth);
		bgPaint.setColor(bgColor);
		bgPaint.setStyle(Paint.Style.FILL);
		bgPaint.setAlpha(alphaVal);
		linePaint.setColor(lineColor);
		linePaint.setAntiAlias(true);
		bgPaint.setAntiAlias(true);
		this.topPoint = tPt;
		this.incValShape = incVal;
		this.incValTop = incValTop;
		this.morphPos = mph;
		this.iter = iter;
		ctr = 0;
		// Closed shapes get one extra slot for the duplicated morph point.
		shapePoints = new Integer[isClosed?pts.length+1:pts.length][2];
		shapeFace = new ArrayList<Integer[]>();

		// When closed, the point at the morph position is duplicated so it can split into two
		int ctr = 0;
		for(int i=0; i<pts.length; i++) {
			shapePoints[i+ctr][0] = pts[i][0];
			shapePoints[i+ctr][1] = pts[i][1];

			// Example with four points, mph 1, closed: i=1 fills slot 1, ctr becomes 1 and slot 2
			// gets the same point, then i=2 and i=3 land in slots 3 and 4.
			if(i+ctr == mph && isClosed) {
				ctr++;
				shapePoints[i+ctr][0] = pts[i][0];
				shapePoints[i+ctr][1] = pts[i][1];
			}
		}
	}

	/**
	 * Strokes each edge, wrapping from the last point back to the first, then fills the same
	 * closed path. The fill is drawn after the lines, so bgPaint's alpha decides how much of the
	 * outline shows through.
	 */
	private void drawFace(Canvas canvas, ArrayList<Integer[]> shapeFace) {
		for(int i=0; i<shapeFace.size(); i++) {
			int nextPos = -1;
			if(i == shapeFace.size()-1) {
				nextPos = 0;
			} else {
				nextPos = i+1;
			}			

			canvas.drawLine(shapeFace.get(i)[0], shapeFace.get(i)[1], shapeFace.get(nextPos)[0], shapeFace.get(nextPos)[1], linePaint);
		}
		
		path.reset();
		path.moveTo(shapeFace.get(0)[0], shapeFace.get(0)[1]);
		for(int i=0; i<shapeFace.size(); i++) {
			path.lineTo(shapeFace.get(i)[0], shapeFace.get(i)[1]);
		}
		path.lineTo(shapeFace.get(0)[0], shapeFace.get(0)[1]);		
		canvas.drawPath(path, bgPaint);
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);		
		shapeFace.clear();

		// Increments accumulate, so after n draws each moved point is offset by n times its
		// increment; any extra redraw, such as the one setColors requests, moves them again.
		shapePoints[morphPos][0] += incValShape[0][0];
		shapePoints[morphPos][1] += incValShape[0][1];
		shapePoints[morphPos+1][0] += incValShape[1][0];
		shapePoints[morphPos+1][1] += incValShape[1][1];
		topPoint[0] += incValTop[0];
		topPoint[1] += incValTop[1];

		for (int i = 0; i < shapePoints.length; i++) {
			shapeFace.add(shapePoints[i]);
		}

		drawFace(canvas, shapeFace);

		for(int i=0; i<shapePoints.length; i++) {
			int curPos = -1;
			int nextPos = -1;
			// For the last index curPos becomes 0 and nextPos stays i, so the final triangle joins
			// the last and first base points.
			if(i<shapePoints.length-1) {
				curPos = i;
			} else {
				curPos = 0;
			}
			if(i<shapePoints.length-1) {
				nextPos = i+1;
			} else {
				nextPos = i;
			}

			shapeFace.clear();
			shapeFace.add(topPoint);
			shapeFace.add(shapePoints[curPos]);
			shapeFace.add(shapePoints[nextPos]);
			drawFace(canvas, shapeFace);
		}

		// With iter 3, draws with ctr 0 and 1 request another frame and the draw with ctr 2 does
		// not, giving three frames.
		if(ctr < iter-1) {
			invalidate();
			path.reset();
		}

		ctr++;
	}

	public void setColors(int bgColor, int lineColor, int alpha) {
		super.invalidate();
		bgPaint.setColor(bgColor);
		linePaint.setColor(lineColor);
		bgPaint.setAlpha(alpha);
	}

}
