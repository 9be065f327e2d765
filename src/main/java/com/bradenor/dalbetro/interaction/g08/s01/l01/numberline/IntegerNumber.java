/*
 * Holds the data for one number-line entry: its value, its number and icon bitmaps, its interval,
 * size and text position. The constructor fills every field except lineColor, which stays 0 unless
 * it is assigned directly.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l01.numberline;

import android.graphics.Bitmap;

public class IntegerNumber{
	
	public Bitmap numberBitmap;
	public int interval; 
	public int size;
	// position of the number text
	public float textPosition;
	public boolean showIcon;
	public Bitmap iconBitmap1;
	public Bitmap iconBitmap2;
	public Bitmap iconBitmap3;
	public Bitmap upperBitmap;
	public float value;
	public int lineColor;
	
	public IntegerNumber(float value, Bitmap numberBitmap, int interval, int size, float textPosition, boolean showIcon, Bitmap iconBitmap1, Bitmap iconBitmap2, Bitmap iconBitmap3, Bitmap upperBitmap)
	{
		this.numberBitmap = numberBitmap;
		this.interval = interval;
		this.size = size;
		this.textPosition = textPosition;
		this.showIcon = showIcon;
		this.iconBitmap1 = iconBitmap1;
		this.iconBitmap2 = iconBitmap2;
		this.iconBitmap3 = iconBitmap3;
		this.upperBitmap = upperBitmap;
		this.value = value;
	}
}
