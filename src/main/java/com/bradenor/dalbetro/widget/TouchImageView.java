/*
 * Applies pinch zoom and one-finger panning to the image through one matrix. The scale detector
 * multiplies zoomMatrix around the pinch focus and keeps the total scale between 1 and 4, and
 * drags while zoomed translate the same matrix. Each change switches the view to the MATRIX scale
 * type. A tap that ends at scale 1 counts as a click, and resetZoom returns to FIT_CENTER.
 */
package com.bradenor.dalbetro.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image that can be zoomed with two fingers (1x to 4x) and moved with one while zoomed.
 */
public class TouchImageView extends AppCompatImageView {
    public static final float MIN_SCALE = 1f;
    public static final float MAX_SCALE = 4f;

    public final Matrix zoomMatrix = new Matrix();
    public float scale = 1f;
    private final ScaleGestureDetector scaleDetector;
    private float lastX, lastY;

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                // The step is clamped so the total stays in range: at scale 3.5 a factor of 1.5
                // targets 5.25, which is clamped to 4, so the factor actually applied becomes 4 /
                // 3.5 ≈ 1.14.
                float target = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale * factor));
                factor = target / scale;
                scale = target;
                // Before the first zoom, and after resetZoom, the matrix is copied from the one
                // the current scale type computed, so zooming starts from the image as it is
                // shown.
                if (getScaleType() != ScaleType.MATRIX) {
                    zoomMatrix.set(getImageMatrix());
                }
                zoomMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyZoom();
                return true;
            }
        });
    }

    private void applyZoom() {
        setScaleType(ScaleType.MATRIX);
        setImageMatrix(zoomMatrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Panning is skipped at scale 1 and during a pinch, so dragging the unzoomed image
                // leaves it in place.
                if (scale > MIN_SCALE && !scaleDetector.isInProgress()) {
                    zoomMatrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    applyZoom();
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                if (scale == MIN_SCALE) {
                    performClick();
                }
                break;
            default:
                break;
        }
        return true;
    }

    /** Back to the whole image, unzoomed. */
    public void resetZoom() {
        scale = 1f;
        zoomMatrix.reset();
        setScaleType(ScaleType.FIT_CENTER);
    }
}
