/*
 * A View that draws a single circle centred at arcStartPt[0], arcStartPt[1] with a fixed radius.
 * It is either filled or outlined, depending on boolfill. The alpha given at construction survives
 * later colour changes made through setColors.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l11.t01.sc03;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

public class DrawCircle extends View {
	public Paint circlePaint = new Paint();
	public float radius = 0.0f;
	public int[] arcStartPt;
	
	public DrawCircle(Context context, int color, int[] arcStartPt, float radius, int alpha, float stroke, boolean boolfill) {
		super(context);
		circlePaint.setColor(color);
		circlePaint.setAntiAlias(true);;

		if( boolfill ){
			circlePaint.setStyle(Paint.Style.FILL);
		} else {
			circlePaint.setStyle(Paint.Style.STROKE);
			// The stroke width matters only for the outline style, so it is set only here.
			circlePaint.setStrokeWidth(stroke);
		}
		
		// Alpha is applied after setColor because setColor also replaces the paint's alpha with
		// the colour's own alpha.
		circlePaint.setAlpha(alpha);
		this.arcStartPt = arcStartPt;
		this.radius = radius;
	}
	
	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// arcStartPt must hold at least two entries: x, then y.
		canvas.drawCircle(this.arcStartPt[0], this.arcStartPt[1], radius, circlePaint);

	}
	
	public void setColors(int color){
		super.invalidate();
		// The current alpha is saved and reapplied because setColor would overwrite it.
		int alpha = circlePaint.getAlpha();
		circlePaint.setColor(color);
		circlePaint.setAlpha(alpha);
	}
}
