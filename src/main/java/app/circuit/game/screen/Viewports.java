/*
 * Holds one static 960 by 540 StretchViewport that HeaderApp's stage uses.
 */
package app.circuit.game.screen;

import com.badlogic.gdx.utils.viewport.StretchViewport;

public final class Viewports {
    public static final StretchViewport viewport = new StretchViewport(960.0F, 540.0F);
}
