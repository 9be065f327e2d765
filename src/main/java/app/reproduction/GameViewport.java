/*
 * Holds the shared 960 by 540 stretch viewport that gives the stage its world size for all layout.
 */
package app.reproduction;

import com.badlogic.gdx.utils.viewport.StretchViewport;

public final class GameViewport {
    public static final StretchViewport VIEWPORT = new StretchViewport(960.0f, 540.0f);
}
