/*
 * Runs an interactive momentum scene. The user picks one of three child masses and one of three
 * velocities, then presses play, and the chosen child walks left into a standing man. The man
 * tilts by an angle that grows with both choices, or falls over in the heaviest, fastest case.
 * create builds the sprites, buttons and listeners and starts the intro audio, and touches reach
 * the stage only once that audio completes. The play listener turns the two selections into a
 * per-frame step and an angle kept in fields, and render moves the walking child each frame and,
 * on reaching the man, starts a one-time tween timeline whose completion enables replay. Replay
 * restores the sprites and fields to their starting state.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l09.t03.sc01;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenManager;

import app.accessors.ActorAccessor;
import app.accessors.SpriteAccessor;
import app.accessors.TextureUtil;
import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;
import app.platform.ScreenshotUtils;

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
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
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
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;

import static com.badlogic.gdx.graphics.Texture.TextureFilter.Linear;

/**
 * Holds all scene state in fields shared between create, the touch listeners, render and the tween
 * callbacks; libGDX calls create once, then render every frame, then dispose.
 */
public class ImpactOfMomentum extends ApplicationAdapter
{
    public OrthographicCamera orthoCamera;
    public TweenManager tweenManager;
    public Sprite massBaseSprite;
    public Sprite velocityBaseSprite;
    public Sprite mass1Sprite;
    public Sprite mass2Sprite;
    public Sprite mass3Sprite;

    public BitmapFont bitmapFontRegular18;
    public BitmapFont bitmapFontBold18;
    public BitmapFont bitmapFontBold16;

    public Stage stage;
    public SpriteBatch batch;
    public ShapeRenderer shapeRenderer;
    public Button velocity1;

    public Button velocity2;
    public Button velocity3;
    public Button mass1Button;
    public Button mass2Button;
    public Button mass3Button;
    public Color bgColor;
    public Music introMusic;
    public Sprite bigManSprite;
    public Sprite mass1WalkSprite;
    public Sprite mass2WalkSprite;
    public Sprite mass3WalkSprite;
    /**
     * Latched true the first frame the walking child reaches x 280 or less, so render starts the
     * impact timeline only once per run; only replay clears it.
     */
    public boolean isCollisionOccur;
    public Button playButton;
    public Button replayButton;
    public Sprite bigManFallSprite;
    /**
     * Target value for the man's type 4 tween, set by the play listener from the mass and velocity
     * choice; 50 is the one value startWalkTween handles as the fall case.
     */
    public int rotationAngle;
    /**
     * Pixels the walking child moves per rendered frame, negative so it moves left; it is applied
     * once per frame, so the walk's speed depends on frame rate rather than elapsed time.
     */
    public int translateAmountX;

    private TextureAtlas textureAtlas;
    /**
     * Textures created outside the atlas, collected here so dispose can free them; the atlas frees
     * its own regions.
     */
    private final Array<Texture> loadedTextures = new Array<>();

