/*
 * Shared StretchViewport, 960 by 540 world units, stretched to fill any window.
 */
package app.game.rope;

import com.badlogic.gdx.utils.viewport.StretchViewport;

public final class GameViewport {

    public static final StretchViewport VIEWPORT = new StretchViewport(960, 540);
}
