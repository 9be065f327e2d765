/*
 * Animates a sine curve growing from left to right. Once the timestamp has passed, onDraw rebuilds
 * the whole path with one more point into a fresh bitmap. Every frame blits that bitmap and asks
 * for another draw until the point count reaches the canvas width.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l10.t02.sc04;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

import app.core.ResourceUtil;

public class DrawArc extends View {
	public Paint paint;
	public int maxX, maxY;
	public int initX, halfY;
	public int timeCheck = 100;
	public int diff = 1;
	public Bitmap myBitmap = null;
	public long timeStamp = 0;

	public DrawArc(Context context, int pencolor, int penwidth, int maxX,
			int maxY, int initX, int timeCheck) {
		super(context);
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(pencolor);
		paint.setStrokeWidth(penwidth);
		this.timeCheck = timeCheck;
		timeStamp = System.currentTimeMillis();
		this.maxX = maxX;
		this.maxY = maxY;
		this.initX = initX;
		this.halfY = maxY / 2;
	}

	/**
	 * Shifts the sine into 0 to 2*amplitude. With amplitude 40 and frequency 100, x=0 gives 40 and
	 * x=25 gives 40 + 40*sin(-π/2) = 0.
	 */
	public int getNormalizedSine(int x, int amplitude, int frequency) {
		return (int) (amplitude + amplitude * Math.sin(x * (-2.0 * Math.PI
				/ frequency)));
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int wT = canvas.getWidth();
		// redraw the wave one step longer every timeCheck milliseconds
		if (System.currentTimeMillis() > timeStamp) {
			myBitmap = Bitmap.createBitmap(getWidth(), getHeight(),
					Bitmap.Config.ARGB_8888);
			Canvas myCanvas = new Canvas(myBitmap);
			float radius = Math.min(getWidth(), getHeight());
			RectF bounds = new RectF(0, 0, getWidth(), getHeight());
			bounds.inset(radius / 8, radius / 8);
			Path path = new Path();
			// The baseline is 2*halfY, so for maxY 80 (halfY 40) y runs from 80 to 160.
			path.moveTo(initX, 2 * halfY + getNormalizedSine(0, halfY, maxX));
			// Draws diff points. Each x is i run through getDpAsPixelX plus initX, and the same
			// converted value feeds the sine.
			for (int i = 0; i < diff; i += 1) {
				path.lineTo(
						ResourceUtil.getDpAsPixelX(i) + initX,
						2 * halfY
								+ getNormalizedSine(ResourceUtil.getDpAsPixelX(i),
										halfY, maxX));
			}
			myCanvas.drawPath(path, paint);
			timeStamp = System.currentTimeMillis() + timeCheck;
			diff += 1;
		}
		if (myBitmap != null) {
			canvas.drawBitmap(myBitmap, 0, 0, null);
		}
		// diff is a point count compared with the canvas width in pixels. Frames before the next
		// timestamp just redraw the old bitmap.
		if (diff < wT) {
			postInvalidate();
		}
	}
}
