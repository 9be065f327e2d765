/*
 * Rotates a view about its vertical centre axis and swaps two faces halfway through, so a
 * container animated with it appears to turn over.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l03.t02.sc13;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import app.gdx.helpers.ViewHelper;

public class FlipAnimation extends Animation{
	public Camera camera;
	public View fromView;
	public View toView;
	public float centerX;
	public float centerY;
	public boolean forward = true;
	
	public FlipAnimation(View fromView, View toView){
		this.fromView = fromView;
		this.toView = toView;
		ViewHelper.configureAnimation(this,700L,false);
	}
	
	@Override
	public void applyTransformation(float perc, Transformation t) {
		float degree;
		// The helper maps progress to an angle. Once progress reaches 0.5, the angle drops by 180
		// degrees and the faces swap.
		degree = (float)ViewHelper.proportionDouble(perc, perc, Math.PI, 180,Math.PI);
		// Past the halfway point, swap the visible face of the card
		if(perc>=0.5f){
			degree-=180f;
			fromView.setVisibility(View.INVISIBLE);
			toView.setVisibility(View.VISIBLE);
		}
		// forward is true by default; negating the angle reverses the direction of the turn.
		if(forward)
			degree = -degree;
		final Matrix matrix = t.getMatrix();
		camera.save();
		camera.rotateY(degree);
		camera.getMatrix(matrix);
		camera.restore();
		// Moving the origin to the centre before the rotation and back after makes the turn pivot
		// on the view's centre. For example, a 300 px wide view pivots at x 150.
		matrix.preTranslate(-centerX, -centerY);
		matrix.postTranslate(centerX, centerY);
	}
	
	@Override
	public void initialize(int width, int height, int parentWidth,
			int parentHeight) {
		super.initialize(width, height, parentWidth, parentHeight);
		centerX = width/2;
		centerY = height/2;
		// The camera is created here, so applyTransformation relies on the framework calling
		// initialize first.
		camera  = new Camera();
	}
	
}
