/*
 * Contract for objects stepped by frame time, drawn through a sprite batch and outlined through a
 * shape renderer.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l11.t01.sc01;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

public interface Updatable {

    public void update( float delta );

    public void render( SpriteBatch spriteBatch );

    public void renderBounds( ShapeRenderer renderer );
}
