package com.bradenor.dalbetro.interaction.g07.s01.l10.t01.sc04;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;
import app.quiz.drawing.DashedLineView;
import app.core.ResourceUtil;
import app.ui.draw.DrawUtils;
import app.ui.draw.LayoutSizes;
import app.ui.draw.LayoutViewFactory;

/**
 * Draws a compass line, its length label and a pencil with arc images that follow a moving point.
 */
public class CustomView extends DisposableRelativeLayout {
    public LayoutViewFactory canvasUtilObj;
    public DrawUtils mathUtilObj;

    public int[][] compassLineCords;
    public int compassLineColor;
    public RelativeLayout toolVwLayout;
    public Typeface typeface;
    public int startAngleX, startAngleY;
    public ImageView imgVwPencil;
    public ImageView imgVwArcS1, imgVwArcS3;
    public int txtColor;
    public int txtAlpha;
    public int arcState;
    public boolean isDashedLineConvertToLine;
    public Context ctx;

    public final int blockSize = LayoutSizes.BLOCK_SIZE;
    public final int lineWidth = LayoutSizes.LINE_WIDTH;
    public final int canvasTextSize = ResourceUtil.getDpAsPixelX(16);

    /**
     * Redraws the compass line from its start point to (x, y). Replaces view ids 101 and 103 each
     * call so only one line and one label exist.
     */
    private void compassPencilMovt(int x, int y) {

        toolVwLayout.removeView(findViewById(101));
        String lineData = "";
        // The old label's tag must be read before 103 is removed, or the saved text is lost.
        if (findViewById(103) != null) {
            lineData = findViewById(103).getTag().toString();
        }
        toolVwLayout.removeView(findViewById(103));
        //draw the compass line from its start point to the pencil point
        canvasUtilObj.drawLine(ctx, toolVwLayout, 101,
                new int[][] {{compassLineCords[0][0], compassLineCords[0][1]},
                {x, y}},
                compassLineColor,
                lineWidth
        );
        if (isDashedLineConvertToLine) {
            ((DashedLineView) findViewById(101)).setLineType(true);
        } else {
            ((DashedLineView) findViewById(101)).setLineType(false);
        }
        // In arc states 1 and 2 a non-empty saved label is kept; otherwise the label is recomputed
        // from the endpoints.
        if (lineData.length() > 0 && arcState == 1 || lineData.length() > 0 && arcState == 2) {
            canvasUtilObj.drawText(ctx, toolVwLayout, 103,
                    mathUtilObj.getMidPoint(compassLineCords[0][0], x, compassLineCords[0][1], y),
                    lineData,
                    txtColor, canvasTextSize, txtAlpha, typeface
            );
        } else {
            canvasUtilObj.drawText(ctx, toolVwLayout, 103,
                    mathUtilObj.getMidPoint(compassLineCords[0][0], x, compassLineCords[0][1], y),
                    returnLength(compassLineCords[0][0], x, compassLineCords[0][1], y, 2 * blockSize),
                    txtColor, canvasTextSize, txtAlpha, typeface
            );
        }


        imgVwPencil.setX(ViewHelper.imageWidthDifference(imgVwPencil, 2, x));
        // Places the pencil's bottom edge at y.
        imgVwPencil.setY(y - imgVwPencil.getHeight());

        // Both arc images sit 8dp right of the pencil's centre, S1 above it and S3 below.
        imgVwArcS1.setX(x + imgVwPencil.getWidth() / 2 + ResourceUtil.getDpAsPixelX(8));
        imgVwArcS1.setY(y - (imgVwPencil.getHeight() / 2) - ResourceUtil.getDpAsPixelX(8) - imgVwPencil.getHeight());

        imgVwArcS3.setX(x + imgVwPencil.getWidth() / 2 + ResourceUtil.getDpAsPixelX(8));
        imgVwArcS3.setY(y - (imgVwPencil.getHeight() / 2) + ResourceUtil.getDpAsPixelX(8));

        startAngleX = x;
        startAngleY = y;

    }

}
