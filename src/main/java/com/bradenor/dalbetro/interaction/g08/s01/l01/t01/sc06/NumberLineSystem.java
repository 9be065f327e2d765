/*
 * Facade that builds number-line views and forwards operation requests to them. The create methods
 * pass their arguments straight to the view constructors, widening the int textSize to float. Each
 * operation method casts the given View to the type it needs, so callers must pass a view made by
 * the matching create method or a ClassCastException follows. Integer addition needs
 * IntegerOnNumberLine. Rational addition, integer division and between-number insertion need
 * RationalOnNumberLine. The insert, modify and print-original calls need RationalNumberInsert.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l01.t01.sc06;

import android.content.Context;
import android.view.View;

public class NumberLineSystem {
	
	/**
	 * unitLength becomes the pixel length of one section (secLength), and gap is the value step
	 * between ticks.
	 */
	public IntegerOnNumberLine createIntegerNumberLine(Context context , 
			int initialXCor , int initialYCor,int strokeWidth,int startValue,
			int endValue,int gap,int unitLength ,String bgColor,
			String lineColor,int textSize){
		return new IntegerOnNumberLine(context, initialXCor, initialYCor, strokeWidth,
				startValue, endValue, gap, unitLength, bgColor, 
				lineColor, textSize);
	}
	
	public RationalOnNumberLine createRationalNumberLine(Context context , 
			int initialXCor,int initialYCor,int strokeWidth , int startValue ,
			int endValue,int gap,int unitLength,String bgColor ,String lineColor,
			int textSize){
		
		return new RationalOnNumberLine(context, initialXCor, initialYCor,
				strokeWidth, startValue, endValue, gap, unitLength, bgColor, lineColor, textSize);
	}
	
	public void showDivisionOnInteger(View numberLineView,int operand, int quotient){
		RationalOnNumberLine tmpNumberLineView = (RationalOnNumberLine)numberLineView ;
		tmpNumberLineView.showDivisionOfInteger(operand,quotient);
	}
	
	public void showAditionOnRational(View numberLineView , float []operand1,
			float []operand2, float []result){
		RationalOnNumberLine tmpNumberLineView = (RationalOnNumberLine)numberLineView ;
		tmpNumberLineView.showAditionOfRational(operand1,operand2,result);
	}
	
	/**
	 * The view rebuilds its range if operand2 or result sits on or outside an end, and splits
	 * sections for values that are not grid ticks.
	 */
	public void showIntegerAdditionResult(View numberLineView,float operand1, 
			float operand2, float result){
		IntegerOnNumberLine tmpNumberLineView = (IntegerOnNumberLine)numberLineView ;
		tmpNumberLineView.showAddition(operand1,operand2,result);
	}
	
	public void insertRationalNumerInInsertRational(View numberLineView ,
			float startValue , float endValue , float []list , float sourceXCor 
			, float sourceYCor){
		RationalNumberInsert tmpNumberLineView = (RationalNumberInsert)numberLineView ;
		tmpNumberLineView.insertRationalNumbers(startValue, endValue, list,
				sourceXCor, sourceYCor);
	}
	
	public void insertRationalNumerBetweenNumber(View numberLineView ,
			float scaleValue, float operand1 , float []operator, float operand2,
			float result){
		RationalOnNumberLine tmpNumberLineView = (RationalOnNumberLine)numberLineView ;
		tmpNumberLineView.insertRationalNumbers2(scaleValue,operand1,operator,
				operand2,result);
	}
	
	public RationalNumberInsert createInsertRationalNumberLine(Context context , 
			int initialXCor , int initialYCor , int strokeWidth , int startValue,
			int endValue , int gap , int unitLength,String bgColor,
			String lineColor , int textSize){
		
		return new RationalNumberInsert(context, initialXCor, initialYCor, strokeWidth,
				startValue, endValue, gap, unitLength,
				bgColor, lineColor, textSize);
	}
	
	/**
	 * Casts to RationalNumberInsert and passes the old gap, old end value and new gap on
	 * unchanged.
	 */
	public void modifyInsertRationalNumber(View numberLineView, int oldGap,
			int oldEndValue, int newGap){
		RationalNumberInsert tmpNumberLineView = (RationalNumberInsert)numberLineView;
		tmpNumberLineView.changeRationalNumberLabel(oldGap, oldEndValue, 
				newGap);
	}
	
	public void printOriginalRationLine(View numberLineView, int oldGap, 
			int oldEndValue, int newGap){
		RationalNumberInsert tmpNumberLineView = (RationalNumberInsert) 
				numberLineView ; 
		
		tmpNumberLineView.printOriginalRationLine(oldGap,oldEndValue,newGap);
	}
}
