package com.bradenor.dalbetro.interaction.g09.s02.l03.t02.sc12;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import app.gdx.helpers.ViewHelper;

/**
 * Rotates a view about its Y axis. The camera and the centre are only set in initialize, so
 * applyTransformation must not run before it.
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
     *            Second view in the transition.
     */
    public FlipAnimation(View fromView, View toView){
        this.fromView = fromView;
        this.toView = toView;
        
        ViewHelper.configureAnimation(this, 700, false);
    }
    
    @Override
    public void applyTransformation(float interpolatedTime, Transformation t){
        // Angle around the y-axis of the rotation at the given time, in degrees.
        float degrees = (float) ViewHelper.proportionDouble(interpolatedTime, interpolatedTime, Math.PI, 180.0, Math.PI);
        
        // Once we reach the midpoint in the animation, we need to hide the
        // source view and show the destination view. We also need to change
        // the angle by 180 degrees so that the destination does not come in
        // flipped around.
        if(interpolatedTime >= 0.5f){
            degrees -= 180.f;
            fromView.setVisibility(View.INVISIBLE);
            toView.setVisibility(View.VISIBLE);
        }
        
        // Forward is the default and negates the angle, so the two directions turn opposite ways
        // with the same midpoint swap.
        if(forward){
            degrees = -degrees;
        }
        
        final Matrix matrix = t.getMatrix();
        
        camera.save();
        camera.rotateY(degrees);
        camera.getMatrix(matrix);
        // Pairs with save() so each frame starts from an unrotated camera; without it rotations
        // would pile up across frames.
        camera.restore();
        
        // Pre-translate and post-translate the matrix so that the animation
        // scales properly in relation to the size of the object being
        // manipulated. By default, objects are manipulated from the top left
        // corner.
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);
    }
    
    @Override
    public void
    initialize( int width, int height, int parentWidth, int parentHeight ){
        super.initialize(width, height, parentWidth, parentHeight);
        
        // Integer division: a width of 101 gives centerX 50, not 50.5.
        centerX = width / 2;
        centerY = height / 2;
        camera = new Camera();
    }
}
