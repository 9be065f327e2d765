/*
 * Applies alpha, scale, 3D rotation and translation to a View by attaching itself as a zero-length
 * Animation whose applyTransformation rebuilds the matrix on each frame it is applied. getFor
 * keeps one instance per View in a weak map. Each setter first records the current on-screen
 * bounds with updateBounds, then changes the field, then calls invalidateParent. invalidateParent
 * unions the new bounds with the recorded ones and invalidates that area of the parent, so both
 * the old and the new position repaint. computeBounds and applyMatrix share the Matrix and Camera
 * held by the instance.
 */
package app.animation;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Build;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

public final class ViewTransform extends Animation {
    public static final boolean isLegacySdk = Integer.valueOf(Build.VERSION.SDK).intValue() < 11;
    /**
     * Keys are weak, so an entry goes away once its View is collected.
     */
    public static final WeakHashMap<View, ViewTransform> animators = new WeakHashMap();
    public final Camera camera = new Camera();
    public float alpha = 1.0f;
    public float scaleX = 1.0f;
    public float scaleY = 1.0f;
    public float translationX;
    public float translationY;
    public float pivotY;
    public float pivotX;
    public float rotationX;
    public float rotationY;
    public float rotationZ;
    /**
     * When false, applyMatrix pivots on the view's centre instead of pivotX and pivotY.
     */
    public boolean hasPivot;
    /**
     * Parent-space bounds from before the latest change, written by updateBounds.
     */
    public final RectF originalBounds = new RectF();
    public final RectF transformedBounds = new RectF();
    public final Matrix matrix = new Matrix();
    public final WeakReference<View> viewRef;

    public static ViewTransform getFor(View view) {
        ViewTransform animator = animators.get(view);
        // An instance is reused only while it is still the view's current animation; if another
        // animation has replaced it, a new one is made and attached.
        if (animator == null || animator != view.getAnimation()) {
            animator = new ViewTransform(view);
            animators.put(view, animator);
        }

        return animator;
    }

    public ViewTransform(View view) {
        // Zero duration plus fillAfter keep the final transformation applied after the animation
        // ends, so the set values persist.
        this.setDuration(0L);
        this.setFillAfter(true);
        view.setAnimation(this);
        this.viewRef = new WeakReference(view);
    }

    public final void invalidateParent() {
        View view = this.viewRef.get();
        if (view != null && view.getParent() != null) {
            RectF boundsAfter = this.transformedBounds;
            this.computeBounds(boundsAfter, view);
            // Covering old plus new bounds lets the old position clear; the floor and ceil that
            // follow round outward, e.g. left 10.4 becomes 10 and right 20.2 becomes 21.
            boundsAfter.union(this.originalBounds);
            ((View) view.getParent()).invalidate((int) Math.floor((double) boundsAfter.left), (int) Math.floor((double) boundsAfter.top), (int) Math.ceil((double) boundsAfter.right), (int) Math.ceil((double) boundsAfter.bottom));
        }
    }

    public void setTranslationX(float translationX) {
        if (this.translationX != translationX) {
            // Must run before the assignment so originalBounds holds the position before the
            // change.
            this.updateBounds();
            this.translationX = translationX;
            this.invalidateParent();
        }
    }

    public void setTranslationY(float translationY) {
        if (this.translationY != translationY) {
            this.updateBounds();
            this.translationY = translationY;
            this.invalidateParent();
        }
    }

    public final void applyMatrix(Matrix matrix, View view) {
        float width = (float) view.getWidth();
        float height = (float) view.getHeight();
        // Without a pivot, a 200x100 view turns and scales about (100, 50).
        float centerX = this.hasPivot ? this.pivotX : width / 2.0f;
        float centerY = this.hasPivot ? this.pivotY : height / 2.0f;
        float xRot = this.rotationX;
        float yRot = this.rotationY;
        float zRot = this.rotationZ;
        if (xRot != 0.0f || yRot != 0.0f || zRot != 0.0f) {
            Camera camera = this.camera;
            camera.save();
            camera.rotateX(xRot);
            camera.rotateY(yRot);
            camera.rotateZ(-zRot);
            camera.getMatrix(matrix);
            camera.restore();
            // The pre and post translations move the pivot to the origin and back, so the rotation
            // is about the pivot.
            matrix.preTranslate(-centerX, -centerY);
            matrix.postTranslate(centerX, centerY);
        }

        float sX = this.scaleX;
        float sY = this.scaleY;
        if (sX != 1.0f || sY != 1.0f) {
            matrix.postScale(sX, sY);
            // Scaling is about the origin, so this shifts back to keep the pivot fixed: width 200,
            // centerX 100, sX 1.5 shifts by -(0.5 * 100) = -50, and the pivot maps to 150 - 50 =
            // 100.
            matrix.postTranslate(-(centerX / width) * (width * sX - width), -(centerY / height) * (height * sY - height));
        }

        // Applied last, so the translation is not scaled or rotated.
        matrix.postTranslate(this.translationX, this.translationY);
    }

    public final void computeBounds(RectF bounds, View view) {
        bounds.set(0.0f, 0.0F, (float) view.getWidth(), (float) view.getHeight());
        Matrix matrix = this.matrix;
        // applyMatrix composes onto whatever the matrix holds, so it starts from identity here.
        matrix.reset();
        this.applyMatrix(matrix, view);
        matrix.mapRect(bounds);
        // Moves from view-local to parent coordinates.
        bounds.offset((float) view.getLeft(), (float) view.getTop());
        float temp;
        // Keeps left <= right and top <= bottom for the invalidate rectangle.
        if (bounds.right < bounds.left) {
            temp = bounds.right;
            bounds.right = bounds.left;
            bounds.left = temp;
        }

        if (bounds.bottom < bounds.top) {
            temp = bounds.top;
            bounds.top = bounds.bottom;
            bounds.bottom = temp;
        }

    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        // Once the view has been collected, the transformation is left unchanged.
        View view = this.viewRef.get();
        if (view != null) {
            t.setAlpha(this.alpha);
            Matrix m = t.getMatrix();
            this.applyMatrix(m, view);
        }
    }

    public final void updateBounds() {
        View view = this.viewRef.get();
        if (view != null) {
            this.computeBounds(this.originalBounds, view);
        }
    }
}
