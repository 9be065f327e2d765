/*
 * Runs a seven-question multiple-choice quiz screen on the laws of motion with libGDX. create
 * builds the camera, fonts, atlas sprites, two frame animations, the option and Submit buttons and
 * seven explanation pop-ups. render then paints a background band, the stage and the current
 * question's sprites each frame. currentQuesIndex (1 to 7) is the shared state that the
 * Submit/Next listener, the pop-up tweens, the close and reopen buttons and render all branch on.
 * Submit grades the checked option against rightOptionArray and tweens in that question's pop-up;
 * Next restores the option styles and moves on. In this class the stage becomes the input
 * processor only when the opening music finishes.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l09.t05.sc01;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenManager;

import app.core.ResourceUtil;

import app.accessors.GroupAccessor;
import app.accessors.LabelAccessor;
import app.accessors.SpriteAccessor;
import app.accessors.TextureUtil;

import app.platform.ScreenshotUtils;

import app.gdx.helpers.ViewHelper;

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
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;

/**
 * An ApplicationAdapter: create sets everything up once, render is called every frame, and dispose
 * releases the stage, batch, shape renderer, atlas, fonts, music and every texture collected in
 * loadedTextures.
 */
public class LawsOfMotion extends ApplicationAdapter {

    /* base variable */
    public TweenManager tweenManager;
    public OrthographicCamera orthoCamera;
    public ShapeRenderer shapeRenderer;
    public SpriteBatch batch;
    public Stage stage;
    public Color bgColor;
    public BitmapFont bitmapFontRegular18, bitmapFontBold16;
    public Music startMusic;
    /**
     * Question texts, read at position currentQuesIndex - 1. rightOptionArray holds the correct
     * option number (1 to 4) at the same position, so the two arrays are appended in pairs and
     * must stay the same length.
     */
    public Array<String> questionArray = new Array<String>();
    public Array<Integer> rightOptionArray = new Array<Integer>();
    /**
     * 1-based number of the question on screen. For values outside 1 to 7, render draws no
     * question sprites, and startPopUpTween and the close and reopen listeners return without
     * starting a tween.
     */
    public int currentQuesIndex = 1;
    /**
     * Option number (1 to 4) last checked by the player, written by the option listeners and
     * compared with rightOptionArray on Submit. It is 0 only before the first choice and is not
     * reset on Next.
     */
    public int currentOptionSelected = 0;

    /**
     * Elapsed seconds fed to pushAnimation and pushWheelAnimation. render adds the frame delta to
     * both every frame whether or not they are shown, so the play and replay listeners set them
     * back to 0 to restart from the first frame.
     */
    public float pushAnimationTime = 0f;
    public float pushWhhelAnimationTime = 0f;

    /* custom variable for flow of screen */
    public Sprite boySprite, question11Sprite, question12Sprite;
    public Sprite question21Sprite, question31Sprite, question41Sprite;
    public Sprite question42Sprite, question43Sprite, question61Sprite;
    public Sprite question62Sprite, question63Sprite, question64Sprite;
    public Sprite question71Sprite, question72Sprite;
    public Sprite boyWheelSprite, pushSpriteLeft, pushSpriteRight;
    public Sprite boxSprite, leftArrowSprite, rightArrowSprite, backBgSprite;
    public Image transparentImage;
    public Animation<TextureRegion> pushAnimation;
    public Animation<TextureRegion> pushWheelAnimation;
    /**
     * One explanation pop-up per question, built in popUpBox. Each starts at (165, -229) with
     * group alpha 0, and startPopUpTween picks the one matching currentQuesIndex.
     */
    public Group popUpGrp1, popUpGrp2, popUpGrp3, popUpGrp4, popUpGrp5, popUpGrp6, popUpGrp7;
    public Button playLeftButton, playRightButton, refLeftButton, refRightButton;
    public SpriteDrawable upDrawable, downDrawable, rightDrawable, wrongDrawable;
    public SpriteDrawable closeDownDrawable, closeUpDrawable;
    public TextButton playButton, option1Button, option2Button, option3Button, option4Button;
    public Label questionLabel;
    public Button reOpenButton;

    /**
     * Horizontal offset added to the x of the pushing animation on questions 4 and 5. render grows
     * it by 0.2 per frame up to 20, and the play and replay buttons reset it to 0.
     */
    public float translateX;
    /**
     * The two animation flags turn true when the matching play button is released and are not set
     * back to false in this class. showExplanation switches render from the static question sprite
     * to the animated scene on questions 3 to 5.
     */
    public boolean showBoyAnimation, showBoyWheelAnimation, showExplanation;

    /**
     * Runs two 0.4 s tweens on the pop-up in parallel: accessor type 3 to (0, 0) and type 1 to
     * (915, 50). The callback fires when the timeline completes, so the reopen button is enabled
     * and the dimming overlay hidden only after the animation ends.
     */
    private void closeStartTween(Group group) {
        TweenCallback tweenCallback = new TweenCallback() {
            @Override
            public void onEvent(int type, BaseTween<?> source) {
                reOpenButton.setDisabled(false);
                reOpenButton.setTouchable(Touchable.enabled);
                transparentImage.setVisible(false);
            }
        };

        Timeline timeline = Timeline.createParallel();
        ViewHelper.addTweenPairOnly(group, 3, 0.4f, 0f, 0f, timeline);
        ViewHelper.addTweenPairOnly(group, 1, 0.4f, 915, 50, timeline);
        timeline.setCallback(tweenCallback);
        timeline.start(tweenManager);
    }

    /**
     * Mirror of closeStartTween. The dimming overlay is shown at once, then type 3 goes back to
     * (1, 1) and type 1 to (165, 24), the same type 1 target startPopUpTween uses. On completion
     * the reopen button is disabled, so it cannot be pressed again while the pop-up is up.
     */
    private void reOpenStartTween(Group group) {
        transparentImage.setVisible(true);
        TweenCallback tweenCallback = new TweenCallback() {
            @Override
            public void onEvent(int type, BaseTween<?> source) {
                reOpenButton.setDisabled(true);
                reOpenButton.setTouchable(Touchable.disabled);
            }
        };

        Timeline timeline = Timeline.createParallel();
        ViewHelper.addTweenPairOnly(group, 3, 0.4f, 1f, 1f, timeline);
        ViewHelper.addTweenPairOnly(group, 1, 0.4f, 165, 24, timeline);
        timeline.setCallback(tweenCallback);
        timeline.start(tweenManager);
    }

