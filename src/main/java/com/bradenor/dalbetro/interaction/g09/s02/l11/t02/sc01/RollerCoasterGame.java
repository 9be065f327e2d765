/*
 * Runs an interactive scene in which a coaster image travels along a Catmull-Rom path while a
 * timeline animates two bar sprites, then lets the user tap five spots on the track to see fixed
 * bar heights, a posed coaster sprite and a caption. create builds every object, wires the
 * listeners and starts the intro music, and the play button becomes usable only when that music
 * completes. Play and replay both start the path action and startEnergyTween, whose completion
 * callback reveals the tap spots, the replay button and the instruction text. The shared
 * tweenManager is advanced once per frame in render, and loadedTextures collects textures for
 * dispose.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l11.t02.sc01;

import aurelienribon.tweenengine.Timeline;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.accessors.GroupAccessor;
import app.accessors.LabelAccessor;
import app.accessors.SpriteAccessor;
import app.accessors.TextureUtil;
import app.platform.ScreenshotUtils;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.CatmullRomSpline;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.utils.Array;

/**
 * Extends ApplicationAdapter, so libGDX calls create once, then render every frame, then dispose;
 * every field below is assigned in create, so none may be read before it runs.
 */
public class RollerCoasterGame extends ApplicationAdapter {

    public OrthographicCamera  orthoCamera;
    public BitmapFont          bitmapFontRegular18, bitmapFontBold16, bitmapFontBold18;
    public Stage               stage;
    public SpriteBatch         batch;
    /**
     * bgSprite and coasterSprite are drawn before the stage in render, and energyBoxSprite after
     * it.
     */
    public Sprite              bgSprite, coasterSprite, energyBoxSprite;
    public Music               introMusic;
    public Image               coasterImage;
    public Button              replayButton, button1, button2, button3, button4, button5, playButton;
    public GroupLabel          groupLabel1, groupLabel2, groupLabel3, groupLabel4, groupLabel5;
    /**
     * Both bars use a 100 by 200 texture with a bottom-centre origin, so only their y-scale
     * changes their drawn height; every pair of y-scales set or tweened in this class sums to 1.
     */
    public Sprite              potentialEnergySprite, kinaticEnergySprite;
    public ShapeRenderer       shapeRenderer;
    /**
     * Shared by every timeline started here; render advances it by the frame's delta time, so
     * tweens progress only while frames render.
     */
    public TweenManager                 tweenManager;
    public Color               bgColor;
    public Label               instructionLabel;

    private void startEnergyTween () {

        // The tween library calls this when the whole timeline completes: it enables and shows
        // replay, shows the hotspots, fades in the instructions and makes the coaster sprite
        // opaque.
        TweenCallback cb = new TweenCallback() {
            @Override
            public void onEvent (int type, BaseTween<?> source) {

                replayButton.setTouchable(Touchable.enabled);
                replayButton.setDisabled(false);
                replayButton.setVisible(true);
                changeButtonState(true);
                startInstructTextTween();
                coasterSprite.setAlpha(1);
            }
        };

        Timeline timeline = Timeline.createSequence();
        // The sequence opens with a 1.5 second pause before any bar changes.
        timeline.pushPause(1.5f);

        // Each pair gives both bars the same duration and targets that sum to 1: .1/.9, .9/.1,
        // .1/.9, .9/.1 and finally .7/.3, over 1.8, 0.7, 0.9, 1.5 and 0.8 seconds, 5.7 seconds in
        // total.
        timeline.beginParallel();
        ViewHelper.addTweenPairOnly(potentialEnergySprite, 3, 1.8f, 1, .1f, timeline);
        ViewHelper.addTweenPairCompleteEnd(kinaticEnergySprite, 3, 1.8f, 1, .9f, timeline);

        ViewHelper.addTweenPairOnly(potentialEnergySprite, 3, 0.7f, 1, .9f, timeline);
        ViewHelper.addTweenPairCompleteEnd(kinaticEnergySprite, 3, 0.7f, 1, .1f, timeline);

        ViewHelper.addTweenPairOnly(potentialEnergySprite, 3, 0.9f, 1, .1f, timeline);
        ViewHelper.addTweenPairCompleteEnd(kinaticEnergySprite, 3, 0.9f, 1, .9f, timeline);

        ViewHelper.addTweenPairOnly(potentialEnergySprite, 3, 1.5f, 1, .9f, timeline);
        ViewHelper.addTweenPairCompleteEnd(kinaticEnergySprite, 3, 1.5f, 1, .1f, timeline);

        ViewHelper.addTweenPairOnly(potentialEnergySprite, 3, 0.8f, 1, .7f, timeline);
        ViewHelper.addTweenPairAndComplete(kinaticEnergySprite, 3, 0.8f, 1, .3f, timeline);

        timeline.setCallback(cb);
        timeline.start(tweenManager);

    }

