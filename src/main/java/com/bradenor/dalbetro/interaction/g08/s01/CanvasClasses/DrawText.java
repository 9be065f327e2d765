/*
 * Draws text labels as a custom view, either one string at one position or a list of strings, each
 * placed at the matching point of a list of points. The constructor chosen decides the mode: the
 * third sets isSingleTxt, and the other two leave it false.
 */
package com.bradenor.dalbetro.interaction.g08.s01.CanvasClasses;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import java.util.ArrayList;

public class DrawText extends View {

    public ArrayList<Integer[]> shapeLinesPoints = new ArrayList<>();
    public ArrayList<String> shapeTextArray = new ArrayList<>();
    public Paint textPaint = new Paint();

    public boolean isSingleTxt;
    public String text;
    public Integer textPos[];

    public DrawText(Context context, ArrayList<Integer[]> shapeLinesPointsT, ArrayList<String> textArrayT,
                    int colorT, float textSize) {

        super(context);

        textPaint.setColor(colorT);
        // Without an alpha argument, the text is drawn half transparent at 128 of 255.
        textPaint.setAlpha(128);
        textPaint.setTextSize(textSize);

        shapeTextArray = textArrayT;

        shapeLinesPoints = shapeLinesPointsT;

    }

    public DrawText(Context context, ArrayList<Integer[]> shapeLinesPointsT, ArrayList<String> textArrayT,
                    int colorT, float textSize, int alpha) {

        super(context);

        textPaint.setColor(colorT);
        textPaint.setAlpha(alpha);
        textPaint.setTextSize(textSize);

        shapeTextArray = textArrayT;

        shapeLinesPoints = shapeLinesPointsT;

    }

    public DrawText(Context context, Integer[] textPosT, String textArrayT,
                    int colorT, float textSize, int alpha) {

        super(context);

        textPaint.setColor(colorT);
        textPaint.setAlpha(alpha);
        textPaint.setTextSize(textSize);

        // Only this constructor sets text and textPos; the two list fields keep their empty
        // defaults.
        isSingleTxt = true;

        textPos = textPosT;

        text = textArrayT;

    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if(isSingleTxt)
            canvas.drawText(text, textPos[0], textPos[1], textPaint);
        else {
            // Strings pair with points by index, and each point is where that string's baseline
            // starts; if the two lists differ in length, nothing is drawn.
            if (shapeTextArray.size() == shapeLinesPoints.size())
                for (int i = 0; i < shapeLinesPoints.size(); i++) {
                    canvas.drawText(shapeTextArray.get(i), shapeLinesPoints.get(i)[0], shapeLinesPoints.get(i)[1], textPaint);
                }
        }

    }

}
