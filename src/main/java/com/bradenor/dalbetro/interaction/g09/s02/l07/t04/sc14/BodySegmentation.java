/*
 * Runs a touch sorting game: nine animal cards, each with four trait labels and a column id (1, 2
 * or 3), are shuffled and raised one at a time from below the screen into the bottom strip.
 * Tapping the card's button marks it selected and unlocks three invisible column zones. Tapping a
 * zone adds a coloured frame for the card to that column and scores it against the card's id. A
 * right answer drops the card from the queue, while a wrong one shakes the frame, removes it and
 * sends the card to the back of the queue. The shared state is the two lists, the per-column
 * counters and the zones' touchable flag, and every step is sequenced through the single
 * tweenManager that render advances.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l07.t04.sc14;

import aurelienribon.tweenengine.Timeline;

import app.gdx.helpers.ViewHelper;
import app.platform.ScreenshotUtils;
import app.core.ResourceUtil;
import app.accessors.GroupAccessor;
import app.accessors.LabelAccessor;
import app.accessors.SpriteAccessor;
import app.accessors.TextureUtil;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenManager;
import aurelienribon.tweenengine.equations.Quad;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;

import java.util.ArrayList;
import java.util.Collections;

public class BodySegmentation extends ApplicationAdapter {
    /**
     * Static and shared: up and down images are fully transparent (alpha 0) and the checked image
     * is light blue at 0.7 alpha, so a button built with this style shows only a tint while
     * selected.
     */
    public static ImageButton.ImageButtonStyle shortButtonStyle;
    public Sound negativeSound;
    public Sound positiveSound;
    public Sound wellDoneSound;
    public SpriteBatch batch;
    public OrthographicCamera orthoCamera;
    public TweenManager tweenManager;
    public BitmapFont bitmapFontRegular16;
    public BitmapFont bitmapFontRegular18;
    public BitmapFont bitmapFontLight24;
    public BitmapFont bitmapFontLight40;
    public Stage stage;
    public Color bgColor;
    /**
     * Cards still waiting to be sorted; the card at currentIndex is the one on screen, and
     * correctly sorted cards are removed.
     */
    public ArrayList<ItemProperties> propertiesItemList = new ArrayList<>();
    /**
     * Frames placed in the columns, newest last; the wrong-answer path reads and removes the last
     * entry.
     */
    public ArrayList<Group> propertiesItemFrmList = new ArrayList<>();
    /**
     * Nothing in this class changes it, so the current card is always the head of
     * propertiesItemList.
     */
    public int currentIndex = 0;
    public int currentFrmIndex = 0;
    /**
     * The three counters hold correct frames per column and pick the next free slot's height.
     */
    public int itemInAnnelida = 0;
    public int itemInArthropoda = 0;
    public int itemInMollusca = 0;
    public ShapeRenderer shapeRenderer;
    /**
     * Invisible hit areas over the three columns, disabled until a card is selected.
     */
    public Actor annelidaButton;
    public Actor arthropodaButton;
    public Actor molluscaButton;
    /**
     * Shown only once the queue is empty.
     */
    public Label wellDoneLabel;
    public Music startMusic;

    /**
     * Every texture made by loadTexture, kept so dispose can release them.
     */
    private final Array<Texture> loadedTextures = new Array<>();

    /**
     * Builds the scene in a fixed order: fonts before label styles, cards before their listeners,
     * and the queue is shuffled only after all cards are on the stage, so shuffling changes the
     * play order but not the draw order.
     */
    @Override
    public void create() {
        // A 960×540 view centred at (480, 270) puts (0, 0) at the bottom-left, which all the
        // coordinates below assume.
        orthoCamera = new OrthographicCamera(960f, 540f);
        orthoCamera.position.set(960 / 2f, 540 / 2f, 0);
        orthoCamera.update();
        shapeRenderer = new ShapeRenderer();
        tweenManager = new TweenManager();
        loadFont();
        stage = new Stage();
        batch = ViewHelper.setCameraAndCreateBatch(stage.getViewport(), orthoCamera);
        bgColor = Color.valueOf("00796a");

        // Register the tween accessors for sprites, labels and groups
        LabelAccessor labelAccessor = ViewHelper.registerAccessor(LabelAccessor::new, Sprite.class, new SpriteAccessor());
        GroupAccessor groupAccessor = ViewHelper.registerAccessor(GroupAccessor::new, Label.class, labelAccessor);
        Tween.registerAccessor(Group.class, groupAccessor);
        Label.LabelStyle labelStyleRegular18 = new Label.LabelStyle(bitmapFontRegular18,
                bitmapFontRegular18.getColor());
        Label.LabelStyle labelStyleRegular16 = new Label.LabelStyle(bitmapFontRegular16,
                bitmapFontRegular16.getColor());
        Label.LabelStyle labelStyleLight40 = new Label.LabelStyle(bitmapFontLight40,
                bitmapFontLight40.getColor());

        wellDoneLabel = new Label("Well Done!", labelStyleLight40);
        wellDoneLabel.setBounds(0, 0, 960, 130);
        wellDoneLabel.setAlignment(Align.center);
        // A near-zero font scale keeps the label effectively invisible until the end tween targets
        // it.
        wellDoneLabel.setFontScale(0.0001f);

        // Both the unpressed and pressed images are 150×80 and fully transparent; only the checked
        // state is visible.
        shortButtonStyle = new ImageButton.ImageButtonStyle();
        shortButtonStyle.imageUp = new TextureRegionDrawable(
                new TextureRegion(createPixmap(150, 80, Color.BLACK, 0f)));
        shortButtonStyle.imageDown = new TextureRegionDrawable(
                new TextureRegion(createPixmap(150, 80, Color.BLACK, 0f)));
        shortButtonStyle.imageChecked = new TextureRegionDrawable(
                new TextureRegion(createPixmap(150, 80, Color.valueOf("3BB9FF"), 0.7f)));

        // The cards are created before the loop below attaches their button listeners.
        addBellowItem(labelStyleRegular16, labelStyleRegular18);

        startMusic = Gdx.audio.newMusic(
                ResourceUtil.getAudioFileHandle("cbse_g09_s02_l07_3_03_03_b_87"));
        ResourceUtil.playMusic(startMusic, "cbse_g09_s02_l07_3_03_03_b_87");
        // Input is routed to the stage only after the opening audio finishes, so nothing can be
        // tapped during it.
        startMusic.setOnCompletionListener(new Music.OnCompletionListener() {
            @Override public void onCompletion(Music music) {
                Gdx.input.setInputProcessor(stage);
            }
        });

        negativeSound = Gdx.audio.newSound(
                ResourceUtil.getAudioFileHandle("cbse_g09_s02_l07_t01_sc01_flyback"));
        positiveSound = Gdx.audio.newSound(
                ResourceUtil.getAudioFileHandle("cbse_g09_s02_l07_t01_sc01_success"));
        wellDoneSound = Gdx.audio.newSound(
                ResourceUtil.getAudioFileHandle("cbse_g09_s02_l07_t03_sc07_welldone"));

        // The zones span y 130 to 540 and split 960 px into three 320 px columns, matching the
        // coloured bodies drawn by drawBg.
        annelidaButton = new Actor();
        annelidaButton.setBounds(0, 130, 320, 410);
        arthropodaButton = new Actor();
        arthropodaButton.setBounds(321, 130, 320, 410);
        molluscaButton = new Actor();
        molluscaButton.setBounds(641, 130, 320, 410);

        // touchDown must return true for scene2d to deliver the matching touchUp.
        annelidaButton.addListener(new InputListener() {
            @Override public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Acts only if the current card is selected; if the card was tapped twice, it is
                // unchecked again, so the zones stay enabled but do nothing.
                if (((ImageButton) propertiesItemList.get(currentIndex).findActor("BUTTON")).isChecked()) {
                    ((ImageButton) propertiesItemList.get(currentIndex).findActor("BUTTON")).setChecked(false);

                    // Locks all zones until the next card is selected, so one selection can
                    // produce only one frame.
                    annelidaButton.setTouchable(Touchable.disabled);
                    arthropodaButton.setTouchable(Touchable.disabled);
                    molluscaButton.setTouchable(Touchable.disabled);

                    // The frame reuses the card's image drawable and its header text, split before
                    // any parenthesis, with this column's colour.
                    propertiesItemFrmList.add(new BodySegmentationFrame(
                            new Image(((Image) propertiesItemList.get(currentIndex).findActor("IMAGE")).getDrawable()),
                            new Label(getSubString(((Label) propertiesItemList.get(currentIndex).findActor("HEADER")).getText().toString()),
                                    labelStyleRegular18),
                            Color.valueOf("f06292")));

                    ((Group) ViewHelper.getListItemFromEnd(propertiesItemFrmList, 1)).setPosition(10, 390 - (itemInAnnelida * 82));
                    ((Group) ViewHelper.getListItemFromEnd(propertiesItemFrmList, 1)).setOrigin(160, 40);
                    // The frame is added after the zones, so it draws above them. Its slot is y =
                    // 390 − 82·itemInAnnelida, for example 390 for the first correct card and 308
                    // for the second.
                    stage.addActor((Actor) ViewHelper.getListItemFromEnd(propertiesItemFrmList, 1));

                    // Sends the card back below the screen, where all waiting cards sit, whether
                    // the answer is right or wrong.
                    propertiesItemList.get(currentIndex).setPosition(325, -130);

                    // Annelida cards carry id 1; the count grows only on a match, so a wrong frame
                    // takes the next free slot and is removed later.
                    if (propertiesItemList.get(currentIndex).id == 1) {
                        itemInAnnelida++;
                        // Removing the head first makes startTween(0) raise the next card.
                        propertiesItemList.remove(currentIndex);
                        startTween(currentIndex);
                        ResourceUtil.playSound(positiveSound, "cbse_g09_s02_l07_t01_sc01_success", 0f);
                    } else {
                        // The card stays in the list; validationInvalid moves it to the end after
                        // the shake.
                        validationInvalid();
                    }
                }
            }
        });

        // Same flow as the Annelida zone, with id 2, x 330 and a blue frame.
        arthropodaButton.addListener(new InputListener() {
            @Override public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if (((ImageButton) propertiesItemList.get(currentIndex).findActor("BUTTON")).isChecked()) {
                    ((ImageButton) propertiesItemList.get(currentIndex).findActor("BUTTON")).setChecked(false);

                    annelidaButton.setTouchable(Touchable.disabled);
                    arthropodaButton.setTouchable(Touchable.disabled);
                    molluscaButton.setTouchable(Touchable.disabled);

                    propertiesItemFrmList.add(new BodySegmentationFrame(
                            new Image(((Image) propertiesItemList.get(currentIndex).findActor("IMAGE")).getDrawable()),
                            new Label(getSubString(((Label) propertiesItemList.get(currentIndex).findActor("HEADER")).getText().toString()),
                                    labelStyleRegular18),
                            Color.valueOf("536dfe")));

                    // Slot y = 390 − 82·itemInArthropoda.
                    ViewHelper.getListItemOffset(propertiesItemFrmList, -1)
                            .setPosition(330, 390 - (itemInArthropoda * 82));
                    ViewHelper.getListItemOffset(propertiesItemFrmList, -1).setOrigin(160, 40);
                    stage.addActor((Actor) ViewHelper.getListItemOffset(propertiesItemFrmList, -1));

                    propertiesItemList.get(currentIndex).setPosition(325, -130);
                    if (propertiesItemList.get(currentIndex).id == 2) {
                        itemInArthropoda++;
                        // Four cards carry id 2, so the fourth match would make the count 4.
                        // Capping it at 3 keeps any later frame at y 144 instead of 62, which lies
                        // below the column area.
                        if (itemInArthropoda >= 3) {
                            itemInArthropoda = 3;
                        }
                        propertiesItemList.remove(currentIndex);
                        startTween(currentIndex);
                        ResourceUtil.playSound(positiveSound, "cbse_g09_s02_l07_t01_sc01_success", 0f);
                    } else {
                        validationInvalid();
                    }
                }
            }
        });

        // Same flow again, with id 3, x 650 and an orange frame.
        molluscaButton.addListener(new InputListener() {
            @Override public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if (((ImageButton) propertiesItemList.get(currentIndex).findActor("BUTTON")).isChecked()) {
                    ((ImageButton) propertiesItemList.get(currentIndex).findActor("BUTTON")).setChecked(false);

                    annelidaButton.setTouchable(Touchable.disabled);
                    arthropodaButton.setTouchable(Touchable.disabled);
                    molluscaButton.setTouchable(Touchable.disabled);

                    propertiesItemFrmList.add(new BodySegmentationFrame(
                            new Image(((Image) propertiesItemList.get(currentIndex).findActor("IMAGE")).getDrawable()),
                            new Label(getSubString(((Label) propertiesItemList.get(currentIndex).findActor("HEADER")).getText().toString()),
                                    labelStyleRegular18),
                            Color.valueOf("ff9000")));

                    ViewHelper.getListItemOffset(propertiesItemFrmList, -1)
                            .setPosition(650, 390 - (itemInMollusca * 82));
                    ViewHelper.getListItemOffset(propertiesItemFrmList, -1).setOrigin(160, 40);
                    stage.addActor((Actor) ViewHelper.getListItemOffset(propertiesItemFrmList, -1));

                    propertiesItemList.get(currentIndex).setPosition(325, -130);
                    // Mollusca cards carry id 3.
                    if (propertiesItemList.get(currentIndex).id == 3) {
                        itemInMollusca++;
                        propertiesItemList.remove(currentIndex);
                        startTween(currentIndex);
                        ResourceUtil.playSound(positiveSound, "cbse_g09_s02_l07_t01_sc01_success", 0f);
                    } else {
                        validationInvalid();
                    }
                }
            }
        });

        // The zones start locked and open only from a card button's touchUp.
        annelidaButton.setTouchable(Touchable.disabled);
        arthropodaButton.setTouchable(Touchable.disabled);
        molluscaButton.setTouchable(Touchable.disabled);

        // Actors draw and receive touches in the order they are added: label, cards, zones, then
        // header. Frames are added later and sit above all of these.
        stage.addActor(wellDoneLabel);

        // A card's button press unlocks all three zones. It does not check the checked state; the
        // zone handlers check that.
        for (int i = 0; i < propertiesItemList.size(); i++) {
            stage.addActor(propertiesItemList.get(i));
            propertiesItemList.get(i).findActor("BUTTON").addListener(new InputListener() {
                @Override public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    return true;
                }

                @Override public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    Gdx.app.log("arv", "BUTTON");
                    annelidaButton.setTouchable(Touchable.enabled);
                    arthropodaButton.setTouchable(Touchable.enabled);
                    molluscaButton.setTouchable(Touchable.enabled);
                }
            });
        }

        // The zones start at y 130, so they do not cover the cards in the bottom strip.
        stage.addActor(annelidaButton);
        stage.addActor(arthropodaButton);
        stage.addActor(molluscaButton);

        Label.LabelStyle labelStyle1 = new Label.LabelStyle(bitmapFontRegular18, Color.WHITE);
        Group headerGroup = getHeaderBar(Color.valueOf("795547"),
                new Texture(Gdx.files.internal("libgdx-editor/t_01_06.png")), labelStyle1,
                "Segmented Body");
        headerGroup.setPosition(0, 540 - 50);
        stage.addActor(headerGroup);
        startHeaderTween(headerGroup);

        ResourceUtil.forceGcAndNotify();
        // Reorders only the queue, not the stage order; every card still sits at y −130, so the
        // shuffled head is the first one raised.
        Collections.shuffle(propertiesItemList);

        // currentIndex is 0 here, so the head of the shuffled list comes up first.
        startTween(currentIndex);
    }

    /**
     * The 4 s delay holds the header tween back so the header shows first. It runs on the shared
     * tweenManager, which render advances each frame.
     */
    private void startHeaderTween(Group headerGroup) {
        Timeline progressBarTween = Timeline.createParallel();
        progressBarTween.delay(4f);
        ViewHelper.addTweenPairOnly(headerGroup, 1, 0.5f, 0f, 600f, progressBarTween);
        progressBarTween.start(tweenManager);
    }

    /**
     * Adds nine cards, each with a bold name, four trait lines and a column id. Ids 1, 2 and 3
     * have 2, 4 and 3 cards. Each card starts at (325, −130), below the visible area.
     */
    private void addBellowItem(Label.LabelStyle labelRegular, Label.LabelStyle labelBold) {
        propertiesItemList.add(
                new ItemProperties(loadTexture("t3_03_03_b_06"), new Label("Pila", labelBold),
                        new Label("Reduced coelom cavity", labelRegular),
                        new Label("Open circulatory system", labelRegular),
                        new Label("Little segmentation", labelRegular),
                        new Label("Organ for excretion", labelRegular), 3));
        propertiesItemList.get(0).setPosition(325, -130);
        propertiesItemList.add(
                new ItemProperties(loadTexture("t3_03_03_b_08"), new Label("Silverfish", labelBold),
                        new Label("Blood-filled coelom cavity", labelRegular),
                        new Label("Open circulatory system", labelRegular),
                        new Label("Jointed legs", labelRegular),
                        new Label("Segmented body", labelRegular), 2));
        propertiesItemList.get(1).setPosition(325, -130);
        propertiesItemList.add(
                new ItemProperties(loadTexture("t3_03_03_b_03"),
                        new Label("Musca (House fly)", labelBold),
                        new Label("Jointed legs", labelRegular),
                        new Label("Segmented body", labelRegular),
                        new Label("Blood-filled coelom cavity", labelRegular),
                        new Label("Open circulatory system", labelRegular), 2));
        propertiesItemList.get(2).setPosition(325, -130);
        propertiesItemList.add(
                new ItemProperties(loadTexture("t3_03_03_b_01"), new Label("Chiton", labelBold),
                        new Label("Little segmentation", labelRegular),
                        new Label("Open circulatory system", labelRegular),
                        new Label("Reduced coelom cavity", labelRegular),
                        new Label("Organ for excretion", labelRegular), 3));
        propertiesItemList.get(3).setPosition(325, -130);
        propertiesItemList.add(
                new ItemProperties(loadTexture("t3_03_03_b_02"), new Label("Leech", labelBold),
                        new Label("True coelom", labelRegular),
                        new Label("Segmented body", labelRegular),
                        new Label("Extensive organ differentiation", labelRegular),
                        new Label("No legs", labelRegular), 1));
        propertiesItemList.get(4).setPosition(325, -130);
        // Nereis has only three traits, so its fourth label is passed as null.
        propertiesItemList.add(
                new ItemProperties(loadTexture("t3_03_03_b_04"), new Label("Nereis", labelBold),
                        new Label("Segmented body", labelRegular),
                        new Label("Extensive organ differentiation", labelRegular),
                        new Label("Parapodia", labelRegular), null, 1));
        propertiesItemList.get(5).setPosition(325, -130);
        propertiesItemList.add(
                new ItemProperties(loadTexture("t3_03_03_b_05"),
                        new Label("Palamnaeus (Scorpion)", labelBold),
                        new Label("Blood-filled coelom cavity", labelRegular),
                        new Label("Segmented body", labelRegular),
                        new Label("Jointed legs", labelRegular),
                        new Label("Open circulatory system", labelRegular), 2));
        propertiesItemList.get(6).setPosition(325, -130);
        propertiesItemList.add(
                new ItemProperties(loadTexture("t3_03_03_b_07"),
                        new Label("Scolopendra (Centipede)", labelBold),
                        new Label("Segmented body", labelRegular),
                        new Label("Open circulatory system", labelRegular),
                        new Label("Blood-filled coelom cavity", labelRegular),
                        new Label("Jointed legs", labelRegular), 2));
        propertiesItemList.get(7).setPosition(325, -130);
        propertiesItemList.add(
                new ItemProperties(loadTexture("t3_03_03_b_09"), new Label("Unio", labelBold),
                        new Label("Reduced coelom cavity", labelRegular),
                        new Label("Open circulatory system", labelRegular),
                        new Label("Organ for excretion", labelRegular),
                        new Label("Little segmentation", labelRegular), 3));
        propertiesItemList.get(8).setPosition(325, -130);
    }

    /**
     * With cards left, pauses 1 s, then tweens the given card with tween type 1 toward (325, 0)
     * over 0.6 s. With the list empty, it ends the game instead. The parameter shadows the field;
     * callers pass the field's value.
     */
    private void startTween(int currentIndex) {
        Timeline tween = null;
        // The pause leaves the positive or negative sound time to play before the next card rises.
        if (propertiesItemList.size() > 0) {
            tween = Timeline.createSequence();
            tween.pushPause(1.0f);
            Tween tween1 =
                    Tween.to(propertiesItemList.get(currentIndex), 1, 0.6f);
            tween1.target(325f, 0);
            tween.push(tween1);
        } else {
            // The game is over, so the zones are locked for good.
            annelidaButton.setTouchable(Touchable.disabled);
            arthropodaButton.setTouchable(Touchable.disabled);
            molluscaButton.setTouchable(Touchable.disabled);

            // A Timeline callback fires on completion by default, so the sound plays as the label
            // finishes its tween.
            final TweenCallback tcb = new TweenCallback() {
                @Override public void onEvent(int i, BaseTween<?> baseTween) {
                    ResourceUtil.playSound(wellDoneSound, "cbse_g09_s02_l07_t03_sc07_welldone", 0f);
                }
            };

            Timeline tween2 = Timeline.createSequence();
            // Tween type 3 with Quad.OUT takes the label from its near-zero start to (1, 1) in 0.6
            // s.
            Tween tween3 = Tween.to(wellDoneLabel, 3, 0.6f);
            tween3.ease(Quad.OUT);
            tween3.target(1f, 1f);
            tween2.push(tween3);
            tween2.setCallback(tcb);

            tween = tween2;
        }
        tween.start(tweenManager);
    }

    /**
     * Handles a wrong drop. It vibrates, plays the negative sound and shakes the newest frame,
     * then after a pause tweens the frame and, on completion, requeues the card and raises the
     * next one.
     */
    private void validationInvalid() {
        // Vibrates for 300 ms.
        Gdx.input.vibrate(300);
        ResourceUtil.playSound(negativeSound, "cbse_g09_s02_l07_t01_sc01_flyback", 0f);
        // Shake the wrongly placed frame
        (ViewHelper.getListItemOffset(propertiesItemFrmList, -1)).addAction(Actions.delay(0.1f,
                Actions.repeat(6,
                        Actions.sequence(Actions.moveBy(8, 0, 0.03f), Actions.moveBy(-8, 0, 0.03f)))));
        // These steps run only after the pause and fade. The card is requeued before startTween,
        // so the next card, not the rejected one, is raised, unless it is the last card left.
        final TweenCallback tcb = new TweenCallback() {
            @Override public void onEvent(int i, BaseTween<?> baseTween) {
                validationValid();
                // Drops the wrong frame from the list so the next wrong drop still finds the
                // newest frame at the end.
                propertiesItemFrmList.remove(propertiesItemFrmList.size() - 1);
                startTween(currentIndex);
            }
        };

        // The 1 s pause covers the shake: 0.1 s delay plus 6 × (0.03 + 0.03) = 0.46 s. The 8 px
        // moves cancel out, so the frame ends where it started.
        Timeline tween2 = Timeline.createSequence();
        tween2.pushPause(1.0f);
        Tween tween3 = Tween.to(propertiesItemFrmList.get(propertiesItemFrmList.size() - 1),
                3, 0.3f);
        tween3.target(0f, 0f);
        tween2.push(tween3);
        tween2.setCallback(tcb);
        tween2.start(tweenManager);
    }

    // Moves the current item to the end of the list so it comes back later
    private void validationValid() {
        ItemProperties temp = propertiesItemList.get(currentIndex);
        propertiesItemList.remove(currentIndex);
        // With the queue [A, B, C] and currentIndex 0, the result is [B, C, A], so the rejected
        // card returns after the others.
        propertiesItemList.add(temp);
    }

    /**
     * Fills a width×height RGBA8888 pixmap with the colour's RGB and the given alpha, replacing
     * the colour's own alpha, and hands it to ViewHelper to build the texture.
     */
    public static Texture createPixmap(int width, int height, Color col, float alpha) {
        Pixmap pixmap = new Pixmap(width, height, Pixmap.Format.RGBA8888);
        pixmap.setColor(col.r, col.g, col.b, alpha);
        pixmap.fillRectangle(0, 0, width, height);
        return ViewHelper.createTextureAndDispose(pixmap);
    }

    /**
     * Advances the tweens first, so this frame draws their updated values. It then clears, draws
     * the shapes, column titles and stage.
     */
    @Override
    public void render() {
        tweenManager.update(Gdx.graphics.getDeltaTime());
        Gdx.gl.glClearColor(bgColor.r, bgColor.g, bgColor.b, bgColor.a);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // Shapes and text use the fixed 960×540 camera, not the stage viewport.
        batch.setProjectionMatrix(orthoCamera.combined);
        drawBg();
        batch.begin();
        // The titles are drawn before the stage, so the header group covers them wherever they
        // overlap.
        bitmapFontLight24.draw(batch, "Annelida", 110f, 540f - 22f);
        bitmapFontLight24.draw(batch, "Arthropoda", 410f, 540f - 22f);
        bitmapFontLight24.draw(batch, "Mollusca   ", 750f, 540f - 22f);

        batch.end();
        // The stage draws before act, so scene2d actions such as the shake show one frame later.
        stage.draw();
        stage.act(Gdx.graphics.getDeltaTime());
        // A one-shot request: the flag is cleared right away, and the screenshot is taken on the
        // next pass of the main loop via postRunnable.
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
     * Paints the static backdrop: the separator above the card strip, the column title bands, the
     * column bodies and their dividers.
     */
    private void drawBg() {
        // Blending is turned on for the translucent dividers and shading lines.
        Gdx.gl.glEnable(GL20.GL_BLEND);
        Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        shapeRenderer.setProjectionMatrix(orthoCamera.combined);
        shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
        shapeRenderer.setColor(Color.valueOf("006255"));
        // Three 1 px lines at y 127 to 129 mark the top of the card strip, just below the zones,
        // which start at 130.
        shapeRenderer.rect(0, 127, 960, 1);
        shapeRenderer.setColor(Color.valueOf("00352F"));
        shapeRenderer.rect(0, 128, 960, 1);
        shapeRenderer.setColor(Color.valueOf("001F1A"));
        shapeRenderer.rect(0, 129, 960, 1);

        shapeRenderer.setColor(Color.valueOf("9F005D"));
        // The bands start at y 480 and are 160 high, so they run past the top edge at 540 and are
        // clipped.
        shapeRenderer.rect(0, 540 - 60, 320, 160);
        shapeRenderer.setColor(Color.valueOf("024B82"));
        shapeRenderer.rect(320, 540 - 60, 320, 160);
        shapeRenderer.setColor(Color.valueOf("FE5722"));
        shapeRenderer.rect(640, 540 - 60, 320, 160);

        shapeRenderer.setColor(Color.valueOf("C41162"));
        // The bodies span y 130 to 480, the same x ranges as the zones.
        shapeRenderer.rect(0, 130, 320, 350);
        shapeRenderer.setColor(Color.valueOf("3949AB"));
        shapeRenderer.rect(320, 130, 320, 350);
        shapeRenderer.setColor(Color.valueOf("EF6F0C"));
        shapeRenderer.rect(640, 130, 320, 350);
        shapeRenderer.setColor(0, 0, 0, 0.5f);
        // Half-transparent 1 px lines at x 319 and 639 separate the columns.
        shapeRenderer.rect(319, 130, 1, 350);
        shapeRenderer.setColor(0, 0, 0, 0.5f);
        shapeRenderer.rect(639, 130, 1, 350);

        shapeRenderer.setColor(0, 0, 0, 0.3f);
        // Three lines at y 480 to 482, growing darker from alpha 0.3 to 0.9, shade the bottom of
        // the title bands.
        shapeRenderer.rect(0, 540 - 60, 960, 1);
        shapeRenderer.setColor(0, 0, 0, 0.6f);
        shapeRenderer.rect(0, 540 - 60 + 1, 960, 1);
        shapeRenderer.setColor(0, 0, 0, 0.9f);
        shapeRenderer.rect(0, 540 - 60 + 2, 960, 1);
        shapeRenderer.end();
    }

    /**
     * Builds a 960×50 bar: a solid colour image raised by 2 px, a centred label, and the texture
     * passed in, placed under the bar.
     */
    private Group getHeaderBar(Color color, Texture texture, Label.LabelStyle labelStyle,
            String headerText) {
        Group group = ViewHelper.createGroupWithSize(960f, 50f);
        Actor actor = new Image(TextureUtil.createTexture(960, 50, color, 1f));
        group.addActor(actor);
        actor.setPosition(0, 2);
        Label label = new Label(headerText, labelStyle);
        label.setBounds(0, 0, 960, 50);
        // The actor returned here is resized to 960×16 and placed at y −14, so it sits just below
        // the bar.
        actor = ViewHelper.setLabelAlignmentAndAddImage(label, Align.center, group, label, texture);
        actor.setSize(960, 16);
        actor.setPosition(0, -14);
        group.addActor(actor);
        return group;
    }

    // Puts the text in parentheses on its own line
    private CharSequence getSubString(CharSequence str) {
        StringBuffer stringBuffer = new StringBuffer(str);
        // For example, "Musca (House fly)" becomes "Musca \n(House fly)". With no parenthesis,
        // indexOf returns −1, and a parenthesis at index 0 would make an empty first line, so both
        // leave the text unchanged.
        int index = stringBuffer.indexOf("(");
        if (index > 0) {
            stringBuffer.insert(index, "\n");
        }
        return stringBuffer;
    }

    /**
     * One parameter object is reused for all four fonts: each generateFont call reads the current
     * size, so each size must be set just before its call.
     */
    private void loadFont() {
        FreeTypeFontGenerator.FreeTypeFontParameter parameter =
                new FreeTypeFontGenerator.FreeTypeFontParameter();
        FreeTypeFontGenerator fontGenerator =
                new FreeTypeFontGenerator(Gdx.files.internal("font/ROBOTO-REGULAR.TTF"));
        // The regular face is used at 16 and 18; the light face at 24 and 40.
        parameter.size = 16;
        bitmapFontRegular16 = fontGenerator.generateFont(parameter);
        bitmapFontRegular16.setColor(Color.WHITE);
        bitmapFontRegular16.getRegion().getTexture()
                .setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        parameter.size = 18;
        bitmapFontRegular18 = fontGenerator.generateFont(parameter);
        bitmapFontRegular18.setColor(Color.WHITE);
        bitmapFontRegular18.getRegion().getTexture()
                .setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        FreeTypeFontGenerator lightFontGenerator =
                new FreeTypeFontGenerator(Gdx.files.internal("font/Roboto-Light.ttf"));
        parameter.size = 24;
        bitmapFontLight24 = lightFontGenerator.generateFont(parameter);
        ViewHelper.setFontColor(1, 1, 1, 1, bitmapFontLight24);
        bitmapFontLight24.getRegion().getTexture()
                .setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        parameter.size = 40;
        bitmapFontLight40 = lightFontGenerator.generateFont(parameter);
        ViewHelper.setFontColor(1, 1, 1, 1, bitmapFontLight40);
        // The last font's filter call also takes both generators, so no font can be generated
        // after this line.
        ViewHelper.setFilterAndDisposeGenerators(bitmapFontLight40.getRegion().getTexture(),
                Texture.TextureFilter.Linear, Texture.TextureFilter.Linear, fontGenerator,
                lightFontGenerator);
    }

    /**
     * Loads a named PNG with linear filtering and records it in loadedTextures.
     */
    private Texture loadTexture(String fileName) {
        Texture tempTexture = new Texture(ResourceUtil.getPngFileHandle(fileName));
        tempTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        loadedTextures.add(tempTexture);
        return tempTexture;
    }

    /**
     * Releases what create built. The button style textures are reached by casting the drawables
     * back to TextureRegionDrawable, which holds because create built them that way.
     */
    @Override
    public void dispose() {
        stage.dispose();
        batch.dispose();
        shapeRenderer.dispose();
        bitmapFontRegular16.dispose();
        bitmapFontRegular18.dispose();
        bitmapFontLight24.dispose();
        bitmapFontLight40.dispose();
        startMusic.dispose();
        negativeSound.dispose();
        positiveSound.dispose();
        wellDoneSound.dispose();
        // Clearing after disposal leaves no disposed textures in the array.
        for (Texture texture : loadedTextures) {
            texture.dispose();
        }
        loadedTextures.clear();
        ((TextureRegionDrawable) shortButtonStyle.imageUp).getRegion().getTexture().dispose();
        ((TextureRegionDrawable) shortButtonStyle.imageDown).getRegion().getTexture().dispose();
        ((TextureRegionDrawable) shortButtonStyle.imageChecked).getRegion().getTexture().dispose();
    }
}
