/*
 * Animates an arc sweep by drawing a background arc and a foreground arc whose sweep grows by one
 * degree per step. On each onDraw, once timeStamp has passed, it renders both arcs into a new
 * full-size bitmap, advances diff and schedules the next step timeCheck ms later. Between steps it
 * only redraws the last bitmap. It keeps invalidating while diff does not exceed endAngle. When
 * diff reaches endAngle/2 and mItemNo is below 13, it calls drawNextlayout on the DrawMyLayout it
 * was given. For example, with endAngle 360 that call happens after 179 steps.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l16.t01.sc01;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

public class DrawArc extends View {

	public Paint paint;
	public int startAngle;
	public int endAngle;
	public Paint linePaint = new Paint();
	public int timeCheck = 100;
	public int diff = 1;
	public Bitmap myBitmap = null;
	public long timeStamp = 0;
	public CustomView.DrawMyLayout mDrawMyLayout = null;
	public int mItemNo = 0;

	public DrawArc(Context context, int bgColor, int fgColor, int startAngle, int endAngle, int strokeWidth, int fgStrokeWidth, int timeCheck, CustomView.DrawMyLayout drawMyLayoutR, int itemNo) {
		super(context);
		mDrawMyLayout = drawMyLayoutR;
		mItemNo = itemNo;
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(bgColor);
		paint.setStrokeWidth(strokeWidth);

		linePaint.setStyle(Paint.Style.STROKE);
		linePaint.setStrokeWidth(fgStrokeWidth);
		linePaint.setColor(fgColor);
		linePaint.setAntiAlias(true);

		this.startAngle = startAngle;
		this.endAngle = endAngle;
		this.timeCheck = timeCheck;
		this.timeStamp = System.currentTimeMillis();
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (System.currentTimeMillis() > this.timeStamp) {
			// Bitmap.createBitmap throws if the width or height is zero, so a step can only run
			// after the view has been laid out with a nonzero size.
			myBitmap = Bitmap.createBitmap(this.getWidth(), this.getHeight(), Bitmap.Config.ARGB_8888);
			Canvas canvasCir = new Canvas(myBitmap);
			float arcWidth = Math.min(getWidth(),
					getHeight());
			RectF arc = new RectF(0, 0,
					getWidth(), getHeight());
			// Each edge is inset by one eighth of the shorter side: a 400x300 view gives an oval
			// spanning 37.5 to 362.5 horizontally and 37.5 to 262.5 vertically.
			arc.inset(arcWidth / 8, arcWidth / 8);
			Path pathTemp = new Path();
			// arcTo takes endAngle as a sweep length, so the background arc covers endAngle
			// degrees starting at startAngle.
			pathTemp.arcTo(arc, startAngle, endAngle, true);

			canvasCir.drawPath(pathTemp, this.paint);
			this.timeStamp = System.currentTimeMillis() + timeCheck;
			arcWidth = Math.min(getWidth(),
					getHeight());
			arc = new RectF(0, 0,
					getWidth(), getHeight());
			arc.inset(arcWidth / 8, arcWidth / 8);
			Path pathTemp2 = new Path();
			pathTemp2.arcTo(arc, startAngle, diff, true);
			diff++;
			// Halfway through the sweep, start drawing the next item
			if (diff == (endAngle/2) && mItemNo<13){
				mDrawMyLayout.drawNextlayout(mItemNo);
			}
			canvasCir.drawPath(pathTemp2, this.linePaint);
		}
		if (myBitmap != null) {
			canvas.drawBitmap(myBitmap, 0, 0, null);
		}

		// With endAngle 90, the step that draws a 90-degree sweep raises diff to 91, and after
		// that no further redraw is requested.
		if (endAngle >= diff) {
			postInvalidate();
		}
	}
}