    /**
     * Starts a 0.6 second tween on the given caption with targets 1 and 1, using the same type
     * argument as the bar tweens; its callback does nothing.
     */
    private void startTextBoxTween (GroupLabel groupLabel) {

        TweenCallback cb = new TweenCallback() {
            @Override
            public void onEvent (int type, BaseTween<?> source) {

            }
        };

        Timeline timeline = Timeline.createSequence();

        ViewHelper.addTweenPairOnly(groupLabel, 3, .6f, 1, 1, timeline);

        timeline.setCallback(cb);

        timeline.start(tweenManager);
    }

    /**
     * Every texture made by loadTexture is added here so dispose can free it; textures from
     * TextureUtil.createTexture are not, and are disposed separately.
     */
    private final Array<Texture> loadedTextures = new Array<>();

    @Override
    public void create () {

        // A 960 by 540 viewport centred at (480, 270) puts world (0,0) at the bottom-left and
        // (960,540) at the top-right; all positions below use these units.
        orthoCamera = new OrthographicCamera(960, 540);
        orthoCamera.position.set(480, 270, 0);
        orthoCamera.update();

        // register the tween accessors for sprites, labels and groups
        SpriteAccessor spriteAccessor = new SpriteAccessor();
        LabelAccessor labelAccessor = ViewHelper.registerAccessor(LabelAccessor::new, Sprite.class, spriteAccessor);
        GroupAccessor groupAccessor = ViewHelper.registerAccessor(GroupAccessor::new, Label.class, labelAccessor);
        // Registering with the tween library maps Group instances to groupAccessor, so tweens on a
        // Group can read and write its values.
        Tween.registerAccessor(Group.class, groupAccessor);

        // Used by render to clear the screen every frame.
        bgColor = Color.valueOf("f5e4fd");

        shapeRenderer = new ShapeRenderer();
        tweenManager = new TweenManager();

        loadFont();

        stage = new Stage();
        batch = ViewHelper.setCameraAndCreateBatch(stage.getViewport(), orthoCamera);

        // sprites
        bgSprite = new Sprite(loadTexture("t2_1_c"));

        Image ground_grass = new Image(loadTexture("t2_1_a"));
        ground_grass.setTouchable(Touchable.disabled);

        coasterImage = new Image(loadTexture("t2_1_b"));
        // A bottom-centre origin makes rotation and scaling of the moving image pivot at its base.
        coasterImage.setOrigin(coasterImage.getWidth() / 2, 0);

        // A second texture from the same asset as coasterImage, tracked separately; this sprite
        // stays at alpha 0 until the energy timeline completes and is then posed by the tap
        // listeners.
        coasterSprite = new Sprite(loadTexture("t2_1_b"));
        ViewHelper.setSpriteOriginFromHeight(coasterSprite, 2f, coasterSprite, coasterSprite.getWidth() / 2);
        coasterSprite.setAlpha(0f);
        coasterSprite.setPosition(790, 415);

        energyBoxSprite = new Sprite(loadTexture("t2_1_e"));
        energyBoxSprite.setPosition(721, 5);

        potentialEnergySprite = new Sprite(TextureUtil.createTexture(100, 200, Color.valueOf("4fc3f7"), 1));
        potentialEnergySprite.setPosition(845, 45);
        potentialEnergySprite.setOrigin(potentialEnergySprite.getWidth() / 2, 0);
        // With scale .9 and a bottom origin, this bar draws 180 units tall, from y 45 up to 225;
        // the kinetic bar at .1 draws 20 tall.
        potentialEnergySprite.setScale(1f, .9f);

        kinaticEnergySprite = new Sprite(TextureUtil.createTexture(100, 200, Color.valueOf("26a69a"), 1));
        kinaticEnergySprite.setPosition(737, 45);
        kinaticEnergySprite.setOrigin(kinaticEnergySprite.getWidth() / 2, 0);
        kinaticEnergySprite.setScale(1f, .1f);

        // ------------------------------------------------------------------------------- //
        Button.ButtonStyle play_pause_button_style = new TextButton.TextButtonStyle();
        play_pause_button_style.down = new SpriteDrawable(new Sprite(loadTexture("01_play_tap_70")));
        play_pause_button_style.up = new SpriteDrawable(new Sprite(loadTexture("01_play_normal_70")));
        play_pause_button_style.disabled = new SpriteDrawable(new Sprite(loadTexture("01_play_disable_70")));

        playButton = new Button(play_pause_button_style);
        // y = 270 minus half the height centres the button vertically on the camera's centre line.
        playButton.setPosition(ViewHelper.actorWidthRemainder(playButton, 2, 480), 270 - playButton.getHeight() / 2f);
        // Starts disabled and untouchable; only the intro music's completion listener enables it.
        playButton.setTouchable(Touchable.disabled);
        playButton.setDisabled(true);

        // Button Style
        Button.ButtonStyle replay_button_style = new TextButton.TextButtonStyle();
        replay_button_style.down = new SpriteDrawable(new Sprite(loadTexture("02_replay_tap_70")));
        replay_button_style.up = new SpriteDrawable(new Sprite(loadTexture("02_replay_normal_70")));
        replay_button_style.disabled = new SpriteDrawable(new Sprite(loadTexture("02_replay_disable_70")));

        replayButton = new Button(replay_button_style);
        replayButton.setPosition(860, 300);
        // Hidden until the first energy timeline completes.
        replayButton.setVisible(false);

        Button.ButtonStyle button_style = new TextButton.TextButtonStyle();
        button_style.down = new SpriteDrawable(new Sprite(loadTexture("t2_1_g")));
        button_style.up = new SpriteDrawable(new Sprite(loadTexture("t2_1_g")));
        // Up and down share one texture, so a tap spot only changes its look when it becomes
        // checked.
        button_style.checked = new SpriteDrawable(new Sprite(loadTexture("t2_1_h")));

        button1 = new Button(button_style);
        button1.setPosition(790, 390);

        button2 = new Button(button_style);
        button2.setPosition(680, 160);

        button3 = new Button(button_style);
        button3.setPosition(480, 190);

        button4 = new Button(button_style);
        button4.setPosition(200, 60);

        button5 = new Button(button_style);
        button5.setPosition(70, 280);

        // The hotspots stay hidden until startEnergyTween's callback shows them.
        changeButtonState(false);

        // A ButtonGroup keeps at most one button checked, so tapping a spot unchecks the previous
        // one; uncheckAll starts with none checked.
        ButtonGroup<Button> buttonGroup = new ButtonGroup<Button>();
        buttonGroup.add(button1);
        buttonGroup.add(button2);
        buttonGroup.add(button3);
        buttonGroup.add(button4);
        buttonGroup.add(button5);
        buttonGroup.uncheckAll();

        // ------------------------------------------------------------------------------- //
        Label.LabelStyle instruct_label_style = new Label.LabelStyle(bitmapFontBold18, bitmapFontBold18.getColor());
        instructionLabel = new Label("Tap on the different positions of the car to observe the amount of \n " +
                                             "    kinetic and potential energy possessed at that point of time.", instruct_label_style);
        instructionLabel.setPosition(200, 370);
        // Alpha 0 keeps the instructions invisible until startInstructTextTween runs after the
        // energy timeline.
        instructionLabel.getColor().a = 0;
        instructionLabel.setTouchable(Touchable.disabled);

        // ------------------------------------------------------------------------------- //
        Label.LabelStyle label_style_bold = new Label.LabelStyle(bitmapFontBold16, bitmapFontBold16.getColor());
        Texture x_texture = loadTexture("t2_1_i");

        groupLabel1 = new GroupLabel(479, 30, "At the top of the hill, the car experiences energy due to its \n" +
                "position which is potential energy.", x_texture, label_style_bold);
        groupLabel1.setPosition(330, 380);
        groupLabel1.getGroupLabel();
        // Each button is paired with its caption and an id that selects the fixed bar scales and
        // coaster pose in applyListner.
        applyListner(button1, groupLabel1, 1);

        groupLabel2 = new GroupLabel(479, 60, "As the car moves down, the potential energy gets \n" +
                "transferred to kinetic energy.", x_texture, label_style_bold);
        groupLabel2.setPosition(222, 110);
        groupLabel2.getGroupLabel();
        applyListner(button2, groupLabel2, 2);

        groupLabel3 = new GroupLabel(479, 30, "Due to sufficient amount of kinetic energy, the car is able to \n" +
                "ride the next hill.", x_texture, label_style_bold);
        groupLabel3.setPosition(24, 176);
        groupLabel3.getGroupLabel();
        applyListner(button3, groupLabel3, 3);

        groupLabel4 = new GroupLabel(0, 30, "Kinetic energy starts decreasing as the car slows down \n" +
                "and climbs the slope.", x_texture, label_style_bold);
        groupLabel4.setPosition(244, 50);
        groupLabel4.getGroupLabel();
        applyListner(button4, groupLabel4, 4);

        groupLabel5 = new GroupLabel(1, 2, "Kinetic energy gets transferred to potential energy when \n" +
                "the car reaches the top of the hill again.", x_texture, label_style_bold);
        groupLabel5.setPosition(100, 320);
        groupLabel5.getGroupLabel();
        applyListner(button5, groupLabel5, 5);

        // Catmul Spline
        Vector2 vectorArray[] = { new Vector2(1180, 410), new Vector2(900, 410), new Vector2(750, 394), new Vector2(595, 90), new Vector2(384, 270),
                new Vector2(210, 70), new Vector2(97, 232), new Vector2(27, 322), new Vector2(-100, 177), new Vector2(-190, 277) };

        // With continuous set to false, the path runs from the second point (900,410) to the
        // next-to-last (-100,177); the first and last points, outside the 0 to 960 width, only
        // shape the curve's ends.
        CatmullRomSpline<Vector2> catmullRomSpline = new CatmullRomSpline<Vector2>(vectorArray, false);
        // Used only by the play button, which hides itself after its first touchUp, so this action
        // is started at most once.
        final MoveAlongAction action = MoveAlongAction.obtain(catmullRomSpline, 6);

        introMusic = Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle("cbse_g09_s02_l11_t2_1"));
        ResourceUtil.playMusic(introMusic, "cbse_g09_s02_l11_t2_1");
        introMusic.setOnCompletionListener(new Music.OnCompletionListener() {
            @Override
            public void onCompletion (Music music) {

                // Play becomes available only after the intro audio has finished.
                playButton.setTouchable(Touchable.enabled);
                playButton.setDisabled(false);
            }
        });

