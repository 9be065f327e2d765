/*
 * Draws a polyline through the given points and animates it so it appears to be traced. After the
 * delay, an ObjectAnimator drives "phase" from 1 to 0 over 2000 ms. Each setPhase installs a dash
 * effect whose dash and gap both equal the path length, and onDraw strokes the path with that
 * paint. The view stays invisible until the animation starts.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l11.t01.sc08;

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

public class PathView extends View
{
	public Paint paint;
	public Path path;
	public float length;

	/**
	 * Both the dash and the gap span TraceLength, so the phase slides a single full-length dash
	 * along the path. For example, length 100 and phase 0.25 give offset 25, which draws the first
	 * 75 units. Phase 1 draws nothing and phase 0 draws the whole line.
	 */
	public static PathEffect createPathEffect(float TraceLength, float phase,
			float offset)
	{
		return new DashPathEffect(
				new float[] { TraceLength, TraceLength }, Math.max(phase
						* TraceLength, offset));

	}

	public PathView(Context context, List<Point> points, int delay)
	{
		super(context);
		init(points, delay);
	}

	public void init(List<Point> points, int delay)
	{
		paint = new Paint();
		paint.setColor(Color.parseColor("#283593"));
		paint.setStrokeWidth(3);
		paint.setStyle(Paint.Style.STROKE);
		Path path = new Path();
		// The first point starts the path and each later point adds a straight segment. An empty
		// list leaves the length at 0.
		for (int i = 0; i < points.size(); ++i)
		{
			Point p = points.get(i);
			if (i == 0)
				path.moveTo(p.x, p.y);
			else
				path.lineTo(p.x, p.y);
		}
		this.path = path;
		PathMeasure pm = new PathMeasure(path, false);
		length = pm.getLength();

		float[] intervals = new float[] { length, length };
		setVisibility(View.INVISIBLE);
		// Reflection resolves "phase" to setPhase, so renaming that method stops the animation.
		ObjectAnimator anim = ObjectAnimator.ofFloat(PathView.this, "phase",
				1.0f, 0.0f);
		anim.setDuration(2000);
		anim.setStartDelay(delay);
		anim.addListener(new Animator.AnimatorListener()
		{

			@Override
			public void onAnimationStart(Animator animation)
			{
				setVisibility(View.VISIBLE);
			}

			@Override
			public void onAnimationRepeat(Animator animation)
			{

			}

			@Override
			public void onAnimationEnd(Animator animation)
			{
			}

			@Override
			public void onAnimationCancel(Animator animation)
			{

			}
		});
		anim.start();
	}

	@Override
	public void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
		canvas.drawPath(path, paint);
	}

	public void setPhase(float phase)
	{
		ViewHelper.newBuilderWithString("setPhase called with:")
				.append(String.valueOf(phase)).toString();
		paint.setPathEffect(createPathEffect(length, phase, 0.0f));
		invalidate();
	}
}
