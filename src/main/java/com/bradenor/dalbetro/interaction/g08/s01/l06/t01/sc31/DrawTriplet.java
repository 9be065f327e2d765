/*
 * Draws a right triangle for the triplet generated from m: a vertical leg of m² − 1 cells and a
 * horizontal leg of 2m cells, each with tick marks at the cell boundaries, joined by a hypotenuse
 * marked in m² + 1 steps. The constructor computes the side counts and a centered origin. onDraw
 * walks the legs down and right from that origin and then places the hypotenuse ticks.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l06.t01.sc31;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import app.core.ResourceUtil;

public class DrawTriplet extends View {
	
	// sides of the triangle: b = 2m, h = m^2 - 1, l = m^2 + 1
	public int b, h, l, cellSize;

	public Paint paint = new Paint();
	public int initX, initY;

	public double sinValue, cosValue, sticksinValue, stickcosValue;
	
	public DrawTriplet(Context context, int triplet, int cellWidth, int color, int strokeWidth) {
		super(context);
		paint = new Paint();
		paint.setColor(color);
		paint.setAntiAlias(true);
		paint.setStrokeWidth(strokeWidth);
		int tripletSqw = triplet * triplet;
		h = tripletSqw - 1;
		b = 2 * triplet;
		l = tripletSqw + 1;		
		
		cellSize = cellWidth;
		
		// Centers the base within 675 dp and the height within 540 dp, both converted with the X
		// scale; for example, m 2 and cell 20 give b 4 and h 3, so the triangle is 80 by 60 px.
		initX = (ResourceUtil.getDpAsPixelX(675)-(b * cellSize))/2; 
		initY = (ResourceUtil.getDpAsPixelX(540)-(h * cellSize))/2;
		
		// All four of these values are overwritten in onDraw before they are used.
		sinValue = Math.sin(Math
				.toRadians(45));
		cosValue = Math.cos(Math
				.toRadians(45));
		
		sticksinValue = Math.sin(Math
				.toRadians(60));
		stickcosValue = Math.cos(Math
				.toRadians(60));
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		int x = initX;
		int y = initY;

		int height = ResourceUtil.getDpAsPixelX(10);

		float tickStartX = x - height;
		float lineX = x;

		// vertical side with a tick at every cell
		canvas.drawLine(tickStartX, y, lineX, y, paint);
		for (int i = 0; i < h; i++) {
			canvas.drawLine(lineX, y, lineX, cellSize + y, paint);
			y += cellSize;
			canvas.drawLine(tickStartX, y, lineX, y, paint);
		}
		float laslineY = y;
		float tickEndY = y + height;
		canvas.drawLine(lineX, laslineY, lineX, tickEndY, paint);

		// horizontal side with a tick at every cell
		for (int i = 0; i < b; i++) {
			canvas.drawLine(x, laslineY, cellSize + x, laslineY, paint);
			x += cellSize;
			canvas.drawLine(x, laslineY, x, tickEndY, paint);
		}
		canvas.drawLine(initX, initY, x, laslineY, paint);
		
		// ticks on the hypotenuse are drawn perpendicular to it
		double angleA = (90-((int) Math
				.toDegrees(Math
						.atan((double) (y - initY)
								/ (x - initX)))));		
		stickcosValue = Math.cos(Math
				.toRadians(angleA));
		sticksinValue = Math.sin(Math
				.toRadians(angleA));		
		
		// Since b² + h² = l², (b/l, h/l) is a unit vector along the hypotenuse from the top
		// corner.
		cosValue = (float) b / l;
        
		sinValue = (float) h / l;

		// Integer step per mark: the hypotenuse length in pixels divided by l, truncated; 100 px
		// over 5 gives 20.
		int interval = (int) Math.sqrt((x - initX) * (x - initX) + (y - initY) * (y - initY)) / l;

		canvas.drawLine(initX, initY, (int) (stickcosValue * height + initX),
				(int) (initY - sticksinValue * height), paint);
				
		for (int i = 1; i <= l; i++) {			
			double distance = i * interval;
			int x3 = initX + (int) Math.round(cosValue * distance);
			int y3 = initY + (int) Math.round(distance * sinValue);
			
			int x2 = (int) Math.round(stickcosValue * height + x3);
			int y2 = (int) Math.round(y3 - sticksinValue * height);
		    canvas.drawLine(x3, y3, x2, y2, paint);			
		}
	}
		
}
