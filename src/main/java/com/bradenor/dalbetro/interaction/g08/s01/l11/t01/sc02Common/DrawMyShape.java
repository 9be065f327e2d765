/*
 * Draws the same background grid as DrawMyGrid, then a closed polygon over it. Each edge is
 * stroked with linePaint and the interior is filled with a translucent bgPaint. The vertices come
 * from a caller-owned list of {x, y} pairs that is read afresh on every draw. Editing the list and
 * invalidating the view therefore reshapes it.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l11.t01.sc02Common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import app.core.ResourceUtil;

import java.util.ArrayList;

public class DrawMyShape extends View {

	public Paint bgPaint = new Paint();
	public Paint linePaint = new Paint();
	public Paint gridPaint = new Paint();

	public Path path = new Path();
	/**
	 * Each entry is an {x, y} pair. The list must hold at least one point, or onDraw fails on
	 * get(0).
	 */
	public ArrayList<Integer[]> shapeLinesPoints = new ArrayList<Integer[]>();

	public DrawMyShape(Context context,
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
		// invalidate only schedules a redraw, so the colours set below are already in place when
		// onDraw runs.
		super.invalidate();
		
		bgPaint.setColor(factorColor);
		linePaint.setColor(arcColor);
		bgPaint.setAlpha(bubbleColorAlpha);
	}

	
	@SuppressLint("DrawAllocation")
	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		for (int i = 0, k = 0; i < 20; i++, k++) {
			canvas.drawLine(ResourceUtil.getDpAsPixelX(i*49), 0, ResourceUtil.getDpAsPixelX(i*49),
					ResourceUtil.getDpAsPixelX(550), gridPaint);
			if (k < 11) {
				canvas.drawLine(0, ResourceUtil.getDpAsPixelX(i*49), ResourceUtil.getDpAsPixelX(1000),
						ResourceUtil.getDpAsPixelX(i*49), gridPaint);

			}

		}
		
		// path is a reused field, so it is reset first; otherwise the previous frame's vertices
		// would remain in the fill.
		path.reset();
		path.moveTo(shapeLinesPoints.get(0)[0], shapeLinesPoints.get(0)[1]);

		// outline each edge, closing back to the first point
		for (int i = 0; i < shapeLinesPoints.size(); i++) {
			path.lineTo(shapeLinesPoints.get(i)[0], shapeLinesPoints.get(i)[1]);
			if (i < shapeLinesPoints.size() - 1) {
				canvas.drawLine(shapeLinesPoints.get(i)[0], shapeLinesPoints.get(i)[1], shapeLinesPoints.get(i + 1)[0], shapeLinesPoints.get(i + 1)[1], linePaint);
			} else {
				// Closing edge. For a triangle (0,0), (100,0), (0,100), the edges are 0→1, 1→2,
				// and this last one, 2→0.
				canvas.drawLine(shapeLinesPoints.get(i)[0], shapeLinesPoints.get(i)[1], shapeLinesPoints.get(0)[0], shapeLinesPoints.get(0)[1], linePaint);
			}
		}
		// The fill is drawn after the outline, so a translucent fill tints the lines beneath it.
		// The path closes implicitly when filled.
		canvas.drawPath(path, bgPaint);
	}
}
