/*
 * Receives a no-argument refresh notification through onRefresh.
 */
package app.callbacks;

public interface RefreshCallback {
    void onRefresh();
}
