/*
 * Draws a horizontal number line as a custom view: a row of ticks, each with a rendered label and
 * a ring, joined by segments whose pixel widths come from each tick's entry in lineList.
 * showAddition takes three values and a type, widens the tick range when the values do not fit,
 * then marks each value with an icon, inserting a fractional tick and splitting the segment around
 * it when the value is not already a tick. onDraw walks lineList left to right and lengthens any
 * segment whose drawn width is below its target by one pixel per timed frame, re-posting itself
 * until every segment is full. Each showAddition call first undoes the insertions and markers of
 * the previous call.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l01.numberline;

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

public class IntegerOnNumberLine extends View {

    // current drawing positions on the line
    public int curPos1 = 0, curPos2 = 0;

    // number values
    public int startValue, endValue, gap;

    // list of values
    public ArrayList<IntegerNumber> lineList;
    /**
     * Values of the integer ticks, matched exactly with Float.equals by showAddition to decide
     * whether all three values already have ticks; inserted fractional ticks are not added here.
     */
    public ArrayList<Float> lebalList;
    /**
     * Indexes recorded by showAddition for each marked tick or split segment, cleared at the start
     * of every call.
     */
    public ArrayList<Integer> changedIndexList;
    /**
     * Fractional ticks inserted by the last showAddition call, kept so the next call can remove
     * them from lineList before laying out again.
     */
    public ArrayList<IntegerNumber> storeedlineList;

    // line properties
    public int xCor, yCor, lineColor, strokeWidth, divHeight, secLength;

    public Context context;
    public float textSize;
    /**
     * Formats inserted fractional labels with at most one decimal, e.g. 2.5 as "2.5" and 3.0 as
     * "3".
     */
    public NumberFormat nf;

    // animation related variables
    public int circleRadius;
    /**
     * Shared by all drawing; onDraw switches it to white for ring interiors and back to lineColor
     * at the end of each tick.
     */
    public Paint myPaint;
    /**
     * Milliseconds between one-pixel growth steps.
     */
    public int timeCheck = 5;
    /**
     * Set by onDraw when any segment is still shorter than its target, which makes it post another
     * draw.
     */
    public boolean frameRefresh = false;
    /**
     * Earliest System.currentTimeMillis value at which the next growth step may happen.
     */
    public long timeStamp = 0;

    /**
     * startX is the x of the first tick, height the y of the line, subDivLine the pixel width of
     * every segment, and lineColor a string Color.parseColor accepts, since an unparsable one
     * throws; gap must be positive or the tick loop never ends.
     */
    public IntegerOnNumberLine(Context context, int startX, int height,
            int strokeWidth, int startValue, int endValue, int gap,
            int subDivLine, String lineColor, float textSize) {
        super(context);
        this.context = context;
        this.curPos1 = startX;
        this.curPos2 = startX;
        myPaint = new Paint();
        myPaint.setAntiAlias(true);
        nf = new DecimalFormat("##.#");
        this.lineColor = Color.parseColor(lineColor);
        this.xCor = startX;
        this.yCor = height;
        this.strokeWidth = strokeWidth;
        this.secLength = subDivLine;
        this.divHeight = 20;
        this.textSize = textSize;
        this.circleRadius = 7;
        this.startValue = startValue;
        this.endValue = endValue;
        this.gap = gap;

        myPaint.setColor(Color.parseColor(lineColor));
        myPaint.setStrokeWidth(strokeWidth);
        myPaint.setTextSize(textSize);

        lineList = new ArrayList<IntegerNumber>();
        lebalList = new ArrayList<Float>();

        // Adds a tick for startValue and each gap step after it up to endValue; endValue gets a
        // tick only when it lands on a step, e.g. 0..10 with gap 3 yields 0, 3, 6, 9.
        for (int i = startValue; i <= endValue; i = i + gap) {
            String str = ViewHelper.concatStrings(
                    ViewHelper.concatStringInt("\\mbox{", i), "}");
            // Renders the integer as text through a \mbox formula; createBitmap fills dim, and
            // half of its first entry becomes the label offset that onDraw subtracts from the tick
            // x.
            TeXFormula formula = new TeXFormula(str, (String) null);
            float[] dim = new float[2];
            Bitmap bitmap = formula.createBitmap(0, textSize, 0,
                    this.lineColor, context, dim);
            IntegerNumber num = new IntegerNumber(i, bitmap, subDivLine,
                    subDivLine, dim[0] / 2, false, null, null, null, null);
            lineList.add(num);
            lebalList.add((float) i);

        }

        storeedlineList = new ArrayList<IntegerNumber>();
        changedIndexList = new ArrayList<Integer>();

    }

    /**
     * Marks v1, v2 and v3 with icons: for types 1 to 4 the first two get the type's image and the
     * third a fixed image; any other type sets no image. Results land in lineList and show on the
     * next onDraw.
     */
    public void showAddition(float v1, float v2, float v3, int type) {
        // invalidate only schedules a redraw, so when called on the UI thread the list changes
        // below are in place before onDraw runs.
        super.invalidate();
        ArrayList<Float> wordList = new ArrayList<Float>();
        wordList.add(v1);
        wordList.add(v2);
        wordList.add(v3);
        // Rounded down for choosing a range, e.g. -2.5 becomes -3; the max is rounded up below.
        int[] intArray = { (int) Math.floor(v1), (int) Math.floor(v2), (int) Math.floor(v3) };
        int min, max;

        // Undoes the previous call: its inserted fractional ticks are removed and every remaining
        // tick gets back the default width and loses its icons, so markers do not pile up across
        // calls.
        for (int i = 0; i < storeedlineList.size(); i++) {
            IntegerNumber lm = storeedlineList.get(i);
            lineList.remove(lm);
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
        // v1 may sit on an end tick but v2 and v3 must lie strictly inside; otherwise the range is
        // rebuilt around all three values.
        if (v1 < startValue || v1 > endValue || v2 <= startValue
                || v2 >= endValue || v3 <= startValue || v3 >= endValue) {
            min = intArray[0];
            max = intArray[0];

            for (int i = 1; i < intArray.length; i++) {
                if (min > intArray[i]) {
                    min = intArray[i];
                }
                if (max < intArray[i]) {
                    max = intArray[i];
                }
            }
            // The loop's max is replaced by the ceiling of the largest raw value, so 4.2 gives 5
            // and the highest value stays inside the range.
            max = (int) Math.ceil(Math.max(v1, Math.max(v2, v3)));

            int differnce = max - min;
            // Step chosen by span: more than 95 units steps by tens, up to 18 by ones, anything
            // between by fives.
            if (differnce > 95) {
                gap = 10;
            } else if (differnce <= 18) {
                gap = 1;
            } else {
                gap = 5;
            }

            // Short spans are padded to 18 units, the odd unit going right; e.g. values 2, 12, 14
            // give min 2, max 14, span 12, six units added and the range -1..17. Max is a ceiling
            // and min a floor, so the span is never negative.
            if (differnce < 18) {
                int tempCount = differnce < 0 ? differnce * -1 : differnce;
                int itemToAdd = (18 - tempCount);
                min = min - itemToAdd / 2;
                max = max + itemToAdd - itemToAdd / 2;
            } else {
                // Aligns min down and max up to multiples of gap; Java division truncates toward
                // zero, hence the extra step for a negative min. With gap 5: min -7 becomes -10,
                // min 7 becomes 5, max -7 becomes -5, max 23 becomes 25.
                if (min % gap != 0) {
                    if (min < 0) {
                        min = (min / gap - 1) * gap;
                    } else {
                        min = (min / gap) * gap;
                    }
                }
                if (max % gap != 0) {
                    if (max < 0) {
                        max = (max / gap) * gap;
                    } else {
                        max = (max / gap + 1) * gap;
                    }
                }
                // Pads to 18 steps of gap; e.g. -10..25 with gap 5 has 7 steps, so 11 are added, 5
                // left and 6 right, giving -35..55.
                if ((max - min) / gap < 18) {
                    int count = ((((max - min) / gap < 0) ? (max - min) / gap
                            * -1 : (max - min) / gap));
                    int itemToAdd = 18 - count;
                    min = min - itemToAdd / 2 * gap;
                    max = max + (itemToAdd - itemToAdd / 2) * gap;
                }
            }

            // Every tick is rebuilt with segments of secLength pixels, so earlier ticks and
            // markers are gone.
            lebalList.clear();
            lineList.clear();

            String a = "";
            a = String.valueOf(min) + " " + String.valueOf(max);
            // Storing the new range, along with the gap set above, makes the next call check
            // against and step by these.
            startValue = min;
            endValue = max;

            for (int i = min; i <= max; i = i + gap) {
                String str = ViewHelper.concatStrings(
                        ViewHelper.concatStringInt("\\mbox{", i), "}");
                TeXFormula formula = new TeXFormula(str, (String) null);
                float[] dim = new float[2];
                Bitmap bitmap = formula.createBitmap(0, textSize, 0,
                        lineColor, context, dim);
                IntegerNumber num = new IntegerNumber(i, bitmap, secLength,
                        secLength, dim[0] / 2, false, null, null, null, null);
                lineList.add(num);
                lebalList.add((float) i);

            }
        }

        // Only when all three values are integer ticks is this pure marking path taken; otherwise
        // each value goes through the branch below, which can insert ticks.
        if (lebalList.contains(v1) && lebalList.contains(v2)
                && lebalList.contains(v3)) {
            // valuesExists
            for (int i = 0; i < wordList.size(); i++) {
                float position = wordList.get(i);
                int arrayPos = -1;
                // Linear search for the first tick whose value equals this one.
                for (int j = 0; j < lineList.size(); j++) {
                    IntegerNumber m = lineList.get(j);
                    if (m.value == position) {
                        arrayPos = j;
                        break;
                    }
                }
                if (arrayPos >= 0) {
                    // A tick marked earlier in this call stacks icons: for the second value both
                    // first and second slots get its type image, for the third the fixed image
                    // goes in the third slot.
                    if (lineList.get(arrayPos).showIcon) {

                        // second and third values
                        if (i == 1) {
                            if (type == 1) {
                                lineList.get(arrayPos).iconBitmap1 = ResourceUtil
                                        .getPngBitmap("t1_11_73");
                                lineList.get(arrayPos).iconBitmap2 = ResourceUtil
                                        .getPngBitmap("t1_11_73");

                            } else if (type == 2) {
                                lineList.get(arrayPos).iconBitmap1 = ResourceUtil
                                        .getPngBitmap("t1_11_75");
                                lineList.get(arrayPos).iconBitmap2 = ResourceUtil
                                        .getPngBitmap("t1_11_75");
                            } else if (type == 3) {
                                lineList.get(arrayPos).iconBitmap1 = ResourceUtil
                                        .getPngBitmap("t1_11_77");
                                lineList.get(arrayPos).iconBitmap2 = ResourceUtil
                                        .getPngBitmap("t1_11_77");

                            } else if (type == 4) {
                                lineList.get(arrayPos).iconBitmap1 = ResourceUtil
                                        .getPngBitmap("t1_11_79");
                                lineList.get(arrayPos).iconBitmap2 = ResourceUtil
                                        .getPngBitmap("t1_11_79");
                            }
                        } else if (i == 2) {
                            if (type == 1 || type == 2 || type == 3 || type == 4) {
                                lineList.get(arrayPos).iconBitmap3 = ResourceUtil
                                        .getPngBitmap("t1_11_81");
                            }
                        }
                    } else {
                        if (i == 0) {
                            if (type == 1) {
                                lineList.get(arrayPos).iconBitmap1 = ResourceUtil
                                        .getPngBitmap("t1_11_73");
                            } else if (type == 2) {
                                lineList.get(arrayPos).iconBitmap1 = ResourceUtil
                                        .getPngBitmap("t1_11_75");
                            } else if (type == 3) {
                                lineList.get(arrayPos).iconBitmap1 = ResourceUtil
                                        .getPngBitmap("t1_11_77");
                            } else if (type == 4) {
                                lineList.get(arrayPos).iconBitmap1 = ResourceUtil
                                        .getPngBitmap("t1_11_79");
                            }
                        } else if (i == 1) {
                            if (type == 1) {
                                lineList.get(arrayPos).iconBitmap1 = ResourceUtil
                                        .getPngBitmap("t1_11_73");
                            } else if (type == 2) {
                                lineList.get(arrayPos).iconBitmap1 = ResourceUtil
                                        .getPngBitmap("t1_11_75");
                            } else if (type == 3) {
                                lineList.get(arrayPos).iconBitmap1 = ResourceUtil
                                        .getPngBitmap("t1_11_77");
                            } else if (type == 4) {
                                lineList.get(arrayPos).iconBitmap1 = ResourceUtil
                                        .getPngBitmap("t1_11_79");
                            }

                        } else if (i == 2) {
                            if (type == 1 || type == 2 || type == 3 || type == 4) {
                                lineList.get(arrayPos).iconBitmap1 = ResourceUtil
                                        .getPngBitmap("t1_11_81");
                            }

                        }
                        // Flags the tick so a later value landing on it stacks icons instead of
                        // replacing them.
                        lineList.get(arrayPos).showIcon = true;

                    }
                    // Records the tick index for each marked value.
                    changedIndexList.add(arrayPos);
                }

            }

        } else {
            // value dont exist
            for (int i = 0; i < wordList.size(); i++) {
                float position = wordList.get(i);
                int arrayPos = -1;
                for (int j = 0; j < lineList.size(); j++) {
                    IntegerNumber m = lineList.get(j);
                    if (m.value == position) {
                        arrayPos = j;
                        break;
                    }
                }
                // reqSize is the pixel width from the left tick to the new one and reqSize1 the
                // width from the new one to the next tick.
                int reqSize = 0;
                int reqSize1 = 0;
                if (arrayPos < 0) {

                    int x = 0;
                    float pos = position;
                    boolean flag = false;
                    int newLength1 = 0;
                    // Default split from the value's offset inside its gap, using integer pixels
                    // per unit; e.g. secLength 60, gap 5, value 7.5: offset 2.5 at 12 pixels per
                    // unit gives 30 and 30.
                    float mod = pos % gap;
                    int newLength2 = secLength / gap;
                    // Java's float remainder keeps the dividend's sign, so a negative offset is
                    // shifted by gap; e.g. value -2.5, gap 1, secLength 50: -0.5 becomes 0.5,
                    // giving 25 and 25.
                    if (position < 0) {
                        mod = gap + mod;
                    }
                    newLength1 = (int) (mod * newLength2);
                    reqSize = newLength1;
                    reqSize1 = secLength - newLength1;

                    // Finds the segment that strictly encloses the value; values equal to a tick
                    // were handled in the other branch.
                    for (x = 0; x < (lineList.size() - 1); x++) {
                        float valuesMin = lineList.get(x).value;
                        float valuesMax = lineList.get(x + 1).value;
                        if (pos > valuesMin && pos < valuesMax) {
                            flag = true;
                            // An endpoint off the gap grid means an earlier insertion in this call
                            // already cut this segment, so the split is scaled from the segment's
                            // current size; e.g. after 2.5 cut tick 2's 50-pixel segment to 25,
                            // value 2.25 lies in 2..2.5 and gets 12 and 13.
                            if (valuesMax % gap != 0 || valuesMin % gap != 0) {
                                float diff = valuesMax - valuesMin;
                                int newLength = (int) (((pos - valuesMin) * lineList
                                        .get(x).size) / diff);
                                reqSize = newLength;
                                reqSize1 = lineList.get(x).size - newLength;

                            }
                            break;
                        }
                    }
                    // no segment encloses the value
                    if (!flag) {
                        x = -1;
                    }
                    // Logs the chosen index, -1 when nothing encloses the value.
                    ViewHelper.logStringInt("", x);
                    // A value no segment encloses gets no tick and no icon.
                    if (x >= 0) {
                        // The left tick's segment is cut to the left part and its drawn width
                        // reset to 0 so onDraw regrows it; the index recorded is the left tick's,
                        // not the new tick's.
                        lineList.get(x).size = reqSize;
                        lineList.get(x).interval = 0;
                        changedIndexList.add(x);
                        Bitmap secondicon = null;
                        if (i == 0) {
                            if (type == 1) {
                                secondicon = ResourceUtil
                                        .getPngBitmap("t1_11_73");

                            } else if (type == 2) {

                                secondicon = ResourceUtil
                                        .getPngBitmap("t1_11_75");

                            } else if (type == 3) {

                                secondicon = ResourceUtil
                                        .getPngBitmap("t1_11_77");

                            } else if (type == 4) {

                                secondicon = ResourceUtil
                                        .getPngBitmap("t1_11_79");

                            }
                        } else if (i == 1) {
                            if (type == 1) {
                                secondicon = ResourceUtil
                                        .getPngBitmap("t1_11_73");

                            } else if (type == 2) {

                                secondicon = ResourceUtil
                                        .getPngBitmap("t1_11_75");

                            } else if (type == 3) {
                                secondicon = ResourceUtil
                                        .getPngBitmap("t1_11_77");

                            } else if (type == 4) {
                                secondicon = ResourceUtil
                                        .getPngBitmap("t1_11_79");

                            }

                        } else if (i == 2) {
                            if (type == 1 || type == 2 || type == 3 || type == 4) {
                                secondicon = (ResourceUtil
                                        .getPngBitmap("t1_11_81"));
                            }
                        }
                        // Label goes through nf, so the fractional value shows with one decimal.
                        String str = ViewHelper.concatStrings(
                                ViewHelper.newBuilderWithString("\\mbox{")
                                        .append(nf.format(position))
                                        .toString(), "}");
                        TeXFormula formula = new TeXFormula(str, (String) null);
                        float[] dim = new float[2];
                        Bitmap numberBitmap = formula.createBitmap(0,
                                textSize, 0, lineColor, context, dim);
                        // The new tick is created already marked, passing 0 and reqSize1 for its
                        // widths and the chosen icon in the first slot.
                        IntegerNumber integerNum = new IntegerNumber(
                                position, numberBitmap, 0, reqSize1,
                                dim[0] / 2, true, secondicon, null,
                                null, null

                        );
                        // Inserted right after the left tick so lineList stays in value order;
                        // later entries shift one index right.
                        lineList.add(x + 1, integerNum);
                        // Remembered so the next call removes it.
                        storeedlineList.add(integerNum);
                    }

                } else {
                    if (arrayPos >= 0) {
                        // Same icon rules as in the all-ticks branch above.
                        if (lineList.get(arrayPos).showIcon) {

                            // second and third values
                            if (i == 1) {
                                if (type == 1) {
                                    lineList.get(arrayPos).iconBitmap1 = ResourceUtil
                                            .getPngBitmap("t1_11_73");
                                    lineList.get(arrayPos).iconBitmap2 = ResourceUtil
                                            .getPngBitmap("t1_11_73");

                                } else if (type == 2) {
                                    lineList.get(arrayPos).iconBitmap1 = ResourceUtil
                                            .getPngBitmap("t1_11_75");
                                    lineList.get(arrayPos).iconBitmap2 = ResourceUtil
                                            .getPngBitmap("t1_11_75");
                                } else if (type == 3) {
                                    lineList.get(arrayPos).iconBitmap1 = ResourceUtil
                                            .getPngBitmap("t1_11_77");
                                    lineList.get(arrayPos).iconBitmap2 = ResourceUtil
                                            .getPngBitmap("t1_11_77");

                                } else if (type == 4) {
                                    lineList.get(arrayPos).iconBitmap1 = ResourceUtil
                                            .getPngBitmap("t1_11_79");
                                    lineList.get(arrayPos).iconBitmap2 = ResourceUtil
                                            .getPngBitmap("t1_11_79");
                                }
                            } else if (i == 2) {
                                if (type == 1 || type == 2 || type == 3 || type == 4) {
                                    lineList.get(arrayPos).iconBitmap3 = ResourceUtil
                                            .getPngBitmap("t1_11_81");
                                }
                            }
                        } else {
                            if (i == 0) {
                                if (type == 1) {
                                    lineList.get(arrayPos).iconBitmap1 = ResourceUtil
                                            .getPngBitmap("t1_11_73");
                                } else if (type == 2) {
                                    lineList.get(arrayPos).iconBitmap1 = ResourceUtil
                                            .getPngBitmap("t1_11_75");
                                } else if (type == 3) {
                                    lineList.get(arrayPos).iconBitmap1 = ResourceUtil
                                            .getPngBitmap("t1_11_77");
                                } else if (type == 4) {
                                    lineList.get(arrayPos).iconBitmap1 = ResourceUtil
                                            .getPngBitmap("t1_11_79");
                                }
                            } else if (i == 1) {
                                if (type == 1) {
                                    lineList.get(arrayPos).iconBitmap1 = ResourceUtil
                                            .getPngBitmap("t1_11_73");
                                } else if (type == 2) {
                                    lineList.get(arrayPos).iconBitmap1 = ResourceUtil
                                            .getPngBitmap("t1_11_75");
                                } else if (type == 3) {
                                    lineList.get(arrayPos).iconBitmap1 = ResourceUtil
                                            .getPngBitmap("t1_11_77");
                                } else if (type == 4) {
                                    lineList.get(arrayPos).iconBitmap1 = ResourceUtil
                                            .getPngBitmap("t1_11_79");
                                }

                            } else if (i == 2) {
                                if (type == 1 || type == 2 || type == 3 || type == 4) {
                                    lineList.get(arrayPos).iconBitmap1 = ResourceUtil
                                            .getPngBitmap("t1_11_81");
                                }

                            }
                            lineList.get(arrayPos).showIcon = true;

                        }
                        changedIndexList.add(arrayPos);
                    }

                }
            }
        }
    }

    /**
     * Draws every tick left to right, then re-posts itself while any segment is still growing.
     */
    @Override
    public void onDraw(Canvas canvas) {
        // Positions restart at xCor each frame; all horizontal layout comes from the interval
        // fields.
        curPos1 = xCor;
        curPos2 = curPos1;
        frameRefresh = false;
        // Draws on every call but advances at most once per timeCheck ms.
        boolean advance = System.currentTimeMillis() > timeStamp;
        if (advance) {
            timeStamp = System.currentTimeMillis() + timeCheck;
        }
            for (int i = 0; i < lineList.size(); i++) {
                IntegerNumber m = lineList.get(i);

                // A growing segment gains one pixel per timed frame until it reaches size.
                if (m.size > m.interval) {
                    if (advance) {
                        m.interval++;
                    }
                    frameRefresh = true;
                }

                // Segment from the previous tick to this one, trimmed by circleRadius at both ends
                // so it meets the rings; for the first tick both ends are xCor, so it is only a
                // short stroke inside its ring.
                canvas.drawLine(curPos1 + circleRadius, yCor, curPos2
                        - circleRadius, yCor, myPaint);

                // Tick mark hangs divHeight pixels below the line.
                canvas.drawLine(curPos2, yCor, curPos2, yCor + divHeight,
                        myPaint);

                // A label at least as wide as its segment's target is shifted left by its whole
                // width (twice textPosition), otherwise centered on the tick; its top sits 10
                // pixels under the tick mark.
                if (m.numberBitmap.getWidth() >= m.size) {
                    canvas.drawBitmap(m.numberBitmap, curPos2 - m.textPosition
                            * 2, yCor + divHeight + 10, myPaint);
                } else {
                    canvas.drawBitmap(m.numberBitmap, curPos2 - m.textPosition,
                            yCor + divHeight + 10, myPaint);
                }

                // Ring: a filled circle in the line color covered by a white circle 2 pixels
                // smaller.
                canvas.drawCircle(curPos2, yCor, circleRadius, myPaint);
                myPaint.setColor(Color.WHITE);
                canvas.drawCircle(curPos2, yCor, circleRadius - 2, myPaint);

                // All icons share one spot above the ring; drawn third, second, first, so
                // iconBitmap1 ends on top.
                if (m.showIcon) {
                    if (m.iconBitmap3 != null) {
                        int imageWidth = m.iconBitmap3.getWidth();
                        int imageHeight = m.iconBitmap3.getHeight();

                        canvas.drawBitmap(m.iconBitmap3, curPos2 - imageWidth
                                / 2, yCor - (imageHeight + circleRadius),
                                myPaint);

                    }
                    if (m.iconBitmap2 != null) {
                        int imageWidth = m.iconBitmap2.getWidth();
                        int imageHeight = m.iconBitmap2.getHeight();

                        canvas.drawBitmap(m.iconBitmap2, curPos2 - imageWidth
                                / 2, yCor - (imageHeight + circleRadius),
                                myPaint);

                    }
                    if (m.iconBitmap1 != null) {
                        int imageWidth = m.iconBitmap1.getWidth();
                        int imageHeight = m.iconBitmap1.getHeight();

                        canvas.drawBitmap(m.iconBitmap1, curPos2 - imageWidth
                                / 2, yCor - (imageHeight + circleRadius),
                                myPaint);

                    }
                }
                // Restores the line color that the white fill replaced, for the next tick.
                myPaint.setColor(lineColor);
                curPos1 = curPos2;
                // The next tick sits m.interval pixels on, the width drawn so far rather than the
                // target size.
                curPos2 = curPos1 + m.interval;

            }
        // Keeps redrawing until every segment reaches its size.
        if (frameRefresh) {
            postInvalidate();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),
                MeasureSpec.getSize(heightMeasureSpec));
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
