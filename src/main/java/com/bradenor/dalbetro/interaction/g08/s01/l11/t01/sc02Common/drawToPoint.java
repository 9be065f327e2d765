/*
 * Marks a list of points, each with a small centre dot and a circle or square. All shapes share
 * one radius, and a parallel list of shape codes picks the shape for each point.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l11.t01.sc02Common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import app.core.ResourceUtil;

import java.util.ArrayList;

public class drawToPoint extends View {

	public ArrayList<Integer[]> toPoints;
	public ArrayList<Integer> shapeName;
	public Paint circlePaint;
	public Paint rectPaint;
	public Paint innercirclePaint;
	public int radius;

	public drawToPoint(Context context, int radius, ArrayList<Integer[]> toPoints,
			ArrayList<Integer> used, int circleColor, int rectColor) {

		super(context);

		this.toPoints = toPoints;
		circlePaint = new Paint();
		rectPaint = new Paint();
		innercirclePaint = new Paint();
		circlePaint.setColor(circleColor);
		rectPaint.setColor(rectColor);

		innercirclePaint.setColor(Color.parseColor("#607D8C"));
		circlePaint.setAntiAlias(true);
		rectPaint.setAntiAlias(true);
		innercirclePaint.setAntiAlias(true);
		this.radius = radius;

		// Both lists are kept by reference, not copied, and onDraw matches them by index.
		shapeName = used;
	}

	@Override
	public void onDraw(Canvas canvas) {

		super.onDraw(canvas);
		// If the two lists differ in length, nothing is drawn, which avoids an index out of range.
		if (toPoints.size() == shapeName.size()) {
			for (int i = 0; i < toPoints.size(); i++) {
				Integer[] p = toPoints.get(i);
				// The 5 dp dot is painted first, so the shape drawn next lies over it.
				canvas.drawCircle(p[0], p[1], ResourceUtil.getDpAsPixelX(5), innercirclePaint);
				// shape 0 is a circle, anything else a square
				if (shapeName.get(i) == 0) {
					canvas.drawCircle(p[0], p[1], radius, circlePaint);
				} else {
					// A square with side 2 × radius, centred on the point; for (100, 50) and
					// radius 20 it spans 80,30 to 120,70.
					canvas.drawRect(p[0] - radius, p[1] - radius,
							p[0] + radius, p[1] + radius, rectPaint);
				}

			}
		}

	}

}
