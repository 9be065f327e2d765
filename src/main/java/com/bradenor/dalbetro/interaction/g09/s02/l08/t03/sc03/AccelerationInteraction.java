/*
 * Runs a lesson scene that shows four kinds of motion (a ball slowing down, a car speeding up, a
 * robot that stops when its battery runs out, and a sprinter speeding up), each with three graph
 * images. create builds the cameras, fonts, atlas animations, graph sprites, buttons, Box2D world
 * and narration. Each button's touchUp sets btnId and the shared velocity, resets the graphs, and
 * starts a tween timeline through startGaphTween. render then scrolls the bush layers by velocity,
 * steps the tweens and physics, and draws the branch chosen by btnId. The stage takes input only
 * after the opening music finishes.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l08.t03.sc03;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenManager;

import app.gdx.helpers.ViewHelper;
import app.platform.ScreenshotUtils;
import app.core.ResourceUtil;
import app.accessors.TextureUtil;
import app.accessors.ActorAccessor;
import app.accessors.GroupAccessor;
import app.accessors.LabelAccessor;
import app.accessors.SpriteAccessor;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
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
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.TimeUtils;
import com.badlogic.gdx.utils.Array;
import com.bradenor.dalbetro.interaction.g09.s02.l08.t02.sc04.Ball;

/**
 * Sets up everything in create and redraws every frame in render. Most state is in public fields
 * shared by the button listeners and the per-mode branches of render.
 */
public class AccelerationInteraction extends ApplicationAdapter {

    public OrthographicCamera orthoCamera;
    public OrthographicCamera stageCamera;

    public SpriteBatch batch;
    public Stage stage;

    public ShapeRenderer shapeRenderer;

    public BitmapFont bitmapFont16Bold, bitmapFontRegular18;

    public Sprite sprinterSprite, carSprite, robotSprite, ballSprite,ballRollSprite1;
    public Sprite greenBushSprite, greenBushSprite2;
    public Sprite blueBushSprite, blueBushSprite2;
    public Sprite carMoveSprite;

    public Sprite ballGraph1, ballGraph2, ballGraph3;
    public Sprite verticalLine1Sprite, verticalLine2Sprite, verticalLine3Sprite;
    public Sprite carGraph1, carGraph2, carGraph3;
    public Sprite robotGraph1, robotGraph2, robotGraph3;
    public Sprite sprinterGraph1, sprinterGraph2, sprinterGraph3;

    public TweenManager tweenManager;

    /**
     * Scroll-speed factor for the bush layers. Buttons set its start value, render changes it per
     * frame in the car and sprinter modes, and the sprinter mode also turns it into an animation
     * frame rate.
     */
    public float velocity = 0;
    public Animation<TextureRegion> robotAnimation, sprinterAnimation, batteryAnimation;
    public Sprite robotWalkSprite;

    /**
     * Nothing in this class sets this to true, so the bush layers scroll on every frame.
     */
    public boolean isStop = false;
    /**
     * Cleared by updateRobot at the last stop; after that render keeps drawing the last
     * robotWalkSprite frame instead of picking a new one.
     */
    public boolean isWalkRobot = true;
    /**
     * Grows by the frame delta in every frame, whatever the mode. updateRobot resets it after each
     * finished robot walk cycle, and it also times the sprinter and battery animations.
     */
    public float robotAnimationTime = 0;
    public Music startMusic;
    /**
     * The robot's x position in pixels. It only takes the exact values 62, 142, 222, 302 and 384,
     * so the float equality tests in updateRobot match.
     */
    public float robotX = 62f;

    /**
     * Counts frames drawn in sprinter mode. It selects the sprinter's velocity step and is reset
     * to 0 by the sprinter button.
     */
    public int count = 0;
    /**
     * Time in milliseconds when the car or sprinter mode started; render compares it with 8000 ms
     * so motion ends together with the 8-second line sweep.
     */
    public long startTime = 0;
    public boolean isShowBattery;
    /**
     * Multiplies robot animation time when a key frame is chosen. It is 1 while walking and 0.5
     * once the battery is shown.
     */
    public float robotFactor;

    /**
     * Size in pixels used both to create the ball body and to draw the ball image. create sets it
     * to 63 before the first body is built.
     */
    public static  float BALL_RADIUS = 127f;
    public World world;
    public Body ballBody;
    public Ball ball;
    /**
     * The impulse applied to the ball when its run starts; also passed to the body factory. It is
     * (7.5, 0).
     */
    public Vector2 velocityBall = new Vector2();

    private TextureAtlas textureAtlas;
    /**
     * Each texture loaded through loadTexture, plus the header texture, goes here so dispose can
     * free them.
     */
    private final Array<Texture> loadedTextures = new Array<>();

