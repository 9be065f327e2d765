/*
 * Runs an interactive scene in which a walking figure follows a fixed street route from a start
 * point to one of five destinations, then reveals the route's leg lengths, a displacement arrow
 * and a box stating distance travelled and displacement. create builds everything up front: fonts,
 * atlas-backed sprites, the five destination buttons, per-destination arrows and labelled leg
 * groups, the result box and a reset button. It also starts the narration whose completion hands
 * input to the stage. A button tap stores a destination number in cureentDistinationValu, which
 * drawBg, startWalkTween and startArrowTween all branch on; the walk timeline moves walk1Sprite
 * and its completion callback starts the arrow timeline. render advances the shared TweenManager,
 * draws the route and the figure (whose pose it copies from walk1Sprite each frame), then the
 * stage, and reset kills every tween and puts the shared state back.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l08.t01.sc01;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenManager;

import app.gdx.helpers.ViewHelper;
import app.platform.ScreenshotUtils;
import app.core.ResourceUtil;
import app.accessors.GroupAccessor;
import app.accessors.LabelAccessor;
import app.accessors.SpriteAccessor;
import app.accessors.TextureUtil;

import aurelienribon.tweenengine.equations.Quad;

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
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;

/**
 * Every field is assigned in create, and render, drawBg and the listeners use them directly, so
 * nothing here may run before create has finished.
 */
public class PathMovementGame extends ApplicationAdapter {

    public Stage stage;
    public OrthographicCamera orthoCamera;
    public SpriteBatch batch;

    /**
     * Both are generated in loadFont: the regular 18 size font is used only by the header label,
     * the bold 16 size one by lStyle, which every leg group and the result box share.
     */
    public BitmapFont bitmapFontRegular18, bitmapFont16Bold;

    public Sprite backGroundSprite;

    /**
     * Never drawn itself. It is the object every walk timeline moves, and render copies its x, y
     * and rotation into man at the end of each frame; reset writes its start pose back directly.
     */
    public Sprite walk1Sprite;
    /**
     * Standing frame, drawn while isWalk is false. render passes it to batch.draw as a region with
     * explicit coordinates, so the position set on it in create does not decide where it appears.
     */
    public Sprite walk2Sprite;

    /**
     * Each destination has one arrow sprite drawn by the batch plus several GroupWithText actors
     * on the stage; the arrow is the straight displacement line, the groups carry numbers.
     */
    public Sprite cinemaDispSprite;
    /**
     * The group without a suffix holds the displacement value, the same figure the box shows for
     * this route; groups 1 to 5 label the legs. Each leg value is half the long side of the
     * matching drawBg bar: 504/2 = 252, 379/2 = 189 rounded down, 189/2 = 94, 74/2 = 37, 80/2 =
     * 40, which add up to the 612 m in the box.
     */
    public GroupWithText cinemaDispTxtGroup;
    public GroupWithText cinemaDispTxtGroup1;
    public GroupWithText cinemaDispTxtGroup2;
    public GroupWithText cinemaDispTxtGroup3;
    public GroupWithText cinemaDispTxtGroup4;
    public GroupWithText cinemaDispTxtGroup5;

    public Sprite metroDispSprite;
    /**
     * Same layout for the metro route: bars 504, 186, 100, 92 and 140 give legs 252, 93, 50, 46
     * and 70, summing to the 511 m written into the box.
     */
    public GroupWithText metroDispTxtGroup;
    public GroupWithText metroDispTxtGroup1;
    public GroupWithText metroDispTxtGroup2;
    public GroupWithText metroDispTxtGroup3;
    public GroupWithText metroDispTxtGroup4;
    public GroupWithText metroDispTxtGroup5;

    public Sprite parkDispSprite;
    /**
     * Only three legs here: bars 504, 429 and 51 give 252, 214 and 25, summing to the 491 m shown
     * for the park.
     */
    public GroupWithText parkDispTxtGroup;
    public GroupWithText parkDispTxtGroup1;
    public GroupWithText parkDispTxtGroup2;
    public GroupWithText parkDispTxtGroup3;

    public Sprite schoolDispSprite;
    /**
     * Three legs: bars 504, 210 and 26 give 252, 105 and 13, summing to the 370 m shown for the
     * school.
     */
    public GroupWithText schoolDispTxtGroup;
    public GroupWithText schoolDispTxtGroup1;
    public GroupWithText schoolDispTxtGroup2;
    public GroupWithText schoolDispTxtGroup3;

    public Sprite friendsDispSprite;
    /**
     * Five legs that do not share the 252 first leg: bars 112, 235, 88, 42 and 18 give 56, 117,
     * 44, 21 and 9, summing to 247 m.
     */
    public GroupWithText friendsDispTxtGroup;
    public GroupWithText friendsDispTxtGroup1;
    public GroupWithText friendsDispTxtGroup2;
    public GroupWithText friendsDispTxtGroup3;
    public GroupWithText friendsDispTxtGroup4;
    public GroupWithText friendsDispTxtGroup5;

    /**
     * Drawn after the figure in render, so the figure passes underneath it.
     */
    public Sprite railBridgeSprite;

    /**
     * A field rather than a local because startArrowTween targets it. It starts at (830, -100),
     * below y 0, the arrow timeline sends it toward (830, 24) and its own handler puts it back.
     */
    public Button resetButton;

    /**
     * Used only by drawBg for the route bars.
     */
    public ShapeRenderer shapeRenderer;

    /**
     * One manager shared by the header, walk and arrow timelines; render advances it once per
     * frame and reset's killAll clears all of them at once, the header one included if it is still
     * pending.
     */
    public TweenManager tweenManager;

    /**
     * Narration: its completion listener installs the stage as input processor, the screen destroy
     * listener stops it, and dispose frees it.
     */
    public Music startMusic;

    /**
     * Pose render draws the figure with. Its x, y and rotation are overwritten from walk1Sprite
     * after each draw, so they trail the tween by one frame, and its textureRegion is replaced
     * with the current walk frame every frame.
     */
    public Man man;
    public Sprite houseSprite;
    /**
     * Built from the 21 atlas frames, played looping in render.
     */
    public Animation<TextureRegion> walkAnimation;

    /**
     * Seconds fed to walkAnimation; render advances it whether or not the figure walks and sets it
     * back to 0 once it passes 10 to keep it bounded.
     */
    public float walkAnimationTime = 0;

    /**
     * Result box holding an image and the label named TEXT. Reset restores it to (1200, 126);
     * every arrow timeline targets (690, 126).
     */
    public Group box;

    /**
     * Dimming layer shown by the walk completion callback and hidden again by reset.
     */
    public Image transparentImage;

    /**
     * True from a destination tap until the walk timeline completes; render uses it to choose the
     * animated frame or walk2Sprite. Reset clears it.
     */
    public boolean isWalk;

    /**
     * Chosen destination, set by the button handlers: 0 none, 1 metro, 2 cinema hall, 3 park, 4
     * school, 5 friend's home. drawBg, startWalkTween and startArrowTween branch on it and draw or
     * start nothing for any other value.
     */
    public int cureentDistinationValu = 0;


    /**
     * Owns the textures behind every atlas sprite, button drawable and animation frame; disposing
     * it in dispose frees them together.
     */
    private TextureAtlas walkAtlas;
    /**
     * Textures made by loadTexture, kept so dispose can free them.
     */
    private final Array<Texture> loadedTextures = new Array<>();

