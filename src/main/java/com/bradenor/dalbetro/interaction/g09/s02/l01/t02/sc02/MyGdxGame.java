/*
 * Runs a sorting game: fifteen statements about the states of matter fall one at a time from the
 * top of a 960x540 scene. The player tilts the device to steer a train and picks its solid, liquid
 * or gas bogey with three buttons, to catch each statement in the bogey that matches it. create
 * loads the textures, fonts, sounds and stage actors and wires the touch listeners, while initGame
 * resets the round state that render shares with it through public fields. Each frame, render
 * moves the train from the accelerometer, lowers the current drop in AnimalFall, judges it in
 * animalResult once it reaches train height, and draws the score. After the fifteenth judgement,
 * gameOverDraw shows the score with replay and answer buttons, and Play is accepted only once the
 * intro music has finished.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l01.t02.sc02;

import aurelienribon.tweenengine.Timeline;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.accessors.GroupAccessor;
import app.accessors.LabelAccessor;
import app.lesson.core.gdx.accessors.SpriteTweenAccessor;
import app.accessors.TextureUtil;
import app.platform.ScreenshotUtils;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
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
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

public class MyGdxGame implements ApplicationListener {

    public OrthographicCamera camera;
    public static CharSequence ten = "+100";
    public Actor stemTen;
    /**
     * Static map from the stemTen actor to fontTen, filled once in create.
     */
    public static HashMap<Actor, BitmapFont> actionMap;
    public Table container;

    // Global Boolean
    public boolean isGameOver, isGameStart, fallTrue = true, isWellDonePlayed, replayClickFlag;

    public Stage stage;
    /**
     * Static tween manager created in create; it is separate from tweenManager, which drives the
     * header animation.
     */
    public static TweenManager labelManager;
    public Sound posSFX, wellDoneWorksound, negSFX;


    public Vector2 vector2;

    public Table table1;

    /**
     * Draws the filled bullet circles of the answer sheet, after the stage has been drawn.
     */
    public ShapeRenderer shapeRenderer;
    //UP Buttons
    public Sprite upBtnSpriteSolid;
    public Sprite upBtnSpriteLiquid;
    public Sprite upBtnSpriteGas;

    //DOWN Buttons
    public Sprite downBtnSpriteSolid;
    public Sprite downBtnSpriteLiquid;
    public Sprite downBtnSpriteGas;

    // Selected Buttons
    public Sprite selectedBtnSpriteSolid;
    public Sprite selectedBtnSpriteLiquid;
    public Sprite selectedBtnSpriteGas;


    // Buttons
    public Button solidButton;
    public Button liquidButton;
    public Button gasButton;
    public Button replayButton;
    public Button cancelButton;
    public Button correctButton;
    public Button.ButtonStyle buttonStyleReplay;
    public Button.ButtonStyle buttonStyleCancel;
    public Button.ButtonStyle buttonStyleCorrect;

    /**
     * Background offsets; nothing in this class assigns them.
     */
    public int bg_x, bg_y;
    public Texture playTexture, replayBack, replay, solidBack, liquidBack, gasBack, playButton, correct;
    /**
     * Images built with a null drawable, so they show no picture of their own: their textures are
     * drawn by the batch at each image's position, and the images serve as position holders and,
     * once on the stage, as touch targets.
     */
    public Image replayImg, replayClick, playImage, correctImage, solidImg, liquidImg, gasImg;

    // Reference variables

    public boolean solidClicked = true, liquidClicked, gasClicked, enable;


    // variables
    public Texture backround, fallingAnimalImg, wheelCar, timeBox, scoreBox;
    public Texture trainSolid,trainLiquid,trainGas,rectTexture,rectTexture2;


    /**
     * car_rec is the catch zone that a falling drop must overlap to score; wheel_rec only marks
     * where rectTexture2 is drawn.
     */
    public Rectangle wheel_rec, car_rec;


    public Random random;
    public Rectangle animalRect;
    /**
     * Number of drops spawned in the current round; spawnRaindrop raises it before it creates each
     * drop, so it runs from 0 to 15.
     */
    public int count;
    /**
     * train_x and wheel_x are steered together by moveTrain, with the wheels kept 20 pixels to the
     * right of the train. delta adds up the seconds elapsed since Play was pressed.
     */
    public float train_x, train_y, acclX, acclY, wheel_x, wheel_y, delta = 0f;
    public static SpriteBatch batch;
    public BitmapFont font, fontInstrucDetail, fontScore, fontReplay, fontTen, fontOvi, fontVivi;
    public BitmapFont bitmapFontRegular18;
    /**
     * Current drop and its parallel pair for the active drop, as fetched in AnimalFall and judged
     * in animalResult.
     */
    public String currentAnimal;
    public Animal currentIndex;

    public CharSequence timeTitle = "Time";
    public CharSequence ScoreTitle = "SCORE";
    public CharSequence scoreDisplay = "000";
    public CharSequence Instruction = "INSTRUCTION";
    public CharSequence instrutDetail1 = "Tilt your device to catch the animals in the right bogey. Good luck!";

    public CharSequence oviparous = "OVIPAROUS";
    public CharSequence viviparous = "VIVIPAROUS";

    /**
     * Millisecond timestamps from System.currentTimeMillis: lastDropTime spaces the spawns 4000 ms
     * apart, and timer is reset at each initGame.
     */
    public long lastDropTime, timer, timer1;
    public boolean hideReplayImage;
    /**
     * Drops not yet spawned in this round, matched by index with textureArray; spawnRaindrop
     * removes one entry from each list per spawn.
     */
    public ArrayList<Animal> animalArray = new ArrayList<Animal>();

    public Music mMusic;


    public int index;
    public int score;
    public float replayY, resultY, parousY;
    /**
     * Rectangles of drops already spawned, created once in create and appended to on every spawn;
     * they stay parallel with animalDropArray.
     */
    public ArrayList<Rectangle> animalRectsArray;
    public Array<Texture> textureArray = new Array<Texture>();

    // Requirements for AnimalFall
    public ArrayList<Animal> animalDropArray = new ArrayList<Animal>();
    /**
     * One boolean per judged drop, true for a correct catch; its size is compared with count so
     * that each drop is scored only once.
     */
    public ArrayList<Boolean> dropResultArray = new ArrayList<Boolean>(15);
    public Animal animal;
    public Music music;


    /**
     * Set by the answer button; it hides the score and train, and makes gameOverDraw and
     * drawTextBullet draw the answer sheet.
     */
    public boolean showAnswer = false;

    public TweenManager tweenManager;

    public float totaltime = 60.000f;
    public boolean timerIsOn=false;


    /**
     * Marks the well-done sound as played, then plays it at full volume; loadDropSound must have
     * run first.
     */
    public void wellDoneWorkSound() {
        isWellDonePlayed = true;

        wellDoneWorksound.play(1);

    }

    public void createPosSFX() {

        posSFX.play(1);

    }

    public void createNegSFX() {

        negSFX.play(1);
    }


    /**
     * Builds an RGBA8888 pixmap of w by h and fills the whole area with the pixmap's current draw
     * colour, then passes it to ViewHelper to turn it into a texture. It supplies the two 196 by
     * 96 rectangles drawn at car_rec and wheel_rec.
     */
    public static Texture createPixmap(int w, int h) {
        Pixmap pixmap = new Pixmap(w, h, Pixmap.Format.RGBA8888);
        pixmap.fillRectangle(0, 0, w, h);

        Texture pixmaptex = ViewHelper.createTextureAndDispose(pixmap);
        return pixmaptex;
    }


    /**
     * Sets the game up in an order the later steps depend on: initGame must come first, because
     * the pixmap sizes read car_rec and the first random pick reads animalArray. loadFont must
     * come before the header style that uses bitmapFontRegular18.
     */
    @Override
    public void create() {


        // Fills the drop lists and creates car_rec, both of which are used further down in this
        // method.
        initGame();
        tweenManager = new TweenManager();

        loadFont();

        // register tween accessors for sprites, groups and labels
        SpriteTweenAccessor spriteTweenAccessor = new SpriteTweenAccessor();
        // Accessors are registered with the tween engine before any tween on sprites, groups or labels is
        // started.
        GroupAccessor groupAccessor = ViewHelper.registerAccessor(GroupAccessor::new, Sprite.class, spriteTweenAccessor);
        // Chains the accessor registration through ViewHelper, then registers the label accessor
        // directly with the tween engine, so that later tweens on groups and labels can find their
        // accessor.
        LabelAccessor labelAccessor = ViewHelper.registerAccessor(LabelAccessor::new, Group.class, groupAccessor);
        Tween.registerAccessor(Label.class, labelAccessor);

        // CAMERA, SPRITEBATCH and STAGE
        camera = new OrthographicCamera(960, 540);

        // A 960 by 540 viewport centred on (480, 270) makes world coordinates run from 0 to 960
        // across and from 0 to 540 up, with the origin at the bottom-left; every hard-coded
        // position below assumes this layout.
        camera.position.set(480, 270, 0);
        batch = ViewHelper.updateCameraAndCreateBatch(camera);

        stage = new Stage();
        // The stage shares the batch's camera, so actor positions and batch.draw coordinates mean
        // the same thing on screen.
        stage.getViewport().setCamera(camera);

        random = new Random();

        labelManager = new TweenManager();
        shapeRenderer = new ShapeRenderer();

        // Each bogey button needs three textures: up, pressed and selected. Each is wrapped in a
        // Sprite so it can become a TextureRegionDrawable, and dispose later frees them through
        // getTexture.
        Texture upBtnSolid = this.getTexture("t2_1_04");
        upBtnSpriteSolid = new Sprite(upBtnSolid);

        Texture downBtnSolid = this.getTexture("t2_1_03");
        downBtnSpriteSolid = new Sprite(downBtnSolid);

        Texture selectedBtnSolid = this.getTexture("t2_1_09");
        selectedBtnSpriteSolid = new Sprite(selectedBtnSolid);

        Texture upBtnLiquid = this.getTexture("t2_1_05");
        upBtnSpriteLiquid = new Sprite(upBtnLiquid);

        Texture downBtnLiquid = this.getTexture("t2_1_02");
        downBtnSpriteLiquid = new Sprite(downBtnLiquid);

        Texture selectedBtnLiquid = this.getTexture("t2_1_07");
        selectedBtnSpriteLiquid = new Sprite(selectedBtnLiquid);

        Texture upBtnGas = this.getTexture("t2_1_06");
        upBtnSpriteGas = new Sprite(upBtnGas);

        Texture downBtnGas = this.getTexture("t2_1_01");
        downBtnSpriteGas = new Sprite(downBtnGas);

        Texture selectedBtnGas = this.getTexture("t2_1_08");
        selectedBtnSpriteGas = new Sprite(selectedBtnGas);


        // The checked drawable shows which bogey is selected. The touchDown listeners below
        // uncheck all three buttons, then the Button's own click handling checks the one pressed,
        // so they behave as a radio group.
        buttonStyleSolid = new Button.ButtonStyle();
        buttonStyleSolid.up = new TextureRegionDrawable(upBtnSpriteSolid);
        buttonStyleSolid.down = new TextureRegionDrawable(downBtnSpriteSolid);
        buttonStyleSolid.checked = new TextureRegionDrawable(selectedBtnSpriteSolid);

        buttonStyleLiquid = new Button.ButtonStyle();
        buttonStyleLiquid.up = new TextureRegionDrawable(upBtnSpriteLiquid);
        buttonStyleLiquid.down = new TextureRegionDrawable(downBtnSpriteLiquid);
        buttonStyleLiquid.checked = new TextureRegionDrawable(selectedBtnSpriteLiquid);

        buttonStyleGas = new Button.ButtonStyle();
        buttonStyleGas.up = new TextureRegionDrawable(upBtnSpriteGas);
        buttonStyleGas.down = new TextureRegionDrawable(downBtnSpriteGas);
        buttonStyleGas.checked = new TextureRegionDrawable(selectedBtnSpriteGas);

        // The three buttons sit along the bottom edge at y 22, and render draws their captions at
        // y 20 just beside each x.
        solidButton = new Button(buttonStyleSolid);
       solidButton.setX(122);
        solidButton.setY(22);

        liquidButton = new Button(buttonStyleLiquid);
        liquidButton.setX(442);
        liquidButton.setY(22);

        gasButton = new Button(buttonStyleGas);
        gasButton.setX(758);
        gasButton.setY(22);

        stage.addActor(solidButton);
       stage.addActor(liquidButton);
       stage.addActor(gasButton);

        // Replay back
        replayBack = this.getTexture("t2_1_32");
        replayBack.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        // Play Texture
        playTexture = this.getTexture("t2_1_37");
        playTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        // Correct Image
        correct = this.getTexture("t2_1_33");
        correct.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);


        // Replay Image
        replay = this.getTexture("t2_1_33");
        replay.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        // The three answer-sheet panels load the same image as replayBack, each as its own
        // Texture, so each is disposed on its own.
        solidBack = this.getTexture("t2_1_32");
        solidBack.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        liquidBack = this.getTexture("t2_1_32");
        liquidBack.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        gasBack = this.getTexture("t2_1_32");
        gasBack.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);


        // Each texture is drawn by the batch at its image's position, so an image's size is copied
        // from its texture; this makes the touch area of the stage actors match the drawn picture.
        replayImg = new Image((Drawable) null);
        replayClick = new Image((Drawable) null);
        playImage = new Image((Drawable) null);
        correctImage = new Image((Drawable) null);
        solidImg = new Image((Drawable)null);
        liquidImg = new Image((Drawable)null);
        gasImg = new Image((Drawable)null);


        // Image sizes based on texture size
        playImage.setWidth(playTexture.getWidth());
        playImage.setHeight(playTexture.getHeight());
        replayImg.setWidth(replayBack.getWidth());
        replayImg.setHeight(replayBack.getHeight());
        correctImage.setWidth(correct.getWidth());
        correctImage.setHeight(correct.getHeight());
        replayClick.setWidth(replay.getWidth());
        replayClick.setHeight(replay.getHeight());
        solidImg.setWidth(solidBack.getWidth());
        solidImg.setHeight(solidBack.getHeight());
        liquidImg.setWidth(liquidBack.getWidth());
        liquidImg.setHeight(liquidBack.getHeight());
        gasImg.setWidth(gasBack.getWidth());
        gasImg.setHeight(gasBack.getHeight());


        // Three answer panels in a row at y 110, at x 6, 324 and 641; the game-over panel
        // replayImg takes the middle slot.
        solidImg.setY(110f);
        solidImg.setX(6f);
        liquidImg.setY(110f);
        liquidImg.setX(324f);
        gasImg.setY(110f);
        gasImg.setX(641f);
        replayImg.setY(110f);
        replayImg.setX(324f);
       // The replay and answer touch targets sit side by side at y 130. gameOverDraw writes "Play"
       // and "Answer" above them at y 200.
       replayClick.setX(410);
        replayClick.setY(130);
        correctImage.setX(500);
        correctImage.setY(130);

        // Play Button Position
        playImage.setX(426);
        playImage.setY(216);

        // Only these three images, and playImage below, join the stage; solidImg, liquidImg and
        // gasImg serve only as position holders for the answer panels.
        stage.addActor(replayImg);
       stage.addActor(replayClick);
        stage.addActor(correctImage);

        // register the sprite accessor for actors
        SpriteAccessor spriteAccessor = new SpriteAccessor();
        Tween.registerAccessor(Actor.class, spriteAccessor);


        fontTen = new BitmapFont();

        stemTen = new Actor();
        stemTen.setX(0);
        stemTen.setY(0);


        //Map to hold actor and its corresponding font
        actionMap = new HashMap<Actor, BitmapFont>();
        actionMap.put(stemTen, fontTen);

        // scoreBox and timeBox load the same image as two separate textures, and dispose frees
        // both.
        backround = this.getTexture("t2_1_26");
        trainSolid = this.getTexture("t2_1_30");
        wheelCar = this.getTexture("t2_1_28");
        trainLiquid = this.getTexture("t2_1_29");
        trainGas=this.getTexture("t2_1_31");
        scoreBox = this.getTexture("t2_1_36");
        timeBox = this.getTexture("t2_1_36");


        // The default BitmapFont with a linear filter on its page texture, so the glyphs scale
        // smoothly.
        font = new BitmapFont();
        font.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        fontInstrucDetail = new BitmapFont();
        fontInstrucDetail.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);


        fontScore = new BitmapFont();
        fontScore.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        fontReplay = new BitmapFont();
        fontReplay.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);


        fontOvi = new BitmapFont();
        fontOvi.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        fontVivi = new BitmapFont();
        fontVivi.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

       // Created here only, and not in initGame, so rectangles from earlier rounds stay in the
       // list after a replay.
       animalRectsArray = new ArrayList<Rectangle>();

        Label.LabelStyle labelStyle = new Label.LabelStyle(font, Color.BLACK);

        // The placeholder text is replaced before it can be seen, because the bounds put the label
        // below the visible area at y -100 until AnimalFall moves it alongside a drop.
        propertiesLabel = new Label("fghhf", labelStyle);
        propertiesLabel.setBounds(0, -100, 200, 100);

        // initGame has just added 15 entries, so this branch runs, seeding fallingAnimalImg and
        // the label; spawnRaindrop then makes its own random pick for each real drop.
        if (animalArray.size() > 0) {
            index = MathUtils.random(0, animalArray.size() - 1);
            fallingAnimalImg = textureArray.get(index);
            propertiesLabel.setText(animalArray.get(index).getImageName());
        }

        // car_rec comes from initGame at 196 by 96, so both textures take that size.
        rectTexture = createPixmap((int) (car_rec.width), (int) (car_rec.height));
        rectTexture2 = createPixmap((int) (car_rec.width), (int) (car_rec.height));


       // The stage must be the input processor for the listeners on the buttons and images to
       // receive touches.
       Gdx.input.setInputProcessor(stage);
        // Added only while the game has not started; the same actor stays on the stage and is used
        // again after a replay.
        if (!isGameStart)
            stage.addActor(playImage);

        //label for properties
        stage.addActor(propertiesLabel);

        // Returning true from touchDown is what makes scene2d deliver the matching touchUp. enable
        // turns true only when the intro music completes, so taps on Play before then do nothing.
        playImage.addListener(new InputListener() {
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                return true;
            }

            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

                if(enable)
                {
                    isGameStart = true;

                }



            }

        });


        // A release on a bogey button makes it the only selected bogey. render reads these flags
        // to pick the train image, and animalResult reads them to choose which state counts as
        // correct.
        solidButton.addListener(new InputListener() {
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                uncheckButton();
               return true;
            }

           public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
               solidClicked=true;
               gasClicked=false;
               liquidClicked=false;



          }

        });

        liquidButton.addListener(new InputListener() {
           public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                uncheckButton();
                                return true;
           }

            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

               liquidClicked=true;
               gasClicked=false;
               solidClicked=false;



            }

        });

       gasButton.addListener(new InputListener() {
           public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                uncheckButton();
                return true;
            }

           public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

               gasClicked=true;
               liquidClicked=false;
               solidClicked=false;



           }
        });


       // initGame clears replayClickFlag, so the flag is set only after it returns. initGame also
       // clears isGameStart, so the Play image shows again and a fresh tap starts the new round.
       replayClick.addListener(new ClickListener() {

            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                return true;
            }


            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                isGameOver=false;
                initGame();
                replayClickFlag=true;

            }

        });

        // Turns the game-over panel into the answer sheet: clearing isGameOver and setting
        // showAnswer makes gameOverDraw take its answer branch. Clearing the three bogey flags and
        // disabling the buttons stops any further choice of bogey.
        correctImage.addListener(new ClickListener() {

            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                return true;
            }


            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                isGameOver = false;
                timerIsOn=true;
                Gdx.app.log("eva","correct called");
                showAnswer = true;

                    gasClicked=false;
                    liquidClicked=false;
                    solidClicked=false;



                    liquidButton.setTouchable(Touchable.disabled);
                    solidButton.setTouchable(Touchable.disabled);
                    gasButton.setTouchable(Touchable.disabled);


            }

        });

       // Depends on loadFont having already run in this method; otherwise bitmapFontRegular18
       // would still be null.
       Label.LabelStyle headerTextStyle = new Label.LabelStyle(bitmapFontRegular18, Color.WHITE);
             // this is where you create your header bar
        headerTexture = new Texture(Gdx.files.internal("libgdx-editor/t_01_06.png"));
        // Builds the full-width title bar, 960 by 50, and places it at y 490 across the top of the
        // 540-high scene.
        Group headerGroup = getHeaderBar(Color.valueOf("9e003a"), headerTexture, headerTextStyle, "Properties of Matter");
        // set positioning
        headerGroup.setPosition(0, 490);
        // add header to stage
        stage.addActor(headerGroup);
        // start tween animation
        startHeaderTween(headerGroup);

        // playing sound and responding to its completion

        music = Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle("cbse_g09_s02_l01_t01_sc_game"));
        // When the music completes, enable is switched on, and that is what unlocks the Play
        // button.
        ResourceUtil.playMusic(music, "cbse_g09_s02_l01_t01_sc_game");
        music.setOnCompletionListener(new Music.OnCompletionListener() {
            @Override
            public void onCompletion(Music music) {
                enable = true;
            }
        });
        ResourceUtil.forceGcAndNotify();


        // Loads the three sound effects used by animalResult and wellDoneWorkSound; they must
        // exist before the first drop is judged.
        loadDropSound("cbse_g09_s02_l02_t01_sc01_1", "cbse_g09_s02_l01_positive_sfx",
                "cbse_g09_s02_l01_negative_sfx");
    }


    public Button.ButtonStyle buttonStyleSolid;
    public Button.ButtonStyle buttonStyleLiquid;
    public Button.ButtonStyle buttonStyleGas;

    /**
     * Shows the property text of the current drop; it follows the drop as it falls and is cleared
     * when the drop is judged.
     */
    public Label propertiesLabel;

    private Texture headerTexture;


    /**
     * Resets the round state; it is called once from create and again from the replay button. The
     * lists are appended to rather than replaced, which gives exactly 15 entries each time: replay
     * can only be tapped in the game-over state, reached after the fifteenth spawn, when every
     * entry has already been removed.
     */
    private void initGame() {
        replayClickFlag = false;
        showAnswer = false;
        fallTrue = true;
        isWellDonePlayed = false;

        // The train and car_rec both start at x 10, and the wheels start at x 30, which is 20
        // further right; moveTrain keeps these offsets.
        train_x = 10;
        train_y = 120;
        delta = 0;
        wheel_x = 30;
        wheel_y = 110;
        acclY = 0;
        score = 0;

        count = 0;


        // One texture entry per item below, in the same order; all entries share one loaded
        // texture, kept across replays. spawnRaindrop relies on both lists having equal length.
        Texture dropTexture = fallingAnimalImg != null ? fallingAnimalImg : this.getTexture("t2_1_27");
        textureArray.add(dropTexture);
        textureArray.add(dropTexture);
        textureArray.add(dropTexture);
        textureArray.add(dropTexture);
        textureArray.add(dropTexture);
        textureArray.add(dropTexture);
        textureArray.add(dropTexture);
        textureArray.add(dropTexture);
        textureArray.add(dropTexture);
        textureArray.add(dropTexture);
        textureArray.add(dropTexture);
        textureArray.add(dropTexture);
        textureArray.add(dropTexture);
        textureArray.add(dropTexture);
        textureArray.add(dropTexture);



        // Each entry pairs the text shown in propertiesLabel, broken with newlines to fit the
        // label, with its state; there are five entries each for solid, liquid and gas.
        animalArray.add(new Animal("Rigid in nature, \ndoes not flow", AnimalEnum.solid));
        animalArray.add(new Animal("Rate of diffusion \nis smaller", AnimalEnum.solid));
        animalArray.add(new Animal("Less attractive \nforce between \nthe molecules", AnimalEnum.liquid));
        animalArray.add(new Animal("Rate of diffusion \nis highest of \nthe three states", AnimalEnum.gas));
        animalArray.add(new Animal("Not rigid, \nflows readily", AnimalEnum.gas));
        animalArray.add(new Animal("Molecules vibrate \nconstantly but stay \nin their own position", AnimalEnum.solid));
        animalArray.add(new Animal("Molecules move \naround freely", AnimalEnum.gas));
        animalArray.add(new Animal("Not rigid, flows \nas a fluid", AnimalEnum.liquid));
        animalArray.add(new Animal("Tightly packed \nmolecules", AnimalEnum.solid));
        animalArray.add(new Animal("Rate of diffusion \nis higher", AnimalEnum.liquid));
        animalArray.add(new Animal("Great amount of \nattractive force \nbetween molecules", AnimalEnum.solid));
        animalArray.add(new Animal("Loosely packed \nmolecules", AnimalEnum.liquid));
        animalArray.add(new Animal("Molecules move \naround and over each \nother but stay together \nas a bunch", AnimalEnum.liquid));
        animalArray.add(new Animal("Very loosely \npacked molecules", AnimalEnum.gas));
        animalArray.add(new Animal("Very little attractive \nforce due to large \ndistance between \nthe molecules", AnimalEnum.gas));




        // car_rec is created fresh each round, so the catch zone starts back at x 10, in line with
        // the train.
        car_rec = new Rectangle();
        wheel_rec = new Rectangle();

        car_rec.x = 10;
        car_rec.y = 120;
        car_rec.width = 196;
        car_rec.height = 96;

        wheel_rec.x = 30;
        wheel_rec.y = 100;
        wheel_rec.width = 155;
        wheel_rec.height = 52;


        timer = System.currentTimeMillis();
        isGameOver = false;
        isGameStart = false;

       // With both lists empty and count at 0, the scoring check in animalResult starts matching
       // from the first drop again.
       animalDropArray.clear();
        dropResultArray.clear();

    }


    /**
     * Clears the checked state of all three bogey buttons, so the button then pressed can become
     * the only checked one.
     */
    public void uncheckButton() {
        solidButton.setChecked(false);
        liquidButton.setChecked(false);
        gasButton.setChecked(false);
    }


    // creating rectangles that fall down
    private void spawnRaindrop() {
        // Counting first means count equals the number of this drop in the round, and animalResult
        // relies on that to record one result per drop.
        count++;
        if (animalArray.size() > 0) {
            // The index is chosen among the drops still left and is used against both parallel
            // lists before either one shrinks.
            index = MathUtils.random(0, animalArray.size() - 1);
            fallingAnimalImg = textureArray.get(index);

        }


        Rectangle rectangle = new Rectangle();

        // Starts at y 449, just below the header bar, which begins at y 490.
        rectangle.y = 449;
        rectangle.width = fallingAnimalImg.getWidth();
        rectangle.height = fallingAnimalImg.getHeight();
        // A whole-number x from 60 to 800, so the drop stays within the width the train can reach.
        rectangle.x = showRandomInteger(60, 800, random);


        animalRectsArray.add(rectangle);
       animalDropArray.add(animalArray.get(index));


       propertiesLabel.setText(animalArray.get(index).getImageName());





        // Removing the same index from both lists keeps them paired; for example, with 15 entries
        // the lists hold 12 after three spawns.
        textureArray.removeIndex(index);
        animalArray.remove(index);


        lastDropTime = System.currentTimeMillis();
    }


    /**
     * Scales nextDouble, which lies in [0, 1), by the span plus one and truncates, giving a whole
     * number from min to max inclusive, returned as a float. For 60 and 800 the span is 741, so
     * 0.5 gives 370.5, truncated to 370, plus 60 makes 430.
     */
    public static float showRandomInteger(int min, int max, Random rand) {
        return (int) ((long) (rand.nextDouble() * ((max - (long) min) + 1)) + min);

    }


    /**
     * Method to load a texture
     */
    private Texture getTexture(String name) {
        // Each call builds a new Texture, so loading the same name twice gives two textures that
        // each need disposing, as with the t2_1_32 and t2_1_33 images.
        Texture texture = new Texture(ResourceUtil.getPngFileHandle(name));
        texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        return texture;
    }

    private Texture loadTexture(String file) {
        // Follows the same steps as getTexture: a PNG from ResourceUtil with linear filtering.
        Texture tex = new Texture(ResourceUtil.getPngFileHandle(file));
        tex.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        return tex;
    }

    /**
     * Load our custom font
     */
    private void loadFont() {
        // Generates Roboto at 18 pixels in white for the header label. The generator is disposed
        // as soon as the font exists, because the font holds its own glyph texture.
        FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
        FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.internal("font/ROBOTO-REGULAR.TTF"));
        parameter.size = 18;
        bitmapFontRegular18 = generator.generateFont(parameter);
        bitmapFontRegular18.setColor(Color.WHITE);
        bitmapFontRegular18.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        generator.dispose();
    }

    /**
     * Method to get the header group with label.
     *
     * @param backColor color for background Group
     * @param tex       texture shown below the header
     * @param labelStyle style for label
     * @param labelText  label text
     * @return the header group
     */
    private Group getHeaderBar(Color backColor, Texture tex, Label.LabelStyle labelStyle, String labelText) {
        // A 960 by 50 group holding a solid background raised by 2 pixels and a full-size label;
        // the strip built from tex is 16 pixels tall and placed at y -14, just below the bar.
        Group headerGroup = ViewHelper.createGroupWithSize(960, 50);
        // create background for header
        Actor backActor = new Image(TextureUtil.createTexture(960, 50, backColor, 1f));
        headerGroup.addActor(backActor);
        backActor.setPosition(0, 2);
        // create label for header
        Label label = new Label(labelText, labelStyle);
        label.setBounds(0, 0, 960, 50);
        // process and add to header group
        Actor headerActor = ViewHelper.setLabelAlignmentAndAddImage(label, 1, headerGroup, label, tex);
        headerActor.setSize(960f, 16f);
        headerActor.setPosition(0f, -14f);
        headerGroup.addActor(headerActor);
        // return group
        return headerGroup;
    }

    private void startHeaderTween(Group group) {
        // A parallel timeline delayed by 4 seconds; it moves only because render updates
        // tweenManager every frame.
        BaseTween progressBarTween = Timeline.createParallel();
        progressBarTween.delay(4f);
        Timeline progressBarTimeLine = (Timeline) progressBarTween;
        ViewHelper.addTweenPairOnly(group, 1, 0.5f,0.0f, 600.0f, progressBarTimeLine);
        progressBarTimeLine.start(tweenManager);
    }

    private void drawRays(float x, float y, Image image) {
        // Draws straight onto the static batch at full alpha, so it must be called between
        // batch.begin and batch.end.
        image.setPosition(x, y);


        image.draw(batch, 1.0f);
    }

    /**
     * Method to load the well done, correct and incorrect sounds
     */
    public void loadDropSound(String wellDoneFilePath, String correctFilePath, String incorrectFilePath) {
        // Creates the sounds with Gdx.audio, so each one must be disposed, as dispose does.
        wellDoneWorksound = Gdx.audio.newSound(ResourceUtil.getAudioFileHandle(wellDoneFilePath));
        posSFX = Gdx.audio.newSound(ResourceUtil.getAudioFileHandle(correctFilePath));
        negSFX = Gdx.audio.newSound(ResourceUtil.getAudioFileHandle(incorrectFilePath));
    }

    /**
     * Bullet dots of radius 3 at x 60, 380 and 696, beside the answer-sheet columns whose text
     * starts at x 70, 390 and 706; the y values follow the baselines set in gameOverDraw. The dots
     * are drawn only while showAnswer is set.
     */
    private void drawTextBullet() {
if(showAnswer) {
    shapeRenderer.circle(60, 364, 3);
    shapeRenderer.circle(60, 334, 3);
    shapeRenderer.circle(60, 302,3);
    shapeRenderer.circle(60, 254,3);
    shapeRenderer.circle(60, 224,3);

    shapeRenderer.circle(380, 364, 3);
    shapeRenderer.circle(380, 334, 3);
    shapeRenderer.circle(380, 304,3);
    shapeRenderer.circle(380, 254,3);
    shapeRenderer.circle(380, 224,3);

    shapeRenderer.circle(696, 364, 3);
    shapeRenderer.circle(696, 336, 3);
    shapeRenderer.circle(696, 284, 3);
    shapeRenderer.circle(696, 214, 3);
    shapeRenderer.circle(696, 184, 3);
}

    }

    /**
     * Judges a drop once it is at or below y 120, the train's height. A catch counts only when the
     * drop overlaps car_rec and its state matches the selected bogey, and solidClicked is tested
     * first, so it wins if several flags are set. With no bogey selected the result is false, but
     * no sound plays and the label is not cleared.
     */
    private void animalResult(Rectangle rect , Animal animal) {


        if (rect != null && animal != null) {

            if (rect.y <= 120 ) {

                final boolean animalFound;
               if(!solidClicked){
                    if (liquidClicked ) {

                        if (rect.overlaps(car_rec) && (animal.getType() == AnimalEnum.liquid)) {
                            Gdx.app.log("eva","condition true liq"+car_rec);
                            createPosSFX();
                            propertiesLabel.setText("");

                            animalFound = true;

                        } else {


                            propertiesLabel.setText("");
                            createNegSFX();
                            Gdx.app.log("eva","condition false liq"+car_rec);
                            animalFound = false;

                        }
                    }
                   else if (gasClicked ) {

                        if (rect.overlaps(car_rec) && (animal.getType() == AnimalEnum.gas)) {
                            Gdx.app.log("eva","condition true gas"+car_rec);
                            createPosSFX();
                            propertiesLabel.setText("");

                            animalFound = true;

                        } else {


                            propertiesLabel.setText("");
                            createNegSFX();
                            Gdx.app.log("eva","condition false gas"+car_rec);
                            animalFound = false;

                        }
                    } else {

                        // No sound and no label change in this case; the drop is simply recorded
                        // as a miss.
                        animalFound = false; // no bogey selected

                    }
               }
                        else {
                        Gdx.app.log("eva","condition true sol"+car_rec+"  "+animal.getType());


                        if (rect.overlaps(car_rec) && (animal.getType() == AnimalEnum.solid)) {
                            Gdx.app.log("eva","condition true sol"+car_rec);
                            propertiesLabel.setText("");

                            createPosSFX();
                            animalFound = true;

                        } else {


                            propertiesLabel.setText("");
                            createNegSFX();
                            Gdx.app.log("eva","condition false sol"+car_rec);
                            animalFound = false;

                        }
                    }

                // logic for computing the score
                if (dropResultArray.size() == count - 1) {
                    // The check lets only the first judging frame record a result. For the third
                    // drop, count is 3 and the list holds 2 results, so one is added; after that
                    // the sizes no longer match.
                    dropResultArray.add(animalFound);
                    if (animalFound) {
                        // Ten points per correct catch, so fifteen drops give a maximum of 150.
                        score += 10;
                        ViewHelper.appendIntAndLog(ViewHelper.newBuilderWithString("condition false gas"), score, Gdx.app, "eva");
                    }
                    // The round ends only once the fifteenth drop has been judged, and that is
                    // also the only place isGameOver is set to true.
                    if (count == 15) {
                        isGameOver = true;
                    }

                }
            }
        }



    }


    /**
     * Spawns a new drop while any remain, then moves the newest drop down and draws it until it
     * reaches y 120, judging it on the frame it gets there.
     */
    private void AnimalFall() {

        if (!animalArray.isEmpty()) {

            // The first drop waits only until 120 ms have passed since timer1; later drops wait
            // until 4000 ms have passed since the previous spawn.
            if (count == 0) {
                if (System.currentTimeMillis() - timer1 > 120) {

                    //spawn raindrops
                    spawnRaindrop();

                }
            } else if (System.currentTimeMillis() - lastDropTime > 4000) {
                spawnRaindrop();
            }

        }


        if (animalDropArray.size() > 0 && animalRectsArray.size() > 0 && animalArray.size() != -1) {


            // The drop that is falling is taken from the two parallel lists by ViewHelper, with
            // offset -1.
            animalRect = ViewHelper.getListItemOffset(animalRectsArray, -1);
            animal = ViewHelper.getListItemOffset(animalDropArray, -1);
            // A drop already at or below 120 is neither drawn nor judged again, so it disappears
            // after the frame it is judged on.
            if (animalRect.y > 120) {


                batch.draw(fallingAnimalImg, animalRect.x, animalRect.y);
                // Falls at 100 pixels per second. From y 449 down to 120 takes about 3.3 seconds,
                // which is less than the 4-second spawn gap, so each drop is judged before the
                // next one appears.
                animalRect.y -= (200 * Gdx.graphics.getDeltaTime()) / 2;
                // The property text rides with the drop, 16 pixels to its left and 40 pixels above
                // it.
                propertiesLabel.setPosition(animalRect.x - 16, animalRect.y + 40);


               // Called after the move, so it sees the position of this frame; the frame that
               // carries y to 120 or below is the one that judges the drop.
               animalResult(animalRect , animal);


            }
        }
    }


    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void resize(int width, int height) {
    }



    /**
     * Draws the batch layer first: the background, the Play texture or the running game, and the
     * game-over or answer panels. Then the stage actors, then the bullet shapes, so each layer is
     * drawn over the one before it.
     */
    @Override
    public void render() {

        // Advances the header timeline started in create.
        tweenManager.update(Gdx.graphics.getDeltaTime());
        Gdx.gl.glClearColor(1, 1, 1, 1);

        batch.setProjectionMatrix(camera.combined);
       // The stage draws with its own batch, so that batch also needs the shared camera matrix.
       stage.getBatch().setProjectionMatrix(camera.combined);
       stage.act(Gdx.graphics.getDeltaTime());



        batch.begin();
        batch.draw(backround, 0, 0);
        font.draw(batch, "Solid", 132, 20);
        font.draw(batch, "Liquid", 452, 20);
        font.draw(batch, "Gas", 772, 20);

        if (!isGameStart) {

            batch.draw(playTexture, playImage.getX(), playImage.getY());

        }

        if (isGameStart) {

        delta = delta + Gdx.graphics.getDeltaTime();

                if (!isGameOver && isGameStart) {

                    moveTrain();
                }

                // The font colour is left at 80% white, so the "Solid", "Liquid" and "Gas"
                // captions and the game-over text drawn on later frames also use it.
                font.setColor(1.0f, 1.0f, 1.0f, 0.8f);

                if (!showAnswer) {

                    batch.draw(scoreBox, 720, 465);
                    scoreDisplay = Integer.toString(score);

                    // Pads the score for display: 0 gives "0000", 10 to 90 give "010" to "090",
                    // and 100 or more are shown as they are, for example "150".
                    if (score == 0) {
                        scoreDisplay = "000" + Integer.toString(score);
                    } else if (score < 100 && score < 1000) {
                        scoreDisplay = "0" + Integer.toString(score);
                    } else {
                        scoreDisplay = Integer.toString(score);

                    }

                    font.draw(batch, ScoreTitle, 738, 496);

                    fontScore.draw(batch, scoreDisplay, 817, 496);
                }

                // Drawn at car_rec and wheel_rec, so they follow the catch zone as moveTrain
                // shifts it.
                batch.draw(rectTexture, car_rec.x, car_rec.y);
                batch.draw(rectTexture2, wheel_rec.x, wheel_rec.y);
                if (fallTrue) {
                    AnimalFall();
                }
        }
        if (!showAnswer) {
                // The solid train is always drawn as the base, and the selected bogey's train is
                // drawn over it at the same position.
                batch.draw(trainSolid, train_x, train_y, trainSolid.getWidth(), trainSolid.getHeight());



                if(solidClicked) {
                    batch.draw(trainSolid, train_x, train_y, trainSolid.getWidth(), trainSolid.getHeight());

                }
                else if(liquidClicked){
                    batch.draw(trainLiquid, train_x, train_y, trainLiquid.getWidth(), trainLiquid.getHeight());

                }

                else  if(gasClicked)
                 {


                      batch.draw(trainGas, train_x, train_y, trainGas.getWidth(), trainGas.getHeight());

                }


                batch.draw(wheelCar, wheel_x, wheel_y, wheelCar.getWidth(), wheelCar.getHeight());
        }
                    // Hidden at the start of every frame and shown again by gameOverDraw only in
                    // the game-over state. Because stage.draw comes later, these actors appear,
                    // and take touches, only then.
                    replayImg.setVisible(false);
                    replayClick.setVisible(false);

                    correctImage.setVisible(false);

                    gameOverDraw();

          // The batch must end before stage.draw, because the stage renders through its own batch.
          batch.end();
        stage.draw();

        shapeRenderer.setProjectionMatrix(camera.combined);
        shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
        shapeRenderer.setColor(Color.valueOf("ffffff"));
        drawTextBullet();
        shapeRenderer.end();


        // capture a screenshot when requested
        if (ResourceUtil.speechEnabled) {
            // The flag is cleared before posting, so each request produces one capture.
            // postRunnable runs the capture on the render thread at the start of a following
            // frame.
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
     * Picks one panel per frame: the game-over panel with the score, a single frame that removes
     * replayImg after a replay, or the answer sheet.
     */
    private void gameOverDraw() {

       Gdx.app.log("eva", "isGameOver: " + isGameOver + "replayClickFlag: " + replayClickFlag + "showAnswer: " +showAnswer+"");

        if (isGameOver) {


            replayImg.setVisible(true);
            replayClick.setVisible(true);

           correctImage.setVisible(true);


            batch.draw(replayBack, replayImg.getX(), replayImg.getY());

            batch.draw(replay, replayClick.getX(), replayClick.getY());

            batch.draw(correct, correctImage.getX(), correctImage.getY());

            font.draw(batch, "Your", replayImg.getX() + 140, replayImg.getY() + 250);
            font.draw(batch, "Score", replayImg.getX() + 136, replayImg.getY() + 230);
            // scoreDisplay keeps the padded text that render last built while showAnswer was off.
            font.draw(batch, "" + scoreDisplay, replayImg.getX() + 140, replayImg.getY() + 200);
            font.draw(batch, "Play", 420, 200);
            font.draw(batch, "Answer", 496, 200);



        } else if (replayClickFlag) {

               // Runs once after a replay: the flag is cleared and replayImg is taken off the
               // stage, while later game-over frames still draw its texture at its position.
               replayClickFlag = false;
           replayImg.remove();

        } else if (showAnswer)

        {
            Gdx.app.log("eva", "correct inside called");


            batch.draw(solidBack, solidImg.getX(), solidImg.getY());

            batch.draw(liquidBack, liquidImg.getX(), liquidImg.getY());

            batch.draw(gasBack, gasImg.getX(), gasImg.getY());


            // Each line uses a 200-pixel target width with wrapping on, so a long statement breaks
            // into several lines inside its column.
            font.draw(batch, "Solid",140,400, 200, Align.left, true);
            font.draw(batch, "Rigid in nature, does not flow",70,370,200,Align.left,true);
            font.draw(batch, "Rate of diffusion is low",70,340, 200, Align.left,true);
            font.draw(batch, "Great amount of attractive force between molecules",70,308,200,Align.left,true);
            font.draw(batch, "Tightly packed molecules", 70,260,200,Align.left,true);
            font.draw(batch, "Molecules vibrate constantly but stay in their own position",70,230,200,Align.left,true);

            font.draw(batch, "Liquid",466,400, 200, Align.left, true);
            font.draw(batch, "Not rigid, flows as a fluid",390,370,200,Align.left,true);
            font.draw(batch, "Rate of diffusion is higher",390,340, 200, Align.left,true);
            font.draw(batch, "Less attractive force between the molecules",390,310,200,Align.left,true);
            font.draw(batch, "Loosely packed molecules",390,260,200,Align.left,true);
            font.draw(batch, "Molecules move around and over each other but stay together as a bunch",390,230,200,Align.left,true);


            font.draw(batch, "Gas",780,400, 200, Align.left, true);
            font.draw(batch, "Not rigid, flows readily",706,370,200,Align.left,true);
            font.draw(batch, "Rate of diffusion is highest of the three states",706,340, 200, Align.left,true);
            font.draw(batch, "Very little attractive force due to large distance between the molecules",706,290,200,Align.left,true);
            font.draw(batch, "Very loosely packed molecules",706,220,200,Align.left,true);
            font.draw(batch, "Molecules move around freely",706,190,200,Align.left,true);

        }

    }




    /**
     * Reads the accelerometer and first clamps the positions, then moves them, so a frame can
     * overshoot a bound by up to that frame's step until the next clamp.
     */
    private void moveTrain() {


        acclX = Gdx.input.getAccelerometerX();
        acclY = Gdx.input.getAccelerometerY();

        {
        // Keeps the train between x 10 and 764, setting the wheels 20 pixels to the right at each
        // edge.
        if (train_x <= 10) {
                wheel_x = 30;
                train_x = 10;

        }
        if (train_x >= 764) {
            train_x = 764;
                wheel_x = 784;
        }

        // Without braces, the nested if applies only the lower clamp of car_rec, and only when
        // wheel_x is at an edge; the upper clamp at 764 always applies.
        if (wheel_x <= 30 || wheel_x >= 764)
            if (car_rec.x <= 10)
                car_rec.x = 10;
        if (car_rec.x >= 764)
            car_rec.x = 764;
            Gdx.app.log("","accce"+acclY);

        // A dead zone of 0.5 ignores small tilts. Above it, all four positions move by acclY
        // pixels each frame, not scaled by frame time; for example, a reading of 2.5 moves them
        // 2.5 pixels per frame.
        if (acclY > 0.5f || acclY < -0.5f) {
            wheel_x += 1.0f * acclY;
            train_x += 1.0f * acclY;
            car_rec.x += 1.0f * acclY;
            wheel_rec.x += 1.0f * acclY;
        }

    }
    }



    /**
     * Frees everything create and initGame load. fallingAnimalImg is the one drop texture that
     * every textureArray entry shares, so it is disposed only once.
     */
    @Override
    public void dispose() {
        batch.dispose();
        stage.dispose();
        music.dispose();
        fallingAnimalImg.dispose();
        posSFX.dispose();
        negSFX.dispose();
        wellDoneWorksound.dispose();
        headerTexture.dispose();
        upBtnSpriteSolid.getTexture().dispose();
        downBtnSpriteSolid.getTexture().dispose();
        selectedBtnSpriteSolid.getTexture().dispose();
        upBtnSpriteLiquid.getTexture().dispose();
        downBtnSpriteLiquid.getTexture().dispose();
        selectedBtnSpriteLiquid.getTexture().dispose();
        upBtnSpriteGas.getTexture().dispose();
        downBtnSpriteGas.getTexture().dispose();
        selectedBtnSpriteGas.getTexture().dispose();
        replayBack.dispose();
        playTexture.dispose();
        correct.dispose();
        replay.dispose();
        solidBack.dispose();
        liquidBack.dispose();
        gasBack.dispose();
        backround.dispose();
        trainSolid.dispose();
        wheelCar.dispose();
        trainLiquid.dispose();
        trainGas.dispose();
        scoreBox.dispose();
        timeBox.dispose();
        rectTexture.dispose();
        rectTexture2.dispose();
        font.dispose();
        fontInstrucDetail.dispose();
        fontScore.dispose();
        fontReplay.dispose();
        fontTen.dispose();
        fontOvi.dispose();
        fontVivi.dispose();
        bitmapFontRegular18.dispose();
        shapeRenderer.dispose();
    }

    /**
     * One falling statement: imgName holds the property text shown in propertiesLabel, and type is
     * the state it must be caught under.
     */
    class Animal {
        public String imgName;
        public AnimalEnum type;

        public Animal(String imgName, AnimalEnum type) {
            this.imgName = imgName;
            this.type = type;

        }

        public String getImageName() {
            return imgName;
        }

        public AnimalEnum getType() {
            return type;
        }

        public void setImageName(String imgName) {
            this.imgName = imgName;
        }

        public void setType(AnimalEnum type) {
            this.type = type;
        }

    }
}
