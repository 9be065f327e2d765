/*
 * Animates a red line from a fixed start x: every DELAY milliseconds onDraw moves its end one
 * pixel right, drawing a vertical marker and the count at that end, and when count is positive
 * mirrors it leftward labelled with minus count. Redraws continue while pos has not passed count *
 * secSize + 10.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l01.numberline;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import app.gdx.helpers.ViewHelper;

public class MoveAndDrawLine extends View {
	public int secSize = 50; // pixel size of one section
	public int startX1;
	public int startX2;
	public int st;
	public long lastTick = 0;
	public Paint paint;
	public int DELAY = 5;
	public int drawCount;
	public static final int DURATION = 4000;
	public int count;

	public MoveAndDrawLine(Context context, int count, int DELAY, int secSize) {
		super(context);
		paint = new Paint();
		paint.setColor(0xffff0000); // a red pencil

		this.count = count;
		this.DELAY = DELAY;
		this.secSize = secSize;
		// Field initializers run before this body, so pos is 10 here; with secSize 50 all three
		// start at 510.
		st = startX1 = startX2 = pos + secSize * (0 + 10);
		drawCount = 1;
	}

	@Override
	public void onDraw(Canvas canvas) {
		int delta = 0;
		if (count > 0) {
			delta = count * secSize + 10;
			drawCount++;
		}
		long tick = System.currentTimeMillis();
		if (tick - lastTick >= DELAY) {
			startX1++;
			startX2--;
			pos++;
			lastTick = tick;
		}
		canvas.drawLine(st, 50, startX1 + 1, 50, paint);
		canvas.drawRect(startX1, 0, startX1 + 1, 100, paint);
		canvas.drawText(ViewHelper.newBuilderWithString("").append(count)
				.toString(), startX1 - 5, 130, paint);
		if (count > 0) {
			canvas.drawLine(st, 50, startX2 - 1, 50, paint);
			canvas.drawRect(startX2, 0, startX2 - 1, 100, paint);
			canvas.drawText(
					ViewHelper.newBuilderWithString("-").append(count)
							.toString(), startX2 - 10,
					130, paint);
		}
		// pos starts at 10 and advances with the ends, so count 3 with secSize 50 redraws until
		// pos passes 160, about 151 pixels of growth; count 0 or less stops after one frame.
		if (pos <= delta) {
			this.postInvalidate();
		}
	}

	public int pos = 10;
}
