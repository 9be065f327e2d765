/*
 * Runs a two-figure push simulation in a 960×540 world. Pressing one of three force buttons tweens
 * both figures to the right, with distances and durations picked per force, while a repeating
 * timer task extends one graph line per figure whose spikes and dips show each push. create builds
 * the sprites, arrow groups, buttons and header, and input stays off until the intro music
 * completes; the play button then unlocks the force buttons and starts the timer task in
 * updatePoint. Each press sets pending y changes and tick countdowns that the timer task uses up,
 * and each tween's end callback returns its line to the baseline. render draws everything and ends
 * the run after a tick budget or a distance limit, after which replay restores every shared field.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l09.t03.sc05;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenManager;

import app.gdx.helpers.ViewHelper;

import app.platform.ScreenshotUtils;

import app.core.ResourceUtil;

import app.accessors.GroupAccessor;
import app.accessors.SpriteAccessor;
import app.accessors.TextureUtil;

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
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Timer;
import com.badlogic.gdx.utils.Array;

import java.util.ArrayList;

public class SecondLawOfMotionAccele extends ApplicationAdapter{
    public Stage stage;
    public SpriteBatch batch;
    public ShapeRenderer shapeRenderer;
    public TweenManager tweenManager;
    public OrthographicCamera orthoCamera;
    /**
     * Arrow images plus a force label that travel with the figure on row y 368 (arrow50Group) and
     * the one on row y 220 (arrow100Group); the LEFT, RIGHT and RIGHT_TXT children are visible
     * only from a press until that group's figure tween ends.
     */
    public Group arrow100Group, arrow50Group;

    public BitmapFont bitmapFontRegular18,bitmapFontRegular18Black,bitmapFontBold18,bitmapFontBold16;
    public Music introMusic;
    public Color bgColor;
    public Color fatManColor;
    public Color thinManColor;
    public Button playButton;
    public Button replayButton;
    public boolean isGameOver;
    /**
     * The animation clocks grow by the frame delta in render and are zeroed on each press;
     * translateX/translateTime (lower figure) and translateXThin/translateTimeThin (upper figure)
     * hold the pixel distance and base duration that the force listener picks and startTween
     * consumes.
     */
    public float pushAnimationTime = 0, pushAnimationTimeThin = 0,translateX, translateTime,translateTimeThin, translateXThin;
    /**
     * X of each figure when its latest push began, refreshed from the sprite in startTween; render
     * places the pushers from it, the game-over test reads startXThin, and replay puts these
     * starting values back.
     */
    public float startXThin = 114, startX = 110;
    public Sprite pushSprite, bgSprite, pushSpriteThin, baseBoxSprite;
    /**
     * Set on a press so render plays the push animation instead of the still pusher frame; cleared
     * only by replay.
     */
    public boolean isPushed, isPushedThin;
    /**
     * Both use the same 14 frames at 0.02 s each, so one push plays for 0.28 s before
     * isAnimationFinished turns true and render falls back to the still sprite.
     */
    public Animation<TextureRegion> pushAnimation;
    public Animation<TextureRegion> pushAnimationThin;
    public Sprite thinSprite;
    public Sprite fatSprite;
    public Button force1Button, force2Button, force3Button;
    /**
     * Counts force presses; the game-over test subtracts it from timerCount, so each press buys
     * one more 0.25 s tick.
     */
    public int massClickCount = 0;
    /**
     * Graph polylines for the lower (pointArrayListAccle) and upper (pointArrayListAccleThin)
     * figure, each seeded with (534, 85), where 85 is the baseline y; they are never left empty,
     * since every clear is followed by re-adding that start point, so the timer task always has an
     * end point to read.
     */
    public ArrayList<Vector2> pointArrayListAccle = new ArrayList<>();
    public ArrayList<Vector2> pointArrayListAccleThin = new ArrayList<>();
    /**
     * currentPointAcce is the y for the next graph point and previousPointAcce the y current held
     * on the last tick; when the two match and no pulse ticks remain, the line is only lengthened.
     * changeInYAccele is the pending rise from a press, changeInYAcceleNegat the one-tick -20 dip,
     * and changeInXAccele the x of the latest point; the Thin fields play the same roles for the
     * upper line.
     */
    public float currentPointAcce = 0f, previousPointAcce = 0f,changeInXAccele, changeInYAccele,changeInYAcceleNegat, changeInYAcceleNegatThin, changeInXAcceleThin;
    public float currentPointAcceThin = 0f, previousPointAcceThin = 0f,changeInYAcceleThin;
    /**
     * When true, the pulse on that line gets no -20 dip and the tween end callback skips its
     * return step; the listener sets it for the lower line on a 100 N press.
     */
    public boolean isNoAcceleration, isNoAccelerationThin;
    /**
     * countAccl and countAcclThin count down the three ticks of a pulse and are set to 3 on each
     * press; timerCount counts timer ticks since play.
     */
    public int countAccl, countAcclThin,timerCount = 0;


    private TextureAtlas atlas;
    /**
     * Textures built outside the atlas, collected here so dispose can free them all in one loop.
     */
    private final Array<Texture> loadedTextures = new Array<>();

    @Override
    public void create() {
        // A 960×540 view centred on (480, 270) puts world (0, 0) at the bottom-left corner, which
        // every hard-coded position in this class assumes.
        orthoCamera = new OrthographicCamera(960,540);
        orthoCamera.position.set(960/2f,540/2f,0);
        orthoCamera.update();
        tweenManager = new TweenManager();

        // register tween accessors for groups and sprites
        GroupAccessor groupAccessor = new GroupAccessor();
        // startTween and the header tween animate Sprites and Groups, so the accessors for both
        // types must be registered before any Tween.to call.
        SpriteAccessor spriteAccessor = ViewHelper.registerAccessor(SpriteAccessor::new, Group.class, groupAccessor);
        Tween.registerAccessor(Sprite.class, spriteAccessor);

        // setup shapeRenderer object to render the line
        shapeRenderer = new ShapeRenderer();

        // The current y is set to the seed's y while previous stays 0, so the first tick sees them
        // differ and appends a point at x 539, and after that each tick lengthens the flat
        // segment.
        pointArrayListAccleThin.add(pointArrayListAccleThin.size() , new Vector2(534,85));
        pointArrayListAccle.add(pointArrayListAccle.size() , new Vector2(534,85));
        currentPointAcce = 85;
        currentPointAcceThin = 85;

        bgColor = Color.valueOf("f5e4fd");
        fatManColor = Color.valueOf("b73930");
        thinManColor = Color.valueOf("c58a19");

            // stage viewport, camera setup
        stage = new Stage();
        batch = ViewHelper.setCameraAndCreateBatch(stage.getViewport(),orthoCamera);
        // Fonts must exist before the label styles below read bitmapFontBold16 and
        // bitmapFontRegular18.
        loadFont();
        bgSprite = new Sprite(new Texture(ResourceUtil.getImageFileHandle("t2_02_01_a15")));
        loadedTextures.add(bgSprite.getTexture());
        atlas = new TextureAtlas(ResourceUtil.getAtlasFileHandle("cbse_g09_s02_l09_secondlawofmotion"));
        // The upper sprite sits on row y 368 and the lower one on row y 220; startTween's tween
        // targets and replay reuse these same y values.
        thinSprite = atlas.createSprite("t2_02_01_a04small", -1);
        thinSprite.setPosition(110, 368);
        fatSprite = atlas.createSprite("t2_02_01_a03small", -1);
        fatSprite.setPosition(114, 220);
        baseBoxSprite = atlas.createSprite("t2_02_01_a06", -1);
        baseBoxSprite.setPosition(60, 90);

        // Still pusher frame that render draws whenever the push animation is not running.
        pushSprite =  atlas.createSprite("push_01",1);
        pushSprite.setPosition(-6, 332);
        pushSpriteThin =  atlas.createSprite("push_01",1);
        pushSpriteThin.setPosition(-6, 332);
        pushSpriteThin.setScale(0.24f);

        // The indexed regions of push_01, indexes 1 to 14, become the frames of the push
        // animation.
        TextureRegion[] pushAnimationFrames = new TextureRegion[14];
        for (int i = 0; i < pushAnimationFrames.length; i++) {
            pushAnimationFrames[i] = atlas.createSprite("push_01",i+1);
        }
        // Two Animation objects share one frame array, and each is timed by its own clock field.
        pushAnimation = new Animation<TextureRegion>(0.02f, pushAnimationFrames);
        pushAnimationThin = new Animation<TextureRegion>(0.02f, pushAnimationFrames);

        Label.LabelStyle style = new Label.LabelStyle(bitmapFontBold16,bitmapFontBold16.getColor());
        // force arrows around the thin man
        arrow50Group = new Group();
        Image arrowDown2a = new Image(atlas.createSprite("t2_02_01_a10", -1));
        arrowDown2a.setPosition(24, 96);
        arrow50Group.addActor(arrowDown2a);

        Image arrowDown2b = new Image(atlas.createSprite("t2_02_01_a09", -1));
        arrowDown2b.setPosition(24, -20);
        arrow50Group.addActor(arrowDown2b);

        Image arrowRight = new Image(atlas.createSprite("t2_02_01_a11", -1));
        arrowRight.setName("RIGHT");
        arrowRight.setPosition(106, 40);
        arrow50Group.addActor(arrowRight);

        Image arrowLeft = new Image(atlas.createSprite("t2_02_01_a12a", -1));
        arrowLeft.setName("LEFT");
        arrowLeft.setPosition(-56, 40);
        arrow50Group.addActor(arrowLeft);
        // Arrow groups sit 27 px left of startXThin/startX; startTween and replay keep the same
        // -27 offset when they move them.
        arrow50Group.setPosition(startXThin - 27, 362);

        arrow100Group = new Group();
        Image arrowDown2aa = new Image(atlas.createSprite("t2_02_01_a10", -1));
        arrowDown2aa.setPosition(28, 110);
        arrow100Group.addActor(arrowDown2aa);

        Image arrowDown2ba = new Image(atlas.createSprite("t2_02_01_a09", -1));
        arrowDown2ba.setPosition(28, 0);
        arrow100Group.addActor(arrowDown2ba);

        Image arrowRighta = new Image(atlas.createSprite("t2_02_01_a11", -1));
        arrowRighta.setName("RIGHT");
        arrowRighta.setPosition(106, 50);
        arrow100Group.addActor(arrowRighta);

        Image arrowLefta = new Image(atlas.createSprite("t2_02_01_a12b", -1));
        arrowLefta.setName("LEFT");
        arrowLefta.setPosition(-56, 50);
        // each call adds the given actor to the group and returns a new force label
        Actor arrowText50 = ViewHelper.addActorAndCreateLabel(arrow100Group, arrowLefta, "F = 000 N", style);
        arrowText50.setPosition(110, 50);
        arrowText50.setName("RIGHT_TXT");
        Actor arrowText100 = ViewHelper.addActorAndCreateLabel(arrow50Group, arrowText50, "F = 000 N", style);
        arrowText100.setPosition(110, 60);
        arrowText100.setName("RIGHT_TXT");
        arrow100Group.addActor(arrowText100);

        // The side arrows and labels start hidden through alpha 0, so before the first push only
        // the vertical arrows show.
        arrow50Group.findActor("LEFT").getColor().a = 0f;
        arrow50Group.findActor("RIGHT").getColor().a = 0f;
        arrow50Group.findActor("RIGHT_TXT").getColor().a = 0f;
        arrow100Group.findActor("LEFT").getColor().a = 0f;
        arrow100Group.findActor("RIGHT").getColor().a = 0f;
        arrow100Group.findActor("RIGHT_TXT").getColor().a = 0f;

        arrow100Group.setPosition(startX - 27, 182);

        // add force1Button
        Button.ButtonStyle buttonStyle = new TextButton.TextButtonStyle();
        buttonStyle.down = new SpriteDrawable(atlas.createSprite("t2_02_01_a07b",-1));
        buttonStyle.up = new SpriteDrawable(atlas.createSprite("t2_02_01_a07a",-1));
        buttonStyle.disabled = new SpriteDrawable(atlas.createSprite("t2_02_01_a07c",-1));
        force1Button = new Button(buttonStyle);
        force1Button.setPosition(80, 104);
        // The listener compares this name to choose distances and rises; any name other than 100
        // or 200 falls into the 300 N branch.
        force1Button.setName("100");
        // All force buttons stay disabled and untouchable until the play button is released.
        force1Button.setDisabled(true);
        force1Button.setTouchable(Touchable.disabled);
        addForceListener(force1Button);

        // add force2Button
        force2Button = new Button(buttonStyle);
        force2Button.setPosition(164, 104);
        force2Button.setName("200");
        force2Button.setDisabled(true);
        force2Button.setTouchable(Touchable.disabled);
        addForceListener(force2Button);

        // add force3Button
        force3Button = new Button(buttonStyle);
        force3Button.setPosition(246, 104);
        force3Button.setName("300");
        force3Button.setDisabled(true);
        force3Button.setTouchable(Touchable.disabled);
        addForceListener(force3Button);

        // add playButton
        Button.ButtonStyle buttonStyleplay= new TextButton.TextButtonStyle();
        // Play and replay textures go through loadTexture so that dispose frees them.
        buttonStyleplay.down = new SpriteDrawable(new Sprite(loadTexture("01_play_tap_70")));
        buttonStyleplay.up = new SpriteDrawable(new Sprite(loadTexture("01_play_normal_70")));
        buttonStyleplay.disabled = new SpriteDrawable(new Sprite(loadTexture("01_play_disable_70")));
        playButton = new Button(buttonStyleplay);
        playButton.setPosition(144, 12);
        playButton.setTouchable(Touchable.disabled);
        playButton.setDisabled(true);

        // add replayButton
        Button.ButtonStyle replayButtonStyle = new TextButton.TextButtonStyle();
        replayButtonStyle.down = new SpriteDrawable(new Sprite(loadTexture("02_replay_tap_70")));
        replayButtonStyle.up = new SpriteDrawable(new Sprite(loadTexture("02_replay_normal_70")));
        replayButtonStyle.disabled = new SpriteDrawable(new Sprite(loadTexture("02_replay_disable_70")));
        replayButton = new Button(replayButtonStyle);
        replayButton.setPosition(144, 12);

        // Replay shares the play button's spot and is swapped in on play, but only the game-over
        // branch in render makes it touchable.
        replayButton.setVisible(false);
        addRefreshListener(replayButton);

        playButton.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Replay is shown but kept disabled, so a run can only be reset after game over.
                replayButton.setTouchable(Touchable.disabled);
                replayButton.setDisabled(true);
                replayButton.setVisible(true);
                playButton.setVisible(false);

                force1Button.setDisabled(false);
                force1Button.setTouchable(Touchable.enabled);
                force2Button.setDisabled(false);
                force2Button.setTouchable(Touchable.enabled);
                force3Button.setDisabled(false);
                force3Button.setTouchable(Touchable.enabled);
                // The shared Timer is started here because game over stops and clears it.
                Timer.instance().start();

                // Schedules a fresh graph task on every play; after a replay the earlier task is
                // already gone because game over cleared the timer.
                updatePoint();
            }
        });

        // add music
        introMusic = Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle("cbse_g09_s02_l09_t2_02_01_c"));
        ResourceUtil.playMusic(introMusic, "cbse_g09_s02_l09_t2_02_01_c");
        // The stage receives input only after the intro music completes, and play is enabled at
        // the same moment, so no button can be used before then.
        introMusic.setOnCompletionListener(new Music.OnCompletionListener() {
            @Override
            public void onCompletion(Music music) {
                Gdx.input.setInputProcessor(stage);
                playButton.setTouchable(Touchable.enabled);
                playButton.setDisabled(false);
            }
        });

        // add actors
        stage.addActor(playButton);
        stage.addActor(replayButton);
        stage.addActor(force1Button);
        stage.addActor(force2Button);
        stage.addActor(force3Button);
        stage.addActor(arrow50Group);
        stage.addActor(arrow100Group);

        // top head bar
        Label.LabelStyle headerStyle = new Label.LabelStyle();
        headerStyle.font = bitmapFontRegular18;
        headerStyle.fontColor = Color.WHITE;
        // A 50 px bar placed at y 490 so it fills the top edge of the 540 px view.
        Group headerGroup = getHeaderBar(Color.valueOf("c2185b"), new Texture(Gdx.files.internal("libgdx-editor/t_01_06.png")), headerStyle, "Second Law of Motion");
        headerGroup.setPosition(0, 540 - 50);
        stage.addActor(headerGroup);

        // adding tweens (accessors)
        startHeaderTween(headerGroup);

        // When the screen is destroyed the intro music stops and the shared media player is
        // released.
        ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
            @Override
            public void onScreenDestroy() {
                introMusic.stop();
                ResourceUtil.releaseMediaPlayer();
            }
        });
        ResourceUtil.forceGcAndNotify();
    }


    /**
     * Handler shared by all three force buttons; touchDown returns true so the button receives the
     * matching touchUp, where all the work happens.
     */
    private void addForceListener(final Button massButton) {
        massButton.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Restart both push animations from their first frame and clear the no-dip flags,
                // so each press starts a new pulse.
                pushAnimationTime = 0;
                pushAnimationTimeThin = 0;
                isPushed = true;
                isPushedThin = true;
                isNoAcceleration = false;
                isNoAccelerationThin = false;

                // A pulse takes three timer ticks: a rise, a drop below the baseline, then
                // settling at the lower level (see updatePoint).
                countAccl = 3;
                countAcclThin = 3;
                massClickCount++;

                // Each branch sets the upper figure's distance, time and graph rise, then the
                // lower figure's; each rise is added to the previous y, so from a line settled at
                // 85 the 300 N upper target becomes 185.
                if (massButton.getName().equals("100")) { // 100 newton force
                    translateXThin = 10;
                    translateTimeThin = 0.2f;

                    arrow50Group.findActor("LEFT").getColor().a = 1f;
                    arrow50Group.findActor("RIGHT").getColor().a = 1f;
                    arrow50Group.findActor("RIGHT_TXT").getColor().a = 1f;
                    ((com.badlogic.gdx.scenes.scene2d.ui.Label)arrow50Group.findActor("RIGHT_TXT")).setText("F = 100 N");

                    arrow100Group.findActor("LEFT").getColor().a = 1f;
                    arrow100Group.findActor("RIGHT").getColor().a = 1f;
                    arrow100Group.findActor("RIGHT_TXT").getColor().a = 1f;
                    ((com.badlogic.gdx.scenes.scene2d.ui.Label)arrow100Group.findActor("RIGHT_TXT")).setText("F = 100 N");

                    // At 100 N the upper line rises by 20, so from 85 its next point is drawn at
                    // 105.
                    changeInYAcceleThin = 20;
                    currentPointAcceThin = changeInYAcceleThin + previousPointAcceThin;

                    // At 100 N the lower figure moves 0 px and its line gets no rise;
                    // isNoAcceleration also drops the dip and the end-of-tween step, so that graph
                    // stays flat through the pulse.
                    translateX = 0;
                    translateTime = 0.2f;

                    changeInYAccele = 0;
                    currentPointAcce = changeInYAccele + previousPointAcce;
                    isNoAcceleration = true;
                }
                else if (massButton.getName().equals("200")) { // 200 newton force
                    // 200 N: the upper figure moves 60 px over 0.4 × 3.3 = 1.32 s, and its line
                    // rises 60.
                    translateXThin = 60;
                    translateTimeThin = 0.4f;

                    arrow50Group.findActor("LEFT").getColor().a = 1f;
                    arrow50Group.findActor("RIGHT").getColor().a = 1f;
                    arrow50Group.findActor("RIGHT_TXT").getColor().a = 1f;
                    ((com.badlogic.gdx.scenes.scene2d.ui.Label)arrow50Group.findActor("RIGHT_TXT")).setText("F = 200 N");

                    arrow100Group.findActor("LEFT").getColor().a = 1f;
                    arrow100Group.findActor("RIGHT").getColor().a = 1f;
                    arrow100Group.findActor("RIGHT_TXT").getColor().a = 1f;
                    ((com.badlogic.gdx.scenes.scene2d.ui.Label)arrow100Group.findActor("RIGHT_TXT")).setText("F = 200 N");

                    changeInYAcceleThin = 60;
                    currentPointAcceThin = changeInYAcceleThin + previousPointAcceThin;

                    // The lower figure moves 10 px over 0.66 s, and its line rises 20.
                    translateX = 10;
                    translateTime = 0.2f;

                    changeInYAccele = 20;
                    currentPointAcce = changeInYAccele + previousPointAcce;
                }
                else {
                    // 300 N: the upper figure moves 150 px over 1.98 s with a rise of 100, and the
                    // lower one moves 30 px over 0.99 s with a rise of 40.
                    translateXThin = 150;
                    translateTimeThin = 0.6f;

                    arrow50Group.findActor("LEFT").getColor().a = 1f;
                    arrow50Group.findActor("RIGHT").getColor().a = 1f;
                    arrow50Group.findActor("RIGHT_TXT").getColor().a = 1f;
                    ((com.badlogic.gdx.scenes.scene2d.ui.Label)arrow50Group.findActor("RIGHT_TXT")).setText("F = 300 N");

                    arrow100Group.findActor("LEFT").getColor().a = 1f;
                    arrow100Group.findActor("RIGHT").getColor().a = 1f;
                    arrow100Group.findActor("RIGHT_TXT").getColor().a = 1f;
                    ((com.badlogic.gdx.scenes.scene2d.ui.Label)arrow100Group.findActor("RIGHT_TXT")).setText("F = 300 N");

                    changeInYAcceleThin = 100;
                    currentPointAcceThin = changeInYAcceleThin + previousPointAcceThin;

                    translateX = 30;
                    translateTime = 0.3f;

                    changeInYAccele = 40;
                    currentPointAcce = changeInYAccele + previousPointAcce;
                }

                // Buttons stay locked until the upper figure's tween ends; for every force its
                // duration is at least the lower one's (0.2/0.2, 0.4/0.2, 0.6/0.3), so both moves
                // are done by then.
                force1Button.setDisabled(true);
                force1Button.setTouchable(Touchable.disabled);
                force2Button.setDisabled(true);
                force2Button.setTouchable(Touchable.disabled);
                force3Button.setDisabled(true);
                force3Button.setTouchable(Touchable.disabled);
                // startTween reads the translate fields set above, so it has to run after the
                // branch.
                startTween();
            }
        });
    }

    /**
     * Restores the fields create set, moves sprites and arrow groups back and reseeds both graphs;
     * the force buttons stay locked until play is released again.
     */
    private void addRefreshListener(Button refreshButton) {
        refreshButton.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // reset the simulation to its initial state

                isPushed = false;
                isPushedThin = false;

                // Start values are restored before the arrow groups are placed from them below.
                startX = 110;
                startXThin = 114;

                translateX = 0;
                translateTime = 0;

                translateXThin = 0;
                translateTimeThin = 0;

                replayButton.setVisible(false);
                playButton.setVisible(true);
                playButton.setTouchable(Touchable.enabled);
                playButton.setDisabled(false);

                force1Button.setDisabled(true);
                force1Button.setTouchable(Touchable.disabled);
                force2Button.setDisabled(true);
                force2Button.setTouchable(Touchable.disabled);
                force3Button.setDisabled(true);
                force3Button.setTouchable(Touchable.disabled);

                countAccl = 0;
                isNoAcceleration = false;
                isNoAccelerationThin = false;

                timerCount = 0;
                massClickCount = 0;
                isGameOver = false;

                countAcclThin = 0;
                changeInYAccele = 0;
                changeInXAccele = 0;
                changeInYAcceleNegat = 0;
                changeInYAcceleThin = 0;
                changeInXAcceleThin = 0;
                changeInYAcceleNegatThin = 0;

                arrow50Group.setPosition(startXThin - 27, 362);
                arrow100Group.setPosition(startX - 27, 182);

                // Each graph is cleared and then gets its seed point back, keeping the one-point
                // minimum the timer task relies on.
                pointArrayListAccleThin.clear();
                pointArrayListAccleThin.add(pointArrayListAccleThin.size() , new Vector2(534,85));

                pointArrayListAccle.clear();
                pointArrayListAccle.add(pointArrayListAccle.size() , new Vector2(534,85));

                // Current y goes back to baseline 85 and previous y to 0, so the first tick after
                // play appends a point instead of lengthening the seed, as after create.
                currentPointAcce = 85;
                currentPointAcceThin = 85;
                previousPointAcce = 0;
                previousPointAcceThin = 0;

                // Sprites return to the row positions create used; any tween that was moving them
                // was killed at game over.
                thinSprite.setPosition(110, 368);
                fatSprite.setPosition(114, 220);
            }
        });
    }


    /**
     * Draws each graph polyline as thick filled segments between consecutive points, so a list
     * holding one point draws nothing.
     */
    private void drawLine() {

        // accelerationLine
        Gdx.gl.glEnable(GL20.GL_BLEND); // setting parameters
        Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);

        shapeRenderer.setProjectionMatrix(orthoCamera.combined);
        shapeRenderer.begin(ShapeRenderer.ShapeType.Filled); // set up filled mode

        shapeRenderer.setColor(thinManColor);   // acceleration line color
        // The upper line is drawn 2 px wide in its colour and the lower one 1.5 px wide.
        for (int i = 1; i < pointArrayListAccleThin.size(); i++) {
            shapeRenderer.rectLine(pointArrayListAccleThin.get(i - 1).x, pointArrayListAccleThin.get(i - 1).y, pointArrayListAccleThin.get(i).x, pointArrayListAccleThin.get(i).y, 2f);
        }

        shapeRenderer.setColor(fatManColor);   // acceleration line color
        for (int i = 1; i < pointArrayListAccle.size(); i++) {
            shapeRenderer.rectLine(pointArrayListAccle.get(i - 1).x, pointArrayListAccle.get(i - 1).y, pointArrayListAccle.get(i).x, pointArrayListAccle.get(i).y, 1.5f);
        }

        shapeRenderer.end();
    }

    /**
     * Builds the top bar: a solid texture of the given colour raised 2 px, a full-width label, and
     * a 960×16 strip from the helper placed 14 px below the group origin.
     */
    private Group getHeaderBar(Color backgroundColor, Texture image, Label.LabelStyle headerStyle, String headerName) {
        loadedTextures.add(image);
        Group group = ViewHelper.createGroupWithSize(960, 50);
        Color headerColor = backgroundColor;
        Texture headerBgTexture = TextureUtil.createTexture(960,50,headerColor, 1);
        // Both the passed image and the generated texture go into loadedTextures so dispose frees
        // them.
        loadedTextures.add(headerBgTexture);
        Image headerBaseImg = new Image(headerBgTexture);
        group.addActor(headerBaseImg);
        headerBaseImg.setPosition(0, 2);
        Label headerLabel = new Label(headerName, headerStyle);
        headerLabel.setBounds(0, 0, 960, 50);
        Actor headerCloudGroup = ViewHelper.setLabelAlignmentAndAddImage(headerLabel, Align.center, group, headerLabel, image);
        headerCloudGroup.setSize(960, 16);
        headerCloudGroup.setPosition(0, -50+36);
        group.addActor(headerCloudGroup);
        return group;
    }

    /**
     * Builds four fonts from two TrueType files; the parameter object is reused, so the first
     * three come out at size 18 and only the last at 16.
     */
    private void loadFont() {
        FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
        FreeTypeFontGenerator regular = new FreeTypeFontGenerator(Gdx.files.internal("font/ROBOTO-REGULAR.TTF"));
        parameter.size = 18;
        bitmapFontRegular18 = regular.generateFont(parameter);
        bitmapFontRegular18.setColor(Color.WHITE);
        bitmapFontRegular18.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        bitmapFontRegular18Black = regular.generateFont(parameter);
        bitmapFontRegular18Black.setColor(Color.valueOf("273238"));
        bitmapFontRegular18Black.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);


        FreeTypeFontGenerator bold = new FreeTypeFontGenerator(Gdx.files.internal("font/Roboto-Bold.ttf"));
        bitmapFontBold18 = bold.generateFont(parameter);
        bitmapFontBold18.setColor(Color.valueOf("37474f"));
        bitmapFontBold18.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        parameter.size = 16;
        bitmapFontBold16 = bold.generateFont(parameter);
        bitmapFontBold16.setColor(Color.WHITE);
        // For the last font, the texture filter and both generators go to a helper instead of the
        // inline setFilter calls used above.
        ViewHelper.setFilterAndDisposeGenerators(bitmapFontBold16.getRegion().getTexture(),Texture.TextureFilter.Linear,Texture.TextureFilter.Linear,regular,bold);
    }


    /**
     * Loads a PNG by name with linear filtering and records it for dispose.
     */
    private Texture loadTexture(String fileName) {
        com.badlogic.gdx.graphics.Texture tex = new com.badlogic.gdx.graphics.Texture(ResourceUtil.getPngFileHandle(fileName));
        tex.setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
        loadedTextures.add(tex);
        return tex;
    }

    /**
     * The header animates in a parallel timeline that begins after 4 s, driven by tweenManager,
     * which render updates every frame.
     */
    private void startHeaderTween(final Group group) {
        BaseTween<?> headerTween = Timeline.createParallel();
        headerTween.delay(4f);
        Timeline headerTimeline = (Timeline) headerTween;
        ViewHelper.addTweenPairOnly(group, 1, 0.5f, 0f, 600f, headerTimeline);
        headerTimeline.start(tweenManager);
    }

    /**
     * Schedules the graph task. On each tick, for each line, it either lengthens a settled line by
     * 5 px or appends the next pulse point; it then moves current y into previous and applies the
     * pending rise and dip. libGDX runs Timer tasks on the render thread, so they share fields
     * with the listeners and tween callbacks without locking.
     */
    private void updatePoint() {
        // Delay 0 and repeat count 120: the task runs at once and then 120 more times 0.25 s
        // apart, unless game over clears it first.
        Timer.schedule( new Timer.Task(){
            @Override
            public void run() {
                // Settled case, where y matches the last tick and no pulse ticks remain. The end
                // point is replaced by one 5 px further right at the same y, so a flat run stays
                // one segment instead of piling up points.
                if (previousPointAcceThin == currentPointAcceThin && countAcclThin < 1) {
                    changeInXAcceleThin = ((Vector2) ViewHelper.getListItemFromEnd(pointArrayListAccleThin,1)).x + 5;
                    pointArrayListAccleThin.remove(pointArrayListAccleThin.size() - 1);
                    pointArrayListAccleThin.add(pointArrayListAccleThin.size(), new Vector2(changeInXAcceleThin, currentPointAcceThin));
                }
                else {
                    // Pulse case: when the countdown is 2 the x stays put, so the drop is
                    // vertical; otherwise x steps 5 px. Trace for 300 N from 85: count 3 adds
                    // (x+5, 185), count 2 adds (x, 65), count 1 adds (x+5, 65), and after that the
                    // line settles at 65.
                    changeInXAcceleThin = countAcclThin == 2 ? ((Vector2) ViewHelper.getListItemFromEnd(pointArrayListAccleThin,1)).x : ((Vector2) ViewHelper.getListItemFromEnd(pointArrayListAccleThin,1)).x + 5;
                    // The -20 dip is applied only on the second pulse tick and only while
                    // no-acceleration is off; it is cleared again once current y has been updated
                    // below.
                    if (countAcclThin == 2 && !isNoAccelerationThin) {
                        changeInYAcceleNegatThin = -20;
                    }
                    pointArrayListAccleThin.add(pointArrayListAccleThin.size(), new Vector2(changeInXAcceleThin, currentPointAcceThin + changeInYAcceleNegatThin));
                    countAcclThin--;
                }

                // The same steps run for the lower line with its own fields.
                if (previousPointAcce == currentPointAcce && countAccl < 1) {
                    changeInXAccele = ((Vector2) ViewHelper.getListItemFromEnd(pointArrayListAccle, 1)).x + 5;
                    pointArrayListAccle.remove(pointArrayListAccle.size() - 1);
                    pointArrayListAccle.add(pointArrayListAccle.size(), new Vector2(changeInXAccele, currentPointAcce ));
                }
                else {
                    changeInXAccele = countAccl == 2 ? ((Vector2) ViewHelper.getListItemFromEnd(pointArrayListAccle, 1)).x : ((Vector2) ViewHelper.getListItemFromEnd(pointArrayListAccle, 1)).x + 5;
                    if (countAccl == 2 && !isNoAcceleration) {
                        changeInYAcceleNegat = -20;
                    }
                    pointArrayListAccle.add(pointArrayListAccle.size(), new Vector2(changeInXAccele, currentPointAcce + changeInYAcceleNegat));
                    countAccl--;
                }

                // Shift current into previous, then remove the rise just drawn and apply the dip:
                // after a 300 N rise, current goes from 185 back to 85, and on the dip tick from
                // 85 to 65.
                previousPointAcceThin = currentPointAcceThin;
                currentPointAcceThin = currentPointAcceThin - changeInYAcceleThin + changeInYAcceleNegatThin;

                // Pending changes are one-shot and are zeroed after use so the next tick does not
                // apply them again.
                changeInYAcceleThin = 0;
                changeInYAcceleNegatThin = 0;

                previousPointAcce = currentPointAcce;
                currentPointAcce = currentPointAcce - changeInYAccele + changeInYAcceleNegat;

                changeInYAccele = 0;
                changeInYAcceleNegat = 0;
                // Counts ticks for the game-over budget that render checks.
                timerCount++;
            }

            @Override
            public void cancel() {
            }
        }, 0, 0.25f, 120);
    }

    /**
     * Starts both figure tweens from their current x; each end callback returns its graph line to
     * the baseline and hides its figure's side arrows, and only the upper figure's callback
     * unlocks the force buttons.
     */
    private void startTween() {
        // called when the thin man's tween ends
        TweenCallback tweenCallbackThin = new TweenCallback() {
            @Override
            public void onEvent(int type, BaseTween<?> source) {
                // Unless no-acceleration is set, current y goes up by 20 and previous is set equal
                // to it, so the timer task treats the line as settled; the two points at the last
                // x draw a vertical return, for example from the dip level 65 back up to 85.
                changeInYAcceleNegatThin = 0;
                if (!isNoAccelerationThin) {
                    currentPointAcceThin = currentPointAcceThin + 20;
                    previousPointAcceThin = currentPointAcceThin;
                    pointArrayListAccleThin.add(pointArrayListAccleThin.size(), new Vector2(changeInXAcceleThin, currentPointAcceThin + changeInYAcceleNegatThin));
                    pointArrayListAccleThin.add(pointArrayListAccleThin.size(), new Vector2(changeInXAcceleThin, currentPointAcceThin + changeInYAcceleNegatThin));
                }
                // Buttons unlock here because this tween is never shorter than the lower figure's.
                force1Button.setDisabled(false);
                force1Button.setTouchable(Touchable.enabled);
                force2Button.setDisabled(false);
                force2Button.setTouchable(Touchable.enabled);
                force3Button.setDisabled(false);
                force3Button.setTouchable(Touchable.enabled);

                arrow50Group.findActor("RIGHT_TXT").getColor().a = 0f;
                arrow50Group.findActor("LEFT").getColor().a = 0f;
                arrow50Group.findActor("RIGHT").getColor().a = 0f;
            }
        };

        // called when the fat man's tween ends
        TweenCallback tweenCallbackAccle = new TweenCallback() {
            @Override
            public void onEvent(int type, BaseTween<?> source) {
                // The lower line gets the same return step; this callback leaves the buttons
                // alone.
                changeInYAcceleNegat = 0;
                if (!isNoAcceleration) {
                    currentPointAcce = currentPointAcce + 20;
                    previousPointAcce = currentPointAcce;
                    pointArrayListAccle.add(pointArrayListAccle.size(), new Vector2(changeInXAccele, currentPointAcce + changeInYAcceleNegat));
                    pointArrayListAccle.add(pointArrayListAccle.size(), new Vector2(changeInXAccele, currentPointAcce + changeInYAcceleNegat));
                }
                arrow100Group.findActor("LEFT").getColor().a = 0f;
                arrow100Group.findActor("RIGHT").getColor().a = 0f;
                arrow100Group.findActor("RIGHT_TXT").getColor().a = 0f;
            }
        };

        // Record where each figure starts this push; render draws the pushers from these values,
        // and the tween targets add the chosen distance to them.
        startXThin = thinSprite.getX();
        startX = fatSprite.getX();

        // move the thin man and his arrows
        BaseTween<?> thinTween = Timeline.createSequence();
        thinTween.delay(0.05f);
        Timeline thinTimeline = (Timeline) thinTween;
        thinTimeline.beginParallel();
        // Tween type 1 goes to the target pair (x, y): x is the start plus the chosen distance,
        // and y stays on the figure's row.
        Tween thinSpriteTween = Tween.to(thinSprite, 1, (translateTimeThin * 3.3f));
        thinSpriteTween.target(startXThin + translateXThin, 368f);
        thinTimeline.push(thinSpriteTween);
        // The arrow group target keeps its 27 px left offset and its y of 362.
        Tween arrow50Tween = Tween.to(arrow50Group, 1, (translateTimeThin * 3.3f));
        arrow50Tween.target(startXThin - 27 + translateXThin, 362f);
        thinTimeline.push(arrow50Tween);
        thinTimeline.end();
        thinTimeline.setCallback(tweenCallbackThin);
        thinTimeline.start(tweenManager);

        // move the fat man and his arrows
        BaseTween<?> fatTween = Timeline.createSequence();
        fatTween.delay(0.05f);
        Timeline fatTimeline = (Timeline) fatTween;
        fatTimeline.beginParallel();
        Tween fatSpriteTween = Tween.to(fatSprite, 1, (translateTime * 3.3f));
        fatSpriteTween.target(startX + translateX, 220f);
        fatTimeline.push(fatSpriteTween);
        Tween arrow100Tween = Tween.to(arrow100Group, 1, (translateTime * 3.3f));
        arrow100Tween.target(startX - 27 + translateX, 182f);
        fatTimeline.push(arrow100Tween);
        fatTimeline.end();
        fatTimeline.setCallback(tweenCallbackAccle);
        fatTimeline.start(tweenManager);
    }



    /**
     * Each frame advances the push clocks and tweens, clears to the background colour, and draws
     * the sprite layer, then the stage, then the graph lines; it then checks for game over and
     * handles any screenshot request.
     */
    @Override
    public void render() {
        pushAnimationTime += Gdx.graphics.getDeltaTime();
        pushAnimationTimeThin += Gdx.graphics.getDeltaTime();
        // Both figure moves and the header animation advance only through this call.
        tweenManager.update(Gdx.graphics.getDeltaTime());
        Gdx.gl.glClearColor(bgColor.r,bgColor.g,bgColor.b, bgColor.a);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        //draw

        batch.setProjectionMatrix(orthoCamera.combined);
        batch.begin();

        bgSprite.draw(batch);
        baseBoxSprite.draw(batch);
        bitmapFontRegular18.draw(batch, "Force applied", 130, 198);

        bitmapFontRegular18Black.draw(batch, "100 N", 74, 166);
        bitmapFontRegular18Black.draw(batch, "200 N", 158, 166);
        bitmapFontRegular18Black.draw(batch, "300 N", 240, 166);

        // While a push is active and its 0.28 s animation is unfinished, the current frame is
        // drawn, otherwise the still pusher; its x trails startXThin/startX by 116/120 px and
        // changes only when the next push starts.
        batch.draw(isPushedThin && !pushAnimationThin.isAnimationFinished(pushAnimationTimeThin) ? pushAnimationThin.getKeyFrame(pushAnimationTimeThin,true) : pushSpriteThin,startXThin - 116,364);
        batch.draw(isPushed && !pushAnimation.isAnimationFinished(pushAnimationTime) ? pushAnimation.getKeyFrame(pushAnimationTime,true) : pushSprite,startX - 120,220);

        thinSprite.draw(batch);
        fatSprite.draw(batch);
        batch.end();

        // The stage is drawn after the batch, so buttons and arrows sit above the sprites.
        stage.draw();
        stage.act(Gdx.graphics.getDeltaTime());

        // Graph lines are drawn last so they overlay everything else.
        batch.begin();
        drawLine();
        batch.end();

        // setting GAME OVER state
        if ((timerCount - massClickCount >= 77 || startXThin >= 810) && !isGameOver) {
            // Reached when ticks minus presses hit 77 (with no presses, the 77th tick comes 19 s
            // after play) or when the upper figure began its latest push at x 810 or more;
            // isGameOver keeps this block to a single run.
            isGameOver = true;
            // Stopping and clearing the Timer ends the graph task; play starts it again later.
            Timer.instance().stop();
            Timer.instance().clear();

            // Stops any figure move still in progress and the header tween, leaving the sprites
            // where they are.
            tweenManager.killAll();

            // Replay becomes usable only here, while the force buttons lock and all side arrows
            // hide.
            replayButton.setTouchable(Touchable.enabled);
            replayButton.setDisabled(false);
            replayButton.setVisible(true);
            playButton.setVisible(false);

            force1Button.setDisabled(true);
            force1Button.setTouchable(Touchable.disabled);
            force2Button.setDisabled(true);
            force2Button.setTouchable(Touchable.disabled);
            force3Button.setDisabled(true);
            force3Button.setTouchable(Touchable.disabled);

            arrow100Group.findActor("LEFT").getColor().a = 0f;
            arrow100Group.findActor("RIGHT").getColor().a = 0f;
            arrow100Group.findActor("RIGHT_TXT").getColor().a = 0f;

            arrow50Group.findActor("LEFT").getColor().a = 0f;
            arrow50Group.findActor("RIGHT").getColor().a = 0f;
            arrow50Group.findActor("RIGHT_TXT").getColor().a = 0f;
        }

        // When ResourceUtil raises speechEnabled, the flag is cleared and a screenshot is captured
        // in a posted runnable that runs after this frame, then cached in
        // ResourceUtil.cachedBitmap.
        if(ResourceUtil.speechEnabled){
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
        // Frees everything create allocated.
        stage.dispose();
        batch.dispose();
        shapeRenderer.dispose();
        atlas.dispose();
        bitmapFontRegular18.dispose();
        bitmapFontRegular18Black.dispose();
        bitmapFontBold18.dispose();
        bitmapFontBold16.dispose();
        introMusic.dispose();
        // Every texture recorded through loadTexture, getHeaderBar and the background sprite is
        // freed here.
        for (Texture texture : loadedTextures) {
            texture.dispose();
        }
        loadedTextures.clear();
    }
}
