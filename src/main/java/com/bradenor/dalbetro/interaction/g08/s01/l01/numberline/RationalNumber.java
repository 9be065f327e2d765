/*
 * Holds one number drawn on a line: its value, label bitmap, text position, interval and size,
 * plus an icon shown when showIcon is set.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l01.numberline;

import android.graphics.Bitmap;

public class RationalNumber {
	public Bitmap numberBitmap;
	public int interval;
	public int size;
	public int lineColor;
	public float textPosition;
	public boolean showIcon;
	public Bitmap iconBitmap;
	public float value;
	/**
	 * lineColor is not a constructor argument, so it stays 0 until assigned.
	 */
	public RationalNumber(float vl,Bitmap bitmap,int interval, int size,float textPosition, boolean showIcon, Bitmap iconBitmap) 
	{
		this.numberBitmap=bitmap;
		this.interval=interval;
		this.size=size;
		this.textPosition=textPosition;
		this.showIcon=showIcon;
		this.iconBitmap=iconBitmap;
		this.value=vl;
	}
}
