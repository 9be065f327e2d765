package com.bradenor.dalbetro.interaction.g10.s02.l04.t03.sc07;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import app.gdx.helpers.ViewHelper;

/**
 * An animation that rotates the view on the Y axis between two views.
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
     *            First view in the transition.
     * @param toView
     *            Second view int the transition.
     */
    public FlipAnimation(View fromView, View toView) {
        this.fromView = fromView;
        this.toView = toView;

        ViewHelper.configureAnimation(this, 700, false);

    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        // Integer division drops the odd pixel, so a width of 277 gives a pivot at 138. The camera
        // is null until this runs.
        centerX = width / 2;
        centerY = height / 2;
        camera = new Camera();
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        // Angle around the y-axis of the rotation at the given time, in degrees.
        float degrees = (float) ViewHelper.proportionDouble(interpolatedTime, interpolatedTime, Math.PI, 180.0, Math.PI);

        // Once we reach the midpoint in the animation, we need to hide the
        // source view and show the destination view. We also need to change
        // the angle by 180 degrees so that the destination does not come in
        // flipped around.
        if (interpolatedTime >= 0.5f) {
            degrees -= 180.f;
            fromView.setVisibility(View.INVISIBLE);
            toView.setVisibility(View.VISIBLE);
        }

        // forward decides the turning direction; either way, the second half lands face-on.
        if (forward)
            degrees = -degrees;

        final Matrix matrix = t.getMatrix();

        // Saving and restoring keeps the rotation from building up in the camera across frames.
        camera.save();
        camera.rotateY(degrees);
        camera.getMatrix(matrix);
        camera.restore();

        // Moves the pivot from the top-left corner to the centre: shift the centre to the origin,
        // rotate, then shift back.
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);
    }
}
