/*
 * Draws a black polyline through the given points, then reveals it from start to end over 800 ms
 * after a delay. The constructor calls init, which builds the path, measures its length and starts
 * an ObjectAnimator that drives setPhase from 1 to 0. Each setPhase call swaps the paint's dash
 * effect and redraws, so onDraw shows a longer prefix of the path each frame.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l08.t03.sc01;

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
import android.view.View;

import app.gdx.helpers.ViewHelper;

import java.util.List;

public class PathView extends View{
	public Paint paint;
    public Path path;
    /**
     * Total measured path length, which every dash effect uses as both its dash and its gap
     * length.
     */
    public float length;

    public PathView(Context context,List<android.graphics.Point> pointList,int startDelay){
        super(context);

        init(pointList,startDelay);
    }

    /**
     * With equal dash and gap of one path length, the phase shifts how much of the path falls in
     * the gap. For length 200 and phase 0.5, the offset is 100, so the first 100 px are drawn. At
     * phase 1 the offset is 200 and the whole path sits in the gap. Math.max keeps the offset at
     * least the given one.
     */
    public static PathEffect createPathEffect(float pathLength, float phase, float offset) {
        return new DashPathEffect(new float[] { pathLength, pathLength },
                Math.max(phase * pathLength, offset));
    }

    public void init(List<android.graphics.Point> pointList,int startDelay){
        paint = new Paint();
        paint.setColor(Color.parseColor("#000000"));
        paint.setStrokeWidth(3);
        paint.setStyle(Paint.Style.STROKE);

        path = new Path();

        // The first point starts the path and each later point adds a straight segment; with an
        // empty list the path stays empty and its length is 0.
        for (int i = 0; i <pointList.size() ; i++) {
            android.graphics.Point point= pointList.get(i);
            if(i==0){
                path.moveTo(point.x, point.y);
            }else{
                path.lineTo(point.x, point.y);
            }
        }

        PathMeasure measure = new PathMeasure(path, false);
        length = measure.getLength();
        float[] intervals = new float[]{length, length};

        // The view stays hidden until the animator actually starts, so the full undashed path
        // never shows during the start delay.
        setVisibility(View.INVISIBLE);
        // ObjectAnimator finds the property "phase" by name and calls setPhase, so renaming that
        // method stops the animation.
        ObjectAnimator phaseAnimator = ObjectAnimator
                .ofFloat(this, "phase", 1.0f, 0.0f);
        phaseAnimator.setDuration(800);
        phaseAnimator.setStartDelay(startDelay);
        phaseAnimator.addListener(new Animator.AnimatorListener() {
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
        phaseAnimator.start();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawPath(path, paint);
    }

    /**
     * Called on every animation frame; invalidate triggers onDraw, which uses the new dash effect.
     */
    public void setPhase(float phase) {
        ViewHelper.newBuilderWithString("setPhase called with:")
                .append(String.valueOf(phase)).toString();
        paint.setPathEffect(createPathEffect(length, phase, 0.0f));
        invalidate();//will call onDraw
    }
}
