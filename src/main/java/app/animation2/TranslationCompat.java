package app.animation2;

import android.graphics.RectF;
import android.view.View;

import app.animation.transform.ViewTransformAnimation;

public final class TranslationCompat {

  /**
   * On newer platforms this sets the view's own translation. Legacy mode emulates it with a cached
   * animation.
   */
  public static void setTranslationCompat(View view, float translationY) {

      if (!ViewTransformAnimation.LEGACY_MODE) {
          view.setTranslationY(translationY);

      } else {
          ViewTransformAnimation transform = ViewTransformAnimation.transformCache.get(view);
          // A new transform is built when none is cached or when another animation has replaced it
          // on the view. The constructor attaches the new one.
          if (transform == null || transform != view.getAnimation()) {
              transform = new ViewTransformAnimation(view);
              ViewTransformAnimation.transformCache.put(view, transform);
          }

          //
          // Only apply translation if it has changed.
          //

          if (transform.translationY != translationY) {

              //
              // Recompute bounds for both current and next transformation, and invalidate the union of those bounds so
              // that all pixels that are part of current or next transformation conceptually get dirty.
              //

              View viewRef = transform.viewRef.get();
              if (viewRef != null) {
                  // The old bounds must go into tempRect before translationY changes, because the
                  // union below needs both old and new bounds.
                  transform.computeBounds(transform.tempRect, viewRef);
              }

              transform.translationY = translationY;

              viewRef = transform.viewRef.get();
              // Only a view that is still alive and attached has a parent to invalidate. Floor and
              // ceil round outward, so partly covered pixels are repainted.
              if (viewRef != null && viewRef.getParent() != null) {
                  RectF rect = transform.boundsRect;
                  transform.computeBounds(rect, viewRef);
                  // Example: bounds 10,20,110,70 moved down by 15 become 10,35,110,85, so the
                  // union 10,20,110,85 is invalidated.
                  rect.union(transform.tempRect);
                  ((View) viewRef.getParent()).invalidate(
                      (int) Math.floor(rect.left),
                      (int) Math.floor(rect.top),
                      (int) Math.ceil(rect.right),
                      (int) Math.ceil(rect.bottom));
              }
          }
      }
  }
}
