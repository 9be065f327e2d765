/*
 * Paints a single circle set up at construction, as a filled disc when isPaint is true or as a
 * borderSize-wide ring.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l04.t02.sc08;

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

		// Applied after setColor, which overwrites alpha; setColors later restores the colour's
		// own alpha.
		circlePaint.setAlpha(brushOpacity);

        this.arcStartPt = arcStartPt;
        this.radius = radius;
    	}

    	@Override
    	public void onDraw(Canvas canvas)
    	{
    		super.onDraw(canvas);
		   	// Centre comes from arcStartPt, kept by reference, in pixels relative to this view.
		   	canvas.drawCircle(this.arcStartPt[0], this.arcStartPt[1], radius, circlePaint);
		}

		public void setColors(int color)
		{
			super.invalidate();
			this.circlePaint.setColor(color);
    	}
}
