package app.ui.header;

import com.badlogic.gdx.utils.viewport.StretchViewport;

/** Virtual world size of the game's stage. */
public final class Layout {
    /**
     * Stretches to any screen size; every position is in this 960x540 world.
     */
    public static final StretchViewport VIEWPORT = new StretchViewport(960, 540);
}
