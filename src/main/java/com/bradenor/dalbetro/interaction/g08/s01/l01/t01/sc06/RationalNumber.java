/*
 * Mutable record for one point on a rational number line. It has the same fields as IntegerNumber
 * plus upperBitmap, which is filled from the constructor's textBitmap argument; the constructor
 * only copies its arguments, and lineColor is left at 0.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l01.t01.sc06;

import android.graphics.Bitmap;

public class RationalNumber {

	public Bitmap numberBitmap;
	public Bitmap iconBitmap1;
	public Bitmap iconBitmap2;
	public Bitmap iconBitmap3;
	public Bitmap upperBitmap;
	public boolean showIcon;
	public float textPosition;
	public int interval;
	public int size;
	public int lineColor;
	public float value;

	public RationalNumber(float value, Bitmap numberBitmap, int initialInterval,
			int size, float textPosition, boolean showIcon, Bitmap initialIconBitmap1, 
			Bitmap inititalIconBitmap2,Bitmap initialIconBitmap3,Bitmap textBitmap) {
		this.numberBitmap = numberBitmap;
		this.interval = initialInterval;
		this.size = size;
		this.textPosition = textPosition;
		this.showIcon = showIcon;
		this.iconBitmap1 = initialIconBitmap1;
		this.iconBitmap2 = inititalIconBitmap2;
		this.iconBitmap3 = initialIconBitmap3;
		this.upperBitmap = textBitmap ;
		this.value = value;
	}
}
