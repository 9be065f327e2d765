/*
 * Draws one straight line between two points and can also draw a text label at the start point.
 * Both are switched by the public showLine and showLabel flags, which every constructor sets to
 * line on and label off. label must be set before showLabel is turned on, as drawText is handed it
 * directly.
 */
package app.quiz.drawing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import app.core.ResourceUtil;

public class LabeledLine extends View {
	public Paint paint = new Paint();
    public float startX ;
    public float startY;
    public float endX;
    public float endY;
    public boolean showLine;
    public boolean showLabel;
    public String label;

	public LabeledLine(Context applicationContext, int startX, int startY, 
			int endX, int endY, int lineColor, int lineWidth) {
		
		super(applicationContext);

		paint = new Paint();
		paint.setColor(lineColor);
		paint.setAntiAlias(true);
		
		this.startX = startX;
		this.startY = startY;
		this.endX = endX;
		this.endY = endY;
		
		showLine = true;
		showLabel = false;
		
		paint.setStrokeWidth(lineWidth);
	}
	
	
	public LabeledLine(Context applicationContext, float startX, float startY, 
			float endX, float endY, int lineColor, int lineWidth) {
		
		super(applicationContext);

		paint = new Paint();
		paint.setColor(lineColor);
		
		paint.setAntiAlias(true);
		
		this.startX = startX;
		this.startY = startY;
		this.endX = endX;
		this.endY = endY;
		
		showLine = true;
		showLabel = false;
		
		paint.setStrokeWidth(lineWidth);
		
	}
	
	/**
	 * Same as the int constructor, except that the alpha is set after the colour so that the
	 * colour does not replace it.
	 */
	public LabeledLine(Context applicationContext, int startX, int startY, 
			int endX, int endY, int lineColor, int lineWidth, int alpha) {
		
		super(applicationContext);

		paint = new Paint();
		paint.setColor(lineColor);
		paint.setAlpha(alpha);
		paint.setAntiAlias(true);
		
		this.startX = startX;
		this.startY = startY;
		this.endX = endX;
		this.endY = endY;
		
		showLine = true;
		showLabel = false;
		
		paint.setStrokeWidth(lineWidth);
		
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		if (showLine)
		{
			canvas.drawLine(startX, startY, endX, endY, paint);
		}
		
		
		if (showLabel) {
			// The text size is set on the shared line paint on each draw, and the text's baseline
			// sits at the start point.
			paint.setTextSize(ResourceUtil.getScaledTextSize(16));
			canvas.drawText(label, startX, startY, paint);
		}
		
	}

	public void setColors(int lineColor) {
		super.invalidate();
		paint.setColor(lineColor);
	}
	
	public void setStrokeWidth(int lineWidth) {
		super.invalidate();
		paint.setStrokeWidth(lineWidth);
	}

}