        // ------------------------------------------------------------------------------- //
        // Listeners
        playButton.addListener(new InputListener() {
            @Override
            public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {

                // Returning true from touchDown is what makes scene2d deliver the matching touchUp
                // to this listener.
                return true;
            }

            @Override
            public void touchUp (InputEvent event, float x, float y, int pointer, int button) {

                // The path action waits 1.2 seconds, while startEnergyTween begins its own 1.5
                // second pause at once, so both start from the same tap.
                coasterImage.addAction(Actions.delay(1.2f, action));
                startEnergyTween();
                // Hidden actors receive no hits, so this handler runs once; later runs go through
                // replayButton.
                playButton.setVisible(false);
            }
        });

        replayButton.addListener(new InputListener() {
            @Override
            public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {

                return true;
            }

            @Override
            public void touchUp (InputEvent event, float x, float y, int pointer, int button) {

                // Restores the state create left before play: coaster sprite hidden in its top
                // pose, instructions hidden, hotspots hidden, bars back to .9 and .1, every
                // caption collapsed.
                coasterSprite.setAlpha(0);
                coasterSprite.setPosition(790, 415);
                coasterSprite.setRotation(0);
                instructionLabel.setPosition(200, 370);
                instructionLabel.getColor().a = 0;
                changeButtonState(false);
                potentialEnergySprite.setScale(1f, .9f);
                kinaticEnergySprite.setScale(1f, .1f);
                groupLabel1.setScale(0);
                groupLabel2.setScale(0);
                groupLabel3.setScale(0);
                groupLabel4.setScale(0);
                groupLabel5.setScale(0);
                // coasterImage returns to (0,0) before a fresh MoveAlongAction is built from the
                // same points as the first run.
                coasterImage.setPosition(0, 0);

                coasterImage.addAction(Actions.delay(1.2f, MoveAlongAction.obtain(new CatmullRomSpline(vectorArray, false), 6)));
                startEnergyTween();

                // Replay stays disabled and untouchable until the new timeline's callback enables
                // it, so a tap mid-run cannot start a second run.
                replayButton.setTouchable(Touchable.disabled);
                replayButton.setDisabled(true);
                buttonGroup.uncheckAll();
            }
        });

