package app.dallerex.screen;

import com.badlogic.gdx.utils.viewport.StretchViewport;

/** The quiz's world: 960x540, stretched to fill the window. */
public final class ViewportHolder {
    public static final StretchViewport viewport = new StretchViewport(960.0f, 540.0f);
}
