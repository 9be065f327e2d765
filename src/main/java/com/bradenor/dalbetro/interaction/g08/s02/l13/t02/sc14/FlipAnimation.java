/*
 * Flips between two views by rotating around the vertical axis through a pivot point. From the
 * halfway point of the animation, the first view is hidden, the second is shown, and the angle is
 * shifted by 180 degrees. initialize creates the Camera and records the pivot, and the Animation
 * framework calls it before any applyTransformation.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l13.t02.sc14;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import app.gdx.helpers.ViewHelper;

public class FlipAnimation extends Animation {
    public Camera camera;

    public View fromView,toView;

    public float centerX;
    public float centerY;

    /**
     * When this is true the angle is negated, which reverses the direction of the spin.
     */
    public boolean forward = true;

    public FlipAnimation(View fromView, View toView) {
        this.fromView = fromView;
        this.toView = toView;
        ViewHelper.configureAnimation(this, 700, false);
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        final double value = ViewHelper.proportionDouble(interpolatedTime, interpolatedTime, Math.PI, 180, Math.PI);

        float rotateY = (float) (value);
        // Swap the visible view halfway through the flip
        if (interpolatedTime >= 0.5f) {
            rotateY -= 180;

            fromView.setVisibility(View.INVISIBLE);
            toView.setVisibility(View.VISIBLE);
        }

        if (forward)
            rotateY = -rotateY;

        final Matrix matrix = t.getMatrix();

        // save and restore keep each frame's rotation from piling onto the Camera's state from
        // earlier frames.
        camera.save();
        camera.rotateY(rotateY);
        camera.getMatrix(matrix);
        camera.restore();

        // Shifting the pivot to the origin before the rotation and back afterwards makes the view
        // turn around (centerX, centerY) instead of its top-left corner.
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);
    }

    @Override
    public void initialize(int l, int t, int r, int b) {
        super.initialize(l, t, r, b);
        // The first two arguments of Animation.initialize are the view's width and height, so
        // these hold half of each with integer division. For example, a width of 301 gives 150.
        centerX = (l / 2);
        centerY = (t / 2);
        camera = new Camera();
    }
}
