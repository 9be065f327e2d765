/*
 * Runs an interactive libGDX scene in which a Box2D thermometer, welded to a small round grip
 * body, rests in a static beaker and shows a reading derived from where it is drawn. create builds
 * the cameras, fonts, atlas sprites, animations, physics bodies and weld joint, then plays
 * narration and makes this class the input processor only when the narration completes. Each
 * render steps the world, copies body poses onto sprites, draws the scene and text, then
 * recomputes the reading from the sprite's height and tilt. Touches grab the grip with a mouse
 * joint. Once the thermometer sprite rises above y = 260, both bodies are deactivated and a chain
 * of tweens repositions them and slides in an explanatory popup.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l04.t03.sc03;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenManager;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.accessors.BodyEditorLoader;
import app.accessors.GroupAccessor;
import app.accessors.LabelAccessor;
import app.accessors.SpriteAccessor;
import app.accessors.TextureUtil;
import app.platform.ScreenshotUtils;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.QueryCallback;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.physics.box2d.joints.MouseJoint;
import com.badlogic.gdx.physics.box2d.joints.MouseJointDef;
import com.badlogic.gdx.physics.box2d.joints.WeldJoint;
import com.badlogic.gdx.physics.box2d.joints.WeldJointDef;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * Acts as both the application listener and, after narration, the input processor; physics works
 * in world units of TextureUtil.cellSize pixels, while sprites and the batch work in pixels.
 */
public class LaboratoryThermometer2 extends ApplicationAdapter implements InputProcessor {

    public Sprite bgSprite, thermometerSprite, measureSprite, circleSprite, beakerTopLayerSprite, redReadingSprite, beakerSprite;
    public OrthographicCamera orthoCamera, stageCamera;
    public SpriteBatch batch;
    public ShapeRenderer shapeRenderer;
    public World world;

    public Stage stage;
    public Body thermometerBody, thermometerCircleBody, beakerBody, mChainBody;
    public BitmapFont  bitmapFontLight36, bitmapFontRegular18, bitmapFontBold16;
    public Animation<TextureRegion> fireAnimation, bubbleAnimation;
    /**
     * fireAnimTime accumulates frame deltas and drives both the lamp and bubble loops;
     * rotaedAngleThermo holds the random starting tilt in degrees.
     */
    public float fireAnimTime = 0, rotaedAngleThermo;
    public Vector2[] verticesBase = new Vector2[15], termometerRegion = new Vector2[11];
    /**
     * Nine candidate starting tilts in degrees; create picks one with MathUtils.random(0, 8),
     * whose bounds are both inclusive, so every entry can be chosen.
     */
    public int angleArray[] = {15, 11, 9, -30, -20, -15, -11, -9, -7};
    public Music introMusic;
    public WeldJoint weldJoin;
    private TextureAtlas atlas;

    public Label instructioLabel;
    public Group pupBoxGrp;
    public TweenManager tweenManager;


    /**
     * Non-null only while a drag is in progress; touchDown creates one only when this is null, so
     * a second touch cannot start another drag.
     */
    public MouseJoint mouseJoint = null;
    public Body hitBody = null;
    /**
     * currentTemp is the value render prints; it is recomputed each frame while the thermometer
     * body is active.
     */
    public float lastX = 0, lastY = 0, currentTemp, highestTemp = 105;
    /**
     * Groups thousands and keeps one decimal place, so 1234.56 is printed as "1,234.6".
     */
    public DecimalFormat oneDecimal = new DecimalFormat("#,##0.0");
    /**
     * Guards checkThermometerInWater so that the exit tweens start only on the first frame the
     * thermometer is out.
     */
    public boolean isGameOver;


