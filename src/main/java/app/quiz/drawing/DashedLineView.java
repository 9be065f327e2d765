/*
 * Draws one straight line from a start point to an end point, dashed by default or solid after
 * setLineType(true). The path is rebuilt on every draw from the current endpoint fields, so
 * changing them and invalidating redraws the line in its new place.
 */
package app.quiz.drawing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.view.View;

public class DashedLineView extends View {
	
	public Paint paint = new Paint();
    public float startX ;
    public float startY;
    public float endX;
    public float endY;
    public Path path;
    public PathEffect dashline;
    

	/**
	 * The two constructors differ only in taking int or float coordinates.
	 */
	public DashedLineView(Context applicationContext, int startX, int startY, 
			int endX, int endY, int lineColor, int lineWidth) {
		super(applicationContext);

		paint = new Paint();
		paint.setColor(lineColor);
		this.startX = startX;
		this.startY = startY;
		this.endX = endX;
		this.endY = endY;
		paint.setAntiAlias(true);
		paint.setStyle(Style.STROKE);
		paint.setStrokeWidth(lineWidth);
		
		path = new Path();
		paint.setColor(lineColor);
		// Dash pattern in pixels: 8 drawn, 6 skipped, repeated, with no phase offset.
		dashline = new DashPathEffect(new float[] {8,6,8,6},0);
	}
	
	public DashedLineView(Context applicationContext, float startX, float startY, 
			float endX, float endY, int lineColor, int lineWidth) {
		super(applicationContext);

		paint = new Paint();
		paint.setColor(lineColor);
		this.startX = startX;
		this.startY = startY;
		this.endX = endX;
		this.endY = endY;
		paint.setAntiAlias(true);
		paint.setStyle(Style.STROKE);
		paint.setStrokeWidth(lineWidth);
		
		path = new Path();
		paint.setColor(lineColor);
		dashline = new DashPathEffect(new float[] {8,6,8,6},0);
	}
	
	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// The effect is applied on each draw, so whatever dashline holds at that moment is used.
		paint.setPathEffect(dashline);
		path.reset();
		path.moveTo(startX, startY);
		path.lineTo(endX, endY);
		canvas.drawPath(path, paint);
	}

	public void setColors(int lineColor) {
		super.invalidate();
		paint.setColor(lineColor);
	}

	public void setLineType(boolean isSolid) {
		if (isSolid)
		{
			// A gap of 0 leaves no breaks, so the line draws solid.
			dashline = new DashPathEffect(new float[] {8,0,8,0},0);
		}
		else
		{
			dashline = new DashPathEffect(new float[] {8,6,8,6},0);
		}
		
		paint.setPathEffect(dashline);
		this.invalidate();
	}


	public void setStrokeWidth(int lineWidth) {
		super.invalidate();
		paint.setStrokeWidth(lineWidth);
	}

}
