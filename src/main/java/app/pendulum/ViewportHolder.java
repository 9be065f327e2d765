/*
 * Holds one shared StretchViewport with a 960 by 540 world size, created once when the class
 * loads.
 */
package app.pendulum;

import com.badlogic.gdx.utils.viewport.StretchViewport;

public final class ViewportHolder {

  static {
    viewport = new StretchViewport(960.0F, 540.0F);
  }

  public static final StretchViewport viewport;
}
