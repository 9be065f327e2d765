/*
 * Draws a closed polygon through a list of points, each an x,y pair. It strokes every edge,
 * including the one from the last point back to the first, then fills the same outline with a
 * separate fill paint. points must hold at least one point, since onDraw reads the first one
 * unconditionally.
 */
package app.quiz.drawing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.view.View;

import java.util.ArrayList;

public class PolygonView extends View {
	
	public Path path = new Path();
	public Paint strokePaint;
	public Paint fillPaint;
	public ArrayList<Integer[]> points = new ArrayList <Integer[]>();
	

	public PolygonView(Context applicationContext, ArrayList<Integer[]> points, 
			int fillColor, int polygonColor, int fillAlpha) {
		
		super(applicationContext);
		
		strokePaint = new Paint();
				
		// This constructor uses a 2 px stroke; the other one takes the width as a parameter.
		strokePaint.setStrokeWidth(2);
		fillPaint = new Paint();
		fillPaint.setColor(fillColor);
		fillPaint.setStyle(Style.FILL);
		fillPaint.setAlpha(fillAlpha);
		
		strokePaint.setColor(polygonColor);
		
		strokePaint.setAntiAlias(true);
		fillPaint.setAntiAlias(true);

		this.points = points;
	}
	
	public PolygonView(Context applicationContext, ArrayList<Integer[]> points, 
			int fillColor, int polygonColor, int fillAlpha, int strokeWidth) {
		
		super(applicationContext);
		
		strokePaint = new Paint();
		
		strokePaint.setStrokeWidth(strokeWidth);
		fillPaint = new Paint();
		fillPaint.setColor(fillColor);
		fillPaint.setStyle(Style.FILL);
		fillPaint.setAlpha(fillAlpha);
		
		strokePaint.setColor(polygonColor);
		
		strokePaint.setAntiAlias(true);
		fillPaint.setAntiAlias(true);

		this.points = points;
	}

	
	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		path.reset();
		path.moveTo(points.get(0)[0], points.get(0)[1]);
		
		// For three points A, B and C this strokes A-B, B-C and C-A; the path also begins with a
		// zero-length segment from A to A.
		for (int i = 0; i < points.size(); i++) {
			path.lineTo(points.get(i)[0], points.get(i)[1]);
			if ( i < points.size()-1) {
				canvas.drawLine(points.get(i)[0], points.get(i)[1], 
						points.get(i+1)[0], points.get(i+1)[1], strokePaint);
			} else {
				canvas.drawLine(points.get(i)[0], points.get(i)[1], 
						points.get(0)[0], points.get(0)[1], strokePaint);
			}
		}
		// The fill is drawn after the edges, so an opaque fill covers the inner half of each
		// stroke.
		canvas.drawPath(path, fillPaint);
		
	}

}
