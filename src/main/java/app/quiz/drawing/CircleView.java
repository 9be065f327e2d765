/*
 * Draws one circle at a given centre and radius, either filled with a colour at the given alpha or
 * as an outline of the given stroke width.
 */
package app.quiz.drawing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.view.View;

public class CircleView extends View {
	
	public Paint paint;
	public int[] center;
	public int radius;

	public CircleView(Context applicationContext, int fillColor, int[] center, 
			int radius, int fillAlpha, int strokeWidth, boolean filled) {
		super(applicationContext);
		
		paint = new Paint();
		paint.setColor(fillColor);
		paint.setAntiAlias(true);
		
		// fillAlpha applies only when filled and strokeWidth only when outlined; the other value
		// is ignored.
		if (filled) {
			paint.setStyle(Style.FILL);
			paint.setAlpha(fillAlpha);
		} else {
			paint.setStyle(Style.STROKE);
			paint.setStrokeWidth(strokeWidth);
		}
		
		this.center = center;
		this.radius = radius;
	}
		
	
	
	/**
	 * Paint.setColor also replaces the alpha, so a filled circle takes on the new colour's alpha.
	 */
	public void setColors(int fillColor) {
    	super.invalidate();
    	paint.setColor(fillColor);
	}
	
	
	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
				
		canvas.drawCircle(center[0], center[1], radius, paint);
		
	}

}
