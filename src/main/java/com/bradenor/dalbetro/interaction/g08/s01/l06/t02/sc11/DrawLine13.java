/*
 * Draws one straight line between two points with an anti-aliased paint of the given colour and
 * stroke width. It can also draw a text label at the start point. Callers switch each part on or
 * off through the public flags and fields, and the next redraw picks up the new values.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l06.t02.sc11;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

public class DrawLine13 extends View {
	public Paint paint = new Paint();
	public String measureText;
	public int startX, startY, stopX, stopY, strokeWidth;
	public boolean isDispLine, isDispMeasure;

	public DrawLine13(Context context, int startX, int startY, int stopX,
			int stopY, int colour, int strokeWidth) {
		super(context);
		this.paint = new Paint();
		this.paint.setColor(colour);
		this.paint.setAntiAlias(true);
		this.startX = startX;
		this.startY = startY;
		this.stopX = stopX;
		this.stopY = stopY;
		this.isDispLine = true;
		this.isDispMeasure = false;
		this.strokeWidth = strokeWidth;
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// The stroke width is reapplied on every draw, so a new strokeWidth value shows on the
		// next redraw.
		this.paint.setStrokeWidth(this.strokeWidth);
		if (isDispLine) {
			canvas.drawLine(this.startX, this.startY, this.stopX, this.stopY,
					this.paint);
		}
		// The constructor leaves measureText null, so it must be assigned before isDispMeasure is
		// turned on. The text is placed with its baseline starting at the line's start point.
		if (isDispMeasure) {
			this.paint.setTextSize(16);
			canvas.drawText(this.measureText, this.startX, this.startY,
					this.paint);
		}
	}

}
