/*
 * Draws an animated horizontal number line on an Android View, labelling integer ticks with
 * LaTeX-rendered bitmaps and inserting fraction points between them. Each public method rebuilds
 * lineList, the ordered points that each carry a label bitmap, a current and a target spacing to
 * the next point, and optional icons, and most of them request a redraw. onDraw walks lineList
 * from left to right and grows each spacing by one pixel per timed pass until it reaches its
 * target, reposting itself while any spacing is still growing. The addition and division methods
 * first remove the points added by the previous call, which are tracked in storeedlineList, and
 * may widen the integer range and its step (gap) so that all three values fit.
 * insertRationalNumbers reads the measured width, so it needs a measure pass first.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l01.numberline;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import app.core.ResourceUtil;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;

import org.scilab.forge.jlatexmath.TeXFormula;

/**
 * A point's x position is the sum of the intervals before it, so inserting or resizing one point
 * moves every point to its right.
 */
public class RationalOnNumberLine extends View {

	/**
	 * xCor and yCor place the first tick. curPos1 and curPos2 are onDraw's cursors for the segment
	 * being drawn. gap is the step between integer labels, and startValue/endValue hold the
	 * current integer range; the addition and division methods can rewrite all three. divHeight
	 * and circleRadius are pixel sizes, and onMeasure copies in parentWidth and parentHeight.
	 */
	public int xCor, yCor, strokeWidth, curPos1 = 0, curPos2 = 0, secLength = 0,
			gap,
			startValue, endValue, divHeight, circleRadius, parentWidth, parentHeight;
	public Context context;
	public Paint myPaint;
	public float textSize;
	public NumberFormat nf;
	public int lineColor, backgroundColor;
	/**
	 * Values that currently have an integer label. The addition and division methods test it with
	 * contains, which compares boxed Float values, to choose between only adding icons and
	 * inserting new points.
	 */
	public ArrayList<Float> lebalList;
	/**
	 * Points in drawing order, left to right. After drawing a point, onDraw advances by its
	 * interval, which grows toward its size.
	 */
	public ArrayList<IntegerNumber> lineList;
	/**
	 * Minimum milliseconds between animation steps in onDraw. With 10, a segment of 60 px needs at
	 * least about 600 ms to grow from zero.
	 */
	public int timeCheck = 10;
	/**
	 * Set by onDraw while any interval is still short of its size, so that it posts another
	 * redraw.
	 */
	public boolean frameRefresh = false;
	/**
	 * When true, onDraw shifts the canvas by transX and transY before drawing.
	 * insertRationalNumbers sets it and insertRationalNumbers2 clears it.
	 */
	public boolean isTrans = false;
	public int transX = 0, transY = 0;
	public int count = 0;
	/**
	 * Time in ms after which onDraw may take its next animation step.
	 */
	public long timeStamp = 0;
	/**
	 * Set by onDraw when a segment grew during this pass; it then slides transX to the left.
	 */
	public boolean canvasTransFlag = false;

	/**
	 * Points inserted by the last insertion, addition or division call. The addition and division
	 * methods remove exactly these from lineList before placing new ones, so the integer ticks
	 * survive from one call to the next.
	 */
	public ArrayList<IntegerNumber> storeedlineList;
	/**
	 * Indices in lineList that the last call touched. The constructor creates it and each public
	 * method clears it first.
	 */
	public ArrayList<Integer> changedIndexList;

	/*
	 * xCor and yCor are the coordinates of the line, strokeWidth - the thickness
	 * of the line, secLength - length of the section in the number line,
	 * lineColorStr - color of the line and its labels
	 */

	public RationalOnNumberLine(Context _context, int _xCor, int _yCor, int _strokeWidth, int _startValue,
			int _endValue, int _gap, int secLeng, String c, String lineColorStr, float txtSize) {
		super(_context);
		context = _context;
		// onDraw resets both cursors to xCor on every pass.
		curPos1 = curPos2 = _xCor;
		myPaint = new Paint();
		myPaint.setAntiAlias(true);
		// Formats label numbers with at most one decimal digit and no trailing .0, so 4.0f prints
		// as 4 and 2.5f prints as 2.5.
		nf = new DecimalFormat("##.#");
		lineColor = Color.parseColor(lineColorStr);
		// Colour 0 is fully transparent, so the label bitmaps have no background fill.
		backgroundColor = 0;
		xCor = _xCor;
		yCor = _yCor;
		strokeWidth = _strokeWidth;
		secLength = secLeng;
		// Tick length and dot radius in pixels, fixed for the life of the view.
		divHeight = 20;
		textSize = txtSize;
		circleRadius = 7;
		startValue = _startValue;
		endValue = _endValue;
		gap = _gap;
		myPaint.setColor(Color.parseColor(lineColorStr));
		myPaint.setStrokeWidth(strokeWidth);
		myPaint.setTextSize(txtSize);
		lineList = new ArrayList<IntegerNumber>();
		lebalList = new ArrayList<Float>();
		// Builds one labelled tick per multiple of gap from startValue to endValue inclusive; 0 to
		// 10 with gap 2 gives six ticks. gap must be positive for this loop to end.
		for (int i = startValue; i <= endValue; i += gap) {
			StringBuilder sb = new StringBuilder();
			sb.append("\\mbox{");
			sb.append(i);
			sb.append("}");
			String mstr = sb.toString();
			// The integer is wrapped in \mbox so that jlatexmath renders it as text, in lineColor
			// on the transparent background. Half of textBounds[0] becomes the label's
			// textPosition, the offset onDraw uses to centre the label under its tick.
			TeXFormula formula = new TeXFormula(mstr, (String) null);
			float[] textBounds = new float[2];
			Bitmap tempB = formula.createBitmap(0, txtSize, backgroundColor, lineColor, _context,
					textBounds);
			// Both spacing arguments are secLength, so nothing animates right after construction.
			IntegerNumber intern = new IntegerNumber(i, tempB, secLength, secLength, textBounds[0] / 2, false, null,
					null, null, null);
			lineList.add(intern);
			lebalList.add((float) i);
		}

		storeedlineList = new ArrayList<IntegerNumber>();
		changedIndexList = new ArrayList<Integer>();
	}

