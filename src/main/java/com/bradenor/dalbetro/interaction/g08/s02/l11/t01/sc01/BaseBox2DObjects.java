/*
 * Base for game objects backed by a Box2D body: subclasses build the body in createBody, and each
 * body's user data points back to its object so contact handling can find it. Bodies can be
 * destroyed and later rebuilt through reuseObject.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l11.t01.sc01;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.World;

public abstract class BaseBox2DObjects implements GameObjects {
    public Sprite sprite;
    public Body body;
    public World world;

    public abstract Body createBody(Vector2 pos);

    public BaseBox2DObjects(World world){
        this.world=world;
    }

    public BaseBox2DObjects(World world, Vector2 pos, Sprite sprite){
        this.world=world;
        // createBody runs before any subclass constructor body, so it must not rely on fields the
        // subclass sets there.
        body=createBody(pos);
        body.setUserData(this);
        body.setLinearDamping(Constants.LINEAR_DAMPING);
        if (sprite!= null) this.sprite = new Sprite(sprite);
    }

    public void destroyBody(){
        if(body!=null) {
            world.destroyBody(body);
            body=null;
            sprite=null;
        }
    }


    public void reuseObject(Vector2 pos, Sprite sprite,HitObjectType type) {
        body=createBody(pos);
        body.setUserData(this);
        body.setLinearDamping(Constants.LINEAR_DAMPING);
        if (sprite!= null) this.sprite = new Sprite(sprite);
    }
}
