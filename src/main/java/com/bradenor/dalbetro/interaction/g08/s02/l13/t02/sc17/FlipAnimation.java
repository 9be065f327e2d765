/*
 * Rotates a view about its vertical centre axis with a Camera, and from the halfway point hides
 * fromView and shows toView, so a container animated with it turns over to reveal a second face.
 * The framework's initialize call must come before applyTransformation, because it creates the
 * camera and records the centre that each frame uses.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l13.t02.sc17;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import app.gdx.helpers.ViewHelper;

public class FlipAnimation extends Animation{
    public float centerX;
    public float centerY;
    public boolean forward = true;
    public Camera camera;
    public View fromView;
    public View toView;
    
    /**
     * Creates a 3D flip animation between two views.
     * 
     * @param fromView First view in the transition.
     * @param toView   Second view in the transition.
     */
    public FlipAnimation(View fromView, View toView) 
    {
        this.fromView = fromView;
        this.toView = toView;

        ViewHelper.configureAnimation(this, 700L, false);
    }


    
	
	 @Override
	    public void applyTransformation(float interpolatedTime, 
	                                       Transformation t) 
	    {
	        float degree = 
	        	    (float) ViewHelper.proportionDouble(interpolatedTime, 
	        	                                       interpolatedTime, 
	        	                                       Math.PI, 
	        	                                       180.0, 
	        	                                       Math.PI);        
	        
	        // From the midpoint on, 180 degrees are taken off the angle and the views swap on
	        // every later frame. Nothing switches them back, so a second run starts with toView
	        // showing.
	        if (interpolatedTime >= 0.5f) 
	        {
	            degree -= 180.0f;            
	            
	            fromView.setVisibility(View.INVISIBLE);
	            toView.setVisibility(View.VISIBLE);
	        }

	        if (forward)
	            degree = -degree; // determines direction of rotation when flip begins

	        Matrix matrix = t.getMatrix();

	        // save and restore keep each frame's rotation from building up in the camera across
	        // frames.
	        camera.save();
	        camera.rotateY(degree);
	        camera.getMatrix(matrix);
	        camera.restore();

	        // Moving the centre to the origin before the rotation and back after it makes the turn
	        // happen about the view's middle rather than its left edge.
	        matrix.preTranslate(-centerX, -centerY);
	        matrix.postTranslate(centerX, centerY);
	    }
	 
	 
	 @Override
	    public void initialize(int width, int height, int parentWidth, int parentHeight) 
	    {
	        super.initialize(width, height, parentWidth, parentHeight);
	        
	        // Uses integer division, so a 301 px wide view gives centerX 150.
	        centerX = width  / 2;
	        centerY = height / 2;
	        
	        // create a new camera instance...
	        camera = new Camera();      
	    }


}
