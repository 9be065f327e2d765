/*
 * Draws a polyline through the given points and animates it being traced over two seconds after a
 * delay. init builds the paint and path, measures the length and starts an animator that drives
 * setPhase from 1 to 0; setPhase installs a dash effect and invalidates, and onDraw strokes the
 * path.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l12.t03.sc02;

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

	public float length;
	public Paint paint;
	public Path path;

	public PathView(Context context, List<Point> points, int delay) {
		super(context);
		init(points, delay);
	}

	/**
	 * Dash and gap both equal the path length, so the offset slides the visible part: for length
	 * 200, phase 1 gives offset 200 and draws nothing, 0.25 gives 50 and draws the first 150, and
	 * 0 draws all.
	 */
	public static PathEffect createPathEffect(float pathLength, float phase,
			float offset) {
		return new DashPathEffect(new float[] { pathLength, pathLength },
				Math.max(phase * pathLength, offset));
	}

	public void init(List<Point> points, int delay) {
		paint = new Paint();
		paint.setColor(Color.parseColor("#630460"));
		paint.setStrokeWidth(3f);
		paint.setStyle(Paint.Style.STROKE);

		path = new Path();

		// The first point starts the path and each later point adds a straight segment; an empty
		// list leaves the length at 0.
		for (int i = 0; i < points.size(); i++) {
			Point point = points.get(i);

			if (i == 0) {
				path.moveTo(point.x, point.y);
			} else {
				path.lineTo(point.x, point.y);
			}
		}

		PathMeasure pathMeasure = new PathMeasure(path, false);
		length = pathMeasure.getLength();
		float[] intervals = new float[] { length, length };

		// Stays hidden until the animator's start callback, so nothing shows during the start
		// delay.
		setVisibility(View.INVISIBLE);

		// animates the "phase" property through setPhase, drawing the path from start to end
		final ObjectAnimator animator = ObjectAnimator.ofFloat(this, "phase", 1.0f, 0.0f);
		animator.setDuration(2000);
		animator.setStartDelay(delay);
		animator.addListener(new Animator.AnimatorListener() {
			
			@Override
			public void onAnimationStart(Animator arg0) {
				setVisibility(View.VISIBLE);
			}
			
			@Override
			public void onAnimationRepeat(Animator arg0) {
			}
			
			@Override
			public void onAnimationEnd(Animator arg0) {
			}
			
			@Override
			public void onAnimationCancel(Animator arg0) {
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
	 * ObjectAnimator finds this public setter by the property name "phase", so renaming it stops
	 * the animation.
	 */
	public void setPhase(float phase) {
		
		ViewHelper.newBuilderWithString("setPhase called with:")
		.append(String.valueOf(phase)).toString();
		
		paint.setPathEffect(createPathEffect(length, phase, 0.0f));
		invalidate(); // will call onDraw
	}

}
