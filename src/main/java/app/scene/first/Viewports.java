/*
 * Shared 960x540 viewport; stretching fills the screen and ignores its aspect ratio.
 */
package app.scene.first;

import com.badlogic.gdx.utils.viewport.StretchViewport;

public final class Viewports {

	public static final StretchViewport stretchViewport = new StretchViewport(960.0F, 540.0F);
}
