/*
 * One end of a coloured wire shown as an image. partner links the two ends of a wire, and part is
 * the slot this end is attached to, or null.
 */
package app.circuit;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public final class Pin extends Image {

    public Slot part;

    public Vector2 leftTerminal = new Vector2();

    public Vector2 rightTerminal = new Vector2();

    public Pin partner;

    /**
     * Index 0 to 3 sets the row, with y falling from 377 to 131 in steps of 82, and both columns
     * sit at x 724 and 874; any other index leaves both terminals at the origin.
     */
    public Pin(int index, Texture texture) {
        super(texture);
        if (index == 0) {
            leftTerminal.set(724.0f, 377.0f);
            rightTerminal.set(874.0f, 377.0f);
        }
        if (index == 1) {
            leftTerminal.set(724.0f, 295.0f);
            rightTerminal.set(874.0f, 295.0f);
        }
        if (index == 2) {
            leftTerminal.set(724.0f, 213.0f);
            rightTerminal.set(874.0f, 213.0f);
        }
        if (index == 3) {
            leftTerminal.set(724.0f, 131.0f);
            rightTerminal.set(874.0f, 131.0f);
        }
    }

    public final Pin getPartner() {
        return partner;
    }
}
