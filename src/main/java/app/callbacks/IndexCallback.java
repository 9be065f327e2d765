/*
 * Receives a selected index; BrowseBottomSheet reports 0 to 3 through it.
 */
package app.callbacks;

public interface IndexCallback {
    void onIndexSelected(int index);
}
