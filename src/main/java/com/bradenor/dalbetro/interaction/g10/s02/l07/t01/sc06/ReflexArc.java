/*
 * Runs an animated reflex-arc lesson. On create it builds the camera, fonts, atlas sprites, frame
 * animations, six step buttons and labels; one second later it plays a scripted timeline that
 * moves spot sprites along fixed waypoint paths between the hand and the body. When that timeline
 * completes, step 1 becomes usable. Releasing a step button clears every running tween and
 * overlay, enables the next button, sets the caption and starts that stage's tween. render
 * advances two frame clocks and the shared TweenManager, and isGameOver chooses whether the
 * lowering or the raising hand animation is drawn; the stage takes all input.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l07.t01.sc06;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenManager;
import aurelienribon.tweenengine.TweenPaths;

import app.accessors.ActorAccessor;
import app.accessors.GroupAccessor;
import app.accessors.LabelAccessor;
import app.accessors.SpriteAccessor;
import app.accessors.TextureUtil;
import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;
import app.platform.ScreenshotUtils;

import aurelienribon.tweenengine.equations.Linear;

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
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Timer;
import com.badlogic.gdx.utils.Array;

import java.util.ArrayList;

/**
 * All lesson state lives in public fields shared by create, the step listeners, the tween builders
 * and render.
 */
public class ReflexArc extends ApplicationAdapter {

    public TweenManager tweenManager;
    public Stage stage;
    public SpriteBatch batch;
    public Color bgColor;
    /**
     * Stays false until the one-second timer fires; until then render holds deltaTimeDown at 0, so
     * the hand-down animation shows its first frame.
     */
    public boolean startAnimation;
    /**
     * Selects the hand branch in render: false draws the hand-down animation or its last frame,
     * true draws the hand-up animation or its resting pose.
     */
    public boolean isGameOver;
    public ShapeRenderer shapeRenderer;
    public OrthographicCamera orthoCamera;
    public Sprite bodySprite, handDownSprite, handSoptSprite, handUpSprite;
    public Sprite redSpotSprite, greenSpot1Sprite, greenSpot2Sprite, blueSpotSprite, bodySpotSprite,
            lineSprite1,lineSprite2,lineSprite3,lineSprite4;

    public ArrayList<Sprite> handDownList = new ArrayList<Sprite>();

    public Animation<TextureRegion> handDownAnimation, handUpAnimation;
    /**
     * Frame clocks in seconds for the two hand animations; render adds each frame's delta, and the
     * step cases and the intro callback reset them to 0 to replay an animation from its first
     * frame.
     */
    public float deltaTimeUp, deltaTimeDown = 0;

    public Button step1Button, step2Button, step3Button, step4Button, step5Button, step6Button;
    public Label label, lineLabel1,lineLabel2,lineLabel3,lineLabel4;
    public Animation<TextureRegion> candleAnimation;

    public BitmapFont bitmapFontBold18, bitmapFontRegular20, bitmapFontBold16;
    public Music startMusic, tapMusic;

    /**
     * Kept so dispose can release it; the atlas sprites and regions below draw from its textures.
     */
    private TextureAtlas textureAtlas;

