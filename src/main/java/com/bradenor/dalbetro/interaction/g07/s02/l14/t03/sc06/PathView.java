/*
 * Draws a yellow, 3-pixel polyline through the given points and reveals it with a dash-effect
 * animation. The view begins invisible. A delayed ObjectAnimator makes it visible from its start
 * callback and drives setPhase from 1 down to 0 in 10 ms. Each call installs a new dash effect and
 * triggers a redraw.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l14.t03.sc06;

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
	
	public PathView(Context context, List<Point> pointlist, int delay)
	{
		super(context);
		
		this.init(pointlist, delay);
	}
	
	public void init(List<Point> pointlist, int delay)
	{
		paint = new Paint();
		paint.setColor(Color.parseColor("#ffff00"));
		paint.setStrokeWidth(3);
		paint.setStyle(Paint.Style.STROKE);
		
		path = new Path();
		// Points are joined in list order: index 0 moves the pen, and every later point draws a
		// straight line from the previous one.
		for(int i=0;i<pointlist.size();i++)
		{
			Point temp = pointlist.get(i);
			if(i==0)
			{
				path.moveTo(temp.x, temp.y);
			}else{
				path.lineTo(temp.x, temp.y);
			}
		}
		

		PathMeasure pathMeasure = new PathMeasure(path, false);
		// This total length sets both the dash and the gap size used by createPathEffect.
		length = pathMeasure.getLength();
		
		float[] dashIntervals = new float[2];
		dashIntervals[1] = dashIntervals[0] = length;
		
		this.setVisibility(View.INVISIBLE);
		
		// "phase" maps by reflection to setPhase, so that method's name and float parameter must
		// stay as they are.
		ObjectAnimator animator = ObjectAnimator.ofFloat(this, "phase", 1.0f, 0.0f);
		animator.setDuration(10);
		animator.setStartDelay(delay);
		animator.addListener(new Animator.AnimatorListener() {
            
            @Override
            public void onAnimationStart(Animator animation) {
                PathView.this.setVisibility(View.VISIBLE);
            }
            
            @Override
            public void onAnimationRepeat(Animator animation) {
            }
            
            @Override
            public void onAnimationEnd(Animator animation) {
            }
            
            @Override
            public void onAnimationCancel(Animator animation) {
            }
        });	
		animator.start();
	}
	
	public static PathEffect createPathEffect(float length, float phase, float offset) {
	    // With dash and gap each one path length long, the phase offset hides the tail. For length
	    // 300 and phase 0.5 the offset is 150, so only the first 150 pixels are drawn. Phase 0
	    // draws everything and phase 1 nothing, and negative products are raised to offset.
	    return new DashPathEffect(new float[] { length, length },
	            Math.max(phase * length, offset));
	}
	
	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.drawPath(path, paint);
	}
	
	public void setPhase(float phase) {
	       ViewHelper.newBuilderWithString("setPhase called with:").append(String.valueOf(phase)).toString();
	        paint.setPathEffect(createPathEffect(length, phase, 0.0f));
	        invalidate();//will call onDraw
	}
	
	@Override
	public void setVisibility(final int visibility) {
        super.setVisibility(visibility);
    }
	
}
