/*
 * Draws a fixed background grid of grey lines: 20 vertical and 11 horizontal. Each position is a
 * multiple of 49, converted through ResourceUtil.getDpAsPixelX.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l11.t01.sc02Common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import app.core.ResourceUtil;

public class DrawMyGrid extends View {

	public Paint gridPaint = new Paint();

	public DrawMyGrid(Context context) {
		super(context);
		gridPaint.setColor(Color.parseColor("#E0E0E0"));
	}

	@SuppressLint("DrawAllocation")
	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// k always equals i, so the k < 11 test limits horizontal lines to i from 0 to 10. The
		// last vertical line sits at 19×49 = 931 and the last horizontal at 490.
		for (int i = 0, k = 0; i < 20; i++, k++) {
			canvas.drawLine(ResourceUtil.getDpAsPixelX(i*49), 0, ResourceUtil.getDpAsPixelX(i*49),
					ResourceUtil.getDpAsPixelX(550), gridPaint);
			if (k < 11) {
				canvas.drawLine(0, ResourceUtil.getDpAsPixelX(i*49), ResourceUtil.getDpAsPixelX(1000),
						ResourceUtil.getDpAsPixelX(i*49), gridPaint);

			}

		}
	}
}
