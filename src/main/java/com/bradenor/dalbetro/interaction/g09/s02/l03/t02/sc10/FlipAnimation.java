/*
 * Flips from fromView to toView by turning the view about its vertical axis. Each frame builds the
 * rotation from a Camera. Past the halfway point it hides fromView, shows toView and shifts the
 * angle by 180 degrees. forward negates the angle. initialize must run before applyTransformation,
 * since it creates the Camera and the pivot center.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l03.t02.sc10;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import app.gdx.helpers.ViewHelper;

public class FlipAnimation extends Animation {
	public Camera camera;

	public View fromView;
	public View toView;

	public float centerX;
	public float centerY;

	public boolean forward = true;

	public FlipAnimation(View fromView, View toView) {
		this.fromView = fromView;
		this.toView = toView;
		ViewHelper.configureAnimation(this, 700L, false);
	}

	@Override
	public void applyTransformation(float interpolatedTime, Transformation t) {
		float degrees = (float) ViewHelper.proportionDouble(interpolatedTime, interpolatedTime, Math.PI, 180d, Math.PI);

		// Past the halfway point, swap the visible view and continue the rotation from the other side
		if (interpolatedTime >= 0.5f) {
			degrees -= 180.f;
			fromView.setVisibility(View.INVISIBLE);
			toView.setVisibility(View.VISIBLE);
		}

		if (forward)
			degrees = -degrees;

		Matrix matrix = t.getMatrix();

		camera.save();
		camera.rotateY(degrees);
		camera.getMatrix(matrix);
		camera.restore();

		// Moving the center to the origin before the rotation and back after it makes the turn
		// pivot on the view's center instead of its top-left corner.
		matrix.preTranslate(-centerX, -centerY);
		matrix.postTranslate(centerX, centerY);
	}

	@Override
	public void initialize(int width, int height, int parentWidth, int parentHeight) {
		super.initialize(width, height, parentWidth, parentHeight);
		centerX = width / 2;
		centerY = height / 2;
		camera = new Camera();
	}
}
