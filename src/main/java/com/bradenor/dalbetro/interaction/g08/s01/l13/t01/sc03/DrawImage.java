/*
 * Paints a bundled PNG, looked up by name through ResourceUtil, with its top-left corner at a
 * fixed position.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l13.t01.sc03;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import app.core.ResourceUtil;

public class DrawImage extends View{
    public int x2, y2;
    public String imgName;

    //Constructor
    public DrawImage(Context context, String imgName, int x, int y) {
        super(context);
        x2= x;
        y2 = y;
        this.imgName = imgName;
    }

    //Drawing Image
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The bitmap is looked up again on every draw, so a new imgName value takes effect at the
        // next redraw.
        Bitmap b = ResourceUtil.getPngBitmap(imgName);
        Paint myPaint = new Paint();
        myPaint.setColor(Color.parseColor("#00ff00"));
        canvas.drawBitmap(b, x2, y2, myPaint);
    }
}
