/*
 * Draws a polyline through a list of points and reveals it with a dash effect. init builds and
 * measures the Path, hides the view and starts an ObjectAnimator on the "phase" property, which
 * runs from 1 to 0 after the given start delay. Each frame calls setPhase, which installs a new
 * DashPathEffect and invalidates, so onDraw strokes only the part of the path that the current
 * phase uncovers.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l14.t02.sc05;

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
    /**
     * Measured path length; setPhase scales the phase by it, so init sets it before the animator
     * starts.
     */
    public float length;
    public Path path;

    public PathView(Context context, List<Point> points, int i) {
        super(context);
        init(points, i);
    }

    /**
     * One 'on' run and one 'off' run, each as long as the path, shifted by phase times length but
     * never below offset. For a 200 px path at phase 0.25 the shift is 50, so the first 150 px are
     * drawn and the rest falls in the gap; at phase 1 nothing is drawn, and at 0 the whole path is
     * drawn.
     */
    public static PathEffect createPathEffect(float pathLength, float phase, float offset) {
        return new DashPathEffect(new float[]{pathLength, pathLength},
                Math.max(phase * pathLength, offset));
    }

    public void init(List<Point> points, int i) {
        paint = new Paint();
        paint.setColor(Color.parseColor("#ffff00"));
        paint.setStrokeWidth(3);
        paint.setStyle(Paint.Style.STROKE);

        // Set up the path we're animating.
        path = new Path();


        // The first point starts the path and each later point adds a straight segment, joined in
        // list order.
        for (int count = 0; count < points.size(); count++) {
            Point point = points.get(count);
            if (count == 0)
                path.moveTo(point.x, point.y);
            else
                path.lineTo(point.x, point.y);
        }

        // Measure the path
        PathMeasure measure = new PathMeasure(path, false);
        length = measure.getLength();

        float[] intervals = new float[]{length, length};


        // Stays hidden until the animator starts, because until the first setPhase call the paint
        // has no dash effect and would stroke the whole path.
        setVisibility(INVISIBLE);

        // Phase runs from 1 (nothing drawn) to 0 (full path) in 10 ms, so the reveal is near
        // instant; i is the wait in milliseconds before it begins.
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "phase", 1.0f, 0.0f);
        animator.setDuration(10);
        animator.setStartDelay(i);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                setVisibility(VISIBLE);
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

    /**
     * This is called via reflection by the Property Animation framework.
     */
    @SuppressWarnings("unused")
    public void setPhase(float phase) {
        ViewHelper.newBuilderWithString("setPhase called with:").append(String.valueOf(phase)).toString();
        paint.setPathEffect(createPathEffect(length, phase, 0.0f));
        invalidate();
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
    }
}
