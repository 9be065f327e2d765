/*
 * Adds a HitObjectType to the Box2D base object, set on construction and again on each reuse.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l11.t01.sc01;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.World;

public abstract class BaseMainInteractingItems extends BaseBox2DObjects {


    public HitObjectType type;

    public BaseMainInteractingItems(World world) {
        super(world);
    }

    public BaseMainInteractingItems(World world, Vector2 pos, Sprite sprite, HitObjectType type) {
        super(world, pos, sprite);
        this.type = type;
    }

    @Override
    public void reuseObject(Vector2 pos, Sprite sprite,HitObjectType type) {
        // The base class ignores its type argument, so null is passed and the type is stored here
        // after the body is rebuilt.
        super.reuseObject(pos, sprite,null);
        this.type = type;
    }
    private void setType(HitObjectType type) {
        this.type = type;

    }
    public HitObjectType getType() {
        return type;
    }

}
