/*
 * Draws an animated number line on an Android View and marks a fraction num/den on it by cutting
 * the span from 0 to num, or from -num to 0, into den equal parts. The constructor and
 * reDrawOriginalLine fill lineList with one Line per integer label. The two divide methods rebuild
 * that list, insert a Line for each non-integer multiple of num/den, and set coloured upper bars
 * and highlights on the affected sections. onDraw walks lineList in order and places each tick at
 * the previous tick plus that Line's interval. Any interval still shorter than its size grows by
 * one pixel per step, and onDraw keeps posting redraws until every section reaches full length.
 * lebalList keeps only the integer labels, so its index differences count whole sections while
 * lineList also holds the inserted fraction marks.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l01.t01.sc06;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;

import java.util.ArrayList;

import org.scilab.forge.jlatexmath.TeXFormula;

public class PrintStructureLine extends View {

	public Context context;
	/**
	 * x of the previous and the current tick while onDraw walks lineList; both are reset to xCor
	 * at the start of every frame.
	 */
	public int curPos1 = 0, curPos2 = 0;
	/**
	 * Minimum milliseconds between growth steps; each step adds one pixel to every still-growing
	 * section, so a 100-pixel section needs at least 100 steps, about half a second at 5.
	 */
	public int timeCheck = 5;
	/**
	 * Set by onDraw when any section is still shorter than its size; it makes onDraw post another
	 * redraw instead of drawing the horizontal line.
	 */
	public boolean frameRefresh = false;
	/**
	 * Baseline of the number line; upper bars occupy the circleRadius-high band just above it.
	 */
	public int yCor;
	public int strokeWidth;
	/**
	 * lineColor holds the parsed selectedColor argument and is used for the line, ticks, dots and
	 * plain labels; heighColor is the parsed lableColor, used for highlighted labels and dots.
	 */
	public int lineColor, bgColor, heighColor;

	/**
	 * Length of each tick drawn downward from yCor; labels start 5 pixels below its end.
	 */
	public int divHeight = 0;
	/**
	 * Integer labels run from startValue to endValue in steps of gap, and secLength is the pixel
	 * width of one section between two labels.
	 */
	public int startValue, endValue, gap, secLength, xCor, textSize, circleRadius;

	public Paint myPaint;
	/**
	 * One entry per tick in left-to-right drawing order; each entry's interval is the distance
	 * from its tick to the next one.
	 */
	public ArrayList<Line> lineList;
	/**
	 * Integer label values in ascending order; after fraction marks are inserted into lineList,
	 * indices in the two lists no longer match.
	 */
	public ArrayList<Integer> lebalList = new ArrayList<Integer>();
	public String selLineColor;
	/**
	 * upperLinePos starts at xCor and, after a positive division, holds the summed sizes of the
	 * Lines left of the 0 mark; otherLine is the length of the horizontal line onDraw draws when
	 * drawHorLine is set.
	 */
	public int changedIndex = -1, changeInterval = -1, changeSize = -1, upperLineX1=0, upperLineX2 = 0,upperLinePos,otherLine;
	/**
	 * Ten bar colours; every activeColor counter in this class is reset to 0 once it passes 8, so
	 * it stays within indices 0 to 9.
	 */
	public ArrayList<Integer> colorCodeList = new ArrayList<Integer>();
	public boolean drawHorLine = false,drawUpperLine = false;
	/**
	 * Earliest time at which onDraw may take the next growth step.
	 */
	public long timeStamp = 0L;

	public PrintStructureLine(Context context, int xCor, int yCor,
			int strokeWidth, int startValue, int endValue, int gap,
			int secLength, String lineColor, String selectedColor,
			String lableColor, int height, int textSize, int circleRadius) {

		super(context);

		this.context = context;
		// Both tick cursors and upperLinePos start at the left end of the line.
		curPos2 = curPos1 = xCor;
		upperLinePos = curPos1;

		myPaint = new Paint();
		bgColor = 0;

		// Color.parseColor throws IllegalArgumentException for a string it cannot parse, so bad
		// colour arguments fail here in the constructor.
		this.lineColor = Color.parseColor(selectedColor);
		heighColor = Color.parseColor(lableColor);
		divHeight = height;

		this.xCor = xCor;
		this.yCor = yCor;
		this.strokeWidth = strokeWidth;
		this.startValue = startValue;
		this.endValue = endValue;
		this.gap = gap;
		this.secLength = secLength;
		this.textSize = textSize;
		this.circleRadius = circleRadius;

		myPaint.setColor(Color.parseColor(selectedColor));
		myPaint.setStrokeWidth(strokeWidth);

		myPaint.setAntiAlias(true);

		int v;

		// The loop body adds nothing to lebalList; the loop's update expression passes v,
		// lebalList and gap to ViewHelper.addIntToList and takes v's next value from it.
		lineList = new ArrayList<Line>();
		float f[] = new float[2];
		for (v = startValue; v <= endValue; v = ViewHelper.addIntToList(v, lebalList, v, gap)) {
			
			int s=0;

		    String str = ViewHelper.concatStringInt("\\mbox{",v); 
		    str = ViewHelper.concatStrings(str, "}");
			TeXFormula formula = new TeXFormula(str, (String) null);
			// TeXFormula.size is a static setting, so it is assigned before every createBitmap
			// call.
			TeXFormula.size = textSize;
			// createBitmap writes into f; half of f[0] becomes the label's offset, which onDraw
			// subtracts from the tick x when it draws the bitmap.
			Bitmap bitmap = formula.createBitmap(s, bgColor,this.lineColor, context, f);

			// Both length arguments get secLength, the fixed spacing between integer marks.
			Line line = new Line(v, bitmap, secLength, secLength, (f[0] / 2),
					false, -1, this.lineColor,this.lineColor,0,false);
			lineList.add(line);

		}
		
		// The order of the colours added below is the order in which consecutive parts of a
		// divided span are coloured.
		this.selLineColor = selectedColor;
		otherLine = 0;
		
		ViewHelper.addParsedColor("#F89985", colorCodeList);
		ViewHelper.addParsedColor("#CF91DA", colorCodeList);
		ViewHelper.addParsedColor("#9FA8DA", colorCodeList);
		ViewHelper.addParsedColor("#81D4FA", colorCodeList);
		ViewHelper.addParsedColor("#80CBC4", colorCodeList);
		ViewHelper.addParsedColor("#C5E1A5", colorCodeList);
		ViewHelper.addParsedColor("#FFE082", colorCodeList);
		ViewHelper.addParsedColor("#FFAB91", colorCodeList);
		ViewHelper.addParsedColor("#BCAAA4", colorCodeList);
		ViewHelper.addParsedColor("#000099", colorCodeList);
	}

	/*
	 * This method is used to devide a number into parts
	 */

	public void devideNumberIntoPart(int num, int den) {
		
		// Local copy of the field; the integer marks here always run from startValue to endValue,
		// unlike the zoomed variant, which starts at -1 or -(num+1).
		int startValue = this.startValue;
		
		Line line;
		// invalidate only schedules a redraw; when called on the UI thread, onDraw runs after this
		// method has rebuilt lineList.
		super.invalidate();
		drawUpperLine = true;
		float f[] = new float[2];
		int gap = this.gap,secLength = this.secLength, textSize = this.textSize;
		ArrayList<Integer> nl = null;
		boolean isNegative = false;
		
		// Sign normalisation: -3/-4 becomes 3/4, while -3/4 and 3/-4 both become 3/4 with
		// isNegative set; num 0 with a negative den matches no case and den stays negative.
		if(num < 0 && den < 0){
			num = num*(-1);
			den = den*(-1);
		}
		else if(num < 0){
			num = num*(-1);
			isNegative = true;
		}
		else if(num > 0 && den< 0){
			den = den*(-1);
			isNegative = true;
		}
		
		// Both lists are rebuilt from scratch, so marks from an earlier division are discarded.
		lineList.clear();
		lebalList.clear();
		
		int n;
		
		/*
		 * This block is used to generate number for mark panel
		 */		
		
		for (n=startValue;n<=endValue;n+=gap) {
			boolean cM = false;
			int s=0;
			String str = ViewHelper.concatStringInt("\\mbox{",n);
			str = ViewHelper.concatStrings(str, "}");
			TeXFormula formula = new TeXFormula(str, (String) null);
			TeXFormula.size = textSize;
			Bitmap bitmap = formula.createBitmap(s, bgColor, this.lineColor, context, f);

			line = new Line(n, bitmap, secLength, secLength, (f[0] / 2),
					cM, -1, this.lineColor, lineColor,0,false);
			
			lineList.add(line);
			lebalList.add(n);
		}
		// A zero numerator skips subdivision and only highlights the 0 mark in the branch at the
		// end.
		if(num!=0){
			int unit = 0;
			// Pixel width of one part num/den, truncated by integer division; num 3, den 4 and
			// secLength 100 give 75, while num 1, den 3 gives 33. A den of 0 throws
			// ArithmeticException here.
			unit = ((num*(secLength)/den));
			nl =  new ArrayList<Integer>();
			int loopNum = num;
			
			// lastIndex is the lineList index of the newest mark; lastLineIndex tells whether the
			// next fraction falls in the same section as the previous one by comparing it with
			// loc.
			int lastIndex=-1,lastLineIndex=-1;
			
			// Numerators k*num for k from 1 to den-1, so the marks k*num/den split 0..num into den
			// parts; for num 3 and den 4 these are 3, 6 and 9, and a den of 1 leaves the list
			// empty.
			for(int i = 1; i<den;i++){
				nl.add(new Integer(i*loopNum));	
			}
			
			int count;
			
			/*
			 * This block for negative numbers
			 */
			int activeColor =0;
			// activeColor indexes colorCodeList; oldValue is the whole number up to which bars
			// have already been set.
			int oldValue = 0, indexA=-1 ,indexB=-1,nextLen;
			
			// Multiples are walked from largest to smallest, which is left to right from -num
			// toward 0; lineList must contain the marks -num through 0.
			if(isNegative){
				// Starting at num makes the first comparison cover the whole sections between -num
				// and the first mark.
				oldValue = loopNum;
				count = 0;
				for(int i=nl.size()-1 ; i >= 0 ;i--){
					
					int temp = nl.get(i);
					// qutn is the whole part and betQ the remainder; temp 9 with den 4 gives qutn
					// 2 and betQ 1, so -9/4 lies between -3 and -2.
					int qutn = (temp/den);
					int betQ = temp%den;
					
					// When the next mark lies past at least one whole integer, every Line from
					// -oldValue up to but excluding -qutn gets a bar, and interval 0 restarts its
					// growth. Both labels must be present, or indexA stays -1 and lineList.get
					// fails.
					if(oldValue > qutn){
						indexA=-1;indexB=-1;
						for(int l=0;l<lineList.size();l++){
							if( oldValue*-1 == (lineList.get(l).value)){
									indexA = l;
							}
							if( qutn*-1 == (lineList.get(l).value)){
								indexB = l;
							}
						}
						
						for(int count1 = indexA;count1 < indexB;count1++){
							int loc = lebalList.indexOf((int)lineList.get(count1).value);		
								lineList.get(count1).drawUpperLine = true;
								lineList.get(count1).interval = 0;
								lineList.get(count1).upperLineColor = colorCodeList.get(activeColor);
						}
						
					}
					else{
						// When no whole section is skipped, only the colour moves on, cycling back
						// to 0 after index 9.
						if(activeColor > 8){
							activeColor = 0;
						}
						else{
							activeColor++;
						}
					}

					// An exact multiple lands on an existing integer mark, which is relabelled
					// rather than a new Line being inserted.
					if(betQ == 0){
						float tem1 = ((float)temp/den);

						tem1 = -1*tem1;
						
						indexA = -1;
						for(int m1=0;m1<lineList.size();m1++){
							float f1 = lineList.get(m1).value;
							if(f1 == tem1){ 
								indexA = m1;
								break;
							}
							indexA = -1;
						}
						
						ViewHelper.traceStringInt("",indexA);
						
						if(indexA >= 0){
							
							String str = ViewHelper.concatStringInt("\\mbox{",(int)lineList.get(indexA).value );
							str = ViewHelper.concatStrings(str, "}");
							TeXFormula formula = new TeXFormula(str, (String) null);
							TeXFormula.size = textSize;
							
							boolean  hightlighFlag = false;
							
							// h is heighColor in every case, so each integer hit by a multiple
							// gets its label redrawn in that colour, but only the multiple equal
							// to num, the mark num/den itself, also sets the highlight flag and
							// colour.
							int h = heighColor;
							
							if(temp == num){
								hightlighFlag = true;
								lineList.get(indexA).heighlighColor = heighColor;
							}
							
							// This createBitmap call takes no size array, so the Line keeps the
							// label offset measured for its plain label.
							Bitmap bitmap = formula.createBitmap(0, bgColor, h, context);
							lineList.get(indexA).numberBitmap = bitmap;
							
							ViewHelper.traceStringInt("",activeColor);
							lineList.get(indexA).upperLineColor = colorCodeList.get(activeColor);
							lineList.get(indexA).drawUpperLine = true;
							lineList.get(indexA).heighlight = hightlighFlag;
							lineList.get(indexA).interval = 0;
							lastIndex = indexA;	
							lastLineIndex = indexA;
							
							if(activeColor>8){
								ViewHelper.traceStringInt("",activeColor);
								activeColor  = 0;
							}
							else{
								String colorText = "" + activeColor;
								activeColor++;
							}
							ViewHelper.traceStringInt("",activeColor);
						}
					}
					else {
						// lebalList index of the integer just left of the mark, -(qutn+1); it
						// identifies the section the mark falls in.
						int loc  = lebalList.indexOf(-(qutn+1));
						
						indexA = -1;
						for(int m1=0;m1<lineList.size();m1++){
							float f1 = (qutn);
							if(f1!=0)
							{
								f1 = f1*(-1);
							}

							// the new mark goes in front of the line whose value matches
							if(lineList.get(m1).value == f1){
								indexA = m1-1;
								break;
							}
							indexA = -1;
						}
						
						// indexA is the last Line before -qutn, which is the integer -(qutn+1) or
						// the most recent fraction inserted in that section, and the new mark
						// splits it.
						if(indexA >= 0){
							
							// The label keeps the unreduced product, so the multiple 9 over 4 is
							// shown as -9 over 4.
							String str = "\\mbox{\\frac{-"+temp+"}{"+den+"}}";

							TeXFormula formula = new TeXFormula(str, (String) null);
							float[] size = new float[2];
							
							Bitmap bitmap;
							
							int h = lineColor;
							boolean  hightlighFlag = false;
							
								// Only the multiple equal to num, processed last in this reverse
								// walk, is drawn highlighted; it is -num/den, the mark closest to
								// 0.
								if(temp == num){
									h = heighColor;
									hightlighFlag = true;
									bitmap = formula.createBitmap(0, bgColor, h, context,size);
								}
						
								else
									bitmap = formula.createBitmap(0, bgColor, this.lineColor, context, size);
							
							int sum;	
										
								if (lastLineIndex != loc) {
									// The offset is measured from -num: (nl.size()-i)*unit is the
									// distance covered so far, minus the whole sections between
									// -num and -(qutn+1). With num 3, den 4 and secLength 100, the
									// mark -9/4 sits 75 after -3, so nextLen is 25.
									int k1 = lebalList.indexOf(-num);
									int total = lebalList.indexOf(-(qutn+1));
									sum = (total) - (k1);
									sum = (nl.size() - i) * (unit)- (sum * (secLength));
									nextLen = ((secLength) - sum);
								} else {

									// A second mark in the same section splits what remains of the
									// previous mark: if that mark's size is 50 and unit 25, the
									// new mark gets 25 and the previous one is cut to 25.
									nextLen = lineList.get(lastIndex).size - unit;
									sum = unit;
								}
							
							// The Line left of the new mark is shortened to sum, and its interval
							// and x2 are zeroed so its section and bar grow again from its tick.
							lineList.get(indexA).interval = 0;
							lineList.get(indexA).size = sum;
							lineList.get(indexA).x2 = 0;
							lineList.get(indexA).upperLineColor = colorCodeList.get(activeColor);
							lineList.get(indexA).drawUpperLine = true;
							
							// The colour moves on before the new Line is built, so the two sides
							// of each mark get different colours.
							if(activeColor>8){
								activeColor  = 0;
							}
							else{
								activeColor++;
							}			
					
							// The value is stored as a float, for example -2.25 for -9/4, and the
							// Line is inserted directly after indexA, so it precedes -qutn.
							line = new Line(((float)temp*-1 / den), bitmap,	0,(nextLen), (size[0] / 2), hightlighFlag, heighColor, this.lineColor,colorCodeList.get(activeColor),0,true);
							lineList.add(indexA + 1, line);
							
							 lastLineIndex = loc;
							 lastIndex = indexA+1;
							 ++count;
							}
						
						}
					// The next iteration compares its whole part with this one to find skipped
					// whole sections.
					oldValue = qutn;
					}
				
				// Fills the bars from the last whole part to 0. With num 5 and den 2, the single
				// mark -5/2 first bars -5 to -2, splits the -3 section at 50 of 100 pixels, and
				// this block then bars -2 to 0.
				if( oldValue > 0){
					
					indexA = -1;indexB = -1;
					for(int m1=0;m1<lineList.size();m1++){
						float f1 = lineList.get(m1).value;
						if(f1 == oldValue*-1 ){
							
							indexA = m1;
						}
						if(f1 == 0){
							indexB = m1;
						}
					}
					
					for(int count1 =indexA;count1<indexB;count1++){
						int loc = lebalList.indexOf((int)lineList.get(count1).value);		
						lineList.get(count1).drawUpperLine = true;
						lineList.get(count1).interval = 0;
						lineList.get(count1).upperLineColor = colorCodeList.get(activeColor);
					}	
				}
			}
			else{
				 oldValue = 0;
				// Multiples are walked in ascending order, left to right from 0; lineList must
				// contain the marks 0 through num.
				for(int i=0;i<nl.size();i++){
					
					int temp = nl.get(i);
					int qutn = temp/den;
					int betQ = temp%den;
					// Whole sections between oldValue and qutn get bars; with num 5 and den 2, the
					// mark 5/2 gives qutn 2, so the sections 0–1 and 1–2 are barred.
					if(qutn > oldValue ){
						indexA=-1;indexB=-1;
						for(int l=0;l<lineList.size();l++){
							float d1 = lineList.get(l).value;
							if( d1 == oldValue){
									indexA = l;
							}
							if( d1 == qutn){
								indexB = l;
							}
						}
						
						for(int count1 =indexA;count1<indexB;count1++){
							int loc = lebalList.indexOf((int)lineList.get(count1).value);		
								lineList.get(count1).drawUpperLine = true;
								lineList.get(count1).interval = 0;
								lineList.get(count1).upperLineColor = colorCodeList.get(activeColor);
						}
					}
					
					// The section holding the mark is handled by the split below, so the next
					// whole-section fill starts at the integer to its right.
					oldValue = qutn+1;
					// In the positive walk the colour advances before an exact integer mark is
					// coloured, whereas the negative walk advances it afterwards.
					if(betQ == 0){
						
						if(activeColor>8){
							activeColor  = 0;
						}
						else{
							activeColor++;
						}
						
						float tem1 = ((float)temp/den);
						indexA = -1;
						for(int m1=0;m1<lineList.size();m1++){
							float f1 = lineList.get(m1).value;
							if(f1 == tem1){ 
								indexA = m1;
								break;
							}
							indexA = -1;
						}
						
						ViewHelper.traceStringInt("",indexA);
						
						if(indexA >= 0){
							
							String str = ViewHelper.concatStringInt("\\mbox{", (int)lineList.get(indexA).value );
							str = ViewHelper.concatStrings(str, "}");
							TeXFormula formula = new TeXFormula(str, (String) null);
							TeXFormula.size = textSize;
							
							boolean  hightlighFlag = false;
							
							if(temp == num){
								hightlighFlag = true;
								lineList.get(indexA).heighlighColor = heighColor;
							}
							
							// Every integer reached by a multiple gets its label redrawn in
							// heighColor, whether or not it is highlighted.
							Bitmap bitmap = formula.createBitmap(0, bgColor, heighColor, context);
							lineList.get(indexA).numberBitmap = bitmap;
							
							ViewHelper.traceStringInt("",activeColor);
							lineList.get(indexA).upperLineColor = colorCodeList.get(activeColor);
							lineList.get(indexA).drawUpperLine = true;
							lineList.get(indexA).heighlight = hightlighFlag;
							lineList.get(indexA).interval = 0;
							lastIndex = indexA;
							lastLineIndex = indexA;
						}
				
					}
						else{
		

						// lebalList index of qutn, the integer just left of the mark.
						int loc  = lebalList.indexOf(qutn);
						indexA = -1;
						
						for(int m1=0;m1<lineList.size();m1++){
							
							float f1 = (qutn+1);
							
							// the new mark goes in front of the line whose value matches
							if(lineList.get(m1).value == f1){
								indexA = m1-1;
								break;
							}
							indexA = -1;
						}
						
						if(indexA >= 0){
							
							String str = "\\mbox{\\frac{"+temp+"}{"+den+"}}";

							TeXFormula formula = new TeXFormula(str, (String) null);
							float[] size = new float[2];
							
							Bitmap bitmap;
							
							int h = lineColor;
							boolean  hightlighFlag = false;
							
								if(temp == num){
									h = heighColor;
									hightlighFlag = true;
									bitmap = formula.createBitmap(0, bgColor, h, context,size);
								}
						
								else
									bitmap = formula.createBitmap(0, bgColor, this.lineColor, context, size);
							
							int sum;	
										
								// For the first mark in a section, the offset from qutn is the
								// distance from 0 minus the whole sections before qutn: with num
								// 3, den 4 and secLength 100, the mark 6/4 gives 150 - 100 = 50,
								// and nextLen is 50.
								if (lastLineIndex != loc) {
									sum = ((i+1) * unit);
									int k1 = lebalList.indexOf(qutn)-lebalList.indexOf(0);
									sum = sum-(k1*(secLength));
									nextLen = (secLength) - sum;
								} else {
									
									// A further mark in the same section takes unit from the
									// previous mark's size, as in the negative walk.
									nextLen = lineList.get(lastIndex).size - unit;
									sum = unit;
								}
							
							lineList.get(indexA).interval = 0;
							lineList.get(indexA).size = sum;
							lineList.get(indexA).x2 = 0;
							lineList.get(indexA).upperLineColor = colorCodeList.get(activeColor);
							lineList.get(indexA).drawUpperLine = true;
							
							if(activeColor>8){
								activeColor  = 0;
							}
							else{
								activeColor++;
							}	
					
							line = new Line(((float)temp / den), bitmap,	0,(nextLen), (size[0] / 2), hightlighFlag, heighColor, this.lineColor,colorCodeList.get(activeColor),0,true);
							lineList.add(indexA+1, line);
							 lastLineIndex = loc;
							 lastIndex = indexA+1;
							}
						}
				}
				// Bars the remaining whole sections up to num; with num 5 and den 2, oldValue is
				// 3, so the sections 3–4 and 4–5 are barred.
				if(oldValue < num ){
					
					indexA = -1;indexB = -1;
					for(int m1=0;m1<lineList.size();m1++){
						float f1 = lineList.get(m1).value;
						if(f1 == oldValue){
							
							indexA = m1;
						}
						if(f1 == num){
							indexB = m1;
						}
					}
					
					ViewHelper.traceMixed("",indexA, " " ,indexB," ").append(num).toString();
					
					for(int count1 =indexA;count1<indexB;count1++){
						int loc = lebalList.indexOf((int)lineList.get(count1).value);		
						lineList.get(count1).drawUpperLine = true;
						lineList.get(count1).interval = 0;
						lineList.get(count1).upperLineColor = colorCodeList.get(activeColor);
					}		
				}
				
	        	// Lines left of 0 are never shifted by the positive walk, because each insertion
	        	// lands after the 0 mark, so lebalList's index of 0 also indexes lineList here.
	        	upperLinePos = 0;
	        	indexA = lebalList.indexOf(0);
	        	for(int i=0;i<indexA;i++){
	        		upperLinePos += lineList.get(i).size;
	        	}
			}
			}
		
		else{
		
			int j = 0;
			// With num 0 the quotient is 0 for any non-zero den, and the 0 mark gets the highlight
			// dot and a heighColor label; a den of 0 throws ArithmeticException in num / den.
			if((num / den) == 0){
				j = lebalList.indexOf(num/den);
				String str = ViewHelper.concatStringInt("\\mbox{",(num/den) );
				str = ViewHelper.concatStrings(str, "}");
				lineList.get(j).heighlight = true;
				lineList.get(j).heighlighColor = heighColor;
				TeXFormula formula = new TeXFormula(str, (String) null);			
				float[] size = new float[2];
				Bitmap bitmap = formula.createBitmap(0, bgColor, heighColor, context,size);
				lineList.get(j).numberBitmap = bitmap;
			}
			else if(isNegative){
				j = lebalList.indexOf(-(num/den));
				String str = ViewHelper.concatStringInt("\\mbox{-",(num/den) );
				str = ViewHelper.concatStrings(str, "}");
				lineList.get(j).heighlight = true;	
				lineList.get(j).heighlighColor = heighColor;
				TeXFormula formula = new TeXFormula(str, (String) null);
				float[] size = new float[2];
				Bitmap bitmap = formula.createBitmap(0, bgColor, heighColor, context,size);
				lineList.get(j).numberBitmap = bitmap;	
			}
			else{
				j = lebalList.indexOf(num/den);
				String str = ViewHelper.concatStringInt("\\mbox{",(num/den) );
				str = ViewHelper.concatStrings(str, "}");
				lineList.get(j).heighlight = true;	
				lineList.get(j).heighlighColor = heighColor;
				TeXFormula formula = new TeXFormula(str, (String) null);
				float[] size = new float[2];
				Bitmap bitmap = formula.createBitmap(0,  bgColor, heighColor, context,size);
				lineList.get(j).numberBitmap = bitmap;
			}
		}
	
}
	
	

	/*
	 * Restores the plain number line without any division marks
	 */
	public void reDrawOriginalLine(){
		
		Line line;
		super.invalidate();
		// Clears the view-level bar flag; the Lines rebuilt below carry no bars, highlights or
		// fraction marks, and spacing returns to secLength even after a zoomed division.
		drawUpperLine = false;
		float f[] = new float[2];
		int gap = this.gap,secLength = this.secLength, textSize = this.textSize;
		
		lineList.clear();
		lebalList.clear();
		
		int n;

		// The same integer rebuild as in devideNumberIntoPart, with lebalList filled directly in
		// the loop body.
		for (n=startValue;n<=endValue;n+=gap) {
			boolean cM = false;
			int s=0;
			String str = ViewHelper.concatStringInt("\\mbox{",n);
			str = ViewHelper.concatStrings(str, "}");
			TeXFormula formula = new TeXFormula(str, (String) null);
			TeXFormula.size = textSize;
			Bitmap bitmap = formula.createBitmap(s, bgColor,this.lineColor, context, f);

			line = new Line(n, bitmap, secLength, secLength, (f[0] / 2),cM, -1, this.lineColor, lineColor,0,false);
			lineList.add(line);
			lebalList.add(n);
		}
	}
	
	/*
	 * Same as devideNumberIntoPart, but the section length is scaled so that
	 * the whole number fits into the available width
	 */
	public void zoomDevideNumberIntoPart(int num, int den) {
		
		Line line;
		
		super.invalidate();
		
		drawUpperLine = true;
		float f[] = new float[2];
		// secLength is not copied because every length in this method comes from newSecLength
		// instead.
		int gap = this.gap, textSize = this.textSize;
		ArrayList<Integer> nl = null;
		boolean isNegative = false;
		
		if(num < 0 && den < 0){
			num = num*(-1);
			den = den*(-1);
		}
		else if(num < 0){
			num = num*(-1);
			isNegative = true;
		}
		else if(num > 0 && den< 0){
			den = den*(-1);
			isNegative = true;
		}
		
		lineList.clear();
		lebalList.clear();
		
		int n;
		
		int pixelLine = 990;
		
		// The pixel width returned for 990 is split into num+2 sections, using num after sign
		// normalisation; for num 3 and a width of 1980, each section is 396 pixels, and num 0
		// gives half the width.
		int newSecLength = ResourceUtil.getDpAsPixelX(pixelLine)/(num+2);
		
		// Marks start at -1, or at -(num+1) for a negative fraction, and ignore startValue, so a
		// negative fraction always finds -num and 0 in lineList; 0 through num exist only if
		// endValue reaches num.
		n = -1;
		
		if(isNegative){
			n=-(num+1);
		}

		for (;n<=endValue;n+=gap) {
			boolean cM = false;
			int s=0;
			String str = ViewHelper.concatStringInt("\\mbox{",n);
			str = ViewHelper.concatStrings(str, "}");
			TeXFormula formula = new TeXFormula(str, (String) null);
			TeXFormula.size = textSize;
			Bitmap bitmap = formula.createBitmap(s, bgColor, this.lineColor, context, f);

			line = new Line(n, bitmap, newSecLength, newSecLength, (f[0] / 2),cM, -1, this.lineColor, lineColor,0,false);
			lineList.add(line);
			lebalList.add(n);
	     }	
		
		
		if(num!=0){
			int unit = 0;
			// unit is one part num/den measured in the zoomed section width.
			unit = ((num*(newSecLength)/den));
			nl =  new ArrayList<Integer>();
			int loopNum = num;
			
			int lastIndex=-1,lastLineIndex=-1;
			
			for(int i = 1; i<den;i++){
				nl.add(new Integer(i*loopNum));	
			}
			
			int count;
			
			/*
			 * This block for negative numbers
			 */
			int activeColor =0;
			int oldValue = 0, indexA=-1 ,indexB=-1,nextLen;
			
			// Same reverse walk as in devideNumberIntoPart, with newSecLength in place of
			// secLength.
			if(isNegative){
				oldValue = loopNum;
				count = 0;
				for(int i=nl.size()-1 ; i >= 0 ;i--){
					
					int temp = nl.get(i);
					int qutn = (temp/den);
					int betQ = temp%den;
					
					if(oldValue > qutn ){
						indexA=-1;indexB=-1;
						for(int l=0;l<lineList.size();l++){
							if( oldValue*-1 == (lineList.get(l).value)){
									indexA = l;
							}
							if( qutn*-1 == (lineList.get(l).value)){
								indexB = l;
							}
						}
						
						for(int count1 = indexA;count1 < indexB;count1++){
							int loc = lebalList.indexOf((int)lineList.get(count1).value);		
								lineList.get(count1).drawUpperLine = true;
								lineList.get(count1).interval = 0;
								lineList.get(count1).upperLineColor = colorCodeList.get(activeColor);
						}
						
					}
					else{
						if(activeColor > 8){
							activeColor = 0;
						}
						else{
							activeColor++;
						}
					}

					if(betQ == 0){
						float tem1 = ((float)temp/den);

						tem1 = -1*tem1;
						
						indexA = -1;
						for(int m1=0;m1<lineList.size();m1++){
							float f1 = lineList.get(m1).value;
							if(f1==tem1){ 
								indexA = m1;
								break;
							}
							indexA = -1;
						}
						
						ViewHelper.traceStringInt("",indexA);
						
						if(indexA >= 0){
							
							String str = ViewHelper.concatStringInt("\\mbox{", (int)lineList.get(indexA).value );
							str = ViewHelper.concatStrings(str, "}");
							TeXFormula formula = new TeXFormula(str, (String) null);
							TeXFormula.size = textSize;
							
							boolean  hightlighFlag = false;
							
							int h = heighColor;
							
							if(temp == num){
								hightlighFlag = true;
								lineList.get(indexA).heighlighColor = heighColor;
							}
							
							Bitmap bitmap = formula.createBitmap(0, bgColor, h, context);
							lineList.get(indexA).numberBitmap = bitmap;
							
							ViewHelper.traceStringInt("",activeColor);
							lineList.get(indexA).upperLineColor = colorCodeList.get(activeColor);
							lineList.get(indexA).drawUpperLine = true;
							lineList.get(indexA).heighlight = hightlighFlag;
							lineList.get(indexA).interval = 0;
							lastIndex = indexA;	
							lastLineIndex = indexA;
							
							if(activeColor>8){
								ViewHelper.traceStringInt("",activeColor);
								activeColor  = 0;
							}
							else{
								String colorText = "" + activeColor;
								activeColor++;
							}
							ViewHelper.traceStringInt("",activeColor);
						}
					}
					else {
						int loc  = lebalList.indexOf(-(qutn+1));
						
						indexA = -1;
						for(int m1=0;m1<lineList.size();m1++){
							float f1 = (qutn);
							if(f1!=0)
							{
								f1 = f1*(-1);
							}

							// the new mark goes in front of the line whose value matches
							if(lineList.get(m1).value == f1){
								indexA = m1-1;
								break;
							}
							indexA = -1;
						}
						
						if(indexA >= 0){
							
							String str = "\\mbox{\\frac{-"+temp+"}{"+den+"}}";

							TeXFormula formula = new TeXFormula(str, (String) null);
							
							float[] size = new float[2];
							
							Bitmap bitmap;
							
							int h = lineColor;
							boolean  hightlighFlag = false;
							
								if(temp == num){
									h = heighColor;
									hightlighFlag = true;
									bitmap = formula.createBitmap(0, bgColor, h, context,size);
								}
						
								else
									bitmap = formula.createBitmap(0, bgColor, this.lineColor, context, size);
							
							int sum;					
								// As in the unzoomed walk, the offset of the first mark in a
								// section is measured from -num, minus the whole zoomed sections
								// between -num and -(qutn+1).
								if (lastLineIndex != loc) {
									int k1 = lebalList.indexOf(-num);
									int total = lebalList.indexOf(-(qutn+1));
									sum = (total) - (k1);
									sum = (nl.size() - i) * (unit)- (sum * (newSecLength));
									nextLen = ((newSecLength) - sum);
								} else {
									nextLen = lineList.get(lastIndex).size - unit;
									sum = unit;
								}
							
							lineList.get(indexA).interval = 0;
							lineList.get(indexA).size = sum;
							lineList.get(indexA).x2 = 0;
							lineList.get(indexA).upperLineColor = colorCodeList.get(activeColor);
							lineList.get(indexA).drawUpperLine = true;
							
							if(activeColor>8){
								activeColor  = 0;
							}
							else{
								activeColor++;
							}			
					
							line = new Line(((float)temp*-1/den), bitmap,	0,(nextLen), (size[0] / 2), hightlighFlag, heighColor, this.lineColor,colorCodeList.get(activeColor),0,true);
							lineList.add(indexA + 1, line);
							
							 lastLineIndex = loc;
							 lastIndex = indexA+1;
							 ++count;
							}
						
						}
					oldValue = qutn;
					}
				
				// Fills the bars from the last whole part up to 0 after the reverse walk.
				if( oldValue > 0){
					
					indexA = -1;indexB = -1;
					for(int m1=0;m1<lineList.size();m1++){
						float f1 = lineList.get(m1).value;
						if(f1 == oldValue*-1 ){
							indexA = m1;
						}
						if(f1 == 0){
							indexB = m1;
						}
					}
					
					for(int count1 =indexA;count1<indexB;count1++){
						int loc = lebalList.indexOf((int)lineList.get(count1).value);		
						lineList.get(count1).drawUpperLine = true;
						lineList.get(count1).interval = 0;
						lineList.get(count1).upperLineColor = colorCodeList.get(activeColor);
					}	
				}
			}
			else{
				 // Same ascending walk as in devideNumberIntoPart, with newSecLength in place of
				 // secLength.
				 oldValue = 0;
				for(int i=0;i<nl.size();i++){
					
					int temp = nl.get(i);
					int qutn = temp/den;
					int betQ = temp%den;
					if(qutn > oldValue){
						indexA=-1;indexB=-1;
						for(int l=0;l<lineList.size();l++){
							float d1 = lineList.get(l).value;
							if( d1 == oldValue){
									indexA = l;
							}
							if( d1 == qutn){
								indexB = l;
							}
						}
						
						for(int count1 =indexA;count1<indexB;count1++){
							int loc = lebalList.indexOf((int)lineList.get(count1).value);		
								lineList.get(count1).drawUpperLine = true;
								lineList.get(count1).interval = 0;
								lineList.get(count1).upperLineColor = colorCodeList.get(activeColor);
						}
					}
					
					oldValue = qutn+1;
					if(betQ == 0){
						
						if(activeColor>8){
							activeColor  = 0;
						}
						else{
							activeColor++;
						}
						
						float tem1 = ((float)temp/den);
						indexA = -1;
						for(int m1=0;m1<lineList.size();m1++){
							float f1 = lineList.get(m1).value;
							if(f1 == tem1){ 
								indexA = m1;
								break;
							}
							indexA = -1;
						}
						
						ViewHelper.traceStringInt("",indexA);
						
						if(indexA >= 0){
							
							String str = ViewHelper.concatStringInt("\\mbox{", (int)lineList.get(indexA).value );
							str = ViewHelper.concatStrings(str, "}");
							TeXFormula formula = new TeXFormula(str, (String) null);
							TeXFormula.size = textSize;
							
							boolean  hightlighFlag = false;
							
							if(temp == num){
								hightlighFlag = true;
								lineList.get(indexA).heighlighColor = heighColor;
							}
							
							Bitmap bitmap = formula.createBitmap(0, bgColor, heighColor, context);
							lineList.get(indexA).numberBitmap = bitmap;
							
							ViewHelper.traceStringInt("",activeColor);
							lineList.get(indexA).upperLineColor = colorCodeList.get(activeColor);
							lineList.get(indexA).drawUpperLine = true;
							lineList.get(indexA).heighlight = hightlighFlag;
							lineList.get(indexA).interval = 0;
							lastIndex = indexA;	
							lastLineIndex = lastIndex;
						}
					}
						else{
		

						int loc  = lebalList.indexOf(qutn);
						indexA = -1;
						for(int m1=0;m1<lineList.size();m1++){
							float f1 = (qutn+1);
							
							// the new mark goes in front of the line whose value matches
							if(lineList.get(m1).value == f1){
								indexA = m1-1;
								break;
							}
							indexA = -1;
						}
						
						if(indexA >= 0){
							
							String str = "\\mbox{\\frac{"+temp+"}{"+den+"}}";

							TeXFormula formula = new TeXFormula(str, (String) null);
							float[] size = new float[2];
							
							Bitmap bitmap;
							
							int h = lineColor;
							boolean  hightlighFlag = false;
							
								if(temp == num){
									h = heighColor;
									hightlighFlag = true;
									bitmap = formula.createBitmap(0, bgColor, h, context,size);
								}
						
								else
									bitmap = formula.createBitmap(0, bgColor, this.lineColor, context, size);
							
							int sum;	
										
								// For the first mark in a section, whole zoomed sections between 0
								// and qutn are subtracted from its distance from 0.
								if (lastLineIndex != loc) {
									sum = ((i+1) * unit);
									int k1 = lebalList.indexOf(qutn)-lebalList.indexOf(0);
									sum = sum-(k1*(newSecLength));
									nextLen = (newSecLength) - sum;
								} else {
									nextLen = lineList.get(lastIndex).size - unit;
									sum = unit;
								}
	
							
							lineList.get(indexA).interval = 0;
							lineList.get(indexA).size = sum;
							lineList.get(indexA).x2 = 0;
							lineList.get(indexA).upperLineColor = colorCodeList.get(activeColor);
							lineList.get(indexA).drawUpperLine = true;
							
							if(activeColor>8){
								activeColor  = 0;
							}
							else{
								activeColor++;
							}	
					
							line = new Line(((float)temp / den), bitmap,	0,(nextLen), (size[0] / 2), hightlighFlag, heighColor, this.lineColor,colorCodeList.get(activeColor),0,true);
							lineList.add(indexA+1, line);
							 lastLineIndex = loc;
							 lastIndex = indexA+1;
							}
						}
				}
				// Bars the remaining whole sections between oldValue and num.
				if(oldValue < num ){
					
					indexA = -1;indexB = -1;
					for(int m1=0;m1<lineList.size();m1++){
						float f1 = lineList.get(m1).value;
						if(f1 == oldValue){
							indexA = m1;
						}
						if(f1 == num){
							indexB = m1;
						}
					}
					
					ViewHelper.traceMixed("",indexA ," ", indexB," ").append(num).toString();
					
					for(int count1 =indexA;count1<indexB;count1++){
						int loc = lebalList.indexOf((int)lineList.get(count1).value);		
						lineList.get(count1).drawUpperLine = true;
						lineList.get(count1).interval = 0;
						lineList.get(count1).upperLineColor = colorCodeList.get(activeColor);
					}		
				}
				
	        	// Sums the Line sizes left of 0, which the ascending walk leaves untouched.
	        	upperLinePos = 0;
	        	indexA = lebalList.indexOf(0);
	        	for(int i=0;i<indexA;i++){
	        		upperLinePos += lineList.get(i).size;
	        	}
			}
			}
		
		else{
		
			int j = 0;
			// As in devideNumberIntoPart, a zero numerator only highlights the 0 mark.
			if((num / den) == 0){
				j = lebalList.indexOf(num/den);
				String str = ViewHelper.concatStringInt("\\mbox{",(num/den) );
				str = ViewHelper.concatStrings(str, "}");
				lineList.get(j).heighlight = true;	
				lineList.get(j).heighlighColor = heighColor;
				TeXFormula formula = new TeXFormula(str, (String) null);			
				float[] size = new float[2];
				Bitmap bitmap = formula.createBitmap(0, bgColor, heighColor, context,size);
				lineList.get(j).numberBitmap = bitmap;
			}
			else if(isNegative){
				j = lebalList.indexOf(-(num/den));
				String str = ViewHelper.concatStringInt("\\mbox{-",(num/den) );
				str = ViewHelper.concatStrings(str, "}");
				lineList.get(j).heighlight = true;	
				lineList.get(j).heighlighColor = heighColor;
				TeXFormula formula = new TeXFormula(str, (String) null);
				float[] size = new float[2];
				Bitmap bitmap = formula.createBitmap(0, bgColor, heighColor, context,size);
				lineList.get(j).numberBitmap = bitmap;	
			}
			else{
				j = lebalList.indexOf(num/den);
				String str = ViewHelper.concatStringInt("\\mbox{",(num/den) );
				str = ViewHelper.concatStrings(str, "}");
				lineList.get(j).heighlight = true;										
				lineList.get(j).heighlighColor = heighColor;
				TeXFormula formula = new TeXFormula(str, (String) null);
				float[] size = new float[2];
				Bitmap bitmap = formula.createBitmap(0,  bgColor, heighColor, context,size);
				lineList.get(j).numberBitmap = bitmap;
			}
		}
	
	}
	
	
	@Override
	public void onDraw(Canvas canvas) {
		// Tick positions are recomputed from xCor on every frame, so a section that changes length
		// moves every later tick.
		curPos1 = curPos2 = xCor;
		frameRefresh = false;

		
		// Every frame draws the lines; sections grow at most once per timeCheck milliseconds.
		boolean grow = System.currentTimeMillis() > timeStamp;
		if (grow) {
			// The next growth step is allowed timeCheck milliseconds from now; frames drawn in
			// between only redraw.
			timeStamp = System.currentTimeMillis() + timeCheck;	
		}

			for (int i = 0; i < lineList.size(); i++) {
                Line line = lineList.get(i);
                int size = line.size;
                int interval = line.interval;
                
				// interval and x2 grow together by one pixel, so a bar's width keeps pace with its
				// growing section.
				if (interval < size) {
					drawUpperLine = true;
					if (grow) {
						interval++;
						line.interval = interval;
						line.x2 += 1;
					}
					frameRefresh = true;
				}
    
				if(line.drawUpperLine){
					myPaint.setColor(line.upperLineColor);
					// Bar from this tick to tick plus x2, circleRadius pixels tall and sitting on
					// top of the line.
					canvas.drawRect(curPos2, yCor-circleRadius, curPos2+line.x2, yCor, myPaint);
					
				}
				
				
				myPaint.setColor(lineColor);
				
				canvas.drawLine(curPos2, yCor, curPos2, yCor+divHeight, myPaint);
				// Segment from the previous tick to this one, trimmed by circleRadius at both ends
				// so the dots cover the joins.
				canvas.drawLine(curPos1+circleRadius, yCor, curPos2-circleRadius, yCor,myPaint);
				
				int heighCol;
				float textOffset;
				
				int n = line.numberBitmap.getWidth();
				int len = line.size - circleRadius;
				
				// labels wider than their section are shifted further to the left
				if(n<len){
					textOffset = line.textPosition;
					canvas.drawBitmap(line.numberBitmap, curPos2-textOffset, yCor+divHeight+5, myPaint);
				}
				else{
					textOffset = line.textPosition*2.0F;
				
					canvas.drawBitmap(line.numberBitmap, curPos2-textOffset, yCor+divHeight+5, myPaint);
				}
				
				canvas.drawCircle(curPos2, yCor, circleRadius, myPaint);
			
				// -1 is the ARGB value of Color.WHITE, so marks without a highlight get a white
				// inner dot.
				heighCol = -1;
				
				if(line.heighlight){
					heighCol = line.heighlighColor;
				}
				
				myPaint.setColor(heighCol);
				// The inner dot, 2 pixels smaller, leaves a ring in lineColor around it.
				canvas.drawCircle(curPos2, yCor, circleRadius - 2, myPaint);
				
				curPos1 = curPos2;
				// The next tick sits this Line's interval to the right, so a section that is still
				// growing pushes all later ticks along.
				curPos2 = curPos1 + line.interval;
			
			}
		if(frameRefresh){
			// Requests another frame while any section is growing; the horizontal line below is
			// drawn only once all sections have stopped.
			postInvalidate();
		}
		else if(drawHorLine){
			Paint bluePaint = new Paint();
			bluePaint.setColor(Color.parseColor("#00FF00"));
			bluePaint.setStrokeWidth(strokeWidth);
			// Draws a separate line of length otherLine from just right of xCor along the
			// baseline.
			canvas.drawLine(xCor+1, yCor,  xCor+otherLine, yCor, bluePaint);
		}
	}
}
