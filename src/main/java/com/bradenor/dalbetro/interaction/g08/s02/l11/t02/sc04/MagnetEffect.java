/*
 * Animates two hands that each gather loose pieces into a hanging chain of Box2D joints, one link
 * every 70 ms. create() builds a zero-gravity world with inactive pieces and two static hand
 * anchors. It sorts the bodies into left and right arrays by their integer user data, then starts
 * a tween sequence for the right hand. Each render() call advances tweens and physics, adds joints
 * once their conditions hold, and draws each piece's sprite at its body's position and angle. Both
 * chains share numOfMagnetItemJoin and timer, so the right chain can start only after the left one
 * is complete.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l11.t02.sc04;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenManager;

import app.core.ResourceUtil;

import app.platform.ScreenshotUtils;

import app.gdx.helpers.ViewHelper;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Box2DDebugRenderer;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;
import com.badlogic.gdx.utils.Array;

public class MagnetEffect implements ApplicationListener {
    /**
     * Set only by the tween callback in startTween; render checks it before it tries to build the
     * right chain.
     */
    public boolean isMagnetCome;

    // our box 2D world
    public World world;
    public SpriteBatch batch;

    // our box2D debug renderer
    public Box2DDebugRenderer debugRenderer;

    public OrthographicCamera camera;
    /**
     * Shared counter for both chains: it runs from 1 to 8 while the left chain grows, then from 8
     * to 17 for the right chain.
     */
    public int numOfMagnetItemJoin = 1;
    /**
     * Becomes true once the left hand is joined to its first piece; checkRight plays the same role
     * for the right chain.
     */
    public boolean check = false;
    public boolean checkRight = false;
    /**
     * Pixel y of the left hand sprite; render lowers it until it is no longer above 330, the
     * height at which the left chain may start.
     */
    public float handY = 800f;
    public Sprite handRight;
    public Sprite paperHandRight;
    public Body handBodyLeft, handBodyRight;
    public Array<Body> bodies, bodiesLeft, bodiesRight;
    public Sprite handLeft;
    public Color color;
    public final TweenManager tweenManager = new TweenManager();
    public RevoluteJointDef revoluteJointDefRight;
    public RevoluteJointDef revoluteJointDefLeft;
    public FixtureDef fixtureDef;
    /**
     * Time in milliseconds of the last joint, used for the 70 ms spacing; render also keeps
     * refreshing it while the hand is above 430.
     */
    public long timer;

    public Array<Sprite> sprites;
    public Array<Sprite> spritesRight;
    public Music bgMusic;
    /**
     * Total seconds since start, not the last frame's delta, so the hand's descent speeds up over
     * time.
     */
    public float deltaTime;
    private TextureAtlas atlas;

    @Override
    public void create() {

        color = new Color( 0.96862745f, 0.9372549f, 0.99215686f, 1f );

        // With zero gravity, the pieces stay where they were placed until joints pull them.
        world = new World( new Vector2( 0, 0 ), true );
        debugRenderer = new Box2DDebugRenderer();

        // the camera is sized in Box2D units
        camera = new OrthographicCamera( Constant.SCREEN_WIDTH / Constant.LIBGDX_TO_BOX,
                Constant.SCREEN_HIGHT / Constant.LIBGDX_TO_BOX );

        // place the camera in the center of the world
        camera.position.set( Constant.SCREEN_WIDTH * .5f / Constant.LIBGDX_TO_BOX,
                Constant.SCREEN_HIGHT * .5f / Constant.LIBGDX_TO_BOX, 0 );

        // Lets the tweens in startTween drive Sprite properties through SpriteAccessor's type
        // codes.
        Tween.registerAccessor( Sprite.class, new SpriteAccessor() );

        createLeftFixture();
        createRightFixture();

        bodies = new Array<Body>();
        bodiesLeft = new Array<Body>();
        bodiesRight = new Array<Body>();

        // Must run after both fixture methods, which create all 20 bodies: 8 left pieces, 10 right
        // pieces and two hand anchors.
        world.getBodies( bodies );
        batch = new SpriteBatch();
        atlas = new TextureAtlas( ResourceUtil.getAtlasFileHandle( "cbse_g08_s02_l11_magnetEffect" ) );

        sprites = new Array<Sprite>();
        // Builds ten entries: i from 3 to 7 loads five atlas regions, and i from 8 to 12 re-adds a
        // random one of those five, so the same Sprite instance can appear twice.
        for ( int i = 3; i < 13; i++ ) {
            if ( i <= 7 )
                sprites.add( atlas.createSprite( "t2_05", i ) );
            else
                sprites.add( sprites.get( MathUtils.random( 0, 4 ) ) );
        }

        sprites.shuffle();

        spritesRight = new Array<Sprite>();
        // spritesRight is now the same Array object as sprites, so this shuffle reorders the
        // sprites drawn on both sides.
        spritesRight = sprites;
        spritesRight.shuffle();

        handLeft = atlas.createSprite( "t2_05", 1 );
        handRight = atlas.createSprite( "t2_05", 2 );
        handRight.setPosition( 720, 605 );

        paperHandRight = atlas.createSprite( "t2_05", 8 );
        paperHandRight.setPosition( 1200, 335 );

        // sort the dynamic bodies into the left and right arrays
        for ( int i = 0; i < 20; i++ ) {
            // Uses Integer equality on the boxed user data: 1 marks left pieces and 3 marks right
            // pieces, while the anchors (2 and 4) go into neither array.
            if ( bodies.get( i ).getUserData().equals( 1 ) ) bodiesLeft.add( bodies.get( i ) );
            else if ( bodies.get( i ).getUserData().equals( 3 ) ) bodiesRight.add( bodies.get( i ) );
        }

        startTween();

        bgMusic = Gdx.audio.newMusic( ResourceUtil.getAudioFileHandle( "cbse_g08_s02_l11_t02_sc04" ) );
        ResourceUtil.playMusic( bgMusic, "cbse_g08_s02_l11_t02_sc04" );

        ResourceUtil.forceGcAndNotify();

    }

    /**
     * Builds a sequence that waits four seconds and then runs the handRight and paperHandRight
     * tweens in parallel; when the timeline completes, its callback sets isMagnetCome.
     */
    private void startTween() {

        TweenCallback cbA = new TweenCallback() {
            @Override
            public void onEvent( int type, BaseTween<?> source ) {
                isMagnetCome = true;
            }
        };

        BaseTween<?> tween = Timeline.createSequence();

        tween.delay( 4f );

        Timeline t = (Timeline) tween;
        t.beginParallel();
        ViewHelper.addTweenPairOnly( handRight, 1, 1.2f, 550f, 330f, t );
        ViewHelper.addTweenPairOnly( paperHandRight, 1, 1.2f, 570f, 310f, t );

        t.setCallback(cbA);
        t.start( tweenManager );

    }

    /**
     * Adds at most one left joint per call. The first qualifying call activates all eight left
     * pieces and joins the hand to bodiesLeft[0] without counting. Each later call joins piece n-1
     * to piece n and increments n, so n goes from 1 to 8 and the chain ends with eight joints.
     */
    private void createBodyRunTime() {
        // Requires 70 ms since the last joint, fewer than 8 counted links, and the hand lowered to
        // 330 or below.
        if ( System.currentTimeMillis() - timer > 70 && numOfMagnetItemJoin < 8 && handY <= 330f ) {
            timer = System.currentTimeMillis();
            if ( check ) {
                revoluteJointDefLeft.bodyA = bodiesLeft.get( numOfMagnetItemJoin - 1 );
                revoluteJointDefLeft.bodyB = bodiesLeft.get( numOfMagnetItemJoin );
                world.createJoint( revoluteJointDefLeft );
                numOfMagnetItemJoin++;
            } else {
                for ( int i = 0; i < 8; i++ ) {
                    bodiesLeft.get( i ).setActive( true );
                }
                revoluteJointDefLeft.bodyA = handBodyLeft;
                revoluteJointDefLeft.bodyB = bodiesLeft.get( numOfMagnetItemJoin - 1 );
                world.createJoint( revoluteJointDefLeft );
                check = true;
            }

        }

    }

    /**
     * Follows the left pattern with indices offset by 8. The first call joins the hand to
     * bodiesRight[0]; after that, n from 8 to 16 joins bodiesRight[n-8] to bodiesRight[n-7]. For
     * example, n 8 links pieces 0 and 1 and n 16 links pieces 8 and 9, leaving n at 17.
     */
    private void createBodyRunTimeRight() {
        if ( System.currentTimeMillis() - timer > 70 && numOfMagnetItemJoin >= 8 && numOfMagnetItemJoin < 17 ) {
            timer = System.currentTimeMillis();
            if ( checkRight ) {
                revoluteJointDefRight.bodyA = bodiesRight.get( numOfMagnetItemJoin - 8 );
                revoluteJointDefRight.bodyB = bodiesRight.get( numOfMagnetItemJoin - 7 );
                world.createJoint( revoluteJointDefRight );
                numOfMagnetItemJoin++;
            } else {
                // All ten right pieces join the simulation here; until now the world step skipped
                // them as inactive.
                for ( int i = 0; i < 10; i++ ) {
                    bodiesRight.get( i ).setActive( true );
                }
                revoluteJointDefRight.bodyA = handBodyRight;
                revoluteJointDefRight.bodyB = bodiesRight.get( numOfMagnetItemJoin - 8 );
                world.createJoint( revoluteJointDefRight );
                checkRight = true;
            }

        }

    }

    /**
     * Static anchor for the left chain at (5, 9) in Box2D units; user data 2 keeps it out of both
     * piece arrays.
     */
    private void createHandBodyLeft() {
        PolygonShape shape = new PolygonShape();
        shape.setAsBox( 0.2f, 0.2f );

        BodyDef bodyDef = new BodyDef();
        bodyDef.type = BodyDef.BodyType.StaticBody;
        bodyDef.position.x = 5;
        bodyDef.position.y = 9;

        fixtureDef = new FixtureDef();
        fixtureDef.density = 1;
        fixtureDef.shape = shape;
        handBodyLeft = world.createBody( bodyDef );
        handBodyLeft.setUserData( 2 );
        handBodyLeft.createFixture( fixtureDef );
        // Box2D copies the shape into the fixture, so the shape can be disposed right after
        // createFixture.
        shape.dispose();
    }

    private void createHandBodyRight() {
        PolygonShape shape = new PolygonShape();
        shape.setAsBox( 0.2f, 0.2f );

        BodyDef bodyDef = new BodyDef();
        bodyDef.type = BodyDef.BodyType.StaticBody;
        bodyDef.position.x = 16;
        bodyDef.position.y = 9;

        fixtureDef = new FixtureDef();
        fixtureDef.density = 1;
        fixtureDef.shape = shape;
        handBodyRight = world.createBody( bodyDef );
        handBodyRight.setUserData( 4 );
        handBodyRight.createFixture( fixtureDef );
        shape.dispose();
    }

    private void createLeftFixture() {
        PolygonShape shape = new PolygonShape();
        // These are half-extents, so each piece is 1.575 by 0.625 Box2D units; one shape serves
        // all eight bodies.
        shape.setAsBox( 0.7875f, 0.31250f );
        for ( int i = 0; i < 8; i++ ) {

            BodyDef bodyDef = new BodyDef();
            bodyDef.type = BodyDef.BodyType.DynamicBody;
            bodyDef.position.x = MathUtils.random( 4f, 5.75f );
            bodyDef.position.y = MathUtils.random( 1f, 2f );
            // Random starting angle in radians.
            bodyDef.angle = MathUtils.random( 0f, 10f );
            fixtureDef = new FixtureDef();
            fixtureDef.density = 0.2f;
            fixtureDef.filter.categoryBits = 0x0200;
            // A positive group index makes the left pieces always collide with one another,
            // whatever their category and mask bits.
            fixtureDef.filter.groupIndex = 1;
            fixtureDef.shape = shape;
            Body body = world.createBody( bodyDef );
            body.setUserData( 1 );
            // Pieces stay out of the simulation until createBodyRunTime activates them.
            body.setActive( false );
            body.createFixture( fixtureDef );
        }
        shape.dispose();
        createHandBodyLeft();

        revoluteJointDefLeft = new RevoluteJointDef();
        revoluteJointDefLeft.localAnchorA.set( 0, 0 );
        // Body A is held at its centre and body B at a point one unit along its own x axis, just
        // past its 0.7875 half-width, so each piece hangs off the previous one.
        revoluteJointDefLeft.localAnchorB.set( 1, 0 );
    }

    private void createRightFixture() {
        PolygonShape shape = new PolygonShape();
        shape.setAsBox( 0.7875f, 0.31250f );
        for ( int i = 0; i < 10; i++ ) {

            BodyDef bodyDef = new BodyDef();
            bodyDef.type = BodyDef.BodyType.DynamicBody;
            bodyDef.position.x = MathUtils.random( 16.5f, 18.25f );
            bodyDef.position.y = MathUtils.random( 1f, 2f );
            bodyDef.angle = MathUtils.random( 0f, 10f );
            fixtureDef = new FixtureDef();
            fixtureDef.density = 0.2f;
            // Right pieces keep the default collision filter, unlike the left ones.
            fixtureDef.shape = shape;
            Body body = world.createBody( bodyDef );
            body.setUserData( 3 );
            body.setActive( false );
            body.createFixture( fixtureDef );
        }
        shape.dispose();
        createHandBodyRight();

        revoluteJointDefRight = new RevoluteJointDef();
        revoluteJointDefRight.localAnchorA.set( 0, 0 );
        revoluteJointDefRight.localAnchorB.set( 1, 0 );
    }

    /**
     * Makes a texture of the given size filled with the same colour as the screen background.
     */
    public static Texture createPixmap( int width, int height ) {
        Pixmap pixmap = new Pixmap( width, height, Pixmap.Format.RGBA8888 );

        pixmap.setColor( 0.96862745f, 0.9372549f, 0.99215686f, 1f );
        pixmap.fillRectangle( 0, 0, width, height );

        return ViewHelper.createTextureAndDispose( pixmap );
    }

    @Override
    public void dispose() {
        batch.dispose();
        // Disposing the atlas also frees the textures behind every sprite created from it.
        atlas.dispose();
        // dispose all our resources
        world.dispose();
        debugRenderer.dispose();
        bgMusic.dispose();
    }

    @Override
    public void render() {

        tweenManager.update( Gdx.graphics.getDeltaTime() );
        deltaTime += Gdx.graphics.getDeltaTime();

        // step the physics simulation forward at a rate of 60hz
        world.step( 1f / 60f, 8, 3 );

        // clear the screen
        Gdx.gl.glClearColor( color.r, color.g, color.b, color.a );
        Gdx.gl.glClear( GL20.GL_COLOR_BUFFER_BIT );
        // Called every frame; its own checks decide whether a joint is added, and the right chain
        // is tried only after the tween callback has fired.
        createBodyRunTime();
        if ( isMagnetCome ) {
            createBodyRunTimeRight();
        }
        // make the camera update its matrices
        camera.update();

        batch.setProjectionMatrix( camera.combined );
        // this resets the projection matrix to screen coordinates
        batch.getProjectionMatrix().setToOrtho2D( 0, 0, Constant.SCREEN_WIDTH, Constant.SCREEN_HIGHT );
        batch.begin();

        // Subtracts twice the total elapsed seconds each frame: about one second in at 60 fps,
        // that is roughly 2 pixels a frame. The value can end slightly below 330.
        if ( handY > 330f ) handY -= deltaTime * 2;
        if ( handY > 430f ) {
            timer = System.currentTimeMillis();
        }
        batch.draw( handLeft, -28, handY, handLeft.getWidth() / 2, handLeft.getHeight() / 2, handLeft.getWidth(),
                handLeft.getHeight(), 1, 1, 0 );
        for ( int i = 0; i < 8; i++ ) {

            // Multiplying body positions by LIBGDX_TO_BOX gives pixels. Subtracting half of the 63
            // by 25 draw size centres the sprite, and using those half sizes as the origin rotates
            // it about that centre by the body angle in degrees.
            batch.draw( sprites.get( i ), 
                    bodiesLeft.get( i ).getPosition().x * Constant.LIBGDX_TO_BOX - 31.5f,
                    bodiesLeft.get( i ).getPosition().y * Constant.LIBGDX_TO_BOX - 12.5f, 
                    31.5f, 12.5f, 63, 25,
                    1, 1, bodiesLeft.get( i ).getAngle() * MathUtils.radiansToDegrees );
        }

        // The hand sprites are drawn at their own positions, which the tweens update.
        handRight.draw( batch );
        paperHandRight.draw( batch );

        for ( int i = 0; i < 10; i++ ) {

            // Right piece i uses index 0 to 9 of the shared ten-sprite array.
            batch.draw( spritesRight.get( i ), 
                    bodiesRight.get( i ).getPosition().x * Constant.LIBGDX_TO_BOX - 31.5f,
                    bodiesRight.get( i ).getPosition().y * Constant.LIBGDX_TO_BOX - 12.5f, 
                    31.5f, 12.5f, 63, 25,
                    1, 1, bodiesRight.get( i ).getAngle() * MathUtils.radiansToDegrees );
        }

        batch.end( );

        if ( ResourceUtil.speechEnabled ) {
            // The flag is cleared before posting so that one request yields one screenshot; the
            // runnable runs on the render thread before a later frame.
            ResourceUtil.speechEnabled = false;
            Gdx.app.postRunnable( new Runnable( ) {
                @Override
                public void run( ) {
                    ResourceUtil.cachedBitmap = ScreenshotUtils.captureLibgdxScreenshot( ); // capture a screenshot of the current frame
                }
            } );
        }

    }

    @Override
    public void resize( int width, int height ) {

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }
}
