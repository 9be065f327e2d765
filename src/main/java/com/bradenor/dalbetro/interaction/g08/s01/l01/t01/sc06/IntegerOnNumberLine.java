/*
 * Custom view that draws a number line of evenly spaced integer ticks with LaTeX-rendered labels,
 * and marks the two operands and the result of an addition with icons. The constructor builds one
 * IntegerNumber per gap step. showAddition resets the ticks, widens the range when needed, splits
 * sections to insert values that fall between ticks, and attaches icons. onDraw walks lineList
 * left to right, growing each section toward its target length and redrawing until every section
 * is full, and it reports the running width to the UpdateParent given by setParent. lineList and
 * storeedlineList are shared state between the two methods.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l01.t01.sc06;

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

public class IntegerOnNumberLine extends View {
	public Paint myPaint;
	/**
	 * curPos1 and curPos2 are the x positions of the previous and current tick while onDraw walks
	 * the line.
	 */
	public int curPos1 = 0, curPos2 = 0, xCor, yCor, strokeWidth, secLength = 0;
	public int gap, startValue, endValue, divHeight;
	public float textSize;
	public int lineColor, circleRadius;
	public NumberFormat nf;
	/**
	 * Ticks kept in ascending value order; each entry's interval is the pixel distance to the next
	 * tick.
	 */
	public ArrayList<IntegerNumber> lineList;
	/**
	 * Minimum number of milliseconds between two growth steps in onDraw.
	 */
	public int timeCheck = 5;
	/**
	 * Values that exist as grid ticks; showAddition checks it with contains (Float.equals) to
	 * decide whether any value needs a split.
	 */
	public ArrayList<Float> lebalList;
	/**
	 * Set in onDraw while any section is still shorter than its size, so the view schedules
	 * another frame.
	 */
	public boolean frameRefresh = false;
	public int backgroundColor;
	public long timeStamp = 0;
	public Context context;
	public UpdateParent updateParent;
	public boolean changeWidth = false;
	/**
	 * Entries that showAddition inserted between ticks; they are removed at the start of the next
	 * showAddition call.
	 */
	public ArrayList<IntegerNumber> storeedlineList;
	public ArrayList<Integer> changedIndexList;

	public IntegerOnNumberLine(Context context, int initialXCor, int initialYCor,
			int strokeWidth, int startValue, int endValue, int initialGap,
			int secLength, String bgColor, String lineColor, float textSize) {

		super(context);
		this.context = context;
		this.curPos1 = initialXCor;
		curPos2 = curPos1;
		myPaint = new Paint();
		myPaint.setAntiAlias(true);
		nf = new DecimalFormat("##.#");
		this.lineColor = Color.parseColor(lineColor);
		this.xCor = initialXCor;
		this.yCor = initialYCor;
		this.strokeWidth = strokeWidth;
		this.secLength = secLength;
		// Height of each tick mark below the line: 20dp converted to pixels.
		this.divHeight = ResourceUtil.getDpAsPixelX(20);
		this.textSize = textSize;
		this.circleRadius = 7;
		this.startValue = startValue;
		this.endValue = endValue;
		this.gap = initialGap;
		myPaint.setColor(Color.parseColor(lineColor));
		myPaint.setStrokeWidth(strokeWidth);
		myPaint.setTextSize(textSize);
		myPaint.setAntiAlias(true);
		lineList = new ArrayList<IntegerNumber>();
		this.lebalList = new ArrayList<Float>();
		this.backgroundColor = Color.parseColor(bgColor);

		// size and interval both equal secLength, so the initial ticks appear at full spacing with
		// no grow animation.
		int size = (this.secLength);
		int interval = (this.secLength);
		// One tick per gap step, endpoints included, e.g. start -2, end 4, gap 2 gives -2, 0, 2,
		// 4.
		for (float value = startValue; value <= endValue; value += gap) {

		    String latexFormatedString = "\\mbox{" + (int) value + "}";
			TeXFormula tex = new TeXFormula(latexFormatedString, (String) null);
			// TeXFormula.size is static, so setting it here also sets the size of every later
			// render, including those made in showAddition.
			TeXFormula.size = 34f;
			float[] dim = new float[2];
			// dim receives the rendered size; dim[0] / 2 is half the label width, used to centre
			// the label under its tick.
			Bitmap bitmap = tex.createBitmap(0, backgroundColor,
					this.lineColor, context, dim);

			IntegerNumber number = new IntegerNumber(value, bitmap,
					interval, size, dim[0] / 2, false, null,
					null, null);
			lineList.add(number);
			lebalList.add(value);
		}

		storeedlineList = new ArrayList<IntegerNumber>();
		changedIndexList = new ArrayList<Integer>();
	}

	/**
	 * Marks value1 and value2 as operands and value3 as the result. Values that are not grid ticks
	 * must lie strictly between two existing ticks; otherwise index stays -1 and lineList.get(-1)
	 * throws.
	 */
	public void showAddition(float value1, float value2, float value3) {
		this.invalidate();
		ArrayList<Float> valueList = new ArrayList<Float>();
		valueList.add(value1);
		valueList.add(value2);
		valueList.add(value3);
        int i = 0;

		// remove Old added extra line
		for (i = 0; i < storeedlineList.size(); i++) {

			IntegerNumber number = storeedlineList.get(i);
			// remove(Object) compares with equals, which IntegerNumber does not override, so
			// exactly the previously inserted objects are removed.
			lineList.remove(number);
		}

		// all visible === false
		for (i = 0; i < lineList.size(); i++) {

			// Resets every section to full length and clears all icons, which also undoes the
			// shortened sections left by an earlier split.
			lineList.get(i).interval = secLength;
			lineList.get(i).size = secLength;
			lineList.get(i).showIcon = false;
			lineList.get(i).iconBitmap1 = null;
			lineList.get(i).iconBitmap2 = null;
			lineList.get(i).iconBitmap3 = null;
		}

		changedIndexList.clear();
		storeedlineList.clear();

		// rebuild the line when a value lies outside the current range
		if (!(value1 >= startValue && value1 <= endValue && value2 > startValue
				&& value2 < endValue && value3 > startValue && value3 < endValue)) {
			// value3 + 1 pushes a fractional result up before truncation, e.g. 12.5 becomes 13;
			// for start 0, end 10, gap 2 and values 3, 9, 12.5 the array is {0, 10, 3, 9, 13}.
			int[] myValueArray = { startValue, endValue, (int) value1,
					(int) value2, (int) (value3 + 1) };
			int minValue = myValueArray[0];
			int maxValue = myValueArray[0];
			for (i = 1; i < myValueArray.length; i++) {
				if (minValue > myValueArray[i])
					minValue = myValueArray[i];
				if (maxValue < myValueArray[i])
					maxValue = myValueArray[i];
			}

			// Moves a minimum that is not on the grid down to a multiple of gap using truncating
			// division: -3 with gap 2 gives d = -1 and -4, while 3 gives d = 1 and 0.
			if (minValue % gap != 0) {
				int d = minValue / gap;
				minValue = d * gap - gap;
			}

			// Moves the maximum up to a grid multiple the same way, e.g. 13 with gap 2 gives d = 6
			// and 14.
			if (maxValue % gap != 0) {
				int d = maxValue / gap;
				maxValue = d * gap + gap;
			}

			// Adds two extra gaps on each side, so the example above becomes -4 .. 18.
			maxValue += 2 * gap;
			minValue -= 2 * gap;

			lebalList.clear();
			lineList.clear();

			int interval = (this.secLength);
			// Rebuilt ticks start at full length (interval = size = secLength), so only later
			// splits animate.
			for (float value = minValue; value <= maxValue; value += gap) {

                String latexFormatedString = "\\mbox{" + (int) value + "}";
				TeXFormula tex = new TeXFormula(latexFormatedString, (String) null);
				float[] dim = new float[2];
				Bitmap bitmap = tex.createBitmap(0, backgroundColor,
						lineColor, context, dim);

				IntegerNumber number = new IntegerNumber(value, bitmap,
						interval, secLength, dim[0] / 2, false,
						null, null, null);
				lineList.add(number);
				lebalList.add(value);
			}

		} // end optimaziation if

		// Splitting is needed when any of the three values is not already a grid tick.
		if (!lebalList.contains(value1) || !lebalList.contains(value2)
				|| !lebalList.contains(value3)) { // we have to divid the
													// existing two points

			// spilting the lines

			for (i = 0; i < valueList.size(); i++) {
				float realValue = valueList.get(i);

				int j = 0;
				int targetIndex = -1;
				for (j = 0; j < lineList.size(); j++) {
					IntegerNumber number = lineList.get(j);
					if (number.value == realValue) {
						targetIndex = j;
						break;
					}
				}

				if (targetIndex < 0) {

					float[] dimension2;

					int lineWidth = 0;
					int modWidth = 0;
					// Pixels per unit value, using integer division: secLength 100 and gap 2 give
					// 50.
					int gapSize = secLength / gap;

					// Offset of the value past the grid tick below it. Java's % keeps the sign, so
					// negatives are shifted up: -3 % 2 = -1, plus 2 gives 1, so lineWidth is 50
					// and modWidth is 50.
					float modValue = realValue % (gap);
					if (realValue < 0)
						modValue += gap;
					lineWidth = (int) (modValue * gapSize);
					modWidth = secLength - lineWidth;

					int index = -1;
					// Looks for the adjacent pair of entries that brackets the value; their index
					// is the section to split.
					for (j = 0; j < lineList.size() - 1; j++) {
						float aValue = lineList.get(j).value;// first one
						float bValue = lineList.get(j + 1).value;// second one

						if (realValue > aValue && realValue < bValue) {
                            String latexFormatedString2 = aValue + " " + realValue
                                    + " " + bValue;

							index = j;
							// If either end of the pair is an inserted off-grid value, the width
							// is taken in proportion to that section's current size, e.g. a
							// section 3..4 of size 50 split at 3.5 gives 25 and 25.
							if (bValue % gap != 0 || aValue % gap != 0) {
								float div = bValue - aValue;

                                String latexFormatedString3 = div
                                        + " " + (lineList.get(j).size
                                        * (realValue - aValue) / div);

								lineWidth = (int) (lineList.get(j).size
										* (realValue - aValue) / div);
								modWidth = lineList.get(j).size - lineWidth;

							}
							break;
						}
					}
                    String latexFormatedString3 = lineWidth + " " + modWidth;
                    String latexFormatedString4 = index + "";

					// The lower section shrinks to lineWidth and its interval restarts at 0, so
					// onDraw animates it back in.
					lineList.get(index).size = lineWidth;
					lineList.get(index).interval = 0;
					changedIndexList.add(index);

					Bitmap iconBitmap = null;
					if (i == 0) {// first operand
						iconBitmap = ResourceUtil
								.getPngBitmap("t1_11_06");
					} else if (i == 1) {// second operand
						iconBitmap = ResourceUtil
								.getPngBitmap("t1_11_05");
					} else if (i == 2) {// result
						iconBitmap = ResourceUtil
								.getPngBitmap("t1_11_04");
					}

					// Labels use the "##.#" format, so 2.5 shows as "2.5" and 3.0 as "3".
					String latexFormatedString = "\\mbox{"
							+ nf.format(realValue) + "}";
					TeXFormula tex = new TeXFormula(latexFormatedString, (String) null);
					dimension2 = new float[2];
					Bitmap bitmap = tex.createBitmap(0, backgroundColor,
							lineColor, context, dimension2);

					// The new point starts at interval 0 and grows to modWidth, so the two pieces
					// together keep the original section length once both are grown.
					IntegerNumber number = new IntegerNumber(realValue,
							bitmap, 0, modWidth, dimension2[0] / 2,
							true, iconBitmap, null, null);
					// Inserting after index keeps lineList in ascending order; storeedlineList
					// keeps a record of the point for removal on the next call.
					lineList.add(index + 1, number);
					storeedlineList.add(number);

				} else if (targetIndex >= 0) {

					// A point that already shows an icon gets the combined icons in the spare
					// slots. A first operand (i == 0) landing on an already marked point changes
					// nothing.
					if (lineList.get(targetIndex).showIcon) {

						if (i == 1) {// second operand
							lineList.get(targetIndex).iconBitmap1 = ResourceUtil
									.getPngBitmap("t1_11_32");
							lineList.get(targetIndex).iconBitmap2 = ResourceUtil
									.getPngBitmap("t1_11_33");
						} else if (i == 2) {// result
							lineList.get(targetIndex).iconBitmap3 = ResourceUtil
									.getPngBitmap("t1_11_34");
						}

					} else {

						if (i == 0) {// first operand
							lineList.get(targetIndex).iconBitmap1 = ResourceUtil
									.getPngBitmap("t1_11_06");
						} else if (i == 1) {// second operand
							lineList.get(targetIndex).iconBitmap1 = ResourceUtil
									.getPngBitmap("t1_11_05");
						} else if (i == 2) {// result
							lineList.get(targetIndex).iconBitmap1 = ResourceUtil
									.getPngBitmap("t1_11_04");
						}

						// A point with no icon gets the single icon for its role in iconBitmap1
						// and becomes visible.
						lineList.get(targetIndex).showIcon = true;
					}

					changedIndexList.add(targetIndex);

				} // end else if
			}

		} else { // simply show it

			// Every value is already a tick, so only icons are attached and no section changes
			// length.
			for (i = 0; i < valueList.size(); i++) {
				float realValue = valueList.get(i);

				int j = 0;
				int targetIndex = -1;
				for (j = 0; j < lineList.size(); j++) {
					IntegerNumber number = lineList.get(j);
					if (number.value == realValue) {
						targetIndex = j;
						break;
					}
				}

				if (targetIndex >= 0) {

					if (lineList.get(targetIndex).showIcon) {

						if (i == 1) {// second operand
							lineList.get(targetIndex).iconBitmap1 = ResourceUtil
									.getPngBitmap("t1_11_32");
							lineList.get(targetIndex).iconBitmap2 = ResourceUtil
									.getPngBitmap("t1_11_33");
						} else if (i == 2) {// result
							lineList.get(targetIndex).iconBitmap3 = ResourceUtil
									.getPngBitmap("t1_11_34");
						}

					} else {

						if (i == 0) {// first operand
							lineList.get(targetIndex).iconBitmap1 = ResourceUtil
									.getPngBitmap("t1_11_06");
						} else if (i == 1) {// second operand
							lineList.get(targetIndex).iconBitmap1 = ResourceUtil
									.getPngBitmap("t1_11_05");
						} else if (i == 2) {// result
							lineList.get(targetIndex).iconBitmap1 = ResourceUtil
									.getPngBitmap("t1_11_04");
						}

						lineList.get(targetIndex).showIcon = true;
					}

					changedIndexList.add(targetIndex);

				} // end else if

			}// end for

		} // end else
	}

	/**
	 * Grows gaps at most once every timeCheck ms (5). A frame arriving sooner draws the ticks
	 * without growing them.
	 */
	@Override
	public void onDraw(Canvas canvas) {
		// Positions restart at xCor on every frame, because the layout is recomputed from the
		// current intervals each time.
		curPos1 = xCor;
		curPos2 = curPos1;
		frameRefresh = false;
		changeWidth = false;
		// grow is true only after timeStamp has passed; a growth step pushes timeStamp forward by
		// timeCheck.
		boolean grow = System.currentTimeMillis() > timeStamp;
		if (grow) {
			timeStamp = System.currentTimeMillis() + timeCheck;
		}
			for (int i = 0; i < lineList.size(); i++) {
				IntegerNumber number = lineList.get(i);
				int totalValue = number.size;
				int currentValue = number.interval;
				// grow each section one step per frame until it reaches its size
				if (currentValue < totalValue) {

					if (grow)
						number.interval++;

					// Set on every frame with an unfinished section, even when grow is false, so
					// redraws continue until all sections reach size.
					frameRefresh = true;
					changeWidth = true;
				}
				// Joins the previous tick to this one, stopping circleRadius short at each end so
				// the line meets the circle edges.
				canvas.drawLine(curPos1 + circleRadius, yCor, curPos2
						- circleRadius, yCor, myPaint);
				canvas.drawLine(curPos2, yCor, curPos2, yCor + divHeight,
						myPaint);

				// Label is centred under the tick, 10px below the bottom of the tick mark.
				canvas.drawBitmap(number.numberBitmap, curPos2
						- number.textPosition, (yCor + divHeight
						+ 10), myPaint);
				// A filled circle in the line colour with a white circle 2px smaller on top gives
				// a ring.
				canvas.drawCircle(curPos2, yCor, circleRadius, myPaint);

				myPaint.setColor(Color.WHITE);
				canvas.drawCircle(curPos2, yCor, circleRadius - 2, myPaint);

				if (number.showIcon) {
					// All three icons are centred above the circle at the same spot, drawn in the
					// order 3, 2, 1, so iconBitmap1 ends up on top.
					if (number.iconBitmap3 != null) {
						int tmpWidth = number.iconBitmap3.getWidth();
						int tmpHeight = number.iconBitmap3.getHeight();
						canvas.drawBitmap(number.iconBitmap3, curPos2
								- tmpWidth / 2, yCor
								- (tmpHeight + circleRadius), myPaint);
					}

					if (number.iconBitmap2 != null) {
						int tmpWidth = number.iconBitmap2.getWidth();
						int tmpHeight = number.iconBitmap2.getHeight();
						canvas.drawBitmap(number.iconBitmap2, curPos2
								- tmpWidth / 2, yCor
								- (tmpHeight + circleRadius), myPaint);
					}

					if (number.iconBitmap1 != null) {
						int tmpWidth = number.iconBitmap1.getWidth();
						int tmpHeight = number.iconBitmap1.getHeight();
						canvas.drawBitmap(number.iconBitmap1, curPos2
								- tmpWidth / 2, yCor
								- (tmpHeight + circleRadius), myPaint);
					}
				}

				// Restores the line colour after the white fill, before the next tick's lines are
				// drawn.
				myPaint.setColor(lineColor);
				curPos1 = curPos2;
				// The next tick sits interval pixels further on, so spacing widens as intervals
				// grow.
				curPos2 += number.interval;
			}

		if (changeWidth) {

			if (updateParent != null) {
				// curPos2 is the x just past the last section; it is reported only on frames where
				// something is still growing.
				updateParent.updateWidth(curPos2, 0);
			}
		}

		if (frameRefresh)
			postInvalidate();
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		int heightSize = MeasureSpec.getSize(heightMeasureSpec);

		int height = heightSize;
		int width = widthSize;

		setMeasuredDimension(width, height);

		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	/**
	 * Sets the receiver for width updates from onDraw; while it is null, no width is reported.
	 */
	public void setParent(UpdateParent parent) {
		this.updateParent = parent;
	}

}