	/*
	 * Replaces the number line with -1, the rational points from leftVal to
	 * rightVal in steps of numberTwo[0] / numberTwo[1], and 2.
	 */
	public void insertRationalNumbers(float leftVal, float rightVal, float[] numberTwo,
			float hLighStar, float hLighEnd) {
		// Turns on the canvas shift and starts it at half the measured width; onDraw then moves
		// transX to the left while segments grow.
		isTrans = true;

		transX = parentWidth / 2;
		// Spacing for the fraction points is one tenth of the width less 80 px, so a parentWidth
		// of 880 gives 80. parentWidth stays 0 until onMeasure runs.
		int jumpSecLen = (parentWidth - 80) / (10);
		String mstr = "" + parentWidth + " " + jumpSecLen;

		float tempVal = numberTwo[0] / numberTwo[1];
		ArrayList<Float> storePointVal = new ArrayList<Float>();
		// Walks numerators from leftVal times the denominator up to rightVal times the
		// denominator, stepping by the numerator. For leftVal 0, rightVal 1 and 1/4 this yields 0,
		// 0.25, 0.5, 0.75 and 1. The bounds and the step are truncated to int, and the step must
		// be at least 1 for the loop to end.
		for (int x = (int) (leftVal * numberTwo[1]); x <= (int) (rightVal * numberTwo[1]); x += (int) (tempVal
				* numberTwo[1])) {
			storePointVal.add((float) x / numberTwo[1]);
		}
		changedIndexList.clear();
		storeedlineList.clear();

		// lebalList is set to -1, 0 and 1 separately from the points that are placed in lineList
		// below.
		lebalList.clear();
		lineList.clear();
		lebalList.add(-1F);
		lebalList.add(0F);
		lebalList.add(1F);
		mstr = "\\mbox{" + "-1" + "}";
		TeXFormula formula = new TeXFormula(mstr, (String) null);
		float[] textSize2 = new float[2];
		Bitmap tempB = formula.createBitmap(0, textSize, backgroundColor, lineColor, context, textSize2);
		// The end points -1 and 2 use a fixed spacing of 40 px. The textSize2 array is reused for
		// every label below and is read right after each createBitmap call.
		lineList.add(new IntegerNumber(-1, tempB, 40, 40, textSize2[0] / 2, false, null, null, null, null));
		for (int x = 0; x < storePointVal.size(); x++) {
			float temp = (float) (storePointVal.get(x));

			// The printed numerator is the point's value times the denominator.
			mstr = "\\mbox{" + "\\frac{" + nf.format(temp * numberTwo[1]) + "}{" + nf.format(numberTwo[1]) + "}" + "}";
			formula = new TeXFormula(mstr, (String) null);

			tempB = formula.createBitmap(0, textSize, backgroundColor, lineColor, context, textSize2);

			lineList.add(new IntegerNumber(temp, tempB, 0, jumpSecLen, textSize2[0] / 2, false, null, null, null,
					null));
		}

		mstr = "\\mbox{" + "2" + "}";
		formula = new TeXFormula(mstr, (String) null);
		tempB = formula.createBitmap(0, textSize, backgroundColor, lineColor, context, textSize2);
		lineList.add(new IntegerNumber(2, tempB, 40, 40, textSize2[0] / 2, false, null, null, null, null));
	}

