/*
 * Runs a four-question quiz beside a spinning-ball animation on a 960 by 540 libGDX stage. create
 * builds every actor, tween accessor and listener once. render then turns the spinner using the
 * rotation flags, advances tweens, and draws the divider strips and the stage. The spin button
 * cycles through spin, release and reset by checking which of three overlay images is visible. The
 * option groups, submit and next share currentQuestion, currentOptionSelected and correctAnsArray
 * to grade one question at a time. Input reaches the stage only after the narration music
 * finishes, and dispose frees the fonts, stage, renderer, music and loaded textures.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l08.t05.sc01;

import android.app.Activity;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenManager;

import app.gdx.helpers.ViewHelper;
import app.platform.ScreenshotUtils;
import app.core.ResourceUtil;
import app.accessors.ActorAccessor;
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
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;

public class Spinning extends ApplicationAdapter {

    public Activity activity;

    public Stage stage;
    public OrthographicCamera orthoCamera;
    public SpriteBatch batch;
    public Color bgColor, redColor, greenColor;
    public BitmapFont bitmapFontRegular24, bitmapFontRegular18, bitmapFont18Bold, bitmapFont16Bold;
    public ShapeRenderer shapeRenderer;
    public TweenManager tweenManager;
    /**
     * 1-based number of the question on screen, from 1 to 4. questionTextArray and correctAnsArray
     * are read at currentQuestion - 1, and option button names are built from it.
     */
    public int currentQuestion = 1;
    public Array<Label> questionTextArray = new Array<>();

    /**
     * Correct option for each question, 1-based and in question order. create fills it with 1, 2,
     * 4 and 4, so question 3's answer is its fourth option.
     */
    public Array<Integer> correctAnsArray = new Array<>();
    /**
     * 1-based option picked for the current question, 0 until a group listener finds a checked
     * button. The next handler does not reset it, so it keeps the last value until a new option is
     * touched.
     */
    public int currentOptionSelected = 0;
    public ImageButton submitButton, nextButton;
    public Label submitLabel, nextLabel;
    public Image ballImage, spinImage, releaseImage, resetImage;
    public ImageButton spinButton;
    public Group spinnerGroup;
    /**
     * Spinner rotation in degrees. render adds 8 to it each frame while isStartRotation is set, so
     * at 60 frames a second it turns 480 degrees a second.
     */
    public float rotationAngle = 0;
    public boolean isStartRotation = false;
    /**
     * When set, render calls upadteBall every frame. angle is the direction that method moves the
     * ball in.
     */
    public boolean isRealese;
    public int angle;
    public Music startMusic;

    public Spinning(Activity activity) {
        this.activity = activity;
    }

    /**
     * Every texture created by loadTexture is kept here so dispose can release it.
     */
    private final Array<Texture> loadedTextures = new Array<>();

    @Override
    public void create() {
        // Viewport of 960 by 540 world units centred at (480, 270), so world (0, 0) is the
        // bottom-left corner and every hard-coded position below is in these units.
        orthoCamera = new OrthographicCamera(960, 540);
        orthoCamera.position.set(960 / 2f, 540 / 2f, 0);
        orthoCamera.update();

        bgColor = Color.valueOf("CFD8DD");
        greenColor = Color.valueOf("43a047");
        redColor = Color.valueOf("f44336");


        shapeRenderer = new ShapeRenderer();
        tweenManager = new TweenManager();

        loadFont();

        stage = new Stage();
        batch = ViewHelper.setCameraAndCreateBatch(stage.getViewport(), orthoCamera);

        // register tween accessors
        ActorAccessor actorAccessor = new ActorAccessor();
        // Each registered accessor is passed into the next registerAccessor call. The final Label
        // registration lets Tween.to target the question labels in startLevelTween.
        SpriteAccessor spriteAccessor = ViewHelper.registerAccessor(SpriteAccessor::new, Actor.class, actorAccessor);
        GroupAccessor groupAccessor = ViewHelper.registerAccessor(GroupAccessor::new, Sprite.class, spriteAccessor);
        LabelAccessor labelAccessor = ViewHelper.registerAccessor(LabelAccessor::new, Group.class, groupAccessor);
        Tween.registerAccessor(Label.class, labelAccessor);

        //##---SPINNER-bg---##//
        spinnerGroup = new Group();
        // The group's size and origin (60, 30) set the pivot that render rotates the whole spinner
        // about.
        spinnerGroup.setWidth(141);
        spinnerGroup.setHeight(90);

        Image img1 = new Image(loadTexture("t3a"));
        spinnerGroup.addActor(img1);

        //##---SPINNER-Ball---##//
        ballImage = new Image(loadTexture("t3b"));
        ballImage.setPosition(-100, 64);
        // The ball's origin is its top-left corner, so any rotation applied to the ball turns it
        // about that point.
        ballImage.setOrigin(0, ballImage.getHeight());
        spinnerGroup.addActor(ballImage);

        spinnerGroup.setPosition(220, 260);
        spinnerGroup.setOrigin(60, 30);

        //##---SPIN-Above_Everything---##//
        Drawable spinButtonUp = new SpriteDrawable(new Sprite(loadTexture("t3c")));
        Drawable spinButtonDown = new SpriteDrawable(new Sprite(loadTexture("t3d")));

        spinButton = new ImageButton(spinButtonUp, spinButtonDown);
        spinButton.setPosition(240, 32);

        spinImage = new Image(loadTexture("t3e"));
        spinImage.setPosition(251, 42);
        // Touches pass through this image to spinButton, which is drawn beneath it, so the caption
        // never blocks the button.
        spinImage.setTouchable(Touchable.disabled);

        releaseImage = new Image(loadTexture("t3f"));
        releaseImage.setPosition(256, 54);
        releaseImage.setTouchable(Touchable.disabled);
        // At start only spinImage is visible. The spin button handler uses which caption is
        // visible as its state.
        releaseImage.setVisible(false);

        resetImage = new Image(loadTexture("t3g"));
        resetImage.setPosition(262, 57);
        resetImage.setVisible(false);
        resetImage.setTouchable(Touchable.disabled);

        //##---Side-bg---##//
        Image verticalWhiteBg = new Image(TextureUtil.createTexture(364, 540, Color.valueOf("efebe9"), 1));
        // The side panel starts at x = 596 and is 364 wide, so it reaches the right edge at 960.
        // The blue strip under it holds the submit and next buttons.
        verticalWhiteBg.setPosition(596, 85);

        Image verticalBlueBg = new Image(TextureUtil.createTexture(364, 85, Color.valueOf("0097a7"), 1));
        verticalBlueBg.setPosition(596, 0);

        Label.LabelStyle labelStyle = new Label.LabelStyle(bitmapFontRegular18, Color.WHITE);

        // Actors draw in the order they are added. The spinner goes first, so the side panels
        // cover it if it swings past x = 596.
        stage.addActor(spinnerGroup);
        stage.addActor(verticalWhiteBg);
        stage.addActor(verticalBlueBg);

        questionTextArray.add(new Label("In a uniform circular motion (similar \nto the one you just saw),", labelStyle));
        // The first question is placed directly at its resting spot (615, 310) at full alpha. The
        // other labels start hidden at y = 360 and are tweened in later.
        questionTextArray.get(0).setBounds(615, 310, 364, 200);
        questionTextArray.get(0).setAlignment(Align.left);
        questionTextArray.get(0).setOrigin(182, 100);
        questionTextArray.get(0).setColor(Color.BLACK);
        stage.addActor(questionTextArray.get(0));

        questionTextArray.add(new Label("The hammer in the animation is:", labelStyle));
        questionTextArray.add(new Label("The change in velocity and acceleration of \nhammer is due to change in:", labelStyle));
        questionTextArray.add(new Label("In the given animation, the direction of \nmotion:", labelStyle));

        // Question 1
        TextureRegionDrawable textureLightColor1 = new TextureRegionDrawable(TextureUtil.createTextureRegion(138, 200, Color.valueOf("9e9d24"), 1));
        TextureRegionDrawable textureDarkColor1 = new TextureRegionDrawable(TextureUtil.createTextureRegion(138, 200, Color.valueOf("4B4B05"), 1));
        TextureRegionDrawable textureBlankColor = new TextureRegionDrawable(TextureUtil.createTextureRegion(138, 200, Color.valueOf("4B4B05"), 1));

        TextButton.TextButtonStyle mainTextBtnStyle = new TextButton.TextButtonStyle(textureLightColor1, textureDarkColor1, textureBlankColor, bitmapFontRegular18);
        // Each group receives its question number as a string. The group listener looks up options
        // by that number followed by the 1-based option index, so the group's buttons must be
        // named that way, for example "11" to "14".
        Group buttonGrp1 = new ButtonGrp("Speed remains \nconstant while \nvelocity changes.", " Speed changes \nwhile velocity \nremains constant.", "Both speed and \nvelocity change.", " Both speed and \nvelocity remain \nconstant.", "1", mainTextBtnStyle, 178, 130);
        addListener(buttonGrp1);

        correctAnsArray.add(1);

        // Question 2
        Group buttonGrp2 = ButtonGrp2Btn("Not accelerating", "Accelerating", "Robin", "Morgan", "2", mainTextBtnStyle, 358, 130);
        buttonGrp2.setVisible(false);
        addListener(buttonGrp2);


        correctAnsArray.add(2);

        // Question 3
        Group buttonGrp3 = new ButtonGrp("Distance covered", "Displacement", "Time of motion", "Direction of motion", "3", mainTextBtnStyle, 178, 130);
        buttonGrp3.setVisible(false);

        buttonGrp3.setVisible(false);

        addListener(buttonGrp3);

        correctAnsArray.add(4);

        // Question 4

        Group buttonGrp4 = new ButtonGrp("Remains constant", "Changes every \nquarter", "Changes after every \nround", "Changes at every \npoint", "4", mainTextBtnStyle, 178, 130);

        buttonGrp4.setVisible(false);

        addListener(buttonGrp4);

        correctAnsArray.add(4);

        // Submit starts untouchable at half alpha. The option-group listener enables it once an
        // option is touched.
        submitButton = new ImageButton(new SpriteDrawable(new Sprite(loadTexture("t1_01_01b12"))), new SpriteDrawable(new Sprite(loadTexture("t1_01_01b13"))));
        submitButton.setPosition(712, 16);
        submitButton.setTouchable(Touchable.disabled);
        submitButton.getColor().a = 0.5f;

        submitLabel = new Label("Submit", labelStyle);
        submitLabel.setPosition(750, 32);
        submitLabel.setTouchable(Touchable.disabled);
        submitLabel.getColor().a = 0.5f;

        // Next sits at the same spot as submit. The two are swapped by visibility, never shown
        // together.
        nextButton = new ImageButton(new SpriteDrawable(new Sprite(loadTexture("t1_01_01b12"))), new SpriteDrawable(new Sprite(loadTexture("t1_01_01b13"))));
        nextButton.setPosition(712, 16);
        nextButton.setVisible(false);

        nextLabel = new Label("Next", labelStyle);
        nextLabel.setPosition(758, 32);
        nextLabel.setTouchable(Touchable.disabled);
        nextLabel.setVisible(false);

        // Starts at 1 because the first label was already placed above. Every later label waits at
        // y = 360, scaled 1.2 and fully transparent, until startLevelTween brings it in.
        for (int i = 1; i < questionTextArray.size; i++) {

            questionTextArray.get(i).setBounds(615, 360, 364, 200);
            questionTextArray.get(i).setAlignment(Align.left);
            questionTextArray.get(i).setColor(Color.BLACK);
            questionTextArray.get(i).setScale(1.2f);
            questionTextArray.get(i).getColor().a = 0;

            stage.addActor(questionTextArray.get(i));
        }

        //=====Listeners====//

        submitButton.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Submit is locked first, so a second tap cannot grade again. Submit is re-enabled
                // only by touching an option or pressing next.
                submitButton.setTouchable(Touchable.disabled);
                submitButton.getColor().a = 0.5f;
                submitLabel.getColor().a = 0.5f;

                // The four branches differ only in which option group they grade and lock.
                if (currentQuestion == 1) {

                    // Compares the stored 1-based answer with the pick. For example, question 3
                    // stores 4, so picking the third option takes the else branch.
                    if (correctAnsArray.get(currentQuestion - 1) == currentOptionSelected) {

                        TextButton op = (TextButton) ViewHelper.findActorByIndex(new StringBuilder("").append(currentQuestion), currentOptionSelected, buttonGrp1);

                        // Only the checked drawable is replaced, so the green shows while the
                        // button stays checked. ButtonGrp2Btn gives each button its own copy of
                        // the style, so the change does not spread to the other buttons built by
                        // that method.
                        op.getStyle().checked = new TextureRegionDrawable(TextureUtil.createTextureRegion(138, 200, greenColor, 1));

                    } else {

                        TextButton op = (TextButton) ViewHelper.findActorByIndex(new StringBuilder("").append(currentQuestion), currentOptionSelected, buttonGrp1);
                        op.getStyle().checked = new TextureRegionDrawable(TextureUtil.createTextureRegion(138, 200, redColor, 1));

                        // Marks the correct option by replacing its up drawable with green, so the
                        // right answer shows even though it is unchecked.
                        TextButton opAns = (TextButton) ViewHelper.findActorByArrayIndex(currentQuestion, 1, correctAnsArray, new StringBuilder("").append(currentQuestion), buttonGrp1);

                        opAns.getStyle().up = new TextureRegionDrawable(TextureUtil.createTextureRegion(138, 200, greenColor, 1));
                    }

                    // Swaps submit for next, except on the last question.
                    startDistanceDisplacmTween();
                    // Locks the group so the graded choice can no longer change.
                    buttonGrp1.setTouchable(Touchable.disabled);

                } else if (currentQuestion == 2) {
                    if (correctAnsArray.get(currentQuestion - 1) == currentOptionSelected) {

                        TextButton op = (TextButton) ViewHelper.findActorByIndex(new StringBuilder("").append(currentQuestion), currentOptionSelected, buttonGrp2);

                        op.getStyle().checked = new TextureRegionDrawable(TextureUtil.createTextureRegion(138, 200, greenColor, 1));

                    } else {

                        TextButton op = (TextButton) ViewHelper.findActorByIndex(new StringBuilder("").append(currentQuestion), currentOptionSelected, buttonGrp2);
                        op.getStyle().checked = new TextureRegionDrawable(TextureUtil.createTextureRegion(138, 200, redColor, 1));

                        TextButton opAns = (TextButton) ViewHelper.findActorByArrayIndex(currentQuestion, 1, correctAnsArray, new StringBuilder("").append(currentQuestion), buttonGrp2);

                        opAns.getStyle().up = new TextureRegionDrawable(TextureUtil.createTextureRegion(138, 200, greenColor, 1));
                    }

                    startDistanceDisplacmTween();
                    buttonGrp2.setTouchable(Touchable.disabled);
                } else if (currentQuestion == 3) {

                    if (correctAnsArray.get(currentQuestion - 1) == currentOptionSelected) {

                        TextButton op = (TextButton) ViewHelper.findActorByIndex(new StringBuilder("").append(currentQuestion), currentOptionSelected, buttonGrp3);

                        op.getStyle().checked = new TextureRegionDrawable(TextureUtil.createTextureRegion(138, 200, greenColor, 1));

                    } else {

                        TextButton op = (TextButton) ViewHelper.findActorByIndex(new StringBuilder("").append(currentQuestion), currentOptionSelected, buttonGrp3);
                        op.getStyle().checked = new TextureRegionDrawable(TextureUtil.createTextureRegion(138, 200, redColor, 1));

                        TextButton opAns = (TextButton) ViewHelper.findActorByArrayIndex(currentQuestion, 1, correctAnsArray, new StringBuilder("").append(currentQuestion), buttonGrp3);

                        opAns.getStyle().up = new TextureRegionDrawable(TextureUtil.createTextureRegion(138, 200, greenColor, 1));
                    }

                    startDistanceDisplacmTween();
                    buttonGrp3.setTouchable(Touchable.disabled);
                } else if (currentQuestion == 4) {
                    if (correctAnsArray.get(currentQuestion - 1) == currentOptionSelected) {

                        TextButton op = (TextButton) ViewHelper.findActorByIndex(new StringBuilder("").append(currentQuestion), currentOptionSelected, buttonGrp4);
                        op.getStyle().checked = new TextureRegionDrawable(TextureUtil.createTextureRegion(138, 200, greenColor, 1));

                    } else {

                        TextButton op = (TextButton) ViewHelper.findActorByIndex(new StringBuilder("").append(currentQuestion), currentOptionSelected, buttonGrp4);
                        op.getStyle().checked = new TextureRegionDrawable(TextureUtil.createTextureRegion(138, 200, redColor, 1));

                        TextButton opAns = (TextButton) ViewHelper.findActorByArrayIndex(currentQuestion, 1, correctAnsArray, new StringBuilder("").append(currentQuestion), buttonGrp4);
                        opAns.getStyle().up = new TextureRegionDrawable(TextureUtil.createTextureRegion(138, 200, greenColor, 1));
                    }

                    startDistanceDisplacmTween();
                    buttonGrp4.setTouchable(Touchable.disabled);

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

                // Advances only while a later question exists. On question 4 next is never shown
                // by startDistanceDisplacmTween, so the else branch only keeps it hidden.
                if (currentQuestion < 4) {
                    currentQuestion = currentQuestion + 1;
                    // Stops every running tween, including any unfinished header or ball tween,
                    // before the label transition starts.
                    tweenManager.killAll();
                    // Must run after the increment. startLevelTween reads the labels at
                    // currentQuestion - 1 and currentQuestion - 2, so it needs currentQuestion of
                    // at least 2.
                    startLevelTween();
                    submitButton.setTouchable(Touchable.disabled);
                    submitButton.getColor().a = 0.5f;
                    submitLabel.getColor().a = 0.5f;
                    // Submit is shown again but stays disabled until an option of the new group is
                    // touched.
                    submitButton.setVisible(true);
                    submitLabel.setVisible(true);
                    nextButton.setVisible(false);
                    nextLabel.setVisible(false);

                    // show the option group of the current question
                    setQuestionVisibility(buttonGrp1, buttonGrp2, buttonGrp3, buttonGrp4);

                } else {
                    nextButton.setVisible(false);
                    nextLabel.setVisible(false);
                }

            }
        });

        spinButton.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

                // Three-step cycle driven by which caption is visible: spin starts rotation,
                // release lets the ball fly, and reset restores the starting pose. Exactly one
                // caption is visible after each step.
                if (spinImage.isVisible()) {

                    // render now adds 8 degrees a frame to the spinner's rotation.
                    isStartRotation = true;

                    spinImage.setVisible(false);
                    releaseImage.setVisible(true);

                } else if (releaseImage.isVisible()) {
                    // Stops the spinner at its current angle and lets render move the ball each
                    // frame through upadteBall, alongside the ball tween.
                    isRealese = true;
                    isStartRotation = false;
                    startBallRotationTween();

                    resetImage.setVisible(true);
                    releaseImage.setVisible(false);

                } else if (resetImage.isVisible()) {
                    // Clearing both flags stops render from changing rotationAngle or moving the
                    // ball. The rotation is then zeroed so the spinner snaps back upright.
                    isRealese = false;
                    isStartRotation = false;

                    rotationAngle = 0;

                    // Also stops the ball tween started on release, so it cannot keep moving the
                    // ball after the reset.
                    tweenManager.killAll();

                    ballImage.setRotation(0);
                    // Same starting position create gives the ball.
                    ballImage.setPosition(-100, 64);
                    ballImage.setRotation(0);

                    spinImage.setVisible(true);
                    resetImage.setVisible(false);

                }

            }
        });

        startMusic = Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle("cbse_g09_s02_l08_t3"));

        ResourceUtil.playMusic(startMusic,"cbse_g09_s02_l08_t3");

        startMusic.setOnCompletionListener(new Music.OnCompletionListener() {


            @Override
            public void onCompletion(Music music) {

                // The stage receives no input until the narration finishes, so no button or option
                // can be pressed before then.
                Gdx.input.setInputProcessor(stage);

            }
        });



        // Added after the side panels so the options and buttons draw on top of them. The spin
        // captions are added after spinButton so they sit above it.
        stage.addActor(buttonGrp1);
        stage.addActor(buttonGrp2);
        stage.addActor(buttonGrp3);
        stage.addActor(buttonGrp4);

        stage.addActor(submitButton);
        stage.addActor(submitLabel);
        stage.addActor(nextButton);
        stage.addActor(nextLabel);

        stage.addActor(spinButton);
        stage.addActor(spinImage);
        stage.addActor(releaseImage);

        stage.addActor(resetImage);

        Label.LabelStyle headerLabelStyle = new Label.LabelStyle(bitmapFontRegular18, Color.WHITE);
        // Header bar at the top 50 units of the view, tweened later by startHeaderTween.
        Group headerGroup = getHeaderBar(Color.valueOf("0d47a1"), new Texture(Gdx.files.internal("libgdx-editor/t_01_06.png")), headerLabelStyle, "Uniform Circular Motion");
        headerGroup.setPosition(0, 490);
        stage.addActor(headerGroup);
        startHeaderTween(headerGroup);

        // When the screen is destroyed, the narration is stopped before the shared media player is
        // released.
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

    /**
     * Runs one tween of type 4 on the ball, lasting 0.3 seconds with target 100, through
     * ViewHelper.
     */
    private void startBallRotationTween() {

        Timeline ballTimeTween = Timeline.createParallel();
        ViewHelper.addTweenSingle(ballImage, 4, 0.3f, 100f, ballTimeTween);
        ballTimeTween.start(tweenManager);
    }

    /**
     * Any touch released inside the group rescans all its options, so the selection always matches
     * the button states after the touch.
     */
    private void addListener(final Group grp) {

        grp.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

                // Loops over the option indices from 1 to the child count. Each lookup name is the
                // question number followed by the index, for example "23" is question 2, option 3.
                // The cast expects every child to be a TextButton found under such a name.
                for (int i = 1; i < grp.getChildren().size + 1; i++) {
                    TextButton o = (TextButton) grp.findActor(new StringBuilder("").append(currentQuestion).append(i).toString());

                    // If several buttons were checked, the highest index would win. If none is
                    // checked, the previous value stays.
                    if (o.isChecked()) {
                        currentOptionSelected = i;
                    }

                }

                // Submit is enabled even when no option is checked, in which case the stale
                // currentOptionSelected is graded.
                submitButton.setTouchable(Touchable.enabled);
                submitButton.getColor().a = 1;
                submitLabel.getColor().a = 1;
            }
        });

    }

    /**
     * Blending is enabled before the shapes so colours with alpha below 1 mix with what is already
     * drawn.
     */
    private void drawBg() {

        Gdx.gl.glEnable(GL20.GL_BLEND);
        Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        shapeRenderer.setProjectionMatrix(orthoCamera.combined);
        shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);

        //slide Shadow
        shapeRenderer.setColor(Color.valueOf("BEC5CB"));
        // Two 1-unit-wide, full-height strips at x = 594 and 595 draw a thin edge just left of the
        // side panel at x = 596.
        shapeRenderer.rect(594, 0, 1, 540);
        shapeRenderer.setColor(Color.valueOf("B1B5B8"));
        shapeRenderer.rect(595, 0, 1, 540);

        shapeRenderer.end();

    }

    /**
     * Builds a 960 by 50 group holding a filled bar, a centred title and a tab image that hangs
     * below the bar.
     */
    private Group getHeaderBar(Color barColor, Texture tabTexture, Label.LabelStyle labelStyle, String title) {

        Group headerBarGroup = ViewHelper.createGroupWithSize(960, 50);

        Image headerBgImage = new Image(TextureUtil.createTexture(960, 50, barColor, 1));
        headerBarGroup.addActor(headerBgImage);
        // The bar sits 2 units up inside the group.
        headerBgImage.setPosition(0, 2);

        Label headerLabel = new Label(title, labelStyle);
        headerLabel.setBounds(0, 0, 960, 50);

        Actor headerTabImg = ViewHelper.setLabelAlignmentAndAddImage(headerLabel, Align.center, headerBarGroup, headerLabel, tabTexture);

        headerTabImg.setSize(960, 16);
        // At y = -14 with height 16, the tab spans y = -14 to 2 and reaches up to the bar's lower
        // edge.
        headerTabImg.setPosition(0, -14);

        headerBarGroup.addActor(headerTabImg);

        return headerBarGroup;
    }

    /**
     * After a 4 second delay, runs one tween of type 1 on the header for 0.5 seconds with targets
     * 0 and 600.
     */
    private void startHeaderTween(Group header) {
        Timeline timelineHeader = Timeline.createParallel();
        timelineHeader.delay(4.0f);

        ViewHelper.addTweenPairOnly(header, 1, 0.5f, 0, 600, timelineHeader);

        timelineHeader.start(tweenManager);

    }

    /**
     * Each frame updates the spinner state, advances tweens by the frame delta, clears the screen,
     * draws the divider strips and the stage, then lets the stage act.
     */
    @Override
    public void render() {

        if (isStartRotation) {

            // Adding 8 per frame makes the spin speed depend on frame rate, not on elapsed time.
            rotationAngle += 8;
        }

        if (isRealese) {

            // While the ball is released it keeps moving every frame. Only the reset step clears
            // isRealese.
            upadteBall();
        }

        // Set every frame, even when nothing changed, so resetting rotationAngle to 0 is enough to
        // straighten the spinner.
        spinnerGroup.setRotation(rotationAngle);

        tweenManager.update(Gdx.graphics.getDeltaTime());

        Gdx.gl.glClearColor(bgColor.r, bgColor.g, bgColor.b, bgColor.a);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        batch.setProjectionMatrix(orthoCamera.combined);
        batch.begin();
        batch.end();

        drawBg();

        // Drawing happens before act, so changes made by actor actions this frame appear on the
        // next frame.
        stage.draw();
        stage.act(Gdx.graphics.getDeltaTime());

        // The flag is cleared first so each request produces one capture. The capture is posted to
        // run as a separate runnable instead of running inside this render call.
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
     * Cross-fades from the previous question label to the current one in parallel over 0.6
     * seconds. For example, moving to question 2, label 1 goes from (615, 360) to (615, 310) and
     * alpha 1, while label 0 goes to (615, 250) and alpha 0.
     */
    private void startLevelTween() {

        TweenCallback tweenCallback = new TweenCallback() {
            @Override
            public void onEvent(int type, BaseTween<?> source) {
            }

        };

        Timeline controlGroup = Timeline.createParallel();

        // Type 3 with targets (1, 1) brings the new label from its starting 1.2 back to 1 with an
        // easing-out curve.
        Tween qScale = Tween.to(questionTextArray.get(currentQuestion - 1), 3, 0.6f);
        qScale.ease(Quad.OUT);
        qScale.target(1, 1);
        controlGroup.push(qScale);

        Tween qAlpha1 = Tween.to(questionTextArray.get(currentQuestion - 1), 5, 0.6f);
        qAlpha1.target(1f);
        controlGroup.push(qAlpha1);

        Tween qMoveTop1 = Tween.to(questionTextArray.get(currentQuestion - 1), 1, 0.6f);
        qMoveTop1.target(615, 310);
        controlGroup.push(qMoveTop1);

        // The outgoing label at index currentQuestion - 2 fades out and moves down to y = 250.
        Tween qAlpha3 = Tween.to(questionTextArray.get(currentQuestion - 2), 5, 0.6f);
        qAlpha3.ease(Quad.OUT);
        qAlpha3.target(0);
        controlGroup.push(qAlpha3);

        Tween qScale3 = Tween.to(questionTextArray.get(currentQuestion - 2), 3, 0.6f);
        qScale3.target(1f, 1f);
        controlGroup.push(qScale3);

        Tween qMoveTop3 = Tween.to(questionTextArray.get(currentQuestion - 2), 1, 0.6f);
        qMoveTop3.target(615, 250);
        controlGroup.push(qMoveTop3);

        controlGroup.setCallback(tweenCallback);
        controlGroup.start(tweenManager);
    }

    /**
     * After grading questions 1 to 3, submit is replaced by next. After question 4 submit stays
     * visible, but its handler has already left it disabled, so the quiz ends there.
     */
    private void startDistanceDisplacmTween() {

        if (currentQuestion != 4) {
            submitButton.setVisible(false);
            submitLabel.setVisible(false);
            nextButton.setVisible(true);
            nextLabel.setVisible(true);
        }
    }

    /**
     * Shows only the option group for questions 2 to 4. For question 1 nothing changes, since the
     * groups keep the visibility set in create.
     */
    private void setQuestionVisibility(Group bg1, Group bg2, Group bg3, Group bg4) {
        if (currentQuestion == 2) {
            bg1.setVisible(false);
            bg2.setVisible(true);
            bg3.setVisible(false);
            bg4.setVisible(false);
        } else if (currentQuestion == 3) {
            bg1.setVisible(false);
            bg2.setVisible(false);
            bg3.setVisible(true);
            bg4.setVisible(false);

        } else if (currentQuestion == 4) {

            bg1.setVisible(false);
            bg2.setVisible(false);
            bg3.setVisible(false);
            bg4.setVisible(true);
        }

    }

    /**
     * Runs a single tween of type 3 on the given group toward (0, 0) over 0.3 seconds.
     */
    private void startBoxCloseTween(Group boxTogether) {

        Timeline controlCloseBox = Timeline.createSequence();
        ViewHelper.addTweenPairOnly(boxTogether, 3, 0.3f, 0f, 0f, controlCloseBox);

        controlCloseBox.start(tweenManager);
    }

    /**
     * Loads a PNG through ResourceUtil and applies linear filtering. Every texture is recorded in
     * loadedTextures so dispose can free it.
     */
    private Texture loadTexture(String filePath) {

        Texture tex = new Texture(ResourceUtil.getPngFileHandle(filePath));
        tex.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        loadedTextures.add(tex);
        return tex;
    }

    /**
     * One parameter object is reused, so its size must be set before each generateFont call.
     */
    private void loadFont() {

        FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
        FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.internal("font/ROBOTO-REGULAR.TTF"));

        parameter.size = 16;

        // Regular font at 18 and then 24, both white with linear filtering.
        parameter.size = 18;
        bitmapFontRegular18 = generator.generateFont(parameter);
        bitmapFontRegular18.setColor(Color.WHITE);
        bitmapFontRegular18.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        parameter.size = 24;
        bitmapFontRegular24 = generator.generateFont(parameter);
        bitmapFontRegular24.setColor(Color.WHITE);
        bitmapFontRegular24.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        FreeTypeFontGenerator generatorBold = new FreeTypeFontGenerator(Gdx.files.internal("font/Roboto-Bold.ttf"));
        // Bold font at 18, white, then at 16 with 0.8 alpha.
        parameter.size = 18;
        bitmapFont18Bold = generatorBold.generateFont(parameter);
        ViewHelper.setFontColor(1, 1, 1, 1, bitmapFont18Bold);
        bitmapFont18Bold.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        parameter.size = 16;
        bitmapFont16Bold = generatorBold.generateFont(parameter);
        ViewHelper.setFontColor(1, 1, 1, 0.8f, bitmapFont16Bold);

        // The helper sets filtering on the 16-point bold texture and receives both generators, so
        // no font can be generated from them after this call.
        ViewHelper.setFilterAndDisposeGenerators(bitmapFont16Bold.getRegion().getTexture(), Texture.TextureFilter.Linear,
                Texture.TextureFilter.Linear, generator, generatorBold);
    }

    /**
     * Builds a two-option group for question 2. Only st1 and st2 become buttons. Each button gets
     * its own copy of the style so later colour changes stay on that button.
     */
    public Group ButtonGrp2Btn(String st1, String st2, String str3, String str4, String name, TextButton.TextButtonStyle textButtonStyle, int bbntWidth, int buttonHeight) {

        int z = 0;

        Group qBtnGrp2 = new Group();

        // The first button sits at y = 132 and the second at y = 0. With a height of 130 this
        // leaves a 2-unit gap.
        int x = 0, y = 132;
        z++;

        TextButton opt1 = new TextButton(st1, new TextButton.TextButtonStyle(textButtonStyle));
        opt1.setPosition(x, y);
        opt1.setSize(bbntWidth, buttonHeight);
        // The name is the question prefix followed by the 1-based option number, for example "21"
        // and "22", which is what the group listener and submit handler search for.
        opt1.setName(name + "" + z);
        qBtnGrp2.addActor(opt1);

        y = 0;
        z++;

        TextButton opt2 = new TextButton(st2, new TextButton.TextButtonStyle(textButtonStyle));
        opt2.setPosition(x, y);
        opt2.setSize(bbntWidth, buttonHeight);
        opt2.setName(name + "" + z);
        qBtnGrp2.addActor(opt2);

        // put all buttons in a buttongroup to uncheck it.
        ButtonGroup buttonGroup = new ButtonGroup();
        // The ButtonGroup allows only one checked button at a time. uncheckAll makes sure neither
        // option starts selected.
        buttonGroup.add(opt1);
        buttonGroup.add(opt2);
        buttonGroup.uncheckAll();

        // Placed at (599, 88) inside the side panel, above the blue button strip.
        qBtnGrp2.setPosition(599, 88);

        return qBtnGrp2;

    }

    private void upadteBall() {

        // Moves the ball 12 units a frame along the direction given by angle in degrees, using sin
        // for x and minus cos for y. For example, angle 0 moves it by (0, -12), straight down, and
        // angle 90 moves it by (12, 0), to the right.
        ballImage.setPosition((float) (ballImage.getX() + 12 * (Math.sin(Math.toRadians(angle)))), (float) (ballImage.getY() - 12 * (Math.cos(Math.toRadians(angle)))));

    }

    /**
     * Frees the stage, batch, shape renderer, four fonts, narration music and every tracked
     * texture, then empties the list so a second pass would find nothing to free.
     */
    @Override
    public void dispose() {
        stage.dispose();
        batch.dispose();
        shapeRenderer.dispose();
        bitmapFontRegular18.dispose();
        bitmapFontRegular24.dispose();
        bitmapFont18Bold.dispose();
        bitmapFont16Bold.dispose();
        startMusic.dispose();
        for (Texture texture : loadedTextures) {
            texture.dispose();
        }
        loadedTextures.clear();
    }

}
