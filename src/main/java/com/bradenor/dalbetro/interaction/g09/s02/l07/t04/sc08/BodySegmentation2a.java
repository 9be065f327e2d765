/*
 * Runs a sorting screen in which nine shuffled animal cards come up one at a time and the player
 * files each one under one of three columns: Coelenterate, Platyhelminthes or Nematoda. Tapping a
 * card's BUTTON enables the three invisible column actors; tapping a column then copies the card's
 * image and header into a coloured frame in that column and compares the card id with the column
 * (1, 2 or 3). A match removes the card from propertiesItemList and tweens in the next one. A
 * mismatch goes through validationInvalid, which shakes the frame, drops it from the frame list
 * and moves the card to the end of the list for a later retry. When the list empties, the
 * well-done label and sound play. render advances tweenManager and the stage each frame, so every
 * animation here depends on render running.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l07.t04.sc08;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenManager;

import aurelienribon.tweenengine.equations.Quad;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.accessors.GroupAccessor;
import app.accessors.LabelAccessor;
import app.accessors.SpriteAccessor;
import app.accessors.TextureUtil;
import app.platform.ScreenshotUtils;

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

public class BodySegmentation2a extends ApplicationAdapter {

    /**
     * Batch for the column titles drawn in render; it is created by ViewHelper from the stage
     * viewport and the camera.
     */
    public SpriteBatch batch;

    public Stage stage;

    /**
     * Fixed 960 by 540 world with its centre at (480, 270), so world coordinates run from (0, 0)
     * at the bottom left to (960, 540).
     */
    public OrthographicCamera orthoCamera;

    /**
     * Fonts generated in loadFont; the Black variant is the same 18 px face tinted black at 0.8
     * alpha and is used for the frame labels.
     */
    public BitmapFont bitmapFontRegular16, bitmapFontRegular18, bitmapFontRegular18Black;

    public BitmapFont bitmapFontLight24, bitmapFontLight40;

    public ShapeRenderer shapeRenderer;

    public Color bgColor;

    /**
     * Cards still to be sorted; the head at currentIndex is always the card on screen, and entries
     * leave the list only when sorted correctly.
     */
    public ArrayList<ItemProperties2a> propertiesItemList = new ArrayList<ItemProperties2a>();

    /**
     * Frames created by column taps; a frame from a wrong answer is removed again in
     * validationInvalid's callback, so between rounds the list holds only correctly placed frames.
     */
    public ArrayList<Group> propertiesItemFrmList = new ArrayList<Group>();

    public TweenManager tweenManager;

    /**
     * Static and public, built in create and read back in dispose to free its three textures.
     */
    public static ImageButton.ImageButtonStyle shortButtonStyle;

    /**
     * Nothing in this class reassigns currentIndex, so it stays 0 and the list head is always the
     * active card.
     */
    public int currentIndex = 0;
    public int currentFrmIndex = 0;

    public Sound negativeSound, positiveSound, wellDoneSound;

    public Music startMusic;

    /**
     * Correct placements per column, used to stack frames 102 units apart; each is capped at 2.
     */
    public int itemInCoelanterate = 0;

    public int itemInPlatyhelminthes = 0;

    public int itemInNematoda = 0;

    public Label wellDoneLabel;

    /**
     * Invisible hit areas covering the three columns; they stay disabled except between a
     * card-button tap and the next column tap.
     */
    public Actor coelanterateButton,
            platyhelminthesButton, nematodaButton;

    /**
     * Every texture made by loadTexture is kept here so dispose can free it.
     */
    private final Array<Texture> loadedTextures = new Array<>();

    /**
     * Builds the camera, fonts, tween accessors, cards, sounds and column listeners, then shuffles
     * the cards and starts the header and first-card tweens. The accessors must be registered
     * before any Tween.to call on a Sprite, Label or Group.
     */
    @Override
    public void create() {
        orthoCamera = new OrthographicCamera(960, 540);
        orthoCamera.position.set(480, 270, 0);
        orthoCamera.update();

        shapeRenderer = new ShapeRenderer();
        tweenManager = new TweenManager();

        loadFont();
        stage = new Stage();
        batch = ViewHelper.setCameraAndCreateBatch(stage.getViewport(), orthoCamera);

        bgColor = Color.valueOf("00796a");

        // setting Tween and Accessor
        SpriteAccessor spriteAccessor = new SpriteAccessor();
        // Each ViewHelper.registerAccessor call takes the previous accessor, chaining the Sprite,
        // Label and Group accessors in that order.
        LabelAccessor labelAccessor = ViewHelper.registerAccessor(LabelAccessor::new, Sprite.class, spriteAccessor);

        GroupAccessor groupAccessor = ViewHelper.registerAccessor(GroupAccessor::new, Label.class, labelAccessor);

        Tween.registerAccessor(Group.class, groupAccessor);

        Label.LabelStyle labelStyle18Regular = new Label.LabelStyle(bitmapFontRegular18,
                bitmapFontRegular18.getColor());
        Label.LabelStyle labeStyle18RegularBlack = new Label.LabelStyle(bitmapFontRegular18Black,
                bitmapFontRegular18Black.getColor());

        Label.LabelStyle labelStyle16Regular = new Label.LabelStyle(bitmapFontRegular16,
                bitmapFontRegular16.getColor());

        Label.LabelStyle labelStyle40Light = new Label.LabelStyle(bitmapFontLight40,
                bitmapFontLight40.getColor());

        // The 960 by 155 bounds centre the text over the strip below the columns, which start at y
        // 155.
        wellDoneLabel = new Label("Well Done!", labelStyle40Light);
        wellDoneLabel.setBounds(0, 0, 960, 155);
        wellDoneLabel.setAlignment(Align.center);
        // Starting at a font scale of 0.0001 keeps the label practically invisible until the
        // end-of-round tween drives it to (1, 1).
        wellDoneLabel.setFontScale(0.0001f);

        shortButtonStyle = new ImageButton.ImageButtonStyle();
        // The up and down images are fully transparent (alpha 0), so only the checked state shows
        // a tint: the blue at 0.7 alpha.
        shortButtonStyle.imageUp = new TextureRegionDrawable(new TextureRegion(createPixmap(150, 100, Color.BLACK, 0f)));
        shortButtonStyle.imageDown = new TextureRegionDrawable(new TextureRegion(createPixmap(150, 100, Color.BLACK, 0f)));
        shortButtonStyle.imageChecked = new TextureRegionDrawable(new TextureRegion(createPixmap(150, 100, Color.valueOf("3BB9FF"), 0.7f)));

        addBellowItem(labelStyle16Regular, labelStyle18Regular);

        // audio
        startMusic = Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle("cbse_g09_s02_l07_3_03_02_a_72"));
        // Input is handed to the stage only when this music completes, so no card or column can be
        // tapped while it plays.
        ResourceUtil.playMusic(startMusic, "cbse_g09_s02_l07_3_03_02_a_72");
        startMusic.setOnCompletionListener(new Music.OnCompletionListener() {
            @Override
            public void onCompletion(Music music) {
                Gdx.input.setInputProcessor(stage);
            }
        });

        negativeSound = Gdx.audio.newSound(ResourceUtil.getAudioFileHandle("cbse_g09_s02_l07_t01_sc01_flyback"));

        positiveSound = Gdx.audio.newSound(ResourceUtil.getAudioFileHandle("cbse_g09_s02_l07_t01_sc01_success"));

        wellDoneSound = Gdx.audio.newSound(ResourceUtil.getAudioFileHandle("cbse_g09_s02_l07_t03_sc07_welldone"));

        // Each column actor is 320 wide and spans y 150 to 540, matching the three coloured
        // columns that drawBg paints.
        coelanterateButton = new Actor();
        coelanterateButton.setBounds(0, 150, 320, 390);

        platyhelminthesButton = new Actor();
        platyhelminthesButton.setBounds(321, 150, 320, 390);

        nematodaButton = new Actor();
        nematodaButton.setBounds(641, 150, 320, 390);

        // Coelenterate column: accepts only cards with id 1.
        coelanterateButton.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Returning true claims the touch, which libGDX requires before it will deliver
                // touchUp to this listener.
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

                // Acts only if the current card's button is checked; a tap with an unchecked
                // button (for example after a second tap on the card) does nothing.
                if (((ImageButton) propertiesItemList.get(currentIndex).findActor("BUTTON"))
                        .isChecked()) {

                    ((ImageButton) propertiesItemList.get(currentIndex).findActor("BUTTON"))
                            .setChecked(false);

                    // All three columns are disabled again, so the next placement needs a fresh
                    // tap on a card button.
                    coelanterateButton.setTouchable(Touchable.disabled);
                    platyhelminthesButton.setTouchable(Touchable.disabled);
                    nematodaButton.setTouchable(Touchable.disabled);

                    // The frame reuses the card's drawable and a copy of its header text (split
                    // before any bracket by getSubString) in this column's colour.
                    propertiesItemFrmList.add(new BodySegmentationFrame2a(
                            new Image(((Image) propertiesItemList.get(currentIndex).findActor("IMAGE")).getDrawable()),
                            new Label(getSubString(((Label) propertiesItemList.get(currentIndex).findActor("HEADER")).getText()),
                                    labeStyle18RegularBlack),
                            Color.valueOf("80D4F9")
                    ));

                    ((Group) ViewHelper.getListItemFromEnd(propertiesItemFrmList, 1)).setPosition(10, 370 - itemInCoelanterate * 102);
                    ((Group) ViewHelper.getListItemFromEnd(propertiesItemFrmList, 1)).setOrigin(320 / 2, 100 / 2);
                    // The x of 10 falls inside the first column (0 to 320), and the y steps down
                    // by count: 0 gives 370, 1 gives 268, 2 gives 166. Once the count reaches 2,
                    // each further frame here goes to 166. The origin (160, 50) is the centre of a
                    // 320 by 100 box.
                    stage.addActor((Actor) ViewHelper.getListItemFromEnd(propertiesItemFrmList, 1));

                    // The card is sent back to its start point below the screen before the check,
                    // so it leaves the view whether the answer is right or wrong.
                    propertiesItemList.get(currentIndex).setPosition(325, -150);

                    // The frame is placed before the id test, so a wrong answer also shows a
                    // frame, at this column's next slot, which validationInvalid then shakes and
                    // tweens away.
                    if (propertiesItemList.get(currentIndex).id == 1) {
                        itemInCoelanterate++;

                        // Caps the counter at 2; for example, a third correct card here leaves it
                        // at 2 instead of 3.
                        if (itemInCoelanterate >= 2) {
                            itemInCoelanterate = 2;
                        }

                        // removing the object from the list
                        propertiesItemList.remove(currentIndex);
                        // After the removal, the same index now holds the next card; if the list
                        // is empty, startTween shows the well-done label instead.
                        startTween(currentIndex);
                        ResourceUtil.playSound(positiveSound, "cbse_g09_s02_l07_t01_sc01_success", 0f);
                    } else {
                        validationInvalid();
                    }
                }
            }
        });

        // Platyhelminthes column: same flow as the first column, but it accepts id 2 and places
        // frames at x 330 in orange.
        platyhelminthesButton.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

                if (((ImageButton) propertiesItemList.get(currentIndex).findActor("BUTTON"))
                        .isChecked()) {

                    ((ImageButton) propertiesItemList.get(currentIndex).findActor("BUTTON"))
                            .setChecked(false);

                    coelanterateButton.setTouchable(Touchable.disabled);
                    platyhelminthesButton.setTouchable(Touchable.disabled);
                    nematodaButton.setTouchable(Touchable.disabled);

                    propertiesItemFrmList.add(new BodySegmentationFrame2a(
                            new Image(((Image) propertiesItemList.get(currentIndex).findActor("IMAGE")).getDrawable()),
                            new Label(getSubString(((Label) propertiesItemList.get(currentIndex).findActor("HEADER")).getText()),
                                    labeStyle18RegularBlack),
                            Color.valueOf("FFCC80")
                    ));

                    // Uses itemInPlatyhelminthes for the slot, so each column stacks its frames
                    // independently.
                    ViewHelper.getListItemOffset(propertiesItemFrmList, -1).setPosition(330, 370 - itemInPlatyhelminthes * 102);
                    ViewHelper.getListItemOffset(propertiesItemFrmList, -1).setOrigin(320 / 2, 100 / 2);
                    stage.addActor((Actor) ViewHelper.getListItemOffset(propertiesItemFrmList, -1));

                    propertiesItemList.get(currentIndex).setPosition(325, -150);

                    if (propertiesItemList.get(currentIndex).id == 2) {

                        itemInPlatyhelminthes++;

                        if (itemInPlatyhelminthes >= 2) {
                            itemInPlatyhelminthes = 2;
                        }

                        // removing the object from the list
                        propertiesItemList.remove(currentIndex);
                        startTween(currentIndex);
                        ResourceUtil.playSound(positiveSound, "cbse_g09_s02_l07_t01_sc01_success", 0f);
                    } else {
                        validationInvalid();
                    }
                }
            }
        });

        // Nematoda column: same flow again, accepting id 3 and placing frames at x 650 in green.
        nematodaButton.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

                if (((ImageButton) propertiesItemList.get(currentIndex).findActor("BUTTON"))
                        .isChecked()) {

                    ((ImageButton) propertiesItemList.get(currentIndex).findActor("BUTTON"))
                            .setChecked(false);

                    coelanterateButton.setTouchable(Touchable.disabled);
                    platyhelminthesButton.setTouchable(Touchable.disabled);
                    nematodaButton.setTouchable(Touchable.disabled);

                    propertiesItemFrmList.add(new BodySegmentationFrame2a(
                            new Image(((Image) propertiesItemList.get(currentIndex).findActor("IMAGE")).getDrawable()),
                            new Label(getSubString(((Label) propertiesItemList.get(currentIndex).findActor("HEADER")).getText()),
                                    labeStyle18RegularBlack),
                            Color.valueOf("AED582")
                    ));

                    ViewHelper.getListItemOffset(propertiesItemFrmList, -1).setPosition(650, 370 - itemInNematoda * 102);
                    ViewHelper.getListItemOffset(propertiesItemFrmList, -1).setOrigin(320 / 2, 100 / 2);
                    stage.addActor((Actor) ViewHelper.getListItemOffset(propertiesItemFrmList, -1));

                    propertiesItemList.get(currentIndex).setPosition(325, -150);

                    // The nematoda counter advances only on a correct placement, so wrong frames
                    // never take up a slot.
                    if (propertiesItemList.get(currentIndex).id == 3) {

                        itemInNematoda++;

                        if (itemInNematoda >= 2) {
                            itemInNematoda = 2;
                        }

                        // removing the object from the list
                        propertiesItemList.remove(currentIndex);
                        startTween(currentIndex);
                        ResourceUtil.playSound(positiveSound, "cbse_g09_s02_l07_t01_sc01_success", 0f);
                    } else {
                        validationInvalid();
                    }
                }
            }
        });

        // Columns start disabled; only a card-button tap enables them.
        coelanterateButton.setTouchable(Touchable.disabled);
        platyhelminthesButton.setTouchable(Touchable.disabled);
        nematodaButton.setTouchable(Touchable.disabled);

        stage.addActor(wellDoneLabel);

        // Every card is added to the stage here, but all start at (325, -150) and only the one
        // tweened by startTween comes into view.
        for (int i = 0; i < propertiesItemList.size(); i++) {

            stage.addActor(propertiesItemList.get(i));

            // Tapping any card's button enables the columns; the button's own checked state is
            // what the column listeners test afterwards.
            propertiesItemList.get(i).findActor("BUTTON")
                    .addListener(new InputListener() {
                        @Override
                        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                            return true;
                        }

                        @Override
                        public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                            Gdx.app.log("dev", "BUTTON");

                            coelanterateButton.setTouchable(Touchable.enabled);
                            platyhelminthesButton.setTouchable(Touchable.enabled);
                            nematodaButton.setTouchable(Touchable.enabled);
                        }
                    });
        }

        // Added after the cards, so where a column overlaps a card the column is drawn above it
        // and gets the touch first.
        stage.addActor(coelanterateButton);
        stage.addActor(platyhelminthesButton);
        stage.addActor(nematodaButton);

        Label.LabelStyle labeAddAnimalSubLabelStyle = new Label.LabelStyle(bitmapFontRegular18, Color.WHITE);

        // Header strip at y 490 to 540, over the column titles that render draws at y 518.
        Group headerBar = getHeaderBar(Color.valueOf("795547"),
                new Texture(Gdx.files.internal("libgdx-editor/t_01_06.png")), labeAddAnimalSubLabelStyle, "No or False Coelom");

        headerBar.setPosition(0, 490);
        stage.addActor(headerBar);

        // The header animation has its own 4 s delay and runs alongside the card tweens on the
        // same manager.
        startHeaderTween(headerBar);
        ResourceUtil.forceGcAndNotify();

        // Only the list order is shuffled, which decides which card comes up first; the actors'
        // stage order is unaffected.
        Collections.shuffle(propertiesItemList);
        startTween(currentIndex);
    }

    /**
     * Adds the nine cards in a fixed order, three per id (1, 2 and 3). Unused property slots are
     * passed as null; a card built with an id outside 1 to 3 could never match a column.
     */
    private void addBellowItem(Label.LabelStyle labelStyle16Regular, Label.LabelStyle labelStyle18Regular) {
        propertiesItemList.add(new ItemProperties2a(
                loadTexture("t3_03_02_08a"),
                new Label("Tape worm", labelStyle18Regular),
                new Label("Flat body", labelStyle16Regular),
                new Label("Bilaterally symmetrical", labelStyle16Regular),
                new Label("Triploblastic", labelStyle16Regular),
                new Label("No coelom", labelStyle16Regular),
                new Label("Parasite", labelStyle16Regular),
                2
        ));
        // Each card is parked at (325, -150) as soon as it is added, the same point the column
        // listeners return cards to.
        propertiesItemList.get(0).setPosition(325, -150);

        propertiesItemList.add(new ItemProperties2a(
                loadTexture("t3_03_02_02a"),
                new Label("Corals", labelStyle18Regular),
                new Label("Live in colonies", labelStyle16Regular),
                new Label("Tissue level of organization", labelStyle16Regular),
                new Label("Two layer of cells in body", labelStyle16Regular),
                new Label("No body symmetry", labelStyle16Regular),
                null,
                1
        ));
        propertiesItemList.get(1).setPosition(325, -150);

        propertiesItemList.add(new ItemProperties2a(
                loadTexture("t3_03_02_03a"),
                new Label("Enterobius", labelStyle18Regular),
                new Label("No real organ", labelStyle16Regular),
                new Label("Pseudocoelom", labelStyle16Regular),
                new Label("Cylindrical body", labelStyle16Regular),
                null,
                null,
                3
        ));
        propertiesItemList.get(2).setPosition(325, -150);

        propertiesItemList.add(new ItemProperties2a(
                loadTexture("t3_03_02_04a"),
                new Label("Flatworm", labelStyle18Regular),
                new Label("Bilaterally symmetrical", labelStyle16Regular),
                new Label("Triploblastic", labelStyle16Regular),
                new Label("Flat body", labelStyle16Regular),
                new Label("No coelom", labelStyle16Regular),
                new Label("Free living", labelStyle16Regular),
                2
        ));
        propertiesItemList.get(3).setPosition(325, -150);

        propertiesItemList.add(new ItemProperties2a(
                loadTexture("t3_03_02_05a"),
                new Label("Hydra", labelStyle18Regular),
                new Label("Tissue-level of organization", labelStyle16Regular),
                new Label("No symmetry", labelStyle16Regular),
                new Label("Two layers of cells", labelStyle16Regular),
                new Label("Lives alone", labelStyle16Regular),
                null,
                1
        ));
        propertiesItemList.get(4).setPosition(325, -150);

        propertiesItemList.add(new ItemProperties2a(
                loadTexture("t3_03_02_06a"),
                new Label("Jellyfish", labelStyle18Regular),
                new Label("Lack of symmetry in body", labelStyle16Regular),
                new Label("Two layers of cells", labelStyle16Regular),
                new Label("Hollow body cavity", labelStyle16Regular),
                new Label("Lives alone", labelStyle16Regular),
                null,
                1
        ));
        propertiesItemList.get(5).setPosition(325, -150);

        propertiesItemList.add(new ItemProperties2a(
                loadTexture("t3_03_02_07a"),
                new Label("Liverfluke", labelStyle18Regular),
                new Label("No coelom", labelStyle16Regular),
                new Label("Dorsiventrally flat", labelStyle16Regular),
                new Label("Triploblastic", labelStyle16Regular),
                new Label("Bilaterally symmetrical", labelStyle16Regular),
                null,
                2
        ));
        propertiesItemList.get(6).setPosition(325, -150);

        propertiesItemList.add(new ItemProperties2a(
                loadTexture("t3_03_02_09a"),
                new Label("Wuchereria", labelStyle18Regular),
                new Label("Pseudocoelom present", labelStyle16Regular),
                new Label("Parasite causing filaria", labelStyle16Regular),
                new Label("No real organ", labelStyle16Regular),
                new Label("Triploblastic", labelStyle16Regular),
                null,
                3
        ));
        propertiesItemList.get(7).setPosition(325, -150);

        propertiesItemList.add(new ItemProperties2a(
                loadTexture("t3_03_02_01a"),
                new Label("Brugia", labelStyle18Regular),
                new Label("Cylindrical body", labelStyle16Regular),
                new Label("Pseudocoelom", labelStyle16Regular),
                new Label("No real organs", labelStyle16Regular),
                new Label("Triploblastic", labelStyle16Regular),
                new Label("Bilaterally symmetrical", labelStyle16Regular),
                3
        ));
        propertiesItemList.get(8).setPosition(325, -150);
    }

    /**
     * Fills a width by height RGBA8888 pixmap with the colour's RGB and the given alpha, which
     * replaces the colour's own alpha, and obtains the texture through
     * ViewHelper.createTextureAndDispose. For example, (150, 100, BLACK, 0f) gives a fully
     * transparent 150 by 100 texture.
     */
    public static Texture createPixmap(int width, int height, Color colour, float alpha) {
        Pixmap pixmap = new Pixmap(width, height, Pixmap.Format.RGBA8888);
        pixmap.setColor(colour.r, colour.g, colour.b, alpha);
        pixmap.fillRectangle(0, 0, width, height);
        return ViewHelper.createTextureAndDispose(pixmap);
    }

    /**
     * Paints the static backdrop with ShapeRenderer; render calls it before batch.begin, since a
     * ShapeRenderer and a SpriteBatch must not be drawing at the same time.
     */
    private void drawBg() {
        // Blending must be on for the half-transparent black dividers and shadow lines below to
        // show as translucent.
        Gdx.gl.glEnable(GL20.GL_BLEND);
        Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA,
                GL20.GL_ONE_MINUS_SRC_ALPHA);

        shapeRenderer.setProjectionMatrix(orthoCamera.combined);
        shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);

        shapeRenderer.setColor(Color.valueOf("00685A"));
        // Three one-pixel lines at y 152, 153 and 154, each darker than the one below, along the
        // top of the strip under the columns.
        shapeRenderer.rect(0, 152, 960, 1);
        shapeRenderer.setColor(Color.valueOf("01423C"));
        shapeRenderer.rect(0, 153, 960, 1);
        shapeRenderer.setColor(Color.valueOf("012F2C"));
        shapeRenderer.rect(0, 154, 960, 1);

        shapeRenderer.setColor(Color.valueOf("2879FE"));
        // Title bands for the three columns start at y 480; their 160 height runs past the 540 top
        // of the view.
        shapeRenderer.rect(0, 480, 320, 160);

        shapeRenderer.setColor(Color.valueOf("EF6F0C"));
        shapeRenderer.rect(320, 480, 320, 160);

        shapeRenderer.setColor(Color.valueOf("2F7D32"));
        shapeRenderer.rect(640, 480, 320, 160);

        shapeRenderer.setColor(Color.valueOf("3FC4FF"));
        // Column bodies run from y 155 to 480 (height 325).
        shapeRenderer.rect(0, 155, 320, 325);

        shapeRenderer.setColor(Color.valueOf("FFB64D"));
        shapeRenderer.rect(320, 155, 320, 325);

        shapeRenderer.setColor(Color.valueOf("8BC24A"));
        shapeRenderer.rect(640, 155, 320, 325);

        shapeRenderer.setColor(0, 0, 0, 0.50f);
        // Vertical dividers at x 319 and 639, from y 155 to the top of the view at 540.
        shapeRenderer.rect(319, 155, 1, 385);

        shapeRenderer.setColor(0, 0, 0, 0.50f);
        shapeRenderer.rect(639, 155, 1, 385);

        shapeRenderer.setColor(0, 0, 0, 0.30f);
        // Shadow lines at y 480, 481 and 482 with alpha 0.3, 0.6 and 0.9 mark the lower edge of
        // the title bands.
        shapeRenderer.rect(0, 480, 960, 1);

        shapeRenderer.setColor(0, 0, 0, 0.60f);
        shapeRenderer.rect(0, 481, 960, 1);

        shapeRenderer.setColor(0, 0, 0, 0.90f);
        shapeRenderer.rect(0, 482, 960, 1);

        shapeRenderer.end();
    }

    /**
     * Builds a 960 by 50 group: a solid bar of imageColor raised 2 units, and a centred label that
     * ViewHelper combines with the texture into an actor placed just below the bar at y -14.
     */
    private Group getHeaderBar(Color imageColor, Texture texture, Label.LabelStyle labelStyle, String animalSubText) {
        // main group
        Group mainGroup = ViewHelper.createGroupWithSize(960, 50);

        Actor headerBar = new Image(TextureUtil.createTexture(960, 50, imageColor, 1f));
        mainGroup.addActor(headerBar);

        headerBar.setPosition(0, 2);

        Label animalSubText1Label = new Label(animalSubText, labelStyle);
        animalSubText1Label.setBounds(0, 0, 960, 50);

        Actor animalSubText1 = ViewHelper.setLabelAlignmentAndAddImage(animalSubText1Label,
                Align.center, mainGroup, animalSubText1Label, texture);

        animalSubText1.setSize(960, 16);
        animalSubText1.setPosition(0, -14);

        mainGroup.addActor(animalSubText1);

        return mainGroup;
    }

    /**
     * Inserts a line break before the first "(" so a bracketed part moves to its own line; for
     * example "Ab (c)" becomes "Ab \n(c)". Text with no bracket, or with a bracket at index 0,
     * comes back unchanged.
     */
    private CharSequence getSubString( CharSequence headerText) {

        StringBuffer stringBuffer = new StringBuffer(headerText);

        int indexOfLeftBracket = stringBuffer.indexOf("(");

        if(indexOfLeftBracket > 0) {
            stringBuffer.insert(
                indexOfLeftBracket, "\n");
        }

        return stringBuffer;
    }

    /**
     * One parameter object is reused for all five fonts, so its size must be set before each
     * generateFont call; Regular18Black is generated while the size is still 18.
     */
    private void loadFont() {
        FreeTypeFontGenerator.FreeTypeFontParameter freeTypeFontParameter
                = new FreeTypeFontGenerator.FreeTypeFontParameter();
        FreeTypeFontGenerator freeTypeFontGenerator = new FreeTypeFontGenerator(Gdx.files.internal("font/ROBOTO-REGULAR.TTF"));

        freeTypeFontParameter.size = 16;
        bitmapFontRegular16 = freeTypeFontGenerator.generateFont(freeTypeFontParameter);
        bitmapFontRegular16.setColor(Color.WHITE);
        bitmapFontRegular16.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear,
                Texture.TextureFilter.Linear);

        freeTypeFontParameter.size = 18;
        bitmapFontRegular18 = freeTypeFontGenerator.generateFont(freeTypeFontParameter);
        bitmapFontRegular18.setColor(Color.WHITE);
        bitmapFontRegular18.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear,
                Texture.TextureFilter.Linear);

        bitmapFontRegular18Black = freeTypeFontGenerator.generateFont(freeTypeFontParameter);
        ViewHelper.setFontColor(0f, 0f, 0f, 0.8f, bitmapFontRegular18Black);
        bitmapFontRegular18Black.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        FreeTypeFontGenerator freeTypeFontGeneratorLight = new FreeTypeFontGenerator(Gdx.files.internal("font/Roboto-Light.ttf"));

        freeTypeFontParameter.size = 24;
        bitmapFontLight24 = freeTypeFontGeneratorLight.generateFont(freeTypeFontParameter);
        ViewHelper.setFontColor(1f, 1f, 1f, 1f, bitmapFontLight24);
        bitmapFontLight24.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        freeTypeFontParameter.size = 40;
        bitmapFontLight40 = freeTypeFontGeneratorLight.generateFont(freeTypeFontParameter);
        ViewHelper.setFontColor(1f, 1f, 1f, 1f, bitmapFontLight40);
        // Both generators are passed to this last call only after every font has been generated
        // from them.
        ViewHelper.setFilterAndDisposeGenerators(bitmapFontLight40.getRegion().getTexture(),
                Texture.TextureFilter.Linear, Texture.TextureFilter.Linear, freeTypeFontGenerator, freeTypeFontGeneratorLight);
    }

    /**
     * Loads a PNG through ResourceUtil with linear filtering and records it in loadedTextures for
     * dispose.
     */
    private Texture loadTexture(String fileName) {
        Texture texture = new Texture(ResourceUtil.getPngFileHandle(fileName));
        texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        loadedTextures.add(texture);
        return texture;
    }

    /**
     * A parallel timeline that waits 4 s and then runs the tweens ViewHelper.addTweenPairOnly adds
     * for the header with type 1 and the given values.
     */
    private void startHeaderTween(Group headerGroup) {
        BaseTween<?> parallel = Timeline.createParallel();
        parallel.delay(4.0f);
        Timeline timeline = (Timeline) parallel;

        ViewHelper.addTweenPairOnly(headerGroup, 1,
                0.5f, 0.0f, 600f, timeline);
        timeline.start(tweenManager);
    }

    /**
     * Brings up the card at index: a 1 s pause, then a 0.6 s type-1 tween towards (325, 0). With
     * an empty list it instead locks the columns, tweens the well-done label towards (1, 1) with
     * Quad.OUT over 0.6 s and plays the well-done sound on completion.
     */
    private void startTween(final int index) {
        Timeline timeline;
        // Callers remove or rotate the card before calling, so an empty list here means every card
        // has been sorted.
        if (propertiesItemList.size() > 0) {
            timeline = Timeline.createSequence();
            timeline.pushPause(1.0f);
            Tween itemTween = Tween.to(propertiesItemList.get(index), 1, 0.6f);
            itemTween.target(325f, 0f);
            timeline.push(itemTween);
        } else {

            coelanterateButton.setTouchable(Touchable.disabled);
            platyhelminthesButton.setTouchable(Touchable.disabled);
            nematodaButton.setTouchable(Touchable.disabled);

            TweenCallback cbE = new TweenCallback() {
                @Override
                public void onEvent(int i, BaseTween<?> baseTween) {
                    ResourceUtil.playSound(wellDoneSound, "cbse_g09_s02_l07_t03_sc07_welldone", 0f);
                }
            };

            timeline = Timeline.createSequence();
            Tween wellDoneTween = Tween.to(wellDoneLabel, 3, 0.6f);
            wellDoneTween.ease(Quad.OUT);
            wellDoneTween.target(1.0f, 1.0f);
            timeline.push(wellDoneTween);

            // setCallback with no explicit trigger fires on completion, so the sound starts once
            // the label tween ends.
            timeline.setCallback(cbE);
        }

        timeline.start(tweenManager);
    }

    /**
     * Handles a wrong column: vibrates for 300 ms, plays the flyback sound and shakes the newest
     * frame. After a 1 s pause it tweens that frame towards (0, 0) over 0.3 s, and only then
     * rotates the card and brings up the next one.
     */
    private void validationInvalid(){
        Gdx.input.vibrate(300);

        ResourceUtil.playSound(negativeSound, "cbse_g09_s02_l07_t01_sc01_flyback", 0f);

        // shake the wrongly placed frame
        (ViewHelper.getListItemOffset(propertiesItemFrmList, -1)).addAction(Actions.delay(0.1f,
                Actions.repeat(6, Actions.sequence(Actions.moveBy(8, 0, 0.03f),
                        Actions.moveBy(-8, 0, 0.03f)))));

        TweenCallback cbE = new TweenCallback() {
            @Override
            public void onEvent(int i, BaseTween<?> baseTween) {
                // Order matters: the card is moved to the end first, so startTween(currentIndex)
                // brings up a different card. The failed frame is then taken out of the list so
                // later code sees the last correct frame as the newest.
                validationValid();
                propertiesItemFrmList.remove(propertiesItemFrmList.size() - 1);
                startTween(currentIndex);
            }
        };

        Timeline timeline = Timeline.createSequence();
        timeline.pushPause(1.0f);

        // The frame tweened here is the newest one, the same frame the shake above targets.
        Tween frameTween = Tween.to(propertiesItemFrmList.get(propertiesItemFrmList.size() - 1), 3, 0.3f);
        frameTween.target(0.0f, 0.0f);
        timeline.push(frameTween);

        timeline.setCallback(cbE);

        timeline.start(tweenManager);
    }

    /**
     * Moves the card at currentIndex to the end of the list, so a wrongly placed card comes back
     * after the others; with a single card left, the same card returns.
     */
    private void validationValid() {
        // moving the current item to the end of the list
        ItemProperties2a tempPropItem = propertiesItemList.get(currentIndex);
        propertiesItemList.remove(currentIndex);
        propertiesItemList.add(tempPropItem);
    }

    /**
     * Per frame: advances tweens, clears to bgColor, paints the backdrop and column titles, then
     * draws and advances the stage.
     */
    @Override
    public void render() {

        // Tweens are updated before drawing, so positions set by them show in this same frame.
        tweenManager.update(Gdx.graphics.getDeltaTime());

        //cls
        Gdx.gl.glClearColor(bgColor.r, bgColor.g, bgColor.b, bgColor.a);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        batch.setProjectionMatrix(orthoCamera.combined);

        drawBg();

        batch.begin();

        bitmapFontLight24.draw(batch, "Coelenterate", 0, 518,
                320, Align.center, false);

        bitmapFontLight24.draw(batch, "Platyhelminthes", 320, 518,
                320, Align.center, false);

        // The trailing spaces are part of the centred string and shift the visible text slightly
        // left within its 320 band.
        bitmapFontLight24.draw(batch, "Nematoda    ", 640, 518,
                320, Align.center, false);

        batch.end();

        stage.draw();
        stage.act(Gdx.graphics.getDeltaTime());

        if (ResourceUtil.speechEnabled) {
            // The flag is cleared right away, so each request queues exactly one screenshot; the
            // capture runs later on the rendering thread through postRunnable.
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
     * Frees the stage, batch, renderer, fonts, audio, the tracked card textures and the three
     * textures behind shortButtonStyle.
     */
    @Override
    public void dispose() {
        stage.dispose();
        batch.dispose();
        shapeRenderer.dispose();
        bitmapFontRegular16.dispose();
        bitmapFontRegular18.dispose();
        bitmapFontRegular18Black.dispose();
        bitmapFontLight24.dispose();
        bitmapFontLight40.dispose();
        startMusic.dispose();
        negativeSound.dispose();
        positiveSound.dispose();
        wellDoneSound.dispose();
        for (Texture texture : loadedTextures) {
            texture.dispose();
        }
        // The button-style textures are not in loadedTextures, so they are reached through their
        // drawables and freed separately.
        loadedTextures.clear();
        ((TextureRegionDrawable) shortButtonStyle.imageUp).getRegion().getTexture().dispose();
        ((TextureRegionDrawable) shortButtonStyle.imageDown).getRegion().getTexture().dispose();
        ((TextureRegionDrawable) shortButtonStyle.imageChecked).getRegion().getTexture().dispose();
    }
}
