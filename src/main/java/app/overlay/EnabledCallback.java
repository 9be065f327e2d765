/*
 * Receives the new enabled state as a boolean when it changes.
 */
package app.overlay;

public interface EnabledCallback {
    void onEnabledChanged(boolean enabled);
}