        // ------------------------------------------------------------------------------- //
        stage.addActor(coasterImage);
        stage.addActor(ground_grass);
        stage.addActor(button1);
        stage.addActor(button2);
        stage.addActor(button3);
        stage.addActor(button4);
        stage.addActor(button5);
        stage.addActor(replayButton);

        stage.addActor(groupLabel1);
        stage.addActor(groupLabel2);
        stage.addActor(groupLabel3);
        stage.addActor(groupLabel4);
        stage.addActor(groupLabel5);

        stage.addActor(playButton);
        stage.addActor(instructionLabel);

        // Stage listeners receive input only once the stage is the input processor.
        Gdx.input.setInputProcessor(stage);

        // When the screen is destroyed, the intro music is stopped and ResourceUtil's media player
        // is released.
        ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
            @Override public void onScreenDestroy() {
                introMusic.stop();
                ResourceUtil.releaseMediaPlayer();
            }
        });

        ResourceUtil.forceGcAndNotify();
    }

    /**
     * Adds a tap handler that applies fixed bar scales and a coaster pose for id, collapses all
     * captions, then animates the given caption. Ids 1 to 4 have their own branch, and any other
     * id takes the last one, which id 5 uses here.
     */
    private void applyListner (Button button, final GroupLabel groupLabel, final int id) {

        button.addListener(new InputListener() {
            @Override
            public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp (InputEvent event, float x, float y, int pointer, int button) {

                // Example: id 2 sets potential .3 and kinetic .7, so the bars draw 60 and 140
                // units tall, and the sprite sits at (650,200) turned 70 degrees; each branch's
                // two scales sum to 1.
                if (id == 1) {
                    potentialEnergySprite.setScale(1f, .9f);
                    kinaticEnergySprite.setScale(1f, .1f);
                    coasterSprite.setPosition(790, 415);
                    coasterSprite.setRotation(0);
                } else if (id == 2) {
                    potentialEnergySprite.setScale(1f, .3f);
                    kinaticEnergySprite.setScale(1f, .7f);
                    coasterSprite.setPosition(650, 200);
                    coasterSprite.setRotation(70);
                } else if (id == 3) {
                    potentialEnergySprite.setScale(1f, .55f);
                    kinaticEnergySprite.setScale(1f, .45f);
                    coasterSprite.setPosition(490, 200);
                    coasterSprite.setRotation(-60);
                } else if (id == 4) {
                    potentialEnergySprite.setScale(1f, .2f);
                    kinaticEnergySprite.setScale(1f, .8f);
                    coasterSprite.setPosition(178, 105);
                    coasterSprite.setRotation(-65);
                } else {
                    potentialEnergySprite.setScale(1f, .8f);
                    kinaticEnergySprite.setScale(1f, .2f);
                    coasterSprite.setPosition(110, 240);
                    coasterSprite.setRotation(-70);
                }

                // Collapsing every caption first means the previous caption disappears and only
                // the one passed in is animated back.
                groupLabel1.setScale(0);
                groupLabel2.setScale(0);
                groupLabel3.setScale(0);
                groupLabel4.setScale(0);
                groupLabel5.setScale(0);

                startTextBoxTween(groupLabel);
            }
        });
    }

    /**
     * Shows or hides all five hotspots together; hidden buttons receive no touches.
     */
    private void changeButtonState (boolean condition) {

        button1.setVisible(condition);
        button2.setVisible(condition);
        button3.setVisible(condition);
        button4.setVisible(condition);
        button5.setVisible(condition);
    }

    /**
     * Draws the top strip over the stage each frame: a 40-unit band from y 500 to 540, with two
     * 1-unit lines at 499 and 498 beneath it, using standard source-alpha blending.
     */
    private void drawBg () {

        Gdx.gl.glEnable(GL20.GL_BLEND);
        Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        // The camera's combined matrix makes these rectangles use the 960 by 540 world units.
        shapeRenderer.setProjectionMatrix(orthoCamera.combined);
        shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);

        shapeRenderer.setColor(Color.valueOf("8c9eff"));
        shapeRenderer.rect(0, 500, 960, 40);

        shapeRenderer.setColor(Color.valueOf("8E9297"));
        shapeRenderer.rect(0, 499, 960, 1);

        shapeRenderer.setColor(Color.valueOf("BDC2CA"));
        shapeRenderer.rect(0, 498, 960, 1);

        shapeRenderer.end();

    }

    private void loadFont () {

        FreeTypeFontGenerator.FreeTypeFontParameter freeTypeFontParameter = new FreeTypeFontGenerator.FreeTypeFontParameter();

        FreeTypeFontGenerator freeTypeFontGeneratorRegular = new FreeTypeFontGenerator(Gdx.files.internal("font/ROBOTO-REGULAR.TTF"));
        // One parameter object is reused for all three fonts; generateFont reads size at each
        // call, so size is set just before each font is made.
        freeTypeFontParameter.size = 18;
        bitmapFontRegular18 = freeTypeFontGeneratorRegular.generateFont(freeTypeFontParameter);
        bitmapFontRegular18.setColor(Color.WHITE);
        // Linear filtering smooths the glyphs when the font texture is drawn scaled.
        bitmapFontRegular18.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        // This generator produces both bold fonts, 16 and 18, so it must stay open until after the
        // second generateFont call.
        FreeTypeFontGenerator freeTypeFontGeneratorBold = new FreeTypeFontGenerator(Gdx.files.internal("font/Roboto-Bold.ttf"));
        freeTypeFontParameter.size = 16;
        bitmapFontBold16 = freeTypeFontGeneratorBold.generateFont(freeTypeFontParameter);
        bitmapFontBold16.setColor(Color.valueOf("455a64"));
        bitmapFontBold16.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        freeTypeFontParameter.size = 18;
        bitmapFontBold18 = freeTypeFontGeneratorBold.generateFont(freeTypeFontParameter);
        bitmapFontBold18.setColor(Color.valueOf("37474f"));
        ViewHelper
                .setFilterAndDisposeGenerators(bitmapFontBold18.getRegion().getTexture(), Texture.TextureFilter.Linear,
                                            Texture.TextureFilter.Linear, freeTypeFontGeneratorBold,
                                            freeTypeFontGeneratorRegular);

    }

    /**
     * Loads a PNG by asset name through ResourceUtil, applies linear filtering and records it for
     * dispose; each call makes a new texture, so loading t2_1_b twice yields two tracked textures.
     */
    private Texture loadTexture (String asset_name) {

        Texture texture = new Texture(ResourceUtil.getPngFileHandle(asset_name));
        texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        loadedTextures.add(texture);
        return texture;
    }

    private void startInstructTextTween () {

        // Both instruction tweens run in parallel over 0.6 seconds, started by the energy
        // timeline's callback.
        Timeline timeline = Timeline.createParallel();
        ViewHelper.addTweenPairOnly(instructionLabel, 1, 0.6f, 200, 400, timeline);
        ViewHelper.addTweenSingle(instructionLabel, 5, 0.6f, 1, timeline);
        timeline.start(tweenManager);
    }

    @Override
    public void render () {

        // Tweens advance first, so sprites and labels are drawn with this frame's values.
        tweenManager.update(Gdx.graphics.getDeltaTime());
        Gdx.gl.glClearColor(bgColor.r, bgColor.g, bgColor.b, bgColor.a);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        batch.setProjectionMatrix(orthoCamera.combined);
        // setToOrtho2D rewrites the batch's matrix in place right after it was copied from the
        // camera, so batch drawing spans 0 to TextureUtil.screenWidth by 0 to screenHeight; begin
        // applies the matrix.
        batch.getProjectionMatrix().setToOrtho2D(0, 0, TextureUtil.screenWidth, TextureUtil.screenHeight);

        batch.begin();

        // The background and coaster sprite are drawn first so the stage actors appear over them.
        bgSprite.draw(batch);
        coasterSprite.draw(batch);

        batch.end();

        stage.draw();
        stage.act(Gdx.graphics.getDeltaTime());

        drawBg();

        batch.begin();

        // The energy box, bars and title are drawn last, above both the stage and the strip; the
        // title at (414,526) falls inside the 500 to 540 strip.
        energyBoxSprite.draw(batch);
        potentialEnergySprite.draw(batch);
        kinaticEnergySprite.draw(batch);

        bitmapFontRegular18.draw(batch, "Forms of Energy", 414, 526);

        batch.end();

        // Any touch on any frame makes the instruction label fully transparent.
        if (Gdx.input.isTouched()) {
            instructionLabel.getColor().a = 0;
        }

        // The flag is cleared before queuing, so one request yields one capture; postRunnable runs
        // the capture on the render thread at the start of a later frame.
        if (ResourceUtil.speechEnabled) {
            ResourceUtil.speechEnabled = false;

            Gdx.app.postRunnable(new Runnable() {
                @Override public void run() {
                    ResourceUtil.cachedBitmap = ScreenshotUtils.captureLibgdxScreenshot();
                }
            });
        }

    }

    /**
     * Frees what create allocated; the two bar textures are disposed through their sprites because
     * loadTexture did not make them.
     */
    @Override
    public void dispose() {
        stage.dispose();
        batch.dispose();
        shapeRenderer.dispose();
        bitmapFontRegular18.dispose();
        bitmapFontBold16.dispose();
        bitmapFontBold18.dispose();
        introMusic.dispose();
        for (Texture texture : loadedTextures) {
            texture.dispose();
        }
        loadedTextures.clear();
        potentialEnergySprite.getTexture().dispose();
        kinaticEnergySprite.getTexture().dispose();
    }

}
