/*
 * Draws a closed polygon from a caller-owned list of {x, y} points, with no background grid. Each
 * edge is stroked with linePaint and the interior is filled with translucent bgPaint. Points and
 * colours are read at draw time, so list edits or setColors calls show after the next redraw.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l11.t01.sc02Common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import java.util.ArrayList;

public class DrawOnlyShape extends View {

	public Paint bgPaint = new Paint();
	public Paint linePaint = new Paint();
	public Paint gridPaint = new Paint();

	public Path path = new Path();
	/**
	 * Must hold at least one {x, y} entry, because onDraw starts at get(0) without checking.
	 */
	public ArrayList<Integer[]> shapeLinesPoints = new ArrayList<Integer[]>();

	public DrawOnlyShape(Context context,
			ArrayList<Integer[]> shapeLinesPoints, int factorColor,
			int arcColor, int bubbleColorAlpha, int stroke) {
		super(context);
		linePaint.setStrokeWidth(stroke);
		bgPaint.setColor(factorColor);
		bgPaint.setStyle(Paint.Style.FILL);
		bgPaint.setAlpha(bubbleColorAlpha);
		linePaint.setColor(arcColor);
		linePaint.setAntiAlias(true);
		bgPaint.setAntiAlias(true);
		this.shapeLinesPoints = shapeLinesPoints;

		gridPaint.setColor(Color.parseColor("#E0E0E0"));
	}

	public void setColors(int factorColor, int arcColor, int bubbleColorAlpha)
	{
		// The redraw is only scheduled here, so the paints updated below are the ones that redraw
		// uses.
		super.invalidate();
		
		bgPaint.setColor(factorColor);
		linePaint.setColor(arcColor);
		bgPaint.setAlpha(bubbleColorAlpha);
	}

	
	@SuppressLint("DrawAllocation")
	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		path.reset();
		path.moveTo(shapeLinesPoints.get(0)[0], shapeLinesPoints.get(0)[1]);

		// outline each edge, closing back to the first point
		for (int i = 0; i < shapeLinesPoints.size(); i++) {
			// At i = 0 this repeats the starting point as a zero-length segment. The fill path
			// closes back to that point when drawn.
			path.lineTo(shapeLinesPoints.get(i)[0], shapeLinesPoints.get(i)[1]);
			if (i < shapeLinesPoints.size() - 1) {
				canvas.drawLine(shapeLinesPoints.get(i)[0], shapeLinesPoints.get(i)[1], shapeLinesPoints.get(i + 1)[0], shapeLinesPoints.get(i + 1)[1], linePaint);
			} else {
				canvas.drawLine(shapeLinesPoints.get(i)[0], shapeLinesPoints.get(i)[1], shapeLinesPoints.get(0)[0], shapeLinesPoints.get(0)[1], linePaint);
			}
		}
		// Filling after stroking lets a translucent fill lie over the edge lines.
		canvas.drawPath(path, bgPaint);
	}
}
