/*
 * Builds the fixed boundary of the play area: createBody makes a static Box2D body whose single
 * fixture is a closed chain, while render and update do nothing, so nothing is drawn here.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l11.t01.sc01;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.ChainShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.World;

public class Wall extends BaseBox2DObjects {

    public Wall(World world, Vector2 position, Sprite sprite) {
        super( world, position, sprite );
    }

    @Override
    public Body createBody( Vector2 position ) {
        BodyDef bd = new BodyDef();
        bd.active = true;
        bd.position.set( position );
        bd.type = BodyDef.BodyType.StaticBody;

        Body body = world.createBody( bd );

        FixtureDef fd = new FixtureDef();
        ChainShape box = new ChainShape();
        // Eight points relative to the body, closed back to the first: sides at x 1.2 and 24.35
        // from y 0.375 to 11.5, then stepping in to x 2.75 and 23.225 up to a top edge at 14.75;
        // restitution 0.5 applies to every edge.
        box.createLoop( new Vector2[]{new Vector2( 1.2f, .375f ), new Vector2( 1.2f, 11.5f ), new Vector2( 2.75f, 11.5f ),
                new Vector2( 2.75f, 14.75f ), new Vector2( 23.225f, 14.75f ), new Vector2( 23.225f, 11.5f ), new Vector2( 24.35f, 11.5f ),
                new Vector2( 24.35f,

                        .375f )} );
        fd.shape = box;
        fd.restitution = .5f;
        body.createFixture( fd );
        box.dispose();

        return body;
    }

    @Override
    public void render( float delta, SpriteBatch spriteBatch ) {

    }

    @Override
    public void update( float delta ) {

    }
}
