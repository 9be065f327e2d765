/*
 * A custom view that draws a sine curve as single points, one per pixel column across 380 dp. Each
 * sample value is subtracted from a fixed baseline, so larger values plot higher on screen.
 * setColors changes the paint, and invalidate makes the view redraw with it. runAnimationFade is a
 * fade without an end callback.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l12.t01.sc03;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import app.core.ResourceUtil;

import java.util.ArrayList;

public class DrawPath extends View {
    public Paint  paint;
    public int counterMaxx=0;
    public int counterY=0,counterX=0;
    public ArrayList<Integer> xP = new ArrayList<Integer>();
    public ArrayList<Integer> yP = new ArrayList<Integer>();
    /**
     * When fill is true, the stroke width stays 0, so each point is a one-pixel hairline;
     * otherwise points are round dots of the given width.
     */
    public DrawPath(Context context, int color, int alpha, float width, boolean fill) {
        super(context);
        paint = new Paint();
        paint.setAntiAlias(true);

        paint.setDither(false);
        paint.setColor(color);

        paint.setStrokeWidth(0);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStyle(Paint.Style.STROKE);




        if (fill) {
            paint.setStyle(Paint.Style.FILL);
        } else {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(width);
        }


        paint.setAlpha(alpha);

    }
    // Sine sampled over 5*PI across C steps, scaled by B and shifted up by B
    public int getNormalizedSine(int A, int B, int C) {

        double res = Math.sin((double)A * (15.707963267948966 / (double)C));
        return (int) ((res*(double)B) + (B));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int wd=ResourceUtil.getDpAsPixelX(380);
        int ht = ResourceUtil.getDpAsPixelX(80);
        int widthOfView     = wd/2;
        int heightOfView    = ht/2;
        xP.clear();
        yP.clear();
        for(int i=0;i<wd;i+=1){


            // counterX is set only after each sample, so every sample uses the previous index. A
            // redraw starts from the last index of the prior pass.
            int y = getNormalizedSine(counterX, heightOfView, wd);
            xP.add(i);
            yP.add(y);
            counterX=i;
            // Plotted 100 dp in from the left, with y measured upward from the 382 baseline.
            canvas.drawPoint(ResourceUtil.getDpAsPixelX(100)+xP.get(i),
                    (ResourceUtil.getPixelsForDpX(382))+(-yP.get(i)), paint);

            String val = ""+((ResourceUtil.getPixelsForDpX(382))+(-yP.get(i)));


        }

    }

    public void runAnimationFade(final View v, float alphaX, float alphaY, int duration, int delay, final int a) {
        // Flag 1 shows the view at alpha 0 before the fade; other values leave visibility
        // unchanged.
        if(a==1){
            v.setVisibility(View.VISIBLE);
            v.setAlpha(0f);
        }
        AnimatorSet animatorSet1 = new AnimatorSet();
        ObjectAnimator objAlpha = ObjectAnimator.ofFloat(v, "alpha", alphaX, alphaY);
        animatorSet1.play(objAlpha);

        animatorSet1.setDuration(duration);
        animatorSet1.setStartDelay(delay);
        animatorSet1.start();
    }
    /**
     * invalidate only schedules a redraw, so the color set just after it is in place when onDraw
     * runs.
     */
    public void setColors(int color){
        super.invalidate();
        paint.setColor(color);
    }

}
