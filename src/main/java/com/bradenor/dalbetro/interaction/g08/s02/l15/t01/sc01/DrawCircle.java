/*
 * A View that draws one circle at a fixed point. Its paint is set once in the constructor: filled
 * when s1 is true, otherwise stroked at width sw, and drawn with the given alpha.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l15.t01.sc01;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

public class DrawCircle extends View {

	public Paint circlePaint = new Paint();
	public float radius;
	
	public int[] arcStartPt;
	public DrawCircle(Context context,int color,int[] arcSPt,float radius,int alpha,float sw,boolean s1) {
		super(context);
		
		circlePaint.setColor(color);
		
        circlePaint.setAntiAlias(true);
        if(s1){
        circlePaint.setStyle(Paint.Style.FILL);
        }
        else{
        	
        	circlePaint.setStyle(Paint.Style.STROKE);
           circlePaint.setStrokeWidth(sw);
        }
        circlePaint.setAlpha(alpha);
    	this.arcStartPt=arcSPt;
    	this.radius=radius;
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		// The centre is read from the array on every draw, so it must hold at least two values.
		canvas.drawCircle(arcStartPt[0],arcStartPt[1] ,radius, circlePaint);
	}
	
	/**
	 * The alpha is saved and restored because setColor also replaces the paint's alpha.
	 */
	public void setColors(int colorToChange)
    {
        super.invalidate();
        int alpha = circlePaint.getAlpha();
        circlePaint.setColor(colorToChange);
        circlePaint.setAlpha(alpha);
    }

}