	/**
	 * Lays out integer ticks around lowVal..highVal, widening each gap to secLength times the
	 * denominator. It then places every multiple of tempNumber[0]/tempNumber[1] in that range. A
	 * value equal to an existing tick only gets a fraction label. Any other value is inserted by
	 * splitting the segment that brackets it. Points whose numerator lies strictly between
	 * hLighStart and hLighEnd carry the highlight icon.
	 */
	public void insertRationalNumbers2(float lowVal, float highVal, float[] tempNumber,
			float hLighStart, float hLighEnd) {
		super.invalidate();
		isTrans = false;

		// With gap 1, secLength 60 and denominator 4, a tick spacing is 240 px, which is 60 px per
		// quarter.
		int jumpSecLen = (int) (secLength * tempNumber[1]);

		float tempVal = tempNumber[0] / tempNumber[1];
		ArrayList<Float> storePointVal = new ArrayList<Float>();
		for (int x = (int) (lowVal * tempNumber[1]); x <= (int) (highVal * tempNumber[1]); x += (int) (tempVal
				* tempNumber[1])) {
			storePointVal.add((float) x / tempNumber[1]);
		}
		changedIndexList.clear();
		storeedlineList.clear();

		lebalList.clear();
		lineList.clear();

		// Integer ticks run from one gap below lowVal to one gap above highVal, after truncation
		// to int; 0 to 1 with gap 1 gives -1, 0, 1 and 2.
		for (int i = (int) (lowVal - gap); i <= (int) (highVal + gap); i += gap) {
			StringBuilder sb = new StringBuilder();
			sb.append("\\mbox{");
			sb.append(i);
			sb.append("}");
			String mstr = sb.toString();
			TeXFormula formula = new TeXFormula(mstr, (String) null);
			float[] textSize2 = new float[2];
			Bitmap tempB = formula.createBitmap(0, textSize, backgroundColor, lineColor, context, textSize2);
			IntegerNumber intern = new IntegerNumber(i, tempB, secLength, jumpSecLen, textSize2[0] / 2, false, null,
					null, null, null);
			lineList.add(intern);
			lebalList.add((float) i);

			// Gets the same value on every iteration; a jumpSecLen of 240 gives -220.
			transX = -(jumpSecLen - 20);
		}

		// rebuild the integer line when the range does not fit the current one
		if (lowVal < startValue || lowVal > endValue || highVal <= startValue || highVal >= endValue) {
			// Collects the old range ends and the requested bounds, each shifted up one gap, then
			// takes their minimum and maximum. A range of 0..10 with gap 1, lowVal -3 and highVal
			// 2 gives {0, 10, -2, 3}, so the result is -2..10.
			int[] tempPrime = new int[4];
			tempPrime[0] = startValue;
			tempPrime[1] = endValue;
			tempPrime[2] = (int) (lowVal + gap);
			tempPrime[3] = (int) (highVal + gap);

			int lowVal2 = tempPrime[0];
			int highVal2 = tempPrime[0];

			for (int x = 1; x < tempPrime.length; x++) {
				if (lowVal2 > tempPrime[x])
					lowVal2 = tempPrime[x];
				if (highVal2 < tempPrime[x])
					highVal2 = tempPrime[x];
			}

			// Ends that are off the gap grid move outward by a step. Java division truncates
			// toward zero, so with gap 5 a low end of 7 becomes 0 and a low end of -7 becomes -10.
			if (lowVal2 % gap != 0)
				lowVal2 = gap * (lowVal2 / gap) - gap;
			if (highVal2 % gap != 0)
				highVal2 = gap * (highVal2 / gap) + gap;
			// Adds two more gaps of margin on each side, so the -2..10 example draws ticks -4 to
			// 12.
			int i = lowVal2 - (gap * 2);
			highVal2 += gap * 2;

			// The wider, evenly spaced range replaces the ticks built above.
			lebalList.clear();
			lineList.clear();
			for (; i <= highVal2; i += gap) {

				StringBuilder sb = new StringBuilder();
				sb.append("\\mbox{");
				sb.append(i);
				sb.append("}");
				String mstr = sb.toString();
				TeXFormula formula = new TeXFormula(mstr, (String) null);
				float[] textSize2 = new float[2];
				Bitmap tempB = formula.createBitmap(0, textSize, backgroundColor, lineColor, context, textSize2);
				IntegerNumber intern = new IntegerNumber(i, tempB, jumpSecLen, jumpSecLen, textSize2[0] / 2, false,
						null, null, null, null);
				lineList.add(intern);
				lebalList.add((float) i);
			}
		}

		String mstr;
		Bitmap tempB;
		TeXFormula formula;
		float[] textSize2 = new float[2];
		float tempValRefine = tempNumber[0];
		for (int t = 0; t < storePointVal.size(); t++) {
			float temp = (float) (storePointVal.get(t));
			int itemIndex = -1, jumpLen = 0;
			// index is the numerator of the t-th point, its value times the denominator; lowVal 0
			// with 1/4 gives 0, 1, 2, 3 and 4.
			int index = (int) (t * tempNumber[0]) + (int) (lowVal * tempNumber[1]);

			// Uses exact float comparison, so a point reuses an existing tick only when it is the
			// same float, as 4/4 is at tick 1.
			for (int i = 0; i < lineList.size(); i++) {
				if (lineList.get(i).value == temp) {
					itemIndex = i;
					break;
				}
			}

			if (itemIndex < 0) {
				// jumpLen is the pixels per 1/den step, and its first division is in int. With
				// jumpSecLen 240, gap 1 and denominator 4, jumpLen is 60, so 3/4 (index 3) lands
				// 180 px past 0 and leaves 60 px to the next tick. For a negative value the
				// denominator is added: -1/4 has remainder -1, which becomes 3, so the point lands
				// 180 px past -1.
				jumpLen = (int) ((jumpSecLen / gap) / tempNumber[1]);
				float temp2 = (index % tempNumber[1]);
				int jumpPixelsLen;
				if (temp < 0)
					temp2 += tempNumber[1];
				jumpPixelsLen = (int) (jumpLen * (temp2));
				int jumpPixelsLen2 = jumpSecLen - jumpPixelsLen;
				int tempIndex = -1;

				// Finds the adjacent pair that strictly brackets the value. Points arrive in
				// ascending order, so after 1/4 is inserted the next value's left neighbour is
				// that 1/4 point, which is off the gap grid. The offset is then interpolated over
				// the neighbour's size, so 1/2 lands a third of the way from 1/4 to 1.
				for (int i = 0; i < lineList.size() - 1; i++) {
					float tempVal_0 = lineList.get(i).value, tempVal_1 = lineList.get(i + 1).value;
					if (temp > tempVal_0 && temp < tempVal_1) {
						if (tempVal_1 % gap != 0 || tempVal_0 % gap != 0) {
							jumpPixelsLen = (int) ((temp - tempVal_0) * lineList.get(i).size / (tempVal_1 - tempVal_0));
							jumpPixelsLen2 = lineList.get(i).size - jumpPixelsLen;
						}

						tempIndex = i;
						break;
					}
				}

				// The bracketing segment is cut to the new offset and its interval is reset to 0,
				// so onDraw regrows it from the left tick toward the inserted point.
				lineList.get(tempIndex).size = jumpPixelsLen;
				lineList.get(tempIndex).interval = 0;
				changedIndexList.add(tempIndex);

				Bitmap plusIconUrl = null;
				boolean highLightIn = false;
				// Both bounds are exclusive and are compared with the numerator, not the value;
				// bounds 0 and 3 highlight only numerators 1 and 2.
				if (index > hLighStart && index < hLighEnd) {
					highLightIn = true;
					plusIconUrl = ResourceUtil.getPngBitmap("t2_01_01");
				}

				mstr = "\\mbox{" + "\\frac{" + nf.format(index) + "}{" + nf.format(tempNumber[1]) + "}" + "}";
				formula = new TeXFormula(mstr, (String) null);

				tempB = formula.createBitmap(0, textSize, backgroundColor, lineColor, context, textSize2);
				IntegerNumber tempLine = new IntegerNumber(temp, tempB, 0, jumpPixelsLen2, textSize2[0] / 2,
						highLightIn, plusIconUrl, null, null, null);
				// The point is inserted right after its left neighbour to keep lineList ordered,
				// and it is remembered so the next addition or division call can remove it.
				lineList.add((tempIndex + 1), tempLine);
				storeedlineList.add(tempLine);
			}

			else {
				mstr = "\\mbox{" + "\\frac{" + nf.format(index) + "}{" + nf.format(tempNumber[1]) + "}" + "}";
				formula = new TeXFormula(mstr, (String) null);

				tempB = formula.createBitmap(0, textSize, backgroundColor, lineColor, context, textSize2);
				// A value already on the line only has its integer label replaced by the fraction,
				// for example tick 1 relabelled as 4 over 4; no point is added.
				lineList.get(itemIndex).numberBitmap = tempB;
				changedIndexList.add(itemIndex);
			}
		}
	}

