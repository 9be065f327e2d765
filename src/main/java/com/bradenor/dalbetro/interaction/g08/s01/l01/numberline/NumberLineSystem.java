/*
 * Builds integer and rational number-line views from position, stroke, range, segment length, tick
 * height and colour settings, and forwards demonstration requests to them. Each show or insert
 * method casts the given View to the type its operation needs. So it must receive a view made by
 * the matching factory method, or the cast throws ClassCastException. The integer factory takes
 * its highlight colour as an int, the rational one as a String.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l01.numberline;

import android.content.Context;
import android.view.View;

public class NumberLineSystem {
	public  IntegerOnNumberLine createIntegerNumberLine(Context ctx, int curPos, int yCor, int strokeWidth,int start, int end,
			int secLength, int divHeight, String selLineColor, int heighColor)
	{
		IntegerOnNumberLine pView = new IntegerOnNumberLine(ctx, curPos, yCor, strokeWidth,start, end, secLength, divHeight, selLineColor, heighColor);
		return pView;
	}
	
	public RationalOnNumberLine  createRationalNumberLine(Context ctx, int curPos, int yCor, int strokeWidth,int start, int end, int secLength, int divHeight, String selLineColor, String heighColor,int otherLine)
	{
		RationalOnNumberLine rnlineObject= new RationalOnNumberLine(ctx, curPos, yCor, strokeWidth,start, end, secLength, divHeight, selLineColor, heighColor, otherLine);
		return rnlineObject;
	}
	
	/**
	 * Needs a view from createRationalNumberLine, as do the division and insertion methods below.
	 */
	public void showAditionOnRational(View layout,float[] number1,float[] core,float[] smallestnum,int scaleValue)
	{
		((RationalOnNumberLine) layout).showAditionOfRational(number1, core, smallestnum, scaleValue);
	}
	
	/**
	 * Needs a view from createIntegerNumberLine; the arguments pass through in the same order,
	 * number2 first.
	 */
	public void showIntegerAdditionResult(View layout, float number2,float number1, float result,int scalingValue)
	{
		((IntegerOnNumberLine) layout).showAddition(number2, number1, result,scalingValue);
	}
	
	public void showDivisionOnInteger(View layout, float number1,float number2,int scalingValue)
	{
		((RationalOnNumberLine) layout).showDivisionOfInteger(number1, number2,scalingValue);
	}
	
	public void insertRationalNumerBetweenNumber(View layout, float number1,float number2, float[] core, float  smllDivider, float fraction)
	{
		((RationalOnNumberLine) layout).insertRationalNumbers(number1, number2, core, smllDivider, fraction);
	}	
	
}
