/*
 * Holds the shared 960 by 540 stretched viewport and the static list of circuit slots.
 */
package app.circuit;

import com.badlogic.gdx.utils.viewport.StretchViewport;

import java.util.ArrayList;
import java.util.List;

public final class Board {

    public static final StretchViewport viewport = new StretchViewport(960.0f, 540.0f);
    public static List<Slot> parts = new ArrayList();
}
