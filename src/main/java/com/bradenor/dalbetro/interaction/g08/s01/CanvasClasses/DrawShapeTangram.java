/*
 * Draws one tangram piece as a custom view: onDraw fills a closed path through the points,
 * outlines each edge on top with a 5-pixel line, and then applies the stored id and x and y
 * position to the view. setColors changes both paints and the stored position, and the next onDraw
 * applies that position.
 */
package com.bradenor.dalbetro.interaction.g08.s01.CanvasClasses;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import java.util.ArrayList;

public class DrawShapeTangram extends View{

    /**
     * The id and position are applied only inside onDraw, so changes to them take effect when the
     * view is next drawn.
     */
    public int posX, posY;
    public int shapeId;

    public ArrayList<Integer[]> shapeLinesPoints = new ArrayList<>();
    public Paint bgPaint = new Paint();
    public Paint linePaint = new Paint();
    public Path path = new Path();

    public DrawShapeTangram(Context context, ArrayList<Integer[]> shapeLinesPointsT,
                            int colorBg, int colorLine, int alpha,
                            int shapeIdT, int posXT, int posYT) {

        super(context);

        bgPaint.setColor(colorBg);
        bgPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        bgPaint.setAlpha(alpha);
        linePaint.setColor(colorLine);
        linePaint.setAntiAlias(true);
        bgPaint.setAntiAlias(true);

        shapeLinesPoints = shapeLinesPointsT;

        shapeId = shapeIdT;
        posX = posXT;
        posY = posYT;

    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        linePaint.setStrokeWidth(5);
        path.reset();

        path.moveTo(shapeLinesPoints.get(0)[0],shapeLinesPoints.get(0)[1]);

        for (int i = 0; i < shapeLinesPoints.size(); i++) {
            path.lineTo(shapeLinesPoints.get(i)[0], shapeLinesPoints.get(i)[1]);
        }
        path.close();

        // The fill is drawn before the outline, so the lines stay visible on top of it.
        canvas.drawPath(path, bgPaint);

        for (int i = 0; i < shapeLinesPoints.size(); i++) {

            if(i < shapeLinesPoints.size()-1) {
                canvas.drawLine(shapeLinesPoints.get(i)[0], shapeLinesPoints.get(i)[1],
                        shapeLinesPoints.get(i + 1)[0], shapeLinesPoints.get(i + 1)[1], linePaint);
            }
            else{
                canvas.drawLine(shapeLinesPoints.get(i)[0], shapeLinesPoints.get(i)[1],
                        shapeLinesPoints.get(0)[0], shapeLinesPoints.get(0)[1], linePaint);
            }

        }

        setId(shapeId);
        setX(posX);
        setY(posY);
    }

    /**
     * setColor also sets the alpha channel, so after this call the fill takes colorBg's own alpha
     * instead of the constructor's; xT and yT reach the view at the next onDraw.
     */
    public void setColors(int colorBg, int colorLine, int xT, int yT) {

        super.invalidate();

        bgPaint.setColor(colorBg);
        linePaint.setColor(colorLine);

        posX = xT;
        posY = yT;

    }

}
