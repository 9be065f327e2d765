/*
 * Shared 960×540 stretch viewport that gives the odometer stage its world coordinates.
 */
package app.dashboard;

import com.badlogic.gdx.utils.viewport.StretchViewport;

public final class OdometerViewport {
    public static final StretchViewport viewport = new StretchViewport(960f, 540f);
}
