/*
 * Draws one polygon as a custom view: onDraw adds the points to a path, outlines each edge
 * including the one from the last point back to the first, and then fills the path over the
 * outline. The two constructors differ only in stroke width, which is fixed at 2 or taken from
 * circleRadius; setColors changes the paints and requests a redraw.
 */
package com.bradenor.dalbetro.interaction.g08.s01.CanvasClasses;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import java.util.ArrayList;

public class DrawShape extends View {

    public ArrayList<Integer[]> shapeLinesPoints = new ArrayList<>();

    public Paint bgPaint = new Paint();
    public Paint linePaint = new Paint();

    public Path path = new Path();

    /**
     * The list is stored by reference, so the caller's later edits to it appear on the next draw;
     * an empty list makes onDraw throw at get(0).
     */
    public DrawShape(Context context, ArrayList<Integer[]> shapeLinesPointsT, int colorBg, int colorLine, int alpha) {

        super(context);

        linePaint.setStrokeWidth(2);
        bgPaint.setColor(colorBg);
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setAlpha(alpha);
        linePaint.setColor(colorLine);
        linePaint.setAntiAlias(true);
        bgPaint.setAntiAlias(true);

        shapeLinesPoints = shapeLinesPointsT;

    }

    public DrawShape(Context context, ArrayList<Integer[]> shapeLinesPointsT, int colorBg, int colorLine, int alpha, int circleRadius) {

        super(context);

        linePaint.setStrokeWidth(circleRadius);
        bgPaint.setColor(colorBg);
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setAlpha(alpha);
        linePaint.setColor(colorLine);
        linePaint.setAntiAlias(true);
        bgPaint.setAntiAlias(true);

        shapeLinesPoints = shapeLinesPointsT;

    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The contour is never closed explicitly; a fill style treats an open contour as closed,
        // so the fill still covers the whole polygon.
        path.moveTo(shapeLinesPoints.get(0)[0],shapeLinesPoints.get(0)[1]);

        for (int i = 0; i < shapeLinesPoints.size(); i++) {

            path.lineTo(shapeLinesPoints.get(i)[0], shapeLinesPoints.get(i)[1]);

            if(i < shapeLinesPoints.size()-1) {
                canvas.drawLine(shapeLinesPoints.get(i)[0], shapeLinesPoints.get(i)[1], shapeLinesPoints.get(i + 1)[0], shapeLinesPoints.get(i + 1)[1], linePaint);
            }
            else {
                canvas.drawLine(shapeLinesPoints.get(i)[0], shapeLinesPoints.get(i)[1], shapeLinesPoints.get(0)[0], shapeLinesPoints.get(0)[1], linePaint);
            }

        }
        canvas.drawPath(path, bgPaint);
    }

    public void setColors(int colorBg, int colorLine, int alpha) {

        // The redraw is only scheduled here, so the paint changes below still reach it.
        super.invalidate();

        bgPaint.setColor(colorBg);
        linePaint.setColor(colorLine);
        bgPaint.setAlpha(alpha);

    }

}
