/*
 * Holds one shared stretch viewport with a 960 by 540 world.
 */
package app.audio;

import com.badlogic.gdx.utils.viewport.StretchViewport;

public final class ViewportHolder {
    public static final StretchViewport viewport = new StretchViewport(960.0f, 540.0f);
}
