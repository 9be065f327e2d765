/*
 * Draws a polyline through the given points and animates it appearing from its first point to its
 * last. init builds the Path, measures its length, hides the view and starts an ObjectAnimator
 * that moves the phase property from 1 to 0. Each animation step calls setPhase, which swaps in a
 * dash effect exposing a longer prefix of the path and requests a redraw.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l14.t02.sc04;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.PathMeasure;
import android.graphics.Point;
import android.view.View;

import app.gdx.helpers.ViewHelper;

import java.util.List;

public class PathView extends View {
    public Paint paint;
    public Path path;
    public float length;

    public PathView(Context context, List<Point> pointList, int startDelay) {
        super(context);
        init(pointList, startDelay);
    }

    /**
     * The dash and the gap are both the full path length, so the offset alone decides how much
     * shows: for length 200 and phase 0.5 the offset is 100 and the first 100 pixels are drawn.
     * Phase 1 draws nothing, phase 0 draws the whole line, and offset acts as a lower bound.
     */
    public static PathEffect createPathEffect(float pathLength, float phase, float offset) {
        return new DashPathEffect(new float[] { pathLength, pathLength },
                Math.max(phase * pathLength, offset));
    }

    public void init(List<Point> pointList, int startDelay) {
        paint = new Paint();
        paint.setColor(Color.parseColor("#ffff00"));
        paint.setStrokeWidth(3f);
        paint.setStyle(Paint.Style.STROKE);

        path = new Path();

        for (int index = 0; index < pointList.size(); index++) {
            Point point = pointList.get(index);
            if (index == 0) {
                path.moveTo(point.x, point.y);
            } else {
                path.lineTo(point.x, point.y);
            }
        }

        // forceClosed is false, so no closing segment is counted; an empty or single-point list
        // gives a length of 0.
        PathMeasure pm = new PathMeasure(path, false);
        length = pm.getLength();

        float[] value = new float[2];
        value[0] = length;
        value[1] = length;

        // The view stays hidden until the animator reports its start.
        setVisibility(View.INVISIBLE);

        // ObjectAnimator finds setPhase through reflection from the property name, so renaming
        // that method breaks the animation.
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "phase", 1.0f, 0.0f);
        animator.setDuration(2000);
        animator.setStartDelay(startDelay);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(path, paint);
    }

    public void setPhase(float phase) {
        ViewHelper.newStringBuilder("setPhase called with:").append(String.valueOf(phase)).toString();
        paint.setPathEffect(createPathEffect(length, phase, 0.0f));
        invalidate();//will call onDraw
    }
}
