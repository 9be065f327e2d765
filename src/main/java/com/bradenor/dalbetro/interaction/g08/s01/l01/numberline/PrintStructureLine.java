/*
 * Draws an animated number line as a custom view: a row of Line segments, one per integer label,
 * laid left to right from xCor. Each segment has a tick, a LaTeX-rendered label and an optional
 * coloured bar above it. Segments grow one pixel per step in onDraw until their interval reaches
 * their size, and onDraw keeps posting redraws until all have stopped. devideNumberIntoPart and
 * insetRationalValue rewrite the segment list to show a fraction, first undoing their own previous
 * edits. lebalList keeps the original label order, so its indices address the original segments
 * once inserted ones are removed.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l01.numberline;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import java.util.ArrayList;

import org.scilab.forge.jlatexmath.TeXFormula;

public class PrintStructureLine extends View {
	public int curPos=0;
	public int xCor;
	public int yCor;
	public int strokeWidth;
	public int secLength;
	/**
	 * Minimum gap in milliseconds between growth steps; with 5, a segment of size 60 needs at
	 * least 60 steps, so about 300 ms, to reach full length.
	 */
	public int timeCheck=5;
	
	public boolean frameRefresh=false;	
	
	public Paint myPaint;
	public int lineColor;
	public int heighColor;
	public int divHeight=0;
	/**
	 * Index, interval and size of the one segment insetRationalValue altered, so its next call can
	 * restore it; -1 means none.
	 */
	public int changedIndex=-1;
	public int changeInterval =-1;
	public int changeSize=-1;
	/**
	 * Segments in drawing order; fraction segments inserted into it are also kept in
	 * storeedlineList so the next call can remove them.
	 */
	public ArrayList<Line> lineList;
	public ArrayList<Line> lineList2;
	public ArrayList<Line> storeedlineList;
	/**
	 * Integer labels in the order the constructor created segments; an index here matches lineList
	 * only while no inserted segment sits before it.
	 */
	public ArrayList<Integer> lebalList = new ArrayList<Integer>();
	public String selLineColor ;
	public Context ctx;
	public int otherLine = 0;
	public int upperLinePos = 0;
	public int upperLineX1=0;
	public int upperLineX2=0;
	public boolean drawHorLine = false;
	public boolean drawUpperLine=false;
	public long timeStamp=0;
	/**
	 * lebalList indices of original segments that devideNumberIntoPart altered, reset to full
	 * length at its next call.
	 */
	public ArrayList<Integer> changedIndexList = new ArrayList<Integer>();
	/**
	 * Ten bar colours; colorCnt steps through indices 0 to 9 and wraps to 0 after 9.
	 */
	public ArrayList<Integer> colorCodeList = new ArrayList<Integer>();
	@Override
	public void onDraw(Canvas canvas)
	{
		// curPos walks right across the segments: each tick and label sits at a segment's start,
		// then curPos advances by its current interval, so the line lengthens as intervals grow.
		curPos=xCor;
		frameRefresh=false;
		// Every frame draws the segments; they grow at most once per timeCheck ms.
		boolean grow = System.currentTimeMillis()>timeStamp;
		// Growth is gated by time, so its speed does not depend on how often frames arrive.
		if(grow)
		{
			timeStamp=System.currentTimeMillis()+timeCheck;
		}
			for(int i=0;i<lineList.size();i++)
			{
				Line cur= lineList.get(i);
				String lebal=cur.lebal;
				int size=cur.size;
				int interval=cur.interval;
				// A segment still shorter than its size grows by one pixel per step, together with
				// x2, the length of its upper bar.
				if(cur.interval<cur.size)
				{
					drawUpperLine=true;
					if(grow)
					{
						cur.interval++;
						cur.x2++;
					}
					frameRefresh=true;
				}
				if(cur.drawUpperLine)
				{
					myPaint.setColor(cur.upperLineColor);
					canvas.drawLine(curPos, yCor-10, curPos+cur.x2, yCor-10, myPaint);
				}
				myPaint.setColor(cur.deviderColor);
				
				// Tick one pixel wide, reaching divHeight above and below the axis.
				canvas.drawRect(curPos, yCor-divHeight, curPos+1, yCor+divHeight, myPaint);
				
				myPaint.setColor(cur.horColor);
				// Axis drawn from the origin to the current position, so each pass repaints
				// everything left of this segment.
				canvas.drawLine(xCor, yCor, curPos, yCor, myPaint);
				
				String text="\\mbox{"+lebal+"}";
				TeXFormula formula = new TeXFormula(text,(String) null);
				float[] f = new float[2];
				Bitmap bitmap=null;
				// Highlighted labels are black, others red; f receives measurements of the bitmap,
				// and half of f[0] is subtracted to centre the label on the tick.
				if(cur.heighlight)
				 bitmap=formula.createBitmap(0, 14, 0, Color.BLACK, ctx,f );
				else
				 bitmap=formula.createBitmap(0, 14, 0, Color.RED, ctx,f );
				canvas.drawBitmap(bitmap, curPos-f[0]/2,yCor+divHeight+15, myPaint);
				curPos=curPos+cur.interval;
			}
		
		// Keep redrawing while any segment is still growing; the green overlay appears only once
		// everything has stopped.
		if(frameRefresh)
		{
			postInvalidate();
		}
		else 
		{
			String text1=""+otherLine+""+drawHorLine;
			if(drawHorLine)
			{
				Paint pPaint = new Paint();
				pPaint.setColor(Color.parseColor("#00FF00"));
				pPaint.setStrokeWidth(strokeWidth);
				canvas.drawLine(xCor+1, yCor, xCor+otherLine, yCor, pPaint);
			}
		}
	}
	public PrintStructureLine(Context comp, int curPos,int yCor,int strokWidth,int start,int end,int interval,int size,ArrayList<Integer> list,String lineColor,String highlightColor,int heiIntLine)
	{
		super(comp);
		ctx = comp;
		this.curPos=curPos;
		upperLinePos=curPos;
		myPaint = new Paint();
		this.lineColor= Color.parseColor(lineColor);
		this.heighColor=Color.parseColor(highlightColor);
		// Halved because ticks extend both above and below the axis.
		divHeight = heiIntLine/2;
		this.xCor=curPos;
		this.yCor=yCor;
		this.strokeWidth=strokWidth;
		this.secLength=size;
		myPaint.setColor(Color.parseColor(lineColor));
		myPaint.setStrokeWidth(strokWidth);
		lineList = new ArrayList<Line>();
		lineList2 = new ArrayList<Line>();
		// One segment per value start, start+interval, … up to end, each size pixels long; start
		// -5, end 5, interval 1 gives 11 segments. Values found in list are flagged for highlight.
		for(int i=start;i<=end;i=i+interval)
		{
			boolean lightColorStatus=list.contains(i);
			Line current = new Line(""+i,size,size,lightColorStatus,this.lineColor,this.lineColor,this.lineColor,0,false);
			Line current2 = new Line(""+i,size,size,lightColorStatus,this.lineColor,this.lineColor,this.lineColor,0,false);
			lineList.add(current);
			lineList2.add(current2);
			lebalList.add(i);
		}
		storeedlineList = new ArrayList<Line>();
		selLineColor = lineColor;
		
		otherLine=0;
		
		colorCodeList.add(Color.parseColor("#c30a55"));
		colorCodeList.add(Color.parseColor("#b0dddf"));
		colorCodeList.add(Color.parseColor("#89035b"));
		colorCodeList.add(Color.parseColor("#1d754d"));
		colorCodeList.add(Color.parseColor("#ef4338"));
		colorCodeList.add(Color.parseColor("#1e3e4a"));
		colorCodeList.add(Color.parseColor("#2fbf78"));
		colorCodeList.add(Color.parseColor("#e87a3f"));
		colorCodeList.add(Color.parseColor("#3a4f23"));
		colorCodeList.add(Color.parseColor("#000099"));
		
	
	}
	
	/**
	 * Shows num split into den equal jumps of num/den: coloured bars above the segments, with
	 * green fraction segments inserted at each landing point i·num/den for i from 1 to den-1. An
	 * exact whole quotient just highlights that label.
	 */
	public void devideNumberIntoPart(int num,int den)
	{
		// invalidate only schedules a redraw, so the edits made below are what gets drawn.
		super.invalidate();
		drawUpperLine=true;
		boolean isMinus=false;
		
		// Sign is folded into isMinus so num and den are positive below; both negative gives a
		// positive value.
		if(num<0 && den<0)
		{
			num=num*(-1);
			den=den*(-1);
		}else if (den<0 && num>0) {
			den=den*(-1);
			isMinus = true;
		}else if(num<0 ) {
			
			num=num*(-1);
			isMinus = true;
			
		}
		
		
		
		int a,b;
		// Inserted segments must go first: changedIndexList holds lebalList indices, which match
		// lineList positions only with the original segments alone.
		for(int i=0;i<storeedlineList.size();i++)
		{
			Line temp = storeedlineList.get(i);
			lineList.remove(temp);
		}
		// Restored segments get interval 0, so onDraw animates them back to full length.
		for(int i=0;i<changedIndexList.size();i++)
		{
			int x=changedIndexList.get(i);
			lineList.get(x).interval=0;
			lineList.get(x).size=secLength;
			lineList.get(x).heighlight=false;
			lineList.get(x).x2=0;
			lineList.get(x).deviderColor=lineColor;
			lineList.get(x).upperLineColor=lineColor;
			lineList.get(x).drawUpperLine=false;
		}
		changedIndexList.clear();
		
		storeedlineList.clear();
		
		// den 0 makes this throw ArithmeticException.
		if(num%den!=0)
		{
			// Pixel length of one jump: with secLength 60, num 3, den 4 it is 45.
			int interval=secLength*num/den;
			ArrayList<Integer> lebaliList= new ArrayList<Integer>();
			// Landing points as numerators over den: for 3/4 they are 3, 6, 9.
			for( int i=1;i<den;i++)
			{
				lebaliList.add(new Integer(i*num));
			}
			int lastIndex = -1;
			int lastIndex1 = -1;
			int count=0;
			int lastnum = num;
			int colorCnt=0;
			String interColor="";
			// Negative case walks the multiples from largest to smallest, so landing points are
			// handled left to right, and looks labels up with a leading minus.
			if(isMinus==true)
			{
				interColor=num+"/"+den;
				for(int i=lebaliList.size()-1;i>=0;i--)
				{
					int denNumber = lebaliList.get(i);
					int denominator =denNumber/den;
					String temp=""+denominator;
					// When the walk passes whole units, segments from -lastnum up to the next
					// landing unit get a bar in the current colour.
					if(lastnum>denominator)
					{
						a=-1;
						b=-1;
						for(int j=0;j<lineList.size();j++)
						{
							String x=lineList.get(j).lebal;
							
							String lebal = "-"+lastnum;
							if(x.equalsIgnoreCase(lebal))
								a=j;
							String lebal2 = "-"+denominator;
							if(x.equalsIgnoreCase(lebal2))
								b=j;
						}
						String pairText=""+a+" "+b;
						for(int k=a;k<b;k++)
						{
							int index=lebalList.indexOf(Integer.parseInt(lineList.get(k).lebal));
							changedIndexList.add(index);
							lineList.get(k).drawUpperLine=true;
							lineList.get(k).interval=0;
							lineList.get(k).upperLineColor = colorCodeList.get(colorCnt);
						}
					}else{
						if(colorCnt>8)
							colorCnt=0;
						else {
							colorCnt++;
						}
					
					}
					int indexx=lebalList.indexOf(-(denominator+1));
					a=-1;
					for(int j=0;j<lineList.size();j++)
					{
						// checking lebal of jth number.
						String x=lineList.get(j).lebal;
						// Label 0 is written without a minus sign.
						String lebaal=""+denominator;
						if(denominator!=0)
							lebaal="-"+lebaal;
						if(x.equalsIgnoreCase(lebaal))
						{
							// a is the segment just left of the found label, the unit that
							// contains the landing point.
							a=j-1;
							break;
						}else{
							a=-1;
						}
					}
					String indexText=""+a;
					if(a>=0)
					{
						
						String text = "\\mbox{\\frac{-"+denNumber+"}{"+den+"}}";
						boolean set=false;
						if(denNumber==num)
							set=true;
						count++;
						// count numbers landing points from the left end -num; sizeeval is their
						// distance from it, and subtracting len whole segments leaves the offset
						// inside segment a.
						int sizeeval = count*interval;
						int len=lebalList.indexOf(-(denominator+1))-lebalList.indexOf(-num);
						int intertempo= (sizeeval-len*secLength);
						int tempo2=secLength-intertempo;
						
						// A second landing point in the same unit splits the remainder held by the
						// segment inserted last, instead of measuring from the unit start.
						if(lastIndex==indexx)
						{
							intertempo=interval;
							tempo2=lineList.get(lastIndex1).size-interval;
						}
						String sizeText=""+intertempo+" "+tempo2+" "+sizeeval+" "+lebalList.indexOf(-num)+" "+lebalList.indexOf(-(denominator+1))+" "+secLength;
						changedIndexList.add(lebalList.indexOf(-(denominator+1)));
						lineList.get(a).interval=0;
						lineList.get(a).size=intertempo;
						lineList.get(a).x2=0;
						lineList.get(a).upperLineColor = colorCodeList.get(colorCnt);
						lineList.get(a).drawUpperLine=true;
						if(colorCnt>8)
							colorCnt=0;
						else {
							colorCnt++;
						}
						Line cur = new Line(text, 0, tempo2,set, Color.parseColor("#00FF00"), Color.parseColor("#00FF00"),colorCodeList.get(colorCnt),0,true);
						lineList.add(a+1, cur);
						storeedlineList.add(cur);
						lastIndex=indexx;
						lastIndex1=a+1;
					}
					lastnum = denominator;
				}
				// Remaining whole units from -lastnum to 0 get full bars.
				if(lastnum>0)
				{
					a=-1;
					b=-1;
					for(int j=0;j<lineList.size();j++)
					{
						String x=lineList.get(j).lebal;
						
						String lebal = "-"+lastnum;
						if(x.equalsIgnoreCase(lebal))
							a=j;
						String lebal2 = "0";
						if(x.equalsIgnoreCase(lebal2))
							b=j;
					}
					for(int k=a;k<b;k++)
					{
						int index=lebalList.indexOf(Integer.parseInt(lineList.get(k).lebal));
						changedIndexList.add(index);
						lineList.get(k).drawUpperLine=true;
						lineList.get(k).interval=0;
						lineList.get(k).upperLineColor = colorCodeList.get(colorCnt);
					}
				}
						
			}else {
				int lastnum1=0;
				interColor=num+"/"+den;
				for(int i=0;i<lebaliList.size();i++)
				{
					int denNumber = lebaliList.get(i);
					int denominator =denNumber/den;
					// A whole unit skipped since the last landing point gets a full bar: for 5/2
					// the single point 5/2 first covers segments 0 and 1.
					if(denominator>lastnum1)
					{
						a=-1;
						b=-1;
						for(int j=0;j<lineList.size();j++)
						{
							String x=lineList.get(j).lebal;
							
							String lebal = ""+lastnum1;
							if(x.equalsIgnoreCase(lebal))
								a=j;
							String lebal2 = ""+denominator;
							if(x.equalsIgnoreCase(lebal2))
								b=j;
						}
						String pairText=""+a+" "+b;
						for(int k=a;k<b;k++)
						{
							int index=lebalList.indexOf(Integer.parseInt(lineList.get(k).lebal));
							changedIndexList.add(index);
							lineList.get(k).drawUpperLine=true;
							lineList.get(k).interval=0;
							lineList.get(k).upperLineColor = colorCodeList.get(colorCnt);
						}
					}
					
					// lastnum1 becomes the first unit not yet covered.
					lastnum1=denominator+1;
					
					String temp=""+denominator;
					
					int indexx=lebalList.indexOf(denominator);
					a=-1;
					// a is the segment just left of the one labelled denominator+1, the unit
					// containing the landing point.
					for(int j=0;j<lineList.size();j++)
					{
						// checking lebal of jth number.
						String x=lineList.get(j).lebal;
						
						String lebal = ""+(denominator+1);
						if(x.equalsIgnoreCase(lebal))
						{
							a=j-1;
							break;
						}else{
							a=-1;
						}
						
					}
					String indexText=""+a;
					if(a>=0)
					{
						
						String text = "\\mbox{\\frac{"+denNumber+"}{"+den+"}}";
						boolean set=false;
						if(denNumber==num)
							set=true;
						// For 3/4 with secLength 60: point 6/4 has sizeeval 90 and len 1, so
						// segment 1 keeps 30 and 6/4 gets the other 30; point 9/4 gives 15 and 45.
						int sizeeval = (i+1)*interval;
						int len=lebalList.indexOf(denominator)-lebalList.indexOf(0);
						int intertempo= (sizeeval-len*secLength);
						int tempo2=secLength-intertempo;
						
						// For 1/4, points 1/4 and 2/4 share segment 0: the first leaves 45 after
						// the 15 kept, the second takes 15 of that 45 and passes on 30.
						if(lastIndex==indexx)
						{
							intertempo=interval;
							tempo2=lineList.get(lastIndex1).size-interval;
						}
						String sizeText=""+intertempo+" "+tempo2+" "+lebalList.indexOf(denominator);
						changedIndexList.add(lebalList.indexOf(denominator));
						lineList.get(a).interval=0;
						lineList.get(a).size=intertempo;
						lineList.get(a).x2=0;
						lineList.get(a).upperLineColor = colorCodeList.get(colorCnt);
						String colorText=""+colorCnt;
						lineList.get(a).drawUpperLine=true;
						// Colour advances so the inserted segment's bar differs from the shrunk
						// one.
						if(colorCnt>8)
							colorCnt=0;
						else {
							colorCnt++;
						}
						Line cur = new Line(text, 0, tempo2,set, Color.parseColor("#00FF00"), Color.parseColor("#00FF00"),colorCodeList.get(colorCnt),0,true);
						colorText=""+colorCnt;
						lineList.add(a+1, cur);
						storeedlineList.add(cur);
						lastIndex=indexx;
						lastIndex1=a+1;
						
					}
				}
				// Units after the last landing point up to num also get full bars.
				if(lastnum1<num)
				{
					a=-1;
					b=-1;
					for(int j=0;j<lineList.size();j++)
					{
						String x=lineList.get(j).lebal;
						
						String lebal = ""+lastnum1;
						if(x.equalsIgnoreCase(lebal))
							a=j;
						String lebal2 = ""+num;
						if(x.equalsIgnoreCase(lebal2))
							b=j;
					}
					for(int k=a;k<b;k++)
					{
						String xy = "lastabel"+k;
						String ab=""+lineList.get(k).lebal;
						int index=lebalList.indexOf(Integer.parseInt(lineList.get(k).lebal));
						changedIndexList.add(index);
						lineList.get(k).drawUpperLine=true;
						lineList.get(k).interval=0;
						lineList.get(k).upperLineColor = colorCodeList.get(colorCnt);
					}
				}
				int j=0;
				upperLinePos=0;
				// upperLinePos becomes the summed sizes of the segments before label 0, its pixel
				// offset from xCor.
				int ind =lebalList.indexOf(0);
				for(j=0;j<ind;j++)
				{
					upperLinePos+=lineList.get(j).size;
				}
			}
		}
		else
		{
			// The whole quotient must be one of the labels; 8/-4 gives val -2.
			int val = num/den;
			if(val!=0 && isMinus)
			{
				val=-val;
			}
			
			int ind=lebalList.indexOf(val);
			lineList.get(ind).heighlight=true;
			changedIndexList.add(ind);
			
		}
	}
	
	/**
	 * Shows num/den by splitting the unit segment that contains it into den equal parts labelled
	 * with the fractional part, flagging the part equal to num%den; an exact quotient highlights
	 * that label instead.
	 */
	public void insetRationalValue(int num,int den)
	{
		super.invalidate();
		drawUpperLine=false;
		int a;
		
		boolean minusf=false;
		// After this, num and den are positive and minusf carries the sign; both negative counts
		// as positive.
		if(num<0 ||den<0)
		{
			if(den<0 && num>0)
			{
				den=(-1)*den;
				minusf=true;
			}
			else if(den>=0)
			{
				minusf=true;
				num=(-1)*num;
			}else if(num<0)
			{
				num=(-1)*num;
				den=(-1)*den;
			}
		}
		for(int i=0;i<storeedlineList.size();i++)
		{
			Line temp = storeedlineList.get(i);
			lineList.remove(temp);
		}
		// Only the single segment saved by the last call is restored, using its stored interval
		// and size.
		if(changedIndex>=0)
		{
			lineList.get(changedIndex).interval=changeInterval;
			lineList.get(changedIndex).size=changeSize;
			lineList.get(changedIndex).heighlight=false;
		}
		
		storeedlineList.clear();
		if(num%den!=0)
		{
			// Integer division can leave the split unit up to den-1 pixels shorter than secLength.
			int interval=secLength/den;
			int val = num/den;
			ArrayList<Integer> lebaliList;
			if(minusf)
			{	lebaliList=lebalList;
				// A negative value's unit starts one further left: -7/3 gives val 2, then -3, the
				// segment from -3 to -2.
				val=-(val+1);
			}
			else{
				lebaliList=lebalList;
			}
			
			
			a=lebaliList.indexOf(val);
			changedIndex =a;
			String text = "";
			if(a>=0)
			{
				
				changeInterval=lineList.get(a).interval;
				changeSize=lineList.get(a).size;
				lineList.get(a).interval=0;
				lineList.get(a).size=interval;
				boolean isEqual=false;
				// Negative labels run from -(den-1)/den to -1/den, left to right; for -7/3,
				// num%den is 1, so -1/3, sitting at -3+2/3, is flagged.
				if(minusf)
				{	int j=1;
					for(int i=den-1;i>=1;i--)
					{
						if(i==(num%den))
							isEqual=true;
						else {
							isEqual=false;
						}
					
						text = "\\mbox{\\frac{-"+i+"}{"+den+"}}";
						Line cur = new Line(text, 0, interval,isEqual, lineColor, lineColor,lineColor,0,false);
						lineList.add(a+j, cur);
						storeedlineList.add(cur);
						j++;
					}
				}
				else {
					// For 7/3 with secLength 60, segment 2 shrinks to 20 and 1/3 and 2/3 follow,
					// each 20 long, with 1/3 flagged.
					for(int i=1;i<den;i++)
					{
						if(i==(num%den))
							isEqual=true;
						else {
							isEqual=false;
						}
						
						text = "\\mbox{\\frac{"+i+"}{"+den+"}}";
						Line cur = new Line(text, 0, interval,isEqual, lineColor, lineColor,lineColor,0,false);
						lineList.add(a+i, cur);
						storeedlineList.add(cur);
					}
				}
			}
		}
		else
		{
			int val = num/den;
			ArrayList<Integer> lebaliList; 
			if(minusf)
			{	lebaliList=lebalList;
				val=-val;
			}
			else {
				lebaliList=lebalList;
			}
			
			// The quotient must be a label; its interval and size are saved for the next call's
			// restore.
			int ind=lebaliList.indexOf(val);
			lineList.get(ind).heighlight=true;
			changedIndex=ind;
			changeInterval=lineList.get(ind).interval;
			changeSize=lineList.get(ind).size;
		}
		
	}
	
	
}
