/*
 * Draws a single arc of a circle, either as an open stroked curve or, with the fill constructor,
 * as a filled pie wedge. The constructor chosen fixes, through the filled flag, which paint onDraw
 * uses. setColors and setStrokeWidth change the paints and schedule a redraw.
 */
package app.quiz.drawing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.RectF;
import android.view.View;

public class ArcView extends View {
	
	public Paint strokePaint = new Paint();
	public Paint fillPaint = new Paint();
	/**
	 * onDraw uses this as the top-left corner of the arc's bounding square, not as the circle's
	 * centre.
	 */
	public int[] center;
	public int radius;
	public int sweepAngle;
	public int startAngle;
	public boolean filled;
	public RectF arcBounds = new RectF();

	public ArcView(Context applicationContext, int[] center, int arcColor, 
			int radius, int startAngle, int sweepAngle, int strokeWidth, boolean outlined) {
		
		super(applicationContext);
		
		strokePaint.setStrokeWidth(strokeWidth);
		strokePaint.setColor(arcColor);
		strokePaint.setStyle(Style.STROKE);
		strokePaint.setAntiAlias(true);
		
		this.center = center;
		this.radius = radius;
		this.startAngle = startAngle;
		this.sweepAngle = sweepAngle;
		this.filled = false;
	}

	public ArcView(Context applicationContext, int[] center, int arcColor, 
			int radius, int startAngle, int sweepAngle, int strokeWidth) {
		
		super(applicationContext);
		
		strokePaint.setStrokeWidth(strokeWidth);
		strokePaint.setColor(arcColor);
		strokePaint.setStyle(Style.STROKE);
		strokePaint.setAntiAlias(true);
		
		this.center = center;
		this.radius = radius;
		this.startAngle = startAngle;
		this.sweepAngle = sweepAngle;
		this.filled = false;
	}

	/**
	 * Fill variant: fillColor and fillAlpha set the wedge's paint, while arcColor goes only to the
	 * stroke paint, which onDraw does not use when filled.
	 */
	public ArcView(Context applicationContext, int fillColor, int arcColor, 
			int[] center, int radius, int startAngle, int sweepAngle, int fillAlpha) {
		
		super(applicationContext);
		
		fillPaint.setColor(fillColor);
		fillPaint.setStyle(Style.FILL);
		fillPaint.setAlpha(fillAlpha);
		
		strokePaint.setStrokeWidth(2);
		strokePaint.setColor(arcColor);
		
		strokePaint.setAntiAlias(true);
		fillPaint.setAntiAlias(true);
		
		this.center = center;
		this.radius = radius;
		this.startAngle = startAngle;
		this.sweepAngle = sweepAngle;
		this.filled = true;
	}

	
	/**
	 * A fillColor of -1 leaves the fill colour as it is.
	 */
	public void setColors(int arcColor, int fillColor) {
    	super.invalidate();
    	strokePaint.setColor(arcColor);
    	if (fillColor != -1) {
    		fillPaint.setColor(fillColor);
    	}
	}
	
	
	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
        // The bounding square starts at center and is 2*radius wide, so center (10,20) with radius
        // 30 gives bounds from 10,20 to 70,80 and an arc around (40,50).
        arcBounds.set(center[0], center[1], center[0] + 2*radius, center[1] + 2*radius);
		
		if (this.filled) {
			// useCenter true joins the arc ends to the middle, giving a pie wedge; angles are in
			// degrees, measured clockwise from the 3 o'clock direction.
			canvas.drawArc(arcBounds, startAngle, sweepAngle, true, fillPaint);
		} else {
			canvas.drawArc(arcBounds, startAngle, sweepAngle, false, strokePaint);
		}
	
	}

	public void setStrokeWidth(int lineWidth) {
		super.invalidate();
		strokePaint.setStrokeWidth(lineWidth);
	}

}
