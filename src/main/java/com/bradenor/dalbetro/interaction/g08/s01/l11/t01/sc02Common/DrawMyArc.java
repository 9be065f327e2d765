/*
 * Draws a filled pie-shaped arc centred on a point, with a thin stroked rim just outside its
 * curved edge. The constructor sets up two paints and stores the geometry. onDraw derives both
 * bounding boxes from the centre and radius on every pass.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l11.t01.sc02Common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

public class DrawMyArc extends View {

	public Paint bgPaint = new Paint();
	public Paint linePaint = new Paint();

	public boolean fillArc;
	public int[] arcStartPt;
	public int radius;
	public int startAngle, endAngle;

	public DrawMyArc(Context context, int factorColor, int arcColor,
			int[] arcStartPt, int radius, int startAngle, int endAngle,
			int bubbleColorAlpha) {
		super(context);
		bgPaint.setColor(factorColor);
		bgPaint.setStyle(Paint.Style.FILL);
		bgPaint.setAlpha(bubbleColorAlpha);
		linePaint.setStrokeWidth(2f);
		linePaint.setColor(arcColor);
		linePaint.setAntiAlias(true);
		linePaint.setStyle(Paint.Style.STROKE);
		bgPaint.setAntiAlias(true);
		this.arcStartPt = arcStartPt;
		this.radius = radius;
		this.startAngle = startAngle;
		this.endAngle = endAngle;
		fillArc = true;
	}
	
	@SuppressLint("DrawAllocation")
	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Here arcStartPt is the centre. For {100, 100} and radius 40, the fill box spans (60, 60)
		// to (140, 140) and the rim box spans (59, 59) to (141, 141).
		RectF oval = new RectF((arcStartPt[0] - radius), (arcStartPt[1]
				- radius), (arcStartPt[0] + radius), (arcStartPt[1] + radius));
		// outline drawn one pixel outside the filled arc
		RectF outline = new RectF((arcStartPt[0] - radius - 1), (arcStartPt[1]
				- radius - 1), (arcStartPt[0] + radius + 1), (arcStartPt[1]
				+ radius + 1));
		// The rim is drawn with useCenter false, so only the curve is stroked and the two radii
		// are not. The wedge is painted after it, on top.
		canvas.drawArc(outline, startAngle, endAngle, false, linePaint);
		canvas.drawArc(oval, startAngle, endAngle, true, bgPaint);
	}
}
