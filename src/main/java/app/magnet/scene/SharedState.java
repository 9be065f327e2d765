/*
 * Static state shared by the scene classes: one 960×540 stretch viewport and two progress values.
 */
package app.magnet.scene;

import com.badlogic.gdx.utils.viewport.StretchViewport;

public final class SharedState {
    public static final StretchViewport viewport = new StretchViewport (960f, 540f);

    public static boolean animationDone;

    public static int revealedCount;
}
