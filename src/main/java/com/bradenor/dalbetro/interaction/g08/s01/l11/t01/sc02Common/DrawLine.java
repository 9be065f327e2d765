/*
 * Draws one solid straight line between two points. It can also draw a text label at the start
 * point, either with the line or in its place.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l11.t01.sc02Common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

public class DrawLine extends View {

	public Paint paint = new Paint();
	public int startX;
	public int startY;
	public int stopX;
	public int stopY;
	public boolean isDispLine, isDispMeasure;
	public String measureText;
	public int strokeWidth;

	public DrawLine(Context context, int startX, int startY, int stopX, int stopY, int color, int stroke) {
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

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// The width is reapplied on every draw, so assigning strokeWidth later takes effect at the
		// next redraw.
		paint.setStrokeWidth(strokeWidth);
		if (isDispLine)
			canvas.drawLine(startX, startY, stopX, stopY, paint);
		// measureText must be set before isDispMeasure is enabled. The text is drawn at size 16,
		// and that size then stays on the shared paint.
		if (isDispMeasure) {
			paint.setTextSize(16);
			canvas.drawText(measureText, startX, startY, paint);
		}
	}
}
