/*
 * Draws one circle whose paint is fixed at construction: solid if isPaint, else an outline
 * borderSize wide.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l04.t02.sc07;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

public class DrawCircle extends View {
	public Paint circlePaint = new Paint();
	public int arcStartPt[];
	public float radius = 0.0f;

	public DrawCircle(Context context, int color, int[] arcStartPt, float radius, int brushOpacity, float borderSize, boolean isPaint) {

		super(context);

        circlePaint.setColor(color);
        circlePaint.setAntiAlias(true);

		if(isPaint)
		{
			circlePaint.setStyle(Paint.Style.FILL);
		}
		else
		{
			circlePaint.setStyle(Paint.Style.STROKE);
			circlePaint.setStrokeWidth(borderSize);
		}

		// Alpha is set after the colour because setColor replaces the alpha too; a later setColors
		// call resets opacity to the new colour's alpha.
		circlePaint.setAlpha(brushOpacity);

        this.arcStartPt = arcStartPt;
        this.radius = radius;
    	}

    	@Override
    	public void onDraw(Canvas canvas)
    	{
    		super.onDraw(canvas);
		   	// Reads x and y from arcStartPt, held by reference, in pixels from this view's
		   	// top-left.
		   	canvas.drawCircle(this.arcStartPt[0], this.arcStartPt[1], radius, circlePaint);
		}

		public void setColors(int color)
		{
			super.invalidate();
			this.circlePaint.setColor(color);
    	}
}
