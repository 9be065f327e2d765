/*
 * Draws one pie-shaped arc as a view. It is filled with a translucent colour or outlined with a
 * stroke, depending on which constructor built it. Both constructors store the geometry in public
 * fields, and onDraw rebuilds the bounding box from those fields on every pass. Changing
 * arcStartPt, radius or the angles and then invalidating the view therefore redraws the new shape.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l11.t01.sc02Common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

public class DrawArc extends View {

	public Paint bgPaint = new Paint();
	public Paint linePaint = new Paint();
	/**
	 * Reused bounding box. onDraw refills it on each pass instead of allocating a new one per
	 * frame.
	 */
	public RectF oval = new RectF();

	public boolean fillArc;
	public int[] arcStartPt;
	public int radius;
	public int startAngle, endAngle;

	public DrawArc(Context context, int factorColor, int arcColor,
                   int[] arcStartPt, int radius, int startAngle, int endAngle,
                   int bubbleColorAlpha) {
		super(context);
		bgPaint.setColor(factorColor);
		bgPaint.setStyle(Paint.Style.FILL);
		// Alpha is set after the colour because setColor replaces the alpha with the colour's own.
		// For example, an opaque colour plus alpha 80 draws at 80 of 255.
		bgPaint.setAlpha(bubbleColorAlpha);
		linePaint.setStrokeWidth(2f);
		linePaint.setColor(arcColor);
		linePaint.setAntiAlias(true);
		bgPaint.setAntiAlias(true);
		this.arcStartPt = arcStartPt;
		this.radius = radius;
		this.startAngle = startAngle;
		this.endAngle = endAngle;
		fillArc = true;
	}

	public DrawArc(Context context, int[] arcStartPt, int lineColor,
                   int radius, int startAngle, int endAngle,
                   int stroke) {
		super(context);
		linePaint.setStrokeWidth(stroke);
		linePaint.setColor(lineColor);
		linePaint.setStyle(Paint.Style.STROKE);
		linePaint.setAntiAlias(true);
		this.arcStartPt = arcStartPt;
		this.radius = radius;
		this.startAngle = startAngle;
		this.endAngle = endAngle;
		fillArc = false;
	}

	@SuppressLint("DrawAllocation")
	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Here arcStartPt is the top-left corner, not the centre. For {10, 20} and radius 30 the
		// box spans (10, 20) to (70, 80). endAngle is passed as the sweep, so it is measured from
		// startAngle.
		oval.set(arcStartPt[0], arcStartPt[1],
				arcStartPt[0] + radius * 2, arcStartPt[1] + radius * 2);
		if (fillArc) {
			canvas.drawArc(oval, startAngle, endAngle, true, bgPaint);
		} else {
			canvas.drawArc(oval, startAngle, endAngle, true, linePaint);
		}
	}

}
