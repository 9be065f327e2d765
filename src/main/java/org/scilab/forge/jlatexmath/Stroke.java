package org.scilab.forge.jlatexmath;

import android.graphics.Paint;

/**
 * 
 * Android implementation for the BasicStroke java object
 * 
 */
public class Stroke {
	public Paint.Style style;
	public Paint.Join joint;
	public float width;

	/**
	 * Creates and instance for the Stroke.
	 *
	 * @param style
	 * @param join
	 * @param width
	 */
	public Stroke(Paint.Style style, Paint.Join join, float width) {
		super();
		this.style = style;
		this.joint = join;
		this.width = width;
	}

	/**
	 * Creates and instance for the Stroke.
	 *
	 * @param stroke
	 */
	public Stroke(Stroke stroke) {
		// This copies field by field, and the source must not be null.
		super();
		this.style = stroke.style;
		this.joint = stroke.joint;
		this.width = stroke.width;
	}

	/**
	 * Creates and instance for the Stroke.
	 *
	 */
	public Stroke() {
		// Style and join stay null and width stays 0, so set them before passing this to
		// setStroke.
		super();
	}

}
