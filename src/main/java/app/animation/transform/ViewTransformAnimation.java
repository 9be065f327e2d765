/*
 * Stores alpha, scale, translation, 3D rotation and an optional pivot for one view, and applies
 * them as a zero-length, fill-after Animation so the view draws transformed where view transform
 * properties are absent. applyTransformation and computeBounds both build their matrix through
 * applyTransform: rotation about the pivot, then scale that keeps the pivot fixed, then
 * translation. computeBounds maps the view's rectangle through that matrix to get its drawn area
 * in parent coordinates.
 */
package app.animation.transform;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Build;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

public final class ViewTransformAnimation extends Animation {

  /**
   * Weak keys let an entry vanish once its view is no longer referenced elsewhere, and callers
   * reuse the stored entry for each view.
   */
  public static final WeakHashMap<View, ViewTransformAnimation> transformCache =
          new WeakHashMap<>();
  // View transform properties are missing before API 11, so the transform is applied through an animation there.
  public static final boolean LEGACY_MODE = Integer.valueOf(Build.VERSION.SDK) < 11;

  public final Camera camera = new Camera();

  /**
   * When false, pivotX and pivotY are ignored and the view's center is used instead.
   */
  public boolean usePivot;

  public float pivotX;
  public float pivotY;

  public float alpha = 1;
  public float scaleX = 1;

  public float scaleY = 1;
  public float translationX;

  public float translationY;
  public float rotationX;

  public float rotationY;
  public float rotationZ;

  /**
   * Weak so the attached animation never keeps its view alive; each use checks for null.
   */
  public final WeakReference<View> viewRef;
  /**
   * Scratch objects reused to avoid allocating on each call; tempMatrix is reset and overwritten
   * inside computeBounds.
   */
  public final RectF tempRect = new RectF();
  public final RectF boundsRect = new RectF();
  public final Matrix tempMatrix = new Matrix();

  public ViewTransformAnimation(View view) {
      // Zero duration plus fill-after ends the animation at once and keeps its final
      // transformation applied on every draw.
      setDuration(0);
      setFillAfter(true);
      view.setAnimation(this);
      viewRef = new WeakReference<>(view);
  }

  @Override
  public void applyTransformation(float interpolatedTime, Transformation transformation) {
      View view = viewRef.get();
      if (view != null) {
          transformation.setAlpha(alpha);
          applyTransform(transformation.getMatrix(), view);
      }
  }

  /**
   * Example: a 100x50 view at left 10, top 20 with only translationY 30 maps (0,0,100,50) to
   * (0,30,100,80), then offsets to (10,50,110,100) in parent coordinates.
   */
  public final void computeBounds(RectF rect, View view) {
      rect.set(0, 0, view.getWidth(), view.getHeight());
      Matrix matrix = tempMatrix;
      matrix.reset();
      applyTransform(matrix, view);
      matrix.mapRect(rect);
      rect.offset(view.getLeft(), view.getTop());
      if (rect.right < rect.left) {
          float f = rect.right;
          rect.right = rect.left;
          rect.left = f;
      }
      if (rect.bottom < rect.top) {
          float f = rect.top;
          rect.top = rect.bottom;
          rect.bottom = f;
      }
  }

  public final void applyTransform(Matrix matrix, View view) {

    float w = view.getWidth();
    float h = view.getHeight();
    float centerX = usePivot ? pivotX : w / 2f;
    float centerY = usePivot ? pivotY : h / 2f;

    //
    // Apply 3D rotation if necessary.
    //

    float rotationX = this.rotationX;
    float rotationY = this.rotationY;
    float rotationZ = this.rotationZ;
    if ((rotationX != 0) || (rotationY != 0) || (rotationZ != 0)) {
      Camera camera = this.camera;
      camera.save();
      camera.rotateX(rotationX);
      camera.rotateY(rotationY);
      camera.rotateZ(-rotationZ);
      // getMatrix replaces whatever the matrix held, and the pre and post translations move the
      // pivot to the origin and back so the rotation turns about it.
      camera.getMatrix(matrix);
      camera.restore();
      matrix.preTranslate(-centerX, -centerY);
      matrix.postTranslate(centerX, centerY);
    }

    //
    // Apply scale if necessary.
    //

    float scaleX = this.scaleX;
    float scaleY = this.scaleY;
    if (scaleX != 1 || scaleY != 1) {
      matrix.postScale(scaleX, scaleY);
      // Shifts back so the pivot stays put: width 100, centerX 50, scaleX 2 gives -(0.5 * 100) =
      // -50, so point 50 scales to 100 and returns to 50.
      matrix.postTranslate(
          -(centerX / w) * ((w * scaleX) - w), -(centerY / h) * ((h * scaleY) - h));
    }

    //
    // Apply translation.
    //

    matrix.postTranslate(translationX, translationY);
  }
}
