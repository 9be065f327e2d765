/*
 * Receives a changed position as a single int value.
 */
package app.callbacks;

public interface PositionCallback {
    void onPositionChanged(int position);
}
