package org.scilab.forge.jlatexmath;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Typeface;

/**
 * Pseudo implementation of the Graphics2D object using Android functionality
 * 
 */
public class Graphics2D {
	public Stroke bStroke;
	public double sx;
	public double sy;
	public double tx;
	public double ty;
	public double theta;
	public Typeface tf;
	public Canvas canvas;
	public Context ctx;
	public Paint paint;

	public Matrix matrix;

	/**
	 * Creates a 2D drawing context on the given bitmap, cleared to transparent.
	 *
	 * @param bitmap
	 * @param color
	 * @param ctx
	 */
	public Graphics2D(Bitmap bitmap, int color, Context ctx) {
		canvas = new Canvas(bitmap);
		// CLEAR mode wipes the bitmap to transparent pixels instead of blending over what is
		// already there.
		canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(color);
		matrix = new Matrix();
		this.ctx = ctx;
	}

	/**
	 * Creates a 2D drawing context on the given canvas.
	 *
	 * @param canvas
	 * @param color
	 * @param ctx
	 */
	public Graphics2D(Canvas canvas, int color, Context ctx) {
		super();
		this.canvas = canvas;
		this.canvas.drawColor(Color.TRANSPARENT);
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(color);
		matrix = new Matrix();
		this.ctx = ctx;
	}

	/**
	 * Get the font.
	 *
	 * @return the font.
	 */
	public Typeface getFont() {
		return tf;
	}

	/**
	 * @return the theta
	 */
	public double getRotation() {
		return theta;
	}

	/**
	 * @return the sx
	 */
	public double getScaleX() {
		return sx;
	}

	/**
	 * @return the sy
	 */
	public double getScaleY() {
		return sy;
	}

	/**
	 * Get the Stroke properties
	 *
	 * @return the stroke
	 */
	public Stroke getStroke() {
		// This returns a copy, so callers can change it without affecting this context. It is null
		// until setStroke receives a non-null stroke.
		return bStroke == null ? null : new Stroke(this.bStroke);
	}

	/**
	 * Get the transformation matrix
	 *
	 * @return the transformation matrix
	 */
	public Matrix getTransform() {
		// This is a copy, so editing it has no effect until it is passed back through
		// setTransform.
		return new Matrix(this.matrix);
	}

	/**
	 * @return the tx
	 */
	public double getTranslateX() {
		return tx;
	}

	/**
	 * @return the ty
	 */

	public double getTranslateY() {
		return ty;
	}

	/**
	 * Prepends a scale to the Graphics2D transformation.
	 * 
	 *
	 * @param scaleX
	 *            the factor of the scale that will be applied to the x axe
	 * @param scaleY
	 *            the factor of the scale that will be applied to the y axe
	 */
	public void prescale(double scaleX, double scaleY) {
		// sx and sy hold only the last factors passed in, not the accumulated scale stored in the
		// matrix.
		this.sx = scaleX;
		this.sy = scaleY;
		// A pre-scale acts in the current local coordinates, before the existing transforms.
		// scale() post-scales instead.
		this.matrix.preScale((float) scaleX, (float) scaleY);
		// Every change pushes the whole matrix to the canvas, replacing its transform.
		this.canvas.setMatrix(this.matrix);
	}

	/**
	 *  Convenience method that rotates the Graphics2D transformation by the specified amount.
	 * 
	 *
	 * @param theta
	 *            rad angle of rotation
	 * @param x
	 * @param y
	 */
	public void rotate(double theta, float x, float y) {
		this.theta = theta;
		// theta is in radians and Matrix expects degrees, so pi/2 becomes 90.
		this.matrix.preRotate((float)Math.toDegrees(theta), x, y);
		this.canvas.setMatrix(this.matrix);
	}

	/**
	 * @see  #rotate(double, float, float)
  	 */
	public void rotate(float theta) {
		this.theta = theta;
		this.matrix.preRotate((float)Math.toDegrees(theta));
		this.canvas.setMatrix(this.matrix);
	}

	/**
	 * Scales the Graphics2D transformation.
	 * 
	 *
	 * @param x
	 *            the factor of the scale that will be applied to the x axe
	 * @param y
	 *            the factor of the scale that will be applied to the y axe
	 */
	public void scale(double x, double y) {
		this.sx = x;
		this.sy = y;
		// A post-scale applies after the existing transform, so earlier translations get scaled
		// too.
		this.matrix.postScale((float) x, (float) y);
		this.canvas.setMatrix(this.matrix);
	}

	/**
	 * Set the Graphics2D context font to be used
	 *
	 * @param font
	 *            the font.
	 */
	public void setFont(Typeface font) {
		this.tf = font;
		this.paint.setTypeface(tf);
	}

	/**
	 * Set the Graphics2D context Stroke to be used
	 *
	 * @param stroke
	 *            the stroke
	 */
	public void setStroke(Stroke stroke) {
		if (stroke == null) {
			// A null stroke swaps in a fresh Paint that keeps only the color and typeface,
			// dropping style, join and width. bStroke keeps its old value.
			Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
			paint.setColor(this.paint.getColor());
			paint.setTypeface(tf);
			this.paint = paint;
		} else {
			this.bStroke = stroke;
			this.paint.setStyle(bStroke.style);
			this.paint.setStrokeJoin(bStroke.joint);
			this.paint.setStrokeWidth(bStroke.width);
		}
	}

	/**
	 * Sets the transformation Graphics2D context.
	 *
	 * @param matrix the transform
	 */
	public void setTransform(Matrix matrix) {
		// This keeps the caller's Matrix, not a copy, so later translate, rotate and scale calls
		// modify that same object.
		this.matrix = matrix;
		this.canvas.setMatrix(this.matrix);
	}

	/**
	 * Convenience method to translate the transformation Graphics2D.
	 * 
	 *
	 * @param dx
	 *            the distance to translate on the x axe
	 * @param dy
	 *            the distance to translate on the y axe
	 */
	public void translate(double dx, double dy) {
		float[] vec=new float[2];
		this.matrix.mapPoints(vec);
		// tx and ty hold only the last deltas, not the total translation.
		this.tx = dx;
		this.ty = dy;
		this.matrix.preTranslate((float)dx ,(float)dy );
		this.canvas.setMatrix(this.matrix);

	}
}
