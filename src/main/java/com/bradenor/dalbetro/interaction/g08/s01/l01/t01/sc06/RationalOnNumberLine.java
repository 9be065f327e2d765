/*
 * Draws an animated number line as an Android view. Each entry of lineList is a point with a label
 * bitmap rendered by TeXFormula, and onDraw places the entries left to right, stepping from one to
 * the next by that entry's interval. insertRationalNumbers2 and the two show methods rebuild
 * lineList around a range or a set of values, widening the integer ticks when the values fall
 * outside startValue..endValue. They place each value that does not land on a tick by splitting
 * the segment it falls in into two pieces whose lengths add up to the old one. The shortened
 * pieces then regrow one pixel per animation step in onDraw, which keeps requesting frames while
 * any interval is below its size; storeedlineList remembers the spliced points so the next show
 * call can take them out first.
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

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;

import org.scilab.forge.jlatexmath.TeXFormula;

public class RationalOnNumberLine extends View {
	
	/**
	 * Shared by all drawing; onDraw switches it to white for the inner disc of each point and sets
	 * it back to lineColor at the end of each loop pass.
	 */
	public Paint myPaint;
	/**
	 * Screen x of the first point and y of the line's baseline.
	 */
	public int xCor, yCor;
	public NumberFormat nf;
	
	public int strokeWidth, divHeight, circleRadius,lineColor,backgroundColor;
	public float textSize;
	/**
	 * Drawing cursor: onDraw resets both to xCor every frame, then curPos2 is the x of the point
	 * being drawn and curPos1 that of the point before it.
	 */
	public int curPos1 = 0;
	public int curPos2 = 0;
	
	public int secLength = 0;
	/**
	 * Range and step of the integer ticks; gap steps every tick loop, so it must be positive for
	 * those loops to end, and it is a divisor in the rounding and spacing sums.
	 */
	public int startValue,endValue,gap;
	public Context context;
	
	/**
	 * Points in drawing order; a point's interval is its current distance to the next point, and
	 * its size is the distance it grows toward.
	 */
	public ArrayList<IntegerNumber> lineList;
	/**
	 * Values of the integer ticks, which the show methods test to see whether all their values
	 * already sit on ticks.
	 */
	public ArrayList<Float> lebalList;
	/**
	 * Points spliced into lineList by insertRationalNumbers2 and the show methods; each show
	 * method removes these before placing new values.
	 */
	public ArrayList<IntegerNumber> storeedlineList;
	/**
	 * Indexes of the points touched by the latest insert or show call; it is cleared at the start
	 * of each such call.
	 */
	public ArrayList<Integer> changedIndexList;
	
	/**
	 * parentWidth and parentHeight are filled by onMeasure; timeCheck is the least number of
	 * milliseconds between two animation steps.
	 */
	public int parentWidth, parentHeight,timeCheck = 10;
	/**
	 * Set by onDraw when some segment is still shorter than its size, so that another frame is
	 * requested.
	 */
	public boolean frameRefresh = false;
	
	/**
	 * When isTrans is set, onDraw shifts the canvas by transX and transY before drawing anything.
	 */
	public boolean isTrans = false;
	public int transX = 0;
	public int transY = 0;
	
	/**
	 * Builds one tick for each step from startValue to endValue, for example 0, 2, 4, 6, 8, 10 for
	 * 0..10 with gap 2; when the range is not a multiple of gap the last tick is the last step
	 * below endValue. Color.parseColor throws on a malformed hex string.
	 */
	public RationalOnNumberLine(Context context, int x, int y, int strokeWidth, int startValue, int endValue, int gap,
								int secLength, String fillColorHex, String strokeColorHex, float textSize) {
		super(context);
		
		this.context = context;
		this.curPos1 = x; curPos2 = x;
		myPaint = new Paint();
		myPaint.setAntiAlias(true);
		// At most one decimal digit and no trailing point, so 4f formats as "4" in the fraction
		// labels.
		nf = new DecimalFormat("##.#");
		lineColor = Color.parseColor(strokeColorHex);
		backgroundColor = Color.parseColor(fillColorHex);
		xCor = x;
		yCor = y;
		this.strokeWidth = strokeWidth;
		this.secLength = secLength;
		
		// Tick mark length below the line and ring radius, both in pixels.
		divHeight = 20;
		this.textSize = textSize;
		circleRadius = 7;
		this.startValue = startValue;
		this.endValue = endValue;
		this.gap = gap;
		myPaint.setColor(Color.parseColor(strokeColorHex));
		myPaint.setStrokeWidth(strokeWidth);
		myPaint.setTextSize(textSize);
		
		lineList = new ArrayList<IntegerNumber>();
		lebalList = new ArrayList<Float>();
		String concatString = "";

		for (int i = startValue; i <= endValue; i += gap) {
			concatString = ViewHelper.concatStringInt("\\mbox{", i);
			concatString = ViewHelper.concatStrings(concatString, "}");

			// The number is wrapped in \mbox so it renders as text; createBitmap writes into wh,
			// and half of wh[0] is the offset onDraw subtracts from the tick x to place the label.
			TeXFormula stringLabel = new TeXFormula(concatString, (String) null);
			float[] wh = new float[2];
			Bitmap b1 = stringLabel.createBitmap(0, backgroundColor, lineColor, context, wh);

			IntegerNumber integerValue = new IntegerNumber((float) i, b1, secLength, secLength, wh[0]/2, false, null, null, null);
			
			lineList.add(integerValue);
			lebalList.add((float) i);
		}
		storeedlineList = new ArrayList<IntegerNumber>();
		changedIndexList = new ArrayList<Integer>();
	}
	
	/**
	 * Lays the multiples of rvalue[0]/rvalue[1] from lowerRange to upperRange between a fixed -1
	 * point and a fixed 2 point, and turns on the pan that onDraw applies. For lowerRange 0,
	 * upperRange 1 and rvalue {1, 4}, the numerators are 0 to 4 and the points 0, 0.25, 0.5, 0.75,
	 * 1 are labelled 0/4 up to 4/4. It reads parentWidth, so onMeasure must have run first.
	 */
	public void insertRationalNumbers(float lowerRange, float upperRange,float[]rvalue, float portionA, float portionB){
		isTrans = true;
		// The pan starts at half the view width; onDraw moves it left while segments are growing.
		transX = parentWidth/2;
		// This local spacing hides the field secLength for the rest of the method; a view 1080 px
		// wide gives (1080-80)/10 = 100 px between rational points.
		int secLength = (parentWidth-80)/10;
		String concatString = "";

		concatString = ViewHelper.concatStringIntStringInt("", parentWidth," ",secLength);
		
		// Multiplying by the denominator gives back the numerator, so divValue is the numerator
		// truncated to int and is the step between numerators; it must be at least 1 for the loop
		// below to end.
		float updatedValue = rvalue[0]/rvalue[1];
		//---- New list start----//
		ArrayList<Float> RationalList = new ArrayList<Float>();
		
		// The numerator range is each range end times the denominator, truncated toward zero.
		int previousValue = (int) (rvalue[1] * lowerRange);
		int divValue = (int) (updatedValue*rvalue[1]);
		
		int endRange = (int) (rvalue[1] * upperRange);
		
		
		for(int i = (previousValue) ; i<=endRange  ; i+=divValue){
			
			
			// Each numerator over the denominator gives the point's value, e.g. 3 over 4 gives
			// 0.75.
			float calculateValue = Float.parseFloat(i+"")/rvalue[1];
			RationalList.add(calculateValue);				
		}
		
		// All four lists are emptied so no point of the earlier layout survives.
		changedIndexList.clear();
		storeedlineList.clear();
		lebalList.clear();
		lineList.clear();
		
			// Only -1, 0 and 1 are recorded here; the rational values are not added to lebalList.
			lebalList.add(-1f);
			lebalList.add((float) 0);
			lebalList.add((float) 1);

			concatString = "-1";
			concatString = ViewHelper.concatStrings(ViewHelper.concatStrings("\\mbox{", concatString), "}");
			TeXFormula stringLabel = new TeXFormula(concatString, (String) null);
			float[] wh = new float[2];
			Bitmap b1 = stringLabel.createBitmap(0, backgroundColor, lineColor, context, wh);
		
			IntegerNumber integerValue0 = new IntegerNumber((float)-1, b1, 40, 40, wh[0]/2, false, null, null, null);
		
			lineList.add(integerValue0);
		
			
		// Points are appended in ascending numerator order, so they sit in order between -1 and 2
		// as long as the range lies between those two.
		for(int i = 0 ; i<RationalList.size() ; i++)
		{
			float value = RationalList.get(i);

			// The numerator shown is the one this value was built from, over the denominator.
			int x = previousValue + i*divValue;
			
			//--- NUmbers ---///
			concatString = "\\frac{"+nf.format(x)+"}{"+nf.format(rvalue[1])+"}";
			concatString = ViewHelper.concatStrings( ViewHelper.concatStrings("\\mbox{", concatString), "}");
			stringLabel = new TeXFormula(concatString, (String) null);
			Bitmap b2 = stringLabel.createBitmap(0, backgroundColor, lineColor, context, wh);
			
			IntegerNumber integerValue = new IntegerNumber(value, b2, 0, secLength, wh[0]/2, false, null, null, null);
			lineList.add(integerValue);
		}
		
//---- Number 2 ---///
		concatString = "2";
		concatString = ViewHelper.concatStrings(ViewHelper.concatStrings("\\mbox{", concatString), "}");
		stringLabel = new TeXFormula(concatString, (String) null);
		b1 = stringLabel.createBitmap(0, backgroundColor, lineColor, context, wh);
	
		IntegerNumber integerValue2 = new IntegerNumber((float) 2, b1, 40, 40, wh[0]/2, false, null, null, null);
	
		lineList.add(integerValue2);
	}

	/**
	 * Lays integer ticks around lowerRange..upperRange with each gap stretched by the denominator,
	 * then places each multiple of rvalue[0]/rvalue[1]: a value equal to a tick relabels that tick
	 * as a fraction, any other value splits the segment it falls in. The pan is turned off.
	 */
	public void insertRationalNumbers2(float lowerRange, float upperRange,float[]rvalue, float portionA, float portionB){
		float updatedValue;
    	// invalidate only schedules a redraw; it does not draw here.
    	super.invalidate();

    	isTrans = false;
		// With gap 1 each 1/denominator step gets secLength px: secLength 40 and denominator 4
		// give 160 px per unit.
		int scaledSecLength = (int) (secLength*(rvalue[1]));

		String concatString = "";

		//---- New list start----//
		updatedValue = rvalue[0]/rvalue[1];
		ArrayList<Float> RationalList = new ArrayList<Float>();
		
		int previousValue = (int) (rvalue[1] * lowerRange);
		int divValue = (int) (updatedValue*rvalue[1]);
		
		int endRange = (int) (rvalue[1] * upperRange);
		
		
		for(int i = (previousValue) ; i<=endRange  ; i+=divValue){
			
			
			float calculateValue = Float.parseFloat(i+"")/rvalue[1];
			RationalList.add(calculateValue);				
		}
		
		changedIndexList.clear();
		storeedlineList.clear();
		lebalList.clear();
		lineList.clear();

				
		// The first tick layout runs from one gap below lowerRange to one gap above upperRange,
		// truncated to int; range 0..1 with gap 1 gives -1, 0, 1, 2.
		for(int i = (int) (lowerRange-gap) ; i<= (int)(upperRange+(gap)) ; i+=gap){

			concatString = ViewHelper.concatStringInt("\\mbox{", i);
			concatString = ViewHelper.concatStrings(concatString, "}");

			TeXFormula stringLabel = new TeXFormula(concatString, (String) null);
			float[] wh = new float[2];
			Bitmap b1 = stringLabel.createBitmap(0, backgroundColor, lineColor, context, wh);

			IntegerNumber integerValue = new IntegerNumber((float)i, b1, secLength, scaledSecLength, wh[0]/2, false, null, null, null);
			
			
			
			lineList.add(integerValue);
			lebalList.add((float) i);
			
			transX = -(scaledSecLength-20);

		}
		// The layout above is kept only when lowerRange lies in startValue..endValue and
		// upperRange lies strictly inside it; otherwise the ticks are rebuilt from the extremes
		// below.
		if((lowerRange >= this.startValue && lowerRange <= this.endValue) &&(upperRange > this.startValue && upperRange < this.endValue)){
			
		}else{
			// Candidates for the rebuilt range: the constructor's bounds and each range end moved
			// up one gap.
			int[] list = new int[]{this.startValue, this.endValue,(int)(lowerRange+gap),(int) (upperRange+gap)};
		    int lm = list[0]; // start with the first value
		    int max = list[0];
		    
		    for(int i=1;i<list.length;i++){
		        if(lm>list[i]){
		            lm=list[i]; // finding minimum
		        }
		        if(max<list[i]){
		            max = list[i];
		        }
		    }
		    
		    // Rounds outward to multiples of gap. Java division truncates toward zero, so lm -7
		    // with gap 5 becomes -5-5 = -10 and lm 7 becomes 5-5 = 0; max 7 becomes 10.
		    if(lm%gap!=0){
		    	lm = ((lm/gap)*gap)-gap;
		    }
		    if(max%gap!=0){
		    	max = ((max/gap)*gap)+gap;
		    }
		    
		    // Two more gaps of margin on each side; start 0, end 10, gap 1, range -3..2 gives
		    // candidates 0, 10, -2, 3 and ticks from -4 to 12.
		    max = max + (gap*2);
		    lm = lm - (gap*2);
		    
		    lebalList.clear();
			lineList.clear();
			
			for(int j  = lm ; j<= max ; j+=gap){
				concatString = ViewHelper.concatStringInt("\\mbox{", j);
				concatString = ViewHelper.concatStrings(concatString, "}");

				TeXFormula stringLabel = new TeXFormula(concatString, (String) null);
				float[] wh = new float[2];
				Bitmap b1 = stringLabel.createBitmap(0, backgroundColor, lineColor, context, wh);

				IntegerNumber integerValue = new IntegerNumber((float)j, b1, scaledSecLength, scaledSecLength, wh[0]/2, false, null, null,null);
				
				lineList.add(integerValue);
				lebalList.add((float)j);
			}
			
		}
		// Each rational value either relabels a tick or is spliced in as a new point; values come
		// in ascending order.
		for(int i = 0 ; i<RationalList.size() ; i++)
		{
			float value = RationalList.get(i);

			// The numerator this value was built from, so that pos % denominator is its place
			// past the integer tick on its left.
			int x = previousValue + i*divValue;
			int pos = x;
			boolean flag = false;
			
			// Float equality, so only a value that divides out exactly to a tick value counts as
			// on it, e.g. 4/4 = 1.0 on tick 1.
			for(int k  = 0 ;k<lineList.size() ;k++){
				IntegerNumber currentNumber = lineList.get(k);					
				float currentValue = currentNumber.value;
				if(currentValue == value){
					flag = true;
					break;
				}
			}
			
			if(!flag){

				// smallDiv is the pixel width of one 1/denominator step inside a full gap; the int
				// division happens before dividing by the denominator.
				int smallDiv = (int) ((scaledSecLength/gap)/rvalue[1]);
				// Java % keeps the dividend's sign, so for a negative numerator the denominator is
				// added back to count steps past the tick on the left: -3 over 4 gives -3 + 4 = 1,
				// placing -0.75 one quarter right of -1.
				float subVal = pos%rvalue[1] ;
				if(value < 0){
					subVal += rvalue[1];
				}
				// With secLength 40, gap 1 and denominator 4, smallDiv is 40, so numerator 1 gives
				// width 40 and leaves size 120 for the new point.
				int width = (int)(subVal*smallDiv);						
				int size = (scaledSecLength)-width;
				int index = -1;
				
				// Finds the neighbours the value lies strictly between; index stays -1 when no
				// pair encloses it.
				for(int p = 0 ; p< lineList.size()-1 ; p++){
					float listVal1 = lineList.get(p).value;	
								
					if((value>listVal1) && (value<lineList.get(p+1).value)){
						index = p;
						String concatString1 = listVal1+" "+value+" "+lineList.get(p+1).value;
						// If a neighbour is an earlier spliced fraction, not a multiple of gap,
						// the segment is no longer a whole gap, so width is scaled from the left
						// point's size: after 0.25 split 0..1 into 40 and 120, 0.5 gets
						// (0.5-0.25)*120/0.75 = 40 and leaves 80.
						if((lineList.get(p+1).value%gap!=0.0f) || (listVal1%gap!=0.0f)){
							float incCal =lineList.get(p+1).value- listVal1;

							int pointWidth = (int) ((value - listVal1)*lineList.get(p).size/incCal);
							
							width = pointWidth;
							size = (lineList.get(p).size)-width;
						}
						break;
					}
				}
				
				// The left point's length is cut to width and its interval dropped to 0 so onDraw
				// regrows it; the new point right after it gets the remaining size, and the two
				// add up to the old segment length.
				lineList.get(index).size = width;		
				lineList.get(index).interval = 0;						
				
				changedIndexList.add(index);
				
				Bitmap icon = null;
				boolean showIcon = false;
				// The icon is shown only when the numerator lies strictly between portionA and
				// portionB.
				if(x > (portionA) && x< (portionB)){
					icon = ResourceUtil.getPngBitmap("t2_01_01");
					showIcon = true;
				}
				
					concatString = "\\mbox{";
					concatString = ViewHelper.newBuilderWithTwoStrings(concatString, "\\frac{")
							.append(nf.format(x)).append("}{")
							.append(nf.format(rvalue[1])).append("}").toString();
					concatString = ViewHelper.concatStrings(concatString, "}"); // Close group: { }
				
				TeXFormula stringLabel = new TeXFormula(concatString, (String) null);
				float[] wh = new float[2];
				Bitmap b1 = stringLabel.createBitmap(0, backgroundColor, lineColor, context, wh);
				
				IntegerNumber integerValue = new IntegerNumber(value, b1, 0, size, wh[0]/2, showIcon, icon, null, null);
				lineList.add(index+1, integerValue);
				
				// Recorded so the next show call can remove it from lineList.
				storeedlineList.add(integerValue);						
				
			}else{
				// The value sits on a tick, so the tick keeps its place and only its label
				// changes, e.g. tick 1 becomes 4/4.
				concatString = "\\mbox{";
				concatString = ViewHelper.newBuilderWithTwoStrings(concatString, "\\frac{")
						.append(nf.format(x)).append("}{")
						.append(nf.format(rvalue[1])).append("}").toString();
				concatString = ViewHelper.concatStrings(concatString, "}"); // Close group: { }

				TeXFormula stringLabel = new TeXFormula(concatString, (String) null);
				float[] wh = new float[2];
				Bitmap b1 = stringLabel.createBitmap(0, backgroundColor, lineColor, context, wh);

				int index  = -1;
				
				for(int k  = 0 ;k<lineList.size() ;k++){
					IntegerNumber currentNumber = lineList.get(k);					
					float currentValue = currentNumber.value;
					if(currentValue == value){
						index = k;
						break;
					}
				}
				lineList.get(index).numberBitmap = b1;
				changedIndexList.add(index);
			}	
		}		
	}
	

	/**
	 * Marks three fractions, each passed as {numerator, denominator}. Spliced points are removed,
	 * every remaining point is reset to secLength with no icons, and the ticks are widened if a
	 * value falls outside the range. Each value then gets an icon chosen by its position k (0, 1
	 * or 2), either on an existing point or on a new point split into its segment.
	 */
	public void showAditionOfRational(float[]rvalue1, float[]rvalue2, float[]rvalue3){
		String concatString ="";

    	super.invalidate();
		
		if(rvalue1.length > 1 && rvalue2.length>1 && rvalue3.length>1){
		}
		
		float value1 = rvalue1[0]/rvalue1[1];
		float value2 = rvalue2[0]/rvalue2[1];										
		float value3 = rvalue3[0]/rvalue3[1];
		
		// Takes out every point spliced in by the previous call, leaving only ticks.
		for(int i = 0 ;i<storeedlineList.size();i++){
			IntegerNumber number = storeedlineList.get(i);
			lineList.remove(number);				
		}
		
		// Interval and size are both set to secLength, so the ticks appear at full spacing at
		// once, with no regrowth.
		for(int j = 0 ;j<lineList.size();j++){
			lineList.get(j).interval = secLength;
			lineList.get(j).size = secLength;
			lineList.get(j).showIcon = false;
			lineList.get(j).iconBitmap1 = null;
			lineList.get(j).iconBitmap2 = null;
			lineList.get(j).iconBitmap3 = null;
			
		}
		
		changedIndexList.clear();
		storeedlineList.clear();
		
		// Same keep-or-rebuild test as insertRationalNumbers2, applied to the three values.
		if((value1 >= this.startValue && value1 <= this.endValue) && (value2 > this.startValue && value2 < this.endValue) && (value3 > this.startValue && value3 < this.endValue)){
			
		}else{
			// Candidates: the constructor's bounds and each value plus one gap, truncated to int.
			int[] list = new int[]{this.startValue, this.endValue,(int)(gap+value1),(int) (gap+value2),(int) (gap+value3)};
		    int lowestNumber = list[0]; // start with the first value
		    int maxNumber = list[0];

		    for(int i=1;i<list.length;i++){
		        if(lowestNumber >list[i]){
		            lowestNumber = list[i]; // finding minimum
		        }

		        if(maxNumber <list[i]){
		            maxNumber = list[i];
		        }
		    }

		    if(lowestNumber%gap!=0){
		    	lowestNumber = ((lowestNumber/gap)*gap)-gap;
		    }
		    if(maxNumber%gap!=0){
		    	maxNumber = ((maxNumber/gap)*gap)+gap;
		    }

		    maxNumber = maxNumber + (gap*2);
		    lowestNumber = lowestNumber - (gap*2);

		    lebalList.clear();
			lineList.clear();

			float[] wh;
			Bitmap requiredBitmap;
			for(int j  = lowestNumber ; j<= maxNumber ; j+=gap){
				concatString = ViewHelper.concatStringInt("\\mbox{", j);
				concatString = ViewHelper.concatStrings(concatString, "}");

				TeXFormula stringLabel = new TeXFormula(concatString, (String) null);
				wh = new float[2];
				requiredBitmap = stringLabel.createBitmap(0, backgroundColor, lineColor, context, wh);

				IntegerNumber integerValue = new IntegerNumber((float)j, requiredBitmap, secLength, secLength, wh[0]/2, false, null, null,null);

				lineList.add(integerValue);
				lebalList.add((float)j);
			}

		}
		
		// All three values sit on existing ticks, so only icons change and no segment is split.
		if(lebalList.contains(value1) && lebalList.contains(value2) && lebalList.contains(value3)){
			for(int k = 0;k<3;k++){
				float value = 0;
				if(k==0){
					value = value1;
				}else if(k==1){
					value = value2;
				}else if(k==2){
					value = value3;
				}
				
				int index  = -1;
				for(int l = 0 ; l<lineList.size() ; l++){
					if(lineList.get(l).value == value){
						index= l;
						break;
					}
				}
				
				if(index>=0){
					// When an earlier k already put an icon on this point, other bitmaps are used:
					// k 1 fills slots 1 and 2, k 2 fills slot 3. onDraw draws slot 3, then 2, then
					// 1 at the same spot, so slot 1 ends on top.
					if(lineList.get(index).showIcon){
						if(k==1){
							lineList.get(index).iconBitmap1 = ResourceUtil.getPngBitmap("t1_11_32");												
							lineList.get(index).iconBitmap2 = ResourceUtil.getPngBitmap("t1_11_33");
						}else if(k==2){
							lineList.get(index).iconBitmap3 = ResourceUtil.getPngBitmap("t1_11_34");
						}						
					}else{
						if (k == 0) {
							lineList.get(index).iconBitmap1 = ResourceUtil.getPngBitmap("t1_11_06");
						} else if (k == 1) {
							lineList.get(index).iconBitmap1 = ResourceUtil.getPngBitmap("t1_11_05");
						} else if (k == 2) {
							lineList.get(index).iconBitmap1 = ResourceUtil.getPngBitmap("t1_11_04");
						}
						
						lineList.get(index).showIcon = true;
					}
					changedIndexList.add(index);

				}
			}
		}else{
		
			// At least one value is off the ticks; each value is handled on its own, in k order.
			for(int k = 0;k<3;k++){
				float[] rvalue = null;
				float value = 0;
				if(k== 0){
					rvalue = rvalue1;
					value = value1;
				}
				else if(k== 1){
					rvalue = rvalue2;
					value = value2;
				}else if(k== 2){
					rvalue = rvalue3;
					value = value3;
				}
				
				int index = -1;
				for(int l = 0 ; l<lineList.size() ; l++){
					float floatValue = lineList.get(l).value;
		if(floatValue == value){
			index= l;
			break;
		}
	}
				
				if(index<0){
		// Same splitting as insertRationalNumbers2 but with unscaled secLength and the value's own
		// numerator: secLength 40, gap 1 and {3, 4} give smallDiv 10, width 30, and 10 left for
		// the new 3/4 point.
		int smallDiv = (int) ((secLength/gap)/rvalue[1]);
		float subVal = rvalue[0]%rvalue[1] ;
		if(value < 0){
			subVal += rvalue[1];
		}
		int width = (int)(subVal*smallDiv);						
		int size = (secLength)-width;
		index = -1;
		
		for(int p = 0 ; p< lineList.size()-1 ; p++){
			float listVal1 = lineList.get(p).value;
			
			if((value>listVal1) && (value<lineList.get(p+1).value)){
				index = p;

				if((lineList.get(p+1).value%gap!=0.0f) || (listVal1%gap!=0.0f)){
					float incCal =lineList.get(p+1).value- listVal1;

					int pointWidth = (int) ((value - listVal1)*lineList.get(p).size/incCal);
					
					width = pointWidth;
					size = (lineList.get(p).size)-width;
				}							
				break;
			}
		}
		
		lineList.get(index).size = width;		
		lineList.get(index).interval = 0;						
		
		changedIndexList.add(index);
		Bitmap iconBitmap = null;
		if(k == 0){
			iconBitmap = ResourceUtil.getPngBitmap("t1_11_06");
		}else if(k == 1){
			iconBitmap = ResourceUtil.getPngBitmap("t1_11_05");
		}else if(k == 2){
			iconBitmap = ResourceUtil.getPngBitmap("t1_11_04");
		}
		
		concatString = "\\mbox{";
			concatString = ViewHelper.newBuilderWithTwoStrings(concatString, "\\frac{")
					.append(nf.format(rvalue[0])).append("}{")
					.append(nf.format(rvalue[1])).append("}").toString();
		concatString = ViewHelper.concatStrings(concatString, "}"); // Close group: { }

		TeXFormula stringLabel = new TeXFormula(concatString, (String) null);
		float[] wh = new float[2];
		Bitmap b1 = stringLabel.createBitmap(0, backgroundColor, lineColor, context, wh);
		
		// The new point shows its k icon; a later k with the same value finds this point and goes
		// to the icon branch below.
		IntegerNumber integerValue = new IntegerNumber(value, b1, 0, size, wh[0]/2, true, iconBitmap, null, null);
		lineList.add(index+1, integerValue);
		
		storeedlineList.add(integerValue);
			}
			else
			if(index>=0){
			// Value already present as a point: only its icons change, by the same slot rule as
			// above.
			if(lineList.get(index).showIcon){
				if(k==1){
					lineList.get(index).iconBitmap1 = ResourceUtil.getPngBitmap("t1_11_32");												
					lineList.get(index).iconBitmap2 = ResourceUtil.getPngBitmap("t1_11_33");
				}else if(k==2){
					lineList.get(index).iconBitmap3 = ResourceUtil.getPngBitmap("t1_11_34");
				}						
			}else{
				if (k == 0) {
					lineList.get(index).iconBitmap1 = ResourceUtil.getPngBitmap("t1_11_06");
				} else if (k == 1) {
					lineList.get(index).iconBitmap1 = ResourceUtil.getPngBitmap("t1_11_05");
				} else if (k == 2) {
					lineList.get(index).iconBitmap1 = ResourceUtil.getPngBitmap("t1_11_04");
				}
				
				lineList.get(index).showIcon = true;
			}
			changedIndexList.add(index);
		}
		}

		}
	}
	
	/**
	 * Marks value1, value2 and their quotient with the same removal, reset, widening and icon
	 * rules as showAditionOfRational. The two inputs are labelled as plain numbers and the
	 * quotient as the fraction value1 over value2.
	 */
	public void showDivisionOfInteger(float value1, float value2){
    	super.invalidate();

		
		float value3 = value1/value2;
		
		String concatString = "";
		
		for(int i = 0 ;i<storeedlineList.size();i++){
			IntegerNumber number = storeedlineList.get(i);
			lineList.remove(number);				
		}
		
		for(int j = 0 ;j<lineList.size();j++){
			lineList.get(j).interval = secLength;
			lineList.get(j).size = secLength;
			lineList.get(j).showIcon = false;
			lineList.get(j).iconBitmap1 = null;
			lineList.get(j).iconBitmap2 = null;
			lineList.get(j).iconBitmap3 = null;
		}
		
		changedIndexList.clear();
		storeedlineList.clear();
    
		if((value1 >= this.startValue && value1 <= this.endValue) &&(value2 > this.startValue && value2 < this.endValue) && (value3 > this.startValue && value3 < this.endValue)){
			
		}else{
			// Candidates here are the values themselves truncated to int, with 1 added to the
			// quotient.
			int[] list = new int[]{this.startValue, this.endValue,(int)(value1),(int) (value2),(int) (1+value3)};
		    int lowestNumber = list[0]; // start with the first value
		    int maxNumber = list[0];
		    
		    for(int i=1;i<list.length;i++){
		        if(lowestNumber >list[i]){
		        	lowestNumber = list[i]; // finding minimum
		        }
		        
		        if(maxNumber <list[i]){
		        	maxNumber = list[i];
		        }
		    }
		    
		    if(lowestNumber%gap!=0){
		    	lowestNumber = ((lowestNumber/gap)*gap)-gap;
		    }
		    if(maxNumber%gap!=0){
		    	maxNumber = ((maxNumber/gap)*gap)+gap;
		    }
		    
		    maxNumber = maxNumber + (gap*2);
		    lowestNumber = lowestNumber - (gap*2);
		    
		    lebalList.clear();
			lineList.clear();
			
			for(int j  = lowestNumber ; j<= maxNumber ; j+=gap){
				concatString = ViewHelper.concatStringInt("\\mbox{", j);
				concatString = ViewHelper.concatStrings(concatString, "}");

				TeXFormula stringLabel = new TeXFormula(concatString, (String) null);
				float[] wh = new float[2];
				// TeXFormula.size is assigned through the class, so it is shared static state and
				// stays set after this method returns.
				TeXFormula.size = textSize;
				Bitmap b1 = stringLabel.createBitmap(0, backgroundColor, lineColor, context, wh);

				IntegerNumber integerValue = new IntegerNumber((float)j, b1, secLength, secLength, wh[0]/2, false, null, null, null);
				
				lineList.add(integerValue);
				lebalList.add((float)j);
			}
			
		}
		
			if(lebalList.contains(value1) && lebalList.contains(value2) && lebalList.contains(value3)){
				for(int k = 0;k<3;k++){
					float value = 0;
					
					if(k==0){
						value = value1;
					}else if(k==1){
						value = value2;
					}else if(k==2){
						value = value3;
					}
					
					int index  = -1;
					for(int l = 0 ; l<lineList.size() ; l++){
						if(lineList.get(l).value == value){
							index= l;
							break;
						}
					}
					
					if(index>=0){
						if(lineList.get(index).showIcon){
							if(k==1){
								lineList.get(index).iconBitmap1 = ResourceUtil.getPngBitmap("t1_11_32");												
								lineList.get(index).iconBitmap2 = ResourceUtil.getPngBitmap("t1_11_33");
							}else if(k==2){
								lineList.get(index).iconBitmap3 = ResourceUtil.getPngBitmap("t1_11_34");
							}						
						}else{
							if (k == 0) {
								lineList.get(index).iconBitmap1 = ResourceUtil.getPngBitmap("t1_11_06");
							} else if (k == 1) {
								lineList.get(index).iconBitmap1 = ResourceUtil.getPngBitmap("t1_11_05");
							} else if (k == 2) {
								lineList.get(index).iconBitmap1 = ResourceUtil.getPngBitmap("t1_11_04");
							}
							
							lineList.get(index).showIcon = true;
						}
						changedIndexList.add(index);

					}
				}
			}else{
			
				for(int k = 0;k<3;k++){
					float value = 0;
					
					if(k==0){
						value = value1;
					}else if(k==1){
						value = value2;
					}else if(k==2){
						value = value3;
					}
					
					int index  = -1;
					for(int l = 0 ; l<lineList.size() ; l++){
						if(lineList.get(l).value == value){
							index= l;
							break;
						}
					}
					
					if(index<0){
						
						// size1 is the pixel width of one unit inside a gap.
						int size1 = (secLength/gap);
						int width;
						if(k==2){
							// For the quotient, div is the pixel width of one 1/value2 step: 3/4
							// with secLength 40 and gap 1 gives div 10, remainder 3 and width 30.
							int div = (int)(size1/value2) ;
							float subVal = value1%value2;
							if(value < 0){
								subVal += value2;
							}
							width = (int)(subVal*div);
						}else{
							// For an input value off the ticks, width counts whole units past the
							// tick on its left: gap 5 and secLength 40 give size1 8, so 7 gets 2*8
							// = 16 px and leaves 24.
							int num3 = (int)(value%gap);
							width = (int)((float)num3*size1);							
						}															
						
						int size = (secLength)-width;
						index = -1;
						
						for(int p = 0 ; p< lineList.size()-1 ; p++){
							// Neighbour values are truncated to int here, and the proportional
							// width below uses integer division.
							int listVal1 = (int)(lineList.get(p).value);					
							int listVal2 = (int)(lineList.get(p+1).value);
							
							if((value>listVal1) && (value<listVal2)){
								index = p;

									if(((listVal2)%gap!=0.0f) || listVal1%gap!=0.0f){
									
										int num1 = listVal2-listVal1;
										
										float num3 = (float)(lineList.get(p).size);
										
										int pointWidth = (int)((value-listVal1)*num3)/num1;
										
										width = pointWidth;
										size = (lineList.get(p).size)-width;
								}							
								break;
							}
						}						
						lineList.get(index).size = width;		
						lineList.get(index).interval = 0;
						changedIndexList.add(index);
						Bitmap iconBitmap = null;
						if(k == 0){
							iconBitmap = ResourceUtil.getPngBitmap("t1_11_06");
						}else if(k == 1){
							iconBitmap = ResourceUtil.getPngBitmap("t1_11_05");
						}else if(k == 2){
							iconBitmap = ResourceUtil.getPngBitmap("t1_11_04");
						}
					
						if(k==2){
							concatString = "\\mbox{";
								concatString = ViewHelper.newBuilderWithTwoStrings(concatString, "\\frac{")
										.append(nf.format(value1)).append("}{")
										.append(nf.format(value2)).append("}").toString();
	
	
						}else{
							concatString = ViewHelper.newBuilderWithString("\\mbox{").append(nf.format(value)).toString();
						}
						concatString = ViewHelper.concatStrings(concatString, "}"); // Close group: { }
	
						
						TeXFormula stringLabel = new TeXFormula(concatString, (String) null);
						float[] wh = new float[2];
						Bitmap b1 = stringLabel.createBitmap(0, backgroundColor, lineColor, context, wh);
						
						// The new point shows its k icon from the start; a later k with the same
						// value goes to the icon branch.
						IntegerNumber integerValue = new IntegerNumber(value, b1, 0, size, wh[0]/2, true, iconBitmap, null, null);
						lineList.add(index+1, integerValue);
						
						storeedlineList.add(integerValue);
					}
					else
					if(index>=0){
					if(lineList.get(index).showIcon){
						if(k==1){
							lineList.get(index).iconBitmap1 = ResourceUtil.getPngBitmap("t1_11_32");												
							lineList.get(index).iconBitmap2 = ResourceUtil.getPngBitmap("t1_11_33");
						}else if(k==2){
							lineList.get(index).iconBitmap3 = ResourceUtil.getPngBitmap("t1_11_34");
						}						
					}else{
						if (k == 0) {
							lineList.get(index).iconBitmap1 = ResourceUtil.getPngBitmap("t1_11_06");
						} else if (k == 1) {
							lineList.get(index).iconBitmap1 = ResourceUtil.getPngBitmap("t1_11_05");
						} else if (k == 2) {
							lineList.get(index).iconBitmap1 = ResourceUtil.getPngBitmap("t1_11_04");
						}
						
						lineList.get(index).showIcon = true;
					}
					changedIndexList.add(index);
				}
				}
			}						
	}

	/**
	 * Draws every point from xCor rightwards and, at most once per timeCheck milliseconds, grows
	 * each short interval by one pixel and pans the view, asking for new frames until all
	 * intervals reach their sizes.
	 */
	@Override
	public void onDraw(Canvas canvas) {
		 int revisedDiv;
		 int revisedSize = 0;
		 
		 count++;
		 String str = "";
		 str = ViewHelper.newBuilderWithString(str).append(count).toString();

		if(isTrans){
			canvas.translate(transX, transY);
		}
		
		// The layout is recomputed every frame from the intervals alone; nothing is cached between
		// frames.
		curPos1 = xCor;
		curPos2 = curPos1;
		frameRefresh = false;
		
		long currentStamp = System.currentTimeMillis();
		// Advances the animation only if more than timeCheck (10 ms) has passed since the last
		// advancing pass. A call that comes sooner draws the current state without advancing.
		boolean advance = currentStamp>timeStamp;
		if(advance){
		timeStamp = currentStamp+timeCheck;
		canvasTransFlag = false;
		}
		
			// Every point gets a segment, a tick mark, a label, a ring and its icons, in that
			// order.
			for (int i = 0; i < lineList.size(); i++) {
				
				IntegerNumber integerNumber = lineList.get(i);
				
				revisedSize = integerNumber.size;
				revisedDiv = integerNumber.interval;
				
				// The grow animation: interval goes up by one pixel per advancing frame until it
				// reaches size, and frameRefresh asks for another frame. A segment of size 200
				// that starts at 0 needs 200 advancing frames to open fully.
				if(revisedDiv<revisedSize){
					if(advance){
					canvasTransFlag = true;
					revisedDiv++;
					integerNumber.interval = revisedDiv;
					}
					frameRefresh = true;
				}
				
				// The segment from the previous point to this one is trimmed by the radius at both
				// ends so it stops at the rings; on the first pass both cursors equal xCor and the
				// ring drawn next covers it.
				canvas.drawLine(curPos1 + (circleRadius), yCor, curPos2 - (circleRadius), yCor, myPaint);
				canvas.drawLine(curPos2, yCor, curPos2, yCor + divHeight, myPaint);
	
				// The label is centred by textPosition and placed 10 px below the end of the tick
				// mark.
				canvas.drawBitmap(integerNumber.numberBitmap, curPos2 - (integerNumber.textPosition), (divHeight + 10)
						+ yCor, myPaint);
	
				// An outer disc in the line color, then a white disc 2 px smaller, makes a ring.
				canvas.drawCircle(curPos2, yCor, (circleRadius), myPaint);
				myPaint.setColor(Color.WHITE);
				canvas.drawCircle(curPos2, yCor, (circleRadius - 2), myPaint);
				// Each icon is centred on the point with its bottom edge circleRadius above the
				// line.
				if(integerNumber.showIcon){
					if(integerNumber.iconBitmap3 != null){
						int bWidth = integerNumber.iconBitmap3.getWidth();
						int bHeight = integerNumber.iconBitmap3.getHeight();
						
						canvas.drawBitmap(integerNumber.iconBitmap3, curPos2-((bWidth/2)), yCor-((bHeight)+circleRadius) , myPaint);
					}
					
					if(integerNumber.iconBitmap2 != null){
						int bWidth = integerNumber.iconBitmap2.getWidth();
						int bHeight = integerNumber.iconBitmap2.getHeight();
						
						canvas.drawBitmap(integerNumber.iconBitmap2, curPos2-((bWidth/2)), yCor-((bHeight)+circleRadius) , myPaint);
					}
					
					if(integerNumber.iconBitmap1 != null){
						int bWidth = integerNumber.iconBitmap1.getWidth();
						int bHeight = integerNumber.iconBitmap1.getHeight();
						
						canvas.drawBitmap(integerNumber.iconBitmap1, curPos2-((bWidth/2)), yCor-((bHeight)+circleRadius) , myPaint);
					}
				}
				
				// Restores the line color after the white inner disc.
				myPaint.setColor(lineColor);
				
				// The next point sits at the current, possibly still growing, interval.
				curPos1 = curPos2;
				curPos2 = curPos1 + integerNumber.interval;
			}
			if(advance && canvasTransFlag){
				// While any segment is still growing, the view pans left by half the width divided
				// by the last tick's size, for example 1080/2/40 = 13 px per advancing frame. This
				// only shows when isTrans is set. A last tick with size 0 would make this integer
				// division throw.
				transX -= (parentWidth/2)/revisedSize;
			}
		
		// postInvalidate asks for another frame, which keeps the animation running.
		if(frameRefresh){
			str = "";
			str = ViewHelper.newBuilderWithString(str).append(frameRefresh).toString();
			postInvalidate();
		}
	}
	
	public int count = 0;
	/**
	 * timeStamp is the time after which the next animation step may run; canvasTransFlag marks
	 * that the current step grew at least one segment.
	 */
	public long timeStamp = 0l;
	public boolean canvasTransFlag = false;
	
	/**
	 * Records the raw spec sizes for parentWidth and parentHeight; super.onMeasure runs last and
	 * sets the measured dimension again from View's defaults.
	 */
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		
		parentWidth = MeasureSpec.getSize(widthMeasureSpec);
		parentHeight = MeasureSpec.getSize(heightMeasureSpec);
		this.setMeasuredDimension(parentWidth, parentHeight);
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
}
