/*
 * Flips from one view to another with a rotation around the vertical axis through the animated
 * view's center. initialize records that center and creates the Camera. Each frame,
 * applyTransformation turns the interpolated time into an angle, swaps which view is visible once
 * half the time has passed, and writes the rotation into the transformation matrix. The field
 * forward picks the direction of the turn.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l13.t02.sc13;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import app.gdx.helpers.ViewHelper;

public class FlipAnimation extends Animation
{
    /**
     * When true, the angle is negated before rotating, so the turn goes the other way.
     */
    public boolean forward = true;
    public Camera camera;
    public float centerX;
    public float centerY;

    public View fromView;
    public View toView;

    public FlipAnimation(View fromView, View toView)
    {
        this.fromView = fromView;
        this.toView = toView;

        ViewHelper.configureAnimation(this, 700L, false);
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight)
    {
        super.initialize(width, height, parentWidth, parentHeight);
        // The division is done in integers before converting to float, so a width of 301 gives a
        // centerX of 150.
        centerX = (width / 2);
        centerY = (height / 2);
        camera = new Camera();
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t)
    {
        final double animationStartPivot = 0.5;

        double interpolatedDegrees =
                ViewHelper.proportionDouble(interpolatedTime, interpolatedTime, Math.PI, 180.0, Math.PI);

        float degrees = (float) interpolatedDegrees;

        // Past the halfway point the target view is shown and rotated from the far side
        if (interpolatedTime >= animationStartPivot)
        {
            degrees -= 180;
            fromView.setVisibility(View.INVISIBLE);
            toView.setVisibility(View.VISIBLE);
        }

        if (forward)
            degrees = -degrees;

        final Matrix matrix = t.getMatrix();

        // save and restore leave the Camera unchanged after each frame, so one frame's rotation
        // never adds onto the next.
        camera.save();
        camera.rotateY(degrees);
        camera.getMatrix(matrix);
        camera.restore();

        // The pre-translate moves the center to the origin before the rotation, and the
        // post-translate moves it back, so the view pivots on its own center.
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);
    }
}
