/*
 * Draws one anti-aliased circle in a single colour, either filled or outlined, whose look is fixed
 * by the constructor; only its colour can change later, through setColors.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l13.t02.sc03;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

public class DrawCircle extends View {
	
	/**
	 * Centre of the circle: index 0 is x and index 1 is y, so the array needs at least two
	 * entries.
	 */
	public int[] arcStartPt;
	public Paint circlePaint;
	public int radius;
	public DrawCircle(Context context,int color,int[] arcStartpoint,int circleradius,int startAngle,int linestroke,boolean isFill) {
		super(context);
		circlePaint = new Paint();
		circlePaint.setColor(color);
		circlePaint.setAntiAlias(true);
		// The stroke width is set only in outline mode, so linestroke has no effect when isFill is
		// true.
		if(isFill)
			circlePaint.setStyle(Paint.Style.FILL);		
		else{
			circlePaint.setStyle(Paint.Style.STROKE);
			circlePaint.setStrokeWidth(linestroke);
		}
		arcStartPt = arcStartpoint;
		radius = circleradius;
	}
	
	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.drawCircle(arcStartPt[0], arcStartPt[1], radius, circlePaint);
	}
	
	/**
	 * invalidate only schedules a redraw, so the new colour is already set when onDraw runs.
	 */
	public void setColors(int color){
		super.invalidate();
		circlePaint.setColor(color);
	}
}
