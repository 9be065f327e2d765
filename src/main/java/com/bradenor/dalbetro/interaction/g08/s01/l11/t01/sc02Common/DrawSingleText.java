/*
 * Draws one fixed string using the colour and pixel size passed in. With default alignment, (x, y)
 * is the left end of the text baseline.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l11.t01.sc02Common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

public class DrawSingleText extends View {

	public Paint textPaint = new Paint();
	public String text;
	public int x,y;
	
	public DrawSingleText(Context context, int x, int y, String txt, int txtColor, int txtSize) {
		super(context);
		textPaint.setColor(txtColor);
		text=txt;
		this.x=x;
		this.y=y;
		textPaint.setTextSize(txtSize);
		textPaint.setAntiAlias(true);
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// text must be non-null by draw time.
		canvas.drawText(text, x, y, textPaint);
	}
}
