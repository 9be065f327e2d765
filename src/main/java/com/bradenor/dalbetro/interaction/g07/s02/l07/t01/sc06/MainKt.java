/*
 * Holds one shared 960 by 540 StretchViewport, used by Main's Stage, that stretches the world to
 * fill any screen.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l07.t01.sc06;

import com.badlogic.gdx.utils.viewport.StretchViewport;

public final class MainKt {
    public static final StretchViewport viewPort = new StretchViewport(960.0f, 540.0f);

    public static final StretchViewport getViewPort() {
        return viewPort;
    }
}
