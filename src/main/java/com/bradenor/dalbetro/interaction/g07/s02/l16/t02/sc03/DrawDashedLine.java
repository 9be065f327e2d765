/*
 * Draws a row of parallel dashed strokes as a custom Android view. The strokes are spaced by
 * either a fixed gap or gaps picked at random from the AppConstants lists. The constructor fixes
 * the first stroke's end points, the stroke count, the rain and soil kinds and a width limit, and
 * sets up a stroked, anti-aliased paint with a dash effect. Each onDraw walks the strokes
 * rightward from those end points, choosing the gap list by rain kind and then soil kind, and
 * restores the starting x values when done. setColors and setStrokeWidth change the shared paint
 * and request a redraw.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l16.t02.sc03;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.view.View;

import java.util.Random;

public class DrawDashedLine extends View {

	/**
	 * Shared by every stroke; the constructor replaces this initial Paint, and setColors and
	 * setStrokeWidth change it in place.
	 */
	public Paint paint = new Paint();
	/**
	 * One path reused across draws; onDraw clears it once and then appends one segment per stroke.
	 */
	public Path path;
	public PathEffect effects;

	/**
	 * End points of the first stroke. onDraw moves startX and stopX while drawing and puts them
	 * back afterwards. startY and stopY never change, so every stroke has the same slope.
	 */
	public int startX, startY, stopX, stopY;
	public String measureText;
	public boolean isDispLine, isDispMeasure;

	/**
	 * Gap in pixels last added to both x values; it is rewritten before each stroke.
	 */
	public int randomNumber;
	/**
	 * Right-hand limit: a stroke is drawn only while its stopX is at most this value.
	 */
	public int parentWidth;
	/**
	 * Upper bound on strokes per draw; zero or a negative value draws none.
	 */
	public int noOfLine;
	/**
	 * Gaps are drawn afresh from this on every onDraw, so stroke positions change from one redraw
	 * to the next in every kind but NormalRain.
	 */
	public Random RANDOM = new Random();

	/**
	 * Must be non-null when onDraw runs, since switching on a null enum throws
	 * NullPointerException; soilType is read only for kinds other than NormalRain, and then it
	 * must be non-null too.
	 */
	public AppConstants.RainType rainType;
	public AppConstants.SoilType soilType;

	/**
	 * Takes the first stroke's two end points, the paint color and stroke width, the stroke count,
	 * the rain and soil kinds that pick the spacing, and the width bound that stops drawing.
	 */
	public DrawDashedLine(Context context, int startX, int startY, int stopX, int stopY
			, int color, int strokeWidth, int noOfLine
			, AppConstants.RainType rainType, AppConstants.SoilType soilType
			, int parentWidth) {
		super(context);

		paint = new Paint();
		paint.setColor(color);

		this.startX = startX;
		this.startY = startY;
		this.stopX = stopX;
		this.stopY = stopY;
        this.noOfLine = noOfLine;
        this.rainType = rainType;
        this.soilType = soilType;
		this.parentWidth = parentWidth;

		isDispLine = true;
		isDispMeasure = false;
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(strokeWidth);
		path = new Path();
		paint.setColor(color);
		// The dash pattern draws 8 pixels and skips 6, repeated, starting at phase 0; onDraw
		// applies it to the paint before drawing.
		effects = new DashPathEffect(new float[]{8, 6, 8, 6}, 0);
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		paint.setPathEffect(effects);
		// The path is cleared only here and not per stroke, so each drawPath call inside the loops
		// paints every segment added so far, drawing earlier strokes again on top of themselves.
		path.reset();
		// Saved so the loops can move startX and stopX freely and the values can be restored at
		// the end.
		int firstStartX = startX, firstStopX = stopX;


        // Every branch draws in the same way; the branches differ only in where each gap comes
        // from.
        switch (rainType) {
            case NormalRain:
                // Both conditions are checked before a stroke is drawn, so a stroke whose stopX
                // would pass parentWidth is never drawn. Example: startX 0, stopX 20, parentWidth
                // 60 and noOfLine 10 give strokes ending at 20, 30, 40, 50 and 60; stopX then
                // reaches 70 and the loop ends after five strokes.
                for (int i = 0; i < noOfLine && stopX <= parentWidth; i++) {
                    // The spacing is fixed, so normal rain ignores soilType and lays out the same
                    // way on every redraw.
                    randomNumber = AppConstants.NORMAL_RAIN_LINE_GAP;
                    path.moveTo(startX, startY);
                    path.lineTo(stopX, stopY);
                    canvas.drawPath(path, paint);
                    // Moving both ends by the same amount keeps each stroke parallel to the first.
                    startX += randomNumber;
                    stopX += randomNumber;
                }
                break;

            // Low rain picks one of four gap lists by soil kind, with gaps ranging from 18 to 50;
            // the loop is otherwise the same as for normal rain.
            case LowRain:
                switch (soilType) {
                    case SoilState1:
                        for (int i = 0; i < noOfLine && stopX <= parentWidth; i++) {
                            // nextInt(size) yields an index from 0 to size-1, so each stroke here
                            // is followed by a gap of 25 or 50, chosen separately for every
                            // stroke.
                            randomNumber = AppConstants.LowRainSoilState1GapSet.get(RANDOM.nextInt(AppConstants.LowRainSoilState1GapSet.size()));
                            path.moveTo(startX, startY);
                            path.lineTo(stopX, stopY);
                            canvas.drawPath(path, paint);
                            startX += randomNumber;
                            stopX += randomNumber;
                        }
                        break;
                    case SoilState2:
                        for (int i = 0; i < noOfLine && stopX <= parentWidth; i++) {
                            // A fresh gap of 22, 30 or 40 is chosen for each stroke. For example,
                            // with a first stopX of 100 the second stroke ends at 122, 130 or 140.
                            randomNumber = AppConstants.LowRainSoilState2GapSet.get(RANDOM.nextInt(AppConstants.LowRainSoilState2GapSet.size()));
                            path.moveTo(startX, startY);
                            path.lineTo(stopX, stopY);
                            canvas.drawPath(path, paint);
                            startX += randomNumber;
                            stopX += randomNumber;
                        }
                        break;
                    case SoilState3:
                        for (int i = 0; i < noOfLine && stopX <= parentWidth; i++) {
                            randomNumber = AppConstants.LowRainSoilState3GapSet.get(RANDOM.nextInt(AppConstants.LowRainSoilState3GapSet.size()));
                            path.moveTo(startX, startY);
                            path.lineTo(stopX, stopY);
                            canvas.drawPath(path, paint);
                            startX += randomNumber;
                            stopX += randomNumber;
                        }
                        break;
                    case SoilState4:
                        for (int i = 0; i < noOfLine && stopX <= parentWidth; i++) {
                            randomNumber = AppConstants.LowRainSoilState4GapSet.get(RANDOM.nextInt(AppConstants.LowRainSoilState4GapSet.size()));
                            path.moveTo(startX, startY);
                            path.lineTo(stopX, stopY);
                            canvas.drawPath(path, paint);
                            startX += randomNumber;
                            stopX += randomNumber;
                        }
                        break;

                }
                break;
            // Moderate rain uses its own four lists, with gaps from 18 to 38.
            case ModerateRain:
                switch (soilType) {
                    case SoilState1:
                        for (int i = 0; i < noOfLine && stopX <= parentWidth; i++) {
                            // Each index from 0 to 2 is possible, so the strokes here land 22, 32
                            // or 38 pixels apart.
                            randomNumber = AppConstants.ModerateRainSoilState1GapSet.get(RANDOM.nextInt(AppConstants.ModerateRainSoilState1GapSet.size()));
                            path.moveTo(startX, startY);
                            path.lineTo(stopX, stopY);
                            canvas.drawPath(path, paint);
                            startX += randomNumber;
                            stopX += randomNumber;
                        }
                        break;
                    case SoilState2:
                        for (int i = 0; i < noOfLine && stopX <= parentWidth; i++) {
                            randomNumber = AppConstants.ModerateRainSoilState2GapSet.get(RANDOM.nextInt(AppConstants.ModerateRainSoilState2GapSet.size()));
                            path.moveTo(startX, startY);
                            path.lineTo(stopX, stopY);
                            canvas.drawPath(path, paint);
                            startX += randomNumber;
                            stopX += randomNumber;
                        }
                        break;
                    case SoilState3:
                        for (int i = 0; i < noOfLine && stopX <= parentWidth; i++) {
                            randomNumber = AppConstants.ModerateRainSoilState3GapSet.get(RANDOM.nextInt(AppConstants.ModerateRainSoilState3GapSet.size()));
                            path.moveTo(startX, startY);
                            path.lineTo(stopX, stopY);
                            canvas.drawPath(path, paint);
                            startX += randomNumber;
                            stopX += randomNumber;
                        }
                        break;
                    case SoilState4:
                        for (int i = 0; i < noOfLine && stopX <= parentWidth; i++) {
                            randomNumber = AppConstants.ModerateRainSoilState4GapSet.get(RANDOM.nextInt(AppConstants.ModerateRainSoilState4GapSet.size()));
                            path.moveTo(startX, startY);
                            path.lineTo(stopX, stopY);
                            canvas.drawPath(path, paint);
                            startX += randomNumber;
                            stopX += randomNumber;
                        }
                        break;

                }
                break;
            // Heavy rain uses its own four lists, with gaps from 16 to 35.
            case HeavyRain:
                switch (soilType) {
                    case SoilState1:
                        for (int i = 0; i < noOfLine && stopX <= parentWidth; i++) {
                            // With gaps of 20, 30 or 35 and a first stopX of 100, the second
                            // stroke ends at 120, 130 or 135, and the next gap is chosen again
                            // from the same list.
                            randomNumber = AppConstants.HeavyRainSoilState1GapSet.get(RANDOM.nextInt(AppConstants.HeavyRainSoilState1GapSet.size()));
                            path.moveTo(startX, startY);
                            path.lineTo(stopX, stopY);
                            canvas.drawPath(path, paint);
                            startX += randomNumber;
                            stopX += randomNumber;
                        }
                        break;
                    case SoilState2:
                        for (int i = 0; i < noOfLine && stopX <= parentWidth; i++) {
                            randomNumber = AppConstants.HeavyRainSoilState2GapSet.get(RANDOM.nextInt(AppConstants.HeavyRainSoilState2GapSet.size()));
                            path.moveTo(startX, startY);
                            path.lineTo(stopX, stopY);
                            canvas.drawPath(path, paint);
                            startX += randomNumber;
                            stopX += randomNumber;
                        }
                        break;
                    case SoilState3:
                        for (int i = 0; i < noOfLine && stopX <= parentWidth; i++) {
                            randomNumber = AppConstants.HeavyRainSoilState3GapSet.get(RANDOM.nextInt(AppConstants.HeavyRainSoilState3GapSet.size()));
                            path.moveTo(startX, startY);
                            path.lineTo(stopX, stopY);
                            canvas.drawPath(path, paint);
                            startX += randomNumber;
                            stopX += randomNumber;
                        }
                        break;
                    case SoilState4:
                        for (int i = 0; i < noOfLine && stopX <= parentWidth; i++) {
                            randomNumber = AppConstants.HeavyRainSoilState4GapSet.get(RANDOM.nextInt(AppConstants.HeavyRainSoilState4GapSet.size()));
                            path.moveTo(startX, startY);
                            path.lineTo(stopX, stopY);
                            canvas.drawPath(path, paint);
                            startX += randomNumber;
                            stopX += randomNumber;
                        }
                        break;

                }
                break;
            // Very heavy rain uses its own four lists, with gaps from 16 to 32.
            case VeryHeavyRain:
                switch (soilType) {
                    case SoilState1:
                        for (int i = 0; i < noOfLine && stopX <= parentWidth; i++) {
                            randomNumber = AppConstants.VeryHeavyRainSoilState1GapSet.get(RANDOM.nextInt(AppConstants.VeryHeavyRainSoilState1GapSet.size()));
                            path.moveTo(startX, startY);
                            path.lineTo(stopX, stopY);
                            canvas.drawPath(path, paint);
                            startX += randomNumber;
                            stopX += randomNumber;

                        }
                        break;
                    case SoilState2:
                        for (int i = 0; i < noOfLine && stopX <= parentWidth; i++) {
                            randomNumber = AppConstants.VeryHeavyRainSoilState2GapSet.get(RANDOM.nextInt(AppConstants.VeryHeavyRainSoilState2GapSet.size()));
                            path.moveTo(startX, startY);
                            path.lineTo(stopX, stopY);
                            canvas.drawPath(path, paint);
                            startX += randomNumber;
                            stopX += randomNumber;

                        }
                        break;
                    case SoilState3:
                        for (int i = 0; i < noOfLine && stopX <= parentWidth; i++) {
                            randomNumber = AppConstants.VeryHeavyRainSoilState3GapSet.get(RANDOM.nextInt(AppConstants.VeryHeavyRainSoilState3GapSet.size()));
                            path.moveTo(startX, startY);
                            path.lineTo(stopX, stopY);
                            canvas.drawPath(path, paint);
                            startX += randomNumber;
                            stopX += randomNumber;

                        }
                        break;
                    case SoilState4:
                        for (int i = 0; i < noOfLine && stopX <= parentWidth; i++) {
                            // The smallest gap here is 16, so with noOfLine large enough, a first
                            // stopX of 0 and a parentWidth of 160, at least eleven strokes fit
                            // before stopX passes the limit.
                            randomNumber = AppConstants.VeryHeavyRainSoilState4GapSet.get(RANDOM.nextInt(AppConstants.VeryHeavyRainSoilState4GapSet.size()));
                            path.moveTo(startX, startY);
                            path.lineTo(stopX, stopY);
                            canvas.drawPath(path, paint);
                            startX += randomNumber;
                            stopX += randomNumber;

                        }
                        break;

                }
                break;
        }
		// Restoring the starting x values makes the next onDraw begin at the same place. Without
		// this, the strokes would shift right on each redraw until the parentWidth check drew none
		// at all.
		startX = firstStartX;
		stopX = firstStopX;
	}

	/**
	 * To set the Line Colors
	 */
	public void setColors(int color) {
		// invalidate only requests a later redraw, so the color set on the next line is already in
		// place when that draw runs.
		super.invalidate();
		paint.setColor(color);
	}

	/**
	 * To set the stroke width of the lines
	 */

	public void setStrokeWidth(int width) {
		// As with setColors, the redraw comes later, so the new width set on the next line is used
		// by it.
		super.invalidate();
		paint.setStrokeWidth(width);
	}

}
