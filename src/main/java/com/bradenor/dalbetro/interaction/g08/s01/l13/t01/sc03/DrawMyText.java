/*
 * Draws a single anti-aliased text string at a fixed point, in the given colour and pixel size.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l13.t01.sc03;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

public class DrawMyText extends View {
    public Paint textPaint = new Paint();
    public int x, y;
    public String textString;

    //Constructor
    public DrawMyText(Context context, int x, int y, String textString, int c, int size) {
        super(context);
        textPaint.setColor(c);
        textPaint.setTextSize(size);
        textPaint.setAntiAlias(true);

        this.x = x;
        this.y = y;
        this.textString = textString;
    }

    //Drawing Text
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // y is the text baseline, not its top, so the glyphs sit above it; under the default
        // alignment, x is the left edge.
        canvas.drawText(textString, x, y, textPaint);
    }
}