    /**
     * Called from the Submit branch after grading. The dimming overlay appears immediately; after
     * a 0.4 s delay, the current pop-up's type 5 tween runs to 1 and its type 1 tween to (165,
     * 24), both over 0.4 s in one parallel timeline.
     */
    private void startPopUpTween() {
        transparentImage.setVisible(true);
        TweenCallback tweenCallback = new TweenCallback() {
            @Override
            public void onEvent(int type, BaseTween<?> source) {
                // When the pop-up has arrived, the button (now labelled Next) becomes usable. On
                // question 7 there is no next question, so it stays disabled.
                if (currentQuesIndex == 7) {
                    playButton.setTouchable(Touchable.disabled);
                    playButton.setDisabled(true);
                } else {
                    playButton.setTouchable(Touchable.enabled);
                    playButton.setDisabled(false);
                }
            }
        };

        Timeline tmpTimeLine;
        Group tmpGroup = null;
        if (currentQuesIndex == 1) {
            tmpTimeLine = Timeline.createParallel();
            tmpTimeLine.delay(0.4f);
            ViewHelper.addTweenSingle(popUpGrp1, 5, 0.4f, 1f, tmpTimeLine);
            tmpGroup = popUpGrp1;
        } else if (currentQuesIndex == 2) {
            tmpTimeLine = Timeline.createParallel();
            tmpTimeLine.delay(0.4f);
            ViewHelper.addTweenSingle(popUpGrp2, 5, 0.4f, 1f, tmpTimeLine);
            tmpGroup = popUpGrp2;
        } else if (currentQuesIndex == 3) {
            // Question 3 also turns on the animated scene in render and shows both play buttons,
            // so the player can start the left push and the wheel push separately.
            showExplanation = true;
            playLeftButton.setVisible(true);
            playRightButton.setVisible(true);

            tmpTimeLine = Timeline.createParallel();
            tmpTimeLine.delay(0.4f);
            ViewHelper.addTweenSingle(popUpGrp3, 5, 0.4f, 1f, tmpTimeLine);
            tmpGroup = popUpGrp3;
        } else if (currentQuesIndex == 4) {
            // Questions 4 and 5 only animate the left pushing boy, so only the left play button is
            // shown.
            playLeftButton.setVisible(true);
            showExplanation = true;

            tmpTimeLine = Timeline.createParallel();
            tmpTimeLine.delay(0.4f);
            ViewHelper.addTweenSingle(popUpGrp4, 5, 0.4f, 1f, tmpTimeLine);
            tmpGroup = popUpGrp4;
        } else if (currentQuesIndex == 5) {
            playLeftButton.setVisible(true);
            showExplanation = true;

            tmpTimeLine = Timeline.createParallel();
            tmpTimeLine.delay(0.4f);
            ViewHelper.addTweenSingle(popUpGrp5, 5, 0.4f, 1f, tmpTimeLine);
            tmpGroup = popUpGrp5;
        } else if (currentQuesIndex == 6) {
            // This sprite was created at alpha 0, so it becomes visible on question 6 only once
            // the answer has been submitted.
            question64Sprite.setAlpha(1f);

            tmpTimeLine = Timeline.createParallel();
            tmpTimeLine.delay(0.4f);
            ViewHelper.addTweenSingle(popUpGrp6, 5, 0.4f, 1f, tmpTimeLine);
            tmpGroup = popUpGrp6;
        } else if (currentQuesIndex == 7) {
            // Both question 7 extras were created at alpha 0 and are revealed together with the
            // explanation.
            question71Sprite.setAlpha(1f);
            question72Sprite.setAlpha(1f);
            tmpTimeLine = Timeline.createParallel();
            tmpTimeLine.delay(0.4f);
            ViewHelper.addTweenSingle(popUpGrp7, 5, 0.4f, 1f, tmpTimeLine);
            tmpGroup = popUpGrp7;
        } else {
            // No pop-up exists for this index, so no timeline is built and no callback runs.
            return;
        }

        // Shared by all seven branches: the type 1 tween joins the branch's type 5 tween in the
        // same delayed parallel timeline, and the callback is attached before start.
        ViewHelper.addTweenPairOnly(tmpGroup, 1, 0.4f, 165, 24, tmpTimeLine);
        tmpTimeLine.setCallback(tweenCallback);
        tmpTimeLine.start(tweenManager);
    }

    private TextureAtlas textureAtlas;
    private final Array<Texture> loadedTextures = new Array<>();

