package com.bradenor.dalbetro.interaction.g09.s02.l11.t02.sc03;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

/**
 * Draws a single circle centred on arcStartPt[0], arcStartPt[1]. The array must hold at least two
 * values.
 */
public class DrawCircle extends View {

	public Paint circlePaint;
	public int[] arcStartPt;
	public float radius;

	public DrawCircle(Context context, int color, int[] arcstart, float radius,
			int alpha, float strokeWidth, boolean isabletofill) {
		super(context);
		// setting the Paint object
		circlePaint = new Paint();
		circlePaint.setColor(color);
		circlePaint.setAntiAlias(true);
		if (isabletofill) {
			// Set Paint to Fill the circle
			circlePaint.setStyle(Paint.Style.FILL);
		} else {
			// To set the paint to stroke the circle
			circlePaint.setStyle(Paint.Style.STROKE);
			// To Set the Width of circle's Stroke
			circlePaint.setStrokeWidth(strokeWidth);
		}
		// Alpha is applied after the color because setColor also replaces the alpha channel.
		circlePaint.setAlpha(alpha);
		this.arcStartPt = arcstart;
		this.radius = radius;
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		canvas.drawCircle(arcStartPt[0], arcStartPt[1], radius, circlePaint);
	}

	/**
	 * setColor replaces the whole ARGB value, so the alpha given to the constructor is put back.
	 */
	public void setColors(int color_integer) {
		super.invalidate();
		int alpha = circlePaint.getAlpha();
		circlePaint.setColor(color_integer);
		circlePaint.setAlpha(alpha);
	}

}
