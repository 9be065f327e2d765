package com.bradenor.dalbetro.interaction.g09.s02.l04.t02.sc03;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

/**
 * Draws one circle at a fixed centre. The centre array is held by reference, so changing it moves
 * the circle on the next draw.
 */
public class DrawCircle extends View {

	// Paint, centre and radius of the circle.
	public Paint circlePaint = new Paint();
	public int arcStartPt[];
	public float radius;

	public DrawCircle(Context context, int iColour, int icentrt[], float fradius, int ialpha, float fstrokeThick, boolean fill) {
		super(context);

		// Set colour of the circle and other properties.
		circlePaint.setColor(iColour);
		circlePaint.setAntiAlias(true);
		//Filled or Blank
		if (fill) {
			circlePaint.setStyle(Paint.Style.FILL);
		}
		else{
			circlePaint.setStyle(Paint.Style.STROKE);
			circlePaint.setStrokeWidth(fstrokeThick);
		}
		
		// Alpha is set after the colour because setColor also replaces the alpha channel.
		circlePaint.setAlpha(ialpha);

		arcStartPt=icentrt;
		radius=fradius;

	}

	@Override
	public void onDraw(Canvas c) {
		super.onDraw(c);
		Canvas canvas = c;

		//This is where the actual drawing is done.
		canvas.drawCircle(arcStartPt[0], arcStartPt[1], radius, circlePaint);
	
	}
	
	public void setColors(int iColor){
		invalidate();
		circlePaint.setColor(iColor);
	}
}
