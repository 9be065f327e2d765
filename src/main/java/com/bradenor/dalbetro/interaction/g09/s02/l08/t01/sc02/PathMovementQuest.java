/*
 * Runs a five-question quiz about distance and displacement as a libGDX application, with a path
 * diagram on the left and the question, options and buttons on the right. create builds every
 * sprite, label, option group and button up front, and render draws only the diagram set chosen by
 * currentQuestion before drawing the stage on top. The quiz state lives in shared fields:
 * currentQuestion, currentOptionSelected, isWalk and one TweenManager. Play and Resume start a
 * walk or drive timeline, Submit grades the chosen option and starts an explanation timeline, and
 * Next advances the question. The stage becomes the input processor only when the opening
 * narration finishes.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l08.t01.sc02;

import android.app.Activity;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenManager;

import app.core.ResourceUtil;
import app.accessors.ActorAccessor;
import app.accessors.GroupAccessor;
import app.accessors.LabelAccessor;
import app.accessors.SpriteAccessor;
import app.accessors.TextureUtil;
import app.gdx.helpers.ViewHelper;
import app.platform.ScreenshotUtils;

import aurelienribon.tweenengine.equations.Quad;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.GLTexture;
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
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.bradenor.dalbetro.interaction.g09.s02.l08.t01.sc01.Man;
import com.bradenor.dalbetro.interaction.g09.s02.l08.t02.sc03.ButtonGrp;

/**
 * Lifecycle follows ApplicationAdapter: create builds everything once, render runs each frame and
 * advances the tweens, and dispose releases the GPU and audio resources that create allocated.
 */
public class PathMovementQuest extends ApplicationAdapter {
    public SpriteBatch batch;
    public OrthographicCamera orthoCamera;
    public TweenManager tweenManager;
    /**
     * bgColor clears the screen each frame; greenColor and redColor fill the drawables used to
     * mark right and wrong answers.
     */
    public Color bgColor, greenColor, redColor;
    /**
     * These drawables replace button backgrounds when Submit grades an answer; dispose frees the
     * textures behind them.
     */
    private TextureRegionDrawable greenDrw, redDrw;

    public ShapeRenderer shapeRenderer;

    /**
     * walk1Sprite is never drawn. It is the tween target whose position and rotation render copies
     * into man each frame, while walk2Sprite is the still image drawn for question 1 when isWalk
     * is false.
     */
    public Sprite walk1Sprite, walk2Sprite;
    public Sprite startSprite, endSprite, path1Sprite, path2Sprite, path3Sprite, path4Sprite,
            path5Sprite, path5WithCarSprite;
    public Sprite greenCirSprite, blueCirSprite, yellowCirSprite;
    /**
     * Segment sprites for each question's path. The explanation timelines tween them, and their
     * origins are set in create so that the scale tweens grow from a chosen corner.
     */
    public Sprite displa11Sprit, displa12Sprit, displa21Sprit, displa22Sprit, displa31Sprit, displa32Sprit,
            displa41Sprit, displa42Sprit, displa43Sprit, displa44Sprit, displa45Sprit, displa46Sprit,
            displa5Sprit;
    public Sprite displacement1Sprite, displacement2Sprite, displacement3Sprite,
            displacement4Sprite, displacement5Sprite;
    public Sprite carSprite;

    public Label disp11Label, disp12Label, displacement1Label;
    public Label disp21Label, disp22Label, displacement2Label;
    public Label disp31Label, disp32Label, disp33Label, displacement3Label;
    public Label disp41Label, disp42Label, disp43Label, disp44Label, disp45Label, disp46Label, displacement4Label;
    public Label disp51Label, radiusLabel, displacement5Label;
    public ImageButton submitButton, nextButton, resumeButton, playButton;
    public Label submitLabel, nextLabel;

    public Music startMusic;
    public Animation<TextureRegion> walkAnimation;

    /**
     * Seconds fed to walkAnimation.getKeyFrame. render adds the frame delta and resets it to 0
     * once it passes 10.
     */
    public float walkAnimationTime = 0f;
    public Stage stage;
    public BitmapFont bitmapFontRegular24, bitmapFont18Bold, bitmapFont16Bold;
    public BitmapFont bitmapFontRegular18;
    public Man man;


    /**
     * One-based question number, 1 to 5. Arrays indexed by question use currentQuestion - 1, and
     * render, Submit, setQuestionVisibility and both timeline builders branch on it.
     */
    public int currentQuestion = 1;
    /**
     * Question labels in question order, index 0 for question 1. startLevelTween fades the current
     * label in and the previous one out.
     */
    public Array<Label> questionTextArray = new Array();
    /**
     * Correct option per question as a one-based option number, compared directly with
     * currentOptionSelected.
     */
    public Array<Integer> correctAnsArray = new Array<>();
    /**
     * One-based number of the last checked option in the visible group. It stays 0 until a group
     * listener runs and is not reset when Next moves on.
     */
    public int currentOptionSelected = 0;
    public Activity activity;
    /**
     * Chooses, for question 1 only, between the animated walk frame and the still walk2Sprite
     * image in render.
     */
    public boolean isWalk;

    /**
     * Only stores the Activity. Nothing is built until the framework calls create.
     */
    public PathMovementQuest(Activity activity) {
        this.activity = activity;
    }

    private TextureAtlas textureAtlas;
    private TextureAtlas motionTextureAtlas;
    /**
     * Textures made by loadTexture, kept so that dispose can free them.
     */
    private final Array<Texture> loadedTextures = new Array<>();

