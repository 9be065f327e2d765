/*
 * Runs a libGDX velocity exercise: two buttons raise or lower a velocity while a repeating timer
 * extends a position-time graph whose slope is that velocity, shown against a pink target path for
 * the current level. The first Increase press starts the timer in updatePoint, which appends or
 * moves points in pointArrayList. Each frame, render scrolls two background layers at a
 * velocity-based speed, turns the meter needle from the graph's last height, and draws paths,
 * sprites and stage. When the graph leaves its band or time runs out, the timer stops and a popup
 * offers Retry, or Next, which advances pathNo up to 4.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l08.t03.sc01;

import android.app.Activity;

import aurelienribon.tweenengine.Timeline;

import aurelienribon.tweenengine.equations.Quad;
import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

import app.accessors.GroupAccessor;
import app.accessors.LabelAccessor;
import app.accessors.TextureUtil;
import app.core.ResourceUtil;
import app.dialogs.UpdatePrompter;

import app.accessors.ActorAccessor;
import app.accessors.SpriteAccessor;
import app.callbacks.CompletionCallback;
import app.platform.ScreenshotUtils;

import app.gdx.helpers.ViewHelper;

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
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.utils.Timer;
import com.badlogic.gdx.utils.Array;

import java.util.ArrayList;

public class VelocityGame extends ApplicationAdapter {

    /**
     * Extra scroll speed that grows by 0.01 per frame while velocity is positive and is added to
     * the absolute velocity in both layer updates; it is reset to 0 on stop, Retry and Next.
     */
    public float velocityConstant;

    public Activity activity;

    public OrthographicCamera orthoCamera;
    public SpriteBatch batch;
    public BitmapFont bitmapFontRegular18, bitmapFont16Bold, bitmapFont48Bold;

    public ShapeRenderer shapeRenderer;
    public Sprite greenBushSprite, greenBushSprite2;
    public Sprite blueBushSprite, blueBushSprite2;
    public Sprite carSprite;
    public Sprite spedometerSprite;
    public Sprite barSprite;

    public Sprite firstGraph;

    public Image transparentImage;

    public TweenManager tweenManager;

    /**
     * Screen position of the graph origin; every point in pointArrayList is offset by it when
     * drawn, and startY (86) is also the lower edge of the stop band in updateGreenLayer.
     */
    public float startX = 478, startY = 86;

    public Music startMusic;

    // Graph points, relative to (startX, startY)
    public ArrayList<Vector2> pointArrayList = new ArrayList<>();
    public Color lineColor;

    /**
     * velocity is the graph slope, stepped by 0.5 and kept between -3 and 5 by the button
     * listeners; previousVelocity lets the timer task tell whether it changed since the last tick.
     */
    public float velocity = 0f, previousVelocity = 0;

    public ImageButton decrementButton;
    public ImageButton reTryButton;
    public ImageButton nextButton;
    public Label decremnetLabel;

    /**
     * Elapsed time in timer ticks of 0.25; a point's x is count * 19, so the final count of 21
     * gives x = 399, drawn at 478 + 399 = 877, beside the 878 where the target paths end.
     */
    public float count = 0;
    public Group popUpBox;
    /**
     * True once the timer task is scheduled for the current attempt, so later Increase presses do
     * not schedule another.
     */
    public boolean isClicked;

    /**
     * subtractor shifts the line after a velocity change so it continues from the last height
     * instead of restarting from the origin.
     */
    public float subtractor = 0f, subtractPointSum = 0f;

    /**
     * Set when an attempt ends; render then skips both layer updates, which also keeps the stop
     * block from starting the popup again.
     */
    public boolean isStop = false;

    public float rotation;

    public Stage stage;

    /**
     * Level from 1 to 4; picks the target path in drawBg and which indicator button looks current.
     */
    public int pathNo = 1;

    public VelocityGame(Activity activity) {
        this.activity = activity;
    }

    /**
     * Each texture made by loadTexture is kept here so dispose can release it.
     */
    private final Array<Texture> loadedTextures = new Array<>();

    @Override
    public void create() {
        // A 960 by 540 view centred at (480, 270) puts world (0, 0) at the bottom-left corner, so
        // all positions below are in that space.
        orthoCamera = new OrthographicCamera(960, 540);
        orthoCamera.position.set(480f, 270f, 0f);
        orthoCamera.update();

        shapeRenderer = new ShapeRenderer();

        tweenManager = new TweenManager();

        loadFont();

        stage = new Stage();
        batch = ViewHelper.setCameraAndCreateBatch(stage.getViewport(), orthoCamera);

        // Register the tween accessors for the scene2d types
        ActorAccessor actorAccessor = new ActorAccessor();
        SpriteAccessor spriteAccessor = ViewHelper.registerAccessor(SpriteAccessor::new,
                Actor.class, actorAccessor);
        GroupAccessor groupAccessor = ViewHelper.registerAccessor(GroupAccessor::new,
                Sprite.class, spriteAccessor);
        LabelAccessor labelAccessor = ViewHelper.registerAccessor(LabelAccessor::new,
                Group.class, groupAccessor);
        Tween.registerAccessor(Label.class, labelAccessor);

        // Seeds the graph with its origin; with count and velocity both 0 this is (0, 0). render
        // and the listeners read the last point, so the list must not be empty when they run.
        pointArrayList.add(pointArrayList.size(), new Vector2(count * 0.5f, velocity * count * 0.5f));

        lineColor = Color.valueOf("81ff00");

        Label.LabelStyle lblStyle = new Label.LabelStyle(bitmapFont16Bold, Color.WHITE);

        Label.LabelStyle huge = new Label.LabelStyle(bitmapFont48Bold, Color.WHITE);

        spedometerSprite = new Sprite(loadTexture("t1_02_01_a3"));
        if (spedometerSprite != null) {
            spedometerSprite.setPosition(90, 120);

            barSprite = new Sprite(loadTexture("t1_02_01_a4"));
            barSprite.setPosition(178, 130);
            // The needle pivots at half its width and 6.5 px up, where render's rotation is
            // applied.
            barSprite.setOrigin(barSprite.getWidth() / 2, 6.5f);

            // Full-screen black layer at 0.5 alpha that dims the scene behind the popup; hidden
            // until an attempt ends.
            transparentImage = new Image(TextureUtil.createTexture(960, 540, Color.BLACK, 0.5f));
            transparentImage.setVisible(false);

            firstGraph = new Sprite(loadTexture("t1_03_01_a_g01"));
            firstGraph.setPosition(420, 40);

            greenBushSprite = new Sprite(loadTexture("t1_02_01_a1"));
            greenBushSprite.setPosition(0, 321);
            // The copy sits 960 px to the right so the pair covers 1920 px while scrolling; the
            // update methods keep it fixed to the first copy.
            greenBushSprite2 = new Sprite(greenBushSprite);
            greenBushSprite2.setPosition(greenBushSprite.getX() + 960, 321);

            blueBushSprite = new Sprite(loadTexture("t1_02_01_a2"));
            blueBushSprite.setPosition(0, 321);
            blueBushSprite2 = new Sprite(blueBushSprite);
            blueBushSprite2.setPosition(blueBushSprite.getX() + 960, 321);

            carSprite = new Sprite(loadTexture("t1_02_01_a7"));
            carSprite.setPosition(120, 318);

            popUpBox = new Group();

            Actor popupImage = new Image(loadTexture("t1_02_01_a18"));

            Actor fadeActorHuge = ViewHelper.addActorAndCreateLabel(popUpBox, popupImage, "Good attempt!", huge);
            fadeActorHuge.setPosition(92, 150);

            reTryButton = new ImageButton(new SpriteDrawable(new Sprite(loadTexture("t1_02_01_a14"))), new SpriteDrawable
                    (new Sprite(loadTexture("t1_02_01_a15"))));
            reTryButton.setPosition(77, 100);

            popUpBox.addActor(reTryButton);

            nextButton = new ImageButton(new SpriteDrawable(new Sprite(loadTexture("t1_02_01_a16"))), new SpriteDrawable
                    (new Sprite(loadTexture("t1_02_01_a17"))));
            nextButton.setPosition(257, 100);

            popUpBox.addActor(nextButton);

            // The y value centres the popup vertically in the 540 px view.
            popUpBox.setPosition(ViewHelper.actorWidthRemainder(popupImage, 2, 480),
                    270f - popupImage.getHeight() / 2);

            ViewHelper.setActorOriginFromHeight(popupImage, 2, popUpBox, popupImage.getWidth() / 2);

            // Zero scale keeps the popup invisible until startPopUpTween runs; Retry and Next set
            // it back to 0.
            popUpBox.setScale(0);

            Sprite buttonUp = new Sprite(loadTexture("t1_02_01_a6"));
            Sprite buttonDown = new Sprite(loadTexture("t1_02_01_a5"));

            ImageButton incrementButton = new ImageButton(new SpriteDrawable(buttonUp), new
                    SpriteDrawable(buttonDown));

            // The label is made untouchable so presses on its text fall through to the button
            // beneath it.
            Actor incLabel = ViewHelper.setPositionAndCreateLabel(incrementButton, 840, 12, "Increase", lblStyle);
            incLabel.setPosition(857, 20);

            incLabel.setTouchable(Touchable.disabled);

            decrementButton = new ImageButton(new SpriteDrawable(buttonUp), new
                    SpriteDrawable(buttonDown));
            decrementButton.setPosition(22, 12);

            decremnetLabel = ViewHelper.setTouchableAndCreateLabel(decrementButton, Touchable.disabled, "Decrease",
                    lblStyle);
            decremnetLabel.setPosition(39, 20);

            decremnetLabel.setTouchable(Touchable.disabled);

            // Path indicator buttons 1-4 at the top
            SpriteDrawable buttonRightSprite = new SpriteDrawable(new Sprite(loadTexture("t1_03_01_a02")));
            SpriteDrawable buttonDisabledSprite = new SpriteDrawable(new Sprite(loadTexture("t1_03_01_a01")));
            SpriteDrawable buttonLeftSprite = new SpriteDrawable(new Sprite(loadTexture("t1_03_01_a03")));

            TextButton.TextButtonStyle textButtonStyle = new TextButton.TextButtonStyle();
            textButtonStyle.checked = buttonLeftSprite;
            textButtonStyle.down = buttonRightSprite;
            textButtonStyle.up = buttonRightSprite;
            textButtonStyle.disabled = buttonDisabledSprite;
            textButtonStyle.font = bitmapFont16Bold;
            textButtonStyle.fontColor = Color.valueOf("5d68a2");
            textButtonStyle.disabledFontColor = Color.valueOf("81939b");

            // Each indicator gets its own copy of the style, so later changes to one button's up
            // drawable leave the others unchanged.
            TextButton textbtn1 = new TextButton("1", new TextButton.TextButtonStyle(textButtonStyle));
            textbtn1.setTouchable(Touchable.disabled);
            textbtn1.setPosition(417, 500);

            TextButton textbtn2 = new TextButton("2", new TextButton.TextButtonStyle(textButtonStyle));
            textbtn2.setDisabled(true);
            textbtn2.setTouchable(Touchable.disabled);
            textbtn2.setPosition(451, 500);
            textbtn2.getStyle().up = buttonLeftSprite;

            TextButton textbtn3 = new TextButton("3", new TextButton.TextButtonStyle(textButtonStyle));
            textbtn3.setDisabled(true);
            textbtn3.setTouchable(Touchable.disabled);
            textbtn3.setPosition(485, 500);

            TextButton textbtn4 = new TextButton("4", new TextButton.TextButtonStyle(textButtonStyle));
            textbtn4.setDisabled(true);
            textbtn4.setTouchable(Touchable.disabled);
            textbtn4.setPosition(519, 500);

            incrementButton.addListener(new InputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    return true;
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    // Height of the graph's last point, where the new segment has to start.
                    float oldPoint = ((Vector2) ViewHelper.getListItemFromEnd(pointArrayList, 1)).y;
                    // Steps of 0.5 capped at 5: from 4.5 the check passes once more to reach 5,
                    // then no further.
                    if (velocity < 5)
                        velocity += 0.5f;
                    // Chosen so the point added below lands exactly at oldPoint; e.g. count 2,
                    // oldPoint 0, velocity 0.5 gives subtractor 19 and a point at (38, 0), and the
                    // tick at count 2.25 gives 0.5 * 2.25 * 19 - 19 = 2.375, a slope equal to
                    // velocity.
                    subtractor = (velocity * count * 19) - oldPoint;
                    pointArrayList.add(pointArrayList.size(), new Vector2(count * 19, velocity * count * 19 -
                            subtractor));
                    // Only the first press of an attempt schedules the timer and makes Decrease
                    // touchable.
                    if (!isClicked) {
                        updatePoint();
                        isClicked = true;
                        decrementButton.setTouchable(Touchable.enabled);
                    }
                }
            });

            decrementButton.addListener(new InputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                    return true;
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    float oldPoint = ((Vector2) ViewHelper.getListItemFromEnd(pointArrayList, 1)).y;
                    // The check runs before subtracting, so -2.5 still passes and the lowest
                    // reachable value is -3.
                    if (velocity >= -2.5)
                        velocity -= 0.5;
                    // Same continuity offset as in Increase, so a smaller or negative slope starts
                    // from the current height.
                    subtractor = (velocity * count * 19) - oldPoint;
                    pointArrayList.add(pointArrayList.size(), new Vector2(count * 19, velocity * count * 19 -
                            subtractor));
                }
            });

            reTryButton.addListener(new InputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    return true;
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    // Decrease stays untouchable until the next attempt's first Increase press.
                    decrementButton.setTouchable(Touchable.disabled);

                    transparentImage.setVisible(false);
                    popUpBox.setScale(0);
                    count = 0;
                    pathNo = pathNo;
                    isClicked = false;
                    subtractor = 0f;
                    isStop = false;
                    velocity = 0;
                    velocityConstant = 0;
                    previousVelocity = 0;
                    pointArrayList.clear();
                    // clear drops the scheduled point task and start undoes the stop from
                    // updateGreenLayer; with isClicked false the next Increase schedules a fresh
                    // task.
                    Timer.instance().clear();
                    Timer.instance().start();
                    // Reseeds the origin point (0, 0), as create does, before render reads the
                    // last point again.
                    pointArrayList.add(pointArrayList.size(), new Vector2(count * 0.5f, velocity * count * 0.5f));
                }
            });

            nextButton.addListener(new InputListener() {

                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                    return true;
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    transparentImage.setVisible(false);
                    popUpBox.setScale(0);
                    count = 0;
                    // At 4 the check fails, so pathNo stays at 4.
                    if (pathNo <= 3)
                        pathNo += 1;

                    // On the last level Next is hidden and Retry moves to x 167, between its old
                    // place and Next's; the level 3 indicator takes the left drawable and level 4
                    // the right one.
                    if (pathNo == 4) {
                        reTryButton.setPosition(167, 60);
                        nextButton.setVisible(false);
                        textbtn4.setDisabled(false);
                        textbtn3.getStyle().up = buttonLeftSprite;
                        textbtn4.getStyle().up = buttonRightSprite;
                    }

                    isClicked = false;
                    subtractor = 0f;
                    isStop = false;
                    velocity = 0;
                    velocityConstant = 0;
                    previousVelocity = 0;
                    pointArrayList.clear();
                    Timer.instance().clear();
                    Timer.instance().start();
                    pointArrayList.add(pointArrayList.size(), new Vector2(count * 0.5f, velocity * count * 0.5f));

                    // The level just left gets buttonLeftSprite and the new one buttonRightSprite,
                    // and the new indicator is enabled so it stops using the disabled look.
                    if (pathNo == 2) {
                        textbtn2.setDisabled(false);
                        textbtn1.getStyle().up = buttonLeftSprite;
                        textbtn2.getStyle().up = buttonRightSprite;
                    } else if (pathNo == 3) {
                        textbtn3.setDisabled(false);
                        textbtn2.getStyle().up = buttonLeftSprite;
                        textbtn3.getStyle().up = buttonRightSprite;
                    }
                }
            });

            // Actors draw in the order added: the dimming image covers the two buttons and their
            // labels, and while visible also takes touches over them; the popup sits above it, and
            // the indicators and header added later stay on top.
            stage.addActor(incrementButton);
            stage.addActor(incLabel);
            stage.addActor(decrementButton);
            stage.addActor(decremnetLabel);
            stage.addActor(transparentImage);
            stage.addActor(popUpBox);
            stage.addActor(textbtn1);
            stage.addActor(textbtn2);
            stage.addActor(textbtn3);
            stage.addActor(textbtn4);

            Label.LabelStyle whiteLabel = new Label.LabelStyle(bitmapFontRegular18, Color.WHITE);

            Group headerBar = getHeaderBar(Color.valueOf("0d47a1"), new Texture(Gdx.files.internal("libgdx-editor/t_01_06.png")),
                    whiteLabel, "Uniform and Non-uniform Velocity");
            // At y 490 the 50 px bar fills the top of the 540 px view.
            headerBar.setPosition(0, 490);
            stage.addActor(headerBar);
            startHeaderTween(headerBar);

            startMusic = Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle("cbse_g09_s02_l08_t1_02_01_a"));
            ResourceUtil.playMusic(startMusic, "cbse_g09_s02_l08_t1_02_01_a");

            // Input is enabled only once the intro audio has finished
            startMusic.setOnCompletionListener(new Music.OnCompletionListener() {
                @Override
                public void onCompletion(Music music) {
                    Gdx.input.setInputProcessor(stage);
                }
            });
        } else {
            // The cast needs the activity to implement CompletionCallback and throws otherwise.
            CompletionCallback callback = ((CompletionCallback) activity);
            UpdatePrompter prompter = new UpdatePrompter(callback);
            prompter.checkForUpdate(activity);
        }

        // startMusic stays null when create takes the update-prompt branch, hence the null check
        // before stopping it.
        ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
            @Override
            public void onScreenDestroy() {
                if (startMusic != null) {
                    startMusic.stop();
                }
                ResourceUtil.releaseMediaPlayer();
            }
        });
        ResourceUtil.forceGcAndNotify();
    }

    private void drawBg() {
        // Alpha blending for the shape pass, which runs before the sprite batch so the shapes lie
        // underneath the sprites.
        Gdx.gl.glEnable(Gdx.gl.GL_BLEND);
        Gdx.gl.glBlendFunc(Gdx.gl.GL_SRC_ALPHA, Gdx.gl.GL_ONE_MINUS_SRC_ALPHA);

        shapeRenderer.setProjectionMatrix(orthoCamera.combined);

        // The plot area is split at x 382 into two shades up to y 305, then a 17 px dark band to
        // 322, then a light area up to 540.
        shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
        shapeRenderer.setColor(Color.valueOf("452e29"));
        shapeRenderer.rect(0, 0, 382, 305);
        shapeRenderer.setColor(Color.valueOf("593b32"));
        shapeRenderer.rect(382, 0, 578, 305);
        shapeRenderer.setColor(Color.valueOf("333333"));
        shapeRenderer.rect(0, 305, 960, 17);
        shapeRenderer.setColor(Color.valueOf("CFD8DD"));
        shapeRenderer.rect(0, 322, 960, 218);

        // Target path for the current level
        shapeRenderer.setColor(Color.valueOf("f09afd"));

        // Each target is a chain of 2 px segments starting at the graph origin (478, 86); level 1,
        // for example, rises to (518, 210) and stays flat to x 878.
        if (pathNo == 1) {
            shapeRenderer.rectLine(startX, startY, 518, 210, 2f);
            shapeRenderer.rectLine(518, 210, 878, 210, 2f);
        } else if (pathNo == 2) {
            shapeRenderer.rectLine(startX, startY, 678, 188, 2f);
            shapeRenderer.rectLine(678, 188, 872, startY, 2f);
        } else if (pathNo == 3) {
            shapeRenderer.rectLine(startX, startY, 600, 206, 2f);
            shapeRenderer.rectLine(600, 206, 778, 206, 2f);
            shapeRenderer.rectLine(778, 206, 878, startY, 2f);
        } else if (pathNo == 4) {
            shapeRenderer.rectLine(startX, startY, 508, 170, 2f);
            shapeRenderer.rectLine(508, 170, 528, 170, 2f);
            shapeRenderer.rectLine(528, 170, 648, 240, 2f);
            shapeRenderer.rectLine(648, 240, 748, 240, 2f);
            shapeRenderer.rectLine(748, 240, 878, startY, 2f);
        }

        // Path drawn by the user
        shapeRenderer.setColor(lineColor);
        // Starts at 1 because each segment joins a point to the one before it; with only the seed
        // point nothing is drawn.
        for (int i = 1; i < pointArrayList.size(); i++) {
            shapeRenderer.rectLine(startX + pointArrayList.get(i - 1).x, startY + pointArrayList.get(i - 1).y, startX +
                    pointArrayList.get(i).x, startY + pointArrayList.get(i).y, 2f);
        }
        shapeRenderer.end();
    }

    private Group getHeaderBar(Color headerBarColor, Texture bottomTexture, Label.LabelStyle whiteLabel, String
            headerText) {
        // Holds the bar colour image, the title label and the strip image below it, in a 960 by 50
        // group.
        Group headerBarGroup = ViewHelper.createGroupWithSize(960f, 50f);

        Actor headerBar = new Image(TextureUtil.createTexture(960, 50, headerBarColor, 1f));
        headerBarGroup.addActor(headerBar);
        // Raised by 2 px, so the coloured image spans y 2 to 52 inside the group.
        headerBar.setPosition(0, 2);

        Label headerLabel = new Label(headerText, whiteLabel);
        headerLabel.setBounds(0, 0, 960f, 50);

        Actor headerImage = ViewHelper.setLabelAlignmentAndAddImage(headerLabel, 1, headerBarGroup, headerLabel, bottomTexture);
        // The returned image becomes a 16 px strip placed at y -14, hanging below the group's
        // bottom edge.
        headerImage.setSize(960, 16);
        headerImage.setPosition(0, -14);

        headerBarGroup.addActor(headerImage);
        return headerBarGroup;
    }

    private void loadFont() {
        FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator
                .FreeTypeFontParameter();
        FreeTypeFontGenerator ftfg = new FreeTypeFontGenerator(Gdx.files.internal("font/ROBOTO-REGULAR.TTF"));

        parameter.size = 16;
        parameter.size = 18;
        // Regular face at size 18; the same parameter object is reused below with new sizes for
        // the bold face.
        bitmapFontRegular18 = ftfg.generateFont(parameter);
        bitmapFontRegular18.setColor(Color.WHITE);
        bitmapFontRegular18.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture
                .TextureFilter.Linear);

        FreeTypeFontGenerator ftfg1 = new FreeTypeFontGenerator(Gdx.files.internal("font/Roboto-Bold.ttf"));

        parameter.size = 48;
        bitmapFont48Bold = ftfg1.generateFont(parameter);
        bitmapFont48Bold.setColor(Color.WHITE);
        bitmapFont48Bold.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture
                .TextureFilter.Linear);

        // After the 48 px bold font, the same bold generator makes the 16 px one, tinted white at
        // 0.8 alpha.
        parameter.size = 16;
        bitmapFont16Bold = ftfg1.generateFont(parameter);
        ViewHelper.setFontColor(1f, 1f, 1f, 0.8f, bitmapFont16Bold);

        // Both generators are passed here only after the last font has been generated from them.
        ViewHelper.setFilterAndDisposeGenerators(bitmapFont16Bold.getRegion().getTexture(),
                Texture.TextureFilter.Linear, Texture.TextureFilter.Linear, ftfg, ftfg1);

    }

    private Texture loadTexture(String fileName) {
        Texture texture = new Texture(ResourceUtil.getPngFileHandle(fileName));
        // Linear filtering in both directions smooths sprites that are scaled or rotated, such as
        // the needle.
        texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        loadedTextures.add(texture);
        return texture;
    }

    private void startHeaderTween(Group headerBarGroup) {
        BaseTween baseTween = Timeline.createParallel();

        // The header animation starts 4 seconds after create and advances only through
        // tweenManager.update in render.
        baseTween.delay(4.0f);
        Timeline timeline = (Timeline) baseTween;

        ViewHelper.addTweenPairOnly(headerBarGroup, 1, 0.5f, 0f, 600f, timeline);

        timeline.start(tweenManager);
    }

    private void updateBlueLayer() {
        // With negative velocity the extra speed shrinks only while the absolute velocity plus
        // velocityConstant is at least 1.2, so reversing leaves the scroll speed at roughly 1.2 *
        // 70 = 84 px per second or more.
        if (velocity > 0)
            velocityConstant += 0.01;
        else if (velocity < 0 && Math.abs(velocity) + velocityConstant >= 1.2)
            velocityConstant -= 0.01;
        // Moves left by delta time times (absolute velocity + velocityConstant) * 70; velocity 1
        // with velocityConstant 0 gives 70 px per second. Negative velocity also scrolls left
        // because of Math.abs.
        blueBushSprite.setX(blueBushSprite.getX() - Gdx.graphics.getDeltaTime() * ((Math.abs(velocity)
                + velocityConstant) * 70));
        blueBushSprite2.setPosition(blueBushSprite.getX() + 960, 321);
        // Once the first copy has moved a full 960 px it jumps back to 0, where the identical
        // second copy was, so the pair loops.
        if (blueBushSprite.getX() <= -960)
            blueBushSprite.setX(0);
    }

    private void updateGreenLayer() {
        // Same scrolling with factor 90, faster than the 70 of the other layer.
        greenBushSprite.setX(greenBushSprite.getX() - Gdx.graphics.getDeltaTime() * ((Math.abs(velocity) +
                velocityConstant) * 90));
        greenBushSprite2.setPosition(greenBushSprite.getX() + 960, 321);
        if (greenBushSprite.getX() <= -960)
            greenBushSprite.setX(0);
        // Stop when the graph leaves the plot area or the time runs out
        if (startY + ((Vector2) ViewHelper.getListItemFromEnd(pointArrayList, 1)).y > 290 ||
                startY + ((Vector2) ViewHelper.getListItemFromEnd(pointArrayList, 1)).y < 86 || count == 21) {
            // In graph units the band is y 0 to 204, since 86 + 204 = 290; a line of slope 2 from
            // the origin has y = 38 * count and passes 204 at count 5.5 (y 209). count reaches
            // exactly 21 because 0.25 steps are exact in float. isStop keeps this block from
            // running twice.
            Timer.instance().stop();
            velocity = 0;
            velocityConstant = 0;
            isStop = true;
            transparentImage.setVisible(true);
            startPopUpTween(popUpBox);
        }
    }

    private void updatePoint() {
        // Runs first with no delay, then every 0.25 s for 83 repeats, 84 runs in all, so count
        // ends at 84 * 0.25 = 21, the value updateGreenLayer treats as time up.
        Timer.schedule(new Timer.Task() {
            @Override
            public void run() {
                count += 0.25f;

                // With unchanged velocity the last point is moved instead of adding a new one
                if (previousVelocity == velocity) {
                    pointArrayList.remove(pointArrayList.size() - 1);
                    pointArrayList.add(pointArrayList.size(), new Vector2(count * 19, velocity * count * 19 -
                            subtractor));
                } else
                    pointArrayList.add(pointArrayList.size(), new Vector2(count * 19, velocity * count * 19 -
                            subtractor));

                // Recorded after the point update, so the tick after a button press sees a change
                // and appends, keeping the corner the press made, while later ticks at that
                // velocity only move the end point.
                previousVelocity = velocity;
            }

            @Override
            public void cancel() {

            }
        }, 0f, 0.25f, 83);
    }

    private void startPopUpTween(Group popupBox) {
        BaseTween baseTween = Timeline.createSequence();

        baseTween.delay(1.5f);
        Timeline timeline = (Timeline) baseTween;

        // After the 1.5 s delay, one 0.4 s Quad.OUT tween drives popupBox through accessor type 3
        // toward the values 1 and 1, starting from the zero scale each attempt leaves it at.
        Tween tween = Tween.to(popupBox, 3, 0.4f);
        tween.ease(Quad.OUT);
        tween.target(1f, 1f);

        timeline.push(tween);
        timeline.start(tweenManager);
    }

    @Override
    public void render() {
        if (spedometerSprite != null) {
            // The needle turns 0.5 degree per graph unit from 68 degrees at height 0; at the top
            // of the band, y 204, it reads 68 - 102 = -34.
            float rot = 68 + (-((Vector2) ViewHelper.getListItemFromEnd(pointArrayList, 1)).y * 0.5f);

            barSprite.setRotation(rot);

            // The layers move only during an attempt and stay where they were after the stop.
            if (!isStop) {
                updateBlueLayer();

                updateGreenLayer();
            }

            tweenManager.update(Gdx.graphics.getDeltaTime());

            // Cleared to white, then shapes, sprites and stage are drawn in turn, each over the
            // previous pass.
            Gdx.gl.glClearColor(1, 1, 1, 1);
            Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

            batch.setProjectionMatrix(orthoCamera.combined);

            drawBg();

            batch.begin();
            firstGraph.draw(batch);
            blueBushSprite.draw(batch);
            blueBushSprite2.draw(batch);
            greenBushSprite.draw(batch);
            greenBushSprite2.draw(batch);
            carSprite.draw(batch);
            spedometerSprite.draw(batch);
            barSprite.draw(batch);
            batch.end();

            stage.draw();

            stage.act(Gdx.graphics.getDeltaTime());
        }

        // The flag is cleared before posting, so each request yields one capture, taken in a
        // runnable that libGDX runs on its render thread.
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

    @Override
    public void dispose() {
        // Releases the stage, batch, shape renderer, fonts, music and each texture from
        // loadTexture; the list is cleared afterwards so the disposed textures are not held.
        stage.dispose();
        batch.dispose();
        shapeRenderer.dispose();
        bitmapFontRegular18.dispose();
        bitmapFont48Bold.dispose();
        bitmapFont16Bold.dispose();
        startMusic.dispose();
        for (Texture texture : loadedTextures) {
            texture.dispose();
        }
        loadedTextures.clear();
    }

}
