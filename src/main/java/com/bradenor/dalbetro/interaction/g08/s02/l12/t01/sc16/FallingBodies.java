/*
 * Runs a screen where two boxes, drawn with the ball image, drop from the top of the view into a
 * water container and a honey container, in a Box2D world at 30 pixels per world unit. show builds
 * the world with zero gravity and starts the instruction narration. When the narration completes
 * it sets openToStartActivity, and only after that does a touch (or startTheFall) switch gravity
 * on. Contact callbacks on the sensor containers set the in-liquid flags, and each frame render
 * reads them to push the matching ball up by liquid density times submerged area times 9.8. render
 * also draws the scene, steps the world and hands over to another screen when
 * FluidFrictionGame.screenNo is 1 or 2.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l12.t01.sc16;

import app.core.ResourceUtil;
import app.platform.ScreenshotSaver;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer.ShapeType;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;

/**
 * Acts as its own contact listener, input processor and music completion listener, so physics
 * callbacks, taps and the narration's end all write into the fields below that render reads.
 */
public class FallingBodies implements Screen, ContactListener, InputProcessor,
        Music.OnCompletionListener {
    public FluidFrictionGame game;

    /**
     * w and h are the fixed 960 by 540 pixel view set in show, and wWorld and hWorld are the same
     * sizes divided by 30 (32 by 18). The origin pair goes with every position passed to
     * CommonStaticValues and is subtracted again in renderBody.
     */
    public float w, h, wWorld, hWorld, worldOriginX, worldOriginY;

    public World world;
    public BodyDef ballBodyDef;
    /**
     * Set by beginContact and cleared by endContact; while a flag is true, render applies the lift
     * force to the matching ball every frame.
     */
    public boolean isBodyInWater, isBodyInHoney;
    /**
     * The liquid densities scale the upward force in render, and the box densities go on the ball
     * fixtures. wallThickness is in pixels: render draws it directly, and it is divided by 30 for
     * the ground body.
     */
    public float resistanceInWater, resistanceInHoney, densityOfWater, densityOfHoney,
            densityOfBoxInWater, densityOfBoxInHoney, wallThickness;

    public OrthographicCamera camera;

    public PolygonShape ball, surface, waterContainer, honeyContainer;

    public Body ballInWaterBody, ballInHoneyBody, waterContainerBody,
            honeyContainerBody;

    public ShapeRenderer shapeRenderer;

    /**
     * Once true, beginContact no longer sets the flags or plays the splash.
     */
    public boolean activityOver;

    /**
     * Set by onCompletion when the narration finishes; until then touchDown leaves gravity at
     * zero.
     */
    public boolean openToStartActivity;

    /**
     * Leaves game null and, after the other constructor has set its defaults, replaces the default
     * honey density of 15 with the given value.
     */
    public FallingBodies(float densityOfHoney) {
        this((FluidFrictionGame) null);
        this.densityOfHoney = densityOfHoney;
    }

    public FallingBodies(FluidFrictionGame game) {
        super();
        w = 0;
        h = 0;
        wWorld = 0;
        hWorld = 0;
        worldOriginX = 0;
        worldOriginY = 0;
        isBodyInWater = false;
        isBodyInHoney = false;
        resistanceInWater = 0;
        resistanceInHoney = 0;
        // Water gets a tiny density against 15 for honey, so the same submerged area gives the
        // honey ball 15000 times the upward force.
        densityOfWater = 0.001f;
        densityOfHoney = 15;

        densityOfBoxInWater = 5;
        densityOfBoxInHoney = 15;

        wallThickness = 10;
        camera = null;
        world = null;
        ballBodyDef = null;
        ballInWaterBody = null;
        ballInHoneyBody = null;
        waterContainerBody = null;
        honeyContainerBody = null;
        ball = null;
        surface = null;
        waterContainer = null;
        honeyContainer = null;
        shapeRenderer = null;

        activityOver = false;

        openToStartActivity = false;
        this.game = game;
    }

    @Override
    public void show() {
        Gdx.app.log("arv", "FallingBodies     show   :" + FluidFrictionGame.screenNo);
        // Gravity starts at zero so both balls hang at their start positions until touchDown sets
        // it; the true flag lets resting bodies sleep, which the balls opt out of below.
        world = new World(new Vector2(0, 0), true);
        world.setContactListener(this);
        Gdx.input.setInputProcessor(this);

        w = 960;
        h = 540;
        wWorld = w / 30;
        hWorld = h / 30;

        // With wWorld 32 and hWorld 18 this gives an origin of (464, 261) in world units.
        worldOriginX = (wWorld / 2) * 29;
        worldOriginY = (hWorld / 2) * 29;

        shapeRenderer = new ShapeRenderer();
        camera = new OrthographicCamera();
        camera.viewportHeight = h;
        camera.viewportWidth = w;
        // Centring the camera on the view makes camera units equal pixels, with (0, 0) at the
        // bottom-left corner.
        camera.position.set(camera.viewportWidth * 0.5f,
                camera.viewportHeight * 0.5f, 0f);
        camera.update();

        // create the Ball
        ball = new PolygonShape();
        // setAsBox takes half sizes, so half the image size in pixels divided by 30 gives a box
        // exactly as large as the sprite drawn for it.
        ball.setAsBox((Assest.ballImage.getWidth() / 2) / 30f,
                (Assest.ballImage.getHeight() / 2) / 30f);

        // create the ground
        surface = new PolygonShape();
        surface.setAsBox(wWorld / 2, (wallThickness / 2) / 30);

        waterContainer = new PolygonShape();
        // value trims the water box's half-width by value / 3 pixels (about 23 for value 70) and
        // the honey box below by the full value, so both sensors are narrower than their images.
        waterContainer.setAsBox(
                ((Assest.waterContainerImage.getWidth() / 2) - value / 3) / 30,
                (Assest.waterContainerImage.getHeight() / 2) / 30f);

        honeyContainer = new PolygonShape();
        honeyContainer.setAsBox(
                ((Assest.honeyContainerImage.getWidth() / 2) - value) / 30,
                (Assest.honeyContainerImage.getHeight() / 2) / 30f);

        ballBodyDef = new BodyDef();
        ballBodyDef.type = BodyDef.BodyType.DynamicBody;

        // x is wWorld / 4 - valu2 / 2 = 7. y puts the ball's bottom edge at hWorld, the height of
        // the view in world units, before setInBox applies the origin.
        ballBodyDef.position.set(CommonStaticValues.setInBox((wWorld / 4)
                - (valu2 / 2), hWorld
                + ((Assest.ballImage.getHeight() / 2) / 30f), worldOriginX,
                worldOriginY));
        ballInWaterBody = world.createBody(ballBodyDef);
        FixtureDef ballFixture = new FixtureDef();
        // Box2D copies the shape into each fixture, so the one ball shape serves both balls and is
        // disposed once in hide.
        ballFixture.shape = ball;
        ballFixture.density = densityOfBoxInWater;
        ballFixture.friction = 0.02f;

        ballInWaterBody.createFixture(ballFixture);
        ballInWaterBody.setUserData(new Sprite(Assest.ballImage));
        // A body that fell asleep while gravity was zero would not be woken by the later
        // setGravity call, so both balls stay awake.
        ballInWaterBody.setSleepingAllowed(false);

        ballBodyDef = new BodyDef();
        ballBodyDef.type = BodyDef.BodyType.DynamicBody;

        // Same as the water ball but at x = 24 - valu2 = 22, over the honey container.
        ballBodyDef
                .position.set(CommonStaticValues.setInBox(
                        (wWorld * 3 / 4) - (valu2), hWorld
                        + ((Assest.ballImage.getHeight() / 2) / 30f), worldOriginX,
                                worldOriginY));
        ballInHoneyBody = world.createBody(ballBodyDef);
        FixtureDef ballFixtureForHoney = new FixtureDef();
        ballFixtureForHoney.shape = ball;
        ballFixtureForHoney.density = densityOfBoxInHoney;
        ballFixtureForHoney.friction = 0.02f;

        ballInHoneyBody.createFixture(ballFixtureForHoney);
        ballInHoneyBody.setUserData(new Sprite(Assest.ballImage));
        ballInHoneyBody.setSleepingAllowed(false);

        // The ground spans the full world width, with a half-height of wallThickness / 2 in world
        // units. As a solid fixture it stops the balls, matching the strip render draws from y 0
        // to wallThickness.
        addBoundaryBody(wWorld / 2, (wallThickness / 2) / 30, surface, false);

        // The water container's centre x is (240 - value / 3) / 30, about 7.2, close to the water
        // ball's 7. Its half-height plus the wallThickness offset puts its bottom on the ground's
        // top.
        waterContainerBody = addLiquidContainer(((w / 4) - value / 3) / 30,
                ((Assest.waterContainerImage.getHeight() / 2) + wallThickness) / 30,
                waterContainer, densityOfWater);
        waterContainerBody.setUserData(new Sprite(Assest.waterContainerImage));

        // The honey container's centre x is (720 - 70) / 30, about 21.7, under the honey ball at
        // 22.
        honeyContainerBody = addLiquidContainer(
                ((w * 3 / 4) - (value)) / 30,
                ((Assest.honeyContainerImage.getHeight() / 2) + wallThickness) / 30,
                honeyContainer, densityOfHoney);
        honeyContainerBody
        .setUserData(new Sprite(Assest.honeyContainerImage));

        ResourceUtil.resetHook();

        ResourceUtil.playMusic(Assest.instructionsfalling,
                "cbse_g08_s02_l12_t01_sc16_3");
        // The narration's end is what opens the activity, through onCompletion.
        Assest.instructionsfalling.setOnCompletionListener(this);
    }

    /**
     * Simulates a tap at the view centre; like a real tap, it does nothing until the narration has
     * finished.
     */
    public void startTheFall() {
        this.touchDown(((int) w / 2), ((int) h / 2), 0, 0);
    }

    /**
     * value is a pixel offset that narrows and shifts the containers; valu2 shifts the balls in
     * world units.
     */
    public float value = 70, valu2 = 2;;

    /**
     * Adds a static box at the given world position, passed through setInBox like every other
     * body. Only the ground uses it, as a solid fixture with a little friction and bounce.
     */
    public void addBoundaryBody(float xPosition, float yPosition,
            PolygonShape shape, boolean isSensor) {

        BodyDef containerBody = new BodyDef();
        containerBody.type = BodyDef.BodyType.StaticBody;
        containerBody.position.set(CommonStaticValues.setInBox(xPosition,
                yPosition, worldOriginX, worldOriginY));
        Body addedContainerBody = world.createBody(containerBody);

        FixtureDef largeContainerFixture = new FixtureDef();
        largeContainerFixture.isSensor = isSensor;
        largeContainerFixture.shape = shape;
        largeContainerFixture.friction = 0.03f;
        largeContainerFixture.restitution = 0.1f;
        largeContainerFixture.density = 0.1f;

        addedContainerBody.createFixture(largeContainerFixture);
    }

    /**
     * Builds a static sensor box and returns it so show can attach the container sprite. A sensor
     * reports contacts without pushing the balls, so they fall into it. The liquid density set on
     * the fixture is never read back; render uses the density fields instead.
     */
    public Body addLiquidContainer(float xPosition, float yPosition,
            PolygonShape container, float densityOfLiquid) {

        BodyDef containerBody = new BodyDef();
        containerBody.type = BodyDef.BodyType.StaticBody;
        containerBody.position.set(CommonStaticValues.setInBox(xPosition,
                yPosition, worldOriginX, worldOriginY));
        Body addedContainerBody = world.createBody(containerBody);

        FixtureDef largeContainerFixture = new FixtureDef();
        largeContainerFixture.isSensor = true;
        largeContainerFixture.shape = container;
        largeContainerFixture.density = densityOfLiquid;

        addedContainerBody.createFixture(largeContainerFixture);

        return addedContainerBody;
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0.9218f, 0.8906f, 0.8085f, 1f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        shapeRenderer.setProjectionMatrix(camera.combined);
        shapeRenderer.begin(ShapeType.Filled);
        shapeRenderer.setColor(0.3254f, 0.4039f, 0.498f, 1f);
        // The ground strip is drawn in pixels from the bottom of the view, as high as
        // wallThickness.
        shapeRenderer.rect(0, 0, w, wallThickness);

        shapeRenderer.end();

        camera.update();
        game.batch.setProjectionMatrix(camera.combined);
        game.batch.begin();

        renderBody(ballInWaterBody);
        renderBody(ballInHoneyBody);
        renderBody(waterContainerBody);
        renderBody(honeyContainerBody);

        Vector2 containerPos = CommonStaticValues.toBig(CommonStaticValues
                .getInWorld(waterContainerBody.getPosition(), worldOriginX,
                        worldOriginY));
        // Places the water label 30 px (w / 32) right of containerPos minus half the container
        // image width, with its top 40 px (h / 13.5) below containerPos plus half the image
        // height.
        game.batch.draw(
                Assest.waterLabel,
                (containerPos.x - (Assest.waterContainerImage.getWidth() / 2))
                + (w / 32),
                (containerPos.y
                        + (Assest.waterContainerImage.getHeight() / 2) - (Assest.waterLabel
                                .getHeight()))
                                - (h / 13.5f));

        containerPos = CommonStaticValues.toBig(CommonStaticValues
                .getInWorld(honeyContainerBody.getPosition(), worldOriginX,
                        worldOriginY));
        // The honey label mirrors this: its right edge sits 30 px left of containerPos plus half
        // the honey image width.
        game.batch.draw(
                Assest.honeyLabel,
                (containerPos.x + (Assest.honeyContainerImage.getWidth() / 2) - (Assest.honeyLabel
                        .getWidth())) - (w / 32),
                        (containerPos.y
                                + (Assest.honeyContainerImage.getHeight() / 2) - (Assest.honeyLabel
                                        .getHeight()))
                                        - (h / 13.5f));
        // Steps a fixed 1/60 s with 10 velocity and 5 position iterations whatever delta is, so
        // the fall advances per frame rather than by wall-clock time.
        world.step(1f / 60f, 10, 5);
        game.batch.end();

        // This frame's step has already run, so forces applied here are accumulated for the next
        // world.step.
        if (isBodyInWater) {
            // The upward force is density × submerged area × 9.8; for an area of 2 square world
            // units that is about 0.02 for water and 294 for honey.
            resistanceInWater = (float) (densityOfWater * getSubmergedArea(
                    ballInWaterBody, waterContainerBody));
            ballInWaterBody.applyForceToCenter(new Vector2(0,
                    resistanceInWater * 9.8f), true);
        }

        if (isBodyInHoney) {
            resistanceInHoney = (float) (densityOfHoney * getSubmergedArea(
                    ballInHoneyBody, honeyContainerBody));
            ballInHoneyBody.applyForceToCenter(new Vector2(0,
                    resistanceInHoney * 9.8f), true);
        }

        // screenNo is a static set outside this screen. When it reads 2 or 1, the narration is
        // stopped and the game moves to the projectile or parachuter screen.
        if (FluidFrictionGame.screenNo == 2) {
            stopPlayingSounds();
            this.game.setScreen(new FallingProjectiles(this.game));
        } else if (FluidFrictionGame.screenNo == 1) {
            stopPlayingSounds();
            this.game.setScreen(new FallingParachuter(this.game));
        }

        // Clearing speechEnabled first means one request yields one screenshot, and posting the
        // save runs it outside this render call.
        if (ResourceUtil.speechEnabled) {
            ResourceUtil.speechEnabled = false;
            Gdx.app.postRunnable(new Runnable() {
                @Override
                public void run() {
                    ScreenshotSaver.saveMarkSharkScreenshot();
                }
            });
        }
    }

    /**
     * Draws only bodies whose user data is a Sprite, as set in show; all others are skipped
     * without error.
     */
    public void renderBody(Body toBeRendered) {
        if (toBeRendered.getUserData() == null) {
            return;
        }
        if (!(toBeRendered.getUserData() instanceof Sprite))
            return;
        Sprite sprite = (Sprite) toBeRendered.getUserData();
        // getWidth() / 60 is the half-width in world units. Subtracting it and the origin, then
        // multiplying by 30, gives the sprite's bottom-left corner in pixels.
        sprite.setPosition(

                (toBeRendered.getPosition().x - worldOriginX - sprite.getWidth() / 60) * 30,
                (toBeRendered.getPosition().y - worldOriginY - sprite.getHeight() / 60) * 30);
        // Rotating about the sprite centre keeps it aligned with the body, which rotates about its
        // own centre.
        sprite.setOrigin(sprite.getWidth() / 2, sprite.getHeight() / 2);
        // radians to degrees
        sprite.setRotation(toBeRendered.getAngle() * 57.295776f);
        sprite.draw(game.batch);
    }

    /**
     * The liquid surface is taken as the container's y plus half the water container image height, for
     * both liquids. The submerged height is capped at the ball's height, so the force stops
     * growing once the ball is fully under.
     */
    public double getSubmergedArea(Body ballBodyInLiquid,
            Body liquidContainerBody) {

        float ballBodyPosY = ballBodyInLiquid.getPosition().y;

        float waterContainerHeight = Assest.waterContainerImage.getHeight() / 30f;

        // Depth is measured from the ball's centre: with the surface at 10 and the centre at 9 it
        // is 1. While the centre is still above the surface it is negative, and the force in
        // render then points down.
        float liquidHeight = liquidContainerBody.getPosition().y
                + waterContainerHeight / 2 - ballBodyPosY;

        float ballBodyHeight = Assest.ballImage.getHeight() / 30f;

        float submergedHeight = Math.min(liquidHeight, ballBodyHeight);

        float ballBodyWidth = Assest.ballImage.getWidth() / 30f;

        // Uses the ball box's width and ignores the container width; for example, depth 1 and
        // width 2 give 2.
        return submergedHeight * ballBodyWidth;

    }

    @Override
    public void resize(int width, int height) {
        // Ignores the new window size and keeps the fixed 960 by 540 view; camera.update in render
        // applies it.
        camera.viewportHeight = h;
        camera.viewportWidth = w;
        camera.position.set(camera.viewportWidth * 0.5f,
                camera.viewportHeight * 0.5f, 0f);
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void hide() {
        // world doubles as a flag: it is nulled below, so a second call does nothing instead of
        // disposing twice.
        if (world != null) {
            shapeRenderer.dispose();
            ball.dispose();
            surface.dispose();
            waterContainer.dispose();
            honeyContainer.dispose();
            world.dispose();
            world = null;
        }
    }

    @Override
    public void dispose() {
        // camera is only non-null after show() has run, so this block is skipped for a screen that
        // was never shown. hide() releases the world, shapes and renderer, unless Game.dispose
        // has already called it.
        if (camera != null) {
            hide();

            // Also releases the shared Assest textures, narration and splash sound, not only this
            // screen's own objects.
            Assest.waterContainerImage.dispose();
            Assest.honeyContainerImage.dispose();
            Assest.ballImage.dispose();

            Assest.instructionsfalling.stop();
            Assest.instructionsfalling.dispose();

            Assest.splashSound.dispose();

            stopPlayingSounds();
        }

    }

    @Override
    public boolean keyDown(int keycode) {
        return false;
    }

    @Override
    public boolean keyUp(int keycode) {
        return false;
    }

    @Override
    public boolean keyTyped(char character) {
        return false;
    }

    public void stopPlayingSounds() {

        if (Assest.instructionsfalling != null) {
            Assest.instructionsfalling.stop();
        }
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        // Taps before the narration ends are ignored, and each later tap sets the same gravity
        // again. Returning false leaves the event unconsumed.
        if (openToStartActivity) {
            world.setGravity(new Vector2(0, -9.8f));
        }

        return false;
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        return false;
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        return false;
    }

    @Override
    public boolean mouseMoved(int screenX, int screenY) {
        return false;
    }

    @Override
    public boolean scrolled(float amountX, float amountY) {
        return false;
    }

    @Override
    public void beginContact(Contact contact) {

        if (!activityOver) {
            Body fixtureA = contact.getFixtureA().getBody();
            Body fixtureB = contact.getFixtureB().getBody();

            // Compares bodies by identity in both fixture orders, because Box2D does not fix which
            // fixture is A.
            if ((fixtureA == ballInWaterBody && fixtureB == waterContainerBody)
                    || (fixtureB == ballInWaterBody && fixtureA == waterContainerBody)) {
                isBodyInWater = true;
                ResourceUtil
                .playSound(
                        Assest.splashSound,
                        "cbse_g08_s02_l12_t01_water_splash_fist_punches_water",
                        0.0f);
            }

            if ((fixtureA == ballInHoneyBody && fixtureB == honeyContainerBody)
                    || (fixtureB == ballInHoneyBody && fixtureA == honeyContainerBody)) {
                isBodyInHoney = true;
                ResourceUtil
                .playSound(
                        Assest.splashSound,
                        "cbse_g08_s02_l12_t01_water_splash_fist_punches_water",
                        0.0f);
            }
        }

    }

    @Override
    public void endContact(Contact contact) {

        Body fixtureA = contact.getFixtureA().getBody();
        Body fixtureB = contact.getFixtureB().getBody();

        if ((fixtureA == ballInWaterBody && fixtureB == waterContainerBody)
                || (fixtureB == ballInWaterBody && fixtureA == waterContainerBody)) {
            isBodyInWater = false;
        }
        if ((fixtureA == ballInHoneyBody && fixtureB == honeyContainerBody)
                || (fixtureB == ballInHoneyBody && fixtureA == honeyContainerBody)) {
            isBodyInHoney = false;
        }

        // Set for every contact that ends, not only the two liquid pairs, so from then on
        // beginContact ignores all contacts.
        activityOver = true;
    }

    @Override
    public void preSolve(Contact contact, Manifold oldManifold) {

    }

    @Override
    public void postSolve(Contact contact, ContactImpulse impulse) {

    }

    @Override
    public void onCompletion(Music music) {
        // Fires when the narration finishes, which lets touchDown start the fall.
        openToStartActivity = true;
    }
}