    @Override
    public void create() {
        // A 960x540 camera centred at (480, 270), so world coordinates run from (0, 0) at the
        // lower left to (960, 540), the same space used by every position below.
        orthoCamera = new OrthographicCamera(960, 540);
        orthoCamera.position.set(960 * 0.5f, 540 * 0.5f, 0);
        orthoCamera.update();
        bgColor = Color.valueOf("CFD8DD");
        greenColor = Color.valueOf("43a047");
        redColor = Color.valueOf("f44336");
        // Solid 138x200 regions. These two and the option drawables below use the same size.
        greenDrw = new TextureRegionDrawable(TextureUtil.createTextureRegion(138, 200, greenColor, 1));
        redDrw = new TextureRegionDrawable(TextureUtil.createTextureRegion(138, 200, redColor, 1));

        shapeRenderer = new ShapeRenderer();
        tweenManager = new TweenManager();
        // Must run before the LabelStyles below, because they read the font fields it fills.
        loadFont();

        stage = new Stage();

        // The batch comes from ViewHelper using the stage viewport and this camera. render also
        // sets the batch projection to orthoCamera.combined each frame.
        batch = ViewHelper.setCameraAndCreateBatch(stage.getViewport(), orthoCamera);
        // register the tween accessors for the animated actor types
        SpriteAccessor spriteAccessor = ViewHelper.registerAccessor(SpriteAccessor::new, Actor.class,
                new ActorAccessor());
        GroupAccessor groupAccessor = ViewHelper.registerAccessor(GroupAccessor::new, Sprite.class,
                spriteAccessor);
        LabelAccessor labelAccessor = ViewHelper.registerAccessor(LabelAccessor::new, Group.class,
                groupAccessor);
        // Label gets labelAccessor directly, and startLevelTween relies on it when it calls
        // Tween.to on question labels.
        Tween.registerAccessor(Label.class, labelAccessor);
        // Bold black text marks lengths on the diagrams. The regular white style serves the
        // question text and the button captions.
        LabelStyle labelStyle = new LabelStyle(bitmapFont16Bold, Color.BLACK);
        LabelStyle labelStyleOption = new LabelStyle(bitmapFontRegular18, Color.WHITE);

        disp11Label = new Label("150 m", labelStyle);
        // Labels are built as a chain: each ViewHelper call receives the label from the line
        // before, a coordinate pair and new text, and returns a new label. The last label in the
        // chain is then placed with its own setPosition.
        disp12Label = ViewHelper.setPositionAndCreateLabel(disp11Label, 300, 264, "35 m",
                labelStyle);
        displacement1Label = ViewHelper.setPositionAndCreateLabel(disp12Label, 450, 434, "115 m", labelStyle);
        displacement1Label.setPosition(200, 364);
        // The displacement answer label starts fully transparent and stays hidden until the
        // explanation timeline for question 1 reaches it.
        displacement1Label.getColor().a = 0f;

        textureAtlas =
                new TextureAtlas(ResourceUtil.getAtlasFileHandle("cbse_g09_s02_l08_pathQuestion"));
        // Index -1 in TextureAtlas.createSprite selects the region that has no frame index, unlike
        // the indexed walk frames loaded further down.
        path1Sprite = textureAtlas.createSprite("t1_01_01b01", -1);
        path1Sprite.setPosition(40, 240);
        blueCirSprite = textureAtlas.createSprite("t1_01_01b03", -1);
        blueCirSprite.setPosition(40, 242);
        yellowCirSprite = textureAtlas.createSprite("t1_01_01b04", -1);
        yellowCirSprite.setPosition(514, 380);
        greenCirSprite = textureAtlas.createSprite("t1_01_01b02", -1);
        greenCirSprite.setPosition(390, 344);
        // Hidden at the start. The question 1 walk timeline fades it in between its two legs, and
        // startWalkTween hides it again before each replay.
        greenCirSprite.setAlpha(0f);

        displa11Sprit = textureAtlas.createSprite("t1_01_01b09", -1);
        displa11Sprit.setPosition(66, 222);
        displa11Sprit.setOrigin(0, 1f);

        displa12Sprit = textureAtlas.createSprite("t1_01_01b10", -1);
        displa12Sprit.setPosition(410, 404);
        // Origin at the sprite's top-right corner, so any scale tween on this segment grows from
        // that end.
        displa12Sprit.setOrigin(displa12Sprit.getWidth(), displa12Sprit.getHeight());
        displacement1Sprite = textureAtlas.createSprite("t1_01_01b11", -1);
        displacement1Sprite.setPosition(60, 304);
        displacement1Sprite.setAlpha(0f);
        // Starts at 10 percent scale and zero alpha. The explanation timeline raises both to 1, so
        // the arrow appears to grow in.
        displacement1Sprite.setScale(0.1f);
        displacement1Sprite.setOrigin(0, 1f);

        path2Sprite = textureAtlas.createSprite("t1_01_01b16", -1);
        path2Sprite.setPosition(76, 206);

        carSprite = textureAtlas.createSprite("t1_01_01b31", -1);
        // The car sprite is shared by questions 2 to 4. setQuestionVisibility and startWalkTween
        // give it a new start position and rotation for each question.
        ViewHelper.setSpriteOriginFromHeight(carSprite, 2f, carSprite,carSprite.getWidth() / 2f);

        displa21Sprit = textureAtlas.createSprite("t1_01_01b17", -1);
        displa21Sprit.setPosition(90, 190);
        displa21Sprit.setOrigin(0, 1f);
        displa22Sprit = textureAtlas.createSprite("t1_01_01b18", -1);
        displa22Sprit.setPosition(208, 368);
        displa22Sprit.setOrigin(displa22Sprit.getWidth(), 0);

        displacement2Sprite = textureAtlas.createSprite("t1_01_01b19", -1);
        displacement2Sprite.setPosition(74, 246);
        displacement2Sprite.setOrigin(0, 1f);

        disp21Label = new Label("5.3 km", labelStyle);
        disp22Label = ViewHelper.setPositionAndCreateLabel(disp21Label, 300, 224, "4.7 km",
                labelStyle);
        displacement2Label = ViewHelper.setPositionAndCreateLabel(disp22Label, 360, 450, "3.6 km", labelStyle);
        // As with question 1, the last label in the chain gets a final explicit position, here
        // (80, 354).
        displacement2Label.setPosition(80, 354);

        path3Sprite = textureAtlas.createSprite("t1_01_01b20", -1);
        path3Sprite.setPosition(14, 256);

        displa31Sprit = textureAtlas.createSprite("t1_01_01b21", -1);
        displa31Sprit.setPosition(67, 264);
        displa32Sprit = textureAtlas.createSprite("t1_01_01b22", -1);
        displa32Sprit.setPosition(74, 464);
        displacement3Sprite = textureAtlas.createSprite("t1_01_01b23", -1);
        displacement3Sprite.setPosition(74, 244);
        displacement3Sprite.setAlpha(0f);
        displacement3Sprite.setScale(0.1f);
        displacement3Sprite.setOrigin(0, 1f);


        disp31Label = new Label("4.8 km", labelStyle);
        disp32Label = ViewHelper.setPositionAndCreateLabel(disp31Label, 90, 318, "6.8 km",
                labelStyle);
        disp33Label = ViewHelper.setPositionAndCreateLabel(disp32Label, 280, 480, "4.8 km", labelStyle);
        displacement3Label = ViewHelper.setPositionAndCreateLabel(disp33Label, 460, 318, "6.8 km", labelStyle);
        displacement3Label.setPosition(280, 224);
        // Hidden like the question 1 displacement label. The question 3 explanation fades it in
        // together with displacement3Sprite.
        displacement3Label.getColor().a = 0f;

        Sprite displacementR12Sprite = textureAtlas.createSprite("t1_01_01b26", -1);
        // Local template only, flipped vertically. displa43Sprit and displa45Sprit are built from
        // it with the Sprite copy constructor, so they get the flipped look, while displa42Sprit
        // and displa44Sprit come unflipped from the same region.
        displacementR12Sprite.flip(false, true);

        path4Sprite = textureAtlas.createSprite("t1_01_01b29", -1);
        path4Sprite.setPosition(26, 250);

        displa41Sprit = textureAtlas.createSprite("t1_01_01b24", -1);
        displa41Sprit.setPosition(12, 294);
        displa41Sprit.setOrigin(0, 1f);
        displa42Sprit = textureAtlas.createSprite("t1_01_01b26", -1);
        displa42Sprit.setPosition(160, 372);
        // Origin at the top-left, so the scale tween keeps the top edge fixed. Origins differ
        // among the six segments to match how each one is oriented.
        displa42Sprit.setOrigin(0, displa42Sprit.getHeight());
        displa43Sprit = new Sprite(displacementR12Sprite);
        displa43Sprit.setPosition(238, 252);
        displa43Sprit.setOrigin(0, 1f);
        displa44Sprit = textureAtlas.createSprite("t1_01_01b26", -1);
        displa44Sprit.setPosition(319, 362);
        displa44Sprit.setOrigin(0, displa44Sprit.getHeight());
        displa45Sprit = new Sprite(displacementR12Sprite);
        displa45Sprit.setPosition(400, 252);
        displa45Sprit.setOrigin(0, 1f);
        displa46Sprit = textureAtlas.createSprite("t1_01_01b25", -1);
        displa46Sprit.setPosition(492, 302);
        displa46Sprit.setOrigin(0, displa46Sprit.getHeight());

        displacement4Sprite = textureAtlas.createSprite("t1_01_01b28", -1);
        displacement4Sprite.setPosition(55, 232);
        displacement4Sprite.setOrigin(0, 0);

        disp41Label = new Label("50 km", labelStyle);
        disp42Label = ViewHelper.setPositionAndCreateLabel(disp41Label, 14, 368, "50 km", labelStyle);
        disp43Label = ViewHelper.setPositionAndCreateLabel(disp42Label, 196, 438, "50 km", labelStyle);
        disp44Label = ViewHelper.setPositionAndCreateLabel(disp43Label, 274, 300, "50 km",
                labelStyle);
        disp45Label = ViewHelper.setPositionAndCreateLabel(disp44Label, 350, 438, "50 km",
                labelStyle);
        disp46Label = ViewHelper.setPositionAndCreateLabel(disp45Label, 440, 300, "50 km",
                labelStyle);
        displacement4Label = ViewHelper.setPositionAndCreateLabel(disp46Label, 538, 374,
                "30 km                               30 km                               30 km", labelStyle);
        displacement4Label.setPosition(116, 216);

        path5Sprite = textureAtlas.createSprite("t1_01_01b30", -1);
        path5Sprite.setPosition(130, 190);
        path5WithCarSprite = textureAtlas.createSprite("t1_01_01b05", -1);
        path5WithCarSprite.setPosition(130, 190);
        // Centre origin, so the question 5 tween rotates this combined path-and-car image about
        // its middle.
        path5WithCarSprite.setOrigin(path5WithCarSprite.getWidth() / 2f,
                path5WithCarSprite.getHeight() / 2f);

        disp51Label = new Label("66 km", labelStyle);
        disp51Label.setPosition(108, 348);
        // Hidden until the question 5 explanation. radiusLabel, by contrast, is left at full alpha
        // and is shown as soon as question 5 is drawn.
        disp51Label.getColor().a = 0f;

        radiusLabel = new Label("r = 7 km", labelStyle);
        displacement5Label = ViewHelper.setPositionAndCreateLabel(radiusLabel, 198, 348, "14 km",
                labelStyle);
        displacement5Label.setPosition(302, 348);
        displacement5Label.getColor().a = 0f;

        displa5Sprit = textureAtlas.createSprite("t1_01_01b32", -1);
        displa5Sprit.setPosition(156, 212);

        displacement5Sprite = textureAtlas.createSprite("t1_01_01b33", -1);
        displacement5Sprite.setPosition(284, 242);
        ViewHelper.setSpriteOriginFromHeight(displacement5Sprite, 2f, displacement5Sprite,displacement5Sprite.getWidth() / 2f);
        displacement5Sprite.setAlpha(0f);
        // Starts at 10 percent scale and zero alpha, to be raised to full size and opacity by the
        // question 5 explanation sequence.
        displacement5Sprite.setScale(0.1f);

        startSprite = textureAtlas.createSprite("t1_01_01b14", -1);
        startSprite.setPosition(280, 471);
        endSprite = textureAtlas.createSprite("t1_01_01b15", -1);
        endSprite.setPosition(280, 191);
        // Hidden at the start. The question 5 drive fades it in over the 6 seconds of the drive,
        // and the explanation sets it visible at once.
        endSprite.setAlpha(0f);


        //load all labels
        questionTextArray.add(new Label("This man runs for 150 m and then walks \nback 35 m. The displacement is:",
                labelStyleOption) );
        // Only the first question label gets its final place (615, 310) here and stays opaque. The
        // loop further down parks the other labels higher and transparent.
        questionTextArray.get(0).setBounds(615, 310, 364, 200);
        questionTextArray.get(0).setAlignment(Align.left);
        questionTextArray.get(0).setOrigin(182, 100);
        questionTextArray.get(0).setColor(Color.BLACK);
        stage.addActor(questionTextArray.get(0));
        // Questions 2 to 5 share the same wording; only the diagram and the options change.
        questionTextArray.add(new Label("The distance travelled and  displacement \nin this case are:",
                labelStyleOption) );
        questionTextArray.add(new Label("The distance travelled and  displacement \nin this case are:",
                labelStyleOption) );
        questionTextArray.add(new Label("The distance travelled and  displacement \nin this case are:",
                labelStyleOption) );
        questionTextArray.add(new Label("The distance travelled and  displacement \nin this case are:",
                labelStyleOption) );

        //Buttons
        TextureRegionDrawable optionNormalDrw = new TextureRegionDrawable(TextureUtil.createTextureRegion(138, 200,
                Color.valueOf("9e9d24"), 1));
        TextureRegionDrawable optionCheckedeDrw = new TextureRegionDrawable(TextureUtil.createTextureRegion(138,
                200, Color.valueOf("4B4B05"), 1));
        TextureRegionDrawable optionUpDrw = new TextureRegionDrawable(TextureUtil.createTextureRegion(138,
                200, Color.valueOf("4B4B05"), 1));
        // libGDX's TextButtonStyle constructor takes up, down and checked drawables and then the
        // font, so optionNormalDrw is the resting background and the two darker drawables show
        // when pressed or checked.
        TextButton.TextButtonStyle optionBtnStyle = new TextButton.TextButtonStyle(optionNormalDrw, optionUpDrw,
                optionCheckedeDrw, bitmapFontRegular18);

        // Four option captions, then the question id string "1" and the style. The group listener
        // finds these buttons by names made of the question number followed by the option number,
        // for example "13" for option 3 of question 1.
        final ButtonGrp grp1 = new ButtonGrp("150 m", "35 m",
                "185 m",
                "115 m",
                "1", optionBtnStyle, 178, 130);
        addListener(grp1);
        // Option 4, "115 m": the man runs 150 m and walks back 35 m, so the displacement is 150 -
        // 35 = 115 m.
        correctAnsArray.add(4);

        final ButtonGrp grp2 = new ButtonGrp("13.6 km and 3.6 km",
                "10 km and 3.6 km",
                "10 km and 10 km",
                "13.6 km and 5.3 km",
                "2", optionBtnStyle, 178, 130);
        grp2.setVisible(false);
        grp2.setVisible(false);
        addListener(grp2);
        // Option 2, "10 km and 3.6 km": the distance is 5.3 + 4.7 = 10 km, and 3.6 km is the
        // straight-line value labelled on the diagram.
        correctAnsArray.add(2);

        final ButtonGrp grp3 = new ButtonGrp("6.8 km and 4.8 km",
                "16.4 km and 4.8 km",
                "16.4 km and 6.8 km", "11.6 km and 6.8 km", "3",
                optionBtnStyle, 178, 130);
        grp3.setVisible(false);
        addListener(grp3);
        // Option 3, "16.4 km and 6.8 km": the distance is 4.8 + 6.8 + 4.8 = 16.4 km, and the
        // displacement is the 6.8 km label.
        correctAnsArray.add(3);


        final ButtonGrp grp4 = new ButtonGrp("390 km and 90 km",
                "300 km and 90 km",
                "90 km and 300 km",
                "300 km and 150 km",
                "4", optionBtnStyle, 178, 130);
        grp4.setVisible(false);
        addListener(grp4);
        // Option 2, "300 km and 90 km": the distance is six legs of 50 km, or 300 km, and the
        // displacement is three 30 km spans, or 90 km.
        correctAnsArray.add(2);


        final ButtonGrp grp5 = new ButtonGrp("24 km and 7 km",
                "44 km and  7 km",
                "22 km and  7 km", "66 km and 14 km", "5",
                optionBtnStyle, 178, 130);
        grp5.setVisible(false);
        addListener(grp5);
        // Option 4, "66 km and 14 km", which matches the disp51Label and displacement5Label texts
        // drawn for question 5.
        correctAnsArray.add(4);



        final Image explanation1Img = new Image(loadTexture("t1_01_01b34"));
        // Each explanation image is parked at (0, -180). Its explanation timeline ends with a type
        // 1 tween to (0, 0), and Next puts the image back here.
        explanation1Img.setPosition(0, -180);
        final Image explanation2Img = new Image(loadTexture("t1_01_01b35"));
        explanation2Img.setPosition(0, -180);
        final Image explanation3Img = new Image(loadTexture("t1_01_01b36"));
        explanation3Img.setPosition(0, -180);
        final Image explanation4Img = new Image(loadTexture("t1_01_01b37"));
        explanation4Img.setPosition(0, -180);
        final Image explanation5Img = new Image(loadTexture("t1_01_01b38"));
        explanation5Img.setPosition(0, -180);

        submitButton = new ImageButton(new SpriteDrawable(textureAtlas.createSprite("t1_01_01b12", -1)),
                new SpriteDrawable(textureAtlas.createSprite("t1_01_01b13", -1)));
        submitButton.setPosition(712, 16);
        // Submit starts disabled and at half alpha, and a group listener enables it once an option
        // has been touched. Its label changes alpha along with it but always stays non-touchable,
        // so touches reach the button.
        submitButton.setTouchable(Touchable.disabled);
        submitButton.getColor().a = 0.5f;
        submitLabel = new Label("Submit", labelStyleOption);
        submitLabel.setPosition(750, 32);
        submitLabel.setTouchable(Touchable.disabled);
        submitLabel.getColor().a = 0.5f;

        nextButton = new ImageButton(new SpriteDrawable(textureAtlas.createSprite("t1_01_01b12", -1)),
                new SpriteDrawable(textureAtlas.createSprite("t1_01_01b13", -1)));
        nextButton.setPosition(712, 16);
        // Next uses the same images and position as Submit, and the two are never visible
        // together: the explanation callback swaps Submit for Next.
        nextButton.setVisible(false);

        nextLabel = new Label("Next", labelStyleOption);
        nextLabel.setPosition(758, 32);
        nextLabel.setTouchable(Touchable.disabled);
        nextLabel.setVisible(false);

        playButton = new ImageButton(new SpriteDrawable(textureAtlas.createSprite("t1_01_01b06a", -1)),
                new SpriteDrawable(textureAtlas.createSprite("t1_01_01b06b", -1)));
        // Play and Resume sit at the same spot, and their listeners keep exactly one of them
        // visible.
        playButton.setPosition(248, 16);

        resumeButton = new ImageButton(new SpriteDrawable(textureAtlas.createSprite("t1_01_01b06c", -1)),
                new SpriteDrawable(textureAtlas.createSprite("t1_01_01b06d", -1)));
        resumeButton.setPosition(248, 16);
        resumeButton.setVisible(false);
        resumeButton.setTouchable(Touchable.disabled);
        // Resume starts hidden, disabled and dimmed to 0.7 alpha. walkCallBack enables it at full
        // alpha after a run ends.
        resumeButton.getColor().a = 0.7f;

        motionTextureAtlas =
                new TextureAtlas(ResourceUtil.getAtlasFileHandle("cbse_g09_s02_l08_motionWalk"));

        int frameCount = 21;
        TextureRegion[] walkingRegions = new TextureRegion[frameCount];
        // Frames use atlas indices 1 to 21, so array slot i holds index i + 1.
        for (int i = 0; i < walkingRegions.length; i++) {
            walkingRegions[i] = motionTextureAtlas.createSprite("t1_01_01a03_01",i+1);
        }
        walk1Sprite = motionTextureAtlas.createSprite("t1_01_01a03_01", 1);
        man = new Man(80, 274);
        man.setTextureRegion(walk1Sprite);
        man.rotation = 100f;
        // The sprite's lower-left corner is offset by half of man's size so that man's coordinates
        // mark the figure's centre, the same offset render uses when it draws the figure.
        walk1Sprite.setPosition(man.x - man.width * 0.5f, man.y - man.height * 0.5f);
        ViewHelper.setSpriteOriginFromHeight(walk1Sprite, 2f, walk1Sprite,walk1Sprite.getWidth() / 2f);
        walk1Sprite.setRotation(man.rotation);

        walk2Sprite = new Sprite(loadTexture("t1_01_01a04"));
        walk2Sprite.setPosition(man.x - man.width * 0.5f, man.y - man.height * 0.5f);

        // At 0.03 s per frame, the 21 frames loop every 0.63 s of walkAnimationTime.
        walkAnimation = new Animation<TextureRegion>(0.03f, walkingRegions);


        // Starts at 1 because question 1's label is already placed. The others wait 50 units
        // above, at y 360, fully transparent, until startLevelTween slides one down to 310 and
        // fades it in.
        for (int i = 1; i < questionTextArray.size; i++) {
            Label label = questionTextArray.get(i);
            label.setBounds(615, 360, 364, 200);
            label.setAlignment(Align.left);
            label.setColor(Color.BLACK);
            label.getColor().a = 0f;
            stage.addActor(label);
        }

        submitButton.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Returning true claims the touch; scene2d only delivers touchUp to a listener
                // that returned true from touchDown. The other button and group listeners do the
                // same.
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Play and Resume are locked during the explanation because startWalkTween() calls
                // killAll(), which would cancel the explanation sequence and its callback that
                // reveals Next. Next re-enables Play.
                playButton.setTouchable(Touchable.disabled);
                resumeButton.setTouchable(Touchable.disabled);
                resumeButton.getColor().a = 0.7f;
                submitButton.setTouchable(Touchable.disabled);
                submitButton.getColor().a = 0.5f;
                submitLabel.getColor().a = 0.5f;
                // A correct pick turns the selected button's checked background green. A wrong
                // pick turns it red, and the correct button found through correctAnsArray gets a
                // green up background. The group is then made untouchable so the answer cannot
                // change.
                if (currentQuestion == 1) {
                    if (correctAnsArray.get(currentQuestion - 1) == currentOptionSelected) {
                        ((TextButton) ViewHelper.findActorByIndex(new StringBuilder("").append(currentQuestion),
                                currentOptionSelected , grp1))
                                .getStyle().checked = greenDrw;
                    } else {
                        ((TextButton) ViewHelper.findActorByIndex(new StringBuilder("").append(currentQuestion),
                                currentOptionSelected , grp1))
                                .getStyle().checked = redDrw;

                        ((TextButton) ViewHelper.findActorByArrayIndex( currentQuestion ,
                                1, correctAnsArray, new StringBuilder("").append(currentQuestion), grp1))
                                .getStyle().up = greenDrw;
                    }
                    // The explanation starts before the group is locked. Both happen in this
                    // handler, before the tweens advance in the next render.
                    startDistanceDisplacmTween(explanation1Img);
                    grp1.setTouchable(Touchable.disabled);
                } else if (currentQuestion == 2) {
                    if (correctAnsArray.get(currentQuestion - 1) == currentOptionSelected) {
                        ((TextButton) ViewHelper.findActorByIndex(new StringBuilder("").append(currentQuestion),
                                currentOptionSelected , grp2))
                                .getStyle().checked = greenDrw;
                    } else {
                        ((TextButton) ViewHelper.findActorByIndex(new StringBuilder("").append(currentQuestion),
                                currentOptionSelected , grp2))
                                .getStyle().checked = redDrw;
                        ((TextButton) ViewHelper.findActorByArrayIndex(currentQuestion,
                                1, correctAnsArray, new StringBuilder("").append(currentQuestion), grp2))
                                .getStyle().up = greenDrw;
                    }
                    startDistanceDisplacmTween(explanation2Img);
                    grp2.setTouchable(Touchable.disabled);
                } else if (currentQuestion == 3) {
                    if (correctAnsArray.get(currentQuestion - 1) == currentOptionSelected) {
                        ((TextButton) ViewHelper.findActorByIndex(new StringBuilder("").append(currentQuestion),
                                currentOptionSelected , grp3))
                                .getStyle().checked = greenDrw;
                    } else {
                        ((TextButton) ViewHelper.findActorByIndex(new StringBuilder("").append(currentQuestion),
                                currentOptionSelected , grp3))
                                .getStyle().checked = redDrw;
                        ((TextButton) ViewHelper.findActorByArrayIndex(currentQuestion,
                                1, correctAnsArray, new StringBuilder("").append(currentQuestion), grp3))
                                .getStyle().up = greenDrw;
                    }
                    startDistanceDisplacmTween(explanation3Img);
                    grp3.setTouchable(Touchable.disabled);

                } else if (currentQuestion == 4) {
                    if (correctAnsArray.get(currentQuestion - 1) == currentOptionSelected) {
                        ((TextButton) ViewHelper.findActorByIndex(new StringBuilder("").append(currentQuestion),
                                currentOptionSelected , grp4))
                                .getStyle().checked = greenDrw;
                    } else {
                        ((TextButton) ViewHelper.findActorByIndex(new StringBuilder("").append(currentQuestion),
                                currentOptionSelected , grp4))
                                .getStyle().checked = redDrw;
                        ((TextButton) ViewHelper.findActorByArrayIndex(currentQuestion,
                                1, correctAnsArray, new StringBuilder("").append(currentQuestion), grp4))
                                .getStyle().up = greenDrw;
                    }
                    startDistanceDisplacmTween(explanation4Img);
                    grp4.setTouchable(Touchable.disabled);

                } else if (currentQuestion == 5) {
                    if (correctAnsArray.get(currentQuestion - 1) == currentOptionSelected) {
                        ((TextButton) ViewHelper.findActorByIndex(new StringBuilder("").append(currentQuestion),
                                currentOptionSelected , grp5))
                                .getStyle().checked = greenDrw;
                    } else {
                        ((TextButton) ViewHelper.findActorByIndex(new StringBuilder("").append(currentQuestion),
                                currentOptionSelected , grp5))
                                .getStyle().checked = redDrw;
                        ((TextButton) ViewHelper.findActorByArrayIndex(currentQuestion,
                                1, correctAnsArray, new StringBuilder("").append(currentQuestion), grp5))
                                .getStyle().up = greenDrw;
                    }
                    startDistanceDisplacmTween(explanation5Img);
                    grp5.setTouchable(Touchable.disabled);
                }
            }
        });
        nextButton.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

                // Questions 1 to 4 advance. At question 5 the else branch only hides Next.
                if (currentQuestion < 5) {
                    playButton.setTouchable(Touchable.enabled);
                    currentQuestion++;
                    // Stops whatever walk or explanation timeline is still running on the old
                    // question's sprites before the label transition starts on the same manager.
                    tweenManager.killAll();
                    // Runs after the increment, because startLevelTween uses currentQuestion - 1
                    // as the new label and currentQuestion - 2 as the old one.
                    startLevelTween();

                    // The first four explanation images go back below the screen. The question 5
                    // image is not reset here because no question follows it.
                    explanation1Img.setPosition(0, -180);
                    explanation2Img.setPosition(0, -180);
                    explanation3Img.setPosition(0, -180);
                    explanation4Img.setPosition(0, -180);

                    submitButton.setTouchable(Touchable.disabled);
                    submitButton.getColor().a = 0.5f;
                    submitLabel.getColor().a = 0.5f;
                    submitButton.setVisible(true);
                    submitLabel.setVisible(true);

                    nextButton.setVisible(false);
                    nextLabel.setVisible(false);

                    // Shows only the new question's option group and puts the car at that
                    // question's start pose.
                    setQuestionVisibility(grp1, grp2, grp3, grp4, grp5);
                } else {
                    nextButton.setVisible(false);
                    nextLabel.setVisible(false);
                }
                // Runs on both branches: Play returns as the visible control, and Resume is hidden
                // with its alpha reset to 1.
                playButton.setVisible(true);
                resumeButton.setVisible(false);
                resumeButton.getColor().a = 1f;
            }
        });

        playButton.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Play swaps itself for a dimmed, disabled Resume. walkCallBack enables Resume
                // when the run finishes, so a replay cannot restart a run that is still in
                // progress.
                playButton.setVisible(false);
                resumeButton.setVisible(true);
                resumeButton.getColor().a = 0.7f;
                resumeButton.setTouchable(Touchable.disabled);
                startWalkTween();
            }
        });

        resumeButton.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Replays the current question's run. startWalkTween also sets isWalk for question
                // 1 and resets every start pose, so a replay always begins from the same point.
                resumeButton.getColor().a = 0.7f;
                isWalk = true;
                resumeButton.setTouchable(Touchable.disabled);
                startWalkTween();
            }
        });


        startMusic = Gdx.audio.newMusic(ResourceUtil
                .getAudioFileHandle("cbse_g09_s02_l08_t1_01_01_b"));
        // The narration starts at once. The completion listener below is the only place in this
        // class that gives input to the stage.
        ResourceUtil.playMusic(startMusic,"cbse_g09_s02_l08_t1_01_01_b");

        startMusic.setOnCompletionListener(new Music.OnCompletionListener() {
            @Override
            public void onCompletion(Music music) {
                // Until the narration ends, the stage gets no touches, so none of the buttons or
                // option groups respond.
                Gdx.input.setInputProcessor(stage);
            }
        });

        // Add order is draw order: the option groups first, then the buttons, then the explanation
        // images, which cover the buttons as they slide up, and finally the header bar on top.
        stage.addActor(grp1);
        stage.addActor(grp2);
        stage.addActor(grp3);
        stage.addActor(grp4);
        stage.addActor(grp5);

        stage.addActor(submitButton);
        stage.addActor(submitLabel);
        stage.addActor(nextButton);
        stage.addActor(nextLabel);
        stage.addActor(resumeButton);
        stage.addActor(playButton);

        stage.addActor(explanation1Img);
        stage.addActor(explanation2Img);
        stage.addActor(explanation3Img);
        stage.addActor(explanation4Img);
        stage.addActor(explanation5Img);


        LabelStyle labelStyleTitle = new LabelStyle(bitmapFontRegular18, Color.WHITE);
        Group headerBar = getHeaderBar(Color.valueOf("0d47a1"), new Texture(Gdx.files.internal("libgdx-editor/t_01_06" +
                        ".png")),
                labelStyleTitle
                , "Calculating Distance and Displacement");
        // Sits at the top 50 units of the 960x540 world, y 490 to 540.
        headerBar.setPosition(0, 540 - 50);
        stage.addActor(headerBar);
        // After a delay the header is tweened off screen to (0, 600), above the 540-unit world
        // height.
        startHeaderTween(headerBar);

        /**
         * Listener running while screen is destroyed
         */
        ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
            @Override
            public void onScreenDestroy() {
                // Stops the narration if it is still playing when the screen is torn down. The
                // media player is then released through ResourceUtil.
                if (startMusic != null)
                    startMusic.stop();
                ResourceUtil.releaseMediaPlayer();
            }
        });

        ResourceUtil.forceGcAndNotify();

    }

    /**
     * Builds the title bar as a 960x50 group: a solid background raised 2 units, a full-width
     * label whose alignment is set through ViewHelper, and a line actor from the same helper,
     * sized 960x16 and hung 14 units below the group's bottom edge.
     */
    private Group getHeaderBar(Color headerColor, Texture pencilImg, LabelStyle headerLabelStyle, String
            headerLabelText) {

        Group group = ViewHelper.createGroupWithSize(960, 50);
        Image bg = new Image(TextureUtil.createTexture(960, 50, headerColor, 1));
        group.addActor(bg);
        bg.setPosition(0, 2);

        Label headerLabel = new Label(headerLabelText, headerLabelStyle);
        headerLabel.setBounds(0, 0, 960, 50);

        Actor line = ViewHelper.setLabelAlignmentAndAddImage(headerLabel, Align.center, group, headerLabel, pencilImg);
        line.setSize(960, 16);
        line.setPosition(0, -14);
        group.addActor(line);
        return group;
    }

    /**
     * Creates four bitmap fonts from two TrueType generators by reusing one parameter object. Its
     * size is set right before each generateFont call: regular 18 and 24, then bold 18 and 16.
     * Each font's glyph texture gets linear filtering, and the final ViewHelper call receives the
     * last glyph texture together with both generators.
     */
    private void loadFont() {
        FreeTypeFontGenerator.FreeTypeFontParameter parameter =
                new FreeTypeFontGenerator.FreeTypeFontParameter();
        FreeTypeFontGenerator freeTypeFontGenerator = new FreeTypeFontGenerator(Gdx.files.internal
                ("font/ROBOTO-REGULAR.TTF"));

        parameter.size = 16;
        parameter.size = 18;
        bitmapFontRegular18 = freeTypeFontGenerator.generateFont(parameter);
        bitmapFontRegular18.setColor(Color.WHITE);
        GLTexture texture = bitmapFontRegular18.getRegion().getTexture();
        texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        parameter.size = 24;
        bitmapFontRegular24 = freeTypeFontGenerator.generateFont(parameter);
        bitmapFontRegular24.setColor(Color.WHITE);
        GLTexture GLtexture = bitmapFontRegular24.getRegion().getTexture();
        GLtexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);


        FreeTypeFontGenerator freeTypeFontGeneratorBold = new FreeTypeFontGenerator(Gdx.files.internal
                ("font/Roboto-Bold.ttf"));
        parameter.size = 18;
        bitmapFont18Bold = freeTypeFontGeneratorBold.generateFont(parameter);
        // The bold fonts get their colour through ViewHelper. The 16-point font is given 0.8
        // alpha, but its LabelStyle in create supplies its own colour.
        ViewHelper.setFontColor(1, 1, 1, 1, bitmapFont18Bold);
        GLTexture tex2 = bitmapFont18Bold.getRegion().getTexture();
        tex2.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        parameter.size = 16;
        bitmapFont16Bold = freeTypeFontGeneratorBold.generateFont(parameter);
        ViewHelper.setFontColor(1, 1, 1, 0.8f, bitmapFont16Bold);
        Texture labelGlyphTex = bitmapFont16Bold.getRegion().getTexture();

        ViewHelper.setFilterAndDisposeGenerators(labelGlyphTex,
                Texture.TextureFilter.Linear, Texture.TextureFilter.Linear,
                freeTypeFontGenerator,freeTypeFontGeneratorBold);
    }

    @Override
    public void render() {
        // Tweens advance first, so everything drawn this frame reflects the elapsed time.
        tweenManager.update(Gdx.graphics.getDeltaTime());
        Gdx.gl.glClearColor(bgColor.r, bgColor.g, bgColor.b, bgColor.a);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        batch.setProjectionMatrix(orthoCamera.combined);

        // The shapes are drawn before the batch begins, so the side panel and divider lie under
        // the diagram and the stage.
        drawBg();
        if (walkAnimation != null) {
            batch.begin();
            // The frame is picked with looping enabled, so walkAnimationTime past 0.63 s wraps
            // through the 21 frames again.
            man.textureRegion = walkAnimation.getKeyFrame(walkAnimationTime, true);
            if (currentQuestion == 1) {
                path1Sprite.draw(batch);
                blueCirSprite.draw(batch);
                yellowCirSprite.draw(batch);
                greenCirSprite.draw(batch);
                displa11Sprit.draw(batch);
                displa12Sprit.draw(batch);

                displacement1Sprite.draw(batch);

                // Drawn at man's centre with its origin at half size, so the rotation pivots about
                // the figure's middle. The still image shares the same geometry, so switching
                // between them does not shift the figure.
                if (isWalk)
                    batch.draw(man.textureRegion, man.x - man.width * 0.5f, man.y - man.height * 0.5f,
                            man.width * 0.5f, man.height * 0.5f,
                            man.width, man.height, 1, 1, man.rotation);
                else
                    batch.draw(walk2Sprite, man.x - man.width * 0.5f, man.y - man.height * 0.5f,
                            man.width * 0.5f, man.height * 0.5f,
                            man.width, man.height, 1, 1, man.rotation);

                // Diagram labels are drawn straight into the batch with parent alpha 1 instead of
                // being added to the stage, so only their own colour alpha, which the tweens
                // change, controls whether they show.
                disp11Label.draw(batch, 1f);
                disp12Label.draw(batch, 1f);
                displacement1Label.draw(batch, 1f);
            } else if (currentQuestion == 2) {
                displa21Sprit.draw(batch);
                displa22Sprit.draw(batch);
                displacement2Sprite.draw(batch);
                path2Sprite.draw(batch);
                carSprite.draw(batch);
                disp21Label.draw(batch, 1f);
                disp22Label.draw(batch, 1f);
                displacement2Label.draw(batch, 1f);
            } else if (currentQuestion == 3) {
                displa31Sprit.draw(batch);
                displa32Sprit.draw(batch);
                displacement3Sprite.draw(batch);
                path3Sprite.draw(batch);
                carSprite.draw(batch);
                disp31Label.draw(batch, 1f);
                disp32Label.draw(batch, 1f);
                disp33Label.draw(batch, 1f);
                displacement3Label.draw(batch, 1f);
            } else if (currentQuestion == 4) {
                displa41Sprit.draw(batch);
                displa42Sprit.draw(batch);
                displa43Sprit.draw(batch);
                displa44Sprit.draw(batch);
                displa45Sprit.draw(batch);
                displa46Sprit.draw(batch);
                displacement4Sprite.draw(batch);
                path4Sprite.draw(batch);
                carSprite.draw(batch);
                disp41Label.draw(batch, 1f);
                disp42Label.draw(batch, 1f);
                disp43Label.draw(batch, 1f);
                disp44Label.draw(batch, 1f);
                disp45Label.draw(batch, 1f);
                disp46Label.draw(batch, 1f);
                displacement4Label.draw(batch, 1f);
            } else if (currentQuestion == 5) {
                path5Sprite.draw(batch);
                startSprite.draw(batch);
                endSprite.draw(batch);
                displa5Sprit.draw(batch);
                displacement5Sprite.draw(batch);
                path5WithCarSprite.draw(batch);
                disp51Label.draw(batch, 1f);
                radiusLabel.draw(batch, 1f);
                displacement5Label.draw(batch, 1f);
            }

            batch.end();

            // The stage is drawn after batch.end so the quiz panel lies over the diagram. act runs
            // after draw, so stage actions show up one frame later.
            stage.draw();
            stage.act(Gdx.graphics.getDeltaTime());

            // Copies the tweened walk1Sprite position and rotation into man, which the next frame
            // uses to draw the walking or standing figure.
            man.x = walk1Sprite.getX();
            man.y = walk1Sprite.getY();
            man.rotation = walk1Sprite.getRotation();
            walkAnimationTime += Gdx.graphics.getDeltaTime();
            // Keeps the animation clock small. Resetting it to 0 can restart the 21-frame loop
            // partway through a cycle.
            if (walkAnimationTime > 10f)
                walkAnimationTime = 0f;
        }

        // A one-shot request: the flag is cleared at once and the screenshot is posted to run
        // after the current frame, storing the result in ResourceUtil.cachedBitmap.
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
     * Alpha blending is enabled first so that translucent shape colours mix with the cleared
     * background. Two one-unit lines at x 594 and 595 split the screen, a light panel covers x 596
     * to 960 above y 85, and a coloured strip fills the 85 units below it.
     */
    private void drawBg() {
        Gdx.gl.glEnable(GL20.GL_BLEND);
        Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        shapeRenderer.setProjectionMatrix(orthoCamera.combined);
        shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
        shapeRenderer.setColor(Color.valueOf("BEC5CB"));
        shapeRenderer.rect(594, 0, 1, 540);
        shapeRenderer.setColor(Color.valueOf("B1B5B8"));
        shapeRenderer.rect(595, 0, 1, 540);
        shapeRenderer.setColor(Color.valueOf("efebe9"));
        shapeRenderer.rect(596, 85, 364, 540);

        shapeRenderer.setColor(Color.valueOf("0097a7"));
        shapeRenderer.rect(596, 0, 364, 85);
        shapeRenderer.end();
    }

    /**
     * Each option group gets a listener that, on release, scans buttons 1 to the group's child
     * count by name and records the last checked one in currentOptionSelected. Example: question 2
     * with four children checks "21" to "24"; if "23" is checked, currentOptionSelected becomes 3.
     * Submit is then enabled even when no button is checked.
     */
    private void addListener(final Group grp) {

        grp.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                for (int i = 1; i < grp.getChildren().size + 1; i++) {
                    if (((TextButton) grp.findActor(new StringBuilder("").append(currentQuestion).append(i).toString()
                    )).isChecked()) {
                        currentOptionSelected = i;
                    }
                }
                submitButton.setTouchable(Touchable.enabled);
                submitButton.getColor().a = 1f;
                submitLabel.getColor().a = 1f;
            }
        });

    }

    /**
     * Called after currentQuestion has moved on. For questions 2 to 4 it puts the car at the same
     * pose that startWalkTween uses, so the diagram looks right before Play is pressed. Question 5
     * leaves the car alone because it draws path5WithCarSprite instead.
     */
    private void setQuestionVisibility(Group grp1, Group grp2, Group grp3, Group grp4, Group grp5) {
        if (currentQuestion == 2) {
            carSprite.setPosition(30, 206);
            carSprite.setRotation(194);
            grp1.setVisible(false);
            grp2.setVisible(true);
            grp3.setVisible(false);
            grp4.setVisible(false);
            grp5.setVisible(false);
        } else if (currentQuestion == 3) {
            carSprite.setPosition(12, 216);
            carSprite.setRotation(-90);
            grp1.setVisible(false);
            grp2.setVisible(false);
            grp3.setVisible(true);
            grp4.setVisible(false);
            grp5.setVisible(false);
        } else if (currentQuestion == 4) {
            carSprite.setPosition(8, 216);
            carSprite.setRotation(-110);
            grp1.setVisible(false);
            grp2.setVisible(false);
            grp3.setVisible(false);
            grp4.setVisible(true);
            grp5.setVisible(false);
        } else if (currentQuestion == 5) {
            grp1.setVisible(false);
            grp2.setVisible(false);
            grp3.setVisible(false);
            grp4.setVisible(false);
            grp5.setVisible(true);
        }
    }

    /**
     * Builds and starts the explanation animation for the current question, ending with the given
     * explanation image tweened up to (0, 0). Questions 1 to 4 attach pathCallBack, which swaps
     * Submit for Next when the timeline completes. Question 5 builds its own sequence, timeline1,
     * with no callback.
     */
    private void startDistanceDisplacmTween(Image imgExplanation) {
        Timeline timeline = null;
        TweenCallback pathCallBack = new TweenCallback() {
            @Override
            public void onEvent(int i, BaseTween<?> baseTween) {
                submitButton.setVisible(false);
                submitLabel.setVisible(false);

                nextButton.setVisible(true);
                nextLabel.setVisible(true);
            }
        };

        if (currentQuestion == 1) {
            timeline = Timeline.createSequence();
            // A parallel block opened inside the sequence, so the tweens added after it run
            // together until the block is ended.
            timeline.beginParallel();

            // The same segment gets a type 3 and then a type 5 tween to (1, 1) over 0.4 s, the
            // same pair used on displacement1Sprite, which starts at 0.1 scale and zero alpha.
            ViewHelper.addTweenPairOnly(displa11Sprit, 3, 0.4f,1f,1f,timeline);
            ViewHelper.addTweenPairOnly(displa11Sprit, 5, 0.4f,1f,1f,timeline);
            ViewHelper.addTweenPairCompleteEnd(disp11Label, 5, 0.4f, 1f,1f,timeline);

            ViewHelper.addTweenPairOnly(displa12Sprit, 3, 0.4f,1f,1f,timeline);
            ViewHelper.addTweenPairOnly(displa12Sprit, 5, 0.4f,1f,1f,timeline);
            ViewHelper.addTweenPairOnly(disp12Label, 5, 0.4f, 1f,1f,timeline);

            ViewHelper.addTweenPairCompleteEnd(greenCirSprite, 5, 0.2f, 1f,1f,timeline);

            ViewHelper.addTweenPairOnly(displacement1Sprite, 3, 0.4f,1f,1f,timeline);
            ViewHelper.addTweenPairOnly(displacement1Sprite, 5, 0.4f,1f,1f,timeline);
            ViewHelper.addTweenPairAndComplete(displacement1Label, 5, 0.4f, 1f,1f,timeline);

            ViewHelper.addTweenPairOnly(imgExplanation, 1, 0.4f,0f,0f,timeline);
            timeline.setCallback(pathCallBack);
            // Started on the shared manager, so render's update drives it. Next's killAll or a
            // later Play would cut it short, which is why Submit locks Play.
            timeline.start(tweenManager);
        } else if (currentQuestion == 2) {
            timeline = Timeline.createSequence();
            timeline.beginParallel();

            ViewHelper.addTweenPairOnly(displa21Sprit, 3, 0.4f,1f,1f,timeline);
            ViewHelper.addTweenPairOnly(displa21Sprit, 5, 0.4f,1f,1f,timeline);
            ViewHelper.addTweenPairCompleteEnd(disp21Label, 5, 0.4f, 1f,1f,timeline);

            ViewHelper.addTweenPairOnly(displa22Sprit, 3, 0.4f,1f,1f,timeline);
            ViewHelper.addTweenPairOnly(displa22Sprit, 5, 0.4f,1f,1f,timeline);
            ViewHelper.addTweenPairAndComplete(disp22Label, 5, 0.4f, 1f,1f,timeline);

            ViewHelper.addTweenPairOnly(imgExplanation, 1, 0.4f,0f,0f,timeline);
            timeline.setCallback(pathCallBack);
            timeline.start(tweenManager);
        } else if (currentQuestion == 3) {
            timeline = Timeline.createSequence();
            timeline.beginParallel();

            // Question 3 passes single values instead of pairs. Each segment and label gets a 0.1
            // s type 5 tween to 1.
            ViewHelper.addTweenSingle(displa31Sprit, 5, 0.1f, 1,timeline);
            ViewHelper.addTweenSingle(disp31Label, 5, 0.1f, 1,timeline);
            ViewHelper.addTweenSingle(displa32Sprit, 5, 0.1f, 1,timeline);
            ViewHelper.addTweenSingle(disp32Label, 5, 0.1f, 1,timeline);
            ViewHelper.addTweenSingleCompleteEnd(disp33Label, 5, 0.1f, 1,timeline);

            ViewHelper.addTweenPairOnly(displacement3Sprite, 3, 0.4f,1f,1f,timeline);
            ViewHelper.addTweenPairOnly(displacement3Sprite, 5, 0.4f,1f,1f,timeline);
            ViewHelper.addTweenPairAndComplete(displacement3Label, 5, 0.4f, 1f,1f,timeline);


            ViewHelper.addTweenPairOnly(imgExplanation, 1, 0.4f,0f,0f,timeline);
            timeline.setCallback(pathCallBack);
            timeline.start(tweenManager);
        } else if (currentQuestion == 4) {
            timeline = Timeline.createSequence();
            timeline.beginParallel();

            ViewHelper.addTweenPairOnly(displa41Sprit, 3, 0.4f,1f,1f,timeline);
            ViewHelper.addTweenPairOnly(displa41Sprit, 5, 0.4f,1f,1f,timeline);
            ViewHelper.addTweenPairCompleteEnd(disp41Label, 5, 0.4f, 1f,1f,timeline);

            ViewHelper.addTweenPairOnly(displa42Sprit, 3, 0.4f,1f,1f,timeline);
            ViewHelper.addTweenPairOnly(displa42Sprit, 5, 0.4f,1f,1f,timeline);
            ViewHelper.addTweenPairCompleteEnd(disp42Label, 5, 0.4f, 1f,1f,timeline);

            ViewHelper.addTweenPairOnly(displa43Sprit, 3, 0.4f,1f,1f,timeline);
            ViewHelper.addTweenPairOnly(displa43Sprit, 5, 0.4f,1f,1f,timeline);
            ViewHelper.addTweenPairCompleteEnd(disp43Label, 5, 0.4f, 1f,1f,timeline);

            ViewHelper.addTweenPairOnly(displa44Sprit, 3, 0.4f,1f,1f,timeline);
            ViewHelper.addTweenPairOnly(displa44Sprit, 5, 0.4f,1f,1f,timeline);
            ViewHelper.addTweenPairCompleteEnd(disp44Label, 5, 0.4f, 1f,1f,timeline);

            ViewHelper.addTweenPairOnly(displa45Sprit, 3, 0.4f,1f,1f,timeline);
            ViewHelper.addTweenPairOnly(displa45Sprit, 5, 0.4f,1f,1f,timeline);
            ViewHelper.addTweenPairCompleteEnd(disp45Label, 5, 0.4f, 1f,1f,timeline);

            ViewHelper.addTweenPairOnly(displa46Sprit, 3, 0.4f,1f,1f,timeline);
            ViewHelper.addTweenPairOnly(displa46Sprit, 5, 0.4f,1f,1f,timeline);
            ViewHelper.addTweenPairAndComplete(disp46Label, 5, 0.4f, 1f,1f,timeline);

            ViewHelper.addTweenPairOnly(imgExplanation, 1, 0.4f,0f,0f,timeline);
            timeline.setCallback(pathCallBack);
            timeline.start(tweenManager);
        } else if (currentQuestion == 5) {
            Timeline timeline1 = Timeline.createSequence();
            // The first tween brings endSprite to 1 in zero time, so the end marker is visible
            // before the rest of the explanation runs.
            ViewHelper.addTweenSingleAndEnd(endSprite, 5,0f,1,timeline1);
            ViewHelper.addTweenSingle(displa5Sprit, 5,0.4f,1,timeline1);
            ViewHelper.addTweenSingleCompleteEnd(disp51Label,5,0.4f,1,timeline1);

            ViewHelper.addTweenPairOnly(displacement5Sprite, 3, 0.4f,1f,1f,timeline1);
            ViewHelper.addTweenPairOnly(displacement5Sprite, 5, 0.4f,1f,1f,timeline1);

            ViewHelper.addTweenPairAndComplete(displacement5Label, 5, 0.4f, 1f,1f,timeline1);

            ViewHelper.addTweenPairOnly(imgExplanation, 1, 0.4f,0f,0f,timeline1);
            timeline1.start(tweenManager);
        }


    }

    /**
     * Restarts the current question's run from a fixed start pose and attaches walkCallBack.
     * Because the pose is reset every time, Play and Resume replay the same path. Question 5 uses
     * a parallel timeline; the other questions chain legs in sequence.
     */
    private void startWalkTween() {
        tweenManager.killAll();

        Timeline walkTimeline = null;

        TweenCallback walkCallBack = new TweenCallback() {
            @Override
            public void onEvent(int i, BaseTween<?> baseTween) {
                // Runs when the walk or drive ends. It switches the man back to the standing image
                // and makes Resume usable as a replay unless an explanation has started.
                isWalk = false;
                if (playButton.isTouchable()) {
                    resumeButton.setTouchable(Touchable.enabled);
                    resumeButton.getColor().a = 1f;
                }
            }
        };
        if (currentQuestion == 1) {
            man.x = 80;
            man.y = 274;
            man.rotation = 100;
            // Hides the green marker again so that it reappears only when the walker reaches the
            // turn on this run.
            greenCirSprite.setAlpha(0f);
            walk1Sprite.setPosition(man.x - man.width * 0.5f, man.y - man.height * 0.5f);
            walk1Sprite.setRotation(man.rotation);
            isWalk = true;
            walkTimeline = Timeline.createSequence();
            // Walks to (536, 394) over 5.2 s, turns to -90 in zero time, shows the green marker,
            // then walks back to (406, 366) over 2.4 s, 7.6 s in all.
            ViewHelper.addTweenPairOnly(walk1Sprite, 1,5.2f,536,394,walkTimeline);
            ViewHelper.addTweenSingle(walk1Sprite, 4,0f,-90,walkTimeline);

            ViewHelper.addTweenPairOnly(greenCirSprite, 5,0f,1f,1f,walkTimeline);

            ViewHelper.addTweenPairOnly(walk1Sprite, 1,2.4f,406,366,walkTimeline);

        } else if (currentQuestion == 2) {
            // Same pose as setQuestionVisibility gives question 2. The drive is two legs of 4.2 s
            // and 2.2 s, with a zero-time turn to -30 between them.
            carSprite.setPosition(30, 206);
            carSprite.setRotation(194);

            walkTimeline = Timeline.createSequence();
            ViewHelper.addTweenPairOnly(carSprite, 1,4.2f,480,332,walkTimeline);
            ViewHelper.addTweenSingle(carSprite, 4,0f,-30,walkTimeline);

            ViewHelper.addTweenPairOnly(carSprite, 1,2.2f,152,484,walkTimeline);

        } else if (currentQuestion == 3) {
            carSprite.setPosition(12, 216);
            carSprite.setRotation(-90);

            walkTimeline = Timeline.createSequence();
            // Three legs of 2.2 s each, 6.6 s in all, with zero-time turns to -180 and then 90
            // between them.
            ViewHelper.addTweenPairOnly(carSprite, 1,2.2f,18,416,walkTimeline);
            ViewHelper.addTweenSingle(carSprite, 4,0f,-180,walkTimeline);

            ViewHelper.addTweenPairOnly(carSprite, 1,2.2f,512,420,walkTimeline);
            ViewHelper.addTweenSingle(carSprite, 4,0f,90,walkTimeline);

            ViewHelper.addTweenPairOnly(carSprite, 1,2.2f,526,216,walkTimeline);


        } else if (currentQuestion == 4) {
            carSprite.setPosition(8, 216);
            carSprite.setRotation(-110);

            walkTimeline = Timeline.createSequence();
            // Six 2.2 s legs, 13.2 s in all, zig-zagging up and down. The zero-time turns
            // alternate between -240 and about -110 to face each new leg.
            ViewHelper.addTweenPairOnly(carSprite, 1,2.2f,102,430,walkTimeline);
            ViewHelper.addTweenSingle(carSprite, 4,0f,-240,walkTimeline);

            ViewHelper.addTweenPairOnly(carSprite, 1,2.2f,190,272,walkTimeline);
            ViewHelper.addTweenSingle(carSprite, 4,0f,-110,walkTimeline);

            ViewHelper.addTweenPairOnly(carSprite, 1,2.2f,256,436,walkTimeline);
            ViewHelper.addTweenSingle(carSprite, 4,0f,-240,walkTimeline);

            ViewHelper.addTweenPairOnly(carSprite, 1,2.2f,336,266,walkTimeline);
            ViewHelper.addTweenSingle(carSprite, 4,0f,-114,walkTimeline);

            ViewHelper.addTweenPairOnly(carSprite, 1,2.2f,416,434,walkTimeline);
            ViewHelper.addTweenSingle(carSprite, 4,0f,-240,walkTimeline);

            ViewHelper.addTweenPairOnly(carSprite, 1,2.2f,516,228,walkTimeline);

        } else if (currentQuestion == 5) {
            // Resets the combined image to its create pose and hides the end marker so that a
            // replay starts clean.
            path5WithCarSprite.setPosition(130, 190);
            endSprite.setAlpha(0f);
            path5WithCarSprite.setRotation(0);

            // Parallel, not sequential: the 6 s type 4 tween to 540 and the 6 s fade-in of
            // endSprite run together and end at the same moment.
            walkTimeline = Timeline.createParallel();
            ViewHelper.addTweenSingle(path5WithCarSprite, 4,6f,540,walkTimeline);

            ViewHelper.addTweenSingle(endSprite, 5,6f,1,walkTimeline);
        } else {
            // No timeline exists for a question number outside 1 to 5, so nothing starts and no
            // callback is set.
            return;
        }
        walkTimeline.setCallback(walkCallBack);
        walkTimeline.start(tweenManager);
    }


    /**
     * Moves from the previous question label to the current one in one 0.6 s parallel timeline.
     * Precondition: currentQuestion is at least 2, as Next guarantees. Example: moving to question
     * 3 fades in index 2 and slides it to (615, 310), while index 1 fades out with Quad.OUT,
     * scales to 1.2 and slides to (615, 250).
     */
    private void startLevelTween() {
        TweenCallback pathCallBack = new TweenCallback() {
            @Override
            public void onEvent(int i, BaseTween<?> baseTween) {
            }
        };
        Timeline timeline = Timeline.createParallel();
        // Tween.to on a Label uses the accessor registered for Label.class in create.
        Tween ansAlphaTween = Tween.to(questionTextArray.get(currentQuestion - 1), 5, 0.6f);
        ansAlphaTween.target(1);
        timeline.push(ansAlphaTween);

        Tween ansTween = Tween.to(questionTextArray.get(currentQuestion - 1), 1, 0.6f);
        ansTween.target(615, 310);
        timeline.push(ansTween);


        Tween questionTween = Tween.to(questionTextArray.get(currentQuestion - 2), 5, 0.6f);
        questionTween.ease(Quad.OUT);
        questionTween.target(0);
        timeline.push(questionTween);

        Tween questionScaleTween = Tween.to(questionTextArray.get(currentQuestion - 2), 3, 0.6f);
        questionScaleTween.target(1.2f,1.2f);
        timeline.push(questionScaleTween);

        Tween questionTween1 = Tween.to(questionTextArray.get(currentQuestion - 2), 1, 0.6f);
        questionTween1.target(615, 250);
        timeline.push(questionTween1);

        timeline.setCallback(pathCallBack);
        timeline.start(tweenManager);
    }

    // moves the header bar out of view after a delay
    private void startHeaderTween(Group group) {
        Timeline timeline = Timeline.createParallel();
        // The 4 s delay leaves the title readable at the start, then a 0.5 s type 1 tween moves
        // the bar to (0, 600).
        timeline.delay(4f);
        ViewHelper.addTweenPairOnly(group, 1, 0.5f, 0f, 600f, timeline);
        timeline.start(tweenManager);
    }

    /**
     * Loads an image from ResourceUtil's image handles with linear filtering and records it in
     * loadedTextures. Every caller of this method relies on dispose to free the texture.
     */
    private Texture loadTexture(String path) {
        Texture texture = new Texture(ResourceUtil.getImageFileHandle(path));
        texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        loadedTextures.add(texture);
        return texture;
    }

    /**
     * Frees what create allocated: the stage, batch, shape renderer, both atlases (and with them
     * every sprite region), the four fonts, the music, the textures from loadTexture, and the
     * textures behind the green and red drawables.
     */
    @Override
    public void dispose() {
        stage.dispose();
        batch.dispose();
        shapeRenderer.dispose();
        textureAtlas.dispose();
        motionTextureAtlas.dispose();
        bitmapFontRegular18.dispose();
        bitmapFontRegular24.dispose();
        bitmapFont18Bold.dispose();
        bitmapFont16Bold.dispose();
        startMusic.dispose();
        for (Texture texture : loadedTextures) {
            texture.dispose();
        }
        // Clearing the list after disposal keeps the texture objects from being disposed twice if
        // dispose runs again.
        loadedTextures.clear();
        greenDrw.getRegion().getTexture().dispose();
        redDrw.getRegion().getTexture().dispose();
    }
}
