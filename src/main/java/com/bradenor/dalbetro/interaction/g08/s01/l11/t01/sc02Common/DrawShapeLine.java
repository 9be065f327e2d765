/*
 * Draws one straight segment, solid or dashed, with optional text at its start point. The
 * constructor used decides whether a dash effect is applied. onDraw reads the public coordinates,
 * stroke width and flags on every pass.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l11.t01.sc02Common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

public class DrawShapeLine extends View {

	public Paint paint = new Paint();
	
	public int startX;
	public int startY;
	public int stopX;
	public int stopY;

	public boolean isDispLine, isDispMeasure;
	public String measureText;
	public int strokeWidth;
	
	public DrawShapeLine(Context context, int startX, int startY, int stopX, int stopY, int color, int stroke) {
		super(context);
		paint = new Paint();
		paint.setColor(color);
		paint.setAntiAlias(true);
		this.startX = startX;
		this.startY = startY;
		this.stopX = stopX;
		this.stopY = stopY;
		isDispLine = true;
		isDispMeasure = false;

		strokeWidth = stroke;
	}
	
	public DrawShapeLine(Context context, int startX, int startY, int stopX, int stopY, int color, int stroke, boolean specialEffect) {
		super(context);
		paint = new Paint();
		paint.setColor(color);
		paint.setAntiAlias(true);
		if(specialEffect) {
			// dashed line
			paint.setStyle(Paint.Style.STROKE);
			// Dash pattern: 15 units drawn, then 5 skipped, starting 15 units into the 20-unit
			// cycle.
			paint.setPathEffect(new DashPathEffect(new float[]{15,5},15));
		}
		this.startX = startX;
		this.startY = startY;
		this.stopX = stopX;
		this.stopY = stopY;
		isDispLine = true;
		isDispMeasure = false;

		strokeWidth = stroke;
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		paint.setStrokeWidth(strokeWidth);
		if (isDispLine) {
			Path path = new Path();
			path.moveTo(startX, startY);
			// With the control point equal to the start, the quadratic curve runs straight to
			// (stopX, stopY).
			path.quadTo(startX, startY, stopX, stopY);
			Paint.Style previousStyle = paint.getStyle();
			// Forcing STROKE makes the path render as a line. The previous style is restored
			// afterwards so later text drawing uses it.
			paint.setStyle(Paint.Style.STROKE);
			canvas.drawPath(path, paint);
			paint.setStyle(previousStyle);
		}
		// measureText must be set before isDispMeasure is turned on.
		if (isDispMeasure) {
			paint.setTextSize(16);
			canvas.drawText(measureText, startX, startY, paint);
		}
	}
}
