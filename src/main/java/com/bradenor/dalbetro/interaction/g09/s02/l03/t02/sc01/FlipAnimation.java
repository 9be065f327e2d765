/*
 * Custom view animation that turns a view about its vertical axis through a Camera and, once
 * interpolated time reaches 0.5, hides fromView and shows toView. initialize records the centre
 * and creates the Camera that applyTransformation needs, so it must run before any frame.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l03.t02.sc01;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import app.gdx.helpers.ViewHelper;

public class FlipAnimation extends Animation
{
	public View fromView;
	public View toView;
	public boolean forward = true;
	public Camera camera;
	public float centerX;
	public float centerY;
	public FlipAnimation(View fromView, View toView) 
	{
		super();
		this.fromView = fromView;
		this.toView = toView;
		ViewHelper.configureAnimation(this, 700, false);
	}
	@Override
	public void applyTransformation(float interpolatedTime, Transformation transformation) 
	{
		double l = (double)interpolatedTime;
		float degree = (float)ViewHelper.proportionDouble(l, l, Math.PI, 180.0, Math.PI);
		// second half of the flip: swap the visible view
		if(interpolatedTime >= 0.5f)
		{
			degree -= 180.0f;
			fromView.setVisibility(View.INVISIBLE);
			toView.setVisibility(View.VISIBLE);
		}
		
		// forward flips the sign, turning the other way when false.
		float rotation = (forward)?-degree:degree;
			
		Matrix matrix = transformation.getMatrix();
		
		camera.save();
		camera.rotateY(rotation);
		camera.getMatrix(matrix);
		camera.restore();
		
		// Translating by the centre before and after makes the rotation pivot on the view's middle
		// rather than its top-left corner.
		matrix.preTranslate(-centerX, -centerY);
		matrix.postTranslate(centerX, centerY);
	}
	
	@Override
	public void initialize(int width, int height, int parentWidth,
			int parentHeight) {
		super.initialize(width, height, parentWidth, parentHeight);
		// Integer division: a width of 101 gives a centre of 50.
		centerX = (width/2);
		centerY = (height/2);
		camera = new Camera();
	}
}
