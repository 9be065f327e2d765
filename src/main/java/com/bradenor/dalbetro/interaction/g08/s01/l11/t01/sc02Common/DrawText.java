/*
 * Draws a list of labels, placing label i at point i of a parallel list of {x, y} positions. All
 * labels share one half-transparent colour and size.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l11.t01.sc02Common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import java.util.ArrayList;

public class DrawText extends View {

	public Paint textPaint = new Paint();
	public ArrayList<Integer[]> shapeLinesPoints = new ArrayList<Integer[]>();
	public ArrayList<String> shapeTextArray = new ArrayList<String>();

	public DrawText(Context context,
			ArrayList<Integer[]> shapeLinesPoints, ArrayList<String> shapeTextArray, int txtColor, int txtSize) {
		super(context);
		textPaint.setColor(txtColor);
		// Alpha is set after setColor, which would otherwise reset it. A value of 128 of 255 gives
		// roughly half opacity.
		textPaint.setAlpha(128);
		textPaint.setTextSize(txtSize);
		this.shapeTextArray = shapeTextArray;
		this.shapeLinesPoints = shapeLinesPoints;
	}

	@SuppressLint("DrawAllocation")
	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Mismatched lists draw nothing. Three labels with three points draw all three; three
		// labels with two points draw none.
		if (shapeTextArray.size() == shapeLinesPoints.size()) {
			for (int i = 0; i < shapeLinesPoints.size(); i++) {
				canvas.drawText(shapeTextArray.get(i),
						shapeLinesPoints.get(i)[0], shapeLinesPoints.get(i)[1],
						textPaint);
			}
		}
	}
}
