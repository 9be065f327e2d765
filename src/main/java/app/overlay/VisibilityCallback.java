/*
 * Receives separate notifications for being shown and being dismissed.
 */
package app.overlay;

public interface VisibilityCallback {
    void onShow();

    void onDismiss();
}