    @Override
    public void create() {
        // A 960 by 540 world with the camera centred at (480, 270), so drawing coordinates run
        // from (0, 0) at the bottom left to (960, 540) at the top right. Every position in this
        // class uses that space.
        orthoCamera = new OrthographicCamera(960f, 540f);
        orthoCamera.position.set(480f, 270f, 0);
        orthoCamera.update();
        tweenManager = new TweenManager();

        // register tween accessors for Group, Sprite and Label
        GroupAccessor groupAccessor = new GroupAccessor();
        // Each ViewHelper call receives the previous accessor and the class it belongs to, and
        // returns the next accessor; the last one is registered for Label directly with Tween.
        // These registrations must happen before any timeline in this class is started.
        SpriteAccessor spriteAccessor = ViewHelper.registerAccessor(SpriteAccessor::new, Group.class,
                groupAccessor);
        LabelAccessor labelAccessor = ViewHelper.registerAccessor(LabelAccessor::new, Sprite.class,
                spriteAccessor);
        Tween.registerAccessor(Label.class, labelAccessor);

        shapeRenderer = new ShapeRenderer();
        bgColor = Color.valueOf("f5e4fd");
        stage = new Stage();
        batch = ViewHelper.setCameraAndCreateBatch(stage.getViewport(), orthoCamera);

        //construct question and option array...
        questionArray.add("If two equal forces are acting on an object in opposite directions as shown in the image, the object is __________. ");
        // Pairs are added in question order. For example, question 1 expects option 4 ("at rest or
        // in uniform motion") and question 2 expects option 3 ("equal to").
        rightOptionArray.add(4);
        questionArray.add("When a book is lying on a table, the force applied by the table on the book will be _________ the force applied \nby the book on the table.");
        rightOptionArray.add(3);
        questionArray.add("If two boys are pushing each other, the two forces are always equal and cancel each other. This is because the \nforce applied by the first boy is the action which is balanced by the reaction push force by the second boy.");
        rightOptionArray.add(2);
        questionArray.add("While pushing each other, once the boy on the left overcomes his opponent, the two will move together towards \nthe right at a constant velocity.");
        rightOptionArray.add(2);
        questionArray.add("Once they move together towards the right, the forces ____________become equal.");
        rightOptionArray.add(2);

        questionArray.add("Box A is placed over another box B and force is applied on B. Frictional force between A and B is negligible. \nWhich of the following holds true?");
        rightOptionArray.add(2);

        questionArray.add("Box A is placed over another box B. Frictional force between A and B is less than frictional  force between B and \nthe ground. The force, this time, is applied on A. Which of the following holds true?");
        rightOptionArray.add(1);

        loadFont();

        // A half-transparent black image the size of the 960 by 256 bottom panel that drawBg
        // paints. It is added to the stage after the option and Submit buttons, so while it is
        // visible it covers them and receives touches aimed at them.
        transparentImage = new Image(TextureUtil.createTexture(960, 256, Color.BLACK, 0.5f));
        transparentImage.setVisible(false);

        /* flow specific texture load */
        String mstTesture = "cbse_g09_s02_l09_secondLawsOfMotionT2";
        textureAtlas = new TextureAtlas(ResourceUtil
                .getAtlasFileHandle(mstTesture));

        // The 33 frames come from the atlas regions named t2-10 with indices 1 to 33. At 0.05 s
        // per frame, isAnimationFinished turns true once the clock reaches 33 × 0.05 = 1.65 s.
        TextureRegion aniTexture[] = new TextureRegion[33];
        for (int i = 0; i < aniTexture.length; i++) {
            aniTexture[i] = textureAtlas.createSprite("t2-10", i + 1);
        }

        // Frame 1 again, as a static sprite drawn before the left animation has been played.
        boySprite = textureAtlas.createSprite("t2-10", 1);
        boySprite.setPosition(120, 272);

        pushAnimation = new Animation<TextureRegion>(0.05f, aniTexture);

        // The 17 wheel frames at 0.2 s each run for 17 × 0.2 = 3.4 s before this animation counts
        // as finished.
        TextureRegion aniTextureW[] = new TextureRegion[17];
        for (int i = 0; i < aniTextureW.length; i++) {
            aniTextureW[i] = textureAtlas.createSprite("t2-11", i + 1);
        }

        boyWheelSprite = textureAtlas.createSprite("t2-11", 1);
        boyWheelSprite.setPosition(540, 272);

        pushWheelAnimation = new Animation<TextureRegion>(0.2f, aniTextureW);

        // Index -1 asks the atlas for a region that has no index, unlike the numbered animation
        // frames above.
        pushSpriteLeft = textureAtlas.createSprite("t2-12a", -1);
        pushSpriteLeft.setPosition(630, 474);

        pushSpriteRight = textureAtlas.createSprite("t2-12b", -1);
        pushSpriteRight.setPosition(722, 474);

        leftArrowSprite = textureAtlas.createSprite("t2-15b", -1);
        leftArrowSprite.flip(true, false);
        leftArrowSprite.setPosition(566, 340);

        rightArrowSprite = textureAtlas.createSprite("t2-15", -1);
        rightArrowSprite.flip(true, false);
        rightArrowSprite.setPosition(794, 340);

        // The pop-up background is a standalone PNG rather than an atlas region. loadTexture
        // records it so dispose frees it, and all seven pop-ups share this one sprite.
        boxSprite = new Sprite(loadTexture("t2-30"));

        closeUpDrawable = new SpriteDrawable(textureAtlas.createSprite("t2-08", -1));
        closeDownDrawable = new SpriteDrawable(textureAtlas.createSprite("t2-09", -1));
        rightDrawable = new SpriteDrawable(textureAtlas.createSprite("t2-21", -1));
        wrongDrawable = new SpriteDrawable(textureAtlas.createSprite("t2-22", -1));

        question11Sprite = textureAtlas.createSprite("t2-17", -1);
        question11Sprite.setPosition(334, 245);
        question12Sprite = textureAtlas.createSprite("t2-18", -1);
        question12Sprite.setPosition(534, 445);

        question21Sprite = textureAtlas.createSprite("t2-32", -1);
        question21Sprite.setPosition(0, 275);

        // Question 3's static picture is the first push frame placed at x 340. This is the same
        // spot from which questions 4 and 5 draw the animation, plus translateX.
        question31Sprite = textureAtlas.createSprite("t2-10", 1);
        question31Sprite.setPosition(340, 272);
        question41Sprite = textureAtlas.createSprite("t2-33", -1);
        question41Sprite.setPosition(340, 432);
        question42Sprite = textureAtlas.createSprite("t2-34", -1);
        question42Sprite.setPosition(580, 432);
        question43Sprite = textureAtlas.createSprite("t2-26", -1);
        question43Sprite.setPosition(340, 232);

        question61Sprite = textureAtlas.createSprite("t2-02", -1);
        question61Sprite.setPosition(424, 275);
        question62Sprite = textureAtlas.createSprite("t2-01", -1);
        question62Sprite.setPosition(424, 376);
        question63Sprite = textureAtlas.createSprite("t2-26", -1);
        question63Sprite.setPosition(359, 295);
        question64Sprite = textureAtlas.createSprite("t2-27", -1);
        question64Sprite.setPosition(472, 351);
        // Starts invisible; startPopUpTween sets alpha to 1 for question 6.
        question64Sprite.setAlpha(0f);

        backBgSprite = textureAtlas.createSprite("t2-35", -1);
        backBgSprite.setPosition(507, 276);

        question71Sprite = textureAtlas.createSprite("t2-28", -1);
        question71Sprite.setPosition(472, 351);
        question71Sprite.setAlpha(0f);

        question72Sprite = textureAtlas.createSprite("t2-29", -1);
        question72Sprite.setPosition(472, 250);
        question72Sprite.setAlpha(0f);

        SpriteDrawable leftArrowDrawable = new SpriteDrawable(textureAtlas.createSprite("t2-14", -1));
        SpriteDrawable rightArrowDrawable = new SpriteDrawable(textureAtlas.createSprite("t2-13", -1));

        // Both play buttons use the drawable loaded from t2-13, and both replay buttons use the
        // one from t2-14. All four start hidden. Each replay button sits exactly on its play
        // button, and render shows the replay button only after the play button has been hidden.
        playLeftButton = new Button(rightArrowDrawable);
        playLeftButton.setVisible(false);
        playLeftButton.setPosition(250, 340);

        playRightButton = new Button(rightArrowDrawable);
        playRightButton.setVisible(false);
        playRightButton.setPosition(698, 340);

        refLeftButton = new Button(leftArrowDrawable);
        refLeftButton.setVisible(false);
        refLeftButton.setPosition(250, 340);

        refRightButton = new Button(leftArrowDrawable);
        refRightButton.setPosition(698, 340);
        refRightButton.setVisible(false);

        playLeftButton.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Returning true from touchDown is what makes the stage deliver the matching
                // touchUp to this listener. The same pattern is used by every listener in this
                // class.
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Restarts the left animation from frame 0 and hides the play button. render reads
                // that visibility to tell a finished run (keep the last frame, show replay) from
                // one never started (draw the static sprite).
                translateX = 0;
                pushAnimationTime = 0f;
                showBoyAnimation = true;
                playLeftButton.setVisible(false);
            }
        });

        playRightButton.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Same as the left play button, but for the wheel animation's clock and flag.
                pushWhhelAnimationTime = 0f;
                translateX = 0;
                showBoyWheelAnimation = true;
                playRightButton.setVisible(false);
            }
        });

        refLeftButton.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Replay only rewinds the clock and the slide offset and hides itself.
                // showBoyAnimation is already true from the play press, so render plays the
                // animation again and shows this button once more when it ends.
                translateX = 0;
                pushAnimationTime = 0f;
                refLeftButton.setVisible(false);
            }
        });

        refRightButton.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                translateX = 0;
                pushWhhelAnimationTime = 0f;
                refRightButton.setVisible(false);
            }
        });

        // Up uses t2-23, while both down and checked use t2-24. The disabled state has its own
        // drawable and half-transparent white text, so a locked Submit looks different.
        SpriteDrawable textureRegionDrawable = new SpriteDrawable(textureAtlas.createSprite("t2-23", -1));
        SpriteDrawable textureRegionDrawableD = new SpriteDrawable(textureAtlas.createSprite("t2-24", -1));
        SpriteDrawable textureRegionDrawableDN = new SpriteDrawable(textureAtlas.createSprite("t2-24", -1));
        TextButton.TextButtonStyle textButtonStyle =
                new TextButton.TextButtonStyle(textureRegionDrawable,
                        textureRegionDrawableD, textureRegionDrawableDN, bitmapFontBold16);
        textButtonStyle.disabled = new SpriteDrawable(textureAtlas.createSprite("t2-25", -1));
        textButtonStyle.disabledFontColor = new Color(1, 1, 1, 0.5f);
        textButtonStyle.fontColor = Color.WHITE;

        // One button serves as both Submit and Next: its label text is the state the touch
        // listener branches on. It is centred horizontally using its own width, and it starts
        // disabled until an option is checked.
        playButton = new TextButton("Submit", textButtonStyle);
        playButton.setPosition(480f - playButton.getWidth() / 2f, 30f);
        playButton.setDisabled(true);
        playButton.setTouchable(Touchable.disabled);


        upDrawable = new SpriteDrawable(textureAtlas.createSprite("t2-19", -1));
        downDrawable = new SpriteDrawable(textureAtlas.createSprite("t2-20", -1));

        // Template style. Each option button below gets its own copy, so the Submit handler can
        // change one option's drawables and font colour without affecting the others.
        TextButton.TextButtonStyle style = new TextButton.TextButtonStyle(
                upDrawable, downDrawable, downDrawable, bitmapFontBold16);
        style.downFontColor = style.checkedFontColor = Color.WHITE;
        style.fontColor = Color.valueOf("37474f");

        TextButton textButton1 = new TextButton("at rest", new TextButton.TextButtonStyle(style));
        textButton1.setPosition(70, 114);
        textButton1.setName("1");
        option1Button = textButton1;

        TextButton textButton2 = new TextButton("in uniform motion", new TextButton.TextButtonStyle(style));
        textButton2.setPosition(277, 114);
        textButton2.setName("2");
        option2Button = textButton2;

        TextButton textButton3 = new TextButton("in non-uniform \nmotion", new TextButton.TextButtonStyle(style));
        textButton3.setPosition(483, 114);
        textButton3.setName("3");
        option3Button = textButton3;

        TextButton textButton4 = new TextButton("at rest or in \nuniform motion", new TextButton.TextButtonStyle(style));
        textButton4.setPosition(690, 114);
        textButton4.setName("4");
        option4Button = textButton4;

        // A radio group: checking one option unchecks the rest. The Submit handler relies on this
        // when it restyles btnGroup.getChecked() as the single chosen option.
        final ButtonGroup btnGroup = new ButtonGroup();
        btnGroup.add(textButton1);
        btnGroup.add(textButton2);
        btnGroup.add(textButton3);
        btnGroup.add(textButton4);
        btnGroup.uncheckAll();

        Button.ButtonStyle style1 = new Button.ButtonStyle();
        style1.up = new SpriteDrawable(textureAtlas.createSprite("t2-31a", -1));
        style1.down = new SpriteDrawable(textureAtlas.createSprite("t2-31b", -1));
        style1.disabled = new SpriteDrawable(textureAtlas.createSprite("t2-31c", -1));

        // Starts disabled. closeStartTween enables it after a pop-up closes; any press of
        // Submit/Next, and the end of a reopen, disable it again.
        reOpenButton = new Button(style1);
        reOpenButton.setPosition(876, 20);
        reOpenButton.setDisabled(true);
        reOpenButton.setTouchable(Touchable.disabled);

        reOpenButton.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

                // Reopens the pop-up of the current question. Outside 1 to 7, the listener returns
                // without tweening anything.
                Group group = null;
                if (currentQuesIndex == 1) {
                    group = popUpGrp1;
                } else if (currentQuesIndex == 2) {
                    group = popUpGrp2;
                } else if (currentQuesIndex == 3) {
                    group = popUpGrp3;
                } else if (currentQuesIndex == 4) {
                    group = popUpGrp4;
                } else if (currentQuesIndex == 5) {
                    group = popUpGrp5;
                } else if (currentQuesIndex == 6) {
                    group = popUpGrp6;
                } else if (currentQuesIndex == 7) {
                    group = popUpGrp7;
                } else {
                    return;
                }
                reOpenStartTween(group);
            }
        });

        option1Button.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // The button's own click handling toggles the check state before this later-added
                // listener's touchUp runs, so isChecked reports whether this press left the option
                // selected.
                if (!option1Button.isChecked()) return;
                playButton.setDisabled(false);
                playButton.setTouchable(Touchable.enabled);
                currentOptionSelected = 1;
            }
        });

        option2Button.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if (!option2Button.isChecked()) return;
                playButton.setDisabled(false);
                playButton.setTouchable(Touchable.enabled);
                currentOptionSelected = 2;
            }
        });

        option3Button.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if (!option3Button.isChecked()) return;
                playButton.setDisabled(false);
                playButton.setTouchable(Touchable.enabled);
                currentOptionSelected = 3;
            }
        });

        option4Button.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if (!option4Button.isChecked()) return;
                playButton.setDisabled(false);
                playButton.setTouchable(Touchable.enabled);
                currentOptionSelected = 4;
            }
        });

        playButton.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Runs for both Submit and Next, so the reopen button is locked whenever the quiz
                // moves on or a new pop-up is about to open.
                reOpenButton.setDisabled(true);
                reOpenButton.setTouchable(Touchable.disabled);
                // The label text decides the mode. "Submit" grades the answer and opens the
                // explanation; any other text (Next) resets the options and advances.
                if ("Submit".equals(playButton.getText().toString())) {
                    if (currentQuesIndex <= 7) {
                        // rightOptionArray holds 1-based option numbers at 0-based positions.
                        // Example: on question 2 the right option is 3. If option 1 is checked,
                        // option 1's own checked drawable becomes wrongDrawable, and option 3's up
                        // drawable becomes rightDrawable with white text, so both the wrong pick
                        // and the correct answer are marked.
                        if (rightOptionArray.get(currentQuesIndex - 1) == currentOptionSelected) {
                            btnGroup.getChecked().getStyle().checked = rightDrawable;
                        } else {
                            btnGroup.getChecked().getStyle().checked = wrongDrawable;
                            if (rightOptionArray.get(currentQuesIndex - 1) == 1) {
                                option1Button.getStyle().up = rightDrawable;
                                option1Button.getStyle().fontColor = Color.WHITE;
                            } else if (rightOptionArray.get(currentQuesIndex - 1) == 2) {
                                option2Button.getStyle().up = rightDrawable;
                                option2Button.getStyle().fontColor = Color.WHITE;
                            } else if (rightOptionArray.get(currentQuesIndex - 1) == 3) {
                                option3Button.getStyle().up = rightDrawable;
                                option3Button.getStyle().fontColor = Color.WHITE;
                            } else if (rightOptionArray.get(currentQuesIndex - 1) == 4) {
                                option4Button.getStyle().up = rightDrawable;
                                option4Button.getStyle().fontColor = Color.WHITE;
                            }
                        }
                    }
                    // After grading, all four options are locked and the button reads Next but
                    // stays disabled. It is enabled by startPopUpTween's callback once the pop-up
                    // has arrived.
                    playButton.setTouchable(Touchable.disabled);
                    playButton.setDisabled(true);
                    playButton.setText("Next");
                    option1Button.setTouchable(Touchable.disabled);
                    option2Button.setTouchable(Touchable.disabled);
                    option3Button.setTouchable(Touchable.disabled);
                    option4Button.setTouchable(Touchable.disabled);
                    startPopUpTween();
                } else {
                    // Undo everything grading may have changed: unlock the options and restore the
                    // default text colour and the up, down and checked drawables on all four,
                    // since any of them may have been swapped for rightDrawable or wrongDrawable.
                    option1Button.setTouchable(Touchable.enabled);
                    option2Button.setTouchable(Touchable.enabled);
                    option3Button.setTouchable(Touchable.enabled);
                    option4Button.setTouchable(Touchable.enabled);

                    option1Button.getStyle().fontColor = Color.valueOf("37474f");
                    option2Button.getStyle().fontColor = Color.valueOf("37474f");
                    option3Button.getStyle().fontColor = Color.valueOf("37474f");
                    option4Button.getStyle().fontColor = Color.valueOf("37474f");

                    // Clearing the check means the player must touch an option again. That touch
                    // is the only thing in this class that enables Submit after this point.
                    btnGroup.uncheckAll();
                    option1Button.getStyle().up = upDrawable;
                    option1Button.getStyle().down = downDrawable;
                    option1Button.getStyle().checked = downDrawable;

                    option2Button.getStyle().up = upDrawable;
                    option2Button.getStyle().down = downDrawable;
                    option2Button.getStyle().checked = downDrawable;

                    option3Button.getStyle().up = upDrawable;
                    option3Button.getStyle().down = downDrawable;
                    option3Button.getStyle().checked = downDrawable;

                    option4Button.getStyle().up = upDrawable;
                    option4Button.getStyle().down = downDrawable;
                    option4Button.getStyle().checked = downDrawable;
                    playButton.setDisabled(true);
                    playButton.setTouchable(Touchable.disabled);
                    playButton.setText("Submit");

                    // check for questions
                    if (currentQuesIndex < 7) {
                        // The index is increased before the label is read, so the label shows the
                        // new question from questionArray position currentQuesIndex - 1.
                        currentQuesIndex++;
                        questionLabel.setText(questionArray.get(currentQuesIndex - 1));
                        // Each question sets its own option texts, positions and visible buttons.
                        // Questions 2, 6 and 7 show three options, and questions 3 to 5 show two,
                        // so the fourth (and sometimes third) button is hidden.
                        if (currentQuesIndex == 2) {
                            option1Button.setPosition(70, 114);
                            option1Button.setVisible(true);
                            option1Button.setText("lower than");
                            option2Button.setPosition(385, 114);
                            option2Button.setVisible(true);
                            option2Button.setText("higher than");
                            option3Button.setPosition(692, 114);
                            option3Button.setVisible(true);
                            option3Button.setText("equal to");
                            option4Button.setPosition(690, 114);
                            option4Button.setVisible(false);
                        } else if (currentQuesIndex == 3) {
                            option1Button.setPosition(230, 114);
                            option1Button.setVisible(true);
                            option1Button.setText("True");
                            option2Button.setPosition(540, 114);
                            option2Button.setVisible(true);
                            option2Button.setText("False");
                            option3Button.setPosition(483, 114);
                            option3Button.setVisible(false);
                            option4Button.setPosition(690, 114);
                            option4Button.setVisible(false);
                        } else if (currentQuesIndex == 4) {
                            // Leaving question 3 switches the animated scene off and hides every
                            // play and replay button. The left play and replay buttons move to x
                            // 470, beside the boy sprite that now starts at x 340.
                            showExplanation = false;
                            refLeftButton.setVisible(false);
                            playLeftButton.setPosition(470, 340);
                            refLeftButton.setPosition(470, 340);
                            question31Sprite.setPosition(340, 272);
                            boySprite.setPosition(340, 272);
                            refRightButton.setVisible(false);
                            playLeftButton.setVisible(false);
                            playRightButton.setVisible(false);

                            option1Button.setPosition(230, 114);
                            option1Button.setVisible(true);
                            option1Button.setText("True");
                            option2Button.setPosition(540, 114);
                            option2Button.setVisible(true);
                            option2Button.setText("False");
                            option3Button.setPosition(483, 114);
                            option3Button.setVisible(false);
                            option4Button.setPosition(690, 114);
                            option4Button.setVisible(false);
                        } else if (currentQuesIndex == 5) {
                            // Question 5 gets the same reset as question 4, so its explanation
                            // starts from the static sprite. showExplanation is set back to true
                            // by startPopUpTween after Submit.
                            showExplanation = false;
                            refLeftButton.setVisible(false);
                            playLeftButton.setPosition(470, 340);
                            refLeftButton.setPosition(470, 340);
                            question31Sprite.setPosition(340, 272);
                            boySprite.setPosition(340, 272);
                            refRightButton.setVisible(false);
                            playLeftButton.setVisible(false);
                            playRightButton.setVisible(false);

                            option1Button.setPosition(230, 114);
                            option1Button.setVisible(true);
                            option1Button.setText("will");
                            option2Button.setPosition(540, 114);
                            option2Button.setVisible(true);
                            option2Button.setText("will not");
                            option3Button.setPosition(483, 114);
                            option3Button.setVisible(false);
                            option4Button.setPosition(690, 114);
                            option4Button.setVisible(false);
                        } else if (currentQuesIndex == 6) {
                            // Question 6 hides the left play and replay buttons left over from
                            // question 5, so they do not appear over the box pictures.
                            refLeftButton.setVisible(false);
                            playLeftButton.setVisible(false);

                            option1Button.setPosition(70, 114);
                            option1Button.setVisible(true);
                            option1Button.setText("Only A will move");
                            option2Button.setPosition(385, 114);
                            option2Button.setVisible(true);
                            option2Button.setText("Only B will move");
                            option3Button.setPosition(692, 114);
                            option3Button.setVisible(true);
                            option3Button.setText("Both A and B will move");
                            option4Button.setPosition(690, 114);
                            option4Button.setVisible(false);

                        } else if (currentQuesIndex == 7) {
                            // Question 7 moves the t2-26 sprite up from y 295 to 398. The rest of
                            // its picture is the question 6 box sprites plus the two sprites
                            // revealed after Submit.
                            question63Sprite.setPosition(359, 398);
                            option1Button.setPosition(70, 114);
                            option1Button.setVisible(true);
                            option1Button.setText("Only A will move");
                            option2Button.setPosition(385, 114);
                            option2Button.setVisible(true);
                            option2Button.setText("Only B will move");
                            option3Button.setPosition(692, 114);
                            option3Button.setVisible(true);
                            option3Button.setText("Both A and B will move");
                            option4Button.setPosition(690, 114);
                            option4Button.setVisible(false);
                        }
                    } else {
                        // Past question 7 there is nothing to advance to, so the button is left
                        // untouchable.
                        playButton.setTouchable(Touchable.disabled);
                    }
                }
            }
        });

        // Runs after boxSprite and the close drawables exist, because popUpBox uses them. It must
        // also run before the pop-up groups are added to the stage below.
        popUpBox(new Label.LabelStyle(bitmapFontBold16, bitmapFontBold16.getColor()));

        // Shows question 1 at first; the Next branch replaces the text for each later question.
        questionLabel = new Label(questionArray.get(currentQuesIndex - 1),
                new Label.LabelStyle(bitmapFontRegular18, bitmapFontRegular18.getColor()));
        questionLabel.setPosition(30, 190);
        questionLabel.getColor().set(Color.WHITE);

        // In this class, the stage becomes the input processor only in this completion listener.
        // Until the track has played through, the quiz buttons do not receive touches from it.
        startMusic = Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle("cbse_g09_s02_l09_t2"));
        ResourceUtil.playMusic(startMusic, "cbse_g09_s02_l09_t2");
        startMusic.setOnCompletionListener(new Music.OnCompletionListener() {
            @Override
            public void onCompletion(Music music) {
                Gdx.input.setInputProcessor(stage);
            }
        });

        // Actors are drawn in the order they are added: options and Submit first, then the dimming
        // overlay over them, then the play and replay buttons, the pop-ups, and the reopen button
        // last. That keeps the reopen button above the overlay, where it can still be pressed.
        stage.addActor(option1Button);
        stage.addActor(option2Button);
        stage.addActor(option3Button);
        stage.addActor(option4Button);
        stage.addActor(playButton);
        stage.addActor(questionLabel);
        stage.addActor(transparentImage);
        stage.addActor(playLeftButton);
        stage.addActor(playRightButton);
        stage.addActor(refLeftButton);
        stage.addActor(refRightButton);

        stage.addActor(popUpGrp1);
        stage.addActor(popUpGrp2);
        stage.addActor(popUpGrp3);
        stage.addActor(popUpGrp4);
        stage.addActor(popUpGrp5);
        stage.addActor(popUpGrp6);
        stage.addActor(popUpGrp7);

        stage.addActor(reOpenButton);


        Label.LabelStyle headerLabelStyle = new Label.LabelStyle(bitmapFontRegular18, Color.WHITE);

        // The header texture is loaded directly from the internal file; getHeaderBar adds it to
        // loadedTextures so dispose frees it.
        Group headerbar = getHeaderBar(
                Color.valueOf("c2185b"),
                new Texture(Gdx.files.internal("libgdx-editor/t_01_06.png")),
                headerLabelStyle,
                "Misconceptions debunked");
        // Placed at y 490 so its 50-unit height reaches the top edge of the 540-high world.
        headerbar.setPosition(0, 490f);
        stage.addActor(headerbar);

        startHeaderTween(headerbar);

        // When the hosting screen is destroyed, the narration stops and ResourceUtil releases its
        // media player; dispose still disposes the Music object itself.
        ResourceUtil.setScreenDestroyListener(new ResourceUtil
                .ScreenDestroyListener() {
            @Override
            public void onScreenDestroy() {
                startMusic.stop();
                ResourceUtil.releaseMediaPlayer();
            }
        });
        // Runs last, after every texture, font and actor above has been created.
        ResourceUtil.forceGcAndNotify();
    }

    /**
     * Every pop-up gets its own close button. On release it looks up the pop-up for the current
     * question, not the group the button sits in, and runs closeStartTween on it; outside 1 to 7
     * it does nothing.
     */
    private Button closeButton() {
        Button button = new Button(closeUpDrawable, closeDownDrawable);
        button.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                Group group = null;
                if (currentQuesIndex == 1) {
                    group = popUpGrp1;
                } else if (currentQuesIndex == 2) {
                    group = popUpGrp2;
                } else if (currentQuesIndex == 3) {
                    group = popUpGrp3;
                } else if (currentQuesIndex == 4) {
                    group = popUpGrp4;
                } else if (currentQuesIndex == 5) {
                    group = popUpGrp5;
                } else if (currentQuesIndex == 6) {
                    group = popUpGrp6;
                } else if (currentQuesIndex == 7) {
                    group = popUpGrp7;
                } else {
                    return;
                }
                closeStartTween(group);
            }
        });
        return button;
    }

    /**
     * Builds a base label followed by a 0.7-scale label placed at the base label's right edge and
     * 4 units lower, inside a group the caller positions. Example: ("F", "n") draws F with a
     * smaller n just below its baseline.
     */
    private Group createSubScript(String firstPart, String subPart, Label.LabelStyle labelStyle) {
        Group subScriptGrp = new Group();
        Label label1 = new Label(firstPart, labelStyle);
        subScriptGrp.addActor(label1);

        Label label2 = new Label(subPart, labelStyle);
        label2.setFontScale(0.7f);
        label2.setPosition(label1.getX() + label1.getWidth(), label1.getY() - 4);
        subScriptGrp.addActor(label2);

        return subScriptGrp;
    }

    /**
     * Same layout as createSubScript, but the small label sits 4 units higher. It is used for the
     * "rd" in "3rd".
     */
    private Group createSuperScript(String firstPart, String subPart, Label.LabelStyle labelStyle) {
        Group subScriptGrp = new Group();
        Label label1 = new Label(firstPart, labelStyle);
        subScriptGrp.addActor(label1);

        Label label2 = new Label(subPart, labelStyle);
        label2.setFontScale(0.7f);
        label2.setPosition(label1.getX() + label1.getWidth(), label1.getY() + 4);
        subScriptGrp.addActor(label2);

        return subScriptGrp;
    }

    /**
     * Paints the bottom panel in world coordinates: a 256-high dark band from y 0, 1-unit lines at
     * y 254 and 255, a 21-high strip from 256 to 277, and a light line at 277. Blending is
     * switched on first, though these six-digit colours are all opaque.
     */
    private void drawBg() {
        Gdx.gl.glEnable(GL20.GL_BLEND);
        Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);

        shapeRenderer.setProjectionMatrix(orthoCamera.combined);
        shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);

        shapeRenderer.setColor(Color.valueOf("4d2759"));
        shapeRenderer.rect(0f, 0f, 960f, 256f);

        shapeRenderer.setColor(Color.valueOf("34193C"));
        shapeRenderer.rect(0f, 254f, 960, 1);

        shapeRenderer.setColor(Color.valueOf("1E142C"));
        shapeRenderer.rect(0, 255, 960, 1);

        shapeRenderer.setColor(Color.valueOf("546e7a"));
        shapeRenderer.rect(0f, 256f, 960f, 21f);

        shapeRenderer.setColor(Color.valueOf("CBC3DA"));
        shapeRenderer.rect(0, 277, 960, 1);

        shapeRenderer.end();
    }

    /**
     * Builds a 960 by 50 header group: a solid texture of bgBarColor raised by 2 units, plus the
     * title label passed through ViewHelper with headTxtTexture and placed at y -14. Both textures
     * go into loadedTextures, so dispose frees them.
     */
    private Group getHeaderBar(Color bgBarColor, Texture headTxtTexture, Label.LabelStyle headerLabelStyle, String title) {
        loadedTextures.add(headTxtTexture);
        Group group = ViewHelper.createGroupWithSize(960f, 50f);
        Texture headerBgTexture = TextureUtil.createTexture(960, 50, bgBarColor, 1f);
        loadedTextures.add(headerBgTexture);
        Image headerBgImg = new Image(headerBgTexture);
        group.addActor(headerBgImg);
        headerBgImg.setPosition(0f, 2f);

        Label label = new Label(title, headerLabelStyle);
        label.setBounds(0, 0, 960f, 50);
        Actor headerTxt = ViewHelper.setLabelAlignmentAndAddImage(label,
                Align.center, group, label, headTxtTexture);
        headerTxt.setSize(960f, 16f);
        headerTxt.setPosition(0f, -14f);
        group.addActor(headerTxt);

        return group;
    }

    /**
     * One parameter object is reused for both fonts. Its size is set to 18 before the regular font
     * is generated and to 16 before the bold one, so each generateFont call must follow its own
     * size assignment.
     */
    private void loadFont() {
        FreeTypeFontGenerator.FreeTypeFontParameter fontParameter = new FreeTypeFontGenerator.FreeTypeFontParameter();

        FreeTypeFontGenerator fontGenerator = new FreeTypeFontGenerator(Gdx.files.internal("font/ROBOTO-REGULAR.TTF"));
        fontParameter.size = 18;
        bitmapFontRegular18 = fontGenerator.generateFont(fontParameter);
        bitmapFontRegular18.setColor(Color.WHITE);
        bitmapFontRegular18.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear,
                Texture.TextureFilter.Linear);

        FreeTypeFontGenerator fontGenerator1 = new FreeTypeFontGenerator(Gdx.files.internal("font/Roboto-Bold.ttf"));
        fontParameter.size = 16;
        bitmapFontBold16 = fontGenerator1.generateFont(fontParameter);
        bitmapFontBold16.setColor(Color.valueOf("37474f"));
        // Gives the bold font linear filtering and passes both generators to ViewHelper once both
        // fonts have been generated.
        ViewHelper.setFilterAndDisposeGenerators(bitmapFontBold16.getRegion().getTexture(),
                Texture.TextureFilter.Linear, Texture.TextureFilter.Linear,
                fontGenerator, fontGenerator1);
    }

    /**
     * Loads a PNG through ResourceUtil with linear filtering and records it in loadedTextures, so
     * every texture made here is freed in dispose.
     */
    private Texture loadTexture(String textureName) {
        Texture texture = new Texture(ResourceUtil.getPngFileHandle(textureName));
        texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        loadedTextures.add(texture);
        return texture;
    }

    /**
     * Builds all seven explanation groups the same way: the shared box image and text via
     * ViewHelper, optional subscript or superscript groups laid into gaps left as spaces in the
     * text, a start position of (165, -229) with group alpha 0, and a close button at (590, 190).
     */
    private void popUpBox(Label.LabelStyle labelStyle) {
        popUpGrp1 = new Group();
        Image imageBox1 = new Image(boxSprite);
        Actor actor = ViewHelper.addActorAndCreateLabel(popUpGrp1, imageBox1,
                "If two equal forces are acting on an object in opposite directions, the object \ncould either be stationary or in linear uniform motion as per the first law of \nmotion. Here, the forces      and      are balancing each other. The stationary \nposition or linear uniform motion continues till any unbalanced force like \nfriction acts on it.",
                labelStyle);
        actor.setPosition(20, 80);
        popUpGrp1.addActor(actor);

        // Placed over the blank runs in the third line of the text, so F with subscripts n and g
        // read as part of the sentence.
        Actor forcesGrp1 = createSubScript("F", "n", labelStyle);
        forcesGrp1.setPosition(210, 118);
        popUpGrp1.addActor(forcesGrp1);

        Actor forcesGrp2 = createSubScript("F", "g", labelStyle);
        forcesGrp2.setPosition(261, 118);
        popUpGrp1.addActor(forcesGrp2);

        popUpGrp1.setPosition(165, -229);
        popUpGrp1.getColor().a = 0f;

        Button button = closeButton();
        button.setPosition(590, 190);
        popUpGrp1.addActor(button);
        /* Box 1 end here */

        /* Box 2 start here */
        popUpGrp2 = new Group();
        Image imageBox2 = new Image(boxSprite);

        actor = ViewHelper.addActorAndCreateLabel(popUpGrp2, imageBox2,
                "If the force that the table applies on the book was higher than the force the \n" +
                        "book applies on the table, the resultant force will not be zero. It would lead to \n" +
                        "upward motion. \n" +
                        "\n" +
                        "However, the book and the table are in stationary state. Hence they apply \n" +
                        "equal amount of force on each other. ", labelStyle);
        actor.setPosition(20, 60);

        popUpGrp2.addActor(actor);
        popUpGrp2.setPosition(165, -229);
        popUpGrp2.getColor().a = 0f;

        button = closeButton();
        button.setPosition(590, 190);
        popUpGrp2.addActor(button);
        /* Box 2 end here */

        /* Box 3 start here */
        popUpGrp3 = new Group();
        Image imageBox3 = new Image(boxSprite);

        actor = ViewHelper.addActorAndCreateLabel(popUpGrp3, imageBox3,
                "In the       law of motion, the action force and the reaction force act on \n" +
                        "different objects. The push by the boy on the left is the action force, which is \n" +
                        "applied on the boy on the right. The reaction force is applied on the boy on the \n" +
                        "left.\n" +
                        "You can see this reaction force clearly if the boy stands on a skateboard. \n" +
                        "When the boy on the left pushes his opponent, his skateboard moves \n" +
                        "backwards.\n" +
                        "The difference in their push force is reflected by the difference \n" +
                        "in their backward movement.", labelStyle);
        actor.setPosition(20, 30);

        popUpGrp3.addActor(actor);

        // Sits over the gap after "In the" so the sentence reads "3rd law of motion".
        Actor actor1 = createSuperScript("3", "rd", labelStyle);
        actor1.setPosition(65, 182);
        popUpGrp3.addActor(actor1);

        popUpGrp3.setPosition(165, -229);
        popUpGrp3.getColor().a = 0f;

        button = closeButton();
        button.setPosition(590, 190);
        popUpGrp3.addActor(button);
        /* Box 3 end here */

        /* Box 4 start here */
        popUpGrp4 = new Group();
        Image imageBox4 = new Image(boxSprite);

        actor = ViewHelper.addActorAndCreateLabel(popUpGrp4, imageBox4,
                "They will not start moving at a constant velocity. Their velocity will depend \n" +
                        "upon the acceleration due to the force applied (F = ma).", labelStyle);
        actor.setPosition(20, 100);

        popUpGrp4.addActor(actor);
        popUpGrp4.setPosition(165, -229);
        popUpGrp4.getColor().a = 0f;

        button = closeButton();
        button.setPosition(590, 190);
        popUpGrp4.addActor(button);
        /* Box 4 end here */

        /* Box 5 start here */
        popUpGrp5 = new Group();
        Image imageBox5 = new Image(boxSprite);

        actor = ViewHelper.addActorAndCreateLabel(popUpGrp5, imageBox5,
                "Even after the boy on the left overcomes his opponent, the force will not \n" +
                        "become balanced or equal. The difference in forces will provide the \n" +
                        "acceleration and they move towards the right till the difference in forces \n" +
                        "exist." +
                        "", labelStyle);
        actor.setPosition(20, 80);

        popUpGrp5.addActor(actor);
        popUpGrp5.setPosition(165, -229);
        popUpGrp5.getColor().a = 0f;

        button = closeButton();
        button.setPosition(590, 190);
        popUpGrp5.addActor(button);
        /* Box 5 end here */


        /* Box 6 start here */
        popUpGrp6 = new Group();
        Image imageBox6 = new Image(boxSprite);

        actor = ViewHelper.addActorAndCreateLabel(popUpGrp6, imageBox6,
                "If friction between A and B is very low, box B will move to the right while \n" +
                        "box A will fall down.With increasing friction, A will move along with B." +
                        "", labelStyle);
        actor.setPosition(20, 90);

        popUpGrp6.addActor(actor);
        popUpGrp6.setPosition(165, -229);
        popUpGrp6.getColor().a = 0f;

        button = closeButton();
        button.setPosition(590, 190);
        popUpGrp6.addActor(button);
        /* Box 6 end here */


        /* Box 7 start here */
        popUpGrp7 = new Group();
        Image imageBox7 = new Image(boxSprite);

        actor = ViewHelper.addActorAndCreateLabel(popUpGrp7, imageBox7,
                "Box A is placed over another box B and force is applied on A. \n" +
                        "If Frictional force between A and B < Frictional force between B and ground, \n" +
                        "\n" +
                        "Then, only A will move. \n" +
                        "If Frictional force between A and B > Frictional force between B and ground, \n" +
                        "\n" +
                        "Then, both will move. " +
                        "", labelStyle);
        actor.setPosition(20, 50);

        // Each first part starts with spaces so its F lines up after the text of the matching
        // line. The four groups together write the two friction comparisons, at y 127 and y 68.
        Actor actor7_1 = createSubScript("                       i.e. . F", "fAB", labelStyle);
        actor7_1.setPosition(20, 127);
        popUpGrp7.addActor(actor7_1);

        Actor actor7_2 = createSubScript("               < F", "fBG", labelStyle);
        actor7_2.setPosition(120, 127);
        popUpGrp7.addActor(actor7_2);

        Actor actor7_3 = createSubScript("                       i.e. . F", "fAB", labelStyle);
        actor7_3.setPosition(20, 68);
        popUpGrp7.addActor(actor7_3);

        Actor actor7_4 = createSubScript("               > F", "fBG", labelStyle);
        actor7_4.setPosition(120, 68);
        popUpGrp7.addActor(actor7_4);

        // The text actor is added after the subscript groups, so it is drawn over them.
        popUpGrp7.addActor(actor);
        popUpGrp7.setPosition(165, -229);
        popUpGrp7.getColor().a = 0f;

        button = closeButton();
        button.setPosition(590, 190);
        popUpGrp7.addActor(button);
        /* Box 7 end here */

    }

    /**
     * Waits 4 s, then tweens the header's type 1 values from its start at (0, 490) to (0, 600)
     * over 0.5 s.
     */
    private void startHeaderTween(Group group) {
        Timeline timeline;
        timeline = Timeline.createParallel();
        timeline.delay(4);
        ViewHelper.addTweenPairOnly(group, 1, 0.5f, 0f, 600f, timeline);
        timeline.start(tweenManager);
    }

    @Override
    public void render() {
        // Both clocks advance every frame, even while an animation is not shown. This is why every
        // play and replay press resets them before use.
        pushAnimationTime += Gdx.graphics.getDeltaTime();
        pushWhhelAnimationTime += Gdx.graphics.getDeltaTime();
        tweenManager.update(Gdx.graphics.getDeltaTime());
        Gdx.gl.glClearColor(bgColor.r, bgColor.g, bgColor.b, bgColor.a);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        batch.setProjectionMatrix(orthoCamera.combined);
        // Drawing order: the background band first, then the stage, then the batch. Question
        // sprites drawn below therefore appear on top of all stage actors.
        drawBg();
        stage.draw();
        // The stage is updated after it is drawn, so actor changes made by act appear from the
        // next frame.
        stage.act(Gdx.graphics.getDeltaTime());
        batch.begin();

        if (currentQuesIndex == 1) {
            question11Sprite.draw(batch);
            question12Sprite.draw(batch);
        } else if (currentQuesIndex == 2) {
            question21Sprite.draw(batch);
        } else if (currentQuesIndex == 3) {
            if (showExplanation) {
                backBgSprite.draw(batch);

                // The animation does not loop. Once it is finished, or if it was never started,
                // the play button's visibility decides what to draw. Hidden means it was played,
                // so the last frame stays and the replay button appears; visible means not yet
                // played, so the static sprite is drawn.
                if (pushAnimation.isAnimationFinished(pushAnimationTime)
                        || !showBoyAnimation) {
                    if (!playLeftButton.isVisible()) {
                        batch.draw(pushAnimation.getKeyFrame(pushAnimationTime,
                                false), 120, 272);
                        refLeftButton.setVisible(true);
                    } else {
                        boySprite.draw(batch);
                    }
                } else {
                    batch.draw(pushAnimation.getKeyFrame(pushAnimationTime,
                            false), 120, 272);
                }

                // Same decision for the wheel animation. Only while it is running are the two push
                // sprites and both arrows drawn along with it.
                if (pushWheelAnimation.isAnimationFinished(pushWhhelAnimationTime)
                        || !showBoyWheelAnimation) {
                    if (!playRightButton.isVisible()) {
                        batch.draw(pushWheelAnimation.getKeyFrame(pushWhhelAnimationTime,
                                false), 540, 272);
                        refRightButton.setVisible(true);
                    } else {
                        boyWheelSprite.draw(batch);
                    }
                } else {
                    batch.draw(pushWheelAnimation.getKeyFrame(pushWhhelAnimationTime,
                            false), 540, 272);
                    pushSpriteLeft.draw(batch);
                    pushSpriteRight.draw(batch);
                    leftArrowSprite.draw(batch);
                    rightArrowSprite.draw(batch);
                }
            } else {
                question31Sprite.draw(batch);
            }
        } else if (currentQuesIndex == 4) {
            if (showExplanation) {
                if (pushAnimation.isAnimationFinished(pushAnimationTime)
                        || !showBoyAnimation) {
                    if (!playLeftButton.isVisible()) {
                        batch.draw(pushAnimation.getKeyFrame(pushAnimationTime,
                                false), translateX + 340, 272);
                        refLeftButton.setVisible(true);
                    } else {
                        boySprite.draw(batch);
                    }
                } else {
                    // translateX grows 0.2 per rendered frame, so the boy slides 20 units right in
                    // about 100 frames. Because the step is per frame rather than per second, the
                    // slide speed follows the frame rate.
                    if (translateX < 20) {
                        translateX += 0.2f;
                    }

                    batch.draw(pushAnimation.getKeyFrame(pushAnimationTime,
                            false), translateX + 340, 272);
                    question41Sprite.draw(batch);
                    question42Sprite.draw(batch);
                    question43Sprite.draw(batch);
                }
            } else {
                question31Sprite.draw(batch);
            }
        } else if (currentQuesIndex == 5) {
            if (showExplanation) {
                // Question 5 repeats question 4's drawing logic exactly, including the slide and
                // the three overlay sprites.
                if (pushAnimation.isAnimationFinished(pushAnimationTime)
                        || !showBoyAnimation) {
                    if (!playLeftButton.isVisible()) {
                        batch.draw(pushAnimation.getKeyFrame(pushAnimationTime,
                                false), translateX + 340, 272);
                        refLeftButton.setVisible(true);
                    } else {
                        boySprite.draw(batch);
                    }
                } else {
                    if (translateX < 20) {
                        translateX += 0.2f;
                    }

                    batch.draw(pushAnimation.getKeyFrame(pushAnimationTime,
                            false), translateX + 340, 272);
                    question41Sprite.draw(batch);
                    question42Sprite.draw(batch);
                    question43Sprite.draw(batch);
                }
            } else {
                question31Sprite.draw(batch);
            }
        } else if (currentQuesIndex == 6) {
            // Question 6 draws the boxes scene; question64Sprite is included but stays invisible
            // until Submit sets its alpha to 1.
            question61Sprite.draw(batch);
            question62Sprite.draw(batch);
            question63Sprite.draw(batch);
            question64Sprite.draw(batch);
        } else if (currentQuesIndex == 7) {
            question61Sprite.draw(batch);
            question62Sprite.draw(batch);
            question63Sprite.draw(batch);
            question71Sprite.draw(batch);
            question72Sprite.draw(batch);
        }


        batch.end();

        // A one-shot request flag. It is cleared first so each request produces one capture, and
        // the capture is posted to the application thread rather than run inside this render call.
        if (ResourceUtil.speechEnabled) {
            ResourceUtil.speechEnabled = false;
            Gdx.app.postRunnable(new Runnable() {
                @Override
                public void run() {
                    ResourceUtil.cachedBitmap = ScreenshotUtils
                            .captureLibgdxScreenshot();
                }
            });
        }
    }

    /**
     * Frees what this class created, including the per-texture list, which is then emptied.
     */
    @Override
    public void dispose() {
        stage.dispose();
        batch.dispose();
        shapeRenderer.dispose();
        textureAtlas.dispose();
        bitmapFontRegular18.dispose();
        bitmapFontBold16.dispose();
        startMusic.dispose();
        for (Texture texture : loadedTextures) {
            texture.dispose();
        }
        loadedTextures.clear();
    }
}
