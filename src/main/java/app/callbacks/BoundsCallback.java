/*
 * Receives width, height, right, bottom and gravity once bounds are set.
 */
package app.callbacks;

public interface BoundsCallback {
    void onBoundsSet(int width, int height, int right, int bottom, int gravity);
}
