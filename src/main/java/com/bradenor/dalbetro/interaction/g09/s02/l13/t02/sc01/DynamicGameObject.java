/*
 * Adds a velocity vector, starting at zero, to GameObject's position and bounds; Golden sets it
 * when hit.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l13.t02.sc01;

import com.badlogic.gdx.math.Vector2;

public class DynamicGameObject extends GameObject{
    /** The velocity vector    of this object **/
    public final Vector2 velocity;

   

    public DynamicGameObject (float x, float y, float width, float height) {
        super(x, y, width, height);
        velocity = new Vector2();
       
    }
}