    @Override
    public void create()
    {
        // CAMERA SETUP **************************************************
        orthoCamera = new OrthographicCamera(960, 540);
        // Centres the 960 by 540 camera on half its size so world (0, 0) is the bottom-left
        // corner, which every hard-coded position below assumes.
        orthoCamera.position.set(960 / 2.0f, 540 / 2.0f, 0);
        orthoCamera.update();
        // END CAMERA SETUP **********************************************
        tweenManager = new TweenManager();
        ActorAccessor actorTween = new ActorAccessor();
        SpriteAccessor spriteTween = ViewHelper.registerAccessor(SpriteAccessor::new, Actor.class, actorTween);
        // Tween.to on a Sprite needs an accessor registered for Sprite.class, otherwise the walk
        // and fall timelines in startWalkTween could not drive the man and the children.
        Tween.registerAccessor(Sprite.class, spriteTween);

        bgColor = Color.valueOf("f5e4fd");
        stage = new Stage();
        batch = ViewHelper.setCameraAndCreateBatch(stage.getViewport(), orthoCamera);

        shapeRenderer = new ShapeRenderer();
        loadFont();
        // The scene sprites and the choice-button drawables all come from this one atlas, which
        // dispose frees.
        textureAtlas = new TextureAtlas(ResourceUtil.getAtlasFileHandle("cbse_g09_s02_l09_impactofmomentum"));

        massBaseSprite = textureAtlas.createSprite("t2_02_a09", -1);
        massBaseSprite.setPosition(123f, 40);

        velocityBaseSprite = textureAtlas.createSprite("t2_02_a09", -1);
        velocityBaseSprite.setPosition(580, 40);

        mass1Sprite = textureAtlas.createSprite("t2_02_a03a", -1);
        // Each child has a standing sprite at x 840 and a walking sprite at x 800; the play
        // listener and the impact timeline swap which of the pair is opaque.
        mass1Sprite.setPosition(840, 196);

        mass1WalkSprite = textureAtlas.createSprite("t2_02_a03b", -1);
        mass1WalkSprite.setPosition(800, 196);

        mass2Sprite = textureAtlas.createSprite("t2_02_a04a", -1);
        mass2Sprite.setPosition(840, 196);

        mass2WalkSprite = textureAtlas.createSprite("t2_02_a04b", -1);
        mass2WalkSprite.setPosition(800, 196);

        mass3Sprite = textureAtlas.createSprite("t2_02_a05a", -1);
        mass3Sprite.setPosition(840, 196);

        mass3WalkSprite = textureAtlas.createSprite("t2_02_a05b", -1);
        mass3WalkSprite.setPosition(800, 196);

        bigManSprite = textureAtlas.createSprite("t2_02_a01", -1);
        bigManSprite.setPosition(200, 192);
        // Origin (30, 0), relative to the sprite's lower-left corner, is the point libGDX rotates
        // and scales the sprite about; replay sets it again.
        bigManSprite.setOrigin(30f, 0);

        bigManFallSprite = textureAtlas.createSprite("t2_02_a02", -1);
        bigManFallSprite.setPosition(70, 200);
        // The fallen pose starts fully transparent and is revealed only by the fall branch of
        // startWalkTween.
        bigManFallSprite.setAlpha(0);

        Button.ButtonStyle playButtonStyle = new TextButton.TextButtonStyle();
        playButtonStyle.down = new SpriteDrawable(new Sprite(loadTexture("01_play_tap")));
        playButtonStyle.up = new SpriteDrawable(new Sprite(loadTexture("01_play_normal")));
        playButtonStyle.disabled = new SpriteDrawable(new Sprite(loadTexture("01_play_disable")));
        playButton = new Button(playButtonStyle);
        playButton.setPosition(ViewHelper.actorWidthRemainder(playButton, 2, 480), 93 - playButton.getHeight() / 2);
        // Play starts untouchable and disabled; only a release on a velocity button enables it, so
        // a run cannot start before a velocity is chosen.
        playButton.setTouchable(Touchable.disabled);
        playButton.setDisabled(true);

        Button.ButtonStyle replayButtonStyle = new TextButton.TextButtonStyle();
        replayButtonStyle.down = new SpriteDrawable(new Sprite(loadTexture("02_replay_tap")));
        replayButtonStyle.up = new SpriteDrawable(new Sprite(loadTexture("02_replay_normal")));
        replayButtonStyle.disabled = new SpriteDrawable(new Sprite(loadTexture("02_replay_disable")));
        replayButton = new Button(replayButtonStyle);
        replayButton.setPosition(ViewHelper.actorWidthRemainder(replayButton, 2, 480), 93 - replayButton.getHeight() / 2);
        // Replay takes play's place and stays hidden until play is pressed; the listeners below
        // always show one of the two and hide the other.
        replayButton.setVisible(false);

        Drawable normalState = new SpriteDrawable(textureAtlas.createSprite("t2_02_a06", -1));
        Drawable activeState = new SpriteDrawable(textureAtlas.createSprite("t2_02_a07", -1));
        Drawable selectedState = new SpriteDrawable(textureAtlas.createSprite("t2_02_a08", -1));

        // One style serves all six choice buttons; its third drawable is the checked look, which
        // marks the selected button in each group.
        Button.ButtonStyle buttonStyle = new TextButton.TextButtonStyle(normalState, activeState, selectedState, bitmapFontBold18);
        velocity1 = new Button(buttonStyle);
        velocity1.setPosition(589, 86);
        velocity1.setName("F1");
        addListener(velocity1);

        velocity2 = new Button(buttonStyle);
        velocity2.setPosition(685, 86);
        velocity2.setName("F2");
        addListener(velocity2);

        velocity3 = new Button(buttonStyle);
        velocity3.setPosition(777, 86);
        velocity3.setName("F3");
        addListener(velocity3);

        // The group makes the velocity buttons mutually exclusive, and uncheckAll clears the
        // button the group checks by default on add, so no velocity starts selected.
        final ButtonGroup forceGroup = new ButtonGroup();
        forceGroup.add(velocity1, velocity2, velocity3);
        forceGroup.uncheckAll();

        mass1Button = new Button(buttonStyle);
        mass1Button.setPosition(132, 86);
        mass1Button.setName("M1");
        addMassListener(mass1Button);

        mass2Button = new Button(buttonStyle);
        mass2Button.setPosition(228, 86);
        mass2Button.setName("M2");
        addMassListener(mass2Button);

        mass3Button = new Button(buttonStyle);
        mass3Button.setPosition(320, 86);
        mass3Button.setName("M3");
        addMassListener(mass3Button);

        // Without uncheckAll, the group's default minimum of one checked button leaves the first
        // mass selected, which matches massValue's starting 1.
        final ButtonGroup massGroup = new ButtonGroup();
        massGroup.add(mass1Button, mass2Button, mass3Button);
        playButton.addListener(new InputListener()
        {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
            {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button)
            {
                // Locks every choice so the selection read below cannot change while the child
                // walks; replay is shown but stays disabled until the impact timeline completes.
                velocity1.setTouchable(Touchable.disabled);
                velocity2.setTouchable(Touchable.disabled);
                velocity3.setTouchable(Touchable.disabled);
                mass1Button.setTouchable(Touchable.disabled);
                mass2Button.setTouchable(Touchable.disabled);
                mass3Button.setTouchable(Touchable.disabled);
                replayButton.setTouchable(Touchable.disabled);
                replayButton.setDisabled(true);
                replayButton.setVisible(true);
                playButton.setVisible(false);

                // Hides the standing children and shows the walking ones; render then draws only
                // the pair for the current mass.
                mass1Sprite.setAlpha(0);
                mass2Sprite.setAlpha(0);
                mass3Sprite.setAlpha(0);

                mass1WalkSprite.setAlpha(1);
                mass2WalkSprite.setAlpha(1);
                mass3WalkSprite.setAlpha(1);

                // Velocity sets the step (-4, -7 or -10 px per frame) while mass and velocity
                // together set the angle; for example mass 2 with velocity 2 gives a step of -7
                // and an angle of 25. A mass or velocity left unchecked falls through to the last
                // branch and is handled as the third choice.
                if (mass1Button.isChecked())
                {
                    if (velocity1.isChecked())
                    {
                        translateAmountX = -4;
                        rotationAngle = 2;
                    }
                    else if (velocity2.isChecked())
                    {
                        translateAmountX = -7;
                        rotationAngle = 15;
                    }
                    else
                    {
                        translateAmountX = -10;
                        rotationAngle = 30;
                    }
                }
                else if (mass2Button.isChecked())
                {
                    if (velocity1.isChecked())
                    {
                        translateAmountX = -4;
                        rotationAngle = 15;
                    }
                    else if (velocity2.isChecked())
                    {
                        translateAmountX = -7;
                        rotationAngle = 25;
                    }
                    else
                    {
                        translateAmountX = -10;
                        rotationAngle = 40;
                    }
                }
                else
                {
                    if (velocity1.isChecked())
                    {
                        translateAmountX = -4;
                        rotationAngle = 20;
                    }
                    else if (velocity2.isChecked())
                    {
                        translateAmountX = -7;
                        rotationAngle = 35;
                    }
                    else
                    {
                        // Only this combination yields 50, the value startWalkTween uses to knock
                        // the man over.
                        translateAmountX = -10;
                        rotationAngle = 50;
                    }
                }
            }
        });

        replayButton.addListener(new InputListener()
        {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
            {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button)
            {
                // Unlocks the choices and restores the pre-run layout; play goes back to disabled
                // and the velocities are cleared, so a velocity must be tapped again, while the
                // mass selection is kept.
                velocity1.setTouchable(Touchable.enabled);
                velocity2.setTouchable(Touchable.enabled);
                velocity3.setTouchable(Touchable.enabled);
                mass1Button.setTouchable(Touchable.enabled);
                mass2Button.setTouchable(Touchable.enabled);
                mass3Button.setTouchable(Touchable.enabled);
                replayButton.setVisible(false);
                playButton.setVisible(true);
                playButton.setTouchable(Touchable.disabled);
                playButton.setDisabled(true);
                forceGroup.uncheckAll();

                // Positions, origin, rotation and alphas are set back to their values from create
                // so the next run starts from the same layout.
                mass1Sprite.setPosition(840, 196);
                mass1WalkSprite.setPosition(800, 196);

                mass2Sprite.setPosition(840, 196);
                mass2WalkSprite.setPosition(800, 196);

                mass3Sprite.setPosition(840, 196);
                mass3WalkSprite.setPosition(800, 196);

                bigManSprite.setPosition(200, 192);

                bigManSprite.setOrigin(30f, 0);
                bigManSprite.setRotation(0);
                bigManSprite.setAlpha(1);
                bigManFallSprite.setAlpha(0);

                // Clearing the latch lets render start the impact timeline again on the next run;
                // step and angle are zeroed here and set again by play before the next walk.
                isCollisionOccur = false;
                rotationAngle = 0;
                translateAmountX = 0;

                mass1Sprite.setAlpha(1);
                mass2Sprite.setAlpha(1);
                mass3Sprite.setAlpha(1);

                mass1WalkSprite.setAlpha(0);
                mass2WalkSprite.setAlpha(0);
                mass3WalkSprite.setAlpha(0);

            }
        });

        // The stage becomes the input processor only when this intro audio completes, so the
        // buttons ignore touches while it plays.
        introMusic = Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle("cbse_g09_s02_l09_t2_02_a"));
        ResourceUtil.playMusic(introMusic, "cbse_g09_s02_l09_t2_02_a");
        introMusic.setOnCompletionListener(new Music.OnCompletionListener()
        {
            @Override public void onCompletion(Music music)
            {
                Gdx.input.setInputProcessor(stage);
            }
        });
        stage.addActor(playButton);
        stage.addActor(replayButton);

