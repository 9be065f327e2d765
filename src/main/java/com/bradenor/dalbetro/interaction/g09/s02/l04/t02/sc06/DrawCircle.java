/*
 * A view that draws one circle with a paint fixed at construction. The paint is filled or stroked,
 * and alpha is applied after colour. The centre comes from the caller's array.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l04.t02.sc06;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

public class DrawCircle extends View {
	public Paint circlePaint;
	public int[] arcStartPt;
	public float radius;

	public DrawCircle(Context context, int color, int[] arcStartPt,
			float radius, int alphaValue, float stokeWidth, boolean fill) {
		super(context);

		this.circlePaint = new Paint();
		this.circlePaint.setColor(color);
		circlePaint.setAntiAlias(true);
		if (fill) {
			this.circlePaint.setStyle(Paint.Style.FILL);
		} else {
			this.circlePaint.setStyle(Paint.Style.STROKE);
			this.circlePaint.setStrokeWidth(stokeWidth);
		}

		// Alpha is set after setColor because setColor also replaces the paint's alpha with the
		// colour's own.
		this.circlePaint.setAlpha(alphaValue);
		// The array is kept by reference, so changing it moves the circle on the next draw.
		this.arcStartPt = arcStartPt;
		this.radius = radius;
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.drawCircle(arcStartPt[0], arcStartPt[1], radius, circlePaint);
	}

	/**
	 * The new colour also overrides the alpha from the constructor.
	 */
	public void setColors(int color) {
		super.invalidate();
		this.circlePaint.setColor(color);
	}
}
