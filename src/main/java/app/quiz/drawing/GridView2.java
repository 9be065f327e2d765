/*
 * Draws a grid of lines in one of three set-ups chosen by constructor. These are an open grid of
 * 41 columns with a fixed 550 dp height, a fixed-size plain grid, and a fixed-size grid where
 * every second line is lighter. cellSize is the spacing in pixels between lines and must not be
 * zero, since the open grid divides by it.
 */
package app.quiz.drawing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class GridView2 extends View {
	
	public Paint linePaint = new Paint();
	public Paint lightLinePaint = new Paint();
	public int cellSize;
	public boolean fixedSize;
	public boolean crossHatch;
	public int[] gridSize;
	public int extent;

	public GridView2(Context applicationContext, int threshold) {
		super(applicationContext);
		
		linePaint.setColor(getResources().getColor(R.color.gridline_color));
		linePaint.setAlpha(255);
		linePaint.setAntiAlias(true);
		
		lightLinePaint.setColor(getResources().getColor(R.color.gridline_color));
		lightLinePaint.setAlpha(126);
		lightLinePaint.setAntiAlias(true);
		
		extent = ResourceUtil.getDpAsPixelX( 550 );
		
		this.cellSize = threshold;
		fixedSize = false;
		
	}

	/**
	 * Plain fixed grid: only linePaint is set up, with the given alpha, and crossHatch is false so
	 * onDraw needs no other paint.
	 */
	public GridView2(Context applicationContext, int alpha, int threshold, int[] gridSize) {
		super(applicationContext);
		
		linePaint.setColor(getResources().getColor(R.color.gridline_color));
		linePaint.setAlpha(alpha);
		linePaint.setAntiAlias(true);
		
		this.cellSize = threshold;
		this.extent = gridSize[1] * cellSize;
		
		this.gridSize = gridSize;
		fixedSize = true;
		crossHatch = false;
		
	}

	/**
	 * Alternating fixed grid: even lines use the full-alpha paint and odd lines the paint at alpha
	 * 100.
	 */
	public GridView2(Context applicationContext, int threshold, int[] gridSize) {
		super(applicationContext);
		
		linePaint.setColor(getResources().getColor(R.color.gridline_color));
		linePaint.setAlpha(255);
		linePaint.setAntiAlias(true);
		
		lightLinePaint.setColor(getResources().getColor(R.color.gridline_color));
		lightLinePaint.setAlpha(100);
		lightLinePaint.setAntiAlias(true);
		
		this.cellSize = threshold;
		this.extent = gridSize[1] * cellSize;
		
		this.gridSize = gridSize;
		fixedSize = true;
		crossHatch = true;
		
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		if (fixedSize) {
			if (crossHatch) {
				for (int i = 0; i <= gridSize[0]; i++) {
					canvas.drawLine(i*cellSize, 0, i*cellSize, (float) extent, i%2==0?linePaint:lightLinePaint);
				}
				
				for (int j = 0; j <= gridSize[1]; j++) {
					canvas.drawLine( 0, j*cellSize, gridSize[0]*cellSize, j*cellSize, j%2==0?linePaint:lightLinePaint);
				}
				
			} else {
				
				for (int j = 0; j <= gridSize[1]; j++) {
					canvas.drawLine( j*cellSize, 0, j*cellSize, gridSize[0]*cellSize, linePaint);
				}
				
				for (int i = 0; i <= gridSize[0]; i++) {
					canvas.drawLine( 0, i*cellSize, gridSize[1]*cellSize, i*cellSize, linePaint);
				}
				
			}
		} else {
			// 41 columns, rows down to the extent, alternating paints
			for (int i = 0; i < 41; i++) {
				canvas.drawLine(i*cellSize, 0, i*cellSize, (float) extent, i%2==0?linePaint:lightLinePaint);
			}
			
			// With cellSize 20 and an extent of 1100 px this draws rows 0 to 55, each 1000 dp
			// wide.
			for (int j = 0; j <= extent/cellSize; j++) {
				canvas.drawLine( 0, j*cellSize, ResourceUtil.getDpAsPixelX(1000), j*cellSize, j%2==0?linePaint:lightLinePaint);
			}
			
		}
		
	}



	/**
	 * setColor also sets alpha, so both paints end up with lineColor's alpha.
	 */
	public void setColors(int lineColor) {
    	super.invalidate();
    	if (linePaint != null) {
    		linePaint.setColor(lineColor);
    	}
    	
    	if(lightLinePaint != null) {
    		lightLinePaint.setColor(lineColor);
    	}
		
	}

}