	/**
	 * Marks three fractions, each given as a {numerator, denominator} pair, with icons chosen by
	 * type. For types 1 to 4 the first two values get the icon for that type and the third gets
	 * one icon shared by all four types. Values on an integer tick only gain icons, and other
	 * values get a new point in the segment that brackets them. Any other type sets no icon but
	 * still flags the point as showing one.
	 */
	public void showAditionOfRational(float[] firstRational, float[] secRational, float[] thirdRational,
			final int type) {
		super.invalidate();
		if (firstRational.length > 1 && secRational.length > 1 && thirdRational.length > 1) {
		}

		final float firstRationalVal = (firstRational[0] / firstRational[1]),
				secRationalVal = (secRational[0] / secRational[1]),
				thirdRationalVal = (thirdRational[0] / thirdRational[1]);

		// Undoes the previous call: the points it inserted are removed and every remaining tick
		// gets back secLength spacing with no icons, so calls do not stack.
		for (int i = 0; i < storeedlineList.size(); i++) {
			IntegerNumber tempVar = storeedlineList.get(i);
			lineList.remove(tempVar);
		}
		for (int i = 0; i < lineList.size(); i++) {
			lineList.get(i).interval = secLength;
			lineList.get(i).size = secLength;
			lineList.get(i).showIcon = false;
			lineList.get(i).iconBitmap1 = null;
			lineList.get(i).iconBitmap2 = null;
			lineList.get(i).iconBitmap3 = null;
		}
		changedIndexList.clear();
		storeedlineList.clear();

		// The range is re-read from the surviving first and last points.
		if (!lineList.isEmpty()) {
			startValue = (int) lineList.get(0).value;
			endValue = (int) lineList.get(lineList.size() - 1).value;
		}

		// rebuild the integer line so that all three values fit
		if (firstRationalVal < startValue || firstRationalVal > endValue || secRationalVal <= startValue
				|| secRationalVal >= endValue || thirdRationalVal <= startValue || thirdRationalVal >= endValue) {
			// The first value is tested with strict bounds, while the second and third also
			// trigger a rebuild when they land exactly on an end tick. Values are truncated toward
			// zero before sizing.
			int[] tempPrime = new int[3];
			tempPrime[0] = (int) firstRationalVal;
			tempPrime[1] = (int) secRationalVal;
			tempPrime[2] = (int) thirdRationalVal;

			int lowVal2 = tempPrime[0];
			int highVal2 = tempPrime[0];
			int temp;
			for (int x = 1; x < tempPrime.length; x++) {
				if (lowVal2 > tempPrime[x])
					lowVal2 = tempPrime[x];
				if (highVal2 < tempPrime[x])
					highVal2 = tempPrime[x];
			}
			// gap grows with the span of the truncated values: 10 above 95, 5 above 18, and 1
			// otherwise.
			temp = highVal2 - lowVal2;
			if (temp > 95)
			{
				gap = 10;
			} else {
				if (temp > 18)
				{
					gap = 5;
				} else {
					gap = 1;
				}
			}

			// pad the range to 18 steps
			if (temp < 18) {
				// A span under 18 is widened to exactly 18 units, with the smaller half below.
				// Values 1/2, 3/4 and 5/4 truncate to 0, 0 and 1, so a span of 1 is padded by 8
				// below and 9 above, giving ticks -8 to 10.
				int numberLen = 18 - ((temp < 0) ? temp * -1 : temp);
				int numberLen2 = numberLen / 2;
				lowVal2 = lowVal2 - numberLen2;
				numberLen -= numberLen2;
				highVal2 = highVal2 + numberLen;
			} else {
				// A larger span is first snapped outward to the gap grid and then padded to 18
				// gaps. Values 3, 30 and 33 give gap 5 and ends 0 and 35 (7 gaps), then 5 gaps
				// below and 6 above, giving ticks -25 to 65.
				if (lowVal2 % gap != 0)
					lowVal2 = gap * (lowVal2 / gap) - ((lowVal2 < 0) ? gap : 0);
				if (highVal2 % gap != 0)
					highVal2 = gap * (highVal2 / gap) + ((highVal2 >= 0) ? gap : 0);

				temp = (highVal2 - lowVal2);

				if ((temp / gap) < 18) {
					int numberLen = (18 - ((temp / gap < 0) ? (temp / gap) * -1 : (temp / gap)));
					int numberLen2 = numberLen / 2;
					lowVal2 = lowVal2 - (gap * numberLen2);
					numberLen -= numberLen2;
					highVal2 = highVal2 + (gap * numberLen);
				}
			}

			lebalList.clear();
			lineList.clear();

			// The new range is stored so that later calls compare against it.
			startValue = lowVal2;
			endValue = highVal2;

			for (int i = lowVal2; i <= highVal2; i += gap) {
				String mstr = "\\mbox{" + i + "}";
				TeXFormula formula = new TeXFormula(mstr, (String) null);
				float[] textSize2 = new float[2];
				Bitmap tempB = formula.createBitmap(0, this.textSize, backgroundColor, lineColor, context,
						textSize2);
				IntegerNumber intern = new IntegerNumber(i, tempB, secLength, secLength, textSize2[0] / 2, false, null,
						null, null, null);
				lineList.add(intern);
				lebalList.add((float) i);
			}
		}

		// 2/1 (2.0f) matches tick 2, but 1/2 matches no integer label. When all three values
		// match, no point is inserted.
		if (lebalList.contains(firstRationalVal) && lebalList.contains(secRationalVal)
				&& lebalList.contains(thirdRationalVal)) {

			for (int t = 0; t < 3; t++) {
				float tempVal = (t == 0) ? firstRationalVal : (t == 1) ? secRationalVal
						: thirdRationalVal;
				int itemIndex = -1;

				for (int i = 0; i < lineList.size(); i++) {
					if (lineList.get(i).value == tempVal) {
						itemIndex = i;
						break;
					}
				}
				if (itemIndex >= 0) {
					// A point hit for the first time gets iconBitmap1 and is flagged. A point hit
					// again because values are equal gains slot 2 for the second value or slot 3
					// for the third. A repeat for the first value changes nothing.
					if (lineList.get(itemIndex).showIcon == false) {
						if (t == 0) {
							if (type == 1) {
								lineList.get(itemIndex).iconBitmap1 = ResourceUtil.getPngBitmap("t1_11_73");
							} else if (type == 2) {
								lineList.get(itemIndex).iconBitmap1 = ResourceUtil.getPngBitmap("t1_11_75");
							} else if (type == 3) {
								lineList.get(itemIndex).iconBitmap1 = ResourceUtil.getPngBitmap("t1_11_77");
							} else if (type == 4) {
								lineList.get(itemIndex).iconBitmap1 = ResourceUtil.getPngBitmap("t1_11_79");
							}
						} else if (t == 1) {
							if (type == 1) {
								lineList.get(itemIndex).iconBitmap1 = ResourceUtil.getPngBitmap("t1_11_73");
							} else if (type == 2) {
								lineList.get(itemIndex).iconBitmap1 = ResourceUtil.getPngBitmap("t1_11_75");
							} else if (type == 3) {
								lineList.get(itemIndex).iconBitmap1 = ResourceUtil.getPngBitmap("t1_11_77");
							} else if (type == 4) {
								lineList.get(itemIndex).iconBitmap1 = ResourceUtil.getPngBitmap("t1_11_79");
							}
						} else if (t == 2) {
							if (type == 1 || type == 2 || type == 3 || type == 4) {
								lineList.get(itemIndex).iconBitmap1 = ResourceUtil.getPngBitmap("t1_11_81");
							}
						}

						lineList.get(itemIndex).showIcon = true;
					} else {
						if (t == 1) {
							if (type == 1) {
								lineList.get(itemIndex).iconBitmap1 = ResourceUtil.getPngBitmap("t1_11_73");
								lineList.get(itemIndex).iconBitmap2 = ResourceUtil.getPngBitmap("t1_11_73");
							} else if (type == 2) {
								lineList.get(itemIndex).iconBitmap1 = ResourceUtil.getPngBitmap("t1_11_75");
								lineList.get(itemIndex).iconBitmap2 = ResourceUtil.getPngBitmap("t1_11_75");
							} else if (type == 3) {
								lineList.get(itemIndex).iconBitmap1 = ResourceUtil.getPngBitmap("t1_11_77");
								lineList.get(itemIndex).iconBitmap2 = ResourceUtil.getPngBitmap("t1_11_77");
							} else if (type == 4) {
								lineList.get(itemIndex).iconBitmap1 = ResourceUtil.getPngBitmap("t1_11_79");
								lineList.get(itemIndex).iconBitmap2 = ResourceUtil.getPngBitmap("t1_11_79");
							}
						} else if (t == 2) {
							if (type == 1 || type == 2 || type == 3 || type == 4) {
								lineList.get(itemIndex).iconBitmap3 = ResourceUtil.getPngBitmap("t1_11_81");
							}
						}
					}

					// Recorded even when the icons were left unchanged.
					changedIndexList.add(itemIndex);
				}
			}
		} else {
			// Each value that is not on the line is inserted into its bracketing segment. A value
			// that matches a point follows the icon rules above, including a point inserted
			// earlier in this loop for an equal value.
			for (int t = 0; t < 3; t++) {
				float[] tempVar = new float[] { 0, 0 };
				float tempVal = (t == 0) ? firstRationalVal : (t == 1) ? secRationalVal
						: thirdRationalVal;
				int itemIndex = -1, jumpLen = 0, jumpPixelsLen = 0, jumpPixelsLen2 = 0;

				if (t == 0) {
					tempVar = firstRational;
				} else if (t == 1) {
					tempVar = secRational;
				} else {
					tempVar = thirdRational;
				}

				for (int i = 0; i < lineList.size(); i++) {
					if (lineList.get(i).value == tempVal) {
						itemIndex = i;
						break;
					}
				}
				if (itemIndex < 0) {
					// This is the pixels per 1/denominator step, with the first division in int.
					// Example: secLength 60, gap 1 and 3/4 put the tick 45 px past 0. For a
					// negative value the denominator times gap is added: with gap 1, -1/4 gives
					// -1 + 4 = 3, i.e. 45 px past -1.
					jumpLen = (int) ((secLength / gap) / tempVar[1]);
					float temp2 = (tempVar[0] % (tempVar[1] * gap));
					if (tempVal < 0)
						temp2 += tempVar[1] * gap;
					jumpPixelsLen = (int) (jumpLen * (temp2));
					jumpPixelsLen2 = secLength - jumpPixelsLen;

					// If a neighbour is an earlier inserted fraction, off the gap grid, the offset
					// is instead interpolated across that neighbour's size; 1/2 between an
					// inserted 1/4 and tick 1 sits a third of the way along.
					for (int i = 0; i < lineList.size() - 1; i++) {
						float tempVal_0 = lineList.get(i).value, tempVal_1 = lineList.get(i + 1).value;
						if (tempVal > tempVal_0 && tempVal < tempVal_1) {

							if (tempVal_1 % gap != 0 || tempVal_0 % gap != 0) {
								float temp = tempVal_1 - tempVal_0;
								jumpPixelsLen = (int) (((tempVal - tempVal_0) * lineList.get(i).size) / temp);
								jumpPixelsLen2 = lineList.get(i).size - jumpPixelsLen;
							}

							itemIndex = i;
							break;
						}
					}

					// When no pair brackets the value, itemIndex stays -1. No segment is cut, -1
					// is still recorded, and the point is added at the front of lineList.
					if (itemIndex != -1) {
						lineList.get(itemIndex).size = jumpPixelsLen;
						lineList.get(itemIndex).interval = 0;
					}
					changedIndexList.add(itemIndex);

					Bitmap plusIconUrl = null;
					if (t == 0) {
						if (type == 1) {
							plusIconUrl = ResourceUtil.getPngBitmap("t1_11_73");
						} else if (type == 2) {
							plusIconUrl = ResourceUtil.getPngBitmap("t1_11_75");
						} else if (type == 3) {
							plusIconUrl = ResourceUtil.getPngBitmap("t1_11_77");
						} else if (type == 4) {
							plusIconUrl = ResourceUtil.getPngBitmap("t1_11_79");
						}
					} else if (t == 1) {
						if (type == 1) {
							plusIconUrl = ResourceUtil.getPngBitmap("t1_11_73");
						} else if (type == 2) {
							plusIconUrl = ResourceUtil.getPngBitmap("t1_11_75");
						} else if (type == 3) {
							plusIconUrl = ResourceUtil.getPngBitmap("t1_11_77");
						} else if (type == 4) {
							plusIconUrl = ResourceUtil.getPngBitmap("t1_11_79");
						}
					} else if (t == 2) {
						if (type == 1 || type == 2 || type == 3 || type == 4) {
							plusIconUrl = ResourceUtil.getPngBitmap("t1_11_81");
						}
					}

					StringBuilder sb = new StringBuilder();
					sb.append("\\mbox{");
					sb.append("\\frac{");
					sb.append(nf.format(tempVar[0]));
					sb.append("}{");
					sb.append(nf.format(tempVar[1]));
					sb.append("}");
					sb.append("}");
					String mstr = sb.toString();
					TeXFormula formula = new TeXFormula(mstr, (String) null);
					float[] textSize2 = new float[2];
					Bitmap tempB = formula.createBitmap(0, textSize, backgroundColor, lineColor, context,
							textSize2);
					// The label shows the fraction as given, without reducing it, so it prints 2
					// over 4 rather than 1 over 2.
					IntegerNumber tempLine = new IntegerNumber(tempVal, tempB, 0, jumpPixelsLen2,
							textSize2[0] / 2, true, plusIconUrl, null, null, null);
					lineList.add((itemIndex + 1), tempLine);
					storeedlineList.add(tempLine);
				} else {
					if (itemIndex >= 0) {
						if (lineList.get(itemIndex).showIcon == false) {
							if (t == 0) {
								if (type == 1) {
									lineList.get(itemIndex).iconBitmap1 = ResourceUtil.getPngBitmap("t1_11_73");
								} else if (type == 2) {
									lineList.get(itemIndex).iconBitmap1 = ResourceUtil.getPngBitmap("t1_11_75");
								} else if (type == 3) {
									lineList.get(itemIndex).iconBitmap1 = ResourceUtil.getPngBitmap("t1_11_77");
								} else if (type == 4) {
									lineList.get(itemIndex).iconBitmap1 = ResourceUtil.getPngBitmap("t1_11_79");
								}
							} else if (t == 1) {
								if (type == 1) {
									lineList.get(itemIndex).iconBitmap1 = ResourceUtil.getPngBitmap("t1_11_73");
								} else if (type == 2) {
									lineList.get(itemIndex).iconBitmap1 = ResourceUtil.getPngBitmap("t1_11_75");
								} else if (type == 3) {
									lineList.get(itemIndex).iconBitmap1 = ResourceUtil.getPngBitmap("t1_11_77");
								} else if (type == 4) {
									lineList.get(itemIndex).iconBitmap1 = ResourceUtil.getPngBitmap("t1_11_79");
								}
							} else if (t == 2) {
								if (type == 1 || type == 2 || type == 3 || type == 4) {
									lineList.get(itemIndex).iconBitmap1 = ResourceUtil.getPngBitmap("t1_11_81");
								}
							}

							lineList.get(itemIndex).showIcon = true;
						} else {
							if (t == 1) {
								if (type == 1) {
									lineList.get(itemIndex).iconBitmap1 = ResourceUtil.getPngBitmap("t1_11_73");
									lineList.get(itemIndex).iconBitmap2 = ResourceUtil.getPngBitmap("t1_11_73");
								} else if (type == 2) {
									lineList.get(itemIndex).iconBitmap1 = ResourceUtil.getPngBitmap("t1_11_75");
									lineList.get(itemIndex).iconBitmap2 = ResourceUtil.getPngBitmap("t1_11_75");
								} else if (type == 3) {
									lineList.get(itemIndex).iconBitmap1 = ResourceUtil.getPngBitmap("t1_11_77");
									lineList.get(itemIndex).iconBitmap2 = ResourceUtil.getPngBitmap("t1_11_77");
								} else if (type == 4) {
									lineList.get(itemIndex).iconBitmap1 = ResourceUtil.getPngBitmap("t1_11_79");
									lineList.get(itemIndex).iconBitmap2 = ResourceUtil.getPngBitmap("t1_11_79");
								}
							} else if (t == 2) {
								if (type == 1 || type == 2 || type == 3 || type == 4) {
									lineList.get(itemIndex).iconBitmap3 = ResourceUtil.getPngBitmap("t1_11_81");
								}
							}
						}
					}

					changedIndexList.add(itemIndex);
				}
			}
		}
	}

