package com.bradenor.dalbetro.interaction.g10.s02.l04.t03.sc08;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import app.gdx.helpers.ViewHelper;

/**
 * Turns a card about its vertical axis and swaps which of two views is visible halfway through.
 */
public class FlipAnimation extends Animation {
	public Camera camera;

	public View fromView;
	public View toView;

	public float centerX;
	public float centerY;

	public boolean forward = true;

	/**
	 * Creates a 3D flip animation between two views.
	 * 
	 * @param fromView
	 *            First view in the animation sequence.
	 * @param toView
	 *            Last view in the animation sequence.
	 */
	public FlipAnimation(View fromView, View toView) {
		this.fromView = fromView;
		this.toView = toView;

		ViewHelper.configureAnimation(this, 700, false);
	}

	@Override
	public void initialize(int width, int height, int parentWidth,
			int parentHeight) {

		super.initialize(width, height, parentWidth, parentHeight);

		// Integer division happens before the float conversion, so a width of 275 gives 137, not
		// 137.5.
		centerX = width / 2;
		centerY = height / 2;
		// A fresh Camera is made on every initialize, so none carries over from an earlier run.
		camera = new Camera();
	}

	@Override
	public void applyTransformation(float interpolatedTime,
			Transformation transformation) {

		// Angle around the y-axis of the rotation at the given time,
		// in degrees.

		final double time = interpolatedTime;
		float degrees = (float) ViewHelper.proportionDouble(time, time, Math.PI, 180.0, Math.PI);

		// Once we reach the midpoint in the animation, we need to hide the
		// source view and show the destination view. We also need to change
		// the angle by 180 degrees so that the destination does not come in
		// flipped around.
		if (interpolatedTime >= 0.5f) {
			degrees -= 180.f;

			fromView.setVisibility(View.INVISIBLE);
			toView.setVisibility(View.VISIBLE);
		}

		if (forward)
			degrees = -degrees; // determines direction of rotation when
								// flip begins

		final Matrix matrix = transformation.getMatrix();

		camera.save();
		camera.rotateY(degrees);
		camera.getMatrix(matrix);
		camera.restore();

		// Shifting to the centre and back makes the turn happen about the card's middle rather
		// than its left edge.
		matrix.preTranslate(-centerX, -centerY);
		matrix.postTranslate(centerX, centerY);
	}
}
