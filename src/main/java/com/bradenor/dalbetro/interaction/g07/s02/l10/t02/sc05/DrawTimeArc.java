/*
 * Draws a filled arc starting at the top and sweeping counterclockwise by swipAngle degrees. The
 * arc shrinks by one degree every timeCheck ms and is redrawn into a fresh bitmap each step. For
 * 360 degrees at 100 ms, it empties in about 36 s.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l10.t02.sc05;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import app.core.ResourceUtil;

public class DrawTimeArc extends View {
	public Paint paint;
	public int maxX, maxY;
	public int initX, halfY;
	public int timeCheck = 100;
	public int diff = 1;
	public Bitmap myBitmap = null;
	public int startAngle = 270;
	public int swipAngle = 360;
	public long timeStamp = 0;
	public int padding = ResourceUtil.getDpAsPixelX(10);
	public DrawTimeArc(Context context, int pencolor, int penwidth,
			int timeCheck,int swipAngle) {
		super(context);
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.FILL_AND_STROKE);
		paint.setColor(pencolor);
		paint.setStrokeWidth(penwidth);
		this.timeCheck = timeCheck;
		this.swipAngle=swipAngle;
		timeStamp = System.currentTimeMillis();
		this.halfY = maxY / 2;
	}

	public int getNormalizedSine(int x, int amplitude, int frequency) {
		return (int) (amplitude + amplitude * Math.sin(x * (-2.0 * Math.PI
				/ frequency)));
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		@SuppressWarnings("unused")
		int wT = canvas.getWidth();
		// shrink the arc by one degree every timeCheck milliseconds
		if (System.currentTimeMillis() > timeStamp) {
			myBitmap = Bitmap.createBitmap(getWidth(), getHeight(),
					Bitmap.Config.ARGB_8888);
			Canvas myCanvas = new Canvas(myBitmap);
			@SuppressWarnings("unused")
			float radius = Math.min(getWidth(), getHeight());
			// Insets the arc 10dp from every edge so the stroke is not clipped.
			RectF bounds = new RectF(padding, padding, getWidth() - padding,
					getHeight() - padding);
			// At 270 degrees the arc starts at 12 o'clock, and the negative sweep runs
			// counterclockwise. Center lines close the wedge only while more than one degree
			// remains.
			myCanvas.drawArc(bounds, startAngle, -swipAngle, (swipAngle>1), paint);
			timeStamp = System.currentTimeMillis() + timeCheck;
			swipAngle-=1;
		}
		if (myBitmap != null) {
			canvas.drawBitmap(myBitmap, 0, 0, null);
		}
		// The step that draws 0 degrees leaves swipAngle at -1, which ends the redraw loop.
		if (swipAngle >=0) {
			postInvalidate();
		}
	}
}
