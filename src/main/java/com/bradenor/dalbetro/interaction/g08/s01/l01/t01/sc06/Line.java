/*
 * Plain holder for one point on a number line. It keeps the value, the label bitmap with its
 * centring offset, the interval and size lengths, a highlight flag and colour, line and upper-line
 * colours, an x2 coordinate and whether to draw the upper line; the constructor only copies its
 * arguments.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l01.t01.sc06;

import android.graphics.Bitmap;

public class Line {

	public Bitmap numberBitmap ;
	public float textPosition;
	public float value ;
	public int interval ;
	public int size ;
	public boolean heighlight ;
	public boolean drawUpperLine ;
	public int lineColor ;
	public int heighlighColor ;
	public int upperLineColor ;
	public int x2 ;

	public Line(float value, Bitmap numberBitmap, int initialInterval,
			int size,float textPosition,boolean heighlight,int heighlighColor, 
			int lineColor,int upperLineColor,int x2 ,boolean drawUpperLine){
		this.value = value ;
		this.numberBitmap = numberBitmap ;
		this.interval = initialInterval ;
		this.x2 = x2 ;
		this.size = size ;
		this.textPosition =textPosition ;
		this.heighlight = heighlight ;
		this.lineColor = lineColor ;
		this.heighlighColor = heighlighColor ;
		this.upperLineColor = upperLineColor ;
		this.drawUpperLine = drawUpperLine ;
	}

}
