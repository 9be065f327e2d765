/*
 * Shares one phase counter and a 960×540 stretch viewport across all code.
 */
package app.electromagnet;

import com.badlogic.gdx.utils.viewport.StretchViewport;

public final class Globals {
  public static int phase;
  public static final StretchViewport viewport;

  static {
    viewport = new StretchViewport(960.0F, 540.0F);
  }
}
