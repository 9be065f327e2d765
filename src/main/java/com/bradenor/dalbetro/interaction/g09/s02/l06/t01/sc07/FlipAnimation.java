/*
 * Flips from one view to another by rotating the transformation matrix around the Y axis with a
 * Camera, turning about the animated view's centre. Once the interpolated time reaches one half,
 * fromView is hidden, toView is shown and the angle is shifted by 180 degrees. initialize must run
 * before applyTransformation because it creates the camera and sets the centre, and reverse swaps
 * the views and mirrors the turn.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l06.t01.sc07;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import app.gdx.helpers.ViewHelper;

public class FlipAnimation extends Animation {
    public View fromView;
    public View toView;

    public float centerX;
    public float centerY;

    public boolean forward = true;

    public Camera camera;

    public FlipAnimation(View fromView, View toView) {
        this.fromView = fromView;
        this.toView = toView;
        ViewHelper.configureAnimation(this, 15000L, false);
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        final double invertedInterpolatedTime = interpolatedTime;

        final float degree = (float) ViewHelper.proportionDouble(invertedInterpolatedTime, interpolatedTime,
                Math.PI, 180, Math.PI);

        float yxxdegree = degree;
        // Past the halfway point the back view is shown instead of the front view
        if (interpolatedTime >= 0.5f) {
            yxxdegree = degree-180;
            fromView.setVisibility(View.INVISIBLE);
            toView.setVisibility(View.VISIBLE);
        }

        // Only reverse clears forward; the negated angle makes the flip turn the other way.
        float depthZ = forward ? -yxxdegree : yxxdegree;

        final Matrix matrix = t.getMatrix();

        // Saving and restoring leaves the camera unrotated between frames, so each frame's angle
        // is absolute rather than added to the last.
        camera.save();
        camera.rotateY(depthZ);
        camera.getMatrix(matrix);
        camera.restore();

        // Moving the centre to the origin before the rotation and back after makes the view turn
        // about its middle instead of its top-left corner.
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);

    }

    @Override
    public void initialize(int width, int height, int parentWidth,
                           int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        // Integer division: a width of 101 gives a centre of 50.
        centerX = width / 2;
        centerY = height / 2;
        camera = new Camera();
    }

    public void reverse() {
        forward = false;
        View switchView = toView;
        toView = fromView;
        fromView = switchView;
    }
}
