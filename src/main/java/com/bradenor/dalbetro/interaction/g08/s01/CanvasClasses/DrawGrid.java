/*
 * Draws straight grid lines in one of two layouts. The first two constructors set up the default
 * layout: 41 vertical lines and enough horizontal lines to cover the height, alternating between a
 * stronger and a fainter paint. In that layout the horizontals span 1000 dp. The third constructor
 * sets up a custom grid sized by dimens, drawn with one paint at the given opacity.
 */
package com.bradenor.dalbetro.interaction.g08.s01.CanvasClasses;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class DrawGrid extends View {

    public Paint paint = new Paint();
    public Paint paintbg = new Paint();
    public int height;
    public int blockSize;
    public boolean isCustomGrid;
    public int dimens[];

    public DrawGrid(Context context) {
        super(context);

        paint.setColor(getResources().getColor(R.color.gridline_color));
        // Alpha is set after the color because setColor replaces it. The main paint uses 80 and
        // the faint one 40.
        paint.setAlpha(80);
        paint.setAntiAlias(true);

        paintbg.setColor(getResources().getColor(R.color.gridline_color));
        paintbg.setAlpha(40);
        paintbg.setAntiAlias(true);

        // The default height is 550 dp and the cell is 24 dp, both converted to pixels.
        height = ResourceUtil.getDpAsPixelX(550);
        blockSize = ResourceUtil.getDpAsPixelX(24);
        isCustomGrid = false;

    }

    public DrawGrid(Context context, int blockSize, int height) {
        super(context);

        paint.setColor(getResources().getColor(R.color.gridline_color));
        paint.setAlpha(80);
        paint.setAntiAlias(true);

        paintbg.setColor(getResources().getColor(R.color.gridline_color));
        paintbg.setAlpha(40);
        paintbg.setAntiAlias(true);

        // blockSize is taken here as pixels as given, while height arrives in dp and is converted.
        this.blockSize = blockSize;
        this.height = ResourceUtil.getDpAsPixelX(height);
        isCustomGrid = false;
    }

    public DrawGrid(Context context, int opacity, int blockSize, int dimens[]) {
        super(context);
        paint.setColor(getResources().getColor(R.color.gridline_color));
        // This constructor leaves paintbg at its defaults, which is fine because the custom layout
        // draws every line with paint.
        paint.setAlpha(opacity);
        paint.setAntiAlias(true);

        this.blockSize = blockSize;
        this.height = blockSize * dimens[1];
        this.dimens = dimens;
        isCustomGrid = true;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (isCustomGrid) {
            // dimens[1] sets the column count and dimens[0] the row count. For example, dimens {3,
            // 4} with blockSize 10 gives 5 vertical lines at x 0 to 40, each 30 long, and 3
            // horizontal lines at y 0, 10 and 20, each 40 long.
            for (int i = 0; i <= dimens[1]; i++) {
                canvas.drawLine(i * blockSize, 0,
                        i * blockSize, dimens[0] * blockSize, paint);
            }

            for (int i = 0; i < dimens[0]; i++) {
                canvas.drawLine(0, i * blockSize,
                        dimens[1] * blockSize, i * blockSize,
                        paint);
            }

        } else {
            // Even-indexed lines use the 80-alpha paint and odd-indexed lines the 40-alpha paint,
            // so every other line is fainter. With blockSize 24, the verticals sit at x 0, 24, 48
            // and so on, up to 960.
            for (int i = 0; i < 41; i++) {
                canvas.drawLine(i * blockSize, 0,
                        i * blockSize, height, (i % 2 == 0) ? paint : paintbg);
            }

            // Integer division plus the inclusive bound gives height / blockSize + 1 lines. For
            // example, height 550 with blockSize 24 gives 23 lines, the last at y 528.
            for (int i = 0; i <= height / blockSize; i++) {
                canvas.drawLine(0, i * blockSize,
                        ResourceUtil.getDpAsPixelX(1000), i * blockSize,
                        (i % 2 == 0) ? paint : paintbg);
            }
        }


    }

}
