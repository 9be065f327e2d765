/*
 * Holds a line segment's two endpoints and its own paint, and draws the segment onto a canvas. The
 * constructor sets a 2-pixel anti-aliased blue stroke. setColor swaps in light blue with the given
 * alpha and stores that alpha in op, and setColor2 reuses op for pure green, so before any
 * setColor call setColor2 yields alpha 0.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l16.t01.sc03;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;

public class Line {
	public Paint paint=new Paint();
	public volatile Point beginpoint=new Point();
	public volatile Point endpoint =new Point();
	public int op;
	public Path path;
	public Line(){
			
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(Color.BLUE);
		paint.setStrokeWidth(2);
		paint.setDither(true);
		paint.setAntiAlias(true);
		paint.setFilterBitmap(true);
	}

	public void draw(Canvas canvas){
		canvas.drawLine(beginpoint.x, beginpoint.y, endpoint.x, endpoint.y, paint);
	}
	
	public Point getBeginPoint(){
		return beginpoint;
	}
	
	public Point getEndPoint(){
		return endpoint;
	}
	
	public Paint getPaint(){
		return paint;
	}
	
	public void setBeginPoint(int x, int y){
		beginpoint.x=x;
		beginpoint.y=y;
	}
	
	public void setColor(int opp){
		int color = Color.argb(opp,135, 206, 250);
		op=opp;
		paint.setColor(color);
	}
	public void setColor2(){
		int color = Color.argb(op,0,255,0);
		paint.setColor(color);
	}
	
	public void setEndPoint(int x, int y){
		endpoint.x=x;
		endpoint.y=y;
	}
	
	public void setPaint(Paint paint){
		this.paint=paint;
	}
	
}