	/**
	 * Marks dividend, divisor and their quotient with the same icon scheme, reset and range
	 * rebuilding as the addition method. The quotient's label is dividend over divisor, and the
	 * other two labels are plain numbers.
	 */
	public void showDivisionOfInteger(float dividend, float divisor, int type) {
		super.invalidate();
		float quotient = dividend / divisor;

		for (int i = 0; i < storeedlineList.size(); i++) {
			IntegerNumber tempVar = storeedlineList.get(i);
			lineList.remove(tempVar);
		}

		for (int i = 0; i < lineList.size(); i++) {
			lineList.get(i).interval = secLength;
			lineList.get(i).size = secLength;
			lineList.get(i).showIcon = false;
			lineList.get(i).iconBitmap1 = null;
			lineList.get(i).iconBitmap2 = null;
			lineList.get(i).iconBitmap3 = null;
		}
		changedIndexList.clear();
		storeedlineList.clear();

		if (!lineList.isEmpty()) {
			startValue = (int) lineList.get(0).value;
			endValue = (int) lineList.get(lineList.size() - 1).value;
		}

		// rebuild the integer line so that all three values fit
		if (dividend < startValue || dividend > endValue || divisor <= startValue
				|| divisor >= endValue || quotient <= startValue || quotient >= endValue) {
			// Values are truncated toward zero, so 7/2 = 3.5 counts as 3 when the range is sized.
			int[] tempPrime = new int[3];
			tempPrime[0] = (int)dividend;
			tempPrime[1] = (int)divisor;
			tempPrime[2] = (int)quotient;

			int lowVal2 = tempPrime[0];
			int highVal2 = tempPrime[0];
			int temp;
			for (int x = 1; x < tempPrime.length; x++) {
				if (lowVal2 > tempPrime[x])
					lowVal2 = tempPrime[x];
				if (highVal2 < tempPrime[x])
					highVal2 = tempPrime[x];
			}

			temp = highVal2 - lowVal2;
			if (temp > 95)
			{
				gap = 10;
			} else {
				if (temp > 18)
				{
					gap = 5;
				} else {
					gap = 1;
				}
			}

			// pad the range to 18 steps
			if (temp < 18) {

				int numberLen = 18 - ((temp < 0) ? temp * -1 : temp);
				int numberLen2 = numberLen / 2;
				lowVal2 = lowVal2 - numberLen2;
				numberLen -= numberLen2;
				highVal2 = highVal2 + numberLen;

			} else {
				if (lowVal2 % gap != 0)
					lowVal2 = gap * (lowVal2 / gap) - ((lowVal2 < 0) ? gap : 0);
				if (highVal2 % gap != 0)
					highVal2 = gap * (highVal2 / gap) + ((highVal2 >= 0) ? gap : 0);

				temp = (highVal2 - lowVal2);

				if ((temp / gap) < 18) {
					int numberLen = (18 - ((temp / gap < 0) ? (temp / gap) * -1 : (temp / gap)));
					int numberLen2 = numberLen / 2;
					lowVal2 = lowVal2 - (gap * numberLen2);
					numberLen -= numberLen2;
					highVal2 = highVal2 + (gap * numberLen);
				}
			}

			lebalList.clear();
			lineList.clear();

			String mstr = "" + lowVal2 + " " + highVal2;
			startValue = lowVal2;
			endValue = highVal2;
			for (int i = lowVal2; i <= highVal2; i += gap) {
				StringBuilder sb = new StringBuilder();
				sb.append("\\mbox{");
				sb.append(i);
				sb.append("}");
				mstr = sb.toString();
				TeXFormula formula = new TeXFormula(mstr, (String) null);
				float[] textSize2 = new float[2];
				Bitmap tempB = formula.createBitmap(0, this.textSize, 0, lineColor, context, textSize2);
				IntegerNumber intern = new IntegerNumber(i, tempB, secLength, secLength, textSize2[0] / 2, false, null,
						null, null, null);
				lineList.add(intern);
				lebalList.add((float) i);
			}
		}

		// With dividend 6 and divisor 2, all three values are integer labels once the range covers
		// them, so only icons are set.
		if (lebalList.contains(dividend) && lebalList.contains(divisor) && lebalList.contains(quotient)) {

			for (int t = 0; t < 3; t++) {
				float tempVal = (t == 0) ? dividend : (t == 1) ? divisor : quotient;
				int itemIndex = -1;

				for (int i = 0; i < lineList.size(); i++) {
					if (lineList.get(i).value == tempVal) {
						itemIndex = i;
						break;
					}
				}
				if (itemIndex >= 0) {
					if (lineList.get(itemIndex).showIcon == false) {
						if (t == 0) {
							if (type == 1) {
								lineList.get(itemIndex).iconBitmap1 = ResourceUtil.getPngBitmap("t1_11_73");
							} else if (type == 2) {
								lineList.get(itemIndex).iconBitmap1 = ResourceUtil.getPngBitmap("t1_11_75");
							} else if (type == 3) {
								lineList.get(itemIndex).iconBitmap1 = ResourceUtil.getPngBitmap("t1_11_77");
							} else if (type == 4) {
								lineList.get(itemIndex).iconBitmap1 = ResourceUtil.getPngBitmap("t1_11_79");
							}
						} else if (t == 1) {
							if (type == 1) {
								lineList.get(itemIndex).iconBitmap1 = ResourceUtil.getPngBitmap("t1_11_73");
							} else if (type == 2) {
								lineList.get(itemIndex).iconBitmap1 = ResourceUtil.getPngBitmap("t1_11_75");
							} else if (type == 3) {
								lineList.get(itemIndex).iconBitmap1 = ResourceUtil.getPngBitmap("t1_11_77");
							} else if (type == 4) {
								lineList.get(itemIndex).iconBitmap1 = ResourceUtil.getPngBitmap("t1_11_79");
							}
						} else if (t == 2) {
							if (type == 1 || type == 2 || type == 3 || type == 4) {
								lineList.get(itemIndex).iconBitmap1 = ResourceUtil.getPngBitmap("t1_11_81");
							}
						}

						lineList.get(itemIndex).showIcon = true;
					} else {
						if (t == 1) {
							if (type == 1) {
								lineList.get(itemIndex).iconBitmap1 = ResourceUtil.getPngBitmap("t1_11_73");
								lineList.get(itemIndex).iconBitmap2 = ResourceUtil.getPngBitmap("t1_11_73");
							} else if (type == 2) {
								lineList.get(itemIndex).iconBitmap1 = ResourceUtil.getPngBitmap("t1_11_75");
								lineList.get(itemIndex).iconBitmap2 = ResourceUtil.getPngBitmap("t1_11_75");
							} else if (type == 3) {
								lineList.get(itemIndex).iconBitmap1 = ResourceUtil.getPngBitmap("t1_11_77");
								lineList.get(itemIndex).iconBitmap2 = ResourceUtil.getPngBitmap("t1_11_77");
							} else if (type == 4) {
								lineList.get(itemIndex).iconBitmap1 = ResourceUtil.getPngBitmap("t1_11_79");
								lineList.get(itemIndex).iconBitmap2 = ResourceUtil.getPngBitmap("t1_11_79");
							}
						} else if (t == 2) {
							if (type == 1 || type == 2 || type == 3 || type == 4) {
								lineList.get(itemIndex).iconBitmap3 = ResourceUtil.getPngBitmap("t1_11_81");
							}
						}
					}

					changedIndexList.add(itemIndex);
				}
			}
		} else {
			for (int t = 0; t < 3; t++) {
				float[] tempVar = new float[] { 0, 0 };
				float tempVal = (t == 0) ? dividend : (t == 1) ? divisor : quotient;
				int itemIndex = -1, jumpLen = 0, jumpPixelsLen = 0, jumpPixelsLen2 = 0;

				// The dividend and divisor are treated as fractions over 1 and the quotient as
				// dividend over divisor, which feeds both the offset and the label.
				if (t == 0) {
					tempVar[0] = dividend;
					tempVar[1] = 1;
				} else if (t == 1) {
					tempVar[0] = divisor;
					tempVar[1] = 1;
				} else {
					tempVar[0] = dividend;
					tempVar[1] = divisor;
				}

				for (int i = 0; i < lineList.size(); i++) {
					if (lineList.get(i).value == tempVal) {
						itemIndex = i;
						break;
					}
				}
				if (itemIndex < 0) {
					// For the dividend and divisor, the offset is their whole remainder modulo gap
					// times secLength/gap; secLength 60 and gap 5 put 12 at 24 px past 10. The
					// quotient uses the fraction rule, so 7/2 with gap 1 gives jumpLen 30 and
					// remainder 1, placing it 30 px past 3.
					jumpLen = (int) ((secLength / gap) / tempVar[1]);
					float temp2;
					if (t == 2) {
						temp2 = (tempVar[0] % (tempVar[1] * gap));
						if (tempVal < 0)
							temp2 += tempVar[1] * gap;
					} else
						temp2 = (int) (tempVal % gap);

					jumpPixelsLen = (int) ((temp2) * jumpLen);

					jumpPixelsLen2 = secLength - jumpPixelsLen;

					// Neighbour values are cast to int here, so an inserted fraction counts as its
					// whole part in both the bracket test and the off-grid check.
					for (int i = 0; i < lineList.size() - 1; i++) {
						int tempVal_0 = (int) lineList.get(i).value, tempVal_1 = (int) lineList.get(i + 1).value;
						if (tempVal > tempVal_0 && tempVal < tempVal_1) {

							if (tempVal_1 % gap != 0 || tempVal_0 % gap != 0) {
								int temp = tempVal_1 - tempVal_0;
								jumpPixelsLen = (int) ((tempVal - tempVal_0) * lineList.get(i).size) / temp;
								jumpPixelsLen2 = lineList.get(i).size - jumpPixelsLen;
							}

							itemIndex = i;
							break;
						}
					}

					lineList.get(itemIndex).size = jumpPixelsLen;
					lineList.get(itemIndex).interval = 0;
					changedIndexList.add(itemIndex);

					Bitmap plusIconUrl = null;
					if (t == 0) {
						if (type == 1) {
							plusIconUrl = ResourceUtil.getPngBitmap("t1_11_73");
						} else if (type == 2) {
							plusIconUrl = ResourceUtil.getPngBitmap("t1_11_75");
						} else if (type == 3) {
							plusIconUrl = ResourceUtil.getPngBitmap("t1_11_77");
						} else if (type == 4) {
							plusIconUrl = ResourceUtil.getPngBitmap("t1_11_79");
						}
					} else if (t == 1) {
						if (type == 1) {
							plusIconUrl = ResourceUtil.getPngBitmap("t1_11_73");
						} else if (type == 2) {
							plusIconUrl = ResourceUtil.getPngBitmap("t1_11_75");
						} else if (type == 3) {
							plusIconUrl = ResourceUtil.getPngBitmap("t1_11_77");
						} else if (type == 4) {
							plusIconUrl = ResourceUtil.getPngBitmap("t1_11_79");
						}
					} else if (t == 2) {
						if (type == 1 || type == 2 || type == 3 || type == 4) {
							plusIconUrl = ResourceUtil.getPngBitmap("t1_11_81");
						}
					}

					StringBuilder sb = new StringBuilder();
					// Only the quotient is printed as a fraction: 7/2 shows 7 over 2, while a
					// dividend of 7 shows 7.
					if (t == 2) {
						sb.append("\\mbox{");
						sb.append("\\frac{");
						sb.append(nf.format(tempVar[0]));
						sb.append("}{");
						sb.append(nf.format(tempVar[1]));
						sb.append("}");
						sb.append("}");
					} else {
						sb.append("\\mbox{");
						sb.append(nf.format(tempVal));
						sb.append("}");
					}

					String mstr = sb.toString();
					TeXFormula formula = new TeXFormula(mstr, (String) null);
					float[] textSize2 = new float[2];
					Bitmap tempB = formula.createBitmap(0, textSize, backgroundColor, lineColor, context,
							textSize2);
					IntegerNumber tempLine = new IntegerNumber(tempVal, tempB, 0, jumpPixelsLen2,
							textSize2[0] / 2, true, plusIconUrl, null, null, null);
					lineList.add((itemIndex + 1), tempLine);
					storeedlineList.add(tempLine);
				} else if (itemIndex >= 0) {
					if (itemIndex >= 0) {
						if (lineList.get(itemIndex).showIcon == false) {
							if (t == 0) {
								if (type == 1) {
									lineList.get(itemIndex).iconBitmap1 = ResourceUtil.getPngBitmap("t1_11_73");
								} else if (type == 2) {
									lineList.get(itemIndex).iconBitmap1 = ResourceUtil.getPngBitmap("t1_11_75");
								} else if (type == 3) {
									lineList.get(itemIndex).iconBitmap1 = ResourceUtil.getPngBitmap("t1_11_77");
								} else if (type == 4) {
									lineList.get(itemIndex).iconBitmap1 = ResourceUtil.getPngBitmap("t1_11_79");
								}
							} else if (t == 1) {
								if (type == 1) {
									lineList.get(itemIndex).iconBitmap1 = ResourceUtil.getPngBitmap("t1_11_73");
								} else if (type == 2) {
									lineList.get(itemIndex).iconBitmap1 = ResourceUtil.getPngBitmap("t1_11_75");
								} else if (type == 3) {
									lineList.get(itemIndex).iconBitmap1 = ResourceUtil.getPngBitmap("t1_11_77");
								} else if (type == 4) {
									lineList.get(itemIndex).iconBitmap1 = ResourceUtil.getPngBitmap("t1_11_79");
								}
							} else if (t == 2) {
								if (type == 1 || type == 2 || type == 3 || type == 4) {
									lineList.get(itemIndex).iconBitmap1 = ResourceUtil.getPngBitmap("t1_11_81");
								}
							}

							lineList.get(itemIndex).showIcon = true;
						} else {
							if (t == 1) {
								if (type == 1) {
									lineList.get(itemIndex).iconBitmap1 = ResourceUtil.getPngBitmap("t1_11_73");
									lineList.get(itemIndex).iconBitmap2 = ResourceUtil.getPngBitmap("t1_11_73");
								} else if (type == 2) {
									lineList.get(itemIndex).iconBitmap1 = ResourceUtil.getPngBitmap("t1_11_75");
									lineList.get(itemIndex).iconBitmap2 = ResourceUtil.getPngBitmap("t1_11_75");
								} else if (type == 3) {
									lineList.get(itemIndex).iconBitmap1 = ResourceUtil.getPngBitmap("t1_11_77");
									lineList.get(itemIndex).iconBitmap2 = ResourceUtil.getPngBitmap("t1_11_77");
								} else if (type == 4) {
									lineList.get(itemIndex).iconBitmap1 = ResourceUtil.getPngBitmap("t1_11_79");
									lineList.get(itemIndex).iconBitmap2 = ResourceUtil.getPngBitmap("t1_11_79");
								}
							} else if (t == 2) {
								if (type == 1 || type == 2 || type == 3 || type == 4) {
									lineList.get(itemIndex).iconBitmap3 = ResourceUtil.getPngBitmap("t1_11_81");
								}
							}
						}
					}

					changedIndexList.add(itemIndex);
				}
			}
		}
	}

