/*
 * Holds one static stretch viewport with a fixed 960 by 540 world.
 */
package app.motion.screen;

import com.badlogic.gdx.utils.viewport.StretchViewport;

public final class GameViewport {
    public static final StretchViewport viewport = new StretchViewport(960f,
            540f);
}