    @Override
    public void create() {
        // A 960 by 540 view centred at (480, 270) puts world (0, 0) at the bottom-left corner, the
        // space all hard-coded positions below are written in.
        orthoCamera = new OrthographicCamera(960, 540);
        orthoCamera.position.set(480, 270f, 0);
        orthoCamera.update();

        shapeRenderer = new ShapeRenderer();

        tweenManager = new TweenManager();

        // Fonts must exist before lStyle and the header style are built from them a few steps
        // later.
        loadFont();

        stage = new Stage();
        // The returned batch is used with orthoCamera.combined in render, so batch sprites share
        // the camera's coordinates.
        batch = ViewHelper.setCameraAndCreateBatch(stage.getViewport(), orthoCamera);

        // Register tween accessors for sprites, groups and labels
        SpriteAccessor spriteAccessor = new SpriteAccessor();
        // Tween accessors have to be registered before any Tween.to on these classes runs, so this
        // comes ahead of the header, walk and arrow timelines.
        GroupAccessor groupAccessor = ViewHelper.registerAccessor(GroupAccessor::new, Sprite.class, spriteAccessor);
        LabelAccessor labelAccessor = ViewHelper.registerAccessor(LabelAccessor::new, Group.class, groupAccessor);
        Tween.registerAccessor(Label.class, labelAccessor);

        // One style for every leg group and for the result box label: bold 16 size font, white.
        Label.LabelStyle lStyle = new Label.LabelStyle(bitmapFont16Bold, com.badlogic.gdx.graphics.Color.WHITE);

        // Full-screen black texture at half alpha, hidden until a walk finishes.
        transparentImage = new Image(TextureUtil.createTexture(960, 540, Color.BLACK, 0.5f));
        transparentImage.setVisible(false);

        {
            /*code for create animation and sprites for it*/
            walkAtlas = new TextureAtlas(ResourceUtil.getAtlasFileHandle("cbse_g09_s02_l08_motionWalk"));

            // Animation frames are the atlas entries with this name and indices 1 to 21;
            // TextureAtlas.createSprite returns null for an index the atlas lacks.
            Sprite[] sprites = new Sprite[21];
            for (int i = 0; i < sprites.length; ++i) {
                sprites[i] = walkAtlas.createSprite("t1_01_01a03_01", i + 1);
            }

            {
                // loadTexture both loads and records the texture for disposal.
                backGroundSprite = new Sprite(loadTexture("t1_01_01a01"));

                railBridgeSprite = new Sprite(loadTexture("t1_01_01a02"));
                railBridgeSprite.setPosition(226, 300);

                // Index -1 selects the atlas region stored without an index, the form every
                // single-image entry below uses.
                houseSprite = walkAtlas.createSprite("t1_01_01a05", -1);
                houseSprite.setPosition(10, 95);

                {
                    // Index 1 is the same image as the first animation frame; man takes its region
                    // from this sprite.
                    walk1Sprite = walkAtlas.createSprite("t1_01_01a03_01", 1);
                    float x = 60;
                    float y = 50;
                    man = new Man(x, y);
                    man.setTextureRegion(walk1Sprite);
                    man.rotation = 90;

                    walk1Sprite.setPosition(man.x - man.width * 0.5f, man.y - man.height * 0.5f);
                    ViewHelper.setSpriteOriginFromHeight(walk1Sprite, 2, walk1Sprite, walk1Sprite.getWidth() / 2);

                    // Matches man.rotation set above, so the first copy from this sprite in render
                    // leaves the figure's rotation unchanged.
                    walk1Sprite.setRotation(90);
                }

                {
                    // Standing image comes from its own PNG, not the atlas, so it is tracked in
                    // loadedTextures.
                    walk2Sprite = new Sprite(loadTexture("t1_01_01a04"));
                    walk2Sprite.setPosition(man.x - man.width * 0.5f, man.y - man.height * 0.5f);
                }
            }

            // 0.03 s per frame over 21 frames gives a 0.63 s cycle.
            walkAnimation = new Animation<TextureRegion>(0.03f, sprites);

            //metro Train button
            final Button metroButton = new Button(new SpriteDrawable(walkAtlas.createSprite("t1_01_01a12", -1)),
                new SpriteDrawable(walkAtlas.createSprite("t1_01_01a13", -1)),
                new SpriteDrawable(walkAtlas.createSprite("t1_01_01a13", -1)));
            // Each button takes up, down and checked drawables; down and checked share one image,
            // so a tapped button keeps its pressed look until reset unchecks it.
            metroButton.setPosition(750, 314);

            //cinema Hall button
            final Button cinemaHallButton = new Button(new SpriteDrawable(walkAtlas.createSprite("t1_01_01a14", -1)),
                new SpriteDrawable(walkAtlas.createSprite("t1_01_01a15", -1)),
                new SpriteDrawable(walkAtlas.createSprite("t1_01_01a15", -1)));
            cinemaHallButton.setPosition(738, 486);

            //park button
            final Button parkButton = new Button(new SpriteDrawable(walkAtlas.createSprite("t1_01_01a10", -1)),
                new SpriteDrawable(walkAtlas.createSprite("t1_01_01a11", -1)),
                new SpriteDrawable(walkAtlas.createSprite("t1_01_01a11", -1)));
            parkButton.setPosition(488, 472);

            //school button
            final Button schoolButton = new Button(new SpriteDrawable(walkAtlas.createSprite("t1_01_01a08", -1)),
                new SpriteDrawable(walkAtlas.createSprite("t1_01_01a09", -1)),
                new SpriteDrawable(walkAtlas.createSprite("t1_01_01a09", -1)));
            schoolButton.setPosition(488, 252);

            //frnd home button
            final Button frndHomeButton = new Button(new SpriteDrawable(walkAtlas.createSprite("t1_01_01a06", -1)),
                new SpriteDrawable(walkAtlas.createSprite("t1_01_01a07", -1)),
                new SpriteDrawable(walkAtlas.createSprite("t1_01_01a07", -1)));
            frndHomeButton.setPosition(178, 316);

            // Same three-drawable pattern; starting at y -100 it stays out of reach until an arrow
            // timeline moves it.
            resetButton = new Button(new SpriteDrawable(walkAtlas.createSprite("t1_01_01a16", -1)),
                new SpriteDrawable(walkAtlas.createSprite("t1_01_01a17", -1)),
                new SpriteDrawable(walkAtlas.createSprite("t1_01_01a17", -1)));
            resetButton.setPosition(830, -100);

            // Arrow sprite shared by all displacement arrows
            Sprite arrowSprite = walkAtlas.createSprite("t1_01_01a18", -1);

            {
                {
                    // The cinema arrow uses the whole arrow image while the other four crop it.
                    // All five start at (56, 44) with origin (0, 0), so rotation and scaling pivot
                    // on the start point, and x scale 0.1 with alpha 0 keeps them short and
                    // invisible until an arrow timeline works on them.
                    cinemaDispSprite = new Sprite(arrowSprite);
                    cinemaDispSprite.setPosition(56, 44);
                    cinemaDispSprite.setRotation(30);
                    cinemaDispSprite.setOrigin(0, 0);
                    cinemaDispSprite.setScale(0.1f, 1);
                    cinemaDispSprite.setAlpha(0.0f);

                }

                {
                    Sprite s = walkAtlas.createSprite("t1_01_01a19", -1);
                    String str = "447.29";

                    // Sprite, text, two offsets, style and colour go straight to GroupWithText;
                    // the origin set after positioning is the scene2d pivot for later scaling.
                    cinemaDispTxtGroup = new GroupWithText(s, str, 20, 50, lStyle, Color.WHITE);
                    cinemaDispTxtGroup.setPosition(410, 300);
                    cinemaDispTxtGroup.setOrigin(112, 0);
                }

                {
                    Sprite s = walkAtlas.createSprite("t1_01_01a23", -1);
                    String str = "252";
                    // The first leg group for metro, cinema, park and school has the same image,
                    // text, offsets and position, because those four routes share the 504 px first
                    // bar in drawBg.
                    cinemaDispTxtGroup1 = new GroupWithText(s, str, 14, 36, lStyle, Color.WHITE);
                    cinemaDispTxtGroup1.setPosition(300, 40);
                    cinemaDispTxtGroup1.setOrigin(38, 0);
                }

                {
                    Sprite s = walkAtlas.createSprite("t1_01_01a21", -1);
                    String str = "189";
                    cinemaDispTxtGroup2 = new GroupWithText(s, str, 24, 26, lStyle, Color.WHITE);
                    cinemaDispTxtGroup2.setPosition(554, 170);
                    cinemaDispTxtGroup2.setOrigin(0, 38);

                }
                {
                    Sprite s = walkAtlas.createSprite("t1_01_01a22", -1);
                    String str = "94";
                    cinemaDispTxtGroup3 = new GroupWithText(s, str, 20, 30, lStyle, Color.WHITE);
                    cinemaDispTxtGroup3.setPosition(600, 332);
                    cinemaDispTxtGroup3.setOrigin(38, 87);
                }
                {
                    Sprite s = walkAtlas.createSprite("t1_01_01a20", -1);
                    String str = "37";
                    cinemaDispTxtGroup4 = new GroupWithText(s, str, 22, 26, lStyle, Color.WHITE);
                    cinemaDispTxtGroup4.setPosition(656, 420);
                    cinemaDispTxtGroup4.setOrigin(87, 38);
                }
                {
                    Sprite s = walkAtlas.createSprite("t1_01_01a22", -1);
                    String str = "40";
                    cinemaDispTxtGroup5 = new GroupWithText(s, str, 20, 28, lStyle, Color.WHITE);
                    cinemaDispTxtGroup5.setPosition(746, 400);
                    cinemaDispTxtGroup5.setOrigin(38, 87);
                }
            }
            {
                {
                    // The crop starts 94 px in and is 789 px wide. Every crop ends at x 883 (94 +
                    // 789, 258 + 625, 358 + 525, 556 + 327), so each keeps the same end of the
                    // image and shorter routes get shorter arrows.
                    TextureRegion region = new TextureRegion(arrowSprite, 94, 0, 789, 18);

                    metroDispSprite = new Sprite(region);
                    metroDispSprite.setPosition(56, 44);
                    metroDispSprite.setRotation(20);
                    metroDispSprite.setOrigin(0, 0);
                    metroDispSprite.setScale(0.1f, 1);
                    metroDispSprite.setAlpha(0.0f);

                }
                {
                    Sprite s = walkAtlas.createSprite("t1_01_01a19", -1);
                    String str = "397.12";
                    metroDispTxtGroup = new GroupWithText(s, str, 20, 50, lStyle, Color.WHITE);
                    metroDispTxtGroup.setPosition(320, 172);
                    metroDispTxtGroup.setOrigin(112, 0);
                }
                {
                    Sprite s = walkAtlas.createSprite("t1_01_01a23", -1);

                    String str = "252";
                    metroDispTxtGroup1 = new GroupWithText(s, str, 14, 36, lStyle, Color.WHITE);
                    metroDispTxtGroup1.setPosition(300, 40);
                    metroDispTxtGroup1.setOrigin(38, 0);
                }
                {
                    Sprite s = walkAtlas.createSprite("t1_01_01a21", -1);
                    String str = "93";
                    metroDispTxtGroup2 = new GroupWithText(s, str, 30, 26, lStyle, Color.WHITE);
                    metroDispTxtGroup2.setPosition(554, 70);
                    metroDispTxtGroup2.setOrigin(0, 38);

                }
                {
                    Sprite s = walkAtlas.createSprite("t1_01_01a22", -1);
                    String str = "50";
                    metroDispTxtGroup3 = new GroupWithText(s, str, 20, 30, lStyle, Color.WHITE);
                    metroDispTxtGroup3.setPosition(580, 142);
                    metroDispTxtGroup3.setOrigin(38, 87);
                }
                {
                    Sprite s = walkAtlas.createSprite("t1_01_01a20", -1);
                    String str = "46";
                    metroDispTxtGroup4 = new GroupWithText(s, str, 22, 26, lStyle, Color.WHITE);
                    metroDispTxtGroup4.setPosition(576, 240);
                    metroDispTxtGroup4.setOrigin(87, 38);
                }
                {
                    Sprite s = walkAtlas.createSprite("t1_01_01a22", -1);
                    String str = "70";
                    metroDispTxtGroup5 = new GroupWithText(s, str, 20, 28, lStyle, Color.WHITE);
                    metroDispTxtGroup5.setPosition(670, 230);
                    metroDispTxtGroup5.setOrigin(38, 87);
                }

            }
            {
                {
                    // Park arrow: 625 px wide, rotated 42.
                    TextureRegion region = new TextureRegion(arrowSprite, 258, 0, 625, 18);

                    parkDispSprite = new Sprite(region);
                    parkDispSprite.setPosition(56, 44);
                    parkDispSprite.setRotation(42);
                    parkDispSprite.setOrigin(0, 0);
                    parkDispSprite.setScale(0.1f, 1);
                    parkDispSprite.setAlpha(0.0f);

                }
                {
                    Sprite s = walkAtlas.createSprite("t1_01_01a19", -1);
                    String str = "350";
                    parkDispTxtGroup = new GroupWithText(s, str, 30, 50, lStyle, Color.WHITE);
                    parkDispTxtGroup.setPosition(116, 192);
                    parkDispTxtGroup.setOrigin(112, 0);
                }
                {
                    Sprite s = walkAtlas.createSprite("t1_01_01a23", -1);

                    String str = "252";
                    parkDispTxtGroup1 = new GroupWithText(s, str, 14, 36, lStyle, Color.WHITE);
                    parkDispTxtGroup1.setPosition(300, 40);
                    parkDispTxtGroup1.setOrigin(38, 0);
                }
                {
                    Sprite s = walkAtlas.createSprite("t1_01_01a21", -1);
                    String str = "214";
                    parkDispTxtGroup2 = new GroupWithText(s, str, 24, 26, lStyle, Color.WHITE);
                    parkDispTxtGroup2.setPosition(554, 264);
                    parkDispTxtGroup2.setOrigin(0, 38);

                }
                {
                    Sprite s = walkAtlas.createSprite("t1_01_01a22", -1);
                    String str = "25";
                    parkDispTxtGroup3 = new GroupWithText(s, str, 20, 26, lStyle, Color.WHITE);
                    parkDispTxtGroup3.setPosition(490, 386);
                    parkDispTxtGroup3.setOrigin(38, 87);
                }
            }

            {
                {
                    // School arrow: 525 px wide, rotated 22.
                    TextureRegion region = new TextureRegion(arrowSprite, 358, 0, 525, 18);

                    schoolDispSprite = new Sprite(region);
                    schoolDispSprite.setPosition(56, 44);
                    schoolDispSprite.setRotation(22);
                    schoolDispSprite.setOrigin(0, 0);
                    schoolDispSprite.setScale(0.1f, 1);
                    schoolDispSprite.setAlpha(0.0f);

                }
                {
                    Sprite s = walkAtlas.createSprite("t1_01_01a19", -1);
                    String str = "285.04";
                    schoolDispTxtGroup = new GroupWithText(s, str, 20, 50, lStyle, Color.WHITE);
                    schoolDispTxtGroup.setPosition(228, 154);
                    schoolDispTxtGroup.setOrigin(112, 0);
                }
                {
                    Sprite s = walkAtlas.createSprite("t1_01_01a23", -1);

                    String str = "252";
                    schoolDispTxtGroup1 = new GroupWithText(s, str, 14, 36, lStyle, Color.WHITE);
                    schoolDispTxtGroup1.setPosition(300, 40);
                    schoolDispTxtGroup1.setOrigin(38, 0);
                }
                {
                    Sprite s = walkAtlas.createSprite("t1_01_01a21", -1);
                    String str = "105";
                    schoolDispTxtGroup2 = new GroupWithText(s, str, 24, 26, lStyle, Color.WHITE);
                    schoolDispTxtGroup2.setPosition(554, 94);
                    schoolDispTxtGroup2.setOrigin(0, 38);

                }
                {
                    Sprite s = walkAtlas.createSprite("t1_01_01a22", -1);
                    String str = "13";
                    schoolDispTxtGroup3 = new GroupWithText(s, str, 20, 26, lStyle, Color.WHITE);
                    schoolDispTxtGroup3.setPosition(508, 166);
                    schoolDispTxtGroup3.setOrigin(38, 87);
                }
            }

            {
                {
                    // Friends arrow: the shortest crop at 327 px and the steepest rotation at 55.
                    TextureRegion region = new TextureRegion(arrowSprite, 556, 0, 327, 18);

                    friendsDispSprite = new Sprite(region);
                    friendsDispSprite.setPosition(56, 44);
                    friendsDispSprite.setRotation(55);
                    friendsDispSprite.setOrigin(0, 0);
                    friendsDispSprite.setScale(0.1f, 1);
                    friendsDispSprite.setAlpha(0.0f);

                }
                {
                    Sprite s = walkAtlas.createSprite("t1_01_01a19", -1);
                    String str = "165.30";
                    friendsDispTxtGroup = new GroupWithText(s, str, 20, 50, lStyle, Color.WHITE);
                    friendsDispTxtGroup.setPosition(26, 142);
                    friendsDispTxtGroup.setOrigin(112, 0);
                }
                {
                    Sprite s = walkAtlas.createSprite("t1_01_01a23", -1);

                    String str = "56";
                    friendsDispTxtGroup1 = new GroupWithText(s, str, 22, 36, lStyle, Color.WHITE);
                    friendsDispTxtGroup1.setPosition(70, 40);
                    friendsDispTxtGroup1.setOrigin(38, 0);
                }
                {
                    Sprite s = walkAtlas.createSprite("t1_01_01a21", -1);
                    String str = "117";
                    friendsDispTxtGroup2 = new GroupWithText(s, str, 30, 26, lStyle, Color.WHITE);
                    friendsDispTxtGroup2.setPosition(164, 80);
                    friendsDispTxtGroup2.setOrigin(0, 38);

                }
                {
                    // The only leg group using image a26, with its origin at (76, 0).
                    Sprite s = walkAtlas.createSprite("t1_01_01a26", -1);
                    String str = "44";
                    friendsDispTxtGroup3 = new GroupWithText(s, str, 20, 26, lStyle, Color.WHITE);
                    friendsDispTxtGroup3.setPosition(120, 272);
                    friendsDispTxtGroup3.setOrigin(76, 0);
                }
                {
                    Sprite s = walkAtlas.createSprite("t1_01_01a21", -1);
                    String str = "21";
                    friendsDispTxtGroup4 = new GroupWithText(s, str, 32, 26, lStyle, Color.WHITE);
                    friendsDispTxtGroup4.setPosition(246, 266);
                    friendsDispTxtGroup4.setOrigin(0, 38);
                }
                {
                    Sprite s = walkAtlas.createSprite("t1_01_01a22", -1);
                    String str = "9";
                    friendsDispTxtGroup5 = new GroupWithText(s, str, 20, 28, lStyle, Color.WHITE);
                    friendsDispTxtGroup5.setPosition(200, 232);
                    friendsDispTxtGroup5.setOrigin(38, 87);
                }
            }

            {
                //box
                box = new Group();
                // Background image of the result box.
                Image image = new Image(walkAtlas.createSprite("t1_01_01a28", -1));

                // The helper builds the label from lStyle with placeholder text; startArrowTween
                // overwrites the text before the box is brought into view.
                Actor label = ViewHelper
                    .addActorAndCreateLabel(box, image, "Distance travelled = 234 m \nDisplacement = 345.67 m", lStyle);

                label.setPosition(20, 26);
                label.setColor(Color.BLACK);
                // startArrowTween finds this label by the name TEXT and casts it to Label; after a
                // rename findActor returns null and setText throws.
                label.setName("TEXT");
                // getColor returns the label's own colour object, so this sets alpha 0.8 on the
                // black set just above.
                label.getColor().a = 0.8f;
                box.addActor(label);

                // Parked at x 1200, right of the 960 wide view, until an arrow timeline targets
                // (690, 126).
                box.setPosition(1200, 126);
            }

            // One music instance for the whole scene; it is stopped in the destroy listener and
            // disposed in dispose.
            startMusic = Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle("cbse_g09_s02_l08_t1_01_01_a"));
            ResourceUtil.playMusic(startMusic, "cbse_g09_s02_l08_t1_01_01_a");
            // Nothing else in this class sets an input processor, so no button, reset included,
            // responds while the narration plays.
            startMusic.setOnCompletionListener(new Music.OnCompletionListener() {
                @Override
                public void onCompletion(Music music) {
                    // input is enabled only after the narration has finished
                    Gdx.input.setInputProcessor(stage);
                }
            });
//metro Train button
            metroButton.addListener(new InputListener() {
                // Returning true claims the touch; scene2d sends touchUp only to listeners that
                // claimed touchDown, and touchUp is where the walk starts.
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    return true;
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    //start walk
                    cureentDistinationValu = 1;
                    // The destination must be stored before startWalkTween, which reads it to
                    // choose the route.
                    isWalk = true;
                    startWalkTween();
                    // Disabling all five stops a second tap from starting another timeline on the
                    // same sprite while one runs; only the reset handler enables them again.
                    metroButton.setTouchable(Touchable.disabled);
                    cinemaHallButton.setTouchable(Touchable.disabled);
                    parkButton.setTouchable(Touchable.disabled);
                    schoolButton.setTouchable(Touchable.disabled);
                    frndHomeButton.setTouchable(Touchable.disabled);
                }
            });

