/*
 * Draws an animated number line of labelled points and inserts fraction points between its
 * integers. Each point in lineList carries a label bitmap, a current interval and a target size.
 * onDraw lays the points out left to right by interval, widens each interval toward its size a
 * pixel at a time, and reports the width reached to an UpdateParent. Callers build the integer
 * line first, with the constructor or printOriginalRationLine. They then relabel or insert
 * fractions with changeRationalNumberLabel, insertRationalNumbers or insertRationalNumbers2; the
 * first two also prepare toMoveBitmap and the start and end of a sliding label. Once no interval
 * grows, onDraw slides that label along the line and counts its numerator up.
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

public class RationalNumberInsert extends View {

	public Context context;
	public Paint myPaint,canvasBg;
	public int parentWidth,parentHeight;
	public int xCor,yCor,strokeWidth;
	public int startValue,endValue,curPos1=0,curPos2=0,lineColor,backgroundColor,secLength=0;
	/**
	 * Minimum milliseconds between one-pixel widening steps in onDraw; timeStamp holds the time
	 * when the next step is allowed.
	 */
	public int timeCheck=5;
	public long timeStamp=1;
	public boolean frameRefresh=false;
	public int count=0;
	public float textSize;
	public int divHeight;
	public int circleRadius,gap;
	public boolean changeWidth=false;

	/**
	 * Static, so every instance shares it: the sliding label's pixel offset from moveStartPos,
	 * reset to 1 before each new slide.
	 */
	public static int upperMoveStart=1;
	/**
	 * The slide runs from moveStartPos to moveEndPos in canvas pixels, not offset by xCor;
	 * tomovetext is the label's starting numerator and divisor its denominator.
	 */
	public int moveStartPos=0, moveEndPos=0,tomovetext=0,divisor=0;
	public Bitmap toMoveBitmap=null;
	/**
	 * movedist is how far the numerator has counted up. onDraw stops stepping it at heighDiff and
	 * caps the shown value at maxToGo.
	 */
	public int movedist=0,cp = -1,maxToGo=0;
	public int heighDiff=0;
	public int moveIncreament=1;// step of movedist, 10 when the divisor is more than 100
	public boolean isReduce =  false;
	public boolean isWidthChange =  false;
	public NumberFormat nf;
	/**
	 * storeedlineList holds the points inserted by the last insertRationalNumbers call, so the
	 * next call can remove them; changedIndexList records the indices of points that were
	 * relabeled or split.
	 */
	public ArrayList<RationalNumber> lineList,storeedlineList;
	public ArrayList<Float> lebalList;
	public ArrayList<Integer> changedIndexList;
	public int scrnWidth = ResourceUtil.getDpAsPixelX(960);
	public int scrnHeight = ResourceUtil.getDpAsPixelX(540);
	public UpdateParent updateParent;
	public int lineSmallSec = 0;

	/**
	 * Builds the integer points start, start+gap, up to end, each with interval and size sec, so
	 * nothing widens at first. value is parsed as the line colour and temp becomes the TeX size.
	 * gap must be positive or the loop never ends.
	 */
	public RationalNumberInsert(Context context,int xCor,int yCor,int strokeWidth,int start,int end,int gap,int sec,String color,String value,int temp) {
		super(context);

		this.context=context;
		myPaint=new Paint();
		myPaint.setAntiAlias(true);
		nf = new DecimalFormat("##.#");
		lineColor=Color.parseColor(value);
		backgroundColor=Color.TRANSPARENT;
		this.xCor=xCor;
		this.yCor=yCor;
		curPos1=xCor;
		curPos2=xCor;
		this.strokeWidth=strokeWidth;
		this.secLength=sec;
		divHeight=ResourceUtil.getDpAsPixelX(20);
		textSize = temp;
		circleRadius=ResourceUtil.getDpAsPixelX(6);
		startValue = start;
		endValue = end;
		this.gap = gap;
		// Lets the first changeRationalNumberLabel call pull moveEndPos back by one lineSmallSec,
		// once only.
		isReduce=true;

		myPaint.setColor(Color.parseColor(value));
		myPaint.setStrokeWidth(strokeWidth);
		myPaint.setTextSize(ResourceUtil.getTextSizeForResolution(16));


		lineList=new ArrayList<>();
		lebalList=new ArrayList<>(); 
		for(int i=start;i<=end;i+=gap){
		String finalValue = ViewHelper.concatStrings(ViewHelper.concatStringInt("\\mbox{",i),"}");
			TeXFormula tex = new TeXFormula(finalValue,null);
			float[] sizeReference = new float[2];
			// TeXFormula.size is static and shared, so it is set right before each render.
			TeXFormula.size = this.textSize;
			Bitmap b = tex.createBitmap(0, backgroundColor, lineColor, context, sizeReference);
			// Half the width written into sizeReference centres the label under its tick in
			// onDraw.
			RationalNumber rn=new RationalNumber(i,b,sec,sec,sizeReference[0]/2,false,null,null,null,null);
			lineList.add(rn);
			lebalList.add((float) i);
		}
		storeedlineList = new ArrayList<>();
		changedIndexList = new ArrayList<>();

		canvasBg = new Paint(Paint.ANTI_ALIAS_FLAG);
		canvasBg.setColor(backgroundColor);
		canvasBg.setStyle(Paint.Style.FILL);
		canvasBg.setAntiAlias(true);

	}
	
	/**
	 * Relabels the points at 0 to 1 with fractions over divisor and prepares the sliding label.
	 * Example: divisor 20, from 1 and to 4 give labels 0/20, 2/20 up to 20/20, tomovetext 2,
	 * heighDiff 6 and maxToGo 8.
	 */
	public void changeRationalNumberLabel(int divisor,float from,float to){
		invalidate();
		// Above 100 the cap drops by one: divisor 200 and to 3 give 20*3-1 = 59.
		maxToGo =(int) ((divisor>100)?((divisor/10)*to)-1:(divisor/10)*to);
		isWidthChange = false;
		int bigAndSmalline = (secLength*19);
		// One hundredth of nineteen intervals plus 32dp, in whole pixels; onDraw steps the label's
		// numerator once every lineSmallSec pixels of slide.
		lineSmallSec = (bigAndSmalline+ResourceUtil.getDpAsPixelX(32))/100;
		// The cast binds to from alone, so from is truncated before scaling; heighDiff likewise
		// truncates (to-from).
		tomovetext = (int) from*(divisor/10);
		this.divisor = divisor;
		moveIncreament =  (divisor>100)?10:1;
		upperMoveStart = 1;
		movedist = 0;
		heighDiff =(int) (to-from)*(divisor/10);
		
		ArrayList<Float> sortedIndexVal=new ArrayList<Float>();
		// Fractions i/divisor in steps of divisor/10 up to 1; a multiple of 10 gives 0, 1/10, up
		// to 1. divisor must be at least 10, since below that the step is 0 and the loop never
		// ends.
		for(int i=0;i<=divisor*1;i+=(divisor/10)){
			sortedIndexVal.add(i/(float)divisor);	
		}
		
		int temp=0;

		changedIndexList.clear();
		storeedlineList.clear();
		
		for(int i=0;i<sortedIndexVal.size();i++){
			float fr=sortedIndexVal.get(i);
			int num = i*(divisor/10);
			
			// Linear scan from index 0 for a point whose value equals fr exactly. temp becomes -1
			// when there is none, and that fraction is skipped.
			for(int j=temp;;j++){
				if(j>=lineList.size()){
					temp=-1;
					break;
				}
				if(lineList.get(j).value==fr){
					temp=j;
					break;
				}
			}

			if(temp>=0){// only points already in the list get a new label
				String formula = ViewHelper.concatStrings(ViewHelper.appendIntAndString(ViewHelper.startFractionBuilder("\\mbox{","\\frac{").append(nf.format(num)).append("}{"),divisor,"}"),"}");
				TeXFormula tex = new TeXFormula(formula,null);
				float[] sizeReference = new float[2];
				TeXFormula.size = textSize;
				Bitmap b = tex.createBitmap(0, backgroundColor, lineColor, context, sizeReference);
				boolean iconPresent = false;
				Bitmap upperBitmap = null;
				// Only the point whose index equals from gets the white-on-blue copy and shows its
				// icon; every other matched point has both cleared.
				if(from==i){
					iconPresent = true;
					upperBitmap = tex.createBitmap(0, Color.parseColor("#0c46a1"), Color.WHITE, context, sizeReference);
				}
				lineList.get(temp).numberBitmap = b;
				lineList.get(temp).upperBitmap = upperBitmap;
				lineList.get(temp).showIcon = iconPresent;
				changedIndexList.add(temp);
			}
			temp=0;
		}
		
			if(isReduce){
			moveEndPos = moveEndPos -lineSmallSec;
				isReduce = false;

			}
			
			String finalValue = ViewHelper.concatStrings(ViewHelper.appendIntAndString(ViewHelper.startFractionBuilder("\\mbox{","\\frac{").append(tomovetext).append("}{"),divisor,"}"),"}");
			TeXFormula tex = new TeXFormula(finalValue,null);
			float[] sizeReference = new float[2];
			TeXFormula.size = textSize;
			// The sliding label starts at tomovetext/divisor, in the same white-on-blue style as
			// the highlight above the starting point.
			toMoveBitmap = tex.createBitmap(0, Color.parseColor("#0c46a1"), Color.WHITE, context, sizeReference);
	}
	
	/**
	 * Inserts points from `from` to `to` in steps of rational1[0]/rational1[1], splitting
	 * intervals around each new point. It also sets up the sliding label from wantToPutOnBoard to
	 * fractionCalculatedOnBoard. Points inserted by a previous call are removed and every interval
	 * is reset first, so repeated calls don't pile up.
	 */
	public void insertRationalNumbers(final float from, final  float to, float[] rational1, float wantToPutOnBoard, final float fractionCalculatedOnBoard){
		invalidate();
		isWidthChange = false;
		
		// Nineteen intervals plus 40dp, divided by 10 twice and multiplied by 10: 990 gives 99,
		// then 9, then 90.
		lineSmallSec = ((secLength*19)+ResourceUtil.getDpAsPixelX(40))/10/10*10;
		tomovetext = (int) wantToPutOnBoard;
		this.divisor = (int) rational1[1];
		// Width of one whole-number gap when it is split into rational1[1] sections of
		// lineSmallSec each.
		int intervalMul = (int) (lineSmallSec * rational1[1]);
		float diff = rational1[0]/rational1[1];
		upperMoveStart = 1;
		movedist = 0;
		heighDiff =(int) (fractionCalculatedOnBoard-wantToPutOnBoard);
		moveIncreament =  1;
		// Caps the shown numerator. Divisors under 10 use fractionCalculatedOnBoard as is;
		// divisors above 100 use one less than divisor/10 times it.
		maxToGo =(int) ((divisor>100)?((divisor/10)*fractionCalculatedOnBoard)-1:(divisor<10)?fractionCalculatedOnBoard:(divisor/10)*fractionCalculatedOnBoard);
		
		ArrayList<Float> sortedIndexVal=new ArrayList<Float>();
		// Values from `from` to `to`, stepping by the numerator: from 0, to 1 and {1,4} give 0,
		// 0.25, 0.5, 0.75 and 1. The step is truncated to int, so rational1[0] must be at least 1.
		for(int i=(int) (rational1[1]*from);i<=(int) (rational1[1]*to);i+=(int) (diff*rational1[1])){
			sortedIndexVal.add(i/rational1[1]);
		}
		int temp1 = 0;

		// Removing the last call's inserts by identity restores the plain integer list before new
		// points go in.
		for (int i = 0; i < storeedlineList.size(); i++) {

			RationalNumber removingLine = storeedlineList.get(i);
			lineList.remove(removingLine);

		}

		// Every point returns to interval secLength with target lineSmallSec and no icons; onDraw
		// then widens any interval that is shorter than its target.
		for (int i = 0; i < lineList.size(); i++) {
			lineList.get(i).interval = secLength;
			lineList.get(i).size = lineSmallSec;
			lineList.get(i).showIcon = false;
			lineList.get(i).iconBitmap1 = null;
			lineList.get(i).iconBitmap2 = null;
			lineList.get(i).iconBitmap3 = null;
		}

		changedIndexList.clear();
		storeedlineList.clear();

			// Rebuilds the integer points when from or to falls outside the current range. A `to`
			// equal to either end also triggers this, so a point always lies beyond `to`.
			if((from<startValue||from>endValue)||(to >= endValue || to <= startValue)){
			
			int[] toSortValues = new int[4];
			toSortValues[0] = startValue;
			toSortValues[1] = endValue;
			toSortValues[2] = (int) (from+gap);
			toSortValues[3] = (int) (to+gap);
			int min = toSortValues[0], max = toSortValues[0];
			for (int i = 1; i < toSortValues.length; i++) {
			  if (min > toSortValues[i]) min = toSortValues[i];
			  if (max < toSortValues[i]) max = toSortValues[i];
			}
				
			// Rounds min down and max up to multiples of gap, one step further when they are not
			// divisible, then widens by two gaps on each side. Example: start 0, end 5, gap 1,
			// from 7 and to 8 give min -2 and max 11.
			min = (min%gap)!=0?(min/gap*gap)-gap:min;
			max = (max%gap)!=0?(max/gap*gap)+gap:max;
			max = max+(2*gap);
			min = min-(2*gap);
			lebalList.clear();
			lineList.clear();

			// i++ together with i+=(gap-1) steps by gap. Rebuilt points start at their full
			// intervalMul, so no widening runs for them.
			for(int i=min;i<=max;i++){
				String finalValue = ViewHelper.concatStrings(ViewHelper.concatStringInt("\\mbox{",i),"}");
				TeXFormula tex = new TeXFormula(finalValue,null);
				float[] sizeReference = new float[2];
				TeXFormula.size = textSize;
				Bitmap b = tex.createBitmap(0, backgroundColor, lineColor, context, sizeReference);
				RationalNumber rn=new RationalNumber(i,b,intervalMul,intervalMul,sizeReference[0]/2,false,null,null,null,null);
				lineList.add(rn);
				lebalList.add((float) i);
				i+=(gap-1);
			}
			
		}
		
			
				
		for(int i=0;i< sortedIndexVal.size();i++){
			float fr=sortedIndexVal.get(i);
			// Numerator over rational1[1]: from times the denominator, plus i steps of
			// rational1[0].
			int num = (int)(i*rational1[0]+from*rational1[1]);
			
			for(int j=temp1;;j++){
				if(j>=lineList.size()){
					temp1=-1;
					break;
				}
				if(lineList.get(j).value==fr){
					temp1=j;
					break;
				}
			}
			// fr has no point yet. The left neighbour's target shrinks to smallIntervalGap, and
			// the new point takes betweenGap up to the right neighbour.
			if(temp1 < 0){
				// Default split between integers: dividerForBig pixels per small section times the
				// numerator's remainder. Example: intervalMul 360, gap 1, denominator 4 and num 1
				// give 90 and 270.
				int dividerForBig = (int) (intervalMul/gap/rational1[1]);
				float iSmall = num%rational1[1];
				// Java's % keeps the sign, so for a negative fr the remainder is shifted up by the
				// denominator: num -1 over 4 gives 3.
				iSmall = fr<0?iSmall+rational1[1]:iSmall; 
				int smallIntervalGap = (int) (dividerForBig*iSmall);
				int betweenGap = intervalMul-smallIntervalGap;
				// If no pair brackets fr, temp1 stays -1 and the get below throws, so fr must lie
				// strictly inside the line.
				for(int k=0;k<lineList.size()-1;k++){			// find the two points the value lies between
					float smallBig = lineList.get(k).value;
					float bigBig = lineList.get(k+1).value;
						if(fr > smallBig && fr < bigBig){
							int gaptomove = lineList.get(k).size;
							// A neighbour off the gap grid is an earlier inserted fraction; the
							// left point's current target is then split in proportion. Example:
							// between 0.25 (target 270) and 1, fr 0.5 gives 0.25*270/0.75 = 90,
							// leaving 180.
							if(bigBig%gap !=0|| smallBig%gap !=0){
								float ki = (bigBig-smallBig);
								float no = fr - smallBig;
								float halfpart = no*gaptomove/ki;
								smallIntervalGap = (int)halfpart;
								betweenGap= (gaptomove-smallIntervalGap);
							}
							temp1 = k;
							break;
						}
				}
			
				lineList.get(temp1).size = smallIntervalGap;
				// Interval 0 makes onDraw regrow the left segment from nothing to its new target,
				// which animates the split.
				lineList.get(temp1).interval = 0;
				changedIndexList.add(temp1);
                Bitmap floatingIconStart = null;
                boolean showIconStatus = false;
                // The point whose numerator equals the starting one gets the icon, scaled to 60 by
                // 68 dp, and showIcon.
                if(num == wantToPutOnBoard){
                    floatingIconStart = ResourceUtil.getPngBitmap("t2_01_01");
                    int iconX = ResourceUtil.getDpAsPixelX(60);
                    int iconY = ResourceUtil.getDpAsPixelX(68);
                    floatingIconStart = Bitmap.createScaledBitmap(floatingIconStart, iconX, iconY, true);
                    showIconStatus = true;
                }
                String formula = ViewHelper.concatStrings(ViewHelper.startFractionBuilder("\\mbox{","\\frac{").
						 append(nf.format(num)).append("}{").
								 append(nf.format(rational1[1])).
						append("}").toString(),"}");
                
                TeXFormula tex = new TeXFormula(formula,null);

                float[] sizeReference = new float[2];
                TeXFormula.size = textSize;

                Bitmap b = tex.createBitmap(0, backgroundColor, lineColor, context, sizeReference);

                Bitmap b1 = tex.createBitmap(0, Color.parseColor("#0c46a1"), Color.WHITE, context, sizeReference);

				RationalNumber rn = new RationalNumber(fr,b,0,betweenGap,sizeReference[0]/2,showIconStatus,floatingIconStart,null,null,b1);
				// Placed right after its left neighbour and remembered for removal next call;
				// later fractions then find it as their neighbour.
				lineList.add(temp1+1,rn);
				storeedlineList.add(rn);
			}else{
                Bitmap floatingIcon = null;
                boolean showIcon =  false;
                if(num == wantToPutOnBoard){
                    floatingIcon = ResourceUtil.getPngBitmap("t2_01_01");
                    int iconX = ResourceUtil.getDpAsPixelX(60);
                    int iconY = ResourceUtil.getDpAsPixelX(68);
                    floatingIcon = Bitmap.createScaledBitmap(floatingIcon, iconX, iconY, true);
                    showIcon = true;
                }
                String formula = ViewHelper.concatStrings(ViewHelper.startFractionBuilder("\\mbox{","\\frac{").
						 append(nf.format(num)).append("}{").
								 append(nf.format(rational1[1])).
						append("}").toString(),"}");
				TeXFormula tex = new TeXFormula(formula,null);
				float[] sizeReference = new float[2];
				TeXFormula.size = textSize;
				Bitmap b = tex.createBitmap(0, backgroundColor, lineColor, context, sizeReference);

				// An existing point keeps its spacing and only its label changes; here the icon
				// goes into upperBitmap.
				lineList.get(temp1).numberBitmap = b;
				lineList.get(temp1).upperBitmap = floatingIcon;
				lineList.get(temp1).showIcon = showIcon;
				changedIndexList.add(temp1);
			}
			temp1=0;
		}
		
		// Slide bounds are nine lineSmallSec plus one lineSmallSec per numerator. Example:
		// lineSmallSec 90, wantToPutOnBoard 1 and fractionCalculatedOnBoard 3 give 900 and 1170, a
		// 270 pixel slide that steps the numerator every 90.
		int bigLineGapGap = (lineSmallSec*9);
		
		moveStartPos = bigLineGapGap + lineSmallSec*(int)wantToPutOnBoard;
		moveEndPos = bigLineGapGap + (int)fractionCalculatedOnBoard*lineSmallSec;
		
		String finalValue = ViewHelper.concatStrings(ViewHelper.appendIntAndString(ViewHelper.startFractionBuilder("\\mbox{","\\frac{").append(tomovetext).append("}{"),divisor,"}"),"}");
		TeXFormula tex = new TeXFormula(finalValue,null);
		float[] sizeReference = new float[2];
		TeXFormula.size = textSize;
		toMoveBitmap = tex.createBitmap(0, Color.parseColor("#0c46a1"), Color.WHITE, context, sizeReference);
	}

	/**
	 * Replaces the line with fixed points -1, the fractions from `from` to `to`, and 2. The
	 * fractions are spaced by a tenth of the measured width less 80, so onMeasure must have set
	 * parentWidth. It does not invalidate, reset the slide or record inserts.
	 */
	public void insertRationalNumbers2(final float from, final  float to, float[] rational1, float wantToPutOnBoard, final float fractionCalculatedOnBoard){
		int smallnolineGapgap = (parentWidth-80)/10;
		float diff = rational1[0]/rational1[1];
		
		ArrayList<Float> sortedIndexVal=new ArrayList<Float>();
		for(int i=(int) (rational1[1]*from);i<=(int) (rational1[1]*to);i+=(int) (diff*rational1[1])){
			sortedIndexVal.add(i/rational1[1]);
		}
		
		
		changedIndexList.clear();
		storeedlineList.clear();
		
		lebalList.clear();
		lineList.clear();
		// lebalList gets -1, 0 and 1, while the line holds -1, the fractions and 2.
		lebalList.add(-1f);
		lebalList.add(0f);
		lebalList.add(1f);
		
		float value = -1;
		String formula = ViewHelper.concatStrings(new StringBuilder().append("\\mbox{").append("-1").toString(),"}");
		Bitmap b = null;
		TeXFormula tex = new TeXFormula(formula,null);
		// One sizeReference is reused, so each label's centring offset is read right after that
		// label is rendered.
		float sizeReference[] = new float[2];
		TeXFormula.size = textSize;
		b = tex.createBitmap(0, backgroundColor, lineColor, context, sizeReference);
		RationalNumber rn=new RationalNumber(value, b, 40, 40, sizeReference[0]/2,false,null,null,null,null);
		lineList.add(rn);

	
		for(int i=0;i< sortedIndexVal.size();i++){
			float fr=sortedIndexVal.get(i);
			// The numerator is from*b plus the index times a, so each label matches its point.
			int num = (int)(i*rational1[0]+from*rational1[1]);
			formula = ViewHelper.concatStrings(ViewHelper.startFractionBuilder("\\mbox{","\\frac{").
					 append(nf.format(num)).append("}{").
							 append(nf.format(rational1[1])).
					append("}").toString(),"}");
            tex = new TeXFormula(formula,null);
			TeXFormula.size = textSize;
            
            b = tex.createBitmap(0, backgroundColor, lineColor, context, sizeReference);

           RationalNumber rn1 =  new RationalNumber(fr,b,0,smallnolineGapgap,sizeReference[0]/2,false,null,null,null,null);
			lineList.add(rn1);
		}
		
		
		float value1 = 2;
		formula = ViewHelper.concatStrings(ViewHelper.concatStrings("\\mbox{","2"),"}");
		tex = new TeXFormula(formula,null);
		TeXFormula.size = textSize;
		b = tex.createBitmap(0, backgroundColor, lineColor, context, sizeReference);
		rn=new RationalNumber(value1, b, 40, 40, sizeReference[0]/2,false,null,null,null,null);
		lineList.add(rn);
	}
	
	
	
	/**
	 * Restores a plain integer line from start to end by gap, with each interval at its full
	 * secLength. isWidthChange makes the next onDraw report the width to the parent even though
	 * nothing grows.
	 */
	public void printOriginalRationLine(int start, int end, int gap){
		invalidate();
			isWidthChange = true;

			this.startValue = start ;
			this.endValue = end;
			this.gap = gap;
			

			curPos1=xCor;
			curPos2=xCor;

			changedIndexList.clear();
			storeedlineList.clear();
			lineList.clear();
			lebalList.clear();

			for(int i=startValue; i<=endValue;i+=gap){
				String finalValue ="\\mbox{"+i+"}";
				TeXFormula tex = new TeXFormula(finalValue,null);
				float[] sizeReference = new float[2];
				TeXFormula.size = textSize;
				Bitmap b = tex.createBitmap(0, backgroundColor, lineColor, context, sizeReference);
				RationalNumber rn=new RationalNumber(i,b,secLength,secLength,sizeReference[0]/2,false,null,null,null,null);
				lineList.add(rn);
				lebalList.add((float) i);
			}
	}
	
	/**
	 * First pass draws every point on every frame and widens each interval by one pixel toward its
	 * size, at most once per timeCheck ms. After all widths settle, the second pass slides the
	 * label one pixel per frame.
	 */
	@Override
	public void onDraw(Canvas canvas) {
		
		super.onDraw(canvas);
		// Positions restart at xCor, so the layout is rebuilt from the intervals on every frame.
		changeWidth=false;
		curPos1=xCor;
		curPos2=xCor;
		frameRefresh=false;
		int freeSpace=0;
		long currentTime = System.currentTimeMillis();
		// grow is true at most once per timeCheck ms, so intervals widen at that rate however
		// often frames arrive.
		boolean grow = currentTime > timeStamp;
		if(grow){
			timeStamp = currentTime +timeCheck;
		}
			
			for(int i=0;i<lineList.size();i++){
				int size = lineList.get(i).size;
				if(lineList.get(i).interval < size){
					// freeSpace counts the intervals still below target; half of it is passed to
					// the parent.
					freeSpace++;
					if(grow){
						lineList.get(i).interval++;
					}
					frameRefresh=true;
					changeWidth=true;
				}
				
				// The segment runs from the previous point to the current one, stopping
				// circleRadius short of each so it doesn't enter the circles.
				canvas.drawLine(curPos1+circleRadius,yCor,curPos2-circleRadius , yCor, myPaint);
				canvas.drawLine(curPos2,yCor,curPos2, yCor+ divHeight, myPaint);
				canvas.drawBitmap(lineList.get(i).numberBitmap, curPos2-lineList.get(i).textPosition,yCor+divHeight+ResourceUtil.getDpAsPixelX(10), myPaint);
	
				// A filled circle in the line colour, then a white one 2 px smaller, leaves a
				// ring; the colour is restored below before the next point.
				canvas.drawCircle(curPos2, yCor, circleRadius, myPaint);
				myPaint.setColor(Color.WHITE);
				canvas.drawCircle(curPos2, yCor, circleRadius-2, myPaint);
				 
				if(lineList.get(i).showIcon){
					RationalNumber rn = lineList.get(i);
					if(rn.iconBitmap3!=null){
						canvas.drawBitmap(rn.iconBitmap3, curPos2-(rn.iconBitmap3.getWidth()/2),(yCor-(rn.iconBitmap3.getHeight()+circleRadius)), myPaint);
					}
					if(rn.iconBitmap2!=null){
						canvas.drawBitmap(rn.iconBitmap2, curPos2-(rn.iconBitmap2.getWidth()/2),(yCor-(rn.iconBitmap2.getHeight()+circleRadius)), myPaint);
					}
					if(rn.iconBitmap1!=null){
						canvas.drawBitmap(rn.iconBitmap1, curPos2-(rn.iconBitmap1.getWidth()/2),(yCor-(rn.iconBitmap1.getHeight()+circleRadius)), myPaint);
					}
					if(rn.upperBitmap!=null){
						// upperBitmap sits 25 px above the circle, centred by textPosition.
						canvas.drawBitmap(rn.upperBitmap, curPos2-rn.textPosition,(yCor-(circleRadius+25+rn.upperBitmap.getHeight())), myPaint);
					}
				}
				myPaint.setColor(lineColor);
				curPos1=curPos2;
				// No interval is added after the last point, so curPos2 ends at its x, and that is
				// the width updateWidth receives.
				if(i<lineList.size()-1){
					curPos2+=lineList.get(i).interval;
				}	
			}
		
		if(frameRefresh){
			postInvalidate();
		}
		// The slide runs only once every interval has settled and no width report is pending.
		if(!changeWidth && !isWidthChange){

			for(int i=0;i<lineList.size();i++){
				RationalNumber  rn = lineList.get(i);
				if(rn.showIcon){
					if(rn.iconBitmap1!=null){
						canvas.drawBitmap(rn.iconBitmap1, (moveStartPos+ upperMoveStart)-(rn.iconBitmap1.getWidth()/2),(yCor-(rn.iconBitmap1.getHeight()+circleRadius)), myPaint);
					}
					// Every lineSmallSec pixels of slide the numerator steps once, until movedist
					// reaches heighDiff; lineSmallSec must be nonzero by now.
					if( upperMoveStart%lineSmallSec ==0 ){
						if(movedist < heighDiff ){
							movedist+=moveIncreament;
							// With step 10, landing on a multiple of 100 adds 9 more, so 100
							// becomes 109.
							if(moveIncreament >1 && movedist%100 ==0){
								movedist+=9;
							}
							int finalToShow = (tomovetext+movedist) > maxToGo?maxToGo:(tomovetext+movedist);			
							String finalValue = ViewHelper.concatStrings(ViewHelper.appendIntAndString(new StringBuilder().append("\\mbox{").append("\\frac{").append(finalToShow).append("}{"),divisor,"}"),"}");
							TeXFormula tex = new TeXFormula(finalValue,null);
							float[] sizeReference = new float[2];
							TeXFormula.size = textSize;
							toMoveBitmap = tex.createBitmap(0, Color.parseColor("#0c46a1"), Color.WHITE, context, sizeReference);
						}
					}
					canvas.drawBitmap(toMoveBitmap, (moveStartPos+ upperMoveStart)-(toMoveBitmap.getWidth()/2),(yCor-(circleRadius+25+toMoveBitmap.getHeight())), myPaint);				
				}
			}
			
			// One pixel per frame, until the label reaches moveEndPos.
			if(upperMoveStart<moveEndPos-moveStartPos){
				upperMoveStart++;
				postInvalidate();
			}
			
		}
		else{
			// While widths change, this branch reports the last point's x and half the growing
			// count. Clearing isWidthChange lets the slide start once growth stops.
			isWidthChange = false;
			if( updateParent != null)
				updateParent.updateWidth(curPos2, freeSpace/2);
		}
		
	}
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The view takes exactly the sizes it is offered; parentWidth sets the spacing in
		// insertRationalNumbers2.
		parentWidth = MeasureSpec.getSize(widthMeasureSpec);
        parentHeight = MeasureSpec.getSize(heightMeasureSpec);
       
        this.setMeasuredDimension(parentWidth, parentHeight);
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
	
	 public void setParent(UpdateParent ctl) {    
	        this.updateParent = ctl;
	    }
}
