/*
 * Receives a no-argument tap notification through onTap.
 */
package app.overlay;

public interface TapCallback {
    void onTap();
}
