/*
 * Receives a selection's position, final position, group position, text and flag.
 */
package app.callbacks;

public interface ItemSelectCallback {
    void onItemSelected(int position, int positionFinal, int groupPosition, String string, boolean val);
}