	/**
	 * Each pass draws the whole line from xCor. For every point it draws the segment from the
	 * previous tick, a tick mark, the label, a ringed dot and any icons, then advances by the
	 * point's interval. An interval below its size grows by one pixel only on passes at least
	 * timeCheck ms apart, but every pass in which any interval is short posts another redraw.
	 */
	@Override
	public void onDraw(Canvas canvas) {
		long time = 0;
		count++;
		// transX is read here before this pass changes it, so a change takes effect on the next
		// pass.
		if (isTrans)
			canvas.translate(transX, transY);
		curPos1 = xCor;

		curPos2 = xCor;

		frameRefresh = false;

		time = System.currentTimeMillis();
		// Draws on every pass but advances the animation at most once per timeCheck ms.
		boolean advance = time > timeStamp;
		if (advance) {
			timeStamp = time + timeCheck;
		}
			IntegerNumber tempVar_0;
			canvasTransFlag = false;
			int superPixel = 0;

			for (int x = 0; x < lineList.size(); x++) {
				tempVar_0 = this.lineList.get(x);

				// grow the section by one pixel per timed pass until it reaches its size
				superPixel = tempVar_0.size;
				if (tempVar_0.interval < superPixel) {
					if (advance) {
						canvasTransFlag = true;
						tempVar_0.interval++;
					}
					frameRefresh = true;
				}

				// For the first point curPos1 equals curPos2, so this segment runs backward by
				// twice the radius and lies under the dot. Later segments stop a radius short of
				// each dot.
				canvas.drawLine(curPos1 + circleRadius, yCor, curPos2 - circleRadius, yCor, myPaint);
				canvas.drawLine(curPos2, yCor, curPos2, yCor + divHeight, myPaint);

				// A label at least as wide as the point's target size is shifted left by twice
				// textPosition so that it ends at the tick; a narrower label is centred on the
				// tick.
				if (tempVar_0.numberBitmap.getWidth() >= tempVar_0.size)
					canvas.drawBitmap(tempVar_0.numberBitmap, curPos2 - (2 * tempVar_0.textPosition),
							(yCor + divHeight) + 10, myPaint);
				else
					canvas.drawBitmap(tempVar_0.numberBitmap, curPos2 - tempVar_0.textPosition,
							(yCor + divHeight) + 10, myPaint);

				canvas.drawCircle(curPos2, yCor, circleRadius, myPaint);
				// The dot is filled in lineColor and then overdrawn in white 2 px smaller to leave
				// a ring; the paint returns to lineColor after the icons.
				myPaint.setColor(Color.WHITE);
				canvas.drawCircle(curPos2, yCor, circleRadius - 2, myPaint);

				if (tempVar_0.showIcon) {
					int tempLen, tempLen2;
					// Icons are stacked at the same spot above the dot and drawn in the order 3,
					// 2, 1, so iconBitmap1 ends on top.
					if (tempVar_0.iconBitmap3 != null) {
						tempLen = tempVar_0.iconBitmap3.getWidth();
						tempLen2 = tempVar_0.iconBitmap3.getHeight();
						canvas.drawBitmap(tempVar_0.iconBitmap3, curPos2 - tempLen / 2, yCor
								- (tempLen2 + circleRadius), myPaint);
					}
					if (tempVar_0.iconBitmap2 != null) {
						tempLen = tempVar_0.iconBitmap2.getWidth();
						tempLen2 = tempVar_0.iconBitmap2.getHeight();
						canvas.drawBitmap(tempVar_0.iconBitmap2, curPos2 - tempLen / 2, yCor
								- (tempLen2 + circleRadius), myPaint);
					}
					if (tempVar_0.iconBitmap1 != null) {
						tempLen = tempVar_0.iconBitmap1.getWidth();
						tempLen2 = tempVar_0.iconBitmap1.getHeight();
						canvas.drawBitmap(tempVar_0.iconBitmap1, curPos2 - tempLen / 2, yCor
								- (tempLen2 + circleRadius), myPaint);
					}
				}
				myPaint.setColor(lineColor);

				curPos1 = curPos2;

				// Advancing by interval rather than size is what makes a growing segment push the
				// later points to the right.
				curPos2 += tempVar_0.interval;
			}

			// superPixel holds the size of the last point in lineList. With parentWidth 800 and a
			// last size of 40, transX drops by 10 on each pass that grows a segment.
			if (canvasTransFlag) {
				transX -= (parentWidth / 2) / superPixel;
			}

		if (frameRefresh) {
			this.postInvalidate();
		}
	}

	/*
	 * Sets the dimension of the view to the measured width and height.
	 */
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The measured width is kept for the spacing in insertRationalNumbers and for onDraw's
		// shift step.
		int wd = MeasureSpec.getSize(widthMeasureSpec);
		parentWidth = wd;
		int ht = MeasureSpec.getSize(heightMeasureSpec);
		parentHeight = ht;
		setMeasuredDimension(wd, ht);
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

}
