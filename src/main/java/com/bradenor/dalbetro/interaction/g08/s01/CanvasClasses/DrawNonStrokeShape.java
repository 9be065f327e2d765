/*
 * Fills a polygon given by a list of points with one color at the given opacity, and draws no
 * outline. Each onDraw moves to the first point and adds a line to every point in order, then
 * fills the path.
 */
package com.bradenor.dalbetro.interaction.g08.s01.CanvasClasses;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import java.util.ArrayList;

public class DrawNonStrokeShape extends View {

    public Paint bgPaint = new Paint();
    public Path path = new Path();

    public ArrayList<Integer[]> shapeLinesPoints = new ArrayList<>();

    public DrawNonStrokeShape(Context context, ArrayList<Integer[]> shapeLinesPoints, int bgColor, int shapeOpacity) {
        super(context);
        bgPaint.setColor(bgColor);
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setAlpha(shapeOpacity);

        bgPaint.setAntiAlias(true);

        this.shapeLinesPoints = shapeLinesPoints;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The list must hold at least one point, because the first point is read before the loop
        // runs.
        path.moveTo(shapeLinesPoints.get(0)[0], shapeLinesPoints.get(0)[1]);

        for (int i = 0; i < shapeLinesPoints.size(); i++) {

            path.lineTo(shapeLinesPoints.get(i)[0], shapeLinesPoints.get(i)[1]);

        }
        // A fill-style paint closes the open path back to its start, so no closing segment is
        // needed.
        canvas.drawPath(path, bgPaint);
    }
}
