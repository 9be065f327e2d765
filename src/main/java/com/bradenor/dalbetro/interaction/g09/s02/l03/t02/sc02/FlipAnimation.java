/*
 * Turns one view around the vertical axis and reveals a second view. Halfway through, the first
 * view is hidden and the second is shown, and the rest of the turn is offset by 180 degrees so the
 * second view faces the screen.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l03.t02.sc02;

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

	   /**
	    * Setting this to true negates the angle, which reverses the direction of the turn.
	    */
	   public boolean forward = true;

	   public FlipAnimation(View fromView, View toView) {
	      this.fromView = fromView;
	      this.toView = toView;

	     
	      ViewHelper.configureAnimation(this, 700, false);
	   }

	   @Override
	   public void applyTransformation(float interpolatedTime, Transformation t) {
	      final double PI = 3.141592653589793 ; 
	      float degrees = (float)ViewHelper.proportionDouble(interpolatedTime, interpolatedTime, PI, 180.0, PI);
	      
	      // Past the halfway point the back view is shown and the rotation continues from -180
	      if (interpolatedTime >= 0.5f) {
	         degrees -= 180.f;

	         fromView.setVisibility(View.INVISIBLE);
	         toView.setVisibility(View.VISIBLE);
	      }

	      if (forward)
	         degrees = -degrees;

	      // The Y rotation is applied through a saved and restored Camera. Translating by minus
	      // the center before and by the center after makes the view turn about its middle rather
	      // than its top-left corner.
	      final Matrix matrix = t.getMatrix();

	      camera.save();
	      
	      camera.rotateY(degrees);

	      camera.getMatrix(matrix);

	      camera.restore();

	      
	      matrix.preTranslate(-centerX, -centerY);
	      matrix.postTranslate(centerX, centerY);
	   }

	   @Override
	   public void initialize(int width, int height, int parentWidth, int parentHeight) {
	      super.initialize(width, height, parentWidth, parentHeight);

	      // Integer division happens before the float is stored, so a width of 101 gives a centerX
	      // of 50.
	      centerX = width / 2;
	      centerY = height / 2;

	      // The camera is created here, so applyTransformation depends on the animation being
	      // initialized first.
	      camera = new Camera();
	   }
	}