    @Override
    public void create() {

        // World camera measured in cell units (screen size divided by cellSize). render copies its
        // matrix into the batch and then overwrites that copy with a pixel projection.
        orthoCamera = new OrthographicCamera(
                TextureUtil.screenWidth / TextureUtil.cellSize,
                TextureUtil.screenHeight / TextureUtil.cellSize);
        orthoCamera.position.set((TextureUtil.screenWidth) * 0.5f
                / TextureUtil.cellSize, (TextureUtil.screenHeight)
                * 0.5f / TextureUtil.cellSize, 0);
        orthoCamera.update();

        // Fixed 960x540 camera centred on its own area. drawBg uses it, and ViewHelper links it to
        // the stage viewport and the batch.
        stageCamera = new OrthographicCamera(960f, 540f);
        stageCamera.position.set(960f * 0.5f, 540f * 0.5f, 0);
        stageCamera.update();

        shapeRenderer = new ShapeRenderer();
        tweenManager = new TweenManager();

        loadFont();

        stage = new Stage();

        batch = ViewHelper.setCameraAndCreateBatch(stage.getViewport(), stageCamera);

        // Register the tween accessors for actors, sprites, groups and labels
        ActorAccessor actorAccessor = new ActorAccessor();
        // Each registerAccessor call takes the accessor built by the previous call. The chain ends
        // with the Label accessor registered directly, so the tween engine can animate actors,
        // sprites, groups and labels.
        SpriteAccessor spriteAccessor = ViewHelper.registerAccessor(SpriteAccessor::new, Actor.class, actorAccessor);
        GroupAccessor groupAccessor = ViewHelper.registerAccessor(GroupAccessor::new, Sprite.class, spriteAccessor);
        LabelAccessor lableAccessor = ViewHelper.registerAccessor(LabelAccessor::new, Group.class, groupAccessor);
        Tween.registerAccessor(Label.class, lableAccessor);

        textureAtlas = new TextureAtlas(ResourceUtil.getAtlasFileHandle("cbse_g09_s02_l08_velocityinterac"));

        // Fills the robot walk cycle from the atlas region "robo" with indexes 1 to 46. At 0.03 s
        // each, one cycle lasts 1.38 s, and updateRobot moves the robot once per cycle.
        TextureRegion[] keyFrames = new TextureRegion[46];

        for (int i = 0; i < keyFrames.length; i++) {
            keyFrames[i] = textureAtlas.createSprite("robo", (i+1));
        }

        robotAnimation = new Animation<TextureRegion>(0.03f, keyFrames);

        // Reads regions named run_b26 through run_b45 into slots 0 to 19; i-26 maps the name
        // suffix to the array slot. Their 0.04 s frame duration is replaced every frame in
        // sprinter mode.
        TextureRegion[] sprinterKeyFrames = new TextureRegion[20];
        for (int i = 26; i <26 + sprinterKeyFrames.length; i++) {
            sprinterKeyFrames[i-26] = textureAtlas.createSprite("run_b"+i, -1);
        }
        sprinterAnimation = new Animation<TextureRegion>(0.04f, sprinterKeyFrames);


        // Two-frame battery animation at 0.01 s per frame. It is drawn looping only while
        // isShowBattery is set.
        TextureRegion[] batteryKeyFrames = new TextureRegion[2];
        batteryKeyFrames[0] = textureAtlas.createSprite("t1_02_02_02_b7", -1);
        batteryKeyFrames[1] = textureAtlas.createSprite("t1_02_02_02_b8", -1);


        batteryAnimation = new Animation<TextureRegion>(0.01f, batteryKeyFrames);

        // Each mode has three graph sprites at x 9, 266 and 523 and y -230, which is below the
        // 540-high view. startGaphTween tweens them up into place, and reSetGraph puts them back
        // here.
        ballGraph1 = new Sprite(loadTexture("t1_03_01_02_bg101"));
        ballGraph1.setPosition(9f, -230f);

        ballGraph2 = new Sprite(loadTexture("t1_03_01_02_bg102"));
        ballGraph2.setPosition(266f, -230f);

        ballGraph3 = new Sprite(loadTexture("t1_03_01_02_bg103"));
        ballGraph3.setPosition(523f, -230f);

        // The three moving lines start at x 52, 309 and 566, each 43 px right of its graph's left
        // edge. They sweep across the graphs during the 8-second tweens.
        verticalLine1Sprite = new Sprite(loadTexture("line_140x2pix"));
        verticalLine1Sprite.setPosition(52f, -179f);

        verticalLine2Sprite = new Sprite(loadTexture("line_140x2pix"));
        verticalLine2Sprite.setPosition(309, -179f);

        verticalLine3Sprite = new Sprite(loadTexture("line_140x2pix"));
        verticalLine3Sprite.setPosition(566, -179f);

        carGraph1 = new Sprite(loadTexture("t1_03_01_02_bg201"));
        carGraph1.setPosition(9f, -230f);

        carGraph2 = new Sprite(loadTexture("t1_03_01_02_bg202"));
        carGraph2.setPosition(266, -230f);

        carGraph3 = new Sprite(loadTexture("t1_03_01_02_bg203"));
        carGraph3.setPosition(523, -230f);

        robotGraph1 = new Sprite(loadTexture("t1_03_01_02_bg301"));
        robotGraph1.setPosition(9f, -230f);

        robotGraph2 = new Sprite(loadTexture("t1_03_01_02_bg302"));
        robotGraph2.setPosition(266, -230f);

        robotGraph3 = new Sprite(loadTexture("t1_03_01_02_bg303"));
        robotGraph3.setPosition(523, -230f);

        sprinterGraph1 = new Sprite(loadTexture("t1_03_01_02_bg401"));
        sprinterGraph1.setPosition(9f, -230f);

        sprinterGraph2 = new Sprite(loadTexture("t1_03_01_02_bg402"));
        sprinterGraph2.setPosition(266, -230f);

        sprinterGraph3 = new Sprite(loadTexture("t1_03_01_02_bg403"));
        sprinterGraph3.setPosition(523, -230f);

        carMoveSprite = new Sprite(textureAtlas.createSprite("t1_02_02_02_b6", -1));
        carMoveSprite.setPosition(230, 277f);

        greenBushSprite = new Sprite(loadTexture("t1_02_01_a1"));
        greenBushSprite.setPosition(0f, 277f);

        // Each bush layer has a copy kept 960 px to its right, so the pair covers the full width
        // while it scrolls. See updateBlueLayer and updateGreenLayer.
        greenBushSprite2 = new Sprite(greenBushSprite);
        greenBushSprite2.setPosition(greenBushSprite.getX() + 960, 277f);

        blueBushSprite = new Sprite(loadTexture("t1_02_01_a2"));
        blueBushSprite.setPosition(0f, 277f);

        blueBushSprite2 = new Sprite(blueBushSprite);
        blueBushSprite2.setPosition(blueBushSprite.getX() + 960, 277f);

        ballSprite = new Sprite(textureAtlas.createSprite("t1_02_02_02_b1", -1));
        ballSprite.setPosition(846f, 408f);

        carSprite = new Sprite(textureAtlas.createSprite("t1_02_02_02_b2", -1));
        carSprite.setPosition(820f, 234f);

        robotSprite = new Sprite(textureAtlas.createSprite("t1_02_02_02_b3", -1));
        robotSprite.setPosition(840f, 156f);

        sprinterSprite = new Sprite(textureAtlas.createSprite("t1_02_02_02_b4", -1));
        sprinterSprite.setPosition(838f, 46f);

        // The same three fill colours (up, down, checked) at 176x168 for the car, robot and
        // sprinter buttons. The start button below uses a 176x212 version.
        ImageButton.ImageButtonStyle btnStyle = new ImageButton.ImageButtonStyle();
        Color fillColor = Color.valueOf("00838f");
        btnStyle.imageUp = new TextureRegionDrawable(TextureUtil.createTextureRegion(176, 168, fillColor, 1f));
        fillColor = Color.valueOf("80c1c7");
        btnStyle.imageDown = new TextureRegionDrawable(TextureUtil.createTextureRegion(176, 168, fillColor, 1f));
        fillColor = Color.valueOf("fbc02d");
        btnStyle.imageChecked = new TextureRegionDrawable(TextureUtil.createTextureRegion(176, 168, fillColor, 1f));

        final ImageButton.ImageButtonStyle btnStyle1 = new ImageButton.ImageButtonStyle();
        fillColor = Color.valueOf("00838f");
        btnStyle1.imageUp = new TextureRegionDrawable(TextureUtil.createTextureRegion(176, 212, fillColor, 1f));
        fillColor = Color.valueOf("80c1c7");
        btnStyle1.imageDown = new TextureRegionDrawable(TextureUtil.createTextureRegion(176, 212, fillColor, 1f));
        fillColor = Color.valueOf("fbc02d");
        btnStyle1.imageChecked = new TextureRegionDrawable(TextureUtil.createTextureRegion(176, 212, fillColor, 1f));

        final ImageButton startBtn = new ImageButton(btnStyle1);
        startBtn.setPosition(784, 338f);

        ImageButton carBtn = new ImageButton(btnStyle);
        carBtn.setPosition(784, 169);

        ImageButton robotBtn = new ImageButton(btnStyle);
        robotBtn.setPosition(784, 127);

        ImageButton sprinterBtn = new ImageButton(btnStyle);
        sprinterBtn.setPosition(784, 0);

        // With a ButtonGroup's default limits only one button stays checked at a time. uncheckAll
        // makes all four start unchecked, so no choice is highlighted before the first tap.
        ButtonGroup buttonGroup = new ButtonGroup();

        buttonGroup.add(carBtn);
        buttonGroup.add(startBtn);
        buttonGroup.add(robotBtn);
        buttonGroup.add(sprinterBtn);

        buttonGroup.uncheckAll();

        // The world and the Ball factory must exist before the ball body is built below. The ball
        // is made inactive so it stays still until the start timeline's callback turns it on.
        createWorld();
        ballRollSprite1 = new Sprite(textureAtlas.createSprite("t1_02_02_02_b5", -1));
        float originX = ballRollSprite1.getWidth() / 2f;
        ViewHelper.setSpriteOriginFromHeight(ballRollSprite1, 2f, ballRollSprite1, originX);

        velocityBall.x = 7.5f;
        velocityBall.y = 0f;
        BALL_RADIUS = 63f;
        ballBody = createPhysicsBodyes(ballBody, BALL_RADIUS, -80f, 308f, velocityBall, 1);
        ballBody.setActive(false);
        createWall();

        // The label width of 781 fits the scene area left of the divider lines that drawBg paints
        // at x 782 and 783.
        int txtw = 781, txth = 30;

        Label.LabelStyle lblstyle = new Label.LabelStyle(bitmapFontRegular18, bitmapFontRegular18.getColor());
        final Label topLabel1 = new Label("", lblstyle);
        topLabel1.setBounds(0, 490, txtw, txth);
        topLabel1.setAlignment(Align.center);

        startBtn.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Returning true claims the touch, so scene2d later sends touchUp to this
                // listener. Every button listener here follows this rule.
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                topLabel1.setText("A ball rolling  at a decreasing velocity");
                // Killing every tween first stops any half-run graph or line animation before
                // reSetGraph moves the sprites back to their start positions.
                tweenManager.killAll();
                btnId = 1;
                velocity = 0;
                reSetGraph();
                // Destroys the old ball body and builds a new one at (-80, 308). It stays as it is
                // until the timeline callback turns it on and pushes it.
                ballBody = createPhysicsBodyes(ballBody, BALL_RADIUS, -80f, 308f, velocityBall, 1);
                startGaphTween();
            }
        });

        carBtn.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                topLabel1.setText("A car in uniformly accelerated motion");
                tweenManager.killAll();
                btnId = 2;
                // The car starts at 0.2, which scrolls the blue bushes at 14 px/s and the green
                // bushes at 18 px/s. render then adds 0.02 to it each frame for 8 seconds.
                velocity = 0.2f;
                reSetGraph();
                startGaphTween();
                startTime = System.currentTimeMillis();
            }
        });

        robotBtn.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                topLabel1.setText("A robot moving with constant velocity till the battery dies");
                tweenManager.killAll();
                btnId = 3;
                velocity = 0;
                isWalkRobot = true;
                robotAnimationTime = 0;
                // Resets every robot field updateRobot reads, so a repeated tap replays the walk
                // from x 62 at full animation speed.
                robotX = 62f;
                isShowBattery = false;
                reSetGraph();
                // The robot graph's third line starts at 572 instead of the 566 that reSetGraph
                // just set, to match the robot timeline's target.
                verticalLine3Sprite.setPosition(572f, -179f);
                startGaphTween();
                robotFactor = 1f;
            }
        });

        sprinterBtn.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                topLabel1.setText("An athlete sprinting with increasing velocity");
                tweenManager.killAll();
                btnId = 4;
                velocity = 0.8f;
                count = 0;
                reSetGraph();
                startGaphTween();
                startTime = System.currentTimeMillis();
            }
        });

        // The stage gets the start, car and sprinter buttons, the caption label and the header;
        // the header slides away after a delay through startHeaderTween.
        stage.addActor(startBtn);
        stage.addActor(carBtn);
        stage.addActor(sprinterBtn);
        stage.addActor(topLabel1);
        Label.LabelStyle actStyle = new Label.LabelStyle(bitmapFontRegular18, Color.WHITE);
        Texture bgActivityTopicTexture = new Texture(Gdx.files.internal("libgdx-editor/t_01_06.png"));
        loadedTextures.add(bgActivityTopicTexture);
        final Group topicActivityGroup = this.getHeaderBar(Color.valueOf("0d47a1"), bgActivityTopicTexture, actStyle, "Acceleration");
        topicActivityGroup.setPosition(0, 490);
        stage.addActor(topicActivityGroup);
        startHeaderTween(topicActivityGroup);

        // MUSIC
        startMusic = Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle("cbse_g09_s02_l08_t1_02_02_02_b"));
        ResourceUtil.playMusic(startMusic, "cbse_g09_s02_l08_t1_02_02_02_b");
        // Only this callback sets an input processor, so the buttons react only after the
        // narration has finished playing.
        startMusic.setOnCompletionListener(new Music.OnCompletionListener() {
            @Override
            public void onCompletion(Music music) {
                Gdx.input.setInputProcessor(stage);
            }
        });

        // Stops the narration and releases the shared media player when the platform reports that
        // the screen is going away.
        ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
            @Override
            public void onScreenDestroy() {
                startMusic.stop();
                ResourceUtil.releaseMediaPlayer();
            }
        });
        ResourceUtil.forceGcAndNotify();
    }

    /**
     * Destroys any previous body before asking the Ball factory for a new one at (x, y). Each call
     * leaves one ball body in the world.
     */
    private Body createPhysicsBodyes(Body body, float BALL_RADIUS, float x, float y, Vector2 velocity, int isStriker) {
        if (body != null) {
            world.destroyBody(body);
        }
        return ball.createStrikerPhysicBody(x, y, BALL_RADIUS, velocity, isStriker);
    }


    /**
     * Builds a body with BodyDef's default static type at height 275 pixels converted to world
     * units. Its 480 x 0.01 half-extent box forms a thin floor for the ball to roll on.
     */
    private void createWall() {
        // Create a new wall
        BodyDef bodyDef = new BodyDef();
        bodyDef.position.set(new Vector2(0, 275f / TextureUtil.cellSize));
        Body wall = world.createBody(bodyDef);

        wall.setUserData(0);
        // Set the shape and density
        PolygonShape shape = new PolygonShape();
        shape.setAsBox(480f, 0.01f);

        wall.createFixture(shape, 1);
        shape.dispose();
    }

    /**
     * Holds frame time not yet used by fixed physics steps, carried from one render call to the
     * next.
     */
    public float accumulator = 0f;

    private void createWorld() {
        // Gravity has a -1 sideways part as well as -9.8 downward, so a ball pushed to the right
        // slows down even on the flat floor.
        world = new World(new Vector2(-1, -9.8f), true);
        ball = new Ball(world);
    }

    /**
     * Fixed-step update. Frame time is capped at 0.25 s so one long frame cannot queue a burst of
     * steps. The loop runs world.step once for each whole frameDuration in the accumulator and
     * keeps the remainder; an accumulator holding 2.5 frameDurations gives two steps and leaves
     * 0.5.
     */
    private void doPhysicsStep(float deltaTime) {
        float frameTime = Math.min(deltaTime, 0.25f);
        accumulator += frameTime;
        while (accumulator >= TextureUtil.frameDuration) {
            world.step(TextureUtil.frameDuration, TextureUtil.sampleCount, TextureUtil.layerCount);
            accumulator -= TextureUtil.frameDuration;
        }
    }

    /**
     * Blending is turned on for alpha before the fills. The layers are the full grey backdrop, two
     * 1 px divider columns at x 782 and 783, a 260 px ground block, and a 17 px dark strip from
     * 260 to 277 where the bushes and moving figures stand.
     */
    private void drawBg() {
        Gdx.gl.glEnable(GL20.GL_BLEND);
        Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        // Draw background
        shapeRenderer.setProjectionMatrix(stageCamera.combined);
        shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);

        shapeRenderer.setColor(Color.valueOf("CFD8DD"));
        shapeRenderer.rect(0, 0, 960, 540);

        shapeRenderer.setColor(Color.valueOf("A5ADAF"));
        shapeRenderer.rect(782, 0, 1, 540);

        shapeRenderer.setColor(Color.valueOf("919699"));
        shapeRenderer.rect(783, 0, 1, 540);

        shapeRenderer.setColor(Color.valueOf("8d6e63"));
        shapeRenderer.rect(0, 0, 783, 260);

        shapeRenderer.setColor(Color.valueOf("333333"));
        shapeRenderer.rect(0, 260, 783, 17);

        shapeRenderer.end();
    }

    /**
     * Builds a 960x50 group with a coloured box raised 2 px. The helper centres the label and adds
     * an image actor, which is then shaped into a 16 px strip just below the bar.
     */
    private Group getHeaderBar(Color color, Texture imgTexture, Label.LabelStyle actStyle, String text) {
        int W = 960, H = 50;
        Group topicGroup = ViewHelper.createGroupWithSize(W, H);
        Actor activityBoxActor = new Image(TextureUtil.createTexture(W, H, color, 1f));
        topicGroup.addActor(activityBoxActor);
        activityBoxActor.setPosition(0f, 2f);

        Label topLabel = new Label(text, actStyle);
        topLabel.setBounds(0, 0, W, H);
        Actor shadowActor = ViewHelper.setLabelAlignmentAndAddImage(topLabel, Align.center, topicGroup, topLabel, imgTexture);
        shadowActor.setSize(W, 16f);
        shadowActor.setPosition(0, -14f);
        topicGroup.addActor(shadowActor);

        return topicGroup;
    }

    /**
     * One parameter object is reused, with only its size changed between the two fonts. Each
     * generator is disposed right after generating, and both font textures use linear filtering.
     */
    private void loadFont(){
        FreeTypeFontGenerator generator;
        FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();

        generator = new FreeTypeFontGenerator(Gdx.files.internal("font/Roboto-Bold.ttf"));
        parameter.size = 16;
        bitmapFont16Bold = generator.generateFont(parameter);
        ViewHelper.setFontColor(1, 1, 1, 1f, bitmapFont16Bold);
        bitmapFont16Bold.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        generator.dispose();

        generator = new FreeTypeFontGenerator(Gdx.files.internal("font/ROBOTO-REGULAR.TTF"));
        parameter.size = 18;
        bitmapFontRegular18 = generator.generateFont(parameter);

        bitmapFontRegular18.setColor(Color.valueOf("37474f"));
        bitmapFontRegular18.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        generator.dispose();
    }

    /**
     * Every texture loaded here is added to loadedTextures so dispose can free it.
     */
    private Texture loadTexture(String s){
        Texture t = new Texture(ResourceUtil.getPngFileHandle(s));
        t.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        loadedTextures.add(t);
        return t;
    }

    /**
     * Puts all graph sprites and lines back at their create positions. Each button calls it, so a
     * mode always starts from the hidden state whatever ran before.
     */
    private void reSetGraph(){
        verticalLine1Sprite.setPosition(52f, -179f);
        verticalLine2Sprite.setPosition(309, -179f);
        verticalLine3Sprite.setPosition(566, -179f);
        ballGraph1.setPosition(9f, -230f);
        ballGraph2.setPosition(266f, -230f);
        ballGraph3.setPosition(523f, -230f);
        carGraph1.setPosition(9f, -230f);
        carGraph2.setPosition(266, -230f);
        carGraph3.setPosition(523, -230f);
        robotGraph1.setPosition(9f, -230f);
        robotGraph2.setPosition(266, -230f);
        robotGraph3.setPosition(523, -230f);
        sprinterGraph1.setPosition(9f, -230f);
        sprinterGraph2.setPosition(266, -230f);
        sprinterGraph3.setPosition(523, -230f);
    }

    /**
     * Selects the active mode: 0 none, 1 ball, 2 car, 3 robot, 4 sprinter. render and
     * startGaphTween branch on it.
     */
    public int btnId = 0;
    private void startGaphTween(){

        // Used only by the ball timeline. With the tween engine's default COMPLETE trigger it runs
        // after the 0.5 s graph slide: it turns the ball on, pushes it with velocityBall, and then
        // starts the 8-second line sweep.
        TweenCallback tweenCallback = new TweenCallback() {
            @Override
            public void onEvent(int i, BaseTween<?> baseTween) {
                ballBody.setActive(true);
                ballBody.applyLinearImpulse(velocityBall, ballBody.getWorldCenter(), true);
                Timeline moveVlineSeq = Timeline.createParallel();
                ViewHelper.addTweenPairOnly(verticalLine1Sprite, 1, 8f, 230f, 71f, moveVlineSeq);
                ViewHelper.addTweenPairOnly(verticalLine2Sprite, 1, 8f, 487f, 71f, moveVlineSeq);
                ViewHelper.addTweenPairOnly(verticalLine3Sprite, 1, 8f, 744f, 71f, moveVlineSeq);
                moveVlineSeq.start(tweenManager);
            }
        };

        // Ball mode uses one parallel timeline whose callback starts the sweep. The other three
        // modes use a sequence: a 0.5 s parallel block that brings the graphs up, then an 8 s
        // parallel block that moves the lines to x 230, 487 and 744.
        if(btnId == 1){
            Timeline moveGraphBallSeq = Timeline.createParallel();
            ViewHelper.addTweenPairOnly(ballGraph1, 1, 0.5f, 9f, 20f, moveGraphBallSeq);
            ViewHelper.addTweenPairOnly(ballGraph2, 1, 0.5f, 266f, 20f, moveGraphBallSeq);
            ViewHelper.addTweenPairOnly(ballGraph3, 1, 0.5f, 523f, 20f, moveGraphBallSeq);
            ViewHelper.addTweenPairOnly(verticalLine1Sprite, 1, 0.5f, 52f, 71f, moveGraphBallSeq);
            ViewHelper.addTweenPairOnly(verticalLine2Sprite, 1, 0.5f, 309f, 71f, moveGraphBallSeq);
            ViewHelper.addTweenPairOnly(verticalLine3Sprite, 1, 0.5f, 566f, 71f, moveGraphBallSeq);
            moveGraphBallSeq.setCallback(tweenCallback);
            moveGraphBallSeq.start(tweenManager);
        }else if(btnId == 2){
            Timeline moveGraphCarSeq = Timeline.createSequence();
            moveGraphCarSeq.beginParallel();
            ViewHelper.addTweenPairOnly(carGraph1, 1, 0.5f, 9f, 20f, moveGraphCarSeq);
            ViewHelper.addTweenPairOnly(carGraph2, 1, 0.5f, 266f, 20f, moveGraphCarSeq);
            ViewHelper.addTweenPairOnly(carGraph3, 1, 0.5f, 523f, 20f, moveGraphCarSeq);
            ViewHelper.addTweenPairOnly(verticalLine1Sprite, 1, 0.5f, 52f, 71f, moveGraphCarSeq);
            ViewHelper.addTweenPairOnly(verticalLine2Sprite, 1, 0.5f, 309f, 71f, moveGraphCarSeq);
            // The third line's slide-in is written as a direct Tween.to with the same duration and
            // target form as the helper calls beside it.
            Tween vline3Tween = Tween.to(verticalLine3Sprite, 1, 0.5f);
            vline3Tween.target(566f, 71f);
            moveGraphCarSeq.push(vline3Tween);
            moveGraphCarSeq.end();

            moveGraphCarSeq.beginParallel();
            ViewHelper.addTweenPairOnly(verticalLine1Sprite, 1, 8f, 230f, 71f, moveGraphCarSeq);
            ViewHelper.addTweenPairOnly(verticalLine2Sprite, 1, 8f, 487f, 71f, moveGraphCarSeq);
            ViewHelper.addTweenPairAndComplete(verticalLine3Sprite, 1, 8f, 744f, 71f, moveGraphCarSeq);
            moveGraphCarSeq.start(tweenManager);
        }else if(btnId == 3){
            Timeline moveGraphCarSeq = Timeline.createSequence();
            moveGraphCarSeq.beginParallel();
            ViewHelper.addTweenPairOnly(robotGraph1, 1, 0.5f, 9f, 20f, moveGraphCarSeq);
            ViewHelper.addTweenPairOnly(robotGraph2, 1, 0.5f, 266f, 20f, moveGraphCarSeq);
            ViewHelper.addTweenPairOnly(robotGraph3, 1, 0.5f, 523f, 20f, moveGraphCarSeq);
            ViewHelper.addTweenPairOnly(verticalLine1Sprite, 1, 0.5f, 52f, 71f, moveGraphCarSeq);
            ViewHelper.addTweenPairOnly(verticalLine2Sprite, 1, 0.5f, 309f, 71f, moveGraphCarSeq);
            Tween vline3Tween = Tween.to(verticalLine3Sprite, 1, 0.5f);
            // The robot's third line slides in to 572 rather than 566, the same value the robot
            // button set just before.
            vline3Tween.target(572f, 71f);
            moveGraphCarSeq.push(vline3Tween);
            moveGraphCarSeq.end();

            moveGraphCarSeq.beginParallel();
            ViewHelper.addTweenPairOnly(verticalLine1Sprite, 1, 8f, 230f, 71f, moveGraphCarSeq);
            ViewHelper.addTweenPairOnly(verticalLine2Sprite, 1, 8f, 487f, 71f, moveGraphCarSeq);
            ViewHelper.addTweenPairAndComplete(verticalLine3Sprite, 1, 8f, 744f, 71f, moveGraphCarSeq);
            moveGraphCarSeq.start(tweenManager);
        }else if(btnId == 4){
            Timeline moveGraphCarSeq = Timeline.createSequence();
            moveGraphCarSeq.beginParallel();
            ViewHelper.addTweenPairOnly(sprinterGraph1, 1, 0.5f, 9f, 20f, moveGraphCarSeq);
            ViewHelper.addTweenPairOnly(sprinterGraph2, 1, 0.5f, 266f, 20f, moveGraphCarSeq);
            ViewHelper.addTweenPairOnly(sprinterGraph3, 1, 0.5f, 523f, 20f, moveGraphCarSeq);
            ViewHelper.addTweenPairOnly(verticalLine1Sprite, 1, 0.5f, 52f, 71f, moveGraphCarSeq);
            ViewHelper.addTweenPairOnly(verticalLine2Sprite, 1, 0.5f, 309f, 71f, moveGraphCarSeq);
            Tween vline3Tween = Tween.to(verticalLine3Sprite, 1, 0.5f);
            vline3Tween.target(566f, 71f);
            moveGraphCarSeq.push(vline3Tween);
            moveGraphCarSeq.end();

            moveGraphCarSeq.beginParallel();
            ViewHelper.addTweenPairOnly(verticalLine1Sprite, 1, 8f, 230f, 71f, moveGraphCarSeq);
            ViewHelper.addTweenPairOnly(verticalLine2Sprite, 1, 8f, 487f, 71f, moveGraphCarSeq);
            ViewHelper.addTweenPairAndComplete(verticalLine3Sprite, 1, 8f, 744f, 71f, moveGraphCarSeq);
            moveGraphCarSeq.start(tweenManager);
        }

    }

    /**
     * Waits 4 seconds, then tweens the header group over 0.5 s toward y 600, which is above the
     * 540-high view.
     */
    private void startHeaderTween(final Group actGroup) {
        Timeline headerTimeline = Timeline.createParallel();
        headerTimeline.delay(4f);
        ViewHelper.addTweenPairOnly(actGroup, 1, 0.5f, 0f, 600f, headerTimeline);
        headerTimeline.start(tweenManager);
    }

    /**
     * Moves the blue layer left by velocity*70 px per second of frame time; at velocity 1.2 that
     * is 84 px/s. The copy follows 960 px behind. Once the first sprite reaches -960 it jumps back
     * to 0, where the copy had just been, so the scrolling looks continuous.
     */
    private void updateBlueLayer() {
        blueBushSprite.setX(blueBushSprite.getX() - ((velocity * 70f) * Gdx.graphics.getDeltaTime()));

        blueBushSprite2.setPosition(blueBushSprite.getX() + 960, 277f);

        if (blueBushSprite.getX() <= -960) {
            blueBushSprite.setX(0f);
        }
    }

    /**
     * Same wrap as the blue layer but at velocity*90 px per second, so the green bushes move
     * faster than the blue ones.
     */
    private void updateGreenLayer() {
        greenBushSprite.setX(greenBushSprite.getX() - ((velocity * 90f) * Gdx.graphics.getDeltaTime()));

        greenBushSprite2.setPosition(greenBushSprite.getX() + 960, 277f);

        if (greenBushSprite.getX() <= -960) {
            greenBushSprite.setX(0f);
        }
    }

    // Moves the robot one step after each walk cycle; it slows down and shows the battery before stopping
    private void updateRobot() {
        // The cycle counts as finished by unscaled robotAnimationTime (1.38 s), while the drawn
        // frame uses the time times robotFactor. At a factor of 0.5 each step shows only the first
        // half of the frames. The steps go 62 to 142, 222, 302, 384, then stop; the battery
        // appears on leaving 222 and hides at the stop.
        if (robotAnimation.isAnimationFinished(robotAnimationTime)) {
            robotAnimationTime = 0;
            if (robotX == 384f) {
                isWalkRobot = false;
                isShowBattery = false;
            } else if (robotX == 302f) {
                robotX = 384f;
            } else if (robotX == 222f) {
                robotFactor = 0.5f;
                isShowBattery = true;
                robotX = 302f;
            } else if (robotX == 142f) {
                robotX = 222f;
            } else {
                robotX = 142f;
            }
        }
    }

    @Override
    public void render() {
        // Advances shared animation time, scrolls the backgrounds, and updates tweens and physics
        // before drawing, so this frame shows the new positions.
        robotAnimationTime += Gdx.graphics.getDeltaTime();
        if (!isStop) {
            updateBlueLayer();
            updateGreenLayer();
        }
        tweenManager.update(Gdx.graphics.getDeltaTime());
        doPhysicsStep(Gdx.graphics.getDeltaTime());
        // clear the screen
        Gdx.gl.glClearColor(1, 1, 1, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // setProjectionMatrix copies the camera matrix into the batch. The next line overwrites
        // that copy with a pixel projection, so the batch draws in screen pixels.
        batch.setProjectionMatrix(orthoCamera.combined);

        batch.getProjectionMatrix().setToOrtho2D(0f, 0f, TextureUtil.screenWidth, TextureUtil.screenHeight);

        drawBg();

        batch.begin();

        blueBushSprite.draw(batch);
        blueBushSprite2.draw(batch);

        greenBushSprite.draw(batch);
        greenBushSprite2.draw(batch);

        batch.end();

        // The stage draws after the bushes and before the second batch pass, so the figures and
        // graphs drawn below appear on top of the buttons and header. Act runs after draw, so
        // input and actions take effect next frame.
        stage.draw();
        stage.act(Gdx.graphics.getDeltaTime());

        batch.begin();

        // Draw ball
        ballSprite.draw(batch);
        bitmapFont16Bold.draw(batch, "A rolling ball", 828f,378f);

        carSprite.draw(batch);
        bitmapFont16Bold.draw(batch, "A moving car", 824f,209f);

        sprinterSprite.draw(batch);
        bitmapFont16Bold.draw(batch, "A sprinting athlete", 810f,40f);

        if (btnId == 1) {
            // Once the ball's rightward speed falls below 0.5 world units per second it is turned
            // off, so it rests where it stopped.
            if(ballBody.getLinearVelocity().x < 0.5f){
                ballBody.setActive(false);
            }
            // Body position times cellSize gives pixels, minus half of BALL_RADIUS to centre the
            // 63 px image. The body angle in radians times 57.295776 gives degrees for the
            // rotation.
            batch.draw(this.ballRollSprite1, (ballBody.getPosition().x * TextureUtil.cellSize) - (0.5f * BALL_RADIUS), (ballBody.getPosition().y * TextureUtil.cellSize) - (0.5f * BALL_RADIUS),
                    BALL_RADIUS * 0.5f, BALL_RADIUS * 0.5f, BALL_RADIUS, BALL_RADIUS, 1.0f, 1.0f, ballBody.getAngle() * 57.295776f);
            ballGraph1.draw(batch);
            ballGraph2.draw(batch);
            ballGraph3.draw(batch);
            verticalLine1Sprite.draw(batch);
            verticalLine2Sprite.draw(batch);
            verticalLine3Sprite.draw(batch);
        }else if (btnId == 2) {
            carMoveSprite.draw(batch);
            carGraph1.draw(batch);
            carGraph2.draw(batch);
            carGraph3.draw(batch);
            // Velocity grows by 0.02 per frame, not per second. At 60 frames per second it goes
            // from 0.2 to 1.4 in one second, and it drops to 0 after 8 s, when the line sweep
            // ends.
            if(TimeUtils.timeSinceMillis(startTime) > 8000) {
                velocity = 0;
            }else{
                velocity += 0.02f;
            }
            verticalLine1Sprite.draw(batch);
            verticalLine2Sprite.draw(batch);
            verticalLine3Sprite.draw(batch);
        } else if (btnId == 3) {
            robotGraph1.draw(batch);
            robotGraph2.draw(batch);
            robotGraph3.draw(batch);
            updateRobot();
            // After the robot stops, robotWalkSprite is no longer updated and the last chosen
            // frame stays drawn at x 384. The key frames are Sprite objects from the atlas, so the
            // cast holds.
            if (isWalkRobot)
                robotWalkSprite = (Sprite) robotAnimation.getKeyFrame(robotAnimationTime * robotFactor, true);
            batch.draw(robotWalkSprite, robotX, 277f);
            if(isShowBattery){
                batch.draw(batteryAnimation.getKeyFrame(robotAnimationTime, true), 490f, 377f);
            }
            verticalLine1Sprite.draw(batch);
            verticalLine2Sprite.draw(batch);
            verticalLine3Sprite.draw(batch);

        } else if (btnId == 4) {
            sprinterGraph1.draw(batch);
            sprinterGraph2.draw(batch);
            sprinterGraph3.draw(batch);

            // The frame duration uses the previous frame's velocity. The first frame uses 0.8
            // (0.125 s per frame), then 1.2 gives 1/12 s and 3 gives 1/30 s. When velocity is 0
            // after 8 s, Java float division gives Infinity and the key frame index stays at 0.
            sprinterAnimation.setFrameDuration(1f/(velocity * 10f));
            count++;
            // Steps the speed by frames drawn: 1.2 for the first 99 frames, 1.6 until 199, 2 until
            // 299, then 3. That is a step about every 1.7 s at 60 frames per second.
            if(count < 100){
                velocity = 1.2f;
            }else if(count < 200){
                velocity = 1.6f;
            }else if(count < 300){
                velocity = 2f;
            }else{
                velocity = 3f;
            }

            if(TimeUtils.timeSinceMillis(startTime) > 8000) {
                velocity = 0;
            }
            batch.draw(sprinterAnimation.getKeyFrame(robotAnimationTime, true),  260f, 277f);
            verticalLine1Sprite.draw(batch);
            verticalLine2Sprite.draw(batch);
            verticalLine3Sprite.draw(batch);
        }

        batch.end();

        // The flag is cleared at once so only one screenshot is taken per request. The capture is
        // passed to postRunnable so it runs on the render thread at the start of the next frame.
        if(ResourceUtil.speechEnabled) {
            ResourceUtil.speechEnabled = false;

            Gdx.app.postRunnable(new Runnable() {
                @Override
                public void run() {
                    ResourceUtil.cachedBitmap = ScreenshotUtils.captureLibgdxScreenshot();
                }
            });
        }
    }

    @Override
    public void dispose() {
        // Frees every native resource created in create, including each texture recorded in
        // loadedTextures, and then empties that list.
        stage.dispose();
        batch.dispose();
        shapeRenderer.dispose();
        world.dispose();
        textureAtlas.dispose();
        bitmapFont16Bold.dispose();
        bitmapFontRegular18.dispose();
        startMusic.dispose();
        for (Texture texture : loadedTextures) {
            texture.dispose();
        }
        loadedTextures.clear();
    }

}