    /**
     * Shared scratch vector: touchDown and touchDragged fill it with the unprojected touch point
     * in world units, and the query callback reads it to test fixtures.
     */
    public Vector3 testPoint = new Vector3();
    /**
     * Box2D query callback for touchDown: returning false stops the AABB query at the first
     * fixture that really contains the point, and returning true skips this fixture and keeps
     * searching.
     */
    public QueryCallback callback = new QueryCallback() {

        @Override
        public boolean reportFixture(Fixture fixture) {
            Gdx.app.log("arv", "body : " + fixture.getBody());
            // if the hit point is inside the fixture of the body
            // we report it
            if (fixture.getBody() != mChainBody) {
                // The thermometer box itself is never picked, so a drag starts from another body
                // such as the round grip, which then pulls the thermometer through the weld.
                if (fixture.getBody() != thermometerBody) {
                    // The AABB query matches only bounding boxes, so testPoint confirms that the
                    // touch lies inside the actual shape.
                    if (fixture.testPoint(testPoint.x, testPoint.y)) {
                        hitBody = fixture.getBody();
                        Gdx.app.log("arv", "body if: " + fixture.getBody());
                        return false;
                    } else

                        Gdx.app.log("arv", "body else: " + fixture.getBody());

                    return true;
                } else
                    return true;
            } else
                return true;


        }
    };


    @Override
    public void create() {
        // World-unit camera: its viewport is the screen size divided by cellSize, centred so that
        // world (0, 0) is the bottom-left screen corner; touches are unprojected through it.
        orthoCamera = new OrthographicCamera(TextureUtil.screenWidth / TextureUtil.cellSize, TextureUtil.screenHeight / TextureUtil.cellSize);
        orthoCamera.position.set(TextureUtil.screenWidth * 0.5f / TextureUtil.cellSize, TextureUtil.screenHeight * 0.5f / TextureUtil.cellSize, 0f);
        orthoCamera.update();


        // Fixed 960x540 virtual camera for the stage and ShapeRenderer, independent of the real
        // screen size.
        stageCamera = new OrthographicCamera(960, 540);
        stageCamera.position.set(960 * 0.5f, 540 * 0.5f, 0f);
        stageCamera.update();

        stage = new Stage();
        stage.getViewport().setCamera(stageCamera);


        tweenManager = new TweenManager();
        // Accessors must be registered before any Tween targets these classes, which
        // startInstrucTween does at the end of create.
        Tween.registerAccessor(Group.class, new GroupAccessor());
        Tween.registerAccessor(Label.class, new LabelAccessor());
        Tween.registerAccessor(Sprite.class, new SpriteAccessor());

        shapeRenderer = new ShapeRenderer();
        loadFont();
        atlas = new TextureAtlas(ResourceUtil.getAtlasFileHandle("cbse_g07_s02_l04_heat"));
        TextureRegion[] lightFrames = new TextureRegion[12];
        // Atlas frames are indexed from 1, so i + 1 maps array slot 0 to frame "lamp" 1.
        for (int i = 0; i < lightFrames.length; i++) {
            lightFrames[i] = atlas.createSprite("lamp", i + 1);
        }
        // 12 frames at 0.1 s give a 1.2 s loop; the 26 bubble frames below at 0.05 s loop every
        // 1.3 s.
        fireAnimation = new Animation<TextureRegion>(0.1f, lightFrames);


        TextureRegion[] bubbleFrames = new TextureRegion[26];
        for (int i = 0; i < bubbleFrames.length; i++) {
            bubbleFrames[i] = atlas.createSprite("bubbles", i + 1);
        }
        bubbleAnimation = new Animation<TextureRegion>(0.05f, bubbleFrames);


        // Index -1 selects the atlas region that carries no frame index.
        measureSprite = atlas.createSprite("t3_2_b", -1);
        measureSprite.setPosition(208, 250);


        beakerSprite = atlas.createSprite("t3_2_e", -1);
        beakerSprite.setPosition(385, 26);

        beakerTopLayerSprite = atlas.createSprite("t3_2_f", -1);
        beakerTopLayerSprite.setPosition(350, 51);


        // sprites.
        bgSprite = new Sprite(loadTexture("t3_2_a"));
        thermometerSprite = atlas.createSprite("t3_2_d", -1);
        circleSprite = atlas.createSprite("t3_2_g", -1);

        Label.LabelStyle lStyle = new Label.LabelStyle(bitmapFontRegular18, Color.WHITE);
        instructioLabel = new Label("Hold the tip of the thermometer to keep it straight, tilt or take it \n" +
                "out from the beaker and observe the difference in the readings.", lStyle);

        instructioLabel.setAlignment(Align.center);
        instructioLabel.setBounds(0, 400, 960, 100);
        // Starts fully transparent; startInstrucTween tweens it after a 1.2 s delay.
        instructioLabel.getColor().a = 0;
        instructioLabel.setScale(0.9f);
        instructioLabel.setFontScale(0.9f);

        pupBoxGrp = new Group();
        // A translucent black 960x100 strip forms the popup background.
        Image rectImg = new Image(TextureUtil.createTexture(960, 100, Color.valueOf("000000"), 0.45f));

        pupBoxGrp.addActor(rectImg);
        Label popupLabel = ViewHelper.createLabelAt("For accurate reading, the thermometer should be straight.\nTemperature reading can be taken only when the thermometer is inside the heat source as the mercury level starts falling as \nsoon as you take the thermometer out.\nThat is why we cannot use this thermometer to measure our body temperature.", new Label.LabelStyle(bitmapFontBold16, Color.WHITE), 50, 10);
        // One 8x8 white texture is shared by three Images placed at x = 30 and y = 76, 56 and 18,
        // beside the lines of the popup text.
        Sprite spotSprite = new Sprite(TextureUtil.createTexture(8, 8, Color.valueOf("ffffff"), 1f));
        Image spotImg = new Image(spotSprite);
        spotImg.setPosition(30, 76);
        pupBoxGrp.addActor(spotImg);
        spotImg = new Image(spotSprite);
        spotImg.setPosition(30, 56);
        pupBoxGrp.addActor(spotImg);
        spotImg = new Image(spotSprite);
        spotImg.setPosition(30, 18);
        pupBoxGrp.addActor(spotImg);
        pupBoxGrp.addActor(popupLabel);
        // Parked below the visible area at y = -200 until startGameOverTween moves it.
        pupBoxGrp.setPosition(0, -200);

        // Must run before createTherometer, which reads this angle for the body's initial
        // rotation.
        rotaedAngleThermo = angleArray[MathUtils.random(0, 8)];

        redReadingSprite = atlas.createSprite("t3_2_k", -1);


        // Order matters: the world must exist before any body, createTherometer needs
        // thermometerSprite's size, and createJoint needs both thermometer bodies.
        createWorld();
        createBeakerBody();
        createTherometer();
        createCircleBody();
        createJoint();

        introMusic = Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle("cbse_g07_s02_l04_t3_2"));

