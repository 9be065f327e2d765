/*
 * Empty marker type; the adapter passes null for it to HomeWorkViewHolder, which ignores it.
 */
package app.homework.ui;

public class HolderConstructorMarker {

}
