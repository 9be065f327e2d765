/*
 * Draws three concentric circles around one point: two filled discs and a stroked outer ring. The
 * colours and radii are fixed at construction.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l11.t01.sc02Common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.view.View;

public class drawFromPointCircle extends View {
	public Paint innerPaint = new Paint();
	public Paint innerPaint2 = new Paint();
	public Paint outPaint = new Paint();
	public int innerRadius;
	public int outRadius;
	public int innerRadius2;
	/**
	 * Stored by reference, so changes to this Point's fields appear on the next redraw.
	 */
	public Point point;

	public drawFromPointCircle(Context context, Point point,
			int innerradius, int innerradius2, int outerradius,
			int inneredgecolor, int insidecolor, int outedgecolor) {

		super(context);

		innerRadius = innerradius;
		innerRadius2 = innerradius2;
		outRadius = outerradius;

		innerPaint.setColor(inneredgecolor);
		innerPaint2.setColor(insidecolor);

		outPaint.setColor(outedgecolor);
		// Only the outer ring is stroked; the other two paints keep Paint's default fill style.
		outPaint.setStyle(Paint.Style.STROKE);

		innerPaint.setAntiAlias(true);
		innerPaint2.setAntiAlias(true);
		outPaint.setAntiAlias(true);

		this.point = point;

	}

	@Override
	public void onDraw(Canvas canvas) {

		super.onDraw(canvas);
		// The circles are drawn in this order, so each later circle paints over the earlier ones
		// where they overlap.
		canvas.drawCircle(point.x, point.y, innerRadius2, innerPaint2);
		canvas.drawCircle(point.x, point.y, innerRadius, innerPaint);
		canvas.drawCircle(point.x, point.y, outRadius, outPaint);

	}

}
