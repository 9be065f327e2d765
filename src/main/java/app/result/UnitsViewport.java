/*
 * Shared 960×540 stretch viewport that gives the units quiz stage its world coordinates.
 */
package app.result;

import com.badlogic.gdx.utils.viewport.StretchViewport;

public final class UnitsViewport {
    public static final StretchViewport viewport = new StretchViewport(960f, 540f);
}