    @Override
    public void create() {
        /** Camera Initialised*/
        orthoCamera = new OrthographicCamera(960, 540);
        // Centres the 960x540 view at (480, 270), so world (0, 0) is the bottom-left corner and
        // every hard-coded position below is in this space.
        orthoCamera.position.set(960 / 2, 540 / 2, 0);
        orthoCamera.update();

        bgColor = Color.valueOf("2d3432");
        shapeRenderer = new ShapeRenderer();

        tweenManager = new TweenManager();
        loadFont();
        stage = new Stage();
        batch = ViewHelper.setCameraAndCreateBatch(stage.getViewport(), orthoCamera);

        // Register tween accessors for Actor, Sprite, Group and Label
        ActorAccessor actorAccessor = new ActorAccessor();
        // Tween.to needs an accessor registered for each target class before any tween starts, so
        // this chain runs before any timeline is built.
        SpriteAccessor spriteAccessor = ViewHelper.registerAccessor(SpriteAccessor::new, Actor.class, actorAccessor);
        GroupAccessor groupAccessor = ViewHelper.registerAccessor(GroupAccessor::new, Sprite.class, spriteAccessor);
        LabelAccessor labelAccessor = ViewHelper.registerAccessor(LabelAccessor::new, Group.class, groupAccessor);
        Tween.registerAccessor(Label.class, labelAccessor);

        textureAtlas = new TextureAtlas(
                ResourceUtil.getAtlasFileHandle("cbse_g10_s02_l07_reflexarc"));

        // Frames 1 to 11 of the hand-down sequence fill slots 0 to 10; at 0.1 s each, the
        // animation lasts 1.1 s.
        TextureRegion[] handDownRegion = new TextureRegion[11];
        for (int itr = 1, index = 0; itr <= 11; itr++) {
            handDownRegion[index++] = textureAtlas.findRegion("t1_1_2_1", itr);
            handDownList.add(textureAtlas.createSprite("t1_1_2_1", itr));
        }
        // A separate copy of frame 11, the last animation frame, drawn by render once the
        // hand-down animation has finished so the hand holds its final pose.
        handDownSprite = textureAtlas.createSprite("t1_1_2_1", 11);
        handDownSprite.setPosition(478, 134);
        handDownSprite.setAlpha(0);

        handDownAnimation = new Animation<TextureRegion>(0.1f, handDownRegion);

        // Two frames at 0.15 s make the hand-up animation last 0.3 s; handUpSprite reuses frame
        // 182, the last of them, for the resting pose.
        TextureRegion[] handUpRegion = new TextureRegion[2];
        handUpRegion[0] = textureAtlas.findRegion("t1_1_2_1", 181);
        handUpRegion[1] = textureAtlas.findRegion("t1_1_2_1", 182);

        handUpAnimation = new Animation<TextureRegion>(0.15f, handUpRegion);

        handUpSprite = textureAtlas.createSprite("t1_1_2_1", 182);
        handUpSprite.setPosition(478, 134);

        bodySprite = textureAtlas.createSprite("t1_1_2_1", 183);
        bodySprite.setPosition(248, 140);

        // Spot sprites start at alpha 0, and each setPosition here is also the start of that
        // spot's path, which the step listener restores before replaying it.
        redSpotSprite = textureAtlas.createSprite("t1__1_2_1b", 25);
        redSpotSprite.setPosition(790, 160);
        redSpotSprite.setAlpha(0);

        greenSpot1Sprite = textureAtlas.createSprite("t1__1_2_1b", 26);
        greenSpot1Sprite.setPosition(328, 317);
        greenSpot1Sprite.setAlpha(0);

        // Same region and start point as greenSpot1Sprite; the two copies later split onto
        // different paths.
        greenSpot2Sprite = textureAtlas.createSprite("t1__1_2_1b", 26);
        greenSpot2Sprite.setPosition(328, 317);
        greenSpot2Sprite.setAlpha(0);

        blueSpotSprite = textureAtlas.createSprite("t1__1_2_1b", 27);
        blueSpotSprite.setPosition(332, 227);
        blueSpotSprite.setAlpha(0);

        handSoptSprite = textureAtlas.createSprite("Animation0028", -1);
        handSoptSprite.setPosition(772, 158);
        handSoptSprite.setAlpha(0);

        bodySpotSprite = textureAtlas.createSprite("Animation0177", -1);
        bodySpotSprite.setPosition(540, 183);
        bodySpotSprite.setAlpha(0);

        TextureRegion[] candleRegion= new TextureRegion[6];
        for(int itr= 1,index=0;itr<=6;itr++){
            candleRegion[index++]= textureAtlas.findRegion("Candle000"+itr,-1);
        }

        // Six frames at 0.03 s give a 0.18 s cycle that render loops using deltaTimeDown.
        candleAnimation= new Animation<TextureRegion>(0.03f,candleRegion);

        // getButtonStyle takes up, checked, disabled and down in that order, so for step 1 the
        // atlas indices 1, 7, 13 and 19 fill those four states; each later button adds 1 to all
        // four, and the buttons sit 76 px apart from y 403 down to 23.
        step1Button = new Button(getButtonStyle(textureAtlas.createSprite("t1__1_2_1b", 1),
                textureAtlas.createSprite("t1__1_2_1b", 7),
                textureAtlas.createSprite("t1__1_2_1b", 13),
                textureAtlas.createSprite("t1__1_2_1b", 19)));
        step1Button.setPosition(30, 403);

        step2Button = new Button(getButtonStyle(textureAtlas.createSprite("t1__1_2_1b", 2),
                textureAtlas.createSprite("t1__1_2_1b", 8),
                textureAtlas.createSprite("t1__1_2_1b", 14),
                textureAtlas.createSprite("t1__1_2_1b", 20)));
        step2Button.setPosition(30, 327);

        step3Button = new Button(getButtonStyle(textureAtlas.createSprite("t1__1_2_1b", 3),
                textureAtlas.createSprite("t1__1_2_1b", 9),
                textureAtlas.createSprite("t1__1_2_1b", 15),
                textureAtlas.createSprite("t1__1_2_1b", 21)));
        step3Button.setPosition(30, 251);

        step4Button = new Button(getButtonStyle(textureAtlas.createSprite("t1__1_2_1b", 4),
                textureAtlas.createSprite("t1__1_2_1b", 10),
                textureAtlas.createSprite("t1__1_2_1b", 16),
                textureAtlas.createSprite("t1__1_2_1b", 22)));
        step4Button.setPosition(30, 175);

        step5Button = new Button(getButtonStyle(textureAtlas.createSprite("t1__1_2_1b", 5),
                textureAtlas.createSprite("t1__1_2_1b", 11),
                textureAtlas.createSprite("t1__1_2_1b", 17),
                textureAtlas.createSprite("t1__1_2_1b", 23)));
        step5Button.setPosition(30, 99);

        step6Button = new Button(getButtonStyle(textureAtlas.createSprite("t1__1_2_1b", 6),
                textureAtlas.createSprite("t1__1_2_1b", 12),
                textureAtlas.createSprite("t1__1_2_1b", 18),
                textureAtlas.createSprite("t1__1_2_1b", 24)));
        step6Button.setPosition(30, 23);

        // A ButtonGroup allows at most one checked button by default; uncheckAll clears the
        // initial check so no step starts selected.
        ButtonGroup buttonGroup = new ButtonGroup();
        buttonGroup.add(step1Button);
        buttonGroup.add(step2Button);
        buttonGroup.add(step3Button);
        buttonGroup.add(step4Button);
        buttonGroup.add(step5Button);
        buttonGroup.add(step6Button);
        buttonGroup.uncheckAll();

        // Every step starts disabled and untouchable; step 1 is opened by the intro timeline's
        // callback and each later step by the release of the step before it, which forces the
        // order 1 to 6.
        step1Button.setDisabled(true);
        step1Button.setTouchable(Touchable.disabled);
        step2Button.setDisabled(true);
        step2Button.setTouchable(Touchable.disabled);
        step3Button.setDisabled(true);
        step3Button.setTouchable(Touchable.disabled);
        step4Button.setDisabled(true);
        step4Button.setTouchable(Touchable.disabled);
        step5Button.setDisabled(true);
        step5Button.setTouchable(Touchable.disabled);
        step6Button.setDisabled(true);
        step6Button.setTouchable(Touchable.disabled);

        // index selects the switch branch in the listener, so it must match the button's step
        // number.
        addListnerOnRadioBtn(step1Button, 1);
        addListnerOnRadioBtn(step2Button, 2);
        addListnerOnRadioBtn(step3Button, 3);
        addListnerOnRadioBtn(step4Button, 4);
        addListnerOnRadioBtn(step5Button, 5);
        addListnerOnRadioBtn(step6Button, 6);

        Label.LabelStyle labelStyle = new Label.LabelStyle(bitmapFontRegular20, Color.WHITE);
        label = new Label("", labelStyle);
        // A 400 px wide caption box starting at x 300, whose text each step case replaces.
        label.setBounds(300, 60, 400, 30);
        label.setAlignment(Align.center | Align.center);

        // Line sprites use textures made by TextureUtil rather than the atlas, which is why
        // dispose frees each of their textures separately.
        lineSprite1= new Sprite(TextureUtil.createTexture(3,100,Color.WHITE,1));
        lineSprite1.setPosition(500,274);
        lineSprite1.setAlpha(0);

        lineSprite2= new Sprite(TextureUtil.createTexture(80, 3,Color.WHITE,1));
        lineSprite2.setPosition(298,414);
        lineSprite2.setAlpha(0);

        lineSprite3= new Sprite(TextureUtil.createTexture(3, 120,Color.WHITE,1));
        lineSprite3.setPosition(500,142);
        lineSprite3.setAlpha(0);

        lineSprite4=new Sprite(TextureUtil.createTexture(3,110,Color.WHITE,1));
        lineSprite4.setPosition(570,190);
        lineSprite4.setAlpha(0);

        // All four line labels share one style built from the bold 16 font and its colour; each
        // starts with alpha 0 through its own actor colour.
        Label.LabelStyle labelStyle1= new Label.LabelStyle(bitmapFontBold16,bitmapFontBold16.getColor());
        lineLabel1= new Label("Sensory neuron", labelStyle1);
        lineLabel1.setPosition(510, 360);
        lineLabel1.getColor().a = 0;

        lineLabel2= new Label("Relay neuron",labelStyle1);
        lineLabel2.setPosition(388,404);
        lineLabel2.getColor().a=0;

        lineLabel3= new Label("Motor neuron", labelStyle1);
        lineLabel3.setPosition(510, 120);
        lineLabel3.getColor().a = 0;

        lineLabel4= new Label("Effector muscle", labelStyle1);
        lineLabel4.setPosition(580,285);
        lineLabel4.getColor().a=0;


        // Labels are added before the buttons and the caption, so the stage draws them underneath
        // those actors.
        stage.addActor(lineLabel1);
        stage.addActor(lineLabel2);
        stage.addActor(lineLabel3);
        stage.addActor(lineLabel4);
        stage.addActor(step1Button);
        stage.addActor(step2Button);
        stage.addActor(step3Button);
        stage.addActor(step4Button);
        stage.addActor(step5Button);
        stage.addActor(step6Button);
        stage.addActor(label);

        startMusic = Gdx.audio.newMusic(
                ResourceUtil.getAudioFileHandle("cbse_g10_s02_l07_1_1_2_1_1_a"));
        ResourceUtil.playMusic(startMusic, "cbse_g10_s02_l07_1_1_2_1_1_a");

        tapMusic = Gdx.audio.newMusic(
                ResourceUtil.getAudioFileHandle("cbse_g10_s02_l07_1_1_2_1_1_b"));

        // The stage receives all input, so the button listeners are the only touch handling here.
        Gdx.input.setInputProcessor(stage);
        // The longest waypoint list in this file is the red spot's seven, which fits within the
        // limit of 8.
        Tween.setCombinedAttributesLimit(8);
        Tween.setWaypointsLimit(8);

        // After one second the scripted run starts, and startAnimation lets render advance
        // deltaTimeDown, which starts the hand-down animation and the candle loop.
        Timer.schedule(new Timer.Task() {
            @Override
            public void run() {
                startFinalAnimation();
                startAnimation = true;
            }
        }, 1f);


        ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
            @Override
            public void onScreenDestroy() {
                startMusic.stop();
                tapMusic.stop();
                ResourceUtil.releaseMediaPlayer();
            }
        });
        ResourceUtil.forceGcAndNotify();
    }

    /**
     * Attaches the release handler for one step button; index picks which stage that release
     * shows.
     */
    private void addListnerOnRadioBtn(Button button, final int index) {
        button.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Killing all tweens first stops any stage still running, and the overlays are
                // zeroed after it, so each step starts from a blank scene whatever was pressed
                // before; a killed tween leaves its sprite wherever it had moved, which is why
                // later cases set positions back.
                tweenManager.killAll();
                redSpotSprite.setAlpha(0);
                greenSpot1Sprite.setAlpha(0);
                greenSpot2Sprite.setAlpha(0);
                blueSpotSprite.setAlpha(0);
                bodySpotSprite.setAlpha(0);
                lineSprite1.setAlpha(0);
                lineLabel1.getColor().a=0;
                lineSprite2.setAlpha(0);
                lineLabel2.getColor().a=0;
                lineSprite3.setAlpha(0);
                lineLabel3.getColor().a=0;
                lineSprite4.setAlpha(0);
                lineLabel4.getColor().a=0;



                switch (index) {
                    // Re-arms the hand-down animation: with isGameOver false and deltaTimeDown at
                    // 0, render replays all 11 frames over 1.1 s; the hand spot is left out of the
                    // reset above, so it is hidden here.
                    case 1:
                        step2Button.setDisabled(false);
                        step2Button.setTouchable(Touchable.enabled);
                        deltaTimeDown = 0;
                        handSoptSprite.setAlpha(0);
                        isGameOver = false;
                        label.setText("Stimulus gets heated.");
                        break;
                    // Stays in the hand-down branch and starts only the hand-spot tween; this case
                    // does not move the hand spot.
                    case 2:
                        step3Button.setDisabled(false);
                        step3Button.setTouchable(Touchable.enabled);
                        isGameOver = false;
                        startHandSpotTween();
                        label.setText("The pain receptor gets stimulated.");
                        break;
                    // The red spot goes back to its path start (790, 160), because a killed tween
                    // may have left it anywhere along the route.
                    case 3:
                        step4Button.setDisabled(false);
                        step4Button.setTouchable(Touchable.enabled);
                        isGameOver = false;
                        redSpotSprite.setPosition(790, 160);
                        startRedTween();
                        label.setText("Sensory neurons carry the signal to the spinal cord.");
                        break;
                    // Both green spots restart from the shared point (328, 317) before their paths
                    // split.
                    case 4:
                        step5Button.setDisabled(false);
                        step5Button.setTouchable(Touchable.enabled);
                        isGameOver = false;
                        greenSpot1Sprite.setPosition(328, 317);
                        greenSpot2Sprite.setPosition(328, 317);
                        startGreenTween();
                        label.setText("The signal is passed through the relay neuron to the brain.");
                        break;
                    case 5:
                        step6Button.setDisabled(false);
                        step6Button.setTouchable(Touchable.enabled);
                        isGameOver = false;
                        blueSpotSprite.setPosition(332, 227);
                        startRedBlueTween();
                        label.setText("A response signal is sent through the motor neuron.");
                        break;
                    // Switches render to the hand-up branch and restarts its clock, so the resting
                    // pose appears after 0.3 s; no further button is enabled from this last step.
                    case 6:
                        startBodySpotTween();
                        isGameOver = true;
                        deltaTimeUp = 0;
                        handSoptSprite.setAlpha(0);
                        label.setText("The effector muscle contracts to retract the \nhand and protect it from burning.");
                        break;
                }
            }
        });
    }

    /**
     * Plays the whole arc once without input: after a 2 s delay the hand spot tweens up and down,
     * the red spot runs the sensory path, the green spots split, the blue spot runs the motor path
     * and the body spot is tweened. It uses the same waypoints as the per-step builders, and as a
     * sequence, each child starts only after the previous one ends.
     */
    private void startFinalAnimation(){
        // setCallback with no trigger flags fires on completion, so this runs once, after the
        // final body-spot tween ends.
        TweenCallback callback= new TweenCallback(){
            @Override
            public void onEvent(int type, BaseTween<?> source) {
                ResourceUtil.playMusic(tapMusic,"cbse_g10_s02_l07_1_1_2_1_1_b");
                // Resetting deltaTimeUp together with setting isGameOver makes render play the
                // hand-up animation from its first frame.
                deltaTimeUp = 0;
                isGameOver = true;
                step1Button.setDisabled(false);
                step1Button.setTouchable(Touchable.enabled);
            }
        };

        Timeline timeline= Timeline.createSequence();
        timeline.delay(2f);
        ViewHelper.addTweenSingleAndEnd(handSoptSprite, 5, 2f, 1f, timeline);
        ViewHelper.addTweenSingle(handSoptSprite, 5, 0.4f, 0f, timeline);
        ViewHelper.addTweenSingleAndComplete(redSpotSprite, 5, 0.4f, 1f, timeline);
        // Tween type 2 takes two values per waypoint; the red spot goes from (790, 160) through
        // seven points to (340, 336) over 4 s, since the manager is updated in seconds.
        Tween tween= Tween.to(redSpotSprite,2,4);
        tween.waypoint(750,180)
                .waypoint(640,198)
                .waypoint(550,249)
                .waypoint(450,282)
                .waypoint(430,332)
                .waypoint(400,366)
                .waypoint(348,346)
                .target(340,336)
                .ease(Linear.INOUT);
        // Linear.INOUT keeps progress uniform in time, and TweenPaths.linear joins the waypoints
        // with straight segments instead of the engine's default curved path.
        tween.path(TweenPaths.linear);
        timeline.push(tween);

        ViewHelper.addTweenSingleAndEnd(redSpotSprite, 5, 0.1f, 0f, timeline);
        ViewHelper.addTweenSingle(greenSpot1Sprite, 5, 0.3f, 1f, timeline);
        Tween tween1=Tween.to(greenSpot2Sprite,5,0.3f);
        tween1.target(1f);
        timeline.push(tween1);

        // Each green spot's path and its closing type 5 tween form one sub-sequence: spot 1 heads
        // to (295, 420) over 3 s and spot 2 to (332, 246) over 2 s.
        timeline.beginSequence();
        tween=Tween.to(greenSpot1Sprite,2,3);
        tween.waypoint(305,287)
            .target(295,420)
            .ease(Linear.INOUT);
        tween.path(TweenPaths.linear);
        timeline.push(tween);

        tween=Tween.to(greenSpot1Sprite,5,0.1f);
        tween.target(0f);
        timeline.push(tween);
        timeline.end();
        timeline.beginSequence();

        tween=Tween.to(greenSpot2Sprite,2,2);
        tween.waypoint(325,287)
                .target(332,246)
                .ease(Linear.INOUT);
        tween.path(TweenPaths.linear);
        timeline.push(tween);
        tween=Tween.to(greenSpot2Sprite,5,0.1f);
        tween.target(0f);
        timeline.push(tween);
        timeline.end();
        timeline.end();

        // The blue spot then runs from (332, 227) through six waypoints to (560, 218) over 3 s.
        ViewHelper.addTweenSingle(blueSpotSprite, 5, 0.3f, 1f, timeline);
        tween=Tween.to(blueSpotSprite,2,3);
        tween.waypoint(364,209)
                .waypoint(394,209)
                .waypoint(432,239)
                .waypoint(462,264)
                .waypoint(530,254)
                .waypoint(560,226)
                .target(560,218)
                .ease(Linear.INOUT);
        tween.path(TweenPaths.linear);
        timeline.push(tween);
        ViewHelper.addTweenSingle(blueSpotSprite, 5, 0.1f, 0f, timeline);
        ViewHelper.addTweenSingle(bodySpotSprite, 5, 2f, 1f, timeline);

        timeline.setCallback(callback);
        // Started on the shared manager, so render's update drives it and a step's killAll would
        // stop it; step 1 only becomes usable after it has finished.
        timeline.start(tweenManager);
    }

    /**
     * Replays the relay stage. The timeline is parallel, so the tweens for the two green spots,
     * the relay line and its label all start together, and the sub-sequences below run side by
     * side rather than one after the other.
     */
    private void startGreenTween() {
        Timeline timeline= Timeline.createParallel();
        ViewHelper.addTweenSingle(greenSpot1Sprite, 5, 0.3f, 1f, timeline);
        ViewHelper.addTweenSingle(greenSpot2Sprite, 5, 0.3f, 1f, timeline);
        ViewHelper.addTweenSingle(lineSprite2, 5, 0f, 1f, timeline);
        Tween tween=Tween.to(lineLabel2,5,0.3f);
        tween.target(1f);
        timeline.push(tween);
        timeline.beginSequence();
        // Spot 1 reaches (295, 420) through one waypoint in 3 s, then its type 5 value goes to 0
        // over 0.5 s.
        tween=Tween.to(greenSpot1Sprite,2,3);
        tween.waypoint(305,287)
                .target(295,420)
                .ease(Linear.INOUT);
        tween.path(TweenPaths.linear);
        timeline.push(tween);

        tween=Tween.to(greenSpot1Sprite,5,0.5f);
        tween.target(0f);
        timeline.push(tween);
        timeline.end();
        timeline.beginSequence();

        // Spot 2 takes the shorter 2 s route to (332, 246).
        tween=Tween.to(greenSpot2Sprite,2,2);
        tween.waypoint(325,287)
                .target(332,246)
                .ease(Linear.INOUT);
        tween.path(TweenPaths.linear);
        timeline.push(tween);

        ViewHelper.addTweenSingleAndComplete(greenSpot2Sprite, 5, 0.5f, 0f, timeline);
        timeline.start(tweenManager);
    }

    private void startRedBlueTween() {
        Timeline timeline=Timeline.createSequence();
        ViewHelper.addTweenSingle(blueSpotSprite, 5, 0.3f, 1f, timeline);
        ViewHelper.addTweenSingle(lineSprite3, 5, 0f, 1f, timeline);
        ViewHelper.addTweenSingle(lineLabel3,5,0.3f,1f,timeline);
        Tween tween=Tween.to(blueSpotSprite,2,3);
        tween.waypoint(364,209)
                .waypoint(394,209)
                .waypoint(432,239)
                .waypoint(462,264)
                .waypoint(530,254)
                .waypoint(560,226)
                .target(560,218)
                .ease(Linear.INOUT);
        tween.path(TweenPaths.linear);
        timeline.push(tween);

        ViewHelper.addTweenSingle(blueSpotSprite, 5, 0.5f, 0f, timeline);
        timeline.start(tweenManager);
    }

    private void startRedTween() {
        Timeline timeline = Timeline.createSequence();
        ViewHelper.addTweenSingle(redSpotSprite, 5, 0.3f, 1f, timeline);
        ViewHelper.addTweenSingle(handSoptSprite, 5, 0.3f, 1f, timeline);
        ViewHelper.addTweenSingle(lineSprite1, 5, 0f, 1f, timeline);
        ViewHelper.addTweenSingle(lineLabel1, 5, 0.3f,1f, timeline);
        Tween tween= Tween.to(redSpotSprite,2,4);
        tween.waypoint(750,180)
                .waypoint(640,198)
                .waypoint(550,249)
                .waypoint(450,282)
                .waypoint(430,332)
                .waypoint(400,366)
                .waypoint(348,346)
                .target(340,336)
                .ease(Linear.INOUT);
        tween.path(TweenPaths.linear);
        timeline.push(tween);

        ViewHelper.addTweenSingle(redSpotSprite, 5, 0.5f, 0f, timeline);
        timeline.start(tweenManager);
    }

    /**
     * Step 2 stage: only the hand spot is tweened, and every other overlay stays at the zero the
     * listener set.
     */
    private void startHandSpotTween() {
        Timeline timeline = Timeline.createSequence();
        ViewHelper.addTweenSingle(handSoptSprite, 5, 2f, 1f, timeline);
        timeline.start(tweenManager);
    }

    private void startBodySpotTween() {
        Timeline timeline=Timeline.createSequence();
        ViewHelper.addTweenSingle(bodySpotSprite, 5, 0.5f, 1f, timeline);
        ViewHelper.addTweenSingle(lineSprite4, 5, 0f,1f,timeline);
        ViewHelper.addTweenSingle(lineLabel4, 5, 0.3f,1f, timeline);
        timeline.start(tweenManager);
    }

    /**
     * Advances the clocks and tweens, then draws the background shapes, the batch sprites and
     * finally the stage, so each later layer covers the earlier ones.
     */
    @Override
    public void render() {
        // deltaTimeDown only runs once the start timer has fired, while deltaTimeUp runs from the
        // first frame; its value matters only after something resets it to 0.
        if (startAnimation)
            deltaTimeDown += Gdx.graphics.getDeltaTime();
        deltaTimeUp += Gdx.graphics.getDeltaTime();

        // Tweens are advanced before drawing, so every sprite is drawn with this frame's values.
        tweenManager.update(Gdx.graphics.getDeltaTime());

        Gdx.gl.glClearColor(bgColor.r, bgColor.g, bgColor.b, bgColor.a);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        batch.setProjectionMatrix(orthoCamera.combined);
        // The shape pass runs before batch.begin because a ShapeRenderer and a SpriteBatch should
        // not be drawing at the same time.
        drawBg();

        batch.begin();

        // The title is centred across the full 960 px width at y 525, inside the 40 px band that
        // drawBg paints at the top.
        bitmapFontBold18.draw(batch, "Reflex Arc", 0, 40 + 485, 960, Align.center, false);
        bitmapFontBold16.draw(batch, "   Spinal cord\n(Cross section)", 126, 290);

        if (!isGameOver) {
            // With 11 frames at 0.1 s, the animation is finished once deltaTimeDown passes 1.1 s;
            // from then on the static last-frame sprite is drawn with alpha forced to 1.
            if (!handDownAnimation.isAnimationFinished(deltaTimeDown)) {
                batch.draw(handDownAnimation.getKeyFrame(deltaTimeDown, false), 478, 134);
            } else {
                handDownSprite.setAlpha(1);
                handDownSprite.draw(batch);
            }
        } else {
            // The hand-up animation finishes 0.3 s after deltaTimeUp is reset.
            if (!handUpAnimation.isAnimationFinished(deltaTimeUp)) {
                batch.draw(handUpAnimation.getKeyFrame(deltaTimeUp, false), 478, 134);
            } else {
                // Once the hand has been pulled back, the hand spot is hidden again on every
                // frame, even if a tween is still raising it.
                handSoptSprite.setAlpha(0f);
                handUpSprite.draw(batch);
            }
        }

        // The candle loops on deltaTimeDown, so it holds its first frame before the start timer
        // fires and restarts whenever step 1 resets that clock.
        batch.draw(candleAnimation.getKeyFrame(deltaTimeDown,true),738,24);
        bodySprite.draw(batch);
        // Spots are drawn after the body and the line sprites after the spots, so lines sit on top
        // of spots.
        redSpotSprite.draw(batch);
        greenSpot1Sprite.draw(batch);
        greenSpot2Sprite.draw(batch);
        blueSpotSprite.draw(batch);
        handSoptSprite.draw(batch);
        bodySpotSprite.draw(batch);

        lineSprite1.draw(batch);
        lineSprite2.draw(batch);
        lineSprite3.draw(batch);
        lineSprite4.draw(batch);

        batch.end();

        // The stage is drawn after the batch ends, so buttons, caption and line labels cover the
        // sprites; drawing before act shows the state left by the previous act call.
        stage.draw();
        stage.act(Gdx.graphics.getDeltaTime());
        // speechEnabled is a one-shot request: it is cleared here, and the capture is posted to
        // run on the render thread after this frame's drawing.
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

    /**
     * Paints a 40 px band across the top of the 540 px view (y 500 to 540) with two 1 px rows
     * beneath it at y 499 and 498; blending makes any colour alpha below 1 mix with what is
     * underneath.
     */
    private void drawBg() {
        Gdx.gl.glEnable(GL20.GL_BLEND);
        Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        shapeRenderer.setProjectionMatrix(orthoCamera.combined);
        shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
        shapeRenderer.setColor(Color.valueOf("ff1744"));
        shapeRenderer.rect(0, 500, 960, 40);
        shapeRenderer.setColor(Color.valueOf("161817"));
        shapeRenderer.rect(0, 499, 960, 1);
        shapeRenderer.setColor(Color.valueOf("242A28"));
        shapeRenderer.rect(0, 498, 960, 1);
        shapeRenderer.end();
    }

    /**
     * Wraps each sprite in its own SpriteDrawable; the parameter order up, checked, disabled, down
     * differs from the order the fields are set below, so callers must pass sprites in parameter
     * order.
     */
    private Button.ButtonStyle getButtonStyle(Sprite upSprite, Sprite checkedSprite, Sprite disabledSprite, Sprite downSprite) {
        Button.ButtonStyle style = new Button.ButtonStyle();
        style.down = new SpriteDrawable(downSprite);
        style.up = new SpriteDrawable(upSprite);
        style.checked = new SpriteDrawable(checkedSprite);
        style.disabled = new SpriteDrawable(disabledSprite);
        return style;
    }

    /**
     * One parameter object is reused, so its size is set before each generateFont call: 20 for the
     * regular font, then 18 and 16 for bold fonts from the same generator.
     */
    private void loadFont() {
        FreeTypeFontGenerator.FreeTypeFontParameter params = new FreeTypeFontGenerator.FreeTypeFontParameter();
        FreeTypeFontGenerator regularRoboto = new FreeTypeFontGenerator(Gdx.files.internal("font/ROBOTO-REGULAR.TTF"));
        params.size = 20;
        bitmapFontRegular20 = regularRoboto.generateFont(params);
        bitmapFontRegular20.setColor(Color.valueOf("37474f"));
        // Linear filtering smooths the glyphs when the camera scales the text.
        bitmapFontRegular20.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);

        params.size = 18;
        FreeTypeFontGenerator boldRoboto = new FreeTypeFontGenerator(Gdx.files.internal("font/Roboto-Bold.ttf"));
        bitmapFontBold18 = boldRoboto.generateFont(params);
        bitmapFontBold18.setColor(1, 1, 1, 1);
        bitmapFontBold18.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);

        params.size = 16;
        bitmapFontBold16 = boldRoboto.generateFont(params);
        bitmapFontBold16.setColor(Color.valueOf("d5d6d6"));

        // This call comes last because both generators are still needed by every generateFont call
        // above.
        ViewHelper.setFilterAndDisposeGenerators(bitmapFontBold16.getRegion().getTexture(),Texture.TextureFilter.Linear,Texture.TextureFilter.Linear,boldRoboto,regularRoboto);
    }

    /**
     * Releases what create made: the stage, batch, shape renderer, atlas, the four line textures
     * made outside the atlas, the three generated fonts and both music objects.
     */
    @Override
    public void dispose() {
        stage.dispose();
        batch.dispose();
        shapeRenderer.dispose();
        textureAtlas.dispose();
        lineSprite1.getTexture().dispose();
        lineSprite2.getTexture().dispose();
        lineSprite3.getTexture().dispose();
        lineSprite4.getTexture().dispose();
        bitmapFontRegular20.dispose();
        bitmapFontBold18.dispose();
        bitmapFontBold16.dispose();
        startMusic.dispose();
        tapMusic.dispose();
    }

}