            //cinema Hall button
            cinemaHallButton.addListener(new InputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    return true;
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    //start walk
                    cureentDistinationValu = 2;
                    // Destination 2, cinema hall; otherwise identical to the metro handler.
                    isWalk = true;
                    startWalkTween();
                    metroButton.setTouchable(Touchable.disabled);
                    cinemaHallButton.setTouchable(Touchable.disabled);
                    parkButton.setTouchable(Touchable.disabled);
                    schoolButton.setTouchable(Touchable.disabled);
                    frndHomeButton.setTouchable(Touchable.disabled);
                }
            });

            //park button
            parkButton.addListener(new InputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    return true;
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    //start walk
                    cureentDistinationValu = 3;
                    // Destination 3, park.
                    isWalk = true;
                    startWalkTween();
                    metroButton.setTouchable(Touchable.disabled);
                    cinemaHallButton.setTouchable(Touchable.disabled);
                    parkButton.setTouchable(Touchable.disabled);
                    schoolButton.setTouchable(Touchable.disabled);
                    frndHomeButton.setTouchable(Touchable.disabled);
                }
            });

            //school button
            schoolButton.addListener(new InputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    return true;
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    //start walk
                    cureentDistinationValu = 4;
                    // Destination 4, school.
                    isWalk = true;
                    startWalkTween();
                    metroButton.setTouchable(Touchable.disabled);
                    cinemaHallButton.setTouchable(Touchable.disabled);
                    parkButton.setTouchable(Touchable.disabled);
                    schoolButton.setTouchable(Touchable.disabled);
                    frndHomeButton.setTouchable(Touchable.disabled);
                }
            });

            //frnd home button
            frndHomeButton.addListener(new InputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    return true;
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    //start walk
                    cureentDistinationValu = 5;
                    // Destination 5, friend's home.
                    isWalk = true;
                    startWalkTween();
                    metroButton.setTouchable(Touchable.disabled);
                    cinemaHallButton.setTouchable(Touchable.disabled);
                    parkButton.setTouchable(Touchable.disabled);
                    schoolButton.setTouchable(Touchable.disabled);
                    frndHomeButton.setTouchable(Touchable.disabled);
                }
            });

            // Puts the scene back to its state before a destination was tapped, so any button can
            // be chosen again.
            resetButton.addListener(new InputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    return true;
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    // Stops any running walk or arrow timeline first so the next update cannot
                    // overwrite the values restored below; killed timelines fire no completion
                    // callback, so no arrow timeline starts afterwards.
                    tweenManager.killAll();
                    cureentDistinationValu = 0;

                    // Back to the standing frame; with the value 0 above, drawBg draws no route.
                    isWalk = false;

                    metroButton.setTouchable(Touchable.enabled);
                    cinemaHallButton.setTouchable(Touchable.enabled);
                    parkButton.setTouchable(Touchable.enabled);
                    schoolButton.setTouchable(Touchable.enabled);
                    frndHomeButton.setTouchable(Touchable.enabled);

                    {
                        {
                            // Clears the checked state each tap toggled, bringing back the up
                            // drawable.
                            metroButton.setChecked(false);
                            cinemaHallButton.setChecked(false);
                            parkButton.setChecked(false);
                            schoolButton.setChecked(false);
                            frndHomeButton.setChecked(false);
                        }

                        {
                            // Start pose for the next walk; render copies it into man on the next
                            // frame.
                            walk1Sprite.setRotation(90);
                            walk1Sprite.setPosition(60, 50);

                            {
                                // Restores the create-time arrow state, short and transparent, and
                                // collapses every leg and displacement group to scale 0 for each
                                // route, not only the one just shown.
                                cinemaDispSprite.setScale(0.1f, 1);
                                cinemaDispSprite.setAlpha(0.0f);

                                cinemaDispTxtGroup.setScale(0);
                                cinemaDispTxtGroup1.setScale(0);
                                cinemaDispTxtGroup2.setScale(0);
                                cinemaDispTxtGroup3.setScale(0);
                                cinemaDispTxtGroup4.setScale(0);
                                cinemaDispTxtGroup5.setScale(0);
                            }

                            {
                                metroDispSprite.setScale(0.1f, 1);
                                metroDispSprite.setAlpha(0.0f);

                                metroDispTxtGroup.setScale(0);
                                metroDispTxtGroup1.setScale(0);
                                metroDispTxtGroup2.setScale(0);
                                metroDispTxtGroup3.setScale(0);
                                metroDispTxtGroup4.setScale(0);
                                metroDispTxtGroup5.setScale(0);
                            }
                            {
                                parkDispSprite.setScale(0.1f, 1);
                                parkDispSprite.setAlpha(0.0f);

                                parkDispTxtGroup.setScale(0);
                                parkDispTxtGroup1.setScale(0);
                                parkDispTxtGroup2.setScale(0);
                                parkDispTxtGroup3.setScale(0);
                            }
                            {
                                schoolDispSprite.setScale(0.1f, 1);
                                schoolDispSprite.setAlpha(0.0f);

                                schoolDispTxtGroup.setScale(0);
                                schoolDispTxtGroup1.setScale(0);
                                schoolDispTxtGroup2.setScale(0);
                                schoolDispTxtGroup3.setScale(0);
                            }
                            {
                                friendsDispSprite.setScale(0.1f, 1);
                                friendsDispSprite.setAlpha(0.0f);

                                friendsDispTxtGroup.setScale(0);
                                friendsDispTxtGroup1.setScale(0);
                                friendsDispTxtGroup2.setScale(0);
                                friendsDispTxtGroup3.setScale(0);
                                friendsDispTxtGroup4.setScale(0);
                                friendsDispTxtGroup5.setScale(0);
                            }
                        }

                    }

                    // Overlay, box and reset button go back to where they wait before a walk.
                    transparentImage.setVisible(false);
                    box.setPosition(1200, 126);
                    resetButton.setPosition(830, -100);
                }
            });

            // The stage draws actors in the order added: buttons, then overlay, box and reset
            // button, then the leg groups and the header, so the overlay dims the buttons but none
            // of the later actors.
            stage.addActor(metroButton);
            stage.addActor(cinemaHallButton);
            stage.addActor(parkButton);
            stage.addActor(schoolButton);
            stage.addActor(frndHomeButton);

            stage.addActor(transparentImage);

            stage.addActor(box);

            stage.addActor(resetButton);
        }

        {
            // Added after the overlay so the leg numbers stay undimmed when the overlay appears.
            stage.addActor(cinemaDispTxtGroup);
            stage.addActor(cinemaDispTxtGroup1);
            stage.addActor(cinemaDispTxtGroup2);
            stage.addActor(cinemaDispTxtGroup3);
            stage.addActor(cinemaDispTxtGroup4);
            stage.addActor(cinemaDispTxtGroup5);

            stage.addActor(metroDispTxtGroup);
            stage.addActor(metroDispTxtGroup1);
            stage.addActor(metroDispTxtGroup2);
            stage.addActor(metroDispTxtGroup3);
            stage.addActor(metroDispTxtGroup4);
            stage.addActor(metroDispTxtGroup5);

            stage.addActor(parkDispTxtGroup);
            stage.addActor(parkDispTxtGroup1);
            stage.addActor(parkDispTxtGroup2);
            stage.addActor(parkDispTxtGroup3);

            stage.addActor(schoolDispTxtGroup);
            stage.addActor(schoolDispTxtGroup1);
            stage.addActor(schoolDispTxtGroup2);
            stage.addActor(schoolDispTxtGroup3);

            stage.addActor(friendsDispTxtGroup);
            stage.addActor(friendsDispTxtGroup1);
            stage.addActor(friendsDispTxtGroup2);
            stage.addActor(friendsDispTxtGroup3);
            stage.addActor(friendsDispTxtGroup4);
            stage.addActor(friendsDispTxtGroup5);
        }

        Group headerBarGroup;
        {
            Label.LabelStyle labelStyle = new Label.LabelStyle(bitmapFontRegular18, Color.WHITE);
            // Bar colour, an image loaded straight from internal files, the regular 18 size style
            // and the title text.
            headerBarGroup = getHeaderBar(Color.valueOf("0d47a1"),
                new Texture(Gdx.files.internal("libgdx-editor/t_01_06.png")),
                labelStyle,
                "Understanding Distance and Displacement");
            // At y 490 the 50 px bar fills the top of the 540 px view.
            headerBarGroup.setPosition(0, 490);

            stage.addActor(headerBarGroup);
        }

        // Needs the header group and a registered Group accessor, both in place by now.
        startHeaderTween(headerBarGroup);

        // Runs on screen destruction, separate from dispose: it stops the narration and hands
        // release of the media player to ResourceUtil.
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
     * Draws the current destination's route as filled 6 px bars in one colour, in camera
     * coordinates. ShapeRenderer cannot run while the batch is active, so render ends the batch
     * before calling this and begins it again after.
     */
    private void drawBg() {
        // ShapeRenderer leaves blending to the caller, so it is switched on here with standard
        // alpha blending.
        Gdx.gl.glEnable(GL20.GL_BLEND);
        Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        {
            shapeRenderer.setProjectionMatrix(orthoCamera.combined);
            shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
            shapeRenderer.setColor(Color.valueOf("aeea00"));

            // Each branch traces one route with one bar per leg, a horizontal bar of height 6 or a
            // vertical one of width 6. Route 2: right 504 from (54, 40), up 379 at x 557 to y 419,
            // right 189 at y 413 to x 749, up 74 at x 743 to y 488, then right 80 at y 483 to x
            // 824.
            if (cureentDistinationValu == 2) {

                shapeRenderer.rect(54, 40, 504, 6);
                shapeRenderer.rect(557, 40, 6, 379);
                shapeRenderer.rect(560, 413, 189, 6);

                shapeRenderer.rect(743, 414, 6, 74);

                shapeRenderer.rect(744, 483, 80, 6);
            } else if (cureentDistinationValu == 1) {

                // Route 1 shares the first bar, turns up at x 557 only to y 226, then steps right
                // and up twice to end at x 800.
                shapeRenderer.rect(54, 40, 504, 6);
                shapeRenderer.rect(557, 40, 6, 186);

                shapeRenderer.rect(560, 220, 100, 6);
                shapeRenderer.rect(660, 220, 6, 92);

                shapeRenderer.rect(660, 310, 140, 6);
            } else if (cureentDistinationValu == 3) {

                // Route 3 goes furthest up the shared vertical street, to y 469, and its last bar
                // lies left of it, from x 512 to 563.
                shapeRenderer.rect(54, 40, 504, 6);
                shapeRenderer.rect(557, 40, 6, 429);

                shapeRenderer.rect(512, 467, 51, 6);
            } else if (cureentDistinationValu == 4) {

                // Route 4 stops at y 250 and, like the park route, ends on a short bar left of the
                // vertical street.
                shapeRenderer.rect(54, 40, 504, 6);
                shapeRenderer.rect(557, 40, 6, 210);

                shapeRenderer.rect(537, 246, 26, 6);
            } else if (cureentDistinationValu == 5) {

                // Route 5 leaves the shared first street after 112 px, turning up at x 164 instead
                // of 557.
                shapeRenderer.rect(54, 40, 112, 6);
                shapeRenderer.rect(164, 40, 6, 235);

                shapeRenderer.rect(164, 275, 88, 6);
                shapeRenderer.rect(249, 275, 6, 42);

                shapeRenderer.rect(236, 312, 18, 6);
            }

            // Reached even when no branch matched, so begin and end stay paired.
            shapeRenderer.end();
        }

    }

    /**
     * Builds a 960 by 50 group: a solid colour background raised 2 px, a label spanning the whole
     * bar centred by the helper, and the image the helper returns resized to 960 by 16 at y -14,
     * so it hangs below the bar's bottom edge.
     */
    private Group getHeaderBar(Color color, Texture imageForward, Label.LabelStyle labelStyle, String headerText) {
        final int totalHeight = 50;
        final int totalWidth = 960;

        Group group = ViewHelper.createGroupWithSize(totalWidth, totalHeight);

        {
            Image image = new Image(TextureUtil.createTexture(totalWidth, totalHeight, color, 1f));
            group.addActor(image);
            image.setPosition(0, 2);
        }

        {
            Label label = new Label(headerText, labelStyle);
            label.setBounds(0, 0, totalWidth, totalHeight);
            Actor image = ViewHelper.setLabelAlignmentAndAddImage(label, Align.center,
                group, label, imageForward);
            image.setSize(960, 16);
            image.setPosition(0, -14);

            group.addActor(image);
        }

        return group;
    }

    private void loadFont() {
        // One parameter object serves both fonts and only size changes between them, so any other
        // field set on it would apply to both.
        FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();

        /**initialize font*/
        {
            FreeTypeFontGenerator typeFontGenerator = new FreeTypeFontGenerator(
                Gdx.files.internal("font/ROBOTO-REGULAR.TTF"));

            parameter.size = 18;
            bitmapFontRegular18 = typeFontGenerator.generateFont(parameter);

            bitmapFontRegular18.setColor(com.badlogic.gdx.graphics.Color.WHITE);
            // Linear filtering on the glyph texture smooths text drawn scaled or rotated.
            bitmapFontRegular18.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear,
                Texture.TextureFilter.Linear);

            // The generator can be disposed once the font exists; the BitmapFont keeps its own
            // texture, which dispose frees.
            typeFontGenerator.dispose();
        }

        {
            FreeTypeFontGenerator typeFontGenerator = new FreeTypeFontGenerator(
                Gdx.files.internal("font/Roboto-Bold.ttf"));

            parameter.size = 16;
            bitmapFont16Bold = typeFontGenerator.generateFont(parameter);

            bitmapFont16Bold.setColor(com.badlogic.gdx.graphics.Color.BLACK);

            bitmapFont16Bold.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear,
                Texture.TextureFilter.Linear);

            typeFontGenerator.dispose();
        }
    }

    /**
     * Loads a PNG by name through ResourceUtil, applies linear filtering and records the texture
     * so dispose frees it.
     */
    private Texture loadTexture(String path) {
        Texture tex = new Texture(ResourceUtil.getPngFileHandle(path));

        tex.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        loadedTextures.add(tex);
        return tex;
    }

    /**
     * A parallel timeline with a 4 s delay holding one helper step on the header group with
     * arguments 1, 0.5, 0 and 600. It runs on the shared manager, so reset's killAll also cancels
     * it if it has not finished.
     */
    private void startHeaderTween(final Group headerBarGroup) {
        Timeline tl = Timeline.createParallel();
        tl.delay(4);

        ViewHelper.addTweenPairOnly(headerBarGroup, 1, 0.5f, 0, 600, tl);

        tl.start(tweenManager);
    }

    /**
     * Builds and starts a sequence timeline on walk1Sprite for the current destination,
     * alternating two-value helper steps with single-value ones so each leg begins only after the
     * previous ends. The pairs sit near the bends of the drawBg route; for route 1 they are (566,
     * 42), (566, 222), (666, 222), (666, 318) and (788, 321), beside bars at x 557, y 220, x 660
     * and y 310. Nothing starts for 0 or values outside 1 to 5.
     */
    private void startWalkTween() {
        // Shared completion callback; setCallback's default trigger is completion, so this runs
        // once the last leg ends. It brings back the standing frame, shows the overlay and chains
        // startArrowTween, which reads the same destination value.
        TweenCallback tweenCallback = new TweenCallback() {
            @Override
            public void onEvent(int i, BaseTween<?> baseTween) {
                isWalk = false;
                transparentImage.setVisible(true);
                startArrowTween();
            }
        };

        if (cureentDistinationValu == 1) {
            Timeline tl = Timeline.createSequence();

            ViewHelper.addTweenPairOnly(walk1Sprite, 1, 4.2f, 566f, 42f, tl);
            ViewHelper.addTweenSingle(walk1Sprite, 4, 0, 170, tl);
            ViewHelper.addTweenPairOnly(walk1Sprite, 1, 3.2f, 566f, 222f, tl);
            ViewHelper.addTweenSingle(walk1Sprite, 4, 0, 90, tl);
            ViewHelper.addTweenPairOnly(walk1Sprite, 1, 2.2f, 666f, 222f, tl);
            ViewHelper.addTweenSingle(walk1Sprite, 4, 0, 170, tl);
            ViewHelper.addTweenPairOnly(walk1Sprite, 1, 1.8f, 666f, 318f, tl);
            ViewHelper.addTweenSingle(walk1Sprite, 4, 0, 90, tl);
            ViewHelper.addTweenPairOnly(walk1Sprite, 1, 2.5f, 788f, 321f, tl);

            // Completion fires only after the final step, so the overlay and arrows never appear
            // mid-walk.
            tl.setCallback(tweenCallback);

            tl.start(tweenManager);
        } else if (cureentDistinationValu == 2) {
            Timeline tl = Timeline.createSequence();

            ViewHelper.addTweenPairOnly(walk1Sprite, 1, 4.2f, 566f, 42f, tl);
            ViewHelper.addTweenSingle(walk1Sprite, 4, 0, 170, tl);
            ViewHelper.addTweenPairOnly(walk1Sprite, 1, 3.2f, 566f, 416f, tl);
            ViewHelper.addTweenSingle(walk1Sprite, 4, 0, 90, tl);
            ViewHelper.addTweenPairOnly(walk1Sprite, 1, 2.2f, 750f, 416f, tl);
            ViewHelper.addTweenSingle(walk1Sprite, 4, 0, 170, tl);
            ViewHelper.addTweenPairOnly(walk1Sprite, 1, 1.8f, 750f, 486f, tl);
            ViewHelper.addTweenSingle(walk1Sprite, 4, 0, 90, tl);
            ViewHelper.addTweenPairOnly(walk1Sprite, 1, 1.5f, 840f, 486f, tl);

            tl.setCallback(tweenCallback);

            tl.start(tweenManager);
        } else if (cureentDistinationValu == 3) {
            Timeline tl = Timeline.createSequence();

            // Park ends with single value -90 and a last pair x of 504, smaller than the 562
            // before it, matching the final park bar that runs left of the vertical street.
            ViewHelper.addTweenPairOnly(walk1Sprite, 1, 4.2f, 562f, 42f, tl);
            ViewHelper.addTweenSingle(walk1Sprite, 4, 0, 170, tl);
            ViewHelper.addTweenPairOnly(walk1Sprite, 1, 3.2f, 562f, 470f, tl);
            ViewHelper.addTweenSingle(walk1Sprite, 4, 0, -90, tl);
            ViewHelper.addTweenPairOnly(walk1Sprite, 1, 2.2f, 504f, 470f, tl);

            tl.setCallback(tweenCallback);

            tl.start(tweenManager);
        } else if (cureentDistinationValu == 4) {
            Timeline tl = Timeline.createSequence();

            ViewHelper.addTweenPairOnly(walk1Sprite, 1, 4.2f, 566f, 42f, tl);
            ViewHelper.addTweenSingle(walk1Sprite, 4, 0, 170, tl);
            ViewHelper.addTweenPairOnly(walk1Sprite, 1, 3.2f, 566f, 256f, tl);
            ViewHelper.addTweenSingle(walk1Sprite, 4, 0, -90, tl);
            ViewHelper.addTweenPairOnly(walk1Sprite, 1, 1.2f, 530, 256f, tl);

            tl.setCallback(tweenCallback);

            tl.start(tweenManager);
        } else if (cureentDistinationValu == 5) {
            Timeline tl = Timeline.createSequence();

            // Friends uses the shorter first leg to x 168 and five legs in all, the last moving
            // left from 258 to 228.
            ViewHelper.addTweenPairOnly(walk1Sprite, 1, 2.2f, 168, 42f, tl);
            ViewHelper.addTweenSingle(walk1Sprite, 4, 0, 170, tl);
            ViewHelper.addTweenPairOnly(walk1Sprite, 1, 4.2f, 168, 280f, tl);
            ViewHelper.addTweenSingle(walk1Sprite, 4, 0, 90, tl);
            ViewHelper.addTweenPairOnly(walk1Sprite, 1, 2.2f, 258, 280f, tl);
            ViewHelper.addTweenSingle(walk1Sprite, 4, 0, 170, tl);
            ViewHelper.addTweenPairOnly(walk1Sprite, 1, 1.8f, 258, 314f, tl);
            ViewHelper.addTweenSingle(walk1Sprite, 4, 0, -90, tl);
            ViewHelper.addTweenPairOnly(walk1Sprite, 1, 1, 228, 314f, tl);

            tl.setCallback(tweenCallback);

            tl.start(tweenManager);
        }
    }

    /**
     * Writes the route's distance and displacement strings into the box label, then builds one
     * timeline: leg groups 1 onward one after another, followed by a parallel block with the arrow
     * sprite steps, the displacement group, the box and the reset button. The strings are
     * literals, not computed; each distance equals the sum of the route's leg labels, for example
     * 252 + 93 + 50 + 46 + 70 = 511 for route 1.
     */
    private void startArrowTween() {
        if (cureentDistinationValu == 1) {

            {
                Label label = (Label) box.findActor("TEXT");
                // The blank line between the two figures replaces the single line break of the
                // placeholder text.
                label.setText("Distance travelled = 511 m \n\nDisplacement = 397.12 m");
            }

            {
                // Sequence, so each leg group step starts when the one before it ends.
                Timeline tl = Timeline.createSequence();

                ViewHelper.addTweenPairOnly(metroDispTxtGroup1, 3, 0.4f, 1, 1f, tl);
                ViewHelper.addTweenPairOnly(metroDispTxtGroup2, 3, 0.4f, 1, 1f, tl);
                ViewHelper.addTweenPairOnly(metroDispTxtGroup3, 3, 0.4f, 1, 1f, tl);
                ViewHelper.addTweenPairOnly(metroDispTxtGroup4, 3, 0.4f, 1, 1f, tl);
                // The last leg step is built directly with target (1, 1) and pushed, making it the
                // final sequential step.
                Tween lastTxtTween = Tween.to(metroDispTxtGroup5, 3, 0.4f);
                lastTxtTween.target(1f, 1f);
                tl.push(lastTxtTween);
                // Everything pushed after this runs together once the last leg step ends.
                tl.beginParallel();

                // Two helper steps on the arrow sprite, with arguments (5, 1, 1, 1) and (3, 1, 1,
                // 1, 1); the arrow starts at alpha 0 and x scale 0.1.
                ViewHelper.addTweenSingle(metroDispSprite, 5, 1, 1, tl);
                ViewHelper.addTweenPairAndComplete(metroDispSprite, 3, 1, 1, 1, tl);

                ViewHelper.addTweenPairOnly(metroDispTxtGroup, 3, 0.4f, 1, 1f, tl);

                // Box and reset button move together with Quad.OUT easing, slowing into (690, 126)
                // and (830, 24); this is what first makes the reset button reachable.
                Tween boxTween = Tween.to(box, 1, 0.4f);
                boxTween.ease(Quad.OUT);
                boxTween.target(690f, 126f);
                tl.push(boxTween);
                Tween resetTween = Tween.to(resetButton, 1, 0.4f);
                resetTween.ease(Quad.OUT);
                resetTween.target(830f, 24f);
                tl.push(resetTween);

                tl.start(tweenManager);
            }

        } else if (cureentDistinationValu == 2) {

            {
                // Cinema figures; 447.29 is also the text of cinemaDispTxtGroup.
                Label label = (Label) box.findActor("TEXT");
                label.setText("Distance travelled = 612 m \n\nDisplacement = 447.29 m");
            }

            {
                Timeline tl = Timeline.createSequence();

                ViewHelper.addTweenPairOnly(cinemaDispTxtGroup1, 3, 0.4f, 1, 1f, tl);
                ViewHelper.addTweenPairOnly(cinemaDispTxtGroup2, 3, 0.4f, 1, 1f, tl);
                ViewHelper.addTweenPairOnly(cinemaDispTxtGroup3, 3, 0.4f, 1, 1f, tl);
                ViewHelper.addTweenPairOnly(cinemaDispTxtGroup4, 3, 0.4f, 1, 1f, tl);
                Tween lastTxtTween = Tween.to(cinemaDispTxtGroup5, 3, 0.4f);
                lastTxtTween.target(1f, 1f);
                tl.push(lastTxtTween);
                tl.beginParallel();

                ViewHelper.addTweenSingle(cinemaDispSprite, 5, 1, 1, tl);
                ViewHelper.addTweenPairAndComplete(cinemaDispSprite, 3, 1, 1, 1, tl);

                // Unlike the other routes, the cinema displacement group is tweened directly here
                // with Quad.OUT easing and target (1, 1) rather than through the helper.
                Tween dispTxtTween = Tween.to(cinemaDispTxtGroup, 3, 0.4f);
                dispTxtTween.ease(Quad.OUT);
                dispTxtTween.target(1f, 1f);
                tl.push(dispTxtTween);

                Tween boxTween = Tween.to(box, 1, 0.4f);
                boxTween.ease(Quad.OUT);
                boxTween.target(690f, 126f);
                tl.push(boxTween);
                Tween resetTween = Tween.to(resetButton, 1, 0.4f);
                resetTween.ease(Quad.OUT);
                resetTween.target(830f, 24f);
                tl.push(resetTween);

                tl.start(tweenManager);
            }

        } else if (cureentDistinationValu == 3) {

            {
                Label label = (Label) box.findActor("TEXT");
                // Park figures; 350 is also the text of parkDispTxtGroup.
                label.setText("Distance travelled = 491 m \n\nDisplacement = 350 m");
            }

            {
                Timeline tl = Timeline.createSequence();

                ViewHelper.addTweenPairOnly(parkDispTxtGroup1, 3, 0.4f, 1, 1f, tl);
                ViewHelper.addTweenPairOnly(parkDispTxtGroup2, 3, 0.4f, 1, 1f, tl);
                Tween lastTxtTween = Tween.to(parkDispTxtGroup3, 3, 0.4f);
                lastTxtTween.target(1f, 1f);
                tl.push(lastTxtTween);
                tl.beginParallel();

                ViewHelper.addTweenSingle(parkDispSprite, 5, 1, 1, tl);
                ViewHelper.addTweenPairAndComplete(parkDispSprite, 3, 1, 1, 1, tl);

                ViewHelper.addTweenPairOnly(parkDispTxtGroup, 3, 0.4f, 1, 1f, tl);

                Tween boxTween = Tween.to(box, 1, 0.4f);
                boxTween.ease(Quad.OUT);
                boxTween.target(690f, 126f);
                tl.push(boxTween);
                Tween resetTween = Tween.to(resetButton, 1, 0.4f);
                resetTween.ease(Quad.OUT);
                resetTween.target(830f, 24f);
                tl.push(resetTween);

                tl.start(tweenManager);
            }

        } else if (cureentDistinationValu == 4) {

            {
                Label label = (Label) box.findActor("TEXT");
                // School figures; 285.04 is also the text of schoolDispTxtGroup.
                label.setText("Distance travelled = 370 m \n\nDisplacement = 285.04 m");
            }

            {
                Timeline tl = Timeline.createSequence();

                ViewHelper.addTweenPairOnly(schoolDispTxtGroup1, 3, 0.4f, 1, 1f, tl);
                ViewHelper.addTweenPairOnly(schoolDispTxtGroup2, 3, 0.4f, 1, 1f, tl);
                Tween lastTxtTween = Tween.to(schoolDispTxtGroup3, 3, 0.4f);
                lastTxtTween.target(1f, 1f);
                tl.push(lastTxtTween);
                tl.beginParallel();

                ViewHelper.addTweenSingle(schoolDispSprite, 5, 1, 1, tl);
                ViewHelper.addTweenPairAndComplete(schoolDispSprite, 3, 1, 1, 1, tl);

                ViewHelper.addTweenPairOnly(schoolDispTxtGroup, 3, 0.4f, 1, 1f, tl);

                Tween boxTween = Tween.to(box, 1, 0.4f);
                boxTween.ease(Quad.OUT);
                boxTween.target(690f, 126f);
                tl.push(boxTween);
                Tween resetTween = Tween.to(resetButton, 1, 0.4f);
                resetTween.ease(Quad.OUT);
                resetTween.target(830f, 24f);
                tl.push(resetTween);

                tl.start(tweenManager);
            }

        } else if (cureentDistinationValu == 5) {

            {
                Label label = (Label) box.findActor("TEXT");
                // Friend's home figures; 165.30 is also the text of friendsDispTxtGroup.
                label.setText("Distance travelled = 247 m \n\nDisplacement = 165.30 m");
            }

            {
                Timeline tl = Timeline.createSequence();

                ViewHelper.addTweenPairOnly(friendsDispTxtGroup1, 3, 0.4f, 1, 1f, tl);
                ViewHelper.addTweenPairOnly(friendsDispTxtGroup2, 3, 0.4f, 1, 1f, tl);
                ViewHelper.addTweenPairOnly(friendsDispTxtGroup3, 3, 0.4f, 1, 1f, tl);
                ViewHelper.addTweenPairOnly(friendsDispTxtGroup4, 3, 0.4f, 1, 1f, tl);
                Tween lastTxtTween = Tween.to(friendsDispTxtGroup5, 3, 0.4f);
                lastTxtTween.target(1f, 1f);
                tl.push(lastTxtTween);
                tl.beginParallel();

                ViewHelper.addTweenSingle(friendsDispSprite, 5, 1, 1, tl);
                ViewHelper.addTweenPairAndComplete(friendsDispSprite, 3, 1, 1, 1, tl);

                ViewHelper.addTweenPairOnly(friendsDispTxtGroup, 3, 0.4f, 1, 1f, tl);

                Tween boxTween = Tween.to(box, 1, 0.4f);
                boxTween.ease(Quad.OUT);
                boxTween.target(690f, 126f);
                tl.push(boxTween);
                Tween resetTween = Tween.to(resetButton, 1, 0.4f);
                resetTween.ease(Quad.OUT);
                resetTween.target(830f, 24f);
                tl.push(resetTween);

                tl.start(tweenManager);
            }

        }
    }

    /**
     * Each frame: advance tweens, clear to white, draw the background, route bars, then figure,
     * house, bridge and arrows in one batch pass, then the stage; finally copy walk1Sprite's pose
     * into man and advance the walk clock.
     */
    @Override
    public void render() {
        // Tweens update first so everything drawn this frame uses current values.
        tweenManager.update(Gdx.graphics.getDeltaTime());

        Gdx.gl.glClearColor(1, 1, 1, 1);

        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        batch.setProjectionMatrix(orthoCamera.combined);
        // Background alone in its own pass so the route bars drawn next lie on top of it.
        batch.begin();

        backGroundSprite.draw(batch);

        batch.end();

        // Called between the two batch passes because ShapeRenderer cannot run inside an active
        // batch.
        drawBg();

        batch.begin();

        // Looping key frame from the running clock; refreshed every frame, even while standing,
        // when it goes unused.
        man.textureRegion =
            walkAnimation.getKeyFrame(walkAnimationTime, true);

        if (isWalk) {
            // Drawn centred on man.x, man.y with the origin at the frame's centre, so rotation
            // turns the figure about its middle.
            batch.draw(man.textureRegion, man.x - man.width * 0.5f,
                man.y - man.height * 0.5f, man.width * 0.5f, man.height * 0.5f,
                man.width, man.height, 1, 1, man.rotation);
        } else {
            // Same geometry as the walking draw, so switching frames does not shift or turn the
            // figure.
            batch.draw(walk2Sprite, man.x - man.width * 0.5f,
                man.y - man.height * 0.5f, man.width * 0.5f, man.height * 0.5f,
                man.width, man.height, 1, 1, man.rotation);
        }


        // House and bridge are drawn after the figure, so it passes under them.
        houseSprite.draw(batch);

        railBridgeSprite.draw(batch);

        // All five arrows are drawn every frame; those not in play stay invisible at alpha 0.
        cinemaDispSprite.draw(batch);
        metroDispSprite.draw(batch);
        parkDispSprite.draw(batch);
        schoolDispSprite.draw(batch);
        friendsDispSprite.draw(batch);

        batch.end();

        // Stage draws after the batch pass, so the overlay also dims the figure and arrows; act
        // runs after draw, so its changes show on the next frame.
        stage.draw();
        stage.act(Gdx.graphics.getDeltaTime());

        // walk1Sprite is only a tween target; this copy is how its motion reaches the drawn
        // figure, one frame late.
        man.x = walk1Sprite.getX();
        man.y = walk1Sprite.getY();
        man.rotation = walk1Sprite.getRotation();

        // The clock runs while standing too; setting it back to 0 once it passes 10 keeps the
        // float small.
        walkAnimationTime += Gdx.graphics.getDeltaTime();
        if (walkAnimationTime > 10) walkAnimationTime = 0;

        // capture the screen on the GL thread when requested
        if (ResourceUtil.speechEnabled) {
            // The flag is cleared before posting so one request yields one capture; postRunnable
            // runs the capture on the render thread before the next frame.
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
     * Frees stage, batch, shape renderer, atlas (and with it every region taken from it), both
     * fonts, the music and the tracked textures; nothing may be drawn after this, and clearing the
     * array drops the references to disposed textures.
     */
    @Override
    public void dispose() {
        stage.dispose();
        batch.dispose();
        shapeRenderer.dispose();
        walkAtlas.dispose();
        bitmapFontRegular18.dispose();
        bitmapFont16Bold.dispose();
        startMusic.dispose();
        for (Texture texture : loadedTextures) {
            texture.dispose();
        }
        loadedTextures.clear();
    }
}