        stage.addActor(velocity1);
        stage.addActor(velocity2);
        stage.addActor(velocity3);

        stage.addActor(mass1Button);
        stage.addActor(mass2Button);
        stage.addActor(mass3Button);

        Label.LabelStyle labelStyle = new Label.LabelStyle(bitmapFontRegular18, Color.WHITE);
        // Header bar covering the top 50 pixels of the world; its tween starts after a 4 second
        // delay.
        Group headerBar = getHeaderBar(Color.valueOf("c2185b"), new Texture(Gdx.files.internal("libgdx-editor/t_01_06.png")), labelStyle, "Momentum");
        headerBar.setPosition(0, 540 - 50);
        stage.addActor(headerBar);
        startHeaderTween(headerBar);

        // Stop the audio and release media when the screen goes away
        ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener()
        {
            @Override public void onScreenDestroy()
            {
                introMusic.stop();
                ResourceUtil.releaseMediaPlayer();
            }
        });
        ResourceUtil.forceGcAndNotify();
    }

    /**
     * Attached to each velocity button: any release on one enables play. It does not record which
     * velocity was picked; the play listener reads the checked states instead.
     */
    private void addListener(final Button button)
    {
        button.addListener(new InputListener()
        {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
            {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button)
            {
                playButton.setTouchable(Touchable.enabled);
                playButton.setDisabled(false);
            }
        });
    }

    /**
     * Selects which child render draws, 1, 2 or 3, set by the mass buttons' listener; starts at 1
     * to match the first mass button being checked by its group.
     */
    public int massValue =1;

    /**
     * Maps the released button's name to massValue: "M1" gives 1, "M2" gives 2, and any other name
     * gives 3.
     */
    private void addMassListener(final Button massButton)
    {

        massButton.addListener(new InputListener()
        {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
            {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button)
            {
                if (massButton.getName().equals("M1"))
                {
                    massValue = 1;
                }
                else if (massButton.getName().equals("M2"))
                {
                    massValue = 2;
                }
                else
                {
                    massValue = 3;
                }

            }
        });
    }

    /**
     * Draws with alpha blending on: a panel over the bottom 186 pixels and a 15-pixel strip from y
     * 186 to 201, level with the man (y 192) and the children (y 196). render calls it before
     * batch.begin, since a ShapeRenderer and a SpriteBatch must not be active at the same time.
     */
    private void drawBg()
    {
        //Fill rect
        Gdx.gl.glEnable(GL20.GL_BLEND);
        Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);

        shapeRenderer.setProjectionMatrix(orthoCamera.combined);
        shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
        shapeRenderer.setColor(Color.valueOf("ceb1fd"));
        shapeRenderer.rect(0, 0, 960, 186);

        shapeRenderer.setColor(Color.valueOf("6d4c41"));

        shapeRenderer.rect(0, 186, 960, 15);
        shapeRenderer.end();
    }

    /**
     * Builds the header group: a generated 960 by 50 solid-colour image raised 2 pixels, a centred
     * label, and an actor ViewHelper makes from the label and the given texture, placed at y -14
     * below the bar. Both textures are recorded for disposal.
     */
    private Group getHeaderBar(Color color, Texture texture, Label.LabelStyle labelStyle, String text)
    {
        loadedTextures.add(texture);
        Group group = ViewHelper.createGroupWithSize(960, 50);
        Texture headerBgTexture = TextureUtil.createTexture(960, 50, color, 1);
        loadedTextures.add(headerBgTexture);
        Image image = new Image(headerBgTexture);
        group.addActor(image);
        image.setPosition(0, 2);
        Label label = new Label(text, labelStyle);
        label.setBounds(0, 0, 960, 50);
        Actor backNTitleActor = ViewHelper.setLabelAlignmentAndAddImage(label, Align.center, group, label, texture);
        backNTitleActor.setSize(960, 16);
        backNTitleActor.setPosition(0, -14);
        group.addActor(backNTitleActor);
        return group;
    }

    /**
     * Generates three fonts from two TrueType files, reusing one parameter object and changing
     * only its size between calls. The final helper call sets the regular font's filter and
     * disposes both generators, so neither may be used after it.
     */
    private void loadFont()
    {
        FreeTypeFontGenerator.FreeTypeFontParameter param = new FreeTypeFontGenerator.FreeTypeFontParameter();
        FreeTypeFontGenerator robotoBoldGen = new FreeTypeFontGenerator(Gdx.files.internal("font/Roboto-Bold.ttf"));
        param.size = 18;
        bitmapFontBold18 = robotoBoldGen.generateFont(param);
        bitmapFontBold18.setColor(Color.WHITE);
        bitmapFontBold18.getRegion().getTexture().setFilter(Linear, Linear);

        param.size = 16;
        bitmapFontBold16 = robotoBoldGen.generateFont(param);
        bitmapFontBold16.setColor(Color.valueOf("1d262a"));
        bitmapFontBold16.getRegion().getTexture().setFilter(Linear, Linear);

        FreeTypeFontGenerator robotoRegGen = new FreeTypeFontGenerator(Gdx.files.internal("font/ROBOTO-REGULAR.TTF"));
        param.size = 18;
        bitmapFontRegular18 = robotoRegGen.generateFont(param);
        bitmapFontRegular18.setColor(Color.WHITE);

        ViewHelper.setFilterAndDisposeGenerators(bitmapFontRegular18.getRegion().getTexture(), Linear, Linear, robotoRegGen, robotoBoldGen);
    }

    /**
     * Loads a PNG, sets linear filtering on it and records it for disposal.
     */
    private Texture loadTexture(String path)
    {
        Texture texture = new Texture(ResourceUtil.getPngFileHandle(path));
        texture.setFilter(Linear, Linear);
        loadedTextures.add(texture);
        return texture;
    }

    /**
     * Header tween
     *
     * @param headerBarGroup group
     */
    private void startHeaderTween(Group headerBarGroup)
    {
        // A parallel timeline delayed 4 seconds; ViewHelper adds the header's tweens to it, and it
        // runs on the tween manager that render advances each frame.
        BaseTween baseTween = Timeline.createParallel();
        baseTween.delay(4f);
        Timeline timeline = (Timeline) baseTween;
        ViewHelper.addTweenPairOnly(headerBarGroup, 1, 0.5f, 0f, 600f, timeline);
        timeline.start(tweenManager);
    }

    /**
     * Runs the impact once the child reaches the man: a 0.3 second type 4 tween of the man toward
     * rotationAngle, then, together and with zero duration, type 5 tweens taking the standing
     * child to 1 and the walking child to 0. The completion callback enables replay, so replay
     * cannot reset the scene partway through the animation.
     */
    private void startWalkTween(final Sprite sprite, final Sprite walkSprite)
    {

        TweenCallback tweenCallback = new TweenCallback()
        {
            @Override
            public void onEvent(int type, BaseTween<?> source)
            {
                replayButton.setDisabled(false);
                replayButton.setTouchable(Touchable.enabled);

            }
        };
        Timeline timeline;
        // Any angle but 50 ends with one more ViewHelper step on the man, type 4 with last
        // argument 0; at 50 a further parallel step instead takes the man to 0 and the fallen pose
        // to 1 under type 5.
        if (rotationAngle != 50)
        {
            timeline = Timeline.createSequence();
            Tween tweenWalk = Tween.to(bigManSprite, 4, .3f);
            tweenWalk.target(rotationAngle);
            timeline.push(tweenWalk);
            timeline.beginParallel();

            Tween tweenOpacity = Tween.to(sprite, 5, 0f);
            tweenOpacity.target(1);
            timeline.push(tweenOpacity);

            Tween tweenOpacity2 = Tween.to(walkSprite, 5, 0f);
            tweenOpacity2.target(0);
            timeline.push(tweenOpacity2);
            timeline.end();
            ViewHelper.addTweenSingle(bigManSprite, 4, 0.2f, 0, timeline);
        }
        else
        {
            // The heaviest, fastest case knocks the man over
            timeline = Timeline.createSequence();
            Tween tweenWalk = Tween.to(bigManSprite, 4, .3f);
            tweenWalk.target(rotationAngle);
            timeline.push(tweenWalk);
            timeline.beginParallel();
            Tween tweenOpacity = Tween.to(sprite, 5, 0f);
            tweenOpacity.target(1);
            timeline.push(tweenOpacity);
            Tween tweenOpacity2 = Tween.to(walkSprite, 5, 0f);
            tweenOpacity2.target(0);
            timeline.push(tweenOpacity2);
            timeline.end();
            timeline.beginParallel();
            ViewHelper.addTweenSingle(bigManSprite, 5, 0f, 0, timeline);
            ViewHelper.addTweenSingleAndComplete(bigManFallSprite, 5, 0f, 1, timeline);
        }
        // The tween engine's default callback trigger is completion, so this fires once, after the
        // whole sequence has run.
        timeline.setCallback(tweenCallback);
        timeline.start(tweenManager);
    }

    private void startWalkTweenFall(final Sprite sprite, final float translateX, final float rotation)
    {
        TweenCallback tweenCallback = new TweenCallback()
        {
            @Override
            public void onEvent(int type, BaseTween<?> source)
            {
                replayButton.setDisabled(false);
                replayButton.setTouchable(Touchable.enabled);
            }
        };
        Timeline timeline;
        timeline = Timeline.createSequence();
        Tween tweenWalk = Tween.to(bigManSprite, 4, .3f);
        tweenWalk.target(rotationAngle);
        timeline.push(tweenWalk);
        timeline.beginParallel();
        ViewHelper.addTweenSingle(bigManSprite, 5, 0f, 0, timeline);
        ViewHelper.addTweenSingleAndComplete(bigManFallSprite, 5, 0f, 1, timeline);
        timeline.setCallback(tweenCallback);
        timeline.start(tweenManager);

    }

    @Override
    public void render()
    {
        // Tweens advance first so this frame draws their latest values.
        tweenManager.update(Gdx.graphics.getDeltaTime());
        Gdx.gl.glClearColor(bgColor.r, bgColor.g, bgColor.b, bgColor.a);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        batch.setProjectionMatrix(orthoCamera.combined);
        // Background shapes go before the batch so the sprites and text draw over them.
        drawBg();
        batch.begin();
        massBaseSprite.draw(batch);
        velocityBaseSprite.draw(batch);
        bitmapFontBold16.draw(batch, "Mass of the chlid", 190f, 70f);
        bitmapFontBold16.draw(batch, "Velocity of the child", 636f, 70f);
        bitmapFontBold18.draw(batch, "m", 147f, 140f);
        bitmapFontBold18.draw(batch, "m", 243f, 140f);
        bitmapFontBold18.draw(batch, "m", 335f, 140f);

        bitmapFontBold18.draw(batch, "v", 607f, 140f);
        bitmapFontBold18.draw(batch, "v", 703f, 140f);
        bitmapFontBold18.draw(batch, "v", 795f, 140f);

        // Shrinks the shared bold font to 60% for the subscript digits; it must be set back to 1
        // below, or the following characters and every later frame would stay small.
        bitmapFontBold18.getData().setScale(0.6f, 0.6f);

        bitmapFontBold18.draw(batch, "1", 163f, 132);
        bitmapFontBold18.draw(batch, "2", 259f, 132);
        bitmapFontBold18.draw(batch, "3", 351f, 132);
        bitmapFontBold18.draw(batch, "1", 616f, 132);
        bitmapFontBold18.draw(batch, "2", 712f, 132);
        bitmapFontBold18.draw(batch, "3", 804f, 132);
        bitmapFontBold18.getData().setScale(1, 1);

        bitmapFontBold18.draw(batch, "<", 199f, 117);
        bitmapFontBold18.draw(batch, "<", 293f, 117);
        bitmapFontBold18.draw(batch, "<", 656f, 117);
        bitmapFontBold18.draw(batch, "<", 750f, 117);
        // The man and his fall pose are drawn before the children, so a child overlaps the man at
        // impact.
        bigManSprite.draw(batch);
        bigManFallSprite.draw(batch);
        // While play is visible, before a run and after replay, only the standing child for the
        // current mass is drawn; once play is pressed it is hidden and the walking branch below
        // runs.
        if (massValue == 1 & playButton.isVisible())
        {
            mass1Sprite.draw(batch);
        }
        else if (massValue == 2 & playButton.isVisible())
        {
            mass2Sprite.draw(batch);
        }
        else if (massValue == 3 & playButton.isVisible())
        {
            mass3Sprite.draw(batch);
        }
        else
        {
            // Move the selected child left until it reaches the man, then play the impact once
            if (massValue == 1)
            {
                mass1WalkSprite.draw(batch);
                mass1Sprite.draw(batch);
                // The walker moves by translateAmountX each frame until x is 280 or less: from
                // 800, a step of -4 reaches 280 after 130 frames, -7 stops at 275 after 75 frames,
                // and -10 reaches 280 after 52.
                if (mass1WalkSprite.getX() > 280)
                {
                    mass1WalkSprite.translateX(translateAmountX);
                }
                else
                {
                    // The latch keeps later frames from restarting the timeline; the standing
                    // child is placed 20 px right of the walker, for example at 300 after a step
                    // of -4, where the timeline makes it opaque.
                    if (!isCollisionOccur)
                    {
                        startWalkTween(mass1Sprite, mass1WalkSprite);
                        isCollisionOccur = true;
                        mass1Sprite.setX(mass1WalkSprite.getX() + 20);
                    }
                }
            }
            else if (massValue == 2)
            {
                // Same walk and one-time impact as the first child, using the second child's pair
                // of sprites.
                mass2WalkSprite.draw(batch);
                mass2Sprite.draw(batch);
                if (mass2WalkSprite.getX() > 280)
                {
                    mass2WalkSprite.translateX(translateAmountX);

                }
                else
                {
                    if (!isCollisionOccur)
                    {
                        startWalkTween(mass2Sprite, mass2WalkSprite);
                        isCollisionOccur = true;
                        mass2Sprite.setX(mass2WalkSprite.getX() + 20);

                    }

                }
            }
            else
            {
                // Same walk and one-time impact, used for massValue 3 and any other value.
                mass3WalkSprite.draw(batch);
                mass3Sprite.draw(batch);
                if (mass3WalkSprite.getX() > 280)
                {
                    mass3WalkSprite.translateX(translateAmountX);

                }
                else
                {
                    if (!isCollisionOccur)
                    {
                        startWalkTween(mass3Sprite, mass3WalkSprite);
                        isCollisionOccur = true;
                        mass3Sprite.setX(mass3WalkSprite.getX() + 20);

                    }

                }
            }
        }

        batch.end();

        // The stage, with its buttons and header, is drawn after the batch ends, so it appears on
        // top of the scene.
        stage.draw();
        stage.act(Gdx.graphics.getDeltaTime());

        // One-shot request: the flag is cleared at once, and libGDX runs the posted runnable on
        // the render thread before a later frame, storing the capture in
        // ResourceUtil.cachedBitmap.
        if (ResourceUtil.speechEnabled)
        {
            ResourceUtil.speechEnabled = false;
            Gdx.app.postRunnable(new Runnable()
            {
                @Override public void run()
                {
                    ResourceUtil.cachedBitmap = ScreenshotUtils.captureLibgdxScreenshot();
                }
            });
        }
    }

    @Override
    public void dispose() {
        // Frees everything create allocated; the textures in loadedTextures are freed one by one
        // and the list is then emptied.
        stage.dispose();
        batch.dispose();
        shapeRenderer.dispose();
        textureAtlas.dispose();
        bitmapFontBold18.dispose();
        bitmapFontBold16.dispose();
        bitmapFontRegular18.dispose();
        introMusic.dispose();
        for (Texture texture : loadedTextures) {
            texture.dispose();
        }
        loadedTextures.clear();
    }
}
