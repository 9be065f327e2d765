/*
 * Mutable record for one point on the integer number line: its value and rendered label, the
 * label's half-width offset, the section length after it, and up to three marker icons drawn when
 * showIcon is set. IntegerOnNumberLine grows interval one pixel at a time until it reaches size.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l01.t01.sc06;

import android.graphics.Bitmap;

public class IntegerNumber {

	public Bitmap numberBitmap;
	public Bitmap iconBitmap1;
	public Bitmap iconBitmap2;
	public Bitmap iconBitmap3;
	public boolean showIcon;
	public float textPosition;
	public int interval;
	public int size;
	public int lineColor;
	public float value;

	public IntegerNumber(float value, Bitmap numberBitmap, int initialInterval,
			int size, float textPosition, boolean showIcon,
			Bitmap initialIconBitmap1, Bitmap inititalIconBitmap2,
			Bitmap initialIconBitmap3) {
		this.numberBitmap = numberBitmap;
		this.interval = initialInterval;
		this.size = size;
		this.textPosition = textPosition;
		this.showIcon = showIcon;
		this.iconBitmap1 = initialIconBitmap1;
		this.iconBitmap2 = inititalIconBitmap2;
		this.iconBitmap3 = initialIconBitmap3;
		this.value = value;
	}
}