        batch = new SpriteBatch();


        stage.addActor(pupBoxGrp);
        stage.addActor(instructioLabel);

        ResourceUtil.playMusic(introMusic, "cbse_g07_s02_l04_t3_2");
        introMusic.setOnCompletionListener(new Music.OnCompletionListener() {
            @Override
            public void onCompletion(Music music) {

                // Input is enabled only once the narration finishes, so touches made during it are
                // ignored.
                Gdx.input.setInputProcessor(LaboratoryThermometer2.this);

            }
        });


        // Stops and releases the narration when the hosting screen is torn down.
        ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
            @Override
            public void onScreenDestroy() {
                introMusic.stop();
                ResourceUtil.releaseMediaPlayer();
            }
        });
        ResourceUtil.forceGcAndNotify();
        startInstrucTween();
    }

    private void drawBg() {
        // Blending is enabled so the two translucent shadow lines below the bar mix with what is
        // already drawn.
        Gdx.gl.glEnable(GL20.GL_BLEND);
        Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        shapeRenderer.setProjectionMatrix(stageCamera.combined);
        shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);  // ShapeType.Filled is for filled rectangle.

        // Header band from y = 491 to the top of the 540-high stage, with 1-pixel shadows at y =
        // 490 (35% black) and 489 (20% black).
        shapeRenderer.setColor(Color.valueOf("d84315"));
        shapeRenderer.rect(0, 491, 960, 49);

        shapeRenderer.setColor(0, 0, 0, 0.35f);
        shapeRenderer.rect(0, 490, 960, 1);

        shapeRenderer.setColor(0, 0, 0, 0.2f);
        shapeRenderer.rect(0, 489, 960, 1);


        shapeRenderer.end();
    }

    /**
     * Derives the reading from the thermometer sprite's pose, which drawBodyThermameter set
     * earlier in the same frame, and stretches the red column to match; render prints the value
     * before calling this, so the shown number lags by one frame.
     */
    private void calculateThermometerReading() {


        // the reading drops as the thermometer is raised and as it tilts
        currentTemp = 218 - thermometerSprite.getY();

        // Worked example: a sprite at y = 120 gives 98; tilted 30 degrees it loses 30 / 3 = 10
        // more and reads 88. Only rotation above +10 degrees lowers it; negative rotation never
        // does.
        if (thermometerSprite.getRotation() > 10)
            currentTemp -= thermometerSprite.getRotation() / 3;


        // Maps the reading so that 55 gives scale 0 and 110 gives scale 1; for example, 88 gives 2
        // * 88 / 110 - 1 = 0.6.
        float scaleY = ((2 * currentTemp) / 110.0f) - 1;

        // Readings below 55 would give a negative scale, so the column is collapsed to zero height
        // instead.
        if (scaleY > 0)
            redReadingSprite.setScale(1, scaleY);
        else
            redReadingSprite.setScale(1, 0);

        // Clamped only after the scale step, so the printed value never goes below zero.
        if (currentTemp < 0)
            currentTemp = 0;


    }


    /**
     * Round grip body with a radius of 25 pixels in world units; no position is set, so it starts
     * at the world origin, and createJoint's weld then holds its centre at the thermometer's
     * anchor.
     */
    private void createCircleBody() {

        CircleShape shape1 = new CircleShape();
        shape1.setRadius(25 / TextureUtil.cellSize);

        BodyDef bd1 = new BodyDef();
        bd1.type = BodyDef.BodyType.DynamicBody;


        bd1.angle = 0;


        FixtureDef fd1 = new FixtureDef();
        fd1.shape = shape1;

        fd1.density = 1.5f;
        fd1.friction = 0.05f;
        fd1.restitution = 0.0f;

        thermometerCircleBody = world.createBody(bd1);
        thermometerCircleBody.createFixture(fd1);
        // drawBodyThermameterCircle reads this user data to find the sprite to draw for the body.
        thermometerCircleBody.setUserData(circleSprite);


        // Box2D copies the shape into the fixture, so the shape can be disposed right away.
        shape1.dispose();
    }


    private void createWorld() {
        // Gravity points along -y, and the second argument lets resting bodies sleep.
        world = new World(new Vector2(0, -9.8f), true);
    }

    private void createTherometer() {
        PolygonShape box = new PolygonShape();

        // Half-extents and centre offset are both half the sprite size, so the box spans from the
        // body origin to (width, height); the body origin is its bottom-left corner, matching the
        // (0, 0) sprite origin used when drawing.
        box.setAsBox(thermometerSprite.getWidth() * 0.5f / TextureUtil.cellSize,
                thermometerSprite.getHeight() * 0.5f / TextureUtil.cellSize,
                new Vector2(thermometerSprite.getWidth() * 0.5f / TextureUtil.cellSize, thermometerSprite.getHeight() * 0.5f / TextureUtil.cellSize),
                0);

        BodyDef fixtureDef = new BodyDef();
        fixtureDef.type = BodyDef.BodyType.DynamicBody;
        // The spawn point of 480, 180 pixels is converted to world units.
        fixtureDef.position.x = 480 / TextureUtil.cellSize;
        fixtureDef.position.y = 180 / TextureUtil.cellSize;
        fixtureDef.angle = rotaedAngleThermo * MathUtils.degRad;

        thermometerBody = world.createBody(fixtureDef);
        // Density 5 makes the thermometer denser than the grip, whose density is 1.5.
        thermometerBody.createFixture(box, 5);

        thermometerBody.setUserData(thermometerSprite);
        box.dispose();
    }

    private void createBeakerBody() {
        // The polygon outline comes from an editor export; attachFixture builds fixtures from its
        // "beaker" entry, scaled by the beaker sprite width times smoothing.
        BodyEditorLoader loader = new BodyEditorLoader(Gdx.files.internal("libgdx-editor/beaker.json"));

        BodyDef bd = new BodyDef();
        // Static, so gravity and contacts never move it; touchDown also uses it as the mouse
        // joint's fixed first body.
        bd.type = BodyDef.BodyType.StaticBody;

        bd.position.set(385 * TextureUtil.smoothing, 26 * TextureUtil.smoothing);

        FixtureDef fd = new FixtureDef();

        float density = 1f;
        float friction = 0.1f;
        float restitution = 0.1f;

        fd.density = density;
        fd.friction = friction;
        fd.restitution = restitution;

        this.beakerBody = world.createBody(bd);

        loader.attachFixture(beakerBody, "beaker", fd, beakerSprite.getWidth() * TextureUtil.smoothing);
    }

    private void createJoint() {
        WeldJointDef wd = new WeldJointDef();
        wd.bodyA = thermometerBody;
        wd.bodyB = thermometerCircleBody;
        // The grip's centre is welded at thermometer-local (0.23, 8.1) world units, measured from
        // the box's bottom-left corner; localAnchorB keeps its default (0, 0), the grip's centre.
        wd.localAnchorA.set(new Vector2(0.23f, 8.1f));
        weldJoin = (WeldJoint) world.createJoint(wd);
    }

    private void loadFont() {

        // One parameter object is reused, so size must be set before each generateFont call.
        FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();

        FreeTypeFontGenerator regular = new FreeTypeFontGenerator(Gdx.files.internal("font/ROBOTO-REGULAR.TTF"));
        parameter.size = 18;
        bitmapFontRegular18 = regular.generateFont(parameter);
        bitmapFontRegular18.setColor(Color.WHITE);
        bitmapFontRegular18.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        parameter.size = 36;
        FreeTypeFontGenerator light = new FreeTypeFontGenerator(Gdx.files.internal("font/Roboto-Light.ttf"));
        bitmapFontLight36 = light.generateFont(parameter);
        bitmapFontLight36.setColor(Color.WHITE);
        bitmapFontLight36.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);


        parameter.size = 16;
        FreeTypeFontGenerator bold = new FreeTypeFontGenerator(Gdx.files.internal("font/Roboto-Bold.ttf"));
        bitmapFontBold16 = bold.generateFont(parameter);
        bitmapFontBold16.setColor(Color.WHITE);
        // Gives the bold font's texture linear filtering and passes along the regular and light
        // generators; the bold generator is disposed on the next line.
        ViewHelper.setFilterAndDisposeGenerators(bitmapFontBold16.getRegion().getTexture(), Texture.TextureFilter.Linear, Texture.TextureFilter.Linear, regular, light);
        bold.dispose();

    }

    @Override
    public void render() {
        fireAnimTime += Gdx.graphics.getDeltaTime();

        tweenManager.update(Gdx.graphics.getDeltaTime());

        // A fixed 1/60 s step with 8 velocity and 3 position iterations, independent of the real
        // frame delta, so simulated time runs slower than real time when frames take longer.
        world.step(1f / 60f, 8, 3);

        Gdx.gl.glClearColor(1f, 1f, 1f, 1f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        batch.setProjectionMatrix(orthoCamera.combined);
        // Overwrites the projection just set so that the batch draws in screen pixels, matching
        // the pixel positions given to every sprite.
        batch.getProjectionMatrix().setToOrtho2D(0, 0, TextureUtil.screenWidth, TextureUtil.screenHeight);


        // Draw order sets the layering: background, lamp, beaker, measureSprite, bubbles,
        // thermometer, grip and red column, and last the beaker's top layer, so the immersed part
        // appears inside the glass.
        batch.begin();
        bgSprite.draw(batch);
        batch.draw(fireAnimation.getKeyFrame(fireAnimTime, true), 396, 26);
        beakerSprite.draw(batch);
        measureSprite.draw(batch);
        batch.draw(bubbleAnimation.getKeyFrame(fireAnimTime, true), 408, 126);
        drawBodyThermameter(thermometerBody);
        drawBodyThermameterCircle(thermometerCircleBody);
        redReadingSprite.draw(batch);

        beakerTopLayerSprite.draw(batch);


        batch.end();
        // The batch is ended first because ShapeRenderer and SpriteBatch cannot both be active at
        // once.
        drawBg();
        batch.begin();
        bitmapFontRegular18.draw(batch, "Reading a Laboratory Thermometer", 0, 520, 960, Align.center, false);


        // Prints currentTemp with one decimal place, followed by the degree Celsius sign.
        bitmapFontLight36.draw(batch, "" + oneDecimal.format(currentTemp) + "°C", 250, 287);

        batch.end();
        // The stage draws above everything else; act then advances its actors and tweens-driven
        // state for the next frame.
        stage.draw();
        stage.act(Gdx.graphics.getDeltaTime());
        // Runs before the reading update, so a thermometer that has just been lifted out is frozen
        // with a zero reading instead of being recomputed.
        checkThermometerInWater();

        if (thermometerBody.isActive()) {

            calculateThermometerReading();

        }


        // speechEnabled is a one-shot request: it is cleared here, and a screenshot is stored in
        // ResourceUtil.cachedBitmap from a posted runnable that runs after this render call.
        if (ResourceUtil.speechEnabled) {
            ResourceUtil.speechEnabled = false;
            Gdx.app.postRunnable(new Runnable() {
                @Override
                public void run() {
                    ResourceUtil.cachedBitmap = ScreenshotUtils.captureLibgdxScreenshot();
                }
            });
        }
    }

    // once the thermometer is lifted out of the beaker the reading resets and the scene ends
    private void checkThermometerInWater() {
        // Threshold on the sprite's pixel y, which is the body origin, the box's bottom-left
        // corner.
        if (thermometerSprite.getY() > 260) {
            currentTemp = 0;
            // Deactivated bodies drop out of simulation and collisions, so they stay wherever
            // startTween later places them.
            thermometerBody.setActive(false);

            thermometerCircleBody.setActive(false);

            if (!isGameOver) {
                startTween();
                isGameOver = true;
            }
        }

    }

    /**
     * Second stage of the exit: in parallel, tweens both thermometer sprites with type 5 to 1 over
     * 0.5 s, and tweens pupBoxGrp with type 1 to (0, 0), bringing the popup up from y = -200.
     */
    private void startGameOverTween() {

        Timeline t1 = Timeline.createSequence();
        t1.beginParallel();
        ViewHelper.addTweenSingle(thermometerSprite, 5, 0.5f, 1, t1);
        ViewHelper.addTweenSingleAndComplete(circleSprite, 5, 0.5f, 1, t1);
        ViewHelper.addTweenPairOnly(pupBoxGrp, 1, 0.5f, 0, 0, t1);

        t1.start(tweenManager);
    }

    /**
     * First stage of the exit: tweens both sprites with type 5 to 0 over 0.5 s; when that timeline
     * completes, its callback moves the inactive bodies to new spots at zero angle and starts
     * startGameOverTween.
     */
    private void startTween() {

        TweenCallback tc = new TweenCallback() {
            @Override
            public void onEvent(int i, BaseTween<?> baseTween) {

                // An angle of 0 straightens both bodies; because they are inactive, they stay
                // there instead of falling.
                thermometerBody.setTransform(new Vector2(830 * TextureUtil.smoothing, 90 * TextureUtil.smoothing), 0);
                thermometerCircleBody.setTransform(new Vector2(840 * TextureUtil.smoothing, 416 * TextureUtil.smoothing), 0);
                startGameOverTween();

            }
        };


        Timeline t2 = Timeline.createParallel();

        ViewHelper.addTweenSingle(thermometerSprite, 5, 0.5f, 0, t2);
        ViewHelper.addTweenSingle(circleSprite, 5, 0.5f, 0, t2);

        t2.setCallback(tc);

        t2.start(tweenManager);

    }

    /**
     * After a 1.2 s delay, tweens the instruction label in parallel (type 1 to (0, 370), type 3 to
     * (1, 1) and type 5 to 1, each over 0.5 s), starting from y = 400, scale 0.9 and a transparent
     * colour.
     */
    private void startInstrucTween() {

        BaseTween<?> t2 = Timeline.createParallel();
        t2.delay(1.2f);

        ViewHelper.addTweenPairOnly(instructioLabel, 1, 0.5f, 0, 370, (Timeline) t2);
        ViewHelper.addTweenPairOnly(instructioLabel, 3, 0.5f, 1, 1, (Timeline) t2);
        ViewHelper.addTweenSingle(instructioLabel, 5, 0.5f, 1, (Timeline) t2);
        ((Timeline) t2).start(tweenManager);


    }


    /**
     * Copies the body pose onto its sprite and draws it, converting world units to pixels with
     * cellSize and radians to degrees; the red column gets the same position and rotation so that
     * it stays aligned, and render draws it afterwards.
     */
    private void drawBodyThermameter(Body body) {


        Sprite ud = (Sprite) body.getUserData();
        Vector2 vPos = body.getPosition();
        float angle = body.getAngle();
        float xPos = vPos.x * TextureUtil.cellSize;
        float yPos = vPos.y * TextureUtil.cellSize;


        ud.setOrigin(ud.getWidth() / 2, ud.getHeight() / 2);
        float angR = angle * MathUtils.radDeg;
        // Origin (0, 0) matches the body origin at the box's bottom-left corner, so rotating the
        // sprite pivots where the body pivots.
        ud.setOrigin(0, 0);
        ud.setPosition(xPos, yPos);
        ud.setRotation(angR);
        ud.draw(batch);


        redReadingSprite.setOrigin(0, 0);
        redReadingSprite.setPosition(xPos, yPos);
        redReadingSprite.setRotation(angR);
    }


    /**
     * Copies the grip body's pose onto its sprite; the rotation origin is set to the sprite's
     * middle because a circle body's origin is its centre.
     */
    private void drawBodyThermameterCircle(Body body) {


        Sprite ud = (Sprite) body.getUserData();
        Vector2 vPos = body.getPosition();
        float angle = body.getAngle();
        float xPos = vPos.x * TextureUtil.cellSize;
        float yPos = vPos.y * TextureUtil.cellSize;


        float w = ud.getWidth() / 2;
        float h = ud.getHeight() / 2;
        float angR = angle * MathUtils.radDeg;
        ud.setPosition(xPos - h, yPos - w);
        ud.setOrigin(w, h);
        ud.setRotation(angR);

        ud.draw(batch);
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

    @Override
    public boolean touchDown(int x, int y, int pointer, int button) {
        // Screen coordinates have y pointing down; unprojecting through orthoCamera turns them
        // into y-up world units comparable to body positions.
        testPoint.set(x, y, 0);
        orthoCamera.unproject(testPoint);
        Gdx.app.log("arv", "testPoint Vector :" + testPoint);

        // Check the selected body
        hitBody = null;


        // hitBody was just reset, so a stale hit from an earlier touch cannot start a drag; the
        // query box is 0.2 world units wide around the touch.
        world.QueryAABB(callback, testPoint.x - 0.1f, testPoint.y - 0.1f, testPoint.x + 0.1f, testPoint.y + 0.1f);
        if (hitBody != null && mouseJoint == null) {


            MouseJointDef def = new MouseJointDef();
            // A mouse joint needs a second body, and the static beaker serves as that fixed ground
            // body.
            def.bodyA = beakerBody;
            def.bodyB = hitBody;
            def.collideConnected = true;
            def.target.set(testPoint.x, testPoint.y);
            // Caps how hard the joint may pull the grabbed body towards the target.
            def.maxForce = (5000.0f);

            // The dragged body feels gravity while it is held; touchUp sets its gravity scale to 0
            // on release.
            def.bodyB.setGravityScale(1);
            mouseJoint = (MouseJoint) world.createJoint(def);
            hitBody.setAwake(true);
            // Hides the instructions on the first successful grab.
            instructioLabel.setVisible(false);
        }


        // Returning false leaves the event unconsumed for any other processor.
        return false;
    }

    @Override
    public boolean touchUp(int x, int y, int pointer, int button) {
        if (mouseJoint != null) {

            // Releasing zeroes the held body's gravity scale before the joint is destroyed.
            mouseJoint.getBodyB().setGravityScale(0);
            mouseJoint.setMaxForce(0);


            world.destroyJoint(mouseJoint);

            // Both bodies' velocities are cleared so that the release does not fling the
            // thermometer with the momentum of the drag.
            thermometerCircleBody.setLinearVelocity(new Vector2(0, 0));
            thermometerCircleBody.setAngularVelocity(0);

            thermometerBody.setLinearVelocity(new Vector2(0, 0));
            thermometerBody.setAngularVelocity(0);

            // Reset so that the next touchDown can create a new joint.
            mouseJoint = null;


        }


        return false;
    }

    @Override
    public boolean touchDragged(int x, int y, int pointer) {
        if (mouseJoint != null) {
            // Reuses testPoint and target instead of allocating on each drag event; the target is
            // in world units, and the joint pulls the body towards it.
            orthoCamera.unproject(testPoint.set(x, y, 0));
            mouseJoint.setTarget(target.set(testPoint.x, testPoint.y));

            Gdx.app.log("arv", "Mouse Join Force : " + mouseJoint.getMaxForce());

        }
        return false;
    }

    /**
     * Reusable target vector for touchDragged, initialised along with the instance like the fields
     * above.
     */
    public Vector2 target = new Vector2();

    @Override
    public boolean mouseMoved(int x, int y) {
        return false;
    }

    @Override
    public boolean scrolled(float amountX, float amountY) {
        return false;
    }

    private void check() {
        bitmapFontLight36.draw(batch, new BigDecimal(0.12345671234567124d) + "", 50, 487);

        bitmapFontLight36.draw(batch, 0.12345671234567124d + "", 50, 387);

        bitmapFontLight36.draw(batch, new BigDecimal(1.2345671234567123e6d).doubleValue() + "", 50, 317);

    }


    private void drawCircle() {
        Gdx.gl.glEnable(GL20.GL_BLEND);
        Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        shapeRenderer.setProjectionMatrix(stageCamera.combined);
        shapeRenderer.begin(ShapeRenderer.ShapeType.Line);

        shapeRenderer.setColor(Color.RED);
        shapeRenderer.circle(420, 130, 318, 100);
        shapeRenderer.point(420, 130, 0);

        shapeRenderer.circle(546, 130, 318, 100);
        shapeRenderer.point(546, 130, 0);

        shapeRenderer.end();
    }

    @Override
    public void dispose() {
        // Releases the atlas, which owns the page textures behind every atlas sprite, plus the
        // separately loaded background texture, fonts, batch, renderer, stage, physics world and
        // music.
        atlas.dispose();
        bgSprite.getTexture().dispose();
        bitmapFontLight36.dispose();
        bitmapFontRegular18.dispose();
        bitmapFontBold16.dispose();
        batch.dispose();
        shapeRenderer.dispose();
        stage.dispose();
        world.dispose();
        introMusic.dispose();
    }

    private Texture loadTexture(String path) {
        // Linear filtering for both minification and magnification smooths the background when it
        // is scaled.
        Texture texture = new Texture(ResourceUtil.getPngFileHandle(path));
        texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        return texture;

    }
}
